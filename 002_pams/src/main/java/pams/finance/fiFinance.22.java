package pams.finance;
import java.awt.event.KeyListener;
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
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class fiFinance extends JFrame
    implements TableColumnModelListener, ListSelectionListener, MouseListener,
               TableModelListener, KeyListener, Printable {


  /**
   * When true, createBankList leaves the Acc Payable summary row blank.
   */
  boolean clearflag = false;
  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel; // Job label / pbar
  JPanel processPanel2; // holds processlabel
  ResultSet tmpRS;
  DataLink dlink =null;
  /**
   * Must hold "mm-dd-yyyy" before createBankList sees a typed record. Month and year are read by
   * position, so the empty default throws.
   */
  String fiscalStart = "";
  /**
   * Builds 16-column table rows in this order: an opening-balance row, a blank row, one row per
   * data record, a blank row, an "End Balance" row, a blank row, and an "Acc Payable" row.
   * Per-record columns are flag, type, check no, date, vendor, then the amount in exactly one of
   * columns 5-8 by type, running balance, ref no, record no, sent date and receipt.
   */
  Vector createBankList(ResultSet data, ResultSet entamt, ResultSet negative,
                        ResultSet positive, ResultSet summary) {
    String balanceS = "";
    String begbal = "";
    String receiptNo = "";

    Vector returnV = new Vector(1,1);
    try {
      if (data != null) {
        try {
          // A failure here is only logged; the checked first() call below decides whether records
          // are processed.
          data.first();
        }
        catch (Exception convertFirstEx) {
          System.out.println("Error 35 stusRS: in 'createBankList', exception convertFirstEx is:  " + convertFirstEx);
        }
        Vector colsV = new Vector(1,1);
        double total = 0.00;
        double balance = 0.0;
        entamt.first();
        begbal = entamt.getString("sum");
        begbal = begbal != null ? begbal.trim() : "0";
        negative.first();
        String sub = negative.getString("sum");
        sub = sub != null ? sub.trim() : "0";
        positive.first();
        String add = positive.getString("sum");
        add = add != null ? add.trim() : "0";
        // Opening balance is the sum of the three "sum" values, each taken as 0 when null. For
        // example, 1000 + -200 + 50 gives 850.
        double hold = Double.parseDouble(begbal) + Double.parseDouble(sub) + Double.parseDouble(add);
        begbal = String.valueOf(hold);
        if (!begbal.equals("")) begbal = this.getChop(hold);
        colsV = new Vector(1,1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement(begbal);
        colsV.addElement(begbal);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.add(colsV);
        colsV = new Vector(1,1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.add(colsV);
        try {
          // Needs a scrollable ResultSet: last() gives the row count for the progress bar, and
          // first() rewinds before the loop.
          if (data.first()) {
            this.showProcessingMsg();
            data.last();
            int rows = data.getRow();
            pbar.setMaximum(rows);
            int procCounter = 1;

            data.first();

            do {
              processLabel.setText(" Processing record "+procCounter + " of " + rows);
              processPanel2.repaint();
              pbar.setValue(procCounter);
              // Paints the panel directly instead of queuing a repaint, so progress shows while
              // this loop holds the thread.
              processPanel.paint(processPanel.getGraphics());
              pbar.setStringPainted(true);
              procCounter++;
              String ttype = data.getString("glttype");
              ttype = ttype != null ? ttype.trim() : "";
              String ckno = data.getString("glckno");
              ckno = ckno != null ? ckno.trim() : "";
              int hund = ckno.length();
              // Left-pads the check number with spaces to 8 characters so check numbers
              // right-align; longer values are kept as is.
              for (int i = hund; i < 8; i++) {
                ckno = " " + ckno;
              }
              String flag = data.getString("glclearflag");
              flag = flag != null ? flag.trim() : "";
              String account = data.getString("glaccount");
              account = account != null ? account.trim() : "";
              String venRef = data.getString("glrefno");
              venRef = venRef != null ? venRef.trim() : "";
              String sent = data.getString("glsentdate");
              sent = sent != null ? sent.trim() : "";
              String rec = data.getString("recnum");
              rec = rec != null ? rec.trim() : "";
              String venNum = data.getString("glvenno");
              venNum = venNum != null ? venNum.trim() : "";
              receiptNo = data.getString("glreceipt");
              receiptNo = receiptNo != null ? receiptNo.trim() : "";
              String schnum = data.getString("glschool");
              schnum = schnum != null ? schnum.trim() : "";
              String disnum = data.getString("gldistrict");
              disnum = disnum != null ? disnum.trim() : "";
              // Vendor column: "99999" shows the miscellaneous vendor name, and an empty or "0"
              // number shows getDesc's text. Any other number is looked up, and if no row matches,
              // the number itself stays.
              if (venNum.equals("99999")) {
                venNum = data.getString("glmiscvendname");
                venNum = venNum != null ? venNum.trim() : "";
              }
              else if (venNum.equals("") || venNum.equals("0")) {
                venNum = getDesc(account, schnum, disnum);
              }
              else {
                 // Every value is passed through sqlLiteral because it is spliced into a quoted
                 // SQL literal.
                 String query = "Select vevendor from vendor where vevenno ='" + sqlLiteral(venNum) + "'" +
                                   " AND ( veschool IN ( '"+sqlLiteral(schnum)+"' ,'700',' ','') " +
                                   "OR  veschool is null) AND vedistrict = '" + sqlLiteral(disnum) + "' ";
                try {
                   tmpRS = dlink.executeQuery(query,false);
                } catch(Exception io){
                   System.out.println(query);
                   System.out.println("Error at : "+io);
                }
                if (tmpRS.first()) {

                  venNum = tmpRS.getString("vevendor");
                  venNum = venNum != null ? venNum.trim() : "";
                }
              }
              String date = data.getString("glpaydate");
              if (date == null) {
                date = "";
              }
              else {
                // glpaydate arrives as "yyyy-mm-dd" with an optional time after a space. The time
                // is dropped and the result is reordered to "mm-dd-yyyy".
                StringTokenizer str = new StringTokenizer(date, "-");
                String y2 = str.nextToken();
                y2 = y2.trim();
                String m2 = str.nextToken();
                m2 = m2.trim();
                String d2 = str.nextToken();
                d2 = d2.trim();
                StringTokenizer str2 = new StringTokenizer(d2, " ");
                d2 = str2.nextToken();
                d2 = d2.trim();
                date = m2 + "-" + d2 + "-" + y2;
              }
              String fundbal = data.getString("glfundbal");
              fundbal = fundbal != null ? fundbal.trim() : "";
              if (!fundbal.equals("")) {
                try {
                  int len = 0;
                  int zeros = 0;
                  String z = "0";
                  StringTokenizer st = new StringTokenizer(fundbal, ".");
                  len = st.countTokens();
                  String k = st.nextToken();
                  // Prepends two spaces per missing integer digit up to 8, then pads the fraction
                  // to two places. "12.5" gets 12 spaces and becomes "12.50"; "12" becomes
                  // "12.00". Double.parseDouble ignores the leading spaces, so the padded text is
                  // still summed below.
                  hund = k.length();
                  for (int i = hund; i < 8; i++) {
                    fundbal = "  " + fundbal;
                  }
                  if (len == 2) {
                    String p = st.nextToken();
                    zeros = p.length();
                    for (int n = zeros; n < 2; n++) {
                      fundbal = fundbal + z;
                    }
                  }
                  else fundbal = fundbal + ".00";
                }
                catch (Exception eir) {
                  System.out.println("Fund Balance did not convert");
                }
              }
              colsV = new Vector(1,1);
              colsV.addElement(flag);
              colsV.addElement(ttype);
              colsV.addElement(ckno);
              colsV.addElement(date);
              colsV.addElement(venNum);
             // The next if for totaling up the payable
              if (ttype.equals("30") || ttype.equals("31") || ttype.equals("32") || ttype.equals("34")) {
                colsV.addElement(fundbal);
                // Date positions assume the converted "mm-dd-yyyy" form with two-digit month and
                // day, and fiscalStart in the same form. A shorter string throws and ends the
                // record loop.
                int payMonth = Integer.parseInt(date.substring(0,2));
                int payYear = Integer.parseInt(date.substring(6,10));
                int fisMonth = Integer.parseInt(this.fiscalStart.substring(0,2));
                int fisYear = Integer.parseInt(this.fiscalStart.substring(6,10));
                boolean calculate = true;
                // The payment counts toward the total only when its month and year are at or after
                // the fiscal start's month and year; the day is ignored. With fiscal start 07-01
                // of year Y, a 06 payment in Y is skipped, and a 07 payment in Y or any month in
                // Y+1 is added.
                if (payMonth > fisMonth && payYear < fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear == fisYear) calculate = true;
                else if (payMonth < fisMonth && payYear <= fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear <= fisYear) calculate = false;
                else calculate = true;
                if (calculate) total += Double.parseDouble(fundbal);
                // begbal has already been through getChop, so getChop's result must parse as a
                // plain number here. Types outside the four sets below leave balance at its
                // previous value.
                balance = Double.parseDouble(begbal) + total;
                balanceS = String.valueOf(balance);
                if (!balanceS.equals("")) balanceS = this.getChop(balance);
              }
              else colsV.addElement("");

              // This for totaling up the Adj for Encumbrance ( positive and negative )
              if (ttype.equals("10") || ttype.equals("11")||
                  ttype.equals("12") || ttype.equals("13") || ttype.equals("99")) {
                colsV.addElement(fundbal);
                int payMonth = Integer.parseInt(date.substring(0,2));
                int payYear = Integer.parseInt(date.substring(6,10));
                int fisMonth = Integer.parseInt(this.fiscalStart.substring(0,2));
                int fisYear = Integer.parseInt(this.fiscalStart.substring(6,10));
                boolean calculate = true;
                if (payMonth > fisMonth && payYear < fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear == fisYear) calculate = true;
                else if (payMonth < fisMonth && payYear <= fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear <= fisYear) calculate = false;
                else calculate = true;
                if (calculate) total += Double.parseDouble(fundbal);
                balance = Double.parseDouble(begbal) + total;
                balanceS = String.valueOf(balance);
                if (!balanceS.equals("")) balanceS = this.getChop(balance);
              }
              else colsV.addElement("");
              // This for totaling up the Adj Entries (positive)
              if (ttype.equals("21") || ttype.equals("40") || ttype.equals("23") ||
                  (ttype.equals("50") && Double.parseDouble(fundbal) > 0) ||
                  (ttype.equals("51") && Double.parseDouble(fundbal) > 0)) {
                colsV.addElement(fundbal);
                int payMonth = Integer.parseInt(date.substring(0,2));
                int payYear = Integer.parseInt(date.substring(6,10));
                int fisMonth = Integer.parseInt(this.fiscalStart.substring(0,2));
                int fisYear = Integer.parseInt(this.fiscalStart.substring(6,10));
                boolean calculate = true;
                if (payMonth > fisMonth && payYear < fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear == fisYear) calculate = true;
                else if (payMonth < fisMonth && payYear <= fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear <= fisYear) calculate = false;
                else calculate = true;
                if (calculate) total += Double.parseDouble(fundbal);
                balance = Double.parseDouble(begbal) + total;
                balanceS = String.valueOf(balance);
                if (!balanceS.equals("")) balanceS = this.getChop(balance);
              }
              else colsV.addElement("");
              // This for totaling up the Adj Entries (Negative)
              if (ttype.equals("20") || ttype.equals("22") ||
                  (ttype.equals("50") && Double.parseDouble(fundbal) < 0) ||
                  (ttype.equals("51") && Double.parseDouble(fundbal) < 0)) {
                colsV.addElement(fundbal);
                int payMonth = Integer.parseInt(date.substring(0,2));
                int payYear = Integer.parseInt(date.substring(6,10));
                int fisMonth = Integer.parseInt(this.fiscalStart.substring(0,2));
                int fisYear = Integer.parseInt(this.fiscalStart.substring(6,10));
                boolean calculate = true;
                if (payMonth > fisMonth && payYear < fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear == fisYear) calculate = true;
                else if (payMonth < fisMonth && payYear <= fisYear) calculate = false;
                else if (payMonth == fisMonth && payYear <= fisYear) calculate = false;
                else calculate = true;
                if (calculate) total += Double.parseDouble(fundbal);
                balance = Double.parseDouble(begbal) + total;
                balanceS = String.valueOf(balance);
                if (!balanceS.equals("")) balanceS = this.getChop(balance);
              }
              else colsV.addElement("");
               // Balance
              balanceS = String.valueOf(balance);
              if (!balanceS.equals("")) balanceS = this.getChop(balance);
              colsV.addElement(balanceS);
              colsV.addElement("");
              colsV.addElement(venRef);
              colsV.addElement("");
              colsV.addElement(rec);
              colsV.addElement(sent);
              colsV.addElement(receiptNo);
              returnV.addElement(colsV);
            }
            while (data.next());
            processDialog.dispose();
          }
        }
        catch (Exception er){
          System.out.println("is this my problem"+er);
        }
      }
      Vector colsV = new Vector(1,1);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      returnV.add(colsV);
      colsV = new Vector(1,1);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("End Balance");
      // balanceS stays empty when there are no data rows or no row matched a balanced type. Column
      // 10 repeats the opening balance.
      colsV.addElement(balanceS);
      colsV.addElement(begbal);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      returnV.add(colsV);
      summary.first();
      String detail = summary.getString("sum");
      // A null or empty sum shows as zero payable.
      if (detail == null || detail.equals("")) detail = "0.00";
      detail = detail.trim();
      double val = Double.parseDouble(detail);
      colsV = new Vector(1,1);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      returnV.add(colsV);
      String desc ="";
      String chop = "";
      // When clearflag is set, the Acc Payable row is kept but left blank.
      if (clearflag) {
         desc = ""; chop = "";
      } else {
         desc = "Acc Payable:";
         chop = this.getChop(val);
      }
      colsV = new Vector(1,1);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement(desc);
      colsV.addElement(chop);
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      colsV.addElement("");
      returnV.add(colsV);

    }
    catch (Exception convertRSEx) {
      System.out.println("Error end 28: in 'createBankList', exception convertRSEx is:  " + convertRSEx);
      convertRSEx.printStackTrace();
      myDialog = new showDialog(getContentPane(),"Unable to convert the Bank Recon. \n Error: "+convertRSEx,true);
    }
   return returnV;
  }

  /**
   * Holds the error dialog shown when createBankList fails.
   */
  showDialog myDialog;

  /**
   * Doubles each single quote so the value stays inside a SQL string literal, for example a'b
   * becomes a''b. Null is returned as null.
   */
  private static String sqlLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }

}
