/*
 * Maintains login and permission records in the adminpass table, and per-school on/off records in
 * the sec table, through one Swing frame and a set of table dialogs. The constructor settles
 * school and district, opens the shared Statement, builds the frame and then blocks in the modal
 * setup dialog. That dialog's OK handler loads schools and districts and opens the login listing.
 * Clicks in the listing go to setAction, which edits cells, writes updates, or opens category and
 * program dialogs that read the req* fields last filled by getRequestValues. Every query leaves
 * its rows in the shared CentralQuery cursor. Fields such as checkMark and widthTime must be set
 * before a table is built.
 */
package pams.system;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscGraphPrint;
import pams.misc.scKeyboard;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.misc.uGabProgress;
import pams.sched.scShowField;
import pams.sched.scShowList;
import pams.sched.scShowQuery;

/**
 * One frame holds all state, and helper methods pass data mostly through fields: the req* values,
 * CentralQuery, checkMark, widthTime, and storedV/passV with FoundSpot. So the order in which
 * methods run decides what each one sees. Several dialogs are built anew on each call and dispose
 * their earlier copy first.
 */
public class sysadmin extends JFrame {

	/**
	 * Application object passed in; its pk flag selects security mode, and it is handed on to
	 * every picker dialog.
	 */
	private Master					master					= null;
	private static final String PROGRAM		=	"JCAMPUS -PASSWORD MANAGER";
	private static final String VERSION 	= "07.23.02JM";

	private scShowQuery 			thisQuery 				= null;
	private String 					schoolNameS 			= "";
	private String 					schoolNumberS 			= "";
	private String 					schoolDistrictS			= "";
	private String 					schoolYearS				= "";
	/**
	 * Access level for this screen; defaults to RW and is replaced by secadd's passType in
	 * security mode. Only the value NA is acted on, by stopping the constructor.
	 */
	private String 					Permit					= "RW";
	private Cursor 					dCURSOR 				= new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor 					wCURSOR 				= new Cursor(Cursor.WAIT_CURSOR);
	private Dimension 				screen 					= null;
	private Container 				pane 					= null;
	private DavTimer				davTimer				;
	private ApplicationHelpScreen 	appHelp				;
	private miscDoTerms 			showTerms			;
	/**
	 * Cursor left by the latest Query call. Each new query replaces it and closes the previous
	 * prepared statement. A method must therefore finish reading one result before it, or anything
	 * it calls, runs another query.
	 */
	private ResultSet 				CentralQuery 			= null;
	/**
	 * Plain Statement created once by getStatement; only the single-argument Query, Execute and
	 * Execute2 overloads use it.
	 */
	private Statement 				stmt 					= null;
	/**
	 * Rows of [school number, school name, district], refilled by getSchools after setup. Feeds
	 * the school picker, the security switchboard and the employee profile switchboard.
	 */
	private Vector					schoolsV				= new Vector<>(1,1);
	/**
	 * One district string per entry, filled by getDistricts and shown in the district picker.
	 */
	private Vector					districtsV				= new Vector<>(1,1);
	/**
	 * Category names read through manualReader. The category dialog lists them in order; the ALL
	 * case of setAction leaves out entry 0.
	 */
	private Vector					catV					= new Vector<>(1,1);
	/**
	 * True in security mode; makes setupDialog lock the school and district fields unless the
	 * school number is 700.
	 */
	private boolean					hasKP					= false;
	public static Color 			yellow 					= new Color(250,251,206);
	private Color 					green   				= new Color(102,153,153);
	private Color 					ltgreen 				= new Color(204,255,204);
	private Color 					ltblue 					= new Color(204,255,255);
	private uGabProgress 			pBar;
	private JSlider 				sl1 					= new JSlider();
	private JSlider 				sl2 					= new JSlider();
	private JWindow 				progressFrame 			= null;
	private PAMSLabel				messageL2 				= new PAMSLabel("CURRENT STATUS:: GENERATING PASSWORDS","",true,false);
	/**
	 * Index of the last match found by gathered. Callers read passV at this index right after a
	 * successful gathered call on storedV, which works because getTyper fills the two vectors in
	 * step.
	 */
	private int 					FoundSpot 				= 0;
	/**
	 * checkPass reports false while this is true.
	 */
	private boolean 				isworking 				= false;
	private PAMSCheckBox			pkCB					= new PAMSCheckBox("","",false,yellow,green,ltblue);
	private boolean 				deleteMessage			= false;
	private manualReader			createCombo				= new manualReader();
	private String 					trueSchedSem 			= "";
	/**
	 * Category chosen from the list shown when the clicked row's category is ALL. The program save
	 * handler uses it in place of reqCat when it is longer than one character.
	 */
	private String 					trueReqCat 				= "";
	private boolean 				firstRow 				= false;
	/**
	 * State of the GEN toggle button in the employee switchboard; starting true makes the first
	 * click clear every GEN box.
	 */
	private boolean 				isSelected 				= true;
	/**
	 * Modal setup dialog owned by this frame; built once by setupDialog and later reshown by the
	 * SETUP button.
	 */
	private JDialog 				setupD 					= new JDialog(this,true);
	private JTextField 				setupschT 				= new JTextField();
	private JTextField 				setupdisT 				= new JTextField();
	private PAMSComboBox			setupYearB 				= new PAMSComboBox();
	private PAMSButton 				setupOkB 				= new PAMSButton("Ok");
	/**
	 * Set once setupDialog has built the setup dialog, so a second call only shows it again
	 * instead of adding components twice.
	 */
	private boolean 				setupOpen 				= false;
	/**
	 * Kept as a field because its own click handler changes its label and tooltip on each click.
	 */
	private PAMSButton				resetActives;

	/**
	 * Settles identity first, from security mode or the system file, then the categories, database
	 * statement and window. The setup dialog opens last; it is modal, so the constructor does not
	 * return until its OK button is pressed.
	 */
	public sysadmin(Master m)
	{
		master = m;
		//Set The School Number and District Number
		SysFile sysData = new SysFile(master);
		// Security mode: school, district and access level come from the secadd lookup rather than
		// the system file.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("Security Mode Activated");
			hasKP = true;
			secadd thisAdd = new secadd(master,"Maintenance","Administration");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A denied user gets only a message window. Returning here leaves the frame unbuilt
			// and never shown; closing the message window runs cleanup and disposes this frame.
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102,153,153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
													  public void windowClosing(WindowEvent we)
													  {
														  cleanup();
														  dispose();
													  }
												  });
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else
		{
			// Without security mode the system file supplies school and district, and full
			// read/write access is assumed.
			schoolNumberS 	= sysData.getSchoolNumber();
			schoolDistrictS = sysData.getDistrictNumber();
			Permit			= "RW";
		}

		//Set The School Year
		schoolYearS 	= sysData.getSchoolYear();
		createCombo.addSpace = false;
		catV = createCombo.getVector("categories");

		//Start Up The Database
		getStatement();
		// createScreen must run before setupDialog, because it fills screen, which setupDialog
		// uses to place the dialog in the lower right corner.
		createScreen();
		addWindowListener(new WindowAdapter() {
										    public void windowClosing(WindowEvent we)
											{
												cleanup();
											}});
		// setTitlePanel creates titlePanel and setConPane adds it to the content pane, so this
		// order must be kept.
		setTitlePanel();
		setSouthPanel();
		setConPane();
		setVisible(true);
		// Last step. The setup dialog is modal, so the frame is visible but empty until the user
		// confirms the setup, after which the login listing opens.
		setupDialog();
	}

	public String getVersion() { return VERSION; }


//*****Start Up****************************************************************************************************

	public void getStatement()
	{
		// The statement is created only once. On failure each chained SQLException is shown in its
		// own error dialog and stmt stays null.
		if (stmt == null)
		  {
			 try { stmt = PAMSFrame.getConnection().createStatement(); }
			 catch (SQLException e)
			 {
				 SQLException ex;
				 for ( ex = e; ex != null; ex = ex.getNextException() )
					 showErrorDialog("Error!", "Error Creating Statement!\n"+ex.getMessage());
			 }
		  }
	}


	/**
	 * Sizes the frame to the full screen less 30 pixels in height, and keeps the screen size for
	 * later dialog placement.
	 */
	private void createScreen()
	{
		Toolkit tk 	= Toolkit.getDefaultToolkit();  // Defines Tk
		screen 		= tk.getScreenSize(); 			// Gets screen size
		setSize(screen.width, screen.height-30); 		// Set Screen size
	 }


	//Sets the top title panel
		public void setTitlePanel()
		{
			// schoolNameS is still empty at this point; the setup OK handler sets the title again
			// after getSchools has looked up the name.
			setTitle(PROGRAM+"     Site: "+schoolNumberS+" "+schoolNameS+"   sysAdmin "+VERSION);

            // titlePanel is created here rather than at its declaration, so setConPane must not
            // run before this method.
            titlePanel 	= new JPanel(new GridLayout(1,2));
			JPanel updatePanel = new JPanel();
			updatePanel.setLayout(null);
			titleLabelL    	= new PAMSLabel("Password Manager  "+schoolYearS+"  "+VERSION,"",false,false);
			titleLabelL.setBounds(5,5,550,17);
		    updatePanel.add(titleLabelL);

    		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
			JPanel dateTimePanel = new JPanel(new FlowLayout());
			titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
			titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
			DateLabelL		= new PAMSLabel("","",false,false);
			TimeLabelL		= new PAMSLabel("","",false,false);
			// The timer writes the date and time into these two labels. It is started at the end
			// of this method and stopped by cleanup.
			davTimer = new DavTimer(DateLabelL, TimeLabelL);

			dateTimePanel.add(DateLabelL);
			dateTimePanel.add(TimeLabelL);
			titlePanel.setBackground(green);
			tradeMarkPanel.setBackground(green);
			dateTimePanel.setBackground(green);
			titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			tradeMarkPanel.add(schoolYearSL);
			tradeMarkPanel.add(dateTimePanel);
			titlePanel.add(titleLabelL);
			titlePanel.add(tradeMarkPanel);
			davTimer.start();
		}

		//Sets up the bottom buttons
		private void setSouthPanel()
		{
			southPanel.setBackground(yellow);
			stButton setupB = new stButton("SETUP","Display Setup Options");
			stButton showUsersB = new stButton("REFRESH","Refresh from Database");
			stButton idProfilesB = new stButton("PROFILE SWITCHBOARD","Identify Employee Profile Types");
			stButton secOnB = new stButton("SECURITY ON/OFF","Add or Remove Security Setting");
			stButton helpB = new stButton("HELP","Display Online Manual");
			stButton termsB = new stButton("TERMS","Display Terms of Use");
			southPanel.add(setupB);
			southPanel.add(showUsersB);
			southPanel.add(idProfilesB);
			southPanel.add(secOnB);
			southPanel.add(helpB);
			southPanel.add(termsB);

			setupB.addActionListener(new ActionListener(){
				// Reshows the dialog already built by setupDialog. Its OK handler then reloads
				// schools, districts and the listing with the values entered.
				public void actionPerformed(ActionEvent ae){setupD.setVisible(true);}});

			idProfilesB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae) {	showProfileMatcher();   }
			});

			secOnB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae)  { 	showSecurityOn();	}
			});

			helpB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae)
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					appHelp = new ApplicationHelpScreen("helpsysadmin");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			});

			termsB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{
				setCursor(wCURSOR);
				showTerms = new miscDoTerms();
				setCursor(dCURSOR);
			}
			});

			// REFRESH rebuilds the login listing from the database, disposing the listing dialog
			// currently open.
			showUsersB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae) { showLog(); }});
		}

	//sets the contentPane
	private void setConPane()
	{
		// Places the empty center panel with the title strip above and the button row below; it
		// expects setTitlePanel and setSouthPanel to have run.
		pane = getContentPane();
		pane.setLayout(new BorderLayout());
		pane.setBackground(green);
		setResizable(true);
		jPanel1.setBackground(green);
		pane.add(jPanel1, BorderLayout.CENTER);
		pane.add(titlePanel, BorderLayout.NORTH);
		pane.add(southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Builds the setup dialog on the first call and only reshows it on later calls. The dialog is
	 * modal, so the final setVisible blocks until OK hides it.
	 */
	private void setupDialog() {
		if (setupOpen)
		{
			setupD.setVisible(true);
			return;
		}
		// The close button does nothing, so the dialog can only be left through OK, which is what
		// loads the data for the rest of the screen.
		setupD.setDefaultCloseOperation(setupD.DO_NOTHING_ON_CLOSE);
		// loadSetup fills both text fields from the saved file. In security mode the next block
		// overwrites them with the user's own school and district and disables them.
		loadSetup();
		setupOpen = true;

		Container sd = setupD.getContentPane();
		sd.setLayout(new GridLayout(4,1,5,5));
		sd.setBackground(green);
		JPanel setupPanel = new JPanel(new GridLayout(1,2,5,5));
		JPanel schdisPanel = new JPanel(new GridLayout(1,4,5,5));
		JPanel activePanel = new JPanel(new GridLayout(1,2,5,5));
		int height = 160;
		int width = 360;
		// School number 700 keeps the fields editable even in security mode; elsewhere the same
		// number drops the school filter from queries.
		if (hasKP && !schoolNumberS.equals("700")) {
			setupschT.setText(schoolNumberS);
			setupdisT.setText(schoolDistrictS);
			setupschT.setEnabled(false);
			setupdisT.setEnabled(false);
		}

		schdisPanel.add(new PAMSLabel("School"));
		schdisPanel.add(setupschT);
		schdisPanel.add(new PAMSLabel("District"));
		schdisPanel.add(setupdisT);

		setupPanel.setBackground(green);
		setupD.setBackground(green);
		schdisPanel.setBackground(green);
		activePanel.setBackground(green);
		// getYears also resets schoolYearS to the current school year, so the value from the
		// system file is replaced before the user chooses.
		setupYearB = getYears();
		setupPanel.add(new PAMSLabel("Year to Search"));
		setupPanel.add(setupYearB);

		setupD.setSize(new Dimension(width,height));
		setupD.setBackground(green);
		setupD.setTitle("Password Manager Setup");
		// Anchors the dialog to the lower right corner of the screen, 5 pixels from the right edge
		// and 40 from the bottom.
		setupD.setLocation(screen.width-width-5,screen.height-height-40);
		sd.add(setupPanel);
		sd.add(schdisPanel);
		sd.add(activePanel);
		sd.add(setupOkB);
		// Hiding the dialog first ends the modal wait. The entered school and district are saved
		// and copied into the fields the queries use. getSchools runs before the title is rebuilt
		// because it supplies schoolNameS for the matching school.
		setupOkB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupD.setVisible(false);
				saveSetup();
				schoolYearS = (String)setupYearB.getSelectedItem();
				schoolNumberS = setupschT.getText();
				schoolDistrictS = setupdisT.getText();
				getSchools();
				getDistricts();
				setTitle(PROGRAM+"     Site: "+schoolNumberS+" "+schoolNameS+"   sysAdmin "+VERSION);
				titleLabelL.setText("Password Manager  "+schoolYearS+"  "+VERSION);
				showLog();
			}
		});
		setupD.setVisible(true);
	}
		/**
		 * Writes two lines, school number then district, to txt/sysadminSetup.txt relative to the
		 * working directory. The chosen year is not written, since getYears picks the current year
		 * on the next start.
		 */
		private void saveSetup()
		{
			FileWriter fw = null;
			BufferedWriter bw = null;
			try
			{
				fw = new FileWriter("txt/sysadminSetup.txt");
			}
			catch(IOException ioe)
			{
				String message = "Cannot create file, IO Error";
				System.out.println(message);
				JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
			}
			bw = new BufferedWriter(fw);
			try
			{
				bw.write(setupschT.getText());
				bw.newLine();
				bw.write(setupdisT.getText());
				bw.newLine();
				bw.flush();
			}
			catch(IOException ioe)
			{
				String message = "Error while writing file";
				JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
			}
		}

		/**
		 * Reads the two lines written by saveSetup into the school and district fields; a missing
		 * file or a read error leaves both fields blank.
		 */
		private void loadSetup()
		{
			FileReader fr = null;
			BufferedReader br = null;
			try
			{
				fr = new FileReader("txt/sysadminSetup.txt");
			}
			catch(FileNotFoundException fnfe)
			{
				String message = "An IO Exception occured while trying to open txt/grPostGradesSetup.txt, ignoring";
				setupschT.setText("");
				setupdisT.setText("");
				return;
			}
			br = new BufferedReader(fr);
			try
			{
				setupschT.setText(br.readLine());
				setupdisT.setText(br.readLine());
			}
			catch(IOException ioe)
			{
				String message = "IO Error occured with reading txt/grPostGradesSetup";
				setupschT.setText("");
				setupdisT.setText("");
			}
		}

		/**
		 * Lists fifteen consecutive school years ending two years ahead of the current one, then
		 * copies them newest first, leaving out the oldest. For a current year starting 23, lastyr
		 * becomes 11 and the loop produces 1112 up to 2526. The copy keeps 2526 down to 1213 and
		 * selects the current year.
		 */
		private PAMSComboBox getYears()
		{
			PAMSComboBox tempBox = new PAMSComboBox();
			GetCurrYear getCurrYear = new GetCurrYear();
			schoolYearS = getCurrYear.getDate();
			int lastyr = Integer.parseInt(schoolYearS.substring(0,2));

			// Years below 12 are lifted by 100 so subtracting 12 cannot go negative. A current
			// year starting 05 gives 105 - 12 = 93, and the loop then runs 9394, 9495, ... 9900,
			// 0001 as lastyr wraps at 100.
			if (lastyr < 12) lastyr = lastyr + 100;
			lastyr = lastyr - 12;
			for (int i = 0; i < 15; i++)
			{
				if (lastyr >= 100) lastyr = lastyr - 100;
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				// Left-pads with zeros to two digits, so 5 becomes 05.
				for (int j = yearLen; j < 2; j++) stuyear = "0" + stuyear;

				int nextyr = lastyr + 1;
				if (nextyr >= 100) nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int j = yearLen; j < 2; j++) stunyear = "0" + stunyear;

				stuyear = stuyear + stunyear;
				tempBox.addItem(stuyear);
				lastyr = lastyr + 1;
			}
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			num--;
			// Stops at index 1, so the first and oldest entry is not copied.
			for (int i = num; i > 0; i--)
			{
				tempBox.setSelectedIndex(i);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
			tempBox2.setSelectedItem(schoolYearS);
			return tempBox2;
		}
