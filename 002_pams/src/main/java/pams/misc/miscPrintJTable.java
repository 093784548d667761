/*
 * Shows a JTable's chosen rows as a paged report in a modal preview dialog and lets the user print
 * it or write it to PDF, HTML or two comma-separated formats. Construction fixes the layout: it
 * picks the rows, sets orientation and margins, places columns left to right, and starts a new
 * horizontal page whenever a column passes the printable width. The page total is the number of
 * row bands times the number of column bands. display() wraps the inner PrintDocument in the
 * preview component and a menu bar whose items all route through one action listener keyed on item
 * text. PrintDocument draws each page from the layout arrays and writes the current page position
 * into outer fields. The PDF export replays that same Printable onto PDF page templates, while the
 * HTML and CSV exports read the table directly.
 */
package pams.misc;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
	Print preview of a JTable as a paged report, with printing and export
	to PDF, Excel, HTML and CSV.
 */

public class miscPrintJTable extends JFrame {
	private static final String PROGRAM = "JPAMS JTable Report Printer";
	private static final String SOURCE = "miscPrintJTable";

	/**
	 * Shown in the preview dialog title and passed to the About box.
	 */
	private static final String VERSION = "01.14.10JM";
	/**
	 * Pale fill for the header band at the top of each page and for alternate shaded data rows.
	 */
	private static final Color HIGHLIGHT = new Color(230,255,232);

	private static final Color BLACK = new Color(0,0,0);
	private static final Color BLUE = new Color(0,0,255);
	private static final Color GREEN = new Color(102,153,153);
	private static final Color YELLOW = new Color(250,251,206);
	private static final Color LTGREEN = new Color(139,229,184);
	private static final Color RED = new Color(255,0,0);
	private static final Color WHITE = new Color(255,255,255);

	private ActionListener actionListener;
	/**
	 * Built once by createMenus and reused by getMenus on later calls; display declares a local
	 * array of the same name.
	 */
	private Vector menus;
	private JMenuBar menuBar;
	private JMenu fileMenu;
	private JMenu navigationMenu;
	private JMenu zoomMenu;
	private JMenu helpMenu;
	private static final String fileMenuName = "File";
	private static final String pdfMenuItemName = "Save As PDF";
	private static final String excelMenuItemName = "Export To Excel";
	private static final String htmlMenuItemName = "Export To HTML";
	private static final String csvMenuItemName = "Export To CSV";
	private static final String printMenuItemName = "Print";
	private static final String closeMenuItemName = "Close";
	private static final String navigationMenuName = "Navigation";
	private static final String homeMenuItemName = "<<First Page";
	private static final String backMenuItemName = "<Previous Page";
	private static final String nextMenuItemName = "Next Page>";
	private static final String lastMenuItemName = "Last Page>>";
	private static final String zoomMenuName = "Zoom";
	private static final String zoomToFitMenuItemName = "Size To Fit";
	private static final String zoom25MenuItemName = "25%";
	private static final String zoom50MenuItemName = "50%";
	private static final String zoom75MenuItemName = "75%";
	private static final String zoom100MenuItemName = "100%";
	private static final String zoom125MenuItemName = "125%";
	private static final String zoom150MenuItemName = "150%";
	private static final String zoom200MenuItemName = "200%";
	private static final String helpMenuName = "Help";
	private static final String aboutMenuItemName = "About";

	/**
	 * Set to verticalCount times horizontalCount; PrintDocument reports it as the page total and
	 * prints it in each footer.
	 */
	private int pageCount;		// Calculated number of pages
	/**
	 * Number of column bands across; starts at 1 and grows by one each time column layout wraps
	 * back to the left edge.
	 */
	private int horizontalCount = 1;
	/**
	 * Number of row bands down, from the ceiling division of the printed rows by rowsPerPage().
	 */
	private int verticalCount = 1;
	private int rowCount = 0;
	/**
	 * Table row indices to print, in the order the preview and PDF draw them; the HTML and CSV
	 * exports only use it as a membership set.
	 */
	private int[] rowPrint;
	/**
	 * Printable height and width in points (1/72 inch), so 720 by 540 is 10 by 7.5 inches; not
	 * final because the landscape branch swaps them after the page format is built.
	 */
	private float A4_PRINT_HEIGHT = 720;
	private float A4_PRINT_WIDTH = 540;
	/**
	 * Offsets of the printable area from the paper corner, also used for the clip and the
	 * translate at the start of each printed page.
	 */
	private static final float PAGE_MARGIN_TOP = 36;
	private static final float PAGE_MARGIN_LEFT = 36;

  private int columnCount = 0;
  private String[] columnHeader;
  /**
   * Left x offset of each column within its page; the value 2 marks the first column of a
   * horizontal page, which print() relies on to find where bands start and stop.
   */
  private int[] columnPosition;
  /**
   * Each column's maximum width from the table's column model, scaled by 5/7 to get the printed
   * width.
   */
  private int[] columnMaxWidth;
  /**
   * Line slots per page: 45 in portrait, 35 in landscape; a double-spaced row takes two slots.
   */
  private int	maxRowCount = 0;
  private boolean doubleSpace = false;

