/*
 * Builds and runs the non-modal setup form for a Sped LEADS gleaning run, then hands the chosen
 * settings back to the owning siSpedLeadsFrame. The constructor opens a miscPreferences store.
 * readSetupFile fills the public setting fields from that store or from defaults, and only then
 * does createSetupPanels build the widgets from those fields. Changing the year rebuilds the
 * district combo and then the school combo; changing the district rebuilds only the school combo.
 * Hovering over a control swaps the red help pane's text, and clicking a date or path field edits
 * it. OK copies the widgets back into the fields, saves them as preferences, disposes the dialog
 * and calls owner.create().
 */
package pams.sis;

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
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.ParagraphLayout;
import pams.personnel.SteppedComboBox;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Acts as the ActionListener for the OK, Cancel and Supplemental Codes buttons, and as the
 * MouseListener that drives both the hover help text and the click-to-edit behaviour of the date
 * and path fields.
 */
public class siSpedLeadsSetupDialog extends JDialog implements ActionListener, MouseListener 
{
    /**
     * Holds "Y" or "N": set from the stored preference or the default in readSetupFile, and from
     * the Inclusion Teachers check box when OK is pressed.
     */
    public String includeIEPTeachersS;
    /**
     * Code selection string that is passed into siSpedLeadsSupplementalCodesDialog and replaced by
     * its saveSetupCodes() result on OK before being stored.
     */
    private String selectSetupCodes = "";
    public JCheckBox includeIEPTeachersCkBox;
    /**
     * Created lazily, either by the Supplemental Codes button or by OK, so that one instance keeps
     * its state across openings of the dialog.
     */
    public siSpedLeadsSupplementalCodesDialog options;
    /**
     * Keep the district and school passed to the constructor; unlike district and school they are
     * never reassigned, and the school combo is always built from secSchool.
     */
    private String secDistrict, secSchool;
    private JButton supplementalCodesButton;
    public JTextField jtxtfldSIDNO;
    
    /**
     * Dates held as text; the defaults computed in readSetupFile use the MM/dd/yyyy pattern, and
     * showDate rewrites edited fields into month/day/year order.
     */
    public String         dtFrom, dtTo;
    public String         pepPath, curPath;
    public String         sisPath;
    /**
     * Grade range bounds, stored as the same two-character strings the grade combos list, for
     * example "-1" and "12".
     */
    public String         gdFrom, gdTo;
    /**
     * Holds "true" or "false", produced on OK by concatenating a boolean with an empty string.
     */
    public String         auto;
    public String         district, school;
    public String         year;
    public String         asOf;
    /**
     * Audit strings start empty and keep that value if the lookup in the constructor throws; the
     * change* values are copies of the create* values.
     */
    String                createWho  = "";
    String                createTime = "";
    String                createIp   = "";
    String                changeWho  = "";
    String                changeTime = "";
    String                changeIp   = "";
    /**
     * Holds "true" or "false", in the same way as auto; it drives the Hide SSNs? check box.
     */
    public String         hideColumn;
    /**
     * Full combo item text, "number name"; district and school hold only the first space-separated
     * token, so "12 North" gives district "12".
     */
    public String         districtName, schoolName;
    public String         database;
    /**
     * 0 after OK and 1 after Cancel; before either button it still holds the int default 0.
     */
    private int           result;
    private JButton       okButton, cancelButton;
    private JCheckBox     autoCheckBox;
    private JCheckBox     hideCheckBox;
    private JComboBox     databaseComboBox, districtCombo, gdFromCombo, gdToCombo, yearCombo;
    private JPanel        setupOptionsPanel;
    private JTextArea     redboxTXT;
    private JTextField    asOfText, dtFromText, dtToText;
    private JTextField    curText, pepText, sisText;
    private Master        master;
    DataLink              dlink      = null;
    private scSetupFileReader        sc;
    private siSpedLeadsFrame         owner;
    private SteppedComboBox          stpdcmbxSchool;



    private boolean    hasKP;  //curreently not used for anything
    
