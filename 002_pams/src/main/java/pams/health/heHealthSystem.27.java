package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;
    private Vector EVECTOR;
    private DataLink dLink = null;
    private JCheckBox immUTDjcb = new JCheckBox("Are immunizations up to date?");
    private JTextField immUTDReasonjtf = new JTextField();
    private String LAST = "";
    private String FIRST = "";
    private Color black = Color.black;
    private Master master;
    private String setupYear = "";
    private String setupSchoolNum = "";
    private String setupDistrict = "";
    private heStudent CurrentStudent;
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
   private ResultSet stuRs = null;
    private Color SelectionColor = Color.red;
    private String EPLANCOMBOSELECTION = "";
    private Color red = Color.red;
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    private String emergencyPlanSetOn = "";
    private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM,JTabbedPane.SCROLL_TAB_LAYOUT );
    private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP,JTabbedPane.SCROLL_TAB_LAYOUT );

    private heAsthmaTab AsthmaClass = null;

    private heHomeMedTab HomeMedClass = null;

    private JLabel ChangeDate = new JLabel();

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
    private JTextArea EmergencyPlanField = new JTextArea();

    private JTextField BseTseField = new JTextField();
    private JTextField MedicalCardField = new JTextField();
    private JTextField PhysicianPhoneField = new JTextField();
    private JTextField PhysicianField = new JTextField();
    private JTextField DentistPhoneField = new JTextField();
    private JTextField DentistField = new JTextField();
    private JTextField SidnoField = new JTextField();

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

    ////Medical problems/////////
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


    private void getQueryHealth() {             
    	Date today = new Date();
        clearHealthFields();
        try {
            EVECTOR = fillEmergencyPlanVector(CurrentStudent.get( "stsidno" ));

            if (DEBUG20071231) {
                System.out.println(progN+"-In getQueryHealth and EVECTOR = "+EVECTOR);
            }
            ResultSet healthRs = null;
            // single quotes are doubled so the values cannot break out of the SQL literals
            String healthQuery = "SELECT * FROM health where hesidno = '" + String.valueOf(CurrentStudent.get( "stsidno" )).replace("'", "''") +
                                 "' and hedistrict = '" + String.valueOf(setupDistrict).replace("'", "''") + "'";
            if(dLink == null){
            		dLink = new DataLink(master);
            }
            healthRs = dLink.executeQuery(healthQuery, true);
            System.out.println(healthQuery);
            if (healthRs == null) {
                System.out.println("Health Error- healthQuery");
            }
            if (healthRs.first()) { //There is Health data for this student
                if (DEBUG20071231) System.out.println(progN+"-health record");
                String checkValue = healthRs.getString("hephysician");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                PhysicianField.setText(checkValue);
                checkValue = healthRs.getString("hedentist");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                DentistField.setText(checkValue);
                checkValue = healthRs.getString("hedentistphone");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                DentistPhoneField.setText(checkValue);
                
                BseTseField.setText("");
                java.util.Date bsetsedate = healthRs.getDate("hebsetsedate");
                if (bsetsedate == null){
                	BseTseField.setText("");
                }else{
                	BseTseField.setText(displayf.format(bsetsedate));
                }
                
                checkValue = healthRs.getString("hephysicianphone");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                PhysicianPhoneField.setText(checkValue);
                
                checkValue = healthRs.getString("hemedicalcardnumber");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                MedicalCardField.setText(checkValue);
                checkValue = healthRs.getString("hechangedate");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                ChangeDate.setText(checkValue);
                //Family heart
                checkValue = healthRs.getString("hefamilyheartrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                HeartFfield.setText(checkValue);
                //Family Headaches
                checkValue = healthRs.getString("hefamilyheadachesrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                HeadachesFfield.setText(checkValue);
                //Family HighBlood
                checkValue = healthRs.getString("hefamilyhighbloodrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                HighBloodFfield.setText(checkValue);
                //Family Kidney
                checkValue = healthRs.getString("hefamilykidneyrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                KidneyFfield.setText(checkValue);
                //Family Tuberculosis
                checkValue = healthRs.getString("hefamilytuberculosisrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                TuberculosisFfield.setText(checkValue);
                //Family Nervous
                checkValue = healthRs.getString("hefamilynervousrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                NervousFfield.setText(checkValue);
                //Family Other
                checkValue = healthRs.getString("hefamilyotherrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                OtherFfield.setText(checkValue);
                //Family Seizures
                checkValue = healthRs.getString("hefamilyseizuresrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                SeizuresFfield.setText(checkValue);
                //Family Diabetes
                checkValue = healthRs.getString("hefamilydiabetesrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                DiabetesFfield.setText(checkValue);
                //Family Cancer
                checkValue = healthRs.getString("hefamilycancerrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                CancerFfield.setText(checkValue);
                //Family Asthma
                checkValue = healthRs.getString("hefamilyasthmarelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                AsthmaFfield.setText(checkValue);
                //Family Allergies
                checkValue = healthRs.getString("hefamilyallergiesrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                AllergiesFfield.setText(checkValue);
                //Family Sickle Cell beta thalassemia
                checkValue = healthRs.getString("hefamilysicklecellrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                SickleCellFfield.setText(checkValue);
                //Family Alcohol, Drug and a solvent abuse
                checkValue = healthRs.getString("hefamilydrugrelation");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                DrugFfield.setText(checkValue);
                //Family Parent1
                checkValue = healthRs.getString("hefamilyparent1");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                jrdbtnParent1No.setSelected(false);
                jrdbtnParent1Yes.setSelected(false);
                jrdbtnParent1Unknown.setSelected(false);
                if (checkValue.equals("N")) {
                    jrdbtnParent1No.setSelected(true);
                }
                if (checkValue.equals("Y")) {
                    jrdbtnParent1Yes.setSelected(true);
                }
                if (checkValue.equals("U")) {
                    jrdbtnParent1Unknown.setSelected(true);
                }
                //Family Parent2
                checkValue = healthRs.getString("hefamilyparent2");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                jrdbtnParent2No.setSelected(false);
                jrdbtnParent2Yes.setSelected(false);
                jrdbtnParent2Unknown.setSelected(false);
                if (checkValue.equals("N")) {
                    jrdbtnParent2No.setSelected(true);
                }
                if (checkValue.equals("Y")) {
                    jrdbtnParent2Yes.setSelected(true);
                }
                if (checkValue.equals("U")) {
                    jrdbtnParent2Unknown.setSelected(true);
                }
                //Family Parent3
                checkValue = healthRs.getString("hefamilyparent3");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                jrdbtnParent3No.setSelected(false);
                jrdbtnParent3Yes.setSelected(false);
                jrdbtnParent3Unknown.setSelected(false);
                if (checkValue.equals("N")) {
                    jrdbtnParent3No.setSelected(true);
                }
                if (checkValue.equals("Y")) {
                    jrdbtnParent3Yes.setSelected(true);
                }
                if (checkValue.equals("U")) {
                    jrdbtnParent3Unknown.setSelected(true);
                }

                String utd = healthRs.getString("heimmuptodate");
                System.out.println("check value for immuptodate = "+utd);
                if(utd == null){
                	System.out.println("null");
                	immUTDjcb.setSelected(true);
                }else{
	                	if(utd.equals("")){
	                		immUTDjcb.setSelected(true);
	                	}else{
		            		if(utd.equals("Y"))
		            			immUTDjcb.setSelected(true);
		            		else
		            			immUTDjcb.setSelected(false);
	                	}
                }
                
                String reason = makeString(healthRs.getString("heimmuptodatereason"));
                System.out.println("reason = " + reason);
                immUTDReasonjtf.setText(reason);
                
                //Family Parent1 Details
                checkValue = healthRs.getString("hefamilyparent1details");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                parent1Detail.setText(checkValue);
                if (DEBUG20071231) System.out.println(progN+"-parent1Detail = "+checkValue);
                //Family Parent2 Details
                checkValue = healthRs.getString("hefamilyparent2details");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                parent2Detail.setText(checkValue);
                //Family Parent3 Details
                checkValue = healthRs.getString("hefamilyparent3details");
                if (checkValue == null){
                    checkValue = "";
                }else{
                    checkValue = checkValue.trim();
                }
                parent3Detail.setText(checkValue);
                //Heart Disease
                checkValue = healthRs.getString("heheartdisease");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        HeartDisease.setSelected(true);
                        HeartDisease.setForeground(SelectionColor);
                    }else{
                        HeartDisease.setSelected(false);
                    }
                }else{
                    HeartDisease.setSelected(false);
                }
                //Dental Problems
                checkValue = healthRs.getString("hedentalprob");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Dental.setSelected(true);
                        Dental.setForeground(SelectionColor);
                    }else{
                        Dental.setSelected(false);
                    }
                }else{
                    Dental.setSelected(false);
                }
                //Disease Of The bone
                checkValue = healthRs.getString("hebonedisease");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        BoneDisease.setSelected(true);
                        BoneDisease.setForeground(SelectionColor);
                    }else{
                        BoneDisease.setSelected(false);
                    }
                }else{
                    BoneDisease.setSelected(false);
                }
                //Hay Fever
                checkValue = healthRs.getString("hehayfever");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        HayFever.setSelected(true);
                        HayFever.setForeground(SelectionColor);
                    }else{
                        HayFever.setSelected(false);
                    }
                }else{
                    HayFever.setSelected(false);
                }
                //Clumsiness
                checkValue = healthRs.getString("heclumsiness");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Clumsiness.setSelected(true);
                        Clumsiness.setForeground(SelectionColor);
                    }else{
                        Clumsiness.setSelected(false);
                    }
                }else{
                    Clumsiness.setSelected(false);
                }
                //Cochlear Implants
                checkValue = healthRs.getString("hecochlear");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Cochlear.setSelected(true);
                        Cochlear.setForeground(SelectionColor);
                    }else{
                        Cochlear.setSelected(false);
                    }
                }else{
                    Cochlear.setSelected(false);
                }
                //Prosthetic eye
                checkValue = healthRs.getString("heprostheticeye");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Prostheticeye.setSelected(true);
                        Prostheticeye.setForeground(SelectionColor);
                    } else {
                        Prostheticeye.setSelected(false);
                    }
                }else{
                    Prostheticeye.setSelected(false);
                }
                //Shunt
                checkValue = healthRs.getString("heshunt");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Shunt.setSelected(true);
                        Shunt.setForeground(SelectionColor);
                    } else {
                        Shunt.setSelected(false);
                    }
                }else{
                    Shunt.setSelected(false);
                }
                //Ushers Syndrome
                checkValue = healthRs.getString("heushers");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Ushers.setSelected(true);
                        Ushers.setForeground(SelectionColor);
                    } else {
                        Ushers.setSelected(false);
                    }
                }else{
                    Ushers.setSelected(false);
                }
                //Feeding Tube/Additional care instructions
                checkValue = healthRs.getString("hefeedingtube");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Feedingtube.setSelected(true);
                        Feedingtube.setForeground(SelectionColor);
                    } else {
                        Feedingtube.setSelected(false);
                    }
                }else{
                    Feedingtube.setSelected(false);
                }
                //Tracheostomy/Additional care instructions
                checkValue = healthRs.getString("hetracheostomy");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Tracheostomy.setSelected(true);
                        Tracheostomy.setForeground(SelectionColor);
                    } else {
                        Tracheostomy.setSelected(false);
                    }
                }else{
                    Tracheostomy.setSelected(false);
                }
                //Chicken Pox
                checkValue = healthRs.getString("hechickenpox");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Chickenpox.setSelected(true);
                        Chickenpox.setForeground(SelectionColor);
                    } else {
                        Chickenpox.setSelected(false);
                    }
                }else{
                    Chickenpox.setSelected(false);
                }
                //Meningitis
                checkValue = healthRs.getString("hemeningitis");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Meningitis.setSelected(true);
                        Meningitis.setForeground(SelectionColor);
                    } else {
                        Meningitis.setSelected(false);
                    }
                }else{
                    Meningitis.setSelected(false);
                }
                //CMV
                checkValue = healthRs.getString("hecmv");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        CMV.setSelected(true);
                        CMV.setForeground(SelectionColor);
                    } else {
                        CMV.setSelected(false);
                    }
                }else{
                    CMV.setSelected(false);
                }
                //Tires easily
                checkValue = healthRs.getString("hetireseasily");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        TiresEasily.setSelected(true);
                        TiresEasily.setForeground(SelectionColor);
                    } else {
                        TiresEasily.setSelected(false);
                    }
                }else{
                    TiresEasily.setSelected(false);
                }
                //pregnant
                checkValue = healthRs.getString("hepregnant");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        pregnant.setSelected(true);
                        pregnant.setForeground(SelectionColor);
                    } else {
                        pregnant.setSelected(false);
                    }
                }else{
                    pregnant.setSelected(false);
                }
                //Frequent urination
                checkValue = healthRs.getString("hefrequrination");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        FreqUrination.setSelected(true);
                        FreqUrination.setForeground(SelectionColor);
                    } else {
                        FreqUrination.setSelected(false);
                    }
                }else{
                    FreqUrination.setSelected(false);
                }
                //ADD ADHD
                checkValue = healthRs.getString("headdadhd");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Add.setSelected(true);
                        Add.setForeground(SelectionColor);
                    } else {
                        Add.setSelected(false);
                    }
                }else{
                    Add.setSelected(false);
                }
                //Skin Problems
                checkValue = healthRs.getString("heskinproblems");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Skin.setSelected(true);
                        Skin.setForeground(SelectionColor);
                    } else {
                        Skin.setSelected(false);
                    }
                }else{
                    Skin.setSelected(false);
                }
                //Asthma
                checkValue = healthRs.getString("heasthma");
                if (checkValue != null && checkValue.equals("Y")) {
                    Asthma.setSelected(true);
                    Asthma.setForeground(SelectionColor);
                    //color the tabs

                    for (int A = 0; A < jTabbedPane1.getTabCount(); A++) {
                        String TabTitle = jTabbedPane1.getTitleAt(A);
                        if (TabTitle.equalsIgnoreCase("Asthma")) {
                            jTabbedPane1.setForegroundAt(A, Color.red);
                        }
                    }
                    for (int A = 0; A < HistoryTabPane.getTabCount(); A++) {
                        String TabTitle = HistoryTabPane.getTitleAt(A);
                        if (TabTitle.equalsIgnoreCase("Asthma")) {
                            HistoryTabPane.setForegroundAt(A, Color.red);
                        }
                    }

                } else {
                    Asthma.setSelected(false);
                    //color the tabs
                    for (int A = 0; A < jTabbedPane1.getTabCount(); A++) {
                        String TabTitle = jTabbedPane1.getTitleAt(A);
                        if (TabTitle.equalsIgnoreCase("Asthma")) {
                            jTabbedPane1.setForegroundAt(A, Color.black);
                        }
                    }
                    for (int A = 0; A < HistoryTabPane.getTabCount(); A++) {
                        String TabTitle = HistoryTabPane.getTitleAt(A);
                        if (TabTitle.equalsIgnoreCase("Asthma")) {
                            HistoryTabPane.setForegroundAt(A, Color.black);
                        }
                    }
                }
                //Color Deficiency-redgreen color blind
                checkValue = healthRs.getString("hecolorblind");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        ColorBlind.setSelected(true);
                        ColorBlind.setForeground(SelectionColor);
                    } else {
                        ColorBlind.setSelected(false);
                    }
                }else{
                    ColorBlind.setSelected(false);
                }
                //Seizures
                checkValue = healthRs.getString("heseizures");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Seizures.setSelected(true);
                        Seizures.setForeground(SelectionColor);
                    } else {
                        Seizures.setSelected(false);
                    }
                }else{
                    Seizures.setSelected(false);
                }
                //Tuberculosis
                checkValue = healthRs.getString("hetuberculosis");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Tuberculosis.setSelected(true);
                        Tuberculosis.setForeground(SelectionColor);
                    } else {
                        Tuberculosis.setSelected(false);
                    }
                }else{
                    Tuberculosis.setSelected(false);
                }
                //Diabetes
                checkValue = healthRs.getString("hediabetes");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Diabetes.setSelected(true);
                        Diabetes.setForeground(SelectionColor);
                    } else {
                        Diabetes.setSelected(false);
                    }
                }else{
                    Diabetes.setSelected(false);
                }
                //Hemophilia
                checkValue = healthRs.getString("hehemophilia");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Hemophilia.setSelected(true);
                		Hemophilia.setForeground(SelectionColor);
                	}else{
                		Hemophilia.setSelected(false);
                	}
                }else{
            		Hemophilia.setSelected(false);
            	}
                
                //RheumaticFever
                checkValue = healthRs.getString("herheumaticfever");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		RheumaticFever.setSelected(true);
                		RheumaticFever.setForeground(SelectionColor);
                	}else{
                		RheumaticFever.setSelected(false);
                	}
                }else{
            		RheumaticFever.setSelected(false);
            	}
                
                //VisionProb
                checkValue = healthRs.getString("hevisionproblems");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		VisionProb.setSelected(true);
                		VisionProb.setForeground(SelectionColor);
                	}else{
                		VisionProb.setSelected(false);
                	}
                }else{
            		VisionProb.setSelected(false);
            	}
                
            	//FreqHead
                checkValue = healthRs.getString("hefreqhead");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		FreqHead.setSelected(true);
                		FreqHead.setForeground(SelectionColor);
                	}else{
                		FreqHead.setSelected(false);
                	}
                }else{
            		FreqHead.setSelected(false);
            	}
                
                //PoorAppetite
                checkValue = healthRs.getString("hepoorappetite");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		PoorAppetite.setSelected(true);
                		PoorAppetite.setForeground(SelectionColor);
                	}else{
                		PoorAppetite.setSelected(false);
                	}
                }else{
            		PoorAppetite.setSelected(false);
            	}
                
            	//Other
                checkValue = healthRs.getString("heother");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Other.setSelected(true);
                		Other.setForeground(SelectionColor);
                	}else{
                		Other.setSelected(false);
                	}
                }else{
            		Other.setSelected(false);
            	}
                
            	//Pneumonia
                checkValue = healthRs.getString("hepneumonia");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Pneumonia.setSelected(true);
                		Pneumonia.setForeground(SelectionColor);
                	}else{
                		Pneumonia.setSelected(false);
                	}
                }else{
            		Pneumonia.setSelected(false);
            	}

            	//FreqNose
                checkValue = healthRs.getString("hefreqnose");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		FreqNose.setSelected(true);
                		FreqNose.setForeground(SelectionColor);
                	}else{
                		FreqNose.setSelected(false);
                	}
                }else{
            		FreqNose.setSelected(false);
            	}
            	//Tonsillitis
                checkValue = healthRs.getString("hetonsillitis");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Tonsillitis.setSelected(true);
                		Tonsillitis.setForeground(SelectionColor);
                	}else{
                		Tonsillitis.setSelected(false);
                	}
                }else{
            		Tonsillitis.setSelected(false);
            	}

            	//Breathing
                checkValue = healthRs.getString("hebreathprob");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Breathing.setSelected(true);
                		Breathing.setForeground(SelectionColor);
                	}else{
                		Breathing.setSelected(false);
                	}
                }else{
            		Breathing.setSelected(false);
            	}
                
            	//Eczema
                checkValue = healthRs.getString("heeczema");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Eczema.setSelected(true);
                		Eczema.setForeground(SelectionColor);
                	}else{
                		Eczema.setSelected(false);
                	}
                }else{
            		Eczema.setSelected(false);
            	}
                //Convulsions
                checkValue = healthRs.getString("heconvulsions");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Convulsions.setSelected(true);
                		Convulsions.setForeground(SelectionColor);
                	}else{
                		Convulsions.setSelected(false);
                	}
                }else{
            		Convulsions.setSelected(false);
            	}

                //FreqThroat
                checkValue = healthRs.getString("hefreqthroat");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		FreqThroat.setSelected(true);
                		FreqThroat.setForeground(SelectionColor);
                	}else{
                		FreqThroat.setSelected(false);
                	}
                }else{
            		FreqThroat.setSelected(false);
            	}
            	//Fainting
                checkValue = healthRs.getString("hefainting");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		Fainting.setSelected(true);
                		Fainting.setForeground(SelectionColor);
                	}else{
                		Fainting.setSelected(false);
                	}
                }else{
            		Fainting.setSelected(false);
            	}

                //MouthBreather
                checkValue = healthRs.getString("hemouthbreather");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		MouthBreather.setSelected(true);
                		MouthBreather.setForeground(SelectionColor);
                	}else{
                		MouthBreather.setSelected(false);
                	}
                }else{
            		MouthBreather.setSelected(false);
            	}

                //FreqColds
                checkValue = healthRs.getString("hefreqcolds");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		FreqColds.setSelected(true);
                		FreqColds.setForeground(SelectionColor);
                	}else{
                		FreqColds.setSelected(false);
                	}
                }else{
            		FreqColds.setSelected(false);
            	}
            //TubesInEars
                checkValue = healthRs.getString("hetubesinears");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		TubesInEars.setSelected(true);
                		TubesInEars.setForeground(SelectionColor);
                	}else{
                		TubesInEars.setSelected(false);
                	}
                }else{
            		TubesInEars.setSelected(false);
            	}

            	//FreqEar
                checkValue = healthRs.getString("hefreqear");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		FreqEar.setSelected(true);
                		FreqEar.setForeground(SelectionColor);
                	}else{
                		FreqEar.setSelected(false);
                	}
                }else{
            		FreqEar.setSelected(false);
            	}
            	//Hearing problems
                checkValue = healthRs.getString("hehearingproblems");
                if(checkValue != null){
                	if(checkValue.equals("Y")){
                		HearingProb.setSelected(true);
                		HearingProb.setForeground(SelectionColor);
                	}else{
                		HearingProb.setSelected(false);
                	}
                }else{
            		HearingProb.setSelected(false);
            	}

                //Sickle Cell
                checkValue = healthRs.getString("hesicklecell");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        SickleCell.setSelected(true);
                        SickleCell.setForeground(SelectionColor);
                    } else {
                        SickleCell.setSelected(false);
                    }
                }else{
                    SickleCell.setSelected(false);
                }
                //Anemia
                checkValue = healthRs.getString("heanemia");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Anemia.setSelected(true);
                        Anemia.setForeground(SelectionColor);
                    } else {
                        Anemia.setSelected(false);
                    }
                }else{
                    Anemia.setSelected(false);
                }
                //Cancer
                checkValue = healthRs.getString("hecancer");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Cancer.setSelected(true);
                        Cancer.setForeground(SelectionColor);
                    } else {
                        Cancer.setSelected(false);
                    }
                }else{
                    Cancer.setSelected(false);
                }
                //Depression
                checkValue = healthRs.getString("hedepression");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Depression.setSelected(true);
                        Depression.setForeground(SelectionColor);
                    } else {
                        Depression.setSelected(false);
                    }
                }else{
                    Depression.setSelected(false);
                }
                //Cerebral Palsy
                checkValue = healthRs.getString("hecerebralpalsy");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        CerebralPalsy.setSelected(true);
                        CerebralPalsy.setForeground(SelectionColor);
                    } else {
                        CerebralPalsy.setSelected(false);
                    }
                }else{
                    CerebralPalsy.setSelected(false);
                }
                //EmotionPsychological
                checkValue = healthRs.getString("heemotionalpsychological");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        EmotionPsych.setSelected(true);
                        EmotionPsych.setForeground(SelectionColor);
                    } else {
                        EmotionPsych.setSelected(false);
                    }
                }else{
                    EmotionPsych.setSelected(false);
                }
                //Digestive Disorder
                checkValue = healthRs.getString("hedigestivedisorder");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        DigestiveDisorder.setSelected(true);
                        DigestiveDisorder.setForeground(SelectionColor);
                    } else {
                        DigestiveDisorder.setSelected(false);
                    }
                }else{
                    DigestiveDisorder.setSelected(false);
                }
                //Cystic Fibrosis
                checkValue = healthRs.getString("hecysticfibrosis");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        CysticFibrosis.setSelected(true);
                        CysticFibrosis.setForeground(SelectionColor);
                    } else {
                        CysticFibrosis.setSelected(false);
                    }
                }else{
                    CysticFibrosis.setSelected(false);
                }
                //Other Health Problems
                checkValue = healthRs.getString("heotherproblems");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                OtherHealthComments.setText(checkValue);
                //Health condition detail
                checkValue = healthRs.getString("heprobdetails");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                HealthConditionDetail.setText(checkValue);
                //Family Heart
                checkValue = healthRs.getString("hefamilyheart");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        HeartF.setSelected(true);
                        HeartF.setForeground(SelectionColor);
                    } else {
                        HeartF.setSelected(false);
                    }
                }else{
                    HeartF.setSelected(false);
                }
                //Family Headaches
                checkValue = healthRs.getString("hefamilyheadaches");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        HeadachesF.setSelected(true);
                        HeadachesF.setForeground(SelectionColor);
                    } else {
                        HeadachesF.setSelected(false);
                    }
                }else{
                    HeadachesF.setSelected(false);
                }
                //Family High Blood
                checkValue = healthRs.getString("hefamilyhighblood");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        HighBloodF.setSelected(true);
                        HighBloodF.setForeground(SelectionColor);
                    } else {
                        HighBloodF.setSelected(false);
                    }
                }else{
                    HighBloodF.setSelected(false);
                }
                //Family Kidney
                checkValue = healthRs.getString("hefamilykidney");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        KidneyF.setSelected(true);
                        KidneyF.setForeground(SelectionColor);
                    } else {
                        KidneyF.setSelected(false);
                    }
                }else{
                    KidneyF.setSelected(false);
                }
                //Family Tuberculosis
                checkValue = healthRs.getString("hefamilytuberculosis");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        TuberculosisF.setSelected(true);
                        TuberculosisF.setForeground(SelectionColor);
                    } else {
                        TuberculosisF.setSelected(false);
                    }
                }else{
                    TuberculosisF.setSelected(false);
                }
                //Family Nervous
                checkValue = healthRs.getString("hefamilynervous");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        NervousF.setSelected(true);
                        NervousF.setForeground(SelectionColor);
                    } else {
                        NervousF.setSelected(false);
                    }
                }else{
                    NervousF.setSelected(false);
                }
                //Family Other
                checkValue = healthRs.getString("hefamilyother");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        OtherF.setSelected(true);
                        OtherF.setForeground(SelectionColor);
                    } else {
                        OtherF.setSelected(false);
                    }
                }else{
                    OtherF.setSelected(false);
                }
                //Family Seizures
                checkValue = healthRs.getString("hefamilyseizures");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        SeizuresF.setSelected(true);
                        SeizuresF.setForeground(SelectionColor);
                    } else {
                        SeizuresF.setSelected(false);
                    }
                }else{
                    SeizuresF.setSelected(false);
                }
                //Family Diabetes
                checkValue = healthRs.getString("hefamilydiabetes");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        DiabetesF.setSelected(true);
                        DiabetesF.setForeground(SelectionColor);
                    } else {
                        DiabetesF.setSelected(false);
                    }
                }else{
                    DiabetesF.setSelected(false);
                }
                //Family Cancer
                checkValue = healthRs.getString("hefamilycancer");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        CancerF.setSelected(true);
                        CancerF.setForeground(SelectionColor);
                    } else {
                        CancerF.setSelected(false);
                    }
                }else{
                    CancerF.setSelected(false);
                }
                //Family Asthma
                checkValue = healthRs.getString("hefamilyasthma");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        AsthmaF.setSelected(true);
                        AsthmaF.setForeground(SelectionColor);
                    } else {
                        AsthmaF.setSelected(false);
                    }
                }else{
                    AsthmaF.setSelected(false);
                }
                //Family Allergies
                checkValue = healthRs.getString("hefamilyallergies");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        AllergiesF.setSelected(true);
                        AllergiesF.setForeground(SelectionColor);
                    } else {
                        AllergiesF.setSelected(false);
                    }
                }else{
                    AllergiesF.setSelected(false);
                }
                //Family Sickle Cell beta thalassemia
                checkValue = healthRs.getString("hefamilysicklecell");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        SickleCellF.setSelected(true);
                        SickleCellF.setForeground(SelectionColor);
                    } else {
                        SickleCellF.setSelected(false);
                    }
                }else{
                    SickleCellF.setSelected(false);
                }
                //Family Alcohol, Drug and a solvent abuse
                checkValue = healthRs.getString("hefamilydrug");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        DrugF.setSelected(true);
                        DrugF.setForeground(SelectionColor);
                    } else {
                        DrugF.setSelected(false);
                    }
                }else{
                    DrugF.setSelected(false);
                }

                //Asthma
                AsthmaClass.SetData(healthRs);

                //HEALERGIES
                //Insects
                checkValue = healthRs.getString("heallergiesinsect");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Insects.setSelected(true);
                        Insects.setForeground(SelectionColor);
                    } else {
                        Insects.setSelected(false);
                    }
                }else{
                    Insects.setSelected(false);
                }

                //Drugs
                checkValue = healthRs.getString("heallergiesdrugs");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Drugs.setSelected(true);
                        Drugs.setForeground(SelectionColor);
                    } else {
                        Drugs.setSelected(false);
                    }
                }else{
                    Drugs.setSelected(false);
                }

                //Foods
                checkValue = healthRs.getString("heallergiesfoods");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Foods.setSelected(true);
                        Foods.setForeground(SelectionColor);
                    } else {
                        Foods.setSelected(false);
                    }
                }else{
                    Foods.setSelected(false);
                }

                //Plants
                checkValue = healthRs.getString("heallergiesplants");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Plants.setSelected(true);
                        Plants.setForeground(SelectionColor);
                    } else {
                        Plants.setSelected(false);
                    }
                }else{
                    Plants.setSelected(false);
                }

                //Animals
                checkValue = healthRs.getString("heallergiesanimals");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Animals.setSelected(true);
                        Animals.setForeground(SelectionColor);
                    } else {
                        Animals.setSelected(false);
                    }
                }else{
                    Animals.setSelected(false);
                }

                //Other Allergies
                checkValue = healthRs.getString("heallergiesother");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        AllergyOther.setSelected(true);
                        AllergyOther.setForeground(SelectionColor);
                    } else {
                        AllergyOther.setSelected(false);
                    }
                }else{
                    AllergyOther.setSelected(false);
                }

                //Allergies description
                checkValue = healthRs.getString("heallergiesdescription");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                AllergiesField.setText(checkValue);

                //Allergies Other description
                checkValue = healthRs.getString("heallergiesotherdesc");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                OtherAllergiesField.setText(checkValue);

                //Medication allergic
                checkValue = healthRs.getString("hemedicationallergicy");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        MedicationAllergic.setSelected(true);
                        MedicationAllergic.setForeground(SelectionColor);
                    } else {
                        MedicationAllergic.setSelected(false);
                    }
                }else{
                    MedicationAllergic.setSelected(false);
                }

                //Description of Alleric medication
                checkValue = healthRs.getString("hemedicationallergic");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                MedAllergicField.setText(checkValue);

                //Treatment
                checkValue = healthRs.getString("hemedicationtreatmenty");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Treatment.setSelected(true);
                        Treatment.setForeground(SelectionColor);
                    } else {
                        Treatment.setSelected(false);
                    }
                }else{
                    Treatment.setSelected(false);
                }
                //Treatment field
                checkValue = healthRs.getString("hemedicationtreatment");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                TreatmentField.setText(checkValue);

                //HEDIET
                //Blended
                checkValue = healthRs.getString("hedietblended");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Blended.setSelected(true);
                        Blended.setForeground(SelectionColor);
                    } else {
                        Blended.setSelected(false);
                    }
                }else{
                    Blended.setSelected(false);
                }
                //Soft
                checkValue = healthRs.getString("hedietsoft");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Soft.setSelected(true);
                        Soft.setForeground(SelectionColor);
                    } else {
                        Soft.setSelected(false);
                    }
                }else{
                    Soft.setSelected(false);
                }
                //LowSalt
                checkValue = healthRs.getString("hedietlowsalt");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        LowSalt.setSelected(true);
                        LowSalt.setForeground(SelectionColor);
                    } else {
                        LowSalt.setSelected(false);
                    }
                }else{
                    LowSalt.setSelected(false);
                }
                //LowFat
                checkValue = healthRs.getString("hedietlowfat");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        LowFat.setSelected(true);
                        LowFat.setForeground(SelectionColor);
                    } else {
                        LowFat.setSelected(false);
                    }
                }else{
                    LowFat.setSelected(false);
                }
                //Liquid
                checkValue = healthRs.getString("hedietliquid");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Liquid.setSelected(true);
                        Liquid.setForeground(SelectionColor);
                    } else {
                        Liquid.setSelected(false);
                    }
                }else{
                    Liquid.setSelected(false);
                }

                //Supplement
                checkValue = healthRs.getString("hedietsupplement");
                if (checkValue != null) {
                    if (checkValue.equals("Y")) {
                        Supplement.setSelected(true);
                        Supplement.setForeground(SelectionColor);
                    } else {
                        Supplement.setSelected(false);
                    }
                }else{
                    Supplement.setSelected(false);
                }

                //Diet Description
                checkValue = healthRs.getString("hedietdescription");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }

                DietField.setText(checkValue);

                //Alert
                checkValue = healthRs.getString("healert");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                CommentsField.setText(checkValue);

                //IMMUNIZATION COMMENTS
                checkValue = healthRs.getString("heimmunizationcomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                ImmuneCommentsField.setText(checkValue);

                //Vision Comments
                checkValue = healthRs.getString("hevisioncomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                VisionCommentsField.setText(checkValue);

                //Hearing Comments
                checkValue = healthRs.getString("hehearingcomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                HearingCommentsField.setText(checkValue);

                //Scoliosis Comments
                checkValue = healthRs.getString("hescoliosiscomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                ScoliosisCommentsField.setText(checkValue);

                //Dental Comments
                checkValue = healthRs.getString("hedentalcomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                DentalCommentsField.setText(checkValue);

                //Weight Comments
                checkValue = healthRs.getString("heheightweightcomments");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                WeightCommentsField.setText(checkValue);

                //FAMILY DETAILS
                checkValue = healthRs.getString("hefamilydetails");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }

                FamilyDetails.setText(checkValue);

                //PULLING EFFECTIVE DATE
               String tempType = "";
               String tempPlan = "";
               String tempDate = "";
                effectiveDateField.setText("");
                java.util.Date effdate = healthRs.getDate("heeffdate");
                if (effdate == null) {
                    effectiveDateField.setText("");
                } else {
               	 tempDate = displayf.format(effdate);
                		effectiveDateField.setText(displayf.format(effdate));
                		java.util.Date nextEffdate = healthRs.getDate("heeffdate");
	                int yyyy = nextEffdate.getYear() + 1;
	                nextEffdate.setYear(yyyy);
	                nextEffectiveDateField.setText(displayf.format(nextEffdate));
                }

                //pulling Emergency Plan
                checkValue = healthRs.getString("heemergencyplantype");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                System.out.println(" check the emergency plan: "+checkValue);
                if (DEBUG20071231) System.out.println(progN+"-emergency plan type = "+checkValue);
                jcmbbxEmergencyPlan.setSelectedItem(checkValue);
                emergencyPlanSetOn = checkValue;
                tempType = checkValue;

                checkValue = healthRs.getString("heemergencyplan");
                if (checkValue != null) {
                    checkValue = checkValue.trim();
                } else {
                    checkValue = "";
                }
                EmergencyPlanField.setText(checkValue);
                tempPlan = checkValue;
                int yy = 0;
                // copy, so that moving the next date a year on leaves the effective date as it is
                java.util.Date nextEffdate = effdate != null ? (java.util.Date) effdate.clone() : null;
                if(nextEffdate != null){
                	yy = effdate.getYear() + 1;
                }
                if(tempDate.equals("")){
	               	if (DEBUG20071231) System.out.println(progN+"-temp date = blank");
	                if(tempType.equals("")){
	                	if(tempPlan.equals("")){
	                    effectiveDateField.setText("");
	                    effdate = null;
	                    nextEffectiveDateField.setText("");         
	                    jcmbbxEmergencyPlan.setSelectedItem("");
	                    EmergencyPlanField.setText("");
	                    emergencyPlanSetOn = "";
	                	}else{
	                		clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
		                	//need to clear plan
		                    effectiveDateField.setText("");
		                    effdate = null;
		                    nextEffectiveDateField.setText("");         
		                    jcmbbxEmergencyPlan.setSelectedItem("");
		                    EmergencyPlanField.setText("");
		                    emergencyPlanSetOn = "";
	                	}
	                }else{
	                	if(tempPlan.equals("")){
	              	 		effdate = getFirstDayOfSchool(setupYear,setupSchoolNum);
	              	 		tempPlan = getDefaultEmergencyPlan(tempType);
	              	 		effectiveDateField.setText(displayf.format(effdate));
	              	 		nextEffdate.setYear(yy);
	              	 		nextEffectiveDateField.setText(displayf.format(nextEffdate));
	              	 		jcmbbxEmergencyPlan.setSelectedItem(tempType);
	              	 		EmergencyPlanField.setText(tempPlan);
		                	EmergencyPlanField.setCaretPosition(0);
		                	emergencyPlanSetOn = tempType;			                	
		                	boolean testBoo = planCheck(CurrentStudent.get( "stsidno" ),tempType, effdate);
							if(testBoo)//update the date
								updateEmergency(today,CurrentStudent.get( "stsidno" ),tempType,tempPlan,effdate,nextEffdate);
							else{//insertEmergencyRecord
								insertEmergency(LAST,FIRST, today, CurrentStudent.get( "stsidno" ),tempType,tempPlan,effdate,nextEffdate);
							}

		                	clearEmergency(CurrentStudent.get( "stsidno" ),tempType);
	                	}else{
	                	 		effdate = getFirstDayOfSchool(setupYear,setupSchoolNum);
	                	 		if(DEBUG20071231) System.out.println(progN+"-effdate = "+effdate);
	                			if(DEBUG20071231) System.out.println(progN+"-nexteffdate = "+nextEffdate);
	                	 		effectiveDateField.setText(displayf.format(effdate));
	                	 		nextEffdate = null;
	                	 		if(nextEffdate == null){
	                	 			nextEffdate = effdate;
	                	 		}
	                	 		if(effdate != null){
	                	 			nextEffdate.setYear(effdate.getYear() + 1);
	                	 		}
	                	 		nextEffectiveDateField.setText(displayf.format(nextEffdate));
		                    jcmbbxEmergencyPlan.setSelectedItem(tempType);
		                    EmergencyPlanField.setText(tempPlan);
		                    EmergencyPlanField.setCaretPosition(0);
		                    emergencyPlanSetOn = tempType;
		                	boolean testBoo = planCheck(CurrentStudent.get( "stsidno" ),tempType, effdate);
							if(testBoo)//update the date
								updateEmergency(today,CurrentStudent.get( "stsidno" ),tempType,tempPlan,effdate,nextEffdate);
							else{//insertEmergencyRecord
								insertEmergency(LAST,FIRST, today, CurrentStudent.get( "stsidno" ),tempType,tempPlan,effdate,nextEffdate);
							}
		                	clearEmergency(CurrentStudent.get( "stsidno" ),tempType);

	                }
                }

                }else{
                	if (DEBUG20071231) System.out.println(progN+"-temp date = NOT blank");
                	 if(tempType.equals("")){
 	                	if(tempPlan.equals("")){
	                   	 clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
		                    effectiveDateField.setText("");
		                    effdate = null;
		                    nextEffectiveDateField.setText("");         
		                    jcmbbxEmergencyPlan.setSelectedItem("");
		                    EmergencyPlanField.setText("");
		                    emergencyPlanSetOn = "";
		                	}else{
		                	 	clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
			                	//need to clear plan
			                    effectiveDateField.setText("");
			                    effdate = null;
			                    nextEffectiveDateField.setText("");         
			                    jcmbbxEmergencyPlan.setSelectedItem("");
			                    EmergencyPlanField.setText("");
			                    emergencyPlanSetOn = "";
			                    }
 	                }else{
		                if(tempPlan.equals("")){
		              	 		tempPlan = getDefaultEmergencyPlan(tempType);
		              	 		effectiveDateField.setText(displayf.format(effdate));
		              	 		nextEffdate.setYear(yy);
		              	 		nextEffectiveDateField.setText(displayf.format(nextEffdate));
		              	 		jcmbbxEmergencyPlan.setSelectedItem(tempType);
		              	 		EmergencyPlanField.setText(tempPlan);
			                	EmergencyPlanField.setCaretPosition(0);
			                	emergencyPlanSetOn = tempType;
			    	        	boolean testBoo = planCheck(CurrentStudent.get( "stsidno" ),emergencyPlanSetOn, effdate);
								if(testBoo)//update the date
									updateEmergency(today,CurrentStudent.get( "stsidno" ),emergencyPlanSetOn,tempPlan,effdate,nextEffdate);
								else{//insertEmergencyRecord
									insertEmergency(LAST,FIRST, today, CurrentStudent.get( "stsidno" ),emergencyPlanSetOn,tempPlan,effdate,nextEffdate);
								}
			                	clearEmergency(CurrentStudent.get( "stsidno" ),emergencyPlanSetOn);
		                }else{
			                	effectiveDateField.setText(displayf.format(effdate));
			                	nextEffdate.setYear(yy);
			                	nextEffectiveDateField.setText(displayf.format(nextEffdate));
			                    jcmbbxEmergencyPlan.setSelectedItem(tempType);
			                    EmergencyPlanField.setText(tempPlan);
			                    EmergencyPlanField.setCaretPosition(0);
			                    emergencyPlanSetOn = tempType;
		    	        		boolean testBoo = planCheck(CurrentStudent.get( "stsidno" ),emergencyPlanSetOn, effdate);
			                	if(testBoo)//update the date
			                		updateEmergency(today,CurrentStudent.get( "stsidno" ),emergencyPlanSetOn,tempPlan,effdate,nextEffdate);
			                	else{//insertEmergencyRecord
			                		insertEmergency(LAST,FIRST, today, CurrentStudent.get( "stsidno" ),emergencyPlanSetOn,tempPlan,effdate,nextEffdate);
			                	}
			                	clearEmergency(CurrentStudent.get( "stsidno" ),emergencyPlanSetOn);
		                }
                	}
                }
		           if(tempDate.equals("")){
                		 if (DEBUG20071231) System.out.println(progN+"-temp date = blank AGAIN");
     	                if(tempType.equals("")){
    	                	if(tempPlan.equals("")){
    		                    effectiveDateField.setText("");
    		                    effdate = null;
    		                    nextEffectiveDateField.setText("");         
    		                    jcmbbxEmergencyPlan.setSelectedItem("");
    		                    EmergencyPlanField.setText("");
    		                    emergencyPlanSetOn = "";
    		                }else{
 		                	clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
 		                	//need to clear plan
 		                    effectiveDateField.setText("");
 		                    effdate = null;
 		                    nextEffectiveDateField.setText("");         
 		                    jcmbbxEmergencyPlan.setSelectedItem("");
 		                    EmergencyPlanField.setText("");
 		                    emergencyPlanSetOn = "";
 		                }
    	                }else{
    		                if(tempPlan.equals("")){
    		              	 		effdate = getFirstDayOfSchool(setupYear,setupSchoolNum);
    		              	 		tempPlan = getDefaultEmergencyPlan(tempType);
    		              	 		effectiveDateField.setText(displayf.format(effdate));
    		              	 		nextEffdate.setYear(yy);
    		              	 		nextEffectiveDateField.setText(displayf.format(nextEffdate));
    		              	 		jcmbbxEmergencyPlan.setSelectedItem(tempType);
    		              	 		EmergencyPlanField.setText(tempPlan);
    			                	EmergencyPlanField.setCaretPosition(0);
    			                	emergencyPlanSetOn = tempType;    			                	
    			                	
    		                }else{
    			                	effdate = getFirstDayOfSchool(setupYear,setupSchoolNum);
    			                	effectiveDateField.setText(displayf.format(effdate));
    			                	nextEffdate.setYear(yy);
    			                	nextEffectiveDateField.setText(displayf.format(nextEffdate));
    			                    jcmbbxEmergencyPlan.setSelectedItem(tempType);
    			                    EmergencyPlanField.setText(tempPlan);
    			                    emergencyPlanSetOn = tempType;
    			                    EmergencyPlanField.setCaretPosition(0);
    		                }
    	                }
    	            }else{
    	                	if(tempType.equals("")){
    		                	if(tempPlan.equals("")){
    		                		clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
    			                    effectiveDateField.setText("");
    			                    effdate = null;
    			                    nextEffectiveDateField.setText("");         
    			                    jcmbbxEmergencyPlan.setSelectedItem("");
    			                    EmergencyPlanField.setText("");
    			                    emergencyPlanSetOn = "";
    			                }else{
    		    		                	clearEmergencyMatchPlan(CurrentStudent.get( "stsidno" ),tempPlan);
    		    		                	//need to clear plan
    		    		                    effectiveDateField.setText("");
    		    		                    effdate = null;
    		    		                    nextEffectiveDateField.setText("");         
    		    		                    jcmbbxEmergencyPlan.setSelectedItem("");
    		    		                    EmergencyPlanField.setText("");
    		    		                    emergencyPlanSetOn = "";
    		    		                }
    			                }else{
    				                if(tempPlan.equals("")){
    				              	 		tempPlan = getDefaultEmergencyPlan(tempType);
    				              	 		effectiveDateField.setText(displayf.format(effdate));
    				              	 		nextEffdate.setYear(yy);
    				              	 		nextEffectiveDateField.setText(displayf.format(nextEffdate));
    				              	 		jcmbbxEmergencyPlan.setSelectedItem(tempType);
    				              	 		EmergencyPlanField.setText(tempPlan);
    					                	EmergencyPlanField.setCaretPosition(0);
    					                	emergencyPlanSetOn = tempType;			    				                	
    				                }else{
    					                	effectiveDateField.setText(displayf.format(effdate));
    					                	nextEffdate.setYear(yy);
    					                	nextEffectiveDateField.setText(displayf.format(nextEffdate));
    					                    jcmbbxEmergencyPlan.setSelectedItem(tempType);
    					                    EmergencyPlanField.setText(tempPlan);
    					                    EmergencyPlanField.setCaretPosition(0);
    					                    emergencyPlanSetOn = tempType;
    				                }
    			                }
    		                }
            }

            jcmbbxEmergencyPlan.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    //show the plan and dates of the selected emergency plan
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    String sidno = SidnoField.getText().toString();
                    if (sidno != null) {
                        sidno = sidno.trim();
                    } else {
                        sidno = "";
                    }
                    EmergencyPlanField.setText("");
                    effectiveDateField.setText("");
                    nextEffectiveDateField.setText("");

                    int userSelection = jcmbbxEmergencyPlan.getSelectedIndex();
                    if(userSelection > 0){
                    	System.out.println("A:action:userSelection: "+userSelection);
                    	userSelection--;
                    	System.out.println("B:action:userSelection: "+userSelection);
	                    Vector tempVec = (Vector) EVECTOR.elementAt(userSelection);
	                    String tempType = tempVec.elementAt(0).toString();
	                    String tempDate = tempVec.elementAt(2).toString();
	                    String tempDate2 = tempVec.elementAt(3).toString();
	                    String recNum =tempVec.elementAt(4).toString();
	                    if (DEBUG20071231) System.out.println(progN+"-[recnum] "+recNum+" [sel] "+userSelection);
	                    EPLANCOMBOSELECTION = tempType;
	
	                    String[] info = null;
	
	                    java.util.Date aDate = new java.util.Date(tempDate);
	                    java.util.Date aDate2 = new java.util.Date(tempDate2);
	
	
	                    try {
	                    	if (DEBUG20071231) System.out.println(progN+"-About to get plan from emg table");
	                        info = getPlanFromEmgTable(recNum);
	                    } catch (SQLException sqle) {
	                    	if (DEBUG20071231) System.out.println(progN+"-in getQueryHealth EXCEPTION: " + sqle);
	                    }
	
	                    EmergencyPlanField.setText(info[0]);
	                    EmergencyPlanField.setCaretPosition(0);

	                    effectiveDateField.setText(displayf.format(aDate));
	                    nextEffectiveDateField.setText(displayf.format(aDate2));
                    }
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
           
            System.out.println(" number of items in jcmbbxEmergencyPlan: "+jcmbbxEmergencyPlan.getItemCount());
            if(jcmbbxEmergencyPlan.getItemCount()>1){
            		jcmbbxEmergencyPlan.setSelectedIndex(1);
            }
            healthRs = null;

        } catch (SQLException e1) {

            for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
                String message = "healthRs SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", 0);
            }
            if(DEBUG20071231)System.out.println(progN+"-Catch sql Exception Health Query");
        
        }catch (Exception e1){
        	e1.printStackTrace();
        }
    getIHPquery();
	HomeMedClass.SetStudent(stuRs);
    }//end getQueryHealth

}