//*****End Start Up****************************************************************************************************

//*****Start Tables****************************************************************************************************
	private void showLog()
	{
		// With 9 here, setColumns makes columns 0-8, 12 and 16-18 uneditable coloured text. The
		// six NA/RO/RW columns are left as plain boolean cells.
		checkMark = 9;
		Vector dataV = new Vector<>(1,1);
		Vector rowV = new Vector<>(1,1);
		String catS = "";
		String progS = "";
		String logtype = "";
		String catlog = "";
		rowV.addElement(schoolDistrictS);
		rowV.addElement(schoolNumberS);
		// Fills columns 2-18 of the entry row. Loop indexes 7-9 and 11-13 land on table columns
		// 9-11 and 13-15, which get Boolean(false). defTableModel takes each column's class from
		// row 0, so these Booleans make those columns render as check boxes.
		for (int i = 0; i < 17; i++)
		{
			if ((i > 6 & i < 10) | (i > 10 & i < 14))
				rowV.addElement(new Boolean(false));
			else
				rowV.addElement("");
		}
		dataV.addElement(rowV);

		rowV = new Vector<>(1,1);
		try
		{
			String SelectS = "SELECT addistrict, adschool, adtea, adid, aduser, adlogin, adprofile,  adcat, adprogram, adlogtype, adcreate, adchange, adusetype  FROM adminpass WHERE addistrict = ? ";
			// For school 700 the school condition is left out and the listing covers the whole
			// district. The parameter list must match the number of placeholders in each case.
			if (!schoolNumberS.equals("700")) SelectS = SelectS+"AND adschool = ? ";
			SelectS = SelectS+"ORDER BY adschool,adtea,adprofile, aduser, adcat";
			if (!schoolNumberS.equals("700"))
				Query(SelectS, schoolDistrictS, schoolNumberS);
			else
				Query(SelectS, schoolDistrictS);

			System.out.println(SelectS);
			// An empty result skips the loop and leaves just the entry row. A null cursor after a
			// failed query does the same through the NullPointerException catch below.
			if (CentralQuery.first())
			{
				do
				{
					rowV.addElement(getValue("addistrict"));
					rowV.addElement(getValue("adschool"));
					rowV.addElement(getValue("adtea"));
					rowV.addElement(getValue("adid"));
					rowV.addElement(getValue("aduser"));
					rowV.addElement(getValue("adlogin"));
					rowV.addElement(getValue("adprofile"));
					// Column 7 holds the text DELETE; clicking it deletes the record through
					// setAction.
					rowV.addElement("DELETE");
					catS = getValue("adcat");
					progS = getValue("adprogram");
					rowV.addElement(catS);
					logtype = getValue("adlogtype");
					// A record with a category and no program is a category-level permission. Its
					// level fills the category boxes (columns 9-11) and the program boxes stay
					// false; any other record fills the program boxes (13-15). NA checks the first
					// box, RO the second, RW the third, and any other value checks none.
					if (catS.length() > 1 && progS.length() < 1)
					{
						catlog = logtype;
						if (catlog.equalsIgnoreCase("RW"))
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(true));
						}
						else if (catlog.equalsIgnoreCase("NA"))
						{
							rowV.addElement(new Boolean(true));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
						}
						else if (catlog.equalsIgnoreCase("RO"))
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(true));
							rowV.addElement(new Boolean(false));
						}
						else
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
						}
						rowV.addElement(progS);
						rowV.addElement(new Boolean(false));
						rowV.addElement(new Boolean(false));
						rowV.addElement(new Boolean(false));
					}
					else
					{
						rowV.addElement(new Boolean(false));
						rowV.addElement(new Boolean(false));
						rowV.addElement(new Boolean(false));
						rowV.addElement(progS);
						if (logtype.equalsIgnoreCase("RW"))
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(true));
						}
						else if (logtype.equalsIgnoreCase("NA"))
						{
							rowV.addElement(new Boolean(true));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
						}
						else if (logtype.equalsIgnoreCase("RO"))
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(true));
							rowV.addElement(new Boolean(false));
						}
						else
						{
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
							rowV.addElement(new Boolean(false));
						}
					}

					rowV.addElement(getValue("adusetype"));
					rowV.addElement(getValue("adcreate"));
					rowV.addElement(getValue("adchange"));
					// Each record row holds 19 cells here, matching the 19 headers below.
					if (rowV.size() > 17) dataV.addElement(rowV);
					rowV = new Vector<>(1,1);
				}
				while(CentralQuery.next());
			}
		}
		catch (NullPointerException npe) { }
		catch (SQLException sqle) {}

		Vector headV = new Vector<>(1,1);
		headV.addElement("DIST");
		headV.addElement("SCH");
		headV.addElement("STAFF NAME");
		headV.addElement("STAFF ID");
		headV.addElement("LOGIN");
		headV.addElement("PASS");
		headV.addElement("PROFILE");
		headV.addElement("DELETE");
		headV.addElement("CATEGORY");
		headV.addElement("NA");
		headV.addElement("RO");
		headV.addElement("RW");
		headV.addElement("PROGRAM");
		headV.addElement("NA");
		headV.addElement("RO");
		headV.addElement("RW");
		headV.addElement("USER");
		headV.addElement("CREATED");
		headV.addElement("CHANGED");
		// Colours and widths are indexed by column, in the same order as headV and tipsV.
		Color[] colors 		= {ltgreen,ltgreen,yellow,yellow,ltblue,ltblue,ltblue,Color.red,ltgreen,ltblue,ltblue,ltblue,ltgreen,ltblue,ltblue,ltblue,ltgreen,ltgreen,ltgreen};
		int[] columnwidths	= {35,35,175,95,95,95,55,45,95,35,35,35,95,35,35,35,35,115,115};

		Vector tipsV = new Vector<>(1,1);
		tipsV.addElement("District");
		tipsV.addElement("School");
		tipsV.addElement("Employee Name");
		tipsV.addElement("Employee Identification Code");
		tipsV.addElement("Username/Login");
		tipsV.addElement("Password");
		tipsV.addElement("Profile");
		tipsV.addElement("Click to Delete Record: By User and Category and Program");
		tipsV.addElement("Application Area");
		tipsV.addElement("Read Only");
		tipsV.addElement("Read/Write");
		tipsV.addElement("RW Access");
		tipsV.addElement("Program Path Name");
		tipsV.addElement("Read Only");
		tipsV.addElement("Read/Write");
		tipsV.addElement("RW Access");
		tipsV.addElement("Users Recorded Profile Type");
		tipsV.addElement("Date Record was Entered");
		tipsV.addElement("Date Record was Last Changed");

		// Opens the listing; setColumns stores its print column widths in slot 1.
		showDialog2("LOGIN LISTING",headV,dataV,tipsV,columnwidths,colors);
	}

	/**
	 * Empty center panel of the main frame; all data is shown in separate dialogs.
	 */
	private JPanel jPanel1 	= new JPanel();
	private JPanel 	titlePanel;
	private JPanel 	southPanel	= new JPanel(new GridLayout(1,7,7,2));


	/**
	 * Returns true when no adminpass record already uses the given login name. It counts rows by
	 * moving to the last row and reading its number, which is 0 when empty. A failed or missing
	 * query also returns true.
	 */
	private boolean unPalabra(String thisUser)
	{
		boolean pass = false;
		String SelectS = "SELECT aduser FROM adminpass WHERE aduser = ?";
		try
		{
			CentralQuery = null;
			Query(SelectS, thisUser);
			CentralQuery.last();
			if (CentralQuery.getRow()<1)
				pass = true;
		}
		catch (NullPointerException npe) { pass = true; }
		catch (SQLException sqle) { pass = true; }
		return pass;
	}


	/**
	 * Copies the cells of a listing row into the req* fields that the category and program dialogs
	 * read when they save. The row is a view index of the sorted requestTable.
	 */
	private void getRequestValues(int row)
	{
		reqDistrict = requestTable.getValueAt(row,0).toString().trim();
		reqSchool = requestTable.getValueAt(row,1).toString().trim();
		reqEmployee = requestTable.getValueAt(row,2).toString().trim();
		reqID = requestTable.getValueAt(row,3).toString().trim();
		reqUser = requestTable.getValueAt(row,4).toString().trim();
		reqPass = requestTable.getValueAt(row,5).toString().trim();
		reqProfile = requestTable.getValueAt(row,6).toString().trim();
		reqCat = requestTable.getValueAt(row,8).toString().trim();
		reqProg = requestTable.getValueAt(row,12).toString().trim();
		reqProfile2 = requestTable.getValueAt(row,13).toString().trim();
		// Values longer than three characters are replaced by NA. Column 13 is a Boolean box,
		// whose text, true or false, always is.
		if (reqProfile2.length() > 3) reqProfile2 = "NA";
		// reqRow 0 means the blank entry row; the save handlers treat rows above 0 as existing
		// records.
		reqRow = row;
	}
	private String reqProfile2 = "";
	private String reqEmployee = "";
	private String reqID = "";
	private int reqRow = 0;

//*****End Tables****************************************************************************************************

//*****Start Graphic Labels from SETUP*******************************************************************************

	// Sets up and keeps track of the Title Label
	private PAMSLabel titleLabelL;

	//Date and Time Labels
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;

	//School Year Label
	private PAMSLabel   	schoolYearSL = new PAMSLabel("","",false,false);

		public boolean checkPass()
		{
			if (isworking) return false;
			return true;
		}

//*****End Graphic Labels*******************************************************************************


//*****Global Vectors**************************************************************************************************
	private Vector 				sisVector = new Vector<>(1,1);
//*****End Global Vectors**************************************************************************************************


//*****START OPTIONS DIALOG********************************************************************************************

	private void showDialog1b(String thisTitle, Vector headV, Vector thisLists,Vector tipsV, int[] widths, Color[] colors)
	{
		// selectDialog1, masterTable and TableScroll1 are shared with showDialog1, so opening
		// either dialog closes the other.
		if (selectDialog1 != null) { selectDialog1.dispose(); selectDialog1 = null;  }
		selectDialog1 = new JDialog(this, false);
        selectDialog1.setTitle(thisTitle);
        Container tempCon = selectDialog1.getContentPane();
		tempCon.setBackground(green);
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel 	= new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
	    JPanel southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(green);
		southPanel.setBackground(green);
		northPanel.setBackground(green);

		JLabel blankLabel = new JLabel("            ");
		JLabel blankLabel2 = new JLabel("            ");
		blankLabel.setBackground(green); blankLabel.setForeground(green);
		blankLabel2.setBackground(green); blankLabel2.setForeground(green);
		PAMSButton okB = new PAMSButton("SAVE PROGRAMS ","Save One Record Under Each Category and Reload Logins");
		PAMSButton printB = new PAMSButton(" PRINT TABLE  ","Returns Course");
		PAMSButton cancelB = new PAMSButton(" CANCEL/CLOSE ","Close Utility Dialog");
		southPanel.add(okB);
		southPanel.add(blankLabel);
		southPanel.add(cancelB);

	    tempCon.add(southPanel, "South");


		printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                privBool=true;
                printTable(masterTable,selectDialog1.getTitle() +"\n",2);
                privBool=false;
            }});



		okB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
            	// max is the number of program rows. Setting it to 0 below skips the save loop,
            	// while the dialog still closes and the listing reloads.
            	int max = masterTable.getRowCount();
				String prog = "";
				String logtype = "";
				String reqtype = "";
				boolean changeProfile = false;

				// Asked only for an existing profile row, one with a profile but no login. Yes
				// applies the change to every user of the profile, No only to the profile record,
				// and Cancel saves nothing.
				if (reqRow > 0 && reqProfile.length()>0 && reqUser.length() < 1)
				{
					int n = JOptionPane.showConfirmDialog(sysadmin.this,"Do You Wish To Change All Users With A "+reqProfile+" Profile ?","SAVE MODE FOR PROFILE RECORDS ?",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
					if (n == JOptionPane.CANCEL_OPTION)
						max = 0;
					else if (n == JOptionPane.YES_OPTION)
						changeProfile = true;
				}
				Vector usersV = new Vector<>(1,1);

				for (int i = 0; i < max; i++)
				{
					reqtype = "";
					prog = masterTable.getValueAt(i,0).toString().trim();
					// The three boxes are read in the order NA, RO, RW and the last checked one
					// wins; the click handler keeps at most one checked.
					logtype = masterTable.getValueAt(i,2).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "NA";
					logtype = masterTable.getValueAt(i,3).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "RO";
					logtype = masterTable.getValueAt(i,4).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "RW";

					// Rows with no box checked are skipped, so unchecking a program does not
					// delete it.
					if (reqtype.length() > 1)
					{
						// A program already in storedV is updated in place. A blank program name
						// also counts as found, because gathered treats blank as present.
						if (gathered(storedV,prog))
						{
							String updateS = "UPDATE adminpass SET adlogtype = ?, adchange = ? WHERE adprogram = ? and adcat = ?";
							// Without the profile-wide choice the update is limited to reqUser.
							// With it, every record with this program and category is changed,
							// whatever the user.
							if (!changeProfile)
								Execute(updateS+" and aduser = ?", reqtype, getLDate(), prog, reqCat, reqUser);
							else
								Execute(updateS, reqtype, getLDate(), prog, reqCat);
						}
						else
						{
							if (reqProfile.length()>0)
							{
								// Profile records are saved with no password, login or school.
								reqPass = ""; //Blank Password Save for Profiles
								reqUser = "";
								reqSchool = "";
							}
							else
							{
								//Fill in Invisible Fields
							 	if ( reqSchool.length() < 1 || reqDistrict.length() < 1)
							 	{
									JOptionPane.showMessageDialog(sysadmin.this,"Please Fill in School District.","SCHOOL DISTRICT CHECK",JOptionPane.WARNING_MESSAGE);
									selectDialog1.dispose();
									return;
								}
								if (reqUser.length() < 1)
								{
									JOptionPane.showMessageDialog(sysadmin.this,"Please Choose a Login Before Saving","LOGIN NOT AVAILABLE",JOptionPane.WARNING_MESSAGE);
									selectDialog1.dispose();
									return;
								}
							}

							//Insert
							getRequestValues(reqRow);
							// When the row's category was ALL, the category picked in setAction
							// replaces it.
							if (trueReqCat.length() > 1) reqCat = trueReqCat;
							if (reqProfile2.length() > 2) reqProfile2 = "NA";

							String InsertS = "INSERT INTO adminpass (adtea, adid, aduser,  adprofile, adlogin, adcat, adprogram, adschool, addistrict,  adlogtype, adusetype, adcreate, adchange)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
							Execute(InsertS, reqEmployee, reqID, reqUser, reqProfile, reqPass, reqCat, prog, reqSchool, reqDistrict, reqtype, reqProfile2, getLDate(), getLDate());

							if (changeProfile)
							{
								// usersV is reloaded only while it holds fewer than two rows, so
								// usually once per save. Each user row is [adtea, adid, adprofile,
								// aduser, adlogin, adschool, addistrict], matching the first five
								// columns of this insert and then school and district.
								if (usersV.size()<2)
									usersV = getUsers(reqProfile);
								int usesize = usersV.size();
								Vector rowV2 = new Vector<>(1,1);
								for (int k = 0; k < usesize; k++)
								{
									rowV2 = (Vector)usersV.elementAt(k);
									// Rows whose employee name is shorter than two characters are
									// skipped; an empty query result gives one such row of blanks.
									if (rowV2.elementAt(0).toString().trim().length() > 1)
									{
										InsertS = "INSERT INTO adminpass (adtea, adid, adprofile,  aduser, adlogin, adcat, adprogram, adschool, addistrict,  adlogtype, adusetype, adcreate, adchange)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
										Execute(InsertS, rowV2.elementAt(0).toString().trim(), rowV2.elementAt(1).toString().trim(), rowV2.elementAt(2).toString().trim(), rowV2.elementAt(3).toString().trim(), rowV2.elementAt(4).toString().trim(), reqCat, prog, rowV2.elementAt(5).toString().trim(), rowV2.elementAt(6).toString().trim(), reqtype, reqProfile, getLDate(), getLDate());
									}
								}
							}
						}//gathered
					}//saves
				}//end max

				// Closes the dialog and rebuilds the listing so the saved levels appear.
				selectDialog1.dispose();
				showLog();
			}});

        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) { selectDialog1.dispose(); }});

		// widthTime 3 makes the shared click handler use the program layout, with boxes in columns
		// 2-4. It also stores print widths in slot 3.
		widthTime = 3;
		SetTable1(thisLists,northPanel,headV,tipsV,widths,colors);
		centerPanel.add(TableScroll1);
		tempCon.add(centerPanel, "Center");
       	selectDialog1.setBounds(345,70,450,360);
		selectDialog1.show();
		selectDialog1.toFront();
	}
