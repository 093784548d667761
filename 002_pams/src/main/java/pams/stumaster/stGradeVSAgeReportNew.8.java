package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.showDialog;
import pams.personnel.SteppedComboBox;

/**
 * Frame for the grade-versus-age report: the age-limit validation, the saving
 * and loading of report setup preferences, and the population of the year and
 * district combo boxes.
 */
public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener {
	
	private Vector maxAges = new Vector();		// These vectors hold the max ages for each grade selected,
	private Vector totalMaxAges = new Vector();	// so we can reference them to the grade

	Container thisPane;
	
	JTextField preKText = new JTextField();
	JTextField KText = new JTextField();
	JTextField firstText = new JTextField();
	JTextField secondText = new JTextField();
	JTextField thirdText = new JTextField();
	JTextField fourthText = new JTextField();
	JTextField fifthText = new JTextField();
	JTextField sixthText = new JTextField();
	JTextField seventhText = new JTextField();
	JTextField eighthText = new JTextField();
	JTextField ninthText = new JTextField();
	JTextField tenthText = new JTextField();
	JTextField eleventhText = new JTextField();
	JTextField twelfthText = new JTextField();
	
	private ResultSet rs;
	private String secSchoolDistrictS;
	String setupYear = new String ();
	String setupSchoolFrom = new String ();
	String setupSchoolTo = new String ();
	String setupGradeFrom = new String ();
	String setupGradeTo = new String ();
	
	int maxPreK = 0;
	int maxK = 0;
	int maxfirst = 0;
	int maxsecond = 0;
	int maxthird = 0;
	int maxfourth = 0;
	int maxfifth = 0;
	int maxsixth = 0;
	int maxseventh = 0;
	int maxeighth = 0;
	int maxninth = 0;
	int maxtenth = 0;
	int maxeleventh = 0;
	int maxtwelfth = 0;
	
	/**
	 * Reads the max age fields, checks that every grade in the selected range
	 * has a value and stores the parsed ages (99 where a field is empty).
	 * 
	 * @return A boolean indicating if there were errors or not in this setting of the max ages
	 */
	public boolean setMaxAges() {
		
		System.out.println("Setting the Max ages...");
		boolean noError = true;
		maxAges = new Vector();
		totalMaxAges = new Vector();

		String preKTextField = preKText.getText();
		String kTextField = KText.getText();
		String firstTextField = firstText.getText();
		String secondTextField = secondText.getText();
		String thirdTextField = thirdText.getText();
		String fourthTextField = fourthText.getText();
		String fifthTextField = fifthText.getText();
		String sixthTextField = sixthText.getText();
		String seventhTextField = seventhText.getText();
		String eighthTextField = eighthText.getText();
		String ninthTextField = ninthText.getText();
		String tenthTextField = tenthText.getText();
		String eleventhTextField = eleventhText.getText();
		String twelfthTextField = twelfthText.getText();
		
		// Every pass of the loop adds the same fourteen texts in the same order, so maxAges ends
		// up holding 196 entries, one block of fourteen per pass, each block ordered pre K, K,
		// first through twelfth.
		for (int g = 0; g < 14; g++){
			maxAges.addElement(preKTextField);
			maxAges.addElement(kTextField);
			maxAges.addElement(firstTextField);
			maxAges.addElement(secondTextField);
			maxAges.addElement(thirdTextField);
			maxAges.addElement(fourthTextField);
			maxAges.addElement(fifthTextField);
			maxAges.addElement(sixthTextField);
			maxAges.addElement(seventhTextField);
			maxAges.addElement(eighthTextField);
			maxAges.addElement(ninthTextField);
			maxAges.addElement(tenthTextField);
			maxAges.addElement(eleventhTextField);
			maxAges.addElement(twelfthTextField);
		}
		
		// Only the first fourteen entries, one pass's worth, are copied, so totalMaxAges holds
		// exactly one value per grade, indexed 0 for pre K, 1 for K, up to 13 for twelfth.
		for (int h = 0; h < 14; h++){
			totalMaxAges.addElement(maxAges.elementAt(h));
		}
		
		// Count of grades in the selected range, inclusive at both ends; from -1 (pre K) to 5
		// gives (5 - -1) + 1 = 7 grades. Both setup grade strings must parse as integers or a
		// NumberFormatException escapes this method.
		int gradeDifference = (Integer.parseInt(setupGradeTo) - Integer.parseInt(setupGradeFrom)) + 1;
		
		// The bound is gradeFrom + gradeDifference, which equals gradeTo + 1, so the loop visits
		// every grade from gradeFrom to gradeTo once. When gradeTo is below gradeFrom the loop
		// does not run and no field is checked.
		for(int r = Integer.parseInt(setupGradeFrom); r < 
		      (gradeDifference + Integer.parseInt(setupGradeFrom)); r++){
			
		    // Grade codes run from -1 for pre K and 0 for K up to 12; any other code reaches the
		    // default branch and ends validation with false.
		    switch (r) {
		  	
				// Only grades inside the selected range must be filled in; an empty field outside
				// the range passes here and becomes 99 below.
				case -1:
					if (preKTextField.equals("")){
						new showDialog (thisPane, "Please Enter a Number in the Pre K Age Field", true);
						return false;
					}
					break;
						
				case 0:
					if (kTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the K Age Field", true);
						return false;
					}
					break;
					
				case 1:
					if (firstTextField.equals("")){
						new showDialog (thisPane, "Please Enter a Number in the First Age Field", true);
						return false;
					}
					break;
				
				case 2:
					if (secondTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Second Age Field", true);
						return false;
					}
					break;
					
				case 3:
					if (thirdTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Third Age Field", true);
						return false;
					}
					break;
				
				case 4:
					if (fourthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Fourth Age Field", true);
						return false;
					}
					break;
					
				case 5:
					if (fifthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Fifth Age Field", true);
						return false;
					}
					break;
					
				case 6:
					if (sixthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Sixth Age Field", true);
						return false;
					}
					break;
				
				case 7:
					if (seventhTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Seventh Age Field", true);
						return false;
					}
					break;
					
				case 8:
					if (eighthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Eighth Age Field", true);
						return false;
					}
					break;
					
				case 9:
					if (ninthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Ninth Age Field", true);
						return false;
					}
					break;
				
				case 10:
					if (tenthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Tenth Age Field", true);
						return false;
					}
					break;
					
				case 11:
					if (eleventhTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Eleventh Age Field", true);
						return false;
					}
					break;	
				
				case 12:
					if (twelfthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Twelfth Age Field", true);
						return false;
					}
					break;
		            
		   		// A grade code outside -1 to 12 always fails validation.
		   		default: {
		   			new  showDialog (thisPane, "OOPS, MADE IT THROUGH WITHOUT CATCHING ANYTHING!!!!!!!!!!", true);
		   			return false;
		   		}
		    }
		}
				
		// Parsing runs after the range check, so an empty field here is one outside the selected
		// range and gets 99, a ceiling no age is expected to reach. Any non-empty field, in range
		// or not, must be a valid integer or the method shows a dialog and returns false, leaving
		// the earlier max fields already updated and the later ones unchanged.
		try{
			if (preKTextField.equals("")) {
				maxPreK = 99;
			} else {
				maxPreK = Integer.parseInt(preKTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Pre K Age Field", true);
			return false;
		}
		try{
			if (kTextField.equals("")) {
				maxK = 99;
			} else {
				maxK = Integer.parseInt(kTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the K Age Field", true);
			return false;
		}
		try{
			if (firstTextField.equals("")) {
				maxfirst = 99;
			} else {
				maxfirst = Integer.parseInt(firstTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the First Age Field", true);
			return false;
		}
		try{
			if (secondTextField.equals("")) {
				maxsecond = 99;
			} else {
				maxsecond = Integer.parseInt(secondTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Second Age Field", true);
			return false;
		}
		try{
			if (thirdTextField.equals("")) {
				maxthird = 99;
			} else {
				maxthird = Integer.parseInt(thirdTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Third Age Field", true);
			return false;
		}
		try{
			if (fourthTextField.equals("")) {
				maxfourth = 99;
			} else {
				maxfourth = Integer.parseInt(fourthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Fourth Age Field", true);
			return false;
		}
		try{
			if (fifthTextField.equals("")) {
				maxfifth = 99;
			} else {
				maxfifth = Integer.parseInt(fifthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Fifth Age Field", true);
			return false;
		}
		try{
			if (sixthTextField.equals("")) {
				maxsixth = 99;
			} else {
				maxsixth = Integer.parseInt(sixthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Sixth Age Field", true);
			return false;
		}
		try{
			if (seventhTextField.equals("")) {
				maxseventh = 99;
			} else {
				maxseventh = Integer.parseInt(seventhTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Seventh Age Field", true);
			return false;
		}
		try{
			if (eighthTextField.equals("")) {
				maxeighth = 99;
			} else {
				maxeighth = Integer.parseInt(eighthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Eighth Age Field", true);
			return false;
		}
		try{
			if (ninthTextField.equals("")) {
				maxninth = 99;
			} else {
				maxninth = Integer.parseInt(ninthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Ninth Age Field", true);
			return false;
		}
		try{
			if (tenthTextField.equals("")) {
				maxtenth = 99;
			} else {
				maxtenth = Integer.parseInt(tenthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Tenth Age Field", true);
			return false;
		}
		try{
			if (eleventhTextField.equals("")) {
				maxeleventh = 99;
			} else {
				maxeleventh = Integer.parseInt(eleventhTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Eleventh Age Field", true);
			return false;
		}
		try{
			if (twelfthTextField.equals("")) {
				maxtwelfth = 99;
			} else {
				maxtwelfth = Integer.parseInt(twelfthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Twelfth Age Field", true);
			return false;
		}		
		// Every failure path returns false directly, so reaching here always returns true.
		return noError;
	}
	
	/**
	 * Stores the current report setup under fixed preference keys; load_setup_file reads the same
	 * keys back, so a key renamed in one method must be renamed in the other. Age fields are
	 * trimmed before storing. Any failure is only printed, so the setup may be stored partly.
	 */
	public void save_setup () {
	    try {
	        // The year is stored without trim, unlike the school names and age fields.
	        Preference.setPreference("MyYear", setupYear);
	        Preference.setPreference("FromSchName", setupSchoolFrom.toString().trim());
	        Preference.setPreference("ToSchName", setupSchoolTo.toString().trim());
	        Preference.setPreference("GradeFrom", setupGradeFrom.toString());
	        Preference.setPreference("GradeTo", setupGradeTo.toString());
	        Preference.setPreference("preKText", preKText.getText().trim());
	        Preference.setPreference("KText", KText.getText().trim());
	        Preference.setPreference("firstText", firstText.getText().trim());
	        Preference.setPreference("secondText", secondText.getText().trim());
	        Preference.setPreference("thirdText", thirdText.getText().trim());
	        Preference.setPreference("fourthText", fourthText.getText().trim());
	        Preference.setPreference("fifthText", fifthText.getText().trim());
	        Preference.setPreference("sixthText", sixthText.getText().trim());
	        Preference.setPreference("seventhText", seventhText.getText().trim());
	        Preference.setPreference("eighthText", eighthText.getText().trim());
	        Preference.setPreference("ninthText", ninthText.getText().trim());
	        Preference.setPreference("tenthText", tenthText.getText().trim());
	        Preference.setPreference("eleventhText", eleventhText.getText().trim());
	        Preference.setPreference("twelfthText", twelfthText.getText().trim());
	    } catch (Exception exception) {
	        System.out.println( "Error seting the preferences.");
	        exception.printStackTrace();
	        System.out.println("End of preference setting error.");
	    }
	}
	
	/**
	 * Restores the setup written by save_setup into the combo boxes and age fields. All values are
	 * read before any is applied, so an exception while reading leaves every control unchanged; an
	 * exception while applying leaves the earlier controls set and the later ones untouched.
	 */
	public void load_setup_file () {
	    try {
	        System.out.println(" start of load");
	        String MyYear = Preference.getPreference("MyYear").trim();
	        String FromSchName = Preference.getPreference("FromSchName").trim();
	        String ToSchName = Preference.getPreference("ToSchName").trim();
	        String fromGrade = Preference.getPreference("GradeFrom").trim();
	        String toGrade = Preference.getPreference("GradeTo").trim();
	        String pre = Preference.getPreference("preKText").trim();
	        String kText = Preference.getPreference("KText").trim();
	        String first = Preference.getPreference("firstText").trim();
	        String second = Preference.getPreference("secondText").trim();
	        String third = Preference.getPreference("thirdText").trim();
	        String fourth = Preference.getPreference("fourthText").trim();
	        String fifth = Preference.getPreference("fifthText").trim();
	        String sixth = Preference.getPreference("sixthText").trim();
	        String seventh = Preference.getPreference("seventhText").trim();
	        String eighth = Preference.getPreference("eighthText").trim();
	        String ninth = Preference.getPreference("ninthText").trim();
	        String tenth = Preference.getPreference("tenthText").trim();
	        String eleventh = Preference.getPreference("eleventhText").trim();
	        String twelfth = Preference.getPreference("twelfthText").trim();

	        // setSelectedItem only selects a value already in the list, so the combo boxes must be
	        // populated before this runs or the saved choice has no effect.
	        jComboYear.setSelectedItem(MyYear);
	        jComboSchoolFrom.setSelectedItem(FromSchName);
	        jComboSchoolTo.setSelectedItem(ToSchName);
	        jComboGradeFrom.setSelectedItem(fromGrade);
	        jComboGradeTo.setSelectedItem(toGrade);
	        preKText.setText(pre);
	        KText.setText(kText);
	        firstText.setText(first);
	        secondText.setText(second);
	        thirdText.setText(third);
	        fourthText.setText(fourth);
	        fifthText.setText(fifth);
	        sixthText.setText(sixth);
	        seventhText.setText(seventh);
	        eighthText.setText(eighth);
	        ninthText.setText(ninth);
	        tenthText.setText(tenth);
	        eleventhText.setText(eleventh);
	        twelfthText.setText(twelfth);
	    } catch (Exception exception) {
	        // Exceptions whose text contains "not positioned properly" are dropped silently; every
	        // other exception has its stack trace printed, and no error is reported to the caller.
	        if ((exception.toString().indexOf("not positioned properly")) < 0) {
	            exception.printStackTrace();
	        }
	    }
	}

	private DataLink dlink = null;
	JComboBox jComboYear;
	private JComboBox jComboDist;
	JComboBox jComboGradeTo;
	JComboBox jComboGradeFrom;
	private SteppedComboBox jComboSchoolFrom;
	private SteppedComboBox jComboSchoolTo;
	miscPreferences Preference;
	private GetCurrYear getMyYear;

	/**
 * Populates the year combobox with all of the different years within the sponsor table.
 */
public void initialize_jComboYear() {
		// Lists each non-null sponsor year, newest first, then selects the current year.
		String year = "";
		String sql = "select distinct spyear from sponsor where spyear is not null order by spyear desc";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			while (rs.next()) {
				// String.valueOf turns a null column into the text "null", which the next check
				// skips, so a null value never becomes a list item.
				year = String.valueOf(rs.getString("spyear")).trim();
				if (!year.equals("null"))
					jComboYear.addItem( year );
			}
			rs.close();
		} catch(SQLException sqle) {
			System.out.println("initialize_jComboYear " + sqle);
		}
		// The current year is selected only if it is already in the list; otherwise the selection
		// stays on the first year added.
		getMyYear = new GetCurrYear();
		getMyYear.getDate();
		jComboYear.setSelectedItem(getMyYear.getDate().toString());
	}
	
	/**
	 * Populates the district combobox with the different districts available
	 * within the sponsor table
	 */
	public void initialize_jComboDist() {
		// Clears the list first, so calling this again after the year changes does not stack up
		// old districts.
		jComboDist.removeAllItems();
		String dist = "";
		// quotes are doubled so the values cannot break out of the SQL literals
		String yearS = String.valueOf(jComboYear.getSelectedItem()).replace("'", "''");
		// A district of 900, like a missing or empty one, is treated as no district restriction
		// and takes the unrestricted branch that lists every district for the year.
		if (secSchoolDistrictS != null && !secSchoolDistrictS.equals("") && !(secSchoolDistrictS.equals("900"))) {
				
			// With a district restriction the query can return only that district, so the list
			// holds at most one entry.
			String sql = "select distinct spdistrict from sponsor where spyear is not null and spyear = '" + 
									yearS + "' and spdistrict = '" + secSchoolDistrictS.replace("'", "''")  + 
									"' order by spdistrict";
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				while (rs.next()) {
					dist = String.valueOf(rs.getString("spdistrict")).trim();
					if (!dist.equals("null"))
						jComboDist.addItem( dist );
				}
				rs.close();
			} catch(SQLException sqle) {
				System.out.println("initialize_jComboDist " + sqle);
			}
			// Selects the last district read, which is the restricted one, and disables the box so
			// the user cannot choose another. If the query returned nothing, dist is still empty
			// and nothing is selected.
			if (jComboDist != null) {
				jComboDist.setSelectedItem(dist);
				jComboDist.setEnabled(false);
			}
		} else {
			String sql = "select distinct spdistrict from sponsor where spyear is not null and spyear = '" + 
			yearS + "' order by spdistrict";
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				while (rs.next()) {
					dist = String.valueOf(rs.getString("spdistrict")).trim();
					if (!dist.equals("null"))
						jComboDist.addItem( dist );
				}
				rs.close();
			} catch(SQLException sqle) {
				System.out.println("initialize_jComboDist " + sqle);
			}
			// setSelectedIndex(0) throws IllegalArgumentException when the query returned no
			// districts and the list is empty.
			if (jComboDist != null)
				jComboDist.setSelectedIndex(0);
		}	
	}
}
