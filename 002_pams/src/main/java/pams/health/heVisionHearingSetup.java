/*
 * Shows a modal setup dialog where the user picks year, district, school, grades, a homeroom or
 * advisor ordering and an as-of date for the vision and hearing card report, and hands the choices
 * back through public fields. The constructor checks permission and opens a data link. Then
 * setScreenDisplay fills the combos from database queries, loads saved values from the preferences
 * store or, failing that, a text file, and shows the dialog, which blocks until it is closed. OK
 * copies the widgets into the fields through getFromSetup, stores them with saveSetup and sets
 * CONTINUEB; Cancel blanks the fields. The grade picker popup and checkCONSTANTVars keep GRADETEXT
 * and GRADEVECTOR in step, with empty meaning every grade from -1 to 12.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.secadd;


public class heVisionHearingSetup extends JDialog implements ActionListener,MouseListener,ItemListener{
	private final String TITLE="Vision and Hearing Card Setup";
	private final String PROGRAM="heVisionHearingSetup";
	private final String SOURCE="heVisionHearingSetup";
	private final String VERSION="09.23.11  XYZ";
	public boolean MULTIPLE=false;

	private Color YELLOW= new Color(250,251,206);
	private Color GREEN= new Color(102,153,153);
	private Color NOTSURE= new Color(102,153,153);
	private Font FONT12= new Font("Courier New", Font.BOLD, 12);
	private Font FONT14= new Font("Courier New", Font.BOLD, 14);
	private BevelBorder RAISEDBORDER= new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER= new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER= new EtchedBorder(EtchedBorder.LOWERED);
	private EmptyBorder EMPTYBORDER= new EmptyBorder(25,25,25,25);
	
	private Cursor defCur= new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur= new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Set to true only when the master security flag is Y; getDistricts then offers just the
	 * user's own district.
	 */
	private boolean hasKP= false;
	private secadd thisAdd = null;
	/**
	 * These public fields carry the chosen values out of the dialog: checkSecurity and loadSetup
	 * seed them, getFromSetup overwrites them from the widgets on OK, and the cancel paths blank
	 * them.
	 */
	public  String 	DISTRICT = "";
	public  String 	SCHOOLNUM = "";
	public  String 	SCHOOLNAME = "";	
	public  String 	YEAR = "";	
	public String Permit = "";
	/**
	 * Stays NOLOGIN unless security supplies a login; it is one of the keys the preferences store
	 * is built with.
	 */
	public String Login = "NOLOGIN";
	/**
	 * Null until checkSecurity completes its permitted path; loadSetup and saveSetup both read and
	 * write through it.
	 */
	miscPreferences Preference;

	/**
	 * Within this class these three are only ever set to empty, by the cancel paths.
	 */
	public String GRADEF = "";
	public String GRADET = ""; 
	public String HOMEROOM = "";
	public String ASOFDATE = "";
	/**
	 * True only after getFromSetup runs on OK; it stays false after cancel, a closed window or
	 * denied permission.
	 */
	public boolean CONTINUEB;
	/**
	 * Holds HOMEROOM or an advisor value; checkCONSTANTVars turns any other non-empty text into
	 * ADVISORS.
	 */
	public String ORDERBYCOMBOSTRING ="";
	/**
	 * Text of the row-6 combo at OK time, which can be the ALL TEACHERS or ALL ADVISORS entry.
	 */
	public String HOMEROOMCOMBOSTRING= "";
 	
	private Statement stmt;
	private PCLDataLink dlink;
	
	private PAMSComboBox schoolCmbo = null;
	private PAMSComboBox districtCmbo = null;   
	private PAMSComboBox yearCmbo = null; 
	private PAMSComboBox gradeFCmbo = null;
	private PAMSComboBox gradeTCmbo = null;
	private PAMSComboBox homeroomCmbo= null;
	private PAMSComboBox orderByCmbo = null;
	private PAMSComboBox adhrCmbo =null;
	
	private PAMSLabel homeroomLbl= new PAMSLabel("Homeroom:");
	private PAMSLabel adhrLabel= new PAMSLabel("Advisor:");
	private JPanel centerPanel; 
	private JTextField asofdatefld= new JTextField("");
	private PAMSLabel gradeInfoLabel= new PAMSLabel("");

	/**
	 * Space-separated grade list shown in the grade field; null or empty is read everywhere as all
	 * grades -1 through 12.
	 */
	public String GRADETEXT;
	private JTextField multipleGrade= new JTextField(); 

	private JCheckBox gradeCheckbox= new JCheckBox(" ", true);
	
	/**
	 * getCurrentDate moves this calendar three seconds forward on every call, so the shift adds up
	 * over the dialog's life.
	 */
	private java.util.GregorianCalendar realDate= new java.util.GregorianCalendar();
	private java.text.SimpleDateFormat dateform=    new java.text.SimpleDateFormat();
	private String dateformat="MM/dd/yyyy";
	private String currdate= null;
	private Master m;

	private miscButton okButton=		new miscButton("OK", "Press OK to run report");
	private miscButton cancelButton=	new miscButton("CANCEL", "Press CANCEL to cancel");
	


	/**
	 * Grade strings from -1 to 12, rebuilt from GRADETEXT by parseGradeString whenever the grade
	 * text changes.
	 */
	public Vector GRADEVECTOR= new Vector();

/**
 * True when the order-by choice is HOMEROOM; it decides which query fills the row-6 combo.
 */
