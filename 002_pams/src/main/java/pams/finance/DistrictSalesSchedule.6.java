package pams.finance;

import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PamsUtilities;
import pams.ui.UIButton;

public class DistrictSalesSchedule extends JFrame implements Runnable {
    private DataLink dlink = null;
    private PamsUtilities pamsu = new PamsUtilities(this);

    private String reprintinvnum = "";

    private Vector districtV = new Vector(1, 1);
    private Vector projectV = new Vector(1, 1);

    private DefaultTableModel model2 = new DefaultTableModel(columnNames, 0);
    private JTable DistrictSalesHeader = new JTable(model2); //create a table header

    public DefaultTableModel model = new DefaultTableModel(SpecifyingRow, 1);
    private DefaultTableModel model3 = new DefaultTableModel(TotalsObj, columnNames);

    private ResultSet myRS = null;
    private ResultSet myRS2 = null;
    private ResultSet myRS3 = null;
    private ResultSet myRS4 = null;

    private boolean TableFilled = false;

    private String CurrentYear = "";

    private PAMSComboBox yearC = null;

    private int MaxCol = 58;
    private int MaxRow = 30;

    /**
     * Shows a modal picker of the distinct invoice numbers stored for a district in the current
     * year and returns the chosen number without its type suffix.
     */
    private String getReprintNumber(String district) {
        JDialog jd = new JDialog(this, true);
        jd.setLayout(new GridLayout(5, 1));
        int jdwidth = 300;
        int jdheight = 150;
        int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int heigth = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        jd.setLocation((width - jdwidth) / 2, (heigth - jdheight) / 2);
        jd.setSize(jdwidth, jdheight);
        jd.setTitle("Choose an invoice number");

        JComboBox invoiceNumbersB = new JComboBox();
        // The like pattern matches every dsassociated value that begins with the district name;
        // quotes are doubled so a name containing an apostrophe stays inside the SQL literal.
        String sql = "select distinct dsinvoicenumber,dsinvoicetype from dsales where dsassociated like '" + district.replace("'", "''") + "%' and dsyear = '" + CurrentYear + "'";
        try {
            System.out.println("sql = " + sql);
            ResultSet rs = dlink.executeQuery(sql, false);

            while (rs.next()) {
                String invnumbers = rs.getString("dsinvoicenumber");
                String invtype = rs.getString("dsinvoicetype");

                if (invnumbers == null) {
                    invnumbers = "";
                }
                if (invtype == null) {
                    invtype = "";
                }
                invnumbers = invnumbers.trim();
                invtype = invtype.trim();

                // Rows with a null or blank invoice number are skipped, so the combo box can be
                // empty and the OK button then yields "".
                if (!invnumbers.equals("")) {
                    invoiceNumbersB.addItem(invnumbers + "-" + invtype);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            pamsu.displayError(e);
        }

        JPanel buttonP = new JPanel();
        buttonP.setOpaque(false);

        UIButton okB = new UIButton("OK");
        UIButton cancelB = new UIButton("Cancel");
        buttonP.setLayout(new GridLayout(1, 2));
        buttonP.add(okB);
        buttonP.add(cancelB);

        JLabel title = new JLabel("Select an invoice number below");

        jd.add(title);
        jd.add(new JLabel());
        jd.add(invoiceNumbersB);
        jd.add(new JLabel());
        jd.add(buttonP);

        okB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                Object selected = invoiceNumbersB.getSelectedItem();
                if (selected == null) {
                    reprintinvnum = "";
                    jd.dispose();
                    return;
                }
                reprintinvnum = selected.toString();
                // Keeps only the text before the first dash, so "1234-R" becomes "1234"; items
                // always carry a dash because each one is built as number, dash, type.
                reprintinvnum = reprintinvnum.substring(0, reprintinvnum.indexOf("-"));
                jd.dispose();
            }
        });

