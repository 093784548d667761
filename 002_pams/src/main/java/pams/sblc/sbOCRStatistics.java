package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grStatusBar;
import pams.grades.grSwingWorker;
import pams.grades.grTitlePanel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * The frame is its own MouseListener only to show hover hints for the five bottom buttons in the
 * status bar. mouseClicked, mousePressed and mouseReleased are left empty, and button actions go
 * through separate ActionListeners.
 */
@SuppressWarnings("javadoc")
public class sbOCRStatistics extends JFrame implements MouseListener {

    /**
     * Supplies the database connection, the user security object (userSec), the pk flag that
     * checkSecurity tests, and the fallback district and school.
     */
    private Master master;
    /**
     * Created in init only after the permission check passes. It is shared by the setup school
     * picker, the Upload worker and every tabData roster query, so nothing that uses it may run
     * before init reaches that point.
     */
    private PCLDataLink pcldLink;
    
    /**
     * Holds the setup options and every answer typed or checked on the tabs, all under the source
     * key from getSource(). Both inner panel classes read and write it directly, so it must exist
     * before any panel's init runs.
     */
    private miscPreferences Preference;

    /**
     * Kept only so cleanup can dispose the terms window if it was opened.
     */
    private miscDoTerms showTerms;

    /**
     * Filled by checkSecurity. _LOGIN keeps "NOLOGIN" when master.pk is not "Y", because that
     * branch sets only the district and school.
     */
    private String _DISTRICT = "";
    private String _SCHOOL = "";
    private String _LOGIN = "NOLOGIN";

    /**
     * Title line A is set once. Line B gets the year and date on Ok, and line C gets the name of
     * the selected tab after nextStep.
     */
    private grTitlePanel titlePanel;
    private grStatusBar statusBar;

    /**
     * After nextStep, index 0 is Total, index 1 is LEA Form, and index 2 onward are school tabs.
     * saveOptions, createFile and the tab change listener all depend on this order.
     */
    private JTabbedPane tabPane;
    private JPanel southPanel;

    /**
     * These five buttons are checked by identity in mouseEntered to pick the hover text.
     */
    private UIButton setupB;
    private UIButton exportB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton closeB;

    /**
     * Modal and owned by this frame. It is built once by setupDialog and then only shown again, so
     * its fields keep their values between runs.
     */
    private JDialog setupD = new JDialog(this, true);
    /**
     * Becomes true once setupD's contents exist, so later setupDialog calls skip rebuilding and
     * only reposition and show the dialog.
     */
    private boolean setupOpen = false;

    /**
     * These setup fields are read by the Ok handler and by saveOptions/loadOptions. useSisSchool
     * is also read by ActualTask and by every roster query when they run.
     */
    private JTextField schoolsTF;
    private JTextField asOfDateTF;
    private JCheckBox useSisSchool;

    /**
     * The tabData panels that getTabData searches by school code. nextStep replaces it with a
     * fresh Vector before adding the new result panels.
     */
    private Vector tabDataSet = new Vector();

    /**
     * Built once in setTablePanel and re-added by nextStep without init. Its fields therefore keep
     * their on-screen text across processing runs.
     */
    private tabLeaData tdLea = new tabLeaData();

    /**
     * Reused for every export. exportB_actionPerformed resets its directory, file name, mode and
     * title before each use.
     */
    private JFileChooser chooser = new JFileChooser();

    /**
     * Created anew by each startProcessing call. cleanup stops both and sets them to null so a
     * closed window gets no further timer ticks.
     */
    private Timer timer;
    private Upload upload;

    /**
     * Shared with the inner Upload class, which overwrites both from the logic object's status.
     * The initial 0 and 1000 matter only before the first poll.
     */
    private int current = 0;
    private int lengthOfTask = 1000;

    /**
     * Assigned on the worker by ActualTask and read on the Swing thread by nextStep. nextStep
     * therefore needs the counting to have returned by the time Upload reports done.
     */
    private PamsData mainPamsData;
    
    /**
     * This frame's logic object runs getCounts and reports the progress text, value and maximum.
     * The field shares the class's name, which is why hiding is suppressed. Each tabData creates
     * its own instance for roster lookups.
     */
    @SuppressWarnings("hiding")
	private sbOCRStatisticsLogic sbOCRStatisticsLogic = new sbOCRStatisticsLogic();

    /**
     * Constructor
     * - begins execution of this application
     * - calls miscPreferences(_DISTRICT,_SCHOOL,_LOGIN) to load preferences to this CLASS
     * @param _master a Master object
     */
    public sbOCRStatistics(Master _master) {
        // Stored before init because checkSecurity reads master's pk flag and district.
        this.master = _master;
        // init returns early when permission is denied, leaving the frame empty and never made
        // visible by this class.
        init();
    }

    /**
     * Appended to the window title together with the source name.
     */
    public String getVersion() {
        return "12.03.12JM";
    }
    /**
     * Passed to secadd with the program name to look up this user's permission.
     */
    private String getCategory() {
    	return "SBLC";
    }
    private String getProgram() {
    	return "OCR Statistics";
    }
    /**
     * Serves both as the preference source key for miscPreferences and as text in the window
     * title.
     */
    private String getSource() {
    	return "sbOCRStatistics1112";
    }

    /**
     * The order below matters: security sets the district, school and login used by the
     * preferences; the panels must exist before setConPane adds them; and the frame must be sized
     * before setupDialog positions its dialog.
     */
    private void init() {
        // When this returns false, a permission message is already showing and nothing else is
        // built.
        if (!checkSecurity()) {
            return;
        }

        //get a database connection
    	pcldLink = new PCLDataLink(master.getConnection());
    
        // Needs pcldLink, so it follows the link. It must exist before setupDialog, because
        // loadOptions reads from it and the panel builders call it.
        Preference = new miscPreferences(_DISTRICT,_SCHOOL,_LOGIN,getSource(),pcldLink);
        
        // The title, tab and button panels are built here and then placed by setConPane.
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();
        // Sizes the frame and makes it visible, so getSize in setupDialog returns real dimensions.
        setScreenSize();
        // Runs last. Showing the modal dialog blocks here until its Ok button hides it.
        setupDialog();
    }

    // ************************************************************************
    //
    // *                        SETUP DISPLAY AREA                            *
    //
    // ************************************************************************

    private void setScreenSize() {
        // The height is trimmed with integer division. A 1080-pixel screen gives 1080 - 43 = 1037.
        Toolkit tk = Toolkit.getDefaultToolkit();
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= screenHeight / 25;

        // The title combines the fixed year label, program name, district and site from
        // checkSecurity, and the source and version strings.
        setTitle("2011-12 " + getProgram() + " ( Part I )"+ "   District:" + _DISTRICT + " Site:" + _SCHOOL + "              " +
          		getSource() + " " + getVersion()); 
        setSize(screenWidth, screenHeight);
        // The frame is made visible before the modal setup dialog, which it owns.
        setVisible(true);
    }

    /**
     * Lines B and C start blank and are filled by the Ok handler and nextStep.
     */
    protected void setTitlePanel() {
        titlePanel = new grTitlePanel();
        // The HTML wrapper makes the label render bold italic.
        titlePanel.setTitleA("<html><em><b>2011-12 " + getProgram() + " ( Part I )</b></em></html>");
        titlePanel.setTitleB("");
        titlePanel.setTitleC("");
    }

    /**
     * These initial tabs are placeholders shown behind the setup dialog. nextStep removes all tabs
     * and rebuilds them from the results.
     */
    protected void setTablePanel() {
        tabPane = new JTabbedPane();

        // makePane gives a Total panel with no parameters and an empty bucket, so its tables hold
        // whatever that empty bucket reports.
        tabPane.addTab("Total", null, makePane("Total"));

        // The code "LEA Form" becomes the prefix of every LEA preference key, for example "LEA
        // Formjtf0" for the LEAID field.
        tdLea.setSchool("LEA Form");
        tdLea.setSchoolName("LEA Form");
        // The school code must be set first, because init reads saved values with keys built from
        // it.
        tdLea.init();
        tabPane.addTab("LEA Form", null, tdLea);

        tabPane.setSelectedIndex(0);
        tabPane.setTabPlacement(JTabbedPane.BOTTOM);
    }

    /**
     * Creates a tabData with the given text as both code and name and registers it in tabDataSet
     * so getTabData can find it. It never calls setParameters, so roster queries from this panel
     * get a null link.
     */
    protected tabData makePane(String value) {
        tabData td = new tabData();
        td.setSchool(value);
        td.setSchoolName(value);
        // A blank grade list makes the label read just "1. Grades Offered: " and makes every
        // grade-dependent check in export come out false.
        td.setGradesOffered("");
        td.init();
        // Registering here is what makes this panel reachable through getTabData before nextStep
        // replaces the set.
        tabDataSet.addElement(td);

        return td;
    }

