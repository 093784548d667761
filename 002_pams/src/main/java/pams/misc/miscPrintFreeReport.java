/*
 * Turns the contents of a Swing JTable into a JFreeReport layout and opens it in a print-preview
 * window. Each constructor does the following in order: it copies the captions and flags into
 * fields, then copies either every table row or only selected rows into a new DefaultTableModel.
 * It then calls createReportDefinition, which reads those fields and calls createPageHeader and
 * createFunctions, and binds the model with setData. Finally the preview frame is packed, shown,
 * and given listeners on its first menu that run an seRedExport check. Fields must be set before
 * createReportDefinition runs, because it takes no arguments and reads only instance state.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.report.ElementAlignment;
import org.jfree.report.Group;
import org.jfree.report.GroupHeader;
import org.jfree.report.GroupList;
import org.jfree.report.JFreeReport;
import org.jfree.report.PageHeader;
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

import pams.sped.seRedExport;

/**
 * Each instance does all its work inside a constructor, including showing the preview, and offers
 * no public method afterwards. The constructors differ in how selected rows arrive: an int array
 * of view-row indices, or a Vector whose elements' text parses as indices. They also differ in
 * which optional settings they accept: footer, orientation, double spacing, grouping column or
 * fonts. Any setting a constructor does not take keeps its field initializer.
 */
public class miscPrintFreeReport
{
    /* initialize each page to have 42 rows of text*/
    int pageCount;
    int rowCount = 0;
    public static final int maxRowCount = 42;
    /**
     * The source table. Its column names become both the report's field names and the page-header
     * titles, and its current column widths drive the horizontal layout of every column.
     */
    private JTable table;
    /**
     * View-row indices to print when rowB is true, used in array order. A repeated index prints
     * that row again. An index outside the table's rows makes getValueAt throw; the outer catch of
     * the constructor absorbs that, and no preview is shown.
     */
    private int [] print;

    /**
     * False copies every table row; true copies only the rows named by the index argument. It is
     * read only while the constructor runs, so changing this public field later does not alter a
     * report that is already built.
     */
    public boolean rowB = true;
    /**
     * Report name, the large centred title, the name of the title bar shape, and the prefix of the
     * footer attribution line all come from this one string.
     */
    private String headerS = "";
    /**
     * School, grade and district captions appear in 6-point SansSerif on the left side of the page
     * header, on the rows at y 28, 38 and 18 respectively.
     */
    private String schoolS = "";
    private String gradeS = "";
    private String districtS = "";
    /**
     * Program text printed right-aligned on the bottom line of every page footer.
     */
    private String programS = "";
    /**
     * Second centred line of the page header, placed under the title in 14-point Serif.
     */
    private String subheaderS = "";
    /**
     * Despite their names, left1S, left2S and left3S are drawn right-aligned in the page header at
     * y 18, 28 and 38. This puts them opposite district, school and grade.
     */
    private String left1S = "";
    private String left2S = "";
    private String left3S = "";
    /**
     * Top-left text of the page footer. It stays empty for constructors that take no footer
     * argument.
     */
    private String footerS = "";
    /**
     * False gives a landscape Letter page. Only the constructors with a portrait parameter can
     * make it true.
     */
    private boolean portraitB = false;
    /**
     * When true, a row of single spaces follows each copied data row, giving double-spaced output.
     * Only the two constructors with a doubleSpace parameter assign it; every other constructor
     * leaves it false.
     */
    private boolean doubleSpaceB = false;
    /**
     * Assigned true only by the constructor that takes a column index. createReportDefinition then
     * builds one report group keyed on column colGroupI.
     */
    private boolean groupByColB = false;
    /**
     * Column position, in the table's current column order, of the grouping column. It must be
     * less than the column count, or getColumnName throws inside createReportDefinition.
     */
    private int colGroupI = 0;

    // page size
    final static float A4_WIDTH = 540f;
    /**
     * Fixed page dimensions in points. createReportDefinition sets up the real page separately,
     * from Letter paper with 36-point borders chosen there.
     */
    final static float A4_HEIGHT = 720f;

    // page margins
    final static float PAGE_MARGIN_TOP = 36f;
    final static float PAGE_MARGIN_BOTTOM = 36f;
    final static float PAGE_MARGIN_LEFT = 36f;
    final static float PAGE_MARGIN_RIGHT = 36f;
    // printable width and height
    final static float PRINT_WIDTH = A4_WIDTH - PAGE_MARGIN_LEFT - PAGE_MARGIN_RIGHT;
    /**
     * 720 - 36 - 36 = 648 points of printable height.
     */
    final static float PRINT_HEIGHT = A4_HEIGHT - PAGE_MARGIN_TOP - PAGE_MARGIN_BOTTOM;

    final static float X0 = 0f;
    final static float LEFT_GAP = 15f;
    final static float RIGHT_GAP = 15f;
    /**
     * X1 = 0 + 15 = 15, and X2 on the next lines = 15 + 220 = 235. A first column starting at X1
     * with width C1_WIDTH therefore ends at X2.
     */
    final static float X1 = X0 + LEFT_GAP;
    final static float C1_WIDTH = 220f;
    final static float X2 = X1 + C1_WIDTH;

    /**
     * Defaults for data cells and column titles. Only the font constructor replaces them, so every
     * other constructor prints 8-point Serif cells under 8-point SansSerif titles.
     */
    int cellFontSizeI=8;
    int headerFontSizeI=8;
    String cellFontNameS="Serif";
    String headerFontNameS="SansSerif";

