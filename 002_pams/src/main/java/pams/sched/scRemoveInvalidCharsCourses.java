/*
 * Lets a user choose a range of districts and then, on a background thread, goes through every
 * course row in that range and removes or replaces certain punctuation in its non-blank column
 * values, writing each change back by recnum. The constructor opens the shared Statement first,
 * then reads school details from the Master, optionally runs a permission check, and builds the
 * setup screen. The Ok button stores the ordered district bounds in userDistFS and userDistTS and
 * calls start(), whose thread runs run(). myThread also works as a cancel flag: stop() sets it to
 * null, and run checks it before each record. pBar is the progress dialog that run and stop both
 * show or close.
 */
package pams.sched;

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
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;

public class scRemoveInvalidCharsCourses extends JFrame implements Runnable {

	boolean
		dateCheck = false;

	/**
	 * Progress dialog for the current run; run creates and replaces it, and run or stop closes it.
	 */
	progress
		pBar;

	Frame
		thisFrame;

	/**
	 * Worker thread started by start(); run checks for null before each record, so setting this to
	 * null from stop() ends the loop at the next record.
	 */
	Thread
		myThread;

	JCheckBox
		changeBox;
		
	Container
	    thisPane;

	Master
		myMaster;

	/**
	 * School identity comes from the Master or from secadd; userDistFS and userDistTS are written
	 * by the Ok handler and read by run as the district query bounds.
	 */
	String
		schoolDistrictS = "",
		schoolNameS = "",
		schoolDistrictToS = "",
		schoolNumberS = "",
		userDistFS = "",
		userDistTS = "",
		SchoolS = "";

	/**
	 * Set only in the constructor, when the permission-check path is taken.
	 */
	boolean
		hasKP = false;

	/**
	 * Access level; only "RW" lets the constructor go on to build the setup screen.
	 */
	String
		Permit = "";

	showDialog
		myDialog;

	Toolkit
		tk = Toolkit.getDefaultToolkit();

	int
		screenHeight = 0,
		screenWidth = 0;

	/**
	 * The one Statement made by getConnection; every prepared statement borrows its connection,
	 * result set type and concurrency from it.
	 */
	Statement
		stmt = null;
				 
	JDialog
		termsD = null;

	static JFrame
		fm = null;

	PAMSLabel
		distLabel,
		distToLabel;

	/**
	 * Static, so these fields are shared by all instances; the Ok handler reads the current
	 * selection from them.
	 */
	static PAMSComboBox
		distCombo,
		distToCombo;

	JPanel
		setupPanel;

	PAMSButton
		okButton = new PAMSButton("    Ok     ", "Save settings and close"),
		cancelButton = new PAMSButton("  Cancel  ", "Cancel settings"),
		helpB = new PAMSButton("  Help  ", " Help for this program"),
		termsB = new PAMSButton("  Terms  ", "Show terms of use file");

	Color
		panelbg = new Color(102,153,153),
		popupColor = new Color(250, 251, 206),
		greenColor = new Color(204, 255, 204),
		yellowColor = new Color(250, 251, 206);

