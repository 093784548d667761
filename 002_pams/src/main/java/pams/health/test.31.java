package pams.health;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;

public class test extends JFrame implements MouseListener, PopupMenuListener,ItemListener {

	private String Permit = "";

	// Database access
	private Connection mycoconn = null;

	private int currec = 0;

	private ResultSet stuRs = null;

	private JComboBox jcmbbxEmergencyPlan = new JComboBox();

	private boolean justSaved = false;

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

	JCheckBox AllergiesF = new JCheckBox("Allergies");

	JCheckBox SickleCellF = new JCheckBox("Sickle Cell");
	

	/*
	 * this is the big function to save the results. It looks up the current
	 * student, inserts a 'health' record for the student if there is none yet,
	 * then updates that record with the values on the screen. When done it
	 * resets the record set and points back to the current record.
	 */
	private void Save_actionPerformed(ActionEvent evt) {
		if (Permit.equals("RW")) {
			String update1 = "";
			java.util.Date today = new java.util.Date();
			String sidnoS = "", lnameS = "", fnameS = "", midnameS = "", suffixS = "", schoolS = "", districtS = "", ssnS = "";
			try {
				String stumasterQuery = "SELECT * from stu0001 where recnum = "
						+ currec;
				if (mycoconn == null) {
					getConnection();
				}
				stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
				System.out.println(stumasterQuery);
				if (stuRs == null)
					System.out.println("Stumaster info Error- stumasterQuery");
				stuRs.first();
				sidnoS = stuRs.getString("stsidno");
				if (sidnoS != null)
					sidnoS = sidnoS.trim();
				lnameS = stuRs.getString("stlname");
				fnameS = stuRs.getString("stfname");
				midnameS = stuRs.getString("stmidname");
				suffixS = stuRs.getString("stsuffix");
				schoolS = stuRs.getString("stschool");
				districtS = stuRs.getString("stdistrict");
				ssnS = stuRs.getString("stssn");
				String healthCheck = "SELECT hesidno from health where hesidno = ?";
				ResultSet sidRs = null;
				if (mycoconn == null) {
					getConnection();
				}
				PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
				checkStmt.setString(1, String.valueOf(sidnoS));
				sidRs = checkStmt.executeQuery();
				if (!sidRs.first()) {
					// there was no record, so make a record with the new value
					String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
							+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					if (mycoconn == null) {
						getConnection();
					}
					PreparedStatement makeStmt = mycoconn.prepareStatement(makeStu);
					makeStmt.setString(1, String.valueOf(sidnoS));
					makeStmt.setString(2, String.valueOf(sidnoS));
					makeStmt.setString(3, String.valueOf(lnameS));
					makeStmt.setString(4, String.valueOf(fnameS));
					makeStmt.setString(5, String.valueOf(midnameS));
					makeStmt.setString(6, String.valueOf(suffixS));
					makeStmt.setString(7, String.valueOf(schoolS));
					makeStmt.setString(8, String.valueOf(districtS));
					makeStmt.setString(9, String.valueOf(ssnS));
					makeStmt.setString(10, String.valueOf(today));
					makeStmt.executeUpdate();
					System.out.println("makeStu = " + makeStu);
				}
				// here is the big update section
				update1 = "";
				update1 += " helname = ? ";
				update1 += ", hefname = ? ";
				update1 += ", hesuffix = ? ";
				update1 += ", hemidname = ? ";
				update1 += ", heschool = ? ";
				update1 += ", hedistrict = ? ";
				update1 += ", hessn = ? ";
				update1 = saveString(PhysicianField, "hephysician", update1);
				update1 = saveString(PhysicianPhoneField, "hephysicianphone",
						update1);
				update1 = saveString(MedicalCardField, "hemedicalcardnumber",
						update1);
				update1 = saveString(HeartFfield, "hefamilyheartrelation",
						update1);
				update1 = saveString(HeadachesFfield,
						"hefamilyheadachesrelation", update1);
				update1 = saveString(HighBloodFfield,
						"hefamilyhighbloodrelation", update1);
				update1 = saveString(KidneyFfield, "hefamilykidneyrelation",
						update1);
				update1 = saveString(TuberculosisFfield,
						"hefamilytuberculosisrelation", update1);
				update1 = saveString(NervousFfield,
						"hefamilynervousrelation", update1);
				update1 = saveString(OtherFfield, "hefamilyotherrelation",
						update1);
				update1 = saveString(SeizuresFfield,
						"hefamilyseizuresrelation", update1);
				update1 = saveString(DiabetesFfield,
						"hefamilydiabetesrelation", update1);
				update1 = saveString(CancerFfield, "hefamilycancerrelation",
						update1);
				update1 = saveString(AsthmaFfield, "hefamilyasthmarelation",
						update1);
				update1 = saveString(AllergiesFfield,
						"hefamilyallergiesrelation", update1);
				update1 = saveString(SickleCellFfield,
						"hefamilysicklecellrelation", update1);
				update1 = saveString(DrugFfield, "hefamilydrugrelation",
						update1);
				update1 = saveString(parent1Detail, "hefamilyparent1details",
						update1);
				update1 = saveString(parent2Detail, "hefamilyparent2details",
						update1);
				update1 = saveString(parent3Detail, "hefamilyparent3details",
						update1);
				update1 = saveDate(BseTseField, "hebsetsedate", update1);
				update1 = saveDate(IHPDateField, "heihpdate", update1);
				update1 = saveDate(effectiveDateField, "heeffdate", update1);
				update1 = saveTextArea(CommentsField, "healert", update1);
				update1 = saveTextArea(VisionCommentsField,
						"hevisioncomments", update1);
				update1 = saveTextArea(HearingCommentsField,
						"hehearingcomments", update1);
				update1 = saveTextArea(ImmuneCommentsField,
						"heimmunizationcomments", update1);
				update1 = saveTextArea(ScoliosisCommentsField,
						"hescoliosiscomments", update1);
				update1 = saveTextArea(OtherHealthComments,
						"heotherproblems", update1);
				update1 = saveTextArea(AsthmaField,
				"heasthmamedication", update1);
				update1 = saveTextArea(AllergiesField,
				"heallergiesdescription", update1);
				update1 = saveTextArea(MedAllergicField,"hemedicationallergic", update1);
				update1 = saveTextArea(TreatmentField,
						"hemedicationtreatment", update1);
				update1 = saveTextArea(DietField, "hedietdescription", update1);
				update1 = saveTextArea(WeightCommentsField,
						"heheightweightcomments", update1);
				update1 = saveTextArea(FamilyDetails, "hefamilydetails",
						update1);
				update1 = saveTextArea(EmergencyPlanField, "heemergencyplan",
						update1);
				update1 = saveComboBox(jcmbbxEmergencyPlan,
						"heemergencyplantype", update1);
				update1 = saveCKBox(Asthma, "heasthma", update1);
				update1 = saveCKBox(BoneDisease, "hebonedisease", update1);
				update1 = saveCKBox(Breathing, "hebreathprob", update1);
				update1 = saveCKBox(Clumsiness, "heclumsiness", update1);
				update1 = saveCKBox(ColorBlind, "hecolorblind", update1);
				update1 = saveCKBox(Convulsions, "heconvulsions", update1);
				update1 = saveCKBox(Dental, "hedentalprob", update1);
				update1 = saveCKBox(Diabetes, "hediabetes", update1);
				update1 = saveCKBox(Eczema, "heeczema", update1);
				update1 = saveCKBox(Fainting, "hefainting", update1);
				update1 = saveCKBox(FreqColds, "hefreqcolds", update1);
				update1 = saveCKBox(FreqEar, "hefreqear", update1);
				update1 = saveCKBox(FreqHead, "hefreqhead", update1);
				update1 = saveCKBox(FreqNose, "hefreqnose", update1);
				update1 = saveCKBox(FreqThroat, "hefreqthroat", update1);
				update1 = saveCKBox(FreqUrination, "hefrequrination", update1);
				update1 = saveCKBox(HayFever, "hehayfever", update1);
				update1 = saveCKBox(HearingProb, "hehearingproblems", update1);
				update1 = saveCKBox(HeartDisease, "heheartdisease", update1);
				update1 = saveCKBox(Hemophilia, "hehemophilia", update1);
				update1 = saveCKBox(MouthBreather, "hemouthbreather", update1);
				update1 = saveCKBox(Pneumonia, "hepneumonia", update1);
				update1 = saveCKBox(PoorAppetite, "hepoorappetite", update1);
				update1 = saveCKBox(RheumaticFever, "herheumaticfever", update1);
				update1 = saveCKBox(Seizures, "heseizures", update1);
				update1 = saveCKBox(Skin, "heskinproblems", update1);
				update1 = saveCKBox(TiresEasily, "hetireseasily", update1);
				update1 = saveCKBox(Tonsillitis, "hetonsillitis", update1);
				update1 = saveCKBox(TubesInEars, "hetubesinears", update1);
				update1 = saveCKBox(Tuberculosis, "hetuberculosis", update1);
				update1 = saveCKBox(VisionProb, "hevisionproblems", update1);
				update1 = saveCKBox(Other, "heother", update1);
				update1 = saveCKBox(AsthmaMild3, "heasthmamild", update1);
				update1 = saveCKBox(AsthmaModerate3, "heasthmamoderate", update1);
				update1 = saveCKBox(AsthmaSevere3, "heasthmasevere", update1);
				update1 = saveCKBox(AsthmaMed3, "heasthmamedicationy", update1);
				update1 = saveCKBox(Insects, "heallergiesinsect", update1);
				update1 = saveCKBox(Drugs, "heallergiesdrugs", update1);
				update1 = saveCKBox(Foods, "heallergiesfoods", update1);
				update1 = saveCKBox(Plants, "heallergiesplants", update1);
				update1 = saveCKBox(Animals, "heallergiesanimals", update1);
				update1 = saveCKBox(MedicationAllergic, "hemedicationallergicy", update1);
				update1 = saveCKBox(Treatment, "hemedicationtreatmenty", update1);
				update1 = saveCKBox(Blended, "hedietblended", update1);
				update1 = saveCKBox(Soft, "hedietsoft", update1);
				update1 = saveCKBox(LowSalt, "hedietlowsalt", update1);
				update1 = saveCKBox(LowFat, "hedietlowfat", update1);
				update1 = saveCKBox(Liquid, "hedietliquid", update1);
				update1 = saveCKBox(Supplement, "hedietsupplement", update1);
				update1 = saveCKBox(HeartF, "hefamilyheart", update1);
				update1 = saveCKBox(HeadachesF, "hefamilyheadaches", update1);
				update1 = saveCKBox(HighBloodF, "hefamilyhighblood", update1);
				update1 = saveCKBox(KidneyF, "hefamilykidney", update1);
				update1 = saveCKBox(TuberculosisF, "hefamilytuberculosis", update1);
				update1 = saveCKBox(NervousF, "hefamilynervous", update1);
				update1 = saveCKBox(OtherF, "hefamilyother", update1);
				update1 = saveCKBox(SeizuresF, "hefamilyseizures", update1);
				update1 = saveCKBox(DiabetesF, "hefamilydiabetes", update1);
				update1 = saveCKBox(CancerF, "hefamilycancer", update1);
				update1 = saveCKBox(AsthmaF, "hefamilyasthma", update1);
				update1 = saveCKBox(AllergiesF, "hefamilyallergies", update1);
				update1 = saveCKBox(SickleCellF, "hefamilysicklecell", update1);
				update1 = saveCKBox(DrugF, "hefamilydrug", update1);
				// radio controls
				if (jrdbtnParent1Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent1", update1);
				} else if (jrdbtnParent1No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent1", update1);
				} else if (jrdbtnParent1Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent1", update1);
				}
				if (jrdbtnParent2Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent2", update1);
				} else if (jrdbtnParent2No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent2", update1);
				} else if (jrdbtnParent2Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent2", update1);
				}
				if (jrdbtnParent3Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent3", update1);
				} else if (jrdbtnParent3No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent3", update1);
				} else if (jrdbtnParent3Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent3", update1);
				}
				// after the update section has been done I need to update with
				// today's date
				update1 += ", hechangedate = ? ";
				// restrict the update to this student's record
				update1 += " WHERE hesidno = ?";
				String saveStr = "UPDATE health SET " + update1;
				System.out.println(saveStr);
				if (mycoconn == null) {
					getConnection();
				}
				PreparedStatement saveStmt = mycoconn.prepareStatement(saveStr);
				saveStmt.setString(1, lnameS);
				saveStmt.setString(2, fnameS);
				saveStmt.setString(3, suffixS);
				saveStmt.setString(4, midnameS);
				saveStmt.setString(5, schoolS);
				saveStmt.setString(6, districtS);
				saveStmt.setString(7, ssnS);
				saveStmt.setString(8, String.valueOf(today));
				saveStmt.setString(9, sidnoS);
				saveStmt.executeUpdate();
			} catch (Exception e) {
				String message = "Exception: " + e.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}

			JOptionPane.showMessageDialog(null, "Record saved!", "Saved!",JOptionPane.INFORMATION_MESSAGE);
			// after the stuff has been updated I need reset my record set,
			// and reset the current record to the old one
			resetRs();
			pointCurrRec();
			justSaved = true;
		} else {
			String message = "According to security, you are not authorized to make changes.\n"
					+ "If you feel this is incorrect please contact your database administrator.";
			JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/*
	 * Model for the Health Table
	 */
	class healthTableModel extends AbstractTableModel {
		public healthTableModel(Object[][] obj, Vector head) {
			data = obj;
			headers = head;
		}

		public int getRowCount() {
			int row = 0;
			try {
				row = data.length;
			} catch (NullPointerException npe) {
				System.out
						.println("Ran into a null pointer exception in getRowCount()");
			}
			return row;
		}

		public int getColumnCount() {
			return headers.size();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public String getColumnName(int col) {
			String s = (String) headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}

		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			return true;
		}

		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

		private Object data[][] = null;

		private Vector headers = null;
	}
}
