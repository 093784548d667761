/*
 * Builds a full-screen Swing window that lays out, for each teacher, the course taught in each of
 * eight class periods, plus a room and a grade, and prints that grid as a fixed-width text report.
 * When the frame opens it shows a modal setup dialog. The year, district, school, grade range and
 * output choices made there are saved through a miscPreferences store and then fill a
 * parameterised query on the resource table. createResoVector folds the query rows into one grid
 * row per teacher, and the same row vectors feed a sortable on-screen table, a separate print
 * table and the hidden list used by the letter-key search. Printing sends the print table page by
 * page to miscGraphPrint. The letter and digit buttons scroll the screen table to the first row
 * whose sorted column starts at or after the pressed key.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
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

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscGraphPrint;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * All state lives in fields of this one frame and is shared by the setup dialog, the tables, the
 * printer and the key search, so a method's result often depends on which fields an earlier step
 * left behind.
 */
public class scMastSchedPrintRoom extends JFrame implements  TableColumnModelListener, ListSelectionListener, TableModelListener {


  /**
   * Preference store, created lazily by initMiscPreferences on the first read or write and then
   * kept for the life of the frame; while it is still null, the preference catch blocks print a
   * stack trace.
   */
  miscPreferences mp = null;
  /**
   * Login name taken from the permission check; it stays empty when no check runs, and then
   * initMiscPreferences files preferences under a default name instead.
   */
  String lognameS = "";
  miscJPAMSUtils mutil;

  DataLink  dlink = null;
  /**
   * Grade codes for both grade combos, filled in jbInit in ascending order; both combos are built
   * on this one vector, so an index means the same grade in either, which verifyGrades relies on.
   */
  Vector gradesV = new Vector(1,1);
  /**
   * Sortable table shown on screen; createResoTable replaces this object on every load, so any
   * reference to an older instance no longer matches what is displayed.
   */
  JTable resoTable = new JTable();
  /**
   * Second table built from the same row vectors but with no sorter attached and never added to
   * the window; the Print check and BuildRptMessage read only this table.
   */
  JTable resoTableToPrint = new JTable();
  JPanel mainPanel = new JPanel(new BorderLayout());
  JPanel topPanel = new JPanel(new BorderLayout());
  JPanel resoTablePanel = new JPanel(new GridLayout(1,1));
  JPanel mainbuttonPanel = new JPanel();
  JScrollPane resoScroll = null;
  /**
   * True while getsetup builds and seeds the setup dialog, so the combo and checkbox listeners
   * ignore those programmatic selections; getsetup clears it after updateControls has run.
   */
  boolean firstSetBool = true;
  /**
   * Placeholder grid of one row holding a single space per header column, used to show an empty
   * table.
   */
  Vector resoBlankTableV = new Vector(1,1);
  TableSorter resoTableSorter;
  /**
   * Reassigned by both createResoTable and createResoTablePrint, so after a load it refers to the
   * print table's model.
   */
  resoTableModel resoTM;
  JPanel progPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  Color greenColor = new Color(204,255,204);
  Color yellowColor = new Color(250,251,206);
  Color darkGreenColor = new Color(102,153,153);
  /**
   * Kept so the anonymous listeners can hide and dispose of the frame.
   */
  Frame thisFrame;
  Container thisPane;
  int screenWidth = 0;
  int screenHeight = 0;
  PAMSComboBox yrC;
  PAMSComboBox distC;
  PAMSComboBox schoolC;

  /**
   * Year, district and school that createResourceRS queries; writeSetupToFile and the combo
   * listeners overwrite them with the dialog's choices.
   */
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  /**
   * Prefix of characters the key search has matched so far; DoBottom appends to it and the CLEAR
   * listener empties it.
   */
  String BoxFormerCheck = "";
  /**
   * Access level returned by the permission check; the value "NA" makes the constructor close the
   * frame.
   */
  String Permit = "";

  /**
   * Snapshot of the login's year, district and school taken in the constructor. The district and
   * school lists filter against this snapshot, not against the current selection, so a snapshot
   * school other than "700" limits the lists to its own district and school.
   */
  String saveYearS = "";
  String saveDistrictS = "";
  String saveSchoolS = "";
  /**
   * Grade range as strings. The starting values "-1" and "12" hold until preferences or the combos
   * replace them, and createResourceRS builds its grade filter from these two fields.
   */
  String saveResoGdFromS = "-1";
  /**
   * Fallback grades that updateControls applies when the saved range is empty.
   */
  String defGdFromS = "-1";
  String saveResoGdToS = "12";
  String defGdToS = "12";

  // status bar stuff
  DavTimer davTimer;
  /**
   * Right-aligned status panel that holds the date and time labels DavTimer keeps updated.
   */
  JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  JLabel titleLabel = new JLabel("Master Schedule Conflicts Test");
  JLabel dateLabel = new JLabel();
  JLabel timeLabel = new JLabel();

  // end status bar stuff
  JDialog setupDialog;
  showDialog myDialog;


  Master master;
  /**
   * Eleven column headers set in jbInit; the blank-row builders and both table models take their
   * column count from its size.
   */
  Vector resoTableHeadersV = new Vector(1,1);
  /**
   * Latest grid rows: the OK button sets them after a query, and each clear replaces them with the
   * blank placeholder.
   */
  Vector resoV = new Vector(1,1);

  JDialog termsD = null;
  static JFrame fm = null;

  /**
   * Page counter; BuildRptMessage resets it and advances it before each page's header is built, so
   * the first page prints as page 1.
   */
  int pageNumI = 0;
  JCheckBox singSpaceCB = new JCheckBox("Single Space report", true);
  JCheckBox dblSpaceCB = new JCheckBox("Double space report", false);
  JCheckBox toScreenCB = new JCheckBox("Show report on screen", true);
  JCheckBox toPrinterCB = new JCheckBox("Print report to printer", false);

  /**
   * Spacing choice read by BuildRptMessage: true sets a page limit of 40 with line spacing 10, and
   * false sets 25 with spacing 15.
   */
  boolean singSpaceBool = true;
  /**
   * When false, the OK button clicks Print as soon as the tables are loaded.
   */
  boolean toScreenBool = true;
  JButton printB = new JButton("Print");
  /**
   * Column of the last header sort, taken from TableSorter. DoBottom matches key presses against
   * this column, which starts as column 0, the teacher.
   */
  int tableHeadLastClickedI = 0;

    //Variables for setting up the key panel

  int maxRow = 0;
  /**
   * Set whenever DoBottom selects a row on the first-row path, which then records that row as the
   * new start.
   */
  boolean resetLineBool = true;
  /**
   * Not placed in any panel; the header-sort listener and DoBottom click it in code to reset the
   * key-search state.
   */
  PAMSKeyButton CLEARb = new PAMSKeyButton ("  CLEAR  ");
  PAMSKeyButton N0b = new PAMSKeyButton (" 0 ");
  PAMSKeyButton N1b = new PAMSKeyButton (" 1 ");
  PAMSKeyButton N2b = new PAMSKeyButton (" 2 ");
  PAMSKeyButton N3b = new PAMSKeyButton (" 3 ");
  PAMSKeyButton N4b = new PAMSKeyButton (" 4 ");
  PAMSKeyButton N5b = new PAMSKeyButton (" 5 ");
  PAMSKeyButton N6b = new PAMSKeyButton (" 6 ");
  PAMSKeyButton N7b = new PAMSKeyButton (" 7 ");
  PAMSKeyButton N8b = new PAMSKeyButton (" 8 ");
  PAMSKeyButton N9b = new PAMSKeyButton (" 9 ");
  PAMSKeyButton Ab = new PAMSKeyButton (" A ");
  PAMSKeyButton Bb = new PAMSKeyButton (" B ");
  PAMSKeyButton Cb = new PAMSKeyButton (" C ");
  PAMSKeyButton Db = new PAMSKeyButton (" D ");
  PAMSKeyButton Eb = new PAMSKeyButton (" E ");
  PAMSKeyButton Fb = new PAMSKeyButton (" F ");
  PAMSKeyButton Gb = new PAMSKeyButton (" G ");
  PAMSKeyButton Hb = new PAMSKeyButton (" H ");
  PAMSKeyButton Ib = new PAMSKeyButton (" I ");
  PAMSKeyButton Jb = new PAMSKeyButton (" J ");
  PAMSKeyButton Kb = new PAMSKeyButton (" K ");
  PAMSKeyButton Lb = new PAMSKeyButton (" L ");
  PAMSKeyButton Mb = new PAMSKeyButton (" M ");
  PAMSKeyButton Nb = new PAMSKeyButton (" N ");
  PAMSKeyButton Ob = new PAMSKeyButton (" O ");
  PAMSKeyButton Pb = new PAMSKeyButton (" P ");
  PAMSKeyButton Qb = new PAMSKeyButton (" Q ");
  PAMSKeyButton Rb = new PAMSKeyButton (" R ");
  PAMSKeyButton Sb = new PAMSKeyButton (" S ");
  PAMSKeyButton Tb = new PAMSKeyButton (" T ");
  PAMSKeyButton Ub = new PAMSKeyButton (" U ");
  PAMSKeyButton Vb = new PAMSKeyButton (" V ");
  PAMSKeyButton Wb = new PAMSKeyButton (" W ");
  PAMSKeyButton Xb = new PAMSKeyButton (" X ");
  PAMSKeyButton Yb = new PAMSKeyButton (" Y ");
  PAMSKeyButton Zb = new PAMSKeyButton (" Z ");
  /**
   * One grid row of 36 cells for the 26 letter buttons and 10 digit buttons that AlphaLookBoxer
   * adds.
   */
  JPanel alphaClickPanel = new JPanel(new GridLayout(1,36));

  /**
   * Raised around the programmatic selections and scrolls of a key search and lowered again
   * afterwards.
   */
  boolean dontCallValueChanged = false;
  /**
   * Set only when the master's pk field is "Y", the same condition that runs the permission check.
   */
  boolean hasKP = false;
  /**
   * Position of the character compared in the current key search; a reset sets it to -1, so
   * DoBottom's increment brings it to 0.
   */
  int counter = -1;
  /**
   * Row where the key-search scan begins; a reset sets it to -1.
   */
  int StartLineB = -1;
  int MultipleCount = 0;
  boolean justCleared = false;
  KeyWatcher kw = new KeyWatcher();
  /**
   * Raised by a header sort, so the next key press rebuilds Selection2 from the sorted view before
   * searching.
   */
  boolean courseTableClickedBool = false;

  /**
   * Never shown on screen; it holds one entry per table row so DoBottom can step through rows by
   * index and read each row's text.
   */
  JList Selection2 = new JList(new DefaultListModel());


