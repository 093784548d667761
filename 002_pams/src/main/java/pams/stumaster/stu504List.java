/*
 * Shows a window listing the students who match a chosen year, district, schools, grades,
 * disabilities, accommodations and ALL / Sped Only / Non Sped choice, and prints that list or a
 * codes legend through miscPrintJasperReport. The constructor checks access through secadd and
 * creates the preference store and the data helpers. It then calls init, which draws an empty
 * table with DrawTable, builds the column-hiding menu from the headers DrawTable just set, and
 * finally opens getSetup's modal criteria dialog. Pressing OK runs getOKdata, which saves the
 * choices as preferences, packs them into the map hm and starts a thread; that thread asks
 * st504List for rows, stores them in Data and calls DrawTable again. The chosen criteria fields,
 * the header vector head, the flags in columnsVisible and the checkboxes in columnsMenu are shared
 * by drawing, menu listeners and Print, so their indexes must stay aligned.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.PCLstuContactList;
import PamsCoreLib.stumaster.st504List;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * <p>Title: st504List</p>
 * <p>Description: students 504 list</p>
 */
public class stu504List extends JFrame {
  //GLOBAL STUFF
  Master master = null;
  /**
   * Reset to the moment getSetup runs, then formatted into the as-of text field as its default
   * value.
   */
  Date currentDate = new Date();
  /**
   * Built in the constructor from Master.getConnection(); getSetup only uses it to fetch the year
   * list, and it stays null if construction throws.
   */
  PCLDataLink dlink = null;
  /**
   * Preferences kept per district, school, login and the key "stu504List". getSetup reads them
   * back and getOKdata writes the keys Year, District, School, AsOfDate, gradeFrom, disable and
   * accommodate.
   */
  miscPreferences Preference;
  String login;
  //set program name to show on help reader
  private static final String PROGRAM="Phone Contact List";
  scUtility scu = new scUtility();
  /**
   * One pattern serves both directions: getSetup formats today's date with it, and getOKdata
   * parses the as-of text with it. showDate also writes MM/dd/yyyy, so a picked date parses
   * without error.
   */
  SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");

  /**
   * Supplies the year, district, school and grade lists that fill the setup dialog.
   */
  PCLstuContactList PCLcontact;
  /**
   * Runs the student search, the school-name lookup used by Print and the legend query used by
   * buildLegendPrint.
   */
  st504List PCL504List;

  /**
   * Status dialog made by BuildStatus on the worker thread; it is hidden and set back to null once
   * DrawTable has run, so each search gets a fresh one.
   */
  JDialog DataDial;
  /**
   * Holds the waiting message inside DataDial; it is replaced every time BuildStatus runs.
   */
  JLabel StatusLabel;

  //GLOBALS
  String MyYear = "";
  String FromSch = "";
  String ToSch = "";

  String FromDist = "";
  String FromSchName = "";
  String ToSchName = "";
  String FromGrd = "";
  String ToGrd = "";
  String AsOfDate = "";
  String MyClub = "";
  String MySport = "";
  String asOf = "";
  String search = "";
  String MySearch = "";
  /**
   * Current year from GetCurrYear. It is the default year selection and the year used to fetch the
   * district and grade lists. It stays "" if that lookup fails.
   */
  String saveYrS = "";
  /**
   * Starts as the master's district, may be replaced by the secadd values and then by the saved
   * preference, and is finally set from the district combo on OK.
   */
  String DistrictS = "";
  String SchoolS = "";
  /**
   * Access level: "NA" stops the constructor before any UI is built, and "RW" is assigned when no
   * security check applies.
   */
  String PermitS = "";
  String YearS = "";
  String origSchoolS = "";
  String origDistrictS = "";
  /**
   * Copies of the disability and accommodation texts taken on OK, printed in the report footer by
   * Print.
   */
  String DisabilitySelections = "";
  String AccommodationSelections = "";
  String SchoolName = "";

  /**
   * getSetup shows the red help box only while this is true; getOKdata clears it after a request
   * has been made.
   */
  boolean showRed = true;
  /**
   * Wraps myTableModel and is itself the model of MyTable; DrawTable replaces the whole chain each
   * time it runs.
   */
  private grTableSorter sorter;
  /**
   * Header renderer taken from the sorter's table header and put on every column so all headers
   * draw the same way.
   */
  protected TableCellRenderer tableCellRenderer;
  /**
   * One visibility flag per entry in head. DrawTable reallocates it, the menu checkboxes fill it,
   * and myTableModel receives it through updateColumnsVisible.
   */
  private boolean [] columnsVisible;

  /**
   * Column names in data order. The renderer, createMenus, Print and the menu listeners all look
   * columns up by these exact strings.
   */
  Vector head = new Vector(1, 1);
  Vector distV = new Vector(1, 1);
  Vector schoolsV = new Vector(1, 1);
  Vector yearsV = new Vector(1, 1);
  Vector gradeV = new Vector(1, 1);
  Vector clubV = new Vector(1, 1);
  Vector sportV = new Vector(1, 1);
  Vector keepTrack = new Vector(1, 1);
  /**
   * Rows returned by the last search. When it is empty, DrawTable shows a single blank placeholder
   * row instead.
   */
  Vector Data = new Vector(1, 1);
  Vector Saving = new Vector(1, 1);
  Vector Updating = new Vector(1, 1);
  /**
   * Search criteria for the worker thread; getOKdata makes a new map on every OK so keys from an
   * earlier run, such as printBreak, never linger.
   */
  HashMap hm = new HashMap();
  /**
   * Vectors returned by the disability and accommodation list pickers at the moment they are
   * closed.
   */
  Vector DisableV = new Vector();
  Vector AccommodateV = new Vector();

  //COLORS
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  Color ltBlueC = new Color(200, 250, 250);
  Color pumpkin = new Color(254, 135, 62);
  Color Red = new Color(239, 16, 10);
  Color Golden = new java.awt.Color(255, 231, 22);

  //SETUP SCREEN
  JDialog SetUpDial;
  JComboBox yearCombo;
  JComboBox DistCom;//district
  /**
   * Its text is passed unchanged as the "school" criterion and is also used by Print to decide
   * whether to look up a school name.
   */
  JTextField schText = new JTextField();//school
  /**
   * Its text becomes FromGrd and the "grades" criterion; it is filled by the grade picker or
   * restored from the gradeFrom preference.
   */
  JTextField GradeText = new JTextField(); // grades from
  JTextField DisableText = new JTextField(); // disabilities
  JTextField AccommodationText = new JTextField(); // accommodations

  JComboBox clubCombo;
  JComboBox sportCombo;
  JComboBox ToGradeCom;
  JComboBox FromGradeCom;

  JRadioButton SpedOnly;
  JRadioButton NonSped;
  JRadioButton AllStu;
  JTextField asofDateText = new JTextField();
  /**
   * getSetup replaces this instance with a labelled checkbox, and getOKdata reads that one.
   */
  JCheckBox PrintBreak = new JCheckBox();
  /**
   * Copied from PrintBreak on OK. DrawTable and Print read it to sort the tables, and Print also
   * reads it to choose the grouped report form.
   */
  private boolean BreakPrint = false;