    /**
     * Builds and previews a report from the table: all rows when row is false, or the rows at
     * printRow's indices when row is true. The footer stays empty, the page landscape, spacing
     * single, and there is no grouping. Nothing is thrown to the caller; a failure is printed and
     * the constructor returns without a window.
     */
    public miscPrintFreeReport(JTable table, int [] printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3)
    {
        try
        {
            this.table = table;
            this.print = printRow;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            JFreeReport report;

            // Full-table branch. printRow is stored but not read here, so it may be null when row
            // is false.
            if (!this.rowB)
            {
                // The returned model is discarded. Names and cell values are read through the
                // JTable, so they follow its current on-screen column order, not the model's.
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                // Starts with zero rows and the table's header names as columns. These names are
                // also the field names the report's text fields look up, so both must stay
                // identical.
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("row count = "+this.table.getRowCount());
                // With no rows, one row of single spaces is added so the model handed to the
                // report is never empty. For example, a 3-column table yields the single row [" ",
                // " ", " "].
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                    // Reassigns only the local parameter. The field this.table still refers to the
                    // caller's table, and that is what createReportDefinition reads.
                    table = new JTable(result);
                } // end if row count == 0
                else
                {
                    // Copies every row cell by cell. Values go in as the objects the table
                    // returns, not as formatted text, so the report's null handling applies to
                    // null cells.
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            // This constructor leaves doubleSpaceB at its false initializer, so
                            // the spacer row here is only reached through the constructors that
                            // take doubleSpace.
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                // Must follow the field assignments. createReportDefinition reads the captions,
                // the flags and this.table, and takes column geometry from the table's widths
                // rather than from result.
                report = createReportDefinition();
                // Binds the copied model. Each text field created in createReportDefinition finds
                // its value by matching its field name against this model's column names.
                report.setData(result);
            } // end if !row
            else
            {
                // Turns each selected index into its decimal text; for example, {4, 9} becomes
                // ["4", "9"]. The copy loop below reads the int array directly, not this Vector.
                Vector printV = new Vector(1, 1);

                for (int p=0; p < this.print.length; p++)
                {
                    String numS = this.print[p]+"";
                    printV.addElement(numS);
                } // end for p

                // Same header-name copy as the full-table branch, so both branches give the report
                // identical field names.
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // One output row per entry of print, in array order; for example, {4, 9} copies
                // view rows 4 then 9. An empty array yields a model with columns and no rows,
                // because only the full-table branch pads with a blank row.
                for (int rowI=0; rowI < this.print.length; rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        Object value = this.table.getValueAt(this.print[rowI], column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // Building the frame can throw ReportProcessingException, which the inner catch
                // handles. Otherwise the frame is sized to its contents, placed at a random screen
                // position, shown and focused.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                // Listeners go on items 0, 2, 3, 4 and 5 of the first menu; item 1 gets none.
                // addActionListener adds to whatever action each item already performs and does
                // not replace it.
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource());
                        // seRedExport is given the preview frame; after construction its proceedB
                        // flag decides whether the export action is switched off.
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            // When proceedB is false, the action stored under this text key in
                            // menu item 0's action map is disabled. The key must exist in that
                            // map, since ActionMap.get returns null for an unknown key.
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                // Same check for menu item 2, switching off the action keyed by its Excel label.
                // As in every listener here, the map consulted is item 0's.
                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                // Menu item 3, with the HTML export label as the action key.
                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                // Menu item 4, with the CSV export label as the action key.
                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);

                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                // Menu item 5, with the text-file label as the action key.
                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource());
                        seRedExport redBox  = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                // Only failures in building the preview frame reach here. The message goes to the
                // library log, and the constructor returns with no window.
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            // Catches everything else, such as a bad row index from getValueAt or a null table, so
            // construction never fails for the caller.
            System.out.println("exc 541: "+e);
            e.printStackTrace();
        } // end catch
    } // end miscPrintFreeReport c'tor

