package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.empsDB;

public class EmpSub extends JFrame 
implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener,
ListSelectionListener
{
	/** Labels */
	private PAMSLabel LNameL;
	private PAMSLabel FNameL;
	private PAMSLabel MidNameL;
	private PAMSLabel SuffixL;
	private PAMSLabel TitleL;
	private PAMSLabel MaidNameL;
	private PAMSLabel SpFirstL;
	private PAMSLabel SpLastL;
	private PAMSLabel SpGenL;
	private PAMSLabel SpTitleL;
	private PAMSLabel ExsitL;
	private PAMSLabel ExfitL;
	private PAMSLabel ContractTermL;
	private PAMSLabel ContractBegL;
	private PAMSLabel ContractEndL;
	private PAMSLabel ContractTypeL;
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
	private PAMSLabel TeachingAss1L;
	private PAMSLabel TeachingAss2L;
	private PAMSLabel TeachingAss3L;
	private PAMSLabel TeachingAss4L;
	private PAMSLabel TeachingAss5L;
	private PAMSLabel TeachingAss6L;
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
	private PAMSLabel ProgGdEnd1L;
	private PAMSLabel ProgGdEnd2L;
	private PAMSLabel ProgGdEnd3L;
	private PAMSLabel ProgGdEnd4L;
	private PAMSLabel ProgGdEnd5L;
	private PAMSLabel ProgGdEnd6L;
	private PAMSLabel ProgFund1L;
	private PAMSLabel ProgFund2L;
	private PAMSLabel ProgFund3L;
	private PAMSLabel ProgFund4L;
	private PAMSLabel ProgFund5L;
	private PAMSLabel ProgFund6L;
	private PAMSLabel ProgTarget1L;
	private PAMSLabel ProgTarget2L;
	private PAMSLabel ProgTarget3L;
	private PAMSLabel ProgTarget4L;
	private PAMSLabel ProgTarget5L;
	private PAMSLabel ProgTarget6L;
	private PAMSLabel ExpDist1L;
	private PAMSLabel ExpDist2L;
	private PAMSLabel ExpDist3L;
	private PAMSLabel ExpDist4L;
	private PAMSLabel ExpDist5L;
	private PAMSLabel ExpDist6L;
	private PAMSLabel ExpSch1L;
	private PAMSLabel ExpSch2L;
	private PAMSLabel ExpSch3L;
	private PAMSLabel ExpSch4L;
	private PAMSLabel ExpSch5L;
	private PAMSLabel ExpSch6L;
	private PAMSLabel ExpYear1L;
	private PAMSLabel ExpYear2L;
	private PAMSLabel ExpYear3L;
	private PAMSLabel ExpYear4L;
	private PAMSLabel ExpYear5L;
	private PAMSLabel ExpYear6L;
	private PAMSLabel AddDuties1L;
	private PAMSLabel AddDuties2L;
	private PAMSLabel AddDuties3L;
	private PAMSLabel AddDuties4L;
	private PAMSLabel AddDuties5L;
	private PAMSLabel AddDuties6L;
	private PAMSLabel RollID1L;
	private PAMSLabel RollID2L;
	private PAMSLabel RollID3L;
	private PAMSLabel RollID4L;
	private PAMSLabel RollID5L;
	private PAMSLabel RollID6L;
	private PAMSLabel ServiceType1L;
	private PAMSLabel ServiceType2L;
	private PAMSLabel ServiceType3L;
	private PAMSLabel ServiceType4L;
	private PAMSLabel ServiceType5L;
	private PAMSLabel ServiceType6L;
	private PAMSLabel CredTypeL;
	private PAMSLabel CertBasisL;
	private PAMSLabel CertDescL;
	private PAMSLabel CertNoL;
	private PAMSLabel CertValDocL;
	private PAMSLabel CertDateL;
	private PAMSLabel CertExpireL;
	private PAMSLabel CertAppliedL;
	private PAMSLabel CertStatusL;
	private PAMSLabel CertInstLevel1L;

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
			ParentFrame = ((empsDB) empsdb).master.getMasterFrame();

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

}
