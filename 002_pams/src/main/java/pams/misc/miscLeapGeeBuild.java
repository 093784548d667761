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
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;
import java.io.File;
import java.util.GregorianCalendar;
import javax.swing.JFileChooser;
import javax.swing.Timer;
import java.util.StringTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.PreparedStatement;
import PamsCoreLib.misc.PCLPamsTokenizer;
import java.text.ParseException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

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
			messWindow.addWindowListener(new MiscLeapGeeBuildDisabledMessWindowListener(this));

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

		this.addWindowListener(new MiscLeapGeeBuildWindowListener(this));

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
				messWindow.addWindowListener(new MiscLeapGeeBuildMessWindowListener(this));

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

public
void mouseReleased(
	MouseEvent		e)
{
	Object			obj;
	String			tmpS, fileNameS;

	obj = e.getSource();
	if(obj == importPathT)
	{
		tmpS = importPathT.getText();
		tmpS = tmpS != null ? tmpS.trim() : "";
		File myFile = (tmpS.equals("") | tmpS.equals("Click Here To Select File Location")) ? new File("") : new File(tmpS);
	    JFileChooser chooser = new JFileChooser();
	    chooser.setDialogTitle("Import CSV File");
	    chooser.setSelectedFile(myFile);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			;
		fileNameS = chooser.getSelectedFile().getPath();
		fileNameS = fileNameS != null ? fileNameS.trim() : "";
		importPathT.setText(fileNameS);
		// Saves the chosen path straight away, as soon as it is put into the field.
		writeOptions();
	}
}

private String 		currentSystemDate()
{
	SimpleDateFormat 	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate;

	dateform = new SimpleDateFormat();
	dateformat = "yyyy-MM-dd";
	currdate = null;
	realDate = new GregorianCalendar();
	// Adds three seconds before formatting, so a call made just before midnight already yields the
	// next day's date.
	realDate.add(realDate.SECOND, 3);
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	return(currdate);
}

/**
 * Gives the date nineteen years before now as MM/dd/yyyy.
 */
private String 		overageDate()
{
	SimpleDateFormat 	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate;

	dateform = new SimpleDateFormat();
	dateformat = "MM/dd/yyyy";
	currdate = null;
	realDate = new GregorianCalendar();
	realDate.add(realDate.SECOND, 3);
	realDate.add(realDate.YEAR, -19);
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	return(currdate);
}

/**
 * Collects the first column of each district row as a String. If reading fails, the method returns
 * whatever rows it collected before the failure.
 */
