/*
 * Lists every course catalog row whose cocomm does not contain an 'O', lets the user tick rows by
 * hand or have duplicates ticked automatically, and marks ticked rows obsolete by appending 'O' to
 * cocomm. The constructor checks permission and builds the frame through createScreen. A
 * background thread then runs readcourses, createCourseVector and createDisplayCourseTable in turn
 * to fill the table. The OBS SEL, SEL DUPS and REFRESH buttons each start their own thread, which
 * walks the table model row by row and uses the shared PAMSFrame connection. Those workers share
 * the continueBool flag: each sets it true, shows a DisplayMessage window whose close sets it
 * false, and checks the flag between rows so it can stop early. Columns are found by header name
 * from crsheadV, so the header order must stay aligned with the row-building order, the column
 * widths and the tooltips.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame holding one JTable of active courses; the fields below are shared between the Swing
 * handlers and the worker threads those handlers start.
 */
public class scFastObsoleteCourses extends JFrame {

	// BEGIN VARIABLES FOR SECURITY
	String Permit = "NA";
	/**
	 * Filled from Master, then replaced by the secadd values when the permission check runs; shown
	 * in the title and used as the district in the grades lookup.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Current year from GetCurrYear; an empty value makes createCourseVector skip the ingrades
	 * call.
	 */
	String schoolYearS = "";
	/**
	 * Written into cochangewho by each obsolete update; falls back to a fixed label when no login
	 * is known.
	 */
	String lognameS = "";
	/**
	 * Local host as returned by InetAddress toString, written into cochangeip; stays empty if the
	 * lookup fails.
	 */
	String logipS = "";
	// END VARIABLES FOR SECURITY

	Color panelbg = new Color (102,153,153);
	Container thisPane = null;

	/**
	 * Header names in display order; getCrsColNumByHeadName looks columns up by these exact
	 * strings, so renaming an entry means renaming every lookup that uses it.
	 */
	Vector crsheadV = null;

	/**
	 * Rebuilt together with a new sorter and JTable on every createDisplayCourseTable call; the
	 * handlers read and write through courseTable.getModel(), which returns sorter1 rather than
	 * this field.
	 */
	scFastObsCoursesTblModel model1;
	TableSorter sorter1;

	JTable courseTable;
	/**
	 * Passed to the sorter's header listener; once it is ticked, its change listener sets
	 * sorter1.editing to true.
	 */
	JCheckBox checkChange = new JCheckBox();
	JScrollPane TableScroll1;
	JPanel mainPanel, mainTopPanel, mainCenterPanel, mainbuttonPanel, botPanel;
	JPanel topLabel1Panel, topLabel2Panel;

	/**
	 * Defaults that stay in place until createScreen reads the real screen size; the width also
	 * decides which column widths setTableColumns uses.
	 */
	int screenHeightI = 600;
	int screenWidthI = 800;

	showDialog sd;
	Master master;
	/**
	 * Set only when Master.pk is Y, which is also the only case in which the secadd permission
	 * check runs.
	 */
	boolean hasKP = false;
	/**
	 * Shared stop flag for the three worker loops: each loop sets it true on entry, and closing
	 * its progress window sets it false, so the loop returns at its next check.
	 */
	boolean continueBool = false;

