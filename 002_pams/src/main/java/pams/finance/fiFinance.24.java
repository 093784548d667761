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

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
    boolean commentFlag = false;           // determines if by comment or by vendor number
    String dateFROM;                       // fm Date selected
    String dateTO;                         // to Date selected
    Vector myTblHeadersV = new Vector(1, 1);  // table column headers
    Vector acTblHeadersV = new Vector(1, 1);  // table column headers for account maintenance
    Vector bbTblHeadersV = new Vector(1, 1);  // table column headers for balance update maintenance
    Vector tpTblHeadersV = new Vector(1, 1);  // table column headers for typical posting maintenance
    Vector closeHeadersV = new Vector(1, 1);  // table column headers for close
    Vector closeMonHeadersV = new Vector(1, 1);  // table column headers for monthly close
    Vector yearTblHeadersV = new Vector(1, 1); // table column headers for report
    Vector detailHeadersV = new Vector(1, 1);  // table column headers for amount detail maintenance
    Vector checkHeadersV = new Vector(1, 1);  // table column headers for payment detail maintenance
    Vector monSumHeadersV = new Vector(1, 1);  // table column headers for monthly summary maintenance
    Vector paidHeadersV = new Vector(1, 1);  // table column headers for paid maintenance
    Vector venSumHeadersV = new Vector(1, 1);  // table column headers for vendor summary maintenance
    Vector depositHeadersV = new Vector(1, 1);  // table column headers for deposit maintenance
    Vector bankHeadersV = new Vector(1, 1);  // table column headers for bank maintenance
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    ResultSet tmpRS;
    DataLink dlink = null;
    String refno;
    String[] description = new String[10];
    boolean first;
    String accountNumber = "";
    showDialog myDialog;

    /**
     * Builds a table with two blank rows for the given view type and displays it.
     */
    void createBlankTable(int i) {
        try {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector yearSumHeadersV;
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);

            if (i == 0) {
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    String temp = StringUtil.scrub((String) myTblHeadersV.elementAt(y));

                    if (temp.equals("1099 Req.")) {
                        colsV.addElement(new Boolean(false));
                        cols2V.addElement(new Boolean(false));
                    } else {
                        colsV.addElement("");
                        cols2V.addElement("");
                    }
                }
            } else if (i == 1) {
                for (int y = 0; y < acTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 2) {
                for (int y = 0; y < bbTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 4) {
                for (int y = 0; y < tpTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if ((i == 5) || (i == 6)) {
                for (int y = 0; y < yearTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if ((i == 7) || (i == 8) || (i == 77)) {
                for (int y = 0; y < detailHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if ((i == 10) || (i == 11)) {
                for (int y = 0; y < paidHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 55) {
                for (int y = 0; y < venSumHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 12) {
                for (int y = 0; y < depositHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 13) {
                for (int y = 0; y < bankHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 14) {
                for (int y = 0; y < checkHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 16) {
                for (int y = 0; y < monSumHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }

            else if (i == 17) {
                yearSumHeadersV = getHeaders(dateFROM, dateTO, dateFROM, dateTO);

                for (int y = 0; y < yearSumHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 20) {
                for (int y = 0; y < closeHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            } else if (i == 21) {
                for (int y = 0; y < closeMonHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }

            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);

            if (i == 0) {
                createEditableTable(blankTableV);
            } else if (i == 1) {
                createEditableAccount(blankTableV);
            } else if (i == 2) {
                createEditableBalance(blankTableV);
            } else if (i == 4) {
                createEditablePosting(blankTableV);
            } else if ((i == 5) || (i == 6)) {
                createReport(blankTableV, 1);
            } else if (i == 7) {
                createAmtDetail(blankTableV, 1, "0", "0");
            } else if (i == 77) {
                createAmtDetail(blankTableV, 2, "0", "0");
            } else if (i == 8) {
                createAmtDetail(blankTableV, 2, "0", "0");
            } else if (i == 10) {
                paidReport(blankTableV, 1);
            } else if (i == 11) {
                paidReport(blankTableV, 2);
            } else if (i == 12) {
                createDepositReport(blankTableV);
            } else if (i == 13) {
                createBankReport(blankTableV, false, dateTO);
            } else if (i == 14) {
                checkView(blankTableV, false);
            } else if (i == 16) {
                sumMonthReport(blankTableV, getLDate(), "2002");
            } else if (i == 17) {
                sumYearReport(blankTableV, dateFROM, dateTO, dateFROM, dateTO);
            } else if (i == 20) {
                createClose(blankTableV);
            } else if (i == 21) {
                createMonClose(blankTableV);
            }
        } catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
                    + clearScnEx);
        }

    }

    /**
     * Converts the posting result set into report rows grouped by account and category.
     *
     * @param stusRS  posting records
     * @param repType 1 for the posting report with per-line rows and totals, otherwise
     *                only the balance per account and category
     *
     * @return the report rows
     */
    Vector createCatList(ResultSet stusRS, int repType) {
        Vector returnV = new Vector(1, 1);

        try {
            if (stusRS == null) {
                return returnV;
            } else {
                try {
                    stusRS.first();
                } catch (Exception convertFirstEx) {
                    System.out.println("Error 67: in 'createPostList', exception convertFirstEx is:  "
                            + convertFirstEx);
                    return returnV;
                }

                if (stusRS.first()) {
                    Vector trialV = new Vector(1, 1);  // stores blank record
                    Vector colsV = new Vector(1, 1);   // stores record of posting lines
                    Vector sumV = new Vector(1, 1);    // stores record of summary line
                    String ttype;
                    String account;
                    String category;
                    String refno;
                    String vouch;
                    String date;
                    String ckno;
                    String venNum;
                    String fundbal;
                    String schnum;
                    String disnum;
                    String desc;
                    if (repType == 1) {  // repType 1 for posting report, otherwise summary
                        trialV = new Vector(1, 1);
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
                        trialV.addElement("");
                        returnV.addElement(trialV);
                    }

                    String accountNumber = "00000";
                    String start = "";
                    String catNUM = "0";
                    double monthlyTotal = 0;
                    double beginningBalance = 0;
                    double endFunds = 0;
                    double endTotal = 0;
                    String previousAccount = "0";
                    String previousCat = "0";
                    double mraTotal = 0;
                    double meaTotal = 0;
                    double meeTotal = 0;
                    double mrrTotal = 0;

                    double mra = 0;
                    double mea = 0;
                    double mrr = 0;
                    double mee = 0;
                    double begFunds = 0;
                    boolean first = true;
                    String begbal = "0.00";
                    String description = "";
                    String beginningBalanceS = "";
                    String monthlyTotalS = "";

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
                        pbar.setStringPainted(true);

                        procCounter++;
                        ttype = stusRS.getString("glttype");
                        ttype = ((ttype != null) ? ttype.trim() : "");

                        account = stusRS.getString("glaccount");
                        account = ((account != null) ? account.trim() : "");

                        category = stusRS.getString("glcat");
                        category = ((category != null) ? category.trim() : "");

                        refno = stusRS.getString("glrefno");
                        refno = ((refno != null) ? refno.trim() : "");

                        if (!ttype.equals("30") && !ttype.equals("31") && !ttype.equals("32")
                                && !ttype.equals("33") && !ttype.equals("34")) {
                            vouch = stusRS.getString("glvoucher");
                        } else {
                            vouch = stusRS.getString("glreceipt");
                        }

                        vouch = ((vouch != null) ? vouch.trim() : "");

                        date = stusRS.getString("glpaydate");
                        date = ((date != null) ? date.trim() : "");
                        if (date.length() > 10) {
                            date = date.substring(0, 10);
                        }
                        ckno = stusRS.getString("glckno");
                        ckno = ((ckno != null) ? ckno.trim() : "");

                        schnum = stusRS.getString("glschool");
                        schnum = ((schnum != null) ? schnum.trim() : "");

                        disnum = stusRS.getString("gldistrict");
                        disnum = ((disnum != null) ? disnum.trim() : "");

                        if (commentFlag) {
                            venNum = stusRS.getString("glcomm");
                            venNum = ((venNum != null) ? venNum.trim() : ""); 
                        } else {
                            venNum = stusRS.getString("glvenno");
                            venNum = ((venNum != null) ? venNum.trim() : "");
                        
                            if (venNum.equals("99999")) {
                                venNum = stusRS.getString("glmiscvendname");
                                venNum = ((venNum != null) ? venNum.trim() : "");
                            } else if (!venNum.equals("")) {
                                String query = "Select vevendor from vendor " + "where " + "vevenno ='"
                                        + venNum + "' " + "AND (veschool IN ( '" + schnum
                                        + "' ,'700',' ','') OR  veschool is null )" + " AND vedistrict = '"+disnum+"' ";

                                try {
                                    tmpRS = dlink.executeQuery(query, false);
                                } catch (Exception io) {
                                    System.out.println(query);
                                    System.out.println("Error at : " + io);
                                }
                            
                                if (tmpRS.first()) {
                                    venNum = tmpRS.getString("vevendor");
                                    venNum = ((venNum != null) ? venNum.trim() : "");
                                } else {
                                    String dateSTART = dateFROM;

                                    try {
                                        StringTokenizer str = new StringTokenizer(dateFROM, "/");
                                        String mon = str.nextToken();
                                        String date2 = str.nextToken();
                                        String year = str.nextToken();
                                        dateFROM = year + "-" + mon + "-" + date2;
                                    } catch (Exception io) {
                                        System.out.println("Date was already formatted");
                                    }

                                    try {
                                        StringTokenizer str = new StringTokenizer(dateFROM, "-");
                                        String year = str.nextToken();
                                        String mon = str.nextToken();
                                        int monI = Integer.parseInt(mon);
                                        int yearI = Integer.parseInt(year);

                                        if (monI < 7) {
                                            yearI = yearI - 1;
                                        }

                                        dateSTART = String.valueOf(yearI) + "-07-01";
                                    } catch (Exception io) {
                                        System.out.println(
                                                "Date was already formatted dateSTART");
                                    }

                                    venNum = getDesc(account, schnum, disnum);
                                }
                            }
                        }

                        desc = getDesc(account, schnum, disnum);

                        System.out.println("acc: " + account + " " + previousAccount + " "
                                + category + " " + previousCat);

                        if (!(account.equals(previousAccount)) || !(category.equals(previousCat))) {
                            begbal = "0.00";
                        }

                        previousAccount = account;
                        previousCat = category;

                        fundbal = stusRS.getString("glfundbal");
                        fundbal = ((fundbal != null) ? fundbal.trim() : "");
                        System.out.println("fundbal" + fundbal);

                        if (!fundbal.equals("")) {
                            try {
                                StringTokenizer st = new StringTokenizer(fundbal, ".");
                                int len = st.countTokens();
                                String k = st.nextToken();
                                int hund = k.length();

                                for (int i1 = hund; i1 < 8; i1++) {
                                    fundbal = "  " + fundbal;
                                }

                                if (len == 2) {
                                    String p = st.nextToken();
                                    int zeros = p.length();

                                    for (int n = zeros; n < 2; n++) {
                                        fundbal = fundbal + "0";
                                    }
                                } else {
                                    fundbal = fundbal + ".00";
                                }
                            } catch (Exception eir) {
                                System.out.println("Fund Balance did not convert");
                            }
                        }

                        System.out.println("accountt: " + account + " " + accountNumber + " "
                                + category + " " + catNUM);

                        if (!(account.equals(accountNumber)) || !(category.equals(catNUM))) // if the very first transaction or if new account then insert previous totals
                         {
                            if (!first) {
                                if (repType == 1) {
                                    sumV = new Vector(1, 1);
                                    sumV.addElement("*TOTAL");
                                    sumV.addElement(accountNumber);
                                    sumV.addElement(description);
                                    sumV.addElement(catNUM);
                                    sumV.addElement("");
                                    sumV.addElement("");
                                    sumV.addElement("");
                                    sumV.addElement(start);
                                    sumV.addElement(getChop(mra));
                                    mraTotal += mra;
                                    sumV.addElement(getChop(mrr));
                                    mrrTotal += mrr;
                                    sumV.addElement(getChop(mea));
                                    meaTotal += mea;
                                    sumV.addElement(getChop(mee));
                                    meeTotal += mee;
                                    sumV.addElement(monthlyTotalS);
                                    endTotal += Double.parseDouble(monthlyTotalS);

                                    sumV.addElement(beginningBalanceS);
                                    endFunds += Double.parseDouble(beginningBalanceS);

                                    returnV.addElement(sumV);
                                    returnV.addElement(trialV);
                                } else {
                                    sumV = new Vector(1, 1);
                                    sumV.addElement(beginningBalanceS);
                                    returnV.addElement(sumV);
                                }
                            }

                            beginningBalance = Double.parseDouble(begbal);
                            start = begbal;
                            begFunds += beginningBalance;
                            monthlyTotal = 0;
                            accountNumber = account;
                            catNUM = category;
                            description = desc;
                            mee = 0;
                            mra = 0;
                            mrr = 0;
                            mea = 0;
                            first = false;
                        }

                        if (repType == 1) {
                            colsV = new Vector(1, 1);

                            if (ckno.equals("")) {
                                colsV.addElement("BEGINNING BAL " + desc);
                            } else if ((fundbal.trim().equals("0")) || (fundbal.trim()
                                        .equals("0.00"))) {
                                colsV.addElement(refno);
                            } else {
                                colsV.addElement(venNum);
                            }

                            colsV.addElement(account);
                            colsV.addElement(desc);
                            colsV.addElement(category);
                            colsV.addElement(date);
                            colsV.addElement(vouch);
                            colsV.addElement(ckno);
                            colsV.addElement(begbal);
                        }
                        //  amount received

                        if (ttype.equals("21") || ttype.equals("40") || ttype.equals("23")
                                || ((ttype.equals("50")
                                    && (Double.parseDouble(fundbal) >= 0)))
                                || ((ttype.equals("51")
                                    && (Double.parseDouble(fundbal) >= 0)))) {
                            if (repType == 1) {
                                colsV.addElement(fundbal);
                            }

                            System.out.println(monthlyTotal + " + "
                                    + Double.parseDouble(fundbal) + " = "
                                    + (monthlyTotal + Double.parseDouble(fundbal)));

                            String mt = getChop(monthlyTotal);
                            monthlyTotal = Double.parseDouble(mt);

                            monthlyTotal += Double.parseDouble(fundbal);

                            String bbb = getChop(beginningBalance);
                            beginningBalance = Double.parseDouble(bbb);

                            beginningBalance += Double.parseDouble(fundbal);

                            mra += Double.parseDouble(fundbal);
                        } else if (repType == 1) {
                            colsV.addElement("");
                        }

                        //amount budgeted
                        if (ttype.equals("30") || ttype.equals("31") || ttype.equals("32")
                                || ttype.equals("34")) {
                            if (repType == 1) {
                                colsV.addElement(fundbal);
                            }

                            monthlyTotal += Double.parseDouble(fundbal);

                            String bb = getChop(beginningBalance);
                            beginningBalance = Double.parseDouble(bb);

                            beginningBalance += Double.parseDouble(fundbal);

                            mrr += Double.parseDouble(fundbal);
                        } else if (repType == 1) {
                            colsV.addElement("");
                        }

                        //amount expensed
                        if (ttype.equals("20") || ttype.equals("22")
                                || ((ttype.equals("50")
                                    && (Double.parseDouble(fundbal) < 0)))
                                || ((ttype.equals("51")
                                    && (Double.parseDouble(fundbal) < 0)))) {
                            if (repType == 1) {
                                colsV.addElement(fundbal);
                            }

                            monthlyTotal += Double.parseDouble(fundbal);

                            String bbbb = getChop(beginningBalance);
                            beginningBalance = Double.parseDouble(bbbb);

                            beginningBalance += Double.parseDouble(fundbal);

                            mea += Double.parseDouble(fundbal);
                        } else if (repType == 1) {
                            colsV.addElement("");
                        }

                        //encumbrance
                        if (ttype.equals("10") || ttype.equals("11") || ttype.equals("12")
                                || ttype.equals("13") || ttype.equals("99")) {
                            if (repType == 1) {
                                colsV.addElement(fundbal);
                            }

                            fundbal = getChop(Double.parseDouble(fundbal));

                            monthlyTotal += Double.parseDouble(fundbal);

                            String hold3 = getChop(beginningBalance);
                            beginningBalance = Double.parseDouble(hold3);

                            beginningBalance += Double.parseDouble(fundbal);

                            mee += Double.parseDouble(fundbal);
                        } else if (repType == 1) {
                            colsV.addElement("");
                        }

                        monthlyTotalS = getChop(monthlyTotal);
                        beginningBalanceS = String.valueOf(beginningBalance);

                        if (!beginningBalanceS.equals("")) {
                            beginningBalanceS = getChop(beginningBalance);
                        }

                        if (repType == 1) {
                            if (monthlyTotalS.equals("              0.00")) {
                                colsV.addElement("");
                            } else {
                                colsV.addElement(monthlyTotalS);
                            }

                            colsV.addElement(beginningBalanceS);

                            returnV.addElement(colsV);
                        }
                    } while (stusRS.next());

                    processDialog.dispose();
                    mraTotal += mra;
                    mrrTotal += mrr;
                    meaTotal += mea;
                    meeTotal += mee;
                    endTotal += Double.parseDouble(monthlyTotalS);
                    endFunds += Double.parseDouble(beginningBalanceS);
                    String endFund = getChop(endFunds);

                    if (repType == 1) {
                        sumV = new Vector(1, 1);
                        sumV.addElement("*TOTAL");
                        sumV.addElement(accountNumber);
                        sumV.addElement(description);
                        sumV.addElement(catNUM);
                        sumV.addElement("");
                        sumV.addElement("");
                        sumV.addElement("");
                        sumV.addElement(start);
                        sumV.addElement(getChop(mra));
                        sumV.addElement(getChop(mrr));
                        sumV.addElement(getChop(mea));
                        sumV.addElement(getChop(mee));

                        StringTokenizer dec = new StringTokenizer(monthlyTotalS, ".");

                        if (dec.countTokens() == 2) {
                            String j = dec.nextToken();
                            String r = dec.nextToken();

                            if (r.length() > 2) {
                                String k = r.substring(1, 3);
                                monthlyTotalS = j + "." + k;
                            }
                        }

                        sumV.addElement(monthlyTotalS);
                        StringTokenizer dec2 = new StringTokenizer(beginningBalanceS, ".");

                        if (dec2.countTokens() == 2) {
                            String w = dec2.nextToken();
                            String e = dec2.nextToken();

                            if (e.length() > 2) {
                                String d = e.substring(1, 3);
                                beginningBalanceS = w + "." + d;
                            }
                        }

                        sumV.addElement(beginningBalanceS);

                        returnV.addElement(sumV);
                        returnV.addElement(trialV);
                        sumV = new Vector(1, 1);
                        sumV.addElement("");
                        sumV.addElement("");
                        sumV.addElement("");
                        sumV.addElement("");
                        sumV.addElement("");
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

                        return returnV;
                    } else {
                        sumV = new Vector(1, 1);
                        sumV.addElement(beginningBalanceS);
                        returnV.addElement(sumV);
                        return returnV;
                    }
                } else {
                    return returnV;
                }
            }
        } //end of try

        catch (Exception convertRSEx) {
            System.out.println("Error 82: in 'createReportList', exception convertRSEx is:  "
                    + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "Unable to convert the Monthly Report. \n Error: " + convertRSEx, true);
            return returnV;
        }
    }
}
