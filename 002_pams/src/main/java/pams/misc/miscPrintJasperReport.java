/*
 * Builds a JasperReports report from the rows of a Swing JTable and opens it in UIJasperViewer.
 * Each constructor stores the page type, header and footer text and layout options. It then swaps
 * the table for a string-only copy built by getSelected and calls Print straight away, so creating
 * an instance is what produces and shows the report. For table layouts, Print loads a JRXML
 * template and adds one String field, one detail text field and one bold column heading per
 * column. It sets an alternating row colour and optional grouping, passes the header and footer
 * text as parameters, compiles in memory and fills from a table model. The inner myTableModel
 * serves every cell as a String.
 */
package pams.misc;

import PamsCoreLib.misc.PamsColor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class miscPrintJasperReport {

    /**
     * Default header and detail font sizes. The constructors that take font sizes overwrite both
     * and also set usefontmultiBool, which turns on width scaling in Print.
     */
    int headerFontSizeI = 10;
    int detailFontSizeI = 9;
    /**
     * When true, Print advances each column's x position by the column width times a font
     * multiplier instead of the plain screen width. isStyledText is handed to every detail text
     * field.
     */
    boolean usefontmultiBool = false;
    boolean isStyledText = false;

    /**
     * Report type codes. Print's switch maps each one to the template path of the same name below.
     * Any other value matches no case, so no template stream is opened.
     */
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    public static final int PIECHART = 3;
    public static final int BARCHART = 4;
    public static final int LINECHART = 5;

    /**
     * Classpath resource paths, resolved through the ResourceManager class in Print.
     */
    public final String LANDSCAPE_FILE = "/jasper/letter_landscape.jrxml";
    public final String PORTRAIT_FILE = "/jasper/letter_portrait.jrxml";
    public final String PIECHART_FILE = "/jasper/pie_chart.jrxml";
    public final String BARCHART_FILE = "/jasper/bar_chart.jrxml";
    public final String LINECHART_FILE = "/jasper/line_chart.jrxml";


    /**
     * Template path chosen in Print. It is passed to the viewer together with the filled report.
     */
    private String fileName = "";

    /**
     * Table is replaced in every constructor by the copy that getSelected returns, so Print only
     * ever reads that copy.
     */
    private JTable Table, TempTable;
    /**
     * LANDSCAPE is kept only by the one-argument constructor. Every other constructor sets the
     * type explicitly.
     */
    private int ReportType = LANDSCAPE;

    private String Header = "";
    private String SubHeader = "";
    private String HeaderTopLeft = "";
    private String HeaderMiddleLeft = "";
    private String HeaderBottomLeft = "";
    private String HeaderMiddleRight = "";
    private String HeaderBottomRight = "";
    /**
     * Horizontal alignment applied only to gridded detail cells, that is, when printGrid is on and
     * the column index is at least startColGrid.
     */
    private byte cellAlignment = 2;

    /**
     * FooterBottomRight is set only by the constructor that takes FOOTER_BOTTOMRIGHT. Elsewhere it
     * stays empty and is therefore never passed as a parameter.
     */
    private String FooterTopLeft = "";
    private String FooterBottomLeft = "";
    private String FooterTopRight = "";
    private String FooterBottomRight = "";

    /**
     * 999999 means no grouping. Any other value is read as a column index of the copied table's
     * model, and that column's name becomes the group expression.
     */
    private int colGrouping = 999999;
    /**
     * printGrid borders and scales the detail cells from startColGrid onward. It also makes Print
     * fill from Table.getModel() instead of the rebuilt model mtm.
     */
    private boolean printGrid = false;
    private int startColGrid = 0;

    /**
     * When true, each column heading is shifted right by a fifth of its column width.
     */
    private boolean alignColCenter = false;
    private InputStream reportFile = null;
    /**
     * One height of 13 is shared by the column header band, the detail band, each detail field and
     * each heading. Only the constructor taking fHeight changes it.
     */
    private int fieldHeight = 13;

    /**
     * Created in Print only so that its class can load the template with getResourceAsStream.
     */
    private ResourceManager rm = null;

    /**
     * Uses every default: landscape, no header or footer text, fonts 10 and 9 without width
     * scaling, no grid and no grouping.
     */
    public miscPrintJasperReport(JTable TABLE) {
        this.Table = TABLE;
        // The copy holds the selected rows, or all rows if none are selected, with every cell
        // turned into a String.
        Table = getSelected(Table);
        Print();
    }

    /**
     * Like the twelve-string form, but with explicit font sizes, which also turns on width
     * scaling.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, 
            String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI) {

        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Like the font-size form, but also sets the height used for both bands and for every field
     * and heading.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI, int fHeight, boolean flag) {

        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.fieldHeight = fHeight;

        Table = getSelected(Table);
        Print();
    }

    /**
     * No font sizes are given, so the defaults 10 and 9 stay and usefontmultiBool stays false.
     * Columns are then placed at their plain screen widths.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Groups on GROUP_COLUMN but keeps the default fonts without scaling. Print starts a new page
     * each time that column's value changes.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT,
            String FOOTER_TOPRIGHT, int GROUP_COLUMN) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.colGrouping = GROUP_COLUMN;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Combines explicit, scaled font sizes with grouping on GROUP_COLUMN.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, 
            String FOOTER_TOPRIGHT, int headfontsizeI, 
            int detailfontsizeI, int GROUP_COLUMN) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.colGrouping = GROUP_COLUMN;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Turns on gridded cells from START_GRID_COLUMN onward, together with explicit font sizes.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, 
            String FOOTER_TOPRIGHT, int headfontsizeI, int detailfontsizeI,
            boolean PRINT_GRID, int START_GRID_COLUMN) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.printGrid = PRINT_GRID;
        this.startColGrid = START_GRID_COLUMN;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Gridded cells plus grouping, with explicit font sizes.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI, boolean PRINT_GRID, 
            int START_GRID_COLUMN, int GROUP_COLUMN) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.printGrid = PRINT_GRID;
        this.startColGrid = START_GRID_COLUMN;
        this.colGrouping = GROUP_COLUMN;

        Table = getSelected(Table);
        Print();
    }

    /**
     * As the grid and grouping form, and also marks every detail field as styled text.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT, String HEADER_MIDDLELEFT, 
            String HEADER_BOTTOMLEFT, String HEADER_MIDDLERIGHT, 
            String HEADER_BOTTOMRIGHT, String FOOTER_TOPLEFT, 
            String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI, boolean PRINT_GRID, 
            int START_GRID_COLUMN, int GROUP_COLUMN, boolean STYLED_TEXT) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.printGrid = PRINT_GRID;
        this.startColGrid = START_GRID_COLUMN;
        this.colGrouping = GROUP_COLUMN;
        this.isStyledText = STYLED_TEXT;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Grouping with an explicit row list. printRow holds view row indices into TABLE and is copied
     * in the given order.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, 
            String FOOTER_TOPRIGHT, int headfontsizeI, int detailfontsizeI,
            int GROUP_COLUMN, int[] printRow) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.colGrouping = GROUP_COLUMN;

        // A null or empty printRow falls back to the selection rule: selected rows, or every row
        // when nothing is selected.
        Table = (printRow == null || printRow.length == 0) ? getSelected(Table) : getSelected(Table, printRow);
        Print();
    }

    /** As the form with GROUP_COLUMN and printRow, with one more footer line at the bottom right. */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, 
            String FOOTER_TOPRIGHT, String FOOTER_BOTTOMRIGHT, int headfontsizeI,
            int detailfontsizeI, int GROUP_COLUMN, int[] printRow) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        // This is the only constructor that fills the bottom-right footer slot.
        this.FooterBottomRight = FOOTER_BOTTOMRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.colGrouping = GROUP_COLUMN;

        Table = (printRow == null || printRow.length == 0) ? getSelected(Table) : getSelected(Table, printRow);
        Print();
    }

    /**
     * Gridded cells with a chosen horizontal alignment in place of the default.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI, boolean PRINT_GRID, 
            int START_GRID_COLUMN, byte CELL_ALIGNMENT) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.printGrid = PRINT_GRID;
        this.startColGrid = START_GRID_COLUMN;
        this.cellAlignment = CELL_ALIGNMENT;

        Table = getSelected(Table);
        Print();
    }

    /**
     * As the alignment form, and also marks every detail field as styled text.
     */
    public miscPrintJasperReport(JTable TABLE, int REPORT_TYPE, String HEADER,
            String SUBHEADER, String HEADER_TOPLEFT,
            String HEADER_MIDDLELEFT, String HEADER_BOTTOMLEFT,
            String HEADER_MIDDLERIGHT, String HEADER_BOTTOMRIGHT,
            String FOOTER_TOPLEFT, String FOOTER_BOTTOMLEFT, String FOOTER_TOPRIGHT, 
            int headfontsizeI, int detailfontsizeI, boolean PRINT_GRID, 
            int START_GRID_COLUMN, byte CELL_ALIGNMENT, boolean STYLED_TEXT) {
        this.Table = TABLE;
        ReportType = REPORT_TYPE;
        this.Header = HEADER;
        this.SubHeader = SUBHEADER;
        this.HeaderTopLeft = HEADER_TOPLEFT;
        this.HeaderMiddleLeft = HEADER_MIDDLELEFT;
        this.HeaderBottomLeft = HEADER_BOTTOMLEFT;
        this.HeaderMiddleRight = HEADER_MIDDLERIGHT;
        this.HeaderBottomRight = HEADER_BOTTOMRIGHT;
        this.FooterTopLeft = FOOTER_TOPLEFT;
        this.FooterBottomLeft = FOOTER_BOTTOMLEFT;
        this.FooterTopRight = FOOTER_TOPRIGHT;
        this.headerFontSizeI = headfontsizeI;
        this.detailFontSizeI = detailfontsizeI;
        this.usefontmultiBool = true;
        this.printGrid = PRINT_GRID;
        this.startColGrid = START_GRID_COLUMN;
        this.cellAlignment = CELL_ALIGNMENT;
        this.isStyledText = STYLED_TEXT;

        Table = getSelected(Table);
        Print();
    }

    /**
     * Copies exactly the listed rows, in array order, into a new JTable. A row index that appears
     * twice is copied twice. Each cell becomes its toString, or "" when the cell is null. Example:
     * selRows {4, 1} gives a two-row copy with row 4 first.
     */
    private JTable getSelected(JTable table, int[] selRows) {
        JTable aTable = new JTable();
        int[] columnWidth = new int[table.getColumnCount()];

        Vector tHeaders = new Vector(1, 1);
        for (int i = 0; i < table.getColumnCount(); i++) {
            String x = table.getColumnName(i);
            // Widths are read from the source table's view now, because Print later reads them
            // back from the copy to size and place each report column.
            columnWidth[i] = table.getColumnModel().getColumn(i).getWidth();
            tHeaders.add(x);
        }

        Vector selData = new Vector(1, 1);
        for (int i : selRows) {
            Vector cols = new Vector(1, 1);
            for (int j = 0; j < table.getColumnCount(); j++) {
                String val = table.getValueAt(i, j) == null ? "" : table.getValueAt(i, j).toString();
                cols.addElement(val);
            }
            selData.addElement(cols);
            cols = null;
        }

        // The row and column counts are passed along with the vector of row vectors. The resulting
        // Object[][] backs the copy's model.
        VOV2MDObjectArray vmoa = new VOV2MDObjectArray();
        Object[][] obj = vmoa.fixVector(selData, selData.size(), tHeaders.size());
        aTable.setModel(new myTableModel(obj, tHeaders));

        // Pinning both minimum and maximum width keeps each copied column at the source width,
        // whatever the new JTable's default widths would be.
        for (int i = 0; i < columnWidth.length; i++) {
            aTable.getColumnModel().getColumn(i).setMaxWidth(columnWidth[i]);
            aTable.getColumnModel().getColumn(i).setMinWidth(columnWidth[i]);
        }
        return aTable;
    }

    /**
     * Copies the source table's rows as strings into a new JTable. If any rows are selected, only
     * those are kept, in table order. Otherwise every row is kept. Example: with 5 rows and rows 1
     * and 3 selected, the copy has 2 rows; with no selection it has 5.
     */
    private JTable getSelected(JTable table) {
        JTable aTable = new JTable();
        int lastRow = table.getRowCount();
        Vector tHeaders = new Vector(1, 1);

        int[] columnWidth = new int[table.getColumnCount()];
        for (int i = 0; i < table.getColumnCount(); i++) {
            String x = table.getColumnName(i);
            columnWidth[i] = table.getColumnModel().getColumn(i).getWidth();
            tHeaders.add(x);
        }

        Vector selData = new Vector(1, 1);

        boolean hasselRowsBool = false;
        // A failure while reading the selection is only logged. hasselRowsBool then stays false
        // and every row is copied.
        try {
            if (table.getSelectedRows().length > 0) {
                hasselRowsBool = true;
            }
        } catch (Exception testselrows) {
            System.out.println("in method 'getSelected(JTable table)' of miscPrintJasperReport, exceptin testselrows is:  " +
                testselrows.toString());
        }

        for (int i = 0; i < lastRow; i++) {
            // The hasselRowsBool part of the second test is redundant with the first test, so a
            // row is taken when there is no selection or when that row is selected.
            if ((!hasselRowsBool) || (hasselRowsBool && table.isRowSelected(i))) {
                Vector cols = new Vector(1, 1);
                for (int j = 0; j < table.getColumnCount(); j++) {
                    String val = "";
                    try {
                        // A null cell makes toString throw NullPointerException. The catch leaves
                        // val as "", so null cells print blank.
                        val = table.getValueAt(i, j).toString();
                    } catch (java.lang.NullPointerException npe) {
                    }
                    cols.addElement(val);
                }
                selData.addElement(cols);
                cols = null;
            }
        }

        VOV2MDObjectArray vmoa = new VOV2MDObjectArray();
        Object[][] obj = vmoa.fixVector(selData, selData.size(), tHeaders.size());
        aTable.setModel(new myTableModel(obj, tHeaders));

        for (int i = 0; i < columnWidth.length; i++) {
            aTable.getColumnModel().getColumn(i).setMaxWidth(columnWidth[i]);
            aTable.getColumnModel().getColumn(i).setMinWidth(columnWidth[i]);
        }
        return aTable;
    }

    /**
     * Lays out and fills the report, then shows it. Only JRException is caught. Any other
     * exception, such as a null header string or a bad group index, leaves this method and the
     * constructor that called it.
     */
    private void Print() {
        try {

            rm = new ResourceManager();

            // The table's values are copied again into a fresh array, reading in view column
            // order, and wrapped in mtm. This is the model used to fill the report when printGrid
            // is off.
            int colcount = Table.getColumnModel().getColumnCount();
            int rowcount = Table.getModel().getRowCount();

            Object[][] objarray = new Object[rowcount][colcount];


            for (int col = 0; col < colcount; col++) {
                for (int row = 0; row < rowcount; row++) {
                    objarray[row][col] = Table.getValueAt(row, col);
                }
            }

            Vector headerV = new Vector(1, colcount);
            for (int col = 0; col < colcount; col++) {
                headerV.addElement(Table.getColumnName(col));
            }

            myTableModel mtm = new myTableModel(objarray, headerV);

            // The scale factor is the larger font size divided by ten. Example: header 10 and
            // detail 12 give 1.2, so a 100-pixel column takes 120 units. With the defaults 10 and
            // 9 it is 1.0.
            int multiplierI = headerFontSizeI;
            if (detailFontSizeI > headerFontSizeI) {
                multiplierI = detailFontSizeI;
            }
            double multD = 0;
            try {
                multD = ((double) multiplierI * 0.1d);
            } catch (Exception getwidthmultiplier) {
                System.out.println("in 'Print()', exception getwidthmultiplier is:  " + getwidthmultiplier.toString());
            }

            // An unknown ReportType matches no case. reportFile then stays null and fileName stays
            // "", and the null check below only prints a message before loading.
            switch (ReportType) {
                case LANDSCAPE:
                    this.reportFile = rm.getClass().getResourceAsStream(LANDSCAPE_FILE);
                    this.fileName = LANDSCAPE_FILE;
                    break;
                case PORTRAIT:
                    this.reportFile = rm.getClass().getResourceAsStream(PORTRAIT_FILE);
                    this.fileName = PORTRAIT_FILE;
                    break;
                case PIECHART:
                    this.reportFile = rm.getClass().getResourceAsStream(PIECHART_FILE);
                    this.fileName = PIECHART_FILE;
                    break;
                case BARCHART:
                    this.reportFile = rm.getClass().getResourceAsStream(BARCHART_FILE);
                    this.fileName = BARCHART_FILE;
                    break;
                case LINECHART:
                    this.reportFile = rm.getClass().getResourceAsStream(LINECHART_FILE);
                    this.fileName = LINECHART_FILE;
                    break;


            }

            System.out.println("Page Layout   :" + ReportType);
            if (reportFile == null) {
                System.out.println("Report File is null");
            }


            JasperDesign jasperDesign = JRXmlLoader.load(reportFile);

            // Chart templates are used exactly as loaded. No fields, bands or groups are added for
            // the table's columns.
            if (ReportType == BARCHART || ReportType == PIECHART || ReportType == LINECHART) {
                //Charts keep the layout from their template
            } else {
                //Set up the header(title) and detail bands
                JRDesignBand header = new JRDesignBand();
                header.setHeight(fieldHeight);


                /* Table dimensions and text information */
                JRDesignBand band = new JRDesignBand();

                //Create my conditional (alternating) style



                JRDesignStyle style = new JRDesignStyle();
                // The condition uses the built-in REPORT_COUNT, which counts records from 1. Rows
                // 2, 4, 6 and so on therefore get the LT_GREEN background and odd rows do not.
                JRDesignConditionalStyle conStyle = new JRDesignConditionalStyle();
                JRDesignExpression styleExpression = new JRDesignExpression();
                styleExpression.setValueClass(Boolean.class);
                styleExpression.addTextChunk("new Boolean(");
                styleExpression.addVariableChunk("REPORT_COUNT");
                styleExpression.addTextChunk(".intValue() % 2 == 0)");
                conStyle.setConditionExpression(styleExpression);
                conStyle.setBackcolor(PamsColor.LT_GREEN);
                style.addConditionalStyle(conStyle);
                style.setName("alternatestyle");
                style.setDefault(false);
                style.setMode((byte) 1);
                // The style is registered with the design and also set on each detail field below.
                // Because it is not the default style, it affects only those fields.
                jasperDesign.addStyle(style);
                //Set the height of the detail band
                band.setHeight(fieldHeight);
                band.setSplitAllowed(true);

                //collect rel. data into detail band
                int x = 0;

                for (int i = 0; i < Table.getColumnCount(); i++) {
                    System.out.println("[Col Pos] " + Table.getColumnName(i) + " : " + x);
                    TableColumn column = Table.getColumnModel().getColumn(i);


                    JRDesignField fieldtype = new JRDesignField();
                    // The field name is the column name, and JRTableModelDataSource looks values
                    // up by that name. Two columns with the same name give a duplicate field
                    // declaration, which JasperDesign rejects with a JRException.
                    fieldtype.setName(Table.getColumnName(i));
                    fieldtype.setValueClass(java.lang.String.class);
                    jasperDesign.addField(fieldtype);

                    JRDesignExpression exp = new JRDesignExpression();
                    exp.setValueClass(java.lang.String.class);
                    exp.setText("$F{" + Table.getColumnName(i) + "}");

                    JRDesignTextField field = new JRDesignTextField();

                    field.setStyledText(isStyledText);
                    field.setExpression(exp);
                    // The +1 puts each column one unit to the right of its running offset.
                    field.setX(x + 1);
                    field.setWidth(column.getWidth());
                
                    field.setFontName("Lucida Sans");
                    field.setFontSize(detailFontSizeI);
                    field.setStyle(style);
                    field.setPrintWhenDetailOverflows(true);
                    field.setBlankWhenNull(true);

                    // Example: with startColGrid 2, columns 0 and 1 are plain, and columns 2
                    // onward get a black border, the chosen alignment, no padding and a width
                    // scaled by multD.
                    if (printGrid && (i >= startColGrid)) {
                        field.setStretchWithOverflow(true);
                        // Only gridded cells take the scaled width. Plain cells keep the screen
                        // width even when x advances by the scaled width below.
                        field.setWidth((int) (column.getWidth() * multD));

                        field.setBorder((byte) 5);
                        field.setBorderColor(PamsColor.BLACK);
                        field.setHorizontalAlignment(cellAlignment);
                        field.setPadding(0);
                    } else {
                        field.setStretchWithOverflow(true);
                    }

                    field.setHeight(fieldHeight);
                    band.addElement(field);



                    // The heading uses the same x and the unscaled column width as its detail
                    // field, in bold at the header font size.
                    JRDesignStaticText colname = new JRDesignStaticText();
                    colname.setText(Table.getColumnName(i));
                    colname.setBold(true);
                    colname.setFontName("Lucida Sans");
                    colname.setFontSize(headerFontSizeI);
                    colname.setX(x + 1);
                    colname.setPrintWhenDetailOverflows(false);
                    colname.setWidth(column.getWidth());
                    colname.setHeight(fieldHeight);


                    if (alignColCenter) {
                        // Example: a 100-wide column starting at x 40 has its heading moved to 60.
                        // This replaces the +1 offset set above.
                        colname.setX(x + (column.getWidth() / 5));
                    }

                    header.addElement(colname);

                    // Example without scaling: widths 80 and 120 place the columns at 1 and 81.
                    // With multD 1.2 the first column advances x by 96, so the second starts at
                    // 97.
                    if (!usefontmultiBool) {
                        x = x + column.getWidth();
                    }
                    else
                    {
                        int addwidthI = column.getWidth();
                        try {
                            // The cast truncates toward zero, so 83 × 1.1 = 91.3 advances x by 91.
                            addwidthI = (int) (column.getWidth() * multD);
                        } catch (Exception fontcalc) {
                            System.out.println("in 'Print()', exception fontcalc is:  " + fontcalc.toString());
                            System.out.println("tried to calc new col width");
                            addwidthI = column.getWidth();
                        }
                        x = x + addwidthI;
                    }

                } //finished collecting input data for the detail band

                // The group name is read through the copied table's model. An index outside the
                // column range makes myTableModel.getNumber throw ArrayIndexOutOfBoundsException,
                // which the JRException handler does not catch.
                if (colGrouping != 999999) {
                    String colName = Table.getModel().getColumnName(colGrouping);

                    JRDesignGroup myGroup = new JRDesignGroup();
                    myGroup.setName("colGroup");
                    // A group breaks whenever the field's value changes from one row to the next,
                    // and each break starts a new page. Rows are not sorted here, so equal values
                    // that are not adjacent form separate groups.
                    myGroup.setStartNewPage(true);

                    JRDesignExpression myExp = new JRDesignExpression();
                    myExp.setText("$F{" + colName + "}");
                    myExp.setValueClassName("java.lang.String");

                    myGroup.setExpression(myExp);
                    jasperDesign.addGroup(myGroup);

                }


                //add the header and info. to the report
                jasperDesign.setDetail(band);
                // Both bands are set only after every column has been added to them.
                jasperDesign.setColumnHeader(header);
            }



            //Set up the parameters for the header and footer
            Map parameters = new HashMap();
            // The date is always passed. Every other key is passed only when its text is
            // non-empty. A null string makes equals throw NullPointerException, so callers must
            // pass "" for an empty slot.
            parameters.put("Header.Date", new java.util.Date());

            if (!Header.equals("")) {
                parameters.put("Header.Title", Header);
            }
            if (!SubHeader.equals("")) {
                parameters.put("Header.SubTitle", SubHeader);
            }
            if (!HeaderTopLeft.equals("")) {
                parameters.put("Header.TopLeft", HeaderTopLeft);
            }
            if (!HeaderMiddleLeft.equals("")) {
                parameters.put("Header.MiddleLeft", HeaderMiddleLeft);
            }
            if (!HeaderBottomLeft.equals("")) {
                parameters.put("Header.BottomLeft", HeaderBottomLeft);
            }
            if (!HeaderMiddleRight.equals("")) {
                parameters.put("Header.MiddleRight", HeaderMiddleRight);
            }
            if (!HeaderBottomRight.equals("")) {
                parameters.put("Header.BottomRight", HeaderBottomRight);
            }
            if (!FooterTopLeft.equals("")) {
                parameters.put("Footer.TopLeft", FooterTopLeft);
            }
            if (!FooterBottomLeft.equals("")) {
                parameters.put("Footer.BottomLeft", FooterBottomLeft);
            }
            if (!FooterTopRight.equals("")) {
                parameters.put("Footer.TopRight", FooterTopRight);
            }
            if (!FooterBottomRight.equals("")) {
                parameters.put("Footer.BottomRight", FooterBottomRight);
            }

            /*
             * Output the report now with the defined parameters
             */

            String classPathStr = System.getProperty("java.class.path");
            System.out.println("--------------------\n" + classPathStr + "--------------------");

            // This sets a JVM-wide system property, so it also selects the JDT compiler for any
            // later Jasper compilation in the same process.
            System.setProperty("jasper.reports.compiler.class",
                    "net.sf.jasperreports.engine.design.JRJdtCompiler");



            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // The design is compiled into a byte array in memory and read back as a stream for the
            // fill, so no compiled report file is written.
            JasperCompileManager.compileReportToStream(jasperDesign, bo);
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());

            JasperPrint jasperPrint = null;
            // The viewer gets a new data source over the same model, because the one given to
            // fillReport has already been iterated to its end.
            if (printGrid) {
                System.out.println("Starting Fill of Report 1");
                // With printGrid on, the fill reads the copied table's own model in model column
                // order instead of the view-ordered mtm.
                jasperPrint = JasperFillManager.fillReport(bi, parameters, new JRTableModelDataSource(Table.getModel()));

                UIJasperViewer mv = new UIJasperViewer(jasperPrint, fileName, ReportType,
                        parameters, new JRTableModelDataSource(Table.getModel()), Table);
                mv.setVisible(true);
            } else {
                System.out.println("Starting Fill of Report 2");
                jasperPrint = JasperFillManager.fillReport(bi, parameters, new JRTableModelDataSource(mtm));

                UIJasperViewer mv = new UIJasperViewer(jasperPrint, fileName, ReportType,
                        parameters, new JRTableModelDataSource(mtm), Table);
                mv.setVisible(true);
            }


            System.out.println("Show Viewer");

        } catch (JRException e) {

            // The dialog shows the exception message and at most 15 stack frames. Example: 40
            // frames show 15, and 8 frames show all 8.
            StackTraceElement[] ste = e.getStackTrace();
            int lines = ste.length;
            if (ste.length > 15) {
                lines = 15;
            }
            String msg = "<html><body><b><h2>" + e.getMessage() + "</h2></b><br><ul>";
            for (int i = 0; i < lines; i++) {
                // Frames whose text contains "pams" are shown in red so they stand out from
                // library frames.
                if (ste[i].toString().contains("pams")) {
                    msg = msg + "<li><font color=red>" + ste[i].toString();
                } else {
                    msg = msg + "<li><font color=black>" + ste[i].toString();
                }
            }

            JOptionPane.showMessageDialog(PAMSFrame.master,
                msg, "Print Error", JOptionPane.ERROR_MESSAGE);

            System.out.println("[miscPrintJasperReport.Print()] Error creating report : " + e.getMessage());
            System.out.println("Page Layout   :" + ReportType);
            e.printStackTrace();
            // After the error dialog and console trace, the method simply returns. No viewer is
            // opened and the constructor completes normally.
            return;
        }
    }

    /**
     * Read-only model over a fixed Object[][] and a header vector. Every column is reported as
     * String and every value is returned as a string, matching the String fields that Print
     * declares for the fill.
     */
    class myTableModel extends AbstractTableModel {

        private Object[][] data = null;
        private Vector headers = null;
        private boolean[] columnsVisible;

        public myTableModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;

            // Every column starts visible. With all flags true, getNumber returns its argument
            // unchanged.
            columnsVisible = new boolean[headers.size()];

            for (int i = 0; i < headers.size(); i++) {
                columnsVisible[i] = true;
            }
        }

        /**
         * Maps a column index to a header index, moving past columns marked not visible. Example:
         * with all columns visible, col 2 fails every test in both loops and returns 2.
         */
        public int getNumber(int col) {
            int n = col;
            for (int i = 0; i < n; i++) {
                if (!columnsVisible[i] && (n + 1 < columnsVisible.length)) {
                    n++;
                }
            }

            for (; !columnsVisible[n] && n <= columnsVisible.length; n++);
            return n;
        }

        @Override
        public String getColumnName(int col) {
            // Only the column names go through getNumber. getValueAt uses the raw column index.
            return headers.elementAt(getNumber(col)).toString();
        }

        @Override
        public int getColumnCount() {
            // Counts every header, visible or not.
            return headers.size();
        }

        @Override
        public int getRowCount() {
            int rowlength = 0;

            try {
                // A null data array is logged and reported as zero rows instead of throwing.
                rowlength = data.length;
            } catch (java.lang.NullPointerException npe) {
                System.out.println("[miscPrintJasperReport.myTableModel.getRowCount()]");
            }
            return rowlength;
        }

        public Object getColumn(int i) {
            return headers.get(i);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            String myString = "";
            try {
                // Non-null values come back as their toString, so numbers and dates reach the
                // report as text. An index out of range is not caught here.
                myString = data[rowIndex][columnIndex].toString();
            } catch (java.lang.NullPointerException e) {
                myString = " "; //the jasper fill has trouble with null strings, so a blank is returned instead
            }
            return myString;
        }

        @Override
        public Class getColumnClass(int c) {
            // String for every column, matching the java.lang.String value class of each report
            // field.
            return String.class;
        }
    }
}