public boolean HOMEROOMSWITCH=true;


	
	/**********************************************************************************
	 * Constructor Class
	 **********************************************************************************
	 */	
	 public heVisionHearingSetup(JFrame select, String title,Master master,String programS){
		// Grade list and date are seeded before the security check, so they hold values even if
		// construction stops early.
		GRADEVECTOR=makeGradeVector();	
		ASOFDATE=getCurrentDate();

		// This title is overwritten by the setTitle call inside the try block.
		setTitle(title);
		// Because the dialog is modal, the show call at the end of setScreenDisplay blocks, so the
		// constructor returns only after the dialog is disposed and the caller can then read the
		// public fields.
		setModal (true);
		try {
			m=master;
			setTitle(TITLE+"                 "+SOURCE+" "+VERSION);

			// Sets Permit, school, district and the preferences store; any Permit other than RW
			// ends construction with CONTINUEB false and no screen built.
			checkSecurity(m,programS);		// User Security
			if (!"RW".equals(Permit)) {
				CONTINUEB = false;
				return;
			}
			
			// JDBC Connection
			getStatement();
			setScreenDisplay(HOMEROOMSWITCH);

		
		} catch (Exception ex) {
				ex.printStackTrace();
		};			
	}

 	/**
 	 * With security on, secadd decides the permission and supplies school, district and login;
 	 * otherwise the user gets RW and the local school settings from getSchool.
 	 */
 	private void checkSecurity(Master master, String Title){
		getSchool gs = new getSchool();
		if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				thisAdd = new secadd(master,"Health",Title);  // Level check
				Permit = thisAdd.passType;
				SCHOOLNUM = thisAdd.schoolNumberS;
				DISTRICT = thisAdd.schoolDistrictS;
				SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
				Login = thisAdd.login;
				if (!Permit.equals("RW")) {
					// A separate message window is shown, and the method then returns before YEAR
					// and Preference are set.
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					messWindow.setBounds(150,250,500,50);
					// dispose here resolves to the enclosing setup dialog, because WindowAdapter
					// declares no such method.
					messWindow.addWindowListener(new java.awt.event.WindowAdapter() {
							public void windowClosing(WindowEvent we) {
								dispose();
							}
					});
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
					WarningMessage.setForeground(YELLOW);
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(NOTSURE);
					tempCon.add(WarningMessage);
					messWindow.show();
					return;
				}
		} else {
			Permit = "RW";
			SCHOOLNUM = gs.getSchoolNum();
			DISTRICT = gs.getDistNum();
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		}
		// Reached only on the permitted path; YEAR must start with two digits for getYears to
		// parse it.
		YEAR = gs.getCurrYear();
		ASOFDATE = getCurrentDate();
	    // Preferences are keyed by district, school, login and this program name, all fixed by the
	    // branch above.
	    Preference=new miscPreferences(DISTRICT,SCHOOLNUM,Login,"heVisionHearingSetup",Master.getConnection());
	}

	/**
	 * Splits on whitespace into a vector of grade strings, and null gives all fourteen grades; for
	 * example '3 4 5 ' yields 3, 4 and 5, and the trailing space adds nothing.
	 */
	private Vector parseGradeString(String grades) {
	  System.out.println("In heVisionHearingSetup, parseGradeString and grades = "+grades);
	  if(grades==null) grades="-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
		Vector tempVector = new Vector();
		StringTokenizer st = new StringTokenizer(grades);
	  
		while(st.hasMoreTokens())  {
			tempVector.addElement(st.nextToken());
		}
		return tempVector;
	}
/*****************************************************************************************************
 * response to ItemListener
 ****************************************************************************************************/
	public void itemStateChanged(ItemEvent e) {
   	}

/*****************************************************************************************************
 * The screen display
 ****************************************************************************************************/

	/**
	 * Swaps the homeroom/advisor combo box to match the selected order.
	 */
	 public void resetScreenDisplay(boolean whichCombo){
		// True rebuilds row 6 as the homeroom list and false as the advisor list; the old label
		// and combo are removed first so that only one pair occupies the cell.
		if(whichCombo){
			centerPanel.remove(adhrLabel);
			centerPanel.remove(adhrCmbo);	
			adhrLabel.setText("Homeroom:");
			adhrLabel.setPreferredSize(new Dimension(72,15));	
			adhrCmbo=null;	
			adhrCmbo = new PAMSComboBox();	
			// The empty filter lists every distinct homeroom for YEAR after the ALL TEACHERS
			// entry.
			adhrCmbo=getHomeroom("");
			adhrCmbo.setPreferredSize(new Dimension(75,20));
			adhrCmbo.setToolTipText("This Homeroom Teacher ONLY");
			centerPanel.add(adhrLabel	,	 new Rectangle(1,6, 2,1));
			centerPanel.add(adhrCmbo	,	 new Rectangle(3,6, 4,1));
			adhrLabel.repaint();	
			adhrCmbo.repaint();
			centerPanel.repaint();	
		}
		else{
			centerPanel.remove(adhrLabel);
			centerPanel.remove(adhrCmbo);
			adhrLabel.setText("Advisor:");	
			adhrLabel.setPreferredSize(new Dimension(70,15));		
			adhrCmbo=null;		
			adhrCmbo = new PAMSComboBox();				
			// Same query shape on the advisor column, led by ALL ADVISORS.
			adhrCmbo=getAdvisor("");	
			adhrCmbo.setPreferredSize(new Dimension(75,20));
			adhrCmbo.setToolTipText("This Advisor ONLY.");
			centerPanel.add(adhrLabel	,	 new Rectangle(1,6, 2,1));
			centerPanel.add(adhrCmbo	,	 new Rectangle(3,6, 4,1));	
			adhrLabel.repaint();
			adhrCmbo.repaint();	
			centerPanel.repaint();
	
			}			
		// Runs for both branches and also registers this listener again on the year, school and
		// order-by combos, which already carry it, so each call stacks another registration.
		additemlisteners();
		repaint();
		show();

	}
	
	/**
	 * Builds every widget, wires the listeners, then loads saved settings and shows the modal
	 * dialog; the combos that query need dlink and YEAR already set.
	 */
	public void setScreenDisplay(boolean whichCombo) {
		
		Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screen = tk.getScreenSize();       
		int width  = 450;
		int height = 275;

  
		setSize(width, height);
		// Places the dialog at the bottom right of the screen with 60 pixels spare below it: on a
		// 1920 by 1080 screen it lands at 1470, 745.
		setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height+60));

		PAMSLabel yearLbl= new PAMSLabel("Year:");
		yearLbl.setPreferredSize(new Dimension(40,15));
		PAMSLabel schoolLbl= new PAMSLabel("School:");
		schoolLbl.setPreferredSize(new Dimension(70,15));
		PAMSLabel districtLbl= new PAMSLabel("District:");
		districtLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel gradeLabel= new PAMSLabel("Grades Selected:");
		gradeLabel.setPreferredSize(new Dimension(70,15));
		multipleGrade.setBackground(YELLOW);
		// A press on the grade field opens the grade picker popup.
		multipleGrade.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me) {
 				makeGradePopup();
			}});

		PAMSLabel orderByLabel= new PAMSLabel("Order By:");
		orderByLabel.setPreferredSize(new Dimension(70,15));
		PAMSLabel asofdateLbl= new PAMSLabel("As Of Date:");
		asofdateLbl.setPreferredSize(new Dimension(72,15));

		/** yearcmbo input*/ 
		yearCmbo=getYears();
		yearCmbo.setPreferredSize(new Dimension(60,20));
		yearCmbo.setToolTipText("This Year ONLY");

		// Changing the year or the district rebuilds the school list for the new pair.
		yearCmbo.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
 				try{

					RefreshSch();

				}catch(Exception getnewyrex){
					getnewyrex.printStackTrace();
			}}});
   
		
		/** districtCmbo input */
		districtCmbo = getDistricts();
		districtCmbo.setPreferredSize(new Dimension(75,20));
		districtCmbo.setToolTipText("This District ONLY");
		
		districtCmbo.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
 				try{

					RefreshSch();

				}catch(Exception getnewyrex){
					getnewyrex.printStackTrace();
			}}});

		schoolCmbo = getSchools();	
		schoolCmbo.setPreferredSize(new Dimension(180,20));
		schoolCmbo.setToolTipText("This School ONLY");
		
		gradeCheckbox.setBackground(GREEN);

		// ORDERBYCOMBOSTRING has not yet been loaded from the saved settings when this selection
		// runs.
		orderByCmbo = makeCombo();
		orderByCmbo.setSelectedItem(ORDERBYCOMBOSTRING);
		orderByCmbo.setPreferredSize(new Dimension(75,20));
		orderByCmbo.setToolTipText("Select Homeroom or Advisor for report.");
    	// Switching the order rebuilds row 6 between the homeroom and advisor lists.
    	orderByCmbo.addActionListener(new ActionListener() {
          	public void actionPerformed (ActionEvent ae) {
		orderByCmbo_actionPerformed(ae);
		}}
		);