    miscPreferences     Preference;
    /**
     * Created when the instance is initialised, so its text becomes createTime. In the expression
     * Date.toString() the field name takes precedence over the java.util.Date type.
     */
    Date                Date = new Date();

//------------------------------------------------------------------------------
    public
        siSpedLeadsSetupDialog(siSpedLeadsFrame myOwner, boolean security, String myDistrict, String mySchool, String schoolYr)
    {
        // false makes the dialog non-modal, so the caller does not block; completion is signalled
        // through owner.create() on OK or owner.logic on Cancel.
        super(myOwner, false);

        owner        = myOwner;
        master       = myOwner.master;
        dlink        = new DataLink(master);
        district     = myDistrict;
        secDistrict  = myDistrict;
        school       = mySchool;
        secSchool    = mySchool;
        year         = schoolYr;
        hasKP        = security;
        auto         = "";
        try
        {
          // The user.home path, not a user name, serves as createWho and as the per-user part of
          // the preference key.
          createWho    = System.getProperty("user.home");
          createWho    = createWho.trim();
          createTime   = Date.toString();
          createTime   = createTime.trim();
          // InetAddress.toString gives "hostname/address". If getLocalHost throws, createIp and
          // the three change* copies keep their empty defaults.
          createIp     = InetAddress.getLocalHost().toString();
          createIp     = createIp.trim();
          changeWho    = createWho;
          changeTime   = createTime;
          changeIp     = createIp;
        }
        catch(Exception createDataE)
        {
          createDataE.printStackTrace();
        }

        // The store is keyed by the constructor's district and school, the home path and the
        // dialog name. readSetupFile may later change district and school, but this store stays
        // bound to the original pair.
        Preference = new miscPreferences(district,school,createWho,"siSpedLeadsSetupDialog",Master.getConnection());
        // Must run before readSetupFile issues any getPreference call.
        Preference.checkTable();

        addWindowListener(new SiSpedLeadsSetupDialogWindowListener(this));

        // The whole panel build, including preference and database reads, runs between initUI and
        // resetUI. The combo rebuild listeners use the same bracket.
        scUtility.initUI();
        createSetupPanels();
        scUtility.resetUI();
    }

//------------------------------------------------------------------------------
    public
        void createSetupPanels()
    {
        // One size feeds both the window and the help pane. setLocation evaluates to (100, 70),
        // and the help viewport to 320 by 450.
        int HEIGHT = 500;
        int WIDTH  = 700;
        // Swing renders tooltip text that starts with <HTML> as HTML, so every tooltip created
        // with this prefix is shown in the colours and font given here.
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";

        setBackground(scUtility.panelbg);
        getContentPane ().setLayout (new BorderLayout());
        setLocation (800 - WIDTH, 570 - HEIGHT);
        setSize (WIDTH, HEIGHT);
        setTitle ("Sped LEADS Gleaning Setup " + getVersion());


        JPanel leftPNL = new JPanel(new FlowLayout());
        leftPNL.setBackground(Color.red);

        // Help pane that mouseEntered and mouseExited overwrite; it opens on the overview text.
        redboxTXT = new JTextArea(scUtility.readFile("[helpspedleads_overview]"));
        redboxTXT.setBackground(Color.red);

        JScrollPane redboxSP = new JScrollPane(redboxTXT);
        redboxSP.getViewport().setPreferredSize(new Dimension(WIDTH/2 - 30, HEIGHT - 50));
        redboxSP.setBackground(Color.red);

        leftPNL.add(redboxSP);
        getContentPane ().add(leftPNL, "West");


        JPanel rightPNL = new JPanel(new BorderLayout());

        // Grid of 10 columns by 14 rows. Each Rectangle below gives x, y, width and height in
        // cells; row 6 is left empty, and rows 9 and 10 hold the three check boxes.
        setupOptionsPanel = new JPanel(new GraphPaperLayout(new Dimension(10, 14), 0, 5));
        setupOptionsPanel.setBackground(scUtility.newLtGreen);
        setupOptionsPanel.setBorder(scUtility.toolbarBorder);
        setupOptionsPanel.setPreferredSize(new Dimension(310, 350));


        //pick selected year from drop down menu
        readSetupFile();
        setupOptionsPanel.add(new JLabel("  Year:"), new Rectangle(0, 0, 4, 1));
        yearCombo = pePersonnelFunctions.initializeJComboYearFromContracts(owner.coStmt);
        // The year list shown here leaves out the first entry the helper returns.
        yearCombo.removeItemAt(0);
        yearCombo.setToolTipText(tf + "School Years.");
        yearCombo.setPreferredSize(new Dimension(60, 22));
        yearCombo.setBackground(scUtility.yellowColor);
        yearCombo.setSelectedItem(year);
        // Rebuilds the district combo before the school combo, because updateSchoolComboBox reads
        // the newly built district combo's selection.
        yearCombo.addActionListener(new ActionListener() 
                            {
                                public void actionPerformed(ActionEvent e) 
                                    {
                                        scUtility.initUI();
                                        updateDistrictComboBox();
                                        updateSchoolComboBox();
                                        scUtility.resetUI();
                                    }
                            });
        setupOptionsPanel.add(yearCombo, new Rectangle(4, 0, 2, 1));
        //finish year


        setupOptionsPanel.add(new JLabel("  District:"), new Rectangle(0, 1, 4, 1));
        // Reconciles district a second time against the current year's list. If the list is empty,
        // district becomes ""; otherwise an unknown district falls back to the number in the first
        // entry.
        Vector tempV = scUtility.getAllDistricts(pePersonnelFunctions.formatSchoolYear(year));
        if(tempV.size() == 0)
            district = "";
        else
            if(!tempV.contains(district))
            {
                district = tempV.get(0).toString();
                district = district.substring(0, district.indexOf(" "));
            }
        districtCombo = new JComboBox(tempV);
        districtCombo.setToolTipText(tf + "School District Number.");
        districtCombo.setPreferredSize(new Dimension(160, 22));
        districtCombo.setBackground(scUtility.yellowColor);
        // For an uneditable JComboBox, setSelectedItem ignores an item that is not in the list, so
        // an empty or stale districtName leaves the first entry selected.
        districtCombo.setSelectedItem(districtName);
        districtCombo.addActionListener(new ActionListener() 
                            {
                                public void actionPerformed(ActionEvent e) 
                                    {
                                        scUtility.initUI();
                                        updateSchoolComboBox();
                                        scUtility.resetUI();
                                    }
                            });
        setupOptionsPanel.add(districtCombo, new Rectangle(4, 1, 5, 1));

        setupOptionsPanel.add(new JLabel("  School:"), new Rectangle(0, 2, 4, 1));

        // Built from the constructor's district and school (secDistrict, secSchool), not from the
        // reconciled district, but using the year currently selected in yearCombo.
        stpdcmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrict, secSchool, pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()), owner.coStmt);
        stpdcmbxSchool.setToolTipText(tf + "School Number - Select 'All' option to process all schools.");
        stpdcmbxSchool.setPreferredSize(new Dimension(160, 22));
        stpdcmbxSchool.setBackground(scUtility.yellowColor);
        stpdcmbxSchool.setSelectedItem(schoolName);
        stpdcmbxSchool.addMouseListener(this);
        setupOptionsPanel.add(stpdcmbxSchool, new Rectangle(4, 2, 5, 1));


        setupOptionsPanel.add(new JLabel("  SPED Database:"), new Rectangle(0, 3, 4, 1));
        // Lists the distinct sedatabase values; the default choice "CURRENT" set in readSetupFile
        // only takes effect if that value is in the list.
        databaseComboBox = new JComboBox(getDatabases());
        databaseComboBox.setToolTipText(tf + "SPED Database to process.");
        databaseComboBox.setPreferredSize(new Dimension(100, 22));
        databaseComboBox.setBackground(scUtility.yellowColor);
        databaseComboBox.setSelectedItem(database);
        setupOptionsPanel.add(databaseComboBox, new Rectangle(4, 3, 5, 1));


        setupOptionsPanel.add(new JLabel("  SIDNO: "), new Rectangle(0,4,4,1));

        // SIDNO is neither loaded nor saved as a preference, so it opens empty each time; callers
        // read the public field directly.
        jtxtfldSIDNO = new JTextField();
        jtxtfldSIDNO.setPreferredSize(new Dimension(80, 20));
        jtxtfldSIDNO.setBackground(scUtility.yellowColor);
        jtxtfldSIDNO.addMouseListener(this);
        setupOptionsPanel.add(jtxtfldSIDNO,new Rectangle(4,4,5,1));
        
        
        
        setupOptionsPanel.add(new JLabel("  As Of Date:"), new Rectangle(0, 5, 4, 1));
        asOfText = new JTextField();
        asOfText.setPreferredSize(new Dimension(100, 22));
        asOfText.setBackground(scUtility.yellowColor);
        asOfText.setText(asOf);
        asOfText.setHorizontalAlignment(JTextField.CENTER);
        asOfText.addMouseListener(this);
        setupOptionsPanel.add(asOfText, new Rectangle(4, 5, 5, 1));


        setupOptionsPanel.add(new JLabel("  Class Begin: "), new Rectangle(0, 7, 4, 1));
        dtFromText = new JTextField();
        dtFromText.setPreferredSize(new Dimension(75, 22));
        dtFromText.setBackground(scUtility.yellowColor);
        dtFromText.setHorizontalAlignment(JTextField.CENTER);
        dtFromText.setText(dtFrom);
        dtFromText.addMouseListener(this);
        setupOptionsPanel.add(dtFromText, new Rectangle(4, 7, 2, 1));


        setupOptionsPanel.add(new JLabel(" End: "), new Rectangle(6, 7, 1, 1));
        dtToText = new JTextField();
        dtToText.setPreferredSize(new Dimension(75, 22));
        dtToText.setBackground(scUtility.yellowColor);
        dtToText.setText(dtTo);
        dtToText.setHorizontalAlignment(JTextField.CENTER);
        dtToText.addMouseListener(this);
        setupOptionsPanel.add(dtToText, new Rectangle(7, 7, 2, 1));


        setupOptionsPanel.add(new JLabel("  GD From:"), new Rectangle(0, 8, 4, 1));
        gdFromCombo = new JComboBox();
        gdFromCombo.setToolTipText(tf + "Lower grade range boundary.");
        gdFromCombo.setPreferredSize(new Dimension(50, 22));
        gdFromCombo.setBackground(scUtility.yellowColor);
        // Both grade combos offer the same 14 entries; the defaults "-1" and "12" select the first
        // and last entries, so the full range is used.
        gdFromCombo.addItem("-1");
        gdFromCombo.addItem("00");
        gdFromCombo.addItem("01");
        gdFromCombo.addItem("02");
        gdFromCombo.addItem("03");
        gdFromCombo.addItem("04");
        gdFromCombo.addItem("05");
        gdFromCombo.addItem("06");
        gdFromCombo.addItem("07");
        gdFromCombo.addItem("08");
        gdFromCombo.addItem("09");
        gdFromCombo.addItem("10");
        gdFromCombo.addItem("11");
        gdFromCombo.addItem("12");
        gdFromCombo.setSelectedItem(gdFrom);
        setupOptionsPanel.add(gdFromCombo, new Rectangle(4, 8, 2, 1));


        setupOptionsPanel.add(new JLabel(" To:"), new Rectangle(6, 8, 1, 1));
        gdToCombo = new JComboBox();
        gdToCombo.setToolTipText(tf + "Upper grade range boundary.");
        gdToCombo.setPreferredSize(new Dimension(50, 22));
        gdToCombo.setBackground(scUtility.yellowColor);
        gdToCombo.addItem("-1");
        gdToCombo.addItem("00");
        gdToCombo.addItem("01");
        gdToCombo.addItem("02");
        gdToCombo.addItem("03");
        gdToCombo.addItem("04");
        gdToCombo.addItem("05");
        gdToCombo.addItem("06");
        gdToCombo.addItem("07");
        gdToCombo.addItem("08");
        gdToCombo.addItem("09");
        gdToCombo.addItem("10");
        gdToCombo.addItem("11");
        gdToCombo.addItem("12");
        gdToCombo.setSelectedItem(gdTo);
        setupOptionsPanel.add(gdToCombo, new Rectangle(7, 8, 2, 1));
        
        
        
        
        includeIEPTeachersCkBox = new JCheckBox(" Inclusion Teachers");
        includeIEPTeachersCkBox.setOpaque(false);
        includeIEPTeachersCkBox.setHorizontalTextPosition(SwingConstants.LEFT);
        includeIEPTeachersCkBox.setPreferredSize(new Dimension(160, 22));
        includeIEPTeachersCkBox.setBackground(scUtility.yellowColor);
        includeIEPTeachersCkBox.addMouseListener(this);
        // includeIEPTeachersS comes from readSetupFile, either from the stored preference or from
        // the default "N".
        if (includeIEPTeachersS.equals("Y"))
            {
                includeIEPTeachersCkBox.setSelected(true);
            }
        else 
            {
                includeIEPTeachersCkBox.setSelected(false);
            }
        setupOptionsPanel.add(includeIEPTeachersCkBox, new Rectangle(0, 9, 4, 2));


        autoCheckBox = new JCheckBox("Automatic Mode");
        autoCheckBox.setOpaque(false);
        autoCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        // Only the exact lowercase "true" ticks the box; this round-trips because OK stores
        // Boolean text, which is always lowercase.
        autoCheckBox.setSelected(auto.equals("true"));
        autoCheckBox.addMouseListener(this);
        setupOptionsPanel.add(autoCheckBox, new Rectangle(4, 9, 3, 2));


        hideCheckBox = new JCheckBox("    Hide SSNs?");
        hideCheckBox.setOpaque(false);
        hideCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        hideCheckBox.setSelected(hideColumn.equals("true"));
        hideCheckBox.addMouseListener(this);
        setupOptionsPanel.add(hideCheckBox, new Rectangle(7, 9, 3, 2));


        setupOptionsPanel.add(new JLabel("  CUR path:"), new Rectangle(0, 11, 2, 1));
        curText = new JTextField();
        curText.setHorizontalAlignment(JTextField.CENTER);
        curText.setPreferredSize(new Dimension(160, 22));
        curText.setBackground(scUtility.yellowColor);
        curText.setText(curPath);
        curText.addMouseListener(this);
        setupOptionsPanel.add(curText, new Rectangle(2, 11, 8, 1));


        setupOptionsPanel.add(new JLabel("  PEP path:"), new Rectangle(0, 12, 2, 1));
        pepText = new JTextField();
        pepText.setHorizontalAlignment(JTextField.CENTER);
        pepText.setPreferredSize(new Dimension(160, 22));
        pepText.setBackground(scUtility.yellowColor);
        pepText.setText(pepPath);
        pepText.addMouseListener(this);
        setupOptionsPanel.add(pepText, new Rectangle(2, 12, 8, 1));


        setupOptionsPanel.add(new JLabel("  SIS path:"), new Rectangle(0, 13, 2, 1));
        sisText = new JTextField();
        sisText.setHorizontalAlignment(JTextField.CENTER);
        sisText.setPreferredSize(new Dimension(160, 22));
        sisText.setBackground(scUtility.yellowColor);
        sisText.setText(sisPath);
        sisText.addMouseListener(this);
        setupOptionsPanel.add(sisText, new Rectangle(2, 13, 8, 1));

        rightPNL.add( setupOptionsPanel, "Center" );


        // Outer fixed-height strip that centres the button row in the south of the right panel.
        JPanel temp3 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5,5));
        temp3.setBackground(scUtility.newLtGreen);
        temp3.setPreferredSize(new Dimension(310, 50));


        JPanel buttonPanel = new JPanel  ( new FlowLayout( FlowLayout.CENTER, 5,5 ) );
        buttonPanel.setBackground(scUtility.newLtGreen);
        buttonPanel.setPreferredSize(new Dimension(350, 40));

        okButton = new JButton("OK");
        okButton.setToolTipText(tf + "Press to accept setup options.");
        okButton.setOpaque(false);
        okButton.addActionListener(this);
        buttonPanel.add(okButton, ParagraphLayout.NEW_LINE);

        supplementalCodesButton = new JButton("Supplemental Codes");
        supplementalCodesButton.setOpaque(false);
        // Registered as a mouse listener as well, but only so the hover help can react to it; its
        // click is handled in actionPerformed.
        supplementalCodesButton.addMouseListener(this);
        supplementalCodesButton.addActionListener(this);
        buttonPanel.add(supplementalCodesButton);



        cancelButton = new JButton("Cancel");
        cancelButton.setToolTipText(tf + "Press to disregard setup options.");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);

        temp3.add(buttonPanel);
        rightPNL.add(temp3, "South");

        getContentPane().add( rightPNL, "Center" );


    }

