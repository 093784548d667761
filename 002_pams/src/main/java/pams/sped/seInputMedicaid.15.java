package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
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
import pams.misc.DataLink;

/** This module is the main control for Input Medicaid in Special Ed. Allows user to enter Records
 * For User Record Selected show Patient User Record and Transaction Record
 */
public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

  private String DHHFILE = "";
  private DataLink dLink = null;
  public SimpleDateFormat displayf = new SimpleDateFormat ("MM/dd/yyyy");

  private String DISTRICT = "";

  private String SIDNO = "";
  private String BILLNO = "";
  private String LASTNAME = "";
  private String FIRSTNAME = "";
  private String SSNNUMBER = "";
  private String PATSCHOOL = "";

  private boolean useDHHFile = false;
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

  //Get a Patient from the Student Table Using the Student Record Number
  private void setPatientFields(String currec) {
    try {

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

          SIDNO = sidnoS;
          newRecordB = true;
          LASTNAME = lnameS;
          FIRSTNAME = fnameS;
          SSNNUMBER = ssnS;
          PATSCHOOL = schoolS;
          Date birthdate = new Date();

          String sentS = "";

          String stuQuery = "SELECT * from stu0001 where recnum = "+currec;

          ResultSet stuRs = null;
          stuRs = dLink.executeQuery(stuQuery, true);

          if(stuRs.first()) {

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

            PamsData PhonePD = buildStudentContactData(stuRs);

            //Get the Phone Numbers
            if(PhonePD.first()) {
              phoneAreaS = makeString(PhonePD.getString("Area"));
              phonePrefixS  = makeString(PhonePD.getString("Phone"));

              if(phonePrefixS.length() > 3)
                phonePrefixS = phonePrefixS.substring(0,3);

              phoneNumberS   = makeString(PhonePD.getString("Phone"));

              if(phoneNumberS.length() > 3)
                phoneNumberS = phoneNumberS.substring(3,7);
            }

            if(phonePrefixS.equals("") || phoneNumberS.equals("")) {
              phoneAreaS = makeString(stuRs.getString("sthphone"));
              phonePrefixS = makeString(stuRs.getString("sthphone1"));

              if(phonePrefixS.length() > 3)
                phonePrefixS = phonePrefixS.substring(0,3);

              phoneNumberS = makeString(stuRs.getString("sthphone1"));

              if(phoneNumberS.length() > 3)
                phoneNumberS = phoneNumberS.substring(3,7);
            }

            sidnoS = makeString(stuRs.getString("stsidno"));
            guardlnameS = makeString(stuRs.getString("stglname"));
            guardfnameS = makeString(stuRs.getString("stgfname"));
            guardmidnameS = makeString(stuRs.getString("stgmidname"));

            if(guardlnameS.equals("")) {
              guardlnameS = makeString(stuRs.getString("stflname"));
              guardfnameS = makeString(stuRs.getString("stffname"));
              guardmidnameS = makeString(stuRs.getString("stfmidname"));

              if(guardlnameS.equals("")) {
                guardlnameS = makeString(stuRs.getString("stmlname"));
                guardfnameS = makeString(stuRs.getString("stmfname"));
                guardmidnameS = makeString(stuRs.getString("stmmidname"));
              }
            }

            SIDNO = sidnoS;
            newRecordB = true;
            birthdate = stuRs.getDate("stbirthdate");
            LASTNAME = lnameS;
            FIRSTNAME = fnameS;
            SSNNUMBER = ssnS;
            PATSCHOOL = schoolS;
          }

          stuRs.close();

          //Get the medicaid number from the imported file,
          //then from a previously saved record if one matches
          String medicaidNum = "";

          //Get the name of the imported DHH File.
          DHHFILE = readDHHFileName();

          if(useDHHFile)
            medicaidNum = readDHHFile_old(unformatSSN(SSNNUMBER));
          else
            medicaidNum = readUnisysFile(unformatSSN(SSNNUMBER), DHHFILE);

          //Set Defaults
          String[] defaultS = new String[19];

          for(int i = 0; i < 19; i++)
            defaultS[i] = "";

          try {
            //Get The Medicaid Number From Other Medicaid Records If There Is A Match
            String checkQuery = "SELECT * from medicaid where mcpatssn = '"+ssnS+"' and mcdistrict = '"+DISTRICT+"'";

            ResultSet checkRs = null;


            if(dLink == null) getConnection();

            checkRs = dLink.executeQuery(checkQuery, true);

            if(checkRs.next())
              medicaidNum = makeString(checkRs.getString("mcpatmedicaidnum"));

          } catch(Exception e) {
            e.printStackTrace();
            String message = "Error Checking For Medicaid Number: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }

          //Check for existing records of this patient in the transmit file and let the user pick one
          try {
            //Check For Multiple Records
            String checkQuery = "SELECT * from medicaid where mcpatssn = '"+ssnS+"' and mcbillno = '"+BILLNO+"' and mcdistrict = '"+DISTRICT+"'";

            ResultSet checkRs = null;


            if(dLink == null) getConnection();

            checkRs = dLink.executeQuery(checkQuery, true);
            checkRs.last();
            int medRecCount = checkRs.getRow();

            if(medRecCount > 0) {

              String recnumS = "";

              Vector recordV = new Vector(1,1);
              checkRs.beforeFirst();
              int count = 0;
              while(checkRs.next()) {
                recnumS = makeString(checkRs.getString("recnum"));
                recordV.add(recnumS);
                count++;
              }

              Object[] choices = new Object[count];

              for(int i = 0; i < count; i++)
                choices[i] = recordV.get(i);

              Object inputMessage = "This student already has a record in this transmit file. Would you like to use it?";
              String input = (String)JOptionPane.showInputDialog(null, inputMessage, "Select Record", JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);

              System.out.println("input = "+input);

              if(input != null) {

                //Use the record the user selected
                recnumS = input;

                checkQuery = "SELECT * from medicaid where recnum = '"+recnumS+"' and mcbillno = '"+BILLNO+"'";

                recordNumS = recnumS;
                headerRec.setText("Record Number: "+recordNumS);

                checkRs = null;


                if(dLink == null) getConnection();

                checkRs = dLink.executeQuery(checkQuery, true);
                checkRs.last();

                //Check if the record has been transmitted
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

                phoneAreaS  = makeString(checkRs.getString("mcpatphonearea"));
                phonePrefixS = makeString(checkRs.getString("mcpatphoneprefix"));
                phoneNumberS = makeString(checkRs.getString("mcpatphonenumber"));
                sidnoS = makeString(checkRs.getString("mcsidno"));
                guardlnameS = makeString(checkRs.getString("mcpatguardlname"));
                guardfnameS = makeString(checkRs.getString("mcpatguardfname"));
                guardmidnameS  = makeString(checkRs.getString("mcpatguardmidname"));

                SIDNO = sidnoS;
                LASTNAME = lnameS;
                FIRSTNAME = fnameS;
                SSNNUMBER = ssnS;
                PATSCHOOL = schoolS;

                recordNumS = makeString(checkRs.getString("recnum"));

                birthdate = checkRs.getDate("mcpatbirthdate");

                for(int k = 0; k < 17; k++) {
                  int place = k+17;
                  defaultS[k] = makeString(checkRs.getString(place));
                }
                defaultS[17] = makeString(checkRs.getString("mcprovidnum"));
                defaultS[18] = makeString(checkRs.getString("mcempid"));

                headerName.setText(lnameS+", "+fnameS+" "+midnameS+" "+suffixS);
                headerRec.setText("Record Number: "+recordNumS);

                checkRs.close();

                newRecordB = false;

                } else {

                  newRecordB = true;

                }
              }

          } catch(Exception e) {
            e.printStackTrace();
            String message = "Error Checking Medicaid Records: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }

          SIDNO = sidnoS;
          LASTNAME = lnameS;
          FIRSTNAME = fnameS;
          SSNNUMBER = ssnS;
          PATSCHOOL = schoolS;

          if(birthdate != null)
            sub11Field.setText(displayf.format(birthdate));
          else
            sub11Field.setText("");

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

          //Transaction Info
          if(!sentS.equals("") || transactcodeS.equals("0")) {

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

          int servcount = ServiceTablePanel.getComponentCount();

          if(servcount > 0)  {       //If Service Table Exist Remove it
            ServiceTablePanel.remove(0);
            ServiceTablePanel.repaint();
          }

          int serv2count = ServiceTableAllPanel.getComponentCount();

          if(serv2count > 0)  {       //If Service Table Exist Remove it
            ServiceTableAllPanel.remove(0);
            ServiceTableAllPanel.repaint();
          }

          int serv3count = ViewAllTablePanel.getComponentCount();
          System.out.println("pat1 serv3count = "+serv3count);

          if(serv3count > 0)  {       //If Service Table Exist Remove it
            ViewAllTablePanel.remove(0);
            ViewAllTablePanel.repaint();
          }

          ServiceTableSetup(); //Load Services For This Patient
          ServiceTableAllSetup(); //Load ALl Services Since Patient Create
          ViewAllTableSetup();  //Load ALl Service Codes and Date Range

        } catch(Exception ex) {
          ex.printStackTrace();

          String message = "Error Setting Patient Fields: "+ex;
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
   }

  //Build the Phone Numbers for Student or Guardian
  private PamsData buildStudentContactData(ResultSet stuRS) {
    PamsData contactPD = new PamsData();

    Vector header = new Vector();
    header.addElement("Area");
    header.addElement("Phone");
    header.addElement("Ext");

    contactPD.set_HEADER(header);

    Vector row = new Vector();

    try {  // get the records

      if(stuRS.first()) {

        if(!StringUtil.scrub(stuRS.getString("sthphone1")).equals("")) {
          row.addElement(StringUtil.scrub(stuRS.getString("sthphone")));
          row.addElement(StringUtil.scrub(stuRS.getString("sthphone1")));
          row.addElement(StringUtil.scrub(stuRS.getString("sthphoneext")));
        } else {
          if(!StringUtil.scrub(stuRS.getString("stghomeph1")).equals("")) {
            row.addElement(StringUtil.scrub(stuRS.getString("stghomeph")));
            row.addElement(StringUtil.scrub(stuRS.getString("stghomeph1")));
            row.addElement(StringUtil.scrub(stuRS.getString("stghomephext")));
          } else {
            if(!StringUtil.scrub(stuRS.getString("stgcellph1")).equals("")) {
              row.addElement(StringUtil.scrub(stuRS.getString("stgcellph")));
              row.addElement(StringUtil.scrub(stuRS.getString("stgcellph1")));
              row.addElement("");
            } else {
              if(!StringUtil.scrub(stuRS.getString("stgworkph1")).equals("")) {
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkph")));
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkph1")));
                row.addElement(StringUtil.scrub(stuRS.getString("stgworkphext")));
              } else {
                if(!StringUtil.scrub(stuRS.getString("stfhomeph1")).equals("")) {
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomeph")));
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomeph1")));
                  row.addElement(StringUtil.scrub(stuRS.getString("stfhomephext")));
                } else {
                  if(!StringUtil.scrub(stuRS.getString("stfcellph1")).equals("")) {
                    row.addElement(StringUtil.scrub(stuRS.getString("stfcellph")));
                    row.addElement(StringUtil.scrub(stuRS.getString("stfcellph1")));
                    row.addElement("");
                  } else {
                    if(!StringUtil.scrub(stuRS.getString("stfworkph1")).equals("")) {
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkph")));
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkph1")));
                      row.addElement(StringUtil.scrub(stuRS.getString("stfworkphext")));
                    } else {
                      if(!StringUtil.scrub(stuRS.getString("stmhomeph1")).equals("")) {
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomeph")));
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomeph1")));
                        row.addElement(StringUtil.scrub(stuRS.getString("stmhomephext")));
                      } else {
                        if(!StringUtil.scrub(stuRS.getString("stmcellph1")).equals("")) {
                          row.addElement(StringUtil.scrub(stuRS.getString("stmcellph")));
                          row.addElement(StringUtil.scrub(stuRS.getString("stmcellph1")));
                          row.addElement("");
                        } else {
                          if(!StringUtil.scrub(stuRS.getString("stmworkph1")).equals("")) {
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkph")));
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkph1")));
                            row.addElement(StringUtil.scrub(stuRS.getString("stmworkphext")));
                          } else {
                            if(!StringUtil.scrub(stuRS.getString("stehomeph1")).equals("")) {
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomeph")));
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomeph1")));
                              row.addElement(StringUtil.scrub(stuRS.getString("stehomephext")));
                            } else {
                              if(!StringUtil.scrub(stuRS.getString("stecellph1")).equals("")) {
                                row.addElement(StringUtil.scrub(stuRS.getString("stecellph")));
                                row.addElement(StringUtil.scrub(stuRS.getString("stecellph1")));
                                row.addElement("");
                              } else {
                                if(!StringUtil.scrub(stuRS.getString("steworkph1")).equals("")) {
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkph")));
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkph1")));
                                  row.addElement(StringUtil.scrub(stuRS.getString("steworkphext")));
                                } else {
                                  row.addElement("");
                                  row.addElement("");
                                  row.addElement("");
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    try {
      contactPD.addRow(row);
    } catch(Exception es) { }

    return contactPD;
  }



}
