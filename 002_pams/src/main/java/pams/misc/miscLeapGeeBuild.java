package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.grades.grStatusBar;
import pams.grades.grSwingWorker;
import pams.grades.grTestType;
import pams.grades.grTitlePanel;

import resource.ResourceManager;

public class miscLeapGeeBuild extends JFrame implements MouseListener {

	private static final String CATEGORY = "Maintenance";						//THE PROPER CATEGORY ASSOCIATED WITH THIS PROGRAM
	private static final String PROGRAM = "Import Test Scores";				//THE PROPER NAME OF THE PROGRAM
	private static final String SOURCE = "miscLeapGeeBuild";					//THE SOURCE NAME OF THE PROGRAM
	private static final String VERSION = "05.16.16";							//VERSION FOR THIS PROGRAM

	private static final boolean DEBUG = false;									//FOR TESTING PURPOSES ONLY
	private static final boolean DEBUG2 = false;									//FOR TESTING PURPOSES ONLY

	private static final Color DK_GREEN = new Color(102, 153, 153);
	private static final Color YELLOW = new Color(250, 251, 206);

	private ResourceManager rm;

	private miscViewlet vButton;

	private static final int HISTORICAL = 27;
	private miscPreferences Preference;
	private static final String defaultPath = ("/jpams/miscLeapGeeBuildSetup.txt");

	private Master master;

	private Toolkit tk;
	private Cursor dCURSOR;
	private Cursor wCURSOR;
	private String Permit;
	private String Login;
	private String Machine;
	private String Address;
	private String CurDate;
	private String schoolDistrictS;
	private String schoolNumberS;
	private String schoolYearS;
	private grTitlePanel titlePanel;
	private JPanel tablePanel;
	private JPanel southPanel;
	private JPanel adminPanel;
	private JPanel adminPanel2;
	private JTextField importPathT;
	private miscButton okayB;
	private miscButton closeB;
	private miscButton helpB;
	private miscButton termsB;
	private boolean isCanceled;
	private grStatusBar statusBar;
	private boolean tableBuildError;
	private int current;												//THE CURRENT PROGRESS OF THE TASK
	private int lengthOfTask;											//THE TOTAL PROGRESS OF THE TASK

	private javax.swing.Timer timer;
	private Upload upload;

	private String masterRecord[];

	private ResultSet studentRs;

	private int processed;
	private int updated;
	private int created;

	private int errors;

	private Vector errorV;

	private VOV2MDObjectArray objArray;

	private String[] columnHeader;
	private boolean isCommaQuote;

	private JComboBox TestDistrictC;
	private JComboBox TestTypeC;
	private JComboBox TestMonthC;
	private JComboBox TestYearC;
	private JCheckBox matchCkBx;

	private grTestType testType;
	private String testDistrict;
	private String testYear;

	private PCLDataLink dLink;

	public miscLeapGeeBuild(Master m) {
		vButton = new miscViewlet("transcripts", YELLOW);
		tk = Toolkit.getDefaultToolkit();
		dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
		wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
		Permit = "RW";							//RW since Write Access Is Required
		Login = "No Login";
		Machine = "N/A";
		Address = "N/A";
		this.schoolDistrictS = "";
		this.schoolNumberS = "";
		this.schoolYearS = "";
		importPathT = new JTextField();
		isCanceled = false;
		tableBuildError = false;
		current = 0;
		objArray = new VOV2MDObjectArray();
		isCommaQuote = false;
		testDistrict = "";
		testYear = "";

		//SETS THE EXPIRATION DATE FOR THIS TOOL
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date d = new Date();
		try {
			d = df.parse("2016-07-01");
		} catch (Exception dp)         {
		}

		// The date parsed above is a cutoff: once the current time is past it, the tool shows only
		// a block dialog and the constructor returns before any field past this point is set, so
		// no UI is built and master, dLink and Preference stay null. If the parse fails, d keeps
		// the current time, which is not before the next new Date(), so the tool stays enabled.
		if (d.before(new Date())) {
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.setBounds(150, 250, 500, 100);
			messWindow.addWindowListener(new MiscLeapGeeBuildClosure(this));

			PAMSLabel WarningMessage = new PAMSLabel("Import Test Scores has been disabled.");
			PAMSLabel WarningMessage2 = new PAMSLabel("Please use the new Test Score Import in JCampus.");
			WarningMessage.setForeground(YELLOW);
			WarningMessage2.setForeground(YELLOW);

			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(2, 1));
			tempCon.setBackground(DK_GREEN);
			tempCon.add(WarningMessage);
			tempCon.add(WarningMessage2);
			messWindow.setVisible(true);

			return;
		}

