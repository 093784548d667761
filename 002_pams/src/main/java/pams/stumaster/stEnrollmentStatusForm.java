/*
 * Shows a Swing window where a user picks a year, districts, schools and grades, lists the
 * matching students from stu0001 in a checkbox table, and prints an enrollment status form for the
 * checked students through a JasperReports report. The first constructor sets security and
 * preferences, then init builds the main frame and doSetup opens the setup dialog. Pressing Ok in
 * that dialog saves the choices as preferences and runs startRun, which queries the students and
 * rebuilds the table through buildTable. The district, school and grade fields are filled by
 * EnrollmentStatusDialog pickers that return comma-separated codes, and getVector splits them back
 * into lists. Print gathers the hidden recnum column of the checked rows and hands it to
 * PrintJasper, which reads each student and school record and fills the report rows.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.PictureTest;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 *
 * <p>Title: stEnrollmentStatusForm </p>
 * <p>Description: Stu Master enrollment status form</p>
 */
public class stEnrollmentStatusForm extends JFrame {
    private boolean         picslocation = false;
    private boolean         setupBox  = true;
    private boolean         singleStu = false;
    private String 			sidno = "";

    private ResultSet       sysRs = null;
    /**
     * Holds the result of the most recent getSchoolName query; it is replaced on every call.
     */
    private ResultSet       sponsorRs = null;
    private Connection      con = null;
    private Statement       stmt = null;

    /**
     * These fields are filled only from the picker dialogs or saved preferences, as
     * comma-separated codes that startRun parses with getVector.
     */
    private JTextField      districtF = null;
    private JTextField      schoolF = null;
    private JTextField      gradeF = null;
    private JComboBox       yearB = null;
    private JComboBox       districtB = null;
    private JComboBox       schoolB = null;
    private JComboBox       gradeFromB = null;
    private JComboBox       gradeToB = null;
    /**
     * When a checkbox is ticked, startRun keeps only students whose sidno the matching code store
     * accepts, using the code chosen in the box beside it.
     */
    private JCheckBox       specialK = null;
    private JComboBox       specialB = null;
    private JCheckBox       miscK = null;
    private JComboBox       miscB = null;
    /**
     * localK makes PrintJasper look for photos under images/ on the workstation instead of through
     * PictureTest. displayK makes the report print the real SSN instead of the mask.
     */
    private JCheckBox       localK = null;
    private JCheckBox       displayK = null;
    private JCheckBox       serverK = null;

    private Master          master = null;
    private DataLink        dlink = null;
    private ResourceManager rm = new ResourceManager();
    private PamsUtilities   pamsu = null;

    /**
     * Filled from pamsu when gethasKP is true, otherwise set to 700. The pickers treat 700 as "no
     * fixed value" and list every district or school for the year.
     */
    String permit = "";
    String schoolNumberS = "";
    String districtNumberS = "";

    JDialog Choice = null;
    JDialog ListChoice = null;
    JDialog SetupDial = null;
    JPanel tablePanel = null;
    JScrollPane scrollPane = null;

    /**
     * Keyed by district, school, login and form name. It stores the Year, District, Schools and
     * Grades choices between sessions.
     */
    miscPreferences Preference = null;
    Vector SelectDistrictV = null;
    UIButton Select = null;

    String Mtype = "";
    /**
     * Holds the text the last picker returned, just before it is copied into its field.
     */
    String returner = "";

    Vector SelectSchoolV = null;
    Vector SelectGradeV = null;

    /**
     * buildTable replaces this table on every call, so the click handlers and Print always read
     * the field rather than a saved reference.
     */
    JTable TableSelect = null;

    /**
     * DistrictDial and SchoolDial are created on the first click in their field. GradeDial is
     * created eagerly in doSetup.
     */
    EnrollmentStatusDialog DistrictDial = null;
    EnrollmentStatusDialog SchoolDial = null;
    EnrollmentStatusDialog GradeDial = null;

    /**
     * @param m Master
     */
    public stEnrollmentStatusForm(Master m) {
		// PamsUtilities is created first because setSecurity and getLogin below run through it.
		pamsu = new PamsUtilities(this);
		master = m;
		dlink = new DataLink(m);
		String login = "";
		// Security is set for this module and form. The login it yields becomes part of the
		// preference key.
		pamsu.setSecurity("Stu Master","Enrollment Status Form",m);
		login = pamsu.getLogin();

		if (pamsu.gethasKP()) {
		    schoolNumberS = pamsu.getSecSchoolNumber();
		    districtNumberS = pamsu.getSecSchoolDistrict();
		}

		// A blank district or school becomes 700. getDistricts and getSchools then offer every
		// district for the year, and every school in the chosen districts, instead of one fixed
		// value.
		if (districtNumberS.trim().equals(""))
				districtNumberS = "700";

			if (schoolNumberS.trim().equals(""))
				schoolNumberS = "700";

		// checkTable is called before doSetup reads or writes any preference through this object.
		Preference = new miscPreferences(districtNumberS,schoolNumberS,login,"stEnrollmentStatusForm",Master.getConnection());
		Preference.checkTable();

		// init must run before doSetup. It creates tablePanel, which buildTable fills, and it
		// shows the frame that owns the setup dialog.
		init();
		doSetup();
    }

    /**
     *for printing with given sidno.
     * @param m Master
     * @param passSidno String
     */
    public stEnrollmentStatusForm(Master m,String passSidno,boolean picslocation) {
		// This constructor only stores the passed sidno and picture flag. It calls neither init
		// nor doSetup, so no window is built and the widget fields and Preference stay null.
		pamsu = new PamsUtilities(this);
		master = m;
		dlink = new DataLink(m);
		singleStu = true;
		sidno = passSidno;
		setupBox = false;
		this.picslocation = picslocation;
    }

