/*
 * Loads a fixed-width staff file into an on-screen table, then writes each row into the
 * personalinfo, pecerthis and pestaff tables for one district, and may add a pesitpos row for rows
 * typed S. The constructor checks for read-write permission, then builds the main frame and a
 * modal setup dialog; the dialog's Ok button runs startJob, which parses the chosen file into
 * mainTable. The Import button runs startImport, which builds the degree map and the school year,
 * then calls loadData for each row to fill the shared per-row String fields before updateRecord or
 * insertRecord reads them, so loadData must run first for every row. In Update mode, rows whose
 * pessn and district already exist are updated and the rest inserted; Delete & Replace first
 * removes the district's records and then inserts every row.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscDateUtils;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscSidnoGenerator;
import pams.misc.showDialog;

/**
 * Frame holding both screens and, in its fields, the row currently being imported; updateRecord
 * and insertRecord take no parameters and read everything from these fields, so their results
 * depend on the last loadData call.
 */
public class peImportConData extends JFrame {

	/**
	 * Degree lookup rebuilt by startImport from the high_ed_conversion entries; keys are the
	 * file's degree values or code prefixes, and values are the code written to pehighestEdu.
	 */
	HashMap eduHM = new HashMap();

	/**
	 * Only used as the growth increment of headersV and the placeholder row vector; it does not
	 * limit how many columns the table has.
	 */
	int numcolsI = 37;

	/**
	 * Keys "1" to "14" map to the area codes used both as the last fourteen header names and as
	 * the values setHqAreas packs into pehqarea1..14.
	 */
	HashMap hqHM = new HashMap();

	/**
	 * Null until the constructor wraps the Master connection; every query in this class goes
	 * through it.
	 */
	PCLDataLink pcdatalink = null;

	/**
	 * The field initializer runs while pcdatalink is still null; the constructor builds a new
	 * instance once the link exists.
	 */
	miscDateUtils dateutil = new miscDateUtils(pcdatalink);

	/**
	 * Supplies trimData, which both write paths apply to every field with a per-column length
	 * before binding.
	 */
	miscJPAMSUtils mutil = null;

	/**
	 * Four-character school year set by startImport via getCurrentDate; written as
	 * pestaff.schoolyr and used by createSubContact to pick the pesitpos year and dates.
	 */
	private String centuryS = "";

	/**
	 * Forty placeholders bind the imported fields, with birth and hire dates passed as MM/DD/YYYY
	 * text for to_date; the three audit columns are literals, and the version text comes from
	 * getVersion during field initialization.
	 */
	String insert = "insert into personalinfo "
			+ "(pessn,pelastName,pefirstName,pemiddleName,"
			+ "peaddressType1,pestreet1,pecity1,pestateCode1,pestateName1,"
			+ "pezipCode1,pecommunicationNoType1,pecommunicationNo1,pesex,"
			+ "perace1,pebirthDate,pehiredate,pehighestEdu,peCertType,"
			+ "peCertNo,peCertSuffix,peRetiree,peEEOC,pedistrict,pejobclass,"
			+ "pehqarea1,pehqarea2,pehqarea3,pehqarea4,pehqarea5,pehqarea6,"
			+ "pehqarea7,pehqarea8,pehqarea9,pehqarea10,pehqarea11,pehqarea12,"
			+ "pehqarea13,pehqarea14,pesid,pesubloc1,pecreatewhotext,"
			+ "pecreatedatetimestamp,pecreateversiontext) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
			+ "to_date(?,'MM/DD/YYYY'), to_date(?,'MM/DD/YYYY'),?, "
			+ "?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
			+ "'CONSORTIAUPDATEjpams',current_date,'" + getVersion() +"')";

	/**
	 * ref holds the personalinfo recnum that the certificate row belongs to.
	 */
	String insert2 = "insert into pecerthis (ref,certtype,certno,certsuffix) "
			+ "VALUES (?,?,?,?)";
	/**
	 * personalrec holds the personalinfo recnum; schoolyr receives centuryS.
	 */
	String insert3 = "insert into pestaff (personalrec,contractday,schoolyr) "
			+ "VALUES (?,?,?)";

	/**
	 * Reassigned by every updateRecord and insertRecord call, so they hold the statements of the
	 * most recent row only.
	 */
	PreparedStatement pstmt = null, pstmt2 = null, pstmt3 = null;

	/**
	 * Per-row buffer that loadData resets and fills; addcode and phonecode are restored to 01 and
	 * 06 for every row because the file supplies no value for them. After loadData, blank cells
	 * are held as null, not as an empty string.
	 */
	String employee = "", dept = "", lname = "", fname = "", mname = "",
			addcode = "01", street = "", city = "", state = "", zip = "",
			phonecode = "06", hphone = "", sex = "", race = "", bdate = "",
			hiredate = "", degree = "", certtype = "", certnum = "",
			certsuf = "", workdays = "", object = "", function = "",
			retiree = "", board = "", eeoc = "", site = "", jobclass = "",
			recnum = "", // recnum of teacher
			elS = "", eflS = "", meS = "", mmS = "", mscS = "", mssS = "", mflS = "", heS = "", hmS = "", hscS = "", hssS = "", hflS = "", haS = "", parS = "", emptypeS = "";

	/**
	 * Modal setup dialog, built once by setupSetupScreen and reshown by the Setup button.
	 */
	JDialog jd = null;

	/**
	 * Provides the security check, screen size and the error display used by every catch that
	 * reports to the user.
	 */
	PamsUtilities pamsu = new PamsUtilities(this);

	/**
	 * Set by getTitleSetup from the login or school settings; district is later overwritten from
	 * disB in loadData and startImport.
	 */
	private String school = "", district = "", schoolName = "";

	/**
	 * Replaced in setupSetupScreen by a combo filled with the districts found in sponsor for the
	 * current year; its selection decides which district every read, write and delete uses.
	 */
	JComboBox disB = new JComboBox();

	JScrollPane jsp = new JScrollPane();

	/**
	 * Placed in the same ButtonGroup as updateK, so selecting one clears the other.
	 */
	JCheckBox deleteK = new JCheckBox("Delete & Replace");

	JCheckBox updateK = new JCheckBox("Update");

	miscButton okB = new miscButton("Ok", "Press to start processing", 67, 25,
			"images/bluebutton.jpg", "images/bluebuttondown.jpg");

	miscButton cancelB = new miscButton("Cancel", "Press to exit program", 67,
			25, "images/bluebutton.jpg", "images/bluebuttondown.jpg");

	miscButton setupB = new miscButton("Setup", "Press to change setup options",
			67, 25, "images/bluebutton.jpg", "images/bluebuttondown.jpg");

	miscButton importB = new miscButton("Import",
			"Press to import data on screen", 67, 25, "images/bluebutton.jpg",
			"images/bluebuttondown.jpg");

	miscButton exitB = new miscButton("Exit", "Press to exit program", 67, 25,
			"images/bluebutton.jpg", "images/bluebuttondown.jpg");

	/**
	 * Built by setupHeaders: 26 file fields, 14 area codes and Typecode, 41 names in all.
	 */
	Vector headersV = new Vector(1, numcolsI);

	/**
	 * One width per header, 41 entries, in header order; the final 0 hides the Typecode column
	 * while keeping its value in the model for loadData.
	 */
	int[] colWidths = { 100, 50, 150, 100, 100, 150, 100, 50, 100, 100, 50,
			50, 100, 100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
			50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 0 };

	/**
	 * Replaced by startJob once a file is parsed; startImport and loadData read rows and cells
	 * from whichever table is current.
	 */
	JTable mainTable = null;

	/**
	 * Builds nothing unless the user holds RW permission on this program; otherwise the frame is
	 * left unshown.
	 */
	public peImportConData(Master m) {

		pamsu.setSecurity("Staff", "Consortia Import Software", m);

		if (!pamsu.getPermit().equals("RW")) {

			return;

		}

		// Each helper is created in its own try, so a failure in one is printed and the others are
		// still attempted before the screens are built.
		try {
			pcdatalink = new PCLDataLink(Master.getConnection());
		} catch (Exception setpcl) {
			setpcl.printStackTrace();
		}

		try {
			dateutil = new miscDateUtils(pcdatalink);
		} catch (Exception setdu) {
			setdu.printStackTrace();
		}

		try {
			mutil = new miscJPAMSUtils(Master.getConnection());
		} catch (Exception setmu) {
			setmu.printStackTrace();
		}

		// Reached only after the permission check passes.
		initScreen();

	}

