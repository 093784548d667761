package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.miscContactPerms;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * Dialog for verifying a student's address details, opened for one student (Sidno) in a given year
 * and district. Each constructor resolves access rights before building the UI through jbInit;
 * when access is "NA" the UI is never built.
 */
public class stAddressVerification extends JDialog  {

	private boolean hasKP = false;
	private String Permit;//access type: NA)Denied RW)Read write
	private String schoolNumberS ="700";
	private String schoolDistrictS = "900";
	private String userS;

    private String Year;
    private String District;
    private String Sidno;
    private GregorianCalendar dateToday;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateCur;
    private String dateDay;
    public JPanel mainPanel;

    private Color green = new Color(102, 153, 153);
	private Color yellow = new Color(250, 251, 206);
    private Color ltGreen = new Color(139, 229, 184);
    private Color pink = new Color( 254, 82, 212);
	private JPanel mainButtonPanel;
	private JButton cmdSave;
	private JButton cmdCancel;

	private String AsOfDate;

	private JButton cmdEthnic;

	private String StuName;
	private String School;

	private miscContactPerms contacts;
	private JButton cmdPrint;

	private Master master;

	private Vector jcommPerms = new Vector();

    private JCheckBox chkMale;
    private JCheckBox chkFemale;
    private ButtonGroup genderGroup;

    private String lname, fname;

	private JDialog dlgEthnic;
	private JPanel pnlEthnic;
	private Vector ethnicCodeIndex;

	private JPanel pnlEthnicS;
	private Vector ethnicCheckboxesPrimary;
	private JPanel pnlEthnicHisp;
	private Vector ethnicCheckboxesSecondary;
	private boolean hispYesChecked;
	private Vector ethnicCheckboxesHispanic;
	private boolean hispNoChecked;
	private ButtonGroup ethnicCheckboxGroupP;
    private final String HISPANIC_CODE = "2";

	private JTextField[] txtPhyAddy;
	private JCheckBox[] chkEthnic;
	private JComboBox[] jComboState;
	private JTextField[] txtFatherAddy;
	private JTextField[] txtMotherAddy;
	private JTextField[] txtEmergAddy;
	private JTextField[] txtGuardAddy;
	private JCheckBox[] chkPermA;
	private JCheckBox[] chkPermB;
	private JCheckBox[] chkPermC;
	private JCheckBox[] chkPermD;
	private JCheckBox[] chkPermE;
	private JCheckBox[] chkPermF;
	private ButtonGroup[] btnPerm;

    private JTextField[] txtMailAddy;
    private JLabel[] lblFatherAddy = new JLabel[12];
    private JLabel[] lblMotherAddy = new JLabel[12];
    private JLabel[] lblGuardAddy = new JLabel[12];
    private String gaddy1, gaddy2,gaddyCity,gaddyState,gaddyZip;
    private String gpaddy1, gpaddy2,gpaddyCity,gpaddyState,gpaddyZip;

	private boolean physflag = false;
	private JButton cmdPhys;

    private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private SimpleDateFormat timeform = new SimpleDateFormat();
	private JComboBox schoolB;
	private JComboBox districtB;
 	private DataLink dlink = null;
 	private Passport passport = null;

	private boolean makeMeModal;
	private ResourceManager rm = new ResourceManager();

	public stAddressVerification( Master m, String year, String district, String sidno, String asofdate )
	{
		super(m);
		master = m;
		passport = m.getPassport();
		dlink = new DataLink( master );

		Year = year;
		District = district;
		Sidno = sidno;
		// a null date arrives here as the text "null"
		AsOfDate = String.valueOf(asofdate).trim();
		// String.valueOf turns a null argument into "null", so this maps a missing date to an
		// empty string; a real date typed as "null" would be cleared the same way.
		if (AsOfDate.equals("null"))
			AsOfDate = "";
		//Check the security
		if( m.pk.equalsIgnoreCase("Y") )//module runs under the protective key
		{
			hasKP = true;
			// The secadd lookup uses the module name "stu master" and the localized title. Its
			// school, district and user values replace the defaults for the rest of the dialog.
			secadd thisAdd = new secadd( m, "stu master", passport.getString("stAddressVerification.title") );
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userS = thisAdd.useName;

			// Permit comes from secadd only under the protective key. Without the key it is forced
			// to "RW", so this check applies only when the key is on.
			if( Permit.equals("NA") )//If not permitted to access this module, pop up an error and return
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout ( new GridLayout(1,1) );
				PAMSLabel WarningMessage = new PAMSLabel( passport.getString("stAddressVerification.PermissionDeniedMessage"), "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds (150,250,500,50);
				messWindow.show();
				// Returning here skips jbInit, so the dialog stays empty. Only the separate
				// warning window is shown, at a fixed 500x50 size.
				return;
			}
		}
		else//no protective key was given
		{
			schoolNumberS = "700";
			schoolDistrictS = "900";
			Permit="RW";//read write
		}
		try
		{
			// Exceptions from building the UI are only printed. The constructor still returns
			// normally, which can leave a partly built dialog.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This overload calls no owner constructor, so the dialog gets the default JDialog parent.
	 * makeMeModal is stored, but the shown code does not apply it.
	 */
	public stAddressVerification( Master m, String year, String district, String sidno, String asofdate, boolean modal )
	{
		master = m;
		passport = m.getPassport();
		dlink = new DataLink( master );

		Year = year;
		District = district;
		Sidno = sidno;
		// a null date arrives here as the text "null"
		AsOfDate = String.valueOf(asofdate).trim();
		if (AsOfDate.equals("null"))
			AsOfDate = "";
		makeMeModal = modal;
		//Check the security
		if( m.pk.equalsIgnoreCase("Y") )//module runs under the protective key
		{
			hasKP = true;
			secadd thisAdd = new secadd( m, "stu master", passport.getString("stAddressVerification.title") );
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userS = thisAdd.useName;

			if( Permit.equals("NA") )//If not permitted to access this module, pop up an error and return
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout ( new GridLayout(1,1) );
				PAMSLabel WarningMessage = new PAMSLabel( passport.getString("stAddressVerification.PermissionDeniedMessage"), "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds (150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else//no protective key was given
		{
			// Unlike the first constructor, this branch leaves schoolNumberS and schoolDistrictS
			// at their field defaults, "700" and "900", so the result is the same without
			// resetting them.
			Permit="RW";//read write
		}
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This overload takes an explicit JFrame owner, for callers whose parent window is not the
	 * Master itself.
	 */
	public stAddressVerification( Master m, JFrame owner, String year, String district, String sidno, String asofdate, boolean modal )
	{
		super( owner );
		master = m;
		passport = m.getPassport();
		dlink = new DataLink( master );

		Year = year;
		District = district;
		Sidno = sidno;
		// a null date arrives here as the text "null"
		AsOfDate = String.valueOf(asofdate).trim();
		if (AsOfDate.equals("null"))
			AsOfDate = "";
		makeMeModal = modal;
		//Check the security
		if( m.pk.equalsIgnoreCase("Y") )//module runs under the protective key
		{
			hasKP = true;
			secadd thisAdd = new secadd( m, "stu master", passport.getString("stAddressVerification.title") );
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userS = thisAdd.useName;

			if( Permit.equals("NA") )//If not permitted to access this module, pop up an error and return
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout ( new GridLayout(1,1) );
				PAMSLabel WarningMessage = new PAMSLabel( passport.getString("stAddressVerification.PermissionDeniedMessage"), "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds (150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else//no protective key was given
		{
			Permit="RW";//read write
		}
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
