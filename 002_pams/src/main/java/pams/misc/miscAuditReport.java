/*
 * Shows a window that lists rows of the audit table, filtered by a date range, district, school
 * and optional value lists, and can print the list. The constructor checks the user's permission
 * through secadd and works out the school, district and login. It then prepares preferences,
 * builds the panels, fills the combo boxes and default dates, shows an empty table and opens the
 * setup dialog. In that dialog, Okay saves the start date and calls runQuery. runQuery builds the
 * SQL, shows a progress dialog, collects the rows and hands them to setTablePanel, which replaces
 * the table. The seven filter strings are set by the per-field Select dialogs and stay in the
 * fields across runs until a Select button sets them again.
 */
package pams.misc;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.ui.UIButton;

public class miscAuditReport extends JFrame
{
	/**
	*	Set up misc pref
	*/
	miscPreferences mp = null;

	/**
	*	Colors
	*/
	private Color labelColor = new Color(0,0,0);
	private Color panelColor = new Color(102,153,153);
	private Color popupColor = new Color(250,251,206);

	private Master master = null;
    /**
     * Always sits in the centre of the content pane; setTablePanel empties and refills it on every
     * run instead of replacing the panel itself.
     */
    private JPanel tablePanel = new JPanel(new BorderLayout());

	/**
	*	Misc for DBase
	*/
	private Statement stmt;

	/**
	*	Headers and Table for Report
	*/
	private Vector headers = new Vector(Arrays.asList(new String[]
		{"Date/Time","Dst","Sch","Login","Category",
		"Program","Per","Hostname","IP Address",
		"Message","Java Version","JPAMS Version"}));
	/**
	 * Rebuilt by every setTablePanel call; Print and setColumnWidth always work on whichever table
	 * is current.
	 */
	private JTable listTable;

	/**
	 * Help box that redBox creates anew each time the setup dialog opens; the dialog's Okay and
	 * Quit buttons dispose it.
	 */
	private JDialog redbox;

    private miscDateTextField StartDate = new miscDateTextField();
    private miscDateTextField EndDate = new miscDateTextField();

	/**
	 * Item 0 is "All"; runQuery cuts the selection at its first space before comparing it, so
	 * "All" means no district filter.
	 */
	private JComboBox DistrictC = new JComboBox(); // District
	/**
	 * Items read "number name", or "All Schools" first; runQuery keeps the text before the first
	 * space, so "All Schools" becomes "All" and "123 Central" becomes "123".
	 */
	private JComboBox SchoolC = new JComboBox(); // Schools

	/**
	 * Both are created by showProcessingMsg at the start of each run, and runQuery needs them to
	 * exist before it reads results.
	 */
	private JDialog processDialog;
	private JProgressBar pbar;

	/**
	*	Setup String Values
	*/
	private String LoginString = "";
	private String ProgCatString = "";
	private String ProgNameString = "";
	private String ProgPermString = "";
	private String HostNameString = "";
	private String HostIPString = "";
	private String MessageString = "";

	/**
	*	DataLink
	*/
	private DataLink dlink = null;

    public miscAuditReport(Master m)
	{
		// Get master data
		this.master = m;
		// Every query in this class goes through this link.
		dlink = new DataLink(m);

		// passType carries the permission for the "Admin" / "Audit Report" entry; "NA" closes the
		// window below.
		secadd thisAdd = new secadd(m, "Admin", "Audit Report");
		String Permit = thisAdd.passType;
		String schoolNumberS = this.master.getSchool();
		String schoolDistrictS = this.master.getDistrict();
		String lognameS = "";
		// Only when master.pk is "Y" do the school, district and login come from secadd; otherwise
		// the login stays empty and is filled by the fallback below.
		if (this.master.pk.equalsIgnoreCase("Y"))
		{
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
		}
		// Null becomes empty and surrounding blanks are dropped, so the "700" comparison and the
		// preference keys see clean text.
		if (schoolNumberS == null)
			schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null)
			schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();

