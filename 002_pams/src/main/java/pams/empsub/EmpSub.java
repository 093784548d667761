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
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.TreeMap;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.SchedEmpsRDB;
import pams.misc.empsDB;
import pams.misc.showDialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import javax.swing.JDialog;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.PAMSFrame;
import pams.misc.secadd;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.border.SoftBevelBorder;
import pams.misc.PoleLayout;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;
import pams.misc.FormatDate;
import pams.misc.MiscFunctions;
import pams.EmpsubDB.EmpsubDB;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;
import pams.misc.miscSidnoGenerator;
import java.awt.Component;
import java.awt.FlowLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.plaf.metal.MetalComboBoxButton;
import pams.misc.MyFileReader;
import pams.misc.manualReader;
import pams.misc.miscButton;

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

	/**
	 * None of these text fields are created here, so each stays null until the window builds it.
	 * Any method that reads one before that would throw a NullPointerException.
	 */
	private JTextField	ProgGdEndT,
						ProgGdEnd1T,
						ProgGdEnd2T,
						ProgGdEnd3T,
						ProgGdEnd4T,
						ProgGdEnd5T,
						ProgGdEnd6T,
						ProgFundT,
						ProgFund1T,
						ProgFund2T,
						ProgFund3T,
						ProgFund4T,
						ProgFund5T,
						ProgFund6T,
						ProgTargetT,
						ProgTarget1T,
						ProgTarget2T,
						ProgTarget3T,
						ProgTarget4T,
						ProgTarget5T,
						ProgTarget6T,
						ExpDistT,
						ExpDist1T,
						ExpDist2T,
						ExpDist3T,
						ExpDist4T,
						ExpDist5T,
						ExpDist6T,
						ExpSchT,
						ExpSch1T,
						ExpSch2T,
						ExpSch3T,
						ExpSch4T,
						ExpSch5T,
						ExpSch6T,
						ExpYearT,
						ExpYear1T,
						ExpYear2T,
						ExpYear3T,
						ExpYear4T,
						ExpYear5T,
						ExpYear6T,
						TotalTeachT,
						TotalEdExpT,
						TotRelatedT,
						RetireSysT,
						RetireReturnT,
						AddDutiesT,
						AddDuties1T,
						AddDuties2T,
						AddDuties3T,
						AddDuties4T,
						AddDuties5T,
						AddDuties6T,
						RollIDT,
						RollID1T,
						RollID2T,
						RollID3T,
						RollID4T,
						RollID5T,
						RollID6T,
						ServiceTypeT,
						ServiceType1T,
						ServiceType2T,
						ServiceType3T,
						ServiceType4T,
						ServiceType5T,
						ServiceType6T,
						CreditT,
						CredTypeT,
						CertCatT,
						CertBasisT,
						CertDescT,
						CertNoT,
						CertValDocT,
						CertDateT,
						CertExpireT,
						CertAppliedT,
						CertStatusT,
						CertRenewDateT,
						CertRenewStatT,
						CertInstLevel1T,
						CertInstLevel2T,
						CertInstLevel3T,
						CertArea1T,
						CertArea2T,
						CertArea3T,
						CertArea4T,
						CertArea5T,
						CertArea6T,
						EducationT,
						EdLevelT,
						DegreeYear1T,
						DegreeYear2T,
						DegreeYear3T,
						DegreeYear4T,
						DegreeYear5T,
						DegreeYear6T,
						DegreeMajor1T,
						DegreeMajor2T,
						DegreeMajor3T,
						DegreeMajor4T,
						DegreeMajor5T,
						DegreeMajor6T,
						DegreeMinor1T,
						DegreeMinor2T,
						DegreeMinor3T,
						DegreeMinor4T,
						DegreeMinor5T,
						DegreeMinor6T,
						DegEmph1T,
						DegEmph2T,
						DegEmph3T,
						DegEmph4T,
						DegEmph5T,
						DegEmph6T,
						PostSecArea1T,
						PostSecArea2T,
						PostSecArea3T,
						PostSecArea4T,
						PostSecArea5T,
						PostSecArea6T,
						AdditionalT,
						AddTrain1T,
						AddTrain2T,
						AddTrain3T,
						AddTrain4T,
						AddTrain5T,
						AddTrain6T,
						AddTrain7T,
						AddTrain8T,
						AddTrain9T,
						AddTrain10T,
						AddTrain11T,
						AddTrain12T,
						AddComplete1T,
						AddComplete2T,
						AddComplete3T,
						AddComplete4T,
						AddComplete5T,
						AddComplete6T,
						AddComplete7T,
						AddComplete8T,
						AddComplete9T,
						AddComplete10T,
						AddComplete11T,
						AddComplete12T,
						AddCertifNo1T,
						AddCertifNo2T,
						AddCertifNo3T,
						AddCertifNo4T,
						AddCertifNo5T,
						AddCertifNo6T,
						AddCertifNo7T,
						AddCertifNo8T,
						AddCertifNo9T,
						AddCertifNo10T,
						AddCertifNo11T,
						AddCertifNo12T,
						RecogEarned1T,
						RecogEarned2T,
						RecogEarned3T,
						RecogEarned4T,
						RecogEarned5T,
						RecogEarned6T,
						RecogEarned7T,
						RecogEarned8T,
						RecogEarned9T,
						RecogEarned10T,
						RecogEarned11T,
						RecogEarned12T,
						RecogDate1T,
						RecogDate2T,
						RecogDate3T,
						RecogDate4T,
						RecogDate5T,
						RecogDate6T,
						RecogDate7T,
						RecogDate8T,
						RecogDate9T,
						RecogDate10T,
						RecogDate11T,
						RecogDate12T,
						EvalCodeT,
						EvalDateT,
						EvalResultT,
						EvalSystemT,
						EvalScoreT,
						EvalScaleT,
						InterviewRequestT,
						InterviewGrantedT,
						PhoneT,
						picPathT,
						CellT,
						BeeperT,
						InsID1T;

	 private JCheckBox WorkedBefore;

	private JTextArea	EvalNotes,
						AssignmentNotes,
						EducationNotes;

	private PAMSLabel 	AssignmentNotesL,
						EducationNotesL;

	private PAMSComboBox 	TitleC,
							SuffixC,
							EmpCodeC,
							EthnicC,
							SexC,
							InterviewRequestC,
							InterviewGrantedC,
							MStateC,
							PStateC,
							CStateC,
							SStateC,
							OStateC,
							MaritalC,
							EdLevelC,
							SpouseTitleC,
							SpouseGenC;

	private JButton AddressB = new JButton("Address");

	private Container conPane = null;

	/**
	 * The value 3 is JTabbedPane.BOTTOM, so the tabs sit along the lower edge of the pane.
	 */
	private JTabbedPane tabPane = new JTabbedPane(3);

	public JPanel  demoPanel,
				   contractPanel,
				   historyPanel,
				   assignmentPanel,
				   educationPanel,
				   certPanel,
				   evaluationPanel,
				   addressPanel,
				   mainPanel,
				   commentPanel,
				   personalPanel,
                   IDPanel,
				   titlePanel;

	private PAMSLabel titleLabelL,
					  DateLabelL,
					  TimeLabelL;

	/**
	 * This is static, so every EmpSub window shares one empsDB reference. Assigning it from one
	 * window replaces it for all the others.
	 */
	private static empsDB empsdb  = null;

	/**
	 * This is a relative path, so it is resolved against the process working directory rather than
	 * the class location.
	 */
	final String PATH = "commtxt/EmpSubOptions.txt";

	private String frameName = "Staff/Sub System Editor";

	private Frame ParentFrame = null;

	private boolean dialogOpen = false;

	private final int[] POLE_ALIGNMENT = {20, 68, 72};

	private final int[] ALIGNMENT = {7, 25, 42, 76};

	private JPanel addTrainPanel1, addTrainPanel2;

	private JScrollPane addTrainScrollPane = null;

	private JScrollPane addressScrollPane = null;

	private ImageIcon picI = null;

	/**
	 * Field initializers run in declaration order, so picI is still null here and the button
	 * starts with no icon. Assigning picI later does not update the button. The new icon has to be
	 * set on picHolderB directly.
	 */
	private JButton picHolderB = new JButton(picI);

    private KeyWatcher kw = new KeyWatcher();

    private int comboWidth = 0;

    private JTable EducationTable = null;

    private JScrollPane edScrollPane = null;

    private JScrollPane commsScrollPane = null;

    private JScrollPane assignCommsScrollPane = null;

    private JScrollPane educCommsScrollPane = null;

    private JTextField	Institution1T,
                        Institution2T,
                        Institution3T,
                        Institution4T,
                        Institution5T,
                        Institution6T,
                        Institution7T,
                        Institution8T,
                        Institution9T,
                        Institution10T,
                        Institution11T,
                        Institution12T,
                        Institution13T,
                        Institution14T,
                        Institution15T,
                        IDNo1T,
                        IDNo2T,
                        IDNo3T,
                        IDNo4T,
                        IDNo5T,
                        IDNo6T,
                        IDNo7T,
                        IDNo8T,
                        IDNo9T,
                        IDNo10T,
                        IDNo11T,
                        IDNo12T,
                        IDNo13T,
                        IDNo14T,
                        IDNo15T,
                        IDSys1T,
                        IDSys2T,
                        IDSys3T,
                        IDSys4T,
                        IDSys5T,
                        IDSys6T,
                        IDSys7T,
                        IDSys8T,
                        IDSys9T,
                        IDSys10T,
                        IDSys11T,
                        IDSys12T,
                        IDSys13T,
                        IDSys14T,
                        IDSys15T,
                        SpecLev1T,
                        SpecLev2T,
                        SpecLev3T,
                        SpecLev4T,
                        SpecLev5T,
                        SpecLev6T,
                        SpecLev7T,
                        SpecLev8T,
                        SpecLev9T,
                        SpecLev10T,
                        SpecLev11T,
                        SpecLev12T,
                        SpecLev13T,
                        SpecLev14T,
                        SpecLev15T,
                        SecondArea1T,
                        SecondArea2T,
                        SecondArea3T,
                        SecondArea4T,
                        SecondArea5T,
                        SecondArea6T,
                        SecondArea7T,
                        SecondArea8T,
                        SecondArea9T,
                        SecondArea10T,
                        SecondArea11T,
                        SecondArea12T,
                        SecondArea13T,
                        SecondArea14T,
                        SecondArea15T,                        
                        Course1T,
                        Course2T,
                        Course3T,
                        Course4T,
                        Course5T,
                        Course6T,
                        Course7T,
                        Course8T,
                        Course9T,
                        Course10T,
                        Course11T,
                        Course12T,
                        Course13T,
                        Course14T,
                        Course15T,
                        ComDate1T,
                        ComDate2T,
                        ComDate3T,
                        ComDate4T,
                        ComDate5T,
                        ComDate6T,
                        ComDate7T,
                        ComDate8T,
                        ComDate9T,
                        ComDate10T,
                        ComDate11T,
                        ComDate12T,
                        ComDate13T,
                        ComDate14T,
                        ComDate15T,
                        Degree1T,
                        Degree2T,
                        Degree3T,
                        Degree4T,
                        Degree5T,
                        Degree6T,
                        Degree7T,
                        Degree8T,
                        Degree9T,
                        Degree10T,
                        Degree11T,
                        Degree12T,
                        Degree13T,
                        Degree14T,
                        Degree15T,
                        ConfDate1T,
                        ConfDate2T,
                        ConfDate3T,
                        ConfDate4T,
                        ConfDate5T,
                        ConfDate6T,
                        ConfDate7T,
                        ConfDate8T,
                        ConfDate9T,
                        ConfDate10T,
                        ConfDate11T,
                        ConfDate12T,
                        ConfDate13T,
                        ConfDate14T,
                        ConfDate15T,
                        CertNo1T,
                        CertNo2T,
                        CertNo3T,
                        CertNo4T,
                        CertNo5T,
                        CertNo6T,
                        CertNo7T,
                        CertNo8T,
                        CertNo9T,
                        CertNo10T,
                        CertNo11T,
                        CertNo12T,
                        CertNo13T,
                        CertNo14T,
                        CertNo15T;

    /**
     * These are raw-typed maps. The TreeMap keeps its keys in sorted order, so iterating over
     * institutionCodes follows key order, not insertion order.
     */
    private HashMap educationTableMap = new HashMap();

    private TreeMap institutionCodes = new TreeMap();

    /**
     * This is static and not final, so every instance shares one counter-like value that starts at
     * 0. A write from any window is seen by all of them.
     */
    private static int NULL = 0;

	public Color PanelColor = Color.lightGray;

 	public Color PopupColorBlue = new Color(216,249,252);

 	public Color PopupColorYellow = new Color(240,247,193);

    Color yellowColor = new Color(250, 251, 206);

 	private Color DialogColor = null;

	private boolean exit = false;

	/**
	 * These are fixed integer indices kept beside FIRST_PANEL (0). If code compares them with tab
	 * positions, they only stay correct while the tabs are added in a matching order.
	 */
	private final int COMMENT_PANEL = 6;

	private final int STAFFID_PANEL = 7;

	private final int FIRST_PANEL = 0;

	private EmpSubErrorDialog errorDialog = null;

	private PAMSComboBox EmpClassC = null;

	private PAMSComboBox personalEmpClassC = null;

	private PAMSComboBox personalEmpObjFunctClassC = null;

	/**
	 * These are public type codes. Callers that pass or store 0 and 1 depend on SUB and STAFF
	 * keeping these exact values.
	 */
	public static final int SUB = 0;

	public static final int STAFF = 1;

	/**
	 * Both the dialog and myMaster are static, so they are shared by every EmpSub instance rather
	 * than owned by a single window.
	 */
	private static showDialog myDialog;

	private ResultSet resEmpsubRdbRS = null;

	private SchedEmpsRDB empsubrdb = null;

	private static Master myMaster = null;

	private boolean staffidErrorB = false;

	private boolean ssnErrorB = false;

	private String errlastnameS = "";

	private String errfirstnameS = "";

	private String errmidnameS = "";

	JOptionPane opt = null;

	Connection schconn = null;

	String oldStaffIDS = "";

	String myTableNameS = "";

	boolean enteredGetADate = false;

	/**
	 * Unlike most combo boxes in this class, these four are created when the object is
	 * constructed. They are never null, even before the panels are laid out.
	 */
	PAMSComboBox 	MilStatC = new PAMSComboBox(), 
					LeaveCodeC = new PAMSComboBox(),
					LeaveReasonC = new PAMSComboBox(),
					StaffValDocC = new PAMSComboBox();

	GetADate newDate;

	/**
	 * Every update snapshot starts as an empty string instead of null. Comparisons and
	 * concatenations on these values are therefore safe before the first load, but an unloaded
	 * value cannot be told apart from a blank one.
	 */
	String mySSNSforUpdate = "";

	String mySTAFFIDforUpdate = "";

	String myDISTforUpdate = "";

	String myYEARforUpdate = "";

	String mySCHOOLforUpdate = "";

	String myETHNICforUpdate = "";

	String myGENDERforUpdate = "";

	String myEMPCODEforUpdate = "";

	String myVALIDforUpdate = "";

	String myHIEDLEVforUpdate = "";

	String myMILSTATforUpdate = "";

	String myMARITALforUpdate = "";

	String myINTREQUESTforUpdate = "";

	String myINTGRANTEDforUpdate = "";

	String myLEAVECODEforUpdate = "";

	String myLEAVEREASONforUpdate = "";

	String myEMPCLASSforUpdate = "";

	Vector empClassCodesV;

	TreeMap empClassCodesTM;

	boolean savingB = false;

	String mySchYrS = "";

	PAMSComboBox schoolsC;

	Color moss = new Color(102, 153, 153);

    /**
     * GridLayout(1,2) gives one row with two cells of equal width, one each for the date and time
     * labels.
     */
    JPanel DateTimePanel = new JPanel(new GridLayout(1,2));

    JPanel ProgramPanel = new JPanel(new BorderLayout());

    JLabel TitleLabel = new JLabel();

    DavTimer davTimer;

    JLabel TimeLabel = new JLabel();

    JLabel DateLabel = new JLabel();

    JLabel nameTimeSpacerL = new JLabel("     ");

	/**
	 * These track the last table cell that was touched. They start at row 0, column 0 with an
	 * empty value, so before any edit they refer to the top-left cell.
	 */
	String oldTableValS = "";

	int oldRowI = 0;

	int oldColI = 0;

    /**
     * screenHeight defaults to 0 just like screenWidth. Any size computed from either one is 0
     * until they are filled from the toolkit.
     */
    private int screenHeight;

    private int screenWidth = 0;

    private Toolkit toolKitTK = Toolkit.getDefaultToolkit();

    boolean calledCSC = false;

	/**
	 * Both values are static, so all windows share them, and each starts at "000". Setting the
	 * school or district in one window changes it for every other open window.
	 */
	static String schoolNumS = "000";

	static String schoolDistS = "000";

	String Permit = "";

	String schoolNameS = "Unknown School";

	JTextField yearT = new JTextField(4);

	public Frame thisFrame;

	/**
	 * This is static, so it holds whichever pane was assigned most recently across all instances.
	 */
	static Container thisPane = null;

	private boolean hasKP = false;

    private Color panelbg = new Color(102, 153, 153);

	/**
	 * Saving starts out permitted, and savingB starts out false.
	 */
	boolean saveOKB = true;

	String origSchoolS = "";

	public EmpSub(Master m) {
		try {
			myMaster = m;

			//get all the setup set up...
			try {
				dl = new DataLink(m);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			} //end of try-catch block to set DataLink
			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			} catch (Exception setmu) {
				setmu.printStackTrace();
			} //end of try-catch block to set Utility file

			thisFrame = this;

			thisPane = getContentPane();

			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					try {
						resEmpsubRdbRS = null;
					} catch (Exception closeRDBRS) {

					}
					try {
						// Because empsdb is static, this clears the relations and the shared
						// instance for any other open EmpSub as well, and the next EmpSub builds a
						// new one.
						empsdb.removeAllRelations();
					} catch (Exception closesallrelations) {
						System.out.println("in 'EmpSub.java', exception closesallrelations is:  " + closesallrelations);
					}
					try {
						empsdb = null;
					} catch (Exception closesempsdbex) {
						System.out.println("in 'EmpSub.java', exception closesempsdbex is:  " + closesempsdbex);
					}
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});

			// On failure the defaults stay ("000" and "Unknown School"), or whatever values were
			// read before the exception.
			try {
				schoolDistS = myMaster.getDistrict();
				schoolNumS = myMaster.getSchool();
				schoolNameS = myMaster.getSchoolName();
				distnameS = myMaster.getCurState();
			} catch (Exception getSchInfoEx) {
				myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
			} //end of try-catch block to get and set School, District and School Name

			// Each master value is null-guarded and trimmed so the plain equals tests on district
			// codes and the title text never see null or padding.
			if (distnameS == null)
				distnameS = "";
			distnameS = distnameS.trim();
			distnameS = distnameS.toUpperCase();

			if (schoolNumS == null)
				schoolNumS = "";
			schoolNumS = schoolNumS.trim();
			// origSchoolS keeps the school number the session started with, and is reset below if
			// secadd supplies a different one.
			origSchoolS = schoolNumS;
			if (schoolDistS == null)
				schoolDistS = "";
			schoolDistS = schoolDistS.trim();

			// Districts 101, 102, A01 and SSD skip setOptions here; their school filter is applied
			// after the permission check, because secadd may replace the school and district
			// first.
			if (schoolDistS.equals("101") ||
				schoolDistS.equals("102") ||
				schoolDistS.equals("A01") ||
				schoolDistS.equals("SSD")) {
					//these districts get their school filter further below
			} else {
				setOptions(schoolNumS, schoolDistS);
			}

			if (schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			mySchYrS = myMaster.getSysYear();
			if (mySchYrS == null)
				mySchYrS = "";
			mySchYrS = mySchYrS.trim();

			// When the master's pk flag is "Y", secadd supplies the permission and may override
			// the school and district taken from the master. Without the flag, the user gets full
			// read-write ("RW") access.
			if (m.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				secadd thisAdd = new secadd(m, "Staff", "Employee Editor");
				Permit = thisAdd.passType;
				schoolNumS = thisAdd.schoolNumberS;
				schoolDistS = thisAdd.schoolDistrictS;
				if (schoolNumS == null)
					schoolNumS = "";
				schoolNumS = schoolNumS.trim();
				if (schoolDistS == null)
					schoolDistS = "";
				schoolDistS = schoolDistS.trim();
				origSchoolS = schoolNumS;
				// A permission of "NA" shows a denial window and returns before any database
				// object, panel or timer is created, so the frame never becomes usable.
				if (Permit.toUpperCase().equals("NA")) {

					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect,"
											+" Please Contact Administrator.","",true,false);
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent we)
						{

							// This calls dispose() on the enclosing EmpSub frame, not on the
							// message window, so closing the message leaves that dialog alive.
							dispose();

						}
					});
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					try {
						thisFrame.dispose();
						setVisible(false);
						dispose();
					} catch (Exception permitclose) {
						System.out.println("exception permitclose is:  " + permitclose);
					}
					return;
				}
			} else {
				Permit = "RW";
			}

			if (schoolDistS == null)
				schoolDistS = "";
			schoolDistS = schoolDistS.trim();

			reademptypeCodes();

			try {
				// empsdb is static, so a second EmpSub in the same run reuses the first one's
				// connection and school settings and ignores this frame's school and district.
				if (empsdb == null) {
					System.out.println();
					System.out.println("in EmpSub, constructor EmpSub(Master m), calling creating empsdb");
					empsdb = new empsDB(myMaster, schoolNumS, schoolDistS);

				} else {
					System.out.println();
					System.out.println("in EmpSub, constructor EmpSub(Master m), empsdb was already constructed");
				}
				String locationS = empsdb.readiploc();
				if (locationS == null)
					locationS = "";
				locationS = locationS.trim();
				// Any location other than exactly "Central Office", including an empty or null
				// result, sets atcoBool to false. Every later prepareStatement call and the record
				// source for empsubrdb take this flag.
				if (!locationS.equals("Central Office")) {
					atcoBool = false;
				}
				resetiplabel();
			} catch (Exception connEx) {
				System.out.println("Exception connEx is: " + connEx);
				myDialog = new showDialog(getContentPane(), "Unable to connect to server - main constructor\n\nNo connection was established", true);
				setVisible(false);
				dispose();
			} //end of try-catch block to setup database

			PreparedStatement ps = null;
			ResultSet testofRS = null;
			String tmpS = "";

			// This probes for the estwelvehr column. The column is added only when the database
			// error text contains "Attribute 'estwelvehr' not found", so any other failure is only
			// logged.
			try {
				tmpS = "select estwelvehr from empsub limit 1";
				System.out.println("query to check for field 'estwelvehr' is: " + tmpS);
				ps = dl.prepareStatement(tmpS, atcoBool);
				testofRS = ps.executeQuery();
			} catch (Exception check12ex) {
				System.out.println("exception check12ex is:  " + check12ex);
				if (check12ex.toString().indexOf("Attribute 'estwelvehr' not found",0) > -1) {
					try {
						// This changes the shared empsub table for every user, not just for this
						// session, and it runs at most once per database because the probe
						// succeeds afterwards.
						tmpS = "alter table empsub add column estwelvehr char(1)";
						System.out.println("query to create new field 'estwelvehr' is:  " + tmpS);
						ps = null;
						ps = dl.prepareStatement(tmpS, atcoBool);
						ps.executeUpdate();
					} catch (Exception create12hrex) {
						System.out.println("exception create12hrex is:  " + create12hrex);
						myDialog = new showDialog(getContentPane(), "Unable to create the field 'estwelvehr':\n\nERROR:\n\n" +
												create12hrex, true);


					}
				}
			}
			try {
				testofRS = null;
			} catch (Exception closers1ex) {
			}
			try {
				tmpS = null;
			} catch (Exception closps1ex) {
			}

			// Tested again here because the key-permission branch may have changed schoolDistS.
			// For these districts ssdistrictB is set and the empsdb school filter is applied
			// before the table name is read and the tabs are built.
			if (schoolDistS.equals("101") ||
				schoolDistS.equals("102") ||
				schoolDistS.equals("A01") ||
				schoolDistS.equals("SSD")) {
					//these districts are filtered by school
					ssdistrictB = true;

					getschdist();

					try {
						empsdb.setDBSchoolFilter(schoolNumS, schoolDistS);
					} catch (Exception setssdfilterex) {
						System.out.println("exception setssdfilterex is:  " + setssdfilterex);
						System.out.println("was trying to filter empsub file on schoolNumS and schoolDistS");
					}
			}

			// empsubrdb must read from the same table as empsdb, and from the same location given
			// by atcoBool, for the name fields to match the current record.
			myTableNameS = empsdb.TableName();
			empsubrdb = new SchedEmpsRDB(m);

			empsubrdb.setRecordsLocation(atcoBool);
			empsubrdb.setTable(myTableNameS);
			empsubrdb.addField("eslname");
			empsubrdb.addField("esfname");
			empsubrdb.addField("esmidname");
			empsubrdb.addField("esstaffid");

			setSize(new Dimension(800, 600));

			ProgramPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			ProgramPanel.setBackground(moss);
			ProgramPanel.add(DateTimePanel,"East");
			getContentPane().add(ProgramPanel,"North");

			setTitle("Employee Master Editor        Site : " + schoolNumS + " " + schoolNameS + "     EmpSub " + getVersion());

			PopupColorBlue = m.getDefaultColor(1);
			DialogColor = m.getDefaultColor(4);

			conPane = getContentPane();
			conPane.setLayout(new BorderLayout());
			PanelColor = m.getDefaultColor(3);
			conPane.setBackground(PanelColor);

			getInstitutionCodes();

			titlePanel = new JPanel();
			titleLabelL = new PAMSLabel();
			titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 20));

			titlePanel.setBackground(PanelColor);

			davTimer = new DavTimer(DateLabel,TimeLabel);

			DateTimePanel.add(nameTimeSpacerL);
			DateTimePanel.add(DateLabel);
			DateTimePanel.add(TimeLabel);
			DateTimePanel.setBackground(moss);

			DateLabel.setForeground(Color.black);
			TimeLabel.setForeground(Color.black);

			davTimer.start();

			titlePanel.add(titleLabelL);
			titlePanel.add(DateTimePanel);

			// The panels must be built before addTabs, which adds these fields and would otherwise
			// register null components.
			doDemographicsPanel();
			doCertPanel();
			doEvaluationPanel();
			doAddressPanel();
			doCommentPanel();
			doEducationPanel();
			doIDPanel();

			// The listener is registered only after all panels exist, so record events never reach
			// unbuilt fields.
			empsdb.addDBListener(this);
			initializeDistrictAndSchool();

			titleLabelL.setText(" ");
			addTabs();
			tabPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					tabPane_stateChanged(e);
				} // end of stateChanged method

			}); //end of tabPane ChangeListener instantiation

			conPane.add(titlePanel, BorderLayout.NORTH);
			conPane.add(tabPane, BorderLayout.CENTER);
			conPane.add(empsdb.getControlPanel(), BorderLayout.SOUTH);
			// This runs last, once the control panel and tabs are in place.
			checkForRecords();
		} catch (Exception constEx) {
			System.out.println("in constructor of Empsub.java, exception 'constEx' is:  " + constEx);
			System.out.println("unable to complete construction of controls");

			myDialog = new showDialog(getContentPane(), "Unable to construct the screen", true);

			setTitle("PROBLEM GENERATING SCREEN");
			setSize(300, 150);
			setVisible(false);
			dispose();
		} //end of try-catch block for all non-DB initialization

	} //end of constructor

	public String getVersion() {
		return "v08.06.11.1 MLM";
	} //end of getVersion()

	/**
	 * This is static because it reads the static empsdb and iplocL. A null location shows as
	 * "Uknown" rather than failing.
	 */
	static void resetiplabel() {
		try {
			String tmplocS = "Current Location:    ";
			String ipS = empsdb.iplocS;
			if (ipS == null)
				ipS = "Uknown";
			tmplocS += ipS;
			if (iplocL != null) {
				iplocL.setText(tmplocS);
				iplocL.repaint();
				iplocL.revalidate();
			}
		} catch (Exception resetiplabelex2) {
			System.out.println("in 'Empsub.java', method 'resetiplabel()', exception resetiplabelex2 is:  " + resetiplabelex2);
		}
	} //end of resetiplabel() method

	/**
	 * The tab order decides the tab indices that tabPane_stateChanged receives. Titles are padded
	 * with spaces so the tabs have similar widths.
	 */
	private void addTabs() {
		tabPane.addTab("Personal ", null, mainPanel, null);
		tabPane.addTab("Contract ", null, contractPanel, null);
		tabPane.addTab("Education", null, educationPanel, null);
		tabPane.addTab("Cert.    ", null, certPanel, null);
		tabPane.addTab("Eval.    ", null, evaluationPanel, null);
		tabPane.addTab("Addresses", null, addressPanel, null);
		tabPane.addTab("Comments ", null, commentPanel, null);
		tabPane.addTab("Assign ID       ", null, IDPanel, null);
	} //end of addTabs()

  //builds the demographics tab and binds its fields to the database
  private void doDemographicsPanel(){
   try{

    // yearT is bound but never placed on a panel, so esyear is written from mySchYrS rather than
    // from user input.
    empsdb.addRelation(yearT,"esyear");   //added to accomodate "testing" mode
    yearT.setText(mySchYrS);  //added to accomodate "testing" mode for univ and auto

    demoPanel = new JPanel();
    demoPanel.setBackground(PanelColor);
    mainPanel=new JPanel();
    mainPanel.setLayout(new BorderLayout());

    mainPanel.add(demoPanel,BorderLayout.CENTER);

    PoleLayout Demopl= new PoleLayout();
    demoPanel.setLayout(Demopl);
    demoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    Demopl.setVerticalGap(2);
    int[] DemoPoles1 = {85};
    // Row 1 has a single pole at 85 percent. Its only components are hidden below.
    Demopl.setPoles(1,DemoPoles1);

  //row1
    RecNumL = new PAMSLabel("Rec Num");
    demoPanel.add("row=1,pole=1",RecNumL);
    RecNumL.addFocusListener(this);

    RecNumT = new JTextField(4);
    RecNumT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    RecNumT.setEnabled(false);
    // The record number stays bound even though it is hidden and disabled, so it still takes part
    // in loads and saves.
    empsdb.addRelation(RecNumT,"recnum");

    RecNumT.setVisible(false);
    RecNumL.setVisible(false);


  //row2
    int[] DemoPoles2 = ALIGNMENT;
    // Rows 2 through 18 all share the ALIGNMENT array instead of taking a copy. Changing it in
    // place would move every row.
    Demopl.setPoles(2,DemoPoles2);

    NameL = new PAMSLabel("Name");
    NameL.setForeground(yellowColor);
    demoPanel.add("row=2,pole=1",NameL);

    NameT=new JTextField(20);
    demoPanel.add("",NameT);
    NameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    NameT.addFocusListener(this); //listener used to create Display field for Name:
    NameT.setBackground(PopupColorBlue);
    NameT.setToolTipText("Name of Employee");

    LNameL = new PAMSLabel("Last Name");
    LNameT=new JTextField(15);
    LNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    // The last, middle, first and maiden name fields, and the spouse name fields, are bound
    // through register but never added to demoPanel. Adding them would need their own row and pole
    // constraints.
    register(LNameT,"eslname",1,25);

    MidNameL = new PAMSLabel("Middle Name");
    MidNameT=new JTextField(15);
    MidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(MidNameT,"esmidname",1,25);

    FNameL = new PAMSLabel("First Name");
    FNameT=new JTextField(15);
    FNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(FNameT,"esfname",1,25);

    SuffixL = new PAMSLabel("Suffix");

    SuffixC=new PAMSComboBox();
    empsdb.addRelation(SuffixC,"essuffix");

    MaidNameL = new PAMSLabel("Maiden Name");
    MaidNameT=new JTextField(15);
    MaidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(MaidNameT,"esmaidname",1,25);

    TitleL = new PAMSLabel("Title");
    TitleC=new PAMSComboBox();
    empsdb.addRelation(TitleC,"estitle");

    EthnicL = new PAMSLabel("Ethnic");
    EthnicL.setForeground(yellowColor);
    demoPanel.add("row=2,pole=3",EthnicL);
    EthnicC=new PAMSComboBox();
    demoPanel.add("",EthnicC);
    empsdb.addRelation(EthnicC,"esethnic");
    // Matches the combo width to NameT so the pole-3 controls line up. The same is done for the
    // Military and Valid. combos.
    EthnicC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,EthnicC.getPreferredSize().height));

    demoPanel.add("row=2,pole=4",new PAMSLabel());
    demoPanel.add("",picHolderB);

    picHolderB.setPreferredSize(new Dimension(150,110));    // Main holder for Employees image
    picHolderB.setText("Photo");
    picHolderB.setBackground(Color.lightGray);
    picHolderB.setToolTipText("Photo");
    picHolderB.setBorder(new SoftBevelBorder(BevelBorder.LOWERED ));
    // Negative insets let the image fill the whole 150x110 button face.
    picHolderB.setMargin(new Insets(-5,-5,-5,-5));
    picHolderB.addActionListener(
        new ActionListener(){
      public void actionPerformed(ActionEvent e){
         picHolderB_actionPerformed(e);
      }
    });

    picPathL = new PAMSLabel("Picture Path");
    picPathT=new JTextField(25);
    empsdb.addRelation(picPathT,"espicpath");



  //row3
    int[] DemoPoles3 = ALIGNMENT;
    Demopl.setPoles(3,DemoPoles3);
    MAreaCodeL = new PAMSLabel("Area");
    demoPanel.add("row=3,pole=1",MAreaCodeL);
    MAreaCodeT=new JTextField(3);
    demoPanel.add("",MAreaCodeT);
    empsdb.addRelation(MAreaCodeT,"esmareacode");
    MAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(MAreaCodeT,2,3);

    MPhoneL = new PAMSLabel("Phone");
    demoPanel.add("row=3,pole=2",MPhoneL);
    MPhoneT=new JTextField(7);
    demoPanel.add("",MPhoneT);
    MPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(MPhoneT,"esmphone");
    kw.addKeyCheck(MPhoneT,2,8);

    SexL = new PAMSLabel("Gender");
    SexL.setForeground(yellowColor);
    demoPanel.add("row=3,pole=3",SexL);
    SexC=new PAMSComboBox();
    demoPanel.add("",SexC);
    empsdb.addRelation(SexC,"essex");


  //row4
    int[] DemoPoles4 = ALIGNMENT;
    Demopl.setPoles(4,DemoPoles4);

    MAddressL = new PAMSLabel("Address");

    BeeperL = new PAMSLabel("Beep");
    demoPanel.add("row=4,pole=1",BeeperL);
    BeeperT=new JTextField(7);
    demoPanel.add("",BeeperT);
    empsdb.addRelation(BeeperT,"esbeeperphone");
    BeeperT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(BeeperT,2,8);

    CellL = new PAMSLabel("Cell");
    demoPanel.add("row=4,pole=2",CellL);
    CellT=new JTextField(7);
    demoPanel.add("",CellT);
    empsdb.addRelation(CellT,"escellphone");
    CellT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(CellT,2,8);

    DOBL = new PAMSLabel("DOB");
    demoPanel.add("row=4,pole=3",DOBL);
    DOBT=new JTextField(10);
    demoPanel.add("",DOBT);
    DOBT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(DOBT,"esdob");
    DOBT.addFocusListener(this);



  //row5
    int[] DemoPoles5 = ALIGNMENT;
    Demopl.setPoles(5,DemoPoles5);

    MEmailL = new PAMSLabel("E-mail");
    MEmailT=new JTextField(20);
    MEmailT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(MEmailT,"esmemail");
    kw.addKeyCheck(MEmailT,0,40);
    demoPanel.add("row=5,pole=1",MEmailL);
    demoPanel.add("",MEmailT);


     JButton AddressB = new JButton("Address");

    EdLevelL = new PAMSLabel("HiEdLev");
    demoPanel.add("row=5,pole=3",EdLevelL);
    EdLevelC=new PAMSComboBox();
    demoPanel.add("",EdLevelC);
    empsdb.addRelation(EdLevelC,"esedlevel");
    // Sets the preferred size to the combo's own current size. This freezes its width at its
    // build-time contents.
    EdLevelC.setPreferredSize(new Dimension(EdLevelC.getPreferredSize().width,EdLevelC.getPreferredSize().height));



  //row6
    int[] DemoPoles6 = ALIGNMENT;
    Demopl.setPoles(6,DemoPoles6);
      demoPanel.add("row=6,pole=1",new PAMSLabel());
      demoPanel.add("",AddressB);
      AddressB.setPreferredSize(new Dimension(AddressB.getPreferredSize().width,NameT.getPreferredSize().height));
      AddressB.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Index 5 assumes the address tab is the sixth tab in tabPane. Reordering the tabs
                // breaks this button.
                tabPane.setSelectedIndex(5);
            }
        });

      AddressB.setToolTipText("Mailing Address");

    WorkedBeforeL = new PAMSLabel("W/B4");
    demoPanel.add("row=6,pole=2",WorkedBeforeL);
    WorkedBefore= new JCheckBox();
    demoPanel.add("",WorkedBefore);
    empsdb.addRelation(WorkedBefore,"esworkedbefore");

    MilStatL = new PAMSLabel("Military");
    demoPanel.add("row=6,pole=3",MilStatL);
    demoPanel.add("",MilStatC);
    empsdb.addRelation(MilStatC,"esmilstat");
    MilStatC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,MilStatC.getPreferredSize().height));

  //row7
    int[] DemoPoles7 = ALIGNMENT;
    Demopl.setPoles(7,DemoPoles7);

    StaffValDocL= new PAMSLabel("Valid.");
    demoPanel.add("row=7,pole=1",StaffValDocL);
    demoPanel.add("",StaffValDocC);
    empsdb.addRelation(StaffValDocC,"esstaffvaldoc");
    //Resize this combo box
    StaffValDocC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,StaffValDocC.getPreferredSize().height));

    InterviewRequestC=new PAMSComboBox();

    EmpCodeL = new PAMSLabel("Code");
    EmpCodeL.setForeground(yellowColor);
    demoPanel.add("row=7,pole=3",EmpCodeL);

    //check on active employee types
    if (emptypesV==null || emptypesV.size()<1) {
        emptypesV = new Vector(1,1);
    }
    try{
      EmpCodeC = new PAMSComboBox();
      // Loads the employee type codes for the current district. If this throws, the combo is
      // rebuilt from emptypesV, which may be empty.
      empsdb.addRelation(EmpCodeC,"esempcode",null,EmpSub.schoolDistS);
    } catch (Exception empcodeSetEx) {
        EmpCodeC = new PAMSComboBox(emptypesV);
        System.out.println("exception empcodeSetEx is:  "+empcodeSetEx);
        System.out.println("unable to set the employee type codes in the 'CODE' combo box");
    }

    EmpCodeC.setPreferredSize(new Dimension(200,EmpCodeC.getPreferredSize().height));
    // Starts with no code selected, so a new record does not silently take the first code.
    EmpCodeC.setSelectedIndex(-1);
    demoPanel.add("",EmpCodeC);
    
    empcodeT = new JTextField();
    // Runs on every key release. It passes the text through trimUnknown using the current location
    // flag, then writes it back trimmed. A null from either step becomes an empty string.
    empcodeT.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent ke) {
                    try {
                        String value = empcodeT.getText();
                        if (value == null) {
                            value = "";
                        }//end of if empcodeT has no data
                        value = trimUnknown("empsub", value, "esempcode", dl, atcoBool); //atcoBool shows location
                        if (value == null) {
                            value = "";
                        }//end of if
                        value = value.trim();
                         
                        empcodeT.setText(value);
                    } //end of try to trim
                    catch (Exception setmaxlen) {
                        setmaxlen.printStackTrace();
                    }//end of catch for trimming
                }//end of for keyReleased
            });//end of keylistener anon-class for empcodeT    
    
    SSNT=new JTextField(10);
    PAMSLabel InterviewRequestL=new PAMSLabel("Request");
    demoPanel.add("row=7,pole=4",InterviewRequestL);
    empsdb.addRelation(InterviewRequestC,"esinterviewrequest");
    demoPanel.add("",InterviewRequestC);


  //row8
    int[] DemoPoles8 = ALIGNMENT;
    Demopl.setPoles(8,DemoPoles8);

    SSNL = new PAMSLabel("SSN");
    SSNL.setForeground(yellowColor);
    demoPanel.add("row=8,pole=1",SSNL);
    demoPanel.add("",SSNT);
    SSNT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(SSNT,"esssn");
    kw.addKeyCheck(SSNT,1,9);
    SSNT.addFocusListener(this);

    JButton ScanB=new JButton("Photo");
    PAMSLabel InterviewGrantedL =new PAMSLabel("Granted");
    demoPanel.add("row=8,pole=4",InterviewGrantedL);
    InterviewGrantedC=new PAMSComboBox();
    empsdb.addRelation(InterviewGrantedC,"esinterviewgranted");
    demoPanel.add("",InterviewGrantedC);


  //row9
    int[] DemoPoles9 = ALIGNMENT;
    Demopl.setPoles(9,DemoPoles9);
    demoPanel.add("row=9,pole=1",new PAMSLabel());
    demoPanel.add("",ScanB);
    ScanB.setPreferredSize(new Dimension(ScanB.getPreferredSize().width,NameT.getPreferredSize().height));
   ScanB.setToolTipText("Scan Photo");

    MarStatL = new PAMSLabel("Marital");
    demoPanel.add("row=9,pole=3",MarStatL);
    MaritalC=new PAMSComboBox();
    demoPanel.add("",MaritalC);
    empsdb.addRelation(MaritalC,"esmarstat");

    JButton saveB=new JButton("Save");

    EmpStartDateL = new PAMSLabel("Start Date");
    EmpStartDateL.setForeground(yellowColor);
    demoPanel.add("row=9,pole=4",EmpStartDateL);
    EmpStartDateT=new JTextField(10);
    demoPanel.add("",EmpStartDateT);
    EmpStartDateT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    EmpStartDateT.addFocusListener(this);

    empsdb.addRelation(EmpStartDateT,"esempstartdate1");

