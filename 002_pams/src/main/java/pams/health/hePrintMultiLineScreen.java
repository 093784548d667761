/*
 * Builds and opens a print preview of a multi-line table using JFreeReport. The constructor stores
 * the caller's settings, asks createReportDefinition for a layout, binds the table's model as
 * report data and shows a preview window. createReportDefinition places columns according to the
 * table's on-screen column widths, adds one dynamic-height text field per column to the item band,
 * and calls createFunctions for row shading and createPageHeader for the title and column labels.
 * Fields find their data in the model by column name. Page numbers come from named page functions
 * that are joined by an expression shown in the footer.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.PageHeader;
import org.jfree.report.ReportHeader;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.elementfactory.DateFieldElementFactory;
import org.jfree.report.elementfactory.LabelElementFactory;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.Function;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.PageFunction;
import org.jfree.report.function.PageTotalFunction;
import org.jfree.report.function.TextFormatExpression;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.report.style.FontDefinition;
import org.jfree.util.Log;
import org.jfree.report.util.PageFormatFactory;
import org.jfree.ui.FloatDimension;
import org.jfree.ui.RefineryUtilities;

import pams.misc.MultiLineTable;

public class hePrintMultiLineScreen
{
  int pageCount;

  int rowCount = 0;

  public static final int maxRowCount = 42;

    private MultiLineTable table;

    private int[] print;

    public boolean rowB = true;

    private String headerS = "";

    private String schoolS = "";

    private String gradeS = "";

    private String programS = "";

    private String subheaderS = "";

    static final float A4_WIDTH = 540.0f;

    static final float A4_HEIGHT = 720.0f;

    static final float PAGE_MARGIN_TOP = 36.0f;

    static final float PAGE_MARGIN_BOTTOM = 36.0f;

    static final float PAGE_MARGIN_LEFT = 36.0f;

    static final float PAGE_MARGIN_RIGHT = 36.0f;

    /**
     * With 36-point margins this is 540 - (36 + 36) = 468.
     */
    static final float PRINT_WIDTH = A4_WIDTH - (PAGE_MARGIN_LEFT + PAGE_MARGIN_LEFT);

    /**
     * With 36-point margins this is 720 - (36 + 36) = 648.
     */
    static final  float PRINT_HEIGHT = A4_HEIGHT - (PAGE_MARGIN_LEFT + PAGE_MARGIN_LEFT);

    // define the column layout
    static final float X0 = 0; // most left hand corner of page

    static final float LEFT_GAP = 15.0f; // gap starts in here

    static final float RIGHT_GAP = 15.0f; // gap ends in here

    /**
     * 0 + 15 = 15.
     */
    static final float X1 = X0 + LEFT_GAP; // column one starts here

    static final float C1_WIDTH = 220.0f; // column one width

    /**
     * 15 + 220 = 235.
     */
    static final float X2 = X1 + C1_WIDTH; // column two starts here

	/**
	 * Creates a new report generator.
	 */
	public hePrintMultiLineScreen(final MultiLineTable table, int[] printRow, boolean row, String comments, String header, String subheader, String school, String grade, String program)
	{
		System.out.println("am i calling hePrintMultiLineScreen?");
		this.table = table;
		print = printRow;
		rowB = row;
		headerS = header;
		subheaderS = subheader;
		schoolS = school;
		gradeS = grade;
		programS = program;
		// The layout copies the table's column widths and names at this moment into the report
		// definition.
		final JFreeReport report = createReportDefinition();
		// The whole model is handed to the report, and each text field picks its values from the
		// model column whose name it carries.
		report.setData(table.getModel());
		try
		{
			// Building the preview processes the report and may throw ReportProcessingException;
			// the error is then logged and no window appears.
			final PreviewFrame preview = new PreviewFrame(report);
			preview.pack();
			RefineryUtilities.positionFrameRandomly(preview);
			preview.setVisible(true);
			preview.requestFocus();
		}
		catch (ReportProcessingException rpe)
		{
			Log.error("Failed to generate report ", rpe);
		}
	}

	/**
	 * Creates a report definition.
	 *
	 * @return the report.
	 */
	private JFreeReport createReportDefinition() {

		JFreeReport report = new JFreeReport();

		// Set the report name
		report.setName("Consultation");

		// Any exception below is printed, and the partly built report is still returned, so the
		// preview can open with some elements missing.
		try
		{
			//---------------------------------------------------------

			// count number of columns
		    int colCount = table.getColumnCount();

			// create array for columns
			int[] columnPosition = new int[colCount]; // start position
			int[] columnPreWidth = new int[colCount];
			int[] columnMinWidth = new int[colCount];
			int[] columnMaxWidth = new int[colCount];
			// Sized to at least two because rowHeight[1] is read below even when the
			// table has fewer rows.
			int[] rowHeight = new int[Math.max(Math.max(colCount, 2), table.getRowCount())]; // row heights

			// get row heights
			for(int r=0;r<table.getRowCount();r++)
			{
				// A row shorter than 9 pixels is taken as 16 high; for example, a height of 0
				// becomes 16.
				int ht = table.getRowHeight(r);
				if(ht < 9)
					ht = 16;
				rowHeight[r] = ht;
			}

			//---------------------------------------------------------
			//  Table header and details (Detail Band)
			//---------------------------------------------------------

			// size and position all column headers/fields
			int position = 0;
			// If reading a column fails, the loop stops there and the remaining positions and
			// widths stay 0, which places those fields at the left edge with no preferred width.
			try
			{
			  for(int x=0;x<colCount;x++)
   			  {
			    columnMaxWidth[x] = table.getColumnModel().getColumn(x).getWidth();
			    // Thirty percent of the screen width, truncated: a 75-pixel column gives 22.
			    columnMinWidth[x] = (int)(columnMaxWidth[x] * .3);

			    // position column horizontally
			    columnPosition[x] = position;
			    // The next column starts five sevenths of this column's screen width further
			    // right, with the integer division done first: a width of 75 gives 75 / 7 = 10,
			    // times 5 = 50 points.
			    position = position + columnMaxWidth[x] / 7 * 5;

				// set width, allow for robustness
				columnPreWidth[x] = (int)(columnMaxWidth[x] * .6);

   			  }

			}
            catch (Exception ce)
            {
                System.out.println(ce);
            }


			//
			//	BACKGROUND RECTANGLE
			//
			report.getItemBand().addElement(StaticShapeElementFactory.createRectangleShapeElement("background",
					Color.decode("#DFDFDF"),
					new BasicStroke(0),
					new Rectangle2D.Float(0,0,-100, -100),
					false,
					true));


			//
			// Define the functions for the report
			//
			report.setExpressions(createFunctions());

			//
			// one text field per column
			//
			for(int n=0;n<table.getColumnCount();n++)
			{
                // Each field takes the column name both as its element name and as the model field
                // it reads, sits at the column's computed x, and has a preferred width of 60
                // percent of the screen width, for example 45 for a 75-pixel column.
                final TextFieldElementFactory factory = new TextFieldElementFactory();

                factory.setName(table.getColumnName(n));
				factory.setAbsolutePosition(new Point2D.Float(columnPosition[n],0));

                int sizeHeight = rowHeight[1];
                factory.setMinimumSize(new FloatDimension(columnPreWidth[n], 16f));

                // The 16-point height is only a minimum; dynamic height lets the field grow for
                // wrapped text.
                factory.setDynamicHeight(new Boolean(true)); // MULTI-LINE CELLS

				factory.setColor(Color.black);

				factory.setHorizontalAlignment(ElementAlignment.LEFT);

                factory.setVerticalAlignment(ElementAlignment.MIDDLE); // multi-line text vertically centered

				// A null cell prints as a dash.
				factory.setNullString("-");

				factory.setFieldname(table.getColumnName(n));

    			report.getItemBand().addElement(factory.createElement());

			} // end for


			//
			// Headers
			//
			report.setPageHeader(createPageHeader(columnPosition, columnPreWidth));

			//
			// Property for the page header is automatically set ...)
			//
			report.setPropertyMarked("report.date", true);

			//
			// Set the pageformat (used during printing)
			//
			final PageFormatFactory pff = PageFormatFactory.getInstance();
			// Letter paper with a 36-point border on every side, turned to landscape.
			final Paper paper = pff.createPaper(PageFormatFactory.LETTER);
			pff.setBorders(paper, 36,36,36,36);
			final PageFormat format = pff.createPageFormat(paper, PageFormat.LANDSCAPE);
			report.setPageDefinition(new org.jfree.report.SimplePageDefinition(format));

			// create page function
			Function current = new PageFunction();
			// The names current_page and total_pages are what the text expression refers to below,
			// so renaming one means renaming the other.
			current.setName("current_page");

			// create page total function
			Function total = new PageTotalFunction();
			total.setName("total_pages");

			// create page format expression to combine two.
			TextFormatExpression text = new TextFormatExpression();
			text.setName("page_count_text");
			// With page 2 as current and 5 as total, this reads Page 2 of 5.
			text.setPattern("Page {0} of {1}");
			text.setField(0, "current_page");
			text.setField(1, "total_pages");

			// append functions and expression to report.
			report.addExpression(current);
			report.addExpression(total);
			report.addExpression(text);

			//
	        // create page footer field to display the expression
			//
	        final TextFieldElementFactory numFactory = new TextFieldElementFactory();
	        numFactory.setName("PageNumber_Field");
	        numFactory.setAbsolutePosition(new Point2D.Float(0,10));
	        // In JFreeReport a negative size is taken as a percentage of the band, so -100
	        // stretches the field across the whole footer, and the centered page text lands in the
	        // middle.
	        numFactory.setMinimumSize(new Dimension(-100, 20));
	        numFactory.setColor(Color.black);
	        numFactory.setHorizontalAlignment(ElementAlignment.CENTER);
	        numFactory.setNullString("-");
	        numFactory.setFieldname("page_count_text");
	        numFactory.setFontName("SansSerif");
	        numFactory.setFontSize(new Integer(10));
	        numFactory.setBold(new Boolean(true));
	        report.getPageFooter().addElement(numFactory.createElement());

		}
		catch(Exception e)
		{
            System.out.println("exception here: " + e);
            e.printStackTrace();
		}

		return report;

	}


	/**
	 * Create a page header.
	 *
	 * @return the header.
	 */
	private PageHeader createPageHeader(int[] columnPosition, int[] columnPreWidth) {

		final PageHeader header = new PageHeader();

		//
		// sets the minimal height of the header band.
		//
		final float height = 48f + 18f;
		// The band is at least 66 points high; the column labels at y 60 with height 16 reach 76.
		header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0f, height));

		final FontDefinition f = new FontDefinition("Serif", 10);
		header.getStyle().setFontDefinitionProperty(f);

		//
		// Background rectangle
		//
		header.addElement(StaticShapeElementFactory.createRectangleShapeElement(headerS,
				Color.decode("#AFAFAF"),
				null,
				new Rectangle2D.Float(0f,0f,-100f, 18f),
				false,
				true));

		// current date
		final DateFieldElementFactory factory = new DateFieldElementFactory();
		factory.setName("date1");
		factory.setAbsolutePosition(new Point2D.Float(0, 0));
		// The field spans the full width and is aligned right, so the date sits at the right end
		// of the top 14 points.
		factory.setMinimumSize(new FloatDimension(-100, 14));
		factory.setHorizontalAlignment(ElementAlignment.RIGHT);
		factory.setVerticalAlignment(ElementAlignment.MIDDLE);
		factory.setNullString("<null>");
		factory.setFormatString("d-MMM-yyyy");
		// report.date is the property marked in createReportDefinition; the pattern prints the
		// day, a short month name and a four-digit year.
		factory.setFieldname("report.date");
		header.addElement(factory.createElement());

		//
		// Create a line to break off the title from the stuff above ...
		//
		header.addElement(StaticShapeElementFactory.createLineShapeElement(null,
				Color.decode("#CFCFCF"),
				new BasicStroke(2.0f),
				new Line2D.Float(0,16,0,16)));

		// title
		final LabelElementFactory factoryL = new LabelElementFactory();
		factoryL.setName(headerS);
		// The title box spans y 18 to 42, below the 18-point grey strip and the line at y 16.
		factoryL.setAbsolutePosition(new Point2D.Float(0, 18));
		factoryL.setMinimumSize(new FloatDimension(-100, 24));
		factoryL.setHorizontalAlignment(ElementAlignment.CENTER);
		factoryL.setVerticalAlignment(ElementAlignment.MIDDLE);
		factoryL.setText(headerS);
		factoryL.setFontSize(new Integer(20));
		factoryL.setFontName(new String("Serif"));
		header.addElement(factoryL.createElement());


		//
		// subHeader
		//
		final LabelElementFactory factoryS = new LabelElementFactory();
		factoryS.setName(headerS);
		// The subheader uses a smaller font and occupies y 40 to 56, under the title.
		factoryS.setAbsolutePosition(new Point2D.Float(0, 18 + 22)); // 40
		factoryS.setMinimumSize(new FloatDimension(-100, 16));
		factoryS.setHorizontalAlignment(ElementAlignment.CENTER);
		factoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
		factoryS.setText(subheaderS);
		factoryS.setFontSize(new Integer(14));
		factoryS.setFontName(new String("Serif"));
		header.addElement(factoryS.createElement());

		// labels
		for(int n=0;n<table.getColumnCount();n++)
		{
			final LabelElementFactory factoryLabel = new LabelElementFactory();
			factoryLabel.setName(table.getColumnName(n));
			// Each label uses the same x and preferred width as its field in the item band, so the
			// heading lines up over its column.
			factoryLabel.setAbsolutePosition(new Point2D.Float(columnPosition[n], 60));
			factoryLabel.setMinimumSize(new FloatDimension(columnPreWidth[n], 16f));
			factoryLabel.setFontName("SansSerif");
			factoryLabel.setColor(Color.black);
			factoryLabel.setBold(new Boolean(true));
			factoryLabel.setHorizontalAlignment(ElementAlignment.LEFT);
			factoryLabel.setVerticalAlignment(ElementAlignment.MIDDLE);
			factoryLabel.setText(table.getColumnName(n));
			header.addElement(factoryLabel.createElement());
		}

		return header;
	}


   /**
     * Creates the report header.
     *
     * @return the header.
     */
    private ReportHeader createReportHeader()
        {

        // Builds a report header at least 48 points high, with the title centered across the full
        // width in bold 20-point Serif.
        final ReportHeader header = new ReportHeader();

        header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0, 48f));
        final FontDefinition f = new FontDefinition("Serif", 20, true, false, false, false);
        header.getStyle().setFontDefinitionProperty(f);

		final LabelElementFactory factory = new LabelElementFactory();
		factory.setName(headerS);
		factory.setAbsolutePosition(new Point2D.Float(0, 0));
		factory.setMinimumSize(new FloatDimension(-100, 24));
		factory.setHorizontalAlignment(ElementAlignment.CENTER);
		factory.setVerticalAlignment(ElementAlignment.MIDDLE);
		factory.setText(headerS);
		header.addElement(factory.createElement());

        return header;
    }



	private ExpressionCollection createFunctions() throws FunctionInitializeException
	{
		// This collection replaces the report's expressions in createReportDefinition; the page
		// functions are added to the report after that call.
		ExpressionCollection functions = new ExpressionCollection();

		//
		// Background Visibility triggers
		//
		final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
		backgroundTrigger.setName("backgroundTrigger");
		// The function is tied by name to the item-band rectangle called background and switches
		// its visibility from one row to the next, so every other row is shaded.
		backgroundTrigger.setElement("background");
		functions.add(backgroundTrigger);

		return functions;
	}

}
