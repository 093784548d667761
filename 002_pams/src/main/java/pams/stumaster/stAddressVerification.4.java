package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import pams.misc.DataLink;

public class stAddressVerification extends javax.swing.JDialog {
    private String Year;
    private String District;
    private String Sidno;
    private String AsOfDate;
    private String StuName;
    private String School;
    private javax.swing.JCheckBox chkMale;
    private javax.swing.JCheckBox chkFemale;
    private String lname,fname;
    private javax.swing.JTextField[]  txtPhyAddy;
    private javax.swing.JComboBox[]  jComboState;
    private javax.swing.JTextField[]  txtFatherAddy;
    private javax.swing.JTextField[]  txtMotherAddy;
    private javax.swing.JTextField[]  txtEmergAddy;
    private javax.swing.JTextField[]  txtGuardAddy;
    private javax.swing.JTextField[]  txtMailAddy;
    private String gaddy1, gaddy2, gaddyCity, gaddyState, gaddyZip;
    private String gpaddy1, gpaddy2, gpaddyCity, gpaddyState, gpaddyZip;
    private boolean physflag = false;
    
    private javax.swing.JComboBox schoolB;
    private javax.swing.JComboBox  districtB;

    private DataLink dlink=null;
    private Passport passport = null;

    private void get_stu_data() {
        String sql = new StringBuilder().append("select stethnic,").append("staddress1,staddress2,stcity,ststate,stzip,").
            append(" stfname,stmidname,stlname,stschool,stgender,").append(
            " stfaddress1,stfaddress2,stfcity,stfstate,stfzip,").append(
            " stmaddress1,stmaddress2,stmcity,stmstate,stmzip,").append(
            " steaddress1,steaddress2,stecity,stestate,stezip,").append(
            " stgaddress1,stgaddress2,stgcity,stgstate,stgzip,").append(
            " stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911,").append(
            " staddress1911,staddress2911,stcity911,ststate911,stzip911,").append(
            " stfhomeph,stfhomeph1,stfworkph,stfworkph1,stfcellph,stfcellph1,stfbeeper,stfbeeper1,stfemp,").append(
            " stmhomeph,stmhomeph1,stmworkph,stmworkph1,stmcellph,stmcellph1,stmbeeper,stmbeeper1,stmemp,").append(
            " stehomeph,stehomeph1,steworkph,steworkph1,stecellph,stecellph1,stebeeper,stebeeper1,steemp,").append(
            " stghomeph,stghomeph1,stgworkph,stgworkph1,stgcellph,stgcellph1,stgbeeper,stgbeeper1,stgemp,").append(
            " stflname,stffname,stfmidname,stfemail,").append(" stmlname,stmfname,stmmidname,stmemail,").append(
            " stglname,stgfname,stgmidname,stgemail,").append(" stelname,stefname,stemidname,").append(
            " stsethnic,stssn,sthphone,sthphone1,stbirthdate,stschool,stdistrict,").append(
            " stfssn,stmssn,stgssn").append(
            " from stu0001 where styear ='").append(Year).append("'").append(
            " and stdistrict ='").append(District).append("'").append(" and stsidno ='").append(Sidno).append("'").
            append(" and (stldate is null or stldate >'").append(AsOfDate).append("')").toString();
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if(rs.first()) {
                fname= String.valueOf(rs.getString("stfname")).trim();
                if(fname.equals("null")) { fname = "";}
                String midname= String.valueOf(rs.getString("stmidname")).trim();
                if(midname.equals("null")) { midname = "";}
                lname= String.valueOf(rs.getString("stlname")).trim();
                if(lname.equals("null")) { lname = "";}
                String school = String.valueOf(rs.getString("stschool")).trim();
                if(school.equals("null")) { school = "";}
                String gender=  String.valueOf(rs.getString("stgender")).trim();
                if(gender.equals("null")) { gender = "";}
                StuName = fname +" " + midname +" " +lname;
                School = school;
                //Set Stu Race Checkboxes

                String ethnic = String.valueOf(rs.getString("stethnic")).trim();
                if (ethnic.equals("null")) {
                    ethnic = "";
                }

                //1. Select the code
                String ethnicS = String.valueOf(rs.getString("stsethnic")).trim();
                if(ethnicS.equals("null")) { ethnicS = "";}

                //2. split the code, one code per list item
                Vector<String> v_ethnicS = new Vector<String>();
                v_ethnicS = splitEthnicCodes(ethnicS);


                String addy1 = String.valueOf(rs.getString("staddress1")).trim();
                if(addy1.equals("null")) { addy1 = "";}
                String addy2 = String.valueOf(rs.getString("staddress2")).trim();
                if(addy2.equals("null")) { addy2 = "";}
                String addyCity = String.valueOf(rs.getString("stcity")).trim();
                if(addyCity.equals("null")) { addyCity = "";}
                String addyState = String.valueOf(rs.getString("ststate")).trim();
                if(addyState.equals("null")) { addyState = "";}
                String addyZip = String.valueOf(rs.getString("stzip")).trim();
                if(addyZip.equals("null")) { addyZip = "";}
                String addySsn = String.valueOf(rs.getString("stssn")).trim();
                if(addySsn.equals("null")) { addySsn = "";}
                String addyPhone = String.valueOf(rs.getString("sthphone")).trim();
                if(addyPhone.equals("null")) { addyPhone = "";}
                String addyPhone1 = String.valueOf(rs.getString("sthphone1")).trim();
                if(addyPhone1.equals("null")) { addyPhone1 = "";}
                String addyBdate = String.valueOf(rs.getString("stbirthdate")).trim();
                if(addyBdate.equals("null")) { addyBdate = "";}



                String paddy1 = String.valueOf(rs.getString("staddress1911")).trim();
                if(paddy1.equals("null")) { paddy1 = "";}                
                String paddy2 = String.valueOf(rs.getString("staddress2911")).trim();
                if(paddy2.equals("null")) { paddy2 = "";}
                String paddyCity = String.valueOf(rs.getString("stcity911")).trim();
                if(paddyCity.equals("null")) { paddyCity = "";}
                String paddyState = String.valueOf(rs.getString("ststate911")).trim();
                if(paddyState.equals("null")) { paddyState = "";}
                String paddyZip = String.valueOf(rs.getString("stzip911")).trim();
                if(paddyZip.equals("null")) { paddyZip = "";}

                String faddy1 = String.valueOf(rs.getString("stfaddress1")).trim();
                if(faddy1.equals("null")) { faddy1 = "";}
                String faddy2 = String.valueOf(rs.getString("stfaddress2")).trim();
                if(faddy2.equals("null")) { faddy2 = "";}
                String faddyCity = String.valueOf(rs.getString("stfcity")).trim();
                if(faddyCity.equals("null")) { faddyCity = "";}
                String faddyState = String.valueOf(rs.getString("stfstate")).trim();
                if(faddyState.equals("null")) { faddyState = "";}
                String faddyZip = String.valueOf(rs.getString("stfzip")).trim();
                if(faddyZip.equals("null")) { faddyZip = "";}
                String faddyHm = String.valueOf(rs.getString("stfhomeph")).trim();
                if(faddyHm.equals("null")) { faddyHm = "";}
                String faddyHm1 = String.valueOf(rs.getString("stfhomeph1")).trim();
                if(faddyHm1.equals("null")) { faddyHm1 = "";}
                String faddyWk = String.valueOf(rs.getString("stfworkph")).trim();
                if(faddyWk.equals("null")) { faddyWk = "";}
                String faddyWk1 = String.valueOf(rs.getString("stfworkph1")).trim();
                if(faddyWk1.equals("null")) { faddyWk1 = "";}
                String faddyCl = String.valueOf(rs.getString("stfcellph")).trim();
                if(faddyCl.equals("null")) { faddyCl = "";}
                String faddyCl1 = String.valueOf(rs.getString("stfcellph1")).trim();
                if(faddyCl1.equals("null")) { faddyCl1 = "";}
                String faddyBp = String.valueOf(rs.getString("stfbeeper")).trim();
                if(faddyBp.equals("null")) { faddyBp = "";}
                String faddyBp1 = String.valueOf(rs.getString("stfbeeper1")).trim();
                if(faddyBp1.equals("null")) { faddyBp1 = "";}
                String faddyEmp = String.valueOf(rs.getString("stfemp")).trim();
                if(faddyEmp.equals("null")) { faddyEmp = "";}
                String faddylname = String.valueOf(rs.getString("stflname")).trim();
                if(faddylname.equals("null")) { faddylname = "";}
                String faddyfname = String.valueOf(rs.getString("stffname")).trim();
                if(faddyfname.equals("null")) { faddyfname = "";}
                String faddymidname = String.valueOf(rs.getString("stfmidname")).trim();
                if(faddymidname.equals("null")) { faddymidname = "";}
                String faddyemail = String.valueOf(rs.getString("stfemail")).trim();
                if(faddyemail.equals("null")) { faddyemail = "";}
                String faddyssn = String.valueOf(rs.getString("stfssn")).trim();
                if(faddyssn.equals("null")) { faddyssn = "";}

                String maddy1 = String.valueOf(rs.getString("stmaddress1")).trim();
                if(maddy1.equals("null")) { maddy1 = "";}
                String maddy2 = String.valueOf(rs.getString("stmaddress2")).trim();
                if(maddy2.equals("null")) { maddy2 = "";}
                String maddyCity = String.valueOf(rs.getString("stmcity")).trim();
                if(maddyCity.equals("null")) { maddyCity = "";}
                String maddyState = String.valueOf(rs.getString("stmstate")).trim();
                if(maddyState.equals("null")) { maddyState = "";}
                String maddyZip = String.valueOf(rs.getString("stmzip")).trim();
                if(maddyZip.equals("null")) { maddyZip = "";}
                String maddyHm = String.valueOf(rs.getString("stmhomeph")).trim();
                if(maddyHm.equals("null")) { maddyHm = "";}
                String maddyHm1 = String.valueOf(rs.getString("stmhomeph1")).trim();
                if(maddyHm1.equals("null")) { maddyHm1 = "";}
                String maddyWk = String.valueOf(rs.getString("stmworkph")).trim();
                if(maddyWk.equals("null")) { maddyWk = "";}
                String maddyWk1 = String.valueOf(rs.getString("stmworkph1")).trim();
                if(maddyWk1.equals("null")) { maddyWk1 = "";}
                String maddyCl = String.valueOf(rs.getString("stmcellph")).trim();
                if(maddyCl.equals("null")) { maddyCl = "";}
                String maddyCl1 = String.valueOf(rs.getString("stmcellph1")).trim();
                if(maddyCl1.equals("null")) { maddyCl1 = "";}
                String maddyBp = String.valueOf(rs.getString("stmbeeper")).trim();
                if(maddyBp.equals("null")) { maddyBp = "";}
                String maddyBp1 = String.valueOf(rs.getString("stmbeeper1")).trim();
                if(maddyBp1.equals("null")) { maddyBp1 = "";}
                String maddyEmp = String.valueOf(rs.getString("stmemp")).trim();
                if(maddyEmp.equals("null")) { maddyEmp = "";}
                String maddylname = String.valueOf(rs.getString("stmlname")).trim();
                if(maddylname.equals("null")) { maddylname = "";}
                String maddyfname = String.valueOf(rs.getString("stmfname")).trim();
                if(maddyfname.equals("null")) { maddyfname = "";}
                String maddymidname = String.valueOf(rs.getString("stmmidname")).trim();
                if(maddymidname.equals("null")) { maddymidname = "";}
                String maddyemail = String.valueOf(rs.getString("stmemail")).trim();
                if(maddyemail.equals("null")) { maddyemail = "";}
                String maddyssn = String.valueOf(rs.getString("stmssn")).trim();
                if(maddyssn.equals("null")) { maddyssn = "";}

                String eaddy1 = String.valueOf(rs.getString("steaddress1")).trim();
                if(eaddy1.equals("null")) { eaddy1 = "";}
                String eaddy2 = String.valueOf(rs.getString("steaddress2")).trim();
                if(eaddy2.equals("null")) { eaddy2 = "";}
                String eaddyCity = String.valueOf(rs.getString("stecity")).trim();
                if(eaddyCity.equals("null")) { eaddyCity = "";}
                String eaddyState = String.valueOf(rs.getString("stestate")).trim();
                if(eaddyState.equals("null")) { eaddyState = "";}
                String eaddyZip = String.valueOf(rs.getString("stezip")).trim();
                if(eaddyZip.equals("null")) { eaddyZip = "";}
                String eaddyHm = String.valueOf(rs.getString("stehomeph")).trim();
                if(eaddyHm.equals("null")) { eaddyHm = "";}
                String eaddyHm1 = String.valueOf(rs.getString("stehomeph1")).trim();
                if(eaddyHm1.equals("null")) { eaddyHm1 = "";}
                String eaddyWk = String.valueOf(rs.getString("steworkph")).trim();
                if(eaddyWk.equals("null")) { eaddyWk = "";}
                String eaddyWk1 = String.valueOf(rs.getString("steworkph1")).trim();
                if(eaddyWk1.equals("null")) { eaddyWk1 = "";}
                String eaddyCl = String.valueOf(rs.getString("stecellph")).trim();
                if(eaddyCl.equals("null")) { eaddyCl = "";}
                String eaddyCl1 = String.valueOf(rs.getString("stecellph1")).trim();
                if(eaddyCl1.equals("null")) { eaddyCl1 = "";}
                String eaddyBp = String.valueOf(rs.getString("stebeeper")).trim();
                if(eaddyBp.equals("null")) { eaddyBp = "";}
                String eaddyBp1 = String.valueOf(rs.getString("stebeeper1")).trim();
                if(eaddyBp1.equals("null")) { eaddyBp1 = "";}
                String eaddyEmp = String.valueOf(rs.getString("steemp")).trim();
                if(eaddyEmp.equals("null")) { eaddyEmp = "";}
                String eaddylname = String.valueOf(rs.getString("stelname")).trim();
                if(eaddylname.equals("null")) { eaddylname = "";}
                String eaddyfname = String.valueOf(rs.getString("stefname")).trim();
                if(eaddyfname.equals("null")) { eaddyfname = "";}
                String eaddymidname = String.valueOf(rs.getString("stemidname")).trim();
                if(eaddymidname.equals("null")) { eaddymidname = "";}

                gaddy1 = String.valueOf(rs.getString("stgaddress1")).trim();
                if(gaddy1.equals("null")) { gaddy1 = "";}
                gaddy2 = String.valueOf(rs.getString("stgaddress2")).trim();
                if(gaddy2.equals("null")) { gaddy2 = "";}
                gaddyCity = String.valueOf(rs.getString("stgcity")).trim();
                if(gaddyCity.equals("null")) { gaddyCity = "";}
                gaddyState = String.valueOf(rs.getString("stgstate")).trim();
                if(gaddyState.equals("null")) { gaddyState = "";}
                gaddyZip = String.valueOf(rs.getString("stgzip")).trim();
                if(gaddyZip.equals("null")) { gaddyZip = "";}

                gpaddy1 = String.valueOf(rs.getString("stgaddress1911")).trim();
                if(gpaddy1.equals("null")) { gpaddy1 = "";}
                gpaddy2 = String.valueOf(rs.getString("stgaddress2911")).trim();
                if(gpaddy2.equals("null")) { gpaddy2 = "";}
                gpaddyCity = String.valueOf(rs.getString("stgcity911")).trim();
                if(gpaddyCity.equals("null")) { gpaddyCity = "";}
                gpaddyState = String.valueOf(rs.getString("stgstate911")).trim();
                if(gpaddyState.equals("null")) { gpaddyState = "";}
                gpaddyZip = String.valueOf(rs.getString("stgzip911")).trim();
                if(gpaddyZip.equals("null")) { gpaddyZip = "";}




                String gaddyHm = String.valueOf(rs.getString("stghomeph")).trim();
                if(gaddyHm.equals("null")) { gaddyHm = "";}
                String gaddyHm1 = String.valueOf(rs.getString("stghomeph1")).trim();
                if(gaddyHm1.equals("null")) { gaddyHm1 = "";}
                String gaddyWk = String.valueOf(rs.getString("stgworkph")).trim();
                if(gaddyWk.equals("null")) { gaddyWk = "";}
                String gaddyWk1 = String.valueOf(rs.getString("stgworkph1")).trim();
                if(gaddyWk1.equals("null")) { gaddyWk1 = "";}
                String gaddyCl = String.valueOf(rs.getString("stgcellph")).trim();
                if(gaddyCl.equals("null")) { gaddyCl = "";}
                String gaddyCl1 = String.valueOf(rs.getString("stgcellph1")).trim();
                if(gaddyCl1.equals("null")) { gaddyCl1 = "";}
                String gaddyBp = String.valueOf(rs.getString("stgbeeper")).trim();
                if(gaddyBp.equals("null")) { gaddyBp = "";}
                String gaddyBp1 = String.valueOf(rs.getString("stgbeeper1")).trim();
                if(gaddyBp1.equals("null")) { gaddyBp1 = "";}
                String gaddyEmp = String.valueOf(rs.getString("stgemp")).trim();
                if(gaddyEmp.equals("null")) { gaddyEmp = "";}
                String gaddylname = String.valueOf(rs.getString("stglname")).trim();
                if(gaddylname.equals("null")) { gaddylname = "";}
                String gaddyfname = String.valueOf(rs.getString("stgfname")).trim();
                if(gaddyfname.equals("null")) { gaddyfname = "";}
                String gaddymidname = String.valueOf(rs.getString("stgmidname")).trim();
                if(gaddymidname.equals("null")) { gaddymidname = "";}
                String gaddyemail = String.valueOf(rs.getString("stgemail")).trim();
                if(gaddyemail.equals("null")) { gaddyemail = "";}
                String gaddyssn = String.valueOf(rs.getString("stgssn")).trim();
                if(gaddyssn.equals("null")) { gaddyssn = "";}


                // Set the ethnic checkBoxes and Combo
                loadEthnicBox(Year, ethnic, v_ethnicS);

                //Set stu gender checkbox.
                if(gender.equals(passport.getString("stAddressVerification.MaleCheckBox"))) {
                    chkMale.setSelected(true);
                }
                if(gender.equals(passport.getString("stAddressVerification.FemaleCheckBox"))) {
                    chkFemale.setSelected(true);
                }

                //Set Student Info to Text Fields
                // Student Info
                txtMailAddy[0].setText(addy1);
                txtMailAddy[1].setText(addy2);
                txtMailAddy[2].setText(addyCity);
                txtMailAddy[3].setText(addyZip);
                txtMailAddy[4].setText(addyPhone);
                txtMailAddy[5].setText(addyPhone1);
                txtMailAddy[6].setText(addySsn);
                txtMailAddy[7].setText(addyBdate);

                // Physical Address
               txtPhyAddy[0].setText(paddy1);
               txtPhyAddy[1].setText(paddy2);
               txtPhyAddy[2].setText(paddyCity);
               txtPhyAddy[3].setText(paddyZip);

                // Father Info
                txtFatherAddy[0].setText(faddy1);
                txtFatherAddy[1].setText(faddy2);
                txtFatherAddy[2].setText(faddyCity);
                txtFatherAddy[3].setText(faddyZip);
                txtFatherAddy[4].setText(faddyHm);
                txtFatherAddy[5].setText(faddyHm1);
                txtFatherAddy[6].setText(faddyWk);
                txtFatherAddy[7].setText(faddyWk1);
                txtFatherAddy[8].setText(faddyCl);
                txtFatherAddy[9].setText(faddyCl1);
                txtFatherAddy[10].setText(faddyBp);
                txtFatherAddy[11].setText(faddyBp1);
                txtFatherAddy[12].setText(faddyEmp);
                txtFatherAddy[13].setText(faddylname);
                txtFatherAddy[14].setText(faddyfname);
                txtFatherAddy[15].setText(faddymidname);
                txtFatherAddy[16].setText(faddyemail);
                txtFatherAddy[17].setText(faddyssn);

                // Mother Info
                txtMotherAddy[0].setText(maddy1);
                txtMotherAddy[1].setText(maddy2);
                txtMotherAddy[2].setText(maddyCity);
                txtMotherAddy[3].setText(maddyZip);
                txtMotherAddy[4].setText(maddyHm);
                txtMotherAddy[5].setText(maddyHm1);
                txtMotherAddy[6].setText(maddyWk);
                txtMotherAddy[7].setText(maddyWk1);
                txtMotherAddy[8].setText(maddyCl);
                txtMotherAddy[9].setText(maddyCl1);
                txtMotherAddy[10].setText(maddyBp);
                txtMotherAddy[11].setText(maddyBp1);
                txtMotherAddy[12].setText(maddyEmp);
                txtMotherAddy[13].setText(maddylname);
                txtMotherAddy[14].setText(maddyfname);
                txtMotherAddy[15].setText(maddymidname);
                txtMotherAddy[16].setText(maddyemail);
                txtMotherAddy[17].setText(maddyssn);

                // Emergency Info
                txtEmergAddy[0].setText(eaddy1);
                txtEmergAddy[1].setText(eaddy2);
                txtEmergAddy[2].setText(eaddyCity);
                txtEmergAddy[3].setText(eaddyZip);
                txtEmergAddy[4].setText(eaddyHm);
                txtEmergAddy[5].setText(eaddyHm1);
                txtEmergAddy[6].setText(eaddyWk);
                txtEmergAddy[7].setText(eaddyWk1);
                txtEmergAddy[8].setText(eaddyCl);
                txtEmergAddy[9].setText(eaddyCl1);
                txtEmergAddy[10].setText(eaddyBp);
                txtEmergAddy[11].setText(eaddyBp1);
                txtEmergAddy[12].setText(eaddyEmp);
                txtEmergAddy[13].setText(eaddylname);
                txtEmergAddy[14].setText(eaddyfname);
                txtEmergAddy[15].setText(eaddymidname);

                // Guardian Info
                if(!physflag) {
                  txtGuardAddy[0].setText(gaddy1);
                  txtGuardAddy[1].setText(gaddy2);
                  txtGuardAddy[2].setText(gaddyCity);
                  txtGuardAddy[3].setText(gaddyZip);

                } else {
                  txtGuardAddy[0].setText(gpaddy1);
                  txtGuardAddy[1].setText(gpaddy2);
                  txtGuardAddy[2].setText(gpaddyCity);
                  txtGuardAddy[3].setText(gpaddyZip);

                }
                txtGuardAddy[4].setText(gaddyHm);
                txtGuardAddy[5].setText(gaddyHm1);
                txtGuardAddy[6].setText(gaddyWk);
                txtGuardAddy[7].setText(gaddyWk1);
                txtGuardAddy[8].setText(gaddyCl);
                txtGuardAddy[9].setText(gaddyCl1);
                txtGuardAddy[10].setText(gaddyBp);
                txtGuardAddy[11].setText(gaddyBp1);
                txtGuardAddy[12].setText(gaddyEmp);
                txtGuardAddy[13].setText(gaddylname);
                txtGuardAddy[14].setText(gaddyfname);
                txtGuardAddy[15].setText(gaddymidname);
                txtGuardAddy[16].setText(gaddyemail);
                txtGuardAddy[17].setText(gaddyssn);

                // Set State Combobox of all Addresses.
                jComboState[0].setSelectedItem(addyState);
                jComboState[1].setSelectedItem(faddyState);
                jComboState[2].setSelectedItem(maddyState);
                jComboState[3].setSelectedItem(eaddyState);
                jComboState[4].setSelectedItem((!physflag)?gaddyState:gpaddyState);
                jComboState[5].setSelectedItem(paddyState);
                
                String stschool = rs.getString("stschool");
                String stdistrict = rs.getString("stdistrict");
                int i=0;
                if(stschool==null) stschool = "";
                stschool = stschool.trim();
                if(stdistrict==null) stdistrict = "";
                stdistrict = stdistrict.trim();
                for(i=0;i<schoolB.getItemCount();i++) {
                    schoolB.setSelectedIndex(i);
                    if(schoolB.getSelectedItem().toString().equals(stschool)) {
                        break;
                    }
                }
                for(i=0;i<districtB.getItemCount();i++) {
                    districtB.setSelectedIndex(i);
                    if(districtB.getSelectedItem().toString().equals(stdistrict)) {
                        break;
                    }
                }
            } // End of if
        }
        catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_data.");
            sqle.printStackTrace();
        }
    } // End of method.
}
