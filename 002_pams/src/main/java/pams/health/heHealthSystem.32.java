package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.misc.TableSorter;
import pams.misc.seFrameLoader;

public class heHealthSystem extends JFrame  implements MouseListener,PopupMenuListener,ItemListener{

    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;

        // Fields for ICD9,10 Group
    private JList diagnosisList = new JList();

    private seFrameLoader boxLoader = new seFrameLoader("Manual.txt");

    private Vector diagnosisVector = new Vector();

    private String[] selections;

    private Color black = Color.black;
    private Color panelbg = PamsColor.MAIN_PANEL2;

    // Tab pane holding the history info panels
    private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP,JTabbedPane.SCROLL_TAB_LAYOUT);

    private JPanel History2Panel = new JPanel();
    private JPanel historyPanel3 = new JPanel();
    private JPanel historyHolderPanel = new JPanel();
    private JPanel History1 = new JPanel();
    private JPanel History2OtherPanel = new JPanel();
    private JPanel History2CheckPanel = new JPanel();
    private JLabel OtherHealthProblems = new JLabel();
    private JTextArea OtherHealthComments = new JTextArea();
    private JTextArea HealthConditionDetail = new JTextArea();

    private JScrollPane OtherHealthScroll = null;
    private JScrollPane HealthScroll = null;

    private GridLayout gridLayout3 = new GridLayout();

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

  private void makeHistoryInfo1Panel(){
        // build the history and info 1 panel

        History1.setToolTipText("Info 1");
        History1.setLayout(new BorderLayout());
        History1.setBackground(panelbg);

        History2Panel.setBackground(panelbg);
        History2Panel.setLayout(new BorderLayout());

    TableSorter sorter1 = null;
        JScrollPane tScroll = null;

        // ICD9,10 diagnosis codes

          diagnosisVector = new Vector();

          diagnosisVector = boxLoader.loadVector(diagnosisVector,"medicaid_diagnosis_codes");

          Vector hVec = new Vector();

          hVec.add("Select");
          hVec.add("Diagnosis Code/Description");

          diagnosisList = new JList(diagnosisVector);

          diagnosisList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
          diagnosisList.setToolTipText("Select Diagnosis");
          diagnosisList.addListSelectionListener(new ListSelectionListener()
          {
            public void valueChanged(ListSelectionEvent lse)
            { listSelection_diagnosisList(lse); }
          });


        gridLayout3 = new GridLayout(0,4);

        JPanel CheckPanel = new JPanel();


        CheckPanel.setBackground(panelbg);

        CheckPanel.setLayout(gridLayout3);

        History2CheckPanel.setBackground(panelbg);
        History2CheckPanel.setLayout(new BorderLayout());

        History2CheckPanel.setBorder(new TitledBorder(javax.swing.BorderFactory.createRaisedBevelBorder(), "Check All That Apply", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,new java.awt.Font("Dialog", 1, 12),Color.black));

        // History/Other Panel
        historyPanel3 = new JPanel();
        historyPanel3.setBackground(panelbg);
        GridLayout gl = new GridLayout();
        gl.setRows(1);
        gl.setColumns(1);
        historyPanel3.setLayout(gl);
        historyPanel3.setBorder(new TitledBorder(javax.swing.BorderFactory.createRaisedBevelBorder(),"Select Diagnosis Codes ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,new java.awt.Font("Dialog", 1, 12),Color.black));
        // Diagnosis code
        historyPanel3.add(new JScrollPane(diagnosisList,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));

        historyHolderPanel = new JPanel();
        historyHolderPanel.setBackground(panelbg);
        GridLayout gl2 = new GridLayout();
        gl2.setRows(1);
        gl2.setColumns(4);
        historyHolderPanel.setLayout(gl2);

        HealthScroll = new JScrollPane(History2CheckPanel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        History2OtherPanel.setBackground(panelbg);
        History2OtherPanel.setLayout(new BorderLayout());

        // Other Health Problem
        OtherHealthScroll = new JScrollPane(OtherHealthComments,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        OtherHealthComments.setRows(3);
        OtherHealthComments.setLineWrap(true);
        OtherHealthProblems.setBackground(panelbg);
        OtherHealthProblems.setText("Other Health Problems");
        OtherHealthProblems.setForeground(Color.black);

        // Condition details label and text

        HealthConditionDetail.setRows(3);
        HealthConditionDetail.setLineWrap(true);
        JLabel ConditionDetailL = new JLabel();
        ConditionDetailL.setBackground(panelbg);
        ConditionDetailL.setText("Condition Details");
        ConditionDetailL.setForeground(Color.black);


        JScrollPane ConditionScroll = new JScrollPane(HealthConditionDetail, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // panel combining the labels and text areas
        JPanel ConditionP = new JPanel();
        ConditionP.setBackground(panelbg);
        ConditionP.setLayout(new BorderLayout());

        JPanel ConditionLabelP = new JPanel();
        ConditionLabelP.setBackground(panelbg);
        ConditionLabelP.setLayout(new GridLayout(0,1));

        JPanel ConditionTextP = new JPanel();
        ConditionTextP.setBackground(panelbg);
        ConditionTextP.setLayout(new GridLayout(0,2));

        JLabel Empty1 = new JLabel("");
        Empty1.setBackground(panelbg);

        JLabel Empty2 = new JLabel("");
        Empty2.setBackground(panelbg);

        ConditionLabelP.add(OtherHealthProblems);
        ConditionLabelP.add(ConditionDetailL);

        ConditionTextP.add(OtherHealthScroll);
        ConditionTextP.add(Empty1);
        ConditionTextP.add(ConditionScroll);
        ConditionTextP.add(Empty2);

        ConditionP.add(ConditionLabelP, BorderLayout.WEST);

        ConditionP.add(ConditionTextP, BorderLayout.CENTER);

        Diabetes.setText("Diabetes");
        Diabetes.setBackground(panelbg);
        Diabetes.setForeground(Color.black);


        HeartDisease.setBackground(panelbg);
        HeartDisease.setText("Heart Condition");
        HeartDisease.setForeground(Color.black);

        Asthma.setBackground(panelbg);
        Asthma.setText("Asthma");
        Asthma.setForeground(Color.black);


        FreqHead.setBackground(panelbg);
        FreqHead.setText("Freq. Headaches");
        FreqHead.setForeground(Color.black);

        Convulsions.setBackground(panelbg);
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



        pregnant.setBackground(panelbg);
        pregnant.setText("Pregnant");
        pregnant.setForeground(Color.black);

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

        Cochlear.setBackground(panelbg);
        Cochlear.setText("Cochlear Implant");
        Cochlear.setForeground(Color.black);

        Prostheticeye.setBackground(panelbg);
        Prostheticeye.setText("Prosthetic Eye");
        Prostheticeye.setForeground(Color.black);

        Shunt.setBackground(panelbg);
        Shunt.setText("Shunt");
        Shunt.setForeground(Color.black);

        Ushers.setBackground(panelbg);
        Ushers.setText("Usher's");
        Ushers.setForeground(Color.black);

        Feedingtube.setBackground(panelbg);
        Feedingtube.setText("Feeding Tube");
        Feedingtube.setForeground(Color.black);

        Tracheostomy.setBackground(panelbg);
        Tracheostomy.setText("Tracheostomy");
        Tracheostomy.setForeground(Color.black);

        Meningitis.setBackground(panelbg);
        Meningitis.setText("Meningitis");
        Meningitis.setForeground(Color.black);

        CMV.setBackground(panelbg);
        CMV.setText("CMV");
        CMV.setForeground(Color.black);

        Chickenpox.setBackground(panelbg);
        Chickenpox.setText("Chicken Pox");
        Chickenpox.setForeground(Color.black);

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

        Add.setBackground(panelbg);
        Add.setText("ADD/ADHD");
        Add.setForeground(Color.black);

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

        SickleCell.setBackground(panelbg);
        SickleCell.setText("Sickle Cell");
        SickleCell.setForeground(Color.black);

        Anemia.setBackground(panelbg);
        Anemia.setText("Anemia");
        Anemia.setForeground(Color.black);


        Cancer.setBackground(panelbg);
        Cancer.setText("Cancer");
        Cancer.setForeground(Color.black);

        Depression.setBackground(panelbg);
        Depression.setText("Depression");
        Depression.setForeground(Color.black);

        CerebralPalsy.setBackground(panelbg);
        CerebralPalsy.setText("Cerebral Palsy");
        CerebralPalsy.setForeground(Color.black);

        EmotionPsych.setBackground(panelbg);
        EmotionPsych.setText("Emotional/Psychological");
        EmotionPsych.setForeground(Color.black);

        DigestiveDisorder.setBackground(panelbg);
        DigestiveDisorder.setText("Digestive Disorder");
        DigestiveDisorder.setForeground(Color.black);

        CysticFibrosis.setBackground(panelbg);
        CysticFibrosis.setText("Cystic Fibrosis");
        CysticFibrosis.setForeground(Color.black);



        CheckPanel.add(Add,null);
        CheckPanel.add(Anemia,null);
        CheckPanel.add(Asthma,null);
        CheckPanel.add(BoneDisease,null);
        CheckPanel.add(Breathing,null);
        CheckPanel.add(Cancer,null);
        CheckPanel.add(CerebralPalsy,null);
        CheckPanel.add(Chickenpox,null);
        CheckPanel.add(Clumsiness,null);
        CheckPanel.add(CMV,null);
        CheckPanel.add(Cochlear,null);
        CheckPanel.add(ColorBlind,null);
        CheckPanel.add(Convulsions,null);
        CheckPanel.add(CysticFibrosis,null);
        CheckPanel.add(Dental,null);
        CheckPanel.add(Depression,null);
        CheckPanel.add(Diabetes,null);
        CheckPanel.add(DigestiveDisorder,null);
        CheckPanel.add(Eczema,null);
        CheckPanel.add(EmotionPsych,null);
        CheckPanel.add(Fainting,null);
        CheckPanel.add(Feedingtube,null);
        CheckPanel.add(FreqColds,null);
        CheckPanel.add(FreqEar,null);
        CheckPanel.add(FreqHead,null);
        CheckPanel.add(FreqNose,null);
        CheckPanel.add(FreqThroat,null);
        CheckPanel.add(FreqUrination,null);
        CheckPanel.add(HayFever,null);
        CheckPanel.add(HearingProb,null);
        CheckPanel.add(HeartDisease,null);
        CheckPanel.add(Hemophilia,null);
        CheckPanel.add(Meningitis,null);
        CheckPanel.add(MouthBreather,null);
        CheckPanel.add(Pneumonia,null);
        CheckPanel.add(PoorAppetite,null);
        CheckPanel.add(pregnant,null);
        CheckPanel.add(Prostheticeye,null);
        CheckPanel.add(RheumaticFever,null);
        CheckPanel.add(Seizures,null);
        CheckPanel.add(Shunt,null);
        CheckPanel.add(SickleCell,null);
        CheckPanel.add(Skin,null);
        CheckPanel.add(TiresEasily,null);
        CheckPanel.add(Tonsillitis,null);
        CheckPanel.add(Tracheostomy,null);
        CheckPanel.add(Tuberculosis,null);
        CheckPanel.add(TubesInEars,null);
        CheckPanel.add(Ushers,null);
        CheckPanel.add(VisionProb,null);
        CheckPanel.add(Other,null);



        History2CheckPanel.add(CheckPanel,BorderLayout.CENTER);

        History2CheckPanel.add(ConditionP,BorderLayout.SOUTH);

        historyHolderPanel.add(History2CheckPanel);


        History2Panel.add(historyHolderPanel,BorderLayout.CENTER);


        History1.add(History2Panel,BorderLayout.CENTER);

        HistoryTabPane.add(History1, "Info 1");
  }

    private void listSelection_diagnosisList(ListSelectionEvent lse)
      {
                   if (!diagnosisList.getValueIsAdjusting()) {
              // store the selected diagnosis entries as strings
              Object[] items = diagnosisList.getSelectedValues();
              selections = new String[items.length];
          for (int i = 0; i < items.length; i++) {
          selections[i] = items[i].toString();
            if (DEBUG20071231) System.out.println(progN+"-in for Selections = "+selections[i]);

          }
          }

      }


}