//-------------------------------------------------------------------------
    private
        void readSetupFile()
    {
        // First reconciles the constructor's district with the year's list before any preference
        // is read. An entry matches either as the exact text or as a "number " prefix, via
        // hasDistrictNumber.
        Vector v = scUtility.getAllDistricts(pePersonnelFunctions.formatSchoolYear(year));
        
        if(!v.contains(district) && !hasDistrictNumber(v, district))
        {
            district = v.get(0).toString();
            district = district.substring(0, district.indexOf(" "));
        }

        // All values are read in one try block, so if one read throws, the fields after it keep
        // their earlier values.
        try
        {
            System.out.println(" start of load");
            year=Preference.getPreference("MyYear").trim();
            districtName        = Preference.getPreference("Dist").trim();
            schoolName          = Preference.getPreference("SchName").trim();
            dtFrom    = Preference.getPreference("dtFrom").trim();
            dtTo      = Preference.getPreference("dtTo").trim();
            asOf      = Preference.getPreference("asOf").trim();
            gdFrom    = Preference.getPreference("gdFrom").trim();
            gdTo      = Preference.getPreference("gdTo").trim();
            auto      = Preference.getPreference("auto").trim();
            database =  Preference.getPreference("database").trim();
            hideColumn          = Preference.getPreference("hideColumn").trim();
            selectSetupCodes    = Preference.getPreference("selectSetupCodes").trim();
            includeIEPTeachersS = Preference.getPreference("includeIEPTeachersS").trim();
        } 
        catch (Exception prefEx)
        {
            System.out.println("NO preferences found yet.");
            prefEx.printStackTrace();
        }
            


        // A stored district name longer than one character is taken to mean that saved settings
        // exist; otherwise every field gets a default.
        if (districtName != null && districtName.trim().length() > 1)
        {
            // Takes the number token from the saved district and replaces it with the first listed
            // number if the year's list lacks it.
            district = scUtility.getToken( districtName, " ", 0 );
            if(!v.contains(district))
            {
                district = v.get(0).toString();
                district = district.substring(0, district.indexOf(" "));
            }
            school              = scUtility.getToken(schoolName, " ", 0);
            // The path preferences are written on OK but not read back here, so the three path
            // fields always open empty.
            curPath = ""; 
            pepPath = ""; 
            sisPath = ""; 
        }
        else
        {
            districtName = "";
            schoolName = "";
            try
            {
                // Defaults the class dates to the first and last day of school for the chosen
                // district, school and year. If either lookup throws, only the message is printed
                // and the dates keep the values they had.
                dtFrom = new SimpleDateFormat("MM/dd/yyyy").format(scUtility.getFirstDayOfSchool(master, district, school, pePersonnelFunctions.formatSchoolYear(year)));
                dtTo   = new SimpleDateFormat("MM/dd/yyyy").format(scUtility.getLastDayOfSchool(master, district, school, pePersonnelFunctions.formatSchoolYear(year)));
            }
            catch(Exception ex)
            {
                System.out.println("An error occurred while creating Default Class Begin / End and Employment Begin Dates!");
            }
            database = "CURRENT";
            // Uses the computer's current date in MM/dd/yyyy as the default as-of date.
            asOf = pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy");
            gdFrom = "-1";
            gdTo = "12";
            auto = "false";
            hideColumn = "false";
            curPath = ""; 
            pepPath = ""; 
            sisPath = ""; 
            includeIEPTeachersS = "N";
        }


    }
