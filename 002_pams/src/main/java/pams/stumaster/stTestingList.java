/*
 * Builds a Swing window that lists students from the stu0001 table, filtered by year, district,
 * school range, grade range, gender, ethnic code and as-of date, in one of several orders, and
 * then prints or exports that list. The constructor checks permission, loads the sponsor data,
 * builds the main frame and a setup dialog, and restores saved preferences. The setup OK button,
 * or a click on a course row in the Classroom picker, leads to runQuery. runQuery assembles SQL in
 * the shared querystrSQL field, fills the rows vector and rebuilds the table. Header strings, the
 * columnsVisible mask and the checkbox choices must stay in step, because columns are matched by
 * position or by header name.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.EmpFormPrinter;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Main list window. It is also the mouse listener for the course picker table, the focus listener
 * for the as-of date field, and the Runnable body of the text print thread that start() launches.
 */
public class stTestingList extends JFrame implements Runnable,MouseListener,FocusListener{

    /**
     * Link used for every SELECT in this class. If creating it throws, it stays null and the
     * exception is only printed.
     */
    DataLink dl = null;
    /**
     * Preference store keyed by district, school, the fixed login text "No Login" and the program
     * name. loadLastRan reads it and saveSetup writes it. It stays null when the permission check
     * returns early from the constructor.
     */
    miscPreferences mp;

    // Table
    public void mouseClicked(MouseEvent me)
    {
        // Handles clicks on the course picker only. By the time the click arrives, the selection
        // listener in getTeacherData has already copied the clicked row into Teacher, Course, GP,
        // CP and Room, so the roster query uses that row.
        Object source = me.getSource();
        if (source == teaTable) {
            getClassRoster(Teacher, Course, GP, CP, Room);
        }
 
    }
    /**
     * Only clicks matter here, so the other mouse events are left empty.
     */
    public void mouseEntered(MouseEvent ev) {}
    public void mouseExited(MouseEvent ev) {}
    public void mousePressed(MouseEvent ev) {}
    public void mouseReleased(MouseEvent ev) {}

    
    JPanel buttonPanel;
    /**
     * Model behind listTable that can hide columns. runQuery replaces it on every run, and the
     * hide-menu listeners reach the current model through this field, not through a captured copy.
     */
    miscTableHide tableModel=null;
    /**
     * One flag per entry in headers. createTableHeaders recreates it with every flag true.
     * setColumnWidth walks it to turn logical column numbers into visible positions in the column
     * model.
     */
    boolean[] columnsVisible;
    ComboMenuBar hideB;
    JMenu columnsMenu; 
    JCheckBox phoneCheckbox;
    JCheckBox ssanCheckbox;
    JCheckBox cityCheckbox;
    JCheckBox stateidCheckbox;
    Color panelColor = new Color(102, 153, 153);
    Color labelColor = new Color(0, 0, 0);
    Color popupColor = new Color(250, 251, 206);
    Container pane = null;
    datatabDB datatab = null;
    UIButton setupB;
    UIButton printB;
    UIButton quitB;
    UIButton helpB;
    UIButton termsB;
    UIButton okayB;
    UIButton quitSetupB;
    UIButton cancelB;
    JComboBox schFromC;
    JComboBox schToC;
    JComboBox gradeFromC;
    JComboBox gradeToC;
    JComboBox genderC;
    JComboBox orderC;
    JComboBox tmpCombo;
    JComboBox ethnicC;
    JComboBox teaFromC;
    JComboBox teaToC;
    JComboBox setupYearC;
    /**
     * Setup dialog owned by this frame. setsetupFrame fills its content pane dConPane, and the
     * dialog is shown at startup and again by the Setup button.
     */
    JDialog setupFrame = new JDialog(this);
    JDialog errorFrame = new JDialog();
    Container dConPane = setupFrame.getContentPane();
    Container eConPane = errorFrame.getContentPane();
    JDialog PrintingDialog = null;
    JDialog termsD = null;
    JDialog jd = null;
    static JFrame fm = null;
    JLabel PrintingLabel;
    JLabel TeaFromL;
    JLabel TeaToL;
    static JOptionPane opt = null;
    JPanel titlePanel;
    JPanel southPanel;
    JPanel PrintingPanel;
    JPanel tablePanel = null;
    JScrollPane tableScroll = null;
    JScrollPane teaScroll = null;
    JTable listTable;
    JTable teaTable;
    JTextField gpText;
    Master master = null;
    /**
     * Turns a Vector of row Vectors into the Object[][] form that the table models are built from,
     * given a row count and a column count.
     */
    VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Result set shared by every query method. Each method overwrites it, and closeall closes
     * whatever is left.
     */
    ResultSet rs;
    TableColumn column;
    Thread t;
    Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Column names for listTable, rebuilt from listTableHeaders by createTableHeaders. Its size is
     * the column count used to shape the row array.
     */
    Vector headers = new Vector(1,1);
    /**
     * Column names for the course picker table, parsed from listTableHeaders2.
     */
    Vector headers2 = new Vector(1,1);
    /**
     * Student rows built by runQuery. Each row is a Vector whose values follow the header order.
     */
    Vector rows = new Vector(1,1);
    Vector columns = new Vector(1,1);
    boolean setupOpen = false;
    /**
     * Cleared by stop() and when the print thread finishes.
     */
    boolean printerBusy = false;
    /**
     * Set when the sponsor data or the site details are missing. err_3 to err_6 hold the matching
     * messages, which getErrorFrame shows.
     */
    boolean gotError = false;
    /**
     * True when querystrSQL already holds the SELECT and the class-schedule join built by
     * getClassRoster. In that case runQuery appends to that text instead of writing its own column
     * list.
     */
    boolean classRoster = false;
    int screenHeight;
    int screenWidth = 0;
    /**
     * Grade-offered values from the sponsor row, read by getSponsorFile and stored as trimmed,
     * non-null strings.
     */
    String preK = "";
    String preKse = "";
    String preKinf = "";
    String gr0 = "";
    String gr1 = "";
    String gr2 = "";
    String gr3 = "";
    String gr4 = "";
    String gr5 = "";
    String gr6 = "";
    String gr7 = "";
    String gr8 = "";
    String gr9 = "";
    String gr10 = "";
    String gr11 = "";
    String gr12 = "";
    String schoolName = "";
    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String Permit = "";
    /**
     * School and district as resolved at startup, before the user changes anything. They decide
     * which schools and districts the setup combos offer.
     */
    String origSchoolNumberS = "";
    String origDistrictS = "";
    /**
     * SQL text shared by every query method. Each method overwrites it, except in the Classroom
     * path, where getClassRoster leaves a prefix that runQuery continues.
     */
    String querystrSQL = "";
    String querystrSQL2 = "";
    String currDateS = "";
    String asOfDateS = "";
    public String listTableHeaders2 = "TEACHER,COURSE,GP,CP,ROOM";
    /**
     * Comma-separated student table headers. The checkbox listeners swap City with State Id and
     * Phone with SSN, and runQuery rewrites the list to match the columns it actually filled.
     */
    public String listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,Phone,School,Grd,Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
    /**
     * Startup messages. getErrorFrame shows each non-empty one in its own dialog.
     */
    String err_1 = "";
    String err_2 = "";
    String err_3 = "";
    String err_4 = "";
    String err_5 = "";
    String err_6 = "";
    /**
     * Values of the course row picked in the Classroom dialog. GP comes from the grading period
     * text field, not from the table. getClassRoster, the status line and BuildHeader all read
     * these fields.
     */
    String Teacher = "";
    String Course = "";
    String GP = "";
    String CP = "";
    String Room = "";
    /**
     * Replaced by getSponsorFile with a filled combo. That has to happen before setsetupFrame adds
     * districtC to the setup panel.
     */
    JComboBox districtC = new JComboBox();
    /**
     * Remember which of phone/SSN and which of city/state id was picked last. Each checkbox
     * listener uses them to build the header list with the other pair's current choice.
     */
    boolean phoneCkBool = true;
    boolean cityCkBool = true;
    showDialog myDialog = null;
    
    /**
     * Flips on each focus gain of asOfDateT. The first gain opens the GetADate picker, and the
     * next one reads its result back.
     */
    boolean enteredGetADate = false;
    GetADate newDate = null;        
    JTextField asOfDateT = new JTextField();     
    boolean hasKP = false;
    
    /**
     * Code lookups that runQuery builds for each run, using the as-of date. inClubs and inSports
     * are built only when a club or a sport is chosen.
     */
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    isInCodeStore inLunch = null;
    
    /**
     * Opens the data link from PAMSFrame's connection and nothing else. No window is built and
     * master stays null.
     */
    public stTestingList()
    {
        try
        {
            dl = new DataLink(PAMSFrame.getConnection());
        }
        catch (Exception setdl)
        {
            setdl.printStackTrace();
        }
    } 

    /**
     * Full startup path: permission check, site and year lookup, sponsor data, building the UI,
     * restoring preferences, and finally showing the setup dialog in front, so the user picks
     * criteria before any query runs.
     */
    public stTestingList(Master m)
    {
        master = m;
       
        try
        {
            dl = new DataLink(master);
        }
        catch (Exception setdl)
        {
            setdl.printStackTrace();
        }

        pane = this.getContentPane();
        
        String login = "No Login";
        
        // When m.pk is "Y", access is decided by secadd, which also supplies the school and
        // district. Otherwise read-write access is assumed and those values come from master
        // below.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Stu Master","Testing List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
                 
            // Permission "NA" shows a denial message and returns before any UI, preferences or
            // data are set up. The frame is left invisible and empty.
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new StTestingListMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
            
        }
        else
        {
            Permit = "RW";            
        }  
        
