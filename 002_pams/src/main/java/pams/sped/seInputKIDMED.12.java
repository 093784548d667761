package pams.sped;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener {

  // ---------------------------------------------------------------------------------------------
  private Master master;
  private DataLink dLink = null;
  // ---------------------------------------------------------------------------------------------

  public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * warningMsg is used by saveString, saveDate and Save without being created in this class. It
   * must be set before the first save, or append throws NullPointerException.
   */
  private StringBuffer warningMsg;

  private String SIDNO = "";
  private String BILLNO = "";
  private String LASTNAME = "";
  private String FIRSTNAME = "";
  private String SSNNUMBER = "";
  private String PATSCHOOL = "";

  private String Permit = "";

  private boolean newRecordB = false;

  private JLabel headerRec = new JLabel();
  private JLabel headerName = new JLabel();
  private JTextField sub1Field = new JTextField();
  private JTextField sub2Field = new JTextField();
  private JTextField sub3Field = new JTextField();
  private JTextField sub4Field = new JTextField();
  private JTextField sub5Field = new JTextField();
  private JTextField sub6Field = new JTextField();
  private JTextField sub7Field = new JTextField();
  private JTextField sub8Field = new JTextField();
  private JTextField sub9Field = new JTextField();
  private JTextField sub10Field = new JTextField();
  private JTextField sub11Field = new JTextField();
  private JTextField sub12Field = new JTextField();
  private JTextField sub13Field = new JTextField();
  private JTextField sub14Field = new JTextField();
  private JTextField sub15Field = new JTextField();
  private JTextField sub16Field = new JTextField();
  private JTextField sub17Field = new JTextField();
  private JTextField sub17Field2 = new JTextField();
  private JTextField sub17Field3 = new JTextField();
  private JTextField subrec1Field = new JTextField();
  private JTextField subrec2Field = new JTextField();
  private JTextField subrec3Field = new JTextField();
  private JTextField subrec4Field = new JTextField();
  private JTextField subrec4Field2 = new JTextField();
  private JTextField subrec4Field3 = new JTextField();
  private JTextField subrec5Field = new JTextField();
  private JTextField subrec6Field = new JTextField();
  private JTextField subrec6Field2 = new JTextField();
  private JTextField subrec6Field3 = new JTextField();
  private JTextField subrec7Field = new JTextField();
  private JTextField subrec8Field = new JTextField();
  private JTextField subrec14Field = new JTextField();
  private JTextField subrec15Field = new JTextField();
  private JTextField subrec16Field = new JTextField();
  private JTextField provider9Fielda = new JTextField();
  private JTextField provider9Field = new JTextField();
  private JTextField provider10Field = new JTextField();
  private JTextField provider11Field = new JTextField();
  private JTextField provider12Field = new JTextField();
  private JTextField provider13Field = new JTextField();
  private JTextField claim1Field = new JTextField();
  private JPanel ServiceTablePanel = new JPanel();
  private JPanel ServiceTableAllPanel = new JPanel();
  private JPanel ViewAllTablePanel = new JPanel();

  private String transactcodeS = "";
  private String recordNumS = "";

  private void setPatientFields2(String currec) {
    try {
      String sidnoS = "";
      String lnameS = "";
      String fnameS = "";
      String midnameS = "";
      String suffixS = "";
      String add1S = "";
      String add2S = "";
      String cityS = "";
      String stateS = "";
      String zipS = "";
      String birthdateS = "";
      String genderS = "";
      String ssnS = "";
      String guardlnameS = "";
      String guardfnameS = "";
      String guardmidnameS = "";
      String phoneAreaS = "";
      String phonePrefixS = "";
      String phoneNumberS = "";
      String schoolS = "";
      SIDNO = sidnoS;
      newRecordB = false;
      LASTNAME = lnameS;
      FIRSTNAME = fnameS;
      SSNNUMBER = ssnS;
      PATSCHOOL = schoolS;
      java.util.Date birthdate = new java.util.Date();
      String medicaidNum = "";
      String sentS = "";
      String[] defaultS = new String[19];
      for(int i = 0; i < 19; i++) {
        defaultS[i] = "";
      } //for(int i = 0; i < 19; i++)
      String checkQuery = ("SELECT * from medicaid where mcsidno = '" + sqlText(currec) + "' AND mcbillno = '" + sqlText(BILLNO) + "'");
      System.out.println(checkQuery);
      ResultSet checkRs = null;
      if(dLink == null) { dLink = new DataLink(master); }
      checkRs = dLink.executeQuery(checkQuery,true);
      // The cursor moves to the last matching row, so if several rows share the same mcsidno and
      // mcbillno, the last one wins. If there is no row, last() returns false and the getString
      // calls that follow throw, so the catch block shows the error dialog.
      checkRs.last();
      recordNumS = makeString(checkRs.getString("recnum"));
      headerRec.setText("Record Number: " + recordNumS);
      sentS = makeString(checkRs.getString("mctransmitdate"));
      transactcodeS = makeString(checkRs.getString("mctransactcode"));
      lnameS = makeString(checkRs.getString("mcpatlname"));
      fnameS = makeString(checkRs.getString("mcpatfname"));
      midnameS = makeString(checkRs.getString("mcpatmidname"));
      suffixS = makeString(checkRs.getString("mcpatsuffix"));
      medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));
      add1S = makeString(checkRs.getString("mcpatadd1"));
      add2S = makeString(checkRs.getString("mcpatadd2"));
      cityS = makeString(checkRs.getString("mcpatcity"));
      stateS = makeString(checkRs.getString("mcpatstate"));
      zipS = makeString(checkRs.getString("mcpatzip"));
      birthdateS = makeString(checkRs.getString("mcpatbirthdate"));
      genderS = makeString(checkRs.getString("mcpatgender"));
      ssnS = makeString(checkRs.getString("mcpatssn"));
      phoneAreaS = makeString(checkRs.getString("mcpatphonearea"));
      phonePrefixS = makeString(checkRs.getString("mcpatphoneprefix"));
      phoneNumberS = makeString(checkRs.getString("mcpatphonenumber"));
      sidnoS = currec;
      guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
      guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
      guardmidnameS = makeString(checkRs.getString("mcpatguardmidname"));
      SIDNO = sidnoS;
      LASTNAME = lnameS;
      FIRSTNAME = fnameS;
      SSNNUMBER = ssnS;
      // schoolS is never assigned from the row, so PATSCHOOL is always reset to "" here. The Save
      // action then writes that empty value to mcschool.
      PATSCHOOL = schoolS;
      recordNumS = makeString(checkRs.getString("recnum"));
      birthdate = checkRs.getDate("mcpatbirthdate");
      // columns 17 through 33 hold the record's default values
      for(int k = 0; k < 17; k++) {
        // Result-set column indexes are 1-based, so k = 0..16 reads columns 17..33 into
        // defaultS[0..16]. This depends on the medicaid table's column order, because the query
        // uses SELECT *.
        int place = k + 17;
        defaultS[k] = makeString(checkRs.getString(place));
      } //for(int k = 0; k < 17; k++)
      defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
      defaultS[18] = makeString(checkRs.getString("mcempid"));
      headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
      headerRec.setText("Record Number: " + recordNumS);
      checkRs.close();
      SIDNO = sidnoS;
      LASTNAME = lnameS;
      FIRSTNAME = fnameS;
      SSNNUMBER = ssnS;
      PATSCHOOL = schoolS;
      if(birthdate != null) {
        sub11Field.setText(displayf.format(birthdate));
      } else {
        sub11Field.setText("");
      } //if(birthdate != null) ... else
      headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
      sub1Field.setText(lnameS);
      sub2Field.setText(fnameS);
      sub3Field.setText(midnameS);
      sub4Field.setText(suffixS);
      sub5Field.setText(medicaidNum);
      sub6Field.setText(add1S);
      sub7Field.setText(add2S);
      sub8Field.setText(cityS);
      sub9Field.setText(stateS);
      sub10Field.setText(zipS);
      sub12Field.setText(genderS);
      sub13Field.setText(formatSSN(ssnS));
      sub14Field.setText(guardlnameS);
      sub15Field.setText(guardfnameS);
      sub16Field.setText(guardmidnameS);
      sub17Field.setText(phoneAreaS);
      sub17Field2.setText(phonePrefixS);
      sub17Field3.setText(phoneNumberS);
      // The subrec and provider fields are filled only when the record has a transmit date or its
      // transaction code is "0". Otherwise they keep whatever text they already had.
      if(sentS.equals("") && !transactcodeS.equals("0")) {
      } else {
        subrec1Field.setText(defaultS[0]);
        subrec2Field.setText(defaultS[1]);
        subrec3Field.setText(defaultS[2]);
        subrec4Field.setText(defaultS[3]);
        subrec4Field2.setText(defaultS[4]);
        subrec4Field3.setText(defaultS[5]);
        subrec5Field.setText(defaultS[6]);
        subrec6Field.setText(defaultS[7]);
        subrec6Field2.setText(defaultS[8]);
        subrec6Field3.setText(defaultS[9]);
        subrec7Field.setText(defaultS[10]);
        subrec8Field.setText(defaultS[11]);
        // Both lines write to the same field, so provider9Fielda ends up holding mcempid, and
        // mcprovidnum is never shown.
        provider9Fielda.setText(defaultS[17]);
        provider9Fielda.setText(defaultS[18]);
        provider9Field.setText(defaultS[12]);
        provider10Field.setText(defaultS[13]);
        provider11Field.setText(defaultS[14]);
        provider12Field.setText(defaultS[15]);
        provider13Field.setText(defaultS[16]);
        subrec14Field.setText(BILLNO);
        subrec15Field.setText(transactcodeS);
        subrec16Field.setText(sentS);
      } //if(sentS.equals("") && !transactcodeS.equals("0")) ... else
      claim1Field.setText("");
      // Only the first child of each table panel is removed before the Setup calls, so each panel
      // is expected to hold at most one table at a time.
      int servcount = ServiceTablePanel.getComponentCount();
      if(servcount > 0) {
        ServiceTablePanel.remove(0);
        ServiceTablePanel.repaint();
      } //if(servcount > 0)
      int serv2count = ServiceTableAllPanel.getComponentCount();
      if(serv2count > 0) {
        ServiceTableAllPanel.remove(0);
        ServiceTableAllPanel.repaint();
      } //if(serv2count > 0)
      int serv3count = ViewAllTablePanel.getComponentCount();
      System.out.println("pat2 serv3count = " + serv3count);
      if(serv3count > 0) {
        ViewAllTablePanel.remove(0);
        ViewAllTablePanel.repaint();
      } //if(serv3count > 0)
      ServiceTableSetup();
      ServiceTableAllSetup();
      ViewAllTableSetup();
    } catch(Exception ex) {
      ex.printStackTrace();
      String message = "Error Setting Patient Fields: " + ex;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    } //try ... catch
  } //private void setPatientFields2(String currec)


    // ---------------------------------------------------------------------------------------------
  private void Update_actionPerformed(ActionEvent e) {
    // Update and Void only show an under-construction notice and do not touch the database.
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    showWarningDlg("Adjustment Claims is currently Under Construction.");
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Update_actionPerformed(ActionEvent e)
  // ---------------------------------------------------------------------------------------------
  private void Void_actionPerformed(ActionEvent e) {
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    showWarningDlg("Voiding Claims is currently Under Construction.");
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Void_actionPerformed(ActionEvent e)
  // ---------------------------------------------------------------------------------------------
  private String sqlText(String s) {
    // Doubles each single quote so that a value can sit inside a quoted SQL literal; for example,
    // O'Neil becomes O''Neil. A null input gives back null, and the caller then concatenates it as
    // the text "null".
    return s == null ? null : s.replace("'", "''");
  } //private String sqlText(String s)
  // ---------------------------------------------------------------------------------------------
  private String saveString(JTextField tname, String dbfield, String update, String warning) {
    String temp = makeString(tname.getText());
    update += (", " + dbfield + " = '" + sqlText(temp) + "'");
    if(temp.equals("") && !warning.equals("")) {
      warningMsg.append(warning + "is a required field. Please enter information and select Save again.\n");
    } //if(temp.equals(""))
    // The Medicaid number is checked for length only, so 13 characters of any kind pass this test.
    // An empty value produces both the required-field message and this one.
    if(dbfield.equals("mcpatmedicaidnum") && temp.length() != 13) {
      warningMsg.append(warning + "is not 13 digits. Please correct information and select Save again.\n");
    } //if(dbfield.equals("mcpatmedicaidnum") && temp.length() != 13)
    return update;
  } //private String saveString(JTextField tname, String dbfield, String update, String warning)
  // ---------------------------------------------------------------------------------------------
  private String checkDateStr(String st) {
    String s = st;
    if(s != null) {
      int idx;
      int len;
      int idx2;
      String syear;
      int dyear;
      s = s.trim();
      idx = s.indexOf('-');
      while(idx != -1) {
        s = s.substring(0,idx) + s.substring(idx + 1);
        idx = s.indexOf('-');
      } //while(idx != -1)
      idx = s.indexOf('/');
      // When the first slash is not at index 2, the code looks for a second slash in the text
      // after the first three characters. An input shorter than 3 characters throws
      // StringIndexOutOfBoundsException here, and this method does not catch it.
      if(idx != 2) {
        String str2 = s.substring(3);
        idx2 = str2.indexOf('/');
      } else {
        idx2 = -1;
      } //if(idx != 2) ... else
      // Slashes are inserted only if neither check found one at index 2. An input shorter than 4
      // characters then throws when substring(2,4) runs.
      if(idx != 2 && idx2 != 2) {
        s = s.substring(0,2) + "/" + s.substring(2,4) + "/" + s.substring(4); // no slashes, so insert
      } //if(idx != 2 && idx2 != 2)
      len = s.length(); // update len because slashes may have been inserted
      if(len == 8) {
        // 11/12/34, format as 11/12/1934
        syear = s.substring(6);
        try {
        dyear = Integer.parseInt(syear); // two-digit year
        // The pivot is 49, so two-digit years 50..99 become 19xx and 00..49 become 20xx. For
        // example, 11/12/49 becomes 11/12/2049 and 11/12/50 becomes 11/12/1950.
        if(dyear > 49) {
          s = s.substring(0,6) + "19" + s.substring(6); // add 19 before pivot year
        } else {
          s = s.substring(0,6) + "20" + s.substring(6); // add 20 after pivot year
        } //if(dyear > 49) ... else
        } catch(Exception e) {
          String message = "NumberFormatException: " + e.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        } //try ... catch
      } //if(len == 8)
      return s;
    } //if ( s != null)
    return "";
  } //private String checkDateStr(String st)
  // ---------------------------------------------------------------------------------------------
  private String saveDate(JTextField tname, String dbfield, String update, String warning) {
    java.util.Date ndate;
    String strndate;
    java.util.Date mydate;
    String sdate = tname.getText();
    if(makeString(sdate).equals("")) { warningMsg.append(warning + "is a required field. Please enter information and select Save again.\n"); }
    if(sdate != null) {
      sdate = sdate.trim();
      if(sdate.equals("")) {
        update = update + (", " + dbfield + " = NULL");
        return update;
      } else {
        try {
          sdate = checkDateStr(sdate);
          // displayf is lenient by default, so an out-of-range value such as 13/45/2000 rolls over
          // into a later date instead of throwing ParseException.
          ndate  = displayf.parse(sdate);
          strndate = pgf.format(ndate);
          mydate = pgf.parse(strndate);
          // The value is concatenated through Date.toString() rather than through pgf, so the SQL
          // literal has a form like "Mon Jan 01 00:00:00 EST 2001". The database must be able to
          // parse that form.
          update = update + (", " + dbfield + " = '" + mydate + "'");
          return update;
        } catch(ParseException pe) {
      String message = "Parse Exception: (bad date)=" + sdate + " " + pe.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        } //try ... catch
      } //if(sdate.equals("")) ... else
    } //if(sdate != null)
    update = update + (", " + dbfield + " = NULL");
    return update;
  } //private String saveDate(JTextField tname, String dbfield, String update, String warning)
  // ---------------------------------------------------------------------------------------------
  private void Save_actionPerformed(ActionEvent e) {
    setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    if(Permit.equals("RW")) {
      String update1 = "";
      java.util.Date today = new java.util.Date();
      try {
        System.out.println("newRecordB before insert = " + newRecordB);
        if(newRecordB == true) {
          String makeStu = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatssn, mcschool, mctransactcode) "
                  + " VALUES('" + sqlText(SIDNO) + "', '" + sqlText(BILLNO) + "', '" + sqlText(LASTNAME) + "', '" + sqlText(FIRSTNAME) + "', '" + sqlText(SSNNUMBER)
                  + "', '" + sqlText(PATSCHOOL) + "', '1')";
          if(dLink == null) { dLink = new DataLink(master); }
          dLink.executeUpdate(makeStu,true);
          System.out.println("make new Stu = " + makeStu);
          try { // retrieve Record number
            // The new row is found by SSN and bill number, not by mcsidno. If several rows match,
            // last() picks the final one, and if none match, recordNumS stays "".
            String recQuery = "SELECT recnum from medicaid where mcpatssn = '" + sqlText(SSNNUMBER)
                    + "' and mcbillno = '" + sqlText(BILLNO) + "'";
            System.out.println(recQuery);
            ResultSet recRs = null;
            if(dLink == null) { dLink = new DataLink(master); }
            recRs = dLink.executeQuery(recQuery,true);
            recordNumS = "";
            if(recRs.last()) {
              recordNumS = makeString(recRs.getString("recnum"));
            } //if(recRs.last())
            headerRec.setText("Record Number: " + recordNumS);
            recRs.close();
          } catch (Exception newS) {
            newS.printStackTrace();
            String message = "Error Displaying Record Number: " + newS;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          } //try ... catch
          newRecordB = false;
        } //if(newRecordB == true)
        // update1 starts with no leading comma, so this must be the first assignment. Every
        // saveString and saveDate call after it begins its text with ", ".
        update1 = update1 + " mcsavedate = '" + today + "'";
        update1 = update1 + ", mcschool = '" + sqlText(PATSCHOOL) + "'";
        update1 = saveString(sub1Field, "mcpatlname", update1, "Patient Last Name ");
        update1 = saveString(sub2Field, "mcpatfname", update1, "Patient First Name ");
        update1 = saveString(sub3Field, "mcpatmidname", update1, "");
        update1 = saveString(sub4Field, "mcpatsuffix", update1, "");
        update1 = saveString(sub5Field, "mcpatmedicaidnum", update1, "Patient Medicaid Number ");
        update1 = saveString(sub6Field, "mcpatadd1", update1, "Patient Address 1 ");
        update1 = saveString(sub7Field, "mcpatadd2", update1, "");
        update1 = saveString(sub8Field, "mcpatcity", update1, "Patient City ");
        update1 = saveString(sub9Field, "mcpatstate", update1, "Patient State ");
        update1 = saveString(sub10Field, "mcpatzip", update1, "Patient Zip Code ");
        update1 = saveDate(sub11Field, "mcpatbirthdate", update1, "Patient Birth Date ");
        update1 = saveString(sub12Field, "mcpatgender", update1, "Patient Gender ");
        // The guardian fields reuse the patient-name warning labels, so a blank guardian name
        // shows a message that says "Patient Last Name" or "Patient First Name".
        update1 = saveString(sub14Field, "mcpatguardlname", update1, "Patient Last Name ");
        update1 = saveString(sub15Field, "mcpatguardfname", update1, "Patient First Name ");
        update1 = saveString(sub16Field, "mcpatguardmidname", update1, "");
        update1 = saveString(sub17Field, "mcpatphonearea", update1, "Patient Area Code");
        update1 = saveString(sub17Field2, "mcpatphoneprefix", update1, "Patient Phone Number Prefix");
        update1 = saveString(sub17Field3, "mcpatphonenumber", update1, "Patient Phone Number");
        String ssn = unformatSSN(makeString(sub13Field.getText()));
        update1 = update1 + ", " + "mcpatssn = '" + sqlText(ssn) + "'";
        if(ssn.equals("")) {
          warningMsg.append("Patient SSN is a required field. Please enter information and select Save again.\n");
        } //if(ssn.equals(""))
        // Warnings are only displayed, and the buffer is then cleared. The UPDATE still runs
        // afterwards, so required fields left blank are saved as empty strings.
        String testMsg =  makeString(warningMsg.toString());
        if(!testMsg.equals("")) {
          showWarningDlg(warningMsg.toString());
          warningMsg = new StringBuffer("");
        } //if(!testMsg.equals(""))
        // recnum is concatenated without quotes. An empty recordNumS leaves "WHERE recnum = " with
        // nothing after it, the statement fails, and the catch block reports the error.
        update1 = update1 + " WHERE recnum = " + recordNumS;
        String saveStr = "UPDATE medicaid SET " + update1;
        System.out.println(saveStr);
        if(dLink == null) { dLink = new DataLink(master); }
        dLink.executeUpdate(saveStr,true);
        } catch(Exception se) {
      String message = "Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      se.printStackTrace();
    } //try ... catch
      // This confirmation appears even when the try block above failed and showed an error dialog.
      JOptionPane.showMessageDialog(null,"Record saved!","Saved!",JOptionPane.INFORMATION_MESSAGE);
      } else {
        String message = "According to security, you are not authorized to make changes.\n"
        + "If you feel this is incorrect please contact your database administrator.";
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      } //if(Permit.equals("RW")) ... else
    setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
  } //private void Save_actionPerformed(ActionEvent e)
  // ---------------------------------------------------------------------------------------------


}
