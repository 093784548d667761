package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Setup window for converting Pantimation student schedules. It collects the master schedule,
 * student schedule, teacher and resolved-conflicts file locations plus a school year and district,
 * then starts the conversion thread.
 */
public class scConvertPantimationStuSchedules extends JFrame {
	String Permit = "NA";
	boolean hasKP = false;
	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	Vector schoolschgV = new Vector(1,1);
	boolean stoploadupThread = false;
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	String currDateS = "";
	boolean coursereadBool = false;
	ResultSet coursesRS = null;
	JComboBox yrCombo;
	String districtS = "";
	String curryrS = "";

	String schoolNumberS = "";

	scconvertPantimationStuScheduleFileThread scconvPantStuSchedFileThread = new scconvertPantimationStuScheduleFileThread();

	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	boolean busy = false;
	String PATH = "txt/scConvertPantimationStuSchedulesSetup.txt";
	StringBuffer scheduleimportFile = new StringBuffer();
	StringBuffer conflictsimportFile = new StringBuffer();

	String defaultMSchedPathS = "master_sched.txt";
	String defaultStuSchedPathS = "schd_courses.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultConflictPathS = "schd_conflicts";

	String mSchedFullPathS = defaultMSchedPathS;
	String stuSchedFullPathS = defaultStuSchedPathS;
	String teaFullPathS = defaultTeaPathS;
	String conflictFullPathS = defaultConflictPathS;

	JTextField mschedpathT = new JTextField();
	JTextField schedulepathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField conflictsT = new JTextField();

	JPanel mainP = new JPanel();
	JPanel schedulefilelocPanel = new JPanel();
	JPanel mschedfilelocPanel = new JPanel();
	JPanel teafilelocPanel = new JPanel();
	JPanel conflictsPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();

	Color GoldC = new Color(250,251,206);
	Color ltBlueC = new Color(200,250,250);
	Font efont = new Font("Times",Font.BOLD,12);
	Color panelbg = new Color(102,153,153);
	Master master;
	JFrame thisFrame;
	Container thisPane;

