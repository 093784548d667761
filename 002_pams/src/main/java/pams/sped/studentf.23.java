package pams.sped;
import java.awt.Cursor;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JOptionPane;

public class studentf extends javax.swing.JFrame implements ItemListener, MouseListener, Observer {
    private int nextRefnum;
    private ResultSet rsID;
    private ResultSet rs2;
    private ResultSet rs;
    private boolean needResultSet = true;
    private String nextSidno;
    private String sequery;
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private PrintStream ps;
    

    //DIST && SCHOOL INFO
    private String schooldist = "";
    private String sedistOption = "";
    private String schoolNumber = "700";
    private String presentDatabaseS ="CURRENT";


    private javax.swing.JList jlstSEExitStatus;

    private javax.swing.JTextField jtxtfldESYPServicesFreqM1;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD1;
    private javax.swing.JTextField jtxtfldESYPServicesFreqM2;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD2;
    private javax.swing.JTextField jtxtfldESYPServicesFreqM3;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD3;
    private javax.swing.JTextField jtxtfldESYPServicesFreqM4;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD4;
    private javax.swing.JTextField jtxtfldESYPServicesFreqM5;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD5;
    private javax.swing.JTextField jtxtfldESYPServicesFreqM6;
    private javax.swing.JComboBox jcmbbxESYPServicesFreqD6;

    private javax.swing.JTextField jtxtfldESYPScreenDate;
    private javax.swing.JComboBox jcmbbxESYPReferral;
    private javax.swing.JTextField jtxtfldESYPMeetDate;
    private javax.swing.JComboBox jcmbbxESYPDecision;
    private javax.swing.JComboBox jcmbbxESYPTransportation;
    private javax.swing.JComboBox jcmbbxESYPExitReason;
    private javax.swing.JComboBox jcmbbxESYPSetting1;
    private javax.swing.JComboBox jcmbbxESYPEmployment;
    private javax.swing.JTextField jtxtfldESYPTransitionSpecified;
    private javax.swing.JTextField jtxtfldESYPStartService;
    private javax.swing.JTextField jtxtfldESYPTransitionMet;
    private javax.swing.JTextField jtxtfldESYPEndService;
    private javax.swing.JTextField jtxtfldESYPExcessAbsSpecified;
    private javax.swing.JTextField jtxtfldESYPRegressionSpecified;
    private javax.swing.JTextField jtxtfldESYPExcessAbsMastered;
    private javax.swing.JTextField jtxtfldESYPRegressionMet;
    private javax.swing.JTextField jtxtfldESYPLateEntrySpecified;
    private javax.swing.JComboBox jcmbbxESYPCompOne;
    private javax.swing.JTextField jtxtfldESYPLateEntryMet;
    private javax.swing.JTextField jtxtfldESYPCompThreeSpecified;
    private javax.swing.JTextField jtxtfldESYPExtenCircumSpecified;
    private javax.swing.JTextField jtxtfldESYPCompThreeMet;
    private javax.swing.JTextField jtxtfldESYPExtenCircumMet;
    private javax.swing.JComboBox jcmbbxESYPSelfInjuriousBehavior;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided1;
    private javax.swing.JComboBox jcmbbxESYPServProvider1;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN1;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided2;
    private javax.swing.JComboBox jcmbbxESYPServProvider2;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN2;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided3;
    private javax.swing.JComboBox jcmbbxESYPServProvider3;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN3;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided4;
    private javax.swing.JComboBox jcmbbxESYPServProvider4;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN4;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided5;
    private javax.swing.JComboBox jcmbbxESYPServProvider5;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN5;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided6;
    private javax.swing.JComboBox jcmbbxESYPServProvider6;
    private javax.swing.JTextField jtxtfldESYPProviderSSAN6;
    
