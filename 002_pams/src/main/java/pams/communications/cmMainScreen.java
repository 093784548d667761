/*
 * Builds the communication center's main window and runs the message-list work behind it. The
 * constructor checks access through secadd and either shows a denial window and stops, or opens a
 * DataLink and two preference stores and calls jbInit. jbInit lays out the buttons and menus,
 * makes sure the messenger and coremessage tables exist, and shows introductory text. Menu choices
 * reach MenuItemHandler, which opens other screens or runs the call list path: getCallTotals
 * counts unsent messages per arena, showTotals lets the user pick arenas and a folder, and an
 * export file is written. The purge dialog loads district, school, application and message lists
 * into shared Vector fields, then unmarks or deletes messenger rows through executeBoundUpdate.
 */
package pams.communications;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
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
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.atDayAttend;
import pams.atnd.atPerfAtndRpt;
import pams.grades.grHonorRoll;
import pams.grades.grIncGrades;
import pams.grades.grPossFail;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscViewlet;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Top-level frame that is also its own mouse listener for the hover colors of menus and buttons,
 * and its own model listener for the table built in createEditableTable. Helper methods share
 * results through package fields rather than return values. Most work runs from listeners, so it
 * runs on the event thread.
 */
public class cmMainScreen extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener,
        KeyListener
{
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    Master master;
    Frame thisFrame;
    Container thisPane;   
    /**
     * Column names for the table model. jbInit adds five names once. createBlankTable makes one
     * blank cell per name, and createEditableTable hands the same Vector to cmannounceTableModel,
     * so its size sets the column count of every table built here.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    Vector myTblHeaders2V = new Vector(1, 1);
    /**
     * MenuBarD fills only maintanceMenu, dayMenu, eventMenu, createMenu and reportMenu, and the
     * rest stay null. The hover handlers compare the event source by identity, and an event source
     * is never null, so the null menus never match.
     */
    JMenu eventMenu,maintanceMenu,createMenu,reportMenu,conductMenu,gradeMenu,
    flGradMenu,flAtnMenu,hrMenu,paMenu,dayMenu;
    private manualReader manualLoader = new manualReader();
    int screenHeight;
    int screenWidth;
    String messageTitle;
    JScrollPane myMessScroll;
    JComboBox enthn, club, sport, sped;
    Choice year;
    /**
     * Shared palette. panelbg is the background of most panels and dialogs. yellowColor is the
     * label text color and the fill for input fields. pinkColor is the hover color, and greenColor
     * is the color buttons take when the mouse leaves them.
     */
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    /**
     * Selection mode of the purge dialog. Each call to purge resets them to the two "NO" answers,
     * and the radio button listeners flip each pair together. queryDatabase tests yesMess before
     * yesApp, so a message filter wins when both are set.
     */
    boolean yesApp,noApp,yesMess,noMess;
    JTextField dateToC,dateFromC;
    private boolean dateCheck = false;
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JTable myTable = new JTable();
    String dateFromS,dateToS,messageName;
    /**
     * Arena codes picked in showTotals and passed to cmSchoolMessenger.createExportFile.
     * showTotals replaces the whole array with a new 16-slot one packed from index 0, so the slots
     * after the last checked arena are null.
     */
    String[] fileType = new String[16];
    boolean eventFlag;
    boolean unFlag;
    boolean deleteFlag;
    /**
     * Switches read by createEditableTable. The two selection switches decide whether row and
     * column selection listeners are attached, and DEBUG decides whether an extra mouse listener
     * is added to the table.
     */
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    TableSorter tableSorter;
    TableModel model;
    String applicationName;
    Vector districtVectorV,siteVectorV,appVector,msgVector;
    cmannounceTableModel myTblModel;
    /**
     * Current school and district chosen in the purge dialog. They start empty and are updated by
     * the Choice listeners and the Okay handler. getSite compares scFROM with scTO, and Okay
     * stores scFROM and DistFROM as preferences for the next dialog.
     */
    String scFROM = "", scTO = "",DistTO = "",DistFROM = "";
    /**
     * dateTO and dateFROM start as today's date in purge. The date picker replaces them through
     * showDate, which writes dateTO when called with 1 and dateFROM when called with 2.
     */
    String dateTO,dateFROM,dateOut,newEvent;
    JTextField code;
    JLabel processLabel;
    /**
     * showProcessingMsg replaces this with a new bar each time it runs. databaseList then sets the
     * maximum to the row count and the value to the current row.
     */
    JProgressBar pbar = new JProgressBar();
    /**
     * Progress dialog made by showProcessingMsg and disposed by databaseList after its last row,
     * so the two must run as a pair.
     */
    JDialog processDialog;
    /**
     * setupDial holds the purge dialog and setupDial2 the call stats dialog. getStus shows its
     * error dialogs on setupDial's content pane, so setupDial must already exist when a query
     * reports an error there.
     */
    JDialog setupDial,setupDial2;
    JPanel processPanel, processPanel2;
    JComboBox arena;
    showDialog myDialog;
    UIButton setupB, quitB, helpB,termsB,printB;
    JDialog setupDial1 = new JDialog();
    boolean femaleFlag = false,allFlag = true,maleFlag = false;
    /**
     * True only when the Master reports pk as "Y". In that case the purge dialog locks the
     * district and school lists to the user's own values, unless the school number is "700".
     */
    private boolean hasKP = false;
    /**
     * Set from the secadd check and then from Master in the constructor. purge and showTotals read
     * them, and MenuBarD picks its item list from schoolDistrictS.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Access level. It is the secadd passType when security is on, otherwise "RW". "NA" stops the
     * constructor, and only "RW" lets the Call List menu item run.
     */
    String Permit = "";
    String messageT;
    /**
     * Database helper used for the table probe, for the queries in getStus and for the status
     * update in databaseList. The bound updates in purge and the lookup in getSite use
     * Master.getConnection directly instead.
     */
    private DataLink dlink = null;
    /**
     * Preference stores keyed by district, school and login. Preference, named after this screen,
     * keeps scFrom, distFrom and filePath between runs. Pref is built the same way under a second
     * name.
     */
    miscPreferences Preference, Pref;
    java.util.Date Date = new java.util.Date();
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";

    // The constructor, if you will ...
    public cmMainScreen(Master m)
    { // <- start of constructor
        // Set the current frame or form, IF you will
        thisFrame = this;
        // Get the current frame 'pane' to ...
        // Place objects on it ...
        thisPane = this.getContentPane();

        // The Master is stored before the security check because the secadd lookups, the DataLink
        // and every screen opened from the menus take it.
        this.master = m;
        // With security on, a secadd lookup for the "Telephony" class supplies the access level
        // and the user's school and district. Without security the user gets read-write access.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Telephony",
                                        "Communication Center");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // On "NA" only a small message window is shown. The constructor returns before the
            // DataLink, the preferences and jbInit, so the frame is left without any contents.
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new CmMainScreenMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        }
        else
        {
            Permit = "RW";

        } // end of if then else ...

        // The object to link to the SQL database ...
        dlink = new DataLink(m);

        // The District and School Numbers ...
        String district = "";
        String school = "";

        // First try to get the default school number and district ...
        try
        {
             // Master's district and school overwrite the values secadd gave above. A failure is
             // printed and keeps the earlier value, which is still the empty starting string when
             // security is off.
             schoolDistrictS = this.master.getDistrict();
         }
         catch (Exception getdefdist)
         {
             getdefdist.printStackTrace();
         }

        try
        {
             schoolNumberS = this.master.getSchool();
         }
         catch (Exception getdefsch)
         {
             getdefsch.printStackTrace();
         }

        // These trimmed copies are temporary, because the second secadd lookup below replaces both
        // locals. The fields keep Master's values for purge, showTotals and MenuBarD.
        district = schoolDistrictS.trim();
        school = schoolNumberS.trim();

        // Note - the default security class is "Stu Master"
        secadd thisAdd = new secadd(m, "Stu Master",
                                    "Student Phone Contact List");
        // This lookup under the "Stu Master" class supplies the login and the district and school
        // that key both preference stores. Preferences therefore follow the security profile
        // rather than Master's defaults.
        String login = thisAdd.login;
        district = thisAdd.schoolDistrictS;
        school = thisAdd.schoolNumberS;

        // Get the Preferences for this School and District ...
        Preference = new miscPreferences(district, school, login,
                                         "cmMainScreen", Master.getConnection());

        // checkTable is called on each store before any getPreference or setPreference, which come
        // later in purge and showTotals.
        Preference.checkTable();

        // Get the Preferences for this School and District ...
        Pref = new miscPreferences(district, school, login,
                                   "schoolFilePath", Master.getConnection());

        Pref.checkTable();

        try
        {
            // A layout failure is only printed, so the frame can come up partly built.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    } // end of constructor cmMainScreen(Master m)

    /****************************************************************************
     * INITIALIZE WINDOW
     ***************************************************************************/
    private void jbInit() throws Exception
    { // start of jbInit()

        // The frame takes the full screen size. screenWidth must be known before setButtons, which
        // sizes the button panel to it.
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth,screenHeight);
        getContentPane().setBackground(panelbg);

        // A JFrame content pane uses BorderLayout by default. The name panel sits at the top, the
        // table area fills the middle and the buttons sit at the bottom.
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        getContentPane().add(myTablePanel, BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // Set the headers for the begining table ...
        String[] headers =
                {"Sidno", "Last Name", "First Name", "Grade", "Gender"};
        // Five starting headers. Their count fixes the width of the blank table and of any table
        // created from myTblHeadersV.
        for (int i = 0; i < headers.length; i++)
        {
            myTblHeadersV.addElement(headers[i]);
        } // end of for loop ...
        // Create and set the menu bar, create the menu items, add the actionLister
        // create the buttons, add them to the buttonPanel and then set the button
        // panel size ...
        setButtons();

        // The menus are built after the buttons. MenuBarD reads schoolDistrictS, which the
        // constructor has already set.
        MenuBarD();

        // The table check runs before anything reads messenger or coremessage, so the first purge
        // or call list query on a new database finds both tables.
        testForTables();
        
        // A one-column grid lets the single scroll pane in this panel fill the middle area, with a
        // 40-pixel margin on the left and right.
        myTablePanel.setLayout(new GridLayout(0, 1));
        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(BorderFactory.createEmptyBorder(10,40,10,40));

        // Red heading on a yellow panel. createEditableTable and the menu handlers later empty
        // this panel and put in their own heading.
        JLabel nameL = new JLabel("BELBETEC Home Interface Center",JLabel.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);

        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        String dateOut = getLDate();
        String currentName = "TESTING";
        // The title shows today's date from getLDate and the version string. createEditableTable
        // later replaces it with a title that includes the site from getSite.
        this.setTitle("BELBETEC Home Interface Center                    " +
                      "Site: " + currentName + "                " + "Date: " +
                      dateOut + "                Version:" + version() +
                      "   KLS cmMainScreen");

        // First, add the table to the center and then set up the tables ...
        myTablePanel.add(myTblScroll);
        myTablePanel.setBackground(panelbg);
        // The default table goes into the scroll pane, but createBlankScreen below removes that
        // scroll pane again and shows the instruction text in its place.
        myTblScroll.getViewport().add(myTable, null);
        // clear the screen (create blank screen)
        // before a selection has been made ...
        createBlankScreen();

        // Add a WindowListener ...
        this.addWindowListener(new WindowAdapter()
        { // <- start of windowAdapter() ...
            // Closing the window disposes it. This still works after showProcessingMsg sets the
            // frame's default close action to do nothing.
            public void windowClosing(WindowEvent e)
            { // start of windowClosing()
                dispose();
            } // end of windowClosing()
        }); // end of addWindowListener(
    } // end of jbInit()

    /******************************************************************************
     * CREATE THE BUTTONS AND ADD THEM TO THE BUTTON PANEL
     ******************************************************************************/
    public void setButtons()
    {
        // Print and Setup get listeners below but are never added to myButtonPanel. The panel
        // holds only the viewlet, Quit, Help and Terms, in that order.
        printB = new UIButton("           Print           ",
                                   "Print the table");
        setupB = new UIButton("            Setup            ",
                                   "Change setup options");
        quitB = new UIButton("            Quit            ",
                                   "Quit this program");
        helpB = new UIButton("            Help            ",
                                   "Get help for this program");
         termsB = new UIButton(
            "            Terms            ",
                "Display terms of use");
        miscViewlet viewlt = new miscViewlet("his",yellowColor);
        // These backgrounds copy the panel's color as it is now, before the panel turns yellow at
        // the end of this method. After the first hover they switch to pink and then green.
        quitB.setBackground(myButtonPanel.getBackground());
        helpB.setBackground(myButtonPanel.getBackground());
        termsB.setBackground(myButtonPanel.getBackground());
        myButtonPanel.add(viewlt);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);


        // This frame is the mouse listener, so mouseEntered and mouseExited give each button its
        // hover colors.
        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });

        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Quit hides and disposes only this frame. The Master and any screens opened from
                // the menus are left alone.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });

        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });

        helpB.addMouseListener(this);
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // The wait cursor shows while the help screen is built. The catch reports a
                    // failure in a dialog over this frame and on the console.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("helpSchoolMessenger");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception helpEx)
                {
                    myDialog = new showDialog(thisPane,
                            "Unable to access the Help Manual.\n 24Error: " +
                            helpEx, true);
                    System.out.println(
                            "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        });


        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // The terms screen opens the same way as help, and a failure is shown in a
                    // dialog over this frame's content pane.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms myTerms = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx)
                {
                    myDialog = new showDialog(thisPane,
                            "Unable to load term contract. \n 25Error: " +
                            termsEx, true);
                    System.out.println(
                            "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });

        // Now set the look ...
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The button row spans the full screen width at a fixed height of 50 pixels.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    } // end of setButtons()


    /**
     * Opens the modal purge dialog. Type 1 unmarks messenger rows by setting smsentdate and
     * smstatus to null, and any other type deletes them. The user limits the change to one
     * district and school, then optionally to one application (arena plus code) or one message
     * arena. Every failure while building the dialog lands in the outer catch and is shown in a
     * dialog.
     */
    void purge(int type)throws IOException
    {
        try{
        // Each opening starts from the "NO" / "NO" answers, which matches the radio buttons built
        // below with "NO" preselected.
        yesMess = false;
        yesApp = false;
        noMess = true;
        noApp = true;
        // The dialog is modal, so setVisible at the end blocks until Okay or Cancel disposes it,
        // and the caller waits for the user.
        if (type == 1)
            setupDial = new JDialog(cmMainScreen.this, "Purging Box", true);
        else
            setupDial = new JDialog(cmMainScreen.this, "Deletion Box", true);
        setupDial.setBackground(panelbg);
        
        JLabel one,two2;
        JLabel space = new JLabel("          ");
        Container tempCon = setupDial.getContentPane();
        tempCon.setBackground(panelbg);
        // Ten rows, one for each panel added at the end: two heading lines, district, school,
        // date, the two radio rows, application, message name, and the buttons.
        tempCon.setLayout(new GridLayout(10, 1));
        setupDial.setBackground(panelbg);
        
        // These four calls must run before the Choice lists are filled. They load appVector,
        // msgVector, districtVectorV and siteVectorV from coremessage and sponsor. Mess(1) lists
        // every arena, because only type 2 restricts Mess to one arena.
        Mess(1);        
        Mess2();
        District();
        Site();
        getLDate();
        
        JPanel panel = new JPanel();
        panel.setBackground(panelbg);
        JPanel panel2 = new JPanel();
        panel2.setBackground(panelbg);
        JPanel panel43 = new JPanel();
        panel43.setBackground(panelbg);
        JPanel panel33 = new JPanel();
        panel33.setBackground(panelbg);
                 
        JPanel panel4  = new JPanel();
        panel4.setBackground(panelbg);
        JPanel panel5  = new JPanel();
        panel5.setBackground(panelbg);
        JPanel panel8 = new JPanel();
        panel8.setBackground(panelbg);        
        JPanel panel9  = new JPanel();
        panel9.setBackground(panelbg);
        
        JPanel panel99 = new JPanel();
        panel99.setBackground(panelbg);
        JPanel panel11 = new JPanel();
        panel11.setBackground(panelbg);
        
       
        one = new JLabel("  THIS PROGRAM PURGES THE CALL LIST DATA,  ");
        two2 = new JLabel("  BY UNMARKING SENT MESSAGES AS NOT SENT. ");
        // For deletion the second heading line is replaced, and the first line is kept for both
        // types.
        if (type == 2)
        two2 = new JLabel(" BY DELETING OLD LIST. ");
        one.setForeground(yellowColor);
        panel.add(one);
        two2.setForeground(yellowColor);
        panel2.add(two2);
        
        String d,p;
        int lenght,len;
        // Each Choice starts with a blank item, so nothing real is selected until the user or a
        // saved preference picks one.
        Choice distFromC = new Choice();
        
        distFromC.setBackground(yellowColor);
        distFromC.add(" ");
        // The loop bound works for any size. Zero elements give -1 and no pass, one gives 0 and
        // one pass, and n gives n-1 and n passes, so every district follows the blank first entry.
        if (districtVectorV.size() == 1)
            lenght = 0;
        else
            lenght = districtVectorV.size() - 1;
        for (int j1 = 0; j1 <= lenght; j1++)
        {
            // Each element is a one-column Vector whose toString wraps the value in brackets.
            // Splitting "[12]" on "[" gives one token, "12]", and splitting that on "]" gives
            // "12". If the value itself contains another "[", there are two tokens, and only the
            // first is kept without the "]" step.
            d = districtVectorV.elementAt(j1).toString();
            StringTokenizer Dst = new StringTokenizer(d,"[");
            len = Dst.countTokens();
            if (len == 1 || len == 2)
            {
                d = Dst.nextToken();
                StringTokenizer st2 = new StringTokenizer(d,"]");
                if (len == 1)
                    d = st2.nextToken();
            }
            distFromC.add(d);
        }
        Choice scFromC = new Choice();
        scFromC.setBackground(yellowColor);
        scFromC.add(" ");
        // Schools are unwrapped the same way, but only the one-token case is stripped. Any other
        // element is added with its brackets.
        for (int j1 = 0; j1 < siteVectorV.size(); j1++)
        {
            p = siteVectorV.elementAt(j1).toString();
            StringTokenizer st1 = new StringTokenizer (p,"[");
            len = st1.countTokens();
            if (len == 1)
            {
                p = st1.nextToken();
                StringTokenizer st2 = new StringTokenizer(p,"]");
                if (len == 1)
                    p = st2.nextToken();
            }
            scFromC.add(p);
        }
        // These listeners keep scFROM and DistFROM current while the dialog is open. Okay reads
        // both lists again anyway, so the stored values always match what is shown when Okay is
        // pressed.
        scFromC.addItemListener(new ItemListener()
        { // start of addItemListener()
            public void itemStateChanged(ItemEvent e)
            { // start of itemStateChanged()
                scFROM = e.getItem().toString();
            }
        }); // end of itemStateChanged()
        distFromC.addItemListener(new ItemListener()
        { // start of addItemListener()
            public void itemStateChanged(ItemEvent e)
            { // start of itemStateChanged()
                DistFROM = e.getItem().toString();
            }
        }); // end of itemStateChanged()
        
        JLabel dis = new JLabel("DISTRICT:     ");
        dis.setForeground(yellowColor);
        panel33.add(dis);
        panel33.add(distFromC);
        panel33.add(new JLabel("                                                   "));
        
        JLabel school1 = new JLabel("SCHOOL:     ");
        school1.setForeground(yellowColor);
        panel43.add(school1);
        panel43.add(scFromC);
        panel43.add(new JLabel("                                                     "));
        
        // With security on, users outside school "700" may only change their own school. Each list
        // is emptied and given just their district or school, which is then selected.
        if (hasKP && ! schoolNumberS.equals("700"))
         {
            distFromC.removeAll();
            scFromC.removeAll();
            distFromC.add(schoolDistrictS);
            distFromC.select(schoolDistrictS);
            scFromC.add(schoolNumberS);
            scFromC.select(schoolNumberS);
         } 
        // Both dates start as today in getLDate's hyphenated month-day-year form. Only dateFROM
        // gets a field, and Okay copies that field's text into dateFromS.
        dateTO = getLDate(); 
        dateFROM = dateTO;
        JLabel date = new JLabel("DATE:       ");
        date.setForeground(yellowColor);
        panel8.add(date);
        dateFromC = new JTextField(dateFROM);
        dateFromC.setBackground(yellowColor);
        // Pressing the field opens the date picker through showDate with 2, which writes the
        // chosen date into the field and into dateFROM.
        dateFromC.addMouseListener(new MouseAdapter()
        { // start of addMouseListener()
            public void mousePressed(MouseEvent e)
            { // start of mousePressed()
                showDate(dateFromC,2);
                
            } // end of mousePressed()
        }); 
        panel8.add(dateFromC);
        panel8.add(new JLabel("                                                   "));
        
        //code for asking if this is all the application or just one            
        JRadioButton yes = new JRadioButton("YES  ");
        yes.setBackground(panelbg);
        JRadioButton no = new JRadioButton("NO  ",true);
        no.setBackground(panelbg);
        // The two buttons share a group, so choosing one clears the other. Their listeners keep
        // yesApp and noApp opposite.
        ButtonGroup group5 = new ButtonGroup();
        group5.add(yes);
        group5.add(no);
        yes.addActionListener(new ActionListener()
        { // start of new ActionListener()
            public void actionPerformed(ActionEvent e)
            { // start of actionPerformed()
                yesApp = true;
                noApp = false;
            } // end of actionPerformed()
        });
        no.addActionListener(new ActionListener()
        { // start of new ActionListener()
            public void actionPerformed(ActionEvent e)
            { // start of actionPerformed()
                yesApp = false;
                noApp = true;
            } // end of actionPerformed()
        });
        JLabel appli = new JLabel("SELECT BY APPLICATION:    ");
        appli.setForeground(yellowColor);
        panel99.add(appli);
        panel99.add(yes);
        panel99.add(no);
        panel99.add(new Label(" "));
        Choice application = new Choice();
        application.setBackground(yellowColor);
        application.add(" ");
        // Application entries are arena and code joined by createApplicationList. They are
        // unwrapped from their brackets like the district list.
        if (appVector.size() == 1)
            lenght = 0;
        else
            lenght = appVector.size() - 1;
        for (int j1 = 0; j1 <= lenght; j1++)
        {
            d = appVector.elementAt(j1).toString();
            StringTokenizer Dst = new StringTokenizer(d,"[");
            len = Dst.countTokens();
            if (len == 1 || len == 2)
            {
                d = Dst.nextToken();
                StringTokenizer st2 = new StringTokenizer(d,"]");
                if (len == 1)
                    d = st2.nextToken();
            }
            application.add(d);
        }
        application.addItemListener(new ItemListener()
        { // start of addItemListener()
            public void itemStateChanged(ItemEvent e)
            { // start of itemStateChanged()
                // The listener keeps the first six characters. Okay replaces applicationName with
                // the whole selected item before using it.
                applicationName = e.getItem().toString().substring(0,6);
            }
        }); // end of itemStateChanged()
        JLabel apName = new JLabel("APPLICATION:        ");
        apName.setForeground(yellowColor);
        panel4.add(apName);
        panel4.add(application);
        panel4.add(new Label("                               "));
        
        // The second YES/NO pair selects filtering by message name. Its listeners keep yesMess and
        // noMess opposite.
        JRadioButton yes2 = new JRadioButton("YES  ");
        yes2.setBackground(panelbg);
        JRadioButton no2 = new JRadioButton("NO  ",true);
        no2.setBackground(panelbg);
        ButtonGroup group7 = new ButtonGroup();
        group7.add(yes2);
        group7.add(no2);
        yes2.addActionListener(new ActionListener()
        { // start of new ActionListener()
            public void actionPerformed(ActionEvent e)
            { // start of actionPerformed()
                yesMess = true;
                noMess = false;
                
            } // end of actionPerformed()
        });
        no2.addActionListener(new ActionListener()
        { // start of new ActionListener()
            public void actionPerformed(ActionEvent e)
            { // start of actionPerformed()
                yesMess = false;
                noMess = true;
                
 
            } // end of actionPerformed()
        });
        JLabel messe = new JLabel("SELECT BY MESSAGE NAME:  ");
        messe.setForeground(yellowColor);
        panel11.add(messe);
        panel11.add(yes2);
        panel11.add(no2);
        panel11.add(new JLabel("  "));
        Choice message = new Choice();
        message.setBackground(yellowColor);
        message.add(" ");
        // Message entries are bare arena values from Mess2, unwrapped the same way. The message
        // branch of Okay matches them against smarena.
        if (msgVector.size() == 1)
            lenght = 0;
        else
            lenght = msgVector.size() - 1;
        for (int j1 = 0; j1 <= lenght; j1++)
        {
            d = msgVector.elementAt(j1).toString();
            StringTokenizer Dst = new StringTokenizer(d,"[");
            len = Dst.countTokens();
            if (len == 1 || len == 2)
            {
                d = Dst.nextToken();
                StringTokenizer st2 = new StringTokenizer(d,"]");
                if (len == 1)
                    d = st2.nextToken();
            }
            message.add(d);
        }
        message.addItemListener(new ItemListener()
        { // start of addItemListener()
            public void itemStateChanged(ItemEvent e)
            { // start of itemStateChanged()
                messageName = e.getItem().toString();
         
            }
        }); // end of itemStateChanged()

        JLabel msName = new JLabel("MESSAGE NAME:       ");
        msName.setForeground(yellowColor);
        panel5.add(msName);
        panel5.add(message);
        panel5.add(new Label("                                        "));
        // The school and district last saved by Okay are preselected. A failure reading them is
        // printed, and the lists keep their current selection.
        try{
        String FromSchName = Preference.getPreference("scFrom").trim();
        scFromC.select(FromSchName);
        String Dist = Preference.getPreference("distFrom").trim();
        distFromC.select(Dist);
        }catch(Exception ie){System.out.println("no preferences yet");ie.printStackTrace();}
        JPanel southPanel = new JPanel();
        southPanel.setBackground(panelbg);    
        PAMSButton okay = new PAMSButton("Ok");
        PAMSButton cancel = new PAMSButton("Cancel");    
        okay.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Okay reads every control again, so the fields hold the final choices even if no
                // item listener fired.
                dateFromS = dateFromC.getText();
                messageName = message.getSelectedItem();
                applicationName = application.getSelectedItem();
                scFROM = scFromC.getSelectedItem().toString();
                DistFROM = distFromC.getSelectedItem().toString();
                //if both selected
                int n;
                // Two "NO" answers mean no application or message filter. The change then covers
                // every messenger row for the chosen district and school, so the user must confirm
                // first.
                if (no.isSelected() && no2.isSelected())
                {
                    if (type == 2)
                        n = JOptionPane.showConfirmDialog(cmMainScreen.this,"Do you really want to delete ALL message?","QUESTIONABLE SELECTION",JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    else
                        n = JOptionPane.showConfirmDialog(cmMainScreen.this,"Do you really want to unmark ALL message?","QUESTIONABLE SELECTION",JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    // Any answer other than Yes, including closing the box, disposes this dialog
                    // and opens a new purge dialog of the same type so the user can choose again.
                    // Only Yes runs the query.
                    if (n != JOptionPane.YES_OPTION)
                    {
                        setupDial.dispose();
                        try 
                        {
                            purge(type);
                        }
                        catch (Exception oo)
                        {
                            System.out.println("Can no run Purge. Error: " + oo);
                        }
                    }
                    else{
                        // The delete form is built first. For type 1 it is replaced by the update
                        // that clears smsentdate and smstatus under the same two conditions.
                        String query = "Delete from messenger where smdistrict = ? ";
                        query = query + " and smschool = ?";
                        if (type == 1)
                        {
                            query = "Update messenger set smsentdate = null, smstatus = null ";
                            query = query + " where smdistrict = ? and smschool = ?";
                        }
                         try{        
                         // DistFROM and scFROM bind to the two placeholders in that order. An
                         // SQLException is reported in a dialog that says no data was changed.
                         executeBoundUpdate(query, DistFROM, scFROM);
                         System.out.println("this is my query: "+query);
                         if (type == 2)
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All messages for school "+scFROM+" in district " + DistFROM + " have been deleted.","Deletion",JOptionPane.INFORMATION_MESSAGE);                      
                         else
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All messages for school "+scFROM+" in district " + DistFROM + " have been unmarked.","Update",JOptionPane.INFORMATION_MESSAGE);                      

                        }catch(SQLException rsEx)
                         {
                          System.out.println("in 'FundDialog', rsEx is: " + rsEx);
                          System.out.println("this is my query: "+query);
                          JOptionPane.showMessageDialog(cmMainScreen.this,"An error has occured.  No data has been changed. \n Error: "+rsEx,"Error",JOptionPane.INFORMATION_MESSAGE);
                         } 
                    }                   
                }
                /*****************************************************************************
                 * If application is selected, work on the messages of that application
                 *******************************************************************************/    
                else if (yes.isSelected())
                {
                    // The application item is arena and code joined. The messenger table gives
                    // smarena two characters and smcode three, so "XY123" splits into arena "XY"
                    // and code "123". These bind to the third and fourth placeholders, after
                    // district and school.
                    String are = applicationName.substring(0,2);
                    String code = applicationName.substring(2);
                    System.out.println("Are: "+are+" Code: "+code);
                    String query = "Delete from messenger where smdistrict = ? ";
                    query = query + " and smschool = ? and smarena = ? and smcode = ?";
                    if (type == 1)
                    {
                        query = "Update messenger set smsentdate = null,smstatus = null ";
                        query = query + " where smdistrict = ? and smschool = ?";
                        query = query + " and smarena = ? and smcode = ?";
                    }
                    try
                    {                             
                        executeBoundUpdate(query, DistFROM, scFROM, are, code);
                        System.out.println("this is my query: "+query);
                        if (type == 2)
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All "+applicationName+" for school "+scFROM+" in district " + DistFROM + " have been deleted.","Deletion",JOptionPane.INFORMATION_MESSAGE);                      
                        else
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All "+applicationName+" for school "+scFROM+" in district " + DistFROM + " have been unmarked.","Update",JOptionPane.INFORMATION_MESSAGE);                      
                    }catch(SQLException rsEx)
                    {
                        System.out.println("in 'FundDialog', rsEx is: " + rsEx);
                        System.out.println("this is my query: "+query);
                        JOptionPane.showMessageDialog(cmMainScreen.this,"An error has occured.  No data has been changed. \n Error: "+rsEx,"Error",JOptionPane.INFORMATION_MESSAGE);
                    }                    
                }
                else
                { 
                    // This branch runs only when application is "NO" and message name is "YES".
                    // The chosen message item is an arena value and binds to smarena after
                    // district and school.
                    String are = messageName;
                    System.out.println("Are: "+are);
                    String query = "Delete  from messenger where smdistrict = ? ";
                    query = query + " and smschool = ? and smarena = ?";
                    if (type == 1)
                    {
                        query = "Update messenger set smsentdate = null , smstatus = null ";
                        query = query + " where smdistrict = ? and smschool = ?";
                        query = query + " and smarena = ?";
                    }
                    try{                        
                        executeBoundUpdate(query, DistFROM, scFROM, are);
                        System.out.println("this is my query: "+query);
                        if (type == 2)
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All messages " + are + " for school " + scFROM + " in district " + DistFROM + " have been deleted.","Deletion",JOptionPane.INFORMATION_MESSAGE);
                        else 
                            JOptionPane.showMessageDialog(cmMainScreen.this,"All messages " + are + " for school " + scFROM + " in district " + DistFROM + " have been unmarked.","Update",JOptionPane.INFORMATION_MESSAGE);
                    }catch(SQLException rsEx)
                    {
                        System.out.println("in 'FundDialog', rsEx is: " + rsEx);
                        System.out.println("this is my query: "+query);
                        JOptionPane.showMessageDialog(cmMainScreen.this,"An error has occured.  No data has been changed. \n Error: "+rsEx,"Error",JOptionPane.INFORMATION_MESSAGE);
                    } // end of catch(SQLException rsEx)
                }// end of if else
                // The chosen school and district are saved after every branch, so the next purge
                // preselects them.
                try
                {
                    Preference.setPreference("scFrom",scFROM);
                    Preference.setPreference("distFrom",DistFROM);
                }
                catch (Exception ie)
                {
                    System.out.println("could not set preferences");
                    ie.printStackTrace();
                }                
                setupDial.dispose();
            }
        });
        // Cancel only closes the dialog. No query runs and no preference is saved.
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setupDial.dispose();
            }
        });
        southPanel.add(okay);
        southPanel.add(cancel);
        tempCon.add(panel);
        tempCon.add(panel2);
        tempCon.add(panel33);
        tempCon.add(panel43);
        tempCon.add(panel8);
        tempCon.add(panel99);
        tempCon.add(panel4);
        tempCon.add(panel11);
        tempCon.add(panel5);
        tempCon.add(southPanel);
        tempCon.setBackground(panelbg);
        // Fixed position and size. setVisible blocks here because the dialog is modal.
        setupDial.setBounds(200, 150, 330, 320);
        setupDial.setVisible(true);
        }catch (Exception setupEx)
        {
          System.out.println("in 'puring', exception setupEx is:  " + setupEx);
          System.out.println("Unable to show the setup dialog screen");
          myDialog = new showDialog(getContentPane(),
                                    "Unable to show the Puring dialog. \n 23Error: " +
                                    setupEx, true);
        }

    }
    //query the database
    void queryDatabase(String messageName,String applicationName,String listName,String date){
        // Builds a callsch query for one call date. A message filter matches chmsg exactly and
        // takes precedence. Otherwise an application filter matches the start of chmsg with LIKE,
        // and with neither flag set every row for that date is selected.
        String query = "Select chlname, chfsname, chsidno, chmsg, chphone, chphone1, ";
        query = query + "chalt_phone, chalt_phone1, chchar0, chchar1 from callsch where chdate = '"+date+"' ";
        if (yesMess)
        {
            query = query + " and chmsg = '"+messageName+"' ";
        }
        else if (yesApp)
        {
            query = query + " and chmsg like '"+applicationName+"%' ";
        }
        ResultSet stusRS = getStus(query);
    }
    //create the vector for the table on the PAMS screen
    Vector databaseList(ResultSet stusRS, String date)
    { // start of databaseList()
        // Turns callsch rows into eight-column table rows and marks each row's call with status
        // 'C' in the database as it goes. A null or empty result gives an empty Vector. Any
        // failure shows a dialog and returns the rows built so far.
        Vector returnV = new Vector(1, 1);
        try
        { // <- start of try/catch
            if (stusRS == null)
            {
                return returnV;
            }
            try
            { // <- start of try/catch
                stusRS.first();
            }
            catch (Exception convertFirstEx)
            { // <- start of catch()
                System.out.println(
                        "Error 38: in 'discList', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch()

            // first is called twice. The first call, in its own try, catches result sets that
            // cannot be positioned and returns early. The second decides whether there is any row
            // at all.
            if (stusRS.first())
            {
                String alt = "";
                String alt2 = "";
                showProcessingMsg();

                // The row count comes from moving to the last row and reading its number. The
                // cursor then goes back to the first row so the do-while loop starts there. With
                // 40 rows the bar runs from 1 to 40.
                stusRS.last();
                int rows = stusRS.getRow();
                this.pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first(); // -> return to the first record ...

                do
                { // start of 'do' loop ...
                    // Set the value of the meter ...
                    processLabel.setText(" Processing record " + procCounter +
                                         " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter); //add one ...
                    // When the caller is on the event thread, as menu and button handlers are,
                    // painting the panel through its Graphics shows each step at once. A repaint
                    // request alone would wait until the loop ended.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);

                    // Add one to processCounter ...
                    procCounter++;

                    // The main holder for the row ...
                    Vector colsV = new Vector(1, 1);

                    // OK, first get all the data from the row ...
                    // last name ...
                    String last1 = stusRS.getString("chlname");

                    if (last1 == null || last1 == "")
                    {
                        last1 = "";
                    }
                    last1 = last1.trim();

                    // first name ...
                    String first1 = stusRS.getString("chfsname");

                    if (first1 == null || first1 == "")
                    {
                        first1 = "";
                    }
                    first1 = first1.trim();

                    // grade ...
                    String grade = stusRS.getString("chchar1");

                    if (grade == null || grade == "")
                    {
                        grade = "";
                    }
                    grade = grade.trim();

                    // gender ...
                    String gender = stusRS.getString("chchar0");

                    if (gender == null || gender == "")
                    {
                        gender = "";
                    }
                    gender = gender.trim();

                    // student id ...
                    String sidno = stusRS.getString("chsidno");

                    if (sidno == null || sidno == "")
                    {
                        sidno = "";
                    } //end of outer if stmt ...
                    sidno = sidno.trim();

                    // message code ...
                    String rcode = stusRS.getString("chmsg");

                    if (rcode == null || rcode == "")
                    {
                        rcode = "";
                    } //end of outer if stmt ...
                    rcode.trim();

                    // phone numbers ...
                    String phone = stusRS.getString("chphone");

                    if (phone == null || phone == "")
                    {
                        phone = "";
                    }
                    phone = phone.trim();


                    String phone1 = stusRS.getString("chphone1");

                    if (phone1 == null || phone1 == "")
                    {
                        phone1 = "";
                    }
                    phone1 = phone1.trim();

                    String emer = stusRS.getString("chalt_phone");

                    if (emer == null || emer == "")
                    {
                        emer = "";
                    }
                    emer = emer.trim();
                    System.out.println(emer+"emer");
                    String emer2 = stusRS.getString("chalt_phone1");

                    if (emer2 == null || emer2 == "")
                    {
                        emer2 = "";
                    }
                    emer2 = emer2.trim();
                    System.out.println(emer2+"emer2");
                    // Each processed row gets chstatus 'C', matched on the call date passed in,
                    // the student id and the trimmed message code. A failed update is printed, and
                    // the row is still added to the table.
                    String query = " update callsch set chstatus = 'C' where chdate ='"+date+"'";
                    query = query + " and chsidno ='"+sidno+"' and chmsg ='"+rcode.trim()+"'";
                   try
                   {
                       dlink.executeUpdate(query, false);
                       System.out.println(query);                       
                   }
                   catch (Exception rsEX)
                   {
                       System.out.println("in create Call, rsEX is: " + rsEX);
                       System.out.println("query is: "+query);                    
                   }
                    // Add the colsV to returnV ...
                    colsV = new Vector(1, 1);
                    // Column order is sidno, last name, first name, phone, alternate phone,
                    // message code, grade, gender. This matches the eight columns set up by
                    // setColumnSizes3.
                    colsV.addElement(sidno);
                    colsV.addElement(last1);
                    colsV.addElement(first1);
                    // The two phone parts are joined with no separator, so "123" and "4567" become
                    // "1234567". The alternate number is built the same way.
                    colsV.addElement(phone+""+phone1);
                    colsV.addElement(emer+""+emer2);
                    colsV.addElement(rcode);
                    colsV.addElement(grade);
                    colsV.addElement(gender);
                    returnV.addElement(colsV);
                }
                while (stusRS.next()); //end of 'do' loop ...

                // dispose of the pbar ...
                processDialog.dispose();

                return returnV;
            } // end of if(stusRS)
            else
            { // start of else (statement BELOW)
                return returnV;
            } // end of else (statement ABOVE)
        } // end of try/catch
        catch (Exception convertRSEx)
        { // <- start of catch()
            System.out.println(
                    "Error 39: in 'attendList', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert funds information. 3Error: " +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
    }

    /**
     * Shows the non-modal call stats dialog for the Vector from getCallTotals. In that Vector,
     * index 0 is a blank placeholder, the last element holds the grand total, and each element
     * between is one arena. The user picks arenas and an export folder. Okay saves the folder,
     * stores the picked arenas in fileType and asks cmSchoolMessenger to write the export file.
     */
    void showTotals(Vector callTotals)throws IOException
    {
        try
        { // <- start of try/catch()
          // Call a separate dialog ...
            setupDial2 = new JDialog(this, "Call Delivery Stats", false);
            // The dialog and its panels are red, while labels and check boxes use yellowColor. The
            // later panelbg call on the dialog leaves the red content pane as it is.
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);
            setupDial2.setBackground(panelbg);
            // rows is the Vector size. It is 1 when there are no unsent messages (placeholder
            // only) and at least 3 otherwise, so rows > 1 means there is something to send.
            int rows = callTotals.size();
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            // The grid has room for three heading lines, the arena rows, a spacer, the total and
            // the path field. For example, 4 elements give 8 rows: 3 headings, 2 arenas, spacer,
            // total and path.
            panel9.setLayout(new GridLayout(rows+4, 1));
             // If there are no calls, then send a different instructions
            if (rows > 1)
            {// If there are call messages then send the instructions ...
                JLabel rules = new JLabel("   THE CALL LIST IS READY TO BE PLACED IN TRANSIT ");
                JLabel rules1 = new JLabel("      STATUS FOR THE PHONE DELIVERY SYSTEM. ");                
                JLabel rules3 = new JLabel("   ");
                rules.setForeground(yellowColor);
                rules1.setForeground(yellowColor);
                rules3.setForeground(yellowColor);
                panel9.add(rules);
                panel9.add(rules1);
                panel9.add(rules3);
            }
            else
            {// if no call messages then send the instructions showing this as well ...
                JLabel rules = new JLabel("    THERE ARE NO CALLS IN THE CALL LIST ");
                JLabel rules1 = new JLabel("    TO BE SENT TO THE DELIVERY SYSTEM. ");                
                JLabel rules3 = new JLabel("  ");
                rules.setForeground(yellowColor);
                rules1.setForeground(yellowColor);
                rules3.setForeground(yellowColor);
                panel9.add(rules);
                panel9.add(rules1);
                panel9.add(rules3);
            }// end of if then else ...

            // One check box per arena, showing how many calls are in the call list ...
            JCheckBox[] row = new JCheckBox[rows];

            for (int i = 1; i < (rows - 1); i++)
            {
                // get arena and number of message for that arena ...
                String call = callTotals.get(i).toString();
                // Each element is a two-item Vector that prints as "[XY, 12]". Splitting on ","
                // gives "[XY" and " 12]". Dropping the first character leaves arena "XY", and
                // dropping the last leaves total " 12", leading space included.
                StringTokenizer cN = new StringTokenizer(call, ",");
                String arena = cN.nextToken();
                arena = arena.substring(1);
                String total = cN.nextToken();
                total = total.substring(0, total.length() - 1);

                row[i] = new JCheckBox(total +
                                       " messages with code " + arena +
                                       " are ready to be transmited.", true);
                row[i].setForeground(yellowColor);
                row[i].setBackground(Color.red);
                panel9.add(row[i]);
            }

            JLabel hold = new JLabel();
            // Set the totals in the last row ...
            if (rows > 1)
            { // write this only if rows > 1 ...
                // This loop runs exactly once, for the last element, which holds "Totals" and the
                // grand total. Only the total is shown.
                for (int i = (rows - 1); i < rows; i++)
                {
                    String space = "           ";
                    panel9.add(new JLabel(space));
                    // get arena and number of message for that arena ...
                    String call = callTotals.get(i).toString();
                    StringTokenizer nN = new StringTokenizer(call, ",");
                    String arena = nN.nextToken();
                    arena = arena.substring(1);
                    String total = nN.nextToken();
                    total = total.substring(0, total.length() - 1);
                    hold =
                            new JLabel(total +
                                       " total messages are ready to be transmited.");
                    hold.setForeground(yellowColor);
                    panel9.add(hold);
                }
            }
            // A fixed default folder is used until a saved filePath preference replaces it. A
            // failure reading the preference falls back to the same default.
            String filePath  = "C:\\Program Files\\jpams\\messenger\\";
            try
            {
                filePath = Preference.getPreference("filePath").trim();
            }catch(Exception ie)
             {ie.printStackTrace();
                System.out.println("Filepath did not save or couldn't retreave file path");
                System.out.println("using default path:-> C:\\Program Files\\jpams\\messenger\\ ");
                filePath  = "C:\\Program Files\\jpams\\messenger\\";
            }        
                JTextField location = new JTextField(filePath);
                // The chooser starts at the current path and accepts files or folders. Pressing
                // the text field opens it as a save dialog, and an approved choice replaces the
                // field's text with the absolute path.
                JFileChooser fc = new JFileChooser(filePath);
                fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                File fileF = new File(filePath);
                fc.setSelectedFile(fileF);
                location.setBackground(yellowColor);
                location.addMouseListener(new MouseAdapter()
                { // start of addMouseListener()
                    public void mousePressed(MouseEvent me)
                    { // start of mousePressed()
                        int returnVal = fc.showSaveDialog(cmMainScreen.this);                
                        if (returnVal == JFileChooser.APPROVE_OPTION)
                        {
                            File file = fc.getSelectedFile();
                            location.setText(file.getAbsolutePath());
                        }
                    }
                });
                panel9.add(location);
                // Okay is the only control that acts. Closing the dialog any other way leaves
                // fileType and the filePath preference unchanged and writes no export file.
                PAMSButton close = new PAMSButton("Okay","Close stats box",
                                          greenColor, pinkColor);
                close.addActionListener(new ActionListener()
                { // <- start of ActionListener ...
                    public void actionPerformed(ActionEvent ae)
                    { // <- start of actionPerformed method
                        // The path in the field when Okay is pressed is saved as the filePath
                        // preference and used for the export, so a typed path works as well as a
                        // chosen one.
                        String filePath = location.getText();
                        try
                        {
                            if (filePath == null)filePath = "";
                            Preference.setPreference("filePath", filePath.trim());
                        }catch(Exception ex){ex.printStackTrace();System.out.println("problem with saving the filepath to preferences");}
                        // Only checked arenas are copied, packed from index 0 of a new 16-slot
                        // array, so fileType lists exactly the chosen arenas in the order they
                        // appear.
                        if (rows > 1)
                        {
                            String[] arenas = new String[16];
                            int x = 0;
                            for (int i = 1; i < (rows - 1); i++)
                            {
                                if (row[i].isSelected())
                                {
                                    String call = callTotals.get(i).
                                                  toString();
                                    StringTokenizer cN = new StringTokenizer(
                                            call, ",");
                                    String arena = cN.nextToken();
                                    arena = arena.substring(1);
                                    arenas[x] = arena;
                                    x++;
                                } // end of if then ...
                            } // end of for stmt ...
                            fileType = arenas;
                        } // end of if then                         
                        // The dialog closes before the export, so the completion message appears
                        // over the main frame. With no calls, the dialog just closes.
                        setupDial2.dispose(); // Exit Dialog

                        if (rows > 1)
                        {//call list is completed
                            try
                            {// Start the Phone Messenger program/set up the file first ...
                                // Export failures are only printed. The completion message appears
                                // only when createExportFile returns normally.
                                cmSchoolMessenger cmm = new cmSchoolMessenger();
                                cmm.createExportFile(fileType, filePath,schoolNumberS,false);
                                JOptionPane.showMessageDialog(cmMainScreen.this, "Call list completed.",
                                                              "Finish",
                                                              JOptionPane.INFORMATION_MESSAGE);
                            }
                            catch (Exception io)
                            {
                                System.out.println(
                                        "Error connecting to cmSchoolMessenger \n" + io);
                            } // end of try/catch ...
                        } // end of if then
                    } // <- end of actionPerformed method
                });
                JPanel button = new JPanel();
                button.setBackground(Color.red);
                button.add(close);
            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.add(button, BorderLayout.SOUTH);
            tempCon.setBackground(Color.red);
            // The height grows with the number of elements: 180 plus 15 per element, so 4 elements
            // give 240 pixels.
            int height = 180 + (rows * 15);
            setupDial2.setBounds(200, 150, 360, height);
            setupDial2.setVisible(true);
        } // end of try/catch
        catch (Exception setupEx)
        { // <- start of catch()
            System.out.println("in 'instructionDialog', exception setupEx is:  " +
                               setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(),
                                      "Unable to show the instructions screen. \n 23Error: " +
                                      setupEx, true);
        } // end of catch()
    }

    /**
     * Gives the five-column table its colors, tool tips and widths. Column j gets render[j] with
     * color[j], plus minArray[j], maxArray[j] and preArray[j]. For example, column 0 is yellow,
     * between 10 and 100 pixels wide, and starts at 80. A table with fewer than five columns makes
     * getColumn throw, which is printed and ends the method.
     */
    public void setColumnSizes(int i)
    {
        try
        {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            // sizeColumnsToFit runs before the fixed widths are applied, so they start from a
            // fitted layout. createEditableTable turns auto resize off afterwards, which keeps the
            // widths set here.
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++)
            {
                 column = myTable.getColumnModel().getColumn(ii);
                 if (column == null)
                    return;
                 DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
                 Color[] color = new Color[7];
                 String[] toolTip = new String[7]; 
                 if (true)//regular table
                 {
                     color[0]=yellowColor;
                     color[1]=blueColor;
                     color[2]=blueColor;
                     color[3]=greenColor;
                     color[4]=greenColor;
                     color[5]=yellowColor;
                     color[6]=yellowColor;
                     
                     toolTip[0] = "Student Id Number";
                     toolTip[1] = "Student Last Name";
                     toolTip[2] = "Student First Name";
                     toolTip[3] = "Student Home Phone";
                     toolTip[4] = "Student Alternative Phone";
                     toolTip[5] = "Grade";
                     toolTip[6] = "Gender";
                     
                     for (int x = 0; x < 5; x++)
                     {
                         render[x] = new DefaultTableCellRenderer();
                         render[x].setBackground(color[x]);
                         render[x].setToolTipText(toolTip[x]);
                        }
                  }

                  // The minimum, maximum and preferred arrays share an index. Column 3, for
                  // example, may shrink to 25, grow to 200, and starts at 40.
                  int[] minArray = {10,10,20,25,20};
                  int[] maxArray = {100,200,200,200,200};
                  int[] preArray = {80,120,160,40,50};
                  //width must acount for max, min, pref, and init
                  //color each column corectly
                  for (int j = 0; j < 5; j++)
                      {
                          column = myTable.getColumnModel().getColumn(j);
                          column.setCellRenderer(render[j]);
                          column.setMinWidth(minArray[j]);
                          column.setMaxWidth(maxArray[j]);
                          column.setPreferredWidth(preArray[j]);
                          column.setWidth(preArray[j]);
                      }
                  } //end of for statement
        }
        catch (Exception e)
        {
          System.out.println("in setColumnSizes for myTable, Exception e is: " +
                             e);
        }
     }

    /**
     * Eight-column version for the rows built by databaseList: id, two name columns, two green
     * phone columns, message code, grade and gender. All eight renderers are filled. Column 7, for
     * example, is yellow with widths from 10 to 100 and a preferred width of 20.
     */
    public void setColumnSizes3(int i)
    {
        try
        {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++)
            {
                 column = myTable.getColumnModel().getColumn(ii);
                 if (column == null)
                    return;
                 DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
                 Color[] color = new Color[8];
                 String[] toolTip = new String[8]; 
                 if (true)//regular table
                 {
                     color[0]=yellowColor;
                     color[1]=blueColor;
                     color[2]=blueColor;
                     color[3]=greenColor;
                     color[4]=greenColor;
                     color[5]=blueColor;
                     color[6]=yellowColor;
                     color[7]=yellowColor;
                     
                     toolTip[0] = "Student Id Number";
                     toolTip[1] = "Student Last Name";
                     toolTip[2] = "Student First Name";
                     toolTip[3] = "Student Home Phone";
                     toolTip[4] = "Student Alternative Phone";
                     toolTip[5] = "Message Code";
                     toolTip[6] = "Grade";
                     
                     toolTip[7] = "Gender";
                     
                     for (int x = 0; x < 8; x++)
                     {
                         render[x] = new DefaultTableCellRenderer();
                         render[x].setBackground(color[x]);
                         render[x].setToolTipText(toolTip[x]);
                     }
                 }

                  int[] minArray = {10,10,20,25,20,10,10,10};
                  int[] maxArray = {100,200,200,200,200,100,100,100};
                  int[] preArray = {80,120,120,100,100,40,40,20};
                  //width must acount for max, min, pref, and init
                  //color each column corectly
                  for (int j = 0; j < 8; j++)
                      {
                          column = myTable.getColumnModel().getColumn(j);
                          column.setCellRenderer(render[j]);
                          column.setMinWidth(minArray[j]);
                          column.setMaxWidth(maxArray[j]);
                          column.setPreferredWidth(preArray[j]);
                          column.setWidth(preArray[j]);

                      }
                  } //end of for statement
            }
        catch (Exception e)
            {
              System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
            }
     }
    
   /**
    * Finds the site name for the window title. When the from and to schools match, the sponsor's
    * spname for scFROM is looked up, and a missing row or any failure falls back to scFROM itself.
    * When they differ, the name is "700". Both start empty, so before any choice the lookup runs
    * with an empty school.
    */
   public String getSite()
    {
        ResultSet tmpRS = null;
        String siteName;
        
        if (scFROM.equals(scTO))
        {
          String query = "Select spname from sponsor where spschool = ?";
          try
            {// start of try/catch ...
              PreparedStatement ps = Master.getConnection().prepareStatement(query,
                      ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              ps.setString(1, scFROM);
              tmpRS = ps.executeQuery();
            }
            catch (Exception io)
            { // start of catch io ...
                System.out.println(query);
                System.out.println("Error at : "+io);
            } // end of catch io ...
            try{
              if(tmpRS.first())
                {
                 siteName = tmpRS.getString("spname");
                 siteName.trim();
                }
              else siteName = scFROM;
            }catch(Exception ei)
                {
                 System.out.println("site name");
                 siteName = scFROM;
                }  
        }
        else
            siteName = "700";
        return siteName;    
     } 
  
    /**
     * Today's date as a two-digit month, two-digit day and four-digit year joined by hyphens. It
     * is used in titles and as the purge dialog's default dates.
     */
    private String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM-dd-yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    } // end of getLDate()

    private String version()
    { // <- start of version()
        String ver = " 04.07.09";
        return ver;
    } // end of version()
    
    /**
     * Lets the user pick a date starting from aDate and returns it with "/" separators. Before
     * GetADate opens, six digits in MMDDYY form become MM/DD/YY, and eight digits without a slash
     * become MM/DD/YYYY. An empty string starts from a fixed default. The picked text goes through
     * FormatDate and MiscFunctions.makeDate.
     */
    public String showDate(String aDate)
    {
        String curDateStr = aDate;
        // default for an empty date
        if (curDateStr.equals(""))
        {
            curDateStr = "01/01/2002";
        }
        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        // Make sure date is not null ...
        if (curDateStr != null)
        {
            curDateStr = curDateStr.trim();
        } // end of if then
        // 1 - Call the Get A Date program ...
        GetADate newDate = new GetADate(curDateStr);
        // 2 - Get the users input date (either blank or new date) ...
        String newDateStr = newDate.UsersInputDate;

        // A null from the picker becomes an empty string, so FormatDate always receives text.
        if (newDateStr == null)
        {
            newDateStr = "";
        } // end of if ...
        // 3 - Now format the date ...
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;


        // makeDate produces the final text with "/" as the separator. Its numeric arguments are
        // passed exactly as written.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);


        dateCheck = false; // true turns it on/ false turns it off

        // Weekday lookup, only done when dateCheck is on ...
        if (dateCheck)
        {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);
            return finDateStr;
        }
        else
        {
            return finDateStr;
        }

    }
    
    /**
     * Builds five menus and their items. The array holds the menu references, so assigning menu[i]
     * leaves the fields unchanged. The copies made after the loop are what let the hover handlers
     * recognise the menus.
     */
    public void MenuBarD(){ //add Menus, Toolitems to jMenuBar, and add jMenuBar to the frame
         JMenu[] menu = {maintanceMenu,dayMenu,eventMenu,createMenu,reportMenu};
         // menuName, toolTip and menu line up by index, and the item lists below line up with
         // menu, so all four must keep the same order.
         String[] menuName = {"Maintenance","Day Atnd","Event Calls","Create Call List","Reports"};
         String[] toolTip = {"Maintenance for Belbetec Home Interface Center", "Daily Attendance Generator","Event List Menu","Transfer calls from BELBETEC Call Center to phone delivery system","Reports"};         
         JMenuBar menuBar = new JMenuBar();
         menuBar.setBackground(panelbg);
         //Loop to make JMenus
         for (int i=0; i < menu.length;i++)
          {
           menu[i] = new JMenu(menuName[i]);
           menu[i].setBackground(panelbg);
           menu[i].setForeground(yellowColor);           
           menu[i].setToolTipText(toolTip[i]);
           menu[i].addMouseListener(this);
           menuBar.add(menu[i]);
         }  
         // Keep the created menus in the fields used by the mouse handlers
         maintanceMenu = menu[0];
         dayMenu = menu[1];
         eventMenu = menu[2];
         createMenu = menu[3];
         reportMenu = menu[4];
         //Create a list of all items for each JMenu.
         if (schoolDistrictS.equals("065"))
         {
             String[][] menuItems = {{"New/Edit Core Message File","Unmark 'To Be Sent' File","View Purge 'To Be Sent' File"},{"Daily Attendance"},{"Student Events Annoucements","Employee Events Annoucements"}
                     ,{""},
                                     {"Call List Report","JComm Call Overview","JComm Call Review","JComm Phoneline Overview"}};
         //Auto generate MenuItems
         for (int i = 0; i < menuItems.length; i++)//for each of the menus
         {
             for (int j = 0; j < menuItems[i].length; j++){//for each item in the menu
                 // Each item's text is its action command, which MenuItemHandler compares with
                 // string literals. Renaming an item here means changing the matching branch
                 // there.
                 JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
                 menuItemNames.addActionListener(new MenuItemHandler());
                 menu[i].add(menuItemNames);
             }
         }
         }
         else
         {
             String[][] menuItems = {{"New/Edit Core Message File","Unmark 'To Be Sent' File","View Purge 'To Be Sent' File"},{"Daily Attendance"},{"Student Events Annoucements","Employee Events Annoucements"}
                     ,{"Call List"},
                                     {"Call List Report","JComm Call Overview","JComm Call Review","JComm Phoneline Overview"}};
         //Auto generate MenuItems
         for (int i = 0; i < menuItems.length; i++)//for each of the menus
         {
             for (int j = 0; j < menuItems[i].length; j++){//for each item in the menu
                 JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
                 menuItemNames.addActionListener(new MenuItemHandler());
                 menu[i].add(menuItemNames);
             }
         }

         }

         //add the jMenuBar to the frame
         setJMenuBar(menuBar);
     }
    public void mouseClicked(MouseEvent me)
    {

    }

    public void mouseReleased(MouseEvent me)
    {

    }

    public void mousePressed(MouseEvent me)
    {

    }

    /**
     * Leaving a menu restores panelbg. Leaving a button sets greenColor, which differs from the
     * button panel's yellow.
     */
    public void mouseExited(MouseEvent me)
    {
        Object obj = me.getSource();
        if (obj == maintanceMenu)
        maintanceMenu.setBackground(panelbg);
        else if (obj == eventMenu)
        eventMenu.setBackground(panelbg);
        else if (obj == createMenu)
        createMenu.setBackground(panelbg);
        else if (obj == reportMenu)
        reportMenu.setBackground(panelbg);
        else if (obj == conductMenu)
        conductMenu.setBackground(panelbg);        
        else if (obj == helpB) helpB.setBackground(greenColor);
        else if (obj == printB) printB.setBackground(greenColor);
        else if (obj == setupB) setupB.setBackground(greenColor);
        else if (obj == quitB) quitB.setBackground(greenColor);
        else if (obj == termsB) termsB.setBackground(greenColor);
        return;
    }

    /**
     * Entering any tracked menu or button turns it pink. Sources that match nothing keep their
     * colors.
     */
    public void mouseEntered(MouseEvent me)
    {
        Object obj = me.getSource();
        if (obj == maintanceMenu)
        maintanceMenu.setBackground(pinkColor);
        else if (obj == eventMenu)
        eventMenu.setBackground(pinkColor);
        else if (obj == createMenu)
        createMenu.setBackground(pinkColor);
        else if (obj == reportMenu)
        reportMenu.setBackground(pinkColor);
        else if (obj == conductMenu)
        conductMenu.setBackground(pinkColor);
        else if (obj == helpB) helpB.setBackground(pinkColor);
        else if (obj == printB) printB.setBackground(pinkColor);
        else if (obj == setupB) setupB.setBackground(pinkColor);
        else if (obj == quitB) quitB.setBackground(pinkColor);
        else if (obj == termsB) termsB.setBackground(pinkColor);
    }
    
    /**
     * Opens the date picker for datetxt and writes back a hyphenated date. Field text in MMDDYY or
     * MMDDYYYY form is first rearranged to YY-MM-DD or YYYY-MM-DD. The makeDate result is split on
     * "/" and its three parts are joined with "-" in the same order, so "A/B/C" becomes "A-B-C".
     * Fewer than three parts make nextToken throw to the caller. ss 1 stores the result in dateTO,
     * 2 in dateFROM, and any other value in neither.
     */
    public void showDate(JTextField datetxt, int ss)
    {
        String curDateStr = datetxt.getText();
         if (curDateStr.length() == 6)
         {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = year+"-"+month+"-"+day;
         }
         else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = year+"-"+month+"-"+day;
         }
         // Make sure date is not null ...
         if (curDateStr != null)
         {
            curDateStr = curDateStr.trim();
         }// end of if then
         GetADate newDate = new GetADate(curDateStr);
         // 2 - Get the users input date (either blank or new date) ...
         String newDateStr = newDate.UsersInputDate;
         if (newDateStr == null)
         {
            newDateStr = "";
         } // end of if ...
         // 3 - Now format the date ...
         FormatDate fd = new FormatDate(newDateStr);
         String formDateStr = fd.returnFormattedDate;
         String finDateStr = MiscFunctions.makeDate(formDateStr, "-",
                                                    11, 8, 9);
         StringTokenizer datefix = new StringTokenizer(finDateStr,"/"); 
         String year = datefix.nextToken();
         String month = datefix.nextToken();       
         String dates = year+"-"+month+"-"+datefix.nextToken();
         finDateStr = dates;
         dateCheck = false; // true turns it on/ false turns it off            
         // Weekday lookup, only done when dateCheck is on ...
         if(dateCheck)
         {
         int setMonth = Integer.parseInt(finDateStr.substring(0,2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6,10));
         Calendar today = new GregorianCalendar(setYear, setMonth,
                                                    setDay);
         today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
         }
         else
         {
            // Now set the date in the formated box, which you have already
            // gotten a handel on ...
            datetxt.setText(finDateStr);
         }
        if (ss == 1)
            dateTO = finDateStr;
        else if (ss == 2)
            dateFROM = finDateStr;
    }
    /********************************************************************
     *  CREATE A BLANK TABLE(SO NO DATA IS DISPLAYED UNTIL SELECTED)
     *********************************************************************/
    void createBlankTable(int i)
    {

        // Builds a two-row table of empty cells, one per header, and shows it through
        // createEditableTable. Only i equal to 0 does this; any other value builds empty rows and
        // shows nothing.
        try
        {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);

            // Blank cells for every header ...
            if (i == 0)
            {
                for (int y = 0; y < myTblHeadersV.size(); y++)
                {
                    colsV.addElement("");
                    cols2V.addElement("");
                } //end of 'for' loop ...
            }

            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            // Create a screens table ...
            if (i == 0)
                createEditableTable(blankTableV);
        } // end of try/catch ...
        catch (Exception clearScnEx)
        {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " +
                               clearScnEx);
        }
    }

    /**
     * Replaces whatever fills the table area with a sortable table over tablesInfoV, a Vector of
     * row Vectors in header order. It also resets the name panel and the window title, and
     * registers this frame as the model listener.
     */
    void createEditableTable(Vector tablesInfoV)
    { // <- start of createEditableTable()
        System.out.println("Did i get to the editable table.");
        try
        { // <- start of try/catch
            // Remove the myTblScroll pane first
            // and all functions from it (listeners-if any)
            // and objects (JTables) ...
            try
            {
                // Either scroll pane may be absent or still null, so a failed removal is ignored
                // and the rebuild continues.
                myTablePanel.remove(myTblScroll);
            }
            catch (Exception scrollRmEx)
            {}

            try
            {
                myTablePanel.remove(myMessScroll);
            }
            catch (Exception scrollRmEx)
            {}

            myTable.removeAll();

            // Set visible ...
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // The model holds the rows and the shared headers. TableSorter wraps it and, once
            // attached to the header, sorts when a header is clicked. The table shows the sorter,
            // not the raw model.
            myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeadersV);

            tableSorter = new TableSorter(myTblModel);
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);

            myTable.getColumnModel();
            myTable.getSelectionModel();
            // Column setup needs the new table, so it runs after myTable is replaced.
            setColumnSizes(0);

            //set table name/title
            String dateOut = getLDate();
            // getSite may query the sponsor table, so each rebuild can cost one lookup.
            String currentName = getSite();
            System.out.println(currentName);
            // The heading and title switch to the master list name, with the site from getSite and
            // the date from getLDate.
            JLabel nameL = new JLabel("Event Annoucement Master List",JLabel.LEADING);
            this.setTitle("Event Annoucement Master                         " +
                          "Site: " + currentName + "                        " + "Date: " +
                          dateOut + "                               Version:" + version() +
                          "  KLS cmMainScreen");
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            nameL.setForeground(Color.red);
            // Now add the label to the name panel ...
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);

            // Now create the new ...
            myTblScroll = new JScrollPane(myTable,
                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            System.out.println("is this working?");
            // This replaces the interval mode set above, so only one row can be selected.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION)
            { // true by default ...
                model = myTable.getModel();
                // model is the sorter the table shows, and tableChanged on this frame receives its
                // change events.
                model.addTableModelListener(this);
                ListSelectionModel rowSM =
                        myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                { // start of addListSelectionListener()
                    public void valueChanged(ListSelectionEvent e)
                    { // start of valueChanged()
                        // Events fired during a drag are skipped, so only the final selection is
                        // handled.
                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm =
                                (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No rows are selected.");
                        }
                        else
                        {
                            // selectedRow is selected ...
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colSelected = myTable.getSelectedColumn();
                            int rowSelected = myTable.getSelectedRow();
                        }
                    }
                }); // end of valueChanged() ...
            }
            if (ALLOW_COLUMN_SELECTION)
            { // programmer option
                if (ALLOW_ROW_SELECTION)
                { // true by default ...
                }
                ListSelectionModel colSM =
                        myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener()
                { // start of column selection listener ...
                    public void valueChanged(ListSelectionEvent e)
                    { // start of valueChanged()
                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm =
                                (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty())
                        {System.out.println("No columns are selected.");}
                        else
                        {
                            int selectedColumn = lsm.getMinSelectionIndex();
                            int colSelected = myTable.getSelectedColumn();
                            int rowSelected = myTable.getSelectedRow();

                        }
                    }
                }); // end of valueChanged()
            }

            if (DEBUG)
            {
                myTable.addMouseListener(new MouseAdapter()
                { // start of addMouseListener()
                    public void mouseClicked(MouseEvent e)
                    { // start of mouseClicked()
                    } // end of mouseClicked()
                }); // end of addMouseListener ...
            } // end of if then ...

            // Now add the scrollPane with the table to ...
            myTablePanel.add(myTblScroll);

            // Set visible ...
            myTablePanel.revalidate();
            myTablePanel.repaint();

            System.out.println("Do i repaint this thing");
        } // end of try/catch
        catch (Exception allEx)
        {
            System.out.println("in 'createScreensTable354', exception allEx is: " +
                               allEx);
        } // end of catch ...

    }

    public void testForTables()
    {
        try
        {
            // Probes for the messenger table with a one-row query. When the error message mentions
            // messenger, both messenger and coremessage are created. Any other error is only
            // printed.
            String testSql = "select recnum from messenger limit 1";
            dlink.executeQuery(testSql, false);
        }catch(Exception e)
        {
            if (e.getMessage().indexOf("messenger")  >= 0){
                try {
                    // SERIAL is PostgreSQL syntax. smarena is two characters and smcode three, the
                    // sizes purge relies on when it splits an application item into arena and
                    // code.
                    String sql = "CREATE TABLE messenger("
                            +"recnum SERIAL PRIMARY KEY,"
                            +"smdistrict    CHAR(6),"
                            +"smschool      CHAR(6),"
                            +"smyear        CHAR(4),"
                            +"smsidno       CHAR(9) NOT NULL,"
                            +"smname        TEXT,"
                            +"smarena       CHAR(2),"
                            +"smcode        CHAR(3),"
                            +"smphone       CHAR(10),"
                            +"smemail       TEXT,"
                            +"smlanguage    CHAR(2),"
                            +"smmessage     TEXT,"
                            +"smrecdate     DATE,"
                            +"smsentdate    DATE,"
                            +"smstatus      CHAR(1),"
                            +"smusername    TEXT,"
                            +"smlocalhost   TEXT,"
                            +"smcallstatus  TEXT,"
                            +"smcalltime    CHAR(9),"
                            +"smcalldate    DATE);";
                    String sql2 = "CREATE TABLE coremessage("
                            +"recnum SERIAL PRIMARY KEY,"
                            +"cmdistrict    CHAR(6),"
                            +"cmschool      CHAR(6),"
                            +"cmarena       CHAR(2),"
                            +"cmcode        CHAR(3),"
                            +"cmdescription CHAR(25),"
                            +"cmmessage     TEXT,"
                            +"cmusername    TEXT,"
                            +"cmlocalhost   TEXT);";
                    // coremessage is created right after messenger. A failure in either is printed
                    // and the screen carries on.
                    dlink.execute(sql, false);
                    dlink.execute(sql2, false);
                } catch (Exception e2){
                    System.out.println(e2);
                    e2.printStackTrace();
                }
            } else {
                System.out.println(e);
                e.printStackTrace();
            }
        }
    }

    /********************************************************************
     *  CREATE A BLANK SCREEN UNTIL YOU HAVE SELECTED A TABLE AND
     *  HIT DISPLAY (TO SHOW THE TABLE)
     ********************************************************************
     */
    void createBlankScreen()
    { // <- start of createBlankScreen()
        // Replaces the table area with a scrolling, word-wrapped text area that holds the intro
        // from the help manual. Menu items call it to clear old output before opening another
        // screen.
        try
        { // <- start of try/catch
            // Remove the myTblScroll pane first
            // and all functions from it (listeners-if any)
            // and objects (JTables) ...
            try
            {
                myTablePanel.remove(myTblScroll);
            }
            catch (Exception scrollRmEx)
            {}

            try
            {
                myTablePanel.remove(myMessScroll);
            }
            catch (Exception scrollRmEx)
            {}

            myTable.removeAll();

            // Set visible ...
            myTablePanel.revalidate();
            myTablePanel.repaint();
            // The text area first asks for 300 columns and is then set to 60 below. The width used
            // is 60 columns, with line wrap on.
            JTextArea instruction = new JTextArea("", 10, 300);

            instruction.setText(messageT);
            myMessScroll = new JScrollPane(instruction,
                                           JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                           JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            instruction.setWrapStyleWord(true);
            instruction.setLineWrap(true);
            instruction.setText(messageT);
            instruction.setColumns(60);
            // Write the instructions into the text area ...
            getIntro("helpSchoolMessenger", instruction);
            // The scroll pane is kept in myMessScroll so the next createEditableTable or
            // createBlankScreen can remove it.
            myTablePanel.add(myMessScroll);

            // Set visible ...
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } // end of try/catch
        catch (Exception allEx)
        {
            System.out.println("in 'createScreensTable354', exception allEx is: " +
                               allEx);
        } // end of catch ...

    } // end of createBlankScreen()
    
    /**
     * Fills infoTxtArea with the lines manualReader returns for code, one per line in Vector
     * order, replacing any earlier text. Setting the caret to 0 scrolls the area back to its first
     * line.
     */
    public void getIntro(String code, JTextArea infoTxtArea)
    { // <- start of getIntro() method
      // Reset all the temps and defaults ...
       StringBuffer info = new StringBuffer("");
        // Create the manualReader ...
       manualReader mReader = new manualReader();
       // Make the vector of information ...
       Vector vec = mReader.getVector(code,1);
       // Create an enumeration object ...
        Enumeration enumE = vec.elements();
        // Now loop over the enumeration object and retrieve
          // the information from it ...
        while (enumE.hasMoreElements())
        {
            info.append(enumE.nextElement().toString() + "\n");
           }
        infoTxtArea.setText(info.toString()); //set text
        // Set the screen showing the intro to the top ...
        infoTxtArea.setCaretPosition(0);
    } // end of the getIntro() method

    /**
     * show processing dialog
     */
    private void showProcessingMsg()
    {
        // Builds and shows the progress dialog used by databaseList. It is non-modal, so
        // setVisible returns and the row loop can continue. The centred location is later
        // overridden by setBounds, so the dialog always opens at a fixed spot with a size of 400
        // by 100.
        processDialog = new JDialog(cmMainScreen.this, "Records", false);

        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        processDialog.setSize(300, 100);

        // First, center the dialog ...
        Dimension frmSize = getSize();
        processDialog.setLocation( (frmSize.width - 300) / 2,
                                  (frmSize.height - 100) / 2);

        // Create the main panel to hold info ...
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        // Create the panel to hold info ...
        processPanel = new JPanel( new GridLayout(2, 1));

        processPanel2 = new JPanel( new GridLayout(1, 4));

        // Create the pbar ...
        this.pbar = new JProgressBar();
        pbar.setMinimum(0);
        // 500 is only a starting value. databaseList sets the maximum to the real row count right
        // after this returns.
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);

        // Show it ...
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // This changes the main frame, not the dialog. From now on the frame's default close
        // action does nothing, and closing relies on the windowClosing listener from jbInit, which
        // disposes the frame.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        return;
    } // end of showProcessingMsg()
    
    /**
     * Loads every distinct sponsor district into districtVectorV as one-column Vectors for the
     * purge dialog. A failed or empty query leaves an empty Vector.
     */
    public void District()
    {
        String queryS = "select distinct spdistrict from sponsor";
        ResultSet tmpRS = getStus(queryS);
        districtVectorV = createDistrictList(tmpRS);
        
    }
    
    /**
     * Counts messenger rows not yet sent (smstatus null or empty) per arena. The result starts
     * with a blank placeholder and ends with a Totals row. For example, arenas XY with 3 and ZW
     * with 5 give [["",""],["XY","3"],["ZW","5"],["Totals","8"]]. With no rows, only the
     * placeholder is returned.
     */
    public Vector getCallTotals(){
        String queryS = "select count(*), smarena from messenger where smstatus is null or smstatus = ''";
        queryS = queryS + " group by smarena";
        //send query with no errors
        ResultSet stusRS = getStus(queryS);
        Vector returnV = new Vector(1, 1);
        try
        {// <- start of try/catch
            //process return results into a vector ...
            // The first row is a blank placeholder ...
            Vector colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            returnV.addElement(colsV);
            // The placeholder is added before the null check, so even a failed query returns a
            // one-element Vector, which showTotals reads as no calls.
            if (stusRS == null)
            {
                return returnV;
            }
            try
            {// <- start of try/catch
                // go to the first record ...
                stusRS.first();
            } // end of try/catch
            catch (Exception convertFirstEx)
            {// <- start of catch ...
                System.out.println(
                        "Error 34: in 'getCallTotals', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch ...
            // Now, get the data from the resultset ...
            if (stusRS.first())
            {
                int all = 0;
                do
                { // <- start of do loop ...
                    colsV = new Vector(1, 1);
                    // 1 arena ...
                    String arena = stusRS.getString("smarena");
                    if (arena == null)
                    {
                        arena = "";
                    }
                    arena = arena.trim();
                    // 2 number of messages ...
                    String total = stusRS.getString("count");
                    if (total == null)
                    {
                        total = "";
                    }
                    total = total.trim();
                    //Calculate total
                    all = all + Integer.parseInt(total);
                    colsV = new Vector(1, 1);
                    colsV.addElement(arena);
                    colsV.addElement(total);
                    returnV.addElement(colsV);
                    } while (stusRS.next());
                colsV = new Vector(1, 1);
                colsV.addElement("Totals");
                colsV.addElement(String.valueOf(all));
                returnV.addElement(colsV);
                return returnV;
            } // end of if stusRs ...
            else
            {// <- start of else ...
                return returnV;
            } // end of else ...
        } // end of try/catch
        catch (Exception convertRSEx)
        { // <- start of catch ...
            System.out.println(
                    "Error 87: in 'createList', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert districts numbers. 4Error: " +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
        
    }
    
    /**
     * Loads arena, code and description combinations into appVector. Type 2 keeps only arena 'EV'.
     * purge passes 1, so it sees every arena.
     */
    public void Mess(int type)
    {
        String queryS = "select distinct cmarena, cmcode, cmdescription from coremessage";
        if (type == 2)
            queryS = queryS +" where cmarena = 'EV' ";
        ResultSet tmpRS = getStus(queryS);
        appVector = createApplicationList(tmpRS);
        
    }
    
    /**
     * Loads each distinct arena into msgVector. purge offers these as message names and matches
     * them against smarena.
     */
    public void Mess2()
    {
        String queryS = "select distinct cmarena from coremessage";
        ResultSet tmpRS = getStus(queryS);
        msgVector = createMessageList(tmpRS);
        
    }
    
    /**
     * Loads every distinct sponsor school into siteVectorV for the purge dialog's school list.
     */
    public void Site()
    {
        String queryS = "select distinct spschool from sponsor";
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);
        
    }
    
    /*create vector called using results from query and putting
     * it into a vector for table use
     */
    Vector createDistrictList(ResultSet stusRS)
    {// <- start of createDistrictList()
        // Each district becomes its own one-column Vector, which is why purge unwraps brackets
        // from toString. Null values become empty strings.
        Vector returnV = new Vector(1, 1);
        try
        {// <- start of try/catch
            // If the results are null, then return an empty vector ...
            if (stusRS == null)
            { // <- start of if stmt ...
                return returnV;
            } // end of if stmt ...

            // The first call, in its own try, catches result sets that cannot be positioned. The
            // second call below decides whether any row exists.
            try
            {// <- start of try/catch
                // go to the first record ...
                stusRS.first();
            } // end of try/catch
            catch (Exception convertFirstEx)
            {// <- start of catch ...
                System.out.println(
                        "Error 31: in 'createDistrictList', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch ...
            // Now, finally, get the data from the resultset ...
            if (stusRS.first())
            { // <- start of if stusRs ...
                do
                { // <- start of do loop ...
                    Vector colsV = new Vector(1, 1);
                    // district ...
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null)
                    {
                        dist = "";
                    }
                    dist = dist.trim();
                    // Add the colsV to returnV ...
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                    } while (stusRS.next());
                return returnV;
            } // end of if stusRs ...
            else
            {// <- start of else ...
                // return blank Vector ...
                return returnV;
            } // end of else ...
        } // end of try/catch
        catch (Exception convertRSEx)
        { // <- start of catch ...
            System.out.println(
                    "Error 87: in 'createList', exception convertRSEx is:  " +
                    convertRSEx);
            // return blank vector ...
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert districts numbers. 4Error: " +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
    }// end of createDistrictList()   
    
    
    /*create vector called using results from query and putting
     * it into a vector for table use
     */
    Vector createSiteList(ResultSet stusRS)
    {
        // Same shape as createDistrictList, reading the spschool column instead.
        Vector returnV = new Vector(1, 1);
        try
        {
            // If the results are null, then return an empty vector ...
            if (stusRS == null)
            {
                return returnV;
            }
            try
            {
                // go to the first record ...
                stusRS.first();
            }
            catch (Exception convertFirstEx)
            {         
                System.out.println(
                        "Error 31: in 'createSiteList', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch ...
            
            // Now, finally, get the data from the resultset ...
            if (stusRS.first())
            {
             do
                { // <- start of do loop ...
                    Vector colsV = new Vector(1, 1);
                    // school ...
                    String site = stusRS.getString("spschool");
                    if (site == null)
                    {
                        site = "";
                    }
                    site = site.trim();
                    // Add the colsV to returnV ...
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                }
                while (stusRS.next());
              return returnV;
            } // end of if stusRS ...
            else
            {// <- start of else ...
                // return blank Vector ...
                return returnV;
            } // end of else ...
        } // end of try/catch
        catch (Exception convertRSEx)
        { // <- start of catch ...
            System.out.println(
                    "Error 65: in 'createSiteList', exception convertRSEx is:  " +
                    convertRSEx);
            // return blank vector ...
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert school numbers. 6Error: " +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
    }// end of createSiteList()   
    /*create vector called using results from query and putting
     * it into a vector for table use
     */
    Vector createApplicationList(ResultSet stusRS)
    { // start of createApplicationList()
        Vector returnV = new Vector(1, 1);
        try
        { // <- start of try/catch
            // If the results are null, then return an empty vector ...
            if (stusRS == null)
            { // <- start of if stmt ...
                return returnV;
            } // end of if stmt ...

            try
            { // <- start of try/catch
                // go to the first record ...
                stusRS.first();
            } // end of try/catch
            catch (Exception convertFirstEx)
            {         
                System.out.println(
                        "Error 38: in 'createMessageList', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch ...

            // Now, finally, get the data from the resultset ...
            if (stusRS.first())
            {
                // The query is distinct over description too, so the same arena and code can
                // appear on several rows. k remembers the last key, so a row is added only when it
                // differs from the row just before it. Repeats that are not next to each other are
                // kept. k starts as "0", so the first row is always added unless its key is "0".
                String k = "0";
                do
                { // <- start of do loop ...
                    Vector colsV = new Vector(1, 1);
                    // arena ...
                    String site = stusRS.getString("cmarena");
                    if (site == null)
                    {
                        site = "";
                    }
                    site = site.trim();
                    // code ...
                    String site2 = stusRS.getString("cmcode");
                    if (site2 == null)
                    {
                        site2 = "";
                    }
                    site2 = site2.trim();
                    // description ...
                    String desc = stusRS.getString("cmdescription");
                    if (desc == null)
                    {
                        desc = "";
                    }
                    desc = desc.trim();
                    // Add arena + code once per run of equal values ...
                    if (!(site + site2).equals(k))
                    {
                        colsV = new Vector(1, 1);
                        colsV.addElement(site + site2);
                        returnV.addElement(colsV);
                        } //end of if stmt ...
                    k = site + site2;
                } while (stusRS.next());
                return returnV;

            } // end of if stusRs ...
            else
            { // <- start of else ...
                // return blank Vector ...
                return returnV;
            } // end of else ...
        } // end of try/catch
        catch (Exception convertRSEx)
        { // <- start of catch ...
            System.out.println(
                    "Error 65: in 'createMessage2List', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                                      "No students found. \n Error :" +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
    } // end of createApplicationList()
    /*create vector called using results from query and putting
        * it into a vector for table use
         */
    Vector createMessageList(ResultSet stusRS)
    { // start of createMessageList()
        // One one-column Vector per distinct arena, with null turned into an empty string.
        Vector returnV = new Vector(1, 1);
        try
        { // <- start of try/catch
            // If the results are null, then return an empty vector ...
            if (stusRS == null)
            {
                return returnV;
            } // end of if stmt ...

            try
            { 
                // go to the first record ...
                stusRS.first();
            } // end of try/catch
            catch (Exception convertFirstEx)
            {        
                System.out.println(
                        "Error 38: in 'createMessageList', exception convertFirstEx is:  " +
                        convertFirstEx);
                return returnV;
            } // end of catch ...

            // Now, finally, get the data from the resultset ...
            if (stusRS.first())
            {
                do
                { 
                    Vector colsV = new Vector(1, 1);
                    // arena ...
                    String site = stusRS.getString("cmarena");
                    if (site == null)
                    {
                        site = "";
                    }
                    site = site.trim();
                    // Add the colsV to returnV ...
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while(stusRS.next());
                return returnV;
            } 
            else
            {
                // return blank Vector ...
                return returnV;
            } // end of else ...
        } // end of try/catch
        catch (Exception convertRSEx)
        {
            System.out.println(
                    "Error 65: in 'createMessage3List', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                                      "No students found. \n Error :" +
                                      convertRSEx, true);
            return returnV;
        } // end of catch ...
    } // end of createMessageList() 
    
    
    /**
     * run the query and return its result set, or null if it has no rows
     */
    ResultSet getStus(String query)
    {// start of getStus()
        // Runs query through DataLink and returns the result set only when it has at least one
        // row. An empty result or a failed query returns null, and a failure prints the query. A
        // failure while checking for rows also shows a dialog on setupDial and returns null.
        ResultSet myRS = null;
        try
        {
            String newQuery = query;
            // OK, try to run the query and get the corresponding resultset ...
            try
            {// <- start of try/catch
                myRS = dlink.executeQuery(newQuery, false);
                System.out.println("queryS is: " + newQuery);
            } // end of try/catch
            catch (Exception rsEx)
            {// <- start of catch ...
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            } // end of catch ...
            // Test and see if the myRS has any data ...
            try
            {// <- start of try/catch
                // first also leaves the cursor on row one. Callers still call first again before
                // they read.
                if (myRS.first())
                {
                    return myRS;
                }
            } // end of try/catch
            catch (Exception processRSEx)
            {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " +
                                   processRSEx);
                // Output a string so that the user knows they might have
                // input somehting wrong ...
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            } // end of catch()
        } // end of try ...
        catch (Exception RSEx)
        {
            System.out.println("in 'getStus', exception RSEx is:  " +
                               RSEx);
            myDialog = new showDialog(setupDial.getContentPane(),
                                      "Unable to complete query. \n 27Error: " +
                                      RSEx, true);
            return myRS;
        } // end of catch ...
        String msg = "No records were found for:\n\n";
        return null;
    } // end of getStus()
    
    
    /**
     * Loads a combo box for code through manualReader. It then removes an empty item, puts one
     * back at the top and selects it, so the list always starts with a selected blank choice.
     */
    private JComboBox ComboLoader(String code)
    {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }


    /*******************************************************************
    * Test for numbers and letters, as well as
    * make sure that apostrophes are NOT inputed ...
    *******************************************************************/
    public void keyTyped(KeyEvent e)
    {  e.getKeyCode();
    }
    
    /**
     * KeyPressed method comment.
     */
    public void keyPressed(java.awt.event.KeyEvent e){
        System.out.println("BOMB "+e.getKeyCode()+" -o- "+myTable.getEditingColumn());
        // Changing the key code lets Enter act as Tab for components that read the code later in
        // the event's path. The quote key is warned about, consumed and turned into Backspace,
        // which the number check below lets through.
        if (e.getKeyCode() == KeyEvent.VK_ENTER){
            e.setKeyCode(KeyEvent.VK_TAB);
        }else if (e.getKeyCode() == KeyEvent.VK_QUOTE)
        {
          JOptionPane.showMessageDialog(cmMainScreen.this, "Please use the apostrophe button located next to the number 1 key",
                                            "Alter",JOptionPane.WARNING_MESSAGE);
          e.consume();
          e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
        // Accepted codes are the digit keys (VK_0 to VK_9) and the number pad digits (VK_NUMPAD0
        // to VK_NUMPAD9). The gap between them holds the letter keys, so a letter such as A is
        // refused. A refused key is consumed, and the last character already in code is removed.
        if ((e.getKeyCode() < KeyEvent.VK_0 || e.getKeyCode() > KeyEvent.VK_NUMPAD9 || (e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE){
            JOptionPane.showMessageDialog(cmMainScreen.this, "The code must be a number",
                                            "Alter",JOptionPane.WARNING_MESSAGE);
            e.consume();
            String codeS = code.getText();
            codeS = codeS.substring(0,(codeS.length()-1));
            code.setText(codeS);
            code.repaint();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
        String codeS = code.getText();
        // code never keeps more than two characters, so "123" is cut to "12".
        if (codeS.length() > 2)
        {
            codeS = codeS.substring(0,2);
            System.out.println("THIS IS CODE :"+codeS);
            code.setText(codeS);
            code.repaint();
        }
    }

    /**
     * KeyReleased method comment.
     */
    public void keyReleased(java.awt.event.KeyEvent e)
    {
        // Repeats the Enter, quote and digit checks on key release with the same warnings, but
        // leaves the text of code alone.
        e.getKeyCode();
        if (e.getKeyCode() == KeyEvent.VK_ENTER){
            e.setKeyCode(KeyEvent.VK_TAB);
        }else if (e.getKeyCode() == KeyEvent.VK_QUOTE){
          JOptionPane.showMessageDialog(cmMainScreen.this, "Please use the apostrophe button located next to the number 1 key", "Alter", 
                                        JOptionPane.WARNING_MESSAGE);
          e.consume();
          e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
        if ((e.getKeyCode() < KeyEvent.VK_0 || e.getKeyCode() > KeyEvent.VK_NUMPAD9 || (e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE){
            JOptionPane.showMessageDialog(cmMainScreen.this, 
                                          "The code must be a number",
                                          "Alter",
                                          JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {}

    /**
     * The column model listener methods are empty, so column moves, margin changes and column
     * selection have no extra effect here.
     */
    public void columnSelectionChanged(ListSelectionEvent e)
    {}

    public void columnMoved(TableColumnModelEvent e)
    {}

    public void columnRemoved(TableColumnModelEvent e)
    {}

    public void columnMarginChanged(ChangeEvent e)
    {}

    public void columnAdded(TableColumnModelEvent e)
    {}

    /*******************************************************************
    *DETECTS WHEN YOU HAVE CHANGED CELL IN TABLE
    ********************************************************************/
    public void tableChanged(TableModelEvent e)
    {
    }

    /**
     * Runs sql with each value bound as a string to the placeholders in order, so the first value
     * fills the first ?. For example, purge passes the district, then the school. The statement is
     * closed by try-with-resources even on failure, and the row count is returned. An SQLException
     * goes to the caller.
     */
    private int executeBoundUpdate(String sql, String... values) throws SQLException
    {
        try (PreparedStatement ps = Master.getConnection().prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                ps.setString(i + 1, values[i]);
            }
            return ps.executeUpdate();
        }
    }

    /**
     * Shows message as an error dialog over this frame, with the given title.
     */
    private void showErrorDialog(String title, String message)
    {
        JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /********************************************************************
    * Menu item listener class
    *******************************************************************/
    public class MenuItemHandler implements ActionListener
    { // <- start of class MenuItemHandler
       /**
        * Each menu item's text arrives as the action command and picks one branch. Most branches
        * open another screen with the shared Master and set eventFlag. Exceptions are printed, and
        * the main frame stays open. A command that no branch matches, such as the empty item, does
        * nothing.
        */
       public void actionPerformed(ActionEvent e)
        { // <- start of actionPerformed method
          String cmd = e.getActionCommand();
          //****************************CM MENU************************************
          if (cmd.equals("Student Events Annoucements"))
          {
            // eventFlag becomes true after either events screen opens, and false after the
            // maintenance, report, phone line and update screens. It records which kind of screen
            // was opened last.
            try {
               new cmEvents(master); 
               eventFlag = true;
            }catch(Exception ex) {System.out.println("Error45 occur during announcements : "+ex);}
          }
          else if (cmd.equals("Employee Events Annoucements"))
          {
            try {
               new cmEmployeeEvents(master); 
               eventFlag = true;
            }catch(Exception ex) {System.out.println("Error45 occur during employee announcements : "+ex);}
          } 
          else if (cmd.equals("Conduct Code Messenger"))
          {
            try {
               new cmConductMessenger(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          //****************************GR MENU************************************
          else if (cmd.equals("Pos Fail Grds"))
          {
            // These screens open with the shared Master the same way, and a failure is only
            // printed.
            try {
               new grPossFail(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          else if (cmd.equals("Incomplete Grades"))
          {
            try {
               new grIncGrades(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          else if (cmd.equals("Honor Roll"))
          {
            try {
               new grHonorRoll(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          //****************************ATNDR MENU************************************
          else if (cmd.equals("Pft Atnd"))
          {
            try {
               new atPerfAtndRpt(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          else if (cmd.equals("Daily Attendance"))
          {
            // Daily Attendance is the only item under the Day Atnd menu.
            try {
               new atDayAttend(master); 
            }catch(Exception ex) {System.out.println("Error47 occur during conduct : "+ex);}
          }
          //***********************************Core Message Maintance**********************************************
          else if (cmd.equals("New/Edit Core Message File"))
          {
              // Before message maintenance opens, the name panel gets the new heading and
              // createBlankScreen clears any table, so no old list stays behind.
              JLabel nameL = new JLabel("Message Maintance ",JLabel.LEADING);
              nameL.setForeground(Color.red);
              myProgNamePanel.removeAll();
              myProgNamePanel.add(nameL);
              createBlankScreen();
              try
              {
                  new cmMessageMaintance(master);                  
                  eventFlag = false;
              }catch(Exception ex) {System.out.println("Error 65 occur during opening Core Message : "+ex);}
          }
          //***********************************Core Message Reports**********************************************
          else if (cmd.equals("Call List Report"))
          {
              // The report opens after the table area is cleared, as with maintenance.
              JLabel nameL = new JLabel("Call List Report ",JLabel.LEADING);
              nameL.setForeground(Color.red);
              myProgNamePanel.removeAll();
              myProgNamePanel.add(nameL);
              createBlankScreen();
              try
              {
                  new cmDetailReport(master);
                  eventFlag = false;
              }catch(Exception ex) {System.out.println("Error 64 occur during opening Core Message : "+ex);}
          }

          //Call List              
          else if (cmd.equals("Call List"))
          {
              // Only read-write profiles may build the call list. A denied user sees an error
              // dialog and nothing else changes.
              if (! Permit.equals("RW"))
              {
               showErrorDialog("Permission Denied!", 
                               "Your Security Profile Is Read Only.\n" + "Please See Your Administrator If You Feel This Is Incorrect.");
               return;
              }// end of if (! Permit.equals("RW")) ...
              
              JLabel nameL = new JLabel("Call List ",JLabel.LEADING);
              nameL.setForeground(Color.red);
              myProgNamePanel.removeAll();
              myProgNamePanel.add(nameL);
              createBlankScreen();
              
              // options[0] is CANCEL and options[1] is CONTINUE, so n is 1 only for CONTINUE.
              // CANCEL gives 0, and closing the box gives -1.
              Object[] options = {"CANCEL", "CONTINUE"};
              int n = JOptionPane.showOptionDialog(cmMainScreen.this,
                    "YOU MUST HAVE A PHONE DELIVERY SYSTEM CONNECTED TO YOUR \n COMPUTER TO CREATE THE CALL LIST FILE. \n PRESS CANCEL IF YOU DO NOT HAVE A PHONE DELIVERY SYSTEM.",
                    "PHONE DELIVERY SYSTEM CHECK",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,     //no custom icon
                    options,  //the titles of buttons
                    options[1]); //default button title
              if (n == 1)
              {
                  try
                  {
                      // getCallTotals must run first, because showTotals builds its check boxes
                      // from the Vector it returns.
                      Vector callTotals = getCallTotals();
                      showTotals(callTotals);
                  }catch(Exception ex) 
                    {
                        System.out.println("Error32 occur during creation of Call List : "+ex);
                        JOptionPane.showMessageDialog(cmMainScreen.this, "Call List was not created. \nError 54: "+ex,"Alter",JOptionPane.WARNING_MESSAGE);
                    }
              }
          }              
           //***********************************JComm Messeging Maintance**********************************************
           else if (cmd.equals("JComm Call Overview"))
           {
               JLabel nameL = new JLabel("JComm Call Overview ",JLabel.LEADING);
               nameL.setForeground(Color.red);
               myProgNamePanel.removeAll();
               myProgNamePanel.add(nameL);
               createBlankScreen();
               
               // Same check as Call List: the overview opens only when CONTINUE is chosen.
               Object[] options = {"CANCEL", "CONTINUE"};
               int n = JOptionPane.showOptionDialog(cmMainScreen.this,
                     "YOU MUST HAVE A PHONE DELIVERY SYSTEM CONNECTED TO YOUR \n COMPUTER TO USE THIS APPLICATION \n PRESS CANCEL IF YOU DO NOT HAVE A PHONE DELIVERY SYSTEM.",
                     "PHONE DELIVERY SYSTEM CHECK",
                     JOptionPane.YES_NO_OPTION,
                     JOptionPane.WARNING_MESSAGE,
                     null,     //no custom icon
                     options,  //the titles of buttons
                     options[1]); //default button title
               if (n == 1)
               {
                   try
                   {
                       new cmJCommOverview(master);
                       eventFlag = false;
                   }catch(Exception ex) {System.out.println("Error 64 occur during opening Core Message : "+ex);}
               }
           }
           else if (cmd.equals("JComm Phoneline Overview"))
           {
               JLabel nameL = new JLabel("JComm Phoneline Overview",JLabel.LEADING);
               nameL.setForeground(Color.red);
               myProgNamePanel.removeAll();
               myProgNamePanel.add(nameL);
               createBlankScreen();
               
               Object[] options = {"CANCEL", "CONTINUE"};
               int n = JOptionPane.showOptionDialog(cmMainScreen.this,
                     "YOU MUST HAVE A PHONE DELIVERY SYSTEM CONNECTED TO YOUR \n COMPUTER TO USE THIS APPLICATION \n PRESS CANCEL IF YOU DO NOT HAVE A PHONE DELIVERY SYSTEM.",
                     "PHONE DELIVERY SYSTEM CHECK",
                     JOptionPane.YES_NO_OPTION,
                     JOptionPane.WARNING_MESSAGE,
                     null,     //no custom icon
                     options,  //the titles of buttons
                     options[1]); //default button title
               if (n == 1)
               {
                   try
                   {
                       new cmPhoneLines(master);
                       eventFlag = false;
                   }catch(Exception ex) {System.out.println("Error 64 occur during opening Core Message : "+ex);}
               }
           }
           else if (cmd.equals("JComm Call Review"))
           {
               JLabel nameL = new JLabel("JComm Call Review",JLabel.LEADING);
               nameL.setForeground(Color.red);
               myProgNamePanel.removeAll();
               myProgNamePanel.add(nameL);
               createBlankScreen();
               
               Object[] options = {"CANCEL", "CONTINUE"};
               int n = JOptionPane.showOptionDialog(cmMainScreen.this,
                     "YOU MUST HAVE A PHONE DELIVERY SYSTEM CONNECTED TO YOUR \n COMPUTER TO USE THIS APPLICATION \n PRESS CANCEL IF YOU DO NOT HAVE A PHONE DELIVERY SYSTEM.",
                     "PHONE DELIVERY SYSTEM CHECK",
                     JOptionPane.YES_NO_OPTION,
                     JOptionPane.WARNING_MESSAGE,
                     null,     //no custom icon
                     options,  //the titles of buttons
                     options[1]); //default button title
               if (n == 1)
               {
                   try
                   {
                       new cmJCommReview(master);
                       eventFlag = false;
                   }catch(Exception ex) {System.out.println("Error 64 occur during opening Core Message : "+ex);}
               }
           }
           //***********************************UPDATE CENTER**********************************************
          else if (cmd.equals("Unmark 'To Be Sent' File"))
          {
              try
              {
                  // cmUpdateCenter receives 2 for the unmark item and 1 for the purge view item.
                  new cmUpdateCenter(master,2);
                  eventFlag = false;
              }catch(Exception ex) {System.out.println("Error45 occur during absentees : "+ex);}
          }
          else if (cmd.equals("View Purge 'To Be Sent' File"))
          {
              try
              {
                  new cmUpdateCenter(master,1);
                  eventFlag = false;
              }catch(Exception ex) {System.out.println("Error45 occur during absentees : "+ex);}
          }
        } // <- end of actionPerformed method
    } // <- end of class MenuItemHandler

} // end of class cmMainScreen
