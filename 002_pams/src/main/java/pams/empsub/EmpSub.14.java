package pams.empsub;

import java.awt.Color;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;


/**
 * Frame for one employee record. It listens for focus changes, database events, and table model,
 * column and selection changes, and keeps the combined summary fields in step with the detail
 * fields they are built from.
 */
public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener, ListSelectionListener {

    private JTextField DOBT;
    private JTextField EmpStartDateT;
    private JTextField EmpEndDateT;
    private JTextField ExemptionsT;
    private JTextField ExsitT;
    private JTextField ExfitT;
    private JTextField ContractT;
    private JTextField ContractTypeT;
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
    private JTextField TeachingAssT;
    private JTextField TeachingAss1T;
    private JTextField TeachingAss2T;
    private JTextField TeachingAss3T;
    private JTextField TeachingAss4T;
    private JTextField TeachingAss5T;
    private JTextField TeachingAss6T;
    private JTextField ProgTypeT;
    private JTextField ProgType1T;
    private JTextField ProgType2T;
    private JTextField ProgType3T;
    private JTextField ProgType4T;
    private JTextField ProgType5T;
    private JTextField ProgType6T;
    private JTextField ExpDistT;
    private JTextField ExpSch1T;
    private JTextField ExpSch2T;
    private JTextField ExpSch3T;
    private JTextField ExpSch4T;
    private JTextField ExpSch5T;
    private JTextField ExpSch6T;
    private JTextField AddDutiesT;
    private JTextField AddDuties1T;
    private JTextField AddDuties2T;
    private JTextField AddDuties3T;
    private JTextField AddDuties4T;
    private JTextField AddDuties5T;
    private JTextField AddDuties6T;
    private JTextField RollIDT;
    private JTextField RollID1T;
    private JTextField RollID2T;
    private JTextField RollID3T;
    private JTextField RollID4T;
    private JTextField RollID5T;
    private JTextField RollID6T;
    private JTextField ServiceTypeT;
    private JTextField ServiceType1T;
    private JTextField ServiceType2T;
    private JTextField ServiceType3T;
    private JTextField ServiceType4T;
    private JTextField ServiceType5T;
    private JTextField ServiceType6T;
    private JTextField CreditT;
    private JTextField CertDescT;
    private JTextField AddTrain1T;
    private JTextField AddTrain2T;
    private JTextField AddTrain3T;
    private JTextField AddTrain4T;
    private JTextField AddTrain5T;
    private JTextField AddTrain6T;
    private JTextField AddTrain7T;
    private JTextField AddTrain8T;
    private JTextField AddTrain9T;
    private JTextField AddTrain10T;
    private JTextField AddTrain11T;
    private JTextField AddTrain12T;
    private PAMSComboBox EmpCodeC;
    private PAMSComboBox EthnicC;
    private PAMSComboBox SexC;
    private PAMSComboBox InterviewRequestC;
    private PAMSComboBox InterviewGrantedC;
    private PAMSComboBox MaritalC;
    private PAMSComboBox EdLevelC;
    /**
     * Starts null, so it must be assigned before updateFieldValues runs, because that method reads
     * it through personalEmpClassC and writes it here.
     */
    private PAMSComboBox EmpClassC=null;
    /**
     * Its selected item is read in updateFieldValues, so this must be assigned by then, or the
     * getSelectedItem call throws.
     */
    private PAMSComboBox personalEmpClassC=null;

    /**
     * Static, so every EmpSub frame shares one Master. It must be set before an end date is
     * highlighted, because that highlight reads its colour from it.
     */
    private static Master myMaster=null;

    PAMSComboBox MilStatC = new PAMSComboBox();
    PAMSComboBox LeaveCodeC = new PAMSComboBox();
    PAMSComboBox LeaveReasonC = new PAMSComboBox();
    PAMSComboBox StaffValDocC = new PAMSComboBox();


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

}