	/**
	 * The main frame is built and shown before the setup dialog, so the modal dialog opens over it
	 * and blocks until Ok or Cancel.
	 */
	private void initScreen() {

		setupMainScreen();

		setupSetupScreen();

	}

	/**
	 * Lays out the title bar, the scrolling table and the Setup, Import and Exit buttons, then
	 * shows the frame.
	 */
	private void setupMainScreen() {

		// Must precede setupHeaders, which reads hqHM to name the fourteen area columns.
		setupHQMap();

		setupHeaders();

		int screenWidth = pamsu.getScreenWidth();

		int screenHeight = pamsu.getScreenHeight() - 50;

		Container jcon = getContentPane();

		setSize(screenWidth, screenHeight);

		jcon.setBackground(PamsColors.panelbg);

		setTitle(getTitleSetup());

		jcon.setLayout(new BorderLayout());

		// Placeholder row that fills the table until startJob loads a file.
		Vector rowV = new Vector(1, numcolsI);

		for (int i = 0; i < rowV.size(); i++) {

			rowV.addElement("");

		}

		Vector dataV = new Vector(1, 1);

		dataV.addElement(rowV);

		mainTable = new JTable(dataV, headersV);

		setColWidths(mainTable);

		JPanel titleP = new JPanel(), centerP = new JPanel(new BorderLayout()), buttonP = new JPanel();

		titleP.setOpaque(false);

		buttonP.setBackground(PamsColors.gold);

		titleP.setPreferredSize(new Dimension(10, 50));

		titleP.setBorder(BorderFactory.createRaisedBevelBorder());

		JLabel titleL = new JLabel("Import Consortia Data Program");

		titleL.setForeground(Color.black);

		titleP.add(titleL);

		// Fixed column widths with auto-resize off let the 41 columns extend past the frame and
		// scroll horizontally.
		mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		jsp.getViewport().add(mainTable);

		centerP.add(jsp, BorderLayout.CENTER);

		buttonP.add(setupB);

		buttonP.add(importB);

		buttonP.add(exitB);

		jcon.add(titleP, BorderLayout.NORTH);

		jcon.add(centerP, BorderLayout.CENTER);

		jcon.add(buttonP, BorderLayout.SOUTH);

		// Resets the mode to Update before reopening the dialog, so Delete & Replace has to be
		// chosen and confirmed again each time.
		setupB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				updateK.setSelected(true);

				jd.setVisible(true);

			}

		});

		exitB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				dispose();

			}

		});

		// Writes the rows currently shown in mainTable using the mode and district chosen in the
		// setup dialog.
		importB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				startImport();

			}

		});

		setVisible(true);

	}

	/**
	 * Builds the setup dialog: the mode choice, a district list read from sponsor, and Ok and
	 * Cancel; it is shown at the end of this method.
	 */
	private void setupSetupScreen() {

		GetCurrYear gcy = new GetCurrYear();
		// The current year string filters the sponsor rows that supply the district list.
		String year = gcy.getDate();

		jd = new JDialog(this);

		Container jdcon = jd.getContentPane();

		jdcon.setBackground(PamsColors.panelbg);

		int jdwidth = 400;

		int jdheight = 200;

		jd.setSize(jdwidth, jdheight);

		// Places the dialog in the lower-right corner, 50 pixels above the screen bottom to match
		// the frame height.
		jd.setLocation(pamsu.getScreenWidth() - jdwidth, pamsu
				.getScreenHeight()
				- jdheight - 50);

		// Five equal rows; setupP1 and setupP3 stay empty and act as spacing.
		jdcon.setLayout(new GridLayout(5, 1));

		jd.setTitle("Import Consortia Data Setup");

		JPanel setupP1 = new JPanel(), setupP2 = new JPanel(), setupP3 = new JPanel(
				new BorderLayout()), setupP4 = new JPanel(), setupP5 = new JPanel();

		setupP1.setOpaque(false);

		setupP2.setOpaque(false);

		setupP3.setOpaque(false);

		setupP4.setOpaque(false);

		setupP5.setOpaque(false);

		deleteK.setOpaque(false);

		updateK.setOpaque(false);

		setupP2.add(deleteK);

		setupP2.add(updateK);

		setupP4.add(new PAMSLabel("District"));

		Vector disV = new Vector(1, 1);

		String dissql = "select distinct spdistrict from sponsor where spyear='"
				+ year + "' ";

		// A failed district query is reported and leaves the combo empty, which makes the district
		// selection null later.
		try {

			ResultSet disRs = pcdatalink.executeQuery(dissql, false);

			while (disRs.next()) {

				disV.addElement(disRs.getString("spdistrict"));

			}

		} catch (Exception e) {

			pamsu.displayError(e);

		}

		disB = new JComboBox(disV);

		setupP4.add(disB);

		// The group makes the two check boxes behave as radio buttons.
		ButtonGroup bg = new ButtonGroup();

		bg.add(deleteK);

		bg.add(updateK);

		updateK.setSelected(true);

		// Asks for confirmation whenever Delete & Replace is picked, since startImport would
		// delete the chosen district's personnel, certificate and staff rows.
		deleteK.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				String message = "Selecting Delete & Replace will delete all personnel records in your system. \n";
				message += "Are you sure you wish to do this?";

				int ans = JOptionPane.showConfirmDialog(peImportConData.this,
						message, "Warning!", JOptionPane.YES_NO_OPTION);

				// Only an explicit No switches back to Update; closing the confirm box leaves
				// Delete & Replace selected.
				if (ans == JOptionPane.NO_OPTION) {

					updateK.setSelected(true);

				}

			}

		});

		setupP5.add(okB);

		setupP5.add(cancelB);

		// Closes the dialog first and then opens the file chooser, so the parsed file appears on
		// the main frame.
		okB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				jd.dispose();

				startJob();

			}

		});

		// Cancel closes the whole program, not just the dialog.
		cancelB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				jd.dispose();

				dispose();

			}

		});

		jdcon.add(setupP1);

		jdcon.add(setupP2);

		jdcon.add(setupP3);

		jdcon.add(setupP4);

		jdcon.add(setupP5);

		// Because the dialog is modal, setVisible blocks the constructor until Ok or Cancel closes
		// it.
		jd.setModal(true);

		jd.setVisible(true);

	}

	/**
	 * Builds the frame title and, as a side effect, sets the school, district and schoolName
	 * fields from either the login's school settings or the getSchool defaults.
	 */
	private String getTitleSetup() {

		String title = "Import Consortia Data";

		getSchool gs = new getSchool();

		// When gethasKP is false the defaults from getSchool are used; otherwise the values come
		// from the security record.
		if (!pamsu.gethasKP()) {

			school = gs.getSchoolNum();

			district = gs.getDistNum();

		} else {

			school = pamsu.getSecSchoolNumber();

			district = pamsu.getSecSchoolDistrict();

		}

		district = StringUtil.scrub(district);
		school = StringUtil.scrub(school);

		schoolName = gs.getSchoolName(school);

		title += "           Site: " + school + " " + schoolName;

		title += "           peImportConData  " + getVersion();

		return title;

	}

	/**
	 * Header order must match the order of values startJob puts in each row and the column indexes
	 * loadData tests.
	 */
	private void setupHeaders() {

		headersV.addElement("Employee");
		headersV.addElement("Department");
		headersV.addElement("Last Name");
		headersV.addElement("First Name");
		headersV.addElement("Middle Name");
		headersV.addElement("Street");
		headersV.addElement("City");
		headersV.addElement("State");
		headersV.addElement("Zip");
		headersV.addElement("Home Phone");
		headersV.addElement("Sex");
		headersV.addElement("Race");
		headersV.addElement("Birth Date");
		headersV.addElement("Date Hired");
		headersV.addElement("Degree");
		headersV.addElement("Cert-Type");
		headersV.addElement("Cert-Number");
		headersV.addElement("Cert-Suffix");
		headersV.addElement("Work Days Year");
		headersV.addElement("Object");
		headersV.addElement("Function");
		headersV.addElement("Retiree-Rehired");
		headersV.addElement("Board Member");
		headersV.addElement("EEOC");
		headersV.addElement("Site");
		headersV.addElement("Job Class");

		// Walks keys "1" through "14" in numeric order, so the area headers appear as EL, EFL, ME
		// and so on through PAR.
		for (int hI = 1; hI <= hqHM.size(); hI++) {

			String headS = hqHM.get(String.valueOf(hI)).toString();

			if (headS == null) {

				headS = "";

			}

			headS = headS.trim();

			headersV.addElement(headS);

		}

		// typecode is the last column of each row
		headersV.addElement("Typecode");

	}

	/**
	 * Lets the user pick one file, parses every line into a 41-value row and replaces mainTable
	 * with the result; nothing is written to the database here.
	 */
	private void startJob() {

		JFileChooser jfc = new JFileChooser();

		jfc.setMultiSelectionEnabled(false);

		// A cancelled chooser leaves no selected file, so opening it below fails and the catch at
		// the end reports the error without changing the table.
		if (jfc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);

		File file = jfc.getSelectedFile();

		Vector dataV = new Vector(1, 1);

		try {

			// Any exception while reading or cutting a line aborts the whole load, and the
			// previous table stays on screen.
			FileReader fr = new FileReader(file);

			BufferedReader br = new BufferedReader(fr);

			String line = "";

			while ((line = br.readLine()) != null) {

				Vector rowV = new Vector(1, 25);

				// Fixed-width record: each field is the substring between the given offsets, e.g.
				// the employee field is characters 0 to 8 and the 14 one-character area flags sit
				// at offsets 200 to 213. A line shorter than 214 characters throws here.
				String employee = line.substring(0, 9), // Employee
				deptno = line.substring(9, 13), // Department No
				lname = line.substring(13, 33), // Last Name
				fname = line.substring(33, 53), // First Name
				midname = line.substring(53, 73), // Middle Name
				street = line.substring(73, 103), // Street
				city = line.substring(103, 125), // City
				state = line.substring(125, 127), // State
				zip = line.substring(127, 136), // ZIP
				hphone = line.substring(136, 146), // Home Phone
				sex = line.substring(146, 147), // Sex
				race = line.substring(147, 148), // Race
				bdate = line.substring(148, 156), // Birth Date
				hiredate = line.substring(156, 164), // Hire Date
				degree = line.substring(164, 168), // Degree
				certtype = line.substring(168, 172), // Cert Type
				certno = line.substring(172, 178), // Cert No.
				certsuf = line.substring(178, 179), // Cert Suffix
				workdays = line.substring(179, 183), // Work Days/Year
				object = line.substring(183, 186), // Object
				function = line.substring(186, 190), // Function
				retiree = line.substring(190, 191), // Retiree
				board = line.substring(191, 192), // Board Member
				eeoc = line.substring(192, 194), // EEOC
				site = line.substring(194, 197), // Site Number
				jobclass = line.substring(197, 200), // Job Class
				hq1S = line.substring(200, 201),
				hq2S = line.substring(201, 202),
				hq3S = line.substring(202, 203),
				hq4S = line.substring(203, 204),
				hq5S = line.substring(204, 205),
				hq6S = line.substring(205, 206),
				hq7S = line.substring(206, 207),
				hq8S = line.substring(207, 208),
				hq9S = line.substring(208, 209),
				hq10S = line.substring(209, 210),
				hq11S = line.substring(210, 211),
				hq12S = line.substring(211, 212),
				hq13S = line.substring(212, 213),
				hq14S = line.substring(213, 214);
				// Apostrophes in names are turned into backquotes before the values reach the
				// table.
				lname = lname.replace('\'', '`');
				fname = fname.replace('\'', '`');
				midname = midname.replace('\'', '`');
				String typecodeS = "";
				try {
					// The type code is optional trailing data. A line that ends at 214 leaves the
					// type code blank, and only the first character is kept.
					typecodeS = line.substring(214,Math.min(217, line.length()));
					if (!typecodeS.equals("")) {
						typecodeS = typecodeS.substring(0,1);
					}
				} catch (Exception gettype) {
					
				}
				
				if (typecodeS == null) {
					typecodeS = "";
				}
				typecodeS = typecodeS.trim();
				
				
				// The four-character work-days field is normalised below; a blank field stays
				// blank.
				if (workdays == null) {

					workdays = "";

				}
				
				workdays = workdays.trim();
				
				if (workdays.equals("")) {
					// leave blank
				}
				else {

					try {

						// Parsing drops leading zeros and surrounding spaces before padding.
						int wkdI = Integer.parseInt(workdays);

						String wkdS = String.valueOf(wkdI);

						if (wkdS == null) {

							wkdS = "";

						}

						wkdS = wkdS.trim();

						// Pads on the right with zeros to five characters, e.g. "0187" parses to
						// 187, becomes "187", then "18700".
						if (wkdS.length() < 5) {

							do {

								wkdS += "0";

							} while (wkdS.length() < 5);

						}

						workdays = wkdS;

					} catch (Exception convwkdays) {
						
						// A non-numeric value is printed and left as the trimmed text.
						convwkdays.printStackTrace();
						
					}

				}

				String sepdate = "", // Separation Date
				empstatus = ""; // Emp. Status

				// Values go in header order: the 26 file fields, the 14 area flags, then the type
				// code, giving the 41 cells that loadData reads by index.
				rowV.addElement(employee);
				rowV.addElement(deptno);
				rowV.addElement(lname);
				rowV.addElement(fname);
				rowV.addElement(midname);
				rowV.addElement(street);
				rowV.addElement(city);
				rowV.addElement(state);
				rowV.addElement(zip);
				rowV.addElement(hphone);
				rowV.addElement(sex);
				rowV.addElement(race);
				rowV.addElement(bdate);
				rowV.addElement(hiredate);
				rowV.addElement(degree);
				rowV.addElement(certtype);
				rowV.addElement(certno);
				rowV.addElement(certsuf);
				rowV.addElement(workdays);
				rowV.addElement(object);
				rowV.addElement(function);
				rowV.addElement(retiree);
				rowV.addElement(board);
				rowV.addElement(eeoc);
				rowV.addElement(site);
				rowV.addElement(jobclass);
				rowV.addElement(hq1S);
				rowV.addElement(hq2S);
				rowV.addElement(hq3S);
				rowV.addElement(hq4S);
				rowV.addElement(hq5S);
				rowV.addElement(hq6S);
				rowV.addElement(hq7S);
				rowV.addElement(hq8S);
				rowV.addElement(hq9S);
				rowV.addElement(hq10S);
				rowV.addElement(hq11S);
				rowV.addElement(hq12S);
				rowV.addElement(hq13S);
				rowV.addElement(hq14S);
				rowV.addElement(typecodeS);

				dataV.addElement(rowV);

			}

			// The new table replaces the placeholder in the scroll pane, and the mainTable field
			// now points to it for startImport.
			mainTable = new JTable(dataV, headersV);

			mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			setColWidths(mainTable);

			jsp.getViewport().removeAll();

			jsp.getViewport().add(mainTable);

		} catch (Exception e) {

			pamsu.displayError(e);

		}

	}

	/**
	 * Fixes every column to the width at the same index in colWidths, so the table must have no
	 * more columns than colWidths has entries.
	 */
	private void setColWidths(JTable table) {

		TableColumn column = null;

		for (int i = 0; i < table.getColumnCount(); i++) {

			column = table.getColumnModel().getColumn(i);

			// Equal minimum and maximum stop the user from resizing a column, which keeps Typecode
			// at width 0.
			column.setMinWidth(colWidths[i]);

			column.setMaxWidth(colWidths[i]);

		}

	}

	/**
	 * Overwrites the personalinfo row matching the current employee and district with the loaded
	 * fields, then updates or adds the matching pecerthis row and updates pestaff. It expects
	 * loadData to have filled the fields and startImport to have confirmed the row exists.
	 */
	private void updateRecord() {

		try {

			// Placeholders 1 to 39 set the columns and 40 and 41 repeat employee and district in
			// the where clause; dates use the same MM/DD/YYYY text as the insert.
			String update = "update personalinfo set "
					+ "pessn = ?, "
					+ // employee
					"pelastName = ?, "
					+ // lname
					"pefirstName = ?, "
					+ // fname
					"pemiddleName = ?, "
					+ // mname
					"peaddressType1 = ?, "
					+ // addcode
					"pestreet1 = ?, "
					+ // street
					"pecity1 = ?, "
					+ // city
					"pestateCode1 = ?, "
					+ // state
					"pestateName1 = ?, "
					+ // state
					"pezipCode1 = ?, "
					+ // zip
					"pecommunicationNoType1 = ?, "
					+ // phonecode
					"pecommunicationNo1 = ?, "
					+ // hphone
					"pesex = ?, "
					+ // sex
					"perace1 = ?, "
					+ // race
					"pebirthDate = to_date(?,'MM/DD/YYYY'), "
					+ // bdate
					"pehiredate = to_date(?,'MM/DD/YYYY'),"
					+ // hiredate
					"pehighestEdu = ?, "
					+ // degree
					"peCertType = ?, "
					+ // certtype
					"peCertNo = ?, "
					+ // certnum
					"peCertSuffix = ?, "
					+ // certsuf
					"peRetiree = ?, "
					+ // retiree
					"peEEOC = ?, "
					+ // eeoc
					"pedistrict = ?, "
					+ // district
					"pejobclass = ?, "
					+ // jobclass
					"pehqarea1=?,pehqarea2=?,pehqarea3=?,pehqarea4=?,"
					+ "pehqarea5=?,pehqarea6=?,pehqarea7=?,pehqarea8=?,"
					+ "pehqarea9=?,pehqarea10=?,pehqarea11=?,pehqarea12=?,"
					+ "pehqarea13=?,pehqarea14=?, pesubloc1=?, "
					+ "pechangewhotext='CONSORTIAUPDATEjpams',"
					+ "pechangedatetimestamp=current_date," + "pechangeversiontext='" + getVersion()+ "' "
					+

					"where pessn = ? and pedistrict=? ";

			String update2 = "update pecerthis set certtype = ?, certno = ?, certsuffix = ? where ref = ?";

			String update3 = "update pestaff set contractday = ? where personalrec = ?";

			// All three statements are prepared fresh for every row.
			pstmt = pcdatalink.prepareStatement(update, true);

			pstmt2 = pcdatalink.prepareStatement(update2, true);

			pstmt3 = pcdatalink.prepareStatement(update3, true);

			// Takes the last six characters of the employee field; an employee value shorter than
			// six characters throws, and the catch at the end reports it and skips the row.
			String sid = employee.substring(employee.length() - 6, employee
					.length());

			employee = mutil.trimData(employee, 9);
			lname = mutil.trimData(lname, 20);
			fname = mutil.trimData(fname, 15);
			mname = mutil.trimData(mname, 15);
			addcode = mutil.trimData(addcode, 10);
			street = mutil.trimData(street, 35);
			city = mutil.trimData(city, 30);
			state = mutil.trimData(state, 10);
			zip = mutil.trimData(zip, 10);
			phonecode = mutil.trimData(phonecode, 10);
			hphone = mutil.trimData(hphone, 25);
			sex = mutil.trimData(sex, 10);
			race = mutil.trimData(race, 10);
			bdate = mutil.trimData(bdate, 10);
			hiredate = mutil.trimData(hiredate, 10);
			degree = mutil.trimData(degree, 10);
			certtype = mutil.trimData(certtype, 4);
			certnum = mutil.trimData(certnum, 6);
			certsuf = mutil.trimData(certsuf, 1);
			retiree = mutil.trimData(retiree, 1);
			eeoc = mutil.trimData(eeoc, 100);
			district = mutil.trimData(district, 4);
			jobclass = mutil.trimData(jobclass, 40);
			sid = mutil.trimData(sid, 6);
			elS = mutil.trimData(elS, 80);
			eflS = mutil.trimData(eflS, 80);
			meS = mutil.trimData(meS, 80);
			mmS = mutil.trimData(mmS, 80);
			mscS = mutil.trimData(mscS, 80);
			mssS = mutil.trimData(mssS, 80);
			mflS = mutil.trimData(mflS, 80);
			heS = mutil.trimData(heS, 80);
			hmS = mutil.trimData(hmS, 80);
			hscS = mutil.trimData(hscS, 80);
			hssS = mutil.trimData(hssS, 80);
			hflS = mutil.trimData(hflS, 80);
			haS = mutil.trimData(haS, 80);
			parS = mutil.trimData(parS, 80);
			emptypeS = mutil.trimData(emptypeS,1);

			// Returns exactly 14 entries: area codes for the flags set to Y, packed to the front,
			// then blanks.
			Vector hqV = setHqAreas();

			String h1S = "", h2S = "", h3S = "", h4S = "", h5S = "", h6S = "", h7S = "", h8S = "", h9S = "", h10S = "", h11S = "", h12S = "", h13S = "", h14S = "";

			try {

				// Areas are packed, not positional: if only the ME and HFL flags are Y, pehqarea1
				// gets ME, pehqarea2 gets HFL and the other twelve are blank.
				h1S = hqV.elementAt(0).toString();
				h2S = hqV.elementAt(1).toString();
				h3S = hqV.elementAt(2).toString();
				h4S = hqV.elementAt(3).toString();
				h5S = hqV.elementAt(4).toString();
				h6S = hqV.elementAt(5).toString();
				h7S = hqV.elementAt(6).toString();
				h8S = hqV.elementAt(7).toString();
				h9S = hqV.elementAt(8).toString();
				h10S = hqV.elementAt(9).toString();
				h11S = hqV.elementAt(10).toString();
				h12S = hqV.elementAt(11).toString();
				h13S = hqV.elementAt(12).toString();
				h14S = hqV.elementAt(13).toString();

			} catch (Exception gethq) {
				gethq.printStackTrace();
			}

			if (h1S == null) {

				h1S = "";
			}

			h1S = h1S.trim();

			if (h2S == null) {

				h2S = "";
			}

			h2S = h2S.trim();

			if (h3S == null) {

				h3S = "";
			}

			h3S = h3S.trim();

			if (h4S == null) {

				h4S = "";
			}

			h4S = h4S.trim();

			if (h5S == null) {

				h5S = "";
			}

			h5S = h5S.trim();

			if (h6S == null) {

				h6S = "";
			}

			h6S = h6S.trim();

			if (h7S == null) {

				h7S = "";
			}

			h7S = h7S.trim();

			if (h8S == null) {

				h8S = "";
			}

			h8S = h8S.trim();

			if (h9S == null) {

				h9S = "";
			}

			h9S = h9S.trim();

			if (h10S == null) {

				h10S = "";
			}

			h10S = h10S.trim();

			if (h11S == null) {

				h11S = "";
			}

			h11S = h11S.trim();

			if (h12S == null) {

				h12S = "";
			}

			h12S = h12S.trim();

			if (h13S == null) {

				h13S = "";
			}

			h13S = h13S.trim();

			if (h14S == null) {

				h14S = "";
			}

			h14S = h14S.trim();

			// bdate
			if (bdate == null) {

				bdate = "";

			}

			bdate = bdate.trim();

			// An all-zero date counts as missing.
			if (bdate.equals("00000000")) {

				bdate = "";

			}

			try {

				if (bdate.length() == 8) {

					// Reorders YYYYMMDD into the MM/DD/YYYY form that to_date expects, e.g.
					// "19750314" becomes "03/14/1975"; any length other than 8 is cleared.
					bdate = bdate.substring(4, 6) + "/" + bdate.substring(6)
							+ "/" + bdate.substring(0, 4);

				} else {

					bdate = "";

				}

			} catch (Exception fixbdate) {
				
				fixbdate.printStackTrace();

			}

			// hiredate

			if (hiredate == null) {

				hiredate = "";

			}

			hiredate = hiredate.trim();

			if (hiredate.equals("00000000")) {

				hiredate = "";

			}

			try {

				if (hiredate.length() == 8) {

					hiredate = hiredate.substring(4, 6) + "/"
							+ hiredate.substring(6) + "/"
							+ hiredate.substring(0, 4);

				} else {

					hiredate = "";

				}

			} catch (Exception fixbdate) {
				fixbdate.printStackTrace();
			}

			// certnum

			try {

				// A blank certificate number, or one that parses to less than 1, clears type,
				// number and suffix together so no partial certificate is stored; a non-numeric
				// number throws and leaves all three as they were.
				if (!certnum.equals("")) {
					
					int certno = Integer.parseInt(certnum);
					
					if (certno < 1) {
					
						certnum = "";
						
						certtype = "";
						
						certsuf = "";
						
					}
					
				} else {
					
					certnum = "";
					
					certtype = "";
					
					certsuf = "";
					
				}
				
			} catch (Exception clearcert) {
			
				clearcert.printStackTrace();
				
			}

			try {

				// The file's degree value is looked up in eduHM; an unmatched value becomes blank
				// and then takes the default below.
				if (eduHM.containsKey(degree)) {

					degree = eduHM.get(degree).toString();

				} else {

					degree = "";

				}

				if (degree == null) {

					degree = "";

				}

				degree = degree.trim();

			} catch (Exception mapedu) {
				mapedu.printStackTrace();
			}

			// Every written row therefore has a non-blank pehighestEdu.
			if (degree.equals("")) {

				degree = "02-10";

			}

			pstmt.setString(1, employee); 					// employee
			pstmt.setString(2, lname); 		 				// lname
			pstmt.setString(3, fname); 						// fname
			pstmt.setString(4, mname); 						// mname
			pstmt.setString(5, addcode); 					// addcode
			pstmt.setString(6, street); 					// street
			pstmt.setString(7, city);						// city
			pstmt.setString(8, state); 						// statecode
			pstmt.setString(9, state); 						// statename
			pstmt.setString(10, zip); 						// zip
			pstmt.setString(11, phonecode); 				// phonecode
			pstmt.setString(12, hphone); 					// hphone
			pstmt.setString(13, sex); 						// sex
			pstmt.setString(14, race); 						// race
			// Blank dates are bound as null so to_date stores null instead of failing on empty
			// text.
			if (bdate.equals("")) {

				bdate = null;

			}
			pstmt.setString(15, bdate); 					// bdate
			if (hiredate.equals("")) {

				hiredate = null;

			}
			pstmt.setString(16, hiredate); 					// hiredate
			pstmt.setString(17, degree); 					// degree
			pstmt.setString(18, certtype); 					// certtype
			pstmt.setString(19, certnum); 					// certnum
			pstmt.setString(20, certsuf); 					// certsuf
			pstmt.setString(21, retiree); 					// retiree
			pstmt.setString(22, eeoc); 						// eeoc
			pstmt.setString(23, district); 					// district
			// Type code and job class share one column, separated by eight spaces, e.g. type S
			// with class 123 is stored as "S        123".
			pstmt.setString(24, emptypeS+"        "+jobclass); 				// jobclass
			pstmt.setString(25, h1S); 						// hqarea1
			pstmt.setString(26, h2S); 						// hqarea2
			pstmt.setString(27, h3S); 						// hqarea3
			pstmt.setString(28, h4S); 						// hqarea4
			pstmt.setString(29, h5S); 						// hqarea5
			pstmt.setString(30, h6S); 						// hqarea6
			pstmt.setString(31, h7S); 						// hqarea7
			pstmt.setString(32, h8S); 						// hqarea8
			pstmt.setString(33, h9S); 						// hqarea9
			pstmt.setString(34, h10S); 						// hqarea10
			pstmt.setString(35, h11S); 						// hqarea11
			pstmt.setString(36, h12S); 						// hqarea12
			pstmt.setString(37, h13S); 						// hqarea13
			pstmt.setString(38, h14S); 						// hqarea14
			
			// Rows typed S get ALL in pesubloc1; all others get a blank.
			if (emptypeS.equals("S")) {
				
				pstmt.setString(39,"ALL"); 					// sublocs
				
			} else {
				
				pstmt.setString(39,""); 					// sublocs
			
			}
			
			pstmt.setString(40, employee); 					// employee
			pstmt.setString(41, district); 					// district

			System.out.println("Update = " + pstmt.toString());

			pstmt.executeUpdate();

			// Update peCertHis and pestaff tables

			String findsql = "select recnum from personalinfo where pessn = ? and pedistrict=? ";

			// Reads back the recnum of the row just updated, using the same key, because the child
			// tables are keyed by it.
			PreparedStatement findStmt = pcdatalink.prepareStatement(findsql, true);
			findStmt.setString(1, employee);
			findStmt.setString(2, district);

			ResultSet findRs = findStmt.executeQuery();

			// If no personalinfo row matches, the certificate and staff tables are left untouched.
			if (findRs.first()) {

				// The child tables are trimmed to their own, wider limits.
				certtype = mutil.trimData(certtype, 8);
				certnum = mutil.trimData(certnum, 8);
				certsuf = mutil.trimData(certsuf, 2);

				recnum = findRs.getString("recnum");

				if (recnum == null) {

					recnum = "";

				}

				recnum = recnum.trim();

				pstmt2.setString(1, certtype);
				pstmt2.setString(2, certnum);
				// A blank suffix is stored as a single space.
				pstmt2.setString(3, (certsuf != null && !certsuf.equals(""))?certsuf:" ");
				pstmt2.setInt(4, Integer.parseInt(recnum));

				workdays = mutil.trimData(workdays, 5);

				pstmt3.setString(1, workdays);
				pstmt3.setInt(2, Integer.parseInt(recnum));

				System.out.println("pstmt3 = " + pstmt3.toString());
				// Certificate history is written only when both type and number survived the
				// checks above.
				if (certtype != null && !certtype.equals("")
						&& !certnum.equals("")) {

					boolean recexistsBool = false;
					try {
						// Checks whether this person already has any pecerthis row, which decides
						// between updating it and inserting a new one.
						String testS = "select recnum from pecerthis where ref="
								+ recnum;
						ResultSet tRS = pcdatalink
								.executeQuery(testS, false);
						if (tRS != null && tRS.first()) {
							recexistsBool = true;
						}

						testS = null;
						tRS = null;

					} catch (Exception testexisting) {

						testexisting.printStackTrace();

					}

					if (recexistsBool) {

						System.out.println("pstmt2 = " + pstmt2.toString());
						pstmt2.executeUpdate();
					}

					else {
						// No existing certificate row, so the update statement is replaced by the
						// insert and bound in the insert's column order.
						pstmt2 = pcdatalink.prepareStatement(insert2, true);

						pstmt2.setInt(1, Integer.parseInt(recnum));
						pstmt2.setString(2, certtype);
						pstmt2.setString(3, certnum);
						pstmt2.setString(4, (certsuf != null && !certsuf.equals(""))?certsuf:" ");

						System.out.println("pstmt2 = " + pstmt2.toString());

						pstmt2.executeUpdate();

					}

				}

				// The contract days are updated whether or not a certificate was written.
				pstmt3.executeUpdate();

			}

		} catch (Exception e) {

			pamsu.displayError(e);

		}

	}

	/**
	 * Adds a new personalinfo row for the current fields with a fresh staff id, then inserts its
	 * certificate and staff rows and, for type S, the sub-contact row; it expects loadData to have
	 * run and centuryS to be set.
	 */
	private void insertRecord() {

		try {

			new miscSidnoGenerator();

			// The returning clause turns the insert into a query whose result holds the new
			// recnum, which the child rows need.
			pstmt = pcdatalink.prepareStatement(insert + " returning recnum ",
					true);
			pstmt2 = pcdatalink.prepareStatement(insert2, true);
			pstmt3 = pcdatalink.prepareStatement(insert3, true);

			// First candidate staff id for the district; the loop below replaces it until it is
			// not already in use there.
			String sid = pePersonnelFunctions.generateNextStaffID(
					pcdatalink.createStatement(), district);

			// check for unique sid
			try {

				boolean found = true;

				// Repeats until the district has no personalinfo row with this pesid; a query
				// failure ends the loop and the current candidate is used.
				while (found) {

					String sidsql = "select pesid from personalinfo where pesid = '"
							+ sid + "' and pedistrict='"+district+"' ";

					ResultSet testSid = pcdatalink.executeQuery(sidsql,
							true);

					if (testSid.first()) {

						sid = pePersonnelFunctions.generateNextStaffID(
								pcdatalink.createStatement(), district);

					} else {

						found = false;

					}

				}

			} catch (Exception e) {

				pamsu.displayError(e);
			}

			// The field cleanup, date conversion, certificate clearing and degree mapping below
			// match updateRecord step for step.
			employee = mutil.trimData(employee, 9);
			lname = mutil.trimData(lname, 20);
			fname = mutil.trimData(fname, 15);
			mname = mutil.trimData(mname, 15);
			addcode = mutil.trimData(addcode, 10);
			street = mutil.trimData(street, 35);
			city = mutil.trimData(city, 30);
			state = mutil.trimData(state, 10);
			zip = mutil.trimData(zip, 10);
			phonecode = mutil.trimData(phonecode, 10);
			hphone = mutil.trimData(hphone, 25);
			sex = mutil.trimData(sex, 10);
			race = mutil.trimData(race, 10);
			bdate = mutil.trimData(bdate, 10);
			hiredate = mutil.trimData(hiredate, 10);
			degree = mutil.trimData(degree, 10);
			certtype = mutil.trimData(certtype, 4);
			certnum = mutil.trimData(certnum, 6);
			certsuf = mutil.trimData(certsuf, 1);
			retiree = mutil.trimData(retiree, 1);
			eeoc = mutil.trimData(eeoc, 100);
			district = mutil.trimData(district, 4);
			jobclass = mutil.trimData(jobclass, 40);
			sid = mutil.trimData(sid, 6);
			elS = mutil.trimData(elS, 80);
			eflS = mutil.trimData(eflS, 80);
			meS = mutil.trimData(meS, 80);
			mmS = mutil.trimData(mmS, 80);
			mscS = mutil.trimData(mscS, 80);
			mssS = mutil.trimData(mssS, 80);
			mflS = mutil.trimData(mflS, 80);
			heS = mutil.trimData(heS, 80);
			hmS = mutil.trimData(hmS, 80);
			hscS = mutil.trimData(hscS, 80);
			hssS = mutil.trimData(hssS, 80);
			hflS = mutil.trimData(hflS, 80);
			haS = mutil.trimData(haS, 80);
			parS = mutil.trimData(parS, 80);
			emptypeS = mutil.trimData(emptypeS,1);

			Vector hqV = setHqAreas();

			String h1S = "", h2S = "", h3S = "", h4S = "", h5S = "", h6S = "", h7S = "", h8S = "", h9S = "", h10S = "", h11S = "", h12S = "", h13S = "", h14S = "";

			try {

				h1S = hqV.elementAt(0).toString();
				h2S = hqV.elementAt(1).toString();
				h3S = hqV.elementAt(2).toString();
				h4S = hqV.elementAt(3).toString();
				h5S = hqV.elementAt(4).toString();
				h6S = hqV.elementAt(5).toString();
				h7S = hqV.elementAt(6).toString();
				h8S = hqV.elementAt(7).toString();
				h9S = hqV.elementAt(8).toString();
				h10S = hqV.elementAt(9).toString();
				h11S = hqV.elementAt(10).toString();
				h12S = hqV.elementAt(11).toString();
				h13S = hqV.elementAt(12).toString();
				h14S = hqV.elementAt(13).toString();

			} catch (Exception gethq) {
				gethq.printStackTrace();
			}

			if (h1S == null) {

				h1S = "";
			}

			h1S = h1S.trim();

			if (h2S == null) {

				h2S = "";
			}

			h2S = h2S.trim();

			if (h3S == null) {

				h3S = "";
			}

			h3S = h3S.trim();

			if (h4S == null) {

				h4S = "";
			}

			h4S = h4S.trim();

			if (h5S == null) {

				h5S = "";
			}

			h5S = h5S.trim();

			if (h6S == null) {

				h6S = "";
			}

			h6S = h6S.trim();

			if (h7S == null) {

				h7S = "";
			}

			h7S = h7S.trim();

			if (h8S == null) {

				h8S = "";
			}

			h8S = h8S.trim();

			if (h9S == null) {

				h9S = "";
			}

			h9S = h9S.trim();

			if (h10S == null) {

				h10S = "";
			}

			h10S = h10S.trim();

			if (h11S == null) {

				h11S = "";
			}

			h11S = h11S.trim();

			if (h12S == null) {

				h12S = "";
			}

			h12S = h12S.trim();

			if (h13S == null) {

				h13S = "";
			}

			h13S = h13S.trim();

			if (h14S == null) {

				h14S = "";
			}

			h14S = h14S.trim();

			// bdate

			if (bdate == null) {

				bdate = "";

			}

			bdate = bdate.trim();

			if (bdate.equals("00000000")) {

				bdate = "";

			}

			try {

				if (bdate.length() == 8) {

					bdate = bdate.substring(4, 6) + "/" + bdate.substring(6)
							+ "/" + bdate.substring(0, 4);

				} else {

					bdate = "";

				}

			} catch (Exception fixbdate) {
				fixbdate.printStackTrace();
			}

			// hiredate

			if (hiredate == null) {

				hiredate = "";

			}

			hiredate = hiredate.trim();

			if (hiredate.equals("00000000")) {

				hiredate = "";

			}

			try {

				if (hiredate.length() == 8) {

					hiredate = hiredate.substring(4, 6) + "/"
							+ hiredate.substring(6) + "/"
							+ hiredate.substring(0, 4);

				} else {

					hiredate = "";

				}

			} catch (Exception fixbdate) {
				fixbdate.printStackTrace();
			}

			// certnum

			
			try {

				if (!certnum.equals("")) {
					
					int certno = Integer.parseInt(certnum);
					
					if (certno < 1) {
					
						certnum = "";
						
						certtype = "";
						
						certsuf = "";
						
					}
					
				} else {
					
					certnum = "";
					
					certtype = "";
					
					certsuf = "";
					
				}
				
			} catch (Exception clearcert) {
			
				clearcert.printStackTrace();
				
			}

			try {

				if (eduHM.containsKey(degree)) {

					degree = eduHM.get(degree).toString();

				} else {

					degree = "";

				}

				if (degree == null) {

					degree = "";

				}

				degree = degree.trim();

			} catch (Exception mapedu) {

				mapedu.printStackTrace();

			}

			if (degree.equals("")) {

				degree = "02-10";

			}

			pstmt.setString(1, employee); 						// employee
			pstmt.setString(2, lname); 							// lname
			pstmt.setString(3, fname); 							// fname
			pstmt.setString(4, mname); 							// mname
			pstmt.setString(5, addcode); 						// addcode
			pstmt.setString(6, street); 						// street
			pstmt.setString(7, city); 							// city
			pstmt.setString(8, state); 							// statecode
			pstmt.setString(9, state); 							// statename
			pstmt.setString(10, zip); 							// zip
			pstmt.setString(11, phonecode); 					// phonecode
			pstmt.setString(12, hphone); 						// hphone
			pstmt.setString(13, sex); 							// sex
			pstmt.setString(14, race); 							// race
			if (bdate.equals("")) {

				bdate = null;

			}
			pstmt.setString(15, bdate); 						// bdate
			if (hiredate.equals("")) {

				hiredate = null;

			}
			pstmt.setString(16, hiredate); 						// hiredate
			pstmt.setString(17, degree); 						// degree
			pstmt.setString(18, certtype); 						// certtype
			pstmt.setString(19, certnum); 						// certnum
			pstmt.setString(20, certsuf); 						// certsuf
			pstmt.setString(21, retiree); 						// retiree
			pstmt.setString(22, eeoc); 							// eeoc
			pstmt.setString(23, district); 						// district
			pstmt.setString(24, emptypeS+"        "+jobclass); 					// jobclass
			pstmt.setString(25, h1S); 							// hqarea1
			pstmt.setString(26, h2S); 							// hqarea2
			pstmt.setString(27, h3S); 							// hqarea3
			pstmt.setString(28, h4S); 			// hqarea4
			pstmt.setString(29, h5S); 							// hqarea5
			pstmt.setString(30, h6S); 							// hqarea6
			pstmt.setString(31, h7S); 							// hqarea7
			pstmt.setString(32, h8S); 							// hqarea8
			pstmt.setString(33, h9S); 							// hqarea9
			pstmt.setString(34, h10S); 							// hqarea10
			pstmt.setString(35, h11S); 							// hqarea11
			pstmt.setString(36, h12S); 							// hqarea12
			pstmt.setString(37, h13S); 							// hqarea13
			pstmt.setString(38, h14S); 							// hqarea14
			// Unlike the update, the insert stores the generated staff id and moves the
			// sublocation to placeholder 40.
			pstmt.setString(39, sid); 							// sid
			if (emptypeS.equals("S")) {
				
				pstmt.setString(40,"ALL");						//sublocs
				
				
			} else {
				pstmt.setString(40,"");
			}

			
			if (fname == null) {
				fname = "";
			}

			ResultSet retRS = null;
			
			// Rows without a first name are skipped: no insert runs, retRS stays null and no child
			// rows are written.
			if (!fname.trim().equals("")) {
				
				System.out.println("Insert = " + pstmt.toString());
	
				retRS = pstmt.executeQuery();
	
			}

			// Child rows are written only when the insert returned a recnum.
			if (retRS != null && retRS.first()) {
				// update pecerthis and pestaff
				
				certtype = mutil.trimData(certtype, 8);
				certnum = mutil.trimData(certnum, 8);
				certsuf = mutil.trimData(certsuf, 2);
				recnum = retRS.getString("recnum");

				pstmt2.setInt(1, Integer.parseInt(recnum));
				pstmt2.setString(2, certtype);
				pstmt2.setString(3, certnum);
				pstmt2.setString(4, (certsuf != null && !certsuf.equals(""))?certsuf:" ");

				workdays = mutil.trimData(workdays, 5);

				// Bound in the insert3 column order: recnum, contract days, then the school year
				// from centuryS.
				pstmt3.setInt(1, Integer.parseInt(recnum));
				pstmt3.setString(2, workdays);
				pstmt3.setString(3, centuryS);

				System.out.println("pstmt2 = " + pstmt2.toString());
				System.out.println("pstmt3 = " + pstmt3.toString());

				// As in the update path, a certificate row is added only when type and number are
				// both present.
				if (certtype != null && !certtype.equals("")
						&& !certnum.equals("")) {
					pstmt2.executeUpdate();
				}

				// A failed staff insert is printed but does not stop the sub-contact step.
				try {
					pstmt3.executeUpdate();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
					try {
						
						// Only type S rows get the pesitpos entry.
						if (emptypeS.equals("S")) {
						
							createSubContact(recnum);
							
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				
			}

		} catch (Exception e) {

			// Prints the statement that was being prepared or run, then shows the error; the
			// import loop in startImport continues with the next row.
			System.out.println(pstmt.toString());

			pamsu.displayError(e);

		}

	}

	/**
	 * Runs the import for every table row in the selected mode, after preparing the degree map and
	 * the school year that the write methods use.
	 */
	private void startImport() {

		// Shown for the whole import and disposed at the end, or earlier when a loop fails.
		DisplayMessage dm = new DisplayMessage(
				"Importing Data...please wait.");

		// setup education mapping
		eduHM = new HashMap();

		try {

			// Reads the high_ed_conversion entries, one mapping per string.
			manualReader mr = new manualReader();

			Vector tmpV = mr.getVector("high_ed_conversion");

			if (tmpV == null) {

				tmpV = new Vector(1, 1);

			}

			if (tmpV.size() > 0) {

				for (int hI = 0; hI < tmpV.size(); hI++) {

					String mapS = tmpV.elementAt(hI).toString();

					if (mapS == null) {

						mapS = "";

					}

					mapS = mapS.trim();

					if (!mapS.equals("")) {

						// Only the first two space-separated tokens are used; entries with fewer
						// than two are ignored.
						StringTokenizer tok = new StringTokenizer(mapS, " ");

						if (tok.countTokens() > 1) {

							String descS = StringUtil.scrub(tok
									.nextToken()), pamscdS = StringUtil.scrub(tok
									.nextToken());

							// For an entry "X 12-34", both X and 12 (the text before the dash) map
							// to 12-34, so the file may hold either form.
							eduHM.put(descS, pamscdS);
							
							try {

								if (pamscdS.indexOf("-", 0) > -1) {
									
									eduHM.put(pamscdS.substring(0,pamscdS.indexOf("-", 0)), pamscdS);
									
								}
								
							} catch (Exception e) {
								
								e.printStackTrace();
								
							}
							
						}

					}

				}

			}

			tmpV = null;

		} catch (Exception getedumap) {

			getedumap.printStackTrace();

			// A mapping failure is reported, but the import still runs; rows whose degree is not
			// mapped get the default code.
			new showDialog(
					getContentPane(),
					"Problem reading in the jpams education\n"
							+ "mapping information.  The education\n"
							+ "information can not be mapped to the\n"
							+ "JPAMS codes.\n\n"
							+ "ERROR:\n\n"
							+ getedumap.toString(), true);

		}

		try {

			// The true argument is not read by getCurrentDate; the result is the four-digit school
			// year, or blank if none was found.
			centuryS = getCurrentDate(true);
			
			centuryS = (centuryS != null)?centuryS.trim():"";

		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		// Update mode writes row by row, choosing update or insert from whether the employee
		// already exists in the district.
		if (updateK.isSelected()) {
			
			try {

				for (int row = 0; row < mainTable.getRowCount(); row++) {

					// Refills the shared fields, including district, from this row before the
					// existence check uses them.
					loadData(row);

					String selectSql = "select * from personalinfo where pessn = ? and pedistrict=? ";

					PreparedStatement existStmt = pcdatalink.prepareStatement(selectSql, true);
					existStmt.setString(1, employee);
					existStmt.setString(2, district);

					ResultSet existRs = existStmt.executeQuery();

					// Any matching row counts, so an employee present in the district is updated
					// and never inserted twice.
					if (existRs.first()) {

						updateRecord();

					} else {

						insertRecord();

					}
					existRs.close();
					existStmt.close();

				}

			} catch (Exception e) {

				// An exception outside the write methods stops the remaining rows; rows already
				// written stay written.
				dm.dispose();

				pamsu.displayError(e);

			}

		}

		// The child tables are cleared before personalinfo. All three deletes are limited to the
		// chosen district.
		if (deleteK.isSelected()) {

			// delete first and then import

			district = StringUtil.scrub((String) disB.getSelectedItem());

			// The district is taken from the combo here because the deletes run before any
			// loadData call.
			String sql = "delete from personalinfo where pedistrict='"+district+"' ";

			String sql2 = "delete from peCertHis where ref in (select recnum from personalinfo where pedistrict=?)";

			String sql3 = "delete from pestaff where personalrec in (select recnum from personalinfo where pedistrict=?)";

			try {

				// The child tables go first because their subqueries find recnums through
				// personalinfo; deleting personalinfo first would leave those rows behind.
				PreparedStatement deleteStmt = pcdatalink.prepareStatement(sql2, true);
				deleteStmt.setString(1, district);
				deleteStmt.executeUpdate();
				deleteStmt.close();
				deleteStmt = pcdatalink.prepareStatement(sql3, true);
				deleteStmt.setString(1, district);
				deleteStmt.executeUpdate();
				deleteStmt.close();
				pcdatalink.executeUpdate(sql, true);

				// import data
				for (int row = 0; row < mainTable.getRowCount(); row++) {

					// After the delete every row is new, so insertRecord is used without an
					// existence check.
					loadData(row);

					insertRecord();

				}

			} catch (Exception e) {

				dm.dispose();

				pamsu.displayError(e);

			}

		}

		dm.dispose();

		dm = null;

	}

	/**
	 * Copies one table row into the shared per-row fields by column index, turning blank cells
	 * into null, and sets district from the combo; updateRecord and insertRecord depend on it
	 * running first.
	 */
	private void loadData(int row) {
		
		// Resetting every field first keeps values from the previous row from leaking into a row
		// whose cells are blank.
		employee = "";
		dept = "";
		lname = "";
		fname = "";
		mname = "";
		addcode = "01";
		street = "";
		city = "";
		state = "";
		zip = "";
		phonecode = "06";
		hphone = "";
		sex = "";
		race = "";
		bdate = "";
		hiredate = "";
		degree = "";
		certtype = "";
		certnum = "";
		certsuf = "";
		workdays = "";
		object = "";
		function = "";
		retiree = "";
		board = "";
		eeoc = "";
		site = "";
		jobclass = "";
		recnum = "";
		elS = "";
		eflS = "";
		meS = "";
		mmS = "";
		mscS = "";
		mssS = "";
		mflS = "";
		heS = "";
		hmS = "";
		hscS = "";
		hssS = "";
		hflS = "";
		haS = "";
		parS = "";
		emptypeS = "";

		district = StringUtil.scrub((String) disB.getSelectedItem());

		for (int column = 0; column < mainTable.getColumnCount(); column++) {

			// Cells are the Strings startJob put there, so the cast holds for loaded tables.
			String data = (String) mainTable.getValueAt(row, column);

			if (data == null) {

				data = "";

			}

			data = data.trim();

			if (data.equals("")) {

				data = null;

			}

			// Column 1, the department, is not copied into any field.
			if (column == 0) {

				employee = data;

			}

			if (column == 2) {

				lname = data;

			}

			if (column == 3) {

				fname = data;

			}

			if (column == 4) {

				mname = data;

			}

			if (column == 5) {

				street = data;

			}

			if (column == 6) {

				city = data;

			}

			if (column == 7) {

				state = data;

			}

			if (column == 8) {

				zip = data;

			}

			if (column == 9) {

				hphone = data;

			}

			if (column == 10) {

				sex = data;

			}

			if (column == 11) {
				
				// map race letter to race code

				if (data == null) {

					data = "";

				}

				if (data.equals("W")) {

					data = "5-05";

				}

				if (data.equals("B")) {

					data = "3-03";

				}

				if (data.equals("H")) {

					data = "4-xx";

				}

				if (data.equals("I")) {

					data = "1-01";

				}

				if (data.equals("")) {

					data = null;

				}

				race = data;

			}

			if (column == 12) {

				bdate = data;

			}

			if (column == 13) {

				hiredate = data;

			}

			if (column == 14) {

				degree = data;

			}

			if (column == 15) {

				certtype = data;

			}

			if (column == 16) {

				certnum = data;

			}

			if (column == 17) {

				certsuf = data;

			}

			if (column == 18) {

				workdays = data;

			}

			if (column == 19) {

				object = data;

			}

			if (column == 20) {

				function = data;

			}

			if (column == 21) {

				retiree = data;

			}

			if (column == 22) {

				board = data;

			}

			if (column == 23) {

				eeoc = data;

			}

			if (column == 24) {

				site = data;

			}

			if (column == 25) {

				jobclass = data;

			}

			// Columns 26 to 39 are the fourteen area flags, in the same order as hqHM keys 1 to
			// 14.
			if (column == 26) {

				elS = data;

			}

			if (column == 27) {

				eflS = data;

			}

			if (column == 28) {

				meS = data;

			}

			if (column == 29) {

				mmS = data;

			}

			if (column == 30) {

				mscS = data;

			}

			if (column == 31) {

				mssS = data;

			}

			if (column == 32) {

				mflS = data;

			}

			if (column == 33) {

				heS = data;

			}

			if (column == 34) {

				hmS = data;

			}

			if (column == 35) {

				hscS = data;

			}

			if (column == 36) {

				hssS = data;
				
			}

			if (column == 37) {

				hflS = data;

			}

			if (column == 38) {

				haS = data;

			}

			if (column == 39) {

				parS = data;

			}

			try {
			
				// Column 40 is the hidden Typecode column; its one-character value drives the job
				// class prefix, the sublocation and the sub-contact row.
				if (column == 40) {
				
					emptypeS = data;
					
				}
				
			} catch (Exception getemptype) {
				
			}
			
		}

	}
	
	/**
	 * Scans the fourteen area flags in key order and appends hqHM's code for each flag equal to Y;
	 * any exception ends the scan with the codes found so far.
	 */
	Vector setHqAreas() {

		Vector hqV = new Vector(1, 1);

		try {

			if (elS.equals("Y")) {

				hqV.addElement(hqHM.get("1").toString());

			}

			if (eflS.equals("Y")) {

				hqV.addElement(hqHM.get("2").toString());

			}

			if (meS.equals("Y")) {

				hqV.addElement(hqHM.get("3").toString());

			}

			if (mmS.equals("Y")) {

				hqV.addElement(hqHM.get("4").toString());

			}

			if (mscS.equals("Y")) {

				hqV.addElement(hqHM.get("5").toString());

			}

			if (mssS.equals("Y")) {

				hqV.addElement(hqHM.get("6").toString());

			}

			if (mflS.equals("Y")) {

				hqV.addElement(hqHM.get("7").toString());

			}

			if (heS.equals("Y")) {

				hqV.addElement(hqHM.get("8").toString());

			}

			if (hmS.equals("Y")) {

				hqV.addElement(hqHM.get("9").toString());

			}

			if (hscS.equals("Y")) {

				hqV.addElement(hqHM.get("10").toString());

			}

			if (hssS.equals("Y")) {

				hqV.addElement(hqHM.get("11").toString());

			}

			if (hflS.equals("Y")) {

				hqV.addElement(hqHM.get("12").toString());

			}

			if (haS.equals("Y")) {

				hqV.addElement(hqHM.get("13").toString());

			}

			if (parS.equals("Y")) {

				hqV.addElement(hqHM.get("14").toString());

			}

		} catch (Exception sethqvector) {
			
			sethqvector.printStackTrace();
			
		}

		if (hqV == null) {

			hqV = new Vector(1, 1);

		}

		// Pads with blanks to 14 so the write methods can read indexes 0 to 13 for pehqarea1..14.
		if (hqV.size() < 14) {

			do {

				hqV.addElement("");

			} while (hqV.size() < 14);

		}

		return hqV;

	}

	/**
	 * Fixed list of the fourteen area codes, keyed by position as Strings.
	 */
	void setupHQMap() {

		try {

			hqHM = new HashMap();

			hqHM.put("1", "EL");
			hqHM.put("2", "EFL");
			hqHM.put("3", "ME");
			hqHM.put("4", "MM");
			hqHM.put("5", "MSC");
			hqHM.put("6", "MSS");
			hqHM.put("7", "MFL");
			hqHM.put("8", "HE");
			hqHM.put("9", "HM");
			hqHM.put("10", "HSC");
			hqHM.put("11", "HSS");
			hqHM.put("12", "HFL");
			hqHM.put("13", "HA");
			hqHM.put("14", "PAR");

		} catch (Exception setuphqmap) {
			
			setuphqmap.printStackTrace();
			
		}

	}
	
	/**
	 * Returns the current school year as four characters, taken from the configured current year
	 * when one exists and otherwise from the database date; returns blank if both fail.
	 */
	private String getCurrentDate(boolean justGetYearBool) {

		String year = "";

		try {

			// try the configured current year first
			getCurrYear gy = new getCurrYear(pcdatalink.getConnection());

			// The configured value is scrubbed first; only its first two characters are used.
			year = StringUtil.scrub(gy.getDate());

			if (!year.equals("")) {

				// Prefixes "20" to the first two characters, e.g. a value starting with "15" gives
				// "2015".
				year = "20" + year.substring(0, 2);

			} else {

				Date currDate = null;

				try {

					String dateSql = "select current_date";

					// Fallback when no year is configured: the first four characters of the
					// database's current date in text form.
					ResultSet dateRs = pcdatalink.createStatement()
							.executeQuery(dateSql);

					if (dateRs != null && dateRs.first()) {

						currDate = dateRs.getDate(1);

						String dateS = dateRs.getString(1);
						dateS = (dateS != null) ? dateS.trim() : "";

						year = dateS.substring(0, 4);

					}

				} catch (Exception e) {

					e.printStackTrace();

				}

			}

		} catch (Exception e) {
			
			e.printStackTrace();

			System.out
					.println("in method 'getCurrentDate' of peImportConData.java, exception e is:  "
							+ e.toString());

		}

		// Never returns null.
		year = (year != null) ? year.trim() : "";

		return year;

	}
	
    /**
     * Adds one pesitpos row for a type S person in the current school year at the district's 700
     * site, unless such a row already exists; any failure is printed and the import continues.
     */
    private void createSubContact(String recnumS) {
    	
		try {
			
			// Does nothing without a recnum or a school year.
			if (!recnumS.equals("") && !centuryS.equals("")) {
				
		    	ResultSet testRS = pcdatalink.executeQuery("select count(1) as cnt from pesitpos where ref='"
		    			+recnumS+"' and schoolyr='"+centuryS+"' and site='"+district+"700' and obj='123'");

		    	// Starts at 1 so that a count query with no result skips the insert.
		    	int cntI = 1;
		    	
		    	if (testRS!=null && testRS.first()) {
		    		
		    		cntI = Integer.parseInt(StringUtil.scrub(testRS.getString("cnt")));
		    		
		    	}
		    	
		    	if (cntI < 1) {
		
					// Builds July 1 to June 30 from the school year, e.g. centuryS "2015" gives
					// 07/01/2015 and 06/30/2016.
					String sdateS = "07/01/20"+centuryS.substring(2),
						edateS = "06/30/20"+String.valueOf((Integer.parseInt(centuryS.substring(2)) + 1)); 
					
					pcdatalink.executeUpdate(
							"insert into pesitpos (ref,schoolyr,site,begindate,obj,func,enddate,siteflag," +
							"ppcreatewhotext,ppcreatedatetimestamp,ppcreateversiontext) values ('"+recnumS+"','"+centuryS+"'," +
							"'"+district+"700','"+sdateS+"','123','0000','"+edateS+"','Y','CONSORTIAUPDATEjpams',current_date,'"+getVersion()+"')");
					
					
		    	}

			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
    	
    }
	
    /**
     * Version text written into the create and change audit columns and shown in the frame title.
     */
    public String getVersion() {
		return "09.30.15.2 RM";
	}


}