//------------------------------------------------------------------------------
    private
        boolean hasDistrictNumber(Vector v, String number)
    {
        // Matches on the number followed by a space, so the number "12" matches "12 North" but not
        // "120 West".
        for(int i = 0; i < v.size(); i++)
            if(v.get(i).toString().startsWith(number + " "))
                return true;
        return false;
    }
//------------------------------------------------------------------------------
    private
        String getVersion()
    {
        // Appended to the dialog title in createSetupPanels.
        return "  Version: 04.18.2006  1:27 P.M. QX  siSpedLeadsSetupDialog.java";
    }
    
    private
    void updateDistrictComboBox()
    {
        // The combo is replaced rather than refilled, so it needs its tooltip, size, colour,
        // listener and grid cell set again; without validate and repaint the new combo would not
        // appear.
        if(yearCombo.getItemCount() == 0) return;
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
        System.out.println("Updating District Combo Box using Year: " + pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()) + ", in updateDistrictComboBox() in siSpedLeadsSetupDialog!");
        Vector districtV = scUtility.getAllDistricts(pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()));
        if(districtV.size() == 0)
            district = "";
        else if(!districtV.contains(district)) 
        { 
            district = districtV.get(0).toString();
            district = district.substring(0, district.indexOf(" ")); 
        }
        // Remove the old combo before adding the new one so that only one combo occupies grid cell
        // (4, 1, 5, 1).
        setupOptionsPanel.remove(districtCombo);
        districtCombo = new JComboBox(districtV);
        districtCombo.setToolTipText(tf + "School District Number.");
        districtCombo.setPreferredSize(new Dimension(160, 22));
        districtCombo.setBackground(scUtility.yellowColor);
        // Reselects the last saved or confirmed district name; if it is absent for the new year,
        // the first entry stays selected.
        districtCombo.setSelectedItem(districtName);
        districtCombo.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                scUtility.initUI();
                updateSchoolComboBox();
                scUtility.resetUI();
            }
        });
        setupOptionsPanel.add(districtCombo, new Rectangle(4, 1, 5, 1));
        setupOptionsPanel.validate();
        setupOptionsPanel.repaint();
    }
    
    private
    void updateSchoolComboBox()
    {
        // Both guards stop getSelectedItem() from returning null when a list is empty, which would
        // make the toString calls below throw.
        if(districtCombo.getItemCount() == 0) return;
        if(yearCombo.getItemCount() == 0) return;
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
        System.out.println("Updating School Combo Box using District: " + districtCombo.getSelectedItem().toString() + ",  Year: " + pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()) + ", in updateSchoolComboBox() in siSpedLeadsSetupDialog!");
        setupOptionsPanel.remove(stpdcmbxSchool);
        // The district number is the first token of the selected district item; the school
        // preselection still uses the constructor's secSchool.
        stpdcmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(scUtility.getToken(districtCombo.getSelectedItem().toString(), " ", 0), secSchool, pePersonnelFunctions.formatSchoolYear(yearCombo.getSelectedItem().toString()), owner.coStmt);
        stpdcmbxSchool.setToolTipText(tf + "School Number - Select 'All' option to process all schools.");
        stpdcmbxSchool.setPreferredSize(new Dimension(160, 22));
        stpdcmbxSchool.setBackground(scUtility.yellowColor);
        // Restores the saved school name if it exists for the new district and year.
        stpdcmbxSchool.setSelectedItem(schoolName);
        stpdcmbxSchool.addMouseListener(this);
        setupOptionsPanel.add(stpdcmbxSchool, new Rectangle(4, 2, 5, 1));
        setupOptionsPanel.validate();
        setupOptionsPanel.repaint();
    }
    