	private Font Font20 = new Font("helvetica", Font.BOLD, 20);
	private Font Font12 = new Font("helvetica", Font.BOLD, 12);
	private Font Font8B = new Font("helvetica", Font.BOLD, 8);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	private boolean shade = true;
	/**
	 * verticalPage, horizontalPage and thisPage are rewritten by each print() call to describe the
	 * page being drawn.
	 */
	private int verticalPage = 0;
	private int horizontalPage = -1;
	private int thisPage = 0;
	private String application = "Report";
	private String source = "";
	private String header = "";
	private String subHeader = "";
	private String left1S = "";
	private String left2S = "";
	private String left3S = "";
	private String right1S = "";
	private String right2S = "";
	private String right3S = "";

	/**
	 * One format shared by the preview's PrintDocument and the PDF export, so both lay pages out
	 * the same way.
	 */
	private PageFormat docPageFormat;

	/**
	 * Takes explicit row indices; when printAllRows is set they are replaced by 0 to rowCount-1 in
	 * table order. The portrait flag picks orientation and row slots, and the three left and three
	 * right strings fill the header box. The constructor ends by opening the modal preview, so it
	 * returns only after that dialog closes.
	 */
	public miscPrintJTable(JTable table, int[] rowPrint, boolean printAllRows,
		String application, String source,
		String header, String subHeader,
		String left1S, String left2S, String left3S,
		String right1S, String right2S, String right3S, boolean portrait,
		boolean doubleSpace) {
		this.table = table;
		this.rowPrint = rowPrint;
		this.doubleSpace = doubleSpace;
		this.application = application;
		this.source = source;
		this.header = header;
		this.subHeader = subHeader;
		this.left1S = left1S;
		this.left2S = left2S;
		this.left3S = left3S;
		this.right1S = right1S;
		this.right2S = right2S;
		this.right3S = right3S;

		PrinterJob.getPrinterJob();
		
		// If the table cannot report its row count, the error is printed and rowCount stays 0, so
		// printAllRows then yields an empty row list.
		try {
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}
		
		if (printAllRows) {
			this.rowPrint = new int[rowCount];
			
			for (int currentRow = 0; currentRow < rowCount; currentRow++) {
				this.rowPrint[currentRow] = currentRow;
			}
		}		

		docPageFormat = new PageFormat();
		
		if (portrait) {  // default to LANDSCAPE
			maxRowCount = 45;
			// 1 = Portrait, 0 = Landscape
			docPageFormat.setOrientation(PageFormat.PORTRAIT);
			columnCount = table.getColumnCount();
	    columnHeader = new String[columnCount];
	    columnPosition = new int[columnCount];
	    columnMaxWidth = new int[columnCount];
			java.awt.print.Paper p = new java.awt.print.Paper();
			// Portrait uses a 540-wide, 720-high printable area starting 36 points in from the top
			// left.
			p.setImageableArea(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP, A4_PRINT_WIDTH, A4_PRINT_HEIGHT);
			docPageFormat.setPaper(p);
			p = null;
		} else {
			maxRowCount = 35;
			// 1 = Portrait, 0 = Landscape
			docPageFormat.setOrientation(PageFormat.LANDSCAPE);
			columnCount = table.getColumnCount();
	    columnHeader = new String[columnCount];
	    columnPosition = new int[columnCount];
	    columnMaxWidth = new int[columnCount];
			java.awt.print.Paper p = new java.awt.print.Paper();
			// The area is given to the Paper as 720 wide by 540 high, and the landscape
			// orientation makes the page format report it rotated.
			p.setImageableArea(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP, A4_PRINT_HEIGHT, A4_PRINT_WIDTH);
			docPageFormat.setPaper(p);
			p = null;
			// Reading the sizes back through the landscape PageFormat swaps them, leaving
			// A4_PRINT_WIDTH at 720 and A4_PRINT_HEIGHT at 540; this must happen before column
			// layout, which wraps against A4_PRINT_WIDTH.
			A4_PRINT_HEIGHT = (float) docPageFormat.getImageableWidth();
			A4_PRINT_WIDTH = (float) docPageFormat.getImageableHeight();
		}
    
		// Pages needed for the rows is a ceiling division: 100 rows at 45 per page gives
		// 100/45 = 2, and the remainder of 10 adds a third page. With double spacing a page of 35
		// slots holds 17 rows, so 30 rows give 30/17 = 1 plus one for the remainder, giving 2 pages.
		verticalCount = this.rowPrint.length/rowsPerPage();
		if (this.rowPrint.length%rowsPerPage() > 0) verticalCount += 1;

		// Columns start 2 points in, so 2 is both the left gutter and the band-start marker.
		int positionX = 2;

		try	{
			//	Process column headers
			for (int x=0;x<columnCount;x++) {
				columnHeader[x] = table.getColumnName(x);
				columnMaxWidth[x] = table.getColumnModel().getColumn(x).getMaxWidth();
				columnPosition[x] = positionX;
				// Printed width is maxWidth/7*5 in integer steps: a maximum width of 75 gives 75/7
				// = 10, times 5 is 50 points.
				positionX = positionX + (columnMaxWidth[x]/7*5);
				// A column whose right edge reaches the printable width moves to the next
				// horizontal page: it is placed at 2 and the running position restarts after it.
				// In portrait (width 540), columns of printed width 200 start at 2, 202 and 402;
				// the third would end at 602, so it moves to 2 and horizontalCount becomes 2.
				if (positionX >= A4_PRINT_WIDTH) {
					positionX = 2;
					columnPosition[x] = positionX;
					positionX = positionX + (columnMaxWidth[x]/7*5);
					horizontalCount += 1;
				}
			}
		} catch (Exception ce) {
			System.out.println(ce);
		}

		// Every row band is printed once per column band, so 3 row bands by 2 column bands make 6
		// pages.
		pageCount = verticalCount * horizontalCount;

		display();
	}

