/*
 * Copies a school's master schedule rows in the resource table from one school year to another,
 * and can later delete the rows it copied. The constructor settles the district, school, login
 * name and host address, possibly through a permission check. It then calls jbInit to build the
 * window and updateControls to preselect the combo boxes. OK runs verifyInputCreateRecords, which
 * needs FROM-year rows to exist and no TO-year rows from fetchReundo, before createRecords inserts
 * one statement per source row on a background thread and marks each new row with '*' in reundo.
 * Undo runs showUndoDialog, which deletes through scNewMastSchedLogic and re-reads reundo to
 * report what happened.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadResourceRecord;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scNewMastSchedLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.net.InetAddress;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Program used to create new resource (master schedule) records by copying
 * them from one year to another.
 */
public class scNewMastSched extends javax.swing.JFrame {

	// variable declaration

	scNewMastSchedLogic mlogic = null;

	/**
	 * Preference store built in the constructor from the final district, school and login name;
	 * checkTable runs on it before any read or write.
	 */
	miscPreferences mp = null;

	/**
	 * Helper built on the PAMSFrame connection; here it only cuts the login name to 25 characters.
	 */
	miscJPAMSUtils mutil;

	/**
	 * Link over the master's connection, used for the table setup in jbInit, the inserts, the undo
	 * delete and both fetchReundo queries.
	 */
	PCLDataLink dlink = null;

	Container myCont;

	int screenWidth, screenHeight;

	Master master = null;

	String schoolName;

	String districtS = "";

	/**
	 * Row count of the FROM-year result set, read from the number of its last row; it sets the
	 * progress bar maximum and the progress window heading.
	 */
	int ttlNumOldRecsI = 0;

	/**
	 * Source rows visited by the copy thread, skipped rows included; it drives the progress bar
	 * value and label.
	 */
	int numRecsI = 0;

	/**
	 * Values part of the insert for the current row; the copy thread resets it at the start of
	 * each row.
	 */
	String restS = "";

	/**
	 * Column count of the FROM-year rows; a column index equal to it closes both lists with ")"
	 * instead of ",".
	 */
	int numFieldsI = 0;

	/**
	 * FROM-year rows with all columns; createRecords opens it and the copy thread walks and closes
	 * it.
	 */
	ResultSet oldRecsRS = null;

	DavTimer davTimer;

	String schoolYear = "";

	showDialog mDialog;

	Frame thisFrame;

	PAMSComboBox frYrCB, toYrCB, schoolCB, distCB;

	UIButton okB, quitB, undoB, helpB, termsB;

	static JFrame fm = null;

	/**
	 * Stays true until the constructor has run updateControls, so the year listeners skip the
	 * same-year warning for selections made during setup.
	 */
	boolean firstSetBool = true;

	/**
	 * Set when master.pk is "Y"; district and school then come from the permission dialog, and the
	 * district and school boxes may be locked.
	 */
	boolean hasKP = false;

	String testNullS = "";

	/**
	 * Complete insert text for the current row, kept in a field so the failure handlers can print
	 * it.
	 */
	String wholeQueryS = "";

	/**
	 * Shared prefix "insert into resource (columns) values (", built once per copy and reused for
	 * every row.
	 */
	String insertS = "";

	/**
	 * JDBC type of the column being copied, with Types.OTHER remapped to TIMESTAMP.
	 */
	int colTypeI = 0;

	progress pBar;

	/**
	 * saveSchS and saveDistS start from the constructor's values and are later rewritten by the
	 * combo listeners; updateControls reads all four to pick its initial selections.
	 */
	String saveFrYrS = "", saveToYrS = "", saveSchS = "", saveDistS = "",
			school = "";

	/**
	 * lognameS and logipS go into recreateuser and recreateuserip; origdistS is the district after
	 * the permission step, and it decides whether the district box stays editable.
	 */
	String lognameS = "", logipS = "", origdistS = "";

	private String schoolNumberS = "", schoolDistrictS = "";

	/**
	 * Access level; any value other than "RW" ends the constructor before the window is built.
	 */
	private String Permit = "";

	/**
	 * School number as first resolved, used as the last fallback when a school list reload has no
	 * school to keep.
	 */
	private String origSchoolS = "";

	/**
	 * no args constructor
	 */

	public scNewMastSched() {

	}

	/**
	 * preferred constructor, takes the master object as an argument Requires the
	 * 'master' object to be the first parameter:
	 * 
	 * @param m
	 */

	public scNewMastSched(Master m) {
		// Steps run in a fixed order: connections, school and district, permission, login and
		// host, preferences, then the window, because each step uses the values of the one before.
		this.master = m;

		// Two connections are in play: the master's feeds dlink and the preferences, and
		// PAMSFrame's feeds the text helper.
		dlink = new PCLDataLink(master.getConnection());

		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

		try {
			// A failure here is only printed and leaves mlogic null, so later undo and TO-year
			// checks fail inside their own handlers.
			mlogic = new scNewMastSchedLogic();
		} catch (Exception setmlog) {
			setmlog.printStackTrace();
		}

		thisFrame = this;
		myCont = this.getContentPane();
		this.addWindowListener(new ScNewMastSchedWindowListener(this));

		try {
			this.schoolDistrictS = this.master.getDistrict();
			this.schoolNumberS = this.master.getSchool();
		} catch (Exception getSchInfoEx) {
			// If the master cannot supply its values, a message is shown and both fields stay "",
			// which the null checks below keep.
			mDialog = new showDialog(getContentPane(),
					"Unable to extract your school's information\n\nfrom the master.",
					true);
		}
		if (this.schoolNumberS == null) {
			this.schoolNumberS = "";
		}
		this.schoolNumberS = this.schoolNumberS.trim();
		if (this.schoolDistrictS == null) {
			this.schoolDistrictS = "";
		}
		this.schoolDistrictS = this.schoolDistrictS.trim();
		// Defaults for the case with no permission dialog: the saved school and district and the
		// original school all start from the master's values.
		this.saveSchS = this.schoolNumberS;
		this.saveDistS = this.schoolDistrictS;
		this.origSchoolS = this.schoolNumberS;

		// do we have KP access ???
		if (master.pk.equalsIgnoreCase("Y")) {
			// With pk "Y", the secadd dialog replaces the school, district and login with the
			// values it returns, and its passType decides access.
			this.hasKP = true;

			// show permissions dialog

			secadd thisAdd = new secadd(this.master, "Schedule",
					"Create NewYear Mast Schedule SET");
			this.Permit = thisAdd.passType;
			this.schoolNumberS = thisAdd.schoolNumberS;
			this.lognameS = thisAdd.login;
			this.saveSchS = this.schoolNumberS;
			this.origSchoolS = this.schoolNumberS;
			this.schoolDistrictS = thisAdd.schoolDistrictS;
			this.saveDistS = this.schoolDistrictS;
			// Anything but "RW" shows a fixed 500x50 denial window and returns, so jbInit never
			// runs and this frame is never shown.
			if (!this.Permit.equals("RW")) {
				final JDialog messWindow = new JDialog();

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);

				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new ScNewMastSchedMessWindowListener(this));

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		} else {
			// Without pk the user gets full access, and the master's school and district stand.
			this.Permit = "RW";
		}

		if (this.schoolDistrictS == null) {
			this.schoolDistrictS = "";
		}
		this.schoolDistrictS = this.schoolDistrictS.trim();
		// Captured after the permission step; jbInit compares it with "900" to decide whether to
		// lock the district box.
		this.origdistS = this.schoolDistrictS;

		if (this.lognameS == null) {
			this.lognameS = "";
		}
		this.lognameS = this.lognameS.trim();
		// An empty login gets one of two fixed labels, chosen by whether the school number is
		// "700".
		if (this.lognameS.equals("")) {
			if (schoolNumberS.equals("700")) {
				this.lognameS = "CENTRAL OFFICE";
			} else {
				this.lognameS = "LOCAL SCHOOL LOGIN";
			}
		}
		// Cut to 25 characters here; createRecords applies the same limit again before it builds
		// inserts.
		this.lognameS = this.mutil.trimData(this.lognameS, 25);