		master = m;

		this.addWindowListener(new MiscLeapGeeBuildClosure2(this));

		//GRAB DISTRICT NO & SCHOOL NO FROM MASTER CLASS
		this.schoolDistrictS = this.master.getDistrict();
		this.schoolNumberS = this.master.getSchool();

		//GRAB CURRENT SCHOOL YEAR AS STRING
		GetCurrYear getCurrYear = new GetCurrYear();
		this.schoolYearS = getCurrYear.getDate();

		//GET CURRENT SYSTEM DATE
		CurDate = currentSystemDate();

		//GET USER NAME FROM SYSTEM PROPERTIES
		Machine = System.getProperty("user.name");

		//GET LOCAL HOST NAME AND ADDRESS
		try {
			Address = InetAddress.getLocalHost().toString();
		} catch (Exception e) {
		}

		// The permission check only runs when master.pk is "Y"; otherwise Permit stays "RW" and
		// the district and school come from master unchecked.
		if (master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(master, CATEGORY, PROGRAM);
			Permit = thisAdd.passType;
			Login = thisAdd.login;
			// These values replace the ones read from master just above, so the secadd result wins
			// whenever the check runs.
			this.schoolDistrictS = thisAdd.schoolDistrictS;
			this.schoolNumberS = thisAdd.schoolNumberS;

			// Access requires both RW permission and school number "700"; failing either shows the
			// block dialog and returns before the database link and UI are built. The
			// non-short-circuit | evaluates both sides, so schoolNumberS must not be null here or
			// equals throws.
			if (((!Permit.equals("RW")) | (!this.schoolNumberS.equals("700")))) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.addWindowListener(new MiscLeapGeeBuildClosure3(this));

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(YELLOW);

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(DK_GREEN);
				tempCon.add(WarningMessage);

				messWindow.setVisible(true);

				return;
			}
		}

		dLink = new PCLDataLink(this.master.getConnection());

		//ENSURE THE SCHOOL DISTRICT AND SCHOOL NUMBER ARE NOT NULL
		this.schoolDistrictS = (this.schoolDistrictS != null) ? this.schoolDistrictS.trim() : "";
		this.schoolNumberS = (this.schoolNumberS != null) ? this.schoolNumberS.trim() : "";

		//SET PREFERENCES FOR THIS CLASS
		this.Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, this.master.getConnection());

		rm = new ResourceManager();

		// Order matters: setScreenSize uses rm for the icon, setTablePanel must run before
		// setConPane adds tablePanel, and setButtonPanel creates statusBar, which the mouse
		// listeners need.
		setScreenSize();
		setTitlePanel();
		setTablePanel();
		setButtonPanel();
		setConPane();

		setVisible(true);

	}

	public String getVersion() {
		return VERSION;
	}

	private void setScreenSize() {
		int screenHeight = (int) tk.getScreenSize().getHeight();
		int screenWidth = (int) tk.getScreenSize().getWidth();

		// Leaves 1/25 of the height for the taskbar; for a 1000-pixel-high screen the frame is
		// centered within 960 pixels.
		screenHeight = screenHeight - (screenHeight / 25);              //RESIZE HEIGHT DUE TO TOOLBAR

		this.setBounds((screenWidth - 660) / 2, (screenHeight - 270) / 2, 660, 270);
		this.setResizable(false);
		this.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

		//GET TITLEBAR LABEL AND APPLY FORMAT
		FontMetrics fm = this.getFontMetrics(this.getContentPane().getFont());
		int titleWidth = 429;
		String SPACER = " ";
		// Pads the title with spaces until its rendered width reaches 429 pixels, pushing the
		// source name and version toward the right edge of the 660-pixel frame.
		while (fm.stringWidth(PROGRAM + SPACER + SOURCE + " v" + VERSION) < titleWidth) {
			SPACER = SPACER + " ";
		}

		this.setTitle(PROGRAM + SPACER + SOURCE + " v" + VERSION);
	}

	private void setTitlePanel()           {
		titlePanel = new grTitlePanel();
		titlePanel.setTitleB("<html><em><b>" + PROGRAM + "</b></em></html>");
	}

	private void setTablePanel()           {
		if (tablePanel == null) {
			tablePanel = new JPanel();
		}

		tablePanel.setBackground(DK_GREEN);
		tablePanel.setBorder(new TitledBorder(null, "Conversion File Location - Click inside of the yellow box to select the conversion file",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), Color.white));

		JPanel typePanel = new JPanel(new GridLayout(1, 4));
		typePanel.setBackground(DK_GREEN);

		JLabel TestDistrictL = new JLabel("District: ");
		TestDistrictL.setForeground(PamsColor.YELLOW);
		TestDistrictL.setHorizontalAlignment(JLabel.RIGHT);
		TestDistrictC = new JComboBox(getDistricts(dLink, master.getSA()));

		JLabel TestTypeL = new JLabel("Test Type: ");
		TestTypeL.setForeground(YELLOW);
		TestTypeL.setHorizontalAlignment(JLabel.RIGHT);
		TestTypeC = new JComboBox(new Object[]{grTestType.GEE21,
				grTestType.LEAP21,
				grTestType.ILEAP,
				grTestType.LAA1,
				grTestType.LAA2,
				grTestType.ACT,
				grTestType.PLAN,
				grTestType.EXPLORE,
				grTestType.ITBS,
				grTestType.ELDA,
				grTestType.LATD_ENGLISH,
				grTestType.LATD_SCIENCE,
				grTestType.LATD_SOCSTUDIES,
				grTestType.LATD_MATH,
				grTestType.LATD_ALGEBRA,
				grTestType.LATD_GEOMETRY,
				grTestType.LAPARCC,});

		// This listener is registered before readOptions, so the setSelectedItem calls there fire
		// it and set testType; adminPanel and adminPanel2 are referenced when it runs, so it only
		// works once both exist.
		TestTypeC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				//MUST SET THE TEST TYPE ON IN OBJ FORMAT IN ORDER TO CHECK
				testType = (grTestType) TestTypeC.getSelectedItem();
				if (testType.equals(grTestType.LAPARCC)) {
					adminPanel.setVisible(true);
				} else {
					adminPanel.setVisible(false);
				}

				if (testType.equals(grTestType.ACT)) {
					adminPanel2.setVisible(true);
				} else {
					adminPanel2.setVisible(false);
				}
			}
		});

		//PANEL ONLY VISIBLE FOR LA PARCC CONVERSIONS
		adminPanel = new JPanel(new GridLayout(1, 4));
		adminPanel.setBackground(DK_GREEN);

		JLabel TestMonthL = new JLabel("Test Month: ");
		TestMonthL.setForeground(PamsColor.YELLOW);
		TestMonthL.setHorizontalAlignment(JLabel.RIGHT);
		TestMonthC = new JComboBox(new Object[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
		TestMonthC.addMouseListener(this);

		JLabel TestYearL = new JLabel("Test Year: ");
		TestYearL.setForeground(PamsColor.YELLOW);
		TestYearL.setHorizontalAlignment(JLabel.RIGHT);

		// Test years come from getYears with these arguments; month and year are only used in the
		// LA PARCC confirmation.
		TestYearC = new JComboBox(getYears("", 3, 4));
		TestYearC.addMouseListener(this);

		typePanel.add(TestDistrictL, null);
		typePanel.add(TestDistrictC, null);
		typePanel.add(TestTypeL, null);
		typePanel.add(TestTypeC, null);

		adminPanel.add(TestMonthL, null);
		adminPanel.add(TestMonthC, null);
		adminPanel.add(TestYearL, null);
		adminPanel.add(TestYearC, null);

		//SPECIFIC OPTIONS FOR THE ACT CONVERSION
		adminPanel2 = new JPanel(new GridLayout(1, 4));
		adminPanel2.setBackground(DK_GREEN);

		matchCkBx = new JCheckBox("MATCH students on first, last names and DOB");
		matchCkBx.setBackground(DK_GREEN);
		matchCkBx.setForeground(PamsColor.YELLOW);

		adminPanel2.add(matchCkBx, null);

		// readOptions must run after adminPanel and adminPanel2 are built, because selecting the
		// stored test type fires the listener above, and before the visibility check below, which
		// reads testType.
		readOptions();

		importPathT.setPreferredSize(new Dimension(480, 20));
		importPathT.setBackground(YELLOW);
		importPathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		importPathT.addMouseListener(this);

		tablePanel.add(typePanel);
		tablePanel.add(adminPanel);
		tablePanel.add(adminPanel2);
		tablePanel.add(importPathT);

		// testType is only set if the selection changed through the listener; if the restored
		// selection leaves it null, this line throws. adminPanel2 is not toggled here, so its
		// visibility is whatever the listener last set.
		if (testType.equals(grTestType.LAPARCC)) {
			adminPanel.setVisible(true);
		} else {
			adminPanel.setVisible(false);
		}
	}

	private void setButtonPanel()          {
		//SETS THE STATUS BAR FOR BOTTOM JFRAME
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0, 60));
		southPanel.setBackground(YELLOW);

		statusBar = new grStatusBar();

		JPanel buttonPanel = new JPanel(new GridLayout(1, 5, 10, 10));
		buttonPanel.setSize(new Dimension(0, 35));
		buttonPanel.setBackground(YELLOW);

		southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		southPanel.add(statusBar, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.NORTH);

		okayB = new miscButton("OK");
		okayB.addMouseListener(this);

		closeB = new miscButton("Close");
		closeB.addMouseListener(this);

		helpB = new miscButton("Help");
		helpB.addMouseListener(this);

		termsB = new miscButton("Terms");
		termsB.addMouseListener(this);

		vButton.addMouseListener(this);

		//ADD ACTIONS TO EACH BUTTON INSTANTIATED ABOVE
		okayB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String tmpS = importPathT.getText();
				tmpS = (tmpS != null) ? tmpS.trim() : "";
				// Both an empty path and the placeholder text count as no file chosen.
				if (tmpS.equals("") | tmpS.equals("Click Here To Select File Location")) {
					showDialog notice = new showDialog(miscLeapGeeBuild.this, "You must select the location of the\n" +
							TestTypeC.getSelectedItem().toString() + " conversion file.\n\n" +
							"Please click inside the yellow box\n" +
							"and select the location of the file.\n", true);
					return;
				}

				String mmsgS = "Are you sure you want to convert the " + TestTypeC.getSelectedItem().toString() + " Test Scores?\n\n";
				testType = (grTestType) TestTypeC.getSelectedItem();
				if (testType.equals(grTestType.LAPARCC)) {
					String MM = TestMonthC.getSelectedItem().toString();
					String YYYY = TestYearC.getSelectedItem().toString();
					mmsgS = "Are you sure you want to convert the LA PARCC Test Scores\n\nFor The Test Month: " + MM + " And Test Year: " + YYYY + "?";
				}

				if (testType.equals(grTestType.ACT)) {
					if (matchCkBx.isSelected()) {
						mmsgS = "Are you sure you want to convert the ACT Test Scores\n" + "Using the first name, last name, and birthdate as\n" +
								"identifiers for locating student records?";
					}
				}
				int n = JOptionPane.showConfirmDialog(miscLeapGeeBuild.this, mmsgS, "About To Import " + TestTypeC.getSelectedItem().toString() + " Scores",
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

				// Any answer other than OK, including closing the dialog, cancels with nothing
				// changed.
				if (n != JOptionPane.OK_OPTION) {
					showDialog notice = new showDialog(miscLeapGeeBuild.this, "No records were changed.", true);
					return;
				} else {
					// The flag is reset before checkTableStructure so a failure from an earlier
					// run does not block this one; the upload proceeds only if it stays false.
					tableBuildError = false;
					checkTableStructure();
					if (tableBuildError) {
						showDialog notice = new showDialog(miscLeapGeeBuild.this, "Unable to continue since a problem was found\n" +
								"while attempting to create the `test` database.", true);
						return;
					}
					isCanceled = false;
					runUpload();
				}
			}
		});

		closeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Setting isCanceled before cleanup lets a running upload see the cancel.
				isCanceled = true;
				cleanup();
				dispose();
			}
		});

		helpB.addActionListener(new ActionListener() {        //DISPLAY APPLICATION SPECIFIC HELP
			public void actionPerformed(ActionEvent e) {
				setCursor(wCURSOR);                                  //SET CURSOR TO WAIT

				new miscHelpBox(miscLeapGeeBuild.this, "Import Test Scores", "[helpmiscLeapGeeBuild]", "miscLeapGeeBuild.txt", true);

				setCursor(dCURSOR);                                  //SET CURSOR TO DEFAULT
			}
		});

		termsB.addActionListener(new ActionListener() {       //DISPLAY APPLICATION SPECIFIC TERMS OF USE
			public void actionPerformed(ActionEvent e) {
				setCursor(wCURSOR);                                  //SET CURSOR TO WAIT

				new miscDoTerms();

				setCursor(dCURSOR);                                  //SET CURSOR TO DEFAULT
			}
		});

		buttonPanel.add(okayB, null);
		buttonPanel.add(closeB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB, null);
		buttonPanel.add(vButton);
	}

	private void setConPane()              {
		Container conPane = getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(DK_GREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	}

	public void checkTableStructure() {
		// Only constructs miscLeapGeeDB; tableBuildError is never set in this method.
		miscLeapGeeDB dataBaseTest = new miscLeapGeeDB(master.getCOConnection(), schoolDistrictS, schoolNumberS, schoolYearS, PROGRAM, SOURCE, VERSION);
	}

	private void readLastRun() {
		FileReader fr = null;
		BufferedReader br = null;

		String path = System.getProperty("user.home");

		//DEFAULT TEST TYPE
		TestTypeC.setSelectedItem(grTestType.parseText("GEE 21"));

		try {
			path = path.replace('\\', '/');
			String filename = path + "/jpams/miscLeapGeeBuildSetup.txt";
			fr = new FileReader(filename);
		} catch (FileNotFoundException fnfe) {
			importPathT.setText("Click Here To Select File Location");
			return;
		}

		br = new BufferedReader(fr);

		try {
			String line = br.readLine();
			// A missing or blank first line falls back to the placeholder, which the OK handler
			// treats as no file chosen.
			line = (line != null) ? line.trim() : "Click Here To Select File Location";
			line = (line.length() > 0) ? line.trim() : "Click Here To Select File Location";
			importPathT.setText(line);
		} catch (IOException ioe) {
			importPathT.setText("Click Here To Select File Location");
			System.out.println("IO Exception");
		}

		try {
			fr.close();
			fr = null;
			br.close();
			br = null;
		} catch (IOException ioe) {
			System.out.println("IO Exception");
		}
	}

	private void readOptions() {
		ResultSet rs = null;

		String keyCode = "";
		String keyValue = "";
		String TestTypeS = "GEE 21";
		String importPathS = "Click Here To Select File Location";

		try {
			rs = Preference.getAllPreference(SOURCE);
			// With no stored preferences, falls back to the setup file in the user's home
			// directory. rs.first() needs a scrollable ResultSet, and beforeFirst rewinds so the
			// loop below sees the first row too.
			if (!rs.first()) {                        //NO VALID PREFERENCES FOUND
				readLastRun();
				return;
			}
			rs.beforeFirst();                      //RESET CURSOR

			while (rs.next()) {
				keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
				keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

				// Only importPathS and TestTypeS are read back; TestDistrictS, although written in
				// writeOptions, is ignored here.
				if (keyCode.equals("importPathS")) {
					importPathS = keyValue;
				}
				if (keyCode.equals("TestTypeS")) {
					TestTypeS = keyValue;
				}

			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		} catch (Exception ie) {
			System.out.println("preferences not found");
			ie.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}
		}

		// Applied after the finally block, so even when the query fails the defaults "GEE 21" and
		// the placeholder path are shown.
		TestTypeC.setSelectedItem(grTestType.parseText(TestTypeS));
		importPathT.setText(importPathS);
	}

	private void writeOptions() {
		try {
			//PREFERENCES FOR THIS APPLICATION SPECIFICALLY
			Preference.setPreference("TestDistrictS", TestDistrictC.getSelectedItem().toString());
			Preference.setPreference("TestTypeS", TestTypeC.getSelectedItem().toString());
			Preference.setPreference("importPathS", importPathT.getText());
		} catch (Exception e) {
			System.out.println("preferences not set properly");
			e.printStackTrace();
		}
	}

	//MOUSE LISTENER REQUIREMENTS
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		if (obj == okayB) {
			statusBar.setText("Start The Import Conversion Process.");
		} else if (obj == closeB) {
			statusBar.setText("Quit And Exit This Application.");
		} else if (obj == helpB) {
			statusBar.setText("Display Application Specific Help.");
		} else if (obj == termsB) {
			statusBar.setText("Display JPAMS Terms of Use File.");
		} else if (obj == vButton) {
			statusBar.setText("Display Application Related Training Viewlets.");
		} else if (obj == importPathT) {
			statusBar.setText("Click To Select The Location Of The LEAP/GEE CSV Import File.");
		} else if (obj == TestMonthC) {
			statusBar.setText("Select The Test Month Of The PARCC Score CSV Import File.");
		} else if (obj == TestYearC) {
			statusBar.setText("Select The Test Year Of The PARCC Score CSV Import File.");
		}
	}

	public void mouseExited(MouseEvent e) {
		// Clears the status text whenever the pointer leaves any of the components this frame
		// listens to.
		statusBar.setText(null);
	}

	public void mousePressed(MouseEvent e) {
	}
	//END MOUSE LISTENER CLASSES

	class Upload {
		void go() {
			// Resets progress before starting, so done() is false until the task finishes or
			// stop() is called, as long as lengthOfTask is above zero.
			current = 0;

			//Worker instances are not reusable, so
			//we create new instances as needed.
			grSwingWorker worker = new grSwingWorker() {
				public Object construct() {
					return new ActualTask();
				}
			};
			worker.start();
		}

		int getLengthOfTask() {
			return lengthOfTask;
		}

		int getCurrent() {
			return current;
		}

		void stop() {
			// Stopping jumps current to the total, so done() reports complete.
			current = lengthOfTask;
		}

		boolean done() {
			// Uses >= so a current that passes the total still counts as finished; with
			// lengthOfTask 0, done() is true right away.
			if (current >= lengthOfTask) {                         //WORK IS COMPLETE
				return true;
			} else {
				return false;
			}
		}
	}

}
