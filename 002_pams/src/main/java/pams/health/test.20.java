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

/**
 * Frame holding the health form's widgets as fields, so clearHealthFields can reset each one
 * directly. A widget added here is only cleared if clearHealthFields also lists it, both for its
 * value and, for a check box, for its colour.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	/**
	 * This is the default foreground every check box returns to on clear. Changing it changes the
	 * colour of all cleared labels at once.
	 */
	private Color black = Color.black;
	
	/**
	 * Starts with no items. The reset in clearHealthFields depends on what entries are later added
	 * here.
	 */
	private JComboBox jcmbbxEmergencyPlan = new JComboBox();
	JTextArea CommentsField = new JTextArea();
	JTextArea ImmuneCommentsField = new JTextArea();
	JTextArea VisionCommentsField = new JTextArea();
	JTextArea HearingCommentsField = new JTextArea();
	JTextArea ScoliosisCommentsField = new JTextArea();
	JTextArea WeightCommentsField = new JTextArea();
	JTextArea OtherHealthComments = new JTextArea();
	JTextArea AsthmaField = new JTextArea();
	JTextArea AllergiesField = new JTextArea();
	JTextArea MedAllergicField = new JTextArea();
	JTextArea TreatmentField = new JTextArea();
	JTextArea DietField = new JTextArea();
	JTextArea LogField = new JTextArea();
	JTextArea FamilyDetails = new JTextArea();
	JTextArea EmergencyPlanField = new JTextArea();

	JTextField IHPDateField = new JTextField();
	JTextField BseTseField = new JTextField();
	JTextField MedicalCardField = new JTextField();
	JTextField PhysicianPhoneField = new JTextField();
	JTextField PhysicianField = new JTextField();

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
	 * Boxes ending in F are built with their caption text. The boxes above are built with no text,
	 * so their captions, if any, come from elsewhere.
	 */
	JCheckBox HeartF = new JCheckBox("Heart Trouble");
	JCheckBox HeadachesF = new JCheckBox("Chronic Headaches");
	JCheckBox HighBloodF = new JCheckBox("High Blood Pressure");
	JCheckBox KidneyF = new JCheckBox("Kidney Trouble");
	JCheckBox TuberculosisF = new JCheckBox("Tuberculosis");
	JCheckBox NervousF = new JCheckBox("Nervous Breakdown");
	JCheckBox OtherF = new JCheckBox("Other (what kind)");
	JCheckBox SeizuresF = new JCheckBox("Seizures");
	JCheckBox DiabetesF = new JCheckBox("Diabetes");
	JCheckBox CancerF = new JCheckBox("Cancer");
	JCheckBox AsthmaF = new JCheckBox("Asthma");
	JCheckBox AllergiesF = new JCheckBox("Allergies");
	JCheckBox SickleCellF = new JCheckBox("Sickle Cell");
	JCheckBox DrugF = new JCheckBox("Drug/Alcohol");

	
	
	/**
	 * Returns the whole health form to its blank state: text fields and areas emptied, check and
	 * radio boxes unselected, combo reset, and every check box label drawn in black again. Each
	 * setSelected(false) that changes a box's state fires an ItemEvent synchronously. Any
	 * ItemListener on a box therefore runs partway through this method and sees some fields
	 * already cleared and others not.
	 */
	private void clearHealthFields() {
		PhysicianField.setText("");
		IHPDateField.setText("");
		BseTseField.setText("");
		PhysicianPhoneField.setText("");
		MedicalCardField.setText("");

		HeartDisease.setSelected(false);
		Dental.setSelected(false);
		BoneDisease.setSelected(false);
		HayFever.setSelected(false);
		Clumsiness.setSelected(false);
		TiresEasily.setSelected(false);
		FreqUrination.setSelected(false);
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

		// The asthma severity, allergy, medication, treatment and diet boxes are cleared together
		// with their free-text areas. That way no detail text is left behind for an unchecked box.
		AsthmaMild3.setSelected(false);
		AsthmaModerate3.setSelected(false);
		AsthmaSevere3.setSelected(false);
		AsthmaMed3.setSelected(false);
		AsthmaField.setText("");
		Insects.setSelected(false);
		Drugs.setSelected(false);
		Foods.setSelected(false);
		Plants.setSelected(false);
		Animals.setSelected(false);
		AllergiesField.setText("");
		MedicationAllergic.setSelected(false);
		MedAllergicField.setText("");
		Treatment.setSelected(false);
		TreatmentField.setText("");
		Blended.setSelected(false);
		Soft.setSelected(false);
		LowSalt.setSelected(false);
		LowFat.setSelected(false);
		Liquid.setSelected(false);
		Supplement.setSelected(false);
		DietField.setText("");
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
		// Each parent's Yes, No and Unknown buttons are all unselected, so no answer is shown for
		// any of the three parents after a clear.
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
		CommentsField.setText("");
		ImmuneCommentsField.setText("");
		VisionCommentsField.setText("");
		HearingCommentsField.setText("");
		ScoliosisCommentsField.setText("");
		WeightCommentsField.setText("");
		FamilyDetails.setText("");
		EmergencyPlanField.setText("");
		// On a non-editable JComboBox, setSelectedItem leaves the selection unchanged when no item
		// equals the argument. This line therefore blanks the plan choice only if the model holds
		// an empty-string entry. When the selection does change, registered listeners are notified
		// while the clear is still in progress.
		jcmbbxEmergencyPlan.setSelectedItem("");
		
		// The effective-date fields and the log are emptied last among the values, just before the
		// colours are reset.
		effectiveDateField.setText("");
		nextEffectiveDateField.setText("");
		LogField.setText("");

		// reset all labels to the default colour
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
	TiresEasily.setForeground(black);
	FreqUrination.setForeground(black);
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
	AsthmaMild3.setForeground(black);
	AsthmaModerate3.setForeground(black);
	AsthmaSevere3.setForeground(black);
	AsthmaMed3.setForeground(black);
	Insects.setForeground(black);
	Drugs.setForeground(black);
	Foods.setForeground(black);
	Plants.setForeground(black);
	Animals.setForeground(black);
MedicationAllergic.setForeground(black);
	Treatment.setForeground(black);
	Blended.setForeground(black);
	Soft.setForeground(black);
	LowSalt.setForeground(black);
	LowFat.setForeground(black);
	Liquid.setForeground(black);
	Supplement.setForeground(black);
		
		
	}
}