	/**
	 * Reads the school and district from Master, checks permission when required, fills in the
	 * audit login and IP, then builds the screen and shows the help red box.
	 */
	public scFastObsoleteCourses(Master m) {
		thisPane = this.getContentPane();
		thisPane.setLayout(new BorderLayout());
		master = m;
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// The secadd check runs only when pk is Y; otherwise Permit stays NA and the screen opens
		// with no check.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			// security check for this program
			secadd thisAdd = new secadd(m, "Maintenance", "Batch Obsolete Courses");

			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;

			// Any access other than read-write shows a denial window and returns before
			// createScreen, so no table or button is built; closing that window runs closeall and
			// disposes this frame, which was never shown.
			if (!Permit.equals("RW")){
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true,false);
				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						closeall();
						dispose();
					}
				});
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}

		// BEGIN VARIABLES FOR SECURITY
		if (lognameS == null) { lognameS = ""; }
		lognameS = lognameS.trim();
		// Audit fallback: with no login, school 700 is recorded as CENTRAL OFFICE and every other
		// school as LOCAL SCHOOL LOGIN.
		if (lognameS.equals("")) {
			if (schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}
		try {
			// InetAddress toString gives the host name and address joined by a slash; on failure
			// the exception is printed and logipS stays empty.
			logipS = InetAddress.getLocalHost().toString();
		}	catch (Exception getlocip) {
			getlocip.printStackTrace();
		}
		if (logipS == null) { logipS = ""; }
		logipS = logipS.trim();
		// END VARIABLES FOR SECURITY

		addWindowListener(new WindowAdapter() {
			// Closing the frame clears the fields through closeall before disposing it.
			public void windowClosing(WindowEvent we) {
				closeall();
				setVisible(false);
				dispose();
			}
		});

		// Builds the whole UI and starts the first background load; this point is reached only
		// when permission was granted or no check ran.
		createScreen();

		// The help text is looked up by key and shown in a red box; a failure here only shows a
		// dialog and leaves the screen usable.
		try {
			// Show a red box message
			new scUtility();
			String msg = scUtility.readFile("[helpscFastObsoleteCourses]");

			scUtility.showRedBox(this,msg,"Batch Obsolete Courses 03/26/2007");
		}	catch (Exception showseplaceredboxex) {
			System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
			sd = new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
		}
	}

	/**
	 * Sizes the frame to the screen, gets the school year, builds the headers, the panels and the
	 * eight buttons with their handlers, shows the frame, and then loads the courses on a worker
	 * thread.
	 */
	void createScreen() {
		try {
			Toolkit tk = Toolkit.getDefaultToolkit();
			screenHeightI = (int)tk.getScreenSize().getHeight();
			screenWidthI = (int)tk.getScreenSize().getWidth();
			tk = null;

			// A failed or empty year lookup is not fatal; it only warns that the grades check
			// cannot run.
			try {
				GetCurrYear gc = new GetCurrYear();
				schoolYearS = gc.getDate();
				gc = null;
			}	catch (Exception getcurryr) {
				System.out.println("in method 'createScreen', exception getcurryr is:  " + getcurryr.toString());
				schoolYearS = "";
			}
			if (schoolYearS == null) { schoolYearS = ""; }
			schoolYearS = schoolYearS.trim();
			if (schoolYearS.equals("")) {
				sd = new showDialog(thisPane,"Unable to get the current year.\n\nThe program will NOT be able to\ntest for current grade records.\n",true);
			}

			// Twenty headers. createCourseVector adds values in this same order, and the width
			// array and tooltip list in setTableColumns are indexed the same way; for example, REC
			// is index 15 and SCH is index 16.
			crsheadV = new Vector(1,1);
			crsheadV.addElement("SEL");
			crsheadV.addElement("GD");
			crsheadV.addElement("COURSE NAME");
			crsheadV.addElement("CRE");
			crsheadV.addElement("HONR");
			crsheadV.addElement("ST");
			crsheadV.addElement("SE");
			crsheadV.addElement("PD");
			crsheadV.addElement("ST CODE");
			crsheadV.addElement("ST COURSE");
			crsheadV.addElement("LNUM");
			crsheadV.addElement("PT");
			crsheadV.addElement("SEQ");
			crsheadV.addElement("VOC PRI");
			crsheadV.addElement("GRP");
			crsheadV.addElement("REC");
			crsheadV.addElement("SCH");
			crsheadV.addElement("OBJFUN");
			crsheadV.addElement("PDF");
			crsheadV.addElement("INGDS");

			mainPanel = new JPanel(new BorderLayout());
			mainTopPanel = new JPanel(new GridLayout(2,1));
			mainCenterPanel = new JPanel(new GridLayout(1,1));
			// One row of eight cells, one for each button added below.
			mainbuttonPanel = new JPanel(new GridLayout(1,8));
			botPanel = new JPanel();
			topLabel1Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			topLabel2Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			mainPanel.setPreferredSize(new Dimension(screenWidthI, screenHeightI-30));
			mainTopPanel.setPreferredSize(new Dimension(screenWidthI,50));
			botPanel.setPreferredSize(new Dimension(screenWidthI,50));

			int centHI = screenHeightI - mainTopPanel.getHeight() - botPanel.getHeight();
			mainCenterPanel.setPreferredSize(new Dimension(screenWidthI,centHI));

			mainPanel.setBackground(panelbg);
			mainTopPanel.setBackground(panelbg);
			mainCenterPanel.setBackground(panelbg);
			mainbuttonPanel.setBackground(new Color(250,251,206));
			botPanel.setBackground(panelbg);
			topLabel1Panel.setBackground(panelbg);
			topLabel2Panel.setBackground(panelbg);

			thisPane.setLayout(new GridLayout(1, 1));
			thisPane.add(mainPanel);
			mainPanel.add(mainTopPanel, BorderLayout.NORTH);
			mainPanel.add(mainCenterPanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);

			JLabel info1L = new JLabel("SELECT RECORDS TO OBSOLETE OR CLICK THE BUTTON LABELED 'SEL DUPS' TO AUTO SELECT DUPLICATES MATCHED ON COURSE NAME,");
			JLabel info2L = new JLabel("GRADE, CREDIT VALUE (if selected), AND SCHOOL (if selected) - THEN CLICK THE BUTTON LABELED 'OBS SEL'");
			topLabel1Panel.add(info1L);
			topLabel2Panel.add(info2L);
			mainTopPanel.add(topLabel1Panel);
			mainTopPanel.add(topLabel2Panel);

			miscButton obsselB = new miscButton("OBS SEL","Click to obsolete selected courses");
			miscButton seldupsB = new miscButton("SEL DUPS","Click to select duplicates leaving one unselected");
			miscButton unselallB = new miscButton("UNSELECT","Click to unselect all selected courses");
			miscButton selallB = new miscButton("SELALL","Click to select all");
			miscButton refreshB = new miscButton("REFRESH","Click to reread the courses database and display the active courses");
			miscButton termsB = new miscButton("TERMS","Click to show the JPAMS terms of use file");
			miscButton helpB = new miscButton("HELP","Click to show the JPAMS help for this program");
			miscButton quitB = new miscButton("QUIT","Click to exit this program");
			seldupsB.setPreferredSize(new Dimension(80,20));
			unselallB.setPreferredSize(new Dimension(125,20));

			mainbuttonPanel.add(obsselB, null);
			mainbuttonPanel.add(seldupsB, null);
			mainbuttonPanel.add(unselallB, null);
			mainbuttonPanel.add(selallB, null);
			mainbuttonPanel.add(refreshB, null);
			mainbuttonPanel.add(termsB,null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(quitB, null);
			botPanel.add(mainbuttonPanel, null);

			// Scans column 0 of every model row: any unticked row clears allselBool and any ticked
			// row sets seleoneBool. For example, 5 rows with 2 ticked give false and true.
			obsselB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						boolean allselBool = true;
						boolean seleoneBool = false;
						for (int rI = 0; rI < courseTable.getModel().getRowCount(); rI++) {
							String selS = courseTable.getModel().getValueAt(rI, 0).toString();
							if (selS == null) { selS = ""; }
							selS = selS.trim();
							if (selS.equals("false")) {
								allselBool = false;
							} else {
								seleoneBool = true;
							}
						}

						// With nothing ticked, the handler stops before any thread starts.
						if (!seleoneBool) {
							sd = new showDialog(thisPane,"You must select at least one course to obsolete.\n",true);
							return;
						}

						int okI = 0;
						// Confirmation is asked only when every row is ticked; pressing OK returns
						// 0.
						if (allselBool) {
							okI = JOptionPane.showConfirmDialog(scFastObsoleteCourses.this,"All courses are selected to obsolete.  Are you sure you\n\nwish to obsolete ALL active courses in the course catalog ?", "OBSOLETING ALL ACTIVE RECORDS", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null);
						}

						// The test reduces to allselBool with an answer other than OK, and then
						// nothing is changed. A partial selection, or all rows with OK, starts
						// obsoleteSelectedCourses on a new thread so the window stays responsive
						// while the updates run.
						if ( (allselBool) && ( (!allselBool) || (okI != 0) ) ) {
							sd = new showDialog(thisPane,"NO COURSE RECORDS WERE CHANGED",true);
						} else {
							Runnable r = new Runnable() {
								public void run() {
									obsoleteSelectedCourses();
								}
							};
							Thread t = new Thread(r);
							t.start();
						}
					}	catch (Exception startobs) {
						System.out.println("problem starting the obsolete process in method createscreen', exception startobs is:  " + startobs.toString());
						sd = new showDialog(thisPane,"Problem starting the obsolete process.\n\nERROR:\n\n" + startobs.toString(),true);
					}
				}
			});

			// Asks two YES/NO questions. YES returns 0, while NO or closing the dialog returns a
			// non-zero value, which selectDuplicateCourses treats as leaving that field out of the
			// match.
			seldupsB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						final int inclcredI = JOptionPane.showConfirmDialog(scFastObsoleteCourses.this,"Do you wish to include the credt value\nin the duplicate course test ?  If you\nselect 'NO', then ONLY the course name\nand grade will be considered for testing\nfor duplicates.\n", "INCLUDE CREDIT VALUE FOR DUPLICATE TESTING", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);

						// The second question restates which fields will be compared, depending on
						// the answer to the first.
						String msgS = "Do you wish to include the school number\nin the duplicate course test ?  If you\nselect 'NO', then ONLY the course name";
						if (inclcredI == 0) {
							msgS = msgS + ",\ngrade, and credit value will be\nconsidered for the test.\n";
						} else {
							msgS = msgS + "\nand grade will be considered for\nthe test for test.\n";
						}

						final int inclschnumI = JOptionPane.showConfirmDialog(scFastObsoleteCourses.this,msgS,"INCLUDE SCHOOL NUMBER FOR DUPLICATE TESTING", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);

						// The two answers are final locals so the worker thread can read them.
						Runnable r = new Runnable() {
							public void run() {
								selectDuplicateCourses(inclcredI,inclschnumI);
							}
						};
						Thread t = new Thread(r);
						t.start();
					}	catch (Exception seldups) {
						System.out.println("problem selecting the duplicate records in method createscreen', exception seldups is:  " + seldups.toString());
						sd = new showDialog(thisPane,"Problem selecting the duplicate records.\n\nERROR:\n\n" + seldups.toString(),true);
					}
				}
			});

			// Writes Boolean false into column 0 of every row through the model; the model's
			// setValueAt fires a cell update for each row.
			unselallB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						for (int rI = 0; rI < courseTable.getModel().getRowCount(); rI++) {
							courseTable.getModel().setValueAt(new Boolean(false),rI,0);
						}
						courseTable.repaint();
					}	catch (Exception unsel) {
						System.out.println("problem unselecting the records in method 'createscreen', exception unsel is:  " + unsel.toString());
						sd = new showDialog(thisPane,"Problem unselecting the records.\n\nERROR:\n\n" + unsel.toString(),true);
					}
				}
			});

			// Shows a warning first, then ticks every row; OBS SEL still asks for confirmation
			// before obsoleting all of them.
			selallB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						sd = new showDialog(thisPane,"WARNING:  If you select, then obsolete ALL courses, NO courses\nwill be available for scheduling, and NO PROGRAM is available\nto reactivate all of them. YOU WILL NEED TO REACTIVATE THEM\none at a time in the Course Catalog Maintenance Program.",true);

						for (int rI = 0; rI < courseTable.getModel().getRowCount(); rI++) {
							courseTable.getModel().setValueAt(new Boolean(true),rI,0);
						}
						courseTable.repaint();
					}	catch (Exception selall) {
						System.out.println("problem selecting the records in method 'createscreen', exception selall is:  " + selall.toString());
						sd = new showDialog(thisPane,"Problem selecting the records.\n\nERROR:\n\n" + selall.toString(),true);
					}
				}
			});

			// Rereads the catalog and rebuilds the table on a worker thread; rows obsoleted since
			// the last load drop out because readcourses skips them.
			refreshB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						Runnable r = new Runnable() {
							public void run() {
								createDisplayCourseTable(createCourseVector(readcourses()),crsheadV);
							}
						};
						Thread t = new Thread(r);
						t.start();
					} catch (Exception refreshtable) {
						System.out.println("problem refreshing the jtable in method 'createscreen', exception refreshtable is:  " + refreshtable.toString());
						sd = new showDialog(thisPane,"Problem refreshing the screen.\n\nERROR:\n\n" + refreshtable.toString(),true);
					}
				}
			});

			// The wait cursor covers the time taken to open the help screen.
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscFastObsoleteCourses");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}	catch (Exception helpEx) {
							System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						sd = new showDialog(getContentPane(),"Unable to process the help system",true);
					}
				}
			});

			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}	catch (Exception termsEx) {
							System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
						new showDialog(getContentPane(),"Unable to process the terms",true);
					}
				}
			});

			// Same shutdown path as closing the window.
			quitB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						closeall();
						setVisible(false);
						dispose();
					}	catch (Exception quitbacterr) {
						System.out.println("in quitB action, exception 'quitbacterr' is:  " + quitbacterr.toString());
					}
				}
			});

			// The title carries the district, the school number and getVersion.
			setTitle("OBSOLETE COURSE CATALOG IN BATCH MODE   DST:  " + schoolDistrictS + "   SCH:  " + schoolNumberS + "    " + getVersion());

			// Finally, display the JFrame
			setSize(screenWidthI,screenHeightI-30);
			// The frame is shown and an empty placeholder table is built on this thread, so
			// courseTable already exists before any button handler or the worker touches it.
			setVisible(true);

			//create empty JTABLE
			createDisplayCourseTable(null,crsheadV);

			//create courseVector from courses and set the Courses JTABLE
			Runnable r = new Runnable() {
				// Worker chain: readcourses returns the result set, createCourseVector turns it
				// into row vectors, and createDisplayCourseTable swaps in a new table. A null at
				// any step ends with the one-row placeholder table.
				public void run() {
					createDisplayCourseTable(createCourseVector(readcourses()),crsheadV);
				}
			};
			Thread t = new Thread(r);
			t.start();

		}	catch (Exception createscreen) {
			System.out.println("problem creating the main screen in method 'createscreen', exception createscreen is:  " + createscreen.toString());
			sd = new showDialog(getContentPane(),"Problem creating the screen.\n\nERROR:\n\n" + createscreen.toString(),true);
		}
	}

	/**
	 * Builds a new model, sorter and JTable from the row vectors and headers, then replaces the
	 * scroll pane in the center panel; every load and refresh goes through here.
	 */
	void createDisplayCourseTable (Vector inlistVector,Vector headV) {
		try {
			Vector listVector = inlistVector;
			// Null or empty input gets one placeholder row, with Boolean false in SEL and empty
			// strings elsewhere, so the 20-column header still shows; for example, a failed read
			// yields a table with one blank row.
			if ( (listVector == null) || (listVector.size() < 1) ) {
				listVector = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				for (int hI = 0; hI < headV.size(); hI++) {
					if (hI > 0) {
						colsV.addElement("");
					} else {
						colsV.addElement(new Boolean("false"));
					}
				}
				listVector.addElement(colsV);
				colsV = null;
			}
			// The row and column counts are fixed at construction, so the model never grows; new
			// data needs a new model.
			model1 = new scFastObsCoursesTblModel (listVector,headV,listVector.size(),headV.size());
			sorter1 = new TableSorter(model1);
			courseTable = new JTable (sorter1);

			// This is the change listener used by the sorter
			checkChange.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkChange.isSelected()) {
						sorter1.editing = true;
					}
				}
			});
			// add mouse listener functionality to the table header - for sorting columns
			sorter1.addMouseListenerToHeaderInTable(courseTable,checkChange);

			// The adapter is tied to the new table; if attaching it fails, the error is reported
			// but the table is still shown.
			try {
				new ExcelAdapter(courseTable);
			}	catch (Exception setexceladaptercrs) {
				System.out.println("exception setexceladaptercrs is:  " + setexceladaptercrs.toString());
				sd = new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\ncourses master table.\n\nERROR:\n\n" + setexceladaptercrs.toString(),true);
			}

			//Empty main center panel so we can attach the table
			try {
				// Drops the previous scroll pane; on the first call TableScroll1 is null, and any
				// exception from remove is ignored.
				mainCenterPanel.remove(TableScroll1);
				mainCenterPanel.revalidate();
				mainCenterPanel.repaint();
			}	catch (Exception remooldscr) {
					//do nothing
			}

			// Both scroll bars always show, since auto-resize is off and the twenty fixed-width
			// columns can be wider than the window.
			TableScroll1 = new JScrollPane(courseTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			courseTable.setPreferredScrollableViewportSize(new Dimension(mainCenterPanel.getHeight(),mainCenterPanel.getWidth()));

			TableScroll1.getViewport().add(courseTable, null);
			mainCenterPanel.add(TableScroll1, null);
			mainCenterPanel.revalidate();
			mainCenterPanel.repaint();

			courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			courseTable.setFont(new Font("Times", Font.PLAIN, 10));
			JTableHeader aHeader = courseTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// This will return edit state to false
			aHeader.addMouseListener(new MouseAdapter() {
				// Pressing the header turns sorter editing off for the sort click; the build sets
				// it back to true at its end.
				public void mousePressed(MouseEvent me) {
					sorter1.editing = false;
				}
			});

			courseTable.addMouseListener(new MouseAdapter () {
				public void mousePressed (MouseEvent e) {
					// BEGIN method for processing checkmark
					try {
						// Rows are ticked on mouse press, because isCellEditable is false. The SEL
						// value at the selected row index flips between true and false; with no
						// selected row, getSelectedRow returns -1 and nothing changes.
						int selectedRowI = courseTable.getSelectedRow();
						if (selectedRowI > -1){
							String tmpS = courseTable.getModel().getValueAt(selectedRowI,0).toString();
							if (tmpS.trim().equals("false")) {
								courseTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
							} else {
								courseTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
							}
							// Clearing the selection leaves no row highlighted after the toggle.
							courseTable.getSelectionModel().clearSelection();
						}
					}	catch(Exception valChEx) {
						System.out.println("in 'mouseListener' for courseTable, Exception valChEx is:  " + valChEx.toString());
					}
					// END method for processing checkmark
				}
			});
			// Columns are styled once the table is wired up, and sorter editing is switched on
			// last.
			setTableColumns(headV);
			sorter1.editing = true;
		}	catch (Exception settblerr) {
			System.out.println("exception settblerr is:  " + settblerr.toString());
			System.out.println("in method 'createDisplayCourseTable' was building the coursesTable");
			sd = new showDialog(getContentPane(),"Problem setting up the courses table.\n\nERROR:\n\n" + settblerr.toString() + "\n",true);
		}
	}

	/**
	 * Returns the index of the column whose trimmed name equals headerS, or -1 for a blank name,
	 * no match or an error; for example, REC gives 15 and COURSE NAME gives 2.
	 */
	int getCrsColNumByHeadName(String headerS,Vector headV) {
		// this routine returns the column number that matches the variable passed to the function
		try {
			if (headerS == null) { headerS = ""; }
			headerS = headerS.trim();
			if (!headerS.equals("")) {
				try {
					// Once the table model has columns, its names are used; only when it has zero
					// columns is the passed header vector searched instead, skipping blank
					// entries.
					if (courseTable.getModel().getColumnCount() > 0) {
						for (int nextCol=0; nextCol < courseTable.getModel().getColumnCount(); nextCol++) {
							String nextHeaderS = courseTable.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) { nextHeaderS = ""; }
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}
						System.out.println("No matching column was found for header: *** " + headerS + " *** in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:");
						return -1;
					} else {
						// no values in headerTable yet - test in passed vector
						if ( (headV != null) && (headV.size() > 0) ) {
							for (int ntestI = 0; ntestI < headV.size(); ntestI++) {
								String theadS = headV.elementAt(ntestI).toString();
								if (theadS == null) { theadS = ""; }
								theadS = theadS.trim();
								if (!theadS.equals("")) {
									if (theadS.equals(headerS)) {
										return ntestI;
									}
								}
							}
						}
						return -1;
					}
				}	catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n exception is: \n"+ee1);
					return -1;
				}
			} else {
				return -1;
			}
		}	catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n exception is: \n"+ee);
			return -1;
		}
	}

	/**
	 * Sets the width, the width limits and a tooltip renderer for each header column, using arrays
	 * indexed in header order.
	 */
	void setTableColumns( Vector headV ){
		try {
			courseTable.setCellSelectionEnabled(false);
			courseTable.setRowSelectionAllowed(true);

			Vector tipsV = new Vector(1,1);

			// Screens wider than 800 pixels get wider ST COURSE and REC columns: 125 and 40
			// instead of 65 and 27.
			int stcolwI = 65;
			int recnowI = 27;
			if (screenWidthI > 800) {
				stcolwI = 125;
				recnowI = 40;
			}

			// One width per header, 20 in all; a column beyond the end of the array falls back to
			// 50 through the caught index error.
			int [] widthsINTS = {30, 21, 100, 28, 42, 21, 18, 18, 56, stcolwI, 40, 20, 30, 73, 27, recnowI, 27, 54, 45, 60};

			// Tooltips in header order. Index 0 is a blank for SEL, and most entries come from
			// datatab through assignToolTip, one query each.
			tipsV = new Vector(1,1);
			tipsV.addElement("");
			tipsV.addElement(assignToolTip("cogdfrom"));
			tipsV.addElement(assignToolTip("cocorlocal"));
			tipsV.addElement(assignToolTip("cocredit"));
			tipsV.addElement(assignToolTip("cocomm"));
			tipsV.addElement(assignToolTip("costd"));
			tipsV.addElement(assignToolTip("cosemesters"));
			tipsV.addElement(assignToolTip("coperiods"));

			String stcdtipS = "<html><body>STATE CODE - (cocorcode)<br><br></body></html>";
			tipsV.addElement(stcdtipS);

			tipsV.addElement(assignToolTip("cocorstate"));
			tipsV.addElement(assignToolTip("cocorlocalnum"));
			tipsV.addElement(assignToolTip("coprereq1"));

			String sequencetipS = "<html><body>SEQ (horizonal semester priority) - (coprereq2)<br><br></body></html>";
			tipsV.addElement(sequencetipS);

			tipsV.addElement("only necessary to code this column for primary only - covocational");
			tipsV.addElement(assignToolTip("cogroup"));

			String rectipS = "Record Number - recnum";
			tipsV.addElement(rectipS);

			tipsV.addElement(assignToolTip("coschool"));
			tipsV.addElement(assignToolTip("coobjfunct"));

			String pdftipS = "<html><body>PDF File Name (Location) - copdf<br><br></body></html>";
			tipsV.addElement(pdftipS);

			tipsV.addElement("Is record in grades file: 'Y'=yes, 'N'=no, 'N/A' means unable to use grades file.");

			// Tooltips go only to the columns after SEL. Column 0 keeps the table's Boolean
			// checkbox renderer, which a plain DefaultTableCellRenderer would replace with the
			// text true or false.
			for(int i=0; i<headV.size(); i++){
				try {
					try {
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
						TableColumn column = courseTable.getColumnModel().getColumn(i);
						int wI = 50;
						try {
							wI = widthsINTS[i];
						} catch (Exception getcolwidth) {
							System.out.println("" + "ERROR setting col (" + i + ") width defaulting " + "50 for the width");
							wI = 50;
						}
						column.setPreferredWidth(wI);
						column.setWidth(wI);
						// Columns can be dragged down to zero or out to 300 pixels.
						column.setMinWidth(0);
						column.setMaxWidth(300);
						try {
							if (i > 0) {
								renderer.setToolTipText( tipsV.elementAt(i).toString().trim() );
								column.setCellRenderer(renderer);
							}
						}	catch (Exception aioobe2) {
							System.out.println("in method 'setTableColumns' exception aioobe2 is:  " + aioobe2.toString());
						}
					}	catch (Exception setcrstblwidthserr) {
						System.out.println("in method 'setTableColumns' exception setcrstblwidthserr is:  " + setcrstblwidthserr.toString());
						System.out.println("was processing column number (i):  " + i);
					}
				}	catch (Exception aioobe4) {
					System.out.println("in method 'setTableColumns' exception aioobe4 is:  " + aioobe4.toString());
					System.out.println("was processing column number (i):  " + i);
				}
			}
		}	catch (Exception npe) {
			System.out.println("in method 'setTableColumns' exception npe is:  " + npe.toString());
		}
	}

	/**
	 * Looks up one datatab row by element and joins the parts as 'desc1 desc2 - element', trimming
	 * each and skipping nulls; for example, desc1 'A', desc2 null and element 'cogdfrom' give 'A -
	 * cogdfrom'.
	 */
	String assignToolTip( String dtVarName ) {
		// takes the DATATAB allowable name as input and returns the description info
		String tt = "";
		String dtQuery = null;
		ResultSet dtrs;
		String message;

		dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";

		try {
			dtrs = PAMSFrame.getConnection().createStatement().executeQuery(dtQuery);
			// first() moves to the only row, and getRow is 0 when there is none, so an unknown
			// element returns an empty tooltip.
			dtrs.first();

			int rows = dtrs.getRow();

			if ( rows != 0 ){
				if ( dtrs.getString("desc1") != null ) {
					tt = dtrs.getString("desc1").trim();
				}

				if ( dtrs.getString("desc2") != null ) {
					tt = tt + " " + dtrs.getString("desc2").trim();
				}

				if (dtrs.getString("element") != null) {
					tt = tt + " - " + dtrs.getString("element").trim();
				}

				if (dtVarName == null) { dtVarName = ""; }
				dtVarName = dtVarName.trim();

				dtrs = null;
				return tt;
			}
		}	catch (SQLException e) {
			// A SQL error shows a message box and returns whatever text was built so far.
			message = ("SQL Error: " + e);
			JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
			return tt;
		}

		dtrs = null;
		return tt;
	}

	/**
	 * Table model over a vector of row vectors, with the row and column counts fixed at
	 * construction.
	 */
	class scFastObsCoursesTblModel  extends AbstractTableModel {

		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI = 0;
		int numColsI = 0;

		public scFastObsCoursesTblModel (Vector dataSource,Vector headers,int numTableRows,int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		/**
		 * No cell is edited in place; SEL changes only through setValueAt calls from the handlers
		 * and the row-press listener.
		 */
		public boolean isCellEditable (int row, int col){
			return false;
		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		/**
		 * Reads straight from the row vector; a row or column beyond its size throws.
		 */
		public Object getValueAt (int row, int col) {
			return ( (Vector)obj.elementAt(row)).elementAt(col);
		}

		/**
		 * Normalises the value, then stores it in place in the existing row vector.
		 */
		public void setValueAt(Object tblObj,int myRowI,int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) { tmpS = ""; }
				tmpS = tmpS.trim();

				// Column 0 holds only Booleans. A value whose trimmed toString is exactly 'true'
				// gives true; anything else, including null or 'TRUE', gives false.
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					// Other columns store the trimmed string, with null turned into an empty
					// string.
					tmpObj = tmpS;
				}

				Vector tmpV = new Vector(1,1);
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj,myColI);
				obj.setElementAt(tmpV,myRowI);
				try{
					// Notifies listeners so the changed cell repaints.
					this.fireTableCellUpdated(myRowI,myColI);
				} catch(Exception e) {
					System.out.println(e);
					System.out.println("Course table:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}
			}	catch (Exception setValueEx) {
				System.out.println("Course table:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
			}
		}

		/**
		 * Reporting Boolean for column 0 makes JTable draw SEL as a checkbox; all other columns
		 * are text.
		 */
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if (col == 0) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}

		public String getColumnName(int col) {
			String s = (String)h.get(col);
			if (s == null) { s = ""; }
			s = s.trim();
			return s;
		}

	}

	/**
	 * Selects every course whose cocomm lacks an O, the same marker the obsolete update appends.
	 * Rows are sorted by course name, grade, credit and school so duplicates sit next to each
	 * other. If the query fails, a dialog is shown and null is returned.
	 */
	ResultSet readcourses() {
		ResultSet rRS = null;
		try {
			String cS = "select * from courses where (cocomm not like '%O%' or cocomm is null) order by cocorlocal, cogdfrom, cocredit, coschool";
			PreparedStatement rPS = PAMSFrame.getConnection().prepareStatement(cS);
			rRS = rPS.executeQuery();
			rPS = null;
		}	catch (Exception readcourses) {
			System.out.println("in method 'readcourses', exception 'readcourses' is:  " + readcourses.toString());
			sd = new showDialog(thisPane,"Problem reading the courses database.\n\nERROR:\n\n" + readcourses.toString(),true);
		}
		return rRS;
	}

	/**
	 * Turns each result row into a 20-element vector in header order, with SEL false and INGDS
	 * filled from the grades table. Returns null when the input is null or empty, on error, or
	 * when the user closes the progress window.
	 */
	Vector createCourseVector(ResultSet incrsRS) {
		Vector rV = null;
		continueBool = true;
		DisplayMessage dm = new DisplayMessage("Processing the records, please wait...");
        dm.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				continueBool = false;
			}
        });
		try {
			// first() both checks that there is at least one row and positions the cursor for the
			// do-while loop.
			if ( (incrsRS != null) && (incrsRS.first()) ) {
				rV = new Vector(1,1);
				String lastcrsS = "";
				String lastgdS = "";
				String lastingdS = "";
				do {
					// Closing the progress window stops the load and returns null, so the caller
					// builds the placeholder table instead of a partial one.
					if (!continueBool) {
						try {
							courseTable.repaint();
						}	catch (Exception reptbl) {
								//do nothing
						}
						try {
							dm.setVisible(false);
							dm = null;
							rV = null;
							return rV;
						}	catch (Exception closedm) {
								//do nothing
								rV = null;
								return rV;
						}
					}

					Vector colsV = new Vector(1,1);
					colsV.addElement(new Boolean(false));

					String gdS = incrsRS.getString("cogdfrom");
					if (gdS == null) { gdS = ""; }
					gdS = gdS.trim();
					// One-digit grades get a leading zero, so 9 becomes 09, while 10 and blanks
					// stay as they are; ingrades searches for this padded value.
					if ( (!gdS.equals("")) && ( (gdS.length() < 2) ) ) {
						gdS = "0" + gdS;
					}
					colsV.addElement(gdS);

					String courseS = incrsRS.getString("cocorlocal");
					if (courseS == null) { courseS = ""; }
					courseS = courseS.trim();
					colsV.addElement(courseS);

					String credS = incrsRS.getString("cocredit");
					if (credS == null) { credS = ""; }
					credS = credS.trim();
					colsV.addElement(credS);

					dm.setText("Processing:  " + courseS + " (" + gdS + ")");
					try {
						dm.toFront();
					}	catch (Exception movefront) {
							//do nothing
					}

					String honorS = incrsRS.getString("cocomm");
					if (honorS == null) { honorS = ""; }
					honorS = honorS.trim();
					colsV.addElement(honorS);

					String standS = incrsRS.getString("costd");
					if (standS == null) { standS = ""; }
					standS = standS.trim();
					colsV.addElement(standS);

					String semS = incrsRS.getString("cosemesters");
					if (semS == null) { semS = ""; }
					semS = semS.trim();
					colsV.addElement(semS);

					String pdS = incrsRS.getString("coperiods");
					if (pdS == null) { pdS = ""; }
					pdS = pdS.trim();
					colsV.addElement(pdS);

					String stcodeS = incrsRS.getString("cocorcode");
					if (stcodeS == null) { stcodeS = ""; }
					stcodeS = stcodeS.trim();
					colsV.addElement(stcodeS);

					String stcourseS = incrsRS.getString("cocorstate");
					if (stcourseS == null) { stcourseS = ""; }
					stcourseS = stcourseS.trim();
					colsV.addElement(stcourseS);

					String lnumS = incrsRS.getString("cocorlocalnum");
					if (lnumS == null) { lnumS = ""; }
					lnumS = lnumS.trim();
					colsV.addElement(lnumS);

					String ptyS = incrsRS.getString("coprereq1");
					if (ptyS == null) { ptyS = ""; }
					ptyS = ptyS.trim();
					colsV.addElement(ptyS);

					String seqS = incrsRS.getString("coprereq2");
					if (seqS == null) { seqS = ""; }
					seqS = seqS.trim();
					colsV.addElement(seqS);

					String vocS = incrsRS.getString("covocational");
					if (vocS == null) { vocS = ""; }
					vocS = vocS.trim();
					colsV.addElement(vocS);

					String grpS = incrsRS.getString("cogroup");
					if (grpS == null) { grpS = ""; }
					grpS = grpS.trim();
					colsV.addElement(grpS);

					String recS = incrsRS.getString("recnum");
					if (recS == null) { recS = ""; }
					recS = recS.trim();
					colsV.addElement(recS);

					String schS = incrsRS.getString("coschool");
					if (schS == null) { schS = ""; }
					schS = schS.trim();
					colsV.addElement(schS);

					String objfuncS = incrsRS.getString("coobjfunct");
					if (objfuncS == null) { objfuncS = ""; }
					objfuncS = objfuncS.trim();
					colsV.addElement(objfuncS);

					String pdfS = incrsRS.getString("copdf");
					if (pdfS == null) { pdfS = ""; }
					pdfS = pdfS.trim();
					colsV.addElement(pdfS);

					String ingdS = "N/A";

					// reuse the last grades lookup only for the same course and grade
					if ( (!lastcrsS.equals(courseS)) || (!lastgdS.equals(gdS)) ) {
						// With no school year, the lookup is skipped.
						if (!schoolYearS.equals("")) {
							ingdS = ingrades(courseS,gdS);
							if (ingdS == null) { ingdS = "N/A"; }
							ingdS = ingdS.trim();
							lastingdS = ingdS;
						}
					} else {
						ingdS = lastingdS;
					}

					lastcrsS = courseS;
					lastgdS = gdS;

					colsV.addElement(ingdS);
					rV.addElement(colsV);
					colsV = null;
				} while (incrsRS.next());
			} else {
				// No rows: the progress window is closed and the user is told; rV stays null.
				try {
					dm.setVisible(false);
					dm = null;
				}	catch (Exception closedm) {
						//do nothing
				}
				sd = new showDialog(thisPane,"No records were found to display on the screen",true);
			}
		}	catch (Exception createcrsvec) {
			try {
				dm.setVisible(false);
				dm = null;
			}	catch (Exception closedm) {
					//do nothing
			}
			System.out.println("in method 'createCourseVector', exception 'createcrsvec' is:  " + createcrsvec.toString());
			sd = new showDialog(thisPane,"Problem processing the records in the course data for screen display.\n\nERROR:\n\n" + createcrsvec.toString(),true);
			rV = null;
		}
		// The progress window is closed again at the end of every path that reaches here; closing
		// a window that is already hidden or null is caught.
		try {
			dm.setVisible(false);
			dm = null;
		}	catch (Exception closedm) {
				//do nothing
		}
		return rV;
	}

	/**
	 * Runs on a worker thread. For each ticked row it updates the matching courses record to
	 * obsolete and unticks the row; the rows stay visible until the next refresh.
	 */
	void obsoleteSelectedCourses() {
		continueBool = true;
		DisplayMessage dm = new DisplayMessage("Obsoleting selected courses, please wait...");
        dm.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				continueBool = false;
			}
        });
		try {
			// Appends O to the trimmed cocomm cut to 11 characters, and stamps the date, login, IP
			// and program; for example, 'H' becomes 'HO' and null becomes 'O'. The position test
			// skips records that already contain an O, and a record must match on recnum, grade,
			// course name and credit together.
			String obsS = "update courses set cocomm = substr(btrim(coalesce(cocomm,'')),1,11)||'O', cochangedate=current_date, cochangewho=?, " +
										"cochangeip=?, cochangeprog='scFastObsoleteCourses' " +
										"where (position ('O' in btrim(coalesce(cocomm,'')))<1) " +
										"and recnum=? and cogdfrom=? and cocorlocal=? and cocredit=?";
			// One prepared statement is reused for every row, with its parameters reset each time.
			PreparedStatement oPS = PAMSFrame.getConnection().prepareStatement(obsS);
			for (int rI = 0; rI < courseTable.getModel().getRowCount(); rI++) {
				if (!continueBool) {
					try {
						courseTable.repaint();
					}	catch (Exception reptbl) {
							//do nothing
					}
					try {
						dm.setVisible(false);
						dm = null;
						return;
					}	catch (Exception closedm) {
							//do nothing
							return;
					}
				}

				// SEL is read as text, so only a Boolean true matches.
				String selS = courseTable.getModel().getValueAt(rI, 0).toString();
				if (selS == null) { selS = ""; }
				selS = selS.trim();
				if (selS.equals("true")) {
					String recnoS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("REC",crsheadV));
					if (recnoS == null) { recnoS = ""; }
					recnoS = recnoS.trim();
					String gdS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("GD",crsheadV));
					if (gdS == null) { gdS = ""; }
					gdS = gdS.trim();
					String crsS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("COURSE NAME",crsheadV));
					if (crsS == null) { crsS = ""; }
					crsS = crsS.trim();
					String credS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("CRE",crsheadV));
					if (credS == null) { credS = ""; }
					credS = credS.trim();

					// Rows missing the record number, grade or course name are skipped; this
					// includes the placeholder row, whose columns are all blank.
					if ( (!recnoS.equals("")) && (!gdS.equals("")) && (!crsS.equals("")) ) {
						// The grade is bound as an integer, so '09' is sent as 9. A non-numeric
						// grade throws, and the catch below ends the whole pass, leaving rows
						// already updated as they are.
						int gdI = Integer.parseInt(gdS);

						dm.setText("Obsoleting course:  " + crsS + " (" + gdI + ") - " + credS + "credits >  recno:  " + recnoS);

						oPS.setString(1,lognameS);
						oPS.setString(2,logipS);
						oPS.setString(3,recnoS);
						oPS.setInt(4,gdI);
						oPS.setString(5,crsS);
						oPS.setString(6,credS);

						System.out.println("sql to obs a course:  " + oPS.toString());
						oPS.executeUpdate();

						try {
							// Unticking a row after its update keeps a second OBS SEL from sending
							// it again.
							courseTable.getModel().setValueAt(new Boolean(false),rI,0);
						}	catch (Exception remochk) {
								System.out.println("in method 'obsoleteSelectedCourses, exception remochk is:  " + remochk.toString());
								System.out.println("was trying to remove an existing check mark");
						}
					}
				}
			}
		}	catch (Exception obsselectedcourses) {
			// Any failure stops the loop; updates that already ran are not undone here.
			try {
				dm.setVisible(false);
				dm = null;
			}	catch (Exception closedm) {
					//do nothing
			}
			System.out.println("in method 'obsoleteSelectedCourses', exception 'obsselectedcourses' is:  " + obsselectedcourses.toString());
			sd = new showDialog(thisPane,"Problem obsoleting the records.\n\nERROR:\n\n" + obsselectedcourses.toString(),true);
		}
		try {
			courseTable.repaint();
		}	catch (Exception resettbl) {
				//do nothing
		}
		try {
			dm.setVisible(false);
			dm = null;
		}	catch (Exception closedm) {
				//do nothing
		}
		// This closing message also shows on the error path.
		sd = new showDialog(thisPane,"Finished obsoleting the selected courses.",true);
	}

	/**
	 * Ticks all but one row in each group of rows that match on grade and course name, plus credit
	 * and school when asked, so one copy of each course stays active.
	 */
	void selectDuplicateCourses(int inclcredI,int inclschnumI) {
		// inclcredI = 0/YES_OPTION if credit value is included in the comparisons
		// inclschnumI = 0/YES_OPTION if school number is included in the comparisons

		continueBool = true;

		// BEGIN RESET TABLE
		try {
			// Clears every tick first so that only the duplicates found below end up selected; if
			// this fails, the method stops before searching.
			int rI = 0;
			while (rI < courseTable.getModel().getRowCount()) {
				courseTable.getModel().setValueAt(new Boolean(false),rI,0);
				rI = rI+1;
			}
			courseTable.repaint();
		}	catch (Exception resettbl) {
			System.out.println("in method selectDuplicateCourses, exception resettbl is:  " + resettbl.toString());
			sd = new showDialog(thisPane,"Problem resetting any previous selections.\n\nUnable to continue.\n\nERROR:\n\n" + resettbl.toString(),true);
			return;
		}
		// END RESET TABLE

		DisplayMessage dm = new DisplayMessage("Selecting the duplicates, please wait...");
        dm.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				continueBool = false;
			}
        });

		try {
			// Row indexes already ticked as duplicates, stored as strings; they are skipped both
			// as outer rows and as candidates, so each group is handled once.
			Vector dupsselectedV = new Vector(1,1);
			for (int rI = 0; rI < courseTable.getModel().getRowCount(); rI++) {
				if (!continueBool) {
					try {
						courseTable.repaint();
					}	catch (Exception reptbl) {
							//do nothing
					}
					try {
						dm.setVisible(false);
						dm = null;
						return;
					}	catch (Exception closedm) {
							//do nothing
							return;
					}
				}
				if (!dupsselectedV.contains(String.valueOf(rI))) {
					String recnoS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("REC",crsheadV));
					if (recnoS == null) { recnoS = ""; }
					recnoS = recnoS.trim();
					String gdS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("GD",crsheadV));
					if (gdS == null) { gdS = ""; }
					gdS = gdS.trim();
					String crsS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("COURSE NAME",crsheadV));
					if (crsS == null) { crsS = ""; }
					crsS = crsS.trim();
					String credS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("CRE",crsheadV));
					if (credS == null) { credS = ""; }
					credS = credS.trim();
					String schnumS = (String)courseTable.getModel().getValueAt(rI, getCrsColNumByHeadName("SCH",crsheadV));
					if (schnumS == null) { schnumS = ""; }
					schnumS = schnumS.trim();

					// The progress text shows only the fields being compared.
					String msgS = "Duplicate testing:  " + crsS + " (" + gdS + ")";
					if (inclcredI == 0) {
						msgS = msgS + " - " + credS + " credits";
					}
					if (inclschnumI == 0) {
						msgS = msgS + "  school:  " + schnumS;
					}

					dm.setText(msgS);
					try {
						dm.toFront();
					}	catch (Exception movefront) {
							//do nothing
					}
					// Rows without a record number, grade or course name are neither checked nor
					// matched.
					if ( (!recnoS.equals("")) && (!gdS.equals("")) && (!crsS.equals("")) ) {
						//now process all rows looking for duplicates
						Vector selrowsV = new Vector(1,1);
						// Scans every row, including rI itself, so a row with no duplicate yields
						// a one-element list and nothing is ticked.
						for (int r2I = 0; r2I < courseTable.getModel().getRowCount(); r2I++) {
							if (!continueBool) {
								try {
									courseTable.repaint();
								}	catch (Exception reptbl) {
										//do nothing
								}
								try {
									dm.setVisible(false);
									dm = null;
									return;
								}	catch (Exception closedm) {
										//do nothing
										return;
								}
							}
							if (!dupsselectedV.contains(String.valueOf(r2I))) {
								String recno2S = (String)courseTable.getModel().getValueAt(r2I, getCrsColNumByHeadName("REC",crsheadV));
								if (recno2S == null) { recno2S = ""; }
								recno2S = recno2S.trim();
								String gd2S = (String)courseTable.getModel().getValueAt(r2I, getCrsColNumByHeadName("GD",crsheadV));
								if (gd2S == null) { gd2S = ""; }
								gd2S = gd2S.trim();
								String crs2S = (String)courseTable.getModel().getValueAt(r2I, getCrsColNumByHeadName("COURSE NAME",crsheadV));
								if (crs2S == null) { crs2S = ""; }
								crs2S = crs2S.trim();
								String cred2S = (String)courseTable.getModel().getValueAt(r2I, getCrsColNumByHeadName("CRE",crsheadV));
								if (cred2S == null) { cred2S = ""; }
								cred2S = cred2S.trim();
								String schnum2S = (String)courseTable.getModel().getValueAt(r2I, getCrsColNumByHeadName("SCH",crsheadV));
								if (schnum2S == null) { schnum2S = ""; }
								schnum2S = schnum2S.trim();
								if ( (!recno2S.equals("")) && (!gd2S.equals("")) && (!crs2S.equals("")) ) {
									if (gd2S.equals(gdS)) {
										if (crs2S.equals(crsS)) {
											// Credit is compared only when the first answer was
											// YES (0), and school only when the second answer was;
											// any other answer lets those fields differ.
											if ( ( (inclcredI != 0) || ( (inclcredI == 0) && (cred2S.equals(credS)) ) ) && ( (inclschnumI != 0) || ( (inclschnumI == 0) && (schnum2S.equals(schnumS)) ) ) ) {
												selrowsV.addElement(String.valueOf(r2I));
											}
										}
									}
								}
							}
						}

						// Every match except the last one in load order is ticked and recorded.
						// For example, matches at rows 3, 4 and 7 tick rows 3 and 4 and leave row
						// 7, which on its own turn later finds only itself.
						if ( (selrowsV != null) && (selrowsV.size() > 1) ) {
							int nI = 0;
							while (nI < (selrowsV.size()-1)) {
								if (!continueBool) {
									try {
										courseTable.repaint();
									}	catch (Exception reptbl) {
											//do nothing
									}
									try {
										dm.setVisible(false);
										dm = null;
										return;
									}	catch (Exception closedm) {
											//do nothing
											return;
									}
								}
								String rowS = selrowsV.elementAt(nI).toString();
								if (rowS == null) { rowS = ""; }
								rowS = rowS.trim();
								if (!rowS.equals("")) {
									courseTable.getModel().setValueAt(new Boolean(true),Integer.parseInt(rowS),0);
									dupsselectedV.addElement(String.valueOf(Integer.parseInt(rowS)));
								}
								nI = nI+1;
							}
						}
						selrowsV = null;
					}
				}
			}
			dupsselectedV = null;
			try {
				dm.setVisible(false);
				dm = null;
			}	catch (Exception rmdm) {
					//do nothing
			}
		}	catch (Exception seldupserr) {
			try {
				courseTable.repaint();
			}	catch (Exception reptbl) {
					//do nothing
			}
			try {
				dm.setVisible(false);
				dm = null;
			}	catch (Exception closedm) {
					//do nothing
			}
			System.out.println("in method 'selectDuplicateCourses', exception 'seldupserr' is:  " + seldupserr.toString());
			sd = new showDialog(thisPane,"Problem selecting duplicate records.\n\nERROR:\n\n" + seldupserr.toString(),true);
		}
		try {
			courseTable.repaint();
		}	catch (Exception reptbl) {
				//do nothing
		}
		// Shown after an error as well as after a normal finish; an early stop from closing the
		// window returns before reaching it.
		sd = new showDialog(thisPane,"FINISHED SELECTING THE DUPLICATES",true);
	}

	/**
	 * Reports whether the grades table has any row for the current school year, district, course
	 * name and grade: Y if one is found, N if not, N/A if the query throws.
	 */
	String ingrades(String crsnameS,String gdS) {
		String ingdsS = "";
		try {
			PreparedStatement gdPS = null;
			ResultSet tgradesRS = null;
			// limit 1 keeps the test to a single row, since only existence matters.
			String tgdcheckS = "select recnum from grades where grschyear = ? and grdistrict = ? and grcorlocal=? and grgrade=? limit 1";
			gdPS = PAMSFrame.getConnection().prepareStatement(tgdcheckS);
			gdPS.setString(1,schoolYearS);
			gdPS.setString(2,schoolDistrictS);
			gdPS.setString(3,crsnameS);
			gdPS.setString(4,gdS);
			tgradesRS = gdPS.executeQuery();
			// first() returns false on an empty result, which gives N.
			if ( (tgradesRS == null) || (!tgradesRS.first()) ) {
				ingdsS = "N";
			} else {
				ingdsS = "Y";
			}
			gdPS.close();
		}	catch (Exception testforgdrec) {
			System.out.println("in method 'selectDuplicateCourses', exception 'testforgdrec' is:  " + testforgdrec.toString());
			ingdsS = "N/A";
		}
		return ingdsS;
	}

	/**
	 * Shown at the end of the window title.
	 */
	String getVersion() {
		return "v05.08.10.1 MLM";
	}

	/**
	 * Nulls the frame's fields and resets the sizes and flags before dispose; setting continueBool
	 * false is also the signal the worker loops check to stop.
	 */
	void closeall() {
		try {
			Permit = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			panelbg = null;
			thisPane = null;
			crsheadV = null;
			model1 = null;
			sorter1 = null;
			courseTable = null;
			checkChange = null;
			TableScroll1 = null;
			mainPanel = null;
			mainTopPanel = null;
			mainCenterPanel = null;
			mainbuttonPanel = null;
			botPanel = null;
			topLabel1Panel = null;
			topLabel2Panel = null;
			screenHeightI = 600;
			screenWidthI = 800;
			sd = null;
			master = null;
			hasKP = false;
			continueBool = false;
		}	catch (Exception closeallerr) {
			System.out.println("in method closeall, exception closeall is:  " + closeallerr.toString());
		}
	}
}
