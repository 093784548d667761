package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.FocusListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;

/**
 * The frame registers itself as its own focus, database, table-model, column-model and
 * list-selection listener, so one instance receives all of these events and the handlers share the
 * fields below.
 */
public  class EmpSub  extends JFrame implements
						FocusListener,
						EmpsubDBListener,
						TableModelListener,
						TableColumnModelListener,
						ListSelectionListener{

	/**
	 * Starts true, unlike the other flags in this class, which start false; code that tests it
	 * sees true until something clears it.
	 */
	boolean atcoBool = true; 

	 /**
	  * Null until assigned. Any use before then throws NullPointerException, so initialisation
	  * must come before any handler that reaches it.
	  */
	 DataLink dl = null;
	 /**
	  * Null until assigned, like dl above.
	  */
	 miscJPAMSUtils mutil = null;

	 boolean ssdistrictB = false;

	//boolean variables
	boolean eduJustSetBool = false;

	//JTextFields
	JTextField objfunctT = new JTextField();
	JTextField empcodeT = new JTextField();

	/**
	 * Initial capacity 1 with an increment of 1, so every add past the current size reallocates
	 * and copies the array. Filling 10 entries causes 9 reallocations.
	 */
	Vector emptypesV = new Vector(1,1);
	/**
	 * Same growth rule as emptypesV: one slot at a time.
	 */
	Vector objfunctV = new Vector(1,1);

	JTextField oldidT = new JTextField();

	//Strings

	String distnameS = "";

	//Static labels

	static PAMSLabel iplocL = new PAMSLabel();

     /**
      * Labels end in L and their matching inputs end in T. Both stay null until assigned, so every
      * one must be created before it is laid out or read.
      */
     private PAMSLabel RecNumL;
     private PAMSLabel DistrictL;
     private PAMSLabel SchoolL;
     private PAMSLabel NameL;
     private PAMSLabel LNameL;
     private PAMSLabel FNameL;
     private PAMSLabel MidNameL;
     private PAMSLabel SuffixL;
     private PAMSLabel TitleL;
     private PAMSLabel SSNL;
     private PAMSLabel StaffIDL;
     private PAMSLabel StaffValDocL;
     private PAMSLabel SexL;
     private PAMSLabel EthnicL;
     private PAMSLabel MaidNameL;
     private PAMSLabel SpouseL;
     private PAMSLabel SpFirstL;
     private PAMSLabel SpLastL;
     private PAMSLabel SpGenL;
     private PAMSLabel SpTitleL;
     private PAMSLabel DOBL;
     private PAMSLabel MarStatL;
     private PAMSLabel EmpStartDateL;
     private PAMSLabel EmpEndDateL;
     private PAMSLabel LeaveCodeL;
     private PAMSLabel LeaveReasonL;
     private PAMSLabel MilStatL;
     private PAMSLabel EmpCodeL;
     /**
      * The M, P, C, S and O blocks each declare the same set of address, email, phone and three
      * phone-status members in the same order. A change to one block usually has to be repeated in
      * the other four.
      */
     private PAMSLabel MAddressL;
     private PAMSLabel MAddress1L;
     private PAMSLabel MAddress2L;
     private PAMSLabel MCityL;
     private PAMSLabel MStateL;
     private PAMSLabel MZipL;
     private PAMSLabel MZip4L;
	 /**
	  * Email is declared in the middle of each address block, between zip-plus-four and area code.
	  * Keep that position when editing the other blocks so they stay parallel.
	  */
	 private PAMSLabel MEmailL;
     private PAMSLabel MAreaCodeL;
     private PAMSLabel MPhoneL;
     private PAMSLabel MPhoneStatus1L;
     private PAMSLabel MPhoneStatus2L;
     private PAMSLabel MPhoneStatus3L;
     private PAMSLabel PAddressL;
     private PAMSLabel PAddress1L;
     private PAMSLabel PAddress2L;
     private PAMSLabel PCityL;
     private PAMSLabel PStateL;
     private PAMSLabel PZipL;
     private PAMSLabel PZip4L;
	 private PAMSLabel PEmailL;
     private PAMSLabel PAreaCodeL;
     private PAMSLabel PPhoneL;
     private PAMSLabel PPhoneStatus1L;
     private PAMSLabel PPhoneStatus2L;
     private PAMSLabel PPhoneStatus3L;
     private PAMSLabel CAddressL;
     private PAMSLabel CAddress1L;
     private PAMSLabel CAddress2L;
     private PAMSLabel CCityL;
     private PAMSLabel CStateL;
     private PAMSLabel CZipL;
     private PAMSLabel CZip4L;
	 private PAMSLabel CEmailL;
     private PAMSLabel CAreaCodeL;
     private PAMSLabel CPhoneL;
     private PAMSLabel CPhoneStatus1L;
     private PAMSLabel CPhoneStatus2L;
     private PAMSLabel CPhoneStatus3L;
     private PAMSLabel SAddressL;
     private PAMSLabel SAddress1L;
     private PAMSLabel SAddress2L;
     private PAMSLabel SCityL;
     private PAMSLabel SStateL;
     private PAMSLabel SZipL;
     private PAMSLabel SZip4L;
	 private PAMSLabel SEmailL;
     private PAMSLabel SAreaCodeL;
     private PAMSLabel SPhoneL;
     private PAMSLabel SPhoneStatus1L;
     private PAMSLabel SPhoneStatus2L;
     private PAMSLabel SPhoneStatus3L;
     private PAMSLabel OAddressL;
     private PAMSLabel OAddress1L;
     private PAMSLabel OAddress2L;
     private PAMSLabel OCityL;
     private PAMSLabel OStateL;
     private PAMSLabel OZipL;
     private PAMSLabel OZip4L;
	 private PAMSLabel OEmailL;
     private PAMSLabel OAreaCodeL;
     private PAMSLabel OPhoneL;
     private PAMSLabel OPhoneStatus1L;
     private PAMSLabel OPhoneStatus2L;
     private PAMSLabel OPhoneStatus3L;
     /**
      * Its input is Comm, a JTextArea, not a JTextField. It is multi-line, and code that treats
      * every input as a JTextField cannot cast it.
      */
     private PAMSLabel CommL;
     private PAMSLabel ExemptionsL;
     private PAMSLabel ExsitL;
     private PAMSLabel ExfitL;
     private PAMSLabel twelveL;
     private PAMSLabel EmpStatusL;
     private PAMSLabel ContractL;
     private PAMSLabel ContractTermL;
     private PAMSLabel ContractBegL;
     private PAMSLabel ContractEndL;
     private PAMSLabel ContractTypeL;
     private PAMSLabel FteL;
     private PAMSLabel WkHrsL;
     private PAMSLabel EmpClassL;
     private PAMSLabel JobTitleL;
     private PAMSLabel JobDescL;
     private PAMSLabel personalEmpClassL;
     private PAMSLabel iplocationL;
     /**
      * Unlike the labels around it, the button is created here with its caption, so it exists as
      * soon as the frame does.
      */
     private JButton iplocationB = new JButton("Rec Location");
     private PAMSLabel BasePayL;
     private PAMSLabel PayRateBasisL;
     private PAMSLabel CoCurricularL;
     private PAMSLabel ExtCurricularL;
     private PAMSLabel MiscSupplementL;
     private PAMSLabel ActualSalPdL;
     private PAMSLabel AddCompL;
     private PAMSLabel InKindCompL;
     /**
      * Thirteen numbered leave-type labels follow one unnumbered one, and the EligLvType inputs
      * follow the same layout: one unnumbered field, then 1 to 13.
      */
     private PAMSLabel EligLvTypeL;
     private PAMSLabel EligLvType1L;
     private PAMSLabel EligLvType2L;
     private PAMSLabel EligLvType3L;
     private PAMSLabel EligLvType4L;
     private PAMSLabel EligLvType5L;
     private PAMSLabel EligLvType6L;
     private PAMSLabel EligLvType7L;
     private PAMSLabel EligLvType8L;
     private PAMSLabel EligLvType9L;
     private PAMSLabel EligLvType10L;
     private PAMSLabel EligLvType11L;
     private PAMSLabel EligLvType12L;
     private PAMSLabel EligLvType13L;
     private PAMSLabel MaxLeaveL;
     private PAMSLabel LeaveUsedL;
     /**
      * The program, experience, duty, roll and service groups repeat in six numbered rows. Adding
      * a row means adding a member to every group in the set.
      */
     private PAMSLabel TeachingAssL;
     private PAMSLabel TeachingAss1L;
     private PAMSLabel TeachingAss2L;
     private PAMSLabel TeachingAss3L;
     private PAMSLabel TeachingAss4L;
     private PAMSLabel TeachingAss5L;
     private PAMSLabel TeachingAss6L;
     private PAMSLabel InsLvFromL;
     private PAMSLabel InsLvThruL;
     private PAMSLabel ProgTypeL;
     private PAMSLabel ProgType1L;
     private PAMSLabel ProgType2L;
     private PAMSLabel ProgType3L;
     private PAMSLabel ProgType4L;
     private PAMSLabel ProgType5L;
     private PAMSLabel ProgType6L;
     private PAMSLabel ProgGdBeg1L;
     private PAMSLabel ProgGdBeg2L;
     private PAMSLabel ProgGdBeg3L;
     private PAMSLabel ProgGdBeg4L;
     private PAMSLabel ProgGdBeg5L;
     private PAMSLabel ProgGdBeg6L;
     private PAMSLabel ProgGdEndL;
     private PAMSLabel ProgGdEnd1L;
     private PAMSLabel ProgGdEnd2L;
     private PAMSLabel ProgGdEnd3L;
     private PAMSLabel ProgGdEnd4L;
     private PAMSLabel ProgGdEnd5L;
     private PAMSLabel ProgGdEnd6L;
     private PAMSLabel ProgFundL;
     private PAMSLabel ProgFund1L;
     private PAMSLabel ProgFund2L;
     private PAMSLabel ProgFund3L;
     private PAMSLabel ProgFund4L;
     private PAMSLabel ProgFund5L;
     private PAMSLabel ProgFund6L;
     private PAMSLabel ProgTargetL;
     private PAMSLabel ProgTarget1L;
     private PAMSLabel ProgTarget2L;
     private PAMSLabel ProgTarget3L;
     private PAMSLabel ProgTarget4L;
     private PAMSLabel ProgTarget5L;
     private PAMSLabel ProgTarget6L;
     private PAMSLabel ExpDistL;
     private PAMSLabel ExpDist1L;
     private PAMSLabel ExpDist2L;
     private PAMSLabel ExpDist3L;
     private PAMSLabel ExpDist4L;
     private PAMSLabel ExpDist5L;
     private PAMSLabel ExpDist6L;
     private PAMSLabel ExpSchL;
     private PAMSLabel ExpSch1L;
     private PAMSLabel ExpSch2L;
     private PAMSLabel ExpSch3L;
     private PAMSLabel ExpSch4L;
     private PAMSLabel ExpSch5L;
     private PAMSLabel ExpSch6L;
     private PAMSLabel ExpYearL;
     private PAMSLabel ExpYear1L;
     private PAMSLabel ExpYear2L;
     private PAMSLabel ExpYear3L;
     private PAMSLabel ExpYear4L;
     private PAMSLabel ExpYear5L;
     private PAMSLabel ExpYear6L;
     private PAMSLabel TotalTeachL;
     private PAMSLabel TotalEdExpL;
     private PAMSLabel TotRelatedL;
     private PAMSLabel RetireSysL;
     private PAMSLabel RetireReturnL;
     private PAMSLabel AddDutiesL;
     private PAMSLabel AddDuties1L;
     private PAMSLabel AddDuties2L;
     private PAMSLabel AddDuties3L;
     private PAMSLabel AddDuties4L;
     private PAMSLabel AddDuties5L;
     private PAMSLabel AddDuties6L;
     private PAMSLabel RollIDL;
     private PAMSLabel RollID1L;
     private PAMSLabel RollID2L;
     private PAMSLabel RollID3L;
     private PAMSLabel RollID4L;
     private PAMSLabel RollID5L;
     private PAMSLabel RollID6L;
     private PAMSLabel ServiceTypeL;
     private PAMSLabel ServiceType1L;
     private PAMSLabel ServiceType2L;
     private PAMSLabel ServiceType3L;
     private PAMSLabel ServiceType4L;
     private PAMSLabel ServiceType5L;
     private PAMSLabel ServiceType6L;
     private PAMSLabel CredTypeL;
     private PAMSLabel CertCatL;
     private PAMSLabel CertBasisL;
     private PAMSLabel CertDescL;
     private PAMSLabel CertNoL;
     private PAMSLabel CertValDocL;
     private PAMSLabel CreditL;
     private PAMSLabel CertDateL;
     private PAMSLabel CertExpireL;
     private PAMSLabel CertAppliedL;
     private PAMSLabel CertStatusL;
     private PAMSLabel CertRenewDateL;
     private PAMSLabel CertRenewStatL;
     private PAMSLabel CertInstLevel1L;
     private PAMSLabel CertInstLevel2L;
     private PAMSLabel CertInstLevel3L;
     private PAMSLabel CertArea1L;
     private PAMSLabel CertArea2L;
     private PAMSLabel CertArea3L;
     private PAMSLabel CertArea4L;
     private PAMSLabel CertArea5L;
     private PAMSLabel CertArea6L;
     private PAMSLabel CertCourse1L;
     private PAMSLabel CertCourse2L;
     private PAMSLabel CertCourse3L;
     private PAMSLabel CertCourse4L;
     private PAMSLabel CertCourse5L;
     private PAMSLabel CertCourse6L;
     private PAMSLabel EducationL;
     private PAMSLabel InstitutionL;
     private PAMSLabel Institution1L;
     private PAMSLabel Institution2L;
     private PAMSLabel Institution3L;
     private PAMSLabel Institution4L;
     private PAMSLabel Institution5L;
     private PAMSLabel Institution6L;
     private PAMSLabel Degree1L;
     private PAMSLabel Degree2L;
     private PAMSLabel Degree3L;
     private PAMSLabel Degree4L;
     private PAMSLabel Degree5L;
     private PAMSLabel Degree6L;
     private PAMSLabel DegreeYear1L;
     private PAMSLabel DegreeYear2L;
     private PAMSLabel DegreeYear3L;
     private PAMSLabel DegreeYear4L;
     private PAMSLabel DegreeYear5L;
     private PAMSLabel DegreeYear6L;
     private PAMSLabel DegreeMajor1L;
     private PAMSLabel DegreeMajor2L;
     private PAMSLabel DegreeMajor3L;
     private PAMSLabel DegreeMajor4L;
     private PAMSLabel DegreeMajor5L;
     private PAMSLabel DegreeMajor6L;
     private PAMSLabel DegreeMinor1L;
     private PAMSLabel DegreeMinor2L;
     private PAMSLabel DegreeMinor3L;
     private PAMSLabel DegreeMinor4L;
     private PAMSLabel DegreeMinor5L;
     private PAMSLabel DegreeMinor6L;
     private PAMSLabel DegEmph1L;
     private PAMSLabel DegEmph2L;
     private PAMSLabel DegEmph3L;
     private PAMSLabel DegEmph4L;
     private PAMSLabel DegEmph5L;
     private PAMSLabel DegEmph6L;
     private PAMSLabel PostSecArea1L;
     private PAMSLabel PostSecArea2L;
     private PAMSLabel PostSecArea3L;
     private PAMSLabel PostSecArea4L;
     private PAMSLabel PostSecArea5L;
     private PAMSLabel PostSecArea6L;
     private PAMSLabel AdditionalL;

     /**
      * The additional-training groups run to twelve numbered rows, not six. Training, completion,
      * certificate number, recognition and date must all keep the same count.
      */
     private PAMSLabel AddTrain1L;
     private PAMSLabel AddTrain2L;
     private PAMSLabel AddTrain3L;
     private PAMSLabel AddTrain4L;
     private PAMSLabel AddTrain5L;
     private PAMSLabel AddTrain6L;
     private PAMSLabel AddTrain7L;
     private PAMSLabel AddTrain8L;
     private PAMSLabel AddTrain9L;
     private PAMSLabel AddTrain10L;
     private PAMSLabel AddTrain11L;
     private PAMSLabel AddTrain12L;
     private PAMSLabel AddComplete1L;
     private PAMSLabel AddComplete2L;
     private PAMSLabel AddComplete3L;
     private PAMSLabel AddComplete4L;
     private PAMSLabel AddComplete5L;
     private PAMSLabel AddComplete6L;
     private PAMSLabel AddComplete7L;
     private PAMSLabel AddComplete8L;
     private PAMSLabel AddComplete9L;
     private PAMSLabel AddComplete10L;
     private PAMSLabel AddComplete11L;
     private PAMSLabel AddComplete12L;
     private PAMSLabel AddCertifNo1L;
     private PAMSLabel AddCertifNo2L;
     private PAMSLabel AddCertifNo3L;
     private PAMSLabel AddCertifNo4L;
     private PAMSLabel AddCertifNo5L;
     private PAMSLabel AddCertifNo6L;
     private PAMSLabel AddCertifNo7L;
     private PAMSLabel AddCertifNo8L;
     private PAMSLabel AddCertifNo9L;
     private PAMSLabel AddCertifNo10L;
     private PAMSLabel AddCertifNo11L;
     private PAMSLabel AddCertifNo12L;
     private PAMSLabel RecogEarned1L;
     private PAMSLabel RecogEarned2L;
     private PAMSLabel RecogEarned3L;
     private PAMSLabel RecogEarned4L;
     private PAMSLabel RecogEarned5L;
     private PAMSLabel RecogEarned6L;
     private PAMSLabel RecogEarned7L;
     private PAMSLabel RecogEarned8L;
     private PAMSLabel RecogEarned9L;
     private PAMSLabel RecogEarned10L;
     private PAMSLabel RecogEarned11L;
     private PAMSLabel RecogEarned12L;
     private PAMSLabel RecogDate1L;
     private PAMSLabel RecogDate2L;
     private PAMSLabel RecogDate3L;
     private PAMSLabel RecogDate4L;
     private PAMSLabel RecogDate5L;
     private PAMSLabel RecogDate6L;
     private PAMSLabel RecogDate7L;
     private PAMSLabel RecogDate8L;
     private PAMSLabel RecogDate9L;
     private PAMSLabel RecogDate10L;
     private PAMSLabel RecogDate11L;
     private PAMSLabel RecogDate12L;
     private PAMSLabel EvalCodeL;
     private PAMSLabel EvalDateL;
     private PAMSLabel EvalResultL;
     private PAMSLabel EvalSystemL;
     private PAMSLabel EvalScoreL;
     private PAMSLabel EvalScaleL;
     private PAMSLabel EvalNotesL;
     private PAMSLabel PhoneL;
	 private PAMSLabel WorkedBeforeL;
	 private PAMSLabel picPathL;
	 private PAMSLabel CellL;
	 private PAMSLabel BeeperL;

	 private PAMSLabel EdLevelL;
	 private PAMSLabel InsID1L;

     /**
      * Text fields are declared in the same groups as the labels above, but not every label has a
      * matching input here, for example SexL and EthnicL.
      */
     private JTextField RecNumT;
     private JTextField DistrictT;
     private JTextField SchoolT;
     private JTextField LNameT;
     private JTextField NameT;
     private JTextField FNameT;
     private JTextField MidNameT;
     private JTextField SuffixT;
     private JTextField TitleT;
     private JTextField SSNT;
     private JTextField StaffIDT;
     private JTextField StaffValDocT;

     private JTextField MaidNameT;
     private JTextField SpouseT;
     private JTextField SpFirstT;
     private JTextField SpLastT;
     private JTextField DOBT;
     private JTextField MarStatT;
     private JTextField MilStatT;
     private JTextField EmpStartDateT;
     private JTextField EmpEndDateT;
     private JTextField LeaveCodeT;
     private JTextField LeaveReasonT;

     private JTextField MAddressT;
     private JTextField MAddress1T;
     private JTextField MAddress2T;
     private JTextField MCityT;
     private JTextField MStateT;
     private JTextField MZipT;
     private JTextField MZip4T;
	 private JTextField MEmailT;
     private JTextField MAreaCodeT;
     private JTextField MPhoneT;
     private JTextField MPhoneStatus1T;
     private JTextField MPhoneStatus2T;
     private JTextField MPhoneStatus3T;

     private JTextField PAddressT;
     private JTextField PAddress1T;
     private JTextField PAddress2T;
     private JTextField PCityT;
     private JTextField PStateT;
     private JTextField PZipT;
     private JTextField PZip4T;
	 private JTextField PEmailT;
     private JTextField PAreaCodeT;
     private JTextField PPhoneT;
     private JTextField PPhoneStatus1T;
     private JTextField PPhoneStatus2T;
     private JTextField PPhoneStatus3T;

     private JTextField CAddressT;
     private JTextField CAddress1T;
     private JTextField CAddress2T;
     private JTextField CCityT;
     private JTextField CStateT;
     private JTextField CZipT;
     private JTextField CZip4T;
	 private JTextField CEmailT;
     private JTextField CAreaCodeT;
     private JTextField CPhoneT;
     private JTextField CPhoneStatus1T;
     private JTextField CPhoneStatus2T;
     private JTextField CPhoneStatus3T;

     private JTextField SAddressT;
     private JTextField SAddress1T;
     private JTextField SAddress2T;
     private JTextField SCityT;
     private JTextField SStateT;
     private JTextField SZipT;
     private JTextField SZip4T;
	 private JTextField SEmailT;
     private JTextField SAreaCodeT;
     private JTextField SPhoneT;
     private JTextField SPhoneStatus1T;
     private JTextField SPhoneStatus2T;
     private JTextField SPhoneStatus3T;

     private JTextField OAddressT;
     private JTextField OAddress1T;
     private JTextField OAddress2T;
     private JTextField OCityT;
     private JTextField OStateT;
     private JTextField OZipT;
     private JTextField OZip4T;
	 private JTextField OEmailT;
     private JTextField OAreaCodeT;
     private JTextField OPhoneT;
     private JTextField OPhoneStatus1T;
     private JTextField OPhoneStatus2T;
     private JTextField OPhoneStatus3T;
     /**
      * A JTextArea, not a JTextField. Its text is multi-line, and it has no T suffix like the
      * other inputs.
      */
     private JTextArea Comm;
     private JTextField ExemptionsT;
     private JTextField ExsitT;
     private JTextField ExfitT;
     private JTextField twelveT;

     private JTextField EmpStatusT;
     private JTextField ContractT;
     private JTextField ContractTermT;
     private JTextField ContractBegT;
     private JTextField ContractEndT;
     private JTextField ContractTypeT;
     private JTextField FteT;
     private JTextField WkHrsT;

     private JTextField JobTitleT;
     private JTextField JobDescT;

     private JTextField BasePayT;
     private JTextField PayRateBasisT;
     private JTextField CoCurricularT;
     private JTextField ExtCurricularT;
     private JTextField MiscSupplementT;
     private JTextField ActualSalPdT;
     private JTextField AddCompT;
     private JTextField InKindCompT;
     private JTextField EligLvTypeT;
     private JTextField EligLvType1T;
     private JTextField EligLvType2T;
     private JTextField EligLvType3T;
     private JTextField EligLvType4T;
     private JTextField EligLvType5T;
     private JTextField EligLvType6T;
     private JTextField EligLvType7T;
     private JTextField EligLvType8T;
     private JTextField EligLvType9T;
     private JTextField EligLvType10T;
     private JTextField EligLvType11T;
     private JTextField EligLvType12T;
     private JTextField EligLvType13T;
     private JTextField MaxLeaveT;
     private JTextField LeaveUsedT;
     private JTextField TeachingAssT;
     private JTextField TeachingAss1T;
     private JTextField TeachingAss2T;
     private JTextField TeachingAss3T;
     private JTextField TeachingAss4T;
     private JTextField TeachingAss5T;
     private JTextField TeachingAss6T;
     private JTextField InsLvFromT;
     private JTextField InsLvThruT;
     private JTextField ProgTypeT;
     private JTextField ProgType1T;
     private JTextField ProgType2T;
     private JTextField ProgType3T;
     private JTextField ProgType4T;
     private JTextField ProgType5T;
     private JTextField ProgType6T;
     /**
      * This unnumbered ProgGdBegT has no unnumbered ProgGdBegL partner; among the labels, only
      * ProgGdEndL is unnumbered.
      */
     private JTextField ProgGdBegT;
     private JTextField ProgGdBeg1T;
     private JTextField ProgGdBeg2T;
     private JTextField ProgGdBeg3T;
     private JTextField ProgGdBeg4T;
     private JTextField ProgGdBeg5T;
     private JTextField ProgGdBeg6T;
}
