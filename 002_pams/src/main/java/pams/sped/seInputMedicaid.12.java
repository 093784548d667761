package pams.sped;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class seInputMedicaid
    extends JFrame implements MouseListener, PopupMenuListener
{

  private DataLink dLink = null;

  private JTable masterTable2;
  public Color beigeC = new Color(255, 255, 240);
  public Color lightC = new Color(232, 240, 235);
  public Color mediumC = new Color(208, 225, 215);

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private String YEAR = "";
  private String DISTRICT = "";
  private String BILLNO = "";
  private JMenuItem jmenuPrint = new JMenuItem("Print");
  private JTabbedPane jTabbedPane1 = new JTabbedPane();
  private JComboBox service3Combo = new JComboBox();
  private JLabel ViewAllTableLabel = new JLabel();
  private JPanel ViewAllTablePanel = new JPanel();
  private ActionListener printListener;

  private boolean checkBillNoForProfessionalType(String billnumber) {

    boolean returnBoo = false;
    String query = "SELECT mcservprodid from medicaidservice where " +
                   "mcservbillno = '" + billnumber +
                   "' and mcservdistrict = '" + DISTRICT + "' limit 1";
    System.out.println(query);
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        String temp = makeString(rs.getString("mcservprodid"));
        if (temp.equals("T1001") || temp.equals("T1018") ||
            temp.equals("T1502") || temp.equals("T1002") ||
            temp.equals("90473") || temp.equals("90660")) {
          showErrorDlg(
              "The billing group number chosen on the setup box \n has services saved for nurse consultation claims and cannot be used \n" +
              "for professional claims.  \n\nPlease transmit the current billing group number for \n" +
              "nurse consultation claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (temp.equals("99173") || temp.equals("92551")) {
          showErrorDlg(
              "The billing group number chosen on the setup box \n has services saved for vision and hearing claims and cannot be used \n" +
              "for professional claims.  \n\nPlease transmit the current billing group number for \n" +
              "vision and hearing claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else {
          returnBoo = true;
        }
      } //end of check to see that there were records to continue
      else {
        returnBoo = true;
      }
    }
    catch (Exception ex) {
      System.out.println("In checkBillNoForProfessionalType and " + ex);
      ex.printStackTrace();
    }
    return returnBoo;
  }

  private boolean checkBillNoForExistingClaimsVsNewClaim(String billnumber) {

    boolean returnBoo = true;
    String query = "SELECT mcservprodid from medicaidservice where " +
                   "mcservbillno = '" + billnumber +
                   "' and mcservdistrict = '" + DISTRICT + "' limit 1";
    System.out.println(query);
    if (dLink == null) {
      getConnection();
    }
    try {
      boolean isConsultClaim = false;
      boolean isVisionHearingClaim = false;
      boolean isServiceClaim = false;
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        String temp = makeString(rs.getString("mcservprodid"));
        if (temp.equals("T1001") || temp.equals("T1018") ||
            temp.equals("T1502") || temp.equals("T1002") ||
            temp.equals("90473") || temp.equals("90660")) {
          isConsultClaim = true;
        }
        else if (temp.equals("99173") || temp.equals("92551")) {
          isVisionHearingClaim = true;
        }
        else {
          isServiceClaim = true;
        }

        //Now check with box to see if it is new claim attempting to be put with existing claims
        Object test = service3Combo.getSelectedItem();
        if(test == null) {test = "";}
        String productServiceIDS = makeString(test.toString());
        if (productServiceIDS.length() > 5) {
          productServiceIDS = productServiceIDS.substring(0,
              5).trim();
        }
        if (isConsultClaim && !productServiceIDS.equals("T1001") &&
            !productServiceIDS.equals("T1018") &&
            !productServiceIDS.equals("T1502") &&
            !productServiceIDS.equals("T1002") &&
            !productServiceIDS.equals("90473") &&
            !productServiceIDS.equals("90660")) {
          //existing claims are consult claims, new one is not
          returnBoo = false;
          showErrorDlg(
              "The billing group number chosen on the setup box \n" +
              "has services saved for nurse consultation claims and cannot be used \n" +
              "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
              "nurse consultation claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (isVisionHearingClaim && !productServiceIDS.equals("99173") &&
                 !productServiceIDS.equals("92551")) {
          //existing claims are vision/hearing claims, new one is not
          returnBoo = false;
          showErrorDlg(
              "The billing group number chosen on the setup box \n" +
              "has services saved for vision and hearing claims and cannot be used \n" +
              "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
              "vision and hearing claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (isServiceClaim &&
                 (productServiceIDS.equals("T1001") ||
                  productServiceIDS.equals("T1018") ||
                  productServiceIDS.equals("T1502") ||
                  productServiceIDS.equals("T1002") ||
                  productServiceIDS.equals("90473") ||
                  productServiceIDS.equals("90660") ||
                  productServiceIDS.equals("99173") ||
                  productServiceIDS.equals("92551"))) {
          //existing claims are therapy claims, new one is consult or vision/hearing
          returnBoo = false;
          showErrorDlg("The billing group number chosen on the setup box \n" +
                    "has services saved for therapies and cannot be used \n" +
                    "for other claim types.  \n\nPlease transmit the current billing group number for \n" +
                    "professional/therapy claims first.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        }

      } //end of check to see that there were records to continue

    }
    catch (Exception ex) {
      System.out.println("In checkBillNoForExistingClaimsVsNewClaim and " + ex);
      ex.printStackTrace();
    }

    return returnBoo;
  }

  private String checkBillNo() {
    String query = "SELECT max(mcbillno) from medicaid where mcsent ='Y' and mcdistrict = '" +
        DISTRICT + "'";
    int maxBill = 1;
    String maxBillS = "1";
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet rs = dLink.executeQuery(query, true);
      if (rs.first()) {
        System.out.println("going to if as rs.first()");
        rs.last();
        maxBill = rs.getInt(1);
        System.out.println(maxBill);
        maxBill++;
        System.out.println(maxBill);
        maxBillS = "" + maxBill;
      }
      else {
        System.out.println("else getting maxbillno");
        query = "SELECT max(mcbillno) from medicaid  where mcdistrict = '" +
            DISTRICT + "'";
        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(query, true);
          if (rs.first()) {
            rs.last();
            maxBill = rs.getInt(1);
            maxBillS = "" + maxBill;
          }
        }
        catch (Exception ex) {
          System.out.println("In checkBillNo and " + ex);
          ex.printStackTrace();
        }
      }
    }
    catch (Exception e) {
      System.out.println("In checkBillNo() and " + e);
      e.printStackTrace();
    }
    if (maxBillS.equals("0")) {
      maxBillS = "1";
    }
    return maxBillS;
  }

  private void ViewAllTableSetup() {
    System.out.println("billno compare " + checkBillNo() +
                       " " + BILLNO);
    String stHeaders =
        "D, BILL, SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, SVC DATE, TOTAL";
    String stTooltip =
        "DELETE RECORD, BILLING GROUP NUMBER, RECORD HAS BEEN SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, SERVICE DATE, TOTAL";
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip, tipsV);

    int w = getWidth();
    int m = 7;
    if (w > 800) {
      m = 9;
    }
    int[] widths = {
        3 * m, 5 * m, 5 * m, 20 * m, 9 * m, 12 * m, 15 * m, 5 * m, 7 * m, 12 * m, 10 * m, 10 * m, 5 * m}
    ;
    Color[] colors = {
        Color.red, beigeC, beigeC, lightC, beigeC, beigeC, beigeC, beigeC, mediumC, mediumC, mediumC, lightC, beigeC}
    ;
    Vector dataV = new Vector(1, 1);
    try {
      String name = "";
      String ssn = "";
      String medNum = "";
      String sid = "";
      String sent = "";
      String sch = "";
      String prov = "";
      String claim = "";
      String charges = "";
      String total = "";
      String entered = "";
      String svcdate = "";
      int counter = 0;
      double sumOfCharges = 0.0;
      String medQuery = "SELECT * from medicaid where mcbillno = '"
          + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
      System.out.println("medQuery = " + medQuery);
      ResultSet medRs = null;
      if (dLink == null) {
        getConnection();
      }
      System.out.println("Find students in medicaid for the current bill number: " +
                         medQuery);
      medRs = dLink.executeQuery(medQuery, true);
      medRs.beforeFirst();
      while (medRs.next()) {
        counter++;
        name = MiscFunctions.getFormattedName(medRs.getString("mcpatfname"),
                                              medRs.getString("mcpatlname"),
                                              medRs.getString("mcpatmidname"),
                                              medRs.getString("mcpatsuffix"));
        sid = makeString(medRs.getString("mcsidno"));
        ssn = makeString(medRs.getString("mcpatssn"));
        medNum = makeString(medRs.getString("mcpatmedicaidnum"));
        sent = makeString(medRs.getString("mcsent"));
        sch = makeString(medRs.getString("mcschool"));
        total = "" + counter;
        String servQuery =
            "SELECT distinct mcprovfname, mcprovlname, mcprovmidname, " +
            "mcprovsuffix, mcprovssn, mcclaimsubid, " +
            "mcclaimtotalcharges, mcservdate, mcservamount " +
            "FROM medicaidservice where mcservsidno = '"
            + sid + "' AND mcservbillno = '" + BILLNO
            + "' and mcservdistrict = '" + DISTRICT + "'";
        System.out.println("servQuery = " + servQuery);
        ResultSet servRs = null;
        if (dLink == null) {
          getConnection();
        }
        servRs = dLink.executeQuery(servQuery, true);
        if (!servRs.first()) { //populate vector with student info only
          prov = "";
          claim = "";
          charges = "";
          Vector rowV = new Vector(1, 1);
          rowV.addElement("");//0
          rowV.addElement(BILLNO);//1
          rowV.addElement(sent);//2
          rowV.addElement(name);//3
          rowV.addElement(sid);//4
          rowV.addElement(ssn);//5
          rowV.addElement(medNum);//6
          rowV.addElement(sch);//7
          rowV.addElement(claim);//8
          rowV.addElement(prov);//9
          rowV.addElement(charges);//10
          rowV.addElement(svcdate);//11
          rowV.addElement(total);//12
          dataV.addElement(rowV);
        }
        else { //populate vector with student info and mcservice info
          servRs.beforeFirst();
          while (servRs.next()) {
            prov = makeString(MiscFunctions.getFormattedName(servRs.getString(
                "mcprovfname"), servRs.getString("mcprovlname"),
                servRs.getString("mcprovmidname"),
                servRs.getString("mcprovsuffix")));
            if (prov.equals("")) {
              prov = makeString(servRs.getString("mcprovssn"));
            }

            svcdate = makeString(servRs.getString("mcservdate"));
            claim = makeString(servRs.getString("mcclaimsubid"));
            charges = makeString(servRs.getString("mcservamount"));
            // drop the leading currency sign and a thousands comma
            String tempCharges = charges.substring(1);
            if (tempCharges.length() > 6) {
              int where = tempCharges.indexOf(",");
              if (where == 1) {
                System.out.println("comma is a thousand.");
                tempCharges = tempCharges.substring(0, 1) +
                    tempCharges.substring(2);
              }
            }
            double tempAmt = Double.parseDouble(tempCharges);
            sumOfCharges += tempAmt;
            Vector rowV = new Vector(1, 1);
            rowV.addElement("");//0
            rowV.addElement(BILLNO);//1
            rowV.addElement(sent);//2
            rowV.addElement(name);//3
            rowV.addElement(sid);//4
            rowV.addElement(ssn);//5
            rowV.addElement(medNum);//6
            rowV.addElement(sch);//7
            rowV.addElement(claim);//8
            rowV.addElement(prov);//9
            rowV.addElement(charges);//10
            rowV.addElement(svcdate);//11
            rowV.addElement(total);//12
            dataV.addElement(rowV);
          }
        }
      } //end of check on medRS and making vector
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits( (int) 2);
      String st = nf.format(sumOfCharges);
      String sumLabel = "" + st;
      int len = sumLabel.length();
      int index = sumLabel.indexOf(".");
      // pad with zeros up to two decimal places
      while ( (len - index) < 3) {
        sumLabel += "0";
        len = sumLabel.length();
        index = sumLabel.indexOf(".");
      }
      ViewAllTableLabel.setText("TOTAL CHARGES FOR BILLING GROUP " +
                                BILLNO + " = $" + sumLabel);

    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("Error in ViewAllTableSetup");
      String message = "Exception in ServiceTableSetup: " + e.getMessage();
      message += "\n Couldn't find students matching the setup information.";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    try {
      jmenuPrint.removeActionListener(printListener);
    }
    catch (Exception e) {
      System.out.println("can not remove actionListener");
    }
    BuildTable2(dataV, headerV, tipsV, widths, colors, ViewAllTablePanel,
                "ViewAllTableSetup");

  }

  private void BuildTable(Vector dataV, Vector headerV, Vector tipsV,
                          int[] width, Color[] colors,
                          JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JTable masterTable;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable = new JTable(sorter1);
    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll = new JScrollPane(masterTable, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3) );
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    TableListenUpdate(masterTable);

    masterTable.getTableHeader().setReorderingAllowed(false);

    jmenuPrint.addActionListener(printListener = new java.awt.event.
                                 ActionListener() {

      public void actionPerformed(ActionEvent e) {
        int count = jTabbedPane1.getSelectedIndex();
        if (count == 3) {
          try {
            int[] rowPrint = masterTable.getSelectedRows();
            boolean row = true;
            int lastCount = masterTable.getSelectedRowCount();
            if (rowPrint.length == 0) {
              for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
              }
              row = false;
            }
            String districtYear = "District: " + DISTRICT + "  Year: " +
                YEAR;
            String summary = ViewAllTableLabel.getText().toString();
            sePrintSPED po = new sePrintSPED(masterTable, rowPrint, row,
                "BILLING SUMMARY", "", summary, districtYear,
                "seInputMedicaid", "", false);
          }
          catch (Exception ee) {
            ee.printStackTrace();
            String message = "Print Action Error: " + ee;
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    });

  }

  private void BuildTable1(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors,
                          JPanel tempPanel, String tableName) {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JTable masterTable;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable = new JTable(sorter1);

    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll = new JScrollPane(masterTable, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3));
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.getTableHeader().setReorderingAllowed(true);
    tempPanel.add(tScroll, BorderLayout.CENTER);

    jmenuPrint.addActionListener(printListener = new java.awt.event.
                                 ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int count = jTabbedPane1.getSelectedIndex();
        if (count == 3) {
          try {
            int[] rowPrint = masterTable.getSelectedRows();
            boolean row = true;
            int lastCount = masterTable.getSelectedRowCount();
            if (rowPrint.length == 0) {
              for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
              }
              row = false;
            }
            String districtYear = "District: " + DISTRICT + "  Year: " +
                YEAR;
            String summary = ViewAllTableLabel.getText().toString();
            sePrintSPED po = new sePrintSPED(masterTable, rowPrint, row,
                "BILLING SUMMARY", "", summary, districtYear,
                "seInputMedicaid", "", false);
          }
          catch (Exception ee) {
            ee.printStackTrace();
            String message = "Print Action Error: " + ee;
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    });

  }

  private void BuildTable2(Vector dataV, Vector headerV, Vector tipsV,
                           int[] width, Color[] colors,
                           JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();
    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;
    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    model1 = new medicaidTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    masterTable2 = new JTable(sorter1);
    sorter1.addMouseListenerToHeaderInTable(masterTable2);
    tScroll = new JScrollPane(masterTable2, ScrollPaneConstants.
                              VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    table.setColumns(masterTable2, tipsV, widths, colors);
    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h / 3) );
    masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable2.getTableHeader().setReorderingAllowed(false);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    this.masterTable2.addMouseListener(this);
    TableListenUpdateViewAll(masterTable2);


    jmenuPrint.addActionListener(printListener = new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e){
          int count = jTabbedPane1.getSelectedIndex();
          if(count == 3) {
            try{
              int[] rowPrint = masterTable2.getSelectedRows();
              boolean row = true;
              int lastCount = masterTable2.getSelectedRowCount();
              if(rowPrint.length == 0) {
                for(int i = 0; i < lastCount; i++) { rowPrint[i] = i; }
                row = false;
              }
              String districtYear = "District: " + DISTRICT + "  Year: " + YEAR;
              String summary = ViewAllTableLabel.getText().toString();
              pams.sped.sePrintSPED po = new pams.sped.sePrintSPED(masterTable2, rowPrint, row,
                      "BILLING SUMMARY", "", summary,  districtYear, "seInputMedicaid", "", false);
            }catch(Exception ee){
              ee.printStackTrace();
              String message = "Print Action Error: " + ee;
              JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
          }
        }
    });

  }

}
