/*
 * Builds a Swing window that lists the homerooms found in stu0001 for a chosen year, district and
 * school, lets the user tick rows, and prints the students of the ticked homerooms through a
 * JasperReports report. The constructor checks access when master.pk is "Y", opens the window with
 * createScreen and then opens the modal setup dialog from getSetup. OK in that dialog stores the
 * year, district, school, as-of date and advisor flag in fields that getHTeas and
 * printHomeroomRosters both read. Each table rebuild goes through createScreensTable, which
 * replaces myTable with a new sorted table. PRINT reads the tick column of whatever table is
 * current and then builds the report on a worker thread.
 */
package pams.sched;

import java.awt.BasicStroke;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.fill.JRFileVirtualizer;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

public class scPrintStuHomeroomTeas extends JFrame
{
  /**
   * Database helper created in the constructor. Every query in this class is prepared through it,
   * and each query method catches its own exceptions, so if creation fails the later queries fail
   * inside those catch blocks.
   */
  DataLink dl = null;
  /**
   * Setup combos, rebuilt each time getSetup runs. School entries carry a name after the first
   * space, and every reader cuts the value at that space.
   */
  PAMSComboBox yrCombo;
  PAMSComboBox distCombo;
  PAMSComboBox schoolCombo;

  /**
   * Advisor choice copied from the setup radio button by OK. It seeds the button the next time the
   * dialog opens and reaches the report as the string "true" or "false".
   */
  boolean prtadvisorBool = false;
  GetADate newDate = null;
  boolean enteredGetADate = false;
  String currDateS = "";
  /**
   * Active-student date as MM/dd/yyyy text. A blank value drops the date filter from both queries.
   * getSetup resets it to today on every opening.
   */
  String asOfDateS = "";
  String TeachersNameS = "";
  String CourseS = "";
  String CurrentGradeS = "";
  String SchoolS = "";
  String SectionS = "";
  String ClassPeriodS = "";
  String GradingPeriodS = "";
  static final Color fg = Color.black;
  int maxSize = 0;
  String LastSidno ="";
  Container thisPane;
  boolean dateCheck = false;
  private String[] HeadersArray2 = {"STUDENTS","SIDNO","GD","HOMEROOM","ADVISOR"};
  static final BasicStroke thinStroke = new BasicStroke(0.5f);
  static final BasicStroke stroke = new BasicStroke(1.0f);
  public static String[] Names = new String[43];
  public static String[] Grades = new String[43];
  public static String[] HRoomTeas = new String[43];
  public static String[] Advisors = new String[43];
  public static String[] Sidnos = new String[43];
  public static int PageCount = 1;
  boolean Continue = false;
  boolean Cancelled = false;
  boolean doubleSpace = false;
  JDialog cancelDialog = null;
  /**
   * Model behind the current table; createScreensTable replaces it, together with tableSorter and
   * myTable, on every rebuild.
   */
  stuHomeroomModel resoM;

  boolean hasKP = false;
  TableSorter tableSorter;

  /**
   * Four column names for the teacher table. createBlankTable sizes its blank row from this
   * vector, and the model is built with its size as the column count.
   */
  Vector myTblHeadersV;

  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(204,255,204);


  int screenWidth;
  int screenHeight;


  //table buttons
  PAMSButton resetButton = new PAMSButton(" RESET ","De-select all selected teachers");
  PAMSButton selAllButton = new PAMSButton(" ALL ","Select all teachers");
  PAMSButton printB = new PAMSButton("  PRINT  ","Print selected homeroom rosters");
  PAMSButton setupB = new PAMSButton("  SETUP  ","Change your setup options");
  PAMSButton helpB = new PAMSButton("  HELP  ","Get help for this program");
  PAMSButton termsB = new PAMSButton("  TERMS  ","Show the terms of use screen");
  PAMSButton quitB = new PAMSButton("  QUIT  ","Quit the roster printing program");

  showDialog myDialog;
  JFrame thisFrame;
  Master master;

  JPanel mainPanel = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel topPanel = new JPanel();

  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
  JPanel botPanel = new JPanel();
  JPanel printButtonPanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();

  /**
   * Current setup choices. OK overwrites them with the combo values cut at the first space, and
   * both the teacher query and the student query bind these stored values rather than the live
   * combos.
   */
  String schoolNumberS = "";
  String schoolYearS ="";
  String schoolDistrictS = "";
  String schoolNameS = "";
  /**
   * School year computed once in createScreen. getSetup restores schoolYearS from it on every
   * opening, and getYears builds its four-year list around it.
   */
  String saveYrS;
  /**
   * Access level. It comes from secadd when master.pk is "Y" and is otherwise "RW"; the value "NA"
   * stops the constructor.
   */
  String Permit = "";
  /**
   * The user's own school and district as first resolved in the constructor. Setup never changes
   * them. Unless origSchoolS is "700", the district and school lists are limited to these values.
   */
  String origSchoolS = "";
  String origDistrictS = "";

  //COMPONENTS FOR THE TOP PANEL
  JLabel rosterLabel = new JLabel("STUDENT HOMEROOM TEACHER LIST");
  JDialog setupDial;
  JPanel setupPanel;


  /**
   * Stops OK from repeating the 'no teachers' dialog. OK sets it when it finds no rows, and only
   * SETUP clears it.
   */
  boolean displayedErrorBool = false;
  boolean resetAlreadyBool = false;


