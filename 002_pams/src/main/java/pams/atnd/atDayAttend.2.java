package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.stButton;

/**
 * Builds the non-modal setup dialog for the daily attendance list. It collects the year, district,
 * school, grade range, dates, skip rules, sort order, staff system and email options, and keeps
 * them in per-user preferences.
 */
public class atDayAttend
{
    private Master master;

    private boolean hasKP = false;
    private String schoolNumberS = "";            //this variable is simply a further abbreviation for a school's number
    private String schoolNameS = "";              //variable for a school's Name
    private String schoolDistrictS = "";          //variable for a school's district
    private String schoolPrincName = "";          //name shown as the caller in messages
    private String realSchoolNumberS = "";

    private Color greenColor = new Color(102,153,153);     //use 'green' as the global background color
    private Color yellowColor = new Color(250,251,206);    //use 'yellow' as the global foreground color

    private Vector districtV = new Vector();      //Vector containing possible district numbers

    private Vector siteV = new Vector();          //Vector containing possible school numbers

    private String dateF = "";
    private String dateT = "";

    JFrame mainFrame;        //frame upon which the dialogs reside

    JDialog setupDial;        //dialog used for the setup screen

    Choice yearC;            //choice used in the setup box to choose the year to use

    JCheckBox skipcheckinCB;            //check box indicating whether or not user wants checked in students added to result list
    JCheckBox noskipcheckinCB;          //check box indicating whether or not user does not want checked in students added to result list
    JCheckBox alphaCB;			//checkbox for getting an alphabetical list
    JCheckBox gradealphaCB;     //checkbox for getting list sorted by grade then last name
    JCheckBox hmrmalphaCB;		//checkbox to indicate user wants to sort by homeroom and then last name

    JCheckBox StaffCB;         //checkbox indicating whether JStaff teachers should be used
    JCheckBox HRCB;            //checkbox indicating whether HR teachers should be used
    JCheckBox EmailCB;         //checkbox indicating to user whether he/she should send an email instead of printing out list
    private JCheckBox getEmailListCB;
    private JCheckBox skiptardyCB;

    JComboBox gradeFrom;
    JComboBox gradeTo;

    JTextField SkipCheckOutAfterHrTF;
    JTextField SkipCheckOutAfterMinTF;
    JTextField DateFromTF;        //textfield for getting date from
    JTextField DateToTF;          //textfield for getting date to
    JTextField SkipCodesTF;       //textfield for getting skip codes for the daily list
    JTextField SkipCodesDTF;      //textfield for getting skip codes for messages

    JTextField FromEmailTF;		//TextField to get user inputed FROM email address
    JTextField ToEmailTF;		//TextField to get user inputed TO email address

    JComboBox districtCombo;
    JComboBox schoolCombo;
    boolean HRB = false;
    boolean StaffB = true;
    private JTextField PrincNameTF;
    miscPreferences myPreferences;
    private String LoginS;


