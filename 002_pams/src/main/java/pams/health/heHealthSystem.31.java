package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;

public class heHealthSystem extends JFrame implements MouseListener,PopupMenuListener, ItemListener{
  public String progN = "heHealthSystem";
  public boolean DEBUG20071231 = false;
  private String GLOBALIMMUNIZATIONDATE = "";
  private String GLOBALUTDIMMREASON = "";
  private JCheckBox immUTDjcb = new JCheckBox("Are immunizations up to date?");
  private JTextField immUTDReasonjtf = new JTextField();



  private Color black = Color.black;
  private Color panelbg= PamsColor.MAIN_PANEL2;
  private Color red = Color.red;
  private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM , JTabbedPane.SCROLL_TAB_LAYOUT) ;
  private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP , JTabbedPane.SCROLL_TAB_LAYOUT) ;
  private JPanel Hearing = new JPanel();
  private JPanel Consultation = new JPanel();
  private JPanel Addresses = new JPanel();
  private JPanel Weight = new JPanel();
  private JPanel Vision = new JPanel();
  private JPanel Scoliosis = new JPanel();
  private JPanel DentalPanel = new JPanel();
  private JPanel Immunization = new JPanel();
  private JPanel StudentAdd = new JPanel();
  private JPanel PhysicalAdd = new JPanel();
  private JPanel EmergencyAdd = new JPanel();
  private JPanel MotherAdd = new JPanel();
  private JPanel FatherAdd = new JPanel();
  private JPanel GuardianAdd = new JPanel();
  private JPanel Immune2Panel = new JPanel();
  private JPanel Immune3Panel = new JPanel();
  private JPanel Immune4Panel = new JPanel();
  private JPanel Vision2Panel = new JPanel();
  private JPanel Vision3Panel = new JPanel();
  private JPanel Hearing2Panel = new JPanel();
  private JPanel Hearing3Panel = new JPanel();
  private JPanel Consultation2Panel = new JPanel();
  private JPanel Scoliosis2Panel = new JPanel();
  private JPanel Scoliosis3Panel = new JPanel();
  private JPanel Dental2Panel = new JPanel();
  private JPanel Dental3Panel = new JPanel();
  private JPanel Weight2Panel = new JPanel();
  private JPanel Weight3Panel = new JPanel();
  private JTextArea StudentAddText = new JTextArea(8,1);
  private JTextArea PhysicalAddText = new JTextArea(8,1);
  private JTextArea EmergAddText = new JTextArea(8,1);
  private JTextArea MotherAddText = new JTextArea(8,1);
  private JTextArea FatherAddText = new JTextArea(8,1);
  private JTextArea GuardianAddText = new JTextArea(8,1);
  private JTextArea VisionCommentsField = new JTextArea();
  private JTextArea HearingCommentsField = new JTextArea();
  private JTextArea ScoliosisCommentsField = new JTextArea();
  private JTextArea DentalCommentsField = new JTextArea();
  private JTextArea WeightCommentsField = new JTextArea();
  private JScrollPane VisionScroll = null;
  private JScrollPane HearingScroll = null;
  private JScrollPane ScoliosisScroll = null;
  private JScrollPane DentalScroll = null;
  private JScrollPane WeightScroll = null;
  private GridLayout gridLayout6 = new GridLayout();
  private JTextField BirthDateField = new JTextField();
  private JCheckBox  Dental         = new JCheckBox();





  private void makeAddressPanel() {
    Addresses.setBackground(panelbg);
    Addresses.setToolTipText("Addresses");
    Addresses.setLayout(gridLayout6);
    gridLayout6.setRows(2);
    gridLayout6.setColumns(3);
    gridLayout6.setHgap(5);
    gridLayout6.setVgap(5);
    StudentAdd.setBackground(panelbg);
    StudentAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Student's Address",0,0,new Font("Dialog", 1, 12),Color.black));
    StudentAdd.setLayout(new GridLayout());
    StudentAdd.setToolTipText("Student's Address");
    StudentAdd.setForeground(Color.black);
    PhysicalAdd.setBackground(panelbg);
    PhysicalAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Physical Address",0,0,new Font("Dialog", 1, 12),Color.black));
    PhysicalAdd.setLayout(new GridLayout());
    PhysicalAdd.setToolTipText("Physical Address");
    PhysicalAdd.setForeground(Color.black);
    EmergencyAdd.setBackground(panelbg);
    EmergencyAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Emergency Address",0,0,new Font("Dialog", 1, 12),Color.black));
    EmergencyAdd.setLayout(new GridLayout());
    EmergencyAdd.setToolTipText("Emergency Address");
    EmergencyAdd.setForeground(Color.black);
    MotherAdd.setBackground(panelbg);
    MotherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Mother's Address",0,0,new Font("Dialog", 1, 12),Color.black));
    MotherAdd.setLayout(new GridLayout());
    MotherAdd.setToolTipText("Mother's Address");
    MotherAdd.setForeground(Color.black);
    FatherAdd.setBackground(panelbg);
    FatherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Father's Address",0,0,new Font("Dialog", 1, 12),Color.black));
    FatherAdd.setLayout(new GridLayout());
    FatherAdd.setToolTipText("Father's Address");
    FatherAdd.setForeground(Color.black);
    GuardianAdd.setBackground(panelbg);
    GuardianAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,Color.black),"Guardian's Address",0,0,new Font("Dialog", 1, 12),Color.black));
    GuardianAdd.setLayout(new GridLayout());
    GuardianAdd.setToolTipText("Guardian's Address");
    GuardianAdd.setForeground(Color.black);
    Addresses.add(StudentAdd, null);
    StudentAdd.add(StudentAddText, null);
    Addresses.add(PhysicalAdd, null);
    PhysicalAdd.add(PhysicalAddText, null);
    Addresses.add(EmergencyAdd, null);
    EmergencyAdd.add(EmergAddText, null);
    Addresses.add(MotherAdd, null);
    MotherAdd.add(MotherAddText, null);
    Addresses.add(FatherAdd, null);
    FatherAdd.add(FatherAddText, null);
    Addresses.add(GuardianAdd, null);
    GuardianAdd.add(GuardianAddText, null);
    PhysicalAddText.setText("");
    PhysicalAddText.setToolTipText("Physical Address");
    EmergAddText.setText("");
    EmergAddText.setToolTipText("Emergency Address");
    MotherAddText.setText("");
    MotherAddText.setToolTipText("Mother Address");
    FatherAddText.setText("");
    FatherAddText.setToolTipText("Father Address");
    GuardianAddText.setText("");
    GuardianAddText.setToolTipText("Guardian Address");
    StudentAddText.setText("");
    StudentAddText.setToolTipText("Student Address");
    StudentAddText.setEditable(false);
    PhysicalAddText.setEditable(false);
    EmergAddText.setEditable(false);
    MotherAddText.setEditable(false);
    FatherAddText.setEditable(false);
    GuardianAddText.setEditable(false);
    jTabbedPane1.add(Addresses,"Addresses");
  }

  private void makeVisionPanel(){
    Vision.setBackground(panelbg);
    Vision.setToolTipText("Vision");
    Vision.setLayout(new GridLayout(0,1));
    Vision3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Vision Comments",0,0,new Font("Dialog", 1, 12),Color.black));

    int h = getHeight();
    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Vision.setPreferredSize(new Dimension(w, h));

    Vision2Panel.setLayout(new GridLayout(0,1));
    Vision2Panel.setBackground(panelbg);
    Vision3Panel.setBackground(panelbg);
    Vision3Panel.setLayout(new BorderLayout());
    VisionCommentsField.setRows(3);
    VisionCommentsField.setLineWrap(true);
    VisionCommentsField.setToolTipText("Vision Comments");
    Vision.add(Vision2Panel);
    Vision.add(Vision3Panel);

    VisionScroll = new javax.swing.JScrollPane(VisionCommentsField, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    Vision3Panel.add(VisionScroll,BorderLayout.CENTER);
    HistoryTabPane.add(Vision,"Vision");


  }

  private void makeHearingPanel() {
    Hearing.setToolTipText("Hearing");
    Hearing.setLayout(new GridLayout(0,1));
    Hearing.setBackground(panelbg);
    Hearing3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Hearing Comments",0,0,new Font("Dialog", 1, 12),Color.black));
    int h = getHeight();
    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Hearing.setPreferredSize(new Dimension(w, h));
    Hearing2Panel.setLayout(new GridLayout(0,1));
    Hearing2Panel.setBackground(panelbg);
    Hearing3Panel.setBackground(panelbg);
    Hearing3Panel.setLayout(new BorderLayout());
    HearingCommentsField.setRows(3);
    HearingCommentsField.setLineWrap(true);
    HearingScroll = new javax.swing.JScrollPane(HearingCommentsField, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    Hearing3Panel.add(HearingScroll,BorderLayout.CENTER);
    Hearing.add(Hearing2Panel);
    Hearing.add(Hearing3Panel);
    HistoryTabPane.add(Hearing,"Hearing");

  }

  private void makeConsultationPanel(){
    Consultation.setToolTipText("Consultation");
    Consultation.setLayout(new BorderLayout());
    Consultation.setBackground(panelbg);
    int h = getHeight();
    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Consultation.setPreferredSize(new Dimension(w, h));
    Consultation2Panel.setBackground(panelbg);
    Consultation.add(Consultation2Panel,BorderLayout.CENTER);
    jTabbedPane1.add(Consultation,"Consultation");


  }

  private void makeScoliosisPanel(){
    Scoliosis.setBackground(panelbg);
    Scoliosis.setToolTipText("Scoliosis");
    Scoliosis.setLayout(new GridLayout(0,1));
    Scoliosis3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Scoliosis Comments",0,0,new Font("Dialog", 1, 12),Color.black));

    int h = getHeight();

    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Scoliosis.setPreferredSize(new Dimension(w, h));
    Scoliosis2Panel.setLayout(new GridLayout(0,1));
    Scoliosis2Panel.setBackground(panelbg);
    Scoliosis3Panel.setBackground(panelbg);
    Scoliosis3Panel.setLayout(new BorderLayout());
    ScoliosisCommentsField.setRows(3);
    ScoliosisCommentsField.setLineWrap(true);
    ScoliosisScroll = new javax.swing.JScrollPane(ScoliosisCommentsField, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    Scoliosis3Panel.add(ScoliosisScroll,BorderLayout.CENTER);
    Scoliosis.add(Scoliosis2Panel);
    Scoliosis.add(Scoliosis3Panel);
    HistoryTabPane.add(Scoliosis,"Scoliosis");


  }
  private void makeDentalPanel(){
    DentalPanel.setBackground(panelbg);
    DentalPanel.setToolTipText("Dental History");
    DentalPanel.setLayout(new GridLayout(0,1));
    Dental3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Dental Comments",0,0,new Font("Dialog", 1, 12),Color.black));

    int h = getHeight();

    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Dental.setPreferredSize(new Dimension(w, h));
    Dental2Panel.setLayout(new GridLayout(0,1));
    Dental2Panel.setBackground(panelbg);
    Dental3Panel.setBackground(panelbg);
    Dental3Panel.setLayout(new BorderLayout());
    DentalCommentsField.setRows(3);
    DentalCommentsField.setLineWrap(true);
    DentalScroll = new javax.swing.JScrollPane(DentalCommentsField, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    Dental3Panel.add(DentalScroll,BorderLayout.CENTER);
    DentalPanel.add(Dental2Panel);
    DentalPanel.add(Dental3Panel);
    HistoryTabPane.add(DentalPanel,"Dental");

  }
  private void makeWeightPanel(){
    Weight.setBackground(panelbg);
    Weight.setToolTipText("height/weight");
    Weight.setLayout(new GridLayout(0,1));
    Weight3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Growth Comments",0,0,new Font("Dialog", 1, 12),Color.black));

    int h = getHeight();
    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Weight.setPreferredSize(new Dimension(w, h));
    Weight2Panel.setLayout(new GridLayout(0,1));
    Weight2Panel.setBackground(panelbg);
    Weight3Panel.setBackground(panelbg);
    Weight3Panel.setLayout(new BorderLayout());
    WeightCommentsField.setRows(3);
    WeightCommentsField.setLineWrap(true);
    WeightScroll = new javax.swing.JScrollPane(WeightCommentsField, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    Weight3Panel.add(WeightScroll,BorderLayout.CENTER);
    Weight.add(Weight2Panel);
    Weight.add(Weight3Panel);
    HistoryTabPane.add(Weight,"Hgt/Wgt");

  }

  private void makeImmunePanel(){
    Immunization.setBackground(panelbg);
    Immunization.setToolTipText("Immunization");
    Immunization.setLayout(new BorderLayout());
    Immune3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),"Immunization Comments",0,0,new Font("Dialog", 1, 12),Color.black));

    int h = getHeight();
    h = (2*h/3) ;
    int w = getWidth();
    w -= 50;
    Immunization.setPreferredSize(new Dimension(w, h));
    Immune2Panel.setBackground(panelbg);
    Immune3Panel.setBackground(panelbg);
    Immune4Panel.setBackground(panelbg);
    GLOBALIMMUNIZATIONDATE = fieldString(BirthDateField);
    if(DEBUG20071231)System.out.println(progN+"-GLOBALIMMUNIZATIONDATE = "+GLOBALIMMUNIZATIONDATE);
    Immune3Panel = makeCalendarPanel();


    Immune4Panel.setLayout(new BorderLayout());
    Immune4Panel.add(Immune3Panel, BorderLayout.CENTER);

    immUTDjcb = new JCheckBox();
    immUTDjcb.setBackground(panelbg);
    immUTDjcb.setForeground(Color.red);
    immUTDjcb.setText("Are immunizations up to date?");
    immUTDjcb.setPreferredSize(new Dimension(220,25));
    immUTDjcb.setToolTipText("Select the box if immunizations are up to date.");
    immUTDjcb.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent ae){
        if(immUTDjcb.isSelected()){
          saveimmUTD("Y");
          GLOBALUTDIMMREASON = "";
          saveimmUTDReason();
          immUTDReasonjtf.setText("");
        }
        else {
          GLOBALUTDIMMREASON = "";
          saveimmUTD("N");
          saveimmUTDReason();
          getImmPopup();
        }
      }
    });
    immUTDReasonjtf = new JTextField(GLOBALUTDIMMREASON);
    immUTDReasonjtf.setPreferredSize(new Dimension(150,25));
    JPanel littlePanel2 = new JPanel();
    littlePanel2.setBackground(panelbg);
    JPanel littlePanel3 = new JPanel();
    littlePanel3.setBackground(panelbg);
    JPanel immReasonPanel = new JPanel();
    immReasonPanel.setBackground(panelbg);
    immReasonPanel.setForeground(Color.black);
    FlowLayout Right = new FlowLayout();
    Right.setAlignment(2);
    immReasonPanel.setLayout(Right);
    JLabel immReasonLabel = new JLabel("REASON IF NOT:");
    immReasonLabel.setToolTipText("REASON IF NOT");
    immReasonLabel.setPreferredSize(new Dimension(100,25));
    immReasonLabel.setBackground(panelbg);
    immReasonLabel.setForeground(Color.black);
    immReasonPanel.add(immReasonLabel);
    FlowLayout testFlow1 = new FlowLayout();
    testFlow1.setAlignment(0);
    JPanel littlePanel = new JPanel();
    littlePanel.setBackground(panelbg);
    littlePanel.setToolTipText("Immunization status");
    littlePanel.setLayout(testFlow1);
    littlePanel.add(immUTDjcb);
    littlePanel.add(immReasonPanel);
    littlePanel.add(immUTDReasonjtf);
    Immune4Panel.add(littlePanel, BorderLayout.SOUTH);
    Immunization.setLayout(new GridLayout(2,1));
    Immunization.add(Immune2Panel);
    Immunization.add(Immune4Panel);
    HistoryTabPane.add(Immunization, "Immunization");
  }



}
