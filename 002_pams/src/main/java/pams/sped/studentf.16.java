package pams.sped;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.SingleRowTabbedPane;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {

  private SingleRowTabbedPane jtbdpnStudentInfo;
  private JPanel jpnlEvaluation;
  private JPanel jpnlPreEval;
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
  private JScrollPane jscrlpnEntitlements;
  private JList jlstEntitlements;
  private JLabel jlblExtensionReason;
  private JScrollPane jscrlpnExtensionReason;
  private JList jlstExtensionReason;
  private JPanel jpnlEval;
  private JLabel jlblEvalType;
  private JComboBox jcmbbxEvalType;
  private JLabel jlblDateReportToSupervisor;
  private JTextField jtxtfldDateReportToSupervisor;
  private JLabel jlblDateParentInterp;
  private JTextField jtxtfldDateParentInterp;
  private JLabel jlblDateTeacherInterp;
  private JTextField jtxtfldDateTeacherInterp;
  private JLabel jlblTransferStudent;
  private JComboBox jcmbbxTransferStudent;
  private JLabel jlblQualifiesDeafBlind;
  private JComboBox jcmbbxQualifiesDeafBlind;
  private JLabel jlblPrimaryException;
  private JComboBox jcmbbxPrimaryException;
  private JLabel jlblSecondaryExceptions;
  private JScrollPane jscrlpnSecondaryExceptions;
  private JList jlstSecondaryExceptions;
  private JLabel jlblMedicalImpairments;
  private JScrollPane jscrlpnMedicalImpairments;
  private JList jlstMedicalImpairments;
  private JLabel jlblIEParticipants;
  private JScrollPane jscrlpnIEParticipants;
  private JList jlstIEParticipants;
  private JPanel jpnlIEP;
  private JPanel jpnlIEPPlacement;
  private JLabel jlblIEPType;
  private JComboBox jcmbbxIEPType;
  private JLabel jlblIEPMeetDate;
  private JTextField jtxtfldIEPMeetDate;
  private JLabel jlblCurrentGradePlacement;
  private JComboBox jcmbbxCurrentGradePlacement;
  private JLabel jlblEnrollmentStatus;
  private JComboBox jcmbbxEnrollmentStatus;
  private JLabel jlblPlacementDetermination;
  private JComboBox jcmbbxPlacementDetermination;
  private JLabel jlblComBasedServices;
  private JComboBox jcmbbxComBasedServices;
  private JLabel jlblParentalDecisionPlacement;
  private JComboBox jcmbbxParentalDecisionPlacement;
  private JLabel jlblParentSignsPlacementDate;
  private JLabel jlblIHPDate;
  private JLabel jlblBehaviorDate;
  private JTextField jtxtfldParentSignsPlacementDate;
  private JTextField jtxtfldIHPDate;
  private JTextField jtxtfldBehaviorDate;
  private JLabel jlblCurrentHomeBaseSchool;
  private JComboBox jcmbbxCurrentHomeBaseSchool;
  private JLabel jlblOtherSchoolAttending;
  private JTextField jtxtfldOtherSchoolAttending;
  private JLabel jlblIEPServices;
  private JScrollPane jscrlpnIEPServices;
  private JList jlstTesting;
  private JLabel jlblTesting;
  private JScrollPane jscrlpnTesting;
  private JList jlstIEPServices;
  private JLabel jlblIEPParticipants;
  private JScrollPane jscrlpnIEPParticipants;
  private JList jlstIEPParticipants;
  private JLabel jlblAssessmentProgram;
  private JComboBox jcmbbxAssessmentProgram;
  private JLabel jlblAssessmentGradeR;
  private JComboBox jcmbbxAssessmentGradeR;
  private JLabel jlblAssessmentGradeM;
  private JComboBox jcmbbxAssessmentGradeM;
  private JPanel jpnlInstructionalInfo;
  private JLabel jlblInstrServiceStartDate;
  private JTextField jtxtfldInstrServiceStartDate;
  private JLabel jlblSEServiceModel;
  private JComboBox jcmbbxSEServiceModel;

  private void makeEvaluationPanel() {

    // **********************************
    // ************* pnEVal *************
    // **********************************
    jpnlEvaluation.setLayout(new GridLayout(2, 1));
    
    // **********************************
    // *********** PreEValuation **********
    // **********************************
    jpnlPreEval.setLayout(new GridLayout(6, 4));
    jpnlPreEval.setBorder(new TitledBorder(new EtchedBorder(), "Pre-Evaluation", 4, 2, new Font("Dialog", 0, 11), Color.black));
    
    jlblRequestPermissionDate.setText("Request Date for Permission for IE");
    jpnlPreEval.add(jlblRequestPermissionDate);
    jpnlPreEval.add(jtxtfldRequestPermissionDate);
    
    jlblDecisionDateInitEval.setText("Decision Date Initial Eval.");
    jpnlPreEval.add(jlblDecisionDateInitEval);
    jpnlPreEval.add(jtxtfldDecisionDateInitEval);
    
    jlblDecisionCodeInitEval.setText("Initial Evaluation Decision");
    jpnlPreEval.add(jlblDecisionCodeInitEval);
    jpnlPreEval.add(jcmbbxDecisionCodeInitEval);
    
    jlblReEvalNoticeDate.setText("Date Notice Sent for Reeval.");
    jpnlPreEval.add(jlblReEvalNoticeDate);
    jpnlPreEval.add(jtxtfldReEvalNoticeDate);
    
    jlblReEvalReason.setText("Reevaluation Reason");
    jpnlPreEval.add(jlblReEvalReason);
    jpnlPreEval.add(jcmbbxReEvalReason);
    
    jlblEvalCoordinatorSSAN.setText("Eval. Coordinator's SSAN");
    jpnlPreEval.add(jlblEvalCoordinatorSSAN);
    jpnlPreEval.add(jtxtfldEvalCoordinatorSSAN);
    
    jlblSurrogateParentNeeded.setText("Surrogate Parent Needed");
    jpnlPreEval.add(jlblSurrogateParentNeeded);
    jpnlPreEval.add(jcmbbxSurrogateParentNeeded);
    
    jlblSurrogateParentAssignDate.setText("Sur. Parent Assign Date");
    jpnlPreEval.add(jlblSurrogateParentAssignDate);
    jpnlPreEval.add(jtxtfldSurrogateParentAssignDate);
    
    jlblSurrogateParentEndDate.setText("Sur. Parent End Date");
    jpnlPreEval.add(jlblSurrogateParentEndDate);
    jpnlPreEval.add(jtxtfldSurrogateParentEndDate);  
    
    jlblEntitlements.setText("Entitlements");
    jpnlPreEval.add(jlblEntitlements);   
    jscrlpnEntitlements.setViewportView(jlstEntitlements);
    jpnlPreEval.add(jscrlpnEntitlements);
   
    jlblExtensionReason.setText("Extension Reasons");
    jpnlPreEval.add(jlblExtensionReason);   
    jscrlpnExtensionReason.setViewportView(jlstExtensionReason);
    jpnlPreEval.add(jscrlpnExtensionReason);
    
    jpnlEvaluation.add(jpnlPreEval);
    
    // **********************************
    // *********** Evaluation ***********
    // **********************************
    
    jpnlEval.setLayout(new GridLayout(5, 4));
    jpnlEval.setBorder(new TitledBorder(new EtchedBorder(), "Individual Evaluation", 4, 2, new Font("Dialog", 0, 11), Color.black));

    jlblEvalType.setText("Evaluation Type");
    jpnlEval.add(jlblEvalType);
    jpnlEval.add(jcmbbxEvalType);
    
    jlblDateReportToSupervisor.setText("Date Report to Supervisor");
    jpnlEval.add(jlblDateReportToSupervisor);
    jpnlEval.add(jtxtfldDateReportToSupervisor);
    
    jlblDateParentInterp.setText("Date Interpretation Offered to Parent");
    jpnlEval.add(jlblDateParentInterp);
    jpnlEval.add(jtxtfldDateParentInterp);
    
    jlblDateTeacherInterp.setText("Date Interpretation to Teacher");
    jpnlEval.add(jlblDateTeacherInterp);
    jpnlEval.add(jtxtfldDateTeacherInterp);
    
    jlblTransferStudent.setText("Transfer Student");
    jpnlEval.add(jlblTransferStudent);
    jpnlEval.add(jcmbbxTransferStudent);

    jlblQualifiesDeafBlind.setText("Deaf/Blind Registry ");
    jpnlEval.add(jlblQualifiesDeafBlind);
    jpnlEval.add(jcmbbxQualifiesDeafBlind);
    
    jlblPrimaryException.setText("Primary Exceptionality");
    jpnlEval.add(jlblPrimaryException);
    jpnlEval.add(jcmbbxPrimaryException);
    
    jlblSecondaryExceptions.setText("Secondary Exceptionalities");
    jpnlEval.add(jlblSecondaryExceptions);
    jscrlpnSecondaryExceptions.setViewportView(jlstSecondaryExceptions);
    jpnlEval.add(jscrlpnSecondaryExceptions);  

    jlblMedicalImpairments.setText("Medical Impairments");
    jpnlEval.add(jlblMedicalImpairments);
    jscrlpnMedicalImpairments.setViewportView(jlstMedicalImpairments);
    jpnlEval.add(jscrlpnMedicalImpairments);
    
    jlblIEParticipants.setText("Evaluation Participants");
    jpnlEval.add(jlblIEParticipants);
    jscrlpnIEParticipants.setViewportView(jlstIEParticipants);
    jpnlEval.add(jscrlpnIEParticipants);
    jpnlEvaluation.add(jpnlEval);

     jtbdpnStudentInfo.addTab("Evaluation",jpnlEvaluation);

  }
  
   // ****************************************
   // **************** pnIEP  ****************
   // ****************************************
  private void makeIEPPanel() {
   
    int iepHt = this.ScreenHeight;
    int top = (int) (3.5 * iepHt) / 12;
    int bottom = 7 * iepHt / 12;

    jpnlIEP.setLayout(new GridLayout(2, 1));
   
    // ***************************************
    // ************** Placement  *************
    // ****************************************
    jpnlIEPPlacement.setLayout(new GridLayout(9, 4));
    jpnlIEPPlacement.setBorder(new TitledBorder(new EtchedBorder(), "IEP", 4, 2, new Font("Dialog", 0, 11), Color.black));
 
    jlblIEPType.setText("IEP Type");
    jpnlIEPPlacement.add(jlblIEPType);
    jpnlIEPPlacement.add(jcmbbxIEPType);
    
    jlblIEPMeetDate.setText("IEP Committee Meet Date");
    jpnlIEPPlacement.add(jlblIEPMeetDate);
    jpnlIEPPlacement.add(jtxtfldIEPMeetDate);

    jlblCurrentGradePlacement.setText("Current Grade Placement");
    jpnlIEPPlacement.add(jlblCurrentGradePlacement);
    jpnlIEPPlacement.add(jcmbbxCurrentGradePlacement);
    
    jlblEnrollmentStatus.setText("Enrollment Status");
    jpnlIEPPlacement.add(jlblEnrollmentStatus);
    jpnlIEPPlacement.add(jcmbbxEnrollmentStatus);
    
    jlblPlacementDetermination.setText("Placement/Service Determination");
    jpnlIEPPlacement.add(jlblPlacementDetermination);
    jpnlIEPPlacement.add(jcmbbxPlacementDetermination);
    
    jlblComBasedServices.setText("Community Based Services");
    jpnlIEPPlacement.add(jlblComBasedServices);
    jpnlIEPPlacement.add(jcmbbxComBasedServices);
    
    jlblParentalDecisionPlacement.setText("Parental Decision");
    jpnlIEPPlacement.add(jlblParentalDecisionPlacement);
    jpnlIEPPlacement.add(jcmbbxParentalDecisionPlacement);
    
    jlblParentSignsPlacementDate.setText("Parent Signs Placement Date");
    jpnlIEPPlacement.add(jlblParentSignsPlacementDate);
    jpnlIEPPlacement.add(jtxtfldParentSignsPlacementDate);
    
    jlblCurrentHomeBaseSchool.setText("Current Home Base School");
    jpnlIEPPlacement.add(jlblCurrentHomeBaseSchool);
    jpnlIEPPlacement.add(jcmbbxCurrentHomeBaseSchool);
    
    jlblOtherSchoolAttending.setText("Other School Attending");
    jpnlIEPPlacement.add(jlblOtherSchoolAttending);
    jpnlIEPPlacement.add(jtxtfldOtherSchoolAttending);    
    
    jlblIEPServices.setText("IEP Services");
    jpnlIEPPlacement.add(jlblIEPServices);
    jscrlpnIEPServices.setViewportView(jlstIEPServices);
    jpnlIEPPlacement.add(jscrlpnIEPServices);
    
    jlblIEPParticipants.setText("IEP Participants");
    jpnlIEPPlacement.add(jlblIEPParticipants);
    jscrlpnIEPParticipants.setViewportView(jlstIEPParticipants);
    jpnlIEPPlacement.add(jscrlpnIEPParticipants); 
    jlblAssessmentProgram.setText("Assessment Program");
    jpnlIEPPlacement.add(jlblAssessmentProgram);  
 
    jpnlIEPPlacement.add(jcmbbxAssessmentProgram); 
    jlblAssessmentGradeR.setText("Reading/Lang. Assess. Grade");
    jpnlIEPPlacement.add(jlblAssessmentGradeR); 
    
    jpnlIEPPlacement.add(jcmbbxAssessmentGradeR);
    jlblTesting.setText("Testing Accommodations");
    jpnlIEPPlacement.add(jlblTesting);
    
    jscrlpnTesting.setViewportView(jlstTesting);
    jpnlIEPPlacement.add(jscrlpnTesting);    
    jlblAssessmentGradeM.setText("Math Assess. Grade");
    jpnlIEPPlacement.add(jlblAssessmentGradeM); 
 
    jpnlIEPPlacement.add(jcmbbxAssessmentGradeM);
    jlblIHPDate.setText("Health Care Plan Date");
    jpnlIEPPlacement.add(jlblIHPDate);
    
    jpnlIEPPlacement.add(jtxtfldIHPDate);
    jlblBehaviorDate.setText("Behavior Plan Date");
    jpnlIEPPlacement.add(jlblBehaviorDate); 
    
    jpnlIEPPlacement.add(jtxtfldBehaviorDate);
    
    // **************************************
    // ******* Instructional Info. **********
    // **************************************

    // Instructional Info. Panel 
    jpnlInstructionalInfo.setLayout(new GridLayout(11, 4));
    jpnlInstructionalInfo.setBorder(new TitledBorder(new EtchedBorder(), "Instructional Services/ Exit Information", 4, 2, new Font("Dialog", 0, 11), Color.black));
   
    jlblInstrServiceStartDate.setText("Service Start Date");
    jpnlInstructionalInfo.add(jlblInstrServiceStartDate);
    jpnlInstructionalInfo.add(jtxtfldInstrServiceStartDate);
    
    jlblSEServiceModel.setText("Service Model");
    jpnlInstructionalInfo.add(jlblSEServiceModel);
    jpnlInstructionalInfo.add(jcmbbxSEServiceModel);    
    
    jlblInstrServiceAgency.setText("Service Agency");
    jpnlInstructionalInfo.add(jlblInstrServiceAgency);
    jpnlInstructionalInfo.add(jcmbbxInstrServiceAgency);
    
    jlblServPlanDate.setText("Services Plan  Date");
    jpnlInstructionalInfo.add(jlblServPlanDate);
    jpnlInstructionalInfo.add(jtxtfldServPlanDate);
    
    jlblIEPTeacherSSAN.setText("IEP/SP Teacher SSAN");
    jpnlInstructionalInfo.add(jlblIEPTeacherSSAN);
    jpnlInstructionalInfo.add(jtxtfldIEPTeacherSSAN);
    
    jlblServPlanPlacement.setText("Services Plan Placement");
    jpnlInstructionalInfo.add(jlblServPlanPlacement);
    jpnlInstructionalInfo.add(jcmbbxServPlanPlacement);
    
    jlblIEPFreqMins.setText("Frequency Min/Day");
    jpnlInstructionalInfo.add(jlblIEPFreqMins);
    jpnlInstructionalInfo.add(jtxtfldIEPFreqMins);
    
    jlblServiceType.setText("Services Plan Type");
    jpnlInstructionalInfo.add(jlblServiceType);
    jpnlInstructionalInfo.add(jcmbbxServiceType);
    
    jlblIEPFreqDays.setText("Frequency Days/Week");
    jpnlInstructionalInfo.add(jlblIEPFreqDays);
    jpnlInstructionalInfo.add(jcmbbxIEPFreqDays);

    jpnlInstructionalInfo.add(new JLabel(""));
    jpnlInstructionalInfo.add(new JLabel(""));

    jlblInstrServiceEndedDate.setText("Service End Date");
    jpnlInstructionalInfo.add(jlblInstrServiceEndedDate);
    jpnlInstructionalInfo.add(jtxtfldInstrServiceEndedDate);

    jlblInstrTerminationReason.setText("Reason Services Ended");
    jpnlInstructionalInfo.add(jlblInstrTerminationReason);
    jpnlInstructionalInfo.add(jcmbbxInstrTerminationReason);

    jlblSpecialEdTeachers.setText("Special Ed. Teacher SSAN");
    jpnlInstructionalInfo.add(jlblSpecialEdTeachers);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher1);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher2);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher3);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher4);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher5);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher6);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher7);
    jlblCertofAchieve.setText("Eligible for Cert. of Achievement");
    jpnlInstructionalInfo.add(jlblCertofAchieve);
    jpnlInstructionalInfo.add(jcmbbxCertofAchieve);

    jlblSEExitDate.setText("Exit Date from SE");
    jpnlInstructionalInfo.add(jlblSEExitDate);
    jpnlInstructionalInfo.add(jtxtfldSEExitDate);

    jlblSEExitReason.setText("Exit Reason");
    jpnlInstructionalInfo.add(jlblSEExitReason);
    jpnlInstructionalInfo.add(jcmbbxSEExitReason);

    jlblSEExitStatus.setText("Exit Status");
    jpnlInstructionalInfo.add(jlblSEExitStatus);
    jscrlpnSEExitStatus.setViewportView(jlstSEExitStatus);
    jpnlInstructionalInfo.add(jscrlpnSEExitStatus);

    jlblReleaseJurisdiction.setText("Release Student Jurisdiction");
    jpnlInstructionalInfo.add(jlblReleaseJurisdiction);
    jcboxRelease.setText("");
    jpnlInstructionalInfo.add(jcboxRelease);

    jlblJurisdictionReleased.setText("Jurisdiction Released on: ");
    jpnlInstructionalInfo.add(jlblJurisdictionReleased);
    jlblJurisdictionReleasedDate.setText("");
    jpnlInstructionalInfo.add(jlblJurisdictionReleasedDate);

    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
 
    // add Placement and Instructional Panels to IEP Panel
    jpnlIEP.add(jpnlIEPPlacement);
    jpnlIEP.add(jpnlInstructionalInfo);

    // ********* Set up JscrollPane for IEP Panel ************* 
    jscrlpnIep.setViewportView(jpnlIEP);
    jtbdpnStudentInfo.addTab("IEP", jscrlpnIep);
  }
 
}