// as of date input
	    asofdatefld.setText(getCurrentDate());
		asofdatefld.addMouseListener(this);
		asofdatefld.setToolTipText("Active Students Before This Date ONLY");

		adhrLabel.setText("Homeroom:");	
		adhrLabel.setPreferredSize(new Dimension(70,15));
		// Row 6 always starts as the homeroom list, whatever whichCombo holds.
		adhrCmbo=getHomeroom("");	

		adhrCmbo.setPreferredSize(new Dimension(75,20));
		adhrCmbo.setToolTipText("This Homeroom ONLY.");
	
		centerPanel = new JPanel(new FlowLayout());
		centerPanel.setOpaque(false);
		// Each Rectangle is x, y, width and height: labels take two units from column 1 and fields
		// take four from column 3, one per row on rows 1 to 7.
		centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 10)));	
		centerPanel.add(yearLbl	,			 new Rectangle(1,1, 2,1));
		centerPanel.add(yearCmbo,  			new Rectangle(3,1, 4,1));
		centerPanel.add(districtLbl		,   new Rectangle(1,2, 2,1));
		centerPanel.add(districtCmbo	,	 new Rectangle(3,2, 4,1));
		centerPanel.add(schoolLbl	,		 new Rectangle(1,3, 2,1));
		centerPanel.add(schoolCmbo	,		 new Rectangle(3,3, 4,1));
		centerPanel.add(gradeLabel	,		 new Rectangle(1,4, 2,1));
		centerPanel.add(multipleGrade,		 new Rectangle(3,4, 4,1));
		centerPanel.add(orderByLabel	,	 new Rectangle(1,5, 2,1));
		centerPanel.add(orderByCmbo	,		 new Rectangle(3,5, 4,1));
		centerPanel.add(adhrLabel	,	 new Rectangle(1,6, 2,1));
		centerPanel.add(adhrCmbo	,	 new Rectangle(3,6, 4,1));
		centerPanel.add(asofdateLbl	,	 new Rectangle(1,7,2,1));
		centerPanel.add(asofdatefld	,		 new Rectangle(3,7, 4,1));

		addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					// Closing the window disposes without touching the fields, so CONTINUEB stays
					// false unless getFromSetup has already run.
					mainProgram_windowClosing(we);
				}
			}
		);

    	JPanel buttonPanel= new JPanel(new FlowLayout());
		buttonPanel.setBackground(YELLOW);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		Container cntnr = getContentPane();
		cntnr.setLayout(new BorderLayout());
		cntnr.setBackground(GREEN);
		cntnr.add("Center", centerPanel);
		cntnr.add("South", buttonPanel);
		// Loads saved values after the combos exist, so they update the public fields and the
		// grade text but do not reselect year, district, school or order-by.
		loadSetup();
		additemlisteners();
	
		okButton.setMnemonic('o');
 		okButton.addActionListener(this);
 		// Any key typed while OK has focus acts like a click on it.
 		okButton.addKeyListener(new KeyAdapter()
 		 { public void keyTyped(KeyEvent ke)
                                { okButton_KeyEvent(ke); }
                });
		cancelButton.addActionListener(this);
		cancelButton.setMnemonic('c');
		cancelButton.addKeyListener(new KeyAdapter()
 		 { public void keyTyped(KeyEvent ke)
                                { cancelButton_KeyEvent(ke); }
                });

		// Blocks here until the modal dialog is disposed.
		show();
}

	//*****************
	// Collects the first header column (and the second too unless
	// valueOnly) of every row into a vector of strings.
	//*********************
	private Vector PullPD(PamsData test, boolean valueOnly){
		Vector data = new Vector();
		try{
			// Column names come from the header vector, not from fixed names; first also tells
			// whether any rows exist, and beforeFirst rewinds so the loop sees the first row
			// again. Any exception returns what was gathered so far.
			if(test.first()){
				Vector head = test.get_HEADER();
				String head1 = "";
				String head2 = "";

				head1 = StringUtil.scrub(head.elementAt(0).toString());

				if(!valueOnly)                head2 = StringUtil.scrub(head.elementAt(1).toString());
		
				test.beforeFirst();

				while(test.next()){
				String temp = "";

		
				temp = StringUtil.scrub(test.getString(head1));
				// With valueOnly false, each entry is the two values joined by one space, so a row
				// holding 041 and NORTH becomes '041 NORTH'.
				if(!valueOnly)					temp += " " + 
									StringUtil.scrub(test.getString(head2));
								data.addElement(temp);
							}
						}
					}catch(Exception exception){
									exception.printStackTrace();
								}
								
			return data;
		}

		
	/*****************************
	* Redraws the Schools Combobox
	*/

	private void RefreshSch(){
		try{ 
			// Entries hold only the first header column of each row, because valueOnly is true.
			Vector tschsV = PullPD( 
							  SetupValue.getSchools(dlink,m.getSA(), 
								yearCmbo.getSelectedItem().toString(), districtCmbo.getSelectedItem().toString()),true);
		// A failure while clearing is ignored so that the refill still runs.
		try{schoolCmbo.removeAllItems();}catch(Exception e){}
			for(int i = 0; i<tschsV.size(); i++){
				
				schoolCmbo.addItem(  StringUtil.scrub( tschsV.elementAt(i).toString() ) );
					}}
			catch (Exception e){
			e.printStackTrace();}
			}
	
/**
 * Any key typed on Cancel blanks the outputs just as a click does.
 */
void cancelButton_KeyEvent(KeyEvent ke){
	if (ke.getSource() == cancelButton ) {
			System.out.println("cancel action performed");
			YEAR ="";
			SCHOOLNUM ="";
			SCHOOLNAME ="";
			DISTRICT ="";
			GRADEF ="";
			GRADET ="";
			HOMEROOM ="";
			ASOFDATE ="";
			CONTINUEB = false;
			setModal(false);
			dispose();
		}
}

