package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Frame that turns bank ledger result sets into rows of seven cells (check number, date, vendor or
 * description, deposit, pay, adj, with) and shows them in a sortable table. It also listens to
 * that table.
 */
@SuppressWarnings ("serial") public class fiFinance extends JFrame implements
        TableColumnModelListener, ListSelectionListener, MouseListener,
        TableModelListener, KeyListener, Printable {

    Container tempCon;
    JPanel myProgNamePanel = new JPanel ();
    JPanel myTablePanel = new JPanel ();
    JScrollPane myTblScroll = new JScrollPane ();
    JTable myTable = new JTable ();
    String helpTopic = "helpfiPosting";
    Vector checkHeadersV = new Vector (1, 1);
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar ();
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    miscTableHide myTblModel;
    TableModel model;

    String currentName;
    String dateOut;
    fiTableSorter tableSorter;
    JDialog setupDial2;

    JPanel alpha = new JPanel ();
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    Color yellowColor = new Color (250, 251, 206);
    Color panelbg = new Color (102, 153, 153);
    showDialog myDialog;
    int colu, row;

    // Returns amount plus the deposit, pay, adj and with figures of the last row of reportV.
    // reportV must not be empty and its last element must be the Grand Total row that bankCleared
    // appends. For example, amount "100" with 50, -20, 0 and -10 gives 120 before getChop trims
    // it.
    String addBank (Vector reportV, String amount) {
        int len = reportV.size ();
        String last = reportV.elementAt (len - 1).toString ();
        System.out.println ("amount: " + amount + "last: " + last);
        // A Vector prints as "[a, b, c]", so dropping the first and last characters leaves only
        // the comma-separated cells.
        last = last.substring (1, last.length () - 1);
        double deposit = 0;
        double pay = 0;
        double adj = 0;
        double with = 0;
        // the last row is the grand total: skip its label tokens, then read
        // deposit, pay, adj and with
        StringTokenizer str = new StringTokenizer (last, ", ");
        // Comma and space are both delimiters and empty cells give no token. So the two blank
        // cells vanish, "Grand Total" becomes two tokens, and the third token is the deposit. A
        // label with another word count would shift every figure read below.
        String dep = str.nextToken ();
        dep = str.nextToken ();
        dep = str.nextToken ();
        deposit = Double.parseDouble (dep);
        dep = str.nextToken ();
        pay = Double.parseDouble (dep);
        System.out.println (pay);
        dep = str.nextToken ();
        adj = Double.parseDouble (dep);
        dep = str.nextToken ();
        with = Double.parseDouble (dep);

        //total up the first 4 columns
        double total = 0;
        //convert string to double
        total = Double.parseDouble (amount);
        total += deposit;
        //eliminate those extra decimals !!
        dep = getChop (total);
        total = Double.parseDouble (dep);
        total += pay;
        dep = getChop (total);
        total = Double.parseDouble (dep);
        total += adj;
        dep = getChop (total);
        total = Double.parseDouble (dep);
        total += with;
        dep = getChop (total);
        return dep;
    }

    // Builds the table rows: first all stusRS rows, then all data rows, then a blank row and the
    // Grand Total row with the four column sums. If neither set can move to its first row, the
    // vector comes back empty with no closing rows. If both are null, it holds only the closing
    // rows, with zero sums.
    Vector bankCleared (ResultSet stusRS, ResultSet data) {
        String balanceS = "0";
        String begbal = "0";
        double dep = 0, adj = 0, with = 0, pay = 0;
        Vector returnV = new Vector (1, 1);
        try {
            // With ||, one null set still lets the other run. The null one throws inside its own
            // try and is handled there.
            if ( ( stusRS != null) || (data != null)) {

                //check to see if there are records in rs
                try {

                    // Both sets must be scrollable, because first, last and getRow are used. If
                    // stusRS cannot reach its first row, data is tried instead.
                    stusRS.first ();
                }
                catch (Exception convertFirstExs) {

                    try {
                        data.first ();
                    }
                    catch (Exception convertFirstEx) {
                        System.out.println (
                                "Error 33 stusRS: in 'createBankList', exception convertFirstEx is:  " +
                                convertFirstEx);
                        return returnV;
                    }
                }
                // load all the records from resultset (memory) into vector.
                // this is used by the table to display data
                Vector colsV = new Vector (1, 1);
                double total = 0;
                double balance = 0;
                String ttype, ckno, venNum, date, fundbal;

                try {
                    showProcessingMsg ();
                    // The row count comes from jumping to the last row and is used as the progress
                    // bar maximum. The cursor then goes back to the first row.
                    stusRS.last ();
                    int rows = stusRS.getRow ();
                    pbar.setMaximum (rows);
                    int procCounter = 1;
                    stusRS.first ();
                    do { //populate data table with correct info.
                        processLabel.setText ( " Processing record " +
                                              procCounter + " of " + rows);
                        processPanel2.repaint ();
                        pbar.setValue (procCounter);
                        // This paints directly because repaint only queues a request, which could
                        // not run while this loop holds the event thread.
                        processPanel.paint (processPanel.getGraphics ());
                        pbar.setStringPainted (true);
                        procCounter++;
                        ttype = stusRS.getString ("glttype");
                        ttype = ttype != null ? ttype.trim () : "";

                        ckno = stusRS.getString ("glckno");
                        ckno = ckno != null ? ckno.trim () : "";
                        int hund = ckno.length ();
                        // This adds two spaces per missing character up to 8; "123" gets 10
                        // leading spaces. Only stusRS check numbers are padded.
                        for (int i = hund; i < 8; i++) {
                            ckno = "  " + ckno;
                        }
                        venNum = stusRS.getString ("vevendor");
                        venNum = venNum != null ? venNum.trim () : "";
                        //format date
                        date = stusRS.getString ("glpaydate");
                        if (date == null)
                            date = "";
                        else {
                            // "YYYY-MM-DD hh:mm:ss" becomes "MM-DD-YYYY" and any time after the
                            // space is dropped. Fewer than three dash parts throws here, which
                            // ends the loop through the catch below; rows already added stay.
                            StringTokenizer str = new StringTokenizer (
                                    date, "-");
                            String y = str.nextToken ();
                            y = y.trim ();
                            String m = str.nextToken ();
                            m = m.trim ();
                            String d = str.nextToken ();
                            d = d.trim ();
                            StringTokenizer str2 = new StringTokenizer (d,
                                    " ");
                            d = str2.nextToken ();
                            d = d.trim ();
                            date = m + "-" + d + "-" + y;
                        }

                        fundbal = stusRS.getString ("glfundbal");
                        if (fundbal == null) {
                            fundbal = "";
                        }
                        fundbal = fundbal.trim ();
                        // add decimal
                        if (!fundbal.equals ("")) {
                            try {
                                // This pads the integer part with two spaces per missing character
                                // up to 8, and the decimals with zeros to two places. "12.5"
                                // becomes 12 spaces plus "12.50", and "-7" becomes 12 spaces plus
                                // "-7.00", since the sign counts. "3.456" keeps three decimals.
                                StringTokenizer st = new StringTokenizer (
                                        fundbal, ".");
                                int len = st.countTokens ();
                                String k = st.nextToken ();
                                int hund3 = k.length ();
                                for (int i = hund3; i < 8; i++) {
                                    fundbal = "  " + fundbal;
                                }
                                if (len == 2) {
                                    String p = st.nextToken ();
                                    int zeros = p.length ();
                                    for (int n = zeros; n < 2; n++) {
                                        fundbal = fundbal + "0";
                                    }
                                }
                                else
                                    fundbal = fundbal + ".00";
                            }
                            catch (Exception eir) {
                                System.out.println (
                                        "Fund Balance did not convert" + eir);
                            }
                        }
                        // stusRS rows always carry their amount in the pay column; deposit, adj
                        // and with stay blank.
                        colsV = new Vector (1, 1);
                        colsV.addElement (ckno);
                        colsV.addElement (date);
                        colsV.addElement (venNum);
                        colsV.addElement ("");
                        colsV.addElement (fundbal);      //pay
                        // parseDouble ignores the added leading spaces. An empty fundbal throws
                        // here and ends the stusRS loop through the catch below.
                        pay += Double.parseDouble (fundbal);
                        String payS = getChop (pay);
                        pay = Double.parseDouble (payS);
                        //update the Beginning Bank Balance with pay
                        balance = Double.parseDouble (begbal) + total;
                        balanceS = String.valueOf (balance);
                        if (!balanceS.equals ("")) {
                            balanceS = getChop (balance);
                        }
                        colsV.addElement ("");  //adj
                        colsV.addElement ("");  //with
                        returnV.addElement (colsV);
                    }
                    while (stusRS.next ());
                    processDialog.dispose ();
                }
                catch (Exception io) {
                    processDialog.dispose ();
                    System.out.println ("No deposits");
                }
                try {
                    // An empty data set returns false, so no progress dialog is shown for it.
                    if (data.first ()) {
                        showProcessingMsg ();
                        data.last ();
                        int rows = data.getRow ();
                        pbar.setMaximum (rows);
                        int procCounter = 1;
                        data.first ();
                        do { //populate data table with correct info.
                            processLabel.setText ( " Processing record " +
                                                  procCounter + " of " + rows);
                            processPanel2.repaint ();
                            pbar.setValue (procCounter);
                            processPanel.paint (processPanel.getGraphics ());
                            pbar.setStringPainted (true);
                            procCounter++;
                            ttype = data.getString ("glttype");
                            ttype = ttype != null ? ttype.trim () : "";

                            ckno = data.getString ("glckno");
                            ckno = ckno != null ? ckno.trim () : "";
                            // Types 12 and 13 take the name from glmiscvendname; every other type
                            // uses glacctdesc.
                            if (ttype.equals ("12") || ttype.equals ("13")) {
                                venNum = data.getString (
                                        "glmiscvendname");
                                venNum = venNum != null ? venNum.trim () : "";
                            }
                            else {
                                venNum = data.getString ("glacctdesc");
                                venNum = venNum != null ? venNum.trim () : "";
                            }

                            date = data.getString ("glpaydate");

                            if (date == null)
                                date = "";
                            else {
                                StringTokenizer str = new StringTokenizer (
                                        date, "-");
                                String y = str.nextToken ();
                                y = y.trim ();
                                String m = str.nextToken ();
                                m = m.trim ();
                                String d = str.nextToken ();
                                d = d.trim ();
                                StringTokenizer str2 = new StringTokenizer (d,
                                        " ");
                                d = str2.nextToken ();
                                d = d.trim ();
                                date = m + "-" + d + "-" + y;
                            }

                            fundbal = data.getString ("glfundbal");
                            fundbal = fundbal != null ? fundbal.trim () : "";
                            // add decimal
                            if (!fundbal.equals ("")) {
                                try {
                                    StringTokenizer st = new StringTokenizer (
                                            fundbal, ".");
                                    int len = st.countTokens ();
                                    String k = st.nextToken ();
                                    int hund = k.length ();
                                    for (int i = hund; i < 8; i++) {
                                        fundbal = "  " + fundbal;
                                    }
                                    if (len == 2) {
                                        String p = st.nextToken ();
                                        int zeros = p.length ();
                                        for (int n = zeros; n < 2; n++) {
                                            fundbal = fundbal + "0";
                                        }
                                    }
                                    else
                                        fundbal = fundbal + ".00";
                                }
                                catch (Exception eir) {
                                    System.out.println (
                                            "Fund Balance did not convert");
                                }
                            }
                            // The type codes are disjoint, so each known ttype fills exactly one
                            // of deposit, pay, adj or with. Codes 30, 31, 32 and 34 go to deposit;
                            // 10 to 13 and 99 go to pay. Codes 21, 23, 40 and positive 50 or 51 go
                            // to adj; 20, 22 and negative 50 or 51 go to with. Other codes, and 50
                            // or 51 with a zero amount, leave all four blank and add to no sum.
                            colsV = new Vector (1, 1);
                            colsV.addElement (ckno);

                            colsV.addElement (date);
                            colsV.addElement (venNum);
                            //fill in deposit,pay, adj and with
                            if (ttype.equals ("30") || ttype.equals ("31") ||
                                ttype.equals ("32") || ttype.equals ("34")) {
                                colsV.addElement (fundbal);
                                //add to the Grand Total
                                total += Double.parseDouble (fundbal);
                                //update the Beginning Bank Balance with total
                                balance = Double.parseDouble (begbal) +
                                        total;
                                // dep, pay, adj and with are trimmed by getChop after every
                                // addition and end up in the Grand Total row.
                                dep += Double.parseDouble (fundbal);
                                String depS = getChop (dep);
                                dep = Double.parseDouble (depS);
                            }
                            else
                                colsV.addElement ("");

                            if (ttype.equals ("10") || ttype.equals ("11") ||
                                ttype.equals ("12") || ttype.equals ("13") ||
                                ttype.equals ("99")) {
                                colsV.addElement (fundbal);
                                //update the Beginning Bank Balance with pay
                                total += Double.parseDouble (fundbal);
                                balance = Double.parseDouble (begbal) + total;
                                pay += Double.parseDouble (fundbal);
                                String payS = getChop (pay);
                                pay = Double.parseDouble (payS);
                            }
                            else
                                colsV.addElement ("");

                            // For 50 and 51 the sign picks adj or with. Any branch that parses an
                            // empty fundbal throws and ends the data loop through the catch below.
                            if (ttype.equals ("21") || ttype.equals ("40") ||
                                ttype.equals ("23") ||
                                (ttype.equals ("50") &&
                                 (Double.parseDouble (fundbal) > 0)) ||
                                (ttype.equals ("51") &&
                                 (Double.parseDouble (fundbal) > 0))) {
                                colsV.addElement (fundbal);
                                total += Double.parseDouble (fundbal);
                                //update the Beginning Bank Balance with adj
                                balance = Double.parseDouble (begbal) +
                                        total;
                                adj += Double.parseDouble (fundbal);
                                String adjS = getChop (adj);
                                adj = Double.parseDouble (adjS);
                            }
                            else
                                colsV.addElement ("");

                            if (ttype.equals ("20") || ttype.equals ("22") ||
                                (ttype.equals ("50") &&
                                 (Double.parseDouble (fundbal) < 0)) ||
                                (ttype.equals ("51") &&
                                 (Double.parseDouble (fundbal) < 0))) {
                                colsV.addElement (fundbal);
                                total += Double.parseDouble (fundbal);
                                //update the Beginning Bank Balance with with
                                balance = Double.parseDouble (begbal) +
                                        total;
                                with += Double.parseDouble (fundbal);
                                String withS = getChop (with);
                                with = Double.parseDouble (withS);
                            }
                            else
                                colsV.addElement ("");

                            balanceS = String.valueOf (balance);

                            if (!balanceS.equals ("")) {
                                balanceS = getChop (balance);
                            }
                            returnV.addElement (colsV);
                        }
                        while (data.next ());
                        processDialog.dispose ();
                    }

                }
                catch (Exception er) {
                    System.out.println ("is this my problem" + er);
                    processDialog.dispose ();
                }
            }
            // The blank row and the Grand Total row close the list. addBank reads the last
            // element, so nothing may be appended after them.
            Vector colsV = new Vector (1, 1);
            colsV.addElement ("");
            colsV.addElement ("");
            colsV.addElement ("");
            colsV.addElement ("");
            colsV.addElement ("");
            colsV.addElement ("");
            colsV.addElement ("");
            returnV.add (colsV);
            colsV = new Vector (1, 1);
            colsV.addElement ("");
            colsV.addElement ("Grand Total");
            colsV.addElement ("");
            // String.valueOf of a double gives forms like "1234.5", or exponent form such as
            // "1.0E7" from ten million up; parseDouble in addBank reads both.
            colsV.addElement (String.valueOf (dep));
            colsV.addElement (String.valueOf (pay));
            colsV.addElement (String.valueOf (adj));
            colsV.addElement (String.valueOf (with));
            returnV.add (colsV);
        }
        catch (Exception convertRSEx) {
            System.out.println (
                    "Error 24:  in 'BankCleared', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog (getContentPane (),
                                        "Unable to convert the Bank Recon. \n Error: " +
                                        convertRSEx, true);
        }
        return returnV;
    }

    // Starts from total and adds one amount per row marked "M" or "C" in column 0, writing the
    // running figure into column 10. It scans from row 2 up to the fourth row from the end,
    // skipping the first two and the last three rows. The table needs at least three rows. For
    // example, total "100" with an M row of 25 and a C row of -10 shows 125, then 115.
    String calculateCash (String total) {
        total = total.trim ();
        double cash = Double.parseDouble (total);
        for (int i = 2; i < (myTable.getRowCount () - 3); i++) {
            if (myTable.getValueAt (i, 0).equals ("M") ||
                myTable.getValueAt (i, 0).equals ("C")) {
                // The amount is taken from the first non-empty column in the order 6, 5, 7, then
                // 8. Column 8 is parsed even when empty, which throws.
                if (!myTable.getValueAt (i, 6).toString ().equals (""))
                    cash += Double.parseDouble (myTable.getValueAt (i, 6).toString ());
                else if (!myTable.getValueAt (i, 5).toString ().equals (""))
                    cash += Double.parseDouble (myTable.getValueAt (i, 5).toString ());
                else if (!myTable.getValueAt (i, 7).toString ().equals (""))
                    cash += Double.parseDouble (myTable.getValueAt (i, 7).toString ());
                else
                    cash += Double.parseDouble (myTable.getValueAt (i, 8).toString ());
                myTable.setValueAt (getChop (cash), i, 10);
            }
        }
        // The final figure goes into column 10 of the first of the last three rows.
        myTable.setValueAt (getChop (cash), myTable.getRowCount () - 3, 10);
        return getChop (cash);
    }

    // Each call replaces myTable, its sorter, model and scroll pane. The listeners below attach to
    // the new table only.
    void checkView (Vector tablesInfoV, boolean sumFlag) {
        try {
            try {
                myTablePanel.remove (myTblScroll);
                myTablePanel.remove (alpha);

            }
            catch (Exception scrollRmEx) {
            }

            myTable.removeAll ();
            myTablePanel.revalidate ();
            myTablePanel.repaint ();
            myTblModel = new miscTableHide (tablesInfoV, checkHeadersV);
            myTblModel.setCellEdit (true);
            tableSorter = new fiTableSorter (myTblModel);
            // The sorter is the table's model, so getModel below returns the sorter and the model
            // listener hears it rather than myTblModel.
            myTable = new JTable (tableSorter);
            myTable.getTableHeader ().setReorderingAllowed (false);
            myTable.getSelectionModel ().
                    setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable (myTable);
            currentName = getSite ();
            this.setTitle ("Funds Management System       Site: " +
                           currentName + "    Date: " + dateOut + "   Ver:" +
                           Version ());
            JLabel nameL = new JLabel ("Print Check List", JLabel.LEADING);
            myTable.setAutoResizeMode (JTable.AUTO_RESIZE_ALL_COLUMNS);
            nameL.setForeground (Color.red);
            myProgNamePanel.removeAll ();
            myProgNamePanel.add (nameL);

            myTblScroll = new JScrollPane (myTable,
                                                    JScrollPane.
                                                    VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    JScrollPane.
                                                    HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // set size of scrollpane
            Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
            // The viewport is sized to the screen less 40 pixels wide and 200 high.
            myTable.setPreferredScrollableViewportSize (new Dimension (
                    screenSize.width - 40, screenSize.height - 200));
            setColumnSizes14 (0);
            myTable.addKeyListener (this);
            // This replaces the single-interval mode set earlier, for both rows and columns.
            myTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
            if (ALLOW_ROW_SELECTION) { // true by default
                model = myTable.getModel ();
                model.addTableModelListener (this);
                ListSelectionModel rowSM = myTable.getSelectionModel ();
                rowSM.addListSelectionListener (new ListSelectionListener () {
                    public void valueChanged (ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting ())
                            return;
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource ();
                        if (lsm.isSelectionEmpty ()) {
                            System.out.println ("No rows are selected.");
                        }
                        else {
                            // row and colu are view indices from the JTable. Both listeners store
                            // the same current selection.
                            colu = myTable.getSelectedColumn ();
                            row = myTable.getSelectedRow ();
                        }
                    }
                });
            }
            if (ALLOW_COLUMN_SELECTION) { // true by default
                if (ALLOW_ROW_SELECTION) {
                    //We allow both row and column selection, which
                    //implies that we *really* want to allow individual
                    //cell selection.
                }
                ListSelectionModel colSM =
                        myTable.getColumnModel ().getSelectionModel ();
                colSM.addListSelectionListener (new ListSelectionListener () {
                    public void valueChanged (ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting ())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource ();
                        if (lsm.isSelectionEmpty ()) {
                            System.out.println ("No columns are selected.");
                        }
                        else {
                            colu = myTable.getSelectedColumn ();
                            row = myTable.getSelectedRow ();
                        }
                    }
                });
            }
            if (DEBUG) {
                myTable.addMouseListener (new MouseAdapter () {
                    public void mouseClicked (MouseEvent e) {
                    }
                });
            }
            myTablePanel.add (myTblScroll);
            myTablePanel.revalidate ();
            myTablePanel.repaint ();
        }
        catch (Exception allEx) {
            System.out.println ("in 'createCheckReview', exception allEx is: " +
                                allEx);
            myDialog = new showDialog (getContentPane (),
                                        "Unable to post checks to be printed. \n 1deError: " +
                                        allEx, true);
        }
    }

    void closeMonInstructions () throws java.io.IOException {
        try {
            // The dialog is not modal, so show returns at once and closeMonthSetupDialog runs
            // while the FAQ box stays open.
            setupDial2 = new JDialog (this, "FAQ Box", false);
            setupDial2.setBackground (Color.red);
            Container tempCon = setupDial2.getContentPane ();
            tempCon.setBackground (Color.red);
            setupDial2.setBackground (panelbg);

            JPanel panel9 = new JPanel ();
            panel9.setBackground (Color.red);
            String messageT = "";
            JTextArea instruction = new JTextArea ("", 10, 250);
            instruction.setText (messageT);
            instruction.setBackground (Color.red);
            instruction.setForeground (yellowColor);
            JScrollPane myMessScroll = new JScrollPane (instruction,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            instruction.setWrapStyleWord (true);
            instruction.setLineWrap (true);
            instruction.setText (messageT);
            // These replace the 10 rows by 250 columns given to the constructor.
            instruction.setColumns (30);
            instruction.setRows (20);
            getIntro (helpTopic, instruction, helpTopic);
            tempCon.add (myMessScroll, BorderLayout.CENTER);
            tempCon.setBackground (Color.red);
            // show the dialog
            setupDial2.setBounds (40, 80, 350, 430);
            setupDial2.show ();

            closeMonthSetupDialog ();
        }
        catch (Exception setupEx) {
            System.out.println ("in 'instructionDialog', exception setupEx is:  " +
                                setupEx);
            System.out.println ("Unable to show the setup dialog screen");
            myDialog = new showDialog (getContentPane (),
                                        "Unable to show the instructions screen. \n 23Error: " +
                                        setupEx, true);
        }
    }
}
