package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

  private DataLink dLink = null;

  public Color beigeC = new Color(255,255,240);
  public Color lightC = new Color(232,240,235);
  public Color mediumC = new Color(208,225,215);
  public Color darkC = new Color(133,177,152); //tab color
  public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

  private String DISTRICT = "";
  private String SIDNO = "";
  private String BILLNO = "";
  private JMenuItem jmenuPrint = new JMenuItem("Print");
  private JTabbedPane jTabbedPane1 = new JTabbedPane();

/************ Service Table ****************************/
  private JPanel ServiceTablePanel = new JPanel();

  private JPanel ServiceTableAllPanel = new JPanel();

/************ View All table ****************************/
  private JLabel ViewAllTableLabel = new JLabel();
  private JPanel ViewAllTablePanel = new JPanel();
  private JPanel ViewAllPanel = new JPanel();

  private ActionListener printListener;

  private void makeViewAllPanel()
  {
    ViewAllPanel.setBackground(darkC);
    ViewAllPanel.setLayout(new GraphPaperLayout( new Dimension(20, 20)));

    ViewAllTablePanel.setLayout(new BorderLayout());
    ViewAllTableSetup();

    ViewAllTablePanel.setBackground(darkC);
    ViewAllTableLabel.setBackground(darkC);
    ViewAllTableLabel.setForeground(Color.blue);
    ViewAllTableLabel.setFont(new java.awt.Font("Dialog", 1, 16));

    ViewAllPanel.add(ViewAllTableLabel, new Rectangle(1, 1, 18, 1));
    ViewAllPanel.add(ViewAllTablePanel, new Rectangle(1, 2, 18, 17));

    jTabbedPane1.add("View All Claims",ViewAllPanel);
  }
  /****************************************************************************************************************
    this function splits the comma separated header string and adds the trimmed headers to the given vector
  */
  public Vector createTableHeaders(String stHeaders, Vector headers)
  {
    StringTokenizer str = new StringTokenizer(stHeaders,",");
    int len = str.countTokens();
    for(int ii = 0; ii<len; ii++) {
          String s = str.nextToken();
          if(MiscFunctions.isEmptyOrNull(s)) {
            s = "";
          }
          else {
            s = s.trim();
          }
          headers.addElement(s);
      }
    return headers;
  }

  private void ServiceTableSetup()
  {
     String stHeaders = "D, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, CLAIM ID, TOTAL, FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, S, RECNUM";
     String stTooltip = "DELETE, PROVIDER REFERENCE ID CODE, PROVIDER SSN, PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, SPECIAL PROGRAM CODE, DELAY REASONS, AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, QUANTITY, SAVE UPDATE, RECORD NUMBER";
     Vector headerV = new Vector(1,1);
     headerV = createTableHeaders(stHeaders,headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = createTableHeaders(stTooltip,tipsV);

      int w = getWidth();
      int m = 7;
      if(w > 800) m = 9;

      int[] widths = { 4*m,9*m,9*m,9*m,9*m,7*m,3*m,7*m,7*m,4*m,4*m,4*m,4*m,4*m,4*m,4*m,7*m,7*m,9*m,7*m,7*m,7*m, 4*m, 4*m, 4*m, 4*m};
      Color[] colors = { Color.red,beigeC,beigeC,beigeC,beigeC, beigeC,beigeC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC, Color.green,beigeC};

     Vector dataV = new Vector(1,1);

     try {

          String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i=0; i< 6; i++) provS[i] = "";
          for(int i=0; i< 11; i++) claimS[i] = "";

          String servD = "";
          String prodQual = "";
          String prodID = "";
          String amount = "";
          String unit = "";
          String quantity = "";
          String recnum = "";

          System.out.println(SIDNO + ", " + BILLNO);
          if(!SIDNO.equals("") && !BILLNO.equals("")) {
             // single quotes are doubled so the values cannot break out of the SQL literals
             String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO.replace("'", "''")+"' AND mcservbillno = '"+BILLNO.replace("'", "''")+"' and mcservdistrict = '"+DISTRICT.replace("'", "''")+"'";
             System.out.println("servQuery = "+servQuery);

             ResultSet servRs = null;
             if(dLink == null) getConnection();
             servRs = dLink.executeQuery(servQuery,true);
             servRs.beforeFirst();

             while(servRs.next()) {
                  provS[0] = makeString(servRs.getString("mcprovrefidcode"));
                  provS[1] = makeString(servRs.getString("mcprovlname"));
                  provS[2] = makeString(servRs.getString("mcprovfname"));
                  provS[3] = makeString(servRs.getString("mcprovmidname"));
                  provS[4] = makeString(servRs.getString("mcprovsuffix"));
                  provS[5] = makeString(servRs.getString("mcprovssn"));

                  claimS[0] = makeString(servRs.getString("mcclaimsubid"));
                  claimS[1] = makeString(servRs.getString("mcclaimtotalcharges"));
                  claimS[2] = makeString(servRs.getString("mcclaimfacility"));
                  claimS[3] = makeString(servRs.getString("mcclaimprovsign"));
                  claimS[4] = makeString(servRs.getString("mcclaimbenefits"));
                  claimS[5] = makeString(servRs.getString("mcclaimrelease"));
                  claimS[6] = makeString(servRs.getString("mcclaimprogram"));
                  claimS[7] = makeString(servRs.getString("mcclaimdelay"));
                  claimS[8] = makeString(servRs.getString("mcclaimservauthor"));
                  claimS[9] = makeString(servRs.getString("mcclaimpriorauthor"));
                  claimS[10] = makeString(servRs.getString("mcclaimhealthcarecode"));

                  java.util.Date serviceDate = servRs.getDate("mcservdate");
                  prodQual = makeString(servRs.getString("mcservprodqual"));
                  prodID = makeString(servRs.getString("mcservprodid"));
                  amount = makeString(servRs.getString("mcservamount"));
                  unit = makeString(servRs.getString("mcservunit"));
                  quantity = makeString(servRs.getString("mcservquantity"));
                  recnum = makeString(servRs.getString("recnum"));
                  if(serviceDate != null) {
                      servD = displayf.format(serviceDate);
                  }
                  else {
                     servD = "";
                  }


                  Vector rowV = new Vector(1,1);
                  rowV.addElement("");
                  rowV.addElement(provS[0]);
                  rowV.addElement(provS[5]);
                  for(int k=1; k< 5; k++) rowV.addElement(provS[k]);
                  for(int k=0; k< 11; k++) rowV.addElement(claimS[k]);
                  rowV.addElement(servD);
                  rowV.addElement(prodQual);
                  rowV.addElement(prodID);
                  rowV.addElement(amount);
                  rowV.addElement(unit);
                  rowV.addElement(quantity);
                  rowV.addElement("");
                  rowV.addElement(recnum);

                  dataV.addElement(rowV);
             }
          }
          else {
            System.out.println("Error: The sidno or the bill number is empty and the program cannot continue.");
            System.out.println("Error: Sidno = " + SIDNO);
            System.out.println("Error: Bill number = " + BILLNO);
            Vector row = new Vector();

            for (int i=0; i<headerV.size();i++) row.addElement("");
            dataV.addElement(row);
          }
      }
      catch ( Exception e ) {
          e.printStackTrace();
          System.out.println("Error in ServiceTableSetup");
          String message  = "Exception in ServiceTableSetup: "+e.getMessage()+"\n" +
              " Couldn't find students matching the setup information.";
          JOptionPane.showMessageDialog(null, message, "Error", 0);
      }

      try {
        jmenuPrint.removeActionListener(printListener);
      } catch(Exception e) {
        System.out.println("can not remove actionListener");
      }
      BuildTable(dataV, headerV, tipsV, widths, colors,ServiceTablePanel,"ServiceTableSetup");

  } //end of ServiceTableSetup()

  private void ServiceTableAllSetup()
  {
     String stHeaders = "BILL NO, SIDNO, STUDENT NAME, TRANS CODE, SENT, TRANS DATE, ID CODE, PROV SSN, PROV LNAME, PROV FNAME, PROV MNAME, PROV SUFFIX, CLAIM ID, TOTAL, FACILITY, PROV SIGN, BENEFITS, RELEASE INFO, SP CODE, DELAY, AUTH EXCEPT, PRIOR AUTH, DIAGNOSIS CODE, SERV DATE, PROD QUAL, PROD ID, AMOUNT, UNIT, QUANTITY, RECNUM";
     String stTooltip = "BILLING GROUP NUMBER, SIDNO, STUDENT NAME, TRANSACTION CODE, HAS THE RECORD BEEN SENT, TRANSMIT DATE, REFERENCE ID CODE, PROVIDER SSN, PROVIDER LAST NAME, PROVIDER FIRST NAME, PROVIDER MIDDLE NAME, PROVIDER SUFFIX, CLAIM ID, TOTAL CLAIM CHARGES, FACILITY CODE, PROVIDER SIGNATURE, ASSIGNMENT OF BENEFITS, RELEASE OF INFORMATION, SPECIAL PROGRAM CODE, DELAY REASONS, AUTHORIZATION EXCEPTION CODE, PRIOR AUTHORIZATION NUMBER, DIAGNOSIS CODE, DATE OF SERVICE, PRODUCT QUALIFIER, PRODUCT IDENTIFIER, AMOUNT, UNIT, QUANTITY, RECORD NUMBER";
     Vector headerV = new Vector(1,1);
     headerV = createTableHeaders(stHeaders,headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = createTableHeaders(stTooltip,tipsV);

      int w = getWidth();
      int m = 7;
      if(w > 800) m = 9;

      int[] widths = { 4*m,7*m,20*m,4*m,4*m, 9*m,9*m,9*m,9*m,9*m,  7*m,3*m,7*m,7*m,4*m,4*m,4*m,4*m,4*m,4*m,4*m,7*m,7*m,9*m,7*m,7*m,7*m, 4*m, 4*m, 4*m};
      Color[] colors = { lightC,lightC,lightC,lightC,lightC,lightC, beigeC,beigeC,beigeC,beigeC,beigeC,beigeC,  mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,mediumC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC,beigeC};

     Vector dataV = new Vector(1,1);

     try {

          String[] provS = new String[6];
          String[] claimS = new String[11];
          for(int i=0; i< 6; i++) provS[i] = "";
          for(int i=0; i< 11; i++) claimS[i] = "";

          String servD = "";
          String prodQual = "";
          String prodID = "";
          String amount = "";
          String unit = "";
          String quantity = "";
          String recnum = "";
          String billno = "";
          String name = "";
          String code = "";
          String sent = "";
          String tdate = "";

          System.out.println(SIDNO);
          if(SIDNO.equals("")) {
            System.out.println("Error: The sidno is empty and the program cannot continue.");
            System.out.println("Error: Sidno = " + SIDNO);
            Vector row = new Vector();

            for (int i=0; i<headerV.size();i++) row.addElement("");
            dataV.addElement(row);
          }
          else {
             // single quotes are doubled so the values cannot break out of the SQL literals
             String servQuery = "SELECT * from medicaidservice where mcservsidno = '"+SIDNO.replace("'", "''")+"' and mcservdistrict = '"+DISTRICT.replace("'", "''")+"'";
             System.out.println("servQuery = "+servQuery);

             ResultSet servRs = null;
             if(dLink == null) getConnection();
             servRs = dLink.executeQuery(servQuery,true);
             servRs.beforeFirst();

             while(servRs.next()) {
                  provS[0] = makeString(servRs.getString("mcprovrefidcode"));
                  provS[1] = makeString(servRs.getString("mcprovlname"));
                  provS[2] = makeString(servRs.getString("mcprovfname"));
                  provS[3] = makeString(servRs.getString("mcprovmidname"));
                  provS[4] = makeString(servRs.getString("mcprovsuffix"));
                  provS[5] = makeString(servRs.getString("mcprovssn"));

                  claimS[0] = makeString(servRs.getString("mcclaimsubid"));
                  claimS[1] = makeString(servRs.getString("mcclaimtotalcharges"));
                  claimS[2] = makeString(servRs.getString("mcclaimfacility"));
                  claimS[3] = makeString(servRs.getString("mcclaimprovsign"));
                  claimS[4] = makeString(servRs.getString("mcclaimbenefits"));
                  claimS[5] = makeString(servRs.getString("mcclaimrelease"));
                  claimS[6] = makeString(servRs.getString("mcclaimprogram"));
                  claimS[7] = makeString(servRs.getString("mcclaimdelay"));
                  claimS[8] = makeString(servRs.getString("mcclaimservauthor"));
                  claimS[9] = makeString(servRs.getString("mcclaimpriorauthor"));
                  claimS[10] = makeString(servRs.getString("mcclaimhealthcarecode"));

                  java.util.Date serviceDate = servRs.getDate("mcservdate");
                  prodQual = makeString(servRs.getString("mcservprodqual"));
                  prodID = makeString(servRs.getString("mcservprodid"));
                  amount = makeString(servRs.getString("mcservamount"));
                  unit = makeString(servRs.getString("mcservunit"));
                  quantity = makeString(servRs.getString("mcservquantity"));
                  recnum = makeString(servRs.getString("recnum"));
                  billno = makeString(servRs.getString("mcservbillno"));
                  name = MiscFunctions.getFormattedName(servRs.getString("mcservfname"),servRs.getString("mcservlname"),servRs.getString("mcservmidname"),servRs.getString("mcservsuffix"));
                  code = makeString(servRs.getString("mcservtransactcode"));
                  sent = makeString(servRs.getString("mcservsent"));
                  tdate = makeString(servRs.getString("mcservtransmitdate"));
                  if(serviceDate != null) {
                      servD = displayf.format(serviceDate);
                  }
                  else {
                     servD = "";
                  }


                  Vector rowV = new Vector(1,1);
                  rowV.addElement(billno);
                  rowV.addElement(SIDNO);
                  rowV.addElement(name);
                  rowV.addElement(code);
                  rowV.addElement(sent);
                  rowV.addElement(tdate);
                  rowV.addElement(provS[0]);
                  rowV.addElement(provS[5]);
                  for(int k=1; k< 5; k++) rowV.addElement(provS[k]);
                  for(int k=0; k< 11; k++) rowV.addElement(claimS[k]);
                  rowV.addElement(servD);
                  rowV.addElement(prodQual);
                  rowV.addElement(prodID);
                  rowV.addElement(amount);
                  rowV.addElement(unit);
                  rowV.addElement(quantity);
                  rowV.addElement(recnum);
                  dataV.addElement(rowV);
             }

          }

      }
      catch ( Exception e ) {
          e.printStackTrace();
          System.out.println("Error in ServiceTableAllSetup");
          String message  = "Exception in ServiceTableAllSetup: "+e.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", 0);
      }

      try {
        jmenuPrint.removeActionListener(printListener);
      } catch(Exception e) {
        System.out.println("can not remove actionListener");
      }
      BuildTable1(dataV, headerV, tipsV, widths, colors, ServiceTableAllPanel,"ServiceTableAllSetup");

  } //end of ServiceTableAllSetup()



} //end of class seInputMedicaid