//------------------------------------------------------------------------------
    private
        Vector getDatabases()
    {
        // Returns an empty Vector if the query fails, which leaves the database combo with no
        // entries.
        Vector v = new Vector();
        ResultSet rs = null;
        String sql = "select distinct sedatabase from specialed order by sedatabase";
        try
        {
            rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            while(rs.next())
                v.add(pePersonnelFunctions.getValue(rs, "sedatabase"));
        }
        catch(Exception ex)
        {
            System.out.println("An error occurred while executing SQL Query, in getDatabases() in siSpedLeadsSetupDialog, SQL Query: " + sql);
            ex.printStackTrace();
        }
        // Sits after the try/catch, so the result set is closed whether or not the query threw.
        pePersonnelFunctions.closeResultSet(rs);
        return v;
    }
//------------------------------------------------------------------------------
    public
    void mouseReleased( MouseEvent e )
    {
        // Clicking a date field reformats its text in place; clicking a path field opens a file
        // chooser seeded with its current text.
        if(e.getSource() == dtFromText)
            showDate(dtFromText);
        else if(e.getSource() == dtToText)
            showDate(dtToText);
        else if(e.getSource() == asOfText)
            showDate(asOfText);
        else if(e.getSource() == curText || e.getSource() == pepText || e.getSource() == sisText)
        {
            JTextField tf = (JTextField)e.getSource();
            File        file = new File(tf.getText());
            JFileChooser fc = new JFileChooser();
            try        
            {        
                fc.setSelectedFile(file);
                // A path with no parent directory gives getParent() null, and new File(null)
                // throws, so the chooser keeps its default directory but still has the selected
                // file.
                fc.setCurrentDirectory(new File(file.getParent()));
            }
            catch (NullPointerException ex)
            {
                System.out.println("A NULL POINTER Exception occurred, in mouseReleased() in siSpedLeadsSetupDialog!");
                ex.printStackTrace();
            }
            fc.setDialogType(JFileChooser.OPEN_DIALOG);
            int n = fc.showDialog(owner, "Select file/Create File");
            // Any result other than cancel copies the chosen path into the clicked field.
            if(n != JFileChooser.CANCEL_OPTION)
                tf.setText(fc.getSelectedFile().getPath());
        }
    }

