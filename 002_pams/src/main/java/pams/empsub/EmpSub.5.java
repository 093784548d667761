package pams.empsub;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;

/**
 *This class was extended from JFrame. It is the GUI for the employment/substitute
 *records. It lays out its panels with PoleLayout.
 */
public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener,
                                              TableModelListener, TableColumnModelListener,
                                              ListSelectionListener
{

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
    private PAMSLabel BasePayL;
    private PAMSLabel PayRateBasisL;
    private PAMSLabel CoCurricularL;
    private PAMSLabel ExtCurricularL;

    private PAMSLabel MiscSupplementL;
    private PAMSLabel ActualSalPdL;
    private PAMSLabel AddCompL;
    private PAMSLabel InKindCompL;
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
    private PAMSLabel ExpDistL;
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

    private JTextField FteT;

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

}