//*****END OPTION DIALOG********************************************************************************************
	private Vector getUsers(String profile)
	{
		Vector retV = new Vector<>(1,1);
		Vector rowV = new Vector<>(1,1);
		String SelectS = "SELECT DISTINCT adtea, adid, adprofile, aduser, adlogin, adschool, addistrict  FROM adminpass WHERE adusetype = ?";
		Query(SelectS, profile);
		try
		{
			CentralQuery.first();
			do
			{
				rowV.addElement(getValue("adtea"));
				rowV.addElement(getValue("adid"));
				rowV.addElement(getValue("adprofile"));
				rowV.addElement(getValue("aduser"));
				rowV.addElement(getValue("adlogin"));
				rowV.addElement(getValue("adschool"));
				rowV.addElement(getValue("addistrict"));
				retV.addElement(rowV);
				rowV = new Vector<>(1,1);
			}
			while(CentralQuery.next());
		}
		catch (SQLException sqle) {}
		catch (NullPointerException npe) {}
		catch (Exception  exc) {}
		return retV;
	}

//*****START OPTIONS DIALOG********************************************************************************************
	private boolean changedProgram = false;
	/**
	 * Category-level permission dialog: one row per category, with NA/RO/RW in columns 1-3. SAVE
	 * replaces each checked category's record for the user or profile, optionally copies it to all
	 * users of the profile, and reloads the listing.
	 */
	private void showDialog1(String thisTitle, Vector headV, Vector thisLists,Vector tipsV, int[] widths, Color[] colors)
	{
		if (selectDialog1 != null) { selectDialog1.dispose(); selectDialog1 = null;  }
		selectDialog1 = new JDialog(this, false);
        selectDialog1.setTitle(thisTitle);
        Container tempCon = selectDialog1.getContentPane();
		tempCon.setBackground(green);
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel 	= new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
	    JPanel southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(green);
		southPanel.setBackground(green);
		northPanel.setBackground(green);

		JLabel blankLabel = new JLabel("            ");
		JLabel blankLabel2 = new JLabel("            ");
		blankLabel.setBackground(green); blankLabel.setForeground(green);
		blankLabel2.setBackground(green); blankLabel2.setForeground(green);
		PAMSButton okB = new PAMSButton(" SAVE CATEGORIES","Save One Record Under Each Category and Reload Logins");
		PAMSButton printB = new PAMSButton("  PRINT TABLE   ","Returns Course");
		PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ","Close Utility Dialog");
		southPanel.add(okB);
		southPanel.add(blankLabel);
		southPanel.add(cancelB);

	    tempCon.add(southPanel, "South");


		printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                privBool=true;
                printTable(masterTable,selectDialog1.getTitle() +"\n",2);
                privBool=false;
            }});



		okB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
            	int max = masterTable.getRowCount();
				// Profile records carry no password, login or school.
				if (reqProfile.length()>0)
				{
					reqPass = ""; //Blank Password Save for Profiles
					reqUser = "";
					reqSchool = "";
				}
				// Unlike the program dialog, these checks run before anything is written; failing
				// one closes the dialog.
				if (reqDistrict.length() < 1)
				{
					JOptionPane.showMessageDialog(sysadmin.this,"Please Fill in School District.","SCHOOL DISTRICT CHECK",JOptionPane.WARNING_MESSAGE);
					selectDialog1.dispose();
					return;
				}
				if (reqUser.length() < 1 && reqProfile.length() < 1)
				{
					JOptionPane.showMessageDialog(sysadmin.this,"Please Choose a Login Before Saving","LOGIN NOT AVAILABLE",JOptionPane.WARNING_MESSAGE);
					selectDialog1.dispose();
					return;
				}


				boolean changeProfile = false;
				// Same three-way choice as in the program dialog, but Cancel here returns and
				// leaves the dialog open.
				if (reqRow > 0 && reqProfile.length()>0 && reqUser.length() < 1)
				{
					int n = JOptionPane.showConfirmDialog(sysadmin.this,"Do You Wish To Change All Users With A "+reqProfile+" Profile ?","SAVE MODE FOR PROFILE RECORDS ?",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
					if (n == JOptionPane.CANCEL_OPTION)
						return;
					else if (n == JOptionPane.YES_OPTION)
						changeProfile = true;
				}

				//Clears the existing profile records before they are saved again
				if (reqRow > 0)
				{
					// Existing rows are reloaded from the listing first. When the profile name is
					// longer than one character, the profile's records are deleted before the new
					// ones are written. This covers records with this login or no login, in the
					// district, with this school or no school.
					getRequestValues(reqRow);
					String DeleteS = "DELETE FROM adminpass WHERE (aduser IS NULL or aduser = ?) and adprofile = ? and addistrict = ? and (adschool IS NULL or adschool = ?)";
					deleteMessage = false;
					if (reqProfile.length()>1)
						Execute2(DeleteS, reqUser, reqProfile, reqDistrict, reqSchool);
					deleteMessage = true;
				}

				Vector usersV = new Vector<>(1,1);
				String cat = "";
				String logtype = "";
				String reqtype = "";

				for (int i = 0; i < max; i++)
				{
					reqtype = "";
					cat = masterTable.getValueAt(i,0).toString().trim();
					logtype = masterTable.getValueAt(i,1).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "NA";
					logtype = masterTable.getValueAt(i,2).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "RO";
					logtype = masterTable.getValueAt(i,3).toString().trim();
					if (logtype.equalsIgnoreCase("true")) reqtype = "RW";


					// Each checked category deletes the category-level record (no program) for
					// this employee name and profile, then inserts a fresh one, so repeated saves
					// do not pile up duplicates. Unchecked categories are left as they are.
					if (reqtype.length() > 0 && (reqUser.length()>0 || reqProfile.length() > 0))
					{
						getRequestValues(reqRow);
						String InsertS = "DELETE FROM adminpass WHERE adcat = ? and adtea = ? and adprofile = ? and (adprogram IS NULL or adprogram = '')";
						Execute(InsertS, cat, reqEmployee, reqProfile);
						// A reqProfile2 longer than two characters is stored as NA in adusetype.
						if (reqProfile2.length()>2) reqProfile2 = "NA";
						InsertS = "INSERT INTO adminpass (adtea, adid, aduser, adprofile, adlogin, adcat,  adschool, addistrict, adlogtype, adusetype, adcreate, adchange)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
						Execute(InsertS, reqEmployee, reqID, reqUser, reqProfile, reqPass, cat, reqSchool, reqDistrict, reqtype, reqProfile2, getLDate(), getLDate());
						sisVector.addElement(cat);

						if (changeProfile)
						{
							// Reloaded only while it holds fewer than two rows, as in the program
							// dialog. For each user, the old category-level record for that
							// employee name is deleted before the copy is inserted with adusetype
							// set to the profile.
							if (usersV.size()<2)
								usersV = getUsers(reqProfile);
							int usesize = usersV.size();
							Vector rowV2 = new Vector<>(1,1);
							for (int k = 0; k < usesize; k++)
							{
								rowV2 = (Vector)usersV.elementAt(k);
								if (rowV2.elementAt(0).toString().trim().length() > 1)
								{
									InsertS = "DELETE FROM adminpass WHERE adcat = ? and adtea = ? and (adprogram IS NULL or adprogram = '')";
									Execute(InsertS, cat, rowV2.elementAt(0).toString().trim());
									InsertS = "INSERT INTO adminpass (adtea, adid, adprofile,  aduser, adlogin, adcat, adschool, addistrict,  adlogtype, adusetype, adcreate, adchange)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									Execute(InsertS, rowV2.elementAt(0).toString().trim(), rowV2.elementAt(1).toString().trim(), rowV2.elementAt(2).toString().trim(), rowV2.elementAt(3).toString().trim(), rowV2.elementAt(4).toString().trim(), cat, rowV2.elementAt(5).toString().trim(), rowV2.elementAt(6).toString().trim(), reqtype, reqProfile, getLDate(), getLDate());
								}
							}
						}//end profile change
					}//end saves
				}//end max

				selectDialog1.dispose();
				showLog();
			}});

        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) { selectDialog1.dispose(); }});

		// widthTime 0 selects the category layout (boxes in columns 1-3) in the shared click
		// handler, and print slot 0.
		widthTime = 0;
		SetTable1(thisLists,northPanel,headV,tipsV,widths,colors);
		centerPanel.add(TableScroll1);
		tempCon.add(centerPanel, "Center");
       	selectDialog1.setBounds(510,70,290,360);
		selectDialog1.show();
		selectDialog1.toFront();
	}

	private int withTime 	= 0;
	private int startLeft 	= 3;
	private int startTop 	= 70;
	private int width			= 795;
	private int height		= 360;


	/**
	 * Shared by the category and program dialogs; only one of them exists at a time.
	 */
	private JDialog 					selectDialog1 	= null;
	private defTableModel 				model1			= null;
	private TableSorter			sorter1			= null;
	private JTable 					masterTable 		= null;
	private JScrollPane 				TableScroll1		= null;
	private VOV2MDObjectArray 	objArray			= new VOV2MDObjectArray();


	/**
	 * Builds masterTable for the category or program dialog. The model never reports a cell as
	 * editable, so the boxes change only through setValueAt calls in the mouse handler. That
	 * handler makes the three level boxes of a row behave like radio buttons.
	 */
	void SetTable1(Vector listVector,JPanel northPanel,Vector headV,Vector tipsV,int[] widths,Color[] colors)
	{
		//sets starting location for table
		int TableStartLeft 	= 10;
		int TableStartTop 		= 10;
		int TableWidth 		= 600;
		int TableHeight 		= 300;

		// fixVector turns the row vectors into a rows-by-header-count array.
		Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());

	    model1 			= new defTableModel(obj,headV);
	    sorter1 			= new TableSorter(model1);
	    sorter1.editing   = true;
	    masterTable 	= new JTable(sorter1);
	    sorter1.addMouseListenerToHeaderInTable(masterTable);
		masterTable.setSelectionBackground(ltblue);
		masterTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		//Jscrollpane sets Scroll bars
	    TableScroll1 = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	    TableScroll1.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
		masterTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		masterTable.setFont(new Font("Times",Font.PLAIN,10));

		masterTable.getTableHeader().addMouseListener(new MouseAdapter(){
		public void mousePressed(MouseEvent me){
			// A double click on a header scrolls back to the first row; single clicks are handled
			// by the sorter's header listener.
			if (me.getClickCount() > 1) scrollRowToTop(masterTable,0);						
		}});

		masterTable.addMouseListener(new MouseAdapter(){
		public void mouseReleased(MouseEvent me)
		{
			int col = masterTable.getSelectedColumn();
			int row = masterTable.getSelectedRow();
			// The clicked value is read before the row's boxes are cleared. Clicking an unchecked
			// box checks only that box; clicking the checked box leaves the row with none, which
			// the save handler skips. For example, a row with RO checked, clicked on RO, ends with
			// all three false.
			String value = masterTable.getValueAt(row,col).toString().trim();
			String dType = "";
			// widthTime 3 is set by the program dialog, whose boxes sit one column further right
			// than the category dialog's.
			if (widthTime == 3)
			{
				masterTable.setValueAt(new Boolean(false),row,2);
				masterTable.setValueAt(new Boolean(false),row,3);
				masterTable.setValueAt(new Boolean(false),row,4);
				switch(col)
				{
					case 0: case 1: dType = "NA"; break;
					case 2: { if (value.equalsIgnoreCase("false"))
							  {
							  	dType = "NA";
								masterTable.setValueAt(new Boolean(true),row,2);
								masterTable.setValueAt(new Boolean(false),row,3);
								masterTable.setValueAt(new Boolean(false),row,4);
							  }}
							break;
				    case 3: { if (value.equalsIgnoreCase("false"))
							  {
								dType = "RO"; 
								masterTable.setValueAt(new Boolean(false),row,2);
								masterTable.setValueAt(new Boolean(true),row,3);
								masterTable.setValueAt(new Boolean(false),row,4);
							  }}
							break;
					case 4: { if (value.equalsIgnoreCase("false"))
							  {
								dType = "RW";
								masterTable.setValueAt(new Boolean(false),row,2);
								masterTable.setValueAt(new Boolean(false),row,3);
								masterTable.setValueAt(new Boolean(true),row,4);
							  }}
							break;
				}//end switch
			}
			else
			{
				masterTable.setValueAt(new Boolean(false),row,1);
				masterTable.setValueAt(new Boolean(false),row,2);
				masterTable.setValueAt(new Boolean(false),row,3);
				switch(col)
				{
					case 0: dType = "NA"; break;
					case 1: { if (value.equalsIgnoreCase("false"))
							  {
								dType = "NA";
								masterTable.setValueAt(new Boolean(true),row,1);
								masterTable.setValueAt(new Boolean(false),row,2);
								masterTable.setValueAt(new Boolean(false),row,3);
							  }}
							break;
				    case 2: { if (value.equalsIgnoreCase("false"))
							  {
								dType = "RO"; 
								masterTable.setValueAt(new Boolean(false),row,1);
								masterTable.setValueAt(new Boolean(true),row,2);
								masterTable.setValueAt(new Boolean(false),row,3);
							  }}
							break;
					case 3: { if (value.equalsIgnoreCase("false"))
							  {
								dType = "RW";
								masterTable.setValueAt(new Boolean(false),row,1);
								masterTable.setValueAt(new Boolean(false),row,2);
								masterTable.setValueAt(new Boolean(true),row,3);
							  }}
							break;
				}//end switch
			}
			// Clears the selection so the clicked cell is not left highlighted.
			masterTable.getSelectionModel().clearSelection();
				
			
		}});
		
		masterTable.setColumnSelectionAllowed(false);
		masterTable.setRowSelectionAllowed(false);
		masterTable.setCellSelectionEnabled(true);

		setColumns(masterTable,tipsV,widths,colors);
		// Needs TableScroll1 to exist, since scrollRowToTop casts the table's parent to its
		// viewport.
		scrollRowToTop(masterTable,0);
	}

	/**
	 * Columns with an index below this get an uneditable text editor, colour and tooltip in
	 * setColumns and setColumns2. The rest keep default rendering, so boolean columns show as
	 * check boxes. Each dialog builder sets it first: 9 listing, 1 category, 2 program, 3
	 * security, 4 employees.
	 */
	private int checkMark = 6;
	
	    /**
	     * Applies preferred widths, and for the text columns an uneditable editor and a renderer
	     * with tooltip and colour. Missing entries in widths2, tipsV or colors are skipped
	     * silently. The widths used are then stored in widthsMajor at slot widthTime for
	     * printTable.
	     */
	    public void setColumns(JTable tempTable,Vector tipsV,int[] widths2,Color[] colors) //Sets up the columns in the table
	    {
		try
		{
			TableColumn column = null;
			tempTable.setRowHeight(17);
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable(false);
			int lastSize = tempTable.getColumnCount();
			int thin 		= 30;
			int small 		= 43;
			int normal 	= 60;
			int wide 			= 65;
			int extrawide	= 120;
			widths 				= new Vector<>(1,1);

			for (int i = 0; i < lastSize; i++)
			{
				try
				{
					column = tempTable.getColumnModel().getColumn(i);
					try { widths.addElement(new Integer(widths2[i])); } catch (ArrayIndexOutOfBoundsException aioobe){}
					try {column.setPreferredWidth(widths2[i]);} catch (ArrayIndexOutOfBoundsException aioobe){}
					// Columns 12 and 16 upward are also treated as text. In the listing these are
					// the program and date columns, while its flag columns stay check boxes.
					if (i < checkMark || i == 12 || i > 15)
					{
						DefaultTableCellRenderer renderer =	new DefaultTableCellRenderer();
						column.setCellEditor(new DefaultCellEditor(UneditableTextField));
						try {renderer.setToolTipText(tipsV.elementAt(i).toString().trim()); } catch (ArrayIndexOutOfBoundsException aioobe){}
						try {renderer.setBackground(colors[i]); } catch (ArrayIndexOutOfBoundsException aioobe){}
						column.setCellRenderer(renderer);
					}
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {}
			}
		}
		catch (NullPointerException npe) {}

		//Keeps the column widths of this table for printing
		while (widthsMajor.size() < widthTime+1) widthsMajor.addElement("");
		widthsMajor.setElementAt(widths,widthTime);
	    }


		  /**
		   * Same as setColumns, but only checkMark decides which columns are text. Every profile
		   * column and GEN in the employee table, including positions 12 and above, therefore
		   * remain check boxes.
		   */
		  public void setColumns2(JTable tempTable,Vector tipsV,int[] widths2,Color[] colors) //Sets up the columns in the table
		  {
			  try
			  {
				  TableColumn column = null;
				  tempTable.setRowHeight(17);
				  JTextField UneditableTextField = new JTextField();
				  UneditableTextField.setEditable(false);
				  int lastSize = tempTable.getColumnCount();
				  int thin 		= 30;
				  int small 		= 43;
				  int normal 	= 60;
				  int wide 			= 65;
				  int extrawide	= 120;
				  widths 				= new Vector<>(1,1);

				  for (int i = 0; i < lastSize; i++)
				  {
					  try
					  {
						  column = tempTable.getColumnModel().getColumn(i);
						  try { widths.addElement(new Integer(widths2[i])); } catch (ArrayIndexOutOfBoundsException aioobe){}
						  try {column.setPreferredWidth(widths2[i]);} catch (ArrayIndexOutOfBoundsException aioobe){}
						  if (i < checkMark)
						  {
							  DefaultTableCellRenderer renderer =	new DefaultTableCellRenderer();
							  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
							  try {renderer.setToolTipText(tipsV.elementAt(i).toString().trim()); } catch (ArrayIndexOutOfBoundsException aioobe){}
							  try {renderer.setBackground(colors[i]); } catch (ArrayIndexOutOfBoundsException aioobe){}
							  column.setCellRenderer(renderer);
						  }
					  }
					  catch (ArrayIndexOutOfBoundsException aioobe) {}
				  }
			  }
			  catch (NullPointerException npe) {}

			  //Keeps the column widths of this table for printing
			  while (widthsMajor.size() < widthTime+1) widthsMajor.addElement("");
			  widthsMajor.setElementAt(widths,widthTime);
		  }

//*****START PASS SWITCHBOARD DIALOG*****************************************************************************
private void showDialogSecurity(String thisTitle, Vector headV, Vector thisLists,Vector tipsV, int[] widths, Color[] colors)
{
	if (selectDialogSecurity != null) { selectDialogSecurity.dispose(); selectDialogSecurity = null;  }
	// checkMark 3 leaves only column 3 as a check box.
	checkMark = 3;
	selectDialogSecurity = new JDialog(this, false);
	selectDialogSecurity.setTitle(thisTitle);
	Container tempCon = selectDialogSecurity.getContentPane();
	tempCon.setBackground(green);
	tempCon.setLayout(new BorderLayout());

	JPanel northPanel 	= new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel centerPanel = new JPanel(new GridLayout(1,1));
	JPanel southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
	centerPanel.setBackground(green);
	southPanel.setBackground(green);
	northPanel.setBackground(green);

	JLabel blankLabel = new JLabel("            ");
	JLabel blankLabel2 = new JLabel("            ");
	blankLabel.setBackground(green); blankLabel.setForeground(green);
	blankLabel2.setBackground(green); blankLabel2.setForeground(green);
	PAMSButton okB = new PAMSButton("SAVE SWITCHBOARD","Save One Record Under Each Category and Reload Logins");
	PAMSButton printB = new PAMSButton("  PRINT TABLE   ","Returns Course");
	PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ","Close Utility Dialog");
	southPanel.add(okB);
	southPanel.add(blankLabel);
	southPanel.add(cancelB);

	tempCon.add(southPanel, "South");


	printB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae)
		{
			privBool=true;
			printTable(masterTable,selectDialog1.getTitle() +"\n",4);
			privBool=false;
		}});

	okB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae)
		{
			// The row count comes from schoolsV, which was also the source of the rows, so both
			// sizes agree. Rows are read in view order; each row carries its own school and
			// district, so sorting does not matter.
			int max = schoolsV.size();
			String UpdateS = "";
			String school = "";
			String schoolname = "";
			String dist = "";
			String bool = "";
			// Every sec row is removed first, so schools not listed in schoolsV lose their row as
			// well. This one-argument call goes to the plain Statement overload.
			UpdateS = "DELETE FROM sec";
			Execute(UpdateS);

			for (int i = 0; i < max; i++)
			{
				school = accessTable.getValueAt(i,0).toString().trim();
				schoolname = accessTable.getValueAt(i,1).toString().trim();
				dist = accessTable.getValueAt(i,2).toString().trim();
				bool = accessTable.getValueAt(i,3).toString().trim();
				// A checked box becomes Y, anything else N.
				if (bool.equalsIgnoreCase("true"))
					bool = "Y";
				else
					bool = "N";
				UpdateS = "INSERT INTO sec (secon, secschool, secschoolname,  secdistrict, secchanged, seccreate) VALUES (?, ?, ?, ?, ?, ?)";
				Execute(UpdateS, bool, school, schoolname, dist, getLDate(), getLDate());
			}

			selectDialogSecurity.dispose();
		}});

	cancelB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) { selectDialogSecurity.dispose(); }});

	// Shares print slot 0 with the category dialog.
	widthTime = 0;
	SetTableSecurity(thisLists,northPanel,headV,tipsV,widths,colors);
	centerPanel.add(TableScrollSecurity);
	tempCon.add(centerPanel, "Center");
	selectDialogSecurity.setBounds(500,70,285,350);
	selectDialogSecurity.show();
	selectDialogSecurity.toFront();
}

	private JDialog 					selectDialogSecurity 	= null;
	private defTableModel 				modelSecurity			= null;
	private TableSorter			sorterSecurity			= null;
	private JTable 					accessTable 		= null;
	private JScrollPane 				TableScrollSecurity		= null;

	/**
	 * Builds accessTable for the security switchboard; only column 3 responds to clicks.
	 */
	void SetTableSecurity(Vector listVector,JPanel northPanel,Vector headV,Vector tipsV,int[] widths,Color[] colors)
	{
		//sets starting location for table
		int TableStartLeft 	= 10;
		int TableStartTop 		= 10;
		int TableWidth 		= 600;
		int TableHeight 		= 300;

		Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());

		modelSecurity 			= new defTableModel(obj,headV);
		sorterSecurity 			= new TableSorter(modelSecurity);
		sorterSecurity.editing   = true;
		accessTable 	= new JTable(sorterSecurity);
		sorterSecurity.addMouseListenerToHeaderInTable(accessTable);
		accessTable.setSelectionBackground(ltblue);
		accessTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		//Jscrollpane sets Scroll bars
		TableScrollSecurity = new JScrollPane(accessTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScrollSecurity.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
		accessTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
		accessTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		accessTable.setFont(new Font("Times",Font.PLAIN,10));

		accessTable.getTableHeader().addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				if (me.getClickCount() > 1) scrollRowToTop(accessTable,0);
			}});

		accessTable.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent me)
			{
				int col = accessTable.getSelectedColumn();
				int row = accessTable.getSelectedRow();
				if (col == 3)
				{
					String value = accessTable.getValueAt(row,col).toString().trim();
					// The value was read before clearing, so the net effect is a toggle.
					accessTable.setValueAt(new Boolean(false),row,col);

					if (value.equalsIgnoreCase("false"))
						accessTable.setValueAt(new Boolean(true),row,col);
					else
						accessTable.setValueAt(new Boolean(false),row,col);
				}

				accessTable.getSelectionModel().clearSelection();
			}});

		accessTable.setColumnSelectionAllowed(false);
		accessTable.setRowSelectionAllowed(false);
		accessTable.setCellSelectionEnabled(true);

		setColumns(accessTable,tipsV,widths,colors);
		scrollRowToTop(accessTable,0);
	}