    /**
     *  This method builds and displays the setup screen, loading the saved
     *  preferences or, if they can't be loaded, the default settings
     */
    private void getSetUp() throws IOException
    {
       try
         {
 	       setupDial = new JDialog(mainFrame, "Setup Box".concat("    ")+version(), false);  //false means non-modal
             setupDial.setBackground(greenColor);
             JLabel PadL = new JLabel("        ");

             Container tempCon = setupDial.getContentPane();
             tempCon.setBackground(greenColor);
 	       // Seventeen rows match the seventeen panels added to tempCon below. Adding or removing
 	       // a panel means changing this count.
 	       tempCon.setLayout(new GridLayout(17, 1));
 	       setupDial.setBackground(greenColor);

             JPanel setupPanel = new JPanel();
 		setupPanel.setBackground(greenColor);				//set the background of the panel to be 'green'
             setupPanel.setForeground(yellowColor);        //foreground to be yellow

             JPanel subpanel1 = new JPanel(new GridLayout(1, 2));
 		subpanel1.setBackground(greenColor);

             JPanel subpanel2 = new JPanel(new GridLayout(1, 2));
 		subpanel2.setBackground(greenColor);

             JPanel subpanel3 = new JPanel(new GridLayout(1, 2));
 		subpanel3.setBackground(greenColor);

             JPanel subpanel4 = new JPanel(new GridLayout(1, 4));
             subpanel4.setBackground(greenColor);

             JPanel subpanel5 = new JPanel(new GridLayout(1, 4));
             subpanel5.setBackground(greenColor);

             JPanel subpanel6 = new JPanel(new GridLayout(1, 2));
             subpanel6.setBackground(greenColor);

			JPanel subpanel6a = new JPanel(new GridLayout(1, 2));
             subpanel6a.setBackground(greenColor);

             JPanel subpanel7 = new JPanel(new GridLayout(1, 2));
             subpanel7.setBackground(greenColor);

             JPanel subpanel8 = new JPanel(new GridLayout(1, 2));
             subpanel8.setBackground(greenColor);

            JPanel subpanel9 = new JPanel(new GridLayout(1, 4));
             subpanel9.setBackground(greenColor);

             JPanel buttonpanel = new JPanel(new GridLayout(1, 2));
             buttonpanel.setBackground(greenColor);

             JPanel subpanel77 = new JPanel(new GridLayout(1,4));
             subpanel77.setBackground(greenColor);

             JPanel subpanel88 = new JPanel(new GridLayout(1,2));
             subpanel88.setBackground(greenColor);

             JPanel subpanel10 = new JPanel(new GridLayout(1,2));
             subpanel10.setBackground(greenColor);

             JPanel subpanel1010 = new JPanel(new GridLayout(1,2));
             subpanel1010.setBackground(greenColor);

				JPanel subpanel101010 = new JPanel(new GridLayout(1,2));
             subpanel101010.setBackground(greenColor);

				JPanel subpanel11 = new JPanel(new GridLayout(1,2));
             subpanel11.setBackground(greenColor);

				JPanel subpanel1111 = new JPanel(new GridLayout(1,2));
             subpanel1111.setBackground(greenColor);

             JPanel subpanel12 = new JPanel(new GridLayout(1,2));
             subpanel12.setBackground(greenColor);

				JPanel subpanel1212 = new JPanel(new GridLayout(1,2));
             subpanel1212.setBackground(greenColor);

             JPanel subpanel13 = new JPanel(new GridLayout(1,2));
             subpanel13.setBackground(greenColor);

             JPanel subpanel14 = new JPanel(new GridLayout(1,2));
             subpanel14.setBackground(greenColor);

             JPanel subpanel1414 = new JPanel(new GridLayout(1,2));
             subpanel1414.setBackground(greenColor);


             yearC = new Choice();

             try
             {
                  PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));

                  while(pd.next())
                  {
                  	String year = String.valueOf(pd.getString("spyear")).trim();

                    	// String.valueOf maps a null spyear to "null", which is skipped here. This
                    	// keeps null years out of the choice list.
                    	if(!year.equals("null"))
                          	{
                              yearC.addItem(year);
                          	}
                  }
             }
             catch(Exception e)
             {
                  System.out.println("initialize_jComboYear" + " " + e);
             }

		// This runs before the preferences load, so a saved Year replaces the current year when
		// that year is in the list.
		yearC.select(master.getSA().getCurrentYear());
             yearC.setBackground(yellowColor);
             JLabel yearL = new JLabel("SCHOOL YEAR:");
             yearL.setForeground(yellowColor);

             subpanel1.add(yearL);
             subpanel1.add(yearC);

                JLabel districtLabel = new JLabel(" DISTRICT:");
                districtLabel.setBackground(greenColor);
                districtLabel.setForeground(yellowColor);       //set the foreground of the label to be 'yellow'
                districtV = getDistrictVector2();
                districtCombo = new JComboBox(districtV);


