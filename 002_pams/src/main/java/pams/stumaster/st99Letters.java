/*
 * Builds a window that lists students matching setup criteria, lets the user pick a letter
 * template from the commtxt folder, and merges each checked student's name and address into that
 * template for printing. The Master constructor checks permission and reads the site and sponsor
 * rows. It then lays out a title bar, the student and letter tables and a button row, and opens a
 * setup dialog whose choices are restored from saved preferences. okayB_actionPerformed saves
 * those choices and either runs the student query or, for classroom order, opens a course picker
 * whose row click loads a class roster. Printing runs on its own thread, which builds a header and
 * one form-feed-separated letter per checked student for Print99; the fields t and printerBusy
 * keep runs from overlapping. Templates can be viewed, edited with inserted element codes, saved
 * and deleted through shared dialog buttons whose listeners are reset each time a dialog is built.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.BreakIterator;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.Print99;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscCodesSelector;
import pams.misc.secadd;
import pams.sblc.daTruancyClass;

/**
 * Runs as its own Runnable for printing and listens for mouse clicks on the date field and the
 * course table. It implements TableModelListener with an empty tableChanged so it can be
 * registered on the element-code table model.
 */
public class st99Letters extends JFrame implements Runnable, MouseListener, TableModelListener
{
  /**
   * Set when the user agrees to print a sample letter because no student is listed or checked.
   * BuildMessage then builds one mySample page instead of walking the list table, and each press
   * of Print Letter clears it first.
   */
  boolean sample = false;
  /**
   * Query helper used by every SQL call in this class; it is built from the shared PAMSFrame
   * connection or from Master, depending on the constructor.
   */
  DataLink dlink = null;
  /**
   * Per-user preference store keyed by security district, school and login; loadLastRan and
   * saveSetup rebuild it before each read or write.
   */
  private miscPreferences myPreferences;
  private String LoginS;
  /**
   * Modal element-code picker opened by elementCodes; the code table's selection listener disposes
   * it, which releases the blocked show() call.
   */
  JDialog setupDial1;
  /**
   * Light constructor that only opens the data link and builds no window. Methods that use master,
   * such as setsetupFrame and loadLastRan, need the Master constructor.
   */
  public st99Letters()
  {
    dlink = new DataLink(PAMSFrame.getConnection());
  }
  /**
   * Main constructor, and the order of calls matters. getSysfile must run before getSponsorFile
   * because the sponsor query uses the year, school and district it sets, and setProgramTitle
   * reads the sponsor name. The panels must exist before setConPane adds them. setsetupFrame fills
   * the combo boxes that loadLastRan then selects and setToolTips decorates. getErrorFrame runs
   * last so the errors recorded by all earlier steps appear in it.
   */
  public st99Letters(Master m)
  {
    master = m;
    dlink = new DataLink(master);
    // When Master's pk flag is "Y", permission and the security site, district and login come from
    // secadd. Otherwise the user gets read-write access and the field defaults for the security
    // site and district stay in force.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "99 Letters");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      LoginS = thisAdd.login;
      // A permission of "NA" shows a message and returns before any panel is built, so the frame
      // itself stays empty and is never made visible.
      if (Permit.equals("NA"))
      {
        JDialog messWindow = (new JDialog());
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        // dispose() here resolves to the enclosing st99Letters frame, so closing the message
        // releases the unbuilt window, while the dialog itself hides by Swing's default close
        // operation.
        messWindow.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent we)
          {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else
    {
      Permit = "RW";
    }
    getSysfile();
    getSponsorFile();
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
    // Iconifying or closing the main window also disposes the setup dialog, so it does not linger
    // on its own.
    addWindowListener(new WindowAdapter()
    {
      public void windowIconified(WindowEvent we)
      {
        mainProgram_windowIconified(we);
      }
      public void windowClosing(WindowEvent we)
      {
        mainProgram_windowClosing(we);
      }
    });
    getErrorFrame();
  }
  /**
   * Sizes the frame to the full screen width and the screen height less a twenty-fifth; on a
   * 1080-pixel-high screen that is 1080 - 43 = 1037 pixels, since the integer division truncates
   * 43.2. The stored sizes are also used to place the setup and error dialogs.
   */
  public void setScreenSize()
  {
    this.screenHeight = (int) tk.getScreenSize().getHeight();
    this.screenWidth = (int) tk.getScreenSize().getWidth();
    this.screenHeight = this.screenHeight - this.screenHeight / 25;
    this.setSize(this.screenWidth, this.screenHeight);
  }
  /**
   * A missing sponsor name or site number falls back to placeholder text and records err_5 or
   * err_6. getErrorFrame shows these later because it runs after this method.
   */
  public void setProgramTitle()
  {
    if (this.schoolName == null)
    {
      this.schoolName = "No School Name";
      this.err_5 = "ERROR: Site Name Not In Sponsor Database";
      this.gotError = true;
    }
    if (this.schoolNumber == null)
    {
      this.schoolNumber = "000";
      this.err_6 = "ERROR: Site Number Not In Sponsor Database";
      this.gotError = true;
    }
    this.setTitle("99 Letters" + "                                             " + "Site:" + this.schoolNumber + " " + this.schoolName + "   " + "Program: st99Letters " + getVersion());
  }
  /**
   * Builds the top bar with the program title in the centre and a date and time pair on the right.
   * DavTimer keeps that pair updated once start() is called at the end.
   */
  public void setTitlePanel()
  {
    this.titlePanel = new JPanel(new BorderLayout());
    JLabel titleLabelL = new JLabel();
    titleLabelL.setForeground(labelColor);
    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
    titleLabelL.setText("JCampus - 99 Letters");
    titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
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
    this.titlePanel.setBackground(panelColor);
    this.titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    this.titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    this.titlePanel.add(dateTimePanel, BorderLayout.EAST);
    davTimer.start();
  }
  /**
   * Creates the two tables shown before any query: the student list on the left and the letter
   * list on the right, each seeded with one row of empty strings. The seed row matters because
   * st99LModel.getColumnClass reads row 0 to pick a column class. run99Query later rebuilds this
   * whole panel with real data.
   */
  public void setTablePanel()
  {
    // The panel is created only once; run99Query clears and refills the same instance.
    if(this.tablePanel == null)
    tablePanel = new JPanel(new BorderLayout());
    tablePanel.setBackground(this.panelColor);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    tPanel = new JPanel(new GridLayout());
    createTableHeaders();
    int numCols = headers.size();
    Vector dummyv = new Vector(1,1);
    int maxcols = numCols-1;
    for (int ii=0;ii<numCols;ii++)
    {
        dummyv.addElement("");
    }
    Vector temprows = new Vector(1,1);
    temprows.addElement(dummyv);
    // fixVector turns the vector of row vectors into the two-dimensional array that st99LModel
    // wraps, sized by row count and header count.
    Object[][] obj = objArray.fixVector(temprows,temprows.size(),headers.size());
    st99LModel tableModel = new st99LModel(obj,headers);
    // Wrapping the model in grTableSorter and binding it to the header enables sorting by header
    // click; the table reads through the sorter, not the raw model.
    grTableSorter sorter = new grTableSorter(tableModel);
    listTable = new JTable(sorter);
    sorter.setTableHeader(listTable.getTableHeader());
    tableScroll = new JScrollPane(listTable);
    for (int j=0;j<=maxcols;j++)
    {
        this.column = listTable.getColumnModel().getColumn(j);
    }
    // Widths are set only after the table and its 17-column model exist.
    setColumnWidth();
    tableScroll.setBackground(panelColor);
    tPanel.add(tableScroll,BorderLayout.WEST);
    listTable.setPreferredScrollableViewportSize(new Dimension(350, 350));
    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    createTableHeaders2();
    numCols = headers2.size();
    dummyv = new Vector(1,1);
    maxcols = numCols-1;
    for (int ii=0;ii<numCols;ii++)
    {
        dummyv.addElement("");
    }
    temprows = new Vector(1,1);
    temprows.addElement(dummyv);
    obj = objArray.fixVector(temprows,temprows.size(),headers2.size());
    st99LModel letterModel = new st99LModel(obj,headers2);
    grTableSorter sorter2 = new grTableSorter(letterModel);
    letterTable = new JTable(sorter2);
    sorter2.setTableHeader(letterTable.getTableHeader());
    letterScroll = new JScrollPane(letterTable);
    for (int i=0;i<=maxcols;i++)
    {
      this.column = letterTable.getColumnModel().getColumn(i);
   }
    setColumnWidth2();
    letterScroll.setBackground( panelColor);
    tPanel.add(letterScroll, BorderLayout.EAST);

    // Two-row strip above the tables; run99Query fills it with labels summarizing the chosen
    // criteria, and it stays blank here.
    JPanel SelectedPanel = new JPanel(new java.awt.GridLayout(2,1,5,5));
    SelectedPanel.setPreferredSize(new Dimension(0, 35));
    JPanel s1Panel = new JPanel();
    JPanel s2Panel = new JPanel();
    GridLayout gLayout1 = new GridLayout();
    GridLayout gLayout2 = new GridLayout();
    s1Panel.setLayout(gLayout1);
    s2Panel.setLayout(gLayout2);
    SelectedPanel.add(s1Panel,null);
    SelectedPanel.add(s2Panel,null);

    JPanel FooterPanel = new JPanel();
    tablePanel.add(SelectedPanel, BorderLayout.NORTH);
    tablePanel.add(tPanel, BorderLayout.CENTER);
    tablePanel.add(FooterPanel, BorderLayout.SOUTH);
  }
  /**
   * Splits the comma-separated listTableHeaders into headers, giving 17 names from Select to
   * mname. It appends without clearing, so it is called only once, from setTablePanel.
   */
  public void createTableHeaders()
  {
    java.util.StringTokenizer str = new java.util.StringTokenizer(this.listTableHeaders,",");
    int len = str.countTokens();
    for (int ii=0;ii<len;ii++)
    {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      else s = s.trim();
      headers.addElement(s);
    }
  }
  public void createTableHeaders2()
  {
    java.util.StringTokenizer str = new java.util.StringTokenizer(this.listTableHeaders2,",");
    int len = str.countTokens();
    for (int ii=0;ii<len;ii++)
    {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      else s = s.trim();
      headers2.addElement(s);
    }
  }
  /**
   * Same split for the course table's five headers, but it clears headers3 first because
   * getTeacherData calls it each time the course list opens.
   */
  public void createTableHeaders3()
  {
    java.util.StringTokenizer str = new java.util.StringTokenizer(this.listTableHeaders3,",");
    int len = str.countTokens();
    headers3.removeAllElements();
    for (int ii=0;ii<len;ii++)
    {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      else s = s.trim();
      headers3.addElement(s);
    }
  }
  /**
   * Builds the bottom row of seven buttons. selectB starts without text and gets "Select All"
   * after a query. editB starts light gray, which editB_actionPerformed treats as disabled until a
   * query has run.
   */
  public void setButtonPanel()
  {
    this.southPanel = new JPanel(new BorderLayout());
    this.southPanel.setPreferredSize(new Dimension(0, 50));
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    buttonPanel.setPreferredSize(new Dimension(0, 45));
    space1Panel.setBackground(this.popupColor);
    buttonPanel.setBackground(this.popupColor);
    space2Panel.setBackground(this.popupColor);
    southPanel.add(space1Panel, BorderLayout.NORTH);
    southPanel.add(space2Panel, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.CENTER);
    selectB = new JButton();
    this.setupB = new JButton("Setup");
    this.printB = new JButton("Print Letter");
    this.quitB = new JButton("Quit");
    this.helpB = new JButton("Help");
    this.termsB = new JButton("Terms of Use");
    editB = new JButton("View Letter");
    editB.setForeground(Color.lightGray);
    selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.printB.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    editB.setBorder(new BevelBorder(BevelBorder.RAISED));

    selectB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        selectB_actionPerformed(e);
      }
    });
    this.printB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        printB_actionPerformed(e);
      }
    });
    this.helpB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        helpB_actionPerformed(e);
      }
    });
    this.termsB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        termsB_actionPerformed(e);
      }
    });
    this.setupB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setupB_actionPerformed(e);
      }
    });
    this.quitB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        quitB_actionPerformed(e);
      }
    });
    editB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editB_actionPerformed(e);
      }
    });
    buttonPanel.add(selectB, null);
    buttonPanel.add(this.setupB, null);
    buttonPanel.add(this.printB, null);
    buttonPanel.add(this.quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
    buttonPanel.add(editB, null);
  }
  /**
   * Places the title bar, table panel and button row, so those three panels must already be built.
   */
  public void setConPane()
  {
    Container conPane = null;
    conPane = this.getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(this.panelColor);
    conPane.add(this.titlePanel, BorderLayout.NORTH);
    conPane.add(this.tablePanel, BorderLayout.CENTER);
    conPane.add(this.southPanel, BorderLayout.SOUTH);
  }
  /**
   * Shows the six error lines collected during start-up in a dialog near the lower-right corner,
   * at x = screenWidth - 425 and y = screenHeight - 205. On a 1920-wide screen x is 1495. The
   * dialog appears only when gotError is set.
   */
  public void getErrorFrame()
  {
    errorFrame.setTitle("Initialization Errors!");
    errorFrame.setBounds(this.screenWidth - 400 - 25, this.screenHeight - 150 - 55, 400, 150);
    JPanel ePanel = new JPanel();
    JLabel eLabel1 = new JLabel(this.err_1);
    JLabel eLabel2 = new JLabel(this.err_2);
    JLabel eLabel3 = new JLabel(this.err_3);
    JLabel eLabel4 = new JLabel(this.err_4);
    JLabel eLabel5 = new JLabel(this.err_5);
    JLabel eLabel6 = new JLabel(this.err_6);
    ePanel.add(eLabel1);
    ePanel.add(eLabel2);
    ePanel.add(eLabel3);
    ePanel.add(eLabel4);
    ePanel.add(eLabel5);
    ePanel.add(eLabel6);
    this.eConPane.add(ePanel, null);
    if (this.gotError) errorFrame.setVisible(true);
  }
  /**
   * Toggles the setup dialog: the first call builds all criteria rows and shows it, and a later
   * call while setupOpen is true disposes it. bannerFlag and parentFlag are reset to true on each
   * call, matching the checked start state of the two checkboxes.
   */
  public void setsetupFrame()
  {
    bannerFlag = true;
    parentFlag = true;
    this.setupFrame.setTitle("99 Letters Setup Options");
    this.setupFrame.setResizable(false);
    if (!this.setupOpen)
    {
      this.setupOpen = true;
      // Fifteen rows: year, district, date and start line, banner, parent, From/Through captions,
      // school, grade, gender, ethnic, order, teacher captions, teacher boxes, an empty row, and
      // the OK/Quit row.
      GridLayout gridLayout1 = new GridLayout(15, 1);
      JPanel jPanelYear  = new JPanel();
      JPanel jPanel0  = new JPanel();
      JPanel jPanel1  = new JPanel();
      JPanel jPanel2  = new JPanel();
      JPanel jPanel3  = new JPanel();
      JPanel jPanel4  = new JPanel();
      JPanel jPanel5  = new JPanel();
      JPanel jPanel6  = new JPanel();
      JPanel jPanel7  = new JPanel();
      JPanel jPanel8  = new JPanel();
      JPanel jPanel9  = new JPanel();
      JPanel jPanel10  = new JPanel();
      JPanel jPanel11  = new JPanel();
      JPanel jPanel12  = new JPanel();
      JPanel jPanel13  = new JPanel();
      FlowLayout flowLayout2 = new FlowLayout();
      GridLayout gridLayout3 = new GridLayout();
      GridLayout gridLayout4 = new GridLayout();
      GridLayout gridLayout5 = new GridLayout();
      GridLayout gridLayout6 = new GridLayout();
      GridLayout gridLayout7 = new GridLayout();
      GridLayout gridLayout8 = new GridLayout();
      GridLayout gridLayout9 = new GridLayout();
      GridLayout gridLayout10 = new GridLayout();
      GridLayout gridLayout11 = new GridLayout();
      GridLayout gridLayout12 = new GridLayout();
      gridLayout1.setVgap(5);
      flowLayout2.setHgap(10);
      gridLayout3.setHgap(5);
      gridLayout4.setHgap(5);
      gridLayout5.setHgap(5);
      gridLayout6.setHgap(10);
      gridLayout7.setHgap(10);
      gridLayout8.setHgap(10);
      gridLayout9.setHgap(10);
      gridLayout10.setHgap(10);
      gridLayout11.setHgap(10);
      gridLayout12.setHgap(10);
      this.dConPane.setLayout(gridLayout1);
      this.dConPane.setBackground(this.panelColor);
      jPanelYear.setBackground(this.panelColor);
      jPanel0.setLayout(flowLayout2);
      jPanel0.setBackground(this.panelColor);
      jPanel1.setLayout(flowLayout2);
      jPanel1.setBackground(this.panelColor);
      jPanel2.setLayout(gridLayout3);
      jPanel2.setBackground(this.panelColor);
      jPanel3.setLayout(gridLayout4);
      jPanel3.setBackground(this.panelColor);
      jPanel4.setLayout(gridLayout5);
      jPanel4.setBackground(this.panelColor);
      jPanel5.setLayout(gridLayout6);
      jPanel5.setBackground(this.panelColor);
      jPanel6.setLayout(gridLayout7);
      jPanel6.setBackground(this.panelColor);
      jPanel7.setLayout(gridLayout8);
      jPanel7.setBackground(this.panelColor);
      jPanel8.setLayout(gridLayout9);
      jPanel8.setBackground(this.panelColor);
      jPanel9.setLayout(gridLayout10);
      jPanel9.setBackground(this.panelColor);
      jPanel10.setLayout(gridLayout11);
      jPanel10.setBackground(this.panelColor);
      jPanel11.setLayout(gridLayout12);
      jPanel11.setBackground(this.panelColor);
      jPanel12.setBackground(this.panelColor);
      jPanel13.setBackground(this.panelColor);
      this.dConPane.add(jPanelYear, null);
      JLabel grYearL = new JLabel("School Year");
      grYearL.setForeground(labelColor );
      grYearL.setHorizontalAlignment(SwingConstants.LEFT);
      // getYears reads schoolYear, which getSysfile sets, so this must follow it.
      this.setupYearC = getYears();
      this.setupYearC.setPreferredSize(new Dimension(60, 20));
      jPanelYear.add(grYearL, null);
      jPanelYear.add(this.setupYearC, null);
      this.setupYearC.addActionListener(new St99LettersSetupYearListener(this));
      this.dConPane.add(jPanel0, null);
      JLabel DistrictL = new JLabel("District");//Code to fill in the district box in the set up area
      DistrictL.setForeground(labelColor);
      DistrictL.setHorizontalAlignment(SwingConstants.LEFT);
      // Districts come from the Master connection filtered by its security object. The chosen
      // district replaces districtNumber only when okayB_actionPerformed runs.
      PCLDataLink dLink = new PCLDataLink (this.master.getConnection());
      this.setupDistC = new JComboBox(getDistricts(dLink,this.master.getSA()));
      this.setupDistC.setPreferredSize(new Dimension(60, 20));
      jPanel0.add(DistrictL, null);
      jPanel0.add(this.setupDistC, null);
      this.setupDistC.addActionListener(new St99LettersSetupDistListener(this));
      this.dConPane.add(jPanel1, null);
      JLabel dateL = new JLabel("Set Letter Date As:");
      dateL.setForeground(this.labelColor);
      dateL.setHorizontalAlignment(SwingConstants.RIGHT);
      dateT = new JTextField(6);
      // Defaults the letter date to today as MM/dd/yyyy; clicking the field opens a date picker
      // through mouseClicked.
      dateT.setText(this.currentSystemDate());
      JLabel printLinesL = new JLabel("Start Printing At Line:");
      printLinesL.setForeground(this.labelColor);
      printLinesL.setHorizontalAlignment(SwingConstants.RIGHT);
      // Sets how many lines to skip before the header and the first letter. BuildHeader and
      // BuildMessage parse the choice with Integer.parseInt, so the two-digit strings become 1 to
      // 15.
      this.printLinesC = new JComboBox(new Object[]
      {
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15"
      });
      jPanel1.add(dateL);
      jPanel1.add(dateT);
      jPanel1.add(printLinesL);
      jPanel1.add(printLinesC);
      // Both checkboxes start checked, agreeing with bannerFlag and parentFlag set true at the top
      // of this method. BuildHeader reads bannerFlag and BuildMessage reads parentFlag.
      JCheckBox banner = new JCheckBox("Include School Banner", true );
      banner.setBackground(this.panelbg);
      banner.setForeground(this.labelColor);
      banner.addActionListener(new St99LettersBannerListener(this, banner));
      jPanel13.add(banner);
      this.dConPane.add(jPanel13);
      JCheckBox parent = new JCheckBox("Include To The Parent", true );
      parent.setBackground(this.panelbg);
      parent.setForeground(this.labelColor);
      parent.addActionListener(new St99LettersParentListener(this, parent));
      jPanel12.add(parent);
      this.dConPane.add(jPanel12);
      dateT.addMouseListener(this);
      this.dConPane.add(jPanel2, null);
      JLabel space1L = new JLabel();
      JLabel space2L = new JLabel();
      JLabel GrdFromL = new JLabel();
      JLabel GrdToL = new JLabel();
      JLabel space3L = new JLabel();
      JLabel space4L = new JLabel();
      GrdFromL.setForeground(labelColor );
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
      this.dConPane.add(jPanel3, null);
      JLabel space5L = new JLabel();
      JLabel SchoolL = new JLabel( "School:" );
      SchoolL.setForeground(this.labelColor);
      SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
      this.schFromC = new JComboBox();
      this.schToC = new JComboBox();
      JLabel space6L = new JLabel();
      JLabel space7L = new JLabel();
      jPanel3.add(space5L, null);
      jPanel3.add(SchoolL, null);
      jPanel3.add(this.schFromC, null);
      jPanel3.add(this.schToC, null);
      jPanel3.add(space6L, null);
      jPanel3.add(space7L, null);
      this.dConPane.add(jPanel4, null);
      JLabel space8L = new JLabel();
      JLabel GradeL = new JLabel("Grade:");
      GradeL.setForeground(this.labelColor);
      GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
      this.gradeFromC = new JComboBox();
      this.gradeToC = new JComboBox();
      JLabel space9L = new JLabel();
      JLabel space10L = new JLabel();
      jPanel4.add(space8L, null);
      jPanel4.add(GradeL, null);
      jPanel4.add(this.gradeFromC, null);
      jPanel4.add(this.gradeToC, null);
      jPanel4.add(space9L, null);
      jPanel4.add(space10L, null);
      this.dConPane.add(jPanel5, null);
      JLabel GenderL = new JLabel( "Gender:" );
      GenderL.setForeground(this.labelColor);
      GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
      this.genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});
      JLabel space11L = new JLabel();
      jPanel5.add(GenderL, null);
      jPanel5.add(this.genderC, null);
      jPanel5.add(space11L, null);
      this.dConPane.add(jPanel6, null);
      JLabel EthnicL = new JLabel("Ethnic:");
      EthnicL.setForeground(this.labelColor);
      EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
      // The ethnic list gets "Include All" at index 0 and loses its empty entry. run99Query treats
      // an item whose first two characters are "In" as no ethnic filter.
      this.ethnicC = this.ComboLoader("ethnic");
      ethnicC.insertItemAt("Include All",0);
      this.ethnicC.setSelectedItem("Include All");
      ethnicC.removeItem("");
      JLabel space12L = new JLabel();
      jPanel6.add(EthnicL, null);
      jPanel6.add(this.ethnicC, null);
      jPanel6.add(space12L, null);
      this.dConPane.add(jPanel7, null);
      JLabel OrderL = new JLabel("Order To List:");
      OrderL.setForeground(this.labelColor);
      OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
      // Classroom, Club/Sport, Programs and Special Codes need extra input, which
      // orderC_actionPerformed gathers when the selection changes.
      this.orderC = new JComboBox(new Object[]
      {
        "Alpha Order", "Grade Order", "Classroom", "Homeroom Order", "Counselor Order","Club/Sport","Programs", "Special Codes"
      });
      this.orderC.addActionListener(new St99LettersOrderListener(this));
      JLabel space13L = new JLabel();
      jPanel7.add(OrderL, null);
      jPanel7.add(this.orderC, null);
      jPanel7.add(space13L, null);
      this.dConPane.add(jPanel8, null);
      this.TeaFromL = new JLabel("Starting Teacher/Counselor");
      this.TeaFromL.setForeground(this.labelColor );
      this.TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
      this.TeaToL = new JLabel("Ending Teacher/Counselor");
      this.TeaToL.setForeground(this.labelColor);
      this.TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
      jPanel8.add(TeaFromL, null);
      jPanel8.add(TeaToL, null);
      this.dConPane.add(jPanel9, null);
      this.teaFromC = new JComboBox();
      this.teaToC = new JComboBox();
      // The default range "" to "ZZZ" covers every homeroom or counselor code that sorts between
      // them. When the start is empty, run99Query also keeps students with a null value.
      this.teaFromC.addItem("");
      this.teaToC.addItem("ZZZ");
      jPanel9.add(teaFromC, null);
      jPanel9.add(teaToC, null);
      this.dConPane.add(jPanel10, null);
      this.dConPane.add(jPanel11, null);
      JLabel space16L = new JLabel();
      okayB = new JButton("OK");
      okayB.addActionListener(new St99LettersOkayListener(this));
      okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitSetupB = new JButton("Quit");
      quitSetupB.addActionListener(new St99LettersQuitSetupListener(this));
      quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      JLabel space17L = new JLabel();
      jPanel11.add(space16L, null);
      jPanel11.add(okayB, null);
      jPanel11.add(quitSetupB, null);
      jPanel11.add(space17L, null);
      // For site number "700" the school range lists every distinct sponsor school for the
      // selected year and district, and the last one in sort order is chosen as the end. Any other
      // site can select only itself.
      if (this.schoolNumber.equals("700"))
      {
        String highSchNumber = null;
        String schoolNumber2 = "";
        String year = (String)setupYearC.getSelectedItem();
        String dist = (String)setupDistC.getSelectedItem();
        this.querystrSQL = "select distinct spschool from sponsor where spyear = '"+year+"' and spdistrict = '"+dist+"' order by spschool";
        try
        {
          rs = dlink.executeQuery ( this.querystrSQL, false);
          while (rs.next())
          {
            schoolNumber2 = rs.getString("spschool");
            if (schoolNumber2 == null) continue;
            schoolNumber2 = schoolNumber2.trim();
            this.schFromC.addItem(schoolNumber2);
            this.schToC.addItem(schoolNumber2);
            highSchNumber = schoolNumber2;
          }
          this.schToC.setSelectedItem(highSchNumber);
          rs.close();
        }
        catch (SQLException e)
        {
          System.out.println("SQL Exception: " + e);
        }
      }
      else
      {
        this.schFromC.addItem(this.schoolNumber);
        this.schToC.addItem(this.schoolNumber);
      }
      // Site "700" gets the fixed grade list -1 to 12. Another site without start-up errors gets
      // only the grades its sponsor row flags "Y", in ascending order.
      if (this.schoolNumber.equals("700"))
      {
        String[] array1 =
        {
          "-1", "00", "01", "02", "03", "04", "05", "06",
              "07", "08", "09", "10", "11", "12"
        };
        for (int i = 0; i < array1.length; i++)
        {
          this.gradeFromC.addItem(array1[i]);
          this.gradeToC.addItem(array1[i]);
          this.gradeFromC.setSelectedItem("-1");
          this.gradeToC.setSelectedItem("12");
        }
      }
      else  if (!this.gotError)
      {
        // lowGrade keeps the first flagged grade and highGrade the last; for a sponsor with gr0
        // through gr5 set, From selects "00" and To selects "05". Any of the three pre-K flags
        // adds the single "-1" entry.
        String lowGrade = null;
        String highGrade = null;
        boolean pk = false;
        // This branch runs only without start-up errors, because a missing sponsor row sets
        // gotError and leaves these flag strings null.
        if (this.preK.equals( "Y" )) pk = true;
        if (this.preKse.equals( "Y" )) pk = true;
        if (this.preKinf.equals( "Y" )) pk = true;
        if (pk)
        {
          this.gradeFromC.addItem( "-1" );
          this.gradeToC.addItem( "-1" );
          lowGrade = "-1";
          highGrade = "-1";
        }
        if (this.gr0.equals( "Y" ))
        {
          this.gradeFromC.addItem( "00" );
          this.gradeToC.addItem( "00" );
          if (lowGrade == null) lowGrade = "00";
          highGrade = "00";
        }
        if (this.gr1.equals( "Y" ))
        {
          this.gradeFromC.addItem( "01" );
          this.gradeToC.addItem( "01" );
          if (lowGrade == null) lowGrade = "01";
          highGrade = "01";
        }
        if (this.gr2.equals( "Y" ))
        {
          this.gradeFromC.addItem( "02" );
          this.gradeToC.addItem( "02" );
          if (lowGrade == null) lowGrade = "02";
          highGrade = "02";
        }
        if (this.gr3.equals( "Y" ))
        {
          this.gradeFromC.addItem( "03" );
          this.gradeToC.addItem( "03" );
          if (lowGrade == null) lowGrade = "03";
          highGrade = "03";
        }
        if (this.gr4.equals( "Y" ))
        {
          this.gradeFromC.addItem( "04" );
          this.gradeToC.addItem( "04" );
          if (lowGrade == null) lowGrade = "04";
          highGrade = "04";
        }
        if (this.gr5.equals( "Y" ))
        {
          this.gradeFromC.addItem( "05" );
          this.gradeToC.addItem( "05" );
          if (lowGrade == null) lowGrade = "05";
          highGrade = "05";
        }
        if (this.gr6.equals( "Y" ))
        {
          this.gradeFromC.addItem( "06" );
          this.gradeToC.addItem( "06" );
          if (lowGrade == null) lowGrade = "06";
          highGrade = "06";
        }
        if (this.gr7.equals( "Y" ))
        {
          this.gradeFromC.addItem( "07" );
          this.gradeToC.addItem( "07" );
          if (lowGrade == null) lowGrade = "07";
          highGrade = "07";
        }
        if (this.gr8.equals( "Y" ))
        {
          this.gradeFromC.addItem( "08" );
          this.gradeToC.addItem( "08" );
          if (lowGrade == null) lowGrade = "08";
          highGrade = "08";
        }
        if (this.gr9.equals( "Y" ))
        {
          this.gradeFromC.addItem( "09" );
          this.gradeToC.addItem( "09" );
          if (lowGrade == null) lowGrade = "09";
          highGrade = "09";
        }
        if (this.gr10.equals( "Y" ))
        {
          this.gradeFromC.addItem( "10" );
          this.gradeToC.addItem( "10" );
          if (lowGrade == null) lowGrade = "10";
          highGrade = "10";
        }
        if (this.gr11.equals( "Y" ))
        {
          this.gradeFromC.addItem( "11" );
          this.gradeToC.addItem( "11" );
          if (lowGrade == null) lowGrade = "11";
          highGrade = "11";
        }
        if (this.gr12.equals( "Y" ))
        {
          this.gradeFromC.addItem( "12" );
          this.gradeToC.addItem( "12" );
          if (lowGrade == null) lowGrade = "12";
          highGrade = "12";
        }
        this.gradeFromC.setSelectedItem( lowGrade );
        this.gradeToC.setSelectedItem( highGrade );
      }
      // On start-up errors outside site "700" the sponsor flags may be missing, so the full -1 to
      // 12 list is offered instead.
      if (this.gotError && !this.schoolNumber.equals("700"))
      {
        String[] array1 =
        {
          "-1","00", "01", "02", "03", "04", "05", "06",
              "07", "08", "09", "10", "11", "12"
        };

        for (int i = 0; i < array1.length; i++)
        {
          this.gradeFromC.addItem(array1[i]);
          this.gradeToC.addItem(array1[i]);
          this.gradeFromC.setSelectedItem("-1");
          this.gradeToC.setSelectedItem("12");
        }
      }
      // Anchors the 400 by 430 dialog near the lower-right corner, 25 pixels in from the right
      // edge and 55 up from the bottom of the frame-sized area.
      this.setupFrame.setBounds(this.screenWidth - 400 - 25, this.screenHeight - 430 - 55, 400, 430);
      this.setupFrame.setVisible(true);
    }
    else
    {
      this.setupOpen = false;
      this.setupFrame.dispose();
    }
  }
  /**
   * Restores the last criteria. Preferences are tried first; if any read throws, the nine values
   * are read as nine lines, in the same order, from txt/st99Letters.dat and then copied into the
   * preferences so later runs find them there. A missing file leaves the defaults chosen by
   * setsetupFrame.
   */
  public void loadLastRan()
  {
    // String.valueOf turns a null security value into the text "null", which is then mapped to an
    // empty key part.
    String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
    if (securityDistrict.equals("null")) securityDistrict = "";
    String securitySchool  = String.valueOf(this.schoolNumberS).trim();
    if (securitySchool.equals("null")) securitySchool = "";
    String securityLogin  = String.valueOf(this.LoginS).trim();
    if (securityLogin.equals("null")) securityLogin = "";
    myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"st99Letters",this.master.getConnection());
    try
    {
      // setSelectedItem leaves a non-editable box unchanged when the value is not in its list, so
      // a stale school or grade keeps the default selection.
      this.schFromC.setSelectedItem(myPreferences.getPreference("SchoolFrom"));
      this.schToC.setSelectedItem(myPreferences.getPreference("SchoolTo"));
      this.gradeFromC.setSelectedItem(myPreferences.getPreference("GradeFrom"));
      this.gradeToC.setSelectedItem(myPreferences.getPreference("GradeTo"));
      this.genderC.setSelectedItem(myPreferences.getPreference("Gender"));
      this.ethnicC.setSelectedItem(myPreferences.getPreference("Ethnic"));
      this.orderC.setSelectedItem(myPreferences.getPreference("Order"));
      this.teaFromC.setSelectedItem(myPreferences.getPreference("TeacherFrom"));
      this.teaToC.setSelectedItem(myPreferences.getPreference("TeacherTo"));
    }
    catch (Exception prefError)
    {
      FileReader fr = null;
      BufferedReader br = null;
      try
      {
        fr = new FileReader("txt/st99Letters.dat");
      }
      catch (FileNotFoundException e){ return; }
      br = new BufferedReader(fr);
      try
      {
        this.schFromC.setSelectedItem(br.readLine());
        this.schToC.setSelectedItem(br.readLine());
        this.gradeFromC.setSelectedItem(br.readLine());
        this.gradeToC.setSelectedItem(br.readLine());
        this.genderC.setSelectedItem(br.readLine());
        this.ethnicC.setSelectedItem(br.readLine());
        this.orderC.setSelectedItem(br.readLine());
        this.teaFromC.setSelectedItem(br.readLine());
        this.teaToC.setSelectedItem(br.readLine());
        try
        {
          myPreferences.setPreference("SchoolFrom", this.schFromC.getSelectedItem().toString());
          myPreferences.setPreference("SchoolTo",this.schToC.getSelectedItem().toString());
          myPreferences.setPreference("GradeFrom",this.gradeFromC.getSelectedItem().toString());
          myPreferences.setPreference("GradeTo",this.gradeToC.getSelectedItem().toString());
          myPreferences.setPreference("Gender", this.genderC.getSelectedItem().toString());
          myPreferences.setPreference("Ethnic",this.ethnicC.getSelectedItem().toString());
          myPreferences.setPreference("Order",this.orderC.getSelectedItem().toString());
          myPreferences.setPreference("TeacherFrom",this.teaFromC.getSelectedItem().toString());
          myPreferences.setPreference("TeacherTo",this.teaToC.getSelectedItem().toString());
        }
        catch (Exception pref)
        {}
      }
      catch (IOException e){}
    }
  }
  /**
   * Writes the current criteria to preferences under the same security keys as loadLastRan. Any
   * failure is swallowed, so a failed save leaves the old values in place.
   */
  public void saveSetup()
  {
    String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
    if (securityDistrict.equals("null")) securityDistrict = "";
    String securitySchool  = String.valueOf(this.schoolNumberS).trim();
    if (securitySchool.equals("null")) securitySchool = "";
    String securityLogin  = String.valueOf(this.LoginS).trim();
    if (securityLogin.equals("null")) securityLogin = "";
    myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"st99Letters", this.master.getConnection());
    try
    {
      myPreferences.setPreference("SchoolFrom",this.schFromC.getSelectedItem().toString());
      myPreferences.setPreference("SchoolTo",this.schToC.getSelectedItem().toString());
      myPreferences.setPreference("GradeFrom",this.gradeFromC.getSelectedItem().toString());
      myPreferences.setPreference("GradeTo",this.gradeToC.getSelectedItem().toString());
      myPreferences.setPreference("Gender",this.genderC.getSelectedItem().toString());
      myPreferences.setPreference("Ethnic",this.ethnicC.getSelectedItem().toString());
      // Classroom, Programs and Special Codes depend on a course pick or code list made at
      // selection time and not stored here, so they are saved as Alpha Order.
      if ((this.orderC.getSelectedItem().equals("Classroom")) || (this.orderC.getSelectedItem().equals("Programs")) || (this.orderC.getSelectedItem().equals("Special Codes")))
      {
        myPreferences.setPreference("Order","Alpha Order");
      }
      else myPreferences.setPreference("Order",this.orderC.getSelectedItem().toString());
      myPreferences.setPreference("TeacherFrom",this.teaFromC.getSelectedItem().toString());
      myPreferences.setPreference("TeacherTo",this.teaToC.getSelectedItem().toString());
    }
    catch (Exception pref){}
  }
  /**
   * Appends each distinct non-null homeroom of current students in the chosen year, school range
   * and grade range to both teacher boxes. It does not clear the boxes; orderC_actionPerformed
   * clears them and adds the "" and "ZZZ" defaults first.
   */
  public void loadTeacherBoxes()
  {
    //loads the homerooms from the database into the teacher combo boxes.
    String stuYear = (String)this.setupYearC.getSelectedItem();
    String schoolFrom = (String)this.schFromC.getSelectedItem();
    String schoolTo = (String)this.schToC.getSelectedItem();
    String gradeFrom = (String)this.gradeFromC.getSelectedItem();
    String gradeTo = (String)this.gradeToC.getSelectedItem();
    String teacher = "";
    // School and grade are compared as numbers through to_number, and rows with a non-null stlcode
    // are left out.
    this.querystrSQL = "select distinct sthomeroom from stu0001 where stdistrict = '"+this.districtNumber+"' and styear = '"+stuYear+"' "+
        "and to_number(stschool,'99') >= '"+schoolFrom+"' "+
        "and to_number(stschool,'99') <= '"+schoolTo+"' "+
        "and to_number(stgrade,'99') >= '"+gradeFrom+"' "+
        "and to_number(stgrade,'99') <= '"+gradeTo+"' "+
        "and stlcode is null order by sthomeroom";
    try
    {
      rs = dlink.executeQuery ( this.querystrSQL, false);
      while (rs.next())
      {
        teacher = rs.getString("sthomeroom");
        if (teacher != null)
        {
          teacher = teacher.trim();
          this.teaFromC.addItem(teacher);
          this.teaToC.addItem(teacher);
        }
      }
      rs.close();
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
    }
  }
  /**
   * Works like loadTeacherBoxes but appends distinct counselor codes instead of homerooms.
   */
  public void loadCounselorBoxes()
  {
    //loads the counselors from the database into the teacher combo boxes.
    String stuYear = (String)this.setupYearC.getSelectedItem();
    String schoolFrom = (String)this.schFromC.getSelectedItem();
    String schoolTo = (String)this.schToC.getSelectedItem();
    String gradeFrom = (String)this.gradeFromC.getSelectedItem();
    String gradeTo = (String)this.gradeToC.getSelectedItem();
    String teacher = "";
    this.querystrSQL = "select distinct stcounselor from stu0001 where stdistrict = '"+this.districtNumber+"' and styear = '"+stuYear+"' "+
        "and to_number(stschool,'99') >= '"+schoolFrom+"' "+
        "and to_number(stschool,'99') <= '"+schoolTo+"' "+
        "and to_number(stgrade,'99') >= '"+gradeFrom+"' "+
        "and to_number(stgrade,'99') <= '"+gradeTo+"' "+
        "and stlcode is null order by stcounselor";
    try
    {
      rs = dlink.executeQuery ( this.querystrSQL, false);
      while (rs.next())
      {
        teacher = rs.getString("stcounselor");
        if (teacher != null)
        {
          teacher = teacher.trim();
          this.teaFromC.addItem(teacher);
          this.teaToC.addItem(teacher);
        }
      }
      rs.close();
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
    }
  }
  /**
   * Repurposes the two teacher boxes: the left one lists clubs and the right one sports, both from
   * manualReader code lists, and the captions change to match. run99Query later uses the first
   * three characters of each choice as the code.
   */
  public void loadClubs_Sports()
  {
    TeaFromL.setText("School Clubs");
    TeaToL.setText("School Sports");
    this.teaFromC.removeAllItems();
    this.teaToC.removeAllItems();
    tmpCombo = ComboLoader("clubs");
    int x = tmpCombo.getItemCount();
    for (int i=0;i<x;i++)
    {
      this.teaFromC.addItem(tmpCombo.getItemAt(i));
    }
    this.teaFromC.setSelectedItem("");
    tmpCombo = ComboLoader("sports");
    int xx = tmpCombo.getItemCount();
    for (int ii=0;ii<xx;ii++)
    {
      this.teaToC.addItem(tmpCombo.getItemAt(ii));
    }
    this.teaToC.setSelectedItem("");
  }
  /**
   * Opens a non-modal course picker over this frame, with a grading-period field defaulting to "1"
   * above the course table. Clicking a course row calls getClassRoster through mouseClicked.
   */
  public void loadClassList()
  {
    jd = new JDialog(this, "Course List");
    jd.setSize(400, 200);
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
    gpText.setText("1");
    this.assignToolTip(gpText,"st99LgpText");

    gpPanel.add(fillA);
    gpPanel.add(fillB);
    gpPanel.add(gpLabelA);
    gpPanel.add(gpLabelB);
    gpPanel.add(gpText);
    gpPanel.add(fillC);
    gpPanel.add(fillD);
    gpPanel.add(fillE);
    classPanel.add(gpPanel,BorderLayout.NORTH);
    classPanel.add(getTeacherData(),BorderLayout.CENTER);
    jd.getContentPane().add(classPanel);
    jd.setLocationRelativeTo(this);
    jd.setVisible(true);
  }
  /**
   * Loads every resource row (teacher, course, section, class period, room) for the selected
   * district, school range and year, ordered by teacher and semester, into the course table. The
   * row selection listener copies the chosen row into the Teacher, Course, GP, CP and Room fields
   * that run99Query binds for the roster.
   */
  public JScrollPane getTeacherData()
  {
    this.querystrSQL = "SELECT reteacher, recourse, resection, reperiod, reroom FROM resource "+
        "WHERE redistrict = '"+this.districtNumber+"' and ("+
        "to_number(reschool,'999') >='"+this.schFromC.getSelectedItem().toString()+"'"+
        "and to_number(reschool, '999') <='"+this.schToC.getSelectedItem().toString()+"')"+
        " and  to_number(reyear, '9999') = '"+this.setupYearC.getSelectedItem().toString()+"' ORDER BY reteacher, resemester";
    try
    {
      this.rs = this.dlink.executeQuery(this.querystrSQL, false);
    }
    catch (SQLException e)
      {
      System.out.println("SQL Exception: " + e);
    }
    try
    {
      Vector trows = new Vector(1, 1);
      createTableHeaders3();
      int numCols = headers3.size();
      int times = 0;
      // Rewinding lets the loop start from the first row, and null cells become empty strings.
      rs.beforeFirst();
      while (this.rs.next())
      {
        Vector tdata = new Vector(1, 1);
        for (int i = 1; i <= numCols; i++)
        {
          String line = "";
          if (this.rs.getObject(i) != null)
          {
            line = (String)this.rs.getObject(i);
            line = line.trim();
          }
          tdata.addElement(line);
        }
        trows.addElement(tdata);
      }
      Object[][] obj = objArray.fixVector(trows, trows.size(), headers3.size());
      st99LModel teaModel = new st99LModel(obj,headers3);
      grTableSorter sorter3 = new grTableSorter(teaModel);
      teaTable = new JTable(sorter3);
      teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel rowSM = teaTable.getSelectionModel();
      // The course table also reports mouse clicks to this frame, so mouseClicked can start the
      // roster load.
      teaTable.addMouseListener(this);
      rowSM.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          //Ignore extra messages.
          if (e.getValueIsAdjusting()) return;

          ListSelectionModel lsm = (ListSelectionModel)e.getSource();
          if (lsm.isSelectionEmpty())
          {
            System.out.println("No rows are selected.");
          }
          else
          {
            // GP is then taken from the grading-period field, so the table's third column
            // (section) is replaced by what the user typed; with "1" typed, the roster query binds
            // scgrdprd to "1".
            int selectedRow = lsm.getMinSelectionIndex();
            Teacher = teaTable.getValueAt(selectedRow,0).toString();
            Course = teaTable.getValueAt(selectedRow,1).toString();
            GP = teaTable.getValueAt(selectedRow,2).toString();
            CP = teaTable.getValueAt(selectedRow,3).toString();
            Room = teaTable.getValueAt(selectedRow,4).toString();
            Teacher = Teacher.trim();
            Course = Course.trim();
            GP = gpText.getText().trim();
            CP = CP.trim();
            Room = Room.trim();
          }
        }
      }
      );
      sorter3.setTableHeader(teaTable.getTableHeader());
      teaScroll = new JScrollPane(teaTable);
      for (int i = 0; i <= 3; i++)
    {
      this.column = teaTable.getColumnModel().getColumn(i);
    }
      setColumnWidth3();
      teaScroll.setBackground(panelColor);
      rs.close();
    }
    catch (SQLException ex)
    {
      System.out.println("Error processing teacher result set " + ex);
    }
    return teaScroll;
  }
  /**
   * Starts the class-roster query. The string ends with "AND " because run99Query, seeing
   * classRoster true, appends "stlcode is null AND styear = ..." without a WHERE and then binds
   * GP, CP and Room to the three placeholders. The course picker closes first, and View Letter is
   * enabled afterwards.
   */
  public void getClassRoster(String tea,String course,String sem,String clp,String rm)
  {
    //Code to call in the individual class list and display it in the table on the screen.
    this.querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, stgrade, staddress1, staddress2, stcity,"+
        " ststate, stzip, stschool, stgender, stethnic, sthomeroom from stu0001, schedprd"+
        " WHERE stdistrict = '"+this.districtNumber+"' and stdistrict = scdistrict and stsidno = scsidno "+
        "AND scgrdprd = ? AND scclsprd = ? AND scclsrm = ? AND ";
    jd.dispose();
    this.classRoster = true;
    this.run99Query();
    this.selectB.setText("Select All");
    this.editB.setForeground(labelColor);
  }
  /**
   * Reads district, school and year from the last sysfile row; only that row is used when several
   * exist.
   */
  public void getSysfile()
  {
    ResultSet rs2 = null;
    this.querystrSQL = "select syyear, syschool, sydistrict from sysfile";
    try
    {
      rs2 = this.dlink.executeQuery (this. querystrSQL, false);
      if (rs2.last())
      {
        //added to avoid null exception
        this.districtNumber = (rs2.getString( "sydistrict" ) !=null) ? rs2.getString( "sydistrict" ).trim() : "";
        this.schoolNumber = rs2.getString( "syschool" );
        this.schoolYear = rs2.getString( "syyear" );
        this.schoolNumber = this.schoolNumber.trim();
        rs2.close();
      }
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
      this.err_2 = "SQL Exception From sysfile";
      this.gotError = true;
    }
    finally
    {
      //close the results set handler
      if (rs2 != null)
      {
        try
        {
          rs2.close();
          rs2 = null;
        }
        catch (SQLException ignore){}
      }

    }
    // A non-empty security school number overrides the sysfile school. With the default "700" and
    // no security record, the site becomes "700".
    this.schoolNumber = (!this.schoolNumberS.equals("")) ? 
        this.schoolNumberS : this.schoolNumber;
    // The year read from sysfile is then replaced by GetCurrYear's value, which getYears and the
    // sponsor query use.
    getMyYear = new GetCurrYear ();
    String mySchoolYear 
  	    = getMyYear.getDate().toString ();
    schoolYear = mySchoolYear;
  }
  /**
   * Reads the sponsor row for the current year, school and district, taking the school name and
   * the grade flags that setsetupFrame turns into grade choices. When no row exists, err_3 is set,
   * the flags stay null, and setProgramTitle later supplies a placeholder name.
   */
  public void getSponsorFile()
  {
    //Code to go get the Sponsor Variable so I can use it through out program
    this.querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, "+
        "spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '"+this.schoolYear+"' and "+
        "spschool = '"+this.schoolNumber+"'"+" and spdistrict = '"+this.districtNumber+"'";
    try
    {
      this.rs = this.dlink.executeQuery(this.querystrSQL, false);
      this.rs.last();
      if(!this.rs.last())
      {
        this.err_3 = "ERROR: Year = "+this.schoolYear+" School Number = "+this.schoolNumber+" Not In Sponsor Database";
        this.gotError = true;
      }
      if (this.rs.last())
      {
        this.schoolName = this.rs.getString("spname");
        this.preK = this.rs.getString("spgrpk");
        this.preKse = this.rs.getString("spgrpkse");
        this.preKinf = this.rs.getString("spgrpkinf");
        this.gr0 = this.rs.getString("spgr0");
        this.gr1 = this.rs.getString("spgr1");
        this.gr2 = this.rs.getString("spgr2");
        this.gr3 = this.rs.getString("spgr3");
        this.gr4 = this.rs.getString("spgr4");
        this.gr5 = this.rs.getString("spgr5");
        this.gr6 = this.rs.getString("spgr6");
        this.gr7 = this.rs.getString("spgr7");
        this.gr8 = this.rs.getString("spgr8");
        this.gr9 = this.rs.getString("spgr9");
        this.gr10 = this.rs.getString("spgr10");
        this.gr11 = this.rs.getString("spgr11");
        this.gr12 = this.rs.getString("spgr12");
        this.rs.close();
      }
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
      this.err_4 = "SQL Exception: " + e;
      this.gotError = true;
    }
  }
  /**
   * Attaches tooltips by key. The editor buttons are fields created with the instance, so they can
   * be tagged before any dialog uses them.
   */
  public void setToolTips()
  {
    //Select tooltips for your form
    this.assignToolTip(this.setupYearC, "genyear");
    this.assignToolTip(this.setupB, "gensetup");
    this.assignToolTip(this.printB, "st99LprintB");
    this.assignToolTip(this.quitB, "genquit");
    this.assignToolTip(this.helpB, "genhelp");
    this.assignToolTip(this.termsB, "genterms");
    this.assignToolTip(this.dateT, "st99LdateT");
    this.assignToolTip(this.printLinesC, "st99LprintLinesC");
    this.assignToolTip(this.schFromC, "genschfrom");
    this.assignToolTip(this.schToC, "genschto");
    this.assignToolTip(this.gradeFromC, "gengradefrom");
    this.assignToolTip(this.gradeToC, "gengradeto");
    this.assignToolTip(this.genderC, "gengender");
    this.assignToolTip(this.ethnicC, "genethnic");
    this.assignToolTip(this.orderC, "genorder");
    this.assignToolTip(this.teaFromC, "grteafrom");
    this.assignToolTip(this.teaToC, "grteato");
    this.assignToolTip(this.okayB, "genokaybutton");
    this.assignToolTip(this.quitSetupB, "genquit");
    this.assignToolTip(this.selectB, "st99LselectB");
    this.assignToolTip(this.editB, "st99LeditB");
    this.assignToolTip(this.doneB, "st99LdoneB");
    this.assignToolTip(this.saveB, "st99LsaveB");
    this.assignToolTip(this.deleteB, "st99LdeleteB");
  }
  /**
   * Looks up tooltip text by key from the Master's code reader, loading datatab once and reusing
   * it. Each path that sets a tooltip ends it with "-" and the key, so the key can be read on
   * screen. A null component, key or master leaves things unchanged.
   */
  public void assignToolTip(JComponent ob, String dbField)
  {
    //do not change this tooltip code
    String tip;
    if (ob == null || dbField == null || this.master == null) return;
    if (this.master.getCodeReader() == null)
    {
      ob.setToolTipText("No tip available-" + dbField);
      return;
    }
    if (this.datatab == null)
    {
      try
      {
        this.datatab = this.master.getCodeReader().getDataTabDB();
      }
      catch (Exception e)
      {
        JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-" + dbField);
        return;
      }
    }
    tip = this.datatab.getToolTip(dbField);
    if (tip != null)
    {
      ob.setToolTipText(tip + "-" + dbField);
    }
    else
    {
      ob.setToolTipText("No tip available-" + dbField);
    }
  }
  /**
   * Builds and runs the student query from the setup choices, filters rows in Java for club,
   * sport, program and special-code membership, and rebuilds the table panel with the results plus
   * a freshly read letter list. In class-roster mode the SELECT and FROM come from getClassRoster
   * and the three roster values are bound as parameters; otherwise the whole statement is
   * assembled here.
   */
  public void run99Query()
  {
    String gradeTo = null;
    String stuYear = null;

    //Code to run query
    stuYear = (String)this.setupYearC.getSelectedItem();
    String schoolFrom = (String)this.schFromC.getSelectedItem();
    String schoolTo = (String)this.schToC.getSelectedItem();
    String gradeFrom = (String)this.gradeFromC.getSelectedItem();
    gradeTo = (String)this.gradeToC.getSelectedItem();
    String teacherFrom = (String)this.teaFromC.getSelectedItem();
    String teacherTo = (String)this.teaToC.getSelectedItem();
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    isInCodeStore inSpec = null;
    isInCodeStore inPrograms = null;
    if (!this.classRoster)
    {
      this.querystrSQL =
          "SELECT stlname, stsuffix, stfname, stmidname, stsidno, stgrade, staddress1, staddress2, stcity,"+
          " ststate, stzip, stschool, stgender, stethnic, ";
      // The last selected column is the counselor for Counselor Order and the homeroom otherwise,
      // and it fills the Teacher/Counselor column.
      if (this.orderC.getSelectedItem().equals("Counselor Order")) this.querystrSQL = this.querystrSQL+"stcounselor from stu0001 ";
      else this.querystrSQL = this.querystrSQL+"sthomeroom from stu0001 ";
    }
    if (this.classRoster) this.querystrSQL = this.querystrSQL + "stlcode is null AND styear = '"+stuYear+"' ";
    else this.querystrSQL = this.querystrSQL + "where stlcode is null AND styear = '"+stuYear+"' ";
    // Excludes students whose stecode is PP, NR or EV while keeping those with no code; the
    // parentheses keep the OR from spreading to the other conditions.
    this.querystrSQL = this.querystrSQL+"AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) AND stdistrict = '"+
        this.districtNumber+"' ";
    this.querystrSQL = this.querystrSQL+
        "AND to_number(stschool,'000000') >= '"+schoolFrom+"' "+
        "AND to_number(stschool,'000000') <= '"+schoolTo+"' "+
        "AND to_number(stgrade,'00') >= '"+gradeFrom+"' "+
        "AND to_number(stgrade,'00') <= '"+gradeTo+"' ";
    if (this.genderC.getSelectedItem().equals(  "Female Only")) this.querystrSQL = this.querystrSQL +
        "AND stgender = 'F' ";
    else if (this.genderC.getSelectedItem().equals(  "Male Only")) this.querystrSQL = this.querystrSQL +
        "AND stgender = 'M' ";
    // The filter uses the first two characters of the chosen ethnic item. "Include All" yields
    // "In", which adds no condition, and an item beginning "AB" adds stethnic = 'AB'.
    String s = (String)this.ethnicC.getSelectedItem();
    s = s.trim();
    String sub = s.substring(0, 2);
    sub = sub.trim();
    if (!sub.equals( "In" )) this.querystrSQL = this.querystrSQL +
        "AND stethnic = '"+sub+"' ";
    if (this.orderC.getSelectedItem().equals(  "Homeroom Order"))
    {
      // With an empty start, the range also keeps students who have no homeroom, so the default ""
      // to "ZZZ" lists everyone. A non-empty start drops those nulls.
      if(teacherFrom.equals("")) this.querystrSQL = this.querystrSQL +
          "AND ((sthomeroom >= '"+teacherFrom+"' "+
          "AND sthomeroom <= '"+teacherTo+"' ) or sthomeroom is null) ";
      else this.querystrSQL = this.querystrSQL +
          "AND sthomeroom >= '"+teacherFrom+"' "+
          "AND sthomeroom <= '"+teacherTo+"' ";
    }
    if (this.orderC.getSelectedItem().equals(  "Counselor Order"))
    {
      if(teacherFrom.equals("")) this.querystrSQL = this.querystrSQL +
          "AND ((stcounselor >= '"+teacherFrom+"' "+
          "AND stcounselor <= '"+teacherTo+"' ) or stcounselor is null) ";
      else this.querystrSQL = this.querystrSQL +
          "AND stcounselor >= '"+teacherFrom+"' "+
          "AND stcounselor <= '"+teacherTo+"' ";
    }
    String club = "";
    String sport = "";
    // Club and sport codes are the first three characters of each choice, wrapped in quotes; an
    // empty choice leaves that filter off.
    if (this.orderC.getSelectedItem().equals(  "Club/Sport"))
    {
      teacherFrom = teacherFrom.trim();
      teacherTo = teacherTo.trim();
      if(!teacherFrom.equals(""))
      {
        club = teacherFrom.substring(0,3);
        club = "'"+club.trim()+"'";
      }
      if(!teacherTo.equals(""))
      {
        sport = teacherTo.substring(0,3);
        sport = "'"+sport.trim()+"'";
      }
    }
    // Programs and Special Codes add only an ORDER BY, and only when codes were chosen; their
    // filtering happens per row below through isInCodeStore.
    if (this.orderC.getSelectedItem().equals(  "Programs") && (codesV.size() > 0))
    {
      this.querystrSQL = this.querystrSQL + "order by stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Special Codes") && (codesV.size() > 0))
    {
      this.querystrSQL = this.querystrSQL + "order by stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Alpha Order"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Grade Order"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Classroom"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Homeroom Order"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY sthomeroom, stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Counselor Order"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY stcounselor, stlname, stfname, stmidname";
    }
    if (this.orderC.getSelectedItem().equals(  "Club/Sport"))
    {
      this.querystrSQL = this.querystrSQL + " ORDER BY stlname, stfname, stmidname";
    }
    // The letter date field is parsed with the Date(String) constructor and serves as the as-of
    // date for every membership check.
    Date asofD = new Date(dateT.getText());
    if (!club.equals("")) inClubs = new isInCodeStore(asofD,this.master.getConnection(),districtNumber,"CLUBS",club);
    if (!sport.equals("")) inSports = new isInCodeStore(asofD,this.master.getConnection(),districtNumber,"SPORTS",sport);
    String specList = "";
    String progList = "";
    if (this.orderC.getSelectedItem().equals("Special Codes") && (codesV.size() > 0))
    {
      // Joins the chosen codes as quoted items and turns each '' seam into ','; codes A and B give
      // 'A''B' and then 'A','B'.
      int num = codesV.size();
      for (int i=0;i<num;i++)
      {
        specList = specList+"'"+codesV.elementAt(i).toString().trim()+"'";
      }
      specList = specList.replaceAll("''","','");
      inSpec = new isInCodeStore(asofD,this.master.getConnection(),districtNumber,"SPEC",specList);
    }
    if (this.orderC.getSelectedItem().equals("Programs") && (codesV.size() > 0))
    {
      int num = codesV.size();
      for (int i=0;i<num;i++)
      {
        progList = progList+"'"+codesV.elementAt(i).toString().trim()+"'";
      }
      progList = progList.replaceAll("''","','");
      inPrograms = new isInCodeStore(asofD,this.master.getConnection(),districtNumber,"PROGRAMS",progList);
    }
    // Only the roster query uses a prepared statement, and its three placeholders take grading
    // period, class period and room in that order.
    try
    {
      if (this.classRoster)
      {
        //the class roster's grading period, class period and room are its parameters
        PreparedStatement ps = this.dlink.prepareStatement(this.querystrSQL, false);
        ps.setString(1, this.GP);
        ps.setString(2, this.CP);
        ps.setString(3, this.Room);
        this.rs = ps.executeQuery();
      }
      else
        this.rs = this.dlink.executeQuery(this.querystrSQL, false);
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
      System.out.println("quereystrSQL: " + this.querystrSQL);
      e.printStackTrace();
    }
    try
    {
      rows = new Vector(1, 1);
      int numCols = headers.size();
      int times = 0;
      // first() detects an empty result, and beforeFirst() then rewinds so the loop also sees the
      // first row.
      if (rs.first())
      {
        rs.beforeFirst();
        while (this.rs.next())
        {
          Vector data = new Vector(1, 1);
          String line = "";
          String fullName = "";
          String lname = "";
          String suffix  = "";
          String fname = "";
          String mname  = "";
          String sidno = this.rs.getString("stsidno");
          boolean specB = true;
          boolean progB = true;
          boolean clubB = true;
          boolean sportB = true;
          // A student is kept only if all four membership tests pass; tests that do not apply to
          // the current order stay true.
          if (this.orderC.getSelectedItem().equals("Club/Sport"))
          {
            if (!club.equals("") && !inClubs.isInCodeStore(sidno)) clubB = false;
            if (!sport.equals("") && !inSports.isInCodeStore(sidno)) sportB = false;
          }
          if (this.orderC.getSelectedItem().equals("Special Codes")  && (codesV.size() > 0))
          {
            if (!inSpec.isInCodeStore(sidno)) specB = false;
          }
          if (this.orderC.getSelectedItem().equals("Programs")  && (codesV.size() > 0))
          {
            if (!inPrograms.isInCodeStore(sidno)) progB = false;
          }
          if (clubB && sportB && specB && progB)
          {
            // The row layout must match listTableHeaders: a false Select flag, the joined name
            // from result columns 1 to 4, columns 5 to 15 as trimmed strings, then the four name
            // parts again. With 17 headers the loop runs ii = 1 to 15, exactly the 15 selected
            // columns, and each row ends with 1 + 1 + 11 + 4 = 17 values.
            data.addElement(new Boolean(false));
            for (int ii=1;ii<=(numCols-2);ii++)
            {
              // Name parts are trimmed and joined with single spaces; parts L, F and M with a null
              // suffix give "L F M".
              if (ii==1 && this.rs.getObject(ii) != null)
              {
                lname = lname + this.rs.getObject(ii);
                lname = lname.trim();
                fullName = fullName + lname;
                fullName = fullName.trim();
                fullName = fullName + " ";
              }
              if (ii==2 && this.rs.getObject(ii) != null)
              {
                suffix = suffix + this.rs.getObject(ii);
                suffix = suffix.trim();
                fullName = fullName + suffix;
                fullName = fullName.trim();
                fullName = fullName + " ";
              }
              if (ii==3 && this.rs.getObject(ii) != null)
              {
                fname = fname + this.rs.getObject(ii);
                fname = fname.trim();
                fullName = fullName + fname;
                fullName = fullName.trim();
                fullName = fullName + " ";
              }
              if (ii==4)
              {
                if (this.rs.getObject(ii) != null)
                {
                  mname = mname + this.rs.getObject(ii);
                  mname = mname.trim();
                  fullName = fullName + mname;
                  fullName = fullName.trim();
                }
                data.addElement(fullName);
              }
              if ( ii>4 )
              {
                line = "";
                if (this.rs.getObject(ii) != null)
                {
                  line = (String)this.rs.getObject(ii);
                  line = line.trim();
                }
                data.addElement(line);
              }
            }
            data.addElement(lname);
            data.addElement(suffix);
            data.addElement(fname);
            data.addElement(mname);
            rows.addElement(data);
          }
        }
      }
      // The panel is emptied and rebuilt with a new list table and a freshly read letter list, so
      // student and letter checks from before are discarded on each query.
      tablePanel.removeAll();
      this.tableScroll.removeAll();
      Object[][] obj = objArray.fixVector(rows,rows.size(),headers.size());
      st99LModel tableModel = new st99LModel(obj,headers);
      grTableSorter sorter = new grTableSorter(tableModel);
      listTable = new JTable(sorter);
      sorter.setTableHeader(listTable.getTableHeader());
      JScrollPane tableScroll = new JScrollPane(listTable);
      tableScroll.repaint();
      tablePanel.setBackground(this.panelColor);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      tPanel = new JPanel(new GridLayout());
      listTable.setPreferredScrollableViewportSize(new Dimension(350, 350));
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      tPanel.add(tableScroll,BorderLayout.WEST);

      // loadFileList re-reads the commtxt folder, so letters saved since the last query appear.
      tPanel.add(loadFileList(), BorderLayout.EAST);

      JPanel SelectedPanel = new JPanel(new java.awt.GridLayout(2,1,5,5));
      SelectedPanel.setPreferredSize(new Dimension(0, 35));
      JPanel s1Panel = new JPanel();
      JPanel s2Panel = new JPanel();
      GridLayout gLayout1 = new GridLayout();
      GridLayout gLayout2 = new GridLayout();
      s1Panel.setLayout(gLayout1);
      s2Panel.setLayout(gLayout2);
      SelectedPanel.add(s1Panel,null);
      SelectedPanel.add(s2Panel,null);
      JPanel FooterPanel = new JPanel();
      setColumnWidth();
      tablePanel.add(SelectedPanel, BorderLayout.NORTH);
      tablePanel.add(tPanel, BorderLayout.CENTER);
      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
      String info4 = "";
      String info = (String)this.schFromC.getSelectedItem();
      String info2 = (String)this.schToC.getSelectedItem();
      String info3 = (String)this.gradeFromC.getSelectedItem();
      info4 = (String)this.gradeToC.getSelectedItem();
      JLabel SelectedL = new JLabel();
      SelectedL.setText("Schools From: " + info + " To: " + info2 + "       Grades From: " + info3 + " To: " + info4);
      SelectedL.setForeground(this.labelColor);
      SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
      s1Panel.add(SelectedL);
      info = (String) this.genderC.getSelectedItem();
      info2 = (String) this.ethnicC.getSelectedItem();
      JLabel Selected2L = new JLabel();
      Selected2L.setText("Gender: " + info + "    Ethnic: " + info2);
      Selected2L.setForeground(this.labelColor);
      Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
      s1Panel.add(Selected2L);
      info = (String) teaFromC.getSelectedItem();
      info2 = (String) teaToC.getSelectedItem();
      info3 = (String) orderC.getSelectedItem();
      JLabel Selected3L = new JLabel();
      // For Classroom order the third summary line shows the course values from the picker instead
      // of the teacher range.
      if (orderC.getSelectedItem().equals( "Club/Sport" ))
      {
        Selected3L.setText("Selected Club: " + info + "         Selected Sport: " + info2 + "         Order: " + info3);
      }
      else if (orderC.getSelectedItem().equals( "Classroom" ))
      {
        Selected3L.setText("Class Teacher: "+Teacher+"      Course: "+Course+"      Grading Period: "+GP+"      Class Period: "+CP+"      Room: "+Room);
      }
      else
      {
        Selected3L.setText("Starting Teacher/Counselor: " + info + "      Ending Teacher/Counselor: " + info2 + "      Order: " + info3);
      }
      Selected3L.setForeground(this.labelColor);
      Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
      s2Panel.add(Selected3L);
      tablePanel.repaint();
      tablePanel.revalidate();
      this.repaint();
      this.setVisible(true);
      rs.close();
    }
    catch (SQLException a)
    {
      System.out.println("Error Processing Result Set" + a);
    }
  }
  /**
   * Fixes widths for the first 13 list columns, Select through Teacher/Counselor; the four
   * name-part columns at 13 to 16 keep default widths. Each array index is a column index, so the
   * arrays need 13 entries to match the loop bound of 12.
   */
  public void setColumnWidth()
  {

    int[] minArray =
    {
      40, 250,60,30,165,165,100,40,60,40,30,30,150
    };
    int[] maxArray =
    {
      40, 300, 60, 30, 300,300, 200, 40, 60, 40, 30,30,150
    };
    int[] prefArray =
    {
      40, 250, 60, 30, 165,165, 100, 40, 60, 40, 30,30,150
    };
    for (int i = 0; i <= 12; i++)
    {
      this.column = listTable.getColumnModel().getColumn(i);
      listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      this.column.setMinWidth(minArray[i]);
      this.column.setMaxWidth(maxArray[i]);
      this.column.setPreferredWidth(prefArray[i]);
    }
  }
  /**
   * Fixed widths for the Select, Number and Title columns of the letter list.
   */
  public void setColumnWidth2()
  {
    int[] minArray =
    {
      40,60,100
    };
    int[] maxArray =
    {
      40,100,300
    };
    int[] prefArray =
    {
      40,60,250
    };
    for (int i = 0; i <= 2; i++)
    {
      this.column = letterTable.getColumnModel().getColumn(i);
      letterTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      this.column.setMinWidth(minArray[i]);
      this.column.setMaxWidth(maxArray[i]);
      this.column.setPreferredWidth(prefArray[i]);
    }
  }
  /**
   * Fixed widths for the five course columns; the loop bound 4 matches the five headers from
   * listTableHeaders3.
   */
  public void setColumnWidth3()
  {
    int[] minArray =
    {
      125,125,70,20, 50
    };
    int[] maxArray =
    {
      125,125,120,20, 50
    };
    int[] prefArray =
    {
      125,125,70,20, 50
    };
    for (int j = 0; j <= 4; j++)
    {
      this.column = teaTable.getColumnModel().getColumn(j);
      teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      this.column.setMinWidth(minArray[j]);
      this.column.setMaxWidth(maxArray[j]);
      this.column.setPreferredWidth(prefArray[j]);
    }
  }
  /**
   * Lists every name in the commtxt folder as a letter row holding an unchecked box, its index as
   * text, and the file name.
   */
  public JScrollPane loadFileList()
  {
    File f = new File("commtxt");
    String[] fileArray = f.list();
    int numCols = headers2.size();
    Vector temprows = new Vector(1, 1);
    int maxcols = numCols-1;
    for (int jj=0;jj<fileArray.length;jj++)
    {
      Vector dummyv = new Vector(1,1);
      for (int ii=0;ii<numCols;ii++)
      {
        if (ii==0) dummyv.addElement(new Boolean(false));
        // Numbers follow the order File.list returns, which is not guaranteed to be sorted.
        if (ii==1) dummyv.addElement(String.valueOf(jj));
        if (ii==2) dummyv.addElement(fileArray[jj]);
      }
      temprows.addElement(dummyv);
    }
    Object[][] obj = objArray.fixVector(temprows,temprows.size(),headers2.size());
    st99LModel letterModel = new st99LModel(obj,headers2);
    grTableSorter sorter2 = new grTableSorter(letterModel);
    letterTable = new JTable(sorter2);
    letterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    ListSelectionModel rowSM = letterTable.getSelectionModel();
    // Selecting a row clears column 0 on every row and then checks the selected one, so choosing a
    // row leaves exactly that letter checked.
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty())
        {
          System.out.println("No rows are selected.");
        }
        else
        {
          int selectedRow = lsm.getMinSelectionIndex();
          int letterRowCount = letterTable.getRowCount();
          int letterCol = 0;
          for (int letterRow=0;letterRow<letterRowCount;letterRow++)
          {
            letterTable.setValueAt(Boolean.FALSE,letterRow,letterCol);
          }
          letterTable.setValueAt(Boolean.TRUE,selectedRow,letterCol);
        }
      }
    }
    );
    sorter2.setTableHeader(letterTable.getTableHeader());
    letterScroll = new JScrollPane(letterTable);
    for (int i=0;i<=maxcols;i++)
    {
      this.column = letterTable.getColumnModel().getColumn(i);
    }
    setColumnWidth2();
    letterScroll.setBackground( this.panelColor );
    return letterScroll;
  }
  /**
   * Starts a print run. If the last query produced no rows, it offers a sample letter and stops on
   * any answer but Yes.
   */
  void printB_actionPerformed(ActionEvent e)
  {
    sample = false;
    if(rows.isEmpty())
    {
      int responce = JOptionPane.showConfirmDialog(null, "No Student In Table To Print. \n Would you like to Print Sample Letter",
                                                        "Sample Letter",JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      if(responce != JOptionPane.YES_OPTION)
      {
        this.stop();
        sample = false;
        return;
      }
      else
        sample = true;
    }
    // printerBusy keeps a second press from opening another progress dialog or thread until the
    // run ends or is cancelled.
    if (!printerBusy)
    {
      printerBusy = true;
      PrintingDialog = new JDialog(this, "Message", false);
      PrintingPanel = new JPanel(new BorderLayout());
      PrintingLabel = new JLabel("Preparing to print, please wait...");
      JPanel cancelPanel = new JPanel(new GridLayout());
      JLabel space1L = new JLabel();
      JLabel space2L = new JLabel();
      cancelB = new JButton("Cancel");
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      cancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          cancelB_actionPerformed(e);
        }
      });
      cancelPanel.add(space1L);
      cancelPanel.add(cancelB);
      cancelPanel.add(space2L);
      PrintingDialog.getContentPane().add(PrintingPanel);
      PrintingPanel.add(PrintingLabel, BorderLayout.CENTER);
      PrintingPanel.add(cancelPanel, BorderLayout.SOUTH);
      PrintingDialog.setResizable(false);
      PrintingDialog.setVisible(true);
      this.start();
    }

  }
  /**
   * t doubles as the run flag: start creates a thread only when none is recorded.
   */
  public void start()
  {
    if (t == null)
    {
      t = new Thread(this);
      t.start();
    }
  }
  /**
   * Clears the thread reference and the busy flag. The running thread is not interrupted; it stops
   * only at its next check of t.
   */
  public void stop()
  {
    if (t != null)
    {
      t = null;
      printerBusy = false;
    }
  }
  /**
   * Print thread body. BuildHeader and BuildMessage run first, and BuildMessage records whether
   * any letter and any student were checked, which is why the checks come after it. The finally
   * block frees the printer flag on every path that reaches the try.
   */
  public void run()
  {
    String header = BuildHeader();
    String message = BuildMessage(header);
    String layout = "p";
    boolean pgNumber = false;
    PrintingDialog.dispose();
    // A cancel pressed while the message was being built has already cleared t, so nothing is
    // printed.
    if (t == null) return;
    if (!letterSelected)
    {
      opt = new JOptionPane("You Must Select A Letter To Print!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.pane, "Error");
      msg.show();
      this.stop();
      return;
    }
    // With a letter checked but no student checked, a sample letter is offered; any answer but Yes
    // ends the run.
    if (!kidSelected && !sample )
    {
      int responce = JOptionPane.showConfirmDialog(null, "No Student Selected. \n Would you like to Print Sample Letter",
                                                        "Sample Letter",JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      if(responce != JOptionPane.YES_OPTION)
      {
        this.stop();
        sample = false;
        return;
      }
      else
        sample = true;
    }
    try
    {
    int fsize = 12;
    // Without an opened editor, doEdit builds one from the checked letter only to obtain its text
    // area. The row count, 25 from doEdit, goes to Print99 with the header, page layout "p" and
    // font size 12. If doEdit fails, jta stays null and the user is told to open View Letter
    // first.
    if(jta == null)
    {
      JDialog tmpD = null;
      tmpD = this.doEdit();
    }
    int lines = 0;
    if(this.jta != null)
    {
      lines = this.jta.getRows();
      System.out.println("header >"+header.length()+"< message >"+message.length()+"<");
      new Print99(message, lines, header, layout,fsize);
    }
    else
    {
      JOptionPane.showMessageDialog(null,"You need to click 'View Letter'\nbefore continuing","Text Area Problem",JOptionPane.INFORMATION_MESSAGE);
    }
    }
    catch (Exception excp)
    {
      excp.printStackTrace();
      JOptionPane.showMessageDialog(null, excp, "Error", JOptionPane.ERROR_MESSAGE);
    }
    finally
    {
      t = null;
      printerBusy = false;
    }
  }
  /**
   * Builds the full print text, starting from the header. The bodies of all checked letter files
   * are concatenated. Each checked student then adds marker lines, a recipient block, the address,
   * a salutation and the MessageFormat-filled body, followed by a form feed, and the final form
   * feed is cut off before returning.
   */
  public String BuildMessage(String result)
  {
    /* takes the searched names and builds a message containing each student's name
        then prints it on the page                              */
    int letterRowCount = letterTable.getRowCount();
    int letterColCount = letterTable.getColumnCount();
    int letterRow = 0;
    int letterCol = 0;
    String letterBody = "";
    String letterBody2 = "";
    this.letterSelected = false;
    boolean first = true;
    boolean newParagraph = false;
    // Scanning stops at the first row whose checkbox cell is null.
    for (letterRow=0;((letterRow<letterRowCount) && (letterTable.getValueAt(letterRow,0) != null));letterRow++)
    {
      if (letterTable.getValueAt(letterRow,0).equals(Boolean.TRUE))
      {
        try
        {
          FileReader file = new FileReader("commtxt/" + letterTable.getValueAt(letterRow,2));
          BufferedReader buff = new BufferedReader(file);
          boolean eof = false;
          while (!eof)
          {
            String line = buff.readLine();
            if (line == null)
            {
              eof = true;
            }
            else
            {
              // A line containing "^" drops its final character, so "Sincerely^" becomes
              // "Sincerely".
              if (line.indexOf("^") > -1)  letterBody = letterBody + line.substring(0,line.length()-1)+"\n";
              else letterBody = letterBody + line + "\n";
            }
          }
          buff.close();
          this.letterSelected = true;
        }
        catch (IOException e)
        {
          System.out.println("Error -- " + e.toString());
        }
      }
    }
    String colName = null;
    String lname = "";
    String suffix  = "";
    String fname = "";
    String mname  = "";
    String sidno = null;
    String address1 = "";
    String address2 = "";
    String city = "";
    String state = "";
    String zipCode = "";
    this.kidSelected = false;
    int rowCount = this.listTable.getRowCount();
    int colCount = this.listTable.getColumnCount();
    int row = 0;
    int col = 0;
    if(!sample)
    {
    // Walks each row column by column. Column names, not positions, choose the handling, and an
    // unchecked Select cell breaks out of that row.
    for (row=0;row<rowCount;row++)
    {
      for (col=0;col<colCount;col++)
      {
        colName = this.listTable.getColumnName(col);
        if (colName.equals("Select"))
        {
          if (listTable.getValueAt(row,col) == null)
          {
            // A null Select cell means the table holds no real student data, so a sample letter
            // replaces the whole result.
            result = mySample(result,letterBody,letterBody2);
            return result;
          }
          if (!listTable.getValueAt(row,col).equals(Boolean.FALSE)) this.kidSelected = true;
          else break;
        }
        else if (colName.equals("Student Name"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
          // The name parts sit 12 to 15 columns after Student Name: with Student Name at column 1
          // they are columns 13 (lname) to 16 (mname), matching listTableHeaders.
          lname = (String)listTable.getValueAt(row,col+12);
          lname = lname.trim();
          suffix = (String)listTable.getValueAt(row,col+13);
          suffix = suffix.trim();
          fname = (String)listTable.getValueAt(row,col+14);
          fname = fname.trim();
          mname  = (String)listTable.getValueAt(row,col+15);
          mname = mname.trim();
          String prnlines = (String)printLinesC.getSelectedItem();
          int blankLines = Integer.parseInt(prnlines);
          // Only the first letter gets extra "z" marker lines from the start-line choice: 5 gives
          // 1 from the loop plus 1 for odd, 4 gives 1 plus 1 for even, 2 gives 1, and 1 gives
          // none.
          if(first)
          {
            for(int k=1;k<(blankLines/2);k++)
            {
              result = result + "z\n";
            }
            if((blankLines%2)>0 && blankLines!=1)
              result = result + "z\n";
            if((blankLines%2)==0)
              result = result + "z\n";
            first = false;
          }
          else
          {
            for(int add=0;add<blankLines;add++)
            {
            }
          }
          // Two marker lines come before the recipient block. With parentFlag the block is headed
          // "Parent/Guardian of:"; otherwise an empty line takes its place.
          if(parentFlag)
          {
          result = result + "z\n"+"z\n"+"Parent/Guardian of: \n"+fname+" "+mname+" "+lname+" "+suffix+"\n";
          }
          else
          result = result + "z\n"+"z\n"+"\n"+fname+" "+mname+" "+lname+" "+suffix+"\n";
          }
        }
        else if (colName.equals("Address 1"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
            address1 = (String)listTable.getValueAt(row,col);
            address1 = address1.trim();
          }
          // Missing address parts are padded with spaces so the city, state and zip line keeps its
          // shape, and an empty second address line is left out entirely.
          if (listTable.getValueAt(row,col) == null) address1 = "                       ";
          result = result + address1 + "\n";
        }
        else if (colName.equals("Address 2"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
            address2 = (String)listTable.getValueAt(row,col);
            address2 = address2.trim();
            if (!address2.trim().equals(""))
            result = result + address2 + "\n";
          }
        }
        else if (colName.equals("City"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
            city = (String)listTable.getValueAt(row,col);
            city = city.trim();
          }
          if (listTable.getValueAt(row,col) == null) city = "               ";
          result = result + city + " ";
        }
        else if (colName.equals("State"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
            state = (String)listTable.getValueAt(row,col);
            state = state.trim();
          }
          if (listTable.getValueAt(row,col) == null) state = "  ";
          result = result + state + "  ";
        }
        else if (colName.equals("Zip Code"))
        {
          if (listTable.getValueAt(row,col) != null)
          {
            zipCode = (String)listTable.getValueAt(row,col);
            zipCode = zipCode.trim();
          }
          if (listTable.getValueAt(row,col) == null) zipCode = "     ";
          // Zip is the last column handled, so it closes the address block and adds the salutation
          // and then the letter body. MessageFormat fills {0} to {3} with first name, middle name,
          // last name and suffix, and applies its own quoting rules to apostrophes and braces in
          // the template.
          if(parentFlag)
          {result = result + zipCode + "\n\n\n"+"Dear Parent/Guardian:\n\n";
          }
          else
          result = result + zipCode + "\n\n\n"+"Dear " + fname + " " + mname + " " +  lname + " " + suffix + ":\n\n";
          MessageFormat msgFmt = new MessageFormat(letterBody);
          Object[] msgArgs =
          {
            fname, mname, lname, suffix
          };
          String msg = msgFmt.format(msgArgs);
          letterBody2 = msg;
          // formatLines leaves its output in newLines, which is appended here.
          formatLines(letterBody2,76);
          result = result+newLines;
        }
      }
      // trim() also strips form feeds, since they sort below the space character. An unchecked row
      // therefore removes the previous trailing form feed and adds one back, so consecutive
      // unchecked rows never pile up page breaks.
      result = result.trim();
      result = result + "\f";
      // The progress label shows the row index reached, and a cleared t ends the loop early.
      PrintingLabel.setText("Preparing to print, please wait..." + row);
      PrintingPanel.repaint();
      if (t == null) break;
    }
    }
    else
    {
      result = mySample(result,letterBody,letterBody2);
    }
    try
    {
      // Removes the last form feed so the output does not end on an empty page. If there is none,
      // lastIndexOf returns -1, substring throws, and the text is returned unchanged after a
      // console note.
      int f = result.lastIndexOf("\f");
      result = result.substring(0, f);
    }
    catch(Exception io)
    { System.out.println("CANNOT  DOLATER");}
    System.out.println("result >"+result+"<");
    return result;
  }
  /**
   * Replaces the incoming text with a fixed sample address and salutation, then fills {0} to {3}
   * in the letter body with the words First, Middle, Last and Suffix. It ends with a form feed
   * that BuildMessage later removes.
   */
  public String mySample(String result, String letterBody, String letterBody2)
  {
    result = "Sample Student \n 123 Sample Rd \n Sampleville, SM 12323";
    result = result + "\n\n\n"+"Dear Parent/Guardian:\n\n";
          MessageFormat msgFmt = new MessageFormat(letterBody);
          Object[] msgArgs =
          {
            "First", "Middle", "Last", "Suffix"
          };
          String msg = msgFmt.format(msgArgs);
          letterBody2 = msg;
          formatLines(letterBody2,76);
          result = result+newLines;
          result = result.trim();
          result = result + "\f";
          PrintingLabel.setText("Preparing to print, please wait...");
          PrintingPanel.repaint();
    return result;
  }
  /**
   * Builds the header: one newline per chosen start line, then the letter date, and with
   * bannerFlag a run of spaces and the school name.
   */
  public String BuildHeader()
  {
    String header = null;
    String longname = "";
    String repdate = null;
    repdate = this.dateT.getText();
    String blank = "";
    this.schoolName = (this.schoolName !=null) ? this.schoolName.trim(): "";
    String lines = (String)this.printLinesC.getSelectedItem();
    int blankLines = Integer.parseInt(lines);
    for(int add=0;add<blankLines;add++)
    {
      longname = longname + "\n";
    }
    // The gap is half of 70 minus both lengths: a 10-character date and a 20-character name give
    // (70 - 10 - 20) / 2 = 20 spaces, and a negative result gives none.
    for(int add=0;add<(70-repdate.length()-this.schoolName.length())/2;add++)
    {
      blank = blank + " ";
    }
    if(bannerFlag== true)
    {
      header = longname + repdate + blank + this.schoolName;
    }
    else
      header = longname + repdate;
    return header;
  }
  /**
   * Walks US-English line-break boundaries and appends each segment to newLines, resetting the
   * running length at any segment that contains a newline. The result is returned and also left in
   * newLines, which callers read.
   */
  public String formatLines(String target, int maxLength)
  {
    Locale currentLocale = new Locale("en", "US");
    newLines = "";
    BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
    boundary.setText(target);
    int start = boundary.first();
    int end = boundary.next();
    int lineLength = 0;
    while (end != BreakIterator.DONE)
    {
      String word = target.substring(start,end);
      lineLength = lineLength + word.length();
      if (word.indexOf("\n") != -1) // newline
      lineLength = word.length();
      newLines = newLines + word;
      start = end;
      end = boundary.next();
    }
    return newLines;
  }
  /**
   * Toggles every row's Select cell and flips the caption between Select All and Clear All. The
   * caption changes inside the loop, so with no rows it stays as it was.
   */
  void selectB_actionPerformed(ActionEvent e)
  {
    int rowCount = this.listTable.getRowCount();
    int row = 0;
    if (this.selectB.getText().equals( "Select All" ))
    {
      for (row=0;row<rowCount;row++)
      {
        this.listTable.setValueAt(Boolean.TRUE,row,0);
        this.selectB.setText("Clear All");
      }
    }
    else if (this.selectB.getText().equals("Clear All"))
    {
      for (row=0;row<rowCount;row++)
      {
        this.listTable.setValueAt(Boolean.FALSE,row,0);
        this.selectB.setText("Select All");
      }
    }
  }
  /**
   * Clearing t lets the print thread stop at its next check, and the progress dialog closes right
   * away.
   */
  void cancelB_actionPerformed(ActionEvent e)
  {
    this.stop();
    this.PrintingDialog.dispose();
  }
  void quitB_actionPerformed(ActionEvent e)
  {
    this.stop();
    this.setupFrame.dispose();
    this.errorFrame.dispose();
    this.dispose();
  }
  /**
   * Reopening setup greys View Letter again until OK runs a new query.
   */
  void setupB_actionPerformed(ActionEvent e)
  {
    this.editB.setForeground(Color.lightGray);
    this.setupFrame.setVisible(true);
  }
  void helpB_actionPerformed(ActionEvent e)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("helpst99Letters");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  void termsB_actionPerformed(ActionEvent e)
  {
    termsD = doTerms();
    termsD.setVisible(true);
    termsD.requestFocus();
  }
  /**
   * Applies the setup: the chosen district replaces districtNumber, the criteria are saved, and
   * the dialog closes. Classroom order opens the course picker and waits for a row click; any
   * other order leaves roster mode and queries at once.
   */
  void okayB_actionPerformed(ActionEvent e)
  {
    this.districtNumber = (String)this.setupDistC.getSelectedItem();
    this.saveSetup();
    this.setupFrame.dispose();
    if (!this.orderC.getSelectedItem().equals( "Classroom" ))
    {
      this.classRoster = false;
      this.run99Query();
    }
    else
    {
      loadClassList();
    }
    this.selectB.setText("Select All");
    this.editB.setForeground(labelColor);
  }
  /**
   * Hides whichever dialog termsD holds, the terms view or the letter editor, since
   * editB_actionPerformed stores the editor there too.
   */
  void doneB_actionPerformed(ActionEvent e)
  {
    termsD.setVisible(false);
    this.requestFocus();
    if (fm != null) fm.repaint();
  }
  /**
   * The editor buttons are shared fields reused by every dialog build, so their old listeners are
   * removed first; otherwise one click would fire once per earlier build.
   */
  private void removeListeners(JButton b)
  {
    ActionListener[] ls = b.getActionListeners();
    for (int i = 0; i < ls.length; i++) b.removeActionListener(ls[i]);
  }
  /**
   * Saves the editor text under a name asked for each checked letter, then refreshes the letter
   * list and hides the dialog. With several letters checked, each prompt opens a writer, but only
   * the last one receives the text.
   */
  void saveB_actionPerformed(ActionEvent e)
  {
    FileWriter fw =null;
    BufferedWriter bw = null;
    int letterRowCount = this.letterTable.getRowCount();
    int letterRow = 0;
    int letterCol = 0;
    for (letterRow=0;letterRow<letterRowCount;letterRow++)
    {
      if ((this.letterTable.getValueAt(letterRow,letterCol) != null) && (this.letterTable.getValueAt(letterRow,letterCol).equals( Boolean.TRUE )))
      {
        try
        {
          String response = JOptionPane.showInputDialog(null, "Letter File To Save?", "Enter Letter Name", JOptionPane.QUESTION_MESSAGE);
          fw = new FileWriter(letterFile(response));
        }
        catch(IOException ee)
        { System.out.println("Cannot create file");}
      }
    }
    bw = new BufferedWriter(fw);
    try
    {
      bw.write(jta.getText());
      bw.flush();
    }
    catch(IOException eee)
    { System.out.println("IO Exception");}
    this.tPanel.remove(this.letterScroll);
    this.tPanel.add(loadFileList(), BorderLayout.EAST);
    this.termsD.setVisible(false);
    this.requestFocus();
  }
  /**
   * Resolves the name inside the canonical commtxt folder and throws if the result is not below
   * it, so "../x" resolves beside commtxt and is refused. A null name from a cancelled prompt
   * becomes a file named "null".
   */
  private File letterFile(String name) throws IOException
  {
    File base = new File("commtxt").getCanonicalFile();
    File target = new File(base, String.valueOf(name)).getCanonicalFile();
    if (!target.getPath().startsWith(base.getPath() + File.separator))
    {
      throw new IOException("Letter name is outside the letter folder: " + name);
    }
    return target;
  }
  /**
   * Deletes each checked letter after a Yes/No prompt; answer 0 is Yes, 1 is No, and closing the
   * prompt deletes nothing. The letter list is re-read afterwards.
   */
  void deleteB_actionPerformed(ActionEvent e)
  {
    int letterRowCount = this.letterTable.getRowCount();
    int letterRow = 0;
    int letterCol = 0;
    for (letterRow=0;letterRow<letterRowCount;letterRow++)
    {
      if ((this.letterTable.getValueAt(letterRow,letterCol) != null) && (this.letterTable.getValueAt(letterRow,letterCol).equals( Boolean.TRUE )))
      {
        try
        {
          File source = new File("commtxt", ""+this.letterTable.getValueAt(letterRow,letterCol+2));
          String fileName = ""+this.letterTable.getValueAt(letterRow,letterCol+2);
          int response = JOptionPane.showConfirmDialog(null, "Are You Sure You Want Delete "+fileName+"?",
                                                             "Delete Letter",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
          switch(response)
          {
            case 0:
                   source.delete();
                   System.out.println("File Deleted");
                   break;

            case 1: System.out.println("File Not Deleted");
          break;
          default: System.out.println("Default... Not Deleted");
            break;
      }
        }
        catch(Exception ee)
        { System.out.println("Cannot delete file"+ee);}
      }
    }
    this.tPanel.remove(this.letterScroll);
    this.tPanel.add(loadFileList(), BorderLayout.EAST);
    this.termsD.setVisible(false);
    this.requestFocus();
  }
  /**
   * Opens the letter editor unless View Letter is greyed. The check compares against the
   * Color.lightGray object itself, which is the object setButtonPanel and setupB_actionPerformed
   * set.
   */
  void editB_actionPerformed(ActionEvent e)
  {
    if (editB.getForeground() == Color.lightGray) return;
    if (setupFrame!=null) this.setupFrame.dispose();
    termsD = doEdit();
    if (termsD == null) return;
    termsD.setVisible(true);
    termsD.requestFocus();
  }
  /**
   * Resets the teacher captions and boxes to their defaults, then loads the extra input each order
   * needs: homeroom or counselor codes, the course picker, club and sport lists, or a code
   * selection for Programs and Special Codes.
   */
  void orderC_actionPerformed(ActionEvent e)
  {
    TeaFromL.setText("Starting Teacher/Counselor");
    TeaToL.setText("Ending Teacher/Counselor");
    this.teaFromC.removeAllItems();
    this.teaToC.removeAllItems();
    this.teaFromC.addItem("");
    this.teaToC.addItem("ZZZ");
    if (orderC.getSelectedItem().equals( "Counselor Order" ))
    {
      this.loadCounselorBoxes();
    }
    else
    if (orderC.getSelectedItem().equals( "Homeroom Order" ))
    {
      loadTeacherBoxes();
    }
    else if (orderC.getSelectedItem().equals( "Classroom" ))
    {
      loadClassList();
    }
    else if (orderC.getSelectedItem().equals( "Club/Sport" ))
    {
      loadClubs_Sports();
    }
    else if (orderC.getSelectedItem().equals( "Programs" ))
    {
      // codesV receives the picked codes, which run99Query turns into a quoted list for the
      // membership check.
      miscCodesSelector selector1 = new miscCodesSelector("stu_programs", 2);
      codesV = new Vector();
      codesV = selector1.get_selected_codes();
      selector1.dispose();
      selector1 = null;
    }
    else if (orderC.getSelectedItem().equals( "Special Codes" ))
    {
      miscCodesSelector selector1 = new miscCodesSelector("sped2", 3);
      codesV = new Vector();
      codesV = selector1.get_selected_codes();
      selector1.dispose();
      selector1 = null;
    }

  }
  /**
   * Only the date field and the course table register this listener. Row selection updates on
   * mouse press, before the click event, so Teacher, Course, GP, CP and Room already describe the
   * clicked row when the roster loads.
   */
  public void mouseClicked(MouseEvent me)
  {
    Object source = me.getSource();
    if(source == dateT)
    {
      showDate(dateT);
    }
    if(source == teaTable)
    {
      getClassRoster(this.Teacher,this.Course,this.GP,this.CP,this.Room);
    }
  }
  public void mouseReleased(MouseEvent ev)
  {
  }
  public void mousePressed(MouseEvent ev)
  {
  }
  public void mouseExited(MouseEvent ev)
  {
  }
  public void mouseEntered(MouseEvent ev)
  {
  }
  /**
   * Required by TableModelListener for registration on the element-code model; edits there trigger
   * nothing.
   */
  public void tableChanged(TableModelEvent e)
  {
  }
  /**
   * Opens the GetADate picker seeded with the field's text, formats the choice through FormatDate
   * and MiscFunctions.makeDate, and writes the result back. An error in either step is shown, and
   * the later steps continue with empty text.
   */
  public void showDate(JTextField datetxt)
  {
    String curDateStr = datetxt.getText();
    if (curDateStr != null) curDateStr = curDateStr.trim();
    String newDateStr = "";
    try
    {
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    }
    catch(Exception e)
    {
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
    }
    if (newDateStr == null) newDateStr = "";
    String formDateStr = "";
    try
    {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch(Exception e)
    {
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
    }
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }
  /**
   * Returns today's date as MM/dd/yyyy from a calendar moved three seconds ahead.
   */
  public String currentSystemDate()
  {
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar(); // variable to get date from system
    realDate.add(Calendar.SECOND,3);  // adds 3 seconds to the current date
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }
  /**
   * Builds, without showing it, a non-modal dialog with the read-only text of the "terms" file and
   * the shared element and OK buttons. A missing or unreadable file shows an error and returns
   * null.
   */
  public JDialog doTerms()
  {
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    try
    {
      fr = new FileReader("terms");
    }
    catch (FileNotFoundException e)
    {
      opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.pane, "Error");
      msg.show();
      return null;
    }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, labelColor);
    try
    {
      String line;
      while ((line = br.readLine()) != null)
      {
        doc.insertString(doc.getLength(),
                         line + "\n", style);
      }
    }
    catch (BadLocationException be)
    {}
    catch (IOException e)
    {
      opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.pane, "Error");
      msg.show();
      return null;
    }
    JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp, BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bp.add(this.dataB);
    bp.add(this.DAB);
    bp.add(this.doneB);
    removeListeners(this.dataB);
    removeListeners(this.DAB);
    removeListeners(this.doneB);
    // Each element button opens the modal picker and appends the chosen code to the editor text in
    // double angle brackets, such as "<<CODE>>". If the picker closes without a choice, the
    // previously chosen element is appended again.
    this.dataB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try {elementCodes(1);}
            catch(Exception io )
            {}

        String hold = jta.getText();
        hold = hold + "<<"+elementS+">>";
        jta.setText(hold);
        jta.requestFocus();
      }
    });
    this.DAB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try {elementCodes(2);}
            catch(Exception io )
            {}

        String hold = jta.getText();
        hold = hold + "<<"+elementS+">>";
        jta.setText(hold);
        jta.requestFocus();
      }
    });
    this.doneB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        doneB_actionPerformed(e);
      }
    });
    jp.add(bp, BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640, 480);
    return jd;
  }
  /**
   * Replaces the element table in panelP with a new sortable three-column table (Description,
   * Code, Element) built from the given rows. A failure to remove the previous scroll pane is
   * printed and ignored, so the first call still proceeds.
   */
  void createElementTable(Vector tablesInfoV, JPanel panelP)
  {
    try
    {
      try
      {
        panelP.remove(this.codeScroll);
      }
      catch (Exception scroll)
      {
        System.out.println("Code error: " + scroll);
      }

      Vector codesHeadersV = new Vector(1, 1);
      String[] headers =
      {
        "Description", "Code", "Element"
      };
      for (int i = 0; i < headers.length; i++) codesHeadersV.addElement(headers[i]);
      stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV,codesHeadersV);
      TableSorter tableSorter = new TableSorter(codeModel);
      codeTable = new JTable(tableSorter);
      codeTable.getTableHeader().setReorderingAllowed(true);
      codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(codeTable);
      codeTable.getColumnModel();
      codeTable.getSelectionModel();
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable.setPreferredScrollableViewportSize(new Dimension(300, 400));
      setColumnSizes();
      codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Choosing a row copies its Code column into elementS and disposes the picker. That ends the
      // modal show() in elementCodes and lets the button listener append the code.
      if (ALLOW_ROW_SELECTION) {
        model = codeTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = codeTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            } else {
              int selectedRow = lsm.getMinSelectionIndex();
              int ss = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              elementS = codeTable.getValueAt(arow,1).toString();
              setupDial1.dispose();
            }
          }
        }
        );
      }
      if (ALLOW_COLUMN_SELECTION)
      {
        if (ALLOW_ROW_SELECTION)
        {
        }
        ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener()
        {
          public void valueChanged(ListSelectionEvent e)
          {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty())
            {
              System.out.println("No row selected");
            }
            else
            {
              int selectedRow = lsm.getMinSelectionIndex();
              int ss = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              setupDial1.dispose();
            }
          }
        }
        );
      }
      panelP.add(codeScroll, null);
      panelP.setBackground(this.panelbg);
      panelP.repaint();
    }
    catch (Exception e)
    {
      System.out.println("VendorTable Error" + e);
    }
  }

  /**
   * Gives the three element columns their renderer colours, tooltips and widths: minimum 20,
   * maximum 260, and preferred 200 for Description and 100 each for Code and Element.
   */
  public void setColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = codeTable.getModel().getColumnCount();
      codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++)
      {
        column = codeTable.getColumnModel().getColumn(ii);
        if (column == null) return;
        DefaultTableCellRenderer[] render;
        render = new
            DefaultTableCellRenderer[4];
        Color[] color =
        {
          new Color(204, 255, 204), new Color(204, 255, 255),
              this.popupColor
        };

        String[] toolTip =
        {
          "Description", "Code", "Database Element"
        };
        for (int x = 0; x < 3; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);

        }
        int[] minArray =
        {
          20, 20, 20
        };
        int[] maxArray =
        {
          260, 260, 260
        };
        int[] preArray =
        {
          200, 100, 100
        };
        for (int j = 0; j < 3; j++)
        {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("in setColumnSizes for skipcode, Exception e is: " +
                         e);
    }
  }
  /**
   * Opens the modal element picker owned by jd. Type 1 lists stDiscClass elements, type 2 lists
   * daTruancyClass elements, and any other type gives an empty table. show() blocks until the
   * table's selection listener disposes the dialog.
   */
  void elementCodes(int type) throws IOException
  {

    try
    {
      this.setupDial1 = new JDialog(jd, "Elements", true);

      this.setupDial1.setBackground(this.panelbg);

      JLabel blankLabel = new JLabel("          ");

      Container tempCon = this.setupDial1.getContentPane();

      tempCon.setBackground(this.panelbg);

      tempCon.setLayout(new BorderLayout());

      this.setupDial1.setBackground(this.panelbg);

      Vector code = new Vector(1,1);
      if(type==1)
      { stDiscClass sdc = new stDiscClass();
        code = sdc.elements;
      }
      else
      if(type==2)
      {  daTruancyClass sdc = new daTruancyClass();
        code = sdc.elements;
      }

      this.createElementTable(code,codePanel2);

      JPanel panelStars = new JPanel();

      tempCon.add(codePanel2, BorderLayout.CENTER);

      blankLabel = new JLabel("     ");

      blankLabel.setBackground(this.panelbg);

      tempCon.setBackground(this.panelbg);

      this.setupDial1.setBounds(440, 70, 340, 470);

      this.setupDial1.show();

    }

    catch (Exception setupEx)
    {

      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);

      System.out.println("Unable to show the skip code dialog screen");

    }

  }
  /**
   * Builds a modal editor for the checked letter file, and the caller shows it. If several letters
   * are checked, the last one read wins. The text area is 80 columns by 25 rows, and run reads
   * those 25 rows when printing. A missing file or no checked letter shows an error and returns
   * null.
   */
  public JDialog doEdit()
  {
    FileReader fr = null;
    BufferedReader br = null;
    String title = "";
    String letter = "";
    SimpleAttributeSet style = new SimpleAttributeSet();
    int letterRowCount = letterTable.getRowCount();
    int letterColCount = letterTable.getColumnCount();
    int letterRow = 0;
    int letterCol = 0;
    String letterBody = "";
    this.letterSelected = false;
    for (letterRow=0;((letterRow<letterRowCount) && (letterTable.getValueAt(letterRow,0) != null));letterRow++)
    {
      if (letterTable.getValueAt(letterRow,0).equals(Boolean.TRUE))
      {
          title = (String)letterTable.getValueAt(letterRow,2);
          try
          {
          fr = new FileReader("commtxt/"+ letterTable.getValueAt(letterRow,2));
          }
          catch (FileNotFoundException e)
          {
          this.opt = new JOptionPane("Letter File NOT Found!", JOptionPane.ERROR_MESSAGE);
          JDialog msg = opt.createDialog(this.pane, "Error");
          msg.show();
          return null;
          }
      }
    }
    if (fr == null)
    {
      this.opt = new JOptionPane("You Must Select A Letter To View!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.pane, "Error");
      msg.show();
      return null;
    }
    // jd becomes this editor, which elementCodes then uses as the owner of its picker.
    jd = new JDialog(fm, title, true);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));

    JScrollPane scrollPane = new JScrollPane();
    this.jta = new JTextArea();
    scrollPane.getViewport().add(jta, null);
    jta.setColumns( 80 );
    jta.setRows(25);
    jta.setFont(new Font( "Courier New", Font.PLAIN, 12));
    jp.add(scrollPane);
    jta.setEditable(true);
    br = new BufferedReader(fr);
    try
    {
      String line;
      while ((line = br.readLine()) != null)
      {
        letter = letter + line + "\n";
      }
    }
    catch (IOException e)
    {
      this.opt = new JOptionPane("Error reading Letter File!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.pane, "Error");
      msg.show();
      return null;
    }
    jta.setLineWrap(true);
    jta.setWrapStyleWord(true);
    jta.setText(letter);
    jta.setSize(502,648);
    jp.add(scrollPane);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bp.add(this.DAB);
    bp.add(this.dataB);
    bp.add(this.doneB);
    bp.add(this.saveB);
    bp.add(this.deleteB);
    removeListeners(this.dataB);
    removeListeners(this.DAB);
    removeListeners(this.doneB);
    removeListeners(this.saveB);
    removeListeners(this.deleteB);
    this.dataB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try {elementCodes(1);}
            catch(Exception io )
            {}

        String hold = jta.getText();
        hold = hold + "<<"+elementS+">>";
        jta.setText(hold);
        jta.requestFocus();
       }
    });
    this.DAB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try {elementCodes(2);}
            catch(Exception io )
            {}

        String hold = jta.getText();
        hold = hold + "<<"+elementS+">>";
        jta.setText(hold);
        jta.requestFocus();
      }
    });
    this.doneB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        doneB_actionPerformed(e);
      }
    });
    this.saveB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        saveB_actionPerformed(e);
      }
    });
    this.deleteB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteB_actionPerformed(e);
      }
    });
    jp.add(bp, BorderLayout.SOUTH);
    jd.setLocation(30, 70);
    jd.setResizable(false);
    jd.setSize(560, 450);
    return jd;
  }
  void mainProgram_windowClosing(WindowEvent we)
  {
    if (this.setupFrame!= null) this.setupFrame.dispose();
  }

  void mainProgram_windowIconified(WindowEvent we)
  {
    if (this.setupFrame!= null) this.setupFrame.dispose();
  }

  /**
   * Returns the combo box that manualReader builds for the named code list.
   */
  private JComboBox ComboLoader(String code)
     {
      JComboBox tempBox = new JComboBox();
      manualReader boxLoader = new manualReader();

      tempBox = boxLoader.getBox(code);
      return tempBox;
     }
  /**
   * Copies the first column of each district row into a vector for the district box. An error
   * mid-read is printed, and the districts read so far are returned.
   */
  public Vector getDistricts(PCLDataLink dlink,secAdd sa)
  {
      Vector vec = new Vector(1,1);
      PamsData districts = SetupValue.getDistricts(dlink,sa);
      try
      {
        districts.beforeFirst();
        while(districts.next())
        {
          vec.addElement((String)districts.getRow().elementAt(0));
        }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      return vec;
  }
  /**
   * Builds 15 year codes, each joining two consecutive two-digit years, starting 12 below the
   * first two digits of schoolYear and wrapping from 99 to 00. With "05" first, the start is 105 -
   * 12 = 93, giving 9394, 9495, up to 9900, then 0001, and finally 0708. schoolYear is then
   * selected if it matches an entry.
   */
  private JComboBox getYears()
     {
      JComboBox tempBox = new JComboBox();
      int lastyr = Integer.parseInt(schoolYear.substring(0,2));
      if (lastyr<12) lastyr+=100;
      lastyr-=12;
      for(int idx=0; idx < 15; ++idx)
      {
       if (lastyr>=100) lastyr-=100;
       String stuyear = Integer.toString(lastyr);
       int yearLen = stuyear.length();
       for (int pad=yearLen;pad<2;pad++) stuyear = "0" + stuyear;
       int nextyr = lastyr +1;
       if (nextyr >= 100) nextyr -= 100;
       String stunyear = Integer.toString(nextyr);
       yearLen = stunyear.length();
       for (int pad=yearLen;pad<2;pad++) stunyear = "0" + stunyear;
       stuyear = stuyear+stunyear;
       tempBox.addItem(stuyear);
       lastyr++;
      }
      tempBox.setSelectedItem(schoolYear);
      return tempBox;
     }
  public String getVersion()
  {
      return "07.07.2014 QRT";
  }
/*----------------------------------------------------------------------------------------
    VARIABLES
  ---------------------------------------------------------------------------------------*/

  private Color panelColor = new Color(102,153, 153);
  private Color labelColor = new Color(0, 0, 0);
  private Color popupColor = new Color(250, 251, 206);
  /**
   * pane and opt are static; error dialogs come from opt.createDialog(pane, ...), and pane stays
   * null, so they have no owner component.
   */
  private static Container pane = null;
  private datatabDB datatab = null;
  private JButton setupB;
  private JButton printB;
  private JButton quitB;
  private JButton helpB;
  private JButton termsB;
  private JButton okayB;
  private JButton quitSetupB;
  private JButton selectB;
  private JButton editB;
  /**
   * These five buttons are created once and moved between the terms and editor dialogs, and
   * removeListeners clears them before each build.
   */
  private JButton DAB = new JButton("DA Codes");
  private JButton dataB = new JButton("Disc Codes");
  private JButton doneB = new JButton("OK");
  private JButton saveB = new JButton("Save");
  private JButton deleteB = new JButton("Delete");
  private JButton cancelB;
  JComboBox schFromC;
  JComboBox schToC;
  private JComboBox gradeFromC;
  private JComboBox gradeToC;
  private JComboBox genderC;
  private JComboBox orderC;
  private JComboBox printLinesC;
  private JComboBox tmpCombo;
  private JComboBox ethnicC;
  private JComboBox teaFromC;
  private JComboBox teaToC;
  JComboBox setupYearC;
  JComboBox setupDistC;
  /**
   * Both dialogs are owned by this frame and created with the instance; their content panes are
   * captured as dConPane and eConPane for setsetupFrame and getErrorFrame.
   */
  private JDialog errorFrame = new JDialog(this);
  private JDialog setupFrame = new JDialog(this);
  private Container dConPane = this.setupFrame.getContentPane();
  private Container eConPane = this.errorFrame.getContentPane();
  /**
   * Holds the latest course picker or letter editor; doEdit replaces it, and getClassRoster
   * disposes it.
   */
  private JDialog jd =  null;
  JTable codeTable;
  Color panelbg = new Color(102,153,153);
  JPanel codePanel2 = new JPanel();
  private JDialog PrintingDialog = null;
  private JDialog termsD = null;
  private static JFrame fm = null;
  private JLabel PrintingLabel;
  private JLabel TeaFromL;
  private JLabel TeaToL;
  private static JOptionPane opt = null;
  private JPanel titlePanel;
  private JPanel southPanel;
  private JPanel PrintingPanel;
  private JPanel tablePanel;
  private JPanel letterPanel;
  private JPanel tPanel = null;
  private JScrollPane tableScroll;
  private JScrollPane letterScroll;
  private JScrollPane codeScroll;
  private JScrollPane teaScroll = null;
  private JTable listTable;
  private JTable letterTable;
  private JTable teaTable;
  private JTextField dateT = new JTextField();
  private Master master = null;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Shared result set reused by most queries; each method reassigns it before reading.
   */
  ResultSet rs;
  /**
   * Scratch column reference reused by the width methods.
   */
  private TableColumn column;
  /**
   * Editor text area from the latest doEdit; run needs it to exist before it can print.
   */
  private JTextArea jta = null;
  private JTextField gpText;
  /**
   * Banner and parent-line switches read by BuildHeader and BuildMessage, and set true by
   * setsetupFrame.
   */
  boolean bannerFlag = false;
  boolean parentFlag = false;
  private boolean ALLOW_COLUMN_SELECTION = false;
  private boolean ALLOW_ROW_SELECTION = true;
  TableModel model;
  /**
   * Print thread; null means no run is active or the run was cancelled.
   */
  private Thread t;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Vector headers = new Vector(1,1);
  private Vector headers2 = new Vector(1,1);
  private Vector headers3 = new Vector(1,1);
  /**
   * Student rows from the latest query; printB_actionPerformed checks whether it is empty before
   * printing.
   */
  private Vector rows = new Vector(1,1);
  private Vector columns = new Vector(1,1);
  /**
   * Records whether setsetupFrame last built or disposed the setup dialog.
   */
  private boolean setupOpen = false;
  /**
   * Set by any start-up lookup failure. It makes the error dialog appear and switches the grade
   * lists to the full fixed range.
   */
  private boolean gotError = false;
  private boolean printerBusy = false;
  private boolean kidSelected = false;
  private boolean letterSelected = false;
  /**
   * True while the list shows a class roster, which makes run99Query bind the roster parameters
   * instead of building its own SELECT.
   */
  private boolean classRoster = false;
  private int screenHeight;
  private int screenWidth = 0;
  String querystrSQL;
  /**
   * Error texts for the error dialog; empty strings give empty labels.
   */
  private String err_1 = "";
  private String err_2 = "";
  private String err_3 = "";
  private String err_4 = "";
  private String err_5 = "";
  private String err_6 = "";
  /**
   * Per-grade sponsor flags, "Y" when the grade is offered, and null when no sponsor row was read.
   */
  private String preK;
  private String preKse;
  private String preKinf;
  private String gr0;
  private String gr1;
  private String gr2;
  private String gr3;
  private String gr4;
  private String gr5 = "";
  private String gr6;
  private String gr7;
  private String gr8;
  private String gr9;
  private String gr10;
  private String gr11;
  private String gr12 = "";
  private String schoolName;
  /**
   * Default used until sysfile, and later the setup district choice, replace it.
   */
  private String districtNumber = "900";
  private String schoolNumber;
  private String schoolYear = "";
  /**
   * This column order drives run99Query's row layout and BuildMessage's offset from Student Name
   * to the name parts, so a change here requires matching changes there.
   */
  public String listTableHeaders =
    "Select,Student Name,Sidno,Grd,Address 1,Address 2,City,State,Zip Code,School,Sex,Eth,Teacher/Counselor,lname,suffix,fname,mname";
  public String listTableHeaders2 =
    "Select,Number,Title";
  public String listTableHeaders3 =
    "TEACHER,COURSE,SECT,CP,ROOM";
  /**
   * Output buffer of formatLines, read by BuildMessage and mySample after each call.
   */
  private String newLines = "";
  /**
   * Security site default. Without a security record it stays "700", which getSysfile then uses as
   * the school number.
   */
  String schoolNumberS = "700";
  private String schoolDistrictS = "900";
  private String Permit = "RW";
  /**
   * Course values chosen in the picker; GP holds the typed grading period rather than the table
   * value.
   */
  private String Teacher = "";
  private String Course = "";
  private String GP = "";
  private String CP = "";
  private String Room = "";
  private boolean hasKP = false;
  /**
   * Codes picked for Programs or Special Codes order, replaced on each such choice.
   */
  private Vector codesV;
  /**
   * Code chosen in the element picker, which the element buttons append to the editor text.
   */
  String elementS;
  private GetCurrYear getMyYear;
  /*----------------------------------------------------------------------------------------
    TABLE MODEL
  ---------------------------------------------------------------------------------------*/
  class st99LModel extends AbstractTableModel
  {
    /**
     * Wraps a fixed two-dimensional array and a header vector: the row count is the array length
     * and the column count is the header count. getColumnClass takes the class of the row 0 value,
     * so column 0 shows a checkbox when row 0 holds a Boolean.
     */
    public st99LModel(Object[][] obj,Vector head)
    {
      data = obj;
      headers = head;
    }
    public int getRowCount()
    {
      return data.length;
    }
    public int getColumnCount()
    {
      return headers.size();
    }
    public Object getValueAt(int row, int col)
    {
      return data[row][col];
    }
    public String getColumnName(int col)
    {
      String s = (String)headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      return s;
    }
    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
    }
    /**
     * Only column 0, the Select checkbox column, is editable.
     */
    public boolean isCellEditable(int row, int col)
    {

      if (col < 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    /**
     * Stores the value in place and notifies listeners so the sorter and table repaint the cell.
     */
    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
    private Object[][] data = null;
    private Vector headers = null;
  }
}
