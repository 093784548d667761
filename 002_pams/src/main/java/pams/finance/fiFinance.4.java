package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A GUI to manage/edit Finance tables.
 */
public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener,
        TableModelListener, KeyListener, Printable {
    JTable myTable = new JTable();
    JTable myDetail = new JTable();
    private TableColumn column;
    /**
     * Set once when the frame is built. setColumnSizes4 parses it as MM/dd/yyyy to preselect the
     * month.
     */
    String postdate = getLDate();
    String dateTO;
    Vector districtVectorV;
    Vector siteVectorV;
    Vector accountVectorV;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color brightGreen = new Color(0, 204, 51);
    /**
     * Two-digit month codes for the month drop-down in setColumnSizes4. They must match the "MM"
     * text used to preselect it.
     */
    String[] month = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
    /**
     * District preselected in the district drop-down of setColumnSizes3.
     */
    String DistTO = "00";
    String scTO = "";
    /**
     * Assigned only by the item listener created in setColumnSizes3.
     */
    String accFROM;
    /**
     * Replaced by every setup method that installs a date column, so it holds the most recently
     * created date field.
     */
    JTextField posting;
    JTable accTable, venTable, ttypeTable;

    /**
     * Formats the four columns of myTable: account number, description, new beginning balance and
     * zero-out selection. Needs at least four model columns.
     */
    public void setColumnSizes27(int mc) {
        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                // There are five colors, but the loop below is bounded by minArray.length, so only
                // the first four are used.
                Color[] color = { blueColor, blueColor, blueColor, yellowColor, yellowColor };
                String[] toolTip = { "Account Number", "Account Description", "New Beginning Balance",
                        "Zero out amount selection" };
                // These are SwingConstants values: 4 is RIGHT, 2 is LEFT and 0 is CENTER. Account
                // number and balance align right, the description aligns left and the zero-out
                // cell is centered.
                int[] align = { 4, 2, 4, 0 };
                int[] minArray = { 20, 20, 30, 30 };
                int[] maxArray = { 120, 200, 200, 200 };
                int[] preArray = { 50, 150, 80, 50 };
                for (int j = 0; j < minArray.length; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    DefaultTableCellRenderer render;
                    render = new DefaultTableCellRenderer();
                    render.setBackground(color[j]);
                    render.setToolTipText(toolTip[j]);
                    render.setHorizontalAlignment(align[j]);
                    column.setCellRenderer(render);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }

        } catch (Exception e) {
            System.out.println("[ fiFinance.setColumnSizes27.Exception ] " + e);
        }
    }

    /**
     * Formats the eight close-out columns of myTable: district, school, fiscal year start,
     * closed-out month, close date, user initials, login and processed date.
     */
    public void setColumnSizes28(int mc) {

        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
                Color[] color = { blueColor, blueColor, yellowColor, greenColor, greenColor, yellowColor, yellowColor,
                        yellowColor };
                String[] toolTip = { "District Number", "School Number", "Fiscal Year Start Date", "Closed Out Month",
                        "Date Closed Out", "Initials of User", "User login", "Date Close Out Processed" };
                for (int x = 0; x < render.length; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setAlignmentY((float) Double.parseDouble("10"));
                    // ToolTipManager.sharedInstance is shared by the whole application, so a zero
                    // initial delay makes tooltips appear at once on every component, not only on
                    // this table.
                    ToolTipManager.sharedInstance().setInitialDelay(0);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = { 20, 20, 30, 30, 20, 20, 20, 20 };
                int[] maxArray = { 120, 200, 200, 200, 200, 200, 200, 200 };
                int[] preArray = { 50, 50, 80, 40, 80, 50, 140, 80 };
                for (int j = 0; j < render.length; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes16 for myDetail, Exception e is: " + e);
        }
    }

    /**
     * Formats the 19-column entry grid in myTable. Column 0 is the delete marker and column 18 the
     * save marker. Drop-down editors cover district, site, transaction type, account and month,
     * and column 10 gets a post-date field. Reads districtVectorV, siteVectorV, accountVectorV and
     * dateTO. If any of them is null, the exception stops setup at that column.
     */
    public void setColumnSizes3(int mc) {
        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            // Turning auto-resize off keeps the fixed widths below instead of stretching the
            // columns to fill the table's width.
            myTable.setAutoResizeMode(myTable.AUTO_RESIZE_OFF);
            // The outer loop runs once per model column, but every pass rewrites the same fixed
            // set of columns and rebuilds their editors, so the result equals a single pass.
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                // Needs at least 19 model columns. With fewer, getColumn throws at the first
                // missing index and the catch leaves that column and all later ones unconfigured.
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[19];
                Color[] color = { Color.red, Color.white, Color.white, yellowColor, yellowColor, Color.white,
                        Color.white, Color.white, blueColor, blueColor, greenColor, blueColor, Color.white, Color.white,
                        greenColor, greenColor, yellowColor, yellowColor, brightGreen, };
                String[] toolTip = { "Click here to Delete Row", "District Number", "School Number",
                        "Transaction Type", "Account Number", "Month", "Category", "Division", "Beginning Balance",
                        "Budget", "Postdate format mm-dd-yy", "Aging Type", "Sub Number 1", "Sub Name 1",
                        "Sub Number 2", "Sub Name 2", "Sub Number 3", "Sub Name 3", "Click to Save Row", };
                for (int x = 0; x < 19; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                // Min, max and preferred widths are equal for every column, so the user cannot
                // drag any column to a new size.
                int[] minArray = { 15, 40, 40, 34, 100, 40, 50, 50, 100, 90, 100, 60, 80, 90, 80, 90, 80, 90, 15 };
                int[] maxArray = { 15, 40, 40, 34, 100, 40, 50, 50, 100, 90, 100, 60, 80, 90, 80, 90, 80, 90, 15 };
                int[] preArray = { 15, 40, 40, 34, 100, 40, 50, 50, 100, 90, 100, 60, 80, 90, 80, 90, 80, 90, 15 };
                for (int j = 0; j < minArray.length; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                    if (j == 1 ) {

                        JComboBox districtCombo = new JComboBox();
                        int lenght = districtVectorV.size() - 1;

                        for (int jj = 0; jj <= lenght; jj++) {
                            String p = districtVectorV.elementAt(jj).toString();
                            // Each entry's text is stripped of brackets by two splits. For
                            // example, "[07]" splits on "[" into the single token "07]", then on
                            // "]" into "07". Text that gives more than one token on "[" is kept
                            // whole. Text that is only brackets, such as "[]", leaves no token
                            // after the "]" split, so nextToken throws and the outer catch stops
                            // setup of every later column.
                            StringTokenizer openBracket = new StringTokenizer(p, "[");
                            int len = openBracket.countTokens();
                            if (len == 1) {
                                p = openBracket.nextToken();
                                StringTokenizer closeBracket = new StringTokenizer(p, "]");
                                if (len == 1)
                                    p = closeBracket.nextToken();
                            }

                            districtCombo.addItem(p );
                            districtCombo.setBackground(white);
                        }
                        // The combo is not editable, so if DistTO ("00" by default) is not among
                        // the items, the selection stays as it was.
                        districtCombo.setSelectedItem(DistTO);
                        column.setCellEditor(new DefaultCellEditor(districtCombo));
                    }

                    else if (j == 2) {
                        JComboBox siteCombo = new JComboBox();
                        siteCombo.setBackground(white);
                        for (int s = 0; s < siteVectorV.size(); s++) {
                            // Elements are cast to String. Any other element type throws
                            // ClassCastException, which ends setup at column 2.
                            String p = StringUtil.scrub((String) siteVectorV.elementAt(s));
                            siteCombo.addItem(p);
                        }
                        siteCombo.setSelectedItem(scTO);
                        column.setCellEditor(new DefaultCellEditor(siteCombo));
                    } else if (j == 3) {
                        JComboBox transCombo = new JComboBox();
                        transCombo.setBackground(yellowColor);
                        // "01" is the only transaction type offered.
                        transCombo.addItem("01");
                        column.setCellEditor(new DefaultCellEditor(transCombo));
                    } else if (j == 4) {
                        JComboBox accountCombo = new JComboBox();
                        accountCombo.setBackground(yellowColor);
                        JComboBox accFromC = new JComboBox();
                        for (int i = 0; i < accountVectorV.size(); i++) {
                            String d = accountVectorV.elementAt(i).toString();
                            StringTokenizer openBracket = new StringTokenizer(d, "[");
                            int len = openBracket.countTokens();
                            // With a single "[" token, both brackets are removed, as for
                            // districts.
                            if (len == 1 || len == 2) {
                                d = openBracket.nextToken();
                                StringTokenizer closeBracket = new StringTokenizer(d, "]");
                                if (len == 1)
                                    d = closeBracket.nextToken();
                            }
                            // Editable, so the cell can also hold account text typed by the user
                            // that is not in the list.
                            accountCombo.setEditable(true);
                            // Each item is given a leading space, so a picked account reaches the
                            // cell as " 1000" rather than "1000".
                            accountCombo.addItem(" " + d);

                        }
                        accFromC.addItemListener(new ItemListener() {
                            public void itemStateChanged(ItemEvent e) {
                                accFROM = e.getItem().toString();

                            }
                        });
                        accountCombo.setSelectedIndex(accountCombo.getSelectedIndex());
                        column.setCellEditor(new DefaultCellEditor(accountCombo));
                    } else if (j == 5) {
                        JComboBox monthCombo = new JComboBox();
                        monthCombo.setBackground(yellowColor);

                        monthCombo.setSize(4, 12);

                        // Forcing two integer digits turns 1 into "01", so the items match the
                        // first two characters of dateTO.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setMinimumIntegerDigits(2);
                        nf.setMaximumIntegerDigits(2);
                        nf.setMinimumFractionDigits(0);
                        nf.setMaximumFractionDigits(0);
                        for (int i = 1; i < 13; i++)

                            monthCombo.addItem(nf.format(i));

                        // dateTO must begin with a two-digit month such as "03". If it is null or
                        // shorter than two characters, it throws, and columns 6 to 18 are left
                        // unconfigured.
                        monthCombo.setSelectedItem(dateTO.substring(0, 2));
                        column.setCellEditor(new DefaultCellEditor(monthCombo));
                    } else if (j == 10) {
                        posting = new JTextField();
                        posting.addMouseListener(new MouseAdapter() {
                            public void mouseReleased(MouseEvent event) {
                                int k = event.getClickCount();

                                // The click count is never negative, so every mouse release on the
                                // field calls showDate with the field and 3.
                                if (k >= 0) {
                                    showDate(posting, 3);
                                }
                            }
                        });
                        column.setCellEditor(new DefaultCellEditor(posting));
                    }

                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Formats the 11 vendor columns of myTable, from school and vendor number through the 1099
     * flag.
     */
    public void setColumnSizes33(int mc) {
        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                DefaultTableCellRenderer render;
                Color[] color = { yellowColor, yellowColor, yellowColor, blueColor, greenColor, greenColor, greenColor,
                        greenColor, greenColor, yellowColor, yellowColor, };
                String[] toolTip = { "School", "Vendor Number", "Vendor Name", "Summary Total", "Vendor Address",
                        "Vendor Address", "Vendor City", "Vendor State", "Vendor Zipcode", "Vendor Supplier Number",
                        "Vendor requires a 1099", };
                int[] minArray = { 30, 50, 35, 20, 20, 20, 20, 20, 20, 20, 20 };
                int[] maxArray = { 30, 50, 300, 100, 200, 200, 200, 200, 200, 230, 100 };
                int[] preArray = { 30, 50, 200, 30, 100, 100, 100, 100, 100, 230, 80 };
                for (int x = 0; x < 11; x++) {
                    render = new DefaultTableCellRenderer();

                    render.setBackground(color[x]);
                    render.setAlignmentY((float) Double.parseDouble("10"));
                    ToolTipManager.sharedInstance().setInitialDelay(0);
                    render.setToolTipText(toolTip[x]);

                    column = myTable.getColumnModel().getColumn(x);
                    column.setCellRenderer(render);
                    column.setMinWidth(minArray[x]);
                    column.setMaxWidth(maxArray[x]);
                    column.setPreferredWidth(preArray[x]);
                    column.setWidth(preArray[x]);

                }
            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes33 for myTable, Exception e is: " + e);
        }
    }

    /**
     * Formats the 17 transaction columns of myTable. Vendor number (4), check number (6), funds
     * (8) and amount (9) align right. Reference (5), comment (14) and RecNum (16) align left. All
     * other columns are centered.
     */
    public void setColumnSizes4(int mc) {
        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                Color[] color = { Color.red, yellowColor, yellowColor, Color.white, blueColor, blueColor, greenColor,
                        greenColor, Color.white, blueColor, Color.white, Color.white, yellowColor, yellowColor,
                        Color.white, brightGreen, Color.white, };
                String[] toolTip = { "Click here to Delete Row", "District Number, School Number, Year",
                        "Transaction Number", "Month", "Vendor Number", "Vendor Reference Number", "Check Number",
                        "PayDate", "Funds", "Amount Posted", "Category", "Division", "PO Number",
                        "Reference Number, Voucher Number", "Comment", "Click to Save Row", "RecNum", };
                int[] minArray = { 15, 15, 20, 40, 50, 50, 60, 80, 80, 60, 15, 15, 15, 15, 40, 15, 30 };
                int[] maxArray = { 15, 40, 100, 60, 150, 200, 200, 200, 100, 200, 40, 40, 40, 40, 250, 15, 100 };
                int[] preArray = { 15, 25, 34, 50, 100, 150, 100, 100, 100, 100, 25, 25, 25, 25, 150, 15, 60 };

                for (int j = 0; j < 17; j++) {
                    DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                    switch (j) {
                    case 4:
                        render.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                        break;
                    case 6:
                    case 8:
                    case 9:
                        render.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                        break;
                    case 5:
                    case 14:
                    case 16:
                        render.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
                        break;
                    default:
                        render.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                    }
                    render.setBackground(color[j]);
                    render.setAlignmentY((float) Double.parseDouble("10"));
                    ToolTipManager.sharedInstance().setInitialDelay(0);
                    render.setToolTipText(toolTip[j]);
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                    // Column 7 (PayDate) gets the date field, and column 3 (month) a drop-down of
                    // "01" to "12".
                    if (j == 7) {
                        posting = new JTextField();
                        posting.addMouseListener(new MouseAdapter() {
                            public void mouseReleased(MouseEvent event) {
                                int k = event.getClickCount();

                                if (k >= 0) {
                                    showDate(posting, 3);
                                }
                            }
                        });
                        column.setCellEditor(new DefaultCellEditor(posting));

                    } else if (j == 3) {
                        JComboBox transCombo = new JComboBox();
                        transCombo.setBackground(yellowColor);

                        for (int s = 0; s < month.length; s++)
                            transCombo.addItem(month[s]);

                        // If postdate is not MM/dd/yyyy text, parse throws ParseException and the
                        // outer catch skips columns 4 to 16, leaving them with default renderers
                        // and widths.
                        if (postdate != null) {
                            SimpleDateFormat sdf_before = new SimpleDateFormat("MM/dd/yyyy");
                            SimpleDateFormat sdf_after = new SimpleDateFormat("MM");
                            // SimpleDateFormat is lenient by default, so an out-of-range month
                            // rolls over rather than failing. For example, "13/05/2024" becomes
                            // January of the next year and selects "01".
                            transCombo.setSelectedItem(sdf_after.format(sdf_before.parse(postdate)));
                        }
                        column.setCellEditor(new DefaultCellEditor(transCombo));
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Formats the 14 columns of myDetail. Columns 0 to 11 match those of setColumnSizes4, 12 holds
     * the reference, PO and voucher numbers, and 13 is the save marker. Only the PayDate column
     * gets a special editor.
     */
    public void setColumnSizes4a(int mc) {
        try {
            TableColumn column = null;
            int numCols = myDetail.getModel().getColumnCount();
            myDetail.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myDetail.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[14];
                Color[] color = { Color.red, yellowColor, yellowColor, Color.white, blueColor, blueColor, greenColor,
                        greenColor, Color.white, blueColor, Color.white, Color.white, yellowColor, brightGreen, };
                String[] toolTip = { "Click here to Delete Row", "District Number, School Number, Year",
                        "Transaction Number", "Month", "Vendor Number", "Vendor Reference Number", "Check Number",
                        "PayDate", "Funds", "Amount Posted", "Category", "Division",
                        "Reference Number, PO Number, Voucher Number", "Click to Save Row", };
                for (int x = 0; x < 14; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setAlignmentY((float) Double.parseDouble("10"));
                    ToolTipManager.sharedInstance().setInitialDelay(0);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = { 15, 35, 20, 20, 50, 50, 40, 80, 40, 40, 30, 30, 40, 15, };
                int[] maxArray = { 15, 40, 200, 30, 200, 100, 200, 100, 100, 200, 100, 100, 100, 15, };
                int[] preArray = { 15, 40, 34, 25, 100, 90, 100, 100, 68, 100, 45, 45, 50, 15, };
                for (int j = 0; j < minArray.length; j++) {
                    column = myDetail.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                    if (j == 7) {
                        posting = new JTextField();
                        posting.addMouseListener(new MouseAdapter() {
                            public void mouseReleased(MouseEvent event) {
                                int k = event.getClickCount();

                                if (k >= 0) {
                                    showDate(posting, 3);
                                }
                            }
                        });
                        column.setCellEditor(new DefaultCellEditor(posting));
                    }

                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Formats the three columns of accTable: a select marker, then two text columns with preferred
     * widths of 135 and 52 pixels.
     */
    public void setColumnSizes5(int mc) {

        try {
            TableColumn column = null;
            int numCols = accTable.getModel().getColumnCount();
            accTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = accTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[3];
                Color[] color = { brightGreen, yellowColor, yellowColor };
                String[] toolTip = { "Click here to Select", "Vendor Name", "Vendor Number" };
                for (int x = 0; x < 3; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = { 15, 35, 20 };
                int[] maxArray = { 15, 210, 220 };
                int[] preArray = { 15, 135, 52 };
                for (int j = 0; j < 3; j++) {
                    column = accTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for accTable, Exception e is: " + e);
        }

    }

    /**
     * mc 0 formats venTable and any other value formats ttypeTable. The transaction tooltips and
     * widths apply only when mc is exactly 1. Any other nonzero value formats ttypeTable with the
     * account tooltips and widths.
     */
    public void setColumnSizes6(int mc) {

        try {
            TableColumn column = null;
            int numCols;
            if (mc == 0) {
                numCols = venTable.getModel().getColumnCount();
                venTable.sizeColumnsToFit(0);
            } else {
                numCols = ttypeTable.getModel().getColumnCount();
                ttypeTable.sizeColumnsToFit(0);
            }
            for (int ii = 0; ii < numCols; ii++) {
                if (mc == 0)
                    column = venTable.getColumnModel().getColumn(ii);
                else
                    column = ttypeTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[3];
                Color[] color = { brightGreen, yellowColor, yellowColor };
                String[] toolTip = { "Click here to Select", "Account Name", "Account Number" };
                if (mc == 1) {
                    toolTip[1] = "Transaction Number";
                    toolTip[2] = "Transaction Description";
                }
                for (int x = 0; x < 3; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = { 15, 35, 20 };
                int[] maxArray = { 15, 300, 220 };
                int[] preArray = { 15, 223, 52 };
                if (mc == 1) {
                    // Transaction lists use 40 pixels for the number column and 140 for the
                    // description.
                    preArray[1] = 40;
                    preArray[2] = 140;
                }
                for (int j = 0; j < 3; j++) {
                    if (mc == 0)
                        column = venTable.getColumnModel().getColumn(j);

                    else
                        column = ttypeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for vendorTable, Exception e is: " + e);
        }

    }
}