//row10
    int[] DemoPoles10 = ALIGNMENT;
    Demopl.setPoles(10,DemoPoles10);


    SpouseT=new JTextField(15);
    demoPanel.add("row=10,pole=1",new PAMSLabel());
    demoPanel.add("",saveB);
    saveB.setPreferredSize(new Dimension(saveB.getPreferredSize().width,NameT.getPreferredSize().height));
    saveB.setToolTipText("Save new employee record");
    saveB.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            // Saving requires Permit to equal "RW" exactly, case included. An empty or read-only
            // Permit shows the dialog and returns without calling Save.
            if(!Permit.equals("RW")) {
                myDialog = new showDialog(thisPane, "You do not have permission to change/enter records", true);
                return;
            }//end of if permission is not rw
            saveOKB=empsdb.Save();
        }//end of actionperformed
    });

    SpLastL = new PAMSLabel("Last Name");
    SpLastT=new JTextField(20);
    SpLastT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(SpLastT,"essplast",1,25);

    SpFirstL = new PAMSLabel("First Name");
    SpFirstT=new JTextField(20);
    SpFirstT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(SpFirstT,"esspfirst",1,25);


    SpGenL = new PAMSLabel("Suffix");

    SpouseGenC=new PAMSComboBox();
    empsdb.addRelation(SpouseGenC,"esspgen");


    SpTitleL = new PAMSLabel("Title");

    SpouseTitleC=new PAMSComboBox();
    empsdb.addRelation(SpouseTitleC,"essptitle");


    SpouseL =new PAMSLabel("Spouse");
    demoPanel.add("row=10,pole=3",SpouseL);
    demoPanel.add("",SpouseT);
    SpouseT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    SpouseT.addFocusListener(this);//listener used to create Display field for Name:SpouseT
    SpouseT.setBackground(PopupColorBlue);
    SpouseT.setToolTipText("Name of Spouse");


    LeaveCodeL = new PAMSLabel("Sep");
    demoPanel.add("row=10,pole=4",LeaveCodeL);
    demoPanel.add("",LeaveCodeC);
    empsdb.addRelation(LeaveCodeC,"esleavecode1");


  //row11
    int[] DemoPoles11 = ALIGNMENT;
    Demopl.setPoles(11,DemoPoles11);

    StaffIDL = new PAMSLabel("ID");
    StaffIDL.setForeground(yellowColor);
    demoPanel.add("row=11,pole=1",StaffIDL);
    StaffIDT=new JTextField(8);
    StaffIDT.addFocusListener(this);//listener for staffid assigning and ID call
    demoPanel.add("",StaffIDT);
    StaffIDT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(StaffIDT,"esstaffid");
    kw.addKeyCheck(StaffIDT,2,9);

    JButton FormsB=new JButton("Forms");
    LeaveReasonL = new PAMSLabel("Reason");
    demoPanel.add("row=11,pole=4",LeaveReasonL);

    // Makes Reason 25 pixels wider than the Sep combo as sized at this point.
    LeaveReasonC.setPreferredSize(new Dimension((LeaveCodeC.getPreferredSize().width)+25,LeaveReasonC.getPreferredSize().height));
    demoPanel.add("",LeaveReasonC);
    empsdb.addRelation(LeaveReasonC,"esleavereason1");

    int[] DemoPoles12 = ALIGNMENT;
    Demopl.setPoles(12,DemoPoles12);
    demoPanel.add("row=12,pole=1",new PAMSLabel());
    demoPanel.add("",FormsB);
    FormsB.setPreferredSize(new Dimension(FormsB.getPreferredSize().width,NameT.getPreferredSize().height));
    FormsB.setToolTipText("Get applicant forms");

    DistrictL = new PAMSLabel("District");
    DistrictL.setForeground(yellowColor);
    // District is placed at row 11 pole 3 even though it is added after row 12 has started.
    // Placement follows the row/pole constraint string, not the order of add calls.
    demoPanel.add("row=11,pole=3",DistrictL);
    DistrictT=new JTextField(6);
    demoPanel.add("",DistrictT);
    DistrictT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(DistrictT,"esdistct");
    // Prefills the district from the static schoolDistS, default "000". A loaded record overwrites
    // it through the relation.
    DistrictT.setText(EmpSub.schoolDistS);
    kw.addKeyCheck(DistrictT,1,6);

    EmpEndDateL = new PAMSLabel("End Date");
    demoPanel.add("row=12,pole=4",EmpEndDateL);
    EmpEndDateT=new JTextField(10);
    demoPanel.add("",EmpEndDateT);
    EmpEndDateT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    EmpEndDateT.addFocusListener(this);
    empsdb.addRelation(EmpEndDateT,"esempenddate1");

      //get the employment type (Classes)
      try{
       personalEmpClassC=new PAMSComboBox();
       empsdb.addRelation(personalEmpClassC,"esempclass",null,EmpSub.schoolDistS);
       }catch (Exception empclassSetEx){
        personalEmpClassC = new PAMSComboBox();
        System.out.println("exception empclassSetEx is:  "+empclassSetEx);
        System.out.println("unable to set the class codes in the class combo box");
    }
    personalEmpClassC.setPreferredSize(new Dimension(200,22));
    // Clearing the selection can fire the action listener below before EmpClassC exists. Anything
    // thrown there is caught and only logged.
    personalEmpClassC.setSelectedIndex(-1);
      personalEmpClassC.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try{
                String classS= (String) personalEmpClassC.getSelectedItem();
                if (classS==null) {
                    classS="";
                }//end of if
                 classS = classS.trim();
                try{
                    // Mirrors the chosen class onto the contracts tab's class combo. The value is
                    // trimmed first, so it must match that combo's items exactly after trimming.
                    EmpClassC.setSelectedItem(classS);  //the selected item from the emp class combo box sets the same item in the CONTRACTS tabbed panel
                    EmpClassC.revalidate();
                    EmpClassC.repaint();
                }catch(Exception classEx){
                    System.out.println("classEx is: "+classEx);
                    System.out.println("Unable to set contract tab's empclass field - 'personalEmpClassC.addActionListene'");
                    EmpClassC.setSelectedIndex(-1);
                }
            }catch(Exception pempclassboxaction){
                pempclassboxaction.printStackTrace();
                System.out.println("exception 'pempclassboxaction' is:  "+pempclassboxaction.getMessage());
                System.out.println("was trying to auto select emp class oncontract tab page");
            }
        }
     });

      int[] DemoPoles13 = ALIGNMENT;
      Demopl.setPoles(13,DemoPoles13);
      personalEmpClassL = new PAMSLabel("Class");
      demoPanel.add("row=13,pole=1",personalEmpClassL);
      demoPanel.add("",personalEmpClassC);
//verify that the datatab table has element eschar8
        String dataqS="";
        boolean elemexistsB=false;

        // The eschar8 row must exist in datatab before objfunctT is bound to eschar8 further down.
        // If it is missing, it is inserted first, so keep this check ahead of that binding.
        dataqS="select element from datatab where element = 'eschar8' limit 1";
        ResultSet tmpdataRS=null;
        PreparedStatement datatabps=null;
    try {
	try {
	    System.out.println("query to verify datatab for 'eschar8' dataqS exists:  "+dataqS);
        	datatabps=dl.prepareStatement(dataqS,false);
	        tmpdataRS=datatabps.executeQuery();
    } catch (Exception getdatatabEx) {
            System.out.println("exception getdatatabEx is: "+getdatatabEx);
            System.out.println("query dataqS was: "+dataqS);
            myDialog=new showDialog(this.getContentPane(),"Problem verifying that element 'eschar8'\nexists in the datatab file for\nthe object and function code.",true);
            tmpdataRS=null;
    }
    } catch (Exception chkdatatabobjfunctex) {
            tmpdataRS=null;
            myDialog=new showDialog(this.getContentPane(),"Unable to verify that element 'eschar8'\nexists in the datatab file\nfor object and function code",true);
    }

    try{
        // first() needs a scrollable result set. Any exception here, or a null result, is treated
        // as "no row" and leads to the insert.
        if(tmpdataRS!=null && tmpdataRS.first()){
            elemexistsB=true;
        }//end of found eschar8 element in datatab
    }catch(Exception datatabfirstex){
        //exception getting first record so no record is there
    }
