/*
 * Records which HQ areas a staff member holds and the method codes behind each, reading and
 * writing the numbered pehqarea and pehqhow columns of personalinfo from a narrow window on the
 * left of the screen. Startup checks permissions. A setup dialog then sets district, school, year
 * and filters, a second dialog picks how to narrow the staff list, and peFindBox shows the
 * matching staff and returns a record number. That number is kept in desiredRec, and load()
 * redraws the area checkboxes and method labels from it. Ticking a box calls updateHQ, which
 * writes the area into a free numbered slot and opens MethodPopup, whose toggles call addMethod or
 * removeMethod; each write is followed by a reload of the record. Menu items open related HR,
 * image and list windows beside the strip, placed from progWidth and the screen size.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.html.HTMLEditorKit;

import pams.JImage.JImage;
import pams.JImage.JImageImport;
import pams.JImage.JImageReview;
import pams.Master;
import pams.misc.BrowserLauncher;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.MyScrollBar;
import pams.misc.PAMSLabel;
import pams.misc.RDB;
import pams.misc.manualReader;
import pams.misc.miscLinkBar;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;


/**
 * This Class is used to certify Teachers for Highly Qualified
 */

public class HQCommandCenter extends JFrame implements ActionListener {

	//***For Implementing KP and KO Security***
	private String Permit;   
	/**
	 * Set only by checkSecurity; the constructor uses a local secadd for its own check.
	 */
	private secadd thisadd;
	private boolean hasKP;
	private String login = "";
	//***Ends Implementation of KP and KO Security***
	
	public int NUM_AREAS;

	/**
	 * Copies of the security district and school, blank when security is off; the constructor and
	 * createStandardSetupBox turn them into the preferences key, mapping a null value to blank.
	 */
	private String district;
	private String school;
	private String asOf;

//Vital Display Vars
	public Font f = new Font("Dialog", Font.BOLD, 11);

	/**
	 * Preferences scoped to district, school and login. It holds userDistrict, userSchool,
	 * userYear, userHomeBase and userIncludeSubs, and is rebuilt each time the setup dialog opens.
	 */
	private miscPreferences myPreferences;	

	/**
	 * Style codes for RedBoxWindow; createRedBox passes CLOSE_STYLE.
	 */
	public int 
		CLOSE_STYLE = 0,
		YESNO_STYLE = 1,
		NO_STYLE = 2;		

	/**
	 * Prepares every SQL statement in this class, including those run by peFindBox.
	 */
	private DataLink dlink = null;

	/**
	 * c1 fills most backgrounds here; c2 borders the name label and backs the red-box text
	 * viewport.
	 */
	public final Color c1 = scUtility.lightGreen2, // color used for background
		c2 = new Color(208, 208, 0);					// color used for label and textbox background

	
	public final SimpleDateFormat sdf4 = new SimpleDateFormat("MMddyy");
	 
	/**
	 * Screen size is read once. Side windows are placed at x = progWidth with width SCREEN_WIDTH -
	 * progWidth, so they fill the screen to the right of this strip; on a 1280 pixel wide screen
	 * the strip is 200 wide and each side window 1080.
	 */
	public final int SCREEN_HEIGHT = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	public final int SCREEN_WIDTH = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(); 
	
	/**
	 * Find modes. type holds one of them, the method dialog preselects the matching radio button,
	 * and peFindBox.filter dispatches on it; ALL applies no filter. type starts at 0, so DOC is
	 * preselected the first time.
	 */
	public final int 
		DOC			= 0,
		HR			= 1,
		WEB			= 2,
		VISIT		= 3,
		ALL			= 4;
		
	/**
	 * areaCodes and areas are parallel: index i is screen row i, load matches a stored pehqarea
	 * value against areaCodes[i] to tick box i, and updateHQ writes areaCodes[i] for row i.
	 * Reordering them changes which code a row reads and writes.
	 */
	public final String[] 
		areaCodes = {"EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR"},
		areas = {"(EL)Elementary Grades", "(EFL)Elem. Foreign Lang", "(ME)MS English/LA", "(MM)MS Mathematics", "(MSC)MS Science", "(MSS)MS Social Studies", "(MFL)MS Foreign Language", "(HE)HS English/Language", "(HM)HS Mathematics", "(HSC)HS Science", "(HSS)HS Studies", "(HFL)HS Foreign Language", "(HA)HS Arts", "(PAR)HQ Paraprofessional"};

	/**
	 * First two characters of each per_HQMethod entry after its header, in list order. addMethod
	 * and removeMethod look a code up by the index of MethodPopup's checkbox, and MethodPopup
	 * reads the same list, so the two indices line up.
	 */
	public String[] methodCodes;
		
	/**
	 * Cleared when the progress dialog is closed; stops buildBox's row loop and keeps the partial
	 * list out of resultHash.
	 */
	private boolean continu = true;
	/**
	 * Lets createRedBox show its window only once per frame.
	 */
	private boolean first = true;
	/**
	 * Current setup filters, copied into Personnel and peFindBox; changing any of them in the
	 * setup dialog drops the Personnel window.
	 */
	private boolean includeSubs = false;
	/**
	 * Set when a find returns a record and cleared on an empty or cancelled find;
	 * checkPersonnelInstance creates Personnel only while it is true.
	 */
	private boolean recordsExist = false;
	
	Color panelbg = new Color(102, 153, 153);

//cached employee lists for each find setup
	private Hashtable resultHash = new Hashtable();

	/**
	 * recnum of the shown personalinfo row, or -1 for none. load disables every checkbox when it
	 * is -1, so no HQ write can start without a loaded staff id.
	 */
	private int desiredRec = -1;
	
	private Font f2 = new Font("Dialog", 12, 0);
	
	/**
	 * Width of this frame, and the x offset of every side window and of the method popup.
	 */
	private int progWidth = 200;
	private int type;
	
	/**
	 * Today's date at midnight, set each time the method dialog opens; VISIT mode filters against
	 * it.
	 */
	private Date lastvisit;
	/**
	 * Parsed form of date, passed to peFindBox as the cutoff for DOC, HR and WEB; a failed parse
	 * leaves the previous value in place.
	 */
	private Date dateD;

	/**
	 * One row per area: boxes[i], labels[i] and methods[i] share screen index i. methods[i] holds
	 * the comma-separated code list loaded from the matching pehqhow column, and addMethod and
	 * removeMethod build their writes from that text.
	 */
	private JCheckBox[] boxes;
	private JLabel nameLabel = new JLabel("");
		private JLabel[] labels;
		private JLabel[] methods;
	private JMenu fileMenu;
		/**
		 * Menu labels double as action commands, because createMenuItem sets each command to its
		 * label and actionPerformed compares against these same constants.
		 */
		private final String fileMenuName = "File";
		private final String fileMenuItemName1 = "Setup"; //Opens the 'standard' Key Operator Setup Box and the 'method' setup box
		private final String fileMenuItemName2 = "Refresh";
	private JMenu actionMenu;
		private static final String actionMenuName = "Action";
		private static final String actionMenuItemName1 = "Demographic";
		private static final String actionMenuItemName2 = "Contracts";
		private static final String actionMenuItemName3 = "Education / CLU History";
		private static final String actionMenuItemName4 = "Qualification";
		private static final String actionMenuItemName5 = "Employment";
		private static final String actionMenuItemName6 = "Assignments";
		private static final String actionMenuItemName7 = "Evaluations";
		private static final String actionMenuItemName8 = "Comments";
		private static final String actionMenuItemName9 = "Forms";
		private static final String actionMenuItemName10 = "Addresses";

		private static final String actionMenuItemName11 = "JImage1 Scan";
		private static final String actionMenuItemName12 = "JImage1";
		
		private static final String actionMenuItemName13 = "JImagePro Scan";
		private static final String actionMenuItemName14 = "JImagePro";

		private static final String actionMenuItemName15 = "Teacher Class Assignments";
		private static final String actionMenuItemName16 = "Teacher Class Assignments HQ Audit";

		private static final String actionMenuItemName17 = "Employee List";
		private static final String actionMenuItemName18 = "Education / CLU List";
		private static final String actionMenuItemName19 = "Web Based CLU Enrollment List";
		
		private static final String actionMenuItemName20 = "JImage1 Import";

	private JMenu findMenu;
		private static final String findMenuName = "Find";
		private static final String findMenuItemName1 = "Find by Name";

	private JMenu ipMenu;
		private static final String ipMenuName = "CLU IP";
		private static final String ipMenuItemName1 = "Setup IP CLU's";
		private static final String ipMenuItemName2 = "Reg/Admin/Trans IP CLU's";
		
	private JMenu reviewMenu;
		private static final String reviewMenuName = "Who?";
		private static final String reviewMenuItemName1 = "Review Who?"; //Opens the 'method' setup box
		
	private  Master master;
	/**
	 * Created lazily by checkPersonnelInstance and reused for every HR section; it is disposed
	 * when hidden at setup time, when filters change, or when a find returns nothing.
	 */
	private Personnel personnel = null; 
	
	/**
	 * Created on first request and afterwards refilled with updateTable for each new staff id.
	 */
	private peCLUWebEnrollmentList webBasedCLUEnrollmentList = null;
	
	/**
	 * Prepared once in init and closed in dispose. personalInfoPS reads by recnum for load,
	 * personalInfoSIDPS reads by staff id for hire dates, and lastCertPS returns signed web
	 * enrollments on or after a date, newest first.
	 */
	private PreparedStatement personalInfoPS, 
		personalInfoSIDPS,
		lastCertPS;
		
	/**
	 * Slot i updates pehqarea(i+1) or pehqhow(i+1) for one staff id; slot numbers are database
	 * columns, not screen rows.
	 */
	private PreparedStatement[] updateHQPS, updateMethodPS;

	private RedBoxWindow rd;
	private scUtility.SecObject sec = new scUtility.SecObject();

	/**
	 * Format of the typed cutoff date and of lastvisit: two-digit month and day and a four-digit
	 * year, separated by dashes.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
	/**
	 * curDistrict and curSchool hold only the first space-separated token of the setup selections;
	 * curYear and homeBased start as ALL, which peFindBox treats as no restriction.
	 */
	private String curDistrict = "", curSchool = "", curYear = "ALL", homeBased = "ALL";
	/**
	 * date is the raw text from the method dialog and is sent unparsed to lastCertPS; picIP caches
	 * the scan server; fullName and staffid describe the loaded record and are blank when none is
	 * loaded.
	 */
	private String date, picIP, fullName, staffid = "";	
	
	/**
	 * Raw pehqarea values of the loaded record, indexed by database slot. updateHQ searches it for
	 * the slot that already holds an area, or for the first empty one.
	 */
	private String[] hqAreas;
	
	/**
	 * Security district and school from secadd, passed to the setup panel and the image importer.
	 */
	private String DistrictS = "";
	private String SchoolS = "";

//Constructors
	/**
	 * Constructor for HQCommandCenter
	 * @param m a reference to Master
	 */
	public HQCommandCenter(Master m) {
		//make array of codes for hq
		manualReader boxLoader = new manualReader();
		// The first row of the list is a header and is dropped next.
		Vector v = boxLoader.getVector("per_HQMethod");

		//clear header from list
		v.removeElementAt(0);

		methodCodes = new String[v.size()];

		String item;
		// Each entry's first two trimmed characters become its code. An entry that is blank after
		// trimming leaves a null slot, so indices still match MethodPopup, which skips blank
		// entries the same way.
		for (int i = 0; i < v.size(); i++) {
			item = (String)v.get(i);
			item = item.trim();
			if(item.length() != 0) {
			// Every non-blank entry must be at least two characters long here.
			item = item.substring(0,2);
			methodCodes[i] = item;
			}
		}

		//ref to master object
		master = m;

		//Make new instance of Data Link with ref to Master
		dlink = new DataLink(m);

		district = "";
 		school = "";  
		DistrictS = "";
		SchoolS = "";
		
		//****For Implementing KP and KO Security*** 
		Permit="";
		// Security applies only when master.pk is Y; otherwise the user gets RW and no district or
		// school limit.
		if (m.pk.equalsIgnoreCase("Y")) { 
			// secadd supplies the permission, the login, and the district and school the user is
			// limited to.
			secadd thisAdd = new secadd(m, "Staff", "HQ Command Center"); 
			Permit = thisAdd.passType;
			login = thisAdd.login;    
			DistrictS = thisAdd.schoolDistrictS;
			SchoolS = thisAdd.schoolNumberS;
			
			district = DistrictS;
			school = SchoolS;

			// NA ends construction here: a notice is shown, and since setVisible, the close
			// listener and init all come later, this frame is never shown or filled.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}		
		}
        else{Permit = "RW";}

		System.out.println("HQ Command Center Permissions: '" + Permit + "', Security District: '" + DistrictS + "', Security School: '" + SchoolS + "' in HQCommandCenter(master) in HQCommandCenter!");
		//****Ends Implementation of KP and KO Security Adjustments**** 

		pePersonnelSetupPanel setupPanel = new pePersonnelSetupPanel(master, DistrictS, SchoolS, c1);
					
		// String.valueOf turns a null field into the text null, which is mapped back to blank so
		// the preferences key never holds that text.
		String securityDistrict = String.valueOf(district).trim();
		if (securityDistrict.equals("null"))	securityDistrict = "";
		
		String securitySchool = String.valueOf(school).trim();
		if (securitySchool.equals("null"))	securitySchool = "";

		String securityLogin = String.valueOf(login).trim();
		if (securityLogin.equals("null"))	securityLogin = "";
				
		// Preferences are scoped to district, school and login under the HRCallListAndObjFunc
		// group.
		myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "HRCallListAndObjFunc", Master.getConnection());
	