//------------------------------------------------------------------------------
    private
        void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();

        try
        {
            // These locals shadow the year field, so reformatting a date never changes the
            // selected school year.
            String month, day, year;
            // Six digits are read as MMddyy: "091506" becomes "06-09-15".
            if (curDateStr.length() == 6)
            {
                month = curDateStr.substring(0,2);
                day = curDateStr.substring(2,4);
                year = curDateStr.substring(4,6);
                curDateStr=year + "-" + month + "-" + day;
            }
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
            {
                month = curDateStr.substring(0,2);
                day = curDateStr.substring(2,4);
                year = curDateStr.substring(4,8);
                curDateStr=year + "-" + month + "-" + day;
            }

            if(curDateStr != null)
                curDateStr = curDateStr.trim();
            // The normalised text goes through GetADate, FormatDate and MiscFunctions.makeDate;
            // the reordering below expects that chain to produce a year/month/day string separated
            // by slashes.
            GetADate newDate = new GetADate( curDateStr );

            String newDateStr = newDate.UsersInputDate;
            if(newDateStr == null) newDateStr = "";
            FormatDate fd = new FormatDate( newDateStr );
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

            // reorder year/month/day into month/day/year
            StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
            year = datefix.nextToken();
            month= datefix.nextToken();
            String dates= month + "/" + datefix.nextToken() + "/" + year;
            finDateStr=dates;


            boolean dateCheck = false;
            if (dateCheck)
            {
                int setMonth=Integer.parseInt(finDateStr.substring(0, 2));
                int setDay=Integer.parseInt(finDateStr.substring(3, 5));
                int setYear=Integer.parseInt(finDateStr.substring(6, 10));

                Calendar today = new GregorianCalendar(setYear,setMonth,setDay);

                today.get(Calendar.DAY_OF_WEEK);
                datetxt.setText(finDateStr);
            }
            else
            {
                datetxt.setText(finDateStr);
            }
        }
        catch (NumberFormatException numberFormatException)
        {
            numberFormatException.printStackTrace();
        }
    }