        // Created before the master fallback below, so when secadd supplied nothing, the
        // preferences are keyed by an empty school and district.
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, login, "Testing List", Master.getConnection());
                
        // An empty value here means secadd did not run or gave nothing back, so master supplies
        // the defaults.
        if (schoolNumberS.equals(""))
        {
            try
            {
                schoolNumberS = master.getSchool();
            }
            catch (Exception getsecurschnum)
            {
                System.out.println("in constructor of stTestingList, exception 'getsecurschnum' is:  " +
                                    getsecurschnum.toString());
                getsecurschnum.printStackTrace();
            }
        }
    
        if (schoolDistrictS.equals(""))
        {
            try
            {
                schoolDistrictS = master.getDistrict();
            }
            catch (Exception getsecurdistnum)
            {
                System.out.println("in constructor of stTestingList, exception 'getsecurdistnum' is:  " +
                                    getsecurdistnum.toString());
                getsecurdistnum.printStackTrace();
            }
        }
        
        // Both values are made trimmed, non-null strings because later code calls equals on them
        // and puts them into SQL text.
        if (schoolNumberS == null)
        {
            schoolNumberS = "";
        }
        
        schoolNumberS = schoolNumberS.trim();
        
        if (schoolDistrictS == null)
        {
            schoolDistrictS = "";
        }
        
        schoolDistrictS = schoolDistrictS.trim();    
        // Copies are taken now because okayB_actionPerformed can later overwrite schoolDistrictS
        // with the user's choice.
        origSchoolNumberS = schoolNumberS;
        origDistrictS = schoolDistrictS;

        if (origSchoolNumberS == null)
        {
            origSchoolNumberS = "";
        }
        
        origSchoolNumberS = origSchoolNumberS.trim(); 
        
        if (origDistrictS == null)
        {
            origDistrictS = "";
        }
        
        origDistrictS = origDistrictS.trim();  
        
       try
       {
           // The current school year drives the sponsor queries and the default year selection. If
           // the lookup fails, the year stays empty.
           GetCurrYear gc = new GetCurrYear();
           
           schoolYearS = gc.getDate();

           if (schoolYearS == null)
           {
               schoolYearS = "";
           }

           schoolYearS = schoolYearS.trim();

           System.out.println("schoolYearS from gc is:  " + schoolYearS);

           gc = null;
       }
       catch (Exception getschyear)
       {
           System.out.println("in constructor of stTestingList, exception 'getschyear' is:  " +
                              getschyear.toString());
           getschyear.printStackTrace();
       }
       
       // Must run before the UI is built: it replaces districtC and loads schoolName, which
       // setProgramTitle reads.
       getSponsorFile();
       
        // The order matters. The panels exist before setConPane adds them, and setsetupFrame
        // creates the checkboxes and combos that loadLastRan and setToolTips then use.
        setScreenSize();
        setProgramTitle();
        setBackground(panelColor);
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();
        setVisible(true);
        setsetupFrame();
        loadLastRan();
        setToolTips();
        this.addWindowListener(new StTestingListWindowListener(this));
        // Shows one dialog for each startup error recorded by getSponsorFile and setProgramTitle.
        getErrorFrame();
        // The setup dialog is placed and raised last so it sits over the still-empty main table.
        setupFrame.setBounds(390, 75, 400, 480);
        setupFrame.setVisible(true);
        setupFrame.toFront();
    }
    
    /**
     * Sizes the frame to the full screen width and to the height minus one twenty-fifth. For
     * example, a screen 1080 pixels tall gives 1080 - 43 = 1037.
     */
    public void setScreenSize()
    {
        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        screenHeight -= screenHeight/25;
        setSize(screenWidth, screenHeight);
    }

    /**
     * The title is built from schoolName and schoolNumberS as they are now, before the defaults
     * below, so a missing name shows as empty in the title. The defaults and err_5/err_6 then feed
     * getErrorFrame and later labels.
     */
    public void setProgramTitle()
    {
        setTitle("Testing List     Site:" + schoolNumberS + " " +
                 schoolName + "   Program: stTestingList " + getVersion());
                 
        if ((schoolName == null) || (schoolName.equals("")))
        {
            schoolName = "Unknown School Name";
            err_5 = "ERROR: Site Name Not In Sponsor Database";
            gotError = true;
        }

        if ((schoolNumberS == null) || (schoolNumberS.equals("")))
        {
            schoolNumberS = "000";
            err_6 = "ERROR: Site Number Not In Sponsor Database";
            gotError = true;
        }

    }

    /**
     * Builds the top banner: a title label on the left and a date label and time label on the
     * right, which DavTimer keeps updated once started.
     */
    public void setTitlePanel()
    {
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(labelColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        titleLabelL.setText("JCampus - Testing List");
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        tradeMarkPanel.add(titleLabelL);
        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(labelColor);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(labelColor);
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(panelColor);
        tradeMarkPanel.setBackground(panelColor);
        titlePanel.setBackground(panelColor);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }

       
    /**
     * Builds the starting list table with one blank row so the headers show before any query. The
     * model is wrapped in a TableSorter so header clicks sort it, and an ExcelAdapter is attached
     * to the table.
     */
    public void setTablePanel()
    {
          // Reused when it already exists, because runQuery refills this same panel.
          if (tablePanel == null)
          {
                tablePanel = new JPanel(new BorderLayout());
          }
          
          tablePanel.setBackground(panelColor);
          tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
          createTableHeaders();
          int numCols = headers.size();
          // One empty string per header, giving a single placeholder row of the right width.
          Vector dummyv = new Vector(1, 1);
          int maxcols = numCols - 1;
          
          for (int ii = 0; ii < numCols; ii++)
          {
              dummyv.addElement("");
          }
          
          Vector temprows = new Vector(1, 1);
          temprows.addElement(dummyv);    
          Object [][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());                                                
          tableModel = new miscTableHide(obj, headers);
          TableSorter sorter = new TableSorter(tableModel);
          listTable = new JTable( sorter );
          
          for (int j = 0; j <= maxcols; j++)
          {
              column = listTable.getColumnModel().getColumn(j);
          }
    
          try
          {
              // columnsVisible has just been recreated by createTableHeaders with every flag true,
              // so every column starts shown.
              tableModel.updateColumnsVisible(columnsVisible);
          }
          catch (Exception resetcolsviserr1)
          {
              System.out.println("exception resetcolsviserr1 is:  " + resetcolsviserr1.toString());
              showDialog eb = new showDialog(getContentPane(), "Problem updating the visible columns(1).\n\nERROR:\n\n" +
                                             resetcolsviserr1.toString(), true);
          }

          setColumnWidth();
          // Lets clicks on the column headers change the sort order.
          sorter.addMouseListenerToHeaderInTable(listTable);

          try
          {
              ExcelAdapter adapter = new ExcelAdapter(listTable);
          }
          catch (Exception setexceladapterlist1)
          {
              System.out.println("exception setexceladapterlist1 is:  " + setexceladapterlist1.toString());
              showDialog eb = new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\n" +
                                             "courses master table.\n\nERROR:\n\n" + setexceladapterlist1.toString(), true);
          }
          
          tableScroll = new JScrollPane( listTable );
          tableScroll.setBackground(panelColor);
          tablePanel.add(tableScroll, BorderLayout.CENTER);
          // Two-row area above the table. runQuery puts the text describing the chosen criteria
          // into these rows.
          JPanel SelectedPanel = new JPanel(new GridLayout(2, 1,5,5));
          SelectedPanel.setPreferredSize(new Dimension(0, 35));
          JPanel s1Panel = new JPanel();
          JPanel s2Panel = new JPanel();
          GridLayout gLayout1 = new GridLayout();
          GridLayout gLayout2 = new GridLayout();
          s1Panel.setLayout(gLayout1);
          s2Panel.setLayout(gLayout2);
          SelectedPanel.add(s1Panel, null);
          SelectedPanel.add(s2Panel, null);
          JPanel FooterPanel = new JPanel();
          tablePanel.add(SelectedPanel, BorderLayout.NORTH);
          tablePanel.add(FooterPanel, BorderLayout.SOUTH);
    }

    /**
     * Splits listTableHeaders on commas into headers and resets columnsVisible to the same length
     * with every column shown. Any hidden-column state is lost, so callers rebuild the table or
     * the widths afterwards. The default list gives 17 headers and 17 true flags.
     */
    public void createTableHeaders()
    {
        headers = new Vector(1, 1);
        String s = "";

        try
        {
            StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
            int len = str.countTokens();
            columnsVisible = new boolean[len];

            for (int ii = 0; ii < len; ii++)
            {
                s = str.nextToken();

                if (MiscFunctions.isEmptyOrNull(s))
                {
                    s = "";
                }
                else
                {
                    // Each name is trimmed, so lists that contain ", State" with a space, as in
                    // okayB_actionPerformed, still give the header "State".
                    s = s.trim();
                }

                headers.addElement(s);
                columnsVisible[ii] = true;
            }
        }
        catch (Exception createlisttblheaders)
        {
            System.out.println("exception createlisttblheaders is:  " + createlisttblheaders.toString());
            showDialog eb = new showDialog(getContentPane(), "Problem creating the list table headers.\n\nERROR:\n\n" +
                                           createlisttblheaders.toString(), true);
        }

    }
    
    /**
     * Same parsing for the course picker. headers2 is cleared in place and refilled as TEACHER,
     * COURSE, GP, CP, ROOM, and getTeacherData reads that many result columns.
     */
    public void createTableHeaders2()
    {
        String s = "";
        StringTokenizer str = new StringTokenizer(listTableHeaders2, ",");
        int len = str.countTokens();
        headers2.removeAllElements();

        for (int ii=0; ii < len; ii++)
        {
           s = str.nextToken();
           
           if (MiscFunctions.isEmptyOrNull(s))
           {
               s = "";
           }
           else
           {
               s = s.trim();
           }
            
            headers2.addElement(s);
        }
    }
    
     /**
      * Builds the bottom row as an eight-cell grid with blank labels at the ends. runQuery later
      * rebuilds this row to put the hide-columns button in the seventh cell.
      */
     public void setButtonPanel()
    {
          try
          {
                southPanel = new JPanel(new BorderLayout());
                southPanel.setPreferredSize(new Dimension(0, 50));
                JPanel space1Panel = new JPanel();
                JPanel space2Panel = new JPanel();
                buttonPanel = new JPanel(new GridLayout(1, 8, 10,10));
                buttonPanel.setPreferredSize(new Dimension(0, 45));
                space1Panel.setBackground(popupColor);
                buttonPanel.setBackground(popupColor);
                space2Panel.setBackground(popupColor);
                southPanel.add(space1Panel, BorderLayout.NORTH);
                southPanel.add(space2Panel, BorderLayout.SOUTH);
                southPanel.add(buttonPanel, BorderLayout.CENTER);
                setupB = new UIButton ("Setup");
                printB = new UIButton ("Print Report");
                quitB = new UIButton ("Quit");
                helpB = new UIButton ("Help");
                termsB = new UIButton ("Terms of Use");
                setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
                printB.setBorder(new BevelBorder(BevelBorder.RAISED));
                quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
                helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
                termsB.setBorder(new BevelBorder(BevelBorder.RAISED));

                printB.addActionListener(new java.awt.event.ActionListener() 
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        printB_actionPerformed(e);
                    }

                });

                helpB.addActionListener(new java.awt.event.ActionListener() 
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        helpB_actionPerformed(e);
                    }

                });

                termsB.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                          
                        try
                        {
                            // The wait cursor covers the time miscDoTerms takes to come up and is
                            // reset afterwards.
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            miscDoTerms obj = new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        catch (Exception termsEx)
                        {
                            showDialog obj = new showDialog(pane,
                                                            "Unable to process the terms", true);
                            
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
                                         termsEx);
                            
                             System.out.println("Unable to run program 'miscDoTerms'");
                        }                        
                    }

                });

                setupB.addActionListener(new java.awt.event.ActionListener() 
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        // Selecting index 0 fires orderC's action listener, which resets the
                        // labels and empties the teacher/counselor combos. setupB_actionPerformed
                        // then puts the '' and 'ZZZ' defaults back. classRoster is cleared so the
                        // next run builds its own SELECT.
                        try
                        {
                            classRoster = false;
                            orderC.setSelectedIndex(0);
                        }
                        catch (Exception setorderex)
                        {
                            System.out.println("exception setorderex is:  " + setorderex);
                        }
                        
                        setupB_actionPerformed(e);
                    }

                });

                quitB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // closeall drops the references this frame holds before it is hidden and
                        // disposed, so the frame cannot run queries after Quit.
                        closeall();
                        setVisible(false);
                        dispose();
                    }
                });

                buttonPanel.add(new JLabel(), null);
                buttonPanel.add(setupB, null);
                buttonPanel.add(printB, null);
                buttonPanel.add(quitB, null);
                buttonPanel.add(helpB, null);
                buttonPanel.add(termsB, null);
                buttonPanel.add(new JLabel(), null);
                buttonPanel.add(new JLabel(), null);
          }
          catch (Exception setbuttonpanelerr)
          {
              System.out.println("exception setbuttonpanelerr is:  " + setbuttonpanelerr.toString());
          }

    }

    /**
     * Places the banner at the top, the table in the middle and the button row at the bottom. It
     * needs setTitlePanel, setTablePanel and setButtonPanel to have run first.
     */
    public void setConPane()
    {
          try
          {
                Container conPane = null;
                conPane = this.getContentPane();
                conPane.setLayout(new BorderLayout());
                conPane.setBackground(panelColor);
                conPane.add(titlePanel, BorderLayout.NORTH);
                conPane.add(tablePanel, BorderLayout.CENTER);
                conPane.add(southPanel, BorderLayout.SOUTH);
                }
                catch (Exception setcontpaneerr)
                {
                    System.out.println("exception setcontpaneerr is:  " + setcontpaneerr.toString());
                }

    }
    
    /**
     * Opens a separate dialog for each non-empty error string, in numeric order. myDialog ends up
     * holding the last one opened.
     */
    public void getErrorFrame()
    {
        try
        {
            if (!err_1.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_1, true);
            }
            
            if (!err_2.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_2, true);
            }
            
            if (!err_3.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_3, true);
            }
            
            if (!err_4.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_4, true);
            }
            
            if (!err_5.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_5, true);
            }
            
            if (!err_6.equals(""))
            {
                myDialog = new showDialog(getContentPane(), err_6, true);
            }
        }
        catch (Exception showerrframeex)
        {
            System.out.println("in getErrorFrame(), exception showerrframeex is:  " + showerrframeex);
        }

    }
    
    /**
     * Builds the setup dialog as a 15-row grid: year, phone/SSN, city/state id, a From/Through
     * caption, school range, district, grade range, gender, ethnic, order, as-of date, teacher
     * range captions and combos, a spacer, and the OK/Quit row. It also fills the school and grade
     * combos.
     */
    public void setsetupFrame()
    {
        setupFrame.setTitle("Testing List Setup Options");
        setupFrame.setResizable(true);
        GridLayout gridLayout1 = new GridLayout(15, 1);
        JPanel jPanelYear = new JPanel();
        JPanel jPanel1 = new JPanel();
        JPanel jPanel22 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JPanel jPanel3 = new JPanel();
        JPanel jPanel4 = new JPanel();
        JPanel jPanel4a = new JPanel();
        JPanel jPanel5 = new JPanel();
        JPanel jPanel6 = new JPanel();
        JPanel jPanel7 = new JPanel();
        JPanel jPanel72 = new JPanel();
        JPanel jPanel8 = new JPanel();
        JPanel jPanel9 = new JPanel();
        JPanel jPanel10 = new JPanel();
        JPanel jPanel11 = new JPanel();
        GridLayout gridLayout3 = new GridLayout();
        GridLayout gridLayout4 = new GridLayout();
        GridLayout gridLayout5 = new GridLayout();
        GridLayout gridLayout6 = new GridLayout();
        GridLayout gridLayout7 = new GridLayout();
        GridLayout gridLayout72 = new GridLayout();
        GridLayout gridLayout8 = new GridLayout();
        GridLayout gridLayout9 = new GridLayout();
        GridLayout gridLayout10 = new GridLayout();
        GridLayout gridLayout11 = new GridLayout();
        GridLayout gridLayout12 = new GridLayout();
        gridLayout1.setVgap(6);
        gridLayout3.setHgap(5);
        gridLayout4.setHgap(5);
        gridLayout5.setHgap(5);
        gridLayout6.setHgap(10);
        gridLayout7.setHgap(10);
        gridLayout72.setHgap(10);
        gridLayout8.setHgap(10);
        gridLayout9.setHgap(10);
        gridLayout10.setHgap(10);
        gridLayout11.setHgap(10);
        gridLayout12.setHgap(10);
        dConPane.setLayout(gridLayout1);
        dConPane.setBackground(panelColor);
        jPanelYear.setBackground(panelColor);
        jPanel1.setBackground(panelColor);
        jPanel22.setBackground(panelColor);
        jPanel2.setLayout(gridLayout3);
        jPanel2.setBackground(panelColor);
        jPanel3.setLayout(gridLayout4);
        jPanel3.setBackground(panelColor);
        jPanel4a.setLayout(gridLayout5);
        jPanel4a.setBackground(panelColor);
        jPanel4.setLayout(gridLayout5);
        jPanel4.setBackground(panelColor);
        jPanel5.setLayout(gridLayout6);
        jPanel5.setBackground(panelColor);
        jPanel6.setLayout(gridLayout7);
        jPanel6.setBackground(panelColor);
        jPanel7.setLayout(gridLayout8);
        jPanel7.setBackground(panelColor);
        jPanel72.setLayout(gridLayout72);
        jPanel72.setBackground(panelColor);
        jPanel8.setLayout(gridLayout9);
        jPanel8.setBackground(panelColor);
        jPanel9.setLayout(gridLayout10);
        jPanel9.setBackground(panelColor);
        jPanel10.setLayout(gridLayout11);
        jPanel10.setBackground(panelColor);
        jPanel11.setLayout(gridLayout12);
        jPanel11.setBackground(panelColor);
        dConPane.add(jPanelYear, null);
        JLabel grYearL = new JLabel("School Year");
        grYearL.setForeground(labelColor);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);
        // The year combo is editable so a year missing from the list can be typed in.
        // okayB_actionPerformed refuses an empty one.
        setupYearC = getYears();
        setupYearC.setPreferredSize(new Dimension(60, 20));
        setupYearC.setEditable(true);
        jPanelYear.add(grYearL, null);
        jPanelYear.add(setupYearC, null);
        dConPane.add(jPanel1, null);
        phoneCheckbox = new JCheckBox("Include Phone Number");
        ssanCheckbox = new JCheckBox("Include SSN Number");
        // The ButtonGroup makes phone and SSN exclusive, so at most one of those two columns goes
        // into the table.
        ButtonGroup phoneGroup = new ButtonGroup();
        phoneGroup.add(phoneCheckbox);
        phoneGroup.add(ssanCheckbox);
        
        phoneCheckbox.setBackground(panelColor);
        ssanCheckbox.setBackground(panelColor);
        
        phoneCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Keeps the city/state id choice from the other group while putting Phone in the
                // seventh header, then rebuilds headers and flags.
                if (cityCkBool)
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,Phone,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                else
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,State Id,State,Zip Code,Phone,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                
                phoneCkBool = true;
                createTableHeaders();
            }

        });

        ssanCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Mirrors the phone listener: puts SSN in the seventh header and records
                // phoneCkBool as false.
                if (cityCkBool)
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                else
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,State Id,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                
                phoneCkBool = false;
                createTableHeaders();
            }

        });
        
        jPanel1.add(phoneCheckbox, null);
        jPanel1.add(ssanCheckbox, null);
        dConPane.add(jPanel22, null);
        cityCheckbox = new JCheckBox("Include City");
        stateidCheckbox = new JCheckBox("Include State Id Number");
        ButtonGroup cityGroup = new ButtonGroup();
        cityGroup.add(cityCheckbox);
        cityGroup.add(stateidCheckbox);
        
        cityCheckbox.setBackground(panelColor);
        stateidCheckbox.setBackground(panelColor);

        cityCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Keeps the current phone/SSN choice and puts City in the fourth header.
                if (phoneCkBool)
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,Phone,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                else
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                
                cityCkBool = true;
                createTableHeaders();
            }

        });

        stateidCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Keeps the current phone/SSN choice and puts State Id in the fourth header.
                if (phoneCkBool)
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,State Id,State,Zip Code,Phone,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                else
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,State Id,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                }
                
                cityCkBool = false;
                createTableHeaders();
            }

        });
        
        jPanel22.add(cityCheckbox, null);
        jPanel22.add(stateidCheckbox, null);
        dConPane.add(jPanel2, null);
        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
        JLabel GrdFromL = new JLabel();
        JLabel GrdToL = new JLabel();
        JLabel space3L = new JLabel();
        JLabel space4L = new JLabel();
        GrdFromL.setForeground(labelColor);
        GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
        GrdFromL.setText("From");
        GrdToL.setForeground(labelColor);
        GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
        GrdToL.setText("Through");
        jPanel2.add(space1L, null);
        jPanel2.add(space2L, null);
        jPanel2.add(GrdFromL, null);
        jPanel2.add(GrdToL, null);
        jPanel2.add(space3L, null);
        jPanel2.add(space4L, null);
        dConPane.add(jPanel3, null);
        JLabel space5L = new JLabel();
        JLabel SchoolL = new JLabel("School:");
        SchoolL.setForeground(labelColor);
        SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
        schFromC = new JComboBox();
        schToC = new JComboBox();
        JLabel space6L = new JLabel();
        JLabel space7L = new JLabel();
        jPanel3.add(space5L, null);
        jPanel3.add(SchoolL, null);
        jPanel3.add(schFromC, null);
        jPanel3.add(schToC, null);
        jPanel3.add(space6L, null);
        jPanel3.add(space7L, null);
        dConPane.add(jPanel4a, null);
        JLabel space8L = new JLabel();
        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(labelColor);
        DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel space8L2 = new JLabel();
        JLabel space9L3 = new JLabel();
        JLabel space9L2 = new JLabel();
        JLabel space10L2 = new JLabel();
        
        jPanel4a.add(space8L2, null);
        jPanel4a.add(DistrictL, null);
        jPanel4a.add(districtC, null);
        jPanel4a.add(space9L2, null);
        jPanel4a.add(space9L3, null);
        jPanel4a.add(space10L2, null);
        dConPane.add(jPanel4, null);
        JLabel space8La = new JLabel();
        JLabel GradeL = new JLabel("Grade:");
        GradeL.setForeground(labelColor);
        GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
        gradeFromC = new JComboBox();
        gradeToC = new JComboBox();
        JLabel space9L = new JLabel();
        JLabel space10L = new JLabel();
        jPanel4.add(space8La, null);
        jPanel4.add(GradeL, null);
        jPanel4.add(gradeFromC, null);
        jPanel4.add(gradeToC, null);
        jPanel4.add(space9L, null);
        jPanel4.add(space10L, null);
        dConPane.add(jPanel5, null);
        JLabel GenderL = new JLabel("Gender:");
        GenderL.setForeground(labelColor);
        GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
        // The item text is compared word for word in runQuery. "Male and Female" adds no filter,
        // and renaming any of these strings changes the gender test.
        genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});
        JLabel space11L = new JLabel();
        jPanel5.add(GenderL, null);
        jPanel5.add(genderC, null);
        jPanel5.add(space11L, null);
        dConPane.add(jPanel6, null);
        JLabel EthnicL = new JLabel("Ethnic:");
        EthnicL.setForeground(labelColor);
        EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Ethnic codes come from the 'ethnic' code list. 'Include All' is put first and selected,
        // and an empty entry is removed. runQuery treats an item starting with 'In' as no filter.
        ethnicC = ComboLoader("ethnic");
        ethnicC.insertItemAt("Include All",0);
        ethnicC.setSelectedItem("Include All");
        ethnicC.removeItem("");
        JLabel space12L = new JLabel();
        jPanel6.add(EthnicL, null);
        jPanel6.add(ethnicC, null);
        jPanel6.add(space12L, null);
        dConPane.add(jPanel7, null);
        JLabel OrderL = new JLabel("Order To List:");
        OrderL.setForeground(labelColor);
        OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Each item text is matched word for word in runQuery, saveSetup, BuildHeader, the roster
        // path and orderC_actionPerformed, so renaming one means changing all of them.
        orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Classroom","Homeroom Order","Counselor Order","Club/Sport"});
        orderC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                orderC_actionPerformed(e);
            }

        });

        JLabel space13L = new JLabel();
        jPanel7.add(OrderL, null);
        jPanel7.add(orderC, null);
        jPanel7.add(space13L, null);
        dConPane.add(jPanel72, null);
        JLabel spaceADateL = new JLabel();       
        JLabel asOfLabelL = new JLabel("As Of Date");
        asOfLabelL.setForeground(labelColor);
        asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);     
        asOfDateT.setPreferredSize(new Dimension(100,22));
        asOfDateT.setToolTipText("Select as of date for leave/entry date selections");
        // The as-of date defaults to today in MM/dd/yyyy, the same pattern runQuery parses back
        // for the code lookups.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        sdf.setTimeZone(TimeZone.getDefault());
        
        currDateS = sdf.format(cal.getTime());

        currDateS = currDateS.trim();
        
        try
        {                
            asOfDateT.setText(currDateS);
            asOfDateS = currDateS;
        }
        catch (Exception setAsOfDateEx)
        {
            System.out.println("exception setAsOfDateEx is:  " +  setAsOfDateEx);
            System.out.println("unable to set as of date text field with today's date");
        }
        
        // Focus on this field drives the date picker flow in focusGained.
        asOfDateT.addFocusListener(this);

        jPanel72.add(asOfLabelL, null);
        jPanel72.add(asOfDateT, null);
        jPanel72.add(spaceADateL, null);
        dConPane.add(jPanel8, null);
        TeaFromL = new JLabel("Starting Teacher/Counselor");
        TeaFromL.setForeground(labelColor);
        TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
        TeaToL = new JLabel("Ending Teacher/Counselor");
        TeaToL.setForeground(labelColor);
        TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel8.add(TeaFromL, null);
        jPanel8.add(TeaToL, null);
        dConPane.add(jPanel9, null);
        teaFromC = new JComboBox();
        teaToC = new JComboBox();
        
        // The default range '' to 'ZZZ' covers every name when no homeroom or counselor list has
        // been loaded.
        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");
        
        teaFromC.setSelectedItem("");
        teaToC.setSelectedItem("ZZZ");
        jPanel9.add(teaFromC, null);
        jPanel9.add(teaToC, null);
        dConPane.add(jPanel10, null);
        JLabel space14L = new JLabel();
        JLabel space15L = new JLabel();
        jPanel10.add(space14L, null);
        jPanel10.add(space15L, null);
        dConPane.add(jPanel11, null);
        JLabel space16L = new JLabel();
        okayB = new UIButton ("OK");
        okayB.setBackground(panelColor);
        okayB.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Both groups start with nothing selected unless loadLastRan restored a choice.
                // The user must pick one of each before the query can build its column list.
                if (!phoneCheckbox.isSelected() && !ssanCheckbox.isSelected())
                {       
                    myDialog = new showDialog(setupFrame.getContentPane(),
                                                    "You must select to print either\n" +
                                                    "the phone number or the" +
                                                    "social\nsecurity number." , true);
                    return;
                }
        
                if (!cityCheckbox.isSelected() && !stateidCheckbox.isSelected())
                {
                    myDialog = new showDialog(setupFrame.getContentPane(),
                                                    "You must select to print either\n" +
                                                    "the city or the state id." , true);
                    return;
                }        
                
                // The dialog closes only when the year and district checks in
                // okayB_actionPerformed pass and the query has been started.
                if (okayB_actionPerformed(e))
                {
                    setupFrame.dispose();
                }
            }

        });
        okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitSetupB = new UIButton ("Quit");
        quitSetupB.setBackground(panelColor);
        quitSetupB.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                quitB_actionPerformed2(e);
            }

        });
        quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        JLabel space17L = new JLabel();
        jPanel11.add(space16L, null);
        jPanel11.add(okayB, null);
        jPanel11.add(quitSetupB, null);
        jPanel11.add(space17L, null);
        
        // Lists the schools in the sponsor table for the current year and the original district,
        // in order, to fill both school combos.
        querystrSQL = "SELECT distinct spschool from sponsor where spyear = '" + schoolYearS +
        "' and spdistrict= '" + origDistrictS + "' order by spschool";
        
        try
        {           
            rs = dl.executeQuery(querystrSQL, false);
    
            try
            {
                if ((rs != null) && (rs.first()))
                {
                    do
                    {
                        //For each school found 
                        String schoolNumber2 = rs.getString("spschool");
                        if (schoolNumber2 == null)
                        {
                            schoolNumber2 = "";
                        }

                        schoolNumber2 = schoolNumber2.trim();
                        
                        // A user whose original school is empty or '700' gets every school in the
                        // list. Anyone else gets only their own school.
                        if (origSchoolNumberS.equals("") ||
                           origSchoolNumberS.equals("700") ||
                           schoolNumber2.equals(origSchoolNumberS))
                        {
                            schFromC.addItem(schoolNumber2);
                            schToC.addItem(schoolNumber2);
                        }
                    } while (rs.next());    
            }
        }
        catch (Exception sqle)
        {
            
        }
        
            rs.close();

            try
            {
                // Preselects the user's own school at both ends, so the default range is that one
                // school. A value not in the list leaves the combo's current item in place.
                schFromC.setSelectedItem(origSchoolNumberS);
                schToC.setSelectedItem(origSchoolNumberS);
            }
            catch (Exception setdefaschs)
            {
                System.out.println("exception setdefaschs is:  " +
                                   setdefaschs.toString());

                System.out.println("was trying to auto select default schools " +
                                   "in the school from and to combo boxes.");
                setdefaschs.printStackTrace();
            }
   
      
        } catch (SQLException e) {
					System.out.println("SQL Exception: " + e);
						}
        
        // The grade choices run from -1 to 99 and default to that widest span. runQuery compares
        // them against to_number(stgrade,'00').
        String[] array1 = {"-1", "00", "01", "02", "03", "04", "05",
                         "06", "07", "08", "09", "10", "11", "12","99"};

        for (int i=0; i < array1.length; i++)
        {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
        }
        
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("99"); 
        
        setupFrame.setBounds(390, 75, 400, 480);
    }

         /**
          * Two-step flow. The first focus gain keeps the field text and opens GetADate with it.
          * The next focus gain reads UsersInputDate, formats it through FormatDate and makeDate,
          * and stores the result in both the field and asOfDateS.
          */
         public void focusGained(FocusEvent e)
        {
            Object obj = e.getSource();

             if (obj == asOfDateT)
             {
                 try
                 {

                     if (!enteredGetADate)
                     {                    
                           enteredGetADate = true;
                           String usersDateValS = asOfDateT.getText();
                            
                           if(usersDateValS==null)
                           {
                               usersDateValS = "";
                           }
                            
                           usersDateValS = usersDateValS.trim();
                           // The picker starts from the current field text, trimmed and with null
                           // turned into empty.
                           newDate = new GetADate(usersDateValS, "As of Date");
                     }
                     else
                     {
                            enteredGetADate = false;
                            
                            // A null from the picker becomes empty, which FormatDate then
                            // receives.
                            String dateS = newDate.UsersInputDate;
                            
                            if (dateS == null)
                            {
                                dateS = "";
                            }

                            FormatDate formatDate = new FormatDate(dateS);
                            String formattedDateS = formatDate.returnFormattedDate;
                            dateS = MiscFunctions.makeDate(formattedDateS,
                                                        "/", 11, 8, 9);
                       
                            asOfDateT.setText(dateS);
                            asOfDateS = dateS;
                     }
                 }
                 catch (Exception dateEx)
                 {
                     System.out.println("dateEx is: " + dateEx + " - in " +
                                        "'focusGained for as of date textfield'");
                                        
                     System.out.println("Unable to set as of date using GetADate");
                 }
            }
        }

        /**
         * Typed edits are picked up too, so asOfDateS follows the field even when the picker is
         * not used.
         */
        public void focusLost(FocusEvent e)
        {
            Object obj = e.getSource();

            if (obj == asOfDateT)
            {
               asOfDateS = asOfDateT.getText(); 
            }
        }
    
    /**
     * Restores the last saved phone choice, grade range, gender, ethnic code and city/state id
     * choice. Saved values that match no combo item leave the current selection. Exceptions are
     * printed only when mp is null.
     */
    public void loadLastRan()
    {
        String line = "";

        try
        {
            line = mp.getPreference("phoneCheckBox");
            if (line == null)
            {
                line = "";
            }
            
            // A missing phone preference becomes empty and leaves the phone box as built.
            line = line.trim();
            
            if (line.equals("true"))
            {
                phoneCheckbox.setSelected(true);
            }
            else if (line.equals("false"))
            {
                phoneCheckbox.setSelected(false);
            }
            gradeFromC.setSelectedItem(mp.getPreference("gradeFrom"));
            gradeToC.setSelectedItem(mp.getPreference("gradeTo"));            
            genderC.setSelectedItem(mp.getPreference("gender"));
            ethnicC.setSelectedItem(mp.getPreference("ethnic"));
             ssanCheckbox.setSelected(false);

             // A missing city preference defaults to city. Any value other than 'true' selects
             // state id instead.
             line = mp.getPreference("cityCheckBox");
            if (line == null)
            {
                line = "true";
            }
            
            line = line.trim();
            
            if (line.equals("true"))
            {
                cityCheckbox.setSelected(true);
            }
            else
            {
                 stateidCheckbox.setSelected(true);  
            }
        }
        catch (Exception e)
        {
            if (mp == null)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current setup to mp under fixed keys. A Classroom order is stored under
     * 'classroom' as 'Alpha Order'; any other order is stored as its own text.
     */
    public void saveSetup()
    {
        try
        {
            if (phoneCheckbox.isSelected())
            {
                mp.setPreference("phoneCheckBox", "true");
            }
            else
            {
                mp.setPreference("phoneCheckBox", "false");
            }
            
            mp.setPreference("schoolFrom", (String)schFromC.getSelectedItem());
            mp.setPreference("schoolTo", (String)schToC.getSelectedItem());
            mp.setPreference("gradeFrom", (String)gradeFromC.getSelectedItem());
            mp.setPreference("gradeTo", (String)gradeToC.getSelectedItem());
            mp.setPreference("gender", (String)genderC.getSelectedItem());
            mp.setPreference("ethnic", (String)ethnicC.getSelectedItem());
            
            if( orderC.getSelectedItem().equals("Classroom"))
            {
            mp.setPreference("classroom", "Alpha Order");
            }
            else
            {
            mp.setPreference("classroom", (String)orderC.getSelectedItem());
            }            
            mp.setPreference("teacherFrom", (String)teaFromC.getSelectedItem());
            mp.setPreference("teacherTo", (String)teaToC.getSelectedItem());

            if (ssanCheckbox.isSelected())
            {
                mp.setPreference("ssanCheckBox", "true");
            }
            else
            {
                mp.setPreference("ssanCheckBox", "false");
            }
            
            if (cityCheckbox.isSelected())
            {
                mp.setPreference("cityCheckBox", "true");
            }
            else
            {
                mp.setPreference("cityCheckBox", "false");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first and last entries, so the teacher range covers the whole loaded list. When
     * '' is first, runQuery also includes students whose homeroom or counselor is null.
     */
    void setfirstlastitemsincombos()
    {
        try
        {
            int fromcntI = teaFromC.getItemCount();
            int tocntI = teaToC.getItemCount();

             if (fromcntI > -1)
             {
                 teaFromC.setSelectedIndex(0);
             }
             
             if ((tocntI - 1) > -1)
             {
                 teaToC.setSelectedIndex(tocntI - 1);
             }
        }
        catch (Exception selfirstlastincomboserr)
        {
            System.out.println("exception selfirstlastincomboserr is:  " +
                               selfirstlastincomboserr);
        }
    }
            
    /**
     * Fills both teacher combos with '' followed by the distinct, non-blank homeroom names for the
     * chosen year, district and school range. With an as-of date, only students whose stldate is
     * null or later than that date are counted. A busy message stays up during the query.
     */
    public void loadTeacherBoxes()
    {
        DisplayMessage dm = null;
        dm = new DisplayMessage("Loading homeroom teachers, please wait...");
        dm.setVisible(true);
        String teacher = "";
        // Reads the current combo selections. The year and district come from the setup combos as
        // they stand, not from schoolYearS or schoolDistrictS.
        String myrS = setupYearC.getSelectedItem().toString();
        String mdistS = districtC.getSelectedItem().toString();
        String mschfS = schFromC.getSelectedItem().toString();
        String mschtS = schToC.getSelectedItem().toString();
        
        if (myrS == null)
        {
            myrS = "";
        }
        
        myrS = myrS.trim();
        
        if (mdistS == null)
        {
            mdistS = "";
        }
        
        mdistS = mdistS.trim();
        
        if (mschfS == null)
        {
            mschfS = "";
        }
        
        mschfS = mschfS.trim();
        
        if (mschtS == null)
        {
            mschtS = "";
        }
        
        mschtS = mschtS.trim();
        
        // The year and as-of date go through quoteText. The school bounds are text comparisons, so
        // a range such as '010' to '050' includes any stschool text that sorts between them.
        querystrSQL = "select distinct sthomeroom from stu0001 where " + 
                       " styear='" + quoteText(myrS) + "' and " +
                       "stdistrict='" + mdistS + "' " +
                       "and (stschool>='" + mschfS + "' and stschool<='" +
                       mschtS + "') ";
        
        if (!asOfDateS.equals(""))
        {
            querystrSQL += "and (stldate is null or stldate > '" + quoteText(asOfDateS) + "') ";
        }
        
        querystrSQL += "order by sthomeroom";
        
        try
        {
          rs=dl.executeQuery(querystrSQL,false);
          
          try
          {
            // A failure of this first positioning call is ignored; the real empty check is made
            // below.
            rs.first();
          }
          catch (SQLException sqle)
          {
              
          }
          
            try
            {
                // Both combos are rebuilt from scratch with a leading '' so that an empty starting
                // name is always available.
                teaFromC.removeAllItems();
                teaFromC.addItem("");
            }
            catch (Exception clearfromcombo)
            {
                System.out.println("exception clearfromcombo is:  " + clearfromcombo);
            }
            
            try
            {
                teaToC.removeAllItems();
                teaToC.addItem("");
            }
            catch (Exception cleartocombo)
            {
                System.out.println("exception cleartocombo is:  " + cleartocombo);
            }

          boolean teasFoundBool = false;
          
           if ((rs != null) && (rs.first()))
           {
               do
               {   
                   teacher = rs.getString("sthomeroom");

                   if (teacher == null)
                    {
                        teacher = "";
                    }
                   
                   teacher = teacher.trim();
                   
                   // Blank homeroom values are skipped, so the '' added above stays the only empty
                   // choice.
                   if (!teacher.equals(""))
                   {
                        teacher = teacher.trim();
                        teaFromC.addItem(teacher);
                        teaToC.addItem(teacher);                           
                        teasFoundBool = true;
                   }
            } while (rs.next());
            
                setfirstlastitemsincombos();
            }

           // When nothing was found, the combos hold only '' and the user is told nothing matched.
           if (!teasFoundBool)
           {
                showDialog eb = new showDialog(getContentPane(),
                                               "No homeroom teachers were found matching your criteria", true);
           }
           
          rs.close();
       }
       catch (SQLException e)
       {
        System.out.println("SQL Exception: " + e);
       }
        
        try
        {
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm)
        {
            
        }
        
    }

    /**
     * Same flow as loadTeacherBoxes but over stcounselor. The whole body sits in one try, so
     * failures reading the combos are printed instead of being thrown.
     */
    public void loadCounselorBoxes()
    {
        DisplayMessage dm = null;
        dm = new DisplayMessage("Loading counselors, please wait...");
        dm.setVisible(true);
        
        try
        {
        
            String teacher = "";
            String myrS = setupYearC.getSelectedItem().toString();
            String mdistS = districtC.getSelectedItem().toString();
            String mschfS = schFromC.getSelectedItem().toString();
            String mschtS = schToC.getSelectedItem().toString();
        
            if (myrS == null)
            {
                myrS = "";
            }

            myrS = myrS.trim();

            if (mdistS == null)
            {
                mdistS = "";
            }

            mdistS = mdistS.trim();

            if (mschfS == null)
            {
                mschfS = "";
            }

            mschfS = mschfS.trim();

            if (mschtS == null)
            {
                mschtS = "";
            }
        
            mschtS = mschtS.trim();

            querystrSQL = "select distinct stcounselor from stu0001 where " + 
                          " styear='" + quoteText(myrS) + "' and " +
                          "stdistrict='" + mdistS + "' " +
                          "and (stschool>='" + mschfS + "' and stschool<='" +
                          mschtS + "') ";
            
            if (!asOfDateS.equals(""))
            {
                querystrSQL += "and (stldate is null or stldate > '" + quoteText(asOfDateS) + "') ";
            }
            
            querystrSQL += "order by stcounselor";
        
            try
            {
                rs=dl.executeQuery(querystrSQL,false);
          
                try
                {
                    rs.first();
                }
                catch (SQLException sqle)
                {
              
                }
          
                try
                {
                    teaFromC.removeAllItems();
                    teaFromC.addItem("");
                }
                catch (Exception clearfromcombo2)
                {
                    System.out.println("exception clearfromcombo2 is:  " + clearfromcombo2);
                }
            
                try
                {
                    teaToC.removeAllItems();
                    teaToC.addItem("");
                }
                catch (Exception cleartocombo2)
                {
                    System.out.println("exception cleartocombo2 is:  " + cleartocombo2);
                }

                boolean teasFoundBool = false;
                
                if ((rs != null) && (rs.first()))

                {
                    do
                    {   
                        teacher = rs.getString("stcounselor");

                        if (teacher == null)
                        {
                            teacher = "";
                        }

                        teacher = teacher.trim();
                   
                        if (!teacher.equals(""))
                        {
                            teaFromC.addItem(teacher);
                            teaToC.addItem(teacher);
                            teasFoundBool = true;
                        }
            } while (rs.next());

            setfirstlastitemsincombos();
            }

                if (!teasFoundBool)
                {
                    showDialog eb = new showDialog(getContentPane(), "No counselors were found matching your criteria", true);
                }

            rs.close();
            }
            catch (SQLException e)
            {
            System.out.println("SQL Exception: " + e);
            }
        
            try
            {
                dm.setVisible(false);
                dm = null;
            }
            catch (Exception closedm)
            {

            }
        }
        catch (Exception loadcounsel)
        {
            System.out.println("in method loadCounselorBoxes of stTestingList, exception loadcounsel is:  " +
                               loadcounsel.toString());
        }
        
    }

    /**
     * Reuses the two range combos as a club picker and a sport picker by relabelling them and
     * filling them from the 'clubs' and 'sports' code lists. runQuery later reads the first three
     * characters of each choice.
     */
    public void loadClubs_Sports()
    {
        DisplayMessage dm = null;
        dm = new DisplayMessage("Loading clubs/sports, please wait...");
        dm.setVisible(true);
        TeaFromL.setText("School Clubs");
        TeaToL.setText("School Sports");
        
            try
            {
                teaFromC.removeAllItems();
            }
            catch (Exception clearfromcombo3)
            {
                System.out.println("exception clearfromcombo3 is:  " + clearfromcombo3);
            }
            
            try
            {
                teaToC.removeAllItems();
            }
            catch (Exception cleartocombo3)
            {
                System.out.println("exception cleartocombo3 is:  " + cleartocombo3);
            }

            tmpCombo = ComboLoader("clubs");
            int x = tmpCombo.getItemCount();

            for (int i=0;i<x;i++)
                    teaFromC.addItem(tmpCombo.getItemAt(i));
            
            // Selecting '' only works if the code list contains an empty item. Otherwise the first
            // entry stays selected.
            teaFromC.setSelectedItem("");    
            tmpCombo = ComboLoader("sports");
            int xx = tmpCombo.getItemCount();

            for (int ii=0;ii<xx;ii++)
                    teaToC.addItem(tmpCombo.getItemAt(ii));
            
            teaToC.setSelectedItem("");

                try
                {
                    dm.setVisible(false);
                    dm = null;
                }
                catch (Exception closedm)
                {

                }
    }

    /**
     * Opens the Course List dialog with a grading period field, defaulting to '1', above the
     * course table from getTeacherData. Closing it sets classRoster back to false and the order
     * back to index 0, which also empties the teacher combos through orderC's listener.
     */
    public void loadClassList()
    {
        jd = new JDialog(this, "Course List");
        jd.setSize(400,200);
        jd.addWindowListener(new WindowAdapter()
        {
	    public void windowClosing(WindowEvent we)
            {
                try
                {
                    classRoster = false;
                    orderC.setSelectedIndex(0);
                }
                catch (Exception setorderex)
                {
                    System.out.println("in 'loadClassList()', exception setorderex is:  " + setorderex);
                }
	    }
        });

        JPanel classPanel = new JPanel(new BorderLayout());
        JPanel gpPanel = new JPanel(new GridLayout(1, 1));
        JLabel gpLabelA = new JLabel("Grading ");
        gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel gpLabelB = new JLabel("Period");
        gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel fillA = new JLabel();
        JLabel fillB = new JLabel();
        JLabel fillC = new JLabel();
        JLabel fillD = new JLabel();
        JLabel fillE = new JLabel();
        gpText = new JTextField();
        // This value, not the table's semester column, becomes GP for the roster query.
        gpText.setText("1");
        gpPanel.add(fillA);
        gpPanel.add(fillB);
        gpPanel.add(gpLabelA);
        gpPanel.add(gpLabelB);    
        gpPanel.add(gpText);        
        gpPanel.add(fillC);
        gpPanel.add(fillD);
        gpPanel.add(fillE);
        classPanel.add(gpPanel, BorderLayout.NORTH);
        classPanel.add(getTeacherData(), BorderLayout.CENTER);
        jd.getContentPane().add(classPanel);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    }
    
    /**
     * Reads class sections from the resource table for the chosen year, school range and district,
     * sorted by teacher and then semester. It shows the first five columns in a sorted,
     * single-selection table. Selecting a row copies its values into the shared fields, and
     * clicking it runs the roster.
     */
    public JScrollPane getTeacherData()
    {
        querystrSQL = "SELECT reteacher, recourse, resemester, reperiod, ";
        querystrSQL = querystrSQL + " reroom, resection FROM resource ";

        if ((setupYearC.getSelectedItem() != null) && (!setupYearC.getSelectedItem().toString().trim().equals("")))
        {
            querystrSQL = querystrSQL + "where reyear = '" +
                          quoteText(setupYearC.getSelectedItem().toString().trim()) + "' ";
        }

        if ((schFromC.getSelectedItem() != null) &&
           (schToC.getSelectedItem() != null) &&
           (!schFromC.getSelectedItem().toString().trim().equals("")) &&
            (!schToC.getSelectedItem().toString().trim().equals("")))
        {
            
            // Each filter adds 'where' or 'and' depending on whether a WHERE clause already
            // exists, so any mix of filters joins correctly.
            if (querystrSQL.indexOf("where") < 0)
            {
                querystrSQL = querystrSQL + "where (reschool >= '" +
                schFromC.getSelectedItem().toString().trim() + "' ";
                querystrSQL = querystrSQL + "and reschool <= '" +
                schToC.getSelectedItem().toString().trim() + "') ";
            }
            else
            {
                querystrSQL = querystrSQL + "and (reschool >= '" +
                schFromC.getSelectedItem().toString().trim() + "' ";
                querystrSQL = querystrSQL + "and reschool <= '" +
                schToC.getSelectedItem().toString().trim() + "') ";
            }
        }
        
       // An empty district or 'ALL' means no district filter.
       if ((districtC.getSelectedItem() != null) &&
           (!districtC.getSelectedItem().toString().trim().equals("")) &&
           (!districtC.getSelectedItem().toString().trim().equals("ALL")))
        {
            
            if (querystrSQL.indexOf("where") < 0)
            {
                querystrSQL = querystrSQL + "where redistrict = '" + 
                districtC.getSelectedItem().toString().trim() + "' ";
            }
            else
            {
                querystrSQL = querystrSQL + "and redistrict = '" + 
                districtC.getSelectedItem().toString().trim() + "' ";
            }           
        }
        // With no filter at all, the ORDER BY follows the FROM clause directly and every section
        // is listed.
        querystrSQL = querystrSQL + "ORDER BY reteacher, resemester";
        
        System.out.println("query to selection mast sched recs querystrSQL is:  " +
                           querystrSQL);
        try
        {
            rs=dl.executeQuery(querystrSQL,false);
            rs.first();
        }
        catch (SQLException e)
        {
            System.out.println("SQL Exception: " + e);
        }
    
        try
        {
            Vector trows = new Vector(1, 1);
            String line1 = "";
        createTableHeaders2();
        int numCols = headers2.size();
        int times = 0;
        // beforeFirst rewinds after the first() call above, so the loop sees every row.
        rs.beforeFirst();

        while (rs.next())
        {
            Vector tdata = new Vector(1, 1);

            // Only the first headers2.size() result columns, five of them, are read, so resection
            // is fetched but not shown. Each value is cast to String, so these columns have to
            // come back as character data.
            for (int i = 1; i <= numCols; i++)
            {
                line1 = "";

                if (rs.getObject(i) != null)
                {
                    line1 = (String)rs.getObject(i);
                    line1 = line1.trim();
                }

                tdata.addElement(line1);
            }

            trows.addElement(tdata);
        }

        Object obj[][] = objArray.fixVector(trows, trows.size(), headers2.size());
        stTestingListModel teaModel = new stTestingListModel(obj, headers2);
        TableSorter sorter2 = new TableSorter(teaModel); // for sorting
        teaTable = new JTable(sorter2);
        // Single selection keeps exactly one course in the shared fields at a time.
        teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = teaTable.getSelectionModel();
        // This frame's mouseClicked runs the roster whenever this table is clicked.
        teaTable.addMouseListener(this);

        rowSM.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    // Skips the intermediate events fired while a selection is still being
                    // dragged.
                    if (e.getValueIsAdjusting())
                    {
                        return;
                    }

                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                    if (lsm.isSelectionEmpty())
                    {
                        System.out.println("No rows are selected.");
                    }
                    else
                    {
                        // getValueAt works in view order, so the values match the row as displayed
                        // after any header sort.
                        int selectedRow = lsm.getMinSelectionIndex();
                        Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                        Course = teaTable.getValueAt(selectedRow, 1).toString();
                        GP = teaTable.getValueAt(selectedRow, 2).toString();                        
                        CP = teaTable.getValueAt(selectedRow, 3).toString();
                        Room = teaTable.getValueAt(selectedRow, 4).toString();                        
                        Teacher = Teacher.trim();
                        Course = Course.trim();
                        // GP is taken from the grading period field, overriding the semester value
                        // just read from the table.
                        GP = gpText.getText().trim();
                        CP = CP.trim();
                        Room = Room.trim(); 
                    }
                }
                
            });

        sorter2.addMouseListenerToHeaderInTable(teaTable);
        teaScroll = new JScrollPane( teaTable );

        for (int j = 0; j <= 3; j++)
        {
            column = teaTable.getColumnModel().getColumn(j);
        }

        setColumnWidth2();
        teaScroll.setBackground(panelColor);
        rs.close();
        }                                
        catch( SQLException a )
        {
            System.out.println("Error processing teacher result set " + a);
        }
        
        return teaScroll;
    }
    
    /**
     * Builds the SELECT and the stu0001-to-schedprd join for one class section, leaving
     * querystrSQL ending in 'AND '. It then sets classRoster and calls runQuery, which appends the
     * as-of, year, enrollment, school, grade, gender, ethnic and order clauses. The column list
     * matches runQuery's own list except that it always uses sthomeroom.
     */
    public void getClassRoster(String tea, String course, String sem, String clp, String rm)
    {
        // Semester, teacher, course and room are escaped for the quoted literals below.
        sem = quoteText(sem);
        tea = quoteText(tea);
        course = quoteText(course);
        rm = quoteText(rm);
        querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, staddress1, ";
        
        if (cityCheckbox.isSelected())
        {
            querystrSQL += "stcity, ";
        }
        
        if (stateidCheckbox.isSelected())
        {
            querystrSQL += "ststateid, ";
        }
        
        querystrSQL += " ststate, stzip, ";

        if (phoneCheckbox.isSelected())
        {
            querystrSQL += "sthphone, sthphone1, ";
        }

        if (ssanCheckbox.isSelected())
        {
            querystrSQL += "stssn, stssn, ";
        }
        
        querystrSQL += "stschool, stgrade, stgender, stethnic, sthomeroom, " +
                       "stbirthdate from stu0001, schedprd WHERE ";

        if ((setupYearC.getSelectedItem() != null) && (!setupYearC.getSelectedItem().toString().trim().equals("")))
        {
            querystrSQL = querystrSQL + "scyear = '" +
                          quoteText(setupYearC.getSelectedItem().toString().trim()) + "' ";
        }
        
       if ((districtC.getSelectedItem() != null) &&
           (!districtC.getSelectedItem().toString().trim().equals("")) &&
           (!districtC.getSelectedItem().toString().trim().equals("ALL")))
        {
            
            // scdistrict is joined with 'and' only when a year clause already comes before it.
            if (querystrSQL.indexOf("scyear") > -1)
            {
                querystrSQL = querystrSQL + "and scdistrict = '" + 
                districtC.getSelectedItem().toString().trim() + "' ";
            }
            else
            {
                querystrSQL = querystrSQL + "scdistrict = '" + 
                districtC.getSelectedItem().toString().trim() + "' ";
            }           
        }

        // The join and section tests need a leading 'and' only when a year or district clause has
        // already been written.
        if ((querystrSQL.indexOf("scyear") > -1) ||
            (querystrSQL.indexOf("scdistrict") > -1))
        {
            querystrSQL = querystrSQL + "and stsidno = scsidno AND scgrdprd = '" + sem + 
            "' AND scclsprd = '" + clp + "' ";
        }
        else
        {
            querystrSQL = querystrSQL + "stsidno = scsidno AND scgrdprd = '" + sem + 
            "' AND scclsprd = '" + clp + "' ";
        }
        
        querystrSQL = querystrSQL + "AND sctea = '" + tea + "' and sccor = '" +
        course + "' ";

        if ((schFromC.getSelectedItem() != null) &&
           (schToC.getSelectedItem() != null) &&
           (!schFromC.getSelectedItem().toString().trim().equals("")) &&
           (!schToC.getSelectedItem().toString().trim().equals("")))
        {
            // The school bounds apply to scschool after to_number, so they compare as numbers
            // rather than as text.
            querystrSQL = querystrSQL + "AND to_number(scschool,'000000') >= '"
            + schFromC.getSelectedItem().toString().trim() + "' ";
            querystrSQL = querystrSQL + "AND to_number(scschool,'000000') <= '"
            + schToC.getSelectedItem().toString().trim() + "' ";
        }

        // runQuery continues the WHERE clause right after this trailing AND.
        querystrSQL = querystrSQL + "AND scclsrm = '" + rm + "' AND ";
        // The course dialog is closed and the setup dialog hidden before the query, so the roster
        // replaces the main table view.
        jd.dispose();
        classRoster = true;
        
        try
        {
            setupFrame.setVisible(false);
        }
        catch (Exception closesetupex)
        {
            System.out.println("in 'getClassRoster', exception closesetupex is:  " +
                               closesetupex);
        }
        
        runQuery();
    }

    /**
     * Reloads the year from GetCurrYear and the school and district from master into the current
     * fields, turning nulls into empty strings. Failures are shown in a dialog.
     */
    public void getSysfile()
    {
        try
        {
           GetCurrYear gc = new GetCurrYear();
           
           schoolYearS = gc.getDate();

           if (schoolYearS == null)
           {
               schoolYearS = "";
           }

           schoolYearS = schoolYearS.trim();

           System.out.println("schoolYearS from gc is:  " + schoolYearS);

           gc = null;
           schoolNumberS = master.getSchool();

           if (schoolNumberS == null)
           {
               schoolNumberS = "";
           }

           schoolNumberS = schoolNumberS.trim();

           schoolDistrictS = master.getDistrict();

           if (schoolDistrictS == null)
           {
               schoolDistrictS = "";
           }

           schoolDistrictS = schoolDistrictS.trim();
       }
        catch (Exception getsysstuff)
       {
           System.out.println("exception getsysstuff is:  " +
                               getsysstuff);
           showDialog oops = new showDialog(getContentPane(),
                                             "Problem getting system information; year, school, district.\n\n" +
                                             "ERROR:\n\n" +
                                             getsysstuff,true );
       }
    }

    /**
     * Fills districtC and then reads the school's sponsor row. When master's district is '900',
     * the combo lists the sponsor districts for the year; otherwise it holds only master's
     * district, which also becomes schoolDistrictS. The second query loads the school name and
     * grade fields, and missing data is recorded in err_3 or err_4 for getErrorFrame.
     */
    public void getSponsorFile()
    {
       if (master.getSA().getDistrict().equals("900"))
       {
           querystrSQL = "SELECT DISTINCT spdistrict FROM sponsor WHERE " +
           "(spdistrict IS NOT NULL and spdistrict <> '') and spyear = '" +
           schoolYearS + "' ORDER BY spdistrict";
        
           try
           {
                districtC = new JComboBox();
             
               // A user whose original school is empty or '700' also gets an 'ALL' entry at the
               // top.
               if (origSchoolNumberS.equals("") ||
                   origSchoolNumberS.equals("700"))
               {
                    districtC.addItem("ALL");
               }
               rs = null;
               rs = dl.executeQuery(querystrSQL,false);
            try
            {
                if ((rs == null) || (!rs.first()))
                {
                    myDialog = new showDialog(getContentPane(),
                                                "Unable to find your sponsor records for year:  " +
                                                schoolYearS + ".\n\n" +
                                                "Make sure you have sponsor file records.",
                                                true);
                    // Returning here also skips the sponsor-row query, so schoolName stays empty
                    // and setProgramTitle flags it later.
                    return;
                }
                } catch (Exception chkdistfirstex)
                {
                    System.out.println("in 'getSponsorFile()', exception " +
                        "chkdistfirstex is:  " + chkdistfirstex);
                    myDialog = new showDialog(getContentPane(),
                                               "Problem fetching district from sponsor file.\n" +
                                               "Make sure you have sponsor file records.",
                                                true);
                    return;
                }
               do
               {
                   try
                   {
                    String distS = rs.getString("spdistrict");
                    if (distS == null)
                    {
                        distS = "";
                    }

                    distS = distS.trim();
                    
                    // The same rule as the school list applies: an empty or '700' school sees
                    // every district, anyone else only their own.
                    if (origSchoolNumberS.equals("") || 
                        origSchoolNumberS.equals("700") ||
                        distS.equals(origDistrictS))
                    {
                        districtC.addItem(distS);
                    }
                 }
                 catch (Exception insdistnum)
                 {
                    System.out.println("exception insdistnum is:  " +
                                    insdistnum.toString());
                System.out.println("was trying to insert district number " +
                                    "into district combo");
                 }
               } while(rs.next());
           }
           catch (Exception sqle1)
           {
               System.out.println("in method 'getSponsorFile()', exception sqle1 is:  " +
               sqle1.toString());
               myDialog = new showDialog(getContentPane(),
                                                "Problem fetching district from sponsor file.\n\n" +
                                                "ERROR:\n\n" +
                                                sqle1.toString(), true);
           }
           
           try
           {
            // Preselects the original district. A value not in the list leaves the first item
            // selected.
            districtC.setSelectedItem(origDistrictS);
           }
           catch (Exception setdefdist)
           {
               System.out.println("in method 'getSponsorFile()', exception setdefdist is:  " +
               setdefdist.toString());
           }
       }
       else
       {
           // Outside district '900', the district is fixed to master's value, and that value
           // overwrites both the original and the working district.
           origDistrictS = master.getSA().getDistrict();
           schoolDistrictS = origDistrictS;
           districtC = new JComboBox();
           districtC.addItem(origDistrictS);
           districtC.setSelectedItem(origDistrictS);
       }
        
        querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, " + 
                      "spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, " + 
                      "spgr10, spgr11, spgr12 from sponsor where spyear = '" +
                      schoolYearS + "' and spschool = '" + schoolNumberS +
        "' and spdistrict = '" + schoolDistrictS + "'";

        try
        {
            rs = null;
            rs = dl.executeQuery(querystrSQL,false);
            // One message text serves every failure path below, naming the year, school and
            // district that were searched.
            String errmsgS = "ERROR - unable to fetch sponsor file records\n";
            errmsgS = errmsgS + "to get your school's student grade range from\n";
            errmsgS = errmsgS + "the sponsor file for\n\n";
            errmsgS = errmsgS + "Year:  " + schoolYearS + "\n";
            errmsgS = errmsgS + "School:  " + schoolNumberS + "\n";
            errmsgS = errmsgS + "District:  " + schoolDistrictS + "\n\n";
            errmsgS = errmsgS + "Make sure you have sponsor records for\n";
            errmsgS = errmsgS + "above criteria.\n";
            
            if (rs == null)
            {
                myDialog = new showDialog(getContentPane(), 
                                          errmsgS, true);

                err_3 = "ERROR: School Year = " + schoolYearS + 
                        " School Number = " + schoolNumberS +
                        " Not In Sponsor Database";
                gotError = true;
                return;
            }
            
            try
            {
                // rs.last() both checks that at least one row exists and moves to the last one, so
                // when several rows match, the last row's values are used.
                if (!rs.last())
                {
                    myDialog = new showDialog(getContentPane(), 
                                              errmsgS, true);

                    err_3 = "ERROR: School Year = " + schoolYearS + 
                            " School Number = " + schoolNumberS +
                            " Not In Sponsor Database";
                    gotError = true;
                    return;
                }
            }
            catch (Exception checksponsorlastex)
            {
                System.out.println("in method 'getSponsorFile()', exception "+
                                   "checksponsorlastex is:  " + checksponsorlastex);
                myDialog = new showDialog(getContentPane(), 
                                          errmsgS, true);

                err_3 = "ERROR: School Year = " + schoolYearS + 
                        " School Number = " + schoolNumberS +
                        " Not In Sponsor Database";
                gotError = true;
                return;
            }

            schoolName = rs.getString("spname");
            preK = rs.getString("spgrpk");
            preKse = rs.getString("spgrpkse");
            preKinf = rs.getString("spgrpkinf");
            gr0 = rs.getString("spgr0");
            gr1 = rs.getString("spgr1");
            gr2 = rs.getString("spgr2");
            gr3 = rs.getString("spgr3");
            gr4 = rs.getString("spgr4");
            gr5 = rs.getString("spgr5");
            gr6 = rs.getString("spgr6");
            gr7 = rs.getString("spgr7");
            gr8 = rs.getString("spgr8");
            gr9 = rs.getString("spgr9");
            gr10 = rs.getString("spgr10");      
            gr11 = rs.getString("spgr11");          
            gr12 = rs.getString("spgr12");  
            rs.close();
            
            // Every sponsor value becomes a trimmed, non-null string, so callers can use equals on
            // it without null checks.
            if (schoolName == null)
            {
                schoolName = "";
            }
            
            schoolName = schoolName.trim();
            
            if (preK == null)
            {
                preK = "";
            }
            
            preK = preK.trim();
            
            if (preKse == null)
            {
                preKse = "";
            }
            
            preKse = preKse.trim();
            
            if (preKinf == null)
            {
                preKinf = "";
            }
            
            preKinf = preKinf.trim();
            
            if (gr0 == null)
            {
                gr0 = "";
            }
            
            gr0 = gr0.trim();
            
            if (gr1 == null)
            {
                gr1 = "";
            }
            
            gr1 = gr1.trim();
            
            if (gr2 == null)
            {
                gr2 = "";
            }
            
            gr2 = gr2.trim();
            
            if (gr3 == null)
            {
                gr3 = "";
            }
            
            gr3 = gr3.trim();
            
            if (gr4 == null)
            {
                gr4 = "";
            }
            
            gr4 = gr4.trim();
            
            if (gr5 == null)
            {
                gr5 = "";
            }
            
            gr5 = gr5.trim();
            
            if (gr6 == null)
            {
                gr6 = "";
            }
            
            gr6 = gr6.trim();
            
            if (gr7 == null)
            {
                gr7 = "";
            }
            
            gr7 = gr7.trim();
            
            if (gr8 == null)
            {
                gr8 = "";
            }
            
            gr8 = gr8.trim();
            
            if (gr9 == null)
            {
                gr9 = "";
            }
            
            gr9 = gr9.trim();
            
            if (gr10 == null)
            {
                gr10 = "";
            }
            
            gr10 = gr10.trim();

            if (gr11 == null)
            {
                gr11 = "";
            }

            gr11 = gr11.trim();

            if (gr12 == null)
            {
                gr12 = "";
            }

            gr12 = gr12.trim();

        }    
        catch (Exception e1)
        {
            System.out.println("in method 'getSponsorFile()', Exception e1: " + e1);
            err_4 = "SQL Exception: " + e1;
            gotError = true;
	}

    }
    
    /**
     * Looks up a tooltip for each control by a fixed code key. A key missing from the code
     * reader's table gives 'No tip available-' followed by the key.
     */
    void setToolTips()
    {
        try
        {
           assignToolTip(setupYearC, "genyear");
           assignToolTip(setupB, "gensetup");
           assignToolTip(printB, "genprintscrn");
           assignToolTip(quitB, "genquit");
           assignToolTip(helpB, "genhelp");
           assignToolTip(termsB, "genterms");
           assignToolTip(phoneCheckbox, "stRecruitphoneCheckbox");
           assignToolTip(schFromC, "genschfrom");
           assignToolTip(schToC, "genschto");
           assignToolTip(gradeFromC, "gengradefrom");
           assignToolTip(gradeToC, "gengradeto");
           assignToolTip(genderC, "gengender");
           assignToolTip(ethnicC, "genethnic");
           assignToolTip(orderC, "genorder");
           assignToolTip(teaFromC, "grteafrom");
           assignToolTip(teaToC, "grteato");
           assignToolTip(okayB, "genokaybutton");
           assignToolTip(quitSetupB, "genquit");

        }
        catch (Exception assigntips)
        {
            System.out.println("exception assigntips is:  " + assigntips.toString());
        }
    }
    
    /**
     * Returns without doing anything when there is no master. Otherwise it fetches the data table
     * once, caches it in datatab, and appends '-' and the key to the tip it finds; a key 'genquit'
     * with tip 'Close' becomes 'Close-genquit'.
     */
    void assignToolTip(JComponent ob,String dbField)
    {

         try
         {
             if (ob == null ||
                 dbField == null ||
                 master == null)
             {
                return;
             }

             if (master.getCodeReader()==null)
             {
               ob.setToolTipText("No tip available-" + dbField);
               return;
             }

             if (datatab == null)
             {
                 try
                 {
                     datatab = master.getCodeReader().getDataTabDB();
                 }
                 catch (Exception e)
                 {
                     JOptionPane.showMessageDialog(null,e,"Error",
                     JOptionPane.ERROR_MESSAGE);
                     ob.setToolTipText("No tip available-" + dbField);
                     return;
                 }
            }

            String tip = datatab.getToolTip(dbField);

            if (tip != null)
            {
               ob.setToolTipText(tip + "-" + dbField);
            }
            else
            {
               ob.setToolTipText("No tip available-" + dbField);
            }
         }
         catch (Exception assigntooltiperr)
         {
             System.out.println("exception assigntooltiperr is:  " + assigntooltiperr.toString());
         }
         
    }

    /**
     * Builds and runs the student query, then rebuilds the list table, the hide-columns menu and
     * the criteria lines above the table. With classRoster false it writes its own SELECT; with it
     * true it continues the prefix from getClassRoster. Club and sport choices filter rows in Java
     * through isInCodeStore after the query, and the special and lunch codes come from the same
     * kind of lookup for each student.
     */
    void runQuery()
    {
      try
      {
          String gradeTo = null;
          String stuYear = null;

          stuYear = quoteText((String)setupYearC.getSelectedItem());
          String schoolFrom = (String)schFromC.getSelectedItem();
          String schoolTo = (String)schToC.getSelectedItem();
          String gradeFrom = (String)gradeFromC.getSelectedItem();
          gradeTo = (String)gradeToC.getSelectedItem();
          String teacherFrom = (String)teaFromC.getSelectedItem();
          String teacherTo = (String)teaToC.getSelectedItem();
          // The column list follows the checkboxes so that the row builder below reads exactly the
          // columns that are present.
          if(!classRoster)
          {
         querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, staddress1, ";
          
            if (cityCheckbox.isSelected())
            {
                querystrSQL += "stcity,";
            }
            
            if (stateidCheckbox.isSelected())
            {
                querystrSQL += "ststateid, ";
            }
            
            querystrSQL += "ststate, stzip, ";
            
            if (phoneCheckbox.isSelected())
            {
                querystrSQL += "sthphone, sthphone1, ";
            }

            if (ssanCheckbox.isSelected())
            {
                querystrSQL += "stssn, stssn, ";
            }
            
            querystrSQL += "stschool, stgrade, stgender, stethnic, ";
            
            // The staff column is stcounselor for Counselor Order and sthomeroom otherwise. The
            // row builder reads the column by the same test.
            if (orderC.getSelectedItem().equals("Counselor Order"))
            {
                querystrSQL += "stcounselor,";
            }
            else
            {
                querystrSQL += "sthomeroom,";
            }
            
            querystrSQL += "stbirthdate, stssn from stu0001 WHERE ";
          }
          
          // Students count when stldate is null or later than the as-of date. The clause ends in
          // AND, so the year test follows directly.
          if (!asOfDateS.equals(""))
          {
              querystrSQL += " (stldate is null or stldate > '" + quoteText(asOfDateS) + "') AND ";
          }
          
          // The closing quote for the year is written by whichever branch comes next.
          querystrSQL += "styear = '" + stuYear;

         // An empty or 'ALL' district becomes a broad text range instead of an equality test.
         if (schoolDistrictS.equals("") || schoolDistrictS.equals("ALL"))
         {
              querystrSQL += "' AND (stdistrict >= ' ' AND stdistrict <= 'ZZZ') ";
              // AND binds tighter than OR, so this group passes when stecode is none of PP, NR and
              // EV, when it is null or empty, or, with an as-of date, when it is set and stedate
              // is on or before that date.
              querystrSQL += " AND (stecode != 'PP' AND stecode != 'NR' ";
              
              if (!asOfDateS.equals(""))
              {
                  querystrSQL += " AND stecode != 'EV' OR ( (stecode " +
                  "is null or stecode = '') or (stecode <> '' and stecode is not null " +
                  "and stedate <= '" + quoteText(asOfDateS) + "') ) ) ";
              }
              else
              {
                  querystrSQL += " AND stecode != 'EV' OR ( (stecode " +
                  "is null or stecode = '') ) ) ";
              }
              
              // The school and grade bounds compare to_number of the stored text, so a stored
              // grade '09' compares as 9. The default range of -1 to 99 covers every two-digit
              // grade.
              querystrSQL += "AND to_number(stschool,'000000') >= '" + schoolFrom +
                             "' " + "AND to_number(stschool,'000000') <= '" +
                             schoolTo + "' " + "AND to_number(stgrade,'00') >= '" +
                             gradeFrom + "' " + "AND to_number(stgrade,'00') <= '" +
                             gradeTo + "' ";
         }
         else
         {
              querystrSQL += "' and stdistrict = '" + schoolDistrictS;
              
              if (!asOfDateS.equals(""))
              {
                  querystrSQL += "' AND (stecode != 'PP' AND stecode != 'NR' " +
                                  "AND stecode != 'EV' OR ( (stecode " +
                                  "is null or stecode = '') or (stecode <> '' and stecode is not null " + 
                                  "and stedate <= '" + quoteText(asOfDateS) + "') ) ) ";
              }
              else
              {
                  querystrSQL += "' AND (stecode != 'PP' AND stecode != 'NR' " +
                  "AND stecode != 'EV' OR ( (stecode " +
                  "is null or stecode = '') ) ) ";
              }
              querystrSQL += "AND to_number(stschool,'000000') >= '" + schoolFrom +
                             "' " + "AND to_number(stschool,'000000') <= '" +
                             schoolTo + "' " + "AND to_number(stgrade,'00') >= '" +
                             gradeFrom + "' " + "AND to_number(stgrade,'00') <= '" +
                             gradeTo + "' ";
         }
		// "Male and Female" matches neither test and adds no gender filter.
		if(genderC.getSelectedItem().equals("Female Only")) {
            querystrSQL += "AND stgender = 'F' ";
              }
            else if(genderC.getSelectedItem().equals("Male Only")){
            querystrSQL += "AND stgender = 'M' ";
            }

          String s = (String)ethnicC.getSelectedItem();
          s = s.trim();
          // The ethnic filter is the first two characters of the chosen item, trimmed. 'Include
          // All' gives 'In', which skips the filter, and an item starting with 'W ' gives 'W'.
          String sub = s.substring(0,2);
          sub = sub.trim();
          
        if(!sub.equals("In")){
          querystrSQL += "AND stethnic = '" + sub + "' ";
        }

        if(orderC.getSelectedItem().equals("Homeroom Order")){
            // An empty starting name also lets in null homerooms, so students without one still
            // appear in a range that starts at ''.
            if(teacherFrom.equals(""))
              {
                querystrSQL += "AND ((sthomeroom >= '" + teacherFrom + "' " + "AND sthomeroom <= '" +
                               teacherTo + "' ) or sthomeroom is null) ";
              }
              else
              {
                querystrSQL += "AND sthomeroom >= '" + teacherFrom + "' " + "AND sthomeroom <= '" +
                               teacherTo + "' ";
              }
        }

        if(orderC.getSelectedItem().equals("Counselor Order"))
          {
              // The same null rule applies to counselors when the range starts at ''.
              if(teacherFrom.equals(""))
              {
                querystrSQL += "AND ((stcounselor >= '" + teacherFrom + "' " + "AND stcounselor <= '" +
                               teacherTo + "' ) or stcounselor is null) ";
              }
              else
              {
                querystrSQL += "AND stcounselor >= '" + teacherFrom + "' " + "AND stcounselor <= '" +
                               teacherTo + "' ";
              }
          }
        
        String club = "";
        String sport = "";
        
        // Club and sport codes are the first three characters of each chosen item, trimmed. An
        // empty choice means no filter for that kind. The SQL itself is not narrowed here.
        if(orderC.getSelectedItem().equals("Club/Sport"))
          {
           teacherFrom = teacherFrom.trim();
           teacherTo = teacherTo.trim();
           
           if (!teacherFrom.equals(""))
           {
                club = teacherFrom.substring(0, 3);
                club = club.trim();
           }
           
           if (!teacherTo.equals(""))
           {
                sport = teacherTo.substring(0, 3);
                sport = sport.trim();
           }
        }

          // Every order adds exactly one ORDER BY. Classroom and Club/Sport sort by name, the same
          // as Alpha Order.
          if(orderC.getSelectedItem().equals("Alpha Order"))
          {
              querystrSQL += "ORDER BY stlname, stfname, stmidname";
          }

          if(orderC.getSelectedItem().equals("Grade Order"))
          {
              querystrSQL += "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
          }

          if(orderC.getSelectedItem().equals("Classroom"))
          {
              querystrSQL += "ORDER BY stlname, stfname, stmidname";
          }
          
          if(orderC.getSelectedItem().equals("Homeroom Order"))
          {
              querystrSQL += "ORDER BY sthomeroom, stlname, stfname, stmidname";
          }

          if(orderC.getSelectedItem().equals("Counselor Order"))
          {
              querystrSQL += "ORDER BY stcounselor, stlname, stfname, stmidname";
          }
          
          if(orderC.getSelectedItem().equals("Club/Sport"))
          {
              querystrSQL += "ORDER BY stlname, stfname, stmidname";
          }
        
        DisplayMessage dm = null;
        dm = new DisplayMessage(
               "Selecting the information, please wait...");
        dm.setVisible(true);
        
        Date asofD = null;
                
        // A blank or unparsable as-of date falls back to the current date for the code lookups.
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            asofD = sdf.parse(asOfDateS);
        }
        catch (Exception e)
        {
            asofD = new Date();
        }
          
        // Lunch Codes
        inLunch = new isInCodeStore(asofD, master.getConnection(),
         schoolDistrictS, "LUNCH", "");

        // Club Codes
        if (!club.equals(""))
        {
            // The club code is wrapped in single quotes before it goes to isInCodeStore.
            club = "'" + club + "'";
            inClubs = new isInCodeStore(asofD, master.getConnection(),
            schoolDistrictS, "CLUBS", club);
        }

        // Sport Codes
        if (!sport.equals(""))
        {
            // The sport code is quoted the same way.
            sport = "'" + sport + "'";
            inSports = new isInCodeStore(asofD, master.getConnection(),
            schoolDistrictS, "SPORTS", sport);
        }

        // Special Codes
        inSpec = new isInCodeStore(asofD, master.getConnection(),
        schoolDistrictS, "SPEC", "");

        System.out.println("'querystrSQL' to select the students is:  " +
                           querystrSQL);

        try
        {
            rs = dl.executeQuery(querystrSQL, false);
        }
        catch (SQLException e)
        {
            System.out.println("SQL Exception: " + e);
        }
        
        try
        {
             // Each no-data path hides the busy message before returning; otherwise it would stay
             // on screen.
             if (rs == null)
            {          
                 myDialog = new showDialog(getContentPane(),
                                           "No students were found matching your criteria\n\n" +
                                           "Try changing your setup\n\n" +
                                           "Click the setup button", true);

                try
                {
                    dm.setVisible(false);
                    dm = null;
                }
                catch (Exception closedm)
                {

                }
                
                 return;
             }
         }
         catch (Exception checkrsnull)
         {
             System.out.println("exception checkrsnull is:  " + checkrsnull);
            myDialog = new showDialog(getContentPane(),
                                      "No students were found matching your criteria\n\n" +
                                      "Try changing your setup\n\n" +
                                      "Click the setup button", true);

            try
            {
                dm.setVisible(false);
                dm = null;
            }
            catch (Exception closedm)
            {

            }

             return;
         }
        
        try
        {
            // first() returning false means the query matched no rows.
            if (!rs.first())
            {
                myDialog = new showDialog(getContentPane(),
                                          "No students were found matching your criteria\n\n" +
                                          "Try changing your setup\n\n" +
                                          "Click the setup button", true);

                try
                {
                    dm.setVisible(false);
                    dm = null;
                }
                catch (Exception closedm)
                {

                }

                return;
            }
        }
        catch (Exception checkrsfirst)
        {
            System.out.println("exception checkrsfirst is:  " + checkrsfirst);
            myDialog = new showDialog(getContentPane(),
                                      "No students were found matching your criteria\n\n" +
                                      "Try changing your setup\n\n" +
                                      "Click the setup button", true);
            
            try
            {
                dm.setVisible(false);
                dm = null;
            }
            catch (Exception closedm)
            {
                
            }
            
            return;
        }

        try {
            rows = new Vector(1, 1);
            String line1 = null;
            String line2 = null;
            String fullName = null;
        int numCols = headers.size();
        int times = 0;
        // Rewinds after the first() check so the loop starts at the first student.
        rs.beforeFirst();

        while (rs.next())
        {
            Vector data = new Vector(1, 1);
            line1 = "";
             line2 = "";             
             fullName = "";
             // A student is kept only when found in the chosen club store and in the chosen sport
             // store.
             boolean use = true;
            // String.valueOf turns a null column into the text 'null', which is mapped back to
            // empty. The same pattern repeats for each column below.
            String sidno = String.valueOf(rs.getString("stsidno")).trim();
            
            if (sidno.equals("null"))
            {
                sidno = "";
            }
            
            if (!club.equals(""))
            {
                if (!inClubs.isInCodeStore(sidno))
                {
                    use = false;
                }
            }
            
            if (!sport.equals(""))
            {
                if (!inSports.isInCodeStore(sidno))
                {
                    use = false;
                }
            }
            
            if (use)            
            {
                String lname = String.valueOf(rs.getString("stlname")).trim();
                
                if (lname.equals("null"))
                {
                    lname = "";
                }
                
                String fname = String.valueOf(rs.getString("stfname")).trim();
                
                if (fname.equals("null"))
                {
                    fname = "";
                }
                
                String midname = String.valueOf(rs.getString("stmidname")).trim();
                
                if (midname.equals("null"))
                {
                    midname = "";
                }
                
                String address1 = String.valueOf(rs.getString("staddress1")).trim();
                
                if (address1.equals("null"))
                {
                    address1 = "";
                }
                
                String city = "";
                
                // The optional columns are read only when the matching checkbox is set, because
                // only then were they selected in the SQL.
                if (cityCheckbox.isSelected())
                {
                    city = String.valueOf(rs.getString("stcity")).trim();

                    if (city.equals("null"))
                    {
                        city = "";
                    }
                }
                
                String state = String.valueOf(rs.getString("ststate")).trim();
                
                if (state.equals("null"))
                {
                    state = "";
                }
                
                String zip = String.valueOf(rs.getString("stzip")).trim();
                
                if (zip.equals("null"))
                {
                    zip = "";
                }
                
                String phoneNum = "";
                
                if (phoneCheckbox.isSelected())
                {
                    String areacode = String.valueOf(rs.getString("sthphone")).trim();

                    if (areacode.equals("null"))
                    {
                        areacode = "";
                    }

                    if (!areacode.equals(""))
                    {
                        areacode = "(" + areacode + ")";
                    }

                    String phone = String.valueOf(rs.getString("sthphone1")).trim();
                    
                    if (phone.equals("null"))
                    {
                        phone = "";
                    }

                    // Seven-digit numbers get a dash: area '505' and number '5551234' give
                    // '(505)555-1234'. Other lengths are kept as stored, and an empty area code
                    // adds no brackets.
                    if (phone.length() == 7)
                    {
                        phone = phone.substring(0, 3) + "-" + phone.substring(3, 7);
                    }
                    
                    phoneNum = areacode + phone;
                }
                
                String school = String.valueOf(rs.getString("stschool")).trim();
                
                if (school.equals("null"))
                {
                    school = "";
                }
                
                String grade = String.valueOf(rs.getString("stgrade")).trim();
                
                if (grade.equals("null"))
                {
                    grade = "";
                }
                
                String gender = String.valueOf(rs.getString("stgender")).trim();
                
                if (gender.equals("null"))
                {
                    gender = "";
                }
                
                String ethnic = String.valueOf(rs.getString("stethnic")).trim();
                
                if (ethnic.equals("null"))
                {
                    ethnic = "";
                }
                
                String teacher = "";
                
                if (orderC.getSelectedItem().equals("Counselor Order"))
                {
                    teacher = String.valueOf(rs.getString("stcounselor")).trim();

                    if (teacher.equals("null"))
                    {
                        teacher = "";
                    }
                }
                else
                {
                    teacher = String.valueOf(rs.getString("sthomeroom")).trim();

                    if (teacher.equals("null"))
                    {
                        teacher = "";
                    }
                }
                
                String bdate = String.valueOf(rs.getString("stbirthdate")).trim();
                
                if (bdate.equals("null"))
                {
                    bdate = "";
                }
                
                String ssn = "";
                
                if (ssanCheckbox.isSelected())
                {
                    ssn = String.valueOf(rs.getString("stssn")).trim();

                    if (ssn.equals("null"))
                    {
                        ssn = "";
                    }
                }

                String stateid = "";

                if (stateidCheckbox.isSelected())
                {
                    stateid = String.valueOf(rs.getString("ststateid")).trim();

                    if (stateid.equals("null"))
                    {
                        stateid = "";
                    }
                }

                // Lunch Codes
                String lunch = inLunch.getCode(sidno);

                 // special codes
                String special = inSpec.getCodes(sidno);
                // Each matched code moves to its own column and clears special, so the later tests
                // see an empty string. Only the first of P01, AD1 and AD2 that is found gets
                // reported, and the Sped column keeps the codes only when none of them matched.
                String title1 = "";

                if (special.contains("P01"))
                {
                    title1 = "P01";
                    special = "";
                }

                String fiveOhFour = "";

                if (special.contains("AD1"))
                {
                    fiveOhFour = "AD1";
                    special = "";
                }

                if (special.contains("AD2"))
                {
                    fiveOhFour = "AD2";
                    special = "";
                }
                  
                // Values are added in the same order as the headers built after the loop, and the
                // optional columns are added under the same checkbox tests. The name is shown as
                // 'Last, First Middle'.
                data.addElement(lname + ", " + fname + " " + midname);
                data.addElement(sidno);
                data.addElement(address1);
                
                if (cityCheckbox.isSelected())
                {        
                    data.addElement(city);
                }
                
                data.addElement(state);
                data.addElement(zip);
                
                if (phoneCheckbox.isSelected())
                {        
                    data.addElement(phoneNum);
                }
                 
                data.addElement(school);
                data.addElement(grade);
                data.addElement(gender);
                data.addElement(ethnic);
                data.addElement(teacher);
                
                data.addElement(bdate);
                
                if (ssanCheckbox.isSelected())
                {
                    data.addElement(ssn);
                }

                if (stateidCheckbox.isSelected())
                {
                    data.addElement(stateid);
                }

                data.addElement(special);
                data.addElement(title1);
                data.addElement(fiveOhFour);
                data.addElement(lunch);
                rows.addElement(data);
            }
        }
        
        // The headers are rebuilt from the same checkboxes that shaped the rows, so the header
        // count always equals the row length. With one choice from each group this is 17 columns.
        listTableHeaders = "Student Name,Sidno,Address Line 1";
        
        if (cityCheckbox.isSelected())
        {
            listTableHeaders = listTableHeaders + ",City";
        }
        
        listTableHeaders = listTableHeaders + ",State,Zip";
        
        if (phoneCheckbox.isSelected())
        {
            listTableHeaders = listTableHeaders + ",Phone";
        }
        
        listTableHeaders = listTableHeaders + ",School,Grd," +
        "Sex,Eth,Teacher/Counselor,BDate";
        
        if (ssanCheckbox.isSelected())
        {
            listTableHeaders = listTableHeaders + ",SSN";
        }
        
        if (stateidCheckbox.isSelected())
        {
            listTableHeaders = listTableHeaders + ",State Id";
        }
        
        listTableHeaders = listTableHeaders + ",Sped,Title-1,504,Lunch";
        
        // createTableHeaders resets columnsVisible, so any columns hidden in the previous table
        // show again.
        createTableHeaders();
        // The panel is emptied here and refilled below with the new scroll pane and the criteria
        // lines.
        tablePanel.removeAll(); //clear out the panel
        tableScroll.removeAll(); //clear out the scroll pane
        Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new miscTableHide(obj, headers);
        TableSorter sorter = new TableSorter(tableModel); // for sorting
        listTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(listTable); 

        try
        {
            ExcelAdapter adapter = new ExcelAdapter(listTable);
        }
        catch (Exception setexceladapterlist2)
        {
            System.out.println("exception setexceladapterlist2 is:  " + setexceladapterlist2.toString());
            showDialog eb = new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\n" +
                                           "courses master table.\n\nERROR:\n\n" + setexceladapterlist2.toString(), true);
        }

        JScrollPane tableScroll = new JScrollPane(listTable);
        tableScroll.repaint();
        tablePanel.setBackground(panelColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        listTable.setPreferredScrollableViewportSize(
            new Dimension(700, 350));
        // Auto resize is off so the fixed widths from setColumnWidth apply, and the table scrolls
        // sideways when it is wider than the view.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        SelectedPanel.setPreferredSize(new Dimension(0, 35));
        JPanel s1Panel = new JPanel();
        JPanel s2Panel = new JPanel();
        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();
        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);
        SelectedPanel.add(s1Panel, null);
        SelectedPanel.add(s2Panel, null);
        JPanel FooterPanel = new JPanel();

        try
        {
            tableModel.updateColumnsVisible(columnsVisible);
        }
        catch (Exception resetcolsviserr1)
        {
            System.out.println("exception resetcolsviserr1 is:  " + resetcolsviserr1.toString());
            showDialog eb = new showDialog(getContentPane(), "Problem updating the visible columns(1).\n\nERROR:\n\n" +
                                           resetcolsviserr1.toString(), true);
        }

        setColumnWidth();
        JMenu columnsMenu = null;        
        ComboMenuBar hideB = null;
        
        try
        {
            // A fresh hide menu is built for the new headers, and the button row is rebuilt with
            // it in the seventh cell, replacing any earlier hide button.
            columnsMenu = createMenus(listTable);
            hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
            hideB.setBackground(panelColor);
            hideB.setForeground(labelColor);
            hideB.setPreferredSize(new Dimension(62, 27));
            hideB.setMargin(new Insets(0, 0, 0, 0));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());
        
            try
            {
                buttonPanel.removeAll();
                buttonPanel.add(new JLabel(), null);
                buttonPanel.add(setupB, null);
                buttonPanel.add(printB, null);
                buttonPanel.add(quitB, null);
                buttonPanel.add(helpB, null);
                buttonPanel.add(termsB, null);
                buttonPanel.add(hideB, null);
                buttonPanel.add(new JLabel(), null);
            }
            catch (Exception removeoldhidebutton)
            {
                System.out.println("exception removeoldhidebutton is:  " + removeoldhidebutton.toString());
            }
            
        }
        catch (Exception buildhidebuttonerr1)
        {
            System.out.println("exception buildhidebuttonerr1 is:  " + buildhidebuttonerr1.toString());
            showDialog eb = new showDialog(getContentPane(), "Problem creating the hide button.\n\nERROR:\n\n" +
                                           buildhidebuttonerr1.toString(), true);
        }

    // The panel gets the criteria area, the table and an empty footer in the same layout that
    // setTablePanel uses.
    tablePanel.add(SelectedPanel, BorderLayout.NORTH);
    tablePanel.add(tableScroll, BorderLayout.CENTER);
    tablePanel.add(FooterPanel, BorderLayout.SOUTH);
    String info4 = "";
    String info = (String)schFromC.getSelectedItem();
    String info2 = (String)schToC.getSelectedItem();
    String info3 = (String)gradeFromC.getSelectedItem();
    info4 = (String)gradeToC.getSelectedItem();
    JLabel SelectedL = new JLabel();
    SelectedL.setText("Schools From: " + info + " To: " + info2 +
    "       Grades From: " + info3 + " To: " + info4);
    SelectedL.setForeground(labelColor);
    SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
    s1Panel.add(SelectedL);
    info = (String)genderC.getSelectedItem();
    info2 = (String)ethnicC.getSelectedItem();
    JLabel Selected2L = new JLabel();
    Selected2L.setText("Gender: " + info + "    Ethnic: " + info2);
    Selected2L.setForeground(labelColor);
    Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
    s1Panel.add(Selected2L);
    info = (String)teaFromC.getSelectedItem();
    info2 = (String)teaToC.getSelectedItem();
    info3 = (String)orderC.getSelectedItem();
    JLabel Selected3L = new JLabel();
    
    // The third criteria line depends on the order: the club and sport for Club/Sport, the picked
    // class for Classroom, and the teacher range otherwise.
    if (orderC.getSelectedItem().equals("Club/Sport"))
    {
        Selected3L.setText("Selected Club: " + info + "         Selected Sport: " +
                        info2 + "         Order: " +
                        info3);
    }
    else if( orderC.getSelectedItem().equals("Classroom"))
    {
    Selected3L.setText("Class Teacher: " + Teacher + 
                       "      Course: " + Course + 
                       "      Grading Period: " + GP + 
                       "      Class Period: " + CP + 
                       "      Room: " + Room);
    }
    else
    {
        Selected3L.setText("Starting Teacher/Counselor: " + info + 
                        "      Ending Teacher/Counselor: " +
                        info2 + "      Order: " +
                        info3);
    }
    Selected3L.setForeground(labelColor);
    Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
    s2Panel.add(Selected3L);
    // repaint and revalidate make the swapped components show without resizing the window.
    tablePanel.repaint();
    tablePanel.revalidate();
    repaint();
    setVisible(true);
    rs.close();
    }
        catch( Exception a )
        {
            System.out.println("Error Processing Result Set");
            System.out.println("in 'runQuery', exception a is:  " + a);
            myDialog = new showDialog(getContentPane(), "Problem processing the query", true);
        }
        
        try
        {
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm)
        {
            
        }
        
    }
    catch (Exception runqueryerr)
    {
        System.out.println("exception runqueryerr is:  " + runqueryerr.toString());
        myDialog = new showDialog(getContentPane(),
                                  "Problem selecting the records.\n\n" +
                                  "ERROR:\n\n" + runqueryerr.toString(), true);
    }

 }

    /**
     * Doubles single quotes for SQL text literals; O'Neil becomes O''Neil. null stays null.
     */
    private static String quoteText(String value)
    {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Rearranges a year-first 'yyyy-MM-dd' string into 'MM/dd/yyyy' by fixed positions: characters
     * 0 to 3 are the year, 5 and 6 the month, 8 and 9 the day. A null input gives null, and a
     * shorter string gives empty after the exception is printed.
     */
    String parseDate(String str)
    {
        String date = "";

        try
        {
            if (str == null)
            {
                return null;
            }

            String monthPart = "";
            String dayPart = "";
            String yearPart = "";
            monthPart += str.substring(5, 7);
            dayPart += str.substring(8, 10);
            yearPart += str.substring(0, 4);
            date += monthPart + "/" + dayPart + "/" + yearPart;
        }
        catch (Exception parseDateEx)
        {
            System.out.println("in 'parseDate', Exception parseDateEx is:  " + parseDateEx);
            System.out.println("unable to parse the date:  " + str);
        }

        return date;
    }
        
        /**
         * Applies the minimum, maximum and preferred width of each visible column. The arrays are
         * indexed by logical column, 17 of them. Hidden columns are skipped and shift later ones
         * left: with column 3 hidden, logical column 4 is set at view position 3.
         */
        public void setColumnWidth()
        {
            try
            {
                int[] minArray = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                int[] maxArray = {300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300};
                int[] prefArray = {200, 60, 165, 100, 40, 80, 90, 40, 80, 80, 80, 150, 60, 80, 80, 80, 80};

                int numInvisCols = 0;
                int maxcols = 16;
                
                for (int j = 0; j <= maxcols; j++)
                {
                    if (columnsVisible[j])
                    {
                        column = listTable.getColumnModel().getColumn(j - numInvisCols);
                        column.setMinWidth(minArray[j]);
                        column.setMaxWidth(maxArray[j]);
                        column.setPreferredWidth(prefArray[j]);
                    }
                    else
                    {
                        numInvisCols++;
                    }
                }
            }
            catch (Exception createtblheaderr)
            {
                System.out.println("exception createtblheaderr is:  " + createtblheaderr.toString());
                showDialog oops = new showDialog(getContentPane(),
                                                 "Problem creating the table headers for the hide button process.\n\nERROR:\n\n" +
                                                 createtblheaderr.toString(), true);
            }

        }
        
        /**
         * Fixes the five course picker columns to exact widths by making the minimum, maximum and
         * preferred widths equal. TEACHER and COURSE get 145 pixels, GP and CP 20, and ROOM 50.
         */
        public void setColumnWidth2()
        {
            int[] minArray = {145, 145, 20, 20, 50};
            int[] maxArray = {145, 145, 20, 20, 50};
            int[] prefArray = {145, 145, 20, 20, 50};

            for ( int j = 0; j <= 4; j++)
            {
                column = teaTable.getColumnModel().getColumn( j );
                teaTable.sizeColumnsToFit( 0 );
                column.setMinWidth( minArray[ j ] );
                column.setMaxWidth( maxArray[ j ] );
                column.setPreferredWidth( prefArray[ j ] );
            }
        }

        /**
         * Builds the report heading lines from the current site, year, as-of date, grade range,
         * ethnic and gender choices, and passes them with listTable to miscPrintJasperReport while
         * a wait message is held.
         */
        void printB_actionPerformed(ActionEvent e)
        {
            DisplayMessage dm = null;
            dm = new DisplayMessage("Please wait...gathering records to print.");
            int rowPrint[] = listTable.getSelectedRows();
            boolean row = true;
            int lastCount = listTable.getSelectedRowCount();

            if (rowPrint.length == 0)
            {
                for (int i = 0; i < lastCount; i++)
                {
                    rowPrint[i] = i;
                }

                row = false;
            }

            String title = "TESTING LIST";
            String schName = schoolName + "  site # " + schoolNumberS;
            String left1 = "Dist: " + schoolDistrictS + "  School: " + schName;
            String left2 = "Year: " + schoolYearS + "  AsOfDate: " + asOfDateS;
            String left3 = "Grade Range: " + gradeFromC.getSelectedItem() + " To " + gradeToC.getSelectedItem();
            String right1 = "Ethnic: " + ethnicC.getSelectedItem();
            String right2 = "Gender: " + genderC.getSelectedItem();
            String right3 = "";
            String program = "stTestingList " + getVersion();
            miscPrintJasperReport myprint = new miscPrintJasperReport(listTable, 1, title, schName,
                                                                        left1, left2, left3, right1, right2,
                                                                        "", "", "");
            dm.dispose();
        }

        /**
         * Starts the print thread only when none is running. run() then builds and sends the text
         * report.
         */
        public void start() {
                if (t == null) {
                       t = new Thread(this);
                       t.start();
                }
        }

        /**
         * Clearing t is the cancel signal: run, BuildMessage and BuildHeader check for null and
         * stop early.
         */
        public void stop() {
                if (t != null) {
                       t = null;
                       printerBusy = false;
                }
        }

        /**
         * Builds the header and body text, closes the progress dialog and, unless stop() has
         * cleared t, sends them to EmpFormPrinter with layout 'l' and size 8. The finally block
         * marks the printer free however the send ends.
         */
        public void run()
        {
                  String header = BuildHeader();
                  String message = BuildMessage(header);
                  String layout = "l";
                  PrintingDialog.dispose();
                  if (t == null) return;

                  try {
                            EmpFormPrinter saPrinter = new EmpFormPrinter(message, layout, header, 8);
                  }
                  catch (Exception excp) {
                            JOptionPane.showMessageDialog(null, excp, "Error", JOptionPane.ERROR_MESSAGE);
                            return;
                  }
                  finally {
                            t = null;
                            printerBusy = false;
                  }                        
        }
       
        /**
         * Turns the selected rows of listTable, or every row when none is selected, into
         * fixed-width text lines separated by '|', matching columns by header name. Each line is
         * trimmed and ended with a newline, and the progress label shows the current row number.
         */
        public String BuildMessage(String result)
        {
           result = result + "\n\n\n";
           String colName = null;
           String fullName = null;
           String sidno = null;
           String address1 = null;
           String phone = null;
           String city = null;
           String state = null;
           String zipCode = null;
           String colhS = "";
           int schcolI = -1;
           
           // Finds the School column once, so each BDate cell can append that row's school code.
           for (int mycolI = 0; mycolI < listTable.getColumnCount(); mycolI++)
           {
            colhS = listTable.getColumnName(mycolI);
            
            if (colhS == null)
            {
                colhS = "";
            }

            colhS = colhS.trim();
            
            if ( colhS.equals("School") )
            {
                schcolI = mycolI;
                break;
            }
           }
           
           int rowCount = listTable.getRowCount();
           int colCount = listTable.getColumnCount();
           int row = 0;
           int col = 0;
           int resultlen = 0;
           int[] selectedRows = listTable.getSelectedRows();
           int last = selectedRows.length;
           boolean All = false;

           // No selection means every row, listed in view order.
           if( selectedRows.length == 0)
           {
             last = rowCount;
             selectedRows = new int[rowCount];
             All = true;

             for(int i=0; i< last; i++)
             {
                selectedRows[i] = i;
             }
           }

           for (int part = 0; part < last; part++)
	   {
                        row = selectedRows[part];

                        for (col = 0; col < listTable.getColumnCount(); col++)
                        {
                                colName = listTable.getColumnName(col);
                                if (colName.equals("Student Name"))
                                {
	                                if(listTable.getValueAt(row,col) != null)
	                                {
                                        fullName = (String)listTable.getValueAt(row, col);
	                                fullName = fullName.trim();
                                        int len = fullName.length();
					// Names are padded or cut to exactly 15 characters; a 10-character name gets 5
					// trailing spaces.
					if(fullName.length() != 15)
	                                {
              		                         if(fullName.length() < 15)
                                                 {
	                                                for(int a = 1; a <= 15-len;a++)
	                                                {
        	                                                fullName += " ";
                	                                }
                                                }
	                                        else if(fullName.length() > 15)
		 	                        {
        		                                 fullName = fullName.substring(0,15);
	                                        }
	                                }
                                	}
                                	if(listTable.getValueAt(row,col) == null)
					{
                                       	     	fullName = "                 ";
                                        }
	                                result += fullName + " |";
                                }
                                else if (colName.equals("Sidno"))
                                {
 	                                if(listTable.getValueAt(row,col) != null)
        	                        {
                                         sidno = (String)listTable.getValueAt(row, col);
	                                 sidno = sidno.trim();
					 int len = sidno.length();
					 // Sidno is padded and cut to 7 characters. Below, address takes 14, phone 13,
					 // city and state id 10, zip 5, state 2, grade 3, sex 2 and staff 7.
					 for(int a = 1; a <= 7 - len;a++)
	                                 {
        	                                 sidno += " ";
	                                  }
					  if(sidno.length() > 7)
		 	                         {
        		                                 sidno = sidno.substring(0,7);
	                                         }
                                        }
                                        if(listTable.getValueAt(row,col) == null)
					 {
                                       	     	sidno = "       ";
                                         }
	                                result += sidno + "|";
                                }
				else if (colName.equals("Address Line 1"))
                                {
 	                                if(listTable.getValueAt(row,col) != null)
        	                        {
                                         address1 = (String)listTable.getValueAt(row, col);
	                                 address1 = address1.trim();
					 int len = address1.length();					 
					 for(int a = 1; a <= 14 - len;a++)
	                                 {
        	                                 address1 += " ";
	                                  }
					  if(address1.length() > 14)
		 	                         {
        		                                 address1 = address1.substring(0,14);
	                                         }
                                        }
                                        if(listTable.getValueAt(row,col) == null)
					 {
                                       	     	address1 = "                  ";
                                         }
	                                result += address1 + "|";
                                }
				else if (colName.equals("Phone"))
                                {
                                        if (phoneCheckbox.isSelected())
                                        {
                                        
                                            if(listTable.getValueAt(row,col) != null)
                                            {
                                                    phone = (String)listTable.getValueAt(row, col);
                                                    phone = phone.trim();
                                                    int len = phone.length();
                                                    for(int a = 1; a <= 13 - len;a++)
                                                        {
                                                                phone += " ";
                                                         }
                                                         if(phone.length() > 13)
                                                                 {
                                                                 phone = phone.substring(0,13);
                                                         }
                                            }
                                            
                                            if(listTable.getValueAt(row,col) == null)
                                             {
                                             phone = "             ";
                                            }
                                            
                                            result += phone + "|";
                                        }

                                }
				else if (colName.equals("SSN"))
                                {
                                        if (ssanCheckbox.isSelected())
                                        {
                                                String ssan = (String)listTable.getValueAt(row, col);
                                                ssan = ssan.trim();
                                                int len = ssan.length();
						 // SSN is padded to 13 but not cut when longer.
						 for(int a = 1; a <= 13 - len;a++)
							{
                                                                ssan += " ";
                                                 }
                                                result += ssan + "|";
                                        }

                                }
				else if (colName.equals("Grd"))
                                {
                					String tea = (String)listTable.getValueAt(row, col);
                					tea = tea.trim();
                					int len = tea.length();
                					for(int a = 1; a <= 3 - len;a++)
                					{
                							tea += " ";
                					}
                					result += tea + "|";
                				}
				else if (colName.equals("Sex"))
                                {
                					String tea = (String)listTable.getValueAt(row, col);
                					tea = tea.trim();
                					int len = tea.length();
                					for(int a = 1; a <= 2 - len;a++)
                					{
                							tea += " ";
                					}
                					result += tea + "|";
				}
				else if (colName.equals("Eth"))
                                {
                					String tea = (String)listTable.getValueAt(row, col);
									tea = tea.trim();
									// The ethnic code is cut to its first character. An empty
									// value is padded to one space.
									if (tea.length() < 1)
									{
										do
										{
											tea = " " + tea;
										} while(tea.length() < 1);
									}
									
									if (tea.length() > 1)
									{
										try
										{
											tea = tea.substring(0, 1);
											tea = tea.trim();
										}
										catch (Exception truncteaex)
										{
											System.out.println("exception truncteaex is:  " + 
																					truncteaex);
										}
                					}

                					result += tea + "|";
                				}
					else if (colName.equals("Teacher/Counselor"))
                                                {
                					String tea = (String)listTable.getValueAt(row, col);
                					tea = tea.trim();
                					int len = tea.length();
                					for(int a = 1; a <= 7 - len;a++)
                					{
                							tea += " ";
                					}
					  				 if(tea.length() > 7)
	                                         {
        		                                 tea = tea.substring(0,7);
	                                         }

                					result += tea + "|";
        				}
					else if (colName.equals("BDate"))
                                        {
                                                String bdate = (String)listTable.getValueAt(row, col);
                                                bdate = bdate.trim();
                                                int len = bdate.length();
                						  // Birth dates longer than 10 characters are cut to 10.
                						  // The school follows with no separator.
                						  if(len > 10)
	                                         {
        							bdate = bdate.substring(0,10);
	                                         }

                					    result += bdate + "|";
                						
                						String tmpschS = "";
                						
                						if (schcolI > -1)
                						{
                						    tmpschS = listTable.getValueAt(row,schcolI).toString();
                						    
                						    if (tmpschS == null)
                						    {
                						        tmpschS = ""; 
                						    }
                						    
                						    tmpschS = tmpschS.trim();
                						}

        						// The school is left-padded to three characters, so '5' becomes '
        						// 5'. A longer value is cut to its first two characters.
        						if(tmpschS.length() < 3)
									{
										do
										{
											tmpschS = " " + tmpschS;
										} while(tmpschS.length() < 3);
									}
									if (tmpschS.length() > 3)
									{
										try
										{
											tmpschS = tmpschS.substring(0, 2);
											tmpschS = tmpschS.trim();
										}
										catch (Exception truncschex)
										{
											System.out.println("exception truncschex is:  " + 
																					truncschex);
										}
                					}

                					result += tmpschS;
        				}

                                  else if (colName.equals("City"))
                                        {
                                                    if(listTable.getValueAt(row,col) != null)
                                                    {
                                                            city = (String)listTable.getValueAt(row, col);
                                                            city = city.trim();
                                                            int len = city.length();
                                                            for(int a = 1; a <= 10 - len;a++)
                                                                {
                                                                        city += " ";
                                                                 }
                                                                 if(city.length() > 10)
                                                                         {
                                                                         city = city.substring(0,10);
                                                                 }
                                        }

                                        if(listTable.getValueAt(row,col) == null)
                                             {
                                             city = "               ";
                                        }

                                        result += city + "|";
                                }

								else if (colName.equals("State Id"))
                                        {
                                                    if(listTable.getValueAt(row,col) != null)
                                                    {
                                                            city = (String)listTable.getValueAt(row, col);
                                                            city = city.trim();
                                                            int len = city.length();
                                                            for(int a = 1; a <= 10 - len;a++)
                                                                {
                                                                        city += " ";
                                                                 }
                                                                 if(city.length() > 10)
                                                                         {
                                                                         city = city.substring(0,10);
                                                                 }
                                        }

                                        if(listTable.getValueAt(row,col) == null)
                                             {
                                             city = "               ";
                                        }

                                        result += city + "|";
                                }

					else if (colName.equals("State"))
                                        {
                                                    if(listTable.getValueAt(row,col) != null)
                                                    {
                                                            state = (String)listTable.getValueAt(row, col);
                                                            state = state.trim();
                                                            int len = state.length();
                                                            for(int a = 1; a <= 2 - len;a++)
                                                                {
                                                                       state += " ";
                                                                 }
                                                                 if(state.length() > 2)
                                                                         {
                                                                         state= state.substring(0,2);
                                                                 }
                                        }

                                        if(listTable.getValueAt(row,col) == null)
                                             {
                                             state = "  ";
                                        }

                                        result += state + "|";
                                }
					else if (colName.equals("Zip Code"))
                                        {
                                                    if(listTable.getValueAt(row,col) != null)
                                                    {
                                                            zipCode = (String)listTable.getValueAt(row, col);
                                                            zipCode = zipCode.trim();
                                                            int len = zipCode.length();
                                                            for(int a = 1; a <= 5 - len;a++)
                                                                {
                                                                       zipCode += " ";
                                                                 }
                                                                 if(zipCode.length() > 5)
                                                                         {
                                                                         zipCode= zipCode.substring(0,5);
                                                                 }
                                        }

                                        if(listTable.getValueAt(row,col) == null)
                                             {
                                             zipCode = "     ";
                                        }

                                        result += zipCode + "|";
                                }

       			}
               

                // trim runs on the whole text built so far, so it also strips the leading newline
                // of the header on the first row.
                result = result.trim();
                
                result += "\n";

                PrintingLabel.setText("Preparing to print, please wait..." + row);
                PrintingPanel.repaint();
                fullName = null;

                // Stops building when stop() has cleared the thread.
                if (t == null)
                {
                    break;
                }
           }

           return result;
        } 
        
        /**
         * Builds the text report header. A date/time and site line is centred in 80 characters and
         * the title with the student count in 105, followed by class details for a Classroom run
         * and one heading for each table column, in the widths BuildMessage pads to.
         */
        public String BuildHeader()
        {
            int listcntI = 0;

            try
               {
                  // The count is the model's row count, so it covers every listed student, not
                  // only the selected ones.
                  listcntI = listTable.getModel().getRowCount();
               }
               catch(Exception getstucnt)
               {
                   System.out.println("exception getstucnt is:  " + getstucnt);
               }

            String header = null;
            String colName = null;
            String longname = null;
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // The printed time is taken three seconds ahead of now.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = "Date:" + currdate + " " + currtime;
            String blank = "";
            String tmpSchoolName = "";

            if (schoolName != null)
            {
                schoolName = schoolName.trim();
            }

            tmpSchoolName = schoolName +  "  Site # " + schoolNumberS;
            
            // repdate is 'Date:', a 10-character date and ' hh:mm ', 23 characters in all. With a
            // 27-character site text the gap is (80-23-27)/2 = 15 spaces.
            for(int add = 0; add < (80-repdate.length()-tmpSchoolName.length())/2; add++)
            {
                blank = blank + " ";
            }

            longname = "\n" + repdate + blank + tmpSchoolName;
            header = longname + " \n\n";
            String myTitleS = "TESTING LIST";
            myTitleS = myTitleS + "    (" + listcntI + " Students Listed)";
            blank = "";

            // 'TESTING LIST    (25 Students Listed)' is 36 characters, so (105-36)/2 = 34 spaces
            // go before it.
            for (int add=0; add < (105 - myTitleS.length())/2; add++)
            {
                blank = blank + " ";
            }
                  
            if ( orderC.getSelectedItem().equals("Classroom"))
            {
                header = header + blank + myTitleS + "\n\n";
                header = header + "Teacher: " + Teacher +  
                "  Course:  " + Course + 
                "  GP:  " + GP + 
                "  CP:  " + CP + 
                "  ROOM:  " + Room + "\n\n"; 
            }
            else
            {
                header = header + blank + myTitleS + "\n\n";
            }

            int row = 0;
            int col = 0;
            int colCount = 0;
            colCount = listTable.getColumnCount();
            
            for (col = 0; col < colCount; col++)
             {
                colName = listTable.getColumnName(col);
                System.out.println(colName);
                
                if (colName.trim().equals("Student Name"))
                {
                    header = header + "Student Name    |";
                }
                else if (colName.trim().equals("Sidno"))
                {
                    header = header + " Sidno |";
                }
                else if (colName.trim().equals("Address Line 1"))
                {
                    header = header + "Address Line1 |";
                }
                else if (colName.trim().equals("Phone"))
                {        
                    if (phoneCheckbox.isSelected())
                    {
                        header = header + "    Phone    |";
                    }
                }
                else if (colName.trim().equals("SSN"))
                { 
                    if (ssanCheckbox.isSelected())
                    {
                        header = header + "    SSN      |";
                    }
                }
                else if (colName.trim().equals("Grd"))
                {
                        header = header + "GRD|";
                }
                else if (colName.trim().equals("Sex"))
                {
                        header = header + "GN|";
                }
                else if (colName.trim().equals("Eth"))
                {
                        header = header + "E|";
                }
                else if (colName.trim().equals("Teacher/Counselor"))
                {
                        header = header + " STAFF |";
                }
                else if (colName.trim().equals("BDate"))
                {
                    // The BDate heading also carries 'Sch', because BuildMessage appends the
                    // school right after the birth date.
                    header = header + "B Date    |";
                    header = header + "Sch";
                }
                else if (colName.trim().equals("City"))
                {        
                    header = header + "  City    |";
                }
                else if (colName.trim().equals("State Id"))
                {        
                    header = header + "State Id  |";
                }
                else if (colName.trim().equals("State"))
                {        
                    header = header + "ST|";
                }
                else if (colName.trim().equals("Zip Code"))
                {        
                    header = header + "Zip  |";
                }

                if (t == null)
                {
                    break;
                }
            }

            header = header + "\n\n";

            return header;
        }    

        public void ErrorBox(String str)
        {
                System.out.println(str);
        }

        /**
         * Signals the print thread to stop and closes the progress dialog.
         */
        void cancelB_actionPerformed(ActionEvent e)
        {
                stop();
                PrintingDialog.dispose();
        }

        void quitB_actionPerformed2(ActionEvent e)
        {
                setupFrame.dispose();
        }
        
        /**
         * Puts the '' and 'ZZZ' defaults back into any teacher combo left empty, then shows the
         * setup dialog again.
         */
        void setupB_actionPerformed(ActionEvent e)
        {
            try
            {
                int fromcntI = teaFromC.getItemCount();
                
                if (fromcntI<1)
                {
                      teaFromC.addItem("");
                      teaFromC.setSelectedItem("");
                }
            }
            catch (Exception checkfromteacombo)
            {
                System.out.println("exception checkfromteacombo is:  " + 
                                   checkfromteacombo);                
            }
            
            try
            {
                int tocntI = teaToC.getItemCount();

                if (tocntI<1)
                {
                      teaToC.addItem("ZZZ");
                      teaToC.setSelectedItem("ZZZ");
                }
            }
            catch (Exception checkfromteacombo)
            {
                System.out.println("exception checkfromteacombo is:  " + 
                                   checkfromteacombo);                
            }
            
            setupFrame.setVisible(true);
        }

        void helpB_actionPerformed(ActionEvent e)
        {
             setCursor(new Cursor(Cursor.WAIT_CURSOR));
             ApplicationHelpScreen help = new ApplicationHelpScreen("helpstTestingList");
             setCursor(new Cursor(Cursor.DEFAULT_CURSOR));        
        }

        /**
         * Checks the year and district; an empty value is refused with a dialog and false is
         * returned. Otherwise it stores them in schoolYearS and schoolDistrictS, saves
         * preferences, refreshes the headers and runs the query. Returning true tells the caller
         * to close the setup dialog.
         */
        boolean okayB_actionPerformed(ActionEvent e)
        {
            try
            {
                String tmpyrS = setupYearC.getSelectedItem().toString();
                
                if (tmpyrS == null)
                {
                    tmpyrS = "";
                }
                
                tmpyrS = tmpyrS.trim();
                
                if (tmpyrS.equals(""))
                {
                    showDialog nodata = new showDialog(getContentPane(),
                                                       "Please enter/select a valid non-empty year.", true);
                    
                    return false;
                }
                
                schoolYearS = tmpyrS;
            }
            catch (Exception getyear)
            {
                System.out.println("in okB_actionPerformed, exception " +
                                   "getyear is:  " + getyear.toString());
                getyear.printStackTrace();
                showDialog oops = new showDialog(getContentPane(),
                                                 "Problem storing your selected year.\n\n" +
                                                 "ERROR:\n\n" +
                                                 getyear.toString(),true );

                return false;
            }
            
            try
            {
                String tmpdistS = districtC.getSelectedItem().toString();
                
                if (tmpdistS == null)
                {
                    tmpdistS = "";
                }
                
                tmpdistS = tmpdistS.trim();
                
                if (tmpdistS.equals(""))
                {
                    showDialog nodata = new showDialog(getContentPane(),
                                                       "Please enter/select a valid non-empty district number.", true);
                    
                    return false;
                }
                
                schoolDistrictS = tmpdistS;
            }
            catch (Exception getdist)
            {
                System.out.println("in okB_actionPerformed, exception " +
                                   "getdist is:  " + getdist.toString());
                getdist.printStackTrace();
                showDialog oops = new showDialog(getContentPane(),
                                                 "Problem storing your selected district.\n\n" +
                                                 "ERROR:\n\n" +
                                                 getdist.toString(),true );

                return false;
            }
            
            saveSetup();
            
            // The header text is rebuilt from the checkbox choices here, and runQuery rebuilds it
            // again from the same choices after reading the rows.
            if (stateidCheckbox.isSelected())
            {
                listTableHeaders = "Student Name,Sidno,Address Line 1,State Id, State,Zip Code,Phone,School,Grd," +
                "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                createTableHeaders();
                
                if (ssanCheckbox.isSelected())
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,State Id,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                    createTableHeaders();
                }
            }

            if (cityCheckbox.isSelected())
            {
                listTableHeaders = "Student Name,Sidno,Address Line 1,City, State,Zip Code,Phone,School,Grd," +
                "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                createTableHeaders();
                
                if (ssanCheckbox.isSelected())
                {
                    listTableHeaders = "Student Name,Sidno,Address Line 1,City,State,Zip Code,SSN,School,Grd," +
                    "Sex,Eth,Teacher/Counselor,BDate,Sped,Title-1,504,lunch";
                    createTableHeaders();
                }
            }
            
            // Classroom here makes runQuery continue the prefix left in querystrSQL by the last
            // getClassRoster.
            if (orderC.getSelectedItem().equals("Classroom"))
            {
                classRoster = true;
            }
            
            runQuery();
            return true;
        }

        /**
         * Hides the terms dialog, returns focus to this frame and repaints fm.
         */
        void butt1_actionPerformed(ActionEvent e)
        {
              try
              {
                    termsD.setVisible(false);
                    requestFocus();
                    fm.repaint();
              }
              catch (Exception butt1actionerr)
              {
                System.out.println("exception butt1actionerr is:  " + butt1actionerr.toString());
              }
              
        }

        /**
         * Resets the range labels and empties both range combos, then reloads them for the chosen
         * order: counselors, homerooms, the course dialog, or clubs and sports. Alpha Order and
         * Grade Order leave them empty.
         */
        void orderC_actionPerformed(ActionEvent e)
        {
        TeaFromL.setText("Starting Teacher/Counselor");
        TeaToL.setText("Ending Teacher/Counselor"); 
        
            try
            {
                teaFromC.removeAllItems();
            }
            catch (Exception clearfromcombo3)
            {
                System.out.println("exception clearfromcombo3 is:  " + clearfromcombo3);
            }
            
            try
            {
                teaToC.removeAllItems();
            }
            catch (Exception cleartocombo3)
            {
                System.out.println("exception cleartocombo3 is:  " + cleartocombo3);
            }

                if (orderC.getSelectedItem().equals("Counselor Order"))
                {
                    loadCounselorBoxes();
                }
                else if (orderC.getSelectedItem().equals("Homeroom Order"))
                {
                    loadTeacherBoxes();
                }
                else if (orderC.getSelectedItem().equals("Classroom"))
                {
                     loadClassList();
                }
                else if (orderC.getSelectedItem().equals("Club/Sport"))
                {
                    loadClubs_Sports();
                }
        }
        
 	/**
 	 * Returns the combo that manualReader builds for the given code list. The JComboBox created
 	 * first is replaced by it.
 	 */
 	private JComboBox ComboLoader(String code)
        {
            JComboBox tempBox = new JComboBox();
            manualReader boxLoader = new manualReader();
            tempBox = boxLoader.getBox(code);
            return tempBox;
        }

         /**
          * Fills the year combo from SetupValue's year rows. When none come back, it makes 15
          * four-digit years from two-digit pairs, starting 12 before the first two digits of the
          * current year; '1415' gives '0203' through '1617', and '0506' wraps past 99 to give
          * '9394' to '9900', then '0001' to '0708'. The current year is then selected.
          */
         private JComboBox getYears()
        {
            JComboBox tempBox = new JComboBox();
            SetupValue value = new SetupValue();
            PamsData yearPD = value.getYears(new PCLDataLink(Master.getConnection()));
            value = null;
            if (yearPD != null)
            {
                Vector yrV = yearPD.get_ROWS();

                if (yrV == null)
                {
                  yrV = new Vector(1, 1);
                }
      
                for (int yI = 0; yI < yrV.size(); yI++)
                {
                   String yrS = (((Vector)yrV.elementAt(yI)).elementAt(0)).toString();

                   if (yrS == null)
                   {
                       yrS = "";
                   }

                   yrS = yrS.trim();
                   tempBox.addItem(yrS);
                }
             yrV = null;
            }
            else 
            {
                 // Years below 12 are raised by 100 so that subtracting 12 cannot go negative. The
                 // loop below brings values of 100 or more back under 100.
                 int lastyr=Integer.parseInt(schoolYearS.substring(0,2));
                 if(lastyr < 12)
                 {
                     lastyr += 100;
                 }
                 lastyr -= 12;
                 String stuyear;
                 int numOfyear = 15;
                 
                 for(int a=0;a<numOfyear;a++)
                 {

                     if(lastyr>=100)
                        lastyr=lastyr-100;
                     
                     stuyear = Integer.toString(lastyr);
                        int yearLen = stuyear.length();
                        for(int b=yearLen;b<2;b++)
                            stuyear="0"+stuyear;

                   int nextyr=lastyr+1;

                   if(nextyr>=100)
                    nextyr=nextyr-100;
                 
                     String stunyear = Integer.toString(nextyr);
                     yearLen = stunyear.length();

                     for(int b=yearLen;b<2;b++)
                        stunyear="0"+stunyear;

                     stuyear=stuyear+stunyear;                        
                     tempBox.addItem(stuyear);
                     lastyr++;
                 }
             }
            yearPD = null;
            tempBox.setSelectedItem(schoolYearS);
            return tempBox;
        }
        
        /**
         * Builds the hide menu: a plain 'Hide Columns' entry at index 0, then one checkbox per
         * header, so the checkbox for column c sits at menu index c + 1.
         */
        JMenu createMenus(JTable myTable)
        {
                JMenu columnsMenu = null;
            try
            {
                columnsMenu = new JMenu("Hide Columns");

                columnsMenu.add("Hide Columns");
                
                for (int i = 0; i < headers.size(); i++)
                {
                    columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
                }
            }
            catch (Exception createhidemenu)
            {
                System.out.println("exception createhidemenu is:  " + createhidemenu.toString());
                showDialog oops = new showDialog(getContentPane(),
                                                 "Problem creating the MENU for hide button process.\n\nERROR:\n\n" +
                                                 createhidemenu.toString(), true);
            }

            return columnsMenu;
        }
        
        /**
         * Each checkbox starts checked and marks its column visible. Its listener finds the column
         * by matching the checkbox text to the header names, copies the checked state into
         * columnsVisible, passes it to the model and fires a structure change so the JTable
         * rebuilds its columns, then reapplies the widths.
         */
        JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu)
        {
            JCheckBox checkboxMenuItem = null;
            
            try
            {
                checkboxMenuItem = new JCheckBox(name);
                checkboxMenuItem.setSelected(true);
                columnsVisible[col] = true;
                checkboxMenuItem.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        try
                        {
                            String event = e.getActionCommand();
                            
                            System.out.println("Hide/Unhide " + event + " column.");
                            
                            for (int c = 0; c < headers.size(); c++)
                            {
                                String colName = headers.get(c).toString();
                                
                                if(event.equals(colName))
                                {
                                    JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                                    columnsVisible[c] = check.isSelected();
                                    tableModel.updateColumnsVisible(columnsVisible);
                                    ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                                }
                            }
                            
                            setColumnWidth();
                        }
                        catch (Exception eio)
                        {
                            System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                            eio.printStackTrace();
                        }
                    }
                });
            }
            catch (Exception createchkboxerr)
            {
                System.out.println("exception createchkboxerr is:  " + createchkboxerr.toString());
                showDialog oops = new showDialog(getContentPane(),
                                                 "Problem creating the menu item for hide button process.\n\nERROR:\n\n" +
                                                 createchkboxerr.toString(), true);
            }

            return checkboxMenuItem;
        }
        
        /**
         * Closes the shared result set and sets nearly every field to null so the window's
         * resources can be released. Any later call into this frame finds null fields.
         */
        void closeall()
        {
               System.out.println("in method closeall()");

               try
               {
                    try
                    {
                        rs.close();
                        rs = null;
                    }
                    catch (Exception closers)
                    {
                        
                    }
                    
                    hideB = null;
                    columnsMenu = null;
                    phoneCheckbox = null;
                    ssanCheckbox = null;
                    cityCheckbox = null;
                    stateidCheckbox = null;
                    panelColor = null;
                    labelColor = null;
                    popupColor = null;
                    pane = null;
                    datatab = null;
                    setupB = null;
                    printB = null;
                    quitB = null;
                    helpB = null;
                    termsB = null;
                    okayB = null;
                    quitSetupB = null;
                    cancelB = null;
                    schFromC = null;
                    schToC = null;
                    gradeFromC = null;
                    gradeToC = null;
                    genderC = null;
                    orderC = null;
                    tmpCombo = null; 
                    ethnicC = null;
                    teaFromC = null;
                    teaToC = null;
                    setupYearC = null;
                    setupFrame = null;
                    errorFrame = null;
                    dConPane = null;
                    eConPane = null;
                    PrintingDialog = null;
                    termsD = null;
                    jd = null;
                    fm = null;
                    PrintingLabel = null; 
                    TeaFromL = null;
                    TeaToL = null;
                    opt = null;
                    titlePanel = null;
                    southPanel = null;
                    PrintingPanel = null;
                    tablePanel = null;
                    tableScroll = null;
                    teaScroll = null;
                    listTable  =  null;
                    teaTable = null;
                    gpText = null;
                    objArray = null;
                    column = null;
                    t = null;
                    tk = null;
                    headers = null;
                    headers2 = null;
                    rows = null;
                    columns = null;
                    querystrSQL = null;
                    querystrSQL2 = null;
                    preK = null;
                    preKse = null;
                    preKinf = null;
                    gr0 = null;
                    gr1 = null;
                    gr2 = null;
                    gr3 = null;
                    gr4 = null;
                    gr5 = null;
                    gr6 = null;
                    gr7 = null;
                    gr8 = null;
                    gr9 = null;
                    gr10 = null;
                    gr11 = null;
                    gr12 = null;
                    schoolName = null;
                    schoolNumberS = null;
                    schoolYearS = null;
                    schoolDistrictS = null;
                    listTableHeaders2 = null;
                    listTableHeaders = null;
                    err_1 = null;
                    err_2 = null;
                    err_3 = null;
                    err_4 = null;
                    err_5 = null;
                    err_6 = null;
                    Teacher = null;
                    Course = null;
                    GP = null;
                    CP = null;
                    Room = null;
                    districtC = null;
                    myDialog = null;
                    currDateS = null;
                    asOfDateS = null;
                    newDate = null;
                    asOfDateT = null;
                    Permit = null;
               }
               catch (Exception closeallerr)
               {
                   System.out.println("exception closeallerr is:  " + closeallerr.toString());
               }
        }
        /**
         * Version text shown in the window title and passed with the print job.
         */
        public String getVersion(){
            return "v07.26.2014 KLM";
  }
}
