package pams.personnel;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;

/**
 * Editor frame for one job application. populateEditor fills its fields from a single row of the
 * peapplicant table, located by SSN.
 */
public class peCertifiedJobApplication
    extends JFrame implements MouseListener
{
	  private DataLink dlink = null;
	
	// Section 1: Basic Info.
	  private JTextField AppDateT;
	  private JRadioButton rb1;
	  private JRadioButton rb2;
	  private JRadioButton rb3;
	  private JRadioButton rb4;
	  private JTextField AppOtherT;
	  private JTextField AppLastNameT;
	  private JTextField AppFirstNameT;
	  private JTextField AppMiddleNameT;
	  private JTextField AppPhone1T;
	  private JTextField AppSSNT;
	  private JTextField AppPhone2T;
	  private JTextField AppEmailT;
	  private JTextField AppStreet1T;	
	  private JTextField AppCityT;	
	  private JTextField AppZipCodeT;	
	  private SteppedComboBox AppStatesC;
	  private SteppedComboBox AppDifStatesC;
	  private JTextField AppDifStreet1T;	
	  private JTextField AppDifCityT;	
	  private JTextField AppDifZipCodeT;	
	  private JTextField RetiredSchoolT;
	  private JTextField RetireDateT; 
	  private JTextField MailValidDateT;
	  private JTextField AppPos1T;
	  private JTextField AppPos2T;
	  private JTextField AppPos3T;
	  private JTextField AppSpecAreaT;
	  private JTextField AppVocAreaT;

	  private JTextArea AppSportT;
	  private JTextArea AppStuActT;
	  private JTextArea AppTechT;

	  // Section 2: Radio Buttons
	  private JRadioButton rb11;
	  private JRadioButton rb12;
	  private JRadioButton rb13;
	  private JRadioButton rb14;
	  private JRadioButton rb15;
	  private JRadioButton rb16;
	  private JRadioButton rb17;
	  private JRadioButton rb18;
	  private JRadioButton rb19;
	  private JRadioButton rb1_10;
	  private JRadioButton rb1_11;
	  private JRadioButton rb1_12;
	  private JRadioButton rb1_13;
	  private JRadioButton rb1_14;
	  private JRadioButton rb1_15;
	  private JRadioButton rb1_16;
	  private JRadioButton rb1_17;

	  // Section 3: Education
	  private JTextField[] InstNameT = new JTextField[4];
	  private JTextField[] InstLocT = new JTextField[4];
	  private JTextField[] FromDateT = new JTextField[4];
	  private JTextField[] ToDateT = new JTextField[4];
	  private JTextField[] DegreeDateT = new JTextField[4];
	  private JTextField[] GPAT = new JTextField[4];
	  private SteppedComboBox[] FullPartC = new SteppedComboBox[4];
	  private SteppedComboBox[] DegreeC = new SteppedComboBox[4];
	  private SteppedComboBox[] MajorC = new SteppedComboBox[4];
	  private JTextArea AppEduProblemT;

	  private JTextField[] InstStreet1T = new JTextField[4];
	  private JTextField[] InstStreet2T = new JTextField[4];
	  private JTextField[] InstCityT = new JTextField[4];
	  private SteppedComboBox[] InstStateC = new SteppedComboBox[4];
	  private JTextField[] InstZipCodeT = new JTextField[4];
	  private SteppedComboBox[] InstCountryC = new SteppedComboBox[4];

	  // Section 4: Stud Teach
	  private JTextField[] Sec4FromDateT = new JTextField[4];
	  private JTextField[] Sec4ToDateT = new JTextField[4];
	  private JTextField[] Sec4SchoolT = new JTextField[4];
	  private JTextField[] Sec4DistrictT = new JTextField[4];
	  private JTextField[] Sec4CoNameT = new JTextField[4];
	  private JTextField[] Sec4CoAddressT =new JTextField[4];
	  private JTextField[] Sec4CoPhoneT = new JTextField[4];
	  private JTextField[] Sec4SupNameT = new JTextField[4];
	  private JTextField[] Sec4SupAddressT = new JTextField[4];
	  private JTextField[] Sec4SupPhoneT = new JTextField[4];
	  private JTextField[] Sec4Grad1T = new JTextField[4];
	  private SteppedComboBox[] Sec4Sub1C = new SteppedComboBox[4];
	  private JTextField[] Sec4Grad2T = new JTextField[4];
	  private SteppedComboBox[] Sec4Sub2C = new SteppedComboBox[4];

	  // Section 5: Previous Employment
	  private JTextField[] Sec5FromDateT = new JTextField[4];
	  private JTextField[] Sec5ToDateT = new JTextField[4];
	  private JTextField[] Sec5DistrictT = new JTextField[4];
	  private JTextField[] Sec5DisAddressT = new JTextField[4];
	  private JTextField[] Sec5DisPhoneT = new JTextField[4];
	  private JTextField[] Sec5DisNameT =  new JTextField[4];
	  private JTextField[] Sec5Grad1T =  new JTextField[4];
	  private SteppedComboBox[] Sec5Sub1C = new SteppedComboBox[4];
	  private JTextField[] Sec5Grad2T =  new JTextField[4];
	  private SteppedComboBox[] Sec5Sub2C = new SteppedComboBox[4];
	  private SteppedComboBox[] Sec5ReasonC = new SteppedComboBox[4];

	  // Section 6: Other non-educational occu
	  private JTextField[] Sec6FromDateT = new JTextField[4];
	  private JTextField[] Sec6ToDateT = new JTextField[4];
	  private JTextField[] Sec6PosT =  new JTextField[4];
	  private JTextField[] Sec6AddressT =  new JTextField[4];

	  // Section 7: Certification
	  private JRadioButton rb7_11;

	  /**
	   * Fills every section from the first row whose ssn matches. If no row matches, nothing is
	   * changed and the form keeps whatever it showed before. Any exception stops filling at that
	   * point. Fields already set keep their new values, and the rest keep their old ones.
	   */
	  public void populateEditor(String SSN)
	  {
		  // quotes are doubled so the SSN cannot break out of the SQL literal
		  String SQL = "select * from peapplicant where ssn = '" + String.valueOf(SSN).replace("'", "''") + "'";
		  	try
		  	{
		    	ResultSet rs = dlink.executeQuery(SQL, true);

		      // first() returns false when the query found no row, so the whole fill is skipped.
		      // It also needs a result set whose cursor can be moved to a position.
		      if (rs.first())
		      {
		    	  AppDateT.setText(getValue(rs, "appdate"));
		    	  // appfor holds codes "1" to "4", which select rb1 to rb4. Any other value
		    	  // selects none of them and leaves the previous selection as it was.
		    	  if (getValue(rs, "appfor").equals("1"))
		    		  rb1.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("2"))
		    		  rb2.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("3"))
		    		  rb3.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("4"))
		    		  rb4.setSelected(true);
		    	  AppOtherT.setText(getValue(rs, "appother"));
		    	  AppFirstNameT.setText(getValue(rs, "firstname"));
		    	  AppMiddleNameT.setText(getValue(rs, "middlename"));
		    	  AppLastNameT.setText(getValue(rs, "lastname"));
		    	  AppSSNT.setText(getValue(rs, "ssn"));
		    	  // Yes/no columns use "t" for true. Any other value, including an empty one,
		    	  // selects the second button of the pair. So a row never leaves such a pair
		    	  // unset.
		    	  if (getValue(rs, "uscitizen").equals("t"))
		    		  rb11.setSelected(true);
		    	  else
		    		  rb12.setSelected(true);
		    	  if (getValue(rs, "workpermit").equals("t"))
		    		  rb13.setSelected(true);
		    	  else
		    		  rb14.setSelected(true);
		    	  AppPhone1T.setText(getValue(rs, "currenttel"));
		    	  AppPhone2T.setText(getValue(rs, "altertel"));
		    	  AppEmailT.setText(getValue(rs, "email"));
		    	  AppStreet1T.setText(getValue(rs, "permstreet"));
		    	  AppCityT.setText(getValue(rs, "permcity"));
		    	  AppStatesC.setSelectedItem(getValue(rs, "permstate",
		    	            AppStatesC));
		    	  AppZipCodeT.setText(getValue(rs, "permzipcode"));
		    	  // rb15 and rb16 are switched on or off directly instead of selecting a partner
		    	  // button. A value other than "t" clears them.
		    	  if (getValue(rs, "currflag").equals("t"))
		    		  rb15.setSelected(true);
		    	  else
		    		  rb15.setSelected(false);
		    	  if (getValue(rs, "currvalid").equals("t"))
		    		  rb16.setSelected(true);
		    	  else
		    		  rb16.setSelected(false);
		    	  MailValidDateT.setText(getValue(rs, "currvalid"));
		    	  AppDifStreet1T.setText(getValue(rs, "currstreet"));
		    	  AppDifCityT.setText(getValue(rs, "currcity"));
		    	  AppDifStatesC.setSelectedItem(getValue(rs, "currstate",
		 	              AppDifStatesC));
		    	  AppDifZipCodeT.setText(getValue(rs, "currzipcode"));
		    	  if (getValue(rs, "workla").equals("t"))
		    		  rb17.setSelected(true);
		    	  else
		    		  rb18.setSelected(true);
		    	  if (getValue(rs, "teachla").equals("t"))
		    		  rb19.setSelected(true);
		    	  else
		    		  rb1_10.setSelected(true);
		    	  if (getValue(rs, "nonteachla").equals("t"))
		    		  rb1_11.setSelected(true);
		    	  else
		    		  rb1_12.setSelected(true);
		    	  
		    	  
		    	  if (getValue(rs, "retirela").equals("t"))
		    		  rb1_13.setSelected(true);
		    	  else
		    		  rb1_14.setSelected(true);
		    	  
		    	  RetiredSchoolT.setText(getValue(rs, "retiredate"));
		    	  RetireDateT.setText(getValue(rs, "retiredate"));
		    	  
		    	  // temp is reused further down for the ethnic and jobagent codes. Here "1" and
		    	  // "2" pick rb1_15 and rb1_16, and any other value falls through to rb1_17.
		    	  String temp = getValue(rs, "poscertified");
		    	  if (temp.equals("1"))
		    		  rb1_15.setSelected(true);
		    	  else if (temp.equals("2"))
		    		  rb1_16.setSelected(true);
		    	  else
		    		  rb1_17.setSelected(true);
		    	  AppPos1T.setText(getValue(rs, "prefassign1"));
		    	  AppPos2T.setText(getValue(rs, "prefassign2"));
		    	  AppPos3T.setText(getValue(rs, "prefassign3"));
		    	  AppSpecAreaT.setText(getValue(rs, "speceduarea"));
		    	  AppVocAreaT.setText(getValue(rs, "voceduarea"));
		    	  AppSportT.setText(getValue(rs, "sports"));
		    	  AppStuActT.setText(getValue(rs, "sponsoract"));
		    	  AppTechT.setText(getValue(rs, "techprof"));

		    	  // Repeated groups live in columns numbered 1 to 4, so row i reads the column
		    	  // with suffix i+1. For example, i = 0 reads instName1 and i = 3 reads instName4.
		    	  // The field arrays must hold at least four entries.
		    	  for (int i = 0; i < 4; i++)
		    	  {
		    		  InstNameT[i].setText(getValue(rs, "instName" + (i+1)));
		    		  // Address parts are trimmed before display. The location text built below
		    		  // also trims them again.
		    		  InstStreet1T[i].setText(getValue(rs, "inststr1"+ (i+1)) .trim());
		    		  InstStreet2T[i].setText(getValue(rs, "inststr2"+ (i+1)) .trim());
		    		  InstCityT[i].setText(getValue(rs, "instcity"+ (i+1)) .trim());
		    		  // State and country go through the combo-aware getValue overload, and the
		    		  // result is trimmed before it is selected.
		    		  InstStateC[i].setSelectedItem(getValue(rs, "inststate"+ (i+1),InstStateC[i] ) .trim());
		    		  InstZipCodeT[i].setText(getValue(rs, "instzipcode"+ (i+1)) .trim());
		    		  InstCountryC[i].setSelectedItem(getValue(rs, "instcountry"+ (i+1), InstCountryC[i]) .trim());
		    		  // the location field shows the whole address on one line
		    		  temp = InstStreet1T[i].getText().trim() +", "+ InstStreet2T[i].getText().trim()+", ";
		    		  // getSelectedItem() returns null when the combo has no selection. The
		    		  // toString() call then throws, and the catch block ends the fill for the
		    		  // rest of the form.
		    		  temp =temp +InstCityT[i].getText().trim() +", "+ InstStateC[i].getSelectedItem().toString().trim() +", ";
		    		  temp =temp +InstZipCodeT[i].getText().trim()+", "+InstCountryC[i].getSelectedItem().toString().trim();
		    		  // Parts are always joined with ", ", even when they are empty. A blank
		    		  // second street line gives "Street, , City, ...". Six empty parts give ", ,
		    		  // , , , ".
		    		  InstLocT[i].setText (temp);
		    		  FromDateT[i].setText(getValue(rs, "instfromdate" + (i+1)));
		    		  ToDateT[i].setText(getValue(rs, "insttodate" + (i+1)));
		    		  // Degree, major and study mode use the combo-aware lookup. The subject
		    		  // combos in sections 4 and 5 receive the raw column value instead.
		    		  DegreeC[i].setSelectedItem(getValue(rs, "instdegree" + (i+1),DegreeC[i]));
					  DegreeDateT[i].setText(getValue(rs, "degreedate" + (i+1)));
					  MajorC[i].setSelectedItem(getValue(rs, "major" + (i+1),MajorC[i]));
		    		  FullPartC[i].setSelectedItem(getValue(rs, "studyfp" + (i+1), FullPartC[i]));
		    		  GPAT[i].setText(getValue(rs, "gpa" + (i+1)));
		    	  }
		    		  AppEduProblemT.setText(getValue(rs, "explaingpa"));
		    		  
				  for (int i = 0; i < 4; i++)
				  {
				    Sec4SchoolT[i].setText(getValue(rs, "stuschool" + (i+1)));
				    Sec4DistrictT[i].setText(getValue(rs, "studistrict"+ (i+1)));
				    Sec4FromDateT[i].setText(getValue(rs, "stufromdate" + (i+1)));
				    Sec4ToDateT[i].setText(getValue(rs, "stutodate" + (i+1)));
				    // Grade and subject columns append the row number and then the slot number.
				    // Row 2, second subject reads stugrade22 and stusubject22.
				    Sec4Grad1T[i].setText(getValue(rs, "stugrade" + (i+1) + "1"));
				    Sec4Sub1C[i].setSelectedItem(
				               getValue(rs, "stusubject" + (i+1) + "1"));
				    Sec4Grad2T[i].setText(getValue(rs, "stugrade" + (i+1) + "2"));
				    Sec4Sub2C[i].setSelectedItem(
				               getValue(rs, "stusubject" + (i+1) + "2"));
				    Sec4CoNameT[i].setText(getValue(rs, "coopname" + (i+1)));
				    Sec4CoAddressT[i].setText(getValue(rs, "coopaddr" + (i+1)));
				    Sec4CoPhoneT[i].setText(getValue(rs, "cooptel" + (i+1)));
				    Sec4SupNameT[i].setText(getValue(rs, "supname" + (i+1)));
				    Sec4SupAddressT[i].setText(getValue(rs, "supaddr" + (i+1)));
				    Sec4SupPhoneT[i].setText(getValue(rs, "suptel" + (i+1)));
				  }
				  
				  // Section 5 follows the same numbering: four rows, with two grade and subject
				  // slots in each row.
				  for (int i = 0; i < 4; i++)
				    {
						Sec5FromDateT[i].setText(getValue(rs, "empfromdate" + (i+1)));
				    	Sec5ToDateT[i].setText(getValue(rs, "emptodate" + (i+1)));
				    	Sec5DistrictT[i].setText(getValue(rs, "empdistrict" + (i+1)));
				    	Sec5Grad1T[i].setText(getValue(rs, "empgrade" + (i+1)+"1"));
				    	Sec5Sub1C[i].setSelectedItem(getValue(rs, "empsubject" + (i+1)+"1"));
				    	Sec5Grad2T[i].setText(getValue(rs, "empgrade" + (i+1)+"2"));
				    	Sec5Sub2C[i].setSelectedItem(getValue(rs, "empsubject" + (i+1)+"2"));
				    	Sec5DisNameT[i].setText(getValue(rs, "empname" + (i+1)));
				    	Sec5DisAddressT[i].setText(getValue(rs, "empaddr" + (i+1)));
				    	Sec5DisPhoneT[i].setText(getValue(rs, "emptel" + (i+1)));
				    	Sec5ReasonC[i].setSelectedItem(getValue(rs, "empleave" + (i+1)));
				    }
					    		  // Section 6 has four rows. Its leave-reason combo, like the
					    		  // education combos, uses the combo-aware lookup.
					    		  for (int i = 0; i < 4; i++)
					    		  {
					    		  	  Sec6FromDateT[i].setText(getValue(rs, "empothfrom" + (i+1)));
					    		  	  Sec6ToDateT[i].setText(getValue(rs, "empothto" + (i+1)));
					    		  	  Sec6PosT[i].setText(getValue(rs, "empothpos" + (i+1)));
					    		  	Sec6NameT[i].setText(getValue(rs, "empothname" + (i+1)));
					    		  	  Sec6AddressT[i].setText(getValue(rs, "empothaddr" + (i+1)));
					    		  	Sec6PhoneT[i].setText(getValue(rs, "empothaddr" + (i+1)));
					    		  	Sec6ReasonC[i].setSelectedItem(getValue(rs, "empothleave" + (i+1),Sec6ReasonC[i]));
					    		  }
		           	// certvalid "1" and "2" select the first two buttons. Anything else selects
		           	// the third.
		           	if (getValue(rs, "certvalid").equals("1"))
		    			rb7_11.setSelected(true);
		    		else if (getValue(rs, "certvalid").equals("2"))
		    			rb7_12.setSelected(true);
		    		else  
		    			rb7_13.setSelected(true);
		    		  
		    		  // certexpire is compared with "1", not "t". Any other value selects rb7_22.
		    		  if (getValue(rs, "certexpire").equals("1"))
		    			  rb7_21.setSelected(true);
		    		  else
		    			
		    			  rb7_22.setSelected(true);
		    		  
		    		    Sec7LATypeT.setText(getValue(rs, "certlatype"));
		    		    Sec7LANoT.setText(getValue(rs, "certlanum"));
		    		  Sec7LADateT.setText(getValue(rs, "certladate"));
		    		    Sec7LAAreaT.setText(getValue(rs, "certlaarea"));
		    		    
		    		    if (getValue(rs, "certother").equals("1"))
		    		    	rb7_31.setSelected(true);
		    		    else
		    		    	rb7_32.setSelected(true);
		    		    // The stored state code is mapped to a combo item through getCodeItem
		    		    // before it is selected.
		    		    Sec7StateC.setSelectedItem(getCodeItem(getValue(rs, "certstate"), Sec7StateC));
		    		    Sec7TypeT.setText(getValue(rs, "certtype"));
		    		    Sec7NoT.setText(getValue(rs, "certnum"));
		    		    Sec7DateT.setText(getValue(rs, "certdate"));
		    		    Sec7AreaT.setText(getValue(rs, "certarea"));
		    		    // Only "t" or "f" selects a button here. Any other value, empty included,
		    		    // leaves both buttons unchanged. The same rule holds for nte and praxis
		    		    // below.
		    		    if (getValue(rs, "boardholder").equals("t"))
		    		    	rb7_41.setSelected(true);
		    		    else if (getValue(rs, "boardholder").equals("f"))
		    		    	rb7_42.setSelected(true);
		    		    
		    		    if (getValue(rs, "nte").equals("t"))
		    		    	rb8_11.setSelected(true);
		    		   	else if (getValue(rs, "nte").equals("f"))
		    		   		rb8_12.setSelected(true);
		    		    NTEDateT.setText(getValue(rs, "ntedate"));
		    		    // The three score fields take the professional, general and specialty
		    		    // scores in that order. The array must hold at least three entries.
		    		    NTEScoreT[0].setText(getValue(rs, "profscore"));
		    		    NTEScoreT[1].setText(getValue(rs, "generalscore"));
		    		    NTEScoreT[2].setText(getValue(rs, "specscore"));
		    		    
		    		    if (getValue(rs, "praxis").equals("t"))
		    		    	rb8_21.setSelected(true);
		    		   	else if (getValue(rs, "praxis").equals("f"))
		    		   		rb8_22.setSelected(true);
		    		    // Index 0 holds the taken date and index 1 holds the planned date.
		    		    PRADateT[0].setText(getValue(rs, "praxisdate"));
		    		    PRADateT[1].setText(getValue(rs, "plandate"));
		    		    
		    		    // Index order is reading, writing, math for both the pre-professional and
		    		    // the competency score rows.
		    		    PRAScore1T[0].setText(getValue(rs, "ppstreading"));
		    		    PRAScore1T[1].setText(getValue(rs, "ppstwriting"));
		    		    PRAScore1T[2].setText(getValue(rs, "ppstmath"));
		    		    PRAScore2T[0].setText(getValue(rs, "compreading"));
		    		    PRAScore2T[1].setText(getValue(rs, "compwriting"));
		    		    PRAScore2T[2].setText(getValue(rs, "compmath"));
		    		    // Other tests have three numbered rows, suffixes 1 to 3, unlike the
		    		    // four-row sections.
		    		    for (int i = 0; i < 3; i++)
		    		    {
		    		    	
		    		    	OtherT[i].setText(getValue(rs, "othtest" + (i+1)));
		    		    	TestCodeT[i].setText(getValue(rs, "testcode" + (i+1)));
		    		    	OtherScoreT[i].setText(getValue(rs, "score" + (i+1)));
		    		    	PassScoreT[i].setText(getValue(rs, "passscore" + (i+1)));
		    		    	TestDateT[i].setText(getValue(rs, "testdate" + (i+1)));
		    		    }
		    		    
		    		    // Sections 9 and 10 use four rows each, with suffixes 1 to 4.
		    		    for (int i = 0; i < 4; i++)
		    		    {
		    		    	Sec9OrgNameT[i].setText(getValue(rs, "extraorg" + (i+1)));
		    		    	Sec9PosT[i].setText(getValue(rs, "extrapos" + (i+1)));
		    		    	Sec9YrT[i].setText(getValue(rs, "extrayrs" + (i+1)));
		    		    	Sec9HrT[i].setText(getValue(rs, "extrahrs" + (i+1)));
		    		    	Sec9ActT[i].setText(getValue(rs, "extradescrip" + (i+1)));
		    		    	
		    		    }
		    		    for (int i = 0; i < 4; i++)
		    		    {
		    		    	Sec10NameT[i].setText(getValue(rs, "refname" + (i+1)));
		    		    	Sec10PosT[i].setText(getValue(rs, "refpos" + (i+1)));
		    		    	Sec10SchoolT[i].setText(getValue(rs, "refschool" + (i+1)));
		    		    	Sec10DistrictT[i].setText(getValue(rs, "refdistrict" + (i+1)));
		    		    	Sec10MailT[i].setText(getValue(rs, "refaddr" + (i+1)));
		    		    	Sec10PhoneT[i].setText(getValue(rs, "reftel" + (i+1)));
		    		    
		    		    }
		    		    	// Sec11DateT is shared by three dates: 0 is the available date, 1 is
		    		    	// the contract expiry and 2 is the end date. The array must hold at
		    		    	// least three entries.
		    		    	Sec11DateT[0].setText(getValue(rs, "addavaildate"));
		    		    	// addcontract and addapprove use "1" for yes. Anything else selects
		    		    	// the second button.
		    		    	if (getValue(rs, "addcontract").equals("1"))
		    		    		rb11_01.setSelected(true);
		    		    	else 
		    		    		rb11_02.setSelected(true);
		    		    	Sec11DateT[1].setText(getValue(rs, "addexpire"));
		    		    	Sec11ContractLocT.setText(getValue(rs, "addwhere"));
		    		    	
		    		    	if (getValue(rs, "addapprove").equals("1"))
		    		    		rb11_11.setSelected(true);
		    		    	else 
		    		    		rb11_12.setSelected(true);
		    		    	Sec11DateT[2].setText(getValue(rs, "addenddate"));
		    		    	// The leave type is stored as its label text. Only the two exact
		    		    	// strings match a fixed button. Any other value, empty included,
		    		    	// selects the third button and copies the text into the free-text
		    		    	// field.
		    		    	if (getValue(rs, "addleavetype").equals("Sabbatical"))
		    		    		rb11_21.setSelected(true);
		    		    	else if (getValue(rs, "addleavetype").equals("Leave of Absence"))
		    		    		rb11_22.setSelected(true);
		    		    	else
		    		    	{
		    		    		rb11_23.setSelected(true);
		    		    		Sec11OtherT.setText(getValue(rs, "addleavetype"));
		    		    	}
		    		    	if (getValue(rs, "addrelate").equals("t"))
		    		    		rb11_31.setSelected(true);
		    		    	else 
		    		    		rb11_32.setSelected(true);
		    		    // Relative positions and relations have three rows, with suffixes 1 to 3.
		    		    for (int i = 0; i < 3; i++)
		    		    {
		    		    	Sec11PosT[i].setText(getValue(rs, "addpos" + (i+1)));
		    		    	Sec11RelT[i].setText(getValue(rs, "addrelation" + (i+1)));
		    		    }
		    		    	
		    		    	if (getValue(rs, "felony").equals("t"))
		    		    		rb11_41.setSelected(true);
		    		    	else 
		    		    		rb11_42.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "lawoffense").equals("t"))
		    		    		rb11_51.setSelected(true);
		    		    	else 
		    		    		rb11_52.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "militarycourt").equals("t"))
		    		    		rb11_61.setSelected(true);
		    		    	else 
		    		    		rb11_62.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "empdismiss").equals("t"))
		    		    		rb11_71.setSelected(true);
		    		    	else 
		    		    		rb11_72.setSelected(true);
		    		    	Sec11ExpT.setText(getValue(rs, "explainproblem"));
		    		    	
		    		    	if (getValue(rs, "ltaap").equals("t"))
		    		    		rb11_81.setSelected(true);
		    		    	else 
		    		    		rb11_82.setSelected(true);
		    		    	Sec11WhenT.setText(getValue(rs, "ltaapwhen"));
		    		    	Sec11WhereT.setText(getValue(rs, "ltaapwhere"));
		    		    	if (getValue(rs, "completion").equals("t"))
		    		    		rb11_91.setSelected(true);
		    		    	else 
		    		    		rb11_92.setSelected(true);
		    		    
		    		    	Sec12SigT.setText(getValue(rs, "signature"));
		    		    	temp = getValue(rs, "ethnic");
		    		    	// Ethnic codes "0" to "4" map straight to array indexes. Every other
		    		    	// value selects index 5, so Sec13Ethnic needs at least six buttons.
		    		    	if (temp.equals("0"))
		    		    		Sec13Ethnic[0].setSelected(true);
		    		    	else if (temp.equals("1"))
		    		    		Sec13Ethnic[1].setSelected(true);
		    		    	else if (temp.equals("2"))
		    		    		Sec13Ethnic[2].setSelected(true);
		    		    	else if (temp.equals("3"))
		    		    		Sec13Ethnic[3].setSelected(true);
		    		    	else if (temp.equals("4"))
		    		    		Sec13Ethnic[4].setSelected(true);
		    		    	else
		    		    		Sec13Ethnic[5].setSelected(true);
		    		    	Sec13EthnicT.setText(getValue(rs, "ethnicother"));
		    		    	temp = getValue(rs, "jobagent");
		    		    	// Job source codes "0" to "8" map straight to indexes. Every other
		    		    	// value selects index 9, so Sec13Medium needs at least ten buttons.
		    		    	if (temp.equals("0"))
		    		    		Sec13Medium[0].setSelected(true);
		    		    	else if (temp.equals("1"))
		    		    		Sec13Medium[1].setSelected(true);
		    		    	else if (temp.equals("2"))
		    		    		Sec13Medium[2].setSelected(true);
		    		    	else if (temp.equals("3"))
		    		    		Sec13Medium[3].setSelected(true);
		    		    	else if (temp.equals("4"))
		    		    		Sec13Medium[4].setSelected(true);
		    		    	else if (temp.equals("5"))
		    		    		Sec13Medium[5].setSelected(true);
		    		    	else if (temp.equals("6"))
		    		    		Sec13Medium[6].setSelected(true);
		    		    	else if (temp.equals("7"))
		    		    		Sec13Medium[7].setSelected(true);
		    		    	else if (temp.equals("8"))
		    		    		Sec13Medium[8].setSelected(true);
		    		    	else
		    		    		Sec13Medium[9].setSelected(true);
		    		    	Sec13NewsT.setText(getValue(rs, "newspaper"));
		    		    	Sec13CareerT.setText(getValue(rs, "careerservice"));
		    		    	Sec13RefT.setText(getValue(rs, "referralservice"));
		    		    	Sec13EffortT.setText(getValue(rs, "recruiteffort"));
		    		    	Sec13OtherWebT.setText(getValue(rs, "jobweb"));
		    		    	Sec13OtherMediumT.setText(getValue(rs, "otheragent"));
		    		    	// Gender uses the combo-aware lookup, the same as the state combos.
		    		    	Sec13GenderC.setSelectedItem(getValue(rs, "gender", Sec13GenderC));
		    		    	Sec13DOBT.setText(getValue(rs, "birth"));
		      }
		    }
			catch (Exception ex)
			{
				ex.printStackTrace();
				// showMessageDialog blocks until the user closes it, so the query is printed only
				// after that.
				JOptionPane.showMessageDialog(this,"Error in populateEditor: " + ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
				System.out.println("SQL: " + SQL);
			}
	  }

}