if(!elemexistsB){
    //element does not exist, so create new one
    String createS="insert into datatab (element,manualcode) values ('eschar8','obj_funct_class')";
    // A value of -1 means the insert never completed. Otherwise it holds the affected row count
    // from executeUpdate.
    int insokI=-1;
    try{
        System.out.println("query to insert element 'eschar8' into datatab is:  "+createS);
        datatabps=dl.prepareStatement(createS,false);
        insokI=datatabps.executeUpdate();
        System.out.println("insokI is:  "+insokI);
    }catch(Exception insdatatab8ex){
        System.out.println("exception insdatatab8ex is: "+insdatatab8ex);
        System.out.println("datatab insert query createS was: "+createS);
        myDialog=new showDialog(this.getContentPane(),"Problem creating the element 'eschar8'\nin the datatab file for\nthe object and function code.\n\nERROR: \n\n"+insdatatab8ex.getMessage(),true);
    }
}
        objfunctV = getObjFunctClass();  //load the object/function class codes
        if(objfunctV==null){
            objfunctV = new Vector(1,1);
        }//end of if combo was null
        // Sorted before the combo is built, so the list order is the order sortvector returns.
        objfunctV = sortvector(objfunctV);  //try to sort the array

      //build the object/function class combo box
      try{
       personalEmpObjFunctClassC=new PAMSComboBox(objfunctV);
     }catch (Exception empclassSetEx){
        personalEmpObjFunctClassC = new PAMSComboBox();
        System.out.println("exception empclassSetEx is:  "+empclassSetEx);
        System.out.println("unable to set/create combo class code box");
    }
      // Editable so that codes not in the loaded list can be typed.
      personalEmpObjFunctClassC.setEditable(true);
      //register as though it were a textbox
      try{
       // The database binding is on the hidden objfunctT, not on the combo. The combo's focus
       // handlers are the only link shown between the two.
       empsdb.addRelation(objfunctT,"eschar8");
     }catch (Exception empclassdatatabSetEx){
        System.out.println("exception empclassdatatabSetEx is:  "+empclassdatatabSetEx);
        System.out.println("unable to get datatab element for eschar8 for object and function code combobox");
        myDialog=new showDialog(this.getContentPane(),"Unable to extract/create element entry\nin datatab file for eschar8\nfor the object and function code.",true);
    }
    personalEmpObjFunctClassC.setPreferredSize(new Dimension(400,23));
    personalEmpObjFunctClassC.setSelectedIndex(-1);

    //focus handlers for the object/function combo box
    FocusListener pobjfunctEmpClassListener = new FocusListener(){
        public void focusGained(FocusEvent fe){
            pobjfunctC_focusGained();
        }//end of focusgained for fl
        public void focusLost(FocusEvent fe){
            pobjfunctC_focusLost();
        }//end of focuslost for fl
    };//end of focus listener for the object/function combo box
    // Registered through the helper rather than directly. On an editable combo, focus goes to the
    // editor component.
    registerComboFocusListener(personalEmpObjFunctClassC,pobjfunctEmpClassListener);


      int[] DemoPoles16 = ALIGNMENT;
      Demopl.setPoles(14,DemoPoles16);
      PAMSLabel objfL=new PAMSLabel("ObjFunct");
      objfL.setForeground(yellowColor);
      demoPanel.add("row=14,pole=1",objfL);
      demoPanel.add("",personalEmpObjFunctClassC);

  //row15
    int[] DemoPoles14 = ALIGNMENT;
    Demopl.setPoles(15,DemoPoles14);
    demoPanel.add("row=15,pole=1",new PAMSLabel(""));

    iplocationB.setPreferredSize(new Dimension(120,FormsB.getPreferredSize().height));
    iplocationB.setToolTipText("Click to change location of your employee master records");
    demoPanel.add("",iplocationB);
    iplocationB.addActionListener(
    new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try{
                // Creates empsdb lazily if it was never built, using the static school number and
                // district.
                if(empsdb==null){
                    System.out.println("empsdb.rs WAS null, SO CALLING empsDB... in iplocationB action");
                    empsdb=new empsDB(myMaster, schoolNumS, schoolDistS);
                }//end of if empsdb was null
                if(empsdb.rs==null){
                    System.out.println("empsdb.rs is null after returning from empsDB... in iplocationB action");
                }else{
                    System.out.println("empsdb.rs is NOT null after returning from empsDB... in iplocationB action");
                }//end of if empsdb.rs was null
                // Switches the connection to the chosen record location. The label and the
                // location flag are refreshed only after this returns without an exception.
                empsdb.getIPLocationConnection(true);  //select the record location connection
                resetiplabel();                 //reset the ip location label since it is displayed at the bottom of the demographics' page

                String ipS = empsdb.iplocS;
                if(ipS==null){
                    // A null location becomes a non-matching string, so atcoBool ends up false.
                    ipS="Uknown";
                }//end of if ip is null
                if(ipS.equals("Central Office")){
                    atcoBool=true;
                }else{
                    atcoBool=false;
                }//end of if
            }catch(Exception conn2Ex){
                conn2Ex.printStackTrace();
                System.out.println("Exception conn2Ex is: "+conn2Ex.getMessage());
                myDialog = new showDialog(thisPane, "A problem was found while attempting to change\nthe location.\n\nERROR:\n\n"+conn2Ex.getMessage(), true);
                // The error is added, printed and then removed, so it does not remain in Master's
                // error list.
                Master.addError(conn2Ex.toString());
                Master.SpitErrors();
                Master.removeError(conn2Ex.toString());
            }//end of for conn2ex
        }//end of actionPerformed
    });

    int[] DemoPoles15 = ALIGNMENT;
    Demopl.setPoles(16,DemoPoles15);
    String locS="Current Location:    ";     //main label for db location
    String myipS="";    //ip string variable
    try{
        // Reads the session's starting location. If empsdb is null, the exception is caught and
        // the label shows an empty name.
        myipS=empsdb.iplocS;
        if(myipS==null){
            myipS="Unknown";
        }//end of if
        myipS=myipS.trim();
    }catch(Exception initiplocex){
        System.out.println("exception initiplocex is:  "+initiplocex);
    }//end of try to set main location string for this session
    locS+=myipS;
    // iplocL is static and is replaced here, so anything holding the earlier label will no longer
    // see updates from resetiplabel.
    iplocL=new PAMSLabel(locS);      //establish location label for this session of logged in user
    iplocL.setForeground(Color.black);
    demoPanel.add("row=16,pole=1",new PAMSLabel(""));
    demoPanel.add("",iplocL);

    // Display only. eschar9 holds the staff id as it was before an id update from the SSN.
    oldidT.setEditable(false);
    try{
        empsdb.addRelation(oldidT,"eschar9");
    }catch(Exception oldidEx){
        System.out.println("exception oldidEx is:  "+oldidEx);
        System.out.println("unable to get eschar0 for old staffid textbox oldidT");
        myDialog=new showDialog(this.getContentPane(),"Unable to set relation to old staffid\nfield eschar9",true);
    }
    oldidT.setToolTipText("Displays old staffid prior to update using id update from ssn - eschar9");
    oldidT.setPreferredSize(new Dimension(80,21));
    int[] DemoPoles17 = ALIGNMENT;
    // Row 17 is never given poles, so Old ID appears two rows below the location label.
    Demopl.setPoles(18,DemoPoles17);
    demoPanel.add("row=18,pole=1",new PAMSLabel("Old ID"));
    demoPanel.add("",oldidT);

    // Fills the class combo only after its action listener is attached, so the fill may trigger
    // the contract-tab mirroring.
    createVectorClassCodes(personalEmpClassC);  //fills the emp class combo box for the demographics tab
    
    // Builds the contracts tab, which presumably creates EmpClassC. The class listener above can
    // only reach that combo once this has run.
    doContractPanel();
    SchoolL =new PAMSLabel("School");
    SchoolL.setForeground(yellowColor);
    demoPanel.add("row=12,pole=3",SchoolL);
    SchoolT=new JTextField(5);
    // Prefilled from the static schoolNumS, default "000", the same way as the district.
    SchoolT.setText(schoolNumS);
    demoPanel.add("",SchoolT);
    SchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(SchoolT,"esschool");
    kw.addKeyCheck(SchoolT,1,6);
    
    // Must stay last so that every component added to demoPanel, including the School row added
    // after doContractPanel, gets the common formatting.
    formatComponents(demoPanel.getComponents());
   }catch(Exception demoEx){
    System.out.println("demoEx is: "+demoEx);
    System.out.println("Error creating demographics tab");
   }//end of try to create demographics tab
  }//end of doDemographicsPanel()

    /** Builds the contract panel and binds its fields to the database columns. */
    private void doContractPanel()
    {
        // Every visible field on this panel gets the same lowered bevel border as the panel
        // itself. Only components added with a "row=..,pole=.." constraint, or with "" straight
        // after one, are laid out here.
        contractPanel = new JPanel();
        contractPanel.setBackground(PanelColor);
        // One PoleLayout instance holds the pole positions for all sixteen rows, so each row's
        // setPoles call must come before that row's first add.
        PoleLayout Contractpl = new PoleLayout();
        contractPanel.setLayout(Contractpl);
        contractPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


        // Keeps the sixteen rows close together vertically.
        Contractpl.setVerticalGap(2);


        // Row 1 uses poles 1 to 4, so this array needs at least four entries. The same pattern
        // holds for every row: the array must be at least as long as the highest pole number
        // placed in that row.
        int [] ContractPoles1 = {20, 42, 68, 90};
        Contractpl.setPoles(1, ContractPoles1);
        EmpStatusL = new PAMSLabel("Employment Status");
        // Each label goes in with an explicit row and pole. Its text field follows with an empty
        // constraint, so the field must be added immediately after its label to stay next to it.
        contractPanel.add("row=1,pole=1", EmpStatusL);
        EmpStatusT = new JTextField(2);
        contractPanel.add("", EmpStatusT);
        EmpStatusT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The column name links this field to its employment/substitute database column. Every
        // addRelation call in this method follows the same pattern.
        empsdb.addRelation(EmpStatusT, "esempstatus");
        kw.addKeyCheck(EmpStatusT, 1, 2);


        ContractL = new PAMSLabel("Contract");
        contractPanel.add("row=1,pole=2", ContractL);
        ContractT = new JTextField(10);
        contractPanel.add("", ContractT);
        ContractT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	// ContractT has no database column of its own. It takes focus events through this frame and is
	// tinted PopupColorBlue, like the other summary fields below that each stand for a group of
	// fields.
	ContractT.addFocusListener(this);
        ContractT.setBackground(PopupColorBlue);



        // The contract term, beginning, end and type fields are never added to contractPanel. They
        // exist only as bound fields behind the ContractT summary.
        ContractTermL = new PAMSLabel("Contract Term");
        ContractTermT = new JTextField(2);
        ContractTermT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ContractTermT, "escontractterm");
        kw.addKeyCheck(ContractTermT, 1, 2);

        ContractBegL = new PAMSLabel("Contract Beginning");
        ContractBegT = new JTextField(10);
        ContractBegT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ContractBegT, "escontractbeg");
        kw.addKeyCheck(ContractBegT, 1, 10);


        ContractEndL = new PAMSLabel("Contract End");
        ContractEndT = new JTextField(10);
        ContractEndT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ContractEndT, "escontractend");
        kw.addKeyCheck(ContractEndT, 1, 10);


        ContractTypeL = new PAMSLabel("Contract Type");
        ContractTypeT = new JTextField(10);
        ContractTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ContractTypeT, "escontracttype");
        kw.addKeyCheck(ContractTypeT, 1, 2);


        // F/T Equivalent and Hrs Worked/Week are bound with addRelation but are given no
        // addKeyCheck, unlike the code fields around them.
        FteL = new PAMSLabel("F/T Equivalent");
        contractPanel.add("row=1,pole=3", FteL);
        FteT = new JTextField(5);
        contractPanel.add("", FteT);
        FteT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(FteT, "esfte");

        WkHrsL = new PAMSLabel("Hrs Worked/Week");
        contractPanel.add("row=1,pole=4", WkHrsL);
        WkHrsT = new JTextField(5);
        contractPanel.add("", WkHrsT);
        WkHrsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(WkHrsT, "eswkhrs");


        // Row 2 reserves three poles but places components only at poles 1 and 2.
        int [] ContractPoles2 = {20, 35, 55};
        Contractpl.setPoles(2, ContractPoles2);
        ExemptionsL = new PAMSLabel("Income Tax Exemptions");
        contractPanel.add("row=2,pole=1", ExemptionsL);
        ExemptionsT = new JTextField(5);
        contractPanel.add("", ExemptionsT);
        ExemptionsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// ExemptionsT is the visible summary for the state and federal exemption fields created below.
	// Neither of those fields is placed on the panel.
	ExemptionsT.addFocusListener(this);
        ExemptionsT.setBackground(PopupColorBlue);


	twelveL = new PAMSLabel("12 Hr Flag");
        contractPanel.add("row=2,pole=2", twelveL);
        twelveT = new JTextField(2);
        contractPanel.add("", twelveT);
        twelveT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// twelveT both has a database column and reports focus events to this frame, unlike the other
	// directly bound fields.
	twelveT.addFocusListener(this);
        empsdb.addRelation(twelveT, "estwelvehr");
        kw.addKeyCheck(twelveT, 1, 1);



	// ExsitT and ExfitT sit behind the ExemptionsT summary and are not laid out on this panel.
	ExsitL = new PAMSLabel("State Exemptions");
        ExsitT = new JTextField(2);
        ExsitT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExsitT, "esexsit");
        kw.addKeyCheck(ExsitT, 1, 2);

        ExfitL = new PAMSLabel("Federal Exemptions");
        ExfitT = new JTextField(2);
        ExfitT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExfitT, "esexfit");
        kw.addKeyCheck(ExfitT, 1, 2);

        int [] ContractPoles3 = {20, 42};
        Contractpl.setPoles(3, ContractPoles3);
        EmpClassL = new PAMSLabel("Emp. Class.");
        contractPanel.add("row=3,pole=1", EmpClassL);

        // Building the combo from empClassCodesV may throw. In that case an empty PAMSComboBox is
        // used, so EmpClassC is never null when the size and listener are set below.
        try
        {
            EmpClassC = new PAMSComboBox(empClassCodesV);
        }
        catch(Exception classEx)
        {
            System.out.println("unable to create education page empclass combo's values");
            EmpClassC = new PAMSComboBox();
        }

        // A fixed preferred size keeps the combo's width independent of the length of its longest
        // code.
        EmpClassC.setPreferredSize(new Dimension(400,22));
        // Each selection here is copied into personalEmpClassC, so the two employment class combos
        // show the same value. personalEmpClassC must already exist before the first action event
        // fires.
        EmpClassC.addActionListener(new ActionListener(){
                                             public void actionPerformed(ActionEvent e)
                                             {

                                                 try
                                                 {
                                                     String classS = (String)EmpClassC.getSelectedItem();
                                                     // With no selection, getSelectedItem returns null.
                                                     // An empty string is used instead, so trim and
                                                     // setSelectedItem still get a non-null value.
                                                     if(classS == null)
                                                         classS = "";
                                                     // Leading and trailing spaces are trimmed so that
                                                     // padded values can match entries in
                                                     // personalEmpClassC.
                                                     classS = classS.trim();
                                                     try
                                                     {

                                                         personalEmpClassC.setSelectedItem(classS);
                                                         personalEmpClassC.revalidate();
                                                         personalEmpClassC.repaint();
                                                     }
                                                     catch(Exception classEx2)
                                                     {
                                                         classEx2.printStackTrace();
                                                         System.out.println("classEx2 is: "+classEx2);
                                                         // If the value cannot be applied to
                                                         // personalEmpClassC, that combo is cleared to no
                                                         // selection rather than keeping a stale value.
                                                         personalEmpClassC.setSelectedIndex(-1);
                                                     }
                                                 }
                                                 catch(Exception empcls)
                                                 {
                                                     // Any other failure is only printed, so a bad
                                                     // selection never stops the event dispatch.
                                                     empcls.printStackTrace();
                                                 }
                                             }
                                         }
                                         );
        contractPanel.add("", EmpClassC);


        // Job Title is bound to its column but is not placed on the panel.
        JobTitleL = new PAMSLabel("Job Title");
        JobTitleT = new JTextField(30);
        JobTitleT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(JobTitleT, "esjobtitle");

        int [] ContractPoles4 = {20, 40};
        Contractpl.setPoles(4, ContractPoles4);
        // Row 4 has a single wide field, and its check allows up to 72 characters while the field
        // shows 50 columns.
        JobDescL = new PAMSLabel("Job Description");
        contractPanel.add("row=4,pole=1", JobDescL);
        JobDescT = new JTextField(50);
        contractPanel.add("", JobDescT);
        JobDescT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(JobDescT, "esjobdesc");
        kw.addKeyCheck(JobDescT, 1, 72);

        int [] ContractPoles5 = {20, 42, 68, 90};
        Contractpl.setPoles(5, ContractPoles5);
        // Base Pay and the premium and compensation fields in rows 5 and 6 are laid out without an
        // addRelation call in this method.
        BasePayL = new PAMSLabel("Base Pay");
        contractPanel.add("row=5,pole=1", BasePayL);
        BasePayT = new JTextField(6);
        contractPanel.add("", BasePayT);
        BasePayT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        PayRateBasisL = new PAMSLabel("Pay Rate Basis");
        contractPanel.add("row=5,pole=2", PayRateBasisL);
        PayRateBasisT = new JTextField(10);
        contractPanel.add("", PayRateBasisT);
        PayRateBasisT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(PayRateBasisT, "espayratebasis");
        kw.addKeyCheck(PayRateBasisT, 1, 10);

        CoCurricularL = new PAMSLabel("Cocurr. Prem.");
        contractPanel.add("row=5,pole=3", CoCurricularL);
        CoCurricularT = new JTextField(6);
        contractPanel.add("", CoCurricularT);
        CoCurricularT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        ExtCurricularL = new PAMSLabel("ExtraCurr. Prem.");
        contractPanel.add("row=5,pole=4", ExtCurricularL);
        ExtCurricularT = new JTextField(6);
        contractPanel.add("", ExtCurricularT);
        ExtCurricularT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        int [] ContractPoles6 = {20, 42, 68, 90};
        Contractpl.setPoles(6, ContractPoles6);
        MiscSupplementL = new PAMSLabel("Misc. Supp.");
        contractPanel.add("row=6,pole=1", MiscSupplementL);
        MiscSupplementT = new JTextField(6);
        contractPanel.add("", MiscSupplementT);
        MiscSupplementT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        ActualSalPdL = new PAMSLabel("Actual Sal. Paid");
        contractPanel.add("row=6,pole=2", ActualSalPdL);
        ActualSalPdT = new JTextField(6);
        contractPanel.add("", ActualSalPdT);
        ActualSalPdT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        AddCompL = new PAMSLabel("Bonuses");
        contractPanel.add("row=6,pole=3", AddCompL);
        AddCompT = new JTextField(6);
        contractPanel.add("", AddCompT);
        AddCompT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        InKindCompL = new PAMSLabel("In-Kind Comp.");
        contractPanel.add("row=6,pole=4", InKindCompL);
        InKindCompT = new JTextField(6);
        contractPanel.add("", InKindCompT);
        InKindCompT.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // A one-entry pole array makes the whole row a single label plus its field.
        int [] ContractPoles7 = {20};
        Contractpl.setPoles(7, ContractPoles7);
        EligLvTypeL = new PAMSLabel("Eligible Leave Type");
        contractPanel.add("row=7,pole=1", EligLvTypeL);
        EligLvTypeT = new JTextField(26);
        contractPanel.add("", EligLvTypeT);
        EligLvTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// EligLvTypeT is the visible summary for the thirteen leave type fields below, none of which
	// is added to the panel.
	EligLvTypeT.addFocusListener(this);
        EligLvTypeT.setBackground(PopupColorBlue);


        EligLvType1L = new PAMSLabel("Type 1");
        EligLvType1T = new JTextField(2);
        EligLvType1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType1T, "eseliglvtype1");
        kw.addKeyCheck(EligLvType1T, 1, 2);

        EligLvType2L = new PAMSLabel("Type 2");
        EligLvType2T = new JTextField(2);
        EligLvType2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType2T, "eseliglvtype2");
        kw.addKeyCheck(EligLvType2T, 1, 2);

        EligLvType3L = new PAMSLabel("Type 3");
        EligLvType3T = new JTextField(2);
        EligLvType3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType3T, "eseliglvtype3");
        kw.addKeyCheck(EligLvType3T, 1, 2);

        EligLvType4L = new PAMSLabel("Type 4");
        EligLvType4T = new JTextField(2);
        EligLvType4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType4T, "eseliglvtype4");
        kw.addKeyCheck(EligLvType4T, 1, 2);

        EligLvType5L = new PAMSLabel("Type 5");
        EligLvType5T = new JTextField(2);
        EligLvType5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType5T, "eseliglvtype5");
        kw.addKeyCheck(EligLvType5T, 1, 2);

        EligLvType6L = new PAMSLabel("Type 6");
        EligLvType6T = new JTextField(2);
        EligLvType6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType6T, "eseliglvtype6");
        kw.addKeyCheck(EligLvType6T, 1, 2);

        EligLvType7L = new PAMSLabel("Type 7");
        EligLvType7T = new JTextField(2);
        EligLvType7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType7T, "eseliglvtype7");
        kw.addKeyCheck(EligLvType7T, 1, 2);

        EligLvType8L = new PAMSLabel("Type 8");
        EligLvType8T = new JTextField(2);
        EligLvType8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType8T, "eseliglvtype8");
        kw.addKeyCheck(EligLvType8T, 1, 2);

        EligLvType9L = new PAMSLabel("Type 9");
        EligLvType9T = new JTextField(2);
        EligLvType9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType9T, "eseliglvtype9");
        kw.addKeyCheck(EligLvType9T, 1, 2);

        EligLvType10L = new PAMSLabel("Type 10");
        EligLvType10T = new JTextField(2);
        EligLvType10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType10T, "eseliglvtype10");
        kw.addKeyCheck(EligLvType10T, 1, 2);

        EligLvType11L = new PAMSLabel("Type 11");
        EligLvType11T = new JTextField(2);
        EligLvType11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType11T, "eseliglvtype11");
        kw.addKeyCheck(EligLvType11T, 1, 2);

        EligLvType12L = new PAMSLabel("Type 12");
        EligLvType12T = new JTextField(2);
        EligLvType12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType12T, "eseliglvtype12");
        kw.addKeyCheck(EligLvType12T, 1, 2);

        EligLvType13L = new PAMSLabel("Type 13");
        EligLvType13T = new JTextField(2);
        EligLvType13T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(EligLvType13T, "eseliglvtype13");
        kw.addKeyCheck(EligLvType13T, 1, 2);



        // Max Leave and Leave Used are bound to their columns and are given no addKeyCheck.
        int [] ContractPoles8 = {20, 42};
        Contractpl.setPoles(8, ContractPoles8);

        MaxLeaveL = new PAMSLabel("Max Leave");
        contractPanel.add("row=8,pole=1", MaxLeaveL);
        MaxLeaveT = new JTextField(6);
        contractPanel.add("", MaxLeaveT);
        MaxLeaveT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(MaxLeaveT, "esmaxleave");


        LeaveUsedL = new PAMSLabel("Leave Used");
        contractPanel.add("row=8,pole=2", LeaveUsedL);
        LeaveUsedT = new JTextField(6);
        contractPanel.add("", LeaveUsedT);
        LeaveUsedT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(LeaveUsedT, "esleaveused");



        // Row 9 uses poles at 20, 68 and 90, leaving space after the 12-column TeachingAssT.
        int [] ContractPoles9 = {20, 68, 90};
        Contractpl.setPoles(9, ContractPoles9);

        TeachingAssL = new PAMSLabel("Teaching Assign./Areas");
        contractPanel.add("row=9,pole=1", TeachingAssL);
        TeachingAssT = new JTextField(12);
        contractPanel.add("", TeachingAssT);
        TeachingAssT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// TeachingAssT is the visible summary for Assignment 1 to 6, which are created but not laid
	// out here.
	TeachingAssT.addFocusListener(this);
        TeachingAssT.setBackground(PopupColorBlue);

        TeachingAss1L = new PAMSLabel("Assignment 1");
        TeachingAss1T = new JTextField(2);
        TeachingAss1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss1T, "esteachingass1");
        kw.addKeyCheck(TeachingAss1T, 1, 2);

        TeachingAss2L = new PAMSLabel("Assignment 2");
        TeachingAss2T = new JTextField(2);
        TeachingAss2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss2T, "esteachingass2");
        kw.addKeyCheck(TeachingAss2T, 1, 2);

        TeachingAss3L = new PAMSLabel("Assignment 3");
        TeachingAss3T = new JTextField(2);
        TeachingAss3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss3T, "esteachingass3");
        kw.addKeyCheck(TeachingAss3T, 1, 2);

        TeachingAss4L = new PAMSLabel("Assignment 4");
        TeachingAss4T = new JTextField(2);
        TeachingAss4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss4T, "esteachingass4");
        kw.addKeyCheck(TeachingAss4T, 1, 2);

        TeachingAss5L = new PAMSLabel("Assignment 5");
        TeachingAss5T = new JTextField(2);
        TeachingAss5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss5T, "esteachingass5");
        kw.addKeyCheck(TeachingAss5T, 1, 2);

        TeachingAss6L = new PAMSLabel("Assignment 6");
        TeachingAss6T = new JTextField(2);
        TeachingAss6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TeachingAss6T, "esteachingass6");
        kw.addKeyCheck(TeachingAss6T, 1, 2);

        // The instruction level range fields are visible directly on row 9 and are each bound to
        // their own column.
        InsLvFromL = new PAMSLabel("Instr. Level From");
        contractPanel.add("row=9,pole=2", InsLvFromL);
        InsLvFromT = new JTextField(6);
        contractPanel.add("", InsLvFromT);
        InsLvFromT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(InsLvFromT, "esinslvfrom");
        kw.addKeyCheck(InsLvFromT, 1, 2);

        InsLvThruL = new PAMSLabel("Instr. Level Thru");
        contractPanel.add("row=9,pole=3", InsLvThruL);
        InsLvThruT = new JTextField(6);
        contractPanel.add("", InsLvThruT);
        InsLvThruT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(InsLvThruT, "esinslvthru");
        kw.addKeyCheck(InsLvThruT, 1, 2);


        int [] ContractPoles10 = {20};
        Contractpl.setPoles(10, ContractPoles10);

        // ProgTypeT is tinted like the other summaries but registers no focus listener with this
        // frame.
        ProgTypeL = new PAMSLabel("Program Types");
        contractPanel.add("row=10,pole=1", ProgTypeL);
        ProgTypeT = new JTextField(10);
        contractPanel.add("", ProgTypeT);
        ProgTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	ProgTypeT.setBackground(PopupColorBlue);

        // Each of the six program slots has five bound fields: type, grade begin, grade end,
        // funding code and target. Slot n uses the columns ending in n.
        ProgType1L = new PAMSLabel("Type 1");
        ProgType1T = new JTextField(4);
        ProgType1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType1T, "esprogtype1");
        kw.addKeyCheck(ProgType1T, 1, 4);

        // The grade, funding and target fields in each program slot have no addKeyCheck; only the
        // type fields in slots 1 to 4 do.
        ProgGdBeg1L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg1T = new JTextField(2);
        ProgGdBeg1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg1T, "esproggdbeg1");

        ProgGdEnd1L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd1T = new JTextField(2);
        ProgGdEnd1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd1T, "esproggdend1");

        ProgFund1L = new PAMSLabel("Prog. Funding Code");
        ProgFund1T = new JTextField(2);
        ProgFund1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund1T, "esprogfund1");

        ProgTarget1L = new PAMSLabel("Prog. Target");
        ProgTarget1T = new JTextField(4);
        ProgTarget1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget1T, "esprogtarget1");

        ProgType2L = new PAMSLabel("Type 2");
        ProgType2T = new JTextField(4);
        ProgType2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType2T, "esprogtype2");
        kw.addKeyCheck(ProgType2T, 1, 4);

        ProgGdBeg2L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg2T = new JTextField(2);
        ProgGdBeg2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg2T, "esproggdbeg2");

        ProgGdEnd2L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd2T = new JTextField(2);
        ProgGdEnd2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd2T, "esproggdend2");

        ProgFund2L = new PAMSLabel("Prog. Funding Code");
        ProgFund2T = new JTextField(2);
        ProgFund2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund2T, "esprogfund2");

        ProgTarget2L = new PAMSLabel("Prog. Target");
        ProgTarget2T = new JTextField(4);
        ProgTarget2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget2T, "esprogtarget2");

        ProgType3L = new PAMSLabel("Type 3");
        ProgType3T = new JTextField(4);
        ProgType3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType3T, "esprogtype3");
        kw.addKeyCheck(ProgType3T, 1, 4);

        ProgGdBeg3L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg3T = new JTextField(2);
        ProgGdBeg3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg3T, "esproggdbeg3");

        ProgGdEnd3L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd3T = new JTextField(2);
        ProgGdEnd3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd3T, "esproggdend3");

        ProgFund3L = new PAMSLabel("Prog. Funding Code");
        ProgFund3T = new JTextField(2);
        ProgFund3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund3T, "esprogfund3");

        ProgTarget3L = new PAMSLabel("Prog. Target");
        ProgTarget3T = new JTextField(4);
        ProgTarget3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget3T, "esprogtarget3");

        ProgType4L = new PAMSLabel("Type 4");
        ProgType4T = new JTextField(4);
        ProgType4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType4T, "esprogtype4");
        kw.addKeyCheck(ProgType4T, 1, 4);

        ProgGdBeg4L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg4T = new JTextField(2);
        ProgGdBeg4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg4T, "esproggdbeg4");

        ProgGdEnd4L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd4T = new JTextField(2);
        ProgGdEnd4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd4T, "esproggdend4");

        ProgFund4L = new PAMSLabel("Prog. Funding Code");
        ProgFund4T = new JTextField(2);
        ProgFund4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund4T, "esprogfund4");

        ProgTarget4L = new PAMSLabel("Prog. Target");
        ProgTarget4T = new JTextField(4);
        ProgTarget4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget4T, "esprogtarget4");

        ProgType5L = new PAMSLabel("Type 5");
        ProgType5T = new JTextField(4);
        ProgType5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType5T, "esprogtype5");

        ProgGdBeg5L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg5T = new JTextField(2);
        ProgGdBeg5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg5T, "esproggdbeg5");

        ProgGdEnd5L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd5T = new JTextField(2);
        ProgGdEnd5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd5T, "esproggdend5");

        ProgFund5L = new PAMSLabel("Prog. Funding Code");
        ProgFund5T = new JTextField(2);
        ProgFund5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund5T, "esprogfund5");

        ProgTarget5L = new PAMSLabel("Prog. Target");
        ProgTarget5T = new JTextField(4);
        ProgTarget5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget5T, "esprogtarget5");


        ProgType6L = new PAMSLabel("Type 6");
        ProgType6T = new JTextField(4);
        ProgType6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgType6T, "esprogtype6");

        ProgGdBeg6L = new PAMSLabel("Prog. Grade Beg.");
        ProgGdBeg6T = new JTextField(2);
        ProgGdBeg6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdBeg6T, "esproggdbeg6");

        ProgGdEnd6L = new PAMSLabel("Prog. Grad End");
        ProgGdEnd6T = new JTextField(2);
        ProgGdEnd6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgGdEnd6T, "esproggdend6");

        ProgFund6L = new PAMSLabel("Prog. Funding Code");
        ProgFund6T = new JTextField(2);
        ProgFund6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ProgFund6T, "esprogfund6");

        ProgTarget6L = new PAMSLabel("Prog. Target");
        ProgTarget6T = new JTextField(4);
        ProgTarget6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation ( ProgTarget6T, "esprogtarget6");

        int [] ContractPoles11 = {20};
        Contractpl.setPoles(11, ContractPoles11);

        // ExpDistT summarises six experience entries, each a district, a school and a year. Like
        // ProgTypeT, it has no focus listener.
        ExpDistL = new PAMSLabel("Experience");
        contractPanel.add("row=11,pole=1", ExpDistL);
        ExpDistT = new JTextField(25);
        contractPanel.add("", ExpDistT);
        ExpDistT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	ExpDistT.setBackground(PopupColorBlue);

        // Experience entry n binds to esexpdistn, esexpschn and esexpyearn. None of these fields
        // is added to the panel.
        ExpDist1L = new PAMSLabel("District 1");
        ExpDist1T = new JTextField(20);
        ExpDist1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist1T, "esexpdist1");

        ExpSch1L = new PAMSLabel("School 1");
        ExpSch1T = new JTextField(20);
        ExpSch1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch1T, "esexpsch1");

        ExpYear1L = new PAMSLabel("Year 1");
        ExpYear1T = new JTextField(4);
        ExpYear1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear1T, "esexpyear1");

        ExpDist2L = new PAMSLabel("District 2");
        ExpDist2T = new JTextField(20);
        ExpDist2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist2T, "esexpdist2");

        ExpSch2L = new PAMSLabel("School 2");
        ExpSch2T = new JTextField(20);
        ExpSch2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch2T, "esexpsch2");

        ExpYear2L = new PAMSLabel("Year 2");
        ExpYear2T = new JTextField(4);
        ExpYear2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear2T, "esexpyear2");


        ExpDist3L = new PAMSLabel("District 3");
        ExpDist3T = new JTextField(20);
        ExpDist3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist3T, "esexpdist3");

        ExpSch3L = new PAMSLabel("School 3");
        ExpSch3T = new JTextField(20);
        ExpSch3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch3T, "esexpsch3");

        ExpYear3L = new PAMSLabel("Year 3");
        ExpYear3T = new JTextField(4);
        ExpYear3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear3T, "esexpyear3");


        ExpDist4L = new PAMSLabel("District 4");
        ExpDist4T = new JTextField(20);
        ExpDist4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist4T, "esexpdist4");

        ExpSch4L = new PAMSLabel("School 4");
        ExpSch4T = new JTextField(20);
        ExpSch4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch4T, "esexpsch4");

        ExpYear4L = new PAMSLabel("Year 4");
        ExpYear4T = new JTextField(4);
        ExpYear4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear4T, "esexpyear4");


        ExpDist5L = new PAMSLabel("District 5");
        ExpDist5T = new JTextField(20);
        ExpDist5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist5T, "esexpdist5");

        ExpSch5L = new PAMSLabel("School 5");
        ExpSch5T = new JTextField(20);
        ExpSch5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch5T, "esexpsch5");

        ExpYear5L = new PAMSLabel("Year 5");
        ExpYear5T = new JTextField(4);
        ExpYear5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear5T, "esexpyear5");

        ExpDist6L = new PAMSLabel("District 6");
        ExpDist6T = new JTextField(20);
        ExpDist6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpDist6T, "esexpdist6");

        ExpSch6L = new PAMSLabel("School 6");
        ExpSch6T = new JTextField(20);
        ExpSch6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpSch6T, "esexpsch6");

        ExpYear6L = new PAMSLabel("Year 6");
        ExpYear6T = new JTextField(4);
        ExpYear6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ExpYear6T, "esexpyear6");

        int [] ContractPoles12 = {20, 42, 68};
        Contractpl.setPoles(12, ContractPoles12);

        // The three experience totals in row 12 are plain bound fields, one per pole.
        TotalTeachL = new PAMSLabel("Yrs. Prior Teach.");
        contractPanel.add("row=12,pole=1", TotalTeachL);
        TotalTeachT = new JTextField(6);
        contractPanel.add("", TotalTeachT);
        TotalTeachT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TotalTeachT, "estotalteach");


        TotalEdExpL = new PAMSLabel("Yrs. Edu. Exp.");
        contractPanel.add("row=12,pole=2", TotalEdExpL);
        TotalEdExpT = new JTextField(6);
        contractPanel.add("", TotalEdExpT);
        TotalEdExpT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TotalEdExpT, "estotaledexp");


        TotRelatedL = new PAMSLabel("Yrs. Relate Exp.");
        contractPanel.add("row=12,pole=3", TotRelatedL);
        TotRelatedT = new JTextField(6);
        contractPanel.add("", TotRelatedT);
        TotRelatedT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(TotRelatedT, "estotrelated");


        int [] ContractPoles13 = {20, 42};
        Contractpl.setPoles(13, ContractPoles13);

        // The retirement fields in row 13 are visible, bound, and share the same addKeyCheck
        // arguments as the other two-character codes.
        RetireSysL = new PAMSLabel("Retire System");
        contractPanel.add("row=13,pole=1", RetireSysL);
        RetireSysT = new JTextField(2);
        contractPanel.add("", RetireSysT);
        RetireSysT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RetireSysT, "esretiresys");
        kw.addKeyCheck(RetireSysT, 1, 2);

        RetireReturnL = new PAMSLabel("Retire Return");
        contractPanel.add("row=13,pole=2", RetireReturnL);
        RetireReturnT = new JTextField(2);
        contractPanel.add("", RetireReturnT);
        RetireReturnT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RetireReturnT, "esretirereturn");
        kw.addKeyCheck(RetireReturnT, 1, 2);

        int [] ContractPoles14 = {20};
        Contractpl.setPoles(14, ContractPoles14);

        AddDutiesL = new PAMSLabel("Additional Duties");
        contractPanel.add("row=14,pole=1", AddDutiesL);
        AddDutiesT = new JTextField(18);
        contractPanel.add("", AddDutiesT);
        AddDutiesT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// AddDutiesT is the visible summary for six additional duty fields. Each of those fields is
	// bound and checked, but none is laid out.
	AddDutiesT.addFocusListener(this);
        AddDutiesT.setBackground(PopupColorBlue);

        AddDuties1L = new PAMSLabel("Additional Duty 1");
        AddDuties1T = new JTextField(6);
        AddDuties1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties1T, "esaddduties1");
        kw.addKeyCheck(AddDuties1T, 1, 6);

        AddDuties2L = new PAMSLabel("Additional Duty 2");
        AddDuties2T = new JTextField(6);
        AddDuties2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties2T, "esaddduties2");
        kw.addKeyCheck(AddDuties2T, 1, 6);

        AddDuties3L = new PAMSLabel("Additional Duty 3");
        AddDuties3T = new JTextField(6);
        AddDuties3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties3T, "esaddduties3");
        kw.addKeyCheck(AddDuties3T, 1, 6);

        AddDuties4L = new PAMSLabel("Additional Duty 4");
        AddDuties4T = new JTextField(6);
        AddDuties4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties4T, "esaddduties4");
        kw.addKeyCheck(AddDuties4T, 1, 6);

        AddDuties5L = new PAMSLabel("Additional Duty 5");
        AddDuties5T = new JTextField(6);
        AddDuties5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties5T, "esaddduties5");
        kw.addKeyCheck(AddDuties5T, 1, 6);

        AddDuties6L = new PAMSLabel("Additional Duty 6");
        AddDuties6T = new JTextField(6);
        AddDuties6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddDuties6T, "esaddduties6");
        kw.addKeyCheck(AddDuties6T, 1, 6);

        int [] ContractPoles15 = {20};
        Contractpl.setPoles(15, ContractPoles15);

        // Row 15 is given its poles and components, but its label and field are hidden right after
        // creation. The row still exists in the layout.
        RollIDL = new PAMSLabel("Roll ID");
        contractPanel.add("row=15,pole=1", RollIDL);
        RollIDT = new JTextField(18);
        contractPanel.add("", RollIDT);
        RollIDT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	RollIDT.addFocusListener(this);
        RollIDT.setBackground(PopupColorBlue);
	// Both the label and its field are hidden, so the row shows nothing while the RollID fields
	// below stay bound to their columns.
	RollIDL.setVisible(false);
	RollIDT.setVisible(false);

        // Roll ID 1 to 6 are bound to their columns without an addKeyCheck and are not added to
        // the panel.
        RollID1L = new PAMSLabel("Roll ID 1");
        RollID1T = new JTextField(3);
        RollID1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID1T, "esrollid1");

        RollID2L = new PAMSLabel("Roll ID 2");
        RollID2T = new JTextField(3);
        RollID2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID2T, "esrollid2");


        RollID3L = new PAMSLabel("Roll ID 3");
        RollID3T = new JTextField(3);
        RollID3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID3T, "esrollid3");

        RollID4L = new PAMSLabel("Roll ID 4");
        RollID4T = new JTextField(3);
        RollID4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID4T, "esrollid4");

        RollID5L = new PAMSLabel("Roll ID 5");
        RollID5T = new JTextField(3);
        RollID5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID5T, "esrollid5");

        RollID6L = new PAMSLabel("Roll ID 6");
        RollID6T = new JTextField(3);
        RollID6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RollID6T, "esrollid6");

        int [] ContractPoles16 = {20};
        Contractpl.setPoles(16, ContractPoles16);

        // Row 16 follows the same pattern as row 15: it is set up and then hidden, while its six
        // service type fields stay bound.
        ServiceTypeL = new PAMSLabel("Service Type");
        contractPanel.add("row=16,pole=1", ServiceTypeL);
        ServiceTypeT = new JTextField(18);
        contractPanel.add("", ServiceTypeT);
        ServiceTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	ServiceTypeT.addFocusListener(this);
        ServiceTypeT.setBackground(PopupColorBlue);
	// The field is hidden before its label here, the reverse of the Roll ID row. Either order
	// gives the same end result.
	ServiceTypeT.setVisible(false);
	ServiceTypeL.setVisible(false);

        // Service Type 1 to 6 are bound to their columns without an addKeyCheck and are not laid
        // out on this panel.
        ServiceType1L = new PAMSLabel("Service Type 1");
        ServiceType1T = new JTextField(8);
        ServiceType1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType1T, "esservicetype1");

        ServiceType2L = new PAMSLabel("Service Type 2");
        ServiceType2T = new JTextField(8);
        ServiceType2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType2T, "esservicetype2");

        ServiceType3L = new PAMSLabel("Service Type 3");
        ServiceType3T = new JTextField(8);
        ServiceType3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType3T, "esservicetype3");

        ServiceType4L = new PAMSLabel("Service Type 4");
        ServiceType4T = new JTextField(8);
        ServiceType4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType4T, "esservicetype4");

        ServiceType5L = new PAMSLabel("Service Type 5");
        ServiceType5T = new JTextField(8);
        ServiceType5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType5T, "esservicetype5");

        ServiceType6L = new PAMSLabel("Service Type 6");
        ServiceType6T = new JTextField(8);
        ServiceType6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(ServiceType6T, "esservicetype6");

    }

    /**
     * Builds the certification panel and creates every label and text field declared above it. The
     * method assigns the public certPanel field and reads PanelColor, PopupColorBlue, empsdb and
     * kw. Those must already be set before this runs, or the calls on empsdb and kw fail with a
     * NullPointerException. Each call replaces certPanel with a new JPanel, so a second call
     * leaves any reference to the old panel pointing at a detached component.
     */
    private void doCertPanel() {
        certPanel = new JPanel();
        certPanel.setBackground(PanelColor);
        // The layout object is kept in a local so its rows can still be set up after it is
        // installed on the panel.
        PoleLayout Certpl = new PoleLayout();
        certPanel.setLayout(Certpl);
        certPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Pole setup for rows 1 to 3 comes before the first add that names row 3. Keep any new
        // row's setPoles call ahead of the first component placed in that row.
        Certpl.setVerticalGap(2);
        // Each of rows 1 to 3 gets a single pole at 15. Changing one of these arrays moves only
        // the row it is passed with.
        int[] CertPoles1 = {15};
        Certpl.setPoles(1,CertPoles1);
        int[] CertPoles2 = {15};
        Certpl.setPoles(2,CertPoles2);
        int[] CertPoles3 = {15};
        Certpl.setPoles(3,CertPoles3);
        CreditL = new PAMSLabel("Credit/Certification");
        // This constraint string places the Credit/Certification label in row 3 at pole 1. The
        // text field added straight after it uses an empty constraint, so it relies on the order
        // of the add calls. Inserting another add between these two lines would change where
        // CreditT lands.
        certPanel.add("row=3,pole=1",CreditL);
        
        // CreditT is the only field here with no empsdb relation and no key check, so nothing in
        // this method ties it to a column or limits its length. It is the only field given
        // PopupColorBlue as a background, and it shares the focus listener with the date fields.
        CreditT = new JTextField(20);
        certPanel.add("",CreditT);
        CreditT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // This registers the frame's own FocusListener, so focus changes on this field reach the
        // same handler as the date fields below. Any change to that handler affects every field
        // registered with this.
        CreditT.addFocusListener(this);
        CreditT.setBackground(PopupColorBlue);
        CredTypeL = new PAMSLabel("Credit Type");
        
        CredTypeT = new JTextField(2);
        CredTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Binds this field to the escredtype column through empsdb. The column names passed to
        // addRelation must stay as written, because they are the only link between each field and
        // its stored value.
        empsdb.addRelation(CredTypeT, "escredtype");
        // The key check's upper bound of 2 matches the field's width of 2 columns. Throughout this
        // method the third argument to addKeyCheck equals the JTextField width: 2, 10, 12 or 20.
        // Keep the two numbers in step when widening a field.
        kw.addKeyCheck(CredTypeT,1,2);
        CertBasisL = new PAMSLabel("Cert. Basis");
        
        CertBasisT = new JTextField(2);
        CertBasisT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertBasisT, "escertbasis");
        kw.addKeyCheck(CertBasisT,1,2);
        
        CertDescL = new PAMSLabel("Cert. Desc.");
        
        CertDescT = new JTextField(20);
        CertDescT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertDescT, "escertdesc");
        // The description field and its key check both use 20, unlike the 2-wide code fields
        // around it.
        kw.addKeyCheck(CertDescT,1,20);
        
        CertNoL = new PAMSLabel("Cert. Num.");
        
        CertNoT = new JTextField(12);
        CertNoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertNoT, "escertno");
        kw.addKeyCheck(CertNoT,1,12);
        
        CertValDocL = new PAMSLabel("Cert. Validation Doc");
        
        CertValDocT = new JTextField(2);
        CertValDocT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertValDocT, "escertvaldoc");
        kw.addKeyCheck(CertValDocT,1,2);
        
        CertDateL = new PAMSLabel("Date Issued");
        
        // The date fields are 10 columns wide and checked up to 10. Unlike the code fields, they
        // also register the frame as focus listener. CertDateT, CertExpireT and CertAppliedT
        // follow this same pattern, as do every AddComplete and RecogDate field in the numbered
        // groups.
        CertDateT = new JTextField(10);
        CertDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Adding the focus listener before addRelation matches the order used for the other date
        // fields. Keep it consistent if the handler depends on both being in place.
        CertDateT.addFocusListener(this);
        empsdb.addRelation(CertDateT, "escertdate");
        kw.addKeyCheck(CertDateT,1,10);
        
        CertExpireL = new PAMSLabel("Date Expires");
        
        CertExpireT = new JTextField(10);
        CertExpireT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CertExpireT.addFocusListener(this);
        empsdb.addRelation(CertExpireT, "escertexpire");
        kw.addKeyCheck(CertExpireT,1,10);
        
        CertAppliedL = new PAMSLabel("Application Date");
        
        CertAppliedT = new JTextField(10);
        CertAppliedT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CertAppliedT.addFocusListener(this);
        empsdb.addRelation(CertAppliedT, "escertapplied");
        kw.addKeyCheck(CertAppliedT,1,10);
        
        CertStatusL = new PAMSLabel("Cert. Status");
        
        CertStatusT = new JTextField(2);
        CertStatusT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertStatusT, "escertstatus");
        kw.addKeyCheck(CertStatusT,1,2);
        
        // The three instruction levels and the three areas are six identical 2-wide code fields.
        // They are bound to escertinstlevel1 through escertinstlevel3 and escertarea1 through
        // escertarea3.
        CertInstLevel1L = new PAMSLabel("Cert. Ins. Level 1");
        
        CertInstLevel1T = new JTextField(2);
        CertInstLevel1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel1T, "escertinstlevel1");
        kw.addKeyCheck(CertInstLevel1T,1,2);
        
        CertInstLevel2L = new PAMSLabel("Cert. Ins. Level 2");
        
        CertInstLevel2T = new JTextField(2);
        CertInstLevel2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel2T, "escertinstlevel2");
        kw.addKeyCheck(CertInstLevel2T,1,2);
        
        CertInstLevel3L = new PAMSLabel("Cert. Ins. Level 3");
        
        CertInstLevel3T = new JTextField(2);
        CertInstLevel3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertInstLevel3T, "escertinstlevel3");
        kw.addKeyCheck(CertInstLevel3T,1,2);
        
        CertArea1L = new PAMSLabel("Cert. Area 1");
        
        CertArea1T = new JTextField(2);
        CertArea1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea1T, "escertarea1");
        kw.addKeyCheck(CertArea1T,1,2);
        
        CertArea2L = new PAMSLabel("Cert. Area 2");
        
        CertArea2T = new JTextField(2);
        CertArea2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea2T, "escertarea2");
        kw.addKeyCheck(CertArea2T,1,2);
        
        CertArea3L = new PAMSLabel("Cert. Area 3");
        
        CertArea3T = new JTextField(2);
        CertArea3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(CertArea3T, "escertarea3");
        kw.addKeyCheck(CertArea3T,1,2);
        
        /*** ROW 4 ***/
        int[] CertPoles4 = {15};
        // Row 4 uses a single pole at 15, the same as rows 1 to 3. Its setPoles call comes before
        // any row 4 component is created.
        Certpl.setPoles(4,CertPoles4);
        // Twelve numbered groups follow, each with five label and field pairs: description,
        // completion date, certificate number, recognition, and date conferred. Group n binds to
        // esaddtrainn, esaddcompleten, esaddcertifnon, esrecogearnedn and esrecogdaten. For
        // example, group 7 binds AddTrain7T to esaddtrain7. Adding a thirteenth group needs new
        // declarations, a new block here, and matching column names.
        AddTrain1L = new PAMSLabel("Desc. 1");
        
        // None of the numbered-group fields gets an addKeyCheck call. Their lengths are bounded
        // only by whatever empsdb enforces, not by this method. The widths are 20 for
        // descriptions, 12 for certificate numbers and 10 for the rest.
        AddTrain1T = new JTextField(20);
        AddTrain1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain1T, "esaddtrain1");
        
        AddComplete1L = new PAMSLabel("Comp. Date 1");
        
        AddComplete1T = new JTextField(10);
        AddComplete1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Within each numbered group, only the completion date and the date conferred get the
        // focus listener. The description, certificate number and recognition fields do not.
        AddComplete1T.addFocusListener(this);
        empsdb.addRelation(AddComplete1T, "esaddcomplete1");
        
        AddCertifNo1L = new PAMSLabel("Cert. No 1");
        
        AddCertifNo1T = new JTextField(12);
        AddCertifNo1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo1T, "esaddcertifno1");
        
        RecogEarned1L = new PAMSLabel("Rec./Hon. 1");
        
        // The recognition field is 10 columns wide, the same as the date fields, but it has no
        // focus listener. That separates it from RecogDate1T below.
        RecogEarned1T = new JTextField(10);
        RecogEarned1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned1T, "esrecogearned1");
        
        RecogDate1L = new PAMSLabel("Date Conferred 1");
        
        // The date conferred field closes each group. It is the second date field in the group
        // that reports focus changes to this frame.
        RecogDate1T = new JTextField(10);
        RecogDate1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate1T.addFocusListener(this);
        empsdb.addRelation(RecogDate1T, "esrecogdate1");
        
        AddTrain2L = new PAMSLabel("Desc. 2");
        
        AddTrain2T = new JTextField(20);
        AddTrain2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain2T, "esaddtrain2");
        
        AddComplete2L = new PAMSLabel("Comp. Date 2");
        
        AddComplete2T = new JTextField(10);
        AddComplete2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete2T.addFocusListener(this);
        empsdb.addRelation(AddComplete2T, "esaddcomplete2");
        
        AddCertifNo2L = new PAMSLabel("Cert. No 2");
        
        AddCertifNo2T = new JTextField(12);
        AddCertifNo2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo2T, "esaddcertifno2");
        
        RecogEarned2L = new PAMSLabel("Rec./Hon. 2");
        
        RecogEarned2T = new JTextField(10);
        RecogEarned2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned2T, "esrecogearned2");
        
        RecogDate2L = new PAMSLabel("Date Conferred 2");
        
        RecogDate2T = new JTextField(10);
        RecogDate2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate2T.addFocusListener(this);
        empsdb.addRelation(RecogDate2T, "esrecogdate2");
        
        AddTrain3L = new PAMSLabel("Desc. 3");
        
        AddTrain3T = new JTextField(20);
        AddTrain3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain3T, "esaddtrain3");
        
        AddComplete3L = new PAMSLabel("Comp. Date 3");
        
        AddComplete3T = new JTextField(10);
        AddComplete3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete3T.addFocusListener(this);
        empsdb.addRelation(AddComplete3T, "esaddcomplete3");
        
        AddCertifNo3L = new PAMSLabel("Cert. No 3");
        
        AddCertifNo3T = new JTextField(12);
        AddCertifNo3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo3T, "esaddcertifno3");
        
        RecogEarned3L = new PAMSLabel("Rec./Hon. 3");
        
        RecogEarned3T = new JTextField(10);
        RecogEarned3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned3T, "esrecogearned3");
        
        RecogDate3L = new PAMSLabel("Date Conferred 3");
        
        RecogDate3T = new JTextField(10);
        RecogDate3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate3T.addFocusListener(this);
        empsdb.addRelation(RecogDate3T, "esrecogdate3");
        
        AddTrain4L = new PAMSLabel("Desc. 4");
        
        AddTrain4T = new JTextField(20);
        AddTrain4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain4T, "esaddtrain4");
        
        AddComplete4L = new PAMSLabel("Comp. Date 4");
        
        AddComplete4T = new JTextField(10);
        AddComplete4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete4T.addFocusListener(this);
        empsdb.addRelation(AddComplete4T, "esaddcomplete4");
        
        AddCertifNo4L = new PAMSLabel("Cert. No 4");
        
        AddCertifNo4T = new JTextField(12);
        AddCertifNo4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo4T, "esaddcertifno4");
        
        RecogEarned4L = new PAMSLabel("Rec./Hon. 4");
        
        RecogEarned4T = new JTextField(10);
        RecogEarned4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned4T, "esrecogearned4");
        
        RecogDate4L = new PAMSLabel("Date Conferred 4");
        
        RecogDate4T = new JTextField(10);
        RecogDate4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate4T.addFocusListener(this);
        empsdb.addRelation(RecogDate4T, "esrecogdate4");
        
        AddTrain5L = new PAMSLabel("Desc. 5");
        
        AddTrain5T = new JTextField(20);
        AddTrain5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain5T, "esaddtrain5");
        
        AddComplete5L = new PAMSLabel("Comp. Date 5");
        
        AddComplete5T = new JTextField(10);
        AddComplete5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete5T.addFocusListener(this);
        empsdb.addRelation(AddComplete5T, "esaddcomplete5");
        
        AddCertifNo5L = new PAMSLabel("Cert. No 5");
        
        AddCertifNo5T = new JTextField(12);
        AddCertifNo5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo5T, "esaddcertifno5");
        
        RecogEarned5L = new PAMSLabel("Rec./Hon. 5");
        
        RecogEarned5T = new JTextField(10);
        RecogEarned5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned5T, "esrecogearned5");
        
        RecogDate5L = new PAMSLabel("Date Conferred 5");
        
        RecogDate5T = new JTextField(10);
        RecogDate5T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate5T.addFocusListener(this);
        empsdb.addRelation(RecogDate5T, "esrecogdate5");
        
        AddTrain6L = new PAMSLabel("Desc. 6");
        
        AddTrain6T = new JTextField(20);
        AddTrain6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain6T, "esaddtrain6");
        
        AddComplete6L = new PAMSLabel("Comp. Date 6");
        
        AddComplete6T = new JTextField(10);
        AddComplete6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete6T.addFocusListener(this);
        empsdb.addRelation(AddComplete6T, "esaddcomplete6");
        
        AddCertifNo6L = new PAMSLabel("Cert. No 6");
        
        AddCertifNo6T = new JTextField(12);
        AddCertifNo6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo6T, "esaddcertifno6");
        
        RecogEarned6L = new PAMSLabel("Rec./Hon. 6");
        
        RecogEarned6T = new JTextField(10);
        RecogEarned6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned6T, "esrecogearned6");
        
        RecogDate6L = new PAMSLabel("Date Conferred 6");
        
        RecogDate6T = new JTextField(10);
        RecogDate6T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate6T.addFocusListener(this);
        empsdb.addRelation(RecogDate6T, "esrecogdate6");
        
        AddTrain7L = new PAMSLabel("Desc. 7");
        
        AddTrain7T = new JTextField(20);
        AddTrain7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain7T, "esaddtrain7");
        
        AddComplete7L = new PAMSLabel("Comp. Date 7");
        
        AddComplete7T = new JTextField(10);
        AddComplete7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete7T.addFocusListener(this);
        empsdb.addRelation(AddComplete7T, "esaddcomplete7");
        
        AddCertifNo7L = new PAMSLabel("Cert. No 7");
        
        AddCertifNo7T = new JTextField(12);
        AddCertifNo7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo7T, "esaddcertifno7");
        
        RecogEarned7L = new PAMSLabel("Rec./Hon. 7");
        
        RecogEarned7T = new JTextField(10);
        RecogEarned7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned7T, "esrecogearned7");
        
        RecogDate7L = new PAMSLabel("Date Conferred 7");
        
        RecogDate7T = new JTextField(10);
        RecogDate7T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate7T.addFocusListener(this);
        empsdb.addRelation(RecogDate7T, "esrecogdate7");
        
        AddTrain8L = new PAMSLabel("Desc. 8");
        
        AddTrain8T = new JTextField(20);
        AddTrain8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain8T, "esaddtrain8");
        
        AddComplete8L = new PAMSLabel("Comp. Date 8");
        
        AddComplete8T = new JTextField(10);
        AddComplete8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete8T.addFocusListener(this);
        empsdb.addRelation(AddComplete8T, "esaddcomplete8");
        
        AddCertifNo8L = new PAMSLabel("Cert. No 8");
        
        AddCertifNo8T = new JTextField(12);
        AddCertifNo8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo8T, "esaddcertifno8");
        
        RecogEarned8L = new PAMSLabel("Rec./Hon. 8");
        
        RecogEarned8T = new JTextField(10);
        RecogEarned8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned8T, "esrecogearned8");
        
        RecogDate8L = new PAMSLabel("Date Conferred 8");
        
        RecogDate8T = new JTextField(10);
        RecogDate8T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate8T.addFocusListener(this);
        empsdb.addRelation(RecogDate8T, "esrecogdate8");
        
        AddTrain9L = new PAMSLabel("Desc. 9");
        
        AddTrain9T = new JTextField(20);
        AddTrain9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain9T, "esaddtrain9");
        
        AddComplete9L = new PAMSLabel("Comp. Date 9");
        
        AddComplete9T = new JTextField(10);
        AddComplete9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete9T.addFocusListener(this);
        empsdb.addRelation(AddComplete9T, "esaddcomplete9");
        
        AddCertifNo9L = new PAMSLabel("Cert. No 9");
        
        AddCertifNo9T = new JTextField(12);
        AddCertifNo9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo9T, "esaddcertifno9");
        
        RecogEarned9L = new PAMSLabel("Rec./Hon. 9");
        
        RecogEarned9T = new JTextField(10);
        RecogEarned9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned9T, "esrecogearned9");
        
        RecogDate9L = new PAMSLabel("Date Conferred 9");
        
        RecogDate9T = new JTextField(10);
        RecogDate9T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate9T.addFocusListener(this);
        empsdb.addRelation(RecogDate9T, "esrecogdate9");
        
        AddTrain10L = new PAMSLabel("Desc. 10");
        
        AddTrain10T = new JTextField(20);
        AddTrain10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain10T, "esaddtrain10");
        
        AddComplete10L = new PAMSLabel("Comp. Date 10");
        
        AddComplete10T = new JTextField(10);
        AddComplete10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete10T.addFocusListener(this);
        empsdb.addRelation(AddComplete10T, "esaddcomplete10");
        
        AddCertifNo10L = new PAMSLabel("Cert. No 10");
        
        AddCertifNo10T = new JTextField(12);
        AddCertifNo10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo10T, "esaddcertifno10");
        
        RecogEarned10L = new PAMSLabel("Rec./Hon. 10");
        
        RecogEarned10T = new JTextField(10);
        RecogEarned10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned10T, "esrecogearned10");
        
        RecogDate10L = new PAMSLabel("Date Conferred 10");
        
        RecogDate10T = new JTextField(10);
        RecogDate10T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate10T.addFocusListener(this);
        empsdb.addRelation(RecogDate10T, "esrecogdate10");
        
        AddTrain11L = new PAMSLabel("Desc. 11");
        
        AddTrain11T = new JTextField(20);
        AddTrain11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain11T, "esaddtrain11");
        
        AddComplete11L = new PAMSLabel("Comp. Date 11");
        
        AddComplete11T = new JTextField(10);
        AddComplete11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete11T.addFocusListener(this);
        empsdb.addRelation(AddComplete11T, "esaddcomplete11");
        
        AddCertifNo11L = new PAMSLabel("Cert. No 11");
        
        AddCertifNo11T = new JTextField(12);
        AddCertifNo11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo11T, "esaddcertifno11");
        
        RecogEarned11L = new PAMSLabel("Rec./Hon. 11");
        
        RecogEarned11T = new JTextField(10);
        RecogEarned11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned11T, "esrecogearned11");
        
        RecogDate11L = new PAMSLabel("Date Conferred 11");
        
        RecogDate11T = new JTextField(10);
        RecogDate11T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate11T.addFocusListener(this);
        empsdb.addRelation(RecogDate11T, "esrecogdate11");
        
        // Group 12 is the last numbered group. The labels and fields for 1 through 12 are all
        // declared together in the lists at the top of the class, so the numbering here must stay
        // within that range.
        AddTrain12L = new PAMSLabel("Desc. 12");
        
        AddTrain12T = new JTextField(20);
        AddTrain12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddTrain12T, "esaddtrain12");
        
        AddComplete12L = new PAMSLabel("Comp. Date 12");
        
        AddComplete12T = new JTextField(10);
        AddComplete12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        AddComplete12T.addFocusListener(this);
        empsdb.addRelation(AddComplete12T, "esaddcomplete12");
        
        AddCertifNo12L = new PAMSLabel("Cert. No 12");
        
        AddCertifNo12T = new JTextField(12);
        AddCertifNo12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(AddCertifNo12T, "esaddcertifno12");
        
        RecogEarned12L = new PAMSLabel("Rec./Hon. 12");
        
        RecogEarned12T = new JTextField(10);
        RecogEarned12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        empsdb.addRelation(RecogEarned12T, "esrecogearned12");
        
        RecogDate12L = new PAMSLabel("Date Conferred 12");
        
        // The method ends after the last binding without calling revalidate or repaint. Any
        // component added to certPanel after it is shown would need those calls for the change to
        // appear.
        RecogDate12T = new JTextField(10);
        RecogDate12T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RecogDate12T.addFocusListener(this);
        empsdb.addRelation(RecogDate12T, "esrecogdate12");
    }

    // builds the evaluation panel: labels, fields, database relations and key checks
    private void doEvaluationPanel(){
	evaluationPanel = new JPanel();
	evaluationPanel.setBackground(PanelColor);
	PoleLayout Evaluationpl = new PoleLayout();
	evaluationPanel.setLayout(Evaluationpl);
	evaluationPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	Evaluationpl.setVerticalGap(2);

	final int EVALUATION_POLES[] 	= {15,32,65};
	// Each row's poles must be set before components are added with "row=n"; rows 2, 3 and 4
	// repeat this call.
	Evaluationpl.setPoles(1,EVALUATION_POLES);

	EvalCodeL		= new PAMSLabel("Purpose");
	evaluationPanel.add("row=1,pole=1",EvalCodeL);
	EvalCodeT 		= new JTextField(2);
	// An empty constraint places the field right after the label just added.
	evaluationPanel.add("",EvalCodeT);
	EvalCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// The column name ties this field to its database column; a misspelled name breaks the link.
	empsdb.addRelation(EvalCodeT,"esevalcode");  // connect to database
	// The key check allows 1 to 2 characters here, matching the field's 2 columns.
	kw.addKeyCheck(EvalCodeT,1,2);

	EvalDateL		= new PAMSLabel("Date");
	evaluationPanel.add("row=1,pole=3",EvalDateL);
	EvalDateT 		= new JTextField(10);
	evaluationPanel.add("",EvalDateT);
	EvalDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// Only the date field gets a focus listener, so leaving it can trigger this frame's focus
	// handling.
	EvalDateT.addFocusListener(this);
	empsdb.addRelation(EvalDateT,"esevaldate");  // connect to database
	kw.addKeyCheck(EvalDateT,1,10);


	EvalResultL		= new PAMSLabel("Result");
	evaluationPanel.add("row=1,pole=4",EvalResultL);
	EvalResultT 		= new JTextField(2);
	evaluationPanel.add("",EvalResultT);
	EvalResultT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalResultT,"esevalresult");  // connect to database
	kw.addKeyCheck(EvalResultT,1,2);

	Evaluationpl.setPoles(2,EVALUATION_POLES);

	EvalSystemL		= new PAMSLabel("System");
	evaluationPanel.add("row=2,pole=1",EvalSystemL);
	EvalSystemT 			= new JTextField(15);
	evaluationPanel.add("",EvalSystemT);
	EvalSystemT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalSystemT,"esevalsystem");  // connect to database
	// The key check allows up to 20 characters while the field shows only 15 columns, so longer
	// entries scroll.
	kw.addKeyCheck(EvalSystemT,1,20);

	EvalScoreL		= new PAMSLabel("Score");
	evaluationPanel.add("row=2,pole=4",EvalScoreL);
	EvalScoreT 		= new JTextField(15);
	evaluationPanel.add("",EvalScoreT);
	EvalScoreT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalScoreT,"esevalscore");  // connect to database
	kw.addKeyCheck(EvalScoreT,1,15);

	Evaluationpl.setPoles(3,EVALUATION_POLES);

	EvalScaleL		= new PAMSLabel("Scale");
	evaluationPanel.add("row=3,pole=1",EvalScaleL);
	EvalScaleT 		= new JTextField(18);
	evaluationPanel.add("",EvalScaleT);
	EvalScaleT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalScaleT,"esevalscale");  // connect to database
	kw.addKeyCheck(EvalScaleT,1,25);

	Evaluationpl.setPoles(4,EVALUATION_POLES);

	EvalNotesL		= new PAMSLabel("Notes");
	evaluationPanel.add("row=4,pole=1",EvalNotesL);
	EvalNotes 			= new JTextArea(4,50);
	evaluationPanel.add("",EvalNotes);
	EvalNotes.setBorder(new BevelBorder(BevelBorder.LOWERED));
	EvalNotes.setBackground(Color.white);
	EvalNotes.setLineWrap(true);
	EvalNotes.setWrapStyleWord(true);
	// The notes area is linked to the database but gets no key check, so its length is not limited
	// here.
	empsdb.addRelation(EvalNotes,"esevalnotes");  // connect to database


    }

	/**
	 * Builds the address panel with five address blocks (mailing, campus, physical/911, summer,
	 * other) on one PoleLayout grid. The static empsdb and myMaster must be set before this runs;
	 * both are used without a null check, so a null value throws a NullPointerException partway
	 * through building.
	 */
	private void doAddressPanel() {
		addressPanel = new JPanel();
		addressPanel.setBackground(PanelColor);
		PoleLayout Addresspl = new PoleLayout();
		addressPanel.setLayout(Addresspl);
		addressPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		Addresspl.setVerticalGap(2);
 		
 		// Every row reuses this one array. All the AddressPolesN locals below point to the same
 		// object, so changing an element through any of them changes the poles of every row that
 		// has already been set.
 		int[] ADDRESS_POLES = { 7, 21, 43, 57, 70, 91 };
 		int[] AddressPoles1 = ADDRESS_POLES;
 		Addresspl.setPoles(1, AddressPoles1);
		
		MAddressL = new PAMSLabel("Mailing Address");
		// Each section heading is added as an empty label at the pole, followed by the heading
		// label with an empty constraint. Rows 7 and 13 repeat this pattern for the other
		// headings.
		addressPanel. add("row=1,pole=1", new PAMSLabel());
		addressPanel.add("", MAddressL);
		// Headings take color 2 from myMaster, so they follow the program's default palette.
		MAddressL.setForeground(myMaster.getDefaultColor(2));

		CAddressL = new PAMSLabel("Campus Address");
		addressPanel. add("row=1,pole=4", new PAMSLabel());
		addressPanel.add("", CAddressL);
		CAddressL.setForeground(myMaster.getDefaultColor(2));
		
		
 		int[] AddressPoles2 = ADDRESS_POLES;
 		Addresspl.setPoles(2, AddressPoles2);
		MAddress1L = new PAMSLabel("Street");
		MAddress1T = new JTextField(18);
		MAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The key given to empsdb is the field's prefix letter after "es" plus the field name: m
		// for mailing, c for campus, p for physical, s for summer, o for other. A new field must
		// follow this pattern and match the prefix of its Java field.
		empsdb.addRelation(MAddress1T,"esmaddress1");
		// Street and Suite/Apt. fields all share the key check (1, 35). This limit is set apart
		// from the JTextField column count, which only affects display width.
		kw.addKeyCheck(MAddress1T, 1, 35);
		// Each row adds the label with its "row=N,pole=M" constraint, then the field with an empty
		// constraint. Changing the order of these two adds changes which component takes the pole.
		addressPanel.add("row=2,pole=1", MAddress1L);
		addressPanel.add("", MAddress1T);
		
		MAddress2L = new PAMSLabel("Suite/Apt.");
		MAddress2T = new JTextField(5);
		MAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MAddress2T, "esmaddress2");
		kw.addKeyCheck(MAddress2T, 1, 35);
		addressPanel.add("row=2,pole=3", MAddress2L);
		addressPanel.add("", MAddress2T);

		CAddress1L = new PAMSLabel("Street");
		CAddress1T = new JTextField(18);
		CAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The campus fields are added to the panel before their key checks are registered. The
		// mailing fields do it the other way round, and both orders appear in this method.
		empsdb.addRelation(CAddress1T,"escaddress1");
		addressPanel.add("row=2,pole=4", CAddress1L);
		addressPanel.add("", CAddress1T);
		kw.addKeyCheck(CAddress1T, 1, 35);
		
		CAddress2L = new PAMSLabel("Suite/Apt.");
		CAddress2T = new JTextField(5);
		CAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CAddress2T, "escaddress2");
		addressPanel.add("row=2,pole=6", CAddress2L);
		addressPanel.add("", CAddress2T);
		kw.addKeyCheck(CAddress2T, 1, 35);

 		int[] AddressPoles3 = ADDRESS_POLES;
 		Addresspl.setPoles(3, AddressPoles3);
		MCityL = new PAMSLabel("City");
		MCityT = new JTextField(20);
		MCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MCityT, "esmcity");
		// City fields use the key check (1, 30), shorter than the street limit of 35.
		kw.addKeyCheck(MCityT, 1, 30);
		addressPanel.add("row=3,pole=1", MCityL);
		addressPanel.add("", MCityT);

		CCityL = new PAMSLabel("City");
		CCityT = new JTextField(20);
		CCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CCityT,"esccity");
		addressPanel.add("row=3,pole=4", CCityL);
		addressPanel.add("", CCityT);
		kw.addKeyCheck(CCityT, 1, 30);
		
  		int[] AddressPoles4 = ADDRESS_POLES;
 		Addresspl.setPoles(4, AddressPoles4);
		MStateL = new PAMSLabel("State");
		// The state combo boxes are bound to empsdb but get no key check, unlike the text fields.
		MStateC = new PAMSComboBox();
		empsdb.addRelation(MStateC, "esmstate");
		addressPanel.add("row=4,pole=1", MStateL);
		addressPanel.add("", MStateC);

		CStateL = new PAMSLabel("State");
		CStateC = new PAMSComboBox();
		empsdb.addRelation(CStateC, "escstate");
		addressPanel.add("row=4,pole=4", CStateL);
		addressPanel.add("", CStateC);

		int[] AddressPoles5 = ADDRESS_POLES;
 		Addresspl.setPoles(5, AddressPoles5);
		MZipL = new PAMSLabel("Zip");
		MZipT = new JTextField(5);
		MZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MZipT, "esmzip");
		// Zip fields use (2, 5) and Zip +4 fields use (2, 4). The first argument here differs from
		// the one used for street and city fields.
		kw.addKeyCheck(MZipT, 2, 5);
		addressPanel.add("row=5,pole=1", MZipL);
		addressPanel.add("", MZipT);
		
		MZip4L = new PAMSLabel("Zip +4");
		// This Zip +4 field has a column count of 3, while the other Zip +4 fields use 4. The key
		// check is (2, 4) in every case.
		MZip4T = new JTextField(3);
		MZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MZip4T, "esmzip4");
		kw.addKeyCheck(MZip4T, 2, 4);
		addressPanel.add("row=5,pole=2", MZip4L);
		addressPanel.add("", MZip4T);

		CZipL = new PAMSLabel("Zip");
		CZipT = new JTextField(5);
		CZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CZipT, "esczip");
		addressPanel.add("row=5,pole=4", CZipL);
		addressPanel.add("", CZipT);
		kw.addKeyCheck(CZipT, 2, 5);

		CZip4L = new PAMSLabel("Zip +4");
		CZip4T = new JTextField(4);
		CZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CZip4T, "esczip4");
		addressPanel.add("row=5,pole=5", CZip4L);
		addressPanel.add("", CZip4T);
		kw.addKeyCheck(CZip4T, 2, 4);
		
		int[] AddressPoles6 = ADDRESS_POLES;
 		Addresspl.setPoles(6, AddressPoles6);
		// Row 6 starts at pole 3, because no area code or phone field is added for the mailing
		// address. Poles 1 and 2 of this row stay empty.
		MPhoneStatus1L = new PAMSLabel("Status 1");
		MPhoneStatus1T = new JTextField(2);
		MPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(MPhoneStatus1T, "esmphonestatus1");
		kw.addKeyCheck(MPhoneStatus1T, 1, 2);
		addressPanel.add("row=6,pole=3", MPhoneStatus1L);
		addressPanel.add("", MPhoneStatus1T);
		
		CAreaCodeL = new PAMSLabel("Area Code");
		CAreaCodeT = new JTextField(3);
		CAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CAreaCodeT, "escareacode");
		addressPanel.add("row=6,pole=4", CAreaCodeL);
		addressPanel.add("", CAreaCodeT);
		// Area codes use (2, 3), phone numbers use (2, 8) and phone status fields use (1, 2). The
		// same limits are applied in every block.
		kw.addKeyCheck(CAreaCodeT, 2, 3);

		CPhoneL = new PAMSLabel("Phone");
		// The phone field is 10 columns wide while its key check limit is 8, so the width is not
		// tied to the limit.
		CPhoneT = new JTextField(10);
		CPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CPhoneT, "escphone");
		addressPanel.add("row=6,pole=5", CPhoneL);
		addressPanel.add("", CPhoneT);
		kw.addKeyCheck(CPhoneT, 2, 8);

		CPhoneStatus1L = new PAMSLabel("Status 1");
		CPhoneStatus1T = new JTextField(3);
		CPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(CPhoneStatus1T, "escphonestatus1");
		addressPanel.add("row=6,pole=6", CPhoneStatus1L);
		addressPanel.add("", CPhoneStatus1T);
		kw.addKeyCheck(CPhoneStatus1T, 1, 2);
		int[] AddressPoles7 = ADDRESS_POLES;
 		Addresspl.setPoles(7, AddressPoles7);
		PAddressL = new PAMSLabel("Physical/911 Address");
		addressPanel. add("row=7,pole=1", new PAMSLabel());
		addressPanel.add("", PAddressL);
		PAddressL.setForeground(myMaster.getDefaultColor(2));
		
		SAddressL = new PAMSLabel("Summer Address");
		addressPanel. add("row=7,pole=4", new PAMSLabel());
		addressPanel.add("", SAddressL);
		SAddressL.setForeground(myMaster.getDefaultColor(2));
		
		int[] AddressPoles8 = ADDRESS_POLES;
 		Addresspl.setPoles(8, AddressPoles8);
		PAddress1L = new PAMSLabel("Street");
		PAddress1T = new JTextField(18);
		PAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAddress1T, "espaddress1");
		addressPanel.add("row=8,pole=1", PAddress1L);
		addressPanel.add("", PAddress1T);
		kw.addKeyCheck(PAddress1T, 1, 35);
		
		PAddress2L = new PAMSLabel("Suite/Apt.");
		PAddress2T = new JTextField(5);
		PAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAddress2T, "espaddress2");
		addressPanel.add("row=8,pole=3", PAddress2L);
		addressPanel.add("", PAddress2T);
		kw.addKeyCheck(PAddress2T, 1, 35);

		SAddress1L = new PAMSLabel("Street");
		SAddress1T = new JTextField(18);
		SAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAddress1T, "essaddress1");
		addressPanel.add("row=8,pole=4", SAddress1L);
		addressPanel.add("", SAddress1T);
		kw.addKeyCheck(SAddress1T, 1, 35);
		
		SAddress2L = new PAMSLabel("Suite/Apt.");
		SAddress2T = new JTextField(5);
		SAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAddress2T, "essaddress2");
		addressPanel.add("row=8,pole=6", SAddress2L);
		addressPanel.add("", SAddress2T);
		kw.addKeyCheck(SAddress2T, 1, 35);
		
 		int[] AddressPoles9 = ADDRESS_POLES;
 		Addresspl.setPoles(9, AddressPoles9);
		PCityL = new PAMSLabel("City");
		PCityT = new JTextField(20);
		PCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PCityT, "espcity");
		addressPanel.add("row=9,pole=1", PCityL);
		addressPanel.add("", PCityT);
		kw.addKeyCheck(PCityT, 1, 30);

		SCityL = new PAMSLabel("City");
		SCityT = new JTextField(20);
		SCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SCityT, "esscity");
		addressPanel.add("row=9,pole=4", SCityL);
		addressPanel.add("", SCityT);
		kw.addKeyCheck(SCityT, 1, 30);
		
 		int[] AddressPoles10 = ADDRESS_POLES;
 		Addresspl.setPoles(10, AddressPoles10);
		PStateL = new PAMSLabel("State");
		PStateC = new PAMSComboBox();
		empsdb.addRelation(PStateC, "espstate");
		addressPanel.add("row=10,pole=1", PStateL);
		addressPanel.add("", PStateC);

		SStateL = new PAMSLabel("State");
		SStateC = new PAMSComboBox();
		empsdb.addRelation(SStateC,"essstate");
		addressPanel.add("row=10,pole=4", SStateL);
		addressPanel.add("", SStateC);

		int[] AddressPoles11 = ADDRESS_POLES;
 		Addresspl.setPoles(11, AddressPoles11);
		PZipL = new PAMSLabel("Zip");
		PZipT = new JTextField(5);
		PZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PZipT, "espzip");
		addressPanel.add("row=11,pole=1", PZipL);
		addressPanel.add("", PZipT);
		kw.addKeyCheck(PZipT, 2, 5);
		
		PZip4L = new PAMSLabel("Zip +4");
		PZip4T = new JTextField(4);
		PZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PZip4T, "espzip4");
		addressPanel.add("row=11,pole=2", PZip4L);
		addressPanel.add("", PZip4T);
		kw.addKeyCheck(PZip4T, 2, 4);

		SZipL = new PAMSLabel("Zip");
		SZipT = new JTextField(5);
		SZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SZipT, "esszip");
		addressPanel.add("row=11,pole=4", SZipL);
		addressPanel.add("", SZipT);
		kw.addKeyCheck(SZipT, 2, 5);

		SZip4L = new PAMSLabel("Zip +4");
		SZip4T = new JTextField(4);
		SZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SZip4T,"esszip4");
		addressPanel.add("row=11,pole=5", SZip4L);
		addressPanel.add("", SZip4T);
		kw.addKeyCheck(SZip4T, 2, 4);
		int[] AddressPoles12 = ADDRESS_POLES;
 		Addresspl.setPoles(12, AddressPoles12);
		PAreaCodeL = new PAMSLabel("Area");
		PAreaCodeT = new JTextField(3);
		PAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PAreaCodeT, "espareacode");
		addressPanel.add("row=12,pole=1", PAreaCodeL);
		addressPanel.add("", PAreaCodeT);
		kw.addKeyCheck(PAreaCodeT, 2, 3);
		//phone number
		PPhoneL = new PAMSLabel("Phone");
		PPhoneT = new JTextField(10);
		PPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PPhoneT, "espphone");
		addressPanel.add("row=12,pole=2", PPhoneL);
		addressPanel.add("", PPhoneT);
		kw.addKeyCheck(PPhoneT, 2, 8);

		PPhoneStatus1L = new PAMSLabel("Status 1");
		PPhoneStatus1T = new JTextField(3);
		PPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(PPhoneStatus1T, "espphonestatus1");
		addressPanel.add("row=12,pole=3", PPhoneStatus1L);
		addressPanel.add("", PPhoneStatus1T);
		kw.addKeyCheck(PPhoneStatus1T, 1, 2);
		
		SAreaCodeL = new PAMSLabel("Area Code");
		SAreaCodeT = new JTextField(3);
		SAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SAreaCodeT, "essareacode");
		addressPanel.add("row=12,pole=4", SAreaCodeL);
		addressPanel.add("", SAreaCodeT);
		kw.addKeyCheck(SAreaCodeT, 2, 3);

		SPhoneL = new PAMSLabel("Phone");
		SPhoneT = new JTextField(10);
		SPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SPhoneT, "essphone");
		addressPanel.add("row=12,pole=5", SPhoneL);
		addressPanel.add("", SPhoneT);
		kw.addKeyCheck(SPhoneT, 2, 8);
		
		SPhoneStatus1L = new PAMSLabel("Status 1");
		SPhoneStatus1T = new JTextField(3);
		SPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(SPhoneStatus1T,"essphonestatus1");
		addressPanel.add("row=12,pole=6", SPhoneStatus1L);
		addressPanel.add("", SPhoneStatus1T);
		kw.addKeyCheck(SPhoneStatus1T, 1, 2);

		
		int[] AddressPoles13 = ADDRESS_POLES;
 		Addresspl.setPoles(13, AddressPoles13);
		// The other address spans the full width from row 13 on. Its Suite/Apt. field sits at pole
		// 4 instead of pole 3, and its zip and state are placed on different rows than in the
		// other blocks.
		OAddressL = new PAMSLabel("Other Address");
		addressPanel. add("row=13,pole=1", new PAMSLabel());
		addressPanel.add("", OAddressL);
		OAddressL.setForeground(myMaster.getDefaultColor(2));
		
		int[] AddressPoles14 = ADDRESS_POLES;
 		Addresspl.setPoles(14, AddressPoles14);
		OAddress1L = new PAMSLabel("Street");
		OAddress1T = new JTextField(20);
		OAddress1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAddress1T, "esoaddress1");
		addressPanel.add("row=14,pole=1", OAddress1L);
		addressPanel.add("", OAddress1T);
		kw.addKeyCheck(OAddress1T, 1, 35);
		
		OAddress2L = new PAMSLabel("Suite/Apt.");
		OAddress2T = new JTextField(5);
		OAddress2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAddress2T, "esoaddress2");
		addressPanel.add("row=14,pole=4", OAddress2L);
		addressPanel.add("", OAddress2T);
		kw.addKeyCheck(OAddress2T, 1, 35);

		int[] AddressPoles15 = ADDRESS_POLES;
 		Addresspl.setPoles(15, AddressPoles15);
		OCityL = new PAMSLabel("City");
		// This city field is 23 columns wide, wider than the 20 used elsewhere. Its key check
		// limit is still 30.
		OCityT = new JTextField(23);
		OCityT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OCityT,"esocity");
		addressPanel.add("row=15,pole=1", OCityL);
		addressPanel.add("", OCityT);
		kw.addKeyCheck(OCityT, 1, 30);
		
		OZipL = new PAMSLabel("Zip");
		OZipT = new JTextField(5);
		OZipT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OZipT, "esozip");
		addressPanel.add("row=15,pole=4", OZipL);
		addressPanel.add("", OZipT);
		kw.addKeyCheck(OZipT, 2, 5);
		
		OZip4L = new PAMSLabel("Zip +4");
		OZip4T = new JTextField(4);
		OZip4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OZip4T, "esozip4");
		addressPanel.add("row=15,pole=5", OZip4L);
		addressPanel.add("", OZip4T);
		kw.addKeyCheck(OZip4T, 2, 4);

		
		int[] AddressPoles16 = ADDRESS_POLES;
 		Addresspl.setPoles(16, AddressPoles16);
		OStateL = new PAMSLabel("State");
		OStateC = new PAMSComboBox();
		empsdb.addRelation(OStateC, "esostate");
		addressPanel.add("row=16,pole=1", OStateL);
		addressPanel.add("", OStateC);

		OAreaCodeL = new PAMSLabel("Area Code");
		OAreaCodeT = new JTextField(3);
		OAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OAreaCodeT,"esoareacode");
		addressPanel.add("row=16,pole=4", OAreaCodeL);
		addressPanel.add("", OAreaCodeT);
		kw.addKeyCheck(OAreaCodeT, 2, 3);
		
		OPhoneL = new PAMSLabel("Phone");
		OPhoneT = new JTextField(10);
		OPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OPhoneT, "esophone");
		addressPanel.add("row=16,pole=5", OPhoneL);
		addressPanel.add("", OPhoneT);
		kw.addKeyCheck(OPhoneT, 2, 8);

		OPhoneStatus1L = new PAMSLabel("Status 1");
		OPhoneStatus1T = new JTextField(3);
		OPhoneStatus1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		empsdb.addRelation(OPhoneStatus1T, "esophonestatus1");
		addressPanel.add("row=16,pole=6", OPhoneStatus1L);
		addressPanel.add("", OPhoneStatus1T);
		kw.addKeyCheck(OPhoneStatus1T, 1, 2);

		// This runs last so it reaches every label, field and combo box added above. A component
		// added after this call is not passed to formatComponents.
		formatComponents(addressPanel.getComponents());
	}

	/************************************************************************
	 * HISTORY PANEL METHODS
	 ***********************************************************************/
	private void doHistoryPanel()
	{
		this.historyPanel = new JPanel();
		this.historyPanel.setBackground(this.PanelColor);

		this.historyPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	}

	/*******************************************************************
	 * ASSIGNMENT PANEL METHODS
	 ***********************************************************************/
	private void doAssignmentPanel()
	{
		this.assignmentPanel = new JPanel();
		this.assignmentPanel.setBackground(this.PanelColor);

		this.assignmentPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	}

	/***************************************************************************
	 * EDUCATION PANEL METHODS
	 **************************************************************************/
	private void doEducationPanel()
	{
		// Each text field is registered with a key and a grid position. Keys follow a prefix plus
		// a slot number from 1 to 15, and positions run from row 0 to row 14, so slot n always
		// sits on row n minus 1; for example esinstitution1 is at row 0 and esinstitution15 is at
		// row 14. Every field of one kind shares one column, from column 0 for institution up to
		// column 9 for certificate number.
		Institution1T = new JTextField();
		register(Institution1T, "esinstitution1", "row=0,column=0");
		Institution2T = new JTextField();
		register(Institution2T, "esinstitution2", "row=1,column=0");
		Institution3T = new JTextField();
		register(Institution3T, "esinstitution3", "row=2,column=0");
		Institution4T = new JTextField();
		register(Institution4T, "esinstitution4", "row=3,column=0");
		Institution5T = new JTextField();
		register(Institution5T, "esinstitution5", "row=4,column=0");
		Institution6T = new JTextField();
		register(Institution6T, "esinstitution6", "row=5,column=0");
		Institution7T = new JTextField();
		register(Institution7T, "esinstitution7", "row=6,column=0");
		Institution8T = new JTextField();
		register(Institution8T, "esinstitution8", "row=7,column=0");
		Institution9T = new JTextField();
		register(Institution9T, "esinstitution9", "row=8,column=0");
		Institution10T = new JTextField();
		register(Institution10T, "esinstitution10", "row=9,column=0");
		Institution11T = new JTextField();
		register(Institution11T, "esinstitution11", "row=10,column=0");
		Institution12T = new JTextField();
		register(Institution12T, "esinstitution12", "row=11,column=0");
		Institution13T = new JTextField();
		register(Institution13T, "esinstitution13", "row=12,column=0");
		Institution14T = new JTextField();
		register(Institution14T, "esinstitution14", "row=13,column=0");
		Institution15T = new JTextField();
		register(Institution15T, "esinstitution15", "row=14,column=0");
		// Identification number fields fill column 1, one per row, matching the institution on the
		// same row.
		IDNo1T = new JTextField();
		register(IDNo1T, "esidno1", "row=0,column=1");
		IDNo2T = new JTextField();
		register(IDNo2T, "esidno2", "row=1,column=1");
		IDNo3T = new JTextField();
		register(IDNo3T, "esidno3", "row=2,column=1");
		IDNo4T = new JTextField();
		register(IDNo4T, "esidno4", "row=3,column=1");
		IDNo5T = new JTextField();
		register(IDNo5T, "esidno5", "row=4,column=1");
		IDNo6T = new JTextField();
		register(IDNo6T, "esidno6", "row=5,column=1");
		IDNo7T = new JTextField();
		register(IDNo7T, "esidno7", "row=6,column=1");
		IDNo8T = new JTextField();
		register(IDNo8T, "esidno8", "row=7,column=1");
		IDNo9T = new JTextField();
		register(IDNo9T, "esidno9", "row=8,column=1");
		IDNo10T = new JTextField();
		register(IDNo10T, "esidno10", "row=9,column=1");
		IDNo11T = new JTextField();
		register(IDNo11T, "esidno11", "row=10,column=1");
		IDNo12T = new JTextField();
		register(IDNo12T, "esidno12", "row=11,column=1");
		IDNo13T = new JTextField();
		register(IDNo13T, "esidno13", "row=12,column=1");
		IDNo14T = new JTextField();
		register(IDNo14T, "esidno14", "row=13,column=1");
		IDNo15T = new JTextField();
		register(IDNo15T, "esidno15", "row=14,column=1");
		// Fields keyed esidsys fill column 2 on rows 0 to 14.
		IDSys1T = new JTextField();
		register(IDSys1T, "esidsys1", "row=0,column=2");
		IDSys2T = new JTextField();
		register(IDSys2T, "esidsys2", "row=1,column=2");
		IDSys3T = new JTextField();
		register(IDSys3T, "esidsys3", "row=2,column=2");
		IDSys4T = new JTextField();
		register(IDSys4T, "esidsys4", "row=3,column=2");
		IDSys5T = new JTextField();
		register(IDSys5T, "esidsys5", "row=4,column=2");
		IDSys6T = new JTextField();
		register(IDSys6T, "esidsys6", "row=5,column=2");
		IDSys7T = new JTextField();
		register(IDSys7T, "esidsys7", "row=6,column=2");
		IDSys8T = new JTextField();
		register(IDSys8T, "esidsys8", "row=7,column=2");
		IDSys9T = new JTextField();
		register(IDSys9T, "esidsys9", "row=8,column=2");
		IDSys10T = new JTextField();
		register(IDSys10T, "esidsys10", "row=9,column=2");
		IDSys11T = new JTextField();
		register(IDSys11T, "esidsys11", "row=10,column=2");
		IDSys12T = new JTextField();
		register(IDSys12T, "esidsys12", "row=11,column=2");
		IDSys13T = new JTextField();
		register(IDSys13T, "esidsys13", "row=12,column=2");
		IDSys14T = new JTextField();
		register(IDSys14T, "esidsys14", "row=13,column=2");
		IDSys15T = new JTextField();
		register(IDSys15T, "esidsys15", "row=14,column=2");
		// Fields keyed esspeclev fill column 3 on rows 0 to 14.
		SpecLev1T = new JTextField();
		register(SpecLev1T, "esspeclev1", "row=0,column=3");
		SpecLev2T = new JTextField();
		register(SpecLev2T, "esspeclev2", "row=1,column=3");
		SpecLev3T = new JTextField();
		register(SpecLev3T, "esspeclev3", "row=2,column=3");
		SpecLev4T = new JTextField();
		register(SpecLev4T, "esspeclev4", "row=3,column=3");
		SpecLev5T = new JTextField();
		register(SpecLev5T, "esspeclev5", "row=4,column=3");
		SpecLev6T = new JTextField();
		register(SpecLev6T, "esspeclev6", "row=5,column=3");
		SpecLev7T = new JTextField();
		register(SpecLev7T, "esspeclev7", "row=6,column=3");
		SpecLev8T = new JTextField();
		register(SpecLev8T, "esspeclev8", "row=7,column=3");
		SpecLev9T = new JTextField();
		register(SpecLev9T, "esspeclev9", "row=8,column=3");
		SpecLev10T = new JTextField();
		register(SpecLev10T, "esspeclev10", "row=9,column=3");
		SpecLev11T = new JTextField();
		register(SpecLev11T, "esspeclev11", "row=10,column=3");
		SpecLev12T = new JTextField();
		register(SpecLev12T, "esspeclev12", "row=11,column=3");
		SpecLev13T = new JTextField();
		register(SpecLev13T, "esspeclev13", "row=12,column=3");
		SpecLev14T = new JTextField();
		register(SpecLev14T, "esspeclev14", "row=13,column=3");
		SpecLev15T = new JTextField();
		register(SpecLev15T, "esspeclev15", "row=14,column=3");
		// Fields keyed es2ndarea fill column 4 on rows 0 to 14.
		SecondArea1T = new JTextField();
		register(SecondArea1T, "es2ndarea1", "row=0,column=4");
		SecondArea2T = new JTextField();
		register(SecondArea2T, "es2ndarea2", "row=1,column=4");
		SecondArea3T = new JTextField();
		register(SecondArea3T, "es2ndarea3", "row=2,column=4");
		SecondArea4T = new JTextField();
		register(SecondArea4T, "es2ndarea4", "row=3,column=4");
		SecondArea5T = new JTextField();
		register(SecondArea5T, "es2ndarea5", "row=4,column=4");
		SecondArea6T = new JTextField();
		register(SecondArea6T, "es2ndarea6", "row=5,column=4");
		SecondArea7T = new JTextField();
		register(SecondArea7T, "es2ndarea7", "row=6,column=4");
		SecondArea8T = new JTextField();
		register(SecondArea8T, "es2ndarea8", "row=7,column=4");
		SecondArea9T = new JTextField();
		register(SecondArea9T, "es2ndarea9", "row=8,column=4");
		SecondArea10T = new JTextField();
		register(SecondArea10T, "es2ndarea10", "row=9,column=4");
		SecondArea11T = new JTextField();
		register(SecondArea11T, "es2ndarea11", "row=10,column=4");
		SecondArea12T = new JTextField();
		register(SecondArea12T, "es2ndarea12", "row=11,column=4");
		SecondArea13T = new JTextField();
		register(SecondArea13T, "es2ndarea13", "row=12,column=4");
		SecondArea14T = new JTextField();
		register(SecondArea14T, "es2ndarea14", "row=13,column=4");
		SecondArea15T = new JTextField();
		register(SecondArea15T, "es2ndarea15", "row=14,column=4");
		// Course fields are keyed escertcourse and fill column 5.
		Course1T = new JTextField();
		register(Course1T, "escertcourse1", "row=0,column=5");
		Course2T = new JTextField();
		register(Course2T, "escertcourse2", "row=1,column=5");
		Course3T = new JTextField();
		register(Course3T, "escertcourse3", "row=2,column=5");
		Course4T = new JTextField();
		register(Course4T, "escertcourse4", "row=3,column=5");
		Course5T = new JTextField();
		register(Course5T, "escertcourse5", "row=4,column=5");
		Course6T = new JTextField();
		register(Course6T, "escertcourse6", "row=5,column=5");
		Course7T = new JTextField();
		register(Course7T, "escertcourse7", "row=6,column=5");
		Course8T = new JTextField();
		register(Course8T, "escertcourse8", "row=7,column=5");
		Course9T = new JTextField();
		register(Course9T, "escertcourse9", "row=8,column=5");
		Course10T = new JTextField();
		register(Course10T, "escertcourse10", "row=9,column=5");
		Course11T = new JTextField();
		register(Course11T, "escertcourse11", "row=10,column=5");
		Course12T = new JTextField();
		register(Course12T, "escertcourse12", "row=11,column=5");
		Course13T = new JTextField();
		register(Course13T, "escertcourse13", "row=12,column=5");
		Course14T = new JTextField();
		register(Course14T, "escertcourse14", "row=13,column=5");
		Course15T = new JTextField();
		register(Course15T, "escertcourse15", "row=14,column=5");
		// Fields keyed escomdate fill column 6 on rows 0 to 14.
		ComDate1T = new JTextField();
		register(ComDate1T, "escomdate1", "row=0,column=6");
		ComDate2T = new JTextField();
		register(ComDate2T, "escomdate2", "row=1,column=6");
		ComDate3T = new JTextField();
		register(ComDate3T, "escomdate3", "row=2,column=6");
		ComDate4T = new JTextField();
		register(ComDate4T, "escomdate4", "row=3,column=6");
		ComDate5T = new JTextField();
		register(ComDate5T, "escomdate5", "row=4,column=6");
		ComDate6T = new JTextField();
		register(ComDate6T, "escomdate6", "row=5,column=6");
		ComDate7T = new JTextField();
		register(ComDate7T, "escomdate7", "row=6,column=6");
		ComDate8T = new JTextField();
		register(ComDate8T, "escomdate8", "row=7,column=6");
		ComDate9T = new JTextField();
		register(ComDate9T, "escomdate9", "row=8,column=6");
		ComDate10T = new JTextField();
		register(ComDate10T, "escomdate10", "row=9,column=6");
		ComDate11T = new JTextField();
		register(ComDate11T, "escomdate11", "row=10,column=6");
		ComDate12T = new JTextField();
		register(ComDate12T, "escomdate12", "row=11,column=6");
		ComDate13T = new JTextField();
		register(ComDate13T, "escomdate13", "row=12,column=6");
		ComDate14T = new JTextField();
		register(ComDate14T, "escomdate14", "row=13,column=6");
		ComDate15T = new JTextField();
		register(ComDate15T, "escomdate15", "row=14,column=6");
		// Degree fields fill column 7 on rows 0 to 14.
		Degree1T = new JTextField();
		register(Degree1T, "esdegree1", "row=0,column=7");
		Degree2T = new JTextField();
		register(Degree2T, "esdegree2", "row=1,column=7");
		Degree3T = new JTextField();
		register(Degree3T, "esdegree3", "row=2,column=7");
		Degree4T = new JTextField();
		register(Degree4T, "esdegree4", "row=3,column=7");
		Degree5T = new JTextField();
		register(Degree5T, "esdegree5", "row=4,column=7");
		Degree6T = new JTextField();
		register(Degree6T, "esdegree6", "row=5,column=7");
		Degree7T = new JTextField();
		register(Degree7T, "esdegree7", "row=6,column=7");
		Degree8T = new JTextField();
		register(Degree8T, "esdegree8", "row=7,column=7");
		Degree9T = new JTextField();
		register(Degree9T, "esdegree9", "row=8,column=7");
		Degree10T = new JTextField();
		register(Degree10T, "esdegree10", "row=9,column=7");
		Degree11T = new JTextField();
		register(Degree11T, "esdegree11", "row=10,column=7");
		Degree12T = new JTextField();
		register(Degree12T, "esdegree12", "row=11,column=7");
		Degree13T = new JTextField();
		register(Degree13T, "esdegree13", "row=12,column=7");
		Degree14T = new JTextField();
		register(Degree14T, "esdegree14", "row=13,column=7");
		Degree15T = new JTextField();
		register(Degree15T, "esdegree15", "row=14,column=7");
		// Fields keyed esconfdate fill column 8 on rows 0 to 14.
		ConfDate1T = new JTextField();
		register(ConfDate1T, "esconfdate1", "row=0,column=8");
		ConfDate2T = new JTextField();
		register(ConfDate2T, "esconfdate2", "row=1,column=8");
		ConfDate3T = new JTextField();
		register(ConfDate3T, "esconfdate3", "row=2,column=8");
		ConfDate4T = new JTextField();
		register(ConfDate4T, "esconfdate4", "row=3,column=8");
		ConfDate5T = new JTextField();
		register(ConfDate5T, "esconfdate5", "row=4,column=8");
		ConfDate6T = new JTextField();
		register(ConfDate6T, "esconfdate6", "row=5,column=8");
		ConfDate7T = new JTextField();
		register(ConfDate7T, "esconfdate7", "row=6,column=8");
		ConfDate8T = new JTextField();
		register(ConfDate8T, "esconfdate8", "row=7,column=8");
		ConfDate9T = new JTextField();
		register(ConfDate9T, "esconfdate9", "row=8,column=8");
		ConfDate10T = new JTextField();
		register(ConfDate10T, "esconfdate10", "row=9,column=8");
		ConfDate11T = new JTextField();
		register(ConfDate11T, "esconfdate11", "row=10,column=8");
		ConfDate12T = new JTextField();
		register(ConfDate12T, "esconfdate12", "row=11,column=8");
		ConfDate13T = new JTextField();
		register(ConfDate13T, "esconfdate13", "row=12,column=8");
		ConfDate14T = new JTextField();
		register(ConfDate14T, "esconfdate14", "row=13,column=8");
		ConfDate15T = new JTextField();
		register(ConfDate15T, "esconfdate15", "row=14,column=8");
		// Certificate number fields fill the last column, column 9, so a row holds ten fields in
		// all.
		CertNo1T = new JTextField();
		register(CertNo1T, "escertno1", "row=0,column=9");
		CertNo2T = new JTextField();
		register(CertNo2T, "escertno2", "row=1,column=9");
		CertNo3T = new JTextField();
		register(CertNo3T, "escertno3", "row=2,column=9");
		CertNo4T = new JTextField();
		register(CertNo4T, "escertno4", "row=3,column=9");
		CertNo5T = new JTextField();
		register(CertNo5T, "escertno5", "row=4,column=9");
		CertNo6T = new JTextField();
		register(CertNo6T, "escertno6", "row=5,column=9");
		CertNo7T = new JTextField();
		register(CertNo7T, "escertno7", "row=6,column=9");
		CertNo8T = new JTextField();
		register(CertNo8T, "escertno8", "row=7,column=9");
		CertNo9T = new JTextField();
		register(CertNo9T, "escertno9", "row=8,column=9");
		CertNo10T = new JTextField();
		register(CertNo10T, "escertno10", "row=9,column=9");
		CertNo11T = new JTextField();
		register(CertNo11T, "escertno11", "row=10,column=9");
		CertNo12T = new JTextField();
		register(CertNo12T, "escertno12", "row=11,column=9");
		CertNo13T = new JTextField();
		register(CertNo13T, "escertno13", "row=12,column=9");
		CertNo14T = new JTextField();
		register(CertNo14T, "escertno14", "row=13,column=9");
		CertNo15T = new JTextField();
		register(CertNo15T, "escertno15", "row=14,column=9");

		// A one by one GridLayout makes the single scroll pane fill the whole panel and follow its
		// size.
		this.educationPanel = new JPanel(new GridLayout(1,1));
		this.educationPanel.setBackground(this.PanelColor);

		this.educationPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// The table model is built from the data and headers supplied by the static empsdb, so
		// empsdb must be set before this method runs; while it is still null, this line throws a
		// NullPointerException and the education panel is never finished.
		EmpSubEducationDataModel edm = new EmpSubEducationDataModel(empsdb.getEducationDummyData(),
				empsdb.getEducationHeaders(), myMaster);
		this.EducationTable = new JTable(edm);

		// A cell edit is committed when Enter is pressed, which is when the model fires the change
		// handled below.
		this.EducationTable.setToolTipText("End your entries by pressing the 'Enter' key");
		// The table is wrapped in a scroll pane so its column headers are displayed and the grid
		// can scroll in both directions.
		this.edScrollPane = new JScrollPane(EducationTable);
		this.educationPanel.add(edScrollPane);
		// The model listener is attached after the table is built, so edits made in cells reach
		// EducationTable_tableChanged; the anonymous class only forwards the event, keeping the
		// handling logic in one named method.
		this.EducationTable.getModel().addTableModelListener(new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent e) {
            EducationTable_tableChanged(e);
        }
    	});
		// Listen for cell selection changes
		ListSelectionModel cellSelectionModel = this.EducationTable.getSelectionModel();
        // This frame itself is the selection listener, so every change of selected row or cell in
        // the education table calls back into this class's ListSelectionListener method.
        cellSelectionModel.addListSelectionListener(this);
        // Listen for when the column moves or resizes
        TableColumnModel EducationTableColModel = this.EducationTable.getColumnModel();
        // Registering this frame as column model listener means moving, adding, removing or
        // resizing a column in the education table calls back into this class.
        EducationTableColModel.addColumnModelListener(this);
		// The preferred viewport size bounds the visible area to 765 by 265 pixels; rows and
		// columns beyond that are reached by scrolling inside edScrollPane.
		this.EducationTable.setPreferredScrollableViewportSize(new Dimension(765,265));
        // With auto resize off, JTable keeps each column at its own width instead of squeezing all
        // of them into the viewport, so the ten columns can be wider than the 765 pixel view and
        // the scroll pane shows a horizontal scroll bar.
        this.EducationTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        // Column widths are applied only after auto resize has been turned off; with the default
        // mode still on, JTable would redistribute the widths to fit the viewport.
        setColumnSizes( this.EducationTable );
	}

	private void doCommentPanel(){
	    	commentPanel = new javax.swing.JPanel();
		commentPanel.setBackground(PanelColor);
		PoleLayout commentpl = new PoleLayout();
		commentPanel.setLayout(commentpl);
		commentpl.setVerticalGap(4);

		// Each row gets a single pole at 15; rows 1, 5 and 9 hold the three labels, and an empty
		// constraint places each scroll pane after the label before it.
		int[] CommentPoles1 = {15};
		commentpl.setPoles(1, CommentPoles1);
		CommL = new PAMSLabel("Comment") ;
		commentPanel.add("row=1,pole=1",CommL);
		Comm = new JTextArea(4, 50);

		// Comm gets a vertical scrollbar at all times, so the panel keeps the same width whether
		// or not the text overflows its 4 visible rows.
		commsScrollPane = new JScrollPane(Comm,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",commsScrollPane);
		Comm.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		Comm.setLineWrap(true);
		Comm.setWrapStyleWord(true);
		// The static empsdb must already be set before this runs, since it starts as null and is
		// dereferenced here; each text area is bound to its own column name.
		empsdb.addRelation(Comm,"escomm");

		int[] CommentPoles2 = {15};
		commentpl.setPoles(2, CommentPoles2);
		AssignmentNotesL = new PAMSLabel("Assignment Comm.");
		AssignmentNotes = new javax.swing.JTextArea(4, 50);
		commentPanel.add( "row=5,pole=1",AssignmentNotesL);
		assignCommsScrollPane = new JScrollPane(AssignmentNotes,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",assignCommsScrollPane);
		AssignmentNotes.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		AssignmentNotes.setLineWrap(true);
		AssignmentNotes.setWrapStyleWord(true);
		empsdb.addRelation(AssignmentNotes,"esteachasscomments");

		int[] CommentPoles3 = {15};
		commentpl.setPoles(3, CommentPoles3);
	EducationNotesL = new PAMSLabel("Education Comm.");
		EducationNotes = new javax.swing.JTextArea(4, 50);
		commentPanel.add( "row=9,pole=1",EducationNotesL);
		educCommsScrollPane = new JScrollPane(EducationNotes,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",educCommsScrollPane);
		EducationNotes.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		EducationNotes.setLineWrap(true);
		EducationNotes.setWrapStyleWord(true);
		empsdb.addRelation(EducationNotes,"esedcomments");
		commentPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
	}

	private void doPersonalPanel(){
	    	personalPanel = new javax.swing.JPanel();
		personalPanel.setBackground(PanelColor);
		personalPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
	}

	private void doIDPanel(){
	    	IDPanel = new javax.swing.JPanel();
		IDPanel.setBackground(PanelColor);

	}

	/**
	 * Does nothing if DistrictT was never created. SchoolT is read before the null check on it, so
	 * it must exist whenever DistrictT does.
	 */
	private void initializeDistrictAndSchool(){
		if(DistrictT == null){
			return;
		}


		String mySchoolS = SchoolT.getText();
		if(mySchoolS == null){
			mySchoolS = "";
		}
		// After trimming, a blank school field returns early, so the single-space check below can
		// never match.
		mySchoolS = mySchoolS.trim();
		if(mySchoolS.equals("") || mySchoolS.equals(" ")){
			return;
		}
		// Only a non-blank school entry gets overwritten with the shared static district and
		// school values, which default to "000", and with this frame's school year.
		DistrictT.setText(schoolDistS);
		SchoolT.setText(schoolNumS);
		yearT.setText(mySchYrS);
	}

	/**
	 * Prompts for a date on date fields, otherwise opens the detail dialog
	 * that belongs to the focused field.
	 */
	@Override
	public void focusGained(FocusEvent e)
	{
		// Date fields are tested first so that focusing them only prompts for a date and never
		// opens a detail dialog.
		Object obj = e.getSource();
		// Sources are compared by reference, so each branch matches exactly one field instance.
		if (obj == DOBT)
			dateT_focusGained(DOBT, "Date Of Birth");
		else if (obj == EmpStartDateT)
			dateT_focusGained(EmpStartDateT, "Start Date");
		else if (obj == CertAppliedT) {
			dateT_focusGained(CertAppliedT, "Application Date");
		} else if (obj == EmpEndDateT) {
			dateT_focusGained(EmpEndDateT, "End Date");
		} else if (obj == CertDateT) {
			dateT_focusGained(CertDateT, "Cert Date");
		} else if (obj == CertExpireT) {
			dateT_focusGained(CertExpireT, "Cert Expires");
		} else if (obj == AddComplete1T) {
			dateT_focusGained(AddComplete1T, "Completion 1");
		} else if (obj == AddComplete2T) {
			dateT_focusGained(AddComplete2T, "Completion 2");
		} else if (obj == AddComplete3T) {
			dateT_focusGained(AddComplete3T, "Completion 3");
		} else if (obj == AddComplete4T) {
			dateT_focusGained(AddComplete4T, "Completion 4");
		} else if (obj == AddComplete5T) {
			dateT_focusGained(AddComplete5T, "Completion 5");
		} else if (obj == AddComplete6T) {
			dateT_focusGained(AddComplete6T, "Completion 6");
		} else if (obj == AddComplete7T) {
			dateT_focusGained(AddComplete7T, "Completion 7");
		} else if (obj == AddComplete8T) {
			dateT_focusGained(AddComplete8T, "Completion 8");
		} else if (obj == AddComplete9T) {
			dateT_focusGained(AddComplete9T, "Completion 9");
		} else if (obj == AddComplete10T) {
			dateT_focusGained(AddComplete10T, "Completion 10");
		} else if (obj == AddComplete11T) {
			dateT_focusGained(AddComplete11T, "Completion 11");
		} else if (obj == AddComplete12T) {
			dateT_focusGained(AddComplete12T, "Completion 12");
		} else if (obj == RecogDate1T) {
			dateT_focusGained(RecogDate1T, "Recognition 1");
		} else if (obj == RecogDate2T) {
			dateT_focusGained(RecogDate2T, "Recognition 2");
		} else if (obj == RecogDate3T) {
			dateT_focusGained(RecogDate3T, "Recognition 3");
		} else if (obj == RecogDate4T) {
			dateT_focusGained(RecogDate4T, "Recognition 4");
		} else if (obj == RecogDate5T) {
			dateT_focusGained(RecogDate5T, "Recognition 5");
		} else if (obj == RecogDate6T) {
			dateT_focusGained(RecogDate6T, "Recognition 6");
		} else if (obj == RecogDate7T) {
			dateT_focusGained(RecogDate7T, "Recognition 7");
		} else if (obj == RecogDate8T) {
			dateT_focusGained(RecogDate8T, "Recognition 8");
		} else if (obj == RecogDate9T) {
			dateT_focusGained(RecogDate9T, "Recognition 9");
		} else if (obj == RecogDate10T) {
			dateT_focusGained(RecogDate10T, "Recognition 10");
		} else if (obj == RecogDate11T) {
			dateT_focusGained(RecogDate11T, "Recognition 11");
		} else if (obj == RecogDate12T) {
			dateT_focusGained(RecogDate12T, "Recognition 12");
		} else if (obj == EvalDateT) {
			dateT_focusGained(EvalDateT, "Evaluation Date");
		} else if (dialogOpen == false) {
			// Set before any dialog is built so that focus events fired while the dialog is shown
			// fall through to the else branch.
			dialogOpen = true;
			// The cast to empsDB must hold for whatever empsdb refers to; any other type throws
			// ClassCastException here.
			ParentFrame = empsdb.master.getMasterFrame();

				// New JDialog. 
			JDialog Dialog = new JDialog(this, "Employee Name");

				// Dialog window Pane/background
			Container dialogConPane = Dialog.getContentPane();
			// One PoleLayout per dialog; each row's pole positions are registered on it with
			// setPoles before that row's components are added.
			PoleLayout Dialogpl = new PoleLayout();
			dialogConPane.setLayout(Dialogpl);
			// Every detail dialog shares DialogColor so they look alike whichever field opened
			// them.
			dialogConPane.setBackground(DialogColor); // Set Color background

			// Name field
			if (obj == NameT) {
				// POLE_ALIGNMENT is one shared array reference used for every name row, so
				// changing its contents moves all three rows at once.
				int[] NamePoles1 = POLE_ALIGNMENT;
				Dialogpl.setPoles(1, NamePoles1);
				// Labels and fields here are the frame's own component instances; a Swing
				// component has only one parent, so adding them to this dialog takes them out of
				// any container they were in before.
				dialogConPane.add("row=1,pole=1", LNameL);
				// Each field is added with an empty constraint directly after its label; keep each
				// label and field pair adjacent and in this order.
				dialogConPane.add("", LNameT);
				dialogConPane.add("row=1,pole=3", MidNameL);
				dialogConPane.add("", MidNameT);

				int[] NamePoles2 = POLE_ALIGNMENT;
				Dialogpl.setPoles(2, NamePoles2);
				dialogConPane.add("row=2,pole=1", FNameL);
				dialogConPane.add("", FNameT);
				dialogConPane.add("row=2,pole=3", SuffixL);
				dialogConPane.add("", SuffixC);

				int[] NamePoles3 = POLE_ALIGNMENT;
				Dialogpl.setPoles(3, NamePoles3);
				dialogConPane.add("row=3,pole=1", MaidNameL);
				dialogConPane.add("", MaidNameT);
				dialogConPane.add("row=3,pole=3", TitleL);
				dialogConPane.add("", TitleC);

				// Bounds are x, y, width and height in pixels; 112 high fits the three name rows.
				Dialog.setBounds(120, 130, 650, 112);
				Dialog.setVisible(true);
			} // Spouse field
			if (obj == SpouseT) {
				// The constructor title reads "Employee Name", so every branch other than the name
				// branch has to set its own title.
				Dialog.setTitle("Spouse Name");
				int[] SpousePoles1 = POLE_ALIGNMENT;
				Dialogpl.setPoles(1, SpousePoles1);
				dialogConPane.add("row=1,pole=1", SpLastL);
				dialogConPane.add("", SpLastT);

				int[] SpousePoles2 = POLE_ALIGNMENT;
				Dialogpl.setPoles(2, SpousePoles2);
				dialogConPane.add("row=2,pole=1", SpFirstL);
				dialogConPane.add("", SpFirstT);

				int[] SpousePoles3 = POLE_ALIGNMENT;
				Dialogpl.setPoles(3, SpousePoles3);
				dialogConPane.add("row=3,pole=1", SpGenL);
				dialogConPane.add("", SpouseGenC);
				dialogConPane.add("row=3,pole=3", SpTitleL);
				dialogConPane.add("", SpouseTitleC);

				// 115 high fits the three spouse rows.
				Dialog.setBounds(300, 340, 470, 115);
				Dialog.setVisible(true);
			}
			if (obj == ExemptionsT) {
				Dialog.setTitle("Exemptions");

				// A single pole at 50 gives each row one label and field pair.
				int[] ExemptionPoles1 = { 50 };
				Dialogpl.setPoles(1, ExemptionPoles1);
				dialogConPane.add("row=1,pole=1", ExsitL);
				dialogConPane.add("", ExsitT);

				int[] ExemptionPoles2 = { 50 };
				Dialogpl.setPoles(2, ExemptionPoles2);
				dialogConPane.add("row=2,pole=1", ExfitL);
				dialogConPane.add(ExfitT, "esexfit");

				// 85 high fits two rows.
				Dialog.setBounds(100, 70, 300, 85);
				Dialog.setVisible(true);
			}
			if (obj == ContractT) {
				Dialog.setTitle("Contract");
				// Two poles on rows 1 and 2 allow a second pair on row 2 (begin and end), while
				// row 3 registers only one pole.
				int[] ContractPoles1 = {28,73};
				Dialogpl.setPoles(1, ContractPoles1);
				dialogConPane.add("row=1,pole=1", ContractTermL);
				dialogConPane.add("", ContractTermT);
				int[] ContractPoles2 = {28,73};
				Dialogpl.setPoles(2, ContractPoles2);
				dialogConPane.add("row=2,pole=1", ContractBegL);
				dialogConPane.add("", ContractBegT);
				dialogConPane.add("row=2,pole=2", ContractEndL);
				dialogConPane.add("", ContractEndT);
				int[] ContractPoles3 = {28};
				Dialogpl.setPoles(3, ContractPoles3);
				dialogConPane.add("row=3,pole=1", ContractTypeL);
				dialogConPane.add("", ContractTypeT);

				// 120 high fits three contract rows.
				Dialog.setBounds(100, 70, 500, 120);
				Dialog.setVisible(true);
			}
			// Thirteen leave-type rows, each with the same single pole at 50.
			if (obj == EligLvTypeT) {
				Dialog.setTitle("Eligible Leave Type");
				int[] EligPoles1 = { 50 };
				Dialogpl.setPoles(1, EligPoles1);
				dialogConPane.add("row=1,pole=1", EligLvType1L);
				dialogConPane.add("", EligLvType1T);
				int[] EligPoles2 = { 50 };
				Dialogpl.setPoles(2, EligPoles2);
				dialogConPane.add("row=2,pole=1", EligLvType2L);
				dialogConPane.add("", EligLvType2T);
				int[] EligPoles3 = { 50 };
				Dialogpl.setPoles(3, EligPoles3);
				dialogConPane.add("row=3,pole=1", EligLvType3L);
				dialogConPane.add("", EligLvType3T);
				int[] EligPoles4 = { 50 };
				Dialogpl.setPoles(4, EligPoles4);
				dialogConPane.add("row=4,pole=1", EligLvType4L);
				dialogConPane.add("", EligLvType4T);
				int[] EligPoles5 = { 50 };
				Dialogpl.setPoles(5, EligPoles5);
				dialogConPane.add("row=5,pole=1", EligLvType5L);
				dialogConPane.add("", EligLvType5T);
				int[] EligPoles6 = { 50 };
				Dialogpl.setPoles(6, EligPoles6);
				dialogConPane.add("row=6,pole=1", EligLvType6L);
				dialogConPane.add("", EligLvType6T);
				int[] EligPoles7 = { 50 };
				Dialogpl.setPoles(7, EligPoles7);
				dialogConPane.add("row=7,pole=1", EligLvType7L);
				dialogConPane.add("", EligLvType7T);
				int[] EligPoles8 = { 50 };
				Dialogpl.setPoles(8, EligPoles8);
				dialogConPane.add("row=8,pole=1", EligLvType8L);
				dialogConPane.add("", EligLvType8T);
				int[] EligPoles9 = { 50 };
				Dialogpl.setPoles(9, EligPoles9);
				dialogConPane.add("row=9,pole=1", EligLvType9L);
				dialogConPane.add("", EligLvType9T);
				int[] EligPoles10 = { 50 };
				Dialogpl.setPoles(10, EligPoles10);
				dialogConPane.add("row=10,pole=1", EligLvType10L);
				dialogConPane.add("", EligLvType10T);
				int[] EligPoles11 = { 50 };
				Dialogpl.setPoles(11, EligPoles11);
				dialogConPane.add("row=11,pole=1", EligLvType11L);
				dialogConPane.add("", EligLvType11T);
				int[] EligPoles12 = { 50 };
				Dialogpl.setPoles(12, EligPoles12);
				dialogConPane.add("row=12,pole=1", EligLvType12L);
				dialogConPane.add("", EligLvType12T);
				int[] EligPoles13 = { 50 };
				Dialogpl.setPoles(13, EligPoles13);
				dialogConPane.add("row=13,pole=1", EligLvType13L);
				dialogConPane.add("", EligLvType13T);

				// 375 high is needed for thirteen rows, against about 200 for the six-row dialogs.
				Dialog.setBounds(150, 70, 300, 375);
				Dialog.setVisible(true);
			}
			if (obj == TeachingAssT) {
				Dialog.setTitle("Teaching Assignments");
				int[] TeachingAssPoles1 = { 50 };
				Dialogpl.setPoles(1, TeachingAssPoles1);
				dialogConPane.add("row=1,pole=1", TeachingAss1L);
				dialogConPane.add("", TeachingAss1T);
				int[] TeachingAssPoles2 = { 50 };
				Dialogpl.setPoles(2, TeachingAssPoles2);
				dialogConPane.add("row=2,pole=1", TeachingAss2L);
				dialogConPane.add("", TeachingAss2T);
				int[] TeachingAssPoles3 = { 50 };
				Dialogpl.setPoles(3, TeachingAssPoles3);
				dialogConPane.add("row=3,pole=1", TeachingAss3L);
				dialogConPane.add("", TeachingAss3T);
				int[] TeachingAssPoles4 = { 50 };
				Dialogpl.setPoles(4, TeachingAssPoles4);
				dialogConPane.add("row=4,pole=1", TeachingAss4L);
				dialogConPane.add("", TeachingAss4T);
				int[] TeachingAssPoles5 = { 50 };
				Dialogpl.setPoles(5, TeachingAssPoles5);
				dialogConPane.add("row=5,pole=1", TeachingAss5L);
				dialogConPane.add("", TeachingAss5T);
				int[] TeachingAssPoles6 = { 50 };
				Dialogpl.setPoles(6, TeachingAssPoles6);
				dialogConPane.add("row=6,pole=1", TeachingAss6L);
				dialogConPane.add("", TeachingAss6T);

				// The teaching assignment, duty, roll ID and service type dialogs each carry six
				// rows.
				Dialog.setBounds(150, 150, 200, 200);
				Dialog.setVisible(true);
			}
			if (obj == ProgTypeT) {
				Dialog.setTitle("Program Type");
				// Five poles give five columns per row: type, grade begin, grade end, fund and
				// target.
				int[] PROG_POLES = { 12, 34, 51, 72, 87 };
				// Every program row holds the same PROG_POLES reference rather than a copy.
				int[] ProgTypePoles1 = PROG_POLES;
				Dialogpl.setPoles(1, ProgTypePoles1);
				dialogConPane.add("row=1,pole=1", ProgType1L);
				dialogConPane.add("", ProgType1T);
				dialogConPane.add("row=1,pole=2", ProgGdBeg1L);
				dialogConPane.add("", ProgGdBeg1T);
				dialogConPane.add("row=1,pole=3", ProgGdEnd1L);
				dialogConPane.add("", ProgGdEnd1T);
				dialogConPane.add("row=1,pole=4", ProgFund1L);
				dialogConPane.add("", ProgFund1T);
				dialogConPane.add("row=1,pole=5", ProgTarget1L);
				dialogConPane.add("", ProgTarget1T);

				int[] ProgTypePoles2 = PROG_POLES;
				Dialogpl.setPoles(2, ProgTypePoles2);
				dialogConPane.add("row=2,pole=1", ProgType2L);
				dialogConPane.add("", ProgType2T);
				dialogConPane.add("row=2,pole=2", ProgGdBeg2L);
				dialogConPane.add("", ProgGdBeg2T);
				dialogConPane.add("row=2,pole=3", ProgGdEnd2L);
				dialogConPane.add("", ProgGdEnd2T);
				dialogConPane.add("row=2,pole=4", ProgFund2L);
				dialogConPane.add("", ProgFund2T);
				dialogConPane.add("row=2,pole=5", ProgTarget2L);
				dialogConPane.add("", ProgTarget2T);

				int[] ProgTypePoles3 = PROG_POLES;
				Dialogpl.setPoles(3, ProgTypePoles3);
				dialogConPane.add("row=3,pole=1", ProgType3L);
				dialogConPane.add("", ProgType3T);
				dialogConPane.add("row=3,pole=2", ProgGdBeg3L);
				dialogConPane.add("", ProgGdBeg3T);
				dialogConPane.add("row=3,pole=3", ProgGdEnd3L);
				dialogConPane.add("", ProgGdEnd3T);
				dialogConPane.add("row=3,pole=4", ProgFund3L);
				dialogConPane.add("", ProgFund3T);
				dialogConPane.add("row=3,pole=5", ProgTarget3L);
				dialogConPane.add("", ProgTarget3T);

				int[] ProgTypePoles4 = PROG_POLES;
				Dialogpl.setPoles(4, ProgTypePoles4);
				dialogConPane.add("row=4,pole=1", ProgType4L);
				dialogConPane.add("", ProgType4T);
				dialogConPane.add("row=4,pole=2", ProgGdBeg4L);
				dialogConPane.add("", ProgGdBeg4T);
				dialogConPane.add("row=4,pole=3", ProgGdEnd4L);
				dialogConPane.add("", ProgGdEnd4T);
				dialogConPane.add("row=4,pole=4", ProgFund4L);
				dialogConPane.add("", ProgFund4T);
				dialogConPane.add("row=4,pole=5", ProgTarget4L);
				dialogConPane.add("", ProgTarget4T);

				int[] ProgTypePoles5 = PROG_POLES;
				Dialogpl.setPoles(5, ProgTypePoles1);
				dialogConPane.add("row=5,pole=1", ProgType5L);
				dialogConPane.add("", ProgType5T);
				dialogConPane.add("row=5,pole=2", ProgGdBeg5L);
				dialogConPane.add("", ProgGdBeg5T);
				dialogConPane.add("row=5,pole=3", ProgGdEnd5L);
				dialogConPane.add("", ProgGdEnd5T);
				dialogConPane.add("row=5,pole=4", ProgFund5L);
				dialogConPane.add("", ProgFund5T);
				dialogConPane.add("row=5,pole=5", ProgTarget5L);
				dialogConPane.add("", ProgTarget5T);

				int[] ProgTypePoles6 = PROG_POLES;
				Dialogpl.setPoles(6, ProgTypePoles6);
				dialogConPane.add("row=6,pole=1", ProgType6L);
				dialogConPane.add("", ProgType6T);
				dialogConPane.add("row=6,pole=2", ProgGdBeg6L);
				dialogConPane.add("", ProgGdBeg6T);
				dialogConPane.add("row=6,pole=3", ProgGdEnd6L);
				dialogConPane.add("", ProgGdEnd6T);
				dialogConPane.add("row=6,pole=4", ProgFund6L);
				dialogConPane.add("", ProgFund6T);
				dialogConPane.add("row=6,pole=5", ProgTarget6L);
				dialogConPane.add("", ProgTarget6T);

				// 700 wide fits the five columns of each program row.
				Dialog.setBounds(50, 150, 700, 200);
				Dialog.setVisible(true);
			}
			if (obj == ExpDistT) {
				Dialog.setTitle("Experience");
				// Three poles give district, school and year columns on each experience row.
				int[] EXPDIST_POLES = { 10, 51, 90 };
				int[] ExpDistPoles1 = EXPDIST_POLES;
				Dialogpl.setPoles(1, ExpDistPoles1);
				dialogConPane.add("row=1,pole=1", ExpDist1L);
				dialogConPane.add("", ExpDist1T);
				dialogConPane.add("row=1,pole=2", ExpSch1L);
				dialogConPane.add("", ExpSch1T);
				dialogConPane.add("row=1,pole=3", ExpYear1L);
				dialogConPane.add("", ExpYear1T);

				int[] ExpDistPoles2 = EXPDIST_POLES;
				Dialogpl.setPoles(2, ExpDistPoles2);
				dialogConPane.add("row=2,pole=1", ExpDist2L);
				dialogConPane.add("", ExpDist2T);
				dialogConPane.add("row=2,pole=2", ExpSch2L);
				dialogConPane.add("", ExpSch2T);
				dialogConPane.add("row=2,pole=3", ExpYear2L);
				dialogConPane.add("", ExpYear2T);

				int[] ExpDistPoles3 = EXPDIST_POLES;
				Dialogpl.setPoles(3, ExpDistPoles3);
				dialogConPane.add("row=3,pole=1", ExpDist3L);
				dialogConPane.add("", ExpDist3T);
				dialogConPane.add("row=3,pole=2", ExpSch3L);
				dialogConPane.add("", ExpSch3T);
				dialogConPane.add("row=3,pole=3", ExpYear3L);
				dialogConPane.add("", ExpYear3T);

				int[] ExpDistPoles4 = EXPDIST_POLES;
				Dialogpl.setPoles(4, ExpDistPoles4);
				dialogConPane.add("row=4,pole=1", ExpDist4L);
				dialogConPane.add("", ExpDist4T);
				dialogConPane.add("row=4,pole=2", ExpSch4L);
				dialogConPane.add("", ExpSch4T);
				dialogConPane.add("row=4,pole=3", ExpYear4L);
				dialogConPane.add("", ExpYear4T);

				int[] ExpDistPoles5 = EXPDIST_POLES;
				Dialogpl.setPoles(5, ExpDistPoles5);
				dialogConPane.add("row=5,pole=1", ExpDist5L);
				dialogConPane.add("", ExpDist5T);
				dialogConPane.add("row=5,pole=2", ExpSch5L);
				dialogConPane.add("", ExpSch5T);
				dialogConPane.add("row=5,pole=3", ExpYear5L);
				dialogConPane.add("", ExpYear5T);

				int[] ExpDistPoles6 = EXPDIST_POLES;
				Dialogpl.setPoles(6, ExpDistPoles6);
				dialogConPane.add("row=6,pole=1", ExpDist6L);
				dialogConPane.add("", ExpDist6T);
				dialogConPane.add("row=6,pole=2", ExpSch6L);
				dialogConPane.add("", ExpSch6T);
				dialogConPane.add("row=6,pole=3", ExpYear6L);
				dialogConPane.add("", ExpYear6T);

				// Same size as the program dialog, placed lower at y 250.
				Dialog.setBounds(50, 250, 700, 200);
				Dialog.setVisible(true);
			}
			if (obj == AddDutiesT) {
				Dialog.setTitle("Additional Duties");
				int[] AddDutiesPoles1 = { 50 };
				Dialogpl.setPoles(1, AddDutiesPoles1);
				dialogConPane.add("row=1,pole=1", AddDuties1L);
				dialogConPane.add("", AddDuties1T);
				int[] AddDutiesPoles2 = { 50 };
				Dialogpl.setPoles(2, AddDutiesPoles2);
				dialogConPane.add("row=2,pole=1", AddDuties2L);
				dialogConPane.add("", AddDuties2T);
				int[] AddDutiesPoles3 = { 50 };
				Dialogpl.setPoles(3, AddDutiesPoles3);
				dialogConPane.add("row=3,pole=1", AddDuties3L);
				dialogConPane.add("", AddDuties3T);
				int[] AddDutiesPoles4 = { 50 };
				Dialogpl.setPoles(4, AddDutiesPoles4);
				dialogConPane.add("row=4,pole=1", AddDuties4L);
				dialogConPane.add("", AddDuties4T);
				int[] AddDutiesPoles5 = { 50 };
				Dialogpl.setPoles(5, AddDutiesPoles5);
				dialogConPane.add("row=5,pole=1", AddDuties5L);
				dialogConPane.add("", AddDuties5T);
				int[] AddDutiesPoles6 = { 50 };
				Dialogpl.setPoles(6, AddDutiesPoles6);
				dialogConPane.add("row=6,pole=1", AddDuties6L);
				dialogConPane.add("", AddDuties6T);

				Dialog.setBounds(100, 250, 300, 200);
				Dialog.setVisible(true);
			}
			if (obj == RollIDT) {
				Dialog.setTitle("Roll ID");
				int[] RollIDPoles1 = { 50 };
				Dialogpl.setPoles(1, RollIDPoles1);
				dialogConPane.add("row=1,pole=1", RollID1L);
				dialogConPane.add("", RollID1T);
				int[] RollIDPoles2 = { 50 };
				Dialogpl.setPoles(2, RollIDPoles2);
				dialogConPane.add("row=2,pole=1", RollID2L);
				dialogConPane.add("", RollID2T);
				int[] RollIDPoles3 = { 50 };
				Dialogpl.setPoles(3, RollIDPoles3);
				dialogConPane.add("row=3,pole=1", RollID3L);
				dialogConPane.add("", RollID3T);
				int[] RollIDPoles4 = { 50 };
				Dialogpl.setPoles(4, RollIDPoles4);
				dialogConPane.add("row=4,pole=1", RollID4L);
				dialogConPane.add("", RollID4T);
				int[] RollIDPoles5 = { 50 };
				Dialogpl.setPoles(5, RollIDPoles5);
				dialogConPane.add("row=5,pole=1", RollID5L);
				dialogConPane.add("", RollID5T);
				int[] RollIDPoles6 = { 50 };
				Dialogpl.setPoles(6, RollIDPoles6);
				dialogConPane.add("row=6,pole=1", RollID6L);
				dialogConPane.add("", RollID6T);

				// Roll ID and service type dialogs use identical bounds, so they open at the same
				// spot.
				Dialog.setBounds(150, 300, 250, 200);
				Dialog.setVisible(true);
			}
			if (obj == ServiceTypeT) {
				Dialog.setTitle("Service Type");
				int[] ServiceTypePoles1 = { 50 };
				Dialogpl.setPoles(1, ServiceTypePoles1);
				dialogConPane.add("row=1,pole=1", ServiceType1L);
				dialogConPane.add("", ServiceType1T);
				int[] ServiceTypePoles2 = { 50 };
				Dialogpl.setPoles(2, ServiceTypePoles2);
				dialogConPane.add("row=2,pole=1", ServiceType2L);
				dialogConPane.add("", ServiceType2T);
				int[] ServiceTypePoles3 = { 50 };
				Dialogpl.setPoles(3, ServiceTypePoles3);
				dialogConPane.add("row=3,pole=1", ServiceType3L);
				dialogConPane.add("", ServiceType3T);
				int[] ServiceTypePoles4 = { 50 };
				Dialogpl.setPoles(4, ServiceTypePoles4);
				dialogConPane.add("row=4,pole=1", ServiceType4L);
				dialogConPane.add("", ServiceType4T);
				int[] ServiceTypePoles5 = { 50 };
				Dialogpl.setPoles(5, ServiceTypePoles5);
				dialogConPane.add("row=5,pole=1", ServiceType5L);
				dialogConPane.add("", ServiceType5T);
				int[] ServiceTypePoles6 = { 50 };
				Dialogpl.setPoles(6, ServiceTypePoles6);
				dialogConPane.add("row=6,pole=1", ServiceType6L);
				dialogConPane.add("", ServiceType6T);

				Dialog.setBounds(150, 300, 250, 200);
				Dialog.setVisible(true);
			}
			if (obj == CreditT) {
				Dialog.setTitle("Certifications");
				// Row 1 has one pole, rows 2 to 6 have two and rows 7 and 8 have three, so the
				// pole counts follow the number of pairs placed on each row.
				int[] CreditPoles1 = { 15 };
				Dialogpl.setPoles(1, CreditPoles1);
				dialogConPane.add("row=1,pole=1", CredTypeL);
				dialogConPane.add("", CredTypeT);
				int[] CreditPoles2 = { 15,53 };
				Dialogpl.setPoles(2, CreditPoles2);
				dialogConPane.add("row=2,pole=1", CertBasisL);
				dialogConPane.add("", CertBasisT);
				int[] CreditPoles3 = { 15,53 };
				Dialogpl.setPoles(3, CreditPoles3);
				dialogConPane.add("row=3,pole=1", CertDescL);
				dialogConPane.add("", CertDescT);
				int[] CreditPoles4 = { 15,53 };
				Dialogpl.setPoles(4, CreditPoles4);
				dialogConPane.add("row=4,pole=1", CertNoL);
				dialogConPane.add("", CertNoT);
				// Pole 2 on rows 4 to 6 pairs the number, date and application fields with a
				// second field on the same row.
				dialogConPane.add("row=4,pole=2", CertValDocL);
				dialogConPane.add("", CertValDocT);
				int[] CreditPoles5 = { 15,53 };
				Dialogpl.setPoles(5, CreditPoles5);
				dialogConPane.add("row=5,pole=1", CertDateL);
				// CertDateT, CertExpireT and CertAppliedT are also date fields handled at the top
				// of this method, so focusing them inside this dialog prompts for a date instead
				// of opening another dialog.
				dialogConPane.add("", CertDateT);
				dialogConPane.add("row=5,pole=2", CertExpireL);
				dialogConPane.add("", CertExpireT);
				int[] CreditPoles6 = { 15,53 };
				Dialogpl.setPoles(6, CreditPoles6);
				dialogConPane.add("row=6,pole=1", CertAppliedL);
				dialogConPane.add("", CertAppliedT);
				dialogConPane.add("row=6,pole=2", CertStatusL);
				dialogConPane.add("", CertStatusT);
				int[] CreditPoles7 = { 15,34,53 };
				Dialogpl.setPoles(7, CreditPoles7);
				// Rows 7 and 8 use poles 15, 34 and 53 for three pairs each.
				dialogConPane.add("row=7,pole=1", CertInstLevel1L);
				dialogConPane.add("", CertInstLevel1T);
				dialogConPane.add("row=7,pole=2", CertInstLevel2L);
				dialogConPane.add("", CertInstLevel2T);
				dialogConPane.add("row=7,pole=3", CertInstLevel3L);
				dialogConPane.add("", CertInstLevel3T);
				int[] CreditPoles8 = { 15,34,53 };
				Dialogpl.setPoles(8, CreditPoles8);
				dialogConPane.add("row=8,pole=1", CertArea1L);
				dialogConPane.add("", CertArea1T);
				dialogConPane.add("row=8,pole=2", CertArea2L);
				dialogConPane.add("", CertArea2T);
				dialogConPane.add("row=8,pole=3", CertArea3L);
				dialogConPane.add("", CertArea3T);


				// 320 high fits the eight certification rows.
				Dialog.setBounds(25, 50, 700, 320);
				Dialog.setVisible(true);
			}
			if (obj == AdditionalT) {
				Dialog.setTitle("Additional Training");
				// Three poles give training, completion and certificate number columns.
				int[] ADD_TRAIN_POLES = { 8, 48, 80 };
				// This dialog alone replaces the pole layout on the content pane with BorderLayout
				// and gives the PoleLayout to a centre panel, which then fills the dialog.
				dialogConPane.setLayout(new BorderLayout());
				JPanel centerPanel = new JPanel(Dialogpl);
				int[] AddTrainPoles1 = ADD_TRAIN_POLES;
				Dialogpl.setPoles(1, AddTrainPoles1);
				centerPanel.add("row=1,pole=1", AddTrain1L);
				centerPanel.add("", AddTrain1T);
				centerPanel.add("row=1,pole=2", AddComplete1L);
				// AddComplete1T is a date field handled at the top of this method, so focusing it
				// prompts for a date.
				centerPanel.add("", AddComplete1T);
				centerPanel.add("row=1,pole=3", AddCertifNo1L);
				centerPanel.add("", AddCertifNo1T);

				// The panel is placed in CENTER so it takes all space not used by other border
				// regions.
				dialogConPane.add(centerPanel,BorderLayout.CENTER);

				Dialog.setBounds(0, 100, 800, 450);
				Dialog.setVisible(true);
			}
			if (obj == InterviewRequestT) {
				// A failure while constructing the chooser is reported through Master's error list
				// and shown at once, instead of propagating out of the focus handler.
				try {
					// The chooser is created for its side effects; no reference to it is kept.
					new ApplicationChooser(empsdb);
				} catch (Exception ee) {
					Master.addError("The application chooser failed to start-up.");
					Master.SpitErrors();
				}
			}
			if (obj == InterviewGrantedT) {
				// No try block here, so an exception from this constructor propagates out of
				// focusGained.
				new PackageChooser(empsdb);
			}
			// The JDialog constructor used here makes a modeless dialog, so setVisible returns at
			// once and this listener is attached after the dialog is already showing.
			Dialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// obj is effectively final, so the anonymous listener captures the source
					// field and can tell Dialog_windowClosing which dialog closed.
					Dialog_windowClosing(obj);
				}
			});
		} else {
			// Clearing the flag here lets the next focus gain on a dialog field open its dialog
			// again.
			dialogOpen = false;
			// Moves focus off the field so it does not stay on a field whose next focus gain would
			// reopen its dialog.
			conPane.transferFocus();
		}
	}

	/**
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent evt){}

	/**************************************************************************
	 * On the first call opens a GetADate window with the field's current
	 * value; on the next call writes the chosen date back into the field
	 * in mm/dd/yyyy form.
	 **************************************************************************/
	void dateT_focusGained(JTextField dateT, String titleS)
	{
		try
		{
			// The method runs in pairs. The first focus gain opens the non-modal picker, and the
			// next focus gain, which happens after the picker returns, reads the chosen date. An
			// exception between the two calls can leave the flag out of step.
			if (!enteredGetADate)
			{
				// pressed date. call GetADate
				enteredGetADate = true;
				// pass date, if any has been entered
				String usersDateValS = dateT.getText();
				if (usersDateValS == null) usersDateValS = "";
				usersDateValS = usersDateValS.trim();
				newDate = new GetADate(usersDateValS, titleS);
				newDate.setGetadateModal(false);
			}
			else
			{
				// GetADate has returned
				enteredGetADate = false;
				// newDate is object for class GetADate
				// UsersInputDate String is updated in that class
				String dateS = newDate.UsersInputDate;
				if (dateS == null) dateS = "";
				FormatDate formatDate = new FormatDate(dateS);
				String formattedDateS = formatDate.returnFormattedDate;
				// The formatted date is rebuilt with "/" separators into mm/dd/yyyy form for the
				// text field.
				dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
				
				//puts changed date into text field
				dateT.setText(dateS);
			}
		}
		catch (Exception dateEx)
		{
			System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
			System.out.println("Unable to set date using GetADate");
		}
	}

	void dateT_focusLost(JTextField dateT)
	{
	}

	void pobjfunctC_focusGained()
	{
	}

	/******************************************************************
	 * pobjfunctC_focusLost
	 **************************************************************************
	 * update objfunctT from combo so can be read by the database
	 * user can type text directly into objfunctT textbox if
	 * they know code, bypassing the pobjfunctC combo box
	 **************************************************************************/
	void pobjfunctC_focusLost()
	{
		String tmpobjfunctS = (String) personalEmpObjFunctClassC.getSelectedItem();
		if (tmpobjfunctS == null) tmpobjfunctS = "";
		tmpobjfunctS = tmpobjfunctS.trim();
		// keep copy of whole description to refresh the combo with
		String wholedescS = tmpobjfunctS;
		// The stored code is only the part that getComboBoxCode takes from the description, cut to
		// at most seven characters.
		tmpobjfunctS = getComboBoxCode(tmpobjfunctS);
		if (tmpobjfunctS.length() > 7)	{
			tmpobjfunctS = tmpobjfunctS.substring(0,7);
		}
		try
		{
			// set objfunctT textfield
			objfunctT.setText(tmpobjfunctS);
		}
		catch (Exception objfunctEx)
		{
			System.out.println("objfunctEx is: " + objfunctEx);
			System.out.println("Unable to set obj function textfield - 'pobjfunctC_focusLost'");
		}
		// limit typed text to seven characters
		objfunctT.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent ke)
			{
				try {
					String value = objfunctT.getText();
					if (value == null) value = "";
					if (value.length() > 7) value = value.substring(0, 7);
					objfunctT.setText(value);
				}
				catch (Exception setmaxobjlen) {
					setmaxobjlen.printStackTrace();
				}
			}
		});
		try {
			// The bare code is selected first. If a whole description was chosen, it is put back
			// after that so the combo still shows the full text.
			personalEmpObjFunctClassC.setSelectedItem(tmpobjfunctS);
			if (!wholedescS.equals("")) personalEmpObjFunctClassC.setSelectedItem(wholedescS);
			try {
				personalEmpObjFunctClassC.repaint();
				personalEmpObjFunctClassC.revalidate();
			}
			catch (Exception refobjfunctex) {
				System.out.println("in method 'pobjfunctC_focusLost()', exception refobjfunctex is:  " + refobjfunctex);
			}
		}
		catch (Exception setobjcomobo)
		{
			System.out.println("in 'pobjfunctC_focusLost()', exception setobjcomobo is:  " + setobjcomobo);
			System.out.println("was trying to put following value into personalEmpObjFunctClassC combo:  " + tmpobjfunctS);
		}
	}

	void emptypeC_focusGained()
	{
	}

	/******************************************************************
	 * emptypeC_focusLost
	 **************************************************************************
	 * update empcodeT from the EmpCodeC combo so can be read by the database
	 **************************************************************************/
	void emptypeC_focusLost()
	{
		String myemptypeS = (String) EmpCodeC.getSelectedItem();
		if (myemptypeS == null) myemptypeS = "";
		myemptypeS = myemptypeS.trim();
		// keep whole description to put back in combo at end
		String wholedescS = myemptypeS;
		myemptypeS = getComboBoxCode(myemptypeS);
		// The employee code field keeps only the first character of the code.
		if (myemptypeS.length() > 1) myemptypeS = myemptypeS.substring(0,1);
		try
		{
			empcodeT.setText(myemptypeS);
		}
		catch (Exception updateempcodetextfieldEx)
		{
			System.out.println("updateempcodetextfieldEx is: " + updateempcodetextfieldEx);
			System.out.println("Unable to set emptype esempcode textfield - 'emptypeC_focusLost'");
		}
		try {		
			// As in pobjfunctC_focusLost, the code is selected and then the whole description is
			// put back when there is one.
			EmpCodeC.setSelectedItem(myemptypeS);
			if (!wholedescS.equals("")) EmpCodeC.setSelectedItem(wholedescS);
			try {
				EmpCodeC.repaint();
				EmpCodeC.revalidate();
			}
			catch (Exception refempcodeex) {
				System.out.println("in method 'emptypeC_focusLost()', exception refempcodeex is:  " + refempcodeex);
			}
		}
		catch (Exception setemptypecomobo)
		{
			System.out.println("in 'emptypeC_focusLost()', exception setemptypecomobo is:  " + setemptypecomobo);
			System.out.println("was trying to put following value into EmpCodeC combo:  " + myemptypeS);
		}
	}

	/**************************************************************************
	 * check to see if staffid exists in empsub table.
	 * returns true if staffid already exists, false if it doesn't;
	 * on a match the found names are kept for the error message
	 **************************************************************************/
	public boolean ValidateStaffIds(String myStaffIDS, String currrecnumS)
	{
		boolean isInEmpsub = false;
		try
		{
			if (myStaffIDS == null) myStaffIDS = "";
			myStaffIDS = myStaffIDS.trim();
			if (myStaffIDS.equals("")) return isInEmpsub; //false		
			
			// Both the staff id and the current record number pass through escapeSqlString before
			// going into the query text; schoolDistS goes in unescaped. A row whose esdistct is
			// empty or null counts as belonging to every district, so it is still found as a
			// duplicate.
			String queryS = "select esstaffid, eslname, esfname, esmidname from empsub where esstaffid = '" + escapeSqlString(myStaffIDS) + "' " +
			" AND (esdistct = '" + schoolDistS + "' or esdistct = '' or esdistct is null)"+
			" ";
			
			// When currrecnumS is not empty, the record being edited is left out, so saving a
			// record under its own staff id is not reported as a duplicate. currrecnumS must not
			// be null, because it is read outside the null check made for the staff id.
			if (!currrecnumS.equals("")) queryS = queryS + " and recnum <> '" + escapeSqlString(currrecnumS) + "' ";
			
			try
			{
				resEmpsubRdbRS = dl.executeQuery(queryS, atcoBool);
			}
			catch(Exception  rsEx) {
				myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to validate Staffid", true);
				System.out.println("Exception is: " + rsEx);
				// When the query cannot run, the method returns true, so the caller treats the
				// staff id as already taken and blocks the save.
				return true;
			}
			try
			{
				resEmpsubRdbRS.first();
			}
			catch (Exception resultEx)	{
				System.out.println("Unable to go to first record in resultset while verifying staffid exists");
				// When first() throws, the method returns false, so the staff id is treated as
				// free.
				return false;
			}
			if (resEmpsubRdbRS.first()) {	
				String nextStaffidS = resEmpsubRdbRS.getString("esstaffid");
				if (nextStaffidS == null) nextStaffidS = "";
				nextStaffidS = nextStaffidS.trim();
				String lastnameS = resEmpsubRdbRS.getString("eslname");
				if (lastnameS == null) lastnameS = "";
				lastnameS = lastnameS.trim();
				String firstnameS = resEmpsubRdbRS.getString("esfname");
				if (firstnameS == null) firstnameS = "";
				firstnameS = firstnameS.trim();
				String midnameS = resEmpsubRdbRS.getString("esmidname");
				if (midnameS == null) midnameS = "";
				midnameS = midnameS.trim();
				// The returned id is compared with the trimmed input, so padding stored in the
				// column does not prevent a match.
				if (!nextStaffidS.equals(myStaffIDS))	{
					// picked up another record - there are no records
					// with this staffid
					errlastnameS = "";
					errfirstnameS = "";
					errmidnameS = "";
					return isInEmpsub; //false
				}
				else
				{
					// keep the names of the staff member already using this staffid
					errlastnameS = lastnameS;
					errfirstnameS = firstnameS;
					errmidnameS = midnameS;
					return true;
				}
			}	
		}
		catch(Exception prevStaffIDexc) {
			prevStaffIDexc.printStackTrace();
		}
		return isInEmpsub; //false
	}

	/**************************************************************************
	 * check to see if ssn exists in empsub table.
	 * returns true if ssn already exists, false if it doesn't;
	 * on a match the found names are kept for the error message
	 **************************************************************************/
	public boolean ValidateSSNS(String mySSN, String currrecnumS)
	{
		boolean isInEmpsub = false;
		try {
			if (mySSN == null) mySSN = "";
			mySSN = mySSN.trim();
			if (mySSN.equals("")) return isInEmpsub; //false
			// This local variable hides the resEmpsubRdbRS field, so the field still holds the
			// result of the last staff id check.
			ResultSet resEmpsubRdbRS = null;		
			
			// This follows the same rules as ValidateStaffIds. A row with an empty or null
			// district matches any district, and the record being edited is left out when
			// currrecnumS is not empty.
			String queryS = "select esssn, eslname, esfname, esmidname from empsub where esssn = '" + escapeSqlString(mySSN) + "'";
			queryS = queryS + " AND (esdistct = '" + schoolDistS + "' or esdistct = '' or esdistct is null) ";
			if (!currrecnumS.equals("")) queryS = queryS + " and recnum <> '" + escapeSqlString(currrecnumS) + "' ";	
			
			try
			{
				resEmpsubRdbRS = dl.executeQuery(queryS, atcoBool);
			}
			catch(Exception  rsEx) {
				myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to validate SSN", true);
				System.out.println("Exception is: " + rsEx);
				// When the query cannot run, the method returns true, so the SSN is treated as
				// already in use.
				return true;
			}
			try
			{
				resEmpsubRdbRS.first();
			}
			catch (Exception resultEx)	{
				System.out.println("Unable to go to first record in resultset");
				return false;
			}
			if (resEmpsubRdbRS.first())	{
				String nextSSNS = resEmpsubRdbRS.getString("esssn");
				if (nextSSNS == null) nextSSNS = "";
				nextSSNS = nextSSNS.trim();
				String lastnameS = resEmpsubRdbRS.getString("eslname");
				if (lastnameS == null) lastnameS = "";
				lastnameS = lastnameS.trim();
				String firstnameS = resEmpsubRdbRS.getString("esfname");
				if (firstnameS == null) firstnameS = "";
				firstnameS = firstnameS.trim();
				String midnameS = resEmpsubRdbRS.getString("esmidname");
				if (midnameS == null) midnameS = "";
				midnameS = midnameS.trim();
				if (!nextSSNS.equals(mySSN))	{
					// picked up another record - there are no records
					// with this ssn
					errlastnameS = "";
					errfirstnameS = "";
					errmidnameS = "";
					return isInEmpsub;
				}
				else
				{
					// keep the names of the staff member already using this ssn
					errlastnameS = lastnameS;
					errfirstnameS = firstnameS;
					errmidnameS = midnameS;
					return true;
				}
			}
		}
		catch(Exception prevSSNexc) {
			prevSSNexc.printStackTrace();
		}
		return isInEmpsub;
	}

	/* Escapes backslashes and single quotes for use inside a quoted SQL string */
	private static String escapeSqlString(String value) {
		// Backslashes are doubled first. If single quotes were doubled first, a backslash in front
		// of a quote would be escaped as a pair with it and the quote would still end the string.
		// For example, O'Brien becomes O''Brien and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/* Formats the edited name and moves focus on */
	private void Dialog_windowClosing(Object obj)	{
		if (obj == NameT) {
			doFormattedName();
			EthnicC.requestFocus();
		}  
		if (obj == SpouseT)
		{
			doFormattedSpouseName();
			LeaveCodeC.requestFocus();
		}
		// This check changes nothing, because the method ends right after it in either case.
		if (empsdb.recordLoaded()) 	{
			return;
		}
	}

	/*******************************************************************
	 * getFrameName - private method to return the name
	 * of the frame
	 **************************************************************************/
	private String getFrameName()	{
		return frameName;
	}

	/**************************************************************************
	 * checkForRecords() - tells the user when the table has no records
	 **************************************************************************/
	public void checkForRecords() {
		ResultSet myRS = null;
		try
		{
			// LIMIT 1 is enough, because only the presence of one row matters. myTableNameS is
			// joined into the query as it is, with no escaping.
			myRS = dl.executeQuery("Select recnum from" +  " " + myTableNameS + " LIMIT 1", atcoBool);
		}
		catch(Exception  rsEx) {
			myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to check for employee records", true);
			System.out.println("Exception is: " + rsEx);
			return;
		}
		try {
			if (!myRS.first()) {
				myDialog = new showDialog(getContentPane(), "There are NO records in the employee file", true);
			}
		}
		catch(Exception firstEx) {
			// When first() fails, the user sees the same message as for an empty table.
			myDialog = new showDialog(getContentPane(), "There are NO records in the employee file", true);
			System.out.println("Exception is: " + firstEx);
			return;
		}
	}

	// EmpsubDBListener method: refreshes the combos and fields from the current record
	// and re-applies the values kept from the last save
	@Override
	public void DBChange(EmpsubDB db) {
		// Only the shared static empsdb drives this frame. A change event from any other EmpsubDB
		// instance is ignored, so the fields never show another database's record.
		if( db != empsdb ) {
			System.out.println();
			System.out.println("INSIDE EmpSub method DBChange, returning b/c db != empsdb");
			return;
		}
    
        repaint();
        
    	////////////////////////////
    	// REPAINT THE EMPTYPE combo
    	try {
    		personalEmpClassC.repaint();
        	personalEmpClassC.revalidate();
    	} catch (Exception refclassex) {
    		System.out.println("in method 'DBChange', exception refclassex is:  " + refclassex);
    	}
    	
    	////////////////////////////////
    	// REPAINT THE OBJECT FUNCT combo
    	try {
    		personalEmpObjFunctClassC.repaint();
        	personalEmpObjFunctClassC.revalidate();
    	} catch (Exception refobjfunctclassex) {
    		System.out.println("in method 'DBChange', exception refobjfunctclassex is:  " + refobjfunctclassex);
    	}

    	////////////////////////////
    	// REPAINT THE EMPCODE combo
    	try {
    		EmpCodeC.repaint();
        	EmpCodeC.revalidate();
    	} catch (Exception refempclassex) {
    		System.out.println("in method 'DBChange', exception refempclassex is:  " + refempclassex);
    	}
    	
    	// This is cleared before the record is read. If there is no result set, or loading throws,
    	// oldStaffIDS stays "" unless the save restore below sets it.
    	oldStaffIDS = "";
    	try {
        	if( empsdb.rs != null )
        	{
	    	    /////////////////////////////////////
	    	    // set the object funct
	    	    String myobjfunctS = "";
	    	    // If reading the column fails, the value stays "", so the field and combo are
	    	    // blanked rather than left stale.
	    	    try {
	    	    	myobjfunctS = empsdb.getString("eschar8");
	    	    } catch (Exception getobjfunctfromrs) {
	    	    	System.out.println("in 'DBChange' in EmpSub.java, exception getobjfunctfromrs is:  " + getobjfunctfromrs);
	    	    }
	    	    if (myobjfunctS == null)
	    	    	myobjfunctS = "";
	    	    myobjfunctS = (myobjfunctS).trim();
	    	    objfunctT.setText(myobjfunctS);

	    	    String wholedescobjS = "";
	    	    // Entries in objfunctV are matched by the code before their first space. For
	    	    // example, "1000 Instruction" matches an eschar8 value of "1000". An entry with no
	    	    // space gives an empty code and never matches.
	    	    for( int nxtcdI=0;nxtcdI<objfunctV.size();nxtcdI++ )
	    		{
	    			String tmpcdS = "";
	    			try {
	    				Object tmpobj = null;
	    				tmpobj = objfunctV.elementAt(nxtcdI);
	    				
	    				if (tmpobj == null)
	    					tmpcdS = "";
	    				else
	    					tmpcdS = tmpobj.toString();
	    				if (tmpcdS == null)
	    					tmpcdS = "";    					    					
	    				tmpcdS = tmpcdS.trim();
	    				if (!(tmpcdS).equals(""))
	    				{
	    					String mycdS = "";
	    					int spclocI = tmpcdS.indexOf(" ",0);	// find first space
	    					if (spclocI > -1)
	    					{
	    						mycdS = tmpcdS.substring(0, spclocI);
	    						if (mycdS == null)
	    							mycdS = "";
	    						mycdS = (mycdS).trim();
	    					}
	    					if ((!mycdS.equals("")) && (mycdS.equals(myobjfunctS)))
	    					{
	    						wholedescobjS = tmpcdS;
	    						wholedescobjS = (wholedescobjS).trim();
	    						break;
	    					}
	    				}
	    			} catch (Exception getobjdescex) {
	    				System.out.println("exception getobjdescex is:  " + getobjdescex);
	    				System.out.println("tried to find matching objfunct from eschar8 type for type:  " + myobjfunctS);
	    			}
	    	    }

	    	    try {
	    	    	// When no vector entry matches, the raw eschar8 code is placed in the editor,
	    	    	// so an unknown code is still shown rather than dropped.
	    	    	if (!wholedescobjS.equals(""))
	    	    		personalEmpObjFunctClassC.getEditor().setItem(wholedescobjS);
	    	    	else
	    	    		personalEmpObjFunctClassC.getEditor().setItem(myobjfunctS);

	    	    	try {
		    	    	personalEmpObjFunctClassC.repaint();
		            	personalEmpObjFunctClassC.revalidate();
	    	    	} catch (Exception refempcodeex) {
	    	    		System.out.println("in method 'DBChange', exception refempcodeex is:  " + refempcodeex);
	    	    	}
	    	    } catch (Exception setemptypecomobo) {
	    	    	System.out.println("exception setemptypecomobo is:  " + setemptypecomobo);
	    	    	System.out.println("was trying to put following value into personalEmpObjFunctClassC combo:  " + myobjfunctS);
	    	    }

	    	    /////////////////////////////////////
	    	    // set the empcode
	    	    String myemptypecodeS = "";
	    	    try {
	    	    	myemptypecodeS = empsdb.getString("esempcode");
	    	    } catch (Exception getesempcodefromrs) {
	    	    	System.out.println("in 'DBChange' in EmpSub.java, exception getesempcodefromrs is:  " + getesempcodefromrs);
	    	    }
	    	    // A null or blank esempcode defaults to "S". Both empcodeT and the combo then show
	    	    // "S" for records without a code.
	    	    if (myemptypecodeS == null)
	    	    	myemptypecodeS = "S";
	    	    myemptypecodeS = (myemptypecodeS).trim();
	    	    //default to "S"
	    	    if (myemptypecodeS.equals(""))
	    	    	myemptypecodeS = "S";
	    	    empcodeT.setText(myemptypecodeS);

	    	    String wholedescS = "";
	    	    // This uses the same first-space rule as the object-function lookup, applied to
	    	    // emptypesV and the employee code.
	    	    for( int nxtcdI=0;nxtcdI<emptypesV.size();nxtcdI++ )
	    		{
	    			String tmpcdS = "";
	    			try {
	    				Object tmpobj = null;
	    				tmpobj = emptypesV.elementAt(nxtcdI);
	    				
	    				if (tmpobj == null)
	    					tmpcdS = "";
	    				else
	    					tmpcdS = tmpobj.toString();
	    				if (tmpcdS == null)
	    					tmpcdS = "";    					    					
	    				tmpcdS = tmpcdS.trim();
	    				if (!(tmpcdS).equals(""))
	    				{
	    					String mycdS = "";
	    					int spclocI = tmpcdS.indexOf(" ",0);	// find first space
	    					if (spclocI > -1)
	    					{
	    						mycdS = tmpcdS.substring(0, spclocI);
	    						if (mycdS == null)
	    							mycdS = "";
	    						mycdS = (mycdS).trim();
	    					}
	    					if ((!mycdS.equals("")) && (mycdS.equals(myemptypecodeS)))
	    					{
	    						wholedescS = tmpcdS;
	    						wholedescS = (wholedescS).trim();
	    						break;
	    					}
	    				}
	    			} catch (Exception getcddescex) {
	    				System.out.println("exception getcddescex is:  " + getcddescex);
	    				System.out.println("tried to find matching empcode type for type:  " + myemptypecodeS);
	    			}
	    	    }

	    	    try {
	    	    	// The employee code is selected as a combo item, while the object function
	    	    	// above is written into the editable text. A code missing from the list
	    	    	// therefore behaves differently in each combo.
	    	    	if (!wholedescS.equals(""))
	    	    		EmpCodeC.setSelectedItem(wholedescS);
	    	    	else
	    	    		EmpCodeC.setSelectedItem(myemptypecodeS);

	    	    	try {
	    	    	EmpCodeC.repaint();
	            	EmpCodeC.revalidate();
	    	    	} catch (Exception refempcodeex) {
	    	    		System.out.println("in method 'DBChange', exception refempcodeex is:  " + refempcodeex);
	    	    	}
	    	    } catch (Exception setemptypecomobo) {
	    	    	System.out.println("exception setemptypecomobo is:  " + setemptypecomobo);
	    	    	System.out.println("was trying to put following value into EmpCodeC combo:  " + myemptypecodeS);
	    	    }

	    	    // Field values are refreshed before the staff ID is captured. This lets
	    	    // oldStaffIDS hold the value just loaded for the current record.
	    	    updateFieldValues();
	    	    
	    	    oldStaffIDS = StaffIDT.getText();
        	}
    	} catch (Exception e) {
        	System.out.println("Exception is: " + e + " --- in 'DBChange' of program EmpSub");
        	System.out.println("Tried to updateFieldValues");
    	}
        
        // savingB is a one-shot flag. It is cleared before restoring, so only the first DBChange
        // after a save re-applies the kept values, even if a restore step throws.
        if (savingB)
        {
        	savingB = false;
        	try {
        		// Only non-empty saved values overwrite what was just loaded. An empty saved value
        		// leaves the refreshed field as it is.
        		if ((!mySSNSforUpdate.equals(""))&&(mySSNSforUpdate != null))
        			SSNT.setText(mySSNSforUpdate);
        		if ((!mySTAFFIDforUpdate.equals(""))&&(mySTAFFIDforUpdate != null))
        		{
        			StaffIDT.setText(mySTAFFIDforUpdate);
        			// oldStaffIDS follows the restored staff ID, so later comparisons use the
        			// value that was saved rather than the one reloaded.
        			oldStaffIDS = mySTAFFIDforUpdate;
        		}
        		if ((!myDISTforUpdate.equals(""))&&(myDISTforUpdate != null))
        			DistrictT.setText(myDISTforUpdate);
        		if ((!myYEARforUpdate.equals(""))&&(myYEARforUpdate != null))
        			yearT.setText(myYEARforUpdate);
        		if ((!mySCHOOLforUpdate.equals(""))&&(mySCHOOLforUpdate != null))
        			SchoolT.setText(mySCHOOLforUpdate);        			
        		// Combos are set through updateCombosByValue with a label naming the field.
        		if ((!myETHNICforUpdate.equals(""))&&(myETHNICforUpdate != null))
        			updateCombosByValue(EthnicC, "Ethnic", myETHNICforUpdate);
        		if ((!myGENDERforUpdate.equals(""))&&(myGENDERforUpdate != null))
        			updateCombosByValue(SexC, "Gender", myGENDERforUpdate);
        		if ((!myEMPCODEforUpdate.equals(""))&&(myEMPCODEforUpdate != null))
        			updateCombosByValue(EmpCodeC, "Employee Code", myEMPCODEforUpdate);
        		if ((!myVALIDforUpdate.equals(""))&&(myVALIDforUpdate != null))
        			updateCombosByValue(StaffValDocC, "Valid", myVALIDforUpdate);
        		if ((!myHIEDLEVforUpdate.equals(""))&&(myHIEDLEVforUpdate != null))
        			updateCombosByValue(EdLevelC, "Highest Ed Lev", myHIEDLEVforUpdate);
        		if ((!myMILSTATforUpdate.equals(""))&&(myMILSTATforUpdate != null))
        			updateCombosByValue(MilStatC, "Military Status", myMILSTATforUpdate);
        		if ((!myMARITALforUpdate.equals(""))&&(myMARITALforUpdate != null))
        			updateCombosByValue(MaritalC, "Marital Status", myMARITALforUpdate);
        		if ((!myINTREQUESTforUpdate.equals(""))&&(myINTREQUESTforUpdate != null))
        			updateCombosByValue(InterviewRequestC, "Interview Req.", myINTREQUESTforUpdate);
        		if ((!myINTGRANTEDforUpdate.equals(""))&&(myINTGRANTEDforUpdate != null))
        			updateCombosByValue(InterviewGrantedC, "Interview Granted", myINTGRANTEDforUpdate);
        		if ((!myLEAVECODEforUpdate.equals(""))&&(myLEAVECODEforUpdate != null))
        			updateCombosByValue(LeaveCodeC, "Leave Code", myLEAVECODEforUpdate);
        		if ((!myLEAVEREASONforUpdate.equals(""))&&(myLEAVEREASONforUpdate != null))
        			updateCombosByValue(LeaveReasonC, "Leave Reason", myLEAVEREASONforUpdate);
        	} catch (Exception savEx) {
        		System.out.println("Exception savEx is: " + savEx + " - in 'DBChange'");
        		System.out.println("unable to update text fields for a save");        		
        	}
        }        	
	}

    // Refreshes combo boxes, dates and the comma-joined summary fields from the current field values.
    private void updateFieldValues()
    {
        // The picture, names and education table are refreshed first. The combos, dates and
        // summaries below then rebuild from whatever those steps leave in the fields.
        updatePic();
        doFormattedName();
updateEducationTable();
        setNameText();
        // Each combo is refreshed against its own category label. A label that does not match its
        // category leaves that combo unrefreshed, so keep each label paired with the right combo.
        updateCombos(EthnicC,"Ethnic");
        updateCombos(SexC,"Gender");

        updateCombos(EdLevelC,"Ed Level");
        updateCombos(MilStatC,"Mil Status");
        updateCombos(MaritalC,"Marital Status");
        updateCombos(InterviewRequestC,"Interview Request");
        updateCombos(InterviewGrantedC,"Interview Granted");
        updateCombos(LeaveCodeC,"Leave");
        updateCombos(LeaveReasonC,"Leave Reason");
        updateCombos(StaffValDocC,"Valid");

        String wholeempcodeS="";
    Object empcodeItem=EmpCodeC.getSelectedItem();
    // A null selection is treated like an empty one, so the lookup below is skipped instead of
    // failing.
    wholeempcodeS=(empcodeItem==null) ? null : empcodeItem.toString();
    if (wholeempcodeS==null) wholeempcodeS="";
    wholeempcodeS=wholeempcodeS.trim();
    // keep only the code before the first space
    int spclocI=wholeempcodeS.indexOf(" ",0);
    // Only the leading token is used as the lookup value. For example, "E12 Teacher" becomes
    // "E12", and "E12" with no space stays whole.
    if (spclocI>=0) wholeempcodeS=wholeempcodeS.substring(0,spclocI);
    if (wholeempcodeS==null) wholeempcodeS="";
    wholeempcodeS=wholeempcodeS.trim();
    // Reselects by value only when a code was found. An empty or blank selection leaves EmpCodeC
    // as it was.
    if (wholeempcodeS.length()>0) updateCombosByValue(EmpCodeC,"Employee",wholeempcodeS);

        String wholeclassS="";
        Object classItem=personalEmpClassC.getSelectedItem();
        wholeclassS=(classItem==null) ? null : classItem.toString();
        if (wholeclassS==null) wholeclassS="";
        wholeclassS=wholeclassS.trim();
        // This repeats the first-token rule used for the employee code. The class read from
        // personalEmpClassC is matched into the separate EmpClassC.
        spclocI=wholeclassS.indexOf(" ",0);
        if (spclocI>=0) wholeclassS=wholeclassS.substring(0,spclocI);
        if (wholeclassS==null) wholeclassS="";
        wholeclassS=wholeclassS.trim();
        // The personal class combo drives the selection in EmpClassC, so EmpClassC only follows it
        // when a non-blank code was selected.
        if (wholeclassS.length()>0)updateCombosByValue(EmpClassC,"Empclass",wholeclassS);


        String dob="";
        dob=dob+DOBT.getText();
        // The text is normalised by MiscFunctions.makeDate and written back, so the field shows
        // the normalised form. All three dates use the same arguments, so changing them here means
        // changing them for all three.
        dob=MiscFunctions.makeDate(dob,"-",10,8,9);
        DOBT.setText(dob);

        String sDate="";
        sDate=sDate+EmpStartDateT.getText();
        // Same normalisation as the date of birth, using identical arguments.
        sDate=MiscFunctions.makeDate(sDate,"-",10,8,9);
        EmpStartDateT.setText(sDate);

        String eDate="";
        eDate=eDate+EmpEndDateT.getText();
        // The end date is normalised before the highlight check at the bottom. That check
        // therefore sees the value after makeDate has run, not the raw typed text.
        eDate=MiscFunctions.makeDate(eDate,"-",10,8,9);
        EmpEndDateT.setText(eDate);



        doFormattedSpouseName();

        // The summary fields below are all joined the same way. A ", " goes in front of field N
        // only when field N itself is non-blank, and field 1 never gets one. Blank or null fields
        // add nothing, so no doubled commas appear. For example, "A", "", "C" gives "A, C". If the
        // first field is blank and the second holds "B", the result is ", B", because trim does
        // not remove the comma.
        String Exemptions="";
        // A null text field counts as blank, so a missing component only drops its part of the
        // summary.
        if(ExsitT != null && !ExsitT.getText().trim().equals("")) {
        Exemptions=Exemptions + ExsitT.getText().trim();
        }
      else
        {
        Exemptions=Exemptions + "";
        }
      // The separator test and the value test check the same field. Both must stay in step, or a
      // comma is left without a value after it.
      if(ExfitT != null && !ExfitT.getText().trim().equals("")) {
        Exemptions=Exemptions + ", ";
        }
      else
        {
        Exemptions=Exemptions + "";
        }
      if(ExfitT != null && !ExfitT.getText().trim().equals("")) {
        Exemptions=Exemptions + ExfitT.getText().trim();
        }
      else
        {
        Exemptions=Exemptions + "";
        }
       // With only a FIT value the result is ", FIT", because the separator depends on ExfitT
       // alone.
       ExemptionsT.setText(Exemptions.trim());

        String Contract="";
        // The contract summary is just the trimmed contract type. A blank or null type leaves
        // ContractT empty.
        if(ContractTypeT != null && !ContractTypeT.getText().trim().equals("")) {
        Contract=ContractTypeT.getText().trim();
        }
      else
        {
        Contract=Contract + "";
        }
    ContractT.setText(Contract.trim());

      String LeaveType="";
   // The leave-eligibility summary joins types 1 through 13 in field order.
   if(EligLvType1T != null && !EligLvType1T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType1T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType2T != null && !EligLvType2T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType2T != null && !EligLvType2T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType2T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType3T != null && !EligLvType3T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType3T != null && !EligLvType3T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType3T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType4T != null && !EligLvType4T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType4T != null && !EligLvType4T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType4T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType5T != null && !EligLvType5T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType5T != null && !EligLvType5T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType5T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType6T != null && !EligLvType6T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType6T != null && !EligLvType6T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType6T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType7T != null && !EligLvType7T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType7T != null && !EligLvType7T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType7T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType8T != null && !EligLvType8T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType8T != null && !EligLvType8T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType8T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType9T != null && !EligLvType9T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType9T != null && !EligLvType9T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType9T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType10T != null && !EligLvType10T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType10T != null && !EligLvType10T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType10T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType11T != null && !EligLvType11T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType11T != null && !EligLvType11T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType11T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType12T != null && !EligLvType12T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType12T != null && !EligLvType12T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType12T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }
      if(EligLvType13T != null && !EligLvType13T.getText().trim().equals("")) {
        LeaveType=LeaveType + ", ";
        }
      else
        {
        LeaveType=LeaveType + "";
        }
if(EligLvType13T != null && !EligLvType13T.getText().trim().equals("")) {
        LeaveType=LeaveType + EligLvType13T.getText().trim();
        }
      else
        {
        LeaveType=LeaveType + "";
        }


// The trim only strips whitespace at the ends. A leading ", " from a blank first type stays.
EligLvTypeT.setText(LeaveType.trim());

      String TeachingAss="";
// Teaching assignments 1 through 6 are joined in order.
if(TeachingAss1T != null && !TeachingAss1T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss1T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }

      if(TeachingAss2T != null && !TeachingAss2T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + ", ";
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
if(TeachingAss2T != null && !TeachingAss2T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss2T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }

// TeachingAssT is written after each step with the partial list. Only the final write, which is
// trimmed, is what remains once the method ends.
TeachingAssT.setText(TeachingAss);

      if(TeachingAss3T != null && !TeachingAss3T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + ", ";
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
if(TeachingAss3T != null && !TeachingAss3T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss3T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
TeachingAssT.setText(TeachingAss);
      if(TeachingAss4T != null && !TeachingAss4T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + ", ";
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
if(TeachingAss4T != null && !TeachingAss4T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss4T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
TeachingAssT.setText(TeachingAss);
      if(TeachingAss5T != null && !TeachingAss5T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + ", ";
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
if(TeachingAss5T != null && !TeachingAss5T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss5T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
TeachingAssT.setText(TeachingAss);
      if(TeachingAss6T != null && !TeachingAss6T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + ", ";
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
if(TeachingAss6T != null && !TeachingAss6T.getText().trim().equals("")) {
        TeachingAss=TeachingAss + TeachingAss6T.getText().trim();
        }
      else
        {
        TeachingAss=TeachingAss + "";
        }
// This is the last write, so it is the value the field keeps.
TeachingAssT.setText(TeachingAss.trim());
      String ProgType="";
// Program types 1 through 6 are joined with the same separator rule.
if(ProgType1T != null && !ProgType1T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType1T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }

      if(ProgType2T != null && !ProgType2T.getText().trim().equals("")) {
        ProgType=ProgType + ", ";
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType2T != null && !ProgType2T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType2T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }
 if(ProgType3T != null && !ProgType3T.getText().trim().equals("")) {
        ProgType=ProgType + ", ";
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType3T != null && !ProgType3T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType3T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType4T != null && !ProgType4T.getText().trim().equals("")) {
        ProgType=ProgType + ", ";
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType4T != null && !ProgType4T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType4T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType5T != null && !ProgType5T.getText().trim().equals("")) {
        ProgType=ProgType + ", ";
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType5T != null && !ProgType5T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType5T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }
 if(ProgType6T != null && !ProgType6T.getText().trim().equals("")) {
        ProgType=ProgType + ", ";
        }
      else
        {
        ProgType=ProgType + "";
        }
if(ProgType6T != null && !ProgType6T.getText().trim().equals("")) {
        ProgType=ProgType + ProgType6T.getText().trim();
        }
      else
        {
        ProgType=ProgType + "";
        }
ProgTypeT.setText(ProgType.trim());

      String Experience="";
// Experience schools 1 through 6 are joined into ExpDistT.
if(ExpSch1T != null && !ExpSch1T.getText().trim().equals("")) {
        Experience=Experience + ExpSch1T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }

if(ExpSch2T != null && !ExpSch2T.getText().trim().equals("")) {
        Experience=Experience + ", ";
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch2T != null && !ExpSch2T.getText().trim().equals("")) {
        Experience=Experience + ExpSch2T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch3T != null && !ExpSch3T.getText().trim().equals("")) {
        Experience=Experience + ", ";
        }
      else
        {
        Experience=Experience + "";
        }

if(ExpSch3T != null && !ExpSch3T.getText().trim().equals("")) {
        Experience=Experience + ExpSch3T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }
 if(ExpSch4T != null && !ExpSch4T.getText().trim().equals("")) {
        Experience=Experience + ", ";
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch4T != null && !ExpSch4T.getText().trim().equals("")) {
        Experience=Experience + ExpSch4T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch5T != null && !ExpSch5T.getText().trim().equals("")) {
        Experience=Experience + ", ";
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch5T != null && !ExpSch5T.getText().trim().equals("")) {
        Experience=Experience + ExpSch5T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }
 if(ExpSch6T != null && !ExpSch6T.getText().trim().equals("")) {
        Experience=Experience + ", ";
        }
      else
        {
        Experience=Experience + "";
        }
if(ExpSch6T != null && !ExpSch6T.getText().trim().equals("")) {
        Experience=Experience + ExpSch6T.getText().trim();
        }
      else
        {
        Experience=Experience + "";
        }
ExpDistT.setText(Experience.trim());

      String AddDuties="";
// Additional duties 1 through 6 are joined into AddDutiesT.
if(AddDuties1T != null && !AddDuties1T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties1T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }

      if(AddDuties2T != null && !AddDuties2T.getText().trim().equals("")) {
        AddDuties=AddDuties + ", ";
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties2T != null && !AddDuties2T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties2T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }
      if(AddDuties3T != null && !AddDuties3T.getText().trim().equals("")) {
        AddDuties=AddDuties + ", ";
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties3T != null && !AddDuties3T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties3T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties4T != null && !AddDuties4T.getText().trim().equals("")) {
        AddDuties=AddDuties + ", ";
        }
      else
        {
        AddDuties=AddDuties + "";
        }

if(AddDuties4T != null && !AddDuties4T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties4T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }
 if(AddDuties5T != null && !AddDuties5T.getText().trim().equals("")) {
        AddDuties=AddDuties + ", ";
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties5T != null && !AddDuties5T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties5T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties6T != null && !AddDuties6T.getText().trim().equals("")) {
        AddDuties=AddDuties + ", ";
        }
      else
        {
        AddDuties=AddDuties + "";
        }
if(AddDuties6T != null && !AddDuties6T.getText().trim().equals("")) {
        AddDuties=AddDuties + AddDuties6T.getText().trim();
        }
      else
        {
        AddDuties=AddDuties + "";
        }

AddDutiesT.setText(AddDuties.trim());

        String RollID="";
// Roll IDs 1 through 6 are joined into RollIDT, keeping field order and skipping blanks.
if(RollID1T != null && !RollID1T.getText().trim().equals("")) {
        RollID=RollID + RollID1T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }

      if(RollID2T != null && !RollID2T.getText().trim().equals("")) {
        RollID=RollID + ", ";
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID2T != null && !RollID2T.getText().trim().equals("")) {
        RollID=RollID + RollID2T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }
      if(RollID3T != null && !RollID3T.getText().trim().equals("")) {
        RollID=RollID + ", ";
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID3T != null && !RollID3T.getText().trim().equals("")) {
        RollID=RollID + RollID3T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID4T != null && !RollID4T.getText().trim().equals("")) {
        RollID=RollID + ", ";
        }
      else
        {
        RollID=RollID + "";
        }

if(RollID4T != null && !RollID4T.getText().trim().equals("")) {
        RollID=RollID + RollID4T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }
 if(RollID5T != null && !RollID5T.getText().trim().equals("")) {
        RollID=RollID + ", ";
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID5T != null && !RollID5T.getText().trim().equals("")) {
        RollID=RollID + RollID5T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID6T != null && !RollID6T.getText().trim().equals("")) {
        RollID=RollID + ", ";
        }
      else
        {
        RollID=RollID + "";
        }
if(RollID6T != null && !RollID6T.getText().trim().equals("")) {
        RollID=RollID + RollID6T.getText().trim();
        }
      else
        {
        RollID=RollID + "";
        }

RollIDT.setText(RollID.trim());

        String ServiceType="";
// Service types 1 through 6 are joined into ServiceTypeT.
if(ServiceType1T != null && !ServiceType1T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType1T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }

      if(ServiceType2T != null && !ServiceType2T.getText().trim().equals("")) {
        ServiceType=ServiceType + ", ";
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType2T != null && !ServiceType2T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType2T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }
      if(ServiceType3T != null && !ServiceType3T.getText().trim().equals("")) {
        ServiceType=ServiceType + ", ";
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType3T != null && !ServiceType3T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType3T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType4T != null && !ServiceType4T.getText().trim().equals("")) {
        ServiceType=ServiceType + ", ";
        }
      else
        {
        ServiceType=ServiceType + "";
        }

if(ServiceType4T != null && !ServiceType4T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType4T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }
 if(ServiceType5T != null && !ServiceType5T.getText().trim().equals("")) {
        ServiceType=ServiceType + ", ";
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType5T != null && !ServiceType5T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType5T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType6T != null && !ServiceType6T.getText().trim().equals("")) {
        ServiceType=ServiceType + ", ";
        }
      else
        {
        ServiceType=ServiceType + "";
        }
if(ServiceType6T != null && !ServiceType6T.getText().trim().equals("")) {
        ServiceType=ServiceType + ServiceType6T.getText().trim();
        }
      else
        {
        ServiceType=ServiceType + "";
        }

ServiceTypeT.setText(ServiceType.trim());
        String CertDesc="";

// The certificate description is copied into CreditT, not into CertDescT itself. A blank or null
// description clears CreditT.
if(CertDescT != null && !CertDescT.getText().trim().equals("")) {
        CertDesc=CertDesc + CertDescT.getText().trim();
        }
      else
        {
        CertDesc=CertDesc + "";
        }
CreditT.setText(CertDesc.trim());

  String Additional="";
// Additional training 1 through 12 are accumulated into a local string with the same separator
// rule.
if(AddTrain1T != null && !AddTrain1T.getText().trim().equals("")) {
        Additional=Additional + AddTrain1T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }

      if(AddTrain2T != null && !AddTrain2T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain2T != null && !AddTrain2T.getText().trim().equals("")) {
        Additional=Additional + AddTrain2T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
      if(AddTrain3T != null && !AddTrain3T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain3T != null && !AddTrain3T.getText().trim().equals("")) {
        Additional=Additional + AddTrain3T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain4T != null && !AddTrain4T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }

if(AddTrain4T != null && !AddTrain4T.getText().trim().equals("")) {
        Additional=Additional + AddTrain4T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
 if(AddTrain5T != null && !AddTrain5T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain5T != null && !AddTrain5T.getText().trim().equals("")) {
        Additional=Additional + AddTrain5T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain6T != null && !AddTrain6T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain6T != null && !AddTrain6T.getText().trim().equals("")) {
        Additional=Additional + AddTrain6T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain7T != null && !AddTrain7T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain7T != null && !AddTrain7T.getText().trim().equals("")) {
        Additional=Additional + AddTrain7T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain8T != null && !AddTrain8T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain8T != null && !AddTrain8T.getText().trim().equals("")) {
        Additional=Additional + AddTrain8T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain9T != null && !AddTrain9T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain9T != null && !AddTrain9T.getText().trim().equals("")) {
        Additional=Additional + AddTrain9T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain10T != null && !AddTrain10T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }

if(AddTrain10T != null && !AddTrain10T.getText().trim().equals("")) {
        Additional=Additional + AddTrain10T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
 if(AddTrain11T != null && !AddTrain11T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain11T != null && !AddTrain11T.getText().trim().equals("")) {
        Additional=Additional + AddTrain11T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain12T != null && !AddTrain12T.getText().trim().equals("")) {
        Additional=Additional + ", ";
        }
      else
        {
        Additional=Additional + "";
        }
if(AddTrain12T != null && !AddTrain12T.getText().trim().equals("")) {
        Additional=Additional + AddTrain12T.getText().trim();
        }
      else
        {
        Additional=Additional + "";
        }


        // highlight a filled-in end date
        if(EmpEndDateT != null && !EmpEndDateT.getText().equals(""))
        {
            // The check uses the untrimmed text, so an end date of only spaces still counts as
            // filled. Such a field is highlighted with Master's colour number 2 and triggers a
            // beep.
            EmpEndDateT.setBackground(myMaster.getDefaultColor(2));

            // The beep happens on every refresh that finds an end date, not just once per record.
            doBeep();
        }
     else
        EmpEndDateT.setBackground(Color.white); 
}

	//////////////////////////////////////////////////////////////////////////
	//End Of GLOBAL VARIABLES
	//////////////////////////////////////////////////////////////////////////

	// this inputs a comboBox object and a code (the value is really just
	// a code as just the first part of the combobox object is checked)
	// will set the combobox data selection index to the row containing
	// that code if such a code exists or to -1 if the code is not found.
	void updateCombosByValue(JComboBox comboboxC, String boxTypeS,
			String comboboxS) {
		try {
			if (comboboxS == null)
				comboboxS = "";
			comboboxS = comboboxS.trim();
			if (!comboboxS.equals("")) {
				String nextCodeS = "";
				int nextIndex = 0;
				int spcLocI = 0;
				// The do loop reads item 0 before checking the count; on an empty box getItemAt
				// returns null, which becomes "" and cannot match the trimmed, non-blank code.
				do {
					nextCodeS = (String) comboboxC.getItemAt(nextIndex);
					if (nextCodeS == null)
						nextCodeS = "";
					nextCodeS = nextCodeS.trim();
					nextCodeS = getComboBoxCode(nextCodeS);
					if (nextCodeS.equals(comboboxS)) {
						comboboxC.setSelectedIndex(nextIndex);
						return;
					}
					nextIndex++;
				} while (nextIndex < comboboxC.getItemCount());

				// hit bottom of file with NO entry found

				comboboxC.setSelectedIndex(-1); // force setting it to blank...

			}// end if blankcheck
			else {
				comboboxC.setSelectedIndex(-1);// blank combo box if blank code
				return;
			}// end else field sent in is blank

		}// end try
		catch (Exception boxEx) {
			System.out.println("boxEx is: " + boxEx);
			System.out.println("Unable to correctly set the " + boxTypeS
					+ " code for current employee in 'updateCombos'");
			comboboxC.setSelectedIndex(-1);
			return; // no error message but blank box anyway
		}// end catch

	}// end method updateCombosByValue

	// this inputs a comboBox object to set the data selection of
	// and a code type value used to display an error boxTypeS
	void updateCombos(JComboBox comboboxC, String boxTypeS) {
		try {
			String comboboxS = (String) comboboxC.getSelectedItem();
			if (comboboxS == null)
				comboboxS = "";
			comboboxS = comboboxS.trim();
			if (!comboboxS.equals("")) {
				int spaceLocI = comboboxS.indexOf(" ", 0);
				if (spaceLocI > -1) {
					String codeS = comboboxS.substring(0, spaceLocI);

					String nextCodeS = "";
					int nextIndex = 0;
					int spcLocI = 0;
					do {
						nextCodeS = (String) comboboxC.getItemAt(nextIndex);
						if (nextCodeS == null)
							nextCodeS = "";
						nextCodeS = nextCodeS.trim();
						nextCodeS = getComboBoxCode(nextCodeS);
						if (nextCodeS.equals(codeS)) {
							comboboxC.setSelectedIndex(nextIndex);
							return;
						}// end if value found in combo
						nextIndex++;
					} while (nextIndex < comboboxC.getItemCount());

					// hit bottom of file with NO entry found

					myDialog = new showDialog(getContentPane(),
							"Unable to correctly set the " + boxTypeS
									+ " code" + "\n" + "Contact PAMS", true);

					comboboxC.setSelectedIndex(-1); // force setting it to blank
					return;
				}// end if spaceLocI check
			}// end if blankcheck
			else {
				comboboxC.setSelectedIndex(-1);// blank combo box if blank code
				return;
			}// end else field sent in is blank

		}// end try
		catch (Exception boxEx) {
			System.out.println("boxEx is: " + boxEx);
			System.out.println("Unable to correctly set the " + boxTypeS
					+ " code for current employee in 'updateCombos'");
			comboboxC.setSelectedIndex(-1);
			return;// no error message but blank box anyway
		}// end catch

	}// end method updateCombos

	/**
	 * Extract a code from a PAMS type combo box
	 * 
	 * @param comboBoxValueS
	 *            a combo box item
	 * @return the code only from the combo box item
	 */
	public String getComboBoxCode(String comboBoxValueS) {
		try {
			if (comboBoxValueS == null)
				comboBoxValueS = "";
			comboBoxValueS = comboBoxValueS.trim();
			int spcLocI = comboBoxValueS.indexOf(" ", 0);
			if (spcLocI > -1) {
				comboBoxValueS = comboBoxValueS.substring(0, spcLocI);
				if (comboBoxValueS == null)
					comboBoxValueS = "";
				comboBoxValueS = comboBoxValueS.trim();
				return comboBoxValueS;
			} else
				return comboBoxValueS;

		} catch (Exception codesEx) {
			System.out.println("codesEx is: " + codesEx
					+ " - in 'getComboBoxCode'");
			System.out.println("returning blank");
			return "";// return blank if exception occurs

		}// end bigcatch
	}// end method getComboBoxCode

	@Override
	public boolean DBSave(EmpsubDB db) {
		// Saving needs a "W" somewhere in Permit; with an empty Permit every save is refused. The
		// year field is put back to mySchYrS on this and most other early returns, so a refused
		// save also undoes an edited year.
		if (Permit.indexOf("W") < 0) {
			myDialog = new showDialog(getContentPane(),
					"You are NOT permitted to change records", true);
			try {
				repaint();
			} catch (Exception refex2) {
			}
			yearT.setText(mySchYrS);
			return false;
		}

		// savingB stays true only while a save is in progress. Every validation exit below clears
		// it, but the permission exit above returns before it is set, and a successful save
		// returns with it still true.
		savingB = true;
		if (StaffIDT.getText().trim().equals("")) {
			myDialog = new showDialog(
					getContentPane(),
					"Staff ID can NOT be blank. Record NOT saved!\nTo AUTOMATICALLY assign an id,\nclick on the tab at the bottom of this screen\nlabeled 'Assign ID', or you can key in an id\nin the 'ID' box.");
			StaffIDT.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		//
		// make sure combobox choice does not equal blanks
		//
		String ethnicS = (String) EthnicC.getSelectedItem();
		if (ethnicS == null)
			ethnicS = "";
		ethnicS = ethnicS.trim();
		if (ethnicS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Ethnic code can NOT be blank. Record NOT saved!", true);
			EthnicC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		//
		// make sure employees date in does not equal blanks!

		String sdateS = EmpStartDateT.getText();
		if (sdateS == null)
			sdateS = "";
		sdateS = sdateS.trim();
		if (sdateS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Employee start date can NOT be blank. Record NOT saved!",
					true);
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		String edateS = EmpEndDateT.getText();
		if (edateS == null)
			edateS = "";
		edateS = edateS.trim();

		GregorianCalendar startdateC = null;
		GregorianCalendar enddateC = null;

		// dates are parsed as yyyy-mm-dd first, then as mm/dd/yyyy
		boolean allOkB = true;
		try {
			// The first attempt reads yyyy-mm-dd from fixed offsets: 2023-09-05 gives year 2023,
			// month index 8 (months are 0-based), day 5. A shorter or differently laid out string
			// throws and falls through to the mm/dd/yyyy attempt.
			startdateC = new GregorianCalendar(
					Integer.parseInt(sdateS.trim().substring(0, 4)),
					Integer.parseInt(sdateS.trim().substring(5, 7)) - 1,
					Integer.parseInt(sdateS.trim().substring(8)));
		} catch (Exception createstartcalEx) {
			try {
				// The second attempt reads mm/dd/yyyy: 09/05/2023 gives year 2023 from offset 6,
				// month index 8, day 5. If both attempts fail, allOkB goes false and the date
				// order check is skipped rather than blocking the save.
				startdateC = new GregorianCalendar(Integer.parseInt(sdateS
						.trim().substring(6)),
						Integer.parseInt(sdateS.trim().substring(0, 2)) - 1,
						Integer.parseInt(sdateS.trim().substring(3, 5)));
			} catch (Exception createstartcalEx2) {
				System.out
						.println("okbutton action, exception createstartcalEx2 is:  "
								+ createstartcalEx2);
				allOkB = false;

			}
		}

		try {
			// A blank end date fails both parses, so allOkB becomes false and a record with no
			// leave date still saves. Only when both dates parse is the order compared.
			enddateC = new GregorianCalendar(Integer.parseInt(edateS.trim()
					.substring(0, 4)), Integer.parseInt(edateS.trim()
					.substring(5, 7)) - 1, Integer.parseInt(edateS.trim()
					.substring(8)));
		} catch (Exception createEndcalEx) {
			try {
				enddateC = new GregorianCalendar(Integer.parseInt(edateS.trim()
						.substring(6)),
						Integer.parseInt(edateS.trim().substring(0, 2)) - 1,
						Integer.parseInt(edateS.trim().substring(3, 5)));
			} catch (Exception createEndcalEx2) {

				allOkB = false;

			}
		}

		try {

			// check for date leaving being greater than date starting

			if (allOkB) {
				// Equal start and end dates pass, because after() is strict; only a start later
				// than the end is rejected.
				if (startdateC.after(enddateC)) {
					myDialog = new showDialog(getContentPane(),
							"Your employee leave date MUST be later\n"
									+ "than the start date", true);

					allOkB = false;
					yearT.setText(mySchYrS);
					savingB = false;
					return false;

				}
			}

		}// end of try for comparing dates greater than
		catch (Exception chkleavedate) {
			System.out
					.println("exception chkatnddatechkleavedatesnex is:  "
							+ chkleavedate.toString());

		}// end of catch for comparing dates greater than

		// /////////////////////////////////////////////////////////////////////
		// check employee object function code
		// /////////////////////////////////////////////////////////////////////

		String objfunctcdS = "";
		Object tmpobjO = null;
		try {
			// The editor item is read instead of the selection, so a code typed into the editable
			// combo box counts even when it matches no list entry.
			tmpobjO = personalEmpObjFunctClassC.getEditor().getItem();
		} catch (Exception getobjfunctex) {
			System.out.println("exception getobjfunctex is:  "
					+ getobjfunctex);

		}
		if (tmpobjO == null)
			objfunctcdS = "";
		else
			objfunctcdS = tmpobjO.toString();

		if (objfunctcdS == null)
			objfunctcdS = "";
		objfunctcdS = objfunctcdS.trim();
		if (objfunctcdS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Object and Function code can NOT be blank.\n\n"
							+ "Record NOT saved!", true);
			savingB = false;
			return false;
		} else {

			// catch for objfunct code of more than 10 characters

			try {

				// Only the part before the first space is length checked, so a bare typed code
				// with no space is never held to the 10 character limit. A code of 10 characters
				// passes; 11 is refused.
				int spclocI = objfunctcdS.indexOf(" ", 0);
				if (spclocI > -1) {
					String tmpobjS = objfunctcdS.substring(0, spclocI);
					if (tmpobjS == null)
						tmpobjS = "";
					tmpobjS = tmpobjS.trim();
					// check length of the object function code
					if (tmpobjS.length() > 10) {
						myDialog = new showDialog(
								getContentPane(),
								"Object and Function code numeric value can not be greater than\n"
										+ "10 characters in length.\n\n"
										+ "Record NOT saved!  Please either\n"
										+ "select one from the list, or type in a code less than 11\n"
										+ "characters.", true);
						savingB = false;
						return false;
					}

				}// end if spclocI > -1
			}//end try to check objfunct length
			catch(Exception testobjfunc){
				
				testobjfunc.printStackTrace();
				System.out.println("in method 'DBSave', exception "
						+ "testobjfunc is:  " + testobjfunc.getMessage());
				
			}//end of catch for testobjfunc
		}// end if objfunctcdS blank test

		// //////////////////////////////////////////////////////

		myETHNICforUpdate = getComboBoxCode(ethnicS);
		if (myETHNICforUpdate == null)
			myETHNICforUpdate = "";
		myETHNICforUpdate = myETHNICforUpdate.trim();

		//
		// make sure combobox choice does not equal blanks
		//
		String genderS = (String) SexC.getSelectedItem();
		if (genderS == null)
			genderS = "";
		genderS = genderS.trim();
		if (genderS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Gender code can NOT be blank. Record NOT saved!", true);
			SexC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		myGENDERforUpdate = getComboBoxCode(genderS);
		if (myGENDERforUpdate == null)
			myGENDERforUpdate = "";
		myGENDERforUpdate = myGENDERforUpdate.trim();

		String currrecnumS = "";
		try {
			currrecnumS = RecNumT.getText();
		} catch (Exception getrecnumex) {
			System.out.println("exception getrecnumex is:  " + getrecnumex);

		}
		if (currrecnumS == null)
			currrecnumS = "";
		currrecnumS = currrecnumS.trim();
		// A duplicate SSN only produces a warning; the save goes on. The err name fields shown in
		// the dialog are the ones ValidateSSNS or ValidateStaffIds last filled in.
		boolean infileB = ValidateSSNS(SSNT.getText().trim(), currrecnumS);
		if (infileB) {
			myDialog = new showDialog(getContentPane(),
					"WARNING:\n\nThis SSN exists for:\n\n " + errlastnameS
							+ ", " + errfirstnameS + " " + errmidnameS, true);

		}
		mySSNSforUpdate = SSNT.getText();
		if (mySSNSforUpdate == null)
			mySSNSforUpdate = "";
		mySSNSforUpdate = mySSNSforUpdate.trim();

		// When the keyed staff id is already used, it is replaced by one generated from the SSN
		// with argument 6. If generation throws, the id field is set to blank, and a second clash
		// is only warned about, so the save can proceed with a blank or duplicate id.
		if (ValidateStaffIds(StaffIDT.getText().trim(), currrecnumS)) {
			String newid2S = "";
			try {
				new miscSidnoGenerator();
				newid2S = miscSidnoGenerator.calculateSidno(mySSNSforUpdate, 6);
				if (newid2S == null)
					newid2S = "";
				newid2S = newid2S.trim();
			}// end try
			catch (Exception gennewid2) {
				System.out.println("exception gennewid2 is:  " +

				gennewid2);
			}// end catch
			StaffIDT.setText(newid2S);
			// refresh screen
			StaffIDT.repaint();
			StaffIDT.revalidate();
			if (ValidateStaffIds(newid2S, currrecnumS)) {
				myDialog = new showDialog(getContentPane(),
						"WARNING:\n\nThis staffid exists for:\n\n" + errlastnameS
								+ ", " + errfirstnameS + " " + errmidnameS,
						true);

			}
		}// end check for valid staffid
		mySTAFFIDforUpdate = StaffIDT.getText();
		if (mySTAFFIDforUpdate == null)
			mySTAFFIDforUpdate = "";
		mySTAFFIDforUpdate = mySTAFFIDforUpdate.trim();

		String myClassS = "";
		try {
			myClassS = personalEmpClassC.getSelectedItem().toString();
		} catch (Exception getclassex) {
			myClassS = "";
		}

		if (myClassS == null)
			myClassS = "";
		myClassS = myClassS.trim();
		// Only the code before the first space is kept: "A1 Teacher" becomes "A1". A null
		// selection throws in the try above and becomes blank.
		if (myClassS.indexOf(" ", 0) >= 0)
			myClassS = myClassS.substring(0, myClassS.indexOf(" ", 0));
		if (myClassS == null)
			myClassS = "";
		myClassS = myClassS.trim();

		myEMPCLASSforUpdate = myClassS;
		if (myEMPCLASSforUpdate == null)
			myEMPCLASSforUpdate = "";
		myEMPCLASSforUpdate = myEMPCLASSforUpdate.trim();

		// The class combo box on the employee panel is kept in step with the code taken from the
		// personal info combo box. A failure here is only logged and does not stop the save.
		try {
			// reset screen class box as necessary
			EmpClassC.setSelectedItem(myEMPCLASSforUpdate);

		}// end try to reset class combo box
		catch (Exception setsaveClassEx) {
			System.out.println("exception setsaveClassEx is:  "
					+ setsaveClassEx);

		}// end catch to reset combo box
		String empcodeS = (String) EmpCodeC.getSelectedItem();
		if (empcodeS == null)
			empcodeS = "";
		empcodeS = empcodeS.trim();
		if (empcodeS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Employee code can NOT be blank. Record NOT saved!", true);

			EmpCodeC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		myEMPCODEforUpdate = getComboBoxCode(empcodeS);
		if (myEMPCODEforUpdate == null)
			myEMPCODEforUpdate = "";
		myEMPCODEforUpdate = myEMPCODEforUpdate.trim();

		String myNewEmpCodeS = getComboBoxCode(empcodeS);
		if (myNewEmpCodeS == null)
			myNewEmpCodeS = "";
		myNewEmpCodeS = myNewEmpCodeS.trim();

		String tssnS = SSNT.getText();
		if (tssnS == null)
			tssnS = "";
		tssnS = tssnS.trim();
		// The SSN must be exactly 9 characters after trimming; its content is not checked for
		// digits here. Every remaining field is copied only inside this branch, so a bad SSN stops
		// the save before any of them change.
		if (
		// reset only if valid social security
		( !tssnS.equals("") ) && ( tssnS.length() == 9 ) ){

			String mySchoolS = SchoolT.getText();
			if (mySchoolS == null)
				mySchoolS = "";
			mySchoolS = mySchoolS.trim();

			// A blank school is allowed only when the employee code is "S".
			if (mySchoolS.equals("") && !myNewEmpCodeS.equals("S")) {
				myDialog = new showDialog(getContentPane(),
						"School can NOT be blank for NON-subs.\n"
								+ "Record NOT saved!", true);

				SchoolT.requestFocus();
				yearT.setText(mySchYrS);
				savingB = false;
				return false;
			}

			// now that we are saving look to see if we need to
			// really reset some fields
			// district for sure so it is NOT blank
			myDISTforUpdate = DistrictT.getText();
			if (myDISTforUpdate == null) myDISTforUpdate = "";
			// A blank district is filled from schoolDistS, which starts as "000", and the field on
			// screen is updated too, so the user sees the value that is saved.
			if (myDISTforUpdate.trim().equals(""))
			{
				DistrictT.setText(schoolDistS);
				myDISTforUpdate = DistrictT.getText();
			}
			if (myDISTforUpdate == null)
				myDISTforUpdate = "";
			myDISTforUpdate = myDISTforUpdate.trim();

			// year of course should NEVER be blank...
			myYEARforUpdate = yearT.getText();
			if (myYEARforUpdate == null)
				myYEARforUpdate = "";
			// A blank year is refilled from mySchYrS; if that is also blank the year stays blank.
			if (myYEARforUpdate.trim().equals(""))
				{
				yearT.setText(mySchYrS);
				myYEARforUpdate = yearT.getText();
				}
			
			if (myYEARforUpdate == null)
				myYEARforUpdate = "";
			myYEARforUpdate = myYEARforUpdate.trim();

			// school can be blank in one instance - say substitute
			// employee...
			mySCHOOLforUpdate = SchoolT.getText();
			if (mySCHOOLforUpdate == null)
				mySCHOOLforUpdate = "";
			mySCHOOLforUpdate = mySCHOOLforUpdate.trim();

			String validS = (String) StaffValDocC.getSelectedItem();
			if (validS == null)
				validS = "";
			validS = validS.trim();
			myVALIDforUpdate = getComboBoxCode(validS);
			if (myVALIDforUpdate == null)
				myVALIDforUpdate = "";
			myVALIDforUpdate = myVALIDforUpdate.trim();

			String edlevS = (String) EdLevelC.getSelectedItem();
			if (edlevS == null)
				edlevS = "";
			edlevS = edlevS.trim();
			myHIEDLEVforUpdate = getComboBoxCode(edlevS);
			if (myHIEDLEVforUpdate == null)
				myHIEDLEVforUpdate = "";
			myHIEDLEVforUpdate = myHIEDLEVforUpdate.trim();

			String milstatS = (String) MilStatC.getSelectedItem();
			if (milstatS == null)
				milstatS = "";
			milstatS = milstatS.trim();
			myMILSTATforUpdate = getComboBoxCode(milstatS);
			if (myMILSTATforUpdate == null)
				myMILSTATforUpdate = "";
			myMILSTATforUpdate = myMILSTATforUpdate.trim();

			String maritalS = (String) MaritalC.getSelectedItem();
			if (maritalS == null)
				maritalS = "";
			maritalS = maritalS.trim();
			myMARITALforUpdate = getComboBoxCode(maritalS);
			if (myMARITALforUpdate == null)
				myMARITALforUpdate = "";
			myMARITALforUpdate = myMARITALforUpdate.trim();

			String intreqS = (String) InterviewRequestC.getSelectedItem();
			if (intreqS == null)
				intreqS = "";
			intreqS = intreqS.trim();
			myINTREQUESTforUpdate = getComboBoxCode(intreqS);
			if (myINTREQUESTforUpdate == null)
				myINTREQUESTforUpdate = "";
			myINTREQUESTforUpdate = myINTREQUESTforUpdate.trim();

			String intgrantS = (String) InterviewGrantedC.getSelectedItem();
			if (intgrantS == null)
				intgrantS = "";
			intgrantS = intgrantS.trim();
			myINTGRANTEDforUpdate = getComboBoxCode(intgrantS);
			if (myINTGRANTEDforUpdate == null)
				myINTGRANTEDforUpdate = "";
			myINTGRANTEDforUpdate = myINTGRANTEDforUpdate.trim();

			String leavecdS = (String) LeaveCodeC.getSelectedItem();
			if (leavecdS == null)
				leavecdS = "";
			leavecdS = leavecdS.trim();
			myLEAVECODEforUpdate = getComboBoxCode(leavecdS);
			if (myLEAVECODEforUpdate == null)
				myLEAVECODEforUpdate = "";
			myLEAVECODEforUpdate = myLEAVECODEforUpdate.trim();

			String leavereasonS = (String) LeaveReasonC.getSelectedItem();
			if (leavereasonS == null)
				leavereasonS = "";
			leavereasonS = leavereasonS.trim();
			myLEAVEREASONforUpdate = getComboBoxCode(leavereasonS);
			if (myLEAVEREASONforUpdate == null)
				myLEAVEREASONforUpdate = "";
			myLEAVEREASONforUpdate = myLEAVEREASONforUpdate.trim();

			// Each key is "row,column". The matching text component is overwritten with the table
			// cell at that spot, so table edits reach the text components before the caller saves.
			// A cell that is not a String makes the cast throw.
			Iterator it = null;
			// must save all education information from global storage vars
			it = educationTableMap.keySet().iterator();
			while (it.hasNext()) {
				String s = (String) it.next();
				StringTokenizer par = new StringTokenizer(s, ",");
				int tint1 = getRow(par.nextToken());
				int tint2 = getColumn(par.nextToken());
				JTextComponent jtc = (JTextComponent) educationTableMap.get(s);
				jtc.setText((String) EducationTable.getValueAt(tint1, tint2));
			}

		} else {
			myDialog = new showDialog(getContentPane(),
					"Please enter a valid 9 digit SSN.\n\nRecord NOT saved!\n",
					true);

			SSNT.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}
		try {
			repaint();
		} catch (Exception refex3) {
		}

		return true;
	}

    /**
     * Returns true only when a record is loaded, the permit string contains "W" and the user
     * answers Yes. No, Cancel and closing the dialog all refuse the delete.
     */
    public boolean DBDelete(EmpsubDB db){
    	if (!empsdb.recordLoaded()){return false;}
    	if(Permit.indexOf("W") < 0){
			myDialog = new showDialog(getContentPane(), "You are NOT permitted to delete records", true);
			return false;
		}

		int selectedValue = JOptionPane.showConfirmDialog(this,
            "Are you sure you want to delete this record for \'" + NameT.getText() + "\'?",
            "Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

		switch(selectedValue){
			case 0: return true;
			case 1: return false;
			case 2: return false;
			default: return false;
	    }
    }

	/**
	 * Resets every field to an empty state. School and district go back to the static defaults
	 * before initializeDistrictAndSchool runs. The education table is cleared last.
	 */
	public void DBClear(EmpsubDB db){
		System.out.println("in DBClear, about to clear objfunctT text and");
		System.out.println("personalEmpObjFunctClassC selected to -1");

		objfunctT.setText("");
		personalEmpObjFunctClassC.getEditor().setItem("");
		try{
			objfunctT.repaint();
			objfunctT.revalidate();
			personalEmpObjFunctClassC.repaint();
			personalEmpObjFunctClassC.revalidate();
		}catch(Exception repobjfunct1){
			System.out.println("exceptrepobjfunct1 is:  "+repobjfunct1);
		}
		titleLabelL.setText(" ");
		NameT.setText("");
		SpouseT.setText("");
		EthnicC.setSelectedIndex(-1);
		SexC.setSelectedIndex(-1);
		EdLevelC.setSelectedIndex(-1);
		EmpCodeC.setSelectedIndex(-1);
		MilStatC.setSelectedIndex(-1);
		MaritalC.setSelectedIndex(-1);
		InterviewRequestC.setSelectedIndex(-1);
		InterviewGrantedC.setSelectedIndex(-1);
		LeaveCodeC.setSelectedIndex(-1);
		LeaveReasonC.setSelectedIndex(-1);
		StaffValDocC.setSelectedIndex(-1);
		EmpClassC.setSelectedIndex(-1);
		personalEmpClassC.setSelectedIndex(-1);
		SchoolT.setText(schoolNumS);
		DistrictT.setText(schoolDistS);
		EmpEndDateT.setBackground(Color.white);
		initializeDistrictAndSchool();
		clearTable(EducationTable);
	}

	/**
	 * Selecting tab 6 asks for the comments password and sends the user back to tab 0 if it fails.
	 * Selecting tab 7 runs the staff ID generator. All other tabs only change dialogOpen, which is
	 * set when tab 0 is chosen.
	 */
	private void tabPane_stateChanged(ChangeEvent e){
		int pane=0;
		pane=tabPane.getSelectedIndex();
		if(pane==0){
			dialogOpen = true;
		}

		if(pane != 7 && pane != 6){  // and no other tab
			return;
		}

        switch(pane){
			case 6:	boolean passWordOKB = doCommentSecurity();
					if( !passWordOKB ){
						tabPane.setSelectedIndex(0);
					}
			break;
			case 7: try{doStaffIDGenerator();}
					catch(Exception ee){System.out.println(ee);}
			break;
		}
	}

	private void spitErrors(String error){
    	EmpSubErrorDialog.spitError("error", this);
	}

	private boolean continueProcessing(){
		if(exit) return true;
		else return false;
	}

	/**
	 * Shrinks each combo box by 4 pixels in height and gives text components a lowered bevel
	 * border. Other component types are left unchanged.
	 */
	private void formatComponents(Component[] comp){
		for(int ii=0; ii < comp.length; ii++){
			if(comp[ii] instanceof PAMSComboBox){
				PAMSComboBox pcb = (PAMSComboBox)comp[ii];
				pcb.setPreferredSize(new Dimension(pcb.getPreferredSize().width,
												   pcb.getPreferredSize().height - 4));
			}else if(comp[ii] instanceof JTextComponent){
				JTextComponent jtc = (JTextComponent)comp[ii];
				jtc.setBorder(new BevelBorder(BevelBorder.LOWERED));
			}
		}
	}

	private void doBeep(){
		System.out.println("\007");
	}

	private void picHolderB_actionPerformed(ActionEvent e){
		if(e.getSource() == picHolderB){
			JDialog d = new JDialog(myMaster.getMasterFrame(), "Chooser", true);
			Container c = d.getContentPane();
			c.add(picPathL);c.add(picPathT);
			picPathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			c.setLayout(new FlowLayout());
			c.setBackground(DialogColor);
			d.setBounds(400,475,400,75);
			d.setVisible(true);
		}
	}

	/**
	 * Reports whether an empsub row with this SSN exists in the current district (schoolDistS).
	 * Types 0 and 1 run the same query. Any other type, an empty SSN, a query exception or a null
	 * result returns false.
	 */
	public static boolean validSSN(String ssn, int type){
		ResultSet rs = null;
		if(MiscFunctions.isEmptyOrNull(ssn)) {return false;}
		ssn = ssn.trim();
		// escape quotes so the value cannot break out of the SQL literal
		String safeSsn = ssn.replace("\\", "\\\\").replace("'", "''");
		DataLink staticdl = null;
		try{
			staticdl = new DataLink(myMaster);
		}catch(Exception setstatdl){
			setstatdl.printStackTrace();
		}
		switch(type){
			case 0: try{
						rs = staticdl.executeQuery("SELECT recnum FROM empsub " +
												   "WHERE esssn = '" + safeSsn + "' " +
												   "and esdistct='" + schoolDistS + "' LIMIT 1", true);
					}catch(Exception e){
						System.out.println(e);
						return false;
					}
			break;//	get recnum where esssn = ssn
			case 1: try{
						rs = staticdl.executeQuery("SELECT recnum FROM empsub " +
												   "WHERE esssn = '" + safeSsn + "' " +
												   "and esdistct='" + schoolDistS + "' LIMIT 1", true);
					}catch(Exception e){
						System.out.println(e);
						return false;
					}
			break;
			default: return false;
	    }
		if(rs == null) {return false;}
		try{
			if(rs.next()) {return true;}
	        else {return false;}
		}catch(Exception e){
			System.out.println(e);
			return false;
		}
    }

	private void updatePic(){
		String path = picPathT.getText();
		if (!MiscFunctions.nullCheck(path)){
			picHolderB.setText("Photo");picHolderB.setIcon(null);return;
		}
		path = path.trim();
		String url = path.substring(0, 3);
		picI = new ImageIcon (url,"Photo");
		picHolderB.setText(null);picHolderB.setIcon(picI);
    }

	/**
	 * Builds the display name as "Last Suffix First Middle". Example: Smith, suffix "Jr.
	 * something", John, Lee gives "Smith Jr. John Lee". With no last name the name field is
	 * cleared and nothing else is added.
	 */
	private void doFormattedName(){
		String Name="";
		String Suffix="";
		String First="";
		String Middle="";
		// {LastName Suffix FirstName MiddleName}
		if(	(LNameT==null)	||
			(LNameT.getText().trim().equals(""))){
			NameT.setText(null);
			return;
		}
		Name+=LNameT.getText().trim();
		Name = Name.trim();
		if(	(SuffixC.getSelectedItem()==null)||
			(SuffixC.getSelectedIndex()==0)){
			Name+=" ";
		}else{
			Name+=" ";
		}
		// A record without a suffix leaves a blank selection, which counts as none too.
		if(	!MiscFunctions.nullCheck((String)SuffixC.getSelectedItem())||
			(SuffixC.getSelectedIndex()==0)){
			Name+="";
		}else{
			Suffix+=(String)SuffixC.getSelectedItem();
			Suffix = Suffix.trim();
			StringTokenizer st = new StringTokenizer(Suffix, " ");
			// Only the first word of the suffix entry is kept.
			Suffix = st.nextToken().toString();
			Name+=Suffix+" ";
		}
		if(	(FNameT==null)||
			(FNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			First=FNameT.getText().trim();
			Name+=First;
		}
		if(	(MidNameT==null)||
			(MidNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			Name+=" ";
			Middle=MidNameT.getText().trim();
		}

		if(	(MidNameT==null)||
			(MidNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			Name+=Middle;
		}
		NameT.setText(Name.trim());
		setNameText();

	}

	/**
	 * Mirrors the name into the title label. An empty name shows a single space.
	 */
	private void setNameText(){
		String s=NameT.getText();
		if(!MiscFunctions.nullCheck(s)){
			titleLabelL.setText(" ");
		}
		else{
			titleLabelL.setText(s);
		}
	}

	/**
	 * Builds the spouse line as "Title Last Suffix First", keeping only the first word of the
	 * title and suffix entries. Index 0 or a blank selection in either box means none. Example:
	 * "Mr", "Doe", "Sr", "Jim" gives "Mr Doe Sr Jim".
	 */
	private void doFormattedSpouseName(){
		String Spouse="";
		String Title="";
		String Suffix="";
		if(	MiscFunctions.nullCheck((String)SpouseTitleC.getSelectedItem())&&
			(SpouseTitleC.getSelectedIndex()!=0)){
			Title+=(String)SpouseTitleC.getSelectedItem();
			Title = Title.trim();
			StringTokenizer st = new StringTokenizer(Title, " ");
			Title = st.nextToken().toString();
			Spouse+=Title+" ";
		}
		if(	(SpLastT!=null)&&
			(!SpLastT.getText().trim().equals(""))){
			Spouse+=SpLastT.getText().trim();
		}
		if(	MiscFunctions.nullCheck((String)SpouseGenC.getSelectedItem())&&
			(SpouseGenC.getSelectedIndex()!=0)){
			Suffix+=(String)SpouseGenC.getSelectedItem();
			Suffix = Suffix.trim();
			StringTokenizer st = new StringTokenizer(Suffix, " ");
			Suffix = st.nextToken().toString();
			// Avoids a leading space when neither a title nor a last name came before the suffix.
			if(Spouse.length()>0){
				Spouse+=" "+Suffix;
			}else{
				Spouse=Suffix;
			}
		}
		if(	(SpFirstT!=null)&&
			(!SpFirstT.getText().trim().equals(""))){
			Spouse+=" "+SpFirstT.getText().trim();
		}
		SpouseT.setText(Spouse.trim());
	}

	/**
	 * Only the education table is handled; any other table passed in is ignored. Each cell failure
	 * is logged and skipped, so one bad cell does not stop the rest being blanked.
	 */
	private void clearTable(JTable j){
		if(j != EducationTable) return;
		try{
			for(int ii=0; ii < EducationTable.getRowCount(); ii++){
				for(int jj=0; jj < EducationTable.getColumnCount(); jj++){
					try{EducationTable.setValueAt("", ii, jj);}catch(Exception e){System.out.println(e);}
				}
			}
			try{EducationTable.repaint();
				int edColI = EducationTable.getEditingColumn();
				int edRowI = EducationTable.getEditingRow();
				// An open editor would keep its old text and write it back once editing ends.
				// Cancelling it keeps the cleared state.
				if(edRowI > -1 && edColI > -1){
					TableCellEditor celEd = EducationTable.getCellEditor(edRowI, edColI);
					celEd.cancelCellEditing();
				}
			}catch(Exception clrRefEx){
				System.out.println("Exception clrRefEx is: " + clrRefEx + " - Unable to " +
								   "repaint the education table after clearing it");
			}
		}catch(Exception clrTblEx){
			System.out.println("Exception clrTblEx is: " + clrTblEx + " - in \'clearTable\'");
			System.out.println("Unable to clear the education table");
		}
	}

	/**
	 * Copies an edited education cell back into its bound text field, trimmed to the column's
	 * width. Only runs while a record is loaded, because the bound fields have nothing to write to
	 * otherwise.
	 */
	private void EducationTable_tableChanged(TableModelEvent e){
		if(!empsdb.recordLoaded()) return;	// if no record is loaded, just go back and wait.
		// Writing the trimmed value back into the model below fires this listener again. The flag
		// makes that second event return at once and clears itself, so one edit triggers exactly
		// one pass.
		if(eduJustSetBool){
			eduJustSetBool = false;
			return;
        }
		int r=0;
		int c=0;
		// Holds the maximum length per column, indexed by column number. "date" columns are not
		// trimmed. This list must keep one entry per table column, or elementAt(c) throws and the
		// edit is only logged.
		Vector elemsizesV = new Vector(1, 1);
		elemsizesV.addElement("20");
		elemsizesV.addElement("15");
		elemsizesV.addElement("35");
		elemsizesV.addElement("35");
		elemsizesV.addElement("35");
		elemsizesV.addElement("25");
		elemsizesV.addElement("date");
		elemsizesV.addElement("20");
		elemsizesV.addElement("date");
		elemsizesV.addElement("12");
		try{
			r = e.getFirstRow();
			c = e.getColumn();
			Iterator it = null;
			// Keys have the form "row=N,column=M". Each key is split on the comma and then on "="
			// to find the text field behind the changed cell.
			it = educationTableMap.keySet().iterator();		// get all keys
			while(it.hasNext()){
				String s = (String)it.next();
				StringTokenizer par = new StringTokenizer(s, ",");
				int tint1 = getRow( par.nextToken() );
				int tint2 = getColumn( par.nextToken() );
				if(tint1 == r && tint2 == c){	// found which cell changed
					JTextComponent jtc = (JTextComponent)educationTableMap.get(s);
					String sizeS = elemsizesV.elementAt(c).toString();
					if(sizeS == null){sizeS = "";}
					sizeS = sizeS.trim();
					String valueS = (String)EducationTable.getValueAt(r, c);
					if(valueS == null){valueS = "";}
					if(!sizeS.equals("date")){
						// Example: a 40-character value in column 2 (limit 35) is cut to its first
						// 35 characters before it is shown and stored.
						if( valueS.length() > Integer.parseInt(sizeS) )
							valueS = valueS.substring(0, Integer.parseInt(sizeS));
					}
					jtc.setText(valueS);						// display new value
					// Set before the model write so the event that write raises is ignored.
					eduJustSetBool = true;
					EducationTable.getModel().setValueAt(valueS, r, c);	// replace old value
					break;
				}
			}
		}catch(Exception ee){
			ee.printStackTrace();
			System.out.println(ee);
		}
	}

	/**
	 * Takes one half of a position key such as "row=3" and returns the number after "=". Throws if
	 * there is no "=" or the text after it is not an integer.
	 */
	private int getRow(String s){
		StringTokenizer st = new StringTokenizer(s, "=");
		st.nextToken();
		Integer i = new Integer(st.nextToken());
		return i.intValue();
	}

	private int getColumn(String s){
		StringTokenizer st = new StringTokenizer(s, "=");
		st.nextToken();
		Integer i = new Integer(st.nextToken());
		return i.intValue();
	}

	/**
	 * Used for education table fields: binds the field to a database column, adds a key check with
	 * no limits (-1, -1) and records its cell position. The position string must follow the
	 * "row=N,column=M" form that getRow, getColumn and updateEducationTable parse.
	 */
	private void register(JTextComponent jtc, String fieldName, String position){
		empsdb.addRelation(jtc, fieldName);
		kw.addKeyCheck(jtc, -1, -1);
		educationTableMap.put(position, jtc);
	}

	private void register(JTextComponent jtc, String fieldName, int keyVal1, int keyVal2){
		empsdb.addRelation(jtc, fieldName);
		kw.addKeyCheck(jtc, keyVal1, keyVal2);
	}

	/**
	 * Rebuilds every cell from the registered text fields. Cells with no registered field are left
	 * blank by the clearTable call that runs first.
	 */
	private void updateEducationTable(){
		// display all the information in the map to the user, row by row
		//   and column by column
		try{
			clearTable(EducationTable);
			String colHeaderS = "";
			String formattedDateS = "";
			String tempDateS = "";
			for(int ii=0; ii < EducationTable.getRowCount(); ii++){
				for(int jj=0; jj < EducationTable.getColumnCount(); jj++){
					String row = "row=" + ii;
					String column = "column=" + jj;
					String cell = row + "," + column;
					String text = "";
					Iterator it = null;
					it = educationTableMap.keySet().iterator();
					while(it.hasNext()){
						String location = (String)it.next();
						if(!cell.equals(location)){continue;}
						JTextComponent jtc = (JTextComponent)educationTableMap.get(cell);
						text = jtc.getText();
						try{colHeaderS = EducationTable.getColumnName(jj);}
						catch(Exception headEx){colHeaderS = "";}
						if(colHeaderS == null){colHeaderS = "";}
						colHeaderS = colHeaderS.trim();
						// Dates in these two columns go through FormatDate and makeDate before
						// display. Any parse failure shows an empty cell rather than raw text.
						if(colHeaderS.equals("ComDate") || colHeaderS.equals("ConfDate")){
							if(text == null){text = "";}
							try{
								FormatDate formatDate = new FormatDate(text);
								formattedDateS = formatDate.returnFormattedDate;
								text = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							}catch(Exception dateEx){
								text = "";
							}
						}
						// Blank or null text is written as an empty string, so a cell never shows
						// null.
						if(!MiscFunctions.nullCheck(text)){
							EducationTable.setValueAt("", ii, jj);
							break;
						}
						EducationTable.setValueAt(text, ii, jj);
						break;
					} // end while
				} // end for jj;
			} // end for ii
		}catch(Exception e){System.out.println(e);}
	}

	private void doIDSystemColumn(TableColumn column){
		Vector vec = new Vector(1, 1);
	}

	/**
	 * Fills the column's combo editor from the institution codes map. getInstitutionCodes must run
	 * first, or the list is empty.
	 */
	private void doInstitutionCodeColumn(TableColumn column){
		Vector vec = new Vector(1, 1);
		EducationTableBox jcb = null;
		vec = MiscFunctions.codeReaderParser(institutionCodes);
		jcb = new EducationTableBox();
		jcb.setPreferredSize(new Dimension(20, 20));
		jcb.setMaximumSize(new Dimension(30,20));
		String[] aArr = Functions.vectorToArray(vec);
		for(int i = 0; i < aArr.length; i++){
			jcb.addItem(aArr[i]);
		}
		column.setCellEditor(new DefaultCellEditor(jcb));
	}

	private void getInstitutionCodes(){
		institutionCodes.put("01", new String[]{"01 University of Florida"});
		institutionCodes.put("02", new String[]{"02 The Florida State University"});
		institutionCodes.put("03", new String[]{"03 Northwestern State University"});

		if(institutionCodes == null || institutionCodes.isEmpty()){
			System.out.println("The institution codes were not found in the manual");
		}
	}

	/**
	 * Hiding does not repaint; showing repaints each component so it appears at once.
	 */
	public void setCommentPanelVisible(boolean visible){
		Component[] comp = commentPanel.getComponents();
		for(int ii=0; ii < comp.length; ii++){
			if(visible){
				comp[ii].setVisible(true);
				comp[ii].repaint();
			}else{
				comp[ii].setVisible(false);
			}
		}
	}

	/**
	 * Returns true only if the modal password dialog closes with passwordOK set. Any exception
	 * shows a message and returns false, so the comments tab stays locked.
	 */
	private boolean doCommentSecurity(){
		boolean testPassB = false;
		try{
			try{
				empsubPasswordDialog myPassD = new empsubPasswordDialog(this, "Comments Password", true);
				myPassD.setVisible(true);
				testPassB = myPassD.passwordOK;
			}catch(Exception passEx){
				myDialog = new showDialog(getContentPane(), "Unable to process the class named 'empsubPasswordDialog'\n" +
									  "You will not be able to enter the comments page!!!\n" +
									  "Contact PAMS",true);
				System.out.println("Exception passEx is: " + passEx + " - in \'doCommentSecurity\'");
				System.out.println("Returning false to not allow users to enter comments");
			}
		}catch(Exception passAllEx){
			myDialog = new showDialog(getContentPane(), "Unable to process the class named 'empsubPasswordDialog'\n" +
								  "You will not be able to enter the comments page!!!\n" +
								  "Contact PAMS - catch all exception",true);
			System.out.println("Exception passAllEx is: " + passAllEx + " - in \'doCommentSecurity\'");
			System.out.println("Returning false to not allow users to enter comments");
		}
		return testPassB;
	}

    /**
	 * Used to set up the staff ID from the ssn, or to assign a new one.
	 */
	private void doStaffIDGenerator() {
		String tmpssnS = "";
		tmpssnS = SSNT.getText();
		if(tmpssnS == null) {tmpssnS = "";}
		tmpssnS = tmpssnS.trim();
		if(!tmpssnS.equals("")) {
			String tmpsixS = "";
			try {
				// The six-digit ID is taken from the SSN only when the SSN has exactly nine
				// characters and the district name is not "MS" in either case. Otherwise control
				// falls through to the EmpSubIDAssigner path below.
				if((tmpssnS.length() == 9) && !distnameS.equals("MS") && !distnameS.equals("ms")) {
					// The last six characters become the staff ID. For example, "123456789" gives
					// "456789".
					tmpsixS = tmpssnS.substring(3, 9);
					StaffIDT.setText(tmpsixS);
					tabPane.setSelectedIndex(0);
					String currrecnumS = "";
					try {currrecnumS = RecNumT.getText();} catch (Exception getrecnumex3) {System.out.println("exception getrecnumex3 is:  " + getrecnumex3);}
					if(currrecnumS == null) {currrecnumS = "";}
					currrecnumS = currrecnumS.trim();
					// When the check passes for the SSN-derived ID, a generated ID replaces it. If
					// the generated ID also passes the check, the warning names the employee
					// recorded in the err*S fields.
					if(ValidateStaffIds(StaffIDT.getText().trim(), currrecnumS)) {
						String newid2S = "";
						try {
							//try to setup a unique id for the employee
							miscSidnoGenerator isg = new miscSidnoGenerator();
							// If generation throws, newid2S stays "" and the staff ID field is
							// cleared.
							newid2S = miscSidnoGenerator.calculateSidno(tmpssnS, 6);
							if( newid2S == null) {newid2S = "";}
							newid2S = newid2S.trim();
						} catch (Exception gennewid2) {System.out.println("exception gennewid2 is:  " + gennewid2);}
						StaffIDT.setText(newid2S);
						StaffIDT.repaint();
						StaffIDT.revalidate();
						if(ValidateStaffIds(newid2S, currrecnumS)) {
							myDialog = new showDialog(getContentPane(), "WARNING:\n\nThis staffid exists for:\n\n" + errlastnameS + ", " + errfirstnameS + " " + errmidnameS, true);
						}
					}
					// This keeps the trimmed ID that was finally shown. The early return means the
					// assigner dialog below is never reached on the SSN path.
					mySTAFFIDforUpdate = StaffIDT.getText();
					if(mySTAFFIDforUpdate == null) {mySTAFFIDforUpdate = "";}
					mySTAFFIDforUpdate = mySTAFFIDforUpdate.trim();			
					return;
				}
			} catch (Exception setupssnidEx) {System.out.println("exception setupssnidEx is:  " + setupssnidEx);}
		}
		//get a new EmpSub ID
		EmpSubIDAssigner sid = new EmpSubIDAssigner(myMaster, schoolNumS);
		String id = sid.getStaffID();
		String txt = StaffIDT.getText();
		// This confirmation appears only when the field already holds an ID. Answering No or
		// Cancel leaves that ID unchanged.
		if(MiscFunctions.nullCheck(txt)) {
			System.out.println("\007");
			int val = JOptionPane.showConfirmDialog(this, 
									"WARNING:  This employee already has ID#: '"
									+txt+"'."
									+ "  PROCEED?", 
									"WARNING:", 
									JOptionPane.YES_NO_CANCEL_OPTION, 
									JOptionPane.WARNING_MESSAGE);
			switch(val) {
			case(JOptionPane.NO_OPTION):
				tabPane.setSelectedIndex(0);
				return;
			case(JOptionPane.CANCEL_OPTION):
				tabPane.setSelectedIndex(0);
				return;

			}
		}
		// An empty or null ID from the assigner is reported through the master error list, and the
		// field is not touched.
		if(!MiscFunctions.nullCheck(id)) {
			Master myMaster = this.myMaster;
			myMaster.addError("The id returned empty or null.");
			myMaster.SpitErrors();
			tabPane.setSelectedIndex(0);
			return;
		}
		int selectedValue = JOptionPane.showConfirmDialog(this, "Accept ID#:  '"+id+"' ?", "ID Number", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		switch (selectedValue) {
		// The field is overwritten only on Yes. Closing the dialog, No or Cancel all leave the
		// previous text.
		case (JOptionPane.YES_OPTION) :	StaffIDT.setText(id); break;
		case (JOptionPane.NO_OPTION) : tabPane.setSelectedIndex(0); break;
		case (JOptionPane.CANCEL_OPTION) : tabPane.setSelectedIndex(0); break;
		}
		tabPane.setSelectedIndex(0);
	}

	//handles the date selector for the education table
	public void columnSelectionChanged(ListSelectionEvent e) {
		try {
			// The flag is set before the early-return test and cleared only when a date is
			// processed. While it stays true, valueChanged ignores its events, so a single click
			// does not open the date selector twice.
			calledCSC = true;
			boolean valueAdjustingB = e.getValueIsAdjusting();
			int myCol = EducationTable.getSelectedColumn();
			int myRow = EducationTable.getSelectedRow();
			// Events that are still adjusting, or that have no selected row or column, are
			// ignored.
			if((valueAdjustingB) ||(myRow < 0)||(myCol < 0)) {return;}
			calledCSC = false;
			processDates(myRow, myCol, EducationTable);
		} catch (Exception ee) {
				System.out.println(ee);
				System.out.println("Exception in 'columnSelectionChanged'");
		}		
	}

	//handles the date selector for the education table
	public void valueChanged(ListSelectionEvent e) {
		try {
			boolean valueAdjustingB = e.getValueIsAdjusting();
			int myCol = EducationTable.getSelectedColumn();
			int myRow = EducationTable.getSelectedRow();
			// This skips the event if columnSelectionChanged has left the flag set, as well as on
			// adjusting events and on an empty selection.
			if((calledCSC) ||(valueAdjustingB) ||(myRow < 0)||(myCol < 0)) {return;}
			processDates(myRow, myCol, EducationTable);
		} catch (Exception ee) {
				System.out.println(e);
				System.out.println("Exception in 'valueChanged'");
		}		
	}

	//the method that displays the date selected
	public void processDates(int myRow, int myCol, JTable myJTable) {
		//handles the date selector for the date columns of the education table
		try {
			// Only the education table is handled. Calls for any other table return without
			// change.
			if(myJTable != EducationTable) {return;}
			String colHeaderS = myJTable.getColumnName(myCol);
			if(colHeaderS == null) {return;}
			colHeaderS = colHeaderS.trim();
			// Only the ComDate and ConfDate columns open the selector. Other columns are left
			// untouched.
			if (((colHeaderS.equals("ComDate"))||(colHeaderS.equals("ConfDate"))) && (myRow >= 0)){
				String myDateS = EducationTable.getValueAt(myRow, myCol).toString();
				if(myDateS == null) {myDateS = "";}
				String tempDateS = "";
				newDate = new GetADate(myDateS, "Enter " + colHeaderS);
				// The selector is switched to non-modal after it is created, and its input is then
				// read back directly.
				newDate.setGetadateModal(false);
				tempDateS = newDate.UsersInputDate;
				if(tempDateS == null ){tempDateS = "";}
				FormatDate formatDate = new FormatDate(tempDateS);
				String formattedDateS = formatDate.returnFormattedDate;
				// The chosen date is reformatted with "/" as the separator before it is written
				// back into the same cell.
				tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
				EducationTable.setValueAt(tempDateS, myRow, myCol);
			}
		} catch (Exception procDatesEx) {
			System.out.println("procDatesEx is: " + procDatesEx + " - in 'processDates'");
			System.out.println("Unable to show date selector GetADate");
		}
	}

	int getEduColNumByHeadName(String headerS) {
		/**
		 * a method to return the column number for the desired
		 * header in the EducationTable JTable of the Education tab on this screen.
		 */
		try {
			if(headerS == null) {headerS = "";}
			headerS = headerS.trim();
			// A null or blank header returns -1. So does a header that matches no column, or a
			// table with no columns.
			if(!headerS.equals("")) {
				try {
					if(EducationTable.getColumnCount() > 0) {
						for(int nextCol = 0; nextCol < EducationTable.getColumnCount(); nextCol++) {
							String nextHeaderS = EducationTable.getColumnName(nextCol);
							if(nextHeaderS == null) {nextHeaderS = "";}
							nextHeaderS = nextHeaderS.trim();
							// Headers are compared after trimming, so surrounding spaces in a
							// column name do not prevent a match.
							if(nextHeaderS.equals(headerS)) {return nextCol;}
						}
						System.out.println("No matching column was found in method 'getEduColNumByHeadName' of 'EmpSub', returning -1 for header: " + headerS);
						return -1;
					} else {return -1;}						
				} catch (Exception ee) {System.out.println("Unable to process the HeaderTable in method 'getEduColNumByHeadName' of 'EmpSub', returning -1:\n exception is: \n" + ee);System.out.println("Was looking for column header: " + headerS); return -1;}
			} else {return -1;}
		} catch (Exception ee) {System.out.println("Unable to get the column number in method 'getEduColNumByHeadName' of 'EmpSub', returning -1:\n exception is: \n" + ee);System.out.println("Was looking for column header: " + headerS); return -1;}
	}

	//to set the size of the columns in the EducationTable
	public void setColumnSizes(JTable myTable) {
		try {
			if(myTable == EducationTable) {
				javax.swing.table.TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;
				int numCols = myTable.getModel().getColumnCount();
				// Auto-fit runs first, and the fixed widths below then override it for each
				// column.
				myTable.sizeColumnsToFit(0);
				for ( int ii = 0; ii < numCols; ii++) {
					column = myTable.getColumnModel().getColumn(ii);
					if(column == null) {return;}
					// Each header lookup returns -1 when it fails. A model index is never
					// negative, so a column whose header is missing falls through to the default
					// widths.
					if(!((column.getModelIndex() == getEduColNumByHeadName("Institution"))||(column.getModelIndex() == getEduColNumByHeadName("Degree")))) {
						// ID No gets a preferred width of 125, with a maximum of 150.
						if(column.getModelIndex() == getEduColNumByHeadName("ID No")){
							column.setMinWidth(0);
							column.setMaxWidth(150);			
							column.setPreferredWidth(125);
							column.setWidth(125);
						} else if(!((column.getModelIndex() == getEduColNumByHeadName("ID Sys"))||(column.getModelIndex() == getEduColNumByHeadName("SpecLev"))||(column.getModelIndex() == getEduColNumByHeadName("2nd Area")))) {
							if(!((column.getModelIndex() == getEduColNumByHeadName("ComDate"))||(column.getModelIndex() == getEduColNumByHeadName("ConfDate")))) {
								if(column.getModelIndex() == getEduColNumByHeadName("Cert No.")){
									column.setMinWidth(0);
									column.setMaxWidth(100);			
									column.setPreferredWidth(100);
									column.setWidth(100);
								} else {
									column.setMinWidth(0);
									column.setMaxWidth(300);			
									column.setPreferredWidth(100);
									column.setWidth(100);
								}
							} else {
								// The date columns get 75 preferred, 90 maximum.
								column.setMinWidth(0);
								column.setMaxWidth(90);			
								column.setPreferredWidth(75);
								column.setWidth(75);
							}
						} else {
							column.setMinWidth(0);
							column.setMaxWidth(300);			
							column.setPreferredWidth(275);
							column.setWidth(275);
						}
					} else {
						// Institution and Degree get 175 preferred, 200 maximum.
						column.setMinWidth(0);
						column.setMaxWidth(200);			
						column.setPreferredWidth(175);
						column.setWidth(175);
					}
				}
			}
		} catch (Exception e) { 
			System.out.println ("Exception :'" + e + "'."); 
		}
	}

	//required by interfaces implimented
	public void tableChanged(TableModelEvent e) {}

	public void columnRemoved(TableColumnModelEvent e) {}

	public void columnMoved(TableColumnModelEvent e) {}

	public void columnMarginChanged(ChangeEvent e) {}

	public void columnAdded(TableColumnModelEvent e) {}

	public void setScreenSize() {
		screenHeight = (int)toolKitTK.getScreenSize().getHeight();
		screenWidth = (int)toolKitTK.getScreenSize().getWidth();
		// About one twenty-fifth of the screen height is left free. For example, a height of 1000
		// gives 1000 - 40 = 960.
		screenHeight = (screenHeight - (screenHeight / 25)); 
		setSize(screenWidth, screenHeight);	
	}

	//builds a vector of the class codes held in the class combo
	void createVectorClassCodes(PAMSComboBox classComboC) {
		empClassCodesV = new Vector(1, 1);
		try {
			int numCodesI = classComboC.getItemCount();
			int nextCodeI = 0;
			String fullCodeS = "";
			// The do/while runs once even when the combo is empty. In that case getItemAt(0)
			// returns null, which is skipped, so the vector stays empty.
			do {
				fullCodeS = (String)classComboC.getItemAt(nextCodeI);
				if(fullCodeS != null) { 
					empClassCodesV.addElement(fullCodeS);
				}
			} while (++ nextCodeI < numCodesI);
		} catch (Exception ex1) {System.out.println("unable to create vector of class codes");}
	}

	//registers the focus listener on the combo's editor and, under Metal, on its arrow button
	public static void registerComboFocusListener(JComboBox box, FocusListener listener) {
	  // The editor always gets the listener.
	  Component editor = box.getEditor().getEditorComponent();
	  editor.addFocusListener(listener);
	  LookAndFeel currentLAF = null;
	  if((currentLAF = UIManager.getLookAndFeel()) != null) {
	    // Under Metal, only the arrow button gets the listener and the method returns, so the
	    // combo box itself is not registered. Under other looks the box gets it instead. If there
	    // is no look and feel set, only the editor has the listener.
	    if((currentLAF.getID()).equals("Metal")) {
	      Component[] comboComponents = box.getComponents();
	      for(int i=0; i<comboComponents.length; i++) {
	        if(comboComponents[i] instanceof MetalComboBoxButton) {
	          comboComponents[i].addFocusListener(listener);
	          return;
	        }
	      }
	    }
	    box.addFocusListener(listener);
	  }
	}

	//returns the valid class codes for the combo
	Vector getClasses() {
		Vector classesV = new Vector(1, 1);
		try {
			TreeMap classesTM = new TreeMap();
			// Only the first element of each code entry is kept. Blank entries are dropped.
			classesTM = myMaster.getCodeReader().getCodes(myMaster.getCodeReader().getDBCode("esempclass"), true);
			if(classesTM == null) {System.out.println("emp_class returned from manual is null"); return classesV;}
			Iterator it = classesTM.keySet().iterator();
			while(it.hasNext()) {
				Object obj = new Object();
				obj = it.next();
				String[] tstr1 = (String[])classesTM.get(obj);
				String tmp = tstr1[0];
				if(tmp == null) {tmp = "";}
				tmp = tmp.trim();
				if(!tmp.equals("")) {
					classesV.addElement(tmp);
				}
			}
			if(classesV == null) {classesV = new Vector(1, 1);}
		} catch (Exception ex) { 
			myDialog = new showDialog(getContentPane(), "Unable to get class codes from manual", true);
			System.out.println("Exception is: " + ex + " - unable to get classesTM in 'getClasses'");
		}
		return classesV;
	}

	//returns the valid object_funct_class codes for the combo
	Vector getObjFunctClass() {
		Vector classesV = new Vector(1, 1);
		try {
			manualReader createCombo = new manualReader();
			classesV = createCombo.getVector("obj_funct_class");
			// A null result is replaced with an empty vector after the user is told, so callers
			// never receive null.
			if(classesV == null) {
				myDialog = new showDialog(getContentPane(), "NULL - Unable to get object and function\nclass codes from manual", true);
				classesV = new Vector(1, 1);			
			}
		} catch (Exception ex) { 
			myDialog = new showDialog(getContentPane(), "Unable to get object and function\nclass codes from manual", true);
			System.out.println("Exception is: " + ex + " - unable to get object and function class in 'getObjFunctClass()'");
		}
		return classesV;
	}

	//this is to read the valid emptype Codes from the manual file
	void reademptypeCodes() {
		try {
			emptypesV = new Vector(1, 1);
			String absenceIndexS = "emp_code";
			if(schoolDistS == null) {schoolDistS = "";}
			schoolDistS = schoolDistS.trim();
			// A non-blank district selects a district-specific key. For example, "042" gives
			// "emp_code_042".
			if(!schoolDistS.equals("")) {
				absenceIndexS = absenceIndexS + "_" + schoolDistS;
			}
			manualReader createCombo = new manualReader();			
			emptypesV = createCombo.getVector(absenceIndexS);
			// A list with fewer than two entries counts as unusable. Both the district key and the
			// plain "emp_code" key are tried before an empty vector is left in place.
			if(emptypesV == null || emptypesV.size() < 2) {
				emptypesV = new Vector(1, 1);
				try {
					emptypesV = createCombo.getVector("emp_code");
				} catch (Exception getdefaultemptypeex) {System.out.println("getdefaultemptypeex is:  " + getdefaultemptypeex); emptypesV = new Vector(1, 1);}
				if(emptypesV == null || emptypesV.size() < 2) {
					myDialog = new showDialog(getContentPane(), "NULL - Unable to get employee type\n codes from manual", true);
					emptypesV = new Vector(1, 1);
				}
			}	
		} catch (Exception emptypeex) {
			System.out.println("in method 'reademptypeCodes()' exception 'emptypeex' is: " + emptypeex + " - unable to get esempcode types from manual");
			myDialog = new showDialog(getContentPane(), "ERROR - Unable to get employee type\n codes from manual", true);
			emptypesV = new Vector(1, 1);
		}
	}

	//to show the district/school
	void getschdist() {
		try {
			ssdistrictB = true;
			String tmpssddistS = "";
			String tmpssdschS = "";
			// A missing value becomes "", so the combo simply starts without a preset selection.
			try {tmpssddistS = MyFileReader.getValue("commtxt/EmpSubOptions.txt", "distnum");} catch (Exception getssddistex) {System.out.println("exception getssddistex is:  " + getssddistex);}
			if(tmpssddistS == null) {tmpssddistS = "";}
			tmpssddistS = tmpssddistS.trim();
			try {tmpssdschS = MyFileReader.getValue("commtxt/EmpSubOptions.txt", "schoolnum");} catch (Exception getssdschex) {System.out.println("exception getssdschex is:  " + getssdschex);}
			if(tmpssdschS == null) {tmpssdschS = "";}
			tmpssdschS = tmpssdschS.trim();
			if(tmpssdschS == null) {tmpssdschS = "";}
			tmpssdschS = tmpssdschS.trim();
			// The dialog is modal, so this method blocks until OK disposes it. The static school
			// and district fields are therefore set before it returns, unless the window is closed
			// another way.
			final JDialog sponsorD = new JDialog(this, "Select staff's school number", true);
			sponsorD.setModal(true);
			final JLabel jlblA = new JLabel(" ");
			final JLabel jlblB = new JLabel(" ");
			final JPanel topP = new JPanel(new GridLayout(2, 1));
			final JPanel midP = new JPanel(new GridLayout(2, 2));
			final JPanel botP = new JPanel(new GridLayout(2, 1));
			sponsorD.getContentPane().setLayout(new BorderLayout());
			sponsorD.getContentPane().add(topP, BorderLayout.NORTH);
			sponsorD.getContentPane().add(midP, BorderLayout.CENTER);
			sponsorD.getContentPane().add(botP, BorderLayout.SOUTH);
			topP.add(new JLabel("Select your district and  school from the lists by"));
			topP.add(new JLabel("clicking in the drop down below, then click OK."));
			final JComboBox distCB = new JComboBox(getDists());
			final JComboBox sponsorsCB = new JComboBox(getSchools());
			// Both combos are editable, so typed values that are not in the lists are accepted as
			// they stand.
			sponsorsCB.setEditable(true);
			sponsorsCB.setToolTipText("Click to select your school for the staff list");			
			try {distCB.setSelectedItem(tmpssddistS);} catch (Exception setssddistex) {System.out.println("exception setssddistex is:  " + setssddistex);}
			distCB.setEditable(true);
			distCB.setToolTipText("Click to select your district number");			
			try {sponsorsCB.setSelectedItem(tmpssdschS);} catch (Exception setssdschex) {System.out.println("exception setssdschex is:  " + setssdschex);}
			midP.add(new JLabel("District:"));
			midP.add(distCB);
			midP.add(new JLabel("School:"));
			midP.add(sponsorsCB);
			// Makes a button to click when finished with the option
			miscButton myOkB = new miscButton("OK");
			myOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
			myOkB.addActionListener(new ActionListener() {			
				public void actionPerformed( ActionEvent e ) {
					String schoolAndNameS = sponsorsCB.getSelectedItem().toString();	
					String usersSchoolS = schoolAndNameS;
					//keep only the school number in front of the dash
					if(schoolAndNameS.indexOf("-", 0) > -1) {
						usersSchoolS = schoolAndNameS.substring(0, (schoolAndNameS.indexOf("-", 0) - 1));
						if(usersSchoolS == null) {usersSchoolS = "";}
						usersSchoolS = usersSchoolS.trim();
					}
					schoolNumS = usersSchoolS;
					
					String ssdistS = "";
					ssdistS = distCB.getSelectedItem().toString();
					if(ssdistS == null) {ssdistS = "";}
					ssdistS = ssdistS.trim();
					schoolDistS = ssdistS;
					
					// The choices are saved so that the next getschdist call pre-selects them from
					// the same file.
					setOptions(schoolNumS, schoolDistS);
					sponsorD.dispose();
				}
			});
			botP.add(new JLabel(""));
			botP.add(myOkB);
			myOkB.setToolTipText("Click to show the staff list");			
			sponsorD.setLocation(450, 360);
			sponsorD.setSize(325, 150);
			sponsorD.setVisible(true);
		} catch (Exception showschdistdiaex) {
			System.out.println("exception showschdistdiaex is:  " + showschdistdiaex);
		}
	}

	/**
	 * setOptions
	 * to set the school number and district for the files that are created
	 */
	public void setOptions(String schnumS,  String distnumS) {
		FileWriter fw = null;
		BufferedWriter bw = null;
		try 
		{
			// Each call overwrites the options file completely, leaving only the two keys written
			// below. getschdist reads these same keys back.
			fw = new FileWriter("commtxt/EmpSubOptions.txt");
		} 
		catch (IOException e) 
		{
			System.out.println ("Cannot create the file: " + "commtxt/EmpSubOptions.txt" + ", in '" + "setOptions" + "'");
		}
		bw = new BufferedWriter(fw);
		try
		{
			bw.write("schoolnum=" + schnumS + "\n");
			bw.write("distnum=" + distnumS + "\n");
			//flush the stream
			bw.flush();
		} 
		catch (Exception e) 
		{
			System.out.println("IO Exception e in setOptions() is:  " +e);
		}
	}

	Vector getDists()
  {
    Vector distV = new Vector(1, 1);
  
    try
    {
    	String nextSchNumS = "";
    	String nextSchNameS = "";
      String mDistS = "";
  
      String queryS = "select distinct spdistrict from sponsor order by spdistrict";
      
      ResultSet resSysfileRS = null;
      
      try
      {
        resSysfileRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx)
      {
        myDialog = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        // A failed query still gives the caller an empty vector, never null, after the dialog is
        // shown.
        return distV;
      }
  
      try
      {
        // first() is called again in the if below, which is the call whose result is used.
        resSysfileRS.first();
  
        // first() returns false on an empty result, so the loop body never runs and an empty
        // vector is returned.
        if (resSysfileRS.first())
        {
          do
          {
            mDistS = resSysfileRS.getString("spdistrict");
            // A null district is kept as an empty string, so the list can hold "" entries.
            if(mDistS==null)
        		{
        			mDistS = "";
        		}
        		mDistS = mDistS.trim();
            distV.addElement(mDistS);
          }
          while (resSysfileRS.next());
        }
      }
      catch (Exception processRSEx)
      {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }
    catch (Exception e)
    {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    
    return distV;
  }

	Vector getSchools()
  {
    Vector schoolsV = new Vector(1, 1);
  
    try
    {
    	String nextSchNumS = "";
      // Only schools sponsored in the year held in mySchYrS are listed; an empty year matches only
      // rows whose spyear is ''.
      String queryS = "select distinct spschool from ";
  		
  		// double any single quotes so the year value cannot break out of the literal
  		queryS += "sponsor where spyear = '" + String.valueOf(mySchYrS).replace("'", "''") + "'";
  		queryS += " order by spschool";
      
      ResultSet resSponsorRdbRS = null;
      try
      {
        resSponsorRdbRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx)
      {
        // This dialog is built with getContentPane() and true, while getDists uses the static
        // thisPane.
        myDialog = new showDialog(getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!", true);
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        // Returns the empty vector so the caller can still fill its selection list.
        return schoolsV;
      }
  
      try
      {
        resSponsorRdbRS.first();
  
        if (resSponsorRdbRS.first())
        {
          do
          {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if(nextSchNumS==null)
        		{
        			nextSchNumS = "";
        		}
        		nextSchNumS = nextSchNumS.trim();
            // Null or blank school codes are left out, unlike getDists, which keeps blank
            // districts.
            if(!nextSchNumS.equals(""))
          	{
              schoolsV.addElement(nextSchNumS);
          	}
          }
          while (resSponsorRdbRS.next());
        }
  			// The result set is closed on both the success and the failure path; errors from close
  			// are ignored.
  			try
  			{
          resSponsorRdbRS.close();
  			}
  			catch(Exception e)
  			{
  			}
      }
      catch (Exception processRSEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!", true);
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
  			try
  			{
          resSponsorRdbRS.close();
  			}
  			catch(Exception e)
  			{
  			}
      }
    }
    catch (Exception e)
    {
      myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!", true);
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    
    return schoolsV;
  }

	// orders the entries by the numeric code in front of the first space
	Vector sortvector(Vector mytmpV)
	{
		// An empty or one-element vector is returned as the same instance, not a copy.
		if(mytmpV.size()<2)
		{
			return mytmpV;
		}
		Vector newV = new Vector(1, 1);
		
		try
		{
			int insertndxI = 0;
			int newndxI = 0;
			for(int myndxI=0;myndxI<mytmpV.size();myndxI++)
			{
				String myofcdS = mytmpV.elementAt(myndxI).toString();
				if(myofcdS == null)
				{
					myofcdS = null;
				}
				myofcdS = myofcdS.trim();
				
				// Blank entries are dropped from the result.
				if(!myofcdS.equals(""))
				{
					// The sort key is the text before the first space; an entry with no space gets
					// an empty key.
					int spclocI = myofcdS.indexOf(" ", 0);
					String cdS = "";
					if(spclocI>-1)
					{
            cdS = myofcdS.substring(0,spclocI);
					}
					
					if(cdS==null)
    	  {
    	  	cdS = "";
    	  }
    	  cdS = cdS.trim();
    	  
				  // -10 stays as the key when the text does not convert, so such entries compare
				  // as lower than any converted code.
				  int ofcdI = -10;
			  
				  try
				  {
				  	ofcdI = Functions.atoi(cdS);
				  }
				  catch(Exception convcdex1)
				  {
				  }
				  
					if(newV.size()>0)
					{
						newndxI = 0;
						
						while(newndxI<newV.size())
						{
							String newcdS = "";
							newcdS = newV.elementAt(newndxI).toString();
					  	if(newcdS == null)
					  	{
					  		newcdS = "";
					  	}
					  	newcdS = newcdS.trim();
					  	
					  	int spcloc2I = newcdS.indexOf(" ", 0);
					  	String newvalS = "";
					  	if(spcloc2I>-1)
					  	{
            	newvalS = newcdS.substring(0,spcloc2I);
					  	}
						
					  	if(newvalS == null)
    	  		{
    	  			newvalS = "";
    	  		}
    	  	  newvalS = newvalS.trim();
    	  	  
						  int newofcdI = -10;
					  
						  try
						  {
						  	newofcdI = Functions.atoi(newvalS);
						  }
						  catch(Exception convcdex2)
						  {
						  }
						  
						  if(newofcdI>ofcdI)
						  {
						  	if((newndxI-1)>-1)
						  	{
                  newV.insertElementAt(myofcdS,newndxI);
                  break;
						  	}
						  	else
						  	{
						  		newV.insertElementAt(myofcdS,0);
			          	break;
			        	}					  
			      	}
			    	  else if(ofcdI > newofcdI)
			      	{
			      		if(newV.size()>2)
			      		{
			      			String nextteaS = "";
			      			try
			      			{
			      				if((newndxI+1)>=newV.size())
			      				{
			      					newV.addElement(myofcdS);
			          			break;
			      				}
			      				nextteaS = newV.elementAt(newndxI).toString();
							  		if(nextteaS == null)
							  		{
							  			nextteaS = "";
							  		}
							  		nextteaS = nextteaS.trim();
							  		
            		  	int spcloc3I = nextteaS.indexOf(" ", 0);
            		  	String newsearchS = "";
            		  	if(spcloc3I>-1)
            		  	{
    	        			newsearchS = nextteaS.substring(0,spcloc3I);
            		  	}
            		  	
							  	if(newsearchS == null)
			    	  		{
    	 			  			newsearchS = "";
				    	  	}
    	  	  			newsearchS = newsearchS.trim();
    	  	  			
							  	int newsearchcdI = -10;
    	  	  
							  	try
							  	{
							  		newsearchcdI = Functions.atoi(newsearchS);
							  	}
							  	catch(Exception convcdex3)
							  	{
							  	}
              		  
            	  			if((!nextteaS.equals(""))&&(newofcdI>newsearchcdI))
              		  {
            					newV.insertElementAt(myofcdS,newndxI+1);
            					break;
            		  	}
      			      }
      			      catch(Exception getnextteaex)
      			      {
      			      	System.out.println("exception getnextteaex is:  " + getnextteaex);
      			      }
      			      newndxI +=1;
      		      }
						  	else
      		      {
      		  			newV.addElement(myofcdS);
    	        		break;
      		  		}
			    	}
		    		else
		    	  {
    		    	  newV.setElementAt(myofcdS,newndxI);
		        	break;
		      	}
					}
				}
				else
  	  	{
  					newV.addElement(myofcdS);
	  			}
				}
	    }
    }
    catch(Exception sortvex)
    {
    	System.out.println("exception sortvex is:  " + sortvex);
    	// On any failure the caller gets the input vector back unsorted.
    	return mytmpV;
    }
    	
    return newV;
	}

	String trimUnknown(String dbasenameS,String invalueS,String infieldnameS,DataLink tdl,boolean coBool)
	{
		String returnS = invalueS;
		try
		{
			if(returnS==null)
			{
				returnS = "";
			}
			if(invalueS==null)
			{
				invalueS = "";
			}
			if(dbasenameS==null)
			{
				dbasenameS = "";
			}
			dbasenameS = dbasenameS.trim();
			
			if(infieldnameS==null)
			{
			  infieldnameS="";
			}
			infieldnameS = infieldnameS.trim();
					
			// With no table name, a blank value, no field name or no data link, the input comes
			// back as given, with null turned into "".
			if((dbasenameS.equals(""))||(returnS.trim().equals(""))||(infieldnameS.equals(""))||(tdl==null))
			{
				return returnS;
			}
		
		  // Only one row is requested because the query exists just to read the column metadata of
		  // the table; the table name is placed straight into the statement text.
		  ResultSet sRS = tdl.executeQuery("select * from " + dbasenameS + " LIMIT 1",coBool);
		
			int tI = 0;
		
				if(sRS!=null)
				{
				  for (tI=1;tI<=sRS.getMetaData().getColumnCount();tI++)
				  {
	  				String enameS = sRS.getMetaData().getColumnLabel(tI);
							if(enameS==null)
							{
								enameS = "";
							}
							enameS = enameS.trim();
             
						// The label is matched exactly after trimming, so a difference in case
						// finds no column and the value is returned unchanged.
						if (enameS.equals(infieldnameS))
						{
							int colTypeI = sRS.getMetaData().getColumnType(tI);
									
							// Only CHAR and VARCHAR columns are cut to length; for any other type
							// the loop stops and the untrimmed input is returned.
							if((colTypeI==java.sql.Types.CHAR)||(colTypeI==java.sql.Types.VARCHAR))
							{
  	         int maxlenI = sRS.getMetaData().getColumnDisplaySize(tI);
								returnS = returnS.trim();
  	     			if(returnS.length()>maxlenI)
    	    		{
    	    			// Example: a display size of 5 turns "ABCDEFG" into "ABCDE"; a value
    	    			// already within the limit comes back trimmed but otherwise unchanged.
    	    			returnS = returnS.substring(0,maxlenI);
      		    }
  	      		break;
  	      	}
  	      	else
  	      	{
  	      		break;
    	  		}
	  	    }
		  	}
		  }
		}
    catch (Exception trimunknown)
		{
    	// On any failure the value returned is whatever was built so far, never null.
    	trimunknown.printStackTrace();
  	}
  	if(returnS == null)
  	{
  		returnS = "";
  	}
  	return returnS;
	}

	void fixTextFieldLength(JTextField inTF,String inelementnameS)
  {
  	try
  	{
  		if(inelementnameS==null)
  		{
  			inelementnameS = "";
  		}
  		inelementnameS = inelementnameS.trim();
  		
  		if((inTF==null)||(inelementnameS.equals("")))
  		{
  	  	return;
  		}
  		String valueS = inTF.getText();
  		if(valueS==null)
  		{
  			valueS = "";
  		}
  		valueS = valueS.trim();
  	
  		// The length limit is read from the empsub table, so the element name must match one of
  		// its column labels.
  		valueS = trimUnknown("empsub",valueS,inelementnameS,dl,atcoBool);
  		if(valueS==null)
  		{
  			valueS = "";
  		}
  		valueS = valueS.trim();
  		// The field is always rewritten with the trimmed value, even when nothing was cut.
  		inTF.setText(valueS);
  	}
  	catch(Exception fixcontrollen)
  	{
  		fixcontrollen.printStackTrace();
  		System.out.println("in method 'FixInputControlLengths, exception " + fixcontrollen.getMessage());
  		System.out.println("was trying to truncate input control value length, if necessary");
  	}
  }
}