  /**
   * Creates only the two data helpers from PAMSFrame's connection. It builds no window, sets no
   * year, district or school, and shows no setup dialog.
   */
  public scMastSchedPrintRoom() {
    try {
      dlink = new DataLink(PAMSFrame.getConnection());
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }

    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception setmu) {
      setmu.printStackTrace();
    }
  }

  /**
   * Builds the working window. It sets the year, district and school, runs the permission check
   * when required, takes the filtering snapshot, arranges for the setup dialog to open with the
   * window, and finally lays out the controls in jbInit.
   */
  public scMastSchedPrintRoom(Master m) {
    try {
      master = m;

      try {
        dlink = new DataLink(master);
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }

      try {
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }

      // The year comes from GetCurrYear and the district and school from the Master; the
      // permission check below may replace the district and school.
      GetCurrYear gc = new GetCurrYear();
      schoolYearS = gc.getDate();
      gc = null;
      if (schoolYearS == null) {
        schoolYearS = "";
      }
      schoolYearS=schoolYearS.trim();

      schoolDistrictS=master.getDistrict();
      schoolNumberS=master.getSchool();

      // When the master's pk field is "Y", the permission check supplies the district, school and
      // login. A result of "NA" disposes of the frame and returns before jbInit, so no controls
      // are ever built.
      if(m.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
          secadd thisAdd = new secadd(m,"Schedule","Print Master Schedule with Room");
          Permit = thisAdd.passType;
          schoolNumberS = thisAdd.schoolNumberS;
          schoolDistrictS = thisAdd.schoolDistrictS;
          lognameS = thisAdd.login;
          if(Permit.equals("NA")) {
              dispose();
              JOptionPane.showMessageDialog(this,
                  "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                  "PERMISSIONS BLOCK",
                  JOptionPane.INFORMATION_MESSAGE);
              setVisible(false);
              dispose();
              return;
          }
      }

      // District, school and login are turned into trimmed non-null strings because later code
      // calls equals and trim on them without checking.
      if (schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();

      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();

      // The snapshot is taken after the permission check, so it holds the checked district and
      // school; getDists, getSchools and the preferences keep using it for the life of the frame.
      saveYearS = schoolYearS;
      saveDistrictS = schoolDistrictS;
      saveSchoolS = schoolNumberS;

      if (lognameS == null) {
        lognameS = "";
      }
      lognameS = lognameS.trim();


      thisFrame = this;
      thisPane = this.getContentPane();

      // Registered before jbInit, which ends with setVisible(true); the window-opened event from
      // that call then shows the setup dialog straight away.
      addWindowListener(
        new WindowAdapter() {
          public void windowOpened(WindowEvent e) {
            try {
              getsetup();
            } catch (Exception showSetupEx) {
              System.out.println("in windowOpened for main frame, exception showSetupEx is:  " + showSetupEx);
              myDialog = new showDialog(thisPane, "Unable to show the setup screen", true);
            }
          } // end windowOpened( )
        });

      try {
        jbInit();
      } catch(Exception e) {
        e.printStackTrace();
      }

    } // end try

    catch (Exception constprog) {
      constprog.printStackTrace();
      myDialog = new showDialog(thisPane, "Problem setting up the program.\n\nERROR:\n\n" + constprog.getMessage(), true);
      try {
        dispose( );
      } catch (Exception dispo) {
        dispo.printStackTrace();
      }
    }
  }

  /**
   * Runs once from the constructor. It builds the status bar, the headers, the grade codes, the
   * key buttons, the table area and the bottom buttons, then shows an empty grid.
   */
  private void jbInit() throws Exception
  {

    try {


      // The frame takes the full screen width and the screen height less 30 pixels.
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      setSize(screenWidth, screenHeight-30);
      String title = "Print Master Schedule With Room Number";
      String version = "scMastSchedPrintRoom " + getVersion();
      title = title + "                  " + schoolNumberS + "           " + version;
      setTitle(title);

      // status line code goes here
      titleLabel.setForeground(new Color(250,251,206));
      titleLabel.setFont(new Font("Sans-Serif", Font.BOLD, 14));
      davTimer = new DavTimer(dateLabel, timeLabel);
      datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      datePanel.add(dateLabel);
      datePanel.add(timeLabel);
      datePanel.setBackground(darkGreenColor);
      dateLabel.setBackground(darkGreenColor);
      timeLabel.setBackground(darkGreenColor);
      dateLabel.setForeground(Color.black);
      timeLabel.setForeground(Color.black);
      davTimer.start();
      // end status line code
      progPanel.add(datePanel);
      progPanel.setPreferredSize(new Dimension(screenWidth, 40));
      progPanel.setBackground(darkGreenColor);
      progPanel.setLayout(new FlowLayout());
      progPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // table headers
      resoTableHeadersV = new Vector(1,1);

      // Eleven columns in a fixed order: teacher, periods 1 to 8, room and grade. createResoVector
      // fills rows in exactly this order, and the table, width and print code refer to these
      // columns by index 0 to 10.
      resoTableHeadersV.addElement("Teacher");
      resoTableHeadersV.addElement("Period 1");
      resoTableHeadersV.addElement("Period 2");
      resoTableHeadersV.addElement("Period 3");
      resoTableHeadersV.addElement("Period 4");
      resoTableHeadersV.addElement("Period 5");
      resoTableHeadersV.addElement("Period 6");
      resoTableHeadersV.addElement("Period 7");
      resoTableHeadersV.addElement("Period 8");
      resoTableHeadersV.addElement("Room");
      resoTableHeadersV.addElement("GD");


      // Each code is exactly two characters, "-1" included. verifyGrades can therefore cut them
      // with substring(0, 2), and the string comparisons in createResourceRS order "00" through
      // "12" the way the numbers do.
      gradesV = new Vector(1,1);
      gradesV.addElement("-1");
      gradesV.addElement("00");
      gradesV.addElement("01");
      gradesV.addElement("02");
      gradesV.addElement("03");
      gradesV.addElement("04");
      gradesV.addElement("05");
      gradesV.addElement("06");
      gradesV.addElement("07");
      gradesV.addElement("08");
      gradesV.addElement("09");

      gradesV.addElement("10");
      gradesV.addElement("11");
      gradesV.addElement("12");
      gradesV.addElement("99");

      // Wires the key buttons and fills alphaClickPanel before that panel is placed in topPanel
      // below.
      AlphaLookBoxer();

      resoTablePanel.setBackground(darkGreenColor);

      getContentPane().add(mainPanel, BorderLayout.CENTER);

      topPanel.add(progPanel, BorderLayout.NORTH);
      topPanel.add(alphaClickPanel, BorderLayout.SOUTH);
      alphaClickPanel.setBackground(darkGreenColor);
      mainPanel.add(topPanel, BorderLayout.NORTH);

      mainPanel.add(resoTablePanel, BorderLayout.CENTER);
      mainPanel.add(mainbuttonPanel, BorderLayout.SOUTH);


      printB.setToolTipText("Print Master Schedule");
      printB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printB.setBackground(greenColor);
      // The Print button checks the print table for real data before calling BuildRptMessage; OK
      // also clicks it in code when printer output was chosen.
      printB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              // A table always has at least the blank placeholder row, so the row count alone
              // cannot tell whether data was loaded; the loop below looks for any cell that is not
              // blank.
              if (resoTableToPrint.getRowCount() > 0) {
                boolean recsExistBool = false;

                try {
                  int ndxI = -1;
                  int colndxI;
                  String tmpS = "";

                  // Checks rows in turn until some cell is non-empty after trimming; the
                  // placeholder's single spaces trim to empty, so a cleared grid reports no
                  // records. Setting colndxI to 11 leaves the inner loop at the first hit.
                  do {
                    ++ndxI;

                    for (colndxI=0; colndxI<11; colndxI++) {
                      tmpS = (String) resoTableToPrint.getValueAt(ndxI, colndxI);

                      if (tmpS == null) {
                        tmpS = "";
                      }
                      tmpS = tmpS.trim();

                      if (!tmpS.equals("")) { // then there's one non-blank - a ok to print
                        recsExistBool = true;
                        colndxI = 11; // quick exit
                      }
                    }
                  } while ((!recsExistBool) && (ndxI < resoTableToPrint.getRowCount()));
                } catch (Exception test1stRowEx) {
                }

                if (recsExistBool) {
                  BuildRptMessage();
                } else { // then all cells are blank
                  myDialog = new showDialog(thisPane, "No records were found to print", true);
                }
              } else {
                myDialog = new showDialog(thisPane, "No records were found to print", true);
              }
            } catch(Exception printBEx) {
              myDialog = new showDialog(thisPane, "Unable to print the report", true);
              System.out.println("in 'printB_actionPerformed', Exception printBEx is:  " + printBEx);
              System.out.println("Unable to print the report");
            }
          } // end actionPerformed
        });

      JButton quitB = new JButton("Quit");
      quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitB.setToolTipText("Click to exit program");
      quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitB.setBackground(greenColor);
      // Quit only hides and disposes of the frame; choices were already saved when the setup
      // dialog closed.
      quitB.addActionListener(
        new ActionListener () {
          public void actionPerformed(ActionEvent e) {
            thisFrame.setVisible(false);
            thisFrame.dispose();
          }
        });


      final JButton helpB = new JButton("Help");
      helpB.setToolTipText ("Help for this program");
      helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
      helpB.setBackground(greenColor);
      // Shows the help screen with a wait cursor while it is constructed.
      helpB.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                  try {
                                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                    // calls the help program and displays the passed page
                                    new ApplicationHelpScreen("helpscMastSchedPrintRoom");
                                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                  } catch (Exception helpEx) {
                                    myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                                    System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                                    System.out.println("Unable to show the help program");
                                  }
                                }
                              });

      JButton termsB = new JButton("Terms");
      termsB.setToolTipText("Click to show JPAMS terms");
      termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
      termsB.setBackground(greenColor);
      termsB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            TermsB_actionPerformed();
          }
        });

      final JButton setupB = new JButton("Setup");
      setupB.setToolTipText("Click to change the setup options");
      setupB.setBackground(greenColor);
      setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      // Builds and shows a new setup dialog each time, reading the saved preferences again.
      setupB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            getsetup();
          }
        });

      // A blank label at each end pads the seven grid cells around the five buttons.
      mainbuttonPanel.setLayout(new GridLayout(1, 7));
      mainbuttonPanel.setPreferredSize(new Dimension(screenWidth, 25));
      mainbuttonPanel.setBackground(yellowColor);

      mainbuttonPanel.add(new JLabel(""));
      mainbuttonPanel.add(setupB);
      mainbuttonPanel.add(printB);
      mainbuttonPanel.add(quitB);
      mainbuttonPanel.add(helpB);
      mainbuttonPanel.add(termsB);
      mainbuttonPanel.add(new JLabel(""));

      // Both tables start as the one blank row, so the panel shows a grid before any query runs.
      clearResoTable( );
      clearResoTablePrint( );

      setVisible(true);


    } // end try

    catch(Exception initEx) {
      System.out.println("in 'jbInit', exception initEx is:  " + initEx);
      System.out.println("unable to initialize the controls");
      myDialog = new showDialog(thisPane, "Unable to initialize the controls, contact PAMS", true);
      setVisible(false);
      dispose();
    } // end catch
  }

  /**
   * Fixed version text that jbInit appends to the frame title.
   */
  public String getVersion( ) {
    return "v03.14.09.1 MLM";
  }



  /**
   * Builds the modal setup dialog from scratch on every call. The combos and checkboxes are seeded
   * from fields and preferences, and OK, Cancel and the close control each save the choices before
   * the dialog goes away.
   */
  void getsetup() {
    // this creates the setup dialog screen to change choices
    try {
      // Raised first so that the listeners attached below ignore the setSelectedItem calls that
      // seed the combos, until it is cleared near the end.
      firstSetBool = true;

      JPanel diaMainPanel = new JPanel(new BorderLayout());
      diaMainPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      JPanel choosersPanel = new JPanel(new GridLayout(6,2));
      JPanel gradesPanel = new JPanel(new GridLayout(6,2));
      JPanel buttonPanel = new JPanel(new GridLayout(3,4));

      setupDialog = new JDialog(this);
      setupDialog.setTitle("Setup for Mast Sched Print With Room");
      setupDialog.getContentPane().setBackground(darkGreenColor);

      miscButton OkB = new miscButton("Ok");
      OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
      OkB.setToolTipText("Click 'Ok' to return to main screen");

      miscButton cancelB = new miscButton("Cancel");
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      cancelB.setToolTipText("Click 'Cancel' to return to main screen without processing");

      // Loads the saved grade range and spacing into the fields before the combos are built, so
      // the seeding below picks them up.
      getSetupValuesFromFile( );

      // years combo
      yrC = new PAMSComboBox(getYears());
      // getDists and getSchools read the current items of yrC and distC, so the year, district and
      // school combos have to be built in this order.
      try {
        yrC.setSelectedItem(schoolYearS);
      } catch (Exception selyr) {
      }
      yrC.setBorder(new BevelBorder(BevelBorder.RAISED));
      yrC.setToolTipText("Select year to process");
      // After a user change, the district list is rebuilt for the new year, then the school list
      // for the new year and district.
      yrC.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (!firstSetBool) {
              schoolYearS = (String) yrC.getSelectedItem();

              if (schoolYearS == null) {
                schoolYearS = "";
              }
              schoolYearS = schoolYearS.trim();
              refreshdistcombos();
              refreshschcombos();
            }
          }
        });

      // districts combo
      distC = new PAMSComboBox(getDists());
      try {
        distC.setSelectedItem(schoolDistrictS);
      } catch (Exception seldist) {
      }
      distC.setBorder(new BevelBorder(BevelBorder.RAISED));
      distC.setToolTipText("Select your district");
      distC.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (!firstSetBool) {
                schoolDistrictS = (String) distC.getSelectedItem();

                if (schoolDistrictS == null) {
                  schoolDistrictS = "";
                }
                schoolDistrictS = schoolDistrictS.trim();

                refreshschcombos();
              }
            }
          });

      // schools combo
      schoolC = new PAMSComboBox(getSchools());
      try {
        schoolC.setSelectedItem(schoolNumberS);
      } catch (Exception selsch) {
      }
      schoolC.setBorder(new BevelBorder(BevelBorder.RAISED));
      schoolC.setToolTipText("Select your school");
      schoolC.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (!firstSetBool) {
                schoolNumberS = (String) schoolC.getSelectedItem();

                if (schoolNumberS == null) {
                  schoolNumberS = "";
                }
                schoolNumberS = schoolNumberS.trim();
              }
            }
          });

      // Both grade combos are built on gradesV, so verifyGrades can move one to the other's index
      // and get the same grade.
      final PAMSComboBox resogdFromC = new PAMSComboBox(gradesV);
      final PAMSComboBox resogdToC = new PAMSComboBox(gradesV);

      try {
        resogdFromC.setSelectedItem(saveResoGdFromS);
      } catch (Exception selgdf) {
      }
      try {
        resogdToC.setSelectedItem(saveResoGdToS);
      } catch (Exception selgdt) {
      }

      resogdFromC.setBorder(new BevelBorder(BevelBorder.RAISED));
      resogdFromC.setToolTipText("Select starting grade to process");
      // verifyGrades runs before the value is stored; if it moves the To combo, that combo's own
      // listener stores the new To value.
      resogdFromC.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (!firstSetBool) {
              verifyGrades(resogdFromC, resogdFromC, resogdToC);

              saveResoGdFromS = (String) resogdFromC.getSelectedItem();

              if (saveResoGdFromS == null) {
                saveResoGdFromS = "";
              }
              saveResoGdFromS = saveResoGdFromS.trim();
            }
          }
        });

      resogdToC.setBorder(new BevelBorder(BevelBorder.RAISED));
      resogdToC.setToolTipText("Select ending grade to process");
      resogdToC.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (!firstSetBool) {
                verifyGrades(resogdToC, resogdFromC, resogdToC);

                saveResoGdToS = (String) resogdToC.getSelectedItem();

                if (saveResoGdToS == null) {
                  saveResoGdToS = "";
                }
                saveResoGdToS = saveResoGdToS.trim();
              }
            }
          });

      singSpaceCB.setToolTipText("Check to single space the report");
      singSpaceCB.setBorder(BorderFactory.createLoweredBevelBorder());
      singSpaceCB.setSelected(singSpaceBool);
      singSpaceCB.setBackground(darkGreenColor);
      // The two spacing boxes work as a pair: checking either one unchecks the other, and
      // singSpaceBool always ends equal to the single-space box's state.
      singSpaceCB.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (!firstSetBool) {
                try {
                  singSpaceBool = singSpaceCB.isSelected();

                  if (singSpaceBool) { // clear the double space checkbox
                    dblSpaceCB.setSelected(false);
                  } else { // for form's sake, as we only use the single box for check, not two
                    dblSpaceCB.setSelected(true);
                  }
                } catch (Exception e1) {
                  System.out.println("Unable to process 'dblSpaceCB.actionPerformed' in 'scMastSchedPrintRoom.java'");
                }
              }
            }
          });


      dblSpaceCB.setToolTipText("Check to double space the report");
      dblSpaceCB.setBorder(BorderFactory.createLoweredBevelBorder());
      dblSpaceCB.setBackground(darkGreenColor);
      // singSpaceBool briefly holds the double box's state and is then inverted, so it ends as the
      // single-space choice, and the single box is set to match.
      dblSpaceCB.addActionListener(new ActionListener() {
                                     public void actionPerformed(ActionEvent e) {
                                       if (!firstSetBool) {
                                         try {
                                           singSpaceBool = dblSpaceCB.isSelected();

                                           // set the global var
                                           if (singSpaceBool) { // clear the button
                                             singSpaceBool = false;
                                             singSpaceCB.setSelected(false);
                                           } else {
                                             singSpaceBool = true;
                                             singSpaceCB.setSelected(true);
                                           }
                                         } catch (Exception e1) {
                                           System.out.println("Unable to process 'dblSpaceCB.actionPerformed' in 'scMastSchedPrintRoom.java'");
                                         }
                                       }
                                     }

                                   });

      // Sets the pair from the value read from preferences; setSelected fires no action events, so
      // the listeners above stay quiet.
      if (singSpaceBool) {
        singSpaceCB.setSelected(true);
        dblSpaceCB.setSelected(false);
      } else {
        singSpaceCB.setSelected(false);
        dblSpaceCB.setSelected(true);
      }


      toScreenCB.setToolTipText("Check to show results on the screen");
      toScreenCB.setBorder(BorderFactory.createLoweredBevelBorder());
      toScreenCB.setBackground(darkGreenColor);
      toScreenCB.setSelected(singSpaceBool);
      // Same pairing for output: toScreenBool follows the screen box, and the printer box is kept
      // opposite to it.
      toScreenCB.addActionListener(new ActionListener() {
                                     public void actionPerformed(ActionEvent e) {
                                       if (!firstSetBool) {
                                         try {
                                           toScreenBool = toScreenCB.isSelected();

                                           if (toScreenBool) { // then select
                                             // clear the printer button
                                             toPrinterCB.setSelected(false);
                                           } else {
                                             toPrinterCB.setSelected(true);
                                           }

                                         } catch (Exception e1) {
                                           System.out.println("Unable to process 'toScreenCB.actionPerformed' in 'scMastSchedPrintRoom.java'");
                                         }
                                       }
                                     }

                                   });

      toPrinterCB.setToolTipText("Check to print results to the printer");
      toPrinterCB.setBorder(BorderFactory.createLoweredBevelBorder());
      toPrinterCB.setSelected(singSpaceBool);
      toPrinterCB.setBackground(darkGreenColor);
      toPrinterCB.addActionListener(new ActionListener() {
                                      public void actionPerformed(ActionEvent e) {
                                        if (!firstSetBool) {
                                          try {
                                            toScreenBool = toPrinterCB.isSelected();

                                            if (toScreenBool) {
                                              toScreenBool = false;
                                              toScreenCB.setSelected(false);
                                            } else {
                                              toScreenBool = true;
                                              toScreenCB.setSelected(true);
                                            }
                                          } catch (Exception e1) {
                                            System.out.println("Unable to process 'toPrinterCB.actionPerformed' in 'scMastSchedPrintRoom.java'");
                                          }
                                        }
                                      }

                                    });

      // Sets the output pair from toScreenBool, which keeps its value across dialogs because it is
      // not stored as a preference.
      if (toScreenBool) {
        toScreenCB.setSelected(true);
        toPrinterCB.setSelected(false);
      } else {
        toScreenCB.setSelected(false);
        toPrinterCB.setSelected(true);
      }


      // The two blank labels fill the fourth row of the 6 x 2 grid and separate the location
      // choosers from the grade range.
      choosersPanel.add(new JLabel("YEAR"));
      choosersPanel.add(yrC);
      choosersPanel.add(new JLabel("DISTRICT"));
      choosersPanel.add(distC);
      choosersPanel.add(new JLabel("SCHOOL"));
      choosersPanel.add(schoolC);
      choosersPanel.add(new JLabel(""));
      choosersPanel.add(new JLabel(""));
      choosersPanel.add(new JLabel("From Grade"));
      choosersPanel.add(resogdFromC);
      choosersPanel.add(new JLabel("To Grade"));
      choosersPanel.add(resogdToC);
      choosersPanel.setBackground(darkGreenColor);
      choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      gradesPanel.add(new JLabel(""));
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(singSpaceCB);
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(dblSpaceCB);
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(toScreenCB);
      gradesPanel.add(new JLabel(""));
      gradesPanel.add(toPrinterCB);
      gradesPanel.add(new JLabel(""));
      gradesPanel.setBackground(darkGreenColor);
      gradesPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(OkB);
      buttonPanel.add(cancelB);
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.setBackground(darkGreenColor);
      buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


      diaMainPanel.add(choosersPanel, BorderLayout.NORTH);
      diaMainPanel.add(gradesPanel, BorderLayout.CENTER);
      diaMainPanel.add(buttonPanel, BorderLayout.SOUTH);
      diaMainPanel.setBackground(darkGreenColor);

      setupDialog.getContentPane().add(diaMainPanel);



      // Closing the dialog with the window control saves the current choices, as Cancel does,
      // without loading any data.
      setupDialog.addWindowListener(
        new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            writeSetupToFile(yrC, distC, schoolC, resogdFromC, resogdToC, singSpaceCB);
          }
        });

      // Saves first, because writeSetupToFile copies the combo values into the fields that
      // createResourceRS queries. A null result set gives an empty vector, which clears both
      // tables to the blank row; otherwise both tables are rebuilt, and with printer output chosen
      // the Print button is clicked.
      OkB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            writeSetupToFile(yrC, distC, schoolC, resogdFromC, resogdToC, singSpaceCB);

            ResultSet resourceRS = createResourceRS();
            resoV = new Vector(1,1);
            resoV = createResoVector(resourceRS);

            if (resoV.size() > 0) {
              createResoTable(resoV);
              createResoTablePrint(resoV);
              if (!toScreenBool) {
                printB.doClick();
              }

            } else {
              clearResoTable( );
              clearResoTablePrint( );
            }


            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
        });

      // Cancel still saves the dialog's choices but leaves the tables as they were.
      cancelB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            writeSetupToFile(yrC, distC, schoolC, resogdFromC, resogdToC, singSpaceCB);
            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
        });

      // Seeds the controls from the fields; it runs before firstSetBool is cleared so the
      // listeners ignore these selections.
      updateControls(yrC, distC, schoolC, resogdFromC, resogdToC, singSpaceCB, dblSpaceCB); // update the controls from stored variables
      firstSetBool = false;

      // The dialog is 370 by 400 pixels and sits at the screen's lower right, 30 pixels above the
      // bottom, clamped to at least 2 pixels from the top-left corner. On a 1280 x 1024 screen it
      // lands at 910, 594.
      setupDialog.setSize(370, 400);
      int xposI = (screenWidth - setupDialog.getWidth());
      int yposI = (screenHeight - setupDialog.getHeight() - 30);
      if (xposI < 2) {
        xposI = 2;
      }
      if (yposI < 2) {
        yposI = 2;
      }
      setupDialog.setLocation(xposI, yposI);
      // Modal, so setVisible(true) blocks here until OK, Cancel or the close control hides the
      // dialog.
      setupDialog.setModal(true);
      setupDialog.setVisible(true);
      setupDialog.requestFocus();
    } catch (Exception dooptEx) {
      myDialog = new showDialog(getContentPane(), "Unable to show the options dialog", true );
      System.out.println("Exception dooptEx is: " + dooptEx + " in 'getsetup'");
    } // end catch
  }




  /**
   * Shows the terms screen with a wait cursor while miscDoTerms is constructed.
   */
  void TermsB_actionPerformed( )
  {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR)); // changes the cursor to a watch
      new miscDoTerms( );
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } catch (Exception termEx) {
      myDialog = new showDialog(thisPane, "Unable to process the terms system", true);
      System.out.println("in 'TermsB_actionPerformed', Exception termEx is:  " + termEx);
      System.out.println("Unable to show the terms screen");
    }
  } // end TermsB_actionPerformed( )



  // required listener methods
  public void tableChanged(TableModelEvent e) {
  }

  public void valueChanged(ListSelectionEvent e) {
  }

  public void columnSelectionChanged(ListSelectionEvent e) {
  }

  public void columnMoved(TableColumnModelEvent e) {
  }

  public void columnRemoved(TableColumnModelEvent e) {
  }

  public void columnMarginChanged(ChangeEvent e) {
  }

  public void columnAdded(TableColumnModelEvent e) {
  }
  // end listener methods


  Vector getYears() {
    // Builds three school-year codes, each a two-digit start year followed by a two-digit next
    // year, running from the year before the current one. For a current year starting "24" the
    // list is "2324", "2425", "2526".
    Vector yrsV = new Vector(1,1);
    String nsyearS = "";
    String stuyear = "";
    String stunyear = "";


    boolean useNextYrBool = false;

    // The first two characters of schoolYearS must be digits; parseInt throws otherwise, and with
    // no catch here the exception reaches getsetup's catch. A start below 12 is raised by 100
    // before stepping back one, and the loop removes the 100 again: from "00" the list is "9900",
    // "0001", "0102"; from "05" it is "0405", "0506", "0607".
    int lastyr = Integer.parseInt(schoolYearS.substring(0,2));
    if(lastyr < 12) {
      lastyr += 100;
    }
    lastyr--;


    for(int yearIdxI=0; yearIdxI < 3; yearIdxI++) {
      if(lastyr >=100) {
        lastyr -= 100;
      }


      nsyearS = Integer.toString(lastyr);
      int yearLen = nsyearS.length();

      // Left-pads to two digits, so 4 becomes "04".
      for(int padI=yearLen;padI<2; padI++) {
        nsyearS = "0" + nsyearS;
      }


      // The following year wraps from 99 to 0, giving the "9900" case.
      int nextyr = lastyr + 1;
      if(nextyr >= 100) {
    	  nextyr -= 100;
      }

      stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();

      for(int padI=yearLen; padI<2; padI++) {
    	  stunyear = "0" + stunyear;
      }


      stuyear = nsyearS + stunyear;
      if (stuyear == null) {
        stuyear = "";
      }
      stuyear = stuyear.trim();

      yrsV.addElement(stuyear);
      lastyr++;
    }
    return yrsV;
  }


  /**
   * Lists the distinct sponsor districts for the selected year, sorted. It reads yrC directly, so
   * it only works once yrC exists; each failure shows a message and returns what has been
   * collected so far.
   */
  Vector getDists() {
    Vector distV = new Vector(1,1);
    String queryS = "";
    String nextSchNumS = "";
    String nextSchNameS = "";
    String mDistS = "";
    String yrS = "";

    try {
      // If yrC is null or has no selection, the exception is printed and yrS stays empty, which
      // drops the year filter.
      try {
        yrS =  yrC.getSelectedItem().toString();
      } catch (Exception getyr) {
        getyr.printStackTrace();
      }

      if (yrS == null) {
        yrS = "";
      }
      yrS = yrS.trim();

      Vector paramsV = new Vector(1,1);
      queryS = "select distinct spdistrict from sponsor ";
      // The year is bound as a parameter instead of being spliced into the SQL; with no year,
      // every district in sponsor is listed.
      if (!yrS.equals("")) {
        queryS = queryS + "where spyear=? ";
        paramsV.addElement(yrS);
      }
      queryS = queryS + "order by spdistrict";

      ResultSet resSysfileRS = null;
      try {
        resSysfileRS = executeBoundQuery(queryS, paramsV);
      } catch (Exception rsEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("in 'getDists', rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }

      try {
        if (resSysfileRS != null) {
          // first() needs the scroll-insensitive result set that executeBoundQuery requests, and
          // the do/while reads that first row before advancing.
          if (resSysfileRS.first()) { // remember there may be only one row
            do {
              mDistS = resSysfileRS.getString("spdistrict");
              if (mDistS == null) {
                mDistS = "";
              }
              mDistS = mDistS.trim();

              // if its central office, add all, else check to match district number
              if (((saveSchoolS.equals("700"))) || ((!saveSchoolS.equals("700")) && (mDistS.equals(saveDistrictS)))) {
                // The test compares against the constructor snapshot, so choosing another district
                // in the combo never widens this list.
                distV.addElement(mDistS);
              }
            } while (resSysfileRS.next( ));
          }
        }

      } catch(Exception processRSEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    } catch(Exception e) {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }

    return distV;
  } // end getDists


  /**
   * Lists the distinct sponsor schools for the selected year and district, sorted, keeping only
   * the snapshot school unless the snapshot is "700".
   */
  Vector getSchools() {
    Vector schoolsV = new Vector(1,1);
    String queryS = "";
    String nextSchNumS = "";
    String nextSchNameS = "";
    String yrS = "";
    String distS = "";

    try {
      try {
        yrS =  yrC.getSelectedItem().toString();
      } catch (Exception getyr) {
        getyr.printStackTrace();
      }
      if (yrS == null) {
        yrS = "";
      }
      yrS = yrS.trim();

      try {
        distS =  distC.getSelectedItem().toString();
      } catch (Exception getdist) {
        getdist.printStackTrace();
      }
      if (distS == null) {
        distS = "";
      }
      distS = distS.trim();

      // Filters are added only for values that are present. With year "2425" and district "01" the
      // query ends "where spyear=? and spdistrict=? order by spschool" and binds those two values
      // in that order; with neither value, every school is listed.
      Vector paramsV = new Vector(1,1);
      queryS = "select distinct spschool from sponsor ";
      if (!yrS.equals("")) {
        queryS = queryS + "where spyear=? ";
        paramsV.addElement(yrS);
      }
      if (!distS.equals("")) {
        if (queryS.contains("where")) { // append an and to append on district
          queryS = queryS + "and spdistrict=? ";
        } else { // create the where
          queryS = queryS + "where spdistrict=? ";
        }
        paramsV.addElement(distS);
      }
       queryS = queryS + "order by spschool";

      ResultSet resSponsorRdbRS = null;
      try {
        resSponsorRdbRS = executeBoundQuery(queryS, paramsV);
      } catch (Exception rsEx) {
        // Error messages here are placed on setupDialog's pane, so this method expects the dialog
        // to have been created already, as getsetup does before building the combos.
        myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get schools from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx.getMessage() + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }

      try {
        if (resSponsorRdbRS != null) {
          if (resSponsorRdbRS.first()) { // remember there may be only one row
            do {
              nextSchNumS = resSponsorRdbRS.getString("spschool");
              if (nextSchNumS == null) {
                nextSchNumS = "";
              }
              nextSchNumS = nextSchNumS.trim();

              // Blank school numbers are dropped, and of the rest only the snapshot school is kept
              // unless the snapshot school is "700".
              if (!nextSchNumS.equals("")) {
                if ((saveSchoolS.equals("700")) || ((!saveSchoolS.equals("700")) && (nextSchNumS.equals(saveSchoolS)))) {
                  schoolsV.addElement(nextSchNumS);
                }
              }
            } while (resSponsorRdbRS.next( ));
          }
        }

      } catch(Exception processRSEx) {
        myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }
    } catch(Exception e) {
      myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    return schoolsV;
  } // end getSchools


    /**
     * Keeps the grade range ordered. gdComboCB is the combo the user just changed, and the other
     * two arguments are the From and To pair. An empty selection is reset to the first grade and
     * checked again. Otherwise both grades are cut to two characters and compared as numbers, and
     * if From is above To, the combo the user did not touch is moved to the changed one's index.
     */
    void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {

      try {
        String selFromGradeS = (String) gdFromCB.getSelectedItem();
        if (selFromGradeS == null) {
          selFromGradeS = "";
         }
        selFromGradeS = selFromGradeS.trim();

        if (selFromGradeS.equals("")) { // then no selection, so reset the combos
          myDialog = new showDialog(getContentPane(), "Please select a valid 'FROM' grade\nResetting the grades.", true);
          try {
            // Index 0 is "-1", the lowest code; the recursive call then checks the To side against
            // the new From.
            gdFromCB.setSelectedIndex(0);
            verifyGrades(gdComboCB, gdFromCB, gdToCB);
          } catch (Exception setNdexEx) {
          }
          gdFromCB.requestFocus();
          return;
        } else { // keep the first two characters
          // Every gradesV value is exactly two characters, so this cut never runs past the end for
          // items from the list.
          selFromGradeS = selFromGradeS.substring(0, 2);
        }

        //check the TO domain
        String selToGradeS = (String) gdToCB.getSelectedItem();
        if (selToGradeS == null) {
          selToGradeS = "";
        }
        selToGradeS = selToGradeS.trim();
        if (selToGradeS.equals("")) { // then no selection, so reset the combos
          myDialog = new showDialog(getContentPane(), "Please select a valid 'TO' grade.\nResetting the grades.", true);
          try {
            gdToCB.setSelectedIndex(0);
            verifyGrades(gdComboCB, gdFromCB, gdToCB);
          } catch (Exception setNdexEx) {
          }
          gdToCB.requestFocus();
          return;
        } else { // keep the first two characters
          selToGradeS = selToGradeS.substring(0, 2);
        }

        // now check the domain
        int fgdI = Functions.atoi(selFromGradeS);
        // For example, choosing From "10" while To is "05" gives 10 > 5, and To is moved to index
        // 11, which is "10".
        int tgdI = Functions.atoi(selToGradeS);

        // Because both combos share gradesV, copying the index makes them equal; the moved combo's
        // listener then calls verifyGrades again and finds no conflict.
        if (fgdI > tgdI) {
          if (gdComboCB == gdFromCB) {// then we've changed the From combo and need to reset the To
            gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
          } else { // we've changed the TO, so reset the FROM
            gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
          }
        }
      } catch(Exception grdEx) {
        System.out.println("Exception grdEx is:  " + grdEx);
        System.out.println("Unable to validate the grades from and to combo boxes");
      }
    } // end verifyGrades




  /**
   * Reads only the grade range and the spacing from preferences; year, district and school stay as
   * the constructor or an earlier save left them.
   */
  void getSetupValuesFromFile() {
    try {

      // code for preferences object
      initMiscPreferences(lognameS, saveDistrictS, saveSchoolS, master);

      try {
        // A failed lookup leaves the field unchanged, and a null result becomes "", which
        // updateControls then replaces with the default "-1" or "12".
        saveResoGdFromS = mp.getPreference("scMastSchedPrintRoom", "gdfrom");
      } catch (Exception getpref) {
        if(mp == null) {
          getpref.printStackTrace();
        }
      }
      if (saveResoGdFromS == null) {
        saveResoGdFromS = "";
      }
      saveResoGdFromS = saveResoGdFromS.trim();

      try {
        saveResoGdToS = mp.getPreference("scMastSchedPrintRoom", "gdto");
      } catch (Exception getpref) {
        if(mp == null) {
          getpref.printStackTrace();
        }
      }
      if (saveResoGdToS == null) {
        saveResoGdToS = "";
      }
      saveResoGdToS = saveResoGdToS.trim();


      String spacingS = "";
      try {
        spacingS = mp.getPreference("scMastSchedPrintRoom", "singspace");
      } catch (Exception getpref) {
        if(mp == null) {
          getpref.printStackTrace();
        }
      }
      if (spacingS == null) {
        spacingS = "";
      }
      spacingS = spacingS.trim();
      // Anything but the exact text "true", including a missing preference, selects double
      // spacing.
      if (spacingS.equals("true")) {
        singSpaceBool = true;
      } else {
        singSpaceBool = false;
      }
    }catch (Exception getSetupEx) {
      System.out.println("in 'getSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }

  } // end getSetupValuesFromFile



  /**
   * Copies the dialog's choices into the fields the query uses, then stores year, district,
   * school, grade range and spacing as preferences under "scMastSchedPrintRoom". The stored
   * spacing comes from singSpaceBool, which the checkbox listeners keep in step with the
   * single-space box.
   */
  void writeSetupToFile(PAMSComboBox yrC, PAMSComboBox distC, PAMSComboBox schoolC, PAMSComboBox resogdFromC, PAMSComboBox resogdToC, JCheckBox singSpcCB) {

    try {

      // The String casts hold because every item this class adds to these combos is a String; a
      // combo with no selection gives null, which is stored as "".
      schoolYearS = (String) yrC.getSelectedItem();
      if (schoolYearS == null) {
        schoolYearS = "";
      }
      schoolYearS = schoolYearS.trim();

      schoolDistrictS = (String) distC.getSelectedItem();
      if (schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();

      schoolNumberS = (String) schoolC.getSelectedItem();
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();

      saveResoGdFromS = "";
      try {
        saveResoGdFromS = resogdFromC.getSelectedItem().toString( );
        if (saveResoGdFromS == null) {
          saveResoGdFromS = "";
        }
        saveResoGdFromS = saveResoGdFromS.trim();
      } catch (Exception stufrgdEx) {
        System.out.println("in 'writeSetupToFile', Exception stufrgdEx is:  " + stufrgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveResoGdToS = "";
      try {
        saveResoGdToS = resogdToC.getSelectedItem().toString( );
        if (saveResoGdToS == null) {
          saveResoGdToS = "";
        }
        saveResoGdToS = saveResoGdToS.trim();
      } catch (Exception stutogdEx) {
        System.out.println("in 'writeSetupToFile', Exception stutogdEx is:  " + stutogdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      // The store is opened with the constructor snapshot of district and school, so preferences
      // stay filed under the login's own location whatever location was chosen in the dialog.
      try {
        // code for preferences object
        initMiscPreferences(lognameS, saveDistrictS, saveSchoolS, master);


        mp.setPreference("scMastSchedPrintRoom", "year", schoolYearS);
        mp.setPreference("scMastSchedPrintRoom", "dist", schoolDistrictS);
        mp.setPreference("scMastSchedPrintRoom", "school", schoolNumberS);
        mp.setPreference("scMastSchedPrintRoom", "gdfrom", saveResoGdFromS);
        mp.setPreference("scMastSchedPrintRoom", "gdto", saveResoGdToS);
        mp.setPreference("scMastSchedPrintRoom", "singspace", String.valueOf(singSpaceBool));
        // end preferences object code
      } catch(Exception writeEx) {
        if(mp == null) {
          writeEx.printStackTrace();
        }
      }
    } catch (Exception saveInfoEx) {
      saveInfoEx.printStackTrace();
      System.out.println("in 'writeSetupToFile', Exception saveInfoEx is:  " + saveInfoEx);
    }
  } // end writeSetupToFile



  /**
   * Sets the five combos and the spacing pair from the fields. Empty year, district or school
   * selects the first item; an empty grade falls back to defGdFromS or defGdToS, and only if that
   * is also empty to the first item.
   */
  void updateControls(PAMSComboBox yrC, PAMSComboBox distC, PAMSComboBox schoolC, PAMSComboBox gdFromC, PAMSComboBox gdToC, JCheckBox singboxCB, JCheckBox dblboxCB) {

    try {
      // Set Year in combo
      if (!schoolYearS.equals("")) {
        try {
          yrC.setSelectedItem(schoolYearS);
        } catch (Exception setyr) {
        }
      } else {
        try {
          yrC.setSelectedIndex(0);
        } catch (Exception yrSetEx) {
          System.out.println("in 'updateControls' Exception yrSetEx is:  " + yrSetEx.getMessage());
        }
      }

      // Set District in combo
      if (!schoolDistrictS.equals("")) {
        try {
          distC.setSelectedItem(schoolDistrictS);
        } catch (Exception setdist) {
        }
      } else {
        try {
          distC.setSelectedIndex(0);
        } catch (Exception distSetEx) {
          System.out.println("in 'updateControls', Exception distSetEx is:  " + distSetEx.getMessage());
        }
      }

        // Set School in combo
      if (!schoolNumberS.equals("")) {
        try {
          schoolC.setSelectedItem(schoolNumberS);
        } catch (Exception setsch) {
        }
      } else {
        try {
          schoolC.setSelectedIndex(0);
        } catch (Exception schoolSetEx) {
          System.out.println("in 'updateControls', Exception schoolSetEx is:  " + schoolSetEx.getMessage());
        }
      }

        // Set Grades in combo
      if (!saveResoGdFromS.equals("")) {
        // The saved grade is tried first, then the default ("-1" for From, "12" for To), then
        // index 0.
        try {
          gdFromC.setSelectedItem(saveResoGdFromS);
        } catch (Exception setgdf) {
        }
      } else {
        if (!defGdFromS.equals("")) {
          try {
            gdFromC.setSelectedItem(defGdFromS);
          } catch (Exception setgdt) {
          }
        } else {
          try {
            gdFromC.setSelectedIndex(0);
          } catch (Exception gdfEx) {
            System.out.println("in 'updateControls', Exception gdfEx is:  " + gdfEx);
          }
        }
      }

      if (!saveResoGdToS.equals("")) {
        try {
          gdToC.setSelectedItem(saveResoGdToS);
        } catch (Exception setgdt) {
        }
      } else {
        if (!defGdToS.equals("")) {
          try {
            gdToC.setSelectedItem(defGdToS);
          } catch (Exception setgdt) {
          }
        } else {
          try {
            gdToC.setSelectedIndex(0);
          } catch (Exception gdtEx) {
            System.out.println("in 'updateControls', Exception gdtEx is:  " + gdtEx);
          }
        }
      }

      if (singSpaceBool) {
        singboxCB.setSelected(true);
        dblboxCB.setSelected(false);
      } else {
        singboxCB.setSelected(false);
        dblboxCB.setSelected(true);
      }

    } catch (Exception setOptionsEx) {
      myDialog = new showDialog(setupDialog.getContentPane(), "Unable to update controls from setup", true);
      System.out.println("in 'updateControls', Exception setOptionsEx is:  " + setOptionsEx);
      System.out.println("Unable to set the options from the file");
    }
  } // end updateControls


  /**
   * Rebuilds distC in place from getDists, which reads the year just chosen, then selects the
   * snapshot district, or the first entry when there is no snapshot district.
   */
  void refreshdistcombos( ) {
    try {
      Vector distsV = getDists( );
      if (distsV == null) {
        distsV = new Vector(1,1);
      }

      if (distC != null) {
        try {
          distC.removeAllItems( );
        } catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString( ));
        }
      }
      String distnoS = "";
      for (int tI=0; tI<distsV.size( ); tI++) {
        distnoS = distsV.elementAt(tI).toString( );


        if (distnoS == null) {
          distnoS = "";
        }
        distnoS = distnoS.trim( );

        // Blank entries are skipped, and the same snapshot filter used by getDists is applied
        // again.
        if (!distnoS.equals("")) {
          if ( (saveSchoolS.equals("700")) || ((!saveSchoolS.equals("700")) && (distnoS.equals(saveDistrictS)))) {
            distC.addItem(distnoS);
          }
        }
      }

      try {
        // With an empty list, setSelectedIndex(0) throws, and this catch only logs it.
        if (!saveDistrictS.equals("")) {
          distC.setSelectedItem(saveDistrictS);
        } else {
          distC.setSelectedIndex(0);
        }
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString( ));
      }


      distC.repaint( );
    } catch(Exception refredstbox) {
      System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString( ));
    }
  } // end refreshdistcombos



  /**
   * Rebuilds schoolC from getSchools for the current year and district, then selects the snapshot
   * school, or the first entry when there is none.
   */
  void refreshschcombos( ) {
    try {
      Vector tschsV = getSchools( );
      if (tschsV == null) {
        tschsV = new Vector(1,1);
      }
      // An empty result gets one blank entry, which the blank check in the loop below then skips.
      if (tschsV.size( ) < 1) { // then there are no schools, add a blank
        tschsV.addElement("");
      }

      if (schoolC != null) {
        try {
          schoolC.removeAllItems( );
        } catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString( ));
        }
      }
      String schnoS = "";
      for (int tI=0; tI<tschsV.size( ); tI++) {
        schnoS = tschsV.elementAt(tI).toString( );

        if (schnoS == null) {
          schnoS = "";
        }
        schnoS = schnoS.trim( );

        if (!schnoS.equals("")) {
          if ( (saveSchoolS.equals("700")) || ((!saveSchoolS.equals("700")) && (schnoS.equals(saveSchoolS)))) {
            schoolC.addItem(schnoS);
          }
        }
      }

      try {
        if (!saveSchoolS.equals("")) {
          try {
            schoolC.setSelectedItem(saveSchoolS);
          } catch (Exception setgsch) {
          }
        } else {
          schoolC.setSelectedIndex(0);
        }
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString( ));
      }

      schoolC.repaint( );
    } catch(Exception refreschbox) {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString( ));
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  } // end refreshschcombos




  /**
   * Shows an empty grid: one row with a single space per header, giving the model 11 columns. The
   * same vector becomes resoV, so after a clear resoV no longer holds loaded rows.
   */
  void clearResoTable( ) {
    try {
      if (resoScroll != null) {
        // Removes the old scroll pane, if any, so resoTablePanel holds only the one that
        // createResoTable adds next.
        resoTablePanel.remove(resoScroll);
      }
      Vector dummyV = new Vector(1,1);

      for (int ii=0; ii < resoTableHeadersV.size(); ii++) {
        dummyV.addElement(" ");
      }

      resoBlankTableV = new Vector(1,1);
      resoBlankTableV.addElement(dummyV);
      resoV = resoBlankTableV;
      createResoTable(resoBlankTableV);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); // returns the cursor
    } catch(Exception clearScnEx) {
      System.out.println("in 'clearResoScreen', Exception clearScnEx is:  " + clearScnEx);
    }
  } // end clearResoTable


  /**
   * Builds a new sortable table from the given rows on every call. The same row vectors go to
   * Selection2 for key search, a TableSorter wraps a new resoTableModel, each column gets a
   * renderer carrying a tooltip, and the table goes into a new scroll pane inside resoTablePanel.
   */
  void createResoTable(Vector tablesInfoV) {
    try {
      try {
        Selection2.removeAll( );
        Selection2.setListData(tablesInfoV);
      } catch (Exception setSel2Ex) {
        System.out.println("in 'createResoTable', exception setSel2Ex is:  " + setSel2Ex);
        myDialog = new showDialog(thisPane, "Unable to setup keyboard search vector", true);
      }

      try {
        // The empty catch covers the first call, when resoScroll is still null.
        resoTablePanel.remove(resoScroll);
      } catch (Exception scrollRmEx) {

      }
      resoTable.removeAll( );
      resoTablePanel.revalidate( );
      resoTablePanel.repaint( );
      // Row and column counts come from the vectors; createResoVector and the blank builders both
      // produce rows of 11 entries, matching the header count passed here.
      resoTM = new resoTableModel(tablesInfoV, resoTableHeadersV, tablesInfoV.size(), resoTableHeadersV.size());

      resoTableSorter = new TableSorter(resoTM);
      resoTable = new JTable(resoTableSorter );
      resoTable.getTableHeader().setReorderingAllowed(false);

      // Columns are looked up by position right after the table is created, before any sorting, so
      // position 0 is the teacher and 10 the grade.
      TableColumn teacherCol = resoTable.getColumnModel().getColumn(0);
      TableColumn cp1Col = resoTable.getColumnModel().getColumn(1);
      TableColumn cp2Col = resoTable.getColumnModel().getColumn(2);
      TableColumn cp3Col = resoTable.getColumnModel().getColumn(3);
      TableColumn cp4Col = resoTable.getColumnModel().getColumn(4);
      TableColumn cp5Col = resoTable.getColumnModel().getColumn(5);
      TableColumn cp6Col = resoTable.getColumnModel().getColumn(6);
      TableColumn cp7Col = resoTable.getColumnModel().getColumn(7);
      TableColumn cp8Col = resoTable.getColumnModel().getColumn(8);
      TableColumn roomCol = resoTable.getColumnModel().getColumn(9);

      TableColumn gradeCol = resoTable.getColumnModel().getColumn(10);

      DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
      rend1.setToolTipText("teacher name from resource file - reteacher");
      teacherCol.setCellRenderer(rend1);

      DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
      rend2.setToolTipText("course from resource file for class period 1 - recourse");
      cp1Col.setCellRenderer(rend2);

      DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
      rend3.setToolTipText("course from resource file for class period 2 - recourse");
      cp2Col.setCellRenderer(rend3);

      DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
      rend4.setToolTipText("course from resource file for class period 3 - recourse");
      cp3Col.setCellRenderer(rend4);

      DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
      rend5.setToolTipText("course from resource file for class period 4 - recourse");
      cp4Col.setCellRenderer(rend5);

      DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
      rend6.setToolTipText("course from resource file for class period 5 - recourse");
      cp5Col.setCellRenderer(rend6);

      DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
      rend7.setToolTipText("course from resource file for class period 6 - recourse");
      cp6Col.setCellRenderer(rend7);

      DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
      rend8.setToolTipText("course from resource file for class period 7 - recourse");
      cp7Col.setCellRenderer(rend8);

      DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
      rend9.setToolTipText("course from resource file for class period 8 - recourse");
      cp8Col.setCellRenderer(rend9);

      DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
      rend10.setToolTipText("room from resource file - reroom");
      roomCol.setCellRenderer(rend10);

      DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
      rend11.setToolTipText("grade from resource file - regrade");
      gradeCol.setCellRenderer(rend11);

      resoTable.getTableHeader( ).setReorderingAllowed(false);
      resoTableSorter.addMouseListenerToHeaderInTable(resoTable);
      // An event whose column is -1 is treated as a header sort. The sort column is recorded for
      // DoBottom, courseTableClickedBool asks for Selection2 to be rebuilt, and CLEARb is clicked
      // so the next key search starts from the top.
      resoTableSorter.addTableModelListener(
          new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
              e.getSource();

              if (e.getColumn() == -1) { // then we've sorted on the header
                courseTableClickedBool = true;

                // get the column number
                tableHeadLastClickedI = resoTableSorter.getSortColNum();
                CLEARb.doClick();
              }
            }
          });

      // AUTO_RESIZE_OFF keeps the widths set in setResoColumnSizes, 135 + 8 x 130 + 50 + 25 = 1250
      // pixels in total, and the scroll pane adds a horizontal bar when the window is narrower.
      resoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      resoScroll = new JScrollPane(resoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      resoTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
      resoTable.getTableHeader().setReorderingAllowed(false);

      setResoColumnSizes( );

      resoTablePanel.add(resoScroll);
      resoTablePanel.revalidate( );
      resoTablePanel.repaint( );


    } catch (Exception allEx) {
      System.out.println("in 'createResoTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(), "Unable to create the resource table\nin 'createResoTable' of 'scMastSchedPrintRoom'");
    }
  } // end createResoTable


  /**
   * Sets minimum, maximum and preferred widths for each column, matched by model index, so a
   * column keeps its width wherever it appears.
   */
  void setResoColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = 0;

      numCols = resoTable.getModel().getColumnCount();
      resoTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);


      for (int ii = 0; ii < numCols; ii++) {
        column = resoTable.getColumnModel().getColumn(ii);
        if (column == null) {
          return;
        }

        new DefaultTableCellRenderer();

          // Teacher 135 pixels, each period 130, room 50 and grade 25; any further column would
          // get width 0.
          if (column.getModelIndex() == 0) { // Teacher
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(135);
            column.setWidth(135);
          } else if ((column.getModelIndex() == 1) || (column.getModelIndex() == 2) || (column.getModelIndex() == 3) || (column.getModelIndex() == 4) || (column.getModelIndex() == 5) || (column.getModelIndex() == 6) || (column.getModelIndex() == 7) || (column.getModelIndex() == 8)) { // periods here
            column.setMinWidth(0);
            column.setMaxWidth(200);
            column.setPreferredWidth(130);
            column.setWidth(130);
          } else if (column.getModelIndex() == 9) { //Room
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(50);
            column.setWidth(50);
          } else if (column.getModelIndex() == 10) { //Grade
            column.setMinWidth(0);
            column.setMaxWidth(100);
            column.setPreferredWidth(25);
            column.setWidth(25);
          } else { // others not displayed
            column.setMinWidth(0);
            column.setMaxWidth(50);
            column.setPreferredWidth(0);
            column.setWidth(0);
          }
        }
    } catch (Exception e) {
      System.out.println("in 'setReqColumnSizes' for resoTable, Exception e is: " + e);
    }
  } // end setResoColumnSizes




  /**
   * Puts the same one-blank-row grid into the print table; its cells trim to empty, so the Print
   * button reports that there are no records.
   */
  void clearResoTablePrint( ) {
    try {

      Vector dummyV = new Vector(1, 1);

      for (int ii=0; ii<resoTableHeadersV.size(); ii++) {
        dummyV.addElement(" ");
      }

      resoBlankTableV = new Vector(1, 1);
      resoBlankTableV.addElement(dummyV);
      resoV = resoBlankTableV;
      createResoTablePrint(resoBlankTableV);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); // returns the cursor
    } catch(Exception clearScnEx) {
      System.out.println("in 'clearResoTablePrint()', Exception clearScnEx is:  " + clearScnEx);
    }
  } // end clearResoTablePrint( )




  /**
   * Replaces the print table with a new JTable over its own resoTableModel built from the same
   * rows; it has no sorter and is never added to the window.
   */
  void createResoTablePrint(Vector tablesInfoV) {
    try {

      // Clears the old table object before it is replaced.
      resoTableToPrint.removeAll( );

      resoTM = new resoTableModel(tablesInfoV, resoTableHeadersV, tablesInfoV.size(), resoTableHeadersV.size());

      resoTableToPrint = new JTable(resoTM);
    } catch (Exception allEx) {
      System.out.println("in 'createResoTablePrint', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(), "Unable to create the resource table\nin 'createResoTablePrint' of 'scMastSchedPrintRoom'");
    }
  } // end createResoTablePrint




  /**
   * Queries resource rows for the chosen year, district and school, ordered so that
   * createResoVector can group them by teacher. It returns the result set positioned on its first
   * row, or null after a message when the query fails or finds nothing.
   */
  ResultSet createResourceRS( ) {
    ResultSet myResoRS = null;
    try {
      // get the resource records
      String queryS = "select reteacher, reperiod, recourse, reroom, regrade, ";
      // All three location values are bound as parameters in this order, ahead of any grade
      // parameters added below.
      queryS = queryS + "redistrict, reschool, reyear from resource where ";
      Vector paramsV = new Vector(1,1);
      queryS = queryS + "reyear = ? ";
      queryS = queryS + "and redistrict = ? ";
      queryS = queryS + "and reschool = ? ";
      paramsV.addElement(schoolYearS);
      paramsV.addElement(schoolDistrictS);
      paramsV.addElement(schoolNumberS);
      // Three grade filters. Both ends "-1": only rows with grade '-1'. From "-1" and To "08":
      // grades '00' to '08' plus '-1'. Any other From, such as "03" to "10": grades '03' to '10',
      // excluding '-1'. The comparisons are on strings, which works because every code is two
      // characters.
      if ((Functions.atoi(saveResoGdFromS) == -1) && (Functions.atoi(saveResoGdToS) == -1)) {
        queryS = queryS + "and regrade = '-1' ";
      } else if ((Functions.atoi(saveResoGdFromS) == -1) && (Functions.atoi(saveResoGdToS) > -1)) {
        queryS = queryS + "and ((regrade >= '00' and regrade <= ?) or regrade = '-1') ";
        paramsV.addElement(saveResoGdToS);
      } else {
        queryS = queryS + "and ((regrade >= ? and regrade <= ?) and regrade <> '-1') ";
        paramsV.addElement(saveResoGdFromS);
        paramsV.addElement(saveResoGdToS);
      }

      // Ordering by teacher keeps each teacher's records together, so createResoVector can start a
      // new grid row whenever the name changes, and every row after the teacher's first belongs to
      // that teacher.
      queryS = queryS + " order by reteacher, reperiod, recourse ";
      try {
        myResoRS = executeBoundQuery(queryS, paramsV);
      } catch (Exception rsEx) {
        System.out.println("rsEx is: " + rsEx  + " - in 'createResourceRS'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(thisPane, "Unable to get resource records.\nProblem with the query.\nContact your system administrator !!!", true);
        return null;
      }

      try {
        // first() both tests for rows and leaves the cursor on the first row; createResoVector
        // calls first() again before it reads.
        if (myResoRS.first()) { // then the rs  is ready to process
          return myResoRS;
        } else {
          String msg = "No resource records were found for:\n\n";
          msg += "Year =        " + schoolYearS + "\n";
          msg += "District =    " + schoolDistrictS + "\n";
          msg += "School =      " + schoolNumberS + "\n";
          myDialog = new showDialog(thisPane, msg, true);
          return null; // rows cleared upstairs
        }
      } catch(Exception processRSEx) {
        String msg = "No resource records were found for:\n\n";
        msg += "Year =        " + schoolYearS + "\n";
        msg += "District =    " + schoolDistrictS + "\n";
        msg += "School =      " + schoolNumberS + "\n";
        myDialog = new showDialog(thisPane, msg, true);
        return null; // rows cleared upstairs
      }
    } catch(Exception resoRSEx) {
      System.out.println("in 'createResourceRS', exception resoRSEx is:  " + resoRSEx);
      myDialog = new showDialog(thisPane, "Unable to retrieve the master schedule records!", true);
      return myResoRS;
    }

  } // end createResourceRS


  /**
   * Turns the ordered resource rows into grid rows of 11 cells. A new teacher opens a row holding
   * the name, eight empty period cells, and the room and grade of the teacher's first record. Each
   * course goes into its period's column on the teacher's first free row, and a new row with a
   * blank teacher cell is appended when every row is taken. A null or empty result set gives an
   * empty vector.
   */
  Vector createResoVector(ResultSet myResoRecsRS) {
    Vector returnV = new Vector(1,1);

    try {

      if (myResoRecsRS != null) {
        if (myResoRecsRS.first() ) { // it has rows
          String teaS = "";
          String courseS = "";
          String pdS = "";
          String roomS = "";
          String gradeS = "";
          String firstRoomS = ""; // first room number for teacher
          String firstGradeS = ""; // first grade number for teacher

          String lastTeaS = "";
          String lastCourseS = "";
          String lastPdS = "";
          String lastRoomS = "";
          String lastGradeS = "";
          ResultSet coursesRS = null;
          String courseSQL = "";
          Vector colsV = new Vector(1,1);
          String tmpCrsS = "";

          boolean firstRecBool = true;
          boolean exitLoop = false;
          int rowNdexI = 0;
          int lastNdexI = -1;
          int firstTeaRowNdexI = 0;
          int pdI = 0;
          int crsColI = 0;
          boolean addResoRecBool = false;

          do {

            // Records with a blank teacher name are skipped entirely.
            teaS = myResoRecsRS.getString("reteacher");
            if(teaS==null){teaS="";}
            teaS = teaS.trim();

            if (!teaS.equals("")) {

              courseS = myResoRecsRS.getString("recourse");
              if (courseS == null) {
                courseS = "";
              }
              courseS = courseS.trim();

              pdS = myResoRecsRS.getString("reperiod");
              if (pdS == null) {
                pdS = "";
              }
              pdS = pdS.trim();

              roomS = myResoRecsRS.getString("reroom");
              if (roomS == null) {
                roomS = "";
              }
              roomS = roomS.trim();

              gradeS = myResoRecsRS.getString("regrade");
              if (gradeS == null) {
                gradeS = "";
              }
              gradeS = gradeS.trim();


              // A change of teacher opens a new row. Room and grade are taken only from the
              // teacher's first record, so later records with other rooms or grades do not change
              // those two cells. firstTeaRowNdexI marks where this teacher's rows begin.
              if (!teaS.equals(lastTeaS)) { // its a new teacher, so come through here for new row

                firstRoomS = roomS;
                firstGradeS = gradeS;

                colsV = new Vector(11,1);
                colsV.addElement(teaS);
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement(firstRoomS);
                colsV.addElement(firstGradeS);

                returnV.addElement(colsV);
                ++lastNdexI;
                firstTeaRowNdexI = lastNdexI;

                firstRecBool = false;
              }

              // get the course col number
              pdI = 1;
              // pdI stays 1 if the conversion throws.
              try {
                pdI = Functions.atoi(pdS);
              } catch (Exception pdConvertEx) {
                System.out.println("exception pdConvertEx is:  " + pdConvertEx);
                System.out.println("unable to convert pdS:  " + pdS + ", to an int - leaving blank for course:  " + courseS);
                pdS = "";
              }
              // Periods above 8 all go into the period 8 column, so a course with period "10"
              // lands in column 8.
              if (pdI > 8) {
                pdI = 8;
              }

              crsColI = pdI;

              // now we need to check if the column slot is taken.  If so, we need to find a row where it isn't
              //  get the row at the first row for the teacher, check col
              Vector tmpVecV = new Vector(1,1);
              // Checks the teacher's first row first; if its cell for this period is free, the
              // course goes there in the else branch below.
              tmpVecV = (Vector) returnV.elementAt(firstTeaRowNdexI);
              tmpCrsS = (String) tmpVecV.elementAt(crsColI);
              if (tmpCrsS == null) {
                tmpCrsS = "";
              }
              tmpCrsS = tmpCrsS.trim();

              rowNdexI = firstTeaRowNdexI;

              // The cell is taken, so later rows are searched for a free cell in this column. For
              // example, Smith teaching ALG and GEO both in period 3 gives row 0 [Smith, , , ALG,
              // ...] and row 1 [, , , GEO, ...]; a third period-3 course adds row 2.
              if (!tmpCrsS.equals("")) { // its taken, create a new line or use one if they exist
                exitLoop = false;
                ++rowNdexI;

                do {
                  if (rowNdexI < returnV.size()) {
                    // get the vector and test the course name
                    tmpVecV = new Vector(1,1);
                    tmpVecV = (Vector) returnV.elementAt(rowNdexI);
                    tmpCrsS = (String) tmpVecV.elementAt(crsColI);
                    if (tmpCrsS == null) {
                      tmpCrsS = "";
                    }
                    tmpCrsS = tmpCrsS.trim();

                    if (tmpCrsS.equals("")) { // then it appears to be a good space
                      tmpVecV.setElementAt(courseS, crsColI);
                      returnV.setElementAt(tmpVecV, rowNdexI);
                      exitLoop = true;
                    } else { // the slot is taken, increment and go back up
                      // first check if we've reached the end of the rows
                      ++rowNdexI;
                      // Every following row had this cell taken as well, so a row holding only
                      // this course is appended.
                      if (rowNdexI >= returnV.size()) { // then we're at the end and can write a new row
                        colsV = new Vector(11,1);
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.setElementAt(courseS, crsColI);
                        returnV.addElement(colsV);


                        ++lastNdexI;
                        exitLoop = true;
                      }
                    }
                  } else {
                    // since there are no more rows, we're at the end of the road - so add a row
                    colsV = new Vector(11,1);
                    // The teacher has only one row so far, so the first clashing course always
                    // creates the second row here.
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.setElementAt(courseS, crsColI);
                    returnV.addElement(colsV);


                    ++lastNdexI;
                    exitLoop = true;
                  }


                } while (!exitLoop && (rowNdexI < returnV.size()));
              } else { // then we have our row and column and can write the course into the row vector
                // tmpVecV is still the teacher's first row fetched above.
                tmpVecV.setElementAt(courseS, crsColI);
                returnV.setElementAt(tmpVecV, firstTeaRowNdexI);
              }

              // Only lastTeaS is read back, by the new-teacher test above.
              lastTeaS = teaS;
              lastCourseS = courseS;
              lastRoomS = roomS;
              lastGradeS = gradeS;
            }
          } while (myResoRecsRS.next());

          addResoRecBool = true;
        }
      }
    } catch (Exception convertRSEx) {
      // On any failure, the rows built so far are returned after the message, so the grid can be
      // partly filled.
      System.out.println("in 'createResoVector', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(thisPane, "Unable to convert the resource records,\nthe table will NOT be populated!", true);
    }
    return returnV;
  } // end createResoVector


  /**
   * Builds the header for one page: a first line with the date and time on the left, the school
   * number near the middle and the page number flush to column 164, then the title with the
   * session year, a blank line, and column headings matching the body widths.
   */
  String BuildRptHeader( ) {
    String header = null;

    try {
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

      // The clock reading is moved 3 seconds ahead before it is formatted.
      realDate.add(GregorianCalendar.SECOND, +3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();

      String myRptSchoolNameS = schoolNumberS;

      String pageS = "Page:  " + (pageNumI);

      // Centres the school number in 140 columns after the date text. The date text is "Date: "
      // plus 10 date characters, a space and the 7-character " hh:mm " time, 24 in all; with
      // school "123" the gap is (140 - 24 - 3) / 2 = 56 spaces, making 83 characters.
      for (int add = 0; add < (140 - repdate.length() - myRptSchoolNameS.length()) / 2; add++) {
        blank += " ";
      }
      longname = repdate + blank + myRptSchoolNameS;
      blank = "";
      // Pads so the page label ends at column 164, the width of a body line (18 + 8 x 16 + 6 + 2
      // plus 10 separators). Continuing the example, 164 - 83 - 8 for "Page:  1" gives 73 spaces.
      for (int add = 0; add < (164 - longname.length() - pageS.length()); add++) {
        blank += " ";
      }

      longname += blank + pageS;
      header = longname + " \n";

      // The heading widths, 18 for Teacher, 16 per period, 6 for Room and 2 for GD, match the
      // padding in BuildRptMessage, so the bars line up with the body.
      String rptHeader = "                                                                           MASTER SCHEDULE    ";

      rptHeader = rptHeader + "                                                     Session Year " + schoolYearS;

      header = header + rptHeader + "\n\n";
      header = header + "Teacher           |Class Period 1  |Class Period 2  |Class Period 3  |Class Period 4  |Class Period 5  |Class Period 6  |Class Period 7  |Class Period 8  |Room  |GD\n";

    } // end try

    catch(Exception reqheadEx) {
      myDialog = new showDialog(thisPane, "Unable to create header for requests report");
      System.out.println("exception reqheadEx is: " + reqheadEx);
      header = "";
    } // end catch

    return header;
  } // end BuildRptHeader( )


  /**
   * Formats each print-table row as one fixed-width line and sends the accumulated lines to the
   * printer a page at a time, each page with its own header and page number.
   */
  void BuildRptMessage( ) {
    String result = "";

    try {
      try {
        if (resoTableToPrint.getRowCount() > 0) { // then there are rows, so continue
          String teaS = "";
          String crs1S = "";
          String crs2S = "";
          String crs3S = "";
          String crs4S = "";
          String crs5S = "";
          String crs6S = "";
          String crs7S = "";
          String crs8S = "";
          String roomS = "";
          String gdS = "";
          String tmpCrsS = "";
          String header = "";
          int lineCtrI = 0;
          pageNumI = 0;

          // number of lines allowed before page advance
          int maxLineI = 25;
          // Double spacing is the default: a limit of 25 lines and line spacing 15; single spacing
          // below raises these to 40 and 10.
          int lineSpaceI = 15;

          // Single spacing allows more lines per page.
          if (singSpaceBool) { // single spacing fits more lines on a page
            maxLineI = 40;
            lineSpaceI = 10;
          }

          int tblNdexI = 0;

          // Walks the print table in its own row order, which the on-screen sort does not touch.
          for (tblNdexI = 0; tblNdexI < resoTableToPrint.getRowCount(); tblNdexI++) {
            teaS = (String) resoTableToPrint.getValueAt(tblNdexI, 0);
            if(teaS == null){teaS = "";}
            teaS = teaS.trim();

            // justify to 18 chars
            if (teaS.length() < 18) {
              // Each field is padded with spaces or cut to a fixed width so the '|' separators
              // line up: teacher 18, courses 16, room 6, grade 2. A 20-character teacher name
              // keeps only its first 18 characters.
              do {
                teaS += " ";
              } while (teaS.length() < 18);
            }
            if (teaS.length() > 18) {
              try {
                teaS = teaS.substring(0, 18);
              } catch (Exception getteaEx) {
              }
            }

            int crsNdexI = 0;
            for (crsNdexI=1; crsNdexI<9; crsNdexI++) {
              tmpCrsS = (String) resoTableToPrint.getValueAt(tblNdexI, crsNdexI);
              if (tmpCrsS == null) {
                tmpCrsS = "";
              }
              tmpCrsS = tmpCrsS.trim();

              if (tmpCrsS == null) {
                tmpCrsS = "";
              }
              tmpCrsS = tmpCrsS.trim();

              if (tmpCrsS.length() < 16) { // fill with blanks
                do {
                  tmpCrsS += " ";
                } while (tmpCrsS.length() < 16);
              }
              if (tmpCrsS.length() > 16) { // cut it off at 16 chars
                try {
                  tmpCrsS = tmpCrsS.substring(0, 16);
                } catch (Exception cuttmpcrsEx) {
                }
              }

              // Keeps the eight padded courses apart so the whole line can be assembled after the
              // loop.
              switch (crsNdexI) {
                case 1:  crs1S = tmpCrsS;
                         break;
                case 2:  crs2S = tmpCrsS;
                         break;
                case 3:  crs3S = tmpCrsS;
                         break;
                case 4:  crs4S = tmpCrsS;
                         break;
                case 5:  crs5S = tmpCrsS;
                         break;
                case 6:  crs6S = tmpCrsS;
                         break;
                case 7:  crs7S = tmpCrsS;
                         break;
                case 8:  crs8S = tmpCrsS;
                         break;
              } // end switch blocks
            }
            // room
            roomS = (String) resoTableToPrint.getValueAt(tblNdexI, 9);
            if (roomS == null) {
              roomS = "";
            }
            roomS = roomS.trim();
            // justify to 6 chars
            if (roomS.length() < 6) {
              do {
                roomS += " ";
              } while (roomS.length() < 6);
            }
            if (roomS.length() > 6) {
              try {
                roomS = roomS.substring(0, 6);
              } catch (Exception getroomEx) {
              }
            }

            // grade
            gdS = (String) resoTableToPrint.getValueAt(tblNdexI, 10);
            if(gdS == null){gdS = "";}
            gdS = gdS.trim();
            // justify to 2 chars
            if (gdS.length() < 2) {
              do {
                gdS += " ";
              } while (gdS.length() < 2);
            }
            if (gdS.length() > 2) {
              try {
                gdS = gdS.substring(0, 2);
              } catch (Exception getgradeEx) {
              }
            }

            // The joined line is 18 + 8 x 16 + 6 + 2 characters plus 10 bars, 164 in all.
            result += teaS + "|" + crs1S + "|" + crs2S + "|" + crs3S + "|" + crs4S + "|" + crs5S + "|";
            result += crs6S + "|" + crs7S + "|" + crs8S + "|" + roomS + "|" + gdS + "\n";

            ++lineCtrI;

            // A page is sent when the line count passes maxLineI or on the last row. Because the
            // test is > rather than >=, a full single-spaced page holds 41 lines and a
            // double-spaced one 26; 100 rows single-spaced print as pages of 41, 41 and 18.
            if ((lineCtrI > maxLineI) || (tblNdexI == (resoTableToPrint.getRowCount() - 1))) { // then its time to print
              // Advanced before BuildRptHeader so the header shows this page's number.
              ++pageNumI;

              // now print the report
              header = BuildRptHeader( );

              // Each page is a separate miscGraphPrint job; body and header use 6-point Courier, a
              // monospaced font, so the padded columns stay aligned.
              miscGraphPrint mgp = new miscGraphPrint();
              mgp.Message = result;
              mgp.Header = header;
              mgp.layout = "l";
              mgp.underlineHeader = true;
              mgp.underlinewidth = 163;
              mgp.topMargin = 75;
              mgp.lineSpacing = lineSpaceI;
              mgp.BodyFont = new Font("Courier", Font.PLAIN, 6);
              mgp.HeaderFont = new Font("Courier", Font.BOLD, 6);
              mgp.printSelected = false;
              mgp.print();


              // reinitialize values for next go around
              lineCtrI = 0;
              // Resetting the count and text starts the next page empty.
              result = "";
            }
          }
        } // end if rows
      } catch (Exception printEx) {
        System.out.println("printEx is: " + printEx);
      }

    } // end try

    catch(Exception resoPrintEx) {
      System.out.println("in 'BuildRptMessage', Exception resoPrintEx is:  " + resoPrintEx);
      myDialog = new showDialog(thisPane, "Unable to print the master schedule!!!", true);
    } // end catch
  } // end BuildRptMessage( )



  // alpha bottom kb clicker
  private void AlphaLookBoxer()
  {
    // Each letter and digit button passes its own character to DoBottom. They are added in A to Z,
    // then 0 to 9 order, filling the 36 cells of alphaClickPanel.
    try {

      Ab.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('A');
        }
      });

      Bb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('B');
        }
      });

      Cb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('C');
        }
      });

      Db.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('D');
        }
      });

      Eb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('E');
        }
      });

      Fb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('F');
        }
      });

      Gb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('G');
        }
      });

      Hb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('H');
        }
      });

      Ib.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('I');
        }
      });

      Jb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('J');
        }
      });

      Kb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('K');
        }
      });

      Lb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('L');
        }
      });

      Mb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('M');
        }
      });

      Nb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('N');
        }
      });

      Ob.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('O');
        }
      });

      Pb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('P');
        }
      });

      Qb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('Q');
        }
      });

      Rb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('R');
        }
      });

      Sb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('S');
        }
      });

      Tb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('T');
        }
      });

      Ub.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('U');
        }
      });

      Vb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('V');
        }
      });

      Wb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('W');
        }
      });

      Xb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('X');
        }
      });

      Yb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('Y');
        }
      });

      Zb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('Z');
        }
      });

      N0b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            DoBottom('0');
          } catch (Exception exc) {}
        }
      });
      N1b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('1');
        }
      });
      N2b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('2');
        }
      });
      N3b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('3');
        }
      });
      N4b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('4');
        }
      });
      N5b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('5');
        }
      });
      N6b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('6');
        }
      });
      N7b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('7');
        }
      });
      N8b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('8');
        }
      });
      N9b.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          DoBottom('9');
        }
      });


      // beginning of clear button
      CLEARb.addActionListener(new  ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Resets every piece of key-search state and scrolls back to row 0; dontCallValueChanged
          // is raised only around the scroll.
          counter = -1;
          StartLineB = -1;
          BoxFormerCheck = "";
          MultipleCount = 0;
          justCleared = true;
          dontCallValueChanged = true;
          scrollRowToTop(resoTable,0);
          dontCallValueChanged = false;
        }
      });


      // Letters first, then digits, one per grid cell; CLEARb is not added.
      alphaClickPanel.add(Ab);
      alphaClickPanel.add(Bb);
      alphaClickPanel.add(Cb);
      alphaClickPanel.add(Db);
      alphaClickPanel.add(Eb);
      alphaClickPanel.add(Fb);
      alphaClickPanel.add(Gb);
      alphaClickPanel.add(Hb);
      alphaClickPanel.add(Ib);
      alphaClickPanel.add(Jb);
      alphaClickPanel.add(Kb);
      alphaClickPanel.add(Lb);
      alphaClickPanel.add(Mb);
      alphaClickPanel.add(Nb);
      alphaClickPanel.add(Ob);
      alphaClickPanel.add(Pb);
      alphaClickPanel.add(Qb);
      alphaClickPanel.add(Rb);
      alphaClickPanel.add(Sb);
      alphaClickPanel.add(Tb);
      alphaClickPanel.add(Ub);
      alphaClickPanel.add(Vb);
      alphaClickPanel.add(Wb);
      alphaClickPanel.add(Xb);
      alphaClickPanel.add(Yb);
      alphaClickPanel.add(Zb);
      alphaClickPanel.add(N0b);
      alphaClickPanel.add(N1b);
      alphaClickPanel.add(N2b);
      alphaClickPanel.add(N3b);
      alphaClickPanel.add(N4b);
      alphaClickPanel.add(N5b);
      alphaClickPanel.add(N6b);
      alphaClickPanel.add(N7b);
      alphaClickPanel.add(N8b);
      alphaClickPanel.add(N9b);

    } catch (Exception alphaEx) {
      System.out.println("in 'AlphaLookerBoxer', exception alphaEx is:  " + alphaEx);
      myDialog = new showDialog(getContentPane(), "Unable to display the courses alpha keyboard", true);
    } // end catch
  } // end AlphaLookBoxer



  /* as an alpha button is pushed, this searches the rows of the table
   * (in the sorted column) for the letters typed so far and scrolls
   * the matching row to the top
   */
  public void DoBottom(char TargetLetter)
  {
      // Called by each key button with its character. The search uses the text of each entry in
      // Selection2 and the column recorded by the last header sort, and stops at the first
      // suitable row.
      int i;
      char Compared = ' ';
      String Compare = "";
      boolean checked = false;
      // The CLEAR click resets counter, StartLineB and BoxFormerCheck, so each key press starts a
      // fresh one-character search from row 0.
      dontCallValueChanged = true;
      // this will clear the boxes each time we do a selection
      CLEARb.doClick();

      //  first part of this is to update following sort
      // if the table has been clicked on or sorted, put the results in the listbox
      if (courseTableClickedBool) {
        // After a header sort, Selection2 still has its old entries; copying resoTable's current
        // view row by row makes list index i name the same row as table row i, which the scrolling
        // below relies on.
        try {
            int rowCnt = resoTable.getRowCount();
            int colCnt = resoTable.getColumnCount();
            Vector rowsV = new Vector(1,1);
            int nextRowCntI = 0;

            for (nextRowCntI=0; nextRowCntI<rowCnt; nextRowCntI++) {
                Vector colsV = new Vector(1,1);
                for (int nextColCntI=0; nextColCntI<colCnt; nextColCntI++) {
                    colsV.addElement((String)resoTable.getValueAt(nextRowCntI, nextColCntI));
                }
                rowsV.addElement(colsV);
            }
          Selection2.removeAll( );
          Selection2.setListData(rowsV);

        } catch (Exception createCourseVectorEx) {
          System.out.println("in 'DoBottom', Exception createCourseVectorEx is:  " + createCourseVectorEx);
          System.out.println("no rows will be in the vector");
        }
        courseTableClickedBool = false; // reset this back to false so we don't reset the list the next time
      }

      // Letter is the pressed key as a capital, appended to BoxFormerCheck when a row is chosen.
      String Letter = TurnString(TargetLetter);

      // After the reset, counter becomes 0, so the first character of the column text is the one
      // compared.
      counter++;
      // this stuff is done as a backup to make sure that we see at least the first line
      while (StartLineB < 0)
        StartLineB++;

      // Number of rows the scan may visit.
      maxRow = Selection2.getModel().getSize();
      int firstCommaPosI = 0;
      int secondCommaPosI = 0;
      int currCommaIndexI = 0;
      int colPosFoundI = 0;
      int lastCommaPosI = 0;
      if (tableHeadLastClickedI < 0) {
        tableHeadLastClickedI = 0;
      }
      String colStringS = "";
      boolean commaPosNotFound = true;

      // Visits rows from StartLineB, selecting each in Selection2 to read it. An entry's text is
      // its row vector's toString, such as "[Smith, ALG, , GEO, 101, 09]".
      for(i = StartLineB; i < maxRow; ++i) {
        Selection2.setSelectedIndex(i);
        Object temp = Selection2.getSelectedValue();

        if(temp != null) {
          Compare = temp.toString();

          // now find the commas based on the column number for user click on the column
          colPosFoundI = -1;
          // Finds the sorted column's text by counting commas. Column 0 runs from after the
          // opening bracket to the first comma, column k from after the k-th comma to the next
          // one, and the last column to the end, keeping the closing bracket. With column 1, the
          // example gives " ALG", trimmed to "ALG".
          currCommaIndexI = Compare.indexOf(",", 0);
          if (currCommaIndexI > -1) {
            currCommaIndexI = -1;
            commaPosNotFound = true;
            do {
              ++colPosFoundI;
              firstCommaPosI = Compare.indexOf(",", currCommaIndexI+1);
              if (tableHeadLastClickedI == colPosFoundI) { // then get the substring
                if (tableHeadLastClickedI > 0) { // hasn't got the standard lead in comma thingy
                  if (lastCommaPosI > -1) {
                    if (firstCommaPosI > -1) {
                      colStringS = Compare.substring(lastCommaPosI + 1, firstCommaPosI);
                    } else {
                      colStringS = Compare.substring(lastCommaPosI + 1, Compare.length()-0);
                    }
                  } else {
                    colStringS = Compare.substring(1, Compare.length()-0);
                  }
                } else { // include the lead in comma in the count
                  colStringS = Compare.substring(1, firstCommaPosI);
                }

                commaPosNotFound = false;
              } else { // don't bother getting the substring, move on
                currCommaIndexI  = firstCommaPosI;
              }

              lastCommaPosI = firstCommaPosI;
            } while (commaPosNotFound);
          } else { // fall back, its a one item row
            colStringS = Compare.substring(1, Compare.length()-0);
          }

         if (colStringS == null) {
           colStringS = "";
         }
         colStringS = colStringS.trim();

         // With counter 0 this is the first character; a blank column text leaves Compared at its
         // value from the previous row, starting from a space.
         if (colStringS.length() > counter)  {
           Compared = colStringS.charAt(counter);
         } else { // check the lengths, if they're the same its maybe a multiple
           if (!colStringS.equals("")) {
             if (colStringS.length() == counter) { // try checking back one letter as it could be multiple letter group
               if (counter == 0) {
                 Compared = colStringS.charAt(0);
               } else {
                 Compared = colStringS.charAt(counter-1);
               }
             } else { // it can't be the same as the counter varies so keep stepping
               dontCallValueChanged = false;
               return;
             }
           }
         }

          // the [, ] and , characters of the row's text form are skipped
          if (Compared >= TargetLetter && Compared != '[' && Compared != ']' && Compared != ',') {

            // Rows are visited in table order, so the scan stops at the first row whose character
            // is at or after the key. Characters compare by code: digits (48 to 57) come before
            // capitals (65 to 90), and lower-case letters come after all capitals.
            if (StartLineB > 0)  {
              // StartLineB is positive only after earlier rows have been passed. With counter 0,
              // substring(0, 0) is "", which equals the reset BoxFormerCheck, so an exact first
              // letter selects row i and scrolls to it.
              if ((BoxFormerCheck.equals(colStringS.substring(0, counter)) && (Compared == TargetLetter))) {
                try {
                  Selection2.setSelectedIndex(i);
                  int k = i;
                  if (k < maxRow) {
                    scrollRowToTop(resoTable,k);
                  } else {
                    scrollRowToTop(resoTable,maxRow - 16);
                  }
                } catch (Exception exc) {}

                BoxFormerCheck += Letter;
                StartLineB = i;
                dontCallValueChanged = false;
                return;
              } else {
                try {
                  if (counter > 0) { // start the cycle over again
                    counter = 0;
                    BoxFormerCheck = Letter;
                    MultipleCount = 0;
                    i = i - 1;
                    StartLineB = i;
                    dontCallValueChanged = false;
                    continue; // go back up and continue searching
                  } else { // select this row as the counter is 0 and we don't match
                    try {
                      Selection2.setSelectedIndex(i);
                      if (i < maxRow) {
                        scrollRowToTop(resoTable,i);
                      } else {
                        scrollRowToTop(resoTable,maxRow - 16);
                      }
                    } catch (Exception exc) {}

                    StartLineB = i;
                    dontCallValueChanged = false;
                    return;
                  }
                } catch (Exception exc) {
                  System.out.println("problem searching for next row, resetting to top of courses list");
                  System.out.println("exception 'exc' is:  " + exc);
                  try {
                    Selection2.setSelectedIndex(0);
                    scrollRowToTop(resoTable,0);
                    continue;
                  } catch (Exception exc2) {
                    return;
                  }
                }
              }
            }

            // this will allow the user to click to the second letter and the multiples thing happens (reset starts to begin)
            try {
              // Reached only on the starting row. If that row is already past the key, the view
              // stays at the top; otherwise the row is selected and scrolled to.
              int k = 0;
              if (Compared > TargetLetter && Compared != '[' && Compared != ']' && Compared != ',')  {
                CLEARb.doClick();
                return;
              }
              else {
                Selection2.setSelectedIndex(i);
                k = i;
                resetLineBool = true;

                if (k <  maxRow) {
                  scrollRowToTop(resoTable,k);
                }
                else {
                  scrollRowToTop(resoTable,maxRow);
                }
              }
            }
            catch (Exception exc) {}
            if (resetLineBool) {
              BoxFormerCheck += Letter;
              Selection2.setSelectedIndex(i);
              StartLineB = i;
              dontCallValueChanged = false;
            }
            return;
          } // end filter for alpha equal/greater
          else { // taking out the codes since the user doesn't see them on screen for click/sort survey
            // The character is before the key. On the last row the search resets to the top;
            // otherwise StartLineB moves to this row and the scan continues.
            if (Compared == '[' || Compared == ']' || Compared == ','){
              // do nothing, ignore this char match
            } else {
              // reset the top row if next letter not found
              if(i >= maxRow - 1) {
                Selection2.setSelectedIndex(0);
                counter = -1;
                StartLineB = -1;
                BoxFormerCheck = "";
                MultipleCount = 0;
                justCleared = true;
                dontCallValueChanged = true;
                scrollRowToTop(resoTable,0);
                dontCallValueChanged = false;
                return;
              } else {
                // With counter 0, both sides are "", so this branch only records the current row
                // as the start.
                if(! BoxFormerCheck.equals(colStringS.substring(0, counter))) {
                  counter = 0;
                  i = i - 1;
                  StartLineB = i;
                  BoxFormerCheck = "";
                } else
                  StartLineB = i;
              }
            }
          } // end filter for CCI
        } // end != null
      } // end FOR
  } // end DoBottom


  /**
   * Scrolls first to a row further down and then back to the target, so the target ends at the top
   * edge rather than the bottom. vp.getHeight is the viewport height in pixels and is added to the
   * row index as it is: with a 400-pixel viewport and 60 rows, asking for row 10 first scrolls to
   * row 59, the last, then back to row 10.
   */
  private void scrollRowToTop(JTable table, int row) {
    int rowsInTable = table.getRowCount();
    int r = row;

    // Takes the viewport of resoTable itself, which exists once createResoTable has placed the
    // table in a scroll pane.
    JViewport vp = (JViewport) resoTable.getParent( );
    int visRows = vp.getHeight();

    if ((row + (visRows-1)) > rowsInTable) {
      r = rowsInTable-1;
    } else {
      r = row + (visRows-1);
    }

    try {
        makeRowVisible(table, r);
    } catch (Exception exc) {
    }
    try {
        makeRowVisible(table,row);
    } catch (Exception exc) {
    }
  } // end scrollRowToTop


  /**
   * Prepares the query on Master's connection with a scroll-insensitive, read-only result set,
   * which the callers need for first(). Every parameter is bound as a string, in order, starting
   * at position 1.
   */
  private ResultSet executeBoundQuery(String queryS, Vector paramsV) throws Exception {
    PreparedStatement ps = Master.getConnection().prepareStatement(queryS,
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int pI = 0; pI < paramsV.size(); pI++) {
      ps.setString(pI + 1, (String) paramsV.elementAt(pI));
    }
    return ps.executeQuery();
  }


  /**
   * Scrolls the table's viewport only as far as needed to show column 0 of the row.
   */
  private void makeRowVisible(JTable table, int row) {
    Rectangle cellRect = table.getCellRect(row,0,true);

    if (cellRect != null) {
      table.scrollRectToVisible(cellRect);
    }
  }



  /**
   * Maps a letter of either case to its capital as a one-character string, and a digit or space to
   * itself; anything else gives "". DoBottom appends the result to BoxFormerCheck.
   */
  String TurnString(char key) {
    String returnedString;

    switch(key)  {
      case 'A': case 'a': returnedString = "A"; break;
      case 'B': case 'b': returnedString = "B"; break;
      case 'C': case 'c': returnedString = "C"; break;
      case 'D': case 'd': returnedString = "D"; break;
      case 'E': case 'e': returnedString = "E"; break;
      case 'F': case 'f': returnedString = "F"; break;
      case 'G': case 'g': returnedString = "G"; break;
      case 'H': case 'h': returnedString = "H"; break;
      case 'I': case 'i': returnedString = "I"; break;
      case 'J': case 'j': returnedString = "J"; break;
      case 'K': case 'k': returnedString = "K"; break;
      case 'L': case 'l': returnedString = "L"; break;
      case 'M': case 'm': returnedString = "M"; break;
      case 'N': case 'n': returnedString = "N"; break;
      case 'O': case 'o': returnedString = "O"; break;
      case 'P': case 'p': returnedString = "P"; break;
      case 'Q': case 'q': returnedString = "Q"; break;
      case 'R': case 'r': returnedString = "R"; break;
      case 'S': case 's': returnedString = "S"; break;
      case 'T': case 't': returnedString = "T"; break;
      case 'U': case 'u': returnedString = "U"; break;
      case 'V': case 'v': returnedString = "V"; break;
      case 'W': case 'w': returnedString = "W"; break;
      case 'X': case 'x': returnedString = "X"; break;
      case 'Y': case 'y': returnedString = "Y"; break;
      case 'Z': case 'z': returnedString = "Z"; break;
      case '0': returnedString = "0"; break;
      case '1': returnedString = "1"; break;
      case '2': returnedString = "2"; break;
      case '3': returnedString = "3"; break;
      case '4': returnedString = "4"; break;
      case '5': returnedString = "5"; break;
      case '6': returnedString = "6"; break;
      case '7': returnedString = "7"; break;
      case '8': returnedString = "8"; break;
      case '9': returnedString = "9"; break;
      case ' ':returnedString = " "; break;
      default: returnedString = "";
    }
    return returnedString;
  }

  /**
   * Converts a digit character to its value, for example '7' to 7; any other character gives -1.
   */
  private int TurnNumber(char Number)
  {
    int returnedNumber;

    switch(Number)
    {
      case '0':return 0;
      case '1':return 1;
      case '2':return 2;
      case '3':return 3;
      case '4':return 4;
      case '5':return 5;
      case '6':return 6;
      case '7':return 7;
      case '8':return 8;
      case '9':return 9;
      default: returnedNumber = -1;
    }
    return returnedNumber;
  }



  /**
   * miscellaneous preferences code
   * checks to see if a miscPreferences object has been created yet and creates
   * one if not
   * calling routine must have set the values for its login, district, school, master
   * @param inlognameS : String
   * @param indistS : String
   * @param inschS : String
   * @param inmaster : Master
  */

  void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
    try {
      // Created only once: later calls keep the first store, even when passed other names or
      // locations.
      if(mp == null)  {
        if(inlognameS == null) {inlognameS = "";}
        inlognameS = inlognameS.trim();

        if(indistS == null) {indistS = "";}
        indistS = indistS.trim();

        if(inschS == null) {inschS = "";}
        inschS = inschS.trim();

        // A blank login is replaced by one of two fixed names, chosen by whether the school is
        // "700".
        if(inlognameS.equals("")) {
          if(inschS.equals("700")) {
             inlognameS = "CENTRAL OFFICE";
          } else {
             inlognameS = "LOCAL SCHOOL LOGIN";
          }
        }

        if(mutil == null) {
          mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }

        // The name goes through mutil.trimData with a limit of 25 before the store is built, and
        // checkTable runs once, on creation.
        inlognameS = mutil.trimData(inlognameS, 25);
        mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
        mp.checkTable();
      }
    }
    catch(Exception initmp) {
        initmp.printStackTrace();
    }
  } // end initMiscPreferences


}
