/*
 * Modal dialog that writes one district's Medicaid billing group to an X12 837 claim file and
 * marks the rows it sends. The user picks a year, school, district and billing group; the choice
 * is restored from and saved to a small text file. NEW TRANSMIT or RE-TRANSMIT then checks the
 * district's medicaiddefaults row, asks for an output path and calls writeFile. writeFile writes
 * the envelope and provider loop, then one patient loop per unsent medicaid row, built by
 * writeStuRecord or, for .kid groups, writeVisionStuRecord. These methods share state through
 * fields: countSegments (the running segment count for SE), errorNoService and errorCheck pass
 * results back to writeFile. A separate chain, starting at readUnisysFile(String), reads a
 * tilde-separated segment file, matches students by ssn, collects their untransmitted
 * consultations and inserts any missing medicaid rows for the current billing group.
 */
package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.health.heCheckTables;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;

public class seInputMedicaidTransmit extends JDialog implements ActionListener {
  
  /**
   * Appended to the window title by setScreenDisplay, so the label shown to the user comes from
   * this string.
   */
  private String VERSION = "seInputMedicaidTransmit 05.28.12";
  public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Used by the NEW TRANSMIT handler to format today and parse it back, which drops the time of
   * day before comparing with the last transmit date.
   */
  public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Replaced on every checkReferral call with preferences for the current DISTRICT, SCHOOLNUM and
   * userLogin, so it always reflects the selection at the time of the lookup.
   */
  miscPreferences GRPPreference;
  /**
   * Rows of 30 values, one per untransmitted consultation, built by getConsults and read by
   * makePatients; getConsults replaces it with a new Vector each time, so rows never carry over
   * between calls.
   */
  public Vector GLOBALVEC = new Vector();
  /**
   * Pairs of [ssn, medicaid number] appended by readUnisysFile(String) and handed to
   * getStudentInfo; nothing shown ever clears it, so a second read adds to the pairs from the
   * first.
   */
  public Vector GLOBALSSNVEC = new Vector();
  
  public Color MEDGREEN = new Color(208, 225, 215);
  private Color PINK = new Color(221, 160, 173);
  private Color GREEN = new Color(133, 177, 152);
  public Color BEIGE = new Color(255, 255, 240);
  public Color lightC = new Color(232, 240, 235);
  private Color NOTSURE = new Color(133, 177, 152);
  
