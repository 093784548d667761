package pams.health;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.manualReader;

/**
 * Form that shows one health record, looked up by the text in SidnoField. Text columns appear
 * trimmed, "Y" flags drive check boxes and radio buttons, and the emergency-plan combo swaps the
 * plan text when its selection changes.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	/**
	 * getConnection opens this on the first query, and later lookups reuse it.
	 */
	private Connection mycoconn = null;
	/**
	 * Display format for every date read from the health row: month 3, day 5 shows as "03/05"
	 * followed by the four-digit year. SimpleDateFormat is not thread-safe, so this shared
	 * instance should only be used from one thread.
	 */
	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * Foreground color given to each check box whose column reads "Y" when a record is loaded.
	 */
	private Color butter = new Color(250,251,206);
	private JComboBox jcmbbxEmergencyPlan = new JComboBox();
	/**
	 * Emergency plan type of the last loaded row, trimmed, or "" when the column was null. The
	 * combo listener compares the user's choice against it to choose between the stored text and a
	 * template.
	 */
	private String emergencyPlanSetOn = "";	
	JLabel ChangeDate = new JLabel();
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
	JTextArea FamilyDetails = new JTextArea();
	JTextArea EmergencyPlanField = new JTextArea();
	JTextField IHPDateField = new JTextField();
	JTextField BseTseField = new JTextField();
	JTextField MedicalCardField = new JTextField();
	JTextField PhysicianPhoneField = new JTextField();
	JTextField PhysicianField = new JTextField();
	JTextField SidnoField = new JTextField();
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
	
	/**
	 * Clears the form, then fills it from the first health row whose hesidno equals the trimmed ID
	 * text. When nothing matches, the fields stay as clearHealthFields left them. SQL errors are
	 * shown in dialogs, and any other exception is only printed.
	 */
	private void getQueryHealth() {
		// Clearing first keeps values from a previously shown record from lingering when the new
		// row lacks them or no row is found.
		clearHealthFields();
		try {
			String stusidno = SidnoField.getText().toString();
			// Trimming keeps spaces typed around the ID from defeating the exact match in the
			// query.
			if (stusidno != null) stusidno = stusidno.trim();
			String healthQuery = "SELECT * FROM health where hesidno = ?";
			if (mycoconn == null) getConnection();		      
			PreparedStatement healthStmt = mycoconn.prepareStatement(healthQuery);
			// The ID is bound as a parameter, so quotes or other characters in it are matched
			// literally rather than read as SQL.
			healthStmt.setString(1, stusidno);
			ResultSet healthRs = healthStmt.executeQuery();
			// This prints the query template with its placeholder, not the bound ID.
			System.out.println(healthQuery);
			if (healthRs == null) System.out.println("Health Error- healthQuery");	
			// Only the first matching row is shown; any further rows with the same hesidno are
			// ignored.
			if (healthRs.first()) {
				String checkValue = healthRs.getString("hephysician");
				// Every text column uses this pattern: null becomes "" and other values are
				// trimmed. The fields therefore never show "null" or stray leading and trailing
				// spaces.
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				PhysicianField.setText(checkValue);
				BseTseField.setText("");
				// A null date shows as empty text rather than a formatted value.
				java.util.Date bsetsedate = healthRs.getDate("hebsetsedate");
				if (bsetsedate == null) {
					BseTseField.setText("");
				} else {
					BseTseField.setText(displayf.format(bsetsedate));					
				}
				IHPDateField.setText("");
				java.util.Date ihpdate = healthRs.getDate("heihpdate");
				if (ihpdate == null) {
					IHPDateField.setText("");
				} else {
					IHPDateField.setText(displayf.format(ihpdate));					
				}
				checkValue = healthRs.getString("hephysicianphone");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				PhysicianPhoneField.setText(checkValue);
				checkValue = healthRs.getString("hemedicalcardnumber");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				MedicalCardField.setText(checkValue);
				// The change date is read as a string and shown exactly as stored, not reformatted
				// through displayf like the other dates.
				checkValue = healthRs.getString("hechangedate");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				ChangeDate.setText(checkValue);				 
				checkValue = healthRs.getString("hefamilyheartrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HeartFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyheadachesrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HeadachesFfield.setText(checkValue);	
				checkValue = healthRs.getString("hefamilyhighbloodrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HighBloodFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilykidneyrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				KidneyFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilytuberculosisrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				TuberculosisFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilynervousrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				NervousFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyotherrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				OtherFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyseizuresrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				SeizuresFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilydiabetesrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				DiabetesFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilycancerrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				CancerFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyasthmarelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				AsthmaFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyallergiesrelation");	
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				AllergiesFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilysicklecellrelation"); 
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}  
				SickleCellFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilydrugrelation");					 
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}   
				DrugFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyparent1");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				// All three Parent1 buttons are cleared first, so a value other than exactly "N",
				// "Y" or "U" leaves none of them selected. That includes null, which was turned
				// into "" above. Parent2 and Parent3 below follow the same rule.
				jrdbtnParent1No.setSelected(false);
				jrdbtnParent1Yes.setSelected(false);
				jrdbtnParent1Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent1No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent1Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent1Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent2");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				jrdbtnParent2No.setSelected(false);
				jrdbtnParent2Yes.setSelected(false);
				jrdbtnParent2Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent2No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent2Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent2Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent3");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				jrdbtnParent3No.setSelected(false);
				jrdbtnParent3Yes.setSelected(false);
				jrdbtnParent3Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent3No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent3Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent3Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent1details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent1Detail.setText(checkValue);	
				System.out.println("parent1Detail = "+checkValue);
				checkValue = healthRs.getString("hefamilyparent2details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent2Detail.setText(checkValue);	
				checkValue = healthRs.getString("hefamilyparent3details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent3Detail.setText(checkValue);	

				checkValue = healthRs.getString("heheartdisease");
				// Only the exact, case-sensitive value "Y" checks the box. Null, "N", "y" or " Y"
				// with a space all leave it unchecked, because flag columns are not trimmed. Every
				// flag column below follows this rule and also gets the butter foreground when
				// checked.
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeartDisease.setSelected(true);
					HeartDisease.setForeground(butter);
				} else {
					HeartDisease.setSelected(false);
				}									 
				checkValue = healthRs.getString("hedentalprob");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Dental.setSelected(true);
					Dental.setForeground(butter);
				} else {
					Dental.setSelected(false);
				}									 
				checkValue = healthRs.getString("hebonedisease");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					BoneDisease.setSelected(true);
					BoneDisease.setForeground(butter);
				} else {
					BoneDisease.setSelected(false);
				}									
				checkValue = healthRs.getString("hehayfever");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HayFever.setSelected(true);
					HayFever.setForeground(butter);
				} else {
					HayFever.setSelected(false);
				}	 
				checkValue = healthRs.getString("heclumsiness");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Clumsiness.setSelected(true);
					Clumsiness.setForeground(butter);
				} else {
					Clumsiness.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetireseasily");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TiresEasily.setSelected(true);
					TiresEasily.setForeground(butter);
				} else {
					TiresEasily.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefrequrination");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqUrination.setSelected(true);
					FreqUrination.setForeground(butter);
				} else {
					FreqUrination.setSelected(false);
				}									 
				checkValue = healthRs.getString("heskinproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Skin.setSelected(true);
					Skin.setForeground(butter);
				} else {
					Skin.setSelected(false);
				}									 
				checkValue = healthRs.getString("heasthma");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Asthma.setSelected(true);
					Asthma.setForeground(butter);
				} else {
					Asthma.setSelected(false);
				}									  
				checkValue = healthRs.getString("hecolorblind");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					ColorBlind.setSelected(true);
					ColorBlind.setForeground(butter);
				} else {
					ColorBlind.setSelected(false);
				}									 
				checkValue = healthRs.getString("heseizures");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Seizures.setSelected(true);
					Seizures.setForeground(butter);
				} else {
					Seizures.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetuberculosis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Tuberculosis.setSelected(true);
					Tuberculosis.setForeground(butter);
				} else {
					Tuberculosis.setSelected(false);
				}									 
				checkValue = healthRs.getString("hediabetes");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Diabetes.setSelected(true);
					Diabetes.setForeground(butter);
				} else {
					Diabetes.setSelected(false);
				}									
				checkValue = healthRs.getString("hehemophilia");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Hemophilia.setSelected(true);
					Hemophilia.setForeground(butter);
				} else {
					Hemophilia.setSelected(false);
				}									 
				checkValue = healthRs.getString("herheumaticfever");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					RheumaticFever.setSelected(true);
					RheumaticFever.setForeground(butter);
				} else {
					RheumaticFever.setSelected(false);
				}									 
				checkValue = healthRs.getString("hevisionproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					VisionProb.setSelected(true);
					VisionProb.setForeground(butter);
				} else {
					VisionProb.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqhead");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqHead.setSelected(true);
					FreqHead.setForeground(butter);
				} else {
					FreqHead.setSelected(false);
				}									 
				checkValue = healthRs.getString("hepoorappetite");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					PoorAppetite.setSelected(true);
					PoorAppetite.setForeground(butter);
				} else {
					PoorAppetite.setSelected(false);
				}									 
				checkValue = healthRs.getString("heother");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Other.setSelected(true);
					Other.setForeground(butter);
				} else {
					Other.setSelected(false);
				}									 
				checkValue = healthRs.getString("hepneumonia");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Pneumonia.setSelected(true);
					Pneumonia.setForeground(butter);
				} else {
					Pneumonia.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqnose");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqNose.setSelected(true);
					FreqNose.setForeground(butter);
				} else {
					FreqNose.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetonsillitis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Tonsillitis.setSelected(true);
					Tonsillitis.setForeground(butter);
				} else {
					Tonsillitis.setSelected(false);
				}									 
				checkValue = healthRs.getString("hebreathprob");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Breathing.setSelected(true);
					Breathing.setForeground(butter);
				} else {
					Breathing.setSelected(false);
				}									 
				checkValue = healthRs.getString("heeczema");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Eczema.setSelected(true);
					Eczema.setForeground(butter);
				} else {
					Eczema.setSelected(false);
				}									 
				checkValue = healthRs.getString("heconvulsions");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Convulsions.setSelected(true);
					Convulsions.setForeground(butter);
				} else {
					Convulsions.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqthroat");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqThroat.setSelected(true);
					FreqThroat.setForeground(butter);
				} else {
					FreqThroat.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefainting");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Fainting.setSelected(true);
					Fainting.setForeground(butter);
				} else {
					Fainting.setSelected(false);
				}									 
				checkValue = healthRs.getString("hemouthbreather");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					MouthBreather.setSelected(true);
					MouthBreather.setForeground(butter);
				} else {
					MouthBreather.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqcolds");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqColds.setSelected(true);
					FreqColds.setForeground(butter);
				} else {
					FreqColds.setSelected(false);
				}									
				checkValue = healthRs.getString("hetubesinears");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TubesInEars.setSelected(true);
					TubesInEars.setForeground(butter);
				} else {
					TubesInEars.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqear");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqEar.setSelected(true);
					FreqEar.setForeground(butter);
				} else {
					FreqEar.setSelected(false);
				}									 
				checkValue = healthRs.getString("hehearingproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HearingProb.setSelected(true);
					HearingProb.setForeground(butter);
				} else {
					HearingProb.setSelected(false);
				}									
				checkValue = healthRs.getString("heotherproblems");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				OtherHealthComments.setText(checkValue);

				// Family-history flags. Each matching ...Ffield above holds the text from the
				// hefamily...relation column for the same condition.
				checkValue = healthRs.getString("hefamilyheart");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeartF.setSelected(true);
					HeartF.setForeground(butter);
				} else {
					HeartF.setSelected(false);
				}		  
				checkValue = healthRs.getString("hefamilyheadaches");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeadachesF.setSelected(true);
					HeadachesF.setForeground(butter);
				} else {
					HeadachesF.setSelected(false);
				}		  
				checkValue = healthRs.getString("hefamilyhighblood");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HighBloodF.setSelected(true);
					HighBloodF.setForeground(butter);
				} else {
					HighBloodF.setSelected(false);
				}							
				checkValue = healthRs.getString("hefamilykidney");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					KidneyF.setSelected(true);
					KidneyF.setForeground(butter);
				} else {
					KidneyF.setSelected(false);
				}	
				checkValue = healthRs.getString("hefamilytuberculosis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TuberculosisF.setSelected(true);
					TuberculosisF.setForeground(butter);
				} else {
					TuberculosisF.setSelected(false);
				}	
				checkValue = healthRs.getString("hefamilynervous");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					NervousF.setSelected(true);
					NervousF.setForeground(butter);
				} else {
					NervousF.setSelected(false);
				}										 
				checkValue = healthRs.getString("hefamilyother");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					OtherF.setSelected(true);
					OtherF.setForeground(butter);
				} else {
					OtherF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilyseizures");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					SeizuresF.setSelected(true);
					SeizuresF.setForeground(butter);
				} else {
					SeizuresF.setSelected(false);
				}									
				checkValue = healthRs.getString("hefamilydiabetes");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					DiabetesF.setSelected(true);
					DiabetesF.setForeground(butter);
				} else {
					DiabetesF.setSelected(false);
				}	 
				checkValue = healthRs.getString("hefamilycancer");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					CancerF.setSelected(true);
					CancerF.setForeground(butter);
				} else {
					CancerF.setSelected(false);
				}									
				checkValue = healthRs.getString("hefamilyasthma");
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaF.setSelected(true);
					AsthmaF.setForeground(butter);
				} else {
					AsthmaF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilyallergies");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AllergiesF.setSelected(true);
					AllergiesF.setForeground(butter);
				} else {
					AllergiesF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilysicklecell");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					SickleCellF.setSelected(true);
					SickleCellF.setForeground(butter);
				} else {
					SickleCellF.setSelected(false);
				}				
				checkValue = healthRs.getString("hefamilydrug");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					DrugF.setSelected(true);
					DrugF.setForeground(butter);
				} else {
					DrugF.setSelected(false);
				}							
				// The mild, moderate and severe boxes are each set from their own column, so more
				// than one can be checked at once.
				checkValue = healthRs.getString("heasthmamild");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaMild3.setSelected(true);
					AsthmaMild3.setForeground(butter);
				} else {
					AsthmaMild3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmamoderate");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaModerate3.setSelected(true);
					AsthmaModerate3.setForeground(butter);
				} else {
					AsthmaModerate3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmasevere");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaSevere3.setSelected(true);
					AsthmaSevere3.setForeground(butter);
				} else {
					AsthmaSevere3.setSelected(false);
				}									
				// Column names ending in "y" hold the yes/no flag, and the same name without the
				// "y" holds the free text for the field beside it. For example,
				// heasthmamedicationy sets AsthmaMed3 and heasthmamedication fills AsthmaField.
				checkValue = healthRs.getString("heasthmamedicationy");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaMed3.setSelected(true);
					AsthmaMed3.setForeground(butter);
				} else {
					AsthmaMed3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmamedication");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				AsthmaField.setText(checkValue);
				checkValue = healthRs.getString("heallergiesinsect");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Insects.setSelected(true);
					Insects.setForeground(butter);
				} else {
					Insects.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesdrugs");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Drugs.setSelected(true);
					Drugs.setForeground(butter);
				} else {
					Drugs.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesfoods");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Foods.setSelected(true);
					Foods.setForeground(butter);
				} else {
					Foods.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesplants");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Plants.setSelected(true);
					Plants.setForeground(butter);
				} else {
					Plants.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesanimals");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Animals.setSelected(true);
					Animals.setForeground(butter);
				} else {
					Animals.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesdescription");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				AllergiesField.setText(checkValue);	
				checkValue = healthRs.getString("hemedicationallergicy");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					MedicationAllergic.setSelected(true);
					MedicationAllergic.setForeground(butter);
				} else {
					MedicationAllergic.setSelected(false);
				}									
				checkValue = healthRs.getString("hemedicationallergic");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				MedAllergicField.setText(checkValue);
				checkValue = healthRs.getString("hemedicationtreatmenty");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Treatment.setSelected(true);
					Treatment.setForeground(butter);
				} else {
					Treatment.setSelected(false);
				}									
				checkValue = healthRs.getString("hemedicationtreatment");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				TreatmentField.setText(checkValue);
				checkValue = healthRs.getString("hedietblended");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Blended.setSelected(true);
					Blended.setForeground(butter);
				} else {
					Blended.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietsoft");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Soft.setSelected(true);
					Soft.setForeground(butter);
				} else {
					Soft.setSelected(false);
				}										
				checkValue = healthRs.getString("hedietlowsalt");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					LowSalt.setSelected(true);
					LowSalt.setForeground(butter);
				} else {
					LowSalt.setSelected(false);
				}		 
				checkValue = healthRs.getString("hedietlowfat");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					LowFat.setSelected(true);
					LowFat.setForeground(butter);
				} else {
					LowFat.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietliquid");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Liquid.setSelected(true);
					Liquid.setForeground(butter);
				} else {
					Liquid.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietsupplement");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Supplement.setSelected(true);
					Supplement.setForeground(butter);
				} else {
					Supplement.setSelected(false);
				}									
				checkValue = healthRs.getString("hedietdescription");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				DietField.setText(checkValue);
				checkValue = healthRs.getString("healert");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				CommentsField.setText(checkValue);
				checkValue = healthRs.getString("heimmunizationcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				ImmuneCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hevisioncomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				VisionCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hehearingcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				HearingCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hescoliosiscomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				ScoliosisCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("heheightweightcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				WeightCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hefamilydetails");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				FamilyDetails.setText(checkValue);			

				effectiveDateField.setText(""); 
				Date effdate = healthRs.getDate("heeffdate");
				if (effdate == null) {
					effectiveDateField.setText("");
				} else {
					effectiveDateField.setText(displayf.format(effdate));
					Date nextEffdate = healthRs.getDate("heeffdate");
					// Date.getYear returns the year minus 1900 and setYear takes the same offset,
					// so adding one moves the date a calendar year ahead: a getYear of 124 becomes
					// 125, and 03/05/2024 shows as 03/05/2025. Date rolls an out-of-range day
					// forward, so 02/29/2024 shows as 03/01/2025.
					int yyyy = nextEffdate.getYear() + 1;
					nextEffdate.setYear(yyyy);
					nextEffectiveDateField.setText(displayf.format(nextEffdate));
				}

				checkValue = healthRs.getString("heemergencyplantype");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				System.out.println("emergency plan type = "+checkValue);
				// The stored type is selected before the listener below is registered, so that
				// listener does not replace the loaded plan text during the load itself. For a
				// non-editable combo, a value that is not among its items leaves the current
				// selection unchanged.
				jcmbbxEmergencyPlan.setSelectedItem(checkValue);
				emergencyPlanSetOn = checkValue;
				checkValue = healthRs.getString("heemergencyplan");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				EmergencyPlanField.setText(checkValue);			
				// This final copy lets the anonymous listener capture the plan text as it was when
				// the row was read.
				final String emergencyPlanStored = checkValue;

				// On each selection change, the plan field shows the stored plan text if the user
				// picks the type that was loaded, and otherwise the template lines read for the
				// chosen type.
				jcmbbxEmergencyPlan.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						// The wait cursor stays while the template is read and is reset to the
						// default at the end of the handler.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						// Swing calls itemStateChanged twice per change, once for the deselected
						// item and once for the selected one. This handler ignores the event state
						// and reads the current selection, so both calls write the same text.
						String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();
						StringBuffer info = new StringBuffer("");
						manualReader mReader = new manualReader();
						Vector vec;
						Enumeration enumE;					
						// emergencyPlanSetOn is a field read when the event fires, not a copy
						// taken at load time. A later load therefore changes what this listener
						// compares against.
						if (emergencyPlanSetOn == null) emergencyPlanSetOn = "";
						System.out.println("emergency Choice = "+emergencyChoice+" | emergencyPlanSetOn = "+emergencyPlanSetOn);
						if (emergencyChoice.equals("ASTHMA")) {
							if (! emergencyPlanSetOn.equals("ASTHMA")) {
								// Each element returned for the key becomes one line followed by
								// "\n"; three elements give three lines with a trailing newline.
								vec = mReader.getVector("health_asthma", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								// The user picked the same type as the loaded row, so the saved
								// plan text is restored instead of the template. This keeps text
								// already stored in heemergencyplan from being replaced just by
								// reselecting its type.
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("DIABETES")) {
							if (! emergencyPlanSetOn.equals("DIABETES")) {
								vec = mReader.getVector("health_diabetes", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("SEIZURES")) {
							if (! emergencyPlanSetOn.equals("SEIZURES")) { 
								vec = mReader.getVector("health_seizures", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("TRACHS")) {
							if (! emergencyPlanSetOn.equals("TRACHS")) {
								vec = mReader.getVector("health_trachs", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("V-P SHUNT")) {
							if (! emergencyPlanSetOn.equals("V-P SHUNT")) {
								vec = mReader.getVector("health_vpshunt", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("OTHER")) {
							if (! emergencyPlanSetOn.equals("OTHER")) {
								vec = mReader.getVector("health_other", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("")) {
							info.append("");
						}
						EmergencyPlanField.setText(info.toString());
						// Moves the caret to the start so the replaced plan text is shown from its
						// first line.
						EmergencyPlanField.setCaretPosition(0);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));			
					}});			

			} else {
				// No row matched, so there is no saved plan text for this listener to restore.
				jcmbbxEmergencyPlan.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						// Choosing the type held in emergencyPlanSetOn therefore shows an empty
						// plan. Any other listed type loads its template.
						String emergencyPlanStored = "";
						String emergecnyPlanSetOn = "";
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();
						StringBuffer info = new StringBuffer("");
						manualReader mReader = new manualReader();
						Vector vec;
						Enumeration enumE;					
						if (emergencyPlanSetOn == null) emergencyPlanSetOn = "";
						System.out.println("emergency Choice = "+emergencyChoice+" | emergencyPlanSetOn = "+emergencyPlanSetOn);
						if (emergencyChoice.equals("ASTHMA")) {
							if (! emergencyPlanSetOn.equals("ASTHMA")) {
								vec = mReader.getVector("health_asthma", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("DIABETES")) {
							if (! emergencyPlanSetOn.equals("DIABETES")) {
								vec = mReader.getVector("health_diabetes", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("SEIZURES")) {
							if (! emergencyPlanSetOn.equals("SEIZURES")) { 
								vec = mReader.getVector("health_seizures", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("TRACHS")) {
							if (! emergencyPlanSetOn.equals("TRACHS")) {
								vec = mReader.getVector("health_trachs", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("V-P SHUNT")) {
							if (! emergencyPlanSetOn.equals("V-P SHUNT")) {
								vec = mReader.getVector("health_vpshunt", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("OTHER")) {
							if (! emergencyPlanSetOn.equals("OTHER")) {
								vec = mReader.getVector("health_other", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("")) {
							info.append("");
						}
						EmergencyPlanField.setText(info.toString());
						EmergencyPlanField.setCaretPosition(0);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));			
					}});			

			}
			healthRs = null;
		} catch ( SQLException e ) {
			// Walks the chain of SQLExceptions and shows one dialog for each, so a chain of three
			// errors shows three dialogs in turn.
			SQLException ex = e;
			while( ex != null ) {
				String message = "healthRs SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE );
				ex = ex.getNextException();
			}
			System.out.println( "Catch sql Exception Health Query" );
		} catch ( Exception e ) {
			e.printStackTrace();
		}	

	}

}
