package pams.finance;
import java.awt.Point;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

    JViewport vpven;
    JPanel myAccountPanel = new JPanel();
    JPanel myVendorPanel = new JPanel();

    String dateFROM;
    String dateTO;
    String dateFrom;
    String dateTo;

    boolean AdjFlag = true;
    boolean PayFlag = true;
    boolean WithFlag = true;
    boolean DepFlag = true;
    
    //------------------- District
    Vector districtVectorV;
    //------------------- Category
    Vector categoryVectorV;

    ResultSet tmpRS;
    DataLink dlink = null;
    
    JDialog setupDial2;
    String monthS = "";
    String buffer = "";
    int bufferSize = 0;
    int point = 0;

    String accTO;
    String accFROM;
    String DistrictTo;
    String DistrictFrom;
    String SchoolTo;
    String SchoolFrom;
    JTable accTable;
    JTable venTable;
    int alter = 0;

    public void AdjDetail() {
        boolean orFlag = false;

        String queryS = "select glfundbal, glvenno, glaccount, glpostdate, glpaydate, ";
        queryS += " glrefno, glckno, glponumber, glacctdesc, glttype from gledger where";
        queryS += " (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS += " and glschool <='" + SchoolTo + "' ) and (glpaydate >= '" + dateFrom + "'";
        queryS += " and glpaydate <= '" + dateTo + "') and glttype > '01'";
        queryS += " and glaccount >='" + accFROM + "' and glaccount <= '" + accTO + "' ";

        if (AdjFlag && orFlag) {
            queryS += " or glttype = '20' or (glttype = '50' and glfundbal < 0) or glttype = '22' ";
            queryS += " or (glttype = '51' and glfundbal < 0) ";
            queryS += " or (glttype = '21' or glttype = '40' or glttype = '23' or (glttype = '50' and glfundbal > 0) ";
            queryS += " or (glttype = '51' and glfundbal > 0) ";
        } else if (AdjFlag && !orFlag) {
            queryS += " and (glttype in( '20' ,'21','22' , '23' ,'40') ";
            queryS += " or (glttype = '50' and glfundbal > 0) ";
            queryS += " or (glttype = '51' and glfundbal > 0) ";
            queryS += " or (glttype = '50' and glfundbal < 0) ";
            queryS += " or (glttype = '51' and glfundbal < 0) ";
            orFlag = true;
        }

        if (WithFlag && orFlag) {
            queryS += " or glttype = '20' or (glttype = '50' and glfundbal < 0) or glttype = '22' ";
            queryS += " or (glttype = '51' and glfundbal < 0) ";
        } else if (WithFlag && !orFlag) {
            queryS += " and (glttype = '20' or (glttype = '50' and glfundbal < 0) or glttype = '22'";
            queryS += " or (glttype = '51' and glfundbal < 0) ";
            orFlag = true;
        }

        if (DepFlag && orFlag) {
            queryS += " or glttype =  '30' or glttype = '31' or glttype = '32' or glttype ='34'";
        } else if (DepFlag && !orFlag) {
            queryS += " and (glttype =  '30' or glttype = '31' or glttype = '32' or glttype = '34'";
            orFlag = true;
        }

        if (PayFlag && orFlag) {
            queryS += " or glttype = '10' or glttype = '11' or glttype = '12' or glttype = '13'";
        } else if (PayFlag && !orFlag) {
            queryS += " and (glttype = '10' or glttype = '11' or glttype = '12' or glttype = '13'";
        }

        queryS += ") order by gldistrict, glschool, glpaydate, glvenno";
        alter = 0;
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        Vector poVectorV = createDetailList2(tmpRS);
        if (poVectorV.isEmpty()) {
            createBlankTable(7);
        } else {
            createAdjDetail(poVectorV);
        }
    }

    public void AmtDetail(String amount, String negation, int type) {
        try {
            setupDial2.dispose();
        } catch (Exception io) {
            System.out.println("setupDial2 closed");
        }
        String queryS = "select glfundbal, glvenno, glacctdesc, glaccount, glpostdate, glpaydate,";
        queryS += " glrefno, glckno, glttype, recnum from gledger where";
        queryS += " (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS += " and glschool <='" + SchoolTo + "' ) and (glttype > '01') and (glpaydate >= '" + dateFROM + "'";
        queryS += " and glpaydate <= '" + dateTO + "')   ";
        queryS += " and (glaccount >='" + accFROM + "' and glaccount <='" + accTO + "') ";
        if (type == 1 || type == 3) {
            if (!amount.equals("")) {
                if (amount.equals(negation)) {
                    negation = "-" + negation;
                    queryS += " and (glfundbal ='" + amount + "' or glfundbal ='" + negation + "')  ";
                } else {
                    queryS += " and ((glfundbal >= '" + amount + "' and glfundbal <= '" + negation + "') or";
                    queryS += " (glfundbal >= '-" + negation + "' and glfundbal <= '-" + amount + "'))";
                }
            }
        } else if (!amount.equals("")) {
            queryS += " and (glfundbal >= '" + amount + "' and glfundbal <= '" + negation + "') ";
        }
        queryS += " order by gldistrict, glschool, glvenno";
        alter = 0;
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        Vector detailVectorV = createDetailList(tmpRS, type);
        if (detailVectorV.isEmpty()) {
            createBlankTable(7);
            JOptionPane.showMessageDialog(this, "Could not find $" + amount + " in the database.", "Alter", JOptionPane.INFORMATION_MESSAGE);
        } else {
            createAmtDetail(detailVectorV, 1, negation, amount);
        }
    }

    public void BankRecon(boolean clearflag, String fiscalStart, boolean savD) {
        String month2 = null;
        String day2 = null;
        String year2 = null;
        String month = null;
        String day = null;
        String year = null;
        String datePast = dateTO;
        StringTokenizer str = null;

        if (dateFROM.indexOf("/") >= 0) {
            str = new StringTokenizer(dateFROM, "/");
            month2 = str.nextToken();
            day2 = str.nextToken();
            year2 = str.nextToken();
        } else {
            str = new StringTokenizer(dateFROM, "-");
            year2 = str.nextToken();
            month2 = str.nextToken();
            day2 = str.nextToken();
        }

        dateFROM = year2 + "-" + month2 + "-" + day2;

        if (dateTO.indexOf("/") >= 0) {
            str = new StringTokenizer(dateTO, "/");
            month = str.nextToken();
            day = str.nextToken();
            year = str.nextToken();
        } else {
            str = new StringTokenizer(dateTO, "-");
            year = str.nextToken();
            month = str.nextToken();
            day = str.nextToken();
        }

        dateTO = year + "-" + month + "-" + day;
        System.out.println("dateFROM: " + dateFROM + "  dateTO: " + dateTO);
        int ye = Integer.parseInt(year);
        ye++;
        int moT = Integer.parseInt(month);
        moT++;
        String SENTDATE = dateTO;
        if (moT == 13) {
            datePast = ye + "-01-31";
            SENTDATE = ye + "-01-10";
        } else if (moT < 10 && (moT == 3 || moT == 5 || moT == 7 || moT == 8)) {
            datePast = year + "-0" + moT + "-31";
            SENTDATE = year + "-0" + moT + "-10";
        } else if (moT < 10 && (moT == 4 || moT == 6 || moT == 9)) {
            datePast = year + "-0" + moT + "-30";
            SENTDATE = year + "-0" + moT + "-10";
        } else if (moT == 11) {
            datePast = year + "-" + moT + "-30";
            SENTDATE = year + "-" + moT + "-10";
        } else if (moT == 10 || moT == 12) {
            datePast = year + "-" + moT + "-31";
            SENTDATE = year + "-" + moT + "-10";
        } else {
            datePast = year + "-0" + moT + "-28";
            SENTDATE = year + "-0" + moT + "-10";
        }
        StringTokenizer str5 = new StringTokenizer(fiscalStart, "/");
        String hold = str5.nextToken();
        String hold2 = str5.nextToken();
        String hold3 = str5.nextToken();

        int temp = Integer.parseInt(hold3);
        temp++;
        hold3 = String.valueOf(temp);
        hold = hold + "/" + hold2 + "/" + hold3;

        int monT = Integer.parseInt(month);
        System.out.println("monT: " + monT);
        switch (monT) {
            case 1:
                monthS = "January";
                break;
            case 2:
                monthS = "February";
                break;
            case 3:
                monthS = "March";
                break;
            case 4:
                monthS = "April";
                break;
            case 5:
                monthS = "May";
                break;
            case 6:
                monthS = "June";
                break;
            case 7:
                monthS = "July";
                break;
            case 8:
                monthS = "August";
                break;
            case 9:
                monthS = "September";
                break;
            case 10:
                monthS = "October";
                break;
            case 11:
                monthS = "November";
                break;
            case 12:
                monthS = "December";
                break;
        }

        String queryS = "SELECT glpaydate, glmiscvendname, glvenno, glaccount, glclearflag, glacctdesc, glckno, glfundbal, " +
                "glttype, glrefno, recnum, glsentdate, glreceipt, glschool, gldistrict  FROM gledger WHERE " +
                "(glttype > '01') AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')" +
                " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "')";
        if (!clearflag) {
            queryS += " AND (glclearflag is null OR glclearflag = 'M' OR glclearflag = '' or glclearflag = ' ') AND (to_char(glpaydate, 'yyyy-mm-dd') <= '" + dateTO + "')";
        } else {
            queryS += " AND ((glpaydate <= '" + dateTO + "' AND glpaydate >= '" + dateFROM + "' ) " +
                    "OR (glpaydate <= '" + dateTO + "' AND (glclearflag is null OR glclearflag = 'M' OR glclearflag = ''))" +
                    " OR (glsentdate >='" + dateTO + "' AND glsentdate <='" + datePast + "')" +
                    " OR (glpaydate <= '" + dateTO + "' AND glsentdate > '" + datePast + "'))";
        }
        queryS += " AND glckno is not null AND glckno != '' ORDER BY glckno, glpaydate";

        String query2 = "SELECT SUM(glentamt) FROM gledger WHERE (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')" +
                " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "' ) AND (glttype ='01')" +
                " AND (glpaydate >= '" + fiscalStart + "' AND glpaydate < '" + hold + "')";

        String query5 = "SELECT SUM(glfundbal) FROM gledger WHERE ";
        query5 += " (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')";
        query5 += " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "' )" +
                " AND glttype IN ('11','12','13','10','20','50','51','22')";
        query5 += " AND (glclearflag = 'C')";

        if (clearflag) {
            query5 += " AND ((glpaydate < '" + dateFROM + "' AND glpaydate >='" + fiscalStart + "')" +
                    " AND (glsentdate < '" + dateTO + "' OR glsentdate is null))";
        } else {
            query5 += " AND (glpaydate <= '" + dateTO + "' AND glpaydate >='" + fiscalStart + "')";
        }
        String query4 = "SELECT SUM(glfundbal) FROM gledger WHERE (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')" +
                " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "' )" +
                " AND glttype IN ('30','32','31','21','23','40','34')";
        query4 += " AND (glclearflag = 'C')";

        if (clearflag) {
            query4 += " AND ((glpaydate < '" + dateFROM + "' AND glpaydate >='" + fiscalStart + "')" +
                    " AND (glsentdate <'" + dateTO + "' OR glsentdate is null))";
        } else {
            query4 += " AND (glpaydate <= '" + dateTO + "' AND glpaydate >='" + fiscalStart + "')";
        }

        String query6 = "SELECT SUM(glfundbal) FROM gledger WHERE " +
                " glttype IN ('10','11','12') AND glckno is null OR btrim(glckno) = '' AND (glschool>='" + SchoolFrom + "' AND glschool<='" + SchoolTo + "') ";
        alter = 0;
        try {
            tmpRS = dlink.executeQuery(queryS, false);
            ResultSet entamt = dlink.executeQuery(query2, false);
            ResultSet negative = dlink.executeQuery(query5, false);
            ResultSet positive = dlink.executeQuery(query4, false);
            ResultSet summary = dlink.executeQuery(query6, false);
            Vector bankVectorV = createBankList(tmpRS, entamt, negative, positive, summary);
            if (bankVectorV.isEmpty()) {
                createBlankTable(13);
            }
            createBankReport(bankVectorV, savD, SENTDATE);
        } catch (Exception ex) {
            System.out.println(queryS);
        }
    }

    public void BeginBalance(boolean editable, boolean prog) {
        String queryS = "select glschool, glttype, glmonth, glcat, glaccount,";
        queryS += "gldept, glentamt, glbudget, glpostdate,gldistrict, glpaydate, glchar0, ";
        queryS += "glsubno, glsubname, glsubno2, glsubname2, glsubno3, glsubname3";
        queryS += " from gledger where (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS += " and glschool <='" + SchoolTo + "' ) and (glpaydate >= '" + dateFrom + "'";
        queryS += " and glpaydate <= '" + dateTo + "') and(glttype = '01')";
        queryS += "  order by gldistrict, glschool, glaccount";
        alter = 0;
        try {
            tmpRS = dlink.executeQuery(queryS, false);
            System.out.println(queryS);
        } catch (Exception ex) {
        }
        Vector balanceVectorV = createBBList(tmpRS, prog);
        if (balanceVectorV.isEmpty()) {
            createBlankTable(2);
        } else {
            createEditableBalance(balanceVectorV);
        }
    }

    public void Category() {
        String query = "Select distinct glcat from gledger where glcat is not null";
        try {
            tmpRS = dlink.executeQuery(query, false);
            categoryVectorV = createCategoryList(tmpRS);
        } catch (Exception ex) {
            System.out.println(query);
        }
    }

    public void ChartAccount(boolean editable, boolean prog) {

        String queryS = "select distinct on (glaccount) glschool, glttype, glaccount, glacctdesc, glcat, gldept, ";
        queryS += " glsubno, glsubname, glsubno2, glsubname2, glpaydate,";
        queryS += "glsubno3, glsubname3, glpostdate, gldistrict, recnum";
        queryS += " from gledger where (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "')";
        queryS += " and (btrim(glschool) in ('" + SchoolFrom + "','700','') or glschool is null)  and(glttype = '00') ";
        queryS += "order by glaccount, glpaydate DESC, gldistrict, glschool";
        alter = 0;
        try {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        Vector accountVectorV = createAccList(tmpRS, prog);
        if (accountVectorV.isEmpty()) {
            createBlankTable(1);
        } else {
            createEditableAccount(accountVectorV);
        }
    }

    public void District() {
        String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
        try {
            tmpRS = dlink.executeQuery(queryS, false);
            districtVectorV = createDistrictList(tmpRS);
        } catch (Exception ex) {
            System.out.println(queryS);
        }
    }

    public void DoBottom(String ch) {
        buffer += ch;
        bufferSize++;
        String ven;
        for (int i = 0; i <= venTable.getRowCount() - 1; i++) {
            ven = venTable.getValueAt(i, 1).toString();
            if (bufferSize == 1) {
                try {
                    ven = ven.substring(0, 1);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 2) {
                try {
                    ven = ven.substring(0, 2);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 3) {
                try {
                    ven = ven.substring(0, 3);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 4) {
                try {
                    ven = ven.substring(0, 4);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 5) {
                try {
                    ven = ven.substring(0, 5);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 6) {
                try {
                    ven = ven.substring(0, 6);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 7) {
                try {
                    ven = ven.substring(0, 7);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 8) {
                try {
                    ven = ven.substring(0, 8);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 9) {
                try {
                    ven = ven.substring(0, 9);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 10) {
                try {
                    ven = ven.substring(0, 10);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 11) {
                try {
                    ven = ven.substring(0, 11);
                } catch (Exception ex) {
                }
            }
            if (ven.equals(buffer)) {
                point = i * 16;
                Vendor(1);
                myVendorPanel.repaint();
                myVendorPanel.revalidate();
                break;
            }
        }
    
    }

    public void DoBottom2(String ch, int type) {
        buffer += ch;
        bufferSize++;
        String ven;
        for (int i = 0; i <= accTable.getRowCount() - 1; i++) {
            ven = accTable.getValueAt(i, 1).toString();
            if (bufferSize == 1) {
                try {
                    ven = ven.substring(0, 1);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 2) {
                try {
                    ven = ven.substring(0, 2);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 3) {
                try {
                    ven = ven.substring(0, 3);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 4) {
                try {
                    ven = ven.substring(0, 4);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 5) {
                try {
                    ven = ven.substring(0, 5);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 6) {
                try {
                    ven = ven.substring(0, 6);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 7) {
                try {
                    ven = ven.substring(0, 7);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 8) {
                try {
                    ven = ven.substring(0, 8);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 9) {
                try {
                    ven = ven.substring(0, 9);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 10) {
                try {
                    ven = ven.substring(0, 10);
                } catch (Exception ex) {
                }
            } else if (bufferSize == 11) {
                try {
                    ven = ven.substring(0, 11);
                } catch (Exception ex) {
                }
            }
            if (ven.equals(buffer)) {
                point = i * 16;
                JViewport vpven = (JViewport) accTable.getParent();
                vpven.setViewPosition(new Point(0, point));
                myAccountPanel.revalidate();
                break;
            }
        }
    
    }
}
