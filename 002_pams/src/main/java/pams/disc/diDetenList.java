/*
 * Shows a window that lists each day a student is scheduled for detention, filtered by school
 * year, school range, district range and a date range. Construction loads security values, builds
 * the main window with a placeholder table and opens a modal setup dialog. Pressing Ok runs one
 * query that joins discipline rows to student rows, expands each detention period into one row per
 * matching weekday inside the selected range, and swaps a new table into the main panel. The setup
 * widgets, the shared result set and the table fields are shared between the setup dialog, the
 * query code and the button handler.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;

/**
 * Acts as the action listener for every button it creates, both in the main window and in the
 * setup dialog.
 */
public class diDetenList extends JFrame implements ActionListener {
	//---- Strings
	private String sVersion = "09.01.11 KPS";
	/**
	 * Comes from the current-year helper; its first two characters are parsed as the starting year
	 * in getYears, and the full value is used to preselect the year combo and to query the school
	 * name.
	 */
	private String schoolYear;
	/**
	 * Set from the master in createScreen and then used by buildSetup to preselect the start of
	 * the school range.
	 */
	private String schnum = "";
	private String sSecType;
	private String sSecProfile;
	private String sSecDistrict;
	/**
	 * Decides whether the query honours the school range (value "700") or is fixed to this one
	 * school.
	 */
	private String sSecSchool;
	//---- Arrays
	private int[] colWidths = {240, 60, 100, 240};
	//---- Vectors
	private Vector defData = new Vector(1, 1);
	//---- Colors
	private Color green = diColor.cLightGreen;
	/**
	 * Cell background per column, indexed the same way as colWidths.
	 */
	private Color[] colColors = {
		diColor.cLightYellow, diColor.cLightYellow,
		diColor.cLightYellow, diColor.cLightGreen
	};
	//---- Resultset, button, table objects
	private Master mMaster;
	/**
	 * Shared by runQuery, getSchoolName, buildTable and the Cancel handler, so it holds whichever
	 * query ran last.
	 */
	private ResultSet rs;
	private miscButton printB = new miscButton("Print");
	private miscButton quitB = new miscButton("Quit");
	private miscButton setupB = new miscButton("Setup");
	private miscButton termsB = new miscButton("Terms");
	private miscButton okB = new miscButton("Ok");
	private miscButton cancelB = new miscButton("Cancel");
	private miscTableHide mTable = null;
	private JTable listTable = null;
	private JScrollPane tableScroll = null;
	//---- Panels
	private JPanel mainP;
	private Container container;
	//---- Dialogs
	private JDialog setupD;
	private JDialog processDialog;
	//---- Comboboxes and Textfields
	private GetCurrYear gcy = new GetCurrYear();
	/**
	 * Created in buildSetup and read by buildTable when the query is built and each day is
	 * checked.
	 */
	private JComboBox yearB, schoolFromB, schoolToB, districtFromB, districtToB;
	private JTextField detDateFromT = new JTextField(6),
			detDateToT = new JTextField(6);
	//---- Miscellaneous
	private JProgressBar pbar;
	private discUtil du;
	//----
	private PCLDataLink dlink = null;

	/*------------------
	 |    Constructor
	 *------------------*/
	public diDetenList() {
		jinit();
	}

	/*------------------
	 |    Constructor
	 *------------------*/
	public diDetenList(Master m) {
		// Security values and the data link must be set before jinit, because the screens it
		// builds query through dlink and buildTable reads sSecSchool.
		mMaster = m;
		dlink = new PCLDataLink(Master.getConnection());
		this.du = new discUtil(m);
		String[] sSecurity = this.du.loadSecurity("Discipline", "Detention List");
		this.sSecType = sSecurity[0];
		this.sSecProfile = sSecurity[1];
		this.sSecDistrict = sSecurity[2];
		this.sSecSchool = sSecurity[3];
		jinit();
	}//----End of parameterized constructor

	/*------------------
	 |    Initialize
	 *------------------*/
	private void jinit() {
		// Must be set before createScreen and buildSetup, since the school-name query and the year
		// list both read it.
		schoolYear = gcy.getDate();
		// createScreen runs first so schnum is filled in before buildSetup looks for it in the
		// school list.
		createScreen();
		buildSetup();
	}//----End of jinit

