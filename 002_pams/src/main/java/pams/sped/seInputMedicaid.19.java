package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;

public class seInputMedicaid extends javax.swing.JFrame
implements MouseListener,PopupMenuListener{
    
    private boolean DebugMedicaidServiceInsert = false;
    private DataLink dLink = null;
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private StringBuffer warningMsgService;
    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";
    private boolean useKidmedNumber = false;
    private String Permit = "";
    private DecimalFormat dFormat = new DecimalFormat("0.00");
    private JTextField sub1Field = new JTextField();
    private JTextField sub2Field = new JTextField();
    private JTextField sub3Field = new JTextField();
    private JTextField sub4Field = new JTextField();
    private JTextField sub5Field = new JTextField();
    private JTextField sub13Field = new JTextField();
    private JTextField provider2Field = new JTextField();
    private JComboBox provider3Combo = new JComboBox<>();
    private JTextField provider3aField = new JTextField();
    private JTextField provider4Field = new JTextField();
    private JTextField provider5Field = new JTextField();
    private JTextField provider6Field = new JTextField();
    private JTextField provider7Field = new JTextField();
    private JTextField claim1Field = new JTextField();
    private JTextField claim2Field = new JTextField();
    private JComboBox claim3Combo = new JComboBox<>();
    private JComboBox claim4Combo = new JComboBox<>();
    private JComboBox claim4aCombo = new JComboBox<>();
    private JComboBox claim5Combo = new JComboBox<>();
    private JComboBox claim6Combo = new JComboBox<>();
    private JComboBox claim6aCombo = new JComboBox<>();
    private JComboBox claim7Combo = new JComboBox<>();
    private JComboBox claim8Combo = new JComboBox<>();
    private JComboBox claim12Combo = new JComboBox<>();
    private JTextField claim13Field = new JTextField();
    private JComboBox claim14Combo = new JComboBox<>();
    private JComboBox claim15Combo = new JComboBox<>();
    private JTextField claim16Text = new JTextField();
    private JTextField claim17Text = new JTextField();
    private JTextField claim18Text = new JTextField();
    private JTextField claim19Text = new JTextField();
    private JTextField service1Field = new JTextField();
    private JComboBox service2Combo = new JComboBox<>();
    private JComboBox service3aCombo = new JComboBox<>();
    private JComboBox service3bCombo = new JComboBox<>();
    private JComboBox service3cCombo = new JComboBox<>();
    private JComboBox service3dCombo = new JComboBox<>();
    private JComboBox service3Combo = new JComboBox<>();
    private JTextField service4Field = new JTextField();
    private JComboBox service5Combo = new JComboBox<>();
    private JTextField service6Field = new JTextField();
    private JComboBox service7Combo = new JComboBox<>();
    private JComboBox service8Combo = new JComboBox<>();
    
    // Panel
    private JPanel ServiceTablePanel = new javax.swing.JPanel();
    private JPanel ServiceTableAllPanel = new javax.swing.JPanel();
    private JPanel ViewAllTablePanel = new javax.swing.JPanel();

    /**
     * Saves one service line for the current claim. Only users whose Permit is "RW" may save; a
     * student must be selected and the bill number must pass the existing-claims check first. On
     * every path the cursor is put back to the default before returning.
     */
    private void ServiceSave_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (Permit.equals("RW")) {
            if (SIDNO.equals("")){
                String message="Error: Please select a student before trying to enter Service Information.";
                showWarningDlg(message);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            boolean billNoOk = true;
            // A false result stops the save before any field is read, so nothing is inserted for
            // this bill number.
            billNoOk = checkBillNoForExistingClaimsVsNewClaim(BILLNO);
            if(!billNoOk){
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            Date today = new Date();
            try{
                Object test=null;
                // The two-argument makeString calls take a label for the field; warningMsgService
                // is checked further down, and the insert runs only when that buffer is empty.
                String MEDICAIDNUM=makeString(sub5Field.getText().toString(),"Patient Medicaid Number ");
                String LNAME=makeString(sub1Field.getText().toString(),"Patient Last Name ");
                String FNAME=makeString(sub2Field.getText().toString(),"Patient First Name ");
                String MIDNAME=makeString(sub3Field.getText().toString());
                String SUFFIX=makeString(sub4Field.getText().toString());
                String SSN=unformatSSN(makeString(sub13Field.getText().toString(),"Patient SSN "));
                String serviceDate = makeString(service1Field.getText().toString(),"Date of Service Field ");
                test=service2Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                // Combo items are cut to their leading code characters. For example, an item whose
                // text starts with a two-character qualifier keeps just those two characters.
                String prodQualifier=makeString(test.toString(),"Product / Service ID Qualifier Field ");
                if(prodQualifier.length() > 2){
                    prodQualifier = prodQualifier.substring(0, 2);
                }
                test=service3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                // Only the first five characters are kept. Every later comparison against codes
                // such as "99173", "92551" or "T1001" uses this cut value, so a longer list entry
                // still matches.
                String productServiceIDS=makeString(test.toString(),"Product / Service ID Field ");
                if(productServiceIDS.length() > 5){
                    productServiceIDS = productServiceIDS.substring(0, 5);
                }
                // The currency sign and anything from "(" onward are removed before parsing. For
                // example, "$12.50 (per unit)" becomes "12.50 ", and the surrounding spaces are
                // dropped later through makeString.
                String moneyTestS = service4Field.getText().toString();
                int position = moneyTestS.indexOf("$");
                if(position >= 0){
                    moneyTestS = moneyTestS.substring(position + 1);
                }
                if(moneyTestS.contains("(")){
                    moneyTestS = moneyTestS.substring(0, moneyTestS.indexOf("("));
                }
                String chargeAmount=makeString(moneyTestS,"Service Charge Amount ");
                test=service5Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String unitCode=makeString(test.toString(),"Service Unit Code ");
                if(unitCode.length() > 2){
                    unitCode = unitCode.substring(0, 2);
                }
                String quantity=makeString(service6Field.getText().toString(),"Service Quantity ");
                test=service7Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String serviceEpsdt=makeString(test.toString());
                test=service8Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String serviceFamily=makeString(test.toString());
                String provSsn=makeString(provider2Field.getText().toString(),"Provider SSN ");
                // Only an 11-character SSN, the formatted nine digits with two separators, is
                // unformatted. Other lengths are stored as typed and then cut to 9 characters in
                // the insert.
                if (provSsn.length()==11){
                    provSsn=unformatSSN(provSsn);
                }
                test=provider3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String provRefCode=makeString(test.toString(),"Provider Reference Identification Code ");
                if(provRefCode.length() > 10){
                    provRefCode = provRefCode.substring(0, 10);
                }
                String claimInitialDate = makeString(provider3aField.getText().toString());
                String provLName=makeString(provider4Field.getText().toString(),"Provider Last Name ");
                String provFName=makeString(provider5Field.getText().toString(),"Provider First Name ");
                String provMidName=makeString(provider6Field.getText().toString());
                String provSuffix=makeString(provider7Field.getText().toString());
                String claimSubId=makeString(claim1Field.getText().toString(),"Claim Submitter's ID ");
                // Only checked for a warning; the total is recalculated below
                makeString(claim2Field.getText().toString(),"Claim Total Charges ");
                test=claim3Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimFacility = makeString(test.toString(),"Claim Facility Code ");
                if(claimFacility.length() > 2){
                    claimFacility = claimFacility.substring(0, 2);
                }
                test=claim4Combo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String provSign = makeString(test.toString(),"Claim Provider Signature on File ");
                if(provSign.length() > 1){
                    provSign = provSign.substring(0, 1);
                }
                test=claim4aCombo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String provAccept=makeString(test.toString(),"Provider Accept Assignment Code ");
                if(provAccept.length() > 1){
                    provAccept = provAccept.substring(0, 1);
                }
                test=claim5Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimBenefits = makeString(test.toString(),"Claim Assignment of Benefits ");
                if(claimBenefits.length() > 1){
                    claimBenefits = claimBenefits.substring(0, 1);
                }
                test=claim6Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimRelease=makeString(test.toString(),"Claim Release of Information ");
                if(claimRelease.length() > 1){
                    claimRelease = claimRelease.substring(0, 1);
                }
                test=claim6aCombo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimPatientSign = "";
                claimPatientSign = makeString(test.toString());
                if(claimPatientSign.length() > 1){
                    claimPatientSign = claimPatientSign.substring(0, 1);
                }
                test=claim7Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimProgram = makeString(test.toString());
                if(claimProgram.length() > 2){
                    claimProgram = claimProgram.substring(0, 2);
                }
                test=claim8Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimDelay=makeString(test.toString());
                if(claimDelay.length() > 1){
                    claimDelay = claimDelay.substring(0, 1);
                }
                test=claim12Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimServAuthor = makeString(test.toString());
                if(claimServAuthor.length() > 1){
                    claimServAuthor = claimServAuthor.substring(0, 1);
                }
                String claimPriorAuthor = makeString(claim13Field.getText().toString());
                test=claim14Combo.getSelectedItem();
                if (test==null){
                    test="";
                } 
                String claimEpsdt = makeString(test.toString(),"Was an EPSDT referral given ");
                if(claimEpsdt.length() > 1){
                    claimEpsdt = claimEpsdt.substring(0, 1);
                }
                test=claim15Combo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String claimCond = makeString(test.toString(),"EPSDT condition indicator ");
                if(claimCond.length() > 2){
                    claimCond = claimCond.substring(0, 2);
                }
                test=claim16Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare1 = "";
                // For the screening codes 99173 and 92551 the diagnosis code is optional. When it
                // is left empty, the product code itself is stored as diagnosis code 1.
                if(productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    healthCare1 = makeString(test.toString());
                }else{
                    healthCare1 = makeString(test.toString(),"Claim Health Care Diagnosis Code 1 ");
                }
                // Diagnosis codes are cut to 8 characters here, although the insert allows 10.
                if(healthCare1.length() > 8){
                    healthCare1 = healthCare1.substring(0, 8);
                }
                healthCare1 = makeString(healthCare1);

                if(healthCare1.equals("") &&
                        (productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551"))){
                    healthCare1 = productServiceIDS;
                }
                test=claim17Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare2 = makeString(test.toString());
                if(healthCare2.length() > 8){
                    healthCare2 = healthCare2.substring(0, 8);
                }
                healthCare2 = makeString(healthCare2);
                test=claim18Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare3 = makeString(test.toString());
                if(healthCare3.length() > 8){
                    healthCare3 = healthCare3.substring(0, 8);
                }
                healthCare3 = makeString(healthCare3);
                test=claim19Text.getText();
                if (test==null){
                    test="";
                } 
                String healthCare4 = makeString(test.toString());
                if(healthCare4.length() > 8){
                    healthCare4 = healthCare4.substring(0, 8);
                }
                healthCare4 = makeString(healthCare4);
                test=service3aCombo.getSelectedItem();
                if (test==null){
                    test="";
                }
                String diagRef1 = "";
                // The same exemption applies to the diagnosis pointer. For 99173 or 92551 an empty
                // reference defaults to "1", so it points at the diagnosis code filled in above.
                if(productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    diagRef1 = makeString(test.toString());
                }else{
                    diagRef1 = makeString(test.toString(),"Health Care Diagnosis Code Reference Number ");
                }
                if(diagRef1.equals("") &&
                        (productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551"))){
                    diagRef1 = "1";
                }
                test=service3bCombo.getSelectedItem();
                // Unlike the earlier combos, these three are not guarded against null before
                // toString is called. A combo with no selection therefore throws, and the catch
                // block reports the error.
                String diagRef2 = makeString(test.toString());
                test=service3cCombo.getSelectedItem();
                String diagRef3 = makeString(test.toString());
                test=service3dCombo.getSelectedItem();
                String diagRef4 = makeString(test.toString());
                // Dates are parsed with the deprecated Date(String) constructor, then rewritten as
                // yyyy-MM-dd through pgf. For example, "3/5/2020" becomes '2020-03-05'. Text that
                // cannot be parsed throws IllegalArgumentException into the catch block.
                if (!serviceDate.equals("")){
                    Date sdate = new Date(serviceDate);
                    serviceDate = pgf.format(sdate).toString();
                }
                // An empty date becomes the Java null, and string concatenation writes that as a
                // bare SQL NULL. A filled date is quoted here because the insert places these two
                // values without quotes of their own.
                if (serviceDate.equals("")){
                    serviceDate = null ;
                }else{
                    serviceDate = "'"+serviceDate+"'";
                }
                if (!claimInitialDate.equals("")){
                    Date sdate = new Date(claimInitialDate);
                    claimInitialDate = pgf.format(sdate).toString();
                }
                if (claimInitialDate.equals("")){
                    claimInitialDate = null ;
                }else{
                    claimInitialDate = "'"+claimInitialDate+"'";
                }
                System.out.println(productServiceIDS+" with useKidmedNumber: "+useKidmedNumber);
                // The listed codes may be billed only under the kidmed number, and every other
                // code only without it. A mismatch in either direction aborts the save with
                // nothing written. Both lists must be changed together.
                if(useKidmedNumber){
                    System.out.println("getting here");
                    if(!productServiceIDS.equals("T1001") &&
                            !productServiceIDS.equals("T1018") &&
                            !productServiceIDS.equals("T1502") &&
                            !productServiceIDS.equals("T1002") &&
                            !productServiceIDS.equals("90473") && 
                            !productServiceIDS.equals("90660") &&
                            !productServiceIDS.equals("99173") &&
                            !productServiceIDS.equals("92551")){
                        String message = "You have the kidmed number selected but are not .\n"+
                                "submitting \"T1001\", \"99173\", or \"92551\" claims.  To file these claims, \n"+
                                "you will need to select to \"Use Medicaid Number\".";
                        showErrorDlg(message);
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                }else if(productServiceIDS.equals("T1001") ||
                        productServiceIDS.equals("T1018") ||
                        productServiceIDS.equals("T1502") ||
                        productServiceIDS.equals("T1002") ||
                        productServiceIDS.equals("90473") ||
                        productServiceIDS.equals("90660") ||
                        productServiceIDS.equals("99173") ||
                        productServiceIDS.equals("92551")){
                    String message = "You are trying to submit \"T1001\", \"99173\", or \"92551\" claims when you have not\n"+
                            "selected to use the kidmed number.  Please select to use the\n"+
                            "kidmed number.\n";
                    showErrorDlg(message);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                // Each makeString call that has a label records a missing required field in
                // warningMsgService. Only an empty buffer lets the claim be written.
                String testMsg = makeString(warningMsgService.toString());
                System.out.println("testMsg = "+testMsg);
                if (testMsg.equals("")){
                    // The claim total covers every row in this district that shares the claim
                    // submitter ID, so the existing rows are read before the new one is inserted.
                    String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice "+
                            "WHERE mcclaimsubid = '"+sqlText(claimSubId)+"' and mcservdistrict = '"+sqlText(DISTRICT)+"'";
                    if (dLink==null){
                        getConnection();
                    }
                    ResultSet claimRs = dLink.executeQuery(claimQuery,true);
                    claimRs.beforeFirst();
                    // The stored service amount is the unit charge times the quantity. For
                    // example, a charge of 12.50 with quantity 4 is stored as "50.0". A
                    // non-numeric charge or quantity throws NumberFormatException into the catch
                    // block.
                    double quan = Double.parseDouble(quantity);
                    double amount = Double.parseDouble(chargeAmount) * quan;
                    System.out.println("quan, amount= "+quan+", "+amount);
                    chargeAmount = ""+amount;
                    System.out.println("amount = "+amount);
                    // Add the amounts already saved for this claim to get the claim total
                    while (claimRs.next()){
                        String temp = claimRs.getString(1);
                        temp = temp.substring(1);
                        double tempAmt = Double.parseDouble(temp);
                        temp = claimRs.getString(2);
                        quan = Double.parseDouble(temp);
                        amount = amount+tempAmt;
                    }
                    claimRs.close();
                    System.out.println("amount = "+amount);
                    // The total is rounded to two decimals and shown in the Claim Total Charges
                    // field. For example, existing rows of 30.00 and 20.00 plus a new 50.0 give
                    // "100.00".
                    String amountS = dFormat.format(amount);
                    claim2Field.setText(amountS);
                    // Each truncate limit is meant to match the width of its column. Single quotes
                    // are doubled by sqlText, and date values come in already quoted or as NULL.
                    // The transaction code is always '1', and the change date is today's Date
                    // written with its toString form.
                    String makeStu="INSERT INTO medicaidservice (" +
                            "mcservsidno, mcservbillno, mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservmedicaidnum, " +
                            "mcservssn, mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, " +
                            "mcservdiagnosisref2, mcservdiagnosisref3, mcservdiagnosisref4, " +
                            "mcservamount, mcservunit, mcservquantity, mcservepsdt, " +
                            "mcservfamily, mcprovssn, mcclaiminitialdate, " +
                            "mcprovrefidcode, mcprovlname, mcprovfname, mcprovmidname, " +
                            "mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, mcclaimfacility, mcclaimprovsign, " +
                            "mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, mcclaimpatientsign, mcclaimprogram, " +
                            "mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, " +
                            "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, " +
                            "mcclaimhealthcarecode3, mcclaimhealthcarecode4, " +
                            "mcservtransactcode, mcservchangedate, " +
                            "mcservdistrict" +
                            ") " +
                            "VALUES(" +
                            "'" + sqlText(StringUtil.truncate(SIDNO, 9)) + "', '"+sqlText(BILLNO)+"', "+
                            "'" + sqlText(StringUtil.truncate(LNAME, 60)) + "', '" +
                            sqlText(StringUtil.truncate(FNAME, 35)) + "', '"+sqlText(StringUtil.truncate(MIDNAME, 25))+"', '"+
                            sqlText(StringUtil.truncate(SUFFIX, 10))+"', "+
                            "'" + sqlText(StringUtil.truncate(MEDICAIDNUM, 13)) + "', '" +
                            sqlText(StringUtil.truncate(SSN, 9)) + "', " +
                            serviceDate + ", '"+
                            sqlText(StringUtil.truncate(prodQualifier, 2)) + "', '" +
                            sqlText(StringUtil.truncate(productServiceIDS, 48)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef1, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef2, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef3, 1)) + "', '" +
                            sqlText(StringUtil.truncate(diagRef4, 1)) + "', '"+
                            sqlText(chargeAmount)+"', '"+
                            sqlText(StringUtil.truncate(unitCode, 2)) + "', '" +
                            sqlText(quantity) + "', '" +
                            sqlText(StringUtil.truncate(serviceEpsdt, 1)) + "', '" +
                            sqlText(StringUtil.truncate(serviceFamily, 1)) + "', '" +
                            sqlText(StringUtil.truncate(provSsn, 9)) + "', " +
                            claimInitialDate + ", '"+
                            sqlText(StringUtil.truncate(provRefCode, 50)) + "', '" +
                            sqlText(StringUtil.truncate(provLName, 60)) + "', '" +
                            sqlText(StringUtil.truncate(provFName, 35)) + "', '" +
                            sqlText(StringUtil.truncate(provMidName, 25)) + "', '" +
                            sqlText(StringUtil.truncate(provSuffix, 10)) + "', '" +
                            sqlText(claimSubId) + "', '" +
                            sqlText(amountS) + "', '" +
                            sqlText(StringUtil.truncate(claimFacility, 2)) + "', '" +
                            sqlText(StringUtil.truncate(provSign, 1)) + "', '" +
                            sqlText(StringUtil.truncate(provAccept, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimBenefits, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimRelease, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimPatientSign, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimProgram, 3)) + "', '" +
                            sqlText(StringUtil.truncate(claimDelay, 2)) + "', '" +
                            sqlText(StringUtil.truncate(claimServAuthor, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimPriorAuthor, 50)) + "', '" +
                            sqlText(StringUtil.truncate(claimEpsdt, 1)) + "', '" +
                            sqlText(StringUtil.truncate(claimCond, 2)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare1, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare2, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare3, 10)) + "', '" +
                            sqlText(StringUtil.truncate(healthCare4, 10)) + "', " +
                            "'1', '"+
                            today+"', '"+
                            sqlText(DISTRICT)+"'"+
                            ")";
                    if (dLink==null){
                        getConnection();
                    }
                    if (DebugMedicaidServiceInsert) {
                        System.out.println("Run Medicaid Service insert C: "+makeStu);
                    }
                    dLink.executeUpdate(makeStu,true);
                    // After the insert, every row of the claim, including older ones, is given the
                    // same new total, so all lines of a claim agree on mcclaimtotalcharges.
                    String updateQuery = "UPDATE medicaidservice " +
                            "set mcclaimtotalcharges = '"+sqlText(amountS)+"' "+
                            "WHERE mcclaimsubid = '"+sqlText(claimSubId)+"' and mcservdistrict = '"+sqlText(DISTRICT)+"'";
                    if (dLink==null){
                        getConnection();
                    }
                    dLink.executeUpdate(updateQuery,true);
                    System.out.println("updateQuery = " +
                            ""+updateQuery);
                    // Each panel holds a single table component. It is removed first so that the
                    // Setup calls below replace the table with one rebuilt from the updated data,
                    // rather than stacking a second one.
                    int servcount=ServiceTablePanel.getComponentCount();
                    if ( servcount > 0) {
                        ServiceTablePanel.remove(0);
                        ServiceTablePanel.repaint();
                    }
                    int serv2count=ServiceTableAllPanel.getComponentCount();
                    if ( serv2count > 0) {
                        ServiceTableAllPanel.remove(0);
                        ServiceTableAllPanel.repaint();
                    }
                    int serv3count=ViewAllTablePanel.getComponentCount();
                    System.out.println("new serv3count = "+serv3count);
                    if ( serv3count > 0) {
                        ViewAllTablePanel.remove(0);
                        ViewAllTablePanel.repaint();
                    }
                    ServiceTableSetup();
                    ServiceTableAllSetup();
                    ViewAllTableSetup();
                } 
                else {
                    // The missing-field messages are shown once, and the buffer is then reset so
                    // the next save attempt starts with an empty list.
                    showWarningDlg(warningMsgService.toString());
                    warningMsgService = new StringBuffer("");
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
                // Any parse, date or database error ends up here. The message text refers to
                // creating a student, even though this path saves a service line.
                String message="Error Creating New Student: "+ex;
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
            }
        } 
        else {
            String message = "According to security, you are not authorized to make changes.\nIf you feel this is incorrect please contact your database administrator.";
            JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. A null is returned as
     * null, and concatenation would then write it as the text null inside the quotes.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
