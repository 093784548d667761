package pams.health;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

public class heHealthSystem extends JFrame 
	implements MouseListener, PopupMenuListener, ItemListener  {


	private JTextField		immUTDReasonjtf = new JTextField();
	private Color			black = Color.black;
	private JComboBox		jcmbbxEmergencyPlan = new JComboBox();
	private heAsthmaTab	AsthmaClass = null;
 	
	// make empty fields
    private JTextArea		CommentsField = new JTextArea();
    private JTextArea		ImmuneCommentsField = new JTextArea();
    private JTextArea		VisionCommentsField = new JTextArea();
    private JTextArea		HearingCommentsField = new JTextArea();
    private JTextArea		ScoliosisCommentsField = new JTextArea();
    private JTextArea		DentalCommentsField = new JTextArea();
    private JTextArea		WeightCommentsField = new JTextArea();
    private JTextArea		OtherHealthComments = new JTextArea();
    private JTextArea		HealthConditionDetail = new JTextArea();


    private JTextArea		AllergiesField = new JTextArea();
    private JTextArea		OtherAllergiesField = new JTextArea();
    private JTextArea		MedAllergicField = new JTextArea();
    private JTextArea		TreatmentField = new JTextArea();


    private JTextArea		DietField = new JTextArea();


    private JTextArea		LogField = new JTextArea();


    private JTextArea		FamilyDetails = new JTextArea();
    private JTextArea		EmergencyPlanField = new JTextArea();


    private JTextField		BseTseField = new JTextField();
    private JTextField		MedicalCardField = new JTextField();
    private JTextField		PhysicianPhoneField = new JTextField();
    private JTextField		PhysicianField = new JTextField();
    private JTextField		DentistPhoneField = new JTextField();
    private JTextField		DentistField = new JTextField();


    // check boxes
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
	private JCheckBox MouthBreather= new JCheckBox();
	private JCheckBox Clumsiness = new JCheckBox();
	private JCheckBox Cochlear = new JCheckBox();
	private JCheckBox Prostheticeye = new JCheckBox();
	private JCheckBox Shunt = new JCheckBox();
	private JCheckBox Ushers = new JCheckBox();
	private JCheckBox Feedingtube = new JCheckBox();
	private JCheckBox Tracheostomy = new JCheckBox();
	private JCheckBox Chickenpox= new JCheckBox();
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
	
    
	private void 	clearHealthFields () {

		// clear out the system variables
		PhysicianField.setText("");
		DentistField.setText("");
		DentistPhoneField.setText("");
		BseTseField.setText("");       
		PhysicianPhoneField.setText("");        
		MedicalCardField.setText("");
		immUTDReasonjtf.setText("");
		HeartDisease.setSelected(false);
		Dental.setSelected(false);
		BoneDisease.setSelected(false);
		HayFever.setSelected(false);
		Clumsiness.setSelected(false);
		Cochlear.setSelected(false);
		Prostheticeye.setSelected(false);
		Shunt.setSelected(false);
		Ushers.setSelected(false);
		Feedingtube.setSelected(false);
		Tracheostomy.setSelected(false);
		Chickenpox.setSelected(false);
		Meningitis.setSelected(false);
		CMV.setSelected(false);
		TiresEasily.setSelected(false);
		pregnant.setSelected(false);
		FreqUrination.setSelected(false);
		Add.setSelected(false);
		Skin.setSelected(false);
		Asthma.setSelected(false);
		ColorBlind.setSelected(false);
		Seizures.setSelected(false);		
		Tuberculosis.setSelected(false);
		Diabetes.setSelected(false);
		Hemophilia.setSelected(false);
		RheumaticFever.setSelected(false);
		VisionProb.setSelected(false);
		FreqHead.setSelected(false);		
		PoorAppetite.setSelected(false);
		Other.setSelected(false);
		Pneumonia.setSelected(false);
		FreqNose.setSelected(false);
		Tonsillitis.setSelected(false);
		Breathing.setSelected(false);
		Eczema.setSelected(false);
		Convulsions.setSelected(false);		
		FreqThroat.setSelected(false);
		Fainting.setSelected(false);
		MouthBreather.setSelected(false);
		FreqColds.setSelected(false);
		TubesInEars.setSelected(false);
		FreqEar.setSelected(false);                               
		HearingProb.setSelected(false);
		OtherHealthComments.setText("");
		HealthConditionDetail.setText("");
		
		AsthmaClass.ClearData();		// Asthma tab
		
		// Allergies
		Insects.setSelected(false);
		Drugs.setSelected(false);
		Foods.setSelected(false);
		Plants.setSelected(false);
		Animals.setSelected(false);
		AllergyOther.setSelected(false);
		AllergiesField.setText("");
		OtherAllergiesField.setText("");
		MedicationAllergic.setSelected(false);
		MedAllergicField.setText("");
		Treatment.setSelected(false);
		TreatmentField.setText("");
		
		// Diet Tab
		Blended.setSelected(false);
		Soft.setSelected(false);
		LowSalt.setSelected(false);
		LowFat.setSelected(false);
		Liquid.setSelected(false);
		Supplement.setSelected(false);
		DietField.setText("");

		// family history tab
		HeartF.setSelected(false);
		HeadachesF.setSelected(false);
		HighBloodF.setSelected(false);
		KidneyF.setSelected(false);
		TuberculosisF.setSelected(false);		
		NervousF.setSelected(false);
		OtherF.setSelected(false);
		SeizuresF.setSelected(false);		
		DiabetesF.setSelected(false);
		CancerF.setSelected(false);
		AsthmaF.setSelected(false);
		AllergiesF.setSelected(false);
		SickleCellF.setSelected(false);
		DrugF.setSelected(false);
		HeartFfield.setText("");
		HeadachesFfield.setText("");
		HighBloodFfield.setText("");
		KidneyFfield.setText("");
		TuberculosisFfield.setText("");		
		NervousFfield.setText("");
		OtherFfield.setText("");
		SeizuresFfield.setText("");		
		DiabetesFfield.setText("");
		CancerFfield.setText("");
		AsthmaFfield.setText("");
		AllergiesFfield.setText("");
		SickleCellFfield.setText("");
		DrugFfield.setText("");
		jrdbtnParent1Yes.setSelected(false);
		jrdbtnParent2Yes.setSelected(false);
		jrdbtnParent3Yes.setSelected(false);
		jrdbtnParent1No.setSelected(false);
		jrdbtnParent2No.setSelected(false);
		jrdbtnParent3No.setSelected(false);
		jrdbtnParent1Unknown.setSelected(false);
		jrdbtnParent2Unknown.setSelected(false);
		jrdbtnParent3Unknown.setSelected(false);
		parent1Detail.setText("");
		parent2Detail.setText("");	
		parent3Detail.setText("");

	 	// comments
	    CommentsField.setText("");
	    ImmuneCommentsField.setText("");
	    VisionCommentsField.setText("");
	    HearingCommentsField.setText("");
	    ScoliosisCommentsField.setText("");
	    DentalCommentsField.setText("");
	    WeightCommentsField.setText("");


		// misc
	    FamilyDetails.setText("");
	    EmergencyPlanField.setText("");
	    jcmbbxEmergencyPlan.setSelectedItem("");

	    // resetting the date
		effectiveDateField.setText("");
        nextEffectiveDateField.setText("");

        // text area
		LogField.setText("");

		// reseting the color to default (black)
		HeartF.setForeground(black);
		HeadachesF.setForeground(black);
		HighBloodF.setForeground(black);
		KidneyF.setForeground(black);
		TuberculosisF.setForeground(black);		
		NervousF.setForeground(black);
		OtherF.setForeground(black);
		SeizuresF.setForeground(black);		
		DiabetesF.setForeground(black);
		CancerF.setForeground(black);
		AsthmaF.setForeground(black);
		AllergiesF.setForeground(black);
		SickleCellF.setForeground(black);
		DrugF.setForeground(black);
		HeartDisease.setForeground(black);
		Dental.setForeground(black);
		BoneDisease.setForeground(black);
		HayFever.setForeground(black);
		Clumsiness.setForeground(black);
		Cochlear.setForeground(black);
		Prostheticeye.setForeground(black);
		Shunt.setForeground(black);
		Ushers.setForeground(black);
		Feedingtube.setForeground(black);
		Tracheostomy.setForeground(black);
		Chickenpox.setForeground(black);
		Meningitis.setForeground(black);
		CMV.setForeground(black);
		TiresEasily.setForeground(black);
		pregnant.setForeground(black);
		FreqUrination.setForeground(black);
		Add.setForeground(black);
		Skin.setForeground(black);
		Asthma.setForeground(black);
		ColorBlind.setForeground(black);
		Seizures.setForeground(black);		
		Tuberculosis.setForeground(black);
		Diabetes.setForeground(black);
		Hemophilia.setForeground(black);
		RheumaticFever.setForeground(black);
		VisionProb.setForeground(black);
		FreqHead.setForeground(black);		
		PoorAppetite.setForeground(black);
		Other.setForeground(black);
		Pneumonia.setForeground(black);
		FreqNose.setForeground(black);
		Tonsillitis.setForeground(black);
		Breathing.setForeground(black);
		Eczema.setForeground(black);
		Convulsions.setForeground(black);		
		FreqThroat.setForeground(black);
		Fainting.setForeground(black);
		MouthBreather.setForeground(black);
		FreqColds.setForeground(black);
		TubesInEars.setForeground(black);
		FreqEar.setForeground(black);                               
		HearingProb.setForeground(black);
		Insects.setForeground(black);
		Drugs.setForeground(black);
		Foods.setForeground(black);
		Plants.setForeground(black);
		Animals.setForeground(black);
		AllergyOther.setForeground(black);
		MedicationAllergic.setForeground(black);
		Treatment.setForeground(black);
		Blended.setForeground(black);
		Soft.setForeground(black);
		LowSalt.setForeground(black);
		LowFat.setForeground(black);
		Liquid.setForeground(black);
		Supplement.setForeground(black);
		SickleCell.setSelected(false);
		SickleCell.setForeground(black);
		Anemia.setSelected(false);
		Anemia.setForeground(black);
		Cancer.setSelected(false);
		Cancer.setForeground(black);
		Depression.setSelected(false);
		Depression.setForeground(black);
		CerebralPalsy.setSelected(false);
		CerebralPalsy.setForeground(black);
		EmotionPsych.setSelected(false);
		EmotionPsych.setForeground(black);
		DigestiveDisorder.setSelected(false);
		DigestiveDisorder.setForeground(black);
		CysticFibrosis.setSelected(false);
		CysticFibrosis.setForeground(black);
	}
}