void orderByCmbo_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == orderByCmbo) {
			// Anything other than exactly HOMEROOM, after trimming, switches row 6 to the advisor
			// list.
			ORDERBYCOMBOSTRING=orderByCmbo.getSelectedItem().toString().trim();
			 if(ORDERBYCOMBOSTRING.equals("HOMEROOM")){
				System.out.println("HOMEROOM SELECTED");
				HOMEROOMSWITCH=true;
			}
			else{
				System.out.println("ADVISOR SELECTED");
				HOMEROOMSWITCH=false;
			}
		 resetScreenDisplay(HOMEROOMSWITCH);
		}
}
/**
 * Same sequence as clicking OK: copy the widgets into the fields, persist them, then close.
 */
void okButton_KeyEvent(KeyEvent ke){
	if( ke.getSource() == okButton ) {
			getFromSetup();
			saveSetup();
			setModal(false);
			dispose();
	 }
	}
	
/**
 * Every combo must have a selection, because a null item makes toString throw.
 */
public void getFromSetup(){
		YEAR =yearCmbo.getSelectedItem().toString().trim(); 
		// School entries must be a three-character number, a space, then the name: '041 NORTH'
		// gives SCHOOLNUM 041 and SCHOOLNAME NORTH, while an entry under four characters throws.
		SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
		SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
		DISTRICT =districtCmbo.getSelectedItem().toString().trim();
		HOMEROOMCOMBOSTRING= adhrCmbo.getSelectedItem().toString();
		ASOFDATE= asofdatefld.getText().toString();
		ORDERBYCOMBOSTRING=orderByCmbo.getSelectedItem().toString().trim();
		if(ORDERBYCOMBOSTRING.toString().trim().equals("HOMEROOM"))
			HOMEROOMSWITCH=true;
		else
			HOMEROOMSWITCH=false;
		CONTINUEB =  true;	
		// An empty grade selection means all grades, and GRADETEXT is filled in so that it matches
		// the vector.
		if(GRADETEXT!=null && GRADETEXT.length()>=1)
			GRADEVECTOR=parseGradeString(GRADETEXT);
		else{
			GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
			GRADEVECTOR=parseGradeString(GRADETEXT);
		}

	}

/**
 * Listeners are added rather than replaced; only adhrCmbo is checked for null.
 */
private void additemlisteners(){
	yearCmbo.addItemListener(this);
	schoolCmbo.addItemListener(this);
	orderByCmbo.addItemListener(this);
	if(adhrCmbo!=null)
	{
		adhrCmbo.addItemListener(this);
	}
}
/**
 * Builds the fourteen strings -1 through 12 in ascending order.
 */
public Vector makeGradeVector(){
	Vector tempVector = new Vector();
	for(int i=-1;i<13;i++){
		tempVector.addElement(String.valueOf(i));
	}
	return tempVector;
}


/**
 * Opens a modal picker whose boxes all start ticked, whatever GRADETEXT holds; OK rebuilds
 * GRADETEXT and GRADEVECTOR from the ticks, and Cancel leaves both as they were.
 */
