package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame holding the health-history form; each make method adds one tab to jTabbedPane1. Fields
 * have package access, so other classes in pams.health can read the check boxes and text areas
 * directly.
 */
public class test extends JFrame 	implements MouseListener, PopupMenuListener, ItemListener {
  /**
   * This is the shared background of every panel, label and check box on both tabs; changing it
   * here recolors all of them.
   */
  private Color panelbg = new Color(102,153,153);

  SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);
  /**
   * History2Panel and History2CheckPanel belong to the History1 tab; History2 is the second tab
   * itself.
   */
  JPanel History2Panel = new JPanel();
  JPanel History1 = new JPanel();
  JPanel History2 = new JPanel();
  JPanel HistoryBPanel = new JPanel();
  JPanel Medication2Panel = new JPanel();
  JPanel Medication3Panel = new JPanel();
  JPanel MedicationPanel = new JPanel();
  JPanel Medication1Panel = new JPanel();
  JPanel Allergies1Panel = new JPanel();
  JPanel AllergiesPanel = new JPanel();
  JPanel Allergies2Panel = new JPanel();
  JPanel Diet2Panel = new JPanel();
  JPanel Diet1Panel = new JPanel();
  JPanel DietPanel = new JPanel();
  JPanel History2OtherPanel = new JPanel();
  JPanel History2CheckPanel = new JPanel();
  JPanel AsthmaPanel = new JPanel();
  JPanel Asthma1Panel3 = new JPanel();
  JPanel Asthma2Panel3 = new JPanel();

  JLabel AllergiesDesc = new JLabel();
  JLabel DietDesc = new JLabel();
  JLabel OtherHealthProblems = new JLabel();
  JTextArea OtherHealthComments = new JTextArea();
  JTextArea AsthmaField = new JTextArea();
  JTextArea AllergiesField = new JTextArea();
  JTextArea MedAllergicField = new JTextArea();
  JTextArea TreatmentField = new JTextArea();
  JTextArea DietField = new JTextArea();

   /**
    * These stay null until makeHistory1Panel or makeHistory2Panel builds them, so any code reading
    * them earlier must expect null.
    */
   JScrollPane TreatmentScroll = null;
   JScrollPane MedAllergicScroll = null;
   JScrollPane AllergiesScroll = null;
   JScrollPane AsthmaScroll = null;
   JScrollPane DietScroll = null;
   JScrollPane OtherHealthScroll = null;

  GridLayout gridLayout3 = new GridLayout();
  GridLayout gridLayout8 = new GridLayout();
  GridLayout gridLayout10 = new GridLayout();
  GridLayout gridLayout11 = new GridLayout();
  GridLayout gridLayout12 = new GridLayout();
  GridLayout gridLayout13 = new GridLayout();
  GridLayout gridLayout18 = new GridLayout();

  JCheckBox Treatment = new JCheckBox();
  JCheckBox MedicationAllergic = new JCheckBox();
  JCheckBox Insects = new JCheckBox();
  JCheckBox Foods = new JCheckBox();
  JCheckBox Plants = new JCheckBox();
  JCheckBox Drugs = new JCheckBox();
  JCheckBox Animals = new JCheckBox();
  JCheckBox LowFat = new JCheckBox();
  JCheckBox Liquid = new JCheckBox();
  JCheckBox LowSalt = new JCheckBox();
  JCheckBox Blended = new JCheckBox();
  JCheckBox Supplement = new JCheckBox();
  JCheckBox Soft = new JCheckBox();
  JCheckBox AsthmaSevere3 = new JCheckBox();
  JCheckBox AsthmaModerate3 = new JCheckBox();
  JCheckBox AsthmaMild3 = new JCheckBox();
  JCheckBox AsthmaMed3 = new JCheckBox();
  JCheckBox Diabetes = new JCheckBox();
  JCheckBox HeartDisease = new JCheckBox();
  JCheckBox Asthma = new JCheckBox();
  JCheckBox FreqHead = new JCheckBox();
  JCheckBox Convulsions = new JCheckBox();
  JCheckBox Dental = new JCheckBox();
  JCheckBox ColorBlind = new JCheckBox();
  JCheckBox PoorAppetite = new JCheckBox();
  JCheckBox FreqThroat = new JCheckBox();
  JCheckBox BoneDisease = new JCheckBox();
  JCheckBox Seizures = new JCheckBox();
  JCheckBox Other = new JCheckBox();
  JCheckBox Fainting = new JCheckBox();
  JCheckBox HayFever = new JCheckBox();
  JCheckBox Tuberculosis = new JCheckBox();
  JCheckBox Pneumonia = new JCheckBox();
  JCheckBox MouthBreather = new JCheckBox();
  JCheckBox Clumsiness = new JCheckBox();
  JCheckBox FreqNose = new JCheckBox();
  JCheckBox FreqColds = new JCheckBox();
  JCheckBox TiresEasily = new JCheckBox();
  JCheckBox Hemophilia = new JCheckBox();
  JCheckBox Tonsillitis = new JCheckBox();
  JCheckBox TubesInEars = new JCheckBox();
  JCheckBox FreqUrination = new JCheckBox();
  JCheckBox RheumaticFever = new JCheckBox();
  JCheckBox Breathing = new JCheckBox();
  JCheckBox FreqEar = new JCheckBox();
  JCheckBox Skin = new JCheckBox();
  JCheckBox VisionProb = new JCheckBox();
  JCheckBox Eczema = new JCheckBox();
  JCheckBox HearingProb = new JCheckBox();

  /**
   * Builds the first tab. The condition grid and the "Other Health Problems" text area fill
   * CENTER, and the asthma severity and medication rows go in SOUTH. Each widget is configured
   * before the add calls at the end.
   */
  private void makeHistory1Panel()
  {
    History1.setToolTipText("History1");
    History1.setLayout(new BorderLayout());
    History1.setBackground(panelbg);
    History1.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                       "Medical Information History", TitledBorder.DEFAULT_JUSTIFICATION,
                       TitledBorder.DEFAULT_POSITION,
                       new Font("Dialog", 1, 16), Color.red));
    History2Panel.setBackground(panelbg);
    History2Panel.setLayout(new BorderLayout());
    // The scroll pane may be built before AsthmaField gets its rows and wrapping. JTextArea reads
    // its row count when asked for its preferred size, so the later setRows(3) still applies. An
    // always-visible vertical bar keeps the width steady once text grows past three rows.
    AsthmaScroll = new JScrollPane(AsthmaField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    History2CheckPanel.setBackground(panelbg);
    History2CheckPanel.setLayout(gridLayout3);
    History2Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                            "Check All That Apply", TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,
                            new Font("Dialog", 1, 12), Color.black));
    // Eight rows by four columns gives 32 cells for the 32 check boxes added below. With a
    // non-zero row count, GridLayout works out the column count from the number of children. A
    // 33rd box would give (33 + 7) / 8 = 5 columns rather than a ninth row.
    gridLayout3.setRows(8);
    gridLayout3.setColumns(4);
    History2OtherPanel.setBackground(panelbg);
    History2OtherPanel.setLayout(new BorderLayout());
    OtherHealthScroll=new JScrollPane(OtherHealthComments, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    OtherHealthComments.setRows(3);
    // With line wrap on, lines break at the viewport width, so the horizontal bar the scroll pane
    // allows does not appear for ordinary text.
    OtherHealthComments.setLineWrap(true);
    OtherHealthProblems.setBackground(panelbg);
    OtherHealthProblems.setText("Other Health Problems");
    OtherHealthProblems.setForeground(Color.black);
    AsthmaField.setRows(3);
    AsthmaField.setLineWrap(true);
    AsthmaPanel.setBackground(panelbg);
    AsthmaPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
			  "Asthma", TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", 1, 12), Color.black));
    // BorderLayout gives this SOUTH region of History1 its preferred height of 100. GridLayout
    // then splits that height evenly between the severity row and the medication row.
    AsthmaPanel.setPreferredSize(new Dimension(750,100));
    AsthmaPanel.setLayout(gridLayout8);
    gridLayout8.setRows(2);
    gridLayout8.setColumns(1);
    AsthmaMild3.setText("Mild");
    AsthmaMild3.setBackground(panelbg);
    AsthmaMild3.setForeground(Color.black);
    Asthma1Panel3.setBackground(panelbg);
    Asthma1Panel3.setMinimumSize(new Dimension(750,16));
    // gridLayout18 keeps GridLayout's default of one row, so the three severity boxes sit in one
    // row while the row count stays non-zero.
    Asthma1Panel3.setLayout(gridLayout18);
    gridLayout18.setColumns(3);
    AsthmaSevere3.setText("Severe");
    AsthmaSevere3.setBackground(panelbg);
    AsthmaSevere3.setForeground(Color.black);
    AsthmaModerate3.setText("Moderate");
    AsthmaModerate3.setBackground(panelbg);
    AsthmaModerate3.setForeground(Color.black);
    Asthma2Panel3.setLayout(new BorderLayout());
    // Inside AsthmaPanel's two-row GridLayout every cell gets the same size. This preferred size
    // only feeds the parent's preferred size and does not give this row its own height.
    Asthma2Panel3.setPreferredSize(new Dimension(750,16));
    Asthma2Panel3.setBackground(panelbg);
    AsthmaMed3.setText("Asthma Medication Taken");
    AsthmaMed3.setBackground(panelbg);
    AsthmaMed3.setForeground(Color.black);
    Diabetes.setText("Diabetes");
    Diabetes.setBackground(panelbg);
    Diabetes.setForeground(Color.black);
    HeartDisease.setBackground(panelbg);
    HeartDisease.setText("Heart Disease");
    HeartDisease.setForeground(Color.black);
    Asthma.setBackground(panelbg);
    Asthma.setText("Asthma");
    Asthma.setForeground(Color.black);
    FreqHead.setBackground(panelbg);
    FreqHead.setText("Freq. Headaches");
    FreqHead.setForeground(Color.black);
    Convulsions.setBackground(panelbg);
    // The tooltip carries the full condition while the label stays short for its grid cell.
    Convulsions.setToolTipText("Convulsions with High Fever");
    Convulsions.setText("Convulsions");
    Convulsions.setForeground(Color.black);
    Dental.setBackground(panelbg);
    Dental.setText("Dental Problems");
    Dental.setForeground(Color.black);
    ColorBlind.setBackground(panelbg);
    ColorBlind.setText("Color Blindness");
    ColorBlind.setForeground(Color.black);
    PoorAppetite.setBackground(panelbg);
    PoorAppetite.setText("Poor Appetite");
    PoorAppetite.setForeground(Color.black);
    FreqThroat.setBackground(panelbg);
    FreqThroat.setText("Freq. Sore Throat");
    FreqThroat.setForeground(Color.black);
    BoneDisease.setBackground(panelbg);
    BoneDisease.setText("Bone Disease");
    BoneDisease.setForeground(Color.black);
    Seizures.setBackground(panelbg);
    Seizures.setText("Seizures");
    Seizures.setForeground(Color.black);
    Other.setBackground(panelbg);
    Other.setText("Other");
    Other.setForeground(Color.black);
    Fainting.setBackground(panelbg);
    Fainting.setText("Fainting");
    Fainting.setForeground(Color.black);
    HayFever.setBackground(panelbg);
    HayFever.setText("Hay Fever");
    HayFever.setForeground(Color.black);
    Tuberculosis.setBackground(panelbg);
    Tuberculosis.setText("Tuberculosis");
    Tuberculosis.setForeground(Color.black);
    Pneumonia.setBackground(panelbg);
    Pneumonia.setText("Pneumonia");
    Pneumonia.setForeground(Color.black);
    MouthBreather.setBackground(panelbg);
    MouthBreather.setText("Mouth Breather");
    MouthBreather.setForeground(Color.black);
    Clumsiness.setBackground(panelbg);
    Clumsiness.setText("Clumsiness");
    Clumsiness.setForeground(Color.black);
    FreqNose.setBackground(panelbg);
    FreqNose.setText("Freq. Nose Bleeds");
    FreqNose.setForeground(Color.black);
    FreqColds.setBackground(panelbg);
    FreqColds.setText("Freq. Colds");
    FreqColds.setForeground(Color.black);
    TiresEasily.setBackground(panelbg);
    TiresEasily.setText("Tires Easily");
    TiresEasily.setForeground(Color.black);
    Hemophilia.setBackground(panelbg);
    Hemophilia.setText("Hemophilia");
    Hemophilia.setForeground(Color.black);
    Tonsillitis.setBackground(panelbg);
    Tonsillitis.setText("Tonsillitis");
    Tonsillitis.setForeground(Color.black);
    TubesInEars.setBackground(panelbg);
    TubesInEars.setText("Tubes In Ears");
    TubesInEars.setForeground(Color.black);
    FreqUrination.setBackground(panelbg);
    FreqUrination.setText("Freq. Urination");
    FreqUrination.setForeground(Color.black);
    RheumaticFever.setBackground(panelbg);
    RheumaticFever.setText("Rheumatic Fever");
    RheumaticFever.setForeground(Color.black);
    Breathing.setBackground(panelbg);
    Breathing.setText("Breathing Problems");
    Breathing.setForeground(Color.black);
    FreqEar.setBackground(panelbg);
    FreqEar.setText("Freq. Earaches");
    FreqEar.setForeground(Color.black);
    Skin.setBackground(panelbg);
    Skin.setText("Skin Problems");
    Skin.setForeground(Color.black);
    VisionProb.setBackground(panelbg);
    VisionProb.setText("Vision Problems");
    VisionProb.setForeground(Color.black);
    Eczema.setBackground(panelbg);
    Eczema.setText("Eczema");
    Eczema.setForeground(Color.black);
    HearingProb.setBackground(panelbg);
    HearingProb.setText("Hearing Problems");
    HearingProb.setForeground(Color.black);

    History1.add(History2Panel, BorderLayout.CENTER);
    History2Panel.add(History2CheckPanel, BorderLayout.CENTER);
    // The add order sets each box's grid position, filled row by row. The first four calls form
    // the top row, left to right.
    History2CheckPanel.add(Asthma, null);
    History2CheckPanel.add(Eczema, null);
    History2CheckPanel.add(HayFever, null);
    History2CheckPanel.add(Seizures, null);
    History2CheckPanel.add(BoneDisease, null);
    History2CheckPanel.add(Fainting, null);
    History2CheckPanel.add(HearingProb, null);
    History2CheckPanel.add(Skin, null);
    History2CheckPanel.add(Breathing, null);
    History2CheckPanel.add(FreqColds, null);
    History2CheckPanel.add(HeartDisease, null);
    History2CheckPanel.add(TiresEasily, null);
    History2CheckPanel.add(Clumsiness, null);
    History2CheckPanel.add(FreqEar, null);
    History2CheckPanel.add(Hemophilia, null);
    History2CheckPanel.add(Tonsillitis, null);
    History2CheckPanel.add(ColorBlind, null);
    History2CheckPanel.add(FreqHead, null);
    History2CheckPanel.add(MouthBreather, null);
    History2CheckPanel.add(Tuberculosis, null);
    History2CheckPanel.add(Convulsions, null);
    History2CheckPanel.add(FreqNose, null);
    History2CheckPanel.add(Pneumonia, null);
    History2CheckPanel.add(TubesInEars, null);
    History2CheckPanel.add(Dental, null);
    History2CheckPanel.add(FreqThroat, null);
    History2CheckPanel.add(PoorAppetite, null);
    History2CheckPanel.add(VisionProb, null);
    History2CheckPanel.add(Diabetes, null);
    History2CheckPanel.add(FreqUrination, null);
    History2CheckPanel.add(RheumaticFever, null);
    History2CheckPanel.add(Other, null);
    History2Panel.add(History2OtherPanel, BorderLayout.SOUTH);
    History2OtherPanel.add(OtherHealthScroll, BorderLayout.CENTER);
    History2OtherPanel.add(OtherHealthProblems, BorderLayout.WEST);
    History1.add(AsthmaPanel, BorderLayout.SOUTH);
    AsthmaPanel.add(Asthma1Panel3, null);
    Asthma1Panel3.add(AsthmaMild3, null);
    Asthma1Panel3.add(AsthmaModerate3, null);
    Asthma1Panel3.add(AsthmaSevere3, null);
    AsthmaPanel.add(Asthma2Panel3, null);
    Asthma2Panel3.add(AsthmaScroll, BorderLayout.CENTER);
    Asthma2Panel3.add(AsthmaMed3, BorderLayout.WEST);
    // With a String constraint, JTabbedPane.add uses it as the tab title. Tabs appear in call
    // order, so this method must run before makeHistory2Panel for History1 to be the first tab.
    jTabbedPane1.add(History1,  "History1");
  }

  /**
   * Builds the second tab. HistoryBPanel holds allergies in NORTH, medication in CENTER and
   * special diet in SOUTH, each a bordered group of check boxes with a text area.
   */
  private void makeHistory2Panel()
  {
    History2.setBackground(panelbg);
    History2.setPreferredSize(new Dimension(750,300));
    History2.setLayout(new BorderLayout());
    History2.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                       "Medical Information History Continued", TitledBorder.DEFAULT_JUSTIFICATION,
                       TitledBorder.DEFAULT_POSITION,
                       new Font("Dialog", 1, 16), Color.red));
    TreatmentScroll=new JScrollPane(TreatmentField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    MedAllergicScroll=new JScrollPane(MedAllergicField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    AllergiesScroll=new JScrollPane(AllergiesField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DietScroll=new JScrollPane(DietField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    AllergiesField.setRows(3);
    AllergiesField.setLineWrap(true);
    MedAllergicField.setRows(3);
    MedAllergicField.setLineWrap(true);
    TreatmentField.setRows(3);
    TreatmentField.setLineWrap(true);
    DietField.setRows(3);
    DietField.setLineWrap(true);
    HistoryBPanel.setBackground(panelbg);
    HistoryBPanel.setPreferredSize(new Dimension(750,250));
    HistoryBPanel.setLayout(new BorderLayout());
    Medication2Panel.setBackground(panelbg);
    Medication2Panel.setPreferredSize(new Dimension(750,100));
    Medication2Panel.setLayout(new BorderLayout());
    Medication3Panel.setBackground(panelbg);
    Medication3Panel.setPreferredSize(new Dimension(750,33));
    Medication3Panel.setLayout(new BorderLayout());
    // The trailing spaces widen the check box. A BorderLayout WEST region is exactly as wide as
    // its preferred width, so trimming them moves the text area left.
    Treatment.setText("Medical Treatment     ");
    Treatment.setBackground(panelbg);
    Treatment.setForeground(Color.black);
    MedicationPanel.setBackground(panelbg);
    MedicationPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                              "Medication", TitledBorder.DEFAULT_JUSTIFICATION,
                              TitledBorder.DEFAULT_POSITION,
                              new Font("Dialog", 1, 12), Color.black));
    MedicationPanel.setPreferredSize(new Dimension(750,200));
    // The 20-pixel vertical gap separates the three medication rows.
    MedicationPanel.setLayout(new BorderLayout(0,20));
    Medication1Panel.setBackground(panelbg);
    Medication1Panel.setPreferredSize(new Dimension(750,33));
    Medication1Panel.setLayout(new BorderLayout());
    MedicationAllergic.setText("Allergic to Medication");
    MedicationAllergic.setBackground(panelbg);
    MedicationAllergic.setForeground(Color.black);
    Insects.setText("Insect Sting/Bites");
    Insects.setBackground(panelbg);
    Insects.setForeground(Color.black);
    Allergies1Panel.setBackground(panelbg);
    Allergies1Panel.setPreferredSize(new Dimension(750,16));
    // Rows stay at the default of 1, so the five allergy boxes share a single row.
    Allergies1Panel.setLayout(gridLayout11);
    gridLayout11.setColumns(5);
    AllergiesDesc.setBackground(panelbg);
    // Trailing spaces widen the WEST label and set where the allergies text area starts.
    AllergiesDesc.setText("Allergies Description          ");
    AllergiesDesc.setForeground(Color.black);
    Foods.setText("Foods");
    Foods.setBackground(panelbg);
    Foods.setForeground(Color.black);
    AllergiesPanel.setBackground(panelbg);
    AllergiesPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                             "Allergies", TitledBorder.DEFAULT_JUSTIFICATION,
                             TitledBorder.DEFAULT_POSITION,
                             new Font("Dialog", 1, 12), Color.black));
    // HistoryBPanel uses BorderLayout, which ignores maximum sizes. In NORTH this panel gets its
    // preferred height of 85.
    AllergiesPanel.setMaximumSize(new Dimension(32767,85));
    AllergiesPanel.setPreferredSize(new Dimension(750,85));
    AllergiesPanel.setLayout(gridLayout10);
    gridLayout10.setRows(2);
    gridLayout10.setColumns(1);
    Plants.setText("Plants");
    Plants.setBackground(panelbg);
    Plants.setForeground(Color.black);
    Allergies2Panel.setBackground(panelbg);
    Allergies2Panel.setPreferredSize(new Dimension(750,16));
    Allergies2Panel.setLayout(new BorderLayout());
    Drugs.setText("Drugs");
    Drugs.setBackground(panelbg);
    Drugs.setForeground(Color.black);
    Animals.setText("Animals");
    Animals.setBackground(panelbg);
    Animals.setForeground(Color.black);
    LowFat.setText("Low Fat");
    LowFat.setBackground(panelbg);
    LowFat.setForeground(Color.black);
    Liquid.setText("Liquid");
    Liquid.setBackground(panelbg);
    Liquid.setForeground(Color.black);
    Diet2Panel.setBackground(panelbg);
    Diet2Panel.setPreferredSize(new Dimension(750,16));
    Diet2Panel.setLayout(new BorderLayout());
    DietDesc.setBackground(panelbg);
    // Trailing spaces widen the WEST label and set where the diet text area starts.
    DietDesc.setText("Diet Description                    ");
    DietDesc.setForeground(Color.black);
    LowSalt.setText("Low Salt");
    LowSalt.setBackground(panelbg);
    LowSalt.setForeground(Color.black);
    Blended.setText("Blended");
    Blended.setBackground(panelbg);
    Blended.setForeground(Color.black);
    Diet1Panel.setBackground(panelbg);
    Diet1Panel.setPreferredSize(new Dimension(750,16));
    // Rows stay at the default of 1 here too, so the six diet boxes share one row.
    Diet1Panel.setLayout(gridLayout13);
    gridLayout13.setColumns(6);
    gridLayout13.setVgap(10);
    DietPanel.setBackground(panelbg);
    DietPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                        "Special Diet", TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,
                        new Font("Dialog", 1, 12), Color.black));
    DietPanel.setMaximumSize(new Dimension(32767,85));
    DietPanel.setPreferredSize(new Dimension(750,85));
    DietPanel.setLayout(gridLayout12);
    gridLayout12.setRows(2);
    gridLayout12.setColumns(1);
    Supplement.setText("Supplement");
    Supplement.setBackground(panelbg);
    Supplement.setForeground(Color.black);
    Soft.setText("Soft");
    Soft.setBackground(panelbg);
    Soft.setForeground(Color.black);

    History2.add(HistoryBPanel, BorderLayout.CENTER);
    HistoryBPanel.add(AllergiesPanel, BorderLayout.NORTH);
    AllergiesPanel.add(Allergies1Panel, null);
    Allergies1Panel.add(Insects, null);
    Allergies1Panel.add(Drugs, null);
    Allergies1Panel.add(Foods, null);
    Allergies1Panel.add(Plants, null);
    Allergies1Panel.add(Animals, null);
    AllergiesPanel.add(Allergies2Panel, null);
    Allergies2Panel.add(AllergiesDesc, BorderLayout.WEST);
    Allergies2Panel.add(AllergiesScroll, BorderLayout.CENTER);
    // BorderLayout gives NORTH and SOUTH their preferred heights of 85 each first. MedicationPanel
    // in CENTER gets only what remains, so at HistoryBPanel's height of 250 it has 80 pixels, not
    // its preferred 200.
    HistoryBPanel.add(MedicationPanel, BorderLayout.CENTER);
    MedicationPanel.add(Medication1Panel,  BorderLayout.NORTH);
    Medication1Panel.add(MedicationAllergic, BorderLayout.WEST);
    Medication1Panel.add(MedAllergicScroll, BorderLayout.CENTER);
    // Medication2Panel gets no children. In CENTER it fills the height between the
    // medication-allergy row and the treatment row.
    MedicationPanel.add(Medication2Panel,  BorderLayout.CENTER);
    MedicationPanel.add(Medication3Panel,  BorderLayout.SOUTH);
    Medication3Panel.add(Treatment, BorderLayout.WEST);
    Medication3Panel.add(TreatmentScroll, BorderLayout.CENTER);
    HistoryBPanel.add(DietPanel, BorderLayout.SOUTH);
    DietPanel.add(Diet1Panel, null);
    Diet1Panel.add(Blended, null);
    Diet1Panel.add(Soft, null);
    Diet1Panel.add(LowSalt, null);
    Diet1Panel.add(LowFat, null);
    Diet1Panel.add(Liquid, null);
    Diet1Panel.add(Supplement, null);
    DietPanel.add(Diet2Panel, null);
    Diet2Panel.add(DietDesc, BorderLayout.WEST);
    Diet2Panel.add(DietScroll, BorderLayout.CENTER);
    // Appends the second tab, titled "History2", after the one added by makeHistory1Panel.
    jTabbedPane1.add(History2,  "History2");
  }
}