//*****END PASS SWITCHBOARD DIALOG****************************************************************

	
//*****START EMPLOYEE SWITCHBOARD DIALOG*****************************************************************************
	private void showDialogEmployees(String thisTitle, Vector headV, Vector thisLists,Vector tipsV, int[] widths, Color[] colors)
	{
		if (empProfileDialog != null) { empProfileDialog.dispose(); empProfileDialog = null;  }
		checkMark = 4;
		empProfileDialog = new JDialog(this, false);
        empProfileDialog.setTitle(thisTitle);
        Container tempCon = empProfileDialog.getContentPane();
		tempCon.setBackground(green);
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel 	= new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
	    JPanel southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));

        centerPanel.setBackground(green);
		southPanel.setBackground(green);
		northPanel.setBackground(green);

		PAMSButton generateB = new PAMSButton("GENERATE PASSWRDS","For Everyone Checked in GEN Column. Note: Must Have ID.");
		PAMSButton fillActives = new PAMSButton("SET PROFILE GROUP","Enable Automatic Generation of Passwords for A Profile.");
		PAMSButton printB = new PAMSButton(" PRINT PROFILES  ","Returns Course");
		PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE   ","Close Utility Dialog");
		resetActives = new PAMSButton(" RESET GEN FLAG ","Enable Automatic Generation of Passwords for All Profiles." );
		southPanel.add(fillActives);
		southPanel.add(resetActives);
		southPanel.add(generateB);
		southPanel.add(printB);
		southPanel.add(cancelB);

	    tempCon.add(southPanel, "South");

		resetActives.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
				// GEN is always the last column.
				int maxCol = emptypeTable.getColumnCount()-1;
				int maxRow = emptypeTable.getRowCount();
				int r;

				// Flips isSelected and sets or clears GEN on every row; the button label then
				// names the action the next click will take.
				if (isSelected)
				{
					isSelected = false;
					resetActives.setText(" RESET GEN FLAG ");
					resetActives.setToolTipText("Enable Automatic Generation of Passwords for All Profiles.");
					for (r = 0; r < maxRow; r++)
					{
						try
						{
							emptypeTable.setValueAt(new Boolean(false),r,maxCol);
						}
						catch (ArrayIndexOutOfBoundsException aioobe){}
						catch (Exception exc){}
					}
				}
				else
				{
					isSelected = true;
					resetActives.setText(" CLEAR GEN FLAG ");
					resetActives.setToolTipText("Disable Automatic Generation of Passwords for All Profiles.");
					for (r = 0; r < maxRow; r++)
					{
						try
						{
							emptypeTable.setValueAt(new Boolean(true),r,maxCol);
						}
						catch (ArrayIndexOutOfBoundsException aioobe){}
						catch (Exception exc){}
					}
				}
				try
				{
					// Paints at once, since the handler runs on the event thread.
					emptypeTable.paint(emptypeTable.getGraphics());
				}
				catch (Exception exc){}
			}});

		fillActives.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{

				Vector profilesV = createCombo.getVector("profiles");
				scShowList thisList = new scShowList(master, "PROFILE TO ENABLE", "PROFILE",profilesV);
				thisList.getList();
				String result = thisList.currentValue;
				if (result.length() < 1) return;

				// Keeps the profile code before the first space. It matches a column header
				// because showProfileMatcher builds headers from the first two letters of each
				// profile.
				int indexSpace = result.indexOf(' ',0);
				if (indexSpace > 0)
					result = result.substring(0,indexSpace);
				System.out.println(result);
				int c;
				int maxCol = emptypeTable.getColumnCount();
				int trueCol = -1;
				int maxRow = emptypeTable.getRowCount();
				for (c = 0; c < maxCol; c++)
					if (emptypeTable.getColumnName(c).equals(result))
						trueCol = c;
				System.out.println("True Col:"+trueCol);
				// No matching column leaves the table unchanged.
				if (trueCol == -1) return;
				String value = "";
				int r;
				// Sets GEN for rows whose box in the chosen profile column is checked; GEN boxes
				// already set on other rows are kept.
				for (r = 0; r < maxRow; r++)
				{
					value = emptypeTable.getValueAt(r,trueCol).toString().trim();
					if (value.equalsIgnoreCase("true"))
						emptypeTable.setValueAt(new Boolean(true),r,maxCol-1);
				}
			}});

					generateB.addActionListener(new ActionListener() {
							 public void actionPerformed(ActionEvent ae)
							 {
								// Everything runs on the event thread, so the progress window and
								// bar are painted directly and the pauses block input. For each
								// GEN row the employee fields are read, saveEmpValues is called,
								// and a login with a new password is written. The listing is then
								// rebuilt.
								showProgress();
								progressFrame.toFront();
								progressFrame.paint(progressFrame.getGraphics());
								try { Thread.sleep (1500); } catch (Exception exc) {}
								int rowcount = emptypeTable.getRowCount();
								int col = emptypeTable.getColumnCount();
								int f;
								String check = "";

								pBar.setValue (0);
								int curcount = 0;
								int lastcount = 0;
								for (f = 0; f < rowcount; f++)
								{
									check = emptypeTable.getValueAt(f,col-1).toString().trim();
									curcount = curcount + 1;
									// Percentage of rows processed: row 10 of 40 gives 25.
									// rowcount is at least 1 inside the loop, so the division is
									// never by zero.
									pBar.setValue((curcount*100) / rowcount);
									if (curcount > lastcount) pBar.paint(pBar.getGraphics());
									lastcount = curcount;

									if (check.equalsIgnoreCase("true"))
									{
										getEmpValues(f);
										saveEmpValues();
										generatePassword();
									}
								}

								try { Thread.sleep (1000); } catch (Exception exc) {}
								progressFrame.dispose();

								showLog();
					}});

		 printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                privBool=true;
                printTable(emptypeTable,empProfileDialog.getTitle() +"\n",4);
                privBool=false;
            }});


		cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) { empProfileDialog.dispose(); }});

		// Print slot 4. The table is sorted by employee name, and scKeyboard adds its controls to
		// the north panel.
		widthTime = 4;
		SetTableEmployees(thisLists,northPanel,headV,tipsV,widths,colors);
		sorterEmployees.setSortColNum(2);
		scKeyboard fromBottom = new scKeyboard(northPanel,emptypeTable,sorterEmployees,true,true,true);
		tempCon.add(northPanel,"North");
		centerPanel.add(TableScrollEmployees);
		tempCon.add(centerPanel, "Center");
       	empProfileDialog.setBounds(0,350,795,190);
		empProfileDialog.show();
		empProfileDialog.toFront();
	}
	/**
	 * Logins already cleared of earlier automatic records in the current generatePassword call;
	 * reset at the start of each call.
	 */
	private Vector empScheduleV = new Vector<>(1,1);
	/**
	 * Copies the permission template of the employee's profile to the employee. The login is the
	 * school number plus the ID, and the password a new unique eight-character string. Each
	 * template record with a category becomes one record for the login, keeping its program, level
	 * and creation date. Earlier records created by this automatic path for the login are deleted
	 * first.
	 */
	private void generatePassword()
	{
		empScheduleV = new Vector<>(1,1);
		String acePass = getRandomPass();
		String profType = "";
		// Any type starting with T, and an empty type, use the TE template.
		if (empTypeS.startsWith("T"))
			profType = "TE";
		else
			profType = empTypeS;
		boolean pass = false;
		if (profType.length() < 1)
			profType = "TE";
		String SelectS = "SELECT adlogtype, adcreate, adprogram, adcat FROM adminpass  WHERE adprofile = ?";
		Query(SelectS, profType);
		try
		{
			CentralQuery.first();
			String pro = "";
			String cat = "";
			String type = "";
			String create = "";
			// Needs a last name and school number longer than one character; the password length
			// test holds for every value getRandomPass returns.
			if (empLastS.length() > 1 && schoolEmpS.length() > 1 && acePass.length() == 8)
			{
				do
				{
					pro = getValue("adprogram");
					cat = getValue("adcat");
					type = getValue("adlogtype");
					create = getValue("adcreate");
					if (cat.length() > 0)
					{
						pass = true;
						String empnames = schoolEmpS+empIDS;
						if (!gathered(empScheduleV,empnames))
						{
							empScheduleV.addElement(empnames);
							// The admem marker written by the insert below is what identifies
							// automatic records, so manually saved records for the login survive
							// this delete.
							String DeleteS = "DELETE FROM adminpass WHERE aduser = ? and admem = 'SAVED USING AUTOMATIC GENERATION'";
							Execute(DeleteS, empnames);
						}
						String InsertS = "INSERT INTO adminpass (aduser, adlogin,  adcat, adprogram, adschool, addistrict, adtea, adid, admem,  adlogtype, adusetype, adcreate, adchange)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'SAVED USING AUTOMATIC GENERATION', ?, ?, ?, ?)";
						Execute(InsertS, empnames, acePass, cat, pro, schoolEmpS, distEmpS, empLastS+" "+empFirstS+" "+empMidS, empIDS, type, profType, create, getLDate());
					}//end save
				}
				while(CentralQuery.next());
			}//end pass
		}
		catch (NullPointerException npe) {}
		catch (SQLException sqle) {	System.out.println(sqle);}
	}

	/**
	 * True when no adminpass record has this password in adlogin; a failed query also counts as
	 * unique.
	 */
	private boolean isUnique(String password)
	{
		String QueryS = "SELECT * FROM adminpass WHERE adlogin = ?";
		Query(QueryS, password);
		boolean isUnique = false;

		try
		{
			CentralQuery.last();
			int max = CentralQuery.getRow();
			if (max < 1) isUnique = true;
		}
		catch (SQLException sqle) { isUnique = true; }
		catch (NullPointerException npe) { isUnique = true; }
		catch (Exception exc){}
		return isUnique;
	}

	//Builds a unique password from random letters and digits
	private String getRandomPass()
	{
		String ace = "";
		boolean unique = false;
		do
		{
			ace = getRandomChars(8);
			if (isUnique(ace)) unique = true;
		}
		while(!unique);
		return ace;
	}

	// Random letters and digits, leaving out those easily misread (I, l, O, o, 0, 1)
	static String getRandomChars(int len)
	{
		// 56 characters: 24 upper-case, 24 lower-case and the digits 2-9, each equally likely, so
		// an eight-character result has 56^8 possibilities.
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
		SecureRandom rand = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) sb.append(chars.charAt(rand.nextInt(chars.length())));
		return sb.toString();
	}


	private JDialog 					empProfileDialog 	= null;
	private defTableModel 				modelEmployees		= null;
	private TableSorter			sorterEmployees		= null;
	private JTable 					emptypeTable 		= null;
	private JScrollPane 				TableScrollEmployees	= null;

	/**
	 * Builds emptypeTable. Clicks on columns after index 4 toggle the box, so an employee can
	 * carry several profile boxes; getEmpValues uses the last one checked.
	 */
	void SetTableEmployees(Vector listVector,JPanel northPanel,Vector headV,Vector tipsV,int[] widths,Color[] colors)
	{
		//sets starting location for table
		int TableStartLeft 	= 10;
		int TableStartTop 		= 10;
		int TableWidth 		= 600;
		int TableHeight 		= 300;

		Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());

		modelEmployees 			= new defTableModel(obj,headV);
		sorterEmployees 			= new TableSorter(modelEmployees);
		sorterEmployees.editing   = true;
		emptypeTable 	= new JTable(sorterEmployees);
		sorterEmployees.addMouseListenerToHeaderInTable(emptypeTable);
		emptypeTable.setSelectionBackground(ltblue);
		emptypeTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		//Jscrollpane sets Scroll bars
		TableScrollEmployees = new JScrollPane(emptypeTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScrollEmployees.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
		emptypeTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
		emptypeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		emptypeTable.setFont(new Font("Times",Font.PLAIN,10));

		emptypeTable.getTableHeader().addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				if (me.getClickCount() > 1) scrollRowToTop(emptypeTable,0);
			}});

		emptypeTable.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent me)
			{
				int col = emptypeTable.getSelectedColumn();
				int row = emptypeTable.getSelectedRow();
				if (col > 4)
				{
					String value = emptypeTable.getValueAt(row,col).toString().trim();
					emptypeTable.setValueAt(new Boolean(false),row,col);

					if (value.equalsIgnoreCase("false"))
						emptypeTable.setValueAt(new Boolean(true),row,col);
					else
						emptypeTable.setValueAt(new Boolean(false),row,col);
				}

				emptypeTable.getSelectionModel().clearSelection();
			}});

		emptypeTable.setColumnSelectionAllowed(false);
		emptypeTable.setRowSelectionAllowed(false);
		emptypeTable.setCellSelectionEnabled(true);

		// setColumns2 keeps every profile column and GEN as check boxes.
		setColumns2(emptypeTable,tipsV,widths,colors);
		scrollRowToTop(emptypeTable,0);
	}
