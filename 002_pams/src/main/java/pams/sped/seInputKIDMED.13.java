package pams.sped;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener {
  private DataLink dLink = null;
  public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");


  private StringBuffer warningMsgService;

  private String SIDNO = "";
  private String BILLNO = "";

  private String Permit = "";


  private JTextField sub1Field = new JTextField();
  private JTextField sub2Field = new JTextField();
  private JTextField sub3Field = new JTextField();
  private JTextField sub4Field = new JTextField();
  private JTextField sub5Field = new JTextField();

  private JTextField sub13Field = new JTextField();

  private JTextField provider2Field = new JTextField();
  private JComboBox provider3Combo = new JComboBox();
  private JTextField provider3aField = new JTextField();
  private JTextField provider4Field = new JTextField();
  private JTextField provider5Field = new JTextField();
  private JTextField provider6Field = new JTextField();
  private JTextField provider7Field = new JTextField();

  private JTextField claim1Field = new JTextField();
  private JTextField claim2Field = new JTextField();
  private JComboBox claim3Combo = new JComboBox();
  private JComboBox claim4Combo = new JComboBox();
  private JComboBox claim4aCombo = new JComboBox();
  private JComboBox claim5Combo = new JComboBox();
  private JComboBox claim6Combo = new JComboBox();
  private JComboBox claim6aCombo = new JComboBox();
  private JComboBox claim7Combo = new JComboBox();
  private JComboBox claim8Combo = new JComboBox();
  private JComboBox claim12Combo = new JComboBox();
  private JTextField claim13Field = new JTextField();

  private JComboBox claim14Combo = new JComboBox();
  private JComboBox claim15Combo = new JComboBox();
  private JComboBox claim16Combo = new JComboBox();
  private JComboBox claim17Combo = new JComboBox();
  private JComboBox claim18Combo = new JComboBox();
  private JComboBox claim19Combo = new JComboBox();

  private JTextField service1Field = new JTextField();
  private JComboBox service2Combo = new JComboBox();
  private JComboBox service3aCombo = new JComboBox();
  private JComboBox service3bCombo = new JComboBox();
  private JComboBox service3cCombo = new JComboBox();
  private JComboBox service3dCombo = new JComboBox();
  private JComboBox service3Combo = new JComboBox();

  private JTextField service4Field = new JTextField();
  private JComboBox service5Combo = new JComboBox();

  private JTextField service6Field = new JTextField();
  private JComboBox service7Combo = new JComboBox();
  private JComboBox service8Combo = new JComboBox();

  private JPanel ServiceTablePanel = new JPanel();

  private JPanel ServiceTableAllPanel = new JPanel();
  private JPanel ViewAllTablePanel = new JPanel();

  private Master master;




  public void showWarningDlg(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
  }

  // Doubles single quotes so a value can sit inside a quoted SQL literal.
  private static String escapeSql(String value) {
    if (value == null) return null;
    return value.replace("'", "''");
  }


  private void ServiceSave_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    if(Permit.equals("RW")){
      if (SIDNO.equals("")) {
          showWarningDlg("Error: Please select a student before trying to enter Service Information.");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
      }
      java.util.Date today = new java.util.Date();
      try {
        String MEDICAIDNUM = makeString(sub5Field.getText().toString(), "Patient Medicaid Number ");
        String LNAME = makeString(sub1Field.getText().toString(), "Patient Last Name ");
        String FNAME = makeString(sub2Field.getText().toString(), "Patient First Name ");
        String MIDNAME = makeString(sub3Field.getText().toString());
        String SUFFIX = makeString(sub4Field.getText().toString());
        String SSN = unformatSSN(makeString(sub13Field.getText().toString(), "Patient SSN "));

        String s1 = makeString(service1Field.getText().toString(), "Date of Service Field ");
        java.lang.Object test = service2Combo.getSelectedItem();
        if (test == null) test = "";
        String s2 = makeString(test.toString(), "Product / Service ID Qualifier Field ");
        test = service3Combo.getSelectedItem();
        if (test == null) test = "";
        String s3 = makeString(test.toString(), "Product / Service ID Field ");
        if (s3.length() > 5) s3 = s3.substring(0, 5);
        String moneyTestS = service4Field.getText().toString();
        int position = moneyTestS.indexOf("$");
        if (position >= 0) moneyTestS = moneyTestS.substring(position + 1);
        String s4 = makeString(moneyTestS, "Service Charge Amount ");
        test = service5Combo.getSelectedItem();
        if (test == null) test = "";
        String s5 = makeString(test.toString(), "Service Unit Code ");
        String s6 = makeString(service6Field.getText().toString(), "Service Quantity ");
        test = service7Combo.getSelectedItem();
        if (test == null) test = "";
        String s7 = makeString(test.toString());
        test = service8Combo.getSelectedItem();
        if (test == null) test = "";
        String s8 = makeString(test.toString());
        String s10 = makeString(unformatSSN(provider2Field.getText().toString()), "Provider SSN ");
        test = provider3Combo.getSelectedItem();
        if (test == null) test = "";
        String s11 = makeString(test.toString(), "Provider Reference Identification Code ");
        if (s11.length() > 10) s11 = s11.substring(0, 10);
        String s11a = makeString(provider3aField.getText().toString());
        String s12 = makeString(provider4Field.getText().toString(), "Provider Last Name ");
        String s13 = makeString(provider5Field.getText().toString(), "Provider First Name ");
        String s14 = makeString(provider6Field.getText().toString());
        String s15 = makeString(provider7Field.getText().toString());
        String s16 = makeString(claim1Field.getText().toString(), "Claim Submitter's ID ");
        makeString(claim2Field.getText().toString(), "Claim Total Charges ");
        test = claim3Combo.getSelectedItem();
        if (test == null) test = "";
        String s18 = makeString(test.toString(), "Claim Facility Code ");
        if (s18.length() > 2) s18 = s18.substring(0, 2);
        test = claim4Combo.getSelectedItem();
        if (test == null) test = "";
        String s19 = makeString(test.toString(), "Claim Provider Signature on File ");
        if (s19.length() > 1) s19 = s19.substring(0, 1);
        test = claim4aCombo.getSelectedItem();
        if (test == null) test = "";
        String s19a = makeString(test.toString(), "Provider Accept Assignment Code ");
        if (s19a.length() > 1) s19a = s19a.substring(0, 1);
        test = claim5Combo.getSelectedItem();
        if (test == null) test = "";
        String s20 = makeString(test.toString(), "Claim Assignment of Benefits ");
        if (s20.length() > 1) s20 = s20.substring(0, 1);
        test = claim6Combo.getSelectedItem();
        if (test == null) test = "";
        String s21 = makeString(test.toString(), "Claim Release of Information ");
        if (s21.length() > 1) s21 = s21.substring(0, 1);

        test = claim6aCombo.getSelectedItem();
        if (test == null) test = "";
        String s21a = "";
        if (s21.equals("N")) {
          s21a = makeString(test.toString());
        }
        else {
          s21a = makeString(test.toString(), "Patient Signature Source Code ");
        }
        if (s21a.length() > 1) s21a = s21a.substring(0, 1);

        test = claim7Combo.getSelectedItem();
        if (test == null) test = "";
        String s22 = makeString(test.toString());
        if (s22.length() > 2) s22 = s22.substring(0, 2);
        test = claim8Combo.getSelectedItem();
        if (test == null) test = "";
        String s23 = makeString(test.toString());
        if (s23.length() > 1) s23 = s23.substring(0, 1);

        test = claim12Combo.getSelectedItem();
        if (test == null) test = "";
        String s26 = makeString(test.toString());
        if (s26.length() > 1) s26 = s26.substring(0, 1);
        String s27 = makeString(claim13Field.getText().toString());

        test = claim14Combo.getSelectedItem();
        if (test == null) test = "";
        String s28 = makeString(test.toString(), "Was an EPSDT referral given ");
        if (s28.length() > 1) s28 = s28.substring(0, 1);
        test = claim15Combo.getSelectedItem();
        if (test == null) test = "";
        String s29 = makeString(test.toString(), "EPSDT condition indicator ");
        if (s29.length() > 2) s29 = s29.substring(0, 2);
        test = claim16Combo.getSelectedItem();
        if (test == null) test = "";
        String s30 = makeString(test.toString(), "Claim Health Care Diagnosis Code 1 ");
        if (s30.length() > 8) s30 = s30.substring(0, 8);
        s30 = makeString(s30);
        test = claim17Combo.getSelectedItem();
        if (test == null) test = "";
        String s31 = makeString(test.toString());
        if (s31.length() > 8) s31 = s31.substring(0, 8);
        s31 = makeString(s31);
        test = claim18Combo.getSelectedItem();
        if (test == null) test = "";
        String s32 = makeString(test.toString());
        if (s32.length() > 8) s32 = s32.substring(0, 8);
        s32 = makeString(s32);
        test = claim19Combo.getSelectedItem();
        if (test == null) test = "";
        String s33 = makeString(test.toString());
        if (s33.length() > 8) s33 = s33.substring(0, 8);
        s33 = makeString(s33);

        test = service3aCombo.getSelectedItem();
        if (test == null) test = "";
        String s3a = makeString(test.toString(), "Health Care Diagnosis Code Reference Number ");
        test = service3bCombo.getSelectedItem();
        String s3b = makeString(test.toString());
        test = service3cCombo.getSelectedItem();
        String s3c = makeString(test.toString());
        test = service3dCombo.getSelectedItem();
        String s3d = makeString(test.toString());

        if (!s1.equals("")) {
          java.util.Date sdate = new java.util.Date(s1);
          s1 = pgf.format(sdate).toString();
        }
        if (s1.equals("")) {
          s1 = null;
        }
        else {
          s1 = "'" + s1 + "'";
        }
        if (!s11a.equals("")) {
          java.util.Date sdate = new java.util.Date(s11a);
          s11a = pgf.format(sdate).toString();
        }
        if (s11a.equals("")) {
          s11a = null;
        }
        else {
          s11a = "'" + s11a + "'";
        }
        String testMsg = makeString(warningMsgService.toString());

System.out.println("testMsg = " + testMsg);

        if (testMsg.equals("")) {
String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + escapeSql(s16) + "'";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          ResultSet claimRs = dLink.executeQuery(claimQuery,true);
claimRs.beforeFirst();
double quan = Double.parseDouble(s6);
double amount = (Double.parseDouble(s4)) * quan;

System.out.println("quan, amount= " + quan + ", " + amount);

s4 = "" + amount;
while (claimRs.next()) {
  String temp = claimRs.getString(1);
  temp = temp.substring(1);
  double tempAmt = Double.parseDouble(temp);
  temp = claimRs.getString(2);
  quan = Double.parseDouble(temp);
  amount += tempAmt;
}
claimRs.close();

System.out.println("amount = " + amount);

String amountS =  ""+ amount;
claim2Field.setText(amountS);

          String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservmedicaidnum, mcservssn, mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, mcservquantity, mcservepsdt, mcservfamily, mcprovssn, mcclaiminitialdate, mcprovrefidcode, mcprovlname, mcprovfname, mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, mcclaimfacility, mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, mcclaimpatientsign, mcclaimprogram, mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, mcclaimhealthcarecode3, mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate) VALUES('" + escapeSql(SIDNO) + "', '" + escapeSql(BILLNO) + "', '" + escapeSql(LNAME) + "', '" + escapeSql(FNAME) + "', '" + escapeSql(MIDNAME) + "', '" + escapeSql(SUFFIX) + "', '" + escapeSql(MEDICAIDNUM) + "', '" + escapeSql(SSN) + "', " + s1 + ", '" + escapeSql(s2) + "', '" + escapeSql(s3) + "', '" + escapeSql(s3a) + "', '" + escapeSql(s3b) + "', '" + escapeSql(s3c) + "', '" + escapeSql(s3d) + "', '" + s4 + "', '" + escapeSql(s5) + "', '" + escapeSql(s6) + "', '" + escapeSql(s7) + "', '" + escapeSql(s8) + "', '" + escapeSql(s10) + "', " + s11a + ", '" + escapeSql(s11) + "', '" + escapeSql(s12) + "', '" + escapeSql(s13) + "', '" + escapeSql(s14) + "', '" + escapeSql(s15) + "', '" + escapeSql(s16) + "', '" + amountS + "', '" + escapeSql(s18) + "', '" + escapeSql(s19) + "', '" + escapeSql(s19a) + "', '" + escapeSql(s20) + "', '" + escapeSql(s21) + "', '" + escapeSql(s21a) + "', '" + escapeSql(s22) + "', '" + escapeSql(s23) + "', '" + escapeSql(s26) + "', '" + escapeSql(s27) + "', '" + escapeSql(s28) + "', '" + escapeSql(s29) + "', '" + escapeSql(s30) + "', '" + escapeSql(s31) + "', '" + escapeSql(s32) + "', '" + escapeSql(s33) + "', '1', '" + today + "')";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          dLink.executeUpdate(makeStu,true);

System.out.println("make new Stu = " + makeStu);

String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' WHERE mcclaimsubid = '" + escapeSql(s16) + "'";
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          dLink.executeUpdate(updateQuery,true);

System.out.println("updateQuery = " + updateQuery);


          int servcount = ServiceTablePanel.getComponentCount();
          if ( servcount > 0 ) {
           ServiceTablePanel.remove(0);
           ServiceTablePanel.repaint();
          }

          int serv2count = ServiceTableAllPanel.getComponentCount();
          if ( serv2count > 0 ) {
           ServiceTableAllPanel.remove(0);
           ServiceTableAllPanel.repaint();
          }

          int serv3count = ViewAllTablePanel.getComponentCount();

System.out.println("new serv3count = " + serv3count);

          if ( serv3count > 0 ) {
           ViewAllTablePanel.remove(0);
           ViewAllTablePanel.repaint();
          }


          ServiceTableSetup();
          ServiceTableAllSetup();
          ViewAllTableSetup();

        }
        else {
          showWarningDlg(warningMsgService.toString());
          warningMsgService = new StringBuffer("");
        }
      }
      catch (Exception newS) {
        newS.printStackTrace();
        String message = "Error Creating New Student: " + newS;
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else{
      String message = "According to security, you are not authorized to make changes.\nIf you feel this is incorrect please contact your database administrator.";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }






}