		// On "NA" the user sees a message and the frame is disposed before any panel, preference
		// or query is set up.
		if (Permit.equals("NA"))
		{
			JOptionPane.showMessageDialog(this,
				"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
				"Permission Denied",
				JOptionPane.INFORMATION_MESSAGE);
			dispose();
			return;
		}
		if (lognameS == null)
			lognameS = "";
		lognameS = lognameS.trim();
		// An empty login gets a fixed label: "CENTRAL OFFICE" when the school is "700", "LOCAL
		// SCHOOL LOGIN" for any other school.
		if (lognameS.equals(""))
		{
			if (schoolNumberS.equals("700"))
			{
				lognameS = "CENTRAL OFFICE";
			}
			else
			{
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

		// Trim data
 		miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		// The login goes through miscJPAMSUtils.trimData with 25 before it becomes part of the
		// preference key.
		lognameS = mu.trimData(lognameS,25);
		mu = null;

		// Misc Pref
        mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
		// Runs before any getPreference or setPreference call made by the setup dialog.
		mp.checkTable();

        // Get screen size
		Toolkit tk = Toolkit.getDefaultToolkit();
		int screenHeight = (int)tk.getScreenSize().getHeight();
		int screenWidth = (int)tk.getScreenSize().getWidth();

		// Set size to 96% of current screen
		screenHeight -= (screenHeight/25);
		this.setSize(screenWidth,screenHeight);

		// Setup Frame
		this.setTitle("Audit Report  v" + Version());
		this.setBackground(panelColor);

        // Setup panels
        setupPanels();

		// Get information for Combo Boxes
		getConnection();

        // A null argument gives one row of blanks, so headers and column widths show before any
        // query runs.
        setTablePanel(null);

		// Show frame
        setVisible(true);

		// Called after setVisible so the frame's size and position are real when the dialog works
		// out its bounds from them.
		getSetupScreen();
	}

	public static String Version()
	{
		return "02.12.10 VA";
	}

	private void setupPanels()
	{
		// Panel settings
		JPanel titlePanel = new JPanel(new GridLayout(1,1));
		titlePanel.setPreferredSize(new Dimension(0,45));
		JLabel titleLabelL = new JLabel("JCampus - JPams Audit Report",JLabel.CENTER);
		titleLabelL.setForeground(labelColor);
		titlePanel.add(titleLabelL);
		titlePanel.setBackground(panelColor);

		// Make buttons
		JPanel buttonPanel = new JPanel(new GridLayout(1,7));
		buttonPanel.setPreferredSize(new Dimension(0,25));
		buttonPanel.setBackground(popupColor);

		UIButton printB = new UIButton("Print");
		UIButton setupB = new UIButton("Setup");
		UIButton quitB = new UIButton("Quit");
		UIButton helpB = new UIButton("Help");
		UIButton termsB = new UIButton("Terms of Use");
		
		// Set button colors
		printB.setBackground(popupColor);
		setupB.setBackground(popupColor);
		quitB.setBackground(popupColor);
		helpB.setBackground(popupColor);
		termsB.setBackground(popupColor);

		// Populate panels
		helpB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The wait cursor is shown only while the help screen's constructor runs.
					miscAuditReport.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					ApplicationHelpScreen mm = new pams.AppHelp.ApplicationHelpScreen("helpmiscAuditReport");
					miscAuditReport.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}
		);