    /**
     * The south panel is 60 pixels tall. The buttons sit at the top and the status bar at the
     * bottom.
     */
    public void setButtonPanel() {
        southPanel = new JPanel(new BorderLayout()); //creates southPanel
        southPanel.setPreferredSize(new Dimension(0, 60));
        southPanel.setBackground(PamsColor.YELLOW);

        statusBar = new grStatusBar();

        // With a nonzero row count, GridLayout ignores the column count, so the five buttons share
        // one row equally with 10-pixel gaps.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10)); //creates southPanel buttonPanel
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColor.YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        setupB = new UIButton("Setup");
        exportB = new UIButton("Export");
        helpB = new UIButton("Help");
        termsB = new UIButton("Terms of Use");
        closeB = new UIButton("Close");

        // These mouse listeners only drive the hover hints. The ActionListeners below do the work.
        setupB.addMouseListener(this);
        exportB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        closeB.addMouseListener(this);

        // Each anonymous listener forwards to a package-level handler method further down.
        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });
        exportB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportB_actionPerformed(e);
            }
        });
        helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        closeB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeB_actionPerformed(e);
            }
        });

        buttonPanel.add(setupB, null);
        buttonPanel.add(exportB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(closeB, null);
    }

    /**
     * setConPane Based On titleText Of Program
     */
    public void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        // This color shows only where the title, tab and button panels leave the content pane
        // uncovered.
        conPane.setBackground(PamsColor.DK_GREEN); //plain back ground
        conPane.add(titlePanel, BorderLayout.NORTH); //title panel (this application)
        conPane.add(tabPane, BorderLayout.CENTER); //center table display pane
        conPane.add(southPanel, BorderLayout.SOUTH); //button panel
    }

    // ************************************************************************
    //
    // *                          SETUP DIALOG                                *
    //
    // ************************************************************************

    protected void setupDialog() {
        // The fixed dialog size is also used to place it at the frame's bottom-right corner.
        int height = 200;
        int width = 300;

        // When the dialog already exists, it is repositioned and shown again with its earlier
        // values instead of being rebuilt.
        if (setupOpen) {
            // This is the bottom-right corner, lifted 30 pixels. A 1920 x 1037 frame puts the
            // dialog at x 1620, y 807.
            this.setupD.setLocation(getSize().width - width, getSize().height - height - 30);
            this.setupD.setVisible(true);
            return;
        }

        // GraphPaperLayout is a 5 x 5 grid here. The Rectangles passed with each add below give
        // the grid x, y, width and height.
        JPanel centerPanel = new JPanel(new pams.misc.GraphPaperLayout(new Dimension(5, 5)));
        centerPanel.setBackground(PamsColor.DK_GREEN);
        centerPanel.setOpaque(false);

        JLabel grYearL = new JLabel("Sch Year:");
        grYearL.setForeground(PamsColor.YELLOW);
        grYearL.setHorizontalAlignment(JLabel.LEFT);
        // Declared final so the anonymous listeners below can read the selection. It is made
        // editable so a year missing from the list can be typed.
        final JComboBox yearCB = getYears();
        yearCB.setEditable(true);

        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(PamsColor.YELLOW);
        DistrictL.setHorizontalAlignment(JLabel.RIGHT);
        // Preselects _DISTRICT from checkSecurity, or holds only that value if the lookup failed.
        final JComboBox districtCB = getDistricts();

        JLabel SchoolL = new JLabel("School(s):");
        SchoolL.setForeground(PamsColor.YELLOW);
        SchoolL.setHorizontalAlignment(JLabel.LEFT);
        schoolsTF = new JTextField();
        // This is the starting value; loadOptions below replaces it with the saved school list
        // when one exists.
        schoolsTF.setText(_SCHOOL);
        // Pressing the field opens a school picker for the currently chosen district and year. The
        // picker's returned string replaces the whole field.
        schoolsTF.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                String sd = districtCB.getSelectedItem().toString();
                String sy = yearCB.getSelectedItem().toString();

                SetupValue sv1 = new SetupValue();
                // Builds the school list from the current year and district combo values and the
                // user's security object.
                PamsData pd = sv1.getSchools(pcldLink, master.userSec, sy, sd);

                // The frame is passed as the picker's parent.
                UIListPicker lp = new UIListPicker(sbOCRStatistics.this, "School Selection", pd, false);
                schoolsTF.setText(lp.getString());
            }
        });

        JLabel asOfL = new JLabel("Report As Of Date:");
        asOfL.setForeground(PamsColor.YELLOW);
        asOfL.setHorizontalAlignment(JLabel.LEFT);
        // Starts at today's date and is read-only, so the date can change only through showDate
        // when the field is clicked.
        asOfDateTF = new JTextField(getCurrentDate());
        // Because the field is read-only, showDate's reformatted value is the only way the date
        // changes.
        asOfDateTF.setEditable(false);
        asOfDateTF.addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent me) {
        		showDate(asOfDateTF);
        	}
        });

        // Stored as "true"/"false" under useSisSchoolS. Its state is read at the moment counting
        // or a roster query runs, not when Ok is pressed.
        useSisSchool = new JCheckBox("Use SIS School");
        useSisSchool.setBackground(PamsColor.DK_GREEN);
        useSisSchool.setForeground(PamsColor.YELLOW);

        UIButton setupOkB = new UIButton("Ok");
        setupOkB.setBackground(PamsColor.DK_GREEN);
        // The Ok handler is the only way to close the dialog, because the window close button is
        // disabled below.
        setupOkB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Runs first so the setup fields and the answers on the current tabs are stored
                // before nextStep throws those tab panels away.
                saveOptions();
                
                // toString on the selections assumes both combos have a selected item, which the
                // lookups or their fallbacks provide.
                String year = yearCB.getSelectedItem().toString();
                String district = districtCB.getSelectedItem().toString();
                String schools = schoolsTF.getText();
                String date = asOfDateTF.getText();
                // Line B shows the chosen year and date; line C stays empty until nextStep names
                // the selected tab.
                titlePanel.setTitleB("School Year: "+year + " As Of Date: " + date);
                titlePanel.setTitleC("");
                // Hiding the modal dialog releases the blocked setVisible call in setupDialog,
                // letting init or the Setup button handler return.
                setupD.setVisible(false);
                
                // The comma-separated school list from the text field is passed through unchanged;
                // startProcessing and nextStep split it later.
                startProcessing(district, schools, year, date);
             }
        });

        // Row 0 holds year and district side by side. Schools spans three cells, and the date
        // label spans three cells before its field.
        centerPanel.add(grYearL, new Rectangle(0, 0, 1, 1));
        centerPanel.add(yearCB, new Rectangle(1, 0, 1, 1));
        centerPanel.add(DistrictL, new Rectangle(2, 0, 1, 1));
        centerPanel.add(districtCB, new Rectangle(3, 0, 1, 1));
        centerPanel.add(SchoolL, new Rectangle(0, 1, 1, 1));
        centerPanel.add(schoolsTF, new Rectangle(1, 1, 3, 1));
        centerPanel.add(asOfL, new Rectangle(0, 2, 3, 1));
        centerPanel.add(asOfDateTF, new Rectangle(3, 2, 1, 1));
        centerPanel.add(useSisSchool, new Rectangle(1, 3, 2, 1));
        centerPanel.add(setupOkB, new Rectangle(1, 4, 2, 1));

        // Must run after the fields exist. It overwrites the defaults set above with saved values.
        loadOptions();
        
        // The center panel fills the dialog's content pane.
        Container sd = setupD.getContentPane();
        sd.setBackground(PamsColor.DK_GREEN);
        sd.add(centerPanel);
        // With the close button disabled, the Ok handler is the only path that hides the dialog
        // and starts processing.
        setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // Set before showing so any later call takes the reuse branch at the top.
        setupOpen = true;
        setupD.setTitle(getProgram() + " Setup");
        setupD.setSize(width, height);
        // Same bottom-right placement as the reuse branch.
        setupD.setLocation(getSize().width - width, getSize().height - height - 30);
        setupD.setVisible(true);
    }
    
    /**
     * Starts the background counting and a polling timer. The parameters are final because the
     * timer's listener passes them on to nextStep.
     */
    private void startProcessing(final String district, final String schools, final String year, final String date) {

        // The status bar takes its range, value and text from the frame's logic object as they
        // stand now. The timer refreshes them every second.
        statusBar.setMinimum(0);
        statusBar.setMaximum(sbOCRStatisticsLogic.getStatusMax());
        statusBar.setValue(sbOCRStatisticsLogic.getStatusValue());
        statusBar.setVisible(true);
        statusBar.setText(sbOCRStatisticsLogic.getStatusText());

        // Upload only stores the parameters; go starts the actual work.
        upload = new Upload(pcldLink, master.userSec, district, schools, year, date);

        // A Swing Timer runs its listener on the event thread every 1000 ms, so the status bar and
        // the later tab rebuild happen on that thread.
        timer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
        		statusBar.setText(sbOCRStatisticsLogic.getStatusText());
        		statusBar.setMaximum(sbOCRStatisticsLogic.getStatusMax());
        		// getCurrent also copies the logic object's value into the shared current field,
        		// which done() compares against the maximum.
        		statusBar.setValue(upload.getCurrent());
                // done re-reads the maximum each time, so the loop ends once the reported value
                // reaches whatever maximum the logic object reports on that tick.
                if (upload.done()) {
                    ((Timer) evt.getSource()).stop();
                    // stop forces current up to the maximum, so any later done call also returns
                    // true.
                    upload.stop();
                    // nextStep reads mainPamsData, which only the worker assigns, so this step
                    // relies on done not turning true before getCounts has returned.
                    nextStep(district,schools, year, date);
                }
            }
        });

        // The work starts before the timer, so the first progress poll comes one second after
        // start.
        upload.go();
        timer.start();
    }
    
    /**
     * Rebuilds every tab from the counting results: one tabData per result row, then Total, LEA
     * Form and one tab per requested school code.
     */
    private void nextStep(String district, String schools, String year, String date) {
    	
        // remove any existing tabData objects
        tabPane.removeAll();
        // The old panels are dropped with the old Vector. tdLea lives outside this set, which is
        // why its answers survive.
        tabDataSet = new Vector();
        
    	// Any exception inside the loop ends it; the panels already built for earlier rows are
    	// kept.
    	try {
    		// Each row is read by position: 0 code, 1 name, 2 address, 3 city, 4 state, 5 zip, 6
    		// grades offered, 7 the PamsBucket of counts.
    		while (mainPamsData.next()) {
    			tabData td = new tabData();
                td.setParameters(pcldLink, master.userSec, district, schools, year, date);
                
                // A null cell makes toString throw, and the catch below then stops reading further
                // rows.
                td.setSchool(mainPamsData.getRow().elementAt(0).toString());
                td.setSchoolName(mainPamsData.getRow().elementAt(1).toString());
                td.setSchoolAddress(mainPamsData.getRow().elementAt(2).toString());
                td.setSchoolCity(mainPamsData.getRow().elementAt(3).toString());
                td.setSchoolState(mainPamsData.getRow().elementAt(4).toString());
                td.setSchoolZip(mainPamsData.getRow().elementAt(5).toString());
                td.setGradesOffered(mainPamsData.getRow().elementAt(6).toString());                
                // The cast requires column 7 to hold a PamsBucket. Anything else throws and ends
                // the loop the same way.
                td.setBucket((PamsBucket)mainPamsData.getRow().elementAt(7));
                
                tabDataSet.addElement(td);
    		}    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	// The Total tab relies on a result row whose school code is "Total". If none exists,
    	// getTabData returns a new empty tabData registered under that code.
    	tabData td = getTabData("Total");
    	// init reads the bucket, grades and saved answers, so it must follow the setters that
    	// nextStep applied.
    	td.init();
    	tabPane.addTab("Total", null, td);
    	
		// tdLea is re-added without init, so its text fields are not rebuilt or reloaded from
		// preferences here.
		tabPane.addTab("LEA Form", null, tdLea);
		
		// The school list is split on commas. "0101, 0102" yields the tokens "0101" and " 0102",
		// and the trim below turns the second into "0102".
		StringTokenizer st = new StringTokenizer(schools, ",");
		// The count is taken once, so the loop calls nextToken exactly that many times.
		int cnt = st.countTokens();

		for (int i = 0; i < cnt; i++) {
			String school = st.nextToken();
			// Trimming lets the code match the trimmed codes stored by tabData.setSchool.
			school = (school != null ? school.trim() : "");

			// A requested code with no result row gets a new empty panel from getTabData, built
			// from a default bucket and with no parameters set.
			td = getTabData(school);
			td.init();
			tabPane.addTab(school, null, td);
		}

		// Total is selected first, matching the title line set just below.
		tabPane.setSelectedIndex(0);
		tabPane.setTabPlacement(JTabbedPane.BOTTOM);
		// set main title
		titlePanel.setTitleC("<html><em><b>Total</b></em></html>");

		// A new listener is added on every run. Each one sets line C from the selected tab.
		tabPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				JTabbedPane pane = (JTabbedPane) evt.getSource();
				int sel = pane.getSelectedIndex();
				// Index 1 is the LEA form, which is not in tabDataSet, so its tab title is shown
				// as is.
				if (sel==1) {
					String school = pane.getTitleAt(sel);
					titlePanel.setTitleC("<html><em><b>" + school + "</b></em></html>");
				} else if (sel >= 0) {
					String school = pane.getTitleAt(sel);
					tabData td = getTabData(school);
					titlePanel.setTitleC("<html><em><b>" + td.getSchool() + " " + td.getSchoolName() + "</b></em></html>");
				}
			}
		});
		
        // Clearing and hiding the status bar marks the end of processing.
        statusBar.setText(null);
        statusBar.setVisible(false);
    }
    
    /**
     * Linear search by school code. If nothing matches, this returns a new empty tabData for that
     * code, added to the set so later lookups find the same panel.
     */
    private tabData getTabData(String school) {
    	// Matches the trimmed school code exactly and case-sensitively. The first match wins, so
    	// duplicate codes resolve to the earliest panel.
    	tabData td;
		for (int i=0; i < tabDataSet.size(); i++) {
			td = (tabData)tabDataSet.elementAt(i);
			// Titles used as lookup keys come from trimmed codes, so they match what setSchool
			// stored.
			if (school.equals(td.getSchool())) 
				return td;
		}
		// The new panel gets code and name only. The caller must call init before showing it, and
		// it has no parameters for roster queries.
		td = new tabData();
		td.setSchool(school);
		td.setSchoolName(school);
		tabDataSet.addElement(td);
				
    	return td;
    }

    /**
     * Builds the year combo from the years table, preselecting the current school year.
     */
    private JComboBox getYears() {
        JComboBox tmpBox = new JComboBox();

        GetCurrYear gcy = new GetCurrYear();
        // The first four characters of GetCurrYear's date string become the default year.
        String schoolYear = StringUtil.truncate(gcy.getDate(),4);

        try {
            SetupValue sv1 = new SetupValue();
            // Wraps the master connection in its own PCLDataLink rather than reusing pcldLink.
            PamsData pd = sv1.getYears(new PCLDataLink(master.getConnection()));

            Vector yearV = new Vector();
            // Rewinds the result so every row is read from the start.
            pd.beforeFirst();
            while (pd.next()) {
                yearV.add(pd.getRow().elementAt(0));
            }

            tmpBox = new JComboBox(yearV);
            // Preselects the current year when it is one of the listed items.
            tmpBox.setSelectedItem(schoolYear);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the combo holds only the current year, so the setup dialog still has
            // a selection.
            tmpBox.addItem(schoolYear);
            tmpBox.setSelectedItem(schoolYear);
        }

        return tmpBox;
    }

    /**
     * Same pattern as getYears, listing the districts this user's security object allows and
     * preselecting _DISTRICT.
     */
    private JComboBox getDistricts() {
        JComboBox tmpBox = new JComboBox();

        try {
            SetupValue sv1 = new SetupValue();
            PamsData pd;
            // Passes the user's security object so the lookup can limit the district list.
            pd = sv1.getDistricts(new PCLDataLink(master.getConnection()),master.userSec);

            Vector districtsV = new Vector();
            pd.beforeFirst();
            while (pd.next()) {
                districtsV.add(pd.getRow().elementAt(0));
            }

            tmpBox = new JComboBox(districtsV);
            // Preselects the district found by checkSecurity.
            tmpBox.setSelectedItem(_DISTRICT);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the combo falls back to just _DISTRICT.
            tmpBox.addItem(_DISTRICT);
            tmpBox.setSelectedItem(_DISTRICT);
        }

        return tmpBox;
    }
        
    /**
     * Returns the current date as MM/dd/yyyy for the as-of field.
     */
    private String getCurrentDate() {
        GregorianCalendar realDate = new GregorianCalendar();
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";

        // The clock is moved three seconds ahead before formatting, so a call in the last three
        // seconds before midnight yields the next day.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);

        // SimpleDateFormat uses the default time zone and locale, and the pattern fixes two-digit
        // month and day.
        String currdate = dateform.format(realDate.getTime());
        return currdate;
    }
    
    /**
     * showDate
     * @param datetxt a JTextField
     */
    public void showDate(JTextField datetxt) {

        // Trimming removes stray spaces before the text goes to GetADate. A null text is passed on
        // as null.
        String curDateStr = datetxt.getText();
        if (curDateStr != null) curDateStr = curDateStr.trim();

        String newDateStr = "";
        try {
            // GetADate starts from the field's current text. Its result, UsersInputDate, becomes
            // the input for FormatDate below.
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
        	JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        // A null result is turned into "" so FormatDate and makeDate always get a string.
        if (newDateStr == null) newDateStr = "";

        String formDateStr = "";
        try {
        	// Any exception is shown in an error dialog and leaves formDateStr empty, but the
        	// steps that follow still run.
        	FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
        	JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        // The final string is written back even when an earlier step failed, so a failure can
        // replace the field's text with whatever makeDate returns for "".
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }

    /**
     * Sets the district, school and login for this window and decides whether it may open at all.
     */
    private boolean checkSecurity() {
        // When master.pk is "Y", secadd supplies the permission type, school, district and login
        // for this category and program.
        if (master.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(master, getCategory(), getProgram());
            String _PERMIT = thisAdd.passType;
            _SCHOOL = thisAdd.schoolNumberS;
            _DISTRICT = thisAdd.schoolDistrictS;
            _LOGIN = thisAdd.login;

            // "NA" blocks the window. A message dialog is shown and false is returned so init
            // stops.
            if (_PERMIT.equals("NA")) {
                final JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_PANEL);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);

                // Closing the message calls the frame's cleanup and dispose, because WindowAdapter
                // has no dispose of its own and the call resolves to this frame.
                messWindow.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent we) {
                        cleanup();
                        // This releases the empty frame as well as the message window's listener
                        // target.
                        dispose();
                    }
                });
                // The message window gets a fixed position and size at the screen's upper left
                // area.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                // Returning false here is what stops init before any database link is created.
                return false;
            }
        } else {
            // Without the pk flag, the district and school come straight from master and _LOGIN
            // keeps its default.
            _DISTRICT = master.getDistrict();
            _SCHOOL = master.getSchool();
        }
        return true;
    }

    /**
     * Restores the setup dialog's fields from stored preferences, keeping the defaults for any key
     * that is absent.
     */
    private void loadOptions() {
        ResultSet rs = null;
    	
    	String keyCode;
    	String keyValue;
    	
        // The defaults: schools from security, an empty date meaning keep today's date, and the
        // checkbox off.
        String schoolsTFS = _SCHOOL;
        String asOfDateTFS = "";
        String useSisSchoolS = "false";
        
        try {
        	// Returns every stored pair for this source, including panel keys such as "LEA
        	// Formjtf0". Only the three setup keys below are used; the rest are skipped.
        	rs = Preference.getAllPreference(getSource());
        	while (rs.next()) {
        		// Column 1 is the key and column 2 the value. Nulls become "", and both are
        		// trimmed before comparison.
        		keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : "");
        		keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");

        		// Keys must match the names saveOptions writes exactly.
        		if (keyCode.equals("schoolsTFS")) {
        			schoolsTFS = keyValue;
        		} else
        		if (keyCode.equals("asOfDateTFS")) {
        			asOfDateTFS = keyValue;
        		} else
        		if (keyCode.equals("useSisSchoolS")) {
        			useSisSchoolS = keyValue;
        		}
        	}
        } catch (SQLException sqle) {
        	// On a database error the defaults, or the values read before the failure, are
        	// applied.
        	sqle.printStackTrace();
        } finally {
            // The result set is closed even after an error; a failure to close is ignored.
            if (rs != null) {
                try { rs.close(); rs = null; } catch (SQLException ignore) {}
            }        	
        }

        schoolsTF.setText(schoolsTFS);
        // A saved empty date keeps the today value that the field was built with.
        if (!asOfDateTFS.isEmpty()) {  
        	asOfDateTF.setText(asOfDateTFS);
        }
        // Only the exact string "true" checks the box.
        useSisSchool.setSelected((useSisSchoolS.equals("true") ? true : false));
}

    /**
     * Stores the three setup fields, then commits the radio states of the LEA tab and every school
     * tab.
     */
    private void saveOptions() {
        try {   

        	// The key names match those read by loadOptions.
        	Preference.setPreference("schoolsTFS", schoolsTF.getText());
        	Preference.setPreference("asOfDateTFS", asOfDateTF.getText());
        	Preference.setPreference("useSisSchoolS", (useSisSchool.isSelected() ? "true" : "false"));

        } catch (Exception e) {  
        	// A failure here is only printed, and the tab commits below still run.
        	System.out.println("preferences not set properly");  
        	e.printStackTrace();  
        }  
        
    	// Before the first processing run there are only the two placeholder tabs, so the school
    	// loop below does nothing.
    	int tabCount = tabPane.getTabCount();
    	
    	// tdLea is committed separately because it is not in tabDataSet.
    	tdLea.commit();
        
    	// Starting at 2 skips Total and LEA Form, whose panels are not school tabs.
    	for (int i=2; i < tabCount; i++) {
    		String school = tabPane.getTitleAt(i);

    		tabData td = getTabData(school);
    		td.commit();
    	}		
    }

    /**
     * Writes two files: the chosen path gets the LEA line, and a second path with "LEA" swapped
     * for "SCH" gets one line per school tab.
     */
    private void createFile() {
        try {
            // The path comes from the save dialog that exportB_actionPerformed just approved.
            String fileName = chooser.getSelectedFile().getPath();
            FileWriter myFile = new FileWriter(fileName);
            File outPut = new File(fileName);
            outPut.createNewFile();
            // When the path is not a regular file, the alert is shown but writing still continues.
            if (outPut.isFile() == false) {
                showErrorDialog("Alert", "FILE EXPORT FAILED");
            }
            PrintWriter pw = new PrintWriter(myFile);
            // The LEA file holds a single line.
            pw.println(tdLea.getExportLine());
            pw.flush();
            pw.close();

            // replaceFirst works on the whole path, so the first "LEA" anywhere in it is changed.
            // With the default name "1234567LEA1v000001.txt" the second file is
            // "1234567SCH1v000001.txt"; a path without "LEA" is reopened unchanged.
            fileName = fileName.replaceFirst("LEA","SCH");
            myFile = new FileWriter(fileName);
            outPut = new File(fileName);
            outPut.createNewFile();
            if (outPut.isFile() == false) {
                showErrorDialog("Alert", "FILE EXPORT FAILED");
            }
            pw = new PrintWriter(myFile);
            
        	// Only tabs from index 2 are written, so Total and the LEA form add no school lines.
        	int tabCount = tabPane.getTabCount();
        	for (int i=2; i < tabCount; i++) {
        		String school = tabPane.getTitleAt(i);

    			tabData td = getTabData(school);
                // Each school line starts with the LEAID from the LEA form, padded to seven
                // characters.
                pw.println(td.getExportLine(tdLea.getLeaId()));        			
        	}
            
            
            showMessageDialog("" + fileName + "" + " Created Successfully", "Congratulations");
            pw.flush();
            pw.close();
        } catch (IOException e) {
            // Any IOException from either file ends the export with an error dialog.
            showErrorDialog("IO Exception", "Exception: " + e);
        }
    }

    private void showErrorDialog(String title, String message) {
        // The dialogs are centered on this frame.
        JOptionPane.showMessageDialog(sbOCRStatistics.this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    private void showMessageDialog(String title, String message) {
        // The first argument is used as the dialog title and the second as its body text.
        JOptionPane.showMessageDialog(sbOCRStatistics.this, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    // ************************************************************************
    //
    // *                            BUTTON ACTIONS                            *
    //
    // ************************************************************************

    void setupB_actionPerformed(ActionEvent e) {
        // Reopens the existing setup dialog, or builds it if it was never built.
        setupDialog();
    }

    void exportB_actionPerformed(ActionEvent e) {
        // The directory, default file, mode and title are reset on each export.
        chooser.setCurrentDirectory(new File("defaultFile.exp"));
        // The default name starts with getLeaId. An empty LEAID field becomes checkZero's "0",
        // padded to seven characters.
        chooser.setSelectedFile(new File(tdLea.getLeaId() + "LEA1v000001.txt"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogTitle("Creates 2 files required for OCR Part I");

        // Nothing is written unless the user approves the save dialog.
        int result = chooser.showSaveDialog(sbOCRStatistics.this);
        if (result == JFileChooser.APPROVE_OPTION) {
            createFile();
        }
    }

    void helpB_actionPerformed(ActionEvent e) {
        // The wait cursor and message are shown while the help window is built, then cleared.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        statusBar.setText("Please Wait, Loading Help Components...");

        // Opens help for this program using the section tag and help file name given here.
        new miscHelpBox(this, 
        		getProgram(), 
        		"[helpsbOCRStatistics]", 
        		"sbOCRStatistics.txt", true);

        // The status bar and cursor are reset once miscHelpBox's constructor returns.
        statusBar.setText(null);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    void termsB_actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");

        // The terms window is kept so cleanup can dispose it later.
        showTerms = new miscDoTerms();

        statusBar.setText(null);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    void closeB_actionPerformed(ActionEvent e) {
        // Saving runs before cleanup, because cleanup disposes the setup dialog whose fields
        // saveOptions reads.
        saveOptions();
        // Stops the timer and background work before the frame itself is disposed.
        cleanup();
        dispose();
    }

    // ************************************************************************
    //
    // *                            MOUSE ACTIONS                             *
    //
    // ************************************************************************

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        // The event source is compared by identity against each button to choose its hint.
        if (obj == setupB) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if (obj == exportB) {
            statusBar.setText("Exports View To Selected File Destination");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        } else if (obj == closeB) {
            statusBar.setText("Quits And Exits This Application.");
        }
    }

    public void mouseExited(MouseEvent e) {
        // Leaving any of the five buttons clears the hint.
        statusBar.setText(null);
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * cleanup - stops processing and timers, releases the title panel and dialogs
     */
    public void cleanup() {
        // Each resource is checked for null first, since cleanup can run before init built
        // anything, for example from the permission block.
        if (titlePanel != null) {
            titlePanel.cleanup();
        }
        
        // Asks the frame's logic object to stop its counting work.
        if (sbOCRStatisticsLogic != null) {
        	sbOCRStatisticsLogic.stopProcessing();
        }
        // Stopping the timer first means no later tick can call nextStep on a disposed frame.
        if (timer != null) {
        	timer.stop();
        	timer = null;
        }
        // upload.stop sets current to the maximum before the reference is dropped.
        if (upload != null) {
            upload.stop();
            upload = null;
        }
        // Only present if the Terms button was used.
        if (showTerms != null) {
            showTerms.dispose();
        }
        // setupD is created with the frame and so is disposed on every cleanup call.
        if (setupD != null) {
            setupD.dispose();
        }
    }

	/////////////////////////////////////////////////////////////////////////////
	class tabLeaData extends JScrollPane implements FocusListener {
		
		// ENTIRE CLASS VARIABLES
    	private String _school = "";
    	/**
    	 * _school prefixes every preference key this panel writes. For the LEA tab it is "LEA
    	 * Form".
    	 */
    	private String _name = "";

    	/**
    	 * The indexes of these 12 fields and 23 buttons are part of the preference keys and of
    	 * getExportLine's field order, so renumbering them breaks saved answers and the export.
    	 */
    	private JTextField[] jtf = new JTextField[12];
    	/**
    	 * Yes/No pairs take two slots (index and index+1). Check-style options take one slot each.
    	 */
    	private JRadioButton[] jrb = new JRadioButton[23];

        /**
         * Nothing happens here. setSchool must be called before init, because init reads
         * preferences with keys built from _school.
         */
        public tabLeaData() {
        }

        /**
         * Builds the whole LEA form into a single panel, restoring each field from preferences as
         * it is created.
         */
        public void init() {
            int allCols = 4;

            // The grid is 4 columns by 86 rows. Each line takes the row given by its y below, and
            // skipped rows such as 8, 14 and 17 act as blank spacers.
            JPanel mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 86)));
            mainPanel.setBackground(PamsColor.DK_GREEN);
                                                
            // LABELS
            JLabel line_0 = setLabel("PART 1 LEA FORM ");
            
            // FIELDS LEA DATA
            JPanel line_1 = makePanel("7 Digit LEAID LEA Identification Code:", 0);
            // Fields 0 through 5 hold the LEAID, LEA name and certifier details. Of these, only 0
            // and 1 are written by getExportLine.
            JPanel line_2 = makePanel("LEA Name:", 1);
            JPanel line_3 = makePanel("Certifier Name:", 2);
            JPanel line_4 = makePanel("Certifier Title:", 3);
            JPanel line_5 = makePanel("Certifier Phone Number (###-###-#### format):", 4);
            JPanel line_6 = makePanel("Certifier Email:", 5);
            
            // This pair takes buttons 0 (Yes) and 1 (No).
            JPanel line_7 = makeYesNoPanel("Certifier is the LEA Supervisor", 0);
            
            JLabel line_9 = setLabel("LEA-1. LEA-Level Counts of Schools and Students");
            
            // Fields 6 to 9 are the counts, exported with widths 5, 7, 7 and 6. An empty field
            // exports as "0".
            JPanel line_10 = makePanel("Total number of public schools in the LEA", 6);
            JPanel line_11 = makePanel("Total public school membership of this LEA (Include students served in non-LEA facilities)", 7);
            JPanel line_12 = makePanel("Total number of students served in the LEA`s schools (do not include students served in non-LEA facilities)", 8);
            JPanel line_13 = makePanel("The number of students who are awaiting initial evaluation for special education programs under IDEA", 9);
                       
            JLabel line_15 = setLabel("LEA-2. Desegregation Order or Plan");
            
            // This pair takes buttons 2 and 3. Only button 2, the Yes, is exported.
            JPanel line_16 = makeYesNoPanel("Is the LEA covered by a desegregation order or plan?", 2);
            
            JLabel line_18 = setLabel("LEA-3. Kindergarten Daily Length");
            JLabel line_19 = setLabel("The LEA provides the following services. (Check all that apply)");
            
            // Check-style buttons 4 to 22 are not grouped, so several may be selected together.
            JPanel line_20 = makeRadioPanel("Full-day kindergarten", 4);
            JPanel line_21 = makeRadioPanel("Part-day kindergarten", 5);
            JPanel line_22 = makeRadioPanel("No kindergarten", 6);
            
            JLabel line_24 = setLabel("LEA-4. Prekindergarten Daily Length");
            JLabel line_25 = setLabel("The LEA provides the following services. (Check all that apply)");
            
            JPanel line_26 = makeRadioPanel("Full-day prekindergarten", 7);
            JPanel line_27 = makeRadioPanel("Part-day prekindergarten", 8);
            JPanel line_28 = makeRadioPanel("No prekindergarten", 9);

            JLabel line_30 = setLabel("LEA-5. Prekindergarten Eligibility (Only for LEAs with prekindergarten)");
            JLabel line_31 = setLabel("The LEA`s prekindergarten services are provided to the following . (Check all that apply)");
            
            // Buttons 10 to 14 are exported only when full-day or part-day prekindergarten is
            // selected.
            JPanel line_32 = makeRadioPanel("All students", 10);
            JPanel line_33 = makeRadioPanel("Students with disabilities (IDEA)", 11);
            JPanel line_34 = makeRadioPanel("Students in Title 1 schools", 12);
            JPanel line_35 = makeRadioPanel("Students from low income families", 13);
            JPanel line_36 = makeRadioPanel("Other (Provide comment to describe)", 14);
            
            // Field 10 is exported, uppercased and padded to 200, only together with the
            // prekindergarten details.
            JPanel line_37 = makePanel("Comment:", 10);
            
            JLabel line_39 = setLabel("LEA-6. Prekindergarten Age for Non-IDEA Students (Only for LEAs with prekindergarten)");
            JLabel line_40 = setLabel("The LEA provides prekindergarten services for non-IDEA students in the following age range(s). (Check all that apply)");
            
            JPanel line_41 = makeRadioPanel("Students aged 0-2", 15);
            JPanel line_42 = makeRadioPanel("Students aged 3", 16);
            JPanel line_43 = makeRadioPanel("Students aged 4", 17);
            JPanel line_44 = makeRadioPanel("None of the above (no prekindergarten or prekindergarten is only for IDEA students)", 18);

            JLabel line_46 = setLabel("LEA-7. Harassment and Bullying Policy");
            JLabel line_47 = setLabel("Check the following for which the LEA has a written policy. (Check all that apply)");
            
            JPanel line_48 = makeRadioPanel("Prohibiting harassment and bullying on the basis of sex", 19);
            JPanel line_49 = makeRadioPanel("Prohibiting harassment and bullying on the basis of race, color, or national origin", 20);
            JPanel line_50 = makeRadioPanel("Prohibiting harassment and bullying on the basis of disability", 21);
            JPanel line_51 = makeRadioPanel("None of the above", 22);
            
            // Field 11 is widened to 100 columns and exported as the last 200-character block, not
            // uppercased.
            JPanel line_53 = makePanel("Comment:", 11);
            jtf[11].setColumns(100);
            
            // ADD COMPONENTS TO MAINPANEL
            mainPanel.add(line_0 ,new Rectangle(0, 0, allCols, 1));
                        
            // Each line spans all four grid columns on its own row.
            mainPanel.add(line_1, new Rectangle(0, 1, allCols, 1));
            mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
            mainPanel.add(line_3, new Rectangle(0, 3, allCols, 1));
            mainPanel.add(line_4, new Rectangle(0, 4, allCols, 1));
            mainPanel.add(line_5, new Rectangle(0, 5, allCols, 1));
            mainPanel.add(line_6, new Rectangle(0, 6, allCols, 1));

            mainPanel.add(line_7, new Rectangle(0, 7, allCols, 1));

            mainPanel.add(line_9, new Rectangle(0, 9, allCols, 1));

            mainPanel.add(line_10, new Rectangle(0, 10, allCols, 1));
            mainPanel.add(line_11, new Rectangle(0, 11, allCols, 1));
            mainPanel.add(line_12, new Rectangle(0, 12, allCols, 1));
            mainPanel.add(line_13, new Rectangle(0, 13, allCols, 1));
            
            mainPanel.add(line_15, new Rectangle(0, 15, allCols, 1));
            
            mainPanel.add(line_16, new Rectangle(0, 16, allCols, 1));
            
            mainPanel.add(line_18, new Rectangle(0, 18, allCols, 1));
            mainPanel.add(line_19, new Rectangle(0, 19, allCols, 1));            
            mainPanel.add(line_20, new Rectangle(0, 20, allCols, 1));
            mainPanel.add(line_21, new Rectangle(0, 21, allCols, 1));
            mainPanel.add(line_22, new Rectangle(0, 22, allCols, 1));
            
            mainPanel.add(line_24, new Rectangle(0, 24, allCols, 1));
            mainPanel.add(line_25, new Rectangle(0, 25, allCols, 1));
            mainPanel.add(line_26, new Rectangle(0, 26, allCols, 1));
            mainPanel.add(line_27, new Rectangle(0, 27, allCols, 1));
            mainPanel.add(line_28, new Rectangle(0, 28, allCols, 1));
            
            mainPanel.add(line_30, new Rectangle(0, 30, allCols, 1));
            mainPanel.add(line_31, new Rectangle(0, 31, allCols, 1));
            mainPanel.add(line_32, new Rectangle(0, 32, allCols, 1));
            mainPanel.add(line_33, new Rectangle(0, 33, allCols, 1));
            mainPanel.add(line_34, new Rectangle(0, 34, allCols, 1));
            mainPanel.add(line_35, new Rectangle(0, 35, allCols, 1));
            mainPanel.add(line_36, new Rectangle(0, 36, allCols, 1));            
            mainPanel.add(line_37, new Rectangle(0, 37, allCols, 1));

            mainPanel.add(line_39, new Rectangle(0, 39, allCols, 1));
            mainPanel.add(line_40, new Rectangle(0, 40, allCols, 1));
            mainPanel.add(line_41, new Rectangle(0, 41, allCols, 1));
            mainPanel.add(line_42, new Rectangle(0, 42, allCols, 1));
            mainPanel.add(line_43, new Rectangle(0, 43, allCols, 1));
            mainPanel.add(line_44, new Rectangle(0, 44, allCols, 1));
                        
            mainPanel.add(line_46, new Rectangle(0, 46, allCols, 1));
            mainPanel.add(line_47, new Rectangle(0, 47, allCols, 1));
            mainPanel.add(line_48, new Rectangle(0, 48, allCols, 1));
            mainPanel.add(line_49, new Rectangle(0, 49, allCols, 1));
            mainPanel.add(line_50, new Rectangle(0, 50, allCols, 1));
            mainPanel.add(line_51, new Rectangle(0, 51, allCols, 1));

            mainPanel.add(line_53, new Rectangle(0, 53, allCols, 1));
            
            // The finished panel becomes the scroll pane's view.
            setViewportView(mainPanel);
        }

        /////////////////////////////////////////////////////////////////////////////
        public void setSchool(String value) {
        	// Nulls become "" and values are trimmed, so preference keys never contain stray
        	// spaces.
        	_school = (value != null ? value.trim() : "");
        }
        public void setSchoolName(String value) {
        	_name = (value != null ? value.trim() : "");
        }

        /////////////////////////////////////////////////////////////////////////////
        public String getSchool() {
        	// Used by the tab change listener and getTabData-style lookups.
        	return _school;
        }
        public String getSchoolName() {
        	return _name;
        }
        
        /**
         * This is the same seven-wide LEAID that getExportLine writes first. It is also used for
         * the default file name and at the start of each school line.
         */
        public String getLeaId() {
        	return StringUtil.lPad(checkZero(0),7);
        }

        /////////////////////////////////////////////////////////////////////////////
        public void commit() {
        	// Rewrites every button's stored state from its current selection. This includes
        	// buttons deselected by their group, which fire no action event of their own.
        	for (int i=0; i < jrb.length; i++) {
        		try {
        			// A failure for one button is printed and the loop continues with the rest.
        			Preference.setPreference(_school+"jrb"+i,	(jrb[i].isSelected() ? "true" : "false"));
        		} catch (Exception x) {
        			x.printStackTrace();
        		}
        	}        	        		
        }
        
        public String getExportLine() {
        	
        	// Builds the single LEA record by appending fixed-width fields in form order.
        	StringBuffer sb = new StringBuffer("");

        	// Every LEA record starts with this two-character tag.
        	sb.append("A1");
        	sb.append(StringUtil.lPad(checkZero(0),7));
        	// The LEA name is uppercased and padded on the right to 120 characters.
        	sb.append(StringUtil.rPad(jtf[1].getText().toUpperCase(),120));
        	// Counts are left-padded. checkZero turns an empty field into "0".
        	sb.append(StringUtil.lPad(checkZero(6),5));
        	sb.append(StringUtil.lPad(checkZero(7),7));
        	sb.append(StringUtil.lPad(checkZero(8),7));
        	sb.append(StringUtil.lPad(checkZero(9),6));        	
        	// Each check-style answer is one character, "1" when selected and "0" otherwise.
        	sb.append((jrb[2].isSelected() ? "1" : "0"));
        	// The kindergarten choices come from buttons 4 to 6 and the prekindergarten choices
        	// from buttons 7 to 9.
        	sb.append((jrb[4].isSelected() ? "1" : "0"));
        	sb.append((jrb[5].isSelected() ? "1" : "0"));
        	sb.append((jrb[6].isSelected() ? "1" : "0"));
        	sb.append((jrb[7].isSelected() ? "1" : "0"));
        	sb.append((jrb[8].isSelected() ? "1" : "0"));
        	sb.append((jrb[9].isSelected() ? "1" : "0"));

        	// The prekindergarten details apply only when full-day (jrb[7]) or part-day (jrb[8])
        	// prekindergarten service is checked.
        	if (jrb[7].isSelected() || jrb[8].isSelected()) {
        		sb.append((jrb[10].isSelected() ? "1" : "0"));
        		sb.append((jrb[11].isSelected() ? "1" : "0"));
        		sb.append((jrb[12].isSelected() ? "1" : "0"));
        		sb.append((jrb[13].isSelected() ? "1" : "0"));
        		sb.append((jrb[14].isSelected() ? "1" : "0"));
        		// The eligibility comment is uppercased and padded to 200 between the two groups
        		// of check flags.
        		sb.append(StringUtil.rPad(jtf[10].getText().toUpperCase(),200));
        		sb.append((jrb[15].isSelected() ? "1" : "0"));
        		sb.append((jrb[16].isSelected() ? "1" : "0"));
        		sb.append((jrb[17].isSelected() ? "1" : "0"));
        		sb.append((jrb[18].isSelected() ? "1" : "0"));
        	} else {
        		// The 209 blanks equal 5 flags + 200 comment characters + 4 flags, so later fields
        		// stay at the same position whichever branch runs.
        		sb.append(StringUtil.rPad("",209));        		
        	}
        	
        	// The four harassment-policy flags come from buttons 19 to 22.
        	sb.append((jrb[19].isSelected() ? "1" : "0"));
        	sb.append((jrb[20].isSelected() ? "1" : "0"));
        	sb.append((jrb[21].isSelected() ? "1" : "0"));
        	sb.append((jrb[22].isSelected() ? "1" : "0"));
        	// A 207-character blank block precedes the closing 200-character comment.
        	sb.append(StringUtil.rPad("",207));  
        	// Unlike the name and the eligibility comment, this comment keeps its original case.
        	sb.append(StringUtil.rPad(jtf[11].getText(),200));
        	
        	return sb.toString();
        }
        
        /**
         * isEmpty is tested before trimming. "" gives "0", " 42 " gives "42", and a field of only
         * spaces gives "".
         */
        private String checkZero(int index) {
        	String value = jtf[index].getText();
        	// The "0" default keeps numeric fields from exporting as blanks when left empty.
        	return (value.isEmpty() ? "0" : value.trim());
        }
        
        /////////////////////////////////////////////////////////////////////////////
        public void focusGained(FocusEvent e) {}
        /**
         * Whichever of the 12 fields lost focus is saved. For example, the LEAID is stored under
         * "LEA Formjtf0".
         */
        public void focusLost(FocusEvent e) {
        	Object source = e.getSource();

        	for (int i=0; i < jtf.length; i++) {
        		if (source == jtf[i]) {
        			try {
        				// A failed save is printed; the typed text stays in the field.
        				Preference.setPreference(_school+"jtf"+i, jtf[i].getText());
                	} catch (Exception x) {
                		x.printStackTrace();
                	}
        		}
        	}
        }

        /////////////////////////////////////////////////////////////////////////////
    	private JLabel setLabel(String value) {
        	// Yellow text to stand out on the dark green background.
        	JLabel label = new JLabel(value);
            label.setForeground(PamsColor.YELLOW);
            return label;
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JRadioButton setRadioButton(String value, final int index) {
        	// Stores the new button in jrb[index] so the export, commit and group code can reach
        	// it by index.
        	jrb[index] = new JRadioButton(value);
            jrb[index].setForeground(PamsColor.YELLOW);
            jrb[index].setBackground(PamsColor.DK_GREEN);
            
            // Every click stores the button's new state immediately. index is final so the
            // listener keeps the slot it was built for.
            jrb[index].addActionListener(new java.awt.event.ActionListener() {
            	public void actionPerformed(ActionEvent e) {
                	try {
                		Preference.setPreference(_school+"jrb"+index,	(jrb[index].isSelected() ? "true" : "false"));
                	} catch (Exception x) {
                		x.printStackTrace();
                	}
            	}
        	});
            
        	// The panel builders add the returned button and also reach it through jrb.
        	return jrb[index];
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JPanel makePanel(String value, int index) {
            // Builds one row: a label, then a 20-column text field restored from the saved value.
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);
        	panel.add(setLabel(value));
        	
            String fieldValue = "";
        	try {
        		// A failing lookup is ignored and the field starts empty.
        		fieldValue = Preference.getPreference(_school+"jtf"+index);
        	} catch (Exception x) {
        	}

        	// The field is stored in jtf[index], and this panel's focusLost saves it when focus
        	// leaves.
        	jtf[index] = new JTextField(fieldValue,20);
            jtf[index].addFocusListener(this);
            panel.add(jtf[index]);
            
            return panel;
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JPanel makeYesNoPanel(String value, int index) {
            // Builds a Yes button at index and a No button at index+1, followed by the question
            // text.
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);
            
            panel.add(setRadioButton("Yes",index));
            panel.add(setRadioButton("No",index+1));
            
            // The group makes the two buttons mutually exclusive.
            ButtonGroup group = new ButtonGroup();
            group.add(jrb[index]);
            group.add(jrb[index+1]);
            
            boolean isSelected = false;
            try {
            	// Only a stored "true" for the Yes slot selects Yes. If getPreference throws, or
            	// returns null so that equals throws, the catch leaves isSelected false.
            	isSelected = (Preference.getPreference(_school+"jrb"+index).equals("true") ? true : false);
            } catch (Exception x) {}
            
            
            // Falling back to No means the pair always has exactly one selection when built.
            if (isSelected) {
            	jrb[index].setSelected(true);
            } else {
            	jrb[index+1].setSelected(true);            	
            }
        	// The question label follows the buttons in the row.
        	panel.add(setLabel(value));

         	return panel;
    	}   
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JPanel makeRadioPanel(String value, int index) {
            // Builds an indented, independent check-style button whose state is restored from
            // preferences.
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);

            // The three-space label indents the option under its heading.
            panel.add(new JLabel("   "));
            panel.add(setRadioButton(value,index));
            
            boolean isSelected = false;
            try {
            	isSelected = (Preference.getPreference(_school+"jrb"+index).equals("true") ? true : false);
            } catch (Exception x) {           	
            }

        	// A missing or unreadable preference leaves the option unselected.
        	jrb[index].setSelected(isSelected);
            
            return panel;
    	}    
	}
	
	/////////////////////////////////////////////////////////////////////////////
    class tabData extends JScrollPane implements TableModelListener, FocusListener {
    	
    	// ENTIRE CLASS VARIABLES
    	private PCLDataLink _dlink;
    	/**
    	 * _dlink through _date come from setParameters and are passed to each roster query. Panels
    	 * made by makePane or getTabData without it keep null and empty values.
    	 */
    	private secAdd _sa;
    	private String _district = "";
    	private String _schools = "";
    	private String _year = "";
    	private String _date = "";
    	
    	/**
    	 * The code and name come from the result row. _school also prefixes every preference key
    	 * for this tab.
    	 */
    	private String _school = "";
    	private String _name = "";
    	private String _address = "";
    	private String _city = "";
    	private String _state = "";
    	private String _zip = "";
    	/**
    	 * The grade list string; substring checks on it decide the grade flags and which export
    	 * sections apply.
    	 */
    	private String _grades = "";
    	
    	/**
    	 * The comment for the alternative-school "Other" option. It is restored in makeRadioPanel
    	 * and saved in focusLost.
    	 */
    	private JTextField altComment = new JTextField(50);
    	/**
    	 * Replaced with a restored field each time init runs.
    	 */
    	private JTextField leaSchoolId = new JTextField(10);

    	/**
    	 * Starts as an empty bucket, so panels that never get setBucket show whatever empty counts
    	 * it reports.
    	 */
    	private PamsBucket bucket = new PamsBucket();
    	
    	/**
    	 * Yes/No pairs take 0/1 through 10/11, then 15/16, 17/18, 19/20 and 21/22. Slots 12 to 14
    	 * are the alternative-school check options.
    	 */
    	private JRadioButton[] jrb = new JRadioButton[23];
    	/**
    	 * Slots 0 to 14 hold the tables for sections 5, 6, 8, 9, 10, 11, 12, 13, 14, 17, 18, 20,
    	 * 21, 22 and 23, in that order.
    	 */
    	private JTable[] table = new JTable[15];
    	/**
    	 * Holds the most recently opened roster dialog.
    	 */
    	private StudentRoster stuRoster; 

    	/**
    	 * A separate logic object per panel for roster queries, apart from the frame's counting
    	 * instance.
    	 */
    	private sbOCRStatisticsLogic ocrLogic;
    	
    	/**
    	 * The last cell that opened a roster. Starting at -1 makes the first selection always
    	 * count as new in process.
    	 */
    	private int sTab = -1;
    	private int sRow = -1;
    	private int sCol = -1;

        /**
         * Only creates the logic object. Setters and init must follow.
         */
        public tabData() {
            ocrLogic = new sbOCRStatisticsLogic();       
        }
        
        /**
         * Must be called before the user clicks a cell, because roster queries pass these values
         * straight to the logic object.
         */
        public void setParameters(PCLDataLink dlink, secAdd sa, String district, String schools, String year, String date) {
        	_dlink = dlink;
        	_sa = sa;
        	_district = district;
        	_schools = schools;
        	_year = year;
        	_date = date;
        }

        /**
         * Builds every section from the bucket, the grade list and saved answers, so setSchool,
         * setGradesOffered and setBucket must come first.
         */
        public void init() {
            int allCols = 4;

            // The same 4 x 86 grid as the LEA form. Multi-row tables get heights in the rectangles
            // at the end of this method.
            JPanel mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 86)));
            mainPanel.setBackground(PamsColor.DK_GREEN);
                                  	
            JPanel line_0 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            line_0.setBackground(PamsColor.DK_GREEN);
        	line_0.add(setLabel("PART 1 SCHOOL FORM  5-Digit School Id:"));

            String fieldValue = "";
        	try {
        		// The school ID is stored as the school code followed by "leaSchoolId".
        		fieldValue = Preference.getPreference(_school+"leaSchoolId");
        	} catch (Exception x) {}

        	// A new field replaces the old one on each init. It is exported left-padded to five
        	// characters.
        	leaSchoolId = new JTextField(fieldValue,10);
            leaSchoolId.addFocusListener(this);
            line_0.add(leaSchoolId);
            
            // Shows "1. Grades Offered: " followed by the grade string.
            JLabel line_1 = setLabel(getGradesOffered());
                        
            // SCHOOL CHARACTERISTICS
            JLabel line_2 = setLabel("2. School Characteristics");
            JLabel line_3 = setLabel("  * Respond to these questions based on the status as of the beginning of the school year.");        	
            // Questions 1 to 5 use pairs 0/1, 2/3, 4/5, 6/7 and 8/9. The Yes slots 0, 2, 4, 6 and
            // 8 are what the export writes.
            JPanel line_4 = makeYesNoPanel("  1) Does this school focus primarily on serving the needs of students with disabilities?", 0);
            // Magnet Yes (slot 2) decides whether the magnet detail is exported.
            JPanel line_5 = makeYesNoPanel("  2) Is this school either a magnet school or a school operating a magnet program within the school?", 2);
            JPanel line_6 = makeYesNoPanel("  3) Is this school a charter school?", 4);
            JPanel line_7 = makeYesNoPanel("  4) Is this school an alternative school?", 6);
            JPanel line_8 = makeYesNoPanel("  5) Are any students in this school ability grouped for classroom instruction in mathematics or English/reading/language arts?", 8);
            
            // MAGNET SCHOOL DETAILS
            JLabel line_9 = setLabel("3. Magnet School Detail (only for magnet schools)");
            // Exported only when the magnet question above is answered Yes.
            JPanel line_10 = makeYesNoPanel("  Does the entire school population participate in the magnet school program?", 10);
            
            // ALTERNATIVE SCHOOL DETAILS
            JLabel line_11 = setLabel("4. Alternative School Detail (only for alternative schools)");
            JLabel line_12 = setLabel("   This alternative school is designed to meet the needs of the following. (Check all that apply)");
            // These options are exported only when the alternative-school question (slot 6) is
            // Yes. Option 14 also carries the comment field.
            JPanel line_13 = makeRadioPanel("Student with academic difficulties", 12);
            JPanel line_14 = makeRadioPanel("Student with discipline problems", 13);
            JPanel line_15 = makeRadioPanel("Other- Alternative School", 14);
            
            // STUDENT ENROLLMENT
            JPanel line_16 = new JPanel(new BorderLayout());
            line_16.setBackground(PamsColor.DK_GREEN);
            
            // The table must exist before its header and body are placed just below.
            makeTableForSection5();
    		
            JLabel label_16 = setLabel("5. Student Enrollment");
            JPanel jp_16 = new JPanel(new BorderLayout());
            jp_16.setBackground(PamsColor.DK_GREEN);
            jp_16.add(label_16, BorderLayout.NORTH);
            // The header is added by hand because the table is not inside its own scroll pane,
            // where JTable would place it automatically.
            jp_16.add(table[0].getTableHeader(), BorderLayout.CENTER);
            line_16.add(jp_16, BorderLayout.NORTH);
            line_16.add(table[0], BorderLayout.SOUTH);
            
            JPanel line_19 = new JPanel(new BorderLayout());
            line_19.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection6();

    		// This table's empty cells export as blanks unless the grade list contains "PK".
    		JLabel label_19 = setLabel("6. Student Enrollment Early Childhood and Prekindergarten (only for schools with these programs/services)");
            JPanel jp_19 = new JPanel(new BorderLayout());
            jp_19.setBackground(PamsColor.DK_GREEN);
            jp_19.add(label_19, BorderLayout.NORTH);
            jp_19.add(table[1].getTableHeader(), BorderLayout.CENTER);
            line_19.add(jp_19, BorderLayout.NORTH);
            line_19.add(table[1], BorderLayout.SOUTH);

            // GIFTED AND TALENTED PROGRAMS           
            JLabel line_21 = setLabel("7.  Gifted/Talented Programs");
            // Gifted Yes (slot 15) decides whether section 8's counts export as numbers or blanks.
            JPanel line_22 = makeYesNoPanel("  Does this school have students enrolled in gifted/talented programs?", 15);
            
            JPanel line_23 = new JPanel(new BorderLayout());
            line_23.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection8();

    		JLabel label_23 = setLabel("8. Gifted/Talented Enrollment (only for schools with schools with gifted/talented progams)");
            JPanel jp_23 = new JPanel(new BorderLayout());
            jp_23.setBackground(PamsColor.DK_GREEN);
            jp_23.add(label_23, BorderLayout.NORTH);
            jp_23.add(table[2].getTableHeader(), BorderLayout.CENTER);
            line_23.add(jp_23, BorderLayout.NORTH);
            line_23.add(table[2], BorderLayout.SOUTH);
            
            // LIMITED ENGLISH PROFICIENT STUDENTS
            JPanel line_26 = new JPanel(new BorderLayout());
            line_26.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection9();

    		JLabel label_26 = setLabel("9. Limited English Proficient Students");
            JPanel jp_26 = new JPanel(new BorderLayout());
            jp_26.setBackground(PamsColor.DK_GREEN);
            jp_26.add(label_26, BorderLayout.NORTH);
            jp_26.add(table[3].getTableHeader(), BorderLayout.CENTER);
            line_26.add(jp_26, BorderLayout.NORTH);
            line_26.add(table[3], BorderLayout.SOUTH);
                        
            // STUDENTS WITH DISABILITIES SERVED UNDER IDEA
            JPanel line_30 = new JPanel(new BorderLayout());
            line_30.setBackground(PamsColor.DK_GREEN);

            makeTableForSection10();
    		
            JLabel label_30 = setLabel("10. Student with Disabilities Served Under IDEA and Those Served Under Section 504 Only");
            JPanel jp_30 = new JPanel(new BorderLayout());
            jp_30.setBackground(PamsColor.DK_GREEN);
            jp_30.add(label_30, BorderLayout.NORTH);
            jp_30.add(table[4].getTableHeader(), BorderLayout.CENTER);
            line_30.add(jp_30, BorderLayout.NORTH);
            line_30.add(table[4], BorderLayout.SOUTH);
            
            // CLASSES IN MATHEMATICS AND SCIENCE COURSES
            JPanel line_34 = new JPanel(new BorderLayout());
            line_34.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection11();

    		JLabel label_34 = setLabel("11. Classes in Mathematics and Science Courses");
            JPanel jp_34 = new JPanel(new BorderLayout());
            jp_34.setBackground(PamsColor.DK_GREEN);
            jp_34.add(label_34, BorderLayout.NORTH);
            jp_34.add(table[5].getTableHeader(), BorderLayout.CENTER);
            line_34.add(jp_34, BorderLayout.NORTH);
            line_34.add(table[5], BorderLayout.SOUTH);
            
            // ENROLLMENT IN ALGEBRA I IN GRADE 7 OR 8
            JPanel line_40 = new JPanel(new BorderLayout());
            line_40.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection12();

    		JLabel label_40 = setLabel("12. Enrollment in Algebra I in Grade 7 or 8 (only for schools with any grade 7 - 8)");
            JPanel jp_40 = new JPanel(new BorderLayout());
            jp_40.setBackground(PamsColor.DK_GREEN);
            jp_40.add(label_40, BorderLayout.NORTH);
            jp_40.add(table[6].getTableHeader(), BorderLayout.CENTER);
            line_40.add(jp_40, BorderLayout.NORTH);
            line_40.add(table[6], BorderLayout.SOUTH);
            
            // ENROLLMENT IN MATHEMATICS COURSES
            JPanel line_43 = new JPanel(new BorderLayout());
            line_43.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection13();

    		JLabel label_43 = setLabel("13. Enrollment in Mathematics Courses (only for schools with any grade 9 - 12)");
            JPanel jp_43 = new JPanel(new BorderLayout());
            jp_43.setBackground(PamsColor.DK_GREEN);
            jp_43.add(label_43, BorderLayout.NORTH);
            jp_43.add(table[7].getTableHeader(), BorderLayout.CENTER);
            line_43.add(jp_43, BorderLayout.NORTH);
            line_43.add(table[7], BorderLayout.SOUTH);
            
            // ENROLLMENT IN SCIENCE COURSES AND THE IB DIPLOMA PROGRAMME
            JPanel line_51 = new JPanel(new BorderLayout());
            line_51.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection14();

    		JLabel label_51 = setLabel("14. Enrollment in Science Courses and the International Baccalaureate Diploma Programme (only for schools with any grade 9 - 12)");
            JPanel jp_51 = new JPanel(new BorderLayout());
            jp_51.setBackground(PamsColor.DK_GREEN);
            jp_51.add(label_51, BorderLayout.NORTH);
            jp_51.add(table[8].getTableHeader(), BorderLayout.CENTER);
            line_51.add(jp_51, BorderLayout.NORTH);
            line_51.add(table[8], BorderLayout.SOUTH);
            
            // ADVANCED PLACEMENT COURSES
            JLabel line_57 = setLabel("15. Advanced Placement (AP) Courses");
            // AP Yes (slot 17) gates sections 16 to 18 in the export.
            JPanel line_58 = makeYesNoPanel("  Does this school have students enrolled in Advanced Placement (AP) courses?", 17);
            
            JLabel line_59 = setLabel("16. Different Advanced Placement (AP) Courses and Selection (only for schools with students enrolled in AP)");
            // The unique AP course count is read once here. A count of zero shows as empty
            // brackets because of fixZeros.
            JLabel line_60 = setLabel("  How many different AP courses does the school provide? [ "+getUniqueAPCount()+" ]");
            // The self-select answer (slot 19) is exported only when AP is Yes.
            JPanel line_61 = makeYesNoPanel("  Are students allowed to self-select to participate in AP courses?", 19);
            
            // ADVANCED PLACEMENT ENROLLMENT
            JPanel line_62 = new JPanel(new BorderLayout());
            line_62.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection17();
            
    		JLabel label_62 = setLabel("17. Advanced Placement (AP) Enrollment (only for schools with students enrolled in AP)");
            JPanel jp_62 = new JPanel(new BorderLayout());
            jp_62.setBackground(PamsColor.DK_GREEN);
            jp_62.add(label_62, BorderLayout.NORTH);
            jp_62.add(table[9].getTableHeader(), BorderLayout.CENTER);
            line_62.add(jp_62, BorderLayout.NORTH);
            line_62.add(table[9], BorderLayout.SOUTH);
            
            // ADVANCED PLACEMENT COURSES PARTICIPATION BY SUBJECT
            JPanel line_65 = new JPanel(new BorderLayout());
            line_65.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection18();
            
    		JLabel label_65 = setLabel("18. Advanced Placement (AP) Course Participation by Subject " +
    				"(only for schools with students enrolled in AP)");
            JPanel jp_65 = new JPanel(new BorderLayout());
            jp_65.setBackground(PamsColor.DK_GREEN);
            jp_65.add(label_65, BorderLayout.NORTH);
            jp_65.add(table[10].getTableHeader(), BorderLayout.CENTER);
            line_65.add(jp_65, BorderLayout.NORTH);
            line_65.add(table[10], BorderLayout.SOUTH);
            
            // SINGLE-SEX ACADEMIC CLASSES
            JLabel line_71 = setLabel("19. Single-Sex Academic Classes");
            // Single-sex Yes (slot 21) decides whether section 20's counts export.
            JPanel line_72 = makeYesNoPanel("  Does this school have single-sex academic classes in a co-educational school?", 21);
            
            // SINGLE-SEX ACADEMIC CLASSES IN THE SCHOOL
            JPanel line_73 = new JPanel(new BorderLayout());
            line_73.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection20();
            
    		JLabel label_73 = setLabel("20. Single-Sex Academic Classes in the School (only for co-educational schools with single-sex classes)");
            JPanel jp_73 = new JPanel(new BorderLayout());
            jp_73.setBackground(PamsColor.DK_GREEN);
            // The blank label adds a spacer line above this section's heading.
            jp_73.add(new JLabel(" "), BorderLayout.NORTH);
            jp_73.add(label_73, BorderLayout.CENTER);
            jp_73.add(table[11].getTableHeader(), BorderLayout.SOUTH);
            line_73.add(jp_73, BorderLayout.NORTH);
            line_73.add(table[11], BorderLayout.SOUTH);
            
            // CLASSROOM TEACHERS - CERTIFICATION
            JPanel line_78 = new JPanel(new BorderLayout());
            line_78.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection21();

    		JLabel label_78 = setLabel("21. Classroom Teachers - Certification");
            JPanel jp_78 = new JPanel(new BorderLayout());
            jp_78.setBackground(PamsColor.DK_GREEN);
            jp_78.add(label_78, BorderLayout.NORTH);
            jp_78.add(table[12].getTableHeader(), BorderLayout.CENTER);
            line_78.add(jp_78, BorderLayout.NORTH);
            line_78.add(table[12], BorderLayout.SOUTH);
            
            // TEACHER YEARS OF EXPERIENCE
            JPanel line_81 = new JPanel(new BorderLayout());
            line_81.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection22();

    		JLabel label_81 = setLabel("22. Teacher Years of Experience");
            JPanel jp_81 = new JPanel(new BorderLayout());
            jp_81.setBackground(PamsColor.DK_GREEN);
            jp_81.add(label_81, BorderLayout.NORTH);
            jp_81.add(table[13].getTableHeader(), BorderLayout.CENTER);
            line_81.add(jp_81, BorderLayout.NORTH);
            line_81.add(table[13], BorderLayout.SOUTH);
            
            // SCHOOL COUNSELORS
            JPanel line_83 = new JPanel(new BorderLayout());
            line_83.setBackground(PamsColor.DK_GREEN);
            
            makeTableForSection23();

    		JLabel label_83 = setLabel("23. School Counselors (only for schools with any grades from 9 through 12)");
            JPanel jp_83 = new JPanel(new BorderLayout());
            jp_83.setBackground(PamsColor.DK_GREEN);
            jp_83.add(new JLabel(" "), BorderLayout.NORTH);
            jp_83.add(label_83, BorderLayout.CENTER);
            jp_83.add(table[14].getTableHeader(), BorderLayout.SOUTH);
            line_83.add(jp_83, BorderLayout.NORTH);
            line_83.add(table[14], BorderLayout.SOUTH);
            
            // ADD COMPONENTS TO MAINPANEL
            mainPanel.add(line_0 ,new Rectangle(0, 0, allCols, 1));            
            mainPanel.add(line_1, new Rectangle(0, 1, allCols, 1));

            mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
            mainPanel.add(line_3, new Rectangle(0, 3, allCols, 1));
            mainPanel.add(line_4, new Rectangle(0, 4, allCols, 1));
            mainPanel.add(line_5, new Rectangle(0, 5, allCols, 1));
            mainPanel.add(line_6, new Rectangle(0, 6, allCols, 1));
            mainPanel.add(line_7, new Rectangle(0, 7, allCols, 1));
            mainPanel.add(line_8, new Rectangle(0, 8, allCols, 1));

            mainPanel.add(line_9, new Rectangle(0, 9, allCols, 1));
            mainPanel.add(line_10, new Rectangle(0, 10, allCols, 1));
            
            mainPanel.add(line_11, new Rectangle(0, 11, allCols, 1));
            mainPanel.add(line_12, new Rectangle(0, 12, allCols, 1));
            mainPanel.add(line_13, new Rectangle(0, 13, allCols, 1));
            mainPanel.add(line_14, new Rectangle(0, 14, allCols, 1));
            mainPanel.add(line_15, new Rectangle(0, 15, allCols, 1));
                        
            // The table panels span two to seven grid rows, sized to their number of table rows.
            mainPanel.add(line_16, new Rectangle(0, 16, allCols, 2));            
            mainPanel.add(line_19, new Rectangle(0, 19, allCols, 2));
            
            mainPanel.add(line_21, new Rectangle(0, 21, allCols, 1));
            mainPanel.add(line_22, new Rectangle(0, 22, allCols, 1));            
            mainPanel.add(line_23, new Rectangle(0, 23, allCols, 2));            
            mainPanel.add(line_26, new Rectangle(0, 26, allCols, 3));            
            mainPanel.add(line_30, new Rectangle(0, 30, allCols, 3));            
            // Section 11 has eight course rows, so it gets five grid rows.
            mainPanel.add(line_34, new Rectangle(0, 34, allCols, 5));            
            mainPanel.add(line_40, new Rectangle(0, 40, allCols, 2));
            mainPanel.add(line_43, new Rectangle(0, 43, allCols, 7));            
            mainPanel.add(line_51, new Rectangle(0, 51, allCols, 5));
            
            mainPanel.add(line_57, new Rectangle(0, 57, allCols, 1));
            mainPanel.add(line_58, new Rectangle(0, 58, allCols, 1));
            mainPanel.add(line_59, new Rectangle(0, 59, allCols, 1));
            mainPanel.add(line_60, new Rectangle(0, 60, allCols, 1));
            mainPanel.add(line_61, new Rectangle(0, 61, allCols, 1));            
            mainPanel.add(line_62, new Rectangle(0, 62, allCols, 2));            
            mainPanel.add(line_65, new Rectangle(0, 65, allCols, 5));
            
            mainPanel.add(line_71, new Rectangle(0, 71, allCols, 1));
            mainPanel.add(line_72, new Rectangle(0, 72, allCols, 1));
            mainPanel.add(line_73, new Rectangle(0, 73, allCols, 4));
            mainPanel.add(line_78, new Rectangle(0, 78, allCols, 2));
            mainPanel.add(line_81, new Rectangle(0, 81, allCols, 2));
            mainPanel.add(line_83, new Rectangle(0, 83, allCols, 2));
            
            // The finished form becomes the scroll pane's view.
            setViewportView(mainPanel);
        }

    	/**
    	 * Registers this panel as the model's listener and colors the editable columns yellow on
    	 * black.
    	 */
    	private void setEditColumnBackground(JTable table) {
    		// The same listener is also added by the section builders that call this method.
    		table.getModel().addTableModelListener(this);

    		int columns = table.getColumnModel().getColumnCount();
    	    for (int i=0; i < columns; i++) {
    	    	// Row 0 stands for the whole column, since the isCellEditable overrides here
    	    	// depend only on the column.
    	    	if (table.isCellEditable(0, i)) {
    		    	TableColumn tm = table.getColumnModel().getColumn(i);
    		    	// Only the FTE column (index 1) is editable in these tables, so only it gets
    		    	// this renderer.
    		    	tm.setCellRenderer(new ColorColumnRenderer(PamsColor.YELLOW,PamsColor.BLACK));
    	    	}
    	    }	    	
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
        public void setSchool(String value) {
        	// All setters turn null into "" and trim, so lookups and keys use clean values.
        	_school = (value != null ? value.trim() : "");
        }
        public void setSchoolName(String value) {
        	_name = (value != null ? value.trim() : "");
        }
        public void setSchoolAddress(String value) {
        	_address = (value != null ? value.trim() : "");
        }
        public void setSchoolCity(String value) {
        	_city = (value != null ? value.trim() : "");
        }
        public void setSchoolState(String value) {
        	_state = (value != null ? value.trim() : "");
        }
        public void setSchoolZip(String value) {
        	_zip = (value != null ? value.trim() : "");
        }
        public void setGradesOffered(String value) {
        	_grades = (value != null ? value.trim() : "");
        }
        /**
         * The bucket is kept by reference; the tables read it when init runs.
         */
        public void setBucket(PamsBucket bucket) {
        	this.bucket = bucket;
        }
        
        /////////////////////////////////////////////////////////////////////////////
        public String getSchool() {
        	return _school;
        }
        public String getSchoolName() {
        	return _name;
        }

        /////////////////////////////////////////////////////////////////////////////
        public void commit() {
        	// Rewrites all 23 button states, so deselected group members get "false" stored even
        	// though they fired no action event.
        	for (int i=0; i < jrb.length; i++) {
        		try {
        			Preference.setPreference(_school+"jrb"+i,	(jrb[i].isSelected() ? "true" : "false"));
        		} catch (Exception x) {
        			x.printStackTrace();
        		}
        	}        	        		
        }

        /**
         * Builds one school record. leaid is the seven-wide LEAID from the LEA form.
         */
        public String getExportLine(String leaid) {
        	
        	StringBuffer sb = new StringBuffer("");

        	// The tag is followed by the LEAID and the five-wide school ID from this tab.
        	sb.append("A2 "+StringUtil.lPad(leaid,7)+StringUtil.lPad(leaSchoolId.getText(),5));
        	// The school name is uppercased and padded to 120 characters.
        	sb.append(StringUtil.rPad(_name.toUpperCase(),120));
        	// A 187-character blank block follows the name.
        	sb.append(StringUtil.rPad("",187));
        	
        	// Two characters for prekindergarten and kindergarten. "PK, K, 01" gives "11", "PK"
        	// gives "10", "K, 01" gives "01" and "01, 02" gives "00". The "PK" test runs before
        	// "K", since "K" alone also matches inside "PK".
        	if (_grades.indexOf("PK, K") > -1) {
        		sb.append("11");
        	} else 
        	if (_grades.indexOf("PK") > -1) {
        		sb.append("10");
        	} else 
        	if (_grades.indexOf("K") > -1) {
        		sb.append("01");
        	} else {
        		sb.append("00");
        	}
        	
        	// One flag per grade 01 to 12, each set when its two-digit code appears anywhere in
        	// the grade string.
        	sb.append((_grades.indexOf("01") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("02") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("03") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("04") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("05") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("06") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("07") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("08") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("09") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("10") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("11") > -1 ? "1" : "0"));
        	sb.append((_grades.indexOf("12") > -1 ? "1" : "0"));

        	// A constant "0" character follows the grade flags.
        	sb.append("0");
        	
        	// The five Yes answers for the school characteristic questions.
        	sb.append((jrb[0].isSelected() ? "1" : "0"));
        	sb.append((jrb[2].isSelected() ? "1" : "0"));
        	sb.append((jrb[4].isSelected() ? "1" : "0"));
        	sb.append((jrb[6].isSelected() ? "1" : "0"));
        	sb.append((jrb[8].isSelected() ? "1" : "0"));
        	
        	// The magnet detail flag is written only for magnet schools; otherwise a single blank
        	// keeps the width.
        	if (jrb[2].isSelected()) {
        		sb.append((jrb[10].isSelected() ? "1" : "0"));
        	} else {
        		sb.append(" ");
        	}
        	
        	// The three alternative-school flags are written only when that question is Yes;
        	// otherwise each is a blank.
        	if (jrb[6].isSelected()) {
        		sb.append((jrb[12].isSelected() ? "1" : "0"));
        	} else {
        		sb.append(" ");
        	}
            
        	if (jrb[6].isSelected()) {
        		sb.append((jrb[13].isSelected() ? "1" : "0"));
        	} else {
        		sb.append(" ");
        	}
        	
        	// The "Other" flag and its 200-character comment are written together.
        	if (jrb[6].isSelected()) {
        		sb.append((jrb[14].isSelected() ? "1" : "0"));
        		sb.append(StringUtil.rPad(altComment.getText(),200));
        	} else {
        		// The 201 blanks equal the 1 flag + 200 comment characters of the branch above.
        		sb.append(StringUtil.rPad(" ",201));
        	}
        	
        	// Each table's block comes from getTableData, with blanks when the section does not
        	// apply.
        	sb.append(getTableData(0));
        	sb.append(getTableData(1));
        	
        	// The gifted Yes flag precedes the gifted table's block.
        	sb.append((jrb[15].isSelected() ? "1" : "0"));
        	sb.append(getTableData(2));
        	
        	sb.append(getTableData(3));
        	sb.append(getTableData(4));
        	sb.append(getTableData(5));
        	sb.append(getTableData(6));
        	sb.append(getTableData(7));
        	sb.append(getTableData(8));
        	
        	// The AP Yes flag is written only for schools with any grade 09 to 12; otherwise a
        	// blank.
        	sb.append((!getValue(7) ? " " : (jrb[17].isSelected() ? "1" : "0")));

        	// With AP Yes, the unique AP count is left-padded to five; otherwise a blank is padded
        	// to five.
        	sb.append(StringUtil.lPad((jrb[17].isSelected() ? String.valueOf(bucket.getCount("APUNIQUE")) : " "),5));
        	// The self-select flag is written only when AP is Yes.
        	if (jrb[17].isSelected()) {
                sb.append((jrb[19].isSelected() ? "1" : "0"));
        	} else {
        		sb.append(" ");
        	}
        	
        	sb.append(getTableData(9));
        	sb.append(getTableData(10));
        	// The single-sex Yes flag precedes section 20's block.
        	sb.append(jrb[21].isSelected() ? "1" : "0");
        	sb.append(getTableData(11));
        	sb.append(getTableData(12));
        	sb.append(getTableData(13));
        	sb.append(getTableData(14));
        	// The record ends with a 200-character blank block.
        	sb.append(StringUtil.rPad(" ",200));
        	
        	return sb.toString();        
        }

        /**
         * Returns one table's cells as consecutive five-wide fields, row by row, skipping the
         * label columns.
         */
        private String getTableData(int tableIndex) {
        	StringBuffer sb = new StringBuffer("");
        	
        	int rows = table[tableIndex].getRowCount();
        	int cols = table[tableIndex].getColumnCount();
        	// Tables 5 and 11 to 14 have one label column; the rest have category and gender.
        	// Table 0 has 13 columns, so columns 2 to 12 give 11 fields per row and 2 rows give
        	// 110 characters.
        	int column = ((tableIndex == 5 | tableIndex >= 11) ? 1 : 2);
        	
        	// sValue is what a blank cell exports. It stays "0" for tables 0, 3, 4, 12 and 13, and
        	// becomes "" when the section does not apply, which blanks every cell of that table.
        	String sValue = "0";
        	// Section 6 applies only when the grade list contains "PK".
        	if (tableIndex == 1) {
        		sValue = (_grades.indexOf("PK") > -1 ? "0" : "");
        	}
        	// Section 8 applies only when the gifted question is Yes.
        	if (tableIndex == 2) {
        		sValue = (jrb[15].isSelected() ? "0" : "");
        	}
        	// Sections 11 to 14 and 23 apply according to getValue's grade checks.
        	if (tableIndex == 5) {
        		sValue = (getValue(tableIndex) ? "0" : "");
        	}
        	if (tableIndex == 6) {
        		sValue = (getValue(tableIndex) ? "0" : "");
        	}
        	if (tableIndex == 7) {
        		sValue = (getValue(tableIndex) ? "0" : "");
        	}
        	if (tableIndex == 8) {
        		sValue = (getValue(tableIndex) ? "0" : "");
        	}
        	// Sections 17 and 18 apply only when AP is Yes.
        	if (tableIndex == 9) {
        		sValue = (jrb[17].isSelected() ? "0" : "");
        	}
        	if (tableIndex == 10) {
        		sValue = (jrb[17].isSelected() ? "0" : "");
        	}
        	// Section 20 applies only when single-sex classes is Yes.
        	if (tableIndex == 11) {
        		sValue = (jrb[21].isSelected() ? "0" : "");
        	}
        	if (tableIndex == 14) {
        		sValue = (getValue(tableIndex) ? "0" : "");
        	}
        	
            // Rows outer, columns inner, so a row's fields stay together in the record.
            for (int row=0; row < rows; row++) {
            	for (int col=column; col < cols; col++) {
            		// toString assumes a non-null cell. Every cell built in this class is a
            		// String.
            		String value = table[tableIndex].getValueAt(row, col).toString();
            		
            		// A blank cell with sValue "0" exports as "0" left-padded to five, and "37" as
            		// "37" padded to five. When sValue is "", even filled cells export as
            		// five-wide blanks.
            		value = (value.isEmpty() | sValue.equals("") ? StringUtil.lPad(sValue,5) : StringUtil.lPad(value,5));
            		sb.append(value);
            	}            		
           	}
            
        	return sb.toString();        	
        }
        
        /**
         * Decides whether a section applies from the grade list: table 5 needs any grade 07 to 12,
         * table 6 needs 07 or 08, and tables 7, 8 and 14 need any grade 09 to 12.
         */
        private boolean getValue(int index) {
        	boolean valid = false;
        	
        	// Any one match is enough; later checks only set the same flag again.
        	if (index == 5) {
	        	if (_grades.indexOf("07") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("08") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("09") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("10") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("11") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("12") > -1) {
	        		valid = true;
	        	}
        	}
        	
        	if (index == 6) {
	        	if (_grades.indexOf("07") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("08") > -1) {
	        		valid = true;
	        	}
        	}
        	
        	// The three high-school sections share the grade 09 to 12 test.
        	if ((index == 7) | (index == 8) | (index == 14)) {
	        	if (_grades.indexOf("09") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("10") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("11") > -1) {
	        		valid = true;
	        	}
	        	if (_grades.indexOf("12") > -1) {
	        		valid = true;
	        	}
        	}
        	
        	return valid;
        }
        
        /////////////////////////////////////////////////////////////////////////////
        private String getGradesOffered() {
        	// Used as the text of the grades label at the top of the form.
        	return "1. Grades Offered: "+_grades;        	        	
        }
        
        /////////////////////////////////////////////////////////////////////////////
        private String getUniqueAPCount() {
        	// A zero count becomes "" through fixZeros, so the label shows empty brackets.
        	return fixZeros(bucket.getCount("APUNIQUE"));
        }

        /////////////////////////////////////////////////////////////////////////////
    	private boolean process(int tab, int row, int col) {
    		boolean isValid = false;
    		
			// Any one of the three differing is enough to treat the cell as new.
			if (sTab != tab) isValid = true;
			if (sRow != row) isValid = true;			
			if (sCol != col) isValid = true;
			
			// The new cell is remembered only when it counts as new.
			if (isValid) {    				    				
				sTab = tab;
				sRow = row;
				sCol = col;
			}

			return isValid;
    	}

        /////////////////////////////////////////////////////////////////////////////
    	// Section 5 Student Enrollment
    	private void makeTableForSection5() {
    		// Section 5 has two rows, male and female. Each has a category and gender label, then
    		// 11 counts that fixZeros shows blank when zero.
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		// The header order fixes which bucket key lands in which column and the order of
    		// fields in the export.
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","504","LEP"
    				}));

    		data.add("Overall enrollment");
    		data.add("M");
    		// The seven race columns take the bucket keys with digits 2, 4, 3, 1, 0, 5, 6, in that
    		// order. The same order is used in every race-broken table below.
    		data.add(fixZeros(bucket.getCount("eth2M")));
    		data.add(fixZeros(bucket.getCount("eth4M")));
    		data.add(fixZeros(bucket.getCount("eth3M")));
    		data.add(fixZeros(bucket.getCount("eth1M")));
    		data.add(fixZeros(bucket.getCount("eth0M")));
    		data.add(fixZeros(bucket.getCount("eth5M")));
    		data.add(fixZeros(bucket.getCount("eth6M")));
    		// The total, special education, 504 and LEP columns follow the race columns.
    		data.add(fixZeros(bucket.getCount("genM")));
    		data.add(fixZeros(bucket.getCount("spedM")));
    		data.add(fixZeros(bucket.getCount("504M")));
    		data.add(fixZeros(bucket.getCount("lepM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Overall enrollment");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("eth2F")));
    		data.add(fixZeros(bucket.getCount("eth4F")));
    		data.add(fixZeros(bucket.getCount("eth3F")));
    		data.add(fixZeros(bucket.getCount("eth1F")));
    		data.add(fixZeros(bucket.getCount("eth0F")));
    		data.add(fixZeros(bucket.getCount("eth5F")));
    		data.add(fixZeros(bucket.getCount("eth6F")));
    		data.add(fixZeros(bucket.getCount("genF")));
    		data.add(fixZeros(bucket.getCount("spedF")));
    		data.add(fixZeros(bucket.getCount("504F")));
    		data.add(fixZeros(bucket.getCount("lepF")));
    		rows.add(data);
    		
    		// Table slot 0. makeTable adds the header tooltips and the roster click handling.
    		makeTable(0, "Overall enrollment", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 6 Student Enrollment Early Childhood and Prekindergarten
    	private void makeTableForSection6() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
    				}));

    		data.add("Enrollment in early childhood or prekindergarten programs or services");
    		data.add("M");
    		// The same column order as section 5, using the "prek" keys and without the 504
    		// column.
    		data.add(fixZeros(bucket.getCount("prek2M")));
    		data.add(fixZeros(bucket.getCount("prek4M")));
    		data.add(fixZeros(bucket.getCount("prek3M")));
    		data.add(fixZeros(bucket.getCount("prek1M")));
    		data.add(fixZeros(bucket.getCount("prek0M")));
    		data.add(fixZeros(bucket.getCount("prek5M")));
    		data.add(fixZeros(bucket.getCount("prek6M")));
    		data.add(fixZeros(bucket.getCount("prekM")));
    		data.add(fixZeros(bucket.getCount("prekspedM")));
    		data.add(fixZeros(bucket.getCount("preklepM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Enrollment in early childhood or prekindergarten programs or services");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("prek2F")));
    		data.add(fixZeros(bucket.getCount("prek4F")));
    		data.add(fixZeros(bucket.getCount("prek3F")));
    		data.add(fixZeros(bucket.getCount("prek1F")));
    		data.add(fixZeros(bucket.getCount("prek0F")));
    		data.add(fixZeros(bucket.getCount("prek5F")));
    		data.add(fixZeros(bucket.getCount("prek6F")));
    		data.add(fixZeros(bucket.getCount("prekF")));
    		data.add(fixZeros(bucket.getCount("prekspedF")));
    		data.add(fixZeros(bucket.getCount("preklepF")));
    		rows.add(data);
    		
    		// Table slot 1, exported as blanks unless the grade list contains "PK".
    		makeTable(1,"Enrollment in early childhood or prekindergarten programs or services", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 8 Gifted/Talented Enrollment (only for schools with schools with gifted/talented progams)
    	private void makeTableForSection8() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
    				}));

    		// The gifted counts use "gift" keys in the same column order.
    		data.add("Students enrolled in gifted/talented programs");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("gift2M")));
    		data.add(fixZeros(bucket.getCount("gift4M")));
    		data.add(fixZeros(bucket.getCount("gift3M")));
    		data.add(fixZeros(bucket.getCount("gift1M")));
    		data.add(fixZeros(bucket.getCount("gift0M")));
    		data.add(fixZeros(bucket.getCount("gift5M")));
    		data.add(fixZeros(bucket.getCount("gift6M")));
    		data.add(fixZeros(bucket.getCount("giftM")));
    		data.add(fixZeros(bucket.getCount("giftspedM")));
    		data.add(fixZeros(bucket.getCount("giftlepM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students enrolled in gifted/talented programs");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("gift2F")));
    		data.add(fixZeros(bucket.getCount("gift4F")));
    		data.add(fixZeros(bucket.getCount("gift3F")));
    		data.add(fixZeros(bucket.getCount("gift1F")));
    		data.add(fixZeros(bucket.getCount("gift0F")));
    		data.add(fixZeros(bucket.getCount("gift5F")));
    		data.add(fixZeros(bucket.getCount("gift6F")));
    		data.add(fixZeros(bucket.getCount("giftF")));
    		data.add(fixZeros(bucket.getCount("giftspedF")));
    		data.add(fixZeros(bucket.getCount("giftlepF")));
    		rows.add(data);
    		
    		// Table slot 2, exported only when the gifted question is Yes.
    		makeTable(2,"Students enrolled in gifted/talented programs", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 9 Limited English Proficient Students
    	private void makeTableForSection9() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE"
        			}));

    		// Four rows: LEP students by gender, then students in LEP programs by gender.
    		data.add("Students who are limited English proficient (LEP)");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("lep2M")));
    		data.add(fixZeros(bucket.getCount("lep4M")));
    		data.add(fixZeros(bucket.getCount("lep3M")));
    		data.add(fixZeros(bucket.getCount("lep1M")));
    		data.add(fixZeros(bucket.getCount("lep0M")));
    		data.add(fixZeros(bucket.getCount("lep5M")));
    		data.add(fixZeros(bucket.getCount("lep6M")));
    		data.add(fixZeros(bucket.getCount("lepM")));
    		data.add(fixZeros(bucket.getCount("lepspedM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are limited English proficient (LEP)");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("lep2F")));
    		data.add(fixZeros(bucket.getCount("lep4F")));
    		data.add(fixZeros(bucket.getCount("lep3F")));
    		data.add(fixZeros(bucket.getCount("lep1F")));
    		data.add(fixZeros(bucket.getCount("lep0F")));
    		data.add(fixZeros(bucket.getCount("lep5F")));
    		data.add(fixZeros(bucket.getCount("lep6F")));
    		data.add(fixZeros(bucket.getCount("lepF")));
    		data.add(fixZeros(bucket.getCount("lepspedF")));
    		rows.add(data);

    		// The program rows use the "lepprog" keys.
    		data = new Vector();
    		data.add("Students enrolled in LEP programs");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("lepprog2M")));
    		data.add(fixZeros(bucket.getCount("lepprog4M")));
    		data.add(fixZeros(bucket.getCount("lepprog3M")));
    		data.add(fixZeros(bucket.getCount("lepprog1M")));
    		data.add(fixZeros(bucket.getCount("lepprog0M")));
    		data.add(fixZeros(bucket.getCount("lepprog5M")));
    		data.add(fixZeros(bucket.getCount("lepprog6M")));
    		data.add(fixZeros(bucket.getCount("lepprogM")));
    		data.add(fixZeros(bucket.getCount("lepprogspedM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students enrolled in LEP programs");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("lepprog2F")));
    		data.add(fixZeros(bucket.getCount("lepprog4F")));
    		data.add(fixZeros(bucket.getCount("lepprog3F")));
    		data.add(fixZeros(bucket.getCount("lepprog1F")));
    		data.add(fixZeros(bucket.getCount("lepprog0F")));
    		data.add(fixZeros(bucket.getCount("lepprog5F")));
    		data.add(fixZeros(bucket.getCount("lepprog6F")));
    		data.add(fixZeros(bucket.getCount("lepprogF")));
    		data.add(fixZeros(bucket.getCount("lepprogspedF")));
    		rows.add(data);
    		
    		// Table slot 3; blank cells always export as "0".
    		makeTable(3, "Limited English Proficient Students", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 10 Students With Disabilities
    	private void makeTableForSection10() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","LEP"
    				}));

    		// IDEA rows use "sped" keys. The LEP column uses "lepsped" totals.
    		data.add("Students with disabilities served under IDEA");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("sped2M")));
    		data.add(fixZeros(bucket.getCount("sped4M")));
    		data.add(fixZeros(bucket.getCount("sped3M")));
    		data.add(fixZeros(bucket.getCount("sped1M")));
    		data.add(fixZeros(bucket.getCount("sped0M")));
    		data.add(fixZeros(bucket.getCount("sped5M")));
    		data.add(fixZeros(bucket.getCount("sped6M")));
    		data.add(fixZeros(bucket.getCount("spedM")));
    		data.add(fixZeros(bucket.getCount("lepspedM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students with disabilities served under IDEA");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("sped2F")));
    		data.add(fixZeros(bucket.getCount("sped4F")));
    		data.add(fixZeros(bucket.getCount("sped3F")));
    		data.add(fixZeros(bucket.getCount("sped1F")));
    		data.add(fixZeros(bucket.getCount("sped0F")));
    		data.add(fixZeros(bucket.getCount("sped5F")));
    		data.add(fixZeros(bucket.getCount("sped6F")));
    		data.add(fixZeros(bucket.getCount("spedF")));
    		data.add(fixZeros(bucket.getCount("lepspedF")));
    		rows.add(data);

    		// Section 504-only rows use "504nonsped" keys.
    		data = new Vector();
    		data.add("Students served under Section 504 but not served under IDEA");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("504nonsped2M")));
    		data.add(fixZeros(bucket.getCount("504nonsped4M")));
    		data.add(fixZeros(bucket.getCount("504nonsped3M")));
    		data.add(fixZeros(bucket.getCount("504nonsped1M")));
    		data.add(fixZeros(bucket.getCount("504nonsped0M")));
    		data.add(fixZeros(bucket.getCount("504nonsped5M")));
    		data.add(fixZeros(bucket.getCount("504nonsped6M")));
    		data.add(fixZeros(bucket.getCount("504nonspedM")));
    		data.add(fixZeros(bucket.getCount("504nonspedlepM")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students served under Section 504 but not served under IDEA");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("504nonsped2F")));
    		data.add(fixZeros(bucket.getCount("504nonsped4F")));
    		data.add(fixZeros(bucket.getCount("504nonsped3F")));
    		data.add(fixZeros(bucket.getCount("504nonsped1F")));
    		data.add(fixZeros(bucket.getCount("504nonsped0F")));
    		data.add(fixZeros(bucket.getCount("504nonsped5F")));
    		data.add(fixZeros(bucket.getCount("504nonsped6F")));
    		data.add(fixZeros(bucket.getCount("504nonspedF")));
    		data.add(fixZeros(bucket.getCount("504nonspedlepF")));
    		rows.add(data);
    		
    		// Table slot 4; blank cells always export as "0".
    		makeTable(4, "Students with Disabilities", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 11 Classes in Mathematics and Science Courses
    	private void makeTableForSection11() {
    		// One row per course with a single count column. Clicks here use getResourceRoster
    		// rather than getStudentRoster.
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Course",
    				"Classes"
    				}));

    		// The course keys are plain upper-case course names.
    		data.add("Algebra I");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Geometry");
    		data.add(fixZeros(bucket.getCount("GEOMETRY")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Algebra II");
    		data.add(fixZeros(bucket.getCount("ALGEBRA II")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Advanced mathematics");
    		data.add(fixZeros(bucket.getCount("ADV MATH")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Calculus");
    		data.add(fixZeros(bucket.getCount("CALCULUS")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Biology");
    		data.add(fixZeros(bucket.getCount("BIOLOGY")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Chemistry");
    		data.add(fixZeros(bucket.getCount("CHEMISTRY")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Physics");
    		data.add(fixZeros(bucket.getCount("PHYSICS")));
    		rows.add(data);
    		
    		// create jtable
    		table[5] = new JTable(rows, columnNames) {
    			// Read-only, so a click only selects the cell and opens the roster.
    			public boolean isCellEditable(int row, int col) {
    				return false;
    			}
    		};

    		// Single cell selection lets both the row and column listeners below see exactly one
    		// cell.
    		table[5].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);    		
    		table[5].setCellSelectionEnabled(true);
    		table[5].setColumnSelectionAllowed(true);
    		
            // Listen for changes in the selection
    		ListSelectionModel rowSM = table[5].getSelectionModel();
    		// Fires when the selected row changes.
    		rowSM.addListSelectionListener(new ListSelectionListener() {
    			public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				// An empty selection, such as after clearSelection, is ignored.
    				if (!lsm.isSelectionEmpty()) {
    					// With single selection, the minimum index is the selected row.
    					int selectedRow = lsm.getMinSelectionIndex();
    					// Column 0 is the course name, so only the count column opens a roster.
    					// Both operands of & are evaluated, so process records the cell even when
    					// the column test fails.
    					if ((table[5].getSelectedColumn() > 0) & process(5,selectedRow, table[5].getSelectedColumn())) {
    						// The query gets this panel's parameters, table slot 5, the clicked
    						// cell and the current checkbox state.
    						PamsData pd = ocrLogic.getResourceRoster(_dlink, _sa, _district, _school, _year, _date, 5, selectedRow, table[5].getSelectedColumn(), useSisSchool.isSelected());
    						// The roster dialog is modal, so this listener waits here until it is
    						// closed.
    						stuRoster = new StudentRoster(sbOCRStatistics.this,"Classes in Mathematics and Science Course",pd);
    					}
    				}
    			}
    		});
    		
    		// Listen for changes in the columns
    		ListSelectionModel colSM = table[5].getColumnModel().getSelectionModel();
    		// Catches clicks that change only the column within the same row, which the row
    		// listener does not see.
    		colSM.addListSelectionListener(new ListSelectionListener() {
    			public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if (!lsm.isSelectionEmpty()) {
    					// With single selection, the minimum index is the selected column.
    					int selectedColumn = lsm.getMinSelectionIndex();
    					// A row must also be selected; process again stops a second roster for the
    					// same cell.
    					if ((table[5].getSelectedRow() >= 0) & (selectedColumn > 0) & process(5,table[5].getSelectedRow(), selectedColumn)) {
    						PamsData pd = ocrLogic.getResourceRoster(_dlink, _sa, _district, _school, _year, _date, 5, table[5].getSelectedRow(), selectedColumn, useSisSchool.isSelected());
    						stuRoster = new StudentRoster(sbOCRStatistics.this,"Classes in Mathematics and Science Course",pd);
    					}
    				}
    			}
    		});
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 12 Enrollment in Algebra I in Grade 7 or 8
    	private void makeTableForSection12() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
    				}));

    		data.add("Students who are taking Algebra I in grade 7 or 8");
    		data.add("M");
    		// Each cell adds the grade 07 and grade 08 keys. For example, 3 under "ALGEBRA I072M"
    		// and 2 under "ALGEBRA I082M" give "5" in the first race column.
    		data.add(fixZeros(bucket.getCount("ALGEBRA I072M")+bucket.getCount("ALGEBRA I082M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I074M")+bucket.getCount("ALGEBRA I084M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I073M")+bucket.getCount("ALGEBRA I083M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I071M")+bucket.getCount("ALGEBRA I081M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I070M")+bucket.getCount("ALGEBRA I080M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I075M")+bucket.getCount("ALGEBRA I085M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I076M")+bucket.getCount("ALGEBRA I086M")));
    		// The total, special education and LEP keys put the gender letter before the "sped" or
    		// "lep" suffix.
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07M")+bucket.getCount("ALGEBRA I08M")));
    		// fixZeros is applied to the sum, so the cell is blank only when both grades are zero.
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07Msped")+bucket.getCount("ALGEBRA I08Msped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07Mlep")+bucket.getCount("ALGEBRA I08Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking Algebra I in grade 7 or 8");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I072F")+bucket.getCount("ALGEBRA I082F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I074F")+bucket.getCount("ALGEBRA I084F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I073F")+bucket.getCount("ALGEBRA I083F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I071F")+bucket.getCount("ALGEBRA I081F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I070F")+bucket.getCount("ALGEBRA I080F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I075F")+bucket.getCount("ALGEBRA I085F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I076F")+bucket.getCount("ALGEBRA I086F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07F")+bucket.getCount("ALGEBRA I08F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07Fsped")+bucket.getCount("ALGEBRA I08Fsped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I07Flep")+bucket.getCount("ALGEBRA I08Flep")));
    		rows.add(data);
    		
    		makeTable(6, "Enrollment in Algebra I in Grade 7 or 8", rows, columnNames);
    	}    	    

        /////////////////////////////////////////////////////////////////////////////
    	// Section 13 Enrollment in Mathematics Courses
    	private void makeTableForSection13() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
        				}));

    		data.add("Students who are taking Algebra I in grade 9 or 10");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I092M")+bucket.getCount("ALGEBRA I102M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I094M")+bucket.getCount("ALGEBRA I104M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I093M")+bucket.getCount("ALGEBRA I103M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I091M")+bucket.getCount("ALGEBRA I101M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I090M")+bucket.getCount("ALGEBRA I100M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I095M")+bucket.getCount("ALGEBRA I105M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I096M")+bucket.getCount("ALGEBRA I106M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09M")+bucket.getCount("ALGEBRA I10M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09Msped")+bucket.getCount("ALGEBRA I10Msped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09Mlep")+bucket.getCount("ALGEBRA I10Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking Algebra I in grade 9 or 10");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I092F")+bucket.getCount("ALGEBRA I102F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I094F")+bucket.getCount("ALGEBRA I104F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I093F")+bucket.getCount("ALGEBRA I103F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I091F")+bucket.getCount("ALGEBRA I101F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I090F")+bucket.getCount("ALGEBRA I100F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I095F")+bucket.getCount("ALGEBRA I105F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I096F")+bucket.getCount("ALGEBRA I106F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09F")+bucket.getCount("ALGEBRA I10F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09Fsped")+bucket.getCount("ALGEBRA I10Fsped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I09Flep")+bucket.getCount("ALGEBRA I10Flep")));
    		rows.add(data);

    		data = new Vector();
    		// The grade 11 and 12 keys are summed the same way as the 9 and 10 rows.
    		data.add("Students who are taking Algebra I in grade 11 or 12");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I112M")+bucket.getCount("ALGEBRA I122M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I114M")+bucket.getCount("ALGEBRA I124M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I113M")+bucket.getCount("ALGEBRA I123M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I111M")+bucket.getCount("ALGEBRA I121M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I110M")+bucket.getCount("ALGEBRA I120M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I115M")+bucket.getCount("ALGEBRA I125M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I116M")+bucket.getCount("ALGEBRA I126M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11M")+bucket.getCount("ALGEBRA I12M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11Msped")+bucket.getCount("ALGEBRA I12Msped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11Mlep")+bucket.getCount("ALGEBRA I12Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking Algebra I in grade 11 or 12");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("ALGEBRA I112F")+bucket.getCount("ALGEBRA I122F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I114F")+bucket.getCount("ALGEBRA I124F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I113F")+bucket.getCount("ALGEBRA I123F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I111F")+bucket.getCount("ALGEBRA I121F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I110F")+bucket.getCount("ALGEBRA I120F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I115F")+bucket.getCount("ALGEBRA I125F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I116F")+bucket.getCount("ALGEBRA I126F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11F")+bucket.getCount("ALGEBRA I12F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11Fsped")+bucket.getCount("ALGEBRA I12Fsped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA I11Flep")+bucket.getCount("ALGEBRA I12Flep")));
    		rows.add(data);

    		data = new Vector();
    		// The other courses use single keys built from the course name plus the race digit and
    		// gender.
    		data.add("Students who are taking geometry");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("GEOMETRY2M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY4M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY3M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY1M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY0M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY5M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY6M")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYM")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYMsped")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking geometry");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("GEOMETRY2F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY4F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY3F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY1F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY0F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY5F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRY6F")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYF")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYFsped")));
    		data.add(fixZeros(bucket.getCount("GEOMETRYFlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking Algebra II");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("ALGEBRA II2M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II4M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II3M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II1M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II0M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II5M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II6M")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIM")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIMsped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking Algebra II");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("ALGEBRA II2F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II4F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II3F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II1F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II0F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II5F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA II6F")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIF")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIFsped")));
    		data.add(fixZeros(bucket.getCount("ALGEBRA IIFlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking advance mathematics");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("ADV MATH2M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH4M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH3M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH1M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH0M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH5M")));
    		data.add(fixZeros(bucket.getCount("ADV MATH6M")));
    		data.add(fixZeros(bucket.getCount("ADV MATHM")));
    		data.add(fixZeros(bucket.getCount("ADV MATHMsped")));
    		data.add(fixZeros(bucket.getCount("ADV MATHMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking advance mathematics");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("ADV MATH2F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH4F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH3F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH1F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH0F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH5F")));
    		data.add(fixZeros(bucket.getCount("ADV MATH6F")));
    		data.add(fixZeros(bucket.getCount("ADV MATHF")));
    		data.add(fixZeros(bucket.getCount("ADV MATHFsped")));
    		data.add(fixZeros(bucket.getCount("ADV MATHFlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking calculus");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("CALCULUS2M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS4M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS3M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS1M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS0M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS5M")));
    		data.add(fixZeros(bucket.getCount("CALCULUS6M")));
    		data.add(fixZeros(bucket.getCount("CALCULUSM")));
    		data.add(fixZeros(bucket.getCount("CALCULUSMsped")));
    		data.add(fixZeros(bucket.getCount("CALCULUSMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking calculus");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("CALCULUS2F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS4F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS3F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS1F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS0F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS5F")));
    		data.add(fixZeros(bucket.getCount("CALCULUS6F")));
    		data.add(fixZeros(bucket.getCount("CALCULUSF")));
    		data.add(fixZeros(bucket.getCount("CALCULUSFsped")));
    		data.add(fixZeros(bucket.getCount("CALCULUSFlep")));
    		rows.add(data);
    		
    		// Table slot 7, exported only for schools with any grade 09 to 12.
    		makeTable(7, "Enrollment in Mathematics Courses", rows, columnNames);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 14 Enrollment in Science Courses and the International Baccalaureate (IB) Diploma Programme
    	private void makeTableForSection14() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
        				}));

    		// Biology, chemistry and physics follow the same key pattern as the math courses.
    		data.add("Students who are taking biology");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("BIOLOGY2M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY4M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY3M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY1M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY0M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY5M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY6M")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYM")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYMsped")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking biology");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("BIOLOGY2F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY4F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY3F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY1F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY0F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY5F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGY6F")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYF")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYFsped")));
    		data.add(fixZeros(bucket.getCount("BIOLOGYFlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking chemistry");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("CHEMISTRY2M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY4M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY3M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY1M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY0M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY5M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY6M")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYM")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYMsped")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking chemistry");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("CHEMISTRY2F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY4F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY3F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY1F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY0F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY5F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRY6F")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYF")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYFsped")));
    		data.add(fixZeros(bucket.getCount("CHEMISTRYFlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking physics");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("PHYSICS2M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS4M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS3M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS1M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS0M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS5M")));
    		data.add(fixZeros(bucket.getCount("PHYSICS6M")));
    		data.add(fixZeros(bucket.getCount("PHYSICSM")));
    		data.add(fixZeros(bucket.getCount("PHYSICSMsped")));
    		data.add(fixZeros(bucket.getCount("PHYSICSMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking physics");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("PHYSICS2F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS4F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS3F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS1F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS0F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS5F")));
    		data.add(fixZeros(bucket.getCount("PHYSICS6F")));
    		data.add(fixZeros(bucket.getCount("PHYSICSF")));
    		data.add(fixZeros(bucket.getCount("PHYSICSFsped")));
    		data.add(fixZeros(bucket.getCount("PHYSICSFlep")));
    		rows.add(data);

    		data = new Vector();
    		// The IB rows use "IB" keys in the same layout.
    		data.add("Students who are enrolled in the International Baccalaureate (IB) Diploma Programme");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("IB2M")));
    		data.add(fixZeros(bucket.getCount("IB4M")));
    		data.add(fixZeros(bucket.getCount("IB3M")));
    		data.add(fixZeros(bucket.getCount("IB1M")));
    		data.add(fixZeros(bucket.getCount("IB0M")));
    		data.add(fixZeros(bucket.getCount("IB5M")));
    		data.add(fixZeros(bucket.getCount("IB6M")));
    		data.add(fixZeros(bucket.getCount("IBM")));
    		data.add(fixZeros(bucket.getCount("IBMsped")));
    		data.add(fixZeros(bucket.getCount("IBMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are enrolled in the International Baccalaureate (IB) Diploma Programme");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("IB2F")));
    		data.add(fixZeros(bucket.getCount("IB4F")));
    		data.add(fixZeros(bucket.getCount("IB3F")));
    		data.add(fixZeros(bucket.getCount("IB1F")));
    		data.add(fixZeros(bucket.getCount("IB0F")));
    		data.add(fixZeros(bucket.getCount("IB5F")));
    		data.add(fixZeros(bucket.getCount("IB6F")));
    		data.add(fixZeros(bucket.getCount("IBF")));
    		data.add(fixZeros(bucket.getCount("IBFsped")));
    		data.add(fixZeros(bucket.getCount("IBFlep")));
    		rows.add(data);
    		
    		// Table slot 8, exported under the same high-school grade test as slot 7.
    		makeTable(8, "Enrollment in Science Courses and the International Baccalaureate (IB) Diploma Programme", rows, columnNames);
    	}

        /////////////////////////////////////////////////////////////////////////////
    	// Section 17 Advanced Placement (AP) Enrollment (only for schools with students enrolled in AP)
    	private void makeTableForSection17() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
        				}));

    		// Counts of students in at least one AP course use "APSTU" keys.
    		data.add("Students who are taking at least one AP course");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("APSTU2M")));
    		data.add(fixZeros(bucket.getCount("APSTU4M")));
    		data.add(fixZeros(bucket.getCount("APSTU3M")));
    		data.add(fixZeros(bucket.getCount("APSTU1M")));
    		data.add(fixZeros(bucket.getCount("APSTU0M")));
    		data.add(fixZeros(bucket.getCount("APSTU5M")));
    		data.add(fixZeros(bucket.getCount("APSTU6M")));
    		data.add(fixZeros(bucket.getCount("APSTUM")));
    		data.add(fixZeros(bucket.getCount("APSTUMsped")));
    		data.add(fixZeros(bucket.getCount("APSTUMlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking at least one AP course");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("APSTU2F")));
    		data.add(fixZeros(bucket.getCount("APSTU4F")));
    		data.add(fixZeros(bucket.getCount("APSTU3F")));
    		data.add(fixZeros(bucket.getCount("APSTU1F")));
    		data.add(fixZeros(bucket.getCount("APSTU0F")));
    		data.add(fixZeros(bucket.getCount("APSTU5F")));
    		data.add(fixZeros(bucket.getCount("APSTU6F")));
    		data.add(fixZeros(bucket.getCount("APSTUF")));
    		data.add(fixZeros(bucket.getCount("APSTUFsped")));
    		data.add(fixZeros(bucket.getCount("APSTUFlep")));
    		rows.add(data);
    		
    		// Table slot 9, exported only when AP is Yes.
    		makeTable(9, "Advanced Placement (AP) Enrollment", rows, columnNames);
    	}

        /////////////////////////////////////////////////////////////////////////////
    	// Section 18 Advanced Placement (AP) Course Participation by Subject 
    	// (only for schools with students enrolled in AP)
    	private void makeTableForSection18() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Gender",
    				"Hispanic",
    				"NA/AK",
    				"Asian",
    				"Black",
    				"White",
    				"HA/PI",
    				"Multi","Total","SE","LEP"
        				}));

    		// Four subject groups with keys "AP3", "AP5", "AP7" and "AP0", each followed by a race
    		// digit and gender.
    		data.add("Students who are taking AP mathematics");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("AP32M")));
    		data.add(fixZeros(bucket.getCount("AP34M")));
    		data.add(fixZeros(bucket.getCount("AP33M")));
    		data.add(fixZeros(bucket.getCount("AP31M")));
    		data.add(fixZeros(bucket.getCount("AP30M")));
    		data.add(fixZeros(bucket.getCount("AP35M")));
    		data.add(fixZeros(bucket.getCount("AP36M")));
    		data.add(fixZeros(bucket.getCount("AP3M")));
    		data.add(fixZeros(bucket.getCount("AP3Msped")));
    		data.add(fixZeros(bucket.getCount("AP3Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking AP mathematics");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("AP32F")));
    		data.add(fixZeros(bucket.getCount("AP34F")));
    		data.add(fixZeros(bucket.getCount("AP33F")));
    		data.add(fixZeros(bucket.getCount("AP31F")));
    		data.add(fixZeros(bucket.getCount("AP30F")));
    		data.add(fixZeros(bucket.getCount("AP35F")));
    		data.add(fixZeros(bucket.getCount("AP36F")));
    		data.add(fixZeros(bucket.getCount("AP3F")));
    		data.add(fixZeros(bucket.getCount("AP3Fsped")));
    		data.add(fixZeros(bucket.getCount("AP3Flep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking AP science");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("AP52M")));
    		data.add(fixZeros(bucket.getCount("AP54M")));
    		data.add(fixZeros(bucket.getCount("AP53M")));
    		data.add(fixZeros(bucket.getCount("AP51M")));
    		data.add(fixZeros(bucket.getCount("AP50M")));
    		data.add(fixZeros(bucket.getCount("AP55M")));
    		data.add(fixZeros(bucket.getCount("AP56M")));
    		data.add(fixZeros(bucket.getCount("AP5M")));
    		data.add(fixZeros(bucket.getCount("AP5Msped")));
    		data.add(fixZeros(bucket.getCount("AP5Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking AP science");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("AP52F")));
    		data.add(fixZeros(bucket.getCount("AP54F")));
    		data.add(fixZeros(bucket.getCount("AP53F")));
    		data.add(fixZeros(bucket.getCount("AP51F")));
    		data.add(fixZeros(bucket.getCount("AP50F")));
    		data.add(fixZeros(bucket.getCount("AP55F")));
    		data.add(fixZeros(bucket.getCount("AP56F")));
    		data.add(fixZeros(bucket.getCount("AP5F")));
    		data.add(fixZeros(bucket.getCount("AP5Fsped")));
    		data.add(fixZeros(bucket.getCount("AP5Flep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking AP foreign language");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("AP72M")));
    		data.add(fixZeros(bucket.getCount("AP74M")));
    		data.add(fixZeros(bucket.getCount("AP73M")));
    		data.add(fixZeros(bucket.getCount("AP71M")));
    		data.add(fixZeros(bucket.getCount("AP70M")));
    		data.add(fixZeros(bucket.getCount("AP75M")));
    		data.add(fixZeros(bucket.getCount("AP76M")));
    		data.add(fixZeros(bucket.getCount("AP7M")));
    		data.add(fixZeros(bucket.getCount("AP7Msped")));
    		data.add(fixZeros(bucket.getCount("AP7Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking AP foreign language");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("AP72F")));
    		data.add(fixZeros(bucket.getCount("AP74F")));
    		data.add(fixZeros(bucket.getCount("AP73F")));
    		data.add(fixZeros(bucket.getCount("AP71F")));
    		data.add(fixZeros(bucket.getCount("AP70F")));
    		data.add(fixZeros(bucket.getCount("AP75F")));
    		data.add(fixZeros(bucket.getCount("AP76F")));
    		data.add(fixZeros(bucket.getCount("AP7F")));
    		data.add(fixZeros(bucket.getCount("AP7Fsped")));
    		data.add(fixZeros(bucket.getCount("AP7Flep")));
    		rows.add(data);

    		// The "AP0" rows cover the other subjects.
    		data = new Vector();
    		data.add("Students who are taking other AP subjects");
    		data.add("M");
    		data.add(fixZeros(bucket.getCount("AP02M")));
    		data.add(fixZeros(bucket.getCount("AP04M")));
    		data.add(fixZeros(bucket.getCount("AP03M")));
    		data.add(fixZeros(bucket.getCount("AP01M")));
    		data.add(fixZeros(bucket.getCount("AP00M")));
    		data.add(fixZeros(bucket.getCount("AP05M")));
    		data.add(fixZeros(bucket.getCount("AP06M")));
    		data.add(fixZeros(bucket.getCount("AP0M")));
    		data.add(fixZeros(bucket.getCount("AP0Msped")));
    		data.add(fixZeros(bucket.getCount("AP0Mlep")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Students who are taking other AP subjects");
    		data.add("F");
    		data.add(fixZeros(bucket.getCount("AP02F")));
    		data.add(fixZeros(bucket.getCount("AP04F")));
    		data.add(fixZeros(bucket.getCount("AP03F")));
    		data.add(fixZeros(bucket.getCount("AP01F")));
    		data.add(fixZeros(bucket.getCount("AP00F")));
    		data.add(fixZeros(bucket.getCount("AP05F")));
    		data.add(fixZeros(bucket.getCount("AP06F")));
    		data.add(fixZeros(bucket.getCount("AP0F")));
    		data.add(fixZeros(bucket.getCount("AP0Fsped")));
    		data.add(fixZeros(bucket.getCount("AP0Flep")));
    		rows.add(data);
    		
    		// Table slot 10, exported only when AP is Yes.
    		makeTable(10, "Advanced Placement (AP) Course Participation by Subject", rows, columnNames);
    	}

    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 20 Single-Sex Academic Classes in the School (only for co-educational schools with single-sex classes) 
    	private void makeTableForSection20() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"Male","Female","Total"
    				}));

    		// Five subject rows with male, female and a total column.
    		data.add("Algebra or geometry");
    		data.add(fixZeros(bucket.getCount("SEXMATH13M")));
    		data.add(fixZeros(bucket.getCount("SEXMATH13F")));
    		// The total is the sum of the two gender keys, shown blank when both are zero.
    		data.add(fixZeros(bucket.getCount("SEXMATH13M")+bucket.getCount("SEXMATH13F")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Other mathematics");
    		data.add(fixZeros(bucket.getCount("SEXMATH23M")));
    		data.add(fixZeros(bucket.getCount("SEXMATH23F")));
    		data.add(fixZeros(bucket.getCount("SEXMATH23M")+bucket.getCount("SEXMATH23F")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Science");
    		data.add(fixZeros(bucket.getCount("SEX5M")));
    		data.add(fixZeros(bucket.getCount("SEX5F")));
    		data.add(fixZeros(bucket.getCount("SEX5M")+bucket.getCount("SEX5F")));
    		rows.add(data);

    		data = new Vector();
    		data.add("English/reading/language arts");
    		data.add(fixZeros(bucket.getCount("SEX1M")));
    		data.add(fixZeros(bucket.getCount("SEX1F")));
    		data.add(fixZeros(bucket.getCount("SEX1M")+bucket.getCount("SEX1F")));
    		rows.add(data);

    		data = new Vector();
    		data.add("Other academic subjects");
    		data.add(fixZeros(bucket.getCount("SEX0M")));
    		data.add(fixZeros(bucket.getCount("SEX0F")));
    		data.add(fixZeros(bucket.getCount("SEX0M")+bucket.getCount("SEX0F")));
    		rows.add(data);

    		// create jtable
    		table[11] = new JTable(rows, columnNames) {
    			// Read-only like the other count tables.
    			public boolean isCellEditable(int row, int col) {
    				return false;
    			}
    		};
    		
    		// The same single-cell selection and listener pair as section 11, using table slot 11.
    		table[11].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);    		
    		table[11].setCellSelectionEnabled(true);
    		table[11].setColumnSelectionAllowed(true);
    		
            // Listen for changes in the selection
    		ListSelectionModel rowSM = table[11].getSelectionModel();
    		rowSM.addListSelectionListener(new ListSelectionListener() {
    			public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if (!lsm.isSelectionEmpty()) {
    					int selectedRow = lsm.getMinSelectionIndex();
    					// Column 0 is the subject label, so only the count columns open a roster.
    					if ((table[11].getSelectedColumn() > 0) & process(11,selectedRow, table[11].getSelectedColumn())) {
    						PamsData pd = ocrLogic.getResourceRoster(_dlink, _sa, _district, _school, _year, _date, 11, selectedRow, table[11].getSelectedColumn(), useSisSchool.isSelected());
    						stuRoster = new StudentRoster(sbOCRStatistics.this,"Single-Sex Academic Classes",pd);
    					}
    				}
    			}
    		});
    		
    		// Listen for changes in the columns
    		ListSelectionModel colSM = table[11].getColumnModel().getSelectionModel();
    		colSM.addListSelectionListener(new ListSelectionListener() {
    			public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if (!lsm.isSelectionEmpty()) {
    					int selectedColumn = lsm.getMinSelectionIndex();
    					// A row must be selected as well; process stops a duplicate roster for the
    					// same cell.
    					if ((table[11].getSelectedRow() >= 0) & (selectedColumn > 0) & process(11,table[11].getSelectedRow(), selectedColumn)) {
    						PamsData pd = ocrLogic.getResourceRoster(_dlink, _sa, _district, _school, _year, _date, 11, table[11].getSelectedRow(), selectedColumn, useSisSchool.isSelected());
    						stuRoster = new StudentRoster(sbOCRStatistics.this,"Single-Sex Academic Classes",pd);
    					}
    				}
    			}
    		});
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 21 Classroom Teachers - Certification
    	private void makeTableForSection21() {
    		// Section 21 has two typed FTE values rather than counts from the bucket.
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"FTE"
    				}));

    		// The row label doubles as the preference key suffix, which tableChanged reuses when
    		// saving.
    		data.add("Total FTE of classroom teachers");
    		String value = "";
    		try {
    			// Stored under the school code followed by the row label. A failed lookup leaves
    			// the cell empty.
    			value = Preference.getPreference(_school+"Total FTE of classroom teachers");
    		} catch (Exception x) {}
    		data.add(value);
    		rows.add(data);

    		data = new Vector();
    		data.add("FTE of classroom teachers meeting all state licensing/certification requirements");
    		value = "";
    		try {
    			value = Preference.getPreference(_school+"FTE of classroom teachers meeting all state licensing/certification requirements");
    		} catch (Exception x) {}
    		data.add(value);
    		rows.add(data);
    		
    		// create jtable
    		table[12] = new JTable(rows, columnNames) {
    		    // Only the FTE column can be edited.
    		    public boolean isCellEditable(int row, int col) {
    		    	return ((col == 1) ? true : false);
    		    }
    		};
    		// Ends an edit in progress when focus leaves the table, so the typed value reaches the
    		// model and tableChanged saves it.
    		table[12].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    		// The model reports edits to this panel's tableChanged.
    		table[12].getModel().addTableModelListener(this);
    		// Colors the FTE column and registers the listener through setEditColumnBackground.
    		setEditColumnBackground(table[12]);
    	}

        /////////////////////////////////////////////////////////////////////////////
    	// Section 22 Teacher Years of Experience
    	private void makeTableForSection22() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"FTE"
    				}));

    		data.add("FTE of classroom teachers in their first year of teaching");
    		String value = "";
    		try {
    			value = Preference.getPreference(_school+"FTE of classroom teachers in their first year of teaching");
    		} catch (Exception x) {}
    		data.add(value);
    		rows.add(data);

    		data = new Vector();
    		data.add("FTE of classroom teachers in their second year of teaching");
    		value = "";
    		try {
    			value = Preference.getPreference(_school+"FTE of classroom teachers in their second year of teaching");
    		} catch (Exception x) {}
    		data.add(value);
    		rows.add(data);
    		
    		// create jtable
    		table[13] = new JTable(rows, columnNames) {
    		    public boolean isCellEditable(int row, int col) {
    		    	return ((col == 1) ? true : false);
    		    }
    		};
    		table[13].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    		table[13].getModel().addTableModelListener(this);
    		setEditColumnBackground(table[13]);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	// Section 23 School Counselors 
    	private void makeTableForSection23() {
    		Vector rows = new Vector();
    		Vector data = new Vector();
    		Vector columnNames = new Vector(Arrays.asList(new String[] {
    				"Category",
    				"FTE"
    				}));

    		data.add("FTE of school counselors");
    		String value = "";
    		try {
    			value = Preference.getPreference(_school+"FTE of school counselors");
    		} catch (Exception x) {}
    		data.add(value);
    		rows.add(data);
    		
    		// create jtable
    		table[14] = new JTable(rows, columnNames) {
    		    public boolean isCellEditable(int row, int col) {
    		    	return ((col == 1) ? true : false);
    		    }
    		};
    		table[14].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    		table[14].getModel().addTableModelListener(this);
    		setEditColumnBackground(table[14]);
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	@Override
		public void tableChanged(TableModelEvent e) {
    	    // Saves an edited FTE cell under the school code plus the row's label from column 0.
    	    // Editing the first row of section 21 for school "0101" stores under "0101Total FTE of
    	    // classroom teachers".
    	    int row = e.getFirstRow();
    	    int col = e.getColumn();
    	    TableModel model = (TableModel)e.getSource();
    	    // The label in column 0 is the same text the section builders used to read the value
    	    // back.
    	    String data = model.getValueAt(row, 0).toString();
    	    // The new cell value, stored as text.
    	    String value = model.getValueAt(row, col).toString();

    		try {
    			// A failed save is printed and the edited value stays in the table.
    			Preference.setPreference(_school+data,	value);
    		} catch (Exception x) {
   				x.printStackTrace();
    		}
   	    }
        
        /////////////////////////////////////////////////////////////////////////////
        @Override
		public void focusGained(FocusEvent e) {}
        @Override
		public void focusLost(FocusEvent e) {
        	// Saves whichever of the two text fields lost focus, under the school code plus the
        	// field's key name.
        	Object source = e.getSource();

        	// The comment key is "altComment", matching the read in makeRadioPanel.
        	if (source == altComment) {        		
        		try {
        			Preference.setPreference(_school+"altComment", altComment.getText());
            	} catch (Exception x) {
            		x.printStackTrace();
            	}
        	}

        	// The ID key is "leaSchoolId", matching the read in init.
        	if (source == leaSchoolId) {        		
        		try {
        			Preference.setPreference(_school+"leaSchoolId", leaSchoolId.getText());
            	} catch (Exception x) {
            		x.printStackTrace();
            	}
        	}
        }
    	
        /////////////////////////////////////////////////////////////////////////////
    	private void makeTable(int index, String title, Vector rows, Vector columnNames) {
    		
    	    // Tooltips are indexed by model column. The 15 entries cover the 13 columns at most
    	    // that these tables have, and the label and total columns get none.
    	    String [] columnToolTips = { null, null, "Hispanic or Latino", "American Indian/Alaskan Native", "Asian", "Black", "White", "Native Hawaiian or Other Pacific Islander", "Multi-Race", null, null, null,null, null, null };
    	    
    		// create jtable
    		table[index] = new JTable(rows, columnNames) {
    			// Count tables are read-only.
    			public boolean isCellEditable(int row, int col) {
    				return false;
    			}
    			// A custom header shows the race column's full name as a tooltip.
    			protected JTableHeader createDefaultTableHeader() {
                    return new JTableHeader(columnModel) {
                        public String getToolTipText(MouseEvent e) {
                            String tip = null;
                            Point p = e.getPoint();
                            // This local index shadows the method's parameter and holds the view
                            // column under the mouse.
                            int index = columnModel.getColumnIndexAtX(p.x);
                            // Converting to the model index keeps tooltips right even if columns
                            // are reordered.
                            int realIndex = columnModel.getColumn(index).getModelIndex();
                            // Returns null for columns without a tooltip, which shows none.
                            return columnToolTips[realIndex];
                        }
                    };
                }
    		};
    		
    		// Single-cell selection, as in the section 11 and 20 tables.
    		table[index].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);    		
    		table[index].setCellSelectionEnabled(true);
    		table[index].setColumnSelectionAllowed(true);
    		
            // Listen for changes in the selection
    		ListSelectionModel rowSM = table[index].getSelectionModel();
    		// Fires when the selected row changes.
    		rowSM.addListSelectionListener(new ListSelectionListener() {
    			@Override
				public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if (!lsm.isSelectionEmpty()) {
    					int selectedRow = lsm.getMinSelectionIndex();
    					// Columns 0 and 1 are the category and gender, so only count columns open
    					// a roster.
    					if ((table[index].getSelectedColumn() > 1) & process(index,selectedRow, table[index].getSelectedColumn())) {
    						// The query gets this panel's parameters, the table slot, the row, the
    						// column and the checkbox state; the logic object decides which
    						// students match.
    						PamsData pd = ocrLogic.getStudentRoster(_dlink, _sa, _district, _school, _year, _date, index, selectedRow, table[index].getSelectedColumn(), useSisSchool.isSelected());
    						// The roster dialog takes the table's title and is modal.
    						stuRoster = new StudentRoster(sbOCRStatistics.this,title,pd);
    					}
    				}
    			}
    		});
        		    		
    		// Listen for changes in the columns
    		ListSelectionModel colSM = table[index].getColumnModel().getSelectionModel();
    		// Covers clicks that change only the column within the same row.
    		colSM.addListSelectionListener(new ListSelectionListener() {
    			@Override
				public void valueChanged(ListSelectionEvent e) {
    				// Ignore extra messages
    				if (e.getValueIsAdjusting()) return;
    				//
    				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if (!lsm.isSelectionEmpty()) {
    					int selectedColumn = lsm.getMinSelectionIndex();
    					// A row must be selected and the column must be a count; process prevents
    					// a second roster for the same cell.
    					if ((table[index].getSelectedRow() >= 0) & (selectedColumn > 1) & process(index,table[index].getSelectedRow(), selectedColumn)) {
							PamsData pd = ocrLogic.getStudentRoster(_dlink, _sa, _district, _school, _year, _date, index, table[index].getSelectedRow(), selectedColumn, useSisSchool.isSelected());
    						stuRoster = new StudentRoster(sbOCRStatistics.this,title,pd);
    					}
    				}
    			}
    		});
    	}
    	
        /////////////////////////////////////////////////////////////////////////////
    	private String fixZeros(int value) {
    		// Turns a count into display text, with zero shown as blank. getTableData later turns
    		// blanks back into "0" when the section applies.
    		String data = String.valueOf(value);
    		// Only the exact "0" is blanked; negative or other values pass through.
    		if (data.equals("0")) {
    			data = "";
    		}
    		
    		return data;    		
    	}

        /////////////////////////////////////////////////////////////////////////////
    	private JLabel setLabel(String value) {
        	JLabel label = new JLabel(value);
            label.setForeground(PamsColor.YELLOW);
            return label;    		
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JRadioButton setRadioButton(String value, final int index) {
        	// Same as the LEA form's builder: stores the button in jrb[index] and saves its state
        	// on every click.
        	jrb[index] = new JRadioButton(value);
            jrb[index].setForeground(PamsColor.YELLOW);
            jrb[index].setBackground(PamsColor.DK_GREEN);
            
            // The key is the school code, "jrb" and the slot number, for example "0101jrb2".
            jrb[index].addActionListener(new java.awt.event.ActionListener() {
            	public void actionPerformed(ActionEvent e) {
                	try {
                		Preference.setPreference(_school+"jrb"+index,	(jrb[index].isSelected() ? "true" : "false"));
                	} catch (Exception x) {
                		x.printStackTrace();
                	}
            	}
        	});
            
        	return jrb[index];    		
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JPanel makeYesNoPanel(String value, int index) {
            // Yes goes at index and No at index+1, grouped. No is the fallback when no "true" is
            // stored.
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);
            
            panel.add(setRadioButton("Yes",index));
            panel.add(setRadioButton("No",index+1));
            
            // The group keeps the pair mutually exclusive.
            ButtonGroup group = new ButtonGroup();
            group.add(jrb[index]);
            group.add(jrb[index+1]);
            
            boolean isSelected = false;
            try {
            	// If getPreference throws, or returns null so that equals throws, the catch leaves
            	// the answer No.
            	isSelected = (Preference.getPreference(_school+"jrb"+index).equals("true") ? true : false);
            } catch (Exception x) {}
            
            
            // One of the pair is always selected when built.
            if (isSelected) {
            	jrb[index].setSelected(true);
            } else {
            	jrb[index+1].setSelected(true);            	
            }
        	panel.add(setLabel(value));

         	return panel;
    	}
    	
    	/////////////////////////////////////////////////////////////////////////////
    	private JPanel makeRadioPanel(String value, int index) {
            // An independent, indented option restored from preferences.
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);

            panel.add(new JLabel("   "));
            panel.add(setRadioButton(value,index));
            
            boolean isSelected = false;
            try {
            	isSelected = (Preference.getPreference(_school+"jrb"+index).equals("true") ? true : false);
            } catch (Exception x) {           	
            }

            jrb[index].setSelected(isSelected);
            
            // Slot 14 is the alternative-school "Other" option, so its comment field sits on the
            // same row.
            if (index == 14) {
            	altComment.addFocusListener(this);
            	panel.add(setLabel("Comment:"));
            	panel.add(altComment);

            	try {
            		// The saved comment is read with the school code plus "altComment".
            		String text = Preference.getPreference(_school+"altComment");
            		// A null stored value shows as an empty field.
            		altComment.setText(text != null ? text : "");
            	} catch (Exception x) {}
            }
            
            return panel;
    	}
    }

	/////////////////////////////////////////////////////////////////////////////
	// Student Roster
	class StudentRoster extends JDialog {
		/**
		 * The title and data are stored before init reads them.
		 */
		private String _TITLE;
		private PamsData _PD;
		private JTable mainTable = null;
		/**
		 * Fixed dialog size in pixels, used for both preferred and actual size.
		 */
		private int _WIDTH = 790; 
		private int _HEIGHT = 550;
		
		/**
		 * init shows the modal dialog, so this constructor returns only after the roster is
		 * closed.
		 */
		public StudentRoster(JFrame parent, String title, PamsData pd) {
			super(parent);
			_TITLE = title;
			_PD = pd;
			
			// Builds and shows the dialog in one step.
			init();
		}
		
		private void init() {			
	   		setTitle(_TITLE);

	   		setPreferredSize(new Dimension(_WIDTH,_HEIGHT));
	   		setSize(new Dimension(_WIDTH,_HEIGHT));
	   		// The window close button is ignored, so the Close button is the only way out.
	   		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	   		// Set before setVisible, so that call blocks until the dialog is closed.
	   		setModal(true);

	   		JPanel mainPanel = new JPanel();
	   	    JPanel buttonPanel = new JPanel();

	   	    mainPanel.setLayout(new BorderLayout());
	   	    mainPanel.setBackground(PamsColor.LT_PANEL);
	   	    
	   	    // The table is filled from the roster data before being wrapped in the scroll pane.
	   	    mainTable = createTable();
	   	    JScrollPane scroll = new JScrollPane(mainTable);
	   	    
			// Setup the row heading
			JViewport jvp = new JViewport();
			// A row header view built from the table sits in the scroll pane's left margin.
			jvp.setView(new grRowNumberColumnHeader(mainTable));
			scroll.setRowHeader(jvp);
			// Both scroll bars are always shown.
			scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

	   		buttonPanel.setBackground(PamsColor.LT_PANEL);
	   		UIButton closeB = new UIButton("Close","Close Student Roster.");
	   		closeB.setBackground(PamsColor.LT_PANEL);
	   		// Close hides and disposes the dialog, which releases the blocked setVisible call.
	   		closeB.addActionListener(new java.awt.event.ActionListener() {
	   			public void actionPerformed(ActionEvent e) {
	   				setVisible(false);
	   				dispose();
	   			}
	   		});
	   		buttonPanel.add(closeB);
	   		
	   		mainPanel.add(scroll, BorderLayout.CENTER);
	   		mainPanel.add(buttonPanel, BorderLayout.SOUTH);

	   		setContentPane(mainPanel);

	   		// Blocks here while the modal dialog is open.
	   		setVisible(true);			
		}
		
        /**
         * Copies the roster data into a read-only table with fixed column widths.
         */
        private JTable createTable() {
    		// The data's header vector becomes the column names.
    		Vector header = _PD.get_HEADER();

            Vector v1 = new Vector();

            // One table row per data row, with one cell per header column.
            for (int i = 0; i < _PD.get_ROWS().size(); i++) {
                Vector row = new Vector();
                // getCell takes the column first and the row second.
                for (int x = 0; x < _PD.getHeaderCount(); x++) {
		    String dataItem = "";
		    try {
		      // A cell that fails to read is shown as "".
		      dataItem = _PD.getCell(x,i);
                    } catch (Exception e) {
		    e.printStackTrace();	
		    }
		    row.add(dataItem);
                }
                v1.add(row);
            }

            // Read-only, so the roster cannot be edited.
            JTable myTable = new JTable(v1,header) {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }
            };

            // Widths for up to 14 columns; column positions beyond the array's length have no
            // width entry for the loop below.
            int[] minArray = {30,30,60,100,100,100,25,30,40,25,30,60,60,30};
            int[] prefArray = {30,30,60,100,100,100,25,30,40,25,30,60,60,30};
                
			// Set the width so users can see!                
			int count = myTable.getColumnCount();
			// Each column gets the same minimum and preferred width from its position in the
			// arrays.
			for (int index=0; index < count; index++) {                
				myTable.getColumnModel().getColumn(index).setMinWidth(minArray[index]);
                myTable.getColumnModel().getColumn(index).setPreferredWidth(prefArray[index]); 
			}
			
            return myTable;		    	
        }
	}
	
    /////////////////////////////////////////////////////////////////////////////
	// Upload
    class Upload {
    	/**
    	 * Holds the setup values until go hands them to ActualTask.
    	 */
    	private secAdd sa;
    	private String district;
    	private String schools;
    	private String year;
    	private String date;
    	
    	/**
    	 * Only stores the parameters; no work starts until go.
    	 */
    	Upload(PCLDataLink dlink, secAdd sa, String district, String schools, String year, String date) {
    		this.sa = sa;
    		this.district = district;
    		this.schools = schools;
    		this.year = year;
    		this.date = date;
    	}

    	/**
    	 * go - starts the background count task
    	 */
    	void go() {
    		// Resets the shared progress before the worker starts.
    		current = 0;
    		// construct builds an ActualTask, whose constructor does the counting and stores its
    		// result in mainPamsData.
    		grSwingWorker worker = new grSwingWorker() {

    			public Object construct() {
    				return new ActualTask(pcldLink,sa, district, schools, year, date);
    			}
    		};
    		// The worker starts immediately; progress is read later through the frame's logic
    		// object.
    		worker.start();
    	}

    	/**
    	 * getLengthOfTask
    	 * @return int lengthOfTask
    	 */
    	int getLengthOfTask() {
    		// Refreshes the shared maximum from the logic object before returning it.
    		lengthOfTask = sbOCRStatisticsLogic.getStatusMax();
    		return lengthOfTask;
    	}

    	/**
    	 * getCurrent
    	 * @return int current
    	 */
    	int getCurrent() {
    		// Copies the logic object's current value into the shared field, which done then
    		// compares.
    		current = sbOCRStatisticsLogic.getStatusValue();
    		return current;
    	}

    	/**
    	 * stop
    	 */
    	void stop() {
    		// Sets current to the maximum, so done returns true afterwards.
    		lengthOfTask = sbOCRStatisticsLogic.getStatusMax();
    		current = lengthOfTask;
    	}

    	/**
    	 * done
    	 * @return boolean true/false
    	 */
    	boolean done() {
    		// The maximum is re-read each call. Done means current, as last set by getCurrent or
    		// stop, has reached it.
    		lengthOfTask = sbOCRStatisticsLogic.getStatusMax();
    		if (current >= lengthOfTask)
    			return true;
    		else
    			return false;
    	}
    }

    /////////////////////////////////////////////////////////////////////////////
    // Actual Task - Does most of the work
    class ActualTask {
        @SuppressWarnings("unchecked")
		public ActualTask(PCLDataLink dlink, secAdd sa, String district, String schools, String year, String date) {
        	// Runs the counting with the master's security object and the checkbox state at this
        	// moment. The returned rows become mainPamsData, which nextStep turns into tabs.
        	mainPamsData = sbOCRStatisticsLogic.getCounts(dlink, master.userSec, district, schools, year, date, useSisSchool.isSelected());
        }
    }
    
	/////////////////////////////////////////////////////////////////////////////
	class ColorColumnRenderer extends DefaultTableCellRenderer
	{
	    /**
	     * The fixed colors applied to every cell this renderer draws.
	     */
	    Color bkgndColor, fgndColor;

	    public ColorColumnRenderer(Color bkgnd, Color foregnd) {
	        super(); bkgndColor = bkgnd; fgndColor = foregnd;
	    }

	    @Override
		public Component getTableCellRendererComponent
	        (JTable table, Object value, boolean isSelected,
	         boolean hasFocus, int row, int column)
	    {
	        // The default renderer sets up text and selection colors first.
	        Component cell = super.getTableCellRendererComponent
	            (table, value, isSelected, hasFocus, row, column);

	        // Overriding both colors afterward means cells in this column keep yellow on black
	        // even when selected.
	        cell.setBackground( bkgndColor );
	        cell.setForeground( fgndColor );
	        return cell;
	    }
	}
}