  //BUTTONS
  UIButton OKButton = new UIButton("OK");
  UIButton CancelButton = new UIButton("CANCEL");
  UIButton SetUpButton = new UIButton("SETUP");
  UIButton QuitButton = new UIButton("QUIT");
  UIButton PrintButton = new UIButton("PRINT");
  UIButton LegendsButton = new UIButton("LEGEND");
  UIButton HelpButton = new UIButton("HELP");
  UIButton TermsButton = new UIButton("TERMS");
  /**
   * Item 0 is the "Hide Columns" label and item i+1 is the checkbox for head column i, which is
   * why every lookup adds one to the column index.
   */
  JMenu columnsMenu = new JMenu("    Hide Cols  ");

  //PANELS and FRAMES
  JFrame MFrame = new JFrame();
  JPanel Bottom = new JPanel();
  JPanel ButtonRow = new JPanel();
  JPanel Center = new JPanel();
  /**
   * Replaced on every DrawTable call; the old pane is removed from Center first so that only one
   * table is ever shown.
   */
  JScrollPane jScrollPane1;
  JDialog setupDial;
  JDialog descDialog;
  Container TempCon;
  Container tempCon;

  JTable MyTable;
  /**
   * Column-hiding model underneath the sorter; each DrawTable call makes a new one from Data or
   * from the blank row.
   */
  miscTableHide myTableModel;

  ///CONSTRUCTOR
  public stu504List(Master m) {
    // The master supplies the default district and school, the pk security switch and, through
    // Master.getConnection(), every database call in this class.
    master = m;
    String district = "";
    String school = "";

    //get current district and school
    try {
      // Each master lookup has its own try, so a failure in one still lets the other run; a failed
      // lookup leaves its field at "".
      DistrictS = m.getDistrict();
    } catch (Exception getdefdist) {
      getdefdist.printStackTrace();
    }
    try {
      SchoolS = m.getSchool();
    } catch (Exception getdefsch) {
      getdefsch.printStackTrace();
    }
    // Local copies taken before secadd can overwrite DistrictS and SchoolS, so the preference
    // store is always keyed by the master's own district and school.
    district = DistrictS.trim();
    school = SchoolS.trim();

    //CHECK PERMISSION LEVEL
    if (master.pk.equalsIgnoreCase("Y")) {
      //pull up the security dialog
      secadd thisAdd = new secadd(m, "Stu Master", "504 List");
      // The security dialog's results replace the access level, login, district and school for the
      // rest of this window.
      PermitS = thisAdd.passType;
      login = thisAdd.login;
      DistrictS = thisAdd.schoolDistrictS;
      SchoolS = thisAdd.schoolNumberS;


      //if permits is set to NA then deny permission
      if (PermitS.equals("NA")) {
        // With no access a small "Permission Denied." window is shown and the constructor returns
        // before init, so dlink, Preference and the UI are never created.
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);

        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    } else //no security needed
    {
      // Without the security switch, full read-write access is assumed.
      PermitS = "RW"; // default to full access
    }

    try {
      dlink = new PCLDataLink(Master.getConnection());
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }

    //check the preference table for this program and user
    secadd thisAdd = new secadd(m, "Stu Master", "504 Student List");
    // A second secadd is built whether or not security is on; its login names the preference owner
    // and replaces any login read above.
    login = thisAdd.login;
    // The preference store must exist before init runs, because getSetup reads it.
    Preference = new miscPreferences(district, school, login, "stu504List", Master.getConnection());
    //this will create the table if it is not already there
    Preference.checkTable();

    //bring back the current Year
    try {
      // If this fails, saveYrS stays "" and the year combo opens with no matching default
      // selection.
      GetCurrYear cy = new GetCurrYear();
      saveYrS = cy.getDate();
      cy = null;
    } catch (Exception getdists) {
      getdists.printStackTrace();
      System.out.println("exception getting the current year is:  " + getdists.toString());

    }

    PCLcontact = new PCLstuContactList(Master.getConnection());
    PCL504List = new st504List();
    // Gives the contact helper the current year, district and school as its defaults before any
    // list is requested.
    PCLcontact.SetDefaultData(saveYrS, DistrictS, SchoolS);

    // Called last so that every helper used by the table and setup dialog is already set.
    init();
  }

  //PULL DATA FROM YEAR TABLE
  private Vector pulldata(PamsData test) {
    // Collects the "spyear" value of every row, scrubbed by StringUtil.
    Vector row = new Vector();
    try {
      // first() returns false on an empty result, and then the vector comes back empty;
      // beforeFirst rewinds so the next() loop starts at the first row rather than the second.
      if (test.first() == true) {
        test.beforeFirst();
        while (test.next()) {
          row.addElement(StringUtil.scrub(test.getString("spyear")));
          System.out.println(StringUtil.scrub(test.getString("spyear")));
        } //end of while
      } // end of if
    } catch (Exception exception) {
      // On any read error the partly filled vector is discarded and the contact helper's own year
      // list is used instead.
      row = PCLcontact.getYears();
      exception.printStackTrace();
    }
    return row;

  } //end of function

