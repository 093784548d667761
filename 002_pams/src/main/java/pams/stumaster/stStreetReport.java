/*
 * Builds a Swing report that lists students whose mailing or 911 address falls on chosen streets
 * and house-number blocks, and can write morning and evening bus and stop values back to those
 * students' records. The constructor checks access, reads the sysfile and sponsor rows, builds the
 * main frame and a setup dialog, then restores the last saved setup through miscPreferences.
 * Pressing OK in setup saves the choices and opens a modal street list built from distinct street
 * and city pairs. Its Ok button calls runQuery, which filters students in SQL and then keeps only
 * rows whose address matches a checked street and block range. Most methods share state through
 * fields: querystrSQL and rs carry each query, listTableHeaders and headers define the result
 * columns, and classRoster tells runQuery that getClassRoster has already started the SELECT.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import java.util.EventObject;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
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
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.stTableModel;
import pams.ui.UIButton;

/**
 * The frame is its own MouseListener, for clicks on the course table, and its own FocusListener,
 * for the as-of date field. Every dialog it opens (setup, info, error, course list, street list)
 * is held in a field or a local variable and is closed through cleanup or its own buttons.
 */
public class stStreetReport extends JFrame implements MouseListener, FocusListener
{
  /**
   * Flips on every focus gain of asOfDateT. While false, the next focus opens a GetADate picker;
   * while true, the next focus, which comes when the picker closes and focus returns, reads the
   * picked date back into the field.
   */
  boolean enteredGetADate = false;

  /**
   * currDateS is today's date as MM/dd/yyyy, set when the setup dialog is built. asOfDateS is the
   * as-of date that every leave-date and entry-date filter uses; focusGained and focusLost keep it
   * in step with asOfDateT.
   */
  String currDateS    = "";
  String asOfDateS    = "";

  /**
   * Picker created by the first focus gain of asOfDateT; the following focus gain reads its
   * UsersInputDate.
   */
  GetADate newDate;

  /**
   * As-of date field in the setup dialog; it starts with today's date and feeds asOfDateS.
   */
  JTextField asOfDateT = new JTextField ();

  /**
   * True only when master.pk is "Y". In that case school, district and login come from secadd, and
   * runQuery keeps the secadd district in schoolDistrictS instead of reading the district combo.
   */
  private boolean hasKP = false;
  /**
   * The user's school and district as returned by secadd. A school other than "700" later limits
   * both school combos to this single school.
   */
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  /**
   * Access type from secadd. "NA" makes the constructor show a denial message and stop; when
   * master.pk is not "Y" it is set to "RW".
   */
  private String Permit = "";
  /**
   * Preference store keyed by district, school, login and "Street Report". loadLastRan reads it
   * and saveSetup writes it, using the same key names.
   */
  private miscPreferences mp = null;
  /**
   * Built in runQuery only when a club or sport code is chosen; rows whose sidno is not in them
   * are dropped from the report.
   */
  isInCodeStore inClubs = null;
  isInCodeStore inSports = null;
  /**
   * Both boxes sit in one ButtonGroup, so at most one is on. The one selected decides whether the
   * fifteenth column and the SELECT list carry phone numbers or SSNs.
   */
  private JCheckBox phoneCheckbox;
  private JCheckBox ssanCheckbox;

  /**
   * A second ButtonGroup: the selected box decides whether the eighteenth column shows the
   * homeroom/counselor value or a guardian or parent name.
   */
  private JCheckBox teacounsCkBx;
  private JCheckBox parentguardCkBx;

  //public constructor
  public stStreetReport ()
  {

  }
  /**
   * Runs the whole start-up in a fixed order. getSysfile creates dlink and sets schoolNumber and
   * schoolYear, which getSponsorFile needs. getSponsorFile builds districtC, which setsetupFrame
   * places in the dialog. setsetupFrame must come before loadLastRan and setToolTips, because both
   * touch controls it creates.
   */
  public stStreetReport (Master m)
  {
    master            = m;
    String login      = "NOLOGIN";
    String school     = "";
    String district   = "";

    // Only users flagged with pk "Y" go through secadd; it decides their access and supplies their
    // school, district and login.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd (m, "Stu Master", "Street Report");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      school = schoolNumberS;
      district = schoolDistrictS;
      login = thisAdd.login;
      // With no access, only a small message dialog is built and the constructor returns early. No
      // frame, preferences or database link is created in that case.
      if (Permit.equals ("NA"))
      {
        JDialog messWindow = new JDialog ();
        Container tempCon = messWindow.getContentPane ();
        tempCon.setLayout (new GridLayout (1, 1));
        tempCon.setBackground (Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add (WarningMessage);

        // WindowAdapter has no cleanup or dispose, so both calls resolve to the enclosing report
        // frame.
        messWindow.addWindowListener (new WindowAdapter ()
        {
          public void windowClosing (WindowEvent we)
            {
              cleanup ();
              dispose ();
            }
        });
        messWindow.setBounds (150, 250, 500, 50);
        messWindow.show ();
        return;
      }

    }
    else
    {
      // Without pk every user gets read-write access with the master's school and district. login
      // stays "NOLOGIN", so saved settings are stored under that login value.
      Permit = "RW";
      school = m.getSchool ();
      district = m.getDistrict ();
    }

    // Preferences must exist before loadLastRan runs near the end of the constructor.
    mp = new miscPreferences (district,
                              school,
                              login,
                              "Street Report",
                              Master.getConnection());
    System.out.print ("Getting sys file...");
    getSysfile ();
    System.out.println ("done");
    System.out.println ("Getting Sponsor File...");
    getSponsorFile ();
    System.out.println ("done");
    // The frame size must be set before the title and panels are added. setProgramTitle runs after
    // getSponsorFile because it fills defaults when the sponsor lookup left schoolName or
    // schoolNumber null.
    setScreenSize ();
    setProgramTitle ();
    setBackground (panelColor);
    setTitlePanel ();

    System.out.println ("Setting Table Panel");
    setTablePanel ();
    System.out.println ("done");
    setButtonPanel ();
    setConPane ();
    // Making the main frame visible before building the setup dialog lets the setup dialog, owned
    // by this frame, open on top of it.
    setVisible (true);
    setsetupFrame ();
    loadLastRan ();
    setToolTips ();

    // Closing the main window runs cleanup, which disposes the helper dialogs and stops the clock
    // timer. Iconifying does nothing.
    addWindowListener (new WindowAdapter ()
    {
      public void windowIconified (WindowEvent we)
        {
          mainProgram_windowIconified (we);
        }
      public void windowClosing (WindowEvent we)
        {
          mainProgram_windowClosing (we);
        }
    });

    // Runs after the sysfile, sponsor and title steps so that every err_ message they may set is
    // already in place.
    getErrorFrame ();
    // The setup dialog is placed to the right of the info note (which sits at 50,50), and toFront
    // keeps setup above it.
    setupFrame.setBounds (390, 25, 400, 540);

    setupFrame.show ();
    infoDialog.setVisible (true);
    setupFrame.toFront ();

  }

  //set screen size

  public void setScreenSize ()
  {
    // Uses the full screen width and the screen height less one twenty-fifth. For example, a
    // 1080-pixel screen gives 1080 - 1080/25 = 1080 - 43 = 1037.
    screenHeight = (int) tk.getScreenSize ().getHeight ();
    screenWidth = (int) tk.getScreenSize ().getWidth ();
    screenHeight = screenHeight - (screenHeight/25);

    this.setSize (screenWidth, screenHeight);
  }

  //Set Title of program
  public void setProgramTitle ()
  {
    // schoolName starts as "", so it is null only when the sponsor row held a null name. Either
    // null case sets gotError, which later shows the error frame and switches the grade lists to
    // the full range.
    if (schoolName == null)
    {
      schoolName = "Unknown School Name";
      err_5 = "ERROR: Site Name Not In Sponsor Database";
      gotError = true;
    }
    if (schoolNumber == null)
    {
      schoolNumber = "000";
      err_6 = "ERROR: Site Number Not In Sponsor Database";
      gotError = true;
    }
    // The title carries the site number, the trimmed site name and the getVersion tag.
    setTitle ("Street Report" + "                                       Site:" + schoolNumber + " " + schoolName.trim () + "        " + "stStreetReport " + getVersion ());
  }

  /**
   * Fixed tag appended to the window title.
   */
  public String getVersion ()
  {
      return("07.26.2014 ABC");
  }


  //Build Title Panel
  public void setTitlePanel ()
  {
    // Title bar: program name in the centre and a live date and time on the right.
    titlePanel = new JPanel (new BorderLayout ());
    JLabel titleLabelL = new JLabel ();
    titleLabelL.setForeground (labelColor);

    JPanel tradeMarkPanel = new JPanel (new FlowLayout());
    JPanel dateTimePanel = new JPanel (new FlowLayout());

    titleLabelL.setText ("JCampus - Street Report");
    titleLabelL.setHorizontalTextPosition (SwingConstants.CENTER);
    tradeMarkPanel.add (titleLabelL);
    JLabel DateLabelL = new JLabel ();
    DateLabelL.setForeground (labelColor);
    JLabel TimeLabelL = new JLabel ();
    TimeLabelL.setForeground (labelColor);
    // DavTimer writes the current date and time into the two labels. It is started here and
    // stopped in cleanup.
    davTimer = new DavTimer (DateLabelL, TimeLabelL);
    dateTimePanel.add (DateLabelL);
    dateTimePanel.add (TimeLabelL);
    dateTimePanel.setBackground (panelColor);
    tradeMarkPanel.setBackground (panelColor);
    titlePanel.setBackground (panelColor);

    titlePanel.setBorder (new BevelBorder (BevelBorder.LOWERED));
    titlePanel.add (tradeMarkPanel, BorderLayout.CENTER);
    titlePanel.add (dateTimePanel, BorderLayout.EAST);

    davTimer.start ();
  }
 //Builds table panel
  public void setTablePanel ()
  {
    // The panel is created only once; later calls reuse it and add to it.
    if (tablePanel == null)
    {
      tablePanel = new JPanel (new BorderLayout ());

    }
    tablePanel.setBackground (panelColor);
    tablePanel.setBorder (new BevelBorder (BevelBorder.LOWERED));

    // Headers must be parsed first, because their count sizes the placeholder row and the table
    // model.
    createTableHeaders ();
    int numCols = headers.size ();

    // The placeholder table holds one blank row so the column headers show before the first run.
    // runQuery throws this table away and builds a new one.
    Vector dummyv = new Vector (1,1);
    int maxcols = numCols-1;
    for (int ii = 0; ii <= numCols; ii++)
    {
      dummyv.addElement ("");
    }

    Vector temprows = new Vector (1,1);
    temprows.addElement (dummyv);
    Object[][] obj = objArray.fixVector (temprows, temprows.size (), headers.size ());
    stStreetReportModel tableModel = new stStreetReportModel (obj, headers);

    // TableSorter wraps the model, so clicking a header sorts the view; values are read back
    // through the sorter.
    TableSorter sorter = new TableSorter (tableModel);

    listTable = new JTable (sorter);
    sorter.addMouseListenerToHeaderInTable (listTable);

    //    Create the scroll pane and add the table to it.

    tableScroll = new JScrollPane (listTable);

    //Set column width
    for (int j = 0; j <= maxcols; j++)
    {
      column = listTable.getColumnModel ().getColumn (j);
    }
    System.out.print("Setting column width...");
    // setColumnWidth takes its widths from fixed 19-entry arrays, one per name in the default
    // listTableHeaders.
    setColumnWidth ();
    System.out.println ("done");

    //Add the scroll pane to this panel.
    tableScroll.setBackground (panelColor);
    tablePanel.add (tableScroll, BorderLayout.CENTER);

    // Two-row strip above the table. It stays empty here; runQuery fills it with a summary of the
    // filters used.
    JPanel SelectedPanel = new JPanel (new GridLayout (2, 1, 5, 5));
    SelectedPanel.setPreferredSize (new Dimension (0, 35));

    JPanel s1Panel = new JPanel ();
    JPanel s2Panel = new JPanel ();

    GridLayout gLayout1 = new GridLayout ();
    GridLayout gLayout2 = new GridLayout ();

    s1Panel.setLayout (gLayout1);
    s2Panel.setLayout (gLayout2);

    SelectedPanel.add (s1Panel, null);
    SelectedPanel.add (s2Panel, null);

    JPanel FooterPanel = new JPanel ();

    tablePanel.add (SelectedPanel, java.awt.BorderLayout.NORTH);
    tablePanel.add (FooterPanel, java.awt.BorderLayout.SOUTH);
  }

  /**
   * Rebuilds headers from the comma list in listTableHeaders, trimming each name; for example
   * "Sidno, Phone" gives "Sidno" and "Phone". A new Vector is made on every call, so a table
   * already built keeps its old header Vector until runQuery builds a new one.
   */
  public void createTableHeaders ()
    {
      headers = new Vector(1,1);
      StringTokenizer str = new StringTokenizer(listTableHeaders, ",");

      int len = str.countTokens();
      for (int ii = 0; ii < len; ii++)
      {
        String s = str.nextToken();
        if (MiscFunctions.isEmptyOrNull(s))
          s = "";
        else
          s = s.trim();

        headers.addElement(s);
      }

    }
    /**
     * Fills headers2 in place from listTableHeaders2. The course table uses these five names, and
     * getTeacherData reads exactly that many result columns.
     */
    public void createTableHeaders2 ()
    {
      StringTokenizer str = new StringTokenizer (listTableHeaders2, ",");
      int len = str.countTokens ();
      headers2.removeAllElements ();
      for (int ii = 0; ii < len; ii++)
      {
        String s = str.nextToken();
        if (MiscFunctions.isEmptyOrNull(s))
          s = "";
        else
          s = s.trim();

        headers2.addElement(s);
      }
    }