  //constructor
  public scPrintStuHomeroomTeas(Master m)
  {
    master = m;
    thisPane = this.getContentPane();
    schoolDistrictS = master.getDistrict();
    schoolNumberS = master.getSchool();
    // When master.pk is "Y", secadd decides access for this screen and also supplies the school
    // and district, replacing the values read from master just above.
    if (master.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd(m,"Schedule","Print Homeroom Roster by Student");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // On denied access a small message window is shown and construction stops here, so no
      // database link, screen or setup dialog is created.
      if (Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        tempCon.add(WarningMessage);
        messWindow.setBounds(150,250,500,50);
        messWindow.setVisible(true);
        return;
      }
    }
    else { Permit = "RW"; }

    try {
      dl = new DataLink(master);
    } catch (Exception setdl) {setdl.printStackTrace();}

    // Null-safe trimming runs before the values are copied into origDistrictS and origSchoolS,
    // which later comparisons test with equals.
    if (schoolDistrictS == null) { schoolDistrictS = ""; }
    schoolDistrictS = schoolDistrictS.trim();
    if (schoolNumberS == null) { schoolNumberS = ""; }
    schoolNumberS = schoolNumberS.trim();

    origDistrictS = schoolDistrictS;
    origSchoolS = schoolNumberS;

    // Closing the window only hides and disposes this frame. The thisFrame reference used here is
    // assigned further down, before the frame is first shown.
    this.addWindowListener(
      new WindowAdapter(){
        public void windowClosing(WindowEvent e) {
          System.out.println("inside of windowClosing");
          thisFrame.setVisible(false);
          thisFrame.dispose();
        }
      }
    );


    try
    {
      thisFrame = this;
      thisPane = this.getContentPane();
      // createScreen shows the main window first. getSetup then opens the modal setup dialog, so
      // the constructor does not return until that dialog is closed.
      createScreen();
      getSetup();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }  //END of CONSTRUCTOR


  //method to layout the components on the screen
  void createScreen()
  {
    try
    {
      // The default year comes from GetCurrYear and is kept in saveYrS. The title's school name is
      // looked up with the original district and school, while the number shown beside it is
      // schoolNumberS.
      GetCurrYear gc = new GetCurrYear();
      schoolYearS = gc.getDate();
      gc = null;
      if (schoolYearS == null) { schoolYearS = ""; }
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      schoolNameS = getschoolname(schoolYearS,origDistrictS,origSchoolS);

      if (schoolNameS == null) { schoolNameS = ""; }
      schoolNameS = schoolNameS.trim();
      SchoolS = schoolNumberS + " " + schoolNameS;

      //set the headers array
      myTblHeadersV = new Vector(1,1);

      // Column 0 holds the Boolean tick flag, column 1 the homeroom, column 2 the school and
      // column 3 the district. createHTeaVector, createBlankTable, the row toggle and
      // printHomeroomRosters all rely on this order.
      myTblHeadersV.addElement("Sele");
      myTblHeadersV.addElement("Homeroom Teacher");
      myTblHeadersV.addElement("SCH");
      myTblHeadersV.addElement("DIST");

      mainPanel.setLayout(new BorderLayout());

      setupPanel = new JPanel();
      setupPanel.setBackground(panelbg);
      topPanel.add(setupPanel,null);
      rosterLabel.setForeground(Color.black);
      setupPanel.add(rosterLabel);

      myTablePanel.add(myTblScroll);
      myTblScroll.getViewport().add(myTable, null);
      // The table starts with one blank row, so the table area has content before any setup is
      // accepted.
      createBlankTable();

      printButtonPanel.add(resetButton,null);
      printButtonPanel.add(selAllButton,null);
      printButtonPanel.add(printB,null);
      printButtonPanel.add(setupB,null);
      printButtonPanel.add(helpB,null);
      printButtonPanel.add(termsB,null);
      printButtonPanel.add(quitB,null);

      printButtonPanel.setBackground(panelbg);

      botPanel.add(printButtonPanel,null);


      mainPanel.add(topPanel, BorderLayout.NORTH);
      mainPanel.add(myTablePanel, BorderLayout.CENTER);
      mainPanel.add(botPanel, BorderLayout.SOUTH);

      // for displaying the border
      mainPanel.setBackground(panelbg);
      topPanel.setBackground(panelbg);
      myTablePanel.setBackground(greenColor);
      botPanel.setBackground(yellowColor);

      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      this.getContentPane().add(mainPanel);
      this.getContentPane().setBackground(panelbg);
      // The frame takes the full screen width and the screen height less 30 pixels.
      screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize()).getHeight();
      screenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize()).getWidth();
      this.setSize(screenWidth,screenHeight - 30);
      this.setVisible(true);

      this.setTitle("Print Homeroom Teachers by Student   Site: "+SchoolS+"  scPrintStuHomeroomTeas    "+getVersion());

      //add action listeners
      resetButton.addActionListener(new ActionListener()
      {
        // RESET queries the homerooms again with the stored setup and shows them all unticked.
        // When the query returns no rows, only a dialog appears and the current table stays. When
        // the row vector cannot be built, a blank table is shown.
        public void actionPerformed(ActionEvent e)
        {
          rosterLabel.setText("STUDENT HOMEROOM TEACHER LIST FOR YEAR:  " + schoolYearS);
          ResultSet myHteasRS = null;
          Vector tmpV = new Vector(1,1);
          try
          {
            myHteasRS = getHTeas();
            if (myHteasRS == null)
            {
              myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
            }
            else
            {
              try
              {
                //go to the first record to test if there are any records
                if (myHteasRS.first() == false)
                {
                  myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
                }
                else
                {
                  //create the vector
                  tmpV = createHTeaVector(myHteasRS,setupDial.getContentPane(),false);

                  if (tmpV != null)
                  {
                    if (tmpV.size() > 0)
                    {
                      //redisplay the teachers since there is at least one
                      if (tmpV.size() > 0)
                      {
                        createScreensTable(tmpV);
                        resetAlreadyBool = true;
                      }
                      else { createBlankTable(); }

                    } //END of 'if (tmpV.size() > 0)'
                    else { createBlankTable(); }
                  } //END of 'if (tmpV != null)'
                  else
                  {
                    createBlankTable();
                  }
                }
              } //END of 'try'
              catch(Exception firstEx)
              {
                System.out.println("in RESET button action, exception firstEx is:  " + firstEx);
                myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
              }

            } //END of 'if (myHteasRS != null)'
          }
          catch(Exception getTeaRs)
          {
            System.out.println("exception getTeaRs is:  " + getTeaRs);
            System.out.println("unable to populate the table");
          }

          //close the resultset if it's not null
          try
          {
            myHteasRS.close();
          }
          catch(Exception closeteasRS) { System.out.println("unable to close resultset 'myHteasRS'"); }

          tmpV = null;

        }  //END of resButton actionPerformed
      }); //END of 'resetButton.addActionListener(new ActionListener()'


      selAllButton.addActionListener(new ActionListener()
      {
        // ALL runs the same query as RESET but passes true to createHTeaVector, so every row comes
        // back ticked.
        public void actionPerformed(ActionEvent e)
        {
          rosterLabel.setText("STUDENT HOMEROOM TEACHER LIST FOR YEAR:  " + schoolYearS);
          ResultSet myHteasRS = null;
          Vector tmpV = new Vector(1,1);
          try
          {
            myHteasRS = getHTeas();
            if (myHteasRS == null)
            {
              myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
            }
            else
            {
              try
              {
                //go to the first record to test if there are any records
                if (myHteasRS.first() == false)
                {
                  myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
                }
                else
                {
                  //create the vector
                  tmpV = createHTeaVector(myHteasRS,setupDial.getContentPane(),true);

                  if (tmpV != null)
                  {
                    if (tmpV.size() > 0)
                    {
                      //redisplay the teachers since there is at least one
                      if (tmpV.size() > 0)
                      {
                        createScreensTable(tmpV);
                        resetAlreadyBool = false;
                      }
                      else { createBlankTable(); }

                    } //END of 'if (tmpV.size() > 0)'
                    else { createBlankTable(); }
                  } //END of 'if (tmpV != null)'
                  else
                  {
                    createBlankTable();
                  }
                }
              } //END of 'try'
              catch(Exception firstEx)
              {
                System.out.println("in ALL button action, exception firstEx is:  " + firstEx);
                myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
              }

            } //END of 'if (myHteasRS != null)'
          }
          catch(Exception getStuRs)
          {
            System.out.println("exception getStuRs is:  " + getStuRs);
            System.out.println("unable to populate the table");
          }

          //close the resultset if it's not null
          try
          {
            myHteasRS.close();
          }
          catch(Exception closestuRS) { System.out.println("unable to close resultset 'myHteasRS'"); }
          tmpV = null;

        }  //END of selAllButton actionPerformed
      }); //END of 'selAllButton.addActionListener(new ActionListener()'


      //print the selected teachers table
      printB.addActionListener(new ActionListener()
      {
        // PRINT first scans column 0 of the table's model for a row whose flag reads "true". If it
        // finds none, it warns the user and stops before starting any thread.
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            boolean teaselBool = false;
            for (int tmpRowI=0; tmpRowI<myTable.getRowCount(); tmpRowI++)
            {
              String selS = myTable.getModel().getValueAt(tmpRowI,0).toString();
              if (selS == null) { selS = ""; }
              selS = selS.trim();
              if (selS.equals("true"))
              {
                teaselBool = true;
                break;
              }
            }

            //display a warning if no teachers are selected
            if (teaselBool == false)
            {
              new showDialog(getContentPane(),"No teachers were selected to print.  Please select\nat least one teacher to print.",true);
              return;
            }
          } //END OF 'try'
          catch(Exception testseltea)
          {
            testseltea.printStackTrace();
          }


          // The report is built on a new thread, which keeps the event thread free while the query
          // and the report fill run. Any exception on that thread is only printed.
          Runnable r = new Runnable()
          {
            public void run()
            {
              try
              {
                printHomeroomRosters();
              }
              catch(Exception e) { e.printStackTrace(); }
            }
          };
          new Thread(r).start();

        } //END of printB actionPerformed
      }); //END of printB.addActionListener(new ActionListener()'

      //display the setup dialog
      setupB.addActionListener(new ActionListener()
      {
        // SETUP clears the table and reopens the setup dialog. Clearing displayedErrorBool lets OK
        // show its 'no teachers' message again.
        public void actionPerformed(ActionEvent e)
        {
          displayedErrorBool = false;
          resetAlreadyBool = false;
          createBlankTable();
          getSetup();
        }  //END of setupB actionPerformed
      }); //END of setupB.addActionListener(new ActionListener()'



      //program help system
      helpB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e){
          try {
            // The wait cursor shows while the help screen is constructed for the given key string,
            // and the default cursor is restored after it.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpscPrintStuHomeroomTeas");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            myDialog = new showDialog(thisPane,
              "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });

      //program terms
      termsB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            myDialog = new showDialog(thisPane,
              "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });

      //quit
      quitB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Quit hides and disposes the frame and then clears thisFrame.
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });     //END of QuitB actionPerformed

    }
    catch(Exception initEx)
    {
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      myDialog = new showDialog(getContentPane(),"Unable to display the initialize the screen",true);
    }


  }  //END of 'createScreen'




  /**
   * Builds the modal setup dialog and shows it. Any earlier dialog is disposed first, so only one
   * exists at a time. The combos must be created in the order year, district, school, because
   * getDists reads yrCombo and getSchools reads both yrCombo and distCombo.
   */
  void getSetup()
  {
    //method 'getSetup()'
    try
    {
      //attempt to remove any setup dialog
      try
      {
        if (setupDial != null)
        {
          setupDial.setVisible(false);
          setupDial.dispose();
          setupDial = null;
        }
      }
      catch(Exception removeoldsetupdial)
      {
        System.out.println("in method 'getSetup', exception 'removeoldsetupdial' is:  " + removeoldsetupdial.toString());
      }



      rosterLabel.setText("STUDENT HOMEROOM TEACHER LIST");
      setupDial = new JDialog(this,"Homeroom Roster Setup" + "  " + getVersion(),true);
      setupPanel = new JPanel();
      setupDial.getContentPane().add(setupPanel);

      setupDial.setSize(new Dimension(450,390));



      //create the string for the 'yr' label
      PAMSLabel yearLabel = new PAMSLabel("   "+ "Year");

      //create the combo
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100,25));
      // Each opening starts from the saved current year, not from the last accepted one.
      // setComboValue matches it against the text before the first space of each entry.
      schoolYearS = saveYrS;
      setComboValue(yrCombo, schoolYearS);

      //create the string for the 'dist' label
      PAMSLabel distLabel = new PAMSLabel("District" + ":");

      //create the combo
      distCombo = new PAMSComboBox(getDists());
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100,25));
      setComboValue(distCombo, schoolDistrictS);

      //create the string for the 'sch' label
      PAMSLabel schoolLabel = new PAMSLabel("School" + ":");

      //create the combo
      schoolCombo = new PAMSComboBox(getSchools());
      schoolCombo.setSelectedItem(schoolNumberS);
      schoolCombo.setEditable(true);
      schoolCombo.setPreferredSize(new Dimension(300,25));
      setComboValue(schoolCombo, schoolNumberS);


      // Unless the original school is "700", the district and school combos are locked. The lists
      // that getDists and getSchools build then hold only the user's own district and school.
      if (!origSchoolS.equals("700"))
      {
        distCombo.setEnabled(false);
        schoolCombo.setEnabled(false);
      }

      //create the 'asOfDate' label and textfield to display a date
      PAMSLabel asOfLabelL = new PAMSLabel("As Of Date:      ");
      JTextField asOfDateT = new JTextField();
      asOfDateT.setPreferredSize(new Dimension(100,22));
      asOfDateT.setToolTipText("Select an active student 'as of date', (empty for all students)");
      //set the string as of today's date
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      asOfDateS = currDateS;
      try { asOfDateT.setText(currDateS); }
      catch(Exception setAsOfDateEx)
      {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      // Changing the year rebuilds the district list first and then the school list, so the
      // schools are read for the newly selected year and district.
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          //method 'yrCombo_actionPerformed()'
          try
          {
            refreshdistcombos();
            refreshschcombos();
          } catch(Exception reselcombos) { reselcombos.printStackTrace(); }

        }  //END of method 'yrCombo_actionPerformed()'
      });

      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          //method 'distCombo_actionPerformed()'
          try
          {
            refreshschcombos();
          } catch(Exception reselcombos) { reselcombos.printStackTrace(); }

        }  //END of method 'distCombo_actionPerformed()'
      });


      // Pressing the date field opens the date picker through showDate and copies the result into
      // asOfDateS at once; OK still reads the field again.
      asOfDateT.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          //method 'newActDateT_mousePressed()'
          showDate(asOfDateT);
          try { asOfDateS = asOfDateT.getText(); }
          catch(Exception resetasofdateerr)
          {
            System.out.println("exception resetasofdateerr is:  " + resetasofdateerr.toString());
          }
          if (asOfDateS == null) { asOfDateS = ""; }
          asOfDateS = asOfDateS.trim();

        } //END of method 'newActDateT_mousePressed()'
      }); //END of newActDateT.addMouseListener(new MouseAdapter()


      // The radio button starts at the last accepted advisor choice.
      JRadioButton incladvisorRB = new JRadioButton("Include Advisor", prtadvisorBool);
      incladvisorRB.setToolTipText("Select to print out student advisors");
      incladvisorRB.setBackground(panelbg);

      //setup buttons
      PAMSButton okButton = new PAMSButton("    Ok     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  Cancel  "," Cancel settings");


      // The grid has six rows: year, district, school, as-of date, advisor, and the buttons.
      // panel4 is added after panel5 and panel6 so that the buttons sit at the bottom.
      setupPanel.setLayout(new GridLayout(6,1));

      JPanel panel1 = new JPanel();
      JPanel panel2 = new JPanel();
      JPanel panel3 = new JPanel();
      JPanel panel4 = new JPanel();
      JPanel panel5 = new JPanel();
      JPanel panel6 = new JPanel();

      setupPanel.add(panel1);
      setupPanel.add(panel2);
      setupPanel.add(panel3);
      setupPanel.add(panel5);
      setupPanel.add(panel6);
      setupPanel.add(panel4);

      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel2.add(distLabel);
      panel2.add(distCombo);
      panel3.add(schoolLabel);
      panel3.add(schoolCombo);
      panel5.add(asOfLabelL,null);
      panel5.add(asOfDateT,null);
      panel6.add(incladvisorRB,null);
      panel4.add(okButton);
      panel4.add(cancelButton);

      //add the button listeners
      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            //method 'okButton.actionPerformed(ActionEvent e)'
            //save the setup settings to be used and reselect the currently
            //selected teacher with sch/dist
            try
            {
              // OK reads the date text again, because it may have been typed rather than picked.
              asOfDateS = asOfDateT.getText();
            }
            catch(Exception getnewactdate)
            {
              System.out.println("in okButton action, exception 'getnewactdate' is:  " + getnewactdate.toString());
            }
            //test if the user has made an actDate selection
            if (asOfDateS == null) { asOfDateS = ""; }
            asOfDateS = asOfDateS.trim();
            try
            {
              prtadvisorBool = incladvisorRB.isSelected();
            }
            catch(Exception storeuseadvis)
            {
              System.out.println("exception storeuseadvis is:  " + storeuseadvis.toString());
            }

            // Each combo value is cut at its first space, so a school entry "12 - Name" is stored
            // as "12". Year and district entries normally contain no space and pass through
            // unchanged.
            schoolYearS = yrCombo.getSelectedItem().toString();
            int spaceLocI = -1;
            spaceLocI = schoolYearS.indexOf(" ",0);
            if (spaceLocI > -1) { schoolYearS = schoolYearS.substring(0,spaceLocI); }
            schoolDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolDistrictS.indexOf(" ",0);
            if (spaceLocI > -1) { schoolDistrictS = schoolDistrictS.substring(0,spaceLocI); }
            schoolNumberS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolNumberS.indexOf(" ",0);
            if (spaceLocI > -1) { schoolNumberS = schoolNumberS.substring(0,spaceLocI); }
          }
          catch(Exception storeSetupEx)
          {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
          }

          if (schoolYearS == null) { schoolYearS = ""; }
          schoolYearS = schoolYearS.trim();
          if (schoolDistrictS == null) { schoolDistrictS = ""; }
          schoolDistrictS = schoolDistrictS.trim();
          if (schoolNumberS == null) { schoolNumberS = ""; }
          schoolNumberS = schoolNumberS.trim();

          // If any value is blank, the dialog stays open with a message. A blank year is put back
          // to saveYrS, but the blank district or school has already overwritten its stored field.
          if (schoolYearS.equals("") ||
          schoolDistrictS.equals("") || schoolNumberS.equals(""))
          {
            if (schoolYearS.equals(""))
            {
              schoolYearS = saveYrS;
              try { yrCombo.setSelectedItem(schoolYearS); }
              catch(Exception resetyrcombo) {}
            }
            myDialog = new showDialog(setupDial.getContentPane(),
              "You must select non-blank values for all setup",true);
            return;
          }

          //display the selected teacher's information with the new setup parms
          //create the string for the top label
          String topmsgS = "STUDENT HOMEROOM TEACHER LIST FOR YEAR:  " + schoolYearS;

          // The heading notes when advisors will be printed.
          if (prtadvisorBool == true) { topmsgS = topmsgS + "  (PRINTING ADVISOR)"; }
          rosterLabel.setText(topmsgS);

          ResultSet myHteasRS = null;
          Vector tmpV = new Vector(1,1);
          try
          {
            // The accepted setup is applied at once: the homerooms are read and shown unticked.
            // The 'no teachers' dialog appears only the first time after each SETUP.
            myHteasRS = getHTeas();
            if (myHteasRS == null)
            {
              myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
            }
            else
            {
              try
              {
                //go to the first record to test if there are any records
                if (myHteasRS.first() == false)
                {
                  if (displayedErrorBool == false)
                  {
                    myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
                  }
                  displayedErrorBool = true;
                }
                else
                {
                  //create the vector
                  tmpV = createHTeaVector(myHteasRS,setupDial.getContentPane(),false);
                  if (tmpV != null)
                  {
                    if (tmpV.size() > 0)
                    {
                      //redisplay the teachers since there is at least one
                      if (tmpV.size() > 0)
                      {
                        createScreensTable(tmpV);
                        resetAlreadyBool = false;
                      }
                      else { createBlankTable(); }
                    } //END of 'if (tmpV.size() > 0)'
                    else { createBlankTable(); }
                  } //END of 'if (tmpV != null)'
                  else
                  {
                    createBlankTable();
                  }
                }
              } //END of 'try'
              catch(Exception firstEx)
              {
                firstEx.printStackTrace();
                System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
                myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
              }
            } //END of 'if (myHteasRS != null)'
          }
          catch(Exception getTeaRs)
          {
            System.out.println("exception getTeaRs is:  " + getTeaRs);
            System.out.println("unable to populate the table");
          }

          //close the resultset if it's not null
          try
          {
            myHteasRS.close();
          }
          catch(Exception closeteasRS) { System.out.println("unable to close resultset 'myHteasRS'"); }
          tmpV = null;

          // The dialog closes whatever the query outcome, and its modal setVisible call in
          // getSetup then returns.
          setupDial.setVisible(false);
          setupDial.dispose();

        }	 //END of method 'okButton.actionPerformed(ActionEvent e)'
      }); //END of okButton.addActionListener

      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Cancel closes the dialog without copying the combos or the advisor choice. asOfDateS
          // was already reset to today when the dialog opened and may also have been changed by
          // the date picker.
          setupDial.setVisible(false);
          setupDial.dispose();
        }	 //END of method 'cancelButton.actionPerformed(ActionEvent e)'
      }); //END of cancelButton.addActionListener


      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      panel2.setBackground(panelbg);
      panel3.setBackground(panelbg);
      panel4.setBackground(panelbg);
      panel5.setBackground(panelbg);
      panel6.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // setVisible on a modal dialog blocks here until OK or Cancel disposes it.
      setupDial.setLocation(320,200);
      setupDial.setVisible(true);
    } //END of 'try'


    catch(Exception getSetupAllEx)
    {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(getContentPane(),"Unable to show the setup dialog",true);
    }

  }

  public void showDate(JTextField datetxt)
  {
    // Digits-only input is converted to slash form before it goes to the date picker. Six digits
    // in MMddyy form become MM/dd/yy, and eight digits with no slash become MM/dd/yyyy. The
    // picker's answer is then reformatted by FormatDate and MiscFunctions.makeDate and written
    // back into the field.
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
    }
    if (curDateStr != null) { curDateStr = curDateStr.trim(); }

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) { newDateStr = ""; }
    FormatDate fd =  new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

    dateCheck = false;
    if (dateCheck == true)
    {
      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int day = today.get(Calendar.DAY_OF_WEEK);
      if( day == Calendar.SATURDAY || day == Calendar.SUNDAY)
      {
        JOptionPane.showMessageDialog(setupDial,
        "The CHOSEN DAY FALLS ON A WEEKEND.",
        "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      datetxt.setText(finDateStr);
    }
    else//if date testing is not wanted
    {
      datetxt.setText(finDateStr);
    }
  }

  //method to get the teachers to select
  ResultSet getHTeas()
  {
    // Returns the open result set, or null after showing a dialog when the statement fails.
    // Callers move through it with first(), which JDBC allows only on a scrollable result set.
    ResultSet returnRS = null;
    //get the selected district and school into strings
    String fdistS = "";
    String fschS = "";
    try
    {
      fdistS = schoolDistrictS;
    } catch(Exception getfdist) { getfdist.printStackTrace(); }
    try
    {
      fschS = schoolNumberS;
      if (fschS == null) { fschS = ""; }
      fschS = fschS.trim();
      // The school is cut at its first space in case it still holds a number followed by a name.
      int spclocI = fschS.indexOf(" ",0);
      if (spclocI > -1) { fschS = fschS.substring(0,spclocI); }
    } catch(Exception getfsch) { getfsch.printStackTrace(); }
    if (fdistS == null) { fdistS = ""; }
    fdistS = fdistS.trim();
    if (fschS == null) { fschS = ""; }
    fschS = fschS.trim();

    // The teacher list is one row per distinct homeroom, school and district for the chosen year,
    // district and school; the district and school are the values stored by OK, the same ones
    // the print query binds.
    String selectS = "select distinct sthomeroom, stschool, stdistrict from stu0001 where styear=? and stdistrict=? and stschool=? ";
    // With a non-blank as-of date, only students whose stedate is null or falls on or before that
    // date, and whose stldate is null or falls after it, are counted. The text must match
    // MM/DD/YYYY for to_date.
    if (asOfDateS == null) { asOfDateS = ""; }
    asOfDateS = asOfDateS.trim();
    if (!asOfDateS.equals(""))
    {
      selectS = selectS + "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) ";
      selectS = selectS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
    }
    selectS = selectS + "order by sthomeroom,stdistrict,stschool";

    PreparedStatement tPS = null;
    try
    {
      tPS = dl.prepareStatement(selectS,false);
      // Values are bound in placeholder order: year, district, school, and then the as-of date
      // twice, but only when the date clauses were added. Positions 4 and 5 exist only in that
      // case.
      tPS.setString(1,schoolYearS);
      tPS.setString(2,fdistS);
      tPS.setString(3,fschS);
      if (!asOfDateS.equals(""))
      {
        tPS.setString(4,asOfDateS);
        tPS.setString(5,asOfDateS);
      }
      System.out.println("selectS for selecting hroom teachers is:  " + tPS.toString());
      returnRS = tPS.executeQuery();
    }
    catch(Exception getTeasEx)
    {
      System.out.println("in 'getHTeas()', exception getTeasEx is:  " + getTeasEx.toString());
      System.out.println("query in 'getHTeas()' was:  " + selectS);
      myDialog = new showDialog(getContentPane(),"Unable to access homeroom teachers",true);
      returnRS = null;
    }

    return returnRS;
  }  //END of method 'getHTeas()'

  //method to create the 'teachers and schools' vector to display
  Vector createHTeaVector(ResultSet myHteasRS, Container cont, boolean setSelBool)
  {
    // Makes one four-element row per homeroom: the tick flag set to setSelBool, then the homeroom,
    // school and district, all trimmed. Null and blank homerooms both become "", and only the
    // first such row is kept, so a null homeroom and one stored as spaces give a single blank row.
    // On any exception it shows a dialog on cont and returns null, and callers then show a blank
    // table.
    Vector returnV = new Vector(1,1);
    try
    {
      // first() rewinds the cursor, so the result set can be passed in after the caller has
      // already tested it with its own first() call.
      myHteasRS.first();
      String teaS = "";
      String tmpSchS = "";
      String tmpDistS = "";
      boolean blankTeaAddedB = false;

      do
      {
        //get the current teacher for proccessing
        teaS = myHteasRS.getString("sthomeroom");
        if (teaS == null) { teaS = ""; }
        teaS = teaS.trim();
        tmpSchS = myHteasRS.getString("stschool");
        if (tmpSchS == null) { tmpSchS = ""; }
        tmpSchS = tmpSchS.trim();
        tmpDistS = myHteasRS.getString("stdistrict");
        if (tmpDistS == null) { tmpDistS = ""; }
        tmpDistS = tmpDistS.trim();
        //add every non-blank teacher, but a blank teacher only once
        if ((teaS.equals("") && (blankTeaAddedB == false)) ||
        !teaS.equals(""))
        {
          //create and fill the record vector
          Vector colsV = new Vector(1,1);
          colsV.addElement(new Boolean(setSelBool));
          colsV.addElement(teaS);
          colsV.addElement(tmpSchS);
          colsV.addElement(tmpDistS);

          //add the record vector to the table vector and loop again
          returnV.addElement(colsV);
        }

        //test if a row already has a blank teacher added
        if (teaS.equals("")) { blankTeaAddedB = true; }
      }
      while(myHteasRS.next());
    }
    catch(Exception createVectEx)
    {
      System.out.println("in 'createHTeaVector', exception createVectEx is:  " + createVectEx);
      System.out.println("unable to create a vector from myHteasRS");
      myDialog = new showDialog(cont,"Unable to store teachers"+
      " to place on the screen",true);
      returnV = null;
    }

    return returnV;
  }


  //method to clear the screen
  void createBlankTable()
  {
    //method 'createBlankTable'
    try
    {
      //create a vector to place in the table
      Vector colsV = new Vector(1,1);
      //blankTableV is a vector of vectors and serves as the
      //grid table vector, each 'colsV' serves as a row
      Vector blankTableV = new Vector(1,1);

        // One row with false in column 0 and "" in the other columns, sized from myTblHeadersV so
        // it matches the four headers.
        colsV = new Vector(1,1);
        //put blank spaces down as each teacher
        for (int y=0; y<myTblHeadersV.size(); y++)
        {
          if (y != 0) { colsV.addElement(""); }
          else { colsV.addElement(new Boolean(false)); }
        }

        //add the columns to the blank table (rows)
        blankTableV.addElement(colsV);
      //call the create table method with a table with one blank row
      createScreensTable(blankTableV);
      resetAlreadyBool = false;
    }
    catch(Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
    }
  } //END of method 'createBlankTable'
  //method to build a clean screen using a vector create from results
  //passed to this method
  //tableInfoV is the vector of vectors created from the results
  void createScreensTable(Vector tablesInfoV)
  {
    // Rebuilds the table from scratch on every call. A new stuHomeroomModel wrapped in a
    // TableSorter backs a new JTable stored in myTable, and a new scroll pane replaces the old
    // one. Because myTable is replaced, the row-toggle listener and the column settings are
    // attached again to each new table.
    try
    {
      try
      {
        // The old scroll pane is taken off the panel first; if it is not there, the exception is
        // ignored.
        myTablePanel.remove(myTblScroll);
      } catch(Exception scrollRmEx) {}

      myTable.removeAll();
      //reinitialize the table on the panel
      myTablePanel.revalidate();
      myTablePanel.repaint();

      //create the table model with the data
      resoM = new stuHomeroomModel(tablesInfoV,myTblHeadersV, tablesInfoV.size(),myTblHeadersV.size());
      tableSorter = new TableSorter(resoM);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(false);
      // Header clicks sort through TableSorter. Rows are read through myTable.getModel(), which is
      // the sorter, using the view's row index.
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);

      TableColumnModel tcm = myTable.getColumnModel();
      ListSelectionModel tlsm = myTable.getSelectionModel();
      tlsm = myTable.getSelectionModel();
      //sets the cell size
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      //create a scrollpane to add the table to and cover different size tables
      myTblScroll = new JScrollPane(myTable,
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(400, 375));

      // A press on any cell flips that row's tick. The flag in column 0 is read through the model.
      // The opposite Boolean and the row's three text values are packed into a vector, and that
      // vector goes to setValueAt at the clicked row and column.
      myTable.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          //toggle the selection flag of the clicked row
          try
          {
            int selectedRowI = myTable.getSelectedRow();
            int colClickedI = myTable.getSelectedColumn();

            // The selected row is -1 when no row is selected, and then nothing changes.
            if (selectedRowI > -1)
            {

              //test the value to set it to the opposite, true or false
              Object tmpObj = myTable.getModel().getValueAt(selectedRowI,0);
              String tmpS = tmpObj.toString();
              if (tmpS == null) { tmpS = ""; }

              String val1S = (String)myTable.getModel().getValueAt(selectedRowI,1);
              if (val1S == null) { val1S = ""; }
              val1S = val1S.trim();
              String val2S = (String)myTable.getModel().getValueAt(selectedRowI,2);
              if (val2S == null) { val2S = ""; }
              val2S = val2S.trim();
              String val3S = (String)myTable.getModel().getValueAt(selectedRowI,3);
              if (val3S == null) { val3S = ""; }
              val3S = val3S.trim();

              // Only the text "false" turns into true; any other value, including a blank cell,
              // turns into false.
              Vector newValsV = new Vector(1,1);

              //test to see if the selection value is true or false
              if (tmpS.trim().equals("false"))
              {
                //set the new value
                newValsV.addElement(new Boolean(true));
              }
              else { newValsV.addElement(new Boolean(false)); }
              newValsV.addElement(val1S);
              newValsV.addElement(val2S);
              newValsV.addElement(val3S);

              myTable.getModel().setValueAt(newValsV,selectedRowI,colClickedI);
              myTable.revalidate();
              myTable.repaint();
            }
          }
          catch(Exception valChEx)
          {
            System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  "+valChEx);
            System.out.println("unable to toggle the tea sel column");
          }
        }  //END of mousePressed
      }); //END of myTable.addMouseListener(new MouseAdapter()
      //set column sizes and tool tips
      setColumnSizesTips();
      myTablePanel.add(myTblScroll);

      // revalidate and repaint are needed because the scroll pane is swapped after the frame is
      // already visible.
      myTablePanel.revalidate();
      myTablePanel.repaint();

    } //END of try
    catch(Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the homeroom roster table",true);
    }
  } //END of method 'createScreensTable'


  //method to set the tool tips and column widths
  void setColumnSizesTips()
  {
    // Sets fixed widths by model column: 75 for the tick column, 200 for the homeroom, and 60 each
    // for school and district, all capped at 300. Each text column gets its tool tip through its
    // own fresh renderer. Any extra column is squeezed to width 0, and a missing column ends the
    // method early.
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();

      //first, have the table use all of the columns
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      //now get each column and do the mods for the column to include preferred width and tool tips
      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) { return; }

        DefaultTableCellRenderer renderer =
          new DefaultTableCellRenderer();

        //column preference and tops settings
        if (column.getModelIndex() == 0)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(75);
          column.setWidth(75);
        }
        else if (column.getModelIndex() == 1)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(200);
          column.setWidth(200);
                renderer.setToolTipText("homeroom teacher to print roster for");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == 2)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(60);
          column.setWidth(60);
                renderer.setToolTipText("school number");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == 3)
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(60);
          column.setWidth(60);
                renderer.setToolTipText("district number");
          column.setCellRenderer(renderer);

        }
        else
        {
          column.setMinWidth(0);
          column.setMaxWidth(10);
          column.setPreferredWidth(0);
          column.setWidth(0);
        }
      }
    } //END of try
    catch(Exception e)
    {
      System.out.println("in 'setColumnSizes' for myTable, Exception e is: " + e);
    }
  }

  //get current year possibilities
  Vector getYears()
  {
    // Builds four year codes around saveYrS. Its first two digits minus two start the list, each
    // entry joins a two-digit year with the next one, and 99 wraps to 00. For saveYrS "2324" the
    // list is 2122, 2223, 2324, 2425. saveYrS must start with two digits; otherwise parseInt
    // throws and getSetup's catch shows its error dialog.
    Vector yrsV = new Vector(1, 1);
    boolean useNextYrBool = false;
    int lastyr=Integer.parseInt(saveYrS.substring(0,2));  // gets the first two digits of the school year
    // Values under 12 are raised by 100 so that subtracting two cannot go negative. For "0102", 1
    // becomes 101 and then 99, giving 9900, 0001, 0102, 0203.
    if (lastyr < 12) { lastyr = lastyr + 100; }
    lastyr = lastyr - 2;
    for (int yrI=0; yrI<4; yrI++)
    {
      // wrap past 99 back to 00
      if (lastyr >= 100) { lastyr = lastyr - 100; }
      String stuyear=Integer.toString(lastyr); // make into year string as chr
      int yearLen = stuyear.length();
      // Left-pads to two digits, so 5 becomes 05.
      for (int padI = yearLen; padI < 2; padI++) { stuyear = "0" + stuyear; }
      int nextyr = lastyr + 1;
      if (nextyr >= 100) { nextyr = nextyr - 100; }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int padI = yearLen; padI < 2; padI++) { stunyear = "0" + stunyear; }
      stuyear = stuyear + stunyear;

      if (stuyear == null) { stuyear = ""; }
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr = lastyr + 1;
    }
    return yrsV;
  }


  //method to build the 'dists' vector of districts for selection
  Vector getDists()
  {
    // Reads distinct districts from sponsor, limited to the year selected in yrCombo when that
    // year is not blank. Unless origSchoolS is "700", only origDistrictS is kept. A query or read
    // failure shows a dialog and returns whatever was gathered, possibly an empty vector.
    Vector distV = new Vector(1, 1);
    try
    {
      String myyrS = "";
      // yrCombo must already exist; getSetup creates it before building this list.
      try { myyrS = yrCombo.getSelectedItem().toString(); }
      catch(Exception getselyr) { getselyr.printStackTrace(); }
      if (myyrS == null) { myyrS = ""; }
      myyrS = myyrS.trim();

      String nextSchNumS = "";
      String nextSchNameS = "";
      String mDistS = "";

      String queryS = "select distinct spdistrict from sponsor";
      if (!myyrS.equals("")) { queryS = queryS + " where spyear=? "; }

      ResultSet resSysfileRS = null;
      try
      {
        PreparedStatement dPS = dl.prepareStatement(queryS, false);
        if (!myyrS.equals("")) { dPS.setString(1, myyrS); }
        resSysfileRS = dPS.executeQuery();
      }
      catch(Exception rsEx)
      {
        myDialog = new showDialog(thisPane,
          "Unable to get districts from the sponsor file." +
          "\nProblem with the query." +
          "\nContact your system administrator !!!");
          System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
          System.out.println("queryS is: " + queryS);
          return distV;
      }
      try
      {
        // The loop runs only when first() finds a row, so an empty table gives an empty vector and
        // no dialog.
        if (resSysfileRS != null && resSysfileRS.first())
        {
          do
          {
            mDistS = resSysfileRS.getString("spdistrict");
            if (mDistS == null) { mDistS = ""; }
            mDistS = mDistS.trim();

            //test the school number and proceed if the user is a district user
            if (!origSchoolS.equals("700"))
            {
              //only add the district number if it is the user's home district number
              if (mDistS.equals(origDistrictS))
              {
                distV.addElement(mDistS);
              }
            }
            else  //if the user is a district user
            {
              distV.addElement(mDistS);
            }
          }
          while (resSysfileRS.next());
        } //END of if (resSysfileRS.first())
      } //END of try
      catch(Exception processRSEx)
      {
        myDialog = new showDialog(thisPane,
          "Unable to get districts for selection." +
          "\nContact your system administrator !!!");
          System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }

    catch(Exception e)
    {
      myDialog = new showDialog(thisPane,
        "Unable to get district numbers." +
        "\nContact your system administrator !!!");
        System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  } //END of method 'getDists()'

  //method to build the 'schools' vector of schools for selection
    Vector getSchools()
    {
        // Reads schools from sponsor for the selected year and district and skips rows with a
        // blank number or name. Each kept row becomes an entry of number, " - ", name. Unless
        // origSchoolS is "700", only the row matching both origSchoolS and origDistrictS is kept.
        // Errors show a dialog on the setup dialog and return whatever was gathered.
        Vector schoolsV = new Vector(1, 1);
      try {
        String yrS = "";
        String distfS = "";

        try { yrS = yrCombo.getSelectedItem().toString(); } catch (Exception getselyr) {getselyr.printStackTrace();}
        try { distfS = distCombo.getSelectedItem().toString(); } catch (Exception getselfdist) {getselfdist.printStackTrace();} 

        if (yrS == null) { yrS = ""; }
        yrS = yrS.trim();
        if (distfS == null) { distfS = ""; }
        distfS = distfS.trim();

        //get the schools from sponsor
        String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
        // Each filter is added only when its value is non-blank, using where or and as needed.
        // parmI tracks the placeholder position: with only a district, the district binds to
        // position 1; with both filters, the year is 1 and the district is 2.
        if (!yrS.equals("")) {queryS = queryS + "where spyear = ? ";}

        if (!distfS.equals("")) {
          if (queryS.contains("where")) {queryS = queryS + "and ";}
          else {queryS += "where ";}
          queryS += "spdistrict = ? ";
        }
        queryS = queryS + " order by spschool";
        
        ResultSet resSponsorRdbRS = null;
      
        String nextSchNumS = "";
        String nextSchNameS = "";
        String ndistS = "";
      
        try {
          PreparedStatement sPS = dl.prepareStatement(queryS, false);
          int parmI = 1;
          if (!yrS.equals("")) { sPS.setString(parmI++, yrS); }
          if (!distfS.equals("")) { sPS.setString(parmI, distfS); }
          resSponsorRdbRS = sPS.executeQuery();
        }
        catch(Exception rsEx) {
          myDialog = new showDialog(setupDial.getContentPane(),
            "Unable to get school from sponsor file." +
            "\nProblem with the query." +
            "\nContact your system administrator !!!");
            System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
            System.out.println("queryS is: " + queryS);
            return schoolsV;
        }
      
        try {
          if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
            do {
              ndistS = resSponsorRdbRS.getString("spdistrict");
              if (ndistS == null) { ndistS = ""; }
              ndistS = ndistS.trim();
          
              nextSchNumS = resSponsorRdbRS.getString("spschool");
              if (nextSchNumS == null) { nextSchNumS = ""; }
              nextSchNumS = nextSchNumS.trim();
          
              nextSchNameS = resSponsorRdbRS.getString("spname");
              if (nextSchNameS == null) { nextSchNameS = ""; }
              nextSchNameS = nextSchNameS.trim();
          
              //test for nulls
              if (!nextSchNumS.equals("") &&
                    !nextSchNameS.equals("")) {
            
                //test the master's school setting
                if (!origSchoolS.equals("700")) {
                  //verify sch and dist are correct
                  if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) {
                    schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                  }
                }
                else {                  
                  //users school number is 700 so add all schools
                  schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                }
              }
            }
            while (resSponsorRdbRS.next());
          } //END of if (resSponsorRS.first())
        } //END of try
        catch(Exception processRSEx) {
          myDialog = new showDialog(setupDial.getContentPane(),
            "Unable to get schools for selection." +
            "\nContact your system administrator !!!");
          System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
        }
      } catch(Exception e) {
        myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to get school numbers." +
          "\nContact your system administrator !!!");
        System.out.println("Exception e is: " + e + " in - getSchools");
      }
      return schoolsV;
    } //END of method 'getSchools()'

  //method to refresh the district combo
  void refreshdistcombos()
  {
    // Refills distCombo from getDists, skipping blanks and, unless origSchoolS is "700", any value
    // other than origDistrictS. It then selects origDistrictS, or the first entry when that is
    // blank. Because the combo is editable, setSelectedItem shows origDistrictS even when the list
    // lacks it.
    try
    {
      Vector distsV = getDists();
      if (distsV == null) { distsV = new Vector(1,1); }
      //clear the old values of the dropdown
      if (distCombo != null)
      {
        try { distCombo.removeAllItems();
        } catch(Exception clearoldboxlist) {
          System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }

      //if the master's school isn't district level, only show the user's home
      //district number
      //fill the combo's box list with values
      for (int tI=0; tI<distsV.size(); tI++)
      {
        String distnoS = distsV.elementAt(tI).toString();
        if (distnoS == null) { distnoS = ""; }
        distnoS = distnoS.trim();

        if (!distnoS.equals(""))
        {
          if (origSchoolS.equals("700") || distnoS.equals(origDistrictS))
          {
            distCombo.addItem(distnoS);
          }
        }
      }

      //select the origDistrictS if possible
      try
      {
        if (!origDistrictS.equals("")) { distCombo.setSelectedItem(origDistrictS); }
        else { distCombo.setSelectedIndex(0); }
      }
      catch(Exception seldefnew)
      {
        System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
      }
      //refresh the screen for display purposes
      distCombo.repaint();

    } //END of try
    catch(Exception refredstbox)
    {
      System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
    }
  }  //END of method 'refreshdistcombos()'


  //method to refresh the school combo
  void refreshschcombos()
  {
    // Refills schoolCombo from getSchools and chooses the entry to select. With origSchoolS "700"
    // that is the entry whose number is 700; otherwise it is the user's own school. When no such
    // entry exists, the first item is selected.
    try
    {
      //refresh the schools combo to distinct values
      Vector tschsV = new Vector(1,1);
      tschsV = getSchools();
      if (tschsV == null) { tschsV = new Vector(1,1); }
      //add a blank element if no schools were found
      if (tschsV.size() < 1) { tschsV.addElement(""); }

      //clear the old values of the dropdown
      if (schoolCombo != null)
      {
        try
        {
          schoolCombo.removeAllItems();
        }
        catch(Exception clearoldboxlist)
        {
          System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      String selschnonameS = "";

      //fill the combo's box list with values
      for (int tI=0; tI<tschsV.size(); tI++)
      {
        String schnonameS = tschsV.elementAt(tI).toString();
        if (schnonameS == null) { schnonameS = ""; }
        schnonameS = schnonameS.trim();
        //separate the school number from the name here
        String schnoS = schnonameS;
        // Only the part before the first space is compared, so "12 - Name" gives "12".
        int spaceLocI = schnonameS.indexOf(" ",0);
        if (spaceLocI > -1) { schnoS = schnoS.substring(0,spaceLocI); }

        if (!schnoS.equals(""))
        {
          //non-district users only get their own school
          if (origSchoolS.equals("700") || schnoS.equals(origSchoolS))
          {
            //add the combo's box
            schoolCombo.addItem(schnonameS);

            //test the current selection
            if (origSchoolS.equals("700") && schnoS.equals("700")) { selschnonameS = schnonameS; }
            else if (!origSchoolS.equals("700")) { selschnonameS = schnonameS; }
          }
        }
      }

      try
      {
        //select the selschnonameS if possible
        if (!selschnonameS.equals(""))
        {
          setComboValue(schoolCombo, selschnonameS);
        }
        else { schoolCombo.setSelectedIndex(0); }
      }
      catch(Exception seldefnew)
      {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
      }

      //refresh the screen for display purposes
      schoolCombo.repaint();

    } //END of try
    catch(Exception refreschbox)
    {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  }  //END of method 'refreshschcombos()'


  //method to set a value in the combo box
  void setComboValue(PAMSComboBox myCombo, String setValueS)
  {
    // Searches the combo for the first entry whose text before the first space equals setValueS,
    // and selects it. When nothing matches, the loop stops one past the end and index 0 is
    // selected instead. For setValueS "12", an entry "12 - Name" matches but "120 - Name" does
    // not.
    try
    {
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;

      do
      {
        //increment the index value and exit if at the end of the combo box
        nxtNdexI = nxtNdexI + 1;
        if (nxtNdexI < myCombo.getItemCount())
        {
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null) { tmpValS = ""; }
          tmpValS = tmpValS.trim();
          //compare only the part before the first space
          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ",0);
          if (spaceLocI > -1) { tmpValS = tmpValS.substring(0,spaceLocI); }
          if (tmpValS.equals(setValueS)) { matchFoundBool = true; }

        } //END of if the index is less than the combo count
        else { matchFoundBool = true; }
      }
      while(matchFoundBool == false);

      //test the found index
      if (nxtNdexI < 0) { nxtNdexI = 0; }
      if (nxtNdexI > myCombo.getItemCount()-1) { nxtNdexI = 0; }

      //set the new value
      try
      {
        myCombo.setSelectedIndex(nxtNdexI);
      }
      catch(Exception setComboEx)
      {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }

    } //END of try
    catch(Exception setComboEx)
    {
      try
      {
        //default to the first index
        myCombo.setSelectedIndex(0);
      }
      catch(Exception vendsetEx)
      {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }
    }

  }  //END of method 'setComboValue()'


  //method to show the version date
  String getVersion()
  {
    // Fixed tag appended to the main window and setup dialog titles.
    return "v08.11.14.1 ABC";
  }

  String getschoolname(String inyrS, String indistS, String inschS)
  {
    // Looks up the sponsor name for one year, district and school and returns it trimmed. It
    // returns "" when no row exists or the query fails, and it reads only the first row.
    String rnameS = "";
    try
    {
      if (inyrS == null) { inyrS = ""; }
      inyrS = inyrS.trim();
      if (indistS == null) { indistS = ""; }
      indistS = indistS.trim();
      if (inschS == null) { inschS = ""; }
      inschS = inschS.trim();
      String sS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
      PreparedStatement mPS = dl.prepareStatement(sS,false);
      mPS.setString(1,inyrS);
      mPS.setString(2,indistS);
      mPS.setString(3,inschS);
      ResultSet mRS = mPS.executeQuery();
      if (mRS != null && mRS.first()) { rnameS = mRS.getString("spname"); }
    }
    catch(Exception readname) { readname.printStackTrace(); }
    if (rnameS == null) { rnameS = ""; }
    rnameS = rnameS.trim();
    return rnameS;
  }

  //method to print the homeroom rosters of the selected teachers
  void printHomeroomRosters()
  {
    // Runs on the worker thread started by PRINT. It collects the ticked homerooms, queries their
    // students for the stored setup, turns each student into a seven-column row, and fills and
    // shows the report from those rows. An empty selection, a failed query or an empty result ends
    // the run with a 'no students' dialog.
    try
    {
      //variables for doing reports
      Vector headersV = new Vector(1,1);
      // These names must match the field names in the compiled report, because
      // JRTableModelDataSource looks fields up by column name. Their order matches the values
      // added for each student below.
      headersV.addElement("school");
      headersV.addElement("stuname");
      headersV.addElement("stusidno");
      headersV.addElement("stugd");
      headersV.addElement("stuhmrm");
      headersV.addElement("stuadvisor");
      headersV.addElement("tearoom");

      Vector dataV = new Vector(1,1);

      ResultSet studentSet = null;
      String currentStuNameS = "";
      String currentGradeS = "";
      String currentHTeaS = "";
      String currentSchoolS = "";
      String currentDistS = "";
      String Sidno = "";
      String tmplnameS = "";
      String tmpfnameS = "";
      String teasToSelectS = "";
      String myTmpteaS = "";
      String tmpS = "";
      String advisorS = "";
      boolean blankTeaSelectedB = false;

      //go through the selected tables teachers and place all the values in - string
      for (int tmpRowI=0; tmpRowI<myTable.getRowCount(); tmpRowI++)
      {
        try
        {
          tmpS = myTable.getModel().getValueAt(tmpRowI,0).toString();
          if (tmpS == null) { tmpS = ""; }
          tmpS = tmpS.trim();
          if (tmpS.trim().equals("true"))
          {
            myTmpteaS = myTable.getModel().getValueAt(tmpRowI,1).toString();
            if (myTmpteaS == null) { myTmpteaS = ""; }
            myTmpteaS = myTmpteaS.trim();
            if (!myTmpteaS.equals(""))
            {
              //double any quotes so the name stays a single sql literal
              String quotedTeaS = myTmpteaS.replace("'", "''");
              // A name such as AB'C is added as 'AB''C', and two ticked rows A and B give 'A','B'.
              if (!teasToSelectS.equals(""))
              {
                teasToSelectS = teasToSelectS + "," + "'" + quotedTeaS + "'";
              }
              else
              {
                teasToSelectS = teasToSelectS + "'" + quotedTeaS + "'";
              }
            }
            else { blankTeaSelectedB = true; } //END of 'if (!myTmpteaS.equals(""))'
          }
        }
        catch(Exception getTeasForList)
        {
          getTeasForList.printStackTrace();
          System.out.println("exception getTeasForList is:  " + getTeasForList);
          System.out.println("was on 'tmpRowI':  " + tmpRowI);
        }
      }

      // With neither a named homeroom nor the blank row ticked, printing stops here before any
      // query runs.
      if (teasToSelectS.equals("") && (blankTeaSelectedB == false))
      {
        try { if (cancelDialog != null) { cancelDialog.dispose(); } } catch(Exception closedia) {}
        myDialog = new showDialog(thisPane,"No students were selected to print",true);
        return;
      }

      //create and fill the query that will select the students of the
      //selected teachers
      String SelectS = "SELECT distinct stlname,stfname,stgrade,sthomeroom,stsidno,stadvisor,stdistrict,stschool ";
      // Like the teacher list, the student query binds the stored setup year, district and
      // school rather than the live combo values.
      SelectS = SelectS + " FROM stu0001 where styear=? and stdistrict=? and stschool=? ";
      // There are three homeroom filters. With only named homerooms ticked, only those are
      // selected. If the blank row is also ticked, students whose homeroom is null or empty are
      // added. If only the blank row is ticked, only those students are selected.
      if (!teasToSelectS.equals(""))
      {
        if(blankTeaSelectedB == false)
        {
          SelectS = SelectS + "and sthomeroom in (" + teasToSelectS + ") ";
        }
        else
        {
          SelectS = SelectS + "and (sthomeroom in (" + teasToSelectS + ") ";
          SelectS = SelectS + "or (sthomeroom is null or sthomeroom='')) ";
        }
      }
      else { if (blankTeaSelectedB == true) { SelectS = SelectS + "and (sthomeroom is null or sthomeroom = '') "; } }
      if (asOfDateS == null) { asOfDateS = ""; }
      asOfDateS = asOfDateS.trim();
      if (!asOfDateS.equals(""))
      {
        SelectS = SelectS + "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) ";
        SelectS = SelectS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
      }
      SelectS = SelectS + " ORDER BY sthomeroom, stlname, stfname";

      PreparedStatement sPS = null;
      try
      {
        sPS = dl.prepareStatement(SelectS,false);
        // Placeholders are the year, district and school, then the as-of date twice when it is
        // present, the same filters getHTeas uses.
        sPS.setString(1,schoolYearS);
        sPS.setString(2,schoolDistrictS);
        sPS.setString(3,schoolNumberS);
        if (!asOfDateS.equals(""))
        {
          sPS.setString(4,asOfDateS);
          sPS.setString(5,asOfDateS);
        }
        System.out.println("query to select students is:  " + sPS.toString());
        studentSet = sPS.executeQuery();
      }
      catch(Exception stuSelEx)
      {
        System.out.println("exception stuSelEx is:  " + stuSelEx);
        System.out.println("was trying to query stu0001 for teachers selected");
        try { if (cancelDialog != null) { cancelDialog.dispose(); } } catch(Exception closedia) {}
        myDialog = new showDialog(thisPane,"No students were selected to print",true);
        return;
      }
      try
      {
        // first() both tests for rows and positions the cursor; a null set or no rows ends the
        // print with a dialog.
        if (studentSet == null || studentSet.first() == false)
        {
          try { if (cancelDialog != null) { cancelDialog.dispose(); } } catch(Exception closedial) {}
          myDialog = new showDialog(thisPane,"No students were selected to print",true);
          return;
        }
      }
      catch(Exception testforstus)
      {
        System.out.println("exception testforstus is:  " + testforstus);
        System.out.println("was trying to query stu0001 for teachers selected");
        try { if (cancelDialog != null) { cancelDialog.dispose(); } } catch(Exception closedial) {}
        myDialog = new showDialog(thisPane,
          "Problem testing for students in file.\n\nNo students were selected to print.\n\nERROR:\n\n"+testforstus.toString(),
          true);
        return;
      }

      //go back to the first record
      String lastschS;
      String prtschnameS;
      try
      {
        studentSet.first();
        lastschS = "";
        prtschnameS = "";
      }
      catch(Exception stuFirstEx)
      {
        try { if (cancelDialog != null) { cancelDialog.dispose(); } } catch(Exception closedia) {}
        myDialog = new showDialog(thisPane,"No students were selected to print",true);
        return;
      }

      //loop through the selected students
      try
      {
        // Each student's columns are copied to strings and trimmed. If any row fails, a dialog is
        // shown and the loop stops, but the rows already gathered are still printed.
        do //while (studentSet.next());
        {
          try
          {
            //copy the row's values into strings so that they're kept
            //independently of the 'studentSet' resultset
            Sidno = studentSet.getString("stsidno");
            if (Sidno == null) { Sidno = ""; }
            Sidno = Sidno.trim();
            currentHTeaS = studentSet.getString("sthomeroom");
            if (currentHTeaS == null) { currentHTeaS = ""; }
            currentHTeaS = currentHTeaS.trim();
            // Students without a homeroom are listed under NOT ASSIGNED.
            if (currentHTeaS.equals("")) { currentHTeaS = "NOT ASSIGNED"; }
            currentSchoolS = studentSet.getString("stschool");
            if (currentSchoolS == null) { currentSchoolS = ""; }
            currentSchoolS = currentSchoolS.trim();
            //get the name of the school for the report
            if (!currentSchoolS.equals(lastschS))
            {
              try
              {
                //update the printing school name
                prtschnameS = getschoolname(schoolYearS,schoolDistrictS,currentSchoolS);
              } catch(Exception getprtname) { getprtname.printStackTrace(); }
              if (prtschnameS == null) { prtschnameS = ""; }
              prtschnameS = prtschnameS.trim();
              prtschnameS = schoolNumberS + " " + prtschnameS;
            }
            lastschS = currentSchoolS;
            currentDistS = studentSet.getString("stdistrict");
            if (currentDistS == null) { currentDistS = ""; }
            currentDistS = currentDistS.trim();
            CurrentGradeS = studentSet.getString("stgrade");
            if (CurrentGradeS == null) { CurrentGradeS = ""; }
            CurrentGradeS = CurrentGradeS.trim();
            tmplnameS = studentSet.getString("stlname");
            if (tmplnameS == null) { tmplnameS = ""; }
            tmplnameS = tmplnameS.trim();
            tmpfnameS = studentSet.getString("stfname");
            if (tmpfnameS == null) { tmpfnameS = ""; }
            tmpfnameS = tmpfnameS.trim();
            advisorS = studentSet.getString("stadvisor");
            if (advisorS == null) { advisorS = ""; }
            advisorS = advisorS.trim();
            currentStuNameS = tmplnameS + ", " + tmpfnameS;
            currentStuNameS = currentStuNameS.trim();
            // Names longer than 25 characters are cut. A 20-letter last name, ", " and a 6-letter
            // first name make 28 characters, and the first 25 are kept.
            if (currentStuNameS.length() > 25)
            {
              try { currentStuNameS = currentStuNameS.substring(0,25); }
              catch(Exception truncnameto25) { System.out.println("exception truncnameto25 is:  " + truncnameto25.toString()); }
            }

            //place this information in the data vector
            Vector tmpV = new Vector(1,1);
            tmpV.addElement(prtschnameS);
            tmpV.addElement(currentStuNameS);
            tmpV.addElement(Sidno);
            tmpV.addElement(CurrentGradeS);
            tmpV.addElement(currentHTeaS);
            tmpV.addElement(advisorS);
            // tearoom is always blank in this report.
            tmpV.addElement("");
            dataV.addElement((Vector)tmpV.clone());
            tmpV = null;

          } //END of 'try()'
          catch(Exception sidEx)
          {
            sidEx.printStackTrace();
            myDialog = new showDialog(thisPane,
              "Problem processing students.\n\nERROR:\n\n" + sidEx.toString(),
              true);
            break;
          }
        } //END of while(studentSet.next())
        while(studentSet.next());

        //print the report if any students were collected
        if (dataV.isEmpty() == false)
        {
          //create a jtable from the vectors set up for the report
          JTable prtTable = new JTable(dataV, headersV);

          // The JTable's model becomes the report's data source, so the local vectors are no
          // longer needed once it is built.
          dataV = null;
          headersV = null;

          System.out.println();
          System.out.println("JUST CREATED THE PRINT TABLE");
          System.out.println();

          JasperPrint print;

          //fill the jasper report using the ResourceManager class because the jasper file is in a jar file
          JRFileVirtualizer virtualizer;
          // JRFileVirtualizer(2) keeps at most two report pages in memory and moves the rest to
          // temporary files, which limits memory use for long rosters.
          virtualizer = new JRFileVirtualizer(2);
          HashMap jasperHM = new HashMap();
          // Report parameters are the shared connection from PAMSFrame for database access inside
          // the report, the subreport folder, the virtualizer, the year, the advisor flag as
          // "true" or "false", and PRINTROOM fixed to "false".
          jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());
          jasperHM.put("SUBREPORT_DIR", "jasper/");
          jasperHM.put("REPORT_VIRTUALIZER", virtualizer);
          jasperHM.put("YEAR",schoolYearS);
          jasperHM.put("PRINTADVISOR",""+prtadvisorBool);
          jasperHM.put("PRINTROOM","false");

          try
          {
            // A please-wait message stays up while the report fills and is closed once fillReport
            // returns.
            DisplayMessage dm = new DisplayMessage("Building the report, please wait...");
            System.out.println();
            System.out.println("NOW CALLING scPrintHRoomTeasByStudent jasper report 'fillReport'");
            System.out.println();


            ResourceManager rm = new ResourceManager();
            // The compiled report is read as a classpath resource through ResourceManager's class,
            // so it can sit inside a jar.
            print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/scPrintHRoomTeasByStudent.jasper"),
            jasperHM,
            new JRTableModelDataSource(prtTable.getModel()));
            rm = null;
            try
            {
              dm.setVisible(false);
              dm.dispose();
              dm = null;
            }
            catch(Exception closedm)
            {
            }

            System.out.println();
            System.out.println("NOW CALLING 'viewReport' to show the report");
            System.out.println();
            // viewReport with false opens the viewer without exiting the application when the
            // viewer window closes.
            JasperViewer.viewReport(print,false);
          }
          catch(Exception fillrpt)
          {
            fillrpt.printStackTrace();
            new showDialog(getContentPane(),
              "Problem printing the report." +
              "\n\nERROR:\n\n" + fillrpt.toString(),
              true);
          }

        } //END of if (dataV.isEmpty() == false)
        else
        {
          // This branch runs when every row failed before anything was added to dataV.
          new showDialog(getContentPane(),
          "No students were found for printing.",true);
        }
      } //END of try
      catch(Exception processStusEx)
      {
        processStusEx.printStackTrace();
        System.out.println("exception processStusEx is:  " + processStusEx);
        myDialog = new showDialog(thisPane,"Problem processing students during printing",true);
      }

      //close the resultset if it's not null
      try { studentSet.close(); studentSet = null; } catch(Exception sqle) { }
    } //EOF try
    catch (Exception buildtbl) {
      buildtbl.printStackTrace();
    }
  } //EOF 'printHomeroomRosters'

} //END of 'scPrintStuHomeroomTeas' class