    private javax.swing.JComboBox jcmbbxUserField1;
    private javax.swing.JComboBox jcmbbxUserField2;
    private javax.swing.JComboBox jcmbbxUserField3;
    private javax.swing.JComboBox jcmbbxUserField4;
    private javax.swing.JComboBox jcmbbxUserField5;
    private javax.swing.JComboBox jcmbbxUserField6;
    private javax.swing.JComboBox jcmbbxUserField7;
    private javax.swing.JComboBox jcmbbxUserField8;
    private javax.swing.JComboBox jcmbbxUserField9;
    private javax.swing.JComboBox jcmbbxUserField10;
    private javax.swing.JComboBox jcmbbxUserField11;
    private javax.swing.JComboBox jcmbbxUserField12;
    private javax.swing.JComboBox jcmbbxUserField13;
    private javax.swing.JComboBox jcmbbxUserField14;
    private javax.swing.JComboBox jcmbbxUserField15;
    private javax.swing.JComboBox jcmbbxUserField16;
    private javax.swing.JComboBox jcmbbxUserField17;
    private javax.swing.JComboBox jcmbbxUserField18;
    private javax.swing.JComboBox jcmbbxUserField19;
    private javax.swing.JComboBox jcmbbxUserField20;
    
    private javax.swing.JTextArea jtxtareaUserComments;
    
    private javax.swing.JLabel jlblFullName;

