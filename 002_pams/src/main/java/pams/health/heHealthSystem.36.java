package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener,
                                                      ItemListener
{
   public String progN = "heHealthSystem";
   public boolean DEBUG20071231=false;

   private Color panelbg = PamsColor.MAIN_PANEL2;
   private JTabbedPane jTabbedPane1            = new JTabbedPane(JTabbedPane.BOTTOM,
      JTabbedPane.SCROLL_TAB_LAYOUT);
   private JTabbedPane HistoryTabPane          = new JTabbedPane(JTabbedPane.TOP,
      JTabbedPane.SCROLL_TAB_LAYOUT);

   private JPanel FamilyHistoryPanel           = new JPanel();

   private JPanel FamilyPanel1                 = new JPanel();
   private JPanel FamilyPanel2                 = new JPanel();
   private JPanel FamilyPanel3                 = new JPanel();
   private JPanel FamilyPanel3Right            = new JPanel();
   private JPanel FamilyPanel3Left             = new JPanel();

   private JPanel OfficeVisit                  = new JPanel();
   private JPanel LocationPanel                = new JPanel();
   private JPanel Office1PanelB                = new JPanel();
   private JPanel Office1PanelA                = new JPanel();
   private JPanel ReferralPanel                = new JPanel();
   private JPanel Office1PanelBLeft            = new JPanel();
   private JPanel ExaminerPanel                = new JPanel();
   private JPanel Office1PanelBRight           = new JPanel();
   private JPanel Office1Panel                 = new JPanel();
   private JPanel Office2Panel                 = new JPanel();

   private JLabel ReferralNumber               = new JLabel();
   private JLabel Location                     = new JLabel();
   private JLabel OfficeTreatment              = new JLabel();
   private JLabel Examiner                     = new JLabel();
   private JLabel OfficeExamination            = new JLabel();
   private JLabel Referral                     = new JLabel();

   private JTextArea OfficeExaminationField    = new JTextArea();
   private JTextArea OfficeTreatmentField      = new JTextArea();
   private JTextArea FamilyDetails             = new JTextArea();

   private JScrollPane FamilyScroll = null;
   private JScrollPane OfficeExaminationScroll = null;
   private JScrollPane OfficeTreatmentScroll = null;

   private GridLayout gridLayout9              = new GridLayout();
   private GridLayout gridLayout14             = new GridLayout();
   private GridLayout gridLayout16             = new GridLayout();

   private JCheckBox HeartF                    = new JCheckBox("Heart Trouble");
   private JCheckBox HeadachesF                = new JCheckBox("Chronic Headaches");
   private JCheckBox HighBloodF                = new JCheckBox("High Blood Pressure");
   private JCheckBox KidneyF                   = new JCheckBox("Kidney Trouble");
   private JCheckBox TuberculosisF             = new JCheckBox("Tuberculosis");
   private JCheckBox NervousF                  = new JCheckBox("Nervous Breakdown");
   private JCheckBox OtherF                    = new JCheckBox("Other (what kind)");
   private JCheckBox SeizuresF                 = new JCheckBox("Seizures");
   private JCheckBox DiabetesF                 = new JCheckBox("Diabetes");
   private JCheckBox CancerF                   = new JCheckBox("Cancer");
   private JCheckBox AsthmaF                   = new JCheckBox("Asthma");
   private JCheckBox AllergiesF                = new JCheckBox("Allergies");
   private JCheckBox SickleCellF               = new JCheckBox("Sickle Cell");
   private JCheckBox DrugF                     = new JCheckBox("Drug/Alcohol");

   private JTextField HeartFfield              = new JTextField();
   private JTextField HeadachesFfield          = new JTextField();
   private JTextField HighBloodFfield          = new JTextField();
   private JTextField KidneyFfield             = new JTextField();
   private JTextField TuberculosisFfield       = new JTextField();
   private JTextField NervousFfield            = new JTextField();
   private JTextField OtherFfield              = new JTextField();
   private JTextField SeizuresFfield           = new JTextField();
   private JTextField DiabetesFfield           = new JTextField();
   private JTextField CancerFfield             = new JTextField();
   private JTextField AsthmaFfield             = new JTextField();
   private JTextField AllergiesFfield          = new JTextField();
   private JTextField SickleCellFfield         = new JTextField();
   private JTextField DrugFfield               = new JTextField();

   private JLabel parent1                      = new JLabel("   Are both of the child's parents living?");
   private JLabel parent2                      = new JLabel("   Are the child's parents both in good health?");
   private JLabel parent3                      = new JLabel("   Are any of the child's siblings deceased?");

   private JRadioButton jrdbtnParent1Yes       = new JRadioButton("Yes");
   private JRadioButton jrdbtnParent1No        = new JRadioButton("No");
   private JRadioButton jrdbtnParent1Unknown   = new JRadioButton("Unknown");
   private JRadioButton jrdbtnParent2Yes       = new JRadioButton("Yes");
   private JRadioButton jrdbtnParent2No        = new JRadioButton("No");
   private JRadioButton jrdbtnParent2Unknown   = new JRadioButton("Unknown");
   private JRadioButton jrdbtnParent3Yes       = new JRadioButton("Yes");
   private JRadioButton jrdbtnParent3No        = new JRadioButton("No");
   private JRadioButton jrdbtnParent3Unknown   = new JRadioButton("Unknown");

   private JTextField parent1Detail            = new JTextField();
   private JTextField parent2Detail            = new JTextField();
   private JTextField parent3Detail            = new JTextField();

   private void makeFamilyHistoryPanel() {
      FamilyHistoryPanel.setBackground(panelbg);

      int h = this.getHeight();
      if (DEBUG20071231) System.out.println(progN+"-h= "+h);
      h=h *2/3;
      int w = this.getWidth();
      if (DEBUG20071231) System.out.println(progN+"-w= "+w);
      w=w-50;

      FamilyHistoryPanel.setPreferredSize(new Dimension(w,h));

      FamilyHistoryPanel.setLayout(new BorderLayout());

      FamilyPanel1.setBackground(panelbg);
      FamilyPanel2.setBackground(panelbg);
      FamilyPanel3.setBackground(panelbg);
      FamilyPanel3Right.setBackground(panelbg);
      FamilyPanel3Left.setBackground(panelbg);

      if (h>400) {
         FamilyPanel1.setPreferredSize(new Dimension(800, h/2));
         FamilyPanel2.setPreferredSize(new Dimension(800, h/6));
         FamilyPanel3.setPreferredSize(new Dimension(800, h/3-30));
      } else {
         FamilyPanel1.setPreferredSize(new Dimension(800, 175));
         FamilyPanel2.setPreferredSize(new Dimension(800, 100));
         FamilyPanel3.setPreferredSize(new Dimension(800, 95));
      }
      FamilyPanel1.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
         "Family Information", 0, 0,
                                              new Font("Dialog", 1, 12), Color.black));
      FamilyPanel2.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
         "Parental Information", 0, 0,
                                              new Font("Dialog", 1, 12), Color.black));
      FamilyPanel3Left.setBorder (new TitledBorder(BorderFactory.createRaisedBevelBorder(),
         "Sibling Information", 0, 0,
            new Font("Dialog", 1, 12), Color.black));
      FamilyPanel3Right.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
         "Additional Notes", 0, 0,
            new Font("Dialog", 1, 12), Color.black));

      FamilyPanel1.setLayout(new GraphPaperLayout(new Dimension(32, 70)));
      FamilyPanel2.setLayout(new GraphPaperLayout(new Dimension(32, 30)));
      FamilyPanel3.setLayout(new BorderLayout());

      HeartF.setBackground(panelbg);
      HeadachesF.setBackground(panelbg);
      HighBloodF.setBackground(panelbg);
      KidneyF.setBackground(panelbg);
      TuberculosisF.setBackground(panelbg);
      NervousF.setBackground(panelbg);
      OtherF.setBackground(panelbg);
      SeizuresF.setBackground(panelbg);
      DiabetesF.setBackground(panelbg);
      CancerF.setBackground(panelbg);
      AsthmaF.setBackground(panelbg);
      AllergiesF.setBackground(panelbg);
      SickleCellF.setBackground(panelbg);
      DrugF.setBackground(panelbg);

      HeartFfield.setToolTipText("Heart Trouble - Enter Relationship");
      HeadachesFfield.setToolTipText("Chronic Headaches - Enter Relationship");
      HighBloodFfield.setToolTipText("High Blood Pressure - Enter Relationship");
      KidneyFfield.setToolTipText("Kidney Trouble - Enter Relationship");
      TuberculosisFfield.setToolTipText("Tuberculosis - Enter Relationship");
      NervousFfield.setToolTipText("Nervous Breakdown - Enter Relationship");
      OtherFfield.setToolTipText("Other (what kind) - Enter Relationship");
      SeizuresFfield.setToolTipText("Seizures - Enter Relationship");
      DiabetesFfield.setToolTipText("Diabetes - Enter Relationship");
      CancerFfield.setToolTipText("Cancer - Enter Relationship");
      AsthmaFfield.setToolTipText("Asthma - Enter Relationship");
      AllergiesFfield.setToolTipText("Allergies - Enter Relationship");
      SickleCellFfield.setToolTipText("Sickle Cell - Enter Relationship");
      DrugFfield.setToolTipText("Drug/Alcohol - Enter Relationship");

      FamilyPanel1.add(HeartF, new Rectangle(0, 2, 5, 9));
      FamilyPanel1.add(HeartFfield, new Rectangle(5, 2, 9, 9));
      FamilyPanel1.add(HeadachesF, new Rectangle(0, 12, 5, 9));
      FamilyPanel1.add(HeadachesFfield, new Rectangle(5, 12, 9, 9));
      FamilyPanel1.add(HighBloodF, new Rectangle(0, 22, 5, 9));
      FamilyPanel1.add(HighBloodFfield, new Rectangle(5, 22, 9, 9));
      FamilyPanel1.add(KidneyF, new Rectangle(0, 32, 5, 9));
      FamilyPanel1.add(KidneyFfield, new Rectangle(5, 32, 9, 9));
      FamilyPanel1.add(TuberculosisF, new Rectangle(0, 42, 5, 9));
      FamilyPanel1.add(TuberculosisFfield, new Rectangle(5, 42, 9, 9));
      FamilyPanel1.add(NervousF, new Rectangle(0, 52, 5, 9));
      FamilyPanel1.add(NervousFfield, new Rectangle(5, 52, 9, 9));
      FamilyPanel1.add(OtherF, new Rectangle(0, 62, 5, 9));
      FamilyPanel1.add(OtherFfield, new Rectangle(5, 62, 9, 9));

      FamilyPanel1.add(SeizuresF, new Rectangle(18, 2, 5, 9));
      FamilyPanel1.add(SeizuresFfield, new Rectangle(23, 2, 9, 9));
      FamilyPanel1.add(DiabetesF, new Rectangle(18, 12, 5, 9));
      FamilyPanel1.add(DiabetesFfield, new Rectangle(23, 12, 9, 9));
      FamilyPanel1.add(CancerF, new Rectangle(18, 22, 5, 9));
      FamilyPanel1.add(CancerFfield, new Rectangle(23, 22, 9, 9));
      FamilyPanel1.add(AsthmaF, new Rectangle(18, 32, 5, 9));
      FamilyPanel1.add(AsthmaFfield, new Rectangle(23, 32, 9, 9));
      FamilyPanel1.add(AllergiesF, new Rectangle(18, 42, 5, 9));
      FamilyPanel1.add(AllergiesFfield, new Rectangle(23, 42, 9, 9));
      FamilyPanel1.add(SickleCellF, new Rectangle(18, 52, 5, 9));
      FamilyPanel1.add(SickleCellFfield, new Rectangle(23, 52, 9, 9));
      FamilyPanel1.add(DrugF, new Rectangle(18, 62, 5, 9));
      FamilyPanel1.add(DrugFfield, new Rectangle(23, 62, 9, 9));

      parent1.setForeground(Color.black);
      parent2.setForeground(Color.black);
      parent3.setForeground(Color.black);

      jrdbtnParent1Yes.setBackground(panelbg);
      jrdbtnParent1No.setBackground(panelbg);
      jrdbtnParent1Unknown.setBackground(panelbg);
      jrdbtnParent2Yes.setBackground(panelbg);
      jrdbtnParent2No.setBackground(panelbg);
      jrdbtnParent2Unknown.setBackground(panelbg);
      jrdbtnParent3Yes.setBackground(panelbg);
      jrdbtnParent3No.setBackground(panelbg);
      jrdbtnParent3Unknown.setBackground(panelbg);

      jrdbtnParent1Yes.setForeground(Color.black);
      jrdbtnParent1No.setForeground(Color.black);
      jrdbtnParent1Unknown.setForeground(Color.black);
      jrdbtnParent2Yes.setForeground(Color.black);
      jrdbtnParent2No.setForeground(Color.black);
      jrdbtnParent2Unknown.setForeground(Color.black);
      jrdbtnParent3Yes.setForeground(Color.black);
      jrdbtnParent3No.setForeground(Color.black);
      jrdbtnParent3Unknown.setForeground(Color.black);

      parent1Detail.setToolTipText("Enter Details");
      parent2Detail.setToolTipText("Enter Details");
      parent3Detail.setToolTipText("Enter Details");

      ButtonGroup bg1 = new ButtonGroup();
      bg1.add(jrdbtnParent1Yes);
      bg1.add(jrdbtnParent1No);
      bg1.add(jrdbtnParent1Unknown);

      ButtonGroup bg2 = new ButtonGroup();
      bg2.add(jrdbtnParent2Yes);
      bg2.add(jrdbtnParent2No);
      bg2.add(jrdbtnParent2Unknown);

      ButtonGroup bg3 = new ButtonGroup();
      bg3.add(jrdbtnParent3Yes);
      bg3.add(jrdbtnParent3No);
      bg3.add(jrdbtnParent3Unknown);

      FamilyPanel2.add(parent1, new Rectangle(0, 2, 11, 9));
      FamilyPanel2.add(parent2, new Rectangle(0, 12, 11, 9));
      FamilyPanel2.add(parent3, new Rectangle(0, 22, 11, 9));
      FamilyPanel2.add(jrdbtnParent1Yes, new Rectangle(11, 2, 2, 9));
      FamilyPanel2.add(jrdbtnParent2Yes, new Rectangle(11, 12, 2, 9));
      FamilyPanel2.add(jrdbtnParent3Yes, new Rectangle(11, 22, 2, 9));
      FamilyPanel2.add(jrdbtnParent1No, new Rectangle(13, 2, 2, 9));
      FamilyPanel2.add(jrdbtnParent2No, new Rectangle(13, 12, 2, 9));
      FamilyPanel2.add(jrdbtnParent3No, new Rectangle(13, 22, 2, 9));
      FamilyPanel2.add(jrdbtnParent1Unknown, new Rectangle(15, 2, 3, 9));
      FamilyPanel2.add(jrdbtnParent2Unknown, new Rectangle(15, 12, 3, 9));
      FamilyPanel2.add(jrdbtnParent3Unknown, new Rectangle(15, 22, 3, 9));
      FamilyPanel2.add(parent1Detail, new Rectangle(18, 2, 14, 9));
      FamilyPanel2.add(parent2Detail, new Rectangle(18, 12, 14, 9));
      FamilyPanel2.add(parent3Detail, new Rectangle(18, 22, 14, 9));

      FamilyScroll = new JScrollPane(FamilyDetails, 20, 30);
      FamilyDetails.setRows(3);
      FamilyDetails.setLineWrap(true);
      FamilyPanel3Right.setLayout(new BorderLayout());
      FamilyPanel3Right.add(FamilyScroll, "Center");
      FamilyPanel3Right.setPreferredSize(new Dimension(w/2, h/3));
      FamilyPanel3Left.setPreferredSize(new Dimension(w/2, h/3));

      FamilyPanel3.add(FamilyPanel3Left, "West");
      FamilyPanel3.add(FamilyPanel3Right, "East");

      FamilyHistoryPanel.add(FamilyPanel1,  "North");
      FamilyHistoryPanel.add(FamilyPanel2, "Center");
      FamilyHistoryPanel.add(FamilyPanel3,  "South");
      HistoryTabPane.add(FamilyHistoryPanel,  "Family Hist");
   }

   private void makeOfficePanel() {
      OfficeTreatmentScroll    = new JScrollPane(OfficeTreatmentField, 22, 30);
      OfficeExaminationScroll  = new JScrollPane(OfficeExaminationField, 22, 30);

      OfficeVisit.setBackground(panelbg);
      OfficeVisit.setLayout(new BorderLayout());

      ReferralNumber.setText("1");
      ReferralNumber.setBackground(panelbg);
      ReferralNumber.setForeground(Color.black);

      Location.setText("Location");
      Location.setBackground(panelbg);
      Location.setForeground(Color.black);

      LocationPanel.setBackground(panelbg);

      OfficeTreatment.setBackground(panelbg);
      OfficeTreatment.setText("Treatment");
      OfficeTreatment.setForeground(Color.black);

      Office1PanelB.setBackground(panelbg);
      Office1PanelB.setLayout(gridLayout9);

      Office1PanelA.setBackground(panelbg);
      Office1PanelA.setMinimumSize(new Dimension(10, 30));
      Office1PanelA.setPreferredSize(new Dimension(10, 40));
      Office1PanelA.setLayout(new BorderLayout());

      Examiner.setBackground(panelbg);
      Examiner.setText("Examiner");
      Examiner.setForeground(Color.black);

      ReferralPanel.setBackground(panelbg);
      ReferralPanel.setPreferredSize(new Dimension(200, 10));
      Office1PanelBLeft.setBackground(panelbg);
      Office1PanelBLeft.setLayout(new BorderLayout());

      gridLayout9.setColumns(2);
      gridLayout9.setVgap(20);
      OfficeExamination.setBackground(panelbg);
      OfficeExamination.setText("Examination Data");
      OfficeExamination.setForeground(Color.black);

      ExaminerPanel.setBackground(panelbg);
      Office1PanelBRight.setBackground(panelbg);
      Office1PanelBRight.setLayout(new BorderLayout());
      Office1Panel.setBackground(panelbg);
      Office1Panel.setPreferredSize(new Dimension(10, 100));
      Office1Panel.setLayout(new BorderLayout());

      Referral.setBackground(panelbg);
      Referral.setText("Referral#");
      Referral.setForeground(Color.black);
      Office2Panel.setBackground(panelbg);
      gridLayout14.setColumns(2);

      gridLayout16.setColumns(2);

      ExaminerField.setMinimumSize(new Dimension(20, 21));
      ExaminerField.setPreferredSize(new Dimension(150, 21));

      LocationField.setPreferredSize(new Dimension(200, 21));

      Office1Panel.setPreferredSize(new Dimension(10, 300));

      OfficeVisit.add(Office1Panel, "North");

      Office1Panel.add(Office1PanelA, "North");

      Office1PanelA.add(ReferralPanel, "West");

      ReferralPanel.add(Referral, null);
      ReferralPanel.add(ReferralNumber, null);

      Office1PanelA.add(ExaminerPanel, "Center");

      ExaminerPanel.add(Examiner, null);
      ExaminerPanel.add(ExaminerField, null);

      Office1PanelA.add(LocationPanel, "East");
      LocationPanel.add(Location, null);
      LocationPanel.add(LocationField, null);

      Office1Panel.add(Office1PanelB, "Center");

      Office1PanelB.add(Office1PanelBLeft, null);
      Office1PanelBLeft.add(OfficeExamination, "North");

      OfficeExaminationScroll = new JScrollPane(OfficeExaminationField, 22, 30);
      Office1PanelBLeft.add(OfficeExaminationScroll, "Center");

      Office1PanelB.add(Office1PanelBRight, null);
      Office1PanelBRight.add(OfficeTreatment, "North");

      OfficeTreatmentScroll = new JScrollPane(OfficeTreatmentField, 22, 30);
      Office1PanelBRight.add(OfficeTreatmentScroll, "Center");

      Office1Panel.setPreferredSize(new Dimension(10, 200));

      OfficeVisit.add(Office2Panel, "Center");
      jTabbedPane1.add(OfficeVisit, "OfficeVisit");
   }

   private void makeLogPanel() {
      Log.setBackground(panelbg);
      Log.setToolTipText("Log entries");
      Log.setLayout(new BorderLayout());

      LogField.setRows(10);
      LogField.setLineWrap(true);
      LogField.setEditable(false);
      LogField.setToolTipText("Log entries");
      LogScroll = new JScrollPane(LogField, 20, 30);
      Log.add(LogScroll, "Center");
      jTabbedPane1.add(Log, "Log");
   }
}
