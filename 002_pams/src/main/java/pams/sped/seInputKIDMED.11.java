package pams.sped;

import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

/*
 * Form for KIDMED records. setPatientFields loads a student's patient data into the form
 * fields, looking first at the student table and then at existing medicaid records.
 */
public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener
{
    private DataLink dLink = null;
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    private String SIDNO = "";
    private String BILLNO = "";
    private String LASTNAME = "";
    private String FIRSTNAME = "";
    private String SSNNUMBER = "";
    private String PATSCHOOL = "";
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
    private Master master;
    private String transactcodeS = "";
    private String recordNumS = "";

    /**
     * Loads one student's patient data into the form. Student table values come first, then a
     * matching medicaid record in the current bill can replace them. Errors are shown in a dialog
     * and the form keeps whatever was set before the failure.
     */
    private void setPatientFields(String currec)
    {
        try
        {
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
            String sidnoS = "";
            String phoneAreaS = "";
            String phonePrefixS = "";
            String phoneNumberS = "";
            String schoolS = "";

            // Reset the patient globals and the new-record flag first, so a student not found
            // leaves them blank instead of holding the previous student's values.
            SIDNO = sidnoS;
            newRecordB = true;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // The birth date starts as today and keeps that value when no student row is found. A
            // row with a null date gives a blank field below.
            Date birthdate = new java.util.Date();
            String medicaidNum = "";
            String sentS = "";

            //taken straight from Student Table
            String stuQuery = "SELECT * from stu0001 where recnum = '" + String.valueOf(currec).replace("'", "''") + "'";
            System.out.println(stuQuery);

            ResultSet stuRs = null;
            if (dLink == null)
                dLink = new DataLink(master);

            stuRs = dLink.executeQuery(stuQuery, true);

            // Only the first row is used. With no row, every value stays an empty string.
            if (stuRs.first())
            {
                lnameS = makeString(stuRs.getString("stlname"));
                fnameS = makeString(stuRs.getString("stfname"));
                midnameS = makeString(stuRs.getString("stmidname"));
                suffixS = makeString(stuRs.getString("stsuffix"));
                add1S = makeString(stuRs.getString("staddress1"));
                add2S = makeString(stuRs.getString("staddress2"));
                cityS = makeString(stuRs.getString("stcity"));
                stateS = makeString(stuRs.getString("ststate"));
                zipS = makeString(stuRs.getString("stzip"));
                birthdateS = makeString(stuRs.getString("stbirthdate"));
                genderS = makeString(stuRs.getString("stgender"));
                ssnS = makeString(stuRs.getString("stssn"));
                schoolS = makeString(stuRs.getString("stschool"));
                phoneAreaS = makeString(stuRs.getString("sthphone"));
                phonePrefixS = makeString(stuRs.getString("sthphone1"));
                // The prefix is the first three characters of the stored number.
                if (phonePrefixS.length() > 3)
                    phonePrefixS = phonePrefixS.substring(0, 3);
                phoneNumberS = makeString(stuRs.getString("sthphone1"));
                if (phoneNumberS.length() > 3)
                    phoneNumberS = phoneNumberS.substring(3, 7);
                sidnoS = makeString(stuRs.getString("stsidno"));
                guardlnameS =
                        makeString(stuRs.getString("stglname"));
                guardfnameS =
                        makeString(stuRs.getString("stgfname"));
                guardmidnameS =
                        makeString(stuRs.getString("stgmidname"));
                // A blank guardian last name falls back to the stflname/stffname/stfmidname
                // columns.
                if (guardlnameS.equals(""))
                {
                    guardlnameS =
                            makeString(stuRs.getString("stflname"));
                    guardfnameS =
                            makeString(stuRs.getString("stffname"));
                    guardmidnameS =
                            makeString(stuRs.getString("stfmidname"));
                    if (guardlnameS.equals(""))
                    {
                        guardlnameS =
                                makeString(stuRs.getString("stflname"));
                        guardfnameS =
                                makeString(stuRs.getString("stffname"));
                        guardmidnameS =
                                makeString(stuRs.getString("stfmidname"));
                    }
                }
                SIDNO = sidnoS;
                newRecordB = true;
                // The date comes from the typed column, not the string read above, so the display
                // format below applies.
                birthdate = stuRs.getDate("stbirthdate");
                medicaidNum = "";

                LASTNAME = lnameS;
                FIRSTNAME = fnameS;
                SSNNUMBER = ssnS;
                PATSCHOOL = schoolS;
            }
            stuRs.close();

            //check for:
            //existing medicaid number for student
            //if student already has a record in current transmit file, use existing or create new.

            String[] defaultS = new String[19]; //for loading of provider##
            //if have medicaid record, use provider## values, if not blank.
            for (int i = 0; i < 19; i++)
            {
                defaultS[i] = "";
            }

            //does this student have a medicaid number in the medicaid table? by ssn
            try
            {
                // The lookup uses the SSN from the student row. With no student row, it matches
                // records whose SSN is empty.
                String checkQuery =
                        "SELECT * from medicaid where mcpatssn = '" + String.valueOf(ssnS).replace("'", "''") + "'";
                System.out.println(checkQuery);
                ResultSet checkRs = null;
                if (dLink == null)
                    dLink = new DataLink(master);

                checkRs = dLink.executeQuery(checkQuery, true);

                // Only the first row's medicaid number is used when the same SSN appears more than
                // once.
                if (checkRs.next())
                //will only match 1st record if multiple instances of a ssn.
                {
                    medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Checking For Medicaid Number: " + e;
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }

            //does student have a record in the current transmit file
            //by looking up ssn and bill number
            try
            {
                // A match needs both the SSN and the current bill number, which limits it to the
                // current transmit file.
                String checkQuery =
                        "SELECT * from medicaid where mcpatssn = '" + String.valueOf(ssnS).replace("'", "''")
                        + "' and mcbillno = '" + String.valueOf(BILLNO).replace("'", "''") + "'";
                System.out.println(checkQuery);
                ResultSet checkRs = null;

                if (dLink == null)
                    dLink = new DataLink(master);

                checkRs = dLink.executeQuery(checkQuery, true);
                // The row count comes from jumping to the last row. getRow gives 0 when nothing
                // matched, so the chooser is skipped.
                checkRs.last();
                int medRecCount = checkRs.getRow();

                System.out.println("medRecCount= " + medRecCount);

                if (medRecCount > 0)
                {
                    String recnumS = "";
                    Vector recordV = new Vector(1, 1);
                    // Rewind so the loop below sees every matching record number, including the
                    // first.
                    checkRs.beforeFirst();
                    int count = 0;
                    while (checkRs.next())
                    {
                        recnumS = makeString(checkRs.getString("recnum"));
                        recordV.add(recnumS);
                        count++;
                    }
                    Object[] choices = new Object[count];
                    for (int i = 0; i < count; i++)
                    {
                        choices[i] = recordV.get(i);
                    }
                    Object inputMessage = ("This student already has a record in this transmit file."
                            + " Would you like to use it?");
                    String input = (String) JOptionPane.showInputDialog(null,
                            inputMessage, "Select Record", JOptionPane.QUESTION_MESSAGE,
                            null, choices, choices[0]);
                    System.out.println("input = " + input);
                    // A cancelled dialog returns null, and the form then treats this as a new
                    // record.
                    if ((input != null))
                    {
                        recnumS = input;
                        checkQuery = "SELECT * from medicaid where recnum = '" + String.valueOf(recnumS).replace("'", "''") + "'";
                        recordNumS = recnumS;
                        headerRec.setText("Record Number: " + recordNumS);
                        System.out.println(checkQuery);
                        checkRs = null;
                        if (dLink == null)
                            dLink = new DataLink(master);

                        checkRs = dLink.executeQuery(checkQuery, true);
                        // If the record number matched more than one row, values come from the
                        // last one.
                        checkRs.last(); //should only find 1!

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
                        sidnoS = makeString(checkRs.getString("mcsidno"));
                        guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
                        guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
                        guardmidnameS = makeString(checkRs.getString("mcpatguardmidname"));

                        SIDNO = sidnoS;
                        LASTNAME = lnameS;
                        FIRSTNAME = fnameS;
                        SSNNUMBER = ssnS;
                        // The medicaid row has no school column, so the school from the student
                        // table is kept.
                        PATSCHOOL = schoolS;

                        // The record number is re-read from the row itself, replacing the chosen
                        // string.
                        recordNumS = makeString(checkRs.getString("recnum"));
                        birthdate = checkRs.getDate("mcpatbirthdate");
                        // Provider values are read by column position, not name. The medicaid
                        // table's column order must stay fixed for this to work: k=0 reads column
                        // 17 and k=16 reads column 33.
                        for (int k = 0; k < 17; k++)
                        { //load provid# from columns 17 to 33
                            int place = k + 17;
                            defaultS[k] = makeString(checkRs.getString(place));
                        }

                        defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
                        defaultS[18] = makeString(checkRs.getString("mcempid"));

                        headerName.setText(lnameS + ", " + fnameS + " " + midnameS + " " + suffixS);
                        headerRec.setText("Record Number: " + recordNumS);
                        checkRs.close();

                        // Editing an existing record, so a later save must not create a new one.
                        newRecordB = false;
                    }
                    else
                    {
                        newRecordB = true;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Checking Medicaid Records: " + e;
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }



            // Set again after both lookups, so the globals hold whichever source supplied the
            // shown values.
            SIDNO = sidnoS;
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;

            // getDate returns null for an SQL NULL, and formatting null would throw.
            if (birthdate != null)
            {
                sub11Field.setText(displayf.format(birthdate));
            }
            else
            {
                sub11Field.setText("");
            }

            headerName.setText(lnameS + ", " + fnameS + " " +
                    midnameS + " " + suffixS);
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
            // The SSN is shown through formatSSN, while the raw value stays in SSNNUMBER.
            sub13Field.setText(formatSSN(ssnS));
            sub14Field.setText(guardlnameS);
            sub15Field.setText(guardfnameS);
            sub16Field.setText(guardmidnameS);
            sub17Field.setText(phoneAreaS);
            sub17Field2.setText(phonePrefixS);
            sub17Field3.setText(phoneNumberS);

            // Provider and receipt fields are filled only for a record already sent or with
            // transact code "0". Otherwise they keep what they showed before this call.
            if (!sentS.equals("") || transactcodeS.equals("0"))
            {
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
            // The claim field is cleared for every patient load, new or existing.
            claim1Field.setText("");
            //refresh/reload service tables
            int servcount = ServiceTablePanel.getComponentCount();
            if (servcount > 0)
            {
                ServiceTablePanel.remove(0);
                ServiceTablePanel.repaint();
            }
            int serv2count = ServiceTableAllPanel.getComponentCount();
            if (serv2count > 0)
            {
                ServiceTableAllPanel.remove(0);
                ServiceTableAllPanel.repaint();
            }
            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("pat1 serv3count = " + serv3count);
            if (serv3count > 0)
            {
                ViewAllTablePanel.remove(0);
                ViewAllTablePanel.repaint();
            }
            // The setup calls run after SIDNO and the other globals are final, so the tables
            // reflect this patient.
            ServiceTableSetup();
            ServiceTableAllSetup();
            ViewAllTableSetup();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            String message = "Error Setting Patient Fields: " + ex;
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
}