public void makeGradePopup(){
	setCursor(waitCur);	
	// The setup dialog is made non-modal before the picker opens and is not made modal again in
	// this method.
	setModal(false);
	JDialog tempJD = new JDialog();
	

/******************************************************/
	JPanel tempJP= new JPanel();
	// Fifteen rows hold the fourteen grade boxes and Select All, one per row.
	tempJP.setLayout(new GridLayout(15,1));
	tempJP.setBackground(GREEN);
	tempJP.setForeground(YELLOW);
	tempJP.setSize(250,150);
/******************************************************/

 	JCheckBox checkBox = new  JCheckBox("-1", true);
	checkBox.setPreferredSize(new Dimension(40,40));
	checkBox.setBackground(GREEN);
	checkBox.setForeground(YELLOW);
	checkBox.setToolTipText("-1");

	JCheckBox checkBox0 = new  JCheckBox("0", true);
	checkBox0.setPreferredSize(new Dimension(40,40));
	checkBox0.setBackground(GREEN);
	checkBox0.setForeground(YELLOW);
	checkBox0.setToolTipText("0");

	JCheckBox checkBox1 = new  JCheckBox("1", true);
		checkBox1.setBackground(GREEN);
		checkBox1.setForeground(YELLOW);
		checkBox1.setToolTipText("1");
		JCheckBox checkBox2 = new  JCheckBox("2", true);
			checkBox2.setBackground(GREEN);
			checkBox2.setForeground(YELLOW);
			checkBox2.setToolTipText("2");
		JCheckBox checkBox3 = new  JCheckBox("3", true);
			checkBox3.setBackground(GREEN);
			checkBox3.setForeground(YELLOW);
			checkBox3.setToolTipText("3");

		JCheckBox checkBox4 = new  JCheckBox("4", true);
			checkBox4.setBackground(GREEN);
			checkBox4.setForeground(YELLOW);
			checkBox4.setToolTipText("4");

		JCheckBox checkBox5 = new  JCheckBox("5", true);
			checkBox5.setBackground(GREEN);
			checkBox5.setForeground(YELLOW);
			checkBox5.setToolTipText("5");
		
		JCheckBox checkBox6 = new  JCheckBox("6", true);
			checkBox6.setBackground(GREEN);
			checkBox6.setForeground(YELLOW);
			checkBox6.setToolTipText("6");

		JCheckBox checkBox7 = new  JCheckBox("7", true);
			checkBox7.setBackground(GREEN);
			checkBox7.setForeground(YELLOW);
			checkBox7.setToolTipText("7");

		JCheckBox checkBox8 = new  JCheckBox("8", true);
			checkBox8.setBackground(GREEN);
			checkBox8.setForeground(YELLOW);
			checkBox8.setToolTipText("8");

		JCheckBox checkBox9 = new  JCheckBox("9", true);
			checkBox9.setBackground(GREEN);
			checkBox9.setForeground(YELLOW);
			checkBox9.setToolTipText("9");
		JCheckBox checkBox10 = new  JCheckBox("10", true);
			checkBox10.setBackground(GREEN);
			checkBox10.setForeground(YELLOW);
			checkBox10.setToolTipText("10");
		JCheckBox checkBox11 = new  JCheckBox("11", true);
			checkBox11.setBackground(GREEN);
			checkBox11.setForeground(YELLOW);
			checkBox11.setToolTipText("11");
		JCheckBox checkBox12 = new  JCheckBox("12", true);
			checkBox12.setBackground(GREEN);
			checkBox12.setForeground(YELLOW);
			checkBox12.setToolTipText("12");
		JCheckBox selectAll = new JCheckBox("Select All", true);
		selectAll.setBackground(GREEN);
		selectAll.setForeground(YELLOW);
		selectAll.setToolTipText("Check to select all.");

		String check="";
		
		// Select All only pushes its own state to the grade boxes; ticking or unticking a single
		// grade does not change Select All.
		selectAll.addItemListener(new ItemListener(){
 			public void itemStateChanged(ItemEvent ie){
				if(ie.getSource()==selectAll){
					if(selectAll.isSelected()){
						checkBox.setSelected(true);
						checkBox0.setSelected(true);
						checkBox1.setSelected(true); 
						checkBox2.setSelected(true);
						checkBox3.setSelected(true); 
						checkBox4.setSelected(true);
						checkBox5.setSelected(true); 
						checkBox6.setSelected(true);
						checkBox7.setSelected(true); 
						checkBox8.setSelected(true);
						checkBox9.setSelected(true); 
						checkBox10.setSelected(true);
						checkBox11.setSelected(true); 
						checkBox12.setSelected(true);
					}
					else{
						checkBox.setSelected(false);
						checkBox0.setSelected(false);
						checkBox1.setSelected(false); 
						checkBox2.setSelected(false);
						checkBox3.setSelected(false); 
						checkBox4.setSelected(false);
						checkBox5.setSelected(false); 
						checkBox6.setSelected(false);
						checkBox7.setSelected(false); 
						checkBox8.setSelected(false);
						checkBox9.setSelected(false); 
						checkBox10.setSelected(false);
						checkBox11.setSelected(false); 
						checkBox12.setSelected(false);
					}
				}
			}
		});
		
		tempJP.add(checkBox);
		tempJP.add(checkBox0);
		tempJP.add(checkBox1);
		tempJP.add(checkBox2);
		tempJP.add(checkBox3);
		tempJP.add(checkBox4);
		tempJP.add(checkBox5);
		tempJP.add(checkBox6);
		tempJP.add(checkBox7);
		tempJP.add(checkBox8);
		tempJP.add(checkBox9);
		tempJP.add(checkBox10);
		tempJP.add(checkBox11);
		tempJP.add(checkBox12);
		tempJP.add(selectAll);


		miscButton tempOK= new miscButton("OK","Select above grades.");
		tempOK.setMnemonic('O');
		
		// Any key typed on the picker's OK runs the same logic as the action listener below.
		tempOK.addKeyListener(new KeyAdapter(){ 
		public void keyTyped(KeyEvent ke){
		String tempString = "";
		GRADEVECTOR=new Vector();

		// Uses the non-short-circuit &, so every box is read, but the result is the same as
		// testing that all fourteen are unticked.
		if (
				checkBox.isSelected()==false& checkBox0.isSelected()==false&checkBox1.isSelected()==false& checkBox2.isSelected()==false&checkBox3.isSelected()==false&
				checkBox4.isSelected()==false&checkBox5.isSelected()==false&checkBox6.isSelected()==false&checkBox7.isSelected()==false&checkBox8.isSelected()==false&
				checkBox9.isSelected()==false&checkBox10.isSelected()==false&checkBox11.isSelected()==false&checkBox12.isSelected()==false
			){
				// An empty choice is not kept: it is turned into the full -1 to 12 list.
				showWarningDlg("No boxes were selected.  All grades will be used.");
				tempString = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
				GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
				GRADEVECTOR=parseGradeString(tempString);
				multipleGrade.setText(tempString);
				tempJD.setModal(false);
				tempJD.dispose();
			}
			else{
				// Grades are added in ascending box order, whatever order they were ticked in.
				if(checkBox.isSelected()){
					GRADEVECTOR.addElement("-1");
				}
				if(checkBox0.isSelected()){
					GRADEVECTOR.addElement("0");
				}
				if(checkBox1.isSelected()){
					GRADEVECTOR.addElement("1");
				}
				if(checkBox2.isSelected()){
					GRADEVECTOR.addElement("2");
				}
				if(checkBox3.isSelected()){
					GRADEVECTOR.addElement("3");
				}
				if(checkBox4.isSelected()){
					GRADEVECTOR.addElement("4");
				}
				if(checkBox5.isSelected()){
					GRADEVECTOR.addElement("5");
				}
				if(checkBox6.isSelected()){
					GRADEVECTOR.addElement("6");
				}
				if(checkBox7.isSelected()){
					GRADEVECTOR.addElement("7");
				}
				if(checkBox8.isSelected()){
					GRADEVECTOR.addElement("8");
				}
				if(checkBox9.isSelected()){
					GRADEVECTOR.addElement("9");
				}
				if(checkBox10.isSelected()){
					GRADEVECTOR.addElement("10");
				}
				if(checkBox11.isSelected()){
					GRADEVECTOR.addElement("11");
				}
				if(checkBox12.isSelected()){
					GRADEVECTOR.addElement("12");
				}
	
				// Joins with a trailing space, so ticks on 3 and 5 give '3 5 ', which
				// parseGradeString turns back into the vector 3, 5.
				for(int j=0;j<GRADEVECTOR.size();j++){
					tempString=tempString+GRADEVECTOR.elementAt(j).toString()+" ";
				}
				GRADEVECTOR =parseGradeString(tempString);
				multipleGrade.setText(tempString);
				GRADETEXT = tempString;
				tempJD.setModal(false);
				tempJD.dispose();
			}

	}});


	tempOK.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
			 String tempString = "";
			 GRADEVECTOR=new Vector();
	
		// Same steps as the key handler above, so a click and a keypress give the same grades.
		if (
				checkBox.isSelected()==false& checkBox0.isSelected()==false&checkBox1.isSelected()==false& checkBox2.isSelected()==false&checkBox3.isSelected()==false&
				checkBox4.isSelected()==false&checkBox5.isSelected()==false&checkBox6.isSelected()==false&checkBox7.isSelected()==false&checkBox8.isSelected()==false&
				checkBox9.isSelected()==false&checkBox10.isSelected()==false&checkBox11.isSelected()==false&checkBox12.isSelected()==false
			){
				showWarningDlg("No boxes were selected.  All grades will be used.");
				tempString = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
				GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
				GRADEVECTOR=parseGradeString(tempString);
				multipleGrade.setText(tempString);
				tempJD.setModal(false);
				tempJD.dispose();
			}
			else{

				if(checkBox.isSelected()){
						
						GRADEVECTOR.addElement("-1");
				}
				if(checkBox0.isSelected()){
						
						GRADEVECTOR.addElement("0");
				}
				if(checkBox1.isSelected()){
						
						GRADEVECTOR.addElement("1");
				}
				if(checkBox2.isSelected()){
						
						GRADEVECTOR.addElement("2");
				}
				if(checkBox3.isSelected()){
						
						GRADEVECTOR.addElement("3");
				}
				if(checkBox4.isSelected()){
						
						GRADEVECTOR.addElement("4");
				}
				if(checkBox5.isSelected()){
						
						GRADEVECTOR.addElement("5");
				}
				if(checkBox6.isSelected()){
						
						GRADEVECTOR.addElement("6");
				}
				if(checkBox7.isSelected()){
						
						GRADEVECTOR.addElement("7");
				}
				if(checkBox8.isSelected()){
						
						GRADEVECTOR.addElement("8");
				}
				if(checkBox9.isSelected()){
						
						GRADEVECTOR.addElement("9");
				}
				if(checkBox10.isSelected()){
						
						GRADEVECTOR.addElement("10");
				}
				if(checkBox11.isSelected()){
						
						GRADEVECTOR.addElement("11");
				}
				if(checkBox12.isSelected()){
						
						GRADEVECTOR.addElement("12");
				}
				for(int j=0;j<GRADEVECTOR.size();j++){
					tempString=tempString+GRADEVECTOR.elementAt(j).toString()+" ";
				}

				GRADEVECTOR =parseGradeString(tempString);
				multipleGrade.setText(tempString);
					GRADETEXT = tempString;
					tempJD.setModal(false);
					tempJD.dispose();
				}
		
		}
	});
	// Cancel only closes the picker; GRADETEXT and GRADEVECTOR keep their earlier values.
	miscButton tempCancel= new miscButton("CANCEL","Cancel grade selection.  All grades will be used.");
	
	tempCancel.addKeyListener(new KeyAdapter() { 
		public void keyTyped(KeyEvent ke) {
		tempJD.setModal(false);
		tempJD.dispose();
	}});
	
	tempCancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
			tempJD.setModal(false);
			tempJD.dispose();
		}
	});
	tempCancel.setMnemonic('C');
	JPanel tempButtonPanel = new JPanel(new GridLayout(1,2));
	tempButtonPanel.setBackground(YELLOW);
	tempButtonPanel.add(tempOK);
	tempButtonPanel.add(tempCancel);
	// The picker is modal, so its show call blocks until OK or Cancel disposes it, and the wait
	// cursor is reset only afterwards.
	tempJD.setModal(true);
	tempJD.getContentPane().setLayout(new BorderLayout());	
	tempJD.getContentPane().add(tempJP, BorderLayout.CENTER);
	tempJD.getContentPane().add(tempButtonPanel,BorderLayout.SOUTH);
	int width  = 250;
	int height = 300;
	tempJD.setSize(width, height);
	tempJD.setTitle("Select Grades");
	tempJD.getContentPane().setBackground(GREEN);
	tempJD.getContentPane().setVisible(true);
	Toolkit tk = Toolkit.getDefaultToolkit();
	Dimension screen = tk.getScreenSize();
	// The top-left corner sits at one third of the screen width and height, for example 640, 360
	// on a 1920 by 1080 screen.
	tempJD.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3,(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()/3);
	tempJD.show();
	setCursor(defCur);

	}


	/*****************************************************************************************************
	 * Writes the current defaults to the setup file, then loads the setup.
	 ****************************************************************************************************/
	public void writeNonExistentFile(String File)  {
		// Defaults are filled in first so that none of the five lines is null.
		checkCONSTANTVars();
		System.out.println("writing file");
		FileWriter fw = null;
	    BufferedWriter bw = null;
		try {
			fw = new FileWriter(File);
			bw = new BufferedWriter(fw);

			bw.write(YEAR);
				bw.newLine();
				bw.write(DISTRICT);
				bw.newLine();
				// The third line holds the school number and name together, and loadLastRan reads
				// it back into SCHOOLNAME.
				bw.write(SCHOOLNUM+" "+SCHOOLNAME);
				bw.newLine();
				bw.write(ASOFDATE);
				bw.newLine();
				bw.write(ORDERBYCOMBOSTRING);				
				bw.newLine();
				// Flushing the buffered writer is what moves the text into fw; closing fw alone
				// would drop anything still held in the buffer.
				bw.flush();
				
				try {
					fw.close();
					File = null;
				} catch (Exception e) {
					System.out.println("In heVisionHearingSetup, writeNonExistentFile and EXCEPTION: "+e);
				}

		} catch (IOException IOE) {
				System.out.println("In heVisionHearingSetup, writeNonExistentFile, IOException: "+IOE);
				// A failed write returns before loadSetup, so a file that cannot be created cannot
				// loop back here.
				return;
		}

		// Reloads: if the preferences are still empty this reaches loadLastRan again, which now
		// finds the file just written.
		loadSetup();
	}
	
	/**
	 * Saved preferences take priority; when none are stored for this program the text file is used
	 * instead, and this method returns, leaving the grade text to loadLastRan.
	 */
	public void loadSetup() {
		ResultSet rs = null;
		try {
			rs = Preference.getAllPreference("heVisionHearingSetup");
			if(! rs.first()) {
				loadLastRan();
				return;
			} else {
				rs.beforeFirst();
				while (rs.next()) {
					// A null key or value is treated as empty; unknown keys are ignored, and a
					// later duplicate key overwrites an earlier one.
					String keyCode = rs.getString(1)!=null?rs.getString(1).trim():"";
					String keyValue = rs.getString(2)!=null?rs.getString(2).trim():"";
					if (keyCode.equals("YEAR")) {
						YEAR = keyValue;
					} else if (keyCode.equals("DISTRICT")) {
						DISTRICT = keyValue;
					} else if (keyCode.equals("SCHOOLNAME")) {
						SCHOOLNAME = keyValue;
					} else if (keyCode.equals("ASOFDATE")) {
						ASOFDATE = keyValue;
					} else if (keyCode.equals("ORDERBYCOMBOSTRING")) {
						ORDERBYCOMBOSTRING = keyValue;
					}
				}
			}
		} catch (SQLException sqle) {
            sqle.printStackTrace();	
		} catch(Exception ie) {
			System.out.println("preferences not found");	
			ie.printStackTrace();
		} finally {
			if(rs != null) try {
	 	 		rs.close();
				rs = null;
			} catch (Exception e) {
				//do nothing 
			}
		} 

	
		// Runs after both success and caught errors, refreshing the grade field and vector from
		// GRADETEXT; a null GRADETEXT gives all grades in the vector.
		multipleGrade.setText(GRADETEXT);
		System.out.println("In heVisionHearingSetup, loadSetup and GRADETEXT: "+GRADETEXT);
		GRADEVECTOR=parseGradeString(GRADETEXT);
	}

	/**
	 * Reads five lines in a fixed order from a path relative to the working directory; a shorter
	 * file leaves the later fields null, because readLine returns null at end of file.
	 */
	public void loadLastRan() {
		checkCONSTANTVars();

		System.out.println("In loadSetup");
		FileReader fr = null;
	    BufferedReader br = null;
		String textFile = "txt/heVisionHearingSetup.txt";
		int noOfLines = 6;
		try {
			fr = new FileReader(textFile);
			br = new BufferedReader(fr);
			int lineCount = 0;
			try{


				YEAR		=	br.readLine();
				DISTRICT	=	br.readLine();
				SCHOOLNAME	=	br.readLine();
				ASOFDATE	=	br.readLine();
				ORDERBYCOMBOSTRING	=	br.readLine();
		} catch (Exception ex) {
				System.out.println("In heVisionHearingSetup/loadSetup and EXCEPTION: "+ex);
		}
		
		} catch(FileNotFoundException fnfe) {
				System.out.println("In heVisionHearingSetup (load setup())- FileNotFoundException: "+fnfe);
				writeNonExistentFile(textFile);
				return;
		} 

	
		multipleGrade.setText(GRADETEXT);
		System.out.println("In heVisionHearingSetup, loadSetup and GRADETEXT: "+GRADETEXT);
		GRADEVECTOR=parseGradeString(GRADETEXT);
	}
	
	

	/******************************************************************************************************
	* Gets the system date.
	*****************************************************************************************************/
	public String getCurrentDate(){
		// Each call shifts the shared calendar three more seconds before formatting it as
		// MM/dd/yyyy, so near midnight the date can roll forward: at 23:59:58 one call gives the
		// next day's date.
		realDate.add(java.util.GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate= dateform.format(realDate.getTime());
		return currdate;
	}
	/*
	 * returns the homeroom combo box completed with a school selection query
	 */

	
		private PAMSComboBox getHomeroom(String schQuery){
		System.out.println("In getHomeroom()");
		Vector homeroomVector = new Vector(1,1);
		// YEAR has its single quotes doubled so it stays inside its literal; schQuery is inserted
		// as given and must end with a space, because order by follows it directly.
		String selectHomeroom = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '"+YEAR.replace("'", "''")+"' "+ schQuery+ "order by sthomeroom";
		try {
			ResultSet homeroomRS = dlink.executeQuery(selectHomeroom, false);
			System.out.println(selectHomeroom);
			homeroomRS.beforeFirst();
			String homeS =  "";
			// ALL TEACHERS leads the list once the query runs; null homerooms are skipped, and an
			// SQLException returns whatever was collected.
			homeroomVector.addElement("ALL TEACHERS");
			while (homeroomRS.next()) {
				homeS = homeroomRS.getString("sthomeroom");
				if(homeS != null) {
					homeS = homeS.trim();
						homeroomVector.addElement(homeS);
				}
			}
			homeroomRS.close();
		} catch (SQLException sqle) {
			System.out.println("In heVisionHearingSetup (getHomeroom())- SQLException: "+sqle.getMessage());
		}
		return new PAMSComboBox(homeroomVector);
	}

			private PAMSComboBox getAdvisor(String advisor){
		System.out.println("In getAdvisor()");
		Vector advisorVector = new Vector(1,1);
		// Built the same way as getHomeroom but on the advisor column, led by ALL ADVISORS.
		String selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = '"+YEAR.replace("'", "''")+"' "+ advisor+ "order by stadvisor";
		try {
			ResultSet advisorRS = dlink.executeQuery(selectAdvisor, false);
			System.out.println(selectAdvisor);
			advisorRS.beforeFirst();
			String advisorS =  "";
			advisorVector.addElement("ALL ADVISORS");
			while (advisorRS.next()) {
				advisorS = advisorRS.getString("stadvisor");
				if(advisorS != null) {
					advisorS = advisorS.trim();

					
						advisorVector.addElement(advisorS);
				}
			}
			advisorRS.close();
		} catch (SQLException sqle) {
			System.out.println("In heVisionHearingSetup (getAdvisor())- SQLException: "+sqle.getMessage());
		}
		System.out.println("ADVISOR VECTOR = "+advisorVector);
		return new PAMSComboBox(advisorVector);
	}
	


/**************************************************************************
*  This is the method to set up the Year combo box.
***************************************************************************/	
private PAMSComboBox getYears(){
		PAMSComboBox tempBox = new PAMSComboBox();
		// Uses the first two digits of YEAR; values under 12 get 100 added so that the window can
		// step back twelve years across the century.
		int lastyr = Integer.parseInt(YEAR.substring(0, 2));

		  if (lastyr < 12) lastyr += 100; //do NOT use y2k format
		  lastyr = lastyr -12;

			    // Fifteen consecutive year pairs starting twelve back: YEAR 2324 gives 1112
			    // through 2526, and 0506 gives 9394 through 9900, then 0001 up to 0708, with each
			    // half zero-padded to two digits.
			    for (int a = 0; a< 15; a++){

				  if (lastyr >= 100) lastyr = lastyr -100;
				  String stuyear = Integer.toString(lastyr);
				  int yearLen = stuyear.length();
				  for (int b=yearLen; b< 2; b++) stuyear = "0" + stuyear;

				  int nextyr = lastyr + 1;
				  if (nextyr >= 100) nextyr = nextyr -100;
				  String stunyear = Integer.toString(nextyr);
				  yearLen = stunyear.length();
				  for (int b=yearLen; b< 2; b++) stunyear = "0" + stunyear;


				  stuyear = stuyear + stunyear;

				  tempBox.addItem(stuyear);


				  lastyr = lastyr + 1;
		 }

			// Copies in reverse from the last item down to index 1, so the list runs newest first
			// and the oldest pair is dropped, leaving fourteen entries.
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			num--;
			for(int a = num ; a > 0; a--){
				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
		tempBox2.setSelectedItem(YEAR);
		// Editable, so a year outside the window can still be typed in.
		tempBox2.setEditable(true);
		return tempBox2;
	}


	private PAMSComboBox makeCombo(){
		//return combo box with the HOMEROOM and ADVISOR choices
		Vector temp=new Vector();
		 
		temp.add("HOMEROOM");		
		temp.add("ADVISOR");
		return new PAMSComboBox(temp);
	}//end of makeCombo method




/**************************************************************************
*  This is the method to set up the combo box of grades for the drop box.
***************************************************************************/
	private PAMSComboBox getGrades(){
		// This local vector shadows the field, which stays untouched; grades 0 to 9 are
		// zero-padded here, giving -1, 00 to 09, 10, 11 and 12.
		Vector GRADEVECTOR = new Vector(14,1);
		String grade = "";
		try {
			GRADEVECTOR.addElement("-1");
				for (int i=0;i<10;i++){
					grade = "0"+i;
	    			GRADEVECTOR.addElement(grade);
				}
				GRADEVECTOR.addElement("10");
				GRADEVECTOR.addElement("11");
				GRADEVECTOR.addElement("12");
		} catch (NullPointerException e) {
			System.out.println("In heVisionHearingSetup (getGrades())- NullPointerException: "+e);  
		}

		return new PAMSComboBox(GRADEVECTOR);


	}



	/*************************************************************
	* Builds the school combo box as "number name" entries.
	* Only school 700 gets the full list; with no rows found the
	* user's own school is used.
	*************************************************************/
	private PAMSComboBox getSchools(){
		PAMSComboBox tempBox = new PAMSComboBox();

		// Year and district come from the current combo selections, with single quotes doubled.
		String selectSchools ="SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND "
		+"spyear = '"+yearCmbo.getSelectedItem().toString().replace("'", "''")+"'"
		+" and spdistrict = '"+districtCmbo.getSelectedItem().toString().replace("'", "''")+"' "
		+"ORDER BY spschool";

		try {
			ResultSet schoolsRS = dlink.executeQuery(selectSchools, false);
			System.out.println(selectSchools);
			// Only school 700 with rows found gets every school of the district; any other school
			// gets only its own school.
			if(schoolsRS.first() && SCHOOLNUM.equals("700")){
					do{
						String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
						String schoolName =  schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
						tempBox.addItem(schoolNum+" "+schoolName);
					} while (schoolsRS.next());
			}else{
				tempBox.addItem(SCHOOLNUM+" "+SCHOOLNAME);
			}
		} catch (SQLException sqle) {
			System.out.println("In heVisionHearingSetup (getSchools)- SQLException: "+sqle);
		}
		return tempBox;
	}

	/*
	* Lists every district, or only the user's district when
	* security is enabled.
	*/
	private PAMSComboBox getDistricts(){

		Vector districtVector = new Vector(1,1);
		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		try {
			ResultSet districtsRS = dlink.executeQuery(selectDistricts, false);

			districtsRS.beforeFirst();
			String dist = "";


			// With security on, only the user's own DISTRICT is offered and the query rows are not
			// read.
			if(!hasKP){
				// Each row is read only after next makes it current; a null spdistrict is caught as
				// a NullPointerException and skipped.
				while (districtsRS.next()) {
					boolean skip = false;
					try{
						dist = districtsRS.getString("spdistrict").trim();
					} catch (NullPointerException e) {
						skip = true;
					}
					if(!skip){
						districtVector.addElement(dist);
					}
				}
			}else{
			  districtVector.addElement(DISTRICT);
			}
			districtsRS.close();
		} catch (SQLException sqle) {
			System.out.println("In heVisionHearingSetup (getDistricts())- SQLException: "+sqle.getMessage());
		}
		return new PAMSComboBox(districtVector);
	}

	/**
	 * Builds the data link on the shared Master connection; a failure only shows an error dialog
	 * and leaves dlink unset.
	 */
	public void getStatement() {
		// JDBC Connection Setup
		 try {
		 	Master m = this.m;
			dlink= new PCLDataLink(Master.getConnection());
		 } catch (Exception e) {
		 	showErrorDlg("heVisionHearingSetup - Error Creating dlink!\n"+e);
		 }
	}

	public void showErrorDlg(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	public void showWarningDlg(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}
/****************************************************************************************************************
 * response to mouse
 ****************************************************************************************************************/
public void mouseClicked(MouseEvent mouseEvent) {
}

public void mouseEntered(MouseEvent mouseEvent) {
}

public void mouseExited(MouseEvent mouseEvent) {
}

/**
 * Registered on the as-of date field, but empty, so pressing that field does nothing here.
 */
public void mousePressed(MouseEvent Me) {

}

public void mouseReleased(MouseEvent mouseEvent) {
}

	/**
	 * Opens the grade picker when the grade field itself gains focus.
	 */
	void multipleGrade_focusGained(FocusEvent fe){

		Object ob = fe.getSource();
		if (ob == multipleGrade ) {
				makeGradePopup();
		}

	}
	void multipleGrade_focusLost(FocusEvent fe){
	 	Object ob = fe.getSource();
		if( ob == multipleGrade ) {
			homeroomCmbo.requestFocus();
		}
	}
	void mainProgram_windowClosing(WindowEvent we) {
		if (this != null) {
			dispose();
		}
	}
	/**
	 * okButton and cancelButton are the only action sources registered with this dialog, so
	 * anything that is not OK is handled as cancel.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj.equals(okButton)) {

			getFromSetup();
			saveSetup();
			setModal(false);
			dispose();
		} else {
				System.out.println("cancel action performed");
				// Cancel blanks the outputs and sets CONTINUEB false, so the caller sees no
				// selection.
				YEAR ="";
				SCHOOLNUM ="";
				SCHOOLNAME ="";
				DISTRICT ="";
				GRADEF ="";
				GRADET ="";
				HOMEROOM ="";
				ASOFDATE ="";
				CONTINUEB = false;
				setModal(false);
				dispose();
		}
	}

	/**
	 * Fills only missing or too-short values: YEAR under four characters, DISTRICT under three, a
	 * null SCHOOLNUM, or an empty SCHOOLNAME or ASOFDATE.
	 */
	public void checkCONSTANTVars() {
		getSchool gs = new getSchool();
		if (YEAR == null || YEAR.length() < 4) YEAR = gs.getCurrYear();
		if (DISTRICT == null || DISTRICT.length() < 3) DISTRICT = gs.getDistNum();
		if (SCHOOLNUM == null) SCHOOLNUM = gs.getSchoolNum();
		if (SCHOOLNAME == null || SCHOOLNAME.length() < 1) SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		if (ASOFDATE == null || ASOFDATE.length() < 1) ASOFDATE = getCurrentDate();

			// HOMEROOM stays as it is; any other non-empty text becomes ADVISORS and empty becomes
			// HOMEROOM, with HOMEROOMSWITCH set to match each time.
			if( ORDERBYCOMBOSTRING!=null && ORDERBYCOMBOSTRING.length()>=1)
			{
				if(ORDERBYCOMBOSTRING.equals("HOMEROOM"))
				{
					ORDERBYCOMBOSTRING="HOMEROOM";
					HOMEROOMSWITCH=true;
				}
				else
				{
					ORDERBYCOMBOSTRING="ADVISORS";
					HOMEROOMSWITCH=false;
				}
			}
			else{
					ORDERBYCOMBOSTRING="HOMEROOM";
					HOMEROOMSWITCH=true;
				}
		// Empty grades mean all grades, and GRADEVECTOR is rebuilt in either case.
		if(GRADETEXT ==null||GRADETEXT.length()<1)
			GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
		GRADEVECTOR=parseGradeString(GRADETEXT);
	}
	    
/*****************************************************************************************************
 * Save Set up
 ****************************************************************************************************/
	public void saveSetup() {
		// Defaults are filled in first so that no blank value is stored.
		checkCONSTANTVars();
		try{
			// keycode, value
			Preference.setPreference("YEAR", YEAR);
			Preference.setPreference("DISTRICT", DISTRICT);
			// The school is stored as number and name together under the key SCHOOL.
			Preference.setPreference("SCHOOL", SCHOOLNUM+" "+SCHOOLNAME);
			Preference.setPreference("ASOFDATE", ASOFDATE);
			Preference.setPreference("ORDERBYCOMBOSTRING", ORDERBYCOMBOSTRING);		
		}catch (Exception e){
		 System.out.println("preferences not set properly");	
		 e.printStackTrace();
		}

}


}				// End Of Class