  // INITIALIZER
  private void init() {
    try {
      // Closing the window disposes only this frame, not the program that opened it.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

      BorderLayout borderlayout = new BorderLayout(10, 10);
      Bottom.setLayout(borderlayout);
      Bottom.setBackground(panelbg);
      MFrame = this;
      TempCon = getContentPane();
      // getVersion supplies the version text shown in the title bar.
      setTitle("504 Student List        st504List    Version: " + getVersion());
      setSize(800, 600);

      TempCon.setSize(800, 600);

      //Center Panel

      Center = new JPanel(new BorderLayout(10, 10));
      Center.setBackground(panelbg);

      jScrollPane1 = new JScrollPane();
      // DrawTable must run before createMenus, because it fills head and allocates columnsVisible,
      // which the menu checkboxes read. Data is still empty here, so only the header row and a
      // blank row appear.
      DrawTable(); //Draw Data with no backing
      Center.add(jScrollPane1, BorderLayout.CENTER);

      //Button Panel
      ButtonRow = new JPanel(new FlowLayout());
      ButtonRow.setBackground(panelbg);
      ButtonRow.setBorder(BorderFactory.createEtchedBorder());

      //SETUP Button
      SetUpButton.setBackground(panelbg);
      SetUpButton.setColor(greenColor);
      SetUpButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Reopens the same setup dialog that getSetup built; the criteria entered last time are
          // still in its fields.
          setupDial.setVisible(true);
        }
      });
      SetUpButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(SetUpButton);

      //PRINT Button
      PrintButton.setBackground(panelbg);
      PrintButton.setColor(greenColor);
      PrintButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Print();
        }
      });
      PrintButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(PrintButton);

      //LEGEND Button
      LegendsButton.setBackground(panelbg);
      LegendsButton.setColor(greenColor);
      LegendsButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          buildLegendPrint();
        }
      });
      LegendsButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(LegendsButton);

      //HELP Button
      HelpButton.setBackground(panelbg);
      HelpButton.setColor(greenColor);
      HelpButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The help window is shown modally over this frame; any failure falls through to a
            // message dialog instead of stopping the program.
            miscHelpBox helpwindow = new miscHelpBox(stu504List.this,
                PROGRAM, "[helpstu504List]", "stu504List.txt",true);
            setCursor(Cursor.getDefaultCursor());
          } catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
                + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(),
                "Unable to process the help system", true);
          }

        }
      });
      HelpButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(HelpButton);

      //TERMS Button
      TermsButton.setBackground(panelbg);
      TermsButton.setColor(greenColor);
      TermsButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              // Constructing miscDoTerms is the whole action; the reference is then dropped.
              miscDoTerms terms = new miscDoTerms();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              if(terms!=null){
                terms = null;
              }
            } catch (Exception termsEx) {
              System.out.println("in 'termsB_actionPerformed', Exception"
                  + " termsEx is:  " + termsEx.toString());
              System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });
      TermsButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(TermsButton);

      //QUIT Button
      QuitButton.setBackground(panelbg);
      QuitButton.setColor(greenColor);
      QuitButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Hides the frame first, then closeall releases the references this window holds.
          MFrame.setVisible(false);
          closeall();
        }
      });
      QuitButton.setPreferredSize(new Dimension(96, 26));
      ButtonRow.add(QuitButton);

      // Builds one checkbox per header column; this needs head and columnsVisible already set by
      // the DrawTable call above.
      columnsMenu = createMenus();
      // The menu is shown through a ComboMenuBar so it sits in the button row like the other
      // buttons.
      ComboMenuBar hideB = new ComboMenuBar(columnsMenu, greenColor);
      hideB.setMargin(new Insets(0, 0, 0, 0));
      hideB.setSize(90, 26);
      hideB.setBorder(BorderFactory.createRaisedBevelBorder());
      ButtonRow.add(hideB);

      Bottom.add(Center, BorderLayout.CENTER);
      Bottom.add(ButtonRow, BorderLayout.PAGE_END);

      //Frame
      MFrame.add(Bottom);
      MFrame.setVisible(true);

      //Container
      TempCon.setVisible(true);
      Bottom.setVisible(true);
      //Show Scr
      getSetup();
    } catch (Exception e) {
      e.printStackTrace();
    }

  } // end of init

  ///SETUP DIALOG
  private void getSetup() {
    try {
      // Modal and owned by this frame; it is built once and shown again by the SETUP button.
      setupDial = new JDialog(this, "504 Student List Setup", true);
      setupDial.setBackground(panelbg);
      tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial.setBackground(panelbg);

      JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
      JPanel DatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
      JPanel yPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
      JPanel gradePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
      JPanel ShowPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
      JPanel BreakPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));

      JPanel DisablePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5,
          10));
      JPanel AccommodationPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,
          5, 10));

      JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));

      sPanel.setBackground(panelbg);
      dPanel.setBackground(panelbg);
      DatePanel.setBackground(panelbg);
      yPanel.setBackground(panelbg);
      gradePanel.setBackground(panelbg);
      ShowPanel.setBackground(panelbg);
      SetUpRow.setBackground(panelbg);
      BreakPanel.setBackground(panelbg);

      DisablePanel.setBackground(panelbg); // disabilty panel
      AccommodationPanel.setBackground(panelbg); // Accommodation panel

      // The lists are rebuilt fresh each time the dialog is constructed.
      distV = new Vector();
      schoolsV = new Vector();
      yearsV = new Vector();
      gradeV = new Vector();
      clubV = new Vector();
      sportV = new Vector();
      PamsData test = SetupValue.getYears(dlink);
      yearsV = pulldata(test);
      yearCombo = new JComboBox(yearsV);
      // Selects the current year; a saved Year preference may replace this selection further down.
      yearCombo.setSelectedItem(saveYrS);

      // Districts are fetched for the current year only, when the dialog is built.
      distV = PCLcontact.getDists(saveYrS);
      DistCom = new JComboBox(distV);

      // Initial school list; the click handler below fetches it again for whatever year and
      // district are selected at that moment.
      schoolsV = PCLcontact.getSchools(saveYrS, DistrictS);

      schText.setPreferredSize(new Dimension(100, 20));
      schText.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          // Fetching on each click lets the picker follow any change to the year or district
          // combos made after the dialog opened.
          schoolsV = PCLcontact.getSchools(yearCombo.getSelectedItem().
              toString().trim(),
              DistCom.getSelectedItem().toString().trim());

          // Turns the "number name" strings into the value/description rows that UIListPicker
          // shows.
          PamsData pd = ReworkSchVector(schoolsV);

          UIListPicker ListPick = new UIListPicker(setupDial,
              "School Select", pd, false, true);
          // The picker's result string goes into the field as it is, and getOKdata later sends
          // that text as the school criterion.
          schText.setText(ListPick.getString());

        }
      });

      // Grades are fetched once, for the current year and starting district; later changes to the
      // combos do not refresh this list.
      gradeV = PCLcontact.getGrades(saveYrS, DistrictS);
      GradeText.setPreferredSize(new Dimension(100, 20));
      GradeText.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          PamsData pd = new PamsData();
          pd = ReworkGrdVector(gradeV);

          UIListPicker ListPick = new UIListPicker(setupDial,
              "Grade Select", pd, false, true);
          GradeText.setText(ListPick.getString());
        }
      });

      // disabilities
      DisableText.setPreferredSize(new Dimension(100, 20));
      DisableText.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
            SetupValue sv = new SetupValue();
            // The disability choices come from SetupValue; the picker returns both the display
            // string and the selected vector.
            UIListPicker lp = new UIListPicker(setupDial, "Disabilities", sv.get504Disabilities(), false, true);
            DisableText.setText(lp.getString());
            DisableV = lp.getVector();

        }
      });

  // accommodations
      AccommodationText.setPreferredSize(new Dimension(100,20));
      AccommodationText.addMouseListener(new MouseAdapter(){
          public void mouseClicked(MouseEvent me){
              SetupValue sv = new SetupValue();
              UIListPicker lp = new UIListPicker(setupDial, "Accomodations", sv.get504Accomodations(), false, true);
              AccommodationText.setText(lp.getString());
              AccommodateV = lp.getVector();

          }
      });

      //Show
      AllStu = new JRadioButton("ALL");
      SpedOnly = new JRadioButton("Sped Only");
      NonSped = new JRadioButton("Non Sped");
      // ALL starts selected, and the ButtonGroup keeps exactly one of the three choices on.
      AllStu.setSelected(true);

      ButtonGroup group = new ButtonGroup();
      group.add(AllStu);
      group.add(SpedOnly);
      group.add(NonSped);

      AllStu.setBackground(panelbg);
      AllStu.setForeground(yellowColor);
      SpedOnly.setBackground(panelbg);
      SpedOnly.setForeground(yellowColor);
      NonSped.setBackground(panelbg);
      NonSped.setForeground(yellowColor);

      currentDate = new Date();
      asofDateText.setPreferredSize(new Dimension(100, 20));
      // The as-of field defaults to today; clicking it opens the calendar through showDate.
      asofDateText.setText(tsdf.format(currentDate));
      asofDateText.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          asofDateTextMouseClicked(evt);
        }
      });

      // Replaces the field's earlier checkbox with a labelled one, and getOKdata reads this
      // instance.
      PrintBreak = new JCheckBox("Print Break on School");
      PrintBreak.setBackground(panelbg);

      //empty filler
      JLabel empty = new JLabel(" ");
      empty.setBackground(panelbg);
      empty.setForeground(panelbg);

      //labels
      JLabel Sch = new JLabel("School(s): ");
      JLabel Dist = new JLabel("Select a District: ");
      JLabel Yr = new JLabel("Select the Year: ");
      JLabel AsOf = new JLabel("As Of Date: ");
      JLabel FromG = new JLabel("Grade(s): ");
      JLabel Show = new JLabel("Show: ");
      JLabel Disble = new JLabel("Disabilities: ");
      JLabel Accomodate = new JLabel("Accommodations: ");

      JLabel Break = new JLabel(": ");

      yPanel.add(Yr);
      yPanel.add(empty);
      yPanel.add(yearCombo);

      dPanel.add(Dist);
      dPanel.add(empty);
      dPanel.add(DistCom);

      sPanel.add(Sch);
      sPanel.add(empty);
      sPanel.add(schText);

      DatePanel.add(AsOf);
      DatePanel.add(empty);
      DatePanel.add(asofDateText);

      gradePanel.add(FromG);
      gradePanel.add(empty);
      gradePanel.add(GradeText);

      DisablePanel.add(Disble);
      DisablePanel.add(empty);
      DisablePanel.add(DisableText);

    AccommodationPanel.add(Accomodate);
    AccommodationPanel.add(empty);
    AccommodationPanel.add(AccommodationText);

      ShowPanel.add(Show);
      ShowPanel.add(empty);
      ShowPanel.add(AllStu);
      ShowPanel.add(SpedOnly);
      ShowPanel.add(NonSped);

      BreakPanel.add(PrintBreak);
      //OK Button
      OKButton.setBackground(panelbg);
      OKButton.setColor(greenColor);
      OKButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // getOKdata starts the search on a separate thread and returns, so the dialog is hidden
          // before the rows arrive.
          getOKdata();
          //hide the setup screen once the data has been requested
          setupDial.setVisible(false);
          setCursor(Cursor.getDefaultCursor());
        }

      });
      OKButton.setPreferredSize(new Dimension(96, 26));
      SetUpRow.add(OKButton);
      SetUpRow.add(empty);

      //Cancel Button
      CancelButton.setBackground(panelbg);
      CancelButton.setColor(greenColor);
      CancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          //don't close the program just hide the dialog
          setupDial.setVisible(false);
        }
      });
      CancelButton.setPreferredSize(new Dimension(96, 26));
      SetUpRow.add(CancelButton);

      SetUpRow.setBorder(BorderFactory.createEtchedBorder());

      JPanel midPanel = new JPanel();
      // Nine rows, one for each of the nine panels added below.
      midPanel.setLayout(new GridLayout(9, 1));

      midPanel.setBackground(panelbg);
      midPanel.setBorder(BorderFactory.createEtchedBorder());

      midPanel.add(yPanel);
      midPanel.add(dPanel);
      midPanel.add(sPanel);
      midPanel.add(gradePanel);
      midPanel.add(DisablePanel);
      midPanel.add(AccommodationPanel);
      midPanel.add(ShowPanel);

      midPanel.add(DatePanel);
      midPanel.add(BreakPanel);
      tempCon.add(midPanel, BorderLayout.CENTER);
      tempCon.add(SetUpRow, BorderLayout.PAGE_END);
      tempCon.setBackground(panelbg);
      setupDial.setSize(400, 350);
      setupDial.setLocation(400, 250);

      try { //I don't want to problems stopping the flow out of here.
        //try getting the preferences which should be stored from before.
        YearS = Preference.getPreference("Year").trim();
        DistrictS = Preference.getPreference("District").trim();
        String SchS = Preference.getPreference("School").trim();
        // asOf is restored here, but the as-of field keeps today's date.
        asOf = Preference.getPreference("AsOfDate").trim();

        String gradeFrom = Preference.getPreference("gradeFrom").trim();

        String disable = Preference.getPreference("disable").trim();
        String accomm = Preference.getPreference("accommodate").trim();

        yearCombo.setSelectedItem(YearS);

        DistCom.setSelectedItem(DistrictS);

          schText.setText(SchS);
        GradeText.setText(gradeFrom);
        DisableText.setText(disable);
        AccommodationText.setText(accomm);

      }catch (Exception sQ) {
        System.out.println(
        "There are no preferences at this time or the setup data wasn't set correctly.");
        sQ.printStackTrace();

    }
      // The red help box is shown only while showRed is still true.
      if (showRed == true) {
        try {
          // The box text comes from the help file section also used by the HELP button.
          String msg = scu.readFile("[helpstu504List]");
          scu.manualsetredBoxBool = true;

          double sizeDbl = setupDial.getWidth() * .9;
          String sizeS = java.lang.Double.toString(sizeDbl);
          if (sizeS == null) {
            sizeS = "";
          }
          sizeS = sizeS.trim();
          if (sizeS.equals("")) {
            sizeS = "0";
          }
          if (sizeS.indexOf(".", 0) > -1) {
            sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
          }
          int redwidthI = setupDial.getWidth();

          // The box is placed at the left edge, level with the dialog's top, and sized to the
          // dialog's full width and height.
          scu.xposI = 0;
          scu.yposI = setupDial.getY();
          scu.showRedBox(setupDial, msg,
              "504 Student List 02/25/2010 " + getVersion(),
              redwidthI, setupDial.getHeight(),
              false, true);
        } catch (Exception showsetupDial) {
          System.out.println("exception showsetupDial is:  " +
              showsetupDial.toString());
          new showDialog(getContentPane(),
              "Unable to show the 'red box' help screen.", true);
          showsetupDial.printStackTrace();
        }
      }
      // Kept on top so the status and help windows cannot hide it; because it is modal, the next
      // call blocks until the user closes it.
      setupDial.setAlwaysOnTop(true);
      setupDial.setVisible(true);

    } catch (Exception B) {
      System.out.println("Problem with the getSetup function.");
      B.printStackTrace();
    }
  } // end of setup Dialog

  /**
   * Splits each school entry at its first space into a value and a description; for example "012
   * Central High" becomes the row ["012", "Central High"].
   */
  private PamsData ReworkSchVector(Vector sch){

    PamsData pd = new PamsData();
  Vector hVec = new Vector();
    hVec.add("Value");
    hVec.add("Description");

    Vector dVec = new Vector();
    Vector rVec = new Vector();

    for (int i=0; i<sch.size(); i++){
      String temp = sch.elementAt(i).toString().trim();

      String num = "";
      String name = "";
      int stop = 0;

      try{
        // An entry with no space gives -1 here, so substring throws; that entry is skipped after
        // the stack trace is printed.
        stop = temp.indexOf(" ");
        num = temp.substring(0, stop).trim();
        name = temp.substring(stop).trim();

        rVec.addElement(num);
        rVec.addElement(name);
        dVec.addElement(rVec);
      }catch(Exception e){
        e.printStackTrace();
      }

      // A new vector for each row keeps the rows from sharing one list; it is also renewed after a
      // failed entry, which added nothing to it.
      rVec = new Vector();

    }

  pd.set_HEADER(hVec);
  pd.set_ROWS(dVec);

  return pd;
}

