package pams.health;
import PamsCoreLib.misc.PamsColor;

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
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;

// Builds the second history tab: the allergies, medication and special diet panels
// with their checkboxes and text areas.
public class heHealthSystem extends JFrame
        implements MouseListener, PopupMenuListener , ItemListener {

    /******************************************************************
     * PANELS AND LAYOUTS
     ******************************************************************/


    // LAYOUT elements
    private GridLayout gridLayout10 = new GridLayout();
    private GridLayout gridLayout11 = new GridLayout();
    private GridLayout gridLayout12 = new GridLayout();
    private GridLayout gridLayout13 = new GridLayout();




    /**
     * ALLERGIES AND MEDICATION HISTORY INFO
     */
    private JCheckBox Foods = new JCheckBox();
    private JCheckBox Plants = new JCheckBox();
    private JCheckBox Drugs = new JCheckBox();
    private JCheckBox Insects = new JCheckBox();
    private JCheckBox AllergyOther = new JCheckBox();
    private JCheckBox Animals = new JCheckBox();
    private JCheckBox Treatment = new JCheckBox();
    private JCheckBox MedicationAllergic = new JCheckBox();

    /**
     * SPECIAL DIET
     */
    private JCheckBox LowFat = new JCheckBox();
    private JCheckBox Liquid = new JCheckBox();
    private JCheckBox LowSalt = new JCheckBox();
    private JCheckBox Blended = new JCheckBox();
    private JCheckBox Supplement = new JCheckBox();
    private JCheckBox Soft = new JCheckBox();

    private void makeHistoryInfo2Panel() {

        History2.setBackground(panelbg);
        History2.setPreferredSize(new Dimension(750, 300));
        History2.setLayout(new BorderLayout());
        TreatmentScroll = new JScrollPane(
                                TreatmentField,
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        MedAllergicScroll = new JScrollPane(
                                MedAllergicField,
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        JScrollPane OtherAllergyScroll = new JScrollPane(
                                OtherAllergiesField,
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        AllergiesScroll = new JScrollPane(
                                AllergiesField,
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        DietScroll = new JScrollPane(
                                DietField,
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        AllergiesField.setRows(3);
        AllergiesField.setLineWrap(true);
        OtherAllergiesField.setRows(3);
        OtherAllergiesField.setLineWrap(true);
        MedAllergicField.setRows(3);
        MedAllergicField.setLineWrap(true);
        TreatmentField.setRows(3);
        TreatmentField.setLineWrap(true);
        DietField.setRows(3);
        DietField.setLineWrap(true);

        HistoryBPanel.setBackground(panelbg);
        HistoryBPanel.setPreferredSize(new Dimension(750, 250));
        HistoryBPanel.setLayout(new BorderLayout());

        // Medication...
        Medication2Panel.setBackground(panelbg);
        Medication2Panel.setPreferredSize(new Dimension(750, 100));
        Medication2Panel.setLayout(new BorderLayout());

        Medication3Panel.setBackground(panelbg);
        Medication3Panel.setPreferredSize(new Dimension(750, 33));
        Medication3Panel.setLayout(new BorderLayout());

        Treatment.setText("Medical Treatment     ");
        Treatment.setBackground(panelbg);
        Treatment.setForeground(Color.black);

        MedicationPanel.setBackground(panelbg);
        MedicationPanel.setBorder(new TitledBorder(
				      BorderFactory.createRaisedBevelBorder(), "Medication",
				      TitledBorder.DEFAULT_JUSTIFICATION,
				      TitledBorder.DEFAULT_POSITION,
				      new Font("Dialog", Font.BOLD, 12),
				      Color.black));
        MedicationPanel.setPreferredSize(new Dimension(750, 200));
        MedicationPanel.setLayout(new BorderLayout(0, 20));

        Medication1Panel.setBackground(panelbg);
        Medication1Panel.setPreferredSize(new Dimension(750, 33));
        Medication1Panel.setLayout(new BorderLayout());

        MedicationAllergic.setText("Allergic to Medication");
        MedicationAllergic.setBackground(panelbg);
        MedicationAllergic.setForeground(Color.black);

        // Allergies...

        Insects.setText("Insect Sting/Bites");
        Insects.setBackground(panelbg);
        Insects.setForeground(Color.black);

        Allergies1Panel.setBackground(panelbg);
        Allergies1Panel.setLayout(gridLayout11);
        gridLayout11.setColumns(5);

        AllergiesDesc.setBackground(panelbg);
        AllergiesDesc.setText("Allergies Description          ");
        AllergiesDesc.setForeground(Color.black);

        Foods.setText("Foods");
        Foods.setBackground(panelbg);
        Foods.setForeground(Color.black);

        AllergiesPanel.setBackground(panelbg);
        AllergiesPanel.setBorder(new TitledBorder(
				      BorderFactory.createRaisedBevelBorder(), "Allergies",
				      TitledBorder.DEFAULT_JUSTIFICATION,
				      TitledBorder.DEFAULT_POSITION,
				      new Font("Dialog", Font.BOLD, 12),
				      Color.black));
        AllergiesPanel.setPreferredSize(new Dimension(750, 120));
        AllergiesPanel.setLayout(new BorderLayout());


        gridLayout10.setRows(2);
        gridLayout10.setColumns(1);

        Plants.setText("Plants");
        Plants.setBackground(panelbg);
        Plants.setForeground(Color.black);

        AllergyOther.setText("Other");
        AllergyOther.setBackground(panelbg);
        AllergyOther.setForeground(Color.black);

        Allergies2Panel.setBackground(panelbg);
        Allergies2Panel.setPreferredSize(new Dimension(750, 50));
        Allergies2Panel.setLayout(new BorderLayout());


        Drugs.setText("Drugs");
        Drugs.setBackground(panelbg);
        Drugs.setForeground(Color.black);

        Animals.setText("Animals");
        Animals.setBackground(panelbg);
        Animals.setForeground(Color.black);


        // Special diet...
        LowFat.setText("Low Fat");
        LowFat.setBackground(panelbg);
        LowFat.setForeground(Color.black);

        Liquid.setText("Liquid");
        Liquid.setBackground(panelbg);
        Liquid.setForeground(Color.black);

        Diet2Panel.setBackground(panelbg);
        Diet2Panel.setPreferredSize(new Dimension(750, 16));
        Diet2Panel.setLayout(new BorderLayout());

        DietDesc.setBackground(panelbg);
        DietDesc.setText("Diet Description                    ");
        DietDesc.setForeground(Color.black);

        LowSalt.setText("Low Salt");
        LowSalt.setBackground(panelbg);
        LowSalt.setForeground(Color.black);

        Blended.setText("Blended");
        Blended.setBackground(panelbg);
        Blended.setForeground(Color.black);

        Diet1Panel.setBackground(panelbg);
        Diet1Panel.setPreferredSize(new Dimension(750, 16));
        Diet1Panel.setLayout(gridLayout13);
        gridLayout13.setColumns(6);
        gridLayout13.setVgap(10);

        DietPanel.setBackground(panelbg);
        DietPanel.setBorder(new TitledBorder(
				 BorderFactory.createRaisedBevelBorder(), "Special Diet",
				 TitledBorder.DEFAULT_JUSTIFICATION,
				 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 12),
				 Color.black));
        DietPanel.setMaximumSize(new Dimension(32767, 85));
        DietPanel.setPreferredSize(new Dimension(750, 85));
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
        AllergiesPanel.add(Allergies1Panel,  BorderLayout.NORTH);
        Allergies1Panel.add(Insects, null);
        Allergies1Panel.add(Drugs, null);
        Allergies1Panel.add(Foods, null);
        Allergies1Panel.add(Plants,  null);
        Allergies1Panel.add(Animals,  null);
        Allergies1Panel.add(AllergyOther,  null);

        JPanel AllergyLabelP = new JPanel();
        AllergyLabelP.setBackground(panelbg);
        AllergyLabelP.setLayout(new GridLayout(0,1));
        JPanel AllergyTextP = new JPanel();
        AllergyTextP.setBackground(panelbg);
        AllergyTextP.setLayout(new GridLayout(0,1));
        JLabel Empty1 = new JLabel("");
        Empty1.setBackground(panelbg);
        JLabel Empty2 = new JLabel("");
        Empty2.setBackground(panelbg);
        JLabel OtherAllergyL = new JLabel("Other Allergies");
        OtherAllergyL.setForeground(Color.black);
        OtherAllergyL.setBackground(panelbg);
	AllergyLabelP.add(OtherAllergyL);
        AllergyLabelP.add(AllergiesDesc);
        AllergyTextP.add(OtherAllergyScroll);
        AllergyTextP.add(AllergiesScroll);
        Allergies2Panel.add(AllergyLabelP, BorderLayout.WEST);
        Allergies2Panel.add(AllergyTextP,  BorderLayout.CENTER);
        AllergiesPanel.add(Allergies2Panel,  BorderLayout.CENTER);
        HistoryBPanel.add(MedicationPanel, BorderLayout.CENTER);
        MedicationPanel.add(Medication1Panel, BorderLayout.NORTH);
        Medication1Panel.add(MedicationAllergic, BorderLayout.WEST);
        Medication1Panel.add(MedAllergicScroll, BorderLayout.CENTER);
        MedicationPanel.add(Medication2Panel, BorderLayout.CENTER);
        MedicationPanel.add(Medication3Panel, BorderLayout.SOUTH);
        Medication3Panel.add(Treatment, BorderLayout.WEST);
        Medication3Panel.add(TreatmentScroll,  BorderLayout.CENTER);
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
        Diet2Panel.add(DietScroll,BorderLayout.CENTER);

        HistoryTabPane.add(History2, "Info 2");

    }
    
    
    
    
    
    private Color panelbg = PamsColor.MAIN_PANEL2;

    // PANEL elements
    private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP,
                                                    JTabbedPane.SCROLL_TAB_LAYOUT);
    private JPanel History2 = new JPanel();

    private JPanel HistoryBPanel = new JPanel();

    private JPanel Medication2Panel = new JPanel();
    private JPanel Medication3Panel = new JPanel();
    private JPanel MedicationPanel = new JPanel();
    private JPanel Medication1Panel = new JPanel();
    private JPanel Allergies1Panel = new JPanel();
    private JPanel AllergiesPanel = new JPanel();
    private JPanel Allergies2Panel = new JPanel();
    private JPanel Diet2Panel = new JPanel();
    private JPanel Diet1Panel = new JPanel();
    private JPanel DietPanel = new JPanel();


    // TEXT elements
    private JLabel AllergiesDesc = new JLabel();
    private JLabel DietDesc = new JLabel();
    
    // TEXT FIELD elements
    private JTextArea AllergiesField = new JTextArea();
    private JTextArea OtherAllergiesField = new JTextArea();    
    private JTextArea MedAllergicField = new JTextArea();
    private JTextArea TreatmentField = new JTextArea();
    private JTextArea DietField = new JTextArea();

    private JScrollPane TreatmentScroll = null;
    private JScrollPane MedAllergicScroll = null;
    private JScrollPane AllergiesScroll = null;
    private JScrollPane DietScroll = null;


}