		termsB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditReport.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms mq = new miscDoTerms();
					miscAuditReport.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}
		);

		printB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int[] DI = listTable.getSelectedRows();
					// Prints from the table shown at that moment, with a "From ... to ..." line
					// built from the current date fields and the school name from master.
					miscPrintJasperReport mjpr = new miscPrintJasperReport(
						listTable,
						1,
						"Program Execution Report",
						"From " + StartDate.getText() + " to " + EndDate.getText(),
						master.getSchoolName(),
						"miscAuditReport",
						"",
						"",
						"",
						"",
						"",
						"",
						8,
						8);
				}
			}
		);

		setupB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Reopening the dialog reloads the saved start date, so any start date typed
					// but not run is replaced by the saved one.
					getSetupScreen();
				}
			}
		);

		quitB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dispose();
				}
			}
		);

		// Populate button panel
		buttonPanel.add(new JLabel(""));
		buttonPanel.add(setupB);
		buttonPanel.add(printB);
		buttonPanel.add(helpB);
		buttonPanel.add(termsB);
		buttonPanel.add(quitB);
		buttonPanel.add(new JLabel(""));

		// Set Default Panel
		Container conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
		conPane.setBackground(panelColor);
        conPane.add(titlePanel,"North");
        conPane.add(tablePanel,"Center");
		conPane.add(buttonPanel,"South");
	}

	/**
	 * Gives each of the headers.size() columns its minimum, maximum and preferred width and a
	 * renderer with its tooltip. Each array must have an entry for every header, or indexing
	 * fails. Column 0 (date) is right-aligned, column 9 (message) left-aligned, and the rest are
	 * centred. It must run after listTable has been rebuilt.
	 */
	private void setColumnWidth()
	{
		TableColumn column = null;
		String[] toolTip = {
			"Date and Time",
			"District Number",
			"School Number",
			"User's Login",
			"Category of Program",
			"Program's Name",
			"Permissions of user for program",
			"User's Computer Name",
			"User's Computer IP Address",
			"Message that was logged",
			"Java Version that was used",
			"JPAMS Version installed"
		};
		int[] maxArray = {250,60,60,290,290,200,60,290,290,270,100,100};
		int[] prefArray = {180,30,30,75,75,100,40,75,90,180,100,100};
		int[] minArray = {45,30,30,60,60,80,40,60,60,180,60,60};

		for (int j=0;j < headers.size();j ++)
		{
			column = listTable.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText(toolTip[j]);
			switch (j)
			{
			case 0:
				renderer.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case 9:
				renderer.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			default:
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
			}
			column.setCellRenderer(renderer);
		}
	}

	/*
	 *	Get the connection
	 */
	private void getConnection()
	{
	// Get connection
	try
	{
		// A failure here is only logged; the combo box and date queries below use dlink, not this
		// statement.
		stmt = PAMSFrame.getConnection().createStatement();
	}
	catch(SQLException e)
	{
		System.out.println("getSysfile: Error creating statement.");
	}

	// Get Districts
	try
	{
		// Added before the query so "All" stays at index 0, the default selection, even if the
		// query fails.
		DistrictC.addItem("All");
		ResultSet tmpRS = dlink.executeQuery("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict",false);
		// first() followed by do/while visits every row; an empty result adds nothing. Blank or
		// null districts are skipped.
		if (tmpRS.first())
			do
			{
				String District = tmpRS.getString("spdistrict");
				District = (District != null ? District.trim() : "");
				if (!District.equals(""))
					DistrictC.addItem(District);
			}
			while (tmpRS.next());
	}
	catch (Exception e) {}

	// Get Schools
	try
	{
		SchoolC.addItem("All Schools");
		// DISTINCT ON keeps one row per school number. Because ordering is only by spschool, which
		// spname is kept for a repeated number is not fixed.
		ResultSet tmpRS = dlink.executeQuery("SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ORDER BY spschool",false);
		if (tmpRS.first())
			do
			{
				String School = tmpRS.getString("spschool");
				School = (School != null ? School.trim() : "");
				if (!School.equals(""))
				{
					String SchoolName = tmpRS.getString("spname");
					SchoolName = (SchoolName != null ? SchoolName.trim() : "");
					SchoolC.addItem(School + " " + SchoolName);
				}
			}
			while (tmpRS.next());
	}
	catch (Exception e) {}

	// Initialize dates
	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	// The end date defaults to today, in the MM/dd/yyyy form that the date fields show.
	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	sdf.setTimeZone(TimeZone.getDefault());
	EndDate.setText(sdf.format(cal.getTime()));
	try
	{
		// The unaliased MIN column is read by the name "min". If the query fails or returns no
		// date, setTime throws, the empty catch ignores it, and cal stays at today.
		ResultSet tmpRS = dlink.executeQuery("SELECT MIN(audate) FROM audit",false);
		if (tmpRS.first())
			cal.setTime(tmpRS.getDate("min"));
	}
	catch (Exception e) {}
	// The start date is the earliest audit date or, failing that, today.
	StartDate.setText(sdf.format(cal.getTime()));
	}

	/*
	 * Table for reports
	*/
	private void setTablePanel(Vector rows)
	{
		// The previous table and scroll pane are dropped, so no sort order or selection carries
		// over to the new rows.
		tablePanel.removeAll();
		tablePanel.setBackground(panelColor);
		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// Twelve empty strings, one per header, so the model has a full placeholder row.
		if (rows == null)
		{
			Vector dummyv = new Vector(1,1);
			for (int ii=0; ii < headers.size(); ii++)
				dummyv.addElement("");
			rows = new Vector(1,1);
			rows.addElement(dummyv);
		}
		// The model is wrapped in TableSorter, and header clicks on the new table sort through it.
		miscTableHide listModel = new miscTableHide(rows,headers);
		TableSorter listSorter = new TableSorter(listModel);
		listTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(listTable);
		JScrollPane tableScroll = new JScrollPane(listTable);
		listTable.setPreferredScrollableViewportSize(new Dimension(700,350));
		// With auto-resize off, the widths from setColumnWidth hold and the table scrolls sideways
		// when the columns are wider than the view.
		listTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		setColumnWidth();

		tablePanel.add(tableScroll,"Center");
		tablePanel.repaint();
		repaint();
		setVisible(true);
	}

	/*
	 *	Run the audit query and fill the table
	 */
	private void runQuery()
	{
		/**
		 *	Extract data from combo boxes
		 */
		String DistrictNumber = DistrictC.getSelectedItem().toString();
		String SchoolNumber = SchoolC.getSelectedItem().toString();

		// Date to string
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// Process result
		Vector data = new Vector(1,1);
		Vector rows = new Vector(1,1);

		int index = 0;

		// Properly format districts and schools
		index = DistrictNumber.indexOf(" ");
		if (index > 0)
			DistrictNumber = DistrictNumber.substring(0,index);
		index = SchoolNumber.indexOf(" ");
		if (index > 0)
			SchoolNumber = SchoolNumber.substring(0,index);

		// Show processing message
		showProcessingMsg();

		// Final SQL String
		String querystrSQL = "SELECT * FROM audit WHERE audate >= '" + StartDate.getText().trim().replace("'", "''") + " 00:00:00' AND audate <= '" + EndDate.getText().trim().replace("'", "''") + " 23:59:59' ";
		// Compared ignoring case, so "All" and "All Schools" (cut to "All") both leave the column
		// unfiltered.
		if (!DistrictNumber.equalsIgnoreCase("ALL"))
			querystrSQL += "AND audistrict = '" + DistrictNumber.replace("'", "''") + "' ";
		if (!SchoolNumber.equalsIgnoreCase("ALL"))
			querystrSQL += "AND auschool = '" + SchoolNumber.replace("'", "''") + "' ";
		if (!LoginString.equals(""))
			querystrSQL += "AND aulogin IN (" + LoginString + ") ";
		if (!ProgCatString.equals(""))
			querystrSQL += "AND auprog_cat IN (" + ProgCatString + ") ";
		if (!ProgNameString.equals(""))
			querystrSQL += "AND auprog_name IN (" + ProgNameString + ") ";
		if (!ProgPermString.equals(""))
			querystrSQL += "AND auprog_perm IN (" + ProgPermString + ") ";
		if (!HostNameString.equals(""))
			querystrSQL += "AND auhost_name IN (" + HostNameString + ") ";
		if (!HostIPString.equals(""))
			querystrSQL += "AND auhost_ip IN (" + HostIPString + ") ";
		if (!MessageString.equals(""))
			querystrSQL += "AND aumessage IN (" + MessageString + ") ";

		// Rows arrive oldest first, which is also the table's order until a header is clicked.
		querystrSQL += "ORDER BY audate";

		try
		{
			System.out.println("[ miscAuditReport.runQuery().Query ] " + querystrSQL);

			ResultSet rs = dlink.executeQuery(querystrSQL,false);

			// The row number at the last row gives the total count for the progress bar; this
			// needs a result set from dlink that can move backwards. An empty result gives 0,
			// skips the loop and leaves an empty table with headers.
			rs.last();
			pbar.setMaximum(rs.getRow());
			if (rs.first())
			{
				// first() was only a test that rows exist; beforeFirst lets the while loop begin
				// again at the first row.
				rs.beforeFirst();
				while (rs.next())
				{
					pbar.setValue(pbar.getValue()+1);
					// runQuery runs inside the Okay button's listener on the event thread, so the
					// bar is painted directly; a normal repaint would wait until the loop ends.
					pbar.paint(pbar.getGraphics());
					pbar.setStringPainted(true);
					data = new Vector(1,1);

					// Column 0 holds a parsed Date, not text. A timestamp that does not match
					// yyyy-MM-dd HH:mm:ss throws ParseException, and the catch then shows the rows
					// collected so far.
					data.addElement(sdf.parse(rs.getString("audate")));

					// trimData turns nulls into empty strings, so no cell holds null.
					data.addElement(trimData(rs.getString("audistrict")));

					data.addElement(trimData(rs.getString("auschool")));

					data.addElement(trimData(rs.getString("aulogin")));

					data.addElement(trimData(rs.getString("auprog_cat")));

					data.addElement(trimData(rs.getString("auprog_name")));

					data.addElement(trimData(rs.getString("auprog_perm")));

					data.addElement(trimData(rs.getString("auhost_name")));

					data.addElement(trimData(rs.getString("auhost_ip")));

					data.addElement(trimData(rs.getString("aumessage")));

					data.addElement(trimData(rs.getString("aujavaversion")));

					data.addElement(trimData(rs.getString("aujpamsversion")));

					// Add to rows
					rows.addElement(data);
				}
				rs.close();
			}

			// Kill dialog
			processDialog.dispose();
			// The progress dialog is closed before the new table replaces the old one.
			setTablePanel(rows);
		}
		catch (Exception ex)
		{
			System.out.println("Error Processing Result Set " + ex);
			ex.printStackTrace();
			processDialog.dispose();
			setTablePanel(rows);
			JOptionPane.showMessageDialog(this,
				"Error running audit report: " + ex.getMessage(),
				"Audit Report",
				JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 *	Setup options dialog
	 */
	private void getSetupScreen()
	{
		// Runs first so a saved start date replaces the default before the date field is placed in
		// the dialog.
		loadProperties();
		JDialog setupFrame = new JDialog(this);
		setupFrame.setTitle(
			"Program Execution Report Setup Options");
		setupFrame.setResizable(true);

		Container dConPane = setupFrame.getContentPane();
		dConPane.setLayout(new BorderLayout());
		dConPane.setBackground(panelColor);

		// Set up Border container
		JPanel NorthP = new JPanel(new GridLayout(2,1));
		JPanel NorthPa = new JPanel(new GridLayout(1,2));
		JPanel NorthPa1 = new JPanel(new GridLayout(2,2));
		JPanel NorthPa2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
			NorthPb.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.black),"School Selection"));
		NorthP.setBackground(panelColor);
		NorthPa.setOpaque(false);
		NorthPa1.setOpaque(false);
		NorthPa2.setOpaque(false);
		NorthPb.setOpaque(false);

		// Populate Panel
        StartDate.setPreferredSize(new Dimension(100,22));
        StartDate.setToolTipText("Select the beginning date");
		EndDate.setPreferredSize(new Dimension(100,22));
        EndDate.setToolTipText("Select the beginning date");

		NorthPa1.add(new JLabel("Start Date"));
		NorthPa1.add(StartDate);
		NorthPa1.add(new JLabel("End Date"));
		NorthPa1.add(EndDate);

		NorthPa2.add(new JLabel("District"));
		NorthPa2.add(DistrictC);

		NorthPa.add(NorthPa1);
		NorthPa.add(NorthPa2);

		NorthPb.add(SchoolC);

		NorthP.add(NorthPa);
		NorthP.add(NorthPb);
		dConPane.add(NorthP,"North");

		// Set up center panel container
		JPanel CenterP = new JPanel();
		// Seven rows of label and Select button, one per filter string.
		CenterP.setLayout(new GridLayout(7,2));
			CenterP.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.black),"Audit Options"));
		CenterP.setBackground(panelColor);

		// Selection box
		// Logins
		UIButton AULogin_B = new UIButton("Select");
		AULogin_B.setBackground(panelColor);
		AULogin_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// FieldList is read as soon as the dialog's constructor returns, and its value
					// replaces the login filter whether or not it is empty.
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"aulogin");
					LoginString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Logins"));
		CenterP.add(AULogin_B);

		// Program Categories
		UIButton AUProgCat_B = new UIButton("Select");
		AUProgCat_B.setBackground(panelColor);
		AUProgCat_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"auprog_cat");
					ProgCatString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Categories"));
		CenterP.add(AUProgCat_B);

		// Program Names
		UIButton AUProgName_B = new UIButton("Select");
		AUProgName_B.setBackground(panelColor);
		AUProgName_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"auprog_name");
					ProgNameString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Programs"));
		CenterP.add(AUProgName_B);

		// Program Permissions
		UIButton AUProgPerm_B = new UIButton("Select");
		AUProgPerm_B.setBackground(panelColor);
		AUProgPerm_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"auprog_perm");
					ProgPermString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Permissions"));
		CenterP.add(AUProgPerm_B);

		// Host Names
		UIButton AUHostName_B = new UIButton("Select");
		AUHostName_B.setBackground(panelColor);
		AUHostName_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"auhost_name");
					HostNameString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Hostnames"));
		CenterP.add(AUHostName_B);

		// IP Addresses
		UIButton AUHostIP_B = new UIButton("Select");
		AUHostIP_B.setBackground(panelColor);
		AUHostIP_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"auhost_ip");
					HostIPString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("IP Addresses"));
		CenterP.add(AUHostIP_B);

		// Messages
		UIButton AUMessage_B = new UIButton("Select");
		AUMessage_B.setBackground(panelColor);
		AUMessage_B.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					miscAuditFieldDialog mAFD = new miscAuditFieldDialog(
						master,
						"aumessage");
					MessageString = mAFD.FieldList;
				}
			});
		CenterP.add(new JLabel("Messages"));
		CenterP.add(AUMessage_B);

		dConPane.add(CenterP,"Center");

		// Button Panel for Setup Frame
		JPanel setupBP = new JPanel();
		setupBP.setLayout(new GridLayout(1,4,10,10));
		setupBP.setBackground(panelColor);

		UIButton okayB = new UIButton("Okay");
		UIButton quitSetupB = new UIButton("Quit");

		okayB.setBackground(panelColor);
		quitSetupB.setBackground(panelColor);

		setupBP.add(new JLabel(""));
		setupBP.add(okayB);
		setupBP.add(quitSetupB);
		setupBP.add(new JLabel(""));

		dConPane.add(setupBP,"South");

		// Make all listeners
		okayB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Order: both dialogs close, the start date is saved, then the query runs, so
					// the date is stored even if the query fails.
					redbox.dispose();
					setupFrame.dispose();
					saveProperties();
					runQuery();
				}
			}
		);

		quitSetupB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Quit leaves the filter strings and fields as they are; they apply to the
					// next run.
					redbox.dispose();
					setupFrame.dispose();
				}
			}
		);

		// Set bounds
		int x = this.getWidth() - this.getX() - 400;
		int y = (this.getHeight() - this.getY()) - 400;

		setupFrame.setBounds(x,y,395,350);
		// The title-bar close does nothing, so only Okay or Quit close the dialog, and both also
		// dispose redbox.
		setupFrame.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		// The help box is shown first; toFront below then brings the setup dialog above it.
		redBox();

		// Show or hide the component
		setupFrame.show();
		setupFrame.toFront();
	}

	/*
	 * Load misc pref
	 */
	private void loadProperties()
	{
		String tempstr = "";
                try
                {
			// Read from the "miscAuditReport" / "startdate" preference. Errors are swallowed, and
			// the stack trace is printed only when mp is null.
			tempstr = mp.getPreference("miscAuditReport","startdate");
                }
                catch (Exception getpref)
                {
			if (mp == null)
			{
				getpref.printStackTrace();
			}
                }

		// Set date box to last run date or to default date
		if (tempstr != null && !tempstr.equals(""))
		{
			StartDate.setText(tempstr);
		}
	}

	/*
	 * Save misc pref
	 */
        private void saveProperties()
        {
		// Mark date
		try
		{
			// Only the trimmed start date is saved; the end date, district, school and filter
			// strings are not stored.
			String tmpdateS = StartDate.getText();
			if (tmpdateS == null)
				tmpdateS = "";
			tmpdateS = tmpdateS.trim();
                	mp.setPreference("miscAuditReport","startdate",tmpdateS);
		}
		catch (Exception getpref)
		{
			if (mp == null)
			{
				getpref.printStackTrace();
			}
		}
        }

	/**
	 *	Shows message that procesing is happening
	 */

	private void showProcessingMsg()
	{
		//Creates the transaction processing dialog
		processDialog = new JDialog(this,"Processing...",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,50);
		Dimension frmSize = this.getSize();
		// Centres the dialog on the frame's size: a 1920 by 1037 frame gives (810, 468). These are
		// screen coordinates, so this matches the frame's centre only when the frame sits at the
		// origin.
		processDialog.setLocation((frmSize.width - 300) / 2,
										  (frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,"Center");
		JPanel processPanel = new JPanel(new GridLayout(1,1));

		//Creates the Progress Bar in the transaction processing
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// 500 is only a starting maximum; runQuery replaces it with the row count.
		pbar.setMaximum(500);
		JLabel processLabel = new JLabel();

		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processPanel.add(pbar);
		mainPanel.add(processPanel,"Center");

		processDialog.setResizable(false);
		// This is called on the frame, not on the dialog. After the first run, the frame's close
		// button stops closing it, and the Quit button's dispose is the way out.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

	/*
	 *	TrimData
	 */
	private String trimData(String tmpData)
	{
		// Maps null to an empty string and trims all other values.
		return (tmpData != null ? tmpData.trim() : "");
	}

	/**
	*	Red dialog box
	*/
	private void redBox()
	{
		try
		{
			// Non-modal and created fresh on every call, at a fixed screen position of 10,100 and
			// a size of 320 by 600. The red background shows through the non-opaque editor pane.
			redbox = new JDialog(this,"FAQ Box",false);
			Container tempCon = redbox.getContentPane();
			tempCon.setBackground(Color.red);
				JEditorPane jta = new JEditorPane();
				jta.setContentType("text/html");
				jta.setEditable(false);
				jta.setOpaque(false);
				String text = "<h1>Audit Options</h1>" +
					"<br><hr>" +
					"<b>Logins</b><br>" +
					"<i>This allows you to select specific logins.</i>" +
					"<br><br>" +
					"<b>Categories</b><br>" +
					"<i>This allows you to select specific program categories.</i>" +
					"<br><br>" +
					"<b>Programs</b><br>" +
					"<i>This allows you to select specific program names.</i>" +
					"<br><br>" +
					"<b>Permissions</b><br>" +
					"<i>This allows you to select specific permissions the user had when attempting to access the program.</i>" +
					"<br><br>" +
					"<b>Hostnames</b><br>" +
					"<i>This allows you to select specific machine hostnames.</i>" +
					"<br><br>" +
					"<b>IP Addresses</b><br>" +
					"<i>This allows you to select specific machine ip addresses.</i>" +
					"<br><br>" +
					"<b>Messages</b><br>" +
					"<i>This allows you to select specific audit messages.</i>" +
					"<br><br>";
				jta.setText(text);
			tempCon.add(jta,"Center");
			redbox.setBounds(10,100,320,600);
			redbox.show();
		}
		catch (Exception setupEx)
		{
			setupEx.printStackTrace();
		}
	}
}
