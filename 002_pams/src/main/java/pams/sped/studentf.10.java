package pams.sped;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Observer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {

  private DefaultListModel lstmdlOtherRequestReasons;
  private DefaultListModel lstmdlEntitlements;
  private DefaultListModel lstmdlExtensionReason;
  private DefaultListModel lstmdlSecondaryExceptions;
  private DefaultListModel lstmdlMedicalImpairments;
  private DefaultListModel lstmdlIEParticipants;
  private DefaultListModel lstmdlIEPServices;
  private DefaultListModel lstmdlTesting;
  private DefaultListModel lstmdlIEPParticipants;
  private DefaultListModel lstmdlSEExitStatus;
  private DefaultListModel lstmdlESYPEligibility;
  private DefaultListModel lstmdlESYPAddSettings;
  private JLabel jlblLastName;
  private JComboBox jcmbbxTranscode;
  private JLabel jlblParentResLastName;
  private JLabel jlblParentResFirstName;
  private JLabel jlblParentResMiddleName;
  private JLabel jlblParentResSuffix;
  private JTextField jtxtfldParentResLastName;
  private JTextField jtxtfldParentResFirstName;
  private JTextField jtxtfldParentResMiddleName;
  private JTextField jtxtfldParentResSuffix;
  private JLabel jlblGradePlaceRequest;
  private JComboBox jcmbbxGradePlaceRequest;
  private JLabel jlblStudentDomLanguage;
  private JComboBox jcmbbxStudentDomLanguage;
  private JLabel jlblRequestReceiptDate;
  private JTextField jtxtfldRequestReceiptDate;
  private JLabel jlblRequestReason;
  private JComboBox jcmbbxRequestReason1;
  private JLabel jlblRequestSource;
  private JComboBox jcmbbxRequestSource;
  private JLabel jlblSupSupportRequestDate;
  private JTextField jtxtfldSupSupportRequestDate;
  private JLabel jlblOtherRequestReasons;
  private JList jlstOtherRequestReasons;
  private JLabel jlblHearScreenDate;
  private JTextField jtxtfldHearScreenDate;
  private JLabel jlblHearScreenResults;
  private JComboBox jcmbbxHearScreenResults;
  private JLabel jlblVisionScreenDate;
  private JTextField jtxtfldVisionScreenDate;
  private JLabel jlblVisionScreenResults;
  private JComboBox jcmbbxVisionScreenResults;
  private JLabel jlblSPLangScreenDate;
  private JTextField jtxtfldSPLangScreenDate;
  private JLabel jlblSPLangScreenResults;
  private JComboBox jcmbbxSPLangScreenResults;
  private JLabel jlblMotorScreenDate;
  private JTextField jtxtfldMotorScreenDate;
  private JLabel jlblMotorScreenResults;
  private JComboBox jcmbbxMotorScreenResults;
  private JLabel jlblHealthScreenDate;
  private JTextField jtxtfldHealthScreenDate;
  private JLabel jlblHealthScreenResults;
  private JComboBox jcmbbxHealthScreenResults;
  private JLabel jlblAsstTechScreenDate;
  private JTextField jtxtfldAsstTechScreenDate;
  private JLabel jlblAsstTechScreenResults;
  private JComboBox jcmbbxAsstTechScreenResults;
  private JLabel jlblScreenDecisionDate;
  private JTextField jtxtfldScreenDecisionDate;
  private JLabel jlblScreenDecisionCode;
  private JComboBox jcmbbxScreenDecisionCode;
  private JLabel jlblRequestPermissionDate;
  private JTextField jtxtfldRequestPermissionDate;
  private JLabel jlblDecisionDateInitEval;
  private JTextField jtxtfldDecisionDateInitEval;
  private JLabel jlblDecisionCodeInitEval;
  private JComboBox jcmbbxDecisionCodeInitEval;
  private JLabel jlblReEvalNoticeDate;
  private JTextField jtxtfldReEvalNoticeDate;
  private JLabel jlblReEvalReason;
  private JComboBox jcmbbxReEvalReason;
  private JLabel jlblEvalCoordinatorSSAN;
  private JTextField jtxtfldEvalCoordinatorSSAN;
  private JLabel jlblSurrogateParentNeeded;
  private JComboBox jcmbbxSurrogateParentNeeded;
  private JLabel jlblSurrogateParentAssignDate;
  private JTextField jtxtfldSurrogateParentAssignDate;
  private JLabel jlblSurrogateParentEndDate;
  private JTextField jtxtfldSurrogateParentEndDate;
  private JLabel jlblEntitlements;
  private JList jlstEntitlements;
  private JLabel jlblExtensionReason;
  private JList jlstExtensionReason;
  private JLabel jlblEvalType;
  private JComboBox jcmbbxEvalType;
  private JLabel jlblDateReportToSupervisor;
  private JTextField jtxtfldDateReportToSupervisor;
  private JLabel jlblDateParentInterp;
  private JTextField jtxtfldDateParentInterp;
  private JLabel jlblDateTeacherInterp;
  private JTextField jtxtfldDateTeacherInterp;
  private JList jlstIEParticipants;

  @Override
public void mouseEntered(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseExited(java.awt.event.MouseEvent e) {

  }

  public void mouseDragged(MouseEvent e) {
  }

  @Override
public void mousePressed(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseReleased(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseClicked(java.awt.event.MouseEvent e) {
    //if clicked on label, empty it!

    if(e.getSource() == jlblLastName)
      greyPopup();
    if(e.getSource() == jlblGradePlaceRequest)
      clearCombo(jcmbbxTranscode);
    if(e.getSource() == jlblGradePlaceRequest)
      clearCombo(jcmbbxGradePlaceRequest);
    if(e.getSource() == jlblStudentDomLanguage)
      clearCombo(jcmbbxStudentDomLanguage);
    if(e.getSource() == jlblRequestReason)
      clearCombo(jcmbbxRequestReason1);
    if(e.getSource() == jlblRequestSource)
      clearCombo(jcmbbxRequestSource);
    if(e.getSource() == jlblOtherRequestReasons)
      clearList(jlstOtherRequestReasons);
    if(e.getSource() == jlblHearScreenResults)
      clearCombo(jcmbbxHearScreenResults);
    if(e.getSource() == jlblVisionScreenResults)
      clearCombo(jcmbbxVisionScreenResults);
    if(e.getSource() == jlblSPLangScreenResults)
      clearCombo(jcmbbxSPLangScreenResults);
    if(e.getSource() == jlblMotorScreenResults)
      clearCombo(jcmbbxMotorScreenResults);
    if(e.getSource() == jlblHealthScreenResults)
      clearCombo(jcmbbxHealthScreenResults);
    if(e.getSource() == jlblAsstTechScreenResults)
      clearCombo(jcmbbxAsstTechScreenResults);
    if(e.getSource() == jlblScreenDecisionCode)
      clearCombo(jcmbbxScreenDecisionCode);
    if(e.getSource() == jlblDecisionCodeInitEval)
      clearCombo(jcmbbxDecisionCodeInitEval);
    if(e.getSource() == jlblReEvalReason)
      clearCombo(jcmbbxReEvalReason);
    if(e.getSource() == jlblSurrogateParentNeeded)
      clearCombo(jcmbbxSurrogateParentNeeded);
    if (e.getSource() == jlblEntitlements)
      clearList(jlstEntitlements);
    if (e.getSource() == jlblExtensionReason)
      clearList(jlstExtensionReason);
    if (e.getSource() == jlblEvalType)
      clearCombo(jcmbbxEvalType);

    if(e.getSource() == jlblTransferStudent)
      clearCombo(jcmbbxTransferStudent);
    if(e.getSource() == jlblQualifiesDeafBlind)
      clearCombo(jcmbbxQualifiesDeafBlind);
    if(e.getSource() == jlblPrimaryException)
      clearCombo(jcmbbxPrimaryException);
    if(e.getSource() == jlblSecondaryExceptions)
      clearList(jlstSecondaryExceptions);
    if(e.getSource() == jlblMedicalImpairments)
      clearList(jlstMedicalImpairments);
    if(e.getSource() == jlblIEParticipants)
      clearList(jlstIEParticipants);
    if(e.getSource() == jlblIEPType)
      clearCombo(jcmbbxIEPType);
    if(e.getSource() == jlblCurrentGradePlacement)
      clearCombo(jcmbbxCurrentGradePlacement);
    if(e.getSource() == jlblEnrollmentStatus)
      clearCombo(jcmbbxEnrollmentStatus);
    if(e.getSource() == jlblPlacementDetermination)
      clearCombo(jcmbbxPlacementDetermination);
    if(e.getSource() == jlblComBasedServices)
      clearCombo(jcmbbxComBasedServices);
    if(e.getSource() == jlblParentalDecisionPlacement)
      clearCombo(jcmbbxParentalDecisionPlacement);
    if(e.getSource() == jlblCurrentHomeBaseSchool)
      clearCombo(jcmbbxCurrentHomeBaseSchool);
    if(e.getSource() == jlblOtherSchoolAttending)
      clearText(jtxtfldOtherSchoolAttending);
    if(e.getSource() == jlblIEPServices)
      clearList(jlstIEPServices);
    if(e.getSource() == jlblTesting)
      clearList(jlstTesting);
    if(e.getSource() == jlblIEPParticipants)
      clearList(jlstIEPParticipants);
    if(e.getSource() == jlblAssessmentProgram)
      clearCombo(jcmbbxAssessmentProgram);
    if(e.getSource() == jlblAssessmentGradeR)
      clearCombo(jcmbbxAssessmentGradeR);
    if(e.getSource() == jlblAssessmentGradeM)
      clearCombo(jcmbbxAssessmentGradeM);
    if(e.getSource() == jlblServiceType)
      clearCombo(jcmbbxServiceType);
    if(e.getSource() == jlblIEPFreqDays)
      clearCombo(jcmbbxIEPFreqDays);
    if(e.getSource() == jlblIEPFreqMins)
      clearText(jtxtfldIEPFreqMins);
    if(e.getSource() == jlblSEServiceModel)
      clearCombo(jcmbbxSEServiceModel);
    if(e.getSource() == jlblInstrServiceAgency)
      clearCombo(jcmbbxInstrServiceAgency);
    if(e.getSource() == jlblInstrTerminationReason)
      clearCombo(jcmbbxInstrTerminationReason);
    if(e.getSource() == jlblCertofAchieve)
      clearCombo(jcmbbxCertofAchieve);
    if(e.getSource() == jlblSEExitReason)
      clearCombo(jcmbbxSEExitReason);
    if(e.getSource() == jlblSEExitStatus)
      clearList(jlstSEExitStatus);


    //services history
    if(e.getSource() == jlblSupServicesProvided1)
      clearCombo(jcmbbxSupServicesProvided1);
    if(e.getSource() == jlblSupServProviderCat1)
      clearCombo(jcmbbxSupServProviderCat1);
    if(e.getSource() == jlblSupServCat1)
      clearCombo(jcmbbxSupServCat1);
    if(e.getSource() == jlblSupServDeliveryOpt1)
      clearCombo(jcmbbxSupServDeliveryOpt1);
    if(e.getSource() == jlblSupServAgency1)
      clearCombo(jcmbbxSupServAgency1);
    if(e.getSource() == jlblSupServEndReason1)
      clearCombo(jcmbbxSupServEndReason1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxSupServFreqD1);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldSupServFreqM1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD1);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD2);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM2);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD3);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM3);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD4);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM4);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD5);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM5);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD6);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM6);



    if(e.getSource() == jlblSupServicesProvided2)
      clearCombo(jcmbbxSupServicesProvided2);
    if(e.getSource() == jlblSupServProviderCat2)
      clearCombo(jcmbbxSupServProviderCat2);
    if(e.getSource() == jlblSupServCat2)
      clearCombo(jcmbbxSupServCat2);
    if(e.getSource() == jlblSupServDeliveryOpt2)
      clearCombo(jcmbbxSupServDeliveryOpt2);
    if(e.getSource() == jlblSupServAgency2)
      clearCombo(jcmbbxSupServAgency2);
    if(e.getSource() == jlblSupServEndReason2)
      clearCombo(jcmbbxSupServEndReason2);
    if(e.getSource() == jlblSupServFreqD2)
      clearCombo(jcmbbxSupServFreqD2);
    if(e.getSource() == jlblSupServFreqM2)
      clearText(jtxtfldSupServFreqM2);

    if(e.getSource() == jlblSupServicesProvided3)
      clearCombo(jcmbbxSupServicesProvided3);
    if(e.getSource() == jlblSupServProviderCat3)
      clearCombo(jcmbbxSupServProviderCat3);
    if(e.getSource() == jlblSupServCat3)
      clearCombo(jcmbbxSupServCat3);
    if(e.getSource() == jlblSupServDeliveryOpt3)
      clearCombo(jcmbbxSupServDeliveryOpt3);
    if(e.getSource() == jlblSupServAgency3)
      clearCombo(jcmbbxSupServAgency3);
    if(e.getSource() == jlblSupServEndReason3)
      clearCombo(jcmbbxSupServEndReason3);
    if(e.getSource() == jlblSupServFreqD3)
      clearCombo(jcmbbxSupServFreqD3);
    if(e.getSource() == jlblSupServFreqM3)
      clearText(jtxtfldSupServFreqM3);

    if(e.getSource() == jlblSupServicesProvided4)
      clearCombo(jcmbbxSupServicesProvided4);
    if(e.getSource() == jlblSupServProviderCat4)
      clearCombo(jcmbbxSupServProviderCat4);
    if(e.getSource() == jlblSupServCat4)
      clearCombo(jcmbbxSupServCat4);
    if(e.getSource() == jlblSupServDeliveryOpt4)
      clearCombo(jcmbbxSupServDeliveryOpt4);
    if(e.getSource() == jlblSupServAgency4)
      clearCombo(jcmbbxSupServAgency4);
    if(e.getSource() == jlblSupServEndReason4)
      clearCombo(jcmbbxSupServEndReason4);
    if(e.getSource() == jlblSupServFreqD4)
      clearCombo(jcmbbxSupServFreqD4);
    if(e.getSource() == jlblSupServFreqM4)
      clearText(jtxtfldSupServFreqM4);

    if(e.getSource() == jlblSupServicesProvided5)
      clearCombo(jcmbbxSupServicesProvided5);
    if(e.getSource() == jlblSupServProviderCat5)
      clearCombo(jcmbbxSupServProviderCat5);
    if(e.getSource() == jlblSupServCat5)
      clearCombo(jcmbbxSupServCat5);
    if(e.getSource() == jlblSupServDeliveryOpt5)
      clearCombo(jcmbbxSupServDeliveryOpt5);
    if(e.getSource() == jlblSupServAgency5)
      clearCombo(jcmbbxSupServAgency5);
    if(e.getSource() == jlblSupServEndReason5)
      clearCombo(jcmbbxSupServEndReason5);
    if(e.getSource() == jlblSupServFreqD5)
      clearCombo(jcmbbxSupServFreqD5);
    if(e.getSource() == jlblSupServFreqM5)
      clearText(jtxtfldSupServFreqM5);

    if(e.getSource() == jlblSupServicesProvided6)
      clearCombo(jcmbbxSupServicesProvided6);
    if(e.getSource() == jlblSupServProviderCat6)
      clearCombo(jcmbbxSupServProviderCat6);
    if(e.getSource() == jlblSupServCat6)
      clearCombo(jcmbbxSupServCat6);
    if(e.getSource() == jlblSupServDeliveryOpt6)
      clearCombo(jcmbbxSupServDeliveryOpt6);
    if(e.getSource() == jlblSupServAgency6)
      clearCombo(jcmbbxSupServAgency6);
    if(e.getSource() == jlblSupServEndReason6)
      clearCombo(jcmbbxSupServEndReason6);
    if(e.getSource() == jlblSupServFreqD6)
      clearCombo(jcmbbxSupServFreqD6);
    if(e.getSource() == jlblSupServFreqM6)
      clearText(jtxtfldSupServFreqM6);




    if(e.getSource() == jlblESYPReferral)
      clearCombo(jcmbbxESYPReferral);
    if(e.getSource() == jlblESYPDecision)
      clearCombo(jcmbbxESYPDecision);
    if(e.getSource() == jlblESYPEligibility)
      clearList(jlstESYPEligibility);
    if(e.getSource() == jlblESYPTransportation)
      clearCombo(jcmbbxESYPTransportation);
    if(e.getSource() == jlblESYPExitReason)
      clearCombo(jcmbbxESYPExitReason);

    if(e.getSource() == jlblESYPSetting1)
      clearCombo(jcmbbxESYPSetting1);
    if(e.getSource() == jlblESYPAddSettings)
      clearList(jlstESYPAddSettings);

    if(e.getSource() == jlblESYPCompOne)
      clearCombo(jcmbbxESYPCompOne);
    if(e.getSource() == jlblESYPSelfInjuriousBehavior)
      clearCombo(jcmbbxESYPSelfInjuriousBehavior);

    if(e.getSource() == jlblESYPEmployment)
      clearCombo(jcmbbxESYPEmployment);


    if (e.getSource() == jlblESYPServiceProvided1)
      clearCombo(jcmbbxESYPServiceProvided1);
    if (e.getSource() == jlblESYPServProvider1)
      clearCombo(jcmbbxESYPServProvider1);
    if (e.getSource() == jlblESYPServiceProvided2)
      clearCombo(jcmbbxESYPServiceProvided2);
    if (e.getSource() == jlblESYPServProvider2)
      clearCombo(jcmbbxESYPServProvider2);
    if (e.getSource() == jlblESYPServiceProvided3)
      clearCombo(jcmbbxESYPServiceProvided3);
    if (e.getSource() == jlblESYPServProvider3)
      clearCombo(jcmbbxESYPServProvider3);
    if (e.getSource() == jlblESYPServiceProvided4)
      clearCombo(jcmbbxESYPServiceProvided4);
    if (e.getSource() == jlblESYPServProvider4)
      clearCombo(jcmbbxESYPServProvider4);
    if (e.getSource() == jlblESYPServiceProvided5)
      clearCombo(jcmbbxESYPServiceProvided5);
    if (e.getSource() == jlblESYPServProvider5)
      clearCombo(jcmbbxESYPServProvider5);
    if (e.getSource() == jlblESYPServiceProvided6)
      clearCombo(jcmbbxESYPServiceProvided6);
    if (e.getSource() == jlblESYPServProvider6)
      clearCombo(jcmbbxESYPServProvider6);



    if (e.getSource() == jlblUserField1) clearCombo(jcmbbxUserField1);
    if (e.getSource() == jlblUserField2) clearCombo(jcmbbxUserField2);
    if (e.getSource() == jlblUserField3) clearCombo(jcmbbxUserField3);
    if (e.getSource() == jlblUserField4) clearCombo(jcmbbxUserField4);
    if (e.getSource() == jlblUserField5) clearCombo(jcmbbxUserField5);
    if (e.getSource() == jlblUserField6) clearCombo(jcmbbxUserField6);
    if (e.getSource() == jlblUserField7) clearCombo(jcmbbxUserField7);
    if (e.getSource() == jlblUserField8) clearCombo(jcmbbxUserField8);
    if (e.getSource() == jlblUserField9) clearCombo(jcmbbxUserField9);
    if (e.getSource() == jlblUserField10) clearCombo(jcmbbxUserField10);
    if (e.getSource() == jlblUserField11) clearCombo(jcmbbxUserField11);
    if (e.getSource() == jlblUserField12) clearCombo(jcmbbxUserField12);
    if (e.getSource() == jlblUserField13) clearCombo(jcmbbxUserField13);
    if (e.getSource() == jlblUserField14) clearCombo(jcmbbxUserField14);
    if (e.getSource() == jlblUserField15) clearCombo(jcmbbxUserField15);
    if (e.getSource() == jlblUserField16) clearCombo(jcmbbxUserField16);
    if (e.getSource() == jlblUserField17) clearCombo(jcmbbxUserField17);
    if (e.getSource() == jlblUserField18) clearCombo(jcmbbxUserField18);
    if (e.getSource() == jlblUserField19) clearCombo(jcmbbxUserField19);
    if (e.getSource() == jlblUserField20) clearCombo(jcmbbxUserField20);




    if (e.getSource() == jlblParentResLastName) clearText(jtxtfldParentResLastName);
    if (e.getSource() == jlblParentResFirstName) clearText(jtxtfldParentResFirstName);
    if (e.getSource() == jlblParentResMiddleName) clearText(jtxtfldParentResMiddleName);
    if (e.getSource() == jlblParentResSuffix) clearText(jtxtfldParentResSuffix);
    if(e.getSource() == jlblRequestReceiptDate)
      clearText(jtxtfldRequestReceiptDate);
    if(e.getSource() == jlblSupSupportRequestDate)
      clearText(jtxtfldSupSupportRequestDate);
    if(e.getSource() == jlblHearScreenDate)
      clearText(jtxtfldHearScreenDate);
    if(e.getSource() == jlblVisionScreenDate)
      clearText(jtxtfldVisionScreenDate);
    if(e.getSource() == jlblSPLangScreenDate)
      clearText(jtxtfldSPLangScreenDate);
    if(e.getSource() == jlblMotorScreenDate)
      clearText(jtxtfldMotorScreenDate);
    if(e.getSource() == jlblHealthScreenDate)
      clearText(jtxtfldHealthScreenDate);
    if(e.getSource() == jlblAsstTechScreenDate)
      clearText(jtxtfldAsstTechScreenDate);
    if(e.getSource() == jlblScreenDecisionDate)
      clearText(jtxtfldScreenDecisionDate);
    if(e.getSource() == jlblRequestPermissionDate)
      clearText(jtxtfldRequestPermissionDate);
    if(e.getSource() == jlblDecisionDateInitEval)
      clearText(jtxtfldDecisionDateInitEval);
    if(e.getSource() == jlblReEvalNoticeDate)
      clearText(jtxtfldReEvalNoticeDate);
    if(e.getSource() == jlblEvalCoordinatorSSAN)
      clearText(jtxtfldEvalCoordinatorSSAN);
    if(e.getSource() == jlblSurrogateParentAssignDate)
      clearText(jtxtfldSurrogateParentAssignDate);
    if(e.getSource() == jlblSurrogateParentEndDate)
      clearText(jtxtfldSurrogateParentEndDate);
    if(e.getSource() == jlblDateReportToSupervisor)
      clearText(jtxtfldDateReportToSupervisor);
    if(e.getSource() == jlblDateParentInterp)
      clearText(jtxtfldDateParentInterp);
    if(e.getSource() == jlblDateTeacherInterp)
      clearText(jtxtfldDateTeacherInterp);
    if(e.getSource() == jlblIEPMeetDate)
      clearText(jtxtfldIEPMeetDate);
    if(e.getSource() == jlblParentSignsPlacementDate)
      clearText(jtxtfldParentSignsPlacementDate);
    if(e.getSource() == jlblIHPDate)
      clearText(jtxtfldIHPDate);
    if(e.getSource() == jlblBehaviorDate)
      clearText(jtxtfldBehaviorDate);

    if(e.getSource() == jlblInstrServiceStartDate)
      clearText(jtxtfldInstrServiceStartDate);
    if(e.getSource() == jlblServPlanDate)
      clearText(jtxtfldServPlanDate);
    if(e.getSource() == jlblIEPTeacherSSAN)
      clearText(jtxtfldIEPTeacherSSAN);
    if(e.getSource() == jlblInstrServiceEndedDate)
      clearText(jtxtfldInstrServiceEndedDate);
    if(e.getSource() == jlblSEExitDate)
      clearText(jtxtfldSEExitDate);



    if(e.getSource() == jlblSupServProviderSSAN1)
      clearText(jtxtfldSupServProviderSSAN1);
    if(e.getSource() == jlblSupServStartDate1)
      clearText(jtxtfldSupServStartDate1);
    if(e.getSource() == jlblSupServEndDate1)
      clearText(jtxtfldSupServEndDate1);

    if(e.getSource() == jlblSupServProviderSSAN2)
      clearText(jtxtfldSupServProviderSSAN2);
    if(e.getSource() == jlblSupServStartDate2)
      clearText(jtxtfldSupServStartDate2);
    if(e.getSource() == jlblSupServEndDate2)
      clearText(jtxtfldSupServEndDate2);

    if(e.getSource() == jlblSupServProviderSSAN3)
      clearText(jtxtfldSupServProviderSSAN3);
    if(e.getSource() == jlblSupServStartDate3)
      clearText(jtxtfldSupServStartDate3);
    if(e.getSource() == jlblSupServEndDate3)
      clearText(jtxtfldSupServEndDate3);

    if(e.getSource() == jlblSupServProviderSSAN4)
      clearText(jtxtfldSupServProviderSSAN4);
    if(e.getSource() == jlblSupServStartDate4)
      clearText(jtxtfldSupServStartDate4);
    if(e.getSource() == jlblSupServEndDate4)
      clearText(jtxtfldSupServEndDate4);

    if(e.getSource() == jlblSupServProviderSSAN5)
      clearText(jtxtfldSupServProviderSSAN5);
    if(e.getSource() == jlblSupServStartDate5)
      clearText(jtxtfldSupServStartDate5);
    if(e.getSource() == jlblSupServEndDate5)
      clearText(jtxtfldSupServEndDate5);

    if(e.getSource() == jlblSupServProviderSSAN6)
      clearText(jtxtfldSupServProviderSSAN6);
    if(e.getSource() == jlblSupServStartDate6)
      clearText(jtxtfldSupServStartDate6);
    if(e.getSource() == jlblSupServEndDate6)
      clearText(jtxtfldSupServEndDate6);


    if(e.getSource() == jlblESYPScreenDate)
      clearText(jtxtfldESYPScreenDate);
    if(e.getSource() == jlblESYPMeetDate)
      clearText(jtxtfldESYPMeetDate);
    if(e.getSource() == jlblESYPStartService)
      clearText(jtxtfldESYPStartService);
    if(e.getSource() == jlblESYPEndService)
      clearText(jtxtfldESYPEndService);

    if(e.getSource() == jlblESYPRegressionSpecified)
      clearText(jtxtfldESYPRegressionSpecified);
    if(e.getSource() == jlblESYPRegressionMet)
      clearText(jtxtfldESYPRegressionMet);

    if(e.getSource() == jlblESYPCompThreeSpecified)
      clearText(jtxtfldESYPCompThreeSpecified);
    if(e.getSource() == jlblESYPCompThreeMet)
      clearText(jtxtfldESYPCompThreeMet);

    if(e.getSource() == jlblESYPTransitionSpecified)
      clearText(jtxtfldESYPTransitionSpecified);
    if(e.getSource() == jlblESYPTransitionMet)
      clearText(jtxtfldESYPTransitionMet);

    if(e.getSource() == jlblESYPExcessAbsSpecified)
      clearText(jtxtfldESYPExcessAbsSpecified);
    if(e.getSource() == jlblESYPExcessAbsMastered)
      clearText(jtxtfldESYPExcessAbsMastered);

    if(e.getSource() == jlblESYPLateEntrySpecified)
      clearText(jtxtfldESYPLateEntrySpecified);
    if(e.getSource() == jlblESYPLateEntryMet)
      clearText(jtxtfldESYPLateEntryMet);

    if(e.getSource() == jlblESYPExtenCircumSpecified)
      clearText(jtxtfldESYPExtenCircumSpecified);
    if(e.getSource() == jlblESYPExtenCircumMet)
      clearText(jtxtfldESYPExtenCircumMet);


    if (e.getSource() == jlblESYPProviderSSAN1)
      clearText(jtxtfldESYPProviderSSAN1);
    if (e.getSource() == jlblESYPProviderSSAN2)
      clearText(jtxtfldESYPProviderSSAN2);
    if (e.getSource() == jlblESYPProviderSSAN3)
      clearText(jtxtfldESYPProviderSSAN3);
    if (e.getSource() == jlblESYPProviderSSAN4)
      clearText(jtxtfldESYPProviderSSAN4);
    if (e.getSource() == jlblESYPProviderSSAN5)
      clearText(jtxtfldESYPProviderSSAN5);
    if (e.getSource() == jlblESYPProviderSSAN6)
      clearText(jtxtfldESYPProviderSSAN6);







    int clickType = e.getClickCount();

    if(clickType > 1) {

      if(e.getSource() == jtxtfldEvalCoordinatorSSAN)
        pickSSN(jtxtfldEvalCoordinatorSSAN);
      if(e.getSource() == jtxtfldIEPTeacherSSAN)
        pickSSN(jtxtfldIEPTeacherSSAN);
      if(e.getSource() == jtxtfldSpecialEdTeacher1)
        pickSSN(jtxtfldSpecialEdTeacher1);
      if(e.getSource() == jtxtfldSpecialEdTeacher2)
        pickSSN(jtxtfldSpecialEdTeacher2);
      if(e.getSource() == jtxtfldSpecialEdTeacher3)
        pickSSN(jtxtfldSpecialEdTeacher3);
      if(e.getSource() == jtxtfldSpecialEdTeacher4)
        pickSSN(jtxtfldSpecialEdTeacher4);
      if(e.getSource() == jtxtfldSpecialEdTeacher5)
        pickSSN(jtxtfldSpecialEdTeacher5);
      if(e.getSource() == jtxtfldSpecialEdTeacher6)
        pickSSN(jtxtfldSpecialEdTeacher6);
      if(e.getSource() == jtxtfldSpecialEdTeacher7)
        pickSSN(jtxtfldSpecialEdTeacher7);
      if (e.getSource() == jtxtfldSupServProviderSSAN1)
        pickSSN(jtxtfldSupServProviderSSAN1);
      if (e.getSource() == jtxtfldSupServProviderSSAN2)
        pickSSN(jtxtfldSupServProviderSSAN2);
      if (e.getSource() == jtxtfldSupServProviderSSAN3)
        pickSSN(jtxtfldSupServProviderSSAN3);
      if (e.getSource() == jtxtfldSupServProviderSSAN4)
        pickSSN(jtxtfldSupServProviderSSAN4);
      if (e.getSource() == jtxtfldSupServProviderSSAN5)
        pickSSN(jtxtfldSupServProviderSSAN5);
      if (e.getSource() == jtxtfldSupServProviderSSAN6)
        pickSSN(jtxtfldSupServProviderSSAN6);
      if (e.getSource() == jtxtfldESYPProviderSSAN1)
        pickSSN(jtxtfldESYPProviderSSAN1);
      if (e.getSource() == jtxtfldESYPProviderSSAN2)
        pickSSN(jtxtfldESYPProviderSSAN2);
      if (e.getSource() == jtxtfldESYPProviderSSAN3)
        pickSSN(jtxtfldESYPProviderSSAN3);
      if (e.getSource() == jtxtfldESYPProviderSSAN4)
        pickSSN(jtxtfldESYPProviderSSAN4);
      if (e.getSource() == jtxtfldESYPProviderSSAN5)
        pickSSN(jtxtfldESYPProviderSSAN5);
      if (e.getSource() == jtxtfldESYPProviderSSAN6)
        pickSSN(jtxtfldESYPProviderSSAN6);

      if (e.getSource() == jlblOtherRequestReasons)
        exposeList(jlstOtherRequestReasons, lstmdlOtherRequestReasons, jlblOtherRequestReasons);
      if (e.getSource() == jlblEntitlements)
        exposeList(jlstEntitlements, lstmdlEntitlements, jlblEntitlements);
      if (e.getSource() == jlblExtensionReason)
        exposeList(jlstExtensionReason, lstmdlExtensionReason, jlblExtensionReason);


      if (e.getSource() == jlblSecondaryExceptions)
        exposeList(jlstSecondaryExceptions, lstmdlSecondaryExceptions, jlblSecondaryExceptions);
      if (e.getSource() == jlblMedicalImpairments)
        exposeList(jlstMedicalImpairments, lstmdlMedicalImpairments, jlblMedicalImpairments);
      if (e.getSource() == jlblIEParticipants)
        exposeList(jlstIEParticipants, lstmdlIEParticipants, jlblIEParticipants);
      if (e.getSource() == jlblIEPServices)
        exposeList(jlstIEPServices, lstmdlIEPServices, jlblIEPServices);
      if (e.getSource() == jlblTesting)
        exposeList(jlstTesting, lstmdlTesting, jlblTesting);
      if (e.getSource() == jlblIEPParticipants)
        exposeList(jlstIEPParticipants, lstmdlIEPParticipants, jlblIEPParticipants);
      if (e.getSource() == jlblSEExitStatus)
        exposeList(jlstSEExitStatus, lstmdlSEExitStatus, jlblSEExitStatus);

      if(e.getSource() == jlblESYPEligibility)
        exposeList(jlstESYPEligibility, lstmdlESYPEligibility, jlblESYPEligibility);
      if(e.getSource() == jlblESYPAddSettings)
        exposeList(jlstESYPAddSettings, lstmdlESYPAddSettings, jlblESYPAddSettings);





      if(e.getSource() == jtxtfldRequestReceiptDate)
        showDate(jtxtfldRequestReceiptDate);
      if(e.getSource() == jtxtfldSupSupportRequestDate)
        showDate(jtxtfldSupSupportRequestDate);
      if(e.getSource() == jtxtfldHearScreenDate)
        showDate(jtxtfldHearScreenDate);
      if(e.getSource() == jtxtfldVisionScreenDate)
        showDate(jtxtfldVisionScreenDate);
      if(e.getSource() == jtxtfldSPLangScreenDate)
        showDate(jtxtfldSPLangScreenDate);
      if(e.getSource() == jtxtfldMotorScreenDate)
        showDate(jtxtfldMotorScreenDate);
      if(e.getSource() == jtxtfldHealthScreenDate)
        showDate(jtxtfldHealthScreenDate);
      if(e.getSource() == jtxtfldAsstTechScreenDate)
        showDate(jtxtfldAsstTechScreenDate);
      if(e.getSource() == jtxtfldScreenDecisionDate)
        showDate(jtxtfldScreenDecisionDate);
      if(e.getSource() == jtxtfldRequestPermissionDate)
        showDate(jtxtfldRequestPermissionDate);
      if(e.getSource() == jtxtfldDecisionDateInitEval)
        showDate(jtxtfldDecisionDateInitEval);
      if(e.getSource() == jtxtfldReEvalNoticeDate)
        showDate(jtxtfldReEvalNoticeDate);
      if(e.getSource() == jtxtfldSurrogateParentAssignDate)
        showDate(jtxtfldSurrogateParentAssignDate);
      if(e.getSource() == jtxtfldSurrogateParentEndDate)
        showDate(jtxtfldSurrogateParentEndDate);
      if(e.getSource() == jtxtfldDateReportToSupervisor)
        showDate(jtxtfldDateReportToSupervisor);
      if(e.getSource() == jtxtfldDateParentInterp)
        showDate(jtxtfldDateParentInterp);
      if(e.getSource() == jtxtfldDateTeacherInterp)
        showDate(jtxtfldDateTeacherInterp);

      if(e.getSource() == jtxtfldIEPMeetDate)
        showDate(jtxtfldIEPMeetDate);
      if(e.getSource() == jtxtfldParentSignsPlacementDate)
        showDate(jtxtfldParentSignsPlacementDate);

      if(e.getSource() == jtxtfldIHPDate)
        showDate(jtxtfldIHPDate);

      if(e.getSource() == jtxtfldBehaviorDate)
        showDate(jtxtfldBehaviorDate);

      if(e.getSource() == jtxtfldInstrServiceStartDate)
        showDate(jtxtfldInstrServiceStartDate);

      if(e.getSource() == jtxtfldServPlanDate)
        showDate(jtxtfldServPlanDate);

      if(e.getSource() == jtxtfldInstrServiceEndedDate)
        showDate(jtxtfldInstrServiceEndedDate);

      if(e.getSource() == jtxtfldSEExitDate)
        showDate(jtxtfldSEExitDate);

      if(e.getSource() == jtxtfldSupServStartDate1)
        showDate(jtxtfldSupServStartDate1);

      if(e.getSource() == jtxtfldSupServEndDate1)
        showDate(jtxtfldSupServEndDate1);

      if(e.getSource() == jtxtfldSupServStartDate2)
        showDate(jtxtfldSupServStartDate2);

      if(e.getSource() == jtxtfldSupServEndDate2)
        showDate(jtxtfldSupServEndDate2);

      if(e.getSource() == jtxtfldSupServStartDate3)
        showDate(jtxtfldSupServStartDate3);

      if(e.getSource() == jtxtfldSupServEndDate3)
        showDate(jtxtfldSupServEndDate3);

      if(e.getSource() == jtxtfldSupServStartDate4)
        showDate(jtxtfldSupServStartDate4);

      if(e.getSource() == jtxtfldSupServEndDate4)
        showDate(jtxtfldSupServEndDate4);

      if(e.getSource() == jtxtfldSupServStartDate5)
        showDate(jtxtfldSupServStartDate5);

      if(e.getSource() == jtxtfldSupServEndDate5)
        showDate(jtxtfldSupServEndDate5);

      if(e.getSource() == jtxtfldSupServStartDate6)
        showDate(jtxtfldSupServStartDate6);

      if(e.getSource() == jtxtfldSupServEndDate6)
        showDate(jtxtfldSupServEndDate6);


      if(e.getSource() == jtxtfldESYPScreenDate)
        showDate(jtxtfldESYPScreenDate);
      if(e.getSource() == jtxtfldESYPMeetDate)
        showDate(jtxtfldESYPMeetDate);
      if(e.getSource() == jtxtfldESYPStartService)
        showDate(jtxtfldESYPStartService);
      if(e.getSource() == jtxtfldESYPEndService)
        showDate(jtxtfldESYPEndService);

      if(e.getSource() == jtxtfldAsOfDate)
        showDate(jtxtfldAsOfDate);
    }
  }



}