		// The setup panel is built here only to read its initial combo selections, each of which
		// is stored only where no value is stored yet. Any exception, such as an empty combo,
		// skips the remaining defaults.
		try {
			setDefaultPreference("userDistrict", setupPanel.jcmbbxDistrict.getSelectedItem().toString());
			setDefaultPreference("userSchool", setupPanel.stpdCmbxSchool.getSelectedItem().toString());
			setDefaultPreference("userYear", setupPanel.jcmbbxYear.getSelectedItem().toString());
			setDefaultPreference("userHomeBase", setupPanel.jcmbbxHomeBase.getSelectedItem().toString());
			setDefaultPreference("userIncludeSubs", setupPanel.jcmbbxIncludeSubs.getSelectedItem().toString());
		} catch(Exception prefError) {	}	
		
		manualReader boxLoader1 = new manualReader();
		// per_HQArea fixes NUM_AREAS and so the size of every per-area array and the number of
		// update statements. init builds widget rows for areas.length entries while load and the
		// statements walk NUM_AREAS of them, so the two counts must be equal.
		Vector v1 = boxLoader1.getVector("per_HQArea");

		//clear header from list
		v1.removeElementAt(0);
		NUM_AREAS = v1.size();
		boxes = new JCheckBox[NUM_AREAS];
		labels = new JLabel[NUM_AREAS];
		methods = new JLabel[NUM_AREAS];
		updateHQPS = new PreparedStatement[NUM_AREAS];
		updateMethodPS = new PreparedStatement[NUM_AREAS];
		hqAreas = new String[NUM_AREAS];

		// Shown before init runs so the empty frame appears at once; init is queued on the event
		// thread below.
		setVisible(true); 

