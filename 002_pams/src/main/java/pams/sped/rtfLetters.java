/*
 * Presents a full-screen window where a user picks students and letter files, then opens each
 * chosen letter in a WordProcessor filled with the selected students' data. Each constructor opens
 * a database connection, loads the sponsor school's return address and builds the window. Building
 * the window lists the files in the letters folder, then runs doSetup, which reads criteria from
 * an rtfLettersSetup object, fills code-to-name maps and runs the student query into the shared
 * ResultSet rs. startProcess sizes the progress bar from rs and starts a timer and a SwingWorker
 * whose finished hook rebuilds the student table from rs. VIEW/PRINT reads the checked rows back
 * out of both tables, and the flags proceedB and reportStartedB decide whether a run goes on or
 * ends with a stop message.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EventObject;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.stButton;

public class rtfLetters extends JFrame
{
  private JLabel jlblHeader;
  private JLabel jlblsetupInfo1, jlblsetupInfo2, jlblsetupInfo3;
  private JPanel tableStudentPanel, tableLetterPanel;
  /**
   * Panel and cell backgrounds: green fills the panels, lgtyellow colors the letter table and
   * button bar, and lgtgreen colors every student table column.
   */
  private Color green = new Color(102, 153, 153);
  private Color white = new Color(255, 255, 255);
  private Color lgtyellow = new Color(250, 251, 206);
  private Color aqua = new Color(204, 255, 255);
  private Color lgtgreen = new Color(204,255,204);
  /**
   * Converts a Vector of row Vectors into the Object[][] that both table models are built from.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private String stHeaders2;
  private String stTooltip2;
  /**
   * Cursor shared by every query, because execQuery assigns its result here. getSponsorFile,
   * getSchNames and the student query each replace the one before, and buildStudentTable reads
   * whatever the last query left.
   */
  private ResultSet rs = null;
  private Connection con;
  private DBConnection dbCon;
  /**
   * Wraps the same connection as con and is used only by the one-argument execQuery.
   */
  DataLink dlink = null;
  /**
   * Criteria defaults that doSetup replaces from the setup object. getSponsorFile runs in the
   * constructor before any setup, so it always queries with these initial YEAR and SCHOOLNUM
   * values.
   */
  private String YEAR = "0405";
  private String SCHOOLNUM = "700";
  private String GRADEF = "-1";
  private String GRADET = "12";
  private String DISTRICT;
  /**
   * Six letterhead lines copied from the setup object and appended, in order, to the end of every
   * data row handed to WordProcessor.
   */
  private String[] LETTERHEAD = new String[6];
  private JTable studentTable;
  private JTable letterTable;
  private Master master;
  /**
   * Return-address parts from the sponsor row. schoolZip2 starts empty because
   * view_actionPerformed calls equals on it directly, while the other parts go through makeString,
   * which turns null into an empty string.
   */
  private String schoolName;
  private String schoolAdd1;
  private String schoolAdd2;
  private String schoolCity;
  private String schoolState;
  private String schoolZip1;
  private String schoolZip2 = "";
  /**
   * Number of rows in the student result, found in startProcess and used as the progress bar
   * maximum.
   */
  private int rowCount = 0;
  public Timer timer;
  public uJackSlider jackBar;
  /**
   * proceedB is set by doSetup and read row by row in buildStudentTable and in the worker's
   * finished. reportStartedB is true from the worker's construct until buildStudentTable ends, and
   * doSetup reads it to tell whether a run is still in progress.
   */
  public boolean proceedB = false;
  public boolean reportStartedB = false;
  private Toolkit tk;
  /**
   * Code-to-name maps that doSetup rebuilds on every confirmed setup, used to show school, ethnic
   * and relationship names instead of codes.
   */
  private HashMap schInit;
  private HashMap raceInit;
  private HashMap relInit;
  private WordProcessor wordP;

  /**
   * Relative folder names resolve against the working directory. lettersLocationS is listed for
   * letter files, and tempLocationS is passed to every WordProcessor.
   */
  private String lettersLocationS = "commtxt2";
  private String tempLocationS = "commtxt2Tmp";
  
  /**
   * A non-empty TITLE makes doSetup use the four-argument rtfLettersSetup constructor with PROGRAM
   * and TITLE.
   */
  private String PROGRAM = "";
  private String TITLE = "";

  /**
   * Uses the default folders. It opens the connection, loads the sponsor address, then builds and
   * shows the window, which in turn runs the first setup.
   */
  public rtfLetters(Master m)
  {
    tk = Toolkit.getDefaultToolkit();
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    
    master = m; 
    getSponsorFile();
    setScreenDisplay();
  }
  
  /**
   * Same sequence as the one-argument constructor. The folder fields are assigned before
   * setScreenDisplay because that call lists lettersLocationS to build the letter table.
   */
  public rtfLetters(Master m, String lettersLocation, String tempLocation)
  {
    tk = Toolkit.getDefaultToolkit();
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    
    lettersLocationS = lettersLocation;
    tempLocationS = tempLocation;
    
    master = m; 
    getSponsorFile();
    setScreenDisplay();
  }

  
  /**
   * TITLE and PROGRAM are stored before setScreenDisplay, because that call runs doSetup, which
   * chooses the setup constructor by TITLE.
   */
  public rtfLetters(Master m, String lettersLocation, String tempLocation, String TITLE, String PROGRAM)
  {
    tk = Toolkit.getDefaultToolkit();
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    
    lettersLocationS = lettersLocation;
    tempLocationS = tempLocation;
    
    this.TITLE = TITLE;
    this.PROGRAM = PROGRAM;
    
    master = m; 
    getSponsorFile();
    setScreenDisplay();
  }

  /**
   * Lays out the header, criteria labels, a split pane with student and letter panels, the button
   * bar and the progress bar. It then builds the letter table, shows the frame and runs the first
   * setup.
   */
  private void setScreenDisplay()
  {
    // mainPanel
    Dimension screen = tk.getScreenSize();
    // The height leaves 30 pixels free, and with these sizes the location works out to (0, 0). A
    // 1280x1024 screen, for example, gives a 1280x994 frame and y = (1024 - 994 - 30) / 2 = 0.
    setSize(screen.width, screen.height - 30);
    setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight() - 30) / 2);
    String title = "JPAMS RTF LETTERS                              ";
    String version = "v.10.01.04.1 KMP                                              ";
    String program = "rtfLetters";
    setTitle(title + version + program);

    JPanel headerPanel = new JPanel(new BorderLayout());
    headerPanel.setBackground(lgtyellow);
    jlblHeader = new JLabel("RTF LETTERS");
    jlblHeader.setForeground(Color.red);
    jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
    jlblHeader.setHorizontalAlignment(SwingConstants.CENTER);
    headerPanel.add(jlblHeader, BorderLayout.CENTER);
    headerPanel.setPreferredSize(new Dimension(screen.width, 35));
    headerPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    // The criteria labels start as captions and are refilled by doSetup once setup is confirmed.
    JPanel setupInfoPanel = new JPanel(new GridLayout(1, 9));
    setupInfoPanel.setBackground(green);
    jlblsetupInfo1 = new JLabel("SCHOOL:    ");
    jlblsetupInfo2 = new JLabel("GRADE FROM:      GRADE TO:   ");
    jlblsetupInfo3 = new JLabel("YEAR:     ");
    jlblsetupInfo1.setForeground(Color.white);
    jlblsetupInfo2.setForeground(Color.white);
    jlblsetupInfo3.setForeground(Color.white);
    jlblsetupInfo1.setFont(new Font("Arial", Font.BOLD, 12));
    jlblsetupInfo1.setHorizontalAlignment(SwingConstants.CENTER);
    jlblsetupInfo2.setFont(new Font("Arial", Font.BOLD, 12));
    jlblsetupInfo2.setHorizontalAlignment(SwingConstants.CENTER);
    jlblsetupInfo3.setFont(new Font("Arial", Font.BOLD, 12));
    jlblsetupInfo3.setHorizontalAlignment(SwingConstants.CENTER);
    setupInfoPanel.add(jlblsetupInfo1);
    setupInfoPanel.add(jlblsetupInfo2);
    setupInfoPanel.add(jlblsetupInfo3);

    JPanel tableNorthPanel = new JPanel(new BorderLayout());
    tableNorthPanel.add(headerPanel, BorderLayout.CENTER);
    tableNorthPanel.add(setupInfoPanel, BorderLayout.SOUTH);

    JPanel tablePanel = new JPanel(new BorderLayout());
    tablePanel.setBackground(green);

    tableStudentPanel = new JPanel(new GridLayout(1, 1));
    tableStudentPanel.setBackground(green);
    
    tableLetterPanel = new JPanel(new GridLayout(1, 1));
    tableLetterPanel.setBackground(green);
    
    int ScreenWidth = (int)tk.getScreenSize().getWidth();
    // Five buttons and the progress bar panel each get about a sixth of the width less margins, so
    // a 1280-pixel screen gives (1280 - 70) / 6 = 201 pixels.
    int buttonSize = (ScreenWidth - 70) / 6;

    JPanel tableCenterPanel = new JPanel(new GridLayout(1, 1));
    tableCenterPanel.setBackground(green);
    JSplitPane splitP = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableStudentPanel, tableLetterPanel);
    tableCenterPanel.add(splitP);

    // The student list gets two thirds of the screen width, 853 pixels on a 1280-wide screen, and
    // the letter list gets the rest.
    splitP.setDividerLocation(2*ScreenWidth/3);


    JPanel tableEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    tableEastPanel.setBackground(green);

    JPanel tableWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    tableWestPanel.setBackground(green);

    JPanel tableSouthPanel = new JPanel(new BorderLayout());
    tableSouthPanel.setBackground(lgtyellow);

    //Buttons, Panels
    JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel1.setBackground(green);
    southPanel2.setBorder(new BevelBorder(BevelBorder.RAISED));

    stButton jbtnPrintTable = new stButton("VIEW/PRINT", "View/Print Letter selected for students selected");
    stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
    stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
    stButton jbtnSetupTable = new stButton("SETUP", "Setup Box Options");

    jbtnPrintTable.setPreferredSize(new Dimension(buttonSize, 30));
    jbtnSetupTable.setPreferredSize(new Dimension(buttonSize, 30));
    jbtnCloseTable.setPreferredSize(new Dimension(buttonSize, 30));
    jbtnHelpTable.setPreferredSize(new Dimension(buttonSize, 30));
    jbtnTermsTable.setPreferredSize(new Dimension(buttonSize, 30));

    southPanel1.setBackground(green);
    southPanel2.setBackground(lgtyellow);
    southPanel2.add(jbtnPrintTable);
    southPanel2.add(jbtnCloseTable);
    southPanel2.add(jbtnHelpTable);
    southPanel2.add(jbtnTermsTable);
    southPanel2.add(jbtnSetupTable);
    //Panels to get spacing correct.

    tableSouthPanel.add(southPanel1, BorderLayout.NORTH);
    tableSouthPanel.add(southPanel2, BorderLayout.CENTER);

    JPanel barPanel = new JPanel(new BorderLayout());
    barPanel.setBackground(lgtyellow);
    JPanel barEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    barEastPanel.setBackground(lgtyellow);
    barEastPanel.setPreferredSize(new Dimension(4, 1));
    JPanel barWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    barWestPanel.setBackground(lgtyellow);
    barWestPanel.setPreferredSize(new Dimension(4, 1));
    JPanel barNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    barNorthPanel.setBackground(lgtyellow);
    barNorthPanel.setPreferredSize(new Dimension(1, 4));
    JPanel barSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    barSouthPanel.setBackground(lgtyellow);
    barSouthPanel.setPreferredSize(new Dimension(1, 4));
    JPanel barCenterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    barCenterPanel.setBackground(lgtyellow);
    barCenterPanel.setPreferredSize(new Dimension(110, 27));

    //Progress Bar
    jackBar = new uJackSlider(3);
    jackBar.setMinimum(0);
    jackBar.setMaximum(100);
    jackBar.setPreferredSize(new Dimension(110, 27));
    barCenterPanel.add(jackBar);

    //Add the above into the 'barPanel'.
    barPanel.add(barCenterPanel, BorderLayout.CENTER);
    barPanel.add(barNorthPanel, BorderLayout.NORTH);
    barPanel.add(barSouthPanel, BorderLayout.SOUTH);
    barPanel.add(barEastPanel, BorderLayout.EAST);
    barPanel.add(barWestPanel, BorderLayout.WEST);
    barPanel.setPreferredSize(new Dimension(ScreenWidth / 6, 30));
    southPanel2.add(barPanel);
    //End of Progress Bar


    //Action Listeners
    jbtnPrintTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        view_actionPerformed();
      }
    });
    
    // SETUP reruns the criteria dialog and, if confirmed, requeries and rebuilds the student
    // table.
    jbtnSetupTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        doSetup();
      }
    });
    

    jbtnCloseTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        dispose();
      }
    });

    jbtnHelpTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // The wait cursor covers only the construction of the help screen object.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helprtfLetters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
  
    jbtnTermsTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // A failure to open the terms screen is only logged, so the cursor may stay on wait
          // because the reset line is skipped.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms terms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx)
        {
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    tablePanel.add(tableNorthPanel, BorderLayout.NORTH);
    tablePanel.add(tableEastPanel, BorderLayout.EAST);
    tablePanel.add(tableWestPanel, BorderLayout.WEST);
    tablePanel.add(tableCenterPanel, BorderLayout.CENTER);
    tablePanel.add(tableSouthPanel, BorderLayout.SOUTH);

    // The letter table is built before the frame is shown, while the student table waits for
    // doSetup's query and the worker's finished hook.
    buildLettersTable();
    
    getContentPane().add(tablePanel, BorderLayout.CENTER);
    setVisible(true);
    
    // Setup runs once the frame is visible, so the setup window opens over it; the second
    // setVisible follows the table rebuild.
    doSetup();
    
    setVisible(true);
  }
  
  /**
   * Copies criteria from rtfLettersSetup, refreshes the labels and lookup maps, queries matching
   * students into rs, then hands over to startProcess. The setup object's fields are read right
   * after its constructor returns, so the values it holds at that point are the ones this run
   * uses.
   */
  private void doSetup()
  {
    // While an earlier run is still in progress, clearing proceedB makes buildStudentTable stop
    // reading and the worker's finished show the stop message. Otherwise the new run may proceed.
    if (reportStartedB)
      {
        proceedB = false;
      }
      else
      {
        proceedB = true;
      }

      System.out.println(PROGRAM + ", " + TITLE);
      
      rtfLettersSetup setup;
      if(TITLE.equals(""))
      	setup = new rtfLettersSetup(this, master);
      else
      {
      	System.out.println(PROGRAM + ", " + TITLE);
        setup = new rtfLettersSetup(this, master, PROGRAM, TITLE);
      }
      
      // These copies happen even when the user cancels. On cancel only the labels, maps, query and
      // reload are skipped, so the fields still change.
      GRADEF = setup.GRADEF;
      GRADET = setup.GRADET;
      SCHOOLNUM = setup.SCHOOLNUM;
      YEAR = setup.YEAR;
      DISTRICT = setup.DISTRICT;
      
      for(int i=0; i<6; i++)
      	LETTERHEAD[i] = setup.LETTERHEAD[i];
      
      // Without confirmation the method returns here, and the existing student table stays as it
      // was.
      if (!setup.CONTINUEB)
      {
        setup = null;
        return;
      }
      setup = null;

      jlblsetupInfo1.setText("SCHOOL: " + SCHOOLNUM);
      jlblsetupInfo2.setText("GRADE FROM: " + GRADEF + "   GRADE TO: " + GRADET);
      jlblsetupInfo3.setText("YEAR: " + YEAR);

      //get school names and numbers for school code conversion
      getSchNames();
      //get race names and numbers for race code conversion
      getRaceNames();
      //get relationship names
      getRelNames();
      
      // The three lookups above run before the student query because getSchNames also writes rs.
      // Running them afterwards would replace the student result set.
      String schQuery = "";
      Vector params = new Vector(1, 1);
      params.addElement(YEAR);
      // School code "700" drops the school filter. Placeholders are bound in the order params is
      // filled: YEAR, then SCHOOLNUM if present, then GRADEF and GRADET.
      if (!SCHOOLNUM.equals("700"))
      {
        schQuery = "AND stschool = ? ";
        params.addElement(SCHOOLNUM);
      }
      params.addElement(GRADEF);
      params.addElement(GRADET);

      // Only rows with a null stldate for the chosen year are selected. to_number makes grades
      // compare as numbers, so a stored "05" counts as 5 and falls between the default bounds -1
      // and 12.
      String querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, stsidno, stgrade, " +
                           "staddress1, staddress2, stcity, ststate, stzip, stschool, stgender, stethnic, sthomeroom, stssn, stbirthdate, " +
                           "stglname, stgfname, stgmidname, stgsuffix, sthphone, sthphone1, sthphoneext, stlanguagecode, stgrelationship, stgworkph, stgworkph1, " +
                           "stgworkphext " +
                           "FROM stu0001 " +
                           "WHERE stldate is null " +
                           "AND styear = ? " +
                           schQuery +
                           "AND to_number(stgrade,'00') >= ? " +
                           "AND to_number(stgrade,'00') <= ? ";

      execQuery(querystrSQL, params);
      
      startProcess();
  }
  
  /**
   * Falls back to the code itself when the map is missing or has no entry, so an unknown code
   * "123" is shown as "123".
   */
  public String schoolName(String schoolnum)
  {
    String sch = schoolnum; //default to code return
    Object tkey = (Object) schoolnum; //match of schoolnum in student record

    if (schInit != null && schInit.containsKey(tkey)) //from school table
    {
      sch = (String) schInit.get(tkey);
    }
    return sch; //name returned
  } //end schoolName

  /**
   * Same fallback as schoolName, but raceInit must already have been created by getRaceNames,
   * which doSetup calls before the table is built.
   */
  public String raceName(String raceNum)
  {
    String raceName = raceNum; //default to num return

    Object tkey = (Object) raceNum; //match of ethnic code in student record

    if (raceInit.containsKey(tkey)) //from ethnic table
    {
      raceName = (String) raceInit.get(tkey);
    }

    return raceName; //name returned
  } //end raceName
  
  /**
   * Same fallback as raceName. relInit must already have been created by getRelNames in doSetup.
   */
  public String relationshipName(String relNum)
  {
    String relName = relNum; //default to num return

    Object tkey = (Object) relNum; //match of relationship code in student record

    if (relInit.containsKey(tkey)) //from relationship table
    {
      relName = (String) relInit.get(tkey);
    }

    return relName; //name returned
  } //end relationshipName

  /**
   * Measures rs by jumping to its last row and reading that row number, then rewinds with
   * beforeFirst so the while(rs.next()) loop in buildStudentTable starts at row one. This needs
   * the scroll-insensitive result set that execQuery creates.
   */
  private void startProcess()
  {
    try
    {

      if (rs != null)
      {
        // When next() is false there are no rows. The bar keeps its previous maximum and the
        // cursor already sits past the end, so the rebuilt table comes out empty.
        if (rs.next())
        {
          rs.last();
          rowCount = rs.getRow();
          jackBar.setMaximum(rowCount); //set the max for the jack bar
          rs.beforeFirst();
          System.out.println("rowCount = " + rowCount);
        }
        //timer stops itself once proceedB is cleared; the worker's finished() rebuilds the student
        //table, also when there are no rows, so it matches the new criteria
        startTimer();
        startSwingWorker();
      }

    }
    catch (Exception e)
    {
      System.out.println("Exception in startProcess().");
    }
  }

  /**
   * Polls proceedB once a second and stops itself when it turns false. The worker's finished also
   * stops it, so whichever comes first ends it.
   */
  private void startTimer()
  {
    timer = new Timer(1000, new ActionListener() //1 second
    {
      public void actionPerformed(ActionEvent evt)
      {
        if (!proceedB)
        {
          timer.stop();
        }

      }
    });
    timer.start();
  }

  /**
   * construct only marks the run as started, and all row reading happens in finished through
   * buildStudentTable. With proceedB false, finished resets the flag and shows the stop message;
   * otherwise it replaces the old student table with one built from rs.
   */
  private void startSwingWorker()
  {

    try
    {
      SwingWorker worker = new SwingWorker()
      {
        public Object construct()
        {
          reportStartedB = true;

          return "";
        }

        public void finished()
        {
          System.out.println("DONE");

          timer.stop();
          if (!proceedB)
          {
            reportStartedB = false;
            programStoppedMsg(rtfLetters.this);
          }
          else
          { //proceed was true
            // Only buildStudentTable adds to this one-cell panel, and the old table is removed
            // here first, so removing index 0 clears the previous table before the new one goes
            // in.
            int components = tableStudentPanel.getComponentCount();
            System.out.println("components = " + components);
            if (components > 0)
            {
              tableStudentPanel.remove(0);
              tableStudentPanel.repaint();
              tableStudentPanel.revalidate();
            }

            setVisible(true); //needed here to see table
            buildStudentTable();
            tableStudentPanel.repaint();
            tableStudentPanel.revalidate();

          }
        }
      };

      worker.start();

    }
    catch (Exception e)
    {
      System.out.println("Exception in startProcess().");
    }
  }

  public void programStoppedMsg(JFrame parentF)
  {
    JOptionPane.showMessageDialog(parentF,
                                  "Program Stopped!",
                                  "WARNING",
                                  JOptionPane.WARNING_MESSAGE);
  }
  
  /**
   * Loads the sponsor row for YEAR and SCHOOLNUM and keeps the address parts that every letter row
   * uses as the return address. If no row matches, the fields keep their initial values: null,
   * except schoolZip2, which is empty.
   */
  public void getSponsorFile()
  {
    String querystrSQL = "select spname, spmaddress1, spmaddress2, spmcity, spstate, spmzip, spmzip4 from sponsor where spyear = ? and spschool = ?";
    Vector params = new Vector(1, 1);
    params.addElement(YEAR);
    params.addElement(SCHOOLNUM);

    try
    {
      execQuery(querystrSQL, params);
      rs.last();
      // When several rows match, only the last one is read.
      if (rs.last())
      {
        schoolName = rs.getString("spname");
        schoolAdd1 = makeString(rs.getString("spmaddress1"));
        // The second address line is always set blank; spmaddress2 is selected but not read.
        schoolAdd2 = "";
        schoolCity = makeString(rs.getString("spmcity"));
        schoolState = makeString(rs.getString("spstate"));
        schoolZip1 = makeString(rs.getString("spmzip"));
        schoolZip2 = makeString(rs.getString("spmzip4"));
        rs.close();
      }
    }
    //catch any SQL errors and report them
    catch (SQLException e)
    {
      System.out.println("SQL Exception: " + e);
    }

  }
  
  /**
   * Collects one positional data row per checked student, or a single row of <<...>> marker text
   * when none is checked, then opens a WordProcessor for every checked letter file using those
   * rows. Most values are found by header name, but the four name parts are read at fixed offsets
   * from NAME OF STUDENT.
   */
  private void view_actionPerformed()
  {
    try{
      System.gc();
      String colName = null;
      String lname = "";
      String suffix = "";
      String fname = "";
      String mname = "";
      String address1 = "";
      String address2 = "";
      String city = "";
      String state = "";
      String zipCode = "";
      String today = "";
      // The <<...>> defaults survive only when no student row overwrites them, which is the case
      // for the marker row built when nothing is checked.
      String grade = "<<GRADE>>";
      String sidno = "<<SIDNO>>";
      String sch = "<<SCHOOL>>";
      String sex = "<<SEX>>";
      String ethnic = "<<ETHNIC>>";
      String teacher = "<<TEACHER>>";
      String ssn = "<<SSN>>";
      String dob = "<<DOB>>";
      String language = "<<LANGUAGE>>";
      String guardian = "<<GUARDIAN>>";
      String telephone = "<<TELEPHONE>>";
      String work = "<<WORK PHONE>>";
      String relation = "<<RELATION>>";
      // A null studentTable, before the first reload finishes, gives zero rows and columns, so
      // only the marker row is built.
      int rowCount = (studentTable == null) ? 0 : studentTable.getRowCount();
      int colCount = (studentTable == null) ? 0 : studentTable.getColumnCount();
      // Stays at column 0 if no header is named SELECT.
      int selectPos = 0;
      
      
      for (int col = 0; col < colCount; col++)
      {
        colName = studentTable.getColumnName(col);
        if (colName.equals("SELECT"))
        {
          selectPos = col;
          break;
        }
      }

      int selectCount = 0; 
      String fileNameS = "";
      Vector dataV = new Vector(1,1);
      
      //get data for student from table and add it to vector
      for (int row = 0; row < rowCount; row++)
      {
        if (studentTable.getValueAt(row, selectPos) != null)
        {
          if (studentTable.getValueAt(row, selectPos).equals(Boolean.TRUE))
          {
            for (int col = 0; col < colCount; col++)
            {
              colName = studentTable.getColumnName(col);
              // The name parts sit 12 to 15 columns after NAME OF STUDENT in the header order set
              // by buildStudentTable. With NAME OF STUDENT at column 1, columns 13, 14, 15 and 16
              // are LNAME, SUFFIX, FNAME and MNAME. The LNAME, FNAME, MNAME and SUFFIX branches
              // below later read the same cells again.
              if (colName.equals("NAME OF STUDENT"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  lname = ((String)studentTable.getValueAt(row, col+12)).trim();
                  suffix = ((String)studentTable.getValueAt(row, col+13)).trim();
                  fname = ((String)studentTable.getValueAt(row, col+14)).trim();
                  mname = ((String)studentTable.getValueAt(row, col+15)).trim();
                }
              }
              else if(colName.equals("ADDRESS 1"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  address1 = ((String)studentTable.getValueAt(row, col)).trim();
                }
                // A null cell becomes a run of spaces sized to the field, for example two for
                // STATE and five for ZIPCODE.
                if (studentTable.getValueAt(row, col) == null)
                  address1 = "                       ";
              }
              else if(colName.equals("ADDRESS 2"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  address2 = ((String)studentTable.getValueAt(row, col)).trim();
                }
              }
              else if(colName.equals("CITY"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  city = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  city = "               ";
              }
              else if(colName.equals("STATE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  state = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  state = "  ";
              }
              else if(colName.equals("ZIPCODE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  zipCode = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  zipCode = "     ";
              }
              else if(colName.equals("GRADE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  grade = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  grade = "  ";
              }
              else if(colName.equals("SIDNO"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  sidno = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  sidno = "       ";
              }
              else if(colName.equals("SEX"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  sex = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  sidno = "       ";
              }
              else if(colName.equals("SCHOOL"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  sch = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  sch = "       ";
              }
              else if(colName.equals("ETHNIC"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  ethnic = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  ethnic = "       ";
              }
              else if(colName.equals("HOMEROOM"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  teacher = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  teacher = "          ";
              }
              else if(colName.equals("LNAME"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  lname = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  lname = "          ";
              }
              else if(colName.equals("FNAME"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  fname = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  fname = "          ";
              }
              else if(colName.equals("MNAME"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  mname = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  mname = "          ";
              }
              else if(colName.equals("SUFFIX"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  suffix = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  suffix = "          ";
              }
              else if(colName.equals("SSN"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  ssn = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  ssn = "           ";
              }
              else if(colName.equals("DOB"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  dob = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  dob = "          ";
              }
              else if(colName.equals("GUARDIAN"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  guardian = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  guardian = "          ";
              }
              else if(colName.equals("TELEPHONE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  telephone = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  telephone = "          ";
              }
              else if(colName.equals("LANGUAGE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  language = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  language = "          ";
              }
              else if(colName.equals("RELATION"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  relation = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  relation = "          ";
              }
              else if(colName.equals("WORK PHONE"))
              {
                if (studentTable.getValueAt(row, col) != null)
                {
                  work = ((String)studentTable.getValueAt(row, col)).trim();
                }
                if (studentTable.getValueAt(row, col) == null)
                  work = "          ";
              }
            }
            // The element order here is positional and is what each WordProcessor row receives: 27
            // fields from the full name to the language, then the six letterhead lines, 33 in all.
            // The full name is first, middle, last, suffix, unlike the table's last-name-first
            // column.
            Vector rowV = new Vector(1,1);
            rowV.addElement(fname + " " + mname + " " + lname + " " + suffix);
            rowV.addElement(address1);
            rowV.addElement(address2);
            rowV.addElement(city);
            rowV.addElement(state);
            rowV.addElement(zipCode);
            // today starts and stays empty, so the date slot is always an empty string.
            rowV.addElement(today);
            rowV.addElement(makeString(schoolName));
            rowV.addElement(makeString(schoolAdd1));
            // The zip+4 part gets a leading hyphen only when present. City "TOWN", state "ST", zip
            // "12345" and "6789" give "TOWN, ST  12345-6789"; an empty zip+4 gives "TOWN, ST
            // 12345".
            String zip4 = schoolZip2;
            if(!zip4.equals(""))
              zip4 = "-"+makeString(zip4);
            rowV.addElement(makeString(schoolCity) + ", "+ makeString(schoolState) + "  " + makeString(schoolZip1+zip4));
            rowV.addElement(grade);
            rowV.addElement(sidno);
            rowV.addElement(sex);
            rowV.addElement(sch);
            rowV.addElement(ethnic);
            rowV.addElement(teacher);
            rowV.addElement(lname);
            rowV.addElement(fname);
            rowV.addElement(mname);
            rowV.addElement(suffix);
            rowV.addElement(ssn);
            rowV.addElement(dob);
            rowV.addElement(guardian);
            rowV.addElement(relation);
            rowV.addElement(telephone);
            rowV.addElement(work);
            rowV.addElement(language);
            for (int k = 0; k < 6; k++)
              rowV.addElement(LETTERHEAD[k]);
            dataV.add(rowV);
            selectCount++;
          }
        }
      }
      
      //if no students selected create a row of default text
      if(selectCount == 0)
      {
        Vector rowV = new Vector(1,1);

        rowV.addElement("<<NAME OF STUDENT>>");
        rowV.addElement("<<ADDRESS 1>>");
        rowV.addElement("<<ADDRESS 2>>");
        rowV.addElement("<<CITY>>");
        rowV.addElement("<<STATE>>");
        rowV.addElement("<<ZIPCODE>>");
        rowV.addElement(makeString(today));
        rowV.addElement(makeString(schoolName));
        rowV.addElement(schoolAdd1);
        String zip4 = schoolZip2;
        if(!zip4.equals(""))
          zip4 = "-" + zip4;
        rowV.addElement(makeString(schoolCity) + ", "+ makeString(schoolState) + "  " + makeString(schoolZip1+zip4));
        rowV.addElement(grade);
        rowV.addElement(sidno);
        rowV.addElement(sex);
        rowV.addElement(sch);
        rowV.addElement(ethnic);
        rowV.addElement(teacher);
        rowV.addElement("<<LNAME>>");
        rowV.addElement("<<FNAME>>");
        rowV.addElement("<<MNAME>>");
        rowV.addElement("<<SUFFIX>>");
        rowV.addElement(ssn);
        rowV.addElement(dob);
        rowV.addElement(guardian);
        rowV.addElement(relation);
        rowV.addElement(telephone);
        rowV.addElement(work);
        rowV.addElement(language);
        for (int k = 0; k < 6; k++)
          rowV.addElement(LETTERHEAD[k]);
        dataV.add(rowV);


          
        rowV = null;
      }
    
      //make one letter per letter in list
      int letterRowCount = letterTable.getRowCount();
      int letterRow = 0;
      //for each letter create word file
      for (letterRow = 0; letterRow < letterRowCount; letterRow++)
      {
        if (letterTable.getValueAt(letterRow, 0) != null)
        {
          if (letterTable.getValueAt(letterRow, 0).equals(Boolean.TRUE))
          {
            fileNameS = (String)letterTable.getValueAt(letterRow, 2);
            // Memory before and after each WordProcessor is logged using freeMemory below.
            System.out.println("before free mem: " + freeMemory());
            wordP = null;
            wordP = new WordProcessor(lettersLocationS+"/",fileNameS, dataV, tempLocationS);
            wordP.setVisible(true);
            System.out.println("after free mem: " + freeMemory());
          }
        }
      }
      dataV = null; //ensure records are removed from memory...
      colName = null;
      lname = null;
      suffix = null;
      fname = null;
      mname = null;
      address1 = null;
      address2 = null;
      city = null;
      state = null;
      zipCode = null;
      today = null;
      grade = null;
      sidno = null;
      sch = null;
      sex = null;
      ethnic = null;
      teacher = null;
      ssn = null;
      dob = null;
      language = null;
      guardian = null;
      telephone = null;
      work = null;
      relation = null;
      } catch(Exception e){
          System.out.println("error in view action");
          e.printStackTrace();
          System.out.println(e);
      }
  }
  
  /**
   * Returns the heap still obtainable: free space in the current heap plus room the heap may still
   * grow by. With max 256 MB, total 64 MB and free 20 MB it returns 20 + 256 - 64 = 212 MB.
   */
  public static long freeMemory () {
    Runtime rt = Runtime.getRuntime();
    return rt.freeMemory() + rt.maxMemory() - rt.totalMemory();
  }

  /**
   * Rebuilds schInit from the sponsor rows for YEAR and DISTRICT in school order. On an empty or
   * missing result it shows an error and returns without replacing schInit, so schoolName falls
   * back to codes or to an earlier map.
   */
  private void getSchNames()
  { //fill map of school code and school name

    String strdistrict = " AND spdistrict = ? ";
    String schquery = "SELECT spschool, spname from sponsor where spyear = ? " +
                      strdistrict + "  ORDER BY spschool";
    Vector params = new Vector(1, 1);
    params.addElement(YEAR);
    params.addElement(DISTRICT);

    try
    {
      // Clearing rs first means a failed query leaves it null, because execQuery does not assign
      // rs when it catches an exception. That sends control to the "could not find" branch instead
      // of reading an older cursor.
      rs = null;
      execQuery(schquery, params);

      if (rs != null)
      {
        rs.beforeFirst();

        // next() tests for at least one row, and first() then returns to row one so the do-while
        // reads it too.
        if (!rs.next())
        { //table is empty
          String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
          JOptionPane.showMessageDialog(null,
                                        message,
                                        "Error",
                                        JOptionPane.ERROR_MESSAGE);
          return;
        } //table empty

        String name = "";
        String num = "";
        schInit = new HashMap();

        rs.first();

        do
        { //for every school in the table
          name = makeString(rs.getString("spname"));
          num = makeString(rs.getString("spschool"));
          //put school code and name in map for use in program
          schInit.put(num, name);
        }
        while (rs.next());
      } //rs != null, sponsor table
      else
      { //can't find school names record
        String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
        JOptionPane.showMessageDialog(null,
                                      message,
                                      "Error",
                                      JOptionPane.ERROR_MESSAGE);
        return;
      } //null rs
    } //try

    catch (SQLException e)
    {
      // Each exception in the chain gets its own dialog.
      for (SQLException ex = e; ex != null; ex = ex.getNextException())
      {
        String message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null,
                                      message,
                                      "Error",
                                      JOptionPane.ERROR_MESSAGE);
      } //for
    } //catch
  }
  
  /**
   * Reads the "ethnic" table from Manual.txt through Translate and maps column 0 to column 1, for
   * the first five rows only. Any exception, including a table with fewer rows, shows a dialog.
   * raceInit then holds the entries put before the failure, or its earlier value if the failure
   * came before it was replaced.
   */
  private void getRaceNames()
  { //fill map of ethnic code and ethnic name
    try
    {
      String filename = "Manual.txt";
      Translate transLoad = new Translate(filename);
      // The array allocated here is replaced at once by the one getArray returns.
      String[][] rNames = new String[transLoad.getTableSize("ethnic")][2];
      rNames = transLoad.getArray("ethnic");
      raceInit = new HashMap();
      for(int r = 0; r < 5; r++)
      {
      	String name = rNames[r][1];
        String num = rNames[r][0];
        raceInit.put(num, name);
      }
    }
    catch(Exception ex)
    {
      String message = "Exception: " + ex.getMessage();
      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }
  
  /**
   * Same as getRaceNames for the "relationship" table, copying its first 29 rows into relInit.
   */
  private void getRelNames()
  { //fill map of relationship code and relationship name
    try
    {
      String filename = "Manual.txt";
      Translate transLoad = new Translate(filename);
      String[][] rNames = new String[transLoad.getTableSize("relationship")][2];
      rNames = transLoad.getArray("relationship");
      relInit = new HashMap();
      for(int r = 0; r < 29; r++)
      {
      	String name = rNames[r][1];
        String num = rNames[r][0];
        relInit.put(num, name);
      }
    }
    catch(Exception ex)
    {
      String message = "Exception: " + ex.getMessage();
      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }
  
  /**
   * Builds one row per entry of lettersLocationS, each with an unchecked box, its index as text
   * and the file name. File.list gives no ordering guarantee, so NUM follows the order returned.
   * lettersLocationS must name a readable directory, because File.list returns null otherwise.
   */
  private void buildLettersTable()
  {
    String stHeaders = "SELECT, NUM, LETTER";
    String stTooltip = "SELECT FILE TO VIEW/PRINT, NUMBER, LETTER FILE";
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip, tipsV);
    int[] widths = { 35, 35, 200 };
    Color[] colors = { lgtyellow, lgtyellow, lgtyellow };
    File f = new File(lettersLocationS);
    String[] fileArray = f.list();
    int numCols = headerV.size();
    Vector temprows = new Vector(1, 1);
    int maxcols = numCols - 1;
    for(int jj = 0; jj < fileArray.length; jj++)
    {
      Vector dummyv = new Vector(1,1);
      for(int ii = 0; ii < numCols; ii++)
      {
        if(ii == 0)
        {
          dummyv.addElement(new Boolean(false));
        }
        if(ii == 1)
        {
          dummyv.addElement(String.valueOf(jj));
        }
        if(ii == 2)
        {
          dummyv.addElement(fileArray[jj]);
        }

      }
      temprows.addElement(dummyv);
    }

    miscTableHide model1 = null;
    seSortedTableModel sorter1 = null;
    miscTable2 table = new miscTable2();
    // fixVector is given the row count from the file list and the three header columns.
    Object[][] obj = objArray.fixVector(temprows, temprows.size(), headerV.size());
    model1 = new miscTableHide(obj, headerV);
    sorter1 = new seSortedTableModel(model1);
    letterTable = new JTable(sorter1);
    letterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // setColumns gives every column a text-field editor and renderer, so the SELECT renderer and
    // editor must be set after it or they would be replaced.
    table.setColumns(letterTable, tipsV, widths, colors);
    JScrollPane letterScroll = new JScrollPane(letterTable); //Putting JTable inside JScrollPane so we can have a header
    letterTable.getColumn("SELECT").setCellRenderer(new MultiRenderer());
    letterTable.getColumn("SELECT").setCellEditor(new MultiEditor("SELECT"));
    letterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    //Ask to be notified of selection changes.
    ListSelectionModel rowSM = letterTable.getSelectionModel();
    // Selecting a row leaves exactly that letter checked.
    rowSM.addListSelectionListener(new ListSelectionListener() {
        //selecting a row checks only that letter
        public void valueChanged(ListSelectionEvent e)
        {
            //Ignore extra messages.
            if (e.getValueIsAdjusting())
            {
                return;
            }

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();

            if (lsm.isSelectionEmpty())
            {
              System.out.println("No rows are selected.");
            }
            else
            {
              // Under single selection the minimum index is the one selected row. All boxes are
              // cleared and only that row's box is set; ticking boxes through MultiEditor can
              // still leave more than one letter checked.
              int selectedRow = lsm.getMinSelectionIndex();
              
              int letterRowCount = letterTable.getRowCount();

              for (int letterRow = 0; letterRow < letterRowCount; letterRow++)
              {
                letterTable.setValueAt(Boolean.FALSE, letterRow, 0);
              }

              letterTable.setValueAt(Boolean.TRUE, selectedRow, 0);
              letterTable.repaint();
              letterTable.revalidate();

            }
            
        }
    });
    //header renderer toggles the sort arrow up and down
    seSortedColumnHeaderRenderer headerRenderer = new seSortedColumnHeaderRenderer(sorter1);
    // Clicking a header sorts by that column when its data type is comparable, and selects the
    // column either way.
    letterTable.getTableHeader().addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent event)
      {
          JTableHeader h = (JTableHeader) event.getSource();
          int colindex = h.columnAtPoint(event.getPoint());
          colindex = letterTable.convertColumnIndexToModel(colindex);
          Class dataType = letterTable.getModel().getColumnClass(colindex);
          // getInterfaces lists only the interfaces a class declares itself. String and Boolean
          // declare Comparable directly, so both column types here qualify.
          Class[] interfaces = dataType.getInterfaces();

          // the column must map to a comparable so that sorting works
          for (int i = 0; i < interfaces.length; i++){

              if (interfaces[i].equals(Comparable.class)){
                  headerRenderer.columnSelected(colindex);
                  break;
              }
          }
          letterTable.setColumnSelectionInterval(colindex, colindex);
      }
    }
    );
    tableLetterPanel.add(letterScroll);
  }

  /**
   * Reads every remaining row of rs into a 24-column table and installs it in the student panel.
   * School, ethnic and relationship codes go through the lookup maps, gender "F" and "M" become
   * words, and SSN and phone values are formatted. On a SQL or other error the rows read so far
   * still become the table.
   */
  private void buildStudentTable()
  {
    System.out.println("do i get to buildStudentTable()?");
    // view_actionPerformed reads the name parts at fixed offsets from NAME OF STUDENT, so this
    // header order and the row order below must stay in step with it.
    stHeaders2 = "SELECT, NAME OF STUDENT, SIDNO, GRADE, ADDRESS 1, ADDRESS 2, CITY, STATE, ZIPCODE, " +
                       "SCHOOL, SEX, ETHNIC, HOMEROOM, LNAME, SUFFIX, " +
                       "FNAME, MNAME, SSN, DOB, GUARDIAN, RELATION, TELEPHONE, WORK PHONE, LANGUAGE"; 
    stTooltip2 = "SELECT, NAME OF STUDENT, SIDNO, GRADE, ADDRESS 1, ADDRESS 2, CITY, STATE, ZIPCODE, " +
                       "SCHOOL, SEX, ETHNIC, HOMEROOM, LNAME, SUFFIX, " +
                       "FNAME, MNAME, SSN, DOB, GUARDIAN, RELATION, TELEPHONE, WORK PHONE, LANGUAGE"; 
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders2, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip2, tipsV);
    // Widths and colors each have 24 entries, one per header in the same order.
    int[] widths = { 35, 140, 56, 35, 140, 140, 70, 35, 49, 49, 28, 49, 140, 70, 42,
                     70, 70, 70, 70, 70, 70, 70, 70, 70};
    Color[] colors = {lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen,
                      lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen,
                      lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen};

    Vector temprows = new Vector(1, 1);

    try
    {
      String nameS = "";
      String lnameS = "";
      String fnameS = "";
      String mnameS = "";
      String suffixS = "";
      String sidnoS = "";
      String gradeS = "";
      String schoolS = "";
      String ethnicS = "";
      String sexS = "";
      String add1S = "";
      String add2S = "";
      String cityS = "";
      String stateS = "";
      String zipS = "";
      String homeroomS = "";
      String ssnS = "";
      String dobS = "";
      String guardianS = "";
      String  languageS = "";
      String telephoneS = "";
      String relationS = "";
      String workS = "";
      int countTotal = 0;

      while (rs.next()) //build the rows one at a time...collect in vector with headerV
      {
        countTotal++;
        // The bar counts rows against the maximum set in startProcess.
        jackBar.setValue(countTotal);
        jackBar.setStringPainted(true);

        // The check comes after a row is counted, so on a stop the bar shows one more row than the
        // table keeps.
        if (!proceedB) //stop when the run has been cancelled
        {
          break;
        }
        
        
        lnameS = makeString(rs.getString("stlname"));
        fnameS = makeString(rs.getString("stfname"));
        mnameS = makeString(rs.getString("stmidname"));
        suffixS = makeString(rs.getString("stsuffix"));
        // Empty parts leave inner spaces because only the ends are trimmed. Last "A", first "B"
        // with no middle or suffix gives "A B"; with suffix "JR" it gives "A B  JR".
        nameS = makeString(lnameS + " " + fnameS + " " + mnameS + " " + suffixS);
        sidnoS = makeString(rs.getString("stsidno"));
        gradeS = makeString(rs.getString("stgrade"));
        schoolS = schoolName(makeString(rs.getString("stschool"))); //pass in school code
        ethnicS = raceName(makeString(rs.getString("stethnic"))); //pass in ethnic code
        sexS = makeString(rs.getString("stgender"));
        
        if(sexS.equals("F"))
          sexS = "Female";
        else if(sexS.equals("M"))
          sexS = "Male";
        
        add1S = makeString(rs.getString("staddress1"));
        add2S = makeString(rs.getString("staddress2"));
        cityS = makeString(rs.getString("stcity"));
        stateS = makeString(rs.getString("ststate"));
        zipS = makeString(rs.getString("stzip"));
        homeroomS = makeString(rs.getString("sthomeroom"));
        ssnS = formatSSN(makeString(rs.getString("stssn")));
        dobS = makeString(rs.getString("stbirthdate"));
        relationS = relationshipName(makeString(rs.getString("stgrelationship")));
        guardianS = makeString(rs.getString("stgfname")) + " " + makeString(rs.getString("stgmidname")) + " " + makeString(rs.getString("stglname")) + " " + makeString(rs.getString("stgsuffix"));
        languageS = makeString(rs.getString("stlanguagecode"));
        // An empty area code becomes six spaces, and a number over six characters is split
        // three-four with anything past seven dropped. Area "", number "1234567" and no extension
        // give "(      )123-4567 ".
        String num = makeString(rs.getString("sthphone1"));
        String area = makeString(rs.getString("sthphone"));
        if (area.equals("")) {
            area = "      ";
        }
        if(num.length() > 6) {
            String first = num.substring(0,3);
            String last = num.substring(3,7);
            num = first + "-" + last;
        }
        telephoneS = "(" + area +")" + num + " " + makeString(rs.getString("sthphoneext"));
        num = makeString(rs.getString("stgworkph1"));
        area = makeString(rs.getString("stgworkph"));
        if (area.equals("")) {
            area = "      ";
        }
        if(num.length() > 6) {
            String first = num.substring(0,3);
            String last = num.substring(3,7);
            num = first + "-" + last;
        }
        workS = "(" + area + ")" + num + " " + makeString(rs.getString("stgworkphext"));

        //store data in rowV, add to vector temprows, create Table from vector
        Vector rowV = new Vector(1, 1);
        
        // This column order must match stHeaders2, with the unchecked Boolean in the SELECT
        // column.
        rowV.addElement( new Boolean(false)); //select
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(gradeS);
        rowV.addElement(add1S);
        rowV.addElement(add2S);
        rowV.addElement(cityS);
        rowV.addElement(stateS);
        rowV.addElement(zipS);
        rowV.addElement(schoolS);
        rowV.addElement(sexS);
        rowV.addElement(ethnicS);
        rowV.addElement(homeroomS);
        
        rowV.addElement(lnameS);
        rowV.addElement(suffixS);
        rowV.addElement(fnameS);
        rowV.addElement(mnameS);
        rowV.addElement(ssnS);
        rowV.addElement(dobS);
        rowV.addElement(guardianS);
        rowV.addElement(relationS);
        rowV.addElement(telephoneS);
        rowV.addElement(workS);
        rowV.addElement(languageS);
             
        temprows.addElement(rowV);
        
      
      }

    }
    catch (SQLException se)
    {
      String message = "SQL Exception - Student Table List: " + se.getMessage();
      JOptionPane.showMessageDialog(null,
                                                 message,
                                                 "Error",
                                                 JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      String message = "Error Filling Student Table - Exception: " + e.getMessage();
      JOptionPane.showMessageDialog(null,
                                                 message,
                                                 "Error",
                                                 JOptionPane.ERROR_MESSAGE);
    }
    miscTableHide model1 = null;
    seSortedTableModel sorter1 = null;
    miscTable2 table = new miscTable2();
    Object[][] obj = objArray.fixVector(temprows, temprows.size(), headerV.size());
    model1 = new miscTableHide(obj, headerV);
    sorter1 = new seSortedTableModel(model1);
    studentTable = new JTable(sorter1);      
    studentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setColumns(studentTable, tipsV, widths, colors);
    JScrollPane studentScroll = new JScrollPane(studentTable); //Putting JTable inside JScrollPane so we can have a header
    // As in buildLettersTable, these follow setColumns so they are not replaced by its text-field
    // editor and renderer.
    studentTable.getColumn("SELECT").setCellRenderer(new MultiRenderer());
    studentTable.getColumn("SELECT").setCellEditor(new MultiEditor("SELECT"));
    
    //header renderer toggles the sort arrow up and down
    seSortedColumnHeaderRenderer headerRenderer = new seSortedColumnHeaderRenderer(sorter1);
    studentTable.getTableHeader().addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent event)
      {
          JTableHeader h = (JTableHeader) event.getSource();
          int colindex = h.columnAtPoint(event.getPoint());
          colindex = studentTable.convertColumnIndexToModel(colindex);
          Class dataType = studentTable.getModel().getColumnClass(colindex);
          Class[] interfaces = dataType.getInterfaces();

          // the column must map to a comparable so that sorting works
          for (int i = 0; i < interfaces.length; i++){

              if (interfaces[i].equals(Comparable.class)){
                  headerRenderer.columnSelected(colindex);
                  break;
              }
          }
          studentTable.setColumnSelectionInterval(colindex, colindex);
      }
    }
    );
    tableStudentPanel.add(studentScroll);
    // Marks the run finished, so a later setup will not clear proceedB.
    reportStartedB = false;
  }

  /**
   * Inserts hyphens only into a trimmed value of exactly nine characters: "123456789" becomes
   * "123-45-6789". Other lengths are returned trimmed, and null is returned as null.
   */
  private String formatSSN(String toformat) {
      if (toformat != null) {
          String formatted = toformat.trim();
          int slen = formatted.length();
          if(slen == 9) {
              formatted = formatted.substring(0, 3)
                      + "-"
                      + formatted.substring(3, 5)
                      + "-"
                      + formatted.substring(5, 9);
          }
          return formatted;
      }
      else {
          return toformat;
      }
  }
  
  /**
   * Runs an unparameterized query through DataLink and stores the result in rs; failures are
   * reported one dialog per chained exception.
   */
  private void execQuery(String query)
  {
    try
    {
      rs = dlink.executeQuery(query,false);
      if (rs == null)
      {
        System.out.println("Table not found.");
      }
    }
    catch (SQLException ex)
    {
      while (ex != null)
      {
        String message = "SQL Exception - Executing Query: " + ex.getMessage();
        JOptionPane.showMessageDialog(null,
                                                   message,
                                                   "Error",
                                                   JOptionPane.ERROR_MESSAGE);
        ex = ex.getNextException();
      }
    }
  }

  /**
   * Binds every parameter as a string, from position 1, in vector order, on a scroll-insensitive
   * read-only statement so callers can use last, first and beforeFirst. When an SQLException is
   * caught, rs keeps whatever it held before.
   */
  private void execQuery(String query, Vector params)
  {
    try
    {
      PreparedStatement ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.size(); i++)
      {
        ps.setString(i + 1, (String) params.elementAt(i));
      }
      rs = ps.executeQuery();
      if (rs == null)
      {
        System.out.println("Table not found.");
      }
    }
    catch (SQLException ex)
    {
      while (ex != null)
      {
        String message = "SQL Exception - Executing Query: " + ex.getMessage();
        JOptionPane.showMessageDialog(null,
                                                   message,
                                                   "Error",
                                                   JOptionPane.ERROR_MESSAGE);
        ex = ex.getNextException();
      }
    }
  }

  /**
   * Splits on commas, trims each piece and appends it to the given vector, which is also returned.
   * "SELECT, NUM, LETTER" adds "SELECT", "NUM" and "LETTER".
   */
  public Vector createTableHeaders(String stHeaders, Vector headers)
  {
    StringTokenizer str = new StringTokenizer(stHeaders, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++)
    {
      String s = makeString(str.nextToken());

      headers.addElement(s);
    }
    return headers;
  }

  /**
   * Turns null into an empty string and trims everything else, so callers can concatenate and
   * compare without null checks.
   */
  private String makeString(String temp)
  {
    if(temp == null) temp = "";
    else temp = temp.trim();
    return temp;
  }

  /**
   * Draws Boolean cells with one shared check box, centered on white, and all other cells as text
   * with null shown as empty.
   */
  class MultiRenderer extends DefaultTableCellRenderer
  {
    JCheckBox checkBox = new JCheckBox();
    JComboBox comboBox = new JComboBox();

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
      String tblColumn = table.getColumnName(column);
      if (value instanceof Boolean)
      {

        checkBox.setToolTipText("SELECT");
        checkBox.setSelected( ( (Boolean) value).booleanValue());

        checkBox.setHorizontalAlignment(CENTER);
        checkBox.setBackground(Color.white);

        return checkBox;

      }

      String str = (value == null) ? "" : value.toString();
      return super.getTableCellRendererComponent(
             table, str, isSelected, hasFocus, row, column);
    }
  }

//----------------------------------------------------------------------
  class MultiEditor implements TableCellEditor
  {
    /**
     * Indices into cellEditors. NUM_EDITOR is both the array length and the initial value of flg.
     */
    private final static int COMBO = 0;
    private final static int BOOLEAN = 1;
    private final static int STRING = 2;
    private final static int NUM_EDITOR = 3;
    DefaultCellEditor[] cellEditors = new DefaultCellEditor[NUM_EDITOR];
    JComboBox comboBox = new JComboBox();
    /**
     * Index of the delegate chosen by the last getTableCellEditorComponent call; every delegating
     * method below uses it.
     */
    int flg;

    public MultiEditor(String columnName)
    {

      comboBox.setToolTipText(columnName);
      cellEditors[COMBO] = new DefaultCellEditor(comboBox);
      JCheckBox checkBox = new JCheckBox();
      checkBox.setHorizontalAlignment(SwingConstants.CENTER);
      cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);
      JTextField textField = new JTextField();
      cellEditors[STRING] = new DefaultCellEditor(textField);
      // Methods that index cellEditors by flg need getTableCellEditorComponent to run first,
      // because the initial value 3 is past the array's last index.
      flg = NUM_EDITOR;
    }

    /**
     * Chooses the delegate by value type: ComboString goes to the combo box, Boolean to the check
     * box and String to the text field. Any other type returns null with flg unchanged.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
      if (value instanceof ComboString)
      {
        flg = COMBO;
        String str = (value == null) ? "" : value.toString();

        return cellEditors[COMBO].getTableCellEditorComponent(
                 table, str, isSelected, row, column);
      }
      if (value instanceof Boolean)
      {
        flg = BOOLEAN;

        return cellEditors[BOOLEAN].getTableCellEditorComponent(
                 table, value, isSelected, row, column);
      }
      if (value instanceof String)
      {
        flg = STRING;

        return cellEditors[STRING].getTableCellEditorComponent(
                 table, value, isSelected, row, column);
      }

      return null;
    }

    /**
     * Combo values are wrapped back into ComboString so the next edit of that cell again picks the
     * combo delegate.
     */
    public Object getCellEditorValue()
    {

      switch (flg)
      {
        case COMBO:
          String str = (String) comboBox.getSelectedItem();
          return new ComboString(str);
        case BOOLEAN:
          return cellEditors[flg].getCellEditorValue();
        case STRING:
          return cellEditors[flg].getCellEditorValue();
        default:
          return null;
      }

    }

    public Component getComponent()
    {
      return cellEditors[flg].getComponent();
    }

    public boolean stopCellEditing()
    {
      return cellEditors[flg].stopCellEditing();
    }

    public void cancelCellEditing()
    {
      cellEditors[flg].cancelCellEditing();
    }

    /**
     * Every event may start editing; the choice of delegate happens later, when the editor
     * component is requested.
     */
    public boolean isCellEditable(EventObject anEvent)
    {
      return true;
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
      return cellEditors[flg].shouldSelectCell(anEvent);
    }

    /**
     * Listeners go only to the delegate current at the time of the call, and removal likewise
     * reaches only the current one.
     */
    public void addCellEditorListener(CellEditorListener l)
    {
      cellEditors[flg].addCellEditorListener(l);
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
      cellEditors[flg].removeCellEditorListener(l);
    }

    /**
     * The click count is set on the current delegate only.
     */
    public void setClickCountToStart(int n)
    {
      cellEditors[flg].setClickCountToStart(n);
    }

    public int getClickCountToStart()
    {
      return cellEditors[flg].getClickCountToStart();
    }
  }

//----------------------------------------------------------------------
  class ComboString
  {
    /**
     * Wraps a string so that a cell's value type marks it for the combo-box editor.
     */
    String str;

    ComboString(String str)
    {
      this.str = str;
    }
    public String toString()
    {
      return str;
    }
  }

  /**
   * Array-backed table model. getColumnClass inspects row 0, so it needs at least one row and a
   * non-null value in that row's cell.
   */
  class healthTableModel extends AbstractTableModel
  {
    private Object[][] data = null;
    private Vector headers = null;

    public healthTableModel(Object[][] obj, Vector head)
    {
      data = obj;
      headers = head;
    }

    public int getRowCount()
    {
      int rowlength = 0;
      try {
        // A null data array is reported as zero rows instead of failing.
        rowlength = data.length;
      } catch (NullPointerException npe) {
        System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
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
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      }
      return s;
    }

    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
      return true;
    }

    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
  }

  /**
   * Column-setup and table helpers. The rtfLetters tables use only the four-argument setColumns,
   * while SetTable builds its own sorted table from the defaults below.
   */
  class miscTable2
  {

      private Color lightBlueColor = new Color(204, 255, 255);
      public Color panelbg = new Color(102, 153, 153);
      private Color yellowColor = new Color(250, 251, 206);
      private Color lightGreenColor = new Color(204, 255, 204);
      public Vector tipsV = new Vector(1, 1);
      /**
       * Default widths cover 24 columns and default colors 19; setColumns skips entries past
       * either end.
       */
      public int[] columnwidths = { 150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
      public Color[] colors = { yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
      lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
      lightBlueColor, lightBlueColor, lightBlueColor };

      public JDialog selectDialog = null;
      public Vector headV = null;
      private defTableModel model = null;
      private TableSorter sorter = null;
      public JTable tempTable = null;
      public JScrollPane TableScroll = null;
      public String GlobalHelp = "miscTable";

      public miscTable2()
      {

      }
      /**
       * Uses the header names as tooltips too, then builds the table straight away.
       */
      public miscTable2 (Vector tableData, Vector HeaderNamesV)
      {
          headV = HeaderNamesV;
          tipsV = HeaderNamesV;
          SetTable(tableData);
      }
      private Vector tableV = new Vector(1, 1);
      private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

      /**
       * Builds a TableSorter-backed table from listVector in a scroll pane with both scroll bars
       * always shown. It then applies the default columns, sorts by column 1 and scrolls to the
       * first row.
       */
      void SetTable(Vector listVector)
      {
          int TableStartLeft = 10, TableStartTop = 10, TableWidth = 700, TableHeight = 400;

          try

          {
              //Create Table
              Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size());
              model = new defTableModel(obj, headV);
              sorter = new TableSorter(model);
              tempTable = new JTable(sorter);
              sorter.addMouseListenerToHeaderInTable(tempTable);
              tempTable.setSelectionBackground(lightBlueColor);
              tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
              TableScroll = new JScrollPane(tempTable,
                                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
              TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
              tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
              tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              tempTable.setFont(new Font("Times", Font.PLAIN, 10));

              //Mouse Listeners
              tempTable.getTableHeader().addMouseListener(new MouseAdapter()
              {
                  public void mousePressed(MouseEvent me)
                  {
                      //a double click on the header scrolls back to the first row
                      if (me.getClickCount() > 1) {
                          // A double click on the header scrolls back to the first row.
                          scrollRowToTop(tempTable, 0);
                      }
                  }
              }
              );
              tempTable.addMouseListener(new MouseAdapter()
              {
                  public void mouseReleased(MouseEvent me)
                  {
                  }
              }  );
          }
          catch (ArrayIndexOutOfBoundsException aioobe)
          {
          }
          setColumns(tempTable);
          sorter.sortByColumn(1);
          scrollRowToTop(tempTable, 0);
      }
      /**
       * Records the width applied to each column; printTable turns these into character counts.
       */
      Vector widths = new Vector(1, 1);
      //*********************************************************************************
      public void setColumns(final JTable tempTable)
      {
          // Applies the default widths, colors and header tooltips by column index, with an
          // uneditable text-field editor on each column.
          try
          {
              TableColumn column = null;
              tempTable.setRowHeight(17);
              JTextField UneditableTextField = new JTextField();
              UneditableTextField.setEditable(false);
              tempTable.setCellSelectionEnabled(false);
              tempTable.setRowSelectionAllowed(true);
              int lastSize = tempTable.getColumnCount(), thin = 30, small = 43, normal = 60,
                  wide = 65, extrawide = 120;
              widths = new Vector(1, 1);

              for (int i = 0; i < lastSize; i++)
              {
                  try
                  {
                      column = tempTable.getColumnModel().getColumn(i);
                      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                      // An index past the end of columnwidths, colors or tipsV throws
                      // ArrayIndexOutOfBoundsException, including from Vector.elementAt, and is
                      // skipped. Extra columns therefore keep the default width, color or tooltip.
                      try{widths.addElement(new Integer(columnwidths[i]));}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      try{column.setPreferredWidth(columnwidths[i]);}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                      try
                      {
                          renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                      }
                      catch (ArrayIndexOutOfBoundsException aioobe)
                      {
                      }

                      try{renderer.setBackground(colors[i]);}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      column.setCellRenderer(renderer);
                  }
                  catch (ArrayIndexOutOfBoundsException aioobe)
                  {
                  }
              }

          }

          catch (NullPointerException npe)
          {
          }
      }  //End setColumns()
      /**
       * Same as the default setColumns, but with caller-supplied tooltips, widths and colors and
       * an editable text field shared by every column.
       */
      public void setColumns(final JTable tempTable, Vector tipsV, int[] widths2, Color[] colors)
      {
          try
          {
              TableColumn column = null;
              tempTable.setRowHeight(17);
              JTextField EditableTextField = new JTextField();
              EditableTextField.setEditable(true);
              tempTable.setCellSelectionEnabled(false);
              tempTable.setRowSelectionAllowed(true);
              int lastSize = tempTable.getColumnCount(), thin = 30, small = 43, normal = 60,
                  wide = 65, extrawide = 120;
              widths = new Vector(1, 1);

              for (int i = 0; i < lastSize; i++)
              {
                  try
                  {
                      column = tempTable.getColumnModel().getColumn(i);
                      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                      try{widths.addElement(new Integer(widths2[i]));}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      try{column.setPreferredWidth(widths2[i]);}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      column.setCellEditor(new DefaultCellEditor(EditableTextField));
                      try
                      {
                          renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                      }
                      catch (ArrayIndexOutOfBoundsException aioobe)
                      {
                      }

                      try{renderer.setBackground(colors[i]);}
                      catch (ArrayIndexOutOfBoundsException aioobe){}

                      column.setCellRenderer(renderer);
                  }
                  catch (ArrayIndexOutOfBoundsException aioobe)
                  {
                  }
              }

          }

          catch (NullPointerException npe)
          {
          }
      }  //End setColumns()

      private Statement stmt = null;

      /**
       * Builds a tooltip as "desc1 desc2 - element" from the datatab row for dtVarName; desc1 "A",
       * desc2 "B" and element "X" give "A B - X". Missing parts are left out, and an SQL error
       * shows a dialog and returns what was built so far.
       */
      public String assignToolTip(String dtVarName)
      {
          String tt = "";

          //Query datatab for tooltip info
          String dtQuery = null;
          dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
          try
          {

              PreparedStatement dtps = con.prepareStatement(dtQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              dtps.setString(1, dtVarName);
              ResultSet dtrs = dtps.executeQuery();
              //Check to see if there is a record
              dtrs.first();
              // first() leaves no current row when the result is empty, so getRow returns 0 and
              // the empty tooltip is returned.
              int rows = dtrs.getRow();
              if (rows == 0) //no record, return empty string
                  return tt;

              //Build tooltip from 3 parts
              if (dtrs.getString("desc1") != null)
                  tt = dtrs.getString("desc1").trim();
              if (dtrs.getString("desc2") != null)
                  tt = tt + " " + dtrs.getString("desc2").trim();
              if (dtrs.getString("element") != null)
                  tt = tt + " - " + dtrs.getString("element").trim();

              dtrs.close();
          }

          catch (SQLException e)
          {
              String message = "SQL Error: " + e;
              JOptionPane.showMessageDialog(null,
                                            message,
                                            "Error",
                                            JOptionPane.ERROR_MESSAGE);
          }

          return tt;

      }

      Vector headers = new Vector(1, 1);

      //*********************************************************************************
      public void createTableHeaders(String HeadersArrayS)
      {
          // Replaces the headers field with the comma-separated names, trimmed, with empty or null
          // pieces stored as empty strings.
          headers = new Vector(1, 1);
          StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
          int len = str.countTokens();
          for (int ii = 0; ii < len; ii++)
          {
              String s = str.nextToken();
              if (MiscFunctions.isEmptyOrNull(s)) {
                  s = "";
              }
              else
              {
                  s = s.trim();
              }
              headers.addElement(s);

          } //end for ii

      } //end method
      //*********************************************************************************
      class defTableModel extends AbstractTableModel
      {
          /**
           * Same array-backed model as healthTableModel, used by SetTable. getColumnClass again
           * needs a non-null value in row 0.
           */
          private Object[][] data = null;
          private Vector headers = null;

          public defTableModel(Object[][] obj, Vector head)
          {
              data = obj;
              headers = head;
          }

          public int getRowCount()
          {
              int rowlength = 0;
              try
              {
                  rowlength = data.length;
              }
              catch (NullPointerException npe)
              {
                  System.out.println("Ran into a null pointer exception in getRowCount()");
              }
              return rowlength;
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
              String s = (String) headers.get(col);
              if (MiscFunctions.isEmptyOrNull(s))
              {
                  s = "";
              }

              return s;
          }
          public Class getColumnClass(int c)
          {
              return getValueAt(0, c).getClass();
          }
          public boolean isCellEditable(int row, int col)
          {
              return true;
          }
          /**
           * Writes go into the shared array and notify the table so the edited cell repaints.
           */
          public void setValueAt(Object value, int row, int col)
          { //in case tables are edited so they update locally
              data[row][col] = value;
              fireTableCellUpdated(row, col);
          }
      }
      /**
       * Scrolls about a page, 17 rows, past the target first and then back to it, so the target
       * lands near the top of the view. With 100 rows and row 0 it shows row 17, then row 0; with
       * 10 rows it shows row 9 first.
       */
      private void scrollRowToTop(JTable finalAtTable, int row)
      {
          int r = row, maxRow;
          maxRow = finalAtTable.getRowCount();
          if (row + 17 > maxRow)  //1 Page-Down
          {
              r = maxRow - 1;
          }
          else
              r = row + 17;
          try
          {
              makeRowVisible(finalAtTable, r);
          }
          catch (Exception exc)
          {
              System.out.println("Scroll Row To Top: make row visible 1");
          }
          try
          {
              makeRowVisible(finalAtTable, row);
          }
          catch (Exception exc)
          {
              System.out.println("Scroll Row To Top: make row visible 2");
          }

      }
      /**
       * Uses the sorter's current sort column for the cell rectangle, so the horizontal scroll
       * moves to that column.
       */
      private void makeRowVisible(JTable table, int row)
      {
          int elementSort = sorter.getSortColNum();
          Rectangle cellRect = table.getCellRect(row, elementSort, true);

          if (cellRect != null)
          {
              table.scrollRectToVisible(cellRect);
          }
      }
      private void doHelpDialog()
      {

          ApplicationHelpScreen helpScreen = new ApplicationHelpScreen(GlobalHelp);
      }
      /**
       * Pads with spaces or cuts to exactly width characters: "AB" at 4 gives "AB  ", "ABCDEF" at
       * 4 gives "ABCD", and null gives an empty string.
       */
      private String CutLineR(String Field, int width)
      {
          String value = Field;
          try
          {
              value = value.trim();
              for (int i = 0; value.length() < width; i++)
              {
                  value += " ";
              }
              if (value.length() > width)
                  value = value.substring(0, width);
          }
          catch (NullPointerException npe)
          {
              value = "";
          }

          return value;
      }
      /**
       * Lays the table out as fixed-width text with "|" separators and sends it to PrintPrep.
       * Column widths come from the widths vector recorded by setColumns.
       */
      private void printTable(JTable tempTable, String Header)
      {
          //Get Table Info
          String Message = "";
          String temp = "";

          int max = tempTable.getColumnCount();
          int widthi;
          int widthSize = widths.size();
          int[] width = new int[widthSize];
          for (int a = 0; a < widthSize; a++)
          {
              try
              {
                  try
                  {
                      // Pixel widths become character counts at seven pixels per character, so a
                      // 140-pixel column prints 20 characters.
                      width[a] = Integer.parseInt(widths.elementAt(a).toString()) / 7;
                      Header += CutLineR(tempTable.getColumnName(a), width[a]) + "|";
                  }
                  catch (NumberFormatException nfe)
                  {
                  }
              }
              catch (ArrayIndexOutOfBoundsException aioobe)
              {
              }
          }

          //Create Message
          int maxRow = tempTable.getRowCount();
          int last = maxRow, rowcount = 0;
          widthi = 5;
          // A pass covers at most 45 rows. rowcount counts rows across passes, and the do-while
          // repeats until it reaches maxRow.
          if (maxRow > 45)
              last = 45;

          do
          {
              for (int j = 0; j < last; j++)
              {
                  if (rowcount == maxRow)  //check to see when finished
                      j = last;
                  rowcount++;

                  for (int k = 0; k < max; k++)
                  {
                      temp = " ";
                      try
                      {
                          try
                          {
                              try
                              {
                                  temp = tempTable.getValueAt(j, k).toString().trim();
                              }
                              catch (NullPointerException npe)
                              {
                              }
                          }
                          catch (ArrayIndexOutOfBoundsException aioobee)
                          {
                          }

                          // A column with no recorded width reuses the previous column's width, or
                          // 5 for the first one.
                          widthi = width[k];
                          Message += CutLineR(temp, widthi) + "|";

                      }
                      catch (ArrayIndexOutOfBoundsException aioobe)
                      {
                          Message += CutLineR(temp, widthi) + "|";
                      }

                  }
                  Message += "\n";
              }
              //Adds a line so the header and the data are separated
              Message = "\n" + Message;
              try
              {
                  String layout = "l";
                  // Each pass sends the header plus its rows in landscape layout. Message is
                  // cleared afterwards so the next pass starts empty.
                  PrintPrep printPreps = new PrintPrep(Header + Message, maxRow + 10, Header, layout, 8);
                  Message = "";
                  printPreps.dispose();
              }

              catch (Exception se)
              {
                  String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                  System.out.println(message3);
              }
          }
          while (rowcount < maxRow);

      }
  }





} //end