/**
 * Each grade becomes a row with the grade as value and an empty description; for example "09"
 * becomes ["09", ""].
 */
private PamsData ReworkGrdVector(Vector sch){

  PamsData pd = new PamsData();
  Vector hVec = new Vector();
  hVec.add("Value");
  hVec.add("Description");

  Vector dVec = new Vector();
  Vector rVec = new Vector();
  String name = "";

  for (int i=0; i<sch.size(); i++){
    String temp = "";
    temp = sch.elementAt(i).toString().trim();
    rVec.addElement(temp);
    rVec.addElement(name);
    dVec.addElement(rVec);

    rVec = new Vector();

  }

  pd.set_HEADER(hVec);
  pd.set_ROWS(dVec);

  return pd;
}

///Get OK Button
  private void getOKdata() {
    try {

      String SchS = "";

      String disable = "";
      String accomm = "";

      try {
        // A null selection throws here, and the catch then leaves the remaining fields as they
        // were before OK was pressed.
        YearS = yearCombo.getSelectedItem().toString().trim();
        DistrictS = DistCom.getSelectedItem().toString().trim();
        SchS = schText.getText().trim();
        asOf = asofDateText.getText().trim();

        FromGrd = GradeText.getText().trim();

        disable = DisableText.getText().trim();
        // Kept in separate fields because Print builds its footer from them after the request has
        // finished.
        DisabilitySelections =disable;

        accomm = AccommodationText.getText().trim();
        AccommodationSelections = accomm;

      } catch (Exception e) {
        System.out.println("getOKdata(): Error getting the data from the setup box!");
        e.printStackTrace();
      }

      try {
        // Preferences are saved before the date is parsed and the search runs, so they persist
        // even if either of those fails.
        Preference.setPreference("Year", YearS);
        Preference.setPreference("District", DistrictS);
        Preference.setPreference("School", SchS);
        Preference.setPreference("AsOfDate", asOf);

        Preference.setPreference("gradeFrom", FromGrd);

        Preference.setPreference("disable", disable);
        Preference.setPreference("accommodate", accomm);
      } catch (Exception exception) {
        System.out.println("getOKdata(): Error saving preferences!");
        exception.printStackTrace();
      }

      FromSch = SchS;
      // The as-of text must match MM/dd/yyyy; if it does not, parse throws to the outer catch, no
      // search starts and showRed stays true.
      Date tempDate = tsdf.parse(asOf);

      String Show = "ALL";
      if (AllStu.isSelected()) {
        Show = "ALL";
      } else if (SpedOnly.isSelected()) {
        Show = "Sped Only";
      } else if (NonSped.isSelected()) {
        Show = "Non Sped";
      } else {
        Show = "ALL";
      }

      // A new map on every OK keeps stale keys such as printBreak from an earlier run out of the
      // request.
      hm = new HashMap(); //always start fresh

      // The request carries an entry whose key and value are both "BuildTableData", just as
      // Print's school-name lookup carries "BuildSchoolName".
      hm.put("BuildTableData", "BuildTableData");

      hm.put("year", YearS);
      hm.put("district", DistrictS);
      hm.put("school", FromSch);
      hm.put("grades", FromGrd);
      // The as-of value is sent as a Date object; every other criterion is sent as a string.
      hm.put("Date", tempDate);
      hm.put("show", Show);

      hm.put("Disability", disable);
      hm.put("Accommodation", accomm);

      // The printBreak key is present only when the box is checked, and BreakPrint mirrors the
      // same choice for DrawTable and Print.
      if (PrintBreak.isSelected()) {
        hm.put("printBreak", "printBreak");
        BreakPrint = true;
      } else {
        BreakPrint = false;
      }

      try { //I don't want this issue to hold up the program.
        try {
          // The query, the status dialog and the redraw all run on this thread, so getOKdata can
          // return and let the setup dialog close at once.
          Thread startTable = new Thread(){
            public void run() {
                BuildStatus("", "Please wait one moment "
                    + "while the program gathers and processes the data.",
                    false);
                // Data is replaced by the returned rows before DrawTable runs, because DrawTable
                // decides between the blank row and real rows by looking at Data.
                Data = PCL504List.st504List(Master.getConnection(),hm);

                System.out.println(" The data has been returned from the server.");

                DrawTable();
                DataDial.setVisible(false);
                // Setting the dialog to null makes BuildStatus build a new one for the next
                // search.
                DataDial = null;
            }
          };
          startTable.start();
          System.out.println("Thread should be done by now.");
          startTable = null;
        } catch (Exception e) {
          e.printStackTrace();
        }

      } catch (Exception e) {
        System.out.println("getOKdata(): Error getting the data from the back end!");
        e.printStackTrace();
      }

      /*All done show table display now */
      showRed = false;

    } catch (Exception ex) {
      System.out.println(
          "Problem with getting the setup data out or with saving the preferences.");
      ex.printStackTrace();
    }
  } //end of getOk Data

  /*create a status dialog to keep the dialog with the table onscreen*/
  private void BuildStatus(String title, String Message, boolean type) {
    // Not modal, so the worker thread keeps running while the message is on screen.
    DataDial = new JDialog(this, "Status Dialog", false);
    DataDial.setSize(500, 90);
    DataDial.setLocation(400, 350);
    Container tempCon2 = DataDial.getContentPane();
    tempCon2.setBackground(panelbg);
    tempCon2.setLayout(new BorderLayout());
    DataDial.setBackground(panelbg);
    StatusLabel = new JLabel(Message);
    StatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    tempCon2.add(StatusLabel, BorderLayout.CENTER);
    DataDial.setAlwaysOnTop(true);
    DataDial.setVisible(true);

  } //end of build status dialog

  /*this will be the primary table for the program, don't worry about the data comming in to be loaded*/
  private void DrawTable() {
    // tooltip runs parallel to head: entry j describes column j and is put on that column's
    // renderer further down.
    Vector tooltip = new Vector();
    head = new Vector(1, 1);

    // These names must match the strings tested in Spacing, PrintSpacing, Print and
    // createCheckboxMenuItem.
    head.addElement("Student Name");
    head.addElement("Sidno");
    head.addElement("SSN");
    head.addElement("School");
    head.addElement("Grd");
    head.addElement("Eth");
    head.addElement("Gen");
    head.addElement("Age");
    head.addElement("Birth Date");
    head.addElement("Disabiliy");
    head.addElement("Test");
    head.addElement("Accommodations");
    head.addElement("Init Eval");
    head.addElement("Last Eval");
    head.addElement("Next Eval");
    head.addElement("IAP Review");
    head.addElement("Next IAP");

    tooltip.addElement("Student Name");
    tooltip.addElement("Student ID Number");
    tooltip.addElement("Last 4 digits of the Student's SSN");
    tooltip.addElement("School");
    tooltip.addElement("Grade Level");
    tooltip.addElement("Ethnicity");
    tooltip.addElement("Gender");
    tooltip.addElement("Age");
    tooltip.addElement("Date of Birth");
    tooltip.addElement("Qualifying Disability");
    tooltip.addElement("Standardized Assessment");
    tooltip.addElement("Accommodations Needed for Assessment");
    tooltip.addElement("Initial Eval Date");
    tooltip.addElement("Last Eval Date");
    tooltip.addElement("Next Eval Date");
    tooltip.addElement("IAP Review Date");
    tooltip.addElement("Next IAP Review Date");

    // A new flag array sized to the headers; its values are filled from the menu checkboxes once
    // real data is shown.
    columnsVisible = new boolean[head.size()];

    //this will be a dummy row of data to get the column to show even before a search is done.
    Vector blankRow = new Vector();
    try {
      /*here if there is no data then we will use a blank row*/
      if (Data.isEmpty()) {
        //load in a single blank row
        for (int i = 0; i < head.size(); i++) {
          // One blank cell per header, so the columns and their headers appear before any search
          // has run.
          blankRow.addElement(" ");
        }
        Vector TableV = new Vector();
        TableV.addElement(blankRow);

        //SORT
        //to allow all of the data to work in the this table we have to use and extended version fo the defaulttablemodel
        myTableModel = new miscTableHide(TableV, head);
        sorter = new grTableSorter(myTableModel);
        MyTable = new JTable(sorter);
        JTableHeader tableHeader = MyTable.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = MyTable.getColumnModel();
        TableColumn tc = null;
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();

        for (int i = 0; i < count; i++) {
          tc = tcm.getColumn(i);
          tc.setHeaderRenderer(tableCellRenderer);
        }
        // AttributiveCellRenderer is the default for Object cells, but the per-column
        // ColorLoadCountCells set later take precedence.
        MyTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

        Spacing(MyTable);
        MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The old pane is removed before a new one is built, so Center never holds two tables.
        Center.remove(jScrollPane1);

        jScrollPane1 = new JScrollPane(MyTable,
                                       JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        //this data just has the headers to start with
      } else {
        Center.remove(jScrollPane1);

        jScrollPane1 = null;
        // The previous table, sorter and pane are released before new ones are built from Data.
        MyTable = null;
        sorter = null;

        /*here we are going to have all of the data in the table but we are using a custom table
         model that tracks column visibility to determine if the column
         is to be shown or if it should be hidden.
         */
        myTableModel = new miscTableHide(Data, head);

        sorter = new grTableSorter(myTableModel);
        MyTable = new JTable(sorter);
        JTableHeader tableHeader = MyTable.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = MyTable.getColumnModel();
        TableColumn tc = null;
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();

        for (int i = 0; i < count; i++) {
          tc = tcm.getColumn(i);
          tc.setHeaderRenderer(tableCellRenderer);
        }
        MyTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

        Spacing(MyTable);
        MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        if (BreakPrint) {
          sorter.setSortingStatus(2, 1);
        }
        jScrollPane1 = new JScrollPane(MyTable,
                                       JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      }

      //if this isn't the first load of the table and the user had hidden some of the columns
      //then the last setting should be on the table model and need to be set to be passed to
      // the drawing of the table.

      try {
        // blankRow is empty only on the data branch, so the checkbox states are restored only when
        // real rows are shown; item i+1 is the checkbox for column i.
        if (blankRow.size() < 2) {
          //only change the column visible values if it's not the first load of the table.
          for (int i = 0; i < head.size(); i++) {
            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(i + 1);
            columnsVisible[i] = check.isSelected();
            myTableModel.updateColumnsVisible(columnsVisible);

          } //end of for from going over the head.size()
        } //end of if to change columnsVisiable values
      } catch (Exception uiex) {
        //don't do anything becuase we don't want to block with this issue.
      }

      //set some descriptions
      for (int j = 0; j < MyTable.getModel().getColumnCount(); j++) {
        for (int h = 0; h < MyTable.getModel().getRowCount(); h++) {
          try {
            // Each column gets its own renderer with that column's tooltip; the row loop sets it
            // again on every pass, and the last one set stays.
            TableColumn column = MyTable.getColumnModel().getColumn(j);
            ColorLoadCountCells renderer = new ColorLoadCountCells();
            column.setCellRenderer(renderer);
            renderer.setToolTipText(tooltip.elementAt(j).toString().trim());
            renderer.setFont(new Font("Serif", Font.PLAIN, 12));
          } catch (Exception e) {
            scUtility.out("scUtility.applyFormat() :" + e.toString());
            e.printStackTrace();
          }
        } //end of for that works through the model rows
      } //end of for that works through the all of the columns

      // Widths are applied again after the renderers are swapped, so the name-based column sizes
      // hold.
      Spacing(MyTable);
      MyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The new scroll pane goes into Center, and revalidate and repaint make the new table appear
      // in place of the old one.
      Center.invalidate();
      Center.add(jScrollPane1);
      Center.revalidate();
      jScrollPane1.setVisible(true);
      MyTable.setVisible(true);
      Center.repaint();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  } //end of draw table

  /*let's print today*/
  private void Print() {
    try {
      // For a grouped print the School column is forced visible and its checkbox checked, so the
      // grouping column is always in the printout.
      if (BreakPrint) {
        for (int i = 0; i < head.size(); i++) {
          JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(i + 1);
          String name = head.elementAt(i).toString().trim();


          //Did the user select to have the checkbox so when it prints
          //we want it to be true if we are printing a break

          if ((BreakPrint) && (name.equals("School"))) {
            columnsVisible[i] = true;
            check.setSelected(true);
          } else {
            columnsVisible[i] = check.isSelected();
          }

          myTableModel.updateColumnsVisible(columnsVisible);

        } //end of for from going over the head.size()
      } //end of if to change columnsVisiable values

      Spacing(MyTable);

      Vector data = new Vector();
      Vector row = new Vector();
      // Copies the cells as trimmed strings in the row and column order the screen table currently
      // shows, so hidden columns and the current sort carry over to the printout.
      for (int a = 0; a < MyTable.getRowCount(); a++) {
        for (int b = 0; b < MyTable.getColumnCount(); b++) {
          String temp = MyTable.getValueAt(a, b).toString().trim();
          row.addElement(temp);
        }
        data.addElement(row);
        row = new Vector();
      }

      Vector header = new Vector();
      for (int c = 0; c < MyTable.getColumnCount(); c++) {
        String temp = MyTable.getColumnName(c).trim();
        header.addElement(temp);
      }

      // A separate model and sorter are used, so printing never changes the table on screen.
      miscTableHide model = new miscTableHide(data, header);
      grTableSorter sorterT = new grTableSorter(model);
      JTable Printy = new JTable(sorterT);
      PrintSpacing(Printy);

      int breaker = 0;

      // Finds the School column in the printed column set; when several columns match, the last
      // one wins, and breaker stays 0 if none does.
      for (int i = 0; i < Printy.getColumnCount(); i++) {
        String name = Printy.getColumnName(i).trim();
        if (name.equals("School")) {
          breaker = i;
        }
      }

      if (BreakPrint) {
        sorterT.setSortingStatus(breaker, 1);
      }

      //Get the school name;
     HashMap param = new HashMap();
      try {

        // A school entry of at most three characters is looked up by name; a longer entry leaves
        // SchoolName blank, and an empty result keeps the earlier name.
        if (schText.getText().trim().length()<=3) {
        param.put("BuildSchoolName", "BuildSchoolName");
          param.put("year",YearS);
        param.put("district",DistrictS);
        param.put("school",FromSch);
        PamsData tempD = PCL504List.buildSchoolName(Master.getConnection(),param);
        if (tempD.first()){
          SchoolName = tempD.getString("name");
        }
        } else {
          SchoolName = "";
        }
        System.out.println("this school name: " + SchoolName);
      } catch (Exception ex) {
        ex.printStackTrace();
        Logger.getLogger(stu504List.class.getName()).
            log(Level.SEVERE, null, ex);
      }

      String headerS = "504 Student List";
      String subheaderS = "As Of: " + asOf;
      subheaderS += "";

      String left1S = "Year:  " + YearS + "  District: " + DistrictS;
      String left2S = "Sch(s): " + FromSch + " "  +SchoolName.trim();
      String left3S = "Grades: " + FromGrd;

      String right1S = "stu504List";
      String right2S = getVersion();

      String footleft1S = "Disability: " + DisabilitySelections;
      String footleft2S = "Accommodation: " + AccommodationSelections;

      String footright1S = "";

      // If none of the three choices is selected the text stays empty, and the footer reads just
      // "Sped: ".
      if (AllStu.isSelected()) {
        footright1S = "All ";
      } else if (SpedOnly.isSelected()) {
        footright1S = "Sped Only ";
      } else if (NonSped.isSelected()) {
        footright1S = "Non Sped ";
      }

      footright1S = "Sped: " + footright1S;

//here I need to determine if we need to break by school
      if(BreakPrint) {
          // The grouped form receives the School column index as an extra argument; both forms
          // share the same header and footer texts and the same 7, 7 values.
          new miscPrintJasperReport(Printy,
                                 1,
                                  headerS, subheaderS, left1S, left2S, left3S,
                                  right1S, right2S, footleft1S, footleft2S,
                                  footright1S, 7, 7,breaker);
      }else {
      new miscPrintJasperReport(Printy,
                                 1,
                                  headerS, subheaderS, left1S, left2S, left3S,
                                  right1S, right2S, footleft1S, footleft2S,
                                  footright1S, 7, 7);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  } //end of primary print method

  /*manages the spaces of the table*/
  private void Spacing(JTable Printing) {
    // Sets column widths by header name, and the tests run in order. "School" is matched before
    // the "Name" test, while "Student Name" matches "Name" and gets a preferred width of 185.
    String name = "";
    for (int A = 0; A < Printing.getColumnCount(); A++) {
      name = Printing.getColumnName(A).trim();
      // SSN, School and Test share a narrow 40-pixel preferred width.
      if ((name.equalsIgnoreCase("SSN")) || (name.equals("School")) ||(name.equals("Test"))) {
        try {
          TableColumn tc = Printing.getColumnModel().getColumn(A);
          tc.setMinWidth(30);
          tc.setMaxWidth(80);
          tc.setPreferredWidth(40);
          tc.setWidth(40);

        } catch (Exception setcolsize) {
          setcolsize.printStackTrace();
        }
      } else if (name.contains("Name")) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(100);
            tc.setMaxWidth(500);
            tc.setPreferredWidth(185);
            tc.setWidth(185);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if ((name.equals("Grd"))||(name.equals("Eth"))||(name.equals("Gen"))||(name.equals("Age"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(15);
            tc.setMaxWidth(50);
            tc.setPreferredWidth(28);
            tc.setWidth(28);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if ((name.contains("Birth"))||(name.contains("Eval"))||(name.contains("IAP"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(30);
            tc.setMaxWidth(100);
            tc.setPreferredWidth(80);
            tc.setWidth(80);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      }else if (name.equals("Sidno")) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(30);
            tc.setMaxWidth(80);
            tc.setPreferredWidth(55);
            tc.setWidth(55);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if ((name.equals("Assessment"))||(name.equals("Disabiliy"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(80);
            tc.setMaxWidth(170);
            tc.setPreferredWidth(100);
            tc.setWidth(100);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else  {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(115);
            tc.setMaxWidth(170);
            tc.setPreferredWidth(120);
            tc.setWidth(120);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      }
    } //end of looper
  } //end of function

  /*this is all about look and feel*/
  private void PrintSpacing(JTable Printing) {

    // Print-only widths, narrower than Spacing's. School, Test and the legend's Value column all
    // go to the 45-pixel branch at the end.
    String name = "";
    for (int A = 0; A < Printing.getColumnCount(); A++) {
      name = Printing.getColumnName(A).trim();
   if (!(name.equals("School"))&&(!name.equals("Test")) && (!name.equals("Value"))) {

      if(name.equalsIgnoreCase("SSN")) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(20);
            tc.setMaxWidth(80);
            tc.setPreferredWidth(35);
            tc.setWidth(35);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      }else if (name.contains("Name")) {
        try{
          TableColumn tc = Printing.getColumnModel().getColumn(A);
          tc.setMinWidth(100);
          tc.setMaxWidth(500);
          tc.setPreferredWidth(175);
          tc.setWidth(175);

        }catch(Exception setcolsize){
          setcolsize.printStackTrace();
        }
      }else if ((name.equals("Grd"))||(name.equals("Eth"))||(name.equals("Gen"))||(name.equals("Age"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(15);
            tc.setMaxWidth(50);
            tc.setPreferredWidth(28);
            tc.setWidth(28);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if ((name.contains("Birth"))||(name.contains("Eval"))||(name.contains("IAP"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(30);
            tc.setMaxWidth(100);
            tc.setPreferredWidth(70);
            tc.setWidth(70);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      }else if (name.equals("Sidno")) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(30);
            tc.setMaxWidth(80);
            tc.setPreferredWidth(55);
            tc.setWidth(55);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if ((name.equals("Assessment"))||(name.equals("Disabiliy"))) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(50);
            tc.setMaxWidth(170);
            tc.setPreferredWidth(70);
            tc.setWidth(70);

          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else if (name.contains("Description")) {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(100);
            tc.setMaxWidth(500);
            tc.setPreferredWidth(340);
            tc.setWidth(340);
          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      } else {
          try {
            TableColumn tc = Printing.getColumnModel().getColumn(A);
            tc.setMinWidth(50);
            tc.setMaxWidth(270);
            tc.setPreferredWidth(95);
            tc.setWidth(95);
          } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
          }
      }
    } else {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(30);
        tc.setMaxWidth(80);
        tc.setPreferredWidth(45);
        tc.setWidth(45);
      } catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
  } //main for loop
}
  /*build the legend per your needs*/
  private void buildLegendPrint(){

    // The legend table always has the two columns Value and Description, filled with the rows
    // returned by buildLegend.
    Vector header = new Vector();
    header.addElement("Value");
    header.addElement("Description");

    Vector data = new Vector();
    String headerS = "504 Student List";
    // This is overwritten below, so the printed subheader is always "504 Codes Legend".
    String subheaderS = "" + asOf;

    String left1S = "Year:  " + YearS + "  District: " + DistrictS;
    String left2S = "Schools: " + FromSch;
    String left3S = "Grades: " + FromGrd;

    String right1S = "stu504List";
    String right2S = getVersion();

    // The legend has no footer text.
    String footleft1S = "";
    String footleft2S = "";

    String footright1S = "";

    PamsData PDdisability = PCL504List.buildLegend();
    data = PDdisability.get_ROWS();

    subheaderS = "504 Codes Legend";

    miscTableHide model = new miscTableHide(data, header);
    grTableSorter sorterT = new grTableSorter(model);
    JTable Printy = new JTable(sorterT);

    // PrintSpacing gives Value the compact width and Description the wide one.
    PrintSpacing(Printy);

    new miscPrintJasperReport(Printy,
                               1,
                               headerS, subheaderS, left1S, left2S, left3S,
                               right1S, right2S, footleft1S, footleft2S,
                               footright1S, 7, 7);

  }


/*this will open a calendar for month - day year selection*/
  private void asofDateTextMouseClicked(MouseEvent evt) {
    try {
      // Any exception from showDate, including ones its own catch does not handle, ends here, and
      // the field keeps its old text.
      showDate( asofDateText);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /*
      opens a calendar dialog starting from the date in the field and writes the picked date back as MM/dd/yyyy.
   */
  private void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();

    //let users type in the date without separators ==> MMDDYY or MMDDYYYY
    try {
      // Six digits MMDDYY are rearranged to YY-MM-DD before the calendar sees them.
      if (curDateStr.length() == 6) {
        //try shortened form of date
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);

        curDateStr = year + "-" + month + "-" + day;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
        //try shortened form of date
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);

        curDateStr = year + "-" + month + "-" + day;
      }

      if (curDateStr != null) {
        curDateStr = curDateStr.trim();
      }

      //bring a calendar dialog to show allow user to select a valid day
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) {
        newDateStr = "";
      }

      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      //parse the date string a little bit to fix the MM/dd/yyyy issue.
      String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11,8, 9);
      // The formatted text is split on "/" with the first token taken as year, then month and day,
      // and rebuilt as month/day/year to match tsdf. Fewer than three tokens throws an exception
      // that only the caller catches.
      StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
      String year = datefix.nextToken();
      String month = datefix.nextToken();
      String dates = month + "/" + datefix.nextToken() + "/" + year;
      finDateStr = dates;
      // Fixed to false, so the weekday block never runs and the rebuilt text is written directly
      // by the else branch.
      boolean dateCheck = false;
      //the day of week check is switched off
      if (dateCheck) {
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));
        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int dayday = today.get(Calendar.DAY_OF_WEEK);

        datetxt.setText(finDateStr);

      } else {
        datetxt.setText(finDateStr);
      }

    } catch (NumberFormatException numberFormatException) {
      numberFormatException.printStackTrace();
    }

  } // end of method showDate

  /*create the hide menu*/
 private JMenu createMenus() {

   // The label is added first, which puts column i's checkbox at menu index i+1.
   columnsMenu.add("Hide Columns");

   for (int i = 0; i < head.size(); i++) {
     columnsMenu.add(createCheckboxMenuItem(head.get(i).toString(), i,
                                            MyTable, columnsMenu));
   }

   return columnsMenu;
 } //end of createMenu

 /*a sub of hidden menu*/
 private JCheckBox createCheckboxMenuItem(String name,
                                         int col, JTable myTable,
                                         JMenu columnsMenu) {
   // The checkbox text is the column name; with no action command set, the action event carries
   // that text, and the listener uses it to find the column.
   JCheckBox checkboxMenuItem = new JCheckBox(name);
   checkboxMenuItem.setSelected(true);
   // Every column starts visible, matching the checked box.
   columnsVisible[col] = true;

   checkboxMenuItem.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
       try {
         String event = e.getActionCommand();
         // The listener reads the fields head, MyTable and myTableModel rather than the
         // parameters, so it works on whichever table DrawTable built last.
         for (int c = 0; c < head.size(); c++) {
           String colName = head.get(c).toString();
           if (event.equals(colName)) {
             JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
             columnsVisible[c] = check.isSelected();
             // After the flags change the model announces a structure change, and the JTable
             // rebuilds its columns, which drops their renderers and widths; the steps below put
             // them back.
             myTableModel.updateColumnsVisible(columnsVisible);
             ( (AbstractTableModel) MyTable.getModel()).
                 fireTableStructureChanged();
           }
         } //end of for anaylizer

         // Fresh renderers are set on every column here, without the tooltips that DrawTable adds.
         for (int j = 0; j < MyTable.getModel().getColumnCount(); j++) {
           for (int h = 0; h < MyTable.getModel().getRowCount(); h++) {

             try {
               TableColumn column = MyTable.getColumnModel().getColumn(j);
               ColorLoadCountCells renderer = new ColorLoadCountCells();

               renderer = new ColorLoadCountCells();
               renderer.setFont(new Font("Serif", Font.PLAIN, 12));
               column.setCellRenderer(renderer);
             } catch (

                 Exception Ea) {
               scUtility.out("scUtility.applyFormat() :" + Ea.toString());
               Ea.printStackTrace();
             }
           } //end of for that works through the model rows
         } //end of for that works through the all of the columns

         MyTable.invalidate();

         // Widths are set again because the rebuilt columns have lost the sizes Spacing gave them.
         Spacing(MyTable);

         MyTable.revalidate();
         MyTable.setVisible(true);
         MyTable.repaint();
       } catch (Exception eio) {
         System.out.println("createCheckboxMenuItem:" + "actionPerformed " +
                            eio.getMessage());
         eio.printStackTrace();
       }
     }
   }

   );
   return checkboxMenuItem;
 } //end of create menu checkbox definer

  /*white background renderer that shows empty text for null values*/
 private class ColorLoadCountCells extends DefaultTableCellRenderer {
   /**
    * Paints every cell, selected or not, on white, because the background is set each time and the
    * superclass method is not called; a null value is shown as empty text.
    */
   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row, int column) {

     try {
        String colN =  table.getColumnName(column).trim();
        int colLoc = head.indexOf(colN);

       setBackground(Color.WHITE);


       // The cast assumes string cell values; any other type throws, and the catch prints it and
       // returns the renderer unchanged.
       String currvalS = (String) value;
       /*trap for null values*/
       if (currvalS == null) {
         currvalS = "";
       }

       setValue(currvalS);
     } catch (Exception colorcell1err) {
       System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " +
                          colorcell1err.toString());
       colorcell1err.printStackTrace();
     }

     return this;
   }
 } //end of internal class ColorLoadCountCells

  /*close down the program*/
 private void closeall() {
   // Drops the references and resets the criteria strings so the closed window holds no data, then
   // closeUI releases the components.
   master = null;
   dlink = null;
   head = null;
   schoolsV = null;
   distV = null;
   yearsV = null;
   gradeV = null;
   clubV = null;
   sportV = null;
   keepTrack = null;
   Data = null;
   Saving = null;
   Updating = null;
   showRed = false;
   MyYear = "";
   FromSch = "";
   ToSch = "";
   FromDist = "";
   FromSchName = "";
   ToSchName = "";
   FromGrd = "";
   ToGrd = "";

   AsOfDate = "";
   MyClub = "";
   MySport = "";
   MySearch = "";
   asOf = "";
   search = "";
   saveYrS = "";
   DistrictS = "";
   SchoolS = "";
   PermitS = "";
   YearS = "";
   origSchoolS = "";
   origDistrictS = "";

   closeUI();
 } //end of closeall

  /*this will release the references to the ui components*/
 private void closeUI() {
   // Only the listed component fields are cleared; the frame itself is not disposed here.
   OKButton = null;
   asofDateText = null;
   CancelButton = null;
   schText = null;
   GradeText = null;
   SetUpButton = null;
   yearCombo = null;
   tsdf = null;
   QuitButton = null;
   HelpButton = null;
   TermsButton = null;
   columnsMenu = null;
   scu = null;
   MFrame = null;
   TempCon = null;
   Bottom = null;
   tempCon = null;
   ButtonRow = null;
   Center = null;
   jScrollPane1 = null;
   setupDial = null;
   descDialog = null;
   DisableText = null;
   AccommodationText = null;
 }



 /*keep your version under control*/
 private String getVersion() {
   // The same version text appears in the title bar, the red help box and the right header of
   // every printout.
   return "v06.14.11 JSC";
 } //end



} //end of class!
