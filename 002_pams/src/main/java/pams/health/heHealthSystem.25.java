package pams.health;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

public class heHealthSystem extends JFrame
implements MouseListener, PopupMenuListener, ItemListener
{
	public String  progN     = "heHealthSystem";
	public boolean DEBUG20071231 = false;
	
	private String GLOBALIMMUNIZATIONDATE = "";
	private JTextField immUTDReasonjtf = new JTextField();
	
	private String setupSchoolNum = "";
	private String setupDistrict  = "";
	
	private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

	private ResultSet stuRs = null;
	
	private JComboBox jcmbbxEmergencyPlan = new JComboBox();
	
	private String userLogin = "NOLOGIN";
	private String userIP    = "";

	private JLabel Name = new JLabel();
	private JLabel ChangeDate = new JLabel();
	private JLabel FreeLunch = new JLabel();
	
	private JTextArea StudentAddText = new JTextArea(8,1);
	private JTextArea PhysicalAddText = new JTextArea(8,1);
	private JTextArea EmergAddText = new JTextArea(8,1);
	private JTextArea MotherAddText = new JTextArea(8,1);
	private JTextArea FatherAddText = new JTextArea(8,1);
	private JTextArea GuardianAddText = new JTextArea(8,1);
	private JTextArea EmergencyPlanField = new JTextArea();
	
	private JTextField EntryDateField = new JTextField();
	private JTextField LeaveDateField = new JTextField();
	private JTextField SBLCField = new JTextField();
	private JTextField SchoolIDField = new JTextField();
	private JTextField USEntryField = new JTextField();
	private JTextField YearField = new JTextField();
	private JTextField DistrictIDField = new JTextField();
	private JTextField StudentNameField = new JTextField();
	private JTextField EmergencyField = new JTextField();
	private JTextField ClubsField = new JTextField();
	private JTextField SpecCodesField = new JTextField();
	private JTextField MotherField = new JTextField();
	private JTextField FatherField = new JTextField();
	private JTextField ResidesField = new JTextField();
	private JTextField CounselorField = new JTextField();
	private JTextField HomeroomField = new JTextField();
	private JTextField GuardianField = new JTextField();
	private JTextArea AlarmField = new JTextArea();
	
	private JTextField IHPDateField = new JTextField();
	private JTextField BseTseField = new JTextField();
	
	private JTextField MedicalCardField = new JTextField();
	
	private JTextField RaceField = new JTextField();
	private JTextField SSNField = new JTextField();
	private JTextField PhysicianPhoneField = new JTextField();
	private JTextField PhysicianField = new JTextField();
	private JTextField DentistPhoneField = new JTextField();
	private JTextField DentistField = new JTextField();
	
	private JTextField GradeField = new JTextField();
	private JTextField TransportationField = new JTextField();
	private JTextField BirthDateField = new JTextField();
	private JTextField SidnoField = new JTextField();
	private JTextField GenderField = new JTextField();
	private JTextField effectiveDateField = new JTextField(8);
	private JTextField nextEffectiveDateField = new JTextField(8);	

	private String makeStatement(String rec,
								 String vacc,
								 String ex,
								 String dateOne,
								 String dateTwo,
								 String dateThree,
								 String dateFour,
								 String dateFive,
								 String dateSix,
								 String dateDue,
								 String comp,
								 String comm) {
		String returnString = "UPDATE IMMUNIZATIONS set ";

		if (rec.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and recnum = blank");
			return "";
		}

		if (vacc.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and vacc = blank");
			return "";
		}

		/**
		 * The flag comes in as the text true or false; store it
		 * as Y or N, anything else as blank.
		 */
		if        (ex.equals("true")) {
			ex = "Y";
			returnString = returnString + "imexempt = '" + ex + "' ";
		} else if (ex.equals("false")) {
			ex = "N";
			returnString = returnString + "imexempt = '" + ex + "' ";
		} else {
			ex = "";
			returnString = returnString + "imexempt = '" + ex + "' ";
		}

		/**
		 * Set each flagged date column to the global
		 * immunization date.
		 */
		if (dateOne.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate1 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}
		if (dateTwo.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate2 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}
		if (dateThree.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate3 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}
		if (dateFour.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate4 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}
		if (dateFive.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate5 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}
		if (dateSix.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate6 = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}

		if (dateDue.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdatedue = '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE)) + "' ";
		}

		String schoolS = setupSchoolNum;
		try {
			schoolS = stuRs.getString("stschool").trim();
		} catch (Exception e) {
			schoolS = setupSchoolNum;
		}
		returnString = returnString + ", imdistrict = '" + setupDistrict + "' ";
		returnString = returnString + ", imschool = '" + schoolS + "' ";

		/**
		 * The complete flag comes in as the text true or false;
		 * store it as Y or N.
		 */
		if        (comp.equals("true")) {
			comp = "Y";
			returnString = returnString + ", imcomplete = '" + comp + "' ";
		} else if (comp.equals("false")) {
			comp = "N";
			returnString = returnString + ", imcomplete = '" + comp + "' ";
		} else {
			comp = "";
		}
		
		if (!comm.equals("")) {
			returnString = returnString + ", imcomments = '" + comm + "' ";			
		}
	
		returnString = returnString + ", imchangedate = '" + pgf.format(new Date()).toString() + "', imchangewho = '" + userLogin + "', imchangeip = '" + userIP + "' ";		
		returnString = returnString + "where recnum = '" + rec + "'";
		return returnString; 			 		
	}
	
	private String makeColumnCompleteStatement(String rec,
								 String comp) {
		String returnString = "UPDATE IMMUNIZATIONS set ";

		if (rec.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and recnum = blank");
			return "";
		}

		String schoolS = setupSchoolNum;
		try {
			schoolS = stuRs.getString("stschool").trim();
		} catch (Exception e) {
			schoolS = setupSchoolNum;
		}

		/**
		 * The complete flag comes in as the text true or false;
		 * store it as Y or N.
		 */
		if        (comp.equals("true")) {
			comp = "Y";
			returnString = returnString + "imcomplete = '" + comp + "', imchangedate = '" + new Date() + "', imchangewho = '" + userLogin + "', imchangeip = '" + userIP + "' ";
			returnString = returnString + "where recnum = '" + rec + "'";
		} else if (comp.equals("false")) {
			comp = "N";
			returnString = returnString + "imcomplete = '" + comp + "', imchangedate = '" + new Date() + "', imchangewho = '" + userLogin + "', imchangeip = '" + userIP + "' ";
			returnString = returnString + "where recnum = '" + rec + "'";
		} else {
			comp = "";
		}

		return returnString; 			 		
	}
	
	private String makeColumnSaveStatement(String rec,
			 String vacc,
			 String ex,
			 String comp,
			 String comm) {
		
		String returnString = "UPDATE IMMUNIZATIONS set ";

		if (rec.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and recnum = blank");
			return "";
		}

		if (vacc.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and vacc = blank");
			return "";
		}

		/**
		 * The flag comes in as the text true or false; store it
		 * as Y or N, anything else as blank.
		 */
		if        (ex.equals("true")) {
			ex = "Y";
			returnString = returnString + "imexempt = '" + ex + "' ";
		} else if (ex.equals("false")) {
			ex = "N";
			returnString = returnString + "imexempt = '" + ex + "' ";
		} else {
			ex = "";
			returnString = returnString + "imexempt = '" + ex + "' ";
		}

		/**
		 * The complete flag comes in as the text true or false;
		 * store it as Y or N.
		 */
		if        (comp.equals("true")) {
			comp = "Y";
			returnString = returnString + ", imcomplete = '" + comp + "' ";
		} else if (comp.equals("false")) {
			comp = "N";
			returnString = returnString + ", imcomplete = '" + comp + "' ";
		} else {
			comp = "";
		}
		
		if (!comm.equals("")) {
			returnString = returnString + ", imcomments = '" + comm + "' ";			
		}

		if (!vacc.equals("")) {
			returnString = returnString + ", imvaccinetype = '" + vacc + "' ";
		}
		
		String schoolS = setupSchoolNum;
		try {
			schoolS = stuRs.getString("stschool").trim();
		} catch (Exception e) {
			schoolS = setupSchoolNum;
		}

		returnString = returnString + ", imchangedate = '" +  pgf.format(new Date()).toString()  + "', imchangewho = '" + userLogin + "', imchangeip = '" + userIP + "' ";		
		returnString = returnString + "where recnum = '" + rec + "'";
		
		return returnString; 			 		
	}

	private String makeColumnSaveInsertStatement(String sid,
									 String fname,
									 String lname,
									 String midname,
									 String suff,
									 String ssn,
									 String school,
									 String vacc,
									 String ex,
									 String comp,
									 String comm) {
		if (ex.equals("true")) {
			ex = "Y";
		} else if (ex.equals("false")) {
			ex = "N";
		} else {
			ex = "";
		}
		
		if        (comp.equals("true")) {
			comp = "Y";
		} else if (comp.equals("false")) {
			comp = "N";
		} else {
			comp = "";
		}
	
		String returnString = "INSERT INTO IMMUNIZATIONS (imsidno, imlname, imfname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, imcomplete, imcomments, imcreatedate, imcreatewho, imcreateip, imdistrict";
		String lastPart = "";

		if (vacc.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and vacc = blank");
			return "";
		}		

		returnString = returnString + ") VALUES ('" + sid + "', '" + lname + "', '" + fname + "', '" + midname + "', '" + suff + "', '" + ssn + "', '" + school + "', '" + vacc + "', '" + ex + "', '" + comp + "', '" + comm + "', '" + new Date();  
		
		returnString = returnString + "', '" + userLogin + "', '" + userIP + "', '" + setupDistrict + "')";
		return returnString;
	}

	private String makeInsertStatement(String sid, 
									 String fname,
									 String lname,
									 String midname,
									 String suff,
									 String ssn,
									 String school,
									 String vacc,
									 String ex,
									 String dateOne,
									 String dateTwo,
									 String dateThree,
									 String dateFour,
									 String dateFive,
									 String dateSix,
									 String dateDue,
									 String comp,
									 String comm) {
		String returnString = "INSERT INTO IMMUNIZATIONS (imsidno, imlname, imfname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, imcomplete, imcomments";
		String lastPart = "";

		if (ex.equals("true")) {
			ex = "Y";
		} else if (ex.equals("false")) {
			ex = "N";
		} else {
			ex = "";
		}
		
		if        (comp.equals("true")) {
			comp = "Y";
		} else if (comp.equals("false")) {
			comp = "N";
		} else {
			comp = "";
		}
		
		if (vacc.equals("")) {
			if (DEBUG20071231) System.out.println(progN + "-In makeStatement and vacc = blank");
			return "";
		}

		if (dateOne.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate1";
		}
		if (dateTwo.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate2";
		}
		if (dateThree.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate3";
		}
		if (dateFour.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate4";
		}
		if (dateFive.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate5";
		}
		if (dateSix.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdate6";
		}

		if (dateDue.equalsIgnoreCase("X")) {
			returnString = returnString + ", imdatedue";
		}

		returnString = returnString + ", imcreatedate, imcreatewho, imcreateip, imdistrict) VALUES ('" + sid + "', '" + lname + "', '" + fname + "', '" + midname + "', '" + suff + "', '" + ssn + "', '" + school + "', '" + vacc + "', '" + ex + "', '" + comp + "', '" + comm;  

		if (dateOne.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateTwo.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateThree.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateFour.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateFive.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateSix.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		if (dateDue.equalsIgnoreCase("X")) {
			returnString = returnString + "', '" + pgf.format(new Date(GLOBALIMMUNIZATIONDATE));
		}
		returnString = returnString + "', '" + new Date() + "', '" + userLogin + "', '" + userIP + "', '" + setupDistrict + "')";  
		
		return returnString;  			 		
	}

	/**
	 * Treats null as empty, trims the value and scrubs it with
	 * StringUtil before it is used in a query.
	 */
	private String makeString(String temp) {
		if (temp == null) {   
			temp = "";
		} else if (temp.length() == 0) {
			temp = "";
		} else {
			temp = temp.trim();
		}	
		temp = StringUtil.scrub(temp);
		return temp;
	}

	/**
	 * Clear all fields throughout the entry screen
	 */
	private void clearFields() {
		Name.setText("");
		immUTDReasonjtf.setText("");

		StudentNameField.setText("");
		GuardianField.setText("");
		FatherField.setText("");
		MotherField.setText("");
		EmergencyField.setText(""); // this is not the Guardian field
		ResidesField.setText("");
		HomeroomField.setText("");
		CounselorField.setText("");
		SpecCodesField.setText("");
		ClubsField.setText("");
		AlarmField.setText("");
		FreeLunch.setText("");
		ChangeDate.setText("");
		SidnoField.setText("");
		SSNField.setText("");
		GenderField.setText("");
		GradeField.setText("");
		RaceField.setText("");
		BirthDateField.setText("");
		TransportationField.setText("");
		PhysicianField.setText("");
		DentistField.setText("");
		DentistPhoneField.setText("");
		IHPDateField.setText("");
		BseTseField.setText("");
		PhysicianPhoneField.setText("");
		MedicalCardField.setText("");
		EntryDateField.setText("");
		LeaveDateField.setText("");
		USEntryField.setText("");
		SBLCField.setText("");
		SchoolIDField.setText("");
		DistrictIDField.setText("");
		YearField.setText("");
		StudentAddText.setText("");
		PhysicalAddText.setText("");
		EmergAddText.setText("");
		MotherAddText.setText("");
		FatherAddText.setText("");
		GuardianAddText.setText("");
		EmergencyPlanField.setText("");
		
		effectiveDateField.setText("");
		nextEffectiveDateField.setText("");
		
		jcmbbxEmergencyPlan.enable();
		jcmbbxEmergencyPlan.removeAllItems();		
	}
	
}
