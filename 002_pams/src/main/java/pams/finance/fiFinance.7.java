package pams.finance;
import java.awt.Color;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable
{
    boolean clearflag = false;
    JPanel myTablePanel = new JPanel();
    JTable myTable = new JTable();
    JTable myDetail = new JTable();
    String dateFROM, dateTO;
    String dateFrom, dateTo;
    Vector vendorVectorV, fundVectorV, keyVectorV;
    ResultSet tmpRS;
    DataLink dlink = null;
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    boolean postFlag;
    String buffer = "";
    int bufferSize = 0;
    int point = 0;
    String scFROM = "", accTO, accFROM;
    String DistrictTo, DistrictFrom;
    String SchoolTo, SchoolFrom, vendTO, vendFROM;

    int row;
    JMenu vendorMenu;
    JMenu beginMenu;
    JMenu miscMenu;
    JMenu postMenu;
    JMenu helpMenu;
    JMenu checkMenu;
    JMenu bankMenu;
    JMenu accountMenu;
    JMenu monthlyMenu;
    JMenu yearlyMenu;
    JMenu depMenu;
    int alter = 0;
    
    public void DoBottom3(String ch)
    {
        buffer = buffer + ch;
        bufferSize++;
        for (int i = 1; i <= myTable.getRowCount() - 1; i++)
        {
            String ven = myTable.getValueAt(i, 4).toString();
            if (bufferSize == 1)
            {
                ven = ven.substring(0, 1);
            }
            else if (bufferSize == 2)
            {
                try
                {
                    ven = ven.substring(0, 2);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 3)
            {
                try
                {
                    ven = ven.substring(0, 3);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 4)
            {
                try
                {
                    ven = ven.substring(0, 4);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 5)
            {
                try
                {
                    ven = ven.substring(0, 5);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 6)
            {
                try
                {
                    ven = ven.substring(0, 6);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 7)
            {
                try
                {
                    ven = ven.substring(0, 7);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 8)
            {
                try
                {
                    ven = ven.substring(0, 8);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 9)
            {
                try
                {
                    ven = ven.substring(0, 9);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 10)
            {
                try
                {
                    ven = ven.substring(0, 10);
                }
                catch (Exception ex)
                {
                }
            }
            else if (bufferSize == 11)
            {
                try
                {
                    ven = ven.substring(0, 11);
                }
                catch (Exception ex)
                {
                }
            }
            if (ven.equals(buffer))
            {
                point = i * 16;
                MasterList(true, 1, false);
                myTablePanel.revalidate();
                break;
            }
        }
    }
    
    public void Fund()
    {
        //if used for postFlag then it will use default values
        String refno, venNO, pay;
        if (postFlag)
        {
            refno = "0";
            venNO = "0";
            pay = getLDate();
        } else
        {
            refno = myTable.getValueAt(row, 5).toString();
            venNO = myTable.getValueAt(row, 4).toString();
            pay = myTable.getValueAt(row, 7).toString();
        }
        String queryS = "SELECT glfundno, glfundbal FROM gledger WHERE glvenno = '" + venNO + "' AND glrefno = '" + refno + "' AND glpaydate = '" + pay + "'";
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
            fundVectorV = createFDList(tmpRS);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
    }
    
    public void Key(int type)
    {
        String refno, venNO, pay;
        if (postFlag)
        {
            refno = "0";
            venNO = "0";
            pay = getLDate();
        } else if (type == 1)
        {
            refno = myTable.getValueAt(row, 5).toString();
            venNO = myTable.getValueAt(row, 4).toString();
            pay = myTable.getValueAt(row, 7).toString();
        } else
        {
            refno = myDetail.getValueAt(row, 5).toString();
            venNO = myDetail.getValueAt(row, 4).toString();
            pay = myDetail.getValueAt(row, 7).toString();
        }
        String queryS = "select gldistrict, glschool, glpaydate from gledger";
        queryS += " where glrefno = '" + refno + "' and glvenno ='" + venNO + "'";
        queryS += " and glpaydate = '" + pay + "'";
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
            keyVectorV = createKeyList(tmpRS);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
    }
    
    /*checks preview by check number of all checks*/
    public void ListChecks(String check)
    {
        String queryS = "select glpaydate, glvenno, glaccount, glacctdesc, recnum, glcat, glckno, glfundbal, glmiscvendname, recnum, glponumber, glrefno, glschool, gldistrict from gledger where "
                + "(gldistrict >='" + DistrictFrom + "' and gldistrict <='" + DistrictTo + "') "
                + "and (glschool >='" + SchoolFrom + "' and glschool <='" + SchoolTo + "' ) "
                + "and (glpaydate >= '" + dateFROM + "' and glpaydate <= '" + dateTo + "') "
                + "and glttype IN ('10','11','12','99') ";
        if (!check.equals("all"))
        {
            queryS = queryS + " and glckno = '" + check + "' ";
        }
        queryS = queryS + "order by glpaydate, glvenno, glaccount";

        alter = 0;
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
        Vector accountVectorV = createCheckList(tmpRS);
        if (accountVectorV.isEmpty())
        {
            createBlankTable(11);
        }
        paidReport(accountVectorV, 2);
    }
    
    /*lists all deposit items*/
    public void ListDeposit(boolean showSummary)
    {
        String queryS = "SELECT glvenno, glpaydate, glcomm, glaccount, glacctdesc, recnum, glcat, glckno, glfundbal, glmiscvendname, glreceipt, recnum, glponumber, glrefno FROM gledger WHERE "
                + "(gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') "
                + "AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "' ) "
                + "AND (glpaydate >= '" + dateFROM + "' AND glpaydate <= '" + dateTo + "') "
                + "AND (glttype >= '30' and glttype <= '34') "
                + "and (glaccount >= '" + accFROM + "' and glaccount <= '" + accTO + "') "
                + "ORDER BY glpaydate, glvenno, glaccount ";
        alter = 0;
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
        Vector accountVectorV = createDepositList(tmpRS, showSummary);
        if (accountVectorV.isEmpty())
        {
            createBlankTable(12);
        }
        createDepositReport(accountVectorV);
    }
    
    public void ListReceipts(String receipt)
    {
        String queryS = "SELECT glvenno, glpaydate, glcomm, glaccount, glacctdesc, recnum, glcat, glckno, glfundbal, glmiscvendname, glreceipt, recnum, glponumber, glrefno FROM gledger WHERE "
                + "(gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "') "
                + "AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "') "
                + "AND (glpaydate >= '" + dateFROM + "' AND glpaydate <= '" + dateTo + "') "
                + "AND (glttype >= '30' and glttype <= '34') ";
        if (!receipt.equals("all"))
        {
            queryS = queryS + " and glreceipt = '" + receipt + "' ";
        }
        queryS = queryS + "ORDER BY glpaydate, glvenno, glaccount ";

        alter = 0;
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
        Vector accountVectorV = createDepositList(tmpRS, true);
        if (accountVectorV.isEmpty())
        {
            createBlankTable(12);
        }
        createDepositReport(accountVectorV);
    }
    
    public void MasterList(boolean editable, int k, boolean prog)
    {
        SchoolFrom = scFROM;
        String queryS = "SELECT veschool, vevenno, vevendor, veaddress1, veaddress2, vecity, vestate, vezip, vezip4, veareacode, vephone, vephoneext, vefaxareacode, vefaxphone, vesupplierno, vefed1099, vetermcode, vecreditlimit, vecurrbalance, veclass, vemisc, vemisc2, vedistrict FROM vendor WHERE "
                + "(vedistrict >='" + DistrictFrom + "' AND vedistrict <='" + DistrictTo + "') "
                + "AND veschool IN ('" + SchoolFrom + "','" + SchoolTo + "','700',' ','') OR veschool is null "
                + "ORDER BY vedistrict, veschool, vevendor ";
        alter = 0;
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
            tmpRS = null;
            ex.printStackTrace();
        }
        if (k == 2)          //if vendor list should also be created in text doc
        {
            try
            {
                displayResults(tmpRS);
            } catch (SQLException sqle)
            {
                System.out.println("displayResults didnt dispaly");
            } catch (IOException ioe)
            {
                System.out.println("displayresults didnt write");
            }
        }
        vendorVectorV = createList(tmpRS, prog);
        if (vendorVectorV.isEmpty())
        {
            createBlankTable(0);
        } else
        {
            createEditableTable(vendorVectorV);
        }
    }       

    public void MenuBarD()
    {
        JMenu menu[] = {vendorMenu, beginMenu, accountMenu, postMenu, monthlyMenu, yearlyMenu, miscMenu, checkMenu, depMenu, bankMenu, helpMenu};
        String menuName[] = {"   Vendor", " Beginning Balance", " Chart Of Accounts", " Posting Transactions", " Mtd Reports", " Ytd Reports", " Misc Reports", " Check", " Deposit Details", " Bank Reconciliation", " Help"};
        String toolTip[] = {"Vendor Name & Address List", "Beginning Account Balance", "Charts of Account Menu", "Posting Transaction", "Month-to-date Reports", "Year-to-date Reports", "Miscellaneous Reports", "Print Checks", "Deposit Details", "Bank Reconciliation", "Help For Manual"};
        String menuItems[][] =
        {
            {"Add/Del/Chg Vendor", "Reference Details", "Paid/Unpaid Items", "Vendor Summary Report"},
            {"Initialize Beginning Balance", "Create Tuition Budget"},
            {"Add/Del/Chg Charts of Acc"},
            {"Posting Transaction", "End of Year Close Out", "Monthly Close Out"},
            {"Monthly Transaction Report", "Monthly Comparison Report"},
            {"Yearly Transaction Report", "Category Yearly Reports", "Yearly Comparison Report", "YTD Tuition Standings"},
            {"Amount Detail", "Amount Range", "PO Number Detail", "Adjustment Report"},
            {"Print Checks", "Check Register", "Check Number LookUp", "Customize Check Printing"},
            {"Deposit Register", "Receipt LookUp"},
            {"Bank Reconciliation"},
            {"Manual"}
        };
        JMenuBar menuBar = new JMenuBar();
        menuBar.setBackground(panelbg);

        for (int i = 0; i < menu.length; i++)
        {
            menu[i] = new JMenu(menuName[i]);
            menu[i].setBackground(panelbg);
            menu[i].setForeground(yellowColor);
            menu[i].setToolTipText(toolTip[i]);
            menu[i].addMouseListener(this);
            menuBar.add(menu[i]);
        }
        for (int i = 0; i < menuItems.length; i++)
        {
            for (int j = 0; j < menuItems[i].length; j++)
            {
                JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
                menuItemNames.addActionListener(new MenuItemHandler());
                menu[i].add(menuItemNames);
            }
        }
        setJMenuBar(menuBar);
    }

    public static String Version()
    {
        return "08.01.14 KS";
    }
    
    public void NotCleared(String ending)
    {
        Vector noncleared = new Vector(1, 1);
        double dep=0, pay=0, adj=0, with=0;
        for (int i = 2; i < myTable.getRowCount() - 4; i++)
        {
            if ((myTable.getValueAt(i, 0)).equals(""))
            {
                Vector hold = new Vector(1, 1);
                hold.addElement(myTable.getValueAt(i, 2));
                hold.addElement(myTable.getValueAt(i, 3));
                hold.addElement(myTable.getValueAt(i, 4));
                if(!(myTable.getValueAt(i, 5)).equals("") )
                {
                    dep += Double.parseDouble(myTable.getValueAt(i, 5).toString());
                }
                else if(!(myTable.getValueAt(i, 6)).equals("") )
                {
                    pay += Double.parseDouble(myTable.getValueAt(i, 6).toString());
                }
                else if(!(myTable.getValueAt(i, 7)).equals("") )
                {
                    adj += Double.parseDouble(myTable.getValueAt(i, 7).toString());
                }
                else
                {
                  with += Double.parseDouble(myTable.getValueAt(i, 8).toString()); 
                }
                hold.addElement(myTable.getValueAt(i, 5));
                hold.addElement(myTable.getValueAt(i, 6));
                hold.addElement(myTable.getValueAt(i, 7));
                hold.addElement(myTable.getValueAt(i, 8));
                noncleared.addElement(hold);
            }
        }
        Vector hold = new Vector(1, 1);
        hold.addElement("");
        hold.addElement("");
        hold.addElement("");
        hold.addElement("");
        hold.addElement("");
        hold.addElement("");
        hold.addElement("");
        noncleared.addElement(hold);

        hold = new Vector(1, 1);
        hold.addElement("");
        hold.addElement("Grand Total: ");
        hold.addElement("");
        hold.addElement(getChop(dep));
        hold.addElement(getChop(pay));
        hold.addElement(getChop(adj));
        hold.addElement(getChop(with));
        noncleared.addElement(hold);

        try
        {
            NonClearView(noncleared, ending, dateTO);
        } catch (Exception io)
        {
            System.out.println("did not make the table");
        }
    }
    
    public void NotCleared2(String ending)
    {
        String datePast = dateTO;
        String month, year, day;
        StringTokenizer str = null;
        
        if (dateTO.indexOf("/") >= 0) {
            str = new StringTokenizer(dateTO, "/");
            month = str.nextToken();
            day = str.nextToken();
            year = str.nextToken();

        }
        else
        {
            str = new StringTokenizer(dateTO, "-");
            year = str.nextToken();
            month = str.nextToken();
            day = str.nextToken();
        }
        dateTO = year + "-" + month + "-" + day;
        System.out.println("dateTO: " + dateTO);
        int ye = Integer.parseInt(year) + 1;
        int moT = Integer.parseInt(month) + 1;

        if (moT == 13) {
            datePast = ye + "-01-31";
        } else if ((moT < 10) && ((moT == 3) || (moT == 5) || (moT == 7) || (moT == 8))) {
            datePast = year + "-0" + moT + "-31";
        } else if ((moT < 10) && ((moT == 4) || (moT == 6) || (moT == 9))) {
            datePast = year + "-0" + moT + "-30";
        } else if (moT == 11) {
            datePast = year + "-" + moT + "-30";
        } else if ((moT == 10) || (moT == 12)) {
            datePast = year + "-" + moT + "-31";
        } else {
            datePast = year + "-0" + moT + "-28";
        }

        String queryS = "select glpaydate, vevendor, glaccount, glclearflag, glckno, glfundbal, glttype, glrefno, gledger.recnum, glsentdate "
                + "FROM gledger,vendor WHERE glttype IN ('10','11') AND (glvenno=vevenno) AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')"
                + " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "')"
                + " AND (vedistrict >='" + DistrictFrom + "' AND vedistrict <='" + DistrictTo + "')"
                + "AND( veschool IN ('" + SchoolFrom + "','" + SchoolTo + "','700',' ','') OR veschool is null)";
        if (!clearflag) {
            queryS = queryS + " AND (glclearflag <> 'C') AND (glpaydate <= '" + dateTO + "')";
        } else {
            queryS = queryS + " and (((glclearflag is null or glclearflag = 'M' or glclearflag = '' or glclearflag = ' ') OR (glsentdate >='" + datePast + "' and glclearflag = 'C')) "
                    + "AND (glpaydate <= '" + dateTO + "' )) ";
        }
        queryS = queryS + " AND glckno is not null AND glckno != '' "
                + "ORDER BY glckno, glpaydate";



        String query3 = "SELECT glpaydate, glmiscvendname, glaccount, glacctdesc, glckno, glfundbal, glttype, glrefno, recnum, glclearflag, glsentdate "
                + "  FROM gledger WHERE (glttype NOT IN ('10','11') AND glttype > '01') AND (gldistrict >='" + DistrictFrom + "' AND gldistrict <='" + DistrictTo + "')"
                + " AND (glschool >='" + SchoolFrom + "' AND glschool <='" + SchoolTo + "')";
        if (!clearflag) {
            query3 = query3 + " AND (glclearflag <> 'C') AND (glpaydate <= '" + dateTO + "')";
        } else {
            query3 = query3 + " AND (((glclearflag <> 'C') OR (glsentdate >='" + datePast + "' AND glclearflag = 'C')) AND (glpaydate <= '" + dateTO + "' ))";
        }
        query3 = query3 + " AND glckno is not null and glckno != '' order by glckno, glpaydate";
        ResultSet total = null;
        ResultSet tmp = null;
        try
        {
            total = dlink.executeQuery(queryS, false);
            tmp = dlink.executeQuery(query3, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
            System.out.println(query3);
        }
        Vector noncleared = bankCleared(total, tmp);
        System.out.println("nocleared vector2: " + noncleared);
        try {
            NonClearView(noncleared, ending, datePast);
        } catch (Exception io) {
            System.out.println("did not make the table");
        }

    }
    
    public void PODetail(String amount, int type)
    {
        String queryS = "select glfundbal, glvenno, glaccount, glpostdate, glpaydate, ";
        queryS += " glrefno, glckno, glponumber, glacctdesc, glttype from gledger where";
        queryS += " (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS += " and glschool <='" + SchoolTo + "' ) and (glpaydate >= '" + dateFROM + "'";
        if (type == 1) {
            queryS += " and glpaydate <= '" + dateTo + "')  and(glponumber ='" + amount + "') ";
        } else {
            queryS += " and glpaydate <= '" + dateTo + "')  and(glrefno ='" + amount + "') ";
        }

        queryS += " order by gldistrict, glschool, glvenno";
        alter = 0;

        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }

        Vector poVectorV = createDetailList2(tmpRS);
        if (poVectorV.isEmpty())
        {
            createBlankTable(7);
            JOptionPane.showMessageDialog(this, "Could not find PO number " + amount + " in the database.", "Alter", JOptionPane.INFORMATION_MESSAGE);
        } else
        {
            createAmtDetail(poVectorV, 2, "0", "0");
        }
    }
    
    public void PaidDetail()
    {
        String queryS = "select glttype, glfundbal,glvenno,glaccount, glacctdesc,";
        queryS += " glrefno, glponumber, glckno, glpostdate, glpaydate";
        queryS += " from gledger where (gldistrict >='" + DistrictFrom + "' and ";
        queryS += "gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
        queryS += " and glschool <='" + SchoolTo + "' ) and (glpaydate >= '" + dateFrom + "'";
        queryS += " and glpaydate <= '" + dateTo + "')  and(";
        queryS += " glttype <> '00') and(glaccount >= '" + accFROM;
        queryS += "' and glaccount <= '" + accTO + "') and (glvenno >='" + vendFROM + "'";
        queryS += " and glvenno <= '" + vendTO + "')";
        queryS += " order by glvenno, glttype, glaccount";

        alter = 0;
        try
        {
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex)
        {
            System.out.println(queryS);
        }
        Vector yearReportV = createPaidList(tmpRS);

        if (yearReportV.isEmpty())
        {
            createBlankTable(10);
        } else
        {
            paidReport(yearReportV, 1);
        }
    }
}
