package pams.health;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.stumaster.StuDialog;

// Health system window: mouse handling for the date fields and log area,
// colour toggling of the check boxes, and the password gate for the log tab.
public class heHealthSystem extends JFrame implements MouseListener,
    PopupMenuListener, ItemListener {
  public String progN = "heHealthSystem";
  public boolean DEBUG20071231 = false;

  private String PASS = "";
  private Color black = Color.black;
  private Color SelectionColor = Color.red;
  private String beforeRec = "";
  private boolean logLogin = false;
  private JPopupMenu popupLog = null;

  private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM,
                                                   JTabbedPane.SCROLL_TAB_LAYOUT);
  private JLabel StudentName = new JLabel();
  private JTextArea LogField = new JTextArea();

  private JTextField BseTseField = new JTextField();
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
  private JCheckBox FreqUrination = new JCheckBox();
  private JCheckBox RheumaticFever = new JCheckBox();
  private JCheckBox Add = new JCheckBox();
  private JCheckBox Breathing = new JCheckBox();
  private JCheckBox FreqEar = new JCheckBox();
  private JCheckBox Skin = new JCheckBox();
  private JCheckBox VisionProb = new JCheckBox();
  private JCheckBox Eczema = new JCheckBox();
  private JCheckBox HearingProb = new JCheckBox();
  private JCheckBox HeartF = new JCheckBox("Heart Trouble");
  private JCheckBox HeadachesF = new JCheckBox("Chronic Headaches");
  private JCheckBox HighBloodF = new JCheckBox("High Blood Pressure");
  private JCheckBox KidneyF = new JCheckBox("Kidney Trouble");
  private JCheckBox TuberculosisF = new JCheckBox("Tuberculosis");
  private JCheckBox NervousF = new JCheckBox("Nervous Breakdown");
  private JCheckBox OtherF = new JCheckBox("Other (what kind)");
  private JCheckBox SeizuresF = new JCheckBox("Seizures");
  private JCheckBox DiabetesF = new JCheckBox("Diabetes");

  /**********************************************************************************/
  // Mouse Listener
  @Override
  public void mouseClicked(MouseEvent event) {
    int clicks = event.getClickCount();
    if (DEBUG20071231)
      System.out.println(progN + "-click count = " + clicks);
    Object obj = event.getSource();
    if (clicks > 1) {
      if (obj == BseTseField) {
        showDate(BseTseField);
      }
      if (obj == effectiveDateField) {
        showDate(effectiveDateField);
      }
    }
    // toggle logger
    if (event.getSource() == LogField) {
      if (DEBUG20071231)
        System.out.println(progN + "-this: " + toString());
      if (DEBUG20071231)
        System.out.println(progN + "-Clicked in Logfield" + event.getX() + ","
                           + event.getY());
      popupLog.show(LogField, event.getX(), event.getY());
    }

    if (event.getSource() == StudentName) {
      greyPopup();
    }
    if (event.getSource() == HeartF) {
      if (HeartF.isSelected())
        HeartF.setForeground(SelectionColor);
      else
        HeartF.setForeground(black);
    }
    if (event.getSource() == HeadachesF) {
      if (HeadachesF.isSelected())
        HeadachesF.setForeground(SelectionColor);
      else
        HeadachesF.setForeground(black);
    }
    if (event.getSource() == HighBloodF) {
      if (HighBloodF.isSelected())
        HighBloodF.setForeground(SelectionColor);
      else
        HighBloodF.setForeground(black);
    }
    if (event.getSource() == KidneyF) {
      if (KidneyF.isSelected())
        KidneyF.setForeground(SelectionColor);
      else
        KidneyF.setForeground(black);
    }
    if (event.getSource() == TuberculosisF) {
      if (TuberculosisF.isSelected())
        TuberculosisF.setForeground(SelectionColor);
      else
        TuberculosisF.setForeground(black);
    }
    if (event.getSource() == NervousF) {
      if (NervousF.isSelected())
        NervousF.setForeground(SelectionColor);
      else
        NervousF.setForeground(black);
    }
    if (event.getSource() == OtherF) {
      if (OtherF.isSelected())
        OtherF.setForeground(SelectionColor);
      else
        OtherF.setForeground(black);
    }
    if (event.getSource() == SeizuresF) {
      if (SeizuresF.isSelected())
        SeizuresF.setForeground(SelectionColor);
      else
        SeizuresF.setForeground(black);
    }
    if (event.getSource() == DiabetesF) {
      if (DiabetesF.isSelected())
        DiabetesF.setForeground(SelectionColor);
      else
        DiabetesF.setForeground(black);
    }
    if (event.getSource() == CancerF) {
      if (CancerF.isSelected())
        CancerF.setForeground(SelectionColor);
      else
        CancerF.setForeground(black);
    }
    if (event.getSource() == AsthmaF) {
      if (AsthmaF.isSelected())
        AsthmaF.setForeground(SelectionColor);
      else
        AsthmaF.setForeground(black);
    }
    if (event.getSource() == AllergiesF) {
      if (AllergiesF.isSelected())
        AllergiesF.setForeground(SelectionColor);
      else
        AllergiesF.setForeground(black);
    }
    if (event.getSource() == SickleCellF) {
      if (SickleCellF.isSelected())
        SickleCellF.setForeground(SelectionColor);
      else
        SickleCellF.setForeground(black);
    }
    if (event.getSource() == DrugF) {
      if (DrugF.isSelected())
        DrugF.setForeground(SelectionColor);
      else
        DrugF.setForeground(black);
    }
    if (event.getSource() == HeartDisease) {
      if (HeartDisease.isSelected())
        HeartDisease.setForeground(SelectionColor);
      else
        HeartDisease.setForeground(black);
    }
    if (event.getSource() == Dental) {
      if (Dental.isSelected())
        Dental.setForeground(SelectionColor);
      else
        Dental.setForeground(black);
    }
    if (event.getSource() == BoneDisease) {
      if (BoneDisease.isSelected())
        BoneDisease.setForeground(SelectionColor);
      else
        BoneDisease.setForeground(black);
    }
    if (event.getSource() == HayFever) {
      if (HayFever.isSelected())
        HayFever.setForeground(SelectionColor);
      else
        HayFever.setForeground(black);
    }
    if (event.getSource() == Clumsiness) {
      if (Clumsiness.isSelected())
        Clumsiness.setForeground(SelectionColor);
      else
        Clumsiness.setForeground(black);
    }
    if (event.getSource() == Cochlear) {
      if (Cochlear.isSelected())
        Cochlear.setForeground(SelectionColor);
      else
        Cochlear.setForeground(black);
    }
    if (event.getSource() == Prostheticeye) {
      if (Prostheticeye.isSelected())
        Prostheticeye.setForeground(SelectionColor);
      else
        Prostheticeye.setForeground(black);
    }
    if (event.getSource() == Shunt) {
      if (Shunt.isSelected())
        Shunt.setForeground(SelectionColor);
      else
        Shunt.setForeground(black);
    }
    if (event.getSource() == Ushers) {
      if (Ushers.isSelected())
        Ushers.setForeground(SelectionColor);
      else
        Ushers.setForeground(black);
    }
    if (event.getSource() == Feedingtube) {
      if (Feedingtube.isSelected())
        Feedingtube.setForeground(SelectionColor);
      else
        Feedingtube.setForeground(black);
    }
    if (event.getSource() == Tracheostomy) {
      if (Tracheostomy.isSelected())
        Tracheostomy.setForeground(SelectionColor);
      else
        Tracheostomy.setForeground(black);
    }
    if (event.getSource() == Chickenpox) {
      if (Chickenpox.isSelected())
        Chickenpox.setForeground(SelectionColor);
      else
        Chickenpox.setForeground(black);
    }
    if (event.getSource() == Meningitis) {
      if (Meningitis.isSelected())
        Meningitis.setForeground(SelectionColor);
      else
        Meningitis.setForeground(black);
    }
    if (event.getSource() == CMV) {
      if (CMV.isSelected())
        CMV.setForeground(SelectionColor);
      else
        CMV.setForeground(black);
    }
    if (event.getSource() == TiresEasily) {
      if (TiresEasily.isSelected())
        TiresEasily.setForeground(SelectionColor);
      else
        TiresEasily.setForeground(black);
    }
    if (event.getSource() == pregnant) {
      if (pregnant.isSelected())
        pregnant.setForeground(SelectionColor);
      else
        pregnant.setForeground(black);
    }
    if (event.getSource() == FreqUrination) {
      if (FreqUrination.isSelected())
        FreqUrination.setForeground(SelectionColor);
      else
        FreqUrination.setForeground(black);
    }
    if (event.getSource() == Add) {
      if (Add.isSelected())
        Add.setForeground(SelectionColor);
      else
        Add.setForeground(black);
    }
    if (event.getSource() == Skin) {
      if (Skin.isSelected())
        Skin.setForeground(SelectionColor);
      else
        Skin.setForeground(black);
    }
    if (event.getSource() == Asthma) {
      if (Asthma.isSelected()) {
        Asthma.setForeground(SelectionColor);
        jTabbedPane1.setSelectedIndex(1);
      }
      else
        Asthma.setForeground(black);
    }
    if (event.getSource() == ColorBlind) {
      if (ColorBlind.isSelected())
        ColorBlind.setForeground(SelectionColor);
      else
        ColorBlind.setForeground(black);
    }
    if (event.getSource() == Seizures) {
      if (Seizures.isSelected())
        Seizures.setForeground(SelectionColor);
      else
        Seizures.setForeground(black);
    }
    if (event.getSource() == Tuberculosis) {
      if (Tuberculosis.isSelected())
        Tuberculosis.setForeground(SelectionColor);
      else
        Tuberculosis.setForeground(black);
    }
    if (event.getSource() == Diabetes) {
      if (Diabetes.isSelected())
        Diabetes.setForeground(SelectionColor);
      else
        Diabetes.setForeground(black);
    }
    if (event.getSource() == Hemophilia) {
      if (Hemophilia.isSelected())
        Hemophilia.setForeground(SelectionColor);
      else
        Hemophilia.setForeground(black);
    }
    if (event.getSource() == RheumaticFever) {
      if (RheumaticFever.isSelected())
        RheumaticFever.setForeground(SelectionColor);
      else
        RheumaticFever.setForeground(black);
    }
    if (event.getSource() == VisionProb) {
      if (VisionProb.isSelected())
        VisionProb.setForeground(SelectionColor);
      else
        VisionProb.setForeground(black);
    }
    if (event.getSource() == FreqHead) {
      if (FreqHead.isSelected())
        FreqHead.setForeground(SelectionColor);
      else
        FreqHead.setForeground(black);
    }
    if (event.getSource() == PoorAppetite) {
      if (PoorAppetite.isSelected())
        PoorAppetite.setForeground(SelectionColor);
      else
        PoorAppetite.setForeground(black);
    }
    if (event.getSource() == Other) {
      if (Other.isSelected())
        Other.setForeground(SelectionColor);
      else
        Other.setForeground(black);
    }
    if (event.getSource() == Pneumonia) {
      if (Pneumonia.isSelected())
        Pneumonia.setForeground(SelectionColor);
      else
        Pneumonia.setForeground(black);
    }
    if (event.getSource() == FreqNose) {
      if (FreqNose.isSelected())
        FreqNose.setForeground(SelectionColor);
      else
        FreqNose.setForeground(black);
    }
    if (event.getSource() == Tonsillitis) {
      if (Tonsillitis.isSelected())
        Tonsillitis.setForeground(SelectionColor);
      else
        Tonsillitis.setForeground(black);
    }
    if (event.getSource() == Breathing) {
      if (Breathing.isSelected())
        Breathing.setForeground(SelectionColor);
      else
        Breathing.setForeground(black);
    }
    if (event.getSource() == Eczema) {
      if (Eczema.isSelected())
        Eczema.setForeground(SelectionColor);
      else
        Eczema.setForeground(black);
    }
    if (event.getSource() == Convulsions) {
      if (Convulsions.isSelected())
        Convulsions.setForeground(SelectionColor);
      else
        Convulsions.setForeground(black);
    }
    if (event.getSource() == FreqThroat) {
      if (FreqThroat.isSelected())
        FreqThroat.setForeground(SelectionColor);
      else
        FreqThroat.setForeground(black);
    }
    if (event.getSource() == Fainting) {
      if (Fainting.isSelected())
        Fainting.setForeground(SelectionColor);
      else
        Fainting.setForeground(black);
    }
    if (event.getSource() == MouthBreather) {
      if (MouthBreather.isSelected())
        MouthBreather.setForeground(SelectionColor);
      else
        MouthBreather.setForeground(black);
    }
    if (event.getSource() == FreqColds) {
      if (FreqColds.isSelected())
        FreqColds.setForeground(SelectionColor);
      else
        FreqColds.setForeground(black);
    }
    if (event.getSource() == TubesInEars) {
      if (TubesInEars.isSelected())
        TubesInEars.setForeground(SelectionColor);
      else
        TubesInEars.setForeground(black);
    }
    if (event.getSource() == FreqEar) {
      if (FreqEar.isSelected())
        FreqEar.setForeground(SelectionColor);
      else
        FreqEar.setForeground(black);
    }
    if (event.getSource() == HearingProb) {
      if (HearingProb.isSelected())
        HearingProb.setForeground(SelectionColor);
      else
        HearingProb.setForeground(black);
    }
    if (event.getSource() == SickleCell) {
      if (SickleCell.isSelected())
        SickleCell.setForeground(SelectionColor);
      else
        SickleCell.setForeground(black);
    }
    if (event.getSource() == Anemia) {
      if (Anemia.isSelected())
        Anemia.setForeground(SelectionColor);
      else
        Anemia.setForeground(black);
    }
    if (event.getSource() == Cancer) {
      if (Cancer.isSelected())
        Cancer.setForeground(SelectionColor);
      else
        Cancer.setForeground(black);
    }
    if (event.getSource() == Depression) {
      if (Depression.isSelected())
        Depression.setForeground(SelectionColor);
      else
        Depression.setForeground(black);
    }
    if (event.getSource() == CerebralPalsy) {
      if (CerebralPalsy.isSelected())
        CerebralPalsy.setForeground(SelectionColor);
      else
        CerebralPalsy.setForeground(black);
    }
    if (event.getSource() == EmotionPsych) {
      if (EmotionPsych.isSelected())
        EmotionPsych.setForeground(SelectionColor);
      else
        EmotionPsych.setForeground(black);
    }
    if (event.getSource() == DigestiveDisorder) {
      if (DigestiveDisorder.isSelected())
        DigestiveDisorder.setForeground(SelectionColor);
      else
        DigestiveDisorder.setForeground(black);
    }
    if (event.getSource() == CysticFibrosis) {
      if (CysticFibrosis.isSelected())
        CysticFibrosis.setForeground(SelectionColor);
      else
        CysticFibrosis.setForeground(black);
    }
    if (event.getSource() == Insects) {
      if (Insects.isSelected())
        Insects.setForeground(SelectionColor);
      else
        Insects.setForeground(black);
    }
    if (event.getSource() == Drugs) {
      if (Drugs.isSelected())
        Drugs.setForeground(SelectionColor);
      else
        Drugs.setForeground(black);
    }
    if (event.getSource() == Foods) {
      if (Foods.isSelected())
        Foods.setForeground(SelectionColor);
      else
        Foods.setForeground(black);
    }
    if (event.getSource() == Plants) {
      if (Plants.isSelected())
        Plants.setForeground(SelectionColor);
      else
        Plants.setForeground(black);
    }
    if (event.getSource() == Animals) {
      if (Animals.isSelected())
        Animals.setForeground(SelectionColor);
      else
        Animals.setForeground(black);
    }
    if (event.getSource() == AllergyOther) {
      if (AllergyOther.isSelected())
        AllergyOther.setForeground(SelectionColor);
      else
        AllergyOther.setForeground(black);
    }
    if (event.getSource() == MedicationAllergic) {
      if (MedicationAllergic.isSelected())
        MedicationAllergic.setForeground(SelectionColor);
      else
        MedicationAllergic.setForeground(black);
    }
    if (event.getSource() == Treatment) {
      if (Treatment.isSelected())
        Treatment.setForeground(SelectionColor);
      else
        Treatment.setForeground(black);
    }
    if (event.getSource() == Blended) {
      if (Blended.isSelected())
        Blended.setForeground(SelectionColor);
      else
        Blended.setForeground(black);
    }
    if (event.getSource() == Soft) {
      if (Soft.isSelected())
        Soft.setForeground(SelectionColor);
      else
        Soft.setForeground(black);
    }
    if (event.getSource() == LowSalt) {
      if (LowSalt.isSelected())
        LowSalt.setForeground(SelectionColor);
      else
        LowSalt.setForeground(black);
    }
    if (event.getSource() == LowFat) {
      if (LowFat.isSelected())
        LowFat.setForeground(SelectionColor);
      else
        LowFat.setForeground(black);
    }
    if (event.getSource() == Liquid) {
      if (Liquid.isSelected())
        Liquid.setForeground(SelectionColor);
      else
        Liquid.setForeground(black);
    }
    if (event.getSource() == Supplement) {
      if (Supplement.isSelected())
        Supplement.setForeground(SelectionColor);
      else
        Supplement.setForeground(black);
    }
    // handle tab events
    if (event.getSource() == jTabbedPane1) {
      int tabCount = jTabbedPane1.getSelectedIndex();
      String title = jTabbedPane1.getTitleAt(tabCount);
      if (title.equals("Log")) {
        if (!logLogin) {
          StuDialog sd = new StuDialog(true);
          String userID = sd.password;
          if (userID == null || userID.equals(""))
            return;
          userID = userID.trim();
          if (userID.equalsIgnoreCase(PASS)) {
            logLogin = true;
            popupSetup();
            LogSetup();
            beforeRec = getAllValues();
            popupLog.addMouseListener(this);
            LogField.addMouseListener(this);
          }
          else {
            showErrorDlg("Invalid Password!");
          }
        }
      }
    }
  }

}