    /**
     * initialize the variable.
     */
    private void init() {
		try {
			// The title uses the current school year from GetCurrYear to look up the school name.
			// A failed lookup yields an empty name.
			GetCurrYear gcy = new GetCurrYear();
		    String year = gcy.getDate();
		    String school = schoolNumberS;
		    String district = districtNumberS;
			String schoolName = getSchoolName(school,district,year);

		    if (schoolName != null)
		    	schoolName = schoolName.trim();

		    if (school != null)
		    	school = school.trim();

		    String title = "Enrollment Status Form";
		    title = title + " " + schoolName;
		    title = title + " " + school;
		    title = title + " stEnrollmentStatusForm " + this.getVersion();

			setTitle(title);
			// The main frame is sized to the full screen.
			int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	    	int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	    	this.setSize(new Dimension(screenWidth, screenHeight));
	    	// Set up main content pane
	    	Container back = getContentPane();
        	back.setLayout( new BorderLayout() );

			tablePanel = new JPanel(new GridLayout(1,1));
	    	tablePanel.setBackground(PamsColors.panelbg);

			JPanel button = new JPanel();
			button.setBackground(PamsColors.panelbg);

			// One blank row shaped like the header (a false checkbox plus four text cells) gives
			// the table its columns before any search has run.
			Vector blankRow = new Vector();
		    blankRow.add(new Boolean(false));
		    blankRow.add(" ");
		    blankRow.add(" ");
		    blankRow.add(" ");
		    blankRow.add(" ");
		    Vector temp = new Vector();
		    temp.add(blankRow);

			buildTable(temp);
			UIButton Setup = new UIButton("Setup","Display the setup window.");
			Setup.setBackground(PamsColors.panelbg);
			Setup.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			        // SetupDial is created by doSetup, which the constructor runs right after
			        // init. The button reopens that same dialog with its current values.
			        SetupDial.setVisible(true);
			    }
			});

			UIButton Print = new UIButton("Print","Print selected students.");
			Print.setBackground(PamsColors.panelbg);
			Print.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
					String select = "";
					String temp = "";
					Vector recnum = new Vector();
					// Rows are read through the sorted view, so the on-screen order does not
					// matter. Cells are compared by their string form because column 0 holds
					// Boolean objects. Column 4 is the recnum that startRun put last in each row.
					for(int i = 0; i < TableSelect.getRowCount(); i ++) {
					    select = TableSelect.getValueAt(i,0).toString().trim();
					    if (select.equals("true")) {
							temp = TableSelect.getValueAt(i,4).toString().trim();
							recnum.add(temp);
					    }
					}
					// With nothing checked, recnum is empty and PrintJasper fills a report with no
					// rows.
					PrintJasper(recnum);
			    }
			});

			UIButton Quit = new UIButton("Quit");
			Quit.setBackground(PamsColors.panelbg);
			Quit.addActionListener(new ActionListener(){
			    public void actionPerformed(ActionEvent e) {
					// closeAll drops shared references and closes the pickers before dispose
					// releases the frame.
					closeAll();
					dispose();
				}
			});

			Select = new UIButton("Select All","Select or Unselect All");
			Select.setBackground(PamsColors.panelbg);
			Select.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
					// The button's own label is the state: it flips between Select All and
					// Unselect All. The label is set inside the loop, so it changes only when the
					// table has at least one row.
					String text = Select.getText().trim();
					if(text.equals("Select All")) {
					    for(int i = 0; i < TableSelect.getRowCount(); i ++) {
					    	TableSelect.setValueAt(new Boolean(true),i,0);
							Select.setText("Unselect All");
					    }
					}
					else if (text.equals("Unselect All")) {
					    for(int i = 0; i < TableSelect.getRowCount(); i ++) {
					    	TableSelect.setValueAt(new Boolean(false),i,0);
							Select.setText("Select All");
					    }
					}
			    }
			});

			button.add(Select);
			button.add(Setup);
			button.add(Print);
			button.add(Quit);
			back.add(tablePanel,"Center");
			back.add(button,"South");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Called outside the try, so the frame is shown even if building it failed partway.
		setVisible(true);
    }

    /**
     * Builds and shows the setup dialog.
     */
    private void doSetup() {
		GetCurrYear gcy = new GetCurrYear();
	    String year = gcy.getDate();

	    String school = schoolNumberS;
	    String district = districtNumberS;
		String schoolName = getSchoolName(school,district,year);
	    if (schoolName != null)
	    	schoolName = schoolName.trim();
	    if (school != null)
	    	school = school.trim();

	    String title = "Enrollment Status Form";
	    title = title + " " + schoolName;
	    title = title + " " + school;
	    title = title + " stEnrollmentStatusForm " + this.getVersion();
	    // The dialog is non-modal, with the same title as the main frame.
	    SetupDial = new JDialog(this, title,false);
		int height = 342;
		int width = 375;
		SetupDial.setSize(new Dimension(width,height));
		int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    	int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The dialog sits at the bottom right of the screen with a 10-pixel right margin and a
		// 40-pixel bottom margin. On a 1920x1080 screen it lands at (1535, 698).
		SetupDial.setLocation((screenWidth - width - 10),(screenHeight - height - 40));

		Container setupCon = SetupDial.getContentPane();
		setupCon.setBackground(PamsColors.panelbg);
    	setupCon.setLayout( new BorderLayout());

		// The eight rows are: year, district, school, grade, SSN display, picture source, special
		// filter and sports filter.
		JPanel centerP = new JPanel(new GridLayout(8,1));
		centerP.setOpaque(false);

		JPanel yearP = new JPanel(new GridLayout(1,2));
		yearP.setOpaque(false);
		JLabel yearL = new JLabel("Year");
		yearL.setForeground(Color.black);
		yearB = getYears(year);
		// The current year is the default; a saved Year preference loaded at the end of this
		// method replaces it.
		yearB.setSelectedItem(year);
		yearP.add(yearL);
		yearP.add(yearB);
		centerP.add(yearP);

		JPanel districtP = new JPanel(new GridLayout(1,2));
		districtP.setOpaque(false);
		JLabel districtL = new JLabel("District");
		districtL.setForeground(Color.black);
		districtF = new JTextField();
		// The district field cannot be typed into, so its value only comes from the picker or a
		// saved preference.
		districtF.setEditable(false);
		districtF.setText("");
		districtF.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				// A new district picker is built when none exists or when its last OK returned
				// nothing. Otherwise the old dialog is reused with its checkmarks. The year is
				// read only when the picker is built.
				if (DistrictDial == null || DistrictDial.returner.equals("")) {
				    returner = "";

				    DistrictDial = new EnrollmentStatusDialog();
				    DistrictDial.DisplayChoiceBox(yearB.getSelectedItem().toString().trim(),new Vector(),"district");
				}
				returner = "";
				// Choice is modal, so ShowDialog blocks until OK or Cancel hides it. After Cancel,
				// returnString gives back the last confirmed selection, or an empty string if
				// there was none.
				DistrictDial.ShowDialog(true);
				returner = DistrictDial.returnString();
				districtF.setText(returner);
			}
		});
		districtP.add(districtL);
		districtP.add(districtF);
		centerP.add(districtP);

		JPanel schoolP = new JPanel(new GridLayout(1,2));
		schoolP.setOpaque(false);
		JLabel schoolL = new JLabel("School");
		schoolL.setForeground(Color.black);
		schoolF = new JTextField();
		schoolF.setText("");
		schoolP.add(schoolL);
		schoolF.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {

			    // The school list is built for the districts currently in districtF. Once a school
			    // pick returns something, that dialog is reused, so a later change of district
			    // still shows the old list until a pick comes back empty.
			    if (SchoolDial == null || SchoolDial.returner.equals("")) {
					returner = "";
					Vector dist = getVector(districtF.getText().trim());
					SchoolDial = new EnrollmentStatusDialog();
					SchoolDial.DisplayChoiceBox(yearB.getSelectedItem().toString().trim(),dist,"school");
			    }

			    returner = "";
			    SchoolDial.ShowDialog(true);
			    returner = SchoolDial.returnString();
			    schoolF.setText(returner);
			}
	    });
		schoolP.add(schoolF);
		centerP.add(schoolP);

		JPanel gradeP = new JPanel(new GridLayout(1,2));
		gradeP.setOpaque(false);
		JLabel gradeFromL = new JLabel("Grade");
		gradeFromL.setForeground(Color.black);
		gradeF = new JTextField();
		gradeF.setText("");
		// The grade list depends on neither year nor district, so one picker is built here with an
		// empty year.
		GradeDial = new EnrollmentStatusDialog();
		GradeDial.DisplayChoiceBox("",new Vector(),"grade");
		gradeF.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
			    returner = "";
			    GradeDial.ShowDialog(true);
			    returner = GradeDial.returnString();
			    gradeF.setText(returner);
			}
	    });
		gradeP.add(gradeFromL);
		gradeP.add(gradeF);
		centerP.add(gradeP);

		JPanel displayP = new JPanel(new GridLayout(1,2));
		displayP.setOpaque(false);
		displayK = new JCheckBox("Display SSN");
		displayK.setOpaque(false);
		displayP.add(displayK);
		displayP.add(new JLabel());
		centerP.add(displayP);

		JPanel pictureP = new JPanel(new GridLayout(1,2));
		pictureP.setOpaque(false);
		localK = new JCheckBox("Pictures on Workstation");
		localK.setOpaque(false);
		pictureP.add(localK);
		pictureP.add(new JLabel());
		centerP.add(pictureP);

		JPanel specialP = new JPanel(new GridLayout(1,2));
		specialP.setOpaque(false);
		specialK = new JCheckBox("Print only Special Type");
		specialK.setOpaque(false);
		specialB = getSpecialCode();
		specialP.add(specialK);
		specialP.add(specialB);
		centerP.add(specialP);

		JPanel miscP = new JPanel(new GridLayout(1,2));
		miscP.setOpaque(false);
		miscK = new JCheckBox("Print only Sports Type");
		miscK.setOpaque(false);
		miscB = getMiscCode();
		miscP.add(miscK);
		miscP.add(miscB);
		centerP.add(miscP);

		setupCon.add(centerP,"Center");

		JPanel bottomP = new JPanel();
		bottomP.setOpaque(false);
		bottomP.setBorder(BorderFactory.createEtchedBorder());
		UIButton okB = new UIButton("Ok","Print Student Enrollment Status Forms");
		UIButton cancelB = new UIButton("Cancel","Cancel setup change");
		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			try {
				// Only these four values are saved; the checkboxes and code boxes start fresh
				// every session.
				Preference.setPreference("Year",yearB.getSelectedItem().toString().trim());
				Preference.setPreference("District",districtF.getText());
				Preference.setPreference("Schools",schoolF.getText());
				Preference.setPreference("Grades",gradeF.getText());
				}
			catch (Exception exception) {
				System.out.println("Error seting the preferences.");
				exception.printStackTrace();
				System.out.println("End of preference setting error.");
				}
			System.out.println(getBounds());
			SetupDial.setVisible(false);
			// startRun reads the widgets directly, so the run does not depend on whether the
			// preferences were saved.
			startRun();
		}});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			System.out.println(getBounds());
			SetupDial.setVisible(false);
		}});
		okB.setBackground(PamsColors.panelbg);
		cancelB.setBackground(PamsColors.panelbg);
		bottomP.add(okB);
		bottomP.add(cancelB);
		setupCon.add(bottomP,"South");

		try {
			// Saved values replace the defaults set above. If loading fails with an SQLException,
			// the defaults stay in place.
			String Year = Preference.getPreference("Year").trim();
			String District = Preference.getPreference("District").trim();
			String Schools = Preference.getPreference("Schools").trim();
			String Grades = Preference.getPreference("Grades").trim();

			yearB.setSelectedItem(Year);
			districtF.setText(District);
			schoolF.setText(Schools);
			gradeF.setText(Grades);
		} catch (SQLException sQLE) {
			System.out.println("Problem loading preferences.  They may need to be set.");
			sQLE.printStackTrace();
		}
		SetupDial.setVisible(true);
    }

    /**
     * Loads the students matching the setup selections into the table.
     */
    private void startRun() {
		// startRun builds a parameterised query from the setup fields, runs it and shows the
		// matching students. Values reach the query only as bind parameters, in the same order
		// their clauses are appended.
		System.out.println("In Start Run");
		Vector tableData = new Vector();

		String year = (String) yearB.getSelectedItem();
		String district = districtF.getText();
		String school = schoolF.getText();
		String grade = gradeF.getText();
		boolean specialFlag = specialK.isSelected();
		boolean miscFlag = miscK.isSelected();

		// If the selected code entry has a space after position 1, only the text before it is
		// kept. For "AB Text", indexOf gives 2 and the code becomes "AB". An empty entry gives -1
		// and stays empty.
		String special = (String) specialB.getSelectedItem();
		int area = special.indexOf(" ");
		if (area > 1)
	    	special = makeString(special.substring(0,area));
		String misc = (String) miscB.getSelectedItem();
		int stop = misc.indexOf(" ");
		if (stop > 1)
	    	misc = makeString(misc.substring(0,stop));

		// The school field holds six-character district-plus-school codes from the picker, such as
		// "001002, 001003". The grade field holds values such as "09, 10".
		Vector distSchV = getVector(school);
		Vector gradeV = getVector(grade);
		String gradeOpt = "and (";
		String distSchOpt = "and (";
		String dist = "";
		String sch = "";
		Vector distSchParams = new Vector();
		Vector gradeParams = new Vector();
		isInCodeStore inSpec = null;
		isInCodeStore inSports = null;

		while (distSchV.size() > 0) {
		    String tempSch = (distSchV.remove(0)).toString().trim();
		    // Any entry shorter than six characters stops the run with a message. This includes
		    // the single empty entry that getVector returns for a blank school field.
		    if (tempSch.length() < 6) {
		        JOptionPane.showMessageDialog(this, "Please select a school.", "Error",
		        		JOptionPane.ERROR_MESSAGE);
		        return;
		    }

		    dist = "";
		    sch = "";

		    // The first three characters are the district and the next three the school, so
		    // "001002" becomes stdistrict 001 and stschool 002. After the loop, dist holds the
		    // last school's district, which the code-store checks below use.
		    dist = tempSch.substring(0,3);
		    sch = tempSch.substring(3,6);
		    // distSchOpt starts as "and (", which is 5 characters. After the first clause it is
		    // longer than 10, so every later clause is joined with " or ".
		    if (distSchOpt.length() > 10)
		    	distSchOpt += " or ";
		    distSchOpt += "(stdistrict = ? and stschool = ?)";
		    distSchParams.add(dist);
		    distSchParams.add(sch);
		}
		distSchOpt += ") ";

		while (gradeV.size() > 0) {
		    String tempgrd = (gradeV.remove(0)).toString().trim();
			// The same trick applies here: "and (" is 5 characters, so " or " is added only once a
			// grade clause has been appended.
			if (gradeOpt.length() > 7)
				gradeOpt += " or ";
			gradeOpt += "(to_number(stgrade,'00') = ?)";
			gradeParams.add(tempgrd);
		}
		gradeOpt += ")";

		// For schools "001002, 001003" and grade "09" the query reads: select * from stu0001 where
		// styear = ? and ((stdistrict = ? and stschool = ?) or (stdistrict = ? and stschool = ?))
		// and ((to_number(stgrade,'00') = ?)) order by stlname,stfname.
		String sql = "select * from stu0001 where styear = ? " + distSchOpt
		   + gradeOpt;
		sql += " order by stlname,stfname";

		Date asofD = new Date();
		// Each code store is built once per run with today's date. An empty code is passed as an
		// empty string; any other code is passed wrapped in single quotes.
		if (specialFlag) {
		    if (special.equals(""))
		        inSpec = new isInCodeStore(asofD,Master.getConnection(),dist,"SPEC","");
		    else {
				special = "'" + special + "'";
		        inSpec = new isInCodeStore(asofD,Master.getConnection(),dist,"SPEC",special);
			}
		}
		if (miscFlag) {
		    if (misc.equals(""))
		        inSports = new isInCodeStore(asofD,Master.getConnection(),dist,"SPORTS","");
		    else {
		        misc = "'" + misc + "'";
		        inSports = new isInCodeStore(asofD,Master.getConnection(),dist,"SPORTS",misc);
			}
		}
		try {
            System.out.println(sql);
            // The bind order is the year first, then each district and school pair, then each
            // grade. It matches the order the placeholders were appended.
            PreparedStatement ps = dlink.prepareStatement(sql,false);
            int idx = 1;
            ps.setString(idx++, year);
            for (int i = 0; i < distSchParams.size(); i ++) {
                ps.setString(idx++, distSchParams.elementAt(i).toString());
            }
            for (int i = 0; i < gradeParams.size(); i ++) {
                // Grades are bound as numbers because the query compares to_number(stgrade,'00'),
                // so "09" binds as 9 and "-1" as -1. A blank grade field gives one empty entry,
                // BigDecimal rejects it, and displayError shows the exception.
                ps.setBigDecimal(idx++, new BigDecimal(gradeParams.elementAt(i).toString()));
            }
            ResultSet rs = ps.executeQuery();
		    tableData = new Vector();
		    Vector row = new Vector();

		    while (rs.next()) {
				boolean use = true;
				// A null recnum, name or sidno would throw here and abort the whole load through
				// displayError.
				String recnum = rs.getString("recnum").trim();
				String lname = rs.getString("stlname").trim();
				String fname = rs.getString("stfname").trim();
				String sid = rs.getString("stsidno").trim();

				// A student is kept only if every enabled filter accepts its sidno; with both
				// boxes ticked, both stores must accept it.
				if (specialFlag && !inSpec.isInCodeStore(sid)) {
					use = false;
				}
				if (miscFlag && !inSports.isInCodeStore(sid)) {
					use = false;
				}
				if (use) {
				    // The column order matches the header in buildTable; recnum goes last so Print
				    // can read it from column 4.
				    row.add(new Boolean(false));
				    row.add(lname);
				    row.add(fname);
				    row.add(sid);
				    row.add(recnum);
				    tableData.add(row);

				    // A fresh vector follows each kept row so that table rows never share one
				    // list.
				    row = new Vector();
				}
		    }
		    // The table is replaced, so earlier checkmarks are lost. An empty result gives an
		    // empty table.
		    buildTable(tableData);
		} catch (Exception e) {
		    displayError(e);
		}
    }

    /**
     *
     * @param school String
     * @param district String
     * @param year String
     * @return String
     */
    private String getSchoolName(String school,String district,String year) {
		// The lookup matches year, school and district. It returns the first row's name, or an
		// empty string when there is no row or an error occurs, in which case the error is also
		// shown.
		String sql = "select spname from sponsor where spyear = '" + year
		   + "' and spschool = '" + school + "' and spdistrict = '" + district
		   + "'";
		String curName = "";
		try {
		    System.out.println(sql);
		    sponsorRs = dlink.executeQuery(sql,false);
		    if (sponsorRs.first())
		      curName = sponsorRs.getString("spname");
		}
		catch (Exception e) {
		    displayError(e);
		}
		return curName;
    }

    /**
     *
     * @param schoolYear String
     * @return JComboBox
     */
	private JComboBox getYears(String schoolYear) {
	    JComboBox tempBox = new JComboBox();

		String thisYear = schoolYear;

		miscCreateYearVector CreateYearVecotor = new miscCreateYearVector();
		// The year list comes from miscCreateYearVector built around the given year, and is
		// wrapped in a PAMSComboBox.
		Vector myYearV = CreateYearVecotor.getYears(thisYear,3,5);
		tempBox = new PAMSComboBox(myYearV);
		return tempBox;
    }

    /**
     *
     * @return JComboBox
     */
    private JComboBox getSpecialCode() {
		JComboBox tempBox = new JComboBox();
		// Special codes come from the manualcode text of the datatab element stspec0, which
		// ComboLoader turns into a box.
		tempBox = ComboLoader(getDatatabBook("stspec0"));
		return tempBox;
    }

    /**
     *
     * @return JComboBox
     */
    private JComboBox getMiscCode() {
		JComboBox tempBox = new JComboBox();
		// Sports codes come the same way, from the datatab element stsport0.
		tempBox = ComboLoader(getDatatabBook("stsport0"));
		return tempBox;
    }

    /**
     *
     * @param code String
     * @return JComboBox
     */
    private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();

		manualReader boxLoader = new manualReader();

		// manualReader builds the box from the manualcode text. When the datatab row is missing,
		// an empty string is passed here.
		tempBox = boxLoader.getBox(code);
		// The blank entry is moved to the top and selected, so startRun sees an empty code unless
		// the user picks one.
		tempBox.removeItem("");
		tempBox.insertItemAt("",0);
		tempBox.setSelectedItem("");
		return tempBox;
    }

    /**
     * get the codes from datatab and return the value as string.
     * @param dtVarName String
     * @return String
     */
    private String getDatatabBook(String dtVarName) {
		String tt = "";
		String dtQuery = null;

		// limit 1 returns at most one row for the element.
		dtQuery = "select element, manualcode from datatab "
			+ "where element = '" + dtVarName + "' limit 1";

		try {
		    ResultSet dtrs = dlink.executeQuery(dtQuery,false);
		    dtrs.first();
		    // getRow is 0 when first() found no row, so a missing element returns an empty string
		    // without reading any column.
		    int rows = dtrs.getRow();
		    
		    if (rows==0)
		      return tt;

		    if (dtrs.getString("manualcode") != null) {
			tt = dtrs.getString("manualcode").trim();
		    }
		    
		    dtrs.close();
		}
		catch (SQLException e) {
		    // On an SQL error a message box with no parent is shown and an empty string is
		    // returned.
		    e.printStackTrace();
		    String message = "SQL Error: " + e;
		    JOptionPane.showMessageDialog(null, message, "Error",
				    JOptionPane.ERROR_MESSAGE);
		}
		return tt;
    }

    /**
     *
     * @param text String
     * @return Vector
     */
     private Vector getVector(String text) {
		// Splits text on commas without trimming, so "001, 002" becomes ["001", " 002"] and
		// callers trim each piece. An empty string gives [""]. A string that starts with a comma
		// gives 0 from indexOf, so the loop is skipped and the whole string becomes one entry.
		Vector temp = new Vector();
		String line = text;
		String temp1 = "";
		int A = 0;
		int B = 0;
		try {
            //This will get the data and count the number of fields passed to it.  It will stop at the end of each field(,)
            //Then will continue on until there are no fields left
		    B = line.indexOf(",");
		    // The loop runs while a comma is found after position 0, and A moves past each comma
		    // to start the next piece.
		    while ( (B < line.length()) & (B > 0)) {
				temp1 = line.substring(A,B);
				temp.add(temp1);
				A = B + 1;
				B = line.indexOf(",",A); //B = The next occurrence of the delimeter
		    }
		    // After the loop, B is -1 (no more commas) or 0, and the text from A to the end
		    // becomes the last entry.
		    if (B <= 0) {
				temp1 = line.substring(A,line.length());
				temp.add(temp1);
		    }
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
	    return temp;
    }

    /**
     *
     * @param v Vector
     * @return String
     */
	private String getString(Vector v) {
	    // Joins the trimmed elements with ", ". For an empty vector, elementAt(0) throws, the
	    // exception is caught and an empty string is returned.
	    String text = "";
		String temp = "";
		try {
			temp = v.elementAt(0).toString();
			if (temp.equals(null))
				temp = "";
    		temp = temp.trim();
			text = text + temp;

			for (int i = 1; i < v.size(); i ++) {
				temp = v.elementAt(i).toString();
				if (temp.equals(null))
					temp = "";
    			temp = temp.trim();
				text = text + ", " + temp;
		    }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

    /**
     * build the display table.
     * @param tableData Vector
     */
    private void buildTable(Vector tableData) {
		// The five header names fix the column positions that startRun rows and Print rely on.
		// tablePanel must already exist, which init guarantees.
		Vector header = new Vector();
		header.add("Select");
		header.add("Last Name");
		header.add("First Name");
		header.add("Sidno");
		header.add("Recnum"); //Hidden column
		try {
		    try {
		    	tablePanel.removeAll();
		    }
		    catch (Exception e) {}

		    miscTableHide model = new miscTableHide(tableData, header);
		    // The model is wrapped in a TableSorter, so clicks and reads on TableSelect follow the
		    // on-screen row order.
		    TableSorter sorter = new TableSorter(model);
		    TableSelect = new JTable(sorter);
		    scrollPane = new JScrollPane(TableSelect);
		    TableSelect.getColumnModel().getColumn(0).setMaxWidth(40);

		    // A click in column 0 toggles the checkbox by comparing its string form; clicks in
		    // other columns do nothing.
		    TableSelect.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
				    int columnNum = 0;
				    columnNum = TableSelect.getSelectedColumn();

				    if(columnNum == 0) {
						int rowNum = TableSelect.getSelectedRow();
						String value = TableSelect.getValueAt(rowNum,columnNum).toString().trim();
						if(value.equals("true"))
						    TableSelect.setValueAt(new Boolean(false),rowNum,columnNum);
						else if(value.equals("false"))
									TableSelect.setValueAt(new Boolean(true),rowNum,columnNum);
				    }
				}
		    });
		    tablePanel.add(scrollPane);

		    // The panel's children changed after the frame was shown, so it is laid out again and
		    // redrawn.
		    validate();
		    repaint();
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
    }

    /**
     *
     * @param recnumV Vector
     */
	private void PrintJasper(Vector recnumV) {
	    // PrintJasper reads, for each recnum, the student row and its school's sponsor row, and
	    // builds one 20-value report row. After the loop it fills the compiled report and opens
	    // the viewer. recnumV is emptied as it is consumed. Any exception outside the inner try
	    // blocks stops the whole print and is only printed to the console.
	    String recnumS = "";
	    String school = "";
	    String district = "";
	    String year = "";
		String sidnoS = "";
		String locationP = "";
	    Vector row = new Vector();
	    Vector printData = new Vector();

	    try {
		while (recnumV.size() > 0) {
		    recnumS = recnumV.remove(0).toString().trim();
		    String sql = "select * from stu0001 where recnum = '"  + recnumS
		       + "'";
            ResultSet rs = dlink.executeQuery(sql,false);

		    // The recnum comes from a row startRun loaded, so one match is expected, and the first
		    // row is used.
		    rs.first();
		    school = "";
		    district = "";
		    year = "";
		    school = makeString(rs.getString("stschool"));
		    district = makeString(rs.getString("stdistrict"));
		    year = makeString(rs.getString("styear"));
		    
		    //setup the picture source
                    PictureTest pt = null;
                    // PictureTest is created only for server pictures. pt stays null when
                    // workstation pictures are chosen, and only the server branch below uses it.
                    if (localK.isSelected()){
                        //image is on the workstation
                    }else{
                        //image is from the server path
                        pt = new PictureTest(school,district,year);
                    }
                    
		    sidnoS = makeString(rs.getString("stsidno"));
		
		    //Attach the Picture
			String txt=sidnoS;
			locationP = "";
			// For workstation pictures, sidno 12345 gives the relative path images/12345.jpg. If
			// that file is missing, images/12345.JPG is used without checking it. The path, not
			// the image, goes into the report as locationP.
			if(localK.isSelected()){
                    txt = txt.trim();
                    txt = "images/" + txt + ".jpg";
                    
                    //test if in lower case exists
                    File testFile = new File(txt);
                    if (!testFile.exists()){
                        txt = "images/" + sidnoS.trim() + ".JPG";
                    }
                    
                    ImageIcon fileImage = new ImageIcon(txt);
                    Image img = fileImage.getImage();
                    
                    Image newImage = null;
                    // Width 120 with height -1 keeps the aspect ratio when scaling.
                    newImage = img.getScaledInstance(120,-1, Image.SCALE_SMOOTH);
                    ImageIcon pic = new ImageIcon(newImage,"School Photo");
                    pic.getImage();
                    locationP = txt;

                }else{
                    // For server pictures, PictureTest loads the picture at width 120 and its file
                    // path becomes locationP. Any exception leaves locationP empty, so the report
                    // gets no picture path.
                    txt = txt.trim();
                    try {
                        System.out.println("setting picture " + txt);
                        pt.setPic(txt, 120);
                        locationP = pt.getFilePath();
                        ImageIcon pic = null;
                        Image newImage = null;
                        if (pt.getImage() != null) {
                       	    newImage = pt.getImage();
                            pic = new ImageIcon(newImage,"School Photo");
                        }
                    }catch (Exception e) {
                        locationP = "";
                    } 	
		}		
			
		
		    String fname = rs.getString("stfname");
		    String lname = rs.getString("stlname");
		    String midname = rs.getString("stmidname");
		    String suffix = rs.getString("stsuffix");
		    String address1 = makeString(rs.getString("staddress1"));
		    String address2 = makeString(rs.getString("staddress2"));
		    String stuzip = makeString(rs.getString("stzip"));
		    String stuCity = makeString(rs.getString("stcity"));
		    String stuState = makeString(rs.getString("ststate"));
		    String stuArea = makeString(rs.getString("sthphone"));
		    String stuPhone = makeString(rs.getString("sthphone1"));
		    String stuPhoneExt = makeString(rs.getString("sthphoneext"));
		    String dob = makeString(rs.getString("stbirthdate"));
		    String ssn = makeString(rs.getString("stssn"));
		    // String.valueOf on a null column gives "null", which makeString turns into an empty
		    // string.
		    String grade = makeString(String.valueOf(rs.getString("stgrade")));
		    String ecode = makeString(String.valueOf(rs.getString("stecode")));
		    String edate = makeString(String.valueOf(rs.getString("stedate")));
		    // The Parent column takes the first pair whose last name is non-empty, in this order:
		    // guardian, father, mother, emergency contact, resides-with. With none it stays empty.
		    String parentFullName = "";
		    String guardL = makeString(String.valueOf(rs.getString("stglname")));
		    String guardF = makeString(String.valueOf(rs.getString("stgfname")));
		    String fatherL = makeString(String.valueOf(rs.getString("stflname")));
		    String fatherF = makeString(String.valueOf(rs.getString("stffname")));
		    String motherL = makeString(String.valueOf(rs.getString("stmlname")));
		    String motherF = makeString(String.valueOf(rs.getString("stmfname")));
			String emergencyL = makeString(String.valueOf(rs.getString("stelname")));
		    String emergencyF = makeString(String.valueOf(rs.getString("stefname")));
		    String residesL = makeString(String.valueOf(rs.getString("stresideswithlname")));
		    String residesF = makeString(String.valueOf(rs.getString("stresideswithfname")));
			
			// Parent's name -> guardianName
            if (!guardL.equals("")) {
					parentFullName = guardF + " " + guardL;
            } else if (!fatherL.equals("")) {
					parentFullName = fatherF + " " + fatherL;
            } else if (!motherL.equals("")) {
					parentFullName = motherF + " " + motherL;
            } else if (!emergencyL.equals("")) {
					parentFullName = emergencyF + " " + emergencyL;
			} else if (!residesL.equals("")) {
					parentFullName = residesF + " " + residesL;
			}
		    
		    // Get student's name -> fullName
		    fname = makeString(fname);
		    lname = makeString(lname);
		    midname = makeString(midname);
		    suffix = makeString(suffix);
		    // First name F, middle name M, last name L and suffix Jr give "F M L, Jr". A blank
		    // middle name leaves two spaces between the first and last names.
		    String name = fname + " " + midname + " " + lname;
		    if (!suffix.equals("")) {
		      name += ", " + suffix;
		    }
		    
		    
		    //Get School Info Using year, district, school - for street address and phone numbers.
		    String yearS="";
		    String streetS="";
		    String street2S="";
		    String cityS="";
		    String stateS="";
		    String zipS="";
		    String zip4S="";
		    String phone1="";
		    String phone2="";
		    String phoneExt="";
		    
		    try {
		      // The school address uses the current school year from GetCurrYear, not the
		      // student's styear. If this fails, yearS stays empty and the sponsor lookup matches
		      // nothing.
		      GetCurrYear gcy = new GetCurrYear();
		      yearS = gcy.getDate();
		      if(yearS == null) {yearS = "";}
		      yearS = yearS.trim();
		      gcy = null;
		    }catch (Exception fetchcurryr) {
		      fetchcurryr.printStackTrace();
		      System.out.println("in stEnrollmentStatusFormPrint.java, exception 'fetchcurryr' is:  "
		      + fetchcurryr.toString());
		      System.out.println("--> was trying to get the current year from "
		      + "class:  'pams.misc.GetCurrYear'");
		    }
		    
		    
		    PreparedStatement spPS = null;
		    ResultSet spRS = null;
		    try {
		      // The sponsor lookup is parameterised by year, district and school. With no row,
		      // every school address and phone field stays empty.
		      String spqryS = "select sppaddress1,sppaddress2,sppcity,spstate,sppzip,"
		      + "sppzip4,spphone1,spphone2,sppextension"
		      + " from sponsor"
		      + " where spyear=? and spdistrict=? and spschool=?";
		      spPS = dlink.prepareStatement(spqryS,false);
		      spPS.setString(1,yearS);
		      spPS.setString(2,district);
		      spPS.setString(3,school);
		      spRS = spPS.executeQuery();
		      if (spRS != null) {
		        if (spRS.first()) {
		          streetS = makeString(spRS.getString("sppaddress1"));
		          street2S = makeString(spRS.getString("sppaddress2"));
		          cityS = makeString(spRS.getString("sppcity"));
		          stateS = makeString(spRS.getString("spstate"));
		          zipS = makeString(spRS.getString("sppzip"));
		          zip4S = makeString(spRS.getString("sppzip4"));
		          phone1 = makeString(spRS.getString("spphone1"));
		          phone2 = makeString(spRS.getString("spphone2"));
		          phoneExt = makeString(spRS.getString("sppextension"));
		        }
		      }
		    } catch (Exception extschinfo) {
		      extschinfo.printStackTrace();
		      System.out.println("in stEnrollmentStatusFormPrint.java, exception 'extschinfo' is:  "
		      + extschinfo.toString());
		      System.out.println("--> was trying to extract the school's info from resultset 'spRS'");
		    }
			
		    //Build the insert for the jasper call
			row.add(district);
			// Each value must sit at the same position as its name in head below, because the
			// report's fields are matched to the JTable column names. This column reads like "002
			// Name", with the name looked up by the student's styear.
			row.add(school + " " + getSchoolName(school,district,year));
			row.add(streetS);
			row.add(street2S);
		    // The line is built only when city, state and zip are all present, for example "Town
		    // ST, 12345"; otherwise it is empty.
		    if ( (!cityS.equals("")) && (!stateS.equals("")) && (!zipS.equals("")) ) {
				row.add(cityS + " " + stateS + ", " + zipS);
			} else {
				row.add("");
			}
			row.add(formatPhone(phone1,phone2,phoneExt));
		    
		    //Attach a Picture
		    System.out.println(" picture located at " + locationP);

			//Continue on with the data insertion
			row.add(locationP);
			// The student part of the row follows; name is the full name assembled above.
			row.add(name);
			row.add(address1);
			row.add(address2);
		    if ( (!stuCity.equals("")) && (!stuState.equals("")) && (!stuzip.equals("")) ) {
				row.add(stuCity + " " + stuState + ", " + stuzip);
			} else {
				row.add("");
			}
		    row.add(formatPhone(stuArea,stuPhone,stuPhoneExt));
		    row.add(dob);
		    row.add(parentFullName);
		    // The real SSN is printed only when Display SSN is ticked; otherwise the fixed mask is
		    // used.
		    if (displayK.isSelected()) 
		       row.add(ssn);
		    else
				row.add("XXX-XX-XXXX");
		    row.add(grade);
		    // Two empty strings fill the GPA and Other columns.
		    row.add("");
		    row.add("");
		    row.add(ecode);
		    row.add(edate);

		    printData.add(row);
		    // A fresh vector starts each student so the report rows never share one list.
		    row = new Vector();
		}
		Vector head = new Vector();
		head.add("district");
		head.add("school");
		head.add("schAddress1");
		head.add("schAddress2");
		head.add("citystatezip");
		head.add("schPhone");
		head.add("locationP");
		head.add("stuName");
		head.add("stuAddress1");
		head.add("stuAddress2");
		head.add("stuCitystatezip");
		head.add("homePhone");
		head.add("DOB");
		head.add("Parent");
		head.add("ssn");
		head.add("grade");
		head.add("GPA");
		head.add("Other");
		head.add("Ecode");
		head.add("Edate");

		rm = new ResourceManager();
		// The compiled report is read from the classpath at /jasper/stEnrollmentStatusForm.jasper;
		// the ResourceManager class serves only to locate it.
		InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/stEnrollmentStatusForm.jasper");

		// The report gets no parameters; all data comes through the table model.
		HashMap map = new HashMap();
		JTable jasperTable = new JTable(printData,head);
		JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(jasperTable.getModel()));
		// Passing false means closing the viewer does not exit the application.
		JasperViewer.viewReport(jasperPrint, false);

	    }
	    catch (Exception e) {
		e.printStackTrace();
	    }
    }

    /**
     *
     * @param e Exception
     */
    private void displayError(Exception e) {
		e.printStackTrace();
		// The exception's string form is shown in an error box over this frame, after the stack
		// trace is printed.
		JOptionPane.showMessageDialog(this, e + "", "Error",
					      JOptionPane.ERROR_MESSAGE);
    }

    /**
     *
     * @param temp String
     * @return String
     */
    private String makeString(String temp) {
		String tempS = "";
		try {
		    // Both a real null and the literal text "null" become an empty string; everything else
		    // is trimmed.
		    if ( (temp == null) || (temp.equals("null"))) {
				temp = "";
		    }
		    tempS = temp.trim();
		}
		catch (Exception e) {
		    System.out.println("make string on : " + temp);
		    e.printStackTrace();
		}
		return tempS;
    }

    /**
     *
     * @param area String
     * @param phone String
     * @param exten String
     * @return String
     */
	private String formatPhone(String area,String phone, String exten) {
		String Phone = "";

		// Area "555", phone "1234567" and extension "12" give "(555) 123-4567-12". An empty phone
		// resets the result to empty, dropping the area code and extension. The phone must have at
		// least three characters, or substring throws to the caller.
		if (!area.equals("")) {
	    	Phone += "(" + area + ") ";
		}
		String partA = "";
		String partB = "";

		if (!phone.equals("")) {
	    	partA = phone.substring(0,3);
            partB = phone.substring(3,phone.length());
            Phone += partA + "-" + partB;
		} else {
	    	Phone = "";
		}

		if ((!exten.equals("")) && (!phone.equals(""))) {
	    	Phone += "-" + exten;
		}
		return Phone;
    }
    
    /**
     * this will get the current format version for the form
     * @return String
     */
    private String getVersion() {
         // This string is appended to the titles of both the main frame and the setup dialog.
         return "07.07.2014 BES";
    }
    
    /**
     * Drops the shared references so the form's helpers can be released, then closes each picker.
     */
    public void closeAll() {
    	
    	//closes all the sub objects from this form
    	master = null;
		dlink = null;
		rm = null;
		pamsu = null;
		Preference = null;

		// Each close is in its own try because DistrictDial and SchoolDial stay null until their
		// field is first clicked; the resulting exception is ignored.
		try{ DistrictDial.close();
		}
		catch(Exception e) {}

		try{ SchoolDial.close();
		}
		catch(Exception e) {}

		try{ GradeDial.close();
		}
		catch(Exception e) {}
	}

    /**
     * EnrollmentStatusDialog is a modal picker. DisplayChoiceBox builds it, ShowDialog shows it,
     * OK stores the checked codes as comma-separated text in returner and as a list in returnerV,
     * and returnString joins that list back. It uses the outer form's dlink, districtNumberS,
     * schoolNumberS and displayError.
     */
    public class EnrollmentStatusDialog {
		public JDialog Choice = null;
		JTable TableSelectS = null;
		UIButton SelectB = null;
		Container back = null;

		String Mtype = "";
		/**
		 * Holds the text from the last OK. The outer click handlers test it to decide whether to
		 * rebuild the picker.
		 */
		String returner = "";

		Vector returnerV = null;

		public EnrollmentStatusDialog() {
		    returner = "";
		    returnerV = new Vector();

		    Mtype = "";
		}

		/**
		 * Returns only the fixed district when districtNumberS is not 700. Otherwise it returns
		 * the distinct sponsor districts for the year, trimmed, skipping nulls.
		 */
		private Vector getDistricts(String year) {
		    Vector tempV = new Vector();

		    try {
		    	System.out.println(" district: " + districtNumberS);
		        if (!districtNumberS.equals("700")) {
				    tempV.add(districtNumberS);
				}
				else {
				    String sql = "select distinct spdistrict from sponsor "
				    		   + "where spyear = '" + year + "' "
				    		   + "order by spdistrict";
				    ResultSet rs = dlink.executeQuery(sql,false);
				    while (rs.next() && (districtNumberS.equals("700"))){
						String district = rs.getString("spdistrict");
						if (district != null) {
		    				district = district.trim();
							tempV.add(district);
						}
				    }
				}
		    }
		    catch (Exception e) {
		        displayError(e);
		    }
		    return tempV;
		}

		/**
		 * Limits the list to the fixed district, or to an OR of the given districts when the value
		 * is 700, and adds the fixed school when there is one. Each entry is district, school, a
		 * space, then the name, such as "001002 Name"; OK cuts it to "001002".
		 */
		private Vector getSchools(String year,Vector districts) {
		    Vector tempBox = new Vector();

		    String distopt = "";
		    String schopt = "";
		    String temp = "";

		    try {
		    	if (!districtNumberS.equals("700")) {
					distopt = " and spdistrict = '" + districtNumberS + "'";
		    	}
				else {
				    distopt += " and (";
				    for (int i = 0; i < districts.size(); i ++) {
						if (i > 0)
		    				distopt += " or ";
						temp = districts.elementAt(i).toString();
						if (temp != null)
		    				temp = temp.trim();
						else
							temp = "";
						distopt += "spdistrict = '" + temp + "'";
				    }
				    distopt += ") ";
				}

				if (!schoolNumberS.equals("700"))
		    		schopt = " and spschool = '" + schoolNumberS + "'";

		        String sql = "select spschool,spname,spdistrict from sponsor where spyear = '" + year + "'" + distopt
			   	   + schopt + " order by spdistrict, spschool";
		        System.out.println(sql);
			    ResultSet rs = dlink.executeQuery(sql,false);
			    rs.beforeFirst();
			    while (rs.next()) {
					String schoolnum = rs.getString("spschool");
					String schoolname = rs.getString("spname");
					String schooldist = rs.getString("spdistrict");
					if (schoolnum != null)
		    			schoolnum = schoolnum.trim();
					if (schoolname != null)
		    			schoolname = schoolname.trim();
					if (schooldist != null)
		    			schooldist = schooldist.trim();
					tempBox.add(schooldist + schoolnum + " " + schoolname);
			    }
		    }
		    catch (Exception e) {
				displayError(e);
		    }
		    return tempBox;
		}

		/**
		 * The fixed grade list runs from -1 through 12, with leading zeros. startRun binds the
		 * chosen values as numbers.
		 */
		private Vector getGrades() {
		    Vector tempG = new Vector();
		    tempG.add("-1");
		    tempG.add("00");
		    tempG.add("01");
		    tempG.add("02");
		    tempG.add("03");
		    tempG.add("04");
		    tempG.add("05");
		    tempG.add("06");
		    tempG.add("07");
		    tempG.add("08");
		    tempG.add("09");
		    tempG.add("10");
		    tempG.add("11");
		    tempG.add("12");

		    return tempG;
		}

		/**
		 * The type decides the data source and the second header. Any other type gives an empty
		 * table with only the Select header. The dialog is created non-modal and then made modal.
		 */
		public void DisplayChoiceBox(String year,Vector district,String type) {
		    String data = "";
		    Vector dist = district;
		    Vector temp = new Vector();
		    Vector tableV = new Vector();
		    Vector header = new Vector();

	    	Mtype = type;

	    	header.add("Select");

		    if(Mtype.equalsIgnoreCase("district")) {
				temp = getDistricts(year);
				System.out.println(temp);
				header.add("District");
		    }
		    else if (Mtype.equalsIgnoreCase("school")) {
		        temp = getSchools(year,dist);
				System.out.println(temp);
				header.add("School");
		    }
		    else if (Mtype.equalsIgnoreCase("grade")) {
		        temp = getGrades();
				header.add("Grade");
		    }

		    // The title is built from the type, for example "Please choose the districts."
		    Choice = new JDialog(stEnrollmentStatusForm.this,"Please choose the " + Mtype + "s.",false);
		    Choice.setBounds(100, 100, 390, 300);
		    Choice.setModal(true);

		    back = Choice.getContentPane();
		    back.setLayout(new BorderLayout());

		    JPanel center = new JPanel(new GridLayout(1,1));
		    center.setBackground(PamsColors.panelbg);

		    JPanel button = new JPanel();
		    button.setBackground(PamsColors.panelbg);

		    // Each item becomes a row of an unchecked box and its trimmed text.
		    for (int i = 0; i < temp.size(); i ++) {
				Vector row = new Vector();
				String one = temp.elementAt(i).toString();
				if (one.equals(null))
		    		one = "";
	    		one = one.trim();

    			row.add(new Boolean(false));
    			row.add(one);

    			tableV.add(row);
		    }

	    	miscTableHide model = new miscTableHide(tableV,header);
	    	TableSorter sorter = new TableSorter(model);
	    	TableSelectS = new JTable(sorter);
	    	TableSelectS.getColumnModel().getColumn(0).setMaxWidth(40);

	    	JScrollPane scroll = new JScrollPane(TableSelectS,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	    	TableSelectS.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
				    int columnNum = 0;
				    columnNum = TableSelectS.getSelectedColumn();

				    if(columnNum == 0) {
						int rowNum = TableSelectS.getSelectedRow();
						String value = TableSelectS.getValueAt(rowNum,columnNum).toString().trim();
						if(value.equals("true"))
		    				TableSelectS.setValueAt(new Boolean(false),rowNum,columnNum);
						else if (value.equals("false"))
		    				TableSelectS.setValueAt(new Boolean(true),rowNum,columnNum);
				    }
				}
			});

		    center.add(scroll);
		    center.revalidate();

		    // Uses the same label-as-state toggle as the main window's Select button.
		    SelectB = new UIButton("Select All","Select or Unselect All");
		    SelectB.setBackground(PamsColors.panelbg);
		    SelectB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    String text = SelectB.getText().trim();
					if(text.equals("Select All")) {
					    for(int i = 0; i < TableSelectS.getRowCount(); i ++) {
							TableSelectS.setValueAt(new Boolean(true),i,0);
							SelectB.setText("Unselect All");
					    }
					}
					else if (text.equals("Unselect All")) {
					    for(int i = 0; i < TableSelectS.getRowCount(); i ++) {
							TableSelectS.setValueAt(new Boolean(false),i,0);
							SelectB.setText("Select All");
					    }
					}
			    }
		    });


		    UIButton OK = new UIButton("OK","Confirm selection.");
		    OK.setBackground(PamsColors.panelbg);
		    OK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    returner = "";
				    String tempS = "";
				    String selected = "";

				    // Collects column 1 of the checked rows: districts are cut to 3 characters,
				    // schools to 6, grades are kept whole, all joined by ", ". Checking "001 Name"
				    // and "002 Name" in the school picker is not possible; district rows hold
				    // codes such as "001" and "002", giving "001, 002".
				    for (int a = 0; a < TableSelectS.getRowCount(); a ++) {
						selected = TableSelectS.getValueAt(a,0).toString().trim();

						if(selected.equals("true")) {
						    if(returner.length() > 0)
		    					returner += ", ";
						    tempS = TableSelectS.getValueAt(a,1).toString().trim();

						    if(Mtype.equalsIgnoreCase("district")) {
								tempS = tempS.substring(0,3);
								returner += tempS;
						    }
						    else if(Mtype.equalsIgnoreCase("school")) {
								tempS = tempS.substring(0,6);
								returner += tempS;
						    }
						    else if(Mtype.equalsIgnoreCase("grade")) {
								returner += tempS;
						    }
						}
					}
				    // returnerV is parsed from returner before the dialog is hidden, which
				    // releases the blocked ShowDialog caller. With nothing checked, returnerV
				    // holds one empty entry, so returnString gives an empty string.
				    returnerV = getVector(returner);
				    Choice.setVisible(false);
				}
		    });

		    UIButton Cancel = new UIButton("Cancel","Cancel selection and close window.");
		    Cancel.setBackground(PamsColors.panelbg);
		    Cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
		    		// Cancel only hides the dialog; returner and returnerV keep their values from
		    		// the last OK.
		    		Choice.setVisible(false);
				}
		    });

		    button.add(SelectB);
		    button.add(OK);
		    button.add(Cancel);
		    back.add(center,"Center");
		    back.add(button,"South");
		}

		/**
		 * Parses returner fresh on every call.
		 */
		public Vector returnVector() {
		    Vector temp = getVector(returner);
		    return temp;
		}

		/**
		 * Before any OK, returnerV is empty, the join throws inside getString, and an empty string
		 * is returned.
		 */
		public String returnString() {
		    String temp = getString(returnerV);
	    	return temp;
		}

		/**
		 * Uses the same comma-splitting rules as the outer getVector.
		 */
		private Vector getVector(String text) {
		    Vector temp = new Vector();
		    String line = text;
		    String temp1 = "";
		    int A = 0;
		    int B = 0;
		    try {
				//This will get the data and count the number of fields passed to it.  It will stop at the end of each field(,)
				//Then will continue on until there are no fields left
				B = line.indexOf(",");
				while ( (B < line.length()) & (B > 0)) {
		    		temp1 = line.substring(A,B);
		    		temp.add(temp1);
		    		A = B + 1;
		    		B = line.indexOf(",",A); //B = The next occurrence of the delimeter
				}
		    	if (B <= 0) {
				    temp1 = line.substring(A,line.length());
					temp.add(temp1);
				}
		    }
		    catch (Exception e) {
		        e.printStackTrace();
			}
		    return temp;
		}

		private String getString(Vector v) {
		    String text = "";
		    String temp = "";

		    // Works on a clone, so the stored list is only read.
		    Vector main = (Vector) v.clone();

		    try {
				temp = main.elementAt(0).toString();
				if (temp.equals(null))
		    		temp = "";
	    		temp = temp.trim();
				text = text + temp;

				for (int i = 1; i < main.size(); i ++) {
						temp = main.elementAt(i).toString();
						if (temp.equals(null))
		    			temp = "";
	    			temp = temp.trim();
						text = text + ", " + temp;
			    }
		    }
		    catch (Exception e) {
		        e.printStackTrace();
			}
		    return text;
		}

		public void ShowDialog(boolean hide) {
	    	// Because Choice is modal, passing true blocks the caller until OK or Cancel hides the
	    	// dialog.
	    	Choice.setVisible(hide);
		}

		/**
		 * Disposes the window and clears the stored selection, so the picker should not be shown
		 * or read after this.
		 */
		public void close() {
		    Choice.dispose();
		    returner = null;
		    returnerV = null;
		    back = null;
		    Mtype = "";
		}
    }
}