	/**
	 * Reads the district and current year and the date, checks permission, then shows the frame
	 * and builds its controls.
	 */
	public scConvertPantimationStuSchedules(Master m) {
		master = m;
		thisFrame = this;
		thisPane = this.getContentPane();
		try {
			districtS = master.getDistrict();
		} catch (Exception getdistnumerr) {
			System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
			System.out.println("was trying to get the district number from the master");
		}
		// When pk is "Y", access is checked through secadd, and its district replaces the one read
		// from the master above. Any pass type other than "RW" shows a denial window and returns
		// before the frame is sized, shown or built. When pk is not "Y", full "RW" access is
		// granted.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd	thisAdd = new secadd(m,"Maintenance","Convert Pantimation Student Schedules");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);	
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else
			Permit = "RW";
		// The district may come back null from either source; it is normalised to a trimmed string
		// because later checks call equals on it.
		if (districtS == null)
			districtS = "";
		districtS = districtS.trim();
		// Closing the window runs closeAll() before disposing, then clears thisFrame so the frame
		// is not reused.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeAll();
				thisFrame.setVisible(false); 
				thisFrame.dispose();         
				thisFrame = null;          
			}
		});

		// get the current year
		GetCurrYear gc = new GetCurrYear();
		try {
			curryrS = gc.getDate();
		}
		catch (Exception getcurryr) {
			System.out.println("exception curryrS is:  " + curryrS.toString());
		}
		gc = null;
		// A null year from GetCurrYear is turned into "", which skips the preselect in getSetup().
		if (curryrS==null)
			curryrS = "";
		curryrS = curryrS.trim();
		// end get the current year

		// get the current date
		Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
		// Formats today as two-digit month, two-digit day and four-digit year separated by
		// slashes, in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault() );
		currDateS = sdf.format(cal.getTime());
		if (currDateS.equals("") )
			currDateS = "";
		currDateS = currDateS.trim();
		// end get the current date

		this.setTitle("CONVERT PANTIMATION STUDENT SCHEDULES   scConvertPantimationStuSchedules  " + this.getVersion());
		this.setSize(575,400);
		this.setLocation(50,100);
		this.setVisible(true);
		thisFrame.toFront();

		// The controls are built after the frame is already visible, so the window appears first
		// and then fills in.
		getSetup();
	}
	/**
	 * Builds the setup screen: four clickable path boxes, the year selector and the OK, Cancel,
	 * Help and Terms buttons. Any failure while building is reported in a dialog instead of being
	 * thrown.
	 */
	void getSetup() {
		try {
			// Six rows: the master, student, teacher and conflicts path panels, then the year row,
			// then the button row added at the end. Adding a panel means raising this row count.
			mainP = new JPanel(new GridLayout(6,1));
			this.getContentPane().add(mainP);

			schedulefilelocPanel.setBorder(new TitledBorder(null,"Pantimation Student Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			mschedfilelocPanel.setBorder(new TitledBorder(null,"Pantimation Master Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			teafilelocPanel.setBorder(new TitledBorder(null,"Pantimation Teacher Conversion File Location (for tea names/ids)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			conflictsPanel.setBorder(new TitledBorder(null,"Pantimation Resolved Conflicts Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));

			schedulefilelocPanel.add(schedulepathT);
			mschedfilelocPanel.add(mschedpathT);
			teafilelocPanel.add(teapathT);
			conflictsPanel.add(conflictsT);

			Vector tyrsV = new Vector(1,1);
			tyrsV = getYears();
			if (tyrsV == null)
				tyrsV = new Vector(1,1);
			// An empty year list gets one blank entry so the combo always has an item to show.
			// Picking that blank is later caught by the year check on OK.
			if (tyrsV.size() < 1)
				tyrsV.addElement("");
			yrCombo = new JComboBox(tyrsV);
			tyrsV = null;
			// Editable so a year missing from getYears() can still be entered by hand.
			yrCombo.setEditable(true);
			// The current year is preselected only when GetCurrYear returned something. If it is
			// not in the list, the editable combo simply shows it as typed text.
			if (!curryrS.equals("")) {
				try {
					yrCombo.setSelectedItem(curryrS);
				}
				catch (Exception selyrerr) {
					System.out.println("exception selyrerr is:  " + selyrerr.toString());
				}
			}
			JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
			yrL.setFont(new Font("Times",Font.BOLD,14));
			yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);

			mainP.add(mschedfilelocPanel);
			mainP.add(schedulefilelocPanel);
			mainP.add(teafilelocPanel);
			mainP.add(conflictsPanel);
			mainP.add(yrinputPanel);
			this.setOption();

			mschedpathT.setPreferredSize(new Dimension(500,25));
			mschedpathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Master Schedule File Location");
					chooser.setSelectedFile(new File(""));

					// Only files may be picked; the save dialog also lets a file name be typed
					// that does not exist yet.
					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");

					// Each pick stores the chooser's selected path in the field and the text box,
					// then saves the setup at once with writeOptions().
					String fileNameS = defaultMSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";

					mSchedFullPathS = fileNameS.trim();
					mschedpathT.setText(mSchedFullPathS);
					// Saving on every pick keeps the chosen location even if the window is later
					// closed without pressing Cancel.
					writeOptions();
				}
			});
			mschedpathT.setBackground(new Color(240,247,193));
			mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

			schedulepathT.setPreferredSize(new Dimension(500,25));
			schedulepathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Pantimation Student Schedule File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");

					String fileNameS = defaultStuSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";

					stuSchedFullPathS = fileNameS.trim();
					schedulepathT.setText(stuSchedFullPathS);
					writeOptions();
				}
			});
			schedulepathT.setBackground(new Color(240,247,193));
			schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");

			teapathT.setPreferredSize(new Dimension(500,25));
			teapathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Teacher File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");

					String fileNameS = defaultTeaPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";
					teaFullPathS = fileNameS.trim();
					teapathT.setText(teaFullPathS);
					writeOptions();
				}
			});
			teapathT.setBackground(new Color(240,247,193));
			teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");

			conflictsT.setPreferredSize(new Dimension(500,25));
			conflictsT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Conflicts File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");

					String fileNameS = defaultConflictPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";
					conflictFullPathS = fileNameS.trim();
					conflictsT.setText(conflictFullPathS);
					writeOptions();
				}
			});
			conflictsT.setBackground(new Color(240,247,193));
			conflictsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			conflictsT.setToolTipText("Click to select the location of the CONFLICTS conversion file");

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");

			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// ok button pressed *****************************************************
			okB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {
						String stuschedpathS = schedulepathT.getText();
						if (stuschedpathS == null)
							stuschedpathS = "";
						stuschedpathS = stuschedpathS.trim();
						if (stuschedpathS.equals("")) {
							new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nstudent schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\nThis may be necessary to create master\nschedule records, if the section has\nmultiple grade levels.",true);
							return;
						}

						String tpathS = mschedpathT.getText();
						if (tpathS == null)
							tpathS = "";
						tpathS = tpathS.trim();
						if (tpathS.equals("")) {
							new showDialog(thisPane,"You must select the location of the\nmaster schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
							return;
						}

						String teafilepathS = teapathT.getText();
						if (teafilepathS == null)
							teafilepathS = "";
						teafilepathS = teafilepathS.trim();
						// A missing teacher file only warns; the conversion still goes ahead. The
						// student schedule, master schedule and conflicts paths are required and
						// return early.
						if (teafilepathS.equals("")) {
							new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.",true);
						}

						String conflictfilepathS = conflictsT.getText();
						if (conflictfilepathS == null)
							conflictfilepathS = "";
						conflictfilepathS = conflictfilepathS.trim();
						if (conflictfilepathS.equals("")) {
							new showDialog(thisPane,"You did not select the location of the\nresolved conflicts conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.",true);
							return;
						}

						// A blank district from startup is asked for here, before the year is read
						// and the confirm box is shown.
						if (districtS.equals("")) {
							boolean distokBool = false;
							// Repeats until a non-blank district is typed. Cancelling the input
							// box returns null, which becomes "", so the prompt comes back rather
							// than ending the loop.
							do {
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(scConvertPantimationStuSchedules.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
								if (districtS == null)
									districtS = "";
								districtS = districtS.trim();
								if (!districtS.equals( ""))
									distokBool = true;
							}
							while (!distokBool);
						}
						if (districtS == null)
							districtS = "";
						districtS = districtS.trim();
						// Only reachable if the district was cleared after the prompt loop; the
						// conversion still continues with a warning.
						if (districtS.equals("")) {
							new showDialog(thisPane,"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true);
						}
						else {
							try {
								// Left-pads the district with zeros to at least three characters,
								// so "7" becomes "007" and "42" becomes "042". Values of three or
								// more characters are left unchanged.
								if (districtS.length() < 3) {
									do {
										districtS = "0" + districtS;
									}
									while (districtS.length() < 3);
								}
							}
							catch (Exception zdist) {
							}
						}

						// The combo is editable, so this may be a year the user typed that is not
						// in the list. It is trimmed, and a blank value stops the run.
						try {
							curryrS = yrCombo.getSelectedItem().toString();
						}
						catch (Exception getyrfrombox) {
							System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
							new showDialog(thisPane,"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",true);
							return;
						}
						if (curryrS == null)
							curryrS = "";
						curryrS = curryrS.trim();
						if (curryrS.equals("")) {
							new showDialog(thisPane,"No year was found.  You need to select or enter\na year on the setup screen.",true);
							return;
						}

						// Keeps the trimmed, checked paths in the instance fields, so the values
						// from this press are the ones held while the conversion thread runs.
						mSchedFullPathS = tpathS;
						stuSchedFullPathS = stuschedpathS;
						teaFullPathS = teafilepathS;

						// The confirm box names the year and the padded district, so the user sees
						// the exact values the run will use.
						String mmsgS="Are you sure you want to UPDATE the Pantimation student schedule resolved conflicts for:\nYear:  " + curryrS + "  and District:  " + districtS + "?";
						int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"PANTIMATION STUDENT SCHEDULE RESOLVED CONFLICTS UPDATE",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
						// 0 is JOptionPane.OK_OPTION. Cancel or closing the box leaves every
						// record unchanged.
						if (n == 0) {
							// their answer was yes
						}
						else {
							new showDialog(thisPane,"No records were changed.",true);
							return;
						}

						try {
							// A new thread object is built for every OK press because a Java
							// Thread can only be started once. Reusing the field's earlier
							// instance would throw IllegalThreadStateException.
							scconvPantStuSchedFileThread = new scconvertPantimationStuScheduleFileThread();
							scconvPantStuSchedFileThread.start();
						}
						catch (Exception startzthread) {
							System.out.println("exception startzthread is:  " + startzthread.toString());
						}
					}
					catch (Exception okbuttonerr) {
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(),true);
					}
				} // end actionPerformed
			}); // end ok button pressed *****************************************************

			// help button pressed *****************************************************
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Shows a wait cursor while the help screen loads and restores the default
						// cursor afterwards. An exception skips the restore.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscConvertPantimationStuSchedules");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx) {
						new showDialog(thisPane,"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
								helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});  // end help button pressed *****************************************************

			// terms button pressed *****************************************************
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Same wait-cursor handling as Help, around the terms display.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx) {
						new showDialog(thisPane,"Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
								termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});  // end terms button pressed *****************************************************

			// cancel button pressed *****************************************************
			cancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel saves the current paths before closing, the same teardown the
					// window-close listener does apart from the save.
					writeOptions();
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();         
					thisFrame = null;          
				}
			});  // end cancel button pressed *****************************************************

			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);			
			buttonP.add(termsB);
			mainP.add(buttonP);

			this.getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
			mschedfilelocPanel.setBackground(panelbg);
			schedulefilelocPanel.setBackground(panelbg);
			teafilelocPanel.setBackground(panelbg);
			conflictsPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		}
		catch (Exception showsetupscrn) {
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),true);
		}
	} // end getSetup*********************************************************************
	
}
