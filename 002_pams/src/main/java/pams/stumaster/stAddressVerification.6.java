package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.net.InetAddress;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;

public class stAddressVerification extends javax.swing.JDialog {
      private String userS;
      private String Year;
      private String District;
      private String Sidno;
      private String AsOfDate;
      private JCheckBox chkMale, chkFemale;
      private Vector ethnicCheckboxesPrimary, ethnicCheckboxesSecondary;
      private boolean hispYesChecked;
      private JTextField[] txtPhyAddy, txtFatherAddy, txtMotherAddy,
              txtEmergAddy, txtGuardAddy, txtMailAddy;
      private JComboBox[] jComboState;
      private boolean physflag = false;
      private JComboBox schoolB,
              districtB;
    private DataLink dlink = null;
    private Passport passport = null;

    private void update_stu_data() {
        String[] ethnicData = updateEthnicData(Year);
        String ethnic = ethnicData[0];
        String ethnicS = ethnicData[1];
        String gender = "";

        if (chkMale.isSelected()) {
            gender = passport.getString("stAddressVerification.MaleCheckBox");
        }
        if (chkFemale.isSelected()) {
            gender = passport.getString("stAddressVerification.FemaleCheckBox");
        }
        schoolB.getSelectedItem().toString();
        districtB.getSelectedItem().toString();

        Date currDate = new Date();
        String todayDate = formatDate(currDate);

        String changeip = "";
        try {
          InetAddress thisIp = InetAddress.getLocalHost();
          changeip = thisIp.toString();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        Date changetime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        String changetimeS = sdf.format(changetime);

        if (userS != null) {
            userS = "'" + userS + "'";
        }

        if (txtMailAddy[6].getText().length() != 9) {
        JOptionPane.showMessageDialog(this,
                                      passport.getString("stAddressVerification.invalidSSNlength_message"),
                                      passport.getString("stAddressVerification.invalidSSNlength_title"),
                                      JOptionPane.ERROR_MESSAGE);
          txtMailAddy[6].requestFocus();
          return;
        }

        String update = "";
        //Update students record
        update = "update stu0001 set stethnic ='"
                + format_to_max_length(ethnic, 2) + "'," + " stsethnic ='"
                + format_to_max_length(ethnicS, 10) + "'," + " stgender ='"
                + format_to_max_length(gender, 2) + "'," + " staddress1 ='"
                + format_to_max_length(txtMailAddy[0].getText().toUpperCase(), 35)
                + "'," + " staddress2 ='"
                + format_to_max_length(txtMailAddy[1].getText().toUpperCase(), 35)
                + "'," + " stcity ='"
                + format_to_max_length(txtMailAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " ststate ='"
                + format_to_max_length(jComboState[0].getSelectedItem().toString(), 2)
                + "'," + " stzip ='"
                + format_to_max_length(txtMailAddy[3].getText(), 5) + "',"
                + " sthphone ='"
                + format_to_max_length(txtMailAddy[4].getText(), 3) + "',"
                + " sthphone1 ='"
                + format_to_max_length(txtMailAddy[5].getText(), 7) + "',"
                + " stssn ='"
                + format_to_max_length(txtMailAddy[6].getText(), 9) + "',"
                + " stbirthdate ='"
                + format_to_max_length(txtMailAddy[7].getText(), 10) + "',"
                +
                //911 emergency (physical) address for the student
                " staddress1911 ='"
                + format_to_max_length(txtPhyAddy[0].getText().toUpperCase(), 35)
                + "'," + " staddress2911 ='"
                + format_to_max_length(txtPhyAddy[1].getText().toUpperCase(), 35)
                + "'," + " stcity911 ='"
                + format_to_max_length(txtPhyAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " ststate911 ='"
                + format_to_max_length(jComboState[5].getSelectedItem().toString(), 2)
                + "'," + " stzip911 ='"
                + format_to_max_length(txtPhyAddy[3].getText(), 5) + "',"
                + " stfaddress1 ='"
                + format_to_max_length(txtFatherAddy[0].getText().toUpperCase(), 35)
                + "'," + " stfaddress2 ='"
                + format_to_max_length(txtFatherAddy[1].getText().toUpperCase(), 35)
                + "'," + " stfcity ='"
                + format_to_max_length(txtFatherAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stfstate ='"
                + format_to_max_length(jComboState[1].getSelectedItem().toString(), 2)
                + "'," + " stfzip ='"
                + format_to_max_length(txtFatherAddy[3].getText(), 5) + "',"
                + " stfhomeph ='"
                + format_to_max_length(txtFatherAddy[4].getText(), 3) + "',"
                + " stfhomeph1 ='"
                + format_to_max_length(txtFatherAddy[5].getText(), 7) + "',"
                + " stfworkph ='"
                + format_to_max_length(txtFatherAddy[6].getText(), 3) + "',"
                + " stfworkph1 ='"
                + format_to_max_length(txtFatherAddy[7].getText(), 7) + "',"
                + " stfcellph ='"
                + format_to_max_length(txtFatherAddy[8].getText(), 3) + "',"
                + " stfcellph1 ='"
                + format_to_max_length(txtFatherAddy[9].getText(), 7) + "',"
                + " stfbeeper ='"
                + format_to_max_length(txtFatherAddy[10].getText(), 3) + "',"
                + " stfbeeper1 ='"
                + format_to_max_length(txtFatherAddy[11].getText(), 7) + "',"
                + " stfemp ='"
                + format_to_max_length(txtFatherAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stflname ='"
                + format_to_max_length(txtFatherAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stffname ='"
                + format_to_max_length(txtFatherAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stfmidname ='"
                + format_to_max_length(txtFatherAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stfemail ='"
                + format_to_max_length(txtFatherAddy[16].getText(), 35) + "',"
                + " stfssn ='"
                + format_to_max_length(txtFatherAddy[17].getText(), 9) + "',"
                + " stmaddress1 ='"
                + format_to_max_length(txtMotherAddy[0].getText().toUpperCase(), 35)
                + "'," + " stmaddress2 ='"
                + format_to_max_length(txtMotherAddy[1].getText().toUpperCase(), 35)
                + "'," + " stmcity ='"
                + format_to_max_length(txtMotherAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stmstate ='"
                + format_to_max_length(jComboState[2].getSelectedItem().toString(), 2)
                + "'," + " stmzip ='"
                + format_to_max_length(txtMotherAddy[3].getText(), 5) + "',"
                + " stmhomeph ='"
                + format_to_max_length(txtMotherAddy[4].getText(), 3) + "',"
                + " stmhomeph1 ='"
                + format_to_max_length(txtMotherAddy[5].getText(), 7) + "',"
                + " stmworkph ='"
                + format_to_max_length(txtMotherAddy[6].getText(), 3) + "',"
                + " stmworkph1 ='"
                + format_to_max_length(txtMotherAddy[7].getText(), 7) + "',"
                + " stmcellph ='"
                + format_to_max_length(txtMotherAddy[8].getText(), 3) + "',"
                + " stmcellph1 ='"
                + format_to_max_length(txtMotherAddy[9].getText(), 7) + "',"
                + " stmbeeper ='"
                + format_to_max_length(txtMotherAddy[10].getText(), 3) + "',"
                + " stmbeeper1 ='"
                + format_to_max_length(txtMotherAddy[11].getText(), 7) + "',"
                + " stmemp ='"
                + format_to_max_length(txtMotherAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stmlname ='"
                + format_to_max_length(txtMotherAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stmfname ='"
                + format_to_max_length(txtMotherAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stmmidname ='"
                + format_to_max_length(txtMotherAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stmemail ='"
                + format_to_max_length(txtMotherAddy[16].getText(), 35) + "',"
                + " stmssn ='"
                + format_to_max_length(txtMotherAddy[17].getText(), 9) + "',"
                + //Emergency contact
                " steaddress1 ='"
                + format_to_max_length(txtEmergAddy[0].getText().toUpperCase(), 35)
                + "'," + " steaddress2 ='"
                + format_to_max_length(txtEmergAddy[1].getText().toUpperCase(), 35)
                + "'," + " stecity ='"
                + format_to_max_length(txtEmergAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stestate ='"
                + format_to_max_length(jComboState[3].getSelectedItem().toString(), 2)
                + "'," + " stezip ='"
                + format_to_max_length(txtEmergAddy[3].getText(), 5) + "',"
                + " stehomeph ='"
                + format_to_max_length(txtEmergAddy[4].getText(), 3) + "',"
                + " stehomeph1 ='"
                + format_to_max_length(txtEmergAddy[5].getText(), 7) + "',"
                + " steworkph ='"
                + format_to_max_length(txtEmergAddy[6].getText(), 3) + "',"
                + " steworkph1 ='"
                + format_to_max_length(txtEmergAddy[7].getText(), 7) + "',"
                + " stecellph ='"
                + format_to_max_length(txtEmergAddy[8].getText(), 3) + "',"
                + " stecellph1 ='"
                + format_to_max_length(txtEmergAddy[9].getText(), 7) + "',"
                + " stebeeper ='"
                + format_to_max_length(txtEmergAddy[10].getText(), 3) + "',"
                + " stebeeper1 ='"
                + format_to_max_length(txtEmergAddy[11].getText(), 7) + "',"
                + " steemp ='"
                + format_to_max_length(txtEmergAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stelname ='"
                + format_to_max_length(txtEmergAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stefname ='"
                + format_to_max_length(txtEmergAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stemidname ='"
                + format_to_max_length(txtEmergAddy[15].getText().toUpperCase(), 25)
                + "',";
        if (!physflag) {
            update = update
                    + //Mailing address for guardian
                    " stgaddress1 ='"
                    + format_to_max_length(txtGuardAddy[0].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgaddress2 ='"
                    + format_to_max_length(txtGuardAddy[1].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgcity ='"
                    + format_to_max_length(txtGuardAddy[2].getText()
                    .toUpperCase(), 30)
                    + "',"
                    + " stgstate ='"
                    + format_to_max_length(jComboState[4].getSelectedItem()
                    .toString(), 2)
                    + "'," + " stgzip ='"
                    + format_to_max_length(txtGuardAddy[3].getText(), 5)
                    + "',";
        } else {
            update = update
                    + " stgaddress1911 ='"
                    + format_to_max_length(txtGuardAddy[0].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgaddress2911 ='"
                    + format_to_max_length(txtGuardAddy[1].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgcity911 ='"
                    + format_to_max_length(txtGuardAddy[2].getText()
                    .toUpperCase(), 20)
                    + "'," //911
                    + " stgstate911 ='"
                    + format_to_max_length(jComboState[4].getSelectedItem()
                    .toString(), 2)
                    + "'," + " stgzip911 ='"
                    + format_to_max_length(txtGuardAddy[3].getText(), 5)
                    + "',";
        }
        update = update
                + " stghomeph ='"
                + format_to_max_length(txtGuardAddy[4].getText(), 3) + "',"
                + " stghomeph1 ='"
                + format_to_max_length(txtGuardAddy[5].getText(), 7) + "',"
                + " stgworkph ='"
                + format_to_max_length(txtGuardAddy[6].getText(), 3) + "',"
                + " stgworkph1 ='"
                + format_to_max_length(txtGuardAddy[7].getText(), 7) + "',"
                + " stgcellph ='"
                + format_to_max_length(txtGuardAddy[8].getText(), 3) + "',"
                + " stgcellph1 ='"
                + format_to_max_length(txtGuardAddy[9].getText(), 7) + "',"
                + " stgbeeper ='"
                + format_to_max_length(txtGuardAddy[10].getText(), 3) + "',"
                + " stgbeeper1 ='"
                + format_to_max_length(txtGuardAddy[11].getText(), 7) + "',"
                + " stgemp ='"
                + format_to_max_length(txtGuardAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stglname ='"
                + format_to_max_length(txtGuardAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stgfname ='"
                + format_to_max_length(txtGuardAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stgmidname ='"
                + format_to_max_length(txtGuardAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stgemail ='"
                + format_to_max_length(txtGuardAddy[16].getText(), 35) + "', "
                + " stgssn ='"
                + format_to_max_length(txtGuardAddy[17].getText(), 9) + "', "
                + " stchangedate = '"
                + todayDate + "'," + " stchangetime = '"
                + changetimeS + "',"
                + " stchangeuser = '"
                + format_to_max_length(userS, 25) + "',"
                + " stchangeip = '"
                + format_to_max_length(changeip, 25) + "'"
                + " where styear ='"
                + Year + "'" + " and stdistrict ='"
                + District + "'" + " and stsidno ='"
                + Sidno + "'"
                + " and (stldate is null or stldate >'"
                + AsOfDate + "')";
        System.out.println("update: " + update);
        try {
            dlink.execute(update, false);
        }catch (SQLException sqle) {
            System.out.println(update);
            sqle.printStackTrace();
        }
    }

    private String[] updateEthnicData(String year) {
        String[] ethnic = new String[2];
        ethnic[0] = "";
        ethnic[1] = "";
        if((useNewEthnicCodes(year)) && hispYesChecked){
            ethnic[0] = "2"; //hispanic
        }else{
            for (int i = 0; i < ethnicCheckboxesPrimary.size(); i++){
                JCheckBox jcb = (JCheckBox) ethnicCheckboxesPrimary.elementAt(i);
                if (jcb.isSelected()) {
                    ethnic[0] = jcb.getName();
                    break;
                }
            }
        }

        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++){
            JCheckBox jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
            if (jcb.isSelected()) {
                ethnic[1] += jcb.getName();
            }
        }
        return ethnic;
    }

}