    private void jmnuitmPrintESYPActionPerformed (java.awt.event.ActionEvent evt){
            // PRINT ESYP FORM
            setCursor (new Cursor(Cursor.WAIT_CURSOR));
            
            
            try{
                Vector dataESYP = new Vector(1,1);
                String nameS = makeString(jlblFullName.getText().toString());
                String ESYPscreenS = makeString(jtxtfldESYPScreenDate.getText().toString());
                String ESYPmeetS = makeString(jtxtfldESYPMeetDate.getText().toString());

                String ESYPeligibilityS = "";
                
                try {
                    Object[] ESYPelig=jlstSEExitStatus.getSelectedValues();
                    String [] ESYPeligstr =  new String[]{"","","","","", "","","",""};
                    
        			for(int i=0;i<ESYPelig.length;i++)
        			{	
        				ESYPeligstr[i]= (String) ESYPelig[i];
        				    if(i==0)
        					ESYPeligibilityS=ESYPeligibilityS+ESYPeligstr[i];
                            else	
        					ESYPeligibilityS=ESYPeligibilityS+","+ESYPeligstr[i];
        				
        			}//end for
            }//end try
            catch(Exception e){
            	e.printStackTrace();
            }

                String ESYPexitreasonS = makeString((String) jcmbbxESYPExitReason.getSelectedItem());
                String ESYPrefS = makeString((String) jcmbbxESYPReferral.getSelectedItem());
                String ESYPdecS = makeString((String) jcmbbxESYPDecision.getSelectedItem());
                String ESYPtransS = makeString((String) jcmbbxESYPTransportation.getSelectedItem());
                String ESYPsetting1S = makeString((String) jcmbbxESYPSetting1.getSelectedItem());
                String ESYPaddsettingsS = "";
                
                try {
                    Object[] ESYPaddsetting=jlstSEExitStatus.getSelectedValues();
                    String [] ESYPaddsettingstr= new String[]{"","","","","", "","","",""};
                    
        			for(int i=0;i<ESYPaddsetting.length;i++)
        			{	
        				ESYPaddsettingstr[i]= (String) ESYPaddsetting[i];
        				    if(i==0)
        					ESYPaddsettingsS=ESYPaddsettingsS+ESYPaddsettingstr[i];
                            else	
        					ESYPaddsettingsS=ESYPaddsettingsS+","+ESYPaddsettingstr[i];
        				
        			}//end for
            }//end try
            catch(Exception e){
            	e.printStackTrace();
            }

                String ESYPstartserviceS = makeString(jtxtfldESYPStartService.getText().toString());
                String ESYPendserviceS = makeString(jtxtfldESYPEndService.getText().toString());
                String ESYPregspecS = makeString(jtxtfldESYPRegressionSpecified.getText().toString());
                String ESYPregmetS = makeString(jtxtfldESYPRegressionMet.getText().toString());
                String ESYPcomponeS = makeString((String) jcmbbxESYPCompOne.getSelectedItem());
                String ESYPcompthreespecS = makeString(jtxtfldESYPCompThreeSpecified.getText().toString());
                String ESYPcompthreemetS = makeString(jtxtfldESYPCompThreeMet.getText().toString());
                String ESYPselfinjBehaviorS = makeString((String) jcmbbxESYPSelfInjuriousBehavior.getSelectedItem());
                String ESYPemploymentS = makeString((String) jcmbbxESYPEmployment.getSelectedItem());
                String ESYPtransspecS = makeString(jtxtfldESYPTransitionSpecified.getText().toString());
                String ESYPtranmetS = makeString(jtxtfldESYPTransitionMet.getText().toString());
                String ESYPexcessabsspecS = makeString(jtxtfldESYPExcessAbsSpecified.getText().toString());
                String ESYPexcessabsmastS = makeString(jtxtfldESYPExcessAbsMastered.getText().toString());
                String ESYPlateentrysepcS = makeString(jtxtfldESYPLateEntrySpecified.getText().toString());
                String ESPYlateentrymetS = makeString(jtxtfldESYPLateEntryMet.getText().toString());
                String ESYPextencircspecS = makeString(jtxtfldESYPExtenCircumSpecified.getText().toString());
                String ESYPextencircmetS = makeString(jtxtfldESYPExtenCircumMet.getText().toString());

                String ESYPservprovided1S = makeString((String) jcmbbxESYPServiceProvided1.getSelectedItem());
                String ESYPservprovider1S = makeString((String) jcmbbxESYPServProvider1.getSelectedItem());
                String ESYPservproviderssan1S = makeString(jtxtfldESYPProviderSSAN1.getText().toString());

                String ESYPservfreqM1S = makeString(jtxtfldESYPServicesFreqM1.getText().toString());
                String ESYPservfreqD1S = makeString((String) jcmbbxESYPServicesFreqD1.getSelectedItem());

                String ESYPservprovided2S = makeString((String) jcmbbxESYPServiceProvided2.getSelectedItem());
                String ESYPservprovider2S= makeString((String) jcmbbxESYPServProvider2.getSelectedItem());
                String ESYPservproviderssan2S = makeString(jtxtfldESYPProviderSSAN2.getText().toString());

                String ESYPservfreqM2S = makeString(jtxtfldESYPServicesFreqM2.getText().toString());
                String ESYPservfreqD2S = makeString((String) jcmbbxESYPServicesFreqD2.getSelectedItem());

                String ESYPservprovided3S = makeString((String) jcmbbxESYPServiceProvided3.getSelectedItem());
                String ESYPservprovider3S= makeString((String) jcmbbxESYPServProvider3.getSelectedItem());
                String ESYPservproviderssan3S = makeString(jtxtfldESYPProviderSSAN3.getText().toString());

                String ESYPservfreqM3S = makeString(jtxtfldESYPServicesFreqM3.getText().toString());
                String ESYPservfreqD3S = makeString((String) jcmbbxESYPServicesFreqD3.getSelectedItem());

                String ESYPservprovided4S = makeString((String) jcmbbxESYPServiceProvided4.getSelectedItem());
                String ESYPservprovider4S= makeString((String) jcmbbxESYPServProvider4.getSelectedItem());
                String ESYPservproviderssan4S = makeString(jtxtfldESYPProviderSSAN4.getText().toString());

                String ESYPservfreqM4S = makeString(jtxtfldESYPServicesFreqM4.getText().toString());
                String ESYPservfreqD4S = makeString((String) jcmbbxESYPServicesFreqD4.getSelectedItem());

                String ESYPservprovided5S = makeString((String) jcmbbxESYPServiceProvided5.getSelectedItem());
                String ESYPservprovider5S= makeString((String) jcmbbxESYPServProvider5.getSelectedItem());
                String ESYPservproviderssan5S = makeString(jtxtfldESYPProviderSSAN5.getText().toString());

                String ESYPservfreqM5S = makeString(jtxtfldESYPServicesFreqM5.getText().toString());
                String ESYPservfreqD5S = makeString((String) jcmbbxESYPServicesFreqD5.getSelectedItem());

                String ESYPservprovided6S = makeString((String) jcmbbxESYPServiceProvided6.getSelectedItem());
                String ESYPservprovider6S= makeString((String) jcmbbxESYPServProvider6.getSelectedItem());
                String ESYPservproviderssan6S = makeString(jtxtfldESYPProviderSSAN6.getText().toString());

                String ESYPservfreqM6S = makeString(jtxtfldESYPServicesFreqM6.getText().toString());
                String ESYPservfreqD6S = makeString((String) jcmbbxESYPServicesFreqD6.getSelectedItem());

                dataESYP.add(nameS);
                dataESYP.add(ESYPscreenS);
                dataESYP.add(ESYPmeetS);
                dataESYP.add(ESYPeligibilityS);
                dataESYP.add(ESYPexitreasonS);
                dataESYP.add(ESYPrefS);
                dataESYP.add(ESYPdecS);
                dataESYP.add(ESYPtransS);
                dataESYP.add(ESYPsetting1S);
                dataESYP.add(ESYPaddsettingsS);
                dataESYP.add(ESYPstartserviceS);
                dataESYP.add(ESYPendserviceS);
                dataESYP.add(ESYPregspecS);
                dataESYP.add(ESYPregmetS);
                dataESYP.add(ESYPcomponeS);
                dataESYP.add(ESYPcompthreespecS);
                dataESYP.add(ESYPcompthreemetS);
                dataESYP.add(ESYPselfinjBehaviorS);
                dataESYP.add(ESYPemploymentS);
                dataESYP.add(ESYPtransspecS);
                dataESYP.add(ESYPtranmetS);
                dataESYP.add(ESYPexcessabsspecS);
                dataESYP.add(ESYPexcessabsmastS);
                dataESYP.add(ESYPlateentrysepcS);
                dataESYP.add(ESPYlateentrymetS);
                dataESYP.add(ESYPextencircspecS);
                dataESYP.add(ESYPextencircmetS);
                dataESYP.add(ESYPservprovided1S);
                dataESYP.add(ESYPservprovider1S);
                dataESYP.add(ESYPservproviderssan1S);
                dataESYP.add(ESYPservfreqM1S);
                dataESYP.add(ESYPservfreqD1S);
                dataESYP.add(ESYPservprovided2S);
                dataESYP.add(ESYPservprovider2S);
                dataESYP.add(ESYPservproviderssan2S);
                dataESYP.add(ESYPservfreqM2S);
                dataESYP.add(ESYPservfreqD2S);
                dataESYP.add(ESYPservprovided3S);
                dataESYP.add(ESYPservprovider3S);
                dataESYP.add(ESYPservproviderssan3S);
                dataESYP.add(ESYPservfreqM3S);
                dataESYP.add(ESYPservfreqD3S);
                dataESYP.add(ESYPservprovided4S);
                dataESYP.add(ESYPservprovider4S);
                dataESYP.add(ESYPservproviderssan4S);
                dataESYP.add(ESYPservfreqM4S);
                dataESYP.add(ESYPservfreqD4S);
                dataESYP.add(ESYPservprovided5S);
                dataESYP.add(ESYPservprovider5S);
                dataESYP.add(ESYPservproviderssan5S);
                dataESYP.add(ESYPservfreqM5S);
                dataESYP.add(ESYPservfreqD5S);
                dataESYP.add(ESYPservprovided6S);
                dataESYP.add(ESYPservprovider6S);
                dataESYP.add(ESYPservproviderssan6S);
                dataESYP.add(ESYPservfreqM6S);
                dataESYP.add(ESYPservfreqD6S);

                new sePrintESYP(dataESYP);

            }catch(Exception ex){
                if(ex != null){
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }

            setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
        }

    private void jmnuitmPrintUserFldsActionPerformed (java.awt.event.ActionEvent evt){
            // PRINT USER FIELDS FORM
            setCursor (new Cursor(Cursor.WAIT_CURSOR));


            try{
                Vector dataUsr = new Vector(1,1);
                String nameS = makeString(jlblFullName.getText().toString());
                String userfield1S = makeString((String) jcmbbxUserField1.getSelectedItem());
                String userfield2S = makeString((String) jcmbbxUserField2.getSelectedItem());
                String userfield3S = makeString((String) jcmbbxUserField3.getSelectedItem());
                String userfield4S = makeString((String) jcmbbxUserField4.getSelectedItem());
                String userfield5S = makeString((String) jcmbbxUserField5.getSelectedItem());
                String userfield6S = makeString((String) jcmbbxUserField6.getSelectedItem());
                String userfield7S = makeString((String) jcmbbxUserField7.getSelectedItem());
                String userfield8S = makeString((String) jcmbbxUserField8.getSelectedItem());
                String userfield9S = makeString((String) jcmbbxUserField9.getSelectedItem());
                String userfield10S = makeString((String) jcmbbxUserField10.getSelectedItem());
                String userfield11S = makeString((String) jcmbbxUserField11.getSelectedItem());
                String userfield12S = makeString((String) jcmbbxUserField12.getSelectedItem());
                String userfield13S = makeString((String) jcmbbxUserField13.getSelectedItem());
                String userfield14S = makeString((String) jcmbbxUserField14.getSelectedItem());
                String userfield15S = makeString((String) jcmbbxUserField15.getSelectedItem());
                String userfield16S = makeString((String) jcmbbxUserField16.getSelectedItem());
                String userfield17S = makeString((String) jcmbbxUserField17.getSelectedItem());
                String userfield18S = makeString((String) jcmbbxUserField18.getSelectedItem());
                String userfield19S = makeString((String) jcmbbxUserField19.getSelectedItem());
                String userfield20S = makeString((String) jcmbbxUserField20.getSelectedItem());
                String usercommentsS = makeString(jtxtareaUserComments.getText());

                dataUsr.add(nameS);
                dataUsr.add(userfield1S);
                dataUsr.add(userfield2S);
                dataUsr.add(userfield3S);
                dataUsr.add(userfield4S);
                dataUsr.add(userfield5S);
                dataUsr.add(userfield6S);
                dataUsr.add(userfield7S);
                dataUsr.add(userfield8S);
                dataUsr.add(userfield9S);
                dataUsr.add(userfield10S);
                dataUsr.add(userfield11S);
                dataUsr.add(userfield12S);
                dataUsr.add(userfield13S);
                dataUsr.add(userfield14S);
                dataUsr.add(userfield15S);
                dataUsr.add(userfield16S);
                dataUsr.add(userfield17S);
                dataUsr.add(userfield18S);
                dataUsr.add(userfield19S);
                dataUsr.add(userfield20S);
                dataUsr.add(usercommentsS);
                
                new sePrintUsrFields(dataUsr);

            }catch(Exception ex){
                if(ex != null){
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }

            setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
        }


	// DATABASE BUTTONS:
    // BUTTON TO SEARCH FOR STUDENTS WITH THE ID NUMBER
	private void jbtnSearchSchIDActionPerformed (java.awt.event.ActionEvent evt){
        boolean onRec = false;
		boolean found = false;
        Object[] list = null;
        int i = 0;
        checkForChanges(evt);
		setCursor (waitc);
		try {
			if (needResultSet)
				exQuery(sequery);
            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null)
                nextSidno = nextSidno.trim();
            nextRefnum = rsID.getInt("serefernum");

            String options = "";
            if (schoolNumber.equals("700"))
                options =" WHERE sedistrict = '"+schooldist+"' ";
            else
                options =" WHERE seschool = '"+schoolNumber+"' "+sedistOption;
            options = options + " AND sedatabase = '" + presentDatabaseS + "' ";
            String sidquery = "SELECT sesidno, serefernum, recnum, sestateidnum FROM specialed " + options +" ORDER BY sesidno";

            exQuery(sidquery);
            rsID.last();
            int rows = rsID.getRow();
            list = new Object[rows];

            onRec = rsID.first();
			while (onRec) {
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                sidno = sidno + "  # "+refnum;
                list[i] = sidno;
                i++;
				onRec = rsID.next();
		    }
            SearchNums searchnums = new SearchNums(studentf.this, true, list);
            searchnums.setVisible(true);
            exQuery(sequery);
            onRec = rsID.first();            
            if (searchnums.chosen != null) {
                while (onRec) {
                    int dbrefnum = searchnums.referralnum;
                    int refnum2 = rsID.getInt("serefernum");
                    String tempID = rsID.getString("sesidno").trim();
				
                    if ((searchnums.chosen.equals(tempID))&&(dbrefnum == refnum2)) {
						String sidno = rsID.getString("sesidno").trim();
                        String ssn = rsID.getString("sestateidnum").trim();
                        String recNumber = rsID.getString("recnum").trim();
                        exQuerySped(sidno, refnum2);
                        exQuery2(sidno, ssn, refnum2, recNumber);
                        displayRecord(rs, rs2);
                        found = true;
                        break;
                    }
                    onRec = rsID.next();
		        }
            }
            else {
                found = true;
                rsID.beforeFirst();
                getPlace();
            }
            
			if (!found) {
				String message = "This student was not found.";
				JOptionPane.showMessageDialog(null, message);
				rsID.beforeFirst();
				getPlace();                
			}
            setCursor (defc);
		}
		catch (SQLException e) {
		    for (SQLException ex = e;ex != null; ex = ex.getNextException()){
			    String message = "SQL Exception: " + ex.getMessage();
			    JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
			    ps.println(message);
		    }
	    }
	}
    }
