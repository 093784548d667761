package pams.finance;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
  // GUI Components
  Container tempCon;
  JTable myDetail = new JTable();

  String dateFROM, dateTO, dateFrom, dateTo;
  JComboBox scFromC;
  Vector vendorVectorV;
  Vector vendorListV;

  // Other Objects
  ResultSet tmpRS;
  DataLink dlink = null;
  Master master;
  String monthS="";

  // Misc variables
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new java.awt.Color(102, 153, 153);
  String DistrictNo, SchoolNo;
  showDialog  myDialog;
  JDialog setupDial1;
  String scFROM = "";
  String accTO, accFROM, catFROM, catTO, DistrictTo, DistrictFrom, SchoolTo, SchoolFrom, vendTO, vendFROM;
  boolean onlySuppB=false, includeMiscVendors=false;
  int alter=0;

  public void Vendor(int type) {
    if(DistrictNo.equals("") || DistrictNo.equals("null") || DistrictNo.equals("nul"))
      DistrictNo=master.getDistrict();
    if(SchoolNo.equals("") || SchoolNo.equals("null") || SchoolNo.equals("nul"))
      SchoolNo = master.getSchool();

    String queryS="select vevendor, vevenno from vendor where ";
    if(!SchoolNo.equals("700"))
        queryS+="(veschool IN ('"+SchoolNo+"','700',' ','') OR veschool is null)";
    else
        queryS+="1=1"; // keeps the following " AND ..." clauses valid

    if (DistrictNo.equals("031"))
      queryS+=" AND vevenno > 700000 ";
    queryS+=" AND vedistrict='"+DistrictNo+"' order by vevendor";
    try {
      System.out.println("Vendor query: " + queryS);
      tmpRS = dlink.executeQuery(queryS, false);
    } catch (Exception ex) {
      System.out.println(queryS);
    }
    vendorVectorV = createVendorList(tmpRS, 1);
      createVendorTable(vendorVectorV, type);

  }

  public void VendorDetail() {
    String queryS = "SELECT glvenno, veschool, vevendor, veaddress1, veaddress2, vecity, vestate, vezip, vesupplierno, vefed1099, sum(glfundbal) FROM gledger, vendor WHERE (gldistrict >='" + DistrictFrom + "' and gldistrict <='" + DistrictTo + "') ";
    if(!SchoolNo.equals("700"))
        queryS+="AND (glschool >='"+SchoolFrom+"' AND glschool <='"+SchoolTo+"' ) ";
    if(onlySuppB)
      queryS+="and (vesupplierno is not null and vesupplierno != '') ";
    queryS += "AND (glpaydate >= '" + dateFrom + "' AND glpaydate <= '" + dateTo + "')  " +
                    "AND glttype NOT IN ('01','00') " +
                    "AND (glaccount >= '" + accFROM + "' AND glaccount <= '" + accTO + "') " +
                    "AND (glvenno >='" + vendFROM + "' AND glvenno <= '" + vendTO + "') " +
                    "AND vevenno = glvenno AND gldistrict = vedistrict " +
                    "AND (glschool = veschool OR veschool IN('700',' ','') OR veschool is null )" +
                    "GROUP BY glvenno, veschool, vevendor, veaddress1, veaddress2, vecity, vestate, vezip, vesupplierno, vefed1099 ";
    if(!onlySuppB && includeMiscVendors) {
        queryS += "union select glvenno, '' as veschool, upper(glmiscvendname) as vevendor, glmiscvendstr as veaddress1, '' as veaddress2, glmiscvendcity as vecity, glmiscvendst as vestate, glmiscvendzip as vezip, '' as vesupplierno, false as vefed1099, sum(glfundbal) from gledger where (gldistrict >= '" + DistrictFrom + "' and gldistrict <= '" + DistrictTo + "') ";
        if(!SchoolNo.equals("700"))
            queryS+="AND (glschool >='"+SchoolFrom+"' AND glschool <='"+SchoolTo+"' ) ";
        queryS += "AND (glpaydate >= '" + dateFrom + "' AND glpaydate <= '" + dateTo + "')  " +
                        "AND glttype NOT IN ('01','00') " +
                        "AND (glaccount >= '" + accFROM + "' AND glaccount <= '" + accTO + "') " +
                        "AND (glvenno='99999') " +
                        "GROUP BY glvenno, veschool, vevendor, veaddress1, veaddress2, vecity, vestate, vezip, vesupplierno, vefed1099 ";
    }


    queryS+="ORDER BY vevendor";

    alter = 0;
    try {
      System.out.println("Vendor Detail Query = "+queryS);
      tmpRS =dlink.executeQuery(queryS, false);
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println(queryS);
    }

    Vector yearReportV = createVendorSummary( tmpRS);
    if (yearReportV.isEmpty()) {
      createBlankTable(55);
    } else {
      vendorSummary(yearReportV);
    }
  }

  public void VendorList() {
    //fall back to the master's district and school when none is set
    if(DistrictNo.equals("") || DistrictNo.equals("null") || DistrictNo.equals("nul"))
      DistrictNo=this.master.getDistrict();
    if(SchoolNo.equals("") || SchoolNo.equals("null") || SchoolNo.equals("nul"))
      SchoolNo = this.master.getSchool();
    String queryS="select vevenno from vendor where vedistrict='"+DistrictNo+"' ";
    if(!SchoolNo.equals("700"))
        queryS+="AND (btrim(veschool) IN ('"+SchoolNo+"','700','') OR veschool is null)";
    queryS+=" ORDER BY vevenno";
    if(this.master.getSA()!=null && (!this.master.getSA().getUserName().trim().equals(""))) {
        try {
            PamsData pd = SetupValue.getVendor(new PCLDataLink(Master.getConnection()), this.master.getSA(),DistrictNo);
            if(pd.first()) {
                vendorListV = new Vector();
                pd.beforeFirst();
                while(pd.next())
                    vendorListV.addElement(StringUtil.scrub(pd.getString("number")));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    } else {
        tmpRS =getStus(queryS);
        try {
            System.out.println(" original query: " + queryS );
            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }
        vendorListV = createVendorList(tmpRS, 2);
    }
  }

  public void YearSum(String oneYEAR, String oneYEARB, String twoYEAR, String twoYEARB) {
    //change the format of the date, so that it will be readable for the server
    dateTO = parseDate(dateTO);
    dateFROM = parseDate(dateFROM);
    oneYEAR = parseDate(oneYEAR);
    oneYEARB = parseDate(oneYEARB);
    twoYEAR = parseDate(twoYEAR);
    twoYEARB = parseDate(twoYEARB);
    scFROM = StringUtil.scrub((String) scFromC.getSelectedItem());

    String query = "select distinct glaccount from gledger where ";
    query = query + " ((to_char(glpaydate,'yyyy-mm-dd') >= '" + dateFROM + "' and ";
    query = query + " to_char(glpaydate,'yyyy-mm-dd') <= '" + dateTO + "' ) or ";
    query = query + " (to_char(glpaydate,'yyyy-mm-dd') >= '" + oneYEAR + "' and ";
    query = query + " to_char(glpaydate,'yyyy-mm-dd') <= '" + oneYEARB + "' ) or ";
    query = query + " (to_char(glpaydate,'yyyy-mm-dd') >= '" + twoYEAR + "' and ";
    query = query + " to_char(glpaydate,'yyyy-mm-dd') <= '" + twoYEARB + "' ) )";

    query = query + " and (glaccount >= '" + accFROM + "' and glaccount <= '" + accTO + "')";
    query = query + " and (gldistrict >='" + DistrictFrom + "' and ";
    query = query + " gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
    query = query + " and glschool <='" + SchoolTo + "' ) group by glaccount";


    String query1 = "select sum(glfundbal) as glfundbal, sum(glentamt) as glentamt, ";
    query1 = query1 + " glaccount from gledger where (glaccount >= '" + accFROM;
    query1 = query1 + "' and glaccount <= '" + accTO + "') and ((to_char(glpaydate, 'yyyy-mm-dd') >= '";
    query1 = query1 + dateFROM + "' and to_char(glpaydate, 'yyyy-mm-dd') <= '" + dateTO + "')  ) and ";
    query1 = query1 + "(gldistrict >='" + DistrictFrom + "' and ";
    query1 = query1 + " gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
    query1 = query1 + " and glschool <='" + SchoolTo + "' ) group by glaccount";

    String query2 = "select sum(glfundbal) as glfundbal, sum(glentamt) as glentamt, ";
    query2 = query2 + " glaccount from gledger where (glaccount >= '" + accFROM;
    query2 = query2 + "' and glaccount <= '" + accTO + "') and ((to_char(glpaydate, 'yyyy-mm-dd') >= '";
    query2 = query2 + oneYEAR + "' and to_char(glpaydate, 'yyyy-mm-dd') <= '" + oneYEARB + "') ) and ";
    query2 = query2 + "(gldistrict >='" + DistrictFrom + "' and ";
    query2 = query2 + " gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
    query2 = query2 + " and glschool <='" + SchoolTo + "' ) group by glaccount";

    String query3 = "select sum(glfundbal) as glfundbal, sum(glentamt) as glentamt, ";
    query3 = query3 + " glaccount from gledger where (glaccount >= '" + accFROM;
    query3 = query3 + "' and glaccount <= '" + accTO + "') and ((to_char(glpaydate, 'yyyy-mm-dd') >= '";
    query3 = query3 + twoYEAR + "' and to_char(glpaydate, 'yyyy-mm-dd') <= '" + twoYEARB + "') ) and ";
    query3 = query3 + "(gldistrict >='" + DistrictFrom + "' and ";
    query3 = query3 + " gldistrict <='" + DistrictTo + "') and (glschool >='" + SchoolFrom + "'";
    query3 = query3 + " and glschool <='" + SchoolTo + "' ) group by glaccount";
    alter = 0;
    ResultSet main=null, two=null,three=null;
    try {
      main = dlink.executeQuery(query, false);
      two = dlink.executeQuery(query1, false);
      three = dlink.executeQuery(query3, false);
      tmpRS = dlink.executeQuery(query2, false);
    } catch (Exception ex) {
      System.out.println(query1);
      System.out.println(query2);
      System.out.println(query3);
      System.out.println(query);
    }
    Vector sumReportV = createYearSumList(two, tmpRS, three, main);
    System.out.println(sumReportV);
    if (sumReportV.isEmpty()) {
      createBlankTable(17);
    } else {
      sumYearReport(sumReportV, oneYEAR, oneYEARB, twoYEAR, twoYEARB);
    }
  }

  public void balanceBook(final Vector reportV, final String ending, final String datePast) {
    //the dialog that asks for the bank statement's ending balance
    try {
      setupDial1 = new javax.swing.JDialog(this, "Balance Report", true);
      setupDial1.setBackground(panelbg);
      Container tempCon = setupDial1.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      final JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      final JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      JLabel bank = new JLabel("Enter Your Bank Statement's Ending Balance");
      bank.setForeground(yellowColor);
      panel1.add(bank);
      final JTextField amount = new JTextField(" ", 10);
      amount.setBackground(yellowColor);
      panel3.add(amount);
      tempCon.add(panel1, BorderLayout.NORTH);
      tempCon.add(panel3, BorderLayout.CENTER);
      UIButton execute = new UIButton("Calculate");
      execute.setBackground(panelbg);
      panel2.add(execute);
      tempCon.add(panel2, BorderLayout.SOUTH);
      execute.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          String start = amount.getText().trim();
          //clean up the string - remove any commas or $ signs
          start = start.replaceAll(",", "");
          start = start.replace("$", "");
          String addition="0.00";
          try {
            addition = addBank(reportV, start);
          } catch(Exception eio) {
            System.out.println("Error missing: "+eio);
          }
          double add = 0.0;
          double end = 0.0;
          try {
            add = Double.parseDouble(addition);
          } catch(Exception doublee) {
            add=0.0;
            doublee.printStackTrace();
          }
          try {
            end = Double.parseDouble(ending);
          } catch(Exception doublee) {
            doublee.printStackTrace();
          }
          double diff = add - end;
          String difference = getChop(diff);

          setupDial1.dispose();
          //put up the bank print report
          new fiPrintBank(myDetail, getSite(), addition, start,  ending, difference, monthS);
          detailPrint(addition, start,  ending, difference, monthS, datePast);
        }
      });
      setupDial1.setBounds(200, 190, 300, 150);
      setupDial1.show();

    } catch (Exception setupEx) {
      System.out.println("in 'VendorDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog =
              new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: " + setupEx, true);
    }
  }

  public void catReport(String dateFROM, String dateTO) {
    dateFROM = parseDate(dateFROM);
    dateTO = parseDate(dateTO);
    System.out.println(dateFROM + "dateFROM now");

    String queryS = "select glttype, glfundbal, glaccount, glacctdesc, glentamt, glrefno, glpaydate, glcat, glmiscvendname, glcomm, glvenno, glreceipt, glvoucher, glpostdate, glckno, glschool, gldistrict from gledger where (glttype <> '01') and (glaccount >= '" + accFROM + "' and glaccount <= '" + accTO + "') " +
                      "and (to_char(glpaydate, 'yyyy-mm-dd') >= '" + dateFROM + "' and to_char(glpaydate, 'yyyy-mm-dd') <= '" + dateTO + "') " +
                      "and ((glcat >= '" + catFROM + "' and glcat <= '" + catTO + "')";
    if(catFROM.equals("0")) {
        queryS+=" or glcat is null)";
    } else {
        queryS+=")";
    }
    queryS+=" and (gldistrict >='" + DistrictFrom + "' and ";
    queryS+="gldistrict <='" + DistrictTo + "') and (glschool IN ('" + SchoolFrom + "','700',' ','') OR glschool is null ) order by glaccount, glcat,  glpaydate";
    try {
      tmpRS = dlink.executeQuery(queryS, false);
    } catch (Exception ex) {
      System.out.println(queryS);
    }
    Vector catReportV = createCatList(tmpRS, 1);
    System.out.println("cat: "+catReportV);
    createReport(catReportV, 5);
  }

  public void checkDetail2() {
    String queryS = "select sum(glfundbal), glpaydate, glrefno,  glaccount";
    queryS += ", glacctdesc, glckno, glponumber, glvenno, glpostdate, glpaydate, glschool, gldistrict ";

    queryS += " from gledger where (glttype ='10' or glttype ='11' or glttype='99' or glttype = '20' or glttype = '21')";
    queryS += " and (gldistrict >='" + DistrictFrom + "' and ";
    queryS += "gldistrict <='" + DistrictTo + "' and glschool >='" + SchoolFrom + "'";
    queryS += " and glschool <='" + SchoolTo + "' and to_char(glpaydate, 'yyyy-mm-dd') >= '" + dateFrom + "'";
    queryS += " and to_char(glpaydate, 'yyyy-mm-dd') <= '" + dateTo + "') and (glaccount >= '" + accFROM;
    queryS += "' and glaccount <= '" + accTO + "') ";
    queryS += " and (glckno is not null and glckno != 'DEP' and glckno !='ADJ')";

    queryS += " group by glckno, glpaydate, glpostdate, glponumber, glrefno,";
    queryS += " glaccount, glacctdesc, glvenno, glfundbal, gldistrict, glschool";


    String query2S = "select sum(glfundbal), glpaydate, glrefno, glmiscvendname, glaccount";
    query2S += ", glacctdesc, glckno, glponumber, glpostdate, glschool, gldistrict ";
    query2S += " from gledger where (glttype ='12' or glttype ='13' or glttype='99' or glttype ='22' or glttype = '23')";
    query2S += " and (gldistrict >='" + DistrictFrom + "' and ";
    query2S += "gldistrict <='" + DistrictTo + "' and glschool >='" + SchoolFrom + "'";
    query2S += " and glschool <='" + SchoolTo + "' and to_char(glpaydate, 'yyyy-mm-dd') >='" + dateFrom + "'";
    query2S += " and to_char(glpaydate, 'yyyy-mm-dd') <= '" + dateTo + "') and (glaccount >= '" + accFROM;
    query2S += "' and glaccount <= '" + accTO + "') ";
    query2S += " and (glckno is not null and glckno != 'DEP' and glckno !='ADJ')";

    query2S += "group by glckno, glpaydate,glpostdate, glmiscvendname, glponumber, glrefno,";
    query2S += " glaccount, glacctdesc, glfundbal, gldistrict, glschool";

    alter = 0;
    ResultSet q2=null;
    try {
      tmpRS = dlink.executeQuery(queryS, false);
      q2 = dlink.executeQuery(query2S, false);

    } catch (Exception ex) {
      System.out.println(queryS);
      System.out.println(query2S);
    }

    Vector yearReportV2 = createPaidList2(tmpRS, q2);
    if (yearReportV2.isEmpty()) {
      createBlankTable(11);
    } else {
      //go create the report.
      paidReport(yearReportV2, 2);
    }
  }

}
