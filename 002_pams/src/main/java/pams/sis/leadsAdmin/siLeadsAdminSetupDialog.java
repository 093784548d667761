/*
 * Collects and saves the settings for a LEADS admin gleaning run in a non-modal dialog: school
 * year, district, school, as-of date, CUR and PEP file paths, begin or end of year, automatic mode
 * and SSN hiding. The constructor records the user's home path, the time and the host, opens a
 * miscPreferences store for the district and school, and then builds the controls. readSetupFile
 * runs before the controls are built because they take their starting values from the fields it
 * fills. Changing the year rebuilds the district combo and then the school combo, and changing the
 * district rebuilds only the school combo. Hovering a control swaps its help text into the red
 * left pane. OK copies the controls into the public fields, prompts about object-function codes
 * and counselor class periods, saves the preferences and calls owner.create(); Cancel sets the
 * result to 1 and stops the owner's running logic.
 */
package pams.sis.leadsAdmin;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.ParagraphLayout;
import pams.personnel.SteppedComboBox;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class siLeadsAdminSetupDialog extends JDialog implements ActionListener, MouseListener {

    // GUI Fields
    private JTextField curText;
    private JTextField pepText;
    private JTextField asOfText;
    /**
     * updateDistrictComboBox replaces this field with a new combo, so a reference taken earlier
     * points at a combo that is no longer on the panel.
     */
    private JComboBox districtCombo;
    private JComboBox yearCombo;
    /**
     * updateSchoolComboBox replaces this field in the same way, so each new instance needs its own
     * mouse listener.
     */
    private SteppedComboBox stpdcmbxSchool;

    private JCheckBox autoCheckBox;
    private JCheckBox beginOfYearCheckBox;
    private JCheckBox endOfYearCheckBox;
    private JCheckBox hideCheckBox;
    private JButton okButton;
    private JButton cancelButton;
    private JButton objFuncButton;
    private JButton counselorButton;
    /**
     * The help pane on the left; mouseEntered loads a control's help text into it, and mouseExited
     * puts the overview text back.
     */
    private JTextArea redboxTXT;
    /**
     * Grid panel holding the setup controls; the two combos are removed from it and re-added at
     * the same cells when they are rebuilt.
     */
    private JPanel setupOptionsPanel;

    private Master master;
    private scSetupFileReader sc;

    // Owner Frame
    private siLeadsAdminFrame owner;

    // Setup values
    public String schoolName;
    /**
     * Full text of the selected district entry, which is also saved under the "Dist" preference;
     * district holds only the code before the first space.
     */
    public String districtName;
    public String asOf;             // As Of Date
    public String curPath;          // Path of CUR file
    public String pepPath;          // Path of PEP file
    public String auto;
    public String hideColumn;
    public siCounselorSelectionDialog counselorDlg;
    public siLeadsAdminObjFunc objFuncDLG;
    public String counselorSelections;
    public String objFuncSelected;
    /**
     * District code, for example "12" taken from an entry of the form "12 <name>".
     */
    public String district;
    public String school;
    /**
     * Either "ALL" or the district code joined to the school code, for example "12" plus "034"
     * gives "12034".
     */
    public String site;
    public String DistDial;
    public String year;

    // Preferences
    private String setUpCounselorS = "";
    /**
     * These keep the district and school passed to the constructor unchanged, while district and
     * school may later be overwritten from preferences or the combos.
     */
    private String secDistrict;
    private String secSchool;

    /**
     * Holds "B" or "E", read from the two grouped checkboxes both on OK and when the counselor
     * dialog is opened.
     */
    public String beginOrEnd = "B";		// default to Begin of the year

    //result
    private int result;
    miscPreferences Preference;
    /**
     * Captured when the dialog is constructed; its toString text becomes createTime and
     * changeTime.
     */
    Date Date = new Date();
    /**
     * These start empty and are filled in the constructor; each change field starts as a copy of
     * the matching create field.
     */
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";

    /**
     * Passing false to the JDialog constructor makes the dialog non-modal, so the owner frame
     * stays usable while it is open.
     */
    public siLeadsAdminSetupDialog(siLeadsAdminFrame myOwner, String myDistrict, String mySchool, String schoolYr) {
        super(myOwner, false);
        owner = myOwner;
        master = myOwner.master;
        district = myDistrict;
        DistDial = myDistrict;
        secDistrict = myDistrict;
        school = mySchool;
        secSchool = mySchool;
        year = schoolYr;

        // Both "ALL" and "700" map site to "ALL"; any other school joins the district, for example
        // district "12" and school "034" give "12034".
        if (!mySchool.equals("ALL") && !mySchool.equals("700")) {
            site = myDistrict + mySchool;
        } else {
            site = "ALL";
        }

        objFuncDLG = new siLeadsAdminObjFunc();
        auto = "";
        // InetAddress.getLocalHost can throw; if it does, the values already assigned are kept and
        // the remaining create and change strings stay "".
        try {
            createWho = System.getProperty("user.home");
            createWho = createWho.trim();
            createTime = Date.toString();
            createTime = createTime.trim();
            createIp = InetAddress.getLocalHost().toString();
            createIp = createIp.trim();
            changeWho = createWho;
            changeTime = createTime;
            changeIp = createIp;
        } catch (Exception createDataE) {
            createDataE.printStackTrace();
        }

        // Instantiate the miscPreferences utility class.
        Preference = new miscPreferences(district, school, createWho, "siLeadsAdminSetupDialog", Master.getConnection());

        // Check to see if a record exists.
        Preference.checkTable();

        // The window listener receives this dialog so it can act on it when the window closes.
        addWindowListener(new SiLeadsAdminSetupDialogWindowListener(this));

        // Create the setup pnl field.
        scUtility.initUI();
        createSetupPanels();
        scUtility.resetUI();

    }

    ///////////////////////// CREATE THE SETUP PANELS \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
    private void createSetupPanels() {
        int HEIGHT = 500;
        int WIDTH = 600;
        // HTML prefix put in front of every tooltip so the tooltips show with the same colours and
        // font.
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
        setBackground(scUtility.panelbg);
        getContentPane().setLayout(new BorderLayout());
        // Places the dialog at x = 800 - 600 = 200 and y = 570 - 500 = 70.
        setLocation(800 - WIDTH, 570 - HEIGHT);
        setSize(WIDTH, HEIGHT);
        setTitle("LEADS Admin Gleaning Setup " + getVersion());

        // Create the left panel for the overview.
        JPanel leftPNL = new JPanel(new FlowLayout());
        leftPNL.setBackground(Color.red);

        redboxTXT = new JTextArea(scUtility.readFile("[helpadminleads_overview]"));
        redboxTXT.setBackground(Color.red);
        JScrollPane redboxSP = new JScrollPane(redboxTXT);
        // The help viewport is 600 / 2 - 30 = 270 pixels wide and 500 - 50 = 450 pixels high,
        // which leaves room for the right panel.
        redboxSP.getViewport().setPreferredSize(new Dimension(((WIDTH / 2) - 30), HEIGHT - 50));
        redboxSP.setBackground(Color.red);
        leftPNL.add(redboxSP);
        getContentPane().add(leftPNL, BorderLayout.WEST);

        JPanel rightPNL;
        rightPNL = new JPanel(new BorderLayout());

        //The Setup parameter panel
        setupOptionsPanel = new JPanel(new GraphPaperLayout(new Dimension(10, 12), 0, 5));
        setupOptionsPanel.setBackground(scUtility.newLtGreen);
        setupOptionsPanel.setBorder(scUtility.toolbarBorder);
        setupOptionsPanel.setPreferredSize(new Dimension(310, 350));

        //Initialize the setup table
        readSetupFile();

        //The year combo and label
        setupOptionsPanel.add(new JLabel("  Year:"), new Rectangle(0, 0, 3, 1));
        yearCombo = pePersonnelFunctions.initializeJComboYearFromContracts(owner.coStmt);
        // Drops the first entry the helper put in, so the list starts at the second.
        yearCombo.removeItemAt(0);
        yearCombo.setToolTipText(tf + "School Year.");
        yearCombo.setPreferredSize(new Dimension(60, 22));
        yearCombo.setBackground(scUtility.yellowColor);
        // year may already have been replaced by the saved "MyYear" preference; a non-editable
        // JComboBox ignores a value that is not in its list and keeps its current selection.
        yearCombo.setSelectedItem(year);

        //Update the district and school combo boxes
        yearCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scUtility.initUI();

                updateDistrictComboBox();
                updateSchoolComboBox();

                scUtility.resetUI();
            }
        });

        setupOptionsPanel.add(yearCombo, new Rectangle(3, 0, 3, 1));
        
        //The district combo and label
        setupOptionsPanel.add(new JLabel("  District:"), new Rectangle(0, 1, 3, 1));
        // If the district code is not among the entries, the code before the first space of the
        // first entry is used instead; for example, with a first entry of "12 <name>", district
        // becomes "12". An empty list sets district to "".
        Vector tempV = null;
        
        tempV = scUtility.getAllDistricts(pePersonnelFunctions.formatSchoolYear(year));
        
        if (tempV.size() == 0) {
            district = "";
        } else if (!tempV.contains(district)) {
            district = tempV.get(0).toString();
            district = district.substring(0, district.indexOf(" "));
        }

        districtCombo = new JComboBox(tempV);
        districtCombo.setToolTipText(tf + "School District Number.");
        districtCombo.setPreferredSize(new Dimension(160, 22));
        districtCombo.setBackground(scUtility.yellowColor);
        // Selects the saved full district text; an empty or unmatched value leaves the default
        // selection.
        districtCombo.setSelectedItem(districtName);

        districtCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scUtility.initUI();

                updateSchoolComboBox();
                scUtility.resetUI();
            }
        });

        setupOptionsPanel.add(districtCombo, new Rectangle(3, 1, 6, 1));

        //We populate the school combo using the school year
        setupOptionsPanel.add(new JLabel("  School:"), new Rectangle(0, 2, 3, 1));

        // The first school list is built from the constructor's district and school, not from the
        // district that may have been changed above.
        stpdcmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrict, secSchool,
            pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()),owner.coStmt);    
        
        stpdcmbxSchool.setToolTipText(tf + "School Number - Select 'All Schools' option to process all schools.");
        stpdcmbxSchool.setPreferredSize(new Dimension(160, 22));
        stpdcmbxSchool.setBackground(scUtility.yellowColor);
        stpdcmbxSchool.setSelectedItem(schoolName);
        stpdcmbxSchool.addMouseListener(this);
        setupOptionsPanel.add(stpdcmbxSchool, new Rectangle(3, 2, 6, 1));

        //The asOfDate and label
        setupOptionsPanel.add(new JLabel("  As Of Date:"), new Rectangle(0, 3, 3, 1));
        asOfText = new JTextField();
        asOfText.setPreferredSize(new Dimension(100, 22));
        asOfText.setBackground(scUtility.yellowColor);
        // Either the saved "asOf" preference or today's date in MM/dd/yyyy, as set by
        // readSetupFile.
        asOfText.setText(asOf);
        asOfText.addMouseListener(this);
        setupOptionsPanel.add(asOfText, new Rectangle(3, 3, 6, 1));

        setupOptionsPanel.add(new JLabel(), new Rectangle(2, 4, 2, 1));

        //The CUR location
        setupOptionsPanel.add(new JLabel("  CUR path:"), new Rectangle(0, 5, 3, 1));

        curText = new JTextField();
        curText.setHorizontalAlignment(SwingConstants.CENTER);
        curText.setPreferredSize(new Dimension(160, 22));
        curText.setBackground(scUtility.yellowColor);
        // readSetupFile sets curPath and pepPath to "" in both of its branches, so these fields
        // start empty.
        curText.setText(curPath);
        curText.addMouseListener(this);
        setupOptionsPanel.add(curText, new Rectangle(3, 5, 6, 1));

        //The PEP location
        setupOptionsPanel.add(new JLabel("  PEP path:"), new Rectangle(0, 6, 3, 1));

        pepText = new JTextField();
        pepText.setHorizontalAlignment(SwingConstants.CENTER);
        pepText.setPreferredSize(new Dimension(160, 22));
        pepText.setBackground(scUtility.yellowColor);
        pepText.setText(pepPath);
        pepText.addMouseListener(this);
        setupOptionsPanel.add(pepText, new Rectangle(3, 6, 6, 1));
        setupOptionsPanel.add(new JLabel(), new Rectangle(0, 7, 2, 1));

        //Begin or End of year choice
        ButtonGroup bttnGroupBeginOrEnd = new ButtonGroup();

        // Begin of year 
        beginOfYearCheckBox = new JCheckBox("Begin of Year   ");
        beginOfYearCheckBox.setOpaque(false);
        beginOfYearCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        beginOfYearCheckBox.setSelected(true);
        beginOfYearCheckBox.addMouseListener(this);
        bttnGroupBeginOrEnd.add(beginOfYearCheckBox);
        setupOptionsPanel.add(beginOfYearCheckBox, new Rectangle(1, 8, 4, 1));
        // End of year
        endOfYearCheckBox = new JCheckBox("End of Year");
        endOfYearCheckBox.setOpaque(false);
        endOfYearCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        endOfYearCheckBox.setSelected(false);
        endOfYearCheckBox.addMouseListener(this);
        bttnGroupBeginOrEnd.add(endOfYearCheckBox);
        setupOptionsPanel.add(endOfYearCheckBox, new Rectangle(6, 8, 3, 1));

        //Automatic mode
        autoCheckBox = new JCheckBox("Automatic Mode");
        autoCheckBox.setOpaque(false);
        autoCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        // Ticked only when the saved or default auto value is exactly "true".
        autoCheckBox.setSelected(auto.equals("true"));
        autoCheckBox.addMouseListener(this);
        setupOptionsPanel.add(autoCheckBox, new Rectangle(1, 9, 4, 1));

        hideCheckBox = new JCheckBox("Hide SSNs?");
        hideCheckBox.setOpaque(false);
        hideCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        // Starts ticked and sets hideColumn to "true", overriding whatever readSetupFile loaded.
        hideCheckBox.setSelected(true);
        hideColumn = "true";
        hideCheckBox.addMouseListener(this);
        setupOptionsPanel.add(hideCheckBox, new Rectangle(6, 9, 3, 1));

        //Filler
        setupOptionsPanel.add(new JLabel(), new Rectangle(1, 10, 2, 1));

        //Object function button
        objFuncButton = new JButton("Obj/Func Selection");
        objFuncButton.addMouseListener(this);
        objFuncButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                objFuncButton_actionPerformed();

            }
        });
        setupOptionsPanel.add(objFuncButton, new Rectangle(1, 11, 4, 1));

        // Counselors button
        counselorButton = new JButton("Counselor Setup");
        counselorButton.addMouseListener(this);
        counselorButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Set up counselor button clicked.
                counselorButton_actionPerformed();
            }
        });
        setupOptionsPanel.add(counselorButton, new Rectangle(5, 11, 4, 1));

        rightPNL.add(setupOptionsPanel, BorderLayout.CENTER);

        //The south part of the east panel
        JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        temp2.setBackground(scUtility.newLtGreen);
        temp2.setPreferredSize(new Dimension(310, 50));

        // Buttons panel
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        buttonPanel.setBackground(scUtility.newLtGreen);
        buttonPanel.setPreferredSize(new Dimension(310, 40));

        okButton = new JButton("OK");
        okButton.setOpaque(false);
        okButton.setToolTipText(tf + "Press to accept setup options.");
        // Both OK and Cancel are handled by this dialog's actionPerformed.
        okButton.addActionListener(this);
        buttonPanel.add(okButton, ParagraphLayout.NEW_LINE);
        cancelButton = new JButton("Cancel");
        cancelButton.setOpaque(false);
        cancelButton.setToolTipText(tf + "Press to disregard setup options.");
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);
        temp2.add(buttonPanel);

        rightPNL.add(temp2, BorderLayout.SOUTH);

        getContentPane().add(rightPNL, BorderLayout.EAST);
    }

    private String getVersion() {
        return "  Version: 04.18.2006  1:29 P.M. AB  siLeadsAdminSetupDialog.java";
    }

    /**
     * Rebuilds the district list for the selected year and swaps the new combo into the same grid
     * cell. The old combo is discarded together with its listener, so a new listener is attached.
     * validate and repaint are needed for the panel to lay out and show the replacement. Nothing
     * is done when the year list is empty, because getSelectedItem is used below.
     */
    private void updateDistrictComboBox() {

        if (yearCombo.getItemCount() != 0) {

            String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
           System.out.println("Updating District Combo Box using Year: " + 
                    pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString())
                   + ", in updateDistrictComboBox() in siLeadsAdminSetupDialog!");

            Vector districtV = scUtility.getAllDistricts(
                    pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()));


            // Applies the same district fallback as createSetupPanels: "" for an empty list,
            // otherwise the first entry's code when the current code is not listed.
            if (districtV.size() == 0) {
                district = "";
            } else if (!districtV.contains(district)) {
                district = districtV.get(0).toString();
                district = district.substring(0, district.indexOf(" "));
            }

            setupOptionsPanel.remove(districtCombo);
            districtCombo = new JComboBox(districtV);
            districtCombo.setToolTipText(tf + "School District Number.");
            districtCombo.setPreferredSize(new Dimension(160, 22));
            districtCombo.setBackground(scUtility.yellowColor);
            // Tries to restore districtName, the last saved or accepted district, rather than the
            // selection the old combo had.
            districtCombo.setSelectedItem(districtName);

            districtCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    scUtility.initUI();


                    updateSchoolComboBox();
                    scUtility.resetUI();
                }
            });

            setupOptionsPanel.add(districtCombo, new Rectangle(3, 1, 6, 1));
            setupOptionsPanel.validate();
            setupOptionsPanel.repaint();
        }

    }

    /**
     * Rebuilds the school combo from the district code, which is the first space-separated token
     * of the selected district entry, the constructor's school, and the formatted selected year,
     * then swaps it into the grid cell. Both combos must be non-empty because their selections are
     * read.
     */
    private void updateSchoolComboBox() {
        if (districtCombo.getItemCount() != 0 && yearCombo.getItemCount() != 0) {

            String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
            
            System.out.println("Updating School Combo Box using District: " + 
                    districtCombo.getSelectedItem().toString() + ",  Year: " + pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString())
                    +", in updateSchoolComboBox() in siLeadsAdminSetupDialog!");

            setupOptionsPanel.remove(stpdcmbxSchool);

            stpdcmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(
                scUtility.getToken(districtCombo.getSelectedItem().toString(), " ", 0), secSchool,
                pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()),owner.coStmt);    
            stpdcmbxSchool.setToolTipText(tf + "School Number - Select 'All Schools' option to process all schools.");
            stpdcmbxSchool.setPreferredSize(new Dimension(160, 22));
            stpdcmbxSchool.setBackground(scUtility.yellowColor);
            stpdcmbxSchool.setSelectedItem(schoolName);

            // The new combo needs the mouse listener again so its hover help keeps working.
            stpdcmbxSchool.addMouseListener(this);
            setupOptionsPanel.add(stpdcmbxSchool, new Rectangle(3, 2, 6, 1));

            setupOptionsPanel.validate();
            setupOptionsPanel.repaint();
        }

    }

    /* Loads the saved preferences into the setup values,
     * or sets defaults when none have been saved yet.
     */
    private void readSetupFile() {
        // District list for the constructor's year; this runs before year can be replaced by the
        // saved preference.
        Vector v = scUtility.getAllDistricts(pePersonnelFunctions.formatSchoolYear(year));
        if (!v.contains(district)) {
            district = v.get(0).toString();
            district = district.substring(0, district.indexOf(" "));
        }

        // Get the preferences that pertain to the person who's logged on.
        try {
            System.out.println(" start of load");
            year = Preference.getPreference("MyYear").trim();
            districtName = Preference.getPreference("Dist").trim();
            schoolName = Preference.getPreference("SchName").trim();
            asOf = Preference.getPreference("asOf").trim();
            auto = Preference.getPreference("auto").trim();
            hideColumn = Preference.getPreference("hideColumn").trim();
            setUpCounselorS = Preference.getPreference("counselorSelections").trim();
            objFuncSelected = Preference.getPreference("objFuncSelected").trim();
        } catch (Exception prefException) {
            // No preferences have been saved yet.
            System.out.println("NO preferences found yet.");
            prefException.printStackTrace();
        }

        // A districtName longer than one character counts as a saved record; otherwise every
        // setting falls back to a default.
        if (districtName != null && districtName.trim().length() > 1) {
            district = scUtility.getToken(districtName, " ", 0);
            if (!v.contains(district)) {
                district = v.get(0).toString();
                district = district.substring(0, district.indexOf(" "));
            }
            // Only "ALL" maps to site "ALL" here; otherwise, for example, district "12" and school
            // "034" give "12034".
            school = scUtility.getToken(schoolName, " ", 0);
            curPath = "";
            pepPath = "";
            if (school.equals("ALL")) {
                site = "ALL";
            } else {
                site = district + school;
            }
        } else {
            districtName = "";
            schoolName = "";
            // With no saved record the as-of date defaults to today's date in MM/dd/yyyy form.
            asOf = pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy");

            curPath = "";
            pepPath = "";
            auto = "false";
            hideColumn = "false";
            setUpCounselorS = "";
            objFuncSelected = "";
        }
    }
    /////////////////////////////////////////////////////// start of all events \\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    public void mouseReleased(MouseEvent e) {
        // Releasing the mouse over a path field opens a file chooser, and releasing it over the
        // as-of field normalizes the typed date.
        if (e.getSource() == curText || e.getSource() == pepText) {
            JTextField tempJTxtFld = (JTextField) e.getSource();
            File file = new File(tempJTxtFld.getText());
            JFileChooser fc = new JFileChooser();
            try {
                fc.setSelectedFile(file);
                // For a path with no parent, such as empty text, getParent returns null and new
                // File(null) throws; the catch lets the chooser open in its default directory.
                fc.setCurrentDirectory(new File(file.getParent()));
            } catch (NullPointerException npe) {
                System.out.println("A NULL POINTER Exception occurred, in mouseReleased() in siLeadsAdminSetupDialog!");
                System.out.println("Please check the file name.  It may not be a file that already exists or it may be invalid.");
                npe.printStackTrace();
            }
            fc.setDialogType(JFileChooser.OPEN_DIALOG);
            int choice = fc.showDialog(owner, "Select file/Create File");
            // Any result other than cancel copies the chosen path into the field that was clicked.
            if (choice != JFileChooser.CANCEL_OPTION) {
                tempJTxtFld.setText(fc.getSelectedFile().getPath());
            }
        } else if (e.getSource() == asOfText) {
            showDate(asOfText);
        }
    }

    /**
     * Rewrites the text in datetxt as a MM/dd/yyyy date. Six digits in MMddyy form and eight
     * digits in MMddyyyy form, with no slash, are first turned into yy-MM-dd or yyyy-MM-dd before
     * GetADate and FormatDate read them. Only NumberFormatException is caught.
     */
    private void showDate(JTextField datetxt) {
        String CurDateStr = datetxt.getText();
        try {
            if (CurDateStr.length() == 6) {
                String month = CurDateStr.substring(0, 2);
                String day = CurDateStr.substring(2, 4);
                String year = CurDateStr.substring(4, 6);
                CurDateStr = year + "-" + month + "-" + day;
            }
            else if (CurDateStr.length() == 8 && CurDateStr.indexOf("/") < 0) {
                String month = CurDateStr.substring(0, 2);
                String day = CurDateStr.substring(2, 4);
                String year = CurDateStr.substring(4, 8);
                CurDateStr = year + "-" + month + "-" + day;
            }

            if (CurDateStr != null) {
                CurDateStr = CurDateStr.trim();
            }

            GetADate NewDate = new GetADate(CurDateStr);
            String newDateStr = NewDate.UsersInputDate;
            // A null result from GetADate is turned into "" before formatting.
            if (newDateStr == null) {
                newDateStr = "";
            }



            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
            // The made date is split on "/" in year, month, day order and rebuilt as
            // month/day/year.
            StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String day = datefix.nextToken();
            String dates = month + "/" + day + "/" + year;
            finDateStr = dates;
            boolean dateCheck = false;

            if (dateCheck) {
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
                int DayOfWeek = today.get(Calendar.DAY_OF_WEEK);
                datetxt.setText(finDateStr);
            } else {
                datetxt.setText(finDateStr);
            }
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }

    }

    /**
     * Each listed control loads its own help section into the pane, and the caret is moved to 0 so
     * the text shows from the top. The begin and end of year checkboxes also send events here but
     * match no branch.
     */
    public void mouseEntered(MouseEvent e) {
        if (e.getSource() == stpdcmbxSchool) {

            redboxTXT.setText(scUtility.readFile("[helpadminleads_school]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == asOfText) {

            redboxTXT.setText(scUtility.readFile("[helpadminleads_asofdate]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == autoCheckBox) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_automatic]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == hideCheckBox) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_hideSSN]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == curText) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_CUR]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == pepText) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_PEP]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == objFuncButton) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_objfuncbtn]"));
            redboxTXT.setCaretPosition(0);

        } else if (e.getSource() == counselorButton) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_counselorbtn]"));
            redboxTXT.setCaretPosition(0);

        }
    }

    /**
     * Puts the overview help back only for the same controls that mouseEntered handles.
     */
    public void mouseExited(MouseEvent e) {
        Object o = e.getSource();
        if (o == stpdcmbxSchool || o == asOfText || o == autoCheckBox || o == hideCheckBox || o == curText || o == pepText
                || o == objFuncButton || o == counselorButton) {
            redboxTXT.setText(scUtility.readFile("[helpadminleads_overview]"));
            redboxTXT.setCaretPosition(0);

        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * The owner can read this after the dialog closes to tell OK (0) from Cancel (1).
     */
    public int getResult() {
        return result;
    }

    /**
     * The OK and Cancel handler. On OK it clears both frames' tables, reads the controls into the
     * public fields and saves the year, district and school preferences at once. It may then
     * return early to open the object-function or counselor dialog, which leaves this dialog open
     * so OK can be pressed again. Otherwise it saves the remaining preferences, disposes the
     * dialog and starts the owner.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            result = 0;
            // Clear the tables.
            owner.curFrame.myTableModel.clear();
            owner.pepFrame.myTableModel.clear();

            // Set the hide colums 
            owner.curFrame.hideColumns = hideCheckBox.isSelected();
            owner.pepFrame.hideColumns = hideCheckBox.isSelected();

            // Read in the new values.
            year = yearCombo.getSelectedItem().toString();
            districtName = districtCombo.getSelectedItem().toString();
            district = scUtility.getToken(districtName, " ", 0);
            schoolName = stpdcmbxSchool.getSelectedItem().toString();
            school = scUtility.getToken(schoolName, " ", 0);
            // Save the users prefences.
            try {
                Preference.setPreference("MyYear", year);
                Preference.setPreference("Dist", districtName);
                Preference.setPreference("SchName", schoolName);
            } catch (Exception exception) {
                System.out.println("Error seting the preferences.");
                exception.printStackTrace();
                System.out.println("End of preference setting error.");
            }

            if (school.equals("ALL")) {
                site = "ALL";
            } else {
                site = district + school;
            }

            asOf = asOfText.getText();
            curPath = curText.getText();
            pepPath = pepText.getText();

            if (beginOfYearCheckBox.isSelected()) {
                beginOrEnd = "B";
            } else {
                beginOrEnd = "E";
            }

            // Becomes the string "true" or "false".
            auto = autoCheckBox.isSelected() + "";
            hideColumn = hideCheckBox.isSelected() + "";
            objFuncSelected = siLeadsAdminObjFunc.getSelectedRows(siLeadsAdminObjFunc.objFuncTbl);

            // If the Object-Function Codes have not been selected...promt user.
            if (objFuncSelected.equals("")) {
                String message = "Object-Function Codes have NOT been selected.\n"
                        + "Would you like to select the Object-Function codes now?";
                int confirm = JOptionPane.showConfirmDialog(null, message, "Object-Function Codes Were Not Selected",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                // If the user would like to select the function codes, show the dialog.    
                if (confirm == JOptionPane.YES_OPTION) {
                    objFuncButton_actionPerformed();
                    return;
                }
            }

            // Save the counselor selections when class periods were entered or no counselor
            // Object-Function code leads the selection; otherwise prompt the user.
            if (counselorDlg != null
                && (counselorDlg.classPeriodsEntered() || objFuncSelected.indexOf("'113' and func = '2122'") <= 0)) {
                setUpCounselorS = counselorDlg.saveSetUpRows();
            } else {

                String message = "Class periods for counselors have not been entered.  Counselor \n"
                        + "information will not be gleaned unless class periods are entered. \n\n"
                        + "Would you like to set up counselors now?";
                int confirm = JOptionPane.showConfirmDialog(null, message, "Counselor Class Periods Were Not Entered",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                // If the user would like to set up counselors now, show the dialog.    
                if (confirm == JOptionPane.YES_OPTION) {
                    counselorButton_actionPerformed();
                    return;
                }
                // user decided not to select counselors now
                setUpCounselorS = "";
            }



            // If the Object-Function Codes have not been selected and the user has  
            // entered 'Counselor' class periods, prompt the user.
            if (counselorDlg != null && counselorDlg.classPeriodsEntered() 
                && objFuncSelected.indexOf("'113' and func = '2122'") < 0) {

                String message = "Class periods for counselors have been entered.  However, the\n"
                        + "Object-Function Code for counselors were NOT selected.\n\n"
                        + "Would you like to select the Object-Function codes now?";
                int confirm = JOptionPane.showConfirmDialog(null, message, "Counselor Object-Function Code Was Not Selected",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                // If the user would like to select the function codes, show the dialog.    
                if (confirm == JOptionPane.YES_OPTION) {
                    objFuncButton_actionPerformed();
                    return;
                }
            }

            // Save the users prefences.
            try {
                Preference.setPreference("asOf", asOf);
                Preference.setPreference("auto", auto);
                Preference.setPreference("hideColumn", hideColumn);
                // This preference stores the rows returned by objFuncDLG.saveSetUpRows, not the
                // objFuncSelected string read above.
                Preference.setPreference("objFuncSelected", objFuncDLG.saveSetUpRows(siLeadsAdminObjFunc.objFuncTbl));
                Preference.setPreference("counselorSelections", setUpCounselorS);
            } catch (Exception exception) {
                System.out.println("Error seting the preferences.");
                exception.printStackTrace();
                System.out.println("End of preference setting error.");
            }

            dispose();

            // disable export buttons if auto gleaning is selected
            owner.curFrame.exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
            owner.pepFrame.exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
            
            owner.create();
        } else if (e.getSource() == cancelButton) {
            result = 1;
            // Cancel stops any running owner logic by clearing its continueRunning flag, and still
            // applies the hide-SSN choice to both frames.
            if (owner.logic != null) {
                owner.logic.continueRunning = false;
            }
            // Set the hide colums 
            owner.curFrame.hideColumns = hideCheckBox.isSelected();
            owner.pepFrame.hideColumns = hideCheckBox.isSelected();
            dispose();
        }
    }

    /**
     * Preselects the table rows named in objFuncSelected, then shows the selection dialog.
     */
    private void objFuncButton_actionPerformed() {
        System.out.println("User clicked Object Function button, objFuncSelected = '" +
                objFuncSelected+ "', in objFuncButton_actionPerformed() in siLeadsAdminSetupDialog!");
        objFuncDLG.selectSetUpRows(objFuncSelected, siLeadsAdminObjFunc.objFuncTbl);
        objFuncDLG.show();
    }

    /**
     * Opens the counselor dialog only after the as-of text passes
     * pePersonnelFunctions.getDateFromTextField as MM/dd/yyyy; if it fails that helper's message
     * is used and nothing opens. Before that it records beginOrEnd, asOf and year from the current
     * controls.
     */
    private void counselorButton_actionPerformed() {

        System.out.println("User clicked the counselor button, in counselorButton_actionPerformed() in siLeadsAdminSetupDialog!");

        if (beginOfYearCheckBox.isSelected()) {
            beginOrEnd = "B";
        } else {
            beginOrEnd = "E";
        }

        String date = asOfText.getText().trim();

        // Get the correct format.
        String format = "MM/dd/yyyy";
        Date myDate = null;
        try {
            myDate = (new SimpleDateFormat(format)).parse(date);
        } catch (Exception ex) {
            System.out.println("An error occurred while parsing Date: '" + date + "' to be in '" + format
                    + "' Format, in getDateFromTextField() in pePersonnelFunctions!");
            ex.printStackTrace();
        }

        Date tempAsOf = pePersonnelFunctions.getDateFromTextField(asOfText.getText(), "MM/dd/yyyy", "Please select a valid 'As Of Date'!");

        if (tempAsOf != null) {

            asOf = asOfText.getText().trim();
            year = yearCombo.getSelectedItem().toString().trim();
            String dist = pePersonnelFunctions.getCode(districtCombo.getSelectedItem().toString().trim());
            String sch = pePersonnelFunctions.getCode(stpdcmbxSchool.getSelectedItem().toString().trim());
            try {
                // Chooses between "ALL" and a site using the school field set by the constructor,
                // readSetupFile or the last OK, while the site code itself comes from the current
                // combo selections through getCode.
                if (school.equals("ALL")) {
                    counselorDlg = new siCounselorSelectionDialog(this, "ALL", owner);
                } else {
                    counselorDlg = new siCounselorSelectionDialog(this, dist + sch, owner);
                }
            } catch (Exception exc) {
                System.out.println("@@ there is an error with the initialization of the counselor dialog");
                exc.printStackTrace();
            }
            System.out.println(" counselor dialog starts here");
            counselorDlg.selectSetUpRows(setUpCounselorS);       // Loads the previous selected Counselors.
            counselorDlg.show();
        }
    }
}
