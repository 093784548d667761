/*
 * Shows one student's enrollment record so it can be checked and edited. The record covers the
 * mailing and physical addresses; the father, mother, emergency and guardian contacts with their
 * phones and SSNs; and gender, ethnicity, school, district and six yes/no permissions. A
 * constructor checks access, then jbInit builds the grid, the ethnicity dialog and the state lists
 * before get_stu_data and get_stu_perm fill the fields from the stu0001 and stuadd tables.
 * Focusing a parent or guardian phone number opens a miscContactPerms popup, and its results pile
 * up in jcommPerms. Save writes stu0001, then stuadd, then stuContactPerms; Print runs the same
 * three write steps and then fills a Jasper report from a freshly read row.
 */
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
import PamsCoreLib.misc.GetEthnic;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.ui.UIJasperViewer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.net.InetAddress;
import java.util.Date;
import javax.swing.JOptionPane;
import java.util.Calendar;
import java.util.StringTokenizer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * Holds every widget, cache and key value for a single student. Every query and write uses Year,
 * District and Sidno as its key, and District can change while the dialog is open because it
 * follows the district picker.
 */
public class stAddressVerification extends JDialog  {

	private boolean hasKP = false;
	private String Permit;//access type: NA)Denied RW)Read write
	/**
	 * Default scope values. secadd replaces both when the protective key is on. getComboSchools
	 * and getComboDistricts compare them with these same literals to choose between one fixed
	 * entry and a list read from the sponsor table.
	 */
	private String schoolNumberS ="700";
	private String schoolDistrictS = "900";
	/**
	 * Login name from secadd, written to stchangeuser on save. It stays null when the protective
	 * key is off, and format_to_max_length then turns it into an empty string.
	 */
	private String userS;

    /**
     * Year, district and student number key every query in this class. Year also picks old or new
     * ethnicity handling through useNewEthnicCodes. District is reassigned whenever the district
     * picker fires.
     */
    private String Year;
    private String District;
    private String Sidno;
    /**
     * Pieces of today's date, set in jbInit. dateCur, in MM/dd/yyyy form, goes into both titles
     * and becomes the as-of date when none was passed in.
     */
    private GregorianCalendar dateToday;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateCur;
    private String dateDay;
    /**
     * Grid panel holding every caption, field and check box; the button row is added beside it,
     * not inside it.
     */
    public JPanel mainPanel;

    /**
     * Dialog colors: green backgrounds, yellow captions and field backgrounds, and light green and
     * pink for the ethnicity button at rest and under the mouse.
     */
    private Color green = new Color(102, 153, 153);
	private Color yellow = new Color(250, 251, 206);
    private Color ltGreen = new Color(139, 229, 184);
    private Color pink = new Color( 254, 82, 212);
	private JPanel mainButtonPanel;
	private JButton cmdSave;
	private JButton cmdCancel;

	/**
	 * Used in the where clauses of get_stu_data and update_stu_data, which accept a row only if
	 * stldate is null or greater than this value. An empty value is replaced by dateCur in jbInit.
	 */
	private String AsOfDate;

	private JButton cmdEthnic;

	/**
	 * Filled by get_stu_data from the loaded row. StuName feeds the final title; School feeds the
	 * title and the key of create_data_for_jasper. Both stay null when no row is found.
	 */
	private String StuName;
	private String School;

	/**
	 * Popup most recently opened by a phone field. Each listener replaces it, reads its results
	 * and disposes it.
	 */
	private miscContactPerms contacts;
	private JButton cmdPrint;

	private Master master;

	/**
	 * One entry per phone popup opened, in the order opened. Each entry is the vector from
	 * get_Jcomm_perms: element 0 is the person label, element 1 the phone type label, and elements
	 * 2 to 6 the values that update_jcomm writes. Opening the same popup twice adds two entries.
	 */
	private Vector jcommPerms = new Vector();

    /**
     * Both boxes share genderGroup, so at most one is ticked. update_stu_data stores the ticked
     * box's text as the gender.
     */
    private JCheckBox chkMale;
    private JCheckBox chkFemale;
    private ButtonGroup genderGroup;

    /**
     * Student's last and first name from get_stu_data. They are used when update_stu_perm has to
     * insert a new stuadd row.
     */
    private String lname, fname;

	/**
	 * Ethnicity dialog and its panels, built once by createEthnicBox. Panels are added to and
	 * removed from dlgEthnic as the user answers, so what shows depends on the Hispanic answer and
	 * on the year.
	 */
	private JDialog dlgEthnic;
	private JPanel pnlEthnic;
	/**
	 * Ethnic codes for Year from GetEthnic. Each entry's first character is its code, and its text
	 * from the third character on is the description that getEthnicValueFromCode returns.
	 */
	private Vector ethnicCodeIndex;

	/**
	 * Secondary panel and its boxes. pnlEthnicS.isVisible tells the primary listener whether it
	 * still has to add the panel.
	 */
	private JPanel pnlEthnicS;
	private Vector ethnicCheckboxesPrimary;
	private JPanel pnlEthnicHisp;
	private Vector ethnicCheckboxesSecondary;
	/**
	 * Records which Hispanic answer is current, so a second click on the same answer does not
	 * clear the panels again. updateEthnicData reads hispYesChecked to decide whether to write the
	 * Hispanic code.
	 */
	private boolean hispYesChecked;
	private Vector ethnicCheckboxesHispanic;
	private boolean hispNoChecked;
	/**
	 * Radio group over the primary boxes; resetEthnicPanelPrimary clears it.
	 */
	private ButtonGroup ethnicCheckboxGroupP;
    private final String HISPANIC_CODE = "2";

	private JTextField[] txtPhyAddy;
	private JCheckBox[] chkEthnic;
	/**
	 * One state list per address: 0 mailing, 1 father, 2 mother, 3 emergency, 4 guardian, 5
	 * physical. Index 4 shows whichever guardian address physflag selects.
	 */
	private JComboBox[] jComboState;
	/**
	 * Parent, guardian and emergency fields share one index plan: 0 and 1 address lines, 2 city, 3
	 * zip, 4 and 5 home area code and number, 6 and 7 work, 8 and 9 cell, 10 and 11 beeper, 12
	 * employer, 13 to 15 last, first and middle name, 16 email and 17 SSN. The emergency block
	 * places no email or SSN field on screen.
	 */
	private JTextField[] txtFatherAddy;
	private JTextField[] txtMotherAddy;
	private JTextField[] txtEmergAddy;
	private JTextField[] txtGuardAddy;
	/**
	 * Six yes/no pairs, one per permission in permDesc order. Index 0 is Yes, index 1 is No, and
	 * btnPerm makes each pair exclusive.
	 */
	private JCheckBox[] chkPermA;
	private JCheckBox[] chkPermB;
	private JCheckBox[] chkPermC;
	private JCheckBox[] chkPermD;
	private JCheckBox[] chkPermE;
	private JCheckBox[] chkPermF;
	private ButtonGroup[] btnPerm;

    /**
     * Student mailing fields: 0 and 1 address lines, 2 city, 3 zip, 4 and 5 home phone area code
     * and number, 6 SSN, 7 birth date.
     */
    private JTextField[] txtMailAddy;
    /**
     * jbInit replaces these with 13-label arrays whose last label is the SSN caption. updateScreen
     * relabels only the first 12 of lblGuardAddy.
     */
    private JLabel[] lblFatherAddy = new JLabel[12];
    private JLabel[] lblMotherAddy = new JLabel[12];
    private JLabel[] lblGuardAddy = new JLabel[12];
    /**
     * Guardian mailing values (gaddy) and physical values (gpaddy). get_stu_data loads both sets.
     * cmdPhys_actionPerformed saves the set on screen into its cache before swapping in the other.
     */
    private String gaddy1, gaddy2,gaddyCity,gaddyState,gaddyZip;
    private String gpaddy1, gpaddy2,gpaddyCity,gpaddyState,gpaddyZip;

	/**
	 * False while the guardian fields show the mailing address, true while they show the physical
	 * address. It also decides which column set update_stu_data writes.
	 */
	private boolean physflag = false;
	private JButton cmdPhys;

    /**
     * Change stamp for update_jcomm. It is created with the dialog and moved forward 3 seconds on
     * each call, so the stamp follows the dialog's creation time rather than the moment of saving.
     */
    private GregorianCalendar realDate = new GregorianCalendar();
    /**
     * Formatters reused by update_jcomm, which applies their pattern on each call.
     */
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private SimpleDateFormat timeform = new SimpleDateFormat();
	/**
	 * School and district pickers from getComboSchools and getComboDistricts. Picking a district
	 * rebuilds the school list.
	 */
	private JComboBox schoolB;
	private JComboBox districtB;
 	/**
 	 * Database link and localized text source, both taken from the Master passed to every
 	 * constructor.
 	 */
 	private DataLink dlink = null;
 	private Passport passport = null;

	/**
	 * Passed to setModal just before the dialog is shown. It stays false with the first
	 * constructor.
	 */
	private boolean makeMeModal;
	private ResourceManager rm = new ResourceManager();