        cancelB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                reprintinvnum = "";
                jd.dispose();
            }
        });

        // The dialog is modal, so this call blocks until OK or Cancel disposes it; reprintinvnum
        // is read only after one of the listeners has set it.
        jd.setVisible(true);

        // Returns "" when the user cancels, closes the dialog, or no invoice numbers exist for the
        // district and year.
        return reprintinvnum;
    }

    /**
     * Writes one project's cost into the "Default" row for the current year: an UPDATE first, and
     * an INSERT only when no row matched.
     */
    private void update_CostItemCell(String DSPROJECT, String NowCostS) {
        String DSDISTRICT = "Default";
        // A leading "P" marks a cell as carrying a previous amount; it is stripped so only the
        // number reaches the SQL, for example "P12.50" becomes "12.50".
        if (NowCostS.startsWith("P")) {
            NowCostS = NowCostS.substring(1, NowCostS.length());
        }
        if (NowCostS.equals("")) {
            NowCostS = "0";
        }
        try {
            // Normalizes the value through BigDecimal so only a plain numeric literal is spliced
            // into the statement; "1E+3" becomes "1000", and anything unparsable aborts with no
            // write.
            NowCostS = toNumberLiteral(NowCostS);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        DSPROJECT = DSPROJECT.replace("'", "''");
        String UpdateS = "UPDATE dsales SET " + "dssuppcost" + " = " + NowCostS + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";

        System.out.println("UpdateS  = " + UpdateS);
        // Zero affected rows means the row does not exist yet, so it is created with the same
        // value; a nonzero count skips the insert.
        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppcost, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + NowCostS + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");

        }
    }

    /**
     * Same upsert as update_CostItemCell, but against the "Default Support" row.
     */
    private void update_CostSuppCell(String DSPROJECT, String NowCostS) {
        String DSDISTRICT = "Default Support";
        if (NowCostS.startsWith("P")) {
            NowCostS = NowCostS.substring(1, NowCostS.length());
        }
        if (NowCostS.equals("")) {
            NowCostS = "0";
        }
        try {
            NowCostS = toNumberLiteral(NowCostS);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        DSPROJECT = DSPROJECT.replace("'", "''");
        String UpdateS = "UPDATE dsales SET " + "dssuppcost" + " = " + NowCostS + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";

        System.out.println("UpdateS = " + UpdateS);
        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppcost, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + NowCostS + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    /**
     * Throws NumberFormatException for text BigDecimal cannot parse, including blank input after
     * trimming; callers replace "" with "0" first.
     */
    private String toNumberLiteral(String value) {
        return new BigDecimal(value.trim()).toPlainString();
    }

    public void setCellInputValue(String cellInput, int row, int column) {
        if (cellInput != null) {
            model.setValueAt(cellInput, row, column);
        }
    }

    /**
     * Reads a trimmed column from myRS2; a SQL NULL makes getString return null, and the resulting
     * NullPointerException is caught so the field reads as "".
     */
    private String getValue2(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS2.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    /**
     * Fills row 1 of the header table with per-project costs stored under "Default", then hands
     * off to fill row 2 from "Default Support".
     */
    private void Fill_DistrictSalesHeader() {
        String DSPROJECT = "";
        String QueryS = "";
        String DSDISTRICT = "Default";
        boolean InternalPass = false;
        boolean Seconds = false;


        QueryS = "SELECT dssuppcost, dsproject FROM " + "dsales" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsyear = '" + CurrentYear + "' and dsproject IS NOT NULL";
        System.out.println(QueryS);
        QueryTime2(QueryS);
        System.out.println(QueryS);

        float Header_float = 0;
        int maxCol = model2.getColumnCount();
        try {
            if (myRS2.first()) {
                do {
                    String project = getValue2("dsproject");
                    if (project.equals("JBACKUP")) {
                        int o = 0;
                    }
                    // The column index comes from the position of the project name in columnNames;
                    // index 0 and names not found (-1) are skipped, as are indexes at or past the
                    // header width.
                    int col = getCount(projectV, project);
                    if ((col > 0) && (col < maxCol)) {
                        String cost = getValue2("dssuppcost");
                        // Strips leading zeros for display, so "0012.50" shows as "12.50"; a value
                        // of "0" or "0.00" becomes "" or ".00".
                        while (cost.startsWith("0")) {
                            cost = cost.substring(1, cost.length());
                        }
                        model2.setValueAt(cost, 1, col);
                    }
                } while (myRS2.next());
            }
        } catch (SQLException sqle) {
            String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
            displayError(sqle);
        }
        Fill_DistrictSalesHeader2(maxCol);
    }

    /**
     * Fills row 2 of the header with "Default Support" costs, using the column bound computed by
     * the caller.
     */
    private void Fill_DistrictSalesHeader2(int maxCol) {
        String DSPROJECT = "";
        String QueryS = "";
        String DSDISTRICT = "Default Support";
        boolean InternalPass = false;
        boolean Seconds = false;


        QueryS = "SELECT dssuppcost, dsproject FROM " + "dsales" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsyear = '" + CurrentYear + "' and dsproject IS NOT NULL";
        QueryTime2(QueryS);
        System.out.println(QueryS);

        float Header_float = 0;
        try {
            if (myRS2.first()) {
                do {
                    String project = getValue2("dsproject");
                    int col = getCount(projectV, project);
                    if ((col > 0) && (col < maxCol)) {
                        String cost = getValue2("dssuppcost");
                        while (cost.startsWith("0")) {
                            cost = cost.substring(1, cost.length());
                        }
                        model2.setValueAt(cost, 2, col);
                    }
                } while (myRS2.next());
            }
        } catch (SQLException sqle) {
            String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
            displayError(sqle);
        }
    }

    private String getValue3(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS3.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    /**
     * Loads the "JCAMPUS SUPPORT" amount for each district into column 1 of the main table and
     * totals them into the header and totals tables.
     */
    private void Fill_DistrictSalesTableNumbers() {
        String DSPROJECT = "JCAMPUS SUPPORT";
        int count = 0;
        int row = 0;
        float Add_All = 0;
        float Add_Items = 0;
        float amt = 0;

        String QueryS = "SELECT dssuppamt, dsassociated FROM " + "dsales" + " WHERE dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        QueryTime3(QueryS);
        System.out.println(QueryS);

        try {
            if (myRS3.first()) {
                do {
                    try {
                        count++;
                        String district = getValue3("dsassociated");
                        // Districts not present in districtV give -1 and are not placed in the
                        // table, but their amounts still count toward the totals below.
                        row = getVectorPos(districtV, district);
                        String amount = getValue3("dssuppamt");
                        System.out.println(district + " " + amount);

                        if (row > -1) {
                            model.setValueAt(amount, row, 1);
                        }

                        try {
                            // A blank amount keeps amt from the previous row rather than resetting
                            // it to zero; only an unparsable amount resets it.
                            if (amount.length() > 0) {
                                amt = Float.parseFloat(amount);
                            }
                        } catch (NumberFormatException nfe) {
                            amt = 0;
                        }
                        Add_All += amt;
                        // Every second row read is counted as an item, so the split depends on the
                        // result set order; with amounts 10, 20, 30, 40 Add_Items is 60 and
                        // Add_Supp is 40.
                        if ((count % 2) == 0) { //only counts Items
                            Add_Items += amt;
                        }
                    } catch (Exception exc) {
                        displayError(exc);
                    }
                } while (myRS3.next());
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        // Support total is whatever was not counted as items.
        float Add_Supp = Add_All - Add_Items;

        Float Converts = new Float(Add_Items);
        model2.setValueAt(Converts, 1, 1);
        Converts = new Float(Add_Items);
        model3.setValueAt(Converts, 0, 1);

        Converts = new Float(Add_Supp);
        model2.setValueAt(Converts, 2, 1);
        Converts = new Float(Add_Supp);
        model3.setValueAt(Converts, 1, 1);

        System.out.println("Exited this spot");
    }

    public DistrictSalesSchedule() {
    }

    private String getValue(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS4.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    // Looks the name up in columnNames; the vector is not searched.
    private int getCount(Vector tempV, String check) {
        int size = tempV.size();
        String key = "";

        for (int i = 0; i < columnNames.length; i++) {
            key = columnNames[i].trim();
            if (key.equalsIgnoreCase(check)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Case-insensitive linear search; returns the first matching index or -1. Every element must
     * be a String or the cast throws.
     */
    private int getVectorPos(Vector tempV, String check) {
        int size = tempV.size();
        String key = "";

        for (int i = 0; i < size; i++) {
            key = (String) tempV.elementAt(i);
            if (key.equalsIgnoreCase(check)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Header and support amounts are filled first; then each district and project pair from the
     * current year is placed at its row and column with a running district total.
     */
    private void Fill_Main_Table() {
        Fill_DistrictSalesHeader();
        Fill_DistrictSalesTableNumbers();
        String DSPROJECT = "";
        String DSDISTRICT = "";
        int i = 0, j = 0, totalpos = 0;
        float totalamt = 0;
        float grandtotal = 0;
        float newamt = 0;
        String olddis = "";
        boolean Unfound = false;


        String QueryS = "SELECT distinct dsassociated, dsproject, dsprevamt, dsnewcost FROM " + "dsales" + " WHERE dsyear = '" + CurrentYear + "' order by dsassociated";
        System.out.println(QueryS);
        QueryTime4(QueryS);
        try {
            // Moving to the last row gives the row count; the cursor is then moved back to the
            // start before iterating, which needs a scrollable result set.
            myRS4.last();
            int rowCount = myRS4.getRow();
            if (rowCount < 1) {
                JOptionPane.showMessageDialog(this, "No District Sales Data Found", "MISSING DATA", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            myRS4.first();
            DSPROJECT = "";
            DSDISTRICT = "";
        } catch (SQLException sqle) {
            JOptionPane.showMessageDialog(this, "No District Sales Table Found", "MISSING DATABASE", JOptionPane.ERROR_MESSAGE);
            return;
        }

        try {
            String FinalString = "";
            String newCost = "";
            String prevAmount = "";
            i = 0;
            j = 0;
            totalamt = 0;
            grandtotal = 0;
            olddis = "";

            if (myRS4.first()) {
                do {
                    Unfound = true;
                    DSPROJECT = getValue("dsproject");
                    DSDISTRICT = getValue("dsassociated");
                    if (DSPROJECT.equals("JCAMPUS")) {
                        int o = 0;
                    }
                    j = getCount(projectV, DSPROJECT);
                    i = getVectorPos(districtV, DSDISTRICT);

                    if ((j == -1) || (i == -1)) {
                        Unfound = false;
                    }
                    if (Unfound) {
                        // Rows are ordered by dsassociated, so the running total resets exactly
                        // when a new district starts.
                        if (!olddis.equals(DSDISTRICT)) {
                            olddis = DSDISTRICT;
                            totalamt = 0;
                        }
                        FinalString = "";
                        newCost = "";

                        newCost = getValue("dsnewcost");
                        // A stored cost of exactly "0" is shown as an empty cell.
                        if (newCost.equals("0")) {
                            newCost = "";
                        }

                        prevAmount = getValue("dsprevamt");
                        // A previous amount not starting with "0" (including an empty one) marks
                        // the cell with a "P" prefix, and the number is then left unformatted.
                        if (!prevAmount.startsWith("0")) {
                            FinalString = "P " + newCost;
                        } else {
                            FinalString = newCost;
                            FinalString = parseNumber(FinalString);
                        }

                        String calcTotal = ""; //total of items chosen
                        calcTotal = FinalString;
                        if (calcTotal.startsWith("P")) {
                            calcTotal = calcTotal.substring(1, calcTotal.length());
                        }
                        newamt = 0;
                        try {
                            newamt = Float.parseFloat(calcTotal);
                        } catch (Exception e) {
                            newamt = 0;
                        }
                        totalpos = 0;
                        // The Totals column is located by name on every row; if no column is named
                        // "Totals" the total is written into column 0.
                        for (int a = 0; a < model.getColumnCount(); a++) {
                            String columnName = model.getColumnName(a);
                            if (columnName.equals("Totals")) {
                                totalpos = a;
                            }
                        }
                        totalamt += newamt;
                        if (totalamt == 6755.3496) {
                            int utkj = 0;
                        }
                        grandtotal += newamt;
                        String totalAmtS = Float.toString(totalamt);
                        totalAmtS = parseNumber(totalAmtS);
                        System.out.println("totalamt = " + totalAmtS);

                        model.setValueAt(FinalString, i, j);
                        model.setValueAt(totalAmtS, i, totalpos);
                    }
                } while (myRS4.next());
            }

        } catch (SQLException sqle) {
            displayError(sqle);
        }
        TableFilled = true;
    }

    /**
     * For each project column from 2 up to the last column, sums item rows and support rows of the
     * main table and writes items, support, sum, payments and balance into rows 0 to 4 of the
     * totals table.
     */
    private void Do_Total_Table() {
        int PAMS_Site_Count = 0;
        float total = 0, amount = 0, amount2 = 0, payamount = 0;
        MaxCol = model.getColumnCount() - 1;
        MaxRow = model.getRowCount();

        try {
            // Payments per project are summed once for the selected year and rescanned for each
            // column by matching trimmed project names.
            String sql = "select distinct dsproject,sum(dsnewpayamount) from dsales where dsnewpayamount is not null and dsyear = '" + yearC.getSelectedItem().toString() + "' group by dsproject";
            ResultSet rs = dlink.executeQuery(sql, false);

            String project = "";
            boolean payments = false;

            if (rs.first()) {
                payments = true;
            }

            String convert = "0";
            for (int i = 2; i < MaxCol; i++) {

                payamount = 0f;
                String colName = DistrictSalesHeader.getColumnName(i);
                System.out.println("colName = " + colName);

                if (colName == null) {
                    colName = "";
                }

                colName = colName.trim();

                if (payments) {
                    rs.beforeFirst();
                    while (rs.next()) {
                        project = rs.getString("dsproject");
                        if (colName.equals("JHEALTH")) {
                            int es = 0;
                        }

                        System.out.print("project = " + project);

                        if (project == null) {
                            project = "";
                        }

                        project = project.trim();

                        if (project.equals(colName)) {
                            // The sum column is read by the label "sum", which depends on how the
                            // database names an unaliased aggregate.
                            payamount = rs.getFloat("sum");
                            System.out.println(payamount);
                            break;
                        }
                    }
                }

                try {
                    for (int j = 0; j < MaxRow; j++) { //getting sum over system
                        if (model.getValueAt(j, i) == null) {
                            convert = "0";
                        } else {
                            convert = model.getValueAt(j, i).toString().trim();
                            if (convert.equals("10056.00")) {
                                int iga = 0;
                            }
                        }
                        if (convert.length() > 0) {
                            while (convert.startsWith("P")) {
                                convert = convert.substring(1, convert.length()).trim();
                            }
                            // Even table rows count as items and odd rows as support, so rows must
                            // alternate item and support per district.
                            if ((j % 2) == 0) { //only counts Items
                                // A NumberFormatException from any cell ends the sum for this
                                // column early; the partial sums are still written below.
                                amount += Float.parseFloat(convert);
                            } else {
                                amount2 += Float.parseFloat(convert);
                            }
                        }
                    }

                } catch (NumberFormatException nfe) {
                } catch (Exception exc) {
                    displayError(exc);
                }

                String a = new Float(amount).toString().trim();
                String b = new Float(amount2).toString().trim();
                String c = new Float(amount + amount2).toString().trim();
                String d = new Float(payamount).toString().trim();
                // Balance is billed total less payments; for 100 item, 20 support and 50 paid the
                // row shows 70.
                String e = new Float((amount + amount2) - payamount).toString().trim();

                a = parseNumber(a);
                b = parseNumber(b);
                c = parseNumber(c);
                d = parseNumber(d);
                e = parseNumber(e);

                model3.setValueAt(a, 0, i);
                model3.setValueAt(b, 1, i);
                model3.setValueAt(c, 2, i);
                model3.setValueAt(d, 3, i);
                model3.setValueAt(e, 4, i);

                // Reset here because the sums are kept outside the column loop.
                amount = 0f;
                amount2 = 0f;
            }
        } catch (Exception exc) {
            displayError(exc);
        }
    }

    /**
     * Saves the column 1 value of row x as that district's "JCAMPUS SUPPORT" amount, inserting the
     * row when no update matched. x must be a valid index in districtV and in the table.
     */
    private void Update_DistrictSalesTableNumber(int x) {
        String DSPROJECT = "JCAMPUS SUPPORT";
        String DSDISTRICT = "";
        String UpdateValue = "";

        DSDISTRICT = districtV.elementAt(x).toString().trim().replace("'", "''");
        UpdateValue = model.getValueAt(x, 1).toString();
        if (UpdateValue.equals("")) {
            UpdateValue = "0";
        }
        try {
            UpdateValue = toNumberLiteral(UpdateValue);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }

        String UpdateS = "UPDATE dsales SET " + "dssuppamt" + " = " + UpdateValue + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        System.out.println(UpdateS);

        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppamt, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + UpdateValue + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    /**
     * Same upsert, but takes the value from the caller instead of reading the table cell.
     */
    private void Update_DistrictSalesTableNumber(String UpdateValue, int x) {
        String DSPROJECT = "JCAMPUS SUPPORT";
        String DSDISTRICT = "";

        DSDISTRICT = districtV.elementAt(x).toString().trim().replace("'", "''");

        if (UpdateValue.equals("")) {
            UpdateValue = "0";
        }
        try {
            UpdateValue = toNumberLiteral(UpdateValue);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        String UpdateS = "UPDATE dsales SET " + "dssuppamt" + " = " + UpdateValue + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        System.out.println(UpdateS);

        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppamt, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + UpdateValue + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    /**
     * Prefixes the formatted number with "$ ", so "12.5" shows after parseNumber with the dollar
     * sign and a space.
     */
    private String FormatString(String DollarValue) {
        DollarValue = parseNumber(DollarValue);
        String FinalString = "$ " + DollarValue;
        return FinalString;
    }

    void QueryTime(String Query) {
        try {
            myRS = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            // Walks the chained exceptions so every driver message is printed, not only the first.
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime2(String Query) {
        try {
            myRS2 = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime3(String Query) {
        try {
            myRS3 = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    /**
     * A null dlink surfaces as a NullPointerException and is reported instead of thrown; myRS4
     * then keeps its previous value.
     */
    void QueryTime4(String Query) {
        try {
            try {
                myRS4 = dlink.executeQuery(Query, false);
            } catch (SQLException sqle) {
                displayError(sqle);
            }
        } catch (NullPointerException npe) {
            displayError(npe);
        }
    }
}