		// Closing the frame also disposes the Personnel and red-box windows; dispose is overridden
		// below to close the prepared statements.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (personnel != null)	personnel.dispose();				
				if (rd != null)	rd.dispose();
				dispose();
			}
		});

		Runnable r = new Runnable() {
			public void run() {
				try {
					init();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		// init runs on the event thread after the constructor returns, so it can block in the
		// modal setup dialog without holding up construction.
		SwingUtilities.invokeLater(r);
	}

	private boolean checkSecurity() {

		//****For Implementing KP and KO Security***
		if (master.pk.equalsIgnoreCase("Y")) {
			System.out.println("Security Mode Activated");
			hasKP = true;

			thisadd = new secadd(master,"Human Resources","HQCommandCenter");
			Permit = thisadd.passType;   
			login = thisadd.login;   
     		school = thisadd.schoolNumberS;
     		school = thisadd.schoolDistrictS;            	

			if (!Permit.equals("RW") && (!Permit.equals("RO"))) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");        
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102,153,153));   
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
			}
		} else {Permit = "RW";}
		//****Ends Implementation of KP and KO Security Adjustments****
		return !Permit.equals("NA");

	}

	private void init() {
			
		setTitle("HQ "+getVersion());
		// A strip progWidth wide and 30 pixels short of the screen height.
		setSize(progWidth, SCREEN_HEIGHT-30);		
		setBackground(Color.white);

	    JPanel center = new JPanel();
	    center.setBorder(BorderFactory.createLoweredBevelBorder());
	    
		setJMenuBar(createMenuBar());		
		
		JPanel jpnlName = new JPanel(new BorderLayout());		
			jpnlName.setBackground(scUtility.lightGreen2);
			jpnlName.setPreferredSize(new Dimension(progWidth, 50));
	    	jpnlName.setBorder(BorderFactory.createLoweredBevelBorder());
    	
    		nameLabel.setForeground(Color.black);
    		nameLabel.setBorder(BorderFactory.createLineBorder(c2, 4));
			jpnlName.add(nameLabel, BorderLayout.CENTER);			
						
		// 10 columns by 28 rows: each of the 14 areas takes two rows, its label at row 2i and its
		// method text at row 2i+1, with the checkbox in columns 0 and 1 of row 2i. HM, index 8,
		// sits in rows 16 and 17.
		JPanel jpnlHQInfo = new JPanel(new GraphPaperLayout(new Dimension(10, 28), 1, 1));	
			jpnlHQInfo.setBackground(Color.white);
	    	jpnlHQInfo.setBorder(BorderFactory.createLoweredBevelBorder());
	    	
		int i;
		for (i = 0; i < areas.length; i++) {
			labels[i] = new JLabel(areas[i]);
			labels[i].setFont(f);
			labels[i].setBackground(scUtility.panelbg);
			labels[i].setForeground(Color.black);
			jpnlHQInfo.add(labels[i], new Rectangle(2, i*2, 11, 1));

			methods[i] = new JLabel("");
			methods[i].setFont(f);
			jpnlHQInfo.add(methods[i], new Rectangle(2, i*2+1, 13, 1));

			boxes[i] = new JCheckBox();
			boxes[i].setOpaque(false);
			// The checkbox's own action event reaches actionPerformed, where it passes every menu
			// command test and lands in the checkbox branch.
			boxes[i].addActionListener(this);
			// Blackens the label and method text of a ticked row and greys an unticked one, so
			// both load's setSelected calls and user clicks recolour the row the same way.
			boxes[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					for (int y = 0; y < areas.length; y++) {
						if (((JCheckBox)e.getSource()) == boxes[y] && boxes[y].isSelected()) {
							labels[y].setForeground(Color.black);
							methods[y].setForeground(Color.black);
						} else if (((JCheckBox)e.getSource()) == boxes[y] && !boxes[y].isSelected()) {
							labels[y].setForeground(Color.lightGray);
							methods[y].setForeground(Color.lightGray);
						}
					}
				}
			});
			jpnlHQInfo.add(boxes[i], new Rectangle(0, i*2, 2, 1));
		}

		// One column of 10 rows: the name panel takes the top row and the area list the other
		// nine.
		JPanel ppp = new JPanel(new GraphPaperLayout(new Dimension(1, 10)));
			ppp.setBackground(scUtility.panelbg);
			ppp.add(jpnlName, new Rectangle(0, 0, 1, 1));
			ppp.add(jpnlHQInfo, new Rectangle(0, 1, 1, 9));
    		ppp.setBorder(BorderFactory.createLoweredBevelBorder());
					
		getContentPane().add(ppp, BorderLayout.CENTER);

		JPanel pp = new JPanel();
		pp.setBackground(c1);
		pp.setPreferredSize(new Dimension(progWidth, 25));
    	pp.setBorder(BorderFactory.createLineBorder(Color.lightGray));

		getContentPane().add(pp, BorderLayout.SOUTH);
			
		setBackground(c1);

		validate();
		repaint();
	
		// The setup dialog is modal and its OK handler opens the modal method dialog, so this call
		// returns only after both close; the statements below are prepared after that, while a
		// find started from the method dialog runs on its own thread.
		createStandardSetupBox();
		
		try {
			System.out.println("Creating Prepared Statements, in init() in HQCommandCenter!");
			String sql = "SELECT * from personalinfo where recnum = ?";
			personalInfoPS = dlink.prepareStatement(sql, true);

			sql = "SELECT * from personalinfo where pesid = ? ";
			personalInfoSIDPS = dlink.prepareStatement(sql, true);

			sql = "SELECT * from webenrollments where enstaffidnum = ? and not encertificationsig is null and trim(encertificationsig) != '' and encertificationauthdate >= ? order by encertificationauthdate desc";
			lastCertPS = dlink.prepareStatement(sql, true);

			// Slot i updates column pehqarea(i+1), so slot 0 writes pehqarea1; these are the
			// database slots that hqAreas indexes.
			for (i = 0; i < NUM_AREAS; i++) {
				sql = "UPDATE personalinfo set pehqarea" + (i+1) + " = ? where pesid = ?";
				updateHQPS[i] = dlink.prepareStatement(sql, true);
			}
			
			for (i = 0; i < NUM_AREAS; i++) {
				sql = "UPDATE personalinfo set pehqhow" + (i+1) + " = ? where pesid = ?";
				updateMethodPS[i] = dlink.prepareStatement(sql, true);
			}
		} catch (SQLException e) {
			// A failure here leaves the remaining statements null.
			e.printStackTrace();
		}
	}	
	
	/**
	 * Stores a value only when the preference has no stored value yet.
	 */
	private void setDefaultPreference(String name, String value) throws Exception {
		// A missing preference comes back as the text null, which counts as unset just like an
		// empty string.
		String stored = String.valueOf(myPreferences.getPreference(name)).trim();
		if (stored.equals("") || stored.equals("null"))	myPreferences.setPreference(name, value);
	}

	/**
	 * Reads the scanserver key from txt/JImageReview.txt; a missing file or key gives an empty
	 * string. filterDoc calls it only while picIP is still null.
	 */
	private String getScanServer() {
		String ip = null;
		try {
			Properties p = new Properties();
			FileInputStream fr = new FileInputStream("txt/JImageReview.txt");
			p.load(fr);
			fr.close();
			ip = p.getProperty("scanserver");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ip == null ? "" : ip;
	}

	/**
	 * Reads the courl key from driver.info for the CLU IP menu addresses. A missing key returns
	 * null, and an unreadable file still reaches getProperty on the empty Properties.
	 */
	private String getCoUrl() {
		String picIP = "";
		try {
			Properties p = new Properties();
	
			try {
				FileInputStream fr = new FileInputStream("driver.info");
				p.load(fr);
			} catch (Exception e) {
				System.out.println("An error occurred while creating File Input Stream, in getCoUrl() in HQCommandCenter!");
				e.printStackTrace();
			}
	
			picIP = p.getProperty("courl");
		} catch (Exception e) {
			System.out.println("An error occurred while retrieving Properties, in getCoUrl() in HQCommandCenter!");
			e.printStackTrace();
		}
		
		return picIP;
	}

	/**
	 * Frees the window first, then drops the find cache and closes every prepared statement; an
	 * SQLException stops the closing at that point.
	 */
	public void dispose() {
		super.dispose();
		try {
			resultHash.clear();
			resultHash = null;
			personalInfoSIDPS.close();
			personalInfoPS.close();
				lastCertPS.close();

			int i;
			// The array lengths equal NUM_AREAS.
			for (i = 0; i < updateMethodPS.length; i++) {
				updateMethodPS[i].close();
			}
			for (i = 0; i < updateHQPS.length; i++) {
				updateHQPS[i].close();
			}
			
		} catch (SQLException e) {
			System.out.println("An error occurred while Disposing, in dispose() in HQCommandCenter!");
			e.printStackTrace();
		}
	}

	/**
	 * Creates Personnel with the current setup filters only after a find has returned a record;
	 * otherwise personnel stays null and the caller shows the no-employee message.
	 */
	public void checkPersonnelInstance() {
		if (personnel == null) {
			if (recordsExist)  {
				System.out.println("Creating new instance of Personnel, Personnel(master, '" + curDistrict + "', '" + curYear + "', '" + homeBased + "', '" + curSchool + "'), in checkPersonnelInstance() in HQCommandCenter!");
				personnel = new Personnel(master, curDistrict, curSchool, curYear, homeBased, includeSubs);
			} else {
				System.out.println("Not creating a new instance of Personnel due to the fact that no records exist with the following setup: District: '" + curDistrict + "', School Year: '" + curYear + "', School: '" + curSchool + "', Home Based: '" + homeBased + "', Include Subs: '" + includeSubs + "', in checkPersonnelInstance() in HQ Command Center!");
			}
		}
	}
	
	/**
	 * Action Performed listens for selections from menu items, check boxes or popup menu
	 * @param e the ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Each branch matches a command set by createMenuItem. The first ten open a section of the
		// shared Personnel window beside the strip for the loaded staff id; the section number is
		// the first argument, so Demographic is 0 and Contracts is 10.
		if (e.getActionCommand().equals(actionMenuItemName1)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(0, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName2)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(10, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName3)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(1, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName4)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(2, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName5)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(3, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName6)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(4, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName7)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(5, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName8)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(6, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName9)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(8, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName10)) {
			checkPersonnelInstance();
			if (personnel != null) {
				personnel.displayHRSection(9, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName11)) {
			// The image items need only a staff id, not a Personnel window, so they test staffid
			// directly.
			if (!MiscFunctions.isEmptyOrNull(staffid)) {
				System.out.println("Launching Scan 1, in actionPerformed() in HQCommandCenter!");
				new JImage(staffid, this);
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName12)) {
			if (!MiscFunctions.isEmptyOrNull(staffid)) {
				System.out.println("Launching Image 1 Viewer, in actionPerformed() in HQCommandCenter!");
				showImageViewer();
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName20)) {
			// Import is the one image item that runs without a selected employee.
			System.out.println("Launching Image 1 Import, in actionPerformed() in HQCommandCenter!");
			showImageImporter();
		} else if (e.getActionCommand().equals(actionMenuItemName13)) {
			System.out.println("To be completed -- Launching ScanPro, in actionPerformed() in HQCommandCenter!");
		} else if (e.getActionCommand().equals(actionMenuItemName14)) {
			System.out.println("To be completed -- Launching ImagePro Viewer, in actionPerformed() in HQCommandCenter!");
		} else if (e.getActionCommand().equals(actionMenuItemName15)) {
			if (!MiscFunctions.isEmptyOrNull(staffid)) {
				// These audit lists need a single school year, so ALL is refused; formatSchoolYear
				// converts curYear for them.
				if (!curYear.equals("ALL")) {				
					System.out.println("Creating new instance of peTeaClassContractAuditList(master, " + pePersonnelFunctions.formatSchoolYear(curYear) + ", " + curDistrict + ", " + staffid + ", " + (SCREEN_WIDTH - progWidth) + ", " + (SCREEN_HEIGHT - 30) + ", " + progWidth + ", 0), in actionPerformed() in HQCommandCenter!");				
					new peTeaClassContractAuditList(master, pePersonnelFunctions.formatSchoolYear(curYear), curDistrict, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
				} else {
					JOptionPane.showMessageDialog(null, "Can't Display Teacher Class Assignment Contract Audit List Program with Year set to ALL, please check the Setup Box and Try Again!", "Can't Display Program with Year selected as ALL", JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName16)) {
			if (!MiscFunctions.isEmptyOrNull(staffid)) {
				if (!curYear.equals("ALL")) {				
					System.out.println("Creating new instance of peTeaClassHQAuditList(master, " + pePersonnelFunctions.formatSchoolYear(curYear) + ", " + curDistrict + ", " + staffid + ", " + (SCREEN_WIDTH - progWidth) + ", " + (SCREEN_HEIGHT - 30) + ", " + progWidth + ", 0), in actionPerformed() in HQCommandCenter!");				
					new peTeaClassHQAuditList(master, pePersonnelFunctions.formatSchoolYear(curYear), curDistrict, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
				} else {
					JOptionPane.showMessageDialog(null, "Can't Display Teacher Class Assignment HQ Audit Program with Year set to ALL, please check the Setup Box and Try Again!", "Can't Display Program with Year selected as ALL", JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(actionMenuItemName17)) {
			// The list windows are independent of the selection and a new one opens on each
			// request.
			System.out.println("Creating new instance of peEmpList(master), in actionPerformed() in HQCommandCenter!");
			new peEmpList(master);
		} else if (e.getActionCommand().equals(actionMenuItemName18)) {
			System.out.println("Creating new instance of peEmpList(master), in actionPerformed() in HQCommandCenter!");
			new peCLUList(master, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 30, progWidth, 0);
		} else if (e.getActionCommand().equals(actionMenuItemName19)) {
			if (!MiscFunctions.isEmptyOrNull(staffid)) {
				// The enrollment list is built once and afterwards only refilled and reshown, so
				// one window follows the selected staff id.
				if (webBasedCLUEnrollmentList == null) {
					System.out.println("Creating new instance of peCLUWebEnrollmentList(master, " + staffid + ", " + (SCREEN_WIDTH - progWidth) + ", " + (SCREEN_HEIGHT - 35) + ", " + progWidth + ", 0), in actionPerformed() in HQCommandCenter!");
					webBasedCLUEnrollmentList = new peCLUWebEnrollmentList(master, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 35, progWidth, 0);
				} else {
					webBasedCLUEnrollmentList.updateTable(staffid);
					webBasedCLUEnrollmentList.setVisible(true);
				}
			} else {
				JOptionPane.showMessageDialog(null, "No Employee selected to display! Please check your setup box and try again!", "No Employee selected", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (e.getActionCommand().equals(ipMenuItemName1)) {
			System.out.println("Launching Browser to pepweb, in actionPerformed() in HQCommandCenter!");
			try {
				// The host comes from getCoUrl each time the item is chosen.
				BrowserLauncher.openURL("http://" + getCoUrl() + "/pepweb");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		} else if (e.getActionCommand().equals(ipMenuItemName2)) {
			System.out.println("Launching Browser to PepTransfer, in actionPerformed() in HQCommandCenter!");
			try {
				BrowserLauncher.openURL("http://" + getCoUrl() + "/PepTransfer");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		} else if (e.getActionCommand().equals(findMenuItemName1)) {
			System.out.println("Showing Find Box, in actionPerformed() in HQCommandCenter!");
			// Find by Name uses ALL, so no date filter applies, but the current district, school,
			// year and filters still limit the list.
			showFindBox(ALL);
		} else if (e.getActionCommand().equals(fileMenuItemName1)) {
			System.out.println("Creating Standard Setup Box, in actionPerformed() in HQCommandCenter!");
			// Setup reruns the whole chain: setup dialog, method dialog, then find.
			createStandardSetupBox();
		} else if (e.getActionCommand().equals(fileMenuItemName2)) {
			System.out.println("Refreshing screen, in actionPerformed() in HQCommandCenter!");
			refreshHQScreen();
		} else if (e.getActionCommand().equals(reviewMenuItemName1)) {
			System.out.println("Creating Method Setup Box, in actionPerformed() in HQCommandCenter!");
			createMethodSetupBox();
		} else if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(null, "Write permission denied! Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			load(desiredRec);
			return;
		} else {
			// n stays 2 unless the removal prompt runs; a confirm result of 2 is treated as
			// declining. Ticking skips the prompt, writes the area and lets updateHQ open the
			// method popup; unticking asks first and restores the box through a reload when
			// declined.
			int i = 0, n = 2;
			while (i < boxes.length) {
				if (e.getSource() == boxes[i]) {
					System.out.println("Removing / Adding HQ Flag at index " + i + " is selected: " + boxes[i].isSelected() + " in actionPerformed() in HQCommandCenter!");
					if (!boxes[i].isSelected()) {
						n = scUtility.confirm(this, "<html><body><b>Are you sure you want to remove the '" + areaCodes[i] + "' HQ status deemed from using method(s) '" + methods[i].getText() + "' for " + fullName + "?");				

						if (n == 2) {
							refreshHQScreen();
							return;
						}
					}
					updateHQ(boxes[i], staffid, i, boxes[i].isSelected());
					refreshHQScreen();
					break;
				}
				i++;
			}
			// Only a confirmed removal redraws the HR window here; after a tick, the popup's Save
			// / Exit does it.
			if (n != 2) {
				refreshHRScreen();
			}
		}
	}

	/**
	 * Reads the scan server into the shared picIP field, which filterDoc then reuses, and opens
	 * the review dialog beside the strip for the loaded staff id. An unreadable file still goes
	 * ahead with a blank server.
	 */
	private void showImageViewer() {
		try {
			Properties p = new Properties();
			try {
				FileInputStream fr = new FileInputStream("txt/JImageReview.txt");
				p.load(fr);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			picIP = p.getProperty("scanserver");
			if (picIP == null) picIP = "";
			JImageReview f = new JImageReview(picIP, staffid, this);
			JDialog fr = f.getFrame();
			fr.setLocation(progWidth, 0);
			fr.setSize(SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 30);
			fr.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same setup as the viewer, but the importer gets the security district instead of a staff id.
	 */
	private void showImageImporter() {
		try {
			Properties p = new Properties();
			try {
				FileInputStream fr = new FileInputStream("txt/JImageReview.txt");
				p.load(fr);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			picIP = p.getProperty("scanserver");
			if (picIP == null) picIP = "";
			JImageImport f = new JImageImport(master, picIP, DistrictS, this);
			JDialog fr = f.getFrame();
			fr.setLocation(progWidth, 0);
			fr.setSize(SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 30);
			fr.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reloads the current record; the HQ writes are each followed by this, so the checkboxes and
	 * method labels match the database.
	 */
	private void refreshHQScreen() {
		System.out.println("Loading Desired Record: '" + desiredRec + "', in refreshHQScreen() in HQCommandCenter!");
		load(desiredRec);
		validate();
	}


	/**
	 * Redraws the Personnel window only while it is showing, and always at section 0.
	 */
	private void refreshHRScreen() {
		if (personnel != null && personnel.isVisible()) {
			personnel.displayHRSection(0, staffid, SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 30, progWidth, 0);
		}
	}
	
	/**
	 * Resets every row, then refills it from the personalinfo row with this recnum. Boxes are
	 * enabled only when a record is chosen, and hqAreas is rebuilt so updateHQ never uses slots
	 * from the previous person.
	 */
	private void load(int desiredRec) {
		for (int i = 0; i < NUM_AREAS; i++) {
			boxes[i].setSelected(false);
			methods[i].setText("");
			if (desiredRec > -1) {
				boxes[i].setEnabled(true);
			} else {
				boxes[i].setEnabled(false);		
			}
		}
		hqAreas = new String[NUM_AREAS];
		if (desiredRec > -1) {
			try {
				personalInfoPS.setInt(1, desiredRec);
				System.out.println("SQL Query in load() in HQCommandCenter: " + personalInfoPS);				
				ResultSet rs = personalInfoPS.executeQuery();
				if (rs.next()) {		
					// Builds Last, First Middle Suffix, skipping null parts together with their
					// separators; last DOE, first JANE, no middle name or suffix gives DOE, JANE
					// followed by a space.
					fullName = rs.getString("pelastname") == null ? "" : rs.getString("pelastname").trim() + ", ";		 
					fullName += rs.getString("pefirstname") == null ? "" : rs.getString("pefirstname").trim() + " ";		
					fullName += rs.getString("pemiddlename") == null ? "" : rs.getString("pemiddlename").trim() + " ";		
					fullName += rs.getString("pegensuffix") == null ? "" : rs.getString("pegensuffix").trim();
		
					// Every later write and side window uses this staff id.
					staffid = rs.getString("pesid") == null ? "" : rs.getString("pesid").trim();		
		
					// Database slot i maps to a screen row by value: a stored area equal to an
					// entry of areaCodes ticks that row and shows pehqhow(i+1) under it. pehqarea3
					// = HM with pehqhow3 = 01,04 gives hqAreas[2] = HM and row 8 ticked with 01,04
					// beneath. A value matching no code stays in hqAreas but shows nowhere.
					for (int i = 0; i < NUM_AREAS; i++) {
						String area, method;
						
						area = rs.getString("pehqarea"+(i+1));
						method = rs.getString("pehqhow"+(i+1));
						// A null method list shows as blank.
						method = method == null ? "" : method.trim();
						
						hqAreas[i] = area;
						
						if (!MiscFunctions.isEmptyOrNull(area)) {
							int hqIndex = getScreenIndex(area);
							if (hqIndex != -1) {
								methods[hqIndex].setText(method);

								area = scUtility.getToken(area, " ", 0);
								for (int j = 0; j < areaCodes.length; j++) {
									if (area.equals(areaCodes[j])) {
										boxes[j].setSelected(true);
									}
								}
							}
						}
					}
					// Recolours every row once the ticks are set, since a box that was already
					// unticked fires no change event.
					for (int i = 0; i < NUM_AREAS; i++) {
						if (boxes[i].isSelected()) {
							labels[i].setForeground(Color.black);	
							methods[i].setForeground(Color.black);	
						} else {
							labels[i].setForeground(Color.lightGray);	
							methods[i].setForeground(Color.lightGray);	
						}
					}
				} else {
					System.out.println("No record was found matching desiredRec '" + desiredRec + "', in load() in HQCommandCenter!");
				}
				
				rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			// With no record the name and id are blanked, so menu items that test staffid refuse
			// to run.
			staffid = "";
			fullName = "";
		}
		// Name on the first line and staff id on the second.
		nameLabel.setText("<html><body><b><center><font face=\"Tahoma\" color=\"#000000\">" + fullName + "<BR>" + staffid + "</body></html>");
		repaint();
	}

	/**
 * Method to create menu bar for main screen
 * @return JMenuBar the menu bar
 */
	public JMenuBar createMenuBar() {
		JMenuBar m = new JMenuBar();

		m.setBackground(c1);
		
		// 3 x 3 grid: File and Action on row 0, Find and CLU IP on row 1, Who? and the link bar on
		// row 2; the right-hand menus span two columns.
		m.setLayout(new GraphPaperLayout(new Dimension(3, 3)));

		fileMenu = createMenu(fileMenuName);
		fileMenu.add(createMenuItem(fileMenuItemName1));
		fileMenu.add(createMenuItem(fileMenuItemName2));
		m.add(fileMenu, new Rectangle(0, 0, 1, 1));

		// The Action menu's popup opens offset by setMenuLocation(100, 0).
		actionMenu = createMenu(actionMenuName, 100, 0);
		actionMenu.add(createMenuItem(actionMenuItemName1));
		actionMenu.add(createMenuItem(actionMenuItemName2));
		actionMenu.add(createMenuItem(actionMenuItemName3));
		actionMenu.add(createMenuItem(actionMenuItemName4));
		actionMenu.add(createMenuItem(actionMenuItemName5));
		actionMenu.add(createMenuItem(actionMenuItemName6));
		actionMenu.add(createMenuItem(actionMenuItemName7));
		actionMenu.add(createMenuItem(actionMenuItemName8));
		actionMenu.add(createMenuItem(actionMenuItemName9));
		actionMenu.add(createMenuItem(actionMenuItemName10));
		actionMenu.addSeparator();
		actionMenu.add(createMenuItem(actionMenuItemName11));
		actionMenu.add(createMenuItem(actionMenuItemName12));
		actionMenu.add(createMenuItem(actionMenuItemName20));
		actionMenu.add(createMenuItem(actionMenuItemName13));
		actionMenu.add(createMenuItem(actionMenuItemName14));
		actionMenu.addSeparator();	
		actionMenu.add(createMenuItem(actionMenuItemName15));
		actionMenu.add(createMenuItem(actionMenuItemName16));
		actionMenu.addSeparator();
		actionMenu.add(createMenuItem(actionMenuItemName17));
		actionMenu.add(createMenuItem(actionMenuItemName18));
		actionMenu.add(createMenuItem(actionMenuItemName19));
		m.add(actionMenu, new Rectangle(1, 0, 2, 1));

		findMenu = createMenu(findMenuName);
		findMenu.add(createMenuItem(findMenuItemName1));
		m.add(findMenu, new Rectangle(0, 1, 1, 1));

		ipMenu = createMenu(ipMenuName);
		ipMenu.add(createMenuItem(ipMenuItemName1));
		ipMenu.add(createMenuItem(ipMenuItemName2));
		m.add(ipMenu, new Rectangle(1, 1, 2, 1));

		reviewMenu = createMenu(reviewMenuName);
		reviewMenu.add(createMenuItem(reviewMenuItemName1));
		m.add(reviewMenu, new Rectangle(0, 2, 1, 1));

		miscLinkBar mlb = new miscLinkBar();
		m.add(mlb.getMenu(), new Rectangle(1, 2, 2, 1));
		
		return m;
	}

	/**
	 * Both createMenu forms share the styling; the second also offsets where the popup opens.
	 */
	private JMenu createMenu(String name) {
			JMenu menu = new JMenu(name);
			menu.setBackground(scUtility.lightGreen2);
			
			menu.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, scUtility.panelbg));
	
			menu.getPopupMenu().setBackground(scUtility.lightGreen2);
	
			return menu;
		}
	
		private JMenu createMenu(String name, int x, int y) {
			JMenu menu = new JMenu(name);
			menu.setMenuLocation(x, y);
	
			menu.setBackground(scUtility.lightGreen2);
			
			menu.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, scUtility.panelbg));
	
			menu.getPopupMenu().setBackground(scUtility.lightGreen2);
	
			return menu;
		}
	
		private JMenuItem createMenuItem(String name) {
			JMenuItem menuItem = new JMenuItem(name);
			// The command equals the label, which is what actionPerformed tests; every item
			// reports to this frame.
			menuItem.setActionCommand(name);
			menuItem.setBackground(scUtility.lightGreen2);
			menuItem.addActionListener(this);
				
			return menuItem;	
		}	
	
		private JMenuItem createMenuItem(String name, String tooltip) {
			JMenuItem menuItem = new JMenuItem(name);
			menuItem.setActionCommand(name);
			menuItem.setBackground(scUtility.lightGreen2);
			menuItem.setToolTipText(tooltip);
			menuItem.addActionListener(this);
				
			return menuItem;
		}	

	/**
	 * Discards a hidden Personnel window first, so the next HR request builds one with whatever
	 * filters are chosen now.
	 */
	private void createStandardSetupBox() {
		if (personnel != null && !personnel.isVisible()) {
			System.out.println("Disposing Personnel instance since personnel instance is not visible, in createStandardSetupBox() in HQCommandCenter!");
			personnel.dispose();
			personnel = null;
		}

			// Modal, so the caller blocks until OK or Cancel; it is placed 400 pixels from the
			// right edge and 300 from the bottom.
			JDialog standardSetupBox = new JDialog(this, "Setup", true);
			
			standardSetupBox.getContentPane().setBackground(c1);
			standardSetupBox.setSize(400, 240);
			standardSetupBox.setLocation(SCREEN_WIDTH - 400, SCREEN_HEIGHT - 300);
			standardSetupBox.getContentPane().setLayout(new BorderLayout());

			// A new setup panel, limited to the security district and school, is built on each
			// opening.
			pePersonnelSetupPanel setupPanel = new pePersonnelSetupPanel(master, DistrictS, SchoolS, c1);
			standardSetupBox.getContentPane().add(setupPanel, BorderLayout.NORTH);

			String securityDistrict = String.valueOf(district).trim();
			if (securityDistrict.equals("null"))	securityDistrict = "";
			
			String securitySchool = String.valueOf(school).trim();
			if (securitySchool.equals("null"))	securitySchool = "";

			String securityLogin = String.valueOf(login).trim();
			if (securityLogin.equals("null"))	securityLogin = "";

		
			// Preferences are reopened each time and used to preselect the combos; an exception
			// leaves the remaining combos at their panel defaults.
			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "HRCallListAndObjFunc", Master.getConnection());
		
			try {
				pePersonnelFunctions.setComboBoxSelection(setupPanel.jcmbbxDistrict, myPreferences.getPreference("userDistrict"), scUtility.yellowColor);
				pePersonnelFunctions.setComboBoxSelection(setupPanel.jcmbbxYear, myPreferences.getPreference("userYear"), scUtility.yellowColor);
				pePersonnelFunctions.setComboBoxSelection(setupPanel.stpdCmbxSchool, myPreferences.getPreference("userSchool"), scUtility.yellowColor);
				pePersonnelFunctions.setComboBoxSelection(setupPanel.jcmbbxHomeBase, myPreferences.getPreference("userHomeBase"), scUtility.yellowColor);
				pePersonnelFunctions.setComboBoxSelection(setupPanel.jcmbbxIncludeSubs, myPreferences.getPreference("userIncludeSubs"), scUtility.yellowColor);
			} catch(Exception prefError) {	}

			System.out.println("Current District: '" + curDistrict + "', Current School: '" + curSchool + "', Current Year: '" + curYear + "', Home Base: '" + homeBased + "', Include Subs: '" + includeSubs + "', in createStandardSetupBox() in HQCommandCenter!");
			System.out.println("HQ Command Center Permissions: '" + Permit + "', Security District: '" + DistrictS + "', Security School: '" + SchoolS + "', in createStandardSetupBox() in HQCommandCenter!");

			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

			buttonPanel.setBackground(c1);

			JButton okButton = new stButton("OK", "Click to accept options.");
			okButton.addActionListener(
				new ActionListener() {
					// Compares each combo with the current field and copies any changed value;
					// every change sets disposeHR so the Personnel window is rebuilt with the new
					// filters.
					public void actionPerformed(ActionEvent e) {
						boolean disposeHR = false;
						
						if (!curDistrict.equals(pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxDistrict))) {
							System.out.println("Updating Districts From '" + curDistrict + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxDistrict) + "'");	
							// Only the first space-separated token is kept, so a selection such as
							// X1 Name stores X1.
							curDistrict = scUtility.getToken(pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxDistrict), " ", 0);
							disposeHR = true;
						}

						// curSchool holds only the token, so the full combo text is tested with
						// startsWith; an empty curSchool always takes the new value, which makes
						// the first OK set it.
						if (MiscFunctions.isEmptyOrNull(curSchool) || !pePersonnelFunctions.getComboBoxSelection(setupPanel.stpdCmbxSchool).startsWith(curSchool)) {
							System.out.println("Updating School From '" + curSchool + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.stpdCmbxSchool) + "'");
							curSchool = scUtility.getToken(pePersonnelFunctions.getComboBoxSelection(setupPanel.stpdCmbxSchool), " ", 0);
							disposeHR = true;
						}

						// The year is stored whole, unlike district and school.
						if (!curYear.equals(pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxYear))) {
							System.out.println("Updating School Year From '" + curYear + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxYear) + "'");
							curYear = pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxYear);
							disposeHR = true;
						}

						// Stored uppercase, matching peFindBox's YES and NO tests.
						if (!homeBased.equals(pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxHomeBase).toUpperCase())) {
							System.out.println("Updating Home Base From '" + homeBased + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxHomeBase) + "'");
							homeBased = pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxHomeBase).toUpperCase();
							disposeHR = true;
						}

						// includeSubs is true only when the combo reads YES; the two branches
						// cover leaving YES and leaving NO, and getComboBoxBooleanSelection yields
						// the new value.
						if (includeSubs && !pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxIncludeSubs).equals("YES")) {
							System.out.println("Updating Include Subs From '" + includeSubs + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxIncludeSubs));
							includeSubs = pePersonnelFunctions.getComboBoxBooleanSelection(setupPanel.jcmbbxIncludeSubs, "YES");
							disposeHR = true;
						} else if (!includeSubs && !pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxIncludeSubs).toUpperCase().equals("NO")) {
							System.out.println("Updating Include Subs From '" + includeSubs + "' to '" + pePersonnelFunctions.getComboBoxSelection(setupPanel.jcmbbxIncludeSubs));
							includeSubs = pePersonnelFunctions.getComboBoxBooleanSelection(setupPanel.jcmbbxIncludeSubs, "YES");
							disposeHR = true;
						}						
					
						System.out.println("District: '" + curDistrict + "', Year: '" + curYear + "', School: '" + curSchool + "', Home Base: '" + homeBased + "', Include Subs: '" + includeSubs + "', in createStandardSetupBox() in HQCommandCenter!");
	
						// The setup dialog closes before the method dialog opens, so the two are
						// never shown together.
						standardSetupBox.dispose();

						if (disposeHR && personnel != null) {
							System.out.println("Disposing Personnel instance since creating new setup box, in showFindBox() in HQCommandCenter!");
							personnel.dispose();	
							personnel = null;
						}

						// OK always continues to the method dialog, which ends in a find.
						createMethodSetupBox();
					}
				}
			);

			buttonPanel.add(okButton);

			JButton cancelButton = new stButton("Cancel", "Click to disregard options.");

			cancelButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Cancel keeps the filters and skips the find.
						standardSetupBox.dispose();
					}
				}
			);

			buttonPanel.add(cancelButton);

			standardSetupBox.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

			standardSetupBox.validate();
			standardSetupBox.repaint();

			// The red box is created first, since setVisible on the modal dialog blocks until it
			// closes.
			createRedBox();
			standardSetupBox.setVisible(true);
	}

	/**
	 * Shows a modal dialog for the find mode and its cutoff date, then starts the find; Cancel
	 * leaves the mode, date and list as they were.
	 */
	private void createMethodSetupBox() {
		// create a popup for choosing the 'Who' method
		if (personnel != null && !personnel.isVisible()) {
			System.out.println("Disposing Personnel instance since personnel instance is not visible, in createMethodSetupBox() in HQCommandCenter!");
			personnel.dispose();
			personnel = null;
		}

		JDialog methodSetupBox = new JDialog(this, "Setup -- Applies to the 'Who' Method", true);
			
		methodSetupBox.getContentPane().setBackground(c1);
		methodSetupBox.setSize(400, 240);
		methodSetupBox.setLocation(SCREEN_WIDTH - 400, SCREEN_HEIGHT - 300);
		methodSetupBox.getContentPane().setLayout(new BorderLayout());
			
		// Six rows: five mode buttons and the date row.
		JPanel p = new JPanel(new GridLayout(6, 1));
		p.setBorder(scUtility.toolbarBorder);
		p.setBackground(c1);
		ButtonGroup bg = new ButtonGroup();

		JRadioButton r1 = new JRadioButton("Date of last scanned document");
		r1.setToolTipText("Select to get listing of persons who have had a document scanned since a given date.");
		r1.setOpaque(false);
		bg.add(r1);
		p.add(r1);

		JRadioButton r2 = new JRadioButton("Date of entry into Human Resources");
		r2.setToolTipText("Select to get listing of persons who have been entered into the Human Resources system since a given date.");
		r2.setOpaque(false);
		bg.add(r2);
		p.add(r2);

		JRadioButton r3 = new JRadioButton("Date of certification in the In-Process System(web)"); 
		r3.setToolTipText("Select to get listing of persons who have been certified for a CLU since a given date.");
		r3.setOpaque(false);
		bg.add(r3);
		p.add(r3);
		
		JRadioButton r4 = new JRadioButton("Any change in records since your last review session"); 
		r4.setToolTipText("Select to get listing of all persons who have had a document scanned, been entered into HR, or have been certified since you last ran this program.");
		r4.setOpaque(false);
		bg.add(r4);
		p.add(r4);

		JRadioButton r5 = new JRadioButton("Find user from list"); 
		r5.setToolTipText("Select to get listing of all persons.");
		r5.setOpaque(false);
		bg.add(r5);
		p.add(r5);

		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p1.setBackground(c1);
		p1.add(new JLabel("Date: "));

		final JTextField dateText = new JTextField();
		dateText.setPreferredSize(new Dimension(80, 25));
		// Releasing the mouse on the field opens the calendar picker for it.
		dateText.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				pePersonnelFunctions.showCalendar(dateText, "CALENDAR", 0, 0, null);
			}
		});

		p1.add(dateText);
		p.add(p1);

		methodSetupBox.getContentPane().add(p, BorderLayout.CENTER);			

		date = dateText.getText().toString();

		System.out.println("Who Method: '" + type + "', in createMethodSetupBox() in HQCommandCenter!");

		//Select the radio button for the current method of search
		switch (type) {
		// Button order differs from constant order: r4 is VISIT and r5 is ALL.
		case DOC:
			r1.setSelected(true);
			break;
		case HR:
			r2.setSelected(true);
			break;
		case WEB:
			r3.setSelected(true);
			break;
		case ALL:
			r5.setSelected(true);
			break;
		case VISIT:
			r4.setSelected(true);
			break;
		}

		//Write current date to lastVisit 
		String temp = sdf.format(new Date());
		try {
			lastvisit = sdf.parse(temp);
		} catch (ParseException e) {
			System.err.println(date);
			try {
				lastvisit = sdf.parse("01-01-1900");
			} catch (ParseException e2) {
			}
		}
		//set date to stored date	
		try {
			// An unparsable or blank date leaves dateD unchanged, so the previous cutoff stays in
			// effect.
			dateD = sdf.parse(date);
		} catch (ParseException e) {
			System.err.println(date);
		}

		dateText.setText(date);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		buttonPanel.setBackground(c1);

		JButton okButton = new stButton("OK", "Click to accept method.");
		okButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// One button is always selected here, because the switch above preselected one
					// for each of the five types.
					if (r1.isSelected()) {
						type = DOC;
					} else if (r2.isSelected()) {
						type = HR;
					} else if (r3.isSelected()) {
						type = WEB;
					} else if (r4.isSelected()) {
						type = VISIT;
					} else if (r5.isSelected()) {
						type = ALL;
					}

					//use the date the user entered
					date = dateText.getText();
					try {
						dateD = sdf.parse(date);
					} catch (ParseException pe) {
						System.err.println(date);
					}

					System.out.println("HQ Command Center Permissions: '" + Permit + "', Security District: '" + DistrictS + "', Security School: '" + SchoolS + "', in createMethodSetupBox() in HQCommandCenter!");
					System.out.println("Current District: '" + curDistrict + "', Current School: '" + curSchool + "', Current Year: '" + curYear + "', Include Subs: '" + includeSubs + "', in createMethodSetupBox() in HQCommandCenter!");
					
					methodSetupBox.dispose();
					// The dialog is disposed before the find thread starts.
					showFindBox(type); 
				}
			}
		);

		buttonPanel.add(okButton);

		JButton cancelButton = new stButton("Cancel", "Click to disregard options.");

		cancelButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					methodSetupBox.dispose();
				}
			}
		);

		buttonPanel.add(cancelButton);

		methodSetupBox.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	
		System.out.println("Attribute District: '" + curDistrict + "', Attribute School: '" + curSchool + "', Attribute Year: '" + curYear + "', Include Subs: '" + includeSubs + "', in createMethodSetupBox() in HQCommandCenter!");
	
		System.out.println("HQ Command Center Permissions: '" + Permit + "', Security District: '" + DistrictS + "', Security School: '" + SchoolS + "', in createMethodSetupBox() in HQCommandCenter!");

		methodSetupBox.validate();
		methodSetupBox.repaint();

		createRedBox();
		methodSetupBox.setVisible(true);
	}

	/**
	 * Opens the information window once per frame in the area right of the strip, filled from
	 * scUtility.readFile. Its scroll pane is set 20 pixels narrower and 60 shorter than that area
	 * and scrolled to the start.
	 */
	private void createRedBox() {
		if (first) {
			rd = new RedBoxWindow(this, scUtility.readFile("[hq_red_box]"), 
				SCREEN_WIDTH - progWidth, SCREEN_HEIGHT - 30, CLOSE_STYLE, progWidth, 0, 12);
			rd.jscrlpnWhatIf.setPreferredSize(new Dimension(SCREEN_WIDTH - progWidth - 20, SCREEN_HEIGHT - 30 - 60));
			rd.jscrlpnWhatIf.getViewport().setViewPosition(new Point(1, 1));
			rd.setVisible(true);
			first = false;
		}
	}
	
	/**
	 * Runs the find on its own thread so the frame stays free while rows load and the modal list
	 * waits. getList returns a recnum, -2 when the filtered list is empty, or -1 when nothing was
	 * picked or the lookup failed.
	 */
	private void showFindBox(final int type) {
		new Thread() {
			public void run() {
				System.out.println("Showing Find Box for District: '" + curDistrict + "', School: '" + curSchool + "', Type: '" + type + "', Date: '" + date + "', Year: '" + curYear + "', Home Base: '" + homeBased + "', Include Subs: '" + includeSubs + "' in showFindBox() in HQCommandCenter!");
				
				System.out.println("HQ Command Center Permissions: '" + Permit + "', Security District: '" + DistrictS + "', Security School: '" + SchoolS + "', in showFindBox() in HQCommandCenter!");

				peFindBox findBox = new peFindBox(master, "Staff List", curSchool, curDistrict, HQCommandCenter.this, type, dateD, curYear, homeBased, includeSubs);
				findBox.setLocation(200, 290);
				findBox.setSize(250, 290);		
			
				int tempRec = findBox.getList();
				// A found record becomes desiredRec and allows Personnel creation; the HQ rows are
				// reloaded, then the HR window is redrawn if showing or created if absent.
				if (tempRec > -1) {
					desiredRec = tempRec;
					recordsExist = true;
					
					refreshHQScreen();					
					if (personnel != null && personnel.isVisible()) {
						refreshHRScreen();
					} else {
						checkPersonnelInstance();
					}
					
					// The enrollment list follows the new staff id only while it is visible.
					if (webBasedCLUEnrollmentList != null && webBasedCLUEnrollmentList.isVisible() && !MiscFunctions.isEmptyOrNull(staffid)) {
						webBasedCLUEnrollmentList.updateTable(staffid);
					}
				} else if (tempRec == -2) { //No records were found that matched the criteria!
					// An empty list clears the selection and closes the HR and enrollment windows,
					// which would still show the previous person; the reload then blanks and
					// disables every row.
					desiredRec = -1;
					staffid = "";
					fullName = "";
					recordsExist = false;

					nameLabel.setText("");
					
					if (personnel != null) {
						System.out.println("Disposing Personnel instance since no records were found, in showFindBox() in HQCommandCenter!");
						personnel.dispose();
						personnel = null;	
					}
					
					if (webBasedCLUEnrollmentList != null) {
						System.out.println("Disposing CLUWebEnrollmentList instance since no records were found, in showFindBox() in HQCommandCenter!");
						webBasedCLUEnrollmentList.dispose();
						webBasedCLUEnrollmentList = null;
					}

					refreshHQScreen();					
					
					JOptionPane.showMessageDialog(null, "No Records Were Found That Matched Your Request! Please check your setup box and try again!", "No Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else { //User canceled out of the find box! Don't reload anything!
					// The shown record stays, but recordsExist is cleared, so no new Personnel
					// window is made until the next successful find.
					recordsExist = false;
				}
			}
		}.start();
	}


	/**
	 * updateHQ updates hq area when give an area code
	 * @param parent the component that triggered the update
	 * @param staffid the staff id of the employee
	 * @param index the screen index of the area
	 * @param set true to set the area, false to clear it
	 */
	public void updateHQ(JComponent parent, String staffid, int index, boolean set) {
		// Read-only users are stopped before any write, and the method popup does not open for
		// them.
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(null, "Write permission denied! Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		int areaUsedIndex = -1;
		try {
				if (index != -1) {
					// Looks for the slot already holding this row's code; when none does, the
					// first empty slot is taken. With hqAreas = {HM, null, ...}, ticking EL (row
					// 0) writes EL into slot 1, which is pehqarea2.
					areaUsedIndex = getHQIndex(index);

					//if no area set insert area
					if (areaUsedIndex == -1) {

					System.out.println("Inserting HQ Area.., in updateHQ() in HQCommandCenter!");
					for (int i = 0; i < NUM_AREAS; i++) {
						if (MiscFunctions.isEmptyOrNull(hqAreas[i])) {
							areaUsedIndex = i;
							break;
						} 
					}
					// Writes the code, or null when clearing, into the chosen slot for this staff
					// id.
					if (areaUsedIndex != -1) {
						if (set) {
							updateHQPS[areaUsedIndex].setString(1, areaCodes[index]);
						} else {
							System.out.println("Clearing pehqarea" + (areaUsedIndex) + ", setting value to null, in updateHQ() in HQCommandCenter!");
								updateHQPS[areaUsedIndex].setString(1, null);
							System.out.println("May need to clear HQ Method here, in updateHQ() in HQCommandCenter! -- Alex Carter 3/25/05");

						}
						updateHQPS[areaUsedIndex].setString(2, staffid);
						System.out.println(updateHQPS[areaUsedIndex].executeUpdate() + " record(s) inserted for " + fullName + ", in updateHQ() in HQCommandCenter!");
					} else { //this should never happen.. should not be able to select the check box
						System.out.println("Error 001: this should never happen, could not find an empty HQ Area to use, in updateHQ() in HQCommandCenter!");
					}	
				} else {
					// The area already has a slot: ticking rewrites the same code, while unticking
					// nulls it and then clears that slot's method list through removeAllMethods.
					if (set) {
						System.out.println("Updating pehqarea" + (areaUsedIndex) + ", setting value to '" + areaCodes[index] + "', in updateHQ() in HQCommandCenter!");
						updateHQPS[areaUsedIndex].setString(1, areaCodes[index]);
					} else {
						System.out.println("Clearing pehqarea" + (areaUsedIndex) + ", setting value to null, in updateHQ() in HQCommandCenter!");
						updateHQPS[areaUsedIndex].setString(1, null);

						//automatically clear all methods for that area as well
						removeAllMethods(staffid, areaUsedIndex);
					}
					updateHQPS[areaUsedIndex].setString(2, staffid);
					System.out.println(updateHQPS[areaUsedIndex].executeUpdate() + " record(s) updated for " + fullName + ", in updateHQ() in HQCommandCenter!");


				}
			} else {
				//this should never happen
				System.out.println("Error 002: this should never happen, index = -1, in updateHQ() in HQCommandCenter!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		

		//let the user pick the methods for the area
		if (set) {
			// The popup gets the screen row and the database slot; after an insert the slot is the
			// one just filled, so method writes go to the matching pehqhow column. It opens at the
			// strip's right edge, 500 pixels above the screen bottom.
			MethodPopup p = new MethodPopup(staffid, index, areaUsedIndex);
			System.out.println("Showing method popup window, p.show(null, " + progWidth + ", " + (SCREEN_HEIGHT-500) + "), in updateHQ() in HQCommandCenter");
			p.show(null, progWidth, SCREEN_HEIGHT - 500);
		}
	}

	/**
	 * Returns pehiredate of the first personalinfo row with this staff id, or null when none is
	 * found or the query fails.
	 */
	private Date getHireDate(String sid) {
		Date hireDate = null;

		try {
			personalInfoSIDPS.setString(1, sid);
			ResultSet rs = personalInfoSIDPS.executeQuery();
			rs.beforeFirst();
			if (rs.next()) {
				hireDate = rs.getDate("pehiredate");
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return hireDate;
	}

	/**
	 * Returns the newest encertificationauthdate among this person's enrollments with a non-blank
	 * signature, dated on or after the raw date text from the method dialog; null when there is
	 * none or the query fails.
	 */
	private Date getLastCert(String sid) {
		Date certDate = null;
		try {
			lastCertPS.setString(1, sid);
			lastCertPS.setString(2, date);

			ResultSet rs = lastCertPS.executeQuery();
			rs.beforeFirst();
			if (rs.next()) {
				certDate = rs.getDate("encertificationauthdate");
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return certDate;	
	}

	/**
	 * dbIndex picks the pehqhow column, hqareaIndex the screen row whose label holds the current
	 * list, and index the per_HQMethod entry whose code is added.
	 */
	public void addMethod(String staffid, int dbIndex, int hqareaIndex, int index) {
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(null, "Write permission denied! Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try {
			System.out.println("Adding HQ Information for Staff ID '" + staffid + "', dbIndex '" + dbIndex + "', HQ Area index '" + hqareaIndex + "' at position '" + index + "', in addMethod() in HQCommandCenter!");

			String indexS = methodCodes[index];

			int i = -1;
			try {
				// The code counts as present if it occurs anywhere in the label text, and then
				// nothing is written.
				i = methods[hqareaIndex].getText().indexOf(indexS);
			} catch (NullPointerException e) {
				System.out.println("Null pointer exception, setting i = -1, in addMethod() in HQCommandCenter!");
				i = -1;
			}

			//only run if current does not have code
			if (i != -1) {
				System.out.println("Already has method code, in addMethod() in HQCommandCenter!");
				return;
			}

			updateMethodPS[dbIndex].setString(2, staffid.trim());
	
			String ss;
			// Appends with a comma and drops a leading one, so code 03 added to an empty list
			// gives 03, and added to 01 gives 01,03.
			ss = methods[hqareaIndex].getText() + "," + indexS;
			System.out.println("Original ss: '" + ss + "', in addMethod() in HQCommandCenter!");
	
			//strip , at beginning
			if (ss.charAt(0) == ',') {
				ss = ss.substring(1);
			}
			System.out.println("Update ss: '" + ss + "', in addMethod() in HQCommandCenter!");
	
			updateMethodPS[dbIndex].setString(1, ss);
		
			System.out.println("Updated " + updateMethodPS[dbIndex].executeUpdate() + " record(s) for staffID '" + staffid + "', in addMethod() in HQCommandCenter!");
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// The reload refreshes the label, so the next toggle in the same popup builds on the saved
		// list.
		refreshHQScreen();
	}

	/**
	 * Sets the slot's pehqhow column to null and reloads; updateHQ calls it when an area is
	 * unticked.
	 */
	private void removeAllMethods(String staffid, int dbIndex) {
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(null, "Write permission denied! Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try {
			System.out.println("Removing HQ Information for Staff ID '" + staffid + "', dbIndex '" + dbIndex + "', in removeAllMethods() in HQCommandCenter!");

			updateMethodPS[dbIndex].setString(1, null);
			updateMethodPS[dbIndex].setString(2, staffid.trim());
	
			System.out.println("Updated " + updateMethodPS[dbIndex].executeUpdate() + " record(s) for staffID '" + staffid + "', in removeAllMethods() in HQCommandCenter!");
		} catch (SQLException e) {
			e.printStackTrace();
		}

		refreshHQScreen();
	}

	/**
	 * Removes one code from the row's comma list and writes the rest back; an emptied list is
	 * stored as an empty string, not null.
	 */
	private void removeMethod(String staffid, int dbIndex, int hqareaIndex, int index) {
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(null, "Write permission denied! Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try { 		
			
			System.out.println("Removing method for Staff ID: " + staffid +", Area: " + hqareaIndex + ", " + index + ", in removeMethod() in HQCommandCenter!");	
			String indexS = methodCodes[index];

			int i = methods[hqareaIndex].getText().indexOf(indexS);
			if (i != -1) {
				System.out.println("In fact does have code, in removeMethod() in HQCommandCenter!");
			}

			updateMethodPS[dbIndex].setString(2, staffid.trim());

			String ss = methods[hqareaIndex].getText();
	
			//replace indexS with empty, when removing method
			StringBuffer sb = new StringBuffer(ss);
			// Three passes: first the code with its leading comma, then a bare code, then the code
			// with its trailing comma, each recomputing the text. Removing 03 from 01,03,05: the
			// first pass gives 01,05 and the others find nothing. Removing 01 from 01,03: the
			// second pass leaves ,03, which the leading-comma strip turns into 03.
			int len = 3;
			int sIndex =ss.indexOf(","+indexS); //look for this first 
			if (sIndex != -1) {
				sb.replace(sIndex, (sIndex+len), "");
			}
			ss = sb.toString();

			len = 2;
			sIndex =ss.indexOf(indexS); //look for this next
			if (sIndex != -1) {
				sb.replace(sIndex, (sIndex+len), "");
			}
			ss = sb.toString();
				
  			len = 3;
			sIndex =ss.indexOf(indexS+","); //look for this last
			if (sIndex != -1) {
				sb.replace(sIndex, (sIndex+len), "");
			}

			//strip , at beginning
			if (sb.length() > 0 && sb.charAt(0) == ',') {
				sb = new StringBuffer(sb.substring(1));
			}
	
			updateMethodPS[dbIndex].setString(1, sb.toString());
			
			System.out.println("Updated " + updateMethodPS[dbIndex].executeUpdate() + " record(s) for staffID '" + staffid + "', in removeMethod() in HQCommandCenter!");
		} catch (SQLException e) {
			e.printStackTrace();
		}

		refreshHQScreen();
	}

	/**
	 * Returns index of internal areas, when given an area code
	 * @param code the area code
	 * @return the index of the stored area, or -1 if not found
	 */
	public int getHQIndex(String code) {

		for (int i = 0; i < NUM_AREAS; i++) {
			if (hqAreas[i] != null && code.equals(hqAreas[i])) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns index of internal areas, when given a screen index
	 * @param index the screen index of the area
	 * @return the index of the stored area, or -1 if not found
	 */
	public int getHQIndex(int index) {
		// Compares whole stored values exactly, so a stored value with extra text does not match.
		String code = areaCodes[index];
		for (int i = 0; i < NUM_AREAS; i++) {
			if (hqAreas[i] != null && code.equals(hqAreas[i])) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns screen index of an area, when given an area code
	 * @param code the area code
	 * @return the screen index, or -1 if not found
	 */
	public int getScreenIndex(String code) {
		// Exact, case-sensitive match of a whole stored value against areaCodes.
		for (int i = 0; i < NUM_AREAS; i++) {
			if (code.equals(areaCodes[i])) {
				return i;
			}
		}
		return -1;
	}
	//Returns the version number of the application (Always literal)
	public String getVersion() {
		// init appends this text to the window title.
		return "09.21.09 JDX    HQCommandCenter.java";
	}
	
	/**
	 * Popup with one checkbox per per_HQMethod entry for one area row; each click writes at once
	 * through addMethod or removeMethod.
	 */
	class MethodPopup extends JPopupMenu {
		/**
		 * hqareaIndex holds the screen row and hqmethodIndex the database slot.
		 */
		int hqareaIndex, hqmethodIndex; 
		JCheckBox[] methodBoxes;
		String staffid;

		public MethodPopup(String staffid, int areaIndex, int methodIndex) {
			super("Methods");
			
			hqareaIndex = areaIndex;
			hqmethodIndex = methodIndex;
			this.staffid = staffid;
			
			init();		
		}
		
		private void init() {
			setBackground(scUtility.lightGreen2);		
			
			//make array of codes for hq
			manualReader boxLoader = new manualReader();
			// Read from the same list as methodCodes, so checkbox i and methodCodes[i] are the
			// same entry; blank entries get no checkbox but keep their index.
			Vector v = boxLoader.getVector("per_HQMethod");

			//clear header from list
			v.removeElementAt(0);

			final int NUM_METHODS = v.size();
			methodBoxes = new JCheckBox[NUM_METHODS];

			for (int i = 0; i < NUM_METHODS; i++) {
				String item = (String)v.get(i);
				item = item == null ? "" : item.trim();
				if (item.length() != 0) {
					methodBoxes[i] = new JCheckBox(item);
					methodBoxes[i].setOpaque(false);

					String s = methods[hqareaIndex].getText();			
					s = s == null ? "" : s.trim();
					
					
					// A checkbox starts ticked when any comma token of the row's method text
					// parses to i+1; the text 01,04 parses to 1 and 4 and ticks boxes 0 and 3.
					for (int j = 0; j < scUtility.countTokens(s, ","); j++) {
						String meth = scUtility.getToken(methods[hqareaIndex].getText(), ",", j);
						int iMeth = scUtility.parseInt(meth);
						if (iMeth-1 == i) {
							methodBoxes[i].setSelected(true);	
						}
					}
					methodBoxes[i].addActionListener(
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								JCheckBox b = (JCheckBox)e.getSource();
								int index = -1;
								// Finds this checkbox's entry index by identity; that index
								// selects the method code.
								for (int i = 0; i < NUM_METHODS; i++) {
									if (b == methodBoxes[i]) {
										index = i;
										break;
									} 
								}
								if (b.isSelected()) {
									System.out.println(areaCodes[hqareaIndex] + ", in init() in class MethodPopUp in HQCommandCenter!");
									System.out.println("Calling addMethod('" + staffid + "', '" + hqmethodIndex + "', '" + hqareaIndex + "', '" + index + "', in init() in class MethodPopUp in HQCommandCenter!");
									addMethod(staffid, hqmethodIndex, hqareaIndex, index);
								} else {
									removeMethod(staffid, hqmethodIndex, hqareaIndex, index);
								}
		
							}
						}
					);
					super.add(methodBoxes[i]);
				}
			}			

			addSeparator();

			JMenuItem close = new JMenuItem("Save / Exit");
			close.setBackground(scUtility.lightGreen2);
			close.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Writes already happened on each click, so closing only hides the popup
						// and redraws the HR window.
						setVisible(false);
						refreshHRScreen();
					}
				}
			);
			add(close);
		}
	}
	
	/*------------------Begin class peFindBox inner class------------------------*/

class peFindBox extends JDialog implements ActionListener, KeyListener {

	/**
	 * Details of the chosen employee, filled in by getList; staffID is also the pick itself, set
	 * by getStaff.
	 */
	public String firstname = "", lastname = "", middlename = "", ssn = "",
		suffix = "", staffID = "";		
	
	private boolean includeSubs = false;
		
	/**
	 * rec is what getList returns; type picks the row filter.
	 */
	private int	rec, type;
		
	private Date date;

	private JButton spareButton1;

	/**
	 * Built by buildBox; the key and button handlers search lm.
	 */
	private JList list = null;
	private JScrollPane jscrlpnEmployeeList;
	private ListModel lm = null;
	private RDB rdb = null;
	private ResultSet rs = null;
	private Statement stmt = null;
	private String act = "";
	private String homeBased = "ALL";
	/**
	 * Search text built from typed keys and keyboard buttons; Clr empties it.
	 */
	private String stringToFind = "";
	private final Dimension
		FRAMESIZE = new Dimension(267, 304);

	private String district, school, schoolYear;

	/**
	 * Only stores the criteria; getList builds and shows the list. homeBase is uppercased so
	 * buildBox's YES and NO tests match.
	 */
	public peFindBox(Master m, String title, String mySchool, String myDistrict, JFrame parent, int type, Date date, String year, String homeBase, boolean substitutes) {
		super(parent, title, true);
		this.date = date;
		this.type = type;
		this.toFront();
		this.requestFocus();
		district = myDistrict;
		school = mySchool;
		schoolYear = year;
		homeBased = homeBase.toUpperCase();
		includeSubs = substitutes;
	}

	/**
	 * Builds the filtered list, shows the modal dialog, and after the pick looks up the row by
	 * staff id within the district.
	 */
	public int getList() {

		ResultSet rs = null;
		
		stmt =  pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());

		// buildBox returns false for an empty list; then no dialog appears and -2 is returned.
		if (buildBox()) { //Populate List
			setSize(FRAMESIZE);
			setLocation(516, 265);
	
			JPanel jpnlKeyboard = createKeyBoard(); //setup the keyboard panel
			getContentPane().add(jpnlKeyboard, BorderLayout.NORTH);
			getContentPane().add(jscrlpnEmployeeList, BorderLayout.CENTER);
	
			// The dialog is modal, so this blocks until getStaff hides it or the user closes it.
			setVisible(true);
			
			// -1 marks a null list entry. A dialog closed without a pick leaves staffID empty, and
			// the lookup below then finds no row unless one has an empty staff id, so rec becomes
			// -1.
			if (!staffID.equals("-1")) {		
				String SQL = "SELECT pelastName, pefirstName, pemiddleName, pegenSuffix, pessn, recnum from personalinfo where pesid = ? and pedistrict = ? ";
				System.out.println("Retrieving the selected Employee's Data, in getList() in class peFindBox in HQCommanCenter, SQL Query: " + SQL + ", Staff ID: '" + staffID + "', District: '" + district + "'");
				PreparedStatement employeePS = null;
				try {
					employeePS = dlink.prepareStatement(SQL, true);
					employeePS.setString(1, staffID);
					employeePS.setString(2, district);
					rs = employeePS.executeQuery();
					// When several rows share the staff id, the first one returned is used.
					if (rs.first()) {		
						rec = rs.getInt("recnum");
						ssn = rs.getString("pessn") == null ? "" : rs.getString("pessn").trim(); 
						firstname = rs.getString("pefirstName") == null ? "" : rs.getString("pefirstName").trim();	
						lastname = rs.getString("pelastName") == null ? "" : rs.getString("pelastName").trim();	
						middlename = rs.getString("pemiddleName") == null ? "" : rs.getString("pemiddleName").trim();	
						suffix = rs.getString("pegenSuffix") == null ? "" : rs.getString("pegenSuffix").trim();
					} else {
						rec = -1;
						firstname = "";
						lastname = "";
						middlename = "";
						ssn = "";
						suffix = "";
						staffID = "";
					}
				} catch (SQLException e) {
					rec = -1;
					firstname = "";
					lastname = "";
					middlename = "";
					ssn = "";
					suffix = "";
					staffID = "";
					System.out.println("An error occurred while retrieving recnum values, in getList() in class peFindBox in HQCommandCenter!");
					e.printStackTrace();
					JOptionPane.showMessageDialog(new JDialog(), "An error occurred while retrieving recnum values, in getList() in peFindBox in HQCommandCenter: " + e, "Error", JOptionPane.ERROR_MESSAGE);
				} finally {
					try { 
						rs.close();
					} catch (Exception e) {
						System.out.println("An error occurred while closing ResultSet rs in getList() in class peFindBox in HQCommandCenter!");
					}
					try {
						if (employeePS != null) employeePS.close();
					} catch (Exception e) {
						System.out.println("An error occurred while closing PreparedStatement in getList() in class peFindBox in HQCommandCenter!");
					}
				}
				dispose();
			}
		} else {
			// An empty list resets the details and gives -2.
			rec = -2;
			firstname = "";
			lastname = "";
			middlename = "";
			ssn = "";
			suffix = "";
			staffID = "";
		}

		return rec;
	}

	/**
	 * Builds the row list from the cache or from a query filtered per row, and prepares the JList;
	 * returns false when no rows remain.
	 */
	private boolean buildBox() {		
		// The key joins every criterion, including the type and the date's text, so any change
		// misses the cache and queries again; district D, year ALL, school ALL, home base ALL, no
		// subs, type 4 and no date give DALLALLALLfalse4null.
		String key = district + schoolYear + school + homeBased + includeSubs + type + date, line = "";

		System.out.println("Key: District + School Year + School + homeBased + includeSubs + Type + Date = '" + key + "', in buildBox() in class peFindBox in HQCommandCenter!");

		// A hit reuses the earlier list without querying or filtering again until dispose clears
		// the cache.
		Vector rowV = (Vector)resultHash.get(key);
		if (rowV == null) { //Key was not found inside the hash table, resulting in a null value, so we need to retrieve the employee list to display
			rowV = new Vector(); 
		
			continu = true;
			Vector params = new Vector();
			// Parameters are collected in the order their placeholders appear: district, then the
			// year when one is set, then district and school joined.
			String SQL = "SELECT pelastName, pefirstName, pemiddleName, pegenSuffix, pesid from personalinfo where pedistrict = ?";
			params.addElement(district);
			// A specific year limits the list to staff with a pesitpos row for that year.
			if (!MiscFunctions.isEmptyOrNull(schoolYear) && !schoolYear.equals("ALL")) {
				SQL += " and (recnum in (SELECT ref from pesitpos where schoolyr = ?";
				params.addElement(schoolYear);
			}
			// A specific school adds a site test to the same subquery, or opens it when no year
			// was given; the site value is district and school joined, so D and S1 give DS1. Home
			// base YES or NO also requires siteFlag Y or N. District 304 never gets the school
			// test.
			if (!school.equals("ALL") && !district.equals("304")) {		
				if (!MiscFunctions.isEmptyOrNull(schoolYear) && !schoolYear.equals("ALL")) {
					SQL += " and ";
				} else {
					SQL += " and (recnum in (SELECT ref from pesitpos where ";
				}
				if (!homeBased.equals("YES") && !homeBased.equals("NO")) {
					SQL +="site = ?";
				} else if (homeBased.equals("YES")) {
					SQL +="site = ? and siteFlag = 'Y'";
				} else {
					SQL +="site = ? and siteFlag = 'N'";
				}		
				params.addElement(district + school);
			}
			// The subquery is closed only when one was opened.
			if ( (!MiscFunctions.isEmptyOrNull(schoolYear) && !schoolYear.equals("ALL")) || (!school.equals("ALL") && !district.equals("304")))
			SQL += ") ";
			// With year Y, school S, home base ALL and no subs the result is: where pedistrict = ?
			// and (recnum in (SELECT ref from pesitpos where schoolyr = ? and site = ?) and
			// (upper(peJobClass) !~ 'S' or peJobClass is null)). With subs included the job-class
			// test is ORed inside the same outer parentheses instead.
			if (includeSubs) {
				SQL += "or upper(peJobClass) ~ 'S'";
			} else {
				SQL += "and (upper(peJobClass) !~ 'S' or peJobClass is null)";
			}
			if ( (!MiscFunctions.isEmptyOrNull(schoolYear) && !schoolYear.equals("ALL")) || (!school.equals("ALL") && !district.equals("304")))
			SQL += ")";
			SQL += " order by pelastname, pefirstname, pemiddlename, pegenSuffix";

			System.out.println("Retrieving Employee List, in buildBox() in class peFindBox in HQCommandCenter, SQL Query: " + SQL); 
			try { 
				PreparedStatement findPS = dlink.prepareStatement(SQL, true);
				for (int p = 0; p < params.size(); p++) {
					findPS.setString(p + 1, (String)params.get(p));
				}
				rs = findPS.executeQuery(); 
				//determine # of rows retrieved
				rs.last(); 
				int size , counter;
				// The last row's number sizes the progress bar; the cursor then goes back before
				// the first row.
				size = rs.getRow(); 
				counter = 0; 
				scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Selecting teachers (Click 'X' to cancel)..."); 
				dlg.addWindowListener(new WindowAdapter() { 
					public void windowClosing(WindowEvent e) { 						
						// Closing the progress dialog clears continu, which ends the row loop
						// early. The partial list is then not cached under the key.
						continu = false; 
					} 
				}); 
				dlg.show();
				rs.beforeFirst(); 
				while (rs.next() && continu) {
					dlg.setValue(counter++); 
					dlg.setText("Records Processed: "+counter); 
					
					// Builds sid last suffix, first middle, skipping blanks: 1001, DOE, no suffix,
					// JANE, Q gives 1001 DOE, JANE Q. getStaff later takes the text before the
					// first space as the staff id.
					try {
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pesid"))) {
							line = rs.getString("pesid").trim();
						} else {
							line = "";
						}

						if (!MiscFunctions.isEmptyOrNull(rs.getString("pelastname"))) {
							line += (" " + rs.getString("pelastname").trim());
						} else {
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pegenSuffix"))) {
							line += (" " + rs.getString("pegenSuffix").trim());
						} else {
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pefirstname"))) {
							line += (", " + rs.getString("pefirstname").trim());
						} else {
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pemiddlename"))) {
							line += (" " + rs.getString("pemiddlename").trim());
						} else {
							line += "";
						}
					} catch (NullPointerException e) {
						System.out.println("A Null Pointer Exception occurred while retrieving values, in buildBox() in class peFindBox in HQCommandCenter!");
						e.printStackTrace();
						line += "";
					}
					String sid = rs.getString("pesid");
					sid = sid == null ? "" : sid.trim();
					
					// A row is kept only if it passes the mode filter, which may run a query or a
					// scan listing for each row, and has some text.
					if (filter(type, date, sid) && !MiscFunctions.isEmptyOrNull(line) ) {
						rowV.addElement(line);
					}
				} 
				dlg.hide();
				findPS.close();
			} catch (SQLException sqle) {
				System.out.println("An error occcurred while retrieving Employee List, in buildBox() in class peFindBox in HRCommandCenter, SQL Query" + sqle);
				sqle.printStackTrace();
				JOptionPane.showMessageDialog(new JDialog(), "An error occcurred while retrieving Employee List, in buildBox() in class peFindBox in HRCommandCenter!", "Error", JOptionPane.ERROR_MESSAGE);
			}	
			// The result is cached even when it is empty, but not when it was cut short.
			if (continu)
			resultHash.put(key, rowV);		
		} else {
			System.out.println("Hash Table has value which matched key, in buildBox() in class peFindBox in HQCommandCenter!");
		}
	
		// The first entry is preselected so the keyboard search starts at the top.
		if (!rowV.isEmpty()) { //there are rows in vector
			list = new JList(rowV); //create list of records	
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			list.setFont(new Font("", Font.PLAIN, 10));
			list.setSelectedIndex(0);
			list.ensureIndexIsVisible(0);
			lm = list.getModel();
			
			// A click on any entry picks it and hides the dialog.
			list.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					getStaff();
				}
			}); 

    		jscrlpnEmployeeList = new JScrollPane(list);
			
			return true;
		} else { //no Rows were returned, so the caller must not build the list
			System.out.println("Row Vector is empty, in buildBox() in class peFindBox in HQCommandCenter!");
			return false;
		}
	}
	
	/**
	 * Takes the staff id from the selected entry as the text before its first space and hides the
	 * modal dialog, which lets getList continue; with nothing selected it returns and the dialog
	 * stays open.
	 */
	private void getStaff(){
		if (!MiscFunctions.isEmptyOrNull(stringToFind)) System.out.println("Retrieving: '" + stringToFind + "' in getStaff() in peFindBox!");

		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));

		if (list.getSelectedValue() == null) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			staffID = "";
			return;
		} else if (!list.getSelectedValue().toString().equals("null")) {
			//substring the pesid:
			staffID = list.getSelectedValue().toString();
			// An entry with no space is used whole.
			if (staffID.indexOf(" ") > -1) {
				staffID = staffID.substring(0, staffID.indexOf(" "));
			}
		} else {
			System.out.println("Setting staffID equal to -1 to indicate user did not select employee, in getStaff() in class peFindBox in HQCommandCenter!");
			staffID = "-1";
		}

		setVisible(false);
		setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 5 x 8 grid of 40 buttons: A to Z, 0 to 9, two blank buttons, Spc and Clr. Each reports its
	 * label to actionPerformed and carries this dialog's key listener, so typing works while a
	 * button has focus.
	 */
	JPanel createKeyBoard() {
		Insets is = new Insets(0,0,0,0);
		JPanel jpnlkeyboard = new JPanel();
		jpnlkeyboard.setLayout(new GridLayout(5, 8, 0, 0));
		
		Vector keyboardVector = new Vector(1,1);
		keyboardVector.add(new JButton("A"));
		keyboardVector.add(new JButton("B"));
		keyboardVector.add(new JButton("C"));
		keyboardVector.add(new JButton("D"));
		keyboardVector.add(new JButton("E"));
		keyboardVector.add(new JButton("F"));
		keyboardVector.add(new JButton("G"));
		keyboardVector.add(new JButton("H"));
		keyboardVector.add(new JButton("I"));
		keyboardVector.add(new JButton("J"));
		keyboardVector.add(new JButton("K"));
		keyboardVector.add(new JButton("L"));
		keyboardVector.add(new JButton("M"));
		keyboardVector.add(new JButton("N"));
		keyboardVector.add(new JButton("O"));
		keyboardVector.add(new JButton("P"));
		keyboardVector.add(new JButton("Q"));
		keyboardVector.add(new JButton("R"));
		keyboardVector.add(new JButton("S"));
		keyboardVector.add(new JButton("T"));
		keyboardVector.add(new JButton("U"));
		keyboardVector.add(new JButton("V"));
		keyboardVector.add(new JButton("W"));
		keyboardVector.add(new JButton("X"));
		keyboardVector.add(new JButton("Y"));
		keyboardVector.add(new JButton("Z"));
		keyboardVector.add(new JButton("0"));
		keyboardVector.add(new JButton("1"));
		keyboardVector.add(new JButton("2"));
		keyboardVector.add(new JButton("3"));
		keyboardVector.add(new JButton("4"));
		keyboardVector.add(new JButton("5"));
		keyboardVector.add(new JButton("6"));
		keyboardVector.add(new JButton("7"));
		keyboardVector.add(new JButton("8"));
		keyboardVector.add(new JButton("9"));
		// Kept in a field as the focus target for keyPressed.
		spareButton1 = new JButton("");
		keyboardVector.add(spareButton1);
		keyboardVector.add(new JButton(""));
		keyboardVector.add(new JButton("Spc"));
		keyboardVector.add(new JButton("Clr"));
	
		Enumeration enumerator = keyboardVector.elements();
		while(enumerator.hasMoreElements()) {
			JButton ob = (JButton)enumerator.nextElement();
			ob.addActionListener(this);
			ob.addKeyListener(this);
			ob.setMargin(is);
			jpnlkeyboard.add(ob);
		}
		return jpnlkeyboard;
	}

	
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Moves focus to a keyboard button so later key events keep reaching this dialog's listener.
	 */
	public void keyPressed(KeyEvent e) {
		System.out.println("Key Pressed Code: '" + e.getKeyCode() + "' in keyPressed() in class peFindBox in HQCommandCenter!");
		spareButton1.requestFocus();
	}

	public void keyReleased(KeyEvent e) {    //Enter selects the employee, other keys search the list
		// Key code 10 is Enter in AWT; undefined and control characters are ignored, so only
		// printable characters extend the search.
		act = String.valueOf(e.getKeyChar());
		act = act.toUpperCase();

		if (act.equals("\n") || e.getKeyCode() == 10) {
			getStaff();
			return;
		} else if (e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar())) {
			return;
		}

		if (act.equals("Spc")) {
			stringToFind += " ";
		} else {
    		stringToFind += act;
	    }
		System.out.println("Locating: '" + stringToFind + "' in keyTyped() in class peFindBox in HQCommandCenter!");

		// Scans forward from the current selection for the first entry whose text after the staff
		// id starts with the search text, so the search only moves down the list; Clr returns to
		// the top. With the search text JO, the first following entry whose name starts with JO is
		// selected.
		int x = list.getSelectedIndex();
		for (int a = list.getSelectedIndex(); a < lm.getSize(); a++) {
			act = (String)lm.getElementAt(x);
			if (act != null && !"".equals(act = act.trim())) {		
				if(act.substring(act.indexOf(" ")+1).toUpperCase().startsWith(stringToFind)) break; 
			}			
			x++;
		}
        // A match at the current entry changes nothing.
        if(x == list.getSelectedIndex()) return;
        // Scrolls the rows after the match into view and then the match itself, so the match tends
        // to appear near the top.
        for(int a=0; a < list.getVisibleRowCount(); a++){
		    list.ensureIndexIsVisible(x+a);
			list.ensureIndexIsVisible(x);
		    list.setSelectedIndex(x);
		}
	}


	/**
	 * Keyboard buttons: Clr empties the search and returns to the first entry, Spc adds a space,
	 * and any other label is appended, the blank buttons adding nothing. The same forward search
	 * as keyReleased then runs.
	 */
	public void actionPerformed(ActionEvent e) {
		act = e.getActionCommand();
		System.out.println("Locating: '" + stringToFind + "', in actionPerformed() in class peFindBox in HQCommandCenter!");

    	if (act.equals("Clr")) reset();
		else if (act.equals("Spc")) stringToFind += " ";		
    	else stringToFind += act;		
		
		int x = list.getSelectedIndex();
		for (int a = list.getSelectedIndex(); a < lm.getSize(); a++) {
			act = (String)lm.getElementAt(x);
			if (act != null && !"".equals(act = act.trim())) {		
				if(act.substring(act.indexOf(" ")+1).toUpperCase().startsWith(stringToFind)) break; 
			}			
			x++;
		}
        if(x == list.getSelectedIndex()) return;
        for(int a=0; a < list.getVisibleRowCount(); a++){
		    list.ensureIndexIsVisible(x+a);
			list.ensureIndexIsVisible(x);
		    list.setSelectedIndex(x);
		}
	}

	/**
	 * Also leaves the next search starting from the first entry.
	 */
	public void reset(){
		stringToFind = "";
		list.setSelectedIndex(0);
		list.ensureIndexIsVisible(0);
	}

	/**
	 * Dispatches on the find mode; VISIT ignores the passed date and uses lastvisit, and ALL keeps
	 * everyone.
	 */
	private boolean filter(int type, Date date, String sid) {
		switch (type) {
			case DOC:
				return filterDoc(date, sid);
			case HR:
				return filterHR(date, sid);
			case WEB:
				return filterWeb(date, sid);
			case VISIT:
				return filterVisit(lastvisit, sid);
			case ALL:
				return true; 
		}
		System.err.println("We should NEVER get to this point in the case, in filter() in class peFindBox in HQCommandCenter!"); 
		return true;
	}

	private boolean filterDoc(Date date, String sid) {
		System.out.println("Filtering Staff ID's based on Document Scan Date, in filterDoc() in class peFindBox in HQCommandCenter!");
		// Scan dates are matched using the MMddyy text of the date, six digits with no separators.
		// A blank date keeps everyone, as filterHR does.
		if (date == null) return true;
		// The scan server is fetched only while picIP is unset, and an image window opened earlier
		// may already have set it. The staff id must appear in the returned listing.
		if (picIP == null) picIP = getScanServer();
		Vector v = JImageReview.listFilesAfterDate(picIP, sdf4.format(date));
		return v.contains(sid);
	}

	/**
	 * Keeps staff hired on or after the date. A missing hire date or a null date throws inside the
	 * try, so that person is kept.
	 */
	private boolean filterHR(Date date, String sid) {
		System.out.println("Filtering Staff ID's based on hiredate in HR, in filterHR() in class peFindBox in HQCommandCenter!");

		try {
			return getHireDate(sid).compareTo(date) >= 0; //only need hires after this date
		} catch (Exception e) {
				return true;
		}
	}

	/**
	 * Needs a signed enrollment from lastCertPS, whose cutoff is the outer raw date text; the
	 * newest date must also be no earlier than the passed date unless that is null. In VISIT mode
	 * the passed date is today, so only a certification dated today or later passes.
	 */
	private boolean filterWeb(Date date, String sid) {
		System.out.println("Filtering Staff ID's based on CLU Certificate from WEB, in filterWeb() in class peFindBox in HQCommandCenter!");				
		Date certDate = getLastCert(sid);
		return certDate != null && (date == null || !certDate.before(date));
	}

	/**
	 * Since filterHR keeps anyone without a hire date, such a person always passes here.
	 */
	private boolean filterVisit(Date date, String sid) {
		System.out.println("Filtering Staff ID's based on last visit, in filterVisit() in class peFindBox in HQCommandCenter!");
		// A person passes if any of the three filters passes for lastvisit.
		return (filterWeb(lastvisit,sid) || filterHR(lastvisit,sid) || filterDoc(lastvisit,sid));
	}

} //End  Class peFindBox inner class



/*------------------End class peFindBox inner class--------------------------*/



	
	/***Beginning of RedBoxWindow Inner Class***/

 	public class RedBoxWindow extends javax.swing.JDialog {
		boolean doProceed = false;
		
		public JButton closeButton = new JButton("Close");

		public JButton yesButton = new JButton("Yes");
		public JButton noButton = new JButton("No");
		public JScrollPane jscrlpnLabel, jscrlpnWhatIf;
		public JTextPane ta = new JTextPane();

		/**
		 * Undecorated dialog at (x, y) with the given size, owned by a new dialog of owner; the
		 * header takes a quarter of the height and the HTML text three quarters. A height of 738
		 * gives 184 for the header and 552 for the text, by integer division.
		 */
		public RedBoxWindow(JFrame owner, String text, int width, int height, int style, int x, int y, int textHeight) {
			super(new JDialog(owner));

			System.out.println("Height: " + height + ", in RedBoxWindow() in class RedBoxWindow in HQCommandCenter!");
		
			getContentPane().setLayout(new BorderLayout(3, 2));
			getContentPane().setBackground(c1);

			setLocation(x, y);
			setSize(width, height);
			setUndecorated(true);

			Border bb1 = BorderFactory.createEtchedBorder(scUtility.panelbg, Color.gray);
			Border bb2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.darkGray);
			Border bb3 = BorderFactory.createLineBorder(scUtility.panelbg, 5);
			Border bb4 = BorderFactory.createLineBorder(c1, 5);
			Border bb5 = BorderFactory.createCompoundBorder(bb1, bb3);

			JLabel l = new JLabel("<html><body><font size = +3 color=\"#D0D000\"><i><b><center>JPams Highly Qualified<BR>Command Center");
			l.setVerticalTextPosition(JLabel.TOP);
			l.setHorizontalTextPosition(JLabel.CENTER);
			l.setHorizontalAlignment(SwingConstants.CENTER);
			l.setBorder(BorderFactory.createCompoundBorder(bb5, bb4));
			
			jscrlpnLabel = new JScrollPane(l);
			jscrlpnLabel.getViewport().setBackground(c1);
			jscrlpnLabel.setPreferredSize(new Dimension(width-5, height/4));				
			jscrlpnLabel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);			
			jscrlpnLabel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);			
			getContentPane().add(jscrlpnLabel, BorderLayout.NORTH);

			// The text is rendered as HTML, read-only and scrolled to its start.
			ta.setEditorKit(new HTMLEditorKit());			
			ta.setText(text);
			ta.setCaretPosition(0);
			ta.setEditable(false);
			ta.setBorder(BorderFactory.createCompoundBorder(bb1, bb2));
			ta.setBackground(Color.white);
					

			jscrlpnWhatIf = new JScrollPane(ta);
			// Both scroll bars use MyScrollBar in place of the default ones.
			jscrlpnWhatIf.setVerticalScrollBar(new MyScrollBar(JScrollBar.VERTICAL));
			jscrlpnWhatIf.setHorizontalScrollBar(new MyScrollBar(JScrollBar.HORIZONTAL));

			jscrlpnWhatIf.getViewport().setBackground(c2);

			jscrlpnWhatIf.setPreferredSize(new Dimension(width-5, height/4*3));
			jscrlpnWhatIf.setBackground(c1);
	
			getContentPane().add(jscrlpnWhatIf, BorderLayout.CENTER);
			
						closeButton.setOpaque(false);
						closeButton.setBackground(c1);
						closeButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								dispose();
							}
						});
						yesButton.setOpaque(false);
						yesButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								dispose();
								doProceed = true;
							}
						});
						noButton.setOpaque(false);
						noButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								dispose();
								doProceed = false;
							}
						});
		}

		public void show() {
			super.show();
		}

		public void setVisible(boolean b) {
			super.setVisible(b);
		}
	}
}