	/**
	 * Same layout as the array constructor, but the selected rows arrive as a Vector whose
	 * elements are parsed from their toString() text as row indices; rowPrintV is only read when
	 * printAllRows is false.
	 */
	public miscPrintJTable(JTable table, Vector rowPrintV, boolean printAllRows,
		String application, String source,
		String header, String subHeader,
		String left1S, String left2S, String left3S,
		String right1S, String right2S, String right3S, boolean portrait,
		boolean doubleSpace) {
		this.table = table;
		this.doubleSpace = doubleSpace;
		this.application = application;
		this.source = source;
		this.header = header;
		this.subHeader = subHeader;
		this.left1S = left1S;
		this.left2S = left2S;
		this.left3S = left3S;
		this.right1S = right1S;
		this.right2S = right2S;
		this.right3S = right3S;

		PrinterJob.getPrinterJob();
		
		try {
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		if (printAllRows) {
			rowPrint = new int[rowCount];
			
			for (int currentRow = 0; currentRow < rowCount; currentRow++) {
				rowPrint[currentRow] = currentRow;
			}
		} else {
			rowPrint = new int[rowPrintV.size()];
			
			for (int rowIndex = 0; rowIndex < rowPrintV.size(); rowIndex++) {
				try {
					// An element that does not parse is logged and its slot keeps the array
					// default 0, so row 0 is printed in its place.
					rowPrint[rowIndex] = Integer.parseInt(rowPrintV.elementAt(rowIndex).toString());
				} catch (NumberFormatException nfe) {
					System.out.println("An error occurred while retrieving index, index = '" + rowIndex
						+ ", in miscPrintJTable!");
					nfe.printStackTrace();
				}
			}
		}

		docPageFormat = new PageFormat();
		
		if (portrait) {  // default to LANDSCAPE
			maxRowCount = 45;
			// 1 = Portrait, 0 = Landscape
			docPageFormat.setOrientation(PageFormat.PORTRAIT);
			columnCount = table.getColumnCount();
	    columnHeader = new String[columnCount];
	    columnPosition = new int[columnCount];
	    columnMaxWidth = new int[columnCount];
			java.awt.print.Paper p = new java.awt.print.Paper();
			p.setImageableArea(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP, A4_PRINT_WIDTH, A4_PRINT_HEIGHT);
			docPageFormat.setPaper(p);
			p = null;
		} else {
			maxRowCount = 35;
			// 1 = Portrait, 0 = Landscape
			docPageFormat.setOrientation(PageFormat.LANDSCAPE);
			columnCount = table.getColumnCount();
	    columnHeader = new String[columnCount];
	    columnPosition = new int[columnCount];
	    columnMaxWidth = new int[columnCount];
			java.awt.print.Paper p = new java.awt.print.Paper();
			p.setImageableArea(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP, A4_PRINT_HEIGHT, A4_PRINT_WIDTH);
			docPageFormat.setPaper(p);
			p = null;
			A4_PRINT_HEIGHT = (float) docPageFormat.getImageableWidth();
			A4_PRINT_WIDTH = (float) docPageFormat.getImageableHeight();
		}
    
		// Uses the rebuilt rowPrint field for the same ceiling division as the array constructor.
		verticalCount = this.rowPrint.length/rowsPerPage();
		if (this.rowPrint.length%rowsPerPage() > 0) verticalCount += 1;

		int positionX = 2;

		try	{
			//	Process column headers
			for (int x=0;x<columnCount;x++) {
				columnHeader[x] = table.getColumnName(x);
				columnMaxWidth[x] = table.getColumnModel().getColumn(x).getMaxWidth();
				columnPosition[x] = positionX;
				positionX = positionX + (columnMaxWidth[x]/7*5);
				if (positionX >= A4_PRINT_WIDTH) {
					positionX = 2;
					columnPosition[x] = positionX;
					positionX = positionX + (columnMaxWidth[x]/7*5);
					horizontalCount += 1;
				}
			}
		} catch (Exception ce) {
			System.out.println(ce);
		}
		
		pageCount = verticalCount * horizontalCount;

		display();
	}

	// Rows a page holds: maxRowCount, or half of it with double spacing, where each row takes two
	// line slots.
	private int rowsPerPage() {
		return doubleSpace ? maxRowCount/2 : maxRowCount;
	}

	/**
	 * Builds the preview for the PrintDocument starting at page 0 and wraps it in a modal dialog
	 * with the menu bar. It then blocks in setVisible until the dialog closes, after which the
	 * owning frame is disposed.
	 */
	private void display() {
		miscPrintPreviewer preview = new miscPrintPreviewer(new PrintDocument(table, docPageFormat), 0);

		final JDialog dlg = new JDialog(this, application + " Print Preview - " + VERSION, true);
		menuBar = new JMenuBar();
		menuBar.setBackground(GREEN);
		dlg.setJMenuBar(menuBar);

		//	define action listener
		actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Page moves below act only when the matching preview button is enabled, which
				// leaves range checks to the preview.
				String event = ae.getActionCommand();
				
				if (event.equals(excelMenuItemName)) {
					getExcelFormat();
				} else if (event.equals(pdfMenuItemName)) {
					getPdfFormat(preview.pageable);
				} else if (event.equals(htmlMenuItemName)) {
					getHtmlFormat();
				} else if (event.equals(csvMenuItemName)) {
					getCsvFormat();
				} else if (event.equals(printMenuItemName)) {
					preview.printPageable();
				} else if (event.equals(homeMenuItemName)) {
		      //	Navigate to first page
					if (preview.firstButton.isEnabled()) preview.displayPage(0);
				} else if (event.equals(backMenuItemName)) {
					//	Navigate to previous page
					if (preview.previousButton.isEnabled()) preview.displayPage(preview.pageIndex - 1);
				} else if (event.equals(nextMenuItemName)) {
					//	Navigate forward one page
					if (preview.nextButton.isEnabled()) preview.displayPage(preview.pageIndex + 1);
				} else if (event.equals(lastMenuItemName)) {
					//	Navigate to last page
					if (preview.lastButton.isEnabled()) preview.displayPage(preview.pageable.getNumberOfPages()-1);
				} else if (event.equals(zoomToFitMenuItemName)) {
					// Both zoom branches hand the item text, such as 50% or Size To Fit, to the
					// preview's scale combo as the selected item.
					preview.scaleCombo.setSelectedItem(event);
				} else if (event.indexOf("%") > -1) {
					preview.scaleCombo.setSelectedItem(event);
				} else if (event.equals(closeMenuItemName)) {
					dlg.dispose();
				} else if (event.equals(aboutMenuItemName)) {
					// The preview dialog is made non-modal while the modal About box is up, then
					// made modal again once that box closes.
					dlg.setModal(false);
					AboutDialogBox adb = new AboutDialogBox(miscPrintJTable.this, PROGRAM, SOURCE, VERSION);
					adb.setModal(true);
					adb.show();
					dlg.setModal(true);
				} else {
					JOptionPane.showMessageDialog(null,
						event + " is a future implementation",
						"Menu Item Not Available",
						JOptionPane.INFORMATION_MESSAGE);
				}
			}
		};

