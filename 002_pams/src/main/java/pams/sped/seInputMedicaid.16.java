package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {
    private String DHHFILE = "";

    private DataLink dLink = null;
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private StringBuffer warningMsg;

    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";
    private String LASTNAME = "";
    private String FIRSTNAME = "";
    private String SSNNUMBER = "";
    private String PATSCHOOL = "";
    private boolean useDHHFile = false;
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
    /**
     * Loads the medicaid row for the given SIDNO together with the current bill number and
     * district. It fills the patient fields, the Medicaid number from the DHH or Unisys file, and
     * the defaults. It then rebuilds the three service tables.
     */
    private void setPatientFields2(String currec){
    try{
        //load from Database
        String lnameS ="";
        String fnameS="";
        String midnameS="";
        String suffixS="";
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
        String sidnoS = "";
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

        java.util.Date birthdate = new Date();
        String medicaidNum = "";
        String sentS = "";

        String[] defaultS = new String[19];
        for(int i=0; i<19; i++){
            defaultS[i] = "";
        }

        String checkQuery = "SELECT * from medicaid where mcsidno = '"+quoteText(currec)+"' AND mcbillno = '"+quoteText(BILLNO)+"' and mcdistrict = '"+quoteText(DISTRICT)+"'";

        ResultSet checkRs = null;
        if(dLink == null)
            getConnection();
            checkRs = dLink.executeQuery(checkQuery, true);
            // The last matching row is used, so the result set must be scrollable. If no row
            // matches, the column reads below throw and the catch at the end reports the error.
            checkRs.last();

            //load data from database to fields
            recordNumS = makeString(checkRs.getString("recnum"));
            headerRec.setText("Record Number: "+recordNumS);
            sentS = makeString(checkRs.getString("mctransmitdate"));
            transactcodeS = makeString(checkRs.getString("mctransactcode"));
            lnameS = makeString(checkRs.getString("mcpatlname"));
            fnameS = makeString(checkRs.getString("mcpatfname"));
            midnameS = makeString(checkRs.getString("mcpatmidname"));
            suffixS = makeString(checkRs.getString("mcpatsuffix"));
            add1S = makeString(checkRs.getString("mcpatadd1"));
            add2S = makeString(checkRs.getString("mcpatadd2"));
            cityS = makeString(checkRs.getString("mcpatcity"));
            stateS = makeString(checkRs.getString("mcpatstate"));
            zipS = makeString(checkRs.getString("mcpatzip"));
            birthdateS = makeString(checkRs.getString("mcpatbirthdate"));
            genderS = makeString(checkRs.getString("mcpatgender"));

            ssnS = makeString(checkRs.getString("mcpatssn"));
            SSNNUMBER = ssnS;

            // The DHH file name is read before choosing a reader. useDHHFile selects the older
            // reader, which takes only the SSN. Otherwise the named file is searched for the SSN.
            DHHFILE = readDHHFileName();
            if(useDHHFile){
                medicaidNum = readDHHFile_old(SSNNUMBER);
            }else{
                medicaidNum = readUnisysFile(SSNNUMBER,DHHFILE);
            }
            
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
            PATSCHOOL = schoolS;

            recordNumS = makeString(checkRs.getString("recnum"));
            birthdate = checkRs.getDate("mcpatbirthdate");

            // Result columns 17 through 33, read by position, fill defaultS[0] to defaultS[16].
            // This depends on the column order of the medicaid table, so adding or reordering
            // columns there shifts every provider and default field.
            for(int k=0; k<17; k++){
                int place = k + 17;
                defaultS[k] = makeString(checkRs.getString(place));
            }
            defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
            defaultS[18] = makeString(checkRs.getString("mcempid"));

            headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
            headerRec.setText("Record Number: "+recordNumS);

            checkRs.close();

            SIDNO = sidnoS;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // A null birth date clears the field instead of showing a stale value.
            if(birthdate != null){
                sub11Field.setText(displayf.format(birthdate));
            }else{
                sub11Field.setText("");
            }

            headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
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

            // Stored defaults are copied into the screen only when the record has a transmit date
            // or a transaction code of "0". Otherwise those fields keep whatever they held before.
            if(((!sentS.equals(""))) || (transactcodeS.equals("0"))){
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
            }
            claim1Field.setText("");
            // Only the first child of each panel is removed, which assumes each panel holds at
            // most one table. The Setup calls below then add a fresh table.
            int servcount = ServiceTablePanel.getComponentCount();
            if(servcount >0){
               ServiceTablePanel.remove(0);
               ServiceTablePanel.repaint();
            }
            int serv2count = ServiceTableAllPanel.getComponentCount();
            if(serv2count >0){
               ServiceTableAllPanel.remove(0);
               ServiceTableAllPanel.repaint();
            }

            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("pat2 serv3count = "+serv3count);
            if(serv3count >0){
               ViewAllTablePanel.remove(0);
               ViewAllTablePanel.repaint();
            }

            ServiceTableSetup();
            ServiceTableAllSetup();
            ViewAllTableSetup();
        }catch (Exception ex){
          ex.printStackTrace();
          String message = "Error Setting Patient Fields: " + ex; 
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
 //called when the adjustment button is pressed; adjustments are not available yet
    private void Adjust_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        showWarningDlg("Adjustment Claims is currently Under Construction.");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  //called when the void button is pressed; voiding is not available yet
    private void Void_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        showWarningDlg("Voiding Claims is currently Under Construction.");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
   //function to add 30 days to the input date, moved past a weekend
    private Calendar addThirty(Calendar startC){
        Calendar endC = new GregorianCalendar();
        int dayOfWeek = Calendar.THURSDAY;
        // endC is the same object as startC, so the caller's calendar is advanced as well as
        // returned.
        endC = startC;

        // Example: a Thursday plus 30 days lands on a Saturday, so 2 more days are added to reach
        // Monday. A Sunday result gets 1 day, and weekdays are left as they are.
        endC.add(Calendar.DATE, 30);//add 30 calendar days
        dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
        if(dayOfWeek == Calendar.SATURDAY)
            endC.add(Calendar.DATE, 2);
        else if(dayOfWeek == Calendar.SUNDAY)
            endC.add(Calendar.DATE, 1);
        return endC;
    }

    //doubles single quotes so the value can be placed inside a quoted SQL literal
    private String quoteText(String value){
        // Null comes back as an empty string, so callers can always build a quoted literal.
        if(value == null)
            return "";
        return value.replace("'", "''");
    }

    /* Helper functions for Save Button*/
    private String saveString(String tname, String dbfield,  String update, String warning){
    //take the fieldS and check for errors then concatenates them to the update query
        String temp = tname;
        // Each call adds a leading ", column = 'value'" pair. The first piece of the SET list must
        // therefore already be in place before the first call.
        update += ", "+dbfield+" = '"+temp.replace("'", "''")+"'";
        // An empty warning label marks the field as optional, so an empty value is saved without a
        // message.
        if(temp.equals("") && !warning.equals(""))//if there is no value and warning field isn't blank
            warningMsg.append(warning+"is a required field. Please enter information and select Save again.\n");
        // The medicaid number is truncated to 13 before this call. Longer input therefore passes
        // this check after being cut, and only shorter input is flagged.
        if(dbfield.equals("mcpatmedicaidnum"))
            if(temp.length() != 13)
                warningMsg.append(warning+"is not 13 digits. Please correct information and select Save again.\n");
        return update;
    }

    // adds the columns below if the test query fails
    private void checkForKIDMEDNumber() {
        System.out.println("in checkForKIDMEDNumber");
        //add mdkidmedid to medicaiddefaults
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select mdkidmedid from medicaiddefaults limit 1";
        dLink.executeQuery(testQ, true);
        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table medicaiddefaults add column mdkidmedid char(9)";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForKIDMEDNumber - Error creating columns: "+exe);
                }
        }
        //add mcservprovidernum to medicaidservice
        System.out.println("about to check for col mcservprovidernum");
        try {
            if(dLink == null)
                getConnection();

            String testQ = "Select mcservprovidernum from medicaidservice limit 1";
            dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
            try {
                if(dLink == null)
                    getConnection();

                String qry = "alter table medicaidservice add column mcservprovidernum char(9)";
                dLink.execute(qry, true);

            } catch (Exception exe) {
                System.out.println("In CheckForKIDMEDNumber - Error creating columns: "+exe);
            }
        }
    }