  //Build button panel
  public void setButtonPanel ()
  {
    // South strip with the main buttons in a single eight-cell grid row; blank labels fill the
    // first and last cells.
    southPanel = new JPanel (new BorderLayout ());
    southPanel.setPreferredSize (new Dimension (0, 50));
    JPanel space1Panel = new JPanel ();
    JPanel space2Panel = new JPanel ();
    JPanel buttonPanel = new JPanel (new GridLayout (1, 8, 10, 10));
    buttonPanel.setPreferredSize (new Dimension (0, 45));
    space1Panel.setBackground (popupColor);
    buttonPanel.setBackground (popupColor);
    space2Panel.setBackground (popupColor);
    southPanel.add (space1Panel, BorderLayout.NORTH);
    southPanel.add (space2Panel, BorderLayout.SOUTH);

    southPanel.add (buttonPanel, BorderLayout.CENTER);

//Create buttons and other components for south panel
    JLabel space1L = new JLabel ();
    JLabel space2L = new JLabel ();


    loadB = new UIButton ("Load Bus Info");
    loadB.setMnemonic ('l');

    setupB = new UIButton ("Setup");
    setupB.setMnemonic ('s');

    printB = new UIButton ("Print Report");
    printB.setMnemonic ('p');

    quitB = new UIButton ("Quit");
    quitB.setMnemonic ('q');

    helpB = new UIButton ("Help");
    helpB.setMnemonic ('h');

    termsB = new UIButton ("Terms of Use");
    termsB.setMnemonic ('t');

    setupB.setBorder (new BevelBorder (BevelBorder.RAISED));
    printB.setBorder (new BevelBorder (BevelBorder.RAISED));
    quitB.setBorder (new BevelBorder (BevelBorder.RAISED));
    helpB.setBorder (new BevelBorder (BevelBorder.RAISED));
    termsB.setBorder (new BevelBorder (BevelBorder.RAISED));

    // Toggles loadFlag. While it is on, selecting a row in the result table writes the four bus
    // and stop combo values into that row and into the student record. The text and colours show
    // the current state: green "Load Bus Info." when off, pink "Stop Loading" when on.
    loadB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        System.out.println (loadFlag);
        if (loadFlag)
        {
          loadFlag = false;
          loadB.setBorder (BorderFactory.createRaisedBevelBorder ());
          loadB.setBackground (green);
          loadB.setForeground (Color.black);
          loadB.setText ("Load Bus Info.");
        }
        else if (!loadFlag)
        {
          loadFlag = true;
          loadB.setBorder (BorderFactory.createLoweredBevelBorder ());
          loadB.setBackground (pink);
          loadB.setForeground (butter);
          loadB.setText ("Stop Loading");
        }
      }
    });

    printB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { printB_actionPerformed (e); }
    });

    helpB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { helpB_actionPerformed (e); }
    });

    termsB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { termsB_actionPerformed (e); }
    });

    setupB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { setupB_actionPerformed (e); }
    });

    quitB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { quitB_actionPerformed (e); }
    });

    // Order of the adds fixes the left-to-right button order inside the one-row grid.
    buttonPanel.add (space1L, null);
    buttonPanel.add (loadB, null);
    buttonPanel.add (setupB, null);
    buttonPanel.add (printB, null);
    buttonPanel.add (quitB, null);
    buttonPanel.add (helpB, null);
    buttonPanel.add (termsB, null);
    buttonPanel.add (space2L, null);
  }

  /**
   * Main frame layout: title on top, result table in the centre, buttons at the bottom.
   */
  public void setConPane ()
  {
    Container conPane = null;

    conPane = getContentPane ();

    conPane.setLayout (new BorderLayout ());
    conPane.setBackground (panelColor);
    conPane.add (titlePanel, BorderLayout.NORTH);
    conPane.add (tablePanel, BorderLayout.CENTER);
    conPane.add (southPanel, BorderLayout.SOUTH);
  }

  /**
   * Places the error dialog near the bottom-right corner. For a 1920 by 1037 frame it lands at x =
   * 1920-400-25 = 1495 and y = 1037-150-55 = 832. All six err_ labels are added even when empty,
   * and the dialog is shown only if some step set gotError.
   */
  public void getErrorFrame ()
  {
    errorFrame.setTitle ("Initialization Errors!");
    errorFrame.setBounds (screenWidth-400-25, screenHeight-150-55, 400, 150);
    JPanel ePanel = new JPanel ();

    JLabel eLabel1 = new JLabel (err_1);
    JLabel eLabel2 = new JLabel (err_2);
    JLabel eLabel3 = new JLabel (err_3);
    JLabel eLabel4 = new JLabel (err_4);
    JLabel eLabel5 = new JLabel (err_5);
    JLabel eLabel6 = new JLabel (err_6);

    ePanel.add (eLabel1);
    ePanel.add (eLabel2);
    ePanel.add (eLabel3);
    ePanel.add (eLabel4);
    ePanel.add (eLabel5);
    ePanel.add (eLabel6);

    eConPane.add (ePanel, null);

    if (gotError)
    {
      errorFrame.setVisible (true);
    }
  }

  /**
   * Builds the setup dialog as an 18-row grid, one panel per row in the order they are added. It
   * then fills the school, grade and bus lists from the database and the sponsor flags. The bus
   * lists use the filter defaults in place at this moment.
   */
  public void setsetupFrame ()
  {
    setupFrame.setTitle ("Street Report Setup Options");
    setupFrame.setResizable (true);
    // Non-modal note window next to setup, holding a wrapped, read-only-looking block of free text
    // on a red background.
    Container infoc = infoDialog.getContentPane();
    infoDialog.setSize (300, 300);
    infoDialog.setLocation (50, 50);
    JScrollPane infoScroll = new JScrollPane ();
    JTextArea infoA = new JTextArea ();
    infoA.setBackground (PamsColors.red);
    infoA.setForeground (Color.white);
    infoA.setWrapStyleWord (true);
    infoA.setLineWrap (true);
    infoA.setText (
      "After our conversation about a program that would help us locate the number " +
      "of students on a particular street in Riverton, you told me that program #67 on Student Overview " +
      "might do the job for us.  After looking at the program we have found that this " +
      "program will be a life saver for us in Cedar County.  As you know we are building a new school " +
      "(Grades 7 - 12) and moving all elementary students in Riverton to the existing Jr. High and former " +
      "Riverton High School.  This will require us to revamp our bus routes for the students in the city of Riverton." +
      "In order to do this we must be able to locate each student's physical address in order to put the right " +
      "number of students on a bus.  We are at the present time making each school within Riverton go " +
      "through all student addresses using a standard guide for consistently in addresses. " +
      " We have gone to the Post Office and City Hall for official names of streets in and around the town " +
      "of Riverton.  Each school will be responsible for cleaning up their students' address data.  " +
      "Then we will run the Street finder program.  "  +
      "With this program we will be able to locate each student in our city with a physical address and this will allow " +
      "our Supervisor of Transportation, Sam Porter, to assign students to certain buses and get rid of the " +
      "duplicate bus routes in the town of Riverton.  The part of the program that will help us is being " +
      "able to go from City block to City block (100 First Street to 400 First Street) then, " +
      "(500 First Street to 900 First Street).  Using a large map of our area we will be able to count students in each of the blocks.  After " +
      "discussing this with Mr. Porter and Dana Hill, we have determined that we cannot even imagine how much time it would have taken " +
      "us to come up with a map of our student addresses without this program.  Now we will " +
      "have an accurate statistical address report to base our decision about new bus routes.  I know you do " +
      "a lot of reports and I just wanted you to know that this program is worth its weight " +
      "in gold for us in Cedar County.  For us it was time well spent. \n\n" +
      "Thanks again from all of us \n\n" +
      "Terry"
    );
    infoScroll.getViewport().add (infoA);
    infoScroll.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    infoc.add (infoScroll);
    // Eighteen rows match the eighteen dConPane.add calls below (seventeen panels plus one spacer
    // label). Adding or removing a row means changing this count too.
    GridLayout gridLayout1 = new GridLayout(18, 1);



    JPanel jPanelYear = new JPanel ();
    JPanel jPanel1  = new JPanel ();
    JPanel jPanel2 = new JPanel ();
    JPanel jPanel3 = new JPanel ();
    JPanel jPanel4 = new JPanel ();
    JPanel jPanel4a = new JPanel (); // district selection
    JPanel jPanel5 = new JPanel ();
    JPanel jPanel6  = new JPanel ();
    JPanel jPanel7 = new JPanel ();
    JPanel jPanel72  = new JPanel ();
    JPanel jPanel8 = new JPanel ();
    JPanel jPanel9 = new JPanel ();
    JPanel jPanel10 = new JPanel ();

    JPanel jPanel11 = new JPanel ();
    JPanel jPanel15 = new JPanel ();

    JPanel jPanel16 = new JPanel (new GridLayout (1, 6, 5, 5));
    JPanel jPanel17 = new JPanel (new GridLayout (1, 6, 5, 5));

    jPanel16.setOpaque (false);
    jPanel17.setOpaque (false);

    GridLayout gridLayout3 = new GridLayout ();
    GridLayout gridLayout4 = new GridLayout ();
    GridLayout gridLayout5 = new GridLayout ();
    GridLayout gridLayout6 = new GridLayout ();
    GridLayout gridLayout7 = new GridLayout ();
    GridLayout gridLayout72 = new GridLayout ();
    GridLayout gridLayout8  = new GridLayout ();
    GridLayout gridLayout9 = new GridLayout ();
    GridLayout gridLayout10 = new GridLayout ();

    GridLayout gridLayout11 = new GridLayout ();
    GridLayout gridLayout12 = new GridLayout ();

    gridLayout1.setVgap (6);
    gridLayout3.setHgap (5);
    gridLayout4.setHgap (5);
    gridLayout5.setHgap (5);
    gridLayout6.setHgap (10);
    gridLayout7.setHgap (10);

    gridLayout8.setHgap (10);
    gridLayout9.setHgap (10);
    gridLayout10.setHgap (10);
    gridLayout11.setHgap (10);
    gridLayout12.setHgap (10);


    dConPane.setLayout  (gridLayout1);

    dConPane.setBackground (panelColor);
    jPanelYear.setBackground (panelColor);

    jPanel1.setBackground (panelColor);
    jPanel2.setLayout (gridLayout3);
    jPanel2.setBackground (panelColor);

    jPanel3.setLayout (gridLayout4);
    jPanel3.setBackground (panelColor);

    jPanel4a.setLayout (gridLayout5);
    jPanel4a.setBackground (panelColor);
    jPanel4.setLayout (gridLayout5);
    jPanel4.setBackground (panelColor);
    jPanel5.setLayout (gridLayout6);
    jPanel5.setBackground (panelColor);
    jPanel6.setLayout (gridLayout7);
    jPanel6.setBackground (panelColor);
    jPanel7.setLayout (gridLayout8);
    jPanel72.setLayout (gridLayout72);
    jPanel72.setBackground (panelColor);
    jPanel7.setBackground (panelColor);
    jPanel8.setLayout (gridLayout9);
    jPanel8.setBackground (panelColor);

    jPanel9.setLayout (gridLayout10);
    jPanel9.setBackground (panelColor);
    jPanel10.setLayout (gridLayout11);
    jPanel10.setBackground (panelColor);
    jPanel11.setLayout (gridLayout12);
    jPanel11.setBackground (panelColor);
    jPanel15.setLayout (gridLayout12);
    jPanel15.setBackground (panelColor);

    dConPane.add (jPanelYear, null);
    JLabel grYearL = new JLabel ("School Year");
    grYearL.setForeground (labelColor);
    grYearL.setHorizontalAlignment (SwingConstants.LEFT);
    // getYears also resets schoolYear, and the current school year is preselected.
    this.setupYearC = getYears ();
    this.setupYearC.setPreferredSize (new Dimension (60,20));
    jPanelYear.add (grYearL, null);
    jPanelYear.add (this.setupYearC, null);


    dConPane.add (jPanel1, null);

    phoneCheckbox = new JCheckBox ("Include Telephone Number");
    ssanCheckbox  = new JCheckBox ("Include SSAN Number");
    // Only one of phone or SSN can be chosen; the ButtonGroup enforces that.
    ButtonGroup phoneGroup = new ButtonGroup();
    phoneGroup.add (phoneCheckbox);
    phoneGroup.add (ssanCheckbox);
    phoneCheckbox.setBackground (panelColor);
    ssanCheckbox.setBackground (panelColor);
    // Switching to phone rebuilds headers with "Phone" in column fifteen and keeps column eighteen
    // matched to the teacher/counselor or parent/guardian choice. The shown table keeps its old
    // headers until the next run.
    phoneCheckbox.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        if (teacounsCkBx.isSelected ())
        {
          stStreetReport.this.listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code," +
                                                 "School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,Phone,ST,DOB,Teacher/Counselor,Recnum";
        }
        else
        {
          stStreetReport.this.listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,Phone,State,DOB,Parent/Guardian,Recnum";
        }
        stStreetReport.this.createTableHeaders();
      }
    });

    // Same as the phone listener, but puts "SSN" in column fifteen to match the stssn column that
    // runQuery then selects.
    ssanCheckbox.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        if (teacounsCkBx.isSelected ())
        {
          stStreetReport.this.listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,SSN,State,DOB,Teacher/Counselor,Recnum";
        }
        else
        {
          stStreetReport.this.listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,SSN,State,DOB,Parent/Guardian,Recnum";
        }
        stStreetReport.this.createTableHeaders();
      }
    });

    jPanel1.add (phoneCheckbox, null);
    jPanel1.add (ssanCheckbox, null);


    dConPane.add (jPanel15, null);

    // Teacher/counselor and parent/guardian are exclusive, so exactly one fills column eighteen of
    // each row.
    teacounsCkBx  = new JCheckBox ("Include Teacher/Counselor");
    parentguardCkBx = new JCheckBox ("Include Parent/Guardian");

    teacounsCkBx.setBackground (panelColor);
    parentguardCkBx.setBackground (panelColor);

    ButtonGroup group2 = new ButtonGroup();
    group2.add (teacounsCkBx);
    group2.add (parentguardCkBx);

    // Keeps column fifteen as Phone or SSN according to the other group and sets column eighteen
    // to Teacher/Counselor.
    teacounsCkBx.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
          if (phoneCheckbox.isSelected())
              listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,Phone,State,DOB,Teacher/Counselor,Recnum";
          else
              listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,SSN,State,DOB,Teacher/Counselor,Recnum";

        createTableHeaders ();
      }
    });

    // Mirror of the teacher listener, setting column eighteen to Parent/Guardian.
    parentguardCkBx.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        System.out.println ("createTableHeaders parents");
          if (phoneCheckbox.isSelected())
              listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,Phone,State,DOB,Parent/Guardian,Recnum";

          else
              listTableHeaders = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,SSN,State,DOB,Parent/Guardian,Recnum";

        createTableHeaders ();
      }
    });

    jPanel15.add (teacounsCkBx, null);
    jPanel15.add (parentguardCkBx, null);



    dConPane.add (jPanel2, null);
    JLabel space1L = new JLabel ();
    JLabel space2L = new JLabel ();
    JLabel GrdFromL = new JLabel ();
    JLabel GrdToL = new JLabel ();
    JLabel space3L = new JLabel ();
    JLabel space4L  = new JLabel ();

    GrdFromL.setForeground (labelColor);
    GrdFromL.setHorizontalAlignment (SwingConstants.CENTER);
    GrdFromL.setText ("From");
    GrdToL.setForeground (labelColor);
    GrdToL.setHorizontalAlignment (SwingConstants.CENTER);
    GrdToL.setText ("Through");

    jPanel2.add (space1L, null);
    jPanel2.add (space2L, null);
    jPanel2.add (GrdFromL, null);
    jPanel2.add (GrdToL, null);
    jPanel2.add (space3L, null);
    jPanel2.add (space4L, null);


    dConPane.add (jPanel3, null);
    JLabel space5L = new JLabel ();
    JLabel SchoolL = new JLabel ("School:");
    SchoolL.setForeground (labelColor);
    SchoolL.setHorizontalAlignment (SwingConstants.RIGHT);
    // Both school combos stay empty here and are filled after the last row is built, once
    // schoolNumber has been checked.
    schFromC = new JComboBox ();
    schToC = new JComboBox ();
    JLabel space6L = new JLabel ();
    JLabel space7L = new JLabel ();
    jPanel3.add (space5L, null);
    jPanel3.add (SchoolL, null);
    jPanel3.add (schFromC, null);
    jPanel3.add (schToC, null);
    jPanel3.add (space6L, null);
    jPanel3.add (space7L, null);



    dConPane.add (jPanel4a, null);
    JLabel space8L3 = new JLabel ();
    JLabel DistrictL = new JLabel ("District:");
    DistrictL.setForeground (labelColor);
    DistrictL.setHorizontalAlignment (SwingConstants.RIGHT);
    JLabel space8L2 = new JLabel ();
    JLabel space9L3 = new JLabel ();
    JLabel space9L2 = new JLabel ();
    JLabel space10L2 = new JLabel ();

    jPanel4a.add (space8L2, null);
    jPanel4a.add (DistrictL, null);
    // districtC was already built by getSponsorFile. Either it is a single district, or it starts
    // with " " and "ALL" followed by every district.
    jPanel4a.add (districtC, null);
    jPanel4a.add (space9L2, null);
    jPanel4a.add (space9L3, null);
    jPanel4a.add (space10L2, null);
    
    dConPane.add (jPanel4, null);
    JLabel space8La = new JLabel ();
    JLabel GradeL = new JLabel ("Grade:");
    GradeL.setForeground (labelColor);
    GradeL.setHorizontalAlignment (SwingConstants.RIGHT);
    gradeFromC = new JComboBox ();
    gradeToC = new JComboBox ();
    JLabel space9L = new JLabel ();
    JLabel space10L = new JLabel ();
    jPanel4.add (space8La, null);
    jPanel4.add (GradeL, null);
    jPanel4.add (gradeFromC, null);
    jPanel4.add (gradeToC, null);
    jPanel4.add (space9L, null);
    jPanel4.add (space10L, null);
    

    dConPane.add (jPanel5, null);
    JLabel GenderL = new JLabel ("Gender:");
    GenderL.setForeground (labelColor);
    GenderL.setHorizontalAlignment (SwingConstants.RIGHT);
    // These three strings are compared word for word in getBusResults and runQuery, so renaming an
    // option here would silently drop the gender filter.
    genderC = new JComboBox (new Object[] { "Male and Female", "Female Only", "Male Only" });
    JLabel space11L = new JLabel ();
    jPanel5.add (GenderL, null);
    jPanel5.add (genderC, null);
    jPanel5.add (space11L, null);


    dConPane.add (jPanel6, null);
    JLabel EthnicL = new JLabel ("Ethnic:");
    EthnicL.setForeground (labelColor);
    EthnicL.setHorizontalAlignment (SwingConstants.RIGHT);
    // "Include All" is put first and selected; the blank entry is removed. runQuery recognises
    // "Include All" by its first two characters "In", and getBusResults compares the whole string.
    ethnicC = ComboLoader ("ethnic");
    ethnicC.insertItemAt ("Include All", 0);
    ethnicC.setSelectedItem ("Include All");
    ethnicC.removeItem ("");
    JLabel space12L = new JLabel ();
    jPanel6.add (EthnicL, null);
    jPanel6.add (ethnicC, null);
    jPanel6.add (space12L, null);


    dConPane.add (jPanel7, null);
    JLabel OrderL = new JLabel ("Order To List:");
    OrderL.setForeground (labelColor);
    OrderL.setHorizontalAlignment (SwingConstants.RIGHT);
    // The order names are compared as literals in orderC_actionPerformed, okayB_actionPerformed,
    // getClassRoster and runQuery. "Classroom" opens the course picker and "Club/Sport" turns the
    // teacher lists into club and sport lists.
    orderC = new JComboBox (new Object[] { "Alpha Order", "Grade Order", "Classroom", "Homeroom Order", "Counselor Order","Club/Sport" });
    // Each change of order refills the starting and ending teacher lists to suit the new order.
    orderC.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { orderC_actionPerformed (e); }
    });

    JLabel space13L = new JLabel ();
    jPanel7.add (OrderL, null);
    jPanel7.add (orderC, null);
    jPanel7.add (space13L, null);

    dConPane.add (jPanel72, null);
    JLabel  spaceADateL = new JLabel ();

    JLabel asOfLabelL = new JLabel ("As Of Date");
    asOfLabelL.setForeground (labelColor);
    asOfLabelL.setHorizontalAlignment (SwingConstants.RIGHT);

    asOfDateT.setPreferredSize (new Dimension (100, 22));
    asOfDateT.setToolTipText("Select as of date for leave/entry date selections");

    // Default as-of date is today in the default time zone, formatted MM/dd/yyyy; the same pattern
    // is later used to parse asOfDateS in runQuery.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
    sdf.setTimeZone (TimeZone.getDefault ());
    currDateS = sdf.format (cal.getTime ());
    currDateS = currDateS.trim ();

    try
    {
      asOfDateT.setText (currDateS);
      asOfDateS = currDateS;
    }
    catch (Exception setAsOfDateEx)
    {
      System.out.println ("exception setAsOfDateEx is:  " + setAsOfDateEx);
      System.out.println ("unable to set as of date text field with today's date");
    }




    // The frame itself handles focus on the date field to open the GetADate picker and to copy
    // typed text into asOfDateS.
    asOfDateT.addFocusListener (this);

    jPanel72.add (asOfLabelL, null);
    jPanel72.add (asOfDateT, null);
    jPanel72.add (spaceADateL, null);


    dConPane.add (jPanel8, null);
    TeaFromL = new JLabel ("Starting Teacher/Counselor");
    TeaFromL.setForeground (labelColor);
    TeaFromL.setHorizontalAlignment (SwingConstants.CENTER);
    TeaToL = new JLabel ("Ending Teacher/Counselor");
    TeaToL.setForeground (labelColor);
    TeaToL.setHorizontalAlignment (SwingConstants.CENTER);
    jPanel8.add (TeaFromL, null);
    jPanel8.add (TeaToL, null);



    dConPane.add (jPanel9, null);
    teaFromC = new JComboBox ();
    teaToC = new JComboBox ();
    // "" and "ZZZ" are the widest string range, so the default homeroom or counselor filter takes
    // everyone. A blank start also admits students with no value. orderC_actionPerformed seeds the
    // same pair.
    teaFromC.addItem ("");
    teaToC.addItem ("ZZZ");
    jPanel9.add (teaFromC, null);
    jPanel9.add (teaToC, null);


    dConPane.add (jPanel10, null);
    JLabel space14L = new JLabel ();
    JLabel space15L = new JLabel ();
    jPanel10.add (space14L, null);
    jPanel10.add (space15L, null);

    loadK.setOpaque (false);

    dConPane.add (jPanel16);
    dConPane.add (jPanel17);
    dConPane.add (new PAMSLabel ());

    dConPane.add (jPanel11, null);
    JLabel space16L = new JLabel ();
    okayB = new JButton ("OK");
    // Setup and the info note are closed before okayB_actionPerformed, so the street list dialog
    // opens on its own.
    okayB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        setupFrame.dispose ();
        infoDialog.dispose ();
        okayB_actionPerformed (e);
      }
    });
    okayB.setBorder (new BevelBorder (BevelBorder.RAISED));
    quitSetupB = new JButton ("Quit");
    // Closes only the setup and info windows; the main report frame stays open.
    quitSetupB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
        { quitB_actionPerformed2 (e); }
    });
    quitSetupB.setBorder (new BevelBorder (BevelBorder.RAISED));

    JLabel space17L = new JLabel ();
    jPanel11.add (space16L, null);
    jPanel11.add (okayB, null);
    jPanel11.add (quitSetupB, null);
    jPanel11.add (space17L, null);