//------------------------------------------------------------------------------
    public
        void mouseEntered( MouseEvent e )
    {
        // Shows the help text for the control under the pointer; setCaretPosition(0) scrolls the
        // pane back to the top of the new text.
        if(e.getSource() == stpdcmbxSchool)
        {
            redboxTXT.setText( scUtility.readFile( "[helpadminleads_school]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == dtFromText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_dtFromText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == dtToText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_dtToText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == asOfText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_asOfText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == autoCheckBox)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_autoCheckBox]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == hideCheckBox)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_hideCheckBox]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == curText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_curText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == pepText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_pepText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == sisText)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_sisText]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if(e.getSource() == includeIEPTeachersCkBox)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_includeIEPTeachersCkBox]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
        else if (e.getSource() == jtxtfldSIDNO)
        {
            redboxTXT.setText(scUtility.readFile("[helpspedleads_text]"));
            redboxTXT.setCaretPosition(0);
        }
        else if(e.getSource() == supplementalCodesButton)
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_optionButton]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
    }

//------------------------------------------------------------------------------
    public
        void mouseExited( MouseEvent e )
    {
        // Restores the overview help for exactly the 12 sources that mouseEntered handles, so
        // leaving any other component keeps the current text.
        Object o = e.getSource();
        if( o == stpdcmbxSchool ||      o == asOfText ||              o == dtFromText ||  
            o == dtToText ||            o == autoCheckBox ||          o == hideCheckBox ||
            o == curText ||             o == pepText ||               o == sisText ||
            o == includeIEPTeachersCkBox ||  o == jtxtfldSIDNO ||    o == supplementalCodesButton )
        {
            redboxTXT.setText( scUtility.readFile( "[helpspedleads_overview]" ) );
            redboxTXT.setCaretPosition( 0 );
        }
    }
 //------------------------------------------------------------------------------
    public
        void mouseClicked( MouseEvent e ){}
//------------------------------------------------------------------------------
    public
        void mousePressed( MouseEvent e ){}
//------------------------------------------------------------------------------
    public
        int getResult()
    {
        return result;
    }

//------------------------------------------------------------------------------
    public
        void actionPerformed( ActionEvent e )
    {
        // Copies every widget into the public fields that the owner reads after create(); district
        // and school keep only the first token of the combo text.
        if ( e.getSource() == okButton )
        {
            result = 0;

            districtName        = districtCombo.getSelectedItem().toString();
            district            = scUtility.getToken( districtName, " ", 0 ); 
            schoolName          = stpdcmbxSchool.getSelectedItem().toString();
            school              = scUtility.getToken( schoolName, " ", 0 );
            year                = yearCombo.getSelectedItem().toString();
            gdFrom              = gdFromCombo.getSelectedItem().toString();
            gdTo                = gdToCombo.getSelectedItem().toString();
            dtFrom              = dtFromText.getText();
            dtTo                = dtToText.getText();
            // Concatenating a boolean with "" yields "true" or "false".
            auto                = autoCheckBox.isSelected() + "";
            pepPath             = pepText.getText();
            sisPath             = sisText.getText();
            curPath             = curText.getText();
            database            = databaseComboBox.getSelectedItem().toString();
            hideColumn          = hideCheckBox.isSelected() + "";
            System.out.println("Hide Column: " + hideColumn);
            asOf                = asOfText.getText();

            // Creates the supplemental dialog without showing it if it was never opened, so
            // saveSetupCodes still returns the current codes.
            if(options == null)
            {
              options = new siSpedLeadsSupplementalCodesDialog(this, selectSetupCodes);
            }
            
            selectSetupCodes = options.saveSetupCodes();
            
            if (includeIEPTeachersCkBox.isSelected())
            {
                includeIEPTeachersS = "Y";
            }
            else
            {
              includeIEPTeachersS = "N";
            }
            
           // Each value is written in turn inside one try block, so a failure stops the remaining
           // writes but does not stop the OK processing.
           try
            {
                Preference.setPreference("MyYear",           year);
                Preference.setPreference("Dist",             districtName);
                Preference.setPreference("SchName",          schoolName);
                Preference.setPreference("gdFrom",           gdFrom);
                Preference.setPreference("gdTo",             gdTo);
                Preference.setPreference("asOf",             asOf);
                Preference.setPreference("dtFrom",           dtFrom);
                Preference.setPreference("dtTo",             dtTo);
                Preference.setPreference("auto",             auto);
                Preference.setPreference("pepPath",          pepPath);
                Preference.setPreference("sisPath",          sisPath);
                Preference.setPreference("curPath",          curPath);
                Preference.setPreference("database",         database);
                Preference.setPreference("hideColumn",       hideColumn);
                Preference.setPreference("selectSetupCodes", selectSetupCodes);
                Preference.setPreference("includeIEPTeachersS", includeIEPTeachersS);
            }
            catch( Exception exception )
            {
                System.out.println("Error seting the preferences.");
                exception.printStackTrace();
                System.out.println("End of preference setting error.");
            }
//------------------------------------------------------------------------------
            
            dispose();

            // Each of the three export buttons is enabled only when the auto value held by
            // owner.dlg is not "true", ignoring case.
            owner.curFrame.exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
            owner.pepFrame.exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
            owner.sisFrame.exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));

            // Starts the owner's processing with the settings just stored in the public fields.
            owner.create();
        }
        else if (e.getSource() == cancelButton)
        {
            
            // Marks the result as cancelled and clears owner.logic's continueRunning flag when
            // logic exists; no preferences are written.
            result = 1;
            if(owner.logic != null)
              owner.logic.continueRunning = false;

            dispose();
        }
        else if (e.getSource() == supplementalCodesButton)
        {
            // Reuses one supplemental dialog for all openings, so codes chosen earlier stay
            // selected.
            if(options == null)
              options = new siSpedLeadsSupplementalCodesDialog(this, selectSetupCodes);
            options.setVisible(true);
        }
    }
}
