package pams.finance;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener,
        TableModelListener, KeyListener, Printable {
    JRadioButton activeAccButton = new JRadioButton();
    String dateFROM;
    String dateTO;
    String dateFrom;
    String dateTo;
    Vector siteVectorV;
    Vector rpvVectorV;
    ResultSet tmpRS;
    DataLink dlink = null;
    Master master;
    JDialog setupDial2;
    boolean julyflag = true;
    String EndDate;
    boolean postFlag;
    String glvendRefNo = "0";
    String glvendorNo = "0";
    String payDATE = getLDate();
    String DistrictNo;
    String SchoolNo;
    showDialog myDialog;
    String accTO;
    String accFROM;
    String DistrictTo;
    String DistrictFrom;
    String SchoolTo;
    String SchoolFrom;
    int alter = 0;

    public void PostTrans(boolean editable, int postType, boolean prog) {
        //building the query
        String queryS = "select glttype, glcat, gldept, glschool, glmonth,glvenno ,glrefno,gldiv, glcomm";
        queryS = queryS + " , glckno , glpaydate, glfundbal, glfundno,recnum, glponumber from gledger where (gldistrict >='" + DistrictFrom + "' and ";
        queryS = queryS + "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS = queryS + " and glschool <='" + SchoolTo + "' )";

        // this places the date boundaries in
        if (postType == 1) {
            queryS = queryS + " and (glpaydate >= '" + dateFROM + "' and glpaydate <= '" + dateTo + "')";
        }
        queryS = queryS + "   and(glttype <> '01' and glttype <> '00') ";
        queryS = queryS + " order by  glpaydate DESC, glckno";
        //this is to say if the user actually changed anything
        alter = 0;
        // try to execute the query and get a result set
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        // this will make a vector of vectors of the information returned.
        Vector postingVectorV = createPostList(tmpRS, prog);
        //error handling...just to make sure it was successful
        if (postingVectorV.isEmpty()) {
            createBlankTable(4);
        } else if (postType == 1) {
            //finally call the post menu...display the posting menu
            createEditablePosting(postingVectorV);
        } else {
            createNewPost(postingVectorV);
        }
    }

    public void PrintCheck(String startCheck, boolean dupFlag, boolean sumFlag, String postdate) {
        //building the query
        String queryS = "select sum(glfundbal), count(glfundbal), glpaydate, gledger.recnum, vevendor, glrefno, glttype, glvenno, glcomm, " +
                "glschool, gldistrict from gledger, vendor where glttype IN ('10', '11') and (vevenno=glvenno AND" +
                "(veschool =glschool OR veschool IN('700',' ','') OR veschool is null)  AND vedistrict = gldistrict)" +
                " and (gldistrict >='" + DistrictFrom + "' and gldistrict <='" + DistrictTo + "') " +
                "and (glschool >='" + SchoolFrom + "' and glschool <='" + SchoolTo + "') ";
        queryS = queryS + "and (glclearflag is null or glclearflag = '') and glpaydate <= '" + postdate + "' and (glckno is null or glckno = '') " +
                "group by glvenno, glpaydate, glckno, vevendor, glttype, glvenno, gledger.recnum, glcomm, glrefno, gldistrict, glschool " +
                "order by gledger.recnum";
        String query3 = "select sum(glfundbal), count(glfundbal), recnum, glpaydate, glrefno, glmiscvendname, glttype, glvenno, glcomm, " +
                "glschool, gldistrict from gledger where (glttype = '12') and gldistrict >='" + DistrictFrom + "' " +
                "and gldistrict <='" + DistrictTo + "' and glschool >='" + SchoolFrom + "' and glschool <='" + SchoolTo + "'  " +
                "and glpaydate <= '" + postdate + "' and (glckno is null or glckno = '') " +
                "group by glvenno, glpaydate, glckno, glmiscvendname,glttype, glvenno, recnum, glcomm, glrefno, gldistrict, glschool " +
                "order by gledger.recnum";
        System.out.println("printCheck queryS:" + queryS);
        System.out.println("printCheck queryS:" + query3);
        alter = 0;
        ResultSet temp = null;

        // number of leading zeros in the starting check number
        int checkno = Integer.parseInt(startCheck);
        int startLen = startCheck.length();
        int checkLen = String.valueOf(checkno).length();
        int zeroADD = startLen - checkLen;
        // try to execute the query and get a result set
        try {
            tmpRS = dlink.executeQuery(queryS, false);
            temp = dlink.executeQuery(query3, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println(queryS);
        }

        // this will make a vector of vectors of the information returned.
        Vector checkVectorV = createCheckList(tmpRS, temp, checkno, zeroADD);
        //error handling...just to make sure it was successful
        if (checkVectorV.isEmpty()) {
            createBlankTable(14);
        } else {
            checkView(checkVectorV, sumFlag);
        }
    }

    public void RPV() {
        String refno;
        String venNO;
        String pay;

        if (postFlag) {
            refno = "0";
            venNO = "0";
            pay = getLDate();
        } else {
            refno = glvendRefNo;
            venNO = glvendorNo;
            pay = payDATE;
        }
        //building the query
        String queryS = "select glreq,  glvoucher from gledger";
        queryS = queryS + " where glrefno = '" + refno + "' and glvenno ='" + venNO + "'";
        queryS = queryS + " and glpaydate = '" + pay + "'";

        // try to execute the query and get a result set
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        // this will make a vector of vectors of the information returned.
        rpvVectorV = createRPVList(tmpRS);
    }

    public void Receipt(String postdate, String venno, Object ckno, String comm, String maxRec2, String maxRec, double ReceiptValue, String receipt) {

        String ReValue = getChop(ReceiptValue);
        String query3 = "select sum(glfundbal), count(glfundbal), glpaydate, glrefno, glmiscvendname, glttype, glvenno," +
                " gldistrict, glschool from gledger where glttype IN ('31', '30', '32', '34') and (gldistrict >='" + DistrictFrom + "" +
                "' and gldistrict <='" + DistrictTo + "') " +
                "and (glschool >='" + SchoolFrom + "' and glschool <='" + SchoolTo + "') " +
                "and glpaydate = '" + postdate + "' and glckno = '" + ckno + "' " +
                "and glreceipt = '" + receipt + "' group by glvenno, glpaydate, glckno, glmiscvendname, glttype, glvenno, glrefno, gldistrict, glschool ";
        alter = 0;
        if ("".equals(ckno) || "DEP".equals(ckno)) {
            ckno = "0";
        }
        String hold = String.valueOf(ckno);
        int checkno = Integer.parseInt(hold);

        // try to execute the query and get a result set
        ResultSet temp = null;
        try {
            temp = dlink.executeQuery(query3, false);
            System.out.println("receipt query = " + query3);
        } catch (Exception ex) {
            System.out.println(query3);
        }

        // this will make a vector of vectors of the information returned.
        Vector checkVectorV = createReceiptList(temp, checkno, maxRec + 1);
        new fiReceipt(master, checkVectorV, DistrictNo, SchoolNo, ReValue, maxRec, maxRec2, comm, receipt);
    }


    public void Report(int repType, String account) {

        Vector monthReportV = null;

        System.out.println("I HAVE TO BE GOING HERE " + account);

        try {
            setupDial2.dispose();
        } catch (Exception ou) {
            System.out.println("Nothing to close");
        }


        StringTokenizer dateParts = new StringTokenizer(dateTo, "-");
        String year = dateParts.nextToken();
        String month = dateParts.nextToken();

        String month2 = "";
        String year2 = year;

        int mon = Integer.parseInt(month);
        String holdDATE = "";
        String day = dateParts.nextToken();
        String yearPAST = year;
        String day2 = "30";

        switch (mon) {
            case 1:
                month2 = "12";
                day = "31";
                day2 = "31";
                int ye2 = Integer.parseInt(year);
                ye2 = ye2 - 1;
                yearPAST = String.valueOf(ye2);

                if (!julyflag) {
                    yearPAST = year;
                    month2 = "01";
                    day = "01";
                }
                break;
            case 2:
                GregorianCalendar febDate = new GregorianCalendar();
                month2 = "01";
                int ye = Integer.parseInt(year);
                ye = ye - 1;
                year2 = String.valueOf(ye);
                day = "31";
                day2 = "28";
                if (febDate.isLeapYear(febDate.get(Calendar.YEAR))) {
                    day2 = "29";
                }
                break;
            case 3:
                month2 = "02";
                day = "28";
                day2 = "31";
                GregorianCalendar febDate2 = new GregorianCalendar();
                if (febDate2.isLeapYear(febDate2.get(Calendar.YEAR))) day = "29";
                break;
            case 4:
                month2 = "03";
                day = "31";
                day2 = "30";
                break;
            case 5:
                month2 = "04";
                day = "30";
                day2 = "31";
                break;
            case 6:
                month2 = "05";
                day = "31";
                day2 = "30";
                break;
            case 7:
                month2 = "07";
                day = "01";
                day2 = "31";
                break;
            case 8:
                month2 = "07";
                day = "31";
                day2 = "31";
                break;
            case 9:
                month2 = "08";
                day = "31";
                day2 = "30";
                break;
            case 10:
                month2 = "09";
                day = "30";
                day2 = "31";
                break;
            case 11:
                month2 = "10";
                day = "31";
                day2 = "30";
                break;
            case 12:
                month2 = "11";
                day2 = "31";
                day = "30";
                break;
        }

        EndDate = year + "-" + month + "-" + day2;

        //PREVIOUS YEAR
        int tmpYrConv = Integer.parseInt(year) - 1;
        String twoYearsAgo = tmpYrConv + "-07-01";
        System.out.println("Two Years Ago: " + twoYearsAgo);

        System.out.println("REPTYPE== " + repType);

        if (repType == 1 || repType == 6) {
            dateTo = year + "-" + month + "-" + day2;
            holdDATE = dateTo;
        } else {
            dateTo = year2 + "-" + month2 + "-" + day;
            holdDATE = yearPAST + "-" + month2 + "-" + day;
        }

        String BegDate = year + "-" + month + "-01";

        String recS = "";
        String queryS = "";
        String acclist = "";
        // collect the latest '00' record of each account; with active accounts selected only accounts with activity
        if (activeAccButton.isSelected()) {
            queryS = "SELECT DISTINCT on (glaccount) glaccount , glpaydate, recnum FROM gledger WHERE glttype='00' AND (glentamt <> '0' " +
                    "or glaccount in (select distinct glaccount from gledger where glttype >= '10' and glpaydate >= '" + dateFROM + "')" +
                    "or glaccount in (select distinct glaccount from gledger where glttype = '01' and glpaydate >= '" + dateFROM + "')) " +
                    "and glpaydate >= '" + dateFROM + "' and (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') " +
                    "AND (glschool IN('" + SchoolFrom + "','700','',' ')) " +
                    " ORDER BY glaccount, glpaydate DESC";
        } else {
            queryS = "SELECT DISTINCT on (glaccount) glaccount , glpaydate, recnum FROM gledger WHERE glttype='00' AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') " +
                    "AND (glschool IN('" + SchoolFrom + "','700','',' ')) " +
                    " ORDER BY glaccount, glpaydate DESC";
        }
        try {
            System.out.println("Active account queryS = " + queryS);
            tmpRS = dlink.executeQuery(queryS, false);
            tmpRS.first();
            //included to make sure recnums aren't null before being added to the query
            do {
                String newRecS = tmpRS.getString("recnum");
                newRecS = (newRecS != null ? newRecS.trim() : "");
                acclist = acclist + "'" + tmpRS.getString("glaccount") + "',";
                if (!newRecS.equals("")) {
                    //with active accounts selected, only take accounts that have transactions in the date range
                    if (activeAccButton.isSelected()) {
                        int accCount = 0;
                        String tmpAccount = tmpRS.getString("glaccount");
                        tmpAccount = (tmpAccount != null ? tmpAccount.trim() : "");
                        String tmpQueryS = "SELECT count(1) FROM gledger WHERE glaccount='" + tmpAccount + "' " +
                                "AND glttype<>'00' AND glpaydate >= '" + dateFROM + "' AND glpaydate <= '" + dateTO + "' AND (glttype<>'01' OR (glttype='01' AND glentamt<>'0')) " +
                                "AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') " +
                                "AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "' ) ";

                        try {
                            System.out.println("tmpQueryS: " + tmpQueryS);
                            ResultSet accTmpRS = dlink.executeQuery(tmpQueryS, false);
                            accTmpRS.first();
                            accCount = accTmpRS.getInt("count");
                            System.out.println("Account: " + tmpAccount + "  accCount: " + accCount);
                        } catch (Exception tmpe) {
                            tmpe.printStackTrace();
                            System.out.println("activeAccounts Exception: " + tmpe);
                        }
                        if (accCount > 0) {
                            if (recS.length() == 0) recS = newRecS;
                            else recS = recS + "," + newRecS;
                        }
                    } else {
                        if (recS.length() == 0) recS = newRecS;
                        else recS = recS + "," + newRecS;
                    }
                }
            } while (tmpRS.next());
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
        if (!recS.equals("")) {
            recS = " OR recnum IN (" + recS + ") ";
        }
        //chop the comma out if there is one
        if (acclist.length() > 0 && acclist.endsWith(","))
            acclist = acclist.substring(0, acclist.length() - 1);

        System.out.println("recS: " + recS);

        queryS = "SELECT glttype, glfundbal, glaccount, glacctdesc, glentamt, glrefno, glpaydate, glmiscvendname, glcomm," +
                " glvenno, glreceipt, glvoucher, glpostdate, glckno, glschool, gldistrict " +
                "from gledger ";
        //SPECIAL QUERY FOR CARRYOVER REPORT TO TAKE ALL 00's
        if (mon == 7 && (repType == 2 || repType == 5)) {
            queryS = queryS + "WHERE (glttype = '00') AND (glaccount >='" + accFROM + "' AND glaccount <= '" + accTO + "')";
        } else if (repType == 3) {
            queryS = queryS + " WHERE (glaccount = '" + account + "') ";
        } else {
            queryS = queryS + " WHERE (glttype <> '01') AND (glaccount >= '" + accFROM + "' AND glaccount <= '" + accTO + "') ";
        }
        //SPECIAL QUERY FOR CARRYOVER REPORT TO TAKE ALL 00's
        if (mon == 7 && (repType == 2 || repType == 5))
            queryS = queryS + "AND ((to_char(glpaydate, 'yyyy-mm-dd') >= '" + dateFrom + "' AND to_char(glpaydate, 'yyyy-mm-dd') <= '" + holdDATE + "')" + recS + ") ";
        else {
            if (activeAccButton.isSelected())
                queryS = queryS + "and glaccount in (" + acclist + ") ";
            queryS = queryS + "AND ((to_char(glpaydate, 'yyyy-mm-dd') >= '" + dateFrom + "' AND to_char(glpaydate, 'yyyy-mm-dd') <= '" + holdDATE + "')" + recS + ") ";

        }

        queryS = queryS + "AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') AND ( glschool IN('" + SchoolFrom + "','700',' ','') OR glschool IS null) ORDER BY glaccount,  glpaydate";
        alter = 0;

        System.out.println("queryS: " + queryS);
        System.out.println("repType: " + repType);

        try {
            tmpRS = dlink.executeQuery(queryS, false);
            tmpRS.first();
        } catch (Exception ex) {
            System.out.println(queryS);
            ex.printStackTrace();
        }

        ///REUSING THE RS HERE FOR YEAR END REPORT (DIFFERENT DATES)
        if (repType == 1 || repType == 3 || repType == 6) {
            Vector yearReportV = createReportList(holdDATE, tmpRS, repType);
            if (yearReportV.isEmpty()) {
                createBlankTable(5);
            } else if (repType == 3) {

                createDetailReport(yearReportV, 1);
            } else if (repType == 6) {

                createReport(yearReportV, 3);
            } else {
                createReport(yearReportV, 4);
            }
        } else {
            monthReportV = createReportList(EndDate, tmpRS, repType);
            System.out.println(monthReportV);
        }

        if (repType != 1 && repType != 3 && repType != 6) {
            // transactions of the report month
            queryS = "SELECT glttype, glfundbal, glaccount, glacctdesc, glentamt, glpaydate, glmiscvendname, glcomm," +
                    " glvoucher, glvenno, glreceipt, glpostdate, glckno, glschool, gldistrict FROM gledger WHERE (glttype <> '01')" +
                    " AND (glaccount >= '" + accFROM + "' " +
                    "AND glaccount <= '" + accTO + "') AND glaccount is not null " +
                    "AND ((to_char(glpaydate, 'yyyy-mm-dd') >= '" + BegDate + "' " +
                    "AND to_char(glpaydate, 'yyyy-mm-dd') <= '" + EndDate + "')" + recS + ") " +
                    "AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')" +
                    " AND (glschool IN ('" + SchoolFrom + "','700',' ','') OR glschool is null )" +
                    " ";
            if (activeAccButton.isSelected()) {
                if (acclist.endsWith(",")) acclist = acclist.substring(0, acclist.length() - 1);
                queryS = queryS + " and glaccount in (" + acclist + ") ";
            }
            queryS = queryS + "ORDER BY glaccount, glpaydate";

            alter = 0;
            // try to execute the query and get a result set

            try {
                System.out.println("queryS = " + queryS);
                tmpRS = dlink.executeQuery(queryS, false);
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println(queryS);
            }

            Vector monthReportV2 = createMonthList(tmpRS, monthReportV, repType);
            if (repType == 2) {
                createReport(monthReportV2, 2);
            } else if (repType == 5 || repType == 2) {
                createReport(monthReportV2, 1);
            } else if (repType == 7) {
                try {

                    MonthlyView(monthReportV2);
                } catch (Exception ion) {
                    System.out.println("cant see monthlyview");
                }
            } else {
                createDetailReport(monthReportV2, 2);
            }
        }
    }

    public void ReprintReceipts(ResultSet stusRS) {
        try {
            int minrecnum = 0;
            int maxrecnum = 0;
            String date = "";
            String comm = "";
            String receipt = "";
            String recnum = "";
            String bal = "";
            double total = 0;


            if (stusRS.first()) {
                recnum = stusRS.getString("recnum");
                recnum = (recnum != null ? recnum.trim() : "");
                minrecnum = Integer.parseInt(recnum);
                minrecnum = minrecnum - 1;
                System.out.println(minrecnum + "min");
                do {
                    bal = stusRS.getString("glfundbal");
                    bal = (bal != null ? bal.trim() : "");
                    total = total + Double.parseDouble(bal);
                    bal = getChop(total);
                    total = Double.parseDouble(bal);
                    recnum = stusRS.getString("recnum");
                    recnum = (recnum != null ? recnum.trim() : "");
                    if (Integer.parseInt(recnum) >= minrecnum) {
                        maxrecnum = Integer.parseInt(recnum);
                    }
                    date = stusRS.getString("glpaydate");
                    date = (date != null ? date.trim() : "");
                    if (date.length() > 10) {
                        date = date.substring(0, 10);
                    }
                    date = date.trim();
                    comm = stusRS.getString("glcomm");
                    comm = (comm != null ? comm.trim() : "");
                    receipt = stusRS.getString("glreceipt");
                    receipt = (receipt != null ? receipt.trim() : "");

                } while (stusRS.next());
                Receipt(date, "0", "DEP", comm, String.valueOf(maxrecnum), String.valueOf(minrecnum), total, receipt);
            }
        } catch (Exception convertRSEx) {
            convertRSEx.printStackTrace();
            myDialog = new showDialog(getContentPane(), "Unable to convert account information. 9hgError: " + convertRSEx, true);
        }
    }


    public void Site() {
        String queryS = "select distinct spschool from sponsor where spschool is not null order by spschool asc";

        // try to execute the query and get a result set
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        // Create a vector of vectors to store the information
        siteVectorV = createSiteList(tmpRS);
    }

    public void Transfer(String maxRec) {
        String maxRecI = String.valueOf(Integer.parseInt(maxRec) - 1);
        String value = "Select glfundbal, glpaydate, glcomm, glaccount, glacctdesc from gledger";
        value = value + " where recnum = '" + maxRec + "' or recnum = '" + maxRecI + "'";

        ResultSet tran = null;
        try {
            tran = dlink.executeQuery(value, false);
        } catch (Exception ex) {
            System.out.println(value);
        }


        Vector transfer = transferResult(tran);

        new fiTransfer(transfer, getSite());
    }
}