		try {
			// InetAddress.toString gives "host/address"; if the lookup fails, the error is printed
			// and logipS stays "".
			this.logipS = InetAddress.getLocalHost().toString();
		} catch (Exception getlocip) {
			System.out.println("exception getlocip is:  " + getlocip.toString());
			getlocip.printStackTrace();
		}

		if (logipS == null) {
			logipS = "";
		}
		logipS = logipS.trim();

		// Preferences need the district, school and login, so they are built only after all three
		// are final.
		mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS,
				lognameS, master.getConnection());
		mp.checkTable();

		// jbInit shows the frame, then updateControls selects the combo values, and only after
		// that is firstSetBool cleared, so the listeners fired by those selections raise no
		// same-year warning.
		jbInit();

		updateControls();

		firstSetBool = false;
	}

	void jbInit() {
		try {
			// Runs addNewElements for both "resource" and "resourceoct" through dlink before the
			// window is built; any failure is only printed.
			reMastEditorLogic rlogic = new reMastEditorLogic();
			rlogic.addNewElements(false, "resource", dlink);
			rlogic.addNewElements(false, "resourceoct", dlink);
			rlogic = null;
		} catch (Exception updb) {
			updb.printStackTrace();
		}

		this.screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		this.screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		// The window is half the screen plus 40 px wide and half minus 10 px high; a 1920x1080
		// screen gives 1000x530.
		this.setSize(this.screenWidth / 2 + 40, this.screenHeight / 2 - 10);

		String title = "Create New Year's Master Schedule";
		saveSchS = schoolNumberS;
		if (saveSchS == null) {
			saveSchS = "";
		}
		saveSchS = saveSchS.trim();
		// Only the part before the first space is kept, so "101 North" becomes "101"; the same cut
		// is used wherever a school number is read.
		int spaceLocI = -1;
		spaceLocI = saveSchS.indexOf(" ", 0);
		if (spaceLocI > -1) {
			saveSchS = saveSchS.substring(0, spaceLocI);
		}
		GetCurrYear gc = new GetCurrYear();
		// The current school year seeds the year list, the district and school lists and the
		// school name lookup.
		schoolYear = gc.getDate();
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		// need to get the district and the school here

		GetSchoolName gsn = new GetSchoolName(saveSchS, schoolYear);
		// The school name is used only in the window title.
		schoolName = gsn.schoolName;
		if (schoolName == null) {
			schoolName = "";
		}
		schoolName = schoolName.trim();
		districtS = this.schoolDistrictS;
		if (districtS == null) {
			districtS = "";
		}
		districtS = districtS.trim();
		saveDistS = districtS;

		// The title joins the heading, school number, school name, class name and version,
		// separated by spaces.
		title = title + "   " + saveSchS + " " + schoolName
				+ " scNewMastSched " + this.getVersion();
		this.setTitle(title);

		JPanel mainPanel = new JPanel();
		// GridLayout(3,1) stacks the top, setup and button panels in the order they are added,
		// with equal heights.
		mainPanel.setLayout(new GridLayout(3, 1));

		mainPanel.setBackground(new Color(102, 153, 153));

		JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		final JLabel dateLabel = new JLabel();

		JLabel timeLabel = new JLabel();

		JLabel titleLabel = new JLabel("Create New Master Schedule");

		topPanel.setBackground(new Color(102, 153, 153));

		topPanel.setPreferredSize(new Dimension(1, 40));
		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		topPanel.add(titleLabel);
		titleLabel.setForeground(new Color(250, 251, 206));
		titleLabel.setFont(new Font("Sans-Serif", Font.BOLD, 14));

		// DavTimer keeps the date and time labels current once it is started below.
		davTimer = new DavTimer(dateLabel, timeLabel);

		datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		datePanel.add(dateLabel);
		datePanel.add(timeLabel);

		datePanel.setBackground(new Color(102, 153, 153));
		dateLabel.setBackground(new Color(102, 153, 153));
		timeLabel.setBackground(new Color(102, 153, 153));
		dateLabel.setForeground(Color.black);
		timeLabel.setForeground(Color.black);

		davTimer.start();

		topPanel.add(datePanel);

		miscCreateYearVector yv = new miscCreateYearVector();
		Vector yearsV = new Vector(1, 1);
		try {
			// The year list comes from getYears(schoolYear, 3, 5); a failure or a null result
			// leaves an empty list, and both year boxes are built from it.
			yearsV = yv.getYears(this.schoolYear, 3, 5);
		} catch (Exception getyrs) {
			getyrs.printStackTrace();
		}
		if (yearsV == null) {
			yearsV = new Vector(1, 1);
		}
		frYrCB = new PAMSComboBox(yearsV);
		frYrCB.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Editable, so a year that is not in the list can be typed in.
		frYrCB.setEditable(true);
		frYrCB.setToolTipText("Select or enter existing year to copy from");
		frYrCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The same-year check runs only after construction; it warns but does not undo the
				// choice.
				if (firstSetBool == false) {
					String fromYrS = (String) frYrCB.getSelectedItem();
					if (fromYrS == null) {
						fromYrS = "";
					}
					fromYrS = fromYrS.trim();
					String toYrS = (String) toYrCB.getSelectedItem();
					if (toYrS == null) {
						toYrS = "";
					}
					toYrS = toYrS.trim();
					if (fromYrS.equals(toYrS)) {
						// show a dialog
						mDialog = new showDialog(myCont,
								"This year is the same as the TO year\nPlease select a different year",
								true);
					}
					// Both years are recorded as the last chosen pair, even when they match.
					saveFrYrS = fromYrS;
					saveToYrS = toYrS;
				}

				// This part runs on every FROM change, during setup too: a blank district stops
				// with a message, otherwise the school list is reloaded for the chosen FROM year.
				saveDistS = (String) distCB.getSelectedItem();
				if (saveDistS == null) {
					saveDistS = "";
				}
				saveDistS = saveDistS.trim();

				if (saveDistS.equals("")) {
					new showDialog(getContentPane(),
							"You MUST select a valid district number", true);
					return;
				}

				String tyrS = frYrCB.getSelectedItem().toString();
				if (tyrS == null) {
					tyrS = "";
				}
				tyrS = tyrS.trim();

				String tschnumS = schoolCB.getSelectedItem().toString();
				if (tschnumS == null) {
					tschnumS = "";
				}
				tschnumS = tschnumS.trim();

				// The school kept after the reload is the one in the box, else schoolNumberS, else
				// origSchoolS.
				String defschS = tschnumS;
				if (defschS == null) {
					defschS = "";
				}
				defschS = defschS.trim();
				if (defschS.equals("")) {
					defschS = schoolNumberS;
				}
				if (defschS.equals("")) {
					defschS = origSchoolS;
				}

				// Schools are reloaded for the FROM year because that is the year whose rows are
				// copied.
				refreshschcombo(tyrS, saveDistS, defschS);
			}
		});

		toYrCB = new PAMSComboBox(yearsV);
		toYrCB.setBorder(new BevelBorder(BevelBorder.RAISED));
		toYrCB.setEditable(true);
		toYrCB.setToolTipText("Select or enter new year to copy to");
		toYrCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// A TO change only checks against FROM and does not reload the school list.
				if (firstSetBool == false) {
					String fromYrS = (String) frYrCB.getSelectedItem();
					if (fromYrS == null) {
						fromYrS = "";
					}
					fromYrS = fromYrS.trim();
					String toYrS = (String) toYrCB.getSelectedItem();
					if (toYrS == null) {
						toYrS = "";
					}
					toYrS = toYrS.trim();
					if (fromYrS.equals(toYrS)) {
						// show a dialog
						mDialog = new showDialog(myCont,
								"This year is the same as the FROM year\nPlease select a different year",
								true);
					}
					saveFrYrS = fromYrS;
					saveToYrS = toYrS;
				}
			}
		});

		miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
		// District numbers for the current school year; a null result gives an empty box.
		Vector distsV = dn.readSponsorDistrictNumbers(
				master.getConnection(), this.schoolYear, true);
		if (distsV == null) {
			distsV = new Vector(1, 1);
		}
		distCB = new PAMSComboBox(distsV);
		distCB.setEditable(true);
		try {
			// Preselects the saved district; if that fails it is printed and the box keeps its
			// default.
			distCB.setSelectedItem(this.saveDistS);
		} catch (Exception setdiex) {
			System.out.println("exception setdiex is:  " + setdiex);
		}
		// With pk access and any district other than "900", the box is fixed to the user's own
		// district and disabled.
		if ((this.hasKP == true) && (!this.origdistS.equals("900"))) {
			distCB.setSelectedItem(this.schoolDistrictS);
			distCB.setEnabled(false);
		}

		distCB.setBorder(new BevelBorder(BevelBorder.RAISED));
		distCB.setToolTipText("Select your district");
		distCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// A district change reloads schools for the current FROM year, with the same
				// blank-district stop and school fallback as the FROM box.
				saveDistS = (String) distCB.getSelectedItem();
				if (saveDistS == null) {
					saveDistS = "";
				}
				saveDistS = saveDistS.trim();

				if (saveDistS.equals("")) {
					new showDialog(getContentPane(),
							"You MUST select a valid district number", true);
					return;
				}

				String tyrS = frYrCB.getSelectedItem().toString();
				if (tyrS == null) {
					tyrS = "";
				}
				tyrS = tyrS.trim();

				String tschnumS = schoolCB.getSelectedItem().toString();
				if (tschnumS == null) {
					tschnumS = "";
				}
				tschnumS = tschnumS.trim();

				String defschS = tschnumS;
				if (defschS == null) {
					defschS = "";
				}
				defschS = defschS.trim();
				if (defschS.equals("")) {
					defschS = schoolNumberS;
				}
				if (defschS.equals("")) {
					defschS = origSchoolS;
				}

				refreshschcombo(tyrS, saveDistS, defschS);
			}
		});

		miscGetSponsorSchools gss = new miscGetSponsorSchools();
		// The first school list uses the current school year and the constructor's district; later
		// changes of year or district go through refreshschcombo.
		Vector schoolsV = gss.readSponsorSchoolNumbers(master.getConnection(),
				schoolYear, schoolDistrictS, " order by spschool ", true);
		if (schoolsV == null) {
			schoolsV = new Vector(1, 1);
		}
		schoolCB = new PAMSComboBox(schoolsV);
		schoolCB.setEditable(true);
		// With pk access and any school other than "700", the box is fixed to the user's own
		// school and disabled.
		if ((this.hasKP == true) & (!schoolNumberS.equals("700"))) {
			schoolCB.setSelectedItem(schoolNumberS);
			schoolCB.setEnabled(false);
		}

		schoolCB.setBorder(new BevelBorder(BevelBorder.RAISED));
		schoolCB.setToolTipText("Select school");
		schoolCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Only the number before the first space is kept, matching how setComboValue
				// searches and how the setup is saved.
				saveSchS = (String) schoolCB.getSelectedItem();
				if (saveSchS == null) {
					saveSchS = "";
				}
				saveSchS = saveSchS.trim();
				int spaceLocI = -1;
				spaceLocI = saveSchS.indexOf(" ", 0);
				if (spaceLocI > -1) {
					saveSchS = saveSchS.substring(0, spaceLocI);
				}
			}
		});

		okB = new UIButton("OK");
		okB.setBorder(new BevelBorder(BevelBorder.RAISED));
		okB.setToolTipText("Click to create the new resource records");
		okB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// the FROM and TO years must differ
				String fromYrS = (String) frYrCB.getSelectedItem();
				// The years are read again here because the listeners only warn and still let
				// equal years through.
				if (fromYrS == null) {
					fromYrS = "";
				}
				fromYrS = fromYrS.trim();
				String toYrS = (String) toYrCB.getSelectedItem();
				if (toYrS == null) {
					toYrS = "";
				}
				toYrS = toYrS.trim();

				if (fromYrS.equals(toYrS)) {
					mDialog = new showDialog(myCont,
							"Years are the same.  Please enter a different year\nfor the FROM or TO year",
							true);
				} else {

					// verifyInputCreateRecords returns once the copy thread has started, so the
					// setup is saved while rows may still be going in; it is also saved when the
					// check refuses.
					verifyInputCreateRecords();

					// resave so that we know what
					// the last setup used
					writeSetupToFile();

				}
			}
		});

		quitB = new UIButton("Quit");
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.setToolTipText("Click to exit this program");
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quit saves the current choices before it hides and disposes the frame.
				writeSetupToFile();
				setVisible(false);
				dispose();
			}
		});

		undoB = new UIButton("Undo");
		undoB.setBorder(new BevelBorder(BevelBorder.RAISED));
		undoB.setToolTipText("Click to remove resource records created");
		undoB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					// Undo is refused when the TO year equals the first entry of the FROM year
					// list, which is treated as the previous year.
					String mytoYrS = (String) toYrCB.getSelectedItem();
					if (mytoYrS == null) {
						mytoYrS = "";
					}
					mytoYrS = mytoYrS.trim();
					String toYrS = mytoYrS;
					String testYrS = "";
					try {
						testYrS = (String) frYrCB.getItemAt(0);
					} catch (Exception testEx) {
						System.out
								.println("in 'showUndoDialog', exception testEx is:  "
										+ testEx);
					}
					if (testYrS == null) {
						testYrS = "";
					}
					testYrS = testYrS.trim();
					if (mytoYrS.equals(testYrS)) {
						String msg = "You are NOT allowed to UNDO records from\n";
						msg = msg + "a previous year:\n\n";
						msg = msg + "Previous year:        " + testYrS + "\n";
						msg = msg + "Year trying to UNDO:  " + mytoYrS + "\n";
						mDialog = new showDialog(myCont, msg, true);
						return;
					}

					// Only when that check passes does the confirm-and-delete flow run.
					showUndoDialog();

				} catch (Exception undoEx) {
					System.out.println("Exception undoEx is:  " + undoEx);
					System.out.println("Unable to show the undo dialog");
					mDialog = new showDialog(myCont,
							"Unable to show the undo dialog", true);
				}
			}
		});

		helpB = new UIButton("Help");
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setToolTipText("Click for help for this program");
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The help screen opens under a wait cursor, and the normal cursor is restored
					// once it is built.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					ApplicationHelpScreen helpD = new ApplicationHelpScreen(
							"helpscNewMastSched");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				} catch (Exception helpEx) {
					mDialog = new showDialog(myCont,
							"Unable to process the help system", true);
					System.out.println("Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});

		termsB = new UIButton("Terms");
		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setToolTipText("Click to show terms of use for this program");
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The terms screen is handled by TermsB_actionPerformed.
				TermsB_actionPerformed();
			}
		});

		// A 4x2 grid of labels next to their combo boxes: FROM year, TO year, school, district.
		JPanel setupPanel = new JPanel(new GridLayout(4, 2));
		setupPanel.add(new javax.swing.JLabel("Yr to copy FROM "));
		setupPanel.add(frYrCB);
		setupPanel.add(new javax.swing.JLabel("Yr to copy TO"));
		setupPanel.add(toYrCB);
		setupPanel.add(new javax.swing.JLabel("School"));
		setupPanel.add(schoolCB);
		setupPanel.add(new javax.swing.JLabel("District"));
		setupPanel.add(distCB);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(okB);
		buttonPanel.add(undoB);
		buttonPanel.add(quitB);
		buttonPanel.add(helpB);
		buttonPanel.add(termsB);
		buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		mainPanel.add(topPanel, BorderLayout.NORTH);
		mainPanel.add(setupPanel, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);

		myCont.add(mainPanel);

		this.setLocation(screenWidth / 2 - this.getWidth() / 2, screenHeight
				/ 2 - this.getHeight() / 2);

		final String message = "This program will replace the information in the next year with the information from the previous year, including teams information.";

		setVisible(true);

		// A non-modal notice owned by this frame, placed 130 px above screen center, says that
		// sections already in the TO year are not copied.
		final javax.swing.JDialog jd = new javax.swing.JDialog(this, false);
		Container jdcon = jd.getContentPane();
		jd.setSize(450, 90);
		jd.setLocation(screenWidth / 2 - jd.getWidth() / 2, screenHeight / 2
				- jd.getHeight() / 2 - 130);
		jdcon.setBackground(PamsColors.red);
		jdcon.setForeground(java.awt.Color.white);
		jdcon.setLayout(new GridLayout(4, 1));

		String message1 = "This process will copy master schedule records from ";
		String message2 = "one year to another.  NOTE that any section which";
		String message3 = "already exists in the new year will not be copied";
		String message4 = "to the new year, to avoid duplicate section numbers.";
		JLabel messageL1 = new JLabel(message1);
		JLabel messageL2 = new JLabel(message2);
		JLabel messageL3 = new JLabel(message3);
		JLabel messageL4 = new JLabel(message4);
		messageL1.setOpaque(false);
		messageL2.setOpaque(false);
		messageL3.setOpaque(false);
		messageL4.setOpaque(false);
		messageL1.setForeground(java.awt.Color.white);
		messageL2.setForeground(java.awt.Color.white);
		messageL3.setForeground(java.awt.Color.white);
		messageL4.setForeground(java.awt.Color.white);
		jdcon.add(messageL1);
		jdcon.add(messageL2);
		jdcon.add(messageL3);
		jdcon.add(messageL4);
		jd.addWindowListener(new WindowAdapter() {

			public void WindowClosing() {
				System.out.println(jd.getBounds());
			}
		});
		jd.setVisible(true);
	}

	/**
	 * The four fields are cleared first and then read in order; if one read throws, the values
	 * read before it stay and the rest stay "".
	 */
	void getSetupValuesFromFile() {
		saveFrYrS = "";
		saveToYrS = "";
		saveSchS = "";
		saveDistS = "";

		try {
			saveFrYrS = mp.getPreference("scNewMastSched", "fromYear");
			saveToYrS = mp.getPreference("scNewMastSched", "toYear");
			saveSchS = mp.getPreference("scNewMastSched", "school");
			saveDistS = mp.getPreference("scNewMastSched", "dist");
		} catch (Exception getSetupEx) {
			System.out.println("in 'getSetupValuesFromFile', Exception getSetupEx is:  "
					+ getSetupEx);
			System.out
					.println("Unable to read in setup values from, file may not exist, will use defaults");
		}
	}

	/**
	 * The current combo selections are read into locals that shadow the save* fields, so those
	 * fields stay unchanged; all four values are saved under the "scNewMastSched" key.
	 */
	public void writeSetupToFile() {
		try {
			String saveFrYrS = (String) frYrCB.getSelectedItem();
			if (saveFrYrS == null) {
				saveFrYrS = "";
			}
			saveFrYrS = saveFrYrS.trim();
			String saveToYrS = (String) toYrCB.getSelectedItem();
			if (saveToYrS == null) {
				saveToYrS = "";
			}
			saveToYrS = saveToYrS.trim();
			String saveDistS = (String) distCB.getSelectedItem();
			if (saveDistS == null) {
				saveDistS = "";
			}
			saveDistS = saveDistS.trim();
			String saveSchS = "";
			try {
				// If the school box has no selection, toString throws, and the inner handler
				// leaves the school as "" so saving still goes on.
				saveSchS = schoolCB.getSelectedItem().toString();
				if (saveSchS == null) {
					saveSchS = "";
				}
				saveSchS = saveSchS.trim();
				int spaceLocI = -1;
				spaceLocI = saveSchS.indexOf(" ", 0);
				if (spaceLocI > -1) {
					saveSchS = saveSchS.substring(0, spaceLocI);
				}
			} catch (Exception schEx) {
				System.out
						.println("in 'writeSetupToFile', Exception schEx is:  "
								+ schEx);
				System.out.println("Unable to get school out of school combo");
			}

			// update the preferences table here

			try {
				// All four writes share one try, so the first failure skips the writes after it.
				mp.setPreference("scNewMastSched", "fromYear", saveFrYrS);
				mp.setPreference("scNewMastSched", "toYear", saveToYrS);
				mp.setPreference("scNewMastSched", "school", saveSchS);
				mp.setPreference("scNewMastSched", "dist", saveDistS);
			} catch (Exception setpref) {
				setpref.printStackTrace();
			}
		} catch (Exception saveInfoEx) {
			System.out
					.println("in 'writeSetupToFile', Exception saveInfoEx is:  "
							+ saveInfoEx.toString());
		}
	}

	/**
	 * FROM uses the saved year first, then the current school year, then the first entry.
	 */
	void updateControls() {
		try {
			if (!saveFrYrS.equals("")) {
				setComboValue(frYrCB, saveFrYrS);
			} else if (!(schoolYear.equals(""))) {
				setComboValue(frYrCB, schoolYear);
			} else {
				try {
					frYrCB.setSelectedIndex(0);
				} catch (Exception fryrSetEx) {
					System.out
							.println("Exception fryrSetEx is:  " + fryrSetEx);
				}
			}

			if (!saveToYrS.equals("")) {
				setComboValue(toYrCB, saveToYrS);
			} else {
				try {
					// TO defaults to the entry after FROM; with FROM at index 2, TO becomes index
					// 3, and if FROM is last the out-of-range index throws and TO falls back to
					// the current school year.
					toYrCB.setSelectedIndex(frYrCB.getSelectedIndex() + 1);
				} catch (Exception toyrSetEx) {
					System.out.println("Exception toyrSetEx is:  " + toyrSetEx);
					if (!(schoolYear.equals(""))) {
						try {
							this.setComboValue(this.toYrCB, schoolYear);
						} catch (Exception settoyrcbschoolyrex) {
							System.out
									.println("exception settoyrcbschoolyrex is:  "
											+ settoyrcbschoolyrex);
						}
					}
				}
			}
			// School uses the saved number first, then the number in the school field, then the
			// first entry.
			if (!saveSchS.equals("")) {
				setComboValue(schoolCB, saveSchS);
			} else {
				// With school still at its "" initializer, no space is found and the first entry
				// is selected.
				int spaceLocI = school.indexOf(" ", 0);
				if (spaceLocI > -1) {
					String tmpSchS = school.substring(0, spaceLocI);
					if (tmpSchS == null) {
						tmpSchS = "";
					}
					tmpSchS = tmpSchS.trim();
					setComboValue(schoolCB, tmpSchS);
				} else {
					try {
						schoolCB.setSelectedIndex(0);
					} catch (Exception schoolSetEx) {
						System.out.println("Exception schoolSetEx is:  "
								+ schoolSetEx);
					}
				}
			}
			// District uses the saved value first, then districtS, then the first entry.
			if (!(saveDistS.equals(""))) {
				setComboValue(distCB, saveDistS);
			} else if (!(districtS.equals(""))) {
				setComboValue(distCB, districtS);
			} else {
				try {
					distCB.setSelectedIndex(0);
				} catch (Exception distSetEx) {
					System.out.println("Exception distSetEx is:  " + distSetEx);
				}
			}

		} catch (Exception setOptionsEx) {
			// An unexpected error shows a single dialog, and the boxes not yet set keep their
			// current selection.
			mDialog = new showDialog(myCont,
					"Unable to update controls from setup", true);
			System.out
					.println("in 'updateControls', Exception setOptionsEx is:  "
							+ setOptionsEx);
			System.out.println("Unable to set the options from the file");
		}
	}

	void setComboValue(PAMSComboBox myCombo, String setValueS) {
		try {
			// Starts at -1 because the loop adds one before its first check.
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			// Each item is cut at its first space before the compare, so "101" matches "101
			// North"; the loop ends on a match or when the index reaches the item count.
			do {
				nxtNdexI++;
				if (nxtNdexI < myCombo.getItemCount()) {
					tmpValS = (String) myCombo.getItemAt(nxtNdexI);
					if (tmpValS == null) {
						tmpValS = "";
					}
					tmpValS = tmpValS.trim();
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ", 0);
					if (spaceLocI > -1) {
						tmpValS = tmpValS.substring(0, spaceLocI);
					}
					if (tmpValS.equals(setValueS)) {
						matchFoundBool = true;
					}
				} else {
					matchFoundBool = true;
				}
			} while (matchFoundBool == false);

			// A miss leaves the index equal to the item count, and it is reset to 0; with 3 items
			// and no match, index 3 becomes 0 and the first item is selected.
			if (nxtNdexI < 0) {
				nxtNdexI = 0;
			}
			if (nxtNdexI > myCombo.getItemCount() - 1) {
				nxtNdexI = 0;
			}
			try {
				// If selecting the found index throws, the first item is tried.
				myCombo.setSelectedIndex(nxtNdexI);
			} catch (Exception setComboEx) {
				System.out.println("setting combo error nxtNdexI is:  "
						+ nxtNdexI);
				myCombo.setSelectedIndex(0);
			}
		} catch (Exception setComboEx) {
			try {
				// Last fallback for an error in the search; if this also fails, only a message is
				// printed.
				myCombo.setSelectedIndex(0);
			} catch (Exception vendsetEx) {
				System.out
						.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}

	/**
	 * Collects the selected year, district and school, asks for confirmation, deletes through
	 * mlogic, then re-queries reundo to choose the message.
	 */
	void showUndoDialog() {
		try {
			String myDistS = (String) distCB.getSelectedItem();
			if (myDistS == null) {
				myDistS = "";
			}
			myDistS = myDistS.trim();
			String distS = myDistS;
			String mySchS = (String) schoolCB.getSelectedItem();
			// Undo works on the school number alone, cut at its first space as in every other
			// lookup.
			int spaceLocI = mySchS.indexOf(" ", 0);
			if (spaceLocI > -1) {
				mySchS = mySchS.substring(0, spaceLocI);
			}
			if (mySchS == null) {
				mySchS = "";
			}
			mySchS = mySchS.trim();
			String schS = mySchS;
			String mytoYrS = (String) toYrCB.getSelectedItem();
			if (mytoYrS == null) {
				mytoYrS = "";
			}
			mytoYrS = mytoYrS.trim();
			String toYrS = mytoYrS;

			// The prompt lists the exact year, district and school that the delete will use.
			String msg = "You are about to delete the resource records for:\n";
			msg = msg + "YEAR:    " + toYrS + "\n";
			msg = msg + "DIST:    " + distS + "\n";
			msg = msg + "SCHOOL:  " + schS + "\n\n";
			msg = msg + "ONLY records previously created BY THIS PROGRAM will\n";
			msg = msg + "be deleted from the master schedule.\n";
			int selectedValue = JOptionPane.showConfirmDialog(
					myCont, msg, "Delete Prompt",
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			// showConfirmDialog returns 0 (OK_OPTION) for OK; Cancel or closing the dialog returns
			// with nothing deleted.
			if (selectedValue == 0) {
				// OK
			} else {
				// cancelled
				return;
			}

			try {
				// If the delete fails, a message is shown, but the check below still runs.
				mlogic.deleteFromResource(toYrS, distS, schS, dlink);
			} catch (Exception deleEx) {
				System.out.println("Exception deleEx is:  " + deleEx);
				mDialog = new showDialog(myCont,
						"Unable to delete the records", true);
			}

			try {

				// The same keys are queried again for the reundo column; a first row still holding
				// "*" means flagged rows survived the delete.
				ResultSet testRS = mlogic.fetchReundo(toYrS, distS, schS,
						"reundo", dlink);
				boolean showMsg = true;
				if (testRS != null) {
					try {
						// When no row comes back, the success message is shown.
						if (testRS.first()) {
							try {
								String undoS = testRS.getString("reundo");
								if (undoS == null) {
									undoS = "";
								}
								undoS = undoS.trim();
								if (undoS.equals("*")) {
									mDialog = new showDialog(myCont,
											"Records were NOT deleted,\na problem was found reading the 'UNDO' field",
											true);
									showMsg = false;
								}
							} catch (Exception fileErrEx) {
								System.out.println("Exception fileErrEx is:  "
										+ fileErrEx);
								System.out
										.println("records were not deleted and trying to determine if reundo exists in resource file");
								mDialog = new showDialog(myCont,
										"Possible problem with resource file,\nfield reundo may not exist!",
										true);
								showMsg = false;
							}
						}
					} catch (Exception fileErrEx) {
					}
				}
				// The success message appears unless one of the problem dialogs above was shown.
				if (showMsg == true) {
					mDialog = new showDialog(myCont,
							"Your flagged records have been deleted", true);
				}
			} catch (Exception rereadEx) {
				System.out.println("Exception rereadEx is:  " + rereadEx);
			}
		} catch (Exception undoEx) {
			System.out.println("in 'showUndoDialog', Exception undoEx is:  "
					+ undoEx);
			mDialog = new showDialog(myCont, "Unable to show the 'UNDO' dialog",
					true);
		}
	}

	void verifyInputCreateRecords() {
		try {
			// All four selections are read, null-checked and trimmed, and the school is cut at its
			// first space.
			String fromYrS = (String) frYrCB.getSelectedItem();
			if (fromYrS == null) {
				fromYrS = "";
			}
			fromYrS = fromYrS.trim();
			String toYrS = (String) toYrCB.getSelectedItem();
			if (toYrS == null) {
				toYrS = "";
			}
			toYrS = toYrS.trim();
			String distS = (String) distCB.getSelectedItem();
			if (distS == null) {
				distS = "";
			}
			distS = distS.trim();
			String schS = (String) schoolCB.getSelectedItem();
			if (schS == null) {
				schS = "";
			}
			schS = schS.trim();

			int spaceLocI = schS.indexOf(" ", 0);
			if (spaceLocI > -1) {
				schS = schS.substring(0, spaceLocI);
			}
			if (schS == null) {
				schS = "";
			}
			schS = schS.trim();

			// check to see that FROM year records
			// exist before continuing
			ResultSet resfromRS = null;
			try {
				miscReadResourceRecord rr = new miscReadResourceRecord();
				// Only recnum is asked for, because these rows are only tested for presence.
				resfromRS = rr.fetchResourceRecord(fromYrS, distS, schS,
						master.getConnection(), "recnum", "", "", true,
						new HashMap());
				rr = null;
			} catch (Exception rsEx) {
				mDialog = new showDialog(
						getContentPane(),
						"Unable to verify FROM year exists.\n"
								+ "Problem with the query.\n"
								+ "Contact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx
						+ " - in 'verifyInputCreateRecords'");
				try {
					// Closing is best effort here; any error from close, including on a null set,
					// is ignored.
					resfromRS.close();
				} catch (Exception e) {
				}
				return;
			}
			// No FROM-year rows means nothing to copy, so the user is told and nothing is created.
			if ((resfromRS == null) || (resfromRS.first() == false)) {
				String msg = "No master schedule records exists for:\n\n";
				msg = msg + "YEAR:    " + fromYrS + "\n";
				msg = msg + "DIST:    " + distS + "\n";
				msg = msg + "SCHOOL:  " + schS + "\n";
				msg = msg + "No new records will be created!";
				mDialog = new showDialog(getContentPane(), msg, true);

				try {
					resfromRS.close();
				} catch (Exception e) {
				}
				return;
			}

			try {
				resfromRS.close();
			} catch (Exception e) {
			}

			// check to see if TO year records already exist
			ResultSet restoRS = null;
			try {
				// Any row returned for the TO year stops the copy and asks the user to run UNDO
				// first.
				restoRS = mlogic.fetchReundo(toYrS, distS, schS, "recnum",
						dlink);
			} catch (Exception rsEx2) {
				mDialog = new showDialog(
						getContentPane(),
						"Unable to verify TO year records exists.\n"
								+ "Problem with the query.\n"
								+ "Contact your system administrator !!!");
				System.out.println("rsEx2 is: " + rsEx2
						+ " - in 'verifyInputCreateRecords'");
				try {
					restoRS.close();
				} catch (Exception e) {
				}

				return;
			}

			// first() true means at least one TO-year row came back.
			if ((restoRS != null) && (restoRS.first() == true)) {
				String msg = "Master schedule records already exists for:\n\n";
				msg = msg + "TO YEAR: " + toYrS + "\n";
				msg = msg + "DIST:    " + distS + "\n";
				msg = msg + "SCHOOL:  " + schS + "\n";
				msg = msg + "No new records will be created.\n";
				msg = msg + "You will need to run 'UNDO' before continuing!";
				mDialog = new showDialog(getContentPane(), msg, true);

				try {
					restoRS.close();
				} catch (Exception e) {
				}

				return;
			}

			try {
				restoRS.close();
			} catch (Exception e) {
			}

			// Reached only when FROM has rows and the TO query returned none.
			createRecords(fromYrS, toYrS, distS, schS);

		} catch (Exception newEx) {
			System.out.println("in 'creatNewYearSchedules', Exception newEx is:  "
					+ newEx);
			mDialog = new showDialog(myCont,
					"Unable to create the new year's schedule", true);
		}
	}

	/**
	 * Loads the FROM rows, builds the shared column list, then hands the per-row inserts to a
	 * background thread.
	 */
	void createRecords(String frYrS, String toYrS, String distS, String schS) {
		try {
			// create the new resource records
			miscReadResourceRecord rr = new miscReadResourceRecord();

			try {
				// All columns are fetched this time, because the result set's column names and
				// types drive both lists of the insert.
				oldRecsRS = rr.fetchResourceRecord(frYrS, distS, schS,
						master.getConnection(), "*", "", "", false,
						new HashMap());
			} catch (Exception rsEx2) {
				String msg = "Unable to retrieve existing records for:\n\n";
				msg = msg + "YEAR: " + frYrS + "\n";
				msg = msg + "DIST:    " + distS + "\n";
				msg = msg + "SCHOOL:  " + schS + "\n";
				msg = msg + "No new records can be created.\n";
				mDialog = new showDialog(myCont, msg, true);
				System.out.println("rsEx2 is: " + rsEx2 + " - in 'createRecords'");
				try {
					oldRecsRS.close();
				} catch (Exception e) {
				}
				return;
			}

			try {
				// The rows are checked again here, since they may have changed after
				// verifyInputCreateRecords.
				if ((oldRecsRS == null) || (oldRecsRS.first() == false)) {
					mDialog = new showDialog(myCont,
							"No master schedule records were found for:\n\n"
									+ "FROM Year:  " + frYrS + "\n"
									+ "FROM District:  " + distS + "\n"
									+ "FROM School:  " + schS + "\n", true);
					return;
				}

			} catch (Exception fromFirstEx) {
				String msg = "Unable to go to first record in master schedule:\n\n";
				msg = msg + "YEAR: " + frYrS + "\n";
				msg = msg + "DIST:    " + distS + "\n";
				msg = msg + "SCHOOL:  " + schS + "\n";
				msg = msg + "No new records can be created.\n";
				mDialog = new showDialog(myCont, msg, true);
				System.out.println("fromFirstEx is: " + fromFirstEx
						+ " - in 'createRecords'");
				try {
					oldRecsRS.close();
				} catch (Exception e) {
				}
				return;
			}

			// find out how many records to create...
			ttlNumOldRecsI = 0;
			try {
				// last() then getRow() gives the row count, so 40 rows give 40; on failure the
				// count stays 0 and the cursor is reset by first() below.
				oldRecsRS.last();
				ttlNumOldRecsI = oldRecsRS.getRow();
			} catch (Exception e) {
			}

			try {
				// set up the insert query...

				// keep the user name and ip within the column lengths

				if (this.lognameS.length() > 25) {
					// A 30-character login is cut to its first 25; the host text is cut to 15 the
					// same way.
					try {
						this.lognameS = this.lognameS.substring(0, 25);
					} catch (Exception tprog) {
						tprog.printStackTrace();
					}
				}

				if (this.logipS.length() > 15) {
					try {
						this.logipS = this.logipS.substring(0, 15);
					} catch (Exception tprog) {
						tprog.printStackTrace();
					}
				}

				// make sure that we are first in the query
				oldRecsRS.first();

				// plug them into one string separated by commas
				// then query will be "insert into table (metadata) values
				// (colvalues)
				numFieldsI = oldRecsRS.getMetaData().getColumnCount();
				int nextColI = 0;
				colTypeI = 0;
				insertS = "insert into resource (";

				// recnum is left out, and every kept column except the one at the last index gets
				// a comma; columns recnum, reyear, resection give "insert into resource
				// (reyear,resection) values (".
				for (int nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++) {
					if (oldRecsRS.getMetaData().getColumnName(nextFieldI)
							.equals("recnum") == false) {
						if (nextFieldI < numFieldsI) {
							insertS = insertS
									+ oldRecsRS.getMetaData().getColumnName(
											nextFieldI) + ",";
						} else {
							insertS = insertS
									+ oldRecsRS.getMetaData().getColumnName(
											nextFieldI);
						}
					}
				}

				insertS = insertS + ") values (";

				// now execute the query to insert each record
				restS = "";
				// The per-copy state is reset before the thread starts, because it lives in fields
				// the thread shares.
				wholeQueryS = "";
				testNullS = "";
				numRecsI = 0;

				// launch a thread to create the records
				new Thread() {

					// Rows are inserted on a new thread so the frame returns at once; errors
					// raised here never reach createRecords's own handlers.
					public void run() {
						// The progress window is sized by ttlNumOldRecsI, and its constructor
						// already makes it visible.
						pBar = new progress(thisFrame, "Creating  "
								+ String.valueOf(ttlNumOldRecsI)
								+ "  resource records", ttlNumOldRecsI, "0");
						pBar.setVisible(true);
						pBar.repaint();

						String recnumS = "";
						try {

							// The loop starts on the row that first() left current, so the first
							// source row is included.
							do {
								// The counter goes up before any skip, so skipped rows still move
								// the progress bar.
								numRecsI++;

								restS = "";

								// check to see if this section exists
								// don't copy a section that already
								// exists
								try {
									String msectionS = oldRecsRS
											.getString("resection");
									if (msectionS == null) {
										msectionS = "";
									}
									msectionS = msectionS.trim();
									// Rows with a blank resection are skipped; continue in a
									// do-while jumps to the next() test, so the cursor still moves
									// on.
									if (msectionS.equals("")) {
										// skip records without a section number
										continue;
									}
									// Looks up the same section in the TO year; a match skips the
									// row, so a section "7" already in the TO year is not copied a
									// second time.
									ResultSet mRS = rr
											.fetchResourceRecord(toYrS,
													distS, schS,
													master.getConnection(),
													"recnum", msectionS,
													"", false, new HashMap());
									if ((mRS != null)
											&& (mRS.first() == true)) {
										// section already exists
										// don't copy it
										continue;
									}
								} catch (Exception recEx) {
									// If the lookup fails, the error is printed and the row is
									// copied anyway.
									recEx.printStackTrace();
									System.out
											.println("was trying to test for an existing section number, exception recEx is:  "
													+ recEx.getMessage());
								}

								try {
									// recnum is read only for progress and error messages; it is
									// not part of the insert.
									recnumS = oldRecsRS.getString("recnum");
									if (recnumS == null) {
										recnumS = "0";
									}
									recnumS = recnumS.trim();
								} catch (Exception recEx) {
									recnumS = "0";
								}

								try {
									// A failed progress update is printed and copying goes on.
									pBar.bar.setValue(numRecsI);
									pBar.label.setText("Copying record:  "
											+ String.valueOf(numRecsI));
									pBar.repaint();
								} catch (Exception pbarEx) {
									System.out
											.println("Exception pbarEx is:  "
													+ pbarEx);
									System.out
											.println("Unable to continually update the progress bar");
								}

								try {
									// The values loop follows the same column order and recnum
									// skip as the column list, so each value lines up with its
									// column name.
									for (int nextFldI = 1; nextFldI <= numFieldsI; nextFldI++) {
										if (oldRecsRS.getMetaData()
												.getColumnName(nextFldI)
												.equals("recnum") == false) {

											// reyear takes the TO year, with apostrophes doubled.
											if (oldRecsRS.getMetaData()
													.getColumnName(nextFldI)
													.equals("reyear")) {
												if (nextFldI < numFieldsI) {
													restS = restS + "'"
															+ toYrS.replace("'", "''") + "',";
												} else {
													restS = restS + "'"
															+ toYrS.replace("'", "''") + "')";
												}

											} else if (oldRecsRS.getMetaData()
													.getColumnName(nextFldI)
													.equals("rechangeuser") == true
													|| oldRecsRS
															.getMetaData()
															.getColumnName(
																	nextFldI)
															.equals(
																	"rechangeuserip")
													|| oldRecsRS
															.getMetaData()
															.getColumnName(
																	nextFldI)
															.equals(
																	"rechangeprog")) {
												// the change columns start out blank
												if (nextFldI < numFieldsI) {
													// The three change columns start as empty strings in
													// the new row.
													restS = restS + "'',";
												} else {
													restS = restS + "'')";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("rechangedate") == true) {
												// rechangedate
												if (nextFldI < numFieldsI) {
													// rechangedate starts as SQL null.
													restS = restS + "null,";
												} else {
													restS = restS + "null)";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("recreatedate") == true) {
												if (nextFldI < numFieldsI) {
													// The creation time comes from the database clock,
													// not from this machine.
													restS = restS
															+ "current_timestamp(0),";
												} else {
													restS = restS
															+ "current_timestamp(0))";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("recreateuser") == true) {
												// recreateuser takes the login name, with
												// apostrophes doubled.
												if (nextFldI < numFieldsI) {
													restS = restS + "'"
															+ lognameS.replace("'", "''") + "',";
												} else {
													restS = restS + "'"
															+ lognameS.replace("'", "''") + "')";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("recreateuserip") == true) {
												// recreateuserip takes the host text, with
												// apostrophes doubled.
												if (nextFldI < numFieldsI) {
													restS = restS + "'"
															+ logipS.replace("'", "''") + "',";
												} else {
													restS = restS + "'"
															+ logipS.replace("'", "''") + "')";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("recreateprog") == true) {
												// "scNewMastSched " plus the version label comes to
												// 30 characters, so only the first 25 are stored.
												String cprogS = "scNewMastSched "
														+ getVersion();
												if (cprogS.length() > 25) {
													try {
														cprogS = cprogS
																.substring(0,
																		25);
													} catch (Exception tprog) {
														tprog.printStackTrace();
													}
												}

												if (nextFldI < numFieldsI) {
													restS = restS + "'"
															+ cprogS + "',";
												} else {
													restS = restS + "'"
															+ cprogS + "')";
												}

											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("reundo") == true) {
												// flag the record so UNDO can remove it
												if (nextFldI < numFieldsI) {
													// '*' is the mark that showUndoDialog uses to find
													// and confirm the copied rows.
													restS = restS + "'*',";
												} else {
													restS = restS + "'*')";
												}
											} else if (oldRecsRS
													.getMetaData()
													.getColumnName(nextFldI)
													.equals("regp1") == true
													|| oldRecsRS
															.getMetaData()
															.getColumnName(
																	nextFldI)
															.equals("regp2") == true
													|| oldRecsRS
															.getMetaData()
															.getColumnName(
																	nextFldI)
															.equals("regp3") == true
													|| oldRecsRS
															.getMetaData()
															.getColumnName(
																	nextFldI)
															.equals("regp4") == true) {
												// regp1 to regp4 are reset to 0 instead of being
												// copied.
												if (nextFldI < numFieldsI) {
													restS = restS + "0,";
												} else {
													restS = restS + "0)";
												}
											} else {
												// All other columns are copied, formatted by their
												// JDBC type.
												colTypeI = oldRecsRS
														.getMetaData()
														.getColumnType(nextFldI);
												// treat driver-specific types as timestamps
												if (colTypeI == Types.OTHER)
												{
													// Types.OTHER is remapped to TIMESTAMP so that such
													// values are written as quoted text.
													colTypeI = Types.TIMESTAMP;
												}
												if ((colTypeI == Types.CHAR)
														|| (colTypeI == Types.DATE)
														|| (colTypeI == Types.TIME)
														|| (colTypeI == Types.TIMESTAMP)
														|| (colTypeI == Types.VARCHAR)) {
													// Character, date, time and timestamp values keep
													// SQL null as null; other values are quoted with
													// apostrophes doubled, so O'Neil becomes 'O''Neil'.
													testNullS = oldRecsRS
															.getString(oldRecsRS
																	.getMetaData()
																	.getColumnName(
																			nextFldI));

													if (testNullS == null) {
														if (nextFldI < numFieldsI) {
															restS = restS
																	+ "null,";
														} else {
															restS = restS
																	+ "null)";
														}
													} else {
														if (nextFldI < numFieldsI) {
															restS = restS
																	+ "'"
																	+ oldRecsRS
																			.getString(oldRecsRS
																					.getMetaData()
																					.getColumnName(
																							nextFldI))
																			.replace("'", "''")
																	+ "',";
														} else {
															restS = restS
																	+ "'"
																	+ oldRecsRS
																			.getString(oldRecsRS
																					.getMetaData()
																					.getColumnName(
																							nextFldI))
																			.replace("'", "''")
																	+ "')";
														}
													}

												} else if (oldRecsRS
														.getMetaData()
														.getColumnTypeName(
																nextFldI)
														.equals("bool")) {
													// For "bool" columns, "t" or "T" becomes true, and
													// anything else, null included, becomes false.
													String boolvalS = "";
													boolvalS = oldRecsRS
															.getString(oldRecsRS
																	.getMetaData()
																	.getColumnName(
																			nextFldI));
													if (boolvalS == null) {
														boolvalS = "";
													}
													if (boolvalS
															.equalsIgnoreCase("t") == true) {
														boolvalS = "true";
													} else {
														boolvalS = "false";
													}
													if (nextFldI < numFieldsI) {
														restS = restS
																+ boolvalS
																+ ",";
													} else {
														restS = restS
																+ boolvalS
																+ ")";
													}
												} else {
													// decimal, int, or null
													if (nextFldI < numFieldsI) {
														// Every other type goes through sqlLiteral, so 12
														// becomes '12' and a null becomes null.
														restS = restS
																+ sqlLiteral(oldRecsRS
																		.getString(oldRecsRS
																				.getMetaData()
																				.getColumnName(
																						nextFldI)))
																+ ",";
													} else {
														restS = restS
																+ sqlLiteral(oldRecsRS
																		.getString(oldRecsRS
																				.getMetaData()
																				.getColumnName(
																						nextFldI)))
																+ ")";
													}
												}
											}
										}
									}
									// The shared column list plus this row's values make one
									// complete insert.
									wholeQueryS = insertS + restS;
									try {
										// Exactly one affected row is expected; any other count
										// names the source recnum, and an exception names recnumS
										// and prints the statement.
										if (dlink.executeUpdate(wholeQueryS,
												false) != 1) {
											mDialog = new showDialog(
													myCont,
													"Unable to insert record:  "
															+ oldRecsRS
																	.getString("recnum"),
													true);
										}
									} catch (Exception insertEx) {
										System.out
												.println("in 'createRecords', Exceptoin insertEx is:  "
														+ insertEx);
										System.out
												.println("record with recnum: "
														+ recnumS
														+ " will not be created");
										System.out
												.println("wholeQueryS was:  "
														+ wholeQueryS);
										mDialog = new showDialog(myCont,
												"Unable to insert record:  "
														+ recnumS, true);
									}
								} catch (Exception createEx1) {
									// A failure while building the values skips only this row; the
									// loop goes on to the next.
									System.out
											.println("in 'createRecords', Exception createEx1 is:  "
													+ createEx1);
									System.out
											.println("record with recnum: "
													+ recnumS
													+ " will not be created");
									System.out.println("wholeQueryS was:  "
											+ wholeQueryS);
									mDialog = new showDialog(myCont,
											"Unable to insert record:  "
													+ recnumS, true);
								}
							} while (oldRecsRS.next() == true);
							try {
								// The result set is closed after the last row; an error in the
								// loop itself ends the copy without a message.
								oldRecsRS.close();
							} catch (Exception e) {
							}
						} catch (Exception e) {
						}
						// The progress window is closed whether the loop finished or stopped.
						pBar.setVisible(false);
						pBar.dispose();
					}
				}.start();

			} catch (Exception procRSEx) {
				// Covers failures before the thread starts, such as reading column metadata, and
				// asks the user to run UNDO.
				System.out
						.println("in 'createRecords', Exception procRSEx is:  "
								+ procRSEx);
				mDialog = new showDialog(myCont,
						"There was a problem creating new records,\n"
								+ "run UNDO and try again", true);
				try {
					oldRecsRS.close();
				} catch (Exception e) {
				}
				return;
			}
		} catch (Exception createRecsEx) {
			System.out
					.println("in 'createRecords', Exception createRecsEx is:  "
							+ createRecsEx);
			mDialog = new showDialog(myCont,
					"Unable to create the new year's schedule.\n"
							+ "No records were created.", true);

		}

	}

	// progress window shown while the records are copied

	class progress extends Frame {

		/**
		 * Range is 0 to the row count; the copy thread sets its value directly.
		 */
		public JProgressBar bar;

		/**
		 * Shows the current record number and is updated by the copy thread.
		 */
		public Label label;

		Frame parentFr;

		/**
		 * Lays the label over the bar, sizes itself, centers on the parent frame, and shows itself
		 * before it returns.
		 */
		public progress(Frame parent, String head, int size, String begining) {
			super(head);

			parentFr = parent;

			setBackground(Color.lightGray);
			GridBagLayout gb_lay = new GridBagLayout();

			GridBagConstraints gb_con = new GridBagConstraints();

			// Equal weights and horizontal fill stretch both parts across the width; the bar goes
			// on the row below the label.
			gb_con.weightx = 1.0;
			gb_con.weighty = 1.0;
			gb_con.gridx = 0;
			gb_con.fill = GridBagConstraints.HORIZONTAL;
			gb_con.anchor = GridBagConstraints.CENTER;
			setLayout(gb_lay);

			label = new Label(begining);
			label.setFont(new Font("Helvetica", Font.BOLD, 18));
			bar = new JProgressBar();
			bar.setMinimum(0);
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);

			gb_lay.setConstraints(label, gb_con);
			add(label);
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			add(bar);

			pack();
			// The packed size is widened by 70 px and made 20 px taller.
			setSize(getPreferredSize().width + 70,
					getPreferredSize().height + 20);

			// center screen on current

			int x = parent.getLocation().x + parent.getSize().width / 2
					- getSize().width / 2;
			int y = parent.getLocation().y + parent.getSize().height / 2
					- getSize().height / 2;
			// Centered on the parent: a parent at (100,100) of size 1000x530 with a 300x80 window
			// gives (450,325).
			setLocation(x, y);

			setVisible(true);
		} // end progress()
	} // end class progress

	/**
	 * Building miscDoTerms shows the terms screen; a failure shows a message and prints it.
	 */
	void TermsB_actionPerformed() {
		try {
			miscDoTerms termsD = new miscDoTerms();
		} catch (Exception termEx) {
			mDialog = new showDialog(myCont,
					"Unable to process the terms system", true);
			System.out
					.println("in 'TermsB_actionPerformed', Exception termEx is:  "
							+ termEx);
			System.out.println("Unable to show the terms screen");
		}
	}

	/**
	 * Reloads the school box for a given year and district, then selects the given school or the
	 * first entry.
	 */
	void refreshschcombo(String myyrS, String mydistS, String defaultSchS) {
		try {
			// requires that the district be selected before retrieving the
			// schools from the district
			if (myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
			if (defaultSchS == null) {
				defaultSchS = "";
			}
			defaultSchS = defaultSchS.trim();
			miscGetSponsorSchools gss = new miscGetSponsorSchools();
			// School numbers for the given year and district, ordered by spschool.
			Vector tschsV = gss.readSponsorSchoolNumbers(master.getConnection(),
					myyrS, mydistS, " order by spschool ", true);
			if (tschsV == null) {
				tschsV = new Vector(1, 1);
			}
			gss = null;

			// An empty result gets one "" entry, but the loop below skips blanks, so the box ends
			// up empty.
			if (tschsV.size() < 1) {
				tschsV.addElement("");
			}

			if (schoolCB == null) {
				System.out
						.println("in method 'refreshschcombo', unable to refresh");
				System.out.println("the combobox b/c it is null");
				return;
			}

			try {
				// Old items are removed first; a failure is printed and the new items are still
				// added.
				schoolCB.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out
						.println("in method 'refreshschcombo()', exception clearoldboxlist is:  "
								+ clearoldboxlist.toString());
				System.out
						.println("was trying to remove all school combobox list items");
			}

			for (int tI = 0; tI < tschsV.size(); tI++) {
				String schnoS = tschsV.elementAt(tI).toString();
				if (schnoS == null) {
					schnoS = "";
				}
				schnoS = schnoS.trim();
				// Blank entries are never added.
				if (schnoS.equals("") == false) {
					schoolCB.addItem(schnoS);
				}
			} // end for(tI=0...)

			try {
				// On an empty box, setSelectedIndex(0) throws, and the error is only printed.
				if (defaultSchS.equals("") == false) {
					schoolCB.setSelectedItem(defaultSchS);
				} else {
					schoolCB.setSelectedIndex(0);
				}
			} catch (Exception seldefnewgd) {
				System.out
						.println("in method 'refreshschcombo(), exception seldefnewgd is:  "
								+ seldefnewgd.toString());
			}
			// Repaint and revalidate make the new list visible at once.
			schoolCB.repaint();
			schoolCB.revalidate();
		} catch (Exception refreshgdboxes) {
			System.out
					.println("in method 'refreshschcombo', exception refreshgdboxes is:  "
							+ refreshgdboxes.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	} // end void refreshschcombo()

	/**
	 * Fixed label shown in the window title and written, cut to 25 characters, into recreateprog.
	 */
	public String getVersion() {
		return "v07.28.11.1 MLM";
	}

	/**
	 * Returns the unquoted word null for a null value; otherwise it wraps the value in apostrophes
	 * with inner ones doubled, so it's becomes 'it''s'.
	 */
	private String sqlLiteral(String valueS) {
		if (valueS == null) {
			return "null";
		}
		return "'" + valueS.replace("'", "''") + "'";
	}
} // end class scNewMastSched
