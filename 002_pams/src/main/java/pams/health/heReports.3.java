package pams.health;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;

public class heReports extends JFrame {
	
	miscPreferences Preference;
	
    protected String DISTRICT;
    protected String SCHOOLNUM;
    protected String SCHOOLNAME;
    protected String YEAR;
    
    private JCheckBox jcbMedicaid;
    private JRadioButton jrdbtnGreater;
    private String lessOrGreater;
    private Master master;
    private JComboBox jcmbxDistrict;
    private JComboBox jcmbxSchool;
    private JComboBox jcmbxYear;
    private JComboBox jcmbxGradeF;
    private JComboBox jcmbxGradeT;
    
    private JTextField jtxtfldDateF;
    private JTextField jtxtfldDateT;
    private JComboBox jcmbxRace;
    private JComboBox jcmbxSex;
    private JComboBox jcmbxBirthday;
    
    private JComboBox jcmbxCondition;
    private JComboBox jcmbxImmunization;
    
    private JComboBox jcmbxDelinquent;
    private JComboBox jcmbxGraphs;

    private JCheckBox jckbxExempt;
    private JCheckBox jckbxNonExempt;
    private JCheckBox jckbxComplete;
    private JCheckBox jckbxNonComplete;

    private JCheckBox jckbxRef;
    private JCheckBox jckbxNonRef;
    private JCheckBox jckbxKm;
    private JCheckBox jckbxNonKm;
    
    private JTextField bmiField;
    private String GRADEF;
    private String GRADET;
    private String DATEF;
    private String DATET;
    private String RACE;
    private String SEX;
    private String BIRTHDAY;
    private String CONDITION;
    private String GLOBALCONDITION;
    private String VACCINE;
    private String DELINQUENT;
    private String GRAPHS;
    private String EXEMPT;
    private String COMPLETE;
    private String REFER;
    private String MEDICAID;
    private String BMI;
    
    private boolean inactiveB;
    private boolean bmiB;
    private boolean vaccineB;
    private boolean delinquentB;
    private boolean graphsB;
    private boolean birthdayB;
    private boolean SHOWMEDICAID;
    private boolean conditionB;
    private boolean screenB;
    private boolean medicaidB;
    private boolean DEBUG;
    private String prog;
    
	
	public void getFromSetup(){
		YEAR = jcmbxYear.getSelectedItem().toString().trim();
        // The school entry is read as a fixed layout: the first three characters are the number, a
        // separator at index 3, and the name from index 4 on; saveSetup writes "num name" back in
        // that shape. A label shorter than four characters throws.
        SCHOOLNUM = jcmbxSchool.getSelectedItem().toString().substring(0,3).trim();
        SCHOOLNAME = jcmbxSchool.getSelectedItem().toString().substring(4).trim();
        DISTRICT = jcmbxDistrict.getSelectedItem().toString().trim();
        GRADEF = jcmbxGradeF.getSelectedItem().toString().trim();
        GRADET = jcmbxGradeT.getSelectedItem().toString().trim();
        RACE = jcmbxRace.getSelectedItem().toString().trim();
        SEX = jcmbxSex.getSelectedItem().toString().trim();
        DATEF=jtxtfldDateF.getText().trim();
		DATET=jtxtfldDateT.getText().trim();
        if (this.inactiveB){
		}

        // Only the sections whose flag is set are refreshed; fields of disabled sections keep
        // whatever they held before.
        if (this.bmiB)	{
			
			BMI = bmiField.getText().toString();
			lessOrGreater = "";
			if(jrdbtnGreater.isSelected())
				lessOrGreater = ">=";
			else
				lessOrGreater = "<=";
		
        }
        if (this.vaccineB){
			VACCINE = jcmbxImmunization.getSelectedItem().toString().trim();
			// "B" is kept when neither box is ticked; if both are ticked, the first box wins and
			// "Y" is stored.
			String temp = "B";
			if (jckbxExempt.isSelected()) temp = "Y";
			else if (jckbxNonExempt.isSelected()) temp = "N";
			EXEMPT = temp;
			
			temp = "B";
			if (jckbxComplete.isSelected()) temp = "Y";
			else if (jckbxNonComplete.isSelected()) temp = "N";
			COMPLETE = temp;
		}
		if (this.birthdayB){
			BIRTHDAY = jcmbxBirthday.getSelectedItem().toString().trim();
			if(jcbMedicaid.isSelected())
				SHOWMEDICAID=true;
			else
				SHOWMEDICAID=false;
				
		}
		if (this.conditionB){
			GLOBALCONDITION = "";
			CONDITION = jcmbxCondition.getSelectedItem().toString().trim();
		}
        if (this.delinquentB){
			DELINQUENT = jcmbxDelinquent.getSelectedItem().toString().trim();
		}

        if (this.graphsB){
			GRAPHS = jcmbxGraphs.getSelectedItem().toString().trim();
		}
		if (this.screenB){
			String temp = "B";
			if (jckbxRef.isSelected()) temp = "Y";
			else if (jckbxNonRef.isSelected()) temp = "N";
			REFER = temp;
		}
		if (this.medicaidB){
			String temp = "B";
			if (jckbxKm.isSelected()) temp = "Y";
			else if (jckbxNonKm.isSelected()) temp = "N";
			MEDICAID = temp;
		}
	}
	public void loadSetup() {

		if (DEBUG) System.out.println(prog+"in loadSetup");
		try {
			String line ="";

			Master master = this.master;
			getCurrYear GY = new getCurrYear(Master.getConnection());
			YEAR = GY.getDate();
			// line starts as an empty string, so the first test always picks the stored preference
			// and the current year from getCurrYear is never the fallback. A preference that comes
			// back null makes the trim throw, which lands in the catch and skips the later
			// selections.
			line = line!= null? Preference.getPreference("Year"): YEAR;
			jcmbxYear.setSelectedItem(line.trim());
			// Each step tests the previous value of line, so a null year stops the chain before
			// district and school are set.
			line = line!= null? Preference.getPreference("District"):"";
			jcmbxDistrict.setSelectedItem(line.trim());
			line= line!= null? Preference.getPreference("School"):"";
			jcmbxSchool.setSelectedItem(line.trim());
		} catch (Exception ioe) {
			System.out.println(prog+" Problem reading preferences.");
			ioe.printStackTrace();
		}
		// Grade range defaults to -1 through 12 and is set outside the try, so it applies even
		// when reading preferences fails.
		jcmbxGradeF.setSelectedItem("-1");
		jcmbxGradeT.setSelectedItem("12");

	} // end loadSetup()

	public void saveSetup() {
		if (DEBUG) System.out.println(prog+"saveSetup() -- heConsultReports");
		try {
			// Writes what getFromSetup last captured, so it must run after that call or stale or
			// null values are saved.
			Preference.setPreference("Year",YEAR);
			Preference.setPreference("District",DISTRICT);
			Preference.setPreference("School",SCHOOLNUM+" "+SCHOOLNAME);

		} catch (Exception ioe) {
			System.out.println(prog+"Problem saving the preferences.");
			ioe.printStackTrace();
		}
	} // end saveSetup()

} // heReports