//*****END EMPLOYEE SWITCHBOARD DIALOG****************************************************************
	private int widthTime = 0;
	private Vector headers = new Vector<>(1,1);
	/**
	 * Widths of the last table configured; rebuilt by each setColumns call.
	 */
	private Vector widths = new Vector<>(1,1);
	/**
	 * Per-table width vectors indexed by widthTime: 0 category and security, 1 listing, 3 program,
	 * 4 employees.
	 */
	private Vector widthsMajor = new Vector<>(1,1);

	/**
	 * Splits on commas into trimmed headers. StringTokenizer skips empty tokens, so a,,b gives two
	 * headers.
	 */
	public void createTableHeaders(String HeadersArrayS) //accepts comma delimited string
	{
		headers = new Vector<>(1,1);
		StringTokenizer tokens = new StringTokenizer(HeadersArrayS,",");
		int len = tokens.countTokens();
		for (int i=0; i<len; i++)
		{
			String s = tokens.nextToken();
			if    (MiscFunctions.isEmptyOrNull(s))
					s="";
			else s=s.trim();
			headers.addElement(s);
		}
	}


		/**
		 * Fixed-size model over the array built by fixVector. No cell is editable; changes come
		 * only from setValueAt calls in the mouse and button handlers.
		 */
		class defTableModel extends AbstractTableModel
		{
			public defTableModel(Object [][] obj,Vector head)
			{
				data = obj;
				headers = head;
			}

			@Override
			public int getRowCount()
			{
				// A null array gives zero rows.
				int rowlength=0;
			try
			{
				rowlength = data.length;
			}
			catch (java.lang.NullPointerException npe)	{System.out.println("Ran into a null pointer exception in getRowCount()");}
				return rowlength;
			}

			@Override
			public int getColumnCount()
			{
				return headers.size();
			}

			@Override
			public Object getValueAt(int row, int col)
			{
				return data[row][col];
			}

			@Override
			public String getColumnName(int col)
			{
				String s=(String)headers.get(col);
				if (MiscFunctions.isEmptyOrNull(s))
					s="";

				return s;
			}

			@Override
			public Class getColumnClass(int c)
			{
				// Each column's class comes from row 0, so the first row decides whether a column
				// renders as text or as a check box. showLog's blank entry row puts Booleans there
				// for that reason.
				return getValueAt(0, c).getClass();
			}

			@Override
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}

			@Override
			public void setValueAt(Object value, int row, int col)
			{
				// Writes in model coordinates and fires an update so the sorter and table repaint
				// the cell.
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}

		private Object [][] data=(Object [][])null;
		private Vector headers = null;
	}



//*****End Table Dialogs*****************************************************************************
//*****Start Methods for tables***************************************************************************

	private void scrollRowToTop(JTable finalTable, int row)
	{
		int r = row;
					JViewport vp = (JViewport) finalTable.getParent();
					int visRows = vp.getHeight();
					int maxRow = finalTable.getRowCount();
					if (row + visRows > maxRow) r = maxRow-1;
					else r = row+visRows;
					try
					{
						makeRowVisible(finalTable,r);
					}
					catch (Exception exc){ System.out.println("Error in Scroll Row To Top: make row visible 1");}
					try
					{
						makeRowVisible(finalTable,row);
					}
					catch (Exception exc){ System.out.println("Error in Scroll Row To Top: make row visible 2");}
	 }

	/**
	 * Scrolls so the first cell of the row, including spacing, is visible.
	 */
	private void makeRowVisible(JTable table, int row)
	{
	 	Rectangle cellRect = table.getCellRect(row, 0, true);
	 	if (cellRect != null)
		{
		   table.scrollRectToVisible(cellRect);
		}
	}

	/**
	 * Variant of setColumns that makes every column uneditable text, with whole-row selection.
	 */
	public void setColumns1(JTable tempTable,Vector tipsV,int[] widths2,Color[] colors) //Sets up the columns in the table
    {
		try
		{
			TableColumn column = null;
			tempTable.setRowHeight(17);
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable(false);
			tempTable.setCellSelectionEnabled(false);
			tempTable.setRowSelectionAllowed(true);
			int lastSize = tempTable.getColumnCount();
			int thin 		= 30;
			int small 		= 43;
			int normal 	= 60;
			int wide 			= 65;
			int extrawide	= 120;
			widths 				= new Vector<>(1,1);

			for (int i = 0; i < lastSize; i++)
			{
				try
				{
					column = tempTable.getColumnModel().getColumn(i);
							DefaultTableCellRenderer renderer =	new DefaultTableCellRenderer();
							try { widths.addElement(new Integer(widths2[i])); } catch (ArrayIndexOutOfBoundsException aioobe){}
							try {column.setPreferredWidth(widths2[i]);} catch (ArrayIndexOutOfBoundsException aioobe){}
							column.setCellEditor(new DefaultCellEditor(UneditableTextField));
							try {renderer.setToolTipText(tipsV.elementAt(i).toString().trim()); } catch (ArrayIndexOutOfBoundsException aioobe){}
							try {renderer.setBackground(colors[i]); } catch (ArrayIndexOutOfBoundsException aioobe){}
							column.setCellRenderer(renderer);

				}
				catch (ArrayIndexOutOfBoundsException aioobe) {}
			}
		}
		catch (NullPointerException npe) {}

		//Keeps the column widths of this table for printing
		while (widthsMajor.size() < widthTime+1) widthsMajor.addElement("");
		widthsMajor.setElementAt(widths,widthTime);
    }


//*****END METHODS FOR TABLES**************************************************************************
//*****Variables for Add Function**************************************************************************
	private JTextField 					userT 			= new JTextField();
	private JTextField 					passT 			= new JTextField();
	private PAMSComboBox 				schoolCB;
	private PAMSComboBox				districtCB;
	private JDialog 					newWindow;
	/**
	 * storedV holds the category or program names stored for the current user or profile, and
	 * passV the adlogtype of each at the same index; getTyper fills both.
	 */
	Vector storedV;
	Vector passV;

	/**
	 * Keeps fields 0 and 5 of each comma-delimited entry as [description, path] rows for the
	 * program dialog; each entry needs at least six fields.
	 */
	private Vector createDashboard(Vector dashV)
	{
		Vector rowV = new Vector<>(1,1);
		Vector finalDashV = new Vector<>(1,1);
		int dashsize = dashV.size();
		String temp = "";
		for (int i = 0; i < dashsize; i++)
		{
			Vector tempV = createVector(dashV.elementAt(i).toString().trim());
			rowV.addElement(tempV.elementAt(0));
			rowV.addElement(tempV.elementAt(5));
			finalDashV.addElement(rowV);
			rowV = new Vector<>(1,1);
		}
		return finalDashV;
	}
	
		/**
		 * Loads the stored names of column pass (adcat or adprogram) and their levels within
		 * reqSchool and reqDistrict. It matches the current login, or the profile when the login
		 * is one character or empty. pass is placed into the SQL text, so it must be a column
		 * name.
		 */
		private void getTyper(String pass)
	{
		//Get all stored pass
		try
		{
			storedV = new Vector<>(1,1);
			passV = new Vector<>(1,1);
			String SelectS = "SELECT "+pass+", adlogtype FROM adminpass WHERE ";
			String match;
			if (reqUser.length()>1)
			{
				SelectS = SelectS+" aduser = ?";
				match = reqUser;
			}
			else
			{
				SelectS = SelectS+" adprofile = ?";
				match = reqProfile;
			}
			SelectS = SelectS+" and adschool = ? and addistrict = ?";
			Query(SelectS, match, reqSchool, reqDistrict);
			try
			{
				if (CentralQuery != null)
				{
					CentralQuery.first();
					do
					{
						storedV.addElement(getValue(pass));
						passV.addElement(getValue("adlogtype"));
					}
					while(CentralQuery.next());
				}
			}
			catch (SQLException sqle) {}
		}
		catch (NullPointerException npe) {}
	}


	//*****Login Switchboard Dialog
		private void showFullProgramPass(String category, String popvalue, int row)
		{
			checkMark = 2;
			startLeft = 350;
			startTop = 220;
			width			= 250;
			height		= 330;

			int indexSpace = category.indexOf(' ',0);
			if (indexSpace > 0)
				category = category.substring(0,indexSpace);
			Vector dashV =	createCombo.getVector(category.trim().toLowerCase()+"overview");

			dashV = createDashboard(dashV);
			Vector headV = new Vector<>(1,1);
			headV.addElement("PROGRAM DESC");
			headV.addElement("PROGRAM PATH");
			headV.addElement("NA");
			headV.addElement("RO");
			headV.addElement("RW");

			Vector tipsV = new Vector<>(1,1);
			tipsV.addElement("General Program Description");
			tipsV.addElement("Program Path Name");
			tipsV.addElement("No Access");
			tipsV.addElement("Read Only Access");
			tipsV.addElement("Read and Write Access");

			//	**Standard Field Table Values
			Vector dataProV 			= new Vector<>(1,1);
			Vector rowV 					= new Vector<>(1,1);
			Vector launchV				= new Vector<>(1,1);

			int catsize = dashV.size();
			int spot = 0;
			// Uses the req* fields that setAction stored through getRequestValues before calling
			// this method.
			getTyper("adprogram");
			String pop = "";
			String pop2 = "";

			for (int i = 0; i < catsize; i++)
			{
				spot = 0;
				//The first row defaults to RW
				if (row == 0) spot = 3;
				launchV = (Vector)dashV.elementAt(i);
				pop = launchV.elementAt(0).toString().trim();
				rowV.addElement(pop);
				rowV.addElement(launchV.elementAt(1).toString().trim());

				// gathered sets FoundSpot on a match, so passV at that index is this program's
				// stored level. spot values 1, 2 and 3 check NA, RO and RW.
				if (gathered(storedV,pop))
				{
					pop2 = passV.elementAt(FoundSpot).toString().trim();
					if (pop2.equalsIgnoreCase("NA")) spot = 1;
					if (pop2.equalsIgnoreCase("RO")) spot = 2;
					if (pop2.equalsIgnoreCase("RW")) spot = 3;
				}

				if (spot == 1)
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));

				if (spot == 2)
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));

				if (spot == 3)
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));

				dataProV.addElement(rowV);
				rowV = new Vector<>(1,1);
			}
			int[] widths = 			{125,159,35,35,35};
			Color[] colors 	= {yellow,ltgreen,ltblue,ltblue,ltblue};
			showDialog1b("USER PERMISSIONS",headV,dataProV,tipsV,widths,colors);
		}

	//*****Login Switchboard Dialog
	private void showFullPass(String popvalue, int row)
	{
		//*****Create Field Vector Conversion****************************************
		checkMark = 1;
		startLeft = 350;
		startTop = 220;
		width			= 250;
		height		= 330;

		Vector headV = new Vector<>(1,1);
		headV.addElement("PROGRAM CATEGORY");
		headV.addElement("NA");
		headV.addElement("RO");
		headV.addElement("RW");

		Vector tipsV = new Vector<>(1,1);
		tipsV.addElement("Program Category");
		tipsV.addElement("No Access");
		tipsV.addElement("Read Only Access");
		tipsV.addElement("Read and Write Access");

		//	**Standard Field Table Values
		Vector dataCatV = new Vector<>(1,1);
		Vector rowV = new Vector<>(1,1);
		getTyper("adcat");

		int catsize = catV.size();
		int spot = 0;
		String pop = "";
		String pop2 = "";
		for (int i = 0; i < catsize; i++)
		{
			spot = 0;			
			pop = catV.elementAt(i).toString().trim();			
			rowV.addElement(pop);			
			// Row 0 is the entry row and has no stored records to show.
			if (row != 0)
			  {		
				if (gathered(storedV,pop))
				  {
					pop2 = passV.elementAt(FoundSpot).toString().trim();
					if (pop2.equalsIgnoreCase("NA")) spot = 1;
					if (pop2.equalsIgnoreCase("RO")) spot = 2;
					if (pop2.equalsIgnoreCase("RW")) spot = 3;
				  }
				if (spot == 1)
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));

				if (spot == 2)
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));

				if (spot == 3)
					rowV.addElement(new Boolean(true));
				else rowV.addElement(new Boolean(false));
				
			}
			else
			{
				rowV.addElement(new Boolean(false));
				rowV.addElement(new Boolean(false));
				rowV.addElement(new Boolean(false));
			}
			dataCatV.addElement(rowV);
			rowV = new Vector<>(1,1);
		}
		int[] widths = 			{125,35,35,35};
		Color[] colors 	= {yellow,ltblue,ltblue,ltblue};
		showDialog1("USER PERMISSIONS",headV,dataCatV,tipsV,widths,colors);
	}

	/**
	 * Same splitting as createTableHeaders, but returns a new vector instead of replacing headers.
	 */
	public Vector createVector(String lengther) //accepts comma delimited string
	{
		Vector headers 	= new Vector<>(1,1);
		StringTokenizer tokens = new StringTokenizer(lengther,",");
		int len = tokens.countTokens();
		for (int i=0; i<len; i++)
		{
			String s = tokens.nextToken();
			if    (MiscFunctions.isEmptyOrNull(s))
					s="";
			else s=s.trim();
			headers.addElement(s);
		}
		return headers;
	}