                 // The district and school are locked to the default only when hasKP is set and
                 // the real school number is neither 650 nor 700. The non-short-circuit & still
                 // evaluates both trim() calls, so realSchoolNumberS must not be null.
                 if(hasKP&(!realSchoolNumberS.trim().equals("650"))&(!realSchoolNumberS.trim().equals("700")))
		{
			districtCombo.setEnabled(false);			//can't change the district from the default based on preferences
		}

                districtCombo.setToolTipText("Select district number");

		districtCombo.setSelectedItem(schoolDistrictS);
                districtCombo.setBackground(yellowColor);
                districtCombo.addActionListener(new AtDayAttendClosure3(this));
                    subpanel2.add(districtLabel);                    //add the district label to the panel
                    subpanel2.add(districtCombo);               //add the district combo to the panel

        			JLabel schoolLabel = new JLabel(" SCHOOL:");
                    schoolLabel.setBackground(greenColor);
           			schoolLabel.setForeground(yellowColor);       //set the foreground of the label to be 'yellow'

                    siteV = new Vector();

                   siteV = getSchoolVector();


                       schoolCombo = new JComboBox();

                       getSchoolVector2();

		     // getSponsor must run before the selection so that schoolNameS matches the "number
		     // name" text of the combo items. If the text does not match any item, setSelectedItem
		     // leaves the selection unchanged.
		     getSponsor(schoolNumberS); //figure out what the schoolname should be if any
                   	schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS);	//setup the school selected to the school that comes up by default
		     System.out.println("hasKP:"+hasKP+" schoolNumberS:"+schoolNumberS);
		    // This repeats the lock test used for districtCombo, so both combos are enabled or
		    // disabled together.
		    if(hasKP&(!realSchoolNumberS.trim().equals("650"))&(!realSchoolNumberS.trim().equals("700")))
		{
			schoolCombo.setEnabled(false);
		   	schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS);
  		}
		else if(!hasKP) { schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS); }
                    schoolCombo.setToolTipText("Select school number");
           			schoolCombo.setBackground(yellowColor);

                     subpanel3.add(schoolLabel);                 //add the schoolLabel to the subpanel3
                     subpanel3.add(schoolCombo);                 //add the schoolCombo to the subpanel3

             JLabel gradeL = new JLabel("INCLUDE GRADES:");
             gradeL.setForeground(yellowColor);

             // The same list fills both combos. "-1" is the lowest grade and "12" the highest, and
             // the defaults cover the whole span.
             String[] trans = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

             gradeFrom = new JComboBox();
             gradeFrom.setBackground(yellowColor);
             for(int s = 0; s < trans.length; s++)
             {
                    gradeFrom.addItem(trans[s]);
             }
             gradeFrom.setSelectedItem("-1");

             gradeTo = new JComboBox();
             for(int s = 0; s < trans.length; s++)
             {
                    gradeTo.addItem(trans[s]);
             }
             gradeTo.setSelectedItem("12");
             gradeTo.setBackground(yellowColor);

             subpanel4.add(gradeL);
             subpanel4.add(gradeFrom);
             JLabel gradetoL = new JLabel("THRU:");
             gradetoL.setForeground(yellowColor);
             subpanel4.add(gradetoL);
             subpanel4.add(gradeTo);

             PAMSLabel DateFromL = new PAMSLabel("DATE FROM:");
             DateFromL.setForeground(yellowColor);
             DateFromTF = new JTextField();
             // A non-empty dateF or dateT from an earlier run is kept. Otherwise the field starts
             // at today from getDate(), trimmed.
             if(!dateF.equals("")) { DateFromTF.setText(dateF); }
             else { DateFromTF.setText(getDate().trim()); }
             DateFromTF.addMouseListener(new AtDayAttendClosure4(this));
             DateFromTF.setBackground(yellowColor);

             PAMSLabel DateToL = new PAMSLabel(" TO:");
             DateToL.setForeground(yellowColor);
             DateToTF = new JTextField();
             if(!dateT.equals("")) { DateToTF.setText(dateT); }
             else { DateToTF.setText(getDate().trim()); }
             DateToTF.addMouseListener(new AtDayAttendClosure5(this));
             DateToTF.setBackground(yellowColor);

             subpanel5.add(DateFromL);
             subpanel5.add(DateFromTF);
             subpanel5.add(DateToL);
             subpanel5.add(DateToTF);

             PAMSLabel SkipCodesL = new PAMSLabel("SKIP CODES FOR DAILY LIST : ");
             SkipCodesL.setForeground(yellowColor);
             // These fields start as runs of spaces rather than empty. The saved SkipCodes
             // preferences normally replace that text.
             SkipCodesTF = new JTextField("                                          ");
             SkipCodesTF.setBackground(yellowColor);
             SkipCodesTF.addMouseListener(new AtDayAttendClosure6(this));

             subpanel6.add(SkipCodesL);
             subpanel6.add(SkipCodesTF);

			PAMSLabel SkipCodesDL = new PAMSLabel("SKIP CODES FOR MESSAGES : ");
             SkipCodesDL.setForeground(yellowColor);
             SkipCodesDTF = new JTextField("                                          ");
             SkipCodesDTF.setBackground(yellowColor);
             SkipCodesDTF.addMouseListener(new AtDayAttendClosure7(this));

             subpanel6a.add(SkipCodesDL);
             subpanel6a.add(SkipCodesDTF);


             PAMSLabel SkipCheckOutAfterL = new PAMSLabel("(MESSGE)SKIP CHECKOUTS AFTER:");
             SkipCheckOutAfterL.setForeground(yellowColor);
             // The default cut-off for checkouts is 15 hours and 00 minutes, kept as text with
             // trailing spaces. Readers of these fields must trim before parsing.
             SkipCheckOutAfterHrTF = new JTextField("15   ");
             SkipCheckOutAfterHrTF.setBackground(yellowColor);
             PAMSLabel NoAfterHrL = new PAMSLabel("HR");
             NoAfterHrL.setForeground(yellowColor);
             PAMSLabel NoAfterMinL = new PAMSLabel("MIN");
             NoAfterMinL.setForeground(yellowColor);
             SkipCheckOutAfterMinTF = new JTextField("00   ");
             SkipCheckOutAfterMinTF.setBackground(yellowColor);

             subpanel77.add(SkipCheckOutAfterHrTF);
             subpanel77.add(NoAfterHrL);
             subpanel77.add(SkipCheckOutAfterMinTF);
             subpanel77.add(NoAfterMinL);

             subpanel7.add(SkipCheckOutAfterL);
             subpanel7.add(subpanel77);


             PAMSLabel SkipStudentsCheckedInL = new PAMSLabel("SKIP CHECK-INS FOR MESSAGES:");
             SkipStudentsCheckedInL.setForeground(yellowColor);
             // YES and NO are separate check boxes, not a ButtonGroup, and start as YES checked
             // and NO unchecked. Keeping them exclusive is left to the listeners.
             skipcheckinCB = new JCheckBox("YES", true);
             skipcheckinCB.setBackground(greenColor);
             skipcheckinCB.setForeground(yellowColor);
             noskipcheckinCB = new JCheckBox("NO", false);
		noskipcheckinCB.setSelected(false);
             noskipcheckinCB.setBackground(greenColor);
             noskipcheckinCB.setForeground(yellowColor);

             subpanel88.add(skipcheckinCB);
             subpanel88.add(noskipcheckinCB);

             subpanel8.add(SkipStudentsCheckedInL);
             subpanel8.add(subpanel88);

             skipcheckinCB.addActionListener(new AtDayAttendClosure8(this));
             noskipcheckinCB.addActionListener(new AtDayAttendClosure9(this));


		PAMSLabel SkipStudentsTardyL = new PAMSLabel("SKIP TARDIES FOR MESSAGES:");
             	SkipStudentsTardyL.setForeground(yellowColor);
             	skiptardyCB = new JCheckBox("YES", true);
             	skiptardyCB.setBackground(greenColor);
             	skiptardyCB.setForeground(yellowColor);

             	subpanel1414.add(skiptardyCB);
             	subpanel1414.add(new JLabel(""));

             	subpanel14.add(SkipStudentsTardyL);
             	subpanel14.add(subpanel1414);

		//add a field here to get the name that should show up in the message
		PAMSLabel PrincNameL = new PAMSLabel("Caller's Name in Messages : ");
             PrincNameL.setForeground(yellowColor);
             PrincNameTF = new JTextField(schoolPrincName);
		PrincNameTF.setBackground(yellowColor);
             PrincNameTF.setCaretPosition(0);

		subpanel13.add(PrincNameL);
             subpanel13.add(PrincNameTF);


		PAMSLabel sortL = new PAMSLabel("LIST BY:");
             sortL.setForeground(yellowColor);

             // Alpha is the default sort. The three sort boxes are not grouped either, so their
             // listeners must keep only one selected.
             alphaCB = new JCheckBox("Alpha", true);
             alphaCB.setSelected(true);
             alphaCB.setBackground(greenColor);
             alphaCB.setForeground(yellowColor);
             gradealphaCB = new JCheckBox("GradeAlpha", false);
             gradealphaCB.setSelected(false);
             gradealphaCB.setBackground(greenColor);
             gradealphaCB.setForeground(yellowColor);
             hmrmalphaCB = new JCheckBox("HRAlpha", false);
             hmrmalphaCB.setSelected(false);
             hmrmalphaCB.setBackground(greenColor);
             hmrmalphaCB.setForeground(yellowColor);

		subpanel9.add(sortL);
             subpanel9.add(alphaCB);
             subpanel9.add(gradealphaCB);
             subpanel9.add(hmrmalphaCB);


             alphaCB.addActionListener(new AtDayAttendClosure10(this));

            gradealphaCB.addActionListener(new AtDayAttendClosure11(this));


            hmrmalphaCB.addActionListener(new AtDayAttendClosure12(this));

		PAMSLabel ChooseL = new PAMSLabel("Choose the Staff System you have:");
             ChooseL.setForeground(yellowColor);
             // JStaff starts checked and HR unchecked, matching the field defaults StaffB=true and
             // HRB=false. The preferences load below can change both.
             StaffCB = new JCheckBox("JStaff", true);
             StaffCB.setBackground(greenColor);
             StaffCB.setForeground(yellowColor);
             HRCB = new JCheckBox("HR", false);
             HRCB.setSelected(false);
             HRCB.setBackground(greenColor);
             HRCB.setForeground(yellowColor);

		subpanel1010.add(StaffCB);
		subpanel1010.add(HRCB);
            subpanel10.add(ChooseL);
             subpanel10.add(subpanel1010);

             StaffCB.addActionListener(new AtDayAttendClosure13(this));

            HRCB.addActionListener(new AtDayAttendClosure14(this));

				PAMSLabel getL = new PAMSLabel("Get Teacher Emails :");
             		getL.setForeground(yellowColor);
				getEmailListCB = new JCheckBox();
            	 getEmailListCB.setBackground(greenColor);
             	 getEmailListCB.setForeground(yellowColor);
             	 getEmailListCB.setSelected(false);

				subpanel101010.add(getL);
				subpanel101010.add(getEmailListCB);

				getEmailListCB.addActionListener(new AtDayAttendClosure15(this));

				EmailCB = new JCheckBox("Email", false);
            	EmailCB.setBackground(greenColor);
             	EmailCB.setForeground(yellowColor);

             	EmailCB.addActionListener(new AtDayAttendClosure16(this));

             subpanel1111.add(EmailCB);

             PAMSLabel EmailL = new PAMSLabel("TO  Email: ");
             EmailL.setForeground(yellowColor);
             ToEmailTF = new JTextField("                 ");
             ToEmailTF.setBackground(yellowColor);

             subpanel1111.add(EmailL);
             subpanel11.add(subpanel1111);
             subpanel11.add(ToEmailTF);


		ToEmailTF.addMouseListener(new AtDayAttendClosure17(this));


             PAMSLabel FromL = new PAMSLabel("FROM  Email:");
             FromL.setForeground(yellowColor);
             FromEmailTF = new JTextField("                 ");
             FromEmailTF.setBackground(yellowColor);
		FromEmailTF.setCaretPosition(0);

             subpanel12.add(FromL);
             subpanel12.add(FromEmailTF);



		// String.valueOf turns a null field into "null", which is then mapped to "". The
		// preferences key therefore never holds the literal text "null".
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
             	if (securityDistrict.equals("null")) { securityDistrict = ""; }
		String securitySchool = String.valueOf(schoolNumberS).trim();
             	if (securitySchool.equals("null")) { securitySchool = ""; }
		String securityLogin = String.valueOf(LoginS).trim();
             	if (securityLogin.equals("null")) { securityLogin = ""; }

		// Preferences are scoped by district, school, login and program name. A user who changes
		// school gets a separate set of saved values.
		myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"atDayAttend", master.getConnection());

		//get the preferences for this program
		try {
		// This runs after the defaults were set, so saved values override them. A saved district
		// or grade not present in its combo is ignored by setSelectedItem, and the earlier
		// selection stays.
		yearC.select(myPreferences.getPreference("Year"));          //try to select the year from the dropdown that is saved in the app's preferences
             	districtCombo.setSelectedItem(myPreferences.getPreference("District"));
             	gradeFrom.setSelectedItem(myPreferences.getPreference("GradeFrom"));
             	gradeTo.setSelectedItem(myPreferences.getPreference("GradeTo"));
             	SkipCodesTF.setText(myPreferences.getPreference("SkipCodes"));
             	SkipCodesDTF.setText(myPreferences.getPreference("SkipCodes2"));
			SkipCheckOutAfterHrTF.setText(myPreferences.getPreference("ChkOutAfterHr"));
			SkipCheckOutAfterMinTF.setText(myPreferences.getPreference("ChkOutAfterMin"));

			// getPreference(...).equals needs a non-null return. A missing key that yields null
			// lands in the outer catch, and every control is then reset to the defaults, not just
			// the missing one.
			if (myPreferences.getPreference("Staff").equals("true"))
			{
				StaffCB.setSelected(true);
				StaffB = true;
				HRB = false;
			}
			else
			{
				StaffCB.setSelected(false);
				StaffB = false;
				HRB = true;
			}

			// The HR preference is applied after Staff and overwrites StaffB and HRB, so the HR
			// setting alone decides the final flags. With Staff="true" and HR="true" the result is
			// StaffB=false and HRB=true.
			if (myPreferences.getPreference("HR").equals("true"))
			{
				HRCB.setSelected(true);
				StaffB = false;
				HRB = true;
			}
			else
			{
				HRCB.setSelected(false);
				StaffB = true;
				HRB = false;
			}

			ToEmailTF.setText(myPreferences.getPreference("ToEmail"));
			FromEmailTF.setText(myPreferences.getPreference("FromEmail"));
		}
		catch(Exception prefError)
	      {
	      	System.out.println("problem with loading the preferences, they may need to be set");
	      	prefError.printStackTrace();
			System.out.println("using the default program settings");

			try {
             	yearC.select(0);
             	districtCombo.setSelectedIndex(0);
             	gradeFrom.setSelectedIndex(0);
             	// Index 0 is "-1", so the default grade range here is -1 thru -1, not the -1 thru
             	// 12 set earlier.
             	gradeTo.setSelectedIndex(0);
             	SkipCodesTF.setText("");
             	SkipCodesDTF.setText("");
			SkipCheckOutAfterHrTF.setText("");
			SkipCheckOutAfterMinTF.setText("");

			// Staff and Hr are fixed to "true", so only the first branch of each if can run. The
			// net default is both boxes checked, with HRB=true and StaffB=false, because the HR
			// block runs last.
			String Staff = "true";
			if ((Staff.trim().equals("true")) | (Staff.trim().equals("TRUE")))
			{
				StaffCB.setSelected(true);
				StaffB = true;
				HRB = false;
			}
			else
			{
				StaffCB.setSelected(false);
				StaffB = false;
				HRB = true;
			}

			String Hr = "true";
			if ((Hr.trim().equals("true")) | (Hr.trim().equals("TRUE")))
			{
				HRCB.setSelected(true);
				StaffB = false;
				HRB = true;
			}
			else
			{
				HRCB.setSelected(false);
				StaffB = true;
				HRB = false;
			}

			ToEmailTF.setText("");
			FromEmailTF.setText("");

			// Stores the defaults just applied, so later loads find every key. The order matters,
			// because the values are read back from the controls after they were reset above.
			myPreferences.setPreference("Year",yearC.getSelectedItem().toString());
		 	myPreferences.setPreference("District",districtCombo.getSelectedItem().toString());
		 	myPreferences.setPreference("GradeFrom",gradeFrom.getSelectedItem().toString());
		  	myPreferences.setPreference("GradeTo",gradeTo.getSelectedItem().toString());
		  	myPreferences.setPreference("SkipCodes",SkipCodesTF.getText());
		  	myPreferences.setPreference("SkipCodes2",SkipCodesDTF.getText());
			myPreferences.setPreference("ChkOutAfterHr",SkipCheckOutAfterHrTF.getText());
			myPreferences.setPreference("ChkOutAfterMin",SkipCheckOutAfterMinTF.getText());
			myPreferences.setPreference("Staff", (StaffCB.isSelected())?"true":"false");
			myPreferences.setPreference("HR", (HRCB.isSelected())?"true":"false");
			myPreferences.setPreference("ToEmail", ToEmailTF.getText());
			myPreferences.setPreference("FromEmail", FromEmailTF.getText());
			}
			catch(Exception ie)
			{
				System.out.println("problem with the default settings");
				ie.printStackTrace();
			}
          }


                    final stButton okay = new stButton("Okay", "Create Student List");
                    final stButton cancel = new stButton("Cancel", "Cancel Setup Options");

                    okay.addActionListener(new AtDayAttendClosure18(this));

                    cancel.addActionListener(new AtDayAttendClosure19(this));

                    buttonpanel.add(okay);
                    buttonpanel.add(cancel);

                    // The add order sets the row order on screen, from year at the top to the
                    // buttons at the bottom.
                    tempCon.add(subpanel1);
                    tempCon.add(subpanel2);
                    tempCon.add(subpanel3);
                    tempCon.add(subpanel4);
                    tempCon.add(subpanel5);
                    tempCon.add(subpanel6);
					tempCon.add(subpanel6a);
                    tempCon.add(subpanel7);
                    tempCon.add(subpanel8);
				tempCon.add(subpanel14);
				tempCon.add(subpanel13);
                    tempCon.add(subpanel9);
                    tempCon.add(subpanel10);
               	    tempCon.add(subpanel101010);
                    tempCon.add(subpanel11);
                    tempCon.add(subpanel12);
                    tempCon.add(buttonpanel);

                   tempCon.setBackground(greenColor);
                   // The fixed size of 420 by 490 fits seventeen grid rows of about 28 pixels
                   // each.
                   setupDial.setBounds(365, 130, 420, 490);
                  setupDial.show();

             }
         catch(Exception EX)
         {
            System.out.println("in 'getSetup', exception  is:  " + EX);
            		System.out.println("Unable to show the setup dialog screen");
         }
    }
}