		JMenu[] menus = getMenus();

		for (int i = 0; i < menus.length; i++) {
			menuBar.add(menus[i]);
		}

		//	add listener to the close button
		preview.closeButton.addActionListener(actionListener);

		dlg.getContentPane().add(preview);

		//	size the dialog as a proportion of the screen size
		int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The dialog takes the full screen width and 24/25 of the screen height; a screen 1080
		// pixels high gives 1080 - 43 = 1037.
		screenHeight -= screenHeight / 25;
		dlg.setSize(screenWidth, screenHeight);

		setIconImage(Toolkit.getDefaultToolkit ().getImage("gears_f09.gif"));
		dlg.setVisible(true);
		// Reached only after the modal dialog is closed; disposes the frame that owns it.
		dispose();
	}
  
	/**
	 * Creates the menus on the first call and returns them as an array; later calls reuse the same
	 * JMenu objects.
	 */
	public JMenu[] getMenus() {
		if (menus == null) createMenus();
		return (JMenu[]) menus.toArray(new JMenu[0]);
	}
  
	/**
	 * Builds four menus in bar order: File, Navigation, Zoom and Help. Every item goes through
	 * createMenuItem, so each is wired to actionListener as it stands at this point.
	 */
	private void createMenus() {
		menus = new Vector();
		
		//	file menu
		fileMenu = new JMenu(fileMenuName);
		fileMenu.setBackground(GREEN);
		fileMenu.setForeground(YELLOW);
		fileMenu.add(createMenuItem(pdfMenuItemName));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem(excelMenuItemName));
		fileMenu.add(createMenuItem(htmlMenuItemName));
		fileMenu.add(createMenuItem(csvMenuItemName));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem(printMenuItemName));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem(closeMenuItemName));
		menus.add(fileMenu);
		//	navigation menu
		navigationMenu = new JMenu(navigationMenuName);
		navigationMenu.setBackground(GREEN);
		navigationMenu.setForeground(YELLOW);
		navigationMenu.add(createMenuItem(homeMenuItemName));
		navigationMenu.add(createMenuItem(backMenuItemName));
		navigationMenu.add(createMenuItem(nextMenuItemName));
		navigationMenu.add(createMenuItem(lastMenuItemName));
		menus.add(navigationMenu);
		//	zoom menu
		zoomMenu = new JMenu(zoomMenuName);
		zoomMenu.setBackground(GREEN);
		zoomMenu.setForeground(YELLOW);
		zoomMenu.add(createMenuItem(zoomToFitMenuItemName));
		zoomMenu.addSeparator();
		zoomMenu.add(createMenuItem(zoom25MenuItemName));
		zoomMenu.add(createMenuItem(zoom50MenuItemName));
		zoomMenu.add(createMenuItem(zoom75MenuItemName));
		zoomMenu.add(createMenuItem(zoom100MenuItemName));
		zoomMenu.add(createMenuItem(zoom125MenuItemName));
		zoomMenu.add(createMenuItem(zoom150MenuItemName));
		zoomMenu.add(createMenuItem(zoom200MenuItemName));
		menus.add(zoomMenu);
		//	help menu
		helpMenu = new JMenu(helpMenuName);
		helpMenu.setBackground(GREEN);
		helpMenu.setForeground(YELLOW);
		// Only About gets a key accelerator: F3 with no modifiers.
		helpMenu.add(createMenuItem(aboutMenuItemName, KeyEvent.VK_F3, 0));
		menus.add(helpMenu);
	}

	private JMenuItem createMenuItem(String name, int keyCode, int modifiers) {
		JMenuItem menuItem = new JMenuItem(name);
		// With onKeyRelease false, the accelerator fires on key press.
		menuItem.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers, false));
		menuItem.setActionCommand(name);
		menuItem.addActionListener(actionListener);
		return menuItem;
	}

	private JMenuItem createMenuItem(String name) {
		JMenuItem menuItem = new JMenuItem(name);
		menuItem.setActionCommand(name);
		menuItem.addActionListener(actionListener);
		return menuItem;
	}

	/**
	 * Renders each page of the pageable into its own full-page PDF template and places it at the
	 * page origin, so the PDF shows the same drawing as the preview. Nothing is written unless the
	 * miscRedExport prompt sets proceedB.
	 */
	private void getPdfFormat(Pageable pageable) {
		
		miscRedExport redBox = new miscRedExport(this);
		if (redBox.proceedB == false) return;
		
		File file = null;
		FileOutputStream fileOutputStream = null;
		String fileName;
		
		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			// The path gets .pdf appended whatever was typed; cancelling the chooser writes
			// myTable.pdf.pdf in the working directory.
			fileName = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "myTable.pdf";
		} else {
			fileName = "myTable.pdf";
		}
		
		try {
			file = new File(fileName + ".pdf");
			fileOutputStream = new FileOutputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// A4 upright when the printable area is taller than wide (portrait, 540 by 720), otherwise
		// A4 turned sideways. Margins are zero because print() already offsets its drawing by the
		// page margins.
		Document document = new Document((A4_PRINT_WIDTH < A4_PRINT_HEIGHT) ? PageSize.A4 : PageSize.A4.rotate(), 0, 0, 0, 0);
		
		try {
			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			document.open();
			DefaultFontMapper mapper = new DefaultFontMapper();
			// Font directories are registered with both the factory and the mapper that
			// createGraphics uses to turn AWT fonts into PDF fonts.
			FontFactory.registerDirectories();
			mapper.insertDirectory("c:\\windows\\fonts");
			
			PdfContentByte cb = writer.getDirectContent();
			
			int p = pageable.getNumberOfPages();
			
			for (int i = 0; i < p; i++) {
				PdfTemplate tp = cb.createTemplate(document.getPageSize().width(), document.getPageSize().height());
				// Graphics drawn here land in the template; each page gets a fresh template the
				// size of the A4 page.
				Graphics2D g2 = tp.createGraphics(document.getPageSize().width(), document.getPageSize().height(), mapper);
				tp.setWidth(document.getPageSize().width());
				tp.setHeight(document.getPageSize().height());
				
				try {
					// Page i is drawn with the shared docPageFormat; a printer error is logged and
					// the loop goes on to the next page.
					pageable.getPrintable(i).print(g2, docPageFormat, i);
				} catch (PrinterException pe) {
					System.out.println(pe.getMessage());
				}

				// The graphics are disposed before the template is added, so its drawing is
				// written into the template first.
				g2.dispose();
				cb.addTemplate(tp, 0, 0);
				// Each pass ends a PDF page, so report page i becomes page i+1 of the file.
				document.newPage();
			}
		} catch (DocumentException de) {
			System.out.println(de.getMessage());
		}
		
		document.close();

		// The completion message appears only when the output stream had been opened.
		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			
			fileOutputStream = null;
			JOptionPane.showMessageDialog(this, "PDF File Creation Complete",
				"PDF Export", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Writes the column names as a header row, then one table row, with every column, for each
	 * selected table row. Values are read straight from the table rather than from the printed
	 * layout.
	 */
	private void getHtmlFormat() {
		
		miscRedExport redBox = new miscRedExport(this);
		if (redBox.proceedB == false) return;

		File file = null;
		FileOutputStream fileOutputStream = null;
		String fileName;
		
		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			fileName = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "myTable.html";
		} else {
			fileName = "myTable.html";
		}
		
		try {
			// .html is appended to whatever path was chosen, as in the PDF export.
			file = new File(fileName + ".html");
			fileOutputStream = new FileOutputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (file != null) {
			try {
				// The FileOutputStream opened above already truncated the file, so this appending
				// writer starts from an empty file.
				BufferedWriter bw = new BufferedWriter(new FileWriter(file,true));
				PrintWriter pw = new PrintWriter(bw);

				pw.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
				pw.println("<HTML><HEAD><TITLE></TITLE></HEAD>");
				pw.println("<BODY><TABLE BORDER RULE=all><TR>");

				for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
					String data = table.getColumnName(columnIndex);
					pw.print("<TH>" + data + "</TH>");
				}
				
				pw.println("</TR>");

				// Rows come out in table order, not rowPrint order, and an index listed twice
				// still yields one row; each table row costs a scan of all of rowPrint.
				for (int r = 0; r < table.getRowCount(); r++) {
					boolean notSelected = true;

					for (int rowIndex = 0; rowIndex < rowPrint.length; rowIndex++) {
						if (r == rowPrint[rowIndex]) {
							notSelected = false;
						}
					}

					if (notSelected == false) {
						pw.print("<TR>");

						for (int c = 0; c < table.getColumnCount(); c++) {
							String data = table.getValueAt(r,c) != null ? table.getValueAt(r,c).toString() : "";
							// An empty cell gets a non-breaking space, so the cell is not left
							// empty.
							if (data.equals("")) {
								data = "&nbsp;";
							}
							pw.print("<TD>" + data + "</TD>");
						}

						pw.println("</TR>");
					}
				}

				pw.println("</TABLE></BODY></HTML>");
				pw.close();
				JOptionPane.showMessageDialog(this, "Excel File Creation Complete",
					"Excel Export", JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error " + e.getMessage());
			}
		}

		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			
			fileOutputStream = null;
			JOptionPane.showMessageDialog(this, "HTML File Creation Complete",
				"HTML Export", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Writes a comma-separated file with the .CSV extension in which each value is wrapped as a
	 * formula string. Rows are chosen by membership in rowPrint, as in the HTML export.
	 */
	private void getExcelFormat() {
		
		miscRedExport redBox = new miscRedExport(this);
		if (redBox.proceedB == false) return;

		String fileName;
		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			fileName = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "myTable.CSV";
		} else {
			fileName = "myTable.CSV";
		}
		
		File file = new File(fileName + ".CSV");
		
		if (file != null) {
			try {
				BufferedWriter bw = new BufferedWriter(new FileWriter(file));
				PrintWriter pw = new PrintWriter(bw);

				for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
					String data = table.getColumnName(columnIndex);
					// Header names lose line breaks, and each pair of spaces shrinks to one in a
					// single pass, so four spaces become two.
					data = data.replace('\n',' ');
					data = data.replaceAll("  ", " ");
					// Every field, the last one included, is followed by a comma.
					pw.print(data + ",");
				}
				
				pw.println("");

				for (int r = 0; r < table.getRowCount(); r++) {
					boolean notSelected = true;

					for (int rowIndex = 0; rowIndex < rowPrint.length; rowIndex++) {
						if (r == rowPrint[rowIndex]) {
							notSelected = false;
						}
					}

					if (notSelected == false) {
						for (int c = 0; c < table.getColumnCount(); c++) {
							// written as ="value" so Excel keeps the cell as text
							String data = table.getValueAt(r,c) != null ? table.getValueAt(r,c).toString().trim() : "";
							pw.print("=\"" + data + "\",");
						}
	
						pw.println("");
					}
				}

				pw.close();
				JOptionPane.showMessageDialog(this, "Excel File Creation Complete",
					"Excel Export", JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error " + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same file naming, header cleanup and row selection as the Excel export, but each value is
	 * written trimmed and bare, without the ="" wrapper.
	 */
	private void getCsvFormat() {
		
		miscRedExport redBox = new miscRedExport(this);
		if (redBox.proceedB == false) return;
		
		String fileName;
		JFileChooser chooser = new JFileChooser();
		
		int option = chooser.showSaveDialog(this);
		
		if (option == JFileChooser.APPROVE_OPTION) {
			fileName = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "myTable.CSV";
		} else {
			fileName = "myTable.CSV";
		}
		
		File file = new File(fileName + ".CSV");
		
		if (file != null) {
			try {
				BufferedWriter bw = new BufferedWriter(new FileWriter(file));
				PrintWriter pw = new PrintWriter(bw);

				for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
					String data = table.getColumnName(columnIndex);
					data = data.replace('\n',' ');
					data = data.replaceAll("  ", " ");
					pw.print(data + ",");
				}

				pw.println("");

				for (int r = 0; r < table.getRowCount(); r++) {
					boolean notSelected = true;

					for (int rowIndex = 0; rowIndex < rowPrint.length; rowIndex++) {
						if (r == rowPrint[rowIndex]) {
							notSelected = false;
						}
					}

					if (notSelected == false) {
						for (int c = 0; c < table.getColumnCount(); c++) {
							String data = table.getValueAt(r,c) != null ? table.getValueAt(r,c).toString().trim() : "";
							pw.print(data + ",");
						}

						pw.println("");
					}
				}

				pw.close();
				JOptionPane.showMessageDialog(this, "CVS File Creation Complete",
					"CSV Export", JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error " + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Acts as both the Pageable and the single Printable for every page. It reads the layout
	 * arrays and counts computed by the outer constructor and writes the current page position
	 * back into the outer fields.
	 */
	private class PrintDocument implements Printable, Pageable {
		JTable table;
		PageFormat pFormat;

		PrintDocument(JTable printTable, PageFormat pageFormat) {
			this.table = printTable;
			this.pFormat = pageFormat;
		}

		/**
		 * Draws one page: a header box with the date, six side strings, title and subheader; then
		 * the column headers of this page's column band; then the data rows of its row band,
		 * alternately shaded; and finally a footer with application, source and page number. Page
		 * numbers run across the column bands first, so with horizontalCount 2, page 5 is column
		 * band 1 of row band 2.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
			String tmpHeader;
			thisPage=page+1;
			horizontalPage = page % horizontalCount;
			verticalPage = page / horizontalCount;
			Graphics2D g2d = (Graphics2D)g;
			double x = 0;

			// The clip is set in untranslated page coordinates at the margin, then the origin
			// moves to the margin, so every later coordinate is relative to the top left of the
			// printable area.
			g2d.setClip(36, 36, (int) A4_PRINT_WIDTH,(int) A4_PRINT_HEIGHT);
			g2d.translate(PAGE_MARGIN_LEFT, PAGE_MARGIN_TOP);

			g2d.setPaint(HIGHLIGHT);
			// Header box: an 18-point shaded band inside a 54-point outlined box; the date sits 9
			// points in from the right, and the side strings sit on baselines 27, 36 and 45.
			g2d.fillRect(0, 0, (int)A4_PRINT_WIDTH, 18);
			g2d.setPaint(BLACK);
			g2d.setStroke(new BasicStroke(1));    
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0, A4_PRINT_WIDTH, 54);
			g2d.draw(border);
			g2d.setFont(Font6);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			x = A4_PRINT_WIDTH - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate,(int)x,9);
			g2d.drawString(left1S, 5, 27);
			g2d.drawString(left2S, 5, 36);
			g2d.drawString(left3S, 5, 45);
			x = A4_PRINT_WIDTH - (fontMetrics.stringWidth(right1S)+5);
			g2d.drawString(right1S,(int)x,27);
			x = A4_PRINT_WIDTH - (fontMetrics.stringWidth(right2S)+5);
			g2d.drawString(right2S,(int)x,36);
			x = A4_PRINT_WIDTH - (fontMetrics.stringWidth(right3S)+5);
			g2d.drawString(right3S,(int)x,45);     
			g2d.setFont(Font20);
			fontMetrics = g2d.getFontMetrics();
			// Title and subheader are centred on the printable width at baselines 36 and 50.
			x = A4_PRINT_WIDTH/2 - (fontMetrics.stringWidth(header)/2);
			g2d.drawString(header,(int)x, 36);
			g2d.setFont(Font12);
			fontMetrics = g2d.getFontMetrics();
			x = A4_PRINT_WIDTH/2 - (fontMetrics.stringWidth(subHeader)/2);
			g2d.drawString(subHeader,(int)x, 50);
			float LINE = 67;
			g2d.setFont(Font8B);
			g2d.setPaint(BLUE);
			fontMetrics = g2d.getFontMetrics();
	    int colCounter = 0;
	    //  Avoid line wrap by splitting column headers over several pages
	    //	If  a wrap is required, adjust the starting column accordingly
	    
	    int pageBreak=0;

	    // Finds this band's first column by counting columns placed at 2. With positions 2, 150,
	    // 300, 2, 140, 2 the bands start at columns 0, 3 and 5, so horizontalPage 1 starts at
	    // column 3; band 0 keeps colCounter at 0.
	    if (horizontalPage >= 1) {
		    int colBreak = 0;

		    for (int headerCol=0; headerCol<columnCount; headerCol++) {
	    		if (columnPosition[headerCol] == 2) {
	      		if (colBreak == horizontalPage) {
	        		colCounter = headerCol;
	        		break;
	      		} else {
	        		colBreak += 1;
	      		}
	    		}
				}
	    }
	    
	    // Local shade drives row striping and starts true, so the first row is shaded unless a
	    // two-line header clears it.
	    boolean shade = true;
	    
			for (int x1=colCounter; x1<columnCount; x1++) {
				tmpHeader = columnHeader[x1];
				// A header with a line break is drawn as two lines, 5 points above and below the
				// header baseline of 67, using the text before and after the first break.
				if (tmpHeader.indexOf("\n") > -1) {
					g2d.drawString(tmpHeader.substring(0,tmpHeader.indexOf("\n")),columnPosition[x1],LINE-5);
					g2d.drawString(tmpHeader.substring(tmpHeader.indexOf("\n")+1,tmpHeader.length()),columnPosition[x1],LINE+5);
					shade = false;
				} else {
					g2d.drawString(columnHeader[x1],columnPosition[x1],LINE);
				}
				
				//  Stop at the first column of the next horizontal page
				
				if (x1+1 < columnCount) {
					// The next column sitting at 2 begins the next band, so drawing stops here.
					if (columnPosition[x1+1] == 2) break;
				}
			}
	    
			g2d.setFont(Font8);
			g2d.setPaint(BLACK);
	    // Data rows start at baseline 80 and step 13 points, or 26 when double-spaced.
	    int linePosition = 80;
	    int rowCounter = 0;
	    pageBreak = 0;

			if (verticalPage >= 1) {
				// The first row of a vertical page is skipped ahead by the rows a page holds. A
				// double-spaced page only holds about half of maxRowCount rows, since pageBreak
				// counts two slots per row.
				rowCounter = rowsPerPage()*verticalPage;
			}
			System.out.println("verticalPage:" + verticalPage + " rowCounter:" + rowCounter);

			for (int rIndex = rowCounter; rIndex < rowPrint.length; rIndex++) {
				int r = rowPrint[rIndex];
				
				int columnBreak = 0;
				// pageBreak counts the line slots used on this page, and the loop stops once they
				// pass maxRowCount. In portrait with single spacing, 45 rows fit at baselines 80
				// to 652. With double spacing the slots go 2, 4 … 44, so a 23rd row would need 46
				// and is not drawn, matching rowsPerPage() of 22.
				pageBreak += 1;
				if (doubleSpace == true) pageBreak += 1;
				
				//	Break at bottom of page
				if (pageBreak > maxRowCount) break;

				// The shading rectangle starts 10 points above the baseline, covers one or two
				// 13-point lines and runs the full printable width.
				if (shade) {
					g2d.setPaint(HIGHLIGHT);
					if (doubleSpace ==true)
						g2d.fillRect(2,linePosition-10,(int)A4_PRINT_WIDTH,26);
					else
						g2d.fillRect(2,linePosition-10,(int)A4_PRINT_WIDTH,13);
					shade=false;
					g2d.setPaint(BLACK);
				}   else {
					shade=true;
				}

			for (int x1=colCounter; x1<columnCount; x1++) {
				// Null cells print as empty strings; the column loop stops at the next band start,
				// as the header loop does.
				String value = table.getValueAt(r,x1) != null ? table.getValueAt(r,x1).toString() : "";
				g2d.drawString(value,columnPosition[x1],linePosition);   
				if (x1+1 < columnCount) {
					if (columnPosition[x1+1] == 2) break; 
				}
			}
			linePosition = linePosition + 13;
			if (doubleSpace ==true)
				linePosition = linePosition + 13;
			}
			
			g2d.setFont(Font6);
			g2d.setPaint(BLUE);
			// Footer lines sit 5 points above the bottom of the printable area.
			g2d.drawString(application + " by Brightfield - Software that Empowers Educators.",9, A4_PRINT_HEIGHT - 5);     
			g2d.setPaint(BLACK);

			x = A4_PRINT_WIDTH - (fontMetrics.stringWidth(source)+5);
			g2d.drawString(source, (int) x, A4_PRINT_HEIGHT - 5);

			g2d.setFont(Font8B);
			fontMetrics = g2d.getFontMetrics();
			// thisPage is the 1-based page index, shown against the constructor's pageCount.
			String pageString = "Page " + thisPage + " of " + pageCount;

			x = A4_PRINT_WIDTH/2 - (fontMetrics.stringWidth(pageString)/2);
			g2d.drawString(pageString, (int) x, A4_PRINT_HEIGHT - 5);

			if (verticalPage  >= pageCount)
				return Printable.NO_SUCH_PAGE;
			else
				return Printable.PAGE_EXISTS;
		}

		/**
			Current date, three seconds ahead, as a long date string.
		 */

		public String currentSystemDate() 
		{
			// SimpleDateFormat() uses the default locale, so day and month names follow it; the
			// pattern gives weekday, month name, two-digit day and four-digit year.
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			return currdate;
		}

		/**
		 * The total is fixed at construction; the preview's last-page navigation and the PDF loop
		 * both use it.
		 */
		public int getNumberOfPages() 
		{
			return pageCount;
		}

		/**
		 * Every page shares the one format, whatever the index.
		 */
		public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException 
		{
			return pFormat;
		}

		/**
		 * One Printable serves all pages, and print() tells them apart by page index.
		 */
		public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException 
		{
			return this;
		}
	}
}
