package pams.health;

import PamsCoreLib.health.heStudent;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
  private Master master;
  private String setupDistrict = "";
  private heStudent CurrentStudent;    //the currently selected student
  private ResultSet stuRs = null;    
  private heIHPTab IHPClass = null;
  private JTextField MedicalCardField = new JTextField();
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
  private JTextField IHPDateField = new JTextField();
  private JTextField BseTseField = new JTextField();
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
  private JCheckBox Clumsiness = new JCheckBox();
  private JCheckBox Cochlear = new JCheckBox();
  private JCheckBox Prostheticeye = new JCheckBox();
  private JCheckBox Shunt = new JCheckBox();
  private JCheckBox Ushers = new JCheckBox();
  private JCheckBox Feedingtube = new JCheckBox();
  private JCheckBox Tracheostomy = new JCheckBox();
  private JCheckBox Chickenpox = new JCheckBox();
  private JCheckBox Meningitis = new JCheckBox();
  private JCheckBox CMV = new JCheckBox();
  private JCheckBox FreqNose = new JCheckBox();
  private JCheckBox FreqColds = new JCheckBox();
  private JCheckBox TiresEasily = new JCheckBox();
  private JCheckBox Hemophilia = new JCheckBox();
  private JCheckBox Tonsillitis = new JCheckBox();
  private JCheckBox TubesInEars = new JCheckBox();

  private void setDiagnosisFlags()
  {
  }

  private void getIHPquery()
  {
    String lnameS = null;
    String fnameS = null;
    String midnameS = null;
    String schoolS = null;
    String year = null;
    String sidno = null;
    PamsData pd;
    
    try
    {
      Date tdate = new Date();
      displayf.format(tdate);
      lnameS = makeString(stuRs.getString("stlname"));
      fnameS = makeString(stuRs.getString("stfname"));
      midnameS = makeString(stuRs.getString("stmidname"));
      schoolS = makeString(stuRs.getString("stschool"));
      year = makeString(stuRs.getString("styear"));
      sidno = makeString(stuRs.getString("stsidno"));
      pd = new PamsData();
      
      Vector head = new Vector();
      head.addElement("stlname");
      head.addElement("stfname");
      head.addElement("stmidname");
      head.addElement("styear");
      head.addElement("stdistrict");
      head.addElement("stschool");
      head.addElement("stsidno");
      
      Vector data = new Vector();
      Vector row = new Vector();
      row.addElement(lnameS);
      row.addElement(fnameS);
      row.addElement(midnameS);
      row.addElement(year);
      row.addElement(setupDistrict);
      row.addElement(schoolS);
      row.addElement(sidno);
      row.addElement(lnameS);

      data.addElement(row.clone());

      pd.set_HEADER(head);

      pd.set_ROWS(data);

      IHPClass.SetData(pd, CurrentStudent);

    } catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  private void getHomeMedquery()
  {
  }

  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  // each map links a form control to its database column name
  private HashMap ttext = new HashMap();
  private HashMap ttextarea = new HashMap();
  private HashMap tboxes = new HashMap();
  private HashMap tckboxes = new HashMap();
  private HashMap tradio = new HashMap();

  private void addRelation(JTextField ob, String dbItem)
  {
    ttext.put(ob, dbItem);
  }

  private void addRelation(JTextArea ob, String dbItem)
  {
    ttextarea.put(ob, dbItem);
  }

  private void addRelation(JComboBox ob, String dbItem)
  {
    tboxes.put(ob, dbItem);
  }

  private void addRelation(JCheckBox ob, String dbItem)
  {
    tckboxes.put(ob, dbItem);
  }

  private void addRelation(JRadioButton ob, String dbItem)
  {
    tradio.put(ob, dbItem);
  }

  private void initRelations()
  {
    addRelation(PhysicianField, "hephysician");
    addRelation(PhysicianPhoneField, "hephysicianphone");
    addRelation(DentistField, "hedentist");
    addRelation(DentistPhoneField, "hedentistphone");
    addRelation(IHPDateField, "seihpdate");
    addRelation(BseTseField, "hebsetsedate");
    addRelation(MedicalCardField, "hemedicalcardnumber");
    addRelation(CommentsField, "healert");
    
    addRelation(ImmuneCommentsField, "heimmunizationcomments");
    
    addRelation(VisionCommentsField, "hevisioncomments");
    
    addRelation(HearingCommentsField, "hehearingcomments");
    
    addRelation(ScoliosisCommentsField, "hescoliosiscomments");
    
    addRelation(DentalCommentsField, "hedentalcomments");
    
    addRelation(WeightCommentsField, "heheightweightcomments");
    
    addRelation(HeartFfield, "hefamilyheartrelation");
    addRelation(HeadachesFfield, "hefamilyheadachesrelation");
    addRelation(HighBloodFfield, "hefamilyhighbloodrelation");
    addRelation(KidneyFfield, "hefamilykidneyrelation");
    addRelation(TuberculosisFfield, "hefamilytuberculosisrelation");
    addRelation(NervousFfield, "hefamilynervousrelation");
    addRelation(OtherFfield, "hefamilyotherrelation");
    addRelation(SeizuresFfield, "hefamilyseizuresrelation");
    addRelation(DiabetesFfield, "hefamilydiabetesrelation");
    addRelation(CancerFfield, "hefamilycancerrelation");
    addRelation(AsthmaFfield, "hefamilyasthmarelation");
    addRelation(AllergiesFfield, "hefamilyallergiesrelation");
    addRelation(SickleCellFfield, "hefamilysicklecellrelation");
    addRelation(DrugFfield, "hefamilydrugrelation");
  
    addRelation(parent1Detail, "hefamilyparent1details");
    addRelation(parent2Detail, "hefamilyparent2details");
    addRelation(parent3Detail, "hefamilyparent3details");
    
    addRelation(OtherHealthComments, "heotherproblems");
    
    addRelation(HealthConditionDetail, "heprobdetails");
    
    addRelation(AllergiesField, "heallergiesdescription");
    
    addRelation(OtherAllergiesField, "heallergiesotherdesc");
    
    addRelation(MedAllergicField, "hemedicationallergic");
    
    addRelation(TreatmentField, "hemedicationtreatment");
    
    addRelation(DietField, "hedietdescription");
    
    addRelation(FamilyDetails, "hefamilydetails");

    addRelation(Asthma, "heasthma");
    addRelation(BoneDisease, "hebonedisease");
    addRelation(Breathing, "hebreathprob");
    addRelation(Chickenpox, "hechickenpox");
    addRelation(Clumsiness, "heclumsiness");
    addRelation(CMV, "hecmv");
    addRelation(Cochlear, "hecochlear");
    addRelation(ColorBlind, "hecolorblind");
    addRelation(Convulsions, "heconvulsions");
    addRelation(Dental, "hedentalprob");
    addRelation(Diabetes, "hediabetes");
    addRelation(Eczema, "heeczema");
    addRelation(Fainting, "hefainting");
    addRelation(Feedingtube, "hefeedingtube");
    addRelation(FreqColds, "hefreqcolds");
    addRelation(FreqEar, "hefreqear");
    addRelation(FreqHead, "hefreqhead");
    addRelation(FreqNose, "hefreqnose");
    addRelation(FreqThroat, "hefreqthroat");
    addRelation(FreqUrination, "hefrequrination");
    addRelation(Add, "headdadhd");
    addRelation(HayFever, "hehayfever");
    addRelation(HearingProb, "hehearingproblems");
    addRelation(SickleCell, "hesicklecell");
    addRelation(Anemia, "heanemia");
    addRelation(Cancer, "hecancer");
    addRelation(Depression, "hedepression");
    addRelation(CerebralPalsy, "hecerebralpalsy");
    addRelation(EmotionPsych, "heemotionalpsychological");
    addRelation(DigestiveDisorder, "hedigestivedisorder");
    addRelation(CysticFibrosis, "hecysticfibrosis");

    addRelation(HeartDisease, "heheartdisease");
    addRelation(Hemophilia, "hehemophilia");
    addRelation(MouthBreather, "hemouthbreather");
    addRelation(Meningitis, "hemeningitis");
    addRelation(Pneumonia, "hepneumonia");
    addRelation(PoorAppetite, "hepoorappetite");
    addRelation(Prostheticeye, "heprostheticeye");
    addRelation(RheumaticFever, "herheumaticfever");
    addRelation(Seizures, "heseizures");
    addRelation(Shunt, "heshunt");
    addRelation(Skin, "heskinproblems");
    addRelation(TiresEasily, "hetireseasily");
    addRelation(Tonsillitis, "hetonsillitis");
    addRelation(Tracheostomy, "hetracheostomy");
    addRelation(TubesInEars, "hetubesinears");
    addRelation(Tuberculosis, "hetuberculosis");
    addRelation(Ushers, "heushers");
    addRelation(VisionProb, "hevisionproblems");
    addRelation(Other, "heother");

    addRelation(Insects, "heallergiesinsect");
    addRelation(Drugs, "heallergiesdrugs");
    addRelation(Foods, "heallergiesfoods");
    addRelation(Plants, "heallergiesplants");
    addRelation(Animals, "heallergiesanimals");
    addRelation(AllergyOther, "heallergiesother");

    addRelation(MedicationAllergic, "hemedicationallergicy");
    addRelation(Treatment, "hemedicationtreatmenty");

    addRelation(Blended, "hedietblended");
    addRelation(Soft, "hedietsoft");
    addRelation(LowSalt, "hedietlowsalt");
    addRelation(LowFat, "hedietlowfat");
    addRelation(Liquid, "hedietliquid");
    addRelation(Supplement, "hedietsupplement");
    addRelation(HeartF, "hefamilyheart");
    addRelation(HeadachesF, "hefamilyheadaches");
    addRelation(HighBloodF, "hefamilyhighblood");
    addRelation(KidneyF, "hefamilykidney");
    addRelation(TuberculosisF, "hefamilytuberculosis");
    addRelation(NervousF, "hefamilynervous");
    addRelation(OtherF, "hefamilyother");
    addRelation(SeizuresF, "hefamilyseizures");
    addRelation(DiabetesF, "hefamilydiabetes");
    addRelation(CancerF, "hefamilycancer");
    addRelation(AsthmaF, "hefamilyasthma");
    addRelation(AllergiesF, "hefamilyallergies");
    addRelation(SickleCellF, "hefamilysicklecell");
    addRelation(DrugF, "hefamilydrug");
    addRelation(jrdbtnParent1Yes, "hefamilyparent1");
    addRelation(jrdbtnParent1No, "hefamilyparent1");
    addRelation(jrdbtnParent1Unknown, "hefamilyparent1");
    addRelation(jrdbtnParent2Yes, "hefamilyparent2");
    addRelation(jrdbtnParent2No, "hefamilyparent2");
    addRelation(jrdbtnParent2Unknown, "hefamilyparent2");
    addRelation(jrdbtnParent3Yes, "hefamilyparent3");
    addRelation(jrdbtnParent3No, "hefamilyparent3");
    addRelation(jrdbtnParent3Unknown, "hefamilyparent3");
    
    addRelation(pregnant, "hepregnant");
  }
 
  // joins the current value of every registered control into one snapshot string
  private String getAllValues()
  {
    Iterator it = null;
    String all = "";
    it = ttext.keySet().iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      JTextField jtxtfld = (JTextField)obj;
      all += jtxtfld.getText() + ",";
    }
    it = ttextarea.keySet().iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      JTextArea jtxtarea = (JTextArea)obj;
      all += jtxtarea.getText() + ",";
    }
    it = tboxes.keySet().iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      JComboBox jcmbbx = (JComboBox)obj;
      all += jcmbbx.getSelectedIndex() + ",";
    }
    it = tckboxes.keySet().iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      JCheckBox jckbx = (JCheckBox)obj;
      all += jckbx.isSelected() + ",";
    }
    it = tradio.keySet().iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      JRadioButton jradio = (JRadioButton)obj;
      all += jradio.isSelected() + ",";
    }
    return all;
  }

  // compares the current values with the snapshot taken before editing and offers to save
  private void checkForChanges(ActionEvent evt)
  {
    if(!justSaved){
      String afterRec = getAllValues();
      if(beforeRec == null || beforeRec.equals(""))
      {
        return;
      }
      if( beforeRec.compareTo(afterRec) != 0)
      {
        String message = "This record may have changed, would you like to save changes before moving to the next record?";
        int choice = -1;
        choice = JOptionPane.showConfirmDialog(null, message, "Save Record", JOptionPane.YES_NO_OPTION);
        if (choice == JOptionPane.YES_OPTION)
        {
          Save_actionPerformed(evt);
        }
      }
    }
    justSaved = false;
  } 
  
  private void getQueryImmunizations()
  {
    try
    {
      String immuneQuery = "SELECT * FROM immunizations where imsidno = '"
          + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''") + "'";

      if(dLink == null)
        dLink = new DataLink(master);

      ResultSet immuneRs = dLink.executeQuery(immuneQuery, true);

      System.out.println(immuneQuery);
      if (immuneRs == null)
      {
        System.out.println("Immunization Error- immuneQuery");
        return;
      }

      immuneRs.beforeFirst();
      while(immuneRs.next())
      {
        if (DEBUG20071231)
          System.out.println(progN + "-immune");
      }
    }
    catch (SQLException e)
    {
      for (SQLException ex = e; ex != null; ex = ex.getNextException())
      {
        String message = "healthRs SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  private boolean checkAttendance(String sidno)
  { //check whether the student has an open attendance record for the current day
    if (DEBUG20071231)
      System.out.println(progN + "-In checkAttendance");

    Date today = new Date();
    boolean returnBoolean = false;
    try
    {
      String attendanceQuery = "SELECT atsidno from attendance where atrecdate = '"
          + pgf.format(today) + "'" + " and atsidno = '"
          + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''")
          + "' and atcihr is null and (atcoe != 'P' and atcoe != 'p') and atdistrict = '"
          + String.valueOf(setupDistrict).replace("'", "''") + "'";

      if(dLink == null)
        dLink = new DataLink(master);

      attendRS = dLink.executeQuery(attendanceQuery, true);

      System.out.println(attendanceQuery);
      if (attendRS == null)
      {
        System.out.println("Attendance Error - checkAttendance() - heHealthSystem");
        return returnBoolean = false;
      }

      if(attendRS.first())
      { // was not equal to false
        if (DEBUG20071231)
          System.out.println(progN + "-attendRs.first is not false");
        return returnBoolean = true;
      }
      else
      {
        if (DEBUG20071231)
          System.out.println(progN + "-attendRs.first() = false");
        return returnBoolean = false;
      }
    }
    catch (Exception e)
    {
      System.out.println(e);
      returnBoolean = false;
      try{attendRS.close();}catch(Exception ex){System.out.println(progN+ "In checkAttendance-heHealthSystem and " + ex);}
    }
   return returnBoolean;
  }
}