//*****End Program Switchboard Dialog
 	void Query(String Query)
   {
		try {CentralQuery = stmt.executeQuery(Query);}
		catch (SQLException e)
		{
		  for (SQLException ex = e; ex != null; ex = ex.getNextException())
			{String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage(); System.out.println (message3); }
		}
   }

   // This method executes a statement in the database
   private void Execute(String Exe)
   {
	try {stmt.executeUpdate(Exe);}
	catch (SQLException e)
	{
	  for (SQLException ex = e; ex != null; ex = ex.getNextException())
		{String message3 = "SQL Exception: " + ex.getMessage(); System.out.println (message3);}
	}
   }

   /**
    * As Execute, but a failure also shows a dialog naming reqUser, reqCat and reqProg.
    */
   private void Execute2(String Exe)
   {
	    try {stmt.execute(Exe);}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog(this,reqUser+" "+reqCat+" "+reqProg+" Was NOT Removed. "+e.getMessage(),"ACTION FAILED",JOptionPane.INFORMATION_MESSAGE);
		  for (SQLException ex = e; ex != null; ex = ex.getNextException())
		  	{
				String message3 = "SQL Exception: " + ex.getMessage(); System.out.println (message3);
			}
		}
   }

	/**
	 * Kept open because CentralQuery belongs to it. JDBC closes a statement's result set when the
	 * statement closes, so the next Query invalidates the previous cursor.
	 */
	private PreparedStatement queryStmt = null;

	// Prepares a statement and binds the given values to its parameters in order
	private PreparedStatement prepare(String sql, String... params) throws SQLException
	{
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
		for (int i = 0; i < params.length; i++) ps.setString(i+1, params[i]);
		return ps;
	}

	// Runs a query whose values are passed as parameters
	private void Query(String Query, String... params)
	{
		try
		{
			if (queryStmt != null) queryStmt.close();
			queryStmt = prepare(Query, params);
			CentralQuery = queryStmt.executeQuery();
		}
		catch (SQLException e)
		{
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
			{String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage(); System.out.println (message3); }
		}
	}

	// Executes a statement whose values are passed as parameters
	private void Execute(String Exe, String... params)
	{
		PreparedStatement ps = null;
		try
		{
			ps = prepare(Exe, params);
			ps.executeUpdate();
		}
		catch (SQLException e)
		{
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
			{String message3 = "SQL Exception: " + ex.getMessage(); System.out.println (message3);}
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (SQLException e) {}
		}
	}

	/**
	 * Used for deletions; on failure shows which login, category and program were not removed.
	 */
	private void Execute2(String Exe, String... params)
	{
		PreparedStatement ps = null;
		try
		{
			ps = prepare(Exe, params);
			ps.execute();
		}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog(this,reqUser+" "+reqCat+" "+reqProg+" Was NOT Removed. "+e.getMessage(),"ACTION FAILED",JOptionPane.INFORMATION_MESSAGE);
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message3 = "SQL Exception: " + ex.getMessage(); System.out.println (message3);
			}
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (SQLException e) {}
		}
	}

	/**
	 * Timestamp for adcreate and adchange: the current time plus three seconds, as MM/dd/yyyy, two
	 * spaces, hh:mm:ss and a trailing space. hh is a 12-hour clock with no AM/PM marker, so
	 * 15:04:05 is stored as 03:04:08.
	 */
	private String getLDate()
	{
		String repdate 	= null;
		String reptime 	= null;

		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();

		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";

		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //applies the date pattern
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime()); //applies the time pattern
		repdate = currdate+" "+currtime;
		return repdate;
	}

	//*****START REQUEST DIALOG********************************************************************************************

	private void showDialog2(String thisTitle, Vector headV, Vector thisLists,Vector tipsV, int[] widths, Color[] colors)
	{
		if (selectDialog2 != null) { selectDialog2.dispose(); selectDialog2 = null;  }
		selectDialog2 = new JDialog(this, false);
        selectDialog2.setTitle(thisTitle);
        Container tempCon = selectDialog2.getContentPane();
		tempCon.setBackground(green);
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel 	= new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
	    JPanel southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(green);
		northPanel.setBackground(green);
		southPanel.setBackground(green);

		JLabel blankLabel = new JLabel("            ");
		JLabel blankLabel2 = new JLabel("            ");
		blankLabel.setBackground(green); blankLabel.setForeground(green);
		blankLabel2.setBackground(green); blankLabel2.setForeground(green);
		PAMSButton printB = new PAMSButton("  PRINT TABLE   ","Prints Table Contents");
		PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ","Close Dialog");
		southPanel.add(printB);
		southPanel.add(blankLabel);
		southPanel.add(cancelB);

	    tempCon.add(southPanel, "South");


		printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                // Prints with the widths stored in slot 1 by setColumns.
                printTable(requestTable,selectDialog2.getTitle() +"\n",1);
            }});

        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) { selectDialog2.dispose(); }});


		widthTime = 1;
		SetTable2(thisLists,northPanel,headV,tipsV,widths,colors);
		centerPanel.add(TableScroll2);
		tempCon.add(centerPanel, "Center");
		// sorter2 exists only after SetTable2 has run, so the sort column must be set after it.
		sorter2.setSortColNum(2);
		scKeyboard fromBottom2 = new scKeyboard(northPanel,requestTable,sorter2,true,true,true);
		tempCon.add(northPanel, "North");
		int ScreenHeight = (int)screen.getHeight()-150;
		int ScreenWidth = (int)screen.getWidth()-50;
       	selectDialog2.setBounds(23,90,ScreenWidth,ScreenHeight);
		selectDialog2.show();
	}
