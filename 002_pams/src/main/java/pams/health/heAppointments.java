package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import pams.Master;
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.incors.plaf.kunststoff.KunststoffTheme;
import pams.com.toedter.calendar.JCalendar;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miGetSponsorIps;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.seFrameLoader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;
import pams.sped.seMisc;

/**
 * This is the health care personnel appointments maintenance screen.
 * Entries can be added and updated for the users.
 */
public class heAppointments extends JFrame implements MouseListener, TreeSelectionListener, Observer, ItemListener, MouseMotionListener {
    /**
     * Statement on PAMSFrame's shared connection, created by getStatement; the staff and year
     * boxes query through it and the district and school boxes through its connection, never
     * through mycoconn.
     */
    private Statement stmt;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Master master;
    private seMisc spedMisc;
    private ResultSet rs;
    private final Color green = new Color(102,153, 153);
    private final Color white = new Color(255,255, 255);
    private final Color lgtyellow = new Color(250,251, 206);
    private final Color aqua = new Color(204, 255, 255);
    private final Color lgtgreen = new Color(204, 255, 204);
    private JTextArea jtaInstructions = new JTextArea();
    private JPanel setupPanel;
    private JPanel tableCenterPanel;
    private JPanel tableCenterWeekPanel;
    private JPanel tableCenterMonthPanel;
    private JTabbedPane jtp;
    private JLabel jlblHeader;
    private JLabel jlblNumRecs = new JLabel("");
    private Vector headerV;
    private Vector tipsV;
    private int[] widths;
    private Color[] colors;
    private Vector dataV;
    private JTable masterTable;
    private JTable masterWeekTable;
    private Vector headerWeekV;
    private Vector tipsWeekV;
    private int[] widthsWeek;
    private Color[] colorsWeek;
    private Vector dataWeekV;
    private JCalendar newDatePanel;
    private JComboBox jcmbxStaff;
    private JComboBox jcmbxYear;
    private JComboBox jcmbxDist;
    private JComboBox jcmbxSchool;
    private JFrame selectFrame;
    private JTree stuTree;
    private JTextArea jtxtAppointment;
    /**
     * People picked in the tree, rebuilt from scratch by valueChanged on every selection change;
     * each entry is "Role: Name" text that Save_actionPerformed splits at the first colon into one
     * appointmentwith row.
     */
    private Vector selectedPeopleV = new Vector(1,1);
    private JTextField jtxtSub;
    private JTextField jtxtLoc;
    private JComboBox jcmbxCat;
    /**
     * Connection for appointment, appointmentwith, student and staff-name queries; it is opened
     * through miGetSponsorIps when still null and opened again whenever the district or school box
     * changes.
     */
    private Connection mycoconn;
    /**
     * Form of the calendar's date field and of the dates handed to the appointment lookups; pgf
     * below is the yyyy-MM-dd form that the weekday calculations return.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private JTextField jtxtEndTime;
    private JTextField jtxtEndDate;
    private JTextField jtxtStartTime;
    private JTextField jtxtStartDate;
    private KunststoffLookAndFeel kunststoffLnF;
    /**
     * Staff number of the chosen box item: the last nine characters of an item built by getStaff
     * as "Last, First" plus a space and the number, or the whole item when it has nine characters
     * or fewer. Every appointment query binds it as apssn.
     */
    private String STAFF = "";
    private boolean hasKP = false;
    private secadd thisAdd = null;
    /**
     * DISTRICT, SCHOOLNUM and YEAR start with these defaults, CheckSecurity may replace the first
     * two from secadd, and setScreenDisplay then overwrites each with the first item of its box;
     * later box selections overwrite them again.
     */
    protected String DISTRICT = "";
    /**
     * When this equals "700", getSchool and setupTree add no school condition to their queries.
     */
    protected String SCHOOLNUM = "700";
    protected String SCHOOLNAME = "";
    protected String YEAR = "0304";
    /**
     * Access type from CheckSecurity; "NA" makes the constructor dispose the frame, and it is set
     * to "RW" when master.pk is not "Y".
     */
    protected String Permit = "";
    /**
     * Root of the people tree, labelled "Meeting With", with stuNode and staffNode as its two
     * children; setupTree replaces all three on every call, so findNode always searches the tree
     * currently in use.
     */
    private DefaultMutableTreeNode meetNode;
    private DefaultMutableTreeNode stuNode;
    private DefaultMutableTreeNode staffNode;
    private boolean DEBUG = false;
    private JCheckBox emp;
    private JCheckBox hr;
    /**
     * True fills the staff box from empsub and false from personalinfo; the Employee and Personnel
     * check boxes switch it in mouseClicked.
     */
    private boolean empDatabase = true;
    private JPanel reportPanel;
    private GUICal monthCal;
    private JList rowHeader2;
    /**
     * Drag-resize state for the weekly grid: mousePressed stores the press height, the grid row of
     * the pressed label and that row's height, and mouseReleased turns the drag distance into a
     * new height.
     */
    private int rowPosition;
    private int rowStartPress;
    private int rowEndPress;
    private int oldRowHeight;

    /** Creates a new instance of heAppointments */
    public heAppointments(Master m) {
        // Closing the frame goes through exitForm, which drops the result-set reference before
        // disposing.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }});
        master = m;
        // Permission has to be known before anything is built; on "NA" the warning dialog has
        // already been shown, so the frame is disposed with none of its boxes, tables or tree
        // created.
        CheckSecurity();
        if (Permit.equals("NA")) {
            dispose();
            return;
        }
        jcmbxStaff = new JComboBox();
        jcmbxYear = new JComboBox();
        jcmbxDist = new JComboBox();
        jcmbxSchool = new JComboBox();
        jtxtSub = new JTextField();
        jtxtLoc = new JTextField();
        jcmbxCat = new JComboBox();
        // The category box is filled by seFrameLoader from Manual.txt using the
        // appointment_categories entry, and the same box is reused by every edit window.
        seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
        boxLoader.loadBox(jcmbxCat, "appointment_categories");
        jtxtEndTime = new JTextField();
        jtxtEndDate = new JTextField();
        jtxtStartTime = new JTextField();
        jtxtStartDate = new JTextField();
        jlblHeader = new JLabel("Name");
        jtxtAppointment = new JTextArea("");
        // The statement must exist before setScreenDisplay, whose box loaders query through it;
        // setScreenDisplay in turn creates the calendar that every table builder reads its date
        // from.
        getStatement();
        setScreenDisplay();
        // setupTree opens mycoconn when it is still null, so the table builders that follow reuse
        // that connection.
        stuTree = setupTree();
        if(DEBUG) {
            System.out.println("RowCount = " + stuTree.getRowCount());
            System.out.println("SelectedRows = " + stuTree.getSelectionRows());
        }
        // Row 0 is the root, so expanding its path shows the Student and Staff branches; the same
        // block is repeated wherever the tree is rebuilt.
        int row = 0;
        TreePath path2 = stuTree.getPathForRow(row);
        if (path2!=null) {
            stuTree.expandPath(path2);
            if (row==0) {
                stuTree.revalidate();
                stuTree.repaint();
            }
        }
        // The views are built in this order and the motion listeners added only afterwards,
        // because addmotionlisteners needs the masterTable, masterWeekTable and rowHeader2 objects
        // that the builders create.
        getTableInfo();
        getTableWeekInfo();
        getTableMonthInfo();
        addmotionlisteners();
        // Item listeners are attached last, so the boxes filled during setScreenDisplay fire no
        // rebuilds while the frame is still being set up.
        additemlisteners();
        addtreelistener();
    }