// adds the columns below if the test query fails
    private void checkForNPINumber() {

        System.out.println("in checkForNPINumber");
        //add penpinumber to personalinfo
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select penpinumber from personalinfo limit 1";
        dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table personalinfo add column penpinumber bigint";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForNPINumber - Error creating columns: "+exe);
                }
        }
        //add mdnpinumber to medicaiddefaults
        System.out.println("in checkForNPINumber in medicaiddefaults");
        try {
        if(dLink == null)
            getConnection();
        String testQ = "Select mdnpinumber from medicaiddefaults limit 1";
        dLink.executeQuery(testQ, true);

        } catch (Exception ex) {
                try {
                    if(dLink == null)
                        getConnection();
                        String qry = "alter table medicaiddefaults add column mdnpinumber bigint";
                        dLink.execute(qry, true);
                } catch (Exception exe) {
                    System.out.println("In CheckForNPINumber - Error creating columns: "+exe);
                }
        }        
    }
    
    /**
     * Normalises a typed date to MM/dd/yyyy. Dashes are removed first, and slashes are inserted
     * only when neither slash sits at position 2. Example: "01-05-99" becomes "010599", then
     * "01/05/99", then "01/05/1999". The input must have at least 4 characters after trimming, or
     * substring throws. A null input returns "".
     */
    private String checkDateStr(String st) {
        String s = st;
        if (s != null) {
            s = s.trim();
            // remove dashes
            int idx = s.indexOf('-');
            while (idx != -1) {
               s = s.substring(0, idx) + s.substring(idx + 1);
               idx = s.indexOf('-');
            }
            idx  = s.indexOf('/');
            // The second slash is looked for after skipping the first three characters. For
            // "01/05/1999" that leaves "05/1999", with its slash at index 2.
            String str2 = s.substring(3);
            int idx2 = str2.indexOf('/');
            if((idx != 2) && (idx2 != 2))
                // no slashes/dashes exist so add slashes
                s = s.substring(0, 2) + "/" + s.substring(2, 4) + "/" + s.substring(4);
            // refresh length of s
            int len = s.length();
            // Eight characters means MM/dd/yy. A year of 50 or more becomes 19xx, so "50" gives
            // 1950 and "49" gives 2049.
            if (len == 8) {
                // then the year part has only two digits
                String syear = s.substring(6);
                try {
                    int dyear = Integer.parseInt(syear);
                    // two-digit years above 49 become 19xx, the rest 20xx
                    if (dyear > 49)
                        s = s.substring(0, 6) + "19" + s.substring(6);
                    else
                        s = s.substring(0, 6) + "20" + s.substring(6);
                }
                catch (Exception e) {
                    String message = "NumberFormatException: " + e.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        else
            return "";
        return s;    
    }
    
    /**
     * Appends the birth date to the SET list. A blank field writes NULL and queues a
     * required-field warning. A date that fails to parse shows an error and also writes NULL.
     */
    private String saveDate(JTextField tname, String dbfield, String update, String warning){
    //sets the date
        String sdate = tname.getText();
        if(makeString(sdate).equals("")){
            warningMsg.append(warning+"is a required field. Please enter information and select Save again.\n");
        }
        if (sdate != null) {
            sdate = sdate.trim();
            if (sdate.equals("")) {
                update += ", "+dbfield+" = NULL";
                return update;
            }
            try {
                sdate = checkDateStr(sdate);
                // Parsing with displayf and then round-tripping through pgf keeps only the day,
                // dropping any time part.
                java.util.Date ndate = displayf.parse(sdate);
                String strndate = pgf.format(ndate);
                java.util.Date mydate = pgf.parse(strndate);
                // The Date is concatenated through its toString form, so the database receives
                // that text, not the yyyy-MM-dd string.
                update = update+", "+dbfield+" = '"+mydate+"'";
                return update;
            }
            catch (ParseException pe) {
                String message = "Parse Exception: (bad date)="+sdate+" " + pe.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        update = update+", "+dbfield+" = NULL";
        return update;
    }
    /* end functions for save button help*/

    private void Save_actionPerformed(ActionEvent e){
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Only the "RW" permit may save. Every other value gets the not-authorized message and
        // nothing is written.
        if(Permit.equals("RW")){
            String update1 = "";
            java.util.Date today = new Date();//sets date to now
            try{
                System.out.println("newRecordB before insert = "+newRecordB);
                // A new record is first inserted with transaction code '1' and the key fields.
                // This gives the UPDATE below a row to target.
                if(newRecordB){

                    String makeStu = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatssn, mcschool, mctransactcode, mcdistrict) "+
                                 " VALUES('"+quoteText(StringUtil.truncate(SIDNO,9))+"', '"+quoteText(BILLNO)+"', '"+StringUtil.truncate(LASTNAME,60).replace("'", "''")+"', '"+StringUtil.truncate(FIRSTNAME,35).replace("'", "''")+"', '"+quoteText(StringUtil.truncate(SSNNUMBER,9))+"', '"+quoteText(StringUtil.truncate(PATSCHOOL,6))+"', '1', '"+quoteText(DISTRICT)+"')";
                    if(dLink == null)
                    getConnection();
                        dLink.executeUpdate(makeStu, true);
                        System.out.println("make new Stu = "+makeStu);
                    
                try{
                    // The new row's recnum is looked up by SSN, bill number and district. If
                    // several rows match, the last one is taken. If none match, recordNumS stays
                    // empty.
                    String recQuery = "SELECT recnum from medicaid where mcpatssn = '"+quoteText(SSNNUMBER)+"' and mcbillno = '"+quoteText(BILLNO)+"' and mcdistrict = '"+quoteText(DISTRICT)+"'";
                    System.out.println(recQuery);
                    ResultSet recRs = null;
                    if(dLink == null){
                          getConnection();
                    }

                        recRs = dLink.executeQuery(recQuery, true);

                        recordNumS = "";
                        if(recRs.last()){
                            recordNumS = makeString(recRs.getString("recnum"));                            
                        }
                        headerRec.setText("Record Number: "+recordNumS);
                        recRs.close();
                }//end try
                catch (Exception newS) {
                    newS.printStackTrace();
                    String message = "Error Displaying Record Number: " + newS;
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
                    // The flag is cleared so later saves update this row instead of inserting
                    // another.
                    newRecordB = false;
                }
                // This has no leading comma because it is the first item in the SET list. Every
                // helper after it prepends ", ".
                update1 += " mcsavedate = '"+today+"'";
                update1 +=", mcschool = '"+quoteText(PATSCHOOL)+"'";
                // Each field is truncated to its column width before quoting. The warning label,
                // when given, marks the field as required.
                update1 = saveString(StringUtil.truncate(sub1Field.getText(),60), "mcpatlname", update1, "Patient Last Name ");
                update1 = saveString(StringUtil.truncate(sub2Field.getText(),35), "mcpatfname", update1, "Patient First Name ");
                update1 = saveString(StringUtil.truncate(sub3Field.getText(),25), "mcpatmidname", update1, "");
                update1 = saveString(StringUtil.truncate(sub4Field.getText(),10), "mcpatsuffix", update1, "");
                update1 = saveString(StringUtil.truncate(sub5Field.getText(),13), "mcpatmedicaidnum", update1, "Patient Medicaid Number ");
                update1 = saveString(StringUtil.truncate(sub6Field.getText(),55), "mcpatadd1", update1, "Patient Address 1 ");
                update1 = saveString(StringUtil.truncate(sub7Field.getText(),55), "mcpatadd2", update1, "");
                update1 = saveString(StringUtil.truncate(sub8Field.getText(),30), "mcpatcity", update1,"Patient City ");
                update1 = saveString(StringUtil.truncate(sub9Field.getText(),2), "mcpatstate", update1, "Patient State ");
                update1 = saveString(StringUtil.truncate(sub10Field.getText(),15), "mcpatzip", update1, "Patient Zip Code ");

                update1 = saveDate(sub11Field, "mcpatbirthdate", update1, "Patient Birth Date ");

                update1 = saveString(StringUtil.truncate(sub12Field.getText(),1), "mcpatgender", update1, "Patient Gender ");

                update1 = saveString(StringUtil.truncate(sub14Field.getText(),60), "mcpatguardlname", update1, "Responsible Party Last Name ");
                update1 = saveString(StringUtil.truncate(sub15Field.getText(),35), "mcpatguardfname", update1, "Responsible Party First Name ");
                update1 = saveString(StringUtil.truncate(sub16Field.getText(),25), "mcpatguardmidname", update1,"");
                update1 = saveString(StringUtil.truncate(sub17Field.getText(),3), "mcpatphonearea", update1, "Patient Area Code ");
                update1 = saveString(StringUtil.truncate(sub17Field2.getText(),3), "mcpatphoneprefix", update1, "Patient Phone Number Prefix");
                update1 = saveString(StringUtil.truncate(sub17Field3.getText(),4), "mcpatphonenumber", update1, "Patient Phone Number");

                //update patient Social Security Number
                String ssn = unformatSSN(makeString(sub13Field.getText()));
                update1 += ", "+"mcpatssn = '"+quoteText(ssn)+"'";
                if(ssn.equals(""))
                    warningMsg.append("Patient SSN is a required field. Please enter information and select Save again.\n");

                String testMsg = makeString(warningMsg.toString());
                // Collected warnings are shown once and the buffer is reset, but the update below
                // still runs with the values as entered.
                if(!testMsg.equals("")){
                    showWarningDlg(warningMsg.toString());
                warningMsg = new StringBuffer("");
                }

                // The UPDATE targets the row by recnum, so recordNumS must already hold the value
                // from loading or from the insert step.
                update1 += " WHERE recnum = "+recordNumS;
                String saveStr = "UPDATE medicaid SET "+update1;

                System.out.println(saveStr);
                if(dLink == null)
                    getConnection();
                    dLink.executeUpdate(saveStr, true);

            }
            catch (Exception se) {
                String message = "Exception: " + se.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                se.printStackTrace();
            }
        JOptionPane.showMessageDialog(null, "Record saved!", "Saved!", JOptionPane.INFORMATION_MESSAGE);
        }else{
            String message = "According to security, you are not authorized to make changes.\n"+
                             "If you feel this is incorrect please contact your database administrator.";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /* Display warning dialog */
    public void showWarningDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /* Display info dialog */
    public void showInfoDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "New Information!", JOptionPane.INFORMATION_MESSAGE);
    }
}
