/*
 * Shows a window that lists each curriculum unit followed by its GLE rows, filling each GLE row
 * with the activities, assessed dates and taught dates of matching assignments, and prints the
 * same table on landscape pages that end with a block of signature lines. The constructor runs the
 * setup steps in a fixed order: frame size and title, title text from a CCMANUAL lookup, table
 * rows from the curriculum reader plus one ASSIGN query per GLE, the buttons, and then the content
 * pane. Printing happens in two stages. printB_actionPerformed first works out each row's page
 * position and the page count, and the inner PrintDocument then reads those arrays for every page
 * it draws.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.VOV2MDObjectArray;
import pams.misc.stButton;

import resource.ResourceManager;

/******************************************************************************
 * Title: grCurChecklist
 */
public class grCurChecklist extends JFrame
                		    implements MouseListener {

	// Constants
	private static final String CATEGORY 			= "JGradebook";
	private static final String PROGRAM 			= "Comprehensive Curriculum Checklist";
	private static final String SOURCE 			= "grCurChecklist";
	private static final String VERSION 			= "10.29.08JM";

	private final static Color DK_GREEN             = new Color(102, 153, 153);
	private final static Color YELLOW               = new Color(250, 251, 206);
	private final static Color BLACK		  		= new Color(0, 0, 0);
	private final static Color BLUE			  	    = new Color(0, 0, 255);

	private Font Font14                    			= new Font("helvetica", Font.BOLD, 14);
	private Font Font12I                   			= new Font("helvetica", Font.ITALIC, 12);
	private Font Font12                    			= new Font("helvetica", Font.BOLD, 12);
	private Font Font10                    			= new Font("helvetica", Font.PLAIN, 10);
	private Font Font10B                   			= new Font("helvetica", Font.BOLD, 10);
	private Font Font8B                    			= new Font("helvetica", Font.BOLD, 8);
	private Font Font8                     			= new Font("helvetica", Font.PLAIN, 8);
	private Font Font6                     			= new Font("helvetica", Font.BOLD, 6);

	// Resource Manager
	private ResourceManager rm 						= new ResourceManager();

	// Objects
	private Master master;
	private grContext context;

	/**
	 * getContentArea and getData share these two fields. Each method assigns them, reads them,
	 * then closes them and sets them to null in its finally block, so nothing is held between
	 * calls.
	 */
	private PreparedStatement pstmt 				= null;
	private ResultSet rs 							= null;

	private DavTimer davTimer;
	private JLabel 			 titleLabelL2;

	private stButton			 printB;
	private stButton			 quitB;
	private grStatusBar 		 statusBar;

	private Toolkit tk 								= Toolkit.getDefaultToolkit();
	private int     screenHeight;
	private int     screenWidth 					= 0;

	private grMultiLineTable table;


	private grTitlePanel titlePanel;
	private JPanel tablePanel;
	private JPanel southPanel;

	private grCurriculumReader cReader;

	private VOV2MDObjectArray objArray 			= new VOV2MDObjectArray();
	/**
	 * This is the table model built by setTablePanel, with four columns that match the columns
	 * array.
	 */
	private Object[][] data;

	/**
	 * These defaults appear in the title when CCMANUAL has no row for the current PDF.
	 */
	private String contentArea 						= "Not Available";
    private String curManual 						= "Not Available";

	// Print Related Vars
	private int pageCount;

	private int rowCount 							= 0;
	/**
	 * These start as portrait values. Each print overwrites them with the landscape usable height
	 * of 540 and width of 720, and because max and min are taken again every time, repeated prints
	 * give the same values.
	 */
	private float A4_PRINT_HEIGHT 					= 720;
	private float A4_PRINT_WIDTH  					= 540;
	private static final float PAGE_MARGIN_TOP  	= 36;
	private static final float PAGE_MARGIN_LEFT 	= 36;
	private Object[] columns 				 		= {"Unit / GLE Description",
													           "Activity",
													           "Assessed",
													           "Date(s) Taught"};

	/**
	 * Each entry holds the y offset of a row on its printed page. The value 80 marks the first row
	 * of a page, and print uses it to find where each page starts.
	 */
	private int[] rowPosition;
	private int[] maxRowHeight;
	/**
	 * These are the left x edges of the four printed columns. The last entry also marks the end of
	 * the third column.
	 */
	private int[] columnPosition					= {2, 396, 468, 540};

	// Citations
	private String application 			= "Report";
	private String source 				= "";

	/**
	 * setTitlePanel fills these headers, and every printed page draws them centred in its top box.
	 */
	private String supHeader 				= "";
	private String header 				    = "";
	private String subHeader 				= "";

	//** Constructor a **//
	public grCurChecklist(Master m, grContext c) {
		// Set Objects
		master = m;
		context = c;
		cReader = new grCurriculumReader(master);
		// Builds Gui.
		addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cleanup();
			}
		});

		// c o n t r o l  m e t h o d s
		setScreenSize();
		setTitlePanel();
		setTablePanel();
		setButtonPanel();
		setConPane();
		setVisible(true);
	}

	//************ M E T H O D S ************//
	//** setScreenSize **//
	private void setScreenSize() {
		screenHeight = (int)tk.getScreenSize().getHeight();
    		screenWidth  = (int)tk.getScreenSize().getWidth();
    		// About 4% of the screen height is taken off. For example, 1080 becomes 1080 - 43 =
    		// 1037. The width is capped at 832.
    		screenHeight = screenHeight - (screenHeight/25);
        if (screenWidth > 832) { screenWidth = 832; }
        setSize(screenWidth, screenHeight);
        setResizable(false);
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        // Set title bar
        FontMetrics fm = getFontMetrics(getContentPane().getFont());
        // With an 832 width this gives 832/7*5 = 590, using integer division. The spacer grows by
        // five spaces until the title reaches that width. The loop ends because every round makes
        // the string wider.
        int titleWidth  = screenWidth/7*5;
        String spacer  = "     ";
        boolean done = false;
        while (!done) {
        	if (fm.stringWidth(PROGRAM + spacer + SOURCE + " v" + VERSION) >= titleWidth) {
        		done = true;
        	} else {
        		spacer = spacer + "     ";
        	}
        }
        setTitle(PROGRAM + spacer + SOURCE + " v" + VERSION);
	}

	//** getContentArea **//
	private void getContentArea() {
        // The query uses LIMIT 1, so the loop body runs at most once. If there is no row or an
        // SQLException occurs, both fields keep their "Not Available" defaults.
        try {
            pstmt = context.getDataLink().prepareStatement("SELECT CCAREA, " +
                                                           					     "CCNAME " +
                                                           					     "FROM CCMANUAL " +
                                                           					     "WHERE CCFILE = ? " +
                                                           					     "LIMIT 1"
																			, false);
            pstmt.setString(1, context.getPDF());

            rs = pstmt.executeQuery();

            while (rs.next()) {

                String group = rs.getString("CCAREA")!=null?rs.getString("CCAREA").trim():"";

                // The digits are tested in the order 1, 3, 4, 5 and the first match wins, so "13"
                // gives English Language Arts. A code with none of these digits leaves contentArea
                // unchanged.
                if (group.indexOf("1")>-1) { contentArea = "English Language Arts"; }
                else if (group.indexOf("3")>-1) { contentArea = "Mathematics"; }
                else if (group.indexOf("4")>-1) { contentArea = "Social Studies"; }
                else if (group.indexOf("5")>-1) { contentArea = "Science"; }

				curManual = rs.getString("CCNAME")!=null?rs.getString("CCNAME").trim():"Not Available";
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (rs != null) { try { rs.close(); rs = null; } catch(Exception e) {} }
            if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch(Exception e) {} }
        }
    }

	//** setTitlePanel **//
	private void setTitlePanel() {

		// This must run first so that the title lines use the names it looked up.
		getContentArea();
    	titlePanel = new grTitlePanel();
    	titlePanel.setTitleA(contentArea + " - " + curManual + " Checklist");
    	titlePanel.setTitleB("Teacher: " + context.getTeacherName() + "  Site: " + context.getDistrict() + context.getSchool() + "  Year: " + context.getYear());
		titlePanel.setTitleC("Course: " + context.getCourseName() + " [" + context.getSection() + "]");

		supHeader = titlePanel.getTitleA();
		// The printed header shows the school name, while the on-screen title B shows the district
		// and school codes joined together.
		header = "Teacher: " + context.getTeacherName() + "  School: " + context.getSchoolName() + "  Year: " + context.getYear();
		subHeader = titlePanel.getTitleC();

	}

	private void setTablePanel() {

        if (tablePanel == null) { tablePanel = new JPanel(); }

        tablePanel.setLayout(new BorderLayout());

		Vector data = new Vector();

		Vector units = cReader.getUnits(context.getYear(), context.getPDF());
		int unitCount = units.size();

		// Each unit adds a row with the unit text in column 0 and three empty cells, followed by
		// its GLE rows.
		for (int i=0; i<unitCount; i++) {

			Vector unitRow = new Vector();

			unitRow.add(units.elementAt(i).toString());
			unitRow.add("");
			unitRow.add("");
			unitRow.add("");

			data.add(unitRow);

			// A unit is identified by its position in the list. The same index string is also
			// passed to getData and used as CUNIT there.
			Vector gle = cReader.getUnitGLEs(context.getYear(), context.getPDF(), String.valueOf(i)); // By Unit Index
			int gleCount = gle.size();

			for (int g=0; g<gleCount; g++) {

				Vector gleRow = getData(String.valueOf(i), gle.elementAt(g).toString());

				// Eliminate double header
				if (!(i==0 & gleRow.elementAt(3).toString().equals(""))) {
					// Only GLE rows of unit 0 whose taught cell is empty are left out. Every GLE
					// row of the other units is added.
					data.add(gleRow);
				}
			}
		}

		// The row vectors are turned into the four-column array that the table takes.
		this.data = objArray.fixVector(data, data.size(), 4); // Fix Vector size

        table = new grMultiLineTable(
			this.data,
			columns);

		// Turning auto-resize off keeps the fixed widths from setColumnWidth, which total
		// 475+55+72+210 = 812 and fit within the frame width of at most 832.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		setColumnWidth();

        JScrollPane jsp = new JScrollPane(table);
        jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        tablePanel.add(jsp, BorderLayout.CENTER);
	}

	/**
	 * Builds one table row for a GLE: the label "GLE #" plus the GLE text, then the topics,
	 * assessed dates and taught dates collected from the matching ASSIGN rows.
	 */
	private Vector getData(String unit, String gleS) {

		Vector row = new Vector();

		String tmp = "";
		String activity = "";
		String assessed = "";
		String taught = "";

		try {
			// Remove decimal values in gle and use just the main index
			tmp = gleS.substring(0, gleS.indexOf('.'));
		} catch (StringIndexOutOfBoundsException oob) {
			tmp = ""; // Set to empty string so a valid query is run but no data is returned.
		}

		// The four GLE parameters match the number as a whole entry in a comma list. For tmp "12"
		// they match "12", "12,5", "3,12,5" and "3,12", but not "112".
		try {

			pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN " +
				                                           					         "WHERE DISTRICT = ? AND " +
				                                           					         "SCHOOL = ? AND " +
																					 "YEAR = ? AND " +
																					 "SECTION = ? AND " +
																					 "CUNIT = ? AND " +
					                                           					         "(CGLES = ? OR " +
					                                           					         "CGLES LIKE ? OR " +
					                                           					         "CGLES LIKE ? OR " +
					                                           					         "CGLES LIKE ?) " +
				                                           					         "ORDER BY DATE_DUE, ORDER_INDEX, NAME"
																					 , false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
   			pstmt.setString(3, context.getYear());
            pstmt.setString(4, context.getSection());
			pstmt.setString(5, unit);
			// GLE may be alone, first, in the middle or last in the comma separated list
			pstmt.setString(6, tmp);
			pstmt.setString(7, tmp + ",%");
			pstmt.setString(8, "%," + tmp + ",%");
			pstmt.setString(9, "%," + tmp);

			context.debug(pstmt.toString(), 1);
            rs = pstmt.executeQuery();

			// last() returns false for an empty result, which leaves all three strings empty.
			// beforeFirst() then rewinds the cursor so the loop visits every row.
			if (rs.last()) {

				rs.beforeFirst();

				while (rs.next()) {

					// A row with null topics still adds "0, " so that it is counted in the
					// activity cell.
					activity += rs.getString("ctopics")!=null?rs.getString("ctopics").trim()+", ":"0, ";

					String tmpTest = rs.getString("ctest")!=null?rs.getString("ctest").trim():"N";
					// A tested row with no due date adds nothing here, as in the "taught" line
					// below. Every item appended here and below ends in ", ", so the strings carry
					// a trailing separator.
					String due = rs.getString("date_due")!=null?formatedDate(rs.getString("date_due").trim())+", ":"";
					assessed += tmpTest.equals("Y")?due:"";

					taught += due;

				}

			}

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (rs != null) { try { rs.close(); rs = null; } catch(Exception e) {} }
            if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch(Exception e) {} }
        }

		// For example, GLE "12.3" with two assignments, only one of them tested, gives an activity
		// cell like "T1, T2, ", one date in the assessed cell and two dates in the taught cell.
		row.add("GLE #" + gleS);
		row.add(activity);
		row.add(assessed);
		row.add(taught);

		return row;
	}

	//** formatedDate **//
	private String formatedDate(String value) {
		// The value is read by fixed positions, taking characters 0-4 as the year, 5-7 as the
		// month and 8-10 as the day, so "YYYY-MM-DD" becomes "MM/DD/YYYY". A shorter value throws,
		// the message is printed, and "" is returned.
		String dateString = "";
		String MM = "";
		String DD = "";
		String YYYY = "";

		if (value != null) {
			try {
				value.trim();

				MM = value.substring(5,7);
				// Add leading zero
				if (MM.length() < 2) { MM = "0" + MM; }

				DD = value.substring(8,10);
				// Add leading zero
				if (DD.length() < 2) { DD = "0" + DD; }

				YYYY = value.substring(0,4);

				dateString = MM + "/" + DD + "/" + YYYY;
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		return dateString;
	}

	//** setButtonPanel **//
	private void setButtonPanel() {

		// The two buttons sit in the middle two of four grid cells, with empty labels as spacers.
		// Both buttons also send hover events to this class, which drives the status bar text.
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0, 60));
		southPanel.setBackground(YELLOW);

		statusBar = new grStatusBar();
		JPanel buttonPanel = new JPanel(new GridLayout(1,4,10,10));
		buttonPanel.setSize(new Dimension(0, 35));
		buttonPanel.setBackground(YELLOW);

		southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		southPanel.add(statusBar, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.NORTH);

		printB 		= new stButton("Print");
		quitB 		= new stButton("Quit");

		printB.setBorder(new BevelBorder(BevelBorder.RAISED));
		printB.addMouseListener(this);
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.addMouseListener(this);

		// Event Adapters
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printB_actionPerformed(e);
			}});

		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				quitB_actionPerformed(e);
			}});

		// Add buttons
		buttonPanel.add(new JLabel(), null);
		buttonPanel.add(printB, null);
    		buttonPanel.add(quitB, null);
    		buttonPanel.add(new JLabel(), null);
	}

	private void setConPane() {
		// Content Pane
		Container conPane = null;
		conPane = this.getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(DK_GREEN);

		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Giving each column equal min, max and preferred widths fixes its width. All four columns
	 * share one cell renderer and one header renderer.
	 */
	private void setColumnWidth() {

		grMultiLineCellRenderer mlcr = new grMultiLineCellRenderer();
		grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
		TableColumn column 						= null;

		// Set col widths
		int[] minArray 				= {475, 55, 72, 210};    // MIN Width
		int[] maxArray 				= {475, 55, 72, 210};    // MAX Width
		int[] prefArray 	= {475, 55, 72, 210};    // Preferred Width

		for (int col=0; col<4; col++) {
			column = table.getColumnModel().getColumn(col);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);
			column.setCellRenderer(mlcr);
			column.setHeaderRenderer(mlhr);
		}
	}

	/*** BUTTON METHODS
	*/
	//** printB_actionPerformed **//
	private void printB_actionPerformed(ActionEvent e) {

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		PageFormat pageFormat = new PageFormat();
		pageFormat.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
		Paper p = new Paper();
		// The paper's imageable area is 720 wide and 540 high, starting 36 points in from the top
		// and left.
		p.setImageableArea(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP, Math.max(A4_PRINT_HEIGHT, A4_PRINT_WIDTH), Math.min(A4_PRINT_HEIGHT, A4_PRINT_WIDTH));
		pageFormat.setPaper(p);
		p = null;

		// Landscape swaps the axes, so the imageable width becomes the usable print height and the
		// imageable height the usable print width. With the 720 x 540 area this gives a height of
		// 540 and a width of 720 for the layout.
		A4_PRINT_HEIGHT = (float)pageFormat.getImageableWidth();
		A4_PRINT_WIDTH = (float)pageFormat.getImageableHeight();

		try {
			rowCount = table.getRowCount();
			// The page count starts at 1 when there are rows and at 0 when the table is empty. An
			// empty table leaves both position arrays empty.
			pageCount = rowCount>0?1:0;
		} catch (Exception ex) {
			System.out.println(ex);
		}

		// set up the position arrays
		rowPosition = new int[rowCount];
		maxRowHeight = new int[rowCount];

		// Rows begin at y 80, below the 54-high title box and the column headings drawn at y 72.
		int positionY = 80;

		try {
			// set up the position array
			for (int rowIndex=0; rowIndex<rowCount; rowIndex++) {

	        	// Get the row height and max row height
	        	int rowHeight = table.getRowHeight(rowIndex);

				rowPosition[rowIndex] = positionY;
				maxRowHeight[rowIndex] = rowHeight;
				// A row whose bottom reaches the usable height moves to the next page. For
				// example, with a height of 540, a row at 520 with a height of 30 ends at 550,
				// which is at least 540, so it is placed at 80, the next row starts at 110, and
				// the page count goes up by one.
				positionY = positionY + maxRowHeight[rowIndex];

				// Check if y position is on Page Limit
				if (positionY >= A4_PRINT_HEIGHT) {
					positionY = 80;
					rowPosition[rowIndex] = positionY;
					positionY = positionY + maxRowHeight[rowIndex];
					pageCount++;
				}

 			// Signatures go on the end
			if ((rowIndex+1)==rowCount) {
			  // The signature block needs 250 points below the last row. If those points do not
			  // fit, one more page is counted for the block.
			  if ((rowPosition[rowIndex] + maxRowHeight[rowIndex] + 250) >= A4_PRINT_HEIGHT) {
			    pageCount++;
			  }
			}

			}
		} catch (Exception re) {
			System.out.println(re);
		}
		// A single Printable draws every page, and the Book gives it the same page format for all
		// pageCount pages.
		book.append(new PrintDocument(table), pageFormat, pageCount);
		printJob.setPageable(book);

		// Printing happens only when the user accepts the dialog. A failure during printing is
		// printed as a stack trace.
		if (printJob.printDialog()) {
			try {
				printJob.print();
			} catch (Exception printException) {
				printException.printStackTrace();
			}
		}
	}

	/**
	 * Draws one page from the shared position arrays: the title box with the date and three
	 * headers, the rows that belong to that page, the column headings, the signature block on the
	 * last page, and a footer with the page number.
	 */
	private class PrintDocument implements Printable {

		JTable table;

		PrintDocument (JTable table) {
			this.table = table;
		}

		public int print (Graphics g, PageFormat pageFormat, int page) {

			Graphics2D g2d = (Graphics2D)g;
			Rectangle2D.Double border2 = null;

			// The clip and the translation make every later coordinate relative to the top-left
			// margin.
			g2d.setClip((int) PAGE_MARGIN_LEFT, (int) PAGE_MARGIN_TOP, (int) A4_PRINT_WIDTH, (int) A4_PRINT_HEIGHT);
			g2d.translate(PAGE_MARGIN_LEFT,PAGE_MARGIN_TOP);

			g2d.setPaint(BLACK);
			g2d.setStroke(new BasicStroke(1));
			// Border
			border2 = new Rectangle2D.Double(0, 0, A4_PRINT_WIDTH, 54);
			g2d.draw(border2);

			g2d.setFont(Font6);

			String curDate = currentSystemDate();

			FontMetrics fontMetrics = g2d.getFontMetrics();

			// The date is right-aligned 9 points from the right edge of the box, in the 6-point
			// font.
			double dateX = A4_PRINT_WIDTH-(fontMetrics.stringWidth(curDate)+9);

			g2d.drawString(curDate, (int)dateX, 9);

			g2d.setFont(Font14);

			fontMetrics = g2d.getFontMetrics();

            // Each header is centred across the width, with supHeader at y 18, header at 36 and
            // subHeader at 50, all inside the 54-high box.
            double titleX = A4_PRINT_WIDTH/2f-fontMetrics.stringWidth(header)/2;

			// Draw header
			g2d.drawString(header, (int)titleX, 36);
            titleX = A4_PRINT_WIDTH/2f-fontMetrics.stringWidth(supHeader)/2;
			g2d.drawString(supHeader,(int)titleX, 18);
            titleX = A4_PRINT_WIDTH/2f-fontMetrics.stringWidth(subHeader)/2;
			g2d.drawString(subHeader, (int)titleX, 50);

			g2d.setPaint(BLACK);
			// Headers are in Rows

			int pageCounter = 0;
			int rowCounter = 0;
			int colIndex;
			int rowIndex;

			// Get page row start
			for (int p=0; p<rowPosition.length; p++) {
				if (rowPosition[p] == 80) {
					if (pageCounter == page) {
						rowCounter = p;
						break;
					}
					pageCounter++;
				}
			}

			// Past the last page of rows (only the signatures remain)
			boolean isSet = (page!=0&rowCounter==0)? true: false;

			// Draw Rows
			if (!isSet) {

				// Drawing starts at the page's first row, and each of the four cells is drawn as
				// wrapped text with a box around it.
				for  (rowIndex=rowCounter; rowIndex<rowCount; rowIndex++) {

					for (colIndex=0; colIndex<4; colIndex++) {

						// Get data value
						String value = table.getValueAt(rowIndex, colIndex).toString();

						// GLE rows use the plain font, and unit rows, which lack "GLE #", use the
						// bold one.
						if (value.indexOf("GLE #") > -1) {
							g2d.setFont(Font10);
						} else {
							g2d.setFont(Font10B);
						}

						drawTextArea(g2d, colIndex, value, columnPosition[colIndex], rowPosition[rowIndex]);

						border2 = new Rectangle2D.Double(columnPosition[colIndex]-2, rowPosition[rowIndex], colIndex==3?182:columnPosition[colIndex+1]-2, maxRowHeight[rowIndex]);
						g2d.draw(border2);

					}

					// Stop at the first row of the next page
					if ((rowIndex+1)!=rowCount&&rowPosition[rowIndex+1] == 80) {break;}

				}

				// Draw header
				g2d.setFont(Font12);
				g2d.setPaint(Color.BLUE);

				for (int x=0; x<4; x++) {
					// The column headings are drawn in blue at y 72, just above the first row at
					// 80.
					g2d.drawString(columns[x].toString(), columnPosition[x], 72);
				}
			}

			// Add signatures if on last page
			if ((page + 1) == pageCount) {
				int lineIndex = rowPosition.length-1;

				// The block starts 10 points below the last row. When 250 points no longer fit, it
				// starts at 80, on the extra page that printB_actionPerformed counted for it.
				int line = rowPosition[lineIndex] + maxRowHeight[lineIndex] + 10;

				// Check if y position is on Page Limit
				if ((line + 250) >= A4_PRINT_HEIGHT) {
					// Start at top of page
					line = 80;
				}

				g2d.setPaint(BLACK);
				// Notes
				g2d.setFont(Font12I);
				g2d.drawString("(should be checked by principal or designee at least once per semester)", 90, line);

				// Checked By
				g2d.setFont(Font14);
				g2d.drawString("Checked By:", 2, line);

				// Signatures
				for (int i=0; i<4; i++) {

					// Four lines spaced 60 apart take 240 points, which fits within the 250
					// reserved for the block.
					line += 60;

					g2d.drawLine(2, line-15, 210, line-15);
					g2d.drawString("Signature", 2, line);

					g2d.drawLine(230, line-15, 390, line-15);
					g2d.drawString("Position", 230, line);

					g2d.drawLine(410, line-15, 480, line-15);
					g2d.drawString("Date", 410, line);

					g2d.drawLine(500, line-15, (int)A4_PRINT_WIDTH, line-15);
					g2d.drawString("Comments", 500, line);
				}
			}

			// Footer Info
			g2d.setFont(Font6);
			g2d.setPaint(BLUE);
			fontMetrics = g2d.getFontMetrics();
			// The footer text sits 5 points above the bottom of the usable height.
			g2d.drawString(application + " by Acme Learning - Software that Empowers Educators.", 9, A4_PRINT_HEIGHT-5);

			g2d.setPaint(BLACK);
			dateX = A4_PRINT_WIDTH-(fontMetrics.stringWidth(source)+5);
			g2d.drawString(source, (int)dateX, A4_PRINT_HEIGHT-5);

			// Page number
			g2d.setFont(Font8B);
			fontMetrics = g2d.getFontMetrics();
			// For example, the second of three pages shows "Page 2 of 3", centred along the
			// bottom.
			String pageString = ("Page " + (page + 1) + " of " + pageCount);
			dateX = A4_PRINT_WIDTH/2f-fontMetrics.stringWidth(pageString)/2;
			g2d.drawString(pageString, (int)dateX, A4_PRINT_HEIGHT-5);

			// Any page index at or beyond pageCount reports NO_SUCH_PAGE.
			return (page >= pageCount)?Printable.NO_SUCH_PAGE:Printable.PAGE_EXISTS;
		}

		/**
		 * Wraps the text at line-break boundaries. Pieces are joined into a line, and when the
		 * measured width reaches the column's limit, the text collected so far is drawn 14 points
		 * lower and a new line begins. The first line lands at rPos + 14, and every column after
		 * the first is indented 9 points.
		 */
		private void drawTextArea(Graphics2D g2d, int col, String value, int cPos, int rPos) {

			Locale currentLocale = new Locale("en", "US");
			BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);

			String word 		= "";
			String newLine 		= "";
			int maxLength 		= 387;
			int lineLength 		= 0;
			int printRow 		= rPos;

			boundary.setText(value);

			int start = boundary.first();
			int end = boundary.next();

			// Set max length based on column
		    switch (col) {
		    	// Each limit is a little less than its printed column's span. For example, the
		    	// activity column from 396 to 468 is 72 wide and gets a limit of 50.
		    	case 0: maxLength = 387; break;
		    	case 1: maxLength = 50; break;
		    	case 2: maxLength = 57; break;
		    	case 3: maxLength = 170; break;
		    }

			while (end != BreakIterator.DONE) {

				word = value.substring(start, end);

				lineLength = lineLength + g2d.getFontMetrics().stringWidth(word);

				if (lineLength >= maxLength) {
					printRow += 14;
					g2d.drawString(newLine, col>0?cPos+9:cPos, printRow);
					newLine = "";
					lineLength = 0;
				}

				newLine += word;
				lineLength = g2d.getFontMetrics().stringWidth(newLine);
				start = end;
				end = boundary.next();
			}
			printRow += 14;
			g2d.drawString(newLine, col>0?cPos+9:cPos, printRow);
		}

		/**
		 * Formats the current time plus three seconds with a pattern that gives the full weekday,
		 * month name, two-digit day and four-digit year, in the default locale.
		 */
		public String currentSystemDate() {

			SimpleDateFormat formatter=new SimpleDateFormat();
			String pattern = "EEEE, MMMM dd, yyyy";
			String currentDate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(GregorianCalendar.SECOND, 3);
			formatter.applyPattern(pattern);
			currentDate = formatter.format(realDate.getTime());
			return currentDate;

		}
	}//End of Class PrintDocument

	//** quitB_actionPerformed **//
	private void quitB_actionPerformed(ActionEvent e) {

		// Quitting runs cleanup and then disposes of the frame, whereas closing the window runs
		// only cleanup.
		cleanup();
		this.dispose();
	}

	//** cleanup **//
	private void cleanup() {
		titlePanel.cleanup();
	}

	/***** MOUSE Event Handling *****
	*/
    // Empty handler
    public void mouseClicked(MouseEvent e) {}

    //** mouseEntered **//
    public void mouseEntered(MouseEvent e) {
		// The status bar shows a hint only for the two buttons. Any exit clears the text again.
		Object obj = e.getSource();

		if (obj == printB) {
			statusBar.setText("Print Comprehensive Curriculum Checklist.");
		} else if (obj == quitB) {
			statusBar.setText("Quit And Exit This Application.");
		}
    }

    //** mouseExited **//
    public void mouseExited(MouseEvent e) {
		statusBar.setText(null);
    }

    // Empty handlers
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}

} // End of grCurChecklist Class.
