package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.siCurUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

public class siCur10_0708 extends JFrame implements Runnable, Observer,
        ActionListener, MouseListener {
    private boolean debug = true;

    HashMap coursesHM = new HashMap();

    miscJPAMSUtils mutil;
    miscPreferences mp = null;
    ResourceManager rm = new ResourceManager();

    PCLDataLink dl = null;

    Vector apCodesV = new Vector(1, 1);

    Vector deCodesV = new Vector(1, 1);

    JCheckBox useOrigResoCB = new JCheckBox("Use Original Master Schedule", true);
    JCheckBox useOctResoCB = new JCheckBox("Use October Master Schedule", false);
    JCheckBox useSISschoolCB = new JCheckBox("Use SIS School", false);
    ButtonGroup resoToUseGB = new ButtonGroup();
    int maxbytesI = 142;

    private Master master;

    private boolean packFrame = false;
    private Vector SPCE_vtr;
    private boolean write_ok = false;
    private static String savePath = "";

    private String setUpSchools = "";
    private JPanel northPanel = new JPanel(new GridLayout(2, 1));
    private JPanel northTopPanel = new JPanel(new FlowLayout());
    private JPanel northBtmPanel = new JPanel(new GridLayout(1, 3));
    private JPanel centerPanel = new JPanel(new BorderLayout());
    
    /**
     * panel at the bottom of the screen that has the buttons Search, Select
     * All, View errors, etc.
     */
    private JPanel southPanel = new JPanel(new GridLayout(2, 4));

    /**
     * Names of the buttons at the bottom of the screen.
     */
    private String[] buttonNames = {"Search", "Select All", "View Errors",
            "Create CUR10", "Setup", "Print", "Help", "EXIT"};

    /**
     * Buttons at the bottom of the screen, created in the setButtonPanel() method.
     */
    private UIButton[] buttonsArray = new UIButton[ buttonNames.length];

    private JComboBox yearCBX = new JComboBox();
    private JComboBox districtCBX = new JComboBox();
    private JTable table = null;
    private JScrollPane scrollPane = null;
    private TableSorter sorter;
    private Color yellowColor = new Color(250, 251, 206);
    private Color darkRedColor = new Color(204, 0, 51);
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);
    private JLabel headerLabel = new JLabel("CUR 10 RECORD VIEWER/WRITER");
    private JLabel sessionYrLabel = new JLabel();
    private JLabel districtLabel = new JLabel();
    private JLabel asOfLBL = new JLabel();
    private JLabel numberReadLBL = new JLabel();
    private String district = "Setup";
    private String year = "Setup";
    private String asOfDate = "Setup";
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private miscDoTerms showTerms;
    //setup screen
    private setupDialog setupDLG;
    private JTextField asOfDateTXT;
    private String Permit = "RW";
    private String schoolNumber = "";
    private String districtNumber = "";
    private BufferedWriter outPutFile;
    private JFileChooser chooser = new JFileChooser();

    private Hashtable calDatesHTB;
    private Hashtable getCalCodeHTB;
    private Hashtable clSemestersHTB;

    private countedDaysOfWeek daysOfWeek = new countedDaysOfWeek();

    private manualReader mr = new manualReader();

    private HashMap instructionalCodesHMP;

    private HashMap courseCodes_hmp;

    private HashMap distanceCodes_hmp;

    private int rowsAdded;

    private Vector errors_vtr = new Vector(300, 1);

    /**
     * Headings for errors_vtr
     */
    private Vector errorsHeadings = new Vector(new ArrayList(Arrays.asList(new String[] {
                "Course Code", "Section #", "Course Name", "Site Code",
                "M.S. Gd", "Course Gd", "Suggestions"})));

    /**
     * The initial capacity is taken from maxbytesI (142), with a 0.7 load factor.
     */
    private HashMap startEnd_hmp = new HashMap(maxbytesI, 0.7f);

    /** SimpleDateFormat used for parsing MMddyyyy dates.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");

    private HashMap stateCodes_hmp = new HashMap(300, 0.7f);

    private siListModel model = null;

    private About about = null;
    private Thread thread = null;
    private boolean opening = true;
    private String action = "";
    private Vector columns = new Vector(Arrays.asList(new String[] {
                "Setting", "Start", "District", "Site Code", "Class Code",
                "Course Code", "Class Name", "Course Name", "Schedule Grade",
                "Course Grade", "cosemesters", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday", "Voc-Ed",
                "numsemesters", "Sem 1", "Sem 2", "Sem 3", "Sem 4",
                "Course Type", "DL", "Instructional Setting", "Team"}));
    private String inschlistS = "";
    private schoolPanel SchoolPanel = new schoolPanel();
    private JPanel SchoolJPanel = new JPanel();
    private Thread pt = null;
    private boolean buildingDistrict = false;
    private boolean buildingYear = false;
    private boolean someRecsSelected = false;
    
    private String noStuCourseCodes = "";

    /**
     * Table row found by the last search.
     */
    private int pointY = 0;

    private siCurUtil  _SCU = null;
    private PamsData _PROG_SITE_WARN = null;

    public siCur10_0708(Master masterArg) {
        this.master = masterArg;

        String lognameS = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm");

        System.out.println("--------------------\nStarting " +
                           this.getVersion(false) + " " +
                           sdf.format(new Date()) + "\n--------------------");

        this.districtNumber = this.master.getDistrict();
        this.schoolNumber = this.master.getSchool();


        // Security mode replaces the permission, school, district and login with the values
        // supplied by secadd.
        if (masterArg.pk.equalsIgnoreCase("Y")) {
            if (this.debug) {
                System.out.println("Security Mode Activated");
            }
            secadd thisAdd = new secadd(masterArg, "SIS", "CUR 10");

            this.Permit = thisAdd.passType;
            this.schoolNumber = thisAdd.schoolNumberS;
            this.districtNumber = thisAdd.schoolDistrictS;

            lognameS = thisAdd.login;

            if (lognameS == null) {
                lognameS = "";
            }
            lognameS = lognameS.trim();

            // With "NA" the constructor shows a blocking notice and returns before any data link,
            // preferences or main UI is built, so the frame's other fields stay at their initial
            // values.
            if (this.Permit.equals("NA")) {
                final JDialog messWindow = new JDialog();

                messWindow.setTitle("PERMISSIONS BLOCK");

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));

                final PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(new Color(250, 251, 206));


                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new SiCur100708Closure(this));

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;
            }
        } else {
            // Without security mode the user gets full read-write access.
            this.Permit = "RW";
        }

        if (this.districtNumber == null) {
            this.districtNumber = "";
        }
        this.districtNumber = this.districtNumber.trim();

        if (this.schoolNumber == null) {
            this.schoolNumber = "";
        }
        this.schoolNumber = this.schoolNumber.trim();


        this.dl = new PCLDataLink(this.master.getConnection());
        this.mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

        if (lognameS == null) {
            lognameS = "";
        }
        lognameS = lognameS.trim();
        // When no login is available, the display name falls back by school: school "700" maps to
        // "CENTRAL OFFICE" and every other school to "LOCAL SCHOOL LOGIN".
        if (lognameS.equals("")) {
            if (this.schoolNumber.equals("700")) {
                lognameS = "CENTRAL OFFICE";
            } else {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }
        // Truncated to at most 25 characters before it is handed to miscPreferences.
        lognameS = mutil.trimData(lognameS, 25);

        this.mp = new miscPreferences(this.districtNumber, this.schoolNumber,
                                      lognameS,
                                      this.master.getConnection());
        // checkTable() runs before any UI is built, so it happens even if the window never opens.
        this.mp.checkTable();

        if (this.debug) {
            System.out.println("schoolNumber: " + this.schoolNumber +
                               ", districtNumber: " + this.districtNumber);
        }

        Container contentPane = getContentPane();

        this.setSize(new Dimension(800, 650));
        this.setTitle("CUR 10 RECORD VIEWER/WRITER    " +
                      this.getVersion(false));
        contentPane.setBackground(this.lightGreenColor);
        this.northPanel.setBorder(BorderFactory.createEtchedBorder());
        this.southPanel.setBackground(this.greenColor);
        this.northTopPanel.setBackground(this.greenColor);
        this.northBtmPanel.setBackground(this.greenColor);
        this.headerLabel.setForeground(this.darkRedColor);

        // Passing false leaves Search and Select All off the panel until the table has data.
        this.setButtonPanel(false);

        this.headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
        this.northTopPanel.add(this.headerLabel, 0);

        this.sessionYrLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.districtLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.asOfLBL.setHorizontalAlignment(SwingConstants.CENTER);
        this.sessionYrLabel.setForeground(this.yellowColor);
        this.districtLabel.setForeground(this.yellowColor);
        this.asOfLBL.setForeground(this.yellowColor);
        this.numberReadLBL.setForeground(this.yellowColor);
        this.numberReadLBL.setFont(new Font("Arial", Font.BOLD, 14));
        this.sessionYrLabel.setFont(new Font("Arial", Font.BOLD, 14));
        this.districtLabel.setFont(new Font("Arial", Font.BOLD, 14));
        this.asOfLBL.setFont(new Font("Arial", Font.BOLD, 14));

        this.sessionYrLabel.setText("Session Year: SETUP");
        this.districtLabel.setText("District Code: SETUP");
        this.asOfLBL.setText("As-Of-Date: SETUP");
        this.numberReadLBL.setText("Records Read:");

        this.northBtmPanel.add(this.sessionYrLabel);
        this.northBtmPanel.add(this.districtLabel);
        this.northBtmPanel.add(this.numberReadLBL);
        this.northBtmPanel.add(this.asOfLBL);

        this.northPanel.add(this.northTopPanel);
        this.northPanel.add(this.northBtmPanel);

        contentPane.add(this.northPanel, BorderLayout.NORTH);
        contentPane.add(this.centerPanel, BorderLayout.CENTER);
        contentPane.add(this.southPanel, BorderLayout.SOUTH);

        this.initTable();
        this.doLayout();
        if (this.packFrame) {
            this.pack();
        } else {
            this.validate();
        }
        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();

        // The frame is clamped to the screen size before centering, so the computed offsets are
        // never negative; an 800x650 frame on a 1024x768 screen lands at (112, 59).
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        this.setLocation((screenSize.width - frameSize.width) / 2,
                   (screenSize.height - frameSize.height) / 2);
        this.setVisible(true);

        // Runs after setVisible, so the window is already showing while this lookup proceeds.
        this.getNoStudentsCourseCodes();

    }

    /**
     * Returns a Vector containing the header row of a Prog Site file.
     * @return A Vector containing "site", "section", and "location"
     */
    private Vector getProgSiteHeader() {

        Vector header = new Vector();

        header.add("site");
        header.add("section");
        header.add("location");

        return header;

    }

    private void setButtonPanel(boolean includeSelectButton) {
        for (int i = 0; i < this.buttonNames.length; i++) {
            // Both "Select All" and "Search" are skipped when includeSelectButton is false; their
            // buttonsArray slots stay null, so any code that walks buttonsArray has to allow for
            // nulls.
            if (!(!includeSelectButton && this.buttonNames[i].equals("Select All")) &&
                !(!includeSelectButton && this.buttonNames[i].equals("Search"))) {
                this.buttonsArray[i] = new UIButton(this.buttonNames[i]);
                this.buttonsArray[i].setActionCommand(this.buttonNames[i]);
                this.buttonsArray[i].setFocusPainted(false);
                this.buttonsArray[i].setBackground(this.lightGreenColor);
                this.buttonsArray[i].setPreferredSize(new Dimension(115, 25));
                this.buttonsArray[i].addActionListener(this);
                this.buttonsArray[i].addMouseListener(this);
                if (this.buttonNames[i].equals("Search")) {
                    this.buttonsArray[i].setMnemonic('S');
                }
                if (this.buttonNames[i].equals("View Errors")) {
                    this.buttonsArray[i].setMnemonic('V');
                }
                if (this.buttonNames[i].equals("Create CUR10")) {
                    this.buttonsArray[i].setMnemonic('C');
                }
                if (this.buttonNames[i].equals("Setup")) {
                    // 'S' is already taken by Search, so Setup uses 't'.
                    this.buttonsArray[i].setMnemonic('t');
                }
                if (this.buttonNames[i].equals("Print")) {
                    this.buttonsArray[i].setMnemonic('P');
                }
                if (this.buttonNames[i].equals("Help")) {
                    this.buttonsArray[i].setMnemonic('H');
                }
                if (this.buttonNames[i].equals("EXIT")) {
                    this.buttonsArray[i].setMnemonic('E');
                }
                this.southPanel.add(this.buttonsArray[i]);
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();

        if (command.equals("View Errors")) {
            this.errorsBTN_actionPerformed(e);
        } else if (command.equals("Setup")) {
            this.setupBTN_actionPerformed(e);
        } else if (command.equals("Create CUR10")) {
            this.makeFileBTN_actionPerformed(e);
        } else if (command.equals("EXIT")) {
            this.exitBTN_actionPerformed(e);
        } else if (command.equals("Help")) {
            this.showAbout();
        } else if (command.equals("Print")) {
            this.printBTN_actionPerformed(e);
        } else if (command.equals("Search")) {
            this.search();
        } else if (command.equals("Select All")) {
            ((UIButton) e.getSource()).setText("Unselect All");
            ((UIButton) e.getSource()).setActionCommand("Unselect All");
            this.selectAll();
        } else if (command.equals("Unselect All")) {
            ((UIButton) e.getSource()).setText("Select All");
            ((UIButton) e.getSource()).setActionCommand("Select All");
            this.unSelectAll();
        }
    }

    private void printBTN_actionPerformed(ActionEvent e) {
        new myProgressBar("print", this);
    }

    /**
     * Checks the "Select" column of every row.
     */
    private void selectAll() {
        int col;
        // Finds the index of the column named "Select"; if no column has that name, col ends equal
        // to getColumnCount() and the setValueAt calls below address a column past the last one.
        for (col = 0; col < this.model.getColumnCount() && !this.model.getColumnName(col).equals("Select"); col++) {}
        for (int row = 0; row < this.model.getRowCount(); row++) {
            this.model.setValueAt(new Boolean(true), row, col);
        }
        this.model.fireTableDataChanged();
    }

    /**
     * Clears the "Select" column of every row.
     */
    private void unSelectAll() {
        int col;
        // Same lookup as in selectAll(): stops at the first column named "Select", or at
        // getColumnCount() when none matches.
        for (col = 0; col < this.model.getColumnCount() && !this.model.getColumnName(col).equals("Select"); col++) {}
        for (int row = 0; row < this.model.getRowCount(); row++) {
            this.model.setValueAt(new Boolean(false), row, col);
        }
        this.model.fireTableDataChanged();
    }

    /**
     * Asks for a section number and selects the first row whose fourth
     * column matches it.
     */
    private void search() {
        String value = "";
        String input = JOptionPane.showInputDialog("Enter Section Number");

        if (input == null || input.trim().equals("")) {
            return;
        }
        int i = 0;
        boolean found = false;
        // The loop ends either on a match or once i reaches getRowCount(); the break below is the
        // only exit when nothing matches.
        while (!found) {
            // Past the last row, value keeps the previous row's text, so the i < getRowCount()
            // test below is what stops a stale value from counting as a match.
            if (i <= this.table.getRowCount() - 1) {
                // Column 3 is compared after trimming, while the typed input is compared
                // untrimmed, so input with surrounding spaces never matches.
                value = this.table.getValueAt(i, 3).toString().trim();
            }
            // The match is exact and case-sensitive against String.equals.
            if (value.equals(input) && i < this.table.getRowCount()) {
                this.pointY = i;
                found = true;
            } else if (i >= this.table.getRowCount()) {
                JOptionPane.showMessageDialog(null,
                                              "The search criteria entered '" +
                                              input +
                                              "' did not yield any results!",
                                              "Search Failed",
                                              JOptionPane.ERROR_MESSAGE);
                break;
            }
            i++;
        }
        if (found) {
            // Marks the found row by writing true into column 0 of the table's view.
            this.table.setValueAt(new Boolean(true), this.pointY, 0);
            // Shifts the table up by 16 pixels per row so the found row sits at the top of the
            // viewport; with pointY 10 the table moves to y = -160.
            this.table.setLocation(0, -16 * this.pointY);
        }
        // pointY is reset after every search, so it only holds the found row while this method
        // runs.
        this.pointY = 0;
    }

    /**
     * Highlights a button's background when it is hovered over.
     *
     * @param e
     */
    public void mouseEntered(MouseEvent e) {
        if (e.getComponent() instanceof UIButton) {
            ((UIButton) e.getComponent()).setBackground(yellowColor);
        }
    }

    /**
     * Restore the button's background when the mouse leaves it.
     * @param e
     */
    public void mouseExited(MouseEvent e) {
        if (e.getComponent() instanceof UIButton)
            ((UIButton) e.getComponent()).setBackground(lightGreenColor);
    }

    public void mouseReleased(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseClicked(MouseEvent e) {}

    /**
     * Handles data that was routed from this window's various Observable objects,
     * when they call notifyObservers().
     *
     * @param observable
     * @param arg
     */
    public void update(Observable observable, Object arg) {
        // Only setupDLG and about are handled; notifications from any other Observable are
        // ignored. arg must not be null, because toString() is called on it.
        if (observable == setupDLG) {
            String doThis = arg.toString().trim();
            if (this.debug) {
                System.out.println("observable arg: " + doThis);
            }
            if (doThis.equals("query")) {
                this.setupDLG.setVisible(false);
                // The setup dialog is hidden before the query runs in myProgressBar.
                new myProgressBar("query", this);
            } else if (doThis.equals("cancel")) {
                this.closeAction();
            }
        } else if (observable == this.about) {
            String doThis = arg.toString().trim();
            if (this.debug) {
                System.out.println("observable arg: " + doThis);
            }
            this.about.setVisible(false);
            if (doThis.equals("terms")) {
                this.action = "terms";
                // run() is called directly here, so the "terms" and "help" actions execute on the
                // calling thread; start() is the path that uses a separate thread.
                this.run();
            } else if (doThis.equals("help")) {
                this.action = "help";
                this.run();
            }
        }
    }

    // Compares two dates to see if one is greater/less that the other
    private int dateCompare(String date1, String date2) {
        // An empty string on either side counts as equal (0), and no parsing is attempted.
        if (date1.equals("") || date2.equals("")) {
            return 0;
        }
        // Both dates start as the current time. If parsing fails, one or both keep that value
        // after the error dialog, so the result compares leftovers rather than the input dates.
        Date one = new Date();
        Date two = new Date();

        try {
            // df is a static SimpleDateFormat shared by every instance, and SimpleDateFormat is
            // not thread-safe, so concurrent calls can corrupt a parse. The pattern is MMddyyyy,
            // so "09152007" parses to 15 September 2007.
            one = df.parse(date1);
            two = df.parse(date2);
        } catch (ParseException pe) {
            System.out.println("date1: " + date1 + ", date2: " + date2);
            JOptionPane.showMessageDialog(null,
                                          "Failed to Parse date in dateCompare() method.\n" +
                                          pe, "Date Parse Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        if (this.debug) {
            if (one.after(two))
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", 1 after 2");
            else if (one.before(two))
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", 1 before 2");
            else
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", equal");
        }
        // Returns 1 when date1 is later, -1 when it is earlier, and 0 when they are equal.
        if (one.after(two))
            return 1;
        else if (one.before(two))
            return -1;
        else
            return 0;
    }

    public void start() {
        // Only one worker thread is ever started; later calls do nothing while the field stays
        // non-null.
        if (this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }
}
