package pams.sped;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer{

    private PrintStream ps;

    private JComboBox    jcmbbxIEPType;
    private JTextField   jtxtfldIEPMeetDate;
    private JComboBox    jcmbbxCurrentGradePlacement;
    private JComboBox    jcmbbxEnrollmentStatus;
    private JComboBox    jcmbbxPlacementDetermination;
    private JComboBox    jcmbbxComBasedServices;
    private JComboBox    jcmbbxParentalDecisionPlacement;
    private JTextField   jtxtfldParentSignsPlacementDate;
    private JTextField   jtxtfldIHPDate;
    private JTextField   jtxtfldBehaviorDate;
    private JComboBox    jcmbbxCurrentHomeBaseSchool;
    private JTextField   jtxtfldOtherSchoolAttending;
    private JList        jlstTesting;
    private JList        jlstIEPServices;
    private JList        jlstIEPParticipants;
    private JComboBox    jcmbbxAssessmentProgram;
    private JComboBox    jcmbbxAssessmentGradeR;
    private JComboBox    jcmbbxAssessmentGradeM;
    private JComboBox    jcmbbxSEServiceModel;
    private JComboBox    jcmbbxInstrServiceAgency;
    private JTextField   jtxtfldServPlanDate;
    private JTextField   jtxtfldIEPTeacherSSAN;
    private JComboBox   jcmbbxServPlanPlacement;
    private JComboBox   jcmbbxServiceType;
    private JTextField   jtxtfldIEPFreqMins;
    private JComboBox    jcmbbxIEPFreqDays;
    private JTextField   jtxtfldInstrServiceEndedDate;
    private JComboBox    jcmbbxInstrTerminationReason;
    private JTextField   jtxtfldSpecialEdTeacher1;
    private JTextField   jtxtfldSpecialEdTeacher2;
    private JTextField   jtxtfldSpecialEdTeacher3;
    private JTextField   jtxtfldSpecialEdTeacher4;
    private JTextField   jtxtfldSpecialEdTeacher5;
    private JTextField   jtxtfldSpecialEdTeacher6;
    private JTextField   jtxtfldSpecialEdTeacher7;
    private JComboBox    jcmbbxCertofAchieve;
    private JTextField   jtxtfldSEExitDate;
    private JComboBox    jcmbbxSEExitReason;
    private JList   jlstSEExitStatus;
    private JCheckBox jcboxRelease;
    private JLabel   jlblJurisdictionReleasedDate;

    private JComboBox    jcmbbxSupServicesProvided1;
    private JTextField   jtxtfldSupServProviderSSAN1;
    private JComboBox    jcmbbxSupServProviderCat1;
    private JComboBox    jcmbbxSupServCat1;
    private JComboBox    jcmbbxSupServDeliveryOpt1;
    private JComboBox    jcmbbxSupServAgency1;
    private JTextField   jtxtfldSupServStartDate1;
    private JTextField   jtxtfldSupServEndDate1;
    private JComboBox    jcmbbxSupServEndReason1;
    private JTextField   jtxtfldSupServFreqM1;
    private JComboBox    jcmbbxSupServFreqD1;

    private JComboBox    jcmbbxSupServicesProvided2;
    private JTextField   jtxtfldSupServProviderSSAN2;
    private JComboBox    jcmbbxSupServProviderCat2;
    private JComboBox    jcmbbxSupServCat2;
    private JComboBox    jcmbbxSupServDeliveryOpt2;
    private JComboBox    jcmbbxSupServAgency2;
    private JTextField   jtxtfldSupServStartDate2;
    private JTextField   jtxtfldSupServEndDate2;
    private JComboBox    jcmbbxSupServEndReason2;
    private JTextField   jtxtfldSupServFreqM2;
    private JComboBox    jcmbbxSupServFreqD2;

    private JComboBox    jcmbbxSupServicesProvided3;
    private JTextField   jtxtfldSupServProviderSSAN3;
    private JComboBox    jcmbbxSupServProviderCat3;
    private JComboBox    jcmbbxSupServCat3;
    private JComboBox    jcmbbxSupServDeliveryOpt3;
    private JComboBox    jcmbbxSupServAgency3;
    private JTextField   jtxtfldSupServStartDate3;
    private JTextField   jtxtfldSupServEndDate3;
    private JComboBox    jcmbbxSupServEndReason3;
    private JTextField   jtxtfldSupServFreqM3;
    private JComboBox    jcmbbxSupServFreqD3;

    private JComboBox    jcmbbxSupServicesProvided4;
    private JTextField   jtxtfldSupServProviderSSAN4;
    private JComboBox    jcmbbxSupServProviderCat4;
    private JComboBox    jcmbbxSupServCat4;
    private JComboBox    jcmbbxSupServDeliveryOpt4;
    private JComboBox    jcmbbxSupServAgency4;
    private JTextField   jtxtfldSupServStartDate4;
    private JTextField   jtxtfldSupServEndDate4;
    private JComboBox    jcmbbxSupServEndReason4;
    private JTextField   jtxtfldSupServFreqM4;
    private JComboBox    jcmbbxSupServFreqD4;

    private JComboBox    jcmbbxSupServicesProvided5;

    private JLabel   jlblFullName;


    private void jmnuitmPrintIEPActionPerformed(ActionEvent evt){

        setCursor(new Cursor(3));
        try {
            Vector dataIEP = new Vector(1,1);
            String nameS=makeString(this.jlblFullName.getText().toString());
            String ieptypeS=makeString((String)this.jcmbbxIEPType.getSelectedItem());
            String curgrdplcmntS=makeString((String)this.jcmbbxCurrentGradePlacement.getSelectedItem());
            String plcmntdetermS=makeString((String)this.jcmbbxPlacementDetermination.getSelectedItem());
            String pardecisionS=makeString((String)this.jcmbbxParentalDecisionPlacement.getSelectedItem());
            String currhombaseschoolS=makeString((String)this.jcmbbxCurrentHomeBaseSchool.getSelectedItem());
            String iepservS = "";
            try{
               Object[] iepservice = jlstIEPServices.getSelectedValues();
               String[] iepservicestr = {"","","","","","","","",""};
               for (int i=0; i<iepservice.length; i++){
                 iepservicestr[i] = (String)iepservice[i];
                 if (i==0) iepservS +=  iepservicestr[i];
                 else iepservS += ","+iepservicestr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String assprogramS=makeString((String)this.jcmbbxAssessmentProgram.getSelectedItem());
            String testaccomS = "";
            try{
               Object[] testing = jlstTesting.getSelectedValues();
               String[] testingstr = {"","","","","","","","",""};
               for (int i=0; i<testing.length; i++){
                 testingstr[i] = (String)testing[i];
                 if (i==0) testaccomS +=  testingstr[i];
                 else testaccomS += ","+testingstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String healthcaredateS=makeString(this.jtxtfldIHPDate.getText().toString());
            String iepcommitteedateS=makeString(this.jtxtfldIEPMeetDate.getText().toString());
            String enrollmentstatusS=makeString((String)this.jcmbbxEnrollmentStatus.getSelectedItem());
            String commbasedservS=makeString((String)this.jcmbbxComBasedServices.getSelectedItem());
            String parsignplcmntdateS=makeString(this.jtxtfldParentSignsPlacementDate.getText().toString());
            String otherschoolattS=makeString(this.jtxtfldOtherSchoolAttending.getText().toString());
            String iepparticipantsS = "";
            try{
               Object[] iep = jlstIEPParticipants.getSelectedValues();
               String[] iepstr = {"","","","","","","","",""};
               for (int i=0; i<iep.length; i++){
                 iepstr[i] = (String)iep[i];
                 if (i==0) iepparticipantsS +=  iepstr[i];
                 else iepparticipantsS += ","+iepstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String rdnglngassessgrdS=makeString((String)this.jcmbbxAssessmentGradeR.getSelectedItem());
            String mathassessgrdS=makeString((String)this.jcmbbxAssessmentGradeM.getSelectedItem());
            String bhvrplandateS=makeString(this.jtxtfldBehaviorDate.getText().toString());
            String servstdateS=makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
            String serviceagencyS=makeString((String)this.jcmbbxInstrServiceAgency.getSelectedItem());
            String iepspteacherssanS=makeString(this.jtxtfldIEPTeacherSSAN.getText().toString());
            String freqmindayS=makeString(this.jtxtfldIEPFreqMins.getText().toString());
            String freqdaysweekS=makeString((String)this.jcmbbxIEPFreqDays.getSelectedItem());
            String servenddateS=makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
            String seteacherssanS = zeroFill(this.jtxtfldSpecialEdTeacher1.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher2.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher3.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher4.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher5.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher6.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher7.getText().toString());

            String eligibleforcertS=makeString((String)this.jcmbbxCertofAchieve.getSelectedItem());
            String exitreasonS=makeString((String)this.jcmbbxSEExitReason.getSelectedItem());
            String rlsstudentjurS = "";
            if (jcboxRelease.isSelected()) rlsstudentjurS="Released";
            else rlsstudentjurS = "";
            String servmodelS=makeString((String)this.jcmbbxSEServiceModel.getSelectedItem());
            String servplandateS=makeString(this.jtxtfldServPlanDate.getText().toString());
            String servplanplaceS=makeString((String)this.jcmbbxServPlanPlacement.getSelectedItem());
            String servplantypeS=makeString((String)this.jcmbbxServiceType.getSelectedItem());
            String reasonservendedS=makeString((String)this.jcmbbxInstrTerminationReason.getSelectedItem());
            String exitdatefromseS=makeString(this.jtxtfldSEExitDate.getText().toString());
            String exitstatusS = "";
            try{
               Object[] exit = jlstSEExitStatus.getSelectedValues();
               String[] exitstr = {"","","","","","","","",""};
               for (int i=0; i<exit.length; i++){
                 exitstr[i] = (String)exit[i];
                 if (i==0) exitstatusS +=  exitstr[i];
                 else exitstatusS += ","+exitstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String jurreleasedonS=makeString(this.jlblJurisdictionReleasedDate.getText().toString());

            dataIEP.add(nameS);
            dataIEP.add(ieptypeS);
            dataIEP.add(curgrdplcmntS);
            dataIEP.add(plcmntdetermS);
            dataIEP.add(pardecisionS);
            dataIEP.add(currhombaseschoolS);
            dataIEP.add(iepservS);
            dataIEP.add(assprogramS);
            dataIEP.add(testaccomS);
            dataIEP.add(healthcaredateS);
            dataIEP.add(iepcommitteedateS);
            dataIEP.add(enrollmentstatusS);
            dataIEP.add(commbasedservS);
            dataIEP.add(parsignplcmntdateS);
            dataIEP.add(otherschoolattS);
            dataIEP.add(iepparticipantsS);
            dataIEP.add(rdnglngassessgrdS);
            dataIEP.add(mathassessgrdS);
            dataIEP.add(bhvrplandateS);
            dataIEP.add(servstdateS);
            dataIEP.add(serviceagencyS);
            dataIEP.add(iepspteacherssanS);
            dataIEP.add(freqmindayS);
            dataIEP.add(freqdaysweekS);
            dataIEP.add(servenddateS);
            dataIEP.add(seteacherssanS);
            dataIEP.add(eligibleforcertS);
            dataIEP.add(exitreasonS);
            dataIEP.add(rlsstudentjurS);
            dataIEP.add(servmodelS);
            dataIEP.add(servplandateS);
            dataIEP.add(servplanplaceS);
            dataIEP.add(servplantypeS);
            dataIEP.add(reasonservendedS);
            dataIEP.add(exitdatefromseS);
            dataIEP.add(exitstatusS);
            dataIEP.add(jurreleasedonS);

            new sePrintIEP(dataIEP);

        }catch (Exception ex) {
                      if(ex!=null) {
                         String message ="Exception:" +ex.getMessage();
                         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                         ps.println(message);
                      }
        }
        setCursor(new Cursor(0));
    }


    private void jmnuitmPrintSupServActionPerformed(ActionEvent evt){

        setCursor(new Cursor(3));
        try {
            Vector dataSupServ = new Vector(1,1);
            String nameS=makeString(this.jlblFullName.getText().toString());

            String servprovided1S=makeString((String)this.jcmbbxSupServicesProvided1.getSelectedItem());
            String providercategory1S=makeString((String)this.jcmbbxSupServProviderCat1.getSelectedItem());
            String deliveryoption1S=makeString((String)this.jcmbbxSupServDeliveryOpt1.getSelectedItem());
            String servstartdate1S=makeString(this.jtxtfldSupServStartDate1.getText().toString());
            String reasonforending1S=makeString((String)this.jcmbbxSupServEndReason1.getSelectedItem());
            String frequencydaysweek1S=makeString((String)this.jcmbbxSupServFreqD1.getSelectedItem());
            String providerssan1S=makeString(this.jtxtfldSupServProviderSSAN1.getText().toString());
            String servcategory1S=makeString((String)this.jcmbbxSupServCat1.getSelectedItem());
            String servagency1S=makeString((String)this.jcmbbxSupServAgency1.getSelectedItem());
            String servenddates1S=makeString(this.jtxtfldSupServEndDate1.getText().toString());
            String freqminday1S=makeString(this.jtxtfldSupServFreqM1.getText().toString());

            String servprovided2S=makeString((String)this.jcmbbxSupServicesProvided2.getSelectedItem());
            String providercategory2S=makeString((String)this.jcmbbxSupServProviderCat2.getSelectedItem());
            String deliveryoption2S=makeString((String)this.jcmbbxSupServDeliveryOpt2.getSelectedItem());
            String servstartdate2S=makeString(this.jtxtfldSupServStartDate2.getText().toString());
            String reasonforending2S=makeString((String)this.jcmbbxSupServEndReason2.getSelectedItem());
            String frequencydaysweek2S=makeString((String)this.jcmbbxSupServFreqD2.getSelectedItem());
            String providerssan2S=makeString(this.jtxtfldSupServProviderSSAN2.getText().toString());
            String servcategory2S=makeString((String)this.jcmbbxSupServCat2.getSelectedItem());
            String servagency2S=makeString((String)this.jcmbbxSupServAgency2.getSelectedItem());
            String servenddates2S=makeString(this.jtxtfldSupServEndDate2.getText().toString());
            String freqminday2S=makeString(this.jtxtfldSupServFreqM2.getText().toString());

            String servprovided3S=makeString((String)this.jcmbbxSupServicesProvided3.getSelectedItem());
            String providercategory3S=makeString((String)this.jcmbbxSupServProviderCat3.getSelectedItem());
            String deliveryoption3S=makeString((String)this.jcmbbxSupServDeliveryOpt3.getSelectedItem());
            String servstartdate3S=makeString(this.jtxtfldSupServStartDate3.getText().toString());
            String reasonforending3S=makeString((String)this.jcmbbxSupServEndReason3.getSelectedItem());
            String frequencydaysweek3S=makeString((String)this.jcmbbxSupServFreqD3.getSelectedItem());
            String providerssan3S=makeString(this.jtxtfldSupServProviderSSAN3.getText().toString());
            String servcategory3S=makeString((String)this.jcmbbxSupServCat3.getSelectedItem());
            String servagency3S=makeString((String)this.jcmbbxSupServAgency3.getSelectedItem());
            String servenddates3S=makeString(this.jtxtfldSupServEndDate3.getText().toString());
            String freqminday3S=makeString(this.jtxtfldSupServFreqM3.getText().toString());

            String servprovided4S=makeString((String)this.jcmbbxSupServicesProvided4.getSelectedItem());
            String providercategory4S=makeString((String)this.jcmbbxSupServProviderCat4.getSelectedItem());
            String deliveryoption4S=makeString((String)this.jcmbbxSupServDeliveryOpt4.getSelectedItem());
            String servstartdate4S=makeString(this.jtxtfldSupServStartDate4.getText().toString());
            String reasonforending4S=makeString((String)this.jcmbbxSupServEndReason4.getSelectedItem());
            String frequencydaysweek4S=makeString((String)this.jcmbbxSupServFreqD4.getSelectedItem());
            String providerssan4S=makeString(this.jtxtfldSupServProviderSSAN4.getText().toString());
            String servcategory4S=makeString((String)this.jcmbbxSupServCat4.getSelectedItem());
            String servagency4S=makeString((String)this.jcmbbxSupServAgency4.getSelectedItem());
            String servenddates4S=makeString(this.jtxtfldSupServEndDate4.getText().toString());
            String freqminday4S=makeString(this.jtxtfldSupServFreqM4.getText().toString());

            String servprovided5S=makeString((String)this.jcmbbxSupServicesProvided5.getSelectedItem());
            String providercategory5S=makeString((String)this.jcmbbxSupServProviderCat5.getSelectedItem());
            String deliveryoption5S=makeString((String)this.jcmbbxSupServDeliveryOpt5.getSelectedItem());
            String servstartdate5S=makeString(this.jtxtfldSupServStartDate5.getText().toString());
            String reasonforending5S=makeString((String)this.jcmbbxSupServEndReason5.getSelectedItem());
            String frequencydaysweek5S=makeString((String)this.jcmbbxSupServFreqD5.getSelectedItem());
            String providerssan5S=makeString(this.jtxtfldSupServProviderSSAN5.getText().toString());
            String servcategory5S=makeString((String)this.jcmbbxSupServCat5.getSelectedItem());
            String servagency5S=makeString((String)this.jcmbbxSupServAgency5.getSelectedItem());
            String servenddates5S=makeString(this.jtxtfldSupServEndDate5.getText().toString());
            String freqminday5S=makeString(this.jtxtfldSupServFreqM5.getText().toString());

            String servprovided6S=makeString((String)this.jcmbbxSupServicesProvided6.getSelectedItem());
            String providercategory6S=makeString((String)this.jcmbbxSupServProviderCat6.getSelectedItem());
            String deliveryoption6S=makeString((String)this.jcmbbxSupServDeliveryOpt6.getSelectedItem());
            String servstartdate6S=makeString(this.jtxtfldSupServStartDate6.getText().toString());
            String reasonforending6S=makeString((String)this.jcmbbxSupServEndReason6.getSelectedItem());
            String frequencydaysweek6S=makeString((String)this.jcmbbxSupServFreqD6.getSelectedItem());
            String providerssan6S=makeString(this.jtxtfldSupServProviderSSAN6.getText().toString());
            String servcategory6S=makeString((String)this.jcmbbxSupServCat6.getSelectedItem());
            String servagency6S=makeString((String)this.jcmbbxSupServAgency6.getSelectedItem());
            String servenddates6S=makeString(this.jtxtfldSupServEndDate6.getText().toString());
            String freqminday6S=makeString(this.jtxtfldSupServFreqM6.getText().toString());

            dataSupServ.add(nameS);
            dataSupServ.add(servprovided1S);
            dataSupServ.add(providercategory1S);
            dataSupServ.add(deliveryoption1S);
            dataSupServ.add(servstartdate1S);
            dataSupServ.add(reasonforending1S);
            dataSupServ.add(frequencydaysweek1S);
            dataSupServ.add(providerssan1S);
            dataSupServ.add(servcategory1S);
            dataSupServ.add(servagency1S);
            dataSupServ.add(servenddates1S);
            dataSupServ.add(freqminday1S);
            dataSupServ.add(servprovided2S);
            dataSupServ.add(providercategory2S);
            dataSupServ.add(deliveryoption2S);
            dataSupServ.add(servstartdate2S);
            dataSupServ.add(reasonforending2S);
            dataSupServ.add(frequencydaysweek2S);
            dataSupServ.add(providerssan2S);
            dataSupServ.add(servcategory2S);
            dataSupServ.add(servagency2S);
            dataSupServ.add(servenddates2S);
            dataSupServ.add(freqminday2S);
            dataSupServ.add(servprovided3S);
            dataSupServ.add(providercategory3S);
            dataSupServ.add(deliveryoption3S);
            dataSupServ.add(servstartdate3S);
            dataSupServ.add(reasonforending3S);
            dataSupServ.add(frequencydaysweek3S);
            dataSupServ.add(providerssan3S);
            dataSupServ.add(servcategory3S);
            dataSupServ.add(servagency3S);
            dataSupServ.add(servenddates3S);
            dataSupServ.add(freqminday3S);
            dataSupServ.add(servprovided4S);
            dataSupServ.add(providercategory4S);
            dataSupServ.add(deliveryoption4S);
            dataSupServ.add(servstartdate4S);
            dataSupServ.add(reasonforending4S);
            dataSupServ.add(frequencydaysweek4S);
            dataSupServ.add(providerssan4S);
            dataSupServ.add(servcategory4S);
            dataSupServ.add(servagency4S);
            dataSupServ.add(servenddates4S);
            dataSupServ.add(freqminday4S);
            dataSupServ.add(servprovided5S);
            dataSupServ.add(providercategory5S);
            dataSupServ.add(deliveryoption5S);
            dataSupServ.add(servstartdate5S);
            dataSupServ.add(reasonforending5S);
            dataSupServ.add(frequencydaysweek5S);
            dataSupServ.add(providerssan5S);
            dataSupServ.add(servcategory5S);
            dataSupServ.add(servagency5S);
            dataSupServ.add(servenddates5S);
            dataSupServ.add(freqminday5S);
            dataSupServ.add(servprovided6S);
            dataSupServ.add(providercategory6S);
            dataSupServ.add(deliveryoption6S);
            dataSupServ.add(servstartdate6S);
            dataSupServ.add(reasonforending6S);
            dataSupServ.add(frequencydaysweek6S);
            dataSupServ.add(providerssan6S);
            dataSupServ.add(servcategory6S);
            dataSupServ.add(servagency6S);
            dataSupServ.add(servenddates6S);
            dataSupServ.add(freqminday6S);

            new sePrintSupServ(dataSupServ);

        }catch (Exception ex) {
                      if(ex!=null) {
                         String message ="Exception:" +ex.getMessage();
                         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                         ps.println(message);
                      }
        }
        setCursor(new Cursor(0));
    }
}