    /**
     * Same flow as the int-array constructor, but the selected rows come as a Vector whose
     * elements are parsed from their toString text. For example, Integer 7 or String "7" both
     * select view row 7. The print field is never assigned here, so it stays null.
     */
    public miscPrintFreeReport(JTable table, Vector printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3)
    {
        try
        {
            this.table = table;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            JFreeReport report;

            // Full-table path, identical to the int-array constructor's. printRow is not read, so
            // it may be null when row is false.
            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("Row count = "+this.table.getRowCount()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                // An empty table again gets one row of spaces, one per column, so the report
                // always has a data row.
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                    table = new JTable(result);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            } // end if !row
            else
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // One output row per Vector element, in order. An empty Vector gives a model with
                // columns and no rows.
                for (int rowI=0; rowI < printRow.size(); rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        // The index is parsed again inside the column loop, so a bad element
                        // prints one message per column. If parsing fails, index keeps 0 and view
                        // row 0 is copied. For example, element "x" in a 4-column table gives 4
                        // messages and a copy of row 0.
                        int index = 0;
                        try
                        {
                            // The text is not trimmed, so " 7" fails parseInt. A null element
                            // throws NullPointerException from toString, which only the outer
                            // handler catches.
                            index = Integer.parseInt(printRow.elementAt(rowI).toString());
                        } // end try
                        catch (NumberFormatException nfe)
                        {
                            System.out.println("An error occurred while retrieving index, index = '"+index+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                            nfe.printStackTrace();
                        } // end catch

                        // getValueAt takes view indices. An index outside 0 to rowCount - 1 throws
                        // and ends the whole constructor through the outer catch.
                        Object value = this.table.getValueAt(index, column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                // The report is built only after the model is complete, although the layout itself
                // depends only on the table's columns.
                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // Preview setup matches the int-array constructor; the only difference is the
                // longer trace text printed by each listener.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                // Menu item 0 listener with the PDF label as the action key in item 0's map.
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                // The preview frame failed to build; the message is logged and no window appears.
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            // Catch-all for the construction path; the stack trace is printed and the caller still
            // receives the object.
            System.out.println("Exception 541: "+e+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
            e.printStackTrace();
        } // end catch
    } // end miscPrintFreeReport c'tor

    /**
     * Same as the previous Vector constructor, but also stores footer. createReportDefinition
     * copies it into the top-left footer label on every page.
     */
    public miscPrintFreeReport(JTable table, Vector printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer)
    {
        try
        {
            this.table = table;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            // Must be assigned before createReportDefinition, which copies the text into the label
            // when the layout is built; later changes to the field do not reach the report.
            this.footerS = footer;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            JFreeReport report;

            // Copies all rows, or the Vector-selected rows, exactly as in the constructor above.
            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("Row count = "+this.table.getRowCount()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                // Empty-table padding: one blank row keeps the bound model non-empty.
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                    table = new JTable(result);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            } // end if !row
            else
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Each Vector element selects one view row; output order follows the Vector.
                for (int rowI=0; rowI < printRow.size(); rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        int index = 0;
                        try
                        {
                            // A parse failure leaves index at 0, so that output row repeats the
                            // table's first row.
                            index = Integer.parseInt(printRow.elementAt(rowI).toString());
                        } // end try
                        catch (NumberFormatException nfe)
                        {
                            System.out.println("An error occurred while retrieving index, index = '"+index+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                            nfe.printStackTrace();
                        } // end catch

                        // An out-of-range index throws here; the outer catch ends construction
                        // without a preview.
                        Object value = this.table.getValueAt(index, column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // Frame construction, packing, random placement and display, the same as in the
                // other constructors.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource()+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            System.out.println("Exception 541: "+e+", in miscPrintFreeReport(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReport!");
            e.printStackTrace();
        } // end catch
    } // end miscPrintFreeReport c'tor

    /**
     * The int-array counterpart of the footer constructor. Selected rows come from printRow, and
     * footer fills the top-left page footer label.
     */
    public miscPrintFreeReport(JTable table, int [] printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer)
    {
        try
        {
            this.table = table;
            // Kept in a field because the selected-row loop below reads print directly.
            this.print = printRow;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.footerS = footer;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            JFreeReport report;

            // With row false, printRow is not consulted and every table row is copied.
            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("row count = "+this.table.getRowCount());
                // A zero-row table is padded with one row of blanks, one per column.
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                    table = new JTable(result);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            } // end if !row
            else
            {
                Vector printV = new Vector(1, 1);

                // Builds the string form of each index; the copy loop still iterates the int array
                // itself.
                for (int p=0; p < this.print.length; p++)
                {
                    String numS = this.print[p]+"";
                    printV.addElement(numS);
                } // end for p

                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Copies the selected rows in array order; duplicates repeat and an empty array
                // gives no rows.
                for (int rowI=0; rowI < this.print.length; rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        Object value = this.table.getValueAt(this.print[rowI], column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // The preview is shown before the listeners are attached, so they are in place as
                // soon as the constructor returns.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource());
                        seRedExport redBox  = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            // Unlike the Vector constructors, this handler prints only the exception's text, with
            // no stack trace.
            System.out.println("exc 541: "+e);
        } // end catch
    } // end miscPrintFreeReport c'tor

    /**
     * Adds the orientation choice to the int-array footer constructor. True selects a portrait
     * page and false a landscape page, both on Letter paper with 36-point borders.
     */
    public miscPrintFreeReport(JTable table, int [] printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer, boolean portrait)
    {
        try
        {
            JFreeReport report;
            
            this.table = table;
            this.print = printRow;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.footerS = footer;
            // Read by createReportDefinition when it chooses the page format, so it must be set
            // before that call.
            this.portraitB = portrait;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("row count = "+this.table.getRowCount());
                // An empty table still gets its padding row, but here the local table variable is
                // left unchanged.
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            }
            else
            {
                Vector printV = new Vector(1, 1);

                for (int p=0; p < this.print.length; p++)
                {
                    String numS = this.print[p]+"";
                    printV.addElement(numS);
                } // end for p

                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Each printRow entry, in order, becomes one model row built from that view row's
                // cells.
                for (int rowI=0; rowI < this.print.length; rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        // Reads the field print, which was assigned from printRow above.
                        Object value = this.table.getValueAt(print[rowI], column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource());
                        seRedExport redBox  = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            System.out.println("exc 541: "+e);
        } // end catch
    } // end miscPrintFreeReport c'tor

    /**
     * The only constructor besides the grouping one that can turn on double spacing. Here the
     * selected-row path also inserts a spacer row after each copied row.
     */
    public miscPrintFreeReport(JTable table, int [] printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer,
                               boolean portrait, boolean doubleSpace)
    {
        try
        {
            JFreeReport report;

            this.table = table;
            this.print = printRow;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.footerS = footer;
            this.portraitB = portrait;
            // Must be set before the copy loops, which test it once per copied row. For example, 3
            // selected rows with double spacing give 6 model rows: row, blank, row, blank, row,
            // blank.
            this.doubleSpaceB = doubleSpace;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            System.out.println("rowB = "+this.rowB);
            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("row count = "+this.table.getRowCount());
                // Padding an empty table adds only the single blank row; the double-spacing branch
                // below is not reached.
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            // The spacer holds one single-space string per column, so every field
                            // in it prints a space rather than the null dash.
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            }
            else
            {
                Vector printV = new Vector(1, 1);

                for (int p=0; p < this.print.length; p++)
                {
                    String numS = this.print[p]+"";
                    printV.addElement(numS);
                } // end for p

                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Iterates the selected indices; with double spacing the model grows to twice the
                // number of indices.
                for (int rowI=0; rowI < this.print.length; rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        Object value = this.table.getValueAt(print[rowI], column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);

                    // insert a blank row between rows
                    if (doubleSpaceB)
                    {
                        // The spacer follows every selected row including the last, so the model
                        // always ends with a blank row when double spacing is on.
                        dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            dataV.addElement(" ");
                        } // end for column
                        result.addRow(dataV);
                    } // end if
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // The same preview flow and menu listeners as the other int-array constructors.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource());
                        seRedExport redBox  = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            // Prints only the exception text; any failure in copying or layout ends here without a
            // preview.
            System.out.println("exc 541: "+e);
        } // end catch
    } // end miscPrintFreeReport c'tor
    
    /**
     * Adds grouping on column col to the double-spacing constructor. The report engine starts a
     * new group, with its header and a page break before it, each time that column's value changes
     * from one row to the next. Rows should therefore already be ordered by that column.
     */
    public miscPrintFreeReport(JTable table, int [] printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer,
                               boolean portrait, boolean doubleSpace, int col)
    {
        try
        {
            JFreeReport report;

            this.table = table;
            this.print = printRow;
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.footerS = footer;
            this.portraitB = portrait;
            this.doubleSpaceB = doubleSpace;
            // Grouping is switched on whatever col is. createReportDefinition uses colGroupI as a
            // column index, so col must be a valid column.
            this.groupByColB = true;
            this.colGroupI = col;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            System.out.println("rowB = "+this.rowB);
            // Rows are copied exactly as in the non-grouping double-spacing constructor; grouping
            // is applied purely in the report layout.
            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("row count = "+this.table.getRowCount());
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            }
            else
            {
                Vector printV = new Vector(1, 1);

                for (int p=0; p < this.print.length; p++)
                {
                    String numS = this.print[p]+"";
                    printV.addElement(numS);
                } // end for p

                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Selected rows are copied in the given order, which is also the order the group
                // breaks are evaluated in.
                for (int rowI=0; rowI < this.print.length; rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        Object value = this.table.getValueAt(print[rowI], column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);

                    // insert a blank row between rows
                    if (doubleSpaceB)
                    {
                        dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            dataV.addElement(" ");
                        } // end for column
                        result.addRow(dataV);
                    } // end if
                } //end for rowI

                // The group and its header elements are created inside this call, since
                // groupByColB and colGroupI are already set.
                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // The preview for a grouped report opens the same way; each group begins on a new
                // page of the preview.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource());
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource());
                        seRedExport redBox  = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            System.out.println("exc 541: "+e);
        } // end catch
    } // end miscPrintFreeReport c'tor
    
    /**
     * A variant of the Vector-with-footer constructor that also sets fonts for data cells and
     * column titles. Negative sizes are raised to 0. Null or blank names fall back to the current
     * defaults; for example, tblCellFontNameS = "  " trims to "" and becomes "Serif".
     */
    public miscPrintFreeReport(JTable table, Vector printRow, boolean row, String header, String subheader,
                               String school, String grade, String program, String district,
                               String left1, String left2, String left3, String footer,
                               int tblCellFontSizeI, int tblHeaderFontSizeI, String tblCellFontNameS,
                               String tblHeaderFontNameS)
    {
        try
        {
            this.table = table;
            
            this.cellFontSizeI = tblCellFontSizeI;
            // Clamps only below. For example, -4 becomes 0, while a large value such as 40 passes
            // through unchanged.
            if (cellFontSizeI<0) cellFontSizeI=0;
            this.headerFontSizeI = tblHeaderFontSizeI;
            if (headerFontSizeI<0) headerFontSizeI=0;
            
            // The null check must come before trim, which would otherwise throw on a null name.
            if (tblCellFontNameS==null) tblCellFontNameS="";
            tblCellFontNameS = tblCellFontNameS.trim();
            // Falls back to the field's initial value, Serif for cells and SansSerif for titles,
            // since nothing has changed these fields yet.
            if (tblCellFontNameS.equals("")) tblCellFontNameS = this.cellFontNameS; // use default
            
            if (tblHeaderFontNameS==null) tblHeaderFontNameS="";
            tblHeaderFontNameS = tblHeaderFontNameS.trim();
            if (tblHeaderFontNameS.equals("")) tblHeaderFontNameS = this.headerFontNameS; // use default
            
            // Assigned after validation and before createReportDefinition. That method passes the
            // cell font to every data field and the header font to every column title.
            this.cellFontNameS = tblCellFontNameS;
            this.headerFontNameS = tblHeaderFontNameS;
            
            this.rowB = row;
            this.headerS = header;
            this.subheaderS = subheader;
            this.schoolS = school;
            this.gradeS = grade;
            this.districtS = district;
            this.programS = program;
            this.footerS = footer;
            this.left1S = left1;
            this.left2S = left2;
            this.left3S = left3;

            JFreeReport report;

            if (!this.rowB)
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                System.out.println("Row count = "+this.table.getRowCount()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                if (this.table.getRowCount() == 0)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        dataV.addElement(" ");
                    } // end for column
                    result.addRow(dataV);
                    table = new JTable(result);
                } // end if row count == 0
                else
                {
                    for (int rowI=0; rowI < this.table.getRowCount(); rowI++)
                    {
                        Vector dataV = new Vector(1, 1);
                        for(int column=0; column < this.table.getColumnCount(); column++)
                        {
                            Object value = this.table.getValueAt(rowI, column);
                            dataV.addElement(value);
                        } // end for column
                        result.addRow(dataV);

                        // insert a blank row between rows
                        if (doubleSpaceB)
                        {
                            dataV = new Vector(1, 1);
                            for(int column=0; column < this.table.getColumnCount(); column++)
                            {
                                dataV.addElement(" ");
                            } // end for column
                            result.addRow(dataV);
                        } // end if
                    } // end for rowI
                } // end else

                report = createReportDefinition();
                report.setData(result);
            } // end if !row
            else
            {
                this.table.getModel();
                String[] columnNames = new String[this.table.getColumnCount()];

                for (int c = 0; c < this.table.getColumnCount(); c++)
                {
                    String columnName = this.table.getColumnName(c);
                    columnNames[c] = columnName;
                } // end for c
                final DefaultTableModel result = new DefaultTableModel(columnNames, 0);

                // Selected rows come from the Vector, parsed per column, with row 0 used when an
                // element's text is not an integer.
                for (int rowI=0; rowI < printRow.size(); rowI++)
                {
                    Vector dataV = new Vector(1, 1);
                    for(int column=0; column < this.table.getColumnCount(); column++)
                    {
                        int index = 0;
                        try
                        {
                            index = Integer.parseInt(printRow.elementAt(rowI).toString());
                        } // end try
                        catch (NumberFormatException nfe)
                        {
                            System.out.println("An error occurred while retrieving index, index = '"+index+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                            nfe.printStackTrace();
                        } // end catch

                        // An out-of-range index throws and the outer handler ends the constructor
                        // without a preview.
                        Object value = this.table.getValueAt(index, column);
                        dataV.addElement(value);
                    } // end for column
                    result.addRow(dataV);
                } //end for rowI

                report = createReportDefinition();
                report.setData(result);
            } // end else

            try
            {
                // The preview and its menu listeners match the other Vector constructors.
                final PreviewFrame preview = new PreviewFrame(report);
                preview.pack();

                RefineryUtilities.positionFrameRandomly(preview);
                preview.setVisible(true);
                preview.requestFocus();
                preview.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action pdf = "+ae.getSource()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action excel = "+ae.getSource()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action html = "+ae.getSource()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);;
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action csv = "+ae.getSource()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener

                preview.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        System.out.println("action text = "+ae.getSource()+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
                        seRedExport redBox = new seRedExport(preview);
                        if (redBox.proceedB == false)
                        {
                            preview.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                        } // end if
                    } // end actionPerformed
                }); // end addirtemlistener
            } // end try
            catch (ReportProcessingException rpe)
            {
                Log.error ("Failed to generate report ", rpe);
            } // end catch
        } // end try
        catch (Exception e)
        {
            System.out.println("Exception 541: "+e+", in miscPrintFreeReportTemp(JTable, Vector, boolean, String, String, String, String, String, String, String, String, String) in miscPrintFreeReportTemp!");
            e.printStackTrace();
        } // end catch
    } // end miscPrintFreeReportTemp c'tor

    /**
     * Assembles the report from instance state. This covers column geometry from the table's
     * widths, a shaded background that alternates by row, optional grouping on colGroupI, and one
     * text field per column. It then adds the page header, the Letter page setup, the page-number
     * expressions and the footer labels. Exceptions in the main try are printed and the partly
     * built report is still returned, so callers always get a report object.
     */
    private JFreeReport createReportDefinition()
    {
        final JFreeReport report = new JFreeReport();

        // The header caption doubles as the report's name.
        report.setName(this.headerS);

        try
        {
            int colCount = this.table.getColumnCount();
            int position = 0;
            // Per-column geometry, indexed in the table's current column order. Every entry starts
            // at 0, so a failure part way through the width loop leaves later columns at x 0 with
            // zero width.
            int [] columnPosition = new int [colCount];
            int [] columnPreWidth = new int [colCount];
            int [] columnMinWidth = new int [colCount];
            int [] columnMaxWidth = new int [colCount];

            try
            {
                for (int x=0; x < colCount; x++)
                {
                    // The column's current on-screen width is treated as its maximum width.
                    columnMaxWidth[x] = this.table.getColumnModel().getColumn(x).getWidth();
                    // The preferred width is 60% and the minimum 30% of that width, both
                    // truncated; for example, 100 gives 60 and 30, and 75 gives 45 and 22.
                    columnPreWidth[x] = (int)(columnMaxWidth[x] * 0.6);
                    columnMinWidth[x] = (int)(columnMaxWidth[x] * 0.3);
                    // x of this column is the running total of the earlier columns' steps; the
                    // first column starts at 0.
                    columnPosition[x] = position;
                    // The next column starts 5/7 of this width further right, dividing first. For
                    // example, 100 gives (100 / 7) * 5 = 14 * 5 = 70, while a width of 6 gives 0
                    // and stacks the next column on this one. Since 5/7 exceeds the 60% text
                    // width, a 100-wide column's text ends at 60 and the next starts at 70.
                    position += (columnMaxWidth[x]/7)*5;
                } // end for
            } // end try
            catch (Exception ce)
            {
                // A failure here only prints; the layout continues with whatever geometry was
                // filled in.
                System.out.println(ce);
            } // end catch

            // The rectangle named "background" spans the whole item band, because negative sizes
            // are read by the report engine as percentages and -100 means full width and height.
            // It is filled, not outlined. Its name is the one the visibility function from
            // createFunctions switches, so the two strings must match.
            report.getItemBand().addElement(StaticShapeElementFactory.createRectangleShapeElement("background",
                                                                                                  Color.decode("#DFDFDF"), new BasicStroke(0f),
                                                                                                  new Rectangle2D.Float(0f, 0f, -100f, -100f),
                                                                                                  false, true));

            // Registers the function that toggles the background element between rows, giving
            // shaded and plain rows in turn.
            report.setExpressions(createFunctions());

            System.out.println("groupByColB="+groupByColB);
            if (groupByColB)
            {
                // The group name and its single key field are both the grouping column's name,
                // which matches a model column, so the engine can read the values it compares.
                Group group = new Group();
                group.setName(this.table.getColumnName(this.colGroupI));
                group.addField(this.table.getColumnName(this.colGroupI));
                GroupHeader gh = new GroupHeader();
                gh.setDynamicContent(true);
                gh.setPagebreakAfterPrint(true);

                GroupList groupList = new GroupList();
                groupList.add(group);
                // Groups must be set before the column loop, which calls report.getGroup(0) when
                // it reaches the grouping column.
                report.setGroups(groupList);
            } // end if

            // Adds one item-band field per column, and for the grouping column also fills the
            // group header.
            for (int n=0; n < this.table.getColumnCount(); n++)
            {
                TextFieldElementFactory factory = new TextFieldElementFactory();
                // Each field is named and bound by column name; the value printed is the model
                // cell in the column with that name.
                factory.setName(this.table.getColumnName(n));
                factory.setFieldname(this.table.getColumnName(n));
                // Placed at the column's computed x with y 0, so all fields share one line of the
                // item band.
                factory.setAbsolutePosition(new Point2D.Float(columnPosition[n], 0f));
            
                // The minimum size is the 60% preferred width by 10 points; dynamic height lets a
                // cell grow taller when its text needs more lines.
                factory.setMinimumSize(new FloatDimension(columnPreWidth[n], 10f));
                factory.setDynamicHeight(new Boolean(true));
                       factory.setColor(Color.black);
                factory.setFontName(this.cellFontNameS);
                // Cell font and size come from the fields, which only the font constructor
                // changes; a clamped size of 0 is passed through as is.
                factory.setFontSize(new Integer(this.cellFontSizeI));
                factory.setHorizontalAlignment(ElementAlignment.LEFT);
                factory.setVerticalAlignment(ElementAlignment.MIDDLE);
                // Null cell values print as a single dash.
                factory.setNullString("-");

                // True for exactly one column. It puts a bold blue caption with the column name
                // and a colon at the left of the group header, followed by a bold blue field
                // showing the current group value.
                if (groupByColB && this.colGroupI == n)
                {
                    LabelElementFactory gFactoryS = new LabelElementFactory();
                    gFactoryS.setName("Group Label");
                    gFactoryS.setAbsolutePosition(new Point2D.Float(0f, 0f));
                    gFactoryS.setMinimumSize(new FloatDimension(-100f, 20f));
                    gFactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
                    gFactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
                    gFactoryS.setText(this.table.getColumnName(n)+":  ");
                    gFactoryS.setFontSize(new Integer (8));
                    gFactoryS.setFontName(new String("SansSerif"));
                    gFactoryS.setColor(Color.blue);
                    gFactoryS.setBold(new Boolean(true));

                    TextFieldElementFactory factory1 = new TextFieldElementFactory();
                    factory1.setName(this.table.getColumnName(n));
                    factory1.setFieldname(this.table.getColumnName(n));
                    // Placed at the second column's x offset, columnPosition[1], next to the
                    // caption at x 0. The table therefore needs at least two columns when
                    // grouping.
                    factory1.setAbsolutePosition(new Point2D.Float(columnPosition[1], 0f));
                    factory1.setMinimumSize(new FloatDimension(columnPreWidth[n], 20f));
                    factory1.setDynamicHeight(new Boolean(true));
                           factory1.setColor(Color.blue);
                    factory1.setFontName("SansSerif");
                    factory1.setFontSize(new Integer(8));
                    factory1.setHorizontalAlignment(ElementAlignment.LEFT);
                    factory1.setVerticalAlignment(ElementAlignment.MIDDLE);
                    factory1.setNullString("-");
                    factory1.setBold(new Boolean(true));

                    report.getGroup(0).getHeader().addElement(gFactoryS.createElement());
                    report.getGroup(0).getHeader().addElement(factory1.createElement());
                    // The header height follows its content, and a page break precedes each group
                    // header, so every new group value starts at the top of a page.
                    report.getGroup(0).getHeader().setDynamicContent(true);
                    report.getGroup(0).getHeader().setPagebreakBeforePrint(true);
                } // end if


                // Added for every column, grouping column included, so the group value also
                // appears on each data row.
                report.getItemBand().addElement(factory.createElement());
            } // end for

            // Column titles reuse the same positions and preferred widths, so each title sits
            // directly above its field.
            report.setPageHeader(createPageHeader(columnPosition, columnPreWidth));

            // Exposes the report.date property as a field; the date element in the page header
            // reads it under that exact name.
            report.setPropertyMarked("report.date", true);

            final PageFormatFactory pff = PageFormatFactory.getInstance();
            // US Letter paper with 36-point borders on all four sides.
            final Paper paper = pff.createPaper(PageFormatFactory.LETTER);
            pff.setBorders(paper, 36, 36, 36, 36);


            // Landscape unless portraitB is true; only the paper orientation changes, not the
            // column positions, which come from table widths.
            if (!this.portraitB)
            {
                final PageFormat format = pff.createPageFormat(paper, PageFormat.LANDSCAPE);
                report.setPageDefinition(new org.jfree.report.SimplePageDefinition(format));
            } // end if
            else
            {
                final PageFormat format = pff.createPageFormat(paper, PageFormat.PORTRAIT);
                report.setPageDefinition(new org.jfree.report.SimplePageDefinition(format));
            } // end else

            // current_page and total_pages are the names the expression below refers to, so they
            // must match exactly. It fills {0} and {1} of its pattern, giving, for example, Page 3
            // of 7.
            final Function current = new PageFunction();
            current.setName("current_page");
            final Function total = new PageTotalFunction();
            total.setName("total_pages");

            final TextFormatExpression text = new TextFormatExpression();
            text.setName("page_count_text");
            text.setPattern("Page {0} of {1}");
            text.setField(0, "current_page");
            text.setField(1, "total_pages");

            // All three are registered on the report so the formatted text is available to the
            // footer field by name.
            report.addExpression(current);
            report.addExpression(total);
            report.addExpression(text);

            // The footer page-number field reads page_count_text, is centred across the full width
            // (-100) at y 10 in bold 10-point SansSerif, and sits at the bottom of its 20-point
            // box.
            TextFieldElementFactory numFactory = new TextFieldElementFactory();
            numFactory.setName("PageNumber_Field");
            numFactory.setAbsolutePosition(new Point2D.Float(0f, 10f));
            numFactory.setMinimumSize(new Dimension(-100, 20));
            numFactory.setColor(Color.black);
            numFactory.setHorizontalAlignment(ElementAlignment.CENTER);
            numFactory.setVerticalAlignment(ElementAlignment.BOTTOM);
            numFactory.setNullString("-");
            numFactory.setFieldname("page_count_text");
            numFactory.setFontName("SansSerif");
            numFactory.setFontSize(new Integer(10));
            numFactory.setBold(new Boolean(true));

            report.getPageFooter().addElement(numFactory.createElement());

            // A left-aligned attribution line at the same footer height as the page number: the
            // header caption followed by a fixed sentence, in 6-point Serif.
            LabelElementFactory advFactoryS = new LabelElementFactory();
            advFactoryS.setName("Advertisement");
            advFactoryS.setAbsolutePosition(new Point2D.Float(0f, 10f));
            advFactoryS.setMinimumSize(new FloatDimension(-100f, 20f));
            advFactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
            advFactoryS.setVerticalAlignment(ElementAlignment.BOTTOM);
            advFactoryS.setText(this.headerS+" by Sampleware - Software that Empowers Educators.");
            advFactoryS.setFontSize(new Integer (6));
            advFactoryS.setFontName(new String("Serif"));

            report.getPageFooter().addElement(advFactoryS.createElement());

            // Right-aligned program text on the same footer line, so the footer reads attribution
            // on the left, page number in the centre, program on the right.
            LabelElementFactory progFactoryS = new LabelElementFactory();
            progFactoryS.setName("Program");
            progFactoryS.setAbsolutePosition(new Point2D.Float(0f, 10f));
            progFactoryS.setMinimumSize(new FloatDimension(-100f, 20f));
            progFactoryS.setHorizontalAlignment(ElementAlignment.RIGHT);
            progFactoryS.setVerticalAlignment(ElementAlignment.BOTTOM);
            progFactoryS.setText(this.programS);
            progFactoryS.setFontSize(new Integer (6));
            progFactoryS.setFontName(new String("Serif"));

            report.getPageFooter().addElement(progFactoryS.createElement());

            // Footer text is top-aligned in its 20-point box starting at y 10, while the other
            // footer labels are bottom-aligned, so it sits above them in the same area.
            LabelElementFactory footFactoryS = new LabelElementFactory();
            footFactoryS.setName("Footer");
            footFactoryS.setAbsolutePosition(new Point2D.Float(0f, 10f));
            footFactoryS.setMinimumSize(new FloatDimension(-100f, 20f));
            footFactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
            footFactoryS.setVerticalAlignment(ElementAlignment.TOP);
            footFactoryS.setText(this.footerS);
            footFactoryS.setFontSize(new Integer (6));
            footFactoryS.setFontName(new String("Serif"));

            report.getPageFooter().addElement(footFactoryS.createElement());
        } // end try
        catch (Exception e)
        {
            // The report built so far is still returned; the constructor then binds the data and
            // tries to preview it anyway.
            System.out.println("An error occurred: "+e+", in createReportDefinition() in miscPrintFreeReport!");
            e.printStackTrace();
        } // end catch
        return report;
    } // end createReportDefinition

    /**
     * Lays out the page header: a shaded title bar with the report date at its right, a large
     * centred title and subheader, and three small captions on each side. A bold title sits above
     * each column at y 60. Positions and widths come from createReportDefinition so titles align
     * with their fields.
     */
    private PageHeader createPageHeader(int [] columnPosition, int[] columnPreWidth)
    {
        final PageHeader header = new PageHeader();
        // The header is at least 66 points tall and defaults to 10-point Serif. The column titles
        // at y 60 with 16-point height reach y 76.
        header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0f, 66.0f));
        header.getStyle().setFontDefinitionProperty(new FontDefinition("Serif", 10));

        // A filled rectangle across the full width, 18 points high, at the top of the header,
        // named after the header text.
        header.addElement(StaticShapeElementFactory.createRectangleShapeElement(this.headerS, Color.decode("#AFAFAF"),
                                                                                null,
                                                                                new Rectangle2D.Float(0f, 0f, -100f, 18f),
                                                                                false, true));

        // The date goes at the top right of the 14-point line. It is formatted as day, abbreviated
        // month name and four-digit year, with "<null>" shown if report.date is absent.
        DateFieldElementFactory factory = new DateFieldElementFactory();
        factory.setName("date1");
        factory.setAbsolutePosition(new Point2D.Float(0f, 0f));
        factory.setMinimumSize(new FloatDimension(-100f, 14f));
        factory.setHorizontalAlignment(ElementAlignment.RIGHT);
        factory.setVerticalAlignment(ElementAlignment.MIDDLE);
        factory.setNullString("<null>");
        factory.setFormatString("d-MMM-yyyy");
        factory.setFieldname("report.date");

        header.addElement(factory.createElement());

        header.addElement(StaticShapeElementFactory.createLineShapeElement(null, Color.decode("#CFCFCF"),
                                                                            new BasicStroke(2f),
                                                                            new Line2D.Float(0f, 16f, 0f, 16f)));

        LabelElementFactory factoryL = new LabelElementFactory();
        factoryL.setName(this.headerS);
        // The title covers y 18 to 42 in 20-point Serif, centred. The side captions in the same
        // rows are left- and right-aligned, which keeps them at the page edges.
        factoryL.setAbsolutePosition(new Point2D.Float(0f, 18f));
        factoryL.setMinimumSize(new FloatDimension(-100f, 24f));
        factoryL.setHorizontalAlignment(ElementAlignment.CENTER);
        factoryL.setVerticalAlignment(ElementAlignment.MIDDLE);
        factoryL.setText(this.headerS);
        factoryL.setFontSize(new Integer (20));
        factoryL.setFontName(new String("Serif"));

        header.addElement(factoryL.createElement());

        LabelElementFactory factoryS = new LabelElementFactory();
        factoryS.setName(this.headerS);
        // The subheader starts at y 40, is 16 points high, and is set in 14-point Serif, centred.
        factoryS.setAbsolutePosition(new Point2D.Float(0f, 40f));
        factoryS.setMinimumSize(new FloatDimension(-100f, 16f));
        factoryS.setHorizontalAlignment(ElementAlignment.CENTER);
        factoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        factoryS.setText(this.subheaderS);
        factoryS.setFontSize(new Integer (14));
        factoryS.setFontName(new String("Serif"));

        header.addElement(factoryS.createElement());

        // One bold title per column at y 60, using the header font fields and the same x and
        // preferred width as the matching data field.
        for (int n=0; n < this.table.getColumnCount(); n++)
        {
            LabelElementFactory title = new LabelElementFactory();
            title.setName(this.table.getColumnName(n));
            title.setAbsolutePosition(new Point2D.Float((columnPosition[n]), 60f));
            title.setMinimumSize(new FloatDimension(columnPreWidth[n], 16f));
            title.setFontName(this.headerFontNameS);
            title.setFontSize(new Integer(this.headerFontSizeI));
            title.setColor(Color.black);
            title.setBold(new Boolean(true));
            title.setHorizontalAlignment(ElementAlignment.LEFT);
            title.setVerticalAlignment(ElementAlignment.MIDDLE);
            title.setText(this.table.getColumnName(n));

            header.addElement(title.createElement());
        } // end for n

        // The left side holds district, school and grade at y 18, 28 and 38, each 10 points high,
        // in 6-point SansSerif.
        LabelElementFactory subFactoryS = new LabelElementFactory();
        subFactoryS.setName("SetupLine1");
        subFactoryS.setAbsolutePosition(new Point2D.Float(0f, 18f));
        subFactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        subFactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
        subFactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        subFactoryS.setText(this.districtS);
        subFactoryS.setFontSize(new Integer (6));
        subFactoryS.setFontName(new String("SansSerif"));

        header.addElement(subFactoryS.createElement());

        LabelElementFactory sub2FactoryS = new LabelElementFactory();
        sub2FactoryS.setName("SetupLine2");
        sub2FactoryS.setAbsolutePosition(new Point2D.Float(0f, 28f));
        sub2FactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        sub2FactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
        sub2FactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        sub2FactoryS.setText(this.schoolS);
        sub2FactoryS.setFontSize(new Integer (6));
        sub2FactoryS.setFontName(new String("SansSerif"));

        header.addElement(sub2FactoryS.createElement());

        LabelElementFactory sub3FactoryS = new LabelElementFactory();
        sub3FactoryS.setName("SetupLine3");
        sub3FactoryS.setAbsolutePosition(new Point2D.Float(0f, 38f));
        sub3FactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        sub3FactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
        sub3FactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        sub3FactoryS.setText(this.gradeS);
        sub3FactoryS.setFontSize(new Integer (6));
        sub3FactoryS.setFontName(new String("SansSerif"));

        header.addElement(sub3FactoryS.createElement());

        // The right side mirrors the left with left1S, left2S and left3S at the same three
        // heights; right alignment across the full width places them at the right edge.
        LabelElementFactory sub4FactoryS = new LabelElementFactory();
        sub4FactoryS.setName("SetupLine4");
        sub4FactoryS.setAbsolutePosition(new Point2D.Float(0f, 18f));
        sub4FactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        sub4FactoryS.setHorizontalAlignment(ElementAlignment.RIGHT);
        sub4FactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        sub4FactoryS.setText(this.left1S);
        sub4FactoryS.setFontSize(new Integer (6));
        sub4FactoryS.setFontName(new String("SansSerif"));

        header.addElement(sub4FactoryS.createElement());

        LabelElementFactory sub5FactoryS = new LabelElementFactory();
        sub5FactoryS.setName("SetupLine5");
        sub5FactoryS.setAbsolutePosition(new Point2D.Float(0f, 28f));
        sub5FactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        sub5FactoryS.setHorizontalAlignment(ElementAlignment.RIGHT);
        sub5FactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        sub5FactoryS.setText(this.left2S);
        sub5FactoryS.setFontSize(new Integer (6));
        sub5FactoryS.setFontName(new String("SansSerif"));

        header.addElement(sub5FactoryS.createElement());
        
        LabelElementFactory sub6FactoryS = new LabelElementFactory();
        sub6FactoryS.setName("SetupLine4");
        sub6FactoryS.setAbsolutePosition(new Point2D.Float(0f, 38f));
        sub6FactoryS.setMinimumSize(new FloatDimension(-100f, 10f));
        sub6FactoryS.setHorizontalAlignment(ElementAlignment.RIGHT);
        sub6FactoryS.setVerticalAlignment(ElementAlignment.MIDDLE);
        sub6FactoryS.setText(this.left3S);
        sub6FactoryS.setFontSize(new Integer (6));
        sub6FactoryS.setFontName(new String("SansSerif"));

        header.addElement(sub6FactoryS.createElement());

        return header;
    } // end createPageHeader

      /**
       * Returns a collection holding one ElementVisibilitySwitchFunction aimed at the element
       * named background. It flips that element's visibility on successive item rows, so shading
       * falls on alternate rows. The target name must stay in step with the rectangle created in
       * createReportDefinition.
       */
      private ExpressionCollection createFunctions() throws FunctionInitializeException
    {
        final ExpressionCollection functions = new ExpressionCollection();

        final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        backgroundTrigger.setElement("background");

        functions.add(backgroundTrigger);

        return functions;
    } // end createFunctions
} // end class miscPrintFreeReport