//Tell the choice lists to load themselves
    if (schoolNumber.equals("700"))
    {
      String highSchNumber = null;
      String schoolNumber2 = "";
      // For site "700" the school combos list every school in the district for the current year.
      // For district "900" the district condition is left out, so schools from all districts are
      // listed.
      querystrSQL = "SELECT spschool from sponsor where spdistrict = '" + master.getSA().getDistrict() +  "' and spyear = '" + schoolYear + "' ";
      querystrSQL += "and spschool is not null order by spschool ";

      if (master.getSA().getDistrict().equals("900"))
      {
        querystrSQL = "SELECT spschool from sponsor where spyear = '" + schoolYear + "' ";
        querystrSQL += "and spschool is not null order by spschool ";
      }

      try
      {
        rs = dlink.executeQuery(querystrSQL, false);
        try
        {
          // first() places the cursor on the first row; the do/while reads that row before each
          // next(). The SQLException from first() is ignored, so the loop still runs.
          rs.first();
        }
        catch (SQLException sqle) { }

        do
        {
          schoolNumber2 = rs.getString ("spschool");
          schoolNumber2 = schoolNumber2.trim ();
          schFromC.addItem (schoolNumber2);
          schToC.addItem (schoolNumber2);
          highSchNumber = schoolNumber2;
        }
        while (rs.next ());

        // Rows arrive ordered by spschool, so the last value read is the highest school, giving
        // the widest range by default.
        schToC.setSelectedItem (highSchNumber);
        rs.close ();

        //restrict to the user's own school
        if (hasKP && (!schoolNumberS.equals("700")))
        {
          // A secadd user whose own school is not "700" is limited to that one school in both
          // combos.
          schFromC.removeAllItems ();
          schFromC.addItem (schoolNumberS);
          schFromC.setSelectedItem (schoolNumberS);
          schToC.removeAllItems ();
          schToC.addItem (schoolNumberS);
          schToC.setSelectedItem (schoolNumberS);
        }

      }
      catch (SQLException e)
      {
        System.out.println ("SQL Exception: " + e);
      }
    }
    else
    {
      // Any other site offers just its own school in both combos.
      schFromC.addItem (schoolNumber);
      schToC.addItem (schoolNumber);
    }
    