public static Vector 	getDistricts(
	PCLDataLink			dlink,
	secAdd				sa)
{
	Vector 				vec;
PamsData				districts;

	vec = new Vector(1, 1);
	districts = SetupValue.getDistricts(dlink, sa);
	try
	{
		districts.beforeFirst();
		while(districts.next())
			vec.addElement( (String)districts.getRow().elementAt(0) );
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return(vec);
}

/**
 * A null obj falls back to the trimmed sub, and to "" when both are null.
 */
private static String 	formatData(
	Object				obj,
	String				sub)
{
	return( obj != null ? obj.toString().trim() : 
			(sub != null ? sub.trim() : "") );
}

public static Vector 	getYears(
	String 				schoolYearS,
	int 				numprevYearsI,
	int 				numtotalYearsI)
{
	Vector 				vec;
	int 				firstyr, syearI, yearIndex;
	String 				calYear, endYear, ayearS;
	SimpleDateFormat	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate; 

	vec = new Vector(1, 1);
	schoolYearS = formatData(schoolYearS, "");
	try
	{
		// With no school year given, one is built from today's date. substring(8) of "MM/dd/yyyy"
		// keeps the last two year digits, so a date in 2024 gives "24" + "25" = "2425".
		if(schoolYearS.isEmpty())
		{
			dateform = new SimpleDateFormat();
			dateformat = "MM/dd/yyyy";
			realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			currdate = currdate != null ? currdate : "";
			currdate = currdate.trim();
			if(!currdate.equals(""))
			{
				schoolYearS = currdate.substring(8);
				if(!schoolYearS.isEmpty())
				{
					syearI = Integer.parseInt(schoolYearS);
					syearI++;
					ayearS = String.valueOf(syearI);
					ayearS = ayearS != null ? ayearS : "";
					ayearS = ayearS.trim();
					if(!ayearS.equals(""))
					{
						// Keeps the second half at two digits, so a rolled-over year such as 9
						// becomes "09".
						if(ayearS.length() < 2)
							ayearS = "0" + ayearS;
						schoolYearS += ayearS;
					}
				}
			}
		}
		// A school year is a four-character string whose first two digits are the starting year,
		// e.g. "2324". With numprevYearsI 2 and numtotalYearsI 3 the result is "2021", "2022",
		// "2023".
		firstyr = Integer.parseInt( schoolYearS.substring(0, 2) );
		if(firstyr < 0)
			firstyr = 100 + firstyr;
		firstyr -= numprevYearsI;
		for(yearIndex=0; yearIndex < numtotalYearsI; yearIndex++)
		{
			// two-digit years below 50 count as 20xx, the rest as 19xx
			calYear = (firstyr < 50 ? "20" : "19");
			if(firstyr >= 100)
				firstyr -= 100;
			endYear = firstyr < 10 ? ("0" + String.valueOf(firstyr)) : String.valueOf(firstyr);
			vec.addElement(calYear + endYear);
			firstyr++;
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return(vec);
}

/**
 * Stopping the upload sets its progress to the task length. This makes done() true, so any later
 * timer tick sees the task as finished.
 */
final void 	cleanup()
{
	titlePanel.cleanup();
	if(timer != null)
		timer.stop();
	if(upload != null)
		upload.stop();
}

private void runUpload() 
{
	// This is a fixed ceiling for the progress bar, not a count of real records.
	lengthOfTask = 99999;
	upload = new Upload();
	statusBar.setMinimum(0);
	statusBar.setMaximum(lengthOfTask);
	statusBar.setVisible(true);
	// Polls the worker once per second. When the task is done, it stops itself and hides the
	// status bar.
	timer = new javax.swing.Timer(1000, new ActionListener() 
	{
		public void actionPerformed(ActionEvent evt) 
		{
			statusBar.setText("Processing " + upload.getCurrent()
					+ " of " + lengthOfTask);
			statusBar.setValue(upload.getCurrent());
			if (upload.done()) 
			{
				timer.stop();
				upload.stop();
				statusBar.setText(null);
				statusBar.setVisible(false);
			}
		}
	});
	// The worker starts before the timer, so current has been reset to 0 before the first tick
	// reads it.
	upload.go();
	timer.start();
}

class ActualTask 
{
	private boolean isHistorical 	= false;
	private boolean isFixedField 		= false;
	private boolean hasAdministrationName 		= false;

        public ActualTask() 
        {
            // Counters and the error list are reset for every import, so the summary covers this
            // file only.
            processed = 0;
            updated = 0;
            created = 0;
            errors = 0;
        	errorV = new Vector();
        	isHistorical = false;
        	isFixedField = false;
        	isCommaQuote = false;
          	hasAdministrationName = false;
        	
			// The district and test type are read from the combo boxes once, when the task is
			// built.
			testDistrict = TestDistrictC.getSelectedItem().toString();
			testType = (grTestType) TestTypeC.getSelectedItem();
        	
        	try
        	{
        		
		       File defaultFile = new File(importPathT.getText());
		       // A missing file ends the import before any reading. The counters stay at zero.
		       if( ! defaultFile.exists() )
		       {
		    	   new showDialog(miscLeapGeeBuild.this, "Unable to find the file you selected for import.", true);
		    	   return;
		       }
        		/* 
        		 * Determine Length of task (number of lines in file) so that we can update the progress bar 
        		 */
        		int totalCount = 0;
        		
        		int i;
        		int j;
        		int headerCount = 0;
        		String value = "";
        		int x;

			FileReader fr = new FileReader(defaultFile);
			BufferedReader br = new BufferedReader(fr);
			 
			while ((br.readLine()) != null) totalCount++;
			lengthOfTask = totalCount;
			statusBar.setMaximum(lengthOfTask);

			fr.close();
			br.close();
			// Reopen the file so the second pass starts again at the header line. The first reader
			// has already reached end of file.
			fr = new FileReader(defaultFile);
			br = new BufferedReader(fr);
        		
        		/*
        		 * Read the first line of the file; it identifies the file format
        		 */
        		current++;
        		String line;
        		line = br.readLine();
        		if (line != null) 
        		{
        			/*
        			 * Remove commas in bad places
        			 */
        			i = line.indexOf("(04,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+3) + line.substring(i+4,line.length());
        			}
        			
        			// Keeps "Yes" and drops the comma right after it. Only the first occurrence is
        			// changed.
        			i = line.indexOf("Yes,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+3) + line.substring(i+4,line.length());
        			}
        			// Keeps "No" and drops the comma right after it. Only the first occurrence is
        			// changed.
        			i = line.indexOf("No,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+2) + line.substring(i+3,line.length());
        			}
        			
        			boolean isValid = false;
    				if( testType.equals(grTestType.GEE21) )
    				{
            			// A fixed-field file is recognised only by its exact record length. Any
            			// other line must be a header naming an ELA score column.
            			if (line.length() == 3029)
            			{
            				isFixedField = true;
            				isValid = true;
            			}
            			else if (line.contains("ELAScaleScore") || line.contains("ELAScaledScore"))
            			{
            				isValid = true;
            				if( line.contains("AdministrationName") )
            				{
            					hasAdministrationName = true;
            				}
            			}
    				}
    				else if( testType.equals(grTestType.LEAP21) )
    				{
            			if (line.length() == 3029)
            			{
            				isFixedField = true;
            				isValid = true;
            			}
            			else if (line.contains("ELAScaleScore") || line.contains("ELAScaledScore"))
            			{
            				isValid = true;
            				if( line.contains("AdministrationName") )
            				{
            					hasAdministrationName = true;
            				}
            			}
    				}
       			else if( testType.equals(grTestType.ILEAP) )
       			{
        			if (line.length() == 2245)
        			{
    					isFixedField = true;
    					isValid = true;
    				}
    				else if( line.contains("VocabularyStandardScore"))
    				{
    					isValid = true;
    				}
       			}	
    				else if( testType.equals(grTestType.ITBS) )
    				{
        				if( line.length() == 2245)
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        				else if (line.contains("VocabularyStandardScore"))
        				{
        					isValid = true;
        				}
    				}	
        			else if( testType.equals(grTestType.ACT) )
        			{
        				// ACT is the only type compared on the trimmed length, so trailing blanks
        				// do not affect the match.
        				if( line.trim().length() == 782 || line.trim().length() == 783 || line.trim().length() == 821 )
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
        			else if( testType.equals(grTestType.PLAN) )
        			{
        				if( line.length() == 1100 || line.length() == 1129)
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
        			else if( testType.equals(grTestType.EXPLORE) )
        			{
        				// Both sides are booleans, so the non-short-circuit | gives the same
        				// result as ||.
        				if( (line.length() == 970) | (line.length() == 992))
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
    				else if( testType.equals(grTestType.LAA1) )
    				{
    					if (line.contains("Listening") && line.contains("SpecialEducationExceptionalityCategory"))
    					{
        					isValid = true;
    					}
    				}
    				else if( testType.equals(grTestType.LAA2) )
    				{
    					if (line.contains("SpecialEducationExceptionalityCategory") && ! line.contains("Listening"))
    					{
        					isValid = true;
    					}
    				}
    				else if (testType.equals(grTestType.ELDA) )
    				{
    					if( line.contains("Grade Cluster") )
    					{
	    					isValid = true;
	    					isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_ALGEBRA) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						// The test year is the four characters just before the first comma.
    						// For a title line ending "Data 2015,..." this gives "2015".
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						// The second line names the subject. A file for a different subject is
    						// rejected before any record is read.
    						if( ! line.toUpperCase().contains("ALGEBRA") )
    						{
    							// Moves the progress counter to its maximum before leaving early.
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						// Reads lines 2 through 24, which skips 23 more report lines. Together
    						// with the two lines already read, the first data line comes next.
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						// Takes the skipped report lines out of the line count so the progress
    						// maximum matches the number of data rows.
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_ENGLISH) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("ENGLISH") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_GEOMETRY) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("GEOMETRY") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_MATH) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("MATH") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_SCIENCE) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("SCIENCE") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_SOCSTUDIES) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("SOCIAL STUDIES") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LAPARCC) )
    				{
    					// The PARCC header is split and kept in columnHeader. processParcc is the
    					// only reader shown for this type.
    					columnHeader = line.toUpperCase().split(",");
    					// A PARCC header whose last column does not mention ADDITIONAL is treated
    					// as the wrong format.
    					if( ! columnHeader[columnHeader.length-1].contains("ADDITIONAL"))
    					{
    						current = lengthOfTask;
	                        new showDialog(miscLeapGeeBuild.this, 
	                        		"Unable To Read The PARCC File You Selected For Import." +
	                				"\n\nPlease Assure The Selected File Is In The Correct Format.", true);
	                        return;
    					}
    					for (int i6 = 0; i6  < columnHeader.length; i6++) 
    					{
							System.out.println(i6 + " = " + columnHeader[i6]);
						}
    					isValid = true;
    				}
    				
    				// Every type branch above leaves isValid false when its check fails. The
    				// dialog reports both raw and trimmed lengths so the mismatch can be seen.
    				if( ! isValid )
    				{
    					current = lengthOfTask;
                        new showDialog(miscLeapGeeBuild.this, 
                        		"Unable To Read The File You Selected For Import." +
                				"\n\nPlease Assure The Selected File Is In The Correct Format.\nLine Length:" + line.length() + " line.trim().length:" + line.trim().length(), true);
                        return;
    				}
    				

        			// Only delimited (not fixed-field) files of these types have a header row that
        			// is parsed into column names here.
        			if ( (testType.equals(grTestType.GEE21) 
        					|| testType.equals(grTestType.LEAP21)
        					|| testType.equals(grTestType.ILEAP)
        					|| testType.equals(grTestType.ITBS)
        					|| testType.equals(grTestType.ELDA)
        					|| testType.equals(grTestType.LAA1) 
        					|| testType.equals(grTestType.LAA2) )
        					&& ! isFixedField )
        			{
	    	    		/*
	    	    		 * Split the header line into column names; a header with
	    	    		 * 27 or fewer columns is the historical format
	    	    		 */
	        			miscStringTokenizer headerNames = new miscStringTokenizer(line, ",");
	        			// StringTokenizer treats each quote and each comma as a separate delimiter
	        			// and skips empty tokens. For a header written as "A","B" this gives the
	        			// tokens A and B with no quotes.
	        			StringTokenizer headerNames2 = new StringTokenizer(line, "\",\"");
	        			// A header that contains "," between quotes selects the quote-aware
	        			// tokenizer for the column count and names.
	        			if (line.contains("\",\""))
	        			{
	        				isCommaQuote = true;
	        			}
	        			headerCount = isCommaQuote ? headerNames2.countTokens() : headerNames.countTokens();
	        			
	        			// The historical layout is chosen only by column count: 27 or fewer
	        			// columns.
	        			if (headerCount <= 27) isHistorical = true;
	        			columnHeader = new String [headerCount]; 
	        			for(j=0; j<headerCount; j++)
	        			{
	        				value = isCommaQuote ? headerNames2.nextToken() : headerNames.nextToken();
	        				// Empty or null tokens are stored as "" so columnHeader never holds
	        				// null.
	        				if (MiscFunctions.isEmptyOrNull(value)) value = "";
	        				else value = value.trim();
	        				columnHeader[j] = value;
	        			}
        			}
        		}
        		
				// A fixed-field file has no header row, so its first line is already a record and
				// is processed here before the loop.
				if( isFixedField )
				{
        			if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
        			{
       					processLeapGeeFixedField(line);
        			}
       				if( testType.equals(grTestType.ILEAP) )
       				{
   						processILeapFixedField(line);
       				}
       				if( testType.equals(grTestType.ITBS) )
       				{
       					processITBSFixedField(line);
       				}
    				if( testType.equals(grTestType.ACT) )
    				{
       					processActFixedField(line);
    				}
    				if( testType.equals(grTestType.PLAN) )
    				{
       					processPlanFixedField(line);
    				}
    				if( testType.equals(grTestType.EXPLORE) )
    				{
       					processExploreFixedField(line);
    				}
					processed++; 
				}
        		
        		/* 
        		 * While there are more lines 
        		 */
        		do
        		{
						// current drives the loop exit, so it advances once for every read
						// attempt.
						current++;
						processed++; 
		        		line = br.readLine();
		        		if (line != null) 
		        		{
		    				if( isFixedField )
		    				{
		            			if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
		            			{
				    				processLeapGeeFixedField(line);
		            			}
		       					if( testType.equals(grTestType.ILEAP) )
		       					{
					           		processILeapFixedField(line);
		       					}
		       					if( testType.equals(grTestType.ITBS) )
		       					{
		       						processITBSFixedField(line);
		       					}
		        				if( testType.equals(grTestType.ACT) )
		        				{
		           					processActFixedField(line);
		        				}
		        				if( testType.equals(grTestType.PLAN) )
		        				{
		           					processPlanFixedField(line);
		        				}
		        				if( testType.equals(grTestType.EXPLORE) )
		        				{
		           					processExploreFixedField(line);
		        				}
		    				}
		    				else if( testType.equals(grTestType.ILEAP))
		    				{
		    					processILeap(line);
		    				}
		    				else if( testType.equals(grTestType.ITBS)  )
		    				{
		    					processITBS(line);
		    				}
		    				else if( testType.equals(grTestType.ELDA)  )
		    				{
		    					processELDA(line);
		    				}
		    				else if( testType.equals(grTestType.LAA1) || testType.equals(grTestType.LAA2) )
		    				{
		    					processLAA1_LAA2(line);
		    				}
		            		else if( isHistorical )
		        			{
		            			processLeapGeeHistorical(line);
		        			}
	            			else if( testType.equals(grTestType.LATD_ALGEBRA) 
	            					|| testType.equals(grTestType.LATD_ENGLISH) 
	            					|| testType.equals(grTestType.LATD_GEOMETRY) 
	            					|| testType.equals(grTestType.LATD_MATH) 
	            					|| testType.equals(grTestType.LATD_SCIENCE) 
	            					|| testType.equals(grTestType.LATD_SOCSTUDIES) )
		            		{
		            			processLATD(line);
		            		}	            			
		            		else if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
		            		{
		            			processLeapGeeCurrent(line);
		            		}
		            		else if( testType.equals(grTestType.LAPARCC) )
		            		{
		            			processParcc(line);
		            		}
		            		
		        		}
        		}
        		while (current < lengthOfTask && line != null);
        		
			fr.close();
			br.close();
   		 
			// Puts the progress counter at its maximum whether the loop ended by count or by end
			// of file.
			current = lengthOfTask;
			// isCanceled is only checked here, after the loop, to choose which closing message to
			// show.
			if (isCanceled) 
            {
                JOptionPane.showMessageDialog(miscLeapGeeBuild.this, defaultFile + " Import Was Terminated.", "Import Terminated",
                        JOptionPane.INFORMATION_MESSAGE);
            } 
            else 
            {
               	String msg = defaultFile + " Import Complete" + "\n\n" + 
               			processed + " records were processed." + "\n" + 
               			created + " records were created." + "\n" + 
               			updated + " records were updated." + "\n" + 
               			errors + " records had errors."; 
            	JOptionPane.showMessageDialog(miscLeapGeeBuild.this, msg, "Import Complete",
                        JOptionPane.INFORMATION_MESSAGE);
            }
            // The error list is shown after the summary, and only when at least one error was
            // recorded.
            if( errorV.size() > 0 )
            {
            	displayErrors(defaultFile.getName());
            }
        	}
        	catch(Exception e)
        	{
    			// Any exception from reading or processing lands here. The import stops without
    			// showing the summary message.
    			new PAMSErrorReporter(this, schoolDistrictS, schoolNumberS, schoolYearS, "Import Test Scores", "miscLeapGeeBuild", "05.16.16", e);
        		e.printStackTrace();
        	}
        }

        private void processILeapFixedField(final String line) {
            // Every substring below assumes a line of exactly 2245 characters; the highest end
            // index used is 2064. A line of any other length is reported and skipped, and errors
            // is not incremented for it.
            if (line.length() != 2245) {
                System.out.println("");
                System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
                System.out.println(line);
                return;
            }
            boolean hasError = false;

            // Slots 0, 9, 10 and 12 are not filled from the line. Slot 0 is set only when an
            // existing record is found, slot 9 only from the student master, and slot 10 is never
            // written here, so it stays null.
            masterRecord = new String[81];

            String value = "";

            // DISTRICT SITE CODE, POSITIONS 008 THRU 010, 3 BYTE ALPHA
            value = line.substring(7, 10).trim();
            masterRecord[1] = value.replaceAll("\"", "");
            // Left-pads the quote-stripped site code to three characters, so a blank field becomes
            // "000" and is rejected below. For example, "7" becomes "007".
            while (masterRecord[1].length() < 3) {
                masterRecord[1] = "0" + masterRecord[1];
            }

            if (masterRecord[1].equals("000")) {
                System.out.println(current + ": Invalid District Site - \"" + value + "\".");
                writeError("Invalid District Site - \"" + value + "\".");
                hasError = true;
            }

            // SCHOOL SITE CODE, POSITIONS 011 THRU 013, 3 BYTE ALPHA
            value = line.substring(10, 13).trim();
            masterRecord[2] = value.replaceAll("\"", "");
            while (masterRecord[2].length() < 3) {
                masterRecord[2] = "0" + masterRecord[2];
            }
            if (masterRecord[2].equals("000")) {
                System.out.println(current + ": School Site - \"" + value + "\".");
                writeError("School Site - \"" + value + "\".");
                hasError = true;
            }
            masterRecord[2] = value;

            // TEST DATE, POSITIONS 001 THRU 002, 2 BYTES
            value = line.substring(0, 2).trim();
            masterRecord[3] = value;

            // TEST YEAR, POSITIONS 003 THRU 006, 4 BYTES
            value = line.substring(2, 6).trim();
            masterRecord[4] = value;

            // STUDENT LAST NAME, POSITIONS 096 THRU 107, 12 BYTES
            value = line.substring(95, 107).trim();
            masterRecord[5] = value;

            // STUDENT FIRST NAME, POSITIONS 108 THRU 115, 8 BYTES
            value = line.substring(107, 115).trim();
            masterRecord[6] = value;

            // STUDENT MIDDLE INITIAL, POSITION 116, 1 BYTE
            value = line.substring(115, 116).trim();
            masterRecord[7] = value;

            // STUDENT SSAN, POSITIONS 117 THRU 125, 9 BYTES
            value = line.substring(116, 125).trim();
            masterRecord[8] = value;

            // Left-pads the SSAN to nine digits, so a blank field becomes "000000000" and is
            // rejected. For example, "12345" becomes "000012345".
            while (masterRecord[8].length() < 9) {
                masterRecord[8] = "0" + masterRecord[8];
            }

            if (masterRecord[8].equals("000000000")) {
                writeError("Invalid SSAN - \"" + value + "\".");
                hasError = true;
            } else if (masterRecord[8].contains("-")) {
                writeError("Invalid SSAN - \"" + value + "\".");
                hasError = true;
            }

            // STUDENT GRADE, POSITIONS 094 THRU 095, 2 BYTES
            value = line.substring(93, 95).trim();
            masterRecord[11] = value;

            // Pads the grade to two characters, so "5" becomes "05" and matches the grade branches
            // used for the score conversions.
            while (masterRecord[11].length() < 2) {
                masterRecord[11] = "0" + masterRecord[11];
            }

            // Left empty here; it is not filled from the import line.
            masterRecord[12] = "";

            // WRITING TEST LEVEL, POSITIONS 1508 THRU 1510, 3 BYTES
            value = line.substring(1507, 1510).trim();
            masterRecord[13] = value;

            // WRITING TEST ACHIEVEMENT LEVEL, POSITIONS 1520 THRU 1522, 3 BYTES
            value = line.substring(1519, 1522).trim();
            // The three-character achievement field is stored as the code returned by
            // getAchievementCode, not as the raw text.
            masterRecord[14] = getAchievementCode(value);

            // WRITING TEST EARLY GRADUATION, POSITION 2061, 1 BYTE
            value = line.substring(2060, 2061).trim();
            // Only "N" and "Y" are mapped to "NO" and "YES"; any other single character, or blank,
            // is stored as it is. The same mapping is repeated for the reading, mathematics and
            // science fields.
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[15] = value;

            // WRITING COMPOSITE RAW SCORE, POSITIONS 1523 THRU 1526, 4 BYTES
            value = line.substring(1522, 1526).trim();
            // Each raw score is converted against a value chosen by the two-digit grade in
            // masterRecord[11], which must already be zero-padded for these comparisons to match.
            // A grade of "3" from the file becomes "03" above; any grade other than 03, 05, 06 or
            // 07 falls through to the last branch.
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 15);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 19);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 22);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 23);
            } else {
                value = convertScore(value, 55);
            }
            masterRecord[16] = value;

            // WRITING CATEGORY I RAW SCORE, POSITIONS 1527 THRU 1530, 4 BYTES
            value = line.substring(1526, 1530).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 17);
            } else {
                value = convertScore(value, 16);
            }
            masterRecord[17] = value;

            // WRITING CATEGORY II RAW SCORE, POSITIONS 1531 THRU 1534, 4 BYTES
            value = line.substring(1530, 1534).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 39);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 46);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 47);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 48);
            } else {
                value = convertScore(value, 46);
            }
            masterRecord[18] = value;

            // WRITING CATEGORY III RAW SCORE, POSITIONS 1539 THRU 1542, 4 BYTES
            value = line.substring(1538, 1542).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 8);
            }
            masterRecord[19] = value;

            // WRITING CATEGORY IV RAW SCORE, POSITIONS 1543 THRU 1546, 4 BYTES
            value = line.substring(1542, 1546).trim();
            // Writing category IV is converted only for grade 07; every other grade stores an
            // empty string, regardless of what the line holds.
            if (masterRecord[11].equals("07")) {
                value = convertScore(value, 4);
            } else {
                value = "";
            }
            masterRecord[20] = value;

            // WRITING CATEGORY V RAW SCORE, POSITIONS 1547 THRU 1550, 4 BYTES
            value = line.substring(1546, 1550).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 9);
            } else {
                value = convertScore(value, 26);
            }
            masterRecord[21] = value;

            // READING TEST LEVEL, POSITIONS 1687 THRU 1689, 3 BYTES
            value = line.substring(1686, 1689).trim();
            masterRecord[22] = value;

            // READING TEST ACHIEVEMENT LEVEL, POSITIONS 1699 THRU 1701, 3 BYTES
            value = line.substring(1698, 1701).trim();
            masterRecord[23] = getAchievementCode(value);

            // READING TEST EARLY GRADUATION, POSITION 2062, 1 BYTE
            value = line.substring(2061, 2062).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[24] = value;

            // READING COMPOSITE RAW SCORE, POSITIONS 1702 THRU 1705, 4 BYTES
            value = line.substring(1701, 1705).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 18);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 19);
            } else {
                value = convertScore(value, 21);
            }
            masterRecord[25] = value;

            // READING CATEGORY I RAW SCORE, POSITIONS 1706 THRU 1709, 4 BYTES
            value = line.substring(1705, 1709).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 6);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 6);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 12);
            } else {
                value = convertScore(value, 11);
            }
            masterRecord[26] = value;

            // READING CATEGORY II RAW SCORE, POSITIONS 1710 THRU 1713, 4 BYTES
            value = line.substring(1709, 1713).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 7);
            } else {
                value = convertScore(value, 7);
            }
            masterRecord[27] = value;

            // READING CATEGORY III RAW SCORE, POSITIONS 1714 THRU 1717, 4 BYTES
            value = line.substring(1713, 1717).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 8);
            }
            masterRecord[28] = value;

            // READING CATEGORY IV RAW SCORE, POSITIONS 1718 THRU 1721, 4 BYTES
            value = line.substring(1717, 1721).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 15);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 10);
            }
            masterRecord[29] = value;

            // READING CATEGORY V RAW SCORE, POSITIONS 1722 THRU 1725, 4 BYTES
            value = line.substring(1721, 1725).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 5);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 4);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 7);
            } else {
                value = convertScore(value, 10);
            }
            masterRecord[30] = value;

            // MATHEMATICS TEST LEVEL, POSITIONS 1755 THRU 1757, 3 BYTES
            value = line.substring(1754, 1757).trim();
            masterRecord[31] = value;

            // MATHEMATICS TEST ACHIEVEMENT LEVEL, POSITIONS 1767 THRU 1769, 3 BYTES
            value = line.substring(1766, 1769).trim();
            masterRecord[32] = getAchievementCode(value);

            // MATHEMATICS TEST EARLY GRADUATION, POSITION 2063, 1 BYTE
            value = line.substring(2062, 2063).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[33] = value;

            // MATHEMATICS COMPOSITE RAW SCORE, POSITIONS 1770 THRU 1773, 4 BYTES
            value = line.substring(1769, 1773).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                // For mathematics and science, several grade and category combinations store an
                // empty string instead of a converted score, so an empty value here means the
                // score is not kept for that grade, not that the field was blank.
                value = "";
            }
            masterRecord[34] = value;

            // MATHEMATICS CATEGORY I RAW SCORE, POSITIONS 1774 THRU 1777, 4 BYTES
            value = line.substring(1773, 1777).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 9);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[35] = value;

            // MATHEMATICS CATEGORY II RAW SCORE, POSITIONS 1778 THRU 1781, 4 BYTES
            value = line.substring(1777, 1781).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 9);
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                value = "";
            }
            masterRecord[36] = value;

            // MATHEMATICS CATEGORY III RAW SCORE, POSITIONS 1782 THRU 1785, 4 BYTES
            value = line.substring(1781, 1785).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[37] = value;

            // MATHEMATICS CATEGORY IV RAW SCORE, POSITIONS 1786 THRU 1789, 4 BYTES
            value = line.substring(1785, 1789).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = "";
            }
            masterRecord[38] = value;

            // SCIENCE TEST LEVEL, POSITIONS 1842 THRU 1844, 3 BYTES
            value = line.substring(1841, 1844).trim();
            masterRecord[39] = value;

            // SCIENCE TEST ACHIEVEMENT LEVEL, POSITIONS 1854 THRU 1856, 3 BYTES
            value = line.substring(1853, 1856).trim();
            masterRecord[40] = getAchievementCode(value);

            // SCIENCE TEST EARLY GRADUATION, POSITION 2064, 1 BYTE
            value = line.substring(2063, 2064).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[41] = value;

            // SCIENCE COMPOSITE RAW SCORE, POSITIONS 1857 THRU 1860, 4 BYTES
            value = line.substring(1856, 1860).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 6);
            } else {
                value = "";
            }
            masterRecord[42] = value;

            // SCIENCE CATEGORY I RAW SCORE, POSITIONS 1861 THRU 1864, 4 BYTES
            value = line.substring(1860, 1864).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 5);
            } else if (masterRecord[11].equals("05")) {
                value = "";
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                value = "";
            }
            masterRecord[43] = value;

            // SCIENCE CATEGORY II RAW SCORE, POSITIONS 1865 THRU 1868, 4 BYTES
            value = line.substring(1864, 1868).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = "";
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[44] = value;

            // SCIENCE CATEGORY III RAW SCORE, POSITIONS 1869 THRU 1872, 4 BYTES
            value = line.substring(1868, 1872).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 29);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 14);
            } else {
                value = "";
            }
            masterRecord[45] = value;

            // LOGIN ID
            masterRecord[46] = Login;

            // CURRENT MACHINE
            masterRecord[47] = Machine;

            // INTERNET ADDRESS
            masterRecord[48] = Address;

            // CURRENT DATE
            masterRecord[49] = CurDate;

            // STUDENT BIRTHDATE, POSITIONS 145 THRU 152, 8 BYTES
            value = line.substring(144, 152).trim();
            // The birthdate is reformatted only when all eight characters are present after
            // trimming, for example "01152005" becomes "01/15/2005". Any shorter value is stored
            // as empty, which then affects the birthdate check used when no student master is
            // found.
            if (value.length() == 8) {
                value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" + value.substring(4, value.length());
            } else {
                value = "";
            }
            masterRecord[50] = value;

            // A constant value rather than a field from the line.
            masterRecord[51] = "06";

            // Slots 52 through 75 repeat the same set of four fields: a 3-byte field, a 1-byte
            // field and two 2-byte fields. Each group of four moves each field's offset forward by
            // its own width.
            value = line.substring(1929, 1932).trim();
            masterRecord[52] = value;
            value = line.substring(2001, 2002).trim();
            masterRecord[53] = value;

            value = line.substring(1979, 1981).trim();
            masterRecord[54] = value;
            value = line.substring(1957, 1959).trim();
            masterRecord[55] = value;

            value = line.substring(1932, 1935).trim();
            masterRecord[56] = value;
            value = line.substring(2002, 2003).trim();
            masterRecord[57] = value;

            value = line.substring(1981, 1983).trim();
            masterRecord[58] = value;
            value = line.substring(1959, 1961).trim();
            masterRecord[59] = value;

            value = line.substring(1935, 1938).trim();
            masterRecord[60] = value;
            value = line.substring(2003, 2004).trim();
            masterRecord[61] = value;

            value = line.substring(1983, 1985).trim();
            masterRecord[62] = value;
            value = line.substring(1961, 1963).trim();
            masterRecord[63] = value;

            value = line.substring(1938, 1941).trim();
            masterRecord[64] = value;
            value = line.substring(2004, 2005).trim();
            masterRecord[65] = value;

            value = line.substring(1985, 1987).trim();
            masterRecord[66] = value;
            value = line.substring(1963, 1965).trim();
            masterRecord[67] = value;

            value = line.substring(1941, 1944).trim();
            masterRecord[68] = value;
            value = line.substring(2005, 2006).trim();
            masterRecord[69] = value;

            value = line.substring(1987, 1989).trim();
            masterRecord[70] = value;
            value = line.substring(1965, 1967).trim();
            masterRecord[71] = value;

            value = line.substring(1944, 1947).trim();
            masterRecord[72] = value;
            value = line.substring(2006, 2007).trim();
            masterRecord[73] = value;

            value = line.substring(1989, 1991).trim();
            masterRecord[74] = value;
            value = line.substring(1967, 1969).trim();
            masterRecord[75] = value;

            // POSITIONS 1635 THRU 1637, 3 BYTES
            value = line.substring(1634, 1637).trim();
            masterRecord[76] = value;

            // POSITIONS 1638 THRU 1640, 3 BYTES
            value = line.substring(1637, 1640).trim();
            masterRecord[77] = value;

            // POSITION 0323, 1 BYTE
            value = line.substring(322, 323).trim();
            masterRecord[78] = value;

            // POSITION 0325, 1 BYTE
            value = line.substring(324, 325).trim();
            masterRecord[79] = value;

            // POSITION 0327, 1 BYTE
            value = line.substring(326, 327).trim();
            masterRecord[80] = value;

            if (masterRecord[8] != null) {
                // Applies the same two SSAN rejections as above, so lines with an all-zero SSAN or
                // an SSAN containing a dash are never looked up.
                if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
                    try {
                        // The lookup runs only for an SSAN that passed the same two checks applied
                        // above, so an SSAN already reported as invalid is not also reported as
                        // missing from the student master.
                        studentRs = getStuData(masterRecord[8]);
                        if (studentRs == null) {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\""
                                    + " - " + masterRecord[5] + ", " + masterRecord[6]);
                            hasError = true;
                        } else {
                            // Only the last row of the student result set is used, so if several
                            // student masters share the SSAN, the last one returned overwrites the
                            // name, SSAN and student ID fields. Each column replaces the import
                            // value only when it is not null; otherwise the value parsed from the
                            // line is kept.
                            if (studentRs.last()) {
                                masterRecord[5] = studentRs.getString("STLNAME") != null
                                        ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                                masterRecord[6] = studentRs.getString("STFNAME") != null
                                        ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                                masterRecord[7] = studentRs.getString("STMIDNAME") != null
                                        ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                                masterRecord[8] = studentRs.getString("STSSN") != null
                                        ? studentRs.getString("STSSN").trim() : masterRecord[8];
                                masterRecord[9] = studentRs.getString("STSIDNO") != null
                                        ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                            } else if (checkBirthdate(masterRecord[50])) {
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\""
                                        + " - " + masterRecord[5] + ", " + masterRecord[6]
                                        + "  DOB: " + masterRecord[50]);
                                hasError = true;
                            }
                        }
                        // The result set is closed and the field cleared on both the found and the
                        // not-found paths, so no cursor is carried over to the next line. An
                        // SQLException thrown before this point skips the close.
                        if (studentRs != null) {
                            studentRs.close();
                        }
                        // Clearing studentRs here means a null check on the next line's lookup
                        // reflects only that line.
                        studentRs = null;
                    } catch (SQLException se) {
                        System.out.println(current + ": " + se.getMessage());
                        writeError(se.getMessage());
                        hasError = true;
                    }
                }
            } else {
                // This branch runs only when masterRecord[8] is null.
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            }

            // Counts the line once, however many individual errors were written for it.
            if (hasError) {
                errors++;
            }

            // The lookup and the insert or update run whether or not hasError was set above, so a
            // line that logged errors is still written; errors only raises the count. A result of
            // "0" is read as no existing iLEAP record for this master record.
            String record = checkForILeapRecord(masterRecord);

            if (record.equals("0")) {
                insertILeapRecord(masterRecord);
            } else {
                // Slot 0 carries the existing record key into updateILeapRecord; an insert leaves
                // it null.
                masterRecord[0] = record;
                updateILeapRecord(masterRecord);
            }
        }

 // At this point, the input file record should be in fixed field format; process accordingly
	    private void processLeapGeeFixedField(String line) {
		String work;
		boolean bad = false;
		// Records must be exactly 3029 characters because every field below is cut at a fixed
		// offset. A shorter or longer line is only printed and skipped: it is not counted in
		// errors and nothing is inserted or updated.
		if(line.length() != 3029) {
				System.out.println("");
				System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
				System.out.println(line);
				return;
		}
		// All 69 slots start as "" so that fields never set from the line are empty strings, not
		// null, when the record is written.
		masterRecord = new String[69];
		for (int c=0; c < masterRecord.length; c++) {
		    masterRecord[c] = "";
		}
		// 1 - SITE
		//   The first non-blank of these fields supplies the site code
		//   Checks are made for an invalid 000 value
		work = line.substring(2608, 2611).trim(); // SPRING EOC (District Site Code)
		// The site code comes from the first non-blank source in this order: spring EOC, fall EOC,
		// spring CRCT, fall CRCT, and lastly spring GEE near the start of the line. The school
		// site below follows the same order.
		if(work.equals("")) {
				work = line.substring(2614, 2617).trim(); // FALL EOC (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2620, 2623).trim(); // SPRING CRCT (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2626, 2629).trim(); // FALL CRCT (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(7, 10).trim(); // SPRING GEE (District Site Code)
		}
		// Double quotes are stripped before padding, so a quoted site still pads correctly.
		masterRecord[1] = work.replaceAll("\"",""); //remove embedded double-quotes
		while(masterRecord[1].length() < 3) masterRecord[1] = "0" + masterRecord[1];
		if(masterRecord[1].equals("000")) {
			System.out.println("" + current + ": Invalid District Site - \"" + work + "\".");
			writeError("Invalid District Site - \"" + work + "\".");
			bad=true;
		}
		work = line.substring(2611, 2614).trim(); // SPRING EOC (School Site Code)
		if(work.equals("")) {
				work = line.substring(2617, 2620).trim(); // FALL EOC (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2623, 2626).trim(); // SPRING CRCT (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2629, 2632).trim(); // FALL CRCT (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(10, 13).trim(); // SPRING GEE (School Site Code)
		}
		masterRecord[2] = work.replaceAll("\"",""); //remove embedded double-quotes
		while(masterRecord[2].length() < 3) masterRecord[2] = "0" + masterRecord[2];
		if(masterRecord[2].equals("000")) {
			System.out.println("" + current + ": School Site - \"" + work + "\".");
			writeError("School Site - \"" + work + "\".");
			bad=true;
		}
		masterRecord[2] = work;
		// 2 - SYEAR
		work = line.substring(0,2).trim();
		masterRecord[3] = work;
		// 3 - CENTURY
		work = line.substring(2,6).trim();
		masterRecord[4] = work;
		// 4 - LASTNAME
		work = line.substring(95, 107).trim();
		masterRecord[5] = work;
		// 5 - FIRSTNAME
		work = line.substring(107, 115).trim();
		masterRecord[6] = work;
		// 6 - MI
		work = line.substring(115, 116).trim();
		masterRecord[7] = work;
		// 7 - SSAN
		work = line.substring(116, 125).trim();
		masterRecord[8] = work;
		while(masterRecord[8].length() < 9) masterRecord[8] = "0" + masterRecord[8];
		if(masterRecord[8].equals("000000000")) {
			writeError("Invalid SSAN - \"" + work + "\".");
			bad=true;
		}
		else if (masterRecord[8].contains("-")) {
			writeError("Invalid SSAN - \"" + work + "\".");
			bad=true;
		}
		// 8 - SID
		work = line.substring(135, 144).trim();
		masterRecord[10] = work;
		// 9 - GRADE
		work = line.substring(93, 95).trim();
		masterRecord[11] = work;
		while(masterRecord[11].length() < 2) masterRecord[11] = "0" + masterRecord[11];
		// Grades 09 to 12 collapse to "HS". A one-digit "9" is padded to "09" first, so it also
		// becomes "HS".
		if(masterRecord[11].equals("09") | masterRecord[11].equals("10") | 
		masterRecord[11].equals("11") | masterRecord[11].equals("12")) masterRecord[11] = "HS";
		// Only "04", "08" and "HS" are accepted here. Every score branch below is chosen from this
		// value.
		if(!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS")) {
			writeError("Invalid Grade - \"" + work + "\".");
			bad=true;
		}
		// 10 - ELIGIBILITY DESCRIPTION
		work = line.substring(2130, 2131).trim();
		masterRecord[12] = work;
		
		// 11 - YEAR GEE ADMINISTERED
		work = line.substring(1576, 1579).trim();
		masterRecord[13] = work;
		// 12 - ACHIEVEMENT LEVEL
		work = line.substring(1579, 1582).trim();
		masterRecord[14] = getAchievementCode(work);
		// 13 - TEST STATUS
		work = line.substring(2125, 2126).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[15] = work;
		// 14 - ENGLISH LANGUAGE ARTS RAW SCORE
		work = line.substring(1582, 1586).trim();
		// The second argument to convertScore is chosen per grade (04, 08, otherwise HS) and
		// differs by field. Change it only within the matching branch.
		if(masterRecord[11].equals("04")) {
				// When the test status is "NOT REQUIRED", the score is stored as "" instead of
				// converted.
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		masterRecord[16] = work;
		// 15 - MATHEMATICS RAW SCORE
		work = line.substring(1586, 1590).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[17] = work;
		// 16 - SCIENCE RAW SCORE
		work = line.substring(1590, 1594).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[18] = work;
		// 17 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1598, 1602).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		masterRecord[19] = work;
		// 18 - ENGLISH LANGUAGE ARTS SS SCORE
		work = line.substring(1602, 1606).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[20] = work;
		// 19 - MATHEMATICS SS SCORE
		work = line.substring(1606, 1610).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		masterRecord[21] = work;
		// 20 - YEAR GEE ADMINISTERED
		work = line.substring(1697, 1700).trim();
		masterRecord[22] = work;
		// 21 - ACHIEVEMENT LEVEL
		work = line.substring(1700, 1703).trim();
		masterRecord[23] = getAchievementCode(work);
		// 22 - TEST STATUS
		work = line.substring(2126, 2127).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[24] = work;
		// 23 - ENGLISH LANGUAGE ARTS RAW SCORE
		work = line.substring(1703, 1707).trim();
		if(masterRecord[11].equals("04")) {
				// From here the scores of this block depend on the status in slot 24, not slot 15.
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,24);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		masterRecord[25] = work;
		// 24 - MATHEMATICS/ALGEBRA I RAW SCORE
		work = line.substring(1707, 1711).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,3);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[26] = work;
		// 25 - PHYSICAL SCIENCE RAW SCORE
		work = line.substring(1711, 1715).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,6);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[27] = work;
		// 26 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1715, 1719).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[28] = work;
		// 27 - ENGLISH LANGUAGE ARTS SS SCORE
		work = line.substring(1719, 1723).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[29] = work;
		// 28 - MATHEMATICS/ALGEBRA I SS SCORE
		work = line.substring(1723, 1727).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[30] = work;
		// 29 - YEAR GEE ADMINISTERED
		work = line.substring(1818, 1821).trim();
		masterRecord[31] = work;
		// 30 - ACHIEVEMENT LEVEL
		work = line.substring(1821, 1824).trim();
		masterRecord[32] = getAchievementCode(work);
		// 31 - TEST STATUS
		work = line.substring(2127, 2128).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[33] = work;
		// 32 - ENGLISH LANGUAGE ARTS ESSAY RAW SCORE
		work = line.substring(1824, 1828).trim();
		if(masterRecord[11].equals("04")) {
				// Scores in this block depend on the status in slot 33.
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		masterRecord[34] = work;
		// 33 - ENGLISH LANGUAGE ARTS FUNCTIONING ON GRADE LEVEL RAW SCORE
		work = line.substring(1828, 1832).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[35] = work;
		// 34 - ENGLISH LANGUAGE ARTS TOTAL RAW SCORE
		work = line.substring(1832, 1836).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[36] = work;
		// 35 - MATHEMATICS RAW SCORE			
		work = line.substring(1836, 1840).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[37] = work;
		// 36 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1840, 1844).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[38] = work;
		// 37 - YEAR GEE ADMINISTERED
		work = line.substring(1939, 1942).trim();
		masterRecord[39] = work;
		// 38 - ACHIEVEMENT LEVEL
		work = line.substring(1942, 1945).trim();
		masterRecord[40] = getAchievementCode(work);
		// 39 - TEST STATUS
		work = line.substring(2128, 2129).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[41] = work;
		// 40 - ENGLISH LANGUAGE ARTS ESSAY RAW SCORE
		work = line.substring(1945, 1949).trim();
		if(masterRecord[11].equals("04")) {
				// Scores in this block depend on the status in slot 41.
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,22);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[42] = work;
		// 41 - ENGLISH LANGUAGE ARTS FUNCTIONING ON GRADE LEVEL RAW SCORE
		work = line.substring(1949, 1953).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		masterRecord[43] = work;
		// 42 - ENGLISH LANGUAGE ARTS WORKPLACE RAW SCORE
		work = line.substring(1953, 1957).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,11);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[44] = work;
		// 43 - MATHEMATICS RAW SCORE
		work = line.substring(1957, 1961).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,28);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,28);
		}
		masterRecord[45] = work;
		// Slots 46 to 49 record the login, machine, address and date of the current import
		// session, the same for every record.
		work = Login;
		masterRecord[46] = work;
		work = Machine;
		masterRecord[47] = work;
		work = Address;
		masterRecord[48] = work;
		work = CurDate;
		masterRecord[49] = work;
		
		work = line.substring(144,152).trim();
		// Only a full eight-character value is reformatted, so "01022003" becomes "01/02/2003".
		// Any other length is stored as "", which is also what checkBirthdate sees at line 520.
		if(work.length() == 8) {
				work = work.substring(0,2) + "/" + work.substring(2,4) + "/" + work.substring(4,work.length()); 
		}
		else {
				work = "";
		}
		masterRecord[50] = work;
		
		// Slot 51 is "01" for high-school records and "02" for everything else, including grades
		// rejected above.
		masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
		
		// Special education codes are copied as trimmed strings with no validation.
		work = line.substring(554,557).trim();			// Special Education Exceptionality Code
		masterRecord[52] = work;
		
		work = line.substring(557,560).trim();			// Special Education - GT Code
		masterRecord[53] = work;
		
		work = line.substring(2104,2105).trim();		// Special Education - GEE Code (Accommodation Option)
		masterRecord[54] = work;
		
		
		work = line.substring(2114,2115).trim();		// Special Education - EOC Code (Accommodation Option)
		masterRecord[55] = work;
		
		work = line.substring(2124,2125).trim();		// Special Education - CRCT Code (Accommodation Option)
		masterRecord[56] = work;
		
 // Check for existance of MASTER record
		if(masterRecord[8] != null) {
				// This uses the same rules as the SSAN validation above, so records already
				// flagged for their SSAN never query the master.
				if(!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
						try {
								studentRs = getStuData(masterRecord[8]);
							if(studentRs == null) {
									writeError("No Student Master Found For SSAN \"" + masterRecord[8]
												+ "\" - " + masterRecord[5] + ", " + masterRecord[6]);
									bad=true;
							}
							else if(studentRs.last()) {
									masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : 
												masterRecord[5];
									masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : 
												masterRecord[6];
									masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : 
												masterRecord[7];
									masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() :
												masterRecord[8];
									masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : 
												masterRecord[9];
							}
							else {
								// An empty result set is reported as a missing master only when
								// checkBirthdate accepts slot 50. Otherwise the record passes this
								// check silently.
								if(checkBirthdate(masterRecord[50])) {
									writeError("No Student Master Found For SSAN \"" + masterRecord[8]
												+ "\" - " + masterRecord[5] + ", " + masterRecord[6]
												+ "  DOB: " + masterRecord[50]);
									bad=true;
								}
							}
							studentRs.close();
							studentRs = null;
						}
						catch (SQLException se) {
								System.out.println("" + current + ": " + se.getMessage());
                            writeError(se.getMessage());
								bad=true;
						}
				}
		}
		else {
					writeError("Import Record Line Has No SSAN");
					bad=true;
		}
		// A record that fails any check adds one to errors, however many checks failed. It still
		// goes on to be inserted or updated below.
		if(bad) errors++;
     // Check for existance of import record and insert (or update) accordingly
		String record = checkForRecord(masterRecord);
		// checkForRecord returns "0" when no import record exists, and a new row is inserted. Any
		// other value is treated as the existing record's key and stored in slot 0 before the
		// update.
		if(record.equals("0")) {
			insertRecord(masterRecord);
		}
		else {
			masterRecord[0] = record;
			updateRecord(masterRecord);
		}
	}

    // parses one fixed-width line of the "03" test format and saves it
    private void processActFixedField(String importLine){
      double length = importLine.trim().length();
      
      // Only trimmed lengths of 782, 783 or 821 are parsed. Any other line is printed with the
      // running processed count and skipped without adding to errors.
      if (length != 783 && length != 782 && length != 821) {
        System.out.println("");
        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
        System.out.println(importLine);
        return;
      }

			boolean errFlag = false;
      // Each line starts a fresh 81-slot record. Slot 0 is reserved for the existing record key,
      // and slots that are never assigned stay null.
      masterRecord = new String[81];
      String testString = "";
      masterRecord[1] = testString; //district
			masterRecord[2] = testString;  //school
      
			// The grade is read from 230-232, or from 232-234 when that field is blank.
			testString = importLine.substring(230, 232).trim(); //grade if given
			if (testString.trim().equals(""))
				testString = importLine.substring(232, 234).trim();
			masterRecord[3] = testString;  //grade
                        
			testString = importLine.substring(226, 230).trim(); //test year
			// When the four-digit year is blank, "20" is prefixed to the two-digit year at
			// 234-236, so "09" becomes "2009".
			if (testString.trim().equals(""))  
				testString = "20" + importLine.substring(234, 236).trim();
 			masterRecord[4] = testString;  //testYear
 			
      testString = importLine.substring( 2,  27).trim(); //student last name
      masterRecord[5] = testString;
      testString = importLine.substring( 27,  43).trim(); //student first name
      masterRecord[6] = testString;
      testString = importLine.substring(43, 44).trim(); //student middle name
      masterRecord[7] = testString;
			// Trimmed lines of up to 782 characters carry the SSN at 90-99. Longer lines have
			// none, so the SSN is blank and a match is allowed only when matchCkBx is checked.
			if (importLine.trim().length() <= 782) {
				testString = importLine.substring(90, 99).trim(); //student social security number
				masterRecord[8] = testString;
				// An empty SSN or one containing a dash blocks the match unless matchCkBx is
				// checked.
				if (testString.isEmpty() || testString.contains("-"))
					errFlag = !matchCkBx.isSelected();   //  value of check box
			} else { 
				masterRecord[8] = "";
					errFlag = !matchCkBx.isSelected();   //  value of check box
			}
      String valA = importLine.substring(191, 204).trim();  // AD num
			// An AD number longer than 10 characters loses its first three characters. For
			// example, 13 characters become the last 10.
			if (valA.length() > 10)
				valA = valA.substring(3);
      String valB = importLine.substring(690, 700).trim(); //PEIMS Id
			testString = "";
      // Slot 9 becomes a quoted, comma-separated list, such as 'A','B'. If only one id is present
      // it holds 'A' alone, and if both are blank it is an empty string.
      if (!valA.isEmpty()) 
				testString = "'" + valA + "'";     
      if (!valB.isEmpty()) 
				testString += (testString.isEmpty() ? "'" + valB + "'" : ",'" + valB + "'");
       masterRecord[9] = testString;
			// Any AD number or PEIMS Id clears an SSN error, because slot 9 alone can be used to
			// find the student.
			if (errFlag && !testString.isEmpty()) errFlag = false;
      testString = importLine.substring(88, 90).trim(); //ethnicity
      masterRecord[10] = testString;
			// Ethnicity is left-padded to two digits, so "5" becomes "05" and "" becomes "00".
			while (masterRecord[10].length() < 2)
				masterRecord[10] = "0" + masterRecord[10];
			testString = importLine.substring(100, 106).trim(); //student date of birth 
			// A six-digit MMDDYY date becomes MM/DD/YYYY. Years 50-99 map to 19xx and 00-49 map to
			// 20xx, so "031507" becomes "03/15/2007". A non-numeric year keeps its two digits,
			// which makes the result length 8, so the fallback below runs.
			if (testString.length() == 6) {
				String YYYY = testString.substring(4, 6);  // year part of DOB
				try {
					int yr = Integer.parseInt(YYYY);
					YYYY = (yr >= 50) ? "19" + YYYY : "20" + YYYY;
				} catch (NumberFormatException nfe) {};
				testString = testString.substring(0, 2) + "/" + testString.substring(2, 4) + "/" +  YYYY;
			} 
			
			// The fallback reads YYYYMMDD at 154-162, so "20070315" becomes "03/15/2007". A bad
			// date there is an error only when slot 9 has no id.
			if (testString.length() != 10) {
				testString = importLine.substring(154, 162).trim(); //student date of birth 
				if (testString.length() == 8)
					testString = testString.substring(4, 6) + "/" + testString.substring(6, testString.length()) + "/" + testString.substring(0, 4);
				else
					if (masterRecord[9].isEmpty())
						errFlag = true;
			}
      masterRecord[11] = testString;
      testString = importLine.substring(260, 262).trim();
      masterRecord[12] = testString;     
      testString = importLine.substring(262, 264).trim();
      masterRecord[13] = testString;     
      testString = importLine.substring(264, 266).trim();
      masterRecord[14] = testString;     
      testString = importLine.substring(266, 268).trim();
      masterRecord[15] = testString;     
      testString = importLine.substring(268, 270).trim();
      masterRecord[16] = testString;     
      testString = importLine.substring(319, 321).trim();
      masterRecord[17] = testString;
      testString = importLine.substring(321, 323).trim();
      masterRecord[18] = testString;
      testString = importLine.substring(323, 325).trim();
      masterRecord[19] = testString;
      testString = importLine.substring(325, 327).trim();
      masterRecord[20] = testString;
      testString = importLine.substring(327, 329).trim();
      masterRecord[21] = testString;
      testString = importLine.substring(329, 331).trim();
      masterRecord[22] = testString;
      testString = importLine.substring(331, 333).trim();
      masterRecord[23] = testString;
			masterRecord[24] = Login;  // user of imported file
			masterRecord[25] = Machine;  // machine of user
			masterRecord[26] = Address;  // address of user
			masterRecord[27] = CurDate;  // current date

      // The "03" format stores its raw scores in slots 28-29. The "07" format uses slots 30-31.
      testString = importLine.substring(162, 164).trim(); // raw score
      masterRecord[28] = testString;  
      testString = importLine.substring(164, 166).trim(); // raw score
      masterRecord[29] = testString;     
      // This test uses the untrimmed length, so slots 32-43 are filled only when the raw line
      // reaches 821 characters. Otherwise they stay null.
      if (importLine.length() >= 821) {
				testString = importLine.substring(790, 792).trim();
				masterRecord[32] = testString;     
				testString = importLine.substring(795, 797).trim();
				masterRecord[33] = testString;     
				testString = importLine.substring(797, 799).trim();
				masterRecord[34] = testString;     
				testString = importLine.substring(799, 801).trim();
				masterRecord[35] = testString;     
				testString = importLine.substring(801, 803).trim();
				masterRecord[36] = testString;     
				testString = importLine.substring(803, 805).trim();
				masterRecord[37] = testString;     
				testString = importLine.substring(805, 807).trim();
				masterRecord[38] = testString;     
				testString = importLine.substring(807, 809).trim();
				masterRecord[39] = testString;     
				testString = importLine.substring(812, 814).trim(); // raw score
				masterRecord[40] = testString;  
				testString = importLine.substring(814, 816).trim(); // raw score
				masterRecord[41] = testString;     
				testString = importLine.substring(819, 820).trim(); // raw score
				masterRecord[42] = testString;  
				testString = importLine.substring(820, 821).trim(); // raw score
				masterRecord[43] = testString;     
      }
			// look for student in student master
			if (!errFlag) {
				try { 
					studentRs = getStuData(masterRecord, false);  //query student master with valid data
					if (studentRs == null) {		// if can't find with SSN or SASID then fail
						writeError("No Student Master Found For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
						errFlag = true;
					} else {  	// if found student
						// When several rows match, the last row supplies the district, school,
						// names and ids. A null column keeps the value parsed from the file.
						if (studentRs.last()) {
							masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
							masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
							masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
						} else {
							// When the result is empty, the record fails only if checkBirthdate
							// accepts the date. Otherwise it goes on to be saved with the file's
							// values.
							if (checkBirthdate(masterRecord[11])) {
								writeError("No Student Master Found For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
								errFlag = true;
							}
						}
					}
					// The result set is closed and cleared on every path that reaches here, so the
					// shared studentRs field does not hold rows from a previous line.
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				} catch (SQLException se) {
					System.out.println(current + ": " + se.getMessage());  
					writeError(se.getMessage());
					errFlag = true;
				}
			} else { //  record does not have required data to do match
					writeError("Invalid SSN, SASID or DOB For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
					errFlag = true;
			}
			// Only error-free records are saved. A key of "0" means no record exists yet, so it is
			// inserted. Any other key is stored in slot 0 so the update targets that record.
			if (!errFlag) {     
					String tempKey = checkForActRecord(masterRecord, "03" ); //query actual with valid data
					if (tempKey.equals("0"))
						insertActRecord(masterRecord, "03" );
					else {
						masterRecord[0] = tempKey;
						updateActRecord(masterRecord, "03" );
					}
			} else {
				errors++;			
			}
    }

    // parses one fixed-width line of the "07" test format and saves it
    private void processPlanFixedField(String importLine){
      double length = importLine.length();
      
      // The "07" format checks the untrimmed length and accepts only 1100 or 1129 characters.
      // Other lines are printed and skipped without counting an error.
      if (length != 1100 && length != 1129) {
        System.out.println("");
        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
        System.out.println(importLine);
        return;
      }

			boolean errFlag = false;
      masterRecord = new String[81];
      String testString = "";
      masterRecord[1] = testString; //district
			masterRecord[2] = testString;  //school
			testString = importLine.substring(135, 137).trim(); //grade
			masterRecord[3] = testString;  //grade
			testString = importLine.substring(131, 135).trim(); //test year
 			masterRecord[4] = testString;  //testYear
 			
      testString = importLine.substring( 43,  68).trim(); //student last name
      masterRecord[5] = testString;
      testString = importLine.substring( 68,  84).trim(); //student first name
      masterRecord[6] = testString;
      testString = importLine.substring(84, 85).trim(); //student middle name
      masterRecord[7] = testString;
      testString = importLine.substring(1049, 1064).trim(); //student social security number
      masterRecord[8] = testString;
      testString = importLine.substring(1064, 1079).trim(); //student id number
      masterRecord[9] = testString;
      testString = importLine.substring(139, 141).trim(); //ethnicity
      masterRecord[10] = testString;
			while (masterRecord[10].length() < 2)
				masterRecord[10] = "0" + masterRecord[10];
      testString = importLine.substring(109, 117).trim(); //student date of birth 
      // A plan date of birth that is not exactly eight characters is stored as blank.
      if (testString.length() == 8)
        testString = testString.substring(4, 6) + "/" + testString.substring(6, testString.length()) + "/" + testString.substring(0, 4);
      else
        testString = "";
      masterRecord[11] = testString;
      testString = importLine.substring(149, 151).trim();
      masterRecord[12] = testString;
      testString = importLine.substring(151, 153).trim();
      masterRecord[13] = testString;
      testString = importLine.substring(153, 155).trim();
      masterRecord[14] = testString;
      testString = importLine.substring(155, 157).trim();
      masterRecord[15] = testString;
      testString = importLine.substring(157, 159).trim();
      masterRecord[16] = testString;
      testString = importLine.substring(159, 161).trim();
      masterRecord[17] = testString;
      testString = importLine.substring(161, 163).trim();
      masterRecord[18] = testString;
      testString = importLine.substring(163, 165).trim();
      masterRecord[19] = testString;
      testString = importLine.substring(165, 167).trim();
      masterRecord[20] = testString;
      // Slots 21-23 have no field in this format and are set to blank.
      testString = "";
      masterRecord[21] = testString;
      testString = "";
      masterRecord[22] = testString;
      testString = "";
      masterRecord[23] = testString;
			masterRecord[24] = Login;  // user of imported file
			masterRecord[25] = Machine;  // machine of user
			masterRecord[26] = Address;  // address of user
			masterRecord[27] = CurDate;  // current date

      testString = importLine.substring(275, 277).trim(); // raw score
      masterRecord[30] = testString;  // raw score n
      testString = importLine.substring(277, 279).trim(); // raw score
      masterRecord[31] = testString;  // raw score m
			if (masterRecord[8] == null && masterRecord[9] == null) {    //check for empty SSN
				writeError("Import Record Line Has No SSAN");
				errFlag = true;
			} else {
				// At least one of SSN or student id must be non-empty and free of dashes before
				// the student master is queried. Otherwise the line is reported as having no SSAN.
				if ((!masterRecord[8].isEmpty() & !masterRecord[8].contains("-")) || (!masterRecord[9].isEmpty() & !masterRecord[9].contains("-"))) {    //check for a usable SSN or student id
				try { 
					// The lookup passes SSN, student id, grade and test year separately instead of
					// the whole record.
					studentRs = getStuData(masterRecord[8], masterRecord[9], masterRecord[3], masterRecord[4]);  //query student master with valid data
					if (studentRs == null) {		// if can't find with SSN or SEID then fail
						writeError("No Student Master Found For Student ID \"" + masterRecord[8] + "\" / \"" + masterRecord[9] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
						errFlag = true;
					} else {  	// if found student
						if (studentRs.last()) {
							masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
							masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
							masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
						} else {
							if (checkBirthdate(masterRecord[11])) {
								writeError("No Student Master Found For Student ID \"" + masterRecord[8] + "\" / \"" + masterRecord[9] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
								errFlag = true;
							}
						}
					}
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				} catch (SQLException se) {
					System.out.println(current + ": " + se.getMessage());  
					writeError(se.getMessage());
					errFlag = true;
				}
			} else {
				writeError("Import Record Line Has No SSAN");
				errFlag = true;
			}
		}
		// Unlike the "03" path, this record is still checked and saved when errFlag is set. The
		// error is only added to the count.
		if (errFlag)
			errors++;			
      String tempKey = checkForActRecord(masterRecord, "07" ); //query actual with valid data
      if (tempKey.equals("0"))
        insertActRecord(masterRecord, "07" );
      else {
        masterRecord[0] = tempKey;
        updateActRecord(masterRecord, "07" );
      }
    }

	    // ----------------------------------------------------------------
	    /**
	     * This method builds a master array containing the data from one record
	     * and inserts or updates the matching ACT record
	     * @param txtLine one fixed-field line of the input file
	     */
	    private void processExploreFixedField(String txtLine)
	    {
	      // Only lines of exactly 970 or 992 characters are processed. The SSN and state id fields
	      // reach column 942, so shorter lines would make substring throw. Other lengths are only
	      // reported, with the running processed count, and produce no ACT record.
	      if (txtLine.length() != 970 & txtLine.length() != 992)
	      {
	        System.out.println("");
	        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " +
	                           processed);
	        System.out.println(txtLine);
	        return;
	      }

	      boolean hasError = false;
	      String value = "";
	      // Slots that are never assigned, 0, 28, 29 and 32 to 80, stay null until filled later.
	      masterRecord = new String[81];

	      
	      
	      // DISTRICT #
	      masterRecord[1] = value;
	      // SCHOOL #
	      masterRecord[2] = value;

	      //======== test information =========
	      // cols 131-132 =test month
	      value = txtLine.substring( (130), (132)).trim();
	      masterRecord[3] = value;
	      // cols 127-130 =test year
	      value = txtLine.substring( (126), (130)).trim();
	      masterRecord[4] = value;

	      //======= Student Name =============
	      // LAST NAME cols 43-67
	      value = txtLine.substring( (42), (67)).trim();
	      masterRecord[5] = value;
	      // FIRST NAME  cols 68-83
	      value = txtLine.substring( (67), (83)).trim();
	      masterRecord[6] = value;
	      // MI col 84
	      value = txtLine.substring( (83), (84)).trim();
	      masterRecord[7] = value;

	      //======= Student Ids ==============
	      // cols 913-927 = SSN
	      value = txtLine.substring( (912), (927)).trim();
	      masterRecord[8] = value;
	      // cols 928-942 = STATE FILE NUMBER
	      value = txtLine.substring( (927), (942)).trim();
	      masterRecord[9] = value;
	      
	      // cols 133 district assigned id
	      value = txtLine.substring( (132), (133)).trim();
	      masterRecord[10] = value;
	      // This pads the one-column id to two characters, so "7" becomes "07" and an empty field
	      // becomes "00".
	      while (masterRecord[10].length() < 2)
	         masterRecord[10] = "0" + masterRecord[10];

	      // cols 106-113= birth date
	      value = txtLine.substring( (105), (113)).trim();
	      // Only a six-character date is taken as MMDDYY and expanded to MM/DD/YYYY. Any other
	      // length leaves the birth date empty.
	      if (value.length() == 6)
	      {
	        String year = value.substring(4, value.length());
	        try {
	           int yr = Integer.parseInt(year);
	           // Two-digit years above 50 become 19xx and the rest 20xx. For example, "120199"
	           // becomes "12/01/1999" and "031505" becomes "03/15/2005". A non-numeric year falls
	           // back to "19".
	           year = (yr > 50) ? "19" + year : "20" + year;
	        }
	        catch (NumberFormatException nfe) {
	           year = "19" + year;
	        }
	        value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" +
	            year;
	      }
	      else
	    	  value = "";
	      masterRecord[11] = value;

	      //===========  Now Do Test Scores ======

	      // col 138-139 English Scale Score	
	      value = txtLine.substring( (137), (139)).trim();
	      masterRecord[12] = value;

	      // col 140-141 Math Scale Score
	      value = txtLine.substring( (139),(141)).trim();
	      masterRecord[13] = value;

	      // col 142-143 Reading Scale Score
	      value = txtLine.substring( (141), (143)).trim();
	      masterRecord[14] = value;

	      // col 144-145 Science Scale Score
	      value = txtLine.substring( (143), (145)).trim();
	      masterRecord[15] = value;

	      // col 146-147 Composite Scale Score
	      value = txtLine.substring( (145), (147)).trim();
	      masterRecord[16] = value;

	      // col 148-149 Writing Subscore
	      value = txtLine.substring( (147), (149)).trim();
	      masterRecord[17] = value;

	      // col 150-151 Combined English & Writing Subscore
	      value = txtLine.substring( (149), (151)).trim();
	      masterRecord[18] = value;

	      value = "";
	      masterRecord[19] = value;

	      masterRecord[20] = "";

	      value = "";
	      masterRecord[21] = value;
	 

	      masterRecord[22] = "";
	      masterRecord[23] = "";
	      //  LoginInfo
	      masterRecord[24] = Login;
	      masterRecord[25] = Machine;
	      masterRecord[26] = Address;
	      masterRecord[27] = CurDate;

	      
	// ========NEW OPTIONAL FIELDS=========================
	      // col 216-217= School district assigned student ID
	      value = txtLine.substring( (215), (217)).trim();
	      masterRecord[30] = value;

	      // col 218-219= User-defined field 1
	      value = txtLine.substring( (217), (219)).trim();
	      masterRecord[31] = value;
	      
	      //=====================================================

	      if(( (masterRecord[8] == null)) && (masterRecord[9] == null))
	      {
	         writeError("Import Record Line Has No SSAN");
	         hasError = true;
	      }
	      else if((!masterRecord[8].isEmpty() & !masterRecord[8].contains("-")) == false &&
	              (!masterRecord[9].isEmpty() & !masterRecord[9].contains("-")) == false)
	      {
	         writeError("Import Record Line Has No SSAN");
	         hasError = true;
	      }
	      else
	      {
	        // NOW GET THE STUDENT MASTER INFO =====
	        try
	        {
	           // search by SSAN, State Id, test month and test year
	           studentRs = getStuData(masterRecord[8],masterRecord[9],masterRecord[3], masterRecord[4] );

	           if(studentRs == null)
	           {
	             writeError("No Student Master Found For Student ID \"" +
	                         masterRecord[8] + "\" / " +
	                         "\"" + masterRecord[9] + "\" - " +
	                         masterRecord[5] + ", " + masterRecord[6]);
	             hasError = true;
	           }
	           else if(studentRs.last())
	           {
	        	  masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
       	          masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
       	          masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
       	          masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
       	          masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
       	          masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
       	          masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];

	           }
	           else if(checkBirthdate( masterRecord[11]))
	           {
	             writeError("No Student Master Found For Student ID \"" +
	                         masterRecord[8] + "\" / " +
	                         "\"" + masterRecord[9] + "\" - " +
	                         masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
	             hasError = true;
	           }
	           // The result set is cleared for each line, so the next line never sees this line's
	           // rows.
	           if (studentRs != null)
	             studentRs.close();
	           studentRs = null;
	        }
	        catch (SQLException se)
	        {
	          System.out.println(current + ": " + se.getMessage());
	          writeError(se.getMessage());
	          hasError = true;
	        }
	      }
	      // The error count goes up at most once per line, however many messages were written.
	      if (hasError)
	        ++errors;

	      // ==========================================
	      //  NOW CHECK FOR AN EXISTING ACT RECORD =============================
	      String record = "";
	      // The ACT record is still written when hasError is set. A return of "0" means no
	      // existing record was found; any other value is the existing record id.
	      record= checkForActRecord(masterRecord, "08");
	      if(record.equals("0"))
	      {
	        insertActRecord(masterRecord, "08"); 
	      }
	      else
	      {
	        // Element 0 carries the id of the record that updateActRecord overwrites.
	        masterRecord[0] = record;
	        updateActRecord(masterRecord, "08"); 
	      }

	    }

	    // ------------------------------------------------------ //
	    /**
	     * This method converts a raw score to a percentage of the possible score
	     * @param val String
	     * @param possible int
	     * @return String
	     */
	    private String convertScore(String val, int possible)
	    {
	      String tStr = "";
	      if (val.length() < 1)
	        return tStr;

	      try
	      {
	         // The raw score is turned into a rounded percent of the possible score. For example,
	         // "18" out of 36 gives "50" and "7" out of 36 gives "19".
	         tStr = String.valueOf(Math.round( (((Float.parseFloat(val) / possible)) * 100f)));
	      }
	      catch (NumberFormatException nfe)
	      {}
	      // A result of zero, including an unparsable value, is returned as empty, so a real score
	      // of 0 also comes back empty.
	      if (tStr.equals("0"))
	        tStr = "";
	      return tStr;
	    }

		// Parses one historical LEAP GEE line into the master record, validates its fields,
		// matches the student by SSAN and then inserts or updates the record.
		private void processLeapGeeHistorical(String currentLine)
		{
			boolean bError=false;
			
			masterRecord = new String[69];
			for (int i=0; i<masterRecord.length; i++)
				masterRecord[i] = "";
			
			// Slots 46 to 49 hold the login, machine, address and current date of this run, filled
			// before any column is read.
			masterRecord[46] = Login;
			masterRecord[47] = Machine;
			masterRecord[48] = Address;
			masterRecord[49] = CurDate;
			
			miscStringTokenizer tokenizer = new miscStringTokenizer(currentLine, ",");
			PAMSTokenizer pamsTok = new PAMSTokenizer(currentLine,"\",\"");
			// In comma-quote mode the line is split on the "," sequence between quoted fields;
			// otherwise it is split on bare commas. The token count drives the loop, so a line
			// with more tokens than there are column headers would index past columnHeader.
			int tokens = isCommaQuote == true ? pamsTok.countTokens() : tokenizer.countTokens();
			
			// Each token is placed in the master record by the name of its column header
			for (int i=0; i<tokens; i++)
			{
				String data = "";
				if (isCommaQuote == true)
					data = pamsTok.nextToken();
				else
					data = tokenizer.nextToken();
				if (MiscFunctions.isEmptyOrNull(data))
					data="";
				else data = data.toUpperCase().trim();

				
				// Site codes have their quotes stripped and are left-padded to three digits, so
				// "7" becomes "007"; an empty or all-zero value pads to "000" and is rejected.
				if (columnHeader[i].equalsIgnoreCase("TestedAtDistrict"))		//District Code	
				{
					masterRecord[1] = data.replaceAll("\"", "");
					while (masterRecord[1].length() < 3)
						masterRecord[1] = "0"+masterRecord[1];
					if (masterRecord[1].equals("000"))
					{
						writeError("Invalid District Site - \""+data+"\".");
						bError=true;
					}
				}
				else if ((columnHeader[i].equalsIgnoreCase("vcDOB")) | (columnHeader[i].equalsIgnoreCase("DOB")))		//Date Of Birth	
					masterRecord[50] = (data!=null)?data.trim():"";
				else if (columnHeader[i].equalsIgnoreCase("TestedAtSchool"))		//School Code	
				{
					masterRecord[2] = data.replaceAll("\"", "");
					while (masterRecord[2].length() < 3)
						masterRecord[2] = "0"+masterRecord[2];
					if (masterRecord[2].equals("000"))
					{
						writeError("Invalid School Site - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("vcAdminMonth"))		//Month Code
				{
					masterRecord[3] = data;
					// The month is padded to two digits, so "3" becomes "03"; it must parse as 1
					// to 12, and text that fails to parse is reported the same way as an
					// out-of-range month.
					while (masterRecord[3].length() < 2)
						masterRecord[3] = "0"+masterRecord[3];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[3]);
						if ((temp1 < 1) | (temp1 > 12))
						{
							writeError("Invalid Test Month - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Month - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("vcAdminYear"))		//Year Code
				{
					masterRecord[4] = data;
					// The year is padded to four digits and must parse as 1970 to 2099.
					while (masterRecord[4].length() < 4)
						masterRecord[4] = "0"+masterRecord[4];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[4]);
						if ((temp1 < 1970) | (temp1 > 2099))
						{
							writeError("Invalid Test Year - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Year - \""+data+"\".");
						bError=true;
					}
				}
				else if (((tokens<27) & columnHeader[i].equalsIgnoreCase("DateOfTest")))		//Month and Year Code
				{
					masterRecord[3] = data.substring(0, data.length()-4);
					while (masterRecord[3].length() < 2)
						masterRecord[3] = "0"+masterRecord[3];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[3]);
						if ((temp1 < 1) | (temp1 > 12))
						{
							writeError("Invalid Test Month - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Month - \""+data+"\".");
						bError=true;
					}
					
					masterRecord[4] = data.substring(data.length()-4, data.length());
					while (masterRecord[4].length() < 4)
						masterRecord[4] = "0"+masterRecord[4];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[4]);
						if ((temp1 < 1970) | (temp1 > 2099))
						{
							writeError("Invalid Test Year - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Year - \""+data+"\".");
						bError=true;
					}
				}
				else if ((columnHeader[i].equalsIgnoreCase("vcLastName")) | (columnHeader[i].equalsIgnoreCase("LastName")))		//Last Name Code	
					masterRecord[5] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcFirstName")) | (columnHeader[i].equalsIgnoreCase("FirstName")))		//First Name Code	
					masterRecord[6] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcMiddleInitial")) | (columnHeader[i].equalsIgnoreCase("MiddleInitial")))		//Middle Initial Code	
					masterRecord[7] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcSSN")) | (columnHeader[i].equalsIgnoreCase("State ID")) | (columnHeader[i].equalsIgnoreCase("LASID")))		//SSAN Code	
				{
					masterRecord[8] = data;
					// The SSAN is padded to nine digits, so "12345" becomes "000012345". An empty
					// value pads to all zeros and is rejected, as is any value containing a dash.
					while (masterRecord[8].length() < 9)
						masterRecord[8] = "0"+masterRecord[8];
					if (masterRecord[8].equals("000000000"))
					{
						writeError("Invalid SSAN - \""+data+"\".");
						bError=true;
					}
					else if (masterRecord[8].contains("-"))
					{
						writeError("Invalid SSAN - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("lStudentID"))		//Student ID Code	
					masterRecord[9] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcLAGeneratedID")) | (columnHeader[i].equalsIgnoreCase("LAGeneratedID")))		//LAGenerated ID Code	
					masterRecord[10] = data;
				
				else if ((columnHeader[i].equalsIgnoreCase("vcAdminGrade")) | (columnHeader[i].equalsIgnoreCase("AdminGrade")))		//Grade Code	
				{
					masterRecord[11] = data;
					while (masterRecord[11].length() < 2)
						masterRecord[11] = "0"+masterRecord[11];
					// Only grades "04", "08" and "HS" are accepted.
					if (!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS"))
					{
						writeError("Invalid Grade - \""+data+"\".");
						bError=true;
					}
					
					// Slot 51 is "01" for HS and "02" for any other grade, including a rejected
					// one.
					masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
				}
				
				else if ((columnHeader[i].equalsIgnoreCase("nELAScaleScore")) | (columnHeader[i].equalsIgnoreCase("ELAScaledScore")))		//ELA ScaledScore	
					masterRecord[13] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcELAAchievement")) | (columnHeader[i].equalsIgnoreCase("ELAAchievement")))		//ELA Achievement	
					masterRecord[14] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nMathScaleScore")) | (columnHeader[i].equalsIgnoreCase("MathScaledScore")))		//MATH ScaledScore	
					masterRecord[22] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcMathAchievement")) | (columnHeader[i].equalsIgnoreCase("MathAchievement")))		//MATH Achievement	
					masterRecord[23] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nScienceScaleScore")) | (columnHeader[i].equalsIgnoreCase("ScienceScaledScore")))		//SCIENCE ScaledScore	
					masterRecord[31] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcScienceAchievement")) | (columnHeader[i].equalsIgnoreCase("ScienceAchievement")))		//SCIENCE Achievement	
					masterRecord[32] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nSocialScaleScore")) | (columnHeader[i].equalsIgnoreCase("SocialScaledScore")))		//SOCIAL STUDIES ScaledScore	
					masterRecord[39] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcSocialAchievement")) | (columnHeader[i].equalsIgnoreCase("SocialAchievement")))		//SOCIAL STUDIES Achievement	
					masterRecord[40] = getAchievementCode(data);
			}
			
			//Look up the student master by SSAN
			try
			{
				// Repeats the SSAN checks so that the lookup is skipped for a rejected SSAN. In
				// that case no lookup error is added.
				if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-"))
				{
					studentRs = getStuData(masterRecord[8]);
					
					if (studentRs == null)
					{
						writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
								masterRecord[5]+", "+masterRecord[6]);
						bError = true;
					}
					else
						if (studentRs.last())
						{
							masterRecord[5] = studentRs.getString("STLNAME") != null ?
									studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = studentRs.getString("STFNAME") != null ?
									studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = studentRs.getString("STMIDNAME") != null ?
									studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = studentRs.getString("STSSN") != null ?
									studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = studentRs.getString("STSIDNO") != null ?
									studentRs.getString("STSIDNO").trim() : masterRecord[9];
							
						}
						else
						{
							// When no row is found, an error is recorded only if checkBirthdate
							// returns true for the DOB.
							if (checkBirthdate(masterRecord[50]))
							{
								writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
										masterRecord[5]+", "+masterRecord[6]+"  DOB: "+
										masterRecord[50]);
								bError = true;
							}
						}
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				}
			} catch (SQLException se)
			{
System.out.println(current+": "+se.getMessage());
				writeError(se.getMessage());
				bError = true;
			}
			
			// Errors are counted once per line, however many fields failed.
			if (bError)
				errors++;
			
			// The record is written even when the line had errors. A returned ID of "0" means
			// there is no existing record, so a new one is inserted; otherwise the ID goes into
			// slot 0 and the existing record is updated.
			String tdTestMasterID = checkForRecord(masterRecord);
			if (tdTestMasterID.equals("0"))
				insertRecord(masterRecord);
			else
			{
				masterRecord[0] = tdTestMasterID;
				updateRecord(masterRecord);
			}
		}

    private void processParcc(String line) {
        boolean hasError = false;
        line = line.replaceAll("\"","");
        // Quotes are stripped before splitting on commas, so a quoted field that contains a comma
        // is split into two values and shifts every later column. If a line has more fields than
        // columnHeader has entries, the index overruns the header array.
        String[] values = line.split(",");
        if (line.trim().isEmpty()) {
            writeError("Import Record Line Has No Data");
            errors++;
            return;
        }
        // Slots: 0 record number, 1 district, 2 school, 3-5 names, 6 SSN, 7 student ID number, 8
        // grade, 9 birth date, 10-18 ELA scores, 19-24 math scores, 26-27 test month and year.
        // Slot 25 is never filled. Every slot starts as an empty string, so later code never sees
        // null.
        masterRecord = new String[28];
        for (int i=0; i < masterRecord.length; ++i) {
            masterRecord[i] = "";
        }
        masterRecord[26] = TestMonthC.getSelectedItem().toString();
        masterRecord[27] = TestYearC.getSelectedItem().toString();

        // Columns are matched by keywords in the header text, checked in order, and the first
        // matching branch wins. A header such as "ELA READING SCALE SCORE" is taken as the scale
        // score because that test comes before the reading test, so reordering branches changes
        // where values land. Headers are matched case-sensitively, so they are expected in upper
        // case.
        for (int i = 0; i < values.length; ++i) {
            // Headers that contain "15" are skipped for district and school codes, so a second
            // code column marked with that number never overwrites the first.
            if ((columnHeader[i].contains("DISTRICT")) &&
                (columnHeader[i].contains("CODE")) &&
                !(columnHeader[i].contains("15"))) {
                masterRecord[1] = StringUtil.scrub(values[i]);
                // Codes are zero-padded on the left to three characters, so "7" becomes "007".
                // Longer values are left unchanged.
                while (masterRecord[1].length() < 3) {
                    masterRecord[1] = "0"+masterRecord[1];
                }
            }
            else if((columnHeader[i].contains("SCHOOL")) &&
                    (columnHeader[i].contains("CODE")) &&
                    !(columnHeader[i].contains("15"))) {
                masterRecord[2] = StringUtil.scrub(values[i]);
                while (masterRecord[2].length() < 3) {
                    masterRecord[2] = "0"+masterRecord[2];
                }
            }
            else if((columnHeader[i].contains("LAST")) &&
                    (columnHeader[i].contains("NAME"))) {
                masterRecord[3] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("FIRST")) &&
                    (columnHeader[i].contains("NAME"))) {
                masterRecord[4] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("MIDDLE")) &&
                    (columnHeader[i].contains("INITIAL"))) {
                masterRecord[5] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("STUDENT")) &&
                    (columnHeader[i].contains("ID"))) {
                masterRecord[6] = StringUtil.scrub(values[i]);
                // Student IDs are padded to nine digits, so "12345" becomes "000012345".
                while (masterRecord[6].length() < 9) {
                    masterRecord[6] = "0"+masterRecord[6];
                }
            }
            else if((columnHeader[i].contains("GRADE"))) {
                masterRecord[8] = StringUtil.scrub(values[i]);
                // Grade is padded to two digits, so "5" becomes "05".
                while (masterRecord[8].length() < 2) {
                    masterRecord[8] = "0"+masterRecord[8];
                }
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("SCALE")) &&
                    (columnHeader[i].contains("SCORE"))) {
                masterRecord[10] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("ACHIEVEMENT")) &&
                    (columnHeader[i].contains("LEVEL"))) {
                masterRecord[11] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("READING"))) {
                masterRecord[12] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("WRITING"))) {
                masterRecord[13] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("INFORMATIONAL")) &&
                    (columnHeader[i].contains("TEXT"))) {
                masterRecord[14] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("READING")) &&
                    (columnHeader[i].contains("LITERARY")) &&
                    (columnHeader[i].contains("TEXT"))) {
                masterRecord[15] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("READING")) &&
                    (columnHeader[i].contains("VOCABULARY"))) {
                masterRecord[16] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("WRITTEN")) &&
                    (columnHeader[i].contains("EXPRESSION"))) {
                masterRecord[17] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("WRITTEN")) &&
                    (columnHeader[i].contains("KNOWLEDGE"))) {
                masterRecord[18] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("SCALE")) &&
                    (columnHeader[i].contains("SCORE"))) {
                masterRecord[19] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("ACHIEVEMENT")) &&
                    (columnHeader[i].contains("LEVEL"))) {
                masterRecord[20] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MAJOR")) &&
                    (columnHeader[i].contains("CONTENT"))) {
                masterRecord[21] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("EXPRESSING")) &&
                    (columnHeader[i].contains("REASONING"))) {
                masterRecord[22] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MODELING")) &&
                    (columnHeader[i].contains("APPLICATION"))) {
                masterRecord[23] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ADDITIONAL")) &&
                    (columnHeader[i].contains("SUPPORTING"))) {
                masterRecord[24] = StringUtil.scrub(values[i]);
            }
        }
        // A blank or all-zero student ID pads to nine zeros, so this test catches a missing ID;
        // the record is counted as an error and nothing is written.
        if (!masterRecord[6].equals("000000000")) {
            try {
                studentRs = getStuData(masterRecord[6]);
                if (studentRs == null) {
                    writeError("No Student Master Found For SSAN \""+
                               masterRecord[6]+"\" - "+masterRecord[3]+", "+
                               masterRecord[4]);
                    hasError=true;
                } else if (studentRs.last()) {
                    // master record exists. check relevant data
                    masterRecord[3] = studentRs.getString("STLNAME")!=null?
                                        studentRs.getString("STLNAME").trim():
                                        masterRecord[3];
                    masterRecord[4] = studentRs.getString("STFNAME")!=null?
                                        studentRs.getString("STFNAME").trim():
                                        masterRecord[4];
                    masterRecord[5] = studentRs.getString("STMIDNAME")!=null?
                                        studentRs.getString("STMIDNAME").trim():
                                        masterRecord[5];
                    masterRecord[6] = studentRs.getString("STSSN")!=null?
                                        studentRs.getString("STSSN").trim():
                                        masterRecord[6];
                    masterRecord[7] = studentRs.getString("STSIDNO")!=null?
                                        studentRs.getString("STSIDNO").trim():
                                        masterRecord[7];
                    masterRecord[9] = studentRs.getString("STBIRTHDATE")!=null?
                                        studentRs.getString("STBIRTHDATE").trim():
                                        masterRecord[9];
                } else { // no student master record
                    writeError("No Student Master Found For SSAN \""+
                               masterRecord[6]+"\" - "+masterRecord[3]+", "+
                               masterRecord[4]);
                    hasError=true;
                }
                // The result set is closed on both the found and not-found paths. On an
                // SQLException it stays open until the next call replaces it.
                if (studentRs != null) {
                    studentRs.close();
                }
                studentRs = null;
            } catch(SQLException se) {
                // A database error is logged with the current line counter and counts against this
                // record only; the import then goes on to the next line.
                System.out.println(current+": "+se.getMessage());
                writeError(se.getMessage());
                hasError=true;
            }
        } else { // no ssan
            writeError("Import Record Line Has No SSAN");
            hasError=true;
        }
        if (hasError) {
          errors++;
        }
        else {
            // An existing row with the same district, SSN, month, year and both scale scores is
            // updated in place, with its RECNUM stored in slot 0. Otherwise a new row is inserted.
            String record = checkForParccRecord(masterRecord);
            if (record.equals("0")) {
                insertParccRecord(masterRecord);
            } else {
                masterRecord[0]=record;
                updateParccRecord(masterRecord);
            }
        }
    }

    /**
     * Returns "0" when there is no match or the query fails, so a failed lookup falls through to
     * an insert. A row with a blank or null district also matches, along with the current test
     * district. Values are truncated the same way as on insert so the comparison sees what was
     * stored.
     */
    private String checkForParccRecord(String[] value) {
        String record = "0";
        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM, "+
                                         "tsparccelascalescore, tsparccmathscalescore "+
                                         "FROM TEST "+
                                         "WHERE (TSDISTRICT = ? OR "+
                                         "TSDISTRICT IS NULL OR TSDISTRICT = '') "+
                                         "AND TSSSN = ? "+
                                         "AND TSTESTMONTH = ? AND TSTESTYEAR = ? "+
                                         "AND tsparccelascalescore = ? "+
                                         "AND tsparccmathscalescore = ? "+
                                         "AND TSTESTTYPE = '25'", true);
            pstmt.setString(1, testDistrict);
            pstmt.setString(2, StringUtil.truncate(value[6],9));
            pstmt.setString(3, StringUtil.truncate(value[26],2));
            pstmt.setString(4, StringUtil.truncate(value[27],4));
            pstmt.setString(5, StringUtil.truncate(value[10],3));
            pstmt.setString(6, StringUtil.truncate(value[19],3));
            ResultSet rs = pstmt.executeQuery();
            // If several rows match, the RECNUM of the last one is used.
            if (rs.last()) {
                record=rs.getString("RECNUM");
            }
            rs.close(); rs=null;
            pstmt.close(); pstmt=null;
        } catch(SQLException sqle) {
            System.out.println(current+": "+"Error In Query For Record - "+
                               sqle.getMessage());
            writeError("Error In Query For Record - "+sqle.getMessage());
            
        }
        return record;
    }

    private void insertParccRecord(String[] value) {
        try {
            // TSRECDATE and TSRECDATE2 come from the database date. The program name and test type
            // '25' are fixed text, so only 34 placeholders are bound.
            PreparedStatement pstmt = dLink.prepareStatement("INSERT INTO TEST "+
                                        "(TSDISTRICT, TSSCHOOL, TSTESTDISTRICT, "+
                                        "TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, "+
                                        "TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, "+
                                        "TSTESTGRADE, TSDOB, tsparccelascalescore, "+
                                        "tsparccelaacheivementlevel, "+
                                        "tsparccelareading, tsparccelawriting, "+
                                        "tsparccelainformational, "+
                                        "tsparccelareadingliterary, "+
                                        "tsparccelareadingvocabulary, "+
                                        "tsparccelawrittenexpression, "+
                                        "tsparccelawrittenknowledge, "+
                                        "tsparccmathscalescore, "+
                                        "tsparccmathacheivementlevel, "+
                                        "tsparccmajorcontent, tsparccexpressingmath, "+
                                        "tsparccmodelingapplication, "+
                                        "tsparccadditionalsupport, "+
                                        "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, "+
                                        "TSPROGRAM, TSLOGIN2, TSMACHINE2, "+
                                        "TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, "+
                                        "TSTESTTYPE) "+
                                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"+
                                        "?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT CURRENT_DATE),'"+
                                        "Import Test Scores"+"',"+
                                        "?,?,?,(SELECT CURRENT_DATE),'"+
                                        "Import Test Scores"+"','25')",true);
            // Truncation lengths follow the column widths, so changing a column means changing its
            // limit here and in the lookup.
            pstmt.setString(1, StringUtil.truncate(testDistrict,6));
            // TSSCHOOL and TSTESTSCHOOL both take the file's school code, and TSTESTDISTRICT takes
            // the file's district code, while TSDISTRICT uses testDistrict.
            pstmt.setString(2, StringUtil.truncate(value[2],6));
            pstmt.setString(3, StringUtil.truncate(value[1],6));
            pstmt.setString(4, StringUtil.truncate(value[2],6));
            pstmt.setString(5, StringUtil.truncate(value[26],2));
            pstmt.setString(6, StringUtil.truncate(value[27],4));
            pstmt.setString(7, StringUtil.truncate(value[3],25));
            pstmt.setString(8, StringUtil.truncate(value[4],25));
            pstmt.setString(9, StringUtil.truncate(value[5],25));
            pstmt.setString(10, StringUtil.truncate(value[6],9));
            pstmt.setString(11, StringUtil.truncate(value[7],9));
            pstmt.setString(12, StringUtil.truncate(value[8],2));
            pstmt.setString(13, StringUtil.truncate(value[9],10));
            pstmt.setString(14, StringUtil.truncate(value[10],3));
            pstmt.setString(15, StringUtil.truncate(value[11],20));
            pstmt.setString(16, StringUtil.truncate(value[12],10));
            pstmt.setString(17, StringUtil.truncate(value[13],10));
            pstmt.setString(18, StringUtil.truncate(value[14],10));
            pstmt.setString(19, StringUtil.truncate(value[15],10));
            pstmt.setString(20, StringUtil.truncate(value[16],10));
            pstmt.setString(21, StringUtil.truncate(value[17],10));
            pstmt.setString(22, StringUtil.truncate(value[18],10));
            pstmt.setString(23, StringUtil.truncate(value[19],3));
            pstmt.setString(24, StringUtil.truncate(value[20],20));
            pstmt.setString(25, StringUtil.truncate(value[21],10));
            pstmt.setString(26, StringUtil.truncate(value[22],10));
            pstmt.setString(27, StringUtil.truncate(value[23],10));
            pstmt.setString(28, StringUtil.truncate(value[24],10));
            // audit columns for the created and the last-changed entry
            pstmt.setString(29, Login);
            pstmt.setString(30, Machine);
            pstmt.setString(31, Address);
            pstmt.setString(32, Login);
            pstmt.setString(33, Machine);
            pstmt.setString(34, Address);
            pstmt.executeUpdate();
            pstmt.close();
            pstmt=null;
            // created counts only inserts that succeeded. A failed insert is logged but does not
            // add to errors.
            ++created;
        } catch(SQLException sqle) {
            System.out.println(current+": "+"Error Inserting Record - "+
                               sqle.getMessage());
            writeError("Error Inserting Record - "+sqle.getMessage());
        }
    }

        private void updateParccRecord(String[] value) {
            PreparedStatement pstmt;
            String query = "";

            // Update existing test
            try {
                // The program name is part of the SQL text rather than a bound parameter, so the
                // placeholder count is 32 and RECNUM is the last one.
                query = ("UPDATE TEST SET TSDISTRICT = ?, TSSCHOOL = ?, TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, " +
        			"TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, TSSIDNO = ?, " +
        			"TSTESTGRADE = ?, TSDOB = ?, tsparccelascalescore = ?, tsparccelaacheivementlevel = ?, " +
        			"tsparccelareading = ?, tsparccelawriting = ?, tsparccelainformational = ?, tsparccelareadingliterary = ?, " +
        			"tsparccelareadingvocabulary = ?, tsparccelawrittenexpression = ?, tsparccelawrittenknowledge = ?, " +
        			"tsparccmathscalescore = ?, tsparccmathacheivementlevel = ?, tsparccmajorcontent = ?, " +
        			"tsparccexpressingmath = ?, tsparccmodelingapplication = ?, tsparccadditionalsupport = ?, " +
        			"TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
        			"TSRECDATE2 = (select current_date), TSPROGRAM2 = '" + "Import Test Scores" + 
        			"' WHERE RECNUM = ?");
                pstmt = dLink.prepareStatement(query, true);
                // TSDISTRICT takes the configured test district while TSTESTDISTRICT takes column
                // 1 of the input; TSSCHOOL and TSTESTSCHOOL both take column 2.
                pstmt.setString(1, StringUtil.truncate(testDistrict, 6));		// TSDISTRICT
                pstmt.setString(2, StringUtil.truncate(value[2], 6));    		// TSSCHOOL
                pstmt.setString(3, StringUtil.truncate(value[1], 6));    		// TSTESTDISTRICT
                pstmt.setString(4, StringUtil.truncate(value[2], 6));    		// TSTESTSCHOOL
                // The test month and year come from positions 26 and 27 of the array passed in,
                // which is a different layout from the masterRecord built during parsing.
                pstmt.setString(5, StringUtil.truncate(value[26], 2));   		// TSTESTMONTH
                pstmt.setString(6, StringUtil.truncate(value[27], 4));   		// TSTESTYEAR
                pstmt.setString(7, StringUtil.truncate(value[3], 25));   		// TSLNAME
                pstmt.setString(8, StringUtil.truncate(value[4], 25));   		// TSFNAME
                pstmt.setString(9, StringUtil.truncate(value[5], 25));   		// TSMNAME
                pstmt.setString(10, StringUtil.truncate(value[6], 9));			// TSSSN
                pstmt.setString(11, StringUtil.truncate(value[7], 9));			// TSSIDNO
                pstmt.setString(12, StringUtil.truncate(value[8], 2));			// TSTESTGRADE
                pstmt.setString(13, StringUtil.truncate(value[9], 10));			// TSDOB
                pstmt.setString(14, StringUtil.truncate(value[10], 3));			// tsparccelascalescore
                pstmt.setString(15, StringUtil.truncate(value[11], 20));		// tsparccelaacheivementlevel
                pstmt.setString(16, StringUtil.truncate(value[12], 10));		// tsparccelareading
                pstmt.setString(17, StringUtil.truncate(value[13], 10));		// tsparccelawriting
                pstmt.setString(18, StringUtil.truncate(value[14], 10));		// tsparccelainformational
                pstmt.setString(19, StringUtil.truncate(value[15], 10));		// tsparccelareadingliterary
                pstmt.setString(20, StringUtil.truncate(value[16], 10));		// tsparccelareadingvocabulary
                pstmt.setString(21, StringUtil.truncate(value[17], 10));		// tsparccelawrittenexpression
                pstmt.setString(22, StringUtil.truncate(value[18], 10));		// tsparccelawrittenknowledge
                pstmt.setString(23, StringUtil.truncate(value[19], 3));			// tsparccmathscalescore
                pstmt.setString(24, StringUtil.truncate(value[20], 20));		// tsparccmathacheivementlevel
                pstmt.setString(25, StringUtil.truncate(value[21], 10));		// tsparccmajorcontent
                pstmt.setString(26, StringUtil.truncate(value[22], 10));		// tsparccexpressingmath
                pstmt.setString(27, StringUtil.truncate(value[23], 10));		// tsparccmodelingapplication
                pstmt.setString(28, StringUtil.truncate(value[24], 10));		// tsparccadditionalsupport
                pstmt.setString(29, Login);										// TSLOGIN2
                pstmt.setString(30, Machine);									// TSMACHINE2
                pstmt.setString(31, Address);									// TSIPADDRESS2
                // getInt on the first element supplies the WHERE key; the update statement itself
                // has no check that any row matched, and updated is counted once executeUpdate
                // returns.
                pstmt.setInt(32, getInt(value[0]));								// RECNUM
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;

                updated++;

            } catch (SQLException sqle) {
                System.out.println(current + ": Error Updating Record " + value[0] + " - " + sqle.getMessage());
                writeError("Error Updating Record " + value[0] + " - " + sqle.getMessage());
            }
        }

        private void processLeapGeeCurrent(String line) {
            String value = "";
            boolean hasError = false;
            // Appending a sentinel field keeps trailing empty columns in the split, since
            // String.split drops trailing empty strings. The sentinel lands after the last real
            // column, so column indices up to the row's real width stay addressable.
            line = line + ",EOF";

            // In comma-quote mode the split is on the three-character sequence quote, comma,
            // quote, so commas inside quoted fields stay intact; the outer quotes of the first and
            // last field survive the split and are removed below. In plain mode any comma inside a
            // field shifts every later index.
            String[] values = (isCommaQuote ? line.split("\",\"") : line.split(","));

            // Slots never assigned below stay as empty strings rather than null, so the insert and
            // update helpers always receive a non-null value for every one of the 69 positions.
            masterRecord = new String[69];

            for (int i = 0; i < masterRecord.length; i++)
                masterRecord[i] = "";

            // Strip the quotes from each field
            for (int i = 0; i < values.length; i++)
                values[i] = values[i].replaceAll("\"", "");

            // Assign the addon value based on the fields contained within the input file
            int addon = ((hasAdministrationName) ? 1 : 0);
            
            masterRecord[1] = StringUtil.scrub(values[0]).toUpperCase();
            while (masterRecord[1].length() < 3) masterRecord[1] = "0" + masterRecord[1];
            if (masterRecord[1].equals("000")) {
                writeError("Invalid District Site - \"" + values[0] + "\".");
                hasError = true;
            }

            masterRecord[2] = StringUtil.scrub(values[2]).toUpperCase();
            while (masterRecord[2].length() < 3) masterRecord[2] = "0" + masterRecord[2];
            if (masterRecord[2].equals("000")) {
                writeError("School Site - \"" + values[2] + "\".");
                hasError = true;
            }

            // Month and year are both derived from column 59; the "00" and "0000" results are the
            // markers checked for a failed parse.
            masterRecord[3] = parseMonth(StringUtil.scrub(values[59]).toUpperCase());
            if (masterRecord[3].equals("00")) {
                writeError("Invalid Test Month - \"" + values[59] + "\".");
                hasError = true;
            }

            masterRecord[4] = parseYear(StringUtil.scrub(values[59]).toUpperCase());
            if (masterRecord[4].equals("0000")) {
                writeError("Invalid Test Year - \"" + values[59] + "\".");
                hasError = true;
            }

            masterRecord[5] = StringUtil.scrub(values[4]).toUpperCase();
            
            masterRecord[6] = StringUtil.scrub(values[5]).toUpperCase();
            
            masterRecord[7] = StringUtil.scrub(values[6]).toUpperCase();
            
            masterRecord[8] = StringUtil.scrub(values[11]).toUpperCase();
            while (masterRecord[8].length() < 9) masterRecord[8] = "0" + masterRecord[8];
            if (masterRecord[8].equals("000000000")) {
                writeError("Invalid SSAN - \"" + values[11] + "\".");
                hasError = true;
            } else if (masterRecord[8].contains("-")) {
                writeError("Invalid SSAN - \"" + values[11] + "\".");
                hasError = true;
            }

            masterRecord[11] = StringUtil.scrub(values[12]).toUpperCase();
            while (masterRecord[11].length() < 2) masterRecord[11] = "0" + masterRecord[11];
            if (!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS")) {
                writeError("Invalid Grade - \"" + values[12] + "\".");
                hasError = true;
            }

            // field 21
            masterRecord[12] = StringUtil.scrub(values[21]).toUpperCase();
            // Values of zero or one character, such as an empty field or an already coded "Y" or
            // "N", are kept unchanged; only longer words are mapped to Y or N, and an unknown word
            // counts as an error.
            if (masterRecord[12].length() > 1) {
                if (masterRecord[12].equalsIgnoreCase("Yes"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("Retester"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("RETEST"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("No"))
                    masterRecord[12] = "N";
                else if (masterRecord[12].equalsIgnoreCase("Initial Tester"))
                    masterRecord[12] = "N";
                else if (masterRecord[12].equalsIgnoreCase("INITIAL"))
                    masterRecord[12] = "N";
                else {
                    writeError("Invalid Summary Testing Status - \"" + values[21] + "\".");
                    hasError = true;
                }
	         }

            // field 22
            masterRecord[13] = StringUtil.scrub(values[22]).toUpperCase();

            // field 23
            masterRecord[14] = getAchievementCode(StringUtil.scrub(values[23]).toUpperCase());

            // field 24
            masterRecord[15] = StringUtil.scrub(values[24]).toUpperCase();

            // field 25, else field 78 + addon
            value = StringUtil.scrub(values[25]).toUpperCase();

            // An empty primary column falls back to the alternate column further right, so a row
            // must reach at least column 89 + addon or the fallback reads throw
            // ArrayIndexOutOfBoundsException.
            if (!value.isEmpty())
            	masterRecord[16] = value;
            else {
	            value = StringUtil.scrub(values[78 + addon]).toUpperCase();
	            masterRecord[16] = value;
            }

            // field 26, else field 79 + addon
            value = StringUtil.scrub(values[26]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[17] = value;
            else {
	            value = StringUtil.scrub(values[79 + addon]).toUpperCase();
	            masterRecord[17] = value;
            }

            // field 27, else field 80 + addon
            value = StringUtil.scrub(values[27]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[18] = value;
            else {
	            value = StringUtil.scrub(values[80 + addon]).toUpperCase();
	            masterRecord[18] = value;
            }

            // field 81 + addon
            value = StringUtil.scrub(values[81 + addon]).toUpperCase();
            // Slots 58 to 66 hold the trailing-block values, stored apart from the 12 to 45 range
            // that mirrors the fixed columns.
            masterRecord[58] = value;

            // field 28
            value = StringUtil.scrub(values[28]).toUpperCase();
            masterRecord[19] = value;

            // field 29
            masterRecord[20] = StringUtil.scrub(values[29]).toUpperCase();

            // field 30
            masterRecord[21] = StringUtil.scrub(values[30]).toUpperCase();

            // field 31
            masterRecord[22] = StringUtil.scrub(values[31]).toUpperCase();

            // field 32
            masterRecord[23] = getAchievementCode(StringUtil.scrub(values[32]).toUpperCase());

            // field 33
            masterRecord[24] = StringUtil.scrub(values[33]).toUpperCase();

            // field 34
            value = StringUtil.scrub(values[34]).toUpperCase();
            masterRecord[25] = value;

            // field 71 + addon, else field 82 + addon when that one is not empty
            value = StringUtil.scrub(values[71 + addon]).toUpperCase();

            // Unlike the neighbouring fallbacks, this slot is left as the initial empty string
            // when both the primary and the alternate column are empty.
            if (!value.isEmpty())
            	masterRecord[59] = value;
            else {
	            value = StringUtil.scrub(values[82 + addon]).toUpperCase();

	            if (!value.isEmpty()) masterRecord[59] = value;
            }

            // field 35
            value = StringUtil.scrub(values[35]).toUpperCase();
            masterRecord[26] = value;

            // field 72 + addon, else field 83 + addon
            value = StringUtil.scrub(values[72 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[60] = value;
            else {
	            value = StringUtil.scrub(values[83 + addon]).toUpperCase();
	            masterRecord[60] = value;
            }

            // field 36
            value = StringUtil.scrub(values[36]).toUpperCase();
            masterRecord[27] = value;

            // field 73 + addon, else field 84 + addon
            value = StringUtil.scrub(values[73 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[61] = value;
            else {
	            value = StringUtil.scrub(values[84 + addon]).toUpperCase();
	            masterRecord[61] = value;
            }

            // field 37
            value = StringUtil.scrub(values[37]).toUpperCase();
            masterRecord[28] = value;

            // field 74 + addon, else field 85 + addon
            value = StringUtil.scrub(values[74 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[62] = value;
            else {
	            value = StringUtil.scrub(values[85 + addon]).toUpperCase();
	            masterRecord[62] = value;
            }

            // field 38
            value = StringUtil.scrub(values[38]).toUpperCase();
            masterRecord[29] = value;

            // field 75 + addon, else field 86 + addon
            value = StringUtil.scrub(values[75 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[63] = value;
            else {
	            value = StringUtil.scrub(values[86 + addon]).toUpperCase();
	            masterRecord[63] = value;
            }

            // field 39
            value = StringUtil.scrub(values[39]).toUpperCase();
            masterRecord[30] = value;

            // field 76 + addon, else field 87 + addon
            value = StringUtil.scrub(values[76 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[64] = value;
            else {
	            value = StringUtil.scrub(values[87 + addon]).toUpperCase();
	            masterRecord[64] = value;
            }

            // field 77 + addon, else field 88 + addon
            value = StringUtil.scrub(values[77 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[65] = value;
            else {
	            value = StringUtil.scrub(values[88 + addon]).toUpperCase();
	            masterRecord[65] = value;
            }

            // field 89 + addon
            value = StringUtil.scrub(values[89 + addon]).toUpperCase();
            masterRecord[66] = value;

            // field 40
            masterRecord[31] = StringUtil.scrub(values[40]).toUpperCase();

            // field 41
            masterRecord[32] = getAchievementCode(StringUtil.scrub(values[41]).toUpperCase());

            // field 42
            masterRecord[33] = StringUtil.scrub(values[42]).toUpperCase();

            // field 43
            masterRecord[34] = StringUtil.scrub(values[43]).toUpperCase();

            // field 44
            masterRecord[35] = StringUtil.scrub(values[44]).toUpperCase();

            // field 45
            masterRecord[36] = StringUtil.scrub(values[45]).toUpperCase();

            // field 46
            masterRecord[37] = StringUtil.scrub(values[46]).toUpperCase();

            // field 47
            masterRecord[38] = StringUtil.scrub(values[47]).toUpperCase();

            // field 48
            masterRecord[39] = StringUtil.scrub(values[48]).toUpperCase();

            // field 49
            masterRecord[40] = getAchievementCode(StringUtil.scrub(values[49]).toUpperCase());

            // field 50
            masterRecord[41] = StringUtil.scrub(values[50]).toUpperCase();

            // field 51
            masterRecord[42] = StringUtil.scrub(values[51]).toUpperCase();

            // field 52
            masterRecord[43] = StringUtil.scrub(values[52]).toUpperCase();

            // field 53
            masterRecord[44] = StringUtil.scrub(values[53]).toUpperCase();

            // field 54
            masterRecord[45] = StringUtil.scrub(values[54]).toUpperCase();

            // Audit fields come from the enclosing frame and are the same for every row of one
            // run.
            masterRecord[46] = Login;
            masterRecord[47] = Machine;
            masterRecord[48] = Address;
            masterRecord[49] = CurDate;

            masterRecord[50] = StringUtil.scrub(values[7]).toUpperCase();

            int _YEAR;
            try {
                // An unparseable year becomes 0 and takes the oldest branch below.
                _YEAR = Integer.parseInt(masterRecord[4]);
            } catch(NumberFormatException nfe) {
                _YEAR = 0;
            }

            // HS always maps to "01"; other grades map to "21" for 2013, "22" for 2014 and later,
            // and "02" for any earlier or unparsed year.
            if (_YEAR == 2013)
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "21";
            else if (_YEAR >= 2014)
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "22";
            else
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "02";

            masterRecord[52] = StringUtil.scrub(values[63]).toUpperCase();

            value = StringUtil.scrub(values[64]).toUpperCase();
            // Only the three exact performance phrases, compared case-insensitively, are shortened
            // to three-letter codes; any other text passes through as scrubbed.
            value = (value.equalsIgnoreCase("ABOVE BASIC")) ? "ABV" : value;
            value = (value.equalsIgnoreCase("BASIC")) ? "BAS" : value;
            value = (value.equalsIgnoreCase("BELOW BASIC")) ? "BLW" : value;
            masterRecord[53] = value;

            if (masterRecord[8] == null) {
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            } else if ((!masterRecord[8].equals("000000000")) & (!masterRecord[8].contains("-"))) {
                try {
                    studentRs = getStuData(masterRecord[8]);

                    if (studentRs == null) {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                        hasError = true;
                    } else if (studentRs.last()) {
                        masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                    } else if (checkBirthdate(masterRecord[50])) {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                        hasError = true;
                    }

                    // The shared field is cleared after each row so a later row cannot reuse this
                    // result set.
                    if (studentRs != null) studentRs.close();
                    studentRs = null;

                } catch (SQLException se) {
                    System.out.println(current + ": " + se.getMessage());
                    writeError(se.getMessage());
                    hasError = true;
                }
            }

            // The error count goes up at most once per row, however many checks failed. The row is
            // still inserted or updated below even when errors were recorded.
            if (hasError) errors++;

            String record = checkForRecord(masterRecord);

            // "0" from the lookup means no existing record, so a new row is inserted; any other
            // value is taken as the record number and stored in slot 0 for the update.
            if (record.equals("0"))
                insertRecord(masterRecord);
            else {
                masterRecord[0] = record;
                updateRecord(masterRecord);
            }
        }

        private void processLeapGeeCurrentOLD(String line) {

            boolean hasError = false;

            // A fresh 58-slot array is built for each line, so no values leak from the previous
            // line. Slots 46-49 hold the login, machine, address and date, and are filled before
            // parsing so every saved record carries them.
            masterRecord = new String[58];

            masterRecord[46] = Login;
            masterRecord[47] = Machine;
            masterRecord[48] = Address;
            masterRecord[49] = CurDate;

            miscStringTokenizer st = new miscStringTokenizer(line, ",");
            PAMSTokenizer st2 = new PAMSTokenizer(line, "\",\"");
            // isCommaQuote chooses the quote-comma-quote tokenizer over the plain comma one.
            // Tokens map to columnHeader by position, so a line with more tokens than headers
            // would index past the header array.
            int count = isCommaQuote ? st2.countTokens() : st.countTokens();
            for (int j=0; j<count; j++) {
                String data = isCommaQuote ? st2.nextToken() : st.nextToken();
                // Every value is scrubbed and upper-cased before the header match. That is why the
                // literal comparisons below use upper-case forms such as "HS", and why the word
                // matches use equalsIgnoreCase.
                data = StringUtil.scrub(data).toUpperCase();

                if (columnHeader[j].equalsIgnoreCase("DistrictNbr")) {
                    masterRecord[1] = data.replaceAll("\"", "");
                    // District, school, SSN and grade are left-padded with zeros to a fixed width,
                    // for example "7" becomes "007". An empty value pads to all zeros and is
                    // reported as invalid.
                    while (masterRecord[1].length() < 3){
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if (masterRecord[1].equals("000")) {
                        writeError("Invalid District Site - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("DOB")) {
                    masterRecord[50] = data != null ? data.trim() : "";
                } else if (columnHeader[j].equalsIgnoreCase("SchoolNbr")) {
                    masterRecord[2] = data.replaceAll("\"", "");
                    while (masterRecord[2].length() < 3){
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if (masterRecord[2].equals("000")) {
                        writeError("School Site - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("AdministrationDate")) {
                    // A month of "00" or a year of "0000" from the parsers is treated as a date
                    // that could not be read. Month and year are checked separately, so one bad
                    // date can log two errors.
                    masterRecord[3] = parseMonth(data);
                    if (masterRecord[3].equals("00")) {
                        writeError("Invalid Test Month - \"" + data + "\".");
                        hasError = true;
                    }
                    masterRecord[4] = parseYear(data);
                    if (masterRecord[4].equals("0000")) {
                        writeError("Invalid Test Year - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("LastName")) {
                    masterRecord[5] = data;
                } else if (columnHeader[j].equalsIgnoreCase("FirstName")) {
                    masterRecord[6] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MiddleInitial")) {
                    masterRecord[7] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SSN") |
                        columnHeader[j].equalsIgnoreCase("State ID") |
                        columnHeader[j].equalsIgnoreCase("LASID")) {
                    // SSN, State ID and LASID all fill slot 8. If a file has more than one of
                    // these columns, the one furthest right wins.
                    masterRecord[8] = data;
                    while (masterRecord[8].length() < 9){
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if (masterRecord[8].equals("000000000")) {
                        writeError("Invalid SSAN - \"" + data + "\".");
                        hasError = true;
                    } else if (masterRecord[8].contains("-")) {
                        writeError("Invalid SSAN - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].contains("Grade") & !columnHeader[j].contains("LEAPRepeatingGrade")) {
                    masterRecord[11] = data;
                    while (masterRecord[11].length() < 2) {
                        masterRecord[11] = "0" + masterRecord[11];
                    }
                    // Only 04, 08 and HS are accepted grades. Slot 51 is "01" for HS and "02" for
                    // everything else, including grades that were rejected.
                    if (!masterRecord[11].equals("04") &
                            !masterRecord[11].equals("08") &
                            !masterRecord[11].equals("HS")) {
                        writeError("Invalid Grade - \"" + data + "\".");
                        hasError = true;
                    }
                    masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
                } else if (columnHeader[j].contains("SummaryTestingStatus") |
                        columnHeader[j].contains("TestingStatusSummary") |
                        columnHeader[j].contains("LEAPRepeatingGrade") |
                        columnHeader[j].contains("LEAPTestingStatusSummary")) {
                    // Summary Testing Status
                    masterRecord[12] = data;
                    // Values of one character are kept as given, such as "Y" or "N". Longer values
                    // must be one of the listed yes or no words, or they are reported as errors.
                    if (masterRecord[12].length() > 1) {
                        if (masterRecord[12].equalsIgnoreCase("Yes")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("Retester")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("RETEST")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("No")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("Initial Tester")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("INITIAL")) {
                            masterRecord[12] = "N";
                        } else {
                            writeError("Invalid Summary Testing Status - \"" + data + "\".");
                            hasError = true;
                        }
                    }
                } else if (columnHeader[j].equalsIgnoreCase("ELAScaleScore")|
                        columnHeader[j].equalsIgnoreCase("ELAScaledScore")) {
                    masterRecord[13] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ELAAchievement")) {
                    masterRecord[14] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("ReadingSubScoreScaledScore")) {
                    masterRecord[52] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ReadingSubScoreAchievementLevel")) {
                    // The three spelled-out levels are shortened to three-letter codes, and any
                    // other text is stored unchanged. "BELOW BASIC" is not caught by the "BASIC"
                    // test, because the match is on the whole string.
                    data = data.equalsIgnoreCase("ABOVE BASIC") ? "ABV" : data;
                    data = data.equalsIgnoreCase("BASIC") ? "BAS" : data;
                    data = data.equalsIgnoreCase("BELOW BASIC") ? "BLW" : data;
                    masterRecord[53] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ELATestingStatus")) {
                    masterRecord[15] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Read comprehend and respond") | columnHeader[j].equalsIgnoreCase("Reading and Responding")) {
                    // These three slots are filled only by non-empty values. When two alternate
                    // headers both appear, an empty later column does not wipe an earlier value.
                    if (!data.isEmpty())
                        masterRecord[16] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Write competently") | columnHeader[j].equalsIgnoreCase("Research to Build Knowledge")) {
                    if (!data.isEmpty())
                        masterRecord[17] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Use conventions of language") | columnHeader[j].equalsIgnoreCase("Writing")) {
                    if (!data.isEmpty())
                        masterRecord[18] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Locate select and synthesize information")) {
                    masterRecord[19] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Read analyze and respond to literature")) {
                    masterRecord[20] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Apply reasoning and problem solving skills") | columnHeader[j].equalsIgnoreCase("Apply reasoning and problem-solving skills")) {
                    masterRecord[21] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MathScaleScore")| columnHeader[j].equalsIgnoreCase("MathScaledScore")) {
                    masterRecord[22] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MathAchievement")) {
                    masterRecord[23] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("MathTestingStatus")) {
                    masterRecord[24] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Number and Number Relations")) {
                    masterRecord[25] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Algebra")) {
                    masterRecord[26] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Measurement")) {
                    masterRecord[27] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Geometry")) {
                    masterRecord[28] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Data Analysis Probability and Discrete Math")) {
                    masterRecord[29] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Patterns Relations and Functions")) {
                    masterRecord[30] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ScienceScaleScore")|
                        columnHeader[j].equalsIgnoreCase("ScienceScaledScore")) {
                    masterRecord[31] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ScienceAchievement")) {
                    masterRecord[32] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("ScienceTestingStatus")) {
                    masterRecord[33] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Science as Inquiry")) {
                    masterRecord[34] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Physical Science")) {
                    masterRecord[35] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Life Science")) {
                    masterRecord[36] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Earth and Space Science")) {
                    masterRecord[37] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Science and the Environment")) {
                    masterRecord[38] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SocialScaleScore")|
                        columnHeader[j].equalsIgnoreCase("SocialScaledScore")) {
                    masterRecord[39] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SocialAchievement")) {
                    masterRecord[40] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("SocialTestingStatus")) {
                    masterRecord[41] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Geography")) {
                    masterRecord[42] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Civics")) {
                    masterRecord[43] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Economics")) {
                    masterRecord[44] = data;
                } else if (columnHeader[j].equalsIgnoreCase("History")) {
                    masterRecord[45] = data;
                }

            }

            // Validate SSAN
            if (masterRecord[8] != null){
                // Only SSNs that passed the column checks are looked up: an all-zero value or one
                // containing a dash was already reported, so it is not searched for again.
                if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
                    try {
                        // Get Student Master Info
                        studentRs = getStuData(masterRecord[8]);
                        if (studentRs == null) {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                            hasError = true;
                        } else if (studentRs.last()) { // Record Found
                            masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                            masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                            masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                            masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                            masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                        } else {
                            // SSAN not found. Check DOB
                            if (checkBirthdate(masterRecord[50])){
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                                hasError = true;
                            }
                        }

                        // The result set is closed and cleared on every lookup, so no cursor
                        // carries over to the next line. If an SQLException is thrown before this
                        // point, the close is skipped.
                        if (studentRs != null) {
                            studentRs.close();
                        }
                        studentRs = null;
                    } catch (SQLException se) {
                        // The failure is printed with the current line counter and also written to
                        // the error log, and the line is still counted as an error.
                        System.out.println(current + ": " + se.getMessage());
                        writeError(se.getMessage());
                        hasError = true;
                    }

                }
            } else {
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            }

            // errors is raised at most once per line, however many field errors the line produced.
            // The record is still inserted or updated even when hasError is set.
            if (hasError) {
                errors++;
            }

            // Insert a new record or update the existing one
            String record = checkForRecord(masterRecord);
            // checkForRecord returns "0" when no stored row matches; any other value is taken as
            // the key of the existing row, which is written into slot 0 so updateRecord targets
            // that row instead of inserting a duplicate.
            if (record.equals("0")) {
                insertRecord(masterRecord);
            } else {
                masterRecord[0] = record; // Key of the existing record
                updateRecord(masterRecord);
            }
        }

		/**
		 * Reads one comma-separated iLeap line, normalises its fields into the master record,
		 * looks up the student, and then inserts or updates the matching iLeap record.
		 */
		private void processILeap(String line) {

			String value;
			String[] values;
			boolean hasError = false;

			// A fresh 92-slot record is built for every line, so nothing carries over from the
			// previous line; every slot starts as "" so unmapped or skipped slots such as 9, 10
			// and 78-80 are empty rather than null.
			masterRecord = new String[92];

			// the trailing marker keeps split() from dropping empty trailing fields
			line += ",EOF";
			// In comma-quote mode the split is on "," between quoted fields, so commas inside a
			// quoted value survive; the leading quote of the first field and the trailing quote of
			// the last field are removed by the quote-stripping loop below.
			values = (isCommaQuote) ? line.split("\",\"") : line.split(",");
			for (int i = 0; i < masterRecord.length; i++) {
				masterRecord[i] = "";
			}

			// strip quotes
			for (int i = 0; i < values.length; i++) {
				values[i] = values[i].replaceAll("\"", "");

			}

			masterRecord[1] = StringUtil.scrub(values[0]).toUpperCase();
			// Zero-padding to three characters means an empty or all-zero site becomes "000",
			// which is reported as invalid; for example "7" becomes "007".
			while (masterRecord[1].length() < 3) {
				masterRecord[1] = "0" + masterRecord[1];
			}
			if (masterRecord[1].equals("000")) {
				writeError("Invalid District Site - \"" + values[0] + "\".");
				hasError = true;
			}
			masterRecord[2] = StringUtil.scrub(values[2]).toUpperCase();
			while (masterRecord[2].length() < 3) {
				masterRecord[2] = "0" + masterRecord[2];
			}
			if (masterRecord[2].equals("000")) {
				writeError("School Site - \"" + values[2] + "\".");
				hasError = true;
			}

			// Test month and test year are both taken from the same source column 59; "00" and
			// "0000" are the values that mark a failed parse.
			masterRecord[3] = parseMonth(StringUtil.scrub(values[59]).toUpperCase());
			if (masterRecord[3].equals("00")) {
				writeError("Invalid Test Month - \"" + values[59] + "\".");
				hasError = true;
			}
			masterRecord[4] = parseYear(StringUtil.scrub(values[59]).toUpperCase());
			if (masterRecord[4].equals("0000")) {
				writeError("Invalid Test Year - \"" + values[59] + "\".");
				hasError = true;
			}
			masterRecord[5] = StringUtil.scrub(values[4]).toUpperCase();
			masterRecord[6] = StringUtil.scrub(values[5]).toUpperCase();
			masterRecord[7] = StringUtil.scrub(values[6]).toUpperCase();
			masterRecord[8] = StringUtil.scrub(values[11]).toUpperCase();
			// The SSAN is left-padded to nine digits, so an empty value becomes "000000000" and is
			// flagged; a value containing a dash is also rejected rather than normalised.
			while (masterRecord[8].length() < 9) {
				masterRecord[8] = "0" + masterRecord[8];
			}
			if (masterRecord[8].equals("000000000") || masterRecord[8].contains("-")) {
				writeError("Invalid SSAN - \"" + values[11] + "\".");
				hasError = true;
			}

			masterRecord[11] = StringUtil.scrub(values[12]).toUpperCase();
			while (masterRecord[11].length() < 2) {
				masterRecord[11] = "0" + masterRecord[11];
			}
			masterRecord[12] = "";
			masterRecord[13] = StringUtil.scrub(values[22]).toUpperCase();
			masterRecord[14] = getAchievementCode(StringUtil.scrub(values[23]).toUpperCase());
			masterRecord[15] = StringUtil.scrub(values[24]).toUpperCase();

			// Slots 16-18 prefer the primary column and fall back to a later column only when the
			// primary is empty after scrubbing.
			value = StringUtil.scrub(values[25]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[103]).toUpperCase();
			}
			masterRecord[16] = value;

			value = StringUtil.scrub(values[26]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[104]).toUpperCase();
			}
			masterRecord[17] = value;

			value = StringUtil.scrub(values[27]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[105]).toUpperCase();
			}
			masterRecord[18] = value;

			value = StringUtil.scrub(values[106]).toUpperCase();
			masterRecord[81] = value;

			value = StringUtil.scrub(values[28]).toUpperCase();
			masterRecord[19] = value;

			masterRecord[20] = StringUtil.scrub(values[29]).toUpperCase();
			masterRecord[21] = StringUtil.scrub(values[30]).toUpperCase();
			masterRecord[22] = StringUtil.scrub(values[31]).toUpperCase();
			masterRecord[23] = getAchievementCode(StringUtil.scrub(values[32]).toUpperCase());
			masterRecord[24] = StringUtil.scrub(values[33]).toUpperCase();

			value = StringUtil.scrub(values[34]).toUpperCase();
			masterRecord[25] = value;

			// Slot 82 tries three columns in order (96, 107, 110) and keeps the first non-empty
			// one.
			value = StringUtil.scrub(values[96]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[107]).toUpperCase();
			}
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[110]).toUpperCase();
			}
			masterRecord[82] = value;

			value = StringUtil.scrub(values[35]).toUpperCase();
			masterRecord[26] = value;

			value = StringUtil.scrub(values[97]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[108]).toUpperCase();
			}
			masterRecord[83] = value;

			value = StringUtil.scrub(values[36]).toUpperCase();
			masterRecord[27] = value;

			value = StringUtil.scrub(values[98]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[109]).toUpperCase();
			}
			masterRecord[84] = value;

			// Slot 28 keeps only column 37, while slot 85 starts from that same value and falls
			// back to columns 99 and then 110, so both slots can hold the same text.
			value = StringUtil.scrub(values[37]).toUpperCase();
			masterRecord[28] = value;

			if (value.isEmpty()) {
				value = StringUtil.scrub(values[99]).toUpperCase();
			}
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[110]).toUpperCase();
			}
			masterRecord[85] = value;

			value = StringUtil.scrub(values[38]).toUpperCase();
			masterRecord[29] = value;

			value = StringUtil.scrub(values[100]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[111]).toUpperCase();
			}
			masterRecord[86] = value;

			value = StringUtil.scrub(values[39]).toUpperCase();
			masterRecord[30] = value;

			value = StringUtil.scrub(values[101]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[112]).toUpperCase();
			}
			masterRecord[87] = value;

			value = StringUtil.scrub(values[102]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[113]).toUpperCase();
			}
			masterRecord[88] = value;

			value = StringUtil.scrub(values[114]).toUpperCase();
			masterRecord[89] = value;

			value = StringUtil.scrub(values[115]).toUpperCase();
			masterRecord[90] = value;

			value = StringUtil.scrub(values[116]).toUpperCase();
			masterRecord[91] = value;

			masterRecord[31] = StringUtil.scrub(values[40]).toUpperCase();
			masterRecord[32] = getAchievementCode(StringUtil.scrub(values[41]).toUpperCase());
			masterRecord[33] = StringUtil.scrub(values[42]).toUpperCase();
			masterRecord[34] = StringUtil.scrub(values[43]).toUpperCase();
			masterRecord[35] = StringUtil.scrub(values[44]).toUpperCase();
			masterRecord[36] = StringUtil.scrub(values[45]).toUpperCase();
			masterRecord[37] = StringUtil.scrub(values[46]).toUpperCase();
			masterRecord[38] = StringUtil.scrub(values[47]).toUpperCase();
			masterRecord[39] = StringUtil.scrub(values[48]).toUpperCase();
			masterRecord[40] = getAchievementCode(StringUtil.scrub(values[49]).toUpperCase());
			masterRecord[41] = StringUtil.scrub(values[50]).toUpperCase();
			masterRecord[42] = StringUtil.scrub(values[51]).toUpperCase();
			masterRecord[43] = StringUtil.scrub(values[52]).toUpperCase();
			masterRecord[44] = StringUtil.scrub(values[53]).toUpperCase();
			masterRecord[45] = StringUtil.scrub(values[54]).toUpperCase();
			masterRecord[46] = Login;
			masterRecord[47] = Machine;
			masterRecord[48] = Address;
			masterRecord[49] = CurDate;
			masterRecord[50] = StringUtil.scrub(values[7]).toUpperCase();
			int _YEAR;
			try {
				// A test year that cannot be parsed counts as 0 and falls into the "06" branch;
				// for example 2013 gives "23", 2014 or later gives "24", and 2012 gives "06".
				_YEAR = Integer.parseInt(masterRecord[4]);
			} catch (NumberFormatException e) {
				_YEAR = 0;
			}
			if (_YEAR == 2013)
				masterRecord[51] = "23";
			else if (_YEAR >= 2014)
				masterRecord[51] = "24";
			else
				masterRecord[51] = "06";
			masterRecord[52] = StringUtil.scrub(values[66]).toUpperCase();
			masterRecord[53] = StringUtil.scrub(values[67]).toUpperCase();
			masterRecord[54] = StringUtil.scrub(values[68]).toUpperCase();
			masterRecord[55] = StringUtil.scrub(values[69]).toUpperCase();
			masterRecord[56] = StringUtil.scrub(values[71]).toUpperCase();
			masterRecord[57] = StringUtil.scrub(values[72]).toUpperCase();
			masterRecord[58] = StringUtil.scrub(values[73]).toUpperCase();
			masterRecord[59] = StringUtil.scrub(values[74]).toUpperCase();
			masterRecord[60] = StringUtil.scrub(values[76]).toUpperCase();
			masterRecord[61] = StringUtil.scrub(values[77]).toUpperCase();
			masterRecord[62] = StringUtil.scrub(values[78]).toUpperCase();
			masterRecord[63] = StringUtil.scrub(values[79]).toUpperCase();
			masterRecord[64] = StringUtil.scrub(values[81]).toUpperCase();
			masterRecord[65] = StringUtil.scrub(values[82]).toUpperCase();
			masterRecord[66] = StringUtil.scrub(values[83]).toUpperCase();
			masterRecord[67] = StringUtil.scrub(values[84]).toUpperCase();
			masterRecord[68] = StringUtil.scrub(values[86]).toUpperCase();
			masterRecord[69] = StringUtil.scrub(values[87]).toUpperCase();
			masterRecord[70] = StringUtil.scrub(values[88]).toUpperCase();
			masterRecord[71] = StringUtil.scrub(values[89]).toUpperCase();
			masterRecord[72] = StringUtil.scrub(values[90]).toUpperCase();
			masterRecord[73] = StringUtil.scrub(values[91]).toUpperCase();
			masterRecord[74] = StringUtil.scrub(values[92]).toUpperCase();
			masterRecord[75] = StringUtil.scrub(values[93]).toUpperCase();
			masterRecord[76] = StringUtil.scrub(values[63]).toUpperCase();

			value = StringUtil.scrub(values[64]).toUpperCase();
			// Only these three exact labels are shortened, ignoring case; any other value is
			// stored as scrubbed.
			value = (value.equalsIgnoreCase("ABOVE BASIC")) ? "ABV" : value;
			value = (value.equalsIgnoreCase("BASIC")) ? "BAS" : value;
			value = (value.equalsIgnoreCase("BELOW BASIC")) ? "BLW" : value;
			masterRecord[77] = value;

			// get Student data
			if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {

				try {

					studentRs = getStuData(masterRecord[8]);
					if (studentRs == null) {
						writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5]
								+ ", " + masterRecord[6]);
						hasError = true;
					} else if (studentRs.last()) {
						masterRecord[5] = (studentRs.getString("STLNAME") != null)
								? studentRs.getString("STLNAME").trim()
								: masterRecord[5];
						masterRecord[6] = (studentRs.getString("STFNAME") != null)
								? studentRs.getString("STFNAME").trim()
								: masterRecord[6];
						masterRecord[7] = (studentRs.getString("STMIDNAME") != null)
								? studentRs.getString("STMIDNAME").trim()
								: masterRecord[7];
						masterRecord[8] = (studentRs.getString("STSSN") != null)
								? studentRs.getString("STSSN").trim()
								: masterRecord[8];
						masterRecord[9] = (studentRs.getString("STSIDNO") != null)
								? studentRs.getString("STSIDNO").trim()
								: masterRecord[9];
					} else if (checkBirthdate(masterRecord[50])) {
						writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5]
								+ ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
						hasError = true;
					}

					if (studentRs != null) {
						studentRs.close();
					}
					// The result set is cleared after each line so the next line never reads a
					// stale student row.
					studentRs = null;

				} catch (SQLException se) {
					// A database failure is printed with the current position, logged, and
					// counted, but the line is still inserted or updated below.
					System.out.println(current + ": " + se.getMessage());
					writeError(se.getMessage());
					hasError = true;

				}
			}

			// The error count goes up at most once per line, however many fields failed.
			if (hasError) {
				errors++;
			}

			// The write happens even when the line had errors. A "0" result means there is no
			// existing record; any other value is stored in slot 0 as the key that the update
			// uses.
			String record = checkForILeapRecord(masterRecord);
			if (record.equals("0")) {
				insertILeapRecord(masterRecord);
			} else {
				masterRecord[0] = record;
				updateILeapRecord(masterRecord);
			}

		}

        /*
         * Processes one ITBS input line: maps each column into the master record,
         * validates values, looks up the matching student, and then inserts or
         * updates the record.
         */
        private void processITBS(String currLn) {

            boolean sError = false;
            // A fresh 81-slot record is built for each line, so values never carry over between
            // lines. Slots with no matching column stay null, not "", and later steps that read
            // them, such as the SSN check, assume the column was present.
            masterRecord = new String[81];

            // Slots 46–49 hold audit fields taken from the current session rather than from the
            // input line.
            masterRecord[46] = Login; // login
            masterRecord[47] = Machine; // mcn
            masterRecord[48] = Address; // ipaddr
            masterRecord[49] = CurDate; // curdate

            miscStringTokenizer tkns;
            tkns = new miscStringTokenizer(currLn, ",");

            PAMSTokenizer qTkns;
            qTkns = new PAMSTokenizer(currLn, "\",\"");

            int nbrOfTkns;
            // The quoted tokenizer splits on the three-character sequence "," when isCommaQuote is
            // set. Otherwise the plain comma tokenizer is used. Columns are matched to
            // columnHeader by position, so the header array must have at least as many entries as
            // the line has tokens, or indexing past its end fails.
            nbrOfTkns = isCommaQuote ? qTkns.countTokens()
                    : tkns.countTokens();

            for (int i = 0; i < nbrOfTkns; i++) {

                String strTknValue;
                strTknValue = isCommaQuote ? qTkns.nextToken()
                        : tkns.nextToken();

                // Empty or null tokens become "" so that the padding loops and equals checks below
                // never see null. All other values are upper-cased and trimmed before matching.
                if (MiscFunctions.isEmptyOrNull(strTknValue)) {
                    strTknValue = "";
                } else {
                    strTknValue = strTknValue.toUpperCase().trim();
                }

                if (columnHeader[i].equalsIgnoreCase("DistrictNbr")) {
                    // Quote characters are stripped and the value is left-padded to three digits,
                    // for example "7" becomes "007". An empty value pads to "000" and is reported
                    // as an invalid site.
                    masterRecord[1] = strTknValue.replaceAll("\"", "");
                    while (masterRecord[1].length() < 3) {
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if (masterRecord[1].equals("000")) {
                        writeError("Invalid District Site"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("DOB")) {
                    // The DOB is stored as given. It is only checked later, through
                    // checkBirthdate, when no student is found.
                    masterRecord[50] = strTknValue != null ? strTknValue.trim() : "";
                } else if (columnHeader[i].equalsIgnoreCase("SchoolNbr")) {
                    masterRecord[2] = strTknValue.replaceAll("\"", "");
                    while (masterRecord[2].length() < 3) {
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if (masterRecord[2].equals("000")) {
                        writeError("School Site"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("AdministrationDate")) {
                    // The month and the year are both parsed from the same AdministrationDate
                    // value. "00" and "0000" are treated as parse failures.
                    masterRecord[3] = parseMonth(strTknValue);
                    if (masterRecord[3].equals("00")) {
                        writeError("Invalid Test Month"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                    masterRecord[4] = parseYear(strTknValue);
                    if (masterRecord[4].equals("0000")) {
                        writeError("Invalid Test Year"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("LastName")) {
                    masterRecord[5] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("FirstName")) {
                    masterRecord[6] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MiddleInitial")) {
                    masterRecord[7] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SSN")
                        | columnHeader[i].equalsIgnoreCase("State ID")
                        | columnHeader[i].equalsIgnoreCase("LASID")) {
                    masterRecord[8] = strTknValue;
                    // The value is padded to nine characters, for example "12345" becomes
                    // "000012345". An empty value becomes "000000000" and is flagged. A dashed
                    // value such as "123-45-6789" is flagged because of the "-".
                    while (masterRecord[8].length() < 9) {
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if (masterRecord[8].equals("000000000")
                            || masterRecord[8].contains("-")) {
                        writeError("Invalid SSAN"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].contains("Grade")
                        & !columnHeader[i].contains("LEAPRepeatingGrade")) {
                    masterRecord[11] = strTknValue;
                    while (masterRecord[11].length() < 2) {
                        masterRecord[11] = "0" + masterRecord[11];
                    }
                    if (!masterRecord[11].equals("02")) {
                    }
                    masterRecord[51] = "13";
                } else if (columnHeader[i].contains("SummaryTestingStatus")
                        | columnHeader[i].contains("TestingStatusSummary")
                        | columnHeader[i].contains("LEAPTestingStatusSummary")) {
                    masterRecord[12] = strTknValue;
                    // Values of one character, such as an already coded "Y" or "N", are kept
                    // unchanged. Longer values must match one of the listed words or they are
                    // reported as invalid. Since values were upper-cased earlier, the
                    // case-insensitive compare covers the input's casing.
                    if (masterRecord[12].length() > 1) {
                        if (masterRecord[12].equalsIgnoreCase("Yes")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("Retester")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("RETEST")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("No")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("Initial Tester")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("INITIAL")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("")) {
                            masterRecord[12] = "";
                        } else {
                            writeError("Invalid Summary Testing Status"
                                    + " - \"" + strTknValue
                                    + "\".");
                            sError = true;
                        }
                    }
                } else if (columnHeader[i].equalsIgnoreCase("ELAScaleScore")
                        | columnHeader[i].equalsIgnoreCase("ELAScaledScore")) {
                    masterRecord[13] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ELAAchievement")) {
                    // Achievement levels for each subject go through getAchievementCode. Other
                    // score columns are stored as raw text.
                    masterRecord[14] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("ELATestingStatus")) {
                    masterRecord[15] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Read comprehend and respond")) {
                    masterRecord[16] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Write competently")) {
                    masterRecord[17] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Use conventions of language")) {
                    masterRecord[18] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Locate select and synthesize information")) {
                    masterRecord[19] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Read analyze and respond to literature")) {
                    masterRecord[20] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Apply reasoning and problem solving skills")
                        | columnHeader[i].equalsIgnoreCase("Apply reasoning and problem-solving skills")) {
                    masterRecord[21] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathScaleScore")
                        | columnHeader[i].equalsIgnoreCase("MathScaledScore")) {
                    masterRecord[22] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathAchievement")) {
                    masterRecord[23] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("MathTestingStatus")) {
                    masterRecord[24] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Number and Number Relations")) {
                    masterRecord[25] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Algebra")) {
                    masterRecord[26] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Measurement")) {
                    masterRecord[27] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Geometry")) {
                    masterRecord[28] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Data Analysis Probability and Discrete Math")) {
                    masterRecord[29] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Patterns Relations and Functions")) {
                    masterRecord[30] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ScienceScaleScore")
                        | columnHeader[i].equalsIgnoreCase("ScienceScaledScore")) {
                    masterRecord[31] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ScienceAchievement")) {
                    masterRecord[32] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("ScienceTestingStatus")) {
                    masterRecord[33] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Science as Inquiry")) {
                    masterRecord[34] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Physical Science")) {
                    masterRecord[35] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Life Science")) {
                    masterRecord[36] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Earth and Space Science")) {
                    masterRecord[37] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Science and the Environment")) {
                    masterRecord[38] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SocialScaleScore")
                        | columnHeader[i].equalsIgnoreCase("SocialScaledScore")) {
                    masterRecord[39] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SocialAchievement")) {
                    masterRecord[40] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("SocialTestingStatus")) {
                    masterRecord[41] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Geography")) {
                    masterRecord[42] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Civics")) {
                    masterRecord[43] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Economics")) {
                    masterRecord[44] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("History")) {
                    masterRecord[45] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyStandardScore")) {
                    masterRecord[52] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNationalStanine")) {
                    masterRecord[53] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNormalCurve")) {
                    masterRecord[54] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNationalPercentileRank")) {
                    masterRecord[55] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveStandardScore")) {
                    masterRecord[56] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNationalStanine")) {
                    masterRecord[57] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNormalCurveEquivalent")) {
                    masterRecord[58] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNationalPercentileRank")) {
                    masterRecord[59] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalStandardScore")) {
                    masterRecord[60] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNationalStanine")) {
                    masterRecord[61] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNormalCurveEquivalent")) {
                    masterRecord[62] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNationalPercentileRank")) {
                    masterRecord[63] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageStandardScore")) {
                    masterRecord[64] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNationalStanine")) {
                    masterRecord[65] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNormalCurveEquivalent")) {
                    masterRecord[66] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNationalPercentileRank")) {
                    masterRecord[67] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalStandardScore")) {
                    masterRecord[68] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNationalStanine")) {
                    masterRecord[69] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNormalCurveEquivalent")) {
                    masterRecord[70] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNationalPercentileRank")) {
                    masterRecord[71] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalStandardScore")) {
                    masterRecord[72] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNationalStanine")) {
                    masterRecord[73] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNormalCurveEquivalent")) {
                    masterRecord[74] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNationalPercentileRank")) {
                    masterRecord[75] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingSubScoreScaledScore")) {
                    masterRecord[76] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingSubScoreAchievementLevel")) {
                    // The mappings are applied one after another. "ABOVE BASIC" and "BELOW BASIC"
                    // are tested as whole strings, so they are never mistaken for "BASIC".
                    // Unmapped values are stored as they are.
                    strTknValue
                            = strTknValue.equalsIgnoreCase("ABOVE BASIC") ? "ABV" : strTknValue;
                    strTknValue
                            = strTknValue.equalsIgnoreCase("BASIC") ? "BAS" : strTknValue;
                    strTknValue
                            = strTknValue.equalsIgnoreCase("BELOW BASIC") ? "BLW" : strTknValue;

                    masterRecord[77] = strTknValue;
                }

            }

            // Runs the student lookup only when the SSN slot is not all zeros and has no dash, the
            // same test used to flag an invalid SSAN. It throws a NullPointerException if no SSN,
            // State ID or LASID column was present, because masterRecord[8] is then still null.
            if (!masterRecord[8].equals("000000000")
                    & // SSN
                    !masterRecord[8].contains("-")) {
                try {
                    studentRs = getStuData(masterRecord[8]);
                    if (studentRs == null) {
                        writeError("No Student Master Found For SSAN"
                                + " \"" + masterRecord[8] + "\""
                                + " - " + masterRecord[5]
                                + ", " + masterRecord[6]);
                        sError = true;
                    } else if (studentRs.last()) {
                        masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                    } else if 
                            ((checkBirthdate(masterRecord[50]))) {
                        writeError("No Student Master Found For SSAN"
                                + " \"" + masterRecord[8] + "\""
                                + " - " + masterRecord[5]
                                + ", " + masterRecord[6]
                                + "  DOB: " + masterRecord[50]);
                        sError = true;
                    }
                    // The result set is closed and the field cleared here so the next line starts
                    // without a leftover cursor. This is skipped if a SQLException is thrown
                    // above, leaving studentRs open.
                    if (studentRs != null) {
                        studentRs.close();
                    }
                    studentRs = null;
                } catch (SQLException se) {
                    System.out.println(current + ": " + se.getMessage());
                    writeError(se.getMessage());
                    sError = true;
                }
            }

            if (sError) {
                errors++;
            }

            // The insert-or-update step runs even when sError is set, so a line with validation
            // errors is still written. The error only adds to the errors count.
            String recExists = checkForILeapRecord(masterRecord);
            // A result of "0" means no existing record was found. Any other value is kept in
            // masterRecord[0] so that the update can target that record.
            if (recExists.equals("0")) {
                // insert
                insertILeapRecord(masterRecord);
            } else {
                // update
                masterRecord[0] = recExists;
                updateILeapRecord(masterRecord);
            }

        }

        /**
         * Builds one 34-slot record from a CSV line, mapping each field by its header name in
         * columnHeader at the same index, and inserts or updates it unless any check set isError.
         */
        private void processELDA(String line)
        {
            boolean isError = false;

            // initialize the masterRecord
            masterRecord = new String[34];

            // Slots 29 to 33 always carry the login, machine, address, current date and the fixed
            // code "14", whatever the line holds.
            masterRecord[29] = Login;
            masterRecord[30] = Machine;
            masterRecord[31] = Address;
            masterRecord[32] = CurDate;
            masterRecord[33] = "14";

            miscStringTokenizer myStringTokenizer          = new miscStringTokenizer(line, ",");
            PAMSTokenizer       myStringTokenizerWithQuote = new PAMSTokenizer(line, "\",\"");

            // isCommaQuote picks the quote-comma-quote splitter, so quoted fields are split on ","
            // and plain ones on commas; the count must come from the same tokenizer that nextToken
            // uses below.
            int count = isCommaQuote ? myStringTokenizerWithQuote.countTokens() : myStringTokenizer.countTokens();

            // The line must not have more fields than columnHeader has entries, or columnHeader[i]
            // throws ArrayIndexOutOfBoundsException.
            for(int i = 0; i < count; i++)
            {
                String value = isCommaQuote ? myStringTokenizerWithQuote.nextToken() : myStringTokenizer.nextToken();
                // A null or empty field becomes "", so later length checks and padding never see
                // null.
                value = MiscFunctions.isEmptyOrNull(value) ? "" : value.toUpperCase().trim();

                if(columnHeader[i].equalsIgnoreCase("DistrictNbr"))
                {
                    masterRecord[1] = value.replaceAll("\"", "");
                    // Left-pads to three digits, e.g. "7" becomes "007"; an empty field pads to
                    // "000" and is rejected.
                    while(masterRecord[1].length() < 3)
                    {
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if(masterRecord[1].equals("000"))
                    {
                        writeError("Invalid District Site - \"" + value + "\".");
                        isError = true;
                    }       
                } else if(columnHeader[i].equalsIgnoreCase("SchoolNbr"))
                {
                    masterRecord[2] = value.replaceAll("\"", "");
                    while(masterRecord[2].length() < 3)
                    {
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if(masterRecord[2].equals("000"))
                    {
                        writeError("School Site - \"" + value + "\".");
                        isError = true;
                    }       
                } else if(columnHeader[i].equalsIgnoreCase("AdministrationDate"))
                {
                    // Month and year are both taken from the same AdministrationDate text; "00"
                    // and "0000" are the failure values checked here.
                    masterRecord[3] = parseMonth(value);
                    if(masterRecord[3].equals("00"))
                    {
                        writeError("Invalid Test Month - \"" + value + "\".");
                        isError = true;
                    }
                    masterRecord[4] = parseYear(value);
                    if(masterRecord[4].equals("0000"))
                    {
                        writeError("Invalid Test Year - \"" + value + "\".");
                        isError = true;
                    }
                } else if(columnHeader[i].equalsIgnoreCase("LastName"))
                {
                    masterRecord[5] = value;
                } else if(columnHeader[i].equalsIgnoreCase("FirstName"))
                {
                    masterRecord[6] = value;
                } else if(columnHeader[i].equalsIgnoreCase("MiddleInitial"))
                {
                    masterRecord[7] = value;
                } else if(columnHeader[i].equalsIgnoreCase("SSN") |
                            columnHeader[i].equalsIgnoreCase("State ID") |
                            columnHeader[i].equalsIgnoreCase("LASID"))
                {
                    masterRecord[8] = value;
                    // Pads the ID to nine digits, e.g. "12345" becomes "000012345"; longer values
                    // are kept as they are.
                    while(masterRecord[8].length() < 9)
                    {
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if(masterRecord[8].equals("000000000") ||
                        masterRecord[8].contains("-"))
                    {
                        writeError("Invalid SSAN - \"" + value + "\".");
                        isError = true;
                    }
                } else if(columnHeader[i].equalsIgnoreCase("Reporting Grade"))
                {
                    masterRecord[10] = value;
                    while(masterRecord[10].length() < 2)
                    {
                        masterRecord[10] = "0" + masterRecord[10];
                    }
                    //If Grade Level = Kindergarten or Unknown then update value to '00'
                    if(masterRecord[10].toUpperCase().equals("KINDERGARTEN") ||
                        masterRecord[10].toUpperCase().equals("UNKNOWN"))
                    {
                        masterRecord[10] = "00";
                    }
                } else if(columnHeader[i].equalsIgnoreCase("DOB"))
                {
                    masterRecord[11] = value != null ? value.trim() : "";
                } else if(columnHeader[i].equalsIgnoreCase("Summarized First or Native Language"))
                {
                    // An empty language field is stored as "Unknown" rather than "".
                    masterRecord[12] = value.isEmpty() ? "Unknown" : value;
                } else if(columnHeader[i].equalsIgnoreCase("Comprehension Level"))
                {
                    masterRecord[13] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Composite Score"))
                {
                    masterRecord[14] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Composite Level"))
                {
                    masterRecord[15] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Reading Raw Score"))
                {
                    masterRecord[16] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Reading Scaled Score"))
                {
                    masterRecord[17] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Reading Proficiency Level"))
                {
                    masterRecord[18] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Writing Raw Score"))
                {
                    masterRecord[19] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Writing Scaled Score"))
                {
                    masterRecord[20] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Writing Proficiency Level"))
                {
                    masterRecord[21] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Listening Raw Score"))
                {
                    masterRecord[22] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Listening Scaled Score"))
                {
                    masterRecord[23] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Listening Proficiency Level"))
                {
                    masterRecord[24] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Raw Score"))
                {
                    masterRecord[25] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Scaled Score"))
                {
                    masterRecord[26] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Proficiency Level"))
                {
                    masterRecord[27] = value;
                } else if(columnHeader[i].equalsIgnoreCase("LDE Unique ID (GUID)"))
                {
                    masterRecord[28] = value;
                }
            }

            // Lookup runs only for a usable ID. If no ID column was present, masterRecord[8] is
            // still null and this line throws NullPointerException. The non-short-circuit & still
            // evaluates both tests.
            if(!masterRecord[8].equals("000000000") &
                !masterRecord[8].contains("-"))
            {
                try
                {
                    studentRs = getStuData(masterRecord[8]);

                    // A null result set is reported as a missing student; an empty one goes to the
                    // birthdate branch below.
                    if(studentRs == null)
                    {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                        isError = true;
                    } else if(studentRs.last())
                    {
                        masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];                       
                    } else
                    {
                        // An empty match counts as an error only when checkBirthdate accepts the
                        // DOB; otherwise the record goes on without database names.
                        if(checkBirthdate(masterRecord[11]))
                        {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
                            isError = true;
                        }
                    }

                    // The result set is closed and the field cleared on both the match and
                    // no-match paths, so the next line never reuses it.
                    if(studentRs != null)
                    {
                        studentRs.close();
                    }
                    studentRs = null;
                } catch(SQLException e)
                {
                    // An SQL failure is printed with the current line counter and also logged, and
                    // the record is then skipped as an error.
                    System.out.println(current + ": " + e.getMessage());

                    writeError(e.getMessage());
                    isError = true;
                }
            }

            // Any failed check skips the write entirely and adds one to the error count.
            if(isError)
            {
                errors += 1;
                return;
            }

            // "0" means no existing record was found. Otherwise the returned key goes into slot 0
            // so the update hits that row.
            String record = checkForEldaRecord(masterRecord);
            if(record.equals("0"))
            {
                insertEldaRecord(masterRecord);
            } else
            {
                masterRecord[0] = record;
                updateEldaRecord(masterRecord);
            }
        }

    // Parses one LAA1/LAA2 import line into the master record, matches the student and saves the record.
    private void processLAA1_LAA2(String value){
      boolean error = false;
      // Slots 46 to 49 carry the login, machine, address and date of this import, and 50 to 57
      // hold DOB and extra fields, so the record needs all 69 positions even when the file has few
      // columns.
      masterRecord = new String[69];
      // Every slot starts as "" so unmatched columns are saved as empty strings, and later
      // equals() and length() calls never see null.
      for(int i=0;i<masterRecord.length;i++)
        masterRecord[i]="";
      masterRecord[46] = Login;
      masterRecord[47] = Machine;
      masterRecord[48] = Address;
      masterRecord[49] = CurDate;
      miscStringTokenizer field = new miscStringTokenizer(value, ",");
      PAMSTokenizer commaQuote = new PAMSTokenizer(value, "\",\"");
      // The token count comes from the chosen tokenizer, not from columnHeader, so a line with
      // more fields than headers throws ArrayIndexOutOfBoundsException at columnHeader[i].
      int maxFields = isCommaQuote?commaQuote.countTokens():field.countTokens();
      for(int i=0;i<maxFields;i++){
        String column = isCommaQuote?commaQuote.nextToken():field.nextToken();
        // Values are upper-cased before matching, which is why the status and achievement
        // comparisons below use equalsIgnoreCase.
        column = MiscFunctions.isEmptyOrNull(column)?"":column.toUpperCase().trim();
       
        if(columnHeader[i].equalsIgnoreCase("DistrictNbr")){
          masterRecord[1] = column.replaceAll("\"", "");
          while(masterRecord[1].length()<3) masterRecord[1]="0"+masterRecord[1];
          if(masterRecord[1].equals("000")){
            writeError("Invalid District Site - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("DOB")){
          masterRecord[50] = column!=null?column.trim():"";
        }else if(columnHeader[i].equalsIgnoreCase("SchoolNbr")){
          masterRecord[2] = column.replaceAll("\"", "");
          while(masterRecord[2].length()<3) masterRecord[2]="0"+masterRecord[2];
          if(masterRecord[2].equals("000")){
            writeError("School Site - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("AdministrationDate")){
          masterRecord[3] = parseMonth(column);
          if(masterRecord[3].equals("00")){
            writeError("Invalid Test Month - \""+column+"\".");
            error = true;
          }
          masterRecord[4] = parseYear(column);
          if(masterRecord[4].equals("0000")){
            writeError("Invalid Test Year - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("LastName")){
          masterRecord[5] = column;
        }else if(columnHeader[i].equalsIgnoreCase("FirstName")){
          masterRecord[6] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MiddleInitial")){
          masterRecord[7] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SSN") |
                 columnHeader[i].equalsIgnoreCase("State ID") |
                 columnHeader[i].equalsIgnoreCase("LASID")){
          // SSN, State ID and LASID all write slot 8, so when a file has more than one of these
          // columns the last one wins.
          masterRecord[8] = column;
          // Pads to nine digits, so "12345" becomes "000012345"; a hyphenated SSN is rejected
          // because the student lookup uses the bare digits.
          while(masterRecord[8].length()<9)
            masterRecord[8]="0"+masterRecord[8];
          if(masterRecord[8].equals("000000000") || masterRecord[8].contains("-")){
            writeError("Invalid SSAN - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].contains("Grade") &
                 !columnHeader[i].contains("LEAPRepeatingGrade")){
          masterRecord[11] = column;
          while(masterRecord[11].length()<2) masterRecord[11]="0"+masterRecord[11];
          // Slot 51 is "09" only for LAA1 and "10" for every other test type.
          masterRecord[51] = (testType.equals(grTestType.LAA1))?"09":"10";
        }else if(columnHeader[i].contains("SummaryTestingStatus") |
                 columnHeader[i].contains("TestingStatusSummary") |
                 columnHeader[i].contains("LEAPRepeatingGrade") |
                 columnHeader[i].contains("LEAPTestingStatusSummary")){
          masterRecord[12] = column;
          // Single-character values such as "Y" or "N" pass through unchanged, and an empty status
          // is allowed; only longer words are mapped.
          if(masterRecord[12].length()>1){
            if(masterRecord[12].equalsIgnoreCase("Yes")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("Retester")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("RETEST")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("No")){
              masterRecord[12] = "N";
            }else if(masterRecord[12].equalsIgnoreCase("Initial Tester")){
              masterRecord[12] = "N";
            }else if(masterRecord[12].equalsIgnoreCase("INITIAL")){
              masterRecord[12] = "N";
            }else{
              writeError("Invalid Summary Testing Status - \""+column+"\".");
              error = true;
            }
          }
        }else if(columnHeader[i].equalsIgnoreCase("ELAScaleScore") |
                 columnHeader[i].equalsIgnoreCase("ELAScaledScore") |
                 columnHeader[i].equalsIgnoreCase("ELAScaledScoreCurrentYear")){
          masterRecord[13] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ELAAchievement")){
          masterRecord[14] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("ReadingSubScoreScaledScore")){
          masterRecord[52] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ReadingSubScoreAchievementLevel")){
          // The three checks run in sequence on the same value, but each output code matches none
          // of the later checks, so only one rewrite can apply.
          column = column.equalsIgnoreCase("ABOVE BASIC")?"ABV":column;
          column = column.equalsIgnoreCase("BASIC")?"BAS":column;
          column = column.equalsIgnoreCase("BELOW BASIC")?"BLW":column;
          masterRecord[53] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ELATestingStatus")){
          masterRecord[15] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Read comprehend and respond") |
                 columnHeader[i].equalsIgnoreCase("Reading")){
          masterRecord[16] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Write competently") |
                 columnHeader[i].equalsIgnoreCase("Writing")){
          masterRecord[17] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Use conventions of language") |
                 columnHeader[i].equalsIgnoreCase("Listening")){
          masterRecord[18] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Locate select and synthesize information") |
                 columnHeader[i].equalsIgnoreCase("Using Information Resources")){
          masterRecord[19] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Read analyze and respond to literature")){
          masterRecord[20] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Apply reasoning and problem solving skills") |
                 columnHeader[i].equalsIgnoreCase("Apply reasoning and problem-solving skills")){
          masterRecord[21] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MathScaleScore") |
                 columnHeader[i].equalsIgnoreCase("MathScaledScore") |
                 columnHeader[i].equalsIgnoreCase("MathScaledScoreCurrentYear")){
          masterRecord[22] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MathAchievement")){
          masterRecord[23] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("MathTestingStatus")){
          masterRecord[24] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Number and Number Relations") |
                 columnHeader[i].equalsIgnoreCase("Numbers")){
          masterRecord[25] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Algebra") |
                 columnHeader[i].equalsIgnoreCase("Algebra and Patterns")){
          masterRecord[26] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Measurement") |
                 columnHeader[i].equalsIgnoreCase("Measurement and Geometry")){
          masterRecord[27] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Geometry")){
          masterRecord[28] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Data Analysis Probability and Discrete Math") |
                 columnHeader[i].equalsIgnoreCase("Data")){
          masterRecord[29] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Patterns Relations and Functions")){
          masterRecord[30] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ScienceScaleScore") |
                 columnHeader[i].equalsIgnoreCase("ScienceScaledScore") |
                 columnHeader[i].equalsIgnoreCase("ScienceScaledScoreCurrentYear")){
          masterRecord[31] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ScienceAchievement")){
          masterRecord[32] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("ScienceTestingStatus")){
          masterRecord[33] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Science as Inquiry")){
          masterRecord[34] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Physical Science")){
          masterRecord[35] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Life Science")){
          masterRecord[36] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Earth and Space Science") |
                 columnHeader[i].equalsIgnoreCase("Earth Space and Environmental Science")){
          masterRecord[37] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Science and the Environment")){
          masterRecord[38] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SocialScaleScore") |
                 columnHeader[i].equalsIgnoreCase("SocialScaledScore") |
                 columnHeader[i].equalsIgnoreCase("SocialScaledScoreCurrentYear")){
          masterRecord[39] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SocialAchievement")){
          masterRecord[40] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("SocialTestingStatus")){
          masterRecord[41] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Geography")){
          masterRecord[42] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Civics")){
          masterRecord[43] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Economics")){
          masterRecord[44] = column;
        }else if(columnHeader[i].equalsIgnoreCase("History")){
          masterRecord[45] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SpecialEducationExceptionalityCategory")){
          masterRecord[57] = column;
        }
      }
      // masterRecord[8] is never null here because every slot starts as "", so the else branch
      // never runs; a file with no SSN/State ID/LASID column leaves "" and skips the lookup
      // silently.
      if(masterRecord[8]!=null){
        if(!masterRecord[8].equals("000000000") &
           !masterRecord[8].contains("-")){
          try{
            studentRs = getStuData(masterRecord[8]);
            if(studentRs==null){
              writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
                         masterRecord[5]+", "+masterRecord[6]);
              error = true;
            }else if(studentRs.last()){
              masterRecord[5] = (studentRs.getString("STLNAME")!=null)?studentRs.getString("STLNAME").trim():masterRecord[5];
              masterRecord[6] = (studentRs.getString("STFNAME")!=null)?studentRs.getString("STFNAME").trim():masterRecord[6];
              masterRecord[7] = (studentRs.getString("STMIDNAME")!=null)?studentRs.getString("STMIDNAME").trim():masterRecord[7];
              masterRecord[8] = (studentRs.getString("STSSN")!=null)?studentRs.getString("STSSN").trim():masterRecord[8];
              masterRecord[9] = (studentRs.getString("STSIDNO")!=null)?studentRs.getString("STSIDNO").trim():masterRecord[9];
            }else if(checkBirthdate(masterRecord[50])){
              writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
                         masterRecord[5]+", "+masterRecord[6]+
                         "  DOB: "+masterRecord[50]);
              error = true;
            }
            // The result set is closed and cleared on every line so the next call to getStuData
            // does not reuse it.
            if(studentRs!=null) studentRs.close();
            studentRs = null;
          }catch(SQLException se){
            // The line counter in current is printed so a database failure can be traced to its
            // import line.
            System.out.println(current+": "+se.getMessage());
            writeError(se.getMessage());
            error = true;
          }
        }
      }else{
        writeError("Import Record Line Has No SSAN");
        error = true;
      }
      if(error) errors++;
      // Lines that logged errors are still saved; the error only bumps the counter, so a failed
      // student match or bad date still reaches insertRecord or updateRecord.
      String tmpId = checkForRecord(masterRecord);
      // The string "0" from checkForRecord means no existing record; any other value is the key
      // copied into slot 0 so the update targets that row.
      if(tmpId.equals("0")){
        insertRecord(masterRecord);
      }else{
        masterRecord[0] = tmpId;
        updateRecord(masterRecord);
      }
    }

        // Parses one fixed-width ITBS import line into the master record, then inserts or updates it.
        private void processITBSFixedField(String line) {
            // Fixed-width layout: every offset below assumes exactly 2245 characters. A shorter
            // line would make substring throw, so any other length is only logged (with the
            // running processed count) and the whole line is skipped without touching errors or
            // the database.
            if(line.length() != 2245) {
                System.out.println("");
                System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
                System.out.println(line);
            } else {
                boolean hasError = false;
                // A fresh 81-slot array per line, so no value carries over from the previous
                // record. Slots 0, 9 and 10 are not filled from the line: 0 is set only when an
                // existing record is found, 9 only from the student master, and 10 never here.
                masterRecord = new String[81];
                //district site
                String value = line.substring(7, 10).trim();
                masterRecord[1] = value.replaceAll("\"", "");
            
                // Left-pads to three digits, e.g. "7" becomes "007", so a blank field pads to
                // "000" and is caught by the check below.
                while(masterRecord[1].length() < 3) {
                    masterRecord[1] = "0" + masterRecord[1];
                }
            
                if(masterRecord[1].equals("000")) {
                    System.out.println(current + ": Invalid District Site - \"" + value + "\".");
                    writeError("Invalid District Site - \"" + value + "\".");
                    hasError = true;
                }
            
                //building
                value = line.substring(10, 13).trim();
                masterRecord[2] = value.replaceAll("\"", "");
            
                while(masterRecord[2].length() < 3) {
                    masterRecord[2] = "0" + masterRecord[2];
                }
            
                if(masterRecord[2].equals("000")) {
                    System.out.println(current + ": School Site - \"" + value + "\".");
                    writeError("School Site - \"" + value + "\".");
                    hasError = true;
                }
                
                // Overwrites the zero-padded building code with the trimmed raw text, so quotes
                // and short values such as "7" are stored as they came. The padded form was used
                // only for the "000" check.
                masterRecord[2] = value;
            
                //agency
                value = line.substring(0, 2).trim();
                masterRecord[3] = value;
            
                //site
                value = line.substring(2, 6).trim();
                masterRecord[4] = value;
            
                //last name
                value = line.substring(95, 107).trim();
                masterRecord[5] = value;
            
                //first name
                value = line.substring(107, 115).trim();
                masterRecord[6] = value;
            
                //middle initial
                value = line.substring(115, 116).trim();
                masterRecord[7] = value;
            
                //ssan
                value = line.substring(116, 125).trim();
                masterRecord[8] = value;
                
                // Pads the SSAN to nine digits, e.g. "12345" becomes "000012345". A blank field
                // becomes "000000000" and is reported as invalid.
                while(masterRecord[8].length() < 9) {
                    masterRecord[8] = "0" + masterRecord[8];
                }
            
                // The error is recorded but parsing continues, so the record is still inserted or
                // updated further down.
                if(masterRecord[8].equals("000000000") || masterRecord[8].contains("-")) {
                    writeError("Invalid SSAN - \"" + value + "\".");
                    hasError = true;
                }
            
                //level
                value = line.substring(93, 95).trim();
                masterRecord[11] = value;
                // Grade level is padded to two digits, e.g. "5" becomes "05". Every score branch
                // below compares against "03", "05", "06" or "07"; any other level falls to the
                // else branch.
                while(masterRecord[11].length() < 2) {
                    masterRecord[11] = "0" + masterRecord[11];
                }
            
                //date
                masterRecord[12] = "";
            
                //verval
                value = line.substring(1507, 1510).trim();
                masterRecord[13] = value;
            
                //verach
                value = line.substring(1519, 1522).trim();
                // The raw three-character value is passed through getAchievementCode before
                // storing; the neighbouring slot 13 is stored raw.
                masterRecord[14] = getAchievementCode(value);
            
                //vitest
                value = line.substring(2060, 2061).trim();
                // Only "N" and "Y" are expanded. Any other character, or blank, is stored as read.
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[15] = value;
            
                //vtotrs
                value = line.substring(1522, 1526).trim();
            
                // The second argument to convertScore depends on the grade level, so the same
                // source field is scaled differently per level. Keep each level's value paired
                // with its field when editing these chains.
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 15);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 19);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 22);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 23);
                } else {
                    value = convertScore(value, 55);
                }
                
                masterRecord[16] = value;
            
                //vschos
                value = line.substring(1526, 1530).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 17);
                } else {
                    value = convertScore(value, 16);
                }
            
                masterRecord[17] = value;
            
                //vwres
                value = line.substring(1530, 1534).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 39);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 46);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 47);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 48);
                } else {
                    value = convertScore(value, 46);
                }
                
                masterRecord[18] = value;
            
                //vectc
                value = line.substring(1538, 1542).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 8);
                }
                
                masterRecord[19] = value;
            
                //vwsplk
                value = line.substring(1542, 1546).trim();
                // This field is kept only for level "07"; every other level stores an empty
                // string.
                if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 4);
                } else {
                    value = "";
                }
            
                masterRecord[20] = value;
            
                //vvals
                value = line.substring(1546, 1550).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 9);
                } else {
                    value = convertScore(value, 26);
                }
            
                masterRecord[21] = value;
            
                //vermat
                value = line.substring(1686, 1689).trim();
                masterRecord[22] = value;
            
                //verach
                value = line.substring(1698, 1701).trim();
            
                masterRecord[23] = getAchievementCode(value);
            
                //mitest
                value = line.substring(2061, 2062).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[24] = value;
            
                //mtotrs
                value = line.substring(1701, 1705).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 18);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 19);
                } else {
                    value = convertScore(value, 21);
                }
            
                masterRecord[25] = value;
                //mschos
                value = line.substring(1705, 1709).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 6);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 6);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 12);
                } else {
                    value = convertScore(value, 11);
                }
            
                masterRecord[26] = value;
            
                //mnums
                value = line.substring(1709, 1713).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 7);
                } else {
                    value = convertScore(value, 7);
                }
            
                masterRecord[27] = value;
            
                //mintro
                value = line.substring(1713, 1717).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 8);
                }
            
                masterRecord[28] = value;
            
                //mstats
                value = line.substring(1717, 1721).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 15);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 10);
                }
            
                masterRecord[29] = value;
            
                //mproba
                value = line.substring(1721, 1725).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 5);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 4);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 7);
                } else {
                    value = convertScore(value, 10);
                }
                        
                masterRecord[30] = value;
            
                //verach
                value = line.substring(1754, 1757).trim();
            
                masterRecord[31] = value;
            
                //verach
                value = line.substring(1766, 1769).trim();
            
                masterRecord[32] = getAchievementCode(value);
            
                //vitest
                value = line.substring(2062, 2063).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[33] = value;
            
                //vtotrs
                value = line.substring(1769, 1773).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    // From here on, several fields are blank for some levels instead of converted;
                    // the empty branches are deliberate per level, not defaults.
                    value = "";
                }
            
                masterRecord[34] = value;
            
                //vschos
                value = line.substring(1773, 1777).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 9);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
                
                masterRecord[35] = value;
            
                //vwres
                value = line.substring(1777, 1781).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 9);
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    value = "";
                }
            
                masterRecord[36] = value;
            
                //vectc
                value = line.substring(1781, 1785).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
            
                masterRecord[37] = value;
            
                //vwsplk
                value = line.substring(1785, 1789).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = "";
                }
            
                masterRecord[38] = value;
            
                //mermat
                value = line.substring(1841, 1844).trim();
                masterRecord[39] = value;
            
                //verach
                value = line.substring(1853, 1856).trim();
            
                masterRecord[40] = getAchievementCode(value);
            
                //mitest
                value = line.substring(2063, 2064).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[41] = value;
            
                //mtotrs
                value = line.substring(1856, 1860).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 6);
                } else {
                    value = "";
                }
            
                masterRecord[42] = value;
            
                //mschos
                value = line.substring(1860, 1864).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 5);
                } else if(masterRecord[11].equals("05")) {
                    value = "";
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    value = "";
                }
            
                masterRecord[43] = value;
            
                //mnums
                value = line.substring(1864, 1868).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = "";
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
            
                masterRecord[44] = value;
            
                //mgeom
                value = line.substring(1868, 1872).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 29);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 14);
                } else {
                    value = "";
                }
            
                masterRecord[45] = value;
            
                //edluser
                masterRecord[46] = Login;
            
                //edlnode
                masterRecord[47] = Machine;
            
                //edipadd
                masterRecord[48] = Address;
            
                //edatetm
                masterRecord[49] = CurDate;
            
                //bdate
                value = line.substring(144, 152).trim();
            
                // An 8-character date is split 2/2/4 with slashes, e.g. "03152001" becomes
                // "03/15/2001". Any other length, including blank, is stored as an empty string.
                if(value.length() == 8) {
                    value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" + value.substring(4, value.length());
                } else {
                    value = "";
                }
                            
                masterRecord[50] = value;
                
                //form
                masterRecord[51] = "13";
                
                //vITBSLVLTST
                value = line.substring(1929,1932).trim();
                masterRecord[52] = value;
                
                //vTOTENG
                value = line.substring(2001,2002).trim();
                masterRecord[53] = value;
                
                //vITBSLVLSS
                value = line.substring(1979,1981).trim(); 
                masterRecord[54] = value;
                
                //vITBSLVLRD
                value = line.substring(1957,1959).trim();
                masterRecord[55] = value;
            
                //vITBSLVLTST
                value = line.substring(1932,1935).trim();
                masterRecord[56] = value;
                
                //vTOTENG
                value = line.substring(2002,2003).trim();
                masterRecord[57] = value;
                
                //vITBSLVLSS
                value = line.substring(1981,1983).trim(); 
                masterRecord[58] = value;
                
                //vITBSLVLRD
                value = line.substring(1959,1961).trim();
                masterRecord[59] = value;
            
                //vITBSLVLTST
                value = line.substring(1935,1938).trim();
                masterRecord[60] = value;
                
                //vTOTENG
                value = line.substring(2003,2004).trim();
                masterRecord[61] = value;
                
                //vITBSLVLSS
                value = line.substring(1983,1985).trim(); 
                masterRecord[62] = value;
                
                //vITBSLVLRD
                value = line.substring(1961,1963).trim();
                masterRecord[63] = value;
            
                //vITBSLVLTST
                value = line.substring(1938,1941).trim();
                masterRecord[64] = value;
                
                //vTOTENG
                value = line.substring(2004,2005).trim();
                masterRecord[65] = value;
                
                //vITBSLVLSS
                value = line.substring(1985,1987).trim(); 
                masterRecord[66] = value;
                
                //vITBSLVLRD
                value = line.substring(1963,1965).trim();
                masterRecord[67] = value;
            
                //vITBSLVLTST
                value = line.substring(1941,1944).trim();
                masterRecord[68] = value;
                
                //vTOTENG
                value = line.substring(2005,2006).trim();
                masterRecord[69] = value;
                
                //vITBSLVLSS
                value = line.substring(1987,1989).trim(); 
                masterRecord[70] = value;
                
                //vITBSLVLRD
                value = line.substring(1965,1967).trim();
                masterRecord[71] = value;
            
                //vITBSLVLTST
                value = line.substring(1944,1947).trim();
                masterRecord[72] = value;
                
                //vTOTENG
                value = line.substring(2006,2007).trim();
                masterRecord[73] = value;
                
                //vITBSLVLSS
                value = line.substring(1989,1991).trim(); 
                masterRecord[74] = value;
                
                //vITBSLVLRD
                value = line.substring(1967,1969).trim();
                masterRecord[75] = value;
                
                //({ungrouped})vOBJNO32
                value = line.substring(1634,1637).trim();
                masterRecord[76] = value;
                
                //({ungrouped})vOBJNO31
                value = line.substring(1637,1640).trim();
                masterRecord[77] = value;
                
                //({ungrouped})CREADIND
                value = line.substring(322,323).trim();
                masterRecord[78] = value;
                
                //({ungrouped})CMATHIND
                value = line.substring(324,325).trim();
                masterRecord[79] = value;
                
                //({ungrouped})CSUDISIND
                value = line.substring(326,327).trim();
                masterRecord[80] = value;
            
                // masterRecord[8] always comes from substring and padding here, so it is never
                // null in this method and the else branch does not run.
                if(masterRecord[8] != null) {
                    // Uses non-short-circuit &; both operands are evaluated, which is harmless
                    // because neither has side effects. The student lookup runs only for an SSAN
                    // that passed the validity check above.
                    if(!masterRecord[8].equals("000000000") &
                            !masterRecord[8].contains("-")) {
                        try {
                            studentRs = getStuData(masterRecord[8]);
                            
                            if(studentRs == null) {
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                                hasError = true;
                            } else if(studentRs.last()) {
                                masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                                masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                                masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                                masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                                masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                            } else {
                                // An empty result is reported only when checkBirthdate accepts the
                                // birth date; otherwise the missing master is silently ignored.
                                if(checkBirthdate(masterRecord[50])) {
                                    writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                                    hasError = true;
                                }
                            }
            
                            // The result set is closed and the field cleared on the success path
                            // only. An SQLException skips these lines and leaves studentRs
                            // referencing the open set.
                            if(studentRs != null) {
                                studentRs.close();
                            }
                            studentRs = null;
            
                        } catch(SQLException se) {
                            System.out.println(current + ": " + se.getMessage());
                            writeError(se.getMessage());
                            hasError = true;
                        }
                    }
                } else {
                    writeError("Import Record Line Has No SSAN");
                    hasError = true;
                }
            
                // errors counts lines that had at least one problem, not individual problems, so
                // one line with several errors adds one.
                if(hasError) {
                    errors++;
                }
                
                // Records with errors are still saved. checkForILeapRecord returns "0" when there
                // is no existing row; any other value is stored as the key in slot 0 and the row
                // is updated instead of inserted.
                String record = checkForILeapRecord(masterRecord);
            
                if(record.equals("0")) {
                    insertILeapRecord(masterRecord);
                } else {
                    masterRecord[0] = record;
                    updateILeapRecord(masterRecord);
                }
            }

        }

  /**
   * Parses one comma-separated LATD import line into masterRecord and writes it to TEST as an
   * insert or update. Slots 12-17 carry the audit fields (login, machine, address, date, program
   * name, test type); slot 0 receives the existing RECNUM only on update; slot 3 is never filled,
   * so the test month is always written as null.
   */
  private void processLATD(String line) {
    boolean hasError = false;
    masterRecord = new String[18];
    masterRecord[4] = testYear;
    masterRecord[12] = Login;
    masterRecord[13] = Machine;
    masterRecord[14] = Address;
    masterRecord[15] = CurDate;
    masterRecord[16] = "Import Test Scores";
    masterRecord[17] = testType.getValue();
    PCLPamsTokenizer tokenizer = new PCLPamsTokenizer(line, ",");
    int tokenCount = tokenizer.countTokens();
    String value;
    // The loop runs one past the last token index (tokenIndex <= tokenCount), so the tokenizer is
    // asked for tokenCount + 1 tokens; only indexes 3, 5, 6, 7 and 9 are kept.
    for (int tokenIndex = 0; tokenIndex <= tokenCount; tokenIndex++) {
      value = StringUtil.scrub(tokenizer.nextToken()).toUpperCase();
      switch (tokenIndex) {
        case 3:
          // Token 3 holds the district code in its first three characters and the school code in
          // the next three, e.g. "012345" gives district "012" and school "345"; a value shorter
          // than six characters throws here.
          masterRecord[1] = value.substring(0, 3);
          masterRecord[2] = value.substring(3, 6);
          break;
        case 5:
          masterRecord[5] = value;
          break;
        case 6:
          masterRecord[6] = value;
          break;
        case 7:
          masterRecord[8] = value;
          break;
        case 9:
          masterRecord[11] = value;
          break;
      }
    }
    // Left-pad the SSAN with zeros to nine digits
    while (masterRecord[8] != null && masterRecord[8].length() < 9) {
      masterRecord[8] = "0" + masterRecord[8];
    }
    if (masterRecord[8] != null && (masterRecord[8].equals("000000000") || masterRecord[8].contains("-"))) {
      writeError("Invalid SSAN - \"" + masterRecord[8] + "\".");
      hasError = true;
    }
    if (masterRecord[8] != null) {
      // Non-short-circuit "&" is harmless here because masterRecord[8] is already known to be
      // non-null; both tests repeat the invalid-SSAN check above so a rejected SSAN never reaches
      // the database.
      if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
        try {
          studentRs = getStuData(masterRecord[8]);
          if (studentRs == null) {
            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
            hasError = true;
          } else {
            // Only the last matching student row is used when several share the SSAN; each master
            // field replaces the import value only when the column is non-null.
            if (studentRs.last()) {
              masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
              masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
              masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
              // The SSAN may be replaced by the master's stored form, so later lookups and writes
              // use the master's SSAN rather than the padded import value.
              masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
              masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
              masterRecord[10] = studentRs.getString("STBIRTHDATE") != null ? studentRs.getString("STBIRTHDATE").trim() : masterRecord[10];
            } else {
              writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
              hasError = true;
            }
          }
          if (studentRs != null) {
            studentRs.close();
          }
          studentRs = null;
        } catch (SQLException se) {
          System.out.println(current + ": " + se.getMessage());
          writeError(se.getMessage());
          hasError = true;
        }
      }
    } else {
      writeError("Import Record Line Has No SSAN");
      hasError = true;
    }
    // A line with any error is counted once in errors and never written; otherwise it becomes an
    // update when a matching TEST row exists, or an insert when none does.
    if (hasError) {
      errors++;
    } else {
      // checkForLATDRecord returns "0" both when no row matches and when the query fails, so a
      // query error leads to an insert attempt.
      String record = checkForLATDRecord(masterRecord);
      if (record.equals("0")) {
        insertLATDRecord(masterRecord);
      } else {
        masterRecord[0] = record;
        updateLATDRecord(masterRecord);
      }
    }
  }

  /**
   * Looks up an existing LATD row for the same SSAN, test year, test district, school and test
   * type, within this district or in rows with no district. Returns its RECNUM, or "0" when none
   * is found.
   */
  private String checkForLATDRecord(String[] value) {
    String record = "0";
    try {
      // Rows with a null or blank TSDISTRICT also match, so unassigned rows are picked up and then
      // stamped with testDistrict on update.
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE (TSDISTRICT = ? OR TSDISTRICT IS NULL OR " +
                                                       "TSDISTRICT = '') AND TSSSN = ? AND TSTESTYEAR = ? AND TSTESTDISTRICT = ? AND " +
                                                       "TSTESTSCHOOL = ? AND TSTESTTYPE = ?", true);
      pstmt.setString(1, testDistrict);
      // Each truncate length matches the width written by insertLATDRecord, so values found here
      // compare equal to values stored earlier.
      pstmt.setString(2, StringUtil.truncate(value[8], 9));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[17], 2));
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }

  /**
   * Overwrites every imported column of the row whose RECNUM is in value[0], records only the
   * second set of audit columns (suffix 2), and adds one to updated only when the statement
   * succeeds.
   */
  private void updateLATDRecord(String[] value) {
    try {
      PreparedStatement pstmt = dLink.prepareStatement("UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, " +
                                                       "TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, " +
                                                       "TSSIDNO = ?, TSDOB = ?, TSLATDRANGE = ?, TSLOGIN2 = ?, " +
                                                       "TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, " +
                                                       "TSTESTTYPE = ?, TSDISTRICT = ? WHERE RECNUM = ?", true);
      pstmt.setString(1, StringUtil.truncate(value[1], 6));
      pstmt.setString(2, StringUtil.truncate(value[2], 6));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, StringUtil.truncate(value[5], 25));
      pstmt.setString(6, StringUtil.truncate(value[6], 25));
      pstmt.setString(7, StringUtil.truncate(value[7], 25));
      pstmt.setString(8, StringUtil.truncate(value[8], 9));
      pstmt.setString(9, StringUtil.truncate(value[9], 9));
      pstmt.setString(10, StringUtil.truncate(value[10], 10));
      pstmt.setString(11, StringUtil.truncate(value[11], 9));
      pstmt.setString(12, value[12]);
      pstmt.setString(13, value[13]);
      pstmt.setString(14, value[14]);
      // value[15] must be in yyyy-MM-dd form to parse as the record date.
      pstmt.setDate(15, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(16, value[16]);
      pstmt.setString(17, StringUtil.truncate(value[17], 2));
      pstmt.setString(18, testDistrict);
      // value[0] is the RECNUM string returned by checkForLATDRecord.
      pstmt.setInt(19, getInt(value[0]));
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
      updated++;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error Updating Record " + value[0] + " - " + sqle.getMessage());
      writeError("Error Updating Record " + value[0] + " - " + sqle.getMessage());
    }
  }

  /**
   * Creates a new TEST row. Both audit column sets, original and "2", receive the same login,
   * machine, address, date and program values; created goes up by one only when the statement
   * succeeds.
   */
  private void insertLATDRecord(String[] value) {
    try {
      PreparedStatement pstmt = dLink.prepareStatement("INSERT INTO TEST (TSTESTDISTRICT, TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, " +
                                                       "TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, TSDOB, TSLATDRANGE, TSLOGIN, " +
                                                       "TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, TSLOGIN2, TSMACHINE2, " +
                                                       "TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, TSTESTTYPE, TSDISTRICT) VALUES " +
                                                       "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", true);
      pstmt.setString(1, StringUtil.truncate(value[1], 6));
      pstmt.setString(2, StringUtil.truncate(value[2], 6));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, StringUtil.truncate(value[5], 25));
      pstmt.setString(6, StringUtil.truncate(value[6], 25));
      pstmt.setString(7, StringUtil.truncate(value[7], 25));
      pstmt.setString(8, StringUtil.truncate(value[8], 9));
      pstmt.setString(9, StringUtil.truncate(value[9], 9));
      pstmt.setString(10, StringUtil.truncate(value[10], 10));
      pstmt.setString(11, StringUtil.truncate(value[11], 9));
      pstmt.setString(12, value[12]);
      pstmt.setString(13, value[13]);
      pstmt.setString(14, value[14]);
      pstmt.setDate(15, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(16, value[16]);
      pstmt.setString(17, value[12]);
      pstmt.setString(18, value[13]);
      pstmt.setString(19, value[14]);
      pstmt.setDate(20, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(21, value[16]);
      pstmt.setString(22, StringUtil.truncate(value[17], 2));
      pstmt.setString(23, testDistrict);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
      created++;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
      writeError("Error Inserting Record - " + sqle.getMessage());
    }
  }

  /**
   * Each entry is a two-element Vector holding the current line number as a string and the
   * message.
   */
  private void writeError(String msg) {
    Vector data = new Vector();
    data.add(String.valueOf(current));
    data.add(msg);
    errorV.add(data);
  }

   /**
    * Matches on SSAN, month, year, district, school, the four scale scores and the test type. It
    * also requires that either both stored strand values are blank or both equal the incoming
    * ones, so a row scored with different strands is not treated as the same record.
    */
   private String checkForRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM, TSELASTRAND1, TSMATHSTRANDN FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSELASCALESCORE = ? " +
                                                       "AND TSMATHSCALESCORE = ? AND TSSCISCALESCORE = ? " +
                                                       "AND TSSOCSCALESCORE = ? AND TSTESTTYPE = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[13], 3));
      pstmt.setString(7, StringUtil.truncate(value[22], 3));
      pstmt.setString(8, StringUtil.truncate(value[31], 3));
      pstmt.setString(9, StringUtil.truncate(value[39], 3));
      pstmt.setString(10, StringUtil.truncate(value[51], 2));
      pstmt.setString(11, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        String ELA = StringUtil.scrub(rs.getString("TSELASTRAND1"));
        String MATH = StringUtil.scrub(rs.getString("TSMATHSTRANDN"));
        // scrub is applied to the database values before the emptiness test so that stored null or
        // blank strands count as empty.
        if ((ELA.isEmpty() && MATH.isEmpty()) || (ELA.equals(StringUtil.truncate(value[16], 3)) && MATH.equals(StringUtil.truncate(value[25], 3)))) {
          record = rs.getString("RECNUM");
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }

  private String checkForILeapRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSTESTTYPE = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[51], 2));
      pstmt.setString(7, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }

  /**
   * The test type is fixed to '14' in the SQL instead of being taken from the record.
   */
  private String checkForEldaRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSTESTTYPE = '14' " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }

  /**
   * A row matches on either SSAN or the 7-character SIDNO and on every ACT score value. Float and
   * int columns are compared exactly, so any change in a score finds no row.
   */
  private String checkForActRecord(String[] value, String testType) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "(TSSSN = ? OR TSSIDNO = ?) AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTTYPE = ? AND TSACTENG = ? AND TSACTMATH = ? AND TSACTREAD = ? AND TSACTREASON = ? " +
                                                       "AND TSACTCOMP = ? AND TSACTENG_UM = ? AND TSACTENG_RS = ? AND TSACTMATH_EA = ? AND TSACTMATH_AG = ? " +
                                                       "AND TSACTMATH_GT = ? AND TSACTREAD_SS = ? AND TSACTREAD_AL = ? AND TSACTEW = ? AND TSACTWR = ? " +
                                                       "AND TSACTCOMPLOW = ? AND TSACTCOMPHIGH = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[9], 7));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, testType);
      pstmt.setFloat(6, getFloat(value[12]));
      pstmt.setFloat(7, getFloat(value[13]));
      pstmt.setFloat(8, getFloat(value[14]));
      pstmt.setFloat(9, getFloat(value[15]));
      pstmt.setFloat(10, getFloat(value[16]));
      pstmt.setInt(11, getInt(value[17]));
      pstmt.setInt(12, getInt(value[18]));
      pstmt.setInt(13, getInt(value[19]));
      pstmt.setInt(14, getInt(value[20]));
      pstmt.setInt(15, getInt(value[21]));
      pstmt.setInt(16, getInt(value[22]));
      pstmt.setInt(17, getInt(value[23]));
      pstmt.setInt(18, getInt(value[28]));
      pstmt.setInt(19, getInt(value[29]));
      pstmt.setInt(20, getInt(value[30]));
      pstmt.setInt(21, getInt(value[31]));
      pstmt.setString(22, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }

  /**
   * Returns false when the birth date falls on or before overageDate(). An unparseable date counts
   * as within age and returns true.
   */
  private boolean checkBirthdate(String value) {
    boolean isWithinAge = true;
    try {
      miscCDate aDate = new miscCDate(value);
      miscCDate bDate = new miscCDate(overageDate());
      if (aDate.before(bDate) || aDate.equals(bDate)) {
        isWithinAge = false;
      }
    } catch (ParseException pe) {
    } catch (NumberFormatException nfe) {}
    return isWithinAge;
  }

        /**
         * Inserts one row in the general score layout into TEST with 70 bound parameters. The
         * array must hold at least 69 entries (index 68 is the last one read). A shorter row
         * throws ArrayIndexOutOfBoundsException, which this method does not catch.
         */
        private void insertRecord(String[] value) {

            try {

                // The 70 placeholders line up one-to-one with the 70 listed columns. Adding a
                // column without adding a "?" and a matching setter in the same position shifts
                // every later value into the wrong column.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, "
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, "
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSLAGENID, "
                        + "TSTESTGRADE, "
                        + "TSTESTSTATUS, "
                        + "TSELASCALESCORE, "
                        + "TSGEEMLA, "
                        + "TSELATESTSTATUS, "
                        + "TSELASTRAND1, "
                        + "TSELASTRAND2, "
                        + "TSELASTRAND3, "
                        + "TSELASTRAND5, "
                        + "TSELASTRAND6, "
                        + "TSELASTRAND7, "
                        + "TSMATHSCALESCORE, "
                        + "TSGEEMA, "
                        + "TSMATHTESTSTATUS, "
                        + "TSMATHSTRANDN, "
                        + "TSMATHSTRANDA, "
                        + "TSMATHSTRANDM, "
                        + "TSMATHSTRANDG, "
                        + "TSMATHSTRANDD, "
                        + "TSMATHSTRANDP, "
                        + "TSSCISCALESCORE, "
                        + "TSGEESC, "
                        + "TSSCITESTSTATUS, "
                        + "TSSCISTRANDSI, "
                        + "TSSCISTRANDPS, "
                        + "TSSCISTRANDLS, "
                        + "TSSCISTRANDESS, "
                        + "TSSCISTRANDSE, "
                        + "TSSOCSCALESCORE, "
                        + "TSGEESS, "
                        + "TSSOCTESTSTATUS, "
                        + "TSSOCSTRANDG, "
                        + "TSSOCSTRANDC, "
                        + "TSSOCSTRANDE, "
                        + "TSSOCSTRANDH, "
                        + "TSLOGIN, "
                        + "TSMACHINE, "
                        + "TSIPADDRESS, "
                        + "TSRECDATE, "
                        + "TSPROGRAM, "
                        + "TSDOB, "
                        + "TSTESTTYPE, "
                        + "TSREADSUBSCALESCORE, "
                        + "TSREADSUBTESTSTATUS, "
                        + "TSEDCLASS, "
                        + "TSLEP, "
                        + "TSSECTION504, "
                        + "TSEXCEPTIONALITY,"
                        + "TSDISTRICT, "
                        + "TSELASTRAND4, "
                        + "TSMATHSTRAND1, "
                        + "TSMATHSTRAND2, "
                        + "TSMATHSTRAND3, "
                        + "TSMATHSTRAND4, "
                        + "TSMATHSTRAND5, "
                        + "TSMATHSTRAND6, "
                        + "TSMATHSTRAND7, "
                        + "TSMATHSTRAND8, "
                        + "TSMATHSTRAND9, "
                        + "TSMATHSTRAND10) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?, " // Social Studies end
                        + "?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?)", true);

                // Each truncate length caps the field before binding, so an overlong input is
                // shortened rather than rejected. Parameters 1 to 49 read value[n] for parameter
                // n.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 9));
                pstmt.setString(11, StringUtil.truncate(value[11], 2));
                pstmt.setString(12, StringUtil.truncate(value[12], 1));
                pstmt.setString(13, StringUtil.truncate(value[13], 3));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 20));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 3));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 3));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 20));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 3));
                pstmt.setString(28, StringUtil.truncate(value[28], 3));
                pstmt.setString(29, StringUtil.truncate(value[29], 3));
                pstmt.setString(30, StringUtil.truncate(value[30], 3));
                pstmt.setString(31, StringUtil.truncate(value[31], 3));
                pstmt.setString(32, StringUtil.truncate(value[32], 3));
                pstmt.setString(33, StringUtil.truncate(value[33], 20));
                pstmt.setString(34, StringUtil.truncate(value[34], 3));
                pstmt.setString(35, StringUtil.truncate(value[35], 3));
                pstmt.setString(36, StringUtil.truncate(value[36], 3));
                pstmt.setString(37, StringUtil.truncate(value[37], 3));
                pstmt.setString(38, StringUtil.truncate(value[38], 3));
                pstmt.setString(39, StringUtil.truncate(value[39], 3));
                pstmt.setString(40, StringUtil.truncate(value[40], 3));
                pstmt.setString(41, StringUtil.truncate(value[41], 20));
                pstmt.setString(42, StringUtil.truncate(value[42], 3));
                pstmt.setString(43, StringUtil.truncate(value[43], 3));
                pstmt.setString(44, StringUtil.truncate(value[44], 3));
                pstmt.setString(45, StringUtil.truncate(value[45], 3));
                pstmt.setString(46, StringUtil.truncate(value[46], 25));
                // Login and machine are bound as given, with no length cap.
                pstmt.setString(47, value[47]);
                pstmt.setString(48, value[48]);
                // The record date must arrive in yyyy-MM-dd form, for example "2010-05-14".
                pstmt.setDate(49, StringUtil.parseSqlDate(value[49], "yyyy-MM-dd"));
                // Parameter 50 (TSPROGRAM) is a fixed label and consumes no input field. From here
                // on, parameter n reads value[n-1], for example parameter 51 reads value[50].
                pstmt.setString(50, "Import Test Scores");
                pstmt.setString(51, StringUtil.truncate(value[50], 10));
                pstmt.setString(52, StringUtil.truncate(value[51], 2));
                pstmt.setString(53, StringUtil.truncate(value[52], 3));
                pstmt.setString(54, StringUtil.truncate(value[53], 20));
                pstmt.setString(55, StringUtil.truncate(value[54], 1));
                pstmt.setString(56, StringUtil.truncate(value[55], 1));
                pstmt.setString(57, StringUtil.truncate(value[56], 1));

                pstmt.setString(58, StringUtil.truncate(value[57], 3));
                // Parameter 59 (TSDISTRICT) comes from testDistrict and also consumes no input
                // field. From here on, parameter n reads value[n-2], for example parameter 70
                // reads value[68].
                pstmt.setString(59, testDistrict);
                pstmt.setString(60, StringUtil.truncate(value[58], 3));
                pstmt.setString(61, StringUtil.truncate(value[59], 3));
                pstmt.setString(62, StringUtil.truncate(value[60], 3));
                pstmt.setString(63, StringUtil.truncate(value[61], 3));
                pstmt.setString(64, StringUtil.truncate(value[62], 3));
                pstmt.setString(65, StringUtil.truncate(value[63], 3));
                pstmt.setString(66, StringUtil.truncate(value[64], 3));
                pstmt.setString(67, StringUtil.truncate(value[65], 3));
                pstmt.setString(68, StringUtil.truncate(value[66], 3));
                pstmt.setString(69, StringUtil.truncate(value[67], 3));
                pstmt.setString(70, StringUtil.truncate(value[68], 3));
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                // Only rows that reached the database are counted. A failed row leaves created
                // unchanged.
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

        /**
         * Inserts one row in the ELDA layout. It lists 40 columns but binds only 35 parameters.
         * The last index read is value[31], so the array needs at least 32 entries.
         */
        private void insertEldaRecord(String[] value) {
            try {

                // Five of the 40 values are written directly in the SQL rather than bound. Both
                // record dates come from the database's CURRENT_DATE, both program columns are the
                // fixed label, and the test type is always '14'. That leaves 35 placeholders, the
                // last of which is TSDISTRICT.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, " //1
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, " //6
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSTESTGRADE, "
                        + "TSDOB, " //11
                        + "tseldanativelanguage, "
                        + "tseldacomprehensionlevel, "
                        + "tseldacompositescore, "
                        + "tseldacompositelevel, "
                        + "tseldareadingrawscore, " //16
                        + "tseldareadingscalescore, "
                        + "tseldareadinglevel, "
                        + "tseldawritingrawscore, "
                        + "tseldawritingscalescore, "
                        + "tseldawritinglevel, " //21
                        + "tseldalisteningrawscore, "
                        + "tseldalisteningscalescore, "
                        + "tseldalisteninglevel, "
                        + "tseldaspeakingrawscore, "
                        + "tseldaspeakingscalescore, " //26
                        + "tseldaspeakinglevel, "
                        + "tsstateid, "
                        + "TSLOGIN, "
                        + "TSLOGIN2, "
                        + "TSMACHINE, " //31
                        + "TSMACHINE2, "
                        + "TSIPADDRESS, "
                        + "TSIPADDRESS2, "
                        + "TSRECDATE, "
                        + "TSRECDATE2," // 36
                        + "TSPROGRAM,"
                        + "TSPROGRAM2,"
                        + "TSDISTRICT,"
                        + "TSTESTTYPE) " // 40
                        + "VALUES "
                        + "(?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,"
                        + "(SELECT CURRENT_DATE),"
                        + "(SELECT CURRENT_DATE),"
                        + "'Import Test Scores',"
                        + "'Import Test Scores',"
                        + "?,'14')", true);

                // Parameters 1 to 27 read value[n] for parameter n. The grade here sits at
                // position 10 because this layout has no TSLAGENID column, unlike the other two
                // layouts.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 2));
                pstmt.setString(11, StringUtil.truncate(value[11], 10));
                pstmt.setString(12, StringUtil.truncate(value[12], 10));
                pstmt.setString(13, StringUtil.truncate(value[13], 25));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 25));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 25));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 25));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 25));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 25));
                // The state id is scrubbed rather than truncated, so its length is not capped
                // here.
                pstmt.setString(28, StringUtil.scrub(value[28])); //StateID
                // Each paired column (login, machine, IP address) receives the same input field
                // twice. As a result, parameters 29 to 34 read only value[29] to value[31].
                pstmt.setString(29, StringUtil.truncate(value[29], 25)); //Login
                pstmt.setString(30, StringUtil.truncate(value[29], 25));
                pstmt.setString(31, StringUtil.scrub(value[30]));
                pstmt.setString(32, StringUtil.scrub(value[30]));
                pstmt.setString(33, StringUtil.scrub(value[31]));
                pstmt.setString(34, StringUtil.scrub(value[31]));
                // Parameter 35 is TSDISTRICT. The test type that follows it is the literal '14',
                // so no setter exists for it.
                pstmt.setString(35, testDistrict);

                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

        /**
         * Inserts one row in the iLEAP layout with 93 bound parameters. This layout adds the
         * stanine, normal curve and percentile rank columns. The last index read is value[91], so
         * the array needs at least 92 entries.
         */
        private void insertILeapRecord(String[] value) {

            try {

                // There are 93 columns and 93 placeholders. The trailing comments count
                // placeholders in groups of ten up to 80, then two, ten, and one more.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, "
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, "
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSLAGENID, "
                        + "TSTESTGRADE, "
                        + "TSTESTSTATUS, "
                        + "TSELASCALESCORE, "
                        + "TSGEEMLA, "
                        + "TSELATESTSTATUS, "
                        + "TSELASTRAND1, "
                        + "TSELASTRAND2, "
                        + "TSELASTRAND3, "
                        + "TSELASTRAND5, "
                        + "TSELASTRAND6, "
                        + "TSELASTRAND7, "
                        + "TSMATHSCALESCORE, "
                        + "TSGEEMA, "
                        + "TSMATHTESTSTATUS, "
                        + "TSMATHSTRANDN, "
                        + "TSMATHSTRANDA, "
                        + "TSMATHSTRANDM, "
                        + "TSMATHSTRANDG, "
                        + "TSMATHSTRANDD, "
                        + "TSMATHSTRANDP, "
                        + "TSSCISCALESCORE, "
                        + "TSGEESC, "
                        + "TSSCITESTSTATUS, "
                        + "TSSCISTRANDSI, "
                        + "TSSCISTRANDPS, "
                        + "TSSCISTRANDLS, "
                        + "TSSCISTRANDESS, "
                        + "TSSCISTRANDSE, "
                        + "TSSOCSCALESCORE, "
                        + "TSGEESS, "
                        + "TSSOCTESTSTATUS, "
                        + "TSSOCSTRANDG, "
                        + "TSSOCSTRANDC, "
                        + "TSSOCSTRANDE, "
                        + "TSSOCSTRANDH, "
                        + "TSLOGIN, "
                        + "TSMACHINE, "
                        + "TSIPADDRESS, "
                        + "TSRECDATE, "
                        + "TSPROGRAM, "
                        + "TSDOB, "
                        + "TSTESTTYPE, "
                        + "TSVOCSTANSCORE, "
                        + "TSVOCNATSTANINE, "
                        + "TSVOCNORMALCURVE, "
                        + "TSVOCNATPERCRANK, "
                        + "TSCOMPSTANSCORE, "
                        + "TSCOMPNATSTANINE, "
                        + "TSCOMPNORMALCURVEEQ, "
                        + "TSCOMPNATPERCRANK, "
                        + "TSREADTOTSTANSCORE, "
                        + "TSREADTOTNATSTANINE, "
                        + "TSREADTOTNORMCUREQ, "
                        + "TSREADTOTNATPERCRANK, "
                        + "TSLANSTANSCORE, "
                        + "TSLANNATSTANINE, "
                        + "TSLANNORCUREQ, "
                        + "TSLANNATPERRANK, "
                        + "TSMATTOTSTANSCORE, "
                        + "TSMATTOTNATSTAN, "
                        + "TSMATTOTNORCUREQ, "
                        + "TSMATTOTNATPERRANK, "
                        + "TSSURCORTOTSTANSC, "
                        + "TSSURCORTOTNATSTAN, "
                        + "TSSURCORTOTNORCUREQ, "
                        + "TSSURCORTOTNATPERRNK, "
                        + "TSREADSUBSCALESCORE, "
                        + "TSREADSUBTESTSTATUS, "
                        + "TSEDCLASS, "
                        + "TSLEP, "
                        + "TSSECTION504, "
                        + "TSDISTRICT, "
                        + "TSELASTRAND4, "
                        + "TSMATHSTRAND1, "
                        + "TSMATHSTRAND2, "
                        + "TSMATHSTRAND3, "
                        + "TSMATHSTRAND4, "
                        + "TSMATHSTRAND5, "
                        + "TSMATHSTRAND6, "
                        + "TSMATHSTRAND7, "
                        + "TSMATHSTRAND8, "
                        + "TSMATHSTRAND9, "
                        + "TSMATHSTRAND10) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?," // 10
                        + "?,?,?,?,?,?,?,?,?,?," // 20
                        + "?,?,?,?,?,?,?,?,?,?," // 30
                        + "?,?,?,?,?,?,?,?,?,?," // 40
                        + "?,?,?,?,?,?,?,?,?,?," // 50
                        + "?,?,?,?,?,?,?,?,?,?," // 60
                        + "?,?,?,?,?,?,?,?,?,?," // 70
                        + "?,?,?,?,?,?,?,?,?,?," // 80
                        + "?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?)", true);

                // Parameters 1 to 49 follow the same mapping and truncation lengths as
                // insertRecord.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 9));
                pstmt.setString(11, StringUtil.truncate(value[11], 2));
                pstmt.setString(12, StringUtil.truncate(value[12], 1));
                pstmt.setString(13, StringUtil.truncate(value[13], 3));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 20));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 3));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 3));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 20));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 3));
                pstmt.setString(28, StringUtil.truncate(value[28], 3));
                pstmt.setString(29, StringUtil.truncate(value[29], 3));
                pstmt.setString(30, StringUtil.truncate(value[30], 3));
                pstmt.setString(31, StringUtil.truncate(value[31], 3));
                pstmt.setString(32, StringUtil.truncate(value[32], 3));
                pstmt.setString(33, StringUtil.truncate(value[33], 20));
                pstmt.setString(34, StringUtil.truncate(value[34], 3));
                pstmt.setString(35, StringUtil.truncate(value[35], 3));
                pstmt.setString(36, StringUtil.truncate(value[36], 3));
                pstmt.setString(37, StringUtil.truncate(value[37], 3));
                pstmt.setString(38, StringUtil.truncate(value[38], 3));
                pstmt.setString(39, StringUtil.truncate(value[39], 3));
                pstmt.setString(40, StringUtil.truncate(value[40], 3));
                pstmt.setString(41, StringUtil.truncate(value[41], 20));
                pstmt.setString(42, StringUtil.truncate(value[42], 3));
                pstmt.setString(43, StringUtil.truncate(value[43], 3));
                pstmt.setString(44, StringUtil.truncate(value[44], 3));
                pstmt.setString(45, StringUtil.truncate(value[45], 3));
                pstmt.setString(46, StringUtil.truncate(value[46], 25));
                pstmt.setString(47, value[47]);
                pstmt.setString(48, value[48]);
                // The record date must be in yyyy-MM-dd form.
                pstmt.setDate(49, StringUtil.parseSqlDate(value[49], "yyyy-MM-dd"));
                // Parameter 50 is the fixed program label, so parameters 51 to 81 read value[n-1].
                pstmt.setString(50, "Import Test Scores");
                // Parameters 53 to 77 are the 25 norm-referenced score fields (vocabulary through
                // survey core total), each capped at 3 characters.
                pstmt.setString(51, StringUtil.truncate(value[50], 10));
                pstmt.setString(52, StringUtil.truncate(value[51], 2));
                pstmt.setString(53, StringUtil.truncate(value[52], 3));
                pstmt.setString(54, StringUtil.truncate(value[53], 3));
                pstmt.setString(55, StringUtil.truncate(value[54], 3));
                pstmt.setString(56, StringUtil.truncate(value[55], 3));
                pstmt.setString(57, StringUtil.truncate(value[56], 3));
                pstmt.setString(58, StringUtil.truncate(value[57], 3));
                pstmt.setString(59, StringUtil.truncate(value[58], 3));
                pstmt.setString(60, StringUtil.truncate(value[59], 3));
                pstmt.setString(61, StringUtil.truncate(value[60], 3));
                pstmt.setString(62, StringUtil.truncate(value[61], 3));
                pstmt.setString(63, StringUtil.truncate(value[62], 3));
                pstmt.setString(64, StringUtil.truncate(value[63], 3));
                pstmt.setString(65, StringUtil.truncate(value[64], 3));
                pstmt.setString(66, StringUtil.truncate(value[65], 3));
                pstmt.setString(67, StringUtil.truncate(value[66], 3));
                pstmt.setString(68, StringUtil.truncate(value[67], 3));
                pstmt.setString(69, StringUtil.truncate(value[68], 3));
                pstmt.setString(70, StringUtil.truncate(value[69], 3));
                pstmt.setString(71, StringUtil.truncate(value[70], 3));
                pstmt.setString(72, StringUtil.truncate(value[71], 3));
                pstmt.setString(73, StringUtil.truncate(value[72], 3));
                pstmt.setString(74, StringUtil.truncate(value[73], 3));
                pstmt.setString(75, StringUtil.truncate(value[74], 3));
                pstmt.setString(76, StringUtil.truncate(value[75], 3));
                pstmt.setString(77, StringUtil.truncate(value[76], 3));
                pstmt.setString(78, StringUtil.truncate(value[77], 20));
                pstmt.setString(79, StringUtil.truncate(value[78], 1));
                pstmt.setString(80, StringUtil.truncate(value[79], 1));
                pstmt.setString(81, StringUtil.truncate(value[80], 1));
                // Parameter 82 (TSDISTRICT) comes from testDistrict, so parameters 83 to 93 read
                // value[n-2]. For example, parameter 93 reads value[91].
                pstmt.setString(82, testDistrict);
                pstmt.setString(83, StringUtil.truncate(value[81], 3));
                pstmt.setString(84, StringUtil.truncate(value[82], 3));
                pstmt.setString(85, StringUtil.truncate(value[83], 3));
                pstmt.setString(86, StringUtil.truncate(value[84], 3));
                pstmt.setString(87, StringUtil.truncate(value[85], 3));
                pstmt.setString(88, StringUtil.truncate(value[86], 3));
                pstmt.setString(89, StringUtil.truncate(value[87], 3));
                pstmt.setString(90, StringUtil.truncate(value[88], 3));
                pstmt.setString(91, StringUtil.truncate(value[89], 3));
                pstmt.setString(92, StringUtil.truncate(value[90], 3));
                pstmt.setString(93, StringUtil.truncate(value[91], 3));

                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                // A row is counted only after executeUpdate returns without an SQLException.
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

        /**
         * Inserts one ACT-style row. vals[0] is not read here because RECNUM is not in the column
         * list, and the record number is only used by the updates.
         */
        private void insertActRecord(String [] vals, String testType) {

            try {

                // The 51 columns listed must match the 51 placeholders below (36 in the first
                // block plus 15 more) and the 51 set calls in the same order. Adding a column
                // means changing all three together.
                String ins = "INSERT INTO TEST (TSTESTDISTRICT, TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, TSTESTGRADE, TSDOB, TSACTENG, TSACTMATH, TSACTREAD, TSACTREASON, " +
                             "TSACTCOMP, TSACTENG_UM, TSACTENG_RS, TSACTMATH_EA, TSACTMATH_AG, TSACTMATH_GT, TSACTREAD_SS, TSACTREAD_AL, TSACTEW, TSACTWR, TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, " + 
                             "TSPROGRAM, TSLOGIN2, TSMACHINE2, TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, TSTESTTYPE, TSDISTRICT, TSACTCOMPLOW, TSACTCOMPHIGH, " +
                             "TSACTSUBJECTSCORE, TSACTIDEAS, TSACTDEVELOPMENT, TSACTORGANIZATION, TSACTLANGUAGE, TSACTNATNORMS, " +
                             "TSACTELASCCORE, TSACTELANORMS, TSACTSTEMSCORE, TSACTSTEMNORMS, TSACTCOMPLEXTEXT, TSACTCAREER) VALUES " +
                             "(?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,";
                // Completes the VALUES list. The first part ends with a trailing comma, so this
                // string must start with a placeholder.
                ins += "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?)";

                PreparedStatement pstmt = dLink.prepareStatement(ins, true);

                // Parameter indexes are 1-based in JDBC, and i++ means the order of the set calls
                // alone decides which column each value reaches.
                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setFloat(i++, getFloat(vals[12]));
                pstmt.setFloat(i++, getFloat(vals[13]));
                pstmt.setFloat(i++, getFloat(vals[14]));
                pstmt.setFloat(i++, getFloat(vals[15]));
                pstmt.setFloat(i++, getFloat(vals[16]));
                pstmt.setInt(i++, getInt(vals[17]));
                pstmt.setInt(i++, getInt(vals[18]));
                pstmt.setInt(i++, getInt(vals[19]));
                pstmt.setInt(i++, getInt(vals[20]));
                pstmt.setInt(i++, getInt(vals[21]));
                pstmt.setInt(i++, getInt(vals[22]));
                pstmt.setInt(i++, getInt(vals[23]));
                // TSACTEW and TSACTWR come before the audit columns in the SQL, but their source
                // values sit at vals[28] and vals[29]. That is why the index jumps from 23 to 28
                // and then back to 24.
                pstmt.setInt(i++, getInt(vals[28]));
                pstmt.setInt(i++, getInt(vals[29]));
                // vals[24] to vals[27] fill login, machine, IP address and record date. They are
                // bound twice on insert, first for the creation audit columns and again here for
                // the second set, so both start out equal.
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                // The date must be in yyyy-MM-dd form to be parsed for TSRECDATE.
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");

                // This second audit set is the one the update methods overwrite, so the first set
                // keeps the original creation details.
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                // The test type comes from the caller rather than from the row, so one input file
                // is stored under a single type.
                pstmt.setString(i++, testType);
                pstmt.setString(i++, testDistrict);
                // vals[30] and vals[31] fill TSACTCOMPLOW and TSACTCOMPHIGH as integers. The
                // remaining fields are stored as 2- or 1-character strings.
                pstmt.setInt(i++, getInt(vals[30]));
                pstmt.setInt(i++, getInt(vals[31]));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 1));

                // If this throws, the statement is never closed and created is not raised. The row
                // is only reported, and processing of later rows continues.
                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                created++;

            } catch(SQLException sqle) {

                // The error goes to standard output and also through writeError, so a batch run
                // leaves a record of rows that were skipped.
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());


            } // End try/catch block


        } // End insertActRecord method

        /**
         * Rewrites an existing ACT-style row identified by RECNUM from vals[0]. It uses the same
         * layout as insertActRecord, but it touches only the second audit set so the creation
         * audit fields are kept.
         */
        private void updateActRecord(String [] vals, String testType) {

            try {

                // The 46 SET placeholders plus the RECNUM placeholder give 47 parameters. These
                // must match the set calls in number and order.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, " + 
                          "TSSSN = ?, TSSIDNO = ?, TSTESTGRADE = ?, TSDOB = ?, TSACTENG = ?, TSACTMATH = ?, TSACTREAD = ?, TSACTREASON = ?, TSACTCOMP = ?, " +
                          "TSACTENG_UM = ?, TSACTENG_RS = ?, TSACTMATH_EA = ?, TSACTMATH_AG = ?, TSACTMATH_GT = ?, TSACTREAD_SS = ?, TSACTREAD_AL = ?, " +
                          "TSACTEW = ?, TSACTWR = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, " +
                          "TSTESTTYPE = ?, TSDISTRICT = ?, TSACTCOMPLOW = ?, TSACTCOMPHIGH = ?, ";
                          upd += "TSACTSUBJECTSCORE = ?, TSACTIDEAS = ?, TSACTDEVELOPMENT = ?, TSACTORGANIZATION = ?, ";
                          upd += "TSACTLANGUAGE = ?, TSACTNATNORMS = ?, TSACTELASCCORE = ?, TSACTELANORMS = ?, ";
                          upd += "TSACTSTEMSCORE = ?, TSACTSTEMNORMS = ?, TSACTCOMPLEXTEXT = ?, TSACTCAREER = ? ";
                          upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setFloat(i++, getFloat(vals[12]));
                pstmt.setFloat(i++, getFloat(vals[13]));
                pstmt.setFloat(i++, getFloat(vals[14]));
                pstmt.setFloat(i++, getFloat(vals[15]));
                pstmt.setFloat(i++, getFloat(vals[16]));
                pstmt.setInt(i++, getInt(vals[17]));
                pstmt.setInt(i++, getInt(vals[18]));
                pstmt.setInt(i++, getInt(vals[19]));
                pstmt.setInt(i++, getInt(vals[20]));
                pstmt.setInt(i++, getInt(vals[21]));
                pstmt.setInt(i++, getInt(vals[22]));
                pstmt.setInt(i++, getInt(vals[23]));
                // As with the insert, vals[28] and vals[29] are bound out of sequence to fill
                // TSACTEW and TSACTWR.
                pstmt.setInt(i++, getInt(vals[28]));
                pstmt.setInt(i++, getInt(vals[29]));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                pstmt.setString(i++, testType);
                pstmt.setString(i++, testDistrict);
                pstmt.setInt(i++, getInt(vals[30]));
                pstmt.setInt(i++, getInt(vals[31]));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 1));
                // The WHERE RECNUM value is bound last because its placeholder comes last. If
                // vals[0] does not match any row, nothing is changed and no error is raised.
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                System.out.println(current + ": Error Updating Record - " + sqle.getMessage());
                writeError("Error Updating Record - " + sqle.getMessage());


            } // End try/catch block


        } // End updateActRecord method

        /**
         * Updates a record by RECNUM from vals[0] using a different, 69-field layout, vals[0] to
         * vals[68], with score, status and strand columns per subject instead of ACT fields.
         */
        private void updateRecord(String [] vals) {

            try {

                // The SET order differs from the column order vals suggests. For example, TSDOB
                // comes after the audit fields and is filled from vals[50], so the set calls must
                // follow this string and not the index order.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, " + 
                          "TSSSN = ?, TSSIDNO = ?, TSLAGENID = ?, TSTESTGRADE = ?, TSTESTSTATUS = ?, TSELASCALESCORE = ?, TSGEEMLA = ?, " + 
                          "TSELATESTSTATUS = ?, TSELASTRAND1 = ?, TSELASTRAND2 = ?, TSELASTRAND3 = ?, TSELASTRAND5 = ?, TSELASTRAND6 = ?, " + 
                          "TSELASTRAND7 = ?, TSMATHSCALESCORE = ?, TSGEEMA = ?, TSMATHTESTSTATUS = ?, TSMATHSTRANDN = ?, TSMATHSTRANDA = ?, " + 
                          "TSMATHSTRANDM = ?, TSMATHSTRANDG = ?, TSMATHSTRANDD = ?, TSMATHSTRANDP = ?, TSSCISCALESCORE = ?, TSGEESC = ?, " + 
                          "TSSCITESTSTATUS = ?, TSSCISTRANDSI = ?, TSSCISTRANDPS = ?, TSSCISTRANDLS = ?, TSSCISTRANDESS = ?, TSSCISTRANDSE = ?, " +
                          "TSSOCSCALESCORE = ?, TSGEESS = ?, TSSOCTESTSTATUS = ?, TSSOCSTRANDG = ?, TSSOCSTRANDC = ?, TSSOCSTRANDE = ?, " +
                          "TSSOCSTRANDH = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, TSDOB = ?, " +
                          "TSTESTTYPE = ?, TSREADSUBSCALESCORE = ?, TSREADSUBTESTSTATUS = ?,TSEDCLASS = ?, TSLEP = ?, TSSECTION504 = ?, " + 
                          "TSEXCEPTIONALITY = ?, TSDISTRICT = ?, TSELASTRAND4 = ?, ";

                // The ten numbered math strand columns are appended after TSELASTRAND4. They take
                // vals[59] to vals[68], each truncated to 3 characters.
                upd += "TSMATHSTRAND1 = ?, TSMATHSTRAND2 = ?, TSMATHSTRAND3 = ?, TSMATHSTRAND4 = ?, TSMATHSTRAND5 = ?, " + 
                "TSMATHSTRAND6 = ?, TSMATHSTRAND7 = ?, TSMATHSTRAND8 = ?, TSMATHSTRAND9 = ?, TSMATHSTRAND10 = ? ";

                upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                // vals[10] fills TSLAGENID here, so the grade comes from vals[11]. This is one
                // position later than in the ACT and ELDA layouts.
                pstmt.setString(i++, StringUtil.truncate(vals[10], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[12], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[13], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[14], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[15], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[16], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[17], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[18], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[19], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[20], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[21], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[22], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[23], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[25], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[26], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[27], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[28], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[29], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[30], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[31], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[44], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[45], 3));
                // vals[46] to vals[49] fill the second audit set. Only the login is truncated, and
                // the machine and IP values are bound as given.
                pstmt.setString(i++, StringUtil.truncate(vals[46], 25));
                pstmt.setString(i++, vals[47]);
                pstmt.setString(i++, vals[48]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[49], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                pstmt.setString(i++, StringUtil.truncate(vals[50], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[51], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[52], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[53], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[54], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[55], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[56], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[57], 3));
                // testDistrict fills TSDISTRICT between vals[57] (exceptionality) and vals[58]
                // (ELA strand 4), which matches the position of TSDISTRICT in the SET list.
                pstmt.setString(i++, testDistrict);
                pstmt.setString(i++, StringUtil.truncate(vals[58], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[59], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[60], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[61], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[62], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[63], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[64], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[65], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[66], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[67], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[68], 3));
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                // Unlike the other writers, this message includes vals[0], so a failure can be
                // traced to its RECNUM directly.
                System.out.println(current + ": Error Updating Record " + vals[0] + " - " + sqle.getMessage());
                writeError("Error Updating Record " + vals[0] + " - " + sqle.getMessage());


            } // End try/catch block


        } // End updateRecord method

        /**
         * Updates an ELDA row by RECNUM from vals[0]. This layout runs from vals[0] to vals[31],
         * and the native language and level fields are stored as strings.
         */
        private void updateEldaRecord(String [] vals) {

            try {

                // TSRECDATE2 and TSPROGRAM2 are filled in the SQL itself from the database's
                // current date and a literal, so they have no placeholders. Only 32 parameters are
                // bound, including RECNUM.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, " + 
                          "TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, TSSIDNO = ?, TSTESTGRADE = ?, TSDOB = ?, " +
                          "tseldanativelanguage = ?, tseldacomprehensionlevel = ?, tseldacompositescore = ?, " +
                          "tseldacompositelevel = ?, tseldareadingrawscore = ?, tseldareadingscalescore = ?, " +
                          "tseldareadinglevel = ?, tseldawritingrawscore = ?, tseldawritingscalescore = ?, " +
                          "tseldawritinglevel = ?, tseldalisteningrawscore = ?, tseldalisteningscalescore = ?, " +
                          "tseldalisteninglevel = ?, tseldaspeakingrawscore = ?, tseldaspeakingscalescore = ?, " +
                          "tseldaspeakinglevel = ?, tsstateid = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
                          "TSRECDATE2 = (SELECT CURRENT_DATE), TSPROGRAM2 = 'Import Test Scores', " +
                          "TSDISTRICT = ? ";

                upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[12], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[13], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[14], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[15], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[16], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[17], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[18], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[19], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[20], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[21], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[22], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[23], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[25], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[26], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[27], 25));
                // vals[28] fills tsstateid. vals[29] to vals[31] then fill login, machine and IP
                // address, ending one position earlier than the placeholder list because the
                // record date and program are not bound.
                pstmt.setString(i++, StringUtil.scrub(vals[28]));
                pstmt.setString(i++, StringUtil.truncate(vals[29], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[30]));
                pstmt.setString(i++, StringUtil.scrub(vals[31]));
                // testDistrict must be bound just before RECNUM, because TSDISTRICT is the last
                // SET column.
                pstmt.setString(i++, testDistrict);
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                System.out.println(current + ": Error Updating Record - " + sqle.getMessage());
                writeError("Error Updating Record - " + sqle.getMessage());


            } // End try/catch block


        } // End updateEldaRecord method

        private void updateILeapRecord(String val[]){
            try{
                PreparedStatement pstmt = 
                        dLink.prepareStatement("UPDATE TEST SET " +
                        "TSTESTDISTRICT = ?, "
                        + "TSTESTSCHOOL = ?, "
                        + "TSTESTMONTH = ?, "
                        + "TSTESTYEAR = ?, "
                        + "TSLNAME = ?, "
                        + "TSFNAME = ?, "
                        + "TSMNAME = ?, "
                        + "TSSSN = ?, "
                        + "TSSIDNO = ?, "
                        + "TSLAGENID = ?, "
                        + "TSTESTGRADE = ?, "
                        + "TSTESTSTATUS = ?, "
                        + "TSELASCALESCORE = ?, "
                        + "TSGEEMLA = ?, "
                        + "TSELATESTSTATUS = ?, "
                        + "TSELASTRAND1 = ?, "
                        + "TSELASTRAND2 = ?, "
                        + "TSELASTRAND3 = ?, "
                        + "TSELASTRAND5 = ?, "
                        + "TSELASTRAND6 = ?, "
                        + "TSELASTRAND7 = ?, "
                        + "TSMATHSCALESCORE = ?, "
                        + "TSGEEMA = ?, "
                        + "TSMATHTESTSTATUS = ?, "
                        + "TSMATHSTRANDN = ?, "
                        + "TSMATHSTRANDA = ?, "
                        + "TSMATHSTRANDM = ?, "
                        + "TSMATHSTRANDG = ?, "
                        + "TSMATHSTRANDD = ?, "
                        + "TSMATHSTRANDP = ?, "
                        + "TSSCISCALESCORE = ?, "
                        + "TSGEESC = ?, "
                        + "TSSCITESTSTATUS = ?, "
                        + "TSSCISTRANDSI = ?, "
                        + "TSSCISTRANDPS = ?, "
                        + "TSSCISTRANDLS = ?, "
                        + "TSSCISTRANDESS = ?, "
                        + "TSSCISTRANDSE = ?, "
                        + "TSSOCSCALESCORE = ?, "
                        + "TSGEESS = ?, "
                        + "TSSOCTESTSTATUS = ?, "
                        + "TSSOCSTRANDG = ?, "
                        + "TSSOCSTRANDC = ?, "
                        + "TSSOCSTRANDE = ?, "
                        + "TSSOCSTRANDH = ?, "
                        + "TSLOGIN2 = ?, "
                        + "TSMACHINE2 = ?, "
                        + "TSIPADDRESS2 = ?, "
                        + "TSRECDATE2 = ?, "
                        + "TSPROGRAM2 = ?, "
                        + "TSDOB = ?, "
                        + "TSTESTTYPE = ?, "
                        + "TSVOCSTANSCORE = ?, "
                        + "TSVOCNATSTANINE = ?, "
                        + "TSVOCNORMALCURVE = ?, "
                        + "TSVOCNATPERCRANK = ?, "
                        + "TSCOMPSTANSCORE = ?, "
                        + "TSCOMPNATSTANINE = ?, "
                        + "TSCOMPNORMALCURVEEQ = ?, "
                        + "TSCOMPNATPERCRANK = ?, "
                        + "TSREADTOTSTANSCORE = ?, "
                        + "TSREADTOTNATSTANINE = ?, "
                        + "TSREADTOTNORMCUREQ = ?, "
                        + "TSREADTOTNATPERCRANK = ?, "
                        + "TSLANSTANSCORE = ?, "
                        + "TSLANNATSTANINE = ?, "
                        + "TSLANNORCUREQ = ?, "
                        + "TSLANNATPERRANK = ?, "
                        + "TSMATTOTSTANSCORE = ?, "
                        + "TSMATTOTNATSTAN = ?, "
                        + "TSMATTOTNORCUREQ = ?, "
                        + "TSMATTOTNATPERRANK = ?, "
                        + "TSSURCORTOTSTANSC = ?, "
                        + "TSSURCORTOTNATSTAN = ?, "
                        + "TSSURCORTOTNORCUREQ =?, "
                        + "TSSURCORTOTNATPERRNK = ?, "
                        + "TSREADSUBSCALESCORE = ?, "
                        + "TSREADSUBTESTSTATUS = ?,"
                        + "TSEDCLASS = ?, "
                        + "TSLEP = ?, "
                        + "TSSECTION504 = ?, "
                        + "TSDISTRICT = '"+testDistrict+"', "
                        + "TSELASTRAND4 = ?, "
                        + "TSMATHSTRAND1 = ?, "
                        + "TSMATHSTRAND2 = ?, "
                        + "TSMATHSTRAND3 = ?, "
                        + "TSMATHSTRAND4 = ?, "
                        + "TSMATHSTRAND5 = ?, "
                        + "TSMATHSTRAND6 = ?, "
                        + "TSMATHSTRAND7 = ?, "
                        + "TSMATHSTRAND8 = ?, "
                        + "TSMATHSTRAND9 = ?, "
                        + "TSMATHSTRAND10 = ? "
                        + "WHERE RECNUM = ?",
                        true);
                pstmt.setString(1, StringUtil.truncate(val[1], 6));
                pstmt.setString(2, StringUtil.truncate(val[2], 6));
                pstmt.setString(3, StringUtil.truncate(val[3], 2));
                pstmt.setString(4, StringUtil.truncate(val[4], 4));
                pstmt.setString(5, StringUtil.truncate(val[5], 25));
                pstmt.setString(6, StringUtil.truncate(val[6], 25));
                pstmt.setString(7, StringUtil.truncate(val[7], 25));
                pstmt.setString(8, StringUtil.truncate(val[8], 9));
                pstmt.setString(9, StringUtil.truncate(val[9], 9));
                pstmt.setString(10, StringUtil.truncate(val[10], 9));
                pstmt.setString(11, StringUtil.truncate(val[11], 2));
                pstmt.setString(12, StringUtil.truncate(val[12], 1));
                pstmt.setString(13, StringUtil.truncate(val[13], 3));
                pstmt.setString(14, StringUtil.truncate(val[14], 3));
                pstmt.setString(15, StringUtil.truncate(val[15], 20));
                pstmt.setString(16, StringUtil.truncate(val[16], 3));
                pstmt.setString(17, StringUtil.truncate(val[17], 3));
                pstmt.setString(18, StringUtil.truncate(val[18], 3));
                pstmt.setString(19, StringUtil.truncate(val[19], 3));
                pstmt.setString(20, StringUtil.truncate(val[20], 3));
                pstmt.setString(21, StringUtil.truncate(val[21], 3));      
                pstmt.setString(22, StringUtil.truncate(val[22], 3));
                pstmt.setString(23, StringUtil.truncate(val[23], 3));
                pstmt.setString(24, StringUtil.truncate(val[24], 20));
                pstmt.setString(25, StringUtil.truncate(val[25], 3));
                pstmt.setString(26, StringUtil.truncate(val[26], 3));
                pstmt.setString(27, StringUtil.truncate(val[27], 3));
                pstmt.setString(28, StringUtil.truncate(val[28], 3));
                pstmt.setString(29, StringUtil.truncate(val[29], 3));
                pstmt.setString(30, StringUtil.truncate(val[30], 3));
                pstmt.setString(31, StringUtil.truncate(val[31], 3));
                pstmt.setString(32, StringUtil.truncate(val[32], 3));
                pstmt.setString(33, StringUtil.truncate(val[33], 20));
                pstmt.setString(34, StringUtil.truncate(val[34], 3));
                pstmt.setString(35, StringUtil.truncate(val[35], 3));
                pstmt.setString(36, StringUtil.truncate(val[36], 3));
                pstmt.setString(37, StringUtil.truncate(val[37], 3));
                pstmt.setString(38, StringUtil.truncate(val[38], 3));
                pstmt.setString(39, StringUtil.truncate(val[39], 3));
                pstmt.setString(40, StringUtil.truncate(val[40], 3));
                pstmt.setString(41, StringUtil.truncate(val[41], 20));
                pstmt.setString(42, StringUtil.truncate(val[42], 3));
                pstmt.setString(43, StringUtil.truncate(val[43], 3));
                pstmt.setString(44, StringUtil.truncate(val[44], 3));
                pstmt.setString(45, StringUtil.truncate(val[45], 3));
                pstmt.setString(46, StringUtil.truncate(val[46], 25));
                pstmt.setString(47, val[47]);
                pstmt.setString(48, val[48]);
                pstmt.setDate(49,StringUtil.parseSqlDate(val[49], "yyyy-MM-dd"));
                pstmt.setString(50,"Import Test Scores");
                pstmt.setString(51,StringUtil.truncate(val[50], 10));
                pstmt.setString(52,StringUtil.truncate(val[51], 2));
                pstmt.setString(53,StringUtil.truncate(val[52], 3));
                pstmt.setString(54,StringUtil.truncate(val[53], 3));
                pstmt.setString(55,StringUtil.truncate(val[54], 3));
                pstmt.setString(56,StringUtil.truncate(val[55], 3));
                pstmt.setString(57,StringUtil.truncate(val[56], 3));
                pstmt.setString(58,StringUtil.truncate(val[57], 3));
                pstmt.setString(59,StringUtil.truncate(val[58], 3));
                pstmt.setString(60,StringUtil.truncate(val[59], 3));
                pstmt.setString(61,StringUtil.truncate(val[60], 3));
                pstmt.setString(62,StringUtil.truncate(val[61], 3));
                pstmt.setString(63,StringUtil.truncate(val[62], 3));
                pstmt.setString(64,StringUtil.truncate(val[63], 3));
                pstmt.setString(65,StringUtil.truncate(val[64], 3));
                pstmt.setString(66,StringUtil.truncate(val[65], 3));
                pstmt.setString(67,StringUtil.truncate(val[66], 3));
                pstmt.setString(68,StringUtil.truncate(val[67], 3));
                pstmt.setString(69,StringUtil.truncate(val[68], 3));
                pstmt.setString(70,StringUtil.truncate(val[69], 3));
                pstmt.setString(71,StringUtil.truncate(val[70], 3));
                pstmt.setString(72,StringUtil.truncate(val[71], 3));
                pstmt.setString(73,StringUtil.truncate(val[72], 3));
                pstmt.setString(74,StringUtil.truncate(val[73], 3));
                pstmt.setString(75,StringUtil.truncate(val[74], 3));
                pstmt.setString(76,StringUtil.truncate(val[75], 3));
                pstmt.setString(77,StringUtil.truncate(val[76], 3));
                pstmt.setString(78,StringUtil.truncate(val[77], 20));
                pstmt.setString(79,StringUtil.truncate(val[78], 1));
                pstmt.setString(80,StringUtil.truncate(val[79], 1));
                pstmt.setString(81,StringUtil.truncate(val[80], 1));
                pstmt.setString(82,StringUtil.truncate(val[81], 3));
                pstmt.setString(83,StringUtil.truncate(val[82], 3));
                pstmt.setString(84,StringUtil.truncate(val[83], 3));
                pstmt.setString(85,StringUtil.truncate(val[84], 3));
                pstmt.setString(86,StringUtil.truncate(val[85], 3));
                pstmt.setString(87,StringUtil.truncate(val[86], 3));
                pstmt.setString(88,StringUtil.truncate(val[87], 3));
                pstmt.setString(89,StringUtil.truncate(val[88], 3));
                pstmt.setString(90,StringUtil.truncate(val[89], 3));
                pstmt.setString(91,StringUtil.truncate(val[90], 3));
                pstmt.setString(92,StringUtil.truncate(val[91], 3));
                pstmt.setInt(93, getInt(val[0]));
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                
                updated++;
            }
            catch(SQLException sqle){
                System.out.println(current+": Error Updating Record "+val[0]+
                        " - "+sqle.getMessage());
                writeError("Error Updating Record "+val[0]+
                        " - "+sqle.getMessage());
            }
        }

        private String getSchoolYear(String month, String year){
            
            String stuYear = "";
            int yearint = Integer.parseInt(year.substring(2, 4));
            int monthint = Integer.parseInt(month);
                                                          
            if (monthint < 8){
                String curryr = Integer.toString(yearint);
                String lastyr = Integer.toString(yearint - 1);
                int curlen = curryr.length();
                int laslen = lastyr.length();
                    for(int i=1;i<=(2-curlen);i++){
                        curryr="0"+curryr;
                    }
                    for(int i=1;i<=(2-laslen);i++){
                        lastyr="0"+lastyr;
                    }                
                stuYear = lastyr+curryr;
            }
            
            if (monthint >= 8){
                String curryr = Integer.toString(yearint);
                String nextyr = Integer.toString(yearint +1);
                int curlen = curryr.length();
                int nexlen = nextyr.length();
                    for(int i=1;i<=(2-curlen);i++){
                        curryr="0"+curryr;
                    }
                    for(int i=1;i<=(2-nexlen);i++){
                        nextyr="0"+nextyr;
                    }
                stuYear = curryr+nextyr;
            }
                     
            return stuYear;
        }

        private ResultSet getStuData(String studentIdNumber, String userDefinedField1, String month,String year){

            ResultSet rs = null;
            String schYear = getSchoolYear(month, year);
                       
            if(studentIdNumber.isEmpty()){
                studentIdNumber = "---------";
            }
            if(userDefinedField1.isEmpty()){
                userDefinedField1 = "---------";
            }
            
            try{
                PreparedStatement pstmt = dLink.prepareStatement("SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND ((STSSN = ? OR STSSN = ?) "+
                        "OR (STSIDNO = ? OR STSIDNO = ?)) "+
                        "ORDER BY STGRADE", true);
                
                pstmt.setString(1, schYear);
                pstmt.setString(2, studentIdNumber);
                pstmt.setString(3, userDefinedField1);
                pstmt.setString(4, studentIdNumber);
                pstmt.setString(5, userDefinedField1);

                rs = pstmt.executeQuery(); 
                
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND (STOLDSSN = ? OR STOLDSSN = ?) "+
                            "ORDER BY STGRADE",true);
                        
                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);
                        pstmt.setString(3, userDefinedField1);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND STSTATEID = ? "+
                            "ORDER BY STGRADE", true);

                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND STOLDSTATEID = ? "+
                            "ORDER BY STGRADE", true);

                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
            }
           
            catch(SQLException sqle){
                System.out.println("Error in getStuData(): "+sqle.getMessage());
                writeError("Error in getStuData(): "+sqle.getMessage());
            }
           
            return rs;
        }

        private ResultSet getStuData(String val[], boolean suffix){
                   
            ResultSet rs = null;
                      
            String year = getSchoolYear(val[3], val[4]);
            String studentIdNumber = val[9];
            String lname = StringUtil.truncate(val[5], 25);
            lname = lname.toUpperCase();
            while(lname.contains("'"))
                    lname = lname.replace("'", "");
            
            while(lname.contains("."))
                    lname = lname.replace(".", "");
            
            String fname = StringUtil.truncate(val[6], 25);
            fname = fname.toUpperCase();
            while(fname.contains("'"))
                    fname = fname.replace("'", "");
            
            while(fname.contains("."))
                    fname = fname.replace(".", "");
            
            String ssan = StringUtil.truncate(val[8], 9);
            int index = ssan.length();
            ssan = (index >= 4)? ssan.substring(index-4, index):ssan;
            String dob = StringUtil.truncate(val[11], 10);

            //Strip common name suffixes from the last name
            if(suffix){           
                lname = lname.replace(" JR", "");
                lname = lname.replace(" SR", "");
                lname = lname.replace(" III", "");
                lname = lname.replace(" II", "");
                lname = lname.replace(" IV", "");
                lname = lname.replace(" I", "");
                lname = lname.replace(" VI", "");
                lname = lname.replace(" V", "");
                lname = lname.replace(" ESQ", "");          
            }            
            if(studentIdNumber.isEmpty()){
                studentIdNumber = "---------";
            }
            if(ssan.isEmpty()){
                ssan = "---------";
            }
            
            try{
            
                String selectSQL;
                
                if(!matchCkBx.isSelected())
                    selectSQL = "SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND STLNAME = ? "+
                        "AND STFNAME = ? "+
                        "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE";
                else{
                    selectSQL = "SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND STLNAME = ? "+
                        "AND STFNAME = ? "+
                        "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE";
                }
                
                PreparedStatement pstmt = dLink.prepareStatement(selectSQL, true);
                
                pstmt.setString(1, year);
                pstmt.setString(2, lname);
                pstmt.setString(3, fname);
                pstmt.setString(4, dob);

                rs = pstmt.executeQuery();   
                
                if(rs.first())
                    return rs;

                else{
                    try{
                        //Match on the last four SSN digits together with name and birth date
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND btrim(STOLDSSN) like ? "+
                            "AND STLNAME = ? "+
                            "AND STFNAME = ? "+
                            "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE", true);

                        pstmt.setString(1, year);
                        pstmt.setString(2, "%"+ssan);
                        pstmt.setString(3, lname);
                        pstmt.setString(4, fname);
                        pstmt.setString(5, dob);

                        rs = pstmt.executeQuery();
                                             
                        if(rs.first())
                            return rs;

                        else{
                            if(suffix){
                                if(!studentIdNumber.isEmpty()){
                                    try{
                                        pstmt = dLink.prepareStatement("SELECT " +
                                            "STFNAME, "+
                                            "STMIDNAME, "+
                                            "STLNAME, "+
                                            "STSIDNO, "+
                                            "STSSN, "+
                                            "STDISTRICT, "+
                                            "STSCHOOL "+
                                            "FROM STU0001 "+
                                            "WHERE STYEAR = ? "+
                                            "AND STDISTRICT = '"+testDistrict+"' "+
                                            "AND STSTATEID IN (?) "+
                                            "ORDER BY STGRADE",true);
                                        pstmt.setString(1, year);
                                        pstmt.setString(2, studentIdNumber);

                                        rs = pstmt.executeQuery();
                                    }
                                    catch(SQLException ex){
                                        System.out.println("Error in getStuData(): "+ex.getMessage());
                                        writeError("Error in getStuData(): "+ex.getMessage());
                                    }    
                                    if(!rs.first()){
                                        try{
                                            pstmt = dLink.prepareStatement("SELECT " +
                                                "STFNAME, "+
                                                "STMIDNAME, "+
                                                "STLNAME, "+
                                                "STSIDNO, "+
                                                "STSSN, "+
                                                "STDISTRICT, "+
                                                "STSCHOOL "+
                                                "FROM STU0001 "+
                                                "WHERE STYEAR = ? "+
                                                "AND STDISTRICT = '"+testDistrict+"' "+
                                                "AND STOLDSTATEID IN (?) "+
                                                "ORDER BY STGRADE",true);
                                            pstmt.setString(1, year);
                                            pstmt.setString(2, studentIdNumber);

                                            rs = pstmt.executeQuery();
                                            return rs;
                                        }
                                        catch(SQLException ex){
                                            System.out.println("Error in getStuData(): "+ex.getMessage());
                                            writeError("Error in getStuData(): "+ex.getMessage());
                                            return rs;
                                        }    
                                    }
                                }
                                return rs;
                            }
                            else
                                return getStuData(val, !suffix);
                        }
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                        return rs;
                    }    
                }
            }                 
            catch(SQLException sqle){
                System.out.println("Error in getStuData(): "+sqle.getMessage());
                writeError("Error in getStuData(): "+sqle.getMessage());
                return rs;
            }
                        
        }

        /* retrieve a resultset of the students in the test district matching the
         * input string, which is either the SSN, the state ID, or the old state id.
         */
        private ResultSet getStuData (String value) {
            // Stays null if the first query throws, so callers must check for null as well as for
            // an empty result.
            ResultSet rs = null;

            try {
                // An empty input is swapped for a fixed placeholder so none of the three lookups
                // runs with an empty key.
                if (value.isEmpty())
                    value = "---------";

                String query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                        + "STSCHOOL, STBIRTHDATE "
                        + "FROM STU0001 "
                        + "WHERE STDISTRICT = ? AND STSSN = ? "
                        + "ORDER BY STGRADE";
                PreparedStatement pstmt = dLink.prepareStatement(query, true);
                pstmt.setString(1, testDistrict);
                pstmt.setString(2, StringUtil.truncate(value, 9));

                rs = pstmt.executeQuery();

                // first() returns false when there are no rows, and that is what moves the search
                // on to the next ID column.
                if (!rs.first()) {
                    try {
                        query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                                + "STSCHOOL, STBIRTHDATE "
                                + "FROM STU0001 "
                                + "WHERE STDISTRICT = ? AND STSTATEID = ? "
                                + "ORDER BY STGRADE";
                        pstmt = dLink.prepareStatement(query, true);
                        pstmt.setString(1, testDistrict);
                        pstmt.setString(2, StringUtil.truncate(value, 10));

                        rs = pstmt.executeQuery();
                    } catch (SQLException sqlex) {
                        System.out.println("Error in getStuData(): " + sqlex.getMessage());
                        writeError("Error in getStuData(): " + sqlex.getMessage());
                    }
                }

                // This is reached with either the state ID result or the still-empty SSN result.
                if (!rs.first()) {
                    try {
                        query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                                + "STSCHOOL, STBIRTHDATE "
                                + "FROM STU0001 "
                                + "WHERE STDISTRICT = ? AND STOLDSTATEID = ? "
                                + "ORDER BY STGRADE";
                        pstmt = dLink.prepareStatement(query, true);
                        pstmt.setString(1, testDistrict);
                        pstmt.setString(2, StringUtil.truncate(value, 10));

                        rs = pstmt.executeQuery();
                    } catch (SQLException sqlex) {
                        System.out.println("Error in getStuData(): " + sqlex.getMessage());
                        writeError("Error in getStuData(): " + sqlex.getMessage());
                    }
                }
            } catch (SQLException sqle) {
                System.out.println("Error in getStuData(): " + sqle.getMessage());
                writeError("Error in getStuData(): " + sqle.getMessage());
            }

            return rs;
        }

        /* convert achievement level names or their 3 letter abbreviations to
         * 1 or 2 letter achievement level codes.  returns "" if not recognized.
         */
        private String getAchievementCode (String value) {
            String aCode = "";

            // A null value, or any text not listed, gives "". Matching ignores case, but it is
            // exact, so extra spaces are not recognised.
            if (value == null)
                aCode = "";
            else if (value.equalsIgnoreCase("UNSATISFACTORY"))
                aCode = "U";
            else if (value.equalsIgnoreCase("UNS"))
                aCode = "U";
            else if (value.equalsIgnoreCase("APPROACHING BASIC"))
                aCode = "AB";
            else if (value.equalsIgnoreCase("APP"))
                aCode = "AB";
            else if (value.equalsIgnoreCase("BASIC"))
                aCode = "B";
            else if (value.equalsIgnoreCase("BAS"))
                aCode = "B";
            else if (value.equalsIgnoreCase("MASTERY"))
                aCode = "M";
            else if (value.equalsIgnoreCase("MAS"))
                aCode = "M";
            else if (value.equalsIgnoreCase("ADVANCED"))
                aCode = "A";
            else if (value.equalsIgnoreCase("ADV"))
                aCode = "A";
            else if (value.equalsIgnoreCase("FOUNDATIONAL"))
                aCode = "F";
            else if (value.equalsIgnoreCase("PRE FOUNDATIONAL"))
                aCode = "PF";
            else if (value.equalsIgnoreCase("PRE-FOUNDATIONAL"))
                aCode = "PF";
            else if (value.equalsIgnoreCase("EXCEEDS STANDARD"))
                aCode = "ES";
            else if (value.equalsIgnoreCase("MEETS STANDARD"))
                aCode = "MS";
            else if (value.equalsIgnoreCase("WORKING TOWARD STANDARD"))
                aCode = "WS";

            return aCode;
        }

        /* changes an input value into an integer.  returns 0 if a number cannot
         * be created from the value.
         */
        private int getInt (String value) {
            // Null or blank input gives 0. Text with a decimal point also gives 0, e.g. "3.5" ->
            // 0, while " 12 " -> 12.
            value = value != null ? value.trim() : "";
            int weightFloat = 0;

            try {
                weightFloat = Integer.parseInt(value);
            } catch (NumberFormatException nfex) {
                weightFloat = 0;
            }

            return weightFloat;
        }

        /* changes an input value into a float.  returns 0.00 if a number cannot
         * be created from the value.
         */
        private float getFloat (String value) {
            // Null or blank input gives 0.0. Surrounding spaces are trimmed first, e.g. " 2.5 " ->
            // 2.5.
            value = value != null ? value.trim() : "";
            float weightFloat = 0;

            try {
                weightFloat = Float.parseFloat(value);
            } catch (NumberFormatException nfex) {
                weightFloat = 0;
            }

            return weightFloat;
        }

        /*  parse a date into a two digit month.  input must contain month name
         *  or month number.  will return string "00" if no number can be made.
         */
        private String parseMonth (String value) {
            // value must not be null. Checks run from January to December and the first match
            // wins, so "12/01/08" gives "01" because it contains "01/". The numeric and "SPR"
            // checks use the original case, and only the month-name checks are upper-cased.
            String month = "00";

            // The single | evaluates all three contains() calls, but the result is the same as
            // with ||.
            if (value.toUpperCase().contains("JAN") |  value.contains("01/") | value.contains("01-"))
                month = "01";
            else if (value.toUpperCase().contains("FEB") |  value.contains("02/") | value.contains("02-"))
                month = "02";
            else if (value.toUpperCase().contains("MAR") |  value.contains("03/") | value.contains("03-") | value.contains("SPR"))
                month = "03";
            else if (value.toUpperCase().contains("APR") |  value.contains("04/") | value.contains("04-"))
                month = "04";
            else if (value.toUpperCase().contains("MAY") |  value.contains("05/") | value.contains("05-"))
                month = "05";
            else if (value.toUpperCase().contains("JUN") |  value.contains("06/") | value.contains("06-"))
                month = "06";
            else if (value.toUpperCase().contains("JUL") |  value.contains("07/") | value.contains("07-"))
                month = "07";
            else if (value.toUpperCase().contains("AUG") |  value.contains("08/") | value.contains("08-"))
                month = "08";
            else if (value.toUpperCase().contains("SEP") |  value.contains("09/") | value.contains("09-"))
                month = "09";
            else if (value.toUpperCase().contains("OCT") |  value.contains("10/") | value.contains("10-"))
                month = "10";
            else if (value.toUpperCase().contains("NOV") |  value.contains("11/") | value.contains("11-"))
                month = "11";
            else if (value.toUpperCase().contains("DEC") |  value.contains("12/") | value.contains("12-"))
                month = "12";

            return month;
        }

        /*  parse a date into a four digit year.  the value should contain a dash,
         *  slash, or one space between the month and the year.
         *  ex. Jan 2008, Jan-2008, Jan-08, 01/08, SEP-09.
         *  two digit years 70-99 become 19xx, 00-69 become 20xx.
         *  Returns 0000 if no year could be determined.
         */
        private String parseYear (String value) {
            String year = "0000";
            String tmpYear = "";
            int yearI = -1;

            // The branch is chosen by where the first dash sits. A two-digit year is then widened,
            // e.g. "SEP-09" -> 2009 and "Jan-98" -> 1998. Four-digit years pass through unchanged,
            // e.g. "Jan-2008" -> 2008.
            if (value.contains("-")) {
                // For short values with the dash at index 2, the part before the dash is tried
                // first. So "01-08" gives 2001, and the part after the dash is used only when the
                // front part is not a number, e.g. "AB-08" -> 2008.
                if (value.length() < 7 && value.indexOf("-") == 2) {
                    // try the part before the dash, then the part after it
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        // Widening runs in two steps. Step one maps 70-99 to 1970-1999, and those
                        // results are above 69, so step two leaves them alone. Step two maps 0-69
                        // to 2000-2069. Values of 100 or more are kept as they are.
                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        // A failed parse leaves yearI at -1, and the result stays "0000".
                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.contains("10-") | value.contains("11-") | value.contains("12-")  |
                        value.contains("13-")| value.contains("14-")) {
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.indexOf("-") == 1) {
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.indexOf("-") >= 2) {
                    // only the part after the dash is tried
                    try {
                        tmpYear = value.substring(value.indexOf("-")+1, value.length());
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else {
                    try {
                        tmpYear = value.substring(value.indexOf("-")+1, value.length());
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                }
            } else if (value.contains("/")) {
                try {
                    // Only the text after the first slash is used. So "01/08" -> 2008, but
                    // "01/15/2008" leaves "15/2008", which fails to parse and gives "0000".
                    tmpYear = value.substring(value.indexOf("/")+1, value.length());
                    try {
                        yearI = Integer.parseInt(tmpYear);
                    } catch (NumberFormatException nfexi) {
                        yearI = -1;
                    }

                    yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                    yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                    year = yearI < 0 ? year : String.valueOf(yearI);
                } catch (Exception ex) {
                    System.out.println("Exception:" + ex.getMessage());
                    year = "0000";
                }
            } else if (value.contains(" ")) {
                try {
                    // Only the text after the first space is used, so "Jan 2008" -> 2008, while a
                    // value with two spaces gives "0000".
                    tmpYear = value.substring(value.indexOf(" ")+1, value.length());
                    try {
                        yearI = Integer.parseInt(tmpYear);
                    } catch (NumberFormatException nfexi) {
                        yearI = -1;
                    }

                    yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                    yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                    year = yearI < 0 ? year : String.valueOf(yearI);
                } catch (Exception ex) {
                    System.out.println("Exception:" + ex.getMessage());
                    year = "0000";
                }
            }

            return year;
        }

        /* creates a jtable to display the errors.
        */
        private void displayErrors (final String fileName) {
            final grTitlePanel titleP = new grTitlePanel();
            final JDialog errorWindow = new JDialog();

            errorWindow.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing (WindowEvent we) {
                    // Both close paths, the window X and the Close button, clean up the title
                    // panel before disposing the dialog.
                    if (titleP != null)
                        titleP.cleanup();

                    errorWindow.dispose();
                }
            });

            errorWindow.setTitle("Error Log Table for " + fileName);

            Container tempCon = errorWindow.getContentPane();
                tempCon.setLayout(new BorderLayout());
                tempCon.setBackground(new Color(102,153,153));

            titleP.setTitleA("Error Log Table");
            titleP.setTitleB("<html><em><b>Import Test Scores</b></em></html>");
            titleP.setTitleC("\"CSV Row\" is the import file row.");

            tempCon.add(titleP, BorderLayout.NORTH);

            // errorV is reshaped into rows of two cells: CSV row number and message. Each row's
            // cells must match the column headers in errorTableModel.
            Object[][] obj = VOV2MDObjectArray.fixVector(errorV, errorV.size(), 2);
                final errorTableModel model = new errorTableModel(obj);
            final JTable table = new JTable(model);
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

            for (int col = 0; col < 2; col++) {
                TableColumn column = table.getColumnModel().getColumn(col);
                    // Fixed widths of 65 + 515 = 580 pixels fit inside the 600-pixel window,
                    // leaving room for the vertical scrollbar that is always shown.
                    column.setMinWidth(col == 0 ? 65 : 515);
                    column.setMaxWidth(col == 0 ? 65 : 515);
                    column.setPreferredWidth(col == 0 ? 65 : 515);
                    column.setCellRenderer(dtcr);
            }

            JScrollPane jsp = new JScrollPane(table);
                jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            tempCon.add(jsp, BorderLayout.CENTER);

            JPanel buttonP = new JPanel();
                buttonP.setBackground(YELLOW);

            miscButton printB = new miscButton("Print");
                printB.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed (ActionEvent e) {
                        // Holds one entry per table row at print time, with every entry set to 0.
                        int[] rowPrint = new int[table.getRowCount()];
                        // The count comes from the errors field, not from the number of table
                        // rows.
                        String subHeader = "File \"" + fileName + "\" Has " + errors + " Reported Errors";
                        String left1 = "";
                        String left2 = "";
                        String left3 = "";
                        String right1 = "";
                        String right2 = "";
                        String right3 = "";

                        new miscPrintJTable(table, rowPrint, true,
                                "Import Test Scores", "miscLeapGeeBuild", "Import Test Scores", subHeader,
                                left1, left2, left3, right1, right2, right3, true, false);
                    }
                });

            miscButton exitB = new miscButton("Close");
                exitB.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed (ActionEvent e) {
                        if (titleP != null)
                            titleP.cleanup();

                        errorWindow.dispose();
                    }
                });

            buttonP.add(printB);
            buttonP.add(exitB);

            tempCon.add(buttonP, BorderLayout.SOUTH);

            int screenHeight = (int)tk.getScreenSize().getHeight();
            int screenWidth = (int)tk.getScreenSize().getWidth();

            // About 4% is taken off the screen height before centring. For example, a 1000-pixel
            // screen becomes 960, and the top of the 500-pixel window is placed at (960-500)/2 =
            // 230.
            screenHeight = screenHeight - (screenHeight / 25);

            errorWindow.setBounds(((screenWidth-600)/2), ((screenHeight-500)/2), 600, 500);
                errorWindow.setResizable(false);
                errorWindow.setVisible(true);
        }

        /*the table model for the errors
        */
        private class errorTableModel extends AbstractTableModel {
            private Object[][] data = null;
            private String[] header = {"CSV Row", "Error Message"};

            public errorTableModel(Object[][] obj) {
                data = obj;
            }

            @Override
            public int getColumnCount() {
                return header.length;
            }

            @Override
            public Class getColumnClass(int col) {
                // The column type is read from row 0, so this expects at least one row and a
                // non-null cell in that row.
                return getValueAt(0, col).getClass();
            }

            @Override
            public String getColumnName(int col) {
                return header[col];
            }

            @Override
            public int getRowCount() {
                // The row count follows the array passed in, which is fixed when the model is
                // built and does not track later changes to errorV.
                return data.length;
            }

            @Override
            public boolean isCellEditable(int row, int col){
                return false;
            }

            @Override
            public Object getValueAt(int row, int col){
                return data[row][col];
            }
        }
}
}
