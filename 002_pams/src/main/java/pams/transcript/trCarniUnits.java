/*
 * Builds a full-screen Swing report of the credits each student has earned and is scheduled to
 * earn per course category, and marks students who fall short of per-grade requirements or hold a
 * failing semester mark. The Master constructor checks permission, loads saved setup choices and
 * credit requirements, builds the frame through jbInit and opens the setup dialog. Pressing OK
 * starts a worker thread that runs create_sidVector and then create_tableVector, which fills
 * completeTableV and rebuilds the table through create_blank_table. Earned credits come from a
 * reused transcript workstation, current-year credits from the schedule tables, and failing marks
 * from grades. The table's cell renderer compares each category with gradReq and records every
 * shortfall in notEnoughCredits, which cmdPrint reads to fill a Jasper report.
 */
package pams.transcript;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.transcripts.trGradRequirements;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.miscColumnGroup;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class trCarniUnits extends JFrame {

  /**
   * Created only by the Master constructor. initialize_jComboDistrict runs its parameterless
   * district query through it, while every other query goes through executeBound on master's
   * connection.
   */
  private DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();
  UIJasperViewer uijv = null;
  /**
   * Stays NOLOGIN unless secadd reports a login that is non-null, is not the text null and is not
   * blank. The value is passed to miscPreferences together with the district and school scope.
   */
  private String username="NOLOGIN"; 
  private miscPreferences mp = null;
  private JPanel jPanel1 = new JPanel();
  private GregorianCalendar dateToday;
  private String dateYear;
  private String dateMonth;
  private String dateDay;
  private String dateCur;
  /**
   * The 24 column titles that create_blank_table builds for the main table. Each category has an
   * ERN and a CYR column, followed by TOT ERN, TOT PRJ and SPED.
   */
  private Vector headers;
  /**
   * A placeholder row of empty strings, 23 long for the main table and 6 long for the detail
   * table. It is added only when the row vector is empty, so a table with no data still shows its
   * headers.
   */
  private Vector blankValues;
  private Vector completeTableV;
  private GetCurrYear getMyYear;
  private String District;
  private String SchoolFrom;
  private String SchoolTo;
  private String Year;
  private String GradeFrom;
  private String GradeTo;
  private JTable jTable1;
  private JButton cmdQuit = new JButton();
  private JButton cmdTerms = new JButton();
  private JButton cmdHelp = new JButton();
  private JButton cmdSetup = new JButton();
  /**
   * Trimmed stsidno strings collected by create_sidVector. create_tableVector builds one row per
   * entry, in this order.
   */
  private Vector sidVector;
  private Vector rowV;
  /**
   * The row being built in create_tableVector. A fresh vector is made for each student and for the
   * totals and average rows, so rows already added to completeTableV are never written to again by
   * the loop.
   */
  private Vector tableRow;
  private FlowLayout flowLayout1 = new FlowLayout();
  /**
   * A non-modal setup dialog. cmdOK reads its combos when pressed, so a run always uses the values
   * shown here at that moment.
   */
  private JDialog setupBox = new JDialog(this, "Carnegie Unit Requirements Setup", false);
  private JPanel jPanel2 = new JPanel();
  private JButton cmdOK = new JButton();
  private JButton cmdCancel = new JButton();
  private StringBuffer captureFile = new StringBuffer();
  private GridLayout gridLayout1 = new GridLayout();
  private JPanel jPanel3 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout1 = new BorderLayout();
  private Master master;
  private boolean hasKP;
  /**
   * The school and district scope of the login. When master.pk is not Y they are 700 and 900, and
   * the district and school combo builders widen their lists when the scope holds those values.
   */
  private String schoolNumberS;
  private String schoolDistrictS;
  /**
   * The permission code from secadd when master.pk is Y. A value of NA stops construction before
   * jbInit. Otherwise the non-pk branch sets RW.
   */
  private String Permit;
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JButton cmdPrint = new JButton();
  private String time;
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboDistrict = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboSchoolFrom = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JComboBox jComboSchoolTo = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboYear = new JComboBox();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JComboBox jComboGradeFrom = new JComboBox();
  JLabel jLabel10 = new JLabel();
  JComboBox jComboGradeTo = new JComboBox();
  JLabel jLabel11 = new JLabel();
  JCheckBox chkLeave = new JCheckBox();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  /**
   * A non-modal box shown while the worker thread runs. create_tableVector updates its label and
   * bar for each student and disposes it before rebuilding the table.
   */
  JDialog progressBox = new JDialog(this, "Processing Students", false);
  JLabel progresslbl = new JLabel();
  /**
   * The thread running create_sidVector. It is set in cmdOK, and cmdQuit stops it if it is still
   * set.
   */
  Thread sidThread = null;
  JProgressBar jProgressBar1 = new JProgressBar();
  /**
   * These are running sums across all students. engTotal to regTotal hold earned credits per
   * category and totTotal holds their total. The ce to cr totals hold current-year credits per
   * category, totPRJ holds the latest student's projected total and grandPRJTotal holds the sum of
   * projected totals. create_tableVector resets them, writes them into the zzTOTALS row, then
   * divides them by the student count for the zzzAVG row.
   */
  private float engTotal = 0.0f;
  private float compTotal = 0.0f;
  private float mathTotal = 0.0f;
  private float socTotal = 0.0f;
  private float sciTotal = 0.0f;
  private float hlthTotal = 0.0f;
  private float forTotal = 0.0f;
  private float vocTotal = 0.0f;
  private float regTotal = 0.0f;
  private float totTotal = 0.0f;
  private float totPRJ = 0.0f;
  private float grandPRJTotal = 0.0f;
  private float ceTotal = 0.0f;
  private float ccTotal = 0.0f;
  private float cmTotal = 0.0f;
  private float csTotal = 0.0f;
  private float ciTotal = 0.0f;
  private float chTotal = 0.0f;
  private float cfTotal = 0.0f;
  private float cvTotal = 0.0f;
  private float crTotal = 0.0f;
  private Vector totalsV;
  private Vector tableRow2;
  private Vector completeTableV2;
  private Vector headers2;
  private JTable jTable2;
  /**
   * A detail dialog opened by a CYR cell click. create_table2 places a new JTable in jScrollPane2
   * on each call, so the dialog shows the last student and group that was clicked.
   */
  JDialog table2Screen = new JDialog(this, "Student Transcript for Catagory", false);
  JPanel jPanel5 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  private Color ltGreen = new Color(139, 229, 184);
  private Color pink = new Color(254, 82, 212);
  /**
   * Created in cmdOK from the instant the frame was built. create_tableVector uses it to mark SPED
   * rows, so it has to exist before the worker thread starts.
   */
  private miscIsJsped JSPEDCheck = null;  
  private JDialog helpBox = new JDialog(this, "Carnegie Unit Earned Report Help", false);
  private JPanel helpPane;
  private Dimension screenSize;
  /**
   * Maps a sidno to the course group of its first failing semester grade in the selected year. It
   * is rebuilt on every run and read by the renderer for the name column and by cmdPrint for
   * isFailing. It stays null until the first run.
   */
  private HashMap failingStu;  
  /**
   * Each key is a sidno followed by a category code such as ENGL or TOTPRJ, and each value is
   * always EXISTS. Entries are added only inside the table's getCellRenderer, so a category is
   * recorded only once its cell has been rendered. The map is replaced at the start of each
   * create_tableVector run.
   */
  private HashMap notEnoughCredits;
  /**
   * Holds one plain renderer per table column, carrying that column's background color and
   * tooltip. getCellRenderer returns these for any cell that needs no red highlight.
   */
  private DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[24];
  /**
   * Field names matched by position to each print row. The 24 table columns come first, then
   * isFailing, then the eleven shortfall flags that cmdPrint appends in exactly this order.
   * Reordering either side shifts every later field in the report.
   */
  private String[] printHeaders = { "grade", "sidno", "name", "englERN", "englCYR",
                                    "compERN", "compCYR", "mathERN", "mathCYR", 
                                    "socstERN", "socstCYR", "sciERN", "sciCYR", 
                                    "hlthERN", "hlthCYR", "forlnERN", "forlnCYR", 
                                    "vocelERN", "vocelCYR", "regelERN", "regelCYR", 
                                    "total", "totalPRJ", "isSPED", "isFailing",
                                    "ENGL", "COMP", "MATH", "SOCST", "SCI", "HLTH", 
                                    "FORLN", "VOCEL", "REGEL", "TOTERN", "TOTPRJ" };      
  /**
   * A transcript workstation shared by create_tableVector and showWorkstation. It is reused by
   * setting sidno and calling completeRefresh, not built again for each student, and it is set to
   * null at the end of each run.
   */
  private trTranscriptWorkstation ws = null;  
  /**
   * Per-grade credit requirements. The constructor builds it before jbInit because the renderer
   * and showCreditTable both read it and showCreditTable also writes it.
   */
  private trGradRequirements gradReq = null;
  
  /**
   * Does no setup of its own. The frame, preferences and gradReq are built only by the Master
   * constructor.
   */
  public trCarniUnits() {
  }

    public static void main(String[] args) {
    trCarniUnits trCarniUnits1 = new trCarniUnits();
  }
  
  private void jbInit() throws Exception {
    // The date and time are taken once, when the frame is built. cmdOK later passes this same
    // instant to the SPED check.
    dateToday = new GregorianCalendar();
    // Calendar.HOUR counts on a 12-hour clock and none of the three parts is padded, so 3:05:09 in
    // the afternoon gives 3:5:9.
    time = String.valueOf(dateToday.get(Calendar.HOUR));
    time = time + ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
    time = time + ":" + String.valueOf(dateToday.get(Calendar.SECOND));
    dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    // Calendar months count from 0, hence the +1. Month and day are zero-padded so that, for
    // example, March 5 gives 03 and 05 in the title date.
    dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
    if ( dateMonth.length() < 2 ) {
        dateMonth = "0" + dateMonth;
    }
    dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if ( dateDay.length() < 2 ) {
        dateDay = "0" + dateDay;
    }
    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
    setTitle("Carnegie Units Earned          "+dateCur+"    " + this.get_version());
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Takes the full screen width and leaves 35 pixels of height free.
    setSize(screenSize.width, (screenSize.height-35));
    getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(250, 251, 206));
    jPanel1.setLayout(flowLayout1);
    cmdQuit.setText("Quit");
    cmdQuit.setBackground(ltGreen);
    cmdQuit.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }
    });
    // The button turns pink while the pointer is over it and back to light green when the pointer
    // leaves. Every button below repeats the same pattern.
    cmdQuit.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdQuit.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdQuit.setBackground(pink);
  }
});
    cmdTerms.setText("Terms");
    cmdTerms.setBackground(ltGreen);
    cmdTerms.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        try {
          // The wait cursor covers only the building of miscDoTerms. The default cursor is
          // restored on both the success path and the failure path.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms terms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } 
        catch(Exception termsEx) {
          System.out.println(
              "Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " +
              termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      }
    });
    cmdTerms.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdTerms.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdTerms.setBackground(pink);
  }
});
    cmdHelp.setText("Help");
    cmdHelp.setBackground(ltGreen);
    cmdHelp.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdHelp.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdHelp.setBackground(pink);
  }
});
    cmdSetup.setText("Setup");
    cmdSetup.setBackground(ltGreen);
    cmdSetup.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }
    });
    cmdSetup.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdSetup.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdSetup.setBackground(pink);
  }
});
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    cmdOK.setText("OK");
    cmdOK.setBackground(ltGreen);
    cmdOK.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdOK_actionPerformed(e);
      }
    });
    cmdOK.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdOK.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdOK.setBackground(pink);
  }
});
    cmdCancel.setText("Cancel");
    cmdCancel.setBackground(ltGreen);
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdCancel_actionPerformed(e);
      }
    });
    cmdCancel.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdCancel.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdCancel.setBackground(pink);
  }
});
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(gridLayout1);
    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setLayout(borderLayout1);
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout2);
    // The six-by-four grid holds the setup labels, combos and the Credits Req button, which are
    // added in row-major order below. The empty labels jLabel2, jLabel3, jLabel7, jLabel8,
    // jLabel12 and jLabel13 act as spacers that keep each combo in its column.
    gridLayout2.setRows(6);
    gridLayout2.setColumns(4);
    cmdPrint.setText("Print");
    cmdPrint.setBackground(ltGreen);
    cmdPrint.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdPrint_actionPerformed(e);
      }
    });
    cmdPrint.addMouseListener(new MouseAdapter() {
  public void mouseExited(MouseEvent e){
    cmdPrint.setBackground(ltGreen);
  }
  public void mouseEntered(MouseEvent e){
    cmdPrint.setBackground(pink);
  }
});
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel2.setForeground(new Color(250, 251, 206));
    jLabel3.setForeground(new Color(250, 251, 206));
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("School");
    jLabel5.setForeground(new Color(250, 251, 206));
    jLabel5.setText("            To");
    jLabel6.setForeground(new Color(250, 251, 206));
    jLabel6.setText("Year");
    jLabel7.setForeground(new Color(250, 251, 206));
    jLabel8.setForeground(new Color(250, 251, 206));
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("Grade Span");
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("            To");
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("Incld Lv Cd");
    chkLeave.setText("Yes");
    chkLeave.setForeground(new Color(250, 251, 206));
    chkLeave.setBackground(new Color(102, 153, 153));
    jLabel12.setForeground(new Color(250, 251, 206));
    jLabel13.setForeground(new Color(250, 251, 206));
    progressBox.getContentPane().setBackground(new Color(102, 153, 153));
    progressBox.setSize(300,75);
    // The 300-pixel-wide box is centred horizontally, with its top edge 35 pixels above the
    // screen's vertical middle.
    progressBox.setLocation((screenSize.width/2)-(300/2), (screenSize.height/2)-35);
    progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
    progresslbl.setText("Processing....");
    jProgressBar1.setBackground(SystemColor.inactiveCaptionBorder);
    jProgressBar1.setValue(0);
    table2Screen.getContentPane().setBackground(new Color(102, 153, 153));
    table2Screen.setSize(new Dimension(350, 250));
    // Subtracting half the 350 by 250 size from the screen centre places the detail dialog exactly
    // in the middle.
    table2Screen.setLocation(((screenSize.width/2)-175), ((screenSize.height/2)-125));
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(borderLayout2);
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdPrint, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    getContentPane().add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jScrollPane1, BorderLayout.WEST);
    setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(cmdOK, null);
    jPanel2.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jComboDistrict, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jComboSchoolFrom, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jComboSchoolTo, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jComboYear, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel8, null);
    jPanel4.add(jLabel9, null);
    jPanel4.add(jComboGradeFrom, null);
    jPanel4.add(jLabel10, null);
    jPanel4.add(jComboGradeTo, null);
    jPanel4.add(jLabel11, null);
    jPanel4.add(chkLeave, null);
    jPanel4.add(jLabel12, null);
    jPanel4.add(jLabel13, null);
    // The button is added directly to jPanel4 as its twenty-first cell. Because a Swing component
    // has only one parent, adding it to jPanel4 takes it back out of creditPanel, so creditPanel
    // is left empty.
    JButton creditTableB = new JButton("Credits Req");
    creditTableB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            showCreditTable();
        }
    });
    JPanel creditPanel = new JPanel();
    creditPanel.add(creditTableB);
    jPanel4.add(creditTableB);
    progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
    progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
    table2Screen.getContentPane().add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jScrollPane2, BorderLayout.WEST);
    setupBox.setSize(new Dimension(450, 190));
    System.out.println("SCREEN WIDTH : " + screenSize.width);
    System.out.println("SCREEN HEIGHT : " + screenSize.height);
    // Moves the setup dialog 280 pixels left of and 200 pixels above the screen centre.
    setupBox.setLocation((screenSize.width/2)-280, (screenSize.height/2)-200);
    // The order matters. The district combo has to be filled before the year combo, because
    // initialize_jComboYear asks for the years of whichever district is selected there. The school
    // combo reads the same scope fields that the constructor has already set.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYear();
    initialize_GradeCombos();
    // Sets the year to the current one from GetCurrYear. poll_textfile runs after jbInit and
    // replaces it with the saved year when that year is in the list.
    getMyYear = new GetCurrYear();
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    // completeTableV must be non-null before create_blank_table runs, because create_blank_table
    // inserts the placeholder row into it.
    completeTableV = new Vector();
    create_blank_table();
    this.setVisible(true);
    // The help box is shown at startup, and cmdOK disposes it when a run begins.
    helpBox();
  }

  /**
   * The construction order is fixed: permission and scope first, then preferences and gradReq,
   * then jbInit, then poll_textfile. Each step reads what the step before it set.
   */
  public trCarniUnits(Master m) {
    master = m;
    dlink = new DataLink(master);
    notEnoughCredits = new HashMap();    
    // When master.pk is Y, secadd supplies the permission, school, district and login for this
    // screen. Otherwise the defaults in the else branch are used.
    if(master.pk.equalsIgnoreCase("Y")){
            hasKP=true;
         secadd thisAdd = new secadd(master,"Grades", "Carnegie Unit Req");
         Permit = thisAdd.passType; 
         this.schoolNumberS = thisAdd.schoolNumberS;
         this.schoolDistrictS = thisAdd.schoolDistrictS;
         if(thisAdd.login!=null&&!thisAdd.login.equals("null")&&!thisAdd.login.trim().equals("")) username = thisAdd.login;
        // A permission of NA shows a denial window and returns before jbInit. No combos, table or
        // setup dialog are ever built for that user.
        if(Permit.equals("NA")){
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new TrCarniUnitsMessWindowListener(this));
            messWindow.setBounds(150,250, 500, 50);
            messWindow.show();
            return;
        }
    }
    else{
    Permit = "RW";
        schoolNumberS = "700";
        schoolDistrictS = "900";
        }
        // Any exception raised during setup is caught here with no message, leaving the frame only
        // partly built.
        try {
      mp = new miscPreferences(schoolDistrictS,schoolNumberS,username,master.getConnection());
      gradReq = new trGradRequirements(0, mp, "trCarniUnits");
      jbInit();
            poll_textfile();
      setupBox.setVisible(true);
    }
    catch(Exception e) {
    }
  }
  
  /**
   * Builds a grid of 44 text fields, one row for each grade from 9 to 12 and one column for each
   * category plus TotERN and TotPRJ. The field index is the grade row times 11 plus the column, so
   * 11th-grade Math is 2*11+2 = 24. The fields are filled from gradReq and, when OK is pressed
   * with valid values, written back and saved.
   */
  public void showCreditTable() {
      final JDialog dialog = new JDialog();
      dialog.setTitle("Credit Requirements");
      dialog.setLayout(new BorderLayout());
      // Five rows of twelve cells: one header row, then four grade rows, each made of a label and
      // eleven fields.
      JPanel panel = new JPanel(new GridLayout(5, 12));
      String[] headers = {" ", "Engl", "Comp", "Math", "SocSt", "Sci", "Hlth", "ForLn", "VocEl", "RegEl", "TotERN", "TotPRJ"};
      String tooltip = new String("Total transcript credits plus total current year classes credits");
      
      // txtArray gets new fields every time the dialog opens, so fields from an earlier dialog are
      // never reused.
      for (int i = 0; i < 44; i++) {
          txtArray[i] = new JTextField();
          }
      
      for (int i = 0; i < headers.length; i++) {
          JLabel tmp = new JLabel(headers[i]);
          tmp.setToolTipText(tooltip);
          panel.add(tmp);
      }
      
      panel.add(new JLabel("9th"));
      for (int i = 0; i < 11; i++) {
          panel.add(txtArray[i]);
      }
      panel.add(new JLabel("10th"));
      for (int i = 11; i < 22; i++) {
          panel.add(txtArray[i]);
      }
      panel.add(new JLabel("11th"));
      for (int i = 22; i < 33; i++) {
          panel.add(txtArray[i]);
      }
      panel.add(new JLabel("12th"));
      for (int i = 33; i < 44; i++) {
          panel.add(txtArray[i]);
      }
      
      JPanel buttonPanel = new JPanel(new GridLayout(1,2));
      JButton ok = new JButton("OK");
      ok.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              boolean error = false;
              // Every field must parse as a number of 0 or more. The first blank, non-numeric or
              // negative entry sets error and ends the scan. The warning is then shown and the
              // dialog stays open with the user's text unchanged.
              for (int i = 0; i < txtArray.length; i++) {
                  try {
                      double tmp = Double.parseDouble(txtArray[i].getText().trim());
                      if (tmp < 0.0) {
                          error = true;
                          break;
                      }
                  } catch (Exception ex) {
                      error = true;
                      break;
                  }
              }
              
              if (!error) {
      // Each value goes through formatCredit before it is stored. The setter order follows the
      // index layout, eleven fields per grade.
      gradReq.setEngl9th(gradReq.formatCredit(txtArray[0].getText()));
      gradReq.setComp9th(gradReq.formatCredit(txtArray[1].getText()));
      gradReq.setMath9th(gradReq.formatCredit(txtArray[2].getText()));
      gradReq.setSocSt9th(gradReq.formatCredit(txtArray[3].getText()));
      gradReq.setSci9th(gradReq.formatCredit(txtArray[4].getText()));
      gradReq.setHlth9th(gradReq.formatCredit(txtArray[5].getText()));
      gradReq.setForLn9th(gradReq.formatCredit(txtArray[6].getText()));
      gradReq.setVocEl9th(gradReq.formatCredit(txtArray[7].getText()));
      gradReq.setRegEl9th(gradReq.formatCredit(txtArray[8].getText()));
      gradReq.setTotalErn9th(gradReq.formatCredit(txtArray[9].getText()));
      gradReq.setTotalPrj9th(gradReq.formatCredit(txtArray[10].getText()));
      
      gradReq.setEngl10th(gradReq.formatCredit(txtArray[11].getText()));
      gradReq.setComp10th(gradReq.formatCredit(txtArray[12].getText()));
      gradReq.setMath10th(gradReq.formatCredit(txtArray[13].getText()));
      gradReq.setSocSt10th(gradReq.formatCredit(txtArray[14].getText()));
      gradReq.setSci10th(gradReq.formatCredit(txtArray[15].getText()));
      gradReq.setHlth10th(gradReq.formatCredit(txtArray[16].getText()));
      gradReq.setForLn10th(gradReq.formatCredit(txtArray[17].getText()));
      gradReq.setVocEl10th(gradReq.formatCredit(txtArray[18].getText()));
      gradReq.setRegEl10th(gradReq.formatCredit(txtArray[19].getText()));
      gradReq.setTotalErn10th(gradReq.formatCredit(txtArray[20].getText()));
      gradReq.setTotalPrj10th(gradReq.formatCredit(txtArray[21].getText()));
      
      gradReq.setEngl11th(gradReq.formatCredit(txtArray[22].getText()));
      gradReq.setComp11th(gradReq.formatCredit(txtArray[23].getText()));
      gradReq.setMath11th(gradReq.formatCredit(txtArray[24].getText()));
      gradReq.setSocSt11th(gradReq.formatCredit(txtArray[25].getText()));
      gradReq.setSci11th(gradReq.formatCredit(txtArray[26].getText()));
      gradReq.setHlth11th(gradReq.formatCredit(txtArray[27].getText()));
      gradReq.setForLn11th(gradReq.formatCredit(txtArray[28].getText()));
      gradReq.setVocEl11th(gradReq.formatCredit(txtArray[29].getText()));
      gradReq.setRegEl11th(gradReq.formatCredit(txtArray[30].getText()));
      gradReq.setTotalErn11th(gradReq.formatCredit(txtArray[31].getText()));
      gradReq.setTotalPrj11th(gradReq.formatCredit(txtArray[32].getText()));
      
      gradReq.setEngl12th(gradReq.formatCredit(txtArray[33].getText()));
      gradReq.setComp12th(gradReq.formatCredit(txtArray[34].getText()));
      gradReq.setMath12th(gradReq.formatCredit(txtArray[35].getText()));
      gradReq.setSocSt12th(gradReq.formatCredit(txtArray[36].getText()));
      gradReq.setSci12th(gradReq.formatCredit(txtArray[37].getText()));
      gradReq.setHlth12th(gradReq.formatCredit(txtArray[38].getText()));
      gradReq.setForLn12th(gradReq.formatCredit(txtArray[39].getText()));
      gradReq.setVocEl12th(gradReq.formatCredit(txtArray[40].getText()));
      gradReq.setRegEl12th(gradReq.formatCredit(txtArray[41].getText()));
      gradReq.setTotalErn12th(gradReq.formatCredit(txtArray[42].getText()));
      gradReq.setTotalPrj12th(gradReq.formatCredit(txtArray[43].getText()));
      
                  // The values are saved only after all 44 are set, and only when the whole grid
                  // is valid, so a rejected entry never saves part of the set.
                  gradReq.saveCreditPreferences();
                  dialog.setVisible(false);
              } else {                  
                  JOptionPane.showMessageDialog(trCarniUnits.this, "<HTML>You have entered an invalid value in the credit requirements box." +
                                                                    "  Invalid values include: <B>Negative numbers, letters</B> Please change and invalid values.</HTML>", "Credit Requirement Error",
                                                                    JOptionPane.WARNING_MESSAGE);                  
              }
          }
      });
      JButton cancel = new JButton("Cancel");
    cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
    });
    buttonPanel.add(ok);
    buttonPanel.add(cancel);
    
    
          // Loads the current requirements into the fields. This runs after the listeners are
          // attached and before the dialog is shown.
          txtArray[0].setText(String.valueOf(gradReq.getEngl9th()));
          txtArray[1].setText(String.valueOf(gradReq.getComp9th()));
          txtArray[2].setText(String.valueOf(gradReq.getMath9th()));
          txtArray[3].setText(String.valueOf(gradReq.getSocSt9th()));
          txtArray[4].setText(String.valueOf(gradReq.getSci9th()));
          txtArray[5].setText(String.valueOf(gradReq.getHlth9th()));
          txtArray[6].setText(String.valueOf(gradReq.getForLn9th()));
          txtArray[7].setText(String.valueOf(gradReq.getVocEl9th()));
          txtArray[8].setText(String.valueOf(gradReq.getRegEl9th()));
          txtArray[9].setText(String.valueOf(gradReq.getTotalErn9th()));
          txtArray[10].setText(String.valueOf(gradReq.getTotalPrj9th()));
          
          txtArray[11].setText(String.valueOf(gradReq.getEngl10th()));
          txtArray[12].setText(String.valueOf(gradReq.getComp10th()));
          txtArray[13].setText(String.valueOf(gradReq.getMath10th()));
          txtArray[14].setText(String.valueOf(gradReq.getSocSt10th()));
          txtArray[15].setText(String.valueOf(gradReq.getSci10th()));
          txtArray[16].setText(String.valueOf(gradReq.getHlth10th()));
          txtArray[17].setText(String.valueOf(gradReq.getForLn10th()));
          txtArray[18].setText(String.valueOf(gradReq.getVocEl10th()));
          txtArray[19].setText(String.valueOf(gradReq.getRegEl10th()));
          txtArray[20].setText(String.valueOf(gradReq.getTotalErn10th()));
          txtArray[21].setText(String.valueOf(gradReq.getTotalPrj10th()));
          
          txtArray[22].setText(String.valueOf(gradReq.getEngl11th()));
          txtArray[23].setText(String.valueOf(gradReq.getComp11th()));
          txtArray[24].setText(String.valueOf(gradReq.getMath11th()));
          txtArray[25].setText(String.valueOf(gradReq.getSocSt11th()));
          txtArray[26].setText(String.valueOf(gradReq.getSci11th()));
          txtArray[27].setText(String.valueOf(gradReq.getHlth11th()));
          txtArray[28].setText(String.valueOf(gradReq.getForLn11th()));
          txtArray[29].setText(String.valueOf(gradReq.getVocEl11th()));
          txtArray[30].setText(String.valueOf(gradReq.getRegEl11th()));
          txtArray[31].setText(String.valueOf(gradReq.getTotalErn11th()));
          txtArray[32].setText(String.valueOf(gradReq.getTotalPrj11th()));
          
          txtArray[33].setText(String.valueOf(gradReq.getEngl12th()));
          txtArray[34].setText(String.valueOf(gradReq.getComp12th()));
          txtArray[35].setText(String.valueOf(gradReq.getMath12th()));
          txtArray[36].setText(String.valueOf(gradReq.getSocSt12th()));
          txtArray[37].setText(String.valueOf(gradReq.getSci12th()));
          txtArray[38].setText(String.valueOf(gradReq.getHlth12th()));
          txtArray[39].setText(String.valueOf(gradReq.getForLn12th()));
          txtArray[40].setText(String.valueOf(gradReq.getVocEl12th()));
          txtArray[41].setText(String.valueOf(gradReq.getRegEl12th()));
          txtArray[42].setText(String.valueOf(gradReq.getTotalErn12th()));
          txtArray[43].setText(String.valueOf(gradReq.getTotalPrj12th()));
                  
      dialog.setSize(new Dimension(550, 200));
      // Places the dialog 500 pixels left of and 200 pixels above the screen centre.
      dialog.setLocation(((screenSize.width/2)-500), ((screenSize.height/2)-200));
      dialog.setAlwaysOnTop(true);      
      dialog.add(panel);
      dialog.add(buttonPanel, BorderLayout.SOUTH);
      dialog.setVisible(true);
  }
  
  /**
   * Shared by showCreditTable and its OK listener. It is sized for 4 grades times 11 columns.
   */
  JTextField[] txtArray = new JTextField[44];
  
  /**
   * Places the 350 by 480 help box flush against the bottom-right corner of the screen.
   */
  public void helpBox() {
    helpBox.getContentPane().setBackground(PamsColors.red);
    helpBox.setSize(new Dimension(350, 480));
    helpBox.setLocation((screenSize.width-350), (screenSize.height-480));
    helpPane = new JPanel();
    helpPane.setBackground(PamsColors.red);
    JLabel lblHelp = new JLabel();
    lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>Carnegie Units Earned Report</FONT></EM></B><BR><BR>--This program is used by staff to determine which students do not have enough credits to reside in the grade assigned in the student master. " +
                    "<BR>--Data displayed are both by curriculum category and total overall credits.  " +
                    "<BR>--The credits displayed in each 'category' are obtained from the transcript data warehouse. " +
                    "<BR>--The credits in the 'curyr'columns are obtained by using the students current year schedule and assuming that the student will pass these courses." +
                    "<BR>--If a student has a failing semester grade in their current classes the cell containing the student's name will be turned red to indicate the student has a failing grade in their current classes." +
                    "<BR>--Various cell click functions are available on the report.  Clicking the student name will disiplay the grey box, clicking any ERN column will display the transcript workstation for that student, and finally clicking any CYR column will display a detail listing of courses that compose the credit total clicked on." +
                    "<BR>--TOT PRJ column is the projected number of credits a student will have after completing the current year classes and includes credits already earned in previous years.</HTML>");
    helpBox.getContentPane().add(lblHelp, BorderLayout.NORTH);     
    helpBox.setVisible(true);
  }

  /**
   * The same text appears in the window title and in the BottomRight header of the printed report.
   */
  public String get_version() {
    String version = "trCarniUnits  03.26.14";
    return version;
  }

  void cmdCancel_actionPerformed(ActionEvent e) {
    setupBox.hide();
  }

  /**
   * Stops the worker thread if one was started, so the report stops querying once the frame is
   * gone, then disposes the setup dialog and the frame.
   */
  void cmdQuit_actionPerformed(ActionEvent e) {
    if (sidThread != null) {
      sidThread.stop();
      sidThread = null;
    }
    setupBox.dispose();
    this.dispose();
  }

  void cmdSetup_actionPerformed(ActionEvent e) {
    setupBox.show();
  }

  /**
   * Rebuilds the main table from completeTableV every time it is called: once with no data at
   * startup, and again at the end of create_tableVector. Each call creates a new model, sorter,
   * JTable, column groups, renderers and click listener, and puts the table into jScrollPane1's
   * viewport.
   */
  void create_blank_table() {
    headers = new Vector();
    headers.addElement("Grd");
    headers.addElement("Sidno");
    headers.addElement("Student Name");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("ERN");
    headers.addElement("CYR");
    headers.addElement("TOT ERN");
    headers.addElement("TOT PRJ");
    headers.addElement("SPED");
    // The placeholder has 23 blanks for 24 headers. DefaultTableModel pads each row to the header
    // count, and it does the same for the 23-element totals and average rows.
    blankValues = new Vector();
    for (int i = 0; i < (23); i++) {
      try {
        blankValues.addElement("");
      }
      catch (Exception io) {
        System.out.println("blankValues " + io);
        System.err.println(io);
      }
    }
    // The placeholder is added only when there is no data, so the first screen shows headers and
    // one empty row.
    if (completeTableV.isEmpty()) {
      completeTableV.addElement(blankValues);
    }    
    DefaultTableModel model = new DefaultTableModel(completeTableV, headers);
    // Rows are shown through grTableSorter, so a view row can differ from its model row.
    grTableSorter sorter = new grTableSorter(model);
    jTable1 = new JTable(sorter) {
        // The groupable header is what lets each ERN and CYR pair share one category heading.
        protected JTableHeader createDefaultTableHeader() {
            return new miscGroupableTableHeader(columnModel);
        }
    
        // failing students get a red name cell; credit cells below the grade requirement turn red too
        public TableCellRenderer getCellRenderer(int row, int col) {
        // In the name column the background is red when the student's sidno is in failingStu. The
        // null check also covers startup, before failingStu exists.
        if (col == 2 && failingStu != null && !failingStu.isEmpty()) {
            Vector tmpV = new Vector();  
            // Reads the model row behind this view row, because after sorting the view index no
            // longer matches the position in completeTableV.
            tmpV = model.getDataVector().elementAt(sorter.modelIndex(row));
            if (failingStu.containsKey(tmpV.elementAt(1).toString().trim())) {
                DefaultTableCellRenderer tr = new DefaultTableCellRenderer();
                tr.setBackground(new Color(255, 102, 102));
                tmpV = null;
                return tr;
            }
        } else if (col >= 3 && col <= 22) {
            int col1 = 0;
            int col2 = 0;
            double creditReq = 0.0;
            String type = "";
            Vector tmpV = new Vector();  
            tmpV = model.getDataVector().elementAt(sorter.modelIndex(row));
            String grade = tmpV.elementAt(0).toString().trim();
            // Both columns of a category map to the same two cells and the same requirement, so
            // both are judged on their combined sum. Columns 21 and 22 are judged alone against
            // TotalErn and TotalPrj. For example, in grade 10, English ERN 2.0 plus CYR 1.0 gives
            // 3.0, and if getEngl returns 4.0 both cells turn red and sidno+ENGL is recorded.
            switch (col) {
                case 3 : col1 = 3; col2 = 4; creditReq = gradReq.getEngl(grade); type = "ENGL"; break;
                case 4 : col1 = 3; col2 = 4; creditReq = gradReq.getEngl(grade); type = "ENGL"; break;
                case 5 : col1 = 5; col2 = 6; creditReq = gradReq.getComp(grade); type = "COMP"; break;
                case 6   : col1 = 5; col2 = 6; creditReq = gradReq.getComp(grade); type = "COMP"; break;
                case 7   : col1 = 7; col2 = 8; creditReq = gradReq.getMath(grade); type = "MATH"; break;
                case 8   : col1 = 7; col2 = 8; creditReq = gradReq.getMath(grade); type = "MATH"; break;
                case 9   : col1 = 9; col2 = 10; creditReq = gradReq.getSocSt(grade); type = "SOCST";break;
                case 10   : col1 = 9; col2 = 10; creditReq = gradReq.getSocSt(grade); type = "SOCST"; break;
                case 11   : col1 = 11; col2 = 12; creditReq = gradReq.getSci(grade); type = "SCI"; break;
                case 12   : col1 = 11; col2 = 12; creditReq = gradReq.getSci(grade); type = "SCI"; break;
                case 13   : col1 = 13; col2 = 14; creditReq = gradReq.getHlth(grade); type = "HLTH"; break;
                case 14   : col1 = 13; col2 = 14; creditReq = gradReq.getHlth(grade); type = "HLTH"; break;
                case 15   : col1 = 15; col2 = 16; creditReq = gradReq.getForLn(grade); type = "FORLN"; break;
                case 16   : col1 = 15; col2 = 16; creditReq = gradReq.getForLn(grade); type = "FORLN"; break;
                case 17   : col1 = 17; col2 = 18; creditReq = gradReq.getVocEl(grade); type = "VocEl"; break;
                case 18   : col1 = 17; col2 = 18; creditReq = gradReq.getVocEl(grade); type = "VocEl"; break;
                case 19   : col1 = 19; col2 = 20; creditReq = gradReq.getRegEl(grade); type = "RegEl"; break;
                case 20   : col1 = 19; col2 = 20; creditReq = gradReq.getRegEl(grade); type = "RegEl"; break;
                case 21   : col1 = 21; creditReq = gradReq.getTotalErn(grade); type = "TOTERN"; break;
                case 22   : col1 = 22; creditReq = gradReq.getTotalPrj(grade); type = "TOTPRJ"; break;
                default: break;
            }
            // For columns 21 and 22 col2 stays 0, so cyr holds the grade and is never added into
            // the total.
            String ern = (String) tmpV.elementAt(col1);
            String cyr = (String) tmpV.elementAt(col2);
            double totalCredits = 0.0;
            // create_tableVector blanks zero cells to a single space. After trimming, a blank
            // counts as 0.0 here.
            if (ern.trim().equals("")) {
                ern = "0.0";
            }
            if (cyr.trim().equals("")) {
                cyr = "0.0";
            }
            if (col >= 3 && col <= 20) {            
                totalCredits = Double.parseDouble(ern) + Double.parseDouble(cyr);
            } else if (col == 21 || col == 22) {
                totalCredits = Double.parseDouble(ern);
            }
            try {
                if (totalCredits < creditReq) {
                    // The totals and average rows are coloured red like any other row but are
                    // never recorded as shortfalls, which keeps their placeholder sidno out of the
                    // print flags.
                    if (!tmpV.elementAt(2).toString().trim().equals("zzTOTALS") && !tmpV.elementAt(2).toString().trim().equals("zzzAVG")) {
                        notEnoughCredits.put(tmpV.elementAt(1).toString().trim()+type, "EXISTS");
                    }
                    DefaultTableCellRenderer tr = new DefaultTableCellRenderer();
                    tr.setBackground(new Color(255, 102, 102));
                    return tr;
                } else {
                    tmpV = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }            
        }
        // Every other cell, including column 23 and cells that meet their requirement, uses the
        // column's stored renderer from the render array.
        return render[col];
    }
    };   
    // Lets clicks on the header drive the sorter.
    sorter.setTableHeader(jTable1.getTableHeader());
            
    miscGroupableTableHeader header = (miscGroupableTableHeader) jTable1.getTableHeader();
    
    // Groups columns 3-4, 5-6 and so on up to 19-20 under one heading each. The nine headings must
    // stay in the same order as the ERN and CYR pairs and as course groups 1 to 9.
    String[] mainHeadings = { "Engl", "Comp", "Math", "SocSt", "Sci", "Hlth", "ForLn", "VocEl", "RegEl" };
    int numHeadings = mainHeadings.length;
    TableColumnModel cm = jTable1.getColumnModel();
    int currentHeader = 3;
    for (int i = 0; i < numHeadings; i++ ) {
            miscColumnGroup tmpColGrp = new miscColumnGroup(mainHeadings[i]);
            tmpColGrp.add(cm.getColumn(currentHeader));
            tmpColGrp.add(cm.getColumn((currentHeader + 1)));
            currentHeader += 2;
            header.addColumnGroup(tmpColGrp);
    }
    jTable1.getTableHeader().setBackground(new Color(244, 204, 164));
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension((screenSize.width-50), (screenSize.height-200)));
    jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);
    TableColumn column = null;
    // Holds one color per column index from 0 to 23. This array and toolTip must each keep 24
    // entries to match the loop below.
    Color[] color = { yellowColor, yellowColor, blueColor, blueColor,
                      blueColor, white, white, white, blueColor, blueColor, blueColor, white,
                      white, yellowColor, yellowColor, blueColor, blueColor, blueColor, white,
                      white, white, white, white, white};
    String[] toolTip = {"Grade Level", 
                        "Student ID", 
                        "Student Name", 
                        "English", 
                        "English Attmpted for Cur Year",
                        "Computer", 
                        "Comp Attmpted for Cur Year",
                        "Math",  
                        "Math Attmpted for Cur Year", 
                        "Social Studies", 
                        "SocSt Attmpted for Cur Year", 
                        "Science", 
                        "Sci Attmpted for Cur Year",
                        "Health & PE", 
                        "H&PE Attmpted for Cur Year",
                        "Foreign Language", 
                        "ForLn Attmpted for Cur Year",
                        "Vocational Elective", 
                        "Voc Attmpted for Cur Year",
                        "Regular Elective", 
                        "Reg Attmpted for Cur Year",
                        "Total Credits Earned In Previous Years", 
                        "Total Projected Credits", 
                        "SPED or Option codes"};
    // The renderers are built after the model exists, because getCellRenderer returns render[col]
    // for ordinary cells.
    for (int y = 0; y < 24; y++) {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }
    // Fixes every column width by setting the minimum equal to the maximum: 40 for grade, 70 for
    // sidno, 120 for name, 100 for TOT PRJ and 50 for the rest. With auto-resize off, columns keep
    // exactly these widths.
    for (int i = 0; i < 24; i++) {
      column = jTable1.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if (i == 1) {
        column.setMinWidth(70);
        column.setMaxWidth(70);
      }
      if (i == 2) {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if (i == 3) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 4) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 5) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 6) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 7) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 8) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 9) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 10) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 11) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 12) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 13) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 14) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 15) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 16) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 17) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 18) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 19) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 20) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 21) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 22) {
        column.setMinWidth(100);
        column.setMaxWidth(100);
      }
      if (i == 23) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
    }
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    // Acts on the selected cell. A click on the name opens the gray box. An odd column from 3 to
    // 19 opens the transcript workstation. An even column from 4 to 20 lists current-year courses
    // for group (column-2)/2, so column 8 gives group 3. Columns 0, 1 and 21 to 23 do nothing.
    jTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // Cell selection mode means a click selects that cell, so the row and column come from the
        // selection. Values are read through the view, so sorting does not affect them.
        int row = jTable1.getSelectedRow();
        int colu = jTable1.getSelectedColumn();
        String sidno = "";
        String group = "";
        String name = "";
        String grade = "";
        String stuSchool = "";
        if(colu ==2){
            grade = jTable1.getValueAt(row, 0).toString();
            sidno = jTable1.getValueAt(row, 1).toString();            
            name = jTable1.getValueAt(row, 2).toString();
            try {
                // Takes stschool from the first row in descending stldate order. When no row
                // matches, stuSchool stays empty and the gray box still opens.
                String query = "select stschool from stu0001 where stsidno = ? and styear = ? and stdistrict = ? order by stldate DESC";
                ResultSet tmpRS = executeBound(query, new String[] { sidno, Year, District });
                if (tmpRS != null && tmpRS.first()) {
                    stuSchool = tmpRS.getString("stschool");
                    if (stuSchool == null) {
                        stuSchool = "";
                        }
                    }
                tmpRS = null;
                AtPopupGrayBox popup = new AtPopupGrayBox(name, sidno, grade, Year, false, false, master, District, stuSchool);
            } catch (Exception ex) {
                ex.printStackTrace();
                }
            }
        if(colu == 3){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "1";
          showWorkstation(sidno);
        }
        if(colu == 4){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "1";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 5){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "2";
          showWorkstation(sidno);
        }
        if(colu == 6){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "2";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 7){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "3";
          showWorkstation(sidno);
        }
        if(colu == 8){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "3";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 9){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "4";
          showWorkstation(sidno);
        }
        if(colu == 10){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "4";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 11){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "5";
          showWorkstation(sidno);
        }
        if(colu == 12){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "5";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 13){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "6";
          showWorkstation(sidno);
        }
        if(colu == 14){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "6";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 15){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "7";
          showWorkstation(sidno);
        }
        if(colu == 16){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "7";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 17){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "8";
          showWorkstation(sidno);
        }
        if(colu == 18){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "8";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
        if(colu == 19){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "9";
          showWorkstation(sidno);
        }
        if(colu == 20){
          sidno = jTable1.getValueAt(row, 1).toString();
          group = "9";
          create_schedTable(sidno, group);
          table2Screen.setVisible(true);
        }
      }
    });
  }

  /**
   * A scope of 900 lists every district found in sponsor. Any other scope lists only its own
   * district, so no other district can be chosen.
   */
  public void initialize_jComboDistrict() {
    if (schoolDistrictS.equals("900")) {
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
      try {
        ResultSet results = dlink.executeQuery(sql,false);
        while (results.next()) {
          jComboDistrict.addItem(results.getString("spdistrict"));
        }
        results.close();
      }
      catch (SQLException sqle) {
        System.out.println("initializeDistrict " + sqle);
      }
    }
    else {
      jComboDistrict.addItem(schoolDistrictS);
    }
  }
  public void initialize_jComboSchool() {
    // A specific school scope, meaning not 700 and with the district not 900, limits both combos
    // to that one school. Otherwise every school in sponsor is listed, filtered to the scope
    // district unless the district is 900. Both combos receive identical lists.
    if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700") && !schoolDistrictS.equals("900") ) {
      jComboSchoolFrom.addItem(schoolNumberS);
      jComboSchoolTo.addItem(schoolNumberS);
    }
    else {	            	
        // The district filter and its bound parameter are chosen together, so the placeholder
        // count always matches the parameter array.
        String districtExp = (schoolDistrictS.equals("900")) ? "" : " and spdistrict = ? ";
        String[] districtParams = (schoolDistrictS.equals("900")) ? new String[0] : new String[] { schoolDistrictS };
        try {
            String sql = "SELECT DISTINCT spschool FROM sponsor where spschool is not null  " + districtExp + " ORDER BY spschool ";
            System.out.println("Initialize school combo: SQL: " + sql);
            ResultSet results = executeBound(sql, districtParams);
            while (results.next()) {
                jComboSchoolFrom.addItem(results.getString("spschool").trim());
                jComboSchoolTo.addItem(results.getString("spschool").trim());
            }
            results.close();
        } catch(Exception e) {
            e.printStackTrace();
        }            
    }
  }

  /**
   * Lists the selected district's sponsor years, latest first. The leading number is read from the
   * first three characters and, when above 50, reduced by 100. With descending order a value
   * starting 05 therefore sorts ahead of one starting 99, which becomes -1.
   */
  public void initialize_jComboYear() {
    String year = "";
    String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
    sql = sql + " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
    sql = sql + "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
    sql = sql + " where spdistrict = ? order by value desc";
    try {
      // The list is built once, for the district that is selected when jbInit runs.
      ResultSet rs = executeBound(sql, new String[] { jComboDistrict.getSelectedItem().toString() });
      while (rs.next()) {
        year = String.valueOf(rs.getString("spyear")).trim();
        // String.valueOf turns a null spyear into the text null, which is skipped.
        if (!year.equals("null")) {
          jComboYear.addItem(year);
        }
      }
      rs.close();
    }
    catch(SQLException sqle) {
      System.out.println("initialize_jComboYear " + sqle);
    }
  }
  
  /**
   * The grade codes are two-digit strings from -1 to 12, compared numerically in SQL. To starts at
   * 12 and From starts at its first item, -1, so the first run covers every grade.
   */
  public void initialize_GradeCombos() {
    jComboGradeFrom.addItem("-1");
    jComboGradeFrom.addItem("00");    
    jComboGradeFrom.addItem("01");    
    jComboGradeFrom.addItem("02");    
    jComboGradeFrom.addItem("03");    
    jComboGradeFrom.addItem("04");    
    jComboGradeFrom.addItem("05");    
    jComboGradeFrom.addItem("06");    
    jComboGradeFrom.addItem("07");    
    jComboGradeFrom.addItem("08");    
    jComboGradeFrom.addItem("09");    
    jComboGradeFrom.addItem("10");    
    jComboGradeFrom.addItem("11");    
    jComboGradeFrom.addItem("12");
    jComboGradeTo.addItem("-1");
    jComboGradeTo.addItem("00"); 
    jComboGradeTo.addItem("01");    
    jComboGradeTo.addItem("02");    
    jComboGradeTo.addItem("03");    
    jComboGradeTo.addItem("04");    
    jComboGradeTo.addItem("05");    
    jComboGradeTo.addItem("06");    
    jComboGradeTo.addItem("07");    
    jComboGradeTo.addItem("08");    
    jComboGradeTo.addItem("09");    
    jComboGradeTo.addItem("10");    
    jComboGradeTo.addItem("11");    
    jComboGradeTo.addItem("12");
    jComboGradeTo.setSelectedItem("12");
  }
  
  /**
   * All six setup values are copied into fields first, because the worker thread reads District,
   * SchoolFrom, SchoolTo, Year, GradeFrom and GradeTo rather than the combos.
   */
  void cmdOK_actionPerformed(ActionEvent e) {
    helpBox.dispose();
    District = String.valueOf(jComboDistrict.getSelectedItem()).trim();    
    SchoolFrom = String.valueOf(jComboSchoolFrom.getSelectedItem()).trim();    
    SchoolTo = String.valueOf(jComboSchoolTo.getSelectedItem()).trim();    
    Year = String.valueOf(jComboYear.getSelectedItem()).trim();    
    GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();    
    GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()).trim();    
    Date time = dateToday.getTime();
    // Uses the instant taken when the frame was built, not the moment OK is pressed.
    JSPEDCheck = new miscIsJsped(time, master.getConnection());
    // The choices are saved before the run starts, so they come back next time even if the run
    // fails.
    save_textfile();
    setupBox.hide();
    progressBox.setVisible(true);
    // The report is built on a separate thread. The progress box is shown first, and
    // create_tableVector disposes it when it finishes.
    sidThread = new Thread() {
                  public void run() {
                    create_sidVector();
                  }
                };
    sidThread.start();
  }

  public void create_sidVectorNEW() {
    String stgrade = "";
    String stsidno = "";
    String stfname = "";
    String stlname = "";
    sidVector = new Vector();
    String sql = "select distinct stsidno, stgrade, stlname, stfname, stmidname from stu0001 where stdistrict = ?";
    sql = sql + " and stschool >= ? and stschool <= ?";
    sql = sql + " and styear = ? and to_number(stgrade,'00') >= cast(? as numeric)";
    sql = sql + " and to_number(stgrade,'00') <= cast(? as numeric)";
    if (!chkLeave.isSelected()) {
      sql = sql + " and stldate is null";
    }
    sql = sql + " order by stgrade, stlname, stfname, stmidname";
    try {
      ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, SchoolTo, Year, GradeFrom, GradeTo });
      while (rs.next()) {
        stgrade = rs.getString("stgrade");
        if ( stgrade != null && !stgrade.equals("null") ) {
            stgrade = stgrade.trim();
        } else {
            stgrade = "";
        }
        stsidno = rs.getString("stsidno");
        if ( stsidno != null && !stsidno.equals("null") ) {
            stsidno = stsidno.trim();
        } else {
            stsidno = "";
        }
        stfname = rs.getString("stfname");
        if (stfname != null && !stfname.equals("null")) {
            stfname = stfname.trim();
        } else {
            stfname = "";
        }
        stlname = rs.getString("stlname");
        if (stlname != null && !stlname.equals("null")) {
            stlname = stlname.trim();
        } else {
            stlname = "";
        }
        Vector tempRowV = new Vector();
        tempRowV.add(stgrade);
        tempRowV.add(stsidno);
        tempRowV.add(stfname);
        tempRowV.add(stlname);        
        sidVector.add(tempRowV);
        tempRowV = null;        
      }
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("create_sidVector " + sqle);
    }
    create_tableVector();
  }
  
  /**
   * Collects students in the district, within the school range and year, whose grade lies in the
   * range. Grades are compared as numbers, so -1 to 12 covers every code. Students with a leave
   * date are left out unless Incld Lv Cd is checked. Rows come back ordered by grade and then
   * name, which becomes the report's order before any sorting.
   */
  public void create_sidVector() {
    String sidno = "";
    sidVector = new Vector();
    String sql = "select distinct stsidno, stgrade, stlname, stfname, stmidname from stu0001 where stdistrict = ?";
    sql = sql + " and stschool >= ? and stschool <= ?";
    sql = sql + " and styear = ? and to_number(stgrade,'00') >= cast(? as numeric)";
    sql = sql + " and to_number(stgrade,'00') <= cast(? as numeric)";
    if (!chkLeave.isSelected()) {
      sql = sql + " and stldate is null";
    }
    sql = sql + " order by stgrade, stlname, stfname, stmidname";
    try {
      ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, SchoolTo, Year, GradeFrom, GradeTo });
      while (rs.next()) {
        // String.valueOf turns a null sidno into the text null, which is then skipped.
        sidno = String.valueOf(rs.getString("stsidno")).trim();
        if (!sidno.equals("null")) {
          sidVector.addElement(sidno);
        }
      }
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("create_sidVector " + sqle);
    }
    // Row building runs even when the query failed. With no students, the table then holds only
    // the totals and average rows.
    create_tableVector();
  }
  
  public void create_tableVectorNEW() {
    String stgrade = "";
    String stsidno = "";
    String stfname = "";
    String stlname = "";
  
    completeTableV = new Vector();
    for (int i = 0; i < sidVector.size(); i++) {
      Vector stuInfo = new Vector();
      stuInfo = (Vector)sidVector.elementAt(i);
      stgrade = (String)stuInfo.elementAt(0);
      stsidno = (String)stuInfo.elementAt(1);
      stfname = (String)stuInfo.elementAt(2);
      stlname = (String)stuInfo.elementAt(3);
      stuInfo = null;
      tableRow = new Vector();
      tableRow.add(stgrade);
      tableRow.add(stsidno);
      tableRow.add(stlname + " " + stfname);
      Vector earnedVector = new Vector();
      earnedVector = getEarnedCredits(stsidno);
      Vector possibleVector = new Vector();
      possibleVector = getPossibleCredits(stsidno); 
      Vector attemptedVector = new Vector();
      attemptedVector = getCurAttemptedCredits(stsidno);
      for (int j = 0; j < 9; j++) {
        tableRow.add(earnedVector.elementAt(j));
        tableRow.add(possibleVector.elementAt(j));
        tableRow.add(attemptedVector.elementAt(j));
      }
      earnedVector = null; 
      possibleVector = null; 
      attemptedVector = null;
      tableRow.add("TOT");
      completeTableV.add(tableRow);
    }
    progressBox.dispose();
    create_blank_table();
  }

  public Vector getEarnedCredits(String stsidno) {
    Vector returnV = new Vector();
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    return returnV;
  }

  public Vector getPossibleCredits(String stsidno) {
    Vector returnV = new Vector();
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    return returnV;
  }
  
  public Vector getCurAttemptedCredits(String stsidno) {
    Vector returnV = new Vector();
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    returnV.add("");
    return returnV;
  }

  /**
   * For each student the method reads the name, grade and SPED or option codes, sums transcript
   * credits per course group from the workstation, totals them and spreads them into the ERN
   * columns. It then fills the CYR columns from getCurSched, computes the projected total and
   * records any failing semester grade. After the loop it appends a zzTOTALS row and a zzzAVG row
   * and rebuilds the table.
   */
  public void create_tableVector() {
    completeTableV = new Vector();
    tableRow = new Vector();
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    tableRow.addElement(" ");
    rowV = new Vector();
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    String sidno = "";
    String course = "";
    String recperiod = "";
    String rectype = "";
    String mark = "";
    String initCourse = "";
    String credit = "";
    String trschyear = "";
    String sql = "";
    float groupCredit = 0;
    engTotal = 0;
    compTotal = 0;
    mathTotal = 0;
    socTotal = 0;
    sciTotal = 0;
    hlthTotal = 0;
    forTotal = 0;
    vocTotal = 0;
    regTotal = 0;
    totTotal = 0;
    ceTotal = 0;
    ccTotal = 0;
    totPRJ = 0;
    grandPRJTotal = 0;
    cmTotal = 0;
    csTotal = 0;
    ciTotal = 0;
    chTotal = 0;
    cfTotal = 0;
    cvTotal = 0;
    crTotal = 0;
    // rowCount is the divisor for the average row. With no students it is 0, and float division
    // then gives NaN, which the zzzAVG row shows as NaN.
    int rowCount = sidVector.size();
    jProgressBar1.setMaximum(sidVector.size());
    ResultSet gradesRS = null;
    String gradeQuery = "";
    // Both maps are replaced on every run, so flags from an earlier setup never carry over.
    // notEnoughCredits is refilled only as the new table is rendered.
    failingStu = new HashMap();
    notEnoughCredits = new HashMap();
    ws = null;
    for (int c = 0; c < sidVector.size(); c++) {
      // The 23 spaces hold columns 0 to 22. The SPED column, 23, is appended at the end of the
      // row.
      tableRow = new Vector();
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      tableRow.addElement(" ");
      sidno = String.valueOf(sidVector.elementAt(c));
      String lname = "";
      String fname = "";
      String grade = "";
      String stspec0 = "";
      String stspec1 = "";
      String stspec2 = "";
      String stspec3 = "";
      String stspec4 = "";
      String stspec5 = "";
      String stspec6 = "";
      String stspec7 = "";
      String stspec8 = "";
      String stspec9 = "";
      String isOption = "";
      String curCredits = "";
      sql = "select stlname, stfname, stgrade, stspec0, stspec1," +
            "stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8,stspec9" +
            "  from stu0001 where stdistrict = ?";
      sql = sql + " and stschool >= ? and stschool <= ?";
      sql = sql + " and styear = ? and stsidno = ?";
      try {
        ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, SchoolTo, Year, sidno });
        // When no stu0001 row matches, the reads below fail and the catch leaves the name, grade
        // and codes blank.
        rs.first();
        lname = String.valueOf(rs.getString("stlname")).trim();
        if (lname.equals("null")) lname = "";
        // Each part of the name is cut to 10 characters, so Christopher becomes Christophe, which
        // keeps names within the fixed 120-pixel column.
        if (lname.length() > 10) lname = lname.substring(0,10);
        fname = String.valueOf(rs.getString("stfname")).trim();
        if (fname.equals("null")) fname = "";
        if (fname.length() > 10) fname = fname.substring(0,10);
        grade = String.valueOf(rs.getString("stgrade")).trim();
        if (grade.equals("null")) grade = "";
        stspec0 = rs.getString("stspec0");
        if (stspec0 == null || stspec0.equals("null")) {
            stspec0 = "";
        }
        stspec0 = stspec0.trim();
        stspec1 = rs.getString("stspec1");
        if (stspec1 == null || stspec1.equals("null")) {
            stspec1 = "";
        }
        stspec1 = stspec1.trim();
        stspec2 = rs.getString("stspec2");
        if (stspec2 == null || stspec2.equals("null")) {
            stspec2 = "";
        }
        stspec2 = stspec2.trim();
        stspec3 = rs.getString("stspec3");
        if (stspec3 == null || stspec3.equals("null")) {
            stspec3 = "";
        }
        stspec3 = stspec3.trim();
        stspec4 = rs.getString("stspec4");
        if (stspec4 == null || stspec4.equals("null")) {
            stspec4 = "";
        }
        stspec4 = stspec4.trim();
        stspec5 = rs.getString("stspec5");
        if (stspec5 == null || stspec5.equals("null")) {
            stspec5 = "";
        }
        stspec5 = stspec5.trim();
        stspec6 = rs.getString("stspec6");
        if (stspec6 == null || stspec6.equals("null")) {
            stspec6 = "";
        }
        stspec6 = stspec6.trim();
        stspec7 = rs.getString("stspec7");
        if (stspec7 == null || stspec7.equals("null")) {
            stspec7 = "";
        }
        stspec7 = stspec7.trim();
        stspec8 = rs.getString("stspec8");
        if (stspec8 == null || stspec8.equals("null")) {
            stspec8 = "";
        }
        stspec8 = stspec8.trim();
        stspec9 = rs.getString("stspec9");
        if (stspec9 == null || stspec9.equals("null")) {
            stspec9 = "";
        }
        stspec9 = stspec9.trim();

        // The codes stspec0 to stspec9 are scanned in order, so when several start with O the last
        // one wins. It fills column 23 only when the student is not SPED.
        if (stspec0.startsWith("O")) isOption = stspec0;
        if (stspec1.startsWith("O")) isOption = stspec1;
        if (stspec2.startsWith("O")) isOption = stspec2;
        if (stspec3.startsWith("O")) isOption = stspec3;
        if (stspec4.startsWith("O")) isOption = stspec4;
        if (stspec5.startsWith("O")) isOption = stspec5;
        if (stspec6.startsWith("O")) isOption = stspec6;
        if (stspec7.startsWith("O")) isOption = stspec7;
        if (stspec8.startsWith("O")) isOption = stspec8;
        if (stspec9.startsWith("O")) isOption = stspec9;

        rs.close();
      }
      catch (SQLException sqle) {
        System.out.println("create_tableVector on student name " + sqle);
      }
      tableRow.setElementAt(grade, 0);
      tableRow.setElementAt(sidno, 1);
      tableRow.setElementAt(lname + "  " + fname, 2);
      groupCredit = 0;
      sql = "select distinct ";
      sql = sql + "( select sub.cogroup from(select distinct cogroup, cocomm from courses where cogroup is not null and trcorlocal = cocorlocal" +
                  " and to_number(cogdfrom,'00') >= '09' and (trcomm2 is null or trcomm2 = '') order by cocomm)sub limit 1) as cogroup, ";
      sql = sql + " trschyear, trgrade, trcorlocal,";
      sql = sql + " trrecperiod, trtotgp, trmark, trrectype, trgpny, trperiod, trcomm2 from";
      sql = sql + " transcpt where (trdistrict ='" + District + "' or trdistrict is null) and trsidno ='" + sidno + "'";
      sql = sql + " and trcorlocal = (select distinct cocorlocal from courses where trcorlocal = cocorlocal";
      sql = sql + " and to_number(cogdfrom,'00') >='09' )";
      sql = sql + " and (trcomm2 is null or trcomm2 ='')";
      sql = sql + " order by cogroup,trschyear, trcorlocal, trrectype desc, trrecperiod";
      String group = "";
      String initGroup = "";
      int i = 0;
      try {
        progresslbl.setText("Processing... " + sidno + " ");
        jProgressBar1.setValue(c);
        // The first student builds the workstation, and later students reuse it by changing sidno
        // and refreshing. It is kept hidden for the whole run.
        if (ws == null) {
            ws = new trTranscriptWorkstation(master, District, SchoolTo, Year, sidno, false);
        } else {
            ws.sidno = sidno;
            ws.completeRefresh(true);
        }
        ws.setVisible(false);
        // sum the transcript credits per course group; column of group g is g + 2
        Vector transcriptRecords = new Vector();
        transcriptRecords = ws.orderedDisplayVector;
        Object[] courseInfo = new Object[20];
        for (int j = 0; j < transcriptRecords.size(); j++) {
            courseInfo = (Object[]) transcriptRecords.elementAt(j);
            // courseInfo[1] is read as the course group and courseInfo[16] as the credit. Records
            // in group 0 add nothing.
            i = Integer.parseInt(courseInfo[1].toString());
            if (i != 0) {
            credit = courseInfo[16].toString();
            group = courseInfo[1].toString();
            // A group's sum is written only when the group changes, and once more after the loop,
            // so records must arrive with each group contiguous. For example, groups 1, 1, 3 with
            // credits 1.0, 0.5, 1.0 write 1.5 to column 3 and 1.0 to column 5.
            if (!initGroup.trim().equals("") && !initGroup.equals(group)) {
                int initGroupi = Integer.parseInt(initGroup);
                tableRow.setElementAt(String.valueOf(groupCredit), (initGroupi+2));
                if (tableRow.elementAt((i+2)).toString().equals("null")) {
                    tableRow.setElementAt("0.0", (i+2));
                    }
                    groupCredit = 0;
                }
                if (credit.equals("null") || credit.equals("")) credit = "0.0";
                try {
                    groupCredit = groupCredit + Float.parseFloat(credit);
                    } catch (Exception e) {
                        groupCredit = 0;
                    }
                    initGroup = group;
                }
            }
            // When there are no records in a non-zero group, initGroup is still empty and parseInt
            // throws. The empty catch then leaves every category blank, and blanks count as 0.0
            // below.
            int initGroupi2 = Integer.parseInt(initGroup);
            tableRow.setElementAt(String.valueOf(groupCredit), (initGroupi2+2));
            if (tableRow.elementAt((i+2)).toString().equals("null")) {
                tableRow.setElementAt("0.0", (i+2));
                }
                groupCredit = 0;
        } catch (Exception e) {
            
            }
        tableRow.setElementAt(grade, 0);
        tableRow.setElementAt(sidno, 1);
        tableRow.setElementAt(lname + "  " + fname, 2);
        String ele3 = String.valueOf(tableRow.elementAt(3)).trim();
        if (ele3.equals("null") || ele3.equals("")) ele3 = "0.0";
        String ele4 = String.valueOf(tableRow.elementAt(4)).trim();
        if (ele4.equals("null") || ele4.equals("")) ele4 = "0.0";
        String ele5 = String.valueOf(tableRow.elementAt(5)).trim();
        if (ele5.equals("null") || ele5.equals("")) ele5 = "0.0";
        String ele6 = String.valueOf(tableRow.elementAt(6)).trim();
        if (ele6.equals("null") || ele6.equals("")) ele6 = "0.0";
        String ele7 = String.valueOf(tableRow.elementAt(7)).trim();
        if (ele7.equals("null") || ele7.equals("")) ele7 = "0.0";
        String ele8 = String.valueOf(tableRow.elementAt(8)).trim();
        if (ele8.equals("null") || ele8.equals("")) ele8 = "0.0";
        String ele9 = String.valueOf(tableRow.elementAt(9)).trim();
        if (ele9.equals("null") || ele9.equals("")) ele9 = "0.0";
        String ele10 = String.valueOf(tableRow.elementAt(10)).trim();
        if (ele10.equals("null") || ele10.equals("")) ele10 = "0.0";
        String ele11 = String.valueOf(tableRow.elementAt(11)).trim();
        if (ele11.equals("null") || ele11.equals("")) ele11 = "0.0";
        // Adds the nine category credits in columns 3 to 11 into column 12, so 1.5 + 1.0 gives
        // 2.5, and adds each credit to its running report total.
        float total = Float.parseFloat(ele3) + Float.parseFloat(ele4)
             + Float.parseFloat(ele5) + Float.parseFloat(ele6)
             + Float.parseFloat(ele7) + Float.parseFloat(ele8)
             + Float.parseFloat(ele9) + Float.parseFloat(ele10)
             + Float.parseFloat(ele11);
        String myTotal = String.valueOf(total);
        tableRow.setElementAt(myTotal, 12);
        engTotal = engTotal + Float.parseFloat(ele3);
        compTotal = compTotal + Float.parseFloat(ele4);
        mathTotal = mathTotal + Float.parseFloat(ele5);
        socTotal = socTotal + Float.parseFloat(ele6);
        sciTotal = sciTotal + Float.parseFloat(ele7);
        hlthTotal = hlthTotal + Float.parseFloat(ele8);
        forTotal = forTotal + Float.parseFloat(ele9);
        vocTotal = vocTotal + Float.parseFloat(ele10);
        regTotal = regTotal + Float.parseFloat(ele11);
        totTotal = totTotal + Float.parseFloat(myTotal);
        // spread the earned credits out to the ERN columns, leaving the CYR columns between them
        tableRow.setElementAt(tableRow.elementAt(12).toString(),21);
        tableRow.setElementAt(" ",12);
        tableRow.setElementAt(tableRow.elementAt(11).toString(),19);
        tableRow.setElementAt(" ",11);
        tableRow.setElementAt(tableRow.elementAt(10).toString(),17);
        tableRow.setElementAt(" ",10);
        tableRow.setElementAt(tableRow.elementAt(9).toString(),15);
        tableRow.setElementAt(" ",9);
        tableRow.setElementAt(tableRow.elementAt(8).toString(),13);
        tableRow.setElementAt(" ",8);
        tableRow.setElementAt(tableRow.elementAt(7).toString(),11);
        tableRow.setElementAt(" ",7);
        tableRow.setElementAt(tableRow.elementAt(6).toString(),9);
        tableRow.setElementAt(" ",6);
        tableRow.setElementAt(tableRow.elementAt(5).toString(),7);
        tableRow.setElementAt(" ",5);
        // Column 4 is copied to 5 without being blanked, because getCurSched overwrites it next
        // with English current-year credits.
        tableRow.setElementAt(tableRow.elementAt(4).toString(),5);
        // Each CYR cell comes from getCurSched for one group, with group n going to column 2n+2,
        // so group 5 goes to column 12.
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "1");
        tableRow.setElementAt(curCredits, 4);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "2");
        tableRow.setElementAt(curCredits, 6);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "3");
        tableRow.setElementAt(curCredits, 8);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "4");
        tableRow.setElementAt(curCredits, 10);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "5");
        tableRow.setElementAt(curCredits, 12);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "6");
        tableRow.setElementAt(curCredits, 14);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "7");
        tableRow.setElementAt(curCredits, 16);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "8");
        tableRow.setElementAt(curCredits, 18);
        curCredits = getCurSched(tableRow.elementAt(1).toString(), "9");
        tableRow.setElementAt(curCredits, 20);
        String cur1 = String.valueOf(tableRow.elementAt(4)).trim();
        if (cur1.equals("null") || cur1.equals("")) cur1 = "0.0";
        String cur2 = String.valueOf(tableRow.elementAt(6)).trim();
        if (cur2.equals("null") || cur2.equals("")) cur2 = "0.0";
        String cur3 = String.valueOf(tableRow.elementAt(8)).trim();
        if (cur3.equals("null") || cur3.equals("")) cur3 = "0.0";
        String cur4 = String.valueOf(tableRow.elementAt(10)).trim();
        if (cur4.equals("null") || cur4.equals("")) cur4 = "0.0";
        String cur5 = String.valueOf(tableRow.elementAt(12)).trim();
        if (cur5.equals("null") || cur5.equals("")) cur5 = "0.0";
        String cur6 = String.valueOf(tableRow.elementAt(14)).trim();
        if (cur6.equals("null") || cur6.equals("")) cur6 = "0.0";
        String cur7 = String.valueOf(tableRow.elementAt(16)).trim();
        if (cur7.equals("null") || cur7.equals("")) cur7 = "0.0";
        String cur8 = String.valueOf(tableRow.elementAt(18)).trim();
        if (cur8.equals("null") || cur8.equals("")) cur8 = "0.0";
        String cur9 = String.valueOf(tableRow.elementAt(20)).trim();
        if (cur9.equals("null") || cur9.equals("")) cur9 = "0.0";
        ceTotal = ceTotal + Float.parseFloat(cur1);
        ccTotal = ccTotal + Float.parseFloat(cur2);
        cmTotal = cmTotal + Float.parseFloat(cur3);
        csTotal = csTotal + Float.parseFloat(cur4);
        ciTotal = ciTotal + Float.parseFloat(cur5);
        chTotal = chTotal + Float.parseFloat(cur6);
        cfTotal = cfTotal + Float.parseFloat(cur7);
        cvTotal = cvTotal + Float.parseFloat(cur8);
        crTotal = crTotal + Float.parseFloat(cur9);
        // The projected total is all current-year credits plus the earned total. For example, 2.5
        // earned plus 3.0 scheduled gives 5.5 in column 22.
        totPRJ = Float.parseFloat(cur1) + Float.parseFloat(cur2)
                 + Float.parseFloat(cur3) + Float.parseFloat(cur4)
                 + Float.parseFloat(cur5) + Float.parseFloat(cur6)
                 + Float.parseFloat(cur7) + Float.parseFloat(cur8)
                 + Float.parseFloat(cur9);
        totPRJ = totPRJ + Float.parseFloat(myTotal);
        grandPRJTotal = grandPRJTotal + totPRJ;
        tableRow.setElementAt(String.valueOf(totPRJ), 22);
        // Zero values display as blank. The renderer treats a blank cell as 0.0 again when it
        // compares against requirements.
        if (tableRow.elementAt(3).toString().equals("0.0")) {
            tableRow.setElementAt(" ",3);
        }
        if (tableRow.elementAt(4).toString().equals("0.0")) {
            tableRow.setElementAt(" ",4);
        }
        if (tableRow.elementAt(5).toString().equals("0.0")) {
            tableRow.setElementAt(" ",5);
        }
        if (tableRow.elementAt(6).toString().equals("0.0")) {
            tableRow.setElementAt(" ",6);
        }
        if (tableRow.elementAt(7).toString().equals("0.0")) {
            tableRow.setElementAt(" ",7);
        }
        if (tableRow.elementAt(8).toString().equals("0.0")) {
            tableRow.setElementAt(" ",8);
        }
        if (tableRow.elementAt(9).toString().equals("0.0")) {
            tableRow.setElementAt(" ",9);
        }
        if (tableRow.elementAt(10).toString().equals("0.0")) {
            tableRow.setElementAt(" ",10);
        }
        if (tableRow.elementAt(11).toString().equals("0.0")) {
            tableRow.setElementAt(" ",11);
        }
        if (tableRow.elementAt(12).toString().equals("0.0")) {
            tableRow.setElementAt(" ",12);
        }
        if (tableRow.elementAt(13).toString().equals("0.0")) {
            tableRow.setElementAt(" ",13);
        }
        if (tableRow.elementAt(14).toString().equals("0.0")) {
            tableRow.setElementAt(" ",14);
        }
        if (tableRow.elementAt(15).toString().equals("0.0")) {
            tableRow.setElementAt(" ",15);
        }
        if (tableRow.elementAt(16).toString().equals("0.0")) {
            tableRow.setElementAt(" ",16);
        }
        if (tableRow.elementAt(17).toString().equals("0.0")) {
            tableRow.setElementAt(" ",17);
        }
        if (tableRow.elementAt(18).toString().equals("0.0")) {
            tableRow.setElementAt(" ",18);
        }
        if (tableRow.elementAt(19).toString().equals("0.0")) {
            tableRow.setElementAt(" ",19);
        }
        if (tableRow.elementAt(20).toString().equals("0.0")) {
            tableRow.setElementAt(" ",20);
        }
        if (tableRow.elementAt(21).toString().equals("0.0")) {
            tableRow.setElementAt(" ",21);
        }
        if (tableRow.elementAt(22).toString().equals("0.0")) {
            tableRow.setElementAt(" ",22);
        }
                // SPED takes priority over an option code. The appended value makes the row 24
                // long, which matches the header.
                if (JSPEDCheck.isSpedStudent(sidno)) {
                    tableRow.add("SPED");
                } else if (!isOption.trim().equals("")) {
                    tableRow.add(isOption);
                } else {
                    tableRow.add("");
                }        
        completeTableV.addElement(tableRow);
        try {
                // Looks for any semester record with mark F, where grrectype starts with S, in
                // this year and school range, joined to courses to get its group. Only the first
                // row's group is stored. A query error is printed and the student is left
                // unflagged.
                gradeQuery = "select cogroup from grades, courses where grschyear = ? and grdistrict = ? " +
                              "and grschool >= ? and grschool <= ? and grsidno = ? " +
                              "and grrectype LIKE 'S%' and UPPER(grmark) = 'F' " +                              
                              "and grcorlocal = cocorlocal and (colvl = grlevel OR colvl IS NULL) and (coschool = grschool OR coschool = '700') " +
                              " and codistrict = grdistrict";
                String cogroup = "";
                gradesRS = executeBound(gradeQuery, new String[] { Year, District, SchoolFrom, SchoolTo, sidno });
                if (gradesRS != null && gradesRS.first()) {
                    cogroup = gradesRS.getString("cogroup");
                    if (cogroup != null && !cogroup.equals("null")) {
                        cogroup = cogroup.trim();
                    } else {
                        cogroup = "";
                        }
                    failingStu.put(sidno, cogroup);
                    }
                gradesRS = null;
            } catch (Exception ex) {
                ex.printStackTrace();
                gradesRS = null;
            }             
    }
    // Clearing ws lets showWorkstation build a new workstation on the next click.
    ws = null;
    String English = String.valueOf(engTotal).trim();
    // Totals are shown as at most five characters, cut rather than rounded: 123.456 becomes 123.4
    // and 1234.5 becomes 1234. (with a trailing point).
    if (English.length() > 5) {
        English = English.substring(0,5);
        }
    String Computer = String.valueOf(compTotal).trim();
    if (Computer.length() > 5) {
        Computer = Computer.substring(0,5);
        }
    String Math = String.valueOf(mathTotal).trim();
    if (Math.length() > 5) {
        Math = Math.substring(0,5);
        }
    String Social = String.valueOf(socTotal).trim();
    if (Social.length() > 5) {
        Social = Social.substring(0,5);
        }
    String Science = String.valueOf(sciTotal).trim();
    if (Science.length() > 5) {
        Science = Science.substring(0,5);
        }
    String Health = String.valueOf(hlthTotal).trim();
    if (Health.length() > 5) {
        Health = Health.substring(0,5);
        }
    String Foreign = String.valueOf(forTotal).trim();
    if (Foreign.length() > 5) {
        Foreign = Foreign.substring(0,5);
        }
    String Vocational = String.valueOf(vocTotal).trim();
    if (Vocational.length() > 5) {
        Vocational = Vocational.substring(0,5);
        }
    String Regular = String.valueOf(regTotal).trim();
    if (Regular.length() > 5) {
        Regular = Regular.substring(0,5);
        }
    // In the totals row the TOT ERN and grand projected values are not shortened, unlike every
    // value in the average row.
    String Total = String.valueOf(totTotal).trim();
    String GrandPRJTotal = String.valueOf(grandPRJTotal).trim();
    String TotalPRJ = String.valueOf(totPRJ).trim();
    String current1 = String.valueOf(ceTotal).trim();
    if (current1.length() > 5) {
        current1 = current1.substring(0,5);
    }
    String current2 = String.valueOf(ccTotal).trim();
    if (current2.length() > 5) {
        current2 = current2.substring(0,5);
    }
    String current3 = String.valueOf(cmTotal).trim();
    if (current3.length() > 5) {
        current3 = current3.substring(0,5);
    }
    String current4 = String.valueOf(csTotal).trim();
    if (current4.length() > 5) {
        current4 = current4.substring(0,5);
    }
    String current5 = String.valueOf(ciTotal).trim();
    if (current5.length() > 5) {
        current5 = current5.substring(0,5);
    }
    String current6 = String.valueOf(chTotal).trim();
    if (current6.length() > 5) {
        current6 = current6.substring(0,5);
    }
    String current7 = String.valueOf(cfTotal).trim();
    if (current7.length() > 5) {
        current7 = current7.substring(0,5);
    }
    String current8 = String.valueOf(cvTotal).trim();
    if (current8.length() > 5) {
        current8 = current8.substring(0,5);
    }
    String current9 = String.valueOf(crTotal).trim();
    if (current9.length() > 5) {
        current9 = current9.substring(0,5);
    }
    tableRow = new Vector();
    // Grade 99 and sidno 9999999 mark the summary rows. The renderer recognises them by the names
    // zzTOTALS and zzzAVG.
    tableRow.addElement("99");
    tableRow.addElement("9999999");
    tableRow.addElement("zzTOTALS");
    tableRow.addElement(English);
    tableRow.addElement(current1);
    tableRow.addElement(Computer);
    tableRow.addElement(current2);
    tableRow.addElement(Math);
    tableRow.addElement(current3);
    tableRow.addElement(Social);
    tableRow.addElement(current4);
    tableRow.addElement(Science);
    tableRow.addElement(current5);
    tableRow.addElement(Health);
    tableRow.addElement(current6);
    tableRow.addElement(Foreign);
    tableRow.addElement(current7);
    tableRow.addElement(Vocational);
    tableRow.addElement(current8);
    tableRow.addElement(Regular);
    tableRow.addElement(current9);
    tableRow.addElement(Total);
    tableRow.addElement(GrandPRJTotal);
    completeTableV.addElement(tableRow);
    // Each sum is divided by the number of students to give the average row. The sums are
    // overwritten here, so they are correct only until the next run resets them.
    engTotal = (engTotal / rowCount);
    compTotal = (compTotal / rowCount);
    mathTotal = (mathTotal / rowCount);
    socTotal = (socTotal / rowCount);
    sciTotal = (sciTotal / rowCount);
    hlthTotal = (hlthTotal / rowCount);
    forTotal = (forTotal / rowCount);
    vocTotal = (vocTotal / rowCount);
    regTotal = (regTotal / rowCount);
    totTotal = (totTotal / rowCount);
    grandPRJTotal = (grandPRJTotal / rowCount);
    ceTotal = (ceTotal / rowCount);
    ccTotal = (ccTotal / rowCount);
    cmTotal = (cmTotal / rowCount);
    csTotal = (csTotal / rowCount);
    ciTotal = (ciTotal / rowCount);
    chTotal = (chTotal / rowCount);
    cfTotal = (cfTotal / rowCount);
    cvTotal = (cvTotal / rowCount);
    crTotal = (crTotal / rowCount);    
    English = String.valueOf(engTotal).trim();
    if (English.length() > 5) {
        English = English.substring(0,5);
        }
    Computer = String.valueOf(compTotal).trim();
    if (Computer.length() > 5) {
        Computer = Computer.substring(0,5);
        }
    Math = String.valueOf(mathTotal).trim();
    if (Math.length() > 5) {
        Math = Math.substring(0,5);
        }
    Social = String.valueOf(socTotal).trim();
    if (Social.length() > 5) {
        Social = Social.substring(0,5);
        }
    Science = String.valueOf(sciTotal).trim();
    if (Science.length() > 5) {
        Science = Science.substring(0,5);
        }
    Health = String.valueOf(hlthTotal).trim();
    if (Health.length() > 5) {
        Health = Health.substring(0,5);
        }
    Foreign = String.valueOf(forTotal).trim();
    if (Foreign.length() > 5) {
        Foreign = Foreign.substring(0,5);
        }
    Vocational = String.valueOf(vocTotal).trim();
    if (Vocational.length() > 5) {
        Vocational = Vocational.substring(0,5);
        }
    Regular = String.valueOf(regTotal).trim();
    if (Regular.length() > 5) {
        Regular = Regular.substring(0,5);
        }
    Total = String.valueOf(totTotal).trim();
    if (Total.length() > 5) {
        Total = Total.substring(0,5);
        }
    GrandPRJTotal = String.valueOf(grandPRJTotal).trim();
    if (GrandPRJTotal.length() > 5) {
        GrandPRJTotal = GrandPRJTotal.substring(0,5);
        }
    TotalPRJ = String.valueOf(totPRJ).trim();
    if (TotalPRJ.length() > 5) {
        TotalPRJ = TotalPRJ.substring(0,5);
        }
    current1 = String.valueOf(ceTotal).trim();
    if (current1.length() > 5) {
        current1 = current1.substring(0,5);
    }
    current2 = String.valueOf(ccTotal).trim();
    if (current2.length() > 5) {
        current2 = current2.substring(0,5);
    }
    current3 = String.valueOf(cmTotal).trim();
    if (current3.length() > 5) {
        current3 = current3.substring(0,5);
    }
    current4 = String.valueOf(csTotal).trim();
    if (current4.length() > 5) {
        current4 = current4.substring(0,5);
    }
    current5 = String.valueOf(ciTotal).trim();
    if (current5.length() > 5) {
        current5 = current5.substring(0,5);
    }
    current6 = String.valueOf(chTotal).trim();
    if (current6.length() > 5) {
        current6 = current6.substring(0,5);
    }
    current7 = String.valueOf(cfTotal).trim();
    if (current7.length() > 5) {
        current7 = current7.substring(0,5);
    }
    current8 = String.valueOf(cvTotal).trim();
    if (current8.length() > 5) {
        current8 = current8.substring(0,5);
    }
    current9 = String.valueOf(crTotal).trim();
    if (current9.length() > 5) {
        current9 = current9.substring(0,5);
    }
    tableRow = new Vector();
    tableRow.addElement("99");
    tableRow.addElement("9999999");
    tableRow.addElement("zzzAVG");
    tableRow.addElement(English);
    tableRow.addElement(current1);
    tableRow.addElement(Computer);
    tableRow.addElement(current2);
    tableRow.addElement(Math);
    tableRow.addElement(current3);
    tableRow.addElement(Social);
    tableRow.addElement(current4);
    tableRow.addElement(Science);
    tableRow.addElement(current5);
    tableRow.addElement(Health);
    tableRow.addElement(current6);
    tableRow.addElement(Foreign);
    tableRow.addElement(current7);
    tableRow.addElement(Vocational);
    tableRow.addElement(current8);
    tableRow.addElement(Regular);
    tableRow.addElement(current9);
    tableRow.addElement(Total);
    tableRow.addElement(GrandPRJTotal);
    completeTableV.addElement(tableRow);
    progressBox.dispose();
    create_blank_table();
  }

  /**
   * Works out the credit a student gets for one course from its two semester marks and its final
   * mark. It looks up the student's grade, the school's partial-credit switch for that grade and
   * the course's cocredit, then applies the pass and halving rules below. The result is returned
   * as text.
   */
  private String getCUE(String sidno, String year, String CourseName, String Sem1, String Sem2, String Fin) {
    String coursename = CourseName;
    String sem1 = Sem1;
    sem1 = sem1.toUpperCase();
    String sem2 = Sem2;
    sem2 = sem2.toUpperCase();
    Double credit = Double.valueOf("0.0");
    String value = "";
    String partialcredit = "";
    String dispfin = "";
    String fin = Fin;
    fin = fin.toUpperCase();
    String grade = "";
    String sql = "select stgrade from stu0001 where stsidno = ? and ";
    sql = sql + " styear = ? and stdistrict = ?";
    try {
      ResultSet rs = executeBound(sql, new String[] { sidno, year, District });
      // Uses the grade from the last matching stu0001 row. No row, or a null grade, gives 09.
      if (rs.first()) {
        rs.last();
        grade = String.valueOf(rs.getString("stgrade")).trim();
        if (grade.equals("null")) grade = "09";
        rs.close();
      }
      else {
        grade = "09";
        rs.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("getCue at stgrade " + sqle);
    }
    Integer intGrade = Integer.valueOf(grade);
    sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict = ?";
    sql = sql + " and swschool = ? and swyear = ?";
    // Finds the switches row whose grade range contains the student's grade. When there is none,
    // partial credit is N.
    sql = sql + " and to_number(swrcgdfrom,'00') <= cast(? as numeric) and to_number(swrcgdthru,'00') >= cast(? as numeric)";
    sql = sql + " and swrcdispfin is not null";
    try {
      ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, Year, grade, grade });
      if (rs.first()) {
        rs.beforeFirst();
        rs.first();
        partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
        if (partialcredit.equals("null")) partialcredit = "N";
        dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
        if (dispfin.equals("null")) dispfin = "";
        rs.close();
      }
      else {
        partialcredit = "N";
        rs.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("getCue at switches " + sqle);
    }
    String[] courseParams = new String[] { District, coursename };
    // At grade 9 and above, only courses offered from grade 09 count. Below grade 9, courses
    // starting at the student's grade, or with F or P in cocomm, also qualify.
    if (intGrade.intValue() >= 9) {
      sql = "select cocredit from courses where codistrict = ?";
      sql = sql + " and cocorlocal = ?";
      sql = sql + " and to_number(cogdfrom,'00') >='09'";
    }
    if (intGrade.intValue() < 9) {
      sql = "select cocredit from courses where codistrict = ?";
      sql = sql + " and cocorlocal = ?";
      sql = sql + " and (to_number(cogdfrom,'00') = cast(? as numeric) or (cocomm like '%F%' or cocomm like '%P%')";
      sql = sql + " or to_number(cogdfrom,'00') >='09')";
      courseParams = new String[] { District, coursename, grade };
    }
    try {
      ResultSet rs = executeBound(sql, courseParams);
      if (rs.first()) {
        rs.beforeFirst();
        rs.first();
        credit = Double.valueOf("0.0");
        try {
          // A cocredit that is null or does not parse counts as 0.0.
          credit = Double.valueOf(rs.getString("cocredit"));
        }
        catch (Exception ex) {
            credit = Double.valueOf("0.0");
        }
        if (credit.equals(null) || credit.equals(""))
            credit = Double.valueOf("0.0");
        rs.close();
      }
      else {
        credit = Double.valueOf("0.0");
        rs.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("getCue at cocredit " + sqle);
    }
    Double sem1Credit = Double.valueOf("0.0");
    Double sem2Credit = Double.valueOf("0.0");
    Double finCredit = Double.valueOf("0.0");
    boolean passF1 = false;
    boolean passS1 = false;
    boolean passS2 = false;
    if (sem1.equals(" ")) {
      sem1 = "";
    }

    if (sem2.equals(" ")) {
      sem2 = "";
    }

    // A, B, C, D and P are the passing marks. Any other mark earns nothing for that term.
    if (fin.equals("A") || fin.equals("B") || fin.equals("C") ||
        fin.equals("D") || fin.equals("P")) {
      passF1 = true;
      finCredit = credit;
    }

    if (sem1.equals("A") || sem1.equals("B") || sem1.equals("C") ||
        sem1.equals("D") || sem1.equals("P")) {
      passS1 = true;
      // A passed semester is worth half the course credit when that credit is above 0.5, and the
      // full credit otherwise. A 1.0 course gives 0.5 per passed semester, and a 0.5 course gives
      // 0.5.
      if (credit.doubleValue() > 0.5) {
        sem1Credit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
      }
      else {
        sem1Credit = credit;
      }
    }

    if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") ||
        sem2.equals("D") || sem2.equals("P")) {
      passS2 = true;
      if (credit.doubleValue() > 0.5) {
        sem2Credit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
      }
      else {
        sem2Credit = credit;
      }
    }

    // A passed final with only one semester recorded, that semester passed and the other blank,
    // earns half the course credit, so a 1.0 course gives 0.5.
    if ( (passF1) & (!sem1.equals("")) & (passS1) & (sem2.equals("")) &
        credit.doubleValue() > 0.5) {
      finCredit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
    }

    if ( (passF1) & (sem1.equals("")) & (!sem2.equals("")) & (passS2) &
        credit.doubleValue() > 0.5) {
      finCredit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
    }

    if ( (sem1.equals("null")) | (sem1.equals("")) | (sem1.equals(" "))) {
      sem1 = "";
    }

    if ( (sem2.equals("null")) | (sem2.equals("")) | (sem2.equals(" "))) {
      sem2 = "";
    }

    // For district 053, two more cases also halve the final's credit: a passed final alongside a
    // failed non-blank second semester, or a failed first semester with D in the second.
    if (District.equals("053") &
        ( (!fin.equals("null")) | (!fin.equals("")) | (!fin.equals(" ")) &
         credit.doubleValue() > 0.5)) {
      if ( (passF1) & (!sem2.equals("")) & (!passS2)) {
        finCredit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
      }
      if ( (passF1) & (!sem1.equals("")) & (!passS1) & (sem2.equals("D"))) {
        finCredit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));
      }
    }

    // With Y, any final credit wins, otherwise the semester credits add, so sem1 B and sem2 F on a
    // 1.0 course give 0.5. With N, the final credit is used when both semesters have marks. The
    // semester credits are used when the final is blank, and otherwise the final credit is used
    // even when it is 0.
    if (partialcredit.equals("Y")) {
      if (finCredit.doubleValue() > 0) {
        value = String.valueOf(finCredit);
      }
      else {
        value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());
      }
    }
    else if (partialcredit.equals("N")) {
      if ( (finCredit.doubleValue() > 0) & (!sem1.equals("")) & (!sem2.equals(""))) {
        value = String.valueOf(finCredit);
      }
      else if ( (fin.equals("null")) | (fin.equals("")) | (fin.equals(" "))) {
        value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());
      }
      else {
        value = String.valueOf(finCredit);
      }
    }

    // Below grade 9 a zero result is shown as a blank.
    if (intGrade.intValue() < 9) {
      if (value.equals("0.0")) {
        value = " ";
      }
    }

    return value;

  }

  /**
   * Stores the six setup choices under the trCarniUnits key. The Incld Lv Cd check box is not
   * among them, so it starts unchecked each time.
   */
  public void save_textfile() {
    try {
      mp.setPreference("trCarniUnits", "district", jComboDistrict.getSelectedItem().toString());
      mp.setPreference("trCarniUnits", "schFROM", jComboSchoolFrom.getSelectedItem().toString());
      mp.setPreference("trCarniUnits", "schTO", jComboSchoolTo.getSelectedItem().toString());
      mp.setPreference("trCarniUnits", "year", jComboYear.getSelectedItem().toString());
      mp.setPreference("trCarniUnits", "gradeFROM", jComboGradeFrom.getSelectedItem().toString());
      mp.setPreference("trCarniUnits", "gradeTO", jComboGradeTo.getSelectedItem().toString());
    }
    catch (Exception e) {
      System.err.println(e);
    }
  }

  /**
   * Restores the saved choices into both the fields and the combos. A saved value that is not in a
   * combo's list leaves that combo's selection as it was, while the field keeps the saved text
   * until cmdOK reads the combos again.
   */
  public void poll_textfile() {
    try {
      District =  mp.getPreference("trCarniUnits", "district");
      jComboDistrict.setSelectedItem(District);
      SchoolFrom = mp.getPreference("trCarniUnits", "schFROM");
      jComboSchoolFrom.setSelectedItem(SchoolFrom);
      SchoolTo = mp.getPreference("trCarniUnits", "schTO");
      jComboSchoolTo.setSelectedItem(SchoolTo);
      Year = mp.getPreference("trCarniUnits", "year");
      jComboYear.setSelectedItem(Year);
      GradeFrom = mp.getPreference("trCarniUnits", "gradeFROM");
      jComboGradeFrom.setSelectedItem(GradeFrom);
      GradeTo = mp.getPreference("trCarniUnits", "gradeTO");
      jComboGradeTo.setSelectedItem(GradeTo);
    }
    catch (Exception e) {
      System.err.println(e);
    }
  }

  /**
   * Builds a one-line summary of the current district, school range, grade range and year.
   */
  public String get_setupInfo() {
    String setup = "District: " + District + "  School Range: " + SchoolFrom +
        " To " + SchoolTo + "  Grade From " + GradeFrom + "  Grade To " + GradeTo +
        "  Year: " + Year;
    return setup;
  }

  /**
   * Loads the compiled CarnegiePrint report from the classpath. It then builds a print row for
   * each completeTableV entry with the failing and shortfall flags appended, and fills the report
   * from a JTable model whose column names are printHeaders. Any failure is printed and no viewer
   * opens.
   */
  void cmdPrint_actionPerformed(ActionEvent e) {
    String program = get_version();
    String printComment = get_setupInfo();
    try {
      HashMap parameters = new HashMap();
      InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/CarnegiePrint.jasper");
      JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
      Vector jasperHeaders = new Vector();
      for (int i = 0; i < printHeaders.length; i++) {
          jasperHeaders.add(printHeaders[i]);
      }
      // The renderer records the short-credit flags; run it over every row, not only the painted ones.
      for (int r = 0; r < jTable1.getRowCount(); r++) {
          for (int c = 3; c <= 22; c++) {
              jTable1.getCellRenderer(r, c);
          }
      }
      Vector printVector = new Vector();
      for (int i = 0; i < completeTableV.size(); i++) {
          Vector tmpV = new Vector();
          tmpV = (Vector) completeTableV.elementAt(i);
          // The flags are appended to the same row vectors that completeTableV holds, in
          // printHeaders order: isFailing first, then ENGL through TOTPRJ.
          if (failingStu.containsKey(tmpV.elementAt(1).toString().trim())) {
              tmpV.add(new Boolean(true));
          } else {
              tmpV.add(new Boolean(false));
          }
                     
            // A flag is true when the renderer recorded sidno plus that category code. The codes
            // must match the renderer's type strings exactly, including the case of VocEl and
            // RegEl.
            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"ENGL")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"COMP")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }
            
            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"MATH")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }
            
            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"SOCST")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }            

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"SCI")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }            

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"HLTH")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }            

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"FORLN")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }                 

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"VocEl")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }                 

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"RegEl")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }           

            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"TOTERN")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }
            
            if (notEnoughCredits.containsKey(tmpV.elementAt(1).toString().trim()+"TOTPRJ")) {
                tmpV.add(new Boolean(true));
            } else {
                tmpV.add(new Boolean(false));
                }          
          
          printVector.add(tmpV);
      }
      // JTable(Vector, Vector) wraps the rows in a model whose column names come from
      // printHeaders. JRTableModelDataSource exposes those names as the report's field names.
      JTable printTable = new JTable(printVector, jasperHeaders);
      // These header parameters reflect the values captured at the last OK, not whatever the
      // combos show now.
      parameters.put("Header.TopLeft","DISTRICT: " + District);
      parameters.put("Header.MiddleLeft","SCHOOL: " + SchoolFrom + " - " + SchoolTo);
      parameters.put("Header.BottomLeft","SCHOOL YEAR: " + Year);
      parameters.put("Header.Title","Carnegie Units Earned");
      parameters.put("Header.SubTitle","");
      parameters.put("Header.Date", new java.util.Date());
      parameters.put("Header.MiddleRight","");
      parameters.put("Header.BottomRight", program);
      JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JRTableModelDataSource(printTable.getModel()));
      UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
      uijv.setVisible(true);
    } catch (Exception ex) {
      System.out.println("Error printing Carnegie Units Earned Report");
      ex.printStackTrace();
    }
  }

  /**
   * Looks up the sponsor name for SchoolTo in the selected district and year. When no row matches,
   * the SQLException is printed and an empty name is returned.
   */
  public String get_schoolName() {
    String schoolName = "";
    String sql = "select spname from sponsor where spdistrict = ?";
    sql = sql + " and spschool = ? and spyear = ?";
    try {
      ResultSet rs = executeBound(sql, new String[] { District, SchoolTo, Year });
      rs.first();
      schoolName = String.valueOf(rs.getString("spname")).trim();
      if (schoolName.equals("null")) schoolName = "";
      rs.close();
    }
    catch(SQLException sqle) {
      System.out.println("get_schoolName " + sqle);
    }
    return schoolName;
  }

  /**
   * Builds a workstation for the student on first use. Later calls retarget the same one by
   * setting sidno, refreshing it and making it visible.
   */
  public void showWorkstation(String sidno) {
      if (ws == null) {
          ws = new trTranscriptWorkstation(master, District, SchoolTo, Year, sidno, false);
      } else {
            ws.sidno = sidno;
            ws.completeRefresh(true);
            ws.setVisible(true);
        }
  }


  /**
   * Builds one detail row per transcript course in a group: year, course, Sem1, Sem2, Final and
   * the credit from getCUE. Marks for the same course gather into one row until the course
   * changes, then the finished row is scored and stored. At the end create_table2 shows the rows.
   */
  public void create_tableVector2(String sidno, String group) {
  completeTableV2 = new Vector();
  tableRow2 = new Vector();
  tableRow2.addElement(" ");
  tableRow2.addElement(" ");
  tableRow2.addElement(" ");
  tableRow2.addElement(" ");
  tableRow2.addElement(" ");
  tableRow2.addElement(" ");
  String year = "";
  String course = "";
  String mark = "";
  String credits = "";
  String initCourse = "";
  String recperiod = "";
  String rectype = "";

  // Uses the same leading-number shift as the year combo, so that two-digit years above 50 sort
  // before smaller ones.
  String sql = "select distinct case when to_number(substr(btrim(trschyear),1,3),'00')";
  sql = sql + " > 50 then to_number(substr(btrim(trschyear),1,3),'00') - 100 else to_number";
  sql = sql + "(substr(btrim(trschyear),1,3),'00') end as value,";
  sql = sql + " trschyear, trcorlocal, trrecperiod, trmark, trrectype, trgpny, trcomm2";
  sql = sql + " from transcpt where (trdistrict = ? or trdistrict is null)";
  sql = sql + " and trsidno = ? and trcorlocal = (select sub2.cocorlocal from (select sub.cocorlocal, sub.cogroup from (select distinct";
  sql = sql + " cocorlocal, cocomm, cogroup from courses where trcorlocal = cocorlocal and to_number(cogdfrom,'00')";
  sql = sql + " >='09' order by cocomm)sub limit 1)sub2 where sub2.cogroup = ?) and (trcomm2 is null or trcomm2 ='')";
  sql = sql + "order by value, trcorlocal, trrectype desc, trrecperiod";
  String[] params = new String[] { District, sidno, group };
  try {
    // This first run of the query only finds the first course, so the loop does not score an empty
    // row when that course is reached.
    ResultSet rs = executeBound(sql, params);
    rs.first();
    initCourse = String.valueOf(rs.getString("trcorlocal"));
    if (initCourse.equals("null")) initCourse = "";
    rs.close();
  }
  catch(SQLException sqle) {
    System.out.println("create_tableVector2 at courseName " + sqle);
  }
  try {
    ResultSet rs = executeBound(sql, params);
    while(rs.next()) {
      year = String.valueOf(rs.getString("trschyear")).trim();
      if (year.equals("null")) year = "";
      course = String.valueOf(rs.getString("trcorlocal")).trim();
      if (course.equals("null")) course = "";
      mark = String.valueOf(rs.getString("trmark")).trim();
      if (mark.equals("null")) mark = "";
      rectype = String.valueOf(rs.getString("trrectype")).trim();
      if (rectype.equals("null")) rectype = "";
      recperiod = String.valueOf(rs.getString("trrecperiod")).trim();
      if (recperiod.equals("null")) recperiod = "";
      // When the course changes, the finished row is scored with getCUE and added, unless its year
      // is still the starting blank.
      if (!initCourse.equals(course.toString())) {
        credits = "";
        credits = getCUE(sidno, tableRow2.elementAt(0).toString(), tableRow2.elementAt(1).toString(),
                         tableRow2.elementAt(2).toString(), tableRow2.elementAt(3).toString(),
                         tableRow2.elementAt(4).toString());
        tableRow2.setElementAt(credits, 5);
        if (!tableRow2.elementAt(0).equals(" ")) {
          completeTableV2.addElement(tableRow2);
        }
        tableRow2 = new Vector();
        tableRow2.addElement(" ");
        tableRow2.addElement(" ");
        tableRow2.addElement(" ");
        tableRow2.addElement(" ");
        tableRow2.addElement(" ");
        tableRow2.addElement(" ");
        initCourse = course;
      }
      tableRow2.setElementAt(year, 0);
      tableRow2.setElementAt(course, 1);
      // Semester records go to Sem1 or Sem2 according to period 1 or 2. F records go to Final.
      if (rectype.equals("S")) {
        if (recperiod.equals("1")) {
          tableRow2.setElementAt(mark, 2);
        }
        if (recperiod.equals("2")) {
          tableRow2.setElementAt(mark, 3);
        }
      }
      if (rectype.equals("F")) {
        tableRow2.setElementAt(mark, 4);
      }
    }
    // The last course is scored after the loop. A row is added here even when the query returned
    // nothing.
    credits = "";
    credits = getCUE(sidno, tableRow2.elementAt(0).toString(), tableRow2.elementAt(1).toString(),
                     tableRow2.elementAt(2).toString(), tableRow2.elementAt(3).toString(),
                     tableRow2.elementAt(4).toString());
    tableRow2.setElementAt(credits, 5);
    completeTableV2.addElement(tableRow2);
    tableRow2 = new Vector();
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
  }
  catch(SQLException sqle) {
    System.out.println("create_tableVector2 " + sqle);
  }

    create_table2();
  }

  /**
   * Shows completeTableV2 in table2Screen as a six-column table with fixed colors, tooltips and
   * widths.
   */
  public void create_table2() {
    headers2 = new Vector();
    headers2.addElement("Year");
    headers2.addElement("Course");
    headers2.addElement("Sem1");
    headers2.addElement("Sem2");
    headers2.addElement("Final");
    headers2.addElement("Credits");
    blankValues = new Vector();
    for (int i = 0; i < (6); i++) {
      try {
        blankValues.addElement("");
      }
      catch (Exception io) {
        System.out.println("blankValues " + io);
        System.err.println(io);
      }
    }
    // With no rows, one blank row keeps the headers visible.
    if (completeTableV2.isEmpty()) {
      completeTableV2.addElement(blankValues);
    }
    DefaultTableModel model2 = new DefaultTableModel(completeTableV2, headers2);
    jTable2 = new JTable(model2);
    jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable2.setPreferredScrollableViewportSize(new Dimension(340, 400));
    jScrollPane2.getViewport().setBackground(new Color(102, 153, 153));
    // Each call puts a new JTable in the viewport, replacing the previous one.
    jScrollPane2.getViewport().add(jTable2, BorderLayout.CENTER);
    Color cp = new Color(204, 255, 255);
    Color ct = new Color(250, 251, 206);
    Color cr = new Color(255, 255, 255);
    TableColumn column = null;

    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
    Color[] color = {ct, ct, cp, cp, cp, cr};
    String[] toolTip = {"Year Course Taken", "Course Name", "Sem 1 Grade", "Sem 2 Grade", "Final Grade", "Credits Acheived"};

    for (int y = 0; y < 6; y++) {
      column = jTable2.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }

    for (int i = 0; i < 6; i++) {
      column = jTable2.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if (i == 1) {
        column.setMinWidth(100);
        column.setMaxWidth(100);
      }
      if (i == 2) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 3) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 4) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
      if (i == 5) {
        column.setMinWidth(50);
        column.setMaxWidth(50);
      }
    }
    jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable2.setCellSelectionEnabled(true);
    jTable2.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int row2 = jTable2.getSelectedRow();
        int colu2 = jTable2.getSelectedColumn();
      }
    });
  }
  
  /**
   * Binds each parameter as a string at positions 1, 2 and so on, in array order. The result set
   * is scroll-insensitive and read-only, which lets callers use first, last and beforeFirst.
   */
  private ResultSet executeBound(String sql, String[] params) throws SQLException {
    PreparedStatement ps = master.getConnection().prepareStatement(sql,
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.length; i++) {
      ps.setString(i + 1, params[i]);
    }
    return ps.executeQuery();
  }

  /**
   * Sums the current-year scheduled credits for one course group. Each distinct schedule row
   * (course, credit, grading period, semesters) adds cocredit divided by cosemesters. A null
   * credit counts as 0.0 and null semesters as 2. For example, a 1.0-credit two-semester course
   * scheduled in two grading periods gives 0.5 + 0.5 = 1.0.
   */
  public String getCurSched(String sidno, String group) {
    String credits = "";
    float value = 0;
    String semesters = "";
    String sql = "select distinct sccor, cocredit, scgrdprd, cosemesters from schedprd, courses where sccor = cocorlocal";
    sql = sql + " and (scdistrict = ? or scdistrict is null) and (scschool";
    sql = sql + " = ? or scschool is null) and cogroup = ?";
    sql = sql + " and scyear = ? and scsidno = ? and ((cogdfrom >='09'";
    // Includes courses whose cogdfrom runs from 09 to 12, and from 08 up when cocomm contains F or
    // P.
    sql = sql + " and cogdfrom <='12') or  (cogdfrom >='08' and (cocomm like '%F%' or cocomm like '%P%')))";
    try {
        ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, group, Year, sidno });
        while (rs.next()) {
          credits = String.valueOf(rs.getString("cocredit")).trim();
          if (credits.equals("null")) credits = "0.0";
          semesters = String.valueOf(rs.getString("cosemesters")).trim();
          if (semesters.equals("null")) semesters = "2";
          value = value + (Float.parseFloat(credits) / Float.parseFloat(semesters));
        }
    }
    catch (Exception sqle) {
        // When an error occurs partway through, the sum so far is still returned. With no rows the
        // result is 0.0.
        System.out.println("getCurSched " + sqle);
    }
    credits = String.valueOf(value);
    return credits;
  }  


  /**
   * Lists the student's current-year scheduled courses in one group, one row per distinct course,
   * credit and year, with the mark columns left blank. create_table2 then shows the rows in the
   * detail dialog.
   */
  public void create_schedTable(String sidno, String group) {
    String course = "";
    String credits = "";
    completeTableV2 = new Vector();
    tableRow2 = new Vector();
    String year = "";
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
    tableRow2.addElement(" ");
        String sql = "select distinct sccor, cocredit, scyear from schedprd, courses where sccor = cocorlocal";
        sql = sql + " and (scdistrict = ? or scdistrict is null) and (scschool";
        sql = sql + " = ? or scschool is null) and cogroup = ?";
        sql = sql + " and scyear = ? and scsidno = ? and ((to_number(cogdfrom,'00') >='09'";
        sql = sql + " and to_number(cogdfrom,'00') <='12') or  (to_number(cogdfrom,'00') >='08' and (cocomm like '%F%' or cocomm like '%P%')))";
        try {
            ResultSet rs = executeBound(sql, new String[] { District, SchoolFrom, group, Year, sidno });
            while (rs.next()) {
                year = String.valueOf(rs.getString("scyear")).trim();
                if (year.equals("null")) year = "";
                course = String.valueOf(rs.getString("sccor")).trim();
                if (course.equals("null")) course = "";
                credits = String.valueOf(rs.getString("cocredit")).trim();
                if (credits.equals("null")) credits = "";
                tableRow2 = new Vector();
                tableRow2.addElement(" ");
                tableRow2.addElement(" ");
                tableRow2.addElement(" ");
                tableRow2.addElement(" ");
                tableRow2.addElement(" ");
                tableRow2.addElement(" ");
                tableRow2.setElementAt(year, 0);
                tableRow2.setElementAt(course, 1);
                tableRow2.setElementAt(" ", 2);
                tableRow2.setElementAt(" ", 3);
                tableRow2.setElementAt(" ", 4);
                // Shows the course's cocredit as stored. The CYR cell's total from getCurSched
                // divides each credit by cosemesters.
                tableRow2.setElementAt(credits, 5);
                completeTableV2.addElement(tableRow2);
            }
        }
        catch (SQLException sqle) {
            System.out.println("create_schedTable " + sqle);
        }
        create_table2();
    }
}
