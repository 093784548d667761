package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Observer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.SingleRowTabbedPane;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
    //this is a frame to display all the information of student referred to special education
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private DefaultListModel lstmdlOtherRequestReasons, lstmdlEntitlements, lstmdlExtensionReason;//referral
    private DefaultListModel lstmdlSecondaryExceptions, lstmdlMedicalImpairments, lstmdlIEParticipants;//eval
    private DefaultListModel lstmdlIEPServices, lstmdlTesting, lstmdlIEPParticipants, lstmdlSEExitStatus;//iep
    private DefaultListModel lstmdlESYPEligibility, lstmdlESYPAddSettings;
    private SingleRowTabbedPane jtbdpnStudentInfo;//main tabbed panel with different tabs
    private JPanel jpnlHeader;//top header panel
    private JLabel jlblRenote, jlblEval, jlblIep;
    private JPanel jpnlDemo;//demographic information
    private JPanel jpnlName;
    private JLabel jlblLastName, jlblFirstName, jlblMiddleName, jlblSuffixName;
    private JTextField jtxtfldLastName, jtxtfldFirstName, jtxtfldMiddleName, jtxtfldSuffixName;
    private JLabel jlblStudentID;
    private JTextField jtxtfldStudentID;
    private JLabel jlblSSAN;
    private JTextField jtxtfldSSAN;
    private JRadioButton jrdbtnMale, jrdbtnFemale;
    private JLabel jlblStateIDNum;
    private JTextField jtxtfldStateIDNum;
    private JLabel jlblRace;
    private JTextField jtxtfldRace;
    private JLabel jlblRevStateIDNum;
    private JTextField jtxtfldRevStateIDNum;
    private JLabel jlblHomeLanguage;
    private JTextField jtxtfldHomeLanguage;
    private JLabel jlblLocalIDNum;
    private JTextField jtxtfldLocalID;
    private JLabel jlblHomeSchool;//home school name
    private JTextField jtxtfldHomeSchool;
    private JLabel jlblSchoolJurisdiction;
    private JTextField jtxtfldSchoolJurisdiction;
    private JLabel jlblResidenceParish;
    private JTextField jtxtfldResidenceParish;
    private JPanel jPanel2;
    private JPanel jpnlBirth;
    private JLabel jlblBirthDate, jlblBirthCity, jlblBirthCertificate;
    private JTextField jtxtfldBirthDate, jtxtfldBirthCity, jtxtfldBirthCertificate;
    private JLabel jlblBirthCounty, jlblBirthCertVerifier, jlblBirthState;
    private JTextField jtxtfldBirthCounty, jtxtfldBirthCertVerifier, jtxtfldBirthState;
    private JPanel jpnlEntryLeave;
    private JLabel jlblEntryDate, jlblEntryCode, jlblLeaveDate, jlblLeaveCode;
    private JTextField jtxtfldEntryDate, jtxtfldEntryCode, jtxtfldLeaveDate, jtxtfldLeaveCode;
    private JLabel jlblGrade, jlblStuYear, jlblLastUpdate;
    private JTextField jtxtfldGrade, jtxtfldStuYear, jtxtfldLastUpdate;
    private JPanel jpnlTransmit;
    private JLabel jlblTranscode;
    private JComboBox jcmbbxTranscode;
    private JLabel jlblSent;
    private JTextField jtxtfldSent;
    private JLabel jlblSaveDate, jlblTransDate;
    private JTextField jtxtfldSaveDate, jtxtfldTransDate;
    private JLabel jlblESYPTrans;//transportation level for ESYP students
    private JTextField jtxtfldESYPTrans;
    private JLabel jlblRecnum;
    private JTextField jtxtfldRecnum;
    private JPanel jpnlStuParent;
    private JPanel jpnlParent;//parent information
    private JLabel jlblParentTitle, jlblParentLastName, jlblParentFirstName, jlblParentMiddleName, jlblParentSuffix;
    private JTextField jtxtfldParentTitle, jtxtfldParentLastName, jtxtfldParentFirstName, jtxtfldParentMiddleName, jtxtfldParentSuffix;
    private JLabel jlblParentRelation;
    private JTextField jtxtfldParentRelation;
    private JLabel jlblParentParish;

    private void initComponents() {//GEN-BEGIN:initComponents
        translateCodes();//fill all the drop down lists with codes
        displayf = new SimpleDateFormat("MM/dd/yyyy");
        pgf = new SimpleDateFormat("yyyy-MM-dd");
        jtbdpnStudentInfo = new SingleRowTabbedPane(4, 4);
        jpnlHeader = new JPanel();
        jlblRenote = new JLabel();
        jlblEval = new JLabel();
        jlblIep = new JLabel();
        jpnlDemo = new JPanel();
        jpnlName = new JPanel();
        jlblLastName = new JLabel();
        jlblFirstName = new JLabel();
        jlblMiddleName = new JLabel();
        jlblSuffixName = new JLabel();
        jtxtfldLastName = new JTextField();
        jtxtfldFirstName = new JTextField();
        jtxtfldMiddleName = new JTextField();
        jtxtfldSuffixName = new JTextField();
        jlblStudentID = new JLabel();
        jtxtfldStudentID = new JTextField();
        jlblSSAN = new JLabel();
        jtxtfldSSAN = new JTextField();
        jrdbtnMale = new JRadioButton();
        jrdbtnFemale = new JRadioButton();
        jlblStateIDNum = new JLabel();
        jtxtfldStateIDNum = new JTextField();
        jlblRace = new JLabel();
        jtxtfldRace = new JTextField();
        jlblRevStateIDNum = new JLabel();
        jtxtfldRevStateIDNum = new JTextField();
        jlblHomeLanguage = new JLabel();
        jtxtfldHomeLanguage = new JTextField();
        jlblLocalIDNum = new JLabel();
        jtxtfldLocalID = new JTextField();
        jlblHomeSchool = new JLabel();
        jtxtfldHomeSchool = new JTextField();
        jlblSchoolJurisdiction = new JLabel();
        jtxtfldSchoolJurisdiction = new JTextField();
        jlblResidenceParish = new JLabel();
        jtxtfldResidenceParish = new JTextField();
        jPanel2 = new JPanel();
        jpnlBirth = new JPanel();
        jlblBirthDate = new JLabel();
        jtxtfldBirthDate = new JTextField();
        jlblBirthCity = new JLabel();
        jtxtfldBirthCity = new JTextField();
        jlblBirthCertificate = new JLabel();
        jtxtfldBirthCertificate = new JTextField();
        jlblBirthCounty = new JLabel();
        jtxtfldBirthCounty = new JTextField();
        jlblBirthCertVerifier = new JLabel();
        jtxtfldBirthCertVerifier = new JTextField();
        jlblBirthState = new JLabel();
        jtxtfldBirthState = new JTextField();
        jpnlEntryLeave = new JPanel();
        jlblEntryDate = new JLabel();
        jtxtfldEntryDate = new JTextField();
        jlblEntryCode = new JLabel();
        jtxtfldEntryCode = new JTextField();
        jlblLeaveDate = new JLabel();
        jtxtfldLeaveDate = new JTextField();
        jlblLeaveCode = new JLabel();
        jtxtfldLeaveCode = new JTextField();
        jlblGrade = new JLabel();
        jtxtfldGrade = new JTextField();
        jlblStuYear = new JLabel();
        jtxtfldStuYear = new JTextField();
        jlblLastUpdate = new JLabel();
        jtxtfldLastUpdate = new JTextField();
        jpnlTransmit = new JPanel();
        jlblTranscode = new JLabel();
        jcmbbxTranscode = new JComboBox();
        jcmbbxTranscode.addItem("0 No Change");
        jcmbbxTranscode.addItem("1 Update");
        jcmbbxTranscode.addItem("2 Create");
        jlblSent = new JLabel();
        jtxtfldSent = new JTextField();
        jlblSaveDate = new JLabel();
        jtxtfldSaveDate = new JTextField();
        jlblTransDate = new JLabel();
        jtxtfldTransDate = new JTextField();
        jlblESYPTrans = new JLabel();
        jtxtfldESYPTrans = new JTextField();
        jlblRecnum = new JLabel();
        jtxtfldRecnum = new JTextField();
        jpnlStuParent = new JPanel();
        jpnlParent = new JPanel();
        jlblParentTitle = new JLabel();
        jlblParentLastName = new JLabel();
        jlblParentFirstName = new JLabel();
        jlblParentMiddleName = new JLabel();
        jlblParentSuffix = new JLabel();
        jtxtfldParentTitle = new JTextField();
        jtxtfldParentLastName = new JTextField();
        jtxtfldParentFirstName = new JTextField();
        jtxtfldParentMiddleName = new JTextField();
        jtxtfldParentSuffix = new JTextField();
        jlblParentRelation = new JLabel();
        jtxtfldParentRelation = new JTextField();
        jlblParentParish = new JLabel();
        jtxtfldParentParish = new JTextField();
        jlblParentSpace1 = new JLabel();
        jlblParentHomeAreaCode = new JLabel();
        jlblParentHomeNum = new JLabel();
        jlblParentWorkAreaCode = new JLabel();
        jlblParentWorkNum = new JLabel();
        jlblParentSpace2 = new JLabel();
        jtxtfldParentHomeAreaCode = new JTextField();
        jtxtfldParentHomeNum = new JTextField();
        jtxtfldParentWorkAreaCode = new JTextField();
        jtxtfldParentWorkNum = new JTextField();
        jpnlParentRes = new JPanel();
        jlblParentResTitle = new JLabel();
        jlblParentResLastName = new JLabel();
        jlblParentResFirstName = new JLabel();
        jlblParentResMiddleName = new JLabel();
        jlblParentResSuffix = new JLabel();
        jtxtfldParentResTitle = new JTextField();
        jtxtfldParentResLastName = new JTextField();
        jtxtfldParentResFirstName = new JTextField();
        jtxtfldParentResMiddleName = new JTextField();
        jtxtfldParentResSuffix = new JTextField();
        jlblParentResRelation = new JLabel();
        jtxtfldParentResRelation = new JTextField();
        jlblParentResSpace1 = new JLabel();
        jlblParentResSpace2 = new JLabel();
        jlblParentResSpace3 = new JLabel();
        jlblParentResAddress1 = new JLabel();
        jlblParentResAddress2 = new JLabel();
        jlblParentResCity = new JLabel();
        jlblParentResState = new JLabel();
        jlblParentResZip = new JLabel();
        jtxtfldParentResAddress1 = new JTextField();
        jtxtfldParentResAddress2 = new JTextField();
        jtxtfldParentResCity = new JTextField();
        jtxtfldParentResState = new JTextField();
        jtxtfldParentResZip = new JTextField();
        jpnlAddress = new JPanel();
        jpnlStudentAddress = new JPanel();
        jpnlStudentPermAddress = new JPanel();
        jlblStudentPermAdd = new JLabel();
        jtxtarStudentPermAdd = new JTextArea();
        jpnlStudentLocAddress = new JPanel();
        jlblStudentLocAdd = new JLabel();
        jtxtarStudentLocAdd = new JTextArea();
        jpnlFatherAddress = new JPanel();
        jLabel2 = new JLabel();
        jtxtarFatherAdd = new JTextArea();
        jpnlEmergency = new JPanel();
        jlblEmergency = new JLabel();
        jtxtarEmergency = new JTextArea();
        jpnlParentAddress = new JPanel();
        jpnlParentPermAddress = new JPanel();
        jlblParentPermAdd = new JLabel();
        jtxtarParentPermAdd = new JTextArea();
        jpnlParentLocAddress = new JPanel();
        jlblParentLocAdd = new JLabel();
        jtxtarParentLocAdd = new JTextArea();
        jpnlMotherAddress = new JPanel();
        jlblMotherAdd = new JLabel();
        jtxtarMotherAdd = new JTextArea();
        jPanel1 = new JPanel();
        jpnlReferral = new JPanel();
        jpnlInitalRequest = new JPanel();
        jlblGradePlaceRequest = new JLabel();
        jcmbbxGradePlaceRequest = new JComboBox();
        jlblStudentDomLanguage = new JLabel();
        jcmbbxStudentDomLanguage = new JComboBox();
        jlblRequestReceiptDate = new JLabel();
        jtxtfldRequestReceiptDate = new JTextField();
        jlblRequestReason = new JLabel();
        jcmbbxRequestReason1 = new JComboBox();
        jlblRequestSource = new JLabel();
        jcmbbxRequestSource = new JComboBox();
        jlblSupSupportRequestDate = new JLabel();
        jtxtfldSupSupportRequestDate = new JTextField();
        jlblOtherRequestReasons = new JLabel();
        jscrlpnOtherRequestReasons = new JScrollPane(jlstOtherRequestReasons);
        lstmdlOtherRequestReasons = new DefaultListModel();
        jlstOtherRequestReasons = new JList(lstmdlOtherRequestReasons);
        jlblPrimSignLang = new JLabel();
        jcmbbxPrimSignLang = new JComboBox();
        jplScreenInfo = new JPanel();
        jlblHearScreenDate = new JLabel();
        jtxtfldHearScreenDate = new JTextField();
        jlblHearScreenResults = new JLabel();
        jcmbbxHearScreenResults = new JComboBox();
        jlblVisionScreenDate = new JLabel();
        jtxtfldVisionScreenDate = new JTextField();
        jlblVisionScreenResults = new JLabel();
        jcmbbxVisionScreenResults = new JComboBox();
        jlblSPLangScreenDate = new JLabel();
        jtxtfldSPLangScreenDate = new JTextField();
        jlblSPLangScreenResults = new JLabel();
        jcmbbxSPLangScreenResults = new JComboBox();
        jlblMotorScreenDate = new JLabel();
        jtxtfldMotorScreenDate = new JTextField();
        jlblMotorScreenResults = new JLabel();
        jcmbbxMotorScreenResults = new JComboBox();
        jlblHealthScreenDate = new JLabel();
        jtxtfldHealthScreenDate = new JTextField();
        jlblHealthScreenResults = new JLabel();
        jcmbbxHealthScreenResults = new JComboBox();
        jlblAsstTechScreenDate = new JLabel();
        jtxtfldAsstTechScreenDate = new JTextField();
        jlblAsstTechScreenResults = new JLabel();
        jcmbbxAsstTechScreenResults = new JComboBox();
        jlblScreenDecisionDate = new JLabel();
        jtxtfldScreenDecisionDate = new JTextField();
        jlblScreenDecisionCode = new JLabel();
        jcmbbxScreenDecisionCode = new JComboBox();
        jpnlEvaluation = new JPanel();
        jpnlPreEval = new JPanel();
        jlblRequestPermissionDate = new JLabel();
        jtxtfldRequestPermissionDate = new JTextField();
        jlblDecisionDateInitEval = new JLabel();
        jtxtfldDecisionDateInitEval = new JTextField();
        jlblDecisionCodeInitEval = new JLabel();
        jcmbbxDecisionCodeInitEval = new JComboBox();
        jlblReEvalNoticeDate = new JLabel();
        jtxtfldReEvalNoticeDate = new JTextField();
        jlblReEvalReason = new JLabel();
        jcmbbxReEvalReason = new JComboBox();
        jlblEvalCoordinatorSSAN = new JLabel();
        jtxtfldEvalCoordinatorSSAN = new JTextField();
        jlblSurrogateParentNeeded = new JLabel();
        jcmbbxSurrogateParentNeeded = new JComboBox();
        jlblSurrogateParentAssignDate = new JLabel();
        jtxtfldSurrogateParentAssignDate = new JTextField();
        jlblSurrogateParentEndDate = new JLabel();
        jtxtfldSurrogateParentEndDate = new JTextField();
        jlblEntitlements = new JLabel();
        jscrlpnEntitlements = new JScrollPane(jlstEntitlements);
        lstmdlEntitlements = new DefaultListModel();
        jlstEntitlements = new JList(lstmdlEntitlements);
        jlblExtensionReason = new JLabel();
        jscrlpnExtensionReason = new JScrollPane(jlstExtensionReason);
        lstmdlExtensionReason = new DefaultListModel();
        jlstExtensionReason = new JList(lstmdlExtensionReason);
        jpnlEval = new JPanel();
        jlblEvalType = new JLabel();
        jcmbbxEvalType = new JComboBox();
        jlblDateReportToSupervisor = new JLabel();
        jtxtfldDateReportToSupervisor = new JTextField();
        jlblDateParentInterp = new JLabel();
        jtxtfldDateParentInterp = new JTextField();
        jlblDateTeacherInterp = new JLabel();
        jtxtfldDateTeacherInterp = new JTextField();
        jlblTransferStudent = new JLabel();
        jcmbbxTransferStudent = new JComboBox();
        jlblQualifiesDeafBlind = new JLabel();
        jcmbbxQualifiesDeafBlind = new JComboBox();
        jlblPrimaryException = new JLabel();
        jcmbbxPrimaryException = new JComboBox();
        jlblSecondaryExceptions = new JLabel();
        jscrlpnSecondaryExceptions = new JScrollPane(jlstSecondaryExceptions);
        lstmdlSecondaryExceptions = new DefaultListModel();
        jlstSecondaryExceptions = new JList(lstmdlSecondaryExceptions);
        jlblMedicalImpairments = new JLabel();
        jscrlpnMedicalImpairments = new JScrollPane(jlstMedicalImpairments);
        lstmdlMedicalImpairments = new DefaultListModel();
        jlstMedicalImpairments = new JList(lstmdlMedicalImpairments);
        jlblIEParticipants = new JLabel();
        jscrlpnIEParticipants = new JScrollPane(jlstIEParticipants);
        lstmdlIEParticipants = new DefaultListModel();
        jlstIEParticipants = new JList(lstmdlIEParticipants);
        jpnlIEP = new JPanel();
        jpnlIEPPlacement = new JPanel();
        jlblIEPType = new JLabel();
        jcmbbxIEPType = new JComboBox();
        jlblIEPMeetDate = new JLabel();
        jtxtfldIEPMeetDate = new JTextField();
        jlblCurrentGradePlacement = new JLabel();
        jcmbbxCurrentGradePlacement = new JComboBox();
        jlblEnrollmentStatus = new JLabel();
        jcmbbxEnrollmentStatus = new JComboBox();
        jlblPlacementDetermination = new JLabel();
        jcmbbxPlacementDetermination = new JComboBox();
        jlblComBasedServices = new JLabel();
        jcmbbxComBasedServices = new JComboBox();
        jlblParentalDecisionPlacement = new JLabel();
        jcmbbxParentalDecisionPlacement = new JComboBox();
        jlblParentSignsPlacementDate = new JLabel();
        jtxtfldParentSignsPlacementDate = new JTextField();
        jlblIHPDate = new JLabel();
        jtxtfldIHPDate = new JTextField();
        jlblBehaviorDate = new JLabel();
        jtxtfldBehaviorDate = new JTextField();
        jlblCurrentHomeBaseSchool = new JLabel();
        jcmbbxCurrentHomeBaseSchool = new JComboBox();
        jlblOtherSchoolAttending = new JLabel();
        jtxtfldOtherSchoolAttending = new JTextField();
        jlblIEPServices = new JLabel();
        jscrlpnIEPServices = new JScrollPane(jlstIEPServices);
        lstmdlIEPServices = new DefaultListModel();
        jlstIEPServices = new JList(lstmdlIEPServices);
        jlblTesting = new JLabel();
        jscrlpnTesting = new JScrollPane(jlstTesting);
        lstmdlTesting = new DefaultListModel();
        jlstTesting = new JList(lstmdlTesting);
        jlblIEPParticipants = new JLabel();
        jscrlpnIEPParticipants = new JScrollPane(jlstIEPParticipants);
        lstmdlIEPParticipants = new DefaultListModel();
        jlstIEPParticipants = new JList(lstmdlIEPParticipants);
        jlblAssessmentProgram = new JLabel();
        jcmbbxAssessmentProgram = new JComboBox();
        jlblAssessmentGradeR = new JLabel();
        jcmbbxAssessmentGradeR = new JComboBox();
        jlblIEPSpace1 = new JLabel();
        jlblIEPSpace2 = new JLabel();
        jlblAssessmentGradeM = new JLabel();
        jcmbbxAssessmentGradeM = new JComboBox();
        jpnlInstructionalInfo = new JPanel();
        jlblInstrServiceStartDate = new JLabel();
        jtxtfldInstrServiceStartDate = new JTextField();
        jlblSEServiceModel = new JLabel();
        jcmbbxSEServiceModel = new JComboBox();
        jlblInstrServiceAgency = new JLabel();
        jcmbbxInstrServiceAgency = new JComboBox();
        jlblServPlanDate = new JLabel();
        jtxtfldServPlanDate = new JTextField();
        jlblIEPTeacherSSAN = new JLabel();
        jtxtfldIEPTeacherSSAN = new JTextField();
        jlblServPlanPlacement = new JLabel();
        jcmbbxServPlanPlacement = new JComboBox();
        jlblServiceType = new JLabel();
        jcmbbxServiceType = new JComboBox();
        jlblIEPFreqMins = new JLabel();
        jtxtfldIEPFreqMins = new JTextField();
        jlblIEPFreqDays = new JLabel();
        jcmbbxIEPFreqDays = new JComboBox();
        jlblInstrServiceEndedDate = new JLabel();
        jtxtfldInstrServiceEndedDate = new JTextField();
        jlblInstrTerminationReason = new JLabel();
        jcmbbxInstrTerminationReason = new JComboBox();
        jlblSpecialEdTeachers = new JLabel();
        jtxtfldSpecialEdTeacher1 = new JTextField();
        jtxtfldSpecialEdTeacher2 = new JTextField();
        jtxtfldSpecialEdTeacher3 = new JTextField();
        jtxtfldSpecialEdTeacher4 = new JTextField();
        jtxtfldSpecialEdTeacher5 = new JTextField();
        jtxtfldSpecialEdTeacher6 = new JTextField();
        jtxtfldSpecialEdTeacher7 = new JTextField();
        jlblCertofAchieve = new JLabel();
        jcmbbxCertofAchieve = new JComboBox();
        jlblSEExitDate = new JLabel();
        jtxtfldSEExitDate = new JTextField();
        jlblSEExitReason = new JLabel();
        jcmbbxSEExitReason = new JComboBox();
        jlblSEExitStatus = new JLabel();
        jscrlpnSEExitStatus = new JScrollPane(jlstSEExitStatus);
        lstmdlSEExitStatus = new DefaultListModel();
        jlstSEExitStatus = new JList(lstmdlSEExitStatus);
        jlblReleaseJurisdiction = new JLabel();
        jcboxRelease = new JCheckBox();
        jlblJurisdictionReleased = new JLabel();
        jlblJurisdictionReleasedDate = new JLabel();
        jscrlpnSupServices = new JScrollPane();
        jscrlpnIep = new JScrollPane();
        jpnlSupServices = new JPanel();
        jpnlSupService1 = new JPanel();
        jlblSupServicesProvided1 = new JLabel();
        jcmbbxSupServicesProvided1 = new JComboBox();
        jlblSupServProviderSSAN1 = new JLabel();
        jtxtfldSupServProviderSSAN1 = new JTextField();
        jlblSupServProviderCat1 = new JLabel();
        jcmbbxSupServProviderCat1 = new JComboBox();
        jlblSupServCat1 = new JLabel();
        jcmbbxSupServCat1 = new JComboBox();
        jlblSupServDeliveryOpt1 = new JLabel();
        jcmbbxSupServDeliveryOpt1 = new JComboBox();
        jlblSupServAgency1 = new JLabel();
        jcmbbxSupServAgency1 = new JComboBox();
        jlblSupServStartDate1 = new JLabel();
        jtxtfldSupServStartDate1 = new JTextField();
        jlblSupServEndDate1 = new JLabel();
        jtxtfldSupServEndDate1 = new JTextField();
        jlblSupServEndReason1 = new JLabel();
        jcmbbxSupServEndReason1 = new JComboBox();
        jlblSupServFreqM1 = new JLabel();
        jtxtfldSupServFreqM1 = new JTextField();
        jlblSupServFreqD1 = new JLabel();
        jcmbbxSupServFreqD1 = new JComboBox();
        jlblESYPServicesFreqM1 = new JLabel();
        jtxtfldESYPServicesFreqM1 = new JTextField();
        jlblESYPServicesFreqD1 = new JLabel();
        jcmbbxESYPServicesFreqD1 = new JComboBox();
        jlblESYPServicesFreqM2 = new JLabel();
        jtxtfldESYPServicesFreqM2 = new JTextField();
        jlblESYPServicesFreqD2 = new JLabel();
        jcmbbxESYPServicesFreqD2 = new JComboBox();
        jlblESYPServicesFreqM3 = new JLabel();
        jtxtfldESYPServicesFreqM3 = new JTextField();
        jlblESYPServicesFreqD3 = new JLabel();
        jcmbbxESYPServicesFreqD3 = new JComboBox();
        jlblESYPServicesFreqM4 = new JLabel();
        jtxtfldESYPServicesFreqM4 = new JTextField();
        jlblESYPServicesFreqD4 = new JLabel();
        jcmbbxESYPServicesFreqD4 = new JComboBox();
        jlblESYPServicesFreqM5 = new JLabel();
        jtxtfldESYPServicesFreqM5 = new JTextField();
        jlblESYPServicesFreqD5 = new JLabel();
        jcmbbxESYPServicesFreqD5 = new JComboBox();
        jlblESYPServicesFreqM6 = new JLabel();
        jtxtfldESYPServicesFreqM6 = new JTextField();
        jlblESYPServicesFreqD6 = new JLabel();
        jcmbbxESYPServicesFreqD6 = new JComboBox();
        jlblSupServ1Space1 = new JLabel();
        jlblSupServ1Space2 = new JLabel();
        jpnlSupService2 = new JPanel();
        jlblSupServicesProvided2 = new JLabel();
        jcmbbxSupServicesProvided2 = new JComboBox();
        jlblSupServProviderSSAN2 = new JLabel();
        jtxtfldSupServProviderSSAN2 = new JTextField();
        jlblSupServProviderCat2 = new JLabel();
        jcmbbxSupServProviderCat2 = new JComboBox();
        jlblSupServCat2 = new JLabel();
        jcmbbxSupServCat2 = new JComboBox();
        jlblSupServDeliveryOpt2 = new JLabel();
        jcmbbxSupServDeliveryOpt2 = new JComboBox();
        jlblSupServAgency2 = new JLabel();
        jcmbbxSupServAgency2 = new JComboBox();
        jlblSupServStartDate2 = new JLabel();
        jtxtfldSupServStartDate2 = new JTextField();
        jlblSupServEndDate2 = new JLabel();
        jtxtfldSupServEndDate2 = new JTextField();
        jlblSupServEndReason2 = new JLabel();
        jcmbbxSupServEndReason2 = new JComboBox();
        jlblSupServFreqM2 = new JLabel();
        jtxtfldSupServFreqM2 = new JTextField();
        jlblSupServFreqD2 = new JLabel();
        jcmbbxSupServFreqD2 = new JComboBox();
        jlblSupServ2Space1 = new JLabel();
        jlblSupServ2Space2 = new JLabel();
        jpnlSupService3 = new JPanel();
        jlblSupServicesProvided3 = new JLabel();
        jcmbbxSupServicesProvided3 = new JComboBox();
        jlblSupServProviderSSAN3 = new JLabel();
        jtxtfldSupServProviderSSAN3 = new JTextField();
        jlblSupServProviderCat3 = new JLabel();
        jcmbbxSupServProviderCat3 = new JComboBox();
        jlblSupServCat3 = new JLabel();
        jcmbbxSupServCat3 = new JComboBox();
        jlblSupServDeliveryOpt3 = new JLabel();
        jcmbbxSupServDeliveryOpt3 = new JComboBox();
        jlblSupServAgency3 = new JLabel();
        jcmbbxSupServAgency3 = new JComboBox();
        jlblSupServStartDate3 = new JLabel();
        jtxtfldSupServStartDate3 = new JTextField();
        jlblSupServEndDate3 = new JLabel();
        jtxtfldSupServEndDate3 = new JTextField();
        jlblSupServEndReason3 = new JLabel();
        jcmbbxSupServEndReason3 = new JComboBox();
        jlblSupServFreqM3 = new JLabel();
        jtxtfldSupServFreqM3 = new JTextField();
        jlblSupServFreqD3 = new JLabel();
        jcmbbxSupServFreqD3 = new JComboBox();
        jlblSupServ3Space1 = new JLabel();
        jlblSupServ3Space2 = new JLabel();
        jpnlSupService4 = new JPanel();
        jlblSupServicesProvided4 = new JLabel();
        jcmbbxSupServicesProvided4 = new JComboBox();
        jlblSupServProviderSSAN4 = new JLabel();
        jtxtfldSupServProviderSSAN4 = new JTextField();
        jlblSupServProviderCat4 = new JLabel();
        jcmbbxSupServProviderCat4 = new JComboBox();
        jlblSupServCat4 = new JLabel();
        jcmbbxSupServCat4 = new JComboBox();
        jlblSupServDeliveryOpt4 = new JLabel();
        jcmbbxSupServDeliveryOpt4 = new JComboBox();
        jlblSupServAgency4 = new JLabel();
        jcmbbxSupServAgency4 = new JComboBox();
        jlblSupServStartDate4 = new JLabel();
        jtxtfldSupServStartDate4 = new JTextField();
        jlblSupServEndDate4 = new JLabel();
        jtxtfldSupServEndDate4 = new JTextField();
        jlblSupServEndReason4 = new JLabel();
        jcmbbxSupServEndReason4 = new JComboBox();
        jlblSupServFreqM4 = new JLabel();
        jtxtfldSupServFreqM4 = new JTextField();
        jlblSupServFreqD4 = new JLabel();
        jcmbbxSupServFreqD4 = new JComboBox();
        jlblSupServ4Space1 = new JLabel();
        jlblSupServ4Space2 = new JLabel();
        jpnlSupService5 = new JPanel();
        jlblSupServicesProvided5 = new JLabel();
        jcmbbxSupServicesProvided5 = new JComboBox();
        jlblSupServProviderSSAN5 = new JLabel();
        jtxtfldSupServProviderSSAN5 = new JTextField();
        jlblSupServProviderCat5 = new JLabel();
        jcmbbxSupServProviderCat5 = new JComboBox();
        jlblSupServCat5 = new JLabel();
        jcmbbxSupServCat5 = new JComboBox();
        jlblSupServDeliveryOpt5 = new JLabel();
        jcmbbxSupServDeliveryOpt5 = new JComboBox();
        jlblSupServAgency5 = new JLabel();
        jcmbbxSupServAgency5 = new JComboBox();
        jlblSupServStartDate5 = new JLabel();
        jtxtfldSupServStartDate5 = new JTextField();
        jlblSupServEndDate5 = new JLabel();
        jtxtfldSupServEndDate5 = new JTextField();
        jlblSupServEndReason5 = new JLabel();
        jcmbbxSupServEndReason5 = new JComboBox();
        jlblSupServFreqM5 = new JLabel();
        jtxtfldSupServFreqM5 = new JTextField();
        jlblSupServFreqD5 = new JLabel();
        jcmbbxSupServFreqD5 = new JComboBox();
        jlblSupServ5Space1 = new JLabel();
        jlblSupServ5Space2 = new JLabel();
        jpnlSupService6 = new JPanel();
        jlblSupServicesProvided6 = new JLabel();
        jcmbbxSupServicesProvided6 = new JComboBox();
        jlblSupServProviderSSAN6 = new JLabel();
        jtxtfldSupServProviderSSAN6 = new JTextField();
        jlblSupServProviderCat6 = new JLabel();
        jcmbbxSupServProviderCat6 = new JComboBox();
        jlblSupServCat6 = new JLabel();
        jcmbbxSupServCat6 = new JComboBox();
        jlblSupServDeliveryOpt6 = new JLabel();
        jcmbbxSupServDeliveryOpt6 = new JComboBox();
        jlblSupServAgency6 = new JLabel();
        jcmbbxSupServAgency6 = new JComboBox();
        jlblSupServStartDate6 = new JLabel();
        jtxtfldSupServStartDate6 = new JTextField();
        jlblSupServEndDate6 = new JLabel();
        jtxtfldSupServEndDate6 = new JTextField();
        jlblSupServEndReason6 = new JLabel();
        jcmbbxSupServEndReason6 = new JComboBox();
        jlblSupServFreqM6 = new JLabel();
        jtxtfldSupServFreqM6 = new JTextField();
        jlblSupServFreqD6 = new JLabel();
        jcmbbxSupServFreqD6 = new JComboBox();
        jlblSupServ6Space1 = new JLabel();
        jlblSupServ6Space2 = new JLabel();

        jpnlESYP = new JPanel();
        jpnlESYPEligibility = new JPanel();
        jlblESYPScreenDate = new JLabel();
        jtxtfldESYPScreenDate = new JTextField();
        jlblESYPReferral = new JLabel();
        jcmbbxESYPReferral = new JComboBox();
        jlblESYPMeetDate = new JLabel();
        jtxtfldESYPMeetDate = new JTextField();
        jlblESYPDecision = new JLabel();
        jcmbbxESYPDecision = new JComboBox();
        jlblESYPEligibility = new JLabel();
        jscrlpnESYPEligibility = new JScrollPane(jlstESYPEligibility);
        lstmdlESYPEligibility = new DefaultListModel();
        jlstESYPEligibility = new JList(lstmdlESYPEligibility);
        jlblESYPTransportation = new JLabel();
        jcmbbxESYPTransportation = new JComboBox();
        jlblESYPExitReason = new JLabel();
        jcmbbxESYPExitReason = new JComboBox();
        jpnlESYPServiceInfo = new JPanel();
        jlblESYPSetting1 = new JLabel();
        jcmbbxESYPSetting1 = new JComboBox();
        jlblESYPEmployment = new JLabel();
        jcmbbxESYPEmployment = new JComboBox();
        jlblESYPAddSettings = new JLabel();
        jscrlpnESYPAddSettings = new JScrollPane(jlstESYPAddSettings);
        lstmdlESYPAddSettings = new DefaultListModel();
        jlstESYPAddSettings = new JList(lstmdlESYPAddSettings);
        jlblESYPTransitionSpecified = new JLabel();
        jtxtfldESYPTransitionSpecified = new JTextField();
        jlblESYPStartService = new JLabel();
        jtxtfldESYPStartService = new JTextField();
        jlblESYPTransitionMet = new JLabel();
        jtxtfldESYPTransitionMet = new JTextField();
        jlblESYPEndService = new JLabel();
        jtxtfldESYPEndService = new JTextField();
        jlblESYPExcessAbsSpecified = new JLabel();
        jtxtfldESYPExcessAbsSpecified = new JTextField();
        jlblESYPRegressionSpecified = new JLabel();
        jtxtfldESYPRegressionSpecified = new JTextField();
        jlblESYPExcessAbsMastered = new JLabel();
        jtxtfldESYPExcessAbsMastered = new JTextField();
        jlblESYPRegressionMet = new JLabel();
        jtxtfldESYPRegressionMet = new JTextField();
        jlblESYPLateEntrySpecified = new JLabel();
        jtxtfldESYPLateEntrySpecified = new JTextField();
        jlblESYPCompOne = new JLabel();
        jcmbbxESYPCompOne = new JComboBox();
        jlblESYPLateEntryMet = new JLabel();
        jtxtfldESYPLateEntryMet = new JTextField();
        jlblESYPCompThreeSpecified = new JLabel();
        jtxtfldESYPCompThreeSpecified = new JTextField();
        jlblESYPExtenCircumSpecified = new JLabel();
        jtxtfldESYPExtenCircumSpecified = new JTextField();
        jlblESYPCompThreeMet = new JLabel();
        jtxtfldESYPCompThreeMet = new JTextField();
        jlblESYPExtenCircumMet = new JLabel();
        jtxtfldESYPExtenCircumMet = new JTextField();
        jlblESYPSelfInjuriousBehavior = new JLabel();
        jcmbbxESYPSelfInjuriousBehavior = new JComboBox();
        jlblESYPServiceInfoSpace1 = new JLabel();
        jlblESYPServiceInfoSpace2 = new JLabel();
        jpnlESYPServices = new JPanel();
        jpnlESYPServicesProvided = new JPanel();
        jpnlESYPServicesProvided1 = new JPanel();
        jpnlESYPServicesProvided2 = new JPanel();
        jpnlESYPServicesProvided3 = new JPanel();
        jpnlESYPServicesProvided4 = new JPanel();
        jpnlESYPServicesProvided5 = new JPanel();
        jpnlESYPServicesProvided6 = new JPanel();
        jlblESYPServiceProvided1 = new JLabel();
        jcmbbxESYPServiceProvided1 = new JComboBox();
        jlblESYPServProvider1 = new JLabel();
        jcmbbxESYPServProvider1 = new JComboBox();
        jlblESYPProviderSSAN1 = new JLabel();
        jtxtfldESYPProviderSSAN1 = new JTextField();
        jlblESYPServiceProvided2 = new JLabel();
        jcmbbxESYPServiceProvided2 = new JComboBox();
        jlblESYPServProvider2 = new JLabel();
        jcmbbxESYPServProvider2 = new JComboBox();
        jlblESYPProviderSSAN2 = new JLabel();
        jtxtfldESYPProviderSSAN2 = new JTextField();
        jlblESYPServiceProvided3 = new JLabel();
        jcmbbxESYPServiceProvided3 = new JComboBox();
        jlblESYPServProvider3 = new JLabel();
        jcmbbxESYPServProvider3 = new JComboBox();
        jlblESYPProviderSSAN3 = new JLabel();
        jtxtfldESYPProviderSSAN3 = new JTextField();
        jlblESYPServiceProvided4 = new JLabel();
        jcmbbxESYPServiceProvided4 = new JComboBox();
        jlblESYPServProvider4 = new JLabel();
        jcmbbxESYPServProvider4 = new JComboBox();
        jlblESYPProviderSSAN4 = new JLabel();
        jtxtfldESYPProviderSSAN4 = new JTextField();
        jlblESYPServiceProvided5 = new JLabel();
        jcmbbxESYPServiceProvided5 = new JComboBox();
        jlblESYPServProvider5 = new JLabel();
        jcmbbxESYPServProvider5 = new JComboBox();
        jlblESYPProviderSSAN5 = new JLabel();
        jtxtfldESYPProviderSSAN5 = new JTextField();
        jlblESYPServiceProvided6 = new JLabel();
        jcmbbxESYPServiceProvided6 = new JComboBox();
        jlblESYPServProvider6 = new JLabel();
        jcmbbxESYPServProvider6 = new JComboBox();
        jlblESYPProviderSSAN6 = new JLabel();
        jtxtfldESYPProviderSSAN6 = new JTextField();
        jpnlUserPanel = new JPanel();
        jpnlUserFields = new JPanel();
        jlblUserField1 = new JLabel();
        jcmbbxUserField1 = new JComboBox();
        jlblUserField2 = new JLabel();
        jcmbbxUserField2 = new JComboBox();
        jlblUserField3 = new JLabel();
        jcmbbxUserField3 = new JComboBox();
        jlblUserField4 = new JLabel();
        jcmbbxUserField4 = new JComboBox();
        jlblUserField5 = new JLabel();
        jcmbbxUserField5 = new JComboBox();
        jlblUserField6 = new JLabel();
        jcmbbxUserField6 = new JComboBox();
        jlblUserField7 = new JLabel();
        jcmbbxUserField7 = new JComboBox();
        jlblUserField8 = new JLabel();
        jcmbbxUserField8 = new JComboBox();
        jlblUserField9 = new JLabel();
        jcmbbxUserField9 = new JComboBox();
        jlblUserField10 = new JLabel();
        jcmbbxUserField10 = new JComboBox();
        jlblUserField11 = new JLabel();
        jcmbbxUserField11 = new JComboBox();
        jlblUserField12 = new JLabel();
        jcmbbxUserField12 = new JComboBox();
        jlblUserField13 = new JLabel();
        jcmbbxUserField13 = new JComboBox();
        jlblUserField14 = new JLabel();
        jcmbbxUserField14 = new JComboBox();
        jlblUserField15 = new JLabel();
        jcmbbxUserField15 = new JComboBox();
        jlblUserField16 = new JLabel();
        jcmbbxUserField16 = new JComboBox();
        jlblUserField17 = new JLabel();
        jcmbbxUserField17 = new JComboBox();
        jlblUserField18 = new JLabel();
        jcmbbxUserField18 = new JComboBox();
        jlblUserField19 = new JLabel();
        jcmbbxUserField19 = new JComboBox();
        jlblUserField20 = new JLabel();
        jcmbbxUserField20 = new JComboBox();
        jpnlUserComments = new JPanel();
        jtxtareaUserComments = new JTextArea();
        jpnlStudentControls = new JPanel();
        jpnlDataNav = new JPanel();
        jpnlDataNav1 = new JPanel();
        jlblFullName = new JLabel();
        jlblActionDue = new JLabel();
        jpnlDataNav2 = new JPanel();
        jlblIDNum = new JLabel();
        jlblDataNavSpace = new JLabel();
        jlblReferral = new JLabel();
        jlblRefNum = new JLabel();
        jpnlDataNav3 = new JPanel();
        jbtnFirst = new JButton();
        jbtnPrev = new JButton();
        jbtnNext = new JButton();
        jbtnLast = new JButton();
        jpnlDataSearch = new JPanel();
        jbtnSearch = new JButton();
        jbtnSearchName = new JButton();
        jbtnSearchEnd = new JButton();
        jbtnSetup = new JButton();
        jbtnSearchStateID = new JButton();
        jtxtfldSearchSchID = new JTextField();
        jbtnSearchSchID = new JButton();
        jpnlDataControls = new JPanel();
        jbtnStudentSave = new JButton();
        jbtnStudentClear = new JButton();
        jbtnStudentDelete = new JButton();
        jbtnStudentNew = new JButton();

        makeHeaderPanel();
        getContentPane().add(jtbdpnStudentInfo, BorderLayout.CENTER);

        //find the screen height of this computer
        Toolkit tlktDefaultToolkit = Toolkit.getDefaultToolkit();
        ScreenHeight = (int) tlktDefaultToolkit.getScreenSize().getHeight();
        System.out.println("ScreenHeight= " + ScreenHeight);

        menuBarSetup();

        //======== Demographic Panel ========
        makeDemoPanel();

        //======== Student Parent Panel ========
        makeStuParentPanel();

        //======== Address Panel ========
        makeAddressPanel();

        //======== Referral Panel ========//referral information
        makeReferralPanel();

        //======== Evaluation Panel ========
        makeEvaluationPanel();

        //======== IEP Panel ========
        makeIEPPanel();

        //======== Support Services Panel ========
        makeSupServicesPanel();

        //======== ESYP Panel ========
        makeESYPPanel();

        //======== Service info 2 of ESYP Panel ========
        makeESYPServicesPanel2();

        //======== User Panel ========
        makeUserPanel();

        //======== Student Buttons Panel ========
        jpnlStudentControls.setLayout(new GridLayout(1, 3));

        //======== Navigation Box Panel ========
        jpnlDataNav.setLayout(new GridLayout(3, 1));
        jpnlDataNav.setBorder(new TitledBorder(new EtchedBorder(), "Navigation", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //======== jpnlDataNav1 ========
        jpnlDataNav1.setLayout(new BorderLayout());

        //---- jlblFullName ----
        jlblFullName.setText("Full Name");

        //---- jlblActionDue ----
        jlblActionDue.setText("Action Due");
        jlblActionDue.setForeground(Color.red);
        jpnlDataNav1.add(jlblFullName, BorderLayout.WEST);
        jpnlDataNav1.add(jlblActionDue, BorderLayout.EAST);
        jpnlDataNav.add(jpnlDataNav1);

        //======== jpnlDataNav2 ========
        jpnlDataNav2.setLayout(new GridLayout(1, 4));

        //---- jlblIDNum ----
        jlblIDNum.setText("SSN");
        jpnlDataNav2.add(jlblIDNum);
        jpnlDataNav2.add(jlblDataNavSpace);

        //---- jlblReferral ----
        jlblReferral.setText("Referral ");
        jpnlDataNav2.add(jlblReferral);

        //---- jlblRefNum ----
        jlblRefNum.setText("Number");
        jpnlDataNav2.add(jlblRefNum);
        jpnlDataNav.add(jpnlDataNav2);

        //======== jpnlDataNav3 ========
        jpnlDataNav3.setLayout(new GridLayout(1, 4));

        //---- jbtnFirst ----
        jbtnFirst.setText("First");
        jbtnFirst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnFirstActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnFirst);

        //---- jbtnPrev ----
        jbtnPrev.setText("Prev.");
        jbtnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnPrevActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnPrev);

        //---- jbtnNext ----
        jbtnNext.setText("Next");
        jbtnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnNextActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnNext);

        //---- jbtnLast ----
        jbtnLast.setText("Last");
        jbtnLast.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnLastActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnLast);
        jpnlDataNav.add(jpnlDataNav3);
        jpnlStudentControls.add(jpnlDataNav);

        //======== Search Box Panel ========
        jpnlDataSearch.setLayout(new GridLayout(3, 2));
        jpnlDataSearch.setBorder(new TitledBorder(new EtchedBorder(), "Search", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //---- jbtnSearch ----
        jbtnSearch.setText("Search");
        jbtnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearch);

        //---- jbtnSearchName ----
        jbtnSearchName.setLabel("Name Search");
        jbtnSearchName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchNameActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchName);

        //---- jbtnSearchEnd ----
        jbtnSearchEnd.setText("End Search");
        jbtnSearchEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchEndActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchEnd);

        //---- jbtnSearchStateID ----
        jbtnSearchStateID.setLabel("State ID Search");
        jbtnSearchStateID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchStateIDActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchStateID);

        //---- jbtnSetup ----
        jbtnSetup.setText("Setup");
        jbtnSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSetupActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSetup);

        //---- jbtnSearchSchID ----
        jbtnSearchSchID.setText("School ID Search");
        jbtnSearchSchID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchSchIDActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchSchID);
        jpnlStudentControls.add(jpnlDataSearch);

        //======== Commands Box Panel ========
        jpnlDataControls.setLayout(new GridLayout(2, 2));
        jpnlDataControls.setBorder(new TitledBorder(new EtchedBorder(), "Commands", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //---- jbtnStudentSave ----
        jbtnStudentSave.setLabel("Save");
        jbtnStudentSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentSaveActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentSave);

        //---- jbtnStudentClear ----
        jbtnStudentClear.setLabel("Clear");
        jbtnStudentClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentClearActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentClear);

        //---- jbtnStudentDelete ----
        jbtnStudentDelete.setLabel("Delete");
        jbtnStudentDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentDeleteActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentDelete);

        //---- jbtnStudentNew ----
        jbtnStudentNew.setLabel("New");
        jbtnStudentNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentNewActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentNew);
        jpnlStudentControls.add(jpnlDataControls);
        getContentPane().add(jpnlStudentControls, BorderLayout.SOUTH);

    }//GEN-END:initComponents

}