	/**
	 * Order matters here: the connection must exist before getSchName and getSetup run, because
	 * both query through stmt; if it cannot be made, the frame is disposed and construction stops
	 * early.
	 */
	public scRemoveInvalidCharsCourses(Master m) {
		super();
		changeBox = new JCheckBox();
		this.myMaster = m;
		thisPane = this.getContentPane();
		thisFrame = this;
		if (!getConnection()) {
			myMaster = null;
			setVisible(false);
			dispose();
			return;
		}
		// If the Master lookup fails, a dialog is shown and construction goes on with the empty
		// defaults.
		try {
			schoolDistrictS = myMaster.getDistrict();
			schoolNumberS = myMaster.getSchool();
			schoolNameS = myMaster.getSchoolName();
		}
		catch (Exception getSchInfoEx) {
			myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
		}
		// Nulls become "" and values are trimmed, so later comparisons, query parameters and the
		// title never see null or padded text.
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();
		if (schoolNameS == null) {
			schoolNameS = "";
		}
		schoolNameS = schoolNameS.trim();
		// On this path secadd supplies the school number and district, and the school name is then
		// read again from sponsor using those two values.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Sched", "Remove Invalid Characters From Courses");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			schoolNameS = getSchName();
			SchoolS = schoolNumberS + " " + schoolNameS;
			// Any access level other than "RW" shows the denial window and returns before setup is
			// built, so this frame is never made visible.
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(
					new WindowAdapter() {
						public void windowClosing(WindowEvent we) {
							dispose();
						}
					}
				);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}
		else {
			// Without the check the user gets full access.
			Permit = "RW";
		}
		SchoolS = schoolNumberS + " " + schoolNameS;
		// The window takes the full screen width; the height loses a 25th and then 300 more
		// pixels, e.g. 1080 becomes 1080 - 43 = 1037, and the frame is 737 high.
		screenHeight = (int)tk.getScreenSize().getHeight();
		screenWidth = (int)tk.getScreenSize().getWidth();
		screenHeight = screenHeight - (screenHeight/25);
		setSize(screenWidth, screenHeight - 300);
		setTitle("Remove Invalid Characters From Courses    Site:  " + SchoolS + "    scRemoveInvalidCharsCourses.java  " + getVersion() + " XQZ");
		// The setup panel is built before the frame is shown, so the first paint already contains
		// it.
		getSetup();
		setVisible(true);
	}

	/**
	 * Returns the distinct district values from sysfile, trimmed and sorted, with a null stored as
	 * "". If the query fails the vector comes back empty; if reading fails partway through, the
	 * rows read so far are returned.
	 */
	Vector getDists() {
		String
			nextSchNumS = "",
			nextSchNameS = "";
		Vector distV = new Vector(1, 1);
		try {
			String
				mDistS = "",
				queryS = "";
			queryS = "select distinct sydistrict from sysfile order by sydistrict";
			System.out.println("district number select query:  " + queryS);
			ResultSet
				resSysfileRS = null;
			try {
				resSysfileRS = stmt.executeQuery(queryS);
			}
			catch (Exception rsEx) {
				myDialog = new  showDialog(getContentPane(), "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}
			try {
				resSysfileRS.first();
				// On an empty result first() returns false, the loop is skipped and the vector
				// stays empty.
				if (resSysfileRS.first()) {
					do {
						mDistS = resSysfileRS.getString("sydistrict");
						if (mDistS == null) {
							mDistS = "";
						}
						mDistS = mDistS.trim();
						distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			}
			catch (Exception processRSEx) {
				myDialog = new  showDialog(getContentPane(), "Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}
		catch (Exception e) {
			myDialog = new  showDialog(getContentPane(), "Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		}
		return distV;
	}

	/**
	 * Looks up the sponsor rows for the current district and school, with both bound as
	 * parameters, and returns the trimmed spname of the first row whose trimmed spschool equals
	 * schoolNumberS. Returns "" when no row matches or any step fails.
	 */
	String getSchName() {
    	String
    		nextSchNumS = "",
    		nextSchNameS = "";
		try {
			String queryS = "select spyear, spschool, spname from sponsor ";
			queryS = queryS + "where spdistrict = ? ";
			queryS = queryS + "and spschool = ? ";
			queryS = queryS + " order by spdistrict, spname";
			System.out.println("query to select school name from sponsor:  " + queryS);
			ResultSet
				resSponsorRdbRS = null;
			try {
				// Using stmt's result set type and concurrency gives this result set the same
				// cursor behaviour as stmt's own, which first() relies on.
				PreparedStatement schPS = stmt.getConnection().prepareStatement(queryS, stmt.getResultSetType(), stmt.getResultSetConcurrency());
				schPS.setString(1, schoolDistrictS);
				schPS.setString(2, schoolNumberS);
				resSponsorRdbRS = schPS.executeQuery();
			}
			catch (Exception rsEx) {
				myDialog = new  showDialog(getContentPane(), "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return "";
			}
			try {
				resSponsorRdbRS.first();
				if (resSponsorRdbRS.first()) {
					do {
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null) {
							nextSchNumS = "";
						}
						nextSchNumS = nextSchNumS.trim();
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null) {
							nextSchNameS = "";
						}
						nextSchNameS = nextSchNameS.trim();
						// Both sides are trimmed, so a stored school number that differs only by
						// surrounding spaces still matches.
						if (nextSchNumS.equals(schoolNumberS)) {
							return nextSchNameS;
						}
					} while (resSponsorRdbRS.next());
				}
				return "";
			}
			catch (Exception processRSEx) {
				myDialog = new  showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				return "";
			}
		}
		catch (Exception e) {
			myDialog = new  showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
			return "";
		}
	}

	/**
	 * Builds a non-modal dialog that shows the file "terms", opened by relative path, one line per
	 * row in 12-point black text, and returns it without showing it. If the file is missing or
	 * cannot be read it reports the error and returns null. The OK button closes whatever termsD
	 * holds, so the caller must store the result in termsD before showing it, as the Terms handler
	 * does.
	 */
	public JDialog doTerms() {
		JButton butt1 = new JButton("OK");
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		JDialog jd = new JDialog(fm,"Terms of Use",false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		try {
	    	fr = new FileReader("terms");
	    }
		catch (  FileNotFoundException e) {
	    	JOptionPane opt =
	        	new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
	    	JDialog msg = opt.createDialog(this.getContentPane(), "Error");
			msg.show();
			opt = null;
			return null;
	   	}
		br = new BufferedReader(fr);
		StyleConstants.setFontSize(style, 12);
		StyleConstants.setForeground(style, new Color(0,0,0));
		try {
			String line;
			while ((line = br.readLine()) != null) {
				doc.insertString(doc.getLength(), line + "\n", style);
			}
	    }
		catch (BadLocationException be) {
	    }
		catch (  IOException e) {
	    	JOptionPane opt =
	        	new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
	    	JDialog msg = opt.createDialog(this.getContentPane(), "Error");
			msg.show();
			opt = null;
			return null;
	   	}
		// A Swing component has only one parent, so wrapping jtp in the scroll pane moves it out
		// of the content pane, and the scroll pane takes the centre.
		JScrollPane jsp = new JScrollPane(jtp,
	   	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
	   	JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jsp,BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		bp.add(butt1);
		butt1.addActionListener(
			new ActionListener() {
		    	public void actionPerformed(ActionEvent e) {
		    		termsD.setVisible(false);
					termsD.dispose();
				}
			}
		);
		jp.add(bp,BorderLayout.SOUTH);
		jd.setLocation(70,70);
		jd.setSize(640,480);
		return jd;
	}

	/**
	 * Builds a three-row grid: an empty top row, the two district combo boxes, and the buttons.
	 * Each combo runs its own getDists query. Both start on the school's district, and since both
	 * are editable, a value not in the list can be typed in. Any failure while building shows one
	 * dialog.
	 */
	void getSetup() {
		try {
			distLabel = new PAMSLabel("Dist From:");
			distCombo = new PAMSComboBox(getDists());
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(100, 25));
			try {
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistEx) {
				System.out.println("exception setdistEx is:  " + setdistEx);
			}
			distToLabel = new PAMSLabel("Dist To:");
			distToCombo = new PAMSComboBox(getDists());
			distToCombo.setEditable(true);
			distToCombo.setPreferredSize(new Dimension(100, 25));
			try {
				distToCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistEx2) {
				System.out.println("exception setdistEx2 is:  " + setdistEx2);
			}
			setupPanel = new JPanel();
			setupPanel.setLayout(new GridLayout(3, 1));
			JPanel
				panel1 = new JPanel(),
				panel2 = new JPanel(),
				panel3 = new JPanel();
			setupPanel.add(panel1);
			setupPanel.add(panel2);
			setupPanel.add(panel3);
			panel2.add(distLabel);
			panel2.add(distCombo);
			panel2.add(distToLabel);
			panel2.add(distToCombo);
			panel3.add(okButton);
			panel3.add(cancelButton);
			panel3.add(helpB);
			panel3.add(termsB);
			helpB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The wait cursor stays on while the help screen is being built.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscRemoveInvalidCharsCourses");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
				}
			);
			termsB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						termsD = doTerms();
						// doTerms has already reported the error when it returns null
						if (termsD == null) {
							return;
						}
						termsD.setVisible(true);
						termsD.requestFocus();					
					}
				}  
			);
	 	 	// Keeps only the text before the first space of each combo value, so "12 North"
	 	 	// becomes "12". Both values are trimmed, and they are swapped when From is numerically
	 	 	// greater than To, e.g. From "30" and To "10" become 10 through 30. A null selection
	 	 	// throws inside toString, which lands in the catch and blocks the run. The worker
	 	 	// starts only when both values are non-blank.
	 	 	okButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						boolean allOkB = true;
						int spaceLocI = -1;
						userDistFS = "";
						userDistTS = "";
						try {
							userDistFS = distCombo.getSelectedItem().toString();
							spaceLocI = -1;
							spaceLocI = userDistFS.indexOf(" ", 0);
							if (spaceLocI > -1) {
								userDistFS = userDistFS.substring(0, spaceLocI);
							}
							userDistTS = distToCombo.getSelectedItem().toString();
							spaceLocI = -1;
							spaceLocI = userDistTS.indexOf(" ", 0);
							if (spaceLocI > -1) {
								userDistTS = userDistTS.substring(0, spaceLocI);
							}
							if (userDistFS == null) {
								userDistFS = "";
							}
							userDistFS = userDistFS.trim();
							if (userDistTS == null) {
								userDistTS = "";
							}
							userDistTS = userDistTS.trim();
							if (Functions.atoi(userDistFS) > Functions.atoi(userDistTS)) {
								String tmpDistFromS = userDistFS;
								if (tmpDistFromS == null) {
									tmpDistFromS = "";
								}
								tmpDistFromS = tmpDistFromS.trim();
								userDistFS = userDistTS;
								userDistTS = tmpDistFromS;
							}
						}
						catch (Exception storeSetupEx) {
							System.out.println("exception storeSetupEx is:  " + storeSetupEx);
							myDialog = new showDialog(getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes", true);
							allOkB = false;
						}
						if (allOkB) {
							if (!userDistFS.equals("") && !userDistTS.equals("")) {
								start();
							}
							else {
								myDialog = new  showDialog(getContentPane(), "You must select non-blank values for all setup", true);
								allOkB = false;
							}
						}
					}
				}  
			);
			cancelButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Cancel only closes this frame; a run that is already going continues,
						// because myThread is not cleared here.
						setVisible(false);
						dispose();
					}
				}  
			);
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			panel2.setBackground(panelbg);
			panel3.setBackground(panelbg);
			getContentPane().add(setupPanel);
		}
		catch (Exception getSetupAllEx) {
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the setup dialog", true);  
		}
	}

	/**
	 * Creates the shared Statement from PAMSFrame's connection. On failure it shows an error
	 * dialog and returns false, and the constructor then disposes the frame.
	 */
	boolean getConnection() {
		try {
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (Exception e) {
			System.out.println("Exception e in 'getConnection' is:  " + e);
			JOptionPane.showMessageDialog(this, "Error connecting to database", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	String getVersion() {
				
		return "v1114020800";
		
	}

	/**
	 * Writes one column of one course row and returns the number of rows the update changed. The
	 * column name is joined into the SQL text because a column name cannot be a bound parameter;
	 * the value and recnum are bound. Callers pass names taken from the result set metadata. The
	 * finally block closes the statement even when the update throws.
	 */
	private int updateCourseField(String columnName, String valueS, String recnumS) throws SQLException {
		PreparedStatement ps = stmt.getConnection().prepareStatement("update courses set " + columnName + " = ? where recnum = ? ");
		try {
			ps.setString(1, valueS);
			ps.setString(2, recnumS);
			return ps.executeUpdate();
		}
		finally {
			ps.close();
		}
	}

	/**
	 * Non-modal dialog with a bold label above a horizontal bar running from 0 to size. It is
	 * shown as soon as it is built.
	 */
	class progress extends JDialog {
		public JProgressBar bar;
		public Label label;
		Frame parentFr;
		public progress(Frame parent, String head, int size, String begining) {
			super(parent, head, false);
			parentFr = parent;
			setBackground(Color.lightGray);
			GridBagLayout gb_lay = new GridBagLayout();
			GridBagConstraints gb_con = new GridBagConstraints();
			gb_con.weightx = 1.0;
			gb_con.weighty = 1.0;
			gb_con.gridx = 0;
			gb_con.fill = GridBagConstraints.HORIZONTAL;
			gb_con.anchor = GridBagConstraints.CENTER;
			getContentPane().setLayout(gb_lay);
			label = new Label(begining);
			label.setFont(new Font("Helvetica", Font.BOLD, 18));
			bar = new JProgressBar();
			bar.setMinimum(0);
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);
			gb_lay.setConstraints(label, gb_con);
			getContentPane().add(label);
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			getContentPane().add(bar);
			pack();
			// The size is the packed size plus 100 wide and 20 high. The dialog is then centred on
			// the parent, e.g. a parent at x 0 and 1920 wide with a 400-wide dialog gives x = 0 +
			// 960 - 200 = 760.
			setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
			int x = parent.getLocation().x + parent.getSize().width / 2 - getSize().width / 2;
			int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
			setLocation(x, y);
			setVisible(true);
		}
	}

	/**
	 * Each call makes a new thread; myThread is assigned before start so run sees it as non-null.
	 */
	public void start() {
		try {
			myThread = null;
			myThread = new Thread(this);
			myThread.start();
		}
		catch (Exception threadStartEx) {
			System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
		}
	}

	/**
	 * Closes the progress dialog and sets myThread to null. The thread is not interrupted; run
	 * stops at the top of its next record.
	 */
	public void stop() {
		try {
			if (pBar != null) {
				try {
					pBar.setVisible(false);
					pBar.dispose();
				}
				catch (Exception pbardisposeEx) {
					System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
					System.out.println("unable to dispose of the progress bar");
				}
			}
			if (myThread != null) {
				myThread = null;
			}
		}
		catch (Exception threadStopEx) {
			System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

	/**
	 * Fetches the course rows between the two districts, counts them, then goes through each row
	 * and column, rewriting values that contain the handled punctuation. Every early exit sets
	 * myThread to null so the run ends idle.
	 */
	public void run() {
		try {
			if (myThread == null) {
				return;
			}
			ResultSet
				mycrsRS = null;
			int
				numCrsRecsI;
			mycrsRS = null;
			numCrsRecsI = 0;
			// district values come from editable combo boxes, so they are bound as parameters
			String queryS = "select * from courses where codistrict >= ? ";
			queryS = queryS + "and codistrict <= ? ";
			queryS = queryS + "order by codistrict,cocorlocal";
			// Placeholder dialog with a range of 0, shown while the query runs; closing it calls
			// stop().
			pBar = new progress(thisFrame, "Processing courses for update", 0, "0");
			pBar.bar.setVisible(true);
			pBar.setVisible(true);
			pBar.repaint();
			pBar.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						stop();
					}
				}
			);
			try {
				PreparedStatement crsPS = stmt.getConnection().prepareStatement(queryS, stmt.getResultSetType(), stmt.getResultSetConcurrency());
				crsPS.setString(1, userDistFS);
				crsPS.setString(2, userDistTS);
				mycrsRS = crsPS.executeQuery();
			}
			catch (Exception getcoursesEx) {
				System.out.println("in 'run()', exception getcoursesEx is:  " + getcoursesEx);
			}
			if (mycrsRS == null) {
				String msg = "No course master records were found for your criteria:\n\n";
				msg = msg + "District From:    " + userDistFS + "\n";
				msg = msg + "District Thru:    " + userDistTS + "\n";
				msg = msg + "No records can be updated.\n";
				myDialog = new showDialog(getContentPane(), msg, true);
				System.out.println("queryS was: " + queryS);
				try {
					mycrsRS.close();
				}
				catch (Exception closeRSEx) {}
				myThread = null;
				return;
			}
			try {
				mycrsRS.first();
			}
			catch (Exception fromFirstEx) {
				String msg = "Unable to go to first record in course master file:\n\n";
				msg = msg + "District From:    " + userDistFS + "\n";
				msg = msg + "District Thru:    " + userDistTS + "\n";
				msg = msg + "No records can be updated.\n";
				myDialog = new showDialog(getContentPane(), msg, true);
				System.out.println("fromFirstEx is: " + fromFirstEx + " - in 'run()'");
				System.out.println("queryS was: " + queryS);
				try {
					mycrsRS.close();
				}
				catch (Exception closeRSEx) {}
				myThread = null;
				return;
			}
			try {
				// The row number of the last row is the row count, e.g. 250 matching courses give
				// 250; first() is then called again so the loop starts at the top.
				mycrsRS.last();
				numCrsRecsI = mycrsRS.getRow();
			}
			catch (Exception getCrsCntEx) {
				System.out.println("in 'run()', exception getCrsCntEx is:  " + getCrsCntEx);
			}
			if (numCrsRecsI < 1) {
				String msg = "No course master records were found for your criteria:\n\n";
				msg = msg + "No course records can be updated.\n";
				myDialog = new showDialog(getContentPane(), msg, true);
				System.out.println("queryS was: " + queryS);
				try {
					mycrsRS.close();
				}
				catch (Exception closeRSEx) {}
				myThread = null;
				return;
			}
			try {
				mycrsRS.first();
			}
			catch (Exception fromFirstEx) {
				String msg = "Unable to go back to first record in course master file:\n\n";
				msg = msg + "No records can be updated.\n";
				myDialog = new showDialog(getContentPane(), msg, true);
				System.out.println("fromFirstEx is: " + fromFirstEx + " - in 'run()'");
				System.out.println("queryS was: " + queryS);
				try {
					mycrsRS.close();
				}
				catch (Exception closeRSEx) {}
				myThread = null;
				return;
			}
			int
				numFieldsI = 0,
				numUpdatedI = 0,
				currRecCntI = 0;
			numFieldsI = mycrsRS.getMetaData().getColumnCount();
			String
				tmpValS = "",
				frontS = "",
				midS = "",
				endS = "",
				recnum = "";
			boolean
				changed = false;
			String
				updateS = "";
			int
				upOkI = 0;
			// The placeholder is replaced by a dialog whose maximum equals the row count, so the
			// bar is full on the last record.
			pBar.dispose();
			pBar = new progress(thisFrame, "Processing  " + String.valueOf(numCrsRecsI) + "  course records", numCrsRecsI, "0");
			pBar.setVisible(true);
			pBar.repaint();

			// The do-while form relies on the cursor having been placed on the first row, which
			// was confirmed just above.
			do {
				currRecCntI++;
				if (myThread == null) {
					return;
				}
				try {
					pBar.bar.setValue(currRecCntI);
					pBar.label.setText("Checking course record:  " + String.valueOf(currRecCntI));
					pBar.repaint();
				}
				catch (Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
				recnum = mycrsRS.getString("recnum");
				if (recnum == null) {
					recnum = "";
				}
				recnum = recnum.trim();
				// Goes through every column in the metadata, skipping recnum, cocredit and any
				// column whose name contains "float".
				nextFieldLoop: for (int nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++) {
					if (mycrsRS.getMetaData().getColumnName(nextFieldI).equals("recnum")
					|| mycrsRS.getMetaData().getColumnName(nextFieldI).equals("cocredit")
					|| mycrsRS.getMetaData().getColumnName(nextFieldI).trim().indexOf("float") > -1) {
						continue nextFieldLoop;
					}
					try {
						tmpValS = mycrsRS.getString(mycrsRS.getMetaData().getColumnName(nextFieldI).trim());
						if (tmpValS == null) {
							tmpValS = "";
						}
						tmpValS = tmpValS.trim();
						// Blank values are never rewritten.
						if (!tmpValS.equals("")) {
							changed = false;
							// Six passes run in a fixed order, each on the result of the one
							// before: apostrophes removed, commas to a space, "&" to "-",
							// semicolons removed, periods removed, "/" to "-". Each pass that
							// changes something writes the whole current value, so the last write
							// holds every change. For example, "Art & Design, I." becomes "Art &
							// Design  I.", then "Art - Design  I.", then "Art - Design  I", which
							// is three updates. The written value is the trimmed one.
							if (tmpValS.indexOf("'") > -1) {
								// Each loop removes the first match and repeats until none is
								// left, e.g. "a'b'c" becomes "ab'c", then "abc".
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf("'"));
									endS = tmpValS.substring(tmpValS.indexOf("'") + 1, tmpValS.length());
									tmpValS = frontS + endS;
									changed = true;
								} while (tmpValS.indexOf("'") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
							changed = false;
							// A trailing comma becomes a trailing space, since the value is not
							// trimmed again, e.g. "Math," becomes "Math ".
							if (tmpValS.indexOf(",") > -1) {
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf(","));
									endS = tmpValS.substring(tmpValS.indexOf(",") + 1, tmpValS.length());
									tmpValS = frontS + " " + endS;
									changed = true;
								} while (tmpValS.indexOf(",") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
							changed = false;
							if (tmpValS.indexOf("&") > -1) {
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf("&"));
									endS = tmpValS.substring(tmpValS.indexOf("&") + 1, tmpValS.length());
									tmpValS = frontS + "-" + endS;
									changed = true;
								} while (tmpValS.indexOf("&") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
							changed = false;
							if (tmpValS.indexOf(";") > -1) {
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf(";"));
									endS = tmpValS.substring(tmpValS.indexOf(";") + 1, tmpValS.length());
									tmpValS = frontS + endS;
									changed = true;
								} while (tmpValS.indexOf(";") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
							changed = false;
							if (tmpValS.indexOf(".") > -1) {
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf("."));
									endS = tmpValS.substring(tmpValS.indexOf(".") + 1, tmpValS.length());
									tmpValS = frontS + endS;
									changed = true;
								} while (tmpValS.indexOf(".") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
							changed = false;
							if (tmpValS.indexOf("/") > -1) {
								do {
									frontS = tmpValS.substring(0, tmpValS.indexOf("/"));
									endS = tmpValS.substring(tmpValS.indexOf("/") + 1, tmpValS.length());
									tmpValS = frontS + "-" + endS;
									changed = true;
								} while (tmpValS.indexOf("/") > -1);
							}
							if (changed) {
								try {
									upOkI = updateCourseField(mycrsRS.getMetaData().getColumnName(nextFieldI), tmpValS, recnum);
								}
								catch (Exception updateEx) {
									System.out.println("exception updateEx is:  " + updateEx);
									System.out.println("was on recnum: " + recnum + " for field: " + mycrsRS.getMetaData().getColumnName(nextFieldI));
								}
							}
						}
					}
					catch (Exception getStrEx) {
						// A column that cannot be read is logged, and the loop moves on to the
						// next column.
						System.out.println("exception getStrEx is:  " + getStrEx);
					}
				}
			} while (mycrsRS.next());
			try {
				pBar.setVisible(false);
				pBar.dispose();
			}
			catch (Exception closeBarEx) {
				System.out.println("Exception closeBarEx is:  " + closeBarEx);
				System.out.println("Unable to programatically close the progress bar");
			}
		}
		catch (Exception performUpdateEx) {
			System.out.println("in method 'run()', exception performUpdateEx is:  " + performUpdateEx);
			myDialog = new showDialog(getContentPane(), "Unable to perform the update", true);
		}
		// Clearing myThread on every normal or failed finish leaves the cancel flag idle for the
		// next start().
		myThread = null;
	}
}