    /**
     * Only when master.pk is "Y" does secadd decide the access type and replace SCHOOLNUM and
     * DISTRICT; otherwise access is "RW" and both keep their defaults.
     */
    private void CheckSecurity(){
        if(master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            thisAdd = new secadd(master,"Testing","Appointment Test");
            Permit = thisAdd.passType;
            SCHOOLNUM = thisAdd.schoolNumberS;
            DISTRICT = thisAdd.schoolDistrictS;

            // On denial a small dialog is shown and the method returns at once; the constructor
            // checks Permit afterwards and disposes the frame.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){messWindow.dispose();}
                });

                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;

            }
        } else {
            Permit = "RW";
        }
    }

    /**
     * Selects the tree rows whose node text matches the given names, making each
     * matching node visible first.
     */
    public void findNode(String [] field) {
        // setRows[r] receives the tree row of the node whose text equals field[r] exactly, so
        // parent entries must carry their "Mother: " style prefix to match. makeVisible expands
        // each match's ancestors first, because getRowForPath only reports a row for a node that
        // is shown.
        int [] setRows = new int [field.length];
        //check every node under the root
        Enumeration e = meetNode.depthFirstEnumeration();
        while(e.hasMoreElements()) {
            Object currNode = e.nextElement();
            //currNode is a formatted name such as "Last, First"
            for(int r=0;r<field.length;r++) {
                if(currNode.toString().equals(field[r])) {

                    TreePath path = new TreePath(((DefaultMutableTreeNode)currNode).getPath());
                    stuTree.makeVisible(path);
                    setRows[r] = stuTree.getRowForPath(path);
                    if (DEBUG) {
                    System.out.println(" set row = " + setRows[r] +" for field " + field[r]);
                    }
                }
            }//end for
        }//end while

        e = stuNode.depthFirstEnumeration();
        while(e.hasMoreElements()) {
            Object currNode = e.nextElement();
            //currNode is a formatted name such as "Last, First"
            for(int r=0;r<field.length;r++) {
                if(currNode.toString().equals(field[r])) {

                    TreePath path = new TreePath(((DefaultMutableTreeNode)currNode).getPath());
                    stuTree.makeVisible(path);
                    setRows[r] = stuTree.getRowForPath(path);
                    if (DEBUG) {
                    System.out.println(" set row = " + setRows[r] +" for field " + field[r]);
                    }
                }
            }//end for
        }//end while

        e = staffNode.depthFirstEnumeration();
        while(e.hasMoreElements()) {
            Object currNode = e.nextElement();
            //currNode is a formatted name such as "Last, First"
            for(int r=0;r<field.length;r++) {
                if(currNode.toString().equals(field[r])) {

                    TreePath path = new TreePath(((DefaultMutableTreeNode)currNode).getPath());
                    stuTree.makeVisible(path);
                    setRows[r] = stuTree.getRowForPath(path);
                    if (DEBUG) {
                    System.out.println(" set row = " + setRows[r] +" for field " + field[r]);
                    }
                }
            }//end for
        }//end while

            // All matches are selected in one call; this fires valueChanged, which rebuilds
            // selectedPeopleV from the new selection, so the people of the opened appointment
            // become the people that SAVE writes back.
            if(field.length > 0) {
                stuTree.setSelectionRows(setRows);
            }
    }

    /**
     * Initializes the L&F.
     */
    public final void initializeLookAndFeel() {
        // Puts the UIManager's class loader in place, installs the Kunststoff look and feel with
        // its default theme, then stores this class's loader in the look-and-feel defaults, where
        // Swing looks for the loader of its UI delegate classes.
        try {
            UIManager.put("ClassLoader", UIManager.class.getClassLoader());
            kunststoffLnF = new KunststoffLookAndFeel();
            KunststoffLookAndFeel.setCurrentTheme(new KunststoffTheme()); // default one
            UIManager.setLookAndFeel(kunststoffLnF);
            UIManager.getLookAndFeelDefaults().put("ClassLoader", getClass().getClassLoader());
        }
        catch (UnsupportedLookAndFeelException ex) {
            System.out.println("Error in Look and Feel: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /** Called when the calendar date changes.
     */
    public void update(Observable o, Object counter) {
        // The calendar's observable calls this whenever its date changes, because setScreenDisplay
        // registers the frame as an observer. All three views are rebuilt for the new date, and
        // the motion listeners are attached again because the rebuilt tables and row header are
        // new objects.
        if(DEBUG) {
            System.out.println("observer update");
        }
        getTableInfo();
        getTableWeekInfo();
        getTableMonthInfo();
        addmotionlisteners();
    }

    private void exitForm(WindowEvent evt) {
        try {
            rs = null;

        } catch(Exception e) {
            e.printStackTrace();
        }
        dispose();
    }

    public void getStatement() {
        // On failure the error is only printed and stmt stays null.
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        } catch(SQLException e) {
            System.out.println("Error Creating Statement!\n" + e);
        }
    }

    private void setScreenDisplay() {
        // Sizes the frame to the full screen width and 30 pixels less than the screen height,
        // centres it on that area, then builds the header, the left column of instructions,
        // calendar and selection boxes, and the tabbed day, week and month panels.
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screen = tk.getScreenSize();
        setSize(screen.width, screen.height - 30);
        this.setLocation((screen.width - this.getWidth()) / 2,
            (screen.height - this.getHeight() - 30) / 2);
        String title = "JPAMS APPOINTMENTS                                            ";
        String version = "v.06.03.04.1 XYZ                                              ";
        String program = "heAppointments";
        setTitle(title + version + program);

        JPanel headerPanel = new JPanel(new BorderLayout());
        headerPanel.setBackground(lgtyellow);
        jlblHeader.setForeground(java.awt.Color.red);
        jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
        jlblHeader.setHorizontalAlignment(JLabel.CENTER);

        headerPanel.add(jlblHeader, BorderLayout.CENTER);
        headerPanel.setPreferredSize(new Dimension(screen.width, 35));
        headerPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBackground(green);

        tableCenterPanel = new JPanel(new GridLayout(1,1));
        tableCenterPanel.setBackground(green);

        tableCenterWeekPanel = new JPanel(new GridLayout(1,1));
        tableCenterWeekPanel.setBackground(green);

        tableCenterMonthPanel = new JPanel(new GridLayout(1,1));
        tableCenterMonthPanel.setBackground(green);

        final JPanel tableNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel tableNorthMainPanel = new JPanel(new GridLayout(2,1));
        tableNorthMainPanel.setBackground(green);
        tableNorthPanel.setBackground(green);
        tableNorthMainPanel.add(headerPanel);
        tableNorthMainPanel.add(tableNorthPanel);
        jlblNumRecs.setBackground(green);
        jlblNumRecs.setForeground(Color.blue);
        tableNorthPanel.add(jlblNumRecs);

        JPanel tableEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableEastPanel.setBackground(green);

        JPanel tableWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableWestPanel.setBackground(green);

        JPanel tableSouthPanel = new JPanel(new BorderLayout());
        tableSouthPanel.setBackground(lgtyellow);
        tableSouthPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        JPanel tableSouthPanelGreen = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableSouthPanelGreen.setBackground(green);
        JPanel tableSouthPanelYellow = new JPanel(new GridLayout(2,1));

        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.setBackground(lgtgreen);
        reportPanel = new JPanel(new GraphPaperLayout(new Dimension(20, 5)));

        reportPanel.setBackground(lgtgreen);
        JLabel jlblStaff = new JLabel("Staff: ");
        jlblStaff.setForeground(Color.black);
        jlblStaff.setPreferredSize(new Dimension(20, 17));
        // The staff box must be filled before STAFF is taken from its first item; because items
        // end in the staff number, only the last nine characters are kept, as in itemStateChanged
        // and mouseClicked.
        jcmbxStaff = getStaff();
        STAFF = jcmbxStaff.getSelectedItem().toString();
        int len = STAFF.length();
        if(len > 9 ) {
            STAFF = STAFF.substring(len - 9, len);
        }

        reportPanel.add(jlblStaff, new Rectangle(0, 0, 4, 1));
        reportPanel.add(jcmbxStaff, new Rectangle(4, 0, 16, 1));

        reportPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 3 - 30));
        reportPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Select Staff Appointments", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
        JLabel jlblYear = new JLabel("Year: ");
        jlblYear.setForeground(Color.black);
        jlblYear.setPreferredSize(new Dimension(20, 17));
        // YEAR is set before the school box is loaded, because getSchool binds YEAR in its query.
        jcmbxYear = getYear();
        YEAR = jcmbxYear.getSelectedItem().toString();
        reportPanel.add(jlblYear, new Rectangle(0, 1, 4, 1));
        reportPanel.add(jcmbxYear, new Rectangle(4, 1, 16, 1));


        JLabel jlblDist = new JLabel("District: ");
        jlblDist.setForeground(Color.black);
        jlblDist.setPreferredSize(new Dimension(20, 17));
        // getDistrict still sees the DISTRICT set by CheckSecurity and limits its list with it;
        // only afterwards is DISTRICT replaced by the first item of the box.
        jcmbxDist = getDistrict();
        DISTRICT = jcmbxDist.getSelectedItem().toString();
        reportPanel.add(jlblDist, new Rectangle(0, 2, 4, 1));
        reportPanel.add(jcmbxDist, new Rectangle(4, 2, 16, 1));

        JLabel jlblSchool = new JLabel("School: ");
        jlblSchool.setForeground(Color.black);
        jlblSchool.setPreferredSize(new Dimension(20, 17));
        // getSchool likewise uses the SCHOOLNUM set by CheckSecurity to limit its list before
        // SCHOOLNUM is replaced by the first item.
        jcmbxSchool = getSchool();
        SCHOOLNUM = jcmbxSchool.getSelectedItem().toString();
        reportPanel.add(jlblSchool, new Rectangle(0, 3, 4, 1));
        reportPanel.add(jcmbxSchool, new Rectangle(4, 3, 16, 1));

        //employee / personnel source selection
        emp = new JCheckBox("Employee", true);
        emp.setForeground(Color.black);
        emp.setBackground(lgtgreen);
        hr = new JCheckBox("Personnel", false);
        hr.setForeground(Color.black);
        hr.setBackground(lgtgreen);
        // The ButtonGroup keeps one source checked at a time, with Employee first; the actual
        // switch of the staff list happens in mouseClicked, which reloads the staff box.
        ButtonGroup bg = new ButtonGroup();
        bg.add(emp);
        bg.add(hr);
        reportPanel.add(emp, new Rectangle(0, 4, 10, 1));
        reportPanel.add(hr, new Rectangle(10, 4, 10, 1));

        JScrollPane instructionsScroll = new JScrollPane(jtaInstructions, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        instructionsScroll.setBackground(java.awt.Color.white);

        JPanel optionPanel = new JPanel(new GridLayout(1,1,5,5));
        optionPanel.setBackground(lgtgreen);
        optionPanel.add(instructionsScroll);
        optionPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 3));
        optionPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Appointment Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));

        jtaInstructions.setText("");
        jtaInstructions.setWrapStyleWord(true);
        jtaInstructions.setLineWrap(true);
        jtaInstructions.setForeground(Color.black);
        jtaInstructions.setEditable(false);

        setupPanel = new JPanel(new BorderLayout());
        setupPanel.setBackground(lgtgreen);
        setupPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 3));
        setupPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Calendar Date Setup", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));

        // Registering the frame as an observer of the calendar is what makes a date change call
        // update and rebuild every view.
        newDatePanel = new JCalendar();
        newDatePanel.observable().addObserver(this);
        setupPanel.add((Component) newDatePanel, BorderLayout.CENTER);
        newDatePanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 3));

        JPanel reportmainPanel = new JPanel(new BorderLayout());
        reportmainPanel.setBackground(lgtgreen);

        reportmainPanel.add(setupPanel,BorderLayout.NORTH);
        reportmainPanel.add(reportPanel,BorderLayout.CENTER);
        reportmainPanel.setPreferredSize(new Dimension(screen.width / 4,5*screen.height / 6-30));

        leftPanel.add(optionPanel, BorderLayout.NORTH);
        leftPanel.add(reportmainPanel, BorderLayout.CENTER);
        leftPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height - 30));
        leftPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // Tab indexes follow this order, 0 daily, 1 weekly and 2 monthly; mousePressed relies on
        // index 2 being the monthly tab.
        jtp = new JTabbedPane();
        jtp.add("Daily", tableCenterPanel);
        jtp.add("Weekly", tableCenterWeekPanel);
        jtp.add("Monthly", tableCenterMonthPanel);
        tablePanel.add(tableNorthMainPanel, BorderLayout.NORTH);
        tablePanel.add(tableEastPanel, BorderLayout.EAST);
        tablePanel.add(tableWestPanel, BorderLayout.WEST);
        tablePanel.add(jtp, BorderLayout.CENTER);

        getContentPane().add(tablePanel, BorderLayout.CENTER);
        getContentPane().add(leftPanel, BorderLayout.WEST);
        // The frame is shown here, before any table exists; the constructor fills the three tabs
        // afterwards.
        setVisible(true);
    }

    private void addmotionlisteners() {
        // Must run after every rebuild: buildTable and buildWeekTable create new tables and a new
        // rowHeader2, and the listeners added earlier stay on the discarded objects.
        masterTable.addMouseMotionListener(this);
        masterWeekTable.addMouseMotionListener(this);
        rowHeader2.addMouseListener(this);
        rowHeader2.addMouseMotionListener(this);
    }
    private void additemlisteners() {
        // The staff box and the two source check boxes also get mouse listeners, so that a click
        // clears the text area or switches the staff source; the tab pane's mouse listener clears
        // the text area for the monthly tab.
        jcmbxStaff.addItemListener(this);
        jcmbxYear.addItemListener(this);
        jcmbxDist.addItemListener(this);
        jcmbxSchool.addItemListener(this);
        jcmbxStaff.addMouseListener(this);
        emp.addMouseListener(this);
        hr.addMouseListener(this);
        jtp.addMouseListener(this);
    }
    /** Puts a staff box for the current empDatabase setting in place of the old one, with its listeners. */
    private void replaceStaffBox() {
        // Removes the old box and places the new one in the same grid cell. The listeners are
        // added only after getStaff has filled the box, so loading its items fires no item event.
        reportPanel.remove(jcmbxStaff);
        jcmbxStaff = getStaff();
        reportPanel.add(jcmbxStaff, new Rectangle(4, 0, 16, 1));
        jcmbxStaff.addItemListener(this);
        jcmbxStaff.addMouseListener(this);
        reportPanel.revalidate();
    }

    private void addtreelistener() {
        // Needed after every setupTree call, because each call returns a new JTree without
        // listeners.
        stuTree.addTreeSelectionListener(this);
    }

    /**
     * Called when an item on the combo box is changed
     */
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED events are handled, so a change acts once and not also for the DESELECTED
        // event of the previous item.
        int stateChange = e.getStateChange();
        if (stateChange == ItemEvent.SELECTED) {
            // A staff change takes the number from the new item, rebuilds all three views for it
            // and re-adds the motion listeners for the new tables.
            if (e.getSource() == jcmbxStaff) {
                String staffChoice = jcmbxStaff.getSelectedItem().toString();
                int len = staffChoice.length();
                if(len > 9 ) {
                    staffChoice = staffChoice.substring(len - 9, len);
                }
                STAFF = staffChoice;
                if(DEBUG) {
                    System.out.println("staff Choice = " + staffChoice);
                }
                //build table
                getTableInfo();
                getTableWeekInfo();
                getTableMonthInfo();
                addmotionlisteners();
            } else if (e.getSource() == jcmbxYear) {
                final String yearChoice = jcmbxYear.getSelectedItem().toString();
                YEAR = yearChoice;
                if(DEBUG) {
                    System.out.println("year Choice = " + yearChoice);
                }
                //set up a student tree
                stuTree = setupTree();
                int row = 0;
                TreePath path2 = stuTree.getPathForRow(row);
                if (path2!=null) {
                    stuTree.expandPath(path2);
                    if (row==0) {
                        stuTree.revalidate();
                        stuTree.repaint();
                    }
                }
                addtreelistener();
            } else if (e.getSource() == jcmbxDist) {
                final String distChoice = jcmbxDist.getSelectedItem().toString();
                DISTRICT = distChoice;
                if(DEBUG) {
                    System.out.println("district Choice = " + distChoice);
                }
                // A new district gets a new connection before the tree is rebuilt, because the
                // student and staff queries of setupTree run on mycoconn.
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", YEAR, DISTRICT);
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
                //set up a student tree
                stuTree = setupTree();
                int row = 0;
                TreePath path2 = stuTree.getPathForRow(row);
                if (path2!=null) {
                    stuTree.expandPath(path2);
                    if (row==0) {
                        stuTree.revalidate();
                        stuTree.repaint();
                    }
                }
                addtreelistener();
            } else if (e.getSource() == jcmbxSchool){
                 final String schoolChoice = jcmbxSchool.getSelectedItem().toString();
                SCHOOLNUM = schoolChoice;
                if(DEBUG) {
                    System.out.println("school Choice = " + schoolChoice);
                }
                //set up a student tree
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", YEAR, DISTRICT);
                // The school case reopens the connection with the current YEAR and DISTRICT as
                // well before rebuilding the tree for the new school.
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
                stuTree = setupTree();
                int row = 0;
                TreePath path2 = stuTree.getPathForRow(row);
                if (path2!=null) {
                    stuTree.expandPath(path2);
                    if (row==0) {
                        stuTree.revalidate();
                        stuTree.repaint();
                    }
                }
                addtreelistener();
            }
        }
    }

    /**
     * Move the mouse on top of a table and display that appointment in the text area
     */
    public void mouseMoved(MouseEvent me) {
        if(DEBUG) {
            System.out.println("mouse moved");
        }
        // Hovering over the daily grid shows the appointment in that slot for the calendar date in
        // view mode, so no edit window opens and the tree selection is left alone.
        if(me.getSource() == masterTable) {
            final int rowNumber = masterTable.rowAtPoint(me.getPoint());
            String dateS = "";
            dateS = newDatePanel.jtxtDate.getText().toString();
            tableAppointmentInfo(rowNumber,true, dateS);
        }
        // In the weekly grid the column name gives the weekday; getDateOfWeekDay returns that
        // weekday's date as yyyy-MM-dd, and it is turned back into MM/dd/yyyy before the lookup.
        if(me.getSource() == masterWeekTable) {
            String dateS = "";
            dateS = newDatePanel.jtxtDate.getText().toString();
            int col = masterWeekTable.columnAtPoint(me.getPoint());
              if (masterWeekTable.getColumnName(col).equals("MONDAY")) {
                dateS = getDateOfWeekDay(dateS,0);
                //week column 1
              } else if (masterWeekTable.getColumnName(col).equals("TUESDAY")) {
                dateS = getDateOfWeekDay(dateS,1);
                //week column 2
              } else if (masterWeekTable.getColumnName(col).equals("WEDNESDAY")) {
                dateS = getDateOfWeekDay(dateS,2);
                //week column 3
              } else if (masterWeekTable.getColumnName(col).equals("THURSDAY")) {
                dateS = getDateOfWeekDay(dateS,3);
                //week column 4
              } else if (masterWeekTable.getColumnName(col).equals("FRIDAY")) {
                dateS = getDateOfWeekDay(dateS,4);
                //week column 5
              }
            // If the conversion fails the error is printed and dateS keeps the value it already
            // held.
            try {
                Date tempDate = pgf.parse(dateS);
                dateS = displayf.format(tempDate);
            } catch (Exception e) {
                System.out.println("Exception converting date to String in appointmentTableListen");
                e.printStackTrace();
            }
            final int rowNumber = masterWeekTable.rowAtPoint(me.getPoint());
            tableAppointmentInfo(rowNumber,true, dateS);
        }
    }

    public void mouseEntered(MouseEvent event) {}
    public void mouseExited(MouseEvent event) {}
    public void mouseReleased(MouseEvent event) {
        // Releasing the mouse on the row header resizes the weekly grid and the row header cells
        // together, so each time label stays beside its row.
        if(event.getSource() == rowHeader2) {
            //get new row sizes for the table
            System.out.println("rowHeader2 was released");
            rowEndPress = (int)event.getPoint().getY();
            System.out.println("rowSPress = " + rowStartPress);
            System.out.println("rowEPress = " + rowEndPress);
            // Example: with oldRowHeight 30, a drag from y=100 down to y=140 gives 30+40=70; a
            // drag up of 20 from a height of 60 gives 40, and any upward drag that would go below
            // 30 ends at 30.
            int difference = 0;
            int newHeight = 30;
            if(rowStartPress < rowEndPress) {
                //expand
                difference = rowEndPress - rowStartPress;
                newHeight = oldRowHeight + difference;
            } else {
                //make smaller
                difference = rowStartPress - rowEndPress;
                if(oldRowHeight > difference) {
                    newHeight = oldRowHeight - difference;
                }
                if(newHeight < 30) {
                    newHeight = 30;
                }
            }//end if statement
            // setRowHeight(int) applies the new height to every row of the weekly grid, not only
            // to the pressed one.
            masterWeekTable.setRowHeight(newHeight);
            rowHeader2.setFixedCellHeight(newHeight);
        }//end if rowHeader2 statement
    }
    public void mousePressed(MouseEvent event) {
        // A press on the tab pane while the Monthly tab (index 2) is selected clears the text
        // area.
        if(event.getSource() == jtp) {
            //clear the instructions text area
            if(jtp.getSelectedIndex() == 2) {
                jtaInstructions.setText("");
            }
        }
        if(event.getSource() == rowHeader2) {
            System.out.println("rowHeader2 was pressed");
            // The pressed label, such as "9:30", is split at the colon to find its grid row: 2*9+1
            // = 19 for a ":30" label, 2*hour for a ":00" label, matching the two rows per hour
            // built in buildWeekTable.
            String value = rowHeader2.getSelectedValue().toString();
            final int index = value.indexOf(":");
            final String hour = value.substring(0,index);
            final String minutes = value.substring(index+1);
            int pos = 0;
            if(minutes.equals("30")) {
                pos = 2 * Integer.parseInt(hour) + 1;
            } else {
                pos = 2 * Integer.parseInt(hour) ;
            }
            System.out.println("pos = " + pos);
            rowPosition = pos;
            // The press height and the row's current height are kept for mouseReleased, which
            // measures the drag against them.
            rowStartPress = (int)event.getPoint().getY();
            oldRowHeight = masterWeekTable.getRowHeight(rowPosition);
            System.out.println("oldRowHeight = " + oldRowHeight);

        }//end if rowHeader2 stmt
    }
    public void mouseDragged(MouseEvent event) {
    }
   public void mouseClicked (MouseEvent event){
       if(event.getSource() == jcmbxStaff) {
           //clear the instructions text area
           jtaInstructions.setText("");
       }
       // Switching to Employee or Personnel reloads the staff box from empsub or personalinfo and
       // takes the number from its first item; the views are not rebuilt here, so they change with
       // the next staff selection or date change.
       if(event.getSource() == emp) {
           //clear the instructions text area
           jtaInstructions.setText("");
           empDatabase = true;
           replaceStaffBox();
           STAFF = jcmbxStaff.getSelectedItem().toString();
           int len = STAFF.length();
            if(len > 9 ) {
                STAFF = STAFF.substring(len - 9, len);
            }
       }
       if(event.getSource() == hr) {
           //clear the instructions text area
           jtaInstructions.setText("");
           empDatabase = false;
           replaceStaffBox();
           STAFF = jcmbxStaff.getSelectedItem().toString();
           int len = STAFF.length();
            if(len > 9 ) {
                STAFF = STAFF.substring(len - 9, len);
            }
       }
   }
    /** Required by TreeSelectionListener interface. */
    public void valueChanged(TreeSelectionEvent e) {
            // selectedPeopleV is rebuilt from the whole current selection each time, and an empty
            // selection leaves it empty.
            TreePath[] paths = stuTree.getSelectionPaths();
            if (paths == null) {
                selectedPeopleV = new Vector(1,1);
                return;
            }
            if(DEBUG) {
                System.out.println("RowCount = " + stuTree.getRowCount());
                System.out.println("SelectedRows = " + stuTree.getSelectionRows());
            }
            boolean tableSelected = false;
            String columnsParam = null;
            String columnsParam2 = null;
            //this is the first category: Student or Staff
            String tableParam = null;
            selectedPeopleV = new Vector(1,1);
            if (DEBUG) {
                System.out.println("***path length= " + paths.length);
            }
            // The path length shows what was picked. Length 2 is the Student or Staff category and
            // adds nothing; length 3 is a student or staff member, stored as "Student: Name" or
            // "Staff: Name". Length 4 is a parent entry whose node text already reads "Mother:
            // Name", "Father: Name" or "Guardian: Name", and the root alone (length 1) is ignored.
            for (int j=0;j<paths.length;j++) {
                if(DEBUG) {
                    System.out.println("         path count= " + paths[j].getPathCount());
                }
                //get nodes
                switch(paths[j].getPathCount()) {
                    case 2 :
                        tableParam = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(1)).getUserObject();
                        break;
                    case 3 : tableParam = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(1)).getUserObject();
                        columnsParam = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(2)).getUserObject();
                        selectedPeopleV.addElement(tableParam + ": " + columnsParam);
                        break;
                    case 4 : tableParam = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(1)).getUserObject();
                        columnsParam = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(2)).getUserObject();
                        columnsParam2 = (String)((DefaultMutableTreeNode)paths[j].getPathComponent(3)).getUserObject();
                        selectedPeopleV.addElement(columnsParam2);
                        break;
                }
            }//end for loop
    }


    private void getTableInfo() {
        //setup the column headers
        String stHeaders = "APPOINTMENTS";
        // The daily view has a single column, filled from the appointments of the calendar date
        // for the current staff number.
        String stTooltip = "APPOINTMENTS";
        headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);
        //get tooltips and set them to column headers
        tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        //set the appropriate widths and colors for each column
        widths = new int[] {700};
        colors = new Color[] {lgtyellow};
        dataV = new Vector(1,1);
        try {
            String nameS = "";
            String timeS = "";
            String dateS = "";
            String catS = "";
            // The calendar text is bound as apdate unchanged, so it is compared with the stored
            // value in the field's own form.
            dateS = newDatePanel.jtxtDate.getText().toString();
            String apquery = "SELECT * FROM appointment WHERE apdate = ? and apssn = ? ORDER BY aptime";
            if(mycoconn == null) {
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", YEAR, DISTRICT);
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
            }
            rs = null;
            PreparedStatement psDay = mycoconn.prepareStatement(apquery);
            psDay.setString(1, dateS);
            psDay.setString(2, STAFF);
            rs = psDay.executeQuery();
            Vector timeV = new Vector(1,1);

            int timeCounter = 0;
            rs.beforeFirst();
            // Each appointment becomes a pair: the display text "Category: ... Subject: ..." and
            // its aptime text.
            while (rs.next()) {
                Vector rowV = new Vector(1,1);
                nameS = "       Subject: " + makeString(rs.getString("apsubject"));
                catS = "Category: " + makeString(rs.getString("apcategory"));
                timeS = makeString(rs.getString("aptime"));
                nameS = catS + nameS;
                rowV.addElement(nameS);
                rowV.addElement(timeS);
                timeV.add(rowV);
                timeCounter++;
            }

            String name1S = "";
            String name2S = "";
            // Forty-eight rows are produced, row 2i for "i:00" and row 2i+1 for "i:30". An aptime
            // fills a slot only when its text is exactly that form, so "9:00" matches but "09:00"
            // does not, and when several appointments share a slot the last one in aptime order
            // wins.
            for(int i=0;i<24;i++) {
                name1S = "";
                name2S = "";
                for(int k=0;k<timeCounter;k++) {

                    Vector tempV = (Vector)timeV.get(k);
                    String timeStored = tempV.get(1).toString();
                    String sheetTime = "";
                    sheetTime = i +":00";
                    if(timeStored.equals(sheetTime)) {
                        name1S = tempV.get(0).toString();
                    }
                    sheetTime = i +":30";
                    if(timeStored.equals(sheetTime)) {
                        name2S = tempV.get(0).toString();
                    }
                }//end inner for loop

                Vector rowV = new Vector(1,1);
                rowV.addElement(name1S);
                dataV.addElement(rowV);
                rowV = new Vector(1,1);
                rowV.addElement(name2S);
                dataV.addElement(rowV);
            }//end outer for loop
            // buildTable replaces the daily grid only after dataV is complete; a failure before
            // that shows a dialog and leaves the previous grid on screen.
            buildTable();
        } catch (Exception e) {
            final String message = "Exception Appointments: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * getDateOfWeekDay: returns the date (yyyy-MM-dd) of the requested weekday in the week of
     * the chosen date. dayOfWeek is a number between 0-4, starting with Monday. If the chosen date
     * is the requested weekday, that column is highlighted.
     */
    private String getDateOfWeekDay(String dateChoosen, int dayOfWeek) {
        //addDays: search forward from the chosen date when it falls before the requested weekday,
        //otherwise search backwards
        String dateS = "";
        // The text is parsed with the Date(String) constructor; tempDateS keeps the chosen date as
        // yyyy-MM-dd for the highlight check at the end.
        final Date dateD = new Date(dateChoosen);
        final String tempDateS = pgf.format(dateD);
        boolean addDays = false;
        final Calendar today = new GregorianCalendar();
        today.setTime(dateD);
        final int day = today.get(Calendar.DAY_OF_WEEK);
        if(DEBUG) {
            System.out.println("day = " + day);
        }
        // Calendar numbers the days from Sunday=1 to Saturday=7. When the chosen day is at or
        // after the wanted weekday the search goes back, otherwise it goes forward: from a
        // Wednesday (4), Friday (6) is two days forward and Monday (2) two days back. A Sunday
        // therefore maps into the following week and a Saturday into the week just ending.
        switch(dayOfWeek) {
            case 0 ://Monday
                if(day >= Calendar.MONDAY) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.MONDAY,addDays);
                break;
            case 1 ://Tuesday
                if(day >= Calendar.TUESDAY) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.TUESDAY,addDays);
                break;
            case 2 ://Wednesday
                if(day >= Calendar.WEDNESDAY) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.WEDNESDAY,addDays);
                break;
            case 3 ://Thursday
                if(day >= Calendar.THURSDAY) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.THURSDAY,addDays);
                break;
            case 4 ://Friday
                if(day >= Calendar.FRIDAY ) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.FRIDAY,addDays);
            break;
            default :
                if(day >= Calendar.FRIDAY ) {
                    addDays = false;
                } else {
                    addDays = true;
                }
                dateS = getDateForDayOfWeek(dateD,Calendar.FRIDAY,addDays);
                break;
        }//end switch
        if(DEBUG) {
            System.out.println(dateS + "    " + tempDateS);
            System.out.println(Calendar.MONDAY);
            System.out.println(Calendar.TUESDAY);
            System.out.println(Calendar.WEDNESDAY);
            System.out.println(Calendar.THURSDAY);
            System.out.println(Calendar.FRIDAY);
        }
        // When the computed weekday is the chosen date itself, that weekday's column turns light
        // yellow. getTableWeekInfo resets all columns to white first, so in the rebuilt grid only
        // the chosen day's column is marked.
        if(dateS.equals(tempDateS)) {
            colorsWeek[dayOfWeek] = lgtyellow;
        }
        return dateS;
    }

    /**
     * getDateForDayOfWeek: given a date, steps one day at a time (forward if addDays is true,
     * backwards otherwise) until the requested weekday is reached and returns that date as yyyy-MM-dd.
     */
    private String getDateForDayOfWeek(java.util.Date dateChoosen, int weekDay, boolean addDays) {
        // Steps at most six days in the given direction, because every weekday is reached within
        // one week.
        String dateS = "";
        Calendar today = new GregorianCalendar();
        today.setTime(dateChoosen);
        int day = today.get(Calendar.DAY_OF_WEEK);
        //find the week point for this day.
        while(day!=weekDay) {
            if(addDays) {
                //go forward one day at a time
                today.add(Calendar.DATE, 1);
            }else {
                //go backwards one day at a time
                today.add(Calendar.DATE, -1);
            }
            day = today.get(Calendar.DAY_OF_WEEK);
        }//end while
        // The result is always in yyyy-MM-dd form, whatever form the input date had.
        java.util.Date tempDate = today.getTime();
        dateS = pgf.format(tempDate);
        return dateS;
    }//end getDateForDayOfWeek method

    private void getTableWeekInfo() {
        //setup the column headers
        String stHeaders = "MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY";
        // The header names must stay exactly MONDAY to FRIDAY, because mouseMoved and
        // appointmentTableListen map the column names back to weekdays by comparing these texts.
        String stTooltip = "MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY";
        headerWeekV = new Vector(1,1);
        headerWeekV = createTableHeaders(stHeaders,headerWeekV);
        //get tooltips and set them to column headers
        tipsWeekV = new Vector(1,1);
        tipsWeekV = createTableHeaders(stTooltip,tipsWeekV);

        //set the appropriate widths and colors for each column
        widthsWeek = new int[] {100,100,100,100,100};
        // All columns start white; the getDateOfWeekDay calls below mark the chosen date's column
        // before buildWeekTable applies these colours.
        colorsWeek = new Color[] {Color.white,Color.white,Color.white,Color.white,Color.white};
        dataWeekV = new Vector(1,1);
        try {
            String nameS = "";
            String timeS = "";
            String apDateS = "";
            String [] dateWeekS = new String[5];
            String dateS = "";
            String catS = "";
            dateS = newDatePanel.jtxtDate.getText().toString();
            // dateWeekS holds Monday to Friday of the chosen date's week as yyyy-MM-dd; Monday and
            // Friday bound the query range.
            for(int d=0; d<5; d++) {
                //date of each weekday, Monday to Friday
                dateWeekS[d] = getDateOfWeekDay(dateS,d);
            }

            String apquery = "SELECT * FROM appointment WHERE apdate >= ? and apdate <= ? " +
            "and apssn = ? ORDER BY aptime, apdate";
            if(DEBUG){
                System.out.println("week query = " + apquery);
            }
            if(mycoconn == null) {
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", YEAR, DISTRICT);
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
            }
            rs = null;
            PreparedStatement psWeek = mycoconn.prepareStatement(apquery);
            psWeek.setString(1, dateWeekS[0]);
            psWeek.setString(2, dateWeekS[4]);
            psWeek.setString(3, STAFF);
            rs = psWeek.executeQuery();

            // info[day][hour] gathers the appointments that start in that hour. Each cell begins
            // with a placeholder pair of empty strings whose time never equals an "h:00" or "h:30"
            // label, so the placeholder never fills a slot.
            Vector [] [] info = new Vector [5][24];
            Vector timeV = new Vector(1,1);
            for(int z=0; z<24; z++) {
                for(int p=0; p<5; p++) {
                    timeV = new Vector(1,1);
                    timeV.add("");
                    timeV.add("");
                    info[p][z] = new Vector();
                    info[p][z].add(timeV);
                }
            }
            rs.beforeFirst();
            //process the data found for week query
            while (rs.next()) {
                Vector rowV = new Vector(1,1);
                nameS = "       Subject: " + makeString(rs.getString("apsubject"));
                catS = "Category: " + makeString(rs.getString("apcategory"));
                apDateS = makeString(rs.getString("apdate"));
                timeS = makeString(rs.getString("aptime"));
                nameS = catS + nameS;
                rowV.addElement(nameS);
                rowV.addElement(timeS);
                timeV.add(rowV);
                if(DEBUG) {
                    System.out.println(rowV);
                }
                // An appointment goes to the column whose date equals its apdate and to the hour
                // taken from the text before the colon, so "14:30" lands in info[day][14].
                for(int p=0; p<5; p++) {
                    //check for weekday that equals the date of the event
                    if(apDateS.equals(dateWeekS[p])){
                        int index = timeS.indexOf(":");
                        String hourS = timeS.substring(0,index);
                        int hour = Integer.parseInt(hourS);
                        info[p][hour].add(rowV);
                        break;
                    }
                }
            }
            // Each hour yields two grid rows, ":00" then ":30", each holding one text per weekday;
            // as in the daily view, the last match for a slot wins.
            String [] name1S = new String [5];
            String [] name2S = new String [5];
            //build a 2-d object with the info gathered
            for(int i=0;i<24;i++) {
                for(int k=0;k<5;k++) {
                    name1S[k] = "";
                    name2S[k] = "";
                    for(int m=0;m<info[k][i].size();m++) {
                        Vector tempV = (Vector)info[k][i].get(m);
                        System.out.println(tempV.get(0));
                        String timeStored = tempV.get(1).toString();
                        String sheetTime = "";
                        sheetTime = i +":00";
                        if(timeStored.equals(sheetTime)) {
                            name1S[k] = tempV.get(0).toString();
                        }
                        sheetTime = i +":30";
                        if(timeStored.equals(sheetTime)) {
                            name2S[k] = tempV.get(0).toString();
                        }
                    }
                }//end inner for loop
                Vector rowV = new Vector(1,1);
                for(int r=0; r<5;r++) {
                    rowV.addElement(name1S[r]);
                }
                dataWeekV.addElement(rowV);
                rowV = new Vector(1,1);
                for(int r=0; r<5; r++) {
                    rowV.addElement(name2S[r]);
                }//end for
                dataWeekV.addElement(rowV);
            }//end outer for loop
            buildWeekTable();
        } catch (Exception e) {
            final String message = "Exception Appointments: getTableWeekInfo: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
            e.printStackTrace();
        }
    }

    /** This information is built elsewhere, monthCal will hold the information
     */
    private void getTableMonthInfo() {
        System.out.println("getTableMonthInfo");
        //get current month from calendar date
        String dateS = newDatePanel.jtxtDate.getText().toString();
        // The month view is delegated: GUICal receives the calendar date, the current size of the
        // tab pane, mycoconn, STAFF, master, YEAR and DISTRICT, and buildMonthTable swaps it into
        // the Monthly tab.
        Date dateD = new Date(dateS);
        Calendar today = new GregorianCalendar();
        today.setTime(dateD);
        int jtpHeight = jtp.getHeight();
        int jtpWidth = jtp.getWidth();
        System.out.println("jtpHeight = " + jtpHeight);
        //construct a new calendar
        monthCal = new GUICal(today, jtpHeight, jtpWidth, mycoconn, STAFF, master, YEAR, DISTRICT);

        //build the table
        buildMonthTable();
    }

    /**
     * grab data and build table of appointments for selected date
     */
    private void buildTable() {
        try {
            System.out.println("buildTable()");
            // The header label shows the calendar date in the long form produced by
            // dateHeaderFormat.
            final  String reportNameS = dateHeaderFormat(newDatePanel.jtxtDate.getText().toString());
            jlblHeader.setText(reportNameS);
            final int rowTotal = 48;
            //row headers: one per half hour
            Vector rowHeadV = new Vector(1,1);
            // Row labels run "0:00", "0:30" up to "23:30", 48 in all, matching the two data rows
            // per hour in dataV.
            String head = "";
            for(int k=0; k<24; k++) {
                head = "" + k + ":";
                rowHeadV.addElement(head + "00");
                rowHeadV.addElement(head + "30");
            }
            final Vector rowFinalV = rowHeadV;
            final ListModel lm = new AbstractListModel() {
                public int getSize() { return rowTotal; }
                public Object getElementAt(int index) { return rowFinalV.get(index); }
            };

            miscTable table = new miscTable();
            defTableModel model1 = null;
            TableSorter sorter1 = null;
            JScrollPane tScroll = null;
            // rowTotal and the header's column count are passed to fixVector together with dataV
            // to shape the model's data.
            Object[][] obj = this.objArray.fixVector(this.dataV, rowTotal, this.headerV.size());
            model1 = new defTableModel(obj, headerV);
            sorter1 = new TableSorter(model1);
            if (masterTable != null){
                masterTable = null;
            }
            masterTable = new JTable(sorter1);
            tScroll = new JScrollPane(masterTable,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterTable, tipsV, widths, colors);
            // Every row is 30 pixels high, the same as the row header's fixed cell height, so the
            // time labels line up with their rows.
            for(int k=0; k<rowTotal; k++)
                masterTable.setRowHeight(k,30);
            JList rowHeader = new JList(lm);
            rowHeader.setFixedCellWidth(50);
            rowHeader.setFixedCellHeight(30);
            rowHeader.setCellRenderer(new seRowHeader(masterTable));
            tScroll.setRowHeaderView(rowHeader);
            rowHeader.setBackground(new Color(204,204,204));
            rowHeader.setForeground(java.awt.Color.black);
            // The panel holds one scroll pane at a time; the previous one is removed before the
            // new grid is added.
            int components = tableCenterPanel.getComponentCount();
            if (components > 0) {
                tableCenterPanel.remove(0);
                tableCenterPanel.repaint();
            }
            tableCenterPanel.add(tScroll);
            tableCenterPanel.revalidate();
            // Presses on the daily grid open the edit window for the calendar date itself, with no
            // weekday mapping.
            appointmentTableListen(masterTable, false);
        } catch (Exception ex) {
            System.out.println("Error in buildTable(): " + ex.getMessage());
            ex.printStackTrace();
        }
        System.out.println("done with buildTable()-------------------");
    }

    private void buildMonthTable() {
        // The same swap as for the day and week panels: the previous month component is removed
        // and the new monthCal added.
        int components = tableCenterMonthPanel.getComponentCount();
        if (components > 0) {
            tableCenterMonthPanel.remove(0);
            tableCenterMonthPanel.repaint();
        }
        tableCenterMonthPanel.add(monthCal);
        tableCenterMonthPanel.revalidate();
    }

    /**
     * grab data and build table of appointments for selected week dates
     */
    private void buildWeekTable() {
        try {
            System.out.println("buildWeekTable()");
            // Built like buildTable, but the row header is kept in rowHeader2 so the drag-resize
            // handlers can reach it, and the press listener maps each column to its weekday's
            // date.
            final int rowTotal2 = 48;
            //row headers: one per half hour
            Vector rowHeadV = new Vector(1,1);
            String head = "";
            for(int k=0; k<24; k++) {
                head = "" + k + ":";
                rowHeadV.addElement(head + "00");
                rowHeadV.addElement(head + "30");
            }
            final Vector rowFinalV = rowHeadV;
            final ListModel lm = new AbstractListModel() {
                public int getSize() { return rowTotal2; }
                public Object getElementAt(int index) { return rowFinalV.get(index); }
            };

            miscTable table = new miscTable();
            defTableModel model1 = null;
            TableSorter sorter1 = null;
            JScrollPane tScroll = null;
            Object[][] obj = this.objArray.fixVector(this.dataWeekV, rowTotal2, this.headerWeekV.size());
            model1 = new defTableModel(obj, headerWeekV);
            sorter1 = new TableSorter(model1);
            if (masterWeekTable != null){
                masterWeekTable = null;
            }
            masterWeekTable = new JTable(sorter1);
            tScroll = new JScrollPane(masterWeekTable,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterWeekTable, tipsWeekV, widthsWeek, colorsWeek);
            for(int k=0; k<rowTotal2; k++)
                masterWeekTable.setRowHeight(k,30);
            rowHeader2 = new JList(lm);
            rowHeader2.setFixedCellWidth(50);
            rowHeader2.setFixedCellHeight(30);
            rowHeader2.setCellRenderer(new seRowHeader(masterWeekTable));
            tScroll.setRowHeaderView(rowHeader2);
            rowHeader2.setBackground(new Color(204,204,204));
            rowHeader2.setForeground(java.awt.Color.black);
            int components = tableCenterWeekPanel.getComponentCount();
            if (components > 0) {
                tableCenterWeekPanel.remove(0);
                tableCenterWeekPanel.repaint();
            }
            tableCenterWeekPanel.add(tScroll);
            tableCenterWeekPanel.revalidate();
            appointmentTableListen(masterWeekTable, true);
        } catch (Exception ex) {
            System.out.println("Error in buildWeekTable(): " + ex.getMessage());
            ex.printStackTrace();
        }
        System.out.println("done with buildWeekTable()-------------------");
    }

    /**
     * listen for a mouse click on the table within a certain tab
     */
    private void appointmentTableListen(JTable tempTable, boolean week) {
        final JTable tTable = tempTable;
        // Each rebuilt table gets its own listener. On a press the selected row and column decide
        // the slot and the date, and the text area is cleared before the new lookup fills it
        // again.
        tTable.addMouseListener(new MouseAdapter() {
    	    public void mousePressed(MouseEvent me) {
                final int col = tTable.getSelectedColumn();
                final int row = tTable.getSelectedRow();
                System.out.println("Selected row = " + row + ". Selected column = " + col + ".");
	    	    jtaInstructions.setText("");
                String dateS = "";
                dateS = newDatePanel.jtxtDate.getText().toString();
                // In the weekly grid the pressed column becomes that weekday's date and then
                // MM/dd/yyyy, the form tableAppointmentInfo binds as apdate and
                // buildAppointmentTable shows as the default dates.
                if(week) {
                    //find the date belonging to the clicked weekday column
                    if (tTable.getColumnName(col).equals("MONDAY")) {
                        dateS = getDateOfWeekDay(dateS,0);
                        //week column 1
                    } else if (tTable.getColumnName(col).equals("TUESDAY")) {
                        dateS = getDateOfWeekDay(dateS,1);
                        //week column 2
                    } else if (tTable.getColumnName(col).equals("WEDNESDAY")) {
                        dateS = getDateOfWeekDay(dateS,2);
                        //week column 3
                    } else if (tTable.getColumnName(col).equals("THURSDAY")) {
                        dateS = getDateOfWeekDay(dateS,3);
                        //week column 4
                    } else if (tTable.getColumnName(col).equals("FRIDAY")) {
                        dateS = getDateOfWeekDay(dateS,4);
                        //week column 5
                    }
                    try {
                        final Date tempDate = pgf.parse(dateS);
                        dateS = displayf.format(tempDate);
                    } catch (Exception e) {
                        System.out.println("Exception converting date to String in appointmentTableListen");
                        e.printStackTrace();
                    }
                }
                System.out.println("before appointment table: " + dateS);
                // view is false here, so the edit window opens and the tree selection follows the
                // appointment's people.
                tableAppointmentInfo(row,false, dateS);
            }
        });
    }

    /** Looks up the appointment for the given row and date and shows it in the text area.
     * If the boolean 'view' is false, the edit window is opened and the tree selection is updated.
     */
    private void tableAppointmentInfo(int rowNumber, boolean view, String dateS) {
        try {
            String nameS = "";
            String timeS = "";
            //rowNumber is the row of the table, each row is half an hour
            final int calculate = rowNumber / 2;
            timeS = calculate + ":";
            if(rowNumber %2 == 0) {
                timeS = timeS + "00";
            } else {
                timeS = timeS + "30";
            }
            String apquery = "SELECT * FROM appointment WHERE apdate = ? and aptime = ? and apssn = ?";
            if(mycoconn == null) {
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", YEAR, DISTRICT);
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
            }
            rs = null;
            PreparedStatement psAppt = mycoconn.prepareStatement(apquery);
            psAppt.setString(1, dateS);
            psAppt.setString(2, timeS);
            psAppt.setString(3, STAFF);
            rs = psAppt.executeQuery();

            String keyS = "";
            String notes = "";
            Vector rowV = new Vector(1,1);
            // Only the first matching row is read. rowV always holds eight entries in this order:
            // subject, location, start time, start date, end time, end date, category and note,
            // which buildAppointmentTable reads by index; without a match the key stays empty.
            if (rs.first()) {
                //fill vector if rows exist in result set
                nameS = makeString(rs.getString("apsubject"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("aplocation"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("apstarttime"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("apstartdate"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("apendtime"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("apenddate"));
                rowV.addElement(nameS);
                nameS = makeString(rs.getString("apcategory"));
                rowV.addElement(nameS);
                notes = makeString(rs.getString("apnote"));
                rowV.addElement(notes);
                //appointment key used to look up the people in the appointment
                keyS = makeString(rs.getString("apkey"));
            } else {
                //set vector anyway
                for(int r=0;r<8;r++) {
                    rowV.addElement("");
                }
            }
            psAppt.close();

            //if the appointment is to be edited, open the edit window
            if(!view) {
                // The edit window is opened before the people are looked up, so the tree it shows
                // is the one whose selection is set further down.
                buildAppointmentTable(rowNumber, rowV, dateS);
            }

            //look in database to see who was at the appointment
            String helpInstructions = jcmbxStaff.getSelectedItem().toString();
            StringBuffer st = new StringBuffer("Staff: " + helpInstructions + "\n\nMeeting With: \n");
            apquery = "SELECT * FROM appointmentwith WHERE apkey = ?";
            rs = null;
            PreparedStatement psWith = mycoconn.prepareStatement(apquery);
            psWith.setString(1, keyS);
            rs = psWith.executeQuery();
            // Moving to the last row gives the count used to size fields; with no rows getRow
            // returns 0 and the array is empty.
            rs.last();
            int rowCount = rs.getRow();
            String [] fields = new String [rowCount];
            String apPersonS = "";
            String apNameS = "";
            String checkNameS = "";
            rs.beforeFirst();

            int counter = 0;
            while (rs.next()) {
                    apPersonS = makeString(rs.getString("apperson"));
                    apNameS = makeString(rs.getString("apname"));
                    // Parent and guardian names are rebuilt with their role prefix so they equal
                    // the tree node text, such as "Mother: Last, First"; students and staff match
                    // on the name alone.
                    if(apPersonS.equals("Mother") || apPersonS.equals("Father") || apPersonS.equals("Guardian")) {
                        //parent or guardian node
                        checkNameS = apPersonS + ": " + apNameS;
                    } else {
                        //student or staff node
                        checkNameS = apNameS;
                    }
                    fields[counter] = checkNameS;
                    counter++;
                    st.append(apPersonS + ": " + apNameS + "\n");
            }
            psWith.close();
            rs = null;
            // With the root expanded, rows 1 and 2 are the Student and Staff branches; collapsing
            // both before findNode leaves only the branches holding this appointment's people
            // expanded.
            if(!view) {
                //collapse tree and then expand it to the people in the appointment
                stuTree.clearSelection();
                stuTree.collapseRow(1);
                stuTree.collapseRow(2);

                if(counter > 0) {
                    findNode(fields);
                }
            }//end if

            st.append("\nNotes: " + notes);
            jtaInstructions.setText(st.toString()+ "\n");
            jtaInstructions.setCaretPosition(0);
           } catch (Exception e) {
            String message = "Exception Appointments: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }


    /**
     * build table for a user to edit
     */
    private void buildAppointmentTable(int rowNumber, Vector infoV, String cal) {
        miscTable table = new miscTable();
        String titleS = "";
        String headerS = "";
        final int rowNumberI = rowNumber;
        final String calDate = cal;
        // Only one edit window exists at a time; an open one is disposed before the new one is
        // built.
        if (selectFrame != null) {
            selectFrame.dispose();
            selectFrame = null;
        }

        JLabel jlblApptStaff = new JLabel("Staff: ");
        // The staff field shows the whole box item; Save_actionPerformed later keeps only its last
        // nine characters as the staff number.
        JTextField jtxtApptStaff = new JTextField(jcmbxStaff.getSelectedItem().toString());

        JLabel jlblCat = new JLabel("Category: ");
        // The shared category, subject and location fields are reused across windows and refilled
        // from rowV indexes 6, 0 and 1.
        jcmbxCat.setSelectedItem(infoV.get(6));
        JLabel jlblSub = new JLabel("Subject: ");
        jtxtSub.setText(infoV.get(0).toString());
        JLabel jlblLoc = new JLabel("Location: ");
        jtxtLoc.setText(infoV.get(1).toString());

        selectFrame = new JFrame();
        selectFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we){
                selectFrame.dispose();
            }
        });
        selectFrame.setTitle("");
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel subjectPanel = new JPanel(new GraphPaperLayout(new Dimension(20,4)));
        subjectPanel.setBackground(lgtyellow);
        subjectPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Staff Appointment", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));

        subjectPanel.add(jlblApptStaff, new Rectangle(0, 0, 4, 1));
        subjectPanel.add(jtxtApptStaff, new Rectangle(4, 0, 16, 1));
        subjectPanel.add(jlblCat, new Rectangle(0, 1, 4, 1));
        subjectPanel.add(jcmbxCat, new Rectangle(4, 1, 16, 1));
        subjectPanel.add(jlblSub, new Rectangle(0, 2, 4, 1));
        subjectPanel.add(jtxtSub, new Rectangle(4, 2, 16, 1));
        subjectPanel.add(jlblLoc, new Rectangle(0, 3, 4, 1));
        subjectPanel.add(jtxtLoc, new Rectangle(4, 3, 16, 1));

        JPanel timePanel = new JPanel(new GraphPaperLayout(new Dimension(20, 2)));
        timePanel.setBackground(lgtyellow);
        timePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Date/Time", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
        //beginning day and time
        String timeS = "";
        String timeE = "";
        // Default times come from the slot and cover half an hour: row 18 gives 9:00 to 9:30, and
        // row 19 gives 9:30 to 10:00.
        int timeI = rowNumberI / 2;
        //end day and time
        timeS = "" + timeI;
        timeE = "" + timeI;
        if (rowNumber % 2 == 0)         {
            timeS += ":00";
            timeE += ":30";
        } else {
            timeS += ":30";
            timeI += 1;
            timeE = "" + timeI;
            timeE += ":00";
        }
        final String timeSelected = timeS;
        JLabel jlblStartDate = new JLabel("Start Date: ");
        // Stored start and end values take precedence; empty ones fall back to the slot's date and
        // times, so a new appointment opens already filled in.
        String temp = infoV.get(3).toString();
        if (temp.equals("")) {
            temp = calDate;
        }
        jtxtStartDate = new JTextField(temp);
        JLabel jlblStartTime = new JLabel("Start Time: ");
        temp = infoV.get(2).toString();
        if (temp.equals("")) {
            temp = timeS;
        }
        jtxtStartTime.setText(temp);
        JLabel jlblEndDate = new JLabel("End Date: ");
        temp = infoV.get(5).toString();
        if (temp.equals("")) {
            temp = calDate;
        }
        jtxtEndDate.setText(temp);
        JLabel jlblEndTime = new JLabel("End Time: ");
        temp = infoV.get(4).toString();
        if (temp.equals("")) {
            temp = timeE;
        }
        jtxtEndTime.setText(temp);

        timePanel.add(jlblStartDate, new Rectangle(0, 0, 4, 1));
        timePanel.add(jtxtStartDate, new Rectangle(4, 0, 6, 1));
        timePanel.add(jlblStartTime, new Rectangle(10, 0, 4, 1));
        timePanel.add(jtxtStartTime, new Rectangle(14, 0, 6, 1));
        timePanel.add(jlblEndDate, new Rectangle(0, 1, 4, 1));
        timePanel.add(jtxtEndDate, new Rectangle(4, 1, 6, 1));
        timePanel.add(jlblEndTime, new Rectangle(10, 1, 4, 1));
        timePanel.add(jtxtEndTime, new Rectangle(14, 1, 6, 1));

        JPanel leftPanel1 = new JPanel(new BorderLayout());
        leftPanel1.setBackground(lgtyellow);
        leftPanel1.add(subjectPanel, BorderLayout.NORTH);
        leftPanel1.add(timePanel, BorderLayout.CENTER);

        JPanel rightPanel1 = new JPanel(new GridLayout(1,1));
        rightPanel1.setBackground(lgtyellow);

        // The current stuTree is placed in this window, which is why a tree rebuilt by a box
        // change appears here the next time the window opens.
        JScrollPane tScroll = new JScrollPane(stuTree);
        tScroll.setBorder(BorderFactory.createLineBorder(java.awt.Color.darkGray));
        rightPanel1.add(tScroll);

        JPanel topPanel = new JPanel(new GridLayout(1,2,10,0));
        topPanel.setBackground(lgtyellow);
        topPanel.add(leftPanel1);
        topPanel.add(rightPanel1);
        //contains the notes for the selected appointment
        jtxtAppointment.setText(infoV.get(7).toString());

        JPanel commentsPanel = new JPanel(new GridLayout(1,1));
        commentsPanel.setBackground(lgtyellow);
        commentsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, java.awt.Color.black), "Notes", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
        commentsPanel.add(jtxtAppointment);

        JPanel mainPanel = new JPanel(new GridLayout(2,1,0,10));
        mainPanel.setBackground(lgtyellow);

        mainPanel.add(topPanel);
        mainPanel.add(commentsPanel);

        centerPanel.add(mainPanel);

        //** calender system buttons
        final stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        final stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        final stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
        final stButton jbtnSaveTable = new stButton("SAVE", "Save appointment");
        jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
        jbtnHelpTable.setPreferredSize(new Dimension(130, 20));
        jbtnTermsTable.setPreferredSize(new Dimension(130, 20));
        jbtnSaveTable.setPreferredSize(new Dimension(130, 20));
        Color yellow = new Color(250,251, 206);
        southPanel.setBackground(yellow);
        jbtnPrintTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
            }});
        jbtnCloseTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                selectFrame.dispose();
            }});
        // The staff text is captured when the window is built, so editing the field afterwards
        // does not change which staff number is saved.
        final String ssnS = jtxtApptStaff.getText().toString();
        jbtnSaveTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // SAVE writes through Save_actionPerformed with the slot time and date captured
                // above, then rebuilds all three views and reattaches the motion listeners to the
                // new tables.
                masterTable.setValueAt("Category: " + jcmbxCat.getSelectedItem().toString() + "       Subject: " + jtxtSub.getText(), rowNumberI, 0);
                Save_actionPerformed(timeSelected, calDate, ssnS);
                getTableInfo();
                getTableWeekInfo();
                getTableMonthInfo();
                addmotionlisteners();
            }});
        jbtnHelpTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
            }});
        jbtnTermsTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            try{
                // The wait cursor is shown while miscDoTerms runs; if it fails, a message is shown
                // in this window instead.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                miscDoTerms dispTerms = new miscDoTerms();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception termsEx){
                showDialog errorShow = new showDialog(tempCon,"Unable to process the terms",true);
                System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                System.out.println("Unable to run program 'miscDoTerms'");
            }
            }});
        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);
        southPanel.add(jbtnSaveTable);

        //*** START ADDING ALL COMPONENTS TO MAIN WINDOW
        final JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        final JPanel leftPanel= new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        selectFrame.setBounds(1, 50, 750, 525);
        selectFrame.show();
    }

    private void Save_actionPerformed(String timeS, String dateS, String ssnS) {
        try {
            // One appointment is saved for one staff member and one slot. The slot is identified
            // by timeS and dateS from the grid, not by the start fields, which the user may have
            // edited.
            String recnumS = "";
            String fname = "";
            String lname = "";
            String mname = "";
            String sname = "";
            String loc = jtxtLoc.getText().toString();
            String sub = jtxtSub.getText().toString();
            String cat = jcmbxCat.getSelectedItem().toString();
            String apdateS = jtxtStartDate.getText().toString();
            String apdateE = jtxtEndDate.getText().toString();
            String aptimeS = jtxtStartTime.getText().toString();
            String aptimeE = jtxtEndTime.getText().toString();
            String note = jtxtAppointment.getText().toString();
            //the staff number is the last 9 characters
            int ssnLen = ssnS.length();
            // The key built next joins the staff number, the date text and the slot text with
            // nothing between them, and it links the appointment row to its appointmentwith rows.
            ssnS = ssnS.substring(ssnLen - 9, ssnLen);
            //need the info to create the unique appointment key for this session
            String apkeyS = ssnS + dateS + timeS;
            System.out.println("apkeyS = " + apkeyS);
            // The staff member's name parts come from empsub; when no row matches they stay empty
            // strings and are saved that way.
            String selectEmp = "SELECT eslname, esfname, esmidname, essuffix FROM empsub WHERE esssn = ?";
            PreparedStatement psSelect = mycoconn.prepareStatement(selectEmp);
            psSelect.setString(1, ssnS);
            rs = null;
            rs = psSelect.executeQuery();
             if(rs.first()) {
                //staff member name
                lname = makeString(rs.getString("eslname"));
                fname = makeString(rs.getString("esfname"));
                mname = makeString(rs.getString("esmidname"));
                sname = makeString(rs.getString("essuffix"));
             }
             // A row with the same slot, date and staff number means the appointment already
             // exists and is updated; otherwise a new one is inserted, so this screen keeps one
             // appointment per staff member per slot.
             String selectNew = "SELECT recnum FROM appointment WHERE aptime = ? " +
             "AND apdate = ? and apssn = ?";
            System.out.println(selectNew);
            psSelect = mycoconn.prepareStatement(selectNew);
            psSelect.setString(1, timeS);
            psSelect.setString(2, dateS);
            psSelect.setString(3, ssnS);
            rs = null;
            rs = psSelect.executeQuery();
             if(rs.first()) {
                //existing appointment
                recnumS = makeString(rs.getString("recnum"));
             }
            if(recnumS.equals("")) {
                //create a new entry for the appointment table
                String makeStu = "INSERT INTO appointment (apssn, aplname, apfname, apmidname, apsuffix, apsubject, aplocation, aptime, apdate, " +
                "apstartdate, apstarttime, apenddate, apendtime, apcategory, apnote, apkey) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // The INSERT lists the start date before the start time, so parameter 10 is the
                // start date and 11 the start time; the UPDATE below binds them the other way
                // round.
                PreparedStatement psInsert = mycoconn.prepareStatement(makeStu);
                psInsert.setString(1, ssnS);
                psInsert.setString(2, lname);
                psInsert.setString(3, fname);
                psInsert.setString(4, mname);
                psInsert.setString(5, sname);
                psInsert.setString(6, sub);
                psInsert.setString(7, loc);
                psInsert.setString(8, timeS);
                psInsert.setString(9, dateS);
                psInsert.setString(10, apdateS);
                psInsert.setString(11, aptimeS);
                psInsert.setString(12, apdateE);
                psInsert.setString(13, aptimeE);
                psInsert.setString(14, cat);
                psInsert.setString(15, note);
                psInsert.setString(16, apkeyS);
                psInsert.executeUpdate();
                System.out.println("make new Stu = " + makeStu);
                String aName = jcmbxStaff.getSelectedItem().toString();
                //put the apperson information in a new table
                String makeApp = "INSERT INTO appointmentwith (apname, aptime, apdate, apkey, apperson) VALUES(?, ?, ?, ?, ?)";
                // Time, date and key are bound once; only the name (1) and the role (5) change for
                // each selected entry.
                PreparedStatement psUpdate = mycoconn.prepareStatement(makeApp);
                psUpdate.setString(2, timeS);
                psUpdate.setString(3, dateS);
                psUpdate.setString(4, apkeyS);
                String aPersonS = "";
                String aNameS = "";
                String temp = "";
                int pos = 0;
                // Each entry is split at its first colon: "Mother: Last, First" gives apperson
                // "Mother" and, after skipping the colon and the following space, apname "Last,
                // First".
                for(int k=0;k<selectedPeopleV.size();k++) {
                    temp = selectedPeopleV.get(k).toString();
                    final int posColon = temp.indexOf(":");
                    aNameS = temp.substring(posColon+2);
                    aPersonS = temp.substring(0,posColon);
                    psUpdate.setString(1, aNameS);
                    psUpdate.setString(5, aPersonS);
                    psUpdate.executeUpdate();
                }
            } else {
                //update fields in table
                //delete any rows that exist for this appointment key, then insert the
                //currently selected people again
                String selectKey = "SELECT * from appointmentwith where apkey = ?";
                // On update the appointment's existing appointmentwith rows are removed and the
                // current tree selection is inserted again, so an empty selection leaves the
                // appointment with nobody attached.
                psSelect = mycoconn.prepareStatement(selectKey);
                psSelect.setString(1, apkeyS);
                rs = null;
                rs = psSelect.executeQuery();
                if(rs.first()) {
                    //delete all rows with that key apkeyS
                    String up = "DELETE FROM appointmentwith where apkey = ?";
                    PreparedStatement psDelete = mycoconn.prepareStatement(up);
                    psDelete.setString(1, apkeyS);
                    psDelete.executeUpdate();
                }

            //put the apperson information in a new table
            String makeApp = "INSERT INTO appointmentwith (apname, aptime, apdate, apkey, apperson) VALUES(?, ?, ?, ?, ?)";
                PreparedStatement psUpdate = mycoconn.prepareStatement(makeApp);
                psUpdate.setString(2, timeS);
                psUpdate.setString(3, dateS);
                psUpdate.setString(4, apkeyS);
                String aPersonS = "";
                String aNameS = "";
                String temp = "";
                int pos = 0;
                for(int k=0;k<selectedPeopleV.size();k++) {
                    temp = selectedPeopleV.get(k).toString();
                    //entries are "person: name"
                    final int posColon = temp.indexOf(":");
                    aNameS = temp.substring(posColon+2);
                    aPersonS = temp.substring(0,posColon);
                    psUpdate.setString(1, aNameS);
                    psUpdate.setString(5, aPersonS);
                    psUpdate.executeUpdate();
                }//end for loop

                // Every column is rewritten from the edit window, and the recnum found above
                // selects the row to change.
                StringBuffer update1 = new StringBuffer("UPDATE appointment set ");
                update1.append("apssn = ?, ");
                update1.append("aplname = ?, ");
                update1.append("apfname = ?, ");
                update1.append("apmidname = ?, ");
                update1.append("apsuffix = ?, ");
                update1.append("apsubject = ?, ");
                update1.append("aplocation = ?, ");
                update1.append("aptime = ?, ");
                update1.append("apdate = ?, ");

                update1.append("apstarttime = ?, ");
                update1.append("apstartdate = ?, ");
                update1.append("apendtime = ?, ");
                update1.append("apenddate = ?, ");
                update1.append("apcategory = ?, ");
                update1.append("apnote = ?" + " ");

                update1.append("WHERE recnum = ?");
                String insertS = update1.toString();
                System.out.println(insertS);
                PreparedStatement psSave = mycoconn.prepareStatement(insertS);
                psSave.setString(1, ssnS);
                psSave.setString(2, lname);
                psSave.setString(3, fname);
                psSave.setString(4, mname);
                psSave.setString(5, sname);
                psSave.setString(6, sub);
                psSave.setString(7, loc);
                psSave.setString(8, timeS);
                psSave.setString(9, dateS);
                psSave.setString(10, aptimeS);
                psSave.setString(11, apdateS);
                psSave.setString(12, aptimeE);
                psSave.setString(13, apdateE);
                psSave.setString(14, cat);
                psSave.setString(15, note);
                psSave.setString(16, recnumS);
                psSave.executeUpdate();
            }//end else not new
        } catch(Exception se) {
            final String message = "Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
        }
    }

    /** Setup the students, staff, etc. to be associated with an appointment.
     */
    private JTree setupTree() {
        // Each call creates a new root, new Student and Staff nodes and a new JTree, replacing the
        // nodes that findNode searches.
        stuNode = new DefaultMutableTreeNode("Student");
        staffNode = new DefaultMutableTreeNode("Staff");
        meetNode = new DefaultMutableTreeNode("Meeting With");
        final DefaultTreeModel meetTreeModel = new DefaultTreeModel(meetNode);
        final JTree dbTree = new JTree(meetTreeModel);
        dbTree.setRootVisible(true);
        meetTreeModel.reload();

        try {
            String setupDistrict = DISTRICT;
            String setupSchoolNum = SCHOOLNUM;
            String setupYear = YEAR;

            String schoolQuery = "";
            String districtQuery = "";
            // Conditions are added only when set: an empty DISTRICT adds no district clause and
            // SCHOOLNUM "700" adds no school clause. Parameters are bound in the same order the
            // clauses are appended, so with a district and no school condition the district is
            // parameter 2.
            if(!setupDistrict.equals("")){
                districtQuery = " and stdistrict = ? ";
            }
            if(!setupSchoolNum.equals("700")){
                schoolQuery = " and stschool = ? ";
            }
            //depending on the results of the above query generated, put them in tree below
            String stquery = "SELECT * FROM stu0001 WHERE stldate is null and styear = ? "
            + districtQuery + schoolQuery + " ORDER BY stlname, stfname, stmidname, stsuffix";
            if(mycoconn == null) {
                miGetSponsorIps getips = new miGetSponsorIps(master,"700", setupYear, setupDistrict);
                getips.getIPConnection(true, false);
                mycoconn = getips.ipcoconn;
            }
            try {
                rs = null;
                PreparedStatement psTree = mycoconn.prepareStatement(stquery);
                int param = 1;
                psTree.setString(param++, setupYear);
                if(!setupDistrict.equals("")){
                    psTree.setString(param++, setupDistrict);
                }
                if(!setupSchoolNum.equals("700")){
                    psTree.setString(param++, setupSchoolNum);
                }
                rs = psTree.executeQuery();
                rs.beforeFirst();
                String nameS = "";
                // Each student without an stldate becomes a node with Guardian, Mother and Father
                // children whose text starts with that role and a colon, the format that
                // valueChanged and tableAppointmentInfo depend on.
                while(rs.next()){
                    nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                    //create a parent node of name, and then name the guardian, mother, and father.
                    final DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode(makeString(nameS));
                    stuNode.add(parentNode);
                    nameS = "Guardian: " + MiscFunctions.getFormattedName(rs.getString("stgmidname"), makeString(rs.getString("stglname")) + ",", rs.getString("stgsuffix"), rs.getString("stgfname"));
                    parentNode.add(new DefaultMutableTreeNode(makeString(nameS)));
                    nameS = "Mother: " +MiscFunctions.getFormattedName(rs.getString("stmmidname"), makeString(rs.getString("stmlname")) + ",", rs.getString("stmsuffix"), rs.getString("stmfname"));
                    parentNode.add(new DefaultMutableTreeNode(makeString(nameS)));
                    nameS = "Father: " + MiscFunctions.getFormattedName(rs.getString("stfmidname"), makeString(rs.getString("stflname")) + ",", rs.getString("stfsuffix"), rs.getString("stffname"));
                    parentNode.add(new DefaultMutableTreeNode(makeString(nameS)));
                }
            } catch (Exception ex) {
                //ignore if the result set can't be made
                System.out.println("resultset not created");
            }//end of Exception for rs

            //add staff nodes
            try {
                // A failed student query is only printed, so the tree still gets its Staff branch;
                // staff names always come from empsub, whichever source the staff box uses.
                final String empquery = "SELECT eslname, esfname, esmidname, essuffix FROM empsub WHERE esssn is not null " +
                "AND esfname is not null AND eslname is not null ORDER BY eslname, esfname";
                rs = null;
                rs = mycoconn.createStatement().executeQuery(empquery);
                rs.beforeFirst();
                String nameS = "";
                while(rs.next()){
                    nameS = MiscFunctions.getFormattedName(rs.getString("esmidname"), makeString(rs.getString("eslname")) + ",", rs.getString("essuffix"), rs.getString("esfname"));
                    final DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode(makeString(nameS));
                    staffNode.add(parentNode);
                }//end while
            } catch (Exception ex) {
                //ignore if the result set can't be made
                System.out.println("resultset not created");
            }//end of Exception for rs

            // Both branches are attached to the root only after they have been filled.
            meetNode.add(stuNode);
            meetNode.add(staffNode);
        } catch (Exception e) {
            String message = "Exception Creating Tree: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
        }
        return dbTree;
    }

    //pre: taken in string called STHEADERS, parses the string into substrings
    //that are separated by a comma.
    public Vector createTableHeaders(String stHeaders, Vector headers) {
        // Splits on commas, trims each token and appends it to the given vector, which is also
        // returned: "MONDAY, TUESDAY" gives "MONDAY" and "TUESDAY".
        StringTokenizer str = new StringTokenizer(stHeaders,",");
        int len = str.countTokens();
        for(int ii=0; ii<len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            else {
                s = s.trim();
            }
            headers.addElement(s);
        }
        return headers;
    }

    private JComboBox getStaff() {
        // Item text is "Last, First" followed by a space and the staff number, which is why
        // callers keep the last nine characters.
        JComboBox tempBox = new JComboBox();
        if(empDatabase) {
            //get employees and put them in combobox
            String selectStaff="SELECT esssn, eslname, esfname FROM empsub WHERE esssn is not null AND esfname is not null " +
            "AND eslname is not null ORDER BY eslname, esfname";
            try {
                ResultSet staffRS = stmt.executeQuery(selectStaff);
                //ensure we are at the first entry
                staffRS.first( );
                // first() and the do-while read every row from the first one on; a failed query is
                // printed and the box is returned as far as it was filled.
                do {
                    String staffName = makeString(staffRS.getString("eslname")) + ", " + makeString(staffRS.getString("esfname"));
                    String staffNum = makeString(staffRS.getString("esssn"));
                    tempBox.addItem(staffName + " " + staffNum);
                } while (staffRS.next());
            } catch (SQLException sqle) {
                System.out.println("SQLException: " + sqle);
            }
        } else {

            //do hr database
            String selectStaff="SELECT pessn, pelastname, pefirstname FROM personalinfo WHERE pessn is not null AND pefirstname is not null " +
            "AND pelastname is not null ORDER BY pelastname, pefirstname";
            try {
                ResultSet staffRS = stmt.executeQuery(selectStaff);
                //ensure we are at the first entry
                staffRS.first( );
                do {
                    String staffName = makeString(staffRS.getString("pelastname")) + ", " + makeString(staffRS.getString("pefirstname"));
                    String staffNum = makeString(staffRS.getString("pessn"));
                    tempBox.addItem(staffName + " " + staffNum);
                } while (staffRS.next());
            } catch (SQLException sqle) {
                System.out.println("SQLException: " + sqle);
            }
        }
        return tempBox;
    }


    private JComboBox getYear() {
        JComboBox tempBox = new JComboBox();
        // Distinct years from sysfile in ascending order; the first one becomes the initial YEAR.
        String select="SELECT distinct syyear from sysfile ORDER BY syyear";

        try {
            ResultSet yrRS = stmt.executeQuery(select);
            yrRS.first( );
            do {
                String yearS = makeString(yrRS.getString("syyear"));
                tempBox.addItem(yearS);
            } while (yrRS.next());
        } catch(SQLException sqle) {
            System.out.println("SQLException in getYear: "+ sqle);
        }
        return tempBox;
    }

    private JComboBox getSchool() {
        JComboBox tempBox = new JComboBox();
        String schoolQuery = "";
        // When SCHOOLNUM is not "700" the list holds just that school for YEAR; otherwise it holds
        // every school listed for YEAR.
        if(!SCHOOLNUM.equals("700")) {
            schoolQuery = " AND spschool = ? ";
        }
        String select="SELECT distinct spschool from sponsor WHERE spyear = ? "
        + schoolQuery + "ORDER BY spschool";

        try {
            PreparedStatement psSchool = stmt.getConnection().prepareStatement(select);
            psSchool.setString(1, YEAR);
            if(!SCHOOLNUM.equals("700")) {
                psSchool.setString(2, SCHOOLNUM);
            }
            ResultSet schRS = psSchool.executeQuery();
            schRS.first( );
            do {
                String schS = makeString(schRS.getString("spschool"));
                tempBox.addItem(schS);
            } while (schRS.next());
        } catch(SQLException sqle) {
            System.out.println("SQLException in getSchool: "+ sqle);
        }
        return tempBox;
    }

    private JComboBox getDistrict() {
        JComboBox tempBox = new JComboBox();
        String districtQuery = "";
        // District "900" is not restricted and sees every district.
        if(!DISTRICT.equals("") && !DISTRICT.equals("900")) {
            districtQuery = " WHERE sydistrict = ? ";
        }
        // Without a condition, every district in sysfile is listed.
        String select="SELECT distinct sydistrict from sysfile" + districtQuery + " ORDER BY sydistrict";
        try {
            PreparedStatement psDist = stmt.getConnection().prepareStatement(select);
            if(districtQuery.length() > 0) {
                psDist.setString(1, DISTRICT);
            }
            ResultSet disRS = psDist.executeQuery();
            disRS.first( );
            do {
                String disS = makeString(disRS.getString("sydistrict"));
                tempBox.addItem(disS);
            } while (disRS.next());
        } catch(SQLException sqle) {
            System.out.println("SQLException in getDistrict: "+ sqle);
        }
        return tempBox;
    }

    private String makeString(String temp) {
        // Null becomes an empty string and every other value is trimmed, so comparisons and
        // concatenations never see null or padding.
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }

    /**
     * dateHeaderFormat
     *
     * Pre: passed a String (date) in the format "MM/dd/yyyy"
     *
     * Post: returns date String in format %weekday%, %month% %dayofmonth%, %year% eg. Mon, July 21, 2003
     *
     * Payload: takes passed String date and formats it for use in Date Header
     */
    private String dateHeaderFormat(String calDate)  {
        String repdate = "";
        String calDateS = calDate;
        try {
            // E gives the short weekday name in the default locale and M the month number, which
            // the switch turns into an English month name; the result looks like "Mon, July 21,
            // 2003".
            SimpleDateFormat dayform = new SimpleDateFormat("E");
            SimpleDateFormat dateform = new SimpleDateFormat("M");
            SimpleDateFormat yearform = new SimpleDateFormat("d, yyyy");
            System.out.println("date header = " + calDateS);
            if (calDateS==null)  {
                calDateS="";
            } else {
                calDateS=calDateS.trim();
            }
            // Empty or null input returns an empty header, and so does a parse error, because
            // repdate is only filled after a successful parse.
            if (!(calDateS.equals(""))) {
                final Date ndate = displayf.parse(calDateS);
                final String strndate = pgf.format(ndate);
                // Going through yyyy-MM-dd and a new GregorianCalendar keeps only the year, month
                // and day of the parsed date.
                final Date bD = pgf.parse(strndate);
                final Calendar startC = new GregorianCalendar();
                startC.setTime(bD);
                GregorianCalendar realDate = new GregorianCalendar(startC.get(Calendar.YEAR), startC.get(Calendar.MONTH), startC.get(Calendar.DATE));
                repdate = dayform.format(realDate.getTime());
                String month = dateform.format(realDate.getTime());
                final int mon = Integer.parseInt(month);
                switch (mon) {
                    case 1: month = "January"; break;
                    case 2: month = "February"; break;
                    case 3: month = "March"; break;
                    case 4: month = "April"; break;
                    case 5: month = "May"; break;
                    case 6: month = "June"; break;
                    case 7: month = "July"; break;
                    case 8: month = "August"; break;
                    case 9: month = "September"; break;
                    case 10: month = "October"; break;
                    case 11: month = "November"; break;
                    case 12: month = "December"; break;
                }
                repdate += ", ";
                repdate += month;
                repdate += " ";
                repdate += yearform.format(realDate.getTime());
            }
        } catch (Exception de) {
            System.out.println("Exception in Date Header: " + de.getMessage());
            de.printStackTrace();
        }
        return repdate;
    }

    /**
     * Row-header cells copy the table header's border, colours and font, so the time labels look
     * like header cells; the same label is returned for every cell with only its text changed.
     */
    class seRowHeader extends JLabel implements ListCellRenderer {
        seRowHeader(JTable table){
            JTableHeader header = table.getTableHeader();
            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(JLabel.CENTER);
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
        }
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
            setText((value == null) ? "" : value.toString());
            return this;
        }
    }
}
