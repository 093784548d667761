package pams.health;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.MiscFunctions;

/**
 * Frame for a student's health record. Each print action gathers values from the on-screen fields
 * and hands them to a print class.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
/**
 * Passed to the demographic and emergency plan prints.
 */
private Image picture;
  /**
   * Opened lazily by getConnection on the first name lookup and kept for the life of the frame.
   */
  private Connection mycoconn = null;
  /**
   * Current student row. EmergencyPrint reads the address, phone and emergency contact columns
   * from it.
   */
  private ResultSet stuRs = null; 
  private JComboBox jcmbbxEmergencyPlan = new JComboBox();
  JLabel Name = new JLabel();
  JLabel ChangeDateLabel = new JLabel();
  JTextArea CommentsField = new JTextArea();
  JTextArea OtherHealthComments = new JTextArea();
  JTextArea AsthmaField = new JTextArea();
  JTextArea LogField = new JTextArea();
  JTextArea EmergencyPlanField = new JTextArea();
  JTextField EntryDateField = new JTextField();
  JTextField LeaveDateField = new JTextField();
  JTextField SBLCField = new JTextField();
  JTextField SchoolIDField = new JTextField();
  JTextField USEntryField = new JTextField();
  JTextField YearField = new JTextField();
  JTextField DistrictIDField = new JTextField();
  JTextField EmergencyField = new JTextField();
  JTextField ClubsField = new JTextField();
  JTextField SpecCodesField = new JTextField();
  JTextField MotherField = new JTextField();
  JTextField FatherField = new JTextField();
  JTextField ResidesField = new JTextField();
  JTextField CounselorField = new JTextField();
  JTextField HomeroomField = new JTextField();
  JTextField GuardianField = new JTextField();
  JTextField AlarmField = new JTextField();
  JTextField IHPDateField = new JTextField();
  JTextField BseTseField = new JTextField();
  JTextField MedicalCardField = new JTextField();
  JTextField RaceField = new JTextField();
  JTextField SSNField = new JTextField();
  JTextField PhysicianPhoneField = new JTextField();
  JTextField PhysicianField = new JTextField();
  JTextField GradeField = new JTextField();
  JTextField TransportationField = new JTextField();
  JTextField BirthDateField = new JTextField();
  JTextField SidnoField = new JTextField();
  JTextField GenderField = new JTextField();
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
  JTextField effectiveDateField = new JTextField();
  
    private void DemoPrint_actionPerformed(ActionEvent e) {
    // Wait cursor while the lookups and print run. It is reset at the end of the method only when
    // no unchecked exception escapes.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    String stname= "";
    stname = Name.getText();
	if (stname == null) {stname = "";}
	String district = DistrictIDField.getText().toString();
	if (district == null) {
		district = "";
	}
	else {
		district = district.trim();
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			// Opens the shared connection on first use. Every later lookup in every print action
			// reuses mycoconn.
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			// If no row matches, getString throws SQLException and the dialog is shown. district
			// then keeps just the trimmed ID, with no name added.
			disRs.first();
			// Prefixes the name with the ID. For example, ID "12" and name "North" give "12
			// North", which becomes "District: 12 North".
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}
	String school = SchoolIDField.getText().toString();
	if (school == null) {
		school = "";
	}
	else {
		school = school.trim();
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			// For example, ID "101" and name "Central" give "101 Central". The label then reads
			// "School: 101 Central     Grade: 05".
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	String grade = fieldString(GradeField);
	String guardian = fieldString(GuardianField);
    String father = fieldString(FatherField);
    String mother = fieldString(MotherField);
    String emergency = fieldString(EmergencyField);
    String resideswith = fieldString(ResidesField);
	String homeroom = fieldString(HomeroomField);
	String counselor = fieldString(CounselorField);
	String specialcodes = fieldString(SpecCodesField);
	String schoolclubs = fieldString(ClubsField);
	String alarmcodes = fieldString(AlarmField);
	String changedon = ChangeDateLabel.getText().toString();
	if (changedon == null) {changedon = "";}
	else {changedon = changedon.trim();}
    
	String sidno = fieldString(SidnoField);
	String ssn = fieldString(SSNField);
	String gender = fieldString(GenderField);
	String race = fieldString(RaceField);
	String bdate = fieldString(BirthDateField);
	String transportation = fieldString(TransportationField);
	String pname = fieldString(PhysicianField);
	String pnumber = fieldString(PhysicianPhoneField);
	String ihpdate = fieldString(IHPDateField);
	String bsetse = fieldString(BseTseField);
    
    String mcard = fieldString(MedicalCardField);
    String entry = fieldString(EntryDateField);
    String leave = fieldString(LeaveDateField);
    String usentry = fieldString(USEntryField);
    String sblc = fieldString(SBLCField);
    String sch = fieldString(SchoolIDField);
    String dist = fieldString(DistrictIDField);
    String year = fieldString(YearField);
    // Left untrimmed, unlike the other fields, so leading and trailing line breaks in the comments
    // reach the print.
    String comments = CommentsField.getText();
    
    
    // Holds 31 values by position, with no labels, so moving or removing an add shifts every later
    // entry. sch and dist are the raw trimmed IDs. The school and district labels built below also
    // carry the looked-up names.
    Vector dataV = new Vector(1,1);
    dataV.addElement(stname);
    dataV.addElement(guardian);
    dataV.addElement(father);
    dataV.addElement(mother);
    dataV.addElement(emergency);
    dataV.addElement(resideswith);
    dataV.addElement(homeroom);
    dataV.addElement(counselor);
    dataV.addElement(specialcodes);
    dataV.addElement(schoolclubs);
    dataV.addElement(alarmcodes);
    dataV.addElement(changedon);
    dataV.addElement(sidno);
    dataV.addElement(ssn);
    dataV.addElement(gender);
    dataV.addElement(grade);
    dataV.addElement(race);
    dataV.addElement(bdate);
    dataV.addElement(transportation);
    dataV.addElement(pname);
    dataV.addElement(pnumber);
    dataV.addElement(ihpdate);
    dataV.addElement(bsetse);
    dataV.addElement(mcard);
    dataV.addElement(entry);
    dataV.addElement(leave);
    dataV.addElement(usentry);
    dataV.addElement(sblc);
    dataV.addElement(sch);
    dataV.addElement(dist);
    dataV.addElement(year);

	        //School label and district label
    school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;
	new hePrintDemo(stname, comments, district,school, dataV,picture);
  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}
  /**
   * Returns the field's text trimmed, or "" for null, so callers never get null.
   */
  public String fieldString(JTextField fld) {
 	String info = "";
	info = fld.getText().toString();
	if (info == null) {info = "";}
	else {info = info.trim();}
    return info;
 }

   private void LogPrint_actionPerformed(ActionEvent e) {
  setCursor(new Cursor(Cursor.WAIT_CURSOR));
	String stname= "";
    stname = Name.getText();
	if (stname == null) {stname = "";}
	String district = DistrictIDField.getText().toString();
	if (district == null) {
		district = "";
	}
	else {
		district = district.trim();
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			disRs.first();
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}
	String school = SchoolIDField.getText().toString();
	if (school == null) {
		school = "";
	}
	else {
		school = school.trim();
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	
	String grade = GradeField.getText().toString();
	if (grade == null) {
		grade = "";
	}
	else {
		grade = grade.trim();
	}
	// Trimmed, so leading and trailing blank lines are not printed.
	String log = LogField.getText().toString().trim();

	school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;
	new hePrintLog(stname,log,district,school);
  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  private void History1Print_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    String stname = makeString(Name.getText());
    
    
    String asthma = "";
    if (AsthmaMild3.isSelected()) { 
        		asthma = " (MILD)";
    }
    if (AsthmaModerate3.isSelected()) { 
        		asthma = " (MODERATE)";
    }
    // Checked after mild and moderate, so when several boxes are ticked the most severe one wins.
    // If none is ticked, asthma stays "".
    if (AsthmaSevere3.isSelected()) { 
        		asthma = " (SEVERE)";
    }
    
    
            
    // Flags are added by position only, with no labels. The order of the adds below is the only
    // thing tying each Y/N to a condition. The vector always ends with 33 entries: 32 conditions,
    // Other last among them, then the asthma medication flag.
    Vector historyV = new Vector(1,1);
    if (Asthma.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (BoneDisease.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Breathing.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Clumsiness.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (ColorBlind.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Convulsions.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Dental.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Diabetes.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Eczema.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Fainting.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqColds.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqEar.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqHead.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqNose.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqThroat.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqUrination.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HayFever.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HearingProb.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HeartDisease.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Hemophilia.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (MouthBreather.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Pneumonia.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (PoorAppetite.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (RheumaticFever.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Seizures.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Skin.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (TiresEasily.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Tonsillitis.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Tuberculosis.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (TubesInEars.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (VisionProb.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Other.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (AsthmaMed3.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	// The asthma medication text goes to the print separately from the Y/N flags.
    	String med = makeString(AsthmaField.getText().toString());
    	String other = makeString(OtherHealthComments.getText().toString());
	
	//get district name
	String district = makeString(DistrictIDField.getText().toString());
	// Skips the lookup for a blank ID, so no query runs and no dialog appears for a student with
	// no district.
	if (!district.equals("")) {
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			disRs.first();
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}	
		
	String school = makeString(SchoolIDField.getText().toString());
	// A blank school ID skips the query, and the label shows only "School: " followed by the
	// grade.
	if (!school.equals("")) {
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	
	String grade = makeString(GradeField.getText().toString());

	//School label and district label
    school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;

	new hePrintHistory1(stname, asthma, historyV, other, med, district, school);

  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}


  
  private void EmergencyPrint_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
		// Holds 15 values by position: name, guardian, address, two phone slots, emergency contact
		// name, home and work phones, physician, physician phone, plan choice, plan text, school,
		// grade and effective date.
		Vector historyV = new Vector(1,1);
			//add all lines to print
		String field = Name.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = GuardianField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
				String add2 = "";
				String city = "";
				// Reads stuRs at its current row, so a student row must already be selected. If
				// stuRs is null, the NullPointerException is caught at the end of this method and
				// nothing is printed.
				String add11 = stuRs.getString("staddress1911");
				if (add11 == null) {
					add11 = "";
				}
				else {
					// Each address line present gets a trailing newline, so the city line always
					// starts on its own line. For example "line1\n" + "line2\n" + city.
					add11 = add11.trim() + "\n";
				}
				add2 = stuRs.getString("staddress2911");
				if (add2 == null) {
					add2 = "";
				}
				else {
					add2 = add2.trim() + "\n";
				}
				city = formatCityStateZip(stuRs.getString("stcity911"),stuRs.getString("ststate911"),stuRs.getString("stzip911"),stuRs.getString("stzip4911"));
				field = add11 + add2 + city;
			if (field == null) {
				field = "";
			}
		historyV.add(field);
			
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"),stuRs.getString("sthphone1"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"),stuRs.getString("sthphone1"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);
	
			field = MiscFunctions.getFormattedName(stuRs.getString("stefname"),stuRs.getString("stelname"),stuRs.getString("stemidname"),stuRs.getString("stesuffix"));
	
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stehomeph"),stuRs.getString("stehomeph1"),stuRs.getString("stehomephext"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);

			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("steworkph"),stuRs.getString("steworkph1"),stuRs.getString("steworkphext"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);

		field = PhysicianField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = PhysicianPhoneField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		// Records the selected plan choice as text. If nothing is selected, the exception is
		// caught below and nothing prints.
		field = jcmbbxEmergencyPlan.getSelectedItem().toString(); 
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = EmergencyPlanField.getText();
			if (field == null) {
				field = "";
			}
			else {
				field = field.trim();
			}
			
		// The full plan text is kept as one entry here and also passed split into lines as lineV.
		historyV.add(field);
			//parse textField to vector lines
		int textSizeI = field.length();
		String lineInfo = "";
		System.out.println("textSizeI = " + textSizeI);
		Vector lineV = new Vector(1,1);
		// Splits the trimmed plan text into lines, treating CR and LF each as a break. For
		// "a\r\nb" the CR adds "a", the LF adds an empty line, and the final "b" is added at the
		// last index, giving ["a", "", "b"]. Empty text adds nothing, so lineV stays empty.
		for (int i =0; i < textSizeI; i++) {
			char testChar = field.charAt(i);
			if (testChar != '\n' & testChar != '\r') {
				lineInfo = lineInfo + field.charAt(i);
			}
			else {
				lineV.addElement(lineInfo);
				lineInfo = "";
			}
			// Flushes the last line, which has no break after it. Trimming means the text never
			// ends in a break, so the final line is never dropped.
			if (i == (textSizeI - 1)) {
				if (testChar != '\n' & testChar != '\r') {
					lineV.addElement(lineInfo);
					lineInfo = "";
				}
			}
		}
		field = SchoolIDField.getText();
			if (field == null) {
				field = "";
			}
			else {
				field = field.trim();
				// Replaces the school ID with "ID name" when a sponsor row exists. On SQLException
				// the trimmed ID alone goes into the vector.
				try {
					String schQuery = "SELECT spname from sponsor "
						+ "where spschool = ? "
						+ "limit 1";
					if (mycoconn == null) {
						getConnection();
					}
					PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
					schStmt.setString(1, field);
					ResultSet schRs = schStmt.executeQuery();
					System.out.println(schQuery);
					if ( schRs == null ) {
						System.out.println("Sponsor Error while trying to get school name- schQuery");
					}
					schRs.first();
					field = field + " " + schRs.getString("spname");
					field = field.trim();
				}
				catch(SQLException se) {
						se.printStackTrace();
						String message    = "SQL Error: " + se + "while trying to get school name";
						JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
					}	
			}
		historyV.add(field);
	
		field = GradeField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = effectiveDateField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
				
		// Passes both the positional field vector and the split plan lines, together with the
		// picture.
		new hePrintEmergencyPlan(historyV,lineV, picture);
		
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}
    
    }
