/*
 * Modal setup dialog that collects the year, district, school, billing group, record source and
 * file choices for a Medicaid input billing run, and hands them back through public fields. The
 * constructor runs checkSecurity, which fixes the user's school, district, permission and year and
 * opens the preference store. It then runs setScreenDisplay, which builds combos from the sponsor
 * and medicaid tables, restores saved preferences and shows the dialog. Because the dialog is
 * modal, the constructor returns only after OK or CANCEL disposes it. OK copies the selections
 * into the fields and saves them as preferences; CANCEL clears them and leaves CONTINUEB false.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Serves as its own ActionListener for the OK and CANCEL buttons and as MouseListener for the
 * radio buttons.
 */
public class seInputMedicaidSetup extends JDialog implements ActionListener, MouseListener {
	private DataLink dLink = null;      // db connection

	private String VERSION = "05.01.14"; // version number
	private final String   TITLE      = "Professional Input Billing Setup "+VERSION;

	private Color  MEDGREEN    = new Color(221,160,173);
	private Color  GREEN        = new Color(133,177,152);
	private Color  NOTSURE        = new Color(133,177,152);
	private Font FONT12	  = new Font("Courier New",Font.BOLD,12);
	private Font FONT14         = new Font("Courier New",Font.BOLD,14);
	private BevelBorder RAISEDBORDER 	= new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER 	= new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER 	= new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER 	= new EmptyBorder(25,25,25,25);

	/**
	 * Set on OK: true when the DHH file button is selected, false when the other file option is
	 * chosen.
	 */
	public boolean useDHHFile = false;

	/**
	 * Set when master.pk is "Y"; the district combo then holds only the user's own district.
	 */
	private boolean hasKP       = false;
	private secadd thisAdd      = null;
	/**
	 * An empty DISTRICT means no district filter when the school and billing group lists are first
	 * built.
	 */
	protected String DISTRICT   = "";
	protected String SCHOOLNUM  = "";
	protected String SCHOOLNAME = "";
	protected String YEAR       = "";
	protected String Permit     = "";
	/**
	 * Filled only by getFromSetup, from the billing group combo.
	 */
	protected String BILL       = "";


	/**
	 * True only after OK and false after CANCEL, so callers check it after the constructor returns
	 * before they use the other fields.
	 */
	public boolean CONTINUEB;
	/**
	 * After OK, empDatabase and perDatabase always hold opposite values, following the
	 * Employee/Personnel radio pair.
	 */
	public boolean empDatabase = true; // access to employee database, false = database of Personnel
	public boolean perDatabase = false;
	/**
	 * True when the Kidmed button is checked at the moment OK is pressed.
	 */
	public boolean kidmedNumber = false;



	private PAMSComboBox schoolCmbo  = null;
	private PAMSComboBox districtCmbo = null;
	private PAMSComboBox yearCmbo    = null;
	private PAMSComboBox billCmbo    = null;

	private JRadioButton jrdbtnEmployee;
	private JRadioButton jrdbtnPersonel;
	private JRadioButton jrdbtnUnisys;
	private JRadioButton jrdbtnDHH;
	private JRadioButton jrbKidmed;

	private Master m;
	/**
	 * Created in checkSecurity; loadSetup reads from it and saveSetup writes to it.
	 */
	miscPreferences Preference;

	private stButton    okButton     = new stButton("OK","Press OK to run report");
	private stButton    cancelButton = new stButton("CANCEL","Press CANCEL to cancel");