//Tell the grade lists to load themselves

    if (schoolNumber.equals("700"))
    {
      // Site "700" gets every grade from -1 (pre-K) through 12, with the full range selected.
      String [] array1 = {"-1", "00", "01", "02", "03", "04", "05", "06",
                          "07", "08", "09", "10", "11", "12"};

      for (int i = 0; i < array1.length; i++)
      {
        gradeFromC.addItem (array1[i]);
        gradeToC.addItem (array1[i]);
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("12");
      }
    }
    else
    {
      // Otherwise only the grades flagged "Y" on the sponsor row are offered, in ascending order.
      if (!gotError)
      {
        String lowGrade = null;
        String highGrade = null;

        // Any one of the three pre-K flags being "Y" adds grade -1.
        boolean pk = false;
        if (preK != null)
        {
          if (preK.length() > 0)
          {
            if (preK.compareTo("Y") == 0)
              pk = true;
          }
        }

        if (preKse != null)
        {
          if (preKse.length() > 0)
          {
            if (preKse.compareTo("Y") == 0)
              pk = true;
          }
        }

        if (preKinf != null)
        {
          if (preKinf.length() > 0)
          {
            if (preKinf.compareTo("Y") == 0)
              pk = true;

          }
        }

        if (pk)
        {
          gradeFromC.addItem("-1");
          gradeToC.addItem("-1");
          lowGrade = "-1";
          highGrade = "-1";
        }

        // Each flagged grade is added to both lists. lowGrade keeps the first grade added and
        // highGrade the latest, so together they span all offered grades.
        if ((gr0 != null) && (gr0.length() > 0) && (gr0.equals("Y")))
        {
          gradeFromC.addItem("00");
          gradeToC.addItem("00");
          if (lowGrade == null)
            lowGrade = "00";
          highGrade = "00";
        }
        if ((gr1 != null) && (gr1.length() > 0) && (gr1.equals("Y")))
        {
          gradeFromC.addItem("01");
          gradeToC.addItem("01");
          if (lowGrade == null)
            lowGrade = "01";
          highGrade = "01";
        }
        if ((gr2 != null) && (gr2.length() > 0) && (gr2.equals("Y")))
        {
          gradeFromC.addItem("02");
          gradeToC.addItem("02");
          if (lowGrade == null)
            lowGrade = "02";
          highGrade = "02";
        }
        if ((gr3 != null) && (gr3.length() > 0) && (gr3.equals("Y")))
        {
          gradeFromC.addItem("03");
          gradeToC.addItem("03");
          if (lowGrade == null)
            lowGrade = "03";
          highGrade = "03";
        }
        if ((gr4 != null) && (gr4.length() > 0) && (gr4.equals("Y")))
        {
          gradeFromC.addItem("04");
          gradeToC.addItem("04");
          if (lowGrade == null)
            lowGrade = "04";
          highGrade = "04";
        }
        if ((gr5 != null) && (gr5.length() > 0) && (gr5.equals("Y")))
        {
          gradeFromC.addItem("05");
          gradeToC.addItem("05");
          if (lowGrade == null)
            lowGrade = "05";
          highGrade = "05";
        }
        if ((gr6 != null) && (gr6.length() > 0) && (gr6.equals("Y")))
        {
          gradeFromC.addItem("06");
          gradeToC.addItem("06");
          if (lowGrade == null)
            lowGrade = "06";
          highGrade = "06";
        }
        if ((gr7 != null) && (gr7.length() > 0) && (gr7.equals("Y")))
        {
          gradeFromC.addItem("07");
          gradeToC.addItem("07");
          if (lowGrade == null)
            lowGrade = "07";
          highGrade = "07";
        }
        if ((gr8 != null) && (gr8.length() > 0) && (gr8.equals("Y")))
        {
          gradeFromC.addItem("08");
          gradeToC.addItem("08");
          if (lowGrade == null)
            lowGrade = "08";
          highGrade = "08";
        }
        if ((gr9 != null) && (gr9.length() > 0) && (gr9.equals("Y")))
        {
          gradeFromC.addItem("09");
          gradeToC.addItem("09");
          if (lowGrade == null)
            lowGrade = "09";
          highGrade = "09";
        }
        if ((gr10 != null) && (gr10.length() > 0) && (gr10.equals("Y")))
        {
          gradeFromC.addItem("10");
          gradeToC.addItem("10");
          if (lowGrade == null)
            lowGrade = "10";
          highGrade = "10";
        }
        if ((gr11 != null) && (gr11.length() > 0) && (gr11.equals("Y")))
        {
          gradeFromC.addItem("11");
          gradeToC.addItem("11");
          if (lowGrade == null)
            lowGrade = "11";
          highGrade = "11";
        }
        if ((gr12 != null) && (gr12.length() > 0) && (gr12.equals("Y")))
        {
          gradeFromC.addItem("12");
          gradeToC.addItem("12");
          if (lowGrade == null)
            lowGrade = "12";
          highGrade = "12";
        }
        // For example, with only gr6, gr7 and gr8 set to "Y", both lists hold 06, 07, 08, and From
        // starts at 06 and To at 08. With no flags set both stay null.
        gradeFromC.setSelectedItem(lowGrade);
        gradeToC.setSelectedItem(highGrade);
      }

    }

    // If start-up hit an error, the full -1 to 12 list is added as well, so the user can still
    // pick grades.
    if (gotError && (!schoolNumber.equals ("700")))
    {
      String [] array1 = {"-1", "00", "01", "02", "03", "04", "05", "06",
                          "07", "08", "09", "10", "11", "12"};
      for (int i = 0; i < array1.length; i++)
      {
        gradeFromC.addItem (array1[i]);
        gradeToC.addItem (array1[i]);
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("12");
      }
    }

    // Shows a wait message while the four bus and stop lists are queried.
    DisplayMessage dm =
      new DisplayMessage ("Loading Setup Information...Please Wait");

    // Each list is queried with the setup selections in place at this moment, before loadLastRan
    // restores saved choices, so the values reflect these defaults.
    morningBusCB  = getMorningBuses ();
    System.out.println ("morningBusCB Item Count = " + morningBusCB.getItemCount ());

    morningStopCB = getMorningStops ();
    eveningBusCB  = getEveningBuses ();
    eveningStopCB = getEveningStops ();
    dm.dispose  ();
    dm          = null;

    // Editable lists let the user type a bus or stop not yet on file. The typed text is what the
    // load listener writes to the student record.
    morningBusCB.setEditable  (true);
    morningStopCB.setEditable (true);
    eveningBusCB.setEditable  (true);
    eveningStopCB.setEditable (true);

    jPanel16.add (new PAMSLabel ("Morning Bus: "));
    jPanel16.add (morningBusCB);
    jPanel16.add (new PAMSLabel ("Morning Stop: "));
    jPanel16.add (morningStopCB);

    jPanel17.add (new PAMSLabel ("Evening Bus: "));
    jPanel17.add (eveningBusCB);
    jPanel17.add (new PAMSLabel ("Evening Stop: "));
    jPanel17.add (eveningStopCB);
  }

  /**
   * Returns an editable combo that starts with a blank entry and then holds the distinct morning
   * bus values. If the query fails, getBusResults returns null; the resulting exception is caught
   * and printed, and the box keeps only the blank.
   */
  private JComboBox getMorningBuses ()
  {
    JComboBox tempBox = new JComboBox ();
    tempBox.setEditable (true);
    tempBox.addItem ("");

    try
    {
      ResultSet rs = getBusResults ("stmorningbus");
      while (rs.next ())
      {
        tempBox.addItem (rs.getString ("stmorningbus"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    return tempBox;
  }

  /**
   * Same pattern as getMorningBuses, for distinct morning stop values.
   */
  private JComboBox getMorningStops ()
  {
    JComboBox tempBox = new JComboBox ();
    tempBox.setEditable (true);
    tempBox.addItem ("");

    try
    {
      ResultSet rs = getBusResults ("stmorningstop");
      while (rs.next ())
      {
        tempBox.addItem (rs.getString ("stmorningstop"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    return tempBox;
  }

  /**
   * Same pattern as getMorningBuses, for distinct evening bus values.
   */
  private JComboBox getEveningBuses ()
  {
    JComboBox tempBox = new JComboBox ();
    tempBox.setEditable (true);
    tempBox.addItem ("");

    try
    {
      ResultSet rs = getBusResults ("steveningbus");
      while (rs.next ())
      {
        tempBox.addItem (rs.getString ("steveningbus"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    return tempBox;
  }
  /**
   * Same pattern as getMorningBuses, for distinct evening stop values.
   */
  private JComboBox getEveningStops ()
  {
    JComboBox tempBox = new JComboBox ();
    tempBox.setEditable (true);
    tempBox.addItem ("");

    try
    {
      ResultSet rs = getBusResults ("steveningstop");
      while (rs.next ())
      {
        tempBox.addItem (rs.getString ("steveningstop"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    return tempBox;
  }

  /**
   * Builds a "select distinct" on the given student column using the current year, district,
   * school range, grade range, as-of date, gender and ethnic choices, ordered by that column.
   * Returns null if executeQuery throws.
   */
  private ResultSet getBusResults (String field)
  {
    ResultSet rs = null;

    boolean genderSearch = false;

    // Maps the gender option to a single code: "Male Only" gives M, "Female Only" gives F, and
    // "Male and Female" adds no condition.
    String gender = genderC.getSelectedItem ().toString ().trim ();
    if (gender.equals ("Male and Female"))
    {
      genderSearch = false;
    }
    else if (gender.equals ("Male Only"))
    {
      genderSearch = true;
      gender = "M";
    }
    else if (gender.equals ("Female Only"))
    {
      genderSearch = true;
      gender = "F";
    }

    boolean ethnicSearch = true;

    // Any choice other than "Include All" is cut to its first character, which is compared with
    // stethnic; for example an item starting "B" filters on 'B'.
    String ethnic = ethnicC.getSelectedItem ().toString ().trim ();
    if (ethnic.equals ("Include All"))
    {
      ethnicSearch = false;
    }
    else
    {
      ethnic = ethnic.substring (0,1);
    }
    System.out.println (field);
    System.out.println ("'" + setupYearC.getSelectedItem ().toString () + "'");
    System.out.println ("'" + schFromC.getSelectedItem ().toString () + "'");
    System.out.println ("'" + schToC.getSelectedItem ().toString () + "'");
    System.out.println ("'" + gradeFromC.getSelectedItem ().toString () + "'");
    System.out.println ("'" + gradeToC.getSelectedItem ().toString () + "'");
    // Grades are compared as numbers through to_number, so -1 works with 00 to 12. A student
    // counts if they have no leave date or left on or after the as-of date, and have no entry date
    // or entered on or before it.
    String sql = "select distinct " + field + " " +
                 "from stu0001 " +
                 "where styear = '" + setupYearC.getSelectedItem ().toString () + "' " +
                 "and stdistrict = '" + districtC.getSelectedItem ().toString () + "' " +
                 "and stschool >= '" + schFromC.getSelectedItem ().toString () + "' " +
                 "and stschool <= '" + schToC.getSelectedItem ().toString () + "' " +
                 "and to_number(stgrade,'00') >= '" + gradeFromC.getSelectedItem ().toString () + "' " +
                 "and to_number(stgrade,'00') <= '" + gradeToC.getSelectedItem ().toString () + "' " +
                 "and (stldate is null or stldate >= '" + quoteText (asOfDateT.getText ().trim ()) + "') " +
                 "and (stedate is null or stedate <= '" + quoteText (asOfDateT.getText ().trim ()) + "') ";
    if (genderSearch)
    {
     sql += "and stgender = '" + gender + "' ";
    }
    
   if (ethnicSearch)
   {
     sql += "and stethnic = '" + ethnic + "' "; 
    }
    // Ordering by the column itself gives the combo its values in ascending order.
    sql += "order by " + field;

    try
    {
      System.out.println (sql);
      rs   = dlink.executeQuery (sql, false);
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
    return rs;
  }

  /**
   * Doubles every single quote so the text stays inside an SQL string literal; for example St.
   * Mary's becomes St. Mary''s. Null is passed through unchanged.
   */
  private static String quoteText (String value)
  {
    return (value == null) ? null : value.replace ("'", "''");
  }

  /**
   * Opens the date picker on one focus gain and reads it back on the next, relying on focus
   * returning to the field once the picker closes.
   */
  public void focusGained (FocusEvent e)
  {
    Object obj  = e.getSource ();

    if (obj == asOfDateT)
    {
      try
      {
        // First focus: opens the picker seeded with the field's trimmed text, or "" when the text
        // is null.
        if (!enteredGetADate)
        {
          enteredGetADate = true;
          String usersDateValS = asOfDateT.getText ();
          if (usersDateValS == null) usersDateValS = "";
          usersDateValS = usersDateValS.trim ();

          newDate = new GetADate (usersDateValS, "As of Date");
        }
        else
        {
          // Second focus: reformats the picked date through FormatDate and makeDate, and writes it
          // to both the field and asOfDateS. An exception leaves both unchanged and only prints a
          // message.
          enteredGetADate = false;

          String dateS = newDate.UsersInputDate;
          if (dateS == null) dateS = "";

          FormatDate formatDate = new FormatDate (dateS);
          String formattedDateS = formatDate.returnFormattedDate;
          dateS = MiscFunctions.makeDate (formattedDateS,"/",11,8,9);

          asOfDateT.setText (dateS);
          asOfDateS = dateS;
        }

      }
      catch (Exception dateEx)
      {
        System.out.println ("dateEx is: " + dateEx + " - in 'focusGained for as of date textfield'");
        System.out.println ("Unable to set as of date using GetADate");
      }
    }
  }

  /**
   * Copies whatever is typed into the field to asOfDateS, so dates typed by hand are used without
   * going through the picker.
   */
  public void focusLost (FocusEvent e)
  {
    Object obj  = e.getSource ();

    if (obj == asOfDateT)
    {
      asOfDateS = asOfDateT.getText ();
    }
  }
  
  /**
   * Restores the last saved setup. The two check boxes default to phone and teacher when their
   * keys are missing, because only the literal "false" turns them off.
   */
  public void loadLastRan ()
  {
    try
    {
      // Each radio pair is set from one stored flag: the stored box gets the flag and its partner
      // the opposite.
      boolean phoneChecked = !"false".equals (mp.getPreference ("phoneChecked"));
      phoneCheckbox.setSelected (phoneChecked);
      ssanCheckbox.setSelected (!phoneChecked);
      boolean teacouns = !"false".equals (mp.getPreference ("teacounsCkBx"));
      parentguardCkBx.setSelected (!teacouns);
      teacounsCkBx.setSelected (teacouns);
      schFromC.setSelectedItem (mp.getPreference ("schFrom"));
      schToC.setSelectedItem (mp.getPreference ("schTo"));
      gradeFromC.setSelectedItem (mp.getPreference ("gradeFrom"));
      gradeToC.setSelectedItem (mp.getPreference ("gradeTo"));
      genderC.setSelectedItem (mp.getPreference ("gender"));
      ethnicC.setSelectedItem (mp.getPreference ("ethnic"));
      // Order is restored before teaFrom and teaTo because selecting an order fires
      // orderC_actionPerformed, which refills those two lists. Restoring "Classroom" also opens
      // the course list.
      orderC.setSelectedItem (mp.getPreference ("order"));
      teaFromC.setSelectedItem (mp.getPreference ("teaFrom"));
      teaToC.setSelectedItem (mp.getPreference ("teaTo"));
      // The bus and stop combos are editable, so any stored text is shown even if it is not among
      // the loaded values.
      morningBusCB.setSelectedItem (mp.getPreference ("morningBusCB"));
      morningStopCB.setSelectedItem (mp.getPreference ("morningStopCB"));
      eveningBusCB.setSelectedItem (mp.getPreference ("eveningBusCB"));
      eveningStopCB.setSelectedItem (mp.getPreference ("eveningStopCB"));
    }
    catch (Exception e)
    {
        e.printStackTrace();
        System.out.println("File not found, creating defaults");
      // If reading preferences throws, phone and teacher/counselor are used as defaults.
      phoneCheckbox.setSelected (true);
      teacounsCkBx.setSelected (true);
    }
  }

  /**
   * Looks for str among the items starting at index 1, past the blank entry the bus lists begin
   * with. If it is not found, it is appended and selected.
   */
  private void setItem (JComboBox tempBox, String str)
  {
    int items = tempBox.getItemCount ();
    for (int i = 1; i <= items; i++ )
    {
      tempBox.setSelectedIndex (i);
      if ( tempBox.getSelectedItem().equals (str))
      {
        return;
      }
    }
    tempBox.addItem (str);
    tempBox.setSelectedItem (str);
  }

  /**
   * Stores every setup choice under the key that loadLastRan reads back. The check boxes are
   * stored as "true" or "false" strings.
   */
  public void saveSetup ()
  {
    try
    {
      mp.setPreference("phoneChecked", Boolean.toString(phoneCheckbox.isSelected()));
      mp.setPreference("teacounsCkBx", Boolean.toString(teacounsCkBx.isSelected()));
      mp.setPreference ("schFrom",schFromC.getSelectedItem().toString ());
      mp.setPreference ("schTo", schToC.getSelectedItem().toString ());
      mp.setPreference ("gradeFrom", gradeFromC.getSelectedItem().toString ());
      mp.setPreference ("gradeTo", gradeToC.getSelectedItem().toString ());
      mp.setPreference ("gender", genderC.getSelectedItem().toString ());
      mp.setPreference ("ethnic", ethnicC.getSelectedItem().toString ());
      mp.setPreference ("order", orderC.getSelectedItem().toString ());
      mp.setPreference ("teaFrom", teaFromC.getSelectedItem().toString ());
      mp.setPreference ("teaTo", teaToC.getSelectedItem().toString ());
      mp.setPreference ("morningBusCB",morningBusCB.getSelectedItem ().toString ());
      mp.setPreference ("morningStopCB",morningStopCB.getSelectedItem ().toString ());
      mp.setPreference ("eveningBusCB",eveningBusCB.getSelectedItem ().toString ());
      mp.setPreference ("eveningStopCB",eveningStopCB.getSelectedItem ().toString ());
    }
    catch (Exception e)
    {
        e.printStackTrace();
      System.out.println ("Cannot create file");
    }
  }
  /**
   * Appends the distinct homerooms of the selected district and school range to both teacher
   * lists, after the "" and "ZZZ" entries seeded by orderC_actionPerformed.
   */
  public void loadTeacherBoxes ()
  {
    String teacher = "";
    // Counts students with no leave code, plus, when an as-of date is set, those who left on or
    // after it. With no date the parenthesis closes after the first test.
    querystrSQL = "select distinct sthomeroom from stu0001 where ((stlcode is null or stlcode = '') ";
    if (!asOfDateS.equals (""))
      querystrSQL +=  "or (stlcode <> '' and stlcode is not null and stldate >= '" + quoteText (asOfDateS) + "') ) ";
    else
      querystrSQL += ") ";

    String schfrm = "", schto = "";
    schfrm = schFromC.getSelectedItem ().toString ();
    schto = schToC.getSelectedItem ().toString ();
    querystrSQL += " and stdistrict = '" + districtC.getSelectedItem ().toString () + "'"
                +  " and stschool >= '" + schfrm + "' and stschool <= '" + schto + "' ";

    querystrSQL += " order by sthomeroom";

    try
    {
      rs = dlink.executeQuery (querystrSQL, false);
      try
      {
        rs.first ();
      }
      catch (SQLException sqle) { }

      // Null homerooms are skipped; the rest are trimmed and added to both lists in ascending
      // order.
      do
      {
        teacher = rs.getString ("sthomeroom");
        if (teacher != null)
        {
          teacher = teacher.trim ();
          teaFromC.addItem (teacher);
          teaToC.addItem (teacher);
        }
      }
      while (rs.next ());

      rs.close ();
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
    }
  }

  /**
   * Same as loadTeacherBoxes, but lists distinct counselors.
   */
  public void loadCounselorBoxes ()
  {
    String teacher = "";
    querystrSQL = "select distinct stcounselor from stu0001 where ((stlcode is null or stlcode = '') ";
    if (!asOfDateS.equals (""))
      querystrSQL +=  "or (stlcode <> '' and stlcode is not null and stldate >= '" + quoteText (asOfDateS) + "') ) ";
    else
      querystrSQL += ") ";

    String schfrm = "", schto = "";
    schfrm = schFromC.getSelectedItem ().toString ();
    schto = schToC.getSelectedItem ().toString ();
    querystrSQL += " and stdistrict = '" + districtC.getSelectedItem ().toString () + "' and "
                +  "stschool >= '" + schfrm + "' and stschool <= '" + schto + "' order by stcounselor";

    try
    {
      rs = dlink.executeQuery (querystrSQL, false);
      try
      {
        rs.first ();
      }
      catch (SQLException sqle) { }

      do
      {
        teacher = rs.getString ("stcounselor");
        if (teacher != null)
        {
          teacher = teacher.trim ();
         teaFromC.addItem (teacher);
          teaToC.addItem (teacher);
        }
      }
      while (rs.next ());

      rs.close ();
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
    }
  }
  /**
   * Turns the two teacher lists into a club list and a sports list. runQuery later takes the first
   * three characters of each choice as the code.
   */
  public void loadClubs_Sports ()
  {
    TeaFromL.setText ("School Clubs");
    TeaToL.setText ("School Sports");
    teaFromC.removeAllItems ();
    teaToC.removeAllItems ();

    tmpCombo = ComboLoader ("clubs");

    int x = tmpCombo.getItemCount ();
    for (int i = 0; i < x; i++)
    {
      teaFromC.addItem ( tmpCombo.getItemAt (i));
    }
    teaFromC.setSelectedItem ("");

    tmpCombo = ComboLoader ("sports");

    int xx = tmpCombo.getItemCount ();
    for (int i = 0; i < xx; i++)
    {
      teaToC.addItem ( tmpCombo.getItemAt (i));
    }
    teaToC.setSelectedItem ("");
  }

  private JDialog jd = null;

  /**
   * Opens a course picker: a grading-period field above a table of teacher, course, semester,
   * period and room. Clicking a row calls getClassRoster.
   */
  public void loadClassList ()
  {
    jd = new JDialog (this, "Course List");

    jd.setSize (400, 200);

    JPanel classPanel = new JPanel (new BorderLayout ());

    JPanel gpPanel = new JPanel (new GridLayout (1, 1));
    JLabel gpLabelA = new JLabel ("Grading ");
    gpLabelA.setHorizontalAlignment (SwingConstants.RIGHT);
    JLabel gpLabelB = new JLabel ("Period");
    gpLabelB.setHorizontalAlignment (SwingConstants.LEFT);
    JLabel fillA = new JLabel ();
    JLabel fillB = new JLabel ();
    JLabel fillC = new JLabel ();
    JLabel fillD = new JLabel ();
    JLabel fillE = new JLabel ();
    gpText = new JTextField ();

    // Grading period defaults to 1. It is read from this field, not the table, each time a row is
    // selected.
    gpText.setText ("1");

    gpPanel.add (fillA);
    gpPanel.add (fillB);
    gpPanel.add (gpLabelA);
    gpPanel.add (gpLabelB);
    gpPanel.add (gpText);
    gpPanel.add (fillC);
    gpPanel.add (fillD);
    gpPanel.add (fillE);

    classPanel.add (gpPanel,BorderLayout.NORTH);

    classPanel.add (getTeacherData (),BorderLayout.CENTER);
    jd.getContentPane ().add (classPanel);
    jd.setLocationRelativeTo (this);
    jd.setVisible (true);

  }

  /**
   * Builds the course table from resource rows for the selected district and school range, ordered
   * by teacher and semester. A failed query is printed; the processing block that follows then
   * fails and is caught too.
   */
  public JScrollPane getTeacherData ()
  {
    String schfrm = schFromC.getSelectedItem ().toString ();
    String schto = schToC.getSelectedItem ().toString ();

    querystrSQL = "SELECT reteacher, recourse, resemester, reperiod, reroom, " +

                   "resection " +

                  "FROM resource " +

                  "where redistrict = '" + districtC.getSelectedItem ().toString () + "' " +

                  "and reschool >= '" + schfrm + "' and reschool <= '" + schto + "' " +
                  "ORDER BY reteacher, resemester";
    try
    {
      System.out.println (querystrSQL);
      rs = dlink.executeQuery (querystrSQL, false);
      rs.first ();
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
    }

    //Build actual table
    //try to process the resultset
    try
    {
      Vector trows = new Vector (1, 1);

      createTableHeaders2 ();
      int numCols = headers2.size ();

      int times = 0;

      // beforeFirst undoes the first() above so that the while loop reads every row, including the
      // first.
      rs.beforeFirst ();
      while (rs.next ())
      {
        Vector tdata = new Vector (1, 1);

        // Reads only as many result columns as headers2 has names (five), left to right; null
        // values become "".
        for (int i = 1; i <= numCols; i++)
        {
          String line = "";

          if (rs.getObject (i) != null)
          {
            line = (String) rs.getObject (i);
            line = line.trim ();

          }

          tdata.addElement (line);
        }

        trows.addElement (tdata);
      }

      Object[][] obj = objArray.fixVector (trows, trows.size (), headers2.size ());
      stStreetReportModel teaModel = new stStreetReportModel (obj, headers2);

      TableSorter sorter2 = new TableSorter (teaModel);

      teaTable = new JTable (sorter2);
      teaTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel rowSM = teaTable.getSelectionModel ();
      teaTable.addMouseListener (this);
      // Copies the selected row's teacher, course, period and room into the shared fields read by
      // getClassRoster and by runQuery's summary line. Events still being adjusted are ignored.
      rowSM.addListSelectionListener (new ListSelectionListener ()
      {
        public void valueChanged (ListSelectionEvent e)
        {
          //Ignore extra messages.
          if (e.getValueIsAdjusting ())
            return;

          ListSelectionModel lsm =
          (ListSelectionModel) e.getSource ();
          if (lsm.isSelectionEmpty ())
          {
            System.out.println ("No rows are selected.");
          }
          else
          {
            int selectedRow = lsm.getMinSelectionIndex ();
            Teacher = teaTable.getValueAt (selectedRow, 0).toString ();
            Course = teaTable.getValueAt (selectedRow, 1).toString ();
            GP = teaTable.getValueAt (selectedRow, 2).toString ();
            CP = teaTable.getValueAt (selectedRow, 3).toString ();
            Room = teaTable.getValueAt (selectedRow, 4).toString ();
            Teacher = Teacher.trim ();
            Course = Course.trim ();
            // GP is taken from the grading-period field, replacing the semester value read two
            // lines above.
            GP = gpText.getText ().trim ();
            CP = CP.trim ();
            Room = Room.trim ();
          }
        }
      });
      sorter2.addMouseListenerToHeaderInTable (teaTable);
      teaScroll = new JScrollPane (teaTable);
      for (int i = 0; i <= 3; i++)
      {
        column = teaTable.getColumnModel ().getColumn (i);
      }
      // setColumnWidth2 expects at least five columns, which headers2 provides.
      setColumnWidth2 ();

      teaScroll.setBackground (panelColor);
      rs.close ();
    }
    catch (SQLException a)
    {
      System.out.println ("Error processing teacher result set " + a);
    }
    return teaScroll;
  }


  //MouseListener Interface
  public void mouseClicked (MouseEvent me)
  {
    // The selection listener runs when the mouse is pressed, so Teacher, Course, GP, CP and Room
    // are already set when this click arrives.
    Object source = me.getSource ();

    if (source == teaTable)
    {
      getClassRoster (Teacher, Course, GP, CP, Room);
    }


  }

  public void mouseReleased (MouseEvent ev) { }
  public void mousePressed (MouseEvent ev) { }
  public void mouseExited (MouseEvent ev) { }
  public void mouseEntered (MouseEvent ev) { }

  /**
   * Starts the class-roster query and leaves it open: the SELECT joins stu0001 to schedprd on
   * district and sidno and filters by grading period, class period and room. The string ends with
   * "and " so that runQuery can append its WHERE conditions.
   */
  public void getClassRoster (String tea, String course, String sem, String clp, String rm)
  {

    //schedule period
    querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, staddress1, stcity, ststate, stzip, staddress1911, stcity911, ststate911, stzip911,stmorningbus,stmorningstop,steveningbus,steveningstop, stu0001.recnum, ";
    // The optional column choices match runQuery's own SELECT, so the same row-building code reads
    // either query.
    if (phoneCheckbox.isSelected ())
     querystrSQL +=  "sthphone, sthphone1, ";

    if (ssanCheckbox.isSelected ())
      querystrSQL += "stssn, stssn, ";

    querystrSQL += "stschool, stgrade, stgender, stethnic, stbirthdate, ";

    if (parentguardCkBx.isSelected ())
    {
      querystrSQL +=  "stglname, stgfname, stgmidname, " +
                      "stflname, stffname, stfmidname, " +
                      "stmlname, stmfname, stmmidname, " +
                      "stresideswithlname, stresideswithfname, stresideswithmidname, ";
    }
    
    // The last selected column is counselor or homeroom, according to the order; runQuery reads it
    // as the teacher value.
    if (orderC.getSelectedItem ().equals ("Counselor Order"))
      querystrSQL += "stcounselor ";
    else
      querystrSQL += "sthomeroom ";

    querystrSQL += "from stu0001, schedprd ";
    querystrSQL += "where stdistrict = '" + districtC.getSelectedItem ().toString () + "' " +
                   "and stdistrict = scdistrict " +
                   "and stsidno = scsidno and scgrdprd = '" + quoteText (GP) + "'";

    querystrSQL += " and scclsprd = '" + quoteText (CP) + "' and scclsrm ='" + quoteText (Room) + "' and ";

    // Closes the course picker and marks the roster query as started, so runQuery appends to it
    // instead of building its own SELECT.
    jd.dispose ();
    classRoster = true;
  }



  //get info from system file
  public void getSysfile ()
  {
    // Creates dlink, which every later query uses, and takes the school year from GetCurrYear.
    dlink = new DataLink (master);
    //Get schoolyear
    GetCurrYear getCurYear = new GetCurrYear ();
    schoolYear = getCurYear.getDate ();

    querystrSQL = "select syyear, syschool, sydistrict from sysfile";
    try
    {
      rs = dlink.executeQuery (querystrSQL, false);
      // Only the last sysfile row supplies school and district. A failure sets err_2 and gotError.
      rs.last ();

      if (rs.last ())
      {
        schoolNumber = rs.getString ("syschool");
        schoolDistrict = rs.getString ("sydistrict");
        schoolNumber = schoolNumber.trim ();
        rs.close ();
      }
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
      err_2 = "SQL Exception from sysfile";
      gotError = true;
    }
  }

  //get info from sponsor file
  public void getSponsorFile ()
  {
    // District "900" gets a combo of " ", "ALL" and every district that has a sponsor row this
    // year, with ALL selected. Any other user gets only their own district, which also becomes
    // schoolDistrict.
    if (master.getSA().getDistrict().equals("900"))
    {
      querystrSQL = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '" + schoolYear + "' ORDER BY spdistrict";
      try
      {
        rs = dlink.executeQuery (querystrSQL, false);
        rs.first ();
        districtC = new JComboBox ();
        districtC.addItem (" ");
        districtC.addItem ("ALL");
        districtC.setSelectedIndex (1);
        do
        {
          districtC.addItem (rs.getString ("spdistrict"));
        }
        while (rs.next ());
      }
      catch (SQLException sqle)
      {

      }
    }
    else
    {
      districtC = new JComboBox ();
      schoolDistrict = master.getSA ().getDistrict ();
      districtC.addItem (schoolDistrict);
      districtC.setSelectedIndex (0);
    }

    // Reads the site name and the pre-K and grade 0 to 12 flags for this year, school and
    // district. setsetupFrame uses them to build the grade lists.
    querystrSQL =   "select spname, spgrpk, spgrpkse, " +
                    "spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, " +
                    "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, " +
                    "spgr12 from sponsor where spyear = '" + schoolYear + "' and " +
                    "spschool = '" + schoolNumber + "' and spdistrict = '" + schoolDistrict + "'";
    try
    {
      rs = dlink.executeQuery (querystrSQL, false);
      rs.last ();

      // With no matching row, err_3 records the year and school, and the grade flags keep their ""
      // defaults.
      if (!rs.last ())
      {
        err_3 = "ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber + " Not In Sponsor Database";
        gotError = true;
      }

      if (rs.last ())
      {
        schoolName = rs.getString ("spname");
        preK = rs.getString ("spgrpk");
        preKse = rs.getString ("spgrpkse");
        preKinf = rs.getString ("spgrpkinf");
        gr0 = rs.getString ("spgr0");
        gr1 = rs.getString ("spgr1");
        gr2 = rs.getString ("spgr2");
        gr3 = rs.getString ("spgr3");
        gr4 = rs.getString ("spgr4");
        gr5 = rs.getString ("spgr5");
        gr6 = rs.getString ("spgr6");
        gr7 = rs.getString ("spgr7");
        gr8 = rs.getString ("spgr8");
        gr9 = rs.getString ("spgr9");
        gr10 = rs.getString ("spgr10");
        gr11 = rs.getString ("spgr11");
        gr12 = rs.getString ("spgr12");
        rs.close ();
      }
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
      err_4 = "SQL Exception: " + e;
      gotError = true;
    }
  }

 /**
  * Sets the tool tips for this app.
  */
  public void setToolTips ()
  {
    // Each key names a row in the code reader's data table whose tip text is attached to the
    // control.
    assignToolTip (setupYearC,"genyear");
    assignToolTip (setupB,"gensetup");
    assignToolTip (printB,"genprintscrn");
    assignToolTip (quitB,"genquit");
    assignToolTip (helpB,"genhelp");
    assignToolTip (termsB,"genterms");

    assignToolTip (phoneCheckbox, "stRecruitphoneCheckbox");
    assignToolTip (schFromC, "genschfrom");
    assignToolTip (schToC, "genschto");
    assignToolTip (gradeFromC, "gengradefrom");
    assignToolTip (gradeToC, "gengradeto");
    assignToolTip (genderC, "gengender");
    assignToolTip (ethnicC, "genethnic");
    assignToolTip (orderC, "genorder");
    assignToolTip (teaFromC, "grteafrom");
    assignToolTip (teaToC, "grteato");
    assignToolTip (okayB,"genokaybutton");
    assignToolTip (quitSetupB,"genquit");
  }

 /**
  * Sets the tool tip for the passed object.
  * Uses the dbfield to get the tool tip.
  * @param ob The JComponent to set the tool tip to.
  * @param dbField The db field to get the tool tip from.
  */
  public void assignToolTip (JComponent ob, String dbField)
  {
    // Does nothing without a control, key or master. Without a code reader the tip says no tip is
    // available and shows the key.
    if ((ob == null) || (dbField == null) || (master == null)) return;

    if (master.getCodeReader ()==null)
    {
      ob.setToolTipText ("No tip available-" + dbField);
      return;
    }

    // The data table is fetched once and cached in datatab. If fetching fails, an error dialog is
    // shown and this control gets the fallback tip.
    if (datatab == null)
    {
      try
      {
        datatab = master.getCodeReader ().getDataTabDB ();
      }
      catch (Exception e)
      {
        JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText ("No tip available-" + dbField);
        return;
      }
    }

    // The key is appended to every tip, for example "Select the year-genyear".
    String tip = datatab.getToolTip (dbField);
    if (tip != null)
      ob.setToolTipText (tip + "-" + dbField);
    else
      ob.setToolTipText ("No tip available-" + dbField);
  }


  /**
   * Runs the report. It builds the student query from the setup choices, keeps only students whose
   * address matches a checked row of streetTable, rebuilds the result table, and adds the
   * bus-loading selection listener.
   */
  public void runQuery ()
  {
    // Paints the frame at once so it is redrawn before the long query starts.
    paint (getGraphics ());
    DisplayMessage dm = new DisplayMessage ("Gathering Students...please wait...");

    //OK was pressed, so lets go ahead and assemble the querystrSQL

    String gradeTo = null;
    String stuYear = null;
    stuYear = (String) setupYearC.getSelectedItem ();
    String schoolFrom = (String) schFromC.getSelectedItem ();
    String schoolTo = (String) schToC.getSelectedItem ();
    String gradeFrom = (String) gradeFromC.getSelectedItem ();
    gradeTo = (String) gradeToC.getSelectedItem ();
    String teacherFrom = (String) teaFromC.getSelectedItem ();
    String teacherTo = (String) teaToC.getSelectedItem ();

    //a class roster query was already started in getClassRoster
    if (!classRoster)
    {
      // Column list for a normal run. The optional phone or SSN columns and the guardian name
      // columns follow the check boxes; the last column is counselor or homeroom, according to the
      // order.
      querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, staddress1, stcity, ststate, stzip, staddress1911, stcity911, ststate911, stzip911,stmorningbus,stmorningstop,steveningbus,steveningstop, recnum, ";
      if (phoneCheckbox.isSelected ())
        querystrSQL +=  "sthphone, sthphone1, ";

      if (ssanCheckbox.isSelected ())
        querystrSQL += "stssn, stssn, ";

      querystrSQL += "stschool, stgrade, stgender, stethnic, stbirthdate, ";

      if (parentguardCkBx.isSelected ())
      {
        querystrSQL +=  "stglname, stgfname, stgmidname, " +
                                                 "stflname, stffname, stfmidname, " +
                                                 "stmlname, stmfname, stmmidname, " +
                                                 "stresideswithlname, stresideswithfname, stresideswithmidname, ";
      }
      
      if (orderC.getSelectedItem ().equals ("Counselor Order"))
        querystrSQL += "stcounselor ";
      else
        querystrSQL += "sthomeroom ";
      querystrSQL +=  " from stu0001 WHERE ";
    }
      int indexDist = 0;
      try
      {
        // For non-secadd users a specific district is taken from the combo when an entry past " "
        // and "ALL" is chosen, or when the combo holds only one district. A null selection makes
        // the district " ", which later falls into the all-districts branch.
        indexDist = districtC.getSelectedIndex ();
        if (!hasKP)
        {
          if (indexDist>1 || districtC.getItemCount () == 1)
          {
            schoolDistrictS = districtC.getSelectedItem ().toString ().trim ();
          }
        }
      }
      catch (NullPointerException npe)
      {
        schoolDistrictS = " ";
      }
      // Same leave rule as loadTeacherBoxes: no leave code, or, with an as-of date, a leave date
      // on or after it.
      querystrSQL += " ((stlcode is null or stlcode = '') ";
      if (!asOfDateS.equals (""))
      {
        querystrSQL += " or (stlcode <> '' and stlcode is not null and stldate >= '" + quoteText (asOfDateS) + "') ) ";
      }
      else
      {
        querystrSQL += " ) ";
      }
      querystrSQL += " AND styear = '" + stuYear;

      // With a specific district the query filters on it; otherwise it takes every district
      // between ' ' and 'ZZZ'. The remaining conditions are the same in both branches.
      if ((indexDist > 1 || districtC.getItemCount () == 1) && (schoolDistrictS.trim().length()>0))
      {
        querystrSQL += "' and stdistrict = '" + schoolDistrictS;
        // AND binds tighter than OR, so a student passes if the entry code is none of PP, NR or
        // EV, or if there is no entry code, or, with an as-of date, the entry date is on or before
        // it.
        querystrSQL += "' AND (stecode != 'PP' AND stecode != 'NR' ";
        querystrSQL += "AND stecode != 'EV' ";
        querystrSQL += " OR ((stecode is null or stecode = '') ";
        if (!asOfDateS.equals (""))
        {
          querystrSQL += " or (stecode <> '' and stecode is not null and stedate <= '" + quoteText (asOfDateS) + "') ) )";
        }
        else
        {
          querystrSQL += " ) )";
        }

        // School and grade are compared as numbers through to_number, so a school "45" and a
        // school "045" compare equal.
        querystrSQL += "AND to_number(stschool,'000000') >= '" + schoolFrom + "' ";
        querystrSQL += "AND to_number(stschool,'000000') <= '" + schoolTo + "' ";
        querystrSQL += "AND to_number(stgrade,'00') >= '" + gradeFrom + "' ";
        querystrSQL += "AND to_number(stgrade,'00') <= '" + gradeTo + "' ";
      }
      else
      {
        querystrSQL += "' AND (stdistrict >= ' ' AND stdistrict <= 'ZZZ') ";
        querystrSQL += " AND (stecode != 'PP' AND stecode != 'NR' ";
        querystrSQL += "AND stecode != 'EV' ";
        querystrSQL += " OR ((stecode is null or stecode = '') ";
        if (!asOfDateS.equals (""))
        {
          querystrSQL += " or (stecode <> '' and stecode is not null and stedate <= '" + quoteText (asOfDateS) + "') )) ";
        }
        else
        {
          querystrSQL += " )) ";
        }


        querystrSQL += "AND to_number(stschool,'000000') >= '" + schoolFrom + "' ";
        querystrSQL += "AND to_number(stschool,'000000') <= '" + schoolTo + "' ";
        querystrSQL += "AND to_number(stgrade,'00') >= '" + gradeFrom + "' ";
        querystrSQL += "AND to_number(stgrade,'00') <= '" + gradeTo + "' ";
      }
      // "Male and Female" adds no condition.
      if (genderC.getSelectedItem ().equals ("Female Only"))
      {
        querystrSQL += "AND stgender = 'F' ";
      }
      else if (genderC.getSelectedItem ().equals ("Male Only"))
      {
        querystrSQL += "AND stgender = 'M' ";
      }

      // The first two characters of the ethnic choice, trimmed, are the code; "Include All" gives
      // "In", which means no filter. An item starting "B " gives "B".
      String s = (String) ethnicC.getSelectedItem ();
      s = s.trim ();
      String sub = s.substring (0, 2);
      sub = sub.trim ();

      if (!sub.equals ("In"))
      {
        querystrSQL += "AND stethnic = '" + sub + "' ";
      }

      // For homeroom order the teacher range filters sthomeroom. A blank start also admits
      // students with no homeroom; counselor order below works the same way.
      if (orderC.getSelectedItem ().equals ("Homeroom Order"))
        if (teacherFrom.equals (""))
          querystrSQL +=  "AND ((sthomeroom >= '"  + quoteText (teacherFrom) + "' " +
                                "AND sthomeroom <= '"  + quoteText (teacherTo) + "' ) " +
                          "or sthomeroom is null) ";
        else
          querystrSQL +=  "AND sthomeroom >= '"  + quoteText (teacherFrom) + "' " +
                          "AND sthomeroom <= '"  + quoteText (teacherTo) + "' ";

      if (orderC.getSelectedItem ().equals ("Counselor Order"))
        if (teacherFrom.equals (""))
          querystrSQL +=  "AND ((stcounselor >= '"  + quoteText (teacherFrom) + "' " +
                                "AND stcounselor <= '"  + quoteText (teacherTo) + "' ) " +
                          "or stcounselor is null) ";
        else
          querystrSQL +=  "AND stcounselor >= '"  + quoteText (teacherFrom) + "' " +
                                "AND stcounselor <= '"  + quoteText (teacherTo) + "' ";

    //Club and sport selection
    String club   = "";
    String sport  = "";
    // In club/sport mode the two teacher lists hold clubs and sports, and the first three
    // characters of each non-blank choice, trimmed, become the code to check.
    if (orderC.getSelectedItem ().equals ("Club/Sport"))
    {
      teacherFrom = teacherFrom.trim ();
      teacherTo   = teacherTo.trim ();
      if (!teacherFrom.equals (""))
      {
        club   = teacherFrom.substring (0,3);
        club   = club.trim ();
      }
      if (!teacherTo.equals (""))
      {
        sport = teacherTo.substring (0,3);
        sport = sport.trim ();
      }
    }

    // Each order adds its own ORDER BY. Grade order sorts grades numerically, then by name.
    if (orderC.getSelectedItem ().equals ("Alpha Order"))
      querystrSQL += "ORDER BY stlname, stfname, stmidname";

    if (orderC.getSelectedItem ().equals ("Grade Order"))
      querystrSQL += "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";

    if (orderC.getSelectedItem ().equals ("Classroom"))
      querystrSQL += "ORDER BY stlname, stfname, stmidname";

    if (orderC.getSelectedItem ().equals ("Homeroom Order"))
      querystrSQL += "ORDER BY sthomeroom, stlname, stfname, stmidname";

    if (orderC.getSelectedItem ().equals ("Counselor Order"))
      querystrSQL += "ORDER BY stcounselor, stlname, stfname, stmidname";
      
    if (orderC.getSelectedItem ().equals ("Club/Sport"))
      querystrSQL += "ORDER BY stlname, stfname, stmidname";

    Date asofDate = new Date ();

    try
    {
      // asOfDateS must be MM/dd/yyyy. If it cannot be parsed, the club and sport checks use the
      // current date.
      SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
      asofDate = sdf.parse (asOfDateS);
    }
    catch (Exception pars)
    {
      pars.printStackTrace ();
    }

    // Codes are wrapped in single quotes before being passed to isInCodeStore.
    if (!club.equals (""))
    {
      club = "'" + club + "'";
      inClubs = new isInCodeStore (asofDate, Master.getConnection(), schoolDistrictS, "CLUBS", club);
    }
    if (!sport.equals (""))
    {
      sport = "'" + sport + "'";
      inSports = new isInCodeStore (asofDate, Master.getConnection(), schoolDistrictS, "SPORTS", sport);
    }

    try
    {
      System.out.println ("***querystrSQL = " + querystrSQL);
      rs = dlink.executeQuery (querystrSQL, false);
    }
    catch (SQLException e)
    {
      System.out.println ("SQL Exception: " + e);
    }
    //Build actual table
    //try to process the resultset
    try
    {
      rows = new Vector (1,1);
      int numCols = headers.size ();
      String line = "";

      int times = 0;
      // beforeFirst makes the loop start from the first row.
      rs.beforeFirst ();
      while (rs.next ())
      {
        boolean use           = true; // used for Clubs & Sports

        // sidno is scrubbed once here for the club and sport checks, and is later overwritten with
        // the trimmed stsidno column.
        String sidno = StringUtil.scrub (rs.getString ("stsidno"));

        //selection for clubs and/or sports
        if (!club.equals ("") && !inClubs.isInCodeStore (sidno))
          use = false;
        // A student is dropped if a club is chosen and they are not in it, or a sport is chosen
        // and they are not in it; with both chosen they must be in both.
        if (!sport.equals ("") && !inSports.isInCodeStore (sidno))
          use = false;



        if (use)
        {
          boolean use911address = false;
          //Now see if the address is in our address list, if not - continue to the next loop
          int streetRows = streetTable.getRowCount ();
          // goodrecord turns true once any checked street row matches the student's mailing or 911
          // address, and stays true for the rest of the loop.
          boolean goodrecord = false;
          for (int a = 0; a < streetRows; a++)
          {
            //Check if selected table box
            String value = streetTable.getValueAt (a,0).toString ();
            int columns = streetTable.getColumnCount ();

            // The Select cell holds a Boolean, so its text is "true" only when checked.
            if (value.equals ("true"))
            {

              String blockfrom = "", blockto = "", address = "", city = "", sqlAddress = "", sqlCity = "", sqlAddress911 = "", sqlCity911 = "", bstr = "", bstr911 = "";
              int bnum = 0, bnum911 = 0, bfrom = 0, bto = 0;

              // Fields are found by column name rather than position, so sorting the street table
              // or moving its columns does not change what is read.
              for (int b = 0; b < columns; b++)
              {

                if (streetTable.getColumnName (b).equals ("Street"))
                {
                  address = (String) streetTable.getValueAt (a,b);
                }
                if (streetTable.getColumnName (b).equals ("City"))
                  city = (String) streetTable.getValueAt (a,b);
                  
                if (streetTable.getColumnName (b).equals ("Block From"))
                {
                  
                  blockfrom = (String) streetTable.getValueAt (a,b);
                  
                }
                  
                if (streetTable.getColumnName (b).equals ("Block To"))
                {
                  
                  blockto = (String) streetTable.getValueAt (a,b);
                }

              }


              sqlCity = rs.getString ("stcity");
              sqlAddress = rs.getString ("staddress1");

              sqlAddress911 = rs.getString ("staddress1911");
              sqlCity911 = rs.getString ("stcity911");
              

              if (sqlCity == null) sqlCity = "";
              if (sqlAddress == null) sqlAddress = "";
              if (sqlCity911 == null) sqlCity911 = "";
              if (sqlAddress911 == null) sqlAddress911 = "";

              boolean skipmailadd = false;
              sqlAddress = sqlAddress.trim ();
              if (sqlAddress.equals (""))
              {
                skipmailadd = true;
              }
              // Block From and Block To are parsed as whole numbers; rows start at 0 and 999999,
              // which cover every house number.
              bfrom = Integer.parseInt (blockfrom);
              bto = Integer.parseInt (blockto);

              // The house number is the text before the first space. If it is not a number, or the
              // address has no space, the number stays 0 and only a block range starting at 0
              // matches.
              int pos = sqlAddress.indexOf (" ");
              if (pos>0)
              {
                try
                {
                  bstr = sqlAddress.substring (0,pos);
                    bnum = Integer.parseInt(bstr);
                }
                catch (Exception e)
                {
                  bnum = 0;
                }
              }



        pos = sqlAddress911.indexOf (" ");
              if (pos>0)
              {
                try
                {
                  bstr911 = sqlAddress911.substring (0,pos);

                    bnum911 = Integer.parseInt(bstr911);
                }
                catch (Exception e)
                {
                  bnum911 = 0;
                }
              }




              if (city == null) city = "";
              if (address == null) address = "";
              city = city.trim ();
              address = address.trim ();
              
              sqlCity = sqlCity.trim ();
              sqlAddress = sqlAddress.trim ();


              sqlCity911 = sqlCity911.trim ();
              sqlAddress911 = sqlAddress911.trim ();

              // Mailing address matches when it contains the street and its city contains the
              // city, and the number lies in the range. For example, "250 First Street" in
              // Springfield matches street "First Street", city "Springfield", blocks 100 to 400.
              if (!skipmailadd)
              {
                if ((sqlCity.indexOf (city) >= 0) &&
                  (sqlAddress.indexOf (address) >= 0) &&
                  (bnum >= bfrom && bnum <= bto))
                {
                  goodrecord = true;
                }
                 }

              // Only when the mailing address did not match is the 911 address tried with the same
              // test. A 911 match makes the report show the 911 address, city, zip and state.
              if (!goodrecord)
              {
                if ((sqlCity911.indexOf (city) >= 0) &&
                  (sqlAddress911.indexOf (address) >= 0) &&
                  (bnum911 >= bfrom && bnum911 <= bto))
                {
                  goodrecord = true;
                  use911address = true;
                }
              }
            }
          }
          // A student matching no checked street row, including when no row is checked, is left
          // out.
          if (!goodrecord) continue;

          Vector data = new Vector (1, 1);
          String line2 = "";
          String fullName = "";
          int count = 1;
          // Values are taken by result-column name, so the same loop works with any of the SELECT
          // variants that the check boxes and getClassRoster produce.
          int recordCols = (rs.getMetaData().getColumnCount ());
          String fullname = "", address = "", address911 = "", city = "", city911 = "", state = "", state911 = "", zip = "", zip911 = "", phone = "",
                 ssn = "", school = "", grade = "", sex = "", eth = "", dob = "", mbus = "", mstop = "", ebus = "", estop = "";
          String parent ="",teacher = "", gname = "", fname = "", mname = "", resname = "",recnum = "";
          String block = "", block911 = "";

          for (int ii = 1; ii <= recordCols; ii++)
          {
            String column = rs.getMetaData().getColumnName (ii);
            column = (column != null) ? column.trim () : "";
            String datas = rs.getString (ii);
            datas = (datas != null) ? datas.trim () : "";

            // Name parts are joined in SELECT order (last, suffix, first, middle). For example
            // "Doe", "", "Ann", "Lee" gives " Doe", then "Doe ", then "Doe Ann", then "Doe Ann
            // Lee".
            if (column.equals ("stfname") || column.equals ("stlname") ||
                column.equals ("stsuffix") || column.equals ("stmidname"))
            {
              fullname = fullname.trim () + " " + datas;
            }
            if (column.equals ("stsidno")) sidno = datas;
            if (column.equals ("staddress1")) address = datas;

            if (column.equals ("staddress1911")) address911 = datas;
            if (column.equals ("stcity")) city = datas;

            if (column.equals ("stcity911")) city911 = datas;

            if (column.equals ("ststate")) state = datas;

            if (column.equals ("ststate911")) state911 = datas;

            if (column.equals ("stzip")) zip = datas;

            if (column.equals ("stzip911")) zip911 = datas;

            if (column.equals ("stmorningbus")) mbus = datas;
            if (column.equals ("stmorningstop")) mstop = datas;
            if (column.equals ("steveningbus")) ebus = datas;
            if (column.equals ("steveningstop")) estop = datas;

            // Area code and number are joined as "(555)1234567"; with no area code only the number
            // is kept.
            if ((column.equals ("sthphone")) && !datas.equals ("")) phone = "(" + datas + ")";
            if (column.equals ("sthphone1")) phone += datas;

            if (column.equals ("stssn")) ssn = datas;
            if (column.equals ("stschool")) school = datas;
            if (column.equals ("stgrade")) grade = datas;
            if (column.equals ("stgender")) sex = datas;
            if (column.equals ("stethnic")) eth = datas;
            if (column.equals ("stbirthdate")) dob = datas;

            if (column.equals ("stglname") ||
                column.equals ("stgfname") ||
                column.equals ("stgmidname"))
            {
              gname = gname.trim () + " " + datas;
            }
            if (column.equals ("stflname") ||
                column.equals ("stffname") ||
                column.equals ("stfmidname"))
            {
              fname = fname.trim () + " " + datas;
            }
            if (column.equals ("stmlname") ||
                column.equals ("stmfname") ||
                column.equals ("stmmidname"))
            {
              mname = mname.trim () + " " + datas;
            }
            if (column.equals ("stresideswithlname") ||
                column.equals ("stresideswithfname") ||
                column.equals ("stresideswithmidname"))
            {
              resname = resname.trim () + datas;
            }

            //teacher
            if (column.equals ("stcounselor")) teacher = datas;
            // Whichever of counselor or homeroom was selected fills the teacher value.
            if (column.equals ("sthomeroom")) teacher = datas;
            
            // recnum is carried into the last column so the load listener can update that exact
            // student record.
            if (column.equals("recnum")) recnum = datas;
            
          }

          data.addElement (fullname);
          // Splits a leading token off as the block, for example "250 First Street" gives block
          // "250" and street "First Street". With no space the block stays "" and the whole text
          // is the street.
          int pos = address.indexOf (" ");
          if (pos>0)
          {
            try
            {
              block = address.substring (0,pos);
              address = address.substring (pos+1, address.length ());
            }
            catch (Exception e)
            {

            }
          }

          pos = address911.indexOf (" ");
          if (pos>0)
          {
            try
            {
              block911 = address911.substring (0,pos);
              address911 = address911.substring (pos+1, address911.length ());
            }
            catch (Exception e)
            {

            }
          }
          // The address group shown follows the address that matched, 911 or mailing.
          if (use911address)
          {
            data.addElement (block911);
            data.addElement (address911);
            data.addElement (city911);
            data.addElement (zip911);


          }
          else
          {
            data.addElement (block);
            data.addElement (address);
            data.addElement (city);
            data.addElement (zip);
          }


          data.addElement (school);
          data.addElement (grade);
          data.addElement (sex);
          data.addElement (mbus);
          data.addElement (mstop);
          data.addElement (ebus);
          data.addElement (estop);
          data.addElement (eth);
          data.addElement (sidno);
          // Exactly one of phone or SSN is added, matching header fifteen; the row must keep the
          // header order or cells land under the wrong titles.
          if (phoneCheckbox.isSelected ())
          {
            data.addElement (phone);
          }
          if (ssanCheckbox.isSelected ())
          {
            data.addElement (ssn);
          }
          if (use911address)
          {
            data.addElement (state911);            
          }
          else
          {
             data.addElement (state);
          }

          data.addElement (dob);
          if (teacounsCkBx.isSelected ())
          {
            data.addElement (teacher);
          }
          // One contact name is shown, in order of preference: guardian, then father, then mother,
          // then resides-with.
          if (parentguardCkBx.isSelected ())
          {
            gname = gname.trim ();
            fname = fname.trim ();
            mname = mname.trim ();
            resname = resname.trim ();
            if (!gname.equals (""))
              data.addElement (gname);
            else if (!fname.equals (""))
              data.addElement (fname);
            else if (!mname.equals (""))
              data.addElement (mname);
              else
              data.addElement (resname);

          }
          // Each row ends with recnum, under the "Recnum" header.
          data.addElement(recnum);

          rows.addElement (data);
        }
      }

      dm.dispose  ();
      // The old table is removed and a whole new model, sorter and table are built, so the header
      // Vector in use at this moment is the one shown.
      tablePanel.removeAll ();
      tableScroll.removeAll ();
      // Each row becomes one line of the table, sized by the current header count.
      Object[][] obj = objArray.fixVector (rows, rows.size (), headers.size ());
      stStreetReportModel tableModel = new stStreetReportModel (obj, headers);

      TableSorter sorter = new TableSorter (tableModel);

      listTable = new JTable (sorter);
      sorter.addMouseListenerToHeaderInTable (listTable);

      //    Create the scroll pane and add the table to it.
      JScrollPane tableScroll = new JScrollPane (listTable);


      tableScroll.repaint ();
      tablePanel.setBackground (panelColor);
      tablePanel.setBorder (new BevelBorder (BevelBorder.LOWERED));

      // Auto-resize is off, so the fixed column widths are kept and the table scrolls sideways
      // instead of squeezing.
      listTable.setPreferredScrollableViewportSize (new Dimension (700, 350));
      listTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);

      JPanel SelectedPanel = new JPanel (new GridLayout (2, 1, 5, 5));
      SelectedPanel.setPreferredSize (new Dimension (0, 35));

      JPanel s1Panel = new JPanel ();
      JPanel s2Panel = new JPanel ();

      GridLayout gLayout1 = new GridLayout ();
      GridLayout gLayout2 = new GridLayout ();

      s1Panel.setLayout (gLayout1);
      s2Panel.setLayout (gLayout2);

      SelectedPanel.add (s1Panel, null);
      SelectedPanel.add (s2Panel, null);

      JPanel FooterPanel = new JPanel ();

      //Set column width
      setColumnWidth ();

      tablePanel.add (SelectedPanel, java.awt.BorderLayout.NORTH);
      tablePanel.add (tableScroll, java.awt.BorderLayout.CENTER);
      tablePanel.add (FooterPanel, java.awt.BorderLayout.SOUTH);

      String info4 = "";
      String info = (String) schFromC.getSelectedItem ();
      String info2 = (String) schToC.getSelectedItem ();
      String info3 = (String) gradeFromC.getSelectedItem ();
      info4 = (String) gradeToC.getSelectedItem ();
      JLabel SelectedL = new JLabel ();

      // The summary strip repeats the filters used, so a printed or viewed result shows its own
      // scope.
      SelectedL.setText ("Schools From: " + info + " To: " + info2 +
                          "       Grades From: " + info3 + " To: " + info4);
      SelectedL.setForeground (labelColor);
      SelectedL.setHorizontalAlignment (SwingConstants.CENTER);

      s1Panel.add (SelectedL);

      info = (String) genderC.getSelectedItem ();
      info2 = (String) ethnicC.getSelectedItem ();
      JLabel Selected2L = new JLabel ();

      Selected2L.setText ("Gender: " + info + "    Ethnic: " + info2);
      Selected2L.setForeground (labelColor);
      Selected2L.setHorizontalAlignment (SwingConstants.CENTER);

      s1Panel.add (Selected2L);


      info = (String) teaFromC.getSelectedItem ();
      info2 = (String) teaToC.getSelectedItem ();
      info3 = (String) orderC.getSelectedItem ();

      JLabel Selected3L = new JLabel ();

      // The third line shows the club and sport, or the chosen class, or the teacher range,
      // according to the order.
      if (orderC.getSelectedItem ().equals ("Club/Sport"))
      {
        Selected3L.setText ("Selected Club: " + info + "         Selected Sport: " + info2 + "         Order: " + info3);
      }
      else if (orderC.getSelectedItem ().equals ("Classroom"))
      {
        Selected3L.setText ( "Class Teacher: " + Teacher + "      Course: " + Course + "      Grading Period: " + GP + "      Class Period: " + CP + "      Room: " + Room);

      }
      else
      {
        Selected3L.setText ("Starting Teacher/Counselor: " + info + "      Ending Teacher/Counselor: " + info2 + "      Order: " + info3);

      }
      Selected3L.setForeground (labelColor);
      Selected3L.setHorizontalAlignment (SwingConstants.CENTER);

      s2Panel.add (Selected3L);
      tablePanel.repaint ();
      tablePanel.revalidate ();
      repaint ();
      setVisible (true);
      rs.close ();

        // Bus loading: while loadFlag is on, selecting a row writes the four bus and stop combo
        // values into it and into the student's stu0001 record. Events still being adjusted are
        // ignored.
        ListSelectionModel rowSM = listTable.getSelectionModel ();
        rowSM.addListSelectionListener (new ListSelectionListener ()
                                                               {
                                                                 public void valueChanged (ListSelectionEvent e)
    {
      //Ignore extra messages.
      if (e.getValueIsAdjusting ())
        return;

      ListSelectionModel lsm =
      (ListSelectionModel) e.getSource ();
      if (lsm.isSelectionEmpty ())
      {
        System.out.println ("no rows are selected");
      }
      else
      {

        int selectedRow = lsm.getMinSelectionIndex ();
          int colcount = listTable.getColumnCount ();

          //locate the bus and record number columns by header name
          int mbuscol = 0, mstopcol = 0, ebuscol = 0, estopcol = 0, reccol = 0;
          // The bus, stop and recnum columns are found by header name, so sorting or moving
          // columns still targets the right cells. A missing header leaves its index at 0.
          for (int j = 0; j < colcount; j++)
          {
            if (listTable.getColumnName (j).trim ().toLowerCase().equals ("mbus"))
            {
              mbuscol = j;
            }
            if (listTable.getColumnName (j).trim ().toLowerCase().equals ("mstop"))
            {
              mstopcol = j;
            }
            if (listTable.getColumnName (j).trim ().toLowerCase().equals ("ebus"))
            {
              ebuscol = j;
            }   
            if (listTable.getColumnName (j).trim ().toLowerCase().equals ("estop"))
            {
              estopcol = j;
            }

            if (listTable.getColumnName (j).trim ().toLowerCase().equals ("recnum"))
            {
              reccol = j;
            }

          }
          System.out.println(reccol);
          String recnum = (String)listTable.getValueAt (selectedRow, reccol);

          // While loading is off a selection only reads recnum and changes nothing.
          if(loadFlag)
          {

            listTable.setValueAt(morningBusCB.getSelectedItem ().toString (), selectedRow, mbuscol);
            listTable.setValueAt(morningStopCB.getSelectedItem ().toString (), selectedRow, mstopcol);
            listTable.setValueAt(eveningBusCB.getSelectedItem ().toString (), selectedRow, ebuscol);
            listTable.setValueAt(eveningStopCB.getSelectedItem ().toString (), selectedRow, estopcol);
            if (recnum != null)
            {
             // Each value is trimmed and its quotes are doubled before going into the update keyed
             // by recnum. A failure is printed and shown in an error dialog; the table cells keep
             // the new values.
             String updateSql = "update stu0001 set stmorningbus = '" + morningBusCB.getSelectedItem ().toString ().trim ().replace ("'", "''") + "', " +
                                "stmorningstop = '" + morningStopCB.getSelectedItem ().toString ().trim ().replace ("'", "''") + "', " +
                                "steveningbus = '" + eveningBusCB.getSelectedItem ().toString ().trim ().replace ("'", "''") + "', " +
                                "steveningstop = '" + eveningStopCB.getSelectedItem ().toString ().trim ().replace ("'", "''") + "' " +
                                "where recnum = '" + recnum.replace ("'", "''") + "'";
              try
              {
                System.out.println( updateSql);
                dlink.executeUpdate (updateSql,false);
              }
              catch (Exception sqle)
              {
                sqle.printStackTrace ();
                JOptionPane.showMessageDialog (stStreetReport.this,"Error: " + sqle.toString (), "Error", JOptionPane.ERROR_MESSAGE);
              }
            }

          }
      }
    }
  });

    }
    catch (SQLException a)
    {
      System.out.println ("Error Processing Result Set " + a);
      a.printStackTrace ();
      dm.dispose  ();
      dm = null;
    }
    // The wait message is closed whether the run succeeded or hit an SQL error.
    if (dm != null)
      dm.dispose  ();
    dm = null;
  }

  /**
   * Fixes each result column to one width taken from the arrays, by position: 150 for the student
   * name, 50 for the block, 165 for the street, and so on down to 50 for recnum.
   */
  public void setColumnWidth ()
  {
    System.out.println (listTableHeaders);
    System.out.println (headers.size ());
    System.out.println ("List Table Column Count:" + listTable.getColumnModel ().getColumnCount ());
    int [] minArray = { 150,50,165,100,60,40,30,30,50,50,50,50,30,60,95,40,80,100,50};
    int [] maxArray = { 150,50,165,100,60,40,30,30,50,50,50,50,30,60,95,40,80,100,50};
    int [] prefArray = { 150,50,165,100,60,40,30,30,50,50,50,50,30,60,95,40,80,100,50};
    //Set column width
    int numCols = listTable.getColumnModel ().getColumnCount ();
    for (int j = 0; j < numCols; j++)
    {
      column = listTable.getColumnModel ().getColumn (j);
      listTable.sizeColumnsToFit (0);
        System.out.println ("setting minwidth");
      // Minimum, maximum and preferred are the same, so the user cannot resize the column.
      column.setMinWidth (minArray[j]);
        System.out.println ("setting maxwidth");
      column.setMaxWidth (maxArray[j]);
        System.out.println ("setting prefwidth");
      column.setPreferredWidth (prefArray[j]);
    }
  }

  /**
   * Fixed widths for the five course-table columns: 145 for teacher and course, 20 for the two
   * period columns, 50 for the room.
   */
  public void setColumnWidth2 ()
  {
    int numCols = 5;

    int [] minArray = { 145,145,20,20,50};
    int [] maxArray = { 145,145,20,20,50};
    int [] prefArray = { 145,145,20,20,50};
    //Set column width
    for (int j = 0; j < numCols; j++)
    {
      column = teaTable.getColumnModel ().getColumn (j);
      teaTable.sizeColumnsToFit (0);
      column.setMinWidth (minArray[j]);
      column.setMaxWidth (maxArray[j]);
      column.setPreferredWidth (prefArray[j]);
    }
  }

  void printB_actionPerformed (ActionEvent e)
  {
    // Prints the result table as currently sorted, titled with the school name.
    new stStreetReportPrint(listTable, "Street Report", schoolName);
  }

  public void ErrorBox (String str)
  {
    // Writes the message to standard output only.
    System.out.println (str);
  }

  //Main Panel button action listeners
  void quitB_actionPerformed (ActionEvent e)
  {
    // Closes the main report frame only; the helper dialogs are disposed by cleanup.
    dispose ();
  }

  void quitB_actionPerformed2 (ActionEvent e)
  {
      // Setup's Quit closes setup and the info note without running anything.
      setupFrame.dispose ();
      infoDialog.dispose ();
   }

  void setupB_actionPerformed (ActionEvent e)
  {
    // Reopens the same setup dialog, so earlier choices are still there.
    setupFrame.show ();
  }

  void helpB_actionPerformed (ActionEvent e)
  {
    this.setCursor (new Cursor (Cursor.WAIT_CURSOR));
    // Wait cursor is shown while the help box loads.
    new miscHelpBox (this, "Recruit List", "[helpststreetreport]", "stRecruitList.txt", true);
    this.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
  }

  void termsB_actionPerformed (ActionEvent e)
  {
    this.setCursor (new Cursor (Cursor.WAIT_CURSOR));
    // The terms window is kept so cleanup can dispose it.
    showTerms = new miscDoTerms ();
    this.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
  }

  //Start Setup Frame button action listeners
  void okayB_actionPerformed (ActionEvent e)
  {
    // Saves the setup, then shows the modal street list. Its Ok button runs runQuery, which
    // finishes before the classroom check below. For Classroom order the course picker opens
    // afterwards for the next roster; any other order clears classRoster so later runs build their
    // own SELECT.
    saveSetup();
    loadCheckList ();
    if (!orderC.getSelectedItem ().equals ("Classroom"))
    {
      classRoster = false;
    }
    else
    {
      loadClassList ();
    }

  }

  void orderC_actionPerformed (ActionEvent e)
  {
    // Resets the labels and the two teacher lists to the open "" to "ZZZ" range, then refills them
    // for counselor, homeroom or club/sport order. Classroom order opens the course picker
    // instead.
    TeaFromL.setText ("Starting Teacher/Counselor");
    TeaToL.setText ("Ending Teacher/Counselor");
    teaFromC.removeAllItems ();
    teaToC.removeAllItems ();
    teaFromC.addItem ("");
    teaToC.addItem ("ZZZ");

    if (orderC.getSelectedItem ().equals ("Counselor Order"))
      loadCounselorBoxes ();
    else if (orderC.getSelectedItem ().equals ("Homeroom Order"))
      loadTeacherBoxes ();
    else if (orderC.getSelectedItem ().equals ("Classroom"))
      loadClassList ();
    else if (orderC.getSelectedItem ().equals ("Club/Sport"))
      loadClubs_Sports ();

  }


  //main program window listener
  void mainProgram_windowClosing (WindowEvent we)
  {
    // Closing the window by its frame button releases the helper dialogs and stops the timer.
    cleanup ();
  }

  void mainProgram_windowIconified (WindowEvent we)
  {

  }

  public void cleanup ()
  {
    // Each helper is disposed only if it exists; the timer is stopped with stoprun.
    if (infoDialog != null)
      infoDialog.dispose ();

    if (setupFrame != null)
      setupFrame.dispose ();

    if (showTerms != null)
      showTerms.dispose ();

    if (errorFrame != null)
      errorFrame.dispose ();

    if (davTimer != null)
      davTimer.stoprun();
  }


  private JComboBox ComboLoader (String code)
  {
    // Returns the combo that manualReader builds for the given code list; the empty combo made
    // first is replaced.
    JComboBox tempBox = new JComboBox ();
    manualReader boxLoader = new manualReader ();

    tempBox = boxLoader.getBox (code);


    return tempBox;
  }

  private JComboBox getYears ()
  {
    // Lists 15 school years as two two-digit years joined, starting twelve years before the
    // current one. For a schoolYear beginning "14" this gives "0203" through "1617". Years below
    // 12 borrow 100, so "05" starts at 93 and wraps from "9900" to "0001".
    JComboBox tempBox = new JComboBox ();
    GetCurrYear getCurrYear = new GetCurrYear ();
    schoolYear = getCurrYear.getDate ();
    int lastyr = Integer.parseInt (schoolYear.substring (0,2));

    if (lastyr < 12)
    {
      lastyr = lastyr + 100;
    }
    lastyr = lastyr - 12;
    for (int a = 0; a < 15; a++)
    {
      if (lastyr >= 100)
      {
        lastyr -= 100;
      }
      String stuyear = Integer.toString (lastyr);
      int yearLen = stuyear.length ();
      for (int b = yearLen; b < 2; b++)
      {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
      {
        nextyr -= 100;
      }
      String stunyear = Integer.toString (nextyr);
      yearLen = stunyear.length ();
      for (int b = yearLen; b < 2; b++)
      {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      tempBox.addItem (stuyear);
      lastyr++;
    }
    tempBox.setSelectedItem (schoolYear);

    return tempBox;
  }

  //Builds the street selection list and shows it for the user to choose from
  private void loadCheckList ()
  {
    // Builds the street choice list from the students in the selected year, district and school
    // range who are present on the as-of date. It shows that list in a modal dialog whose Ok
    // button starts runQuery.
    paint (getGraphics ());
    DisplayMessage dm = new DisplayMessage ("Loading Street List...please wait.");

    //Instructions shown along the bottom of the screen
    JWindow jw = new JWindow (this);
    Container jwcon = jw.getContentPane ();
    JLabel jwL1 = new JLabel ("Click the Box under Select to search for students with the matching street.");
    JLabel jwL2 = new JLabel ("Enter the Block Range, if desired, to search in the Block From and Block To fields.");
    JLabel jwL3 = new JLabel ("Click Select All to search for all students with the listed streets.");
    JLabel jwL4 = new JLabel ("Click Select None to de-select reset the list with no items selected.");
    JLabel jwL5 = new JLabel ("Click Print to print this list of streets.");
    jwL1.setBackground (PamsColors.red);
    jwL2.setBackground (PamsColors.red);
    jwL3.setBackground (PamsColors.red);
    jwL4.setBackground (PamsColors.red);
    jwL5.setBackground (PamsColors.red);
    jwL1.setForeground (Color.white);
    jwL2.setForeground (Color.white);
    jwL3.setForeground (Color.white);
    jwL4.setForeground (Color.white);
    jwL5.setForeground (Color.white);
    jwcon.setLayout (new GridLayout (5, 1));
    jwcon.setBackground (PamsColors.red);
    jwcon.setForeground (Color.white);
    jwcon.add (jwL1);
    jwcon.add (jwL2);
    jwcon.add (jwL3);
    jwcon.add (jwL4);
    jwcon.add (jwL5);
    // Instruction strip across the full screen width, 100 pixels high and 150 pixels above the
    // bottom edge.
    jw.setLocation (0, (int) Toolkit.getDefaultToolkit ().getScreenSize ().getHeight () - 150);
    jw.setSize ((int) Toolkit.getDefaultToolkit ().getScreenSize ().getWidth (), 100);
    jw.setVisible (true);

    // A local header list for the street table that hides the headers field, so the report columns
    // are not touched.
    Vector headers = new Vector (1, 1);
    headers.addElement ("Select");
    headers.addElement ("Block From");
    headers.addElement ("Block To");
    headers.addElement ("Street");
    headers.addElement ("City");

    Vector rowV = new Vector (1, 1);
    String year = (String) setupYearC.getSelectedItem ();
    // Street choices come from students present on the as-of date: no leave date or leave date on
    // or after it, and no entry date or entry date before it.
    String streetQuery = "select recnum,staddress1,stcity,staddress1911,stcity911 from stu0001 where styear='" + year + "' AND " +
                         "stdistrict = '" + districtC.getSelectedItem ().toString () + "'" +
                         " and stschool >= '" + schFromC.getSelectedItem ().toString () + "'" +
                         " and stschool <= '" + schToC.getSelectedItem () + "'" +
                         " and (stldate is null or stldate >= '" + quoteText (asOfDateS) + "')" +
                         " and (stedate is null or stedate < '" + quoteText (asOfDateS) + "')";
    try
    {
      System.out.println (streetQuery);
      ResultSet streetRs = dlink.executeQuery (streetQuery, false);
      //street^city combinations, sorted and without duplicates
      Set streetSet = new TreeSet ();
      // The TreeSet keeps one copy of each street and city pair, sorted, so the dialog lists every
      // pair once in alphabetical order.
      int a = 0;
      while (streetRs.next ())
      {
        a++;
        boolean skip = false;
        String street = streetRs.getString ("staddress1");
        String street911 = streetRs.getString ("staddress1911");
        String city = streetRs.getString ("stcity");
        String city911 = streetRs.getString ("stcity911");
        if (street == null) street = "";
        if (street911 == null) street911 = "";

        //the 911 address is used when one is present
        if (!street911.equals (""))
          skip = true;

        // The 911 street and city are used when a 911 street is present; otherwise the mailing
        // street and city are used.
        if (!skip)
        {
          // Everything up to the first space is dropped as the house number; for example "250
          // First Street" with city "Springfield" becomes "First Street^Springfield".
          int pos = street.indexOf (" ");
          if (pos >= 0)
          {
            String address = street.substring (pos + 1, street.length ());
            address = address.trim ();
            if (city == null) city = "";
            city = city.trim ();
            String combo = address + "^" + city;
            streetSet.add (combo);
          }
          if (pos < 0)
          {
            String address = street;
            if (city == null) city = "";
            address = address.trim ();
            city = city.trim ();
            String combo = address + "^" + city;
            streetSet.add (combo);
          }
        }
        if (skip)
        {
          if (street911 == null) street911 = "";
          if (city911 == null) city911 = "";
          street911 = street911.trim ();
          city911 = city911.trim ();
          int pos = street911.indexOf (" ");
          if (pos >= 0)
          {
            String address = street911.substring (pos + 1, street911.length ());
            address = address.trim ();
            if (city911 == null) city911 = "";
            city911 = city911.trim ();
            String combo = address + "^" + city911;
            streetSet.add (combo);
          }
          if (pos < 0)
          {
            String address = street911;
            if (city911 == null) city911 = "";
            address = address.trim ();
            city911 = city911.trim ();
            String combo = address + "^" + city911;
            streetSet.add (combo);
          }
        }
      }

      // Each pair is split on its first "^" into a row that starts unchecked, with the full 0 to
      // 999999 block range.
      Iterator it = streetSet.iterator ();
      while (it.hasNext ())
      {
        String combo = (String) it.next ();
        int pos = combo.indexOf ("^");
        String address = combo.substring (0, pos);
        String city = combo.substring (pos + 1, combo.length ());
        Vector streetList = new Vector (1, 1);
        streetList.addElement (Boolean.FALSE);
        streetList.addElement ("0");
        streetList.addElement ("999999");
        streetList.addElement (address);
        streetList.addElement (city);
        rowV.addElement (streetList);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }

    // Modal dialog, so setVisible at the end blocks the caller until Ok, Cancel or the window's
    // close button ends it.
    JDialog jd = new JDialog (this, "Select Addresses to use", true);
    jd.setSize (new Dimension (636, 440));
    jd.setLocation (64, 0);
    Container jc = jd.getContentPane ();
    jc.setLayout (new BorderLayout ());

    stTableModel listModel = new stTableModel (rowV, headers);
    TableSorter ts = new TableSorter (listModel);
    streetTable = new JTable (ts);
    // The Select column gets the custom renderer and editor so its Boolean cells show and edit as
    // check boxes.
    streetTable.getColumn ("Select").setCellRenderer (new MultiRenderer ());
    streetTable.getColumn ("Select").setCellEditor (new MultiEditor ());
    ts.addMouseListenerToHeaderInTable (streetTable);
    JScrollPane jsp = new JScrollPane (streetTable);
    jc.add (jsp, BorderLayout.CENTER);

    JPanel bottomP = new JPanel ();
    UIButton selectAllB = new UIButton ("Select All", "Press to Select all Records");
    UIButton selectNoneB = new UIButton ("Select None", "Press to De-Select all Records");
    UIButton okButton = new UIButton ("Ok", "Press to Start Run");
    UIButton printButton = new UIButton ("Print", "Press to Print out this Street List");
    UIButton cancelButton = new UIButton ("Cancel", "Press to Cancel");

    // Cancel disposes the whole report frame, and the dialogs it owns go with it.
    cancelButton.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        stStreetReport.this.dispose ();
      }
    });

    // Marks every row; with all rows checked, runQuery tries every listed street.
    selectAllB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        int rows = streetTable.getRowCount ();
        for (int i = 0; i < rows; i++)
        {
          streetTable.setValueAt (Boolean.TRUE, i, 0);
        }
      }
    });

    selectNoneB.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        int rows = streetTable.getRowCount ();
        for (int i = 0; i < rows; i++)
        {
          streetTable.setValueAt (Boolean.FALSE, i, 0);
        }
      }
    });

    // Closes the dialog and the instruction strip, then runs the report using the checks and block
    // ranges as they stand now.
    okButton.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        jd.dispose ();
        jw.dispose ();
        runQuery ();
      }
    });

    // Prints the street list as shown, checks and block ranges included.
    printButton.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent e)
      {
        new stStreetReportStreetPrint (streetTable, "Streets", schoolName);
      }
    });

    bottomP.add (selectAllB);
    bottomP.add (selectNoneB);
    bottomP.add (okButton);
    bottomP.add (printButton);
    bottomP.add (cancelButton);
    jc.add (bottomP, BorderLayout.SOUTH);

    dm.dispose ();
    dm = null;
    // Blocks until the dialog is closed; the wait message is closed just before.
    jd.setVisible (true);
  }

  /**
   * Wraps text so MultiEditor can tell a combo cell from a plain text cell.
   */
  class ComboString
  {
    String str;
    ComboString (String str)
    {
      this.str = str;
    }
    public String toString ()
    {
      return str;
    }
  }

  /**
   * Renders Boolean cells as a centred check box on white; any other value is shown as text, with
   * null shown as "".
   */
  class MultiRenderer extends DefaultTableCellRenderer
  {
    JCheckBox checkBox = new JCheckBox ();

  public MultiRenderer ()
  {

  }

  public Component getTableCellRendererComponent (
    JTable table,Object value,
    boolean isSelected,
    boolean hasFocus,
    int row,
    int column)
  {
    if (value instanceof Boolean)
    {
      checkBox.setSelected (((Boolean) value).booleanValue ());
      checkBox.setHorizontalAlignment (SwingConstants.CENTER);
      checkBox.setBackground (Color.white);
      return checkBox;
    }
    String str = (value == null) ? "" : value.toString ();
    return super.getTableCellRendererComponent (
      table,str,isSelected,hasFocus,row,column);
  }
}

  /**
   * Picks a combo, check box or text editor according to the type of the cell value. flg remembers
   * which editor was picked so the later calls are sent to the same one.
   */
  class MultiEditor implements TableCellEditor
  {
    private final static int COMBO = 0;
    private final static int BOOLEAN = 1;
    private final static int STRING = 2;
    private final static int NUM_EDITOR = 3;
    seFrameLoader boxLoader = new seFrameLoader ("Manual.txt");
    DefaultCellEditor[] cellEditors =
      new DefaultCellEditor[NUM_EDITOR];
    JComboBox comboBox = new JComboBox ();
    /**
     * Starts as NUM_EDITOR, which is past the end of cellEditors. getTableCellEditorComponent must
     * run and set flg before any method that indexes cellEditors with it.
     */
    int flg;
    public MultiEditor ()
    {
      cellEditors[COMBO] = new DefaultCellEditor (comboBox);
      JCheckBox checkBox = new JCheckBox ();
      checkBox.setHorizontalAlignment (SwingConstants.CENTER);
      cellEditors[BOOLEAN] = new DefaultCellEditor (checkBox);

      JTextField textField = new JTextField ();
      cellEditors[STRING] = new DefaultCellEditor (textField);
      flg = NUM_EDITOR;
    }

    public Component getTableCellEditorComponent (
      JTable table,Object value,
      boolean isSelected,
      int row,
      int column)
    {
      // ComboString values edit in the combo, Booleans in the check box and Strings in the text
      // field. Any other type returns null and leaves flg as it was.
      if (value instanceof ComboString)
      {
        flg = COMBO;
        String str = (value == null) ? "" : value.toString ();
        return cellEditors[COMBO].getTableCellEditorComponent (
          table,str,isSelected,row,column);
      }
      else if (value instanceof Boolean)
      {
        flg = BOOLEAN;
        return cellEditors[BOOLEAN].getTableCellEditorComponent (
          table,value,isSelected,row,column);
      }
      else if (value instanceof String)
      {
        flg = STRING;
        return cellEditors[STRING].getTableCellEditorComponent (
          table,value,isSelected,row,column);
      }
      else
      {
        return null;
      }
    }

    /**
     * A combo edit returns its selection wrapped in a new ComboString, so the cell keeps the type
     * that routes it back to the combo editor.
     */
    public Object getCellEditorValue ()
    {
      switch (flg)
      {
        case COMBO:
        {
            String str = (String) comboBox.getSelectedItem ();
            return new ComboString (str);
          }
        case BOOLEAN:
        case STRING:
        {
            return cellEditors[flg].getCellEditorValue ();
          }
        default:
          return null;
      }
    }

    public java.awt.Component getComponent ()
    {
      return cellEditors[flg].getComponent ();
    }
    public boolean stopCellEditing ()
    {
      return cellEditors[flg].stopCellEditing ();
    }
    public void cancelCellEditing ()
    {
      cellEditors[flg].cancelCellEditing ();
    }
    /**
     * Every cell may be edited; the editor to use is chosen when editing starts.
     */
    public boolean isCellEditable (EventObject anEvent)
    {
      System.out.println ("isCellEditable = " + flg);
      return true;
    }
    public boolean shouldSelectCell (EventObject anEvent)
    {
      return cellEditors[flg].shouldSelectCell (anEvent);
    }
    public void addCellEditorListener (CellEditorListener l)
    {
      cellEditors[flg].addCellEditorListener (l);
    }
    public void removeCellEditorListener (CellEditorListener l)
    {
      cellEditors[flg].removeCellEditorListener (l);
    }
    public void setClickCountToStart (int n)
    {
      cellEditors[flg].setClickCountToStart (n);
    }
    public int getClickCountToStart ()
    {
      return cellEditors[flg].getClickCountToStart ();
    }
  }

/**
 * Shared colours: teal panel background, black labels, pale yellow behind the main buttons.
 */
private Color panelColor = new Color(102,153,153);
private Color labelColor = new Color(0,0,0);
private Color popupColor = new Color (250,251,206);


  private static  Container pane = null;
  private datatabDB  datatab 		= null;

  private JButton loadB;
  private JButton setupB;
  private JButton printB;
  private JButton quitB;
  private JButton helpB;
  private JButton termsB;
  private JButton okayB;
  private JButton quitSetupB;

  private JButton butt1              = new JButton ("OK");
  private JButton cancelB;


  private JComboBox schFromC;
  private JComboBox schToC;
  private JComboBox gradeFromC;
  private JComboBox gradeToC;
  private JComboBox genderC;
  private JComboBox orderC;
  private JComboBox tmpCombo;

  private JComboBox ethnicC;
  private JComboBox teaFromC;
  private JComboBox teaToC;
  private JComboBox setupYearC;

  /**
   * Setup dialog owned by the report frame; its content pane is dConPane below.
   */
  private JDialog setupFrame = new JDialog (this);
  private JDialog errorFrame = new JDialog();
  /**
   * The non-modal info note shown beside setup.
   */
  private JDialog infoDialog = new JDialog (this, false);
  private miscDoTerms showTerms;
  private DavTimer davTimer;

  /**
   * Content pane of setupFrame, taken when the field is set; setsetupFrame lays out all setup rows
   * in it.
   */
  private Container dConPane = setupFrame.getContentPane ();
  private Container eConPane = errorFrame.getContentPane ();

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
  private JPanel tablePanel = null;

  private JScrollPane tableScroll = null;
  private JScrollPane teaScroll   = null;

  private JTable listTable;

  private JTable teaTable;

  private JTextField gpText;

  private Master master 	= null;
  DataLink dlink 				= null;
  /**
   * Turns a Vector of row Vectors into the two-dimensional array the table models take.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray ();

  /**
   * Result set shared by most queries in this class; each method overwrites it.
   */
  private ResultSet rs;
  private TableColumn column;
  private Thread t;

  private Toolkit tk   = Toolkit.getDefaultToolkit ();
  /**
   * Result-table header names parsed from listTableHeaders; runQuery sizes its table by them.
   */
  private Vector headers = new Vector (1, 1);
  private Vector headers2 = new Vector (1, 1);
  /**
   * Rows built by the last runQuery, one Vector per student in header order.
   */
  private Vector rows    = new Vector (1, 1);
  private Vector columns = new Vector (1, 1);

  private boolean setupOpen = false;
  private boolean printerBusy = false;
  private boolean gotError = false;
  /**
   * True after a course row is clicked, meaning querystrSQL already holds the roster SELECT and
   * its "and " tail. okayB_actionPerformed clears it unless the order is Classroom.
   */
  private boolean classRoster = false;

  private int screenHeight;
  private int screenWidth   = 0;

  /**
   * Shared query text, built up by several methods before it is run.
   */
  private String  querystrSQL;
  private String  querystrSQL2;

  /**
   * Sponsor flags for pre-K and grades 0 to 12; "Y" offers that grade in the setup lists.
   */
  private String preK          = "";
  private String preKse        = "";
  private String preKinf       = "";
  private String gr0           = "";
  private String gr1           = "";
  private String gr2           = "";
  private String gr3           = "";
  private String gr4           = "";
  private String gr5           = "";
  private String gr6           = "";
  private String gr7           = "";
  private String gr8           = "";
  private String gr9           = "";
  private String gr10           = "";
  private String gr11           = "";
  private String gr12           = "";
  private String schoolName     = "";
  /**
   * Site number from sysfile. "700" lists all schools and all grades; set to "000" by
   * setProgramTitle when it is null.
   */
  private String schoolNumber   = "";
  /**
   * School year from GetCurrYear; getYears refreshes it and it selects the default year.
   */
  private String schoolYear     = "";
  private String schoolDistrict = "";

  /**
   * Course table headers; getTeacherData reads this many result columns.
   */
  public String listTableHeaders2     = "TEACHER,COURSE,GP,CP,ROOM";
  /**
   * Default result headers, 19 names. Their count and order must match the values runQuery adds to
   * each row and the width arrays in setColumnWidth.
   */
  public String listTableHeaders      = "Student Name,Block,Address Line 1,City,Zip Code,School,Grd,Sex,MBus,MStop,EBus,EStop,Eth,Sidno,Phone,State,DOB,Teacher/Counselor,Recnum";

  /**
   * Start-up error texts, all shown in the error frame when gotError is set.
   */
  private String err_1 = "";
  private String err_2 = "";
  private String err_3 = "";
  private String err_4 = "";
  private String err_5 = "";
  private String err_6 = "";

  /**
   * The course row picked in the course picker; GP is the grading period typed by the user.
   * getClassRoster filters on CP, Room and GP, and the Classroom summary shows all five.
   */
  private String Teacher = "";
  private String Course  = "";
  private String GP      = "";
  private String CP      = "";
  private String Room    = "";

  /**
   * District choice, replaced by getSponsorFile before setup is built.
   */
  private JComboBox districtC = new JComboBox ();


  private JCheckBox loadK = new JCheckBox ("Use to Load to Bus Numbers");


  /**
   * Street choice table from loadCheckList; runQuery reads its checks and block ranges.
   */
  private JTable streetTable = null;


  //bus comboboxes
  private JComboBox morningBusCB = new JComboBox ();
  /**
   * Placeholder bus and stop combos, replaced in setsetupFrame by the loaded, editable lists.
   */
  private JComboBox morningStopCB = new JComboBox ();
  private JComboBox eveningBusCB = new JComboBox ();
  private JComboBox eveningStopCB = new JComboBox ();

  private JTextField morningBusT = new JTextField ();
  private JTextField morningStopT = new JTextField ();
  private JTextField eveningBusT = new JTextField ();
  private JTextField eveningStopT = new JTextField ();
  //Toggle load check
  private boolean loadFlag = false;
  /**
   * Load button colours: butter text on a pink background while loading is on, black text on green
   * when it is off.
   */
  private Color butter = new Color (250,251,203);
  private Color pink = new Color (254,82,212);
  private Color green = new Color (139,229,184);

  private String year = "";
}