//*****END REQUEST DIALOG********************************************************************************************
	private boolean privBool = false;

	private JDialog 					selectDialog2 	= null;
	private defTableModel 				model2 			= null;
	private TableSorter			sorter2 		= null;
	private JTable 					requestTable = null;
	private JScrollPane 				TableScroll2	= null;
	private boolean 					watch 			= false;
	/**
	 * View index of the listing row last clicked.
	 */
	private int 						row 				= -1;


	/**
	 * Builds requestTable. Clicks on the NA/RO/RW columns (9-11 category, 13-15 program) set the
	 * level, and on existing rows write it to the database at once. Every other column goes to
	 * setAction.
	 */
	void SetTable2(Vector listVector,JPanel northPanel,Vector headV,Vector tipsV,int[] widths,Color[] colors)
	{
		//sets starting location for table
		int TableStartLeft 	= 10;
		int TableStartTop 		= 10;
		int TableWidth 		= 600;
		int TableHeight 		= 300;

		Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());

	    model2 			= new defTableModel(obj,headV);
	    sorter2 			= new TableSorter(model2);
	    requestTable 	= new JTable(sorter2);
		sorter2.addMouseListenerToHeaderInTable(requestTable);
		requestTable.setSelectionBackground(ltblue);
		requestTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		//Jscrollpane sets Scroll bars
	    TableScroll2 = new JScrollPane(requestTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	    TableScroll2.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
		requestTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
		requestTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		requestTable.setFont(new Font("Times",Font.PLAIN,10));

		requestTable.getTableHeader().addMouseListener(new MouseAdapter(){
		public void mousePressed(MouseEvent me){
			if (me.getClickCount() > 1) scrollRowToTop(requestTable,0);
		}});

		requestTable.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent me)
			{
				checkMark = 7;
				int col = requestTable.getSelectedColumn();
				row = requestTable.getSelectedRow();

				// Column 12 is the program name, which opens the program dialog through setAction
				// instead.
				if (col >= 9 && col != 12 && col <= 15)
				{
					//Sets the adlogtype columns of the clicked row for the category or program
					String category = requestTable.getValueAt(row,8).toString().trim();
					String value = requestTable.getValueAt(row,col).toString().trim();
					int added = 3;
					int start = 6;
					if (col > 9)
					{
						start = 10;
						added = 1;
					}

					switch(col)
					{
						// A level is set only when the clicked box was unchecked: columns 9/13
						// give NA, 10/14 RO and 11/15 RW.
						case 9: case 13:
						  { if(value.equalsIgnoreCase("false"))
							  {
								reqType = "NA";

								requestTable.setValueAt(new Boolean(true),row,start);
								requestTable.setValueAt(new Boolean(false),row,start+1);
								requestTable.setValueAt(new Boolean(false),row,start+2);
								if (col < 13 && row > 0)
								{
									int next = row+1;
									while (next < requestTable.getRowCount() && requestTable.getValueAt(next,col).toString().trim().equalsIgnoreCase(category))
									{
										requestTable.setValueAt(new Boolean(true),next,start);
										requestTable.setValueAt(new Boolean(false),next,start+1);
										requestTable.setValueAt(new Boolean(false),next,start+2);
										next++;
									}
								}
							  }}
						  break;
						case 10: case 14:
						  { if(value.equalsIgnoreCase("false"))
							  {
								reqType = "RO";
								requestTable.setValueAt(new Boolean(false),row,start);
								requestTable.setValueAt(new Boolean(true),row,start+1);
								requestTable.setValueAt(new Boolean(false),row,start+2);
								if (col < 12 && row > 0)
								{
									int next = row+1;
										while (next < requestTable.getRowCount() && requestTable.getValueAt(next,col).toString().trim().equalsIgnoreCase(category))
										{
											requestTable.setValueAt(new Boolean(false),next,start);
											requestTable.setValueAt(new Boolean(true),next,start+1);
											requestTable.setValueAt(new Boolean(false),next,start+2);
											next++;
										}
								}
							 }}
						  break;
						case 11: case 15:
						  { if(value.equalsIgnoreCase("false"))
							  {
								reqType = "RW";
								requestTable.setValueAt(new Boolean(false),row,start);
								requestTable.setValueAt(new Boolean(false),row,start+1);
								requestTable.setValueAt(new Boolean(true),row,start+2);
								if (col < 12 && row > 0)
								{
									int next = row+1;
									while (next < requestTable.getRowCount() && requestTable.getValueAt(next,col).toString().trim().equalsIgnoreCase(category))
									{
										requestTable.setValueAt(new Boolean(true),next,start);
										requestTable.setValueAt(new Boolean(false),next,start+1);
										requestTable.setValueAt(new Boolean(false),next,start+2);
										next++;
									}
								}
						  }}
						  break;
					}//end switch

					// Row 0 is the entry row and is not written. Program columns update the record
					// matched by program when the row has one. Otherwise, and for category
					// columns, the record is matched by category.
					if (row > 0)
					{
						String program = requestTable.getValueAt(row,12).toString().trim();
						if (col > 12)
						{
							if (program.length() > 0)
								updateRangeRequest(row,"adlogtype",reqType,"adprogram",program);
							else
								updateRangeRequest(row,"adlogtype",reqType,"adcat",category);
						}
						else
							updateRangeRequest(row,"adlogtype",reqType,"adcat",category);
					}
				}//end change of logtypes
				else
					setAction(row,col);
			  }});//end requestTable.addMouseListener
			  requestTable.setCellSelectionEnabled(true);
	        setColumns(requestTable,tipsV,widths,colors);
			scrollRowToTop(requestTable,0);
			// Restores the scroll position saved before a delete, then clears it so later rebuilds
			// start at the top.
			TableScroll2.getVerticalScrollBar().setValue(DeleteRow);
			DeleteRow = 0;
		}
		
		/**
		 * Vertical scroll value saved by the delete action, so the rebuilt listing returns to the
		 * same place.
		 */
		private int DeleteRow = 0;
		/**
		 * Level chosen by the last box click in the listing. The req* fields below are the
		 * snapshot taken by getRequestValues.
		 */
		private String reqType = "";
		private String reqSchool = "";
		private String reqDistrict = "";
		private String reqUser = "";
		private String reqPass = "";
		private String reqCat = "";
		private String reqProfile = "";
		private String reqProg = "";
		private scShowList thisList;
		private scShowField thisField;

		/**
		 * Sets one column on every record whose trimmed employee name matches the row's column 2,
		 * so all of that employee's records change; the listing is then rebuilt. Field is placed
		 * into the SQL text and must be a column name.
		 */
		private void updateRequest(int row, int col, String Field, String change)
		{
			String record = requestTable.getValueAt(row,2).toString().trim();
			String UpdateS = "UPDATE adminpass SET "+Field+" = ? WHERE trim(adtea) = ?";
			Execute(UpdateS, change, record);
			showLog();
		}

	/**
	 * Sets one column on the records of the row's login that match the range column. The listing
	 * is not rebuilt, since the boxes were already changed on screen.
	 */
	private void updateRangeRequest(int row, String Field, String change, String RangeField, String RangeValue)
	{
		String record = requestTable.getValueAt(row,4).toString().trim();
		String UpdateS = "UPDATE adminpass SET "+Field+" = ? WHERE aduser = ? and "+RangeField+" = ?";
		Execute(UpdateS, change, record, RangeValue);
	}


			/**
			 * Whether teacherV holds the list for lastteaSchool; cleared when the picker saves a
			 * new employee.
			 */
			private boolean teaFilled = false;

			  /**
			   * Fills teacherV with a blank row, then one [name, staff number] row per distinct
			   * teacher, using the section when the staff number is blank. School 700 covers the
			   * whole district.
			   */
			  private void getTeachers(String schoolDistrictS, String schoolNumberS)
			  {
					teacherV = new Vector<>(1,1);
					Vector rowV = new Vector<>(1,1);

					rowV.addElement("");
					rowV.addElement("");
					teacherV.addElement(rowV);
					rowV = new Vector<>(1,1);
					Vector gatheredV = new Vector<>(1,1);

					String SelectS = "SELECT reteacher, restaffnum, resection FROM resource WHERE redistrict = ? ";
					if (!schoolNumberS.equals("700")) SelectS = SelectS+" AND reschool = ? ";
					SelectS = SelectS + "ORDER BY reteacher, reperiod";
					if (!schoolNumberS.equals("700"))
						Query(SelectS, schoolDistrictS, schoolNumberS);
					else
						Query(SelectS, schoolDistrictS);
					System.out.println(SelectS);

					String tea = "";
					String staffnum = "";

					String fullNameS = "";
					String nextTeaLStaffS = "";
					String lastfull = "";
					try
					{
						CentralQuery.first();
						do
						{
							fullNameS = getValue("reteacher");
							if (!gathered(gatheredV,fullNameS))
							{
								gatheredV.addElement(fullNameS);
								nextTeaLStaffS = getValue("restaffnum");
								rowV.addElement(fullNameS);
								if (nextTeaLStaffS.length() < 1) nextTeaLStaffS = getValue("resection");
								rowV.addElement(nextTeaLStaffS);
								teacherV.addElement(rowV);
								rowV = new Vector<>(1,1);
							}
						}
						while(CentralQuery.next());
					}
					catch (SQLException sqle) {}
					catch (NullPointerException npe) {}
			  }


		private Vector teacherV 	= new Vector<>(1,1);
		private String newID = "";
		private String value = "";
		private String lastteaSchool = "";

		/**
		 * Handles a click on a text column of the listing. On existing rows (above 0) a change is
		 * written at once. On the entry row it only fills the cell, to be saved later by the
		 * profile, category or program actions.
		 */
		public void setAction(int row, int col)
		{
			Vector answersV = new Vector<>(1,1);
			String thisOne = requestTable.getValueAt(row,col).toString().trim();
			String ans = "";

			switch(col)
			{
				case 0:
					// The choice is written to the cell; on an existing row, every record of that
					// employee name gets the new district.
					thisList = new scShowList(master, "DISTRICTS LIST", "DISTRICT",districtsV);
					thisList.currentValue = reqDistrict;
					thisList.colors = new Color[] {ltgreen};
				    thisList.getList();
				    ans = thisList.currentValue;
					requestTable.setValueAt(ans,row,col);
					if (row > 0)
						updateRequest(row,col,"addistrict",ans);
				break;
				case 1:
					thisQuery = new scShowQuery(master, "SCHOOLS LIST", "SCHOOL, SCHOOL NAME, DISTRICT",schoolsV);
					thisQuery.reccol = 0;
					thisQuery.width = 317;
					thisQuery.left = 479;
					thisQuery.columnwidths = new int[] {35,235,35};
					thisQuery.colors = new Color[] {ltgreen,ltblue,ltblue};
					thisQuery.currentValue = reqSchool;
					thisQuery.getList();
					ans = thisQuery.currentValue;
					requestTable.setValueAt(ans,row,col);
					if (row > 0)
						updateRequest(row,col,"adschool",ans);
					break;
				case 2: case 3:
				{
					String districtS = requestTable.getValueAt(row,0).toString().trim();
					String schoolS = requestTable.getValueAt(row,1).toString().trim();

					// The employee list is reloaded only when the school differs from last time or
					// a new employee was saved.
					if (!teaFilled || !lastteaSchool.equals(schoolS))
					{
						lastteaSchool = schoolS;
						teaFilled = true;
						getTeachers(districtS,schoolS);
					}

					thisQuery = new scShowQuery(master, "Employee Select ", "EMPLOYEE, STAFF ID",teacherV);

					value = requestTable.getValueAt(row,col).toString().trim();
					String oldTea = value;
					thisQuery.left = 495;
					thisQuery.width = 300;
					thisQuery.reccol = 0;
					thisQuery.savingNew = true;
					thisQuery.schoolNumberS = schoolS;
					thisQuery.schoolDistrictS = districtS;
					thisQuery.columnwidths = new int[] {175,125};
					thisQuery.colors = new Color[] {ltblue,ltgreen};
					thisQuery.getList();

					answersV = thisQuery.currentAnswers;
					if (thisQuery.savedNew) teaFilled = false;

					// A choice fills name, ID, login (school plus ID) and a new unique password in
					// the table only; nothing is written here.
					if (answersV.size()>1)
					{
						value = answersV.elementAt(0).toString().trim();
						requestTable.setValueAt(value,row,2);
						newID = answersV.elementAt(1).toString().trim();
						requestTable.setValueAt(newID,row,3);
						requestTable.setValueAt(schoolS+newID,row,4);
						String newPass = getRandomPass();
						requestTable.setValueAt(newPass,row,5);
					}
				break;
				}
				case 4:
					thisField = new scShowField(master,"LOGIN USER",thisOne);
					thisField.getList();
					thisOne = thisField.value;
					requestTable.setValueAt(thisOne,row,col);
					// The new login is already in the cell when the check runs. A duplicate shows
					// a warning and is not written to the database.
					if (!unPalabra(thisOne))
					{
						JOptionPane.showMessageDialog(this,"Please Try Another Login Before Saving","LOGIN ALREADY EXISTS",JOptionPane.WARNING_MESSAGE);
						return;
					}
					if (row > 0)
						updateRequest(row,col,"aduser",thisOne);
				break;
				case 5:
				{
					// A cancelled change dialog leaves the cell and the database untouched.
					mainShowChangePass scp = new mainShowChangePass(master);
					scp.value = thisOne;
					scp.getList();
					if (!scp.cancelled)
					{
						thisOne = scp.value;
						requestTable.setValueAt(thisOne,row,col);
						if (row > 0)
							updateRequest(row,col,"adlogin",thisOne);
					}
				break;
				}
				case 6:
					// Profiles are set only on the entry row.
					if (row > 0) return;
					thisList = new scShowList(master, "PROFILES LIST", "PROFILE, PROFILE DESCRIPTION","profiles","adprofile",false);
					thisList.split = true;
					thisList.colors = new Color[] {ltgreen,ltblue};
					thisList.left = 650;
					thisList.width = 145;
					thisList.widths2 = new int[] {35,95};
					thisList.getList();
				    ans = thisList.currentValue;
					if (ans.length() < 1) return;
					requestTable.setValueAt(ans,row,col);


					try
					{
						getRequestValues(row);
					}
					catch (NullPointerException npe) {}
					boolean pass = false;

					String SelectS = "SELECT adlogtype, adcreate, adprogram, adcat FROM adminpass  WHERE adprofile = ?";
					Query(SelectS, ans);
					try
					{
						CentralQuery.first();
						String pro = "";
						String cat = "";
						String type = "";
						String create = "";
						// Copies the chosen profile's template records to the new login when
						// login, school and password are each longer than one character. The
						// listing is rebuilt only if a record was written.
						if (reqUser.length() >1 && reqSchool.length() > 1 && reqPass.length() > 1)
						{
							do
							{
								pro = getValue("adprogram");
								cat = getValue("adcat");
								type = getValue("adlogtype");
								create = getValue("adcreate");
								if (cat.length() > 0)
								{
									pass = true;
									String InsertS = "INSERT INTO adminpass (adtea, adid, aduser, adlogin,  adcat, adprogram, adschool, addistrict, adlogtype, adusetype, adcreate, adchange) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									Execute(InsertS, reqEmployee, reqID, reqUser, reqPass, cat, pro, reqSchool, reqDistrict, type, ans, create, getLDate());
								}//end pass
							}
							while(CentralQuery.next());
						}
					}
					catch (NullPointerException npe) {}
					catch (SQLException sqle) {}
					if (pass) showLog();

				break;
				case 7:
					if (row > 0)
					{

						//Getter - Delete from Database - Refresh Table
						DeleteRow = TableScroll2.getVerticalScrollBar().getValue();
						getRequestValues(row);

						String DeleteS = "DELETE FROM adminpass WHERE adcat = ?";
						String owner;
						// Deletes by category and by profile when the row has one, else by login,
						// within district and school. A program narrows the delete to that
						// program; otherwise every record of the category goes.
						if (reqProfile.length()>1)
						{
							DeleteS = DeleteS+" and adprofile = ?";
							owner = reqProfile;
						}
						else
						{
							DeleteS = DeleteS+" and aduser = ?";
							owner = reqUser;
						}
						DeleteS = DeleteS+" and addistrict = ? and adschool = ?";
						if (reqProg.length()>0)
							DeleteS = DeleteS+" and adprogram = ?";

						System.out.println(DeleteS);
						if (reqProg.length()>0)
							Execute2(DeleteS, reqCat, owner, reqDistrict, reqSchool, reqProg);
						else
							Execute2(DeleteS, reqCat, owner, reqDistrict, reqSchool);
						showLog();
					}

				break;
				case 8:
					getRequestValues(row);
					if (row == 0) firstRow = true;

					// Opens the category dialog for the row, whose values getRequestValues has
					// just stored.
					showFullPass(thisOne,row);
				break;
				case 12:
					trueReqCat = "";
					getRequestValues(row);
					if (row == 0) firstRow =true;

					// ALL first asks for a real category, leaving out catV entry 0, then opens the
					// program dialog for it. The choice is kept in trueReqCat for saving.
					if (reqCat.equals("ALL"))
					{
						Vector limitCatV = new Vector<>(1,1);
						int size = catV.size();
						for (int i = 1; i < size; i++)
							limitCatV.addElement(catV.elementAt(i));
						thisList = new scShowList(master, "CATEGORY LISTING", "CATEGORY",limitCatV);
						thisList.colors = new Color[] {ltblue};
			    		thisList.getList();
						String category = thisList.currentValue;
						reqCat = category;
						trueReqCat = category;
						showFullProgramPass(category,category,row);
						return;
					}
					String category = requestTable.getValueAt(row,8).toString().trim();
					showFullProgramPass(category,thisOne,row);
				break;
			}
		}

			/**
			 * message turns on the multi-page status text; addUsIDs records whether passwords are
			 * printed.
			 */
			boolean message = false;
			boolean addUsIDs = false;
			JLabel messageL = new JLabel("");
    		/**
    		 * Prints the table as fixed-width text pages. Column widths come from widthsMajor at
    		 * the given slot, in pixels divided by 7 to get characters. The ID and DELETE columns
    		 * are always left out, and the password column unless confirmed. Printing starts at
    		 * row 1, so row 0 is not printed.
    		 */
    		private void printTable(JTable tempTable,String Header,int widthTime)
			{
								int n = JOptionPane.showConfirmDialog(this,"Do You Wish to Show Passwords","Confidential Data:",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
								if (n == JOptionPane.CANCEL_OPTION) return;
			    				if (n == JOptionPane.YES_OPTION) addUsIDs = true;
								else if (n == JOptionPane.NO_OPTION) addUsIDs = false;

								tempTable.repaint();
								try { Thread.sleep (250); } catch (Exception exc) {}
								boolean printSelected = false;
								  tempTable.repaint();
								  try { Thread.sleep (250); } catch (Exception exc) {}
							  String Message = "";
							  String temp = "";
							  Vector widths = (Vector)widthsMajor.elementAt(widthTime);
							  int max = tempTable.getColumnCount();
							  int widthSize = widths.size();
							  int[] width = new int[widthSize];
							  int c;
							  for (c = 0; c < widthSize; c++)
							  {
							  	  try
								  {
								  	  try
									  {
											  if (!addUsIDs && c == 5) c++;
											  if (c == 3 || c == 7) c++;
											  if (c < 16)
											  {
					      					  // A 95-pixel column prints 13 characters; the narrow
					      					  // flag and code columns lose one more.
					      					  width[c] = Integer.parseInt(widths.elementAt(c).toString())/7;
											  if (c == 0 || c == 1 || c == 9 || c == 10 || c ==11 || c == 13 || c == 14 || c == 15) width[c] = width[c]-1;
											  Header = Header + CutLineR(tempTable.getColumnName(c), width[c]) + "|";
											  }
											  else if (c == 3)
											  {
												  	width[c] = Integer.parseInt(widths.elementAt(3).toString())/7+2;
												  	Header = Header + CutLineR(tempTable.getColumnName(3)+"/"+tempTable.getColumnName(4), width[c]) + "|";
											  }
									  }
										  catch (NumberFormatException nfe){}
								}
									  catch (ArrayIndexOutOfBoundsException aioobe) { }
							   }//End For
							   Header = Header + "\n";

							  int r;
							  int rowcount = 0;
							  int maxRow = tempTable.getRowCount();
							  int set = 1;
							  int lastcount = 1;
							  int last = maxRow;
							  rowcount = 0;
							  int widthi = 5;
							  if (maxRow > 21) last = 21;

							    // Each page takes up to 21 rows and is sent to miscGraphPrint.
							    do
							  {
								for (r = lastcount; r < lastcount+last; r++)
								{
									if (rowcount == maxRow) r=lastcount+last;

									rowcount = rowcount + 1;
									// The last three columns are not printed.
									for (c = 0; c < max-3; c++)
									{
										if (!addUsIDs && c == 5) c++;
										if (c == 3 || c == 7) c++;
											temp = " ";
											try
											{
													  try
													  {
															temp = tempTable.getValueAt(rowcount,c).toString().trim();
													  }
															catch (NullPointerException npe) {}
													  catch (ArrayIndexOutOfBoundsException aioobee) {}
													  widthi = width[c];
													  int lastc = c;
													  String firsttemp = temp;
													  // A change of employee name against the next row
													  // ends the page after this row, so pages break
													  // between employees.
													  if (lastc == 2 && !temp.equals(tempTable.getValueAt(rowcount+1,c).toString()))
																r = lastcount+last;
													  // An empty password cell prints column 16 instead.
													  if (c == 5 && temp.length()<1)
																temp = tempTable.getValueAt(rowcount,16).toString().trim();
													  // Unchecked boxes print blank and checked ones print
													  // true.
													  if (temp.equals("false")) temp = "";
											  		Message = Message + CutLineR(temp, widthi) + "|";
											  }
					 						  catch (ArrayIndexOutOfBoundsException aioobe)
											  {
											  	Message = Message + CutLineR(temp, widthi) + "|";

											  }
									}//End For
									Message = Message + "\n";
								}//End R
								lastcount = rowcount;


								try
								{
									String layout = "l";
									if (Message.length() > 1)
									{
										miscGraphPrint miscGraph = new miscGraphPrint();
										miscGraph.leftMargin = miscGraph.leftMargin - 6;
										miscGraph.Message = Message;
										miscGraph.Header = Header;
										miscGraph.layout = "l";
										miscGraph.underlineHeader = true;
										miscGraph.print();
										try { Thread.sleep (500); } catch (Exception exc) {}
									}
									Message = "";
								}
								catch (Exception se)
								{
									String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
									System.out.println(message3);
								}
								try { Thread.sleep (500); } catch (Exception exc) {}
								// Stops when the next row index reaches the row count.
								if (rowcount+1 >= maxRow) return;
								set++;

								if (message)
								messageL.setText("Printing a Multi-Page Document: SET:"+set+" Course:"+tempTable.getValueAt(rowcount,0).toString()+" note: large documents print 5 pages at a time");
							 }
							  while(rowcount<maxRow);
					}


					  /**
					   * CutLineR(RO, 4) gives RO followed by two spaces; CutLineR(STAFF NAME, 5)
					   * gives STAFF. A null field gives an empty string.
					   */
					  private String CutLineR(String Field, int width) //Pads or cuts the field to the given width
	{
		String value = Field;
		try
		{
		value = value.trim();
		int i = 0;

		while(value.length() < width)
		{
			value = value + " ";
			i++;
		}
		if (value.length() > width) value = value.substring(0, width);
		}
		catch (NullPointerException npe) { value = ""; }
		return value;
	}


	   // Returns a value of a field in a database
	   private String getValue(String Field)
	   {
		String temp = "";

	    try
	    {

	     try { temp = CentralQuery.getString(Field).trim();}
	     catch (NullPointerException npe) { /* DO NOTHING */ }
		} //End TRY Statement
	    catch(SQLException sqlex) {/* Do NOTHING */}
		return temp;
		  } //End getValue

	///////*****END Database Statements*********************************************************************

		private void getSchools()
		{
			schoolsV	= new Vector<>(1,1);
			try
			{
				String SelectGrades = "SELECT spname, spschool, spdistrict FROM sponsor WHERE spyear = ? ORDER BY spname, spschool";
				Query(SelectGrades, schoolYearS);

				Vector rowV = new Vector<>(1,1);
				try
				{
					CentralQuery.first();
					String school = "";
					String lastschool = "";
					String district = "";
					String lastdistrict = "";
					do
					{
						school = getValue("spschool");
						district = getValue("spdistrict");
						if (!school.equals(lastschool) || !district.equals(lastdistrict))
						{
							lastschool = school;
							lastdistrict = district;
						    if (school.equals(schoolNumberS))
						    	  {
						    	  	schoolNameS = getValue("spname");
								  	if (schoolNameS != null) schoolNameS = schoolNameS.trim();
						  		  	else schoolNameS = "";
						   		  }
							rowV.addElement(getValue("spschool"));
						  	rowV.addElement(getValue("spname"));
							rowV.addElement(getValue("spdistrict"));
							schoolsV.addElement(rowV);
							rowV = new Vector<>(1,1);
						}
					}
					while(CentralQuery.next());
				}
				catch (SQLException sqle) { }
		  	}
			catch (Exception exc) {}
		}

		/**
		 * Loads the distinct districts for schoolYearS. On an empty result the loop still runs
		 * once and adds an empty string; a missing cursor leaves the vector empty.
		 */
		private void getDistricts()
		{
			districtsV	= new Vector<>(1,1);
			try
			{
				String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict";
				Query(SelectGrades, schoolYearS);
				try {CentralQuery.first();}
				catch (SQLException sqle) { }
				String value = "";
				do
				{

			  	try { try { value = CentralQuery.getString("spdistrict");}
			  	catch (NullPointerException npe) { value = ""; }
				}
				catch (SQLException sqle) { value = ""; }
				districtsV.addElement(value);
				}
				while(CentralQuery.next());
	  	}
	  	catch (Exception exc)
	  	{}
	}
	/** Checks to see if Object exists in Gathered Vector **/
	private boolean gathered(Vector gatherV, String object)
	{
		int i;
		int size = gatherV.size();

		String temp = "";
		object = object.trim();
		if (object.length() < 1) return true;
		for (i = 0; i < size; i++)
		{
			temp = gatherV.elementAt(i).toString().trim();
			if (temp.equalsIgnoreCase(object))
			{
				FoundSpot = i;
				return true;
			}
		}
		return false;
	}
//*****End Methods for tables**************************************************************
//*****start methods for empsub & empreq**************************************************************
	private void saveEmpValues()
	{
		if (!gathered(inEmp,empS)) //not yet in empsub
		{
			if (empFirstS.length() < 1 && empMidS.length() > 1)
			{
				empFirstS = empMidS;
				empMidS = "";
			}
			String InsertS = "INSERT INTO empsub (esstaffid, eslname, esfname, esmidname,  esschool, esdistct, eschar8, eschar9, esyear)  VALUES ('"+empIDS+"', '"+empLastS+"', '"+empFirstS+"', '"+empMidS+"', '"+distEmpS+"', '"+schoolEmpS+"', 'Y', '"+empTypeS+"', '0203')";
		}

		else	//will overwrite any other char8-12 information thus any searches must be kept
		{
			// For a name already listed, marks the empsub record with eschar8 Y and the profile in
			// eschar9, matching by last and first name, school and district.
			String InsertS = "UPDATE empsub SET eschar9 = ?, eschar8 = 'Y'"+" WHERE eslname = ? and esfname = ? and esschool = ? and esdistct = ?";
			Execute(InsertS, empTypeS, empLastS, empFirstS, schoolEmpS, distEmpS);
		}
	}

	/**
	 * Reads the employee fields of a switchboard row. The name is split at spaces: AAA BBB CCC
	 * gives last AAA, first BBB, middle CCC. A middle part of one character stays with the first
	 * name, so AAA BBB C gives first BBB C. A name without a space leaves the first name empty.
	 */
	private void getEmpValues(int row)
	{
		try
		{
			empFirstS 	= "";
			empMidS 	= "";
			distEmpS 	= emptypeTable.getValueAt(row,0).toString().trim();
			schoolEmpS 	= emptypeTable.getValueAt(row,1).toString().trim();
			empS 		= emptypeTable.getValueAt(row,2).toString().trim();
			int indexSpace = empS.indexOf(' ',0);
			if (indexSpace > 0) empLastS = empS.substring(0,indexSpace);
			else empLastS = empS;

			try
			{
				if (empS.length() > indexSpace && indexSpace > 0)
				{
					int indexSpace2 = empS.indexOf(' ',indexSpace+1);
					if (indexSpace2 > 0 && empS.length() > indexSpace2+2)
					{
						empFirstS = empS.substring(indexSpace,indexSpace2).trim();
						empMidS = empS.substring(indexSpace2+1,empS.length());
					}
					else
						empFirstS = empS.substring(indexSpace,empS.length()).trim();
				}
				else
				{
					empFirstS 	= empS.substring(indexSpace,empS.length()).trim();
					empMidS 	= "";
				}
			}
			catch (StringIndexOutOfBoundsException sioobe) {}
			catch (Exception exc){}

			empIDS 		= emptypeTable.getValueAt(row,3).toString().trim();

			String typer = "";
			int t = 0;
			int trmax = emptypeTable.getColumnCount()-1;
			empTypeS = "";
			// The type is the header of the last checked profile column between column 4 and GEN;
			// with none checked it stays empty.
			for (t = 4; t < trmax; t++)
			{
				typer = emptypeTable.getValueAt(row,t).toString().trim();
				if (typer.equalsIgnoreCase("true"))
					empTypeS = emptypeTable.getColumnName(t);
			}
			String check = emptypeTable.getValueAt(row,trmax).toString().trim();
			if (check.equalsIgnoreCase("true"))
				doGenerate = true;
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {}
		catch (NullPointerException npe) {}
		catch (Exception exc){}
	}
	private boolean doGenerate = false;
	private Vector EmpHead = new Vector<>(1,1);
	private Vector empTypeV = new Vector<>(1,1);
	private String distEmpS;
	private String schoolEmpS = "";
	private String empTypeS = "";
	private String empS = "";
	private String empLastS = "";
	private String empFirstS = "";
	private String empMidS = "";
	private String empIDS = "";


//*****START EMPLOYEE UTILITIES*****************************************************************************
	private void showProfileMatcher()
	{
		startLeft = 350;
		startTop = 220;
		width			= 250;
		height		= 330;

		Vector headV = new Vector<>(1,1);
		headV.addElement("DIST");
		headV.addElement("SCH");
		headV.addElement("EMPLOYEE NAME");
		headV.addElement("EMPLOYEE ID");

		Vector tipsV = new Vector<>(1,1);
		tipsV.addElement("District");
		tipsV.addElement("School");
		tipsV.addElement("Employee Name");
		tipsV.addElement("Employee ID");

		Vector profilesV = createCombo.getVector("profiles");

		int i;
		int profsize = profilesV.size();
		int tmarker = 0;
		int admarker = 0;
		int prmarker = 0;
		int apmarker = 0;
		int comarker = 0;
		int stmarker = 0;
		int semarker = 0;
		String shot = "";
		String code = "";

		// Records which profile position carries each known code, so employee types can be matched
		// to columns; every profile needs at least two characters.
		for (i = 0; i < profsize; i++)
		{
			shot = profilesV.elementAt(i).toString().trim();
			code = shot.substring(0,2);
			if (code.equals("TE")) 			tmarker = i;
			else if (code.equals("ST")) 	stmarker = i;
			else if (code.equals("CO")) 	comarker = i;
			else if (code.equals("AP")) 	apmarker = i;
			else if (code.equals("PR")) 	prmarker = i;
			else if (code.equals("AD")) 	admarker = i;
			else if (code.equals("SE")) 	semarker = i;

			headV.addElement(shot.substring(0,2).trim().toUpperCase());
			tipsV.addElement(shot);
		}
		headV.addElement("GEN");
		EmpHead = headV;
		tipsV.addElement("Automatically Generate Password For This Individual");

		Vector dataV 			= new Vector<>(1,1);
		Vector rowV 			= new Vector<>(1,1);
		int size = schoolsV.size();
		String school = "";
		String district = "";
		String selectS = "";
		boolean pkCheck = false;
		Vector employeesV = new Vector<>(1,1);
		Vector employV = new Vector<>(1,1);
		int j;

		for (i = 0; i < size; i++)
		{
			pkCheck = false;
			do
			{
				Vector oldRowV = (Vector)schoolsV.elementAt(i);
				school 		= oldRowV.elementAt(0).toString().trim();
				district 	= oldRowV.elementAt(2).toString().trim();
				employeesV 	= getEmployees(school,district,schoolYearS);
				employV 	= new Vector<>(1,1);
				// Schools without employees are skipped by advancing i inside the loop.
				if (employeesV.size() < 1) i++;
			}
			while (employeesV.size() < 1 && i < schoolsV.size());

			boolean insert = false;
			boolean wastea = false;
			int teasize = employeesV.size();
			String genType = "";

			for (j = 0; j < teasize; j++)
			{
				try
				{
					rowV.addElement(district);
					rowV.addElement(school);
					if (employeesV.size() >= j)
					{
						insert = true;
						employV = (Vector)employeesV.elementAt(j);
						rowV.addElement(employV.elementAt(0).toString().trim());
						rowV.addElement(employV.elementAt(1).toString().trim());
						employType = employV.elementAt(2).toString().trim();
						genType = employV.elementAt(3).toString().trim();
					}

					for (int k = 0; k < profsize; k++)
					{
						// Any type starting with T checks the TE column.
						if (k == tmarker && employType.startsWith("T"))
						{
							rowV.addElement(new Boolean(true));
							wastea = true;
						}
						else if ( employType.length() > 1)
						{
								 	 if (k == stmarker && employType.equals("ST")) rowV.addElement(new Boolean(true));
							else if (k == comarker && employType.equals("CO")) rowV.addElement(new Boolean(true));
							else if (k == apmarker && employType.equals("AP")) rowV.addElement(new Boolean(true));
							else if (k == prmarker && employType.equals("PR")) rowV.addElement(new Boolean(true));
							else if (k == admarker && employType.equals("AD")) rowV.addElement(new Boolean(true));
							else if (k == semarker && employType.equals("SE")) rowV.addElement(new Boolean(true));
							else rowV.addElement(new Boolean(false));
						}
						else rowV.addElement(new Boolean(false));
					}

				}
				catch (ArrayIndexOutOfBoundsException aioobe) {}

				boolean didGen = false;
				// A generate flag of Y checks GEN; without a flag, a teacher match checks it.
				if (genType.length() > 1)
				{
					if (genType.equals("Y")) didGen = true;
				}
				else if (wastea) didGen = true;

				rowV.addElement(new Boolean(didGen));
				// Rows with five cells or fewer are dropped.
				if (insert && rowV.size() > 5)
					dataV.addElement(rowV);
				rowV = new Vector<>(1,1);
			}
		}
		// 14 widths and colours cover four text columns, nine profile columns and GEN; any further
		// profile columns get none.
		int[] widths = 		{36,36,199,99,39,39,39,39,39,39,39,39,39,39};
		Color[] colors = 	{ltgreen,ltgreen,yellow,yellow,ltblue,ltblue,ltblue,ltblue,ltblue,ltblue,ltblue,ltblue,ltblue,ltblue};
		if (dataV.size()>0)
			showDialogEmployees("EMPLOYEE PROFILE TYPE SWITCHBOARD",headV,dataV,tipsV,widths,colors);
	}

	/**
	 * Type of the employee being added; kept between rows.
	 */
	private String employType = "";
	private Vector teachersV = new Vector<>(1,1);
	/**
	 * Names collected by getEmployees for the last school queried; saveEmpValues checks names
	 * against it.
	 */
	private Vector inEmp = new Vector<>(1,1);

	/**
	 * Returns one row per teacher named in the resource table for the school and year, as [name,
	 * staff number or section, T, Y]. Rows are ordered by name, and repeats of the previous name
	 * are skipped.
	 */
	private Vector getEmployees(String School, String District, String year)
	{
		Vector emp = new Vector<>(1,1);
		Vector rowV = new Vector<>(1,1);
		Vector gather = new Vector<>(1,1);
		inEmp = new Vector<>(1,1);
		//first check the staff for the given year
		String SelectS = "SELECT reteacher, restaffnum, resection FROM resource WHERE redistrict = ? and reschool = ? AND reyear = ? ORDER BY reteacher";
		Query(SelectS, District, School, year);
		boolean pass = true;
		boolean first = true;
		try
		{
			CentralQuery.last();
			if (CentralQuery.getRow() < 2) pass = false;
		}
		catch (SQLException sqle) { pass = false; }
		catch (NullPointerException npe) { pass = false; }
		catch (Exception exc){ pass = false; }

		// With fewer than two rows the same query runs once more, and an empty vector is returned
		// when it yields none.
		if (!pass)
		{
			pass = true;
			first = false;
			SelectS = "SELECT reteacher, restaffnum, resection FROM resource WHERE redistrict = ? and reschool = ? AND reyear = ? ORDER BY reteacher";
			Query(SelectS, District, School, year);
			try
			{
				CentralQuery.last();
				if (CentralQuery.getRow() < 1) pass = false;
				CentralQuery.first();
			}
			catch (SQLException sqle) { pass = false; }
			catch (NullPointerException npe) { pass = false; }
			catch (Exception exc){ pass = false; }
			if (!pass) return emp;
		}
		try
		{
			CentralQuery.first();
			String id = "";
			String tea = "";
			String lasttea = "";
			first = false;
			do
			{
				if (first)
				{
					tea = getValue("eslname")+" "+getValue("esfname")+" "+getValue("esmidname");
					if (!tea.equals(lasttea))
					{
						lasttea = tea;
						id = getValue("essn");
						if (id.length() < 1) id = getValue("esstaffid");
						rowV.addElement(tea);
						gather.addElement(tea);
						inEmp.addElement(tea);
						rowV.addElement(id);
						String type = getValue("eschar9");
						if (type.length() < 1)
							type = getValue("esempcode");

						rowV.addElement(type);
						if (type.startsWith("T")) rowV.addElement("Y");
						emp.addElement(rowV);
					}
				}
				else
				{
					tea = getValue("reteacher");
					if (!tea.equals(lasttea))
					{
						lasttea = tea;
						rowV.addElement(tea);
						gather.addElement(tea);
						id = getValue("restaffnum");
						if (id.length() < 1) id = getValue("resection");
						rowV.addElement(id);
						rowV.addElement("T");
						rowV.addElement("Y");
						emp.addElement(rowV);
					}
				}
				rowV = new Vector<>(1,1);
			}
			while(CentralQuery.next());
		}
		catch (SQLException sqle) {}
		catch (NullPointerException npe) {}
		catch (Exception exc) {}
		if (!first)
			return emp;

		SelectS = "SELECT reteacher, restaffnum, resection FROM resource WHERE redistrict = ? and reschool = ? AND reyear = ? ORDER BY reteacher";
			Query(SelectS, District, School, year);
			try
			{
				CentralQuery.last();
				if (CentralQuery.getRow() < 1) pass = false;
			}
			catch (SQLException sqle) { pass = false; }
			catch (NullPointerException npe) { pass = false; }
			catch (Exception exc){ pass = false; }

			try
			{
				String id = "";
				String tea = "";
				String lasttea = "";

				CentralQuery.first();
				do
				{
					tea = getValue("reteacher");
					if (!gathered(gather,tea))
					{
						lasttea = tea;
						rowV.addElement(tea);
						gather.addElement(tea);
						id = getValue("restaffnum");
						if (id.length() < 1) id = getValue("resection");
						rowV.addElement(id);
						rowV.addElement("T");
						emp.addElement(rowV);
					}
					rowV = new Vector<>(1,1);
				}
				while(CentralQuery.next());
			}
			catch (SQLException sqle) {}
			catch (NullPointerException npe) {}
			catch (Exception exc) {}
			return emp;
	}

	//*****END EMPLOYEE UTILITIES*********************************************************************************


//*****START SWITCHBOARD DIALOG********************************************************************************************

private void showSecurityOn()
{
	startLeft = 350;
	startTop = 220;
	width			= 250;
	height		= 330;
	 
	Vector headV = new Vector<>(1,1);
	headV.addElement("SCHOOL");
	headV.addElement("SCHOOL NAME");
	headV.addElement("DIST");
	headV.addElement("ON");

	Vector tipsV = new Vector<>(1,1);
	tipsV.addElement("School Number");
	tipsV.addElement("Schools Name");
	tipsV.addElement("District Number");
	tipsV.addElement("Is Security Set On or Off For This School");

	//	**Standard Field Table Values
	Vector dataV = new Vector<>(1,1);
	Vector rowV = new Vector<>(1,1);
	
	System.out.println(schoolsV);
	int i;
	int size = schoolsV.size();
	String school = "";
	String district = "";
	String selectS = "";
	boolean pkCheck = false;
	for (i = 0; i < size; i++)
	{
		pkCheck = false;

		Vector oldRowV = (Vector)schoolsV.elementAt(i);
		school 		= oldRowV.elementAt(0).toString().trim();
		district 	= oldRowV.elementAt(2).toString().trim();
		rowV.addElement(school);
		rowV.addElement(oldRowV.elementAt(1).toString().trim());
		rowV.addElement(district);

		selectS = "SELECT secon FROM sec WHERE secschool = ? and secdistrict = ?";
		Query(selectS, school, district);
		try
		{
		try
			{
				CentralQuery.first();
				String temp = getValue("secon");
				if (temp.equalsIgnoreCase("Y"))
					pkCheck = true;
				else
					pkCheck = false;
			}
			catch (NullPointerException npe) {}
		}
		catch (Exception exc) {}
		rowV.addElement(new Boolean(pkCheck));
		dataV.addElement(rowV);
		rowV = new Vector<>(1,1);
	}

	int[] widths = 			{45,125,45,35};
	Color[] colors 	= {yellow, yellow,ltblue};
	showDialogSecurity("SECURITY SWITCHBOARD (ON/OFF)",headV,dataV,tipsV,widths,colors);
}



	/**
	 * Creates a new progress window for each generation run; the GENERATE handler disposes it when
	 * finished.
	 */
	private void showProgress()
	{
	  pBar 		= new uGabProgress(3); 							// Set up the Progress Bar
	  progressFrame = new JWindow();						// Create new Window
      progressFrame.setBounds(5,445,790,85);						// sets the Start Screen size (across, down, length,height)
	  Container pBarCon = progressFrame.getContentPane();		// creates a contentPane

	  pBarCon.setLayout(new GridLayout(3,1));					// sets the contraints for the contentPane
	  pBarCon.setBackground(green);
	  pBarCon.add(messageL2);										// adds the message label to the contentPane

	  pBarCon.add(pBar);										// adds the progress bar to the contentPane
	  pBarCon.setVisible(true);
	  sl1.addMouseListener(new MouseAdapter() {
	     public void mouseReleased(MouseEvent e)
		 {pBar.setOtherValue(sl1.getValue()); }
	  });
	  sl2.addMouseListener(new MouseAdapter() {
	     public void mouseReleased(MouseEvent e) { pBar.setValue(sl2.getValue()); }
	  });

	  pBar.setTypeColor(2);
      progressFrame.show();
	}

//*****END PROGRESS DIALOG********************************************************************************************

	private void showErrorDialog(String title, String message)
	  {
		  JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
		  return;
	  }

	private void showMessageDialog(String title, String message)
      {
		  JOptionPane.showMessageDialog(this,message,title,JOptionPane.INFORMATION_MESSAGE);
		  return;
      }


	//Displays Denied Box
	public static void showPermissionDialog()
	{
		JOptionPane.showMessageDialog(null,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
	}

//*****END Methods for tables**************************************************************************

	//Stops the timer and disposes the open child windows
	public void cleanup(){
        // Each reference is checked because the denied path in the constructor returns before
        // davTimer is created.
        if (davTimer != null)davTimer.stoprun();
		if (setupD != null) setupD.dispose();
		if (appHelp != null) appHelp.dispose();
		if (showTerms != null) showTerms.dispose();
	}
}
