package pams.finance;

import com.belbetec.PamsDataTypes.Util.StringUtil;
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

public class fiFinance extends JFrame implements  TableColumnModelListener,
                                                  ListSelectionListener,
                                                  MouseListener,TableModelListener,KeyListener,Printable  {
  boolean commentFlag          = false;
  /**
   * Rewritten in place from month/day/year to year-month-day during vendor lookups.
   */
  String dateFROM;
  /**
   * Lower bound of the beginning-balance query, separate from dateFROM.
   */
  String dateFrom;
  JLabel processLabel;
  JProgressBar pbar            = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;
  /**
   * Shared across records: a failed vendor query leaves the previous result in place.
   */
  ResultSet tmpRS;
  DataLink dlink               = null;
  String schoolNumberS         = "";
  String refno;
  String[] description         = new String[10];
  boolean first;
  String accountNumber         = "";
  showDialog myDialog;
  /**
   * Inclusive bounds for gldistrict and glschool, compared as strings.
   */
  String DistrictTo;
  String DistrictFrom;
  String SchoolTo;
  String SchoolFrom;
  boolean hasKP                = false;
  /**
   * Creates report vector list
   * @param HOLDdate last posting date included in the beginning balance
   * @param stusRS rs of ledger records
   * @param repType report type
   * @return Vector two-dimensional vector of records
   */
  Vector createReportList(String HOLDdate,ResultSet stusRS, int repType) {
    // The shape of the result depends on repType. Types 1 and 3 give 13-column rows: a leading
    // blank row, one detail row per ledger record, a "*TOTAL" row plus a blank row per account,
    // and a final "GRAND TOTAL" row. Type 6 gives one summary row per account plus a grand total.
    // Types 2 and 5 give a flat list alternating account number and ending balance, not rows. Any
    // other type gives one-element rows holding each account's ending balance.
    Vector returnV = new Vector(1,1);
    try {
      if (stusRS != null)  {
        try {
          // On a forward-only result set first() throws, and an empty report is returned.
          stusRS.first();
        }
        catch (Exception convertFirstEx) {
          System.out.println("Error 346: in 'createPostList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }
        if (stusRS.first() == false) return returnV;
        else {
          Vector trialV = new Vector(1,1);
          Vector colsV = new Vector(1,1);
          Vector sumV = new Vector(1,1);
          if (repType==1 || repType == 3) {
            trialV = new Vector(1,1);
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            trialV.addElement("");
            returnV.addElement(trialV);
          }
          // These locals shadow the fields of the same names. "00000" only serves as a starting
          // value that differs from the first real account.
          String accountNumber = "00000";
          String start = "";
          double monthlyTotal = 0.00;
          double beginningBalance = 0.00;
          double endFunds = 0.00;
          double endTotal = 0.00;
          String previousAccount = "0";
          double mraTotal = 0.00;
          double meaTotal = 0.00;
          double meeTotal = 0.00;
          double mrrTotal = 0.00;
          double mra = 0.00;
          double mea = 0.00;
          double mrr = 0.00;
          double mee = 0.00;
          double begFunds = 0.00;
          boolean first = true;
          String begbal = "0.00";
          String description = "";
          String beginningBalanceS = "";
          String monthlyTotalS = "0.00";
      showProcessingMsg();
      // Moves to the last row to count rows for the progress bar, then rewinds. The do-while may
      // read the current row first because line 64 already proved there is at least one row.
      stusRS.last();
      int rows = stusRS.getRow();
          pbar.setMaximum(rows);
      int procCounter = 1;
      stusRS.first();
      do {
            // Reset for every record, so only the first detail row of an account shows the queried
            // beginning balance; later rows of the same account show an unpadded "0.00".
            begbal = "0.00";
        processLabel.setText(" Processing record "+procCounter+ " of "+rows);
        processPanel2.repaint();
        pbar.setValue(procCounter);
        // Paints at once instead of only queueing a repaint. Queued repaints would not be handled
        // while this loop holds the event dispatch thread.
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true);
        procCounter++;
        String ttype = stusRS.getString("glttype");
                ttype = (ttype == null)? "" : ttype.trim();
            String account = stusRS.getString("glaccount");
              account = (account == null)? "" : account.trim();
        System.out.println("account : " + account);
        String refno = stusRS.getString("glrefno");
          refno = (refno == null)? "" : refno.trim();
        String vouch = "";
                if (ttype.equals("30") || ttype.equals("31") ||ttype.equals("32") ||ttype.equals("33")||ttype.equals("34"))vouch = stusRS.getString("glreceipt");
                else vouch = stusRS.getString("glvoucher");
                vouch = (vouch == null)? "" : vouch.trim();
        String date = stusRS.getString("glpaydate");
          date = (date == null)? "" : date.trim();

          if(date.length()>10)date = date.substring(0,10);
          String ckno = stusRS.getString("glckno");
            ckno = (ckno == null)? "" : ckno.trim();
        String schnum = stusRS.getString("glschool");
          schnum = (schnum == null)? "" : schnum.trim();
        String disnum = stusRS.getString("gldistrict");
          disnum = (disnum == null)? "" : disnum.trim();
              String hold2 = "";
              String query = "";
              if (commentFlag){
                hold2 = stusRS.getString("glcomm");
                hold2 = (hold2 == null)? "" : hold2.trim();
              }
              else {
               hold2 = stusRS.getString("glvenno");
                hold2 = (hold2 == null)? "" : hold2.trim();
                // Vendor number 99999 takes its name from glmiscvendname instead of the vendor
                // table.
                if (hold2.equals("99999")) {
                  hold2 = stusRS.getString("glmiscvendname");
                    hold2 = (hold2 == null)? "" : hold2.trim();
                }
                else if (hold2.equals(""));
                else {
                  // Matches vendors of the record's school, of school 700, with a blank or empty
                  // school, or with no school. Single quotes are doubled for the SQL literal.
                  query = "Select vevendor from vendor where vevenno ='"+hold2.replace("'", "''")+"' AND (veschool IN ( '"+schnum.replace("'", "''")+"','700',' ','') OR veschool is null ) AND vedistrict = '" + disnum.replace("'", "''") + "' ";
                  try {
                    tmpRS = dlink.executeQuery(query,false);
                  }
                  catch (Exception io) {
                    System.out.println(query);
                    System.out.println("Error at : "  + io);
                  }
                  if (tmpRS.first()) {
                    hold2 = tmpRS.getString("vevendor");
                      hold2 = (hold2 == null)? "" : hold2.trim();
                  }
                  else {
                    String dateSTART = dateFROM;
                    try {
                      StringTokenizer str = new StringTokenizer(dateFROM,"/");
                      String mon = str.nextToken();
                      String date2 = str.nextToken();
                      String year = str.nextToken();
                      // This rewrite is stored back into the dateFROM field. Later records
                      // therefore fail the "/" split, which is caught, and keep the year-month-day
                      // form.
                      dateFROM = year +"-"+ mon+"-"+date2;
                    }
                    catch (Exception io) {
                      System.out.println("Date was already formatted");
                    }
                    try {
                      StringTokenizer str = new StringTokenizer(dateFROM,"-");
                      String year = str.nextToken();
                      String mon = str.nextToken();
                      int monI = Integer.parseInt(mon);
                      int yearI = Integer.parseInt(year);
                      if (monI < 7) yearI = yearI-1;
                      dateSTART = String.valueOf(yearI)+"-07-01";
                    }
                    catch (Exception io) {
                      System.out.println("Date was already formatted dateSTART");
                    }
                    // When no vendor matches, the account description appears in the vendor
                    // column.
                    hold2 = getDesc(account,schnum,disnum);

                  }
                }
              }

              String desc = getDesc(account,schnum,disnum);
          // Beginning balances and per-account totals are triggered only when the account changes,
          // so records of one account must be contiguous in stusRS. Otherwise an account is split
          // into several totals and its beginning balance is counted more than once.
          if (account.equals(previousAccount));
          else {
          // ** get beg bal
              query = "select glentamt from gledger where glaccount ='"+account.replace("'", "''")+"' and glttype = '01' "+
                          "and glpostdate >= '"+String.valueOf(dateFrom).replace("'", "''")+"' and glpostdate <= '"+String.valueOf(HOLDdate).replace("'", "''")+"' "+
                          "and (gldistrict >= '" + String.valueOf(DistrictFrom).replace("'", "''") + "' and gldistrict <= '" + String.valueOf(DistrictTo).replace("'", "''") + "') " +
                          "and (glschool >= '" + String.valueOf(SchoolFrom).replace("'", "''") + "' and glschool <= '" + String.valueOf(SchoolTo).replace("'", "''") + "') ";
              System.out.println(" starting balance query: " +query);
              ResultSet tmp = dlink.executeQuery(query,false);
          try {
            if ( tmp != null) {
              double begbali = 0.00;
              try {
                tmp.beforeFirst();
                while (tmp.next()) {
                  begbali += tmp.getDouble("glentamt");
                  System.out.println(begbali);
                }
              }
              catch (Exception convertFirstEx) {
                convertFirstEx.printStackTrace();
                begbal = "0.00";
                System.out.println("Error 54: in 'createPostList', exception convertFirstEx is:  " + convertFirstEx);
                // Returns only the rows built so far, and the processing dialog is left open.
                return returnV;
              }
              begbal = Double.toString(begbali);
                begbal = (begbal == null)? "0.00" : begbal.trim();
              System.out.println("Account: "+account+"  Beginning Balance = "+begbal);

            }
          }
          catch (Exception ek) {begbal = "0.00";}
          if (begbal.equals("")) ;
          else {
            try {
              // Right-aligns the amount by adding two spaces for each integer digit short of 8,
              // then pads the fraction to two digits. For example, "1234.5" becomes eight spaces
              // plus "1234.50". Double.parseDouble ignores the leading spaces, so the padded text
              // can still be parsed later.
              StringTokenizer st = new StringTokenizer(begbal,".");
              int len = st.countTokens();
              String k = st.nextToken();
              int hund = k.length();
              for (int i = hund; i < 8; i++ ){
                begbal ="  "+ begbal;
              }
              if (len == 2) {
                String p = st.nextToken();
                int zeros = p.length();
                for (int n = zeros; n < 2; n++) {
                  begbal+="0";
                }
              }
              else {
                begbal +=".00";
              }
              System.out.println("new begbal = "+begbal);
            }
             catch (Exception eir) {
               System.out.println("Beginning Balance did not convert");
                }

          }
          }
              previousAccount = account;
            String fundbal = stusRS.getString("glfundbal");
              fundbal = (fundbal == null)? "" : fundbal.trim();
              // An empty glfundbal is left empty. If such a row's type reaches one of the amount
              // columns below, Double.parseDouble("") throws, and the outer handler ends the whole
              // report with an error dialog.
              if (fundbal.equals(""));
              else {
                try {
                  StringTokenizer st = new StringTokenizer(fundbal,".");
                  int len = st.countTokens();
                  String k = st.nextToken();
                  int hund = k.length();
                  for (int i = hund; i < 8; i++ ){
                    fundbal ="  "+ fundbal;
                  }
                  if (len == 2) {
                    String p = st.nextToken();
                    int zeros = p.length();
                    for (int n = zeros; n < 2; n++) {
                      fundbal+="0";
                    }
                  }
                  else {
                    fundbal +=".00";
                  }
                }
                 catch (Exception eir) {
                   System.out.println("Fund Balance did not convert");
                 }
            }
            // A new account closes the previous one. Its total row is emitted (skipped before the
            // first account), and the running values restart from the new account's beginning
            // balance.
            if (account.equals(accountNumber));
            else {
                  if (first) ;
                  else {
                    if (repType == 1 || repType == 3) {
                      sumV = new Vector(1,1);
                      sumV.addElement("*TOTAL");
                      sumV.addElement(accountNumber);
                      sumV.addElement(description);
                      sumV.addElement("");
                      sumV.addElement("");
                      sumV.addElement("");
                      sumV.addElement(start);
                      sumV.addElement(getChop(mra));
                      mraTotal+=mra;
                      sumV.addElement(getChop(mrr));
                      mrrTotal+=mrr;
                      sumV.addElement(getChop(mea));
                      meaTotal+=mea;
                      sumV.addElement(getChop(mee));
                      meeTotal+=mee;
                      // normalize a negative zero total
                      if (meeTotal == -0.00) meeTotal = 0.00;
                      sumV.addElement(monthlyTotalS);
                      endTotal+=Double.parseDouble(monthlyTotalS);
                      sumV.addElement(beginningBalanceS);
                      endFunds+=Double.parseDouble(beginningBalanceS);
                      returnV.addElement(sumV);
                      // The same blank-row Vector instance is added after every total, so changing
                      // one copy changes them all.
                      returnV.addElement(trialV);
                    }
                    else if ( repType == 6) {
                      sumV = new Vector(1,1);
                      sumV.addElement(accountNumber);
                      sumV.addElement(description);
                      sumV.addElement(start);
                      sumV.addElement(getChop(mra));
                      mraTotal+=mra;
                      sumV.addElement(getChop(mrr));
                      mrrTotal+=mrr;
                      sumV.addElement(getChop(mea));
                      meaTotal+=mea;
                      sumV.addElement(getChop(mee));
                      meeTotal+=mee;
                      sumV.addElement(monthlyTotalS);
                      endTotal+=Double.parseDouble(monthlyTotalS);
                      sumV.addElement(beginningBalanceS);
                      endFunds+=Double.parseDouble(beginningBalanceS);
                      returnV.addElement(sumV);
                    }
                    else if (repType == 5 || repType == 2) {
                      returnV.addElement(accountNumber);
                      returnV.addElement(beginningBalanceS);
                      }
                    else {
                      sumV = new Vector(1,1);
                      sumV.addElement(beginningBalanceS);
                      returnV.addElement(sumV);
                    }
                  }
                  // From here beginningBalance is the account's running balance, starting at the
                  // queried figure; every posting below adds to it.
                  beginningBalance = Double.parseDouble(begbal);
                  start = begbal;
                  begFunds += beginningBalance;
                  monthlyTotal = 0.00;
                  accountNumber = account;
                  description = desc;
                  mee = 0.00;
                  mra = 0.00;
                  mrr = 0.00;
                  mea = 0.00;
                  first = false;
            }
            if (repType == 1 || repType == 3) {
              colsV = new Vector(1,1);
            // The first detail cell shows "BEGINNING BAL" plus the description when there is no
            // check number, the reference number for a zero amount, and otherwise the vendor name
            // or comment.
            if (ckno.equals(""))colsV.addElement("BEGINNING BAL"+desc);
                  else if(fundbal.trim().equals("0") || fundbal.trim().equals("0.00"))
                  colsV.addElement(refno);
               else colsV.addElement(hold2);
            colsV.addElement(account);
            colsV.addElement(desc);
            colsV.addElement(date);
              colsV.addElement(vouch);
            colsV.addElement(ckno);
            colsV.addElement(begbal);
            }
          // Each ledger type falls into at most one of the four amount columns: 21, 40, 23 and
          // non-negative 50/51 go to mra; 30, 31, 32 and 34 go to mrr; 20, 22 and negative 50/51
          // go to mea; 10-13 and 99 go to mee. Each check adds either the amount or a blank, so
          // detail rows always have 7 + 4 + 2 = 13 cells, matching the blank row.
          if (ttype.equals("21") || ttype.equals("40") || ttype.equals("23") || (ttype.equals("50") && (Double.parseDouble(fundbal) >=0.00))||(ttype.equals("51") && (Double.parseDouble(fundbal) >=0.00))) {
            if (repType == 1 || repType == 3) colsV.addElement(fundbal);
              System.out.println(monthlyTotal+" + "+Double.parseDouble(fundbal)+" = " + (monthlyTotal+Double.parseDouble(fundbal)));
            // The running totals are replaced by their getChop text before each addition, so the
            // next sum starts from the value as displayed.
            String mt = getChop(monthlyTotal);
              monthlyTotal = Double.parseDouble(mt);
              monthlyTotal+=Double.parseDouble(fundbal);
              String bbb = getChop(beginningBalance);
              beginningBalance = Double.parseDouble(bbb);
              beginningBalance+=Double.parseDouble(fundbal);
                mra+=Double.parseDouble(fundbal);
            }
          else if(repType == 1 || repType == 3) colsV.addElement("");
          if (ttype.equals("30") || ttype.equals("31") ||ttype.equals("32") || ttype.equals("34")) {
            if (repType == 1 || repType == 3) colsV.addElement(fundbal);
            monthlyTotal+=Double.parseDouble(fundbal);
              System.out.println(monthlyTotal + " " + fundbal + " " +Double.parseDouble(fundbal));
            String bb = getChop(beginningBalance);
            beginningBalance = Double.parseDouble(bb);
            beginningBalance+=Double.parseDouble(fundbal);
              mrr+=Double.parseDouble(fundbal);
            }
          else if(repType == 1 || repType == 3) colsV.addElement("");
          if (ttype.equals("20") || ttype.equals("22") || (ttype.equals("50") && (Double.parseDouble(fundbal) < 0.00))||(ttype.equals("51") && (Double.parseDouble(fundbal) < 0.00))) {
            if (repType == 1 || repType == 3) colsV.addElement(fundbal);
              System.out.println("monthlyTotal = " +monthlyTotal + " " + fundbal + " " +Double.parseDouble(fundbal));
            monthlyTotal+=Double.parseDouble(fundbal);
              System.out.println(monthlyTotal + " " + fundbal + " " +Double.parseDouble(fundbal));
            String bbbb = getChop(beginningBalance);
            beginningBalance = Double.parseDouble(bbbb);
            beginningBalance+=Double.parseDouble(fundbal);
              mea+=Double.parseDouble(fundbal);
            }
          else if(repType == 1 || repType == 3) colsV.addElement("");
          if (ttype.equals("10") || ttype.equals("11") ||ttype.equals("12") || ttype.equals("13") || ttype.equals("99")) {
            if (repType == 1 || repType == 3) colsV.addElement(fundbal);
            // Only the mee types run the amount itself through getChop before adding it.
            fundbal = getChop(Double.parseDouble(fundbal));
            monthlyTotal+=Double.parseDouble(fundbal);
            String hold3 = getChop(beginningBalance);
            beginningBalance = Double.parseDouble(hold3);
            beginningBalance+=Double.parseDouble(fundbal);
              mee+=Double.parseDouble(fundbal);

            }
          else if(repType == 1 || repType == 3) colsV.addElement("");

          monthlyTotalS = getChop(monthlyTotal);
          beginningBalanceS = getChop(beginningBalance);
          if (repType == 1 || repType == 3) {
            // Matches getChop's exact padded zero text. A change in getChop's width would make
            // zero totals print instead of appearing blank.
            if(monthlyTotalS.equals("              0.00"))colsV.addElement("");
            else colsV.addElement(monthlyTotalS);
            colsV.addElement(beginningBalanceS);
            returnV.addElement(colsV);
            }
         }
        while (stusRS.next());
              // The last account's total is never emitted inside the loop, because no later
              // account change triggers it. Its amounts are therefore added to the grand totals
              // here.
              processDialog.dispose();
            mraTotal+=mra;
            mrrTotal+=mrr;
            meaTotal+=mea;
            meeTotal+=mee;
            endTotal+=Double.parseDouble(monthlyTotalS);
            endFunds+=Double.parseDouble(beginningBalanceS);
            String endFund = getChop(endFunds);
            System.out.println("endTotal = "+endTotal+" endFunds = "+ endFunds + " endFund = "+endFund );
            if (repType == 1 || repType == 3) {
              sumV = new Vector(1,1);
              sumV.addElement("*TOTAL");
              sumV.addElement(accountNumber);
              sumV.addElement(description);
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement(start);
              sumV.addElement(getChop(mra));
              sumV.addElement(getChop(mrr));
              sumV.addElement(getChop(mea));
              sumV.addElement(getChop(mee));
              StringTokenizer dec = new StringTokenizer(monthlyTotalS,".");
              if (dec.countTokens() == 2 ) {
                String j = dec.nextToken();
                String r = dec.nextToken();
                if (r.length() > 2) {
                  String k = r.substring(1,3);
                  monthlyTotalS = j +"."+k;
                }
              }
              sumV.addElement(monthlyTotalS);
              StringTokenizer dec2 = new StringTokenizer(beginningBalanceS, ".");
              if (dec2.countTokens() == 2 ){
                String w = dec2.nextToken();
                String e = dec2.nextToken();
                if (e.length() > 2) {
                 String d = e.substring(1,3);
                 beginningBalanceS = w +"."+d;
                }
              }
              sumV.addElement(beginningBalanceS);
              returnV.addElement(sumV);
              returnV.addElement(trialV);
              sumV = new Vector(1,1);
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement("");
              sumV.addElement("GRAND TOTAL");
              // begFunds is the sum of every account's beginning balance; endFund is the sum of
              // every account's ending balance.
              sumV.addElement(getChop(begFunds));
              sumV.addElement(getChop(mraTotal));
              sumV.addElement(getChop(mrrTotal));
              sumV.addElement(getChop(meaTotal));
              sumV.addElement(getChop(meeTotal));
              sumV.addElement(getChop(endTotal));
              sumV.addElement(endFund);
              returnV.addElement(sumV);
            }
            else if (repType == 6) {
              sumV = new Vector(1,1);
              sumV.addElement(accountNumber);
              sumV.addElement(description);
              sumV.addElement(start);
              sumV.addElement(getChop(mra));
              sumV.addElement(getChop(mrr));
              sumV.addElement(getChop(mea));
              sumV.addElement(getChop(mee));
              StringTokenizer dec = new StringTokenizer(monthlyTotalS,".");
              if (dec.countTokens() == 2 ) {
                String j = dec.nextToken();
                String r = dec.nextToken();
                if (r.length() > 2) {
                  String k = r.substring(1,3);
                  monthlyTotalS = j +"."+k;
                }
              }
              sumV.addElement(monthlyTotalS);
              StringTokenizer dec2 = new StringTokenizer(beginningBalanceS,".");
              if (dec2.countTokens() == 2 ) {
                String w = dec2.nextToken();
                String e = dec2.nextToken();
                if (e.length() > 2) {
                  String d = e.substring(1,3);
                  beginningBalanceS = w +"."+d;
                }
              }
              sumV.addElement(beginningBalanceS);
              returnV.addElement(sumV);
              sumV = new Vector(1,1);
              sumV.addElement("");
              sumV.addElement("GRAND TOTAL");
              sumV.addElement(getChop(begFunds));
              sumV.addElement(getChop(mraTotal));
              sumV.addElement(getChop(mrrTotal));
              sumV.addElement(getChop(meaTotal));
              sumV.addElement(getChop(meeTotal));
              sumV.addElement(getChop(endTotal));
              sumV.addElement(endFund);
              returnV.addElement(sumV);
            }
            else if (repType == 5 || repType == 2) {
              returnV.addElement(accountNumber);
              returnV.addElement(beginningBalanceS);
            }
            else {
              sumV = new Vector(1,1);
              sumV.addElement(beginningBalanceS);
              returnV.addElement(sumV);
            }
          }
        }
    }
    catch (Exception convertRSEx) {
        convertRSEx.printStackTrace();
        System.out.println("Error 864: in 'createReportList', exception convertRSEx is:  " + convertRSEx);
        myDialog = new showDialog(getContentPane(), "Unable to convert the Monthly Report. \n Error: " + convertRSEx, true);
    }
    System.out.println("leaving createReportList");
    return returnV;
  }
  /**
   * Create the selected site list from the record set
   * @param stusRS rs of the number of selected site(s)
   * @return returnV vector of site numbers
  */
  Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    try {
      if (stusRS == null) return returnV;
      else {
        try {
          // On a forward-only result set first() throws, and an empty list is returned.
          stusRS.first();
        }
        catch (Exception convertFirstEx) {
          System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }
        if (stusRS.first()) {
            // With hasKP set, any school other than 700 yields only schoolNumberS, whatever rows
            // stusRS holds.
            if (hasKP && !schoolNumberS.equals("700")) {
              returnV.addElement(schoolNumberS);
              return returnV;
            }
          // Rewinds so that the loop's first next() lands on the first row.
          stusRS.beforeFirst();
          String tSite;
          while (stusRS.next()) {
            tSite = stusRS.getString("spschool");
              tSite = StringUtil.scrub(tSite);
            returnV.addElement(tSite);
          }
        }
        else  {
            return returnV;
        }
      }
    }
    catch (Exception convertRSEx) {
        System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
        myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
      }
    return returnV;
  }

}
