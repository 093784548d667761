package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance
    extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener,
    KeyListener, Printable {

  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();

  /**
   * Column headers handed to the close-out table model.
   */
  Vector closeHeadersV = new Vector(1, 1);

  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;
  miscTableHide myTblModel;
  ResultSet tmpRS;
  DataLink dlink = null;
  TableModel model;
  String currentName;
  String dateOut;
  String refno;
  fiTableSorter tableSorter;
  JPanel alpha = new JPanel();

  private boolean DEBUG = true;

  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  showDialog myDialog;
  int colu;
  int row;
  int count;

  /**
   * Returns one single-cell row per record, holding the trimmed glcat or "" for null. The list is
   * empty when the result set is null, cannot be positioned or has no rows, and other failures
   * also show an error dialog.
   */
  Vector createCategoryList(ResultSet stusRS) {

    Vector returnV = new Vector(1, 1);
    try {

      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();

      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createCatList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }

      if (stusRS.first()) {
        do {
          Vector colsV = new Vector(1, 1);
          String cat = stusRS.getString("glcat");
          if (cat == null) {
            cat = "";
          }
          cat = cat.trim();

          colsV = new Vector(1, 1);
          colsV.addElement(cat);
          returnV.addElement(colsV);
        }
        while (stusRS.next());

        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 545: in 'createCatList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to convert category information. 9" + "09Error: " + convertRSEx, true);
    }
    return returnV;
  }

  /**
   * createCheckList
   * builds the check rows from the '10'/'11' records first, then from the '12' records
   * @param stusRS ResultSet
   * @param temp ResultSet
   * @param checkno int
   * @param zeroADD int
   * @return Vector
   */
  Vector createCheckList(ResultSet stusRS, ResultSet temp, int checkno, int zeroADD) {
    Vector returnV = new Vector(1, 1);

    try {
      if (stusRS == null && temp == null) {
        return returnV;
      }
      try {
        // If stusRS cannot be positioned, including when it is null, temp is tried, and the empty
        // list is returned only when both fail. A null stusRS then fails again at the first pass,
        // which is skipped, and the '12' pass still runs.
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        try {
          temp.first();
        }
        catch (Exception coverFirstExd) {

          System.out.println("Error 31: in 'createCheckList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }

      }
      int total = 0;
      String holdingvenno = "";
      String count = "0";
      try {
        if (stusRS.first()) {
          showProcessingMsg();

          // last() and getRow() need a scrollable result set. They count the rows for the progress
          // bar before the cursor is moved back with first().
          stusRS.last();
          int rows = stusRS.getRow();
          pbar.setMaximum(rows);
          int procCounter = 1;
          stusRS.first();
          do {

            processLabel.setText(" Processing record " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            // repaint() only schedules painting, so the panel is painted directly to keep the
            // progress visible while this loop holds the thread.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true); //so this holds the number
            procCounter++;

            Vector colsV = new Vector(1, 1);

            // ttype is glttype
            String ttype = stusRS.getString("glttype");
            ttype = (ttype != null) ? ttype.trim() : "";

            //rec is glvenno
            String rec = stusRS.getString("glvenno");
            rec = (rec != null) ? rec.trim() : "";

            // comment is glcomm
            String comm = stusRS.getString("glcomm");
            comm = (comm != null) ? comm.trim() : "";

            String recnum = stusRS.getString("recnum");
            recnum = (recnum != null) ? recnum.trim() : "";

            //desc is vevendor
            String desc = stusRS.getString("vevendor");
            desc = (desc != null) ? desc.trim() : "";
            // ref is glrefno
            String ref = stusRS.getString("glrefno");
            ref = (ref != null) ? ref.trim() : "";

            //Date
            String date = stusRS.getString("glpaydate");
            if (date == null) {
              date = "";
            }
            else {
              // Turns year-month-day, with any time after a space dropped, into month-day-year. A
              // value with fewer than three dash-separated parts throws and ends the pass.
              StringTokenizer str = new StringTokenizer(date, "-");
              String y = str.nextToken();
              y = y.trim();
              String m = str.nextToken();
              m = m.trim();
              String d = str.nextToken();
              d = d.trim();
              StringTokenizer str2 = new StringTokenizer(d, " ");
              d = str2.nextToken();
              d = d.trim();
              date = m + "-" + d + "-" + y;
            }

            count = stusRS.getString("count");
            count = (count != null) ? count.trim() : "";

            //fundbal is sum: reverse the sign, pad to width and give it two decimals
            String fundbal = stusRS.getString("sum");
            fundbal = (fundbal != null) ? fundbal.trim() : "";
            // The sign is flipped, then the amount gets two spaces on the left for each character
            // short of 8 before the dot (the minus counts), and the decimals are filled to two.
            // Example: "12.5" becomes "-12.5", whose "-12" part is 3 long, so ten spaces are
            // added, giving "          -12.50". Blank or a bare "-" is left unchanged, and more
            // than two decimals are kept as they are.
            if (fundbal.equals("") || fundbal.equals("-")) {}
            else {
              if (fundbal.substring(0, 1).equals("-")) {
                fundbal = fundbal.substring(1);
              }
              else {
                fundbal = "-" + fundbal;
              }
              try {
                StringTokenizer st = new StringTokenizer(fundbal, ".");
                int lenght = st.countTokens();
                String k = st.nextToken();
                int hund = k.length();
                for (int i = hund; i < 8; i++) {
                  fundbal = "  " + fundbal;
                }
                if (lenght == 2) {
                  String p = st.nextToken();
                  int zeros = p.length();
                  for (int n = zeros; n < 2; n++) {
                    fundbal = fundbal + "0";
                  }
                }
                else {
                  fundbal = fundbal + ".00";
                }
              }
              catch (Exception eir) {
                System.out.println("Fund Balance did not convert");
              }
            }

            colsV = new Vector(1, 1);

            System.out.println("holdingvenno: 10,11>" + holdingvenno + "< rec: >" + rec + "<");
            // Rows are grouped by vendor number, and checkno advances when the vendor changes.
            // Within one vendor the counts are summed in total; once it passes 13 each row gets a
            // new number, and at exactly 14 it restarts from zero. The first row of the pass keeps
            // the checkno passed in. Example: counts 10 then 4 for one vendor give total 14, so
            // the second row gets checkno+1 and total returns to 0.
            if (holdingvenno.equals(rec)) {
              // Integer.parseInt throws on an empty or non-numeric count. That ends the whole pass
              // in the catch below, keeping rows already added but skipping the checkno step after
              // the loop and the dialog dispose.
              total = total + Integer.parseInt(count);
              System.out.println("total 10,11:>" + total + "<");
              if (total > 13) {
                checkno = checkno + 1;
              }
              if (total == 14) {
                total = 0;
              }
            }
            else if (holdingvenno.equals("")) {
              holdingvenno = rec;
              total = Integer.parseInt(count);
            }
            else {
              checkno = checkno + 1;
              total = 0;
              holdingvenno = rec;
            }

            String checkNO = String.valueOf(checkno);
            System.out.println("10,11 check ckNO " + checkNO.length() + " " + zeroADD + " " + checkNO);
            // Exactly zeroADD zeros are prefixed whatever the length, so checkno 57 with zeroADD 3
            // gives "00057".
            for (int i = 0; i < zeroADD; i++) {
              checkNO = "0" + checkNO;
            }

            // Same ten-cell order as the '12' rows below, so change both together.
            colsV.addElement(ttype);
            colsV.addElement(checkNO);
            colsV.addElement(date);
            colsV.addElement(desc);
            colsV.addElement(fundbal);
            colsV.addElement(rec);
            colsV.addElement(ref);
            colsV.addElement(count);
            colsV.addElement(comm);
            colsV.addElement(recnum);
            returnV.addElement(colsV);
          }
          while (stusRS.next());
          // After the first pass, checkno is moved past the last number used so the '12' rows
          // start on a fresh check.
          checkno++;
        }
        processDialog.dispose();

      }
      catch (Exception ioi) {
        System.out.println("NO '11' or '10' checks" + ioi);
      }
      total = 0;
      holdingvenno = "";
      try {
        if (temp.first()) { //now the '12' records, after the others
          do {
            Vector colsV = new Vector(1, 1);
            //ttype
            String ttype = temp.getString("glttype");
            ttype = ( ttype == null ) ? ttype = "" : ttype.trim();
            //vendor number
            String rec = temp.getString("glvenno");
            rec = rec == null ? rec = "" : rec.trim();

            //misc vendor name
            String desc = temp.getString("glmiscvendname");
            desc = desc == null ? desc = "" : desc.trim();

            //log ref no
            String ref = temp.getString("glrefno");
            ref = ref == null ? ref = "" : ref.trim();

            String recnum = temp.getString("recnum");
            recnum = (recnum != null) ? recnum.trim() : "";

            //log cmt
            String comm = temp.getString("glcomm");
            comm = (comm != null) ? comm.trim() : "";

            //logdate
            String date = temp.getString("glpaydate");
            if (date == null) {
              date = "";
            }
            else {
              StringTokenizer str = new StringTokenizer(date, "-");
              String y = str.nextToken();
              y = y.trim();
              String m = str.nextToken();
              m = m.trim();
              String d = str.nextToken();
              d = d.trim();
              StringTokenizer str2 = new StringTokenizer(d, " ");
              d = str2.nextToken();
              d = d.trim();
              date = m + "-" + d + "-" + y;
            }

            count = temp.getString("count");
            count = (count != null) ? count.trim() : "";

            //reverse the sign, pad to width and give it two decimals
            String fundbal = temp.getString("sum");
            fundbal = (fundbal != null) ? fundbal.trim() : "";
            if (fundbal.equals("") || fundbal.equals("-")) {
            }
            else {
              if (fundbal.substring(0, 1).equals("-")) {
                fundbal = fundbal.substring(1);
              }
              else {
                fundbal = "-" + fundbal;
              }
              try {
                StringTokenizer st = new StringTokenizer(fundbal, ".");
                int lenght = st.countTokens();
                String k = st.nextToken();
                int hund = k.length();
                for (int i = hund; i < 8; i++) {
                  fundbal = "  " + fundbal;
                }
                if (lenght == 2) {
                  String p = st.nextToken();
                  int zeros = p.length();
                  for (int n = zeros; n < 2; n++) {
                    fundbal = fundbal + "0";
                  }
                }
                else {
                  fundbal = fundbal + ".00";
                }
              }
              catch (Exception eir) {
                System.out.println("Fund Balance did not convert" + eir);
              }
            }

            colsV = new Vector(1, 1);

            System.out.println("holdingvenno: 12>" + holdingvenno + "< rec: >" + desc + "<");
            // This pass groups by the misc vendor name instead of the vendor number, and total is
            // never reset at 14, so once it passes 13 each further row with the same name advances
            // checkno.
            if (holdingvenno.equals(desc)) {
              total = total + Integer.parseInt(count);
              System.out.println("total 12:>" + total + "<");
              if (total > 13) {
                checkno = checkno + 1;
              }
            }
            else if (holdingvenno.equals("")) {
              holdingvenno = desc;
              total = Integer.parseInt(count);
            }
            else {
              checkno = checkno + 1;
              total = 0;
              holdingvenno = desc;
            }

            String checkNO = String.valueOf(checkno);
            System.out.println("12 check ckNO " + checkNO.length() + " " + zeroADD + " " + checkNO);
            for (int i = 0; i < zeroADD; i++) {
              checkNO = "0" + checkNO;
            }

            colsV.addElement(ttype);
            colsV.addElement(checkNO);
            colsV.addElement(date);
            colsV.addElement(desc);
            colsV.addElement(fundbal);
            colsV.addElement(rec);
            colsV.addElement(ref);
            colsV.addElement(count);
            colsV.addElement(comm);
            colsV.addElement(recnum);
            returnV.addElement(colsV);

          }
          while (temp.next());

        }
        return returnV;
      }
      catch (Exception ex) {
        System.out.println("no '12' records");
        return returnV;
      }

    }
    catch (Exception convertRSEx) {
      System.out.println("Error 4559: in 'createCheckList', exception convertRSEx is:  " + convertRSEx);
      return returnV;
    }
  }

  /**
   * Builds account rows of eight cells (check no, amount, account, date, vendor name, PO, ref,
   * description), then a blank row and a total row. Returns an empty list if the result set is
   * null, cannot be positioned or has no rows.
   */
  Vector createCheckList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {

      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDepositList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }

      if (stusRS.first()) { //ResultSet converted
        double total = 0.00;
        String rec = "0";

        showProcessingMsg();

        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {

          processLabel.setText(" Processing record " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true); //so this holds the number
          procCounter++;

          Vector colsV = new Vector(1, 1);
          //acct
          String acc = stusRS.getString("glaccount"); //glaccount
          acc = (acc != null) ? acc.trim() : "";
          //ven
          String ven = stusRS.getString("glvenno");
          ven = (ven != null) ? ven.trim() : "";
          //schnum
          String schnum = stusRS.getString("glschool");
          schnum = (schnum != null) ? schnum.trim() : "";
          //distnum
          String disnum = stusRS.getString("gldistrict");
          disnum = (disnum != null) ? disnum.trim() : "";

          //account description
          String desc = getDesc(acc, schnum, disnum);
          //vendor
          if (ven.equals("") || ven.equals("99999")) {}
          else {

            //Get Vendors
            String query = "Select vevendor from vendor where vevenno ='" +
                ven.replace("'", "''") + "' AND ( veschool IN ( '" + schnum.replace("'", "''") +
                "' ,'700',' ','') OR  veschool is null ) AND vedistrict = '" +
                disnum.replace("'", "''") + "' ";
            // Single quotes are doubled before going into the query. A vendor matches when its
            // school is the row's school, '700', blank, empty or null, and its district is the
            // row's.
            try {
              tmpRS = dlink.executeQuery(query, false);
            }
            catch (Exception io) {
              System.out.println(query);
              System.out.println("Error at : " + io);
            }
            if (tmpRS.first()) {
              rec = tmpRS.getString("vevendor");
              rec = rec.trim();
            }
            else {
              rec = "NO VENDOR RECORD.";
            }
          }
          if (ven.equals("99999")) {
            rec = stusRS.getString("glmiscvendname");
            if (rec == null) {
              rec = "NO VENDOR RECORD.";
            }
            rec = rec.trim();
          }
          //end vendor tag

          if (rec.length() > 10) {
            // Names longer than ten characters are cut to nine, and a name of exactly ten is kept
            // whole.
            rec = rec.substring(0, 9);
          }

          // ckno is glckno
          String ckno = stusRS.getString("glckno");
          ckno = (ckno != null) ? ckno.trim() : "";
          // po is glponumber
          String po = stusRS.getString("glponumber");
          po = (po != null) ? po.trim() : "";

          //ref is glrefno
          refno = stusRS.getString("glrefno");
          refno = (refno != null) ? refno.trim() : "";

          String recNUM = stusRS.getString("recnum");
          recNUM = (recNUM != null) ? recNUM.trim() : "";

          String date = stusRS.getString("glpaydate");
          if (date == null) {
            date = "";
          }
          else {
            StringTokenizer str = new StringTokenizer(date, "-");
            String y = str.nextToken();
            y = y.trim();
            String m = str.nextToken();
            m = m.trim();
            String d = str.nextToken();
            d = d.trim();
            StringTokenizer str2 = new StringTokenizer(d, " ");
            d = str2.nextToken();
            d = d.trim();
            date = m + "-" + d + "-" + y;
          }

          String fundbal = stusRS.getString("glfundbal");
          fundbal = (fundbal != null) ? fundbal.trim() : "";
          // Unlike the check lists, the sign is kept here, and padding and decimals follow the
          // same rule.
          if (!fundbal.equals("")) {
            try {
              StringTokenizer st = new StringTokenizer(fundbal, ".");
              int lenght = st.countTokens();
              String k = st.nextToken();
              int hund = k.length();
              for (int i = hund; i < 8; i++) {
                fundbal = "  " + fundbal;
              }
              if (lenght == 2) {
                String p = st.nextToken();
                int zeros = p.length();
                for (int n = zeros; n < 2; n++) {
                  fundbal = fundbal + "0";
                }
              }
              else {
                fundbal = fundbal + ".00";
              }
            }
            catch (Exception eir) {
              System.out.println("Fund Balance did not convert" + eir);
            }
          }colsV = new Vector(1, 1);
          colsV.addElement(ckno);
          colsV.addElement(fundbal);
          colsV.addElement(acc);
          colsV.addElement(date);
          // Double.parseDouble ignores the padding spaces, but an empty amount throws. The catch
          // below then shows the error dialog and returns the rows built so far without the total
          // rows, leaving the processing dialog open.
          total = total + Double.parseDouble(fundbal);
          colsV.addElement(rec);
          colsV.addElement(po);
          colsV.addElement(refno);
          colsV.addElement(desc);

          returnV.addElement(colsV);
        }
        while (stusRS.next());

        processDialog.dispose();

        // The blank row and the total row carry eight cells to match the data rows. "Total:" sits
        // under the date and the sum under the vendor name.
        Vector colsV = new Vector(1, 1);
        String totalS = getChop(total);

        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");

        returnV.addElement(colsV);

        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("Total:");
        colsV.addElement(totalS);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);

        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      convertRSEx.printStackTrace();
      System.out.println("Error 545: in 'createAccountList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to convert account information. 9Error: " + convertRSEx, true);
    }
    return returnV;
  }

  /**
   * Rebuilds the close-out table from tablesInfoV, with closeHeadersV as headers, replacing the
   * old scroll pane. Any exception is only printed, which can leave the panel empty.
   */
  void createClose(Vector tablesInfoV) {

    try {
      try {
        // Either component may be absent on the first call, so failures here are ignored.
        myTablePanel.remove(myTblScroll);
        myTablePanel.remove(alpha);
      }
      catch (Exception scrollRmEx) {}

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      myTblModel = new miscTableHide(tablesInfoV, closeHeadersV);
      //get TableSorter for table
      myTblModel.setCellEdit(true);
      tableSorter = new fiTableSorter(myTblModel);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.
          SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);

      currentName = getSite();
      setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());

      JLabel nameL = new JLabel("End of Year Close Out Process", SwingConstants.LEADING);
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      nameL.setForeground(Color.red);

      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);

      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(330, 400));
      myTable.addKeyListener(this);
      setColumnSizes27(0);
      // This replaces the single-interval mode set above on both the row and column selection
      // models, so only one cell can be selected.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) {
              return;
            }

            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");
            }
            else {
              colu = myTable.getSelectedColumn();
              row = myTable.getSelectedRow();
              // selecting a cell in column 3 toggles its "ZERO" mark
              if (colu == 3) {
                String val = myTable.getValueAt(row, colu).toString().trim();
                if (val.equals("ZERO")) {
                  myTable.setValueAt("", row, colu);
                }
                else {
                  myTable.setValueAt("ZERO", row, colu);
                }
                myTable.repaint();
                myTable.revalidate();
              }

            }
          }
        });
      }

      if (ALLOW_COLUMN_SELECTION) { // true by default
        ListSelectionModel colSM =
            myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) {
              return;
            }

            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            }
            else {
              colu = myTable.getSelectedColumn();
              row = myTable.getSelectedRow();
            }
          }
        });
      }

      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }

        });
      }

      //Add the scroll pane to this panel.
      myTablePanel.add(myTblScroll, BorderLayout.EAST);
      myTablePanel.revalidate();

      myTablePanel.repaint();
    }

    catch (Exception allEx) {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
    }

  }

}
