package pams.sped;
import java.util.Vector;

public class studentf extends javax.swing.JFrame
      implements java.awt.event.ItemListener,
      java.awt.event.MouseListener,
      java.util.Observer {

   // The PrintStream ps is used to print exception messages
   // to the console.
   private java.io.PrintStream ps;

   private javax.swing.JTextField jtxtfldStudentID;

   private javax.swing.JTextField jtxtfldSSAN;

   private javax.swing.JRadioButton jrdbtnMale;
   private javax.swing.JRadioButton jrdbtnFemale;

   private javax.swing.JTextField jtxtfldStateIDNum;

   private javax.swing.JTextField jtxtfldRace;

   private javax.swing.JTextField jtxtfldRevStateIDNum;

   private javax.swing.JTextField jtxtfldHomeLanguage;

   private javax.swing.JTextField jtxtfldLocalID;

   private javax.swing.JTextField jtxtfldHomeSchool;

   private javax.swing.JTextField jtxtfldSchoolJurisdiction;

   private javax.swing.JTextField jtxtfldResidenceParish;

   private javax.swing.JTextField jtxtfldBirthDate;

   private javax.swing.JTextField jtxtfldBirthCertificate;

   private javax.swing.JTextField jtxtfldBirthCounty;

   private javax.swing.JTextField jtxtfldBirthCertVerifier;

   private javax.swing.JTextField jtxtfldBirthState;

   private javax.swing.JTextField jtxtfldEntryDate;

   private javax.swing.JTextField jtxtfldEntryCode;

   private javax.swing.JTextField jtxtfldLeaveDate;

   private javax.swing.JTextField jtxtfldLeaveCode;

   private javax.swing.JTextField jtxtfldGrade;

   private javax.swing.JTextField jtxtfldStuYear;

   private javax.swing.JTextField jtxtfldLastUpdate;

   private javax.swing.JComboBox jcmbbxTranscode;

   private javax.swing.JTextField jtxtfldSent;

   private javax.swing.JTextField jtxtfldSaveDate;

   private javax.swing.JTextField jtxtfldTransDate;

   private javax.swing.JTextField jtxtfldESYPTrans;

   private javax.swing.JTextField jtxtfldRecnum;

   // Text for Student Address
   private javax.swing.JTextArea jtxtarStudentPermAdd;

   private javax.swing.JTextArea jtxtarStudentLocAdd;

   private javax.swing.JTextField jtxtfldParentRelation;

   private javax.swing.JTextField jtxtfldParentParish;

   private javax.swing.JTextField jtxtfldParentHomeAreaCode;
   private javax.swing.JTextField jtxtfldParentHomeNum;

   private javax.swing.JTextField jtxtfldParentWorkAreaCode;
   private javax.swing.JTextField jtxtfldParentWorkNum;

   private javax.swing.JTextField jtxtfldParentResRelation;
   private javax.swing.JTextField jtxtfldParentResAddress1;
   private javax.swing.JTextField jtxtfldParentResAddress2;
   private javax.swing.JTextField jtxtfldParentResCity;
   private javax.swing.JTextField jtxtfldParentResState;
   private javax.swing.JTextField jtxtfldParentResZip;

   private javax.swing.JTextArea jtxtarParentPermAdd;

   private javax.swing.JTextArea jtxtarParentLocAdd;

   // This group of components is used to hold the address.
   private javax.swing.JTextArea jtxtarFatherAdd;

   // This group of components is used to hold and edit the emergency details
   private javax.swing.JTextArea jtxtarEmergency;

   // This group of components is used to hold the address.
   private javax.swing.JTextArea jtxtarMotherAdd;

   private javax.swing.JComboBox jcmbbxGradePlaceRequest;

   private javax.swing.JComboBox jcmbbxStudentDomLanguage;

   private javax.swing.JTextField jtxtfldRequestReceiptDate;

   private javax.swing.JComboBox jcmbbxRequestReason1;

   //request source
   private javax.swing.JComboBox jcmbbxRequestSource;

   private javax.swing.JTextField jtxtfldSupSupportRequestDate;

   private javax.swing.JList jlstOtherRequestReasons;

   private javax.swing.JComboBox jcmbbxPrimSignLang;

   // Hearing Screening
   private javax.swing.JTextField jtxtfldHearScreenDate;

   private javax.swing.JComboBox jcmbbxHearScreenResults;

   // Vision Screening
   private javax.swing.JTextField jtxtfldVisionScreenDate;

   private javax.swing.JComboBox jcmbbxVisionScreenResults;

   // Speech & Language Screening
   private javax.swing.JTextField jtxtfldSPLangScreenDate;

   private javax.swing.JComboBox jcmbbxSPLangScreenResults;

   // Motor Screening
   private javax.swing.JTextField jtxtfldMotorScreenDate;

   private javax.swing.JComboBox jcmbbxMotorScreenResults;

   // Health Screening
   private javax.swing.JTextField jtxtfldHealthScreenDate;

   private javax.swing.JComboBox jcmbbxHealthScreenResults;

   // Asst Tech Screening
   private javax.swing.JTextField jtxtfldAsstTechScreenDate;

   private javax.swing.JComboBox jcmbbxAsstTechScreenResults;

   private javax.swing.JTextField jtxtfldScreenDecisionDate;

   private javax.swing.JComboBox jcmbbxScreenDecisionCode;


   // request to permission to evaluate
   private javax.swing.JTextField jtxtfldRequestPermissionDate;

   // decision on initial evaluation
   private javax.swing.JTextField jtxtfldDecisionDateInitEval;

   private javax.swing.JComboBox jcmbbxDecisionCodeInitEval;


   // notice of reevaluation
   private javax.swing.JTextField jtxtfldReEvalNoticeDate;
   private javax.swing.JComboBox jcmbbxReEvalReason;

   private javax.swing.JTextField jtxtfldEvalCoordinatorSSAN;

   // surrogate parent
   private javax.swing.JComboBox jcmbbxSurrogateParentNeeded;

   // surrogate parent assigned
   private javax.swing.JTextField jtxtfldSurrogateParentAssignDate;

   // student's entitlement
   private javax.swing.JList jlstEntitlements;

   // Can have more than one Extension Reason
   private javax.swing.JList jlstExtensionReason;

   private javax.swing.JTextField jtxtfldSurrogateParentEndDate;

   private javax.swing.JComboBox jcmbbxEvalType;

   private javax.swing.JTextField jtxtfldDateParentInterp;

   private javax.swing.JTextField jtxtfldDateTeacherInterp;

   // Transfer student
   private javax.swing.JComboBox jcmbbxTransferStudent;

   private javax.swing.JComboBox jcmbbxPrimaryException;

   // secondary exception
   private javax.swing.JList jlstSecondaryExceptions;

   // Medical impairments
   private javax.swing.JList jlstMedicalImpairments;

   // Date reported to supervisor
   private javax.swing.JTextField jtxtfldDateReportToSupervisor;

   // deafness
   private javax.swing.JComboBox jcmbbxQualifiesDeafBlind;

   // evaluation participants
   private javax.swing.JList jlstIEParticipants;

   private javax.swing.JComboBox jcmbbxIEPType;

   private javax.swing.JTextField jtxtfldIEPMeetDate;

   private javax.swing.JComboBox jcmbbxComBasedServices;

   private void jmnuitmPrintAllTabsActionPerformed(java.awt.event.ActionEvent evt) {
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
      try {
         //Overview
         String nameS = makeString(this.jlblFullName.getText().toString());
         String genderS = "";
         if (this.jrdbtnFemale.isSelected()) {
            genderS = "Female";
         } else if (this.jrdbtnMale.isSelected()) {
            genderS = "Male";
         }
         String raceS = makeString(this.jtxtfldRace.getText().toString());
         String gradeS = makeString(this.jtxtfldGrade.getText().toString());
         //Student Information
         String studentIdS = makeString(this.jtxtfldStudentID.getText().toString());
         String homelangS = makeString(this.jtxtfldHomeLanguage.getText().toString());
         String homeschoolS = makeString(this.jtxtfldHomeSchool.getText().toString());
         String parresS = makeString(this.jtxtfldResidenceParish.getText().toString());
         String juriS = makeString(this.jtxtfldSchoolJurisdiction.getText().toString());
         String ssnS = makeString(this.jtxtfldSSAN.getText().toString());
         String sestateidS = makeString(this.jtxtfldStateIDNum.getText().toString());
         String revstateidS = makeString(this.jtxtfldRevStateIDNum.getText().toString());
         String localidS = makeString(this.jtxtfldLocalID.getText().toString());
         String bdateS = makeString(this.jtxtfldBirthDate.getText().toString());
         String bcityS = makeString(this.jtxtfldBirthState.getText().toString());
         String bcertS = makeString(this.jtxtfldBirthCertificate.getText().toString());
         String bcountyS = makeString(this.jtxtfldBirthCounty.getText().toString());
         String bverifierS = makeString(this.jtxtfldBirthCertVerifier.getText().toString());
         String yearbstateS = makeString(this.jtxtfldBirthState.getText().toString());
         String entrydateS = makeString(this.jtxtfldEntryDate.getText().toString());
         String entrycodeS = makeString(this.jtxtfldEntryCode.getText().toString());
         String leavedateS = makeString(this.jtxtfldLeaveDate.getText().toString());
         String leavecodeS = makeString(this.jtxtfldLeaveCode.getText().toString());
         String yearS = makeString(this.jtxtfldStuYear.getText().toString());
         String lastupdateS = makeString(this.jtxtfldLastUpdate.getText().toString());
         String regtranS = makeString(this.jcmbbxTranscode.getSelectedItem().toString());
         String sentS = makeString(this.jtxtfldSent.getText().toString());
         String savedateS = makeString(this.jtxtfldSaveDate.getText().toString());
         String trandateS = makeString(this.jtxtfldTransDate.getText().toString());
         String esypS = makeString(this.jtxtfldESYPTrans.getText().toString());
         String recordS = makeString(this.jtxtfldRecnum.getText().toString());
         //Parent Information
         String relationshipS = makeString(this.jtxtfldParentRelation.getText().toString());
         String parishS = makeString(this.jtxtfldParentParish.getText().toString());
         String homeS = makeString(this.jtxtfldParentHomeAreaCode.getText().toString())
               + makeString(this.jtxtfldParentHomeNum.getText().toString());
         String workS = makeString(this.jtxtfldParentWorkAreaCode.getText().toString())
               + makeString(this.jtxtfldParentWorkNum.getText().toString());
         String resrelationshipS = makeString(this.jtxtfldParentResRelation.getText().toString());
         String addressS = makeString(this.jtxtfldParentResAddress1.getText().toString());
         String address2S = makeString(this.jtxtfldParentResAddress2.getText().toString());
         String resCityStateZipS = makeString(this.jtxtfldParentResCity.getText().toString()) + ", "
               + makeString(this.jtxtfldParentResState.getText().toString()) + " "
               + makeString(this.jtxtfldParentResZip.getText().toString());
         Vector printDataV = new Vector(1, 1);
         printDataV.add(nameS);   //0
         printDataV.add(genderS);
         printDataV.add(raceS);
         printDataV.add(gradeS);
         printDataV.add(studentIdS);
         printDataV.add(homelangS);
         printDataV.add(homeschoolS);
         printDataV.add(parresS);
         printDataV.add(juriS);
         printDataV.add(ssnS);
         printDataV.add(sestateidS);
         printDataV.add(revstateidS);
         printDataV.add(localidS);
         printDataV.add(bdateS);
         printDataV.add(bcityS);
         printDataV.add(bcertS);
         printDataV.add(bcountyS);
         printDataV.add(bverifierS);
         printDataV.add(yearbstateS);
         printDataV.add(entrydateS);
         printDataV.add(entrycodeS);
         printDataV.add(leavedateS);
         printDataV.add(leavecodeS);
         printDataV.add(yearS);
         printDataV.add(lastupdateS);
         printDataV.add(regtranS);
         printDataV.add(sentS);
         printDataV.add(savedateS);
         printDataV.add(trandateS);
         printDataV.add(esypS);
         printDataV.add(recordS);
         printDataV.add(relationshipS);
         printDataV.add(parishS);
         printDataV.add(homeS);
         printDataV.add(workS);
         printDataV.add(resrelationshipS);
         printDataV.add(addressS);
         printDataV.add(address2S);
         printDataV.add(resCityStateZipS);
         //data throw to print view
         sePrintDemo pdo = new sePrintDemo(printDataV);
         //components for Student Address
         String studentpermS = makeString(this.jtxtarStudentPermAdd.getText().toString());
         String studentlocS = makeString(this.jtxtarStudentLocAdd.getText().toString());
         String fathermailS = makeString(this.jtxtarFatherAdd.getText().toString());
         String emergencyS = makeString(this.jtxtarEmergency.getText().toString());
         String guardmailS = makeString(this.jtxtarParentPermAdd.getText().toString());
         String guardlocS = makeString(this.jtxtarParentLocAdd.getText().toString());
         String mothermailS = makeString(this.jtxtarMotherAdd.getText().toString());
         System.out.println("guardlocS: " + guardlocS + "\n");
         System.out.println("studentpermS: " + studentpermS + "\n");
         System.out.println("studentlocS: " + studentlocS + "\n");
         System.out.println("fathermailS: " + fathermailS + "\n");
         System.out.println("emergencyS: " + emergencyS + "\n");
         System.out.println("guardmailS: " + guardmailS + "\n");
         System.out.println("mothermailS: " + mothermailS + "\n");
         //data spool throw print view
         Vector printDataAddressV = new Vector(1, 1);
         printDataAddressV.add(nameS);   //0
         printDataAddressV.add(studentpermS);
         printDataAddressV.add(studentlocS);
         printDataAddressV.add(fathermailS);
         printDataAddressV.add(emergencyS);
         printDataAddressV.add(guardmailS);
         printDataAddressV.add(guardlocS);
         printDataAddressV.add(mothermailS);
         //data throw to print view
         sePrintAddress pad = new sePrintAddress(printDataAddressV);
         //referral and evaluation request
         //components for referrial and evaluation request
         Vector dataRefEval = new Vector(1, 1);
         String grdplcmntS = makeString((String) this.jcmbbxGradePlaceRequest.getSelectedItem());
         String pareceiveS = makeString(this.jtxtfldRequestReceiptDate.getText().toString());
         String srcofrequestS = makeString((String) this.jcmbbxRequestSource.getSelectedItem());
         String otherrequestS = "";
         try {
            Object[] otherreqobj = this.jlstOtherRequestReasons.getSelectedValues();
            String[] otherreqstr = {"", "", "", ""};
            for (int i = 0; i < otherreqobj.length; i++) {
               otherreqstr[i] = (String) otherreqobj[i];
               if (i == 0) {
                  otherrequestS = otherrequestS + otherreqstr[i];
               } else {
                  otherrequestS = otherrequestS + "," + otherreqstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String studentdomlangS = makeString((String) this.jcmbbxStudentDomLanguage.getSelectedItem());
         String reqreasonS = makeString((String) this.jcmbbxRequestReason1.getSelectedItem());
         String approvaldateS = makeString(this.jtxtfldSupSupportRequestDate.getText().toString());
         String prmsignlangS = makeString((String) this.jcmbbxPrimSignLang.getSelectedItem());
         String hrngscrndtS = makeString(this.jtxtfldHearScreenDate.getText().toString());
         String visionscrndtS = makeString(this.jtxtfldVisionScreenDate.getText().toString());
         String spchlangscreendtS = makeString(this.jtxtfldSPLangScreenDate.getText().toString());
         String mtrscrndt = makeString(this.jtxtfldMotorScreenDate.getText().toString());
         String hlthscrndt = makeString(this.jtxtfldHealthScreenDate.getText().toString());
         String assttech = makeString(this.jtxtfldAsstTechScreenDate.getText().toString());
         String screendecision = makeString(this.jtxtfldScreenDecisionDate.getText().toString());
         String hrngscrnresultsS = makeString((String) this.jcmbbxHearScreenResults.getSelectedItem());
         String visnscrnresultsS = makeString((String) this.jcmbbxVisionScreenResults.getSelectedItem());
         String spchlangresultsS = makeString((String) this.jcmbbxSPLangScreenResults.getSelectedItem());
         String mtrscrnresultsS = makeString((String) this.jcmbbxMotorScreenResults.getSelectedItem());
         String hlthscrnresultsS = makeString((String) this.jcmbbxHealthScreenResults.getSelectedItem());
         String asstechresultsS = makeString((String) this.jcmbbxAsstTechScreenResults.getSelectedItem());
         String scrndecisionS = makeString((String) this.jcmbbxScreenDecisionCode.getSelectedItem());
         String reqdatepermieS = makeString(this.jtxtfldRequestPermissionDate.getText().toString());
         String initevaldecS = makeString((String) this.jcmbbxDecisionCodeInitEval.getSelectedItem());
         String reevalrsnS = makeString((String) this.jcmbbxReEvalReason.getSelectedItem());
         String surparneedS = makeString((String) this.jcmbbxSurrogateParentNeeded.getSelectedItem());
         String surparendS = makeString(this.jtxtfldSurrogateParentEndDate.getText().toString());
         String extreasonS = "";
         try {
            Object[] extreason = this.jlstExtensionReason.getSelectedValues();
            String[] extreasonstr = {"", "", "", ""};
            for (int i = 0; i < extreason.length; i++) {
               extreasonstr[i] = (String) extreason[i];
               if (i == 0) {
                  extreasonS = extreasonS + extreasonstr[i];
               } else {
                  extreasonS = extreasonS + "," + extreasonstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String decdateinitevalS = makeString(this.jtxtfldDecisionDateInitEval.getText().toString());
         String datenoticeforevalS = makeString(this.jtxtfldReEvalNoticeDate.getText().toString());
         String evalcoordSSANS = makeString(this.jtxtfldEvalCoordinatorSSAN.getText().toString());
         String surparassdate = makeString(this.jtxtfldSurrogateParentAssignDate.getText().toString());
         String entitlementS = "";
         try {
            Object[] ent = this.jlstEntitlements.getSelectedValues();
            String[] entstr = {"", "", "", "", ""};
            for (int i = 0; i < ent.length; i++) {
               entstr[i] = (String) ent[i];
               if (i == 0) {
                  entitlementS = entitlementS + entstr[i];
               } else {
                  entitlementS = entitlementS + "," + entstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String evaltype = makeString((String) this.jcmbbxEvalType.getSelectedItem());
         String dateinterptoparent = makeString(this.jtxtfldDateParentInterp.getText().toString());
         String transferS = makeString((String) this.jcmbbxTransferStudent.getSelectedItem());
         String primexceptS = makeString((String) this.jcmbbxPrimaryException.getSelectedItem());
         String medimpairS = "";
         try {
            Object[] medimp = this.jlstMedicalImpairments.getSelectedValues();
            String[] medimpstr = {"", "", "", "", "", ""};
            for (int i = 0; i < medimp.length; i++) {
               medimpstr[i] = (String) medimp[i];
               if (i == 0) {
                  medimpairS = medimpairS + medimpstr[i];
               } else {
                  medimpairS = medimpairS + "," + medimpstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String daterprt = makeString(this.jtxtfldDateReportToSupervisor.getText().toString());
         String dateinterp = makeString(this.jtxtfldDateTeacherInterp.getText().toString());
         String deafblind = makeString((String) this.jcmbbxQualifiesDeafBlind.getSelectedItem());
         String secondexceptS = "";
         String evalparticS = "";
         try {
            Object[] se = this.jlstSecondaryExceptions.getSelectedValues();
            String[] sestr = {"", "", "", "", "", ""};
            for (int i = 0; i < se.length; i++) {
               sestr[i] = (String) se[i];
               if (i == 0) {
                  secondexceptS = secondexceptS + sestr[i];
               } else {
                  secondexceptS = secondexceptS + "," + sestr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         try {
            Object[] evalpart = this.jlstIEParticipants.getSelectedValues();
            String[] evalpartstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < evalpart.length; i++) {
               evalpartstr[i] = (String) evalpart[i];
               if (i == 0) {
                  evalparticS = evalparticS + evalpartstr[i];
               } else {
                  evalparticS = evalparticS + "," + evalpartstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         System.out.println("Beginning addition of String to Vector \n");
         dataRefEval.add(nameS);   //0
         dataRefEval.add(grdplcmntS);   //1
         dataRefEval.add(pareceiveS);   //2
         dataRefEval.add(srcofrequestS);   //3
         dataRefEval.add(otherrequestS);   //4
         dataRefEval.add(studentdomlangS);   //5
         dataRefEval.add(reqreasonS);   //6
         dataRefEval.add(approvaldateS);   //7
         dataRefEval.add(prmsignlangS);   //8
         dataRefEval.add(hrngscrndtS);   //9
         dataRefEval.add(visionscrndtS);   //10
         dataRefEval.add(spchlangscreendtS);   //11
         dataRefEval.add(mtrscrndt);   //12
         dataRefEval.add(hlthscrndt);   //13
         dataRefEval.add(assttech);   //14
         dataRefEval.add(screendecision);   //15
         dataRefEval.add(hrngscrnresultsS);   //16
         dataRefEval.add(visnscrnresultsS);   //17
         dataRefEval.add(spchlangresultsS);   //18
         dataRefEval.add(mtrscrnresultsS);   //19
         dataRefEval.add(hlthscrnresultsS);   //20
         dataRefEval.add(asstechresultsS);   //21
         dataRefEval.add(scrndecisionS);   //22
         dataRefEval.add(reqdatepermieS);   //23
         dataRefEval.add(initevaldecS);   //24
         dataRefEval.add(reevalrsnS);   //25
         dataRefEval.add(surparneedS);   //26
         dataRefEval.add(surparendS);   //27
         dataRefEval.add(extreasonS);   //28
         dataRefEval.add(decdateinitevalS);   //29
         dataRefEval.add(datenoticeforevalS);   //30
         dataRefEval.add(evalcoordSSANS);   //31
         dataRefEval.add(surparassdate);   //32
         dataRefEval.add(entitlementS);   //33
         dataRefEval.add(evaltype);   //34
         dataRefEval.add(dateinterptoparent);   //35
         dataRefEval.add(transferS);   //36
         dataRefEval.add(primexceptS);   //37
         dataRefEval.add(medimpairS);   //38
         dataRefEval.add(daterprt);   //39
         dataRefEval.add(dateinterp);   //40
         dataRefEval.add(deafblind);   //41
         dataRefEval.add(secondexceptS);   //42
         dataRefEval.add(evalparticS);   //43
         for (int i = 0; i < dataRefEval.size(); i++) {
            System.out.println(dataRefEval.elementAt(i).toString() + "\n");
         }
         //data throw to print view
         sePrintRefEval ppr = new sePrintRefEval(dataRefEval);
         //IEP
         //data spool
         Vector dataIEP = new Vector(1, 1);
         //components for IEP
         String ieptypeS = makeString((String) this.jcmbbxIEPType.getSelectedItem());
         String curgrdplcmntS = makeString((String) this.jcmbbxCurrentGradePlacement.getSelectedItem());
         String plcmntdetermS = makeString((String) this.jcmbbxPlacementDetermination.getSelectedItem());
         String pardecisionS = makeString((String) this.jcmbbxParentalDecisionPlacement.getSelectedItem());
         String currhombaseschoolS = makeString((String) this.jcmbbxCurrentHomeBaseSchool.getSelectedItem());
         String iepservS = "";
         try {
            Object[] iepservice = this.jlstIEPServices.getSelectedValues();
            String[] iepservicestr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < iepservice.length; i++) {
               iepservicestr[i] = (String) iepservice[i];
               if (i == 0) {
                  iepservS = iepservS + iepservicestr[i];
               } else {
                  iepservS = iepservS + "," + iepservicestr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String assprogramS = makeString((String) this.jcmbbxAssessmentProgram.getSelectedItem());
         String testaccomS = "";
         try {
            Object[] testing = this.jlstTesting.getSelectedValues();
            String[] testingstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < testing.length; i++) {
               testingstr[i] = (String) testing[i];
               if (i == 0) {
                  testaccomS = testaccomS + testingstr[i];
               } else {
                  testaccomS = testaccomS + "," + testingstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String healthcaredateS = makeString(this.jtxtfldIHPDate.getText().toString());
         String iepcommitteedateS = makeString(this.jtxtfldIEPMeetDate.getText().toString());
         String enrollmentstatusS = makeString((String) this.jcmbbxEnrollmentStatus.getSelectedItem());
         String commbasedservS = makeString((String) this.jcmbbxComBasedServices.getSelectedItem());
         String parsignplcmntdateS = makeString(this.jtxtfldParentSignsPlacementDate.getText().toString());
         String otherschoolattS = makeString(this.jtxtfldOtherSchoolAttending.getText().toString());
         //iep participants
         String iepparticipantsS = "";
         try {
            Object[] iep = this.jlstIEPParticipants.getSelectedValues();
            String[] iepstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < iep.length; i++) {
               iepstr[i] = (String) iep[i];
               if (i == 0) {
                  iepparticipantsS = iepparticipantsS + iepstr[i];
               } else {
                  iepparticipantsS = iepparticipantsS + "," + iepstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String rdnglngassessgrdS = makeString((String) this.jcmbbxAssessmentGradeR.getSelectedItem());
         String mathassessgrdS = makeString((String) this.jcmbbxAssessmentGradeM.getSelectedItem());
         String bhvrplandateS = makeString(this.jtxtfldBehaviorDate.getText().toString());
         String servstdateS = makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
         String serviceagencyS = makeString((String) this.jcmbbxInstrServiceAgency.getSelectedItem());
         String iepspteacherssanS = makeString(this.jtxtfldIEPTeacherSSAN.getText().toString());
         String freqmindayS = makeString(this.jtxtfldIEPFreqMins.getText().toString());
         String freqdaysweekS = makeString((String) this.jcmbbxIEPFreqDays.getSelectedItem());
         String servenddateS = makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
         String seteacherssanS = zeroFill(this.jtxtfldSpecialEdTeacher1.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher2.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher3.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher4.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher5.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher6.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher7.getText().toString());
         String eligibleforcertS = makeString((String) this.jcmbbxCertofAchieve.getSelectedItem());
         String exitreasonS = makeString((String) this.jcmbbxSEExitReason.getSelectedItem());
         String rlsstudentjurS = "";
         if (this.jcboxRelease.isSelected()) {
            rlsstudentjurS = "Released";
         } else {
            rlsstudentjurS = "";
         }
         String servmodelS = makeString((String) this.jcmbbxSEServiceModel.getSelectedItem());
         String servplandateS = makeString(this.jtxtfldServPlanDate.getText().toString());
         String servplanplaceS = makeString((String) this.jcmbbxServPlanPlacement.getSelectedItem());
         String servplantypeS = makeString((String) this.jcmbbxServiceType.getSelectedItem());
         String reasonservendedS = makeString((String) this.jcmbbxInstrTerminationReason.getSelectedItem());
         String exitdatefromseS = makeString(this.jtxtfldSEExitDate.getText().toString());
         String exitstatusS = "";
         try {
            Object[] exit = this.jlstSEExitStatus.getSelectedValues();
            String[] exitstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < exit.length; i++) {
               exitstr[i] = (String) exit[i];
               if (i == 0) {
                  exitstatusS = exitstatusS + exitstr[i];
               } else {
                  exitstatusS = exitstatusS + "," + exitstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String jurreleasedonS = makeString(this.jlblJurisdictionReleasedDate.getText().toString());
         dataIEP.add(nameS);   //0
         dataIEP.add(ieptypeS);   //1
         dataIEP.add(curgrdplcmntS);   //2
         dataIEP.add(plcmntdetermS);   //3
         dataIEP.add(pardecisionS);   //4
         dataIEP.add(currhombaseschoolS);   //5
         dataIEP.add(iepservS);   //6
         dataIEP.add(assprogramS);   //7
         dataIEP.add(testaccomS);   //8
         dataIEP.add(healthcaredateS);   //9
         dataIEP.add(iepcommitteedateS);   //10
         dataIEP.add(enrollmentstatusS);   //11
         dataIEP.add(commbasedservS);   //12
         dataIEP.add(parsignplcmntdateS);   //13
         dataIEP.add(otherschoolattS);   //14
         dataIEP.add(iepparticipantsS);   //15
         dataIEP.add(rdnglngassessgrdS);   //16
         dataIEP.add(mathassessgrdS);   //17
         dataIEP.add(bhvrplandateS);   //18
         dataIEP.add(servstdateS);   //19
         dataIEP.add(serviceagencyS);   //20
         dataIEP.add(iepspteacherssanS);   //21
         dataIEP.add(freqmindayS);   //22
         dataIEP.add(freqdaysweekS);   //23
         dataIEP.add(servenddateS);   //24
         dataIEP.add(seteacherssanS);   //25
         dataIEP.add(eligibleforcertS);   //26
         dataIEP.add(exitreasonS);   //27
         dataIEP.add(rlsstudentjurS);   //28
         dataIEP.add(servmodelS);   //29
         dataIEP.add(servplandateS);   //30
         dataIEP.add(servplanplaceS);   //31
         dataIEP.add(servplantypeS);   //32
         dataIEP.add(reasonservendedS);   //33
         dataIEP.add(exitdatefromseS);   //34
         dataIEP.add(exitstatusS);   //35
         dataIEP.add(jurreleasedonS);   //36
         //data throw to print view
         sePrintIEP ppr1 = new sePrintIEP(dataIEP);
         //Support Services
         //data spool throw print view
         Vector dataSupServ = new Vector(1, 1);
         String servprovided1S = makeString((String) this.jcmbbxSupServicesProvided1.getSelectedItem());
         String providercategory1S = makeString((String) this.jcmbbxSupServProviderCat1.getSelectedItem());
         String deliveryoption1S = makeString((String) this.jcmbbxSupServDeliveryOpt1.getSelectedItem());
         String servstartdate1S = makeString(this.jtxtfldSupServStartDate1.getText().toString());
         String reasonforending1S = makeString((String) this.jcmbbxSupServEndReason1.getSelectedItem());
         String frequencydaysweek1S = makeString((String) this.jcmbbxSupServFreqD1.getSelectedItem());
         String providerssan1S = makeString(this.jtxtfldSupServProviderSSAN1.getText().toString());
         String servcategory1S = makeString((String) this.jcmbbxSupServCat1.getSelectedItem());
         String servagency1S = makeString((String) this.jcmbbxSupServAgency1.getSelectedItem());
         String servenddates1S = makeString(this.jtxtfldSupServEndDate1.getText().toString());
         String freqminday1S = makeString(this.jtxtfldSupServFreqM1.getText().toString());
         String servprovided2S = makeString((String) this.jcmbbxSupServicesProvided2.getSelectedItem());
         String providercategory2S = makeString((String) this.jcmbbxSupServProviderCat2.getSelectedItem());
         String deliveryoption2S = makeString((String) this.jcmbbxSupServDeliveryOpt2.getSelectedItem());
         String servstartdate2S = makeString(this.jtxtfldSupServStartDate2.getText().toString());
         String reasonforending2S = makeString((String) this.jcmbbxSupServEndReason2.getSelectedItem());
         String frequencydaysweek2S = makeString((String) this.jcmbbxSupServFreqD2.getSelectedItem());
         String providerssan2S = makeString(this.jtxtfldSupServProviderSSAN2.getText().toString());
         String servcategory2S = makeString((String) this.jcmbbxSupServCat2.getSelectedItem());
         String servagency2S = makeString((String) this.jcmbbxSupServAgency2.getSelectedItem());
         String servenddates2S = makeString(this.jtxtfldSupServEndDate2.getText().toString());
         String freqminday2S = makeString(this.jtxtfldSupServFreqM2.getText().toString());
         String servprovided3S = makeString((String) this.jcmbbxSupServicesProvided3.getSelectedItem());
         String providercategory3S = makeString((String) this.jcmbbxSupServProviderCat3.getSelectedItem());
         String deliveryoption3S = makeString((String) this.jcmbbxSupServDeliveryOpt3.getSelectedItem());
         String servstartdate3S = makeString(this.jtxtfldSupServStartDate3.getText().toString());
         String reasonforending3S = makeString((String) this.jcmbbxSupServEndReason3.getSelectedItem());
         String frequencydaysweek3S = makeString((String) this.jcmbbxSupServFreqD3.getSelectedItem());
         String providerssan3S = makeString(this.jtxtfldSupServProviderSSAN3.getText().toString());
         String servcategory3S = makeString((String) this.jcmbbxSupServCat3.getSelectedItem());
         String servagency3S = makeString((String) this.jcmbbxSupServAgency3.getSelectedItem());
         String servenddates3S = makeString(this.jtxtfldSupServEndDate3.getText().toString());
         String freqminday3S = makeString(this.jtxtfldSupServFreqM3.getText().toString());
         String servprovided4S = makeString((String) this.jcmbbxSupServicesProvided4.getSelectedItem());
         String providercategory4S = makeString((String) this.jcmbbxSupServProviderCat4.getSelectedItem());
         String deliveryoption4S = makeString((String) this.jcmbbxSupServDeliveryOpt4.getSelectedItem());
         String servstartdate4S = makeString(this.jtxtfldSupServStartDate4.getText().toString());
         String reasonforending4S = makeString((String) this.jcmbbxSupServEndReason4.getSelectedItem());
         String frequencydaysweek4S = makeString((String) this.jcmbbxSupServFreqD4.getSelectedItem());
         String providerssan4S = makeString(this.jtxtfldSupServProviderSSAN4.getText().toString());
         String servcategory4S = makeString((String) this.jcmbbxSupServCat4.getSelectedItem());
         String servagency4S = makeString((String) this.jcmbbxSupServAgency4.getSelectedItem());
         String servenddates4S = makeString(this.jtxtfldSupServEndDate4.getText().toString());
         String freqminday4S = makeString(this.jtxtfldSupServFreqM4.getText().toString());
         String servprovided5S = makeString((String) this.jcmbbxSupServicesProvided5.getSelectedItem());
         String providercategory5S = makeString((String) this.jcmbbxSupServProviderCat5.getSelectedItem());
         String deliveryoption5S = makeString((String) this.jcmbbxSupServDeliveryOpt5.getSelectedItem());
         String servstartdate5S = makeString(this.jtxtfldSupServStartDate5.getText().toString());
         String reasonforending5S = makeString((String) this.jcmbbxSupServEndReason5.getSelectedItem());
         String frequencydaysweek5S = makeString((String) this.jcmbbxSupServFreqD5.getSelectedItem());
         String providerssan5S = makeString(this.jtxtfldSupServProviderSSAN5.getText().toString());
         String servcategory5S = makeString((String) this.jcmbbxSupServCat5.getSelectedItem());
         String servagency5S = makeString((String) this.jcmbbxSupServAgency5.getSelectedItem());
         String servenddates5S = makeString(this.jtxtfldSupServEndDate5.getText().toString());
         String freqminday5S = makeString(this.jtxtfldSupServFreqM5.getText().toString());
         String servprovided6S = makeString((String) this.jcmbbxSupServicesProvided6.getSelectedItem());
         String providercategory6S = makeString((String) this.jcmbbxSupServProviderCat6.getSelectedItem());
         String deliveryoption6S = makeString((String) this.jcmbbxSupServDeliveryOpt6.getSelectedItem());
         String servstartdate6S = makeString(this.jtxtfldSupServStartDate6.getText().toString());
         String reasonforending6S = makeString((String) this.jcmbbxSupServEndReason6.getSelectedItem());
         String frequencydaysweek6S = makeString((String) this.jcmbbxSupServFreqD6.getSelectedItem());
         String providerssan6S = makeString(this.jtxtfldSupServProviderSSAN6.getText().toString());
         String servcategory6S = makeString((String) this.jcmbbxSupServCat6.getSelectedItem());
         String servagency6S = makeString((String) this.jcmbbxSupServAgency6.getSelectedItem());
         String servenddates6S = makeString(this.jtxtfldSupServEndDate6.getText().toString());
         String freqminday6S = makeString(this.jtxtfldSupServFreqM6.getText().toString());
         dataSupServ.add(nameS);   //0
         dataSupServ.add(servprovided1S);   //1
         dataSupServ.add(providercategory1S);   //2
         dataSupServ.add(deliveryoption1S);   //3
         dataSupServ.add(servstartdate1S);   //4
         dataSupServ.add(reasonforending1S);   //5
         dataSupServ.add(frequencydaysweek1S);   //6
         dataSupServ.add(providerssan1S);   //7
         dataSupServ.add(servcategory1S);   //8
         dataSupServ.add(servagency1S);   //9
         dataSupServ.add(servenddates1S);   //10
         dataSupServ.add(freqminday1S);   //11
         dataSupServ.add(servprovided2S);   //12
         dataSupServ.add(providercategory2S);   //13
         dataSupServ.add(deliveryoption2S);   //14
         dataSupServ.add(servstartdate2S);   //15
         dataSupServ.add(reasonforending2S);   //16
         dataSupServ.add(frequencydaysweek2S);   //17
         dataSupServ.add(providerssan2S);   //18
         dataSupServ.add(servcategory2S);   //19
         dataSupServ.add(servagency2S);   //20
         dataSupServ.add(servenddates2S);   //21
         dataSupServ.add(freqminday2S);   //22
         dataSupServ.add(servprovided3S);   //23
         dataSupServ.add(providercategory3S);   //24
         dataSupServ.add(deliveryoption3S);   //25
         dataSupServ.add(servstartdate3S);   //26
         dataSupServ.add(reasonforending3S);   //27
         dataSupServ.add(frequencydaysweek3S);   //28
         dataSupServ.add(providerssan3S);   //29
         dataSupServ.add(servcategory3S);   //30
         dataSupServ.add(servagency3S);   //31
         dataSupServ.add(servenddates3S);   //32
         dataSupServ.add(freqminday3S);   //33
         dataSupServ.add(servprovided4S);   //34
         dataSupServ.add(providercategory4S);   //35
         dataSupServ.add(deliveryoption4S);   //36
         dataSupServ.add(servstartdate4S);   //37
         dataSupServ.add(reasonforending4S);   //38
         dataSupServ.add(frequencydaysweek4S);   //39
         dataSupServ.add(providerssan4S);   //40
         dataSupServ.add(servcategory4S);   //41
         dataSupServ.add(servagency4S);   //42
         dataSupServ.add(servenddates4S);   //43
         dataSupServ.add(freqminday4S);   //44
         dataSupServ.add(servprovided5S);   //45
         dataSupServ.add(providercategory5S);   //46
         dataSupServ.add(deliveryoption5S);   //47
         dataSupServ.add(servstartdate5S);   //48
         dataSupServ.add(reasonforending5S);   //49
         dataSupServ.add(frequencydaysweek5S);   //50
         dataSupServ.add(providerssan5S);   //51
         dataSupServ.add(servcategory5S);   //52
         dataSupServ.add(servagency5S);   //53
         dataSupServ.add(servenddates5S);   //54
         dataSupServ.add(freqminday5S);   //55
         dataSupServ.add(servprovided6S);   //56
         dataSupServ.add(providercategory6S);   //57
         dataSupServ.add(deliveryoption6S);   //58
         dataSupServ.add(servstartdate6S);   //59
         dataSupServ.add(reasonforending6S);   //60
         dataSupServ.add(frequencydaysweek6S);   //61
         dataSupServ.add(providerssan6S);   //62
         dataSupServ.add(servcategory6S);   //63
         dataSupServ.add(servagency6S);   //64
         dataSupServ.add(servenddates6S);   //65
         dataSupServ.add(freqminday6S);   //66
         //data throw to print view
         sePrintSupServ mpps = new sePrintSupServ(dataSupServ);
         //ESYP
         //spool throw print
         Vector dataESYP = new Vector(1, 1);
         //components for ESYP 
         String ESYPscreenS = makeString(this.jtxtfldESYPScreenDate.getText().toString());
         String ESYPmeetS = makeString(this.jtxtfldESYPMeetDate.getText().toString());
         String ESYPeligibilityS = "";
         try {
            Object[] ESYPelig = this.jlstSEExitStatus.getSelectedValues();
            String[] ESYPeligstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < ESYPelig.length; i++) {
               ESYPeligstr[i] = (String) ESYPelig[i];
               if (i == 0) {
                  ESYPeligibilityS = ESYPeligibilityS + ESYPeligstr[i];
               } else {
                  ESYPeligibilityS = ESYPeligibilityS + "," + ESYPeligstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String ESYPexitreasonS = makeString((String) this.jcmbbxESYPExitReason.getSelectedItem());
         String ESYPrefS = makeString((String) this.jcmbbxESYPReferral.getSelectedItem());
         String ESYPdecS = makeString((String) this.jcmbbxESYPDecision.getSelectedItem());
         String ESYPtransS = makeString((String) this.jcmbbxESYPTransportation.getSelectedItem());
         String ESYPsetting1S = makeString((String) this.jcmbbxESYPSetting1.getSelectedItem());
         String ESYPaddsettingsS = "";
         try {
            Object[] ESYPaddsetting = this.jlstSEExitStatus.getSelectedValues();
            String[] ESYPaddsettingstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < ESYPaddsetting.length; i++) {
               ESYPaddsettingstr[i] = (String) ESYPaddsetting[i];
               if (i == 0) {
                  ESYPaddsettingsS = ESYPaddsettingsS + ESYPaddsettingstr[i];
               } else {
                  ESYPaddsettingsS = ESYPaddsettingsS + "," + ESYPaddsettingstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String ESYPstartserviceS = makeString(this.jtxtfldESYPStartService.getText().toString());
         String ESYPendserviceS = makeString(this.jtxtfldESYPEndService.getText().toString());
         String ESYPregspecS = makeString(this.jtxtfldESYPRegressionSpecified.getText().toString());
         String ESYPregmetS = makeString(this.jtxtfldESYPRegressionMet.getText().toString());
         String ESYPcomponeS = makeString((String) this.jcmbbxESYPCompOne.getSelectedItem());
         String ESYPcompthreespecS = makeString(this.jtxtfldESYPCompThreeSpecified.getText().toString());
         String ESYPcompthreemetS = makeString(this.jtxtfldESYPCompThreeMet.getText().toString());
         String ESYPselfinjBehaviorS = makeString((String) this.jcmbbxESYPSelfInjuriousBehavior.getSelectedItem());
         String ESYPemploymentS = makeString((String) this.jcmbbxESYPEmployment.getSelectedItem());
         String ESYPtransspecS = makeString(this.jtxtfldESYPTransitionSpecified.getText().toString());
         String ESYPtranmetS = makeString(this.jtxtfldESYPTransitionMet.getText().toString());
         String ESYPexcessabsspecS = makeString(this.jtxtfldESYPExcessAbsSpecified.getText().toString());
         String ESYPexcessabsmastS = makeString(this.jtxtfldESYPExcessAbsMastered.getText().toString());
         String ESYPlateentrysepcS = makeString(this.jtxtfldESYPLateEntrySpecified.getText().toString());
         String ESPYlateentrymetS = makeString(this.jtxtfldESYPLateEntryMet.getText().toString());
         String ESYPextencircspecS = makeString(this.jtxtfldESYPExtenCircumSpecified.getText().toString());
         String ESYPextencircmetS = makeString(this.jtxtfldESYPExtenCircumMet.getText().toString());
         String ESYPservprovided1S = makeString((String) this.jcmbbxESYPServiceProvided1.getSelectedItem());
         String ESYPservprovider1S = makeString((String) this.jcmbbxESYPServProvider1.getSelectedItem());
         String ESYPservproviderssan1S = makeString(this.jtxtfldESYPProviderSSAN1.getText().toString());
         String ESYPservfreqM1S = makeString(this.jtxtfldESYPServicesFreqM1.getText().toString());
         String ESYPservfreqD1S = makeString((String) this.jcmbbxESYPServicesFreqD1.getSelectedItem());
         String ESYPservprovided2S = makeString((String) this.jcmbbxESYPServiceProvided2.getSelectedItem());
         String ESYPservprovider2S = makeString((String) this.jcmbbxESYPServProvider2.getSelectedItem());
         String ESYPservproviderssan2S = makeString(this.jtxtfldESYPProviderSSAN2.getText().toString());
         String ESYPservfreqM2S = makeString(this.jtxtfldESYPServicesFreqM2.getText().toString());
         String ESYPservfreqD2S = makeString((String) this.jcmbbxESYPServicesFreqD2.getSelectedItem());
         String ESYPservprovided3S = makeString((String) this.jcmbbxESYPServiceProvided3.getSelectedItem());
         String ESYPservprovider3S = makeString((String) this.jcmbbxESYPServProvider3.getSelectedItem());
         String ESYPservproviderssan3S = makeString(this.jtxtfldESYPProviderSSAN3.getText().toString());
         String ESYPservfreqM3S = makeString(this.jtxtfldESYPServicesFreqM3.getText().toString());
         String ESYPservfreqD3S = makeString((String) this.jcmbbxESYPServicesFreqD3.getSelectedItem());
         String ESYPservprovided4S = makeString((String) this.jcmbbxESYPServiceProvided4.getSelectedItem());
         String ESYPservprovider4S = makeString((String) this.jcmbbxESYPServProvider4.getSelectedItem());
         String ESYPservproviderssan4S = makeString(this.jtxtfldESYPProviderSSAN4.getText().toString());
         String ESYPservfreqM4S = makeString(this.jtxtfldESYPServicesFreqM4.getText().toString());
         String ESYPservfreqD4S = makeString((String) this.jcmbbxESYPServicesFreqD4.getSelectedItem());
         String ESYPservprovided5S = makeString((String) this.jcmbbxESYPServiceProvided5.getSelectedItem());
         String ESYPservprovider5S = makeString((String) this.jcmbbxESYPServProvider5.getSelectedItem());
         String ESYPservproviderssan5S = makeString(this.jtxtfldESYPProviderSSAN5.getText().toString());
         String ESYPservfreqM5S = makeString(this.jtxtfldESYPServicesFreqM5.getText().toString());
         String ESYPservfreqD5S = makeString((String) this.jcmbbxESYPServicesFreqD5.getSelectedItem());
         String ESYPservprovided6S = makeString((String) this.jcmbbxESYPServiceProvided6.getSelectedItem());
         String ESYPservprovider6S = makeString((String) this.jcmbbxESYPServProvider6.getSelectedItem());
         String ESYPservproviderssan6S = makeString(this.jtxtfldESYPProviderSSAN6.getText().toString());
         String ESYPservfreqM6S = makeString(this.jtxtfldESYPServicesFreqM6.getText().toString());
         String ESYPservfreqD6S = makeString((String) this.jcmbbxESYPServicesFreqD6.getSelectedItem());
         dataESYP.add(nameS);   //0
         dataESYP.add(ESYPscreenS);   //1
         dataESYP.add(ESYPmeetS);   //2
         dataESYP.add(ESYPeligibilityS);   //3
         dataESYP.add(ESYPexitreasonS);   //4
         dataESYP.add(ESYPrefS);   //5
         dataESYP.add(ESYPdecS);   //6
         dataESYP.add(ESYPtransS);   //7
         dataESYP.add(ESYPsetting1S);   //8
         dataESYP.add(ESYPaddsettingsS);   //9
         dataESYP.add(ESYPstartserviceS);   //10
         dataESYP.add(ESYPendserviceS);   //11
         dataESYP.add(ESYPregspecS);   //12
         dataESYP.add(ESYPregmetS);   //13
         dataESYP.add(ESYPcomponeS);   //14
         dataESYP.add(ESYPcompthreespecS);   //15
         dataESYP.add(ESYPcompthreemetS);   //16
         dataESYP.add(ESYPselfinjBehaviorS);   //17
         dataESYP.add(ESYPemploymentS);   //18
         dataESYP.add(ESYPtransspecS);   //19
         dataESYP.add(ESYPtranmetS);   //20
         dataESYP.add(ESYPexcessabsspecS);   //21
         dataESYP.add(ESYPexcessabsmastS);   //22
         dataESYP.add(ESYPlateentrysepcS);   //23
         dataESYP.add(ESPYlateentrymetS);   //24
         dataESYP.add(ESYPextencircspecS);   //25
         dataESYP.add(ESYPextencircmetS);   //26
         dataESYP.add(ESYPservprovided1S);   //27
         dataESYP.add(ESYPservprovider1S);   //28
         dataESYP.add(ESYPservproviderssan1S);   //29
         dataESYP.add(ESYPservfreqM1S);   //30
         dataESYP.add(ESYPservfreqD1S);   //31
         dataESYP.add(ESYPservprovided2S);   //32
         dataESYP.add(ESYPservprovider2S);   //33
         dataESYP.add(ESYPservproviderssan2S);   //34
         dataESYP.add(ESYPservfreqM2S);   //35
         dataESYP.add(ESYPservfreqD2S);   //36
         dataESYP.add(ESYPservprovided3S);   //37
         dataESYP.add(ESYPservprovider3S);   //38
         dataESYP.add(ESYPservproviderssan3S);   //39
         dataESYP.add(ESYPservfreqM3S);   //40
         dataESYP.add(ESYPservfreqD3S);   //41
         dataESYP.add(ESYPservprovided4S);   //42
         dataESYP.add(ESYPservprovider4S);   //43
         dataESYP.add(ESYPservproviderssan4S);   //44
         dataESYP.add(ESYPservfreqM4S);   //45
         dataESYP.add(ESYPservfreqD4S);   //46
         dataESYP.add(ESYPservprovided5S);   //47
         dataESYP.add(ESYPservprovider5S);   //48
         dataESYP.add(ESYPservproviderssan5S);   //49
         dataESYP.add(ESYPservfreqM5S);   //50
         dataESYP.add(ESYPservfreqD5S);   //51
         dataESYP.add(ESYPservprovided6S);   //52
         dataESYP.add(ESYPservprovider6S);   //53
         dataESYP.add(ESYPservproviderssan6S);   //54
         dataESYP.add(ESYPservfreqM6S);   //55
         dataESYP.add(ESYPservfreqD6S);   //56
         //data throw to print view
         sePrintESYP pp = new sePrintESYP(dataESYP);
         //user field
         Vector dataUsr = new Vector(1, 1);
         String userfield1S = makeString((String) this.jcmbbxUserField1.getSelectedItem());
         String userfield2S = makeString((String) this.jcmbbxUserField2.getSelectedItem());
         String userfield3S = makeString((String) this.jcmbbxUserField3.getSelectedItem());
         String userfield4S = makeString((String) this.jcmbbxUserField4.getSelectedItem());
         String userfield5S = makeString((String) this.jcmbbxUserField5.getSelectedItem());
         String userfield6S = makeString((String) this.jcmbbxUserField6.getSelectedItem());
         String userfield7S = makeString((String) this.jcmbbxUserField7.getSelectedItem());
         String userfield8S = makeString((String) this.jcmbbxUserField8.getSelectedItem());
         String userfield9S = makeString((String) this.jcmbbxUserField9.getSelectedItem());
         String userfield10S = makeString((String) this.jcmbbxUserField10.getSelectedItem());
         String userfield11S = makeString((String) this.jcmbbxUserField11.getSelectedItem());
         String userfield12S = makeString((String) this.jcmbbxUserField12.getSelectedItem());
         String userfield13S = makeString((String) this.jcmbbxUserField13.getSelectedItem());
         String userfield14S = makeString((String) this.jcmbbxUserField14.getSelectedItem());
         String userfield15S = makeString((String) this.jcmbbxUserField15.getSelectedItem());
         String userfield16S = makeString((String) this.jcmbbxUserField16.getSelectedItem());
         String userfield17S = makeString((String) this.jcmbbxUserField17.getSelectedItem());
         String userfield18S = makeString((String) this.jcmbbxUserField18.getSelectedItem());
         String userfield19S = makeString((String) this.jcmbbxUserField19.getSelectedItem());
         String userfield20S = makeString((String) this.jcmbbxUserField20.getSelectedItem());
         String usercommentsS = makeString(this.jtxtareaUserComments.getText());
         dataUsr.add(nameS);   //0
         dataUsr.add(userfield1S);   //1
         dataUsr.add(userfield2S);   //2
         dataUsr.add(userfield3S);   //3
         dataUsr.add(userfield4S);   //4
         dataUsr.add(userfield5S);   //5
         dataUsr.add(userfield6S);   //6
         dataUsr.add(userfield7S);   //7
         dataUsr.add(userfield8S);   //8
         dataUsr.add(userfield9S);   //9
         dataUsr.add(userfield10S);   //10
         dataUsr.add(userfield11S);   //11
         dataUsr.add(userfield12S);   //12
         dataUsr.add(userfield13S);   //13
         dataUsr.add(userfield14S);   //14
         dataUsr.add(userfield15S);   //15
         dataUsr.add(userfield16S);   //16
         dataUsr.add(userfield17S);   //17
         dataUsr.add(userfield18S);   //18
         dataUsr.add(userfield19S);   //19
         dataUsr.add(userfield20S);   //20
         dataUsr.add(usercommentsS);   //21
         //data throw to print view
         sePrintUsrFields pu = new sePrintUsrFields(dataUsr);
      } catch (Exception ex) {
         while (ex != null) {
            String message = "Exception:" + ex.getMessage();
            javax.swing.JOptionPane.showMessageDialog(null, message, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            ps.println(message);  // Print the message to the console.
            ex = null;  // Report the error only once.
         } // End while.
      } // End catch.
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
   }

} // End Class.