	/**
	 * Returns only once the dialog closes, because setScreenDisplay ends with setVisible(true) on
	 * this modal dialog; setup exceptions are printed and swallowed, so the fields keep their
	 * defaults.
	 */
	public seInputMedicaidSetup(JDialog select,String title,Master master){
		super(select,title,true);
		try {
			m = master;
			this.setTitle(TITLE);
			// Must run first: the combo builders read YEAR, DISTRICT, SCHOOLNUM and hasKP, and
			// loadSetup needs Preference.
			checkSecurity(m);
			setScreenDisplay();

		} catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Creates the DataLink lazily; the combo builders call this or repeat the null check, so they
	 * all share one connection.
	 */
	private void getConnection(){
		if (dLink == null){
			dLink = new DataLink(m);
		}
	}

	/**
	 * The mouse handlers are empty, so the mouse listeners on the radio buttons add no behavior.
	 */
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {}
	public void mousePressed(MouseEvent event) {
	}
	public void mouseDragged(MouseEvent event) {}
	public void mouseClicked(MouseEvent event) {}


	/**
	 * Fills Permit, SCHOOLNUM, DISTRICT and SCHOOLNAME from a secadd lookup when master.pk is "Y",
	 * and from master's getSA() otherwise; then it opens the preference store and sets YEAR.
	 */
	private void checkSecurity(Master master) {
		getSchool gs = new getSchool();

		if (master.pk.equalsIgnoreCase("Y")){
			hasKP  = true;
			thisAdd = new secadd(master, "Medicaid", "Medicaid Input Billing" );
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
			// Any permission other than read-write shows a warning window and returns early, so
			// Preference and YEAR are not set on this path.
			if (!Permit.equals("RW")){
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150,250,500,50);
				// Inside the adapter, dispose() resolves to the enclosing setup dialog, not
				// messWindow, because WindowAdapter has no dispose method; closing the warning
				// therefore closes the setup dialog.
				messWindow.addWindowListener( new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						dispose();
					}
				} );

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
				WarningMessage.setForeground(MEDGREEN);
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(NOTSURE);
				tempCon.add(WarningMessage);
				messWindow.show();
				return;
			}
		} else {
			// Without the pk flag the user always gets read-write access.
			Permit = "RW";
			SCHOOLNUM = master.getSA().getSchool();
			DISTRICT = master.getSA().getDistrict();
			SCHOOLNAME = master.getSA().getSchoolName();
			// District "900" is cleared to an empty string, which removes the district filter from
			// the first school and billing group queries.
			if (DISTRICT.equals("900")){
				DISTRICT = "";
			}
		}

		//load preferences.
		secadd thisAdd2 = new secadd(this.m, "Medicaid", "Medicaid Input Billing" );

		// A second secadd lookup supplies the login, district and school that key the preferences,
		// so saved choices are kept per user and location.
		String login = thisAdd2.login;
		String district = thisAdd2.schoolDistrictS;
		String school = thisAdd2.schoolNumberS;
		Preference = new miscPreferences(district,school,login,"seInputMedicaidSetup",Master.getConnection());
		Preference.checkTable();

		// The first two characters of YEAR must be digits, because getYears parses them.
		YEAR = gs.getCurrYear();
	}

	/**
	 * Builds the dialog and shows it; the final setVisible(true) blocks until OK or CANCEL
	 * disposes it.
	 */
	public void setScreenDisplay() {
		System.out.println("do i get to setScreenDisplay?");
		Toolkit tk	= Toolkit.getDefaultToolkit();
		Dimension screen	= tk.getScreenSize();

		setSize(400,300);
		// Centers the 400 by 300 window; on a 1920 by 1080 screen it is placed at (760, 390).
		setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);

		PAMSLabel yearLbl = new PAMSLabel("Year:");
		yearLbl.setPreferredSize(new Dimension(40, 15));

		PAMSLabel schoolLbl   = new PAMSLabel("School:");
		schoolLbl.setPreferredSize(new Dimension(70, 15));


		PAMSLabel districtLbl = new PAMSLabel("District:");
		districtLbl.setPreferredSize(new Dimension(72, 15));


		PAMSLabel billLbl = new PAMSLabel("Billing Group:");
		billLbl.setPreferredSize(new Dimension(70, 15));


		// The builders run in this order because getSchools and getDistricts create dLink, which
		// getBillingGroup and the reload listeners then reuse.
		yearCmbo = getYears();
		yearCmbo.setPreferredSize(new Dimension(60, 20));
		yearCmbo.setToolTipText("This Year ONLY");

		schoolCmbo = getSchools();
		schoolCmbo.setPreferredSize(new Dimension(180, 20));
		schoolCmbo.setToolTipText("This School ONLY");

		districtCmbo = getDistricts();
		districtCmbo.setPreferredSize(new Dimension(75, 20));
		districtCmbo.setToolTipText("This District ONLY");

		billCmbo = this.getBillingGroup();
		billCmbo.setPreferredSize(new Dimension(60,20));
		billCmbo.setToolTipText("This Billing Group ONLY");

		// A year change reloads only the schools, because the billing group queries do not depend
		// on year.
		yearCmbo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ReloadSchools(StringUtil.scrub((String)yearCmbo.getSelectedItem()),StringUtil.scrub((String)districtCmbo.getSelectedItem()));


			}

		});


		// A district change reloads both the schools and the billing groups for that district.
		districtCmbo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ReloadSchools(StringUtil.scrub((String)yearCmbo.getSelectedItem()),StringUtil.scrub((String)districtCmbo.getSelectedItem()));
				ReloadBillingGroup(StringUtil.scrub((String)districtCmbo.getSelectedItem()));
			}
		} 	);

		jrdbtnUnisys = new JRadioButton();
		jrdbtnDHH = new JRadioButton();
		jrdbtnUnisys.addMouseListener(this);
		jrdbtnDHH.addMouseListener(this);
		// bg2 makes the DHH button and the other file option mutually exclusive.
		ButtonGroup bg2 = new ButtonGroup();
		bg2.add(jrdbtnDHH);
		bg2.add(jrdbtnUnisys);
		jrdbtnUnisys.setText("Use Unisys File");
		jrdbtnUnisys.setForeground(Color.black);
		jrdbtnUnisys.setBackground(GREEN);
		jrdbtnDHH.setText("Use DHH File");
		jrdbtnDHH.setBackground(GREEN);
		jrdbtnDHH.setForeground(Color.black);


		jrdbtnEmployee = new JRadioButton();
		jrdbtnPersonel = new JRadioButton();
		jrdbtnEmployee.addMouseListener(this);
		jrdbtnPersonel.addMouseListener(this);
		ButtonGroup bg = new ButtonGroup();
		bg.add(jrdbtnEmployee);
		bg.add(jrdbtnPersonel);
		jrdbtnEmployee.setText("Employee");
		jrdbtnEmployee.setForeground(Color.black);
		jrdbtnEmployee.setBackground(GREEN);
		jrdbtnPersonel.setText("Personnel");
		jrdbtnPersonel.setBackground(GREEN);
		jrdbtnPersonel.setForeground(Color.black);

		// jrbKidmed belongs to no ButtonGroup, so it toggles on and off on its own like a check
		// box.
		jrbKidmed = new JRadioButton();
		jrbKidmed.addMouseListener(this);
		jrbKidmed.setText("Use Kidmed Number:");
		jrbKidmed.setToolTipText("Check to use KIDMED number instead of the medicaid provider number");
		jrbKidmed.setForeground(Color.black);
		jrbKidmed.setBackground(GREEN);



		JPanel centerPanel = new JPanel(new FlowLayout());
		centerPanel.setOpaque(false);
		centerPanel.setLayout(new GraphPaperLayout(new Dimension(8,8)));

		centerPanel.add(yearLbl, new Rectangle(1, 1, 2, 1));
		centerPanel.add(yearCmbo, new Rectangle(3, 1, 4, 1));

		centerPanel.add(districtLbl, new Rectangle(1, 2, 2, 1));
		centerPanel.add(districtCmbo, new Rectangle(3, 2, 4, 1));

		centerPanel.add(schoolLbl, new Rectangle(1, 3, 2, 1));
		centerPanel.add(schoolCmbo, new Rectangle(3, 3, 4, 1));

		centerPanel.add(billLbl, new Rectangle(1, 4, 2, 1));
		centerPanel.add(billCmbo, new Rectangle(3, 4, 4, 1));

		centerPanel.add(jrdbtnDHH,  new Rectangle(1,5,3,1));
		centerPanel.add(jrdbtnUnisys, new Rectangle(4,5,3,1));

		centerPanel.add(jrbKidmed, new Rectangle(1,6,6,1));

		// button panel
		JPanel buttonPanel = new JPanel(new FlowLayout() );
		buttonPanel.setBackground(MEDGREEN);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		Container cntnr = getContentPane();
		cntnr.setLayout( new BorderLayout() );
		cntnr.setBackground(GREEN);

		cntnr.add("Center", centerPanel);
		cntnr.add("South", buttonPanel);
		// Runs after the combos and their listeners exist, so restoring a year or district can
		// also reload the dependent lists.
		loadSetup();

		// listeners
		okButton.setMnemonic('o');

		// Both buttons report to actionPerformed, which tells them apart by event source.
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// fix buttons
		okButton.setPreferredSize(new Dimension(110, 25));
		cancelButton.setPreferredSize(new Dimension(110, 25));
		setVisible(true);
	}

	/**
	 * A null parent centers each message box on the screen rather than over this dialog.
	 */
	public void showInfoDlg(String msg,String title) {
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.INFORMATION_MESSAGE);
	}


	/**
	 * Users without the pk flag get every distinct sponsor district; users with it get only their
	 * own DISTRICT, although the query still runs.
	 */
	private PAMSComboBox getDistricts() {
		Vector districtVector = new Vector(1,1);

		String selectDistricts =
				"SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

		try {
			if(dLink == null) {
				dLink = new DataLink(m);
			}
			ResultSet districtsRS = dLink.executeQuery(selectDistricts,true);
			districtsRS.first();
			String dist = "";
			if (!this.hasKP){
				do{
					boolean skip = false;
					try{
						// A null spdistrict makes trim throw NullPointerException, which is caught
						// so that row is skipped.
						dist = districtsRS.getString("spdistrict").trim();
					}catch(NullPointerException e){
						skip = true;
					}
					if (!skip){
						districtVector.addElement(dist);
					}
				}while(districtsRS.next());
			} else {
				districtVector.addElement(this.DISTRICT);
			}

			districtsRS.close();
		} catch(SQLException sqle) {
			System.out.println("SQLException: " + sqle.getMessage());
			sqle.printStackTrace();
		}
		return new PAMSComboBox(districtVector);
	}

	/**
	 * Returns a combo of "number name" items; only school "700" sees every school for YEAR, and
	 * DISTRICT when it is set, while all other users see just their own school.
	 */
	private PAMSComboBox getSchools() {

		PAMSComboBox tempBox = new PAMSComboBox();

		String distOpt = "";
		if (!DISTRICT.equals("")){
			// Single quotes are doubled so the value stays inside the SQL string literal.
			distOpt = "and spdistrict = '"+DISTRICT.replace("'", "''")+"' ";
		}

		String selectSchools =
				"SELECT DISTINCT spschool,spname FROM sponsor "+
				"WHERE spschool IS NOT NULL "+
				"AND spyear = '"+YEAR+"' "+distOpt+
				"ORDER BY spschool";

		try {
			if(dLink == null) {
				dLink = new DataLink(m);
			}
			if (SCHOOLNUM.equals("700")){  // school 700 gets the full school list
				System.out.println(selectSchools);
				ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);
				if(schoolsRS.first()) {
					do {
						// Null columns become empty strings, so an item can read " name" or "num
						// "; getFromSetup later splits each item at its first space.
						String schoolNum = (schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "");
						String schoolName = (schoolsRS.getString("spname") != null ?  schoolsRS.getString("spname").trim() : "");
						tempBox.addItem(schoolNum + " " + schoolName);
					} while(schoolsRS.next());
				}

				else {  // if we didnt get any schools meeting the criteria, add current school
					tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
				}
			} else { //we're not school 700
				tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
			}
		} catch(SQLException sqle) {
			System.out.println("SQLException: " + sqle);
			sqle.printStackTrace();
		}

		return tempBox;
	}

	/**
	 * Refills schoolCmbo for the given year and district, replacing the old items; unlike
	 * getSchools, it lists every matching school regardless of SCHOOLNUM.
	 */
	private void ReloadSchools(String year,String district){

		String distOpt = "";
		// An empty district argument falls back to the DISTRICT field.
		if (!district.equals("")){
			distOpt = "and spdistrict = '"+district.replace("'", "''")+"' ";
		} else {
			distOpt = "and spdistrict = '"+DISTRICT.replace("'", "''")+"' ";
		}

		// the year combo is editable, so quotes are escaped
		String selectSchools =
				"SELECT DISTINCT spschool,spname FROM sponsor "+
				"WHERE spschool IS NOT NULL "+
				"AND spyear = '"+year.replace("'", "''")+"' "+distOpt+
				"ORDER BY spschool";

		try {
			// No null check on dLink here; it already exists because getDistricts always creates
			// it during setScreenDisplay.
			ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);
			if(schoolsRS.first()) {
				// Items are cleared only after the query returns, so a failing query leaves the
				// old list in place.
				schoolCmbo.removeAllItems();
				do {
					String schoolNum = (schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "");
					String schoolName = (schoolsRS.getString("spname") != null ?  schoolsRS.getString("spname").trim() : "");
					schoolCmbo.addItem(schoolNum + " " + schoolName);
				} while(schoolsRS.next());

			}

			else {  // if we didnt get any schools meeting the criteria, add current school
				schoolCmbo.removeAllItems();
				schoolCmbo.addItem(SCHOOLNUM + " " + SCHOOLNAME);
			}
		}catch(Exception exception){
			System.out.println("Error trying to reload the school combobox: "+exception.getLocalizedMessage());
			exception.printStackTrace();
		}
	}

	/**
	 * Builds two-digit school-year codes from the first two digits of YEAR. With YEAR "2324",
	 * lastyr becomes 11 and the loop makes "1112" through "2526". Copying indices 14 down to 1
	 * then reverses the list and drops "1112", leaving 14 entries with the newest first.
	 */
	private PAMSComboBox getYears() {
		PAMSComboBox tempBox = new PAMSComboBox();
		int lastyr  = Integer.parseInt(YEAR.substring(0,2));
		// Values under 12 are raised by 100 so that subtracting 12 stays non-negative: "05..."
		// gives 105, then 93, and the list starts at "9394".
		if (lastyr < 12){
			lastyr += 100;
		}
		lastyr = lastyr-12;
		String stuyear = "";
		String stunyear = "";
		for (int a=0; a<15; a++){
			// Wraps at the century, so the code for 99 is "9900" and the next one is "0001".
			if (lastyr >= 100){
				lastyr -= 100;
			}
			stuyear = Integer.toString( lastyr );
			int yearLen = stuyear.length();
			// Left-pads to two digits, turning 5 into "05".
			for(int b=yearLen; b<2; b++){
				stuyear = "0"+stuyear;
			}
			int nextyr = lastyr+1;
			if (nextyr >= 100){
				nextyr -= 100;
			}
			stunyear = Integer.toString( nextyr );
			yearLen = stunyear.length();
			for(int b=yearLen; b<2; b++){
				stunyear = "0"+stunyear;
			}
			stuyear = stuyear+stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// The loop stops at a > 0, so index 0, the oldest code, is not copied.
		for (int a=num; a>0; a--){
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// Selects the current year when it is in the list; the combo is editable so a year outside
		// the range can be typed in.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}

	/**
	 * Lists the distinct medicaid bill numbers for DISTRICT, or for all districts when it is
	 * empty, and suggests a group: the highest bill number, "1" when there are none, or one past
	 * the highest sent bill when that exceeds the overall maximum.
	 */
	private PAMSComboBox getBillingGroup(){

		String distOpt = "";
		String distOpt2 = "";
		if (!DISTRICT.equals("")){
			distOpt = " where mcdistrict = '"+DISTRICT.replace("'", "''")+"' ";
			// distOpt2 begins with "and" because the sent-bill query already has a WHERE clause.
			distOpt2= " and mcdistrict = '"+DISTRICT.replace("'", "''")+"' ";
		}
		String selectBill =
				"SELECT DISTINCT mcbillno FROM medicaid"+distOpt+" order by mcbillno asc";

		Vector list = new Vector();
		String newGroupS = "";
		try {
			if (dLink == null){
				getConnection();
			}
			System.out.println(selectBill);
			ResultSet billRS = dLink.executeQuery(selectBill,true);
			int testCounter = 0;
			billRS.beforeFirst();
			while (billRS.next()){
				String billGroupS = makeString(billRS.getString(1));
				System.out.println("billGroupS => "+billGroupS);
				list.addElement(billGroupS);
				testCounter++;
			}
			System.out.println("testCounter = "+testCounter);

			String billQuery = "SELECT max(mcbillno) from medicaid"+distOpt;
			if (dLink == null){
				getConnection();
			}
			ResultSet groupRs = dLink.executeQuery(billQuery,true);
			groupRs.last();
			// max over no rows is SQL NULL, which getInt reads as 0, so maxBill is 0 when there
			// are no bills.
			int maxBill = groupRs.getInt(1);
			String maxBillS = maxBill+"";
			newGroupS = maxBillS;

			// With no bills the list gets "1", and it becomes the selection.
			if (testCounter==0){
				String billGroupS ="1";
				newGroupS  = billGroupS;
				list.addElement(newGroupS);
			}

			billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y'"+distOpt2;
			if (dLink == null){
				getConnection();
			}
			groupRs = dLink.executeQuery(billQuery,true);
			groupRs.beforeFirst();
			while(groupRs.next()){
				String testMax = makeString(groupRs.getString(1));
				// When nothing has been sent, the NULL max becomes "" through makeString and is
				// skipped.
				if (!testMax.equals("")){
					int maxNum  = groupRs.getInt(1);
					maxNum++;
					// Example: bills 1, 2 and 3 with 3 sent gives maxNum 4 > 3, so "4" is added
					// and selected; if only 2 was sent, 3 is not greater and "3" stays selected.
					if (maxNum > maxBill){
						newGroupS = maxNum+"";
						list.addElement(newGroupS);
						System.out.println("newGroupS = "+newGroupS);
						System.out.println("maxNum = "+maxNum);
					}
				}
			}
			groupRs.close();
		}catch(SQLException sqle){
			System.out.println("SQLException: "+sqle);
		}catch(Exception e){
			System.out.println("Exception: "+e);
			e.printStackTrace();
		}
		PAMSComboBox tempBox = new PAMSComboBox(list);
		tempBox.setSelectedItem(newGroupS);
		return tempBox;
	}

	/**
	 * Applies the same selection rules as getBillingGroup but refills billCmbo in place; an empty
	 * district falls back to DISTRICT, so this query always has a district filter.
	 */
	private void ReloadBillingGroup(String district){

		String distOpt = "";
		String distOpt2 = "";
		if (!district.equals("")){
			distOpt = " where mcdistrict = '"+district.replace("'", "''")+"' ";
			distOpt2= " and mcdistrict = '"+district.replace("'", "''")+"' ";
		} else {
			distOpt = " where mcdistrict = '"+DISTRICT.replace("'", "''")+"' ";
			distOpt2= " and mcdistrict = '"+DISTRICT.replace("'", "''")+"' ";
		}
		String selectBill =
				"SELECT DISTINCT mcbillno FROM medicaid"+distOpt+" order by mcbillno asc";

		try {
			if (dLink == null){
				getConnection();
			}
			ResultSet billRS = dLink.executeQuery(selectBill,true);
			this.billCmbo.removeAllItems();
			int testCounter = 0;
			// first() checks for any rows, and beforeFirst() rewinds so the while loop also reads
			// the first row.
			if (billRS.first()){
				billRS.beforeFirst();
				while (billRS.next()){
					String billGroupS = makeString(billRS.getString(1));
					System.out.println("billGroupS => "+billGroupS);
					this.billCmbo.addItem(billGroupS);
					testCounter++;
				}
			}
			System.out.println("testCounter = "+testCounter);

			String billQuery = "SELECT max(mcbillno) from medicaid"+distOpt;
			if (dLink == null){
				getConnection();
			}
			ResultSet groupRs = dLink.executeQuery(billQuery,true);
			groupRs.last();
			int maxBill = groupRs.getInt(1);
			String maxBillS = maxBill+"";
			// Selects the maximum first; the branches below can override it.
			billCmbo.setSelectedItem(maxBillS);

			if (testCounter==0){
				String billGroupS ="1";
				this.billCmbo.addItem(billGroupS);
				// The combo becomes editable when the district has no bills, so a different number
				// can be typed in.
				billCmbo.setEditable(true);
				billCmbo.setSelectedItem(billGroupS);
			}

			billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y'"+distOpt2;
			if (dLink == null){
				getConnection();
			}
			groupRs = dLink.executeQuery(billQuery,true);
			groupRs.beforeFirst();
			while(groupRs.next()){
				String testMax = makeString(groupRs.getString(1));
				if (!testMax.equals("")){
					int maxNum  = groupRs.getInt(1);
					maxNum++;
					if (maxNum > maxBill){
						String newGroupS = maxNum+"";
						this.billCmbo.addItem(newGroupS);
						billCmbo.setSelectedItem(newGroupS);
						System.out.println("newGroupS = "+newGroupS);
						System.out.println("maxNum = "+maxNum);
					}
				}
			}
			groupRs.close();
		}catch(SQLException sqle){
			System.out.println("SQLException: "+sqle);
		}catch(Exception e){
			System.out.println("Exception: "+e);
			e.printStackTrace();
		}
	}

		// null-safe trim
		private String makeString(String temp){
			if (temp == null){
				temp = "";
			} else {
				temp = temp.trim();
			}

			return temp;
		}

	/**
	 * Writes the values captured by getFromSetup, so it must run after it, as actionPerformed
	 * does; the radio states are stored as "true" or "false" strings that loadSetup reads back.
	 */
	public void saveSetup(){
		String textFile = "txt/seInputMedicaidSetup.txt";
		try{

			boolean empB = jrdbtnEmployee.isSelected();
			boolean kidmed = jrbKidmed.isSelected();
			String tempSave = ""+empB;
			String tempSave2 = ""+kidmed;
			boolean dhh = jrdbtnDHH.isSelected();
			String tempSave3 = ""+dhh;
			System.out.println("emp= "+tempSave);


			// Preferences are kept in a database, see checkTable inside miscPreferences

			Preference.setPreference("Year",YEAR);
			Preference.setPreference("District",DISTRICT);
			// The school is stored as number, space, name, the same form as the combo items, so
			// loadSetup can select it directly.
			Preference.setPreference("School",SCHOOLNUM + " " + SCHOOLNAME);
			Preference.setPreference("Bill",BILL);
			Preference.setPreference("Employee", tempSave);
			Preference.setPreference("KidMed", tempSave2);
			Preference.setPreference("DHH", tempSave3);

		} catch (Exception ioe ){
			System.out.println("IOException: "+ioe);
			this.showWarningDlg("Unable to create file, IOException");
			ioe.printStackTrace();
		}
	}

	/**
	 * Restores the last saved choices; any exception is printed and stops the restore at that
	 * point, so later controls keep their defaults.
	 */
	public void loadSetup(){
		String textFile = "txt/seInputMedicaidSetup.txt";
		try{


			// Preferences are kept in a database, see checkTable inside miscPreferences
			String YearS = Preference.getPreference("Year").trim();
			String DistrictS = Preference.getPreference("District").trim();
			String School = Preference.getPreference("School").trim();
			String employee = Preference.getPreference("Employee");
			employee = employee.trim();
			String kidmed = Preference.getPreference("KidMed").trim();
			String dhh = Preference.getPreference("DHH");
			dhh = dhh.trim();

			yearCmbo.setSelectedItem(YearS);
			districtCmbo.setSelectedItem(DistrictS);
			// The school is set after the year and district, so it is matched against whatever
			// list those selections may have reloaded.
			schoolCmbo.setSelectedItem(School);
			// Only a stored value other than empty or "true" flips a choice; with no saved
			// preferences, "" selects Employee, DHH and Kidmed.
			if (!employee.equals("") && !employee.equals("true")){
				jrdbtnEmployee.setSelected(false);
				jrdbtnPersonel.setSelected(true);
			} else {
				 jrdbtnEmployee.setSelected(true);
				 jrdbtnPersonel.setSelected(false);
			}
			if (!dhh.equals("") && !dhh.equals("true")){
				jrdbtnDHH.setSelected(false);
				jrdbtnUnisys.setSelected(true);
			} else {
				 jrdbtnDHH.setSelected(true);
				 jrdbtnUnisys.setSelected(false);
			}

			if (!kidmed.equals("") && !kidmed.equals("true")){
				jrbKidmed.setSelected(false);
			} else {
				 jrbKidmed.setSelected(true);
			}

		}catch(Exception ioe){
			System.out.println("problem setting the preferences, they may need to be set");
			System.out.println("Exception: "+ioe);
			ioe.printStackTrace();
		}
	}

	/**
	 * Any source other than okButton is treated as CANCEL; only the two buttons register this
	 * listener.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj    = e.getSource();

		if (obj.equals(okButton)) {
			System.out.println("ok action performed");
			getFromSetup();
			this.saveSetup();
			// dispose ends the blocking setVisible call, so the constructor returns to the caller.
			setModal(false);
			dispose();
		} else {
			System.out.println("cancel action performed");
			// Clearing these fields and CONTINUEB tells the caller that nothing was chosen.
			YEAR = "";
			SCHOOLNUM = "";
			SCHOOLNAME = "";
			DISTRICT = "";
			CONTINUEB  = false;
			setModal(false);
			dispose();
		}
	}

	public void getFromSetup(){
		// The year combo is editable, so YEAR is whatever text it holds, whether typed or picked.
		YEAR  = yearCmbo.getSelectedItem().toString().trim();
		String temp = StringUtil.scrub((String)schoolCmbo.getSelectedItem());
		int stop = temp.indexOf(" ",0);
		// Splits at the first space: "700 North" gives stop 3, SCHOOLNUM "700" and SCHOOLNAME from
		// " North"; a space at index 0 or 1, or no space at all, clears both.
		if (stop > 1){
			SCHOOLNUM = StringUtil.scrub(temp.substring(0,stop));
			SCHOOLNAME = StringUtil.scrub(temp.substring(stop));
		} else{
			SCHOOLNUM  = "";
			SCHOOLNAME = "";
		}
		DISTRICT  = districtCmbo.getSelectedItem().toString().trim();
		BILL = billCmbo.getSelectedItem().toString().trim();
		if (jrdbtnEmployee.isSelected()){
			empDatabase = true;
			perDatabase = false;
		} else {
			empDatabase = false;
			perDatabase = true;
		}
		if (jrdbtnDHH.isSelected()){
			useDHHFile = true;
		} else {
			useDHHFile = false; // we use unisys
		}

		if (jrbKidmed.isSelected()){
			kidmedNumber = true;
		} else {
			kidmedNumber = false;
		}
		CONTINUEB = true;
		System.out.println(YEAR+", "+SCHOOLNUM+", "+SCHOOLNAME+", "+DISTRICT+", "+CONTINUEB+", "+empDatabase+", "+perDatabase+", "+kidmedNumber);
	}

	public void showErrorDlg(String msg) {
		JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE );
	}

	public void showWarningDlg(String msg) {
		JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE );
	}
}
