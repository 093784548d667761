/*
 * Edits and exports the PEP 001 header record kept in the pepheader table for a school year and
 * sponsor (district): a sales-tax flag and three pay-raise flags. Both constructors first run the
 * security and salary-access checks, which leave coConnection null when access is refused or no
 * connection opens, and each constructor does its work only when coConnection is non-null. The
 * interactive constructor builds the menu and field panel, then blocks in the modal setup dialog
 * that picks year, district and beginning or end of year. Find, Save, Delete and Clear then read
 * and write pepheader through getResultSet and executeUpdate. Create loads the record into a
 * one-row table, and Start runs writePEP001 through LongTask while ProgressBar polls its progress;
 * the batch constructor, given a pepFileMaker owner, builds that table at once.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * PEP 001 (Header) Editor
 */

public class PEP001 extends JFrame implements MouseListener {

  /**
   * When true, writePEP001 prints every assembled output line to the console before writing it.
   */
  private boolean debug                 = false;
  /**
   * True until the setup dialog's OK button is pressed or the batch constructor runs; while true,
   * Cancel in the setup dialog closes the whole editor instead of only hiding the dialog.
   */
  private boolean opening               = true;
  /**
   * Opened either in append mode on the file passed to writePEP001 or by setupChooser on a newly
   * chosen file, and closed by writePEP001 once every row has been written.
   */
  private BufferedWriter outPutFile; /*   Used to write data to specified file */
  private Color blueColor               = new Color(149, 181, 234);
  private Color DataC                   = new Color(232, 240, 235);
  private Color DataFieldC              = new Color(255, 255, 240);
  private Color GoldC                   = new Color(250, 251, 206);
  private Color LabelC                  = new Color(208, 225, 215);
  private Color lightGreenColor         = new Color(204, 255, 204);
  private Color SectionC                = new Color(133, 177, 152);
  /**
   * Shared Central Office connection, created lazily by checkCOConnection; a null value is how the
   * security checks and connection failures tell the constructors and actions to do nothing.
   */
  private Connection coConnection       = null;
  private JComboBox jcmbbxSchoolYear;
  private JComboBox TaxFlagC, AdminFlagC, InstructFlagC, SupportFlagC; /* ComboBoxes */
  private JDialog PEP001Dialog, QueryProcessD; /* Dialogs */
  private JFileChooser chooser          = new JFileChooser(); 
  private JMenuBar MenuBar;
  private JProgressBar QBar; /* ProgressBar */
  private JTextField SysIndicatorT, TransCodeT, SchoolYrT, SponsorT, RecnumT; /* TextFields */
  private Master master;
  private PAMSLabel QLabel; /* Label */
  private pepFileMaker owner;
  private ProgressBar ProgBar; /* Progress Bar */	
  private setupDialog setup; /* Setup Dialog */
  /**
   * Created from coConnection and reset together with it; save, delete and reload test it for null
   * after calling checkCOConnection, and the setup and find dialogs use it to fill their year and
   * district lists.
   */
  private Statement coStmt              = null;
  private String beginOrEnd             = ""; /* Either "B" or "E", for Beginning Of Year
   Or End Of Year for setup data */
  private String currentDistrict = "", schoolYr = ""; /* Strings */
  /**
   * Column names of the export table, in the order writePEP001 writes them; setColumnWidths picks
   * widths by these exact strings, so renaming one loses its width.
   */
  private String[] headers = { "Sys Ind", "Trans Cd",  "Beginning School Year", "Sponsor",
                               "Sales Tax Flag", "District Admin Pay Flag", "District Instructional Pay Flag",
                               "District Support Pay Flag" }; /* For JTable ColumnHeader */
  /**
   * Paired by position with headers: setColumnWidths indexes this array with the table's column
   * number, so both arrays must keep the same length and order.
   */
  private String[] tooltips = { "System Indicator", "Transaction Code", "Beginning School Session", "Sponsor Code",
                                "Sales Tax Revenue Included Flag", "District Admin Pay Raises Included Flag",
                                "District Instructional Pay Raises Included Flag", "District Support Pay Raises Included Flag" }; /* For JTable */
  /**
   * Vector form of headers, as DefaultTableModel needs it in createTable.
   */
  private Vector headerV                = new Vector(new ArrayList(Arrays.asList(headers))); /* JTable Header Vector */
  /**
   * Filled by createTableVector; each row is an eight-element Vector in the same order as headers.
   */
  private Vector dataV;  																	// JTable data
  /**
   * The file holds key*value pairs separated by '^', written by the setup dialog's OK button and
   * read back when that dialog is built.
   */
  private String SET_UP_PATH            = "jpams/PEP001 - 2.txt";							// setup file path
  private miscSetUpObject setup_obj     = new miscSetUpObject(SET_UP_PATH);	// setup object
  /**
   * Exact length writePEP001 requires for each column, by column index: a school year must be 4
   * characters, so '2005' passes while '05' stops the export with a length error.
   */
  public int[] sizes                    = {3, 3, 4, 3, 1, 1, 1, 1 }; /* Required length of each PEP file field */
  public JTable PEP001Table = null;
  public String[] printheaders          = {  "Sales Tax Flag", "Admin Flag", "Instruction Flag", "Support Flag" };
  private boolean hasKP = false; // if security is set up or not
  private String login = "";					// the user name
  private String secSchoolS = "";			// security school number
  private String secDistrictS = "";		// security district number
  /**
   * Stays RW when master.pk is not Y, because the permit check in checkSecurityAndSalaryAccess
   * runs only in security mode.
   */
  private String Permit = "RW";				// a security permit .. depends on database flag

  /**
   * Interactive editor: after the access checks it sizes the frame to nearly the full screen,
   * builds the menu and the field panel, and then opens the setup dialog.
   */
  public PEP001(Master m) {
    master = m;
    checkSecurityAndSalaryAccess();

    if (this.coConnection != null) {
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setSize(screenSize.width, screenSize.height - 30);
      setTitle(getTitleHeading());
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      createMenuBar();
      setJMenuBar(MenuBar);
      getContentPane().add(createHeaderPanel(), BorderLayout.CENTER);
      setVisible(true);
      // setupDialog is modal and shows itself inside its constructor, so this line blocks until OK
      // or Cancel and the setup field is assigned only afterwards; the header panel must already
      // exist because OK writes into SchoolYrT and SponsorT.
      setup = new setupDialog(this, coStmt);
    }// end if(this.coConnection != null)
  }// end PEP001(Master m)

  /**
   * Batch entry used with a pepFileMaker owner: no menu or field panel is built; the district from
   * the security profile, when present, overrides districtS, and createRec001 loads and shows the
   * export table right away.
   */
  public PEP001(Master m, pepFileMaker owner, String districtS, String schoolS, String sessionYrS, String beginOrEndS) {
    master = m;
    this.owner = owner;
    checkSecurityAndSalaryAccess();

    if (this.coConnection != null) {
      if (!this.secDistrictS.equals(""))
        this.currentDistrict = this.secDistrictS;
      else
        this.currentDistrict = districtS;
      this.schoolYr = sessionYrS;
      this.beginOrEnd = beginOrEndS;
      // No setup dialog exists in this mode, so opening is cleared here directly.
      this.opening = false;
      System.out.println("Creating PEP 001 (Header) File, in PEP001() in PEP001!");
      createRec001();
    }// end if(this.coConnection != null)
  }// end PEP001()

  /**
   * Runs two gates in order: the program-security permit when master.pk is Y, then salary-data
   * access once a connection exists. Either refusal sets coConnection to null and shows a
   * non-modal warning window, which the constructors read as a signal to build nothing. A refused
   * permit returns before checkCOConnection, so no connection is opened at all.
   */
  private void checkSecurityAndSalaryAccess() {
    System.out.println("I'm running in PEP001.java!");
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      //have to look up what user is allowed which schools and what access levels they have
      secadd thisAdd = new secadd(master, "Staff", "PEP Station"); // show window for programing security
      // The permit, login and security school and district are read from the secadd window after
      // it is constructed; secDistrictS later overrides the district chosen in setup and in the
      // batch constructor.
      Permit = thisAdd.passType; //get the security level the user has for primary program
      login = thisAdd.login;
      secSchoolS = thisAdd.schoolNumberS;
      secDistrictS = thisAdd.schoolDistrictS;
      System.out.println("Security Mode Activated, Login Type: "+ this.login +", Permissions: "+ this.Permit +", District: "+ this.secDistrictS +" and Security School: "+ this.secSchoolS
                         +", in checkSecurityAndSalaryAccess() in PEP001!");

      // Any permit other than exactly RW blocks the editor entirely; there is no read-only mode.
      if (!Permit.equals("RW")) {
        this.coConnection = null;
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.getContentPane().setLayout(new GridLayout(1, 1));
        messWindow.getContentPane().setBackground(new Color(102, 153, 153));
        messWindow.setBounds(150, 250, 500, 50);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250, 251, 206));
        messWindow.getContentPane().add(WarningMessage);
        messWindow.show();
        return;
      }// end if(!Permit.equals("RW"))
    }// end if(master.pk.equalsIgnoreCase("Y"))

