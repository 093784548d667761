package pams.sped;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.seFrameLoader;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
    private HashMap ttext = null;

    private HashMap tboxes = null;

    private HashMap tlists = null;

    private seFrameLoader boxLoader;

    private JMenuItem jmnuitmCreateAsOfDate = new JMenuItem();

    private JMenu jmnuitmDeleteAsOfDate = new JMenu();

    private JTextField jtxtfldLastName;

    private JTextField jtxtfldFirstName;

    private JTextField jtxtfldMiddleName;

    private JTextField jtxtfldSuffixName;

    private JTextField jtxtfldStudentID;

    private JTextField jtxtfldSSAN;

    private JTextField jtxtfldStateIDNum;

    private JTextField jtxtfldRace;

    private JTextField jtxtfldRevStateIDNum;

    private JTextField jtxtfldHomeLanguage;

    private JTextField jtxtfldLocalID;

    private JTextField jtxtfldHomeSchool;

    private JTextField jtxtfldSchoolJurisdiction;

    private JTextField jtxtfldResidenceParish;

    private JTextField jtxtfldBirthDate;

    private JTextField jtxtfldBirthCity;

    private JTextField jtxtfldBirthCertificate;

    private JTextField jtxtfldBirthCounty;

    private JTextField jtxtfldBirthCertVerifier;

    private JTextField jtxtfldBirthState;

    private JTextField jtxtfldEntryDate;

    private JTextField jtxtfldEntryCode;

    private JTextField jtxtfldLeaveDate;

    private JTextField jtxtfldLeaveCode;

    private JTextField jtxtfldGrade;

    private JTextField jtxtfldStuYear;

    private JTextField jtxtfldLastUpdate;

    private JComboBox jcmbbxTranscode;

    private JTextField jtxtfldSent;

    private JTextField jtxtfldSaveDate;

    private JTextField jtxtfldTransDate;

    private JTextField jtxtfldESYPTrans;

    private JTextField jtxtfldRecnum;

    private JTextField jtxtfldParentTitle;

    private JTextField jtxtfldParentLastName;

    private JTextField jtxtfldParentFirstName;

    private JTextField jtxtfldParentMiddleName;

    private JTextField jtxtfldParentSuffix;

    private JTextField jtxtfldParentRelation;

    private JTextField jtxtfldParentParish;

    private JTextField jtxtfldParentHomeAreaCode;

    private JTextField jtxtfldParentHomeNum;

    private JTextField jtxtfldParentWorkAreaCode;

    private JTextField jtxtfldParentWorkNum;

    private JTextField jtxtfldParentResTitle;

    private JTextField jtxtfldParentResLastName;

    private JTextField jtxtfldParentResFirstName;

    private JTextField jtxtfldParentResMiddleName;

    private JTextField jtxtfldParentResSuffix;

    private JTextField jtxtfldParentResRelation;

    private JTextField jtxtfldParentResAddress1;

    private JTextField jtxtfldParentResAddress2;

    private JTextField jtxtfldParentResCity;

    private JTextField jtxtfldParentResState;

    private JTextField jtxtfldParentResZip;

    private JTextArea jtxtarStudentPermAdd;

    private JTextArea jtxtarStudentLocAdd;

    private JTextArea jtxtarFatherAdd;

    private JTextArea jtxtarEmergency;

    private JTextArea jtxtarParentPermAdd;

    private JTextArea jtxtarParentLocAdd;

    private JTextArea jtxtarMotherAdd;

    private JComboBox jcmbbxGradePlaceRequest;

    private JComboBox jcmbbxStudentDomLanguage;

    private JTextField jtxtfldRequestReceiptDate;

    private JComboBox jcmbbxRequestReason1;

    private JComboBox jcmbbxRequestSource;

    private JTextField jtxtfldSupSupportRequestDate;
    
    private JList jlstOtherRequestReasons;

    private JComboBox jcmbbxPrimSignLang;

    private JTextField jtxtfldHearScreenDate;

    private JComboBox jcmbbxHearScreenResults;

    private JTextField jtxtfldVisionScreenDate;

    private JComboBox jcmbbxVisionScreenResults;

    private JTextField jtxtfldSPLangScreenDate;

    private JComboBox jcmbbxSPLangScreenResults;

    private JTextField jtxtfldMotorScreenDate;

    private JComboBox jcmbbxMotorScreenResults;

    private JTextField jtxtfldHealthScreenDate;

    private JComboBox jcmbbxHealthScreenResults;

    private JTextField jtxtfldAsstTechScreenDate;

    private JComboBox jcmbbxAsstTechScreenResults;

    private JTextField jtxtfldScreenDecisionDate;

    private JComboBox jcmbbxScreenDecisionCode;

    private JTextField jtxtfldRequestPermissionDate;

    private JTextField jtxtfldDecisionDateInitEval;

    private JComboBox jcmbbxDecisionCodeInitEval;

    private JTextField jtxtfldReEvalNoticeDate;

    private JComboBox jcmbbxReEvalReason;

    private JTextField jtxtfldEvalCoordinatorSSAN;

    public  void initRelations() {
	String filename = "spedManual.txt";
	boxLoader = new seFrameLoader(filename);
	
	ttext = new HashMap();
	tboxes = new HashMap();
	tlists = new HashMap();

	// relate each component to its database field name
	addRelation(jtxtfldLastName,"selname");
	addRelation(jtxtfldFirstName,"sefname");
	addRelation(jtxtfldMiddleName,"semidname");
	addRelation(jtxtfldSuffixName,"sesuffix");
	addRelation(jtxtfldStudentID,"sesidno");
	addRelation(jtxtfldSSAN,"stssn");
	addRelation(jtxtfldStateIDNum,"sestateidnum");
	addRelation(jtxtfldRevStateIDNum,"serevstateidnum");
	addRelation(jtxtfldRace,"stethnic");
	addRelation(jtxtfldLocalID,"selocalidnum");
	addRelation(jtxtfldHomeLanguage,"sthomelangcode");
	addRelation(jtxtfldHomeSchool,"stschool");
	addRelation(jtxtfldSchoolJurisdiction,"sydistrict");
	addRelation(jtxtfldResidenceParish,"stdistrict");
	addRelation(jtxtfldBirthDate,"stbirthdate");
	addRelation(jtxtfldBirthCity,"stbirthcity");
	addRelation(jtxtfldBirthCertificate,"stbirthcert");
	addRelation(jtxtfldBirthCounty,"stbirthdist");
	addRelation(jtxtfldBirthCertVerifier,"stbirthcertvalid");
	addRelation(jtxtfldBirthState,"stbirthstate");
	addRelation(jtxtfldEntryDate,"stedate");
	addRelation(jtxtfldLeaveDate,"stldate");
	addRelation(jtxtfldEntryCode,"stecode");
	addRelation(jtxtfldLeaveCode,"stlcode");
	addRelation(jtxtfldStuYear,"styear");
	addRelation(jtxtfldGrade,"stgrade");
	addRelation(jtxtfldLastUpdate,"stchangedate");

	jcmbbxTranscode.setToolTipText("Sped Record Transaction Code - setransactioncode");
	jtxtfldSent.setToolTipText("Has record been sent since save date? (yes or blank)" + "- sesent");
	addRelation(jtxtfldSaveDate,"sesenttime");
	jtxtfldTransDate.setToolTipText("Date of last Transmit - setransmitdate");
	jtxtfldRecnum.setToolTipText("Specialed Record Number - recnum");
	jtxtfldESYPTrans.setToolTipText("ESYP transaction code - setransactcode2");

	addRelation(jtxtfldParentTitle,"stgtitle");
	addRelation(jtxtfldParentLastName,"stglname");
	addRelation(jtxtfldParentFirstName,"stgfname");
	addRelation(jtxtfldParentMiddleName,"stgmidname");
	addRelation(jtxtfldParentSuffix,"stgsuffix");
	addRelation(jtxtfldParentRelation,"seobjgrelationship");
	addRelation(jtxtfldParentParish,"stgdistrict");
	addRelation(jtxtfldParentHomeAreaCode,"stghomeph");
	addRelation(jtxtfldParentHomeNum,"stghomeph1");
	addRelation(jtxtfldParentWorkAreaCode,"stgworkph");
	addRelation(jtxtfldParentWorkNum,"stgworkph1");

	addRelation(jtxtfldParentResTitle,"stresideswithtitle");
	addRelation(jtxtfldParentResLastName,"stresideswithlname");
	addRelation(jtxtfldParentResFirstName,"stresideswithfname");
	addRelation(jtxtfldParentResMiddleName,"stresideswithmidname");
	addRelation(jtxtfldParentResSuffix,"stresideswithsuffix");
	addRelation(jtxtfldParentResRelation,"strelpartguard");
	addRelation(jtxtfldParentResAddress1,"staddress1");
	addRelation(jtxtfldParentResAddress2,"staddress2");
	addRelation(jtxtfldParentResCity,"stcity");
	addRelation(jtxtfldParentResState,"ststate");
	addRelation(jtxtfldParentResZip,"stzip");

	addRelation(jtxtarStudentPermAdd,"seobjStuPermAdd");
	addRelation(jtxtarStudentLocAdd,"seobjStuLocAdd");
	addRelation(jtxtarFatherAdd,"seobjFatherAdd");
	addRelation(jtxtarEmergency,"seobjEmergencyAdd");
	addRelation(jtxtarParentPermAdd,"seobjParPermAdd");
	addRelation(jtxtarParentLocAdd,"seobjParLocAdd");
	addRelation(jtxtarMotherAdd,"seobjMotherAdd");

	addRelation(jcmbbxGradePlaceRequest,"segradeplacereqcode");
	addRelation(jcmbbxStudentDomLanguage,"sechildlangcode");
	addRelation(jtxtfldRequestReceiptDate,"serecreqpaservdate");
	addRelation(jcmbbxRequestReason1,"sereasonreqcode1");
	addRelation(jcmbbxRequestSource,"sesourcereqcode");
	addRelation(jtxtfldSupSupportRequestDate,"sesupservreqdate");
	addRelation(jlstOtherRequestReasons,"seobjreqreasons");
	addRelation(jcmbbxPrimSignLang,"sesignlang");

	addRelation(jtxtfldHearScreenDate,"sescreenheardate");
	addRelation(jcmbbxHearScreenResults,"sescreenhearrescode");
	addRelation(jtxtfldVisionScreenDate,"sescreenvisdate");
	addRelation(jcmbbxVisionScreenResults,"sescreenvisrescode");
	addRelation(jtxtfldSPLangScreenDate,"sescreensplangdate");
	addRelation(jcmbbxSPLangScreenResults,"sescreensplangrescode");
	addRelation(jtxtfldMotorScreenDate,"sescreenmotordate");
	addRelation(jcmbbxMotorScreenResults,"sescreenmotorrescode");
	addRelation(jtxtfldHealthScreenDate,"sescreenhealthdate");
	addRelation(jcmbbxHealthScreenResults,"sescreenhealthrescode");
	addRelation(jtxtfldAsstTechScreenDate,"sescreenassttechdate");
	addRelation(jcmbbxAsstTechScreenResults,"sescreenassttechrescode");
	addRelation(jtxtfldScreenDecisionDate,"sescreendecdate");
	addRelation(jcmbbxScreenDecisionCode,"sescreendeccode");

	addRelation(jtxtfldRequestPermissionDate,"sereqpermiedate");
	addRelation(jtxtfldDecisionDateInitEval,"sedecisioniedate");
	addRelation(jcmbbxDecisionCodeInitEval,"sedecisioniecode");
	addRelation(jtxtfldReEvalNoticeDate,"senoticesentredate");
	addRelation(jcmbbxReEvalReason,"sereevalreasoncode");
	addRelation(jtxtfldEvalCoordinatorSSAN,"seevalcoornum");

	addRelation(jcmbbxSurrogateParentNeeded,"sesurparneedcode");
	addRelation(jtxtfldSurrogateParentAssignDate,"sesurparassigndate");
	addRelation(jtxtfldSurrogateParentEndDate,"sesurparenddate");

	addRelation(jlstEntitlements,"seobjentitlements");
	addRelation(jlstExtensionReason,"seobjextensionreason");
	addRelation(jcmbbxEvalType,"seevaltypecode");
	addRelation(jtxtfldDateReportToSupervisor,"secomprptdisspvdate");
	addRelation(jtxtfldDateParentInterp,"seinterparentdate");
	addRelation(jtxtfldDateTeacherInterp,"seinterteachdate"); 
	addRelation(jcmbbxTransferStudent,"setransstudflag");
	addRelation(jcmbbxQualifiesDeafBlind,"sequaldeafblindflag");
	addRelation(jcmbbxPrimaryException,"seprimexceptcode");
	addRelation(jlstSecondaryExceptions,"seobjsecexceptcode");
	addRelation(jlstMedicalImpairments,"seobjmedicalimpairments");
	addRelation(jlstIEParticipants,"seobjieparticipants");
	addRelation(jcmbbxIEPType,"seieptypecode");
	addRelation(jcmbbxServiceType,"seservtypecode");
	addRelation(jtxtfldIEPMeetDate,"seiepplccommeetdate");
	addRelation(jcmbbxCurrentGradePlacement,"securgrade");
	addRelation(jcmbbxEnrollmentStatus,"seenrollstatcode");
	addRelation(jcmbbxPlacementDetermination,"seplacesrvdetermcode");
	addRelation(jcmbbxComBasedServices,"secombasedsrv");
	addRelation(jcmbbxParentalDecisionPlacement,"separdeciepplccode");
	addRelation(jtxtfldParentSignsPlacementDate,"separsignplcdate");
	addRelation(jtxtfldIHPDate,"seihpdate");
	addRelation(jtxtfldBehaviorDate,"sebehaviordate");
	addRelation(jcmbbxCurrentHomeBaseSchool,"securhomebasesch");
	addRelation(jtxtfldOtherSchoolAttending,"seotherschattcode");
	addRelation(jlstIEPServices,"seobjiepservices");
	addRelation(jlstTesting,"seobjtesting");
	addRelation(jlstIEPParticipants,"seobjiepplccompart");
	addRelation(jcmbbxAssessmentProgram,"seassesscode");
	addRelation(jcmbbxAssessmentGradeR,"seassessgrader");
	addRelation(jcmbbxAssessmentGradeM,"seassessgradem");
	addRelation(jtxtfldIEPFreqMins,"seiepfreqm");
	addRelation(jcmbbxIEPFreqDays,"seiepfreqd");
	addRelation(jtxtfldInstrServiceStartDate,"seservstartdate");
	addRelation(jcmbbxSEServiceModel,"sespecservmodelcode");
	addRelation(jcmbbxInstrServiceAgency,"seservagencycode");
	addRelation(jtxtfldServPlanDate,"seservplandate");
	addRelation(jcmbbxServPlanPlacement,"seservplanplace");
	addRelation(jtxtfldIEPTeacherSSAN,"sespecteachiepnum");
	addRelation(jtxtfldInstrServiceEndedDate,"seservtermdate");
	addRelation(jcmbbxInstrTerminationReason,"seservtermcode");
	addRelation(jtxtfldSpecialEdTeacher1,"sespecteachnum1");
	addRelation(jtxtfldSpecialEdTeacher2,"sespecteachnum2");
	addRelation(jtxtfldSpecialEdTeacher3,"sespecteachnum3");
	addRelation(jtxtfldSpecialEdTeacher4,"sespecteachnum4");
	addRelation(jtxtfldSpecialEdTeacher5,"sespecteachnum5");
	addRelation(jtxtfldSpecialEdTeacher6,"sespecteachnum6");
	addRelation(jtxtfldSpecialEdTeacher7,"sespecteachnum7");
	addRelation(jcmbbxCertofAchieve,"secertachieveflag");
	addRelation(jtxtfldSEExitDate,"seprogexitdate");
	addRelation(jcmbbxSEExitReason,"sespprogexitcode");
	addRelation(jlstSEExitStatus,"seobjexitstatus");
	addRelation(jlblJurisdictionReleasedDate,"sereleasejurisdiction");
	addRelation(jlblJurisdictionReleasedDate,"setransmitdate");


	addRelation(jcmbbxSupServicesProvided1,"sesupspservcode1");
	addRelation(jtxtfldSupServProviderSSAN1,"sesupservprovnum1");
	addRelation(jcmbbxSupServProviderCat1,"sesupservprovcode1");
	addRelation(jcmbbxSupServCat1,"seservcatcode1");
	addRelation(jcmbbxSupServDeliveryOpt1,"sesupservdelvopt1");
	addRelation(jcmbbxSupServAgency1,"sesupservagencycode1");
	addRelation(jtxtfldSupServStartDate1,"sesupservstartdate1");
	addRelation(jtxtfldSupServEndDate1,"sesupservtermdate1");
	addRelation(jcmbbxSupServEndReason1,"sesupservtermcode1");
	addRelation(jtxtfldSupServFreqM1,"sesupservfreqm1");
	addRelation(jcmbbxSupServFreqD1,"sesupservfreqd1");
	addRelation(jtxtfldESYPServicesFreqM1,"seesypfreqm1");
	addRelation(jcmbbxESYPServicesFreqD1,"seesypfreqd1");
	addRelation(jtxtfldESYPServicesFreqM2,"seesypfreqm2");
	addRelation(jcmbbxESYPServicesFreqD2,"seesypfreqd2");
	addRelation(jtxtfldESYPServicesFreqM3,"seesypfreqm3");
	addRelation(jcmbbxESYPServicesFreqD3,"seesypfreqd3");
	addRelation(jtxtfldESYPServicesFreqM4,"seesypfreqm4");
	addRelation(jcmbbxESYPServicesFreqD4,"seesypfreqd4");
	addRelation(jtxtfldESYPServicesFreqM5,"seesypfreqm5");
	addRelation(jcmbbxESYPServicesFreqD5,"seesypfreqd5");
	addRelation(jtxtfldESYPServicesFreqM6,"seesypfreqm6");
	addRelation(jcmbbxESYPServicesFreqD6,"seesypfreqd6");

	addRelation(jcmbbxSupServicesProvided2,"sesupspservcode2");
	addRelation(jtxtfldSupServProviderSSAN2,"sesupservprovnum2");
	addRelation(jcmbbxSupServProviderCat2,"sesupservprovcode2");
	addRelation(jcmbbxSupServCat2,"seservcatcode2");
	addRelation(jcmbbxSupServDeliveryOpt2,"sesupservdelvopt2");
	addRelation(jcmbbxSupServAgency2,"sesupservagencycode2");
	addRelation(jtxtfldSupServStartDate2,"sesupservstartdate2");
	addRelation(jtxtfldSupServEndDate2,"sesupservtermdate2");
	addRelation(jcmbbxSupServEndReason2,"sesupservtermcode2");
	addRelation(jtxtfldSupServFreqM2,"sesupservfreqm2");
	addRelation(jcmbbxSupServFreqD2,"sesupservfreqd2");

	addRelation(jcmbbxSupServicesProvided3,"sesupspservcode3");
	addRelation(jtxtfldSupServProviderSSAN3,"sesupservprovnum3");
	addRelation(jcmbbxSupServProviderCat3,"sesupservprovcode3");
	addRelation(jcmbbxSupServCat3,"seservcatcode3");
	addRelation(jcmbbxSupServDeliveryOpt3,"sesupservdelvopt3");
	addRelation(jcmbbxSupServAgency3,"sesupservagencycode3");
	addRelation(jtxtfldSupServStartDate3,"sesupservstartdate3");
	addRelation(jtxtfldSupServEndDate3,"sesupservtermdate3");
	addRelation(jcmbbxSupServEndReason3,"sesupservtermcode3");
	addRelation(jtxtfldSupServFreqM3,"sesupservfreqm3");
	addRelation(jcmbbxSupServFreqD3,"sesupservfreqd3");

	addRelation(jcmbbxSupServicesProvided4,"sesupspservcode4");
	addRelation(jtxtfldSupServProviderSSAN4,"sesupservprovnum4");
	addRelation(jcmbbxSupServProviderCat4,"sesupservprovcode4");
	addRelation(jcmbbxSupServCat4,"seservcatcode4");
	addRelation(jcmbbxSupServDeliveryOpt4,"sesupservdelvopt4");
	addRelation(jcmbbxSupServAgency4,"sesupservagencycode4");
	addRelation(jtxtfldSupServStartDate4,"sesupservstartdate4");
	addRelation(jtxtfldSupServEndDate4,"sesupservtermdate4");
	addRelation(jcmbbxSupServEndReason4,"sesupservtermcode4");
	addRelation(jtxtfldSupServFreqM4,"sesupservfreqm4");
	addRelation(jcmbbxSupServFreqD4,"sesupservfreqd4");

	addRelation(jcmbbxSupServicesProvided5,"sesupspservcode5");
	addRelation(jtxtfldSupServProviderSSAN5,"sesupservprovnum5");
	addRelation(jcmbbxSupServProviderCat5,"sesupservprovcode5");
	addRelation(jcmbbxSupServCat5,"seservcatcode5");
	addRelation(jcmbbxSupServDeliveryOpt5,"sesupservdelvopt5");
	addRelation(jcmbbxSupServAgency5,"sesupservagencycode5");
	addRelation(jtxtfldSupServStartDate5,"sesupservstartdate5");
	addRelation(jtxtfldSupServEndDate5,"sesupservtermdate5");
	addRelation(jcmbbxSupServEndReason5,"sesupservtermcode5");
	addRelation(jtxtfldSupServFreqM5,"sesupservfreqm5");
	addRelation(jcmbbxSupServFreqD5,"sesupservfreqd5");

	addRelation(jcmbbxSupServicesProvided6,"sesupspservcode6");
	addRelation(jtxtfldSupServProviderSSAN6,"sesupservprovnum6");
	addRelation(jcmbbxSupServProviderCat6,"sesupservprovcode6");
	addRelation(jcmbbxSupServCat6,"seservcatcode6");
	addRelation(jcmbbxSupServDeliveryOpt6,"sesupservdelvopt6");
	addRelation(jcmbbxSupServAgency6,"sesupservagencycode6");
	addRelation(jtxtfldSupServStartDate6,"sesupservstartdate6");
	addRelation(jtxtfldSupServEndDate6,"sesupservtermdate6");
	addRelation(jcmbbxSupServEndReason6,"sesupservtermcode6");
	addRelation(jtxtfldSupServFreqM6,"sesupservfreqm6");
	addRelation(jcmbbxSupServFreqD6,"sesupservfreqd6");

	addRelation(jtxtfldESYPScreenDate,"seesypscreendecdate");
	addRelation(jcmbbxESYPReferral,"seesypieprefercode");
	addRelation(jtxtfldESYPMeetDate,"seesypiepmeetdate");
	addRelation(jcmbbxESYPDecision,"seesypiepdeccode");
	addRelation(jlstESYPEligibility,"seobjesypeligcrit");
	addRelation(jcmbbxESYPTransportation,"seesyptranscode");
	addRelation(jcmbbxESYPExitReason,"seesypprcompexitreascode");
	addRelation(jcmbbxESYPSetting1,"seesypsettingcode1");
	addRelation(jcmbbxESYPEmployment,"seesyppaidemployflag");
	addRelation(jlstESYPAddSettings,"seobjesypaddsettings");
	addRelation(jtxtfldESYPTransitionSpecified,"seesyptransspeccnt");
	addRelation(jtxtfldESYPStartService,"seesypservbegdate");
	addRelation(jtxtfldESYPTransitionMet,"seesyptransmetcnt");
	addRelation(jtxtfldESYPEndService,"seesypservenddate");
	addRelation(jtxtfldESYPExcessAbsSpecified,"seesypexcessabsspeccnt");
	addRelation(jtxtfldESYPRegressionSpecified,"seesypregresrecspeccnt");
	addRelation(jtxtfldESYPExcessAbsMastered,"seesypexcessabsmetcnt");
	addRelation(jtxtfldESYPRegressionMet,"seesypregresrecmetcnt");
	addRelation(jtxtfldESYPLateEntrySpecified,"seesyplateentryspeccnt");
	addRelation(jcmbbxESYPCompOne,"seesypcritptoneflag");
	addRelation(jtxtfldESYPLateEntryMet,"seesyplateentrymetcnt");
	addRelation(jtxtfldESYPCompThreeSpecified,"seesypcritptthreespeccnt");
	addRelation(jtxtfldESYPExtenCircumSpecified,"seesypextencircspeccnt");
	addRelation(jtxtfldESYPCompThreeMet,"seesypcritptthreemetcnt");
	addRelation(jtxtfldESYPExtenCircumMet,"seesypextencircmetcnt");
	addRelation(jcmbbxESYPSelfInjuriousBehavior,"seesypselfinjbehavflag");
	addRelation(jcmbbxESYPServiceProvided1,"seesypservprovdcode1");
	addRelation(jcmbbxESYPServProvider1,"seesypservprovrcode1");
	addRelation(jtxtfldESYPProviderSSAN1,"seesypservprovrssn1");
	addRelation(jcmbbxESYPServiceProvided2,"seesypservprovdcode2");
	addRelation(jcmbbxESYPServProvider2,"seesypservprovrcode2");
	addRelation(jtxtfldESYPProviderSSAN2,"seesypservprovrssn2");
	addRelation(jcmbbxESYPServiceProvided3,"seesypservprovdcode3");
	addRelation(jcmbbxESYPServProvider3,"seesypservprovrcode3");
	addRelation(jtxtfldESYPProviderSSAN3,"seesypservprovrssn3");
	addRelation(jcmbbxESYPServiceProvided4,"seesypservprovdcode4");
	addRelation(jcmbbxESYPServProvider4,"seesypservprovrcode4");
	addRelation(jtxtfldESYPProviderSSAN4,"seesypservprovrssn4");
	addRelation(jcmbbxESYPServiceProvided5,"seesypservprovdcode5");
	addRelation(jcmbbxESYPServProvider5,"seesypservprovrcode5");
	addRelation(jtxtfldESYPProviderSSAN5,"seesypservprovrssn5");
	addRelation(jcmbbxESYPServiceProvided6,"seesypservprovdcode6");
	addRelation(jcmbbxESYPServProvider6,"seesypservprovrcode6");
	addRelation(jtxtfldESYPProviderSSAN6,"seesypservprovrssn6");

	addRelation(jcmbbxUserField1,"seuserfield1");
	addRelation(jcmbbxUserField2,"seuserfield2");
	addRelation(jcmbbxUserField3,"seuserfield3");
	addRelation(jcmbbxUserField4,"seuserfield4");
	addRelation(jcmbbxUserField5,"seuserfield5");
	addRelation(jcmbbxUserField6,"seuserfield6");
	addRelation(jcmbbxUserField7,"seuserfield7");
	addRelation(jcmbbxUserField8,"seuserfield8");
	addRelation(jcmbbxUserField9,"seuserfield9");
	addRelation(jcmbbxUserField10,"seuserfield10");
	addRelation(jcmbbxUserField11,"seuserfield11");
	addRelation(jcmbbxUserField12,"seuserfield12");
	addRelation(jcmbbxUserField13,"seuserfield13");
	addRelation(jcmbbxUserField14,"seuserfield14");
	addRelation(jcmbbxUserField15,"seuserfield15");
	addRelation(jcmbbxUserField16,"seuserfield16");
	addRelation(jcmbbxUserField17,"seuserfield17");
	addRelation(jcmbbxUserField18,"seuserfield18");
	addRelation(jcmbbxUserField19,"seuserfield19");
	addRelation(jcmbbxUserField20,"seuserfield20");

	addRelation(jtxtareaUserComments,"seusercomments");

	addRelation(jlblFullName,"seobjfullname");
	addRelation(jlblActionDue,"seobjactiondue");
	addRelation(jlblIDNum,"seobjidnum");
	addRelation(jlblRefNum,"seobjreferralnum");

	addRelation(jbtnFirst,"seobjfirstb");
	addRelation(jbtnPrev,"seobjpreviousb");
	addRelation(jbtnNext,"seobjnextb");
	addRelation(jbtnLast,"seobjlastb");
	addRelation(jbtnSearchName,"seobjsearchnameb");
	addRelation(jbtnSearch,"seobjsearchb");
	addRelation(jbtnSearchEnd,"seobjendsearchb");
	addRelation(jbtnSetup,"seobjsetupb");
	addRelation(jbtnSearchStateID,"seobjsearchstateidb");
	addRelation(jtxtfldSearchSchID,"seobjsearchschoolid");
	addRelation(jbtnSearchSchID,"seobjsearchschoolidb");

	addRelation(jbtnStudentSave,"seobjsaveb");
	addRelation(jbtnStudentClear,"seobjclearb");
	addRelation(jbtnStudentDelete,"seobjdeleteb");
	addRelation(jbtnStudentNew,"seobjnewb");

	addRelation(jmnuitmCreateAsOfDate,"seobjmucreate");
	addRelation(jmnuitmDeleteAsOfDate,"seobjmudelete");
	//  Now relate boxes with their mapped values to their table values
	mapRelation(jlstOtherRequestReasons,"sereasonreqcode1");
	mapRelation(jlstEntitlements,"seentitlementcode1");
	mapRelation(jlstExtensionReason,"seextenreasoncode1");
	mapRelation(jlstSecondaryExceptions,"sesecexceptcode1");
	mapRelation(jlstMedicalImpairments,"semedimpaircode1");
	mapRelation(jlstIEParticipants,"seindevalpartcode1");
	mapRelation(jlstIEPServices,"seieptypeservcode1");
	mapRelation(jlstTesting,"setest1");
	mapRelation(jlstIEPParticipants,"seiepplccompartcode1");
	mapRelation(jlstSEExitStatus,"seexitstatuscode1");
	mapRelation(jlstESYPEligibility,"seesypeligcritcode1");
	mapRelation(jlstESYPAddSettings,"seesypsettingcode1");
    }
}