	/**
	 * The dialog is owned by the Master window. It checks access under the protective key, then
	 * builds, fills and shows itself through jbInit, and it is not modal.
	 */
	public stAddressVerification( Master m, String year, String district, String sidno, String asofdate )
	{
		super(m);
		master = m;
		passport = m.getPassport();
		dlink = new DataLink( master );

		// These three values key every later query; District may be replaced once the district
		// picker fires.
		Year = year;
		District = district;
		Sidno = sidno;
		// a null date arrives here as the text "null"
		AsOfDate = String.valueOf(asofdate).trim();
		if (AsOfDate.equals("null"))
			AsOfDate = "";
		//Check the security
		if( m.pk.equalsIgnoreCase("Y") )//module runs under the protective key
		{
			hasKP = true;
			// secadd supplies the access type, the school and district scope and the user name,
			// all read back from its public fields.
			secadd thisAdd = new secadd( m, "stu master", passport.getString("stAddressVerification.title") );
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userS = thisAdd.useName;

			if( Permit.equals("NA") )//If not permitted to access this module, pop up an error and return
			{
				// The denial notice is a separate small window. Returning here skips jbInit, so
				// this dialog is never built or shown.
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
			// Same scope values as the field initializers, which makes the combo builders query
			// the sponsor table instead of offering one fixed entry.
			schoolNumberS = "700";
			schoolDistrictS = "900";
			Permit="RW";//read write
		}
		// Any exception from building the dialog is only printed. The dialog is then partly built,
		// and it is not shown if the failure came before jbInit's final setVisible.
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
	 * Same flow as the first constructor, but the caller chooses the modality. Without an explicit
	 * super call it uses JDialog's no-argument constructor, so no owner is specified and Swing
	 * uses its shared hidden frame.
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
		// Modality is applied only at the end of jbInit, just before the dialog is shown.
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
			// schoolNumberS and schoolDistrictS keep their field initializers here, which are the
			// same values the first constructor assigns.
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
	 * Same flow again, but the dialog is owned by the given frame. The Master still supplies the
	 * passport, the database link and the value checked for the protective key.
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

	/**
	 * Lets Tab stop only on text fields and buttons inside mainPanel, so combo boxes and check
	 * boxes are skipped. The transferFocus calls in the phone listeners follow this policy too.
	 */
	class MyFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy {
         protected boolean accept (Component aComp) {
         	// Labels, check boxes, combo boxes and panels are refused outright.
         	if (!(aComp instanceof JTextField) && !(aComp instanceof JButton))
         		return false;
         	// Text fields and buttons still pass through the inherited container-order rules,
         	// which pass over hidden, disabled or unfocusable components.
         	return super.accept(aComp);
         }
	}

    /**
     * Builds every widget, lays them out on a 14 by 28 grid, then loads the data and shows the
     * dialog. Order matters: ethnicCodeIndex must exist before createEthnicBox; the check box
     * vectors before get_stu_data calls loadEthnicBox; the state lists before stored states are
     * selected; and the district listener before get_stu_data selects the stored district.
     */
    private void jbInit() throws Exception {

    	// Captions for the school and district pickers, placed at the right end of row 6.
    	JLabel newschL = new JLabel(passport.getString("stAddressVerification.SchoolLabel"));
    	JLabel newdisL = new JLabel(passport.getString("stAddressVerification.DistrictLabel"));
    	// The school list depends on District when the scope district is the default, so it is
    	// first built from the key passed to the constructor.
    	schoolB = getComboSchools(Year);
    	districtB = getComboDistricts(Year);    	
    	
    	// Fires on user picks and also on the setSelectedItem call in get_stu_data. It moves
    	// District, and with it the key of every later query and write, to the chosen value, then
    	// swaps in that district's schools.
    	districtB.addActionListener(new java.awt.event.ActionListener() {
    		@Override
            public void actionPerformed(ActionEvent e) {
    			District = (String)districtB.getSelectedItem();
    			// Only the model is replaced, so the combo already on the panel keeps its place
    			// and shows the new schools.
    			schoolB.setModel(getComboSchools(Year).getModel());
    		}    		
    	});
    	
        // Builds dateCur as MM/dd/yyyy. MONTH counts from 0, hence the +1, and single digits get a
        // leading zero, so month index 8 becomes 9 and then 09.
        dateToday = new GregorianCalendar();
        time = String.valueOf(dateToday.get(GregorianCalendar.HOUR));
        time += ":" + String.valueOf(dateToday.get(GregorianCalendar.MINUTE));
        time += ":" + String.valueOf(dateToday.get(GregorianCalendar.SECOND));
        dateYear = String.valueOf(dateToday.get(GregorianCalendar.YEAR));
        dateMonth = String.valueOf(dateToday.get(GregorianCalendar.MONTH)+1);
        if(dateMonth.length() < 2) dateMonth = "0"+dateMonth;
        dateDay = String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));
        if (dateDay.length() < 2) dateDay = "0"+dateDay;
        dateCur = dateMonth+"/"+dateDay+"/"+dateYear;

        // Temporary title, replaced once the student row has been loaded.
        setTitle(passport.getString("stAddressVerification.titlePart1")+dateCur+passport.getString("stAddressVerification.titlePart2")+get_version());
        setSize(750,550);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 750 by 550 dialog: on a 1280 by 1024 screen it lands at x = 265, y = 237.
        // createEthnicBox later offsets its own dialog from this position.
        this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
        setBackground(green);
        getContentPane().setLayout(new BorderLayout());
        // Closing the window disposes the dialog without writing anything, the same as Cancel.
        this.addWindowListener(new WindowAdapter(){
           @Override
           public void windowClosing(WindowEvent e) {
               dispose();
           }
        });
        mainPanel = new JPanel();
        mainPanel.setBackground(green);
        // Makes mainPanel its own focus cycle so that MyFocusTraversalPolicy governs Tab order
        // there. Any failure is ignored and the default traversal is kept.
        try{   
        	mainPanel.setFocusCycleRoot(true);
	        mainPanel.setFocusTraversalPolicy(new MyFocusTraversalPolicy());
        } catch (Exception focus) {}
        // Section headings are red; field captions are yellow on green.
        JLabel lblMail = new JLabel(passport.getString("stAddressVerification.MailingAddressLabel"));
        lblMail.setForeground(PamsColors.red);
        JLabel lblPhy = new JLabel(passport.getString("stAddressVerification.PhysicalAddressLabel"));
        lblPhy.setForeground(PamsColors.red);

        JLabel lblMailAdd1 = new JLabel(passport.getString("stAddressVerification.Address1Label"));
        lblMailAdd1.setForeground(yellow);
        JLabel lblAsian = new JLabel(passport.getString("stAddressVerification.AsianLabel"));
        lblAsian.setForeground(yellow);
        
        JLabel lblMailAdd2 = new JLabel(passport.getString("stAddressVerification.Address2Label"));
        lblMailAdd2.setForeground(yellow);
        JLabel lblBlack = new JLabel(passport.getString("stAddressVerification.BlackLabel"));
        lblBlack.setForeground(yellow);
        
        JLabel lblMailCity = new JLabel(passport.getString("stAddressVerification.CityLabel"));
        lblMailCity.setForeground(yellow);
        JLabel lblMailState = new JLabel(passport.getString("stAddressVerification.StateLabel"));
        lblMailState.setForeground(yellow);
        JLabel lblHispanic = new JLabel(passport.getString("stAddressVerification.HispanicLabel"));
        lblHispanic.setForeground(yellow);

        JLabel lblMailZip = new JLabel(passport.getString("stAddressVerification.ZipLabel"));
        lblMailZip.setForeground(yellow);
        JLabel lblNative = new JLabel(passport.getString("stAddressVerification.NativeAmericanLabel"));
        lblNative.setForeground(yellow);

        JLabel lblWhite = new JLabel(passport.getString("stAddressVerification.WhiteLabel"));
        lblWhite.setForeground(yellow);
        JLabel lblOther = new JLabel(passport.getString("stAddressVerification.OtherLabel"));
        lblOther.setForeground(yellow);
        
        JLabel lblFather = new JLabel(passport.getString("stAddressVerification.FatherLabel"));
        lblFather.setForeground(PamsColors.red);
        JLabel lblMother = new JLabel(passport.getString("stAddressVerification.MotherLabel"));
        lblMother.setForeground(PamsColors.red);
        JLabel lblEmergency = new JLabel(passport.getString("stAddressVerification.EmergLabel"));
        lblEmergency.setForeground(PamsColors.red);
        JLabel lblGuard = new JLabel(passport.getString("stAddressVerification.GuardLabel"));
        lblGuard.setForeground(PamsColors.red);

        JLabel lblPerm = new JLabel(passport.getString("stAddressVerification.PermissionsLabel"));
        lblPerm.setForeground(yellow);
        JLabel lblPhone = new JLabel(passport.getString("stAddressVerification.PhoneLabel"));
        lblPhone.setForeground(yellow);

        JLabel lblPhHome = new JLabel(passport.getString("stAddressVerification.HomeLabel"));
        lblPhHome.setForeground(yellow);

        JLabel lblssn =new JLabel(passport.getString("stAddressVerification.SSNLabel"));
        lblssn.setForeground(yellow);
        JLabel lblbdate = new JLabel(passport.getString("stAddressVerification.BirthdateLabel"));
        lblbdate.setForeground(yellow);
        JLabel lblGender = new JLabel(passport.getString("stAddressVerification.GenderLabel"));
        lblGender.setForeground(yellow);
        // Gender boxes use the passport's check box text, which is also the value stored in
        // stu0001 and matched on load.
        chkMale = new JCheckBox(passport.getString("stAddressVerification.MaleCheckBox"));
        chkMale.setForeground(yellow);
        chkMale.setBackground(green);
        chkFemale = new JCheckBox(passport.getString("stAddressVerification.FemaleCheckBox"));
        chkFemale.setForeground(yellow);
        chkFemale.setBackground(green);
        genderGroup = new ButtonGroup();
        genderGroup.add(chkMale); genderGroup.add(chkFemale);
        
        // Captions shared by the mailing, parent, emergency and guardian blocks: 0 to 4 address
        // parts, 5 phone heading, 6 to 9 home, work, cell and beeper, 10 employer, 11 email, 12
        // the parent SSN caption.
        String [] addy = new String []{passport.getString("stAddressVerification.Address1Label"),passport.getString("stAddressVerification.Address2Label"),
        		passport.getString("stAddressVerification.CityLabel"),passport.getString("stAddressVerification.StateLabel"),
        		passport.getString("stAddressVerification.ZipLabel"),passport.getString("stAddressVerification.PhoneLabel"),
        		passport.getString("stAddressVerification.HomeLabel"),passport.getString("stAddressVerification.WorkLabel"),
        		passport.getString("stAddressVerification.CellLabel"),passport.getString("stAddressVerification.BeeperLabel"),
        		passport.getString("stAddressVerification.EmpLabel"),passport.getString("stAddressVerification.EmailLabel"),
        		passport.getString("stAddressVerification.PssnLabel")};
        
        String [] paddy = new String []{passport.getString("stAddressVerification.P_Address1Label"),passport.getString("stAddressVerification.P_Address_2Label"),
        		passport.getString("stAddressVerification.P_CityLabel"),passport.getString("stAddressVerification.P_StateLabel"),
        		passport.getString("stAddressVerification.P_ZipLabel"),passport.getString("stAddressVerification.PhoneLabel"),
        		passport.getString("stAddressVerification.HomeLabel"),passport.getString("stAddressVerification.WorkLabel"),
        		passport.getString("stAddressVerification.CellLabel"),passport.getString("stAddressVerification.BeeperLabel"),
        		passport.getString("stAddressVerification.EmpLabel"),passport.getString("stAddressVerification.EmailLabel")};
        
        
        
        JLabel [] lblPhyAddy = new JLabel[12];
        for(int i=0; i < 12;i++){
        	  lblPhyAddy[i] = new JLabel(addy[i]);
        	  lblPhyAddy[i].setForeground(yellow);
        }
        // The father, mother and guardian blocks need 13 captions because they also show an SSN
        // field; the emergency block uses 12.
        lblFatherAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblFatherAddy[i] = new JLabel(addy[i]);
        	  lblFatherAddy[i].setForeground(yellow);
        }
        lblMotherAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblMotherAddy[i] = new JLabel(addy[i]);
        	  lblMotherAddy[i].setForeground(yellow);
        }
        JLabel [] lblEmergAddy = new JLabel[12];
        for(int i=0; i < 12;i++){
        	  lblEmergAddy[i] = new JLabel(addy[i]);
        	  lblEmergAddy[i].setForeground(yellow);
        }
        lblGuardAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblGuardAddy[i] = new JLabel(addy[i]);
        	  lblGuardAddy[i].setForeground(yellow);
        }
        
        // Permission captions in the same order as chkPermA to chkPermF and as the six stuadd flag
        // columns.
        String [] permDesc = new String[]{passport.getString("stAddressVerification.VideoLabel"),passport.getString("stAddressVerification.EvaluationLabel"),
        		passport.getString("stAddressVerification.Leave_SchoolLabel"),passport.getString("stAddressVerification.Non-Invasive_ResearchLabel"),
        		passport.getString("stAddressVerification.Permission_for_Child_to_Access_InternetLabel"),passport.getString("stAddressVerification.Parent_permission_for_Internet_AccessLabel")};
        
        
        JLabel [] lblPermDesc = new JLabel[6];
        for(int i=0; i < 6;i++){
        	  lblPermDesc[i] = new JLabel(permDesc[i]);
        	  lblPermDesc[i].setForeground(yellow);
        }
        // Last, first and middle captions, placed over the name fields at indexes 13, 14 and 15 of
        // each contact block.
        String [] name= new String[]{passport.getString("stAddressVerification.LastLabel"),passport.getString("stAddressVerification.FirstLabel"),
        		passport.getString("stAddressVerification.MiddleLabel")};
        JLabel [] lblFname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	  lblFname[i] = new JLabel(name[i]);
        	  lblFname[i].setForeground(yellow);
        }
        JLabel [] lblMname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	   lblMname[i] = new JLabel(name[i]);
        	   lblMname[i].setForeground(yellow);
        }
        JLabel [] lblEname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	   lblEname[i] = new JLabel(name[i]);
        	   lblEname[i].setForeground(yellow);
        }
        JLabel [] lblGname = new JLabel [3];
        for(int i=0; i < 3;i++){
        	   lblGname[i] = new JLabel(name[i]);
        	   lblGname[i].setForeground(yellow);
        }

        txtMailAddy = new JTextField [17];
        for (int i = 0; i  <17;i++) {
            txtMailAddy[i] = new JTextField();
            txtMailAddy[i].setBackground(yellow);
        }
        // Pressing the mouse in the birth date field runs showDate, which rewrites the typed text
        // as a month/day/year date.
        txtMailAddy[7].addMouseListener(new MouseAdapter() {
        	@Override
            public void mousePressed(MouseEvent e) {
                showDate(txtMailAddy[7]);
            }
        });
        txtPhyAddy = new JTextField [17];
        for (int i = 0; i  <17;i++) {
            txtPhyAddy[i] = new JTextField();
            txtPhyAddy[i].setBackground(yellow);
        }
        
        // Eighteen fields so that every index of the shared plan, 0 to 17, exists for the father.
        txtFatherAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtFatherAddy[i] = new JTextField();
            txtFatherAddy[i].setBackground(yellow);
        }
        // The home area code field passes focus straight on, so Tab or a click lands on the number
        // field, which then opens the contact popup. The area code can therefore only be changed
        // through that popup.
        txtFatherAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtFatherAddy[4].transferFocus();
            }
        });
        // Opens the contact popup seeded with the current home area code and number. It writes
        // back the phone the popup returns and appends the popup's permission vector to jcommPerms
        // for update_jcomm. The popup's values are read right after it is constructed.
        txtFatherAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtFatherAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtFatherAddy[4].getText(),
                        txtFatherAddy[5].getText(),passport.getString("stAddressVerification.FATHERLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtFatherAddy[4].setText(contacts.get_Phone());
                txtFatherAddy[5].setText(contacts.get_Phone1());
                Vector fatherHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(fatherHome);
                contacts.dispose();
            }
        });
       // Same hand-off for the cell area code as for the home area code.
       txtFatherAddy[8].addFocusListener(new FocusAdapter() {
    	   @Override
           public void focusGained(FocusEvent e) {
               txtFatherAddy[8].transferFocus();
           }
       });
       // Father's cell popup. Each focus adds a fresh entry, and update_jcomm applies entries in
       // order, so a later entry for the same person and phone type overwrites an earlier one.
       txtFatherAddy[9].addFocusListener(new FocusAdapter() {
    	   @Override
           public void focusGained(FocusEvent e) {
               txtFatherAddy[9].transferFocus();
               contacts = new miscContactPerms(Sidno, txtFatherAddy[8].getText(),
                       txtFatherAddy[9].getText(),passport.getString("stAddressVerification.FATHERLabel"),
                       passport.getString("stAddressVerification.CELLLabel"));
               txtFatherAddy[8].setText(contacts.get_Phone());
               txtFatherAddy[9].setText(contacts.get_Phone1());
               Vector fatherCell = contacts.get_Jcomm_perms();
               jcommPerms.addElement(fatherCell);
               contacts.dispose();
           }
       });
        // The mother's block uses the same 18-field index plan as the father's.
        txtMotherAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtMotherAddy[i] = new JTextField();
            txtMotherAddy[i].setBackground(yellow);
        }
        // The mother's home area code hands focus on to the number field, as the father's does.
        txtMotherAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[4].transferFocus();
            }
        });
        // Mother's home popup; its results go back into fields 4 and 5 and into jcommPerms, as for
        // the father.
        txtMotherAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtMotherAddy[4].getText(),
                        txtMotherAddy[5].getText(),passport.getString("stAddressVerification.MOTHERLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtMotherAddy[4].setText(contacts.get_Phone());
                txtMotherAddy[5].setText(contacts.get_Phone1());

                Vector motherHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(motherHome);
                contacts.dispose();
            }
        });
        // Same hand-off for the mother's cell area code.
        txtMotherAddy[8].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[8].transferFocus();
            }
        });
        // Mother's cell popup, labelled with the mother and cell captions so update_jcomm keys its
        // rows accordingly.
        txtMotherAddy[9].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[9].transferFocus();
                contacts = new miscContactPerms(Sidno, txtMotherAddy[8].getText(),
                        txtMotherAddy[9].getText(),passport.getString("stAddressVerification.MOTHERLabel"),
                        passport.getString("stAddressVerification.CELLLabel"));
                txtMotherAddy[8].setText(contacts.get_Phone());
                txtMotherAddy[9].setText(contacts.get_Phone1());
                Vector motherCell = contacts.get_Jcomm_perms();
                jcommPerms.addElement(motherCell);
                contacts.dispose();
            }
        });
        // The emergency block has no contact popups, so its phone fields are edited directly.
        txtEmergAddy = new JTextField[17];
        for (int i = 0; i < 17; i++) {
            txtEmergAddy[i] = new JTextField();
            txtEmergAddy[i].setBackground(yellow);
        }

        // Guardian fields follow the father's index plan. Fields 0 to 3 show the mailing or the
        // physical address, depending on physflag.
        txtGuardAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtGuardAddy[i] = new JTextField();
            txtGuardAddy[i].setBackground(yellow);
        }
        // Guardian home area code hands focus on, like the parents' area codes.
        txtGuardAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[4].transferFocus();
            }
        });
        // Guardian home popup, labelled with the guardian and home captions.
        txtGuardAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtGuardAddy[4].getText(),
                        txtGuardAddy[5].getText(),passport.getString("stAddressVerification.GUARDIANLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtGuardAddy[4].setText(contacts.get_Phone());
                txtGuardAddy[5].setText(contacts.get_Phone1());
                Vector guardHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(guardHome);
                contacts.dispose();
            }
        });
        // Same hand-off for the guardian cell area code.
        txtGuardAddy[8].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[8].transferFocus();
            }
        });
        // Guardian cell popup. Like the others, it appends one entry per focus, so revisiting the
        // field adds another entry.
        txtGuardAddy[9].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
            	    txtGuardAddy[9].transferFocus();
            	    
		            contacts = new miscContactPerms(Sidno, txtGuardAddy[8].getText(),
		                    txtGuardAddy[9].getText(),passport.getString("stAddressVerification.GUARDIANLabel"),
		                    passport.getString("stAddressVerification.CELLLabel"));
		            txtGuardAddy[8].setText(contacts.get_Phone());
		            txtGuardAddy[9].setText(contacts.get_Phone1());
		            Vector guardCell = contacts.get_Jcomm_perms();
		            jcommPerms.addElement(guardCell);
		            contacts.dispose();
		            
            }
        });
        
        // Each ButtonGroup turns its Yes and No boxes into a radio pair. With no stuadd row
        // neither box is ticked, and update_stu_perm then stores N.
        btnPerm = new ButtonGroup[6];

        // Captions for each pair: index 0 Yes, index 1 No.
        String[] perm = new String[] {passport.getString("stAddressVerification.YesLabel"),passport.getString("stAddressVerification.NoLabel")};
        btnPerm[0] = new ButtonGroup(); 
        chkPermA = new JCheckBox[2];
        for(int i = 0; i < chkPermA.length;i++) {
        	chkPermA[i] = new JCheckBox();
        	chkPermA[i].setText(perm[i]);
        	chkPermA[i].setBackground(green);
        	chkPermA[i].setForeground(yellow);
        	btnPerm[0].add(chkPermA[i]);
        }
        btnPerm[1] = new ButtonGroup();
        chkPermB = new JCheckBox[2];
        for(int i = 0; i < chkPermB.length;i++) {
        	chkPermB[i] = new JCheckBox();
        	chkPermB[i].setText(perm[i]);
        	chkPermB[i].setBackground(green);
        	chkPermB[i].setForeground(yellow);
        	btnPerm[1].add(chkPermB[i]);
        }
        btnPerm[2] = new ButtonGroup();
        chkPermC = new JCheckBox[2];
        for(int i = 0; i < chkPermC.length;i++) {
        	chkPermC[i] = new JCheckBox();
        	chkPermC[i].setText(perm[i]);
        	chkPermC[i].setBackground(green);
        	chkPermC[i].setForeground(yellow);
        	btnPerm[2].add(chkPermC[i]);
        }
        btnPerm[3] = new ButtonGroup();
        chkPermD = new JCheckBox[2];
        for(int i = 0; i < chkPermD.length;i++) {
        	chkPermD[i] = new JCheckBox();
        	chkPermD[i].setText(perm[i]);
        	chkPermD[i].setBackground(green);
        	chkPermD[i].setForeground(yellow);
        	btnPerm[3].add(chkPermD[i]);
        }
        btnPerm[4] = new ButtonGroup();
        chkPermE = new JCheckBox[2];
        for(int i = 0; i < chkPermE.length;i++) {
        	chkPermE[i] = new JCheckBox();
        	chkPermE[i].setText(perm[i]);
        	chkPermE[i].setBackground(green);
        	chkPermE[i].setForeground(yellow);
        	btnPerm[4].add(chkPermE[i]);
        }
        btnPerm[5] = new ButtonGroup();
        chkPermF = new JCheckBox[2];
        for(int i = 0; i < chkPermF.length;i++) {
        	chkPermF[i] = new JCheckBox();
        	chkPermF[i].setText(perm[i]);
        	chkPermF[i].setBackground(green);
        	chkPermF[i].setForeground(yellow);
        	btnPerm[5].add(chkPermF[i]);
        }
        // Created empty here and filled with two-character entries by initialize_state_combos
        // before any stored state is selected.
        jComboState = new JComboBox[6];
        for (int i = 0; i < 6; i++) {
           jComboState[i] = new JComboBox();
        }
        // Opens the ethnicity dialog built by createEthnicBox; the button turns pink while the
        // mouse is over it.
        cmdEthnic = new JButton(passport.getString("stAddressVerification.EthnicLabel"));
        cmdEthnic.setBackground(ltGreen);
        cmdEthnic.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e){
            	cmdEthnic_actionPerformed(e);
            }
        });
        cmdEthnic.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseExited(MouseEvent e){
        	    cmdEthnic.setBackground(ltGreen);
        	}
        	@Override
            public void mouseEntered(MouseEvent e){
        	    cmdEthnic.setBackground(pink);
        	}
        });

        // Each Rectangle below is x, y, width and height in grid cells. Mailing is on the left and
        // physical on the right at the top; father and mother fill rows 7 to 15; emergency and
        // guardian fill rows 16 to 24; the permissions come below.
        mainPanel.setLayout(new GraphPaperLayout(new Dimension(14,28)));
        mainPanel.add(lblMail, new Rectangle(1, 0, 4, 1));
        mainPanel.add(lblPhy, new Rectangle(8, 0, 4, 1));
        mainPanel.add(lblMailAdd1, new Rectangle(0, 1, 2, 1));
        mainPanel.add(txtMailAddy[0], new Rectangle(2, 1, 4, 1));
        mainPanel.add(lblMailAdd2, new Rectangle(0, 2, 4, 1));
        mainPanel.add(txtMailAddy[1], new Rectangle(2, 2, 4, 1));
        mainPanel.add(lblMailCity, new Rectangle(0,3,2,1));
        mainPanel.add(txtMailAddy[2], new Rectangle(2,3, 3, 1));
        mainPanel.add(lblMailState, new Rectangle(5,3,1,1));
        mainPanel.add( jComboState[0], new Rectangle (6,3,1,1));
        mainPanel.add(lblMailZip, new Rectangle(0,4,2,1));
        mainPanel.add(txtMailAddy[3], new Rectangle(2,4,3,1));
        // The home phone row shows area code and number side by side, then the student SSN, which
        // update_stu_data requires to have exactly 9 characters.
        mainPanel.add(lblPhone, new Rectangle(0,5,1,1));
        mainPanel.add(lblPhHome, new Rectangle(1,5,1,1));
        mainPanel.add(txtMailAddy[4], new Rectangle(2,5,1,1));
        mainPanel.add(txtMailAddy[5], new Rectangle(3,5,1,1));
        mainPanel.add(lblssn, new Rectangle(4,5,1,1));
        mainPanel.add(txtMailAddy[6], new Rectangle(5,5, 2, 1));
        mainPanel.add(lblbdate, new Rectangle(0,6,2,1));
        mainPanel.add(txtMailAddy[7], new Rectangle(2,6,2,1));
        // The ethnicity button, gender boxes and the school and district pickers share row 6.
        mainPanel.add(cmdEthnic, new Rectangle(4,6,2,1));
        mainPanel.add(lblGender, new Rectangle(6,6,1,1));
        mainPanel.add(chkMale, new Rectangle(7,6,1,1));
        mainPanel.add(chkFemale, new Rectangle(8,6,1,1));
        mainPanel.add(newschL,new Rectangle(10,6,1,1));
        mainPanel.add(schoolB,new Rectangle(11,6,1,1));
        mainPanel.add(newdisL,new Rectangle(12,6,1,1));
        mainPanel.add(districtB,new Rectangle(13,6,1,1));
        // Physical address block; its state list is jComboState[5].
        mainPanel.add(lblPhyAddy[0], new Rectangle(7, 1, 2, 1));
        mainPanel.add(txtPhyAddy[0], new Rectangle(9, 1, 4, 1));
        mainPanel.add(lblPhyAddy[1], new Rectangle(7, 2, 4, 1));
        mainPanel.add(txtPhyAddy[1], new Rectangle(9, 2, 4, 1));
        mainPanel.add(lblPhyAddy[2], new Rectangle(7, 3,2,1));
        mainPanel.add(txtPhyAddy[2], new Rectangle(9,3,3,1));
        mainPanel.add(lblPhyAddy[3], new Rectangle(12,3,1,1));
        mainPanel.add( jComboState[5], new Rectangle (13,3,1,1));
        mainPanel.add(lblPhyAddy[4],new Rectangle(7,4,2,1));
        mainPanel.add(txtPhyAddy[3], new Rectangle(9,4,3,1));

        // Name captions for the father (left) and mother (right) sit in row 7, above the name
        // fields at indexes 13 to 15 in row 8.
        mainPanel.add(lblFname[0], new Rectangle(1, 7, 2, 1));
        mainPanel.add(lblFname[1], new Rectangle(3, 7, 2, 1));
        mainPanel.add(lblFname[2], new Rectangle(5, 7, 2, 1));
        mainPanel.add(lblMname[0], new Rectangle(8, 7, 2, 1));
        mainPanel.add(lblMname[1], new Rectangle(10, 7, 2, 1));
        mainPanel.add(lblMname[2], new Rectangle(12, 7, 2, 1));
        mainPanel.add(lblFather, new Rectangle(0,8,1,1));
        // Father name fields in row 8: last at 13, first at 14, middle at 15.
        mainPanel.add(txtFatherAddy[13], new Rectangle(1, 8, 2, 1));
        mainPanel.add(txtFatherAddy[14], new Rectangle(3, 8, 2, 1));
        mainPanel.add(txtFatherAddy[15], new Rectangle(5, 8, 2, 1));
        mainPanel.add(lblFatherAddy[0], new Rectangle(0, 9, 2, 1));
        mainPanel.add(txtFatherAddy[0], new Rectangle(2, 9, 4, 1));
        mainPanel.add(lblFatherAddy[1], new Rectangle(0, 10, 4, 1));
        mainPanel.add(txtFatherAddy[1], new Rectangle(2, 10, 4, 1));
        mainPanel.add(lblFatherAddy[2], new Rectangle(0,11,2,1));
        mainPanel.add(txtFatherAddy[2], new Rectangle(2,11, 3, 1));
        mainPanel.add(lblFatherAddy[3], new Rectangle(5,11,1,1));
        mainPanel.add( jComboState[1], new Rectangle (6,11,1,1));
        mainPanel.add(lblFatherAddy[4],new Rectangle(0,12,2,1));
        mainPanel.add(txtFatherAddy[3],new Rectangle(2,12,2,1));
        // SSN caption and field 17 sit beside the zip in row 12.
        mainPanel.add(lblFatherAddy[12],new Rectangle(4,12,1,1));
        mainPanel.add(txtFatherAddy[17],new Rectangle(5,12,2,1));
        mainPanel.add(lblFatherAddy[5],new Rectangle(0,13,1,1));
        mainPanel.add(lblFatherAddy[6],new Rectangle(1,13,1,1));
        // Home area code and number sit side by side; tabbing into this pair opens the contact
        // popup.
        mainPanel.add(txtFatherAddy[4],new Rectangle(2,13,1,1));
        mainPanel.add(txtFatherAddy[5], new Rectangle(3,13,1,1));
        mainPanel.add(lblFatherAddy[7], new Rectangle(4,13,1,1));
        mainPanel.add(txtFatherAddy[6], new Rectangle(5,13,1,1));
        mainPanel.add(txtFatherAddy[7], new Rectangle(6,13,1,1));
        mainPanel.add(lblFatherAddy[8], new Rectangle(1,14,1,1));
        mainPanel.add(txtFatherAddy[8], new Rectangle(2,14,1,1));
        mainPanel.add(txtFatherAddy[9],new Rectangle(3,14,1,1));
        mainPanel.add(lblFatherAddy[9],new Rectangle(4,14,1,1));
        mainPanel.add(txtFatherAddy[10],new Rectangle(5,14,1,1));
        mainPanel.add(txtFatherAddy[11],new Rectangle(6,14,1,1));
        mainPanel.add(lblFatherAddy[10],new Rectangle(0,15,1,1));
        // Employer at index 12 and email at index 16 share row 15.
        mainPanel.add(txtFatherAddy[12],new Rectangle(1,15,3,1));
        mainPanel.add(lblFatherAddy[11],new Rectangle(4,15,1,1));
        mainPanel.add(txtFatherAddy[16],new Rectangle(5,15,2,1));
        mainPanel.add(lblMother, new Rectangle(7, 8, 1, 1));
        mainPanel.add(txtMotherAddy[13], new Rectangle(8, 8, 2, 1));
        mainPanel.add(txtMotherAddy[14], new Rectangle(10, 8, 2, 1));
        mainPanel.add(txtMotherAddy[15], new Rectangle(12, 8, 2, 1));

        mainPanel.add(lblMotherAddy[0], new Rectangle(7, 9, 2, 1));
        mainPanel.add(txtMotherAddy[0], new Rectangle(9, 9, 4, 1));
        mainPanel.add(lblMotherAddy[1], new Rectangle(7, 10, 2, 1));
        mainPanel.add(txtMotherAddy[1], new Rectangle(9, 10, 4, 1));
        mainPanel.add(lblMotherAddy[2],new Rectangle(7,11,2,1));
        mainPanel.add(txtMotherAddy[2],new Rectangle(9,11,3,1));
        mainPanel.add(lblMotherAddy[3],new Rectangle(12,11,1,1));
        mainPanel.add( jComboState[2], new Rectangle (13,11,1,1));
        mainPanel.add(lblMotherAddy[4],new Rectangle(7,12,2,1));
        mainPanel.add(txtMotherAddy[3],new Rectangle(9,12,2,1));
        mainPanel.add(lblMotherAddy[12],new Rectangle(11,12,1,1));
        mainPanel.add(txtMotherAddy[17],new Rectangle(12,12,2,1));
        mainPanel.add(lblMotherAddy[5],new Rectangle(7,13,1,1));
        mainPanel.add(lblMotherAddy[6],new Rectangle(8,13,1,1));
        mainPanel.add(txtMotherAddy[4],new Rectangle(9,13,1,1));
        mainPanel.add(txtMotherAddy[5], new Rectangle(10,13,1,1));
        mainPanel.add(lblMotherAddy[7],new Rectangle(11,13,1,1));
        mainPanel.add(txtMotherAddy[6],new Rectangle(12,13,1,1));
        mainPanel.add(txtMotherAddy[7],new Rectangle(13,13,1,1));
        mainPanel.add(lblMotherAddy[8],new Rectangle(8,14,1,1));
        mainPanel.add(txtMotherAddy[8],new Rectangle(9,14,1,1));
        mainPanel.add(txtMotherAddy[9],new Rectangle(10,14,1,1));
        mainPanel.add(lblMotherAddy[9],new Rectangle(11,14,1,1));
        mainPanel.add(txtMotherAddy[10],new Rectangle(12,14,1,1));
        mainPanel.add(txtMotherAddy[11],new Rectangle(13,14,1,1));
        mainPanel.add(lblMotherAddy[10],new Rectangle(7,15,1,1));
        mainPanel.add(txtMotherAddy[12],new Rectangle(8,15,3,1));
        mainPanel.add(lblMotherAddy[11],new Rectangle(11,15,1,1));
        mainPanel.add(txtMotherAddy[16],new Rectangle(12,15,2,1));

        // Name captions for the emergency (left) and guardian (right) blocks, above their name
        // fields in row 17.
        mainPanel.add(lblEname[0], new Rectangle(1, 16, 2, 1));
        mainPanel.add(lblEname[1], new Rectangle(3, 16, 2, 1));
        mainPanel.add(lblEname[2], new Rectangle(5, 16, 2, 1));
        mainPanel.add(lblGname[0], new Rectangle(8, 16, 2, 1));
        mainPanel.add(lblGname[1], new Rectangle(10, 16, 2, 1));
        mainPanel.add(lblGname[2], new Rectangle(12, 16, 2, 1));
        mainPanel.add(lblEmergency, new Rectangle(0,17,1,1));
        // Emergency name fields in row 17 use indexes 13 to 15, like the other blocks.
        mainPanel.add(txtEmergAddy[13], new Rectangle(1, 17, 2, 1));
        mainPanel.add(txtEmergAddy[14], new Rectangle(3, 17, 2, 1));
        mainPanel.add(txtEmergAddy[15], new Rectangle(5, 17, 2, 1));

        mainPanel.add(lblEmergAddy[0], new Rectangle(0, 18, 2, 1));
        mainPanel.add(txtEmergAddy[0], new Rectangle(2, 18, 4, 1));
        mainPanel.add(lblEmergAddy[1], new Rectangle(0, 19, 4, 1));
        mainPanel.add(txtEmergAddy[1], new Rectangle(2, 19, 4, 1));
        mainPanel.add(lblEmergAddy[2],new Rectangle(0,20,2,1));
        mainPanel.add(txtEmergAddy[2],new Rectangle(2,20,3,1));
        mainPanel.add(lblEmergAddy[3],new Rectangle(5,20,1,1));
        mainPanel.add( jComboState[3], new Rectangle (6,20,1,1));
        mainPanel.add(lblEmergAddy[4],new Rectangle(0,21,2,1));
        mainPanel.add(txtEmergAddy[3],new Rectangle(2,21,3,1));
        mainPanel.add(lblEmergAddy[5],new Rectangle(0,22,1,1));
        mainPanel.add(lblEmergAddy[6],new Rectangle(1,22,1,1));
        mainPanel.add(txtEmergAddy[4],new Rectangle(2,22,1,1));
        mainPanel.add(txtEmergAddy[5], new Rectangle(3,22,1,1));
        mainPanel.add(lblEmergAddy[7], new Rectangle(4,22,1,1));
        mainPanel.add(txtEmergAddy[6], new Rectangle(5,22,1,1));
        mainPanel.add(txtEmergAddy[7], new Rectangle(6,22,1,1));
        mainPanel.add(lblEmergAddy[8], new Rectangle(1,23,1,1));
        mainPanel.add(txtEmergAddy[8], new Rectangle(2,23,1,1));
        mainPanel.add(txtEmergAddy[9],new Rectangle(3,23,1,1));
        mainPanel.add(lblEmergAddy[9],new Rectangle(4,23,1,1));
        mainPanel.add(txtEmergAddy[10],new Rectangle(5,23,1,1));
        mainPanel.add(txtEmergAddy[11],new Rectangle(6,23,1,1));
        mainPanel.add(lblEmergAddy[10],new Rectangle(0,24,1,1));
        mainPanel.add(txtEmergAddy[12],new Rectangle(1,24,3,1));
        mainPanel.add(lblGuard, new Rectangle(7,17,1,1));
        mainPanel.add(txtGuardAddy[13], new Rectangle(8, 17, 2, 1));
        mainPanel.add(txtGuardAddy[14], new Rectangle(10, 17 , 2, 1));
        mainPanel.add(txtGuardAddy[15], new Rectangle(12, 17, 2, 1));

        mainPanel.add(lblGuardAddy[0], new Rectangle(7, 18, 2, 1));
        mainPanel.add(txtGuardAddy[0], new Rectangle(9, 18, 4, 1));
        mainPanel.add(lblGuardAddy[1], new Rectangle(7, 19, 2, 1));
        mainPanel.add(txtGuardAddy[1], new Rectangle(9, 19, 4, 1));
        mainPanel.add(lblGuardAddy[2],new Rectangle(7,20,2,1));
        mainPanel.add(txtGuardAddy[2],new Rectangle(9,20,3,1));
        mainPanel.add(lblGuardAddy[3],new Rectangle(12,20,1,1));
        // Guardian state list jComboState[4] serves both guardian address sets.
        mainPanel.add( jComboState[4], new Rectangle (13,20,1,1));
        mainPanel.add(lblGuardAddy[4],new Rectangle(7,21,2,1));
        mainPanel.add(txtGuardAddy[3],new Rectangle(9,21,2,1));
        mainPanel.add(lblGuardAddy[12],new Rectangle(11,21,1,1));
        mainPanel.add(txtGuardAddy[17],new Rectangle(12,21,2,1));
        mainPanel.add(lblGuardAddy[5],new Rectangle(7,22,1,1));
        mainPanel.add(lblGuardAddy[6],new Rectangle(8,22,1,1));
        mainPanel.add(txtGuardAddy[4],new Rectangle(9,22,1,1));
        mainPanel.add(txtGuardAddy[5], new Rectangle(10,22,1,1));
        mainPanel.add(lblGuardAddy[7],new Rectangle(11,22,1,1));
        mainPanel.add(txtGuardAddy[6],new Rectangle(12,22,1,1));
        mainPanel.add(txtGuardAddy[7],new Rectangle(13,22,1,1));
        mainPanel.add(lblGuardAddy[8],new Rectangle(8,23,1,1));
        mainPanel.add(txtGuardAddy[8],new Rectangle(9,23,1,1));
        mainPanel.add(txtGuardAddy[9], new Rectangle(10,23,1,1));
        mainPanel.add(lblGuardAddy[9],new Rectangle(11,23,1,1));
        mainPanel.add(txtGuardAddy[10],new Rectangle(12,23,1,1));
        mainPanel.add(txtGuardAddy[11],new Rectangle(13,23,1,1));
        mainPanel.add(lblGuardAddy[10],new Rectangle(7,24,1,1));
        mainPanel.add(txtGuardAddy[12],new Rectangle(8,24,3,1));
        mainPanel.add(lblGuardAddy[11],new Rectangle(11,24,1,1));
        mainPanel.add(txtGuardAddy[12],new Rectangle(8,24,3,1));
        mainPanel.add(txtGuardAddy[16],new Rectangle(12,24,2,1));

        // Permission rows: A to C on the left, D to F on the right, each with a Yes box, a No box
        // and its caption.
        mainPanel.add(lblPerm, new Rectangle(0,25,2,1));
        mainPanel.add(chkPermA[0], new Rectangle(0,26,1,1));
        mainPanel.add(chkPermA[1], new Rectangle(1,26,1,1));
        mainPanel.add(lblPermDesc[0], new Rectangle(2,26,4,1));
        mainPanel.add(chkPermB[0], new Rectangle(0,27,1,1));
        mainPanel.add(chkPermB[1], new Rectangle(1,27,1,1));
        mainPanel.add(lblPermDesc[1], new Rectangle(2,27,4,1));

        mainPanel.add(chkPermC[0], new Rectangle(0,28,1,1));
        mainPanel.add(chkPermC[1], new Rectangle(1,28,1,1));
        mainPanel.add(lblPermDesc[2],new Rectangle(2,28,4,1));

        mainPanel.add(chkPermD[0], new Rectangle(7,26,1,1));
        mainPanel.add(chkPermD[1], new Rectangle(8,26,1,1));
        mainPanel.add(lblPermDesc[3], new Rectangle(9,26,4,1));
        mainPanel.add(chkPermE[0], new Rectangle(7,27,1,1));
        mainPanel.add(chkPermE[1], new Rectangle(8,27,1,1));
        mainPanel.add(lblPermDesc[4], new Rectangle(9,27,6,1));
        mainPanel.add(chkPermF[0], new Rectangle(7,28,1,1));
        mainPanel.add(chkPermF[1], new Rectangle(8,28,1,1));
        mainPanel.add(lblPermDesc[5],new Rectangle(9,28,6,1));

        // Bottom button row in a 1 by 4 grid: guardian address switch, print, save, cancel.
        mainButtonPanel = new JPanel();
        mainButtonPanel.setBackground(green);
        mainButtonPanel.setLayout(new GridLayout(1,4));
        // Starts with the physical caption because the guardian block opens on the mailing
        // address.
        cmdPhys = new JButton(passport.getString("stAddressVerification.Switch_Guard_PhysicalButton"));
        cmdPhys.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdPhys_actionPerformed(e);
        	}
        });
        cmdPrint = new JButton(passport.getString("stAddressVerification.Print_Short_FormButton"));
        cmdPrint.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdPrint_actionPerformed(e);
        	}
        });
        cmdSave = new JButton(passport.getString("stAddressVerification.SaveButton"));
        cmdSave.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdSave_actionPerformed(e);
        	}
        });
        cmdCancel = new JButton(passport.getString("stAddressVerification.CancelButton"));
        cmdCancel.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdCancel_actionPerformed(e);
        	}
        });

        mainButtonPanel.add(cmdPhys);
        mainButtonPanel.add(cmdPrint);
        mainButtonPanel.add(cmdSave);
        mainButtonPanel.add(cmdCancel);
        // Grid in the center, buttons along the bottom of the content pane.
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(mainButtonPanel, BorderLayout.SOUTH);

        // Loads the ethnic code list for Year; createEthnicBox and getEthnicValueFromCode both
        // read it.
        GetEthnic ethnicYearConverter = new GetEthnic();
        ethnicCodeIndex = ethnicYearConverter.getEthnic(null,Year);
        createEthnicBox(Year);
        
        // Default the as-of date to today when it hasn't been set
        if (AsOfDate.equals(""))
        	AsOfDate = dateCur;
        // State lists must be filled before get_stu_data selects the stored states, or those
        // selections would find no item to select.
        initialize_state_combos();
        // Fills all fields, the ethnicity and gender boxes and the school and district pickers
        // from stu0001; get_stu_perm then ticks the permission pairs from stuadd.
        get_stu_data();
        get_stu_perm();
        // The final title uses School and StuName as set by get_stu_data.
        setTitle(passport.getString("stAddressVerification.title")+"   "+School+" "+StuName+" "+Sidno+"     "+dateCur+
        		passport.getString("stAddressVerification.VersionTitle")+ get_version());
        // Modality must be set before setVisible. When modal, setVisible blocks the caller until
        // the dialog is disposed.
        setModal(makeMeModal);
        setVisible(true);
    }// End of jbInit

    /**
     * Builds the modal ethnicity dialog. Years under the new codes open with only the Hispanic
     * question, at one offset; other years open directly on the primary list, at another offset.
     * The secondary panel is added later, when a primary code is chosen or loaded.
     */
    private void createEthnicBox(String year) {
        dlgEthnic = new JDialog(this, passport.getString("stAddressVerification.Ethnic_SelectionsTitle"), true);
        dlgEthnic.setBackground(green);
        // Both lists are built for every year, start hidden, and are added to the dialog only when
        // needed.
        initEthnicPanelPrimary(Year);
        initEthnicPanelSecondary(Year);
        if (useNewEthnicCodes(year)) {
            // Offsets are taken from this dialog's position, which jbInit has already centered.
            dlgEthnic.setLocation(getX() + 317, getY() + 24);
            initEthnicPanelHispanic();
            displayEthnicPanelHispanic();
        } else {
            dlgEthnic.setLocation(getX(), getY() + 143);
            displayEthnicPanelPrimary(Year);
        }
    }

    /**
     * Builds the Yes/No question as a two-box radio group. Yes clears both lists and shows the
     * secondary list alone, since updateEthnicData writes the Hispanic code itself. No clears both
     * lists and shows the primary list. loadEthnicBox looks for boxes named Yes and No.
     */
    private void initEthnicPanelHispanic() {
        hispYesChecked = false;
        hispNoChecked = false;
        ethnicCheckboxesHispanic = new Vector();
        ButtonGroup hispanicCheckboxGroupP = new ButtonGroup();

        // Visible text and name are both Yes; loadEthnicBox matches on the name.
        final JCheckBox chkboxHispYes = new JCheckBox("Yes");
        chkboxHispYes.setName("Yes");
        chkboxHispYes.setForeground(yellow);
        chkboxHispYes.setBackground(green);
        chkboxHispYes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The flag stops a repeat click on an answer already chosen from wiping the
                // current picks.
                if (!hispYesChecked ) {
                    resetEthnicPanelPrimary();
                    resetEthnicPanelSecondary();
                    displayEthnicPanelSecondary(Year);
                    hispYesChecked = true;
                    hispNoChecked = false;
                }
            }
        });

        final JCheckBox chkboxHispNo = new JCheckBox("No");
        chkboxHispNo.setName("No");
        chkboxHispNo.setForeground(yellow);
        chkboxHispNo.setBackground(green);
        chkboxHispNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!hispNoChecked  ) {
                    resetEthnicPanelPrimary();
                    resetEthnicPanelSecondary();
                    displayEthnicPanelPrimary(Year);
                    hispNoChecked = true;
                    hispYesChecked = false;
                }
            }
        });

        ethnicCheckboxesHispanic.add(chkboxHispYes);
        hispanicCheckboxGroupP.add(chkboxHispYes);
        ethnicCheckboxesHispanic.add(chkboxHispNo);
        hispanicCheckboxGroupP.add(chkboxHispNo);

        pnlEthnicHisp = new JPanel();
        pnlEthnicHisp.setBackground(green);
        pnlEthnicHisp.setLayout(new GridLayout(1,2));

        // The question title is fixed English text, unlike the passport captions used elsewhere.
        TitledBorder borderHispanic = new TitledBorder("Are you Hispanic?");
        borderHispanic.setTitleColor(yellow);
        pnlEthnicHisp.setBorder(borderHispanic);
        for (int i = 0; i < ethnicCheckboxesHispanic.size(); i++)
            pnlEthnicHisp.add(((JCheckBox) ethnicCheckboxesHispanic.elementAt(i)));
        // Starts hidden; displayEthnicPanelHispanic adds and shows it.
        pnlEthnicHisp.setVisible(false);

    }

    /**
     * One radio box per code, named after the code's first character, so an entry starting with 5
     * gives a box named 5. In new-code years the box for code 2 is dropped, because the Hispanic
     * question supplies that code.
     */
    private void initEthnicPanelPrimary(String year) {
        ethnicCheckboxesPrimary = new Vector();
        ethnicCheckboxGroupP = new ButtonGroup();

        for (int i = 0; i < ethnicCodeIndex.size(); i++) {
            final JCheckBox chkboxP = new JCheckBox(ethnicCodeIndex.elementAt(i).toString());
            // The box name is the code; the visible text is the full entry.
            chkboxP.setName(Character.toString(ethnicCodeIndex.elementAt(i).toString().charAt(0)));
            chkboxP.setForeground(yellow);
            chkboxP.setBackground(green);
            chkboxP.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   // Choosing a primary code reveals the secondary list if it is hidden, and
                   // disables the same code there.
                   if (pnlEthnicS.isVisible() != true)
                   {
                       displayEthnicPanelSecondary(Year);
                   }
                   disallowEthnicSecondary(chkboxP.getName().toString());
               }
            });
            ethnicCheckboxesPrimary.add(chkboxP);
            ethnicCheckboxGroupP.add(chkboxP);
            // The box is created and grouped first, then taken out of both the list and the group,
            // so it never reaches the panel.
            if(chkboxP.getName().equals("2") && useNewEthnicCodes(year)) {
                ethnicCheckboxesPrimary.remove(chkboxP);
                ethnicCheckboxGroupP.remove(chkboxP);
            }
        }

        pnlEthnic = new JPanel();
        pnlEthnic.setBackground(green);
        // One grid row per box left after the code-2 removal.
        pnlEthnic.setLayout(new GridLayout(ethnicCheckboxesPrimary.size(),1));

        TitledBorder borderPrimary = new TitledBorder("Primary");
        borderPrimary.setTitleColor(yellow);
        pnlEthnic.setBorder(borderPrimary);
        for (int i = 0; i < ethnicCheckboxesPrimary.size(); i++)
            pnlEthnic.add(((JCheckBox) ethnicCheckboxesPrimary.elementAt(i)));
        pnlEthnic.setVisible(false);
    }

    /**
     * Secondary boxes have no ButtonGroup, so any number of them may be ticked; updateEthnicData
     * joins their names in list order.
     */
    private void initEthnicPanelSecondary(String year) {
        ethnicCheckboxesSecondary = new Vector();

        for (int i = 0; i < ethnicCodeIndex.size(); i++) {
            final JCheckBox chkboxS = new JCheckBox(ethnicCodeIndex.elementAt(i).toString());
            chkboxS.setName(Character.toString(ethnicCodeIndex.elementAt(i).toString().charAt(0)));
            chkboxS.setForeground(yellow);
            chkboxS.setBackground(green);
            ethnicCheckboxesSecondary.add(chkboxS);
            if(chkboxS.getName().equals("2") && useNewEthnicCodes(year)) {
                ethnicCheckboxesSecondary.remove(chkboxS);
            }
        }

        // Same single-column grid as the primary panel, sized to the boxes left after the code-2
        // removal.
        pnlEthnicS = new JPanel();
        pnlEthnicS.setBackground(green);
        pnlEthnicS.setLayout(new GridLayout(ethnicCheckboxesSecondary.size(),1));

        TitledBorder borderSecondary = new TitledBorder("Secondary");
        borderSecondary.setTitleColor(yellow);
        pnlEthnicS.setBorder(borderSecondary);
        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++)
            pnlEthnicS.add(((JCheckBox) ethnicCheckboxesSecondary.elementAt(i)));
        // Hidden until displayEthnicPanelSecondary adds it to the dialog.
        pnlEthnicS.setVisible(false);
    }

    /**
     * Shows only the Hispanic question, in a 275 by 150 window.
     */
    private void displayEthnicPanelHispanic() {
        dlgEthnic.setLayout(new GridLayout(1,1));
        dlgEthnic.getContentPane().add(pnlEthnicHisp);
        pnlEthnicHisp.setVisible(true);
        dlgEthnic.setSize(275, 150);
        dlgEthnic.repaint();
    }

    /**
     * New-code years stack the Hispanic question and the primary list at 300 pixels tall; other
     * years show the primary list alone at 150. Adding a panel that is already in the dialog moves
     * it rather than duplicating it.
     */
    private void displayEthnicPanelPrimary(String year)
    {
        if (useNewEthnicCodes(year)) {
            dlgEthnic.setLayout(new GridLayout(2,1));
            dlgEthnic.setSize(275, 300);
        } else {
            dlgEthnic.setLayout(new GridLayout(1,1));
            dlgEthnic.setSize(275, 150);
        }
        dlgEthnic.getContentPane().add(pnlEthnic);
        pnlEthnic.setVisible(true);
        dlgEthnic.repaint();
    }

    /**
     * Sizes the dialog for what will show. Under the new codes it stacks three panels (question,
     * primary, secondary) at 450 high when the primary list is visible, and otherwise question and
     * secondary at 300. Other years place primary and secondary side by side, 550 wide.
     */
    private void displayEthnicPanelSecondary(String year)
    {
        if (useNewEthnicCodes(year)) {
            if (pnlEthnic.isVisible()) {
                dlgEthnic.setLayout(new GridLayout(3,1));
                dlgEthnic.setSize(275, 450);
            } else {
                dlgEthnic.setLayout(new GridLayout(2,1));
                dlgEthnic.setSize(275, 300);
            }
        } else {
            dlgEthnic.setLayout(new GridLayout(1,2));
            dlgEthnic.setSize(550, 150);
        }
        dlgEthnic.getContentPane().add(pnlEthnicS);
        pnlEthnicS.setVisible(true);
        dlgEthnic.repaint();

    }

    /**
     * Hides and removes the primary list and clears its radio selection, so no stale code is
     * saved.
     */
    private void resetEthnicPanelPrimary() {
        pnlEthnic.setVisible(false);
        dlgEthnic.remove(pnlEthnic);
        ethnicCheckboxGroupP.clearSelection();
    }

    /**
     * Hides and removes the secondary list, and unticks and re-enables every box, so a code
     * disabled by an earlier primary pick is usable again.
     */
    private void resetEthnicPanelSecondary() {
        pnlEthnicS.setVisible(false);
        dlgEthnic.remove(pnlEthnicS);
        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++) {
            JCheckBox tempChkBox = ((JCheckBox) ethnicCheckboxesSecondary.elementAt(i));
            tempChkBox.setEnabled(true);
            tempChkBox.setSelected(false);
        }
    }

    // Truncates to the given length and replaces single quotes with backticks
    private String format_to_max_length(String value, int length)
    {
        // Null, the text null and empty all give an empty string. Otherwise the value is cut first
        // and the quotes replaced after, so the result never exceeds length: AB'CD with length 4
        // gives AB`C.
        if(value == null || value.equals("null"))
        {
            value = "";
        }
        else if(value.length() == 0)
        {
            value = "";
        }
        else
        {
            if(value.length() > length)
                value = value.substring(0,length);
            // The replacement is the backtick character, so any value passed through here carries
            // no single quote into the SQL text.
            value = value.replace('\'', '\u0060');
        }
        return value;
    }

     /**
      * dlgEthnic is modal, so this call returns only when the user closes it. The picks are read
      * later, at save or print time, from the check boxes themselves.
      */
     private void cmdEthnic_actionPerformed(ActionEvent e) {
         dlgEthnic.setVisible(true);
     }

   /**
    * Swaps the guardian fields between the mailing and physical addresses. The text on screen is
    * first saved into the cache for the side being left; then updateScreen changes the captions
    * and reloadData loads the other side. Both caches live only in memory, and update_stu_data
    * writes only the side shown at save time.
    */
   private void cmdPhys_actionPerformed(ActionEvent e)
   {
       if(physflag == false)
       {
           // Leaving the mailing view: the screen text, including any edits, becomes the mailing
           // cache.
           gaddy1 = txtGuardAddy[0].getText();
           gaddy2 = txtGuardAddy[1].getText();
           gaddyCity = txtGuardAddy[2].getText();
           gaddyState = String.valueOf(jComboState[4].getSelectedItem());
           gaddyZip = txtGuardAddy[3].getText();
           cmdPhys.setText(passport.getString("stAddressVerification.Switch_Guard_MailingButton"));
           physflag = true;
       }
       else
       {
           if(physflag == true)
           {
               // Leaving the physical view: the screen text becomes the physical cache.
               gpaddy1 = txtGuardAddy[0].getText();
               gpaddy2 = txtGuardAddy[1].getText();
               gpaddyCity = txtGuardAddy[2].getText();
               gpaddyState = String.valueOf(jComboState[4].getSelectedItem());
               gpaddyZip = txtGuardAddy[3].getText();
               cmdPhys.setText(passport.getString("stAddressVerification.Switch_Guard_PhysicalButton"));
               physflag = false;
           }
       }
       // Captions change first, then the fields receive the other cached set.
       updateScreen();
       reloadData();
   }

  /**
   * Runs all three writes first, whatever update_stu_data returns, so the report's fresh read
   * shows the edits. It then builds a one-row table whose column names match the report fields,
   * fills the report and opens it in a viewer.
   */
  private void cmdPrint_actionPerformed(ActionEvent e)
  {
      update_stu_data();
      update_stu_perm();
      update_jcomm();
      // Headers and data are built as parallel lists; their positions must line up.
      Vector newHeaders = create_headers_for_jasper();
      Vector tableData = create_data_for_jasper();

      // Both show flags are always passed as the string true.
      String printPerms = "true";
      String printJcomm = "true";

      // The JTable only wraps the vectors as a table model; JRTableModelDataSource then feeds that
      // model to the report, matching fields by column name.
      JTable jasperTable = new JTable(tableData, newHeaders);
      try
      {
        String stStuInfoShortForm = "";
        // New-code years use a separate report file, chosen with the same year test as the
        // ethnicity dialog.
        if(useNewEthnicCodes(Year)) {
            stStuInfoShortForm = "/jasper/stStuInfoShortForm2010.jasper";
        }
        else {
            stStuInfoShortForm = "/jasper/stStuInfoShortForm.jasper";
        }
        // The report is looked up as a classpath resource through ResourceManager's class; the
        // leading slash makes the path absolute from the root.
        InputStream reportFile = rm.getClass().getResourceAsStream(stStuInfoShortForm);
        Map parameters = new HashMap();
        // The report receives fixed values: a heading text under the key District and the two show
        // flags.
        parameters.put("District", "STUDENT ENROLLMENT FORM");
        parameters.put("showPerms", printPerms);
        parameters.put("showJcomm", printJcomm);
          
        JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters,
          new JRTableModelDataSource(jasperTable.getModel()));
        UIJasperViewer.viewReport(jasperPrint, false);
      }
      catch (JRException ef) {
        // Only report errors are caught here; failures in the writes above are handled inside each
        // write method.
        ef.printStackTrace();
      }
  }

    /**
     * Saving writes all three updates in order and then closes, unless the student SSN is
     * rejected: then nothing more is written and the dialog stays open. Cancel closes without
     * writing anything.
     */
    private void cmdSave_actionPerformed(ActionEvent e)
    {
        if (!update_stu_data())
            return;
	    // Permissions follow the student update, then the contact permissions. The window closes
	    // only after all three have been attempted.
	    update_stu_perm();
	    update_jcomm();
	    dispose();
    }

    private void cmdCancel_actionPerformed(ActionEvent e)
    {
        // Nothing is written, so popup results gathered in jcommPerms are discarded with the
        // dialog.
        dispose();
    }

   /**
    * Re-captions the guardian block: physical captions while physflag is true, mailing captions
    * otherwise. Only indexes 0 to 11 change; the SSN caption at index 12 keeps its text.
    */
   private void updateScreen()
   {
       String[] addy;
       // The same 12 mailing captions as jbInit's list, without the SSN caption.
       addy = new String[] {passport.getString("stAddressVerification.Address1Label"),
                            passport.getString("stAddressVerification.Address2Label"),
                            passport.getString("stAddressVerification.CityLabel"),
                            passport.getString("stAddressVerification.StateLabel"),
                            passport.getString("stAddressVerification.ZipLabel"), 
                            passport.getString("stAddressVerification.PhoneLabel"),
			    passport.getString("stAddressVerification.HomeLabel"),
                            passport.getString("stAddressVerification.WorkLabel"),
                            passport.getString("stAddressVerification.CellLabel"),
                            passport.getString("stAddressVerification.BeeperLabel"),
			    passport.getString("stAddressVerification.EmpLabel"),
                            passport.getString("stAddressVerification.EmailLabel")};

       String[] paddy;
       // Physical-address captions fill the first five slots; the phone and other captions are
       // shared with the mailing list.
       paddy = new String[] {passport.getString("stAddressVerification.P_Address1Label"),
		    	    passport.getString("stAddressVerification.P_Address_2Label"),
		    	    passport.getString("stAddressVerification.P_CityLabel"),
		    	    passport.getString("stAddressVerification.P_StateLabel"),
		    	    passport.getString("stAddressVerification.P_ZipLabel"),
                            passport.getString("stAddressVerification.PhoneLabel"),
		    	    passport.getString("stAddressVerification.HomeLabel"),
                            passport.getString("stAddressVerification.WorkLabel"),
                            passport.getString("stAddressVerification.CellLabel"),
                            passport.getString("stAddressVerification.BeeperLabel"),
			    passport.getString("stAddressVerification.EmpLabel"),
                            passport.getString("stAddressVerification.EmailLabel")};

       if(physflag == true)
       {
           for (int i =0; i <12; i++)
               lblGuardAddy[i].setText(paddy[i]);
       }
       else
       {
           for (int i =0; i <12; i++)
               lblGuardAddy[i].setText(addy[i]);
       }
   }

   /**
    * Loads the cached set matching physflag into the guardian address fields and the guardian
    * state list. A state missing from the list leaves the current selection in place.
    */
   private void reloadData()
   {

		if(physflag == false)
		{
			txtGuardAddy[0].setText(gaddy1);
			txtGuardAddy[1].setText(gaddy2);
			txtGuardAddy[2].setText(gaddyCity);
			jComboState[4].setSelectedItem(gaddyState);
			txtGuardAddy[3].setText(gaddyZip);
		}
		else
		{
			txtGuardAddy[0].setText(gpaddy1);
			txtGuardAddy[1].setText(gpaddy2);
			txtGuardAddy[2].setText(gpaddyCity);
			jComboState[4].setSelectedItem(gpaddyState);
			txtGuardAddy[3].setText(gpaddyZip);
		}
   }

    /**
     * Reads one stu0001 row for the key and the leave-date filter and spreads it over the fields.
     * Every column goes through String.valueOf and trim, so SQL NULL arrives as the text null and
     * is turned into an empty string. Guardian address values go into fields rather than locals so
     * the address switch can use them. With no matching row nothing is filled.
     */
    private void get_stu_data() {
        // Selects every column the form shows, keyed by Year, District and Sidno, and keeps only
        // rows whose stldate is null or greater than AsOfDate.
        String sql = new StringBuilder().append("select stethnic,").append("staddress1,staddress2,stcity,ststate,stzip,").
            append(" stfname,stmidname,stlname,stschool,stgender,").append(
            " stfaddress1,stfaddress2,stfcity,stfstate,stfzip,").append(
            " stmaddress1,stmaddress2,stmcity,stmstate,stmzip,").append(
            " steaddress1,steaddress2,stecity,stestate,stezip,").append(
            " stgaddress1,stgaddress2,stgcity,stgstate,stgzip,").append(
            " stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911,").append(
            " staddress1911,staddress2911,stcity911,ststate911,stzip911,").append(
            " stfhomeph,stfhomeph1,stfworkph,stfworkph1,stfcellph,stfcellph1,stfbeeper,stfbeeper1,stfemp,").append(
            " stmhomeph,stmhomeph1,stmworkph,stmworkph1,stmcellph,stmcellph1,stmbeeper,stmbeeper1,stmemp,").append(
            " stehomeph,stehomeph1,steworkph,steworkph1,stecellph,stecellph1,stebeeper,stebeeper1,steemp,").append(
            " stghomeph,stghomeph1,stgworkph,stgworkph1,stgcellph,stgcellph1,stgbeeper,stgbeeper1,stgemp,").append(
            " stflname,stffname,stfmidname,stfemail,").append(" stmlname,stmfname,stmmidname,stmemail,").append(
            " stglname,stgfname,stgmidname,stgemail,").append(" stelname,stefname,stemidname,").append(
            " stsethnic,stssn,sthphone,sthphone1,stbirthdate,stschool,stdistrict,").append(
            " stfssn,stmssn,stgssn").append(
            " from stu0001 where styear ='").append(Year).append("'").append(
            " and stdistrict ='").append(District).append("'").append(" and stsidno ='").append(Sidno).append("'").
            append(" and (stldate is null or stldate >'").append(AsOfDate).append("')").toString();
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // Only the first row is used, even if the filter matches several.
            if(rs.first()) {
                // fname and lname are kept in fields for update_stu_perm; the middle name stays
                // local.
                fname= String.valueOf(rs.getString("stfname")).trim();
                if(fname.equals("null")) { fname = "";}
                String midname= String.valueOf(rs.getString("stmidname")).trim();
                if(midname.equals("null")) { midname = "";}
                lname= String.valueOf(rs.getString("stlname")).trim();
                if(lname.equals("null")) { lname = "";}
                String school = String.valueOf(rs.getString("stschool")).trim();
                if(school.equals("null")) { school = "";}
                String gender=  String.valueOf(rs.getString("stgender")).trim();
                if(gender.equals("null")) { gender = "";}
                // Built as first, middle, last; an empty middle name leaves two spaces between the
                // other two.
                StuName = fname +" " + midname +" " +lname;
                School = school;
                //Set Stu Race Checkboxes

                String ethnic = String.valueOf(rs.getString("stethnic")).trim();
                // Primary ethnic code. An empty value leaves every ethnicity box clear and shows
                // no extra panel.
                if (ethnic.equals("null")) {
                    ethnic = "";
                }

                //1. Select the code
                String ethnicS = String.valueOf(rs.getString("stsethnic")).trim();
                if(ethnicS.equals("null")) { ethnicS = "";}

                //2. split the code, one code per list item
                Vector<String> v_ethnicS = new Vector<String>();
                // Secondary codes are stored as one string of one-character codes, so 35 becomes
                // the list 3, 5.
                v_ethnicS = splitEthnicCodes(ethnicS);


                String addy1 = String.valueOf(rs.getString("staddress1")).trim();
                if(addy1.equals("null")) { addy1 = "";}
                String addy2 = String.valueOf(rs.getString("staddress2")).trim();
                if(addy2.equals("null")) { addy2 = "";}
                String addyCity = String.valueOf(rs.getString("stcity")).trim();
                if(addyCity.equals("null")) { addyCity = "";}
                String addyState = String.valueOf(rs.getString("ststate")).trim();
                if(addyState.equals("null")) { addyState = "";}
                String addyZip = String.valueOf(rs.getString("stzip")).trim();
                if(addyZip.equals("null")) { addyZip = "";}
                // Student SSN is loaded as stored; update_stu_data refuses to save unless it has
                // exactly 9 characters.
                String addySsn = String.valueOf(rs.getString("stssn")).trim();
                if(addySsn.equals("null")) { addySsn = "";}
                String addyPhone = String.valueOf(rs.getString("sthphone")).trim();
                if(addyPhone.equals("null")) { addyPhone = "";}
                String addyPhone1 = String.valueOf(rs.getString("sthphone1")).trim();
                if(addyPhone1.equals("null")) { addyPhone1 = "";}
                String addyBdate = String.valueOf(rs.getString("stbirthdate")).trim();
                if(addyBdate.equals("null")) { addyBdate = "";}



                // The physical address lives in the columns ending in 911.
                String paddy1 = String.valueOf(rs.getString("staddress1911")).trim();
                if(paddy1.equals("null")) { paddy1 = "";}                
                String paddy2 = String.valueOf(rs.getString("staddress2911")).trim();
                if(paddy2.equals("null")) { paddy2 = "";}
                String paddyCity = String.valueOf(rs.getString("stcity911")).trim();
                if(paddyCity.equals("null")) { paddyCity = "";}
                String paddyState = String.valueOf(rs.getString("ststate911")).trim();
                if(paddyState.equals("null")) { paddyState = "";}
                String paddyZip = String.valueOf(rs.getString("stzip911")).trim();
                if(paddyZip.equals("null")) { paddyZip = "";}

                // Father columns: address, five phone pairs of area code and number, employer,
                // name parts, email and SSN, each cleaned of the text null the same way.
                String faddy1 = String.valueOf(rs.getString("stfaddress1")).trim();
                if(faddy1.equals("null")) { faddy1 = "";}
                String faddy2 = String.valueOf(rs.getString("stfaddress2")).trim();
                if(faddy2.equals("null")) { faddy2 = "";}
                String faddyCity = String.valueOf(rs.getString("stfcity")).trim();
                if(faddyCity.equals("null")) { faddyCity = "";}
                String faddyState = String.valueOf(rs.getString("stfstate")).trim();
                if(faddyState.equals("null")) { faddyState = "";}
                String faddyZip = String.valueOf(rs.getString("stfzip")).trim();
                if(faddyZip.equals("null")) { faddyZip = "";}
                String faddyHm = String.valueOf(rs.getString("stfhomeph")).trim();
                if(faddyHm.equals("null")) { faddyHm = "";}
                String faddyHm1 = String.valueOf(rs.getString("stfhomeph1")).trim();
                if(faddyHm1.equals("null")) { faddyHm1 = "";}
                String faddyWk = String.valueOf(rs.getString("stfworkph")).trim();
                if(faddyWk.equals("null")) { faddyWk = "";}
                String faddyWk1 = String.valueOf(rs.getString("stfworkph1")).trim();
                if(faddyWk1.equals("null")) { faddyWk1 = "";}
                String faddyCl = String.valueOf(rs.getString("stfcellph")).trim();
                if(faddyCl.equals("null")) { faddyCl = "";}
                String faddyCl1 = String.valueOf(rs.getString("stfcellph1")).trim();
                if(faddyCl1.equals("null")) { faddyCl1 = "";}
                String faddyBp = String.valueOf(rs.getString("stfbeeper")).trim();
                if(faddyBp.equals("null")) { faddyBp = "";}
                String faddyBp1 = String.valueOf(rs.getString("stfbeeper1")).trim();
                if(faddyBp1.equals("null")) { faddyBp1 = "";}
                String faddyEmp = String.valueOf(rs.getString("stfemp")).trim();
                if(faddyEmp.equals("null")) { faddyEmp = "";}
                String faddylname = String.valueOf(rs.getString("stflname")).trim();
                if(faddylname.equals("null")) { faddylname = "";}
                String faddyfname = String.valueOf(rs.getString("stffname")).trim();
                if(faddyfname.equals("null")) { faddyfname = "";}
                String faddymidname = String.valueOf(rs.getString("stfmidname")).trim();
                if(faddymidname.equals("null")) { faddymidname = "";}
                String faddyemail = String.valueOf(rs.getString("stfemail")).trim();
                if(faddyemail.equals("null")) { faddyemail = "";}
                String faddyssn = String.valueOf(rs.getString("stfssn")).trim();
                if(faddyssn.equals("null")) { faddyssn = "";}

                String maddy1 = String.valueOf(rs.getString("stmaddress1")).trim();
                if(maddy1.equals("null")) { maddy1 = "";}
                String maddy2 = String.valueOf(rs.getString("stmaddress2")).trim();
                if(maddy2.equals("null")) { maddy2 = "";}
                String maddyCity = String.valueOf(rs.getString("stmcity")).trim();
                if(maddyCity.equals("null")) { maddyCity = "";}
                String maddyState = String.valueOf(rs.getString("stmstate")).trim();
                if(maddyState.equals("null")) { maddyState = "";}
                String maddyZip = String.valueOf(rs.getString("stmzip")).trim();
                if(maddyZip.equals("null")) { maddyZip = "";}
                String maddyHm = String.valueOf(rs.getString("stmhomeph")).trim();
                if(maddyHm.equals("null")) { maddyHm = "";}
                String maddyHm1 = String.valueOf(rs.getString("stmhomeph1")).trim();
                if(maddyHm1.equals("null")) { maddyHm1 = "";}
                String maddyWk = String.valueOf(rs.getString("stmworkph")).trim();
                if(maddyWk.equals("null")) { maddyWk = "";}
                String maddyWk1 = String.valueOf(rs.getString("stmworkph1")).trim();
                if(maddyWk1.equals("null")) { maddyWk1 = "";}
                String maddyCl = String.valueOf(rs.getString("stmcellph")).trim();
                if(maddyCl.equals("null")) { maddyCl = "";}
                String maddyCl1 = String.valueOf(rs.getString("stmcellph1")).trim();
                if(maddyCl1.equals("null")) { maddyCl1 = "";}
                String maddyBp = String.valueOf(rs.getString("stmbeeper")).trim();
                if(maddyBp.equals("null")) { maddyBp = "";}
                String maddyBp1 = String.valueOf(rs.getString("stmbeeper1")).trim();
                if(maddyBp1.equals("null")) { maddyBp1 = "";}
                String maddyEmp = String.valueOf(rs.getString("stmemp")).trim();
                if(maddyEmp.equals("null")) { maddyEmp = "";}
                String maddylname = String.valueOf(rs.getString("stmlname")).trim();
                if(maddylname.equals("null")) { maddylname = "";}
                String maddyfname = String.valueOf(rs.getString("stmfname")).trim();
                if(maddyfname.equals("null")) { maddyfname = "";}
                String maddymidname = String.valueOf(rs.getString("stmmidname")).trim();
                if(maddymidname.equals("null")) { maddymidname = "";}
                String maddyemail = String.valueOf(rs.getString("stmemail")).trim();
                if(maddyemail.equals("null")) { maddyemail = "";}
                String maddyssn = String.valueOf(rs.getString("stmssn")).trim();
                if(maddyssn.equals("null")) { maddyssn = "";}

                // Emergency contact columns include no email or SSN.
                String eaddy1 = String.valueOf(rs.getString("steaddress1")).trim();
                if(eaddy1.equals("null")) { eaddy1 = "";}
                String eaddy2 = String.valueOf(rs.getString("steaddress2")).trim();
                if(eaddy2.equals("null")) { eaddy2 = "";}
                String eaddyCity = String.valueOf(rs.getString("stecity")).trim();
                if(eaddyCity.equals("null")) { eaddyCity = "";}
                String eaddyState = String.valueOf(rs.getString("stestate")).trim();
                if(eaddyState.equals("null")) { eaddyState = "";}
                String eaddyZip = String.valueOf(rs.getString("stezip")).trim();
                if(eaddyZip.equals("null")) { eaddyZip = "";}
                String eaddyHm = String.valueOf(rs.getString("stehomeph")).trim();
                if(eaddyHm.equals("null")) { eaddyHm = "";}
                String eaddyHm1 = String.valueOf(rs.getString("stehomeph1")).trim();
                if(eaddyHm1.equals("null")) { eaddyHm1 = "";}
                String eaddyWk = String.valueOf(rs.getString("steworkph")).trim();
                if(eaddyWk.equals("null")) { eaddyWk = "";}
                String eaddyWk1 = String.valueOf(rs.getString("steworkph1")).trim();
                if(eaddyWk1.equals("null")) { eaddyWk1 = "";}
                String eaddyCl = String.valueOf(rs.getString("stecellph")).trim();
                if(eaddyCl.equals("null")) { eaddyCl = "";}
                String eaddyCl1 = String.valueOf(rs.getString("stecellph1")).trim();
                if(eaddyCl1.equals("null")) { eaddyCl1 = "";}
                String eaddyBp = String.valueOf(rs.getString("stebeeper")).trim();
                if(eaddyBp.equals("null")) { eaddyBp = "";}
                String eaddyBp1 = String.valueOf(rs.getString("stebeeper1")).trim();
                if(eaddyBp1.equals("null")) { eaddyBp1 = "";}
                String eaddyEmp = String.valueOf(rs.getString("steemp")).trim();
                if(eaddyEmp.equals("null")) { eaddyEmp = "";}
                String eaddylname = String.valueOf(rs.getString("stelname")).trim();
                if(eaddylname.equals("null")) { eaddylname = "";}
                String eaddyfname = String.valueOf(rs.getString("stefname")).trim();
                if(eaddyfname.equals("null")) { eaddyfname = "";}
                String eaddymidname = String.valueOf(rs.getString("stemidname")).trim();
                if(eaddymidname.equals("null")) { eaddymidname = "";}

                // Stored in fields so that cmdPhys_actionPerformed and reloadData can swap the
                // guardian address without another query.
                gaddy1 = String.valueOf(rs.getString("stgaddress1")).trim();
                if(gaddy1.equals("null")) { gaddy1 = "";}
                gaddy2 = String.valueOf(rs.getString("stgaddress2")).trim();
                if(gaddy2.equals("null")) { gaddy2 = "";}
                gaddyCity = String.valueOf(rs.getString("stgcity")).trim();
                if(gaddyCity.equals("null")) { gaddyCity = "";}
                gaddyState = String.valueOf(rs.getString("stgstate")).trim();
                if(gaddyState.equals("null")) { gaddyState = "";}
                gaddyZip = String.valueOf(rs.getString("stgzip")).trim();
                if(gaddyZip.equals("null")) { gaddyZip = "";}

                // Guardian physical address from the 911 columns, the set shown after the address
                // switch.
                gpaddy1 = String.valueOf(rs.getString("stgaddress1911")).trim();
                if(gpaddy1.equals("null")) { gpaddy1 = "";}
                gpaddy2 = String.valueOf(rs.getString("stgaddress2911")).trim();
                if(gpaddy2.equals("null")) { gpaddy2 = "";}
                gpaddyCity = String.valueOf(rs.getString("stgcity911")).trim();
                if(gpaddyCity.equals("null")) { gpaddyCity = "";}
                gpaddyState = String.valueOf(rs.getString("stgstate911")).trim();
                if(gpaddyState.equals("null")) { gpaddyState = "";}
                gpaddyZip = String.valueOf(rs.getString("stgzip911")).trim();
                if(gpaddyZip.equals("null")) { gpaddyZip = "";}




                // Guardian phones, employer, names, email and SSN are shared by both address
                // views.
                String gaddyHm = String.valueOf(rs.getString("stghomeph")).trim();
                if(gaddyHm.equals("null")) { gaddyHm = "";}
                String gaddyHm1 = String.valueOf(rs.getString("stghomeph1")).trim();
                if(gaddyHm1.equals("null")) { gaddyHm1 = "";}
                String gaddyWk = String.valueOf(rs.getString("stgworkph")).trim();
                if(gaddyWk.equals("null")) { gaddyWk = "";}
                String gaddyWk1 = String.valueOf(rs.getString("stgworkph1")).trim();
                if(gaddyWk1.equals("null")) { gaddyWk1 = "";}
                String gaddyCl = String.valueOf(rs.getString("stgcellph")).trim();
                if(gaddyCl.equals("null")) { gaddyCl = "";}
                String gaddyCl1 = String.valueOf(rs.getString("stgcellph1")).trim();
                if(gaddyCl1.equals("null")) { gaddyCl1 = "";}
                String gaddyBp = String.valueOf(rs.getString("stgbeeper")).trim();
                if(gaddyBp.equals("null")) { gaddyBp = "";}
                String gaddyBp1 = String.valueOf(rs.getString("stgbeeper1")).trim();
                if(gaddyBp1.equals("null")) { gaddyBp1 = "";}
                String gaddyEmp = String.valueOf(rs.getString("stgemp")).trim();
                if(gaddyEmp.equals("null")) { gaddyEmp = "";}
                String gaddylname = String.valueOf(rs.getString("stglname")).trim();
                if(gaddylname.equals("null")) { gaddylname = "";}
                String gaddyfname = String.valueOf(rs.getString("stgfname")).trim();
                if(gaddyfname.equals("null")) { gaddyfname = "";}
                String gaddymidname = String.valueOf(rs.getString("stgmidname")).trim();
                if(gaddymidname.equals("null")) { gaddymidname = "";}
                String gaddyemail = String.valueOf(rs.getString("stgemail")).trim();
                if(gaddyemail.equals("null")) { gaddyemail = "";}
                String gaddyssn = String.valueOf(rs.getString("stgssn")).trim();
                if(gaddyssn.equals("null")) { gaddyssn = "";}


                // Set the ethnic checkBoxes and Combo
                loadEthnicBox(Year, ethnic, v_ethnicS);

                //Set stu gender checkbox.
                if(gender.equals(passport.getString("stAddressVerification.MaleCheckBox"))) {
                    chkMale.setSelected(true);
                }
                // Stored gender is compared with the check box texts. A value matching neither
                // leaves both boxes clear, and the next save then writes an empty gender.
                if(gender.equals(passport.getString("stAddressVerification.FemaleCheckBox"))) {
                    chkFemale.setSelected(true);
                }

                //Set Student Info to Text Fields
                // Student Info
                txtMailAddy[0].setText(addy1);
                txtMailAddy[1].setText(addy2);
                txtMailAddy[2].setText(addyCity);
                // Mailing field 3 is the zip; the state goes to jComboState[0] further down.
                txtMailAddy[3].setText(addyZip);
                txtMailAddy[4].setText(addyPhone);
                txtMailAddy[5].setText(addyPhone1);
                txtMailAddy[6].setText(addySsn);
                txtMailAddy[7].setText(addyBdate);

                // Physical Address
               txtPhyAddy[0].setText(paddy1);
               txtPhyAddy[1].setText(paddy2);
               txtPhyAddy[2].setText(paddyCity);
               txtPhyAddy[3].setText(paddyZip);

                // Father Info
                txtFatherAddy[0].setText(faddy1);
                txtFatherAddy[1].setText(faddy2);
                txtFatherAddy[2].setText(faddyCity);
                txtFatherAddy[3].setText(faddyZip);
                // Fields 4 to 11 receive the phone pairs in home, work, cell, beeper order,
                // matching the layout.
                txtFatherAddy[4].setText(faddyHm);
                txtFatherAddy[5].setText(faddyHm1);
                txtFatherAddy[6].setText(faddyWk);
                txtFatherAddy[7].setText(faddyWk1);
                txtFatherAddy[8].setText(faddyCl);
                txtFatherAddy[9].setText(faddyCl1);
                txtFatherAddy[10].setText(faddyBp);
                txtFatherAddy[11].setText(faddyBp1);
                txtFatherAddy[12].setText(faddyEmp);
                txtFatherAddy[13].setText(faddylname);
                txtFatherAddy[14].setText(faddyfname);
                txtFatherAddy[15].setText(faddymidname);
                txtFatherAddy[16].setText(faddyemail);
                txtFatherAddy[17].setText(faddyssn);

                // Mother Info
                txtMotherAddy[0].setText(maddy1);
                txtMotherAddy[1].setText(maddy2);
                txtMotherAddy[2].setText(maddyCity);
                txtMotherAddy[3].setText(maddyZip);
                txtMotherAddy[4].setText(maddyHm);
                txtMotherAddy[5].setText(maddyHm1);
                txtMotherAddy[6].setText(maddyWk);
                txtMotherAddy[7].setText(maddyWk1);
                txtMotherAddy[8].setText(maddyCl);
                txtMotherAddy[9].setText(maddyCl1);
                txtMotherAddy[10].setText(maddyBp);
                txtMotherAddy[11].setText(maddyBp1);
                txtMotherAddy[12].setText(maddyEmp);
                txtMotherAddy[13].setText(maddylname);
                txtMotherAddy[14].setText(maddyfname);
                txtMotherAddy[15].setText(maddymidname);
                txtMotherAddy[16].setText(maddyemail);
                txtMotherAddy[17].setText(maddyssn);

                // Emergency Info
                txtEmergAddy[0].setText(eaddy1);
                txtEmergAddy[1].setText(eaddy2);
                txtEmergAddy[2].setText(eaddyCity);
                txtEmergAddy[3].setText(eaddyZip);
                txtEmergAddy[4].setText(eaddyHm);
                txtEmergAddy[5].setText(eaddyHm1);
                txtEmergAddy[6].setText(eaddyWk);
                txtEmergAddy[7].setText(eaddyWk1);
                txtEmergAddy[8].setText(eaddyCl);
                txtEmergAddy[9].setText(eaddyCl1);
                txtEmergAddy[10].setText(eaddyBp);
                txtEmergAddy[11].setText(eaddyBp1);
                txtEmergAddy[12].setText(eaddyEmp);
                txtEmergAddy[13].setText(eaddylname);
                txtEmergAddy[14].setText(eaddyfname);
                txtEmergAddy[15].setText(eaddymidname);

                // Guardian Info
                if(!physflag) {
                  // Shows the cached set that physflag selects; on the first load that is the
                  // mailing set.
                  txtGuardAddy[0].setText(gaddy1);
                  txtGuardAddy[1].setText(gaddy2);
                  txtGuardAddy[2].setText(gaddyCity);
                  txtGuardAddy[3].setText(gaddyZip);

                } else {
                  txtGuardAddy[0].setText(gpaddy1);
                  txtGuardAddy[1].setText(gpaddy2);
                  txtGuardAddy[2].setText(gpaddyCity);
                  txtGuardAddy[3].setText(gpaddyZip);

                }
                // These guardian values are the same whichever address set is shown.
                txtGuardAddy[4].setText(gaddyHm);
                txtGuardAddy[5].setText(gaddyHm1);
                txtGuardAddy[6].setText(gaddyWk);
                txtGuardAddy[7].setText(gaddyWk1);
                txtGuardAddy[8].setText(gaddyCl);
                txtGuardAddy[9].setText(gaddyCl1);
                txtGuardAddy[10].setText(gaddyBp);
                txtGuardAddy[11].setText(gaddyBp1);
                txtGuardAddy[12].setText(gaddyEmp);
                txtGuardAddy[13].setText(gaddylname);
                txtGuardAddy[14].setText(gaddyfname);
                txtGuardAddy[15].setText(gaddymidname);
                txtGuardAddy[16].setText(gaddyemail);
                txtGuardAddy[17].setText(gaddyssn);

                // Set State Combobox of all Addresses.
                jComboState[0].setSelectedItem(addyState);
                jComboState[1].setSelectedItem(faddyState);
                jComboState[2].setSelectedItem(maddyState);
                jComboState[3].setSelectedItem(eaddyState);
                // The guardian state follows the same physflag choice as the guardian address
                // lines.
                jComboState[4].setSelectedItem((!physflag)?gaddyState:gpaddyState);
                jComboState[5].setSelectedItem(paddyState);
                
                // School and district are null-checked directly here and then used to set the
                // pickers.
                String stschool = rs.getString("stschool");
                String stdistrict = rs.getString("stdistrict");
                int i=0;
                if(stschool==null) stschool = "";
                stschool = stschool.trim();
                if(stdistrict==null) stdistrict = "";
                stdistrict = stdistrict.trim();
                // Selecting the stored district fires the district listener, which moves District
                // to it and rebuilds the school list before the loop below searches it.
                districtB.setSelectedItem(stdistrict);
                // Selects each school in turn until one equals the stored school. With items 101
                // and 205 and a stored 205, the loop stops at index 1; with no match, the last
                // item stays selected.
                for(i=0;i<schoolB.getItemCount();i++) {
                    schoolB.setSelectedIndex(i);
                    if(schoolB.getSelectedItem().toString().equals(stschool)) {
                        break;
                    }
                }
            } // End of if
        }
        catch (SQLException sqle) {
            // On a database error the fields stay as built, blank apart from the defaults.
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_data.");
            sqle.printStackTrace();
        }
    } // End of method.

    /**
     * Re-enables every secondary box, then unticks and disables the one whose name equals the
     * primary code, so a code cannot be both primary and secondary. An empty code matches no box,
     * because every box name is one character.
     */
    private void disallowEthnicSecondary(String selectedCheckbox){
        // based on the primary selected box disallow secondary box with that name
        JCheckBox jcb;
        for ( int i=0; i < ethnicCheckboxesSecondary.size(); i++ ){
            jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
            if ( jcb.isEnabled()==false )
                jcb.setEnabled(true);
            if ( jcb.getName().equals(selectedCheckbox) ) {
                jcb.setSelected(false);
                jcb.setEnabled(false);
            }
        }
    }

    /**
     * Restores saved picks into the dialog. The primary box with the stored code is ticked. Under
     * the new codes, code 2 ticks Yes and shows the secondary list, an empty code shows nothing
     * more, and any other code ticks No and shows both lists. Finally the secondary codes are
     * ticked and the primary code is removed from them: primary 5 with secondary 35 ends with
     * secondary 3 only.
     */
    private void loadEthnicBox(String year, String primaryEthnicValue, Vector secondaryEthnicValues){
        // checks the ethnicity boxes whose names match the given primary and secondary values

        JCheckBox jcb;

        // check the primary box 
        for ( int i=0; i < ethnicCheckboxesPrimary.size(); i++ ){
            jcb = (JCheckBox) ethnicCheckboxesPrimary.elementAt(i);
            if ( jcb.getName().equals(primaryEthnicValue) ) {
                jcb.setSelected(true);
                break;
            }
        }
            
        // check the Hispanic Yes or No box when the new ethnic codes apply
        if ( useNewEthnicCodes(year) ){
            // check the Hispanic box 
            if ( primaryEthnicValue.equals("2") ){
                // In new-code years no primary box is named 2, so for a Hispanic record only the
                // Yes answer and the secondary list carry the data.
                for ( int i=0; i < ethnicCheckboxesHispanic.size(); i++ ){
                    jcb = (JCheckBox) ethnicCheckboxesHispanic.elementAt(i);
                    if ( jcb.getName().equals("Yes") ) {
                        jcb.setSelected(true);
                        hispYesChecked = true;
                        hispNoChecked  = false;
                        displayEthnicPanelSecondary(Year);
                        break;
                    }
                }
            }else if ( primaryEthnicValue.equals("") ){
            // leave none checked
            }else {
                for ( int i=0; i < ethnicCheckboxesHispanic.size(); i++ ){
                    jcb = (JCheckBox) ethnicCheckboxesHispanic.elementAt(i);
                    if ( jcb.getName().equals("No") ) {
                        jcb.setSelected(true);
                        hispNoChecked = true;
                        hispYesChecked  = false;
                        displayEthnicPanelPrimary(Year);
                        if ( !primaryEthnicValue.equals("")  ){
                            displayEthnicPanelSecondary(Year);
                        }
                        break;
                    }
                }
            }
        }else if ( !primaryEthnicValue.equals("")  ){
            // Older years already show the primary list, so only the secondary list is added when
            // a primary code exists.
            displayEthnicPanelSecondary(Year);
        }

        // check the secondary boxes
        for ( int j=0; j < secondaryEthnicValues.size(); j++ ){
            // Ticks every secondary box whose name equals a stored code; codes with no box are
            // ignored.
            for ( int i=0; i < ethnicCheckboxesSecondary.size(); i++ ){
                jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
                if ( jcb.getName().equals( secondaryEthnicValues.elementAt(j)) ) {
                    jcb.setSelected(true);
                }
            }
        }

        // disallow the same selected ethnic in the secondary boxes
        disallowEthnicSecondary(primaryEthnicValue);
    }

    /**
     * Doubles every single quote so the value stays one SQL literal: AB'C becomes AB''C. A null
     * value becomes the text null.
     */
    private static String quoteLiteral(String value){
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Ticks Yes for each of the six stuadd flags stored as Y, and No for anything else, including
     * empty. With no row found, neither box of any pair is ticked.
     */
    private void get_stu_perm(){
        String sql ="select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm from stuadd"
                + " where sayear ='" + quoteLiteral(Year) + "'" 
                + " and sadistrict ='" + quoteLiteral(District) + "'" 
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";
        // The built SQL is printed to standard output on every load.
        System.out.println("get_stu_perm sql: " + sql );        
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if(rs.first()){
                String video = String.valueOf(rs.getString("saperm_photo_vt")).trim();
                if (video.equals("null"))video="";
                String eval = String.valueOf(rs.getString("saperm_test_eva")).trim();
                if (eval.equals("null"))eval="";
                String leave = String.valueOf(rs.getString("saperm_lv_w")).trim();
                if (leave.equals("null"))leave="";
                String invasive = String.valueOf(rs.getString("sanon_invasive_r")).trim();
                if (invasive.equals("null")) invasive="";
                String internet = String.valueOf(rs.getString("saperm_acces_in")).trim();
                if (internet.equals("null")) internet="";
                String parnet = String.valueOf(rs.getString("sasecparperm")).trim();
                if (parnet .equals("null")) parnet ="";

                // Only Y counts as yes; N, empty or any other text ticks No.
                if (video.equals("Y")){
                    chkPermA[0].setSelected(true);
                }else{
                    chkPermA[1].setSelected(true);
                }
                if (eval .equals("Y")){
                    chkPermB[0].setSelected(true);
                }else{
                    chkPermB[1].setSelected(true);
                }
                if(leave .equals("Y")){
                    chkPermC[0].setSelected(true);
                }else{
                    chkPermC[1].setSelected(true);
                }
                if(invasive .equals("Y")){
                    chkPermD[0].setSelected(true);
                }else{
                    chkPermD[1].setSelected(true);
                }
                if(internet .equals("Y")){
                    chkPermE[0].setSelected(true);
                }else{
                    chkPermE[1].setSelected(true);
                }
                if(parnet.equals("Y")){
                    chkPermF[0].setSelected(true);
                }else{
                    chkPermF[1].setSelected(true);
                }
            }

        } catch( SQLException sqle ) {
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_perm()");
            sqle.printStackTrace();
        }

    }

    /**
     * Saves the six permission pairs as Y or N. Only a ticked Yes counts, so an unanswered pair is
     * stored as N. A select decides between update and insert; if that select throws, recExists
     * stays false and an insert is tried.
     */
    private void update_stu_perm(){
        String video = chkPermA[0].isSelected()?"Y":"N";
        String eval = chkPermB[0].isSelected()?"Y":"N";
        String leave = chkPermC[0].isSelected()?"Y":"N";
        String invasive = chkPermD[0].isSelected()?"Y":"N";
        String internet = chkPermE[0].isSelected()?"Y":"N";
        String parnet = chkPermF[0].isSelected()?"Y":"N";
        boolean recExists = false;
        String sql ="select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm from stuadd"
                + " where sayear ='" + quoteLiteral(Year) + "'"
                + " and sadistrict ='" + quoteLiteral(District) + "'"
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";

        try{
            // Only whether a row exists decides which statement runs next.
            ResultSet rs = dlink.executeQuery(sql, false);
                if(rs.first()){
                    recExists = true;
                }

        } catch( SQLException sqle ) {
                // On failure the SQL is printed and the insert path is taken.
                System.out.println(sql);
                sqle.printStackTrace();
        }

        // names may hold apostrophes, so single quotes are doubled inside the SQL literals
        String insert = "insert into stuadd (saperm_photo_vt, saperm_test_eva, saperm_lv_w, sanon_invasive_r, saperm_acces_in, sasecparperm,"
                        + " sayear, sadistrict, sasidno, salname, safname)"
                        + " values ("
                        + "'" + format_to_max_length(video,20)+ "',"
                        + "'" + format_to_max_length(eval,20)+ "',"
                        + "'" + format_to_max_length(leave,20)+ "',"
                        + "'" + format_to_max_length(invasive,20)+ "',"
                        + "'" + format_to_max_length(internet,20)+ "',"
                        + "'" + format_to_max_length(parnet,3)+ "',"
                        + "'" + String.valueOf(format_to_max_length(Year,4)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(District,6)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(Sidno,9)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(lname,25)).replace("'", "''")+ "',"
                        + "'" + String.valueOf(format_to_max_length(fname,25)).replace("'", "''")+ "')";

        // The update writes only the six flag columns and keys them with quoteLiteral. The insert
        // also stores the key and the student's last and first names. sasecparperm is cut to 3
        // characters, the other flags to 20.
        String update = "update stuadd"
                + " set saperm_photo_vt ='" + format_to_max_length(video,20) + "',"
                + " saperm_test_eva ='" + format_to_max_length(eval,20) + "',"
                + " saperm_lv_w ='" + format_to_max_length(leave,20) + "',"
                + " sanon_invasive_r ='" + format_to_max_length(invasive,20) + "',"
                + " saperm_acces_in ='" + format_to_max_length(internet,20) + "',"
                + " sasecparperm ='" + format_to_max_length(parnet,3) + "'"
                + " where sayear ='" + quoteLiteral(Year) + "'"
                + " and sadistrict ='" + quoteLiteral(District) + "'"
                + " and sasidno ='" + quoteLiteral(Sidno) + "'";
        System.out.println("update_stu_perm sql: " + update );

        try {
                if ( recExists ){
                        dlink.execute(update, false);
                }else{
                        dlink.execute(insert, false);
                }
        } catch( SQLException sqle ) {
                System.out.println("error at pams.stumaster.stAddressVerification.update_stu_perm()");
                sqle.printStackTrace();
        }

    }

    /** Returns false, having written nothing, when the student SSN is not 9 characters long. */
    private boolean update_stu_data() {
        // Ethnic codes come from the dialog's current state, not from the loaded values; codes
        // that were loaded and left alone are written back only because loadEthnicBox ticked them.
        String[] ethnicData = updateEthnicData(Year);
        String ethnic = ethnicData[0];
        String ethnicS = ethnicData[1];
        String gender = "";

        // Gender is the text of the ticked box; with neither box ticked it stays empty.
        if (chkMale.isSelected()) {
            gender = passport.getString("stAddressVerification.MaleCheckBox");
        }
        if (chkFemale.isSelected()) {
            gender = passport.getString("stAddressVerification.FemaleCheckBox");
        }
        schoolB.getSelectedItem().toString();
        districtB.getSelectedItem().toString();

        Date currDate = new Date();
        // Change date as MM/dd/yyyy and change time as hh:mm:ss on the 12-hour clock, both taken
        // at this moment.
        String todayDate = formatDate(currDate);

        // InetAddress.toString gives the host name, a slash and the address. A lookup failure
        // leaves the value empty. It is cut to 25 characters when written.
        String changeip = "";
        try {
          InetAddress thisIp = InetAddress.getLocalHost();
          changeip = thisIp.toString();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        Date changetime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        String changetimeS = sdf.format(changetime);

        // The student SSN must be exactly 9 characters of any kind, so a blank field is refused.
        // The check comes before any SQL, and focus returns to the SSN field.
        if (txtMailAddy[6].getText().length() != 9) {
        JOptionPane.showMessageDialog(this,
                                      passport.getString("stAddressVerification.invalidSSNlength_message"),
                                      passport.getString("stAddressVerification.invalidSSNlength_title"),
                                      JOptionPane.ERROR_MESSAGE);
          txtMailAddy[6].requestFocus();
          return false;
        }

        // One update sets every stu0001 column shown on screen. Address lines, cities, employers
        // and names are upper-cased; phones, zips, SSNs, emails and dates are not. Limits: address
        // 35, city 30, zip 5, area code 3, number 7, SSN 9, birth date 10, employer 30, name 25,
        // email 35, primary code 2, secondary codes 10.
        String update = "";
        //Update students record
        update = "update stu0001 set stethnic ='"
                + format_to_max_length(ethnic, 2) + "'," + " stsethnic ='"
                + format_to_max_length(ethnicS, 10) + "'," + " stgender ='"
                + format_to_max_length(gender, 2) + "'," + " staddress1 ='"
                + format_to_max_length(txtMailAddy[0].getText().toUpperCase(), 35)
                + "'," + " staddress2 ='"
                + format_to_max_length(txtMailAddy[1].getText().toUpperCase(), 35)
                + "'," + " stcity ='"
                + format_to_max_length(txtMailAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " ststate ='"
                + format_to_max_length(jComboState[0].getSelectedItem().toString(), 2)
                + "'," + " stzip ='"
                + format_to_max_length(txtMailAddy[3].getText(), 5) + "',"
                + " sthphone ='"
                + format_to_max_length(txtMailAddy[4].getText(), 3) + "',"
                + " sthphone1 ='"
                + format_to_max_length(txtMailAddy[5].getText(), 7) + "',"
                + " stssn ='"
                + format_to_max_length(txtMailAddy[6].getText(), 9) + "',"
                + " stbirthdate ='"
                + format_to_max_length(txtMailAddy[7].getText(), 10) + "',"
                +
                //911 emergency (physical) address for the student
                " staddress1911 ='"
                + format_to_max_length(txtPhyAddy[0].getText().toUpperCase(), 35)
                + "'," + " staddress2911 ='"
                + format_to_max_length(txtPhyAddy[1].getText().toUpperCase(), 35)
                + "'," + " stcity911 ='"
                + format_to_max_length(txtPhyAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " ststate911 ='"
                + format_to_max_length(jComboState[5].getSelectedItem().toString(), 2)
                + "'," + " stzip911 ='"
                + format_to_max_length(txtPhyAddy[3].getText(), 5) + "',"
                + " stfaddress1 ='"
                + format_to_max_length(txtFatherAddy[0].getText().toUpperCase(), 35)
                + "'," + " stfaddress2 ='"
                + format_to_max_length(txtFatherAddy[1].getText().toUpperCase(), 35)
                + "'," + " stfcity ='"
                + format_to_max_length(txtFatherAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stfstate ='"
                + format_to_max_length(jComboState[1].getSelectedItem().toString(), 2)
                + "'," + " stfzip ='"
                + format_to_max_length(txtFatherAddy[3].getText(), 5) + "',"
                + " stfhomeph ='"
                + format_to_max_length(txtFatherAddy[4].getText(), 3) + "',"
                + " stfhomeph1 ='"
                + format_to_max_length(txtFatherAddy[5].getText(), 7) + "',"
                + " stfworkph ='"
                + format_to_max_length(txtFatherAddy[6].getText(), 3) + "',"
                + " stfworkph1 ='"
                + format_to_max_length(txtFatherAddy[7].getText(), 7) + "',"
                + " stfcellph ='"
                + format_to_max_length(txtFatherAddy[8].getText(), 3) + "',"
                + " stfcellph1 ='"
                + format_to_max_length(txtFatherAddy[9].getText(), 7) + "',"
                + " stfbeeper ='"
                + format_to_max_length(txtFatherAddy[10].getText(), 3) + "',"
                + " stfbeeper1 ='"
                + format_to_max_length(txtFatherAddy[11].getText(), 7) + "',"
                + " stfemp ='"
                + format_to_max_length(txtFatherAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stflname ='"
                + format_to_max_length(txtFatherAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stffname ='"
                + format_to_max_length(txtFatherAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stfmidname ='"
                + format_to_max_length(txtFatherAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stfemail ='"
                + format_to_max_length(txtFatherAddy[16].getText(), 35) + "',"
                + " stfssn ='"
                + format_to_max_length(txtFatherAddy[17].getText(), 9) + "',"
                + " stmaddress1 ='"
                + format_to_max_length(txtMotherAddy[0].getText().toUpperCase(), 35)
                + "'," + " stmaddress2 ='"
                + format_to_max_length(txtMotherAddy[1].getText().toUpperCase(), 35)
                + "'," + " stmcity ='"
                + format_to_max_length(txtMotherAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stmstate ='"
                + format_to_max_length(jComboState[2].getSelectedItem().toString(), 2)
                + "'," + " stmzip ='"
                + format_to_max_length(txtMotherAddy[3].getText(), 5) + "',"
                + " stmhomeph ='"
                + format_to_max_length(txtMotherAddy[4].getText(), 3) + "',"
                + " stmhomeph1 ='"
                + format_to_max_length(txtMotherAddy[5].getText(), 7) + "',"
                + " stmworkph ='"
                + format_to_max_length(txtMotherAddy[6].getText(), 3) + "',"
                + " stmworkph1 ='"
                + format_to_max_length(txtMotherAddy[7].getText(), 7) + "',"
                + " stmcellph ='"
                + format_to_max_length(txtMotherAddy[8].getText(), 3) + "',"
                + " stmcellph1 ='"
                + format_to_max_length(txtMotherAddy[9].getText(), 7) + "',"
                + " stmbeeper ='"
                + format_to_max_length(txtMotherAddy[10].getText(), 3) + "',"
                + " stmbeeper1 ='"
                + format_to_max_length(txtMotherAddy[11].getText(), 7) + "',"
                + " stmemp ='"
                + format_to_max_length(txtMotherAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stmlname ='"
                + format_to_max_length(txtMotherAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stmfname ='"
                + format_to_max_length(txtMotherAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stmmidname ='"
                + format_to_max_length(txtMotherAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stmemail ='"
                + format_to_max_length(txtMotherAddy[16].getText(), 35) + "',"
                + " stmssn ='"
                + format_to_max_length(txtMotherAddy[17].getText(), 9) + "',"
                + //Emergency contact
                " steaddress1 ='"
                + format_to_max_length(txtEmergAddy[0].getText().toUpperCase(), 35)
                + "'," + " steaddress2 ='"
                + format_to_max_length(txtEmergAddy[1].getText().toUpperCase(), 35)
                + "'," + " stecity ='"
                + format_to_max_length(txtEmergAddy[2].getText().toUpperCase(), 30)
                + "',"
                + " stestate ='"
                + format_to_max_length(jComboState[3].getSelectedItem().toString(), 2)
                + "'," + " stezip ='"
                + format_to_max_length(txtEmergAddy[3].getText(), 5) + "',"
                + " stehomeph ='"
                + format_to_max_length(txtEmergAddy[4].getText(), 3) + "',"
                + " stehomeph1 ='"
                + format_to_max_length(txtEmergAddy[5].getText(), 7) + "',"
                + " steworkph ='"
                + format_to_max_length(txtEmergAddy[6].getText(), 3) + "',"
                + " steworkph1 ='"
                + format_to_max_length(txtEmergAddy[7].getText(), 7) + "',"
                + " stecellph ='"
                + format_to_max_length(txtEmergAddy[8].getText(), 3) + "',"
                + " stecellph1 ='"
                + format_to_max_length(txtEmergAddy[9].getText(), 7) + "',"
                + " stebeeper ='"
                + format_to_max_length(txtEmergAddy[10].getText(), 3) + "',"
                + " stebeeper1 ='"
                + format_to_max_length(txtEmergAddy[11].getText(), 7) + "',"
                + " steemp ='"
                + format_to_max_length(txtEmergAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stelname ='"
                + format_to_max_length(txtEmergAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stefname ='"
                + format_to_max_length(txtEmergAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stemidname ='"
                + format_to_max_length(txtEmergAddy[15].getText().toUpperCase(), 25)
                + "',";
        // Only the guardian address set now on screen is written, to the plain columns or the 911
        // columns; the cached other set is left as stored. The physical city is cut to 20
        // characters, the mailing city to 30.
        if (!physflag) {
            update = update
                    + //Mailing address for guardian
                    " stgaddress1 ='"
                    + format_to_max_length(txtGuardAddy[0].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgaddress2 ='"
                    + format_to_max_length(txtGuardAddy[1].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgcity ='"
                    + format_to_max_length(txtGuardAddy[2].getText()
                    .toUpperCase(), 30)
                    + "',"
                    + " stgstate ='"
                    + format_to_max_length(jComboState[4].getSelectedItem()
                    .toString(), 2)
                    + "'," + " stgzip ='"
                    + format_to_max_length(txtGuardAddy[3].getText(), 5)
                    + "',";
        } else {
            update = update
                    + " stgaddress1911 ='"
                    + format_to_max_length(txtGuardAddy[0].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgaddress2911 ='"
                    + format_to_max_length(txtGuardAddy[1].getText()
                    .toUpperCase(), 35)
                    + "',"
                    + " stgcity911 ='"
                    + format_to_max_length(txtGuardAddy[2].getText()
                    .toUpperCase(), 20)
                    + "'," //911
                    + " stgstate911 ='"
                    + format_to_max_length(jComboState[4].getSelectedItem()
                    .toString(), 2)
                    + "'," + " stgzip911 ='"
                    + format_to_max_length(txtGuardAddy[3].getText(), 5)
                    + "',";
        }
        // Guardian phones, names, email and SSN, plus the change stamp: date, 12-hour time, user
        // name and host address. The where clause repeats the load filter, with District as last
        // set by the district picker.
        update = update
                + " stghomeph ='"
                + format_to_max_length(txtGuardAddy[4].getText(), 3) + "',"
                + " stghomeph1 ='"
                + format_to_max_length(txtGuardAddy[5].getText(), 7) + "',"
                + " stgworkph ='"
                + format_to_max_length(txtGuardAddy[6].getText(), 3) + "',"
                + " stgworkph1 ='"
                + format_to_max_length(txtGuardAddy[7].getText(), 7) + "',"
                + " stgcellph ='"
                + format_to_max_length(txtGuardAddy[8].getText(), 3) + "',"
                + " stgcellph1 ='"
                + format_to_max_length(txtGuardAddy[9].getText(), 7) + "',"
                + " stgbeeper ='"
                + format_to_max_length(txtGuardAddy[10].getText(), 3) + "',"
                + " stgbeeper1 ='"
                + format_to_max_length(txtGuardAddy[11].getText(), 7) + "',"
                + " stgemp ='"
                + format_to_max_length(txtGuardAddy[12].getText().toUpperCase(), 30)
                + "',"
                + " stglname ='"
                + format_to_max_length(txtGuardAddy[13].getText().toUpperCase(), 25)
                + "',"
                + " stgfname ='"
                + format_to_max_length(txtGuardAddy[14].getText().toUpperCase(), 25)
                + "',"
                + " stgmidname ='"
                + format_to_max_length(txtGuardAddy[15].getText().toUpperCase(), 25)
                + "',"
                + " stgemail ='"
                + format_to_max_length(txtGuardAddy[16].getText(), 35) + "', "
                + " stgssn ='"
                + format_to_max_length(txtGuardAddy[17].getText(), 9) + "', "
                + " stchangedate = '"
                + todayDate + "'," + " stchangetime = '"
                + changetimeS + "',"
                + " stchangeuser = '"
                + format_to_max_length(userS, 25) + "',"
                + " stchangeip = '"
                + format_to_max_length(changeip, 25) + "'"
                + " where styear ='"
                + Year + "'" + " and stdistrict ='"
                + District + "'" + " and stsidno ='"
                + Sidno + "'"
                + " and (stldate is null or stldate >'"
                + AsOfDate + "')";
        // Prints the full statement to standard output before running it.
        System.out.println("update: " + update);
        try {
            // Any SQL error is printed together with the statement and is not passed on.
            dlink.execute(update, false);
        }catch (SQLException sqle) {
            System.out.println(update);
            sqle.printStackTrace();
        }
        // Returns true once the statement has been attempted; a database error shows only in the
        // printed trace.
        return true;
    }

    /**
     * Returns the primary code at index 0 and the joined secondary codes at index 1. Under the new
     * codes a Yes answer gives primary 2; otherwise the first ticked primary box supplies the
     * code, or empty if none is ticked.
     */
    private String[] updateEthnicData(String year) {
        String[] ethnic = new String[2];
        ethnic[0] = "";
        ethnic[1] = "";
        if((useNewEthnicCodes(year)) && hispYesChecked){
            ethnic[0] = "2"; //hispanic
        }else{
            for (int i = 0; i < ethnicCheckboxesPrimary.size(); i++){
                JCheckBox jcb = (JCheckBox) ethnicCheckboxesPrimary.elementAt(i);
                if (jcb.isSelected()) {
                    ethnic[0] = jcb.getName();
                    break;
                }
            }
        }

        // A disabled box is never ticked, because disallowEthnicSecondary unticks before
        // disabling, so the primary code does not reappear here.
        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++){
            JCheckBox jcb = (JCheckBox) ethnicCheckboxesSecondary.elementAt(i);
            if (jcb.isSelected()) {
                // Names are appended in list order, not in the order they were ticked: boxes 1, 3
                // and 6 ticked give 136.
                ethnic[1] += jcb.getName();
            }
        }
        return ethnic;
    }

	    /**
     * Updates the contact permission information in the stuContactPerms table in the database.
     */
    private void update_jcomm()
    {
		// Does nothing when no phone popup was opened during this visit.
		if(!jcommPerms.isEmpty())
		{
			String dateformat = "MM/dd/yyyy";

			String timeformat = " hh:mm ";

			// Moves the stamp forward 3 seconds on each call; the stamp was set when the dialog
			// was created.
			realDate.add(Calendar.SECOND,3);

			dateform.applyPattern(dateformat);
			// currdate, in MM/dd/yyyy form, fills cpchangedate on both update and insert.
			String currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			timeform.format(realDate.getTime());

			// The operating system login name, cut to 25 characters, records who made the change;
			// userS plays no part here.
			String changeWho = System.getProperty("user.name");

			if(changeWho.length() > 25)
				changeWho = changeWho.substring(0, 25);

			// Stays N/A when the local host lookup fails.
			String Address = "N/A";

			try
			{
				Address = InetAddress.getLocalHost().toString();
			}
			catch (Exception e)
			{}

			// Each entry yields up to five rows. Elements 2 to 6 map to the tardy, attendance,
			// discipline, grades and event message types, keyed by the person in element 0 and the
			// phone type in element 1.
			for(int i = 0; i < jcommPerms.size(); i++)
			{
				// Entries must be Vectors; their elements are read with toString.
				Vector row = (Vector)jcommPerms.get(i);

				for(int a = 2; a < row.size(); a++)
				{
					String messageType = "";

					if(a == 2)
						messageType = passport.getString("stAddressVerification.TARDYLabel");

					if(a == 3)
						messageType = passport.getString("stAddressVerification.ATNDLabel");

					if(a == 4)
						messageType = passport.getString("stAddressVerification.DISCLabel");

					if(a == 5)
						messageType = passport.getString("stAddressVerification.GRDSLabel");

					if(a == 6)
						messageType = passport.getString("stAddressVerification.EVNTLabel");

					// Looks for an existing row by person, phone type, message type, student
					// number and district; sqlText doubles the quotes in each value.
					String sql = "select * from stuContactPerms " +
					"where cpcontactpersion ='" +
					sqlText(row.elementAt(0).toString()) + "'" +
					" and cpcontacttype ='" +
					sqlText(row.elementAt(1).toString()) + "'" +
					" and cpmessagetype ='" +
					sqlText(messageType) + "'" +
					" and cpsidno ='" + sqlText(Sidno) + "' and cpdistrict = '" + sqlText(District) + "'";

					// The update rewrites the value, date, user and host of the matched row.
					String update = "update stuContactPerms set " +
					"cpvalue ='" + sqlText(row.elementAt(a).toString()) + "'," +
					" cpchangedate ='" + sqlText(currdate) + "'," +
					" cpchangewho ='" + sqlText(format_to_max_length(changeWho, 25)) + "'," +
					" cpchangeip ='" + sqlText(Address) + "'" +
					" where cpcontactpersion ='" +
					sqlText(row.elementAt(0).toString()) + "'" +
					" and cpcontacttype ='" +
					sqlText(row.elementAt(1).toString()) + "'" +
					" and cpmessagetype ='" +
					sqlText(messageType) + "'" +
					" and cpsidno ='" + sqlText(Sidno) + "' and cpdistrict = '" + sqlText(District) + "'";

					// The insert cuts the student number to 9, person and type to 10 and message
					// type to 20. The value is stored as given, and get_jcomm_perms later counts t
					// or true as set.
					String insert = "insert into stuContactPerms (cpsidno,cpcontactpersion,cpcontacttype,cpmessagetype,cpvalue,cpchangedate,cpchangewho,cpchangeip,cpdistrict) values ('" +
					sqlText(format_to_max_length(Sidno, 9)) + "'," +
					"'" + sqlText(format_to_max_length(row.elementAt(0).toString(), 10)) + "'," +
					"'" + sqlText(format_to_max_length(row.elementAt(1).toString(), 10)) + "'," +
					"'" + sqlText(format_to_max_length(messageType, 20)) + "'," +
					"'" + sqlText(row.elementAt(a).toString()) + "'," +
					"'" + sqlText(currdate) + "'," +
					"'" + sqlText(format_to_max_length(changeWho, 25)) + "'," +
					"'" + sqlText(Address) + "'," +
					"'" + sqlText(District) + "')";

					try
					{
						//update the permission if it already exists, otherwise insert it
						ResultSet rs = dlink.executeQuery(sql, false);

						if(rs.first())
							dlink.execute(update, false);
						else
							dlink.execute(insert, false);
					}
					catch (SQLException sqle)
					{
						System.out.println("error at pams.stumaster.stAddressVerification.update_jcomm()");
						sqle.printStackTrace();
					}
				}
			}
		}
	}

    /**
     * Doubles single quotes so the value can stand inside a quoted SQL string literal.
     */
    private static String sqlText(String value)
    {
		// A null value stays null, and string concatenation in the callers then writes the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

        /**
     * Creates the headers for the Jasper report.
     * @return Returns a vector of headers.
     */
    private Vector create_headers_for_jasper()
    {
	// Column names in the exact order of the values added in create_data_for_jasper. The JTable
	// pairs them by position and the report reads fields by these names, so both lists must change
	// together.
	Vector headerRow = new Vector();

	headerRow.addElement("stuName");

	// Holds both student address lines joined by a space.
	headerRow.addElement("stuAddy1");

	headerRow.addElement("stuCityStateZip");

	headerRow.addElement("stuHomeroom");

	headerRow.addElement("stuPaddy1");

	headerRow.addElement("stuPcityStateZip");

	headerRow.addElement("stuSsn");

	headerRow.addElement("stuPhone");

	headerRow.addElement("stuGender");

	headerRow.addElement("stuBdate");

	// stuFname is the father's full name, not a first name; stuMname, stuEname and stuGname follow
	// the same pattern.
	headerRow.addElement("stuFname");

	headerRow.addElement("stuFaddy1");

	headerRow.addElement("stuFaddy2");

	headerRow.addElement("stuFcity");

	headerRow.addElement("stuFstate");

	headerRow.addElement("stuFzip");

	headerRow.addElement("stuFhPhone");

	headerRow.addElement("stuFhPhone1");

	headerRow.addElement("stuFcPhone");

	headerRow.addElement("stuFcPhone1");

	headerRow.addElement("stuFwPhone");

	headerRow.addElement("stuFwPhone1");

	headerRow.addElement("stuFbPhone");

	headerRow.addElement("stuFbPhone1");

	headerRow.addElement("stuFemp");

	headerRow.addElement("stuFemail");

	headerRow.addElement("stuMname");

	headerRow.addElement("stuMaddy1");

	headerRow.addElement("stuMaddy2");

	headerRow.addElement("stuMcity");

	headerRow.addElement("stuMstate");

	headerRow.addElement("stuMzip");

	headerRow.addElement("stuMhPhone");

	headerRow.addElement("stuMhPhone1");

	headerRow.addElement("stuMcPhone");

	headerRow.addElement("stuMcPhone1");

	headerRow.addElement("stuMwPhone");

	headerRow.addElement("stuMwPhone1");

	headerRow.addElement("stuMbPhone");

	headerRow.addElement("stuMbPhone1");

	headerRow.addElement("stuMemp");

	headerRow.addElement("stuMemail");

	headerRow.addElement("stuEname");

	headerRow.addElement("stuEaddy1");

	headerRow.addElement("stuEaddy2");

	headerRow.addElement("stuEcity");

	headerRow.addElement("stuEstate");

	headerRow.addElement("stuEzip");

	headerRow.addElement("stuEhPhone");

	headerRow.addElement("stuEhPhone1");

	headerRow.addElement("stuEcPhone");

	headerRow.addElement("stuEcPhone1");

	headerRow.addElement("stuEwPhone");

	headerRow.addElement("stuEwPhone1");

	headerRow.addElement("stuEbPhone");

	headerRow.addElement("stuEbPhone1");

	headerRow.addElement("stuEemp");

	headerRow.addElement("stuGname");

	headerRow.addElement("stuGaddy1");

	headerRow.addElement("stuGaddy2");

	headerRow.addElement("stuGcity");

	headerRow.addElement("stuGstate");

	headerRow.addElement("stuGzip");

	headerRow.addElement("stuGhPhone");

	headerRow.addElement("stuGhPhone1");

	headerRow.addElement("stuGcPhone");

	headerRow.addElement("stuGcPhone1");

	headerRow.addElement("stuGwPhone");

	headerRow.addElement("stuGwPhone1");

	headerRow.addElement("stuGbPhone");

	headerRow.addElement("stuGbPhone1");

	headerRow.addElement("stuGemp");

	headerRow.addElement("stuGemail");

	// From here on: the resides-with name, school name, year, grade and the second physical
	// address line.
	headerRow.addElement("stuResidesWith");

	headerRow.addElement("stuSchool");

	headerRow.addElement("stuYear");

	headerRow.addElement("stuGrade");

	headerRow.addElement("stuPaddy2");

	// Descriptions of the first primary code and the first secondary code, from get_race.
	headerRow.addElement("stuPRace");

	headerRow.addElement("stuSRace");

	// Six permission flags as true or false strings, in stuadd column order.
	headerRow.addElement("allowVideo");

	headerRow.addElement("allowEvaluation");

	headerRow.addElement("allowLeave");

	headerRow.addElement("allowInvasive");

	headerRow.addElement("allowInternet");

	headerRow.addElement("allowParent");

	// Thirty contact flags: father home, father cell, mother home, mother cell, guardian home and
	// guardian cell, each with tardy, attendance, discipline, grades and event, matching the index
	// order of get_jcomm_perms.
	headerRow.addElement("fhTardy");

	headerRow.addElement("fhAtnd");

	headerRow.addElement("fhDisc");

	headerRow.addElement("fhGrds");

	headerRow.addElement("fhEvnt");

	headerRow.addElement("fcTardy");

	headerRow.addElement("fcAtnd");

	headerRow.addElement("fcDisc");

	headerRow.addElement("fcGrds");

	headerRow.addElement("fcEvnt");

	headerRow.addElement("mhTardy");

	headerRow.addElement("mhAtnd");

	headerRow.addElement("mhDisc");

	headerRow.addElement("mhGrds");

	headerRow.addElement("mhEvnt");

	headerRow.addElement("mcTardy");

	headerRow.addElement("mcAtnd");

	headerRow.addElement("mcDisc");

	headerRow.addElement("mcGrds");

	headerRow.addElement("mcEvnt");

	headerRow.addElement("ghTardy");

	headerRow.addElement("ghAtnd");

	headerRow.addElement("ghDisc");

	headerRow.addElement("ghGrds");

	headerRow.addElement("ghEvnt");

	headerRow.addElement("gcTardy");

	headerRow.addElement("gcAtnd");

	headerRow.addElement("gcDisc");

	headerRow.addElement("gcGrds");
	headerRow.addElement("gcEvnt");
	// Father, mother and guardian SSNs, then the comments text as the last column.
	headerRow.addElement("stuFpsn");
	headerRow.addElement("stuMpsn");
	headerRow.addElement("stuGpsn");

	headerRow.addElement("stuComments");

    	return headerRow;
    }

	/**
	 * Reads the student row again after the writes and turns it into one report row of 120 values
	 * in header order. The select also requires stschool to equal School, the school loaded by
	 * get_stu_data. Permissions and contact flags come from separate queries. When no row is
	 * found, a placeholder row is returned instead.
	 */
	private Vector create_data_for_jasper(){	
		
		Vector tableData = new Vector();
		
		ResultSet rs = null;
		// quotes in the key values are doubled so they stay inside the SQL literals
		String sql = "select staddress1,staddress2,stcity,ststate,stzip,stssn,sthphone, "+
					 "sthphone1,staddress1911,staddress2911,stcity911,ststate911,stzip911, "+
					 "stgender,stbirthdate,stresideswithlname,stresideswithfname,stresideswithmidname, "+
					 "stflname,stffname,stfmidname,stfaddress1,stfaddress2,stfcity,stfstate,stfzip, "+
					 "stmlname,stmfname,stmmidname,stmaddress1,stmaddress2,stmcity,stmstate,stmzip, "+
					 "stelname,stefname,stemidname,steaddress1,steaddress2,stecity,stestate,stezip, "+
					 "stglname,stgfname,stgmidname,stgaddress1,stgaddress2,stgcity,stgstate,stgzip, "+
					 "stfhomeph,stfhomeph1,stfworkph,stfworkph1,stfcellph,stfcellph1,stfbeeper,stfbeeper1, "+
					 "stmhomeph,stmhomeph1,stmworkph,stmworkph1,stmcellph,stmcellph1,stmbeeper,stmbeeper1, "+
					 "stehomeph,stehomeph1,steworkph,steworkph1,stecellph,stecellph1,stebeeper,stebeeper1, "+
					 "stghomeph,stghomeph1,stgworkph,stgworkph1,stgcellph,stgcellph1,stgbeeper,stgbeeper1, "+
					 "stfemp,stfemail,stmemp,stmemail,steemp,stgemp,stgemail,styear,stgrade,stethnic,stsethnic, "+
					 "stlname,stfname,stmidname,sthomeroom, "+
					 "stfssn,stmssn,stgssn, "+
				     "stcomments  "+
				     "from stu0001 where styear ='"+String.valueOf(Year).replace("'", "''")+"'"+" and stdistrict ='"+String.valueOf(District).replace("'", "''")+"'"+" and stschool ='"+String.valueOf(School).replace("'", "''")+"'"+" and stsidno ='" + String.valueOf(Sidno).replace("'", "''") + "'";

		try {
			rs = dlink.executeQuery(sql,false);
			// Only the first matching row becomes report data.
			if (rs.first()) {
				

				
				// Student Name
				String Lname = String.valueOf(rs.getString("stlname")).trim();
				if (Lname.equals("null")) Lname = "";
				String Fname = String.valueOf(rs.getString("stfname")).trim();
				if (Fname.equals("null")) Fname = "";
				String MidName = String.valueOf(rs.getString("stmidname")).trim();
				if (MidName.equals("null")) MidName = "";
				// The student name is last, first, middle, with no comma.
				String stuName = Lname+" "+Fname+" "+MidName;

				// Student Address
				String staddress1 = String.valueOf(rs.getString("staddress1")).trim();
				if (staddress1.equals("null")) staddress1 = "";
				String staddress2 = String.valueOf(rs.getString("staddress2")).trim();
				if (staddress2.equals("null")) staddress2 = "";
				// Both address lines joined with a space; an empty second line leaves a trailing
				// space.
				String stuAddy1 = staddress1 + " " + staddress2 ;
				
				// Student City/State/Zip
				String stcity = String.valueOf(rs.getString("stcity")).trim();
				if (stcity.equals("null")) stcity = "";
				String ststate = String.valueOf(rs.getString("ststate")).trim();
				if (ststate.equals("null")) ststate = "";
				String stzip = String.valueOf(rs.getString("stzip")).trim();
				if (stzip.equals("null")) stzip = "";
				// City, state and zip joined with single spaces.
				String stuCityStateZip = stcity + " " +ststate + " " +stzip;
				
				// Student's Homeroom
				String stuHomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
				if (stuHomeroom.equals("null")) stuHomeroom = "";				
				
				// Student 911 Address
				String staddress1911 = String.valueOf(rs.getString("staddress1911")).trim();
				if (staddress1911.equals("null")) staddress1911 = "";
				String staddress2911= String.valueOf(rs.getString("staddress2911")).trim();
				if (staddress2911.equals("null")) staddress2911 = "";
				// The two physical lines go to separate report columns, stuPaddy1 and stuPaddy2.
				String stuPaddy1 = staddress1911;
				String stuPaddy2 = staddress2911;
				
				// Student 911 City/State/Zip
				String stcity911= String.valueOf(rs.getString("stcity911")).trim();
				if (stcity911.equals("null")) stcity911 = "";
				String ststate911 = String.valueOf(rs.getString("ststate911")).trim();
				if (ststate911.equals("null")) ststate911 = "";		
				String stzip911 = String.valueOf(rs.getString("stzip911")).trim();
				if (stzip911.equals("null")) stzip911 = "";
				String stuPcityStateZip = stcity911 + " " + ststate911 + " " +stzip911;
				
				// Student SSN
				String stuSsn = String.valueOf(rs.getString("stssn")).trim();
				if (stuSsn.equals("null")) stuSsn = "";
				
				// Student Phone
				String sthphone = String.valueOf(rs.getString("sthphone")).trim();
				if (sthphone.equals("null")) sthphone = "";
				String sthphone1 = String.valueOf(rs.getString("sthphone1")).trim();
				if (sthphone1.equals("null")) sthphone1 = "";
				// Area code and number joined with a dash, so 123 and 4567890 print as
				// 123-4567890, and two empty parts print as a lone dash.
				String stuPhone = sthphone + "-" + sthphone1;
				
				// Student Gender
				String stuGender = String.valueOf(rs.getString("stgender")).trim();
				if (stuGender.equals("null")) stuGender = "";
				// The stored check box text is swapped for the report's gender label.
				if (stuGender.equals(passport.getString("stAddressVerification.MaleCheckBox"))) stuGender = passport.getString("stAddressVerification.MaleLabel");
				if (stuGender.equals(passport.getString("stAddressVerification.FemaleCheckBox"))) stuGender = passport.getString("stAddressVerification.FemaleLabel");
				
				// Date of Birth
				String stuBdate = String.valueOf(rs.getString("stbirthdate")).trim();
				if (stuBdate.equals("null")) stuBdate = "";
				
				// Student Lives With:				
				String stresideslname = String.valueOf(rs.getString("stresideswithlname")).trim();
				if (stresideslname.equals("null")) stresideslname = "";
				String stresidesfname = String.valueOf(rs.getString("stresideswithfname")).trim();
				if (stresidesfname.equals("null")) stresidesfname = "";
				String stresidesmidname = String.valueOf(rs.getString("stresideswithmidname")).trim();
				if (stresidesmidname.equals("null")) stresidesmidname = "";	
				// The comma appears only with a first name: LAST and FIRST give LAST, FIRST
				// followed by the middle name, while an empty first name gives LAST followed by
				// spaces.
				String rcomma = stresidesfname.equals("") ? "" : ",";
				String stuResidesWith = stresideslname + rcomma + " " + stresidesfname + " " + stresidesmidname;
				
				// Father Name
				String stflname = String.valueOf(rs.getString("stflname")).trim();
				if (stflname.equals("null")) stflname = "";
				String stffname = String.valueOf(rs.getString("stffname")).trim();
				if (stffname.equals("null")) stffname = "";
				String stfmidname = String.valueOf(rs.getString("stfmidname")).trim();
				if (stfmidname.equals("null")) stfmidname = "";	
				String fcomma = stffname.equals("") ? "" : ",";
				String stuFname = stflname + fcomma + " " + stffname + " " + stfmidname;
				
				// Father Address
				String stuFaddy1 = String.valueOf(rs.getString("stfaddress1")).trim();
				if (stuFaddy1.equals("null")) stuFaddy1 = "";
				String stuFaddy2 = String.valueOf(rs.getString("stfaddress2")).trim();
				if (stuFaddy2.equals("null")) stuFaddy2 = "";
				
				// Father City State Zip
				String stuFcity = String.valueOf(rs.getString("stfcity")).trim();
				if (stuFcity.equals("null")) stuFcity = "";
				String stuFstate = String.valueOf(rs.getString("stfstate")).trim();
				if (stuFstate.equals("null")) stuFstate = "";
				String stuFzip = String.valueOf(rs.getString("stfzip")).trim();
				if (stuFzip.equals("null")) stuFzip = "";				
								
				// Father Phones
				String stuFhPhone = String.valueOf(rs.getString("stfhomeph")).trim();
				if (stuFhPhone.equals("null")) stuFhPhone = "";
				String stuFhPhone1 = String.valueOf(rs.getString("stfhomeph1")).trim();
				if (stuFhPhone1.equals("null")) stuFhPhone1 = "";
				String stuFcPhone = String.valueOf(rs.getString("stfcellph")).trim();
				if (stuFcPhone.equals("null")) stuFcPhone = "";
				String stuFcPhone1 = String.valueOf(rs.getString("stfcellph1")).trim();
				if (stuFcPhone1.equals("null")) stuFcPhone1 = "";
				String stuFwPhone = String.valueOf(rs.getString("stfworkph")).trim();
				if (stuFwPhone.equals("null")) stuFwPhone = "";
				String stuFwPhone1 = String.valueOf(rs.getString("stfworkph1")).trim();
				if (stuFwPhone1.equals("null")) stuFwPhone1 = "";
				String stuFbPhone = String.valueOf(rs.getString("stfbeeper")).trim();
				if (stuFbPhone.equals("null")) stuFbPhone = "";
				String stuFbPhone1 = String.valueOf(rs.getString("stfbeeper1")).trim();
				if (stuFbPhone1.equals("null")) stuFbPhone1 = "";				
				
				// Father Occupation, email
				String stuFemp = String.valueOf(rs.getString("stfemp")).trim();
				if (stuFemp.equals("null")) stuFemp = "";				
				String stuFemail = String.valueOf(rs.getString("stfemail")).trim();
				if (stuFemail.equals("null")) stuFemail = "";
				
				// Mother Name
				String stmlname = String.valueOf(rs.getString("stmlname")).trim();
				if (stmlname.equals("null")) stmlname = "";
				String stmfname = String.valueOf(rs.getString("stmfname")).trim();
				if (stmfname.equals("null")) stmfname = "";
				String stmmidname = String.valueOf(rs.getString("stmmidname")).trim();
				if (stmmidname.equals("null")) stmmidname = "";	
				String mcomma = stmfname.equals("") ? "" : ",";
				String stuMname = stmlname + mcomma + " " + stmfname + " " + stmmidname;
								
				// Mother Address
				String stuMaddy1 = String.valueOf(rs.getString("stmaddress1")).trim();
				if (stuMaddy1.equals("null")) stuMaddy1 = "";
				String stuMaddy2 = String.valueOf(rs.getString("stmaddress2")).trim();
				if (stuMaddy2.equals("null")) stuMaddy2 = "";
				
				// Mother City State Zip 
				String stuMcity = String.valueOf(rs.getString("stmcity")).trim();
				if (stuMcity.equals("null")) stuMcity = "";
				String stuMstate = String.valueOf(rs.getString("stmstate")).trim();
				if (stuMstate.equals("null")) stuMstate = "";
				String stuMzip = String.valueOf(rs.getString("stmzip")).trim();
				if (stuMzip.equals("null")) stuMzip = "";

				// Mother Phones
				String stuMhPhone = String.valueOf(rs.getString("stmhomeph")).trim();
				if (stuMhPhone.equals("null")) stuMhPhone = "";
				String stuMhPhone1 = String.valueOf(rs.getString("stmhomeph1")).trim();
				if (stuMhPhone1.equals("null")) stuMhPhone1 = "";
				String stuMcPhone = String.valueOf(rs.getString("stmcellph")).trim();
				if (stuMcPhone.equals("null")) stuMcPhone = "";
				String stuMcPhone1 = String.valueOf(rs.getString("stmcellph1")).trim();
				if (stuMcPhone1.equals("null")) stuMcPhone1 = "";
				String stuMwPhone = String.valueOf(rs.getString("stmworkph")).trim();
				if (stuMwPhone.equals("null")) stuMwPhone = "";
				String stuMwPhone1 = String.valueOf(rs.getString("stmworkph1")).trim();
				if (stuMwPhone1.equals("null")) stuMwPhone1 = "";
				String stuMbPhone = String.valueOf(rs.getString("stmbeeper")).trim();
				if (stuMbPhone.equals("null")) stuMbPhone = "";
				String stuMbPhone1 = String.valueOf(rs.getString("stmbeeper1")).trim();
				if (stuMbPhone1.equals("null")) stuMbPhone1 = "";			
				
				// Mother Occupation, email
				String stuMemp = String.valueOf(rs.getString("stmemp")).trim();
				if (stuMemp.equals("null")) stuMemp = "";				
				String stuMemail = String.valueOf(rs.getString("stmemail")).trim();
				if (stuMemail.equals("null")) stuMemail = "";			
				
				// Emergency Name
				String stelname = String.valueOf(rs.getString("stelname")).trim();
				if (stelname.equals("null")) stelname = "";
				String stefname = String.valueOf(rs.getString("stefname")).trim();
				if (stefname.equals("null")) stefname = "";
				String stemidname = String.valueOf(rs.getString("stemidname")).trim();
				if (stemidname.equals("null")) stemidname = "";
				String ecomma = stefname.equals("") ? "" : ",";
				String stuEname = stelname + ecomma + " " + stefname + " " + stemidname;
				
				// Emergency Address
				String stuEaddy1 = String.valueOf(rs.getString("steaddress1")).trim();
				if (stuEaddy1.equals("null")) stuEaddy1 = "";
				String stuEaddy2 = String.valueOf(rs.getString("steaddress2")).trim();
				if (stuEaddy2.equals("null")) stuEaddy2 = "";
				
				// Emergency City State Zip
				String stuEcity = String.valueOf(rs.getString("stecity")).trim();
				if (stuEcity.equals("null")) stuEcity = "";
				String stuEstate = String.valueOf(rs.getString("stestate")).trim();
				if (stuEstate.equals("null")) stuEstate = "";
				String stuEzip = String.valueOf(rs.getString("stezip")).trim();
				if (stuEzip.equals("null")) stuEzip = "";				
								
				// Emergency Phones
				String stuEhPhone = String.valueOf(rs.getString("stehomeph")).trim();
				if (stuEhPhone.equals("null")) stuEhPhone = "";
				String stuEhPhone1 = String.valueOf(rs.getString("stehomeph1")).trim();
				if (stuEhPhone1.equals("null")) stuEhPhone1 = "";
				String stuEcPhone = String.valueOf(rs.getString("stecellph")).trim();
				if (stuEcPhone.equals("null")) stuEcPhone = "";
				String stuEcPhone1 = String.valueOf(rs.getString("stecellph1")).trim();
				if (stuEcPhone1.equals("null")) stuEcPhone1 = "";
				String stuEwPhone = String.valueOf(rs.getString("steworkph")).trim();
				if (stuEwPhone.equals("null")) stuEwPhone = "";
				String stuEwPhone1 = String.valueOf(rs.getString("steworkph1")).trim();
				if (stuEwPhone1.equals("null")) stuEwPhone1 = "";
				String stuEbPhone = String.valueOf(rs.getString("stebeeper")).trim();
				if (stuEbPhone.equals("null")) stuEbPhone = "";
				String stuEbPhone1 = String.valueOf(rs.getString("stebeeper1")).trim();
				if (stuEbPhone1.equals("null")) stuEbPhone1 = "";				
				
				// Emergency Occupation
				String stuEemp = String.valueOf(rs.getString("steemp")).trim();
				if (stuEemp.equals("null")) stuEemp = "";									
				
				// Guardian Name
				String stglname = String.valueOf(rs.getString("stglname")).trim();
				if (stglname.equals("null")) stglname = "";
				String stgfname = String.valueOf(rs.getString("stgfname")).trim();
				if (stgfname.equals("null")) stgfname = "";
				String stgmidname = String.valueOf(rs.getString("stgmidname")).trim();
				if (stgmidname.equals("null")) stgmidname = "";	
				String gcomma = stgfname.equals("") ? "" : ",";
				String stuGname = stglname + gcomma + " " + stgfname + " " + stgmidname;
								
				// Guardian Address
				String stuGaddy1 = String.valueOf(rs.getString("stgaddress1")).trim();
				if (stuGaddy1.equals("null")) stuGaddy1 = "";
				String stuGaddy2 = String.valueOf(rs.getString("stgaddress2")).trim();
				if (stuGaddy2.equals("null")) stuGaddy2 = "";
				
				// Guardian City State Zip
				String stuGcity = String.valueOf(rs.getString("stgcity")).trim();
				if (stuGcity.equals("null")) stuGcity = "";
				String stuGstate = String.valueOf(rs.getString("stgstate")).trim();
				if (stuGstate.equals("null")) stuGstate = "";
				String stuGzip = String.valueOf(rs.getString("stgzip")).trim();
				if (stuGzip.equals("null")) stuGzip = "";				
								
				// Guardian Phones
				String stuGhPhone = String.valueOf(rs.getString("stghomeph")).trim();
				if (stuGhPhone.equals("null")) stuGhPhone = "";
				String stuGhPhone1 = String.valueOf(rs.getString("stghomeph1")).trim();
				if (stuGhPhone1.equals("null")) stuGhPhone1 = "";
				String stuGcPhone = String.valueOf(rs.getString("stgcellph")).trim();
				if (stuGcPhone.equals("null")) stuGcPhone = "";
				String stuGcPhone1 = String.valueOf(rs.getString("stgcellph1")).trim();
				if (stuGcPhone1.equals("null")) stuGcPhone1 = "";
				String stuGwPhone = String.valueOf(rs.getString("stgworkph")).trim();
				if (stuGwPhone.equals("null")) stuGwPhone = "";
				String stuGwPhone1 = String.valueOf(rs.getString("stgworkph1")).trim();
				if (stuGwPhone1.equals("null")) stuGwPhone1 = "";
				String stuGbPhone = String.valueOf(rs.getString("stgbeeper")).trim();
				if (stuGbPhone.equals("null")) stuGbPhone = "";
				String stuGbPhone1 = String.valueOf(rs.getString("stgbeeper1")).trim();
				if (stuGbPhone1.equals("null")) stuGbPhone1 = "";				
				
				// Guardian Occupation, email
				String stuGemp = String.valueOf(rs.getString("stgemp")).trim();
				if (stuGemp.equals("null")) stuGemp = "";				
				String stuGemail = String.valueOf(rs.getString("stgemail")).trim();
				if (stuGemail.equals("null")) stuGemail = "";
				
				// Father, Mother, Guardian SS Number
				String stuFpsn = String.valueOf(rs.getString("stfssn")).trim();
				if (stuFpsn.equals("null")) stuFpsn = "";
				String stuMpsn = String.valueOf(rs.getString("stmssn")).trim();
				if (stuMpsn.equals("null")) stuMpsn = "";
				String stuGpsn = String.valueOf(rs.getString("stgssn")).trim();
				if (stuGpsn.equals("null")) stuGpsn = "";
				
				// School Name
				String SchoolName = get_school(Year, District, School);
				
				// Grade
				String grade = String.valueOf(rs.getString("stgrade")).trim();
				if (grade.equals("null")) grade = "";
			
				String pRace = String.valueOf(rs.getString("stethnic")).trim();
				if (pRace.equals("null")) pRace = "";
				// Primary and secondary codes are each replaced by the description of their first
				// code only, so a secondary string 36 prints the description of 3 alone.
				pRace = get_race(pRace);
				String sRace =  String.valueOf(rs.getString("stsethnic")).trim();
				if (sRace.equals("null")) sRace = "";
				sRace = get_race(sRace);
								
				// Comments
				String sComments = String.valueOf(rs.getString("stcomments")).trim();
				
				// Values are added in the exact header order; a column moved here must move in
				// create_headers_for_jasper too.
				Vector rowV = new Vector();
				rowV.addElement(stuName);
				rowV.addElement(stuAddy1);
				rowV.addElement(stuCityStateZip);
				rowV.addElement(stuHomeroom);
				
				rowV.addElement(stuPaddy1);
				rowV.addElement(stuPcityStateZip);
				rowV.addElement(stuSsn);
				rowV.addElement(stuPhone);
				rowV.addElement(stuGender);
				rowV.addElement(stuBdate);
				
				rowV.addElement(stuFname);
				rowV.addElement(stuFaddy1);
				rowV.addElement(stuFaddy2);
				rowV.addElement(stuFcity);
				rowV.addElement(stuFstate);
				rowV.addElement(stuFzip);
				rowV.addElement(stuFhPhone);
				rowV.addElement(stuFhPhone1);
				rowV.addElement(stuFcPhone);
				rowV.addElement(stuFcPhone1);
				rowV.addElement(stuFwPhone);
				rowV.addElement(stuFwPhone1);
				rowV.addElement(stuFbPhone);
				rowV.addElement(stuFbPhone1);
				rowV.addElement(stuFemp);
				rowV.addElement(stuFemail);
				
				rowV.addElement(stuMname);
				rowV.addElement(stuMaddy1);
				rowV.addElement(stuMaddy2);
				rowV.addElement(stuMcity);
				rowV.addElement(stuMstate);
				rowV.addElement(stuMzip);
				rowV.addElement(stuMhPhone);
				rowV.addElement(stuMhPhone1);
				rowV.addElement(stuMcPhone);
				rowV.addElement(stuMcPhone1);
				rowV.addElement(stuMwPhone);
				rowV.addElement(stuMwPhone1);
				rowV.addElement(stuMbPhone);
				rowV.addElement(stuMbPhone1);
				rowV.addElement(stuMemp);
				rowV.addElement(stuMemail);
				
				rowV.addElement(stuEname);
				rowV.addElement(stuEaddy1);
				rowV.addElement(stuEaddy2);
				rowV.addElement(stuEcity);
				rowV.addElement(stuEstate);
				rowV.addElement(stuEzip);
				rowV.addElement(stuEhPhone);
				rowV.addElement(stuEhPhone1);
				rowV.addElement(stuEcPhone);
				rowV.addElement(stuEcPhone1);
				rowV.addElement(stuEwPhone);
				rowV.addElement(stuEwPhone1);
				rowV.addElement(stuEbPhone);
				rowV.addElement(stuEbPhone1);
				rowV.addElement(stuEemp);
				
				rowV.addElement(stuGname);
				rowV.addElement(stuGaddy1);
				rowV.addElement(stuGaddy2);
				rowV.addElement(stuGcity);
				rowV.addElement(stuGstate);
				rowV.addElement(stuGzip);
				rowV.addElement(stuGhPhone);
				rowV.addElement(stuGhPhone1);
				rowV.addElement(stuGcPhone);
				rowV.addElement(stuGcPhone1);
				rowV.addElement(stuGwPhone);
				rowV.addElement(stuGwPhone1);
				rowV.addElement(stuGbPhone);
				rowV.addElement(stuGbPhone1);
				rowV.addElement(stuGemp);
				rowV.addElement(stuGemail);
				
				rowV.addElement(stuResidesWith);				
				rowV.addElement(SchoolName);
				// Year is the key value passed in, not a value read from the row.
				rowV.addElement(Year);
				rowV.addElement(grade);
				rowV.addElement(stuPaddy2);
				
				rowV.addElement(pRace);				
				rowV.addElement(sRace);
				
				
				// add permissions to row
				Vector perms = get_stu_perm(Year, District, Sidno);
				// Six permission flags from the stuadd query, as true or false strings.
				rowV.addElement(perms.elementAt(0).toString());
				rowV.addElement(perms.elementAt(1).toString());
				rowV.addElement(perms.elementAt(2).toString());
				rowV.addElement(perms.elementAt(3).toString());
				rowV.addElement(perms.elementAt(4).toString());
				rowV.addElement(perms.elementAt(5).toString());
				
				// This local vector of 30 flags shadows the field of popup entries. It is read
				// from the database, not taken from this visit's popups.
				Vector jcommPerms = get_jcomm_perms(Sidno);
				
				rowV.addElement(jcommPerms.elementAt(0).toString());
				rowV.addElement(jcommPerms.elementAt(1).toString());
				rowV.addElement(jcommPerms.elementAt(2).toString());
				rowV.addElement(jcommPerms.elementAt(3).toString());
				rowV.addElement(jcommPerms.elementAt(4).toString());
				rowV.addElement(jcommPerms.elementAt(5).toString());
				rowV.addElement(jcommPerms.elementAt(6).toString());
				rowV.addElement(jcommPerms.elementAt(7).toString());
				rowV.addElement(jcommPerms.elementAt(8).toString());
				rowV.addElement(jcommPerms.elementAt(9).toString());
				rowV.addElement(jcommPerms.elementAt(10).toString());
				rowV.addElement(jcommPerms.elementAt(11).toString());
				rowV.addElement(jcommPerms.elementAt(12).toString());
				rowV.addElement(jcommPerms.elementAt(13).toString());
				rowV.addElement(jcommPerms.elementAt(14).toString());
				rowV.addElement(jcommPerms.elementAt(15).toString());
				rowV.addElement(jcommPerms.elementAt(16).toString());
				rowV.addElement(jcommPerms.elementAt(17).toString());
				rowV.addElement(jcommPerms.elementAt(18).toString());
				rowV.addElement(jcommPerms.elementAt(19).toString());
				rowV.addElement(jcommPerms.elementAt(20).toString());
				rowV.addElement(jcommPerms.elementAt(21).toString());
				rowV.addElement(jcommPerms.elementAt(22).toString());
				rowV.addElement(jcommPerms.elementAt(23).toString());
				rowV.addElement(jcommPerms.elementAt(24).toString());
				rowV.addElement(jcommPerms.elementAt(25).toString());
				rowV.addElement(jcommPerms.elementAt(26).toString());
				rowV.addElement(jcommPerms.elementAt(27).toString());
				rowV.addElement(jcommPerms.elementAt(28).toString());
				rowV.addElement(jcommPerms.elementAt(29).toString());
				
				rowV.addElement(stuFpsn);
				rowV.addElement(stuMpsn);
				rowV.addElement(stuGpsn);
				
				rowV.addElement(sComments);				
				
				// The table ends up holding exactly one row, either this one or the placeholder
				// below.
				tableData.addElement(rowV);
			}
		}
		catch (SQLException sqle) {
			System.out.println("error at pams.stumaster.stStuShortInfo.create_data_for_jasper()");
			sqle.printStackTrace();
		}
		
		// Placeholder row: empty strings for the first 80 text columns and false for the 36 flag
		// columns.
		if (tableData.isEmpty()) {
			Vector rowV = new Vector();
			for (int i = 0; i < 80; i++) 
				rowV.addElement("");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");

			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			tableData.addElement(rowV);
		}
		
		return tableData;
	}

    /**
     * Looks up the school's name in sponsor by year, district and school, taking one row. Returns
     * an empty string when nothing matches or the query fails.
     */
    private String get_school(String Year, String District, String School) {
        String Name = "";
        // quotes in the values are doubled so they stay inside the SQL literals
        String sql = "select spname from sponsor where spyear ='" + String.valueOf(Year).replace("'", "''") + "'"
                + " and spdistrict ='" + String.valueOf(District).replace("'", "''") + "'" +
                " and spschool ='" + String.valueOf(School).replace("'", "''") + "' limit 1";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                String value = String.valueOf(rs.getString("spname")).trim();
                if ( value.equals("null") ) {
                    value = "";
                }
                Name = value;                
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stStuShortInfo.get_school");
            sqle.printStackTrace();
        }
        return Name;
    }

    /**
     * Describes only the first code of the string. A description of 13 or more characters is cut
     * to its first 11; one of 12 or fewer is kept whole. An empty code string gives an empty
     * result.
     */
    private String get_race(String Race) {
		String ethnicValue = "";
        Vector ethnicCodes = splitEthnicCodes(Race);
		if (ethnicCodes.size() > 0) {
			ethnicValue = getEthnicValueFromCode(ethnicCodes.elementAt(0).toString());
			if (ethnicValue.length() > 12) {
				ethnicValue = ethnicValue.substring(0, 11);
			}
		}
		return ethnicValue;
    }

	/**
	 * Splits a code string into one-character strings, so 245 gives 2, 4, 5 and an empty string
	 * gives an empty list.
	 */
	private Vector splitEthnicCodes(String concatenatedEthnicCodes) {
		Vector ethnicCodes = new Vector();
		for (int i = 0; i < concatenatedEthnicCodes.length(); i++) {
			ethnicCodes.add(Character.toString(concatenatedEthnicCodes.charAt(i)));
		}
		return ethnicCodes;
	}

	/**
	 * Scans every entry of ethnicCodeIndex; when several entries share the code as their first
	 * character, the last one wins. Returns the entry from its third character on, or empty when
	 * no entry matches.
	 */
	private String getEthnicValueFromCode(String ethnicCode) {
		String ethnicValueFromCode = "";
		for (int i = 0; i < ethnicCodeIndex.size(); i++) {
			String fullEthnicCode = ethnicCodeIndex.elementAt(i).toString();
			if ( Character.toString (fullEthnicCode.charAt( 0 )).equals(ethnicCode)) {
				ethnicValueFromCode =  fullEthnicCode.substring(2);
			}
		}
		return ethnicValueFromCode;
	}

	/**
	 * Parses the year text as an integer and tests 910 <= year < 7980, the literals 0910 and 7980
	 * being parsed the same way. So 1011 is in range and 0809 is not. A non-numeric year throws
	 * NumberFormatException.
	 */
	private boolean useNewEthnicCodes(String year) {
		if ( (Integer.parseInt(year) >= Integer.parseInt("0910")) && ( Integer.parseInt(year) < Integer.parseInt("7980")) ) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Returns six true or false strings in stuadd column order, all false unless a row exists and
     * the column holds Y.
     */
    private Vector get_stu_perm(String Year, String District, String Sidno) {
        Vector returnV = new Vector();
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        String sql = "select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm" +
                " from stuadd where sayear ='" + String.valueOf(Year).replace("'", "''") + "'"
                + " and sadistrict ='" + String.valueOf(District).replace("'", "''") + "'"
                + " and sasidno ='" + String.valueOf(Sidno).replace("'", "''") + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // Only a stored Y turns a flag to true.
            if (rs.first()) {
                String video = String.valueOf(rs.getString("saperm_photo_vt")).trim();
                if ( video.equals("null") ) {
                    video = "";
                }
                String eval = String.valueOf(rs.getString("saperm_test_eva")).trim();
                if ( eval.equals("null") ) {
                    eval = "";
                }
                String leave = String.valueOf(rs.getString("saperm_lv_w")).trim();
                if ( leave.equals("null") ) {
                    leave = "";
                }
                String invasive = String.valueOf(rs.getString("sanon_invasive_r")).trim();
                if ( invasive.equals("null") ) {
                    invasive = "";
                }
                String internet = String.valueOf(rs.getString("saperm_acces_in")).trim();
                if ( internet.equals("null") ) {
                    internet = "";
                }
                String parnet = String.valueOf(rs.getString("sasecparperm")).trim();
                if ( parnet.equals("null") ) {
                    parnet = "";
                }
                if (video.equals("Y") ) {
                    returnV.setElementAt("true", 0);
                } else {
                    returnV.setElementAt("false", 0);
                }
                if (eval.equals("Y") ) {
                    returnV.setElementAt("true", 1);
                } else {
                    returnV.setElementAt("false", 1);
                }
                if (leave.equals("Y") ) {
                    returnV.setElementAt("true", 2);
                } else {
                    returnV.setElementAt("false", 2);
                }
                if (invasive.equals("Y") ) {
                    returnV.setElementAt("true", 3);
                } else {
                    returnV.setElementAt("false", 3);
                }
                if (internet.equals("Y") ) {
                    returnV.setElementAt("true", 4);
                } else {
                    returnV.setElementAt("false", 4);
                }
                if (parnet.equals("Y") ) {
                    returnV.setElementAt("true", 5);
                } else {
                    returnV.setElementAt("false", 5);
                }
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_perm()");
            sqle.printStackTrace();
        }
        return returnV;
    }

    /**
     * With a scope school other than 700, the list holds just that school. Otherwise it lists the
     * distinct sponsor schools for the year in the scope district, or in District when the scope
     * district is 900, sorted by school. Errors are printed and leave whatever was added so far.
     */
    private JComboBox getComboSchools(String testyear) {
        JComboBox tempBox = new JComboBox();
        try {
            if (!schoolNumberS.equals("700")) {
                tempBox.addItem(schoolNumberS);
            } else {
                String sql = "select distinct spschool from sponsor " +
                        "where spdistrict = '" + String.valueOf(schoolDistrictS).replace("'", "''") + "' " +
                        "and spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                        "order by spschool";
                if (schoolDistrictS.equals("900")) {
                    sql = "select distinct spschool from sponsor " +
                            "where spdistrict = '" + String.valueOf(District).replace("'", "''") + "' " +
                            "and spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                            "order by spschool";
                }

                // Rows are added in query order; null school codes become empty entries.
                ResultSet numRs = dlink.executeQuery(sql, false);
                while (numRs.next()) {
                    String tempschnum = numRs.getString("spschool");
                    if (tempschnum == null) {
                        tempschnum = "";
                    }
                    tempschnum = tempschnum.trim();
                    tempBox.addItem(tempschnum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempBox;
    }

    /**
     * With a scope district other than 900, the list holds just that district; otherwise it lists
     * every distinct sponsor district for the year, sorted.
     */
    private JComboBox getComboDistricts(String testyear) {
        JComboBox tempBox = new JComboBox();
        try {
            if (!schoolDistrictS.equals("900")) {
                tempBox.addItem(schoolDistrictS);
            } else {
                String sql = "select distinct spdistrict from sponsor " +
                        "where spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                        "order by spdistrict";
                ResultSet numRs = dlink.executeQuery(sql, false);
                while (numRs.next()) {
                    String tempdisnum = numRs.getString("spdistrict");
                    if (tempdisnum == null) {
                        tempdisnum = "";
                    }
                    tempdisnum = tempdisnum.trim();
                    tempBox.addItem(tempdisnum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempBox;
    }

    /**
     * Builds 30 true or false strings from every stuContactPerms row for the student number. A row
     * sets index person + type + message, where father is 0, mother 10, guardian 20, home 0, cell
     * 5, and tardy, attendance, discipline, grades and event are 0 to 4; a mother cell discipline
     * row sets 10 + 5 + 2 = 17. Only the values t or true set a flag, and flags never turn back to
     * false.
     */
    private Vector get_jcomm_perms(String sidno) {
        Vector returnV = new Vector();
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        // Rows are filtered by student number alone, not by district.
        String sql = "select cpcontactpersion,cpcontacttype,cpmessagetype,cpvalue from stuContactPerms where cpsidno ='"
                + String.valueOf(sidno).replace("'", "''") + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // first() tests for any rows; beforeFirst rewinds so the loop below also visits the
            // first row.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String person = String.valueOf(rs.getString("cpcontactpersion")).trim();
                    if ( person.equals("null") ) {
                        person = "";
                    }
                    String contactType = String.valueOf(rs.getString("cpcontacttype")).trim();
                    if ( contactType.equals("null") ) {
                        contactType = "";
                    }
                    String messageType = String.valueOf(rs.getString("cpmessagetype")).trim();
                    if ( messageType.equals("null") ) {
                        messageType = "";
                    }
                    String value = String.valueOf(rs.getString("cpvalue")).trim();
                    if ( value.equals("null") ) {
                        value = "";
                    }
                    if (value.equals("t")) {
                        value = "true";
                    }
                    // Person, phone type and message type are compared with the passport label
                    // texts, the same texts passed to the popups and used by update_jcomm for
                    // message types.
                    if (person.equals(passport.getString("stAddressVerification.FATHERLabel"))) {
                        if (contactType.equals(passport.getString("stAddressVerification.HOMELabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 0);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 1);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 2);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 3);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 4);
                            }
                        }
                        if (contactType.equals(passport.getString("stAddressVerification.CELLLabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 5);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 6);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 7);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 8);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 9);
                            }
                        }
                    }
                    // Mother rows fill indexes 10 to 19.
                    if ((person.equals(passport.getString("stAddressVerification.MOTHERLabel")))) {
                        if ((contactType.equals(passport.getString("stAddressVerification.HOMELabel")))) {
                            if ((messageType.equals(passport.getString("stAddressVerification.TARDYLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 10);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.ATNDLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 11);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.DISCLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 12);                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.GRDSLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 13);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.EVNTLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 14);
                            }
                        }
                        if ((contactType.equals(passport.getString("stAddressVerification.CELLLabel")))) {
                            if ((messageType.equals(passport.getString("stAddressVerification.TARDYLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 15);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.ATNDLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 16);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.DISCLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 17);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.GRDSLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 18);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.EVNTLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 19);
                            }
                        }
                    }
                    // Guardian rows fill indexes 20 to 29.
                    if (person.equals(passport.getString("stAddressVerification.GUARDIANLabel"))) {
                        if (contactType.equals(passport.getString("stAddressVerification.HOMELabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 20);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 21);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 22);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 23);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 24);
                            }
                        }
                        if (contactType.equals(passport.getString("stAddressVerification.CELLLabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 25);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 26);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 27);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 28);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 29);
                            }
                        }
                    }
                }
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stStuShortInfo.get_jcomm_perms()");
            sqle.printStackTrace();
        }
        return returnV;
    }

    /**
     * Reads the state list from manualReader, cuts each entry to its first two characters and adds
     * it to all six state lists in the same order.
     */
    private void initialize_state_combos() {
        String state = "";
        manualReader boxLoader = new manualReader();
        Vector stateV = boxLoader.getVector("states");
        for (int i = 0; i < stateV.size(); i++) {
            state = String.valueOf(stateV.elementAt(i));
            if ( state.length() > 2 ) {
                state =  state.substring(0,2);
            }
            if ( ! state.equals("null") ) {
                jComboState[0].addItem(state);
                jComboState[1].addItem(state);
                jComboState[2].addItem(state);
                jComboState[3].addItem(state);
                jComboState[4].addItem(state);
                jComboState[5].addItem(state);
            }
        }
    }

    /**
     * Version text appended to both window titles.
     */
    private String get_version() {
        String version = "stAddressVerification v.10.09.12 QRS";
        return version;
    }

    /**
     * Formats a date as MM/dd/yyyy, or returns an empty string for null. Used for the change date
     * in update_stu_data.
     */
    public String formatDate(Date checkDate) {
        String blank = "";
        if (checkDate == null) {
            return blank;
        }
        SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = newformat.format(checkDate);
        return formattedDate;
    }

    /**
     * Expects year, month and day at fixed positions 0-3, 5-6 and 8-9, as in YYYY-MM-DD, and
     * returns MM/DD/YYYY. Null or empty gives an empty string, and text shorter than 10 characters
     * throws.
     */
    public String formatDate(String checkDate) {
        String blank = "";
        if (checkDate == null) {
            return blank;
        }
        if (checkDate.equals("")) {
            return blank;
        }
        String year = checkDate.substring(0, 4);
        String month = checkDate.substring(5, 7);
        String day = checkDate.substring(8, 10);
        checkDate = month + "/" + day + "/" + year;
        return checkDate;
    }

    /**
     * Normalizes the typed birth date. Six digits MMDDYY become YY-MM-DD and eight digits without
     * slashes MMDDYYYY become YYYY-MM-DD before GetADate and FormatDate parse the text. makeDate
     * returns a slash-separated year/month/day, which is reordered into month/day/year and written
     * back to the field.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if ( curDateStr != null ) {
            curDateStr = curDateStr.trim();
        }
        // GetADate receives the trimmed text; a null result becomes an empty string before
        // formatting.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if ( newDateStr == null ) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The tokenizer needs three slash-separated parts; fewer throw NoSuchElementException.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String day = datefix.nextToken();
        // Tokens arrive as year, month, day and are reordered to month/day/year.
        String dates = month + "/" + day + "/" + year;
        finDateStr = dates;
        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
    }
}
