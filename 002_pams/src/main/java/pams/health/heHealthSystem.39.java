package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.health.webHealthSystemLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
  public String progN = "heHealthSystem";
  private boolean useNewSaveAllMethod = true;
  public boolean DEBUG20071231 = false;
  private String GLOBALUTDIMMREASON = "";
  private Vector EVECTOR;
  private DataLink dLink = null;
  private JCheckBox immUTDjcb = new JCheckBox("Are immunizations up to date?");
  private String Permit = "";
  private Master master;
  private String setupYear = "";
  private String setupDistrict = "";
  private int currec = 0;
  private heStudent CurrentStudent;
  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  private ResultSet stuRs = null;
  private boolean change = true;
  private JTable tTableI = null;
  private JComboBox jcmbbxEmergencyPlan = new JComboBox();
  private boolean justSaved = false;
  private String userLogin = "NOLOGIN";
  private String userIP = "";
  private heAsthmaTab AsthmaClass = null;
  private JPanel Vision2Panel = new JPanel();
  private JPanel Hearing2Panel = new JPanel();
  private JPanel Consultation2Panel = new JPanel();
  private JPanel Scoliosis2Panel = new JPanel();
  private JPanel Dental2Panel = new JPanel();
  private JPanel Weight2Panel = new JPanel();
  private JPanel FamilyPanel3Left = new JPanel();
  private JLabel Name = new JLabel();
  private JTextArea CommentsField = new JTextArea();
  private JTextArea ImmuneCommentsField = new JTextArea();
  private JTextArea VisionCommentsField = new JTextArea();
  private JTextArea HearingCommentsField = new JTextArea();
  private JTextArea ScoliosisCommentsField = new JTextArea();
  private JTextArea DentalCommentsField = new JTextArea();
  private JTextArea WeightCommentsField = new JTextArea();
  private JTextArea OtherHealthComments = new JTextArea();
  private JTextArea HealthConditionDetail = new JTextArea();
  private JTextArea AllergiesField = new JTextArea();
  private JTextArea OtherAllergiesField = new JTextArea();
  private JTextArea MedAllergicField = new JTextArea();
  private JTextArea TreatmentField = new JTextArea();
  private JTextArea DietField = new JTextArea();
  private JTextArea FamilyDetails = new JTextArea();
  private JTextArea EmergencyPlanField = new JTextArea();
  private JTextField StudentNameField = new JTextField();
  private JTextField BseTseField = new JTextField();
  private JTextField MedicalCardField = new JTextField();
  private JTextField PhysicianPhoneField = new JTextField();
  private JTextField PhysicianField = new JTextField();
  private JTextField DentistPhoneField = new JTextField();
  private JTextField DentistField = new JTextField();
  private JCheckBox Treatment = new JCheckBox();
  private JCheckBox MedicationAllergic = new JCheckBox();
  private JCheckBox Insects = new JCheckBox();
  private JCheckBox Foods = new JCheckBox();
  private JCheckBox Plants = new JCheckBox();
  private JCheckBox Drugs = new JCheckBox();
  private JCheckBox Animals = new JCheckBox();
  private JCheckBox AllergyOther = new JCheckBox();
  private JCheckBox LowFat = new JCheckBox();
  private JCheckBox Liquid = new JCheckBox();
  private JCheckBox LowSalt = new JCheckBox();
  private JCheckBox Blended = new JCheckBox();
  private JCheckBox Supplement = new JCheckBox();
  private JCheckBox Soft = new JCheckBox();
  private JCheckBox SickleCell = new JCheckBox();
  private JCheckBox Anemia = new JCheckBox();
  private JCheckBox Cancer = new JCheckBox();
  private JCheckBox Depression = new JCheckBox();
  private JCheckBox CerebralPalsy = new JCheckBox();
  private JCheckBox EmotionPsych = new JCheckBox();
  private JCheckBox DigestiveDisorder = new JCheckBox();
  private JCheckBox CysticFibrosis = new JCheckBox();
  private JCheckBox Diabetes = new JCheckBox();
  private JCheckBox HeartDisease = new JCheckBox();
  private JCheckBox Asthma = new JCheckBox();
  private JCheckBox pregnant = new JCheckBox();
  private JCheckBox FreqHead = new JCheckBox();
  private JCheckBox Convulsions = new JCheckBox();
  private JCheckBox Dental = new JCheckBox();
  private JCheckBox ColorBlind = new JCheckBox();
  private JCheckBox PoorAppetite = new JCheckBox();
  private JCheckBox FreqThroat = new JCheckBox();
  private JCheckBox BoneDisease = new JCheckBox();
  private JCheckBox Seizures = new JCheckBox();
  private JCheckBox Other = new JCheckBox();
  private JCheckBox Fainting = new JCheckBox();
  private JCheckBox HayFever = new JCheckBox();
  private JCheckBox Tuberculosis = new JCheckBox();
  private JCheckBox Pneumonia = new JCheckBox();
  private JCheckBox MouthBreather = new JCheckBox();

  private void Save_actionPerformed(ActionEvent evt) {
    if (Permit.equals("RW")) {
      String update1 = "";
      Date today = new Date();
      String sidnoS = "";
      String lnameS = "";
      String fnameS = "";
      String midnameS = "";
      String suffixS = "";
      String schoolS = "";
      String ssnS = "";

      try {
        String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec;
        if (dLink == null) {
          dLink = new DataLink(master);
        }
        stuRs = dLink.executeQuery(stumasterQuery, true);
        if (stuRs == null) {
          System.out.println("Stumaster info Error- stumasterQuery");
          throw new Exception("no results set returned");
        }
      }
      catch (Exception e) {
        showErrorDlg("no student master found for recnum " + currec + "\nPlease notify Northwind Support at 1(800)555-0100 and ask for Health Support" + "\n if you can remember the last few keystrokes / buttons you clicked, it will help");
        return;
      }
      try {
        stuRs.first();
        sidnoS = stuRs.getString("stsidno");
        if (sidnoS == null) {
          throw new Exception("no student master found for recnum = " + currec);
        }
        sidnoS = sidnoS.trim();

        //save their most current demographics to the health record.
        lnameS = makeString(stuRs.getString("stlname"));
        fnameS = makeString(stuRs.getString("stfname"));
        midnameS = makeString(stuRs.getString("stmidname"));
        suffixS = makeString(stuRs.getString("stsuffix"));
        schoolS = makeString(stuRs.getString("stschool"));
        ssnS = stuRs.getString("stssn");

        //check to see if an entry in the health table record exists for this student, if not, create one, and add demographic data so we can pull them up correctly.
        //the current district is part of the check, so students from other districts are not linked here.
        String HealthRecnum = "";
        String healthCheck = "SELECT hesidno, recnum from health where hesidno = '" + CurrentStudent.get("stsidno") + "' and hessn = '" + CurrentStudent.get("stssn")+"' and hedistrict = '" + CurrentStudent.get("stdistrict") + "'";
        ResultSet sidRs = null;
        if (dLink == null) {
          dLink = new DataLink(master);
        }
        sidRs = dLink.executeQuery(healthCheck, true);
        if (!sidRs.first()) {//no records found, retry by sidno and current district
          healthCheck = "SELECT hesidno, recnum from health where hesidno = '" + CurrentStudent.get("stsidno") + "' and hedistrict = '" + setupDistrict + "'";
          sidRs = dLink.executeQuery(healthCheck, true);
          if (!sidRs.first()) {//did not find a recnum by the hesidno AND current district. move forward with making a (new) record
            String makeStu = "";
            makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, hecreateip) " +
                " VALUES('" + CurrentStudent.get("stsidno") + "', '" + CurrentStudent.get("stsidno") + "', '" + CurrentStudent.get("stlname") + "', '" + CurrentStudent.get("stfname") + "', '" + CurrentStudent.get("stmidname") + "', '" + CurrentStudent.get("stsuffix") + "', '" + CurrentStudent.get("stschool") + "', '" + CurrentStudent.get("stdistrict") + "', '" + CurrentStudent.get("stssn") + "', '" + today + "', '" + userLogin + "', '" + userIP + "')";
            if (dLink == null) {
              dLink = new DataLink(master);
            }
            dLink.executeUpdate(makeStu, true);
            if (DEBUG20071231) {
              System.out.println(progN + "-makeStu = " + makeStu);
            }
          }
          else if (sidRs.first()) {
            System.out.println(healthCheck);
            HealthRecnum = StringUtil.scrub(sidRs.getString("recnum"));

          }
        }
        else if (sidRs.first()) {
          System.out.println(healthCheck);
          HealthRecnum = StringUtil.scrub(sidRs.getString("recnum"));

        }
        //we have the recnum of the health record we want to save into, or we created some values to add in the next saving step
        update1 = "";
        update1 += " helname = '" + CurrentStudent.get("stlname") + "' ";
        update1 += ", hefname = '" + CurrentStudent.get("stfname") + "' ";
        update1 += ", hesuffix = '" + CurrentStudent.get("stsuffix") + "' ";
        update1 += ", hemidname = '" + CurrentStudent.get("stmidname") + "' ";
        update1 += ", heschool = '" + CurrentStudent.get("stschool") + "' ";
        update1 += ", hedistrict = '" + CurrentStudent.get("stdistrict") + "' ";
        update1 += ", hessn = '" + CurrentStudent.get("stssn") + "' ";

        //facesheet
        update1 = saveString(PhysicianField, "hephysician", update1, 100);
        update1 = saveString(PhysicianPhoneField, "hephysicianphone", update1, 30);
        update1 = saveString(DentistField, "hedentist", update1, 100);
        update1 = saveString(DentistPhoneField, "hedentistphone", update1, 13);
        update1 = saveString(MedicalCardField, "hemedicalcardnumber", update1, 1);

        update1 = saveString(HeartFfield, "hefamilyheartrelation", update1, 100);
        update1 = saveString(HeadachesFfield, "hefamilyheadachesrelation", update1, 100);
        update1 = saveString(HighBloodFfield, "hefamilyhighbloodrelation", update1, 100);
        update1 = saveString(KidneyFfield, "hefamilykidneyrelation", update1, 100);
        update1 = saveString(TuberculosisFfield, "hefamilytuberculosisrelation", update1, 100);
        update1 = saveString(NervousFfield, "hefamilynervousrelation", update1, 100);
        update1 = saveString(OtherFfield, "hefamilyotherrelation", update1, 100);
        update1 = saveString(SeizuresFfield, "hefamilyseizuresrelation", update1, 100);
        update1 = saveString(DiabetesFfield, "hefamilydiabetesrelation", update1, 100);
        update1 = saveString(CancerFfield, "hefamilycancerrelation", update1, 100);
        update1 = saveString(AsthmaFfield, "hefamilyasthmarelation", update1, 100);
        update1 = saveString(AllergiesFfield, "hefamilyallergiesrelation", update1, 100);
        update1 = saveString(SickleCellFfield, "hefamilysicklecellrelation", update1, 100);
        update1 = saveString(DrugFfield, "hefamilydrugrelation", update1, 100);
        update1 = saveString(parent1Detail, "hefamilyparent1details", update1, 100);
        update1 = saveString(parent2Detail, "hefamilyparent2details", update1, 100);
        update1 = saveString(parent3Detail, "hefamilyparent3details", update1, 100);
        update1 = saveDate(BseTseField, "hebsetsedate", update1);
        update1 = saveTextArea(CommentsField, "healert", update1);//this is the Alert tab.

        //health assesment textareas
        update1 = saveTextArea(VisionCommentsField, "hevisioncomments", update1);
        update1 = saveTextArea(HearingCommentsField, "hehearingcomments", update1);
        update1 = saveTextArea(ImmuneCommentsField, "heimmunizationcomments", update1);
        update1 = saveTextArea(ScoliosisCommentsField, "hescoliosiscomments", update1);
        update1 = saveTextArea(DentalCommentsField, "hedentalcomments", update1);

        update1 = saveTextArea(OtherHealthComments, "heotherproblems", update1);
        update1 = saveTextArea(HealthConditionDetail, "heprobdetails", update1);
        update1 = saveTextArea(AllergiesField, "heallergiesdescription", update1);
        update1 = saveTextArea(OtherAllergiesField, "heallergiesotherdesc", update1);
        update1 = saveTextArea(MedAllergicField, "hemedicationallergic", update1);
        update1 = saveTextArea(TreatmentField, "hemedicationtreatment", update1);
        update1 = saveTextArea(DietField, "hedietdescription", update1);
        update1 = saveTextArea(WeightCommentsField, "heheightweightcomments", update1);
        update1 = saveTextArea(FamilyDetails, "hefamilydetails", update1);

        //immunization screening fields
        if (immUTDjcb.isSelected()) {
          update1 += ", heimmuptodate =  'Y'";
        }
        else {
          update1 += ", heimmuptodate = 'N'";
          update1 += ", heimmuptodatereason = '" + GLOBALUTDIMMREASON + "'";
        }

        //IHP EMERGENCY PLAN
        //find the right details to add
        if (!effectiveDateField.getText().toString().equals("")) {
          if (DEBUG20071231) {
            System.out.println(progN  +"-effectivedate is not blank");
          }
          String sdate = checkDateStr(effectiveDateField.getText()); //mm/dd/yyyy
          String nextDate = checkDateStr(nextEffectiveDateField.getText());
          Date ndate = null;
          Date odate = null;
          if (!sdate.equals("")) {
            ndate = displayf.parse(sdate);
          }
          if (!nextDate.equals("")) {
            odate = displayf.parse(nextDate);
          }

          String type = jcmbbxEmergencyPlan.getSelectedItem().toString(); //this is the combobox entry
          //cut off everything from " - " on
          int tmpFind = type.indexOf(" - ");
          if (tmpFind >= 0) {
            type = type.substring(0, tmpFind);
          }
          String plan = EmergencyPlanField.getText();
          if (ndate == null) { //no effective date given, default to the first day of school
            ndate = getFirstDayOfSchool(setupYear, schoolS);
          }
          if (odate != null) {
            nextEffectiveDateField.setText(displayf.format(odate));
          }

          if (!type.equals("") && !plan.equals("")) { //if not blank emergency fields
            //check for records already have the same effective date
            boolean tempBoo = planCheck(sidnoS, type, ndate);

            int userSelection = jcmbbxEmergencyPlan.getSelectedIndex() ;

            if (userSelection > 0) { //If we have selected something from the EVECTOR, then we are updating a record.

              userSelection--; //the first combo entry has no EVECTOR element
              Vector tempVec = (Vector) EVECTOR.elementAt(userSelection);
              String recNum = tempVec.elementAt(4).toString();
              System.out.println(progN + "-about to updateemergency");
              //update the emergency with the latest data
              updateEmergencyRec(today, plan, ndate, odate, recNum);
            }
            else {
              if (tempBoo) {
                JOptionPane.showMessageDialog(this,
                                              "No data has been saved.  There is already a plan type " + type +
                                              " with the same effective date of " +
                                              sdate + ".\n" + "Please edit the original plan for this date, or select a different effective date.",
                                              "Warning!  Emergency Plan Not Saved!", JOptionPane.WARNING_MESSAGE);
                return;
              }
            System.out.println(progN + "-about to insertemergency");
            //insert a new emergency plan
            insertEmergency(lnameS, fnameS, today, sidnoS, type, plan, ndate, odate);
            }
          }
        }

        //summary
        if (AsthmaClass.CheckAsthma()) {
          Asthma.setSelected(true);
        }
        update1 = saveCKBox(Asthma, "heasthma", update1);
        update1 = saveCKBox(BoneDisease, "hebonedisease", update1);
        update1 = saveCKBox(Breathing, "hebreathprob", update1);
        update1 = saveCKBox(Clumsiness, "heclumsiness", update1);
        update1 = saveCKBox(Cochlear, "hecochlear", update1);
        update1 = saveCKBox(Prostheticeye, "heprostheticeye", update1);
        update1 = saveCKBox(Shunt, "heshunt", update1);
        update1 = saveCKBox(Ushers, "heushers", update1);
        update1 = saveCKBox(Feedingtube, "hefeedingtube", update1);
        update1 = saveCKBox(Tracheostomy, "hetracheostomy", update1);
        update1 = saveCKBox(Chickenpox, "hechickenpox", update1);
        update1 = saveCKBox(Meningitis, "hemeningitis", update1);
        update1 = saveCKBox(CMV, "hecmv", update1);

        update1 = saveCKBox(ColorBlind, "hecolorblind", update1);
        update1 = saveCKBox(Convulsions, "heconvulsions", update1);
        update1 = saveCKBox(Dental, "hedentalprob", update1);
        update1 = saveCKBox(Diabetes, "hediabetes", update1);
        update1 = saveCKBox(Eczema, "heeczema", update1);
        update1 = saveCKBox(Fainting, "hefainting", update1);
        update1 = saveCKBox(FreqColds, "hefreqcolds", update1);
        update1 = saveCKBox(FreqEar, "hefreqear", update1);
        update1 = saveCKBox(FreqHead, "hefreqhead", update1);
        update1 = saveCKBox(FreqNose, "hefreqnose", update1);
        update1 = saveCKBox(FreqThroat, "hefreqthroat", update1);
        update1 = saveCKBox(FreqUrination, "hefrequrination", update1);
        update1 = saveCKBox(Add, "headdadhd", update1);
        update1 = saveCKBox(HayFever, "hehayfever", update1);
        update1 = saveCKBox(HearingProb, "hehearingproblems", update1);
        update1 = saveCKBox(SickleCell, "hesicklecell", update1);
        update1 = saveCKBox(Anemia, "heanemia", update1);
        update1 = saveCKBox(Cancer, "hecancer", update1);
        update1 = saveCKBox(Depression, "hedepression", update1);
        update1 = saveCKBox(CerebralPalsy, "hecerebralpalsy", update1);
        update1 = saveCKBox(EmotionPsych, "heemotionalpsychological", update1);
        update1 = saveCKBox(DigestiveDisorder, "hedigestivedisorder", update1);
        update1 = saveCKBox(CysticFibrosis, "hecysticfibrosis", update1);
        update1 = saveCKBox(HeartDisease, "heheartdisease", update1);

        update1 = saveCKBox(Hemophilia, "hehemophilia", update1);
        update1 = saveCKBox(MouthBreather, "hemouthbreather", update1);
        update1 = saveCKBox(Pneumonia, "hepneumonia", update1);
        update1 = saveCKBox(PoorAppetite, "hepoorappetite", update1);
        update1 = saveCKBox(RheumaticFever, "herheumaticfever", update1);
        update1 = saveCKBox(Seizures, "heseizures", update1);
        update1 = saveCKBox(Skin, "heskinproblems", update1);
        update1 = saveCKBox(TiresEasily, "hetireseasily", update1);
        update1 = saveCKBox(Tonsillitis, "hetonsillitis", update1);
        update1 = saveCKBox(TubesInEars, "hetubesinears", update1);
        update1 = saveCKBox(Tuberculosis, "hetuberculosis", update1);
        update1 = saveCKBox(VisionProb, "hevisionproblems", update1);
        update1 = saveCKBox(pregnant, "hepregnant", update1);

        update1 = saveCKBox(Other, "heother", update1);

        //new summary tab

        update1 += AsthmaClass.gatherSaveData();

        //end new summary tab

        //Children with Special Health Care Needs tab
        //allergy
        update1 = saveCKBox(Insects, "heallergiesinsect", update1);
        update1 = saveCKBox(Drugs, "heallergiesdrugs", update1);
        update1 = saveCKBox(Foods, "heallergiesfoods", update1);
        update1 = saveCKBox(Plants, "heallergiesplants", update1);
        update1 = saveCKBox(Animals, "heallergiesanimals", update1);
        update1 = saveCKBox(AllergyOther, "heallergiesother", update1);
        update1 = saveCKBox(MedicationAllergic, "hemedicationallergicy",
                            update1);

        //diet
        update1 = saveCKBox(Treatment, "hemedicationtreatmenty", update1);
        update1 = saveCKBox(Blended, "hedietblended", update1);
        update1 = saveCKBox(Soft, "hedietsoft", update1);
        update1 = saveCKBox(LowSalt, "hedietlowsalt", update1);
        update1 = saveCKBox(LowFat, "hedietlowfat", update1);
        update1 = saveCKBox(Liquid, "hedietliquid", update1);
        update1 = saveCKBox(Supplement, "hedietsupplement", update1);

        //family
        update1 = saveCKBox(HeartF, "hefamilyheart", update1);
        update1 = saveCKBox(HeadachesF, "hefamilyheadaches", update1);
        update1 = saveCKBox(HighBloodF, "hefamilyhighblood", update1);
        update1 = saveCKBox(KidneyF, "hefamilykidney", update1);
        update1 = saveCKBox(TuberculosisF, "hefamilytuberculosis", update1);
        update1 = saveCKBox(NervousF, "hefamilynervous", update1);
        update1 = saveCKBox(OtherF, "hefamilyother", update1);
        update1 = saveCKBox(SeizuresF, "hefamilyseizures", update1);
        update1 = saveCKBox(DiabetesF, "hefamilydiabetes", update1);
        update1 = saveCKBox(CancerF, "hefamilycancer", update1);
        update1 = saveCKBox(AsthmaF, "hefamilyasthma", update1);
        update1 = saveCKBox(AllergiesF, "hefamilyallergies", update1);
        update1 = saveCKBox(SickleCellF, "hefamilysicklecell", update1);
        update1 = saveCKBox(DrugF, "hefamilydrug", update1);

        if (jrdbtnParent1Yes.isSelected()) {
          update1 = saveRadio("Y", "hefamilyparent1", update1);
        }
        else if (jrdbtnParent1No.isSelected()) {
          update1 = saveRadio("N", "hefamilyparent1", update1);
        }
        else if (jrdbtnParent1Unknown.isSelected()) {
          update1 = saveRadio("U", "hefamilyparent1", update1);
        }

        if (jrdbtnParent2Yes.isSelected()) {
          update1 = saveRadio("Y", "hefamilyparent2", update1);
        }
        else if (jrdbtnParent2No.isSelected()) {
          update1 = saveRadio("N", "hefamilyparent2", update1);
        }
        else if (jrdbtnParent2Unknown.isSelected()) {
          update1 = saveRadio("U", "hefamilyparent2", update1);
        }

        if (jrdbtnParent3Yes.isSelected()) {
          update1 = saveRadio("Y", "hefamilyparent3", update1);
        }
        else if (jrdbtnParent3No.isSelected()) {
          update1 = saveRadio("N", "hefamilyparent3", update1);
        }
        else if (jrdbtnParent3Unknown.isSelected()) {
          update1 = saveRadio("U", "hefamilyparent3", update1);
        }
        //end family

        //begin actual query.
        update1 += ", hechangedate = '" + today + "', hechangewho = '" +
            userLogin + "', hechangeip = '" + userIP + "' ";
        update1 += " WHERE ";
        //use the health recnum when one was found
        if (HealthRecnum.equals("")) { //no health recnum found, match by sidno, ssn and district
          update1 += "hesidno = '" + CurrentStudent.get("stsidno") + "' and hessn = '" + CurrentStudent.get("stssn") + "' and hedistrict = '" + setupDistrict + "'";
        }
        else {
          update1 += "recnum = '" + HealthRecnum + "'";
        }

        String saveStr = "UPDATE health SET " + update1;
        System.out.println(saveStr);
        if (dLink == null) {
          dLink = new DataLink(master);
        }
        dLink.executeUpdate(saveStr, true);
      }
      catch (Exception e) {
        String message = "Exception: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        e.printStackTrace();
      }

      try {
        //call function to save the data of the IHP form
        SaveIHP();
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      PamsData ErrorTable = new PamsData();
      Vector Head = new Vector();
      Head.addElement("Error");
      ErrorTable.set_HEADER(Head);
      ErrorTable.set_ROWS(new Vector());

      String Title = "Warning: Missing data in Vision/Hearing area for " + makeString(Name.getText()) + "!";
      String message = "";
      boolean RefreshScreen = true;
      if (useNewSaveAllMethod) {
        HashMap param = new HashMap();
        param.put("district",CurrentStudent.get("stdistrict"));
        param.put("sidno",CurrentStudent.get("stsidno"));
        param.put("ssn",CurrentStudent.get("stssn"));
        param.put("lname",CurrentStudent.get("stlname"));
        param.put("fname",CurrentStudent.get("stfname"));
        param.put("midname",CurrentStudent.get("stmidname"));
        param.put("school",CurrentStudent.get("stschool"));
        param.put("suffix",CurrentStudent.get("stsuffix"));
        JTable VisionTable = FindTheTable(Vision2Panel);
        //Make sure that all records have a suspected condition!
        for (int row = 0; row < VisionTable.getRowCount(); row++) {
          boolean HasSC = HasSuspectedCondition("Vision", VisionTable, row);
          if (!HasSC) {
            String screedDate = makeString(VisionTable.getValueAt(row, 2).toString());
            message += ("The failed vision screening on " + screedDate +
                        " will need a suspected condition entered for medicaid billing.\n");
            RefreshScreen = false;
          }
        }
        //End Check
        if (VisionTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("vigrade");
          header.addElement("viscreendate");
          header.addElement("vikm");
          header.addElement("suspcond");
          header.addElement("viacr");
          header.addElement("viacl");
          header.addElement("vimf");
          header.addElement("vimb");
          header.addElement("vicv");
          header.addElement("vinearright");
          header.addElement("vinearleft");
          header.addElement("viprescrip");
          header.addElement("viglasses");
          header.addElement("viscntool");
          header.addElement("vipl");
          header.addElement("viright");
          header.addElement("vileft");
          header.addElement("vicomments");
          header.addElement("vinurse");
          header.addElement("virf");
          header.addElement("vifollowdate1");
          header.addElement("vifollowdate2");
          header.addElement("recnum");
          PamsData VisionPd = GatherTableDataForSave("Vision",VisionTable,"DATE","RECNUM");
          VisionPd.set_HEADER(header);
          tmpHM.put("VisionTableData",VisionPd);
          PamsData pd = webHealthSystemLogic.SaveVisionTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" vision table is null");
        }
        //end Vision
        //begin hearing
        JTable HearingTable = FindTheTable(Hearing2Panel);
        //Make sure that all records have a suspected condition!
        for (int row = 0; row < HearingTable.getRowCount(); row++) {
          boolean HasSC = HasSuspectedCondition("Hearing", HearingTable, row);
          if (!HasSC) {
            String screedDate = makeString(HearingTable.getValueAt(row, 2).toString());
            message += ("The failed hearing screening on " + screedDate +
                        " will need a suspected condition entered for medicaid billing.\n");
            RefreshScreen = false;

          }
        }
        //End Check
        if (HearingTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("hrgrade");
          header.addElement("hrscreendate");
          header.addElement("hrimpedkm");
          header.addElement("suspcond");
          header.addElement("hrr500");
          header.addElement("hrr1");
          header.addElement("hrr2");
          header.addElement("hrr4");
          header.addElement("hrl500");
          header.addElement("hrl1");
          header.addElement("hrl2");
          header.addElement("hrl4");
          header.addElement("hrright");
          header.addElement("hrleft");
          header.addElement("hrimpedr");
          header.addElement("hrimpedl");
          header.addElement("hrimpedrf");
          header.addElement("hrcomments");
          header.addElement("hrnurse");
          header.addElement("hrfollowdate1");
          header.addElement("hrfollowdate2");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Hearing",HearingTable,"DATE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("HearingTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveHearingTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" hearing table is null");
        }
        //end hearing
        //start immun
        if (tTableI != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("imvaccinetype");
          header.addElement("imexempt");
          header.addElement("imdate1");
          header.addElement("imdate2");
          header.addElement("imdate3");
          header.addElement("imdate4");
          header.addElement("imdate5");
          header.addElement("imdate6");
          header.addElement("imdatedue");
          header.addElement("imcomplete");
          header.addElement("imcomments");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Immunization",tTableI,"VACCINE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("ImmuneTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveImmunizationTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" immunization table is null");
        }
        //end immun
        //start scoli
        JTable ScoliosisTable = FindTheTable(Scoliosis2Panel);
        if (ScoliosisTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("slgrade");
          header.addElement("slscreendate");
          header.addElement("slpass");
          header.addElement("slrf");
          header.addElement("slkm");
          header.addElement("slfollowdate");
          header.addElement("slcomments");
          header.addElement("slnurse");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Scoliosis",ScoliosisTable,"DATE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("ScoliosisTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveScoliosisTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" scoliosis table is null");
        }
        //end scolio
        //start weight
        JTable WeightTable = FindTheTable(Weight2Panel);
        if (WeightTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("wegrade");
          header.addElement("wescreendate");
          header.addElement("weage");
          header.addElement("weheight");
          header.addElement("weweight");
          header.addElement("webmi");
          header.addElement("wepercentile");
          header.addElement("wecomments");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Weight",WeightTable,"DATE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("WeightTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveHeightWeightTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" weight table is null");
        }
        //end weight
        //start dental
        JTable DentalTable = FindTheTable(Dental2Panel);
        if (DentalTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("degrade");
          header.addElement("deage");
          header.addElement("descreendate");
          header.addElement("deuntreatedcav");
          header.addElement("decaries");
          header.addElement("desealants");
          header.addElement("desealantamount");
          header.addElement("detreatmentneeded");
          header.addElement("deethnicity");
          header.addElement("delunch");
          header.addElement("derf");
          header.addElement("dekm");
          header.addElement("defollowup");
          header.addElement("decomments");
          header.addElement("denurse");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Dental",DentalTable,"DATE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("DentalTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveDentalTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" dental table is null");
        }
        //end dental
        //start sibling
        JTable SiblingTable = FindTheTable(FamilyPanel3Left);
        if (SiblingTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("hesibname");
          header.addElement("hesibdob");
          header.addElement("hesibsex");
          header.addElement("hesibhealth");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Sibling",SiblingTable,"NAME","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("SiblingTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveSiblingTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" sibling table is null");
        }
        //End Sibling
        //Start Consultation
        JTable ConsultTable = FindTheTable(Consultation2Panel);
        if (ConsultTable != null) {
          HashMap tmpHM = new HashMap();
          tmpHM = (HashMap)param.clone();
          Vector header = new Vector();
          header.addElement("coschool");
          header.addElement("cograde");
          header.addElement("coscreendate");
          header.addElement("cotime");
          header.addElement("codxcode");
          header.addElement("coreason");
          header.addElement("coaction");
          header.addElement("conurse");
          header.addElement("recnum");
          PamsData Pd = GatherTableDataForSave("Consultation",ConsultTable,"DATE","RECNUM");
          Pd.set_HEADER(header);
          tmpHM.put("ConsultTableData",Pd);
          PamsData pd = webHealthSystemLogic.SaveConsultationTable(master.getConnection(),tmpHM,master.getSA());
          ErrorTable = GatherErrorData(ErrorTable, pd);
        }
        else {
          System.out.println(" consultation table is null");
        }
        //end consultation
        if (!message.equals("")) {
          JOptionPane.showMessageDialog(null, message, Title, JOptionPane.WARNING_MESSAGE);
        }
        PrintErrorData(ErrorTable, setupDistrict, schoolS);
      }
      if (StudentNameField.getText().equals("")) {
        return;
      }

      if (RefreshScreen) {

        //we will do the same actions associated with the refresh button

        setFields();           //place data into fields on the screen, you have now "refreshed"

        getQueryHealth();
        if (DEBUG20071231) {
          System.out.println(progN + "-change, currec= " + change + ", " + currec);
        }

        if (change) {
          resetRs();
        }
        pointCurrRec();      //rs needed to be reset, otherwise this would fail.  Selects the current record.

        //refresh the ihp list of details
        EmergencyPlanField.setText(""); //kill the text first
        effectiveDateField.setText("");
        nextEffectiveDateField.setText("");
        jcmbbxEmergencyPlan.setEnabled(true);

        EVECTOR = fillEmergencyPlanVector(sidnoS);
        if (jcmbbxEmergencyPlan.getItemCount() > 1) {
          jcmbbxEmergencyPlan.setSelectedIndex(1);
        }

        resetRs();
        pointCurrRec();

      }

      JOptionPane.showMessageDialog(null, "Record saved!", "Saved!", JOptionPane.INFORMATION_MESSAGE);
      justSaved = true;
    }
    else {
      String message = "According to security, you are not authorized to make changes." +
          "\nIf you feel this is incorrect please contact your database administrator.";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