	/*------------------------
	 |    Build Setup Screen
	 *------------------------*/
	private void buildSetup() {
		//---- Create dialog panel
		this.setupD = new JDialog(this, "Detention List", true);
		// The dialog is modal, so showing it at the end of this method blocks until Ok or Cancel
		// disposes it; the Setup button later shows the same dialog again with its earlier
		// selections.
		setupD.setSize(375, 209);
		setupD.setLocation(417, 311);
		Container container = setupD.getContentPane();
		container.setBackground(diColor.cPanelTeal);

		//---- Create main, west, center and south panels
		JPanel mainP = new JPanel(new BorderLayout());
		JPanel westP = new JPanel(new GridLayout(5, 1));
		JPanel centerP = new JPanel(new GridLayout(5, 1));
		JPanel southP = new JPanel();

		//---- Create inner panels
		JPanel yearP = new JPanel();
		JPanel schoolP = new JPanel();
		JPanel districtP = new JPanel();
		JPanel detDateP = new JPanel();

		//---- Create labels
		JLabel yearL = new JLabel("Year");
		JLabel schoolL = new JLabel("School Range");
		JLabel districtL = new JLabel("District Range");
		JLabel detDateL = new JLabel("Detention Date Range");

		//---- Color labels
		yearL.setForeground(diColor.cLightYellow);
		schoolL.setForeground(diColor.cLightYellow);
		districtL.setForeground(diColor.cLightYellow);
		detDateL.setForeground(diColor.cLightYellow);

		//---- Set panels/text transparent
		mainP.setOpaque(false);
		westP.setOpaque(false);
		centerP.setOpaque(false);
		southP.setOpaque(false);
		yearP.setOpaque(false);
		schoolP.setOpaque(false);
		districtP.setOpaque(false);
		detDateP.setOpaque(false);

		//---- Get today's date
		Date currDate = new Date();

		//---- Instantiate comboboxes and set text
		detDateFromT.setText(formatDate(currDate));
		detDateToT.setText(formatDate(currDate));
		yearB = getYears();
		schoolFromB = getSchools(schnum);
		schoolToB = getSchools(schnum);
		districtFromB = getDistricts();
		districtToB = getDistricts();

		//---- Set the beginning of the school range to be the starting school
		System.out.println("schnum = '" + schnum + "'");
		// Steps through schoolFromB by selecting each index and comparing trimmed text with
		// schnum; on a match schoolToB moves to the same index. For example, with items
		// "001","005","012" and schnum "005", both boxes end on index 1.
		boolean foundVal = false;
		for (int i = 0; i < schoolFromB.getItemCount(); i++) {
			//---- Here is a string var so that schoolFromB does not have to be called 6 times
			schoolFromB.setSelectedIndex(i);
			String data = schoolFromB.getSelectedItem().toString();
			data = data.trim();
			schnum = schnum.trim();
			System.out.println("data = '" + data + "'");
			System.out.println("schnum = '" + schnum + "'");
			if (data.equals(schnum)) {
				foundVal = true;
				schoolToB.setSelectedIndex(i);
				break;
			}
		}
		System.out.println("foundVal = " + foundVal);
		// With no match the loop leaves schoolFromB on the last item, so it is put back on the
		// first.
		if (!foundVal) {
			schoolFromB.setSelectedIndex(0);
		}

		System.out.println("schoolFrom = " + schoolFromB.getSelectedItem().toString());
		//---- Set combobox/JText preferred sizes
		yearB.setPreferredSize(new Dimension(71, 20));
		schoolFromB.setPreferredSize(new Dimension(71, 20));
		schoolToB.setPreferredSize(new Dimension(71, 20));
		districtFromB.setPreferredSize(new Dimension(71, 20));
		districtToB.setPreferredSize(new Dimension(71, 20));
		detDateFromT.setPreferredSize(new Dimension(71, 20));
		detDateToT.setPreferredSize(new Dimension(71, 20));

		//---- Give the dateboxes mouselisteners
		detDateFromT.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				GetADate newDate = new GetADate(detDateFromT.getText());
				detDateFromT.setText(formatDateStr(newDate.UsersInputDate));
			}
		});
		detDateToT.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				GetADate newDate = new GetADate(detDateToT.getText());
				FormatDate formatter = new FormatDate(newDate.UsersInputDate);
				detDateToT.setText(formatDateStr(newDate.UsersInputDate));
			}
		});

		//---- Add comboboxes and text to panels
		yearP.add(yearB);
		schoolP.add(schoolFromB);
		schoolP.add(schoolToB);
		districtP.add(districtFromB);
		districtP.add(districtToB);
		detDateP.add(detDateFromT);
		detDateP.add(detDateToT);

		//---- Add labels to west panel
		westP.add(yearL);
		westP.add(schoolL);
		westP.add(districtL);
		westP.add(detDateL);

		//---- Add combobox panels to center panel
		centerP.add(yearP);
		centerP.add(schoolP);
		centerP.add(districtP);
		centerP.add(detDateP);

		//---- Add buttons to south panel as well as listeners
		southP.add(okB);
		southP.add(cancelB);
		// Ok and Cancel go to actionPerformed like the main buttons; Ok disposes the dialog before
		// building the table.
		okB.addActionListener(this);
		cancelB.addActionListener(this);

		//---- Add panels to main panel
		mainP.add(westP, BorderLayout.WEST);
		mainP.add(centerP, BorderLayout.CENTER);
		mainP.add(southP, BorderLayout.SOUTH);

		//---- Add main panel to dialog
		container.add(mainP);

		//---- Display dialog
		setupD.show();
	}//----End of buildSetup

	/*-------------------------
	 |    Build the resultset
	 |    and display it
	 *--------------------------*/
	private void buildTable() {
		// sdf2 reads the user's bounds and the stored detention dates; sdf3 is the fallback for
		// stored dates in yyyy-MM-dd form.
		SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
		Date selectDate1 = null, selectDate2 = null;
		// A bad bound is only logged, so the matching selectDate stays null.
		try {
			selectDate1 = sdf2.parse(detDateFromT.getText());
			selectDate2 = sdf2.parse(detDateToT.getText());
		} catch (Exception e) {
			System.err.println("SELECT START OR SELECT END DATES ARE NULL");
			e.printStackTrace();
		}
		String sTemp = "";
		// The detention range columns, the weekday letters and one start and end time per weekday
		// are fetched for each discipline record with both range ends filled in.
		String dataSql =
				"SELECT distinct disidno,dischool,dirdate,didetendfrom,didetendto,stlname,stfname,stmidname,stlcode,stldate,"
				+ "difromtime,ditotime,didows,dimonstart,dimonend,dituestart,ditueend,diwedstart,diwedend,dithustart,dithuend,"
				+ "difristart,difriend,disatstart,disatend,diotrstart,diotrend ";
		dataSql += "FROM discipline, stu0001 ";
		dataSql += "WHERE didetendfrom IS NOT NULL ";
		dataSql += "AND didetendto IS NOT NULL ";
		sTemp = this.du.noNull(yearB.getSelectedItem().toString());
		dataSql += "AND disidno = stsidno AND styear = '" + sTemp + "' ";
		// A security school of "700" lets the user's school range apply; any other value pins the
		// query to that one school.
		if (this.du.isStringEq("700", this.sSecSchool, true)) {
			sTemp = this.du.noNull(schoolFromB.getSelectedItem().toString());
			dataSql += "AND stschool >= '" + sTemp + "' ";
			sTemp = this.du.noNull(schoolToB.getSelectedItem().toString());
			dataSql += "AND stschool <= '" + sTemp + "' ";
		} else {
			dataSql += "AND stschool = '" + this.sSecSchool + "' ";
		}
		sTemp = this.du.noNull(districtFromB.getSelectedItem().toString());
		dataSql += "AND stdistrict >= '" + sTemp + "' ";
		sTemp = this.du.noNull(districtToB.getSelectedItem().toString());
		dataSql += "AND stdistrict <= '" + sTemp + "' ";
		// Keeps only students whose enrollment window contains the referral date, with a null
		// entry or leave date counting as open.
		dataSql += "AND (dirdate >= stedate OR stedate IS NULL) ";
		dataSql += "AND (dirdate <= stldate OR stldate IS NULL) ";

		dataSql += "ORDER BY didetendfrom,didetendto,stlname,stfname,stmidname ";
		Vector rows = new Vector(1, 1);
		Vector cols = null;
		System.out.println("Running query:" + dataSql);
		this.rs = this.du.doQuery(dataSql);
		try {
			// Moving to the last row gives the row count for the progress bar, then beforeFirst
			// rewinds; this needs a scrollable result set.
			rs.last();
			// Creates pbar, so it must run before pbar is used.
			showProcessingMsg();
			pbar.setMaximum(rs.getRow());
			rs.beforeFirst();
			while (rs.next()) {
				pbar.setValue(pbar.getValue() + 1);
				// Painting directly makes the bar move while this loop holds the event thread,
				// where a queued repaint would wait until the handler returns.
				pbar.paint(pbar.getGraphics());
				String lname = this.du.noNull(rs.getString("stlname"));
				String mname = this.du.noNull(rs.getString("stmidname"));
				String fname = this.du.noNull(rs.getString("stfname"));
				// Displayed as last, first, middle, each null turned into an empty string.
				String fullname = lname + " " + fname + " " + mname;
				String sidno = this.du.noNull(rs.getString("disidno"));
				Date referralDate = rs.getDate("dirdate");
				String refdate = formatDate(referralDate);
				String dstart = this.du.noNull(rs.getString("didetendfrom"));
				Date datestart = null;
				// A stored date that matches neither pattern throws out of this catch to the outer
				// handler, which stops the whole build.
				try {
					datestart = sdf2.parse(dstart);
				} catch (Exception e) {
					datestart = sdf3.parse(dstart);
				}
				// Together with the dateend test below this keeps only periods that overlap the
				// selected range: starting after its end or ending before its start skips the row.
				if (datestart == null || datestart.after(selectDate2)) {
					continue;
				}
				String dend = this.du.noNull(rs.getString("didetendto"));
				Date dateend = null;
				try {
					dateend = sdf2.parse(dend);
				} catch (Exception e) {
					dateend = sdf3.parse(dend);
				}
				if (dateend == null || selectDate1 == null || selectDate2 == null || dateend.before(selectDate1)) {
					continue;
				}
				String dow = this.du.noNull(rs.getString("didows"));
				// A blank weekday list is treated as "S", so such a record lists only Saturdays.
				if (this.du.isBlank(dow)) {
					dow = "S";
				}
				String mstart = this.du.noNull(rs.getString("dimonstart"));
				String tstart = this.du.noNull(rs.getString("dituestart"));
				String wstart = this.du.noNull(rs.getString("diwedstart"));
				String rstart = this.du.noNull(rs.getString("dithustart"));
				String fstart = this.du.noNull(rs.getString("difristart"));
				String sstart = this.du.noNull(rs.getString("disatstart"));
				String ostart = this.du.noNull(rs.getString("diotrstart"));
				String mend = this.du.noNull(rs.getString("dimonend"));
				String tend = this.du.noNull(rs.getString("ditueend"));
				String wend = this.du.noNull(rs.getString("diwedend"));
				String rend = this.du.noNull(rs.getString("dithuend"));
				String fend = this.du.noNull(rs.getString("difriend"));
				String send = this.du.noNull(rs.getString("disatend"));
				String oend = this.du.noNull(rs.getString("diotrend"));
				String school = this.du.noNull(rs.getString("dischool"));
				// The day walk runs over the overlap of the detention period and the selected
				// range; for a period 09/05 to 09/12 and a range 09/08 to 09/30 it covers 09/08
				// through 09/12.
				Calendar cal = Calendar.getInstance();
				Date Select1 = selectDate1;
				if (datestart.before(Select1)) {
					cal.setTime(Select1);
				} else {
					cal.setTime(datestart);
				}
				Calendar cal2 = Calendar.getInstance();
				Select1 = selectDate2;
				if (dateend.after(Select1)) {
					cal2.setTime(Select1);
				} else {
					cal2.setTime(dateend);
				}
				GetInstructionalDay gid = new GetInstructionalDay();
				// Both calendars hold midnight dates from the parser, so equals matches on the
				// last day and the end day is included.
				while (cal.before(cal2) || cal.equals(cal2)) {
					// The day is checked with the row's school and the first district of the
					// selected range; a result of 1 skips the day entirely.
					int result = gid.checkDay(cal.getTime(), school, districtFromB.getSelectedItem().toString().trim(), yearB.getSelectedItem().toString());
					if (result != 1) {
						cols = new Vector(1, 1);
						String dstime = "";
						// Gives text like "Monday, 9/05" for the first part of the cell.
						SimpleDateFormat sdf = new SimpleDateFormat("EEEE, M/dd");
						String CurrDay = sdf.format(cal.getTime());
						int dayofWeek = cal.get(cal.DAY_OF_WEEK);
						switch (dayofWeek) {
							// Sunday is matched by the letter "O" and uses the diotr start and end
							// times; Thursday uses "R".
							case Calendar.SUNDAY:
								if (dow.indexOf("O") >= 0) {
									dstime = CurrDay + " from " + ostart + " to " + oend;
								}
								break;
							case Calendar.MONDAY:
								if (dow.indexOf("M") >= 0) {
									dstime = CurrDay + " from " + mstart + " to " + mend;
								}
								break;
							case Calendar.TUESDAY:
								if (dow.indexOf("T") >= 0) {
									dstime = CurrDay + " from " + tstart + " to " + tend;
								}
								break;
							case Calendar.WEDNESDAY:
								if (dow.indexOf("W") >= 0) {
									dstime = CurrDay + " from " + wstart + " to " + wend;
								}
								break;
							case Calendar.THURSDAY:
								if (dow.indexOf("R") >= 0) {
									dstime = CurrDay + " from " + rstart + " to " + rend;
								}
								break;
							case Calendar.FRIDAY:
								if (dow.indexOf("F") >= 0) {
									dstime = CurrDay + " from " + fstart + " to " + fend;
								}
								break;
							case Calendar.SATURDAY:
								if (dow.indexOf("S") >= 0) {
									dstime = CurrDay + " from " + sstart + " to " + send;
								}
								break;
							default:
								break;
						}
						// A day whose letter is not in the weekday list leaves dstime empty and
						// adds no row; with "MW", a Tuesday adds nothing.
						if (!dstime.equals("")) {
							cols.add(fullname);
							cols.add(sidno);
							cols.add(refdate);
							cols.add(dstime);
							rows.add(cols);
						}
					}
					// Moves one day forward, rolling over month and year ends.
					cal.add(cal.DAY_OF_MONTH, 1);
				}
			}
			// The old panels are replaced instead of updating the table in place, so the sorter,
			// column widths and colours are rebuilt for the new rows.
			this.mainP.removeAll();
			//----
			JPanel topP = getTopP();
			JPanel bottomP = getBottomP();
			JPanel centerP = getCenterP(rows);
			//----
			this.mainP.add(topP, BorderLayout.NORTH);
			this.mainP.add(centerP, BorderLayout.CENTER);
			this.mainP.add(bottomP, BorderLayout.SOUTH);
			this.mainP.revalidate();
			this.mainP.repaint();
			// The result set is dropped after a successful run, so Cancel has nothing left to
			// close.
			this.rs = null;
			this.processDialog.dispose();
		} catch (Exception e) {
			// The processing dialog may not exist yet if the failure came before it was shown, so
			// errors from dispose are ignored.
			try {
				this.processDialog.dispose();
			} catch (Exception re) {
			};
			this.du.printException("diDetenList.buildTable", "Exception", e);
		}

	}//----End of buildTable

	/*------------------
	 |    Build the
	 |    progress bar
	 *------------------*/
	private void showProcessingMsg() {
		// Non-modal, so showing it does not block buildTable.
		this.processDialog = new JDialog(this, "Processing...", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		this.processDialog.setSize(300, 50);
		Dimension frmSize = this.getSize();
		// Centred by the frame's size; with an 800 by 570 frame it lands at (250, 235).
		this.processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		JPanel processPanel = new JPanel(new GridLayout(1, 1));
		this.pbar = new JProgressBar();
		this.pbar.setMinimum(0);
		// Placeholder maximum, replaced by buildTable with the row count.
		this.pbar.setMaximum(500);
		JLabel processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processPanel.add(this.pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		this.processDialog.setResizable(false);
		// The user cannot close it; only buildTable disposes it.
		processDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}//----End of showProcessingMsg

	/*-----------------------
	 |    Create the screen
	 *-----------------------*/
	private void createScreen() {
		setSize(800, 570);
		setLocation(0, 0);
		// Sets schnum, which the title and the school-name lookup both use.
		schnum = getSchoolNumber();
		String title = "Detention List                                        ";
		title += "Site # " + schnum + " ";
		title += getSchoolName(schnum) + "                                       v" + Version();
		setTitle(title);

		container = getContentPane();
		setBackground(PamsColors.panelbg);
		this.mainP = new JPanel(new BorderLayout());
		JPanel topP = getTopP();
		JPanel bottomP = getBottomP();
		// defData starts empty, so getCenterP fills it with the "No students" row.
		JPanel centerP = getCenterP(this.defData);

		this.mainP.add(topP, BorderLayout.NORTH);
		this.mainP.add(centerP, BorderLayout.CENTER);
		this.mainP.add(bottomP, BorderLayout.SOUTH);
		container.add(this.mainP);
		// Listeners are added once here; getBottomP puts these same button objects back on every
		// rebuild, so no listener is added twice.
		this.printB.addActionListener(this);
		this.quitB.addActionListener(this);
		this.setupB.addActionListener(this);
		this.termsB.addActionListener(this);
		toFront();
		setVisible(true);
	}//----End of createScreen

	/*-----------------------
	 |    Build dialog box
	 |    displaying error
	 *-----------------------*/
	private void displayError(String message) {
		JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
	}//----End of displayError

	/*-----------------------
	 |    Get top panel
	 *-----------------------*/
	private JPanel getTopP() {
		JPanel jp = new JPanel(new BorderLayout());
		jp.setBackground(PamsColors.panelbg);
		JLabel nameL = new JLabel("   Detention List");
		nameL.setForeground(PamsColors.gold);
		//---→ Adjust the the date and time label
		JPanel dateTimeP = new JPanel();
		jp.setPreferredSize(new Dimension(1, 50));
		dateTimeP.setBackground(PamsColors.panelbg);
		JLabel dateL = new JLabel();
		JLabel timeL = new JLabel();
		dateL.setForeground(Color.black);
		timeL.setForeground(Color.black);

		jp.add(nameL, BorderLayout.WEST);
		DavTimer davtimer = new DavTimer(dateL, timeL);
		davtimer.start();
		dateTimeP.add(dateL);
		dateTimeP.add(timeL);
		dateTimeP.setAlignmentY(0.50f);

		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		jp.add(dateTimeP, BorderLayout.EAST);
		return jp;
	}//----End of getTopP

	/*-----------------------
	 |    Get bottom panel
	 *-----------------------*/
	private JPanel getBottomP() {
		JPanel jp = new JPanel();
		jp.setBackground(PamsColors.gold);
		jp.add(printB);
		jp.add(quitB);
		jp.add(setupB);
		jp.add(termsB);
		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		return jp;
	}//----End of getBottomP

	/*-----------------------
	 |    Get center (table)
	 |    panel
	 *-----------------------*/
	private JPanel getCenterP(Vector tableData) {
		//---→ Check to see if tableData has any rows, if not add strings to display
		if (tableData.size() == 0) {
			Vector cols = new Vector(1, 1);
			cols.add("No students");
			cols.add("");
			cols.add("");
			cols.add("");
			tableData.add(cols);
		}
		Vector headers = createTableHeaders();
		JPanel jp = new JPanel(new BorderLayout());
		this.mTable = new miscTableHide(tableData, headers);
		// The model is wrapped in a TableSorter so clicks on a column header sort the rows.
		TableSorter sorter = new TableSorter(this.mTable);
		this.listTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(this.listTable);
		this.tableScroll = new JScrollPane(this.listTable);
		//---→ Set the column widths (widths specified earlier)
		for (int j = 0; j <= headers.size() - 1; j++) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			TableColumn tc = this.listTable.getColumnModel().getColumn(j);
			tc.setPreferredWidth(this.colWidths[j]);
			renderer.setBackground(this.colColors[j]);
			//---→ Set the column colors
			tc.setCellRenderer(renderer);
		}
		//----
		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		jp.add(this.tableScroll, BorderLayout.CENTER);
		return jp;
	}//----End of getCenterP

	/*-----------------------
	 |    Retrieve the school
	 |    name
	 *-----------------------*/
	private String getSchoolName(String school) {
		// Finds the sponsor name for this school in the current year and the master's district.
		String query = "SELECT spname from sponsor where spyear = '" + this.schoolYear + "' "
				+ "and spdistrict = '" + this.mMaster.getDistrict() + "' "
				+ " and spschool = '" + school + "' order by recnum";
		runQuery(query);
		String name = "";
		try {
			// The last row in recnum order supplies the name; any failure shows an error dialog
			// and returns "".
			this.rs.last();
			name = this.rs.getString("spname");
			if (name == null) {
				name = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			displayError("Error: " + e);
		}
		return name.trim();
	}//----End of getSchoolName

	/*-----------------------
	 |    Get school number
	 *-----------------------*/
	private String getSchoolNumber() {
		return this.mMaster.getSchool();
	}//----End of getSchoolNumber

	/*-----------------------
	 |    Get the schools
	 |    in the school names
	 |    combo box
	 *-----------------------*/
	private JComboBox getSchools(String school) {
		JComboBox tempBox = new JComboBox();
		PamsData pd = new PamsData();
		pd = SetupValue.getSchools(dlink, this.mMaster.getSA(), this.mMaster.getSA().getCurrentYear(),
				this.mMaster.getSA().getDistrict());
		try {
			// first() tests for at least one row and beforeFirst rewinds so next() visits every
			// row from the start.
			if (pd.first()) {
				pd.beforeFirst();
				while (pd.next()) {
					tempBox.addItem(pd.getString("schools"));}
			}
		} catch (Exception e) {
			System.out.println("error getting districts: " + e.toString());
			e.printStackTrace();
		}
		return tempBox;
	}//----End of getSchools

	/*-----------------------
	 |    Get the districts
	 |    for the district
	 |    range combo boxes
	 *-----------------------*/
	private JComboBox getDistricts() {
		JComboBox tempBox = new JComboBox();
		PamsData pd = new PamsData();
		pd = SetupValue.getDistricts(dlink, this.mMaster.getSA());
		try {
			// Same walk as getSchools, reading the district column instead.
			if (pd.first()) {
				pd.beforeFirst();
				while (pd.next()) {
					tempBox.addItem(pd.getString("district"));
				}
			}
		} catch (Exception e) {
			System.out.println("error getting districts: " + e.toString());
			e.printStackTrace();
		}
		return tempBox;
	}//----End of getDistricts

	/*-----------------------
	 |    Run a query
	 *-----------------------*/
	private void runQuery(String query) {
		try {
			// The result lands in the shared rs; on failure rs keeps its previous value.
			this.rs = this.dlink.executeQuery(query,false);
		} catch (Exception e) {
			e.printStackTrace();
			displayError("Error:" + e);
			System.out.println("Error in Query: " + query);
		}
	}//----End of runQuery

	/*-----------------------
	 |    Get the years
	 |    for the year range
	 |    combo box
	 *-----------------------*/
	private PAMSComboBox getYears() {
		PAMSComboBox tempBox = new PAMSComboBox();
		// Lists years as "YYZZ" pairs; a two-digit year below 12 gets 100 added so subtracting 12
		// wraps correctly.
		int lastyr = Integer.parseInt(this.schoolYear.substring(0, 2));
		if (lastyr < 12) {
			lastyr += 100;
		}
		lastyr -= 12;
		// For schoolYear "1011" the start is 98, so the 15 items run "9899", "9900", "0001"
		// through "1213", wrapping at 100.
		for (int i = 0; i < 15; i++) {
			if (lastyr >= 100) {
				lastyr -= 100;
			}
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for (int j = yearLen; j < 2; j++) {
				stuyear = "0" + stuyear;
			}
			int nextyr = lastyr + 1;
			if (nextyr >= 100) {
				nextyr -= 100;
			}
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int j = yearLen; j < 2; j++) {
				stunyear = "0" + stunyear;
			}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// Copies items in reverse from the last down to index 1, so the oldest item is dropped;
		// "1011" gives 14 entries from "1213" down to "9900".
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(this.schoolYear);
		return tempBox2;
	}//----End of getYears

	/*-----------------------
	 |    Format a date
	 *-----------------------*/
	private String formatDate(Date tmpdate) {
		// Turns a date into MM/dd/yyyy, the pattern the date fields and the referral column use.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String str = sdf.format(tmpdate);
		return str;
	}//----End of formatDate

	/*-----------------------
	 |    Format a date
	 |    given as a string
	 *-----------------------*/
	private String formatDateStr(String str) {
		// Reads the year, month and day at fixed positions, so the input needs at least ten
		// characters; "2011-09-01" becomes "09/01/2011".
		String year = str.substring(0, 4);
		String month = str.substring(5, 7);
		String day = str.substring(8, 10);
		str = month + "/" + day + "/" + year;
		return str;
	}//----End of formatDateStr

	/*-----------------------
	 |    Perform actions
	 |    called by performing
	 |    actions on GUI
	 *-----------------------*/
	public void actionPerformed(ActionEvent e) {
		// Each button is tested separately; only the one that matches the event source acts.
		Object obj = e.getSource();
		if (obj == this.printB) {
			System.out.println("Calling diDetenListPrint");
			DisplayMessage dm = new DisplayMessage("          Printing...          ");
			// Passes the table currently shown and the school name, which is queried again here.
			new diDetenListPrint(this.listTable, getSchoolName(this.schnum));
			dm.dispose();
		}
		if (obj == this.setupB) {
			// Shows the same modal setup dialog again; pressing Ok there rebuilds the table with
			// its current selections.
			this.setupD.show();
		}
		if (obj == this.quitB) {
			//---→ Print the frame bounds before closing
			System.out.println(getBounds());
			dispose();
		}
		if (obj == this.termsB) {
			try {
				// Wait cursor while the terms screen is created, then the default cursor again.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				miscDoTerms terms = new miscDoTerms();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} catch (Exception termsEx) {
				termsEx.printStackTrace();
			}

		}
		if (obj == this.okB) {
			//---→ Print the dialog bounds, close the dialog and build the list
			System.out.println(this.setupD.getBounds());
			System.out.println(this.schoolFromB.getBounds());
			// Disposing ends the modal dialog's blocking show before the query runs.
			this.setupD.dispose();
			buildTable();
		}
		// Cancel closes the setup dialog, releases the shared result set and then disposes the
		// whole window, not just the dialog.
		if (obj == this.cancelB) {
			this.setupD.dispose();
			try {
				if (this.rs != null) {
					this.rs.close();
				}
			} catch (Exception excp) {
				displayError("Error: " + excp);
			}
			this.rs = null;
			dispose();
		}
	}//----End of actionPerformed

	/*-----------------------
	 |    Create column
	 |    headers to display
	 *-----------------------*/
	private Vector createTableHeaders() {
		// The four headers here set the column count that colWidths and colColors are indexed by.
		String headdata = "Name,Sidno,Referral Date,Detention Date";
		Vector reheaders = new Vector(1, 1);
		StringTokenizer str = new StringTokenizer(headdata, ",");
		int len = str.countTokens();
		for (int ii = 0; ii < len; ii++) {
			String s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();
			}
			reheaders.addElement(s);
		}
		return reheaders;
	}//----End of createTableHeaders

	/*-----------------------
	 |    Get the version
	 *-----------------------*/
	private String Version() {
		// Shown at the end of the window title.
		return this.sVersion;
	}//----End of Version
}//----End of file