  private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
  private Font FONT14 = new Font("Courier New", Font.BOLD, 14);
  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
  private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
  private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
  private EmptyBorder EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);
  
  /**
   * Third tab of jtp (index 2), which the PRINT handler relies on; NEW TRANSMIT asks for focus on
   * it after reporting empty required fields.
   */
  private JPanel ErrorPanel = new JPanel();
  
  /**
   * PFNAME, PMIDNAME, PLNAME, PSSN and PSUFFIX are output fields of getNurseName, read by
   * getConsults right after each call; if the lookup throws, they keep the previous student's
   * values.
   */
  private String PFNAME = "";
  private String PMIDNAME = "";
  private String PLNAME = "";
  private String PSSN = "";
  private String PSUFFIX = "";
  /**
   * True when master.pk is Y; getDistricts then offers only the security district instead of every
   * sponsor district.
   */
  private boolean hasKP = false;
  /**
   * True only while a RE-TRANSMIT is being written; writeFile then builds the control number from
   * the time of day instead of the year digit and district.
   */
  private boolean retransmit = false;
  /**
   * Set by isDotKidFile before each transmit. It chooses writeVisionStuRecord, the .kid file
   * extension, the guardian loop in writeHeader and the REF*G5 provider segment.
   */
  private boolean dotKidFile = false;
  private secadd thisAdd = null;
  /**
   * DISTRICT, SCHOOLNUM, SCHOOLNAME and YEAR start from the security lookup and are then
   * overwritten by getFromSetup. Every medicaid query filters on DISTRICT, and CLOSE clears all
   * four.
   */
  protected String DISTRICT = "";
  protected String SCHOOLNUM = "";
  protected String SCHOOLNAME = "";
  protected String YEAR = "";
  /**
   * Must be exactly RW; checkSecurity sets it, and any other value stops the constructor before a
   * window is built.
   */
  protected String Permit = "";
  /**
   * Billing group taken from billCmbo by getFromSetup; it filters every medicaid and
   * medicaidservice query and becomes the GS and GE group control number.
   */
  private String BILLNO = "";
  /**
   * Set true by getFromSetup and false by CLOSE; because it is public, the opener can read it
   * after the modal dialog returns.
   */
  public boolean CONTINUEB;
  private Statement stmt;
  
  /* For combo boxes */
  private PAMSComboBox schoolCmbo = null;
  /**
   * Filled by getSchools, getDistricts, getYears and getBillingGroup; the year and district
   * listeners refill schoolCmbo and billCmbo in place.
   */
  private PAMSComboBox districtCmbo = null;
  private PAMSComboBox yearCmbo = null;
  private PAMSComboBox billCmbo = null;
  
  private Master m;
  private PAMSLabel processLabel;
  /**
   * Maximum starts at 500 only as a placeholder; writeFile resets it to the number of medicaid
   * rows it is about to process.
   */
  private JProgressBar pbar;
  /**
   * Stays empty until a transmit finishes; it then shows the completion text, and for NEW TRANSMIT
   * also the next billing group number.
   */
  private PAMSLabel doneLabel = new PAMSLabel("");
  private JTabbedPane jtp = new JTabbedPane();
  /**
   * Shows the last written file with one segment per line, rebuilt by writeFile from the
   * tilde-separated output.
   */
  private JTextArea fileText = new JTextArea();
  private JTextArea errorText = new JTextArea();
  private String userLogin = "";
  /**
   * Starts with a fixed header. The three-argument makeString, checkDefaults and writeFile append
   * to it, and nothing resets it, so messages from earlier transmits in the same dialog stay in
   * the Errors tab.
   */
  private StringBuffer errorCheck = new StringBuffer("Listed Below are errors found in the creation of this file.\nPlease correct these errors and select RETRANSMIT before \nsubmitting medicaid file.\n \n \n");
  /**
   * Set by the three-argument makeString whenever a required value is blank; actionPerformed shows
   * a warning after the transmit and clears it.
   */
  private boolean emptyFieldError = false;
  /**
   * Created lazily by getStatement, getConnection, getNurseName or isANurse. Every query and
   * update in the class goes through this one link.
   */
  private DataLink dLink = null;
  
  private stButton newTButton = new stButton("NEW TRANSMIT", "Press NEW TRANSMIT to start building Transmit File");
  private stButton reTButton = new stButton("RE-TRANSMIT", "Press RE-TRANSMIT to recreate the previous transmit files with any new changes");
  private stButton closeButton = new stButton("CLOSE", "Press CLOSE to exit transmission setup dialog");
  private stButton printButton = new stButton("PRINT", "Press PRINT to print the transmission FILE or ERRORS");
  /**
   * Running segment count for the ST to SE transaction. writeFile sets it to 6 after the submitter
   * segments, writeHeader and both record writers add to it, and writeFile adds one for SE itself.
   */
  private int countSegments = 0;
  /**
   * Filled in the constructor; illegalCharCheck deletes the entry at index 28 and replaces every
   * other entry with a space, so the positions matter.
   */
  private char badCharacter[] = new char[30];
  /** Set when the current student has no service lines; such students are not transmitted. */
  private boolean errorNoService = false;
  /**
   * Chooses the kidmed provider id and kidmed NPI instead of the regular ones, both in
   * checkDefaults and in the provider loop of writeFile.
   */
  private boolean useKidmed = false;
  
  /** CONSTRUCTOR */
  public seInputMedicaidTransmit(JDialog select, String title, Master master, boolean kidmed) {
    // Modal, so the setVisible(true) at the end of setScreenDisplay blocks and this constructor
    // only returns after the dialog has been disposed.
    super(select, title, true);
    try {
      m = master;
      new heCheckTables(m);
      
      useKidmed = kidmed;
      // Index 28 must stay '.', because illegalCharCheck deletes that entry outright while it
      // turns all other listed characters into spaces.
      badCharacter[0] = '!';
      badCharacter[1] = '@';
      badCharacter[2] = '#';
      badCharacter[3] = '$';
      badCharacter[4] = '%';
      badCharacter[5] = '^';
      badCharacter[6] = '&';
      badCharacter[7] = '*';
      badCharacter[8] = '(';
      badCharacter[9] = ')';
      badCharacter[10] = '_';
      badCharacter[11] = '+';
      badCharacter[12] = '=';
      badCharacter[13] = '\\';
      badCharacter[14] = '/';
      badCharacter[15] = '`';
      badCharacter[16] = ',';
      badCharacter[17] = '{';
      badCharacter[18] = '}';
      badCharacter[19] = '[';
      badCharacter[20] = ']';
      badCharacter[21] = ';';
      badCharacter[22] = '?';
      badCharacter[23] = ':';
      badCharacter[24] = '~';
      badCharacter[25] = '|';
      badCharacter[26] = '<';
      badCharacter[27] = '>';
      badCharacter[28] = '.';
      badCharacter[29] = '-';
      // Must run before any query: it sets Permit, DISTRICT, SCHOOLNUM, SCHOOLNAME and YEAR, which
      // the combo builders and getLastTransmission read.
      checkSecurity(m);
      // For a permit other than RW no statement or layout is created, so the caller gets back a
      // dialog that was never shown.
      if (!Permit.equals("RW")) {
        return;
      }
      //Assign a statement with the datalink
      getStatement();
      //end security set up
      setScreenDisplay();
    } catch (Exception ex) {
      // Only printed, so a failure part way through leaves a partly built dialog and no message
      // for the user.
      ex.printStackTrace();
    }
    
  }
  
  /**
   * Fills the user's permit, district and school in one of two ways. When master.pk is Y the
   * values come from a secadd lookup for the "Medicaid" / "Medicaid Input Billing" entry;
   * otherwise the user gets RW and the master's current school and district.
   */
  private void checkSecurity(Master master) {
    getSchool gs = new getSchool();
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      // secadd supplies passType, schoolNumberS, schoolDistrictS and login; the school name is
      // looked up separately through getSchool.
      thisAdd = new secadd(master, "Medicaid", "Medicaid Input Billing");
      Permit = thisAdd.passType;
      SCHOOLNUM = thisAdd.schoolNumberS;
      DISTRICT = thisAdd.schoolDistrictS;
      SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
      userLogin = thisAdd.login;
      // A non-RW permit shows a small non-modal warning window and returns early, which skips the
      // YEAR assignment below, so YEAR stays empty.
      if (!Permit.equals("RW")) {
        //Give Permissions warning and drop from program.
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            // WindowAdapter has no dispose method, so this call disposes the enclosing transmit
            // dialog when the warning window is closed.
            dispose();
          }
        });
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
        WarningMessage.setForeground(PINK);
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(NOTSURE);
        tempCon.add(WarningMessage);
        messWindow.show();
        return;
      }
      
    } else {
      // Without the pk flag no permission check is made and full RW access is granted.
      Permit = "RW";
      SCHOOLNUM = master.getSA().getSchool();
      DISTRICT = master.getSA().getDistrict();
      SCHOOLNAME = master.getSA().getSchoolName();
      // A district of 900 is turned into an empty district, which makes getSchools leave off its
      // district filter and getBillingGroup fall back to the district combo value.
      if (DISTRICT.equals("900")) {
        DISTRICT = "";
      }
      
    }
    // Both the pk and non-pk paths take the year from getCurrYear; getYears later expects at least
    // its first two characters to be digits.
    YEAR = gs.getCurrYear();
  }
  
  /**
   * Creates the DataLink if needed and asks it for a statement; a failure only shows an error
   * dialog, and construction continues.
   */
  public void getStatement() {
    if (dLink == null) {
      dLink = new DataLink(m);
    }
    try {
      stmt = dLink.createCoStatement();
    } catch (SQLException e) {
      showErrorDlg("Error Creating Statement!\n" + e);
    }
  }
  
  /**
   * Builds the Transmit, File and Errors tabs and the button bar, then shows the dialog. The
   * combos are created in the order year, school, district, billing group, because getBillingGroup
   * reads districtCmbo. The listeners are attached only after all four exist, since each listener
   * touches the others.
   */
  public void setScreenDisplay() {
    System.out.println("do i get to setScreenDisplay?");
    //Screen Size
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screen = tk.getScreenSize();
    this.setSize(500, 450);
    // Centers the 500 by 450 window: on a 1920 by 1080 screen the corner lands at (710, 315).
    this.setLocation((screen.width - this.getWidth()) / 2, (screen.height - this.getHeight()) / 2);
    newTButton.setPreferredSize(new Dimension(110, 25));
    reTButton.setPreferredSize(new Dimension(110, 25));
    printButton.setPreferredSize(new Dimension(110, 25));
    closeButton.setPreferredSize(new Dimension(110, 25));
    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBackground(PINK);
    buttonPanel.setBorder(RAISEDBORDER);
    buttonPanel.add(newTButton);
    buttonPanel.add(reTButton);
    buttonPanel.add(printButton);
    buttonPanel.add(closeButton);
    
    JPanel TransmitPanel = new JPanel();
    getContentPane().add(jtp, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    
    jtp.setBackground(Color.white);
    
    JLabel title1Label = new JLabel("Transmit File Setup");
    title1Label.setHorizontalAlignment(SwingConstants.CENTER);
    title1Label.setBackground(GREEN);
    title1Label.setFont(new Font("Arial", Font.BOLD, 16));
    title1Label.setForeground(BEIGE);
    title1Label.setBorder(new LineBorder(Color.black));
    
    JPanel SPanel1L = new JPanel();
    JLabel s1Label = new JLabel("Year: ");
    s1Label.setHorizontalAlignment(SwingConstants.RIGHT);
    s1Label.setForeground(Color.black);
    s1Label.setToolTipText("Year");
    SPanel1L.setBorder(new LineBorder(Color.black));
    SPanel1L.setBackground(MEDGREEN);
    SPanel1L.setLayout(new BorderLayout());
    SPanel1L.add(s1Label, BorderLayout.CENTER);
    
    // Built from YEAR, so the checkSecurity result decides the fifteen offered school years and
    // the preselected one.
    yearCmbo = getYears();
    yearCmbo.setPreferredSize(new Dimension(200, 20));
    yearCmbo.setToolTipText("This Year ONLY");
    JPanel SPanel1R = new JPanel();
    SPanel1R.setBorder(new LineBorder(Color.black));
    SPanel1R.setBackground(lightC);
    SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SPanel1R.add(yearCmbo);
    
    JPanel SPanel2L = new JPanel();
    JLabel s2Label = new JLabel("School: ");
    s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    s2Label.setForeground(Color.black);
    s2Label.setToolTipText("School");
    SPanel2L.setBorder(new LineBorder(Color.black));
    SPanel2L.setBackground(MEDGREEN);
    SPanel2L.setLayout(new BorderLayout());
    SPanel2L.add(s2Label, BorderLayout.CENTER);
    
    // Uses DISTRICT and YEAR from checkSecurity rather than the combos, which do not exist yet at
    // this point.
    schoolCmbo = getSchools();
    schoolCmbo.setPreferredSize(new Dimension(200, 20));
    schoolCmbo.setToolTipText("This School ONLY");
    JPanel SPanel2R = new JPanel();
    SPanel2R.setBorder(new LineBorder(Color.black));
    SPanel2R.setBackground(lightC);
    SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SPanel2R.add(schoolCmbo);
    
    JPanel SPanel3L = new JPanel();
    JLabel s3Label = new JLabel("District: ");
    s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    s3Label.setForeground(Color.black);
    s3Label.setToolTipText("District");
    SPanel3L.setBorder(new LineBorder(Color.black));
    SPanel3L.setBackground(MEDGREEN);
    SPanel3L.setLayout(new BorderLayout());
    SPanel3L.add(s3Label, BorderLayout.CENTER);
    
    // getDistricts must run before getBillingGroup, which reads the selected district from this
    // combo.
    districtCmbo = getDistricts();
    districtCmbo.setPreferredSize(new Dimension(200, 20));
    districtCmbo.setToolTipText("This District ONLY");
    JPanel SPanel3R = new JPanel();
    SPanel3R.setBorder(new LineBorder(Color.black));
    SPanel3R.setBackground(lightC);
    SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SPanel3R.add(districtCmbo);
    
    JPanel SPanel4L = new JPanel();
    JLabel s4Label = new JLabel("Billing Group: ");
    s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    s4Label.setForeground(Color.black);
    s4Label.setToolTipText("Billing Group");
    SPanel4L.setBorder(new LineBorder(Color.black));
    SPanel4L.setBackground(MEDGREEN);
    SPanel4L.setLayout(new BorderLayout());
    SPanel4L.add(s4Label, BorderLayout.CENTER);
    
    billCmbo = getBillingGroup();
    billCmbo.setPreferredSize(new Dimension(200, 20));
    billCmbo.setToolTipText("This Billing Group ONLY");
    JPanel SPanel4R = new JPanel();
    SPanel4R.setBorder(new LineBorder(Color.black));
    SPanel4R.setBackground(lightC);
    SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SPanel4R.add(billCmbo);
    
    yearCmbo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // A year change reloads only the school list, because billing groups are not filtered by
        // year.
        ReloadSchools(StringUtil.scrub((String) yearCmbo.getSelectedItem()), StringUtil.scrub((String) districtCmbo.getSelectedItem()));
      }
    });
    
    districtCmbo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // A district change reloads both the school list for the chosen year and the billing
        // groups of that district.
        ReloadSchools(StringUtil.scrub((String) yearCmbo.getSelectedItem()), StringUtil.scrub((String) districtCmbo.getSelectedItem()));
        ReloadBillingGroup(StringUtil.scrub((String) districtCmbo.getSelectedItem()));
      }
    });
    
    JPanel SPanel5L = new JPanel();
    JLabel s5Label = new JLabel("Date of Last Transmit File: ");
    s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    s5Label.setForeground(Color.black);
    s5Label.setToolTipText("Date of Last Transmit File");
    SPanel5L.setBorder(new LineBorder(Color.black));
    SPanel5L.setBackground(MEDGREEN);
    SPanel5L.setLayout(new BorderLayout());
    SPanel5L.add(s5Label, BorderLayout.CENTER);
    
    JPanel SPanel5R = new JPanel();
    // Queried once while the dialog is built, so the label does not change after a transmit during
    // the same session.
    String lastDate = getLastTransmission();
    JLabel lastFileLbl = new JLabel(lastDate);
    lastFileLbl.setForeground(Color.black);
    SPanel5R.setBorder(new LineBorder(Color.black));
    SPanel5R.setBackground(lightC);
    SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    SPanel5R.add(lastFileLbl);
    
    processLabel = new PAMSLabel(" Processing record 0 of 0 records.");
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    JPanel centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque(false);
    centerPanel.setLayout(new GraphPaperLayout(new Dimension(6, 10)));
    centerPanel.add(title1Label, new Rectangle(0, 0, 6, 1));
    centerPanel.add(SPanel1L, new Rectangle(0, 1, 2, 1));
    centerPanel.add(SPanel1R, new Rectangle(2, 1, 4, 1));
    centerPanel.add(SPanel2L, new Rectangle(0, 2, 2, 1));
    centerPanel.add(SPanel2R, new Rectangle(2, 2, 4, 1));
    centerPanel.add(SPanel3L, new Rectangle(0, 3, 2, 1));
    centerPanel.add(SPanel3R, new Rectangle(2, 3, 4, 1));
    centerPanel.add(SPanel4L, new Rectangle(0, 4, 2, 1));
    centerPanel.add(SPanel4R, new Rectangle(2, 4, 4, 1));
    centerPanel.add(SPanel5L, new Rectangle(0, 5, 2, 1));
    centerPanel.add(SPanel5R, new Rectangle(2, 5, 4, 1));
    centerPanel.add(processLabel, new Rectangle(0, 7, 6, 1));
    centerPanel.add(pbar, new Rectangle(0, 8, 6, 1));
    centerPanel.add(doneLabel, new Rectangle(0, 9, 6, 1));
    TransmitPanel.setLayout(new BorderLayout());
    TransmitPanel.setBackground(GREEN);
    TransmitPanel.add(centerPanel, BorderLayout.CENTER);
    // Tab order gives Transmit index 0, File index 1 and Errors index 2, and the PRINT handler
    // chooses what to print from these indexes.
    jtp.add("Transmit", TransmitPanel);
    //Show the Transmit Panel immediately upon opening
    jtp.setSelectedComponent(TransmitPanel);
    
    // Runs after the listeners are attached. Year and district are restored first, so any reload
    // their listeners trigger happens before the school and billing group selections are set.
    loadSetup();
    
    JPanel FilePanel = new JPanel();
    FilePanel.setLayout(new BorderLayout());
    FilePanel.setBackground(GREEN);
    
    // Read-only; the File tab only displays what writeFile wrote and cannot change the file on
    // disk.
    fileText.setEditable(false);
    JScrollPane fileScroll = new JScrollPane(fileText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    JPanel FrightPanel = new JPanel();
    FrightPanel.setBackground(GREEN);
    JPanel FleftPanel = new JPanel();
    FleftPanel.setBackground(GREEN);
    JPanel FnorthPanel = new JPanel();
    FnorthPanel.setBackground(GREEN);
    JPanel FsouthPanel = new JPanel();
    FsouthPanel.setBackground(GREEN);
    
    FilePanel.add(FnorthPanel, BorderLayout.NORTH);
    FilePanel.add(FrightPanel, BorderLayout.EAST);
    FilePanel.add(FleftPanel, BorderLayout.WEST);
    FilePanel.add(FsouthPanel, BorderLayout.SOUTH);
    FilePanel.add(fileScroll, BorderLayout.CENTER);
    
    jtp.add("File", FilePanel);
    
    ErrorPanel.removeAll();
    ErrorPanel.setLayout(new BorderLayout());
    ErrorPanel.setBackground(GREEN);
    
    errorText.setEditable(false);
    errorText.setBackground(MEDGREEN);
    JScrollPane errorScroll = new JScrollPane(errorText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    JPanel ErightPanel = new JPanel();
    ErightPanel.setBackground(GREEN);
    JPanel EleftPanel = new JPanel();
    EleftPanel.setBackground(GREEN);
    JPanel EnorthPanel = new JPanel();
    EnorthPanel.setBackground(GREEN);
    JPanel EsouthPanel = new JPanel();
    EsouthPanel.setBackground(GREEN);
    
    ErrorPanel.add(EnorthPanel, BorderLayout.NORTH);
    ErrorPanel.add(ErightPanel, BorderLayout.EAST);
    ErrorPanel.add(EleftPanel, BorderLayout.WEST);
    ErrorPanel.add(EsouthPanel, BorderLayout.SOUTH);
    ErrorPanel.add(errorScroll, BorderLayout.CENTER);
    
    ErrorPanel.repaint();
    
    jtp.add("Errors", ErrorPanel);
    
    // One listener, this dialog, serves all four buttons; actionPerformed tells them apart by
    // event source, and anything that is not NEW, RE-TRANSMIT or PRINT is treated as CLOSE.
    newTButton.addActionListener(this);
    printButton.addActionListener(this);
    reTButton.addActionListener(this);
    closeButton.addActionListener(this);
    
    setTitle("Transmit " + VERSION);
    // Blocks here while the modal dialog is open; the rest of the work happens in actionPerformed
    // on button presses.
    setVisible(true);
  }
  
  /********************METHOD CALL************************************************************************
   * get list of districts
   ******************************************************************************************************/
  private PAMSComboBox getDistricts() {
    // Lists distinct sponsor districts, or only the security district when hasKP is set; the query
    // runs in both cases, but its rows are ignored for pk users.
    Vector districtVector = new Vector(1, 1);
    String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
    try {
      ResultSet districtsRS = dLink.executeQuery(selectDistricts, false);
      // Moves to the first row so that the do-while below reads it before calling next().
      districtsRS.first();
      String dist = "";
      
      if (!hasKP) {
        do {
          boolean skip = false;
          try {
            dist = districtsRS.getString("spdistrict").trim();
          } catch (NullPointerException e) {
            // A null spdistrict makes trim() throw, and the catch turns that into a skipped entry
            // instead of a blank item.
            skip = true;
          }
          
          if (!skip) {
            districtVector.addElement(dist);
          }
          
        } while (districtsRS.next());
      } else {
        // pk users get a single-entry list, so the district cannot be changed in the dialog.
        districtVector.addElement(DISTRICT);
      }
      districtsRS.close();
    } catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle.getMessage());
      sqle.printStackTrace();
    }
    return new PAMSComboBox(districtVector);
  }
  
  /********************METHOD CALL************************************************************************
   * set schools in combo box
   ******************************************************************************************************/
  private PAMSComboBox getSchools() {
    // Returns one "number name" entry per sponsor school for YEAR, optionally filtered to
    // DISTRICT. Users whose SCHOOLNUM is 700 get the full list; everyone else gets only their own
    // school.
    PAMSComboBox tempBox = new PAMSComboBox();
    String distOpt = "";
    if (!DISTRICT.equals("")) {
      distOpt = "and spdistrict = '" + DISTRICT + "' ";
    }
    // With an empty DISTRICT no district filter is added, so schools of every district for the
    // year are listed.
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = '" + YEAR + "' " + distOpt + "ORDER BY spschool";
    try {
      ResultSet schoolsRS = dLink.executeQuery(selectSchools, false);
      boolean hasSchools = schoolsRS.first();
      if (SCHOOLNUM.equals("700") && hasSchools) {
        String schoolNum;
        String schoolName;
        do {
          schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
          schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
          tempBox.addItem(schoolNum + " " + schoolName);
        } while (schoolsRS.next());
      } else {
        // The item format "number name" must keep a three-character school number, because
        // getFromSetup splits the selection by fixed positions.
        tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
      }
    } catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle);
    }
    return tempBox;
  }
  
  /********************METHOD CALL************************************************************************
   * set schools in combo box based on year and district
   ******************************************************************************************************/
  
  private void ReloadSchools(String year, String district) {
    // Refills schoolCmbo for the given year and district, falling back to DISTRICT when the
    // district combo is blank. Unlike getSchools it lists every school of the result, whatever
    // SCHOOLNUM is.
    String distOpt = "";
    if (!district.equals("")) {
      distOpt = "and spdistrict = '" + district + "' ";
    } else {
      distOpt = "and spdistrict = '" + DISTRICT + "' ";
    }
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = '" + year + "' " + distOpt + "ORDER BY spschool";
    try {
      ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
      if (schoolsRS.first()) {
        String schoolNum;
        String schoolName;
        schoolCmbo.removeAllItems();
        do {
          schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
          schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
          schoolCmbo.addItem(schoolNum + " " + schoolName);
        } while (schoolsRS.next());
      } else {
        // When the query finds no school for that year and district, only the user's own school is
        // offered, so the combo is never left empty.
        schoolCmbo.removeAllItems();
        schoolCmbo.addItem(SCHOOLNUM + " " + SCHOOLNAME);
      }
    } catch (Exception exception) {
      // there was a problem reloading the schools.
      System.out.println("Error trying to reload the school combobox: " + exception.getLocalizedMessage());
      exception.printStackTrace();
    }
  }
  
  /**
   * Creates the shared DataLink on first use; later calls reuse it.
   */
  private void getConnection() {
    if (dLink == null) {
      dLink = new DataLink(m);
    }
  }// end getConnection
  
  /********************METHOD CALL************************************************************************
   * set years in combo box
   ******************************************************************************************************/
  private PAMSComboBox getYears() {
    // Builds fifteen four-digit school years ending two years after YEAR and returns them newest
    // first. For YEAR "1213": lastyr 12 becomes 0, the loop adds "0001" through "1415", and the
    // reversal returns "1415" down to "0102".
    PAMSComboBox tempBox = new PAMSComboBox();
    
    int lastyr = Integer.parseInt(YEAR.substring(0, 2));
    // Adding 100 for years below 12 keeps the subtraction of 12 from going negative: "0506" gives
    // 5, then 105, then 93, so the list starts at "9394".
    if (lastyr < 12)
      lastyr = lastyr + 100;
    
    lastyr = lastyr - 12;
    for (int a = 0; a < 15; a++) {
      // Wraps two-digit years past 99 back to 0, so the loop runs "9899", "9900", "0001" without
      // going to three digits.
      if (lastyr >= 100)
        lastyr = lastyr - 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Left-pads with zeros to two digits, so year 5 becomes "05" and the pair reads "0506".
      for (int b = yearLen; b < 2; b++) {
        stuyear = "0" + stuyear;
      }
      
      int nextyr = lastyr + 1;
      
      // The same wrap for the second half keeps "99" followed by "00" instead of "100".
      if (nextyr >= 100)
        nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++) {
        stunyear = "0" + stunyear;
        
      }
      
      // attach next year to end of prior year
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr = lastyr + 1;
    }
    
    PAMSComboBox tempBox2 = new PAMSComboBox();
    
    // reverse the listing of years in the list
    int num = tempBox.getItemCount();
    num--;
    // The loop stops before index 0, so the oldest pair is dropped and 14 entries are returned.
    for (int a = num; a > 0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    // Preselects the current year and makes the combo editable, so a year outside the generated
    // range can still be typed in.
    tempBox2.setSelectedItem(YEAR);
    tempBox2.setEditable(true);
    return tempBox2;
  }
  
  /********************METHOD CALL************************************************************************
   * set billing group in combo box based on district
   ******************************************************************************************************/
  private PAMSComboBox getBillingGroup() {
    // Lists the distinct billing numbers in medicaid for one district. The security DISTRICT wins
    // over the district combo, and with neither set, billing numbers of every district are listed.
    // An empty result gives the single entry "1".
    PAMSComboBox tempBox = new PAMSComboBox();
    
    int testCounter = 0;
    
    String distOpt = "";
    String distOpt2 = "";
    // districtCmbo must already exist; setScreenDisplay ensures this by building the district
    // combo first.
    String temp = StringUtil.scrub((String) districtCmbo.getSelectedItem());
    if (!DISTRICT.equals("")) {
      System.out.println("Use the security district.");
      distOpt = " where mcdistrict = '" + DISTRICT + "' ";
      distOpt2 = " and mcdistrict = '" + DISTRICT + "' ";
    } else if (!temp.equals("")) {
      System.out.println("Use the district combo box value.");
      distOpt = " where mcdistrict = '" + temp + "' ";
      distOpt2 = " and mcdistrict = '" + temp + "' ";
    }
    
    // The query has no year filter, so every billing group the district ever used is offered.
    String selectBill = "SELECT DISTINCT mcbillno FROM medicaid" + distOpt;
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet billRS = dLink.executeQuery(selectBill, true);
      if (billRS.first()) {
        String billNo;
        do {
          billNo = makeString(billRS.getString("mcbillno"));
          tempBox.addItem(billNo);
          testCounter++;
        } while (billRS.next());
      } else {
        // no billing group found, fall back to group 1
        System.out.println("Warning: No first element found from the query: " + selectBill);
        // The fallback "1" lets a district with no medicaid rows still select a group.
        tempBox.addItem("1");
      }
    } catch (Exception sqle) {
      System.out.println("Exception: getBillingGroup(): " + sqle);
      sqle.printStackTrace();
    }
    return tempBox;
  }
  
  /**
   * Refills billCmbo when the district combo changes. An empty combo value falls back to the
   * security DISTRICT, and an empty result leaves the single entry "1".
   */
  private void ReloadBillingGroup(String district) {
    int testCounter = 0;
    
    String distOpt = "";
    String distOpt2 = "";
    if (!district.equals("")) {
      distOpt = " where mcdistrict = '" + district + "' ";
      distOpt2 = " and mcdistrict = '" + district + "' ";
    } else {
      distOpt = " where mcdistrict = '" + DISTRICT + "' ";
      distOpt2 = " and mcdistrict = '" + DISTRICT + "' ";
    }
    
    String selectBill = "SELECT DISTINCT mcbillno FROM medicaid" + distOpt;
    
    try {
      ResultSet billRS = dLink.executeQuery(selectBill, true);
      if (billRS.first()) {
        String billNo;
        billCmbo.removeAllItems();
        do {
          billNo = makeString(billRS.getString("mcbillno"));
          billCmbo.addItem(billNo);
          testCounter++;
        } while (billRS.next());
        
      } else {
        // no billing group found, fall back to group 1
        System.out.println("Warning: No first element found from the query: " + selectBill);
        billCmbo.removeAllItems();
        billCmbo.addItem("1");
      }
    } catch (Exception exception) {
      // there was a problem reloading the billing group.
      System.out.println("Error trying to reload the school combobox: " + exception.getLocalizedMessage());
      exception.printStackTrace();
    }
  }
  
  /********************METHOD CALL************************************************************************
   * set last transmission in label
   ******************************************************************************************************/
  private String getLastTransmission() {
    // Returns the latest mctransmitdate for DISTRICT as text. JDBC returns null for the MAX of no
    // rows, so the label may be given null.
    String lastDate = "";
    String select = "SELECT max(mctransmitdate) FROM medicaid where mcdistrict = '" + DISTRICT + "'";
    
    try {
      if (dLink == null) {
        getConnection();
      }
      ResultSet dateRS = dLink.executeQuery(select, true);
      if (dateRS.first()) {
        lastDate = dateRS.getString(1);
      }
    } catch (SQLException sqle) {
      System.out.println("SQL Exception get last transmit date: " + sqle);
      sqle.printStackTrace();
    }
    System.out.println("last transmission = " + lastDate);
    return lastDate;
    
  }
  
  /********************METHOD CALL************************************************************************
   * remember the user's last setup for his next transmission
   ******************************************************************************************************/
  public void saveSetup() {
    FileWriter fw = null;
    BufferedWriter bw = null;
    // Relative path, so the file lives under the working directory of the running program;
    // saveSetup and loadSetup must use the same name.
    String textFile = "txt/seInputMedicaidTransmit.txt";
    try {
      
      // Overwritten on every transmit with four lines: year, district, "school name", billing
      // group. loadSetup reads them back in that order.
      fw = new FileWriter(textFile);
      bw = new BufferedWriter(fw);
      bw.write(YEAR);
      bw.newLine();
      bw.write(DISTRICT);
      bw.newLine();
      bw.write(SCHOOLNUM + " " + SCHOOLNAME);
      bw.newLine();
      bw.write(BILLNO);
      bw.newLine();
      // The flush is what writes the text out before the writers are closed in the finally block.
      bw.flush();
      
    } catch (IOException ioe) {
      System.out.println("IOException: " + ioe);
      showWarningDlg("Unable to create file, IOException");
    } finally {
      try {
        
        if (fw != null) {
          fw.close();
        }
        fw = null;
        
        if (bw != null) {
          bw.close();
        }
        bw = null;
        textFile = null;
      } catch (IOException ioe) {
        System.out.println("IOException: " + ioe);
      }
    }
  }
  
  /********************METHOD CALL************************************************************************
   * load the user's last setup for his next transmission
   ******************************************************************************************************/
  public void loadSetup() {
    // Restores the four selections saved by saveSetup. If the file is missing, the combos keep the
    // defaults set by their builders; a missing line selects an empty value.
    FileReader fr = null;
    BufferedReader br = null;
    String textFile = "txt/seInputMedicaidTransmit.txt";
    
    try {
      fr = new FileReader(textFile);
      br = new BufferedReader(fr);
    } catch (FileNotFoundException fnfe) {
      System.out.println("FileNotFoundException: " + fnfe);
      // No saved setup is not an error here, so the method returns and the dialog opens with its
      // computed defaults.
      return;
    }
    
    try {
      
      String line = "";
      
      line = br.readLine();
      line = (line != null) ? line.trim() : "";
      // The order year, district, school, billing matches saveSetup and lets the dependent lists
      // reload before school and billing group are chosen.
      yearCmbo.setSelectedItem(line);
      
      line = br.readLine();
      line = (line != null) ? line.trim() : "";
      districtCmbo.setSelectedItem(line);
      
      line = br.readLine();
      line = (line != null) ? line.trim() : "";
      schoolCmbo.setSelectedItem(line);
      
      line = br.readLine();
      line = (line != null) ? line.trim() : "";
      billCmbo.setSelectedItem(line);
      
    } catch (IOException ioe) {
      System.out.println("IOException: " + ioe);
    } finally {
      try {
        
        if (fr != null) {
          fr.close();
        }
        fr = null;
        
        if (br != null) {
          br.close();
        }
        br = null;
        textFile = null;
      } catch (IOException ioe) {
        System.out.println("IOException: " + ioe);
      }
    }
  }
  
  /**
   * Handles the four buttons. Both transmit buttons read and save the selection, decide the file
   * type and validate the defaults before asking for a path and calling writeFile. PRINT prints
   * the visible File or Errors tab, and anything else closes the dialog.
   */
  public void actionPerformed(ActionEvent e) {
    
    Object obj = e.getSource();
    
    if (obj.equals(newTButton)) {
      System.out.println("ok action performed New Button Hit");
      
      // getFromSetup must come first: isDotKidFile, checkDefaults and every query below read
      // BILLNO and DISTRICT from it.
      getFromSetup();
      saveSetup();
      
      // Must be decided before fileChooser, which picks the .kid or .phy extension from this flag.
      dotKidFile = isDotKidFile();
      boolean check = false;
      
      // checkDefaults returns true when something must stop the transmit, so false here means go
      // on.
      check = checkDefaults();
      System.out.println("Checked defaults and check = " + check);
      if (!check) { // no real show stoppers were found continue
        // if a transmit file was already created today for this billing group,
        // ask before creating another one
        try {
          // Finds the most recent transmit date of this billing group, to warn before a second
          // file is made the same day.
          String billQuery = "SELECT max(mctransmitdate) from medicaid" + " WHERE mcbillno = '" + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
          if (dLink == null) {
            getConnection();
          }
          ResultSet groupRs = dLink.executeQuery(billQuery, true);
          // An aggregate query returns one row, so last() lands on it; getDate gives null when the
          // group was never transmitted.
          groupRs.last();
          Date lastTransmitD = groupRs.getDate(1);
          groupRs.close();
          System.out.println("Last Transmit = " + lastTransmitD);
          Date dayD = new Date();
          String strndateS = pgf.format(dayD);
          // Formatting and reparsing with yyyy-MM-dd turns the current moment into today's
          // midnight, so any transmit stamped today is not before it and the warning shows.
          Date mydateD = pgf.parse(strndateS);
          System.out.println("Today = " + mydateD);
          if (lastTransmitD != null) {
            if (!lastTransmitD.before(mydateD)) {
              String lastDate = getLastTransmission();
              String confirm = "Warning: A transmit file was created already on " + lastDate + ". " + "\nAre you sure you wish to create another NEW TRANSMIT?";
              int choice = -1;
              choice = JOptionPane.showConfirmDialog(null, confirm, "WARNING", JOptionPane.YES_NO_OPTION);
              System.out.println("choice = " + choice);
              // Only an explicit Yes goes on; No or closing the dialog aborts before any file or
              // row is touched.
              if (choice != JOptionPane.YES_OPTION) {
                return;
              }
            }
          }
        } catch (Exception ex) {
          String message = "Transmit file creation time check: " + ex.getMessage();
          System.out.println(message);
          ex.printStackTrace();
          // A failure of this check is reported, but the transmit still continues to the file
          // chooser.
          showErrorDlg(message);
        }
        
        //Now transmit the file
        String fileS = fileChooser();
        // A cancelled chooser returns null and aborts with nothing written.
        if (fileS == null) {
          return;
        }
        
        File xmitfile = new File(fileS);
        // Forces an immediate repaint, because this handler runs on the event thread and the long
        // write below would otherwise block normal painting.
        paint(this.getGraphics());
        if (xmitfile == null) {
          if (dotKidFile) {
            xmitfile = new File("medDat.kid");
          } else {
            xmitfile = new File("medDat.phy");
          }
        }
        // Before writing, the sent flags of rows not already marked Y are cleared in medicaid and
        // medicaidservice, limited to this billing group and district.
        String updateTrans = "UPDATE medicaid set mcsent = '' " + "WHERE  mcsent != 'Y' and mcbillno = '" + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
        
        Update(updateTrans);
        updateTrans = "UPDATE medicaidservice set mcservsent = null " + "WHERE mcservsent != 'Y' and mcservbillno = '" + BILLNO + "' and mcservdistrict = '" + DISTRICT + "'";
        
        Update(updateTrans);
        
        // writeFile selects medicaid rows whose mcsent is null or not Y, so rows sent earlier are
        // skipped on a NEW TRANSMIT.
        writeFile(xmitfile);
        
        try {
          // The next billing group number is only computed as the highest existing group plus one
          // and shown; no row is created for it here.
          String billQuery = "SELECT max(mcbillno) from medicaid where mcdistrict = '" + DISTRICT + "'";
          if (dLink == null) {
            getConnection();
          }
          ResultSet groupRs = dLink.executeQuery(billQuery, true);
          groupRs.last();
          int maxBill = groupRs.getInt(1);
          groupRs.close();
          maxBill = maxBill + 1;
          System.out.println("New billing group number = " + maxBill);
          doneLabel.setText(" Transmit File Finished Creating! New Billing Group Number = " + maxBill);
          doneLabel.setForeground(Color.blue);
          doneLabel.setVisible(true);
          doneLabel.repaint();
        } catch (Exception ex) {
          String message = ex.getMessage();
          System.out.println(message);
          ex.printStackTrace();
          showErrorDlg(message);
        }
      }
      // Set by any blank required value met during checkDefaults or writeFile; the file is still
      // written, and the user is told to fix the data and retransmit.
      if (emptyFieldError) {
        String emsg = "Warning! There are empty fields which are required to transmit.\n" + "  Please quit the transmission and review the error tab.\n" + "After the errors have been corrected, please retransmit this billing group.";
        
        showWarningDlg(emsg);
        emptyFieldError = false;
        ErrorPanel.requestFocus();
      }
    } else if (obj.equals(reTButton)) {
      System.out.println("reT action performed");
      getFromSetup();
      saveSetup();
      
      dotKidFile = isDotKidFile();
      // Switches writeFile to a time-based control number, so the new file does not repeat the ICN
      // of the first transmit of this group.
      retransmit = true;
      // Clears the sent flags of the whole group in both tables, so writeFile picks up every row
      // again, including those already sent.
      resetCurrentBillingGroup(BILLNO);
      // Unlike NEW TRANSMIT there is no same-day check here, because resending the group is the
      // point of this button.
      if (!checkDefaults()) {
        String fileS = fileChooser();
        if (fileS == null) {
          return;
        }
        File xmitfile = new File(fileS);
        paint(this.getGraphics());
        
        if (xmitfile == null) {
          xmitfile = new File("medDat.txt");
        }
        writeFile(xmitfile);
        doneLabel.setText(" Transmit File Finished Creating!");
        // Cleared after the write, so a following NEW TRANSMIT goes back to the year-and-district
        // control number.
        retransmit = false;
        doneLabel.setForeground(Color.blue);
        doneLabel.setVisible(true);
        doneLabel.repaint();
      }
      if (emptyFieldError) {
        String emsg = "Warning! There are empty fields which are required to transmit.\n" + "  Please quit the transmission process and correct these errors.";
        
        showWarningDlg(emsg);
        emptyFieldError = false;
      }
    } else if (obj.equals(printButton)) {
      System.out.println("print action performed"); // prints the current tab
      String mess = "";
      int tabCount = jtp.getSelectedIndex();
      // Index 2 is the Errors tab and index 1 the File tab; on the Transmit tab nothing is
      // printed.
      if (tabCount == 2) {
        mess = "\n" + errorText.getText().toString();
        new sePrintTextArea(errorText, "ERROR LIST");
      }
      if (tabCount == 1) {
        mess = "\n" + fileText.getText().toString();
        new sePrintTextArea(fileText, "TRANSMIT FILE");
      }
    } else {
      System.out.println("close action performed");
      // Clears the selection and CONTINUEB so the opener can tell the dialog was closed without a
      // transmit.
      YEAR = "";
      SCHOOLNUM = "";
      SCHOOLNAME = "";
      DISTRICT = "";
      BILLNO = "";
      CONTINUEB = false;
      setModal(false);
      dispose();
    }
  }
  
  /**
   * Copies the four combo selections into the fields all queries use. The school item must look
   * like "123 NAME": the first three characters are the number and everything from the fifth on is
   * the name. A shorter item throws StringIndexOutOfBoundsException.
   */
  public void getFromSetup() {
    YEAR = yearCmbo.getSelectedItem().toString().trim();
    SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0, 3).trim();
    SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
    DISTRICT = districtCmbo.getSelectedItem().toString().trim();
    BILLNO = billCmbo.getSelectedItem().toString().trim();
    CONTINUEB = true;
    System.out.println(YEAR + ", " + SCHOOLNUM + ", " + SCHOOLNAME + ", " + DISTRICT + ", " + BILLNO + ", " + CONTINUEB);
  }
  
  /**
   * Checks that the district has the medicaiddefaults values the envelope needs. It appends a line
   * per blank field to errorCheck and returns true when anything is missing or the query fails,
   * which tells actionPerformed to stop.
   */
  private boolean checkDefaults() {
    // if any fields are missing from defaults display warning.
    try {
      String defQuery = "SELECT * from medicaiddefaults where " +
      "mddistrict = '" + DISTRICT + "' limit 1";
      
      if (dLink == null) {
        getConnection();
      }
      ResultSet defRs = dLink.executeQuery(defQuery, true);
      String[] defaultS = new String[21];
      // All 21 slots start empty, so a district with no defaults row fails every check below.
      for (int i = 0; i < 21; i++) {
        defaultS[i] = "";
      }
      if (defRs.first()) {
        // Slots 0 to 16 come from result columns 2 to 18 by position, so they depend on the column
        // order of medicaiddefaults; slots 17 to 20 are read by name.
        for (int i = 0; i < 17; i++) {
          int place = i + 2;
          defaultS[i] = makeString(defRs.getString(place));
        }
        if (useKidmed) {
          defaultS[17] = makeString(defRs.getString("mdkidmedid"));
        } else {
          defaultS[17] = makeString(defRs.getString("mdprovidnum"));
        }
        defaultS[18] = makeString(defRs.getString("mdempid"));
        if (useKidmed) {
          defaultS[19] = makeString(defRs.getString("mdnpikidmed"));
        } else {
          defaultS[19] = makeString(defRs.getString("mdnpinumber"));
        }
        defaultS[20] = makeString(defRs.getString("mdvhsitecode"));
      }
      defRs.close();
      String msg = "";
      // Slots 6 to 9 and 13 are never checked, so those defaults may be blank without stopping the
      // transmit.
      if (defaultS[0].equals(""))
        msg += "Empty Required Field on Default Submitter Organization Name!\n";
      
      if (defaultS[1].equals(""))
        msg += "Empty Required Field on Default Submitter ID Number!\n";
      
      if (defaultS[2].equals(""))
        msg += "Empty Required Field on Default Submitter Contact Name!\n";
      
      if (defaultS[3].equals("") || defaultS[4].equals("") || defaultS[5].equals(""))
        msg += "Empty Required Field on Default Submitter Contact Telephone Number!\n";
      
      if (defaultS[10].equals(""))
        msg += "Empty Required Field on Default Receiver Name!\n";
      
      if (defaultS[11].equals(""))
        msg += "Empty Required Field on Default Receiver Code!\n";
      
      if (defaultS[12].equals(""))
        msg += "Empty Required Field on Default Billing Provider Address Line 1!\n";
      
      if (defaultS[14].equals(""))
        msg += "Empty Required Field on Default Billing Provider City!\n";
      
      if (defaultS[15].equals(""))
        msg += "Empty Required Field on Default Billing Provider State!\n";
      
      if (defaultS[16].equals(""))
        msg += "Empty Required Field on Default Billing Provider Zip Code!\n";
      
      if (defaultS[17].equals("")) {
        if (useKidmed) {
          msg += "Empty Required Field on Default KIDMED Number!\n";
        } else {
          msg += "Empty Required Field on Default Provider ID Number!\n";
        }
      }
      if (defaultS[18].equals(""))
        msg += "Empty Required Field on Default Employee ID Number!\n";
      
      if (defaultS[19].equals("")) {
        if (useKidmed) {
          msg += "Empty Required Field on Default KIDMED NPI number!\n";
        } else {
          msg += "Empty Required Field on Default NPI number!\n";
        }
      }
      if (defaultS[20].equals(""))
        msg += "Empty Required Field on Default Vision and Hearing Site Code!\n";
      // The list is appended and shown even when it is empty, so the Errors tab always shows the
      // header after a check.
      errorCheck.append(msg);
      errorText.setText(errorCheck.toString());
      
      makeString(msg);
      
      if (!msg.equals("")) {
        msg = "Warning! Errors exist in the Default Settings on this transmit file.\n" + msg + "Please quit the transmission process and correct these errors.";
        
        showWarningDlg(msg);
        return true;
      } else {
        System.out.println(msg);
        return false;
      }
    } catch (SQLException sqle) {
      System.out.println("SQL Exception in Check Defaults: " + sqle);
      sqle.printStackTrace();
      // A query failure counts as missing defaults, so no file is written when the defaults cannot
      // be read.
      return true;
    }
  }
  
  /**
   * Same trimming as makeString(String), but a blank result also appends "Empty value for field
   * field for student." to errorCheck and sets emptyFieldError. Use it for values the claim file
   * requires.
   */
  private String makeString(String temp, String field, String student) {
    if (temp == null) {
      temp = "";
    } else {
      temp = temp.trim();
    }
    if (temp.equals("")) {
      errorCheck.append("Empty value for " + field + " field for " + student + ".\n");
      emptyFieldError = true;
    }
    return temp;
  }
  
  /**
   * Repeats one pass per original character, and in each pass replaces the first occurrence of
   * every listed character. The pass count covers every occurrence. "St. Ann-Rd" becomes "St Ann
   * Rd": the dot is removed and the dash becomes a space.
   */
  private String illegalCharCheck(String temp) {
    String newST = "";
    int charIndex = 0;
    
    int howManyTimes = temp.length();
    for (int a = 0; a < howManyTimes; a++) {
      for (int i = 0; i < 30; i++) {
        charIndex = temp.indexOf(badCharacter[i]);
        if (charIndex >= 0) {
          // Index 28 is '.', which is deleted rather than replaced, so "P.O. Box" becomes "PO
          // Box".
          if (i == 28) {
            newST = temp.substring(0, charIndex) + temp.substring(charIndex + 1);
            temp = newST;
          } else {
            newST = temp.substring(0, charIndex) + " " + temp.substring(charIndex + 1);
            temp = newST;
          }
        }
      }
    }
    return makeString(temp);
  }
  
  private String sqlText(String s) {
    // Doubles single quotes for use inside a quoted SQL literal: "a'b" becomes "a''b".
    return s.replaceAll("'", "''");
  }
  
  /**
   * Turns null into "" and trims everything else, so callers never have to test for null.
   */
  private String makeString(String temp) {
    if (temp == null) {
      temp = "";
    } else {
      temp = temp.trim();
    }
    return temp;
  }
  
  /**
   * Left-pads with zeros or cuts to exactly pad characters: "7" with 5 becomes "00007", and
   * "1234567" becomes "12345".
   */
  private String padString(String aString, int pad) {
    if (aString.length() < pad) {
      while (aString.length() < pad)
        aString = "0" + aString;
    } else {
      aString = aString.substring(0, pad);
    }
    return aString;
  }
  
  /**
   * Clears the sent flag of every row in one billing group of DISTRICT, in medicaid and in
   * medicaidservice, so writeFile selects them again. Each table has its own try, so a failure in
   * the first still lets the second run.
   */
  private void resetCurrentBillingGroup(String number) {
    try {
      // The billing number is not quoted here, unlike the other queries, so a non-numeric
      // selection makes the update fail and is shown as an error.
      String resUpdate = "UPDATE medicaid set mcsent = null where " + "mcdistrict = '" + DISTRICT + "' and " + "mcbillno = " + number;
      if (dLink == null) {
        getConnection();
      }
      dLink.executeUpdate(resUpdate, true);
      System.out.println("reset medicaid");
    } catch (Exception e) {
      String message = "Resetting medicaid - " + e.getMessage();
      System.out.println(message);
      e.printStackTrace();
      showErrorDlg(message);
    }
    try {
      
      String resUpdate = "UPDATE medicaidservice set mcservsent = null where " + "mcservdistrict = '" + DISTRICT + "' and " + "mcservbillno = " + number;
      if (dLink == null) {
        getConnection();
      }
      dLink.executeUpdate(resUpdate, true);
      System.out.println("reset medicaidservice");
    } catch (Exception e) {
      String message = "Resetting medicaidservice - " + e.getMessage();
      System.out.println(message);
      e.printStackTrace();
      showErrorDlg(message);
    }
  }
  
  /**
   * Appends the patient loop for one medicaid row: NM1*IL, N3, N4, DMG and REF*SY. Then come the
   * three shared payer segments and, for .kid files, the guardian NM1*QD with the patient's
   * address. Blank required values go to errorCheck through the three-argument makeString.
   */
  private void writeHeader(ResultSet rs, StringBuffer sb, String payerInfo) {
    try {
      String sidnoS = makeString(rs.getString("mcsidno"));
      String billnoS = makeString(rs.getString("mcbillno"));
      String patlnameS = illegalCharCheck(makeString(rs.getString("mcpatlname")));
      String patfnameS = illegalCharCheck(makeString(rs.getString("mcpatfname")));
      String patmidnameS = illegalCharCheck(makeString(rs.getString("mcpatmidname")));
      String patsuffixS = illegalCharCheck(makeString(rs.getString("mcpatsuffix")));
      String medicaidnumS = makeString(rs.getString("mcpatmedicaidnum"),"medicaid number", ( patlnameS + ", " + patfnameS));
      String patadd1S = illegalCharCheck(makeString(rs.getString("mcpatadd1")));
      String patadd2S = illegalCharCheck(makeString(rs.getString("mcpatadd2")));
      String patcityS = illegalCharCheck(makeString(rs.getString("mcpatcity")));
      String patstateS = illegalCharCheck(makeString(rs.getString("mcpatstate")));
      String patzipS = makeString(rs.getString("mcpatzip"));
      // A zip shorter than five characters is blanked so that the check below reports it as
      // missing instead of sending it.
      if (patzipS.length()<5)
      {
        patzipS = "";
      }
      patzipS = illegalCharCheck(makeString(patzipS, "zipcode", (patlnameS + ", " + patfnameS)));
      String patbirthdateS = makeString(rs.getString("mcpatbirthdate"),"birthdate",(patlnameS + " " + patfnameS));
      // Turns a yyyy-MM-dd value into yyyyMMdd by position; it assumes that layout and at least
      // ten characters.
      if (!patbirthdateS.equals("")){
        String yr = patbirthdateS.substring(0,4);
        String mo = patbirthdateS.substring(5,7);
        String day = patbirthdateS.substring(8,10);  
        patbirthdateS = yr+mo+day;
      }
      String genderS = makeString(rs.getString("mcpatgender"), "gender", (patlnameS + ", " + patfnameS));
      String patssnS = makeString(rs.getString("mcpatssn"), "social security number", (patlnameS + ", " + patfnameS));
      String transactcodeS = makeString(rs.getString("mctransactcode"));
      String guardLName = makeString(rs.getString("mcpatguardlname"));
      String guardFName = makeString(rs.getString("mcpatguardfname"));
      String guardMidName = makeString(rs.getString("mcpatguardmidname"));   
      // Together with the next two appends, this gives NM1*IL*1*LAST*FIRST*MID**SUFFIX*MI*NUMBER~,
      // with an empty slot between middle name and suffix.
      sb.append("NM1*IL*1*" +  patlnameS + "*"  + patfnameS + "*");
      sb.append(patmidnameS + "**" + patsuffixS + "*MI*");
      sb.append(medicaidnumS+"~");
      sb.append("N3*" + patadd1S);
      // The second address line goes in a second N3 element only when present, so an address
      // without it gives "N3*LINE1~".
      if (!patadd2S.equals("")) {
        sb.append("*" + patadd2S);
      }
      sb.append("~");
      sb.append("N4*" + patcityS + "*" + patstateS + "*" + patzipS+"~");
      sb.append("DMG*D8*" + patbirthdateS + "*" + genderS + "~");
      sb.append("REF*SY*" + patssnS + "~");
      // Do counting segments
      countSegments += 5;
      sb.append(payerInfo); //payer name and address segments
      // payerInfo always holds exactly three segments (NM1*PR, N3, N4), built once in writeFile.
      countSegments += 3;  
      if (dotKidFile) {
        // give the guardian info
        sb.append("NM1*QD*1*" + guardLName + "*" + guardFName + "*" +guardMidName + "~");
        sb.append("N3*" + patadd1S);
        if (!patadd2S.equals("")) {
           sb.append("*" + patadd2S);
        }
        sb.append("~");         
        sb.append("N4*" + patcityS + "*" + patstateS + "*" + patzipS+"~");
        // The guardian loop adds NM1*QD, N3 and N4, three more segments, and only for .kid files.
        countSegments += 3;
      }
      
    } catch (SQLException se) {
      // Whatever was appended before the failure stays in sb, so the student record may hold a
      // partial header.
      System.out.println("In writeHeader and " + se);
      se.printStackTrace();
    }
  }
  
  /**
   * Writes the whole file in order: the ISA, GS, ST, BHT and submitter and receiver segments, then
   * provider HL 1, then one HL per student with a built record, then SE, GE and IEA. Each student
   * sent is marked as sent, and the File and Errors tabs are refreshed. Any exception aborts the
   * rest and shows its message.
   */
  private void writeFile(File outFile) { // main method
    try {
      System.out.println("check do i writeFile?");
      // The output file is created or truncated right away, before any query runs, so an early
      // failure leaves an empty or partial file.
      FileOutputStream fos = new FileOutputStream(outFile);
      PrintStream ps = new PrintStream(fos);
      StringBuffer fileB = new StringBuffer();
      Date todayD = new Date();
      System.out.println("todayD = " + todayD);
      SimpleDateFormat medicaidDatef = new SimpleDateFormat("yyyyMMdd");
      SimpleDateFormat medicaidDate2f = new SimpleDateFormat("yyMMdd");
      SimpleDateFormat medicaidTimef = new SimpleDateFormat("HHmm");
      SimpleDateFormat medicaidTime2f = new SimpleDateFormat("HHmmss");
      String dateS = medicaidDatef.format(todayD);
      String timeS = medicaidTimef.format(todayD);
      // ISA uses the six-digit date, while GS and BHT use the eight-digit one; both come from the
      // same moment as the HHmm time.
      String date2S = medicaidDate2f.format(todayD);
      // retrieve information from defaults via district
      String defQuery = "SELECT * from medicaiddefaults where " +
      "mddistrict = '" + DISTRICT + "'";
      if (dLink == null) {
        getConnection();
      }
      ResultSet defRs = dLink.executeQuery(defQuery, true);
      // Assumes a defaults row exists; without one, the getString calls throw and the catch below
      // reports it. checkDefaults normally stops that case first.
      defRs.first();
      String subOrgName = illegalCharCheck(makeString(defRs.getString("mdsuborgname")));
      String subId = makeString(defRs.getString("mdsubidnum"));
      String provId = makeString("");
      // The provider id stored on every sent service and medicaid row depends on the mode: the
      // kidmed id for kidmed, otherwise the regular provider number.
      if (useKidmed) {
        System.out.println("usekidmed");
        provId = makeString(defRs.getString("mdkidmedid"), "kidmed number", "");
      } else {
        System.out.println("regular id");
        provId = makeString(defRs.getString("mdprovidnum"), "provider number", "");
      }
      String subConName = makeString(defRs.getString("mdsubconname"));
      String subConPhone1 = makeString(defRs.getString("mdsubcontelarea"));
      String subConPhone2 = makeString(defRs.getString("mdsubcontelprefix"));
      String subConPhone3 = makeString(defRs.getString("mdsubcontelephone"));
      String subConEmail = makeString(defRs.getString("mdsubconemail"));
      String subConFax1 = makeString(defRs.getString("mdsubconfaxarea"));
      String subConFax2 = makeString(defRs.getString("mdsubconfaxprefix"));
      String subConFax3 = makeString(defRs.getString("mdsubconfaxphone"));
      String recOrgName = makeString(defRs.getString("mdsubrecorgname"));
      String recCode = makeString(defRs.getString("mdsubreccode"));
      String provAdd1 = illegalCharCheck(makeString(defRs.getString("mdprovbilladd1")));
      String provAdd2 = illegalCharCheck(makeString(defRs.getString("mdprovbilladd2")));
      String provCity = illegalCharCheck(makeString(defRs.getString("mdprovbillcity")));
      String provState = illegalCharCheck(makeString(defRs.getString("mdprovbillstate")));
      String provZip = illegalCharCheck(makeString(defRs.getString("mdprovbillzip")));
      String empId = illegalCharCheck(makeString(defRs.getString("mdempid")));
      // Both NPI values and the site code are read through the checking makeString, so a blank one
      // is logged as an error even in a mode that does not write it.
      String npiNo =(illegalCharCheck(makeString(defRs.getString("mdnpinumber"),"NPI number","")));
      String kidnpiNo =(illegalCharCheck(makeString(defRs.getString("mdnpikidmed"),"NPI number (KIDMED)","")));
      String threeDigitSiteCode =(illegalCharCheck(makeString(defRs.getString("mdvhsitecode"),"V/H SITE CODE)","")));
      Date today = new Date();
      // Control number: on retransmit it is the time + padded billing group,
      // otherwise the year digit + district + padded billing group
      String y = YEAR.substring(3, 4);
      String bill = padString(BILLNO, 5);
      String controlNum = "";
      if (retransmit) {
        controlNum = timeS + bill; // time + 5 digit padded billing group number
      } else {
        controlNum = y + DISTRICT + bill;
      }
      // submitter id padded with spaces
      String SUBID = subId + "        ";
      
      // The payer name and address are built once and copied into every student's header, which
      // counts them as three segments each time.
      StringBuffer payerInfoB = new StringBuffer();
      payerInfoB.append("NM1*PR*2*" + subOrgName + "*****PI*" + empId +"~");
      payerInfoB.append("N3*" + provAdd1);
      if(!provAdd2.equals("")){
        payerInfoB.append("*" + provAdd2);
      }
      payerInfoB.append("~");
      payerInfoB.append("N4*" + provCity + "*" + provState +"*" + provZip + "~");
      
      // The ISA interchange control number, the ST and BHT references and the closing IEA all use
      // controlNum, so they stay in step.
      fileB.append("ISA*00*          *00*          *ZZ*" + SUBID + "*");
      fileB.append("ZZ*" + recCode + "*" + date2S + "*" + timeS +  "*U*00401*" + controlNum + "*1*P*:~");
      // BILLNO is the group control number here and is repeated in GE at the end of the file.
      fileB.append("GS*HC*"+subId+"*"+recCode+"*"+dateS+"*"+timeS+"*"+BILLNO+"*");
      fileB.append("X*004010X098A1~");
      fileB.append("ST*837*"+ controlNum +"~");
      fileB.append("BHT*0019*00*"+ controlNum + "*" + dateS + "*" + timeS +"*CH~");
      fileB.append("REF*87*004010X098A1~");
      fileB.append("NM1*41*2*" + subOrgName + "*****46*" + subId + "~");
      // Contact phone and fax are each three stored parts joined without separators; email and fax
      // are added only when present.
      fileB.append("PER*IC*" + subConName + "*TE*" + subConPhone1 + subConPhone2 + subConPhone3);
      if (!subConEmail.equals("")){
        fileB.append("*EM*" + subConEmail);
      }   
      if (!subConFax1.equals("")){
         fileB.append("*FX*" + subConFax1 + subConFax2 + subConFax3);
      }
      fileB.append("~");
      fileB.append("NM1*40*2*" + recOrgName + "*****46*" + recCode + "~");
      // Reset for each file: ST, BHT, REF, NM1*41, PER and NM1*40 make the six counted so far; ISA
      // and GS are outside the count.
      countSegments = 6;
      //write provider info
      fileB.append("HL*1**20*1~");
      if (useKidmed) {
        fileB.append("NM1*85*2*" + subOrgName + "*****XX*" + kidnpiNo + "~");
      } else {
        fileB.append("NM1*85*2*" + subOrgName + "*****XX*" + npiNo + "~");
      }
      fileB.append("N3*" + provAdd1);
      if (!provAdd2.equals("")) {
        fileB.append("*" + provAdd2);
      }
      fileB.append("~");
      fileB.append("N4*" + provCity + "*" + provState +"*" + provZip + "~");
      fileB.append("REF*EI*" + empId +"~");
      // Add 5 to the segment count
      countSegments += 5;
      // The site-code REF*G5 is sent only in .kid files and is counted on its own.
      if (dotKidFile) {
      fileB.append("REF*G5*" + threeDigitSiteCode + "~");
      countSegments++;
      }
      
      // Processing Service info
      String medQuery = "SELECT recnum, mcpatlname, mcpatfname from medicaid where " + "mcbillno = '" + BILLNO + "' " + "AND (mcsent is null or mcsent != 'Y') and " +
      "mcdistrict = '" + DISTRICT + "'";
      if (dLink == null) {
        getConnection();
      }
      ResultSet medRs = dLink.executeQuery(medQuery, true);
      medRs.last();
      // Counts the rows by jumping to the last one and reading its number; beforeFirst then
      // rewinds so the loop starts at the first row.
      int rows = medRs.getRow();
      pbar.setMaximum(rows);
      int count = 0;
      int HLcount = 1;
      medRs.beforeFirst();
      
      while (medRs.next()) { // Loop for each Student transmitted.
        count++;
        processLabel.setText(" Processing record " + count + " of " + rows + " records.");
        processLabel.setVisible(true);
        processLabel.repaint();
        pbar.setValue(count);
        pbar.setStringPainted(true);
        // Forces painting of the progress label and bar on every row, since the loop holds the
        // event thread until the file is done.
        paint(this.getGraphics());
        int recS = medRs.getInt("recnum");
        // Saved so the count can be rolled back if this student turns out to have no services.
        int segmentsBefore = countSegments;
        String studentRec = "";
        // The record is built before its HL and SBR are written, because only the writer can tell
        // through errorNoService whether the student had any services.
        if (dotKidFile) {
          studentRec = writeVisionStuRecord(recS, payerInfoB.toString(), provId, controlNum);
        } else {
          studentRec = writeStuRecord(recS, payerInfoB.toString(), provId, controlNum);
        }
        // When services exist, HL and SBR go in first and the prebuilt record after them, which
        // keeps the required order even though it was built earlier.
        if (!errorNoService) {
          HLcount++;
          fileB.append("HL*"+HLcount+"*1*22*0~");
          fileB.append("SBR*P*18*******MC~");
          countSegments += 2;
          fileB.append(studentRec);
          // Update the medicaid table for this medicaid transmission
          String updateS = "UPDATE medicaid set mcsent = 'Y', mcsuborgname = '" + sqlText(subOrgName) + "', " + "mcsubidnum = '" + sqlText(subId) + "', mcsubconname = '" + sqlText(subConName) + "', " + "mcsubcontelarea = '" + sqlText(subConPhone1) + "', mcsubcontelprefix = '" + sqlText(subConPhone2) + "', mcsubcontelephone = '" + sqlText(subConPhone3) +
          
          "', mcsubconemail = '" + sqlText(subConEmail) + "', " + "mcsubconfaxarea = '" + sqlText(subConFax1) + "', mcsubconfaxprefix = '" + sqlText(subConFax2) + "', mcsubconfaxphone = '" + sqlText(subConFax3) + "', " + "mcrecorgname = '" + sqlText(recOrgName) + "', mcreccode = '" + sqlText(recCode) + "', " + "mcprovbilladd1 = '" + sqlText(provAdd1) + "', mcprovbilladd2 = '" + sqlText(provAdd2) + "', " + "mcprovbillcity = '" + sqlText(provCity) + "', mcprovbillstate = '" + sqlText(provState) + "', mcprovbillzip ='" + sqlText(provZip) + "', " +
                    "mcprovidnum = '"+sqlText(provId)+"', " +"mcempid = '"+sqlText(empId)+"', mctransmitdate  = '"+today+"', "+"mcicn = '"+controlNum+"' "+"WHERE recnum = '"+recS+"'";
          
          // Marks the medicaid row as sent and stores a copy of the defaults, the provider id, the
          // send time and controlNum as mcicn. A later NEW TRANSMIT then skips the row, while
          // resetCurrentBillingGroup can bring it back.
          Update(updateS);
        } else {
          String lname = makeString(medRs.getString("mcpatlname"));
          String fname = makeString(medRs.getString("mcpatfname"));
          errorCheck.append(fname + " " + lname + " has no medicaid services and will not be transmitted.\n");
          // Rolls back what writeHeader counted, because neither the HL nor the record text is
          // added for a student with no services.
          countSegments = segmentsBefore;
        }
        // Cleared after every student, since the record writers only ever set it.
        errorNoService = false;
      }
      medRs.close();
      // SE counts itself, so the final value is every segment from ST through SE.
      countSegments++;
      fileB.append("SE*" + countSegments + "*" + controlNum + "~");
      // One group and one transaction are sent per file, hence the fixed 1 in GE and IEA.
      fileB.append("GE*1*" + BILLNO + "~");
      fileB.append("IEA*1*" + controlNum + "~");
      
      // write fileB to file
      ps.print(fileB.toString());
      ps.flush();
      ps.close();
      
      // User readability - convert the output from the tildes to carriage
      // returns
      StringBuffer printFileB = new StringBuffer("");
      // The file is written without line breaks; splitting on "~" gives one segment per line for
      // the File tab. Empty segments disappear because StringTokenizer skips empty tokens.
      StringTokenizer endLine = new StringTokenizer(fileB.toString(), "~");
      int endLineCounter = endLine.countTokens();
      while (endLine.hasMoreTokens()) {
        String lineS = endLine.nextToken();
        printFileB.append(lineS + "\n");
      }
      
      // Display the file and the errors in their tabs
      fileText.setText(printFileB.toString());
      // Shows everything that makeString, checkDefaults and the no-service check have collected,
      // including messages from earlier runs of the dialog.
      errorText.setText(errorCheck.toString());
    } catch (Exception e) {
      // The exception message alone is shown, and it may be null, which yields an empty error
      // dialog.
      String message = e.getMessage();
      System.out.println(message);
      e.printStackTrace();
      showErrorDlg(message);
    }
  }
  
  /**
   * Runs one update through dLink and swallows every failure after logging it, so callers always
   * continue as if the update had worked.
   */
  private void Update(String UpdateS) {
    try {
      if (dLink == null) {
        getConnection();
      }
      dLink.executeUpdate(UpdateS, true);
      System.out.println("Just updated: " + UpdateS);
      
    } catch (SQLException e) {
      SQLException ex = e;
      ex.printStackTrace();
      // Walks the chained SQLExceptions so that every driver message is printed, not only the
      // first.
      while (ex != null) {
        String message3 = "SQL Exception: Update " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    } catch (Exception e) {
      String message = "Exception: Update " + e.getMessage();
      System.out.println(message);
      e.printStackTrace();
    }
  }
  
  /** Each element of vec holds the student data built by getStudentInfo (indexes 0 - 21).
   */
  private void getConsults(Vector vec) {
    // Takes the 22-field student rows from getStudentInfo and adds one 30-field row to GLOBALVEC
    // for each consultation whose cotransmitdate is null. Fields 22 to 24 hold the screen date,
    // diagnosis code and reason; 25 to 29 hold the nurse's last, first and middle name, suffix and
    // ssn. If any rows are found, makePatients runs next.
    Date todayD = new Date();
    System.out.println(" getConsults Start at  = " + todayD);
    GLOBALVEC = new Vector();
    if (vec.size() > 0) {
      for (int i = 0; i < vec.size(); i++) {
        Vector insideVec = new Vector();
        insideVec = (Vector) vec.elementAt(i);
        String sid = makeString(insideVec.elementAt(0).toString());
        String lName = makeString(insideVec.elementAt(1).toString());
        String fName = makeString(insideVec.elementAt(2).toString());
        String midName = makeString(insideVec.elementAt(3).toString());
        String suffix = makeString(insideVec.elementAt(4).toString());
        String school = makeString(insideVec.elementAt(5).toString());
        String grade = makeString(insideVec.elementAt(6).toString());
        String gender = makeString(insideVec.elementAt(7).toString());
        String ssn = makeString(insideVec.elementAt(8).toString());
        String medNum = makeString(insideVec.elementAt(9).toString());
        String bDay = makeString(insideVec.elementAt(10).toString());
        String addy = makeString(insideVec.elementAt(11).toString());
        String addy1 = makeString(insideVec.elementAt(12).toString());
        String city = makeString(insideVec.elementAt(13).toString());
        String state = makeString(insideVec.elementAt(14).toString());
        String zip = makeString(insideVec.elementAt(15).toString());
        String ac = makeString(insideVec.elementAt(16).toString());
        String pre = makeString(insideVec.elementAt(17).toString());
        String phone = makeString(insideVec.elementAt(18).toString());
        String respFName = makeString(insideVec.elementAt(19).toString());
        String respMidName = makeString(insideVec.elementAt(20).toString());
        String respLName = makeString(insideVec.elementAt(21).toString());
        // Only consultations of DISTRICT with no transmit date are collected, so already
        // transmitted ones are never turned into patients again.
        String query = "SELECT * from consultation " + "where cosidno = '" + sid + "' and cotransmitdate is null and " + "codistrict = '" + DISTRICT + "'";
        if (dLink == null) {
          getConnection();
        }
        ResultSet rs;
        try {
          rs = dLink.executeQuery(query, true);
          if (rs.first()) {
            do {
              Vector theVec = new Vector();
              theVec.add(makeString(sid)); // 0
              theVec.add(makeString(lName)); // 1
              theVec.add(makeString(fName)); // 2
              theVec.add(makeString(midName)); // 3
              theVec.add(makeString(suffix)); // 4
              theVec.add(makeString(school)); // 5
              theVec.add(makeString(grade)); // 6
              theVec.add(makeString(gender)); // 7
              theVec.add(makeString(ssn)); // 8
              theVec.add(makeString(medNum)); // 9
              theVec.add(makeString(bDay)); // 10
              theVec.add(makeString(addy)); // 11
              theVec.add(makeString(addy1)); // 12
              theVec.add(makeString(city)); // 13
              theVec.add(makeString(state)); // 14
              theVec.add(makeString(zip)); // 15
              theVec.add(makeString(ac)); // 16
              theVec.add(makeString(pre)); // 17
              theVec.add(makeString(phone)); // 18
              theVec.add(makeString(respFName)); // 19
              theVec.add(makeString(respMidName)); // 20
              theVec.add(makeString(respLName)); // 21
              theVec.add(makeString(rs.getString("coscreendate"))); // 22
              theVec.add(makeString(rs.getString("codxcode"))); // 23
              theVec.add(makeString(rs.getString("coreason"))); // 24
              String testNurse = makeString(rs.getString("conurse"));
              // getNurseName returns nothing and writes the PLNAME family of fields, which must be
              // read right after this call and before the next student.
              getNurseName(testNurse);
              theVec.add(PLNAME); // 25
              theVec.add(PFNAME); // 26
              theVec.add(PMIDNAME); // 27
              theVec.add(PSUFFIX); // 28
              theVec.add(PSSN); // 29
              
              GLOBALVEC.add(theVec);
            } while (rs.next());
          }
        } catch (SQLException se) {
          System.out.println("In getConsults and" + se);
          se.printStackTrace();
        }
      }
    }
    Date todayD2 = new Date();
    SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
    String timeS2 = medicaidTimef2.format(todayD2);
    System.out.println(" getConsults END at  = " + todayD2 + " at " + timeS2);
    // makePatients runs only when at least one consultation was found; otherwise the chain ends
    // here.
    if (GLOBALVEC.size() > 0) {
      makePatients();
    }
  }
  
  /**
   * For every GLOBALVEC row, looks for a medicaid row with the same student, BILLNO and DISTRICT,
   * and inserts one if none exists. Several consultations of one student therefore give a single
   * medicaid row. Values are cut to the column widths with StringUtil.truncate, and the
   * transaction code is always "1".
   */
  public void makePatients() {
    if (dLink == null) {
      getConnection();
    }
    for (int i = 0; i < GLOBALVEC.size(); i++) {
      Vector insideVec = new Vector();
      insideVec = (Vector) GLOBALVEC.elementAt(i);
      String sid = makeString(insideVec.elementAt(0).toString());
      String lName = makeString(insideVec.elementAt(1).toString());
      String fName = makeString(insideVec.elementAt(2).toString());
      String midName = makeString(insideVec.elementAt(3).toString());
      String suffix = makeString(insideVec.elementAt(4).toString());
      String school = makeString(insideVec.elementAt(5).toString());
      String grade = makeString(insideVec.elementAt(6).toString());
      String gender = makeString(insideVec.elementAt(7).toString());
      String ssn = makeString(insideVec.elementAt(8).toString());
      String medNum = makeString(insideVec.elementAt(9).toString());
      String bDay = makeString(insideVec.elementAt(10).toString());
      String addy = makeString(insideVec.elementAt(11).toString());
      String addy1 = makeString(insideVec.elementAt(12).toString());
      String city = makeString(insideVec.elementAt(13).toString());
      String state = makeString(insideVec.elementAt(14).toString());
      String zip = makeString(insideVec.elementAt(15).toString());
      String ac = makeString(insideVec.elementAt(16).toString());
      String pre = makeString(insideVec.elementAt(17).toString());
      String phone = makeString(insideVec.elementAt(18).toString());
      String respFName = makeString(insideVec.elementAt(19).toString());
      String respMidName = makeString(insideVec.elementAt(20).toString());
      String respLName = makeString(insideVec.elementAt(21).toString());
      String cscreendate = makeString(insideVec.elementAt(22).toString());
      String codxcode = makeString(insideVec.elementAt(23).toString());
      String coreason = makeString(insideVec.elementAt(24).toString());
      String nurseLName = makeString(insideVec.elementAt(25).toString());
      String nurseFName = makeString(insideVec.elementAt(26).toString());
      String nurseMidName = makeString(insideVec.elementAt(27).toString());
      String nurseSuffix = makeString(insideVec.elementAt(28).toString());
      String ssnNurse = makeString(insideVec.elementAt(29).toString());
      
      try {
        
        // query that looks for the transmitted patient in the medicaid table
        String query = "SELECT * from medicaid where " + "mcbillno = '" + BILLNO + "' and mcsidno = '" + sid + "' and mcdistrict = '" + DISTRICT + "'";
        // The lookup before the insert is what stops duplicates; it runs once per consultation,
        // not once per student.
        ResultSet rs = dLink.executeQuery(query, true);
        if (!rs.first()) {
          // if that query returns none, then this is a new student
          query = "INSERT INTO medicaid "
              + "(mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatmidname, mcpatsuffix, mcpatssn, mcpatgender,"
              + " mcpatmedicaidnum, mcpatbirthdate, mcpatadd1, mcpatadd2, mcpatcity, mcpatstate, mcpatzip,"
              + " mcpatguardlname, mcpatguardfname, mcpatguardmidname, mcpatphonearea, mcpatphoneprefix, mcpatphonenumber,"
              + " mcschool, mctransactcode, mcdistrict) "
              + " VALUES('" +
                StringUtil.truncate(sid, 9) + "', " + "'" +
                BILLNO + "', '" +
                StringUtil.truncate(lName, 60) + "', '" +
                StringUtil.truncate(fName, 35) + "', '" +
                StringUtil.truncate(midName, 25) + "', '" +
                StringUtil.truncate(suffix, 10) + "', '" +
                StringUtil.truncate(ssn, 9) + "', '" +
                StringUtil.truncate(gender, 1) + "', '" +
                StringUtil.truncate(medNum, 13) + "', '" +
                bDay + "', '" +
                StringUtil.truncate(addy, 55) + "', '" +
                StringUtil.truncate(addy1, 55) + "', '" +
                StringUtil.truncate(city, 30) + "', '" +
                StringUtil.truncate(state, 2) + "', '" +
                StringUtil.truncate(zip, 15) + "', '" +
                StringUtil.truncate(respLName, 60) + "', '" +
                StringUtil.truncate(respFName, 35) + "', '" +
                StringUtil.truncate(respMidName, 25) + "', '" +
                StringUtil.truncate(ac, 3) + "', '" +
                StringUtil.truncate(pre, 3) + "', '" +
                StringUtil.truncate(phone, 4) + "', '" +
                StringUtil.truncate(school, 6) + "', '" +
                //mctransactcode
                "1" + "', '" +
                DISTRICT + "')";
          
          try {
            System.out.println("Run Medicaid insert: " + query);
            // A failed insert is only printed, and the loop goes on with the next consultation.
            dLink.executeUpdate(query, true);
          } catch (SQLException se) {
            System.out.println("In makePatients() and " + se);
            se.printStackTrace();
          }
        } // closes if statement
      } catch (SQLException sq) {
        System.out.println("In makePatients() and " + sq);
        sq.printStackTrace();
      }
    } // end for
  }// end of makePatients
  
  /** Searches the Unisys file for the given ssn and returns the medicaid number found for it. */
  public String readUnisysFile(String ssnToMatch, String unisysFile) {
    // Reads the first line of the file as "~"-separated segments and returns the medicaid number
    // of the given ssn. NM1*IL*1 segments update the current number (the token after MI), and a
    // REF*SY segment whose third token equals ssnToMatch returns it. With
    // "NM1*IL*1*L*F****MI*M~REF*SY*S~" and ssn S the result is M. An empty file name or no match
    // gives "".
    String returnString = "";
    int notEligibleCount = 0;
    if (!unisysFile.equals("")) { // There IS a unisys file, search it
      try {
        File f = new File(unisysFile);
      } catch (Exception e) {
        System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
        return returnString;
      }
      Vector initialVec = new Vector(1, 1);
      String approvedSSN = "";
      String mNum = "";
      String line = "";
      try {
        // readTextFile returns only the first line, so the whole segment list must sit on one
        // line.
        line = readTextFile(unisysFile);
      } catch (Exception fe) {
        System.out.println("In readUnisysFile and " + fe);
      }
      
      if (line != null) {
        StringTokenizer strT = new StringTokenizer(line, "~");
        while (strT.hasMoreTokens()) {
          String test = strT.nextToken().toString();
          // A bare NM1*IL*1 segment leaves mNum as it was, so the next REF*SY is paired with the
          // number seen before it.
          if (test.equals("NM1*IL*1")) {
            // empty name segment, skip and increment counter
            notEligibleCount++;
          } else if (test.startsWith("NM1*IL*1*")) {
            // StringTokenizer merges consecutive "*" separators, so empty elements vanish and MI
            // is found by value, not by position.
            StringTokenizer st = new StringTokenizer(test, "*");
            while (st.hasMoreTokens()) {
              String test2 = st.nextToken().toString();
              if (test2.equals("MI") && st.hasMoreTokens()) // there must be a medicaid number here to
                                        // read
              {
                mNum = st.nextToken().toString();
              }
            }
          }
          if (test.startsWith("REF*SY")) // Social Security field found for
                                          // medicaid client
          {
            // parse the field to find the ssn
            StringTokenizer st3 = new StringTokenizer(test, "*");
            if (st3.hasMoreTokens()) {
              String testing0 = st3.nextToken();
              if (st3.hasMoreTokens()) {
                String testing1 = st3.nextToken();
              }
              // After skipping "REF" and "SY", the third token is taken as the ssn.
              if (st3.hasMoreTokens()) { // the ssn has been found
                approvedSSN = st3.nextToken().toString();
                if (!approvedSSN.equals("")) { // There is indeed a ssn to
                                                 // search for
                  if (approvedSSN.equals(ssnToMatch)) // Found the needed ssn to
                                                        // read medicaid number
                  {
                    // Returns at the first match, so later segments with the same ssn are never
                    // read.
                    returnString = mNum;
                    return returnString;
                  }
                }
              }
            }
          }
        } // end while (strT.hasMoreTokens())
      }
    } else { // there is no unisys file
      returnString = "";
    }
    return returnString;
  }
  
  /**
   * Returns only the first line of the file, or null if the file is empty; an unreadable file
   * throws IOException.
   */
  private String readTextFile(String fullPathFilename) throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader(fullPathFilename));
    String returnString = "";
    returnString = reader.readLine();
    reader.close();
    return returnString;
  }
  
  /** Reads the ssn / medicaid number pairs from the Unisys file into GLOBALSSNVEC
   * and then looks up the matching students.
   */
  public void readUnisysFile(String unisysFile) {
    // Walks the same segment layout as readUnisysFile(String, String), but collects a [ssn,
    // medicaid number] pair for every REF*SY segment into GLOBALSSNVEC. It then passes the whole
    // list to getStudentInfo.
    if (!unisysFile.equals("")) { // There IS a unisys file, search it
      try {
        File f = new File(unisysFile);
      } catch (Exception e) {
        System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
      }
      Vector initialVec = new Vector(1, 1);
      String approvedSSN = "";
      String mNum = "";
      String line = "";
      try {
        line = readTextFile(unisysFile);
      } catch (Exception fe) {
        System.out.println("In readUnisysFile and " + fe);
      }
      if (line != null) {
        StringTokenizer strT = new StringTokenizer(line, "~");
        while (strT.hasMoreTokens()) {
          String test = strT.nextToken().toString();
          if (test.equals("NM1*IL*1")) {
            // empty name segment, do nothing
          } else if (test.startsWith("NM1*IL*1*")) {
            StringTokenizer st = new StringTokenizer(test, "*");
            while (st.hasMoreTokens()) {
              String test2 = st.nextToken().toString();
              if (test2.equals("MI") && st.hasMoreTokens()) // there must be a medicaid number here to
                                        // read
              {
                // Remembered until the next name segment, so each REF*SY that follows is paired
                // with it.
                mNum = st.nextToken().toString();
              }
            }
          }
          if (test.startsWith("REF*SY")) // Social Security field found for
                                          // medicaid client
          {
            // parse the field to find the ssn
            Vector insideVec = new Vector();
            StringTokenizer st3 = new StringTokenizer(test, "*");
            if (st3.hasMoreTokens()) {
              String testing0 = st3.nextToken();
              if (st3.hasMoreTokens()) {
                String testing1 = st3.nextToken();
              }
              if (st3.hasMoreTokens()) { // the ssn has been found
                approvedSSN = st3.nextToken().toString();
                insideVec.add(approvedSSN);
                insideVec.add(mNum);
              }
            }
            // Added for every REF*SY segment, even one without an ssn token, in which case the
            // entry is an empty Vector.
            GLOBALSSNVEC.add(insideVec);
          }
        } // end while (strT.hasMoreTokens())
      }
    }
    // Also runs when the file was blank or unreadable, as long as earlier calls left pairs in
    // GLOBALSSNVEC.
    if (GLOBALSSNVEC.size() > 0) {
      getStudentInfo(GLOBALSSNVEC);
    }
  }
  
  // Reads the DHH file name from the first entry of commtxt/dhhFile.txt
  public String readDHHFileName() {
    // Returns the first comma-separated value of the first line of commtxt/dhhFile.txt, trimmed. A
    // missing file, an empty file or any read error gives "".
    String returnString = "";
    File f = null;
    try {
      f = new File("commtxt/dhhFile.txt");
    } catch (Exception e) {
      System.out.println("In readDHHFileName and no file present");
      returnString = "";
      return returnString;
    }
    try {
      BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
      String line = br.readLine();
      // An empty file makes line null and StringTokenizer throw; the outer catch turns that into
      // "".
      StringTokenizer st = new StringTokenizer(line, ",");
      if (!st.hasMoreTokens()) {
        returnString = "";
      } else if (st.hasMoreTokens()) {
        returnString = st.nextToken().trim();
      }
      
      br.close();
      return returnString;
    } catch (Exception fileEx) {
      return returnString;
    }
  }
  
  /** Each element of vect holds: 0 String ssn, 1 String medicaidNumber.
   * Looks up the student with that ssn in the district and collects the
   * student data, then gets the consults for those students.
   */
  private void getStudentInfo(Vector vect) {
    // For each pair, finds the current (stold not Y) student with that ssn in DISTRICT and builds
    // a 22-field row: name, school, grade, gender, ssn, medicaid number, birthdate, address, phone
    // parts and a responsible adult. The rows are then passed on to getConsults.
    Date todayD = new Date();
    SimpleDateFormat medicaidTimef = new SimpleDateFormat("HHmm");
    String timeS = medicaidTimef.format(todayD);
    System.out.println(" getStudentINfo Start at  = " + todayD + " at " + timeS);
    Vector studentVec = new Vector();
    for (int i = 0; i < vect.size(); i++) {
      Vector vec = new Vector();
      vec = (Vector) vect.elementAt(i);
      String ssn = makeString(vec.elementAt(0).toString());
      // verify medicaid tracking number is present
      String medNum = makeString(vec.elementAt(1).toString());
      // Only numbers of exactly 13 characters are used; other pairs are skipped without a message.
      if (medNum.length() == 13) { // it is likely a real number, go to work
        // limit 1 takes one matching student if the ssn occurs more than once in the district.
        String query = "SELECT * from stu0001 where stssn = '" + ssn + "' and " + "stdistrict = '" + DISTRICT + "' " + "and stold <> 'Y' limit 1";
        if (dLink == null) {
          getConnection();
        }
        ResultSet rs;
        try {
          rs = dLink.executeQuery(query, true);
          if (rs.first()) {
            Vector theVec = new Vector();
            theVec.add(makeString(rs.getString("stsidno"))); // 0
            theVec.add(makeString(rs.getString("stlname"))); // 1
            theVec.add(makeString(rs.getString("stfname"))); // 2
            theVec.add(makeString(rs.getString("stmidname"))); // 3
            theVec.add(makeString(rs.getString("stsuffix"))); // 4
            theVec.add(makeString(rs.getString("stschool"))); // 5
            theVec.add(makeString(rs.getString("stgrade"))); // 6
            theVec.add(makeString(rs.getString("stgender"))); // 7
            theVec.add(makeString(ssn)); // 8
            theVec.add(makeString(medNum)); // 9 medicaidNumber
            theVec.add(makeString(rs.getString("stbirthdate"))); // 10
            theVec.add(makeString(rs.getString("staddress1"))); // 11
            theVec.add(makeString(rs.getString("staddress2"))); // 12
            theVec.add(makeString(rs.getString("stcity"))); // 13
            theVec.add(makeString(rs.getString("ststate"))); // 14
            theVec.add(makeString(rs.getString("stzip"))); // 15
            //phone numbers
            String ac = makeString(rs.getString("sthphone"));
            String phone = makeString(rs.getString("sthphone1"));
            String pre = "";
            String phoneNumber="";
            // A seven-character phone is split into a three-character prefix and a four-character
            // number; any other length leaves both empty, while the area code is kept.
            if (phone.length() == 7) {
              pre = makeString(phone.substring(0, 3));
              phoneNumber = makeString(phone.substring(3));
            }
            theVec.add(ac);//16
            theVec.add(pre);//17
            theVec.add(phoneNumber);//18
            //guardian names
            String respFName = "";
            String respMidName = "";
            String respLName = "";
            //guardian
            String guardianFName = makeString(rs.getString("stgfname"));
            String fatherFName = makeString(rs.getString("stffname"));
            String motherFName = makeString(rs.getString("stmfname"));
            // The responsible adult is the guardian if a first name is on file, else the father,
            // else the mother; with none of them all three name fields stay empty.
            if (!guardianFName.equals("")) {
              respFName = makeString(rs.getString("stgfname"));
              respMidName = makeString(rs.getString("stgmidname"));
              respLName = makeString(rs.getString("stglname"));
            } else if (!fatherFName.equals("")) {
              respFName = makeString(rs.getString("stffname"));
              respMidName = makeString(rs.getString("stfmidname"));
              respLName = makeString(rs.getString("stflname"));
            } else if (!motherFName.equals("")) {
              respFName = makeString(rs.getString("stmfname"));
              respMidName = makeString(rs.getString("stmmidname"));
              respLName = makeString(rs.getString("stmlname"));
            }
            theVec.add(respFName);//19
            theVec.add(respMidName);//20
            theVec.add(respLName);//21
            studentVec.add(theVec);
          }
        }catch (SQLException se) {
            System.out.println("In getStudentInfo and" + se);
        }
      }//end 13 digit medicaid number check
    } // Ends looking for each result in Vector from unisysreader
    Date todayD2 = new Date();
    SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
    String timeS2 = medicaidTimef2.format(todayD2);
    System.out.println(" getStudent Info END at  = " + todayD2 + " at " + timeS2);
    System.out.println("studentVec size = " + studentVec.size());
    if (studentVec.size() > 0) { //Now you have the student ids, so get all the potential consults
      getConsults(studentVec);
    }
  }// end getStudentInfo
  /** Looks up the provider by name and, if he is a nurse, stores his
   * name and ssn in PFNAME, PLNAME, PMIDNAME, PSUFFIX and PSSN; otherwise clears them.
   */
  private void getNurseName(String name) {
    
    // Looks up the provider named in a consultation in personalinfo for DISTRICT and fills the P
    // fields when isANurse finds a function for them, or clears them. "LAST, FIRST" is split at
    // the comma; any other text is read as a first initial followed by the last name.
    String firstName = "";
    String lastName = "";
    String recnum = "";
    boolean initial = false;
    if (!name.equals("")) { // there is a nurse name
      if (name.indexOf(",") != -1) // the name is in "last, first" format
      {
        StringTokenizer st = new StringTokenizer(name, ",");
        if (!st.hasMoreTokens()) {
          lastName = "";
        } else if (st.hasMoreTokens()) {
          lastName = st.nextToken().trim();
        }
        if (!st.hasMoreTokens()) {
          firstName = "";
        } else if (st.hasMoreTokens()) {
          firstName = st.nextToken().trim();
        }
      } else {
        // Without a comma the first character is the initial and the rest the last name: "ALAST"
        // gives first "A" and last "LAST", matched with LIKE 'A%'.
        initial = true;
        firstName = name.substring(0, 1);
        lastName = name.substring(1);
      }
    } else {
      // With an empty name the query looks for empty last and first names, and without a match the
      // fields are cleared below.
      firstName = "";
      lastName = "";
    }
    
    try {
      if (dLink == null) {
        dLink = new DataLink(m);
      }
      String secPI = "Select pelastname, pefirstname, pessn, pegensuffix, pemiddlename,recnum from personalinfo ";
      if (initial) {
        secPI += "where pelastname = '" + lastName + "' and " + "pefirstname  LIKE '" + firstName + "%' and " + "pedistrict = '" + DISTRICT + "' limit 1";
      } else {
        secPI += "where pelastname = '" + lastName + "' and " + "pefirstname = '" + firstName + "' and " + "pedistrict = '" + DISTRICT + "' limit 1";
      }
      
      ResultSet secRS = dLink.executeQuery(secPI, true);
      if (secRS.first()) {
        recnum = makeString(secRS.getString("recnum"));
        // Any non-empty func value counts as a nurse; an empty value or no pesitpos row means the
        // provider is left out.
        String fxnCode = isANurse(recnum);
        if (!fxnCode.equals("")) {
          PFNAME = makeString(secRS.getString("pefirstname"));
          PLNAME = makeString(secRS.getString("pelastname"));
          PMIDNAME = makeString(secRS.getString("pemiddlename"));
          PSUFFIX = makeString(secRS.getString("pegensuffix"));
          PSSN = makeString(secRS.getString("pessn"));
        } else //this means that the provider was found, but he is not a nurse
        {
          PFNAME = "";
          PLNAME = "";
          PMIDNAME = "";
          PSUFFIX = "";
          PSSN = "";
        }
        
      } else //no nurse name found
      {
        PFNAME = "";
        PLNAME = "";
        PMIDNAME = "";
        PSUFFIX = "";
        PSSN = "";
        
      }
      secRS.close();
      
    } catch (SQLException sqle) {
      System.out.println("In getNurseName and error: " + sqle);
      sqle.printStackTrace();
    }
  }// end getnursename
  
  private String isANurse(String recordNumber) {
    // Returns the trimmed func of the pesitpos row whose ref is the given personalinfo record
    // number, or "" when there is none or the query fails.
    String returnString = "";
    try {
      if (dLink == null) {
        dLink = new DataLink(m);
      }
      String secPI = "Select func from pesitpos where ref = '" + recordNumber + "'";
      ResultSet secRS = dLink.executeQuery(secPI, true);
      if (secRS.first()) {
        returnString = makeString(secRS.getString("func"));
      } else {
        returnString = "";
      }
      secRS.close();
      return returnString;
    } catch (SQLException sqle) {
      System.out.println("In isANurse and error: " + sqle);
      sqle.printStackTrace();
      returnString = "";
      return returnString;
    }
  }// end isANurse
  
  // A billing group whose first service code is 99173:EP or 92551 is written as a .kid file
  private boolean isDotKidFile() {
    // Reads one mcclaimhealthcarecode of the current billing group and district; the group is a
    // .kid file when that code is exactly "99173:EP" or "92551". With no service rows, or on a
    // query error, it returns false.
    boolean returnBoo = false;
    // No ORDER BY is given, so with mixed codes in a group the result depends on which row the
    // database returns first.
    String servQuery = "SELECT mcclaimhealthcarecode from medicaidservice where " + "mcservbillno = '" + BILLNO + "' and mcservdistrict = '" + DISTRICT + "' limit 1";
    System.out.println("servQuery = " + servQuery);
    if (dLink == null) {
      getConnection();
    }
    try {
      ResultSet servRs = dLink.executeQuery(servQuery, true);
      if (servRs != null) {
        if (servRs.first()) {
          String test = makeString(servRs.getString("mcclaimhealthcarecode"));
          System.out.println("test = " + test);
          if (test.equals("99173:EP") || (test.equals("92551"))) { // this is a .kid file
            System.out.println("test is good for 99173ep");
            returnBoo = true;
          }
        } else {
          System.out.println("No first element found in the result set in the isDotKidFile().");
        }
        servRs.close();
      }
    } catch (SQLException se) {
      System.out.println("In isDotKidFile  and " + se);
      se.printStackTrace();
    }
    return returnBoo;
  }
  
  /**
   * Builds the patient loop and claims of one medicaid row for a regular (.phy) file. It writes
   * the header, then walks the student's services ordered by claim id: each new claim id opens a
   * CLM with its DTP, REF, CRC, HI, NM1*82 and PRV segments, and each service adds LX, SV1, DTP
   * and an optional REF*G1. It sets errorNoService when there are no services and adds to
   * countSegments as it goes.
   */
  private String writeStuRecord(int medRecord, String payerInfo, String provID, String controlNumber) {
    StringBuffer resultB = new StringBuffer();
    String result = "";
    try {
      
      // Obtain patient info from medicaid table
      String query = "SELECT * from medicaid where " + "recnum = " + medRecord + " and mcbillno = '" + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
      if (dLink == null) {
        getConnection();
      }
      ResultSet writeRs = dLink.executeQuery(query, true);
      // The row is assumed to exist, since writeFile just read its recnum with the same billing
      // group and district.
      writeRs.first();
      String sidnoS = makeString(writeRs.getString("mcsidno"));
      String billnoS = makeString(writeRs.getString("mcbillno"));
      String patlnameS = illegalCharCheck(makeString(writeRs.getString("mcpatlname"),"patient last name",sidnoS));
      String patfnameS = illegalCharCheck(makeString(writeRs.getString("mcpatfname"),"patient first name",sidnoS));
      String patmidnameS = illegalCharCheck(makeString(writeRs.getString("mcpatmidname")));
      String patsuffixS = illegalCharCheck(makeString(writeRs.getString("mcpatsuffix")));
      System.out.println(patlnameS + "' " + patfnameS);
      String medicaidnumS = makeString(writeRs.getString("mcpatmedicaidnum"),"medicaid number", (patlnameS + ", " + patfnameS));
      String patadd1S = illegalCharCheck(makeString(writeRs.getString("mcpatadd1"),"patient address",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patadd2S = illegalCharCheck(makeString(writeRs.getString("mcpatadd2")));
      String patcityS = illegalCharCheck(makeString(writeRs.getString("mcpatcity"),"patient city",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patstateS = illegalCharCheck(makeString(writeRs.getString("mcpatstate"),"patient state",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patzipS = illegalCharCheck(makeString(writeRs.getString("mcpatzip"),"patient zip",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patbirthdateS = makeString(writeRs.getString("mcpatbirthdate"),"birthdate",(patlnameS + " " + patfnameS));
      if (!patbirthdateS.equals("")){
        String yr = patbirthdateS.substring(0,4);
        String mo = patbirthdateS.substring(5,7);
        String day = patbirthdateS.substring(8,10);
        patbirthdateS = yr+mo+day;
      }
      String genderS = makeString(writeRs.getString("mcpatgender"),"gender",(patlnameS + ", " + patfnameS));
      String patssnS = makeString(writeRs.getString("mcpatssn"),"social security number",(patlnameS + ", " + patfnameS));
      String transactcodeS = makeString(writeRs.getString("mctransactcode"));
      
      
      // medicaid services table
      int serviceCounter = 0;
      String nextClaimidS = "";
      String servQuery = "SELECT * from medicaidservice where " + "mcservsidno = '" + sidnoS + "' AND " + "mcservbillno = '" + billnoS + "' and mcservdistrict = '" + DISTRICT + "' "
          + "order by mcclaimsubid";
      if (dLink == null) {
        getConnection();
      }
      // Ordering by mcclaimsubid groups the services of one claim together, which the claim-change
      // test below depends on.
      ResultSet servRs = dLink.executeQuery(servQuery, true);
      // A value that cannot match a real claim id, so the first service always opens a claim.
      nextClaimidS = "PRINT CLAIM";
      servRs.beforeFirst();
      // The header is written before the services are read, so it is in the result even when the
      // student turns out to have none.
      writeHeader(writeRs, resultB,payerInfo);
      while (servRs.next()) {
        
        String recS = makeString(servRs.getString("recnum"));
        Date today = new Date();
        String updateS = "UPDATE medicaidservice set mcservsent = 'Y', mcservtransmitdate  = '" + today + "', " + "mcservprovidernum = '" + provID + "', mcservicn = '" + controlNumber + "' "
            + "WHERE recnum = '" + recS + "'";
        // Each service is marked sent with the provider id, time and control number while its text
        // is built, before the file itself is written.
        Update(updateS);
        
        serviceCounter++;
        // when a service is transmitted, mark the consult table
        String healthRecNum = makeString(servRs.getString("mcservhealthrecnum"));
        if (!healthRecNum.equals("")) // that is good there is a full record
                                        // found.
        {
          // A linked consultation gets comedicaidtransmit set when its service is sent; services
          // without mcservhealthrecnum update nothing.
          String consultUpdate = "UPDATE consultation set comedicaidtransmit = '" + today + "' where " + "recnum = '" + healthRecNum + "'";
          if (dLink == null) {
            getConnection();
          }
          Update(consultUpdate);
        }
        // Keep track of how many services the student has
        String claimidS = makeString(servRs.getString("mcclaimsubid"), "claim id number", (patlnameS + ", " + patfnameS));
        String chargesS = makeString(servRs.getString("mcclaimtotalcharges"),"total claim charges", (patlnameS + ", " + patfnameS));
        int chLen = chargesS.length();
        // Values longer than two characters lose their first character, and ".00" endings lose
        // their last three: "$12.00" becomes "12", while "$12.50" becomes "12.50".
        if (chLen > 2) {
          String temp = chargesS.substring(chLen - 2, chLen);
          if (temp.equals("00")) { // no cents, get rid of them
            chargesS = chargesS.substring(0, chLen - 3);
          }
          chargesS = chargesS.substring(1); // get rid of the starting dollar
                                              // sign
        }
        String facilityS = makeString(servRs.getString("mcclaimfacility"),"facility",(patlnameS + ", " + patfnameS));
        String provSignS = makeString(servRs.getString("mcclaimprovsign"),"provider signature", (patlnameS + ", " + patfnameS));
        String benefitsS = makeString(servRs.getString("mcclaimbenefits"),"benefits assigned", (patlnameS + ", " + patfnameS));
        String releaseS = makeString(servRs.getString("mcclaimrelease"),"release information", (patlnameS + ", " + patfnameS));
        // An empty program code is filled from mdclaimprogram of the district defaults through
        // checkDefault.
        String programS = checkDefault(makeString(servRs.getString("mcclaimprogram")),
                                         "mcclaimprogram");
        String delayS = makeString(servRs.getString("mcclaimdelay"));
        String priorAuthorS = makeString(servRs.getString("mcclaimpriorauthor"));
        String initialS = makeString(servRs.getString("mcclaiminitialdate"));
        // Date values are cut from yyyy-MM-dd into yyyyMMdd by position, as in writeHeader.
        if (!initialS.equals("")){
          String yr = initialS.substring(0,4);
          String mo = initialS.substring(5,7);
          String day = initialS.substring(8,10);
          initialS = yr+mo+day;
        }
        String srvDateS = servRs.getString("mcservdate");
       
        
        // mcservdate is not trimmed or checked for blanks here; a null stays null and is written
        // as "null" in the DTP segment.
        if (srvDateS != null && !srvDateS.equals("")){
          String yr = srvDateS.substring(0,4);
          String mo = srvDateS.substring(5,7);
          String day = srvDateS.substring(8,10);
          srvDateS = yr+mo+day;
        }
        String prodQualS = makeString(servRs.getString("mcservprodqual"));
        String prodIDS = makeString(servRs.getString("mcservprodid"));
        String amountS = makeString(servRs.getString("mcservamount"),"service amount", (patlnameS + ", " + patfnameS));
        int amLen = amountS.length();
        // Same money formatting as the claim charges: the first character goes, and a ".00" ending
        // is cut off.
        if (amLen > 2) {
          String temp = amountS.substring(amLen - 2, amLen);
          if (temp.equals("00")) { // no cents, get rid of them
            amountS = amountS.substring(0, amLen - 3);
          }
          amountS = amountS.substring(1); // get rid of the starting dollar sign
        }
        String unitS = makeString(servRs.getString("mcservunit"),"service units", (patlnameS + ", " + patfnameS));
        String quantityS = makeString(servRs.getString("mcservquantity"),"service quantity", (patlnameS + ", " + patfnameS));
        String epsdtS = makeString(servRs.getString("mcservepsdt"));
        String familyS = makeString(servRs.getString("mcservfamily"));
        
        // Provider Loop 1
        String[] provS = new String[6];
        // Slot 0 is the provider taxonomy value for PRV, slots 1 to 4 the name parts and slot 5
        // the number written after the 34 qualifier.
        provS[0] = makeString(servRs.getString("mcprovrefidcode"));
        provS[1] = illegalCharCheck(makeString(servRs.getString("mcprovlname")));
        provS[2] = illegalCharCheck(makeString(servRs.getString("mcprovfname")));
        provS[3] = illegalCharCheck(makeString(servRs.getString("mcprovmidname")));
        provS[4] = illegalCharCheck(makeString(servRs.getString("mcprovsuffix")));
        provS[5] = makeString(servRs.getString("mcprovssn"));
        
        // if the claim id number changes, start a new claim and reset the
        // service counter to 1
        if (!claimidS.equals(nextClaimidS))
        {
          // A new claim restarts LX numbering at 1; serviceCounter can only be 0 after the loop
          // when no service rows existed.
          serviceCounter = 1;
          resultB.append("CLM*"+claimidS+"*"+chargesS+"***"+facilityS+"::"+transactcodeS);
          // A present program code is moved two elements past the patient signature by its "**"
          // prefix.
          if (!programS.equals("")) {
            programS = "**" + programS;
          }
          // The delay code always ends up in the same CLM element: ten stars when no program code
          // was written, eight when the program's own two stars already moved it.
          if (!delayS.equals("") && programS.equals("")) {
            delayS = "**********" + delayS;
          } else if (!delayS.equals("")) {
            delayS = "********" + delayS;
          }
          String provAcceptS = makeString(servRs.getString("mcclaimprovaccept"), "Provider Accept Assignment Code " , (patlnameS + ", " + patfnameS));
          String patientSignS = checkDefault(makeString(servRs.getString("mcclaimpatientsign")), "mcclaimpatientsign");
          resultB.append("*"+provSignS+"*"+provAcceptS+"*"+benefitsS+"*");
          resultB.append(releaseS+"*"+patientSignS+programS+delayS+"~");
          // DTP*431 is written only when an initial date exists and is counted on its own.
          if (!initialS.equals("")) {
            resultB.append("DTP*431*D8*"+initialS+"~");
            countSegments++;
          }
          String primaryDiagnosisS = makeString(servRs.getString("mcclaimhealthcarecode"), "Diagnosis Code 1 ", (patlnameS + ", " + patfnameS));
          String diagnosis2S = makeString(servRs.getString("mcclaimhealthcarecode2"));
          String diagnosis3S = makeString(servRs.getString("mcclaimhealthcarecode3"));
          String diagnosis4S = makeString(servRs.getString("mcclaimhealthcarecode4"));
          String epsdtGivenS = makeString(servRs.getString("mcclaimepsdt"), "Was an EPSDT referral given to the patient? ", (patlnameS + ", " + patfnameS));
          String epsdtGivenCondS = makeString(servRs.getString("mcclaimcond"), "EPSDT Condition ", (patlnameS + ", " + patfnameS));
          // This REF*D9 value is fixed in the code and written unchanged for every claim.
          resultB.append("REF*D9*17312345600006351~");
          resultB.append("CRC*ZZ*"+epsdtGivenS+"*"+epsdtGivenCondS+"~");
          // The primary code goes in a BK element, and up to three more non-empty codes follow as
          // BF elements in the same HI segment.
          resultB.append("HI*BK:"+primaryDiagnosisS);
          if (!diagnosis2S.equals("")){
            resultB.append("*BF:"+diagnosis2S);
          }
          if (!diagnosis3S.equals("")){
            resultB.append("*BF:"+diagnosis3S);
          }
          if (!diagnosis4S.equals("")){
            resultB.append("*BF:"+diagnosis4S);
          }
          resultB.append("~");
          // The four are CLM, REF*D9, CRC and HI.
          countSegments+=4;
          // With the loop this gives NM1*82*1*LAST*FIRST*MID**SUFFIX*34*NUMBER~; the extra star
          // before the suffix leaves one element empty.
          resultB.append("NM1*82*1*");
          for (int j = 1; j < 5; j++) {
            if (j == 4) {
              resultB.append("*" + provS[j] + "*");
            } else {
              resultB.append(provS[j] + "*");
            }
          }
          resultB.append("34*"+provS[5]+"~");
          resultB.append("PRV*PE*ZZ*"+provS[0]+"~");
          countSegments+=2;
          
        }
        // Remembered so that the next service with the same claim id becomes another LX line of
        // this claim instead of a new CLM.
        nextClaimidS = claimidS;
        String diagnosisRefS = makeString(servRs.getString("mcservdiagnosisref"),"Diagnosis Code Pointer", (patlnameS + ", " + patfnameS));
        String diagnosisRef2S = makeString(servRs.getString("mcservdiagnosisref2"));
        String diagnosisRef3S = makeString(servRs.getString("mcservdiagnosisref3"));
        String diagnosisRef4S = makeString(servRs.getString("mcservdiagnosisref4"));
        // write the lx record
        resultB.append("LX*"+serviceCounter+"~");
        // SV1 is qualifier:code, amount, unit, quantity, two empty elements, then the diagnosis
        // pointers joined by ":".
        resultB.append("SV1*"+prodQualS+":"+prodIDS+"*"+amountS+"*");
        resultB.append(unitS+"*"+quantityS+"***" +diagnosisRefS);
        if (!diagnosisRef2S.equals("")){
          resultB.append(":"+diagnosisRef2S);
        }
        if (!diagnosisRef3S.equals("")){
          resultB.append(":"+diagnosisRef3S);
        }  
        if (!diagnosisRef4S.equals("")){
          resultB.append(":"+diagnosisRef4S);
        }
        // The star prefixes place EPSDT and family planning in fixed SV1 elements: "****E" then
        // "*F" with both, or "*****F" when only family planning is set.
        if (!epsdtS.equals("") ){
          resultB.append("****"+epsdtS);
        }
         if (!familyS.equals("") && !epsdtS.equals("")) {
          resultB.append("*" +familyS);
        } else if (!familyS.equals("") && epsdtS.equals("")) {
          resultB.append("*****" +familyS);
        }
        resultB.append("~");
        resultB.append("DTP*472*D8*"+srvDateS+"~");
        if (!priorAuthorS.equals("")){
          resultB.append("REF*G1*"+priorAuthorS+"~");
          countSegments++;
        }
         // The three are LX, SV1 and DTP*472; the optional REF*G1 was counted just above.
         countSegments+=3;
      }
      // if the student has no medicaid services, do not use
      if (serviceCounter == 0) {
        // Tells writeFile to drop this student's text and restore the segment count.
        errorNoService = true;
      }
    } catch (Exception e) {
      // On any failure the partial text is still returned, and errorNoService is set only if the
      // loop never ran.
      String message = e.getMessage();
      System.out.println(message);
      e.printStackTrace();
      showErrorDlg(message);
    }
    result = resultB.toString();
    return result;
  }// end writeStuRecord
  
  /**
   * The .kid version of writeStuRecord, with the same header, service marking and money and date
   * handling. Each new claim writes K3 segments for immunization, suspected conditions and an
   * optional R1 referral, plus a chosen CRC, instead of the REF, CRC and HI of the regular file.
   * SV1 carries no diagnosis pointers, and sent services mark both vision and hearing rows.
   */
  private String writeVisionStuRecord(int medRecord, String payerInfo, String provID,String controlNumber) {
    StringBuffer resultB = new StringBuffer();
    String result = "";
    try {
      
      // Obtain patient info from medicaid table
      String query = "SELECT * from medicaid where " + "recnum = " + medRecord + " and mcbillno = '" + BILLNO + "' and mcdistrict = '" + DISTRICT + "'";
      if (dLink == null) {
        getConnection();
      }
      ResultSet writeRs = dLink.executeQuery(query, true);
      writeRs.first();
      String sidnoS = makeString(writeRs.getString("mcsidno"));
      String billnoS = makeString(writeRs.getString("mcbillno"));
      String patlnameS = illegalCharCheck(makeString(writeRs.getString("mcpatlname"),"patient last name",sidnoS));
      String patfnameS = illegalCharCheck(makeString(writeRs.getString("mcpatfname"),"patient first name",sidnoS));
      String patmidnameS = illegalCharCheck(makeString(writeRs.getString("mcpatmidname")));
      String patsuffixS = illegalCharCheck(makeString(writeRs.getString("mcpatsuffix")));
      System.out.println(patlnameS + "' " + patfnameS);
      String medicaidnumS = makeString(writeRs.getString("mcpatmedicaidnum"),"medicaid number", (patlnameS + ", " + patfnameS));
      String patadd1S = illegalCharCheck(makeString(writeRs.getString("mcpatadd1"),"patient address",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patadd2S = illegalCharCheck(makeString(writeRs.getString("mcpatadd2")));
      String patcityS = illegalCharCheck(makeString(writeRs.getString("mcpatcity"),"patient city",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patstateS = illegalCharCheck(makeString(writeRs.getString("mcpatstate"),"patient state",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patzipS = illegalCharCheck(makeString(writeRs.getString("mcpatzip"),"patient zip",(patlnameS + ", " + patfnameS +" - " + sidnoS)));
      String patbirthdateS = makeString(writeRs.getString("mcpatbirthdate"),"birthdate",(patlnameS + " " + patfnameS));
      String guardianLName = makeString(writeRs.getString("mcpatguardlname"));
      String guardianFName = makeString(writeRs.getString("mcpatguardfname"));
      String guardianMidName = makeString(writeRs.getString("mcpatguardmidname"));
      if (!patbirthdateS.equals("")){
        String yr = patbirthdateS.substring(0,4);
        String mo = patbirthdateS.substring(5,7);
        String day = patbirthdateS.substring(8,10);
        patbirthdateS = yr+mo+day;
      }
      String genderS = makeString(writeRs.getString("mcpatgender"),"gender",(patlnameS + ", " + patfnameS));
      String patssnS = makeString(writeRs.getString("mcpatssn"),"social security number",(patlnameS + ", " + patfnameS));
      String transactcodeS = makeString(writeRs.getString("mctransactcode"));
      
      
      // medicaid services table
      int serviceCounter = 0;
      String nextClaimidS = "";
      String servQuery = "SELECT * from medicaidservice where " + "mcservsidno = '" + sidnoS + "' AND " + "mcservbillno = '" + billnoS + "' and mcservdistrict = '" + DISTRICT + "' "
          + "order by mcclaimsubid";
      System.out.println("servQuery = " + servQuery);
      if (dLink == null) {
        getConnection();
      }
      ResultSet servRs = dLink.executeQuery(servQuery, true);
      nextClaimidS = "PRINT CLAIM";
      servRs.beforeFirst();
      // writeHeader sees dotKidFile as true in this path, so the guardian loop is included for
      // every student.
      writeHeader(writeRs, resultB,payerInfo);
      while (servRs.next()) { 
      String recS = makeString(servRs.getString("recnum"));
      Date today = new Date();
      String updateS = "UPDATE medicaidservice set mcservsent = 'Y', mcservtransmitdate  = '" + today + "', " + "mcservprovidernum = '" + provID + "', mcservicn = '" + controlNumber + "' "
          + "WHERE recnum = '" + recS + "'";
      Update(updateS);
        
      serviceCounter++;
      // when a service is transmitted, mark the vision and hearing tables
      String healthRecNum = makeString(servRs.getString("mcservhealthrecnum"));
      if (!healthRecNum.equals("")) // that is good there is a full record
                                      // found.
      {
        // The same health record number is used for the vision and the hearing update, so
        // whichever table has a row with that recnum is stamped.
        String consultUpdate = "UPDATE vision set vitransmit = '" + today + "' where " + "recnum = '" + healthRecNum + "'";
        if (dLink == null) {
          getConnection();
        }
        Update(consultUpdate);
      }
      if (!healthRecNum.equals("")) // that is good there is a full record
                                      // found.
      {
        String consultUpdate = "UPDATE hearing set hrtransmit = '" + today + "' where " + "recnum = '" + healthRecNum + "'";
        if (dLink == null) {
          getConnection();
        }
        Update(consultUpdate);
      }
      
      // Keep track of how many services the student has
      String claimidS = makeString(servRs.getString("mcclaimsubid"), "claim id number", (patlnameS + ", " + patfnameS));
      String chargesS = makeString(servRs.getString("mcclaimtotalcharges"),"total claim charges", (patlnameS + ", " + patfnameS));
      int chLen = chargesS.length();
      if (chLen > 2) {
        String temp = chargesS.substring(chLen - 2, chLen);
        if (temp.equals("00")) { // no cents, get rid of them
          chargesS = chargesS.substring(0, chLen - 3);
        }
        chargesS = chargesS.substring(1); // get rid of the starting dollar
                                            // sign
      }
      String facilityS = makeString(servRs.getString("mcclaimfacility"),"facility",(patlnameS + ", " + patfnameS));
      String provSignS = makeString(servRs.getString("mcclaimprovsign"),"provider signature", (patlnameS + ", " + patfnameS));
      String benefitsS = makeString(servRs.getString("mcclaimbenefits"),"benefits assigned", (patlnameS + ", " + patfnameS));
      String releaseS = makeString(servRs.getString("mcclaimrelease"),"release information", (patlnameS + ", " + patfnameS));
      String programS = checkDefault(makeString(servRs.getString("mcclaimprogram")),
                                       "mcclaimprogram");
      String delayS = makeString(servRs.getString("mcclaimdelay"));
      String priorAuthorS = makeString(servRs.getString("mcclaimpriorauthor"));
      String initialS = makeString(servRs.getString("mcclaiminitialdate"));
      if (!initialS.equals("")){
        String yr = initialS.substring(0,4);
        String mo = initialS.substring(5,7);
        String day = initialS.substring(8,10);
        initialS = yr+mo+day;
      }
      String srvDateS = makeString(servRs.getString("mcservdate"));


      if (srvDateS != null && !srvDateS.equals("")){
        String yr = srvDateS.substring(0,4);
        String mo = srvDateS.substring(5,7);
        String day = srvDateS.substring(8,10);
        srvDateS = yr+mo+day;
      }
      String prodQualS = makeString(servRs.getString("mcservprodqual"));
      String prodIDS = makeString(servRs.getString("mcservprodid"));
      String amountS = makeString(servRs.getString("mcservamount"),"service amount", (patlnameS + ", " + patfnameS));
      int amLen = amountS.length();
      if (amLen > 2) {
        String temp = amountS.substring(amLen - 2, amLen);
        if (temp.equals("00")) { // no cents, get rid of them
          amountS = amountS.substring(0, amLen - 3);
        }
        amountS = amountS.substring(1); // get rid of the starting dollar sign
      }
      String unitS = makeString(servRs.getString("mcservunit"),"service units", (patlnameS + ", " + patfnameS));
      String quantityS = makeString(servRs.getString("mcservquantity"),"service quantity", (patlnameS + ", " + patfnameS));
      String epsdtS = makeString(servRs.getString("mcservepsdt"));
      String familyS = makeString(servRs.getString("mcservfamily"));
      
      // Provider Loop 1
      String[] provS = new String[6];
      provS[0] = makeString(servRs.getString("mcprovrefidcode"));
      provS[1] = illegalCharCheck(makeString(servRs.getString("mcprovlname")));
      provS[2] = illegalCharCheck(makeString(servRs.getString("mcprovfname")));
      provS[3] = illegalCharCheck(makeString(servRs.getString("mcprovmidname")));
      provS[4] = illegalCharCheck(makeString(servRs.getString("mcprovsuffix")));
      provS[5] = makeString(servRs.getString("mcprovssn"));
      // K3 information
      String sc = makeString(servRs.getString("mcservsc"));
      // default to N when not set
      if (sc.equals("")){
        // A blank suspected-condition flag becomes N, which gives the "K3*SC$N" segment and a CRC
        // of N*NU below.
        sc="N";
      }
      String suspCond = makeString(servRs.getString("mcservsuspcond"));
      String suspCondCare = makeString(servRs.getString("mcservsuspcondcare"));
      String refReason = makeString(servRs.getString("mcservrefreason"));
      // The referral doctor's first name is cut to 5 characters and the last name to 15.
      String refDrFName = StringUtil.truncate(makeString(servRs.getString("mcservrefdrfname")),5);
      String refDrLName = StringUtil.truncate(makeString(servRs.getString("mcservrefdrlname")),15);
      String refDrAC = makeString(servRs.getString("mcservrefdrac"));
      String refDrPrefix = makeString(servRs.getString("mcservrefdrprefix"));
      String refDrPhone = makeString(servRs.getString("mcservrefdrphone"));
      // Without a stored referral doctor, the district's preferred one is used, chosen by
      // suspCond: B for vision, C for hearing. Any other value leaves the fields empty.
      if(refDrLName.length()<1){
        System.out.println("Absent Referral Doctor");
        Vector tempVec = new Vector();
        checkReferral(tempVec,suspCond);
        if(tempVec.size()>0){
          refDrLName=tempVec.elementAt(0).toString();
          refDrFName=tempVec.elementAt(1).toString();
          refDrAC=tempVec.elementAt(2).toString();
          refDrPrefix=tempVec.elementAt(3).toString();
          refDrPhone=tempVec.elementAt(4).toString();
        }
      }      
      String immUpToDate = makeString(servRs.getString("mcservimmuptodate"));
      //reason is written only if not up to date
      String immUpToDateReason = makeString(servRs.getString("mcservimmuptodatereas"));
      String apptDate = makeString(servRs.getString("mcservapptdate"));
      // The appointment date uses a two-digit year, so yyyy-MM-dd becomes yyMMdd.
      if (apptDate != null && !apptDate.equals("")){
        String yr = apptDate.substring(2,4);
        String mo = apptDate.substring(5,7);
        String day = apptDate.substring(8,10);
        apptDate = yr+mo+day;
      }
      if(refReason.length()!=0){
        refReason = this.illegalCharCheck(refReason);
      }
     
      
      // if the claim id number changes, start a new claim and reset the
      // service counter to 1
      if (!claimidS.equals(nextClaimidS))
      {
        // Each claim writes CLM, optional DTP*431, the K3 group, an optional CRC and NM1*82 with
        // PRV; the services then follow as LX lines.
        serviceCounter = 1;
        resultB.append("CLM*"+claimidS+"*"+chargesS+"***"+facilityS+"::"+transactcodeS);
        if (!programS.equals("")) {
          programS = "**" + programS;
        }
        if (!delayS.equals("") && programS.equals("")) {
          delayS = "**********" + delayS;
        } else if (!delayS.equals("")) {
          delayS = "********" + delayS;
        }
        String provAcceptS = makeString(servRs.getString("mcclaimprovaccept"), "Provider Accept Assignment Code " , (patlnameS + ", " + patfnameS));
        String patientSignS = checkDefault(makeString(servRs.getString("mcclaimpatientsign")), "mcclaimpatientsign");
        resultB.append("*"+provSignS+"*"+provAcceptS+"*"+benefitsS+"*");
        resultB.append(releaseS+"*"+patientSignS+programS+delayS+"~");
        if (!initialS.equals("")) {
          resultB.append("DTP*431*D8*"+initialS+"~");
          countSegments++;
        }
        // A blank immunization status is sent as Y, and only an N carries the reason after a "$".
        if (immUpToDate.equals("")){
          immUpToDate = "Y";
        }
        String k3AddOn = "K3*IM$"+immUpToDate;
        if(immUpToDate.equals("N")){
          k3AddOn = k3AddOn+"$"+immUpToDateReason+"~";
        }else{
          k3AddOn = k3AddOn+"~";
        }
        resultB.append(k3AddOn);
        //add count to this loop
        countSegments++;
        k3AddOn = "K3*SC$"+sc;
        // Each character of suspCond gets its own K3 line followed by the care code: "BC" with
        // care "O" gives K3*SC$Y$BO~K3*SC$Y$CO~.
        if(sc.equals("Y")){ // one K3 line for each suspected condition
          String [] scArray = new String[suspCond.length()];
          for (int i = 0; i<suspCond.length(); i++){
            System.out.println("i = "+i);
            scArray[i] = suspCond.substring(i,i+1);
          }
          for (int j = 0; j<scArray.length; j++){
            k3AddOn = "K3*SC$Y$"+scArray[j]+suspCondCare+"~" ;
            resultB.append(k3AddOn) ;
            countSegments++ ;
          }  
        }else{ //if no suspicious condition, mark to N
          k3AddOn = k3AddOn+"~";
          resultB.append(k3AddOn);
          countSegments++;
        }
        //if a referral was made, write it.
        System.out.println("refreason = "+refReason);
        // The R1 referral segment is written only when the care code is O, in either case.
        if(suspCondCare.equalsIgnoreCase("O")){
          System.out.println("k3AddOn = "+k3AddOn);
          // A missing reason gets a fixed default only when suspCond is exactly B or C; longer
          // values keep the empty reason.
          if (refReason.equals("")) { // default
            if (suspCond.equals("B")) { // vision referral
              refReason = "36810";   // default reason code
            } else if (suspCond.equals("C")) {
              refReason = "3899";
            }
          }
          System.out.println("refreason = " + refReason);
          // R1 joins condition, appointment date, reason, doctor last and first name and the three
          // phone parts without separators between the phone parts, all split by "$".
          k3AddOn = "K3*R1$" + suspCond + "$" + apptDate + "$"+ refReason + "$" + refDrLName + "$" + refDrFName + "$" +  refDrAC+refDrPrefix+refDrPhone+ "~";
          System.out.println("k3AddOn = " + k3AddOn);
          resultB.append(k3AddOn);
          countSegments++;
        }//end of R1 info
      // Checked in order: a reason (including a default set above) gives Y*ST, otherwise a Y flag
      // gives Y*S2, otherwise N gives N*NU; any other flag value writes no CRC.
      if(!refReason.equals("")){
        resultB.append("CRC*ZZ*Y*ST~");
        countSegments++;
      }else if(sc.equals("Y")){
        resultB.append("CRC*ZZ*Y*S2~");
        countSegments++;
      }else if (sc.equals("N")){
        resultB.append("CRC*ZZ*N*NU~");
        countSegments++;
      }
        String primaryDiagnosisS = makeString(servRs.getString("mcclaimhealthcarecode"), "Diagnosis Code 1 ", (patlnameS + ", " + patfnameS));
        // This path writes no HI segment, so this increment is what counts the CLM segment opened
        // above.
        countSegments ++;
        resultB.append("NM1*82*1*");
        for (int j = 1; j < 5; j++) {
          if (j == 4) {
            resultB.append("*" + provS[j] + "*");
          } else {
            resultB.append(provS[j] + "*");
          }
        }
        resultB.append("34*"+provS[5]+"~");
        resultB.append("PRV*PE*ZZ*"+provS[0]+"~");
        countSegments+=2;
        
      }
      nextClaimidS = claimidS;
      // write the lx record
      resultB.append("LX*"+serviceCounter+"~");
      // Unlike the regular file there are no diagnosis pointers, only four empty elements after
      // the quantity.
      resultB.append("SV1*"+prodQualS+":"+prodIDS+"*"+amountS+"*");
      resultB.append(unitS+"*"+quantityS+"****" );
      if (!epsdtS.equals("") ){
        resultB.append("****"+epsdtS);
      }
       if (!familyS.equals("") && !epsdtS.equals("")) {
        resultB.append("*" +familyS);
      } else if (!familyS.equals("") && epsdtS.equals("")) {
        resultB.append("*****" +familyS);
      }
      resultB.append("~");
      resultB.append("DTP*472*D8*"+srvDateS+"~");
      if (!priorAuthorS.equals("")){
        resultB.append("REF*G1*"+priorAuthorS+"~");
        countSegments++;
      }
       // The three are LX, SV1 and DTP*472, as in writeStuRecord.
       countSegments+=3;
      }
      // if the student has no medicaid services, do not use
      if (serviceCounter == 0) {
        errorNoService = true;
      }
    } catch (Exception e) {
      String message = e.getMessage();
      System.out.println(message);
      e.printStackTrace();
      showErrorDlg(message);
    }
    result = resultB.toString();
    return result;
  }// end writeVisionStuRecord
  /** Fills vec with the default referral doctor (last name, first name, area code,
   * prefix, phone) for vision (B) or hearing (C) from the saved preferences.
   */
  private void checkReferral(Vector vec, String letter){ 
    // Appends five values to vec (doctor last name, first name, area code, prefix, phone) from the
    // GetReferralPanel preferences, vision for B and hearing for C. Any other letter leaves vec
    // empty, which the caller takes as no default doctor.
    System.out.println("letter = "+letter);
    // Create a miscPreference object with an applicationName of:
      // "GetReferralPanel" and load up the preference values associated with
      // that panel.
      GRPPreference = new miscPreferences(DISTRICT,SCHOOLNUM,userLogin,"GetReferralPanel",Master.getConnection() );
      // checkTable is called before any getPreference read on the new preferences object.
      GRPPreference.checkTable();
     try{
      //vision referral information
      String drLNameVision = GRPPreference.getPreference("drLNameVision");
      String drFNameVision = GRPPreference.getPreference("drFNameVision");
      String acVision = GRPPreference.getPreference("drACVision");
      String prefixVision = GRPPreference.getPreference("drPrefixVision");
      String phoneVision = GRPPreference.getPreference("drPhoneVision");
      //hearing referral information
      String drLNameHearing = GRPPreference.getPreference("drLNameHearing");
      String drFNameHearing = GRPPreference.getPreference("drFNameHearing");
      String acHearing = GRPPreference.getPreference("drACHearing");
      String prefixHearing = GRPPreference.getPreference("drPrefixHearing");
      String phoneHearing = GRPPreference.getPreference("drPhoneHearing");
      
      // Only an exact "B" or "C" matches, so a multi-letter condition such as "BC" adds nothing.
      if(letter.equals("B")){ 
        vec.addElement(drLNameVision);//lastname
        vec.addElement(drFNameVision); //firstname
        vec.addElement(acVision);//areacode
        vec.addElement(prefixVision);//prefix
        vec.addElement(phoneVision);//phonenumber
      }else if(letter.equals("C")){
        
        vec.addElement(drLNameHearing);//lastname
        vec.addElement(drFNameHearing); //firstname
        vec.addElement(acHearing);//areacode
        vec.addElement(prefixHearing);//prefix
        vec.addElement(phoneHearing);//phonenumber
      }
     }
     catch ( Exception oops){
      System.out.println("Vec is empty");
     }
  }//end of checkReferral
  /**
   * Shows a save dialog and returns the chosen path with ".kid" or ".phy" added by dotKidFile, so
   * choosing "june" gives "june.kid". Cancel returns null.
   */
  private String fileChooser() {
    String fname = "";
    int choice = -1;
    // Used when the chosen name trims to empty, which gives "medDat.txt" plus the extension in the
    // working directory.
    File xmitfile = new File("medDat.txt");
    JFileChooser fc = new JFileChooser();
    int savechoice = fc.showSaveDialog(this);
    if (savechoice != JFileChooser.APPROVE_OPTION) {
      return null;
    }
    // Only the name part is checked for blanks; the full path is taken from getSelectedFile when
    // it is non-blank.
    fname = fc.getSelectedFile().getName();
    if (fname != null) {
      fname = fname.trim();
      if (fname.length() > 0) {
        xmitfile = fc.getSelectedFile();
      }
    }
    String returnString = "";
    if (dotKidFile) {
      returnString = xmitfile.toString()+".kid";
    } else {
      returnString = xmitfile.toString()+".phy";
    }
    return returnString;
  }
  
  public void showInfoDlg(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Information!", JOptionPane.INFORMATION_MESSAGE);
  }
  
  public void showErrorDlg(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
  }
  /**
   * Returns test unless it is null or empty; then it reads the same column from the district's
   * medicaiddefaults row, with the first "mc" changed to "md": "mcclaimpatientsign" reads
   * mdclaimpatientsign.
   */
  public String checkDefault(String test, String elementName){
    String returnString = test;
    String newElement =elementName.replaceFirst("mc", "md");
    if(null==returnString||returnString.equals("")){
      //go fetch the value from the defaults table
      String defQuery = "SELECT "+newElement+" from medicaiddefaults where " +"mddistrict = '" + DISTRICT + "' limit 1";
        if (dLink == null) {
          getConnection();
        }
        try{
        ResultSet defRs = dLink.executeQuery(defQuery, true);
        if(defRs!=null){
          // With no defaults row, getString throws, and the catch leaves the original empty value
          // as the result.
          defRs.first();
          returnString = makeString(defRs.getString(1));
        }
      } catch (SQLException s){
        //error, no value so the string may be considered null
      }    
    }
    return returnString;
  }
  
  public void showWarningDlg(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
  }
}