//see if signed in, if not log in
    checkCOConnection();

    if (this.coConnection != null) {
      // With security off, login and secDistrictS are still empty strings, and those empty values
      // are what hasSalaryAccess receives.
      if (!peCheckSalaryAccess.hasSalaryAccess(this.login, this.secDistrictS, this.coStmt)) {
        this.coConnection = null;
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.getContentPane().setLayout(new GridLayout(1, 1));
        messWindow.getContentPane().setBackground(new Color(102, 153, 153));
        messWindow.setBounds(150, 250, 500, 50);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250, 251, 206));
        messWindow.getContentPane().add(WarningMessage);
        messWindow.show();
        return;
      }//end if(!hasSalaryAccess(peCheckSalaryAccess))
    }//end if(this.coConnection != null)
  }// end checkSecurityAndSalaryAccess()

  /**
   * checkCOConnection - checks CO Connection to make sure it is still good.
   */
  public void checkCOConnection() {
    // A new connection is opened only when either field is null; an existing non-null pair is kept
    // as is. On any failure both fields are set to null together, so callers may test either one.
    if ((this.coConnection == null) || (this.coStmt == null)) {
      // The connection is opened for the year that pePersonnelFunctions.getCurrentYear reports,
      // not for the school year being edited.
      this.coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
      if (this.coConnection == null) {
        System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP001!");
        JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP001!",
                                      "Central Office Connection Error",
                                      JOptionPane.ERROR_MESSAGE);
        this.coConnection = null;
        this.coStmt = null;
        return;
      }// end if(this.coConnection == null)
      else {
        try {
          this.coStmt = this.coConnection.createStatement();
        } // end try
        catch(Exception ex) {
          System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in PEP001!");
          ex.printStackTrace();
          JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in PEP001!",
                                        "Central Office Connection Error",
                                        JOptionPane.ERROR_MESSAGE);
          this.coConnection = null;
          this.coStmt = null;
          return;
        }// end catch(Exception ex)
      }// end else
    }// end if((this.coConnection == null) || (this.coStmt == null))
  }// end checkCOConnection()

  private String getTitleHeading() {
    return "PEP 001 (Header) Record Editor      " + getVersion();
  }// end getTitleHeading()

  public String getVersion() {
    return "     Version:  07.30.11 RS  PEP001.java";
  }// end getVersion()

  /**
   * createMenuBar - Menu Bar Maker
   */
  public void createMenuBar() {
    // Builds the File, Find, Save, Clear, Delete and Create menus; each item only calls a method
    // of this class.
    MenuBar = new JMenuBar();
    MenuBar.setBackground(SectionC);
    JMenu jMnuFileMenu = new JMenu("File");
    jMnuFileMenu.setBackground(SectionC);
    JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
    jMnuFileMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // setup is assigned only after the first setup dialog has closed, so the null check covers
        // the time before that.
        if (setup != null)
          setup.setVisible(true);
      }
    } );
    jMnuFileMenu.add(jMnuFileMenuItem1);

    JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Exit");
    jMnuFileMenuItem2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.out.println("Exiting PEP001 Program, in createMenuBar() in PEP001!");
        // closeAction drops the widget and dialog references before the frame is hidden and
        // disposed.
        closeAction();
        setVisible(false);
        dispose();
      }
    });
    jMnuFileMenu.add(jMnuFileMenuItem2);
    MenuBar.add(jMnuFileMenu);

    JMenu jMnuFindMenu = new JMenu("Find");
    jMnuFindMenu.setBackground(SectionC);
    JMenuItem jMnuFindMenuItem1 = new JMenuItem("1. Find Existing PEP 001 (Header) Record");
    jMnuFindMenuItem1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        createFindPEP001Dialog();
      }// end actionPerformed(ActionEvent e)

    }); //end ActionListener
    jMnuFindMenu.add(jMnuFindMenuItem1);
    MenuBar.add(jMnuFindMenu);

    JMenu jMnuSaveMenu = new JMenu("Save");
    jMnuSaveMenu.setBackground(SectionC);
    JMenuItem jMnuSaveMenuItem1 = new JMenuItem("1. Save Current PEP 001 (Header) Record");
    jMnuSaveMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.out.println("Saving PEP 001 (Header) Record, in createMenuBar() in PEP001!");
        savePEP001Record();
      }// end actionPerformed(ActionEvent e)
    }); //end ActionListener
    jMnuSaveMenu.add(jMnuSaveMenuItem1);
    MenuBar.add(jMnuSaveMenu);

    JMenu jMnuClearMenu = new JMenu("Clear");
    jMnuClearMenu.setBackground(SectionC);
    JMenuItem jMnuClearMenuItem1 = new JMenuItem("1. Clear");
    jMnuClearMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.out.println("Clearing PEP 001 (Header) Record Data Fields, in createMenuBar() in PEP001!");
        clearHeaderPanel();
      }// end actionPerformed(ActionEvent e)

    }); //end ActionListener
    jMnuClearMenu.add(jMnuClearMenuItem1);
    MenuBar.add(jMnuClearMenu);

    JMenu jMnuDeleteMenu = new JMenu("Delete");
    jMnuDeleteMenu.setBackground(SectionC);
    JMenuItem jMnuDeleteMenuItem1 = new JMenuItem("1. Delete Current PEP 001 (Header) Record");
    jMnuDeleteMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.out.println("Deleting PEP 001 (Header) Record, in createMenuBar() in PEP001!");
        // The panel is cleared after deletePEP001Record returns whatever the outcome, including a
        // declined confirmation or a failed delete.
        deletePEP001Record();
        clearHeaderPanel();
      }// end actionPerformed(ActionEvent e)
    }); //end ActionListener

    jMnuDeleteMenu.add(jMnuDeleteMenuItem1);
    MenuBar.add(jMnuDeleteMenu);

    JMenu jMnuCreateMenu = new JMenu("Create");
    jMnuCreateMenu.setBackground(SectionC);
    JMenuItem jMnuCreateMenuItem1 = new JMenuItem("1. Create PEP 001 (Header) File");
    jMnuCreateMenuItem1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        System.out.println("Creating PEP 001 (Header) File, in createMenuBar() in PEP100!");
        // Works on the schoolYr and currentDistrict last set by setup, Find or Save, not on a
        // separate query of what the panel shows.
        createRec001();
      }// end actionPerformed(ActionEvent e)

    }); //end ActionListener
    jMnuCreateMenu.add(jMnuCreateMenuItem1);
    MenuBar.add(jMnuCreateMenu);
  }// end createMenuBar()

  /**
   * createFindPEP001Dialog - create Dialog for finding PEP 001 (Header)
   * Record for the current school year
   */
  private void createFindPEP001Dialog() {
    // Modal find dialog: the chosen year replaces schoolYr and the panel is reloaded from the
    // database for that year and the current district.
    Dimension size = new Dimension (155, 21);
    final JDialog SchoolYrDialog =
      new JDialog(this, "Find PEP 001 (Header) Record", true);
    SchoolYrDialog.getContentPane().setLayout(new BorderLayout());
    SchoolYrDialog.setBackground(PamsColors.panelbg);
    SchoolYrDialog.setSize(new Dimension(340, 150));
    SchoolYrDialog.setLocation(300, 300);
    SchoolYrDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    JPanel findPanel = new JPanel(new GraphPaperLayout(new Dimension(6, 3)));
    findPanel.setBackground(PamsColors.panelbg);
    findPanel.add(new PAMSLabel(" Beginning School Session"), new Rectangle(0, 1, 3, 1));
    // The year list comes from the contracts data; its ALL entry is removed because only one
    // four-character year can be looked up.
    jcmbbxSchoolYear = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
    jcmbbxSchoolYear.setBackground(PamsColors.butter);
    jcmbbxSchoolYear.removeItem("ALL");
    findPanel.add(jcmbbxSchoolYear, new Rectangle(3, 1, 2, 1));
    SchoolYrDialog.getContentPane().add(findPanel, BorderLayout.CENTER);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setBackground(PamsColors.panelbg);
    stButton OKB = new stButton("OK");
    OKB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String schoolYear = jcmbbxSchoolYear.getSelectedItem().toString().trim();
        // Only the length is checked, so any four-character entry is accepted; a shorter one such
        // as '05' leaves the dialog open after the error message.
        if (schoolYear.length() != 4) {
          System.out.println("'" + schoolYear +
                             "' is an Invalid School Year, in createFindPEP001Dialog() in PEP001!");
          JOptionPane.showMessageDialog(null, "'" + schoolYear +
                                        "' is an Invalid School Year, please select a School Year in YYYY Format (ex. 2005)!",
                                        "Invalid School Year",
                                        JOptionPane.ERROR_MESSAGE);
        } // end if(schoolYear.length() != 4)
        else {
          // schoolYr must be set before repaintPEP001, which reads the field instead of taking the
          // year as an argument.
          schoolYr = schoolYear;
          SchoolYrT.setText(schoolYr);
          SchoolYrDialog.dispose();
          repaintPEP001();
        }// end else
      }// end actionPerformed(ActionEvent e)
    }); //end ActionListener

    buttonPanel.add(OKB);
    stButton CancelB = new stButton("CANCEL");
    CancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        SchoolYrDialog.dispose();
      }// end actionPerformed(ActionEvent e)
    });//end actionPerformed

    buttonPanel.add(CancelB);
    SchoolYrDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    SchoolYrDialog.setVisible(true);
  }// end createFindPEP001Dialog()

  /**
   * createHeaderPanel
   *
   * @return JScrollPane
   */
  public JScrollPane createHeaderPanel() {
    // Lays out nine label and value rows on a 30 by 9 GraphPaperLayout grid: each label panel
    // spans columns 0 to 9 and its value panel columns 10 to 29 of the same row, and row is
    // incremented only when the value panel is placed. The order of the blocks below is the
    // display order.
    Dimension size = new Dimension (155, 21);
    int row=0;
    int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int totalRow=9;
    JPanel HeaderPanel= pePersonnelFunctions.createJPanel( (new GraphPaperLayout(new Dimension(30,totalRow))),
                                                           SectionC, new Dimension(screenWidth - 50,450));
    JPanel[] jpl = new JPanel[totalRow]; /* JPanels Left */
    JPanel[] jpr = new JPanel[totalRow]; /* JPanels Right */

    //System Indicator
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("System Indicator"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    // System indicator and transaction code are fixed at PEP and 001, the same constants
    // createTableVector puts in every exported row.
    SysIndicatorT = pePersonnelFunctions.createJTextField(size, GoldC, "PEP", false);
    jpr[row].add(SysIndicatorT);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Transaction Code
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Transaction Code"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    TransCodeT = pePersonnelFunctions.createJTextField(size, GoldC, "001", false);
    jpr[row].add(TransCodeT);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //School Year
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Beginning School Session Year (YYYY)"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    // Filled from schoolYr and currentDistrict as they are when the panel is built; in the
    // interactive constructor both are still empty, and the setup dialog's OK fills the fields
    // afterwards.
    SchoolYrT = pePersonnelFunctions.createJTextField(size, GoldC, schoolYr, false);
    jpr[row].add(SchoolYrT);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Sponsor Code
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Sponsor Code"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    SponsorT = pePersonnelFunctions.createJTextField(size, GoldC, currentDistrict, false);
    jpr[row].add(SponsorT);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Tax Flag
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Sales Tax Revenue Flag"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    // The four flag boxes come from the per_YN list and start at index 0, the index
    // clearHeaderPanel restores; populateScreen selects stored values by item.
    TaxFlagC = pePersonnelFunctions.createJComboBox("per_YN",
                                                    size,
                                                    DataFieldC,
                                                    0);
    jpr[row].add(TaxFlagC);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Administrative Flag
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Administrative Raises Flag"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    AdminFlagC = pePersonnelFunctions.createJComboBox("per_YN",
                                                      size,
                                                      DataFieldC, 0);
    jpr[row].add(AdminFlagC);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Instructional Flag
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Instructional Raises Flag"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    InstructFlagC = pePersonnelFunctions.createJComboBox("per_YN",
                                                         size,
                                                         DataFieldC, 0);
    jpr[row].add(InstructFlagC);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Support Flag
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Support Raises Flag"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    SupportFlagC = pePersonnelFunctions.createJComboBox("per_YN",
                                                        size,
                                                        DataFieldC, 0);
    jpr[row].add(SupportFlagC);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

    //Record Number
    jpl[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  LabelC,
                                                  new LineBorder(Color.black) );
    jpl[row].add(new PAMSLabel("Record Number"));
    HeaderPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
    jpr[row] = pePersonnelFunctions.createJPanel( (new FlowLayout(FlowLayout.LEFT)),
                                                  DataC,
                                                  new LineBorder(Color.black) );
    // Empty until a record is found or saved; an empty value makes Save look up or insert rather
    // than update, and makes Delete refuse.
    RecnumT = pePersonnelFunctions.createJTextField(size, GoldC, "", false);
    jpr[row].add(RecnumT);
    HeaderPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));
    return new JScrollPane(HeaderPanel);
  }// end createHeaderPanel()

  /**
   * createTableVector - check and see if header exists then add to vector.
   */
  private void createTableVector() {
    // Rebuilds dataV from pepheader for schoolYr and currentDistrict while a progress dialog is
    // shown. Only the first matching row is read, so dataV ends with zero or one row.
    checkCOConnection();
    if (this.coConnection != null) {
      // A fresh Vector on each call, so a row from an earlier run is discarded.
      dataV = new Vector(1, 1);
      QueryProcessD = new JDialog(this, "Proccessing PEP 001 (Header) Records",
                                  false);
      QueryProcessD.getContentPane().setLayout(new GridLayout(2, 1));
      QueryProcessD.setBackground(GoldC);
      QueryProcessD.setResizable(false);
      QueryProcessD.setBounds(200, 300, 450, 100);
      // Closing is disabled so the dialog stays until this method disposes it after the query.
      QueryProcessD.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      QLabel = new PAMSLabel("Starting to process records, please wait!");
      QLabel.setHorizontalAlignment(SwingConstants.CENTER); // sets horizontal text alignment
      QLabel.setHorizontalTextPosition(SwingConstants.CENTER); // sets horizontal text position relative to icon
      QueryProcessD.getContentPane().add(QLabel);
      QBar = new JProgressBar();
      QueryProcessD.getContentPane().add(QBar);
      QueryProcessD.setVisible(true);
      String SQL =  "select salestax, admin, instruct, support from pepheader "
                    + "where schoolyr = ? and sponsor = ?";

      System.out.println("In createTableVector() in PEP001, SQL Query: "+ SQL);
      // getResultSet returns a scrollable cursor, which last, getRow and first below need in order
      // to count rows before reading.
      ResultSet rs = getResultSet(SQL, new String[] { schoolYr, currentDistrict });
      try {
        // last() is false for an empty result, leaving dataV empty; createRec001 then reports an
        // empty table instead of opening it.
        if (rs.last()) { //find out how many record are in the resultset
          // With the cursor on the last row, getRow equals the row count, for example 1 for one
          // stored header; the count only sizes the progress bar.
          int rows = rs.getRow(); //get number of rows
          QBar.setMaximum(rows);
          int procCounter = 0;
          rs.first(); //point back to the first record
          procCounter++;
          QLabel.setText("Processing record " + procCounter + " of " + rows);
          QBar.setValue(procCounter);
          QBar.setStringPainted(true);
          QueryProcessD.getContentPane().repaint();
          // Painting through getGraphics shows the progress while this method is still running,
          // rather than after it returns as a queued repaint would.
          QueryProcessD.getContentPane().paint(QueryProcessD.getContentPane().getGraphics());
          Vector rowV = new Vector(1, 1);
          // The first four cells come from constants and the current selection; the query supplies
          // only the four flags.
          rowV.add(new String("PEP")); //SysInd
          rowV.add( new String("001")); //TransCode
          rowV.add(schoolYr);
          rowV.add(currentDistrict);
          rowV.add(pePersonnelFunctions.getValue(rs, "salestax"));
          rowV.add(pePersonnelFunctions.getValue(rs, "admin"));
          rowV.add(pePersonnelFunctions.getValue(rs, "instruct"));
          rowV.add(pePersonnelFunctions.getValue(rs, "support"));
          dataV.add(rowV);
        }// end if(rs.last())
      }// end try
      catch(Exception ex) {
        System.out.println("An error occurred while creating the PEP 001 (Header) Table Vector, in createTableVector() in PEP001!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null,
                                      "An error occurred while creating the PEP 001 (Header) Table Vector, in createTableVector() in PEP001!");
        JOptionPane.showMessageDialog(this,
                                      "The PEP 001 File will be incomplete due to error encountered!",
                                      "Error", JOptionPane.ERROR_MESSAGE);
      }// end catch(Exception ex)
      // The dialog is disposed and the result set closed on both the success and the error path.
      QueryProcessD.dispose();
      closeResultSet(rs);
    }// end if(this.coConnection != null)
  }// end createTableVector()

  /**
   * createTable - create a JTable with vector
   */
  private void createTable() {
    // Wraps the model in TableSorter, whose header listener sorts rows on click. Auto-resize is
    // off so the preferred widths set by setColumnWidths are kept.
    TableSorter sorter = new TableSorter(new DefaultTableModel(dataV, headerV));
    PEP001Table = new JTable(sorter);
    PEP001Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    sorter.addMouseListenerToHeaderInTable(PEP001Table);
    ExcelAdapter eAdapter = new ExcelAdapter(PEP001Table); //supply table to excel adapter
    setColumnWidths();
  }// end createTable()

  /**
   * setColumnWidths - sets nice default widths for columns
   */
  private void setColumnWidths() {
    // Gives each column its own renderer with the tooltip of the same index and alternating
    // backgrounds: columns 0, 2, 4 and 6 gold, columns 1, 3, 5 and 7 white. Widths are picked by
    // header text, so a header not listed keeps the default width.
    DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[PEP001Table.getColumnCount()];
    TableColumn column = null;
    for (int i = 0; i < PEP001Table.getColumnCount(); i++) {
      renderer[i] = new DefaultTableCellRenderer();
      renderer[i].setToolTipText( tooltips[i]);
      if (i % 2 == 0) //set background to gold color
        renderer[i].setBackground(GoldC);
      else
        renderer[i].setBackground(Color.white);
      column = PEP001Table.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer[i]);

      //set column widths
      if (column.getHeaderValue().equals("Sys Ind"))
        column.setPreferredWidth(50);
      else if (column.getHeaderValue().equals("Sponsor"))
        column.setPreferredWidth(55);
      else if (column.getHeaderValue().equals("Trans Cd"))
        column.setPreferredWidth(60);
      else if (column.getHeaderValue().equals("Sales Tax Flag"))
        column.setPreferredWidth(90);
      else if ( (column.getHeaderValue().equals("Beginning School Year")) ||
                (column.getHeaderValue().equals("Error Type")))
        column.setPreferredWidth(140);
      else if ( (column.getHeaderValue().equals("District Admin Pay Flag")) ||
                (column.getHeaderValue().equals("District Support Pay Flag")))
        column.setPreferredWidth(150);
      else if (column.getHeaderValue().equals("District Instructional Pay Flag"))
        column.setPreferredWidth(165);
    } //end for (int i = 0; i < PEP001Table.getColumnCount(); i++)
  }// end setColumnWidths()

  /**
   * createRec001 - creates record 001.
   */
  private void createRec001() {
    // createTableVector must run first because the branch below tests the dataV it leaves; with no
    // row only a message appears and no table dialog opens.
    createTableVector();
    if (dataV.size() == 0) {
      JOptionPane.showMessageDialog(null,
                                    "The PEP 001 (Header) Table is empty! "
                                    + "Please run the Audit PEP 001 program, correct any errors and try again.",
                                    "Empty Table",
                                    JOptionPane.INFORMATION_MESSAGE);
    } //end if (dataV.size() == 0)
    else {
      displayTable();
      JOptionPane.showMessageDialog(null, "Please click the \"OK\" button "
                                    + "and review the table, then press \"Start\" to create the PEP 001 (Header) file!",
                                    "Instructions",
                                    JOptionPane.INFORMATION_MESSAGE);
    }//end else
  }// end createRec001()

  /**
   * displayTable - creates and displays a table in dialog
   */
  private void displayTable() {
    // Non-modal dialog holding the table plus Audit, Start and Close buttons. createTable must run
    // before ProgressBar is built, because ProgressBar takes its task length and bar maximum from
    // PEP001Table's row count at that moment.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    PEP001Dialog = new JDialog(this, "PEP 001 Records", false);
    PEP001Dialog.setBounds(0, 0, screenSize.width, screenSize.height - 30);
    PEP001Dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    createTable();
    JPanel pnl = new JPanel(new BorderLayout());
    pnl.add(new JScrollPane(PEP001Table), BorderLayout.CENTER);
    JPanel buttonPnl = new JPanel();
    buttonPnl.setBackground(GoldC);

    final JButton auditBtn = new JButton("Audit PEP 001");
    auditBtn.setFocusPainted(false);
    auditBtn.setBackground(lightGreenColor);
    auditBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Opens the auditor as a separate window; the table in this dialog is not reloaded
        // afterwards, so audit changes show only after a new Create.
        new PEP001Auditor (master);
      }//end actionPerformed( ActionEvent e)
    }); // end ActionListener
    auditBtn.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent e) {
        auditBtn.setBackground(blueColor);
      }// end mouseEntered(MouseEvent e)

      public void mouseExited(MouseEvent e) {
        auditBtn.setBackground(lightGreenColor);
      }// end mouseExited(MouseEvent e)

    }); //end MouseListener
    buttonPnl.add(auditBtn);

    final JButton startButton = new JButton("  Start  ");
    startButton.setFocusPainted(false);
    startButton.setBackground(lightGreenColor);
    startButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Nothing re-enables Start, so each table dialog starts at most one export; the timer then
        // polls the task once a second to move the bar.
        startButton.setEnabled(false);
        startButton.setText("Working");
        // ProgBar is read at click time, so it refers to the instance created a few lines below.
        ProgBar.task.go();
        // Animate the building of the progress bar.
        ProgBar.timer.start();
      }// end actionPerformed( ActionEvent e)
    });//end ActionListener
    startButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        startButton.setBackground(blueColor);
      }// end mouseEntered(MouseEvent e)

      public void mouseExited(MouseEvent e) {
        startButton.setBackground(lightGreenColor);
      }// end mouseExited(MouseEvent e)

    });//end MouseListener
    buttonPnl.add(startButton);

    ProgBar = new ProgressBar(this.PEP001Table);
    buttonPnl.add(ProgBar.Bar);

    final JButton closeButton = new JButton("Close");
    closeButton.setFocusPainted(false);
    closeButton.setBackground(lightGreenColor);
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Disposes only the table dialog; the editor frame stays open.
        PEP001Dialog.dispose();
      }// end actionPerformed(ActionEvent e)
    }); //end ActionListener
    closeButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        closeButton.setBackground(blueColor);
      }// end mouseEntered(MouseEvent e)

      public void mouseExited(MouseEvent e) {
        closeButton.setBackground(lightGreenColor);
      }// end mouseExited(MouseEvent e)
    }); //end MouseListener
    buttonPnl.add(closeButton);
    pnl.add(buttonPnl, BorderLayout.SOUTH);
    PEP001Dialog.getContentPane().add(pnl);
    PEP001Dialog.setVisible(true);
  }// end displayTable()

  /**
   * deletePEP001Record - deletes 001 record from database
   */
  private void deletePEP001Record() {
    // Deletion needs a record number, which is present only after Find loaded a stored record or
    // Save found or inserted one; a blank field means nothing to delete.
    if (!RecnumT.getText().toString().trim().equals("")) {
      int response = JOptionPane.showConfirmDialog(this, "Are you sure you "
                                                   + "want to delete the current PEP 001 (Header) Record?",
                                                   "Confirm Deletion",
                                                   JOptionPane.YES_NO_OPTION);
      if (response == JOptionPane.YES_OPTION) {
        checkCOConnection();
        if (this.coStmt != null) {
          String SQL = "delete from pepheader where recnum = ?";

          System.out.println("Deleting current PEP 001 (Header) Record, in deletePEP001Record() in PEP001, SQL Query: "+ SQL);
          try {
            // Deletes by recnum alone, so the row with this number is removed regardless of the
            // year or sponsor on screen.
            executeUpdate(SQL, new String[] { RecnumT.getText().trim() }); /* Delete Record */
            JOptionPane.showMessageDialog(this,
                                          "The current PEP 001 (Header) Record has been deleted successfully!",
                                          "Successful Record Deletion",
                                          JOptionPane.INFORMATION_MESSAGE);
          } catch (Exception ex) {
            System.out.println("An error occurred while deleting current PEP 001 (Header) Record, record WAS NOT deleted, in deletePEP001Record() in PEP001!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,
                                          "An error occurred while deleting current PEP 001 (Header) Record, record WAS NOT deleted!",
                                          "PEP 001 (Header) Record was NOT Deleted",
                                          JOptionPane.ERROR_MESSAGE);
          } // end catch(Exception ex)
        } // if((this.coStmt != null)
        else {
          System.out.println("Can not delete the current PEP 001 (Header) Record, due to the fact that a Central Office Connection could not be established, in deletePEP001Record() in PEP001!");
          JOptionPane.showMessageDialog(this,
                                        "Can not delete the current PEP 001 (Header) Record, due to the fact that a Central Office Connection could not be established!",
                                        "Central Office Connection Error",
                                        JOptionPane.ERROR_MESSAGE);
        }// end else
      } // if(response == 0)
    } //  if(!RecnumT.getText().equals(""))
    else {
      System.out.println("Can not delete the current PEP 001 (Header) Record, due to the fact that the record has not been saved, in deletePEP001Record() in PEP001!");
      JOptionPane.showMessageDialog(this,
                                    "Can not delete the current PEP 001 (Header) Record, due to the fact that the record has not been saved!",
                                    "Error", JOptionPane.ERROR_MESSAGE);
    }//end else
  }// end deletePEP001Record()

  /**
   * clearHeaderPanel - restores default settings to the header panel
   */
  private void clearHeaderPanel() {
    // Resets the flags to their first entries and blanks year and record number; SponsorT, system
    // indicator and transaction code are left as they are. Because the record number is blanked, a
    // following Save looks the record up again by year and sponsor.
    SchoolYrT.setText("");
    TaxFlagC.setSelectedIndex(0);
    AdminFlagC.setSelectedIndex(0);
    InstructFlagC.setSelectedIndex(0);
    SupportFlagC.setSelectedIndex(0);
    RecnumT.setText("");
    setTitle(getTitleHeading());
    getContentPane().repaint();
  }// end clearHeaderPanel()

  /**
   * savePEP001Record - save current 001 record to database
   */
  public void savePEP001Record() {
    // Saves the on-screen flags for the year in SchoolYrT and the sponsor in SponsorT. With no
    // record number shown it first looks the record up, so saving over an existing year and
    // sponsor updates that row after confirmation instead of adding a second one; only when none
    // is found does it insert and then fetch the new number.
    checkCOConnection();
    if (this.coStmt != null) {
//check to see whether is new record or existing one
      schoolYr = SchoolYrT.getText().trim();
      if (schoolYr.length() != 4) {
        JOptionPane.showMessageDialog(null, "School Year must be 4 digits in YYYY format!",
                                      "Invalid School Year",
                                      JOptionPane.ERROR_MESSAGE);
        return;
      } //end if (schoolYear.length() != 4)
      String peHeaderRecnum = RecnumT.getText() == null ? "" : RecnumT.getText().trim();
      // Example: RecnumT is blank and pepheader already has recnum 57 for year 2005 and sponsor
      // 012; the lookup puts 57 in RecnumT and the update branch below asks before overwriting.
      if (peHeaderRecnum.equals("")) // recnum is blank, check the database before adding a new record
      {
        String SQL = "select recnum from pepheader "
                     + "where schoolyr = ? and sponsor = ?";
        ResultSet rs = getResultSet(SQL, new String[] { SchoolYrT.getText().trim(), SponsorT.getText().trim() });
        try {
          if (rs.first()) { // see if it returns anything...
            peHeaderRecnum = pePersonnelFunctions.getValue(rs, "recnum");
            RecnumT.setText(peHeaderRecnum); // show the recnum found in the database
          }
        } catch(Exception ex) {
          System.out.println("An error occurred while checking to see if record exists in the database, but the recnum data field was empty, in savePEP001Record() in PEP001!");
          ex.printStackTrace();
        }//end catch(Exception ex)
        // Closed whether the lookup succeeded or not; a failed lookup leaves the number blank and
        // the code falls through to insert.
        closeResultSet(rs);
      }
      if (!peHeaderRecnum.equals("")) // a recnum exists, so it is an existing record
      {
        System.out.println("PEP 001 (Header) Record already exists, need to update existing record!");
        int response = JOptionPane.showConfirmDialog(null, "Do you really want to overwrite the existing PEP 001 (Header) Record?",
                                                     "Overwrite Existing Record",
                                                     JOptionPane.YES_NO_OPTION);
        // Declining leaves the database unchanged; only a record number filled in by the lookup
        // above remains on screen.
        if (response == JOptionPane.YES_OPTION) // yes they wanted to update it
        {
					// Only the four flags change; the year and sponsor of an existing row are not
					// rewritten here.
					String SQL =    "update pepheader set salestax = ?, admin = ?, instruct = ?, support = ? "
                          + "where recnum = ?";
          System.out.println("In savePEP001Record() in PEP001, SQL Query: "+ SQL);
          try {
                                executeUpdate(SQL, new String[] { TaxFlagC.getSelectedItem().toString().trim(),
                                                                  AdminFlagC.getSelectedItem().toString().trim(),
                                                                  InstructFlagC.getSelectedItem().toString().trim(),
                                                                  SupportFlagC.getSelectedItem().toString().trim(),
                                                                  peHeaderRecnum }); /* Update Record */
                                JOptionPane.showMessageDialog(null, "The PEP 001 (Header) Record has been updated!",
                                                              "Update Complete",
                                                              JOptionPane.INFORMATION_MESSAGE);
					  	  } catch (Exception ex) {
						        System.out.println("An error occurred while updating PEP 001 (Header) Record, record was NOT updated, in savePEP001Record() in PEP001!");
                                ex.printStackTrace();
          								JOptionPane.showMessageDialog(null,"An error occurred while updating PEP 001 (Header) Record, record was NOT updated!");
	                      } // end catch(Exception ex)
					} // end if(response == 0)
				}// end if(!peHeaderRecnum.equals(""))
				else {
					boolean getRecordNumber = false;
                    String SQL = "insert into pepheader "
                    	        	 + "(schoolyr, sponsor, salestax, admin, instruct, support) "
                                 + "values (?, ?, ?, ?, ?, ?)";
					System.out.println("In savePEP001Record() in PEP001, SQL Query: "+ SQL);
					try {
						executeUpdate(SQL, new String[] { SchoolYrT.getText().trim(),
						                                  SponsorT.getText().trim(),
						                                  TaxFlagC.getSelectedItem().toString().trim(),
						                                  AdminFlagC.getSelectedItem().toString().trim(),
						                                  InstructFlagC.getSelectedItem().toString().trim(),
						                                  SupportFlagC.getSelectedItem().toString().trim() }); /* Insert Record */
						// Set only after executeUpdate returns, so a failed insert skips the
						// record-number refresh.
						getRecordNumber = true;
						JOptionPane.showMessageDialog(null,
                                                      "New PEP 001 (Header) Record has been saved!",
                                                      "Insert Complete",
                                                      JOptionPane.INFORMATION_MESSAGE);
           } catch (Exception ex) {
						System.out.println("An error occurred while inserting PEP 001 (Header) Record, record was NOT inserted, in savePEP001Record() in PEP001!");
						ex.printStackTrace();
						JOptionPane.showMessageDialog(null, "An error occurred while inserting PEP 001 (Header) Record, record was NOT inserted!");
           } // end catch(Exception ex)

           // updateRecordNumber reads back the recnum of the new row, so a later Save updates it
           // and Delete can remove it.
           if (getRecordNumber)
              updateRecordNumber();
				} // end else
			} // end if(this.coStmt != null)
			else {
				System.out.println("Can not save the current PEP 001 (Header) Record, due to the fact that a Central Office Connection could not be established, in savePEP001Record() in PEP001!");
				JOptionPane.showMessageDialog(this, "Can not save the current PEP 001 (Header) Record, "
				                              + "due to the fact that a Central Office Connection could not be established!",
				                              "Central Office Connection Error",
				                              JOptionPane.ERROR_MESSAGE);
			} // end else
		} // end savePEP001Record()

  /**
   * repaintPEP001 - reloads the PEP 001 screen for the selected school year
   */
  private void repaintPEP001() {
    // Reloads the panel from pepheader for schoolYr and currentDistrict, which must be set
    // beforehand; the Find dialog sets schoolYr. When no record exists, a New Record notice
    // appears and the panel is emptied with the year kept.
    schoolYr = (schoolYr == null) ? "" : schoolYr.trim();
    if (schoolYr.length() != 4) {
      JOptionPane.showMessageDialog(null, "Invalid School Year: '"+ schoolYr + "'",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
      return;
    } // end if(schoolYr.length() != 4)

    checkCOConnection();

    if (this.coStmt != null) {
      String SQL = "select * from pepheader where schoolyr = ?"
                   + " and sponsor = ?";

      System.out.println("Retrieving Header Information, in repaintPEP001() in PEP001, SQL Query: "+ SQL);
      ResultSet rs = getResultSet(SQL, new String[] { schoolYr, currentDistrict });
      try {

        // clearHeaderPanel blanks the year field, so the year is written back afterwards to let a
        // following Save insert for that year.
        if (rs.first() == false) {

          JOptionPane.showMessageDialog(null, "New Record", "New Record",
                                        JOptionPane.INFORMATION_MESSAGE);
          clearHeaderPanel();
          SchoolYrT.setText(schoolYr);
          SchoolYrT.revalidate();
          SchoolYrT.repaint();
        }// end if(rs.first() == false)
        else {
          // Only the first matching row is shown.
          populateScreen(rs);
        }// end else
      } // end try
		    catch(Exception ex) {
        System.out.println("An error occurred while repainting the PEP 001 (Header) Screen, in repaintPEP001() in PEP001!");
        ex.printStackTrace();
      		JOptionPane.showMessageDialog(null,  "An error occurred while repainting the PEP 001 (Header) Screen!", "Error",
        		                            JOptionPane.ERROR_MESSAGE);
        		clearHeaderPanel();
        		SchoolYrT.setText(schoolYr);
            SchoolYrT.revalidate();
            SchoolYrT.repaint();
		  } // end catch(Exception ex)
	  	// Closed after the found case, the not-found case and an error alike.
	  	closeResultSet(rs);
  	} // end if(this.coStmt != null)
	 } // end repaintPEP001()

  /**
   * populateScreen
   *
   * @param rs ResultSet
   */
  private void populateScreen(ResultSet rs) {
    // Copies the stored year, flags and recnum into the panel; sponsor is not read back, so
    // SponsorT keeps the district already shown.
    SchoolYrT.setText(pePersonnelFunctions.getValue(rs, "schoolyr"));
    TaxFlagC.setSelectedItem(pePersonnelFunctions.getValue(rs, "salestax"));
    AdminFlagC.setSelectedItem(pePersonnelFunctions.getValue(rs, "admin"));
    InstructFlagC.setSelectedItem(pePersonnelFunctions.getValue(rs, "instruct"));
    SupportFlagC.setSelectedItem(pePersonnelFunctions.getValue(rs, "support"));
    RecnumT.setText(pePersonnelFunctions.getValue(rs, "recnum"));
    setTitle(getTitleHeading());
    getContentPane().repaint();
    repaint();
  } // end populateScreen( ResultSet rs)

  /**
   * mouseClicked
   *
   * @param event MouseEvent
   */
  public void mouseClicked(MouseEvent event) {}

  /**
   * mouseEntered
   *
   * @param event MouseEvent
   */
  public void mouseEntered(MouseEvent event) {}

  /**
   * mouseExited
   *
   * @param event MouseEvent
   */
  public void mouseExited(MouseEvent event) {}

  /**
   * mouseReleased
   *
   * @param event MouseEvent
   */
  public void mouseReleased(MouseEvent event) {}

  /**
   * mousePressed
   *
   * @param event MouseEvent
   */
  public void mousePressed(MouseEvent event) {}

  /**
   * mouseDragged
   *
   * @param event MouseEvent
   */
  public void mouseDragged(MouseEvent event) {}

  /**
   * writePEP001
   *
   * @param table JTable
   * @param pepfile String
   * @param pepFileMakerCall boolean
   * @return boolean
   */
  public boolean writePEP001(JTable table, String pepfile, boolean pepFileMakerCall) {
    // Writes each table row as one fixed-width line and returns true only when every row passed
    // the length check and was written. With pepFileMakerCall true it appends to pepfile and
    // reports progress through owner; otherwise setupChooser asks for the destination and progress
    // goes to ProgBar's task.
    if (table == null) {
      JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP 001 (Header) Record! "
                                    + "Please go to the PEP 001 Editor, create, edit and save PEP 001 (Header) Record first!",
                                    "Error", JOptionPane.ERROR_MESSAGE);
      JOptionPane.showMessageDialog(this, "The PEP 001 File will be incomplete"
                                    + " due to error encountered!",
                                    "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    } //  if(table == null)
    if (pepFileMakerCall) {
      try { /*   Append to the PEP file passed in */
        // Append mode, so the header line goes after whatever the file already holds.
        outPutFile = new BufferedWriter(new FileWriter(pepfile, true));
      } // end try
      catch(Exception ex) {
        System.out.println("An error occurred while opening the PEP file for the PEP 001 (Header) Record, in writePEP001() in PEP001!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this, "An error occurred while"
                                      + " opening the PEP file for the PEP 001 (Header) Record!",
                                      "Unable to open File",
                                      JOptionPane.ERROR_MESSAGE);
        // If the given file cannot be opened, the user picks a destination instead of the export
        // being dropped.
        setupChooser();
      } // end catch(Exception ex)
    } // end if(pepFileMakerCall)
    else
      setupChooser(); /*   Invoke File chooser for PEP File Save */
    System.out.println("Total Number of PEP 001 Columns: '"+ table.getColumnCount() + "'"
                       + " And Rows: '"+ table.getRowCount() +"', in writePEP001() in PEP001!");

    for (int i = 0; i < table.getRowCount(); i++) {
      StringBuffer lineBuffer = new StringBuffer("");
      for (int j = 0; j < table.getColumnCount(); j++) {
        // Values are compared after trimming, so padding spaces inside a cell do not count toward
        // its length.
        String val = table.getValueAt(i, j).toString();
        val = (val == null) ? "" : val.trim();
        /*   Check String Size against PEP File specifications */

        if (val.length() != sizes[j]) {
          JOptionPane.showMessageDialog(null,
                                        "Please check the length of "+
                                        table.getColumnName(j).toString() + " at Row "+ (i + 1),
                                        "Data Length Error",
                                        JOptionPane.ERROR_MESSAGE);
          return false;
        }// end if (val.length() != sizes[j])
        // Column 3 is the sponsor; the padding that truncateString builds with width 15 goes right
        // after it, between the sponsor and the sales-tax flag.
        if (j == 3)
          lineBuffer.append(val + pePersonnelFunctions.truncateString("", 15, " ", false, false));
        else
          lineBuffer.append(val);
      }// end for (int j = 0; j < table.getColumnCount(); j++)

      // The eight fields carry 3+3+4+3+1+1+1+1 = 17 characters of data; the padding truncateString
      // builds with width 128 and a newline end each line.
      lineBuffer.append(pePersonnelFunctions.truncateString("", 128, " ", false, false) + "\n"); /*   Pad the rest of the line with blanks */
      if (debug)
        System.out.println("In writePEP001() in PEP001, line: '"+ lineBuffer.toString() +"'");

      try {
        outPutFile.write(lineBuffer.toString());
      } // end try
      catch (Exception ex) {
        System.out.println("An error occurred while writing the following line: '"+ lineBuffer.toString() +"', in writePEP001() in PEP001!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this,
                                      "An error occurred while writing to the output file!",
                                      "Error", JOptionPane.ERROR_MESSAGE);
        JOptionPane.showMessageDialog(this,
                                      "The PEP 001 File will be incomplete due to error(s)"
                                      + " were encountered while creating the file!",
                                      "Error", JOptionPane.ERROR_MESSAGE);
        return false;
      } // end catch(Exception ex)

      // Progress goes either to owner's label and bar, which needs the owner passed to the batch
      // constructor, or to ProgBar's task, which the timer reads.
      if (pepFileMakerCall) {
        owner.processLabel.setText("Processing PEP 001 record "+
        Integer.toString(i + 1) + " of "+ table.getRowCount());
        owner.processPanel2.repaint();
        owner.pbar.setValue(i + 1); /* Update Progress Bar */
        owner.processPanel.paint(owner.processPanel.getGraphics()); /* Repaint */
        owner.pbar.setStringPainted(true);
      }// end if (pepFileMakerCall)
      else
        ProgBar.task.setCurrent(i+1);

    }// end for(int i = 0; i < table.getRowCount(); i++)
    // Closed once after the last row has been written.
    pePersonnelFunctions.closeBufferedWriter(outPutFile);
    return true;
  }// end writePEP001( JTable table, String pepfile, boolean pepFileMakerCall)

  /**
   * setupChooser
   *
   * @return boolean
   */
  private boolean setupChooser() {
    // Prepares the save dialog and remembers the last folder in jpams/PEP001File - 2.txt as
    // '^path*folder^file*name'. With an empty setup file it starts in C:/PEP; otherwise each '^'
    // token is split at '*' and a path entry sets the starting folder. Returns true only when a
    // file was approved, created and opened for writing, which replaces its earlier contents.
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setDialogTitle("Choose where to save the PEP 001 (Header) file...");
    String SET_UP_FILE_PATH = "jpams/PEP001File - 2.txt";
    miscSetUpObject setupfile_obj = new miscSetUpObject(SET_UP_FILE_PATH);
    String setUp_string = setupfile_obj.getSetUpData(SET_UP_FILE_PATH);
    setUp_string = setUp_string == null ? "" : setUp_string.trim();
    if(setUp_string.equals(""))
    {
      chooser.setCurrentDirectory(new java.io.File("C:/PEP"));
    }
    else
    {
      // For '^path*C:/PEP^file*PEP001 2005 EOY' the tokens are 'path*C:/PEP' and 'file*PEP001 2005
      // EOY'; only the first changes the starting folder.
      StringTokenizer tk1 = new StringTokenizer(setUp_string,"^");
      while(tk1.hasMoreTokens())
      {
        StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(),"*");
        if(tk2.nextToken().toString().equals("path"))
        {
          chooser.setCurrentDirectory(new java.io.File(tk2.nextToken().toString()));
        }//end if(tk2.nextToken().toString().equals("path"))
      }//end while
    }//end else
    // The year is read from the screen, and the suggested name follows beginOrEnd: for 2005, B
    // gives 'PEP001 2005 0CT' and any other value gives 'PEP001 2005 EOY'.
    schoolYr = SchoolYrT.getText().trim();
    if (beginOrEnd.equals("B"))
      chooser.setSelectedFile(new File("PEP001 " + schoolYr + " 0CT"));
    else
      chooser.setSelectedFile(new File("PEP001 " + schoolYr + " EOY"));

    if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
      try {
        String fileName = chooser.getSelectedFile().getPath();
        java.io.File outPut = new java.io.File(fileName);
        // createNewFile leaves an existing file in place, so isFile below checks that a regular
        // file exists at the chosen path in either case.
        outPut.createNewFile();
        if (!outPut.isFile()) {
          System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP001!");
          return false;
        } /*   make sure output file has been created successfully */

        // The folder and name are saved before writing starts, so the next export opens in the
        // same folder.
        setupfile_obj.saveSetUpData(SET_UP_FILE_PATH, "^path*"+ chooser.getSelectedFile().getParent() + "^file*"+ chooser.getSelectedFile().getName());

        outPutFile = new BufferedWriter(new FileWriter(fileName)); /*   Create new file */
        return true;
      } //   end try
      catch(Exception ex) {
        System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP001!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this,
                                      "An error occurred while creating the Output File,"
                                      + " FILE EXPORT FAILED! The PEP 001 File will"
                                      + " be incomplete due to error encountered!",
                                      "Error", JOptionPane.ERROR_MESSAGE);
        return false;
      }// end catch(Exception ex)
    } //end if
    return false;
  }// end setupChooser()

  /**
   * Reads back the recnum for the on-screen year and sponsor after an insert; the field is blanked
   * first so it stays empty when no row is found or the query fails.
   */
  private void updateRecordNumber() {
    RecnumT.setText("");
    String SQL = "select recnum from pepheader where schoolyr = ?"
                 + " and sponsor = ?";
    System.out.println("Retrieving Record Number, in updateRecordNumber() in PEP001, SQL Query: "+ SQL);
    ResultSet rs = getResultSet(SQL, new String[] { SchoolYrT.getText().trim(), SponsorT.getText().trim() });
    try {
      if (rs.first())
      RecnumT.setText(pePersonnelFunctions.getValue(rs, "recnum"));
    } catch(Exception ex) {
      System.out.println("An error occurred while retrieving Record #, in updateRecordNumber() in PEP001!");
      ex.printStackTrace();
    } //end catch(Exception ex)
    closeResultSet(rs);
  } //updateRecordNumber()

  /**
   * Runs a parameterized query, binding each value as a string to placeholders 1, 2 and so on in
   * order. The cursor is scroll-insensitive and read-only so callers can use first, last and
   * getRow. On error it shows a message and returns null; the PreparedStatement stays open until
   * closeResultSet closes it through the result set.
   */
  private ResultSet getResultSet(String SQL, String[] values) {
    try {
      PreparedStatement ps = this.coConnection.prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < values.length; i++)
        ps.setString(i + 1, values[i]);
      return ps.executeQuery();
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query for PEP 001 (Header) Record",
                                    "ERROR", JOptionPane.ERROR_MESSAGE);
      return null;
    }
  } //getResultSet()

  /**
   * Reads the statement from the result set before closing it, because JDBC does not allow
   * getStatement on a closed result set; that statement, the one made in getResultSet, is then
   * closed too. A null rs is passed on to pePersonnelFunctions.closeResultSet unchanged.
   */
  private void closeResultSet(ResultSet rs) {
    Statement st = null;
    try {
      if (rs != null)
        st = rs.getStatement();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeResultSet(rs);
    try {
      if (st != null)
        st.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  } //closeResultSet()

  /**
   * Binds each value as a string in order and runs the update; the statement is closed in finally,
   * and any SQLException goes to the caller, which tells the user whether the record was saved or
   * deleted.
   */
  private void executeUpdate(String SQL, String[] values) throws SQLException {
    PreparedStatement ps = this.coConnection.prepareStatement(SQL);
    try {
      for (int i = 0; i < values.length; i++)
        ps.setString(i + 1, values[i]);
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  } //executeUpdate()

  /**
   * Empties the dialogs and nulls the widget and state fields. Handlers that use these fields
   * would meet nulls afterwards, so it is called only just before the frame is disposed, from Exit
   * and from the first setup Cancel.
   */
  private void closeAction() {
    if(QueryProcessD != null)
    {
      QueryProcessD.removeAll();
    }
    if(PEP001Dialog != null)
    {
      PEP001Dialog.removeAll();
    }
    AdminFlagC = null;
    jcmbbxSchoolYear = null;
    QLabel = null;
    QBar = null;
    beginOrEnd = null;
    chooser = null;
    currentDistrict = null;
    InstructFlagC = null;
    MenuBar = null;
    ProgBar = null;
    schoolYr = null;
    SchoolYrT = null;
    setup_obj = null;
    SET_UP_PATH = null;
    SponsorT = null;
    SupportFlagC = null;
    SysIndicatorT = null;
    TaxFlagC = null;
    TransCodeT = null;
    RecnumT = null;
    PEP001Dialog = null;
    QueryProcessD = null;
  }//end closeAction()

  /********************************************************************************************
   * 					*
   *					* ProgressBar		*
   *					* LongTask			*
   *					*					*
   ********************************************************************************************/
  public class ProgressBar extends JFrame {
    /**
     * Holds the bar placed in the table dialog and a timer that polls a LongTask; this interval in
     * milliseconds makes the bar update once a second.
     */
    public static final int ONE_SECOND = 1000;
    private Timer timer;
    /**
     * Only this bar is added to the table dialog; the ProgressBar frame itself is never made
     * visible.
     */
    private JProgressBar Bar;
    private LongTask task;

    public ProgressBar(JTable PEP001Table) {
      task = new LongTask(PEP001Table);
      // The maximum is fixed here from the row count, so it matches the table as displayTable
      // built it.
      Bar = new JProgressBar(0, task.getLengthOfTask());
      Bar.setStringPainted(true);
      // Each tick copies the task's count into the bar; once the task is done it beeps, stops the
      // timer and disposes this ProgressBar frame, not the table dialog.
      timer = new Timer(ONE_SECOND, new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          Bar.setValue(task.getCurrent());
          if (task.done()) { //if the task has been completed
            Toolkit.getDefaultToolkit().beep();
            timer.stop();
            dispose();/* Destroy the frame */
          }// end if (task.done())

        }//end actionPerformed(ActionEvent evt)
      });//end ActionListener

    }//end ProgressBar(JTable PEP001Table)
  }//end public class ProgressBar extends JFrame

  /**
   * A inner class that models the task that will take a long
   * time to complete.
   *
   */
  public class LongTask {
    private boolean debug   = true;
    /**
     * Rows written so far: set by writePEP001 through setCurrent and forced to lengthOfTask when
     * the work ends.
     */
    private int current     = 0;
    private int lengthOfTask;
    private JTable table;

    public LongTask(JTable Table) {
      table = Table;
      // The total is the table's row count at construction; with the one-row table from
      // createTableVector it is 1.
      lengthOfTask = Table.getRowCount();
    }//end LongTask()

    /**
     * go - called after creating a new LongTask.
     */
    public void go() {
      // Resets the count, then hands the work to SwingWorker: construct builds an ActualTask, and
      // that constructor performs the whole export.
      current = 0;

      final SwingWorker worker = new SwingWorker() {
        public Object construct() {
          return new ActualTask(table);
        } //end construct()
      };//end SwingWorker
      worker.start();
    }//end go()

    /**
     * ActualTask innerClass - the actual long task.
     */
    public class ActualTask {
      /**
       * The export runs inside this constructor. current is set to lengthOfTask after success and
       * after failure alike, so the polling timer sees done and stops in either case.
       */
      public ActualTask(JTable table) {
        // An empty pepfile with false selects the interactive path, in which setupChooser asks
        // where to save.
        if (writePEP001(table, "", false)) {
          JOptionPane.showMessageDialog(null,
                                        "<html>PEP 001 (Header) File has been created successfully!</html>",
                                        "FILE CREATED SUCCESSFULLY",
                                        JOptionPane.INFORMATION_MESSAGE);
        } //end if(writePEP001(table))
        else {
          JOptionPane.showMessageDialog(null,
                                        "<html>PEP 001 (Header) File WAS NOT been created successfully!</html>",
                                        "FAILED TO CREATE PEP 001 (Header) FILE",
                                        JOptionPane.INFORMATION_MESSAGE);
        }//end else

        current = lengthOfTask;
      }//end ActualTask()
    }//end public class ActualTask

    /**
     * getLengthOfTask - get the length of the task.
     *
     * @return lengthOfTask int
     */
    public int getLengthOfTask() {
      return lengthOfTask;
    }//end getLengthOfTask()

    /**
     * getCurrent - get the current number completed.
     *
     * @return current int
     */
    public int getCurrent() {
      return current;
    }//end getCurrent()

    /**
     * setCurrent - sets the current number to number passed in.
     *
     * @param val int
     * @return current int
     */
    public int setCurrent(int val) {
      // writePEP001 calls this after each row with the number of rows done, for example 1 after
      // the first.
      current = val;
      return val;
    }//end setCurrent( int val)

    /**
     * Marks the task finished by moving current to the total.
     */
    public void stop() {
      current = lengthOfTask;
    }//end stop()

    /**
     * True once current reaches or passes lengthOfTask; a task of zero rows counts as done at
     * once.
     */
    public boolean done() {
      if (current >= lengthOfTask)
        return true;
      else
        return false;
    }//end done()
  }//end public class LongTask
  /********************************************************************************************
   * 					*
   * 						*
   *					* setupDialog Class *
   *					*					*
   ********************************************************************************************/
  private class setupDialog extends JDialog {
    /**
     * Groups the two radio buttons so at most one is selected; none is selected when the setup
     * file has no beginorend value.
     */
    private ButtonGroup beginOrEndGrp;																			/* Button Group */
    private JComboBox districtCBX, yearCBX;																							/* ComboBoxes */
    private JRadioButton beginRBtn, endRBtn;																			/* Radio Buttons */
    private stButton cancelBTN, okButton;                                                  /* stButton Buttons */
    /**
     * Modal dialog choosing session year, district and beginning or end of year. coStmt fills the
     * year and district lists, the previous choices are restored from the setup file, and the
     * dialog then shows itself, so constructing it blocks until OK or Cancel hides it.
     */
    public setupDialog(JFrame owner, final Statement coStmt) {

      super(owner, "PEP 001 (Header) Record Setup");
      setLocation(300, 300);
      setSize(new Dimension(360, 175));
      setModal(true);
      // The window close button does nothing, so the dialog is left only through OK or Cancel,
      // which decide whether the editor stays open.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setResizable(false);

      JPanel dialog_pnl = new JPanel();
      dialog_pnl.setLayout(new BorderLayout());
      dialog_pnl.setBackground(PamsColors.panelbg);
      JPanel panel = new JPanel(new GridLayout(3, 2, 15, 5));
      panel.setBackground(PamsColors.panelbg);
      panel.setBorder(new EmptyBorder(10, 15, 10, 15));
      JLabel yrLBL = new JLabel("Session Year");
      yrLBL.setBackground(PamsColors.panelbg);
      panel.add(yrLBL);

      yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
      yearCBX.setBackground(PamsColors.butter);
      yearCBX.removeItem("ALL");
      panel.add(yearCBX);
      JLabel dstrctLBL = new JLabel("District");
      dstrctLBL.setBackground(PamsColors.panelbg);
      panel.add(dstrctLBL);

      // With a district in the security profile the list holds only that district, and OK uses it
      // whatever is selected.
      if (!secDistrictS.equals("")) //For School-Specific Security groups, final SecSingleSchoolDistrict
      {
        Vector districtV = new Vector(1,1);
        districtV.add(secDistrictS);
        districtCBX = new JComboBox(districtV);
      }//end if(!secDistrictS.equals(""))
      else
        districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);

      districtCBX.setBackground(PamsColors.butter);
      panel.add(districtCBX);
      beginOrEndGrp = new ButtonGroup();
      beginRBtn = new JRadioButton("Beginning of Year");
      beginRBtn.setBackground(PamsColors.panelbg);
      beginOrEndGrp.add(beginRBtn);
      panel.add(beginRBtn);
      endRBtn = new JRadioButton("End of Year");
      endRBtn.setBackground(PamsColors.panelbg);
      beginOrEndGrp.add(endRBtn);
      panel.add(endRBtn);
      dialog_pnl.add(panel, BorderLayout.NORTH);
      JPanel buttonPnl = new JPanel(new FlowLayout());
      buttonPnl.setBackground(PamsColors.butter);
      okButton = new stButton("OK"); //create OK stButton

      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent theEvent) {
          // The panel is cleared before the new year and district are filled in, so flags and
          // record number from the previous selection do not carry over.
          clearHeaderPanel();
          setupDialog.this.setVisible(false);
          // From now on Cancel only hides this dialog.
          opening = false;
          schoolYr = yearCBX.getSelectedItem().toString();
          SchoolYrT.setText(schoolYr);

          if (!secDistrictS.equals("")) //For School-Specific Security groups, final SecSingleSchoolDistrict
            currentDistrict = secDistrictS;
          else
            currentDistrict = districtCBX.getSelectedItem().toString();

          SponsorT.setText(currentDistrict);

          // With neither radio button selected, E is stored.
          if (beginRBtn.isSelected())
            beginOrEnd = "B";
          else
            beginOrEnd = "E";

          // Stores the choices as '^district*012^year*2005^beginorend*B' for district 012, year
          // 2005 and Beginning of Year, the format the loop at the end of this constructor reads
          // back. OK loads no record; Find and Create query the database.
          setup_obj.saveSetUpData(SET_UP_PATH, "^district*"+ currentDistrict +
                                  "^year*"+ schoolYr +
                                  "^beginorend*"+ beginOrEnd);
        }//end actionperformed
      }); //end ActionListener
      buttonPnl.add(okButton);
      cancelBTN = new stButton("Cancel"); //create cancel stButton
      cancelBTN.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent anEvent) {
          setupDialog.this.setVisible(false);
          // Only a Cancel before any OK closes the editor; later Cancels from the File menu keep
          // the current selection.
          if (opening) {
            closeAction();
            PEP001.this.dispose();
          }//end if(opening)
        }//end actionPerformed(ActionEvent anEvent)
      });//end ActionListener
      buttonPnl.add(cancelBTN);
      dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);
      // Each '^' token is key*value: an empty year falls back to GetCurrYear's date, an empty
      // district leaves the combo's first entry, and an empty beginorend leaves both radio buttons
      // unselected.
      String setup_data = setup_obj.getSetUpData();
      StringTokenizer tk = new StringTokenizer(setup_data, "^");

      while (tk.hasMoreTokens()) {
        String token = tk.nextToken();

        if (token.startsWith("year")) {

          if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")
             ) {
            yearCBX.setSelectedItem(token.substring(token.indexOf("*") + 1,
                                                    token.length()));
          }// end if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
          else {
            // schoolYr is set here as well, though OK overwrites it from the combo.
            schoolYr = new GetCurrYear().getDate();
            yearCBX.setSelectedItem(schoolYr); // default to the current year when no year is saved
          }// end else
        }// end if(token.startsWith("year"))
        else if (token.startsWith("district")) {
          if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")
             ) {
            districtCBX.setSelectedItem(token.substring(token.indexOf("*") + 1,
                                                        token.length()));
          }// end if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
        }// end else if(token.startsWith("district"))
        else if (token.startsWith("beginorend")) {
          String temp = token.substring(token.indexOf("*") + 1, token.length());

          if (!temp.equals("")) {

            // Any non-empty value other than B selects End of Year.
            if (temp.equals("B")) {
              beginRBtn.setSelected(true);
              endRBtn.setSelected(false);
            } else {
              beginRBtn.setSelected(false);
              endRBtn.setSelected(true);
            }
          } //end if(!temp.equals("")) {
        }// end else if(token.startsWith("beginorend"))
      }// end while(tk.hasMoreTokens())
      setContentPane(dialog_pnl);
      // Because the dialog is modal, this call returns only after OK or Cancel hides it, and the
      // PEP001 constructor waits here until then.
      setVisible(true);
    }// end setupDialog(JFrame owner, Statement coStmt)
  }// end private class setupDialog extends JDialog
}// end PEP001
