/*
 * Builds an on-screen EEOC staff summary for a chosen year, district and school. It counts active
 * employees by activity classification, gender and ethnicity, and it lets the user print the
 * summary, open the employees behind any count, and write a fixed-width export record. The setup
 * dialog collects the choices and the obj/func code lists for 25 position rows.
 * cmdOk_actionPerformed turns these into PositionV and FuncV (28 rows, three of them subtotals),
 * saves them as preferences, sets the connection flag and starts a thread that runs
 * create_empVector, create_table_vector, create_table and, when asked, create_detail_vector. All
 * of these share the frame's fields, so the setup OK step must run before printing, exporting or
 * clicking a cell works on real data.
 */
package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import PamsCoreLib.personnel.PCLPersonnelFunctions;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;
import pams.misc.miscDoTerms;
import PamsCoreLib.exports.peEEOCreportExportLogic;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.File;
import java.util.HashMap;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sped.seRedExport;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.sblc.SWSJComponentCellEditor;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.awt.Insets;
import javax.swing.JMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import pams.misc.ComboMenuBar;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;

/**
 * Frame, setup dialog and help dialog live in one class, and every builder method reads and writes
 * the same instance fields. Most methods assume cmdOk_actionPerformed has already filled Year,
 * District, School, DateFrom, DateTo, PositionV and FuncV, and several rebuild the shared tables
 * (myTable, myTable3, myTable4, myTable2) as a side effect rather than returning a value.
 */
public class peEEOCreport extends JFrame
{
    /**
     * Returned by getVersion. It appears in the frame and setup titles and is passed to the print
     * classes as the program text.
     */
    private String VERSION = "  v10.24.14.1 SWS peEEOCreport.java";
    /**
     * Sub-object radio buttons of the obj/func picker that is currently open. buildSubButtons
     * replaces them each time show_objFunctionBox runs, and redraw_functionTable reads the text
     * before each selected button's first space as an object code.
     */
    private JRadioButton[] subrbuttons;
    /**
     * One chooser serves every export, so a later save dialog opens where the previous one ended.
     */
    private JFileChooser chooser = new JFileChooser();
    /**
     * Holds a copy of the all-schools summary rows while cmdPrint_actionPerformed rebuilds the
     * table school by school. The copy is put back into myTableVector when that loop ends.
     */
    private Vector origSummaryV = new Vector(1, 1);
    /**
     * Sub-object codes loaded once in jbInit; reorder_functionTable lists function lines for these
     * prefixes after the nine fixed object codes 111 to 119. jbInit replaces a null result with an
     * empty vector, so this is never null afterwards.
     */
    private Vector subobjcodesV = new Vector(1, 1);
    /**
     * Shared check box handed to every function-table sorter. While it is selected, its change
     * listener sets the sorter's editing flag; a press on the table header clears that flag again.
     */
    private JCheckBox checkObjFunctTblChangeTo = new JCheckBox();
    /**
     * Obj and func joined into one seven-character value. When the Incl Subs No box is selected,
     * each employee query adds obj||func <> this value, so rows with exactly this pair are left
     * out.
     */
    private String subobjfunctS = "1230000";

    private Master master;
    /**
     * True only on the key-person path of the Master constructor. jbInit then limits the district
     * combo to that user's district instead of selecting it in the full list.
     */
    private boolean hasKP;
    /**
     * Access type from secadd for key persons, or RW for everyone else. The value NA stops the
     * constructor before jbInit, so no frame is built.
     */
    private String Permit;
    /**
     * Login used as part of the preference owner in save_setup and load_setup_file. The
     * constructor replaces an empty value with a fixed label chosen from the school number.
     */
    private String login = "";
    /**
     * The user's own school. An empty value or 700 lets initialize_jComboSchool offer ALL plus
     * every school; any other value offers only that school.
     */
    private String schoolNumberS;
    private String schoolDistrictS;
    /**
     * Today's date as MM/DD/YYYY, shown in the frame title.
     */
    private String dateCur;
    private Dimension screenSize;
    private Color green = new Color(102, 153, 153);
    private Color yellow = new Color(250, 251, 206);
    private Color ltGreen = new Color(139, 229, 184);
    private Color pink = new Color(254, 82, 212);
    /**
     * Data link for every query here. The employee queries pass useCoConn as the second argument
     * of executeQuery.
     */
    private PCLDataLink dlink = null;
    private JPanel       tablePanel;
    private JScrollPane  jScrollPane1 ;
    private JPanel        mainSouth;
    private JButton       cmdSetup;
    private FlowLayout    southFlow = new FlowLayout();
    private JButton       cmdPrint;
    private JButton mainprintobjPrint;
    private JButton       exportB;
    private JButton       cmdHelp ;
    private JButton       cmdTerms ;
    private JButton       cmdQuit    ;
    /**
     * Rows of the summary table, each a Vector of 17 strings in header order. create_table turns
     * it into myTable and first adds one blank row when it is empty.
     */
    private Vector        myTableVector;
    private Vector        myHeaders;
    /**
     * Converts a Vector of row Vectors into the two-dimensional array that the table models take.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Model of whichever detail or sub table was built last, since both create_detail_table and
     * create_sub_table assign it.
     */
    private miscTableHide model = null;
    /**
     * Model behind myTable; the hide-columns menu passes the visibility flags to it through
     * updateColumnsVisible.
     */
    private miscTableHide mainTblModel = null;
    /**
     * One visibility flag per summary column. create_table allocates it all false and
     * createCheckboxMenuItem sets each entry true, so the menu must be built before the flags are
     * applied. exportB_actionPerformed refuses to export while any entry is false.
     */
    private boolean[]  columnsVisible;
    private JTable       myTable;
    private Color blue = new Color( 204, 255, 255 );
    /**
     * Current-year helper. determine_connection and get_schoolName use its date, not the Year
     * chosen in setup.
     */
    private GetCurrYear getMyYear;
    /**
     * Buffer reused for each line of the text-file fallback in save_setup and load_setup_file.
     */
    private StringBuffer captureFile;
    /**
     * Year exactly as chosen in the combo. Most queries pass it through format_year first;
     * create_school_vector and the export helpers use it as is.
     */
    private String Year;
    /**
     * Year read at start-up. initialize_jComboSchool falls back to it when the year combo has no
     * selection.
     */
    private String origYearS = "";
    /**
     * District and school used as the preference owner. cmdOk fills them only while they are
     * blank, so later setup changes do not move where preferences are stored.
     */
    private String origDistS = "";
    private String origSchS = "";
    private String District;
    private String School;
    /**
     * Start of the hire-date span, in yyyy-MM-dd after cmdOk converts it. create_table_vector
     * slices it by fixed positions, so that layout is required.
     */
    private String DateFrom;
    private String DateTo;
    /**
     * Row titles: the 25 position fields, with subtotal titles inserted at 18, 21 and 27, giving
     * 28 entries. Its indexes match FuncV, the counter arrays in create_table_vector and the
     * summary rows.
     */
    private Vector PositionV;
    /**
     * Parallel to PositionV, each entry a Vector of seven-character obj/func codes. Entries 18, 21
     * and 27 hold the combined codes of rows 0 to 17, 19 to 20 and 22 to 26.
     */
    private Vector FuncV;
    /**
     * Distinct employee ids found by create_empVector. create_table_vector runs one query per
     * entry.
     */
    private Vector empV;
    /**
     * Created in cmdOk before the build thread starts. create_table_vector sets its maximum to the
     * employee count and stops when it is cancelled.
     */
    private ProgressMonitor progressBar;
    /**
     * Thread running create_empVector. Print and summary-cell clicks do nothing while it is alive.
     */
    private Thread sidThread = null;
    private Vector        myHeaders3;
    private Vector        myTableVector3;
    private JTable        myTable3;
    /**
     * Number of employees added to the detail list; create_detail_vector resets it to 0.
     */
    private int empCounter;
    private Thread progressThread = null;
    private Vector schoolV;
    /**
     * Set by determine_connection and passed as the flag argument of dlink.executeQuery in the
     * employee queries.
     */
    private boolean useCoConn;
    /**
     * SSN values of employees counted in the all-other row. create_other_list and
     * create_other_sub_vector look each one up again by pessn.
     */
    private Vector otherV;
    /**
     * Count of rows added to the sub list by create_sub_vector.
     */
    private int empCounter2;
    private JTable legendTable;
    /**
     * Non-modal, so the main frame stays usable while setup is open.
     */
    private JDialog setupBox = new JDialog(this, "EEOC Setup", false);
    private BorderLayout setupBorder = new BorderLayout();
    private JPanel setupPanel;
    private JPanel        setupButtonPanel;
    private miscButton        cmdOk;
    private miscButton        cmdCancel;
    private miscButton printobjB;
    private JComboBox jComboYear;
    private JComboBox jComboDistrict;
    private SteppedComboBox jComboSchool;
    private JTextField txtDateFrom;
    private JTextField txtDateTo;
    private JTextField schoolsOperTF;
    private JTextField annexesTF;
    private JTextField loginidTF ;
    private JTextField certtitleTF;
    private JTextField certnameTF;
    private JTextField certphoneTF;
    private JTextField certemailTF;
    private JCheckBox authchkYes;
    private JCheckBox authchkNo;
    private JCheckBox chkYes;
    private JCheckBox chkNo;  
    private ButtonGroup buttonGroup1;
    private ButtonGroup authButtonGroup;

    /**
     * Yes/No pairs in button groups. Queries read only the No box of Incl Subs and the Yes box of
     * Exclude Sabbatical.
     */
    JCheckBox inclSubschkYes = null;
    JCheckBox inclSubschkNo = null;
    JCheckBox exclSabbaticalYes = null;
    JCheckBox exclSabbaticalNo = null;
    ButtonGroup inclExcSubsBG = null;
    ButtonGroup exclSabbaticalBG = null;
    
    private JPanel categoryPanel;
    /**
     * 25 editable titles. The text before the first space is the key under which save_setup stores
     * that row's codes, and load_setup_file looks the codes up the same way.
     */
    private JTextField[] txtPosition;
    /**
     * 25 lists of seven-character obj/func codes separated by commas or spaces, parallel to
     * txtPosition. Clicking a field opens the picker that rewrites it.
     */
    private JTextField[] txtFunction;
    /**
     * Rows of [ssn, obj, func] appended by determine_high_obj for employees with more than one
     * assignment pair. The detail and sub lists skip that employee's rows whose obj or func differ
     * from a stored pair.
     */
    private Vector exceptionV = new Vector(); 
    /**
     * Rows of [Boolean selected, code text] for the obj/func picker table.
     */
    private Vector        myTableVector2;
    private JTable        myTable2;
    /**
     * Lines read from the obj_funct_class list. Index 0 is skipped everywhere, and the first three
     * characters of each line are matched against object codes.
     */
    private Vector functionV;
    private JScrollPane functionScroll;
    /**
     * Object-code filters in the picker. They share no ButtonGroup, so any combination can be
     * selected at once.
     */
    private JRadioButton radioSuper;
    private JRadioButton radioTeacher;
    private JRadioButton radioCounsel;
    private JRadioButton radioSec;
    private JRadioButton radioAid;
    private JRadioButton radioService;
    private JRadioButton radioSkill;
    private JRadioButton radioOt;
    private JRadioButton radioOth;
    private JRadioButton radioSub;
    /**
     * Codes ticked in the picker, rebuilt by update_objFuncV on every write-back.
     */
    private Vector objFuncV;
    /**
     * Headers of the per-cell employee list; jbInit fills them once and create_sub_vector looks up
     * the name columns in them for sorting.
     */
    private Vector        myHeaders4;
    private Vector        myTableVector4;
    private JTable        myTable4;
    private JScrollPane   jScrollPane4;
    private JDialog subBox;
    private JPanel subTablePanel;
    private JPanel subButtonPanel;
    private JButton       cmdPrint2;
    private JButton       cmdClose;
    private JDialog helpBox = new JDialog(this, "EEOC Report Help", false);
    private JPanel helpPane;
    /**
     * create_table_vector keeps looping only while this is true. cmdQuit_actionPerformed sets it
     * false after closeall.
     */
    private boolean threadOpen = true;
    private miscPreferences myPreferences;
    /**
     * Certifying official values captured by cmdOk and written at the end of the export record.
     */
    private String certtitleS = "";
    private String certnameS = "";
    private String certphoneS = "";
    private String certemailS = "";

  //Construct the frame
  public peEEOCreport()
  {
    // Used by main. No Master is given, so District and School stay null and the connection comes
    // from PAMSFrame.
    try
    {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
      jbInit();
     helpBox.setVisible(true);
      setupBox.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Starts from the Master's district and school and narrows to the key person's school when pk is
   * Y. Every text value is trimmed and nulls become empty strings before jbInit builds the frame.
   */
  public peEEOCreport(Master m)
  {
     master = m;

     this.District = master.getDistrict();
     this.School = master.getSchool();
     this.schoolDistrictS = this.District;
     this.schoolNumberS = this.School;
     this.origDistS = this.District;
     this.origSchS = this.schoolNumberS;

     dlink = new PCLDataLink(master.getConnection());
  try            {
                  // Any failure leaves origYearS empty; jbInit later fills it from GetCurrYear.
                  getCurrYear gcy = new getCurrYear( master.getConnection() );
                  this.origYearS = gcy.getDate();
                     gcy = null;
                 }
                 catch (Exception getyr) {}
              if(this.origYearS == null )    { this.origYearS = ""; }
              this.origYearS = this.origYearS.trim();


    // Key persons get their permission, login, district and school from secadd, which override the
    // Master's values.
    if(m.pk.equalsIgnoreCase("Y"))//KeyPerson
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "Staff", "EEOC Report");
            this.Permit = thisAdd.passType;
      this.login = thisAdd.login;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;
      this.District = this.schoolDistrictS;
      this.School = this.schoolNumberS;

      // With no access, only a "Permission Denied." window is shown and the constructor returns
      // before jbInit. The frame's components are never built, and closing the message window goes
      // through PeEEOCreportMessWindowListener.
      if(Permit.equals("NA"))
      {
           JDialog messWindow = new JDialog();
           Container tempCon = messWindow.getContentPane();
           tempCon.setLayout(new GridLayout(1, 1));
           PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.",
           "", true, false);
           tempCon.add(WarningMessage);
           messWindow.addWindowListener(new PeEEOCreportMessWindowListener(this));
           messWindow.setBounds(150, 250, 500, 50);
           messWindow.setVisible(true);
           return;
      }
    }
    else {
             // Users who are not key persons get full read-write access.
             this.Permit = "RW";
         }
          if(this.District == null){ this.District = "";}
          this.District = this.District.trim();
          if(this.School == null ) { this.School = ""; }
          this.School = this.School.trim();
          if(this.schoolDistrictS == null ) { this.schoolDistrictS = "";}
          this.schoolDistrictS = this.schoolDistrictS.trim();
          if(this.schoolNumberS == null ) { this.schoolNumberS  = ""; }
          this.schoolNumberS = this.schoolNumberS.trim();
          // Set again after the key-person override, so the preference owner follows the district
          // and school actually used.
          this.origDistS = this.District;
          this.origSchS = this.schoolNumberS;
              if(this.login == null )        { this.login = ""; }
              this.login = this.login.trim();
              if(this.login.equals(""))
              {
                   // School number 700 stands for the central office
                   if(this.schoolNumberS.equals("700"))
                   {
                       this.login = "CENTRAL OFFICE";
                   }
                   else {
                            this.login = "LOCAL SCHOOL LOGIN";
                        }
              }

     //Initalize frame
     try
     {
        jbInit();
        helpBox.setVisible(true);
        setupBox.setVisible(true);
     }
     catch(Exception e)
     {
        e.printStackTrace();
     }
  }

  public static void main(String[] args)
  {
     // Builds and shows the frame without a Master.
     peEEOCreport p = new peEEOCreport();
  }

    //build the report frame, the setup box and the help box
    private void jbInit() throws Exception {

        //get Sub-Object codes from server
        try {
            // Sub-object codes are fetched once. On failure the empty vector stays, and the picker
            // then lists only the nine fixed object codes.
            PCLPersonnelFunctions plogic=new PCLPersonnelFunctions(dlink.getConnection());
            subobjcodesV=plogic.getSubObjectCodes(dlink);
            plogic=null;
        } catch (Exception bsubs){
            bsubs.printStackTrace();
        }
        if (subobjcodesV == null){
            subobjcodesV=new Vector(1,1);
        }
        // time is built but the title uses only the date. The month from Calendar counts from
        // zero, so one is added, and a single digit gets a leading zero; March 5 gives 03/05
        // followed by the year.
        GregorianCalendar dateToday = new GregorianCalendar();
        String time = String.valueOf(dateToday.get(Calendar.HOUR));
        time += (":" + String.valueOf(dateToday.get(Calendar.MINUTE)));
        time += (":" + String.valueOf(dateToday.get(Calendar.SECOND)));

        String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
        String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);
        if (dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
        if (dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }
        dateCur = dateMonth + "/" + dateDay + "/" + dateYear;
        setTitle("EEOC Report    " + dateCur + "          Version:  " + getVersion());
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Full screen width and 35 pixels less than the screen height.
        setSize(screenSize.width, screenSize.height - 35);
        getContentPane().setBackground(green);
        // Closing the window releases the fields through closeall and only drops the thread
        // reference.
        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
              closeall();
              if (sidThread != null) {
                  System.out.println("closing processing thread.");
                  sidThread = null;
              }
          }
        });

        tablePanel = new JPanel(new GridLayout(1, 1));
        tablePanel.setBackground(green);

        jScrollPane1 = new JScrollPane();
        jScrollPane1.setBackground(green);
        tablePanel.add(jScrollPane1);

        mainSouth = new JPanel();
        mainSouth.setBackground(yellow);
        mainSouth.setLayout(southFlow);
        mainSouth.setBorder(BorderFactory.createRaisedBevelBorder());
      
        // Each button turns pink while the pointer is over it and light green again when it
        // leaves; the same pattern repeats for every button below.
        cmdSetup = new JButton("Setup");
        cmdSetup.setBackground(ltGreen);
        cmdSetup.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdSetup.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdSetup.setBackground (pink);
          }
        });
        cmdSetup.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdSetup_actionPerformed(e);
          }
        });
        
        exportB = new JButton("Export");
        exportB.setToolTipText("Click to create fixed length export file");
        exportB.setBackground(ltGreen);
        exportB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            exportB.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            exportB.setBackground (pink);
          }
        });
        exportB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            exportB_actionPerformed(e);
          }
        });
        
        cmdPrint = new JButton("Print");
        cmdPrint.setBackground(ltGreen);
        cmdPrint.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdPrint.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdPrint.setBackground (pink);
          }
        });
        cmdPrint.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdPrint_actionPerformed(e);
          }
        });

        // Prints the position to obj/func table from the main screen through the same handler as
        // the setup dialog's button.
        mainprintobjPrint = new JButton("Print Obj/Func");
        mainprintobjPrint.setToolTipText("Click to print the object function table from the setup screen.");
        mainprintobjPrint.setBackground(ltGreen);
        mainprintobjPrint.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            mainprintobjPrint.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            mainprintobjPrint.setBackground (pink);
          }
        });
        mainprintobjPrint.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              printobjB_actionPerformed(e);
          }
        });
        
        cmdHelp = new JButton("Help");
        cmdHelp.setBackground(ltGreen);
        cmdHelp.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdHelp.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdHelp.setBackground (pink);
          }
        });
        cmdHelp.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdHelp_actionPerformed(e);
          }
        });

        cmdTerms = new JButton ("Terms");
          cmdTerms.setBackground (ltGreen);
          cmdTerms.addMouseListener (new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdTerms.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdTerms.setBackground (pink);
          }
        });
        cmdTerms.addActionListener (new java.awt.event.ActionListener() {
          public void actionPerformed (ActionEvent e) {
            try {
              // The wait cursor stays until miscDoTerms returns or fails.
              setCursor (new Cursor (Cursor.WAIT_CURSOR));
              new miscDoTerms();
              setCursor (new Cursor (Cursor.DEFAULT_CURSOR));

            } catch (Exception termsEx) {
              System.out.println ("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
              System.out.println ("Unable to run program 'miscDoTerms'");
              setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
            }
          }
        });         

        cmdQuit = new JButton("Quit");
        cmdQuit.setBackground(ltGreen);
        cmdQuit.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdQuit.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdQuit.setBackground (pink);
          }
        });
        cmdQuit.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdQuit_actionPerformed(e);
          }
        });

        // create_table needs a non-null vector and shows one blank row on this first call. Because
        // mainSouth is still empty here, this call is also the one that adds the hide-columns
        // button, ahead of the seven buttons below.
        myTableVector = new Vector ();
        create_table ();
        
        mainSouth.add(cmdSetup);
        mainSouth.add(exportB);
        mainSouth.add(cmdPrint);
        mainSouth.add(mainprintobjPrint);
        mainSouth.add(cmdHelp);
        mainSouth.add(cmdTerms);
        mainSouth.add(cmdQuit);

        //Setup box
        setupBox.setSize(new Dimension(screenSize.width - 20, screenSize.height - 100));
          setupBox.setTitle("EEOC Setup        " + getVersion());
          // Works out to (10, 20): width minus (width minus 10) is 10.
          setupBox.setLocation(screenSize.width-(screenSize.width-10),screenSize.height-(screenSize.height-20));
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(setupBorder);

        setupPanel = new JPanel();
        setupPanel.setBackground(green);

        // Make labels
          JLabel lblYear=new JLabel("Year");
          lblYear.setForeground(yellow);
          JLabel lblDistrict=new JLabel("             District");
          lblDistrict.setForeground(yellow);
          JLabel lblSchool=new JLabel("School");
          lblSchool.setForeground(yellow);
          JLabel lblHire=new JLabel("Hire Date Span");
          lblHire.setForeground(yellow);
          JLabel lblHireTo=new JLabel("             To");
          lblHireTo.setForeground(yellow);
          JLabel schOperLabel=new JLabel("Number Of Schools Operated");
          schOperLabel.setForeground(yellow);
          schoolsOperTF=new JTextField();
          schoolsOperTF.setSize(new Dimension(50,schoolsOperTF.getHeight()));
          JLabel annexLabel=new JLabel("             Number Of Annexes Operated");
          annexLabel.setForeground(yellow);
          annexesTF=new JTextField();
          annexesTF.setSize(new Dimension(50,annexesTF.getHeight()));
          JLabel authWHeld=new JLabel("Authority Withheld");
          authWHeld.setForeground(yellow);
          JLabel loginLabel=new JLabel(" EEOC Login ID");
          loginLabel.setForeground(yellow);
          loginidTF=new JTextField();
          loginidTF.setSize(new Dimension(50,loginidTF.getHeight()));
          loginidTF.setToolTipText("Enter your 7 digit EEOC login id");
          JLabel certtitleLabel=new JLabel(" Title Of Certifying Official");
          certtitleLabel.setForeground(yellow);
          certtitleTF=new JTextField();
          certtitleTF.setSize(new Dimension(50,certtitleTF.getHeight()));
          certtitleTF.setToolTipText("Enter your 'title of certifying official' (35 characters max)");
          JLabel certnameLabel=new JLabel("             Name Of Certifying Official");
          certnameLabel.setForeground(yellow);
          certnameTF=new JTextField();
          certnameTF.setSize(new Dimension(50,certnameTF.getHeight()));
          certnameTF.setToolTipText("Enter your 'name of certifying official' (35 characters max)");
          JLabel certphoneLabel=new JLabel(" Phone Number");
          certphoneLabel.setForeground(yellow);
          certphoneTF=new JTextField();
          certphoneTF.setSize(new Dimension(50,certphoneTF.getHeight()));
          certphoneTF.setToolTipText("Enter your phone number (10 digits max)");
          JLabel certemailLabel=new JLabel("             Email Address");
          certemailLabel.setForeground(yellow);
          certemailTF=new JTextField();
          certemailTF.setSize(new Dimension(50,certemailTF.getHeight()));
          certemailTF.setToolTipText("Enter your email address (40 characters max)");
          // Caps the certifying title, name, phone and email at 35, 35, 10 and 40 characters as
          // the user types.
          setKeyListeners(certtitleTF,35);
          setKeyListeners(certnameTF,35);
          setKeyListeners(certphoneTF,10);
          setKeyListeners(certemailTF,40);
          JLabel lblDetail=new JLabel("Print Detail Report");
          lblDetail.setForeground(yellow);
          JLabel inclExSubsLbl=new JLabel("Incl Subs");
          inclExSubsLbl.setForeground(yellow);
          JLabel exclSabbaticalLbl=new JLabel("Exclude Sabbatical");
          exclSabbaticalLbl.setForeground(yellow);
          
        //Add combos
        jComboYear = new JComboBox();
        jComboDistrict = new JComboBox();
        jComboSchool = new SteppedComboBox();
        jComboSchool.setPopupWidth(240);

        // fix HireDate fields
        getMyYear = new GetCurrYear();
        String year=getMyYear.getDate().toString();
        // origYearS falls back to this value when the constructor could not read a year.
        if (origYearS.equals("")){
            origYearS = year;
        }
        // Turns the helper's year into four digits for the default hire span. A value starting
        // with 14 gives 2014-07-01 to 2014-09-30.
        year = format_year(year);
        txtDateFrom = new JTextField();
        txtDateFrom.setText(year + "-07-01");
        // A press passes this field to pePersonnelFunctions.showCalendar; the same is done for the
        // end date below.
        txtDateFrom.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              pePersonnelFunctions.showCalendar(txtDateFrom, "CALENDAR", 0, 0, null);
          }
        });
        txtDateTo = new JTextField();
        txtDateTo.setText(year + "-09-30");
        txtDateTo.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              pePersonnelFunctions.showCalendar(txtDateTo, "CALENDAR", 0, 0, null);
          }
        });
        
        // Authority Withheld defaults to No; exportFile writes Y or N from this pair.
        authchkYes=new JCheckBox("Yes");
        authchkYes.setBackground(green);
        authchkYes.setForeground(yellow);
        authchkYes.setToolTipText("Select if witholding authority publication data");
        authchkNo=new JCheckBox("No");
        authchkNo.setBackground(green);
        authchkNo.setForeground(yellow);
        authchkNo.setSelected(true);
        authchkNo.setToolTipText("Select if not witholding authority publication data");
        authButtonGroup=new ButtonGroup();
        authButtonGroup.add(authchkYes);
        authButtonGroup.add(authchkNo);
        
        // Print Detail Report. Yes makes create_table_vector build the detail list and makes
        // cmdPrint print it after each summary.
        chkYes=new JCheckBox("Yes");
        chkYes.setBackground(green);
        chkYes.setForeground(yellow);
        chkNo=new JCheckBox("No");
        chkNo.setBackground(green);
        chkNo.setForeground(yellow);
        chkNo.setSelected(true);
        buttonGroup1=new ButtonGroup();
        buttonGroup1.add(chkYes);
        buttonGroup1.add(chkNo);

        // Incl Subs defaults to No, which adds the subobjfunctS exclusion to each employee query.
        inclSubschkYes= new JCheckBox("Yes");
        inclSubschkYes.setBackground(green);
        inclSubschkYes.setForeground(yellow);
        inclSubschkNo= new JCheckBox("No",true);
        inclSubschkNo.setBackground(green);
        inclSubschkNo.setForeground(yellow);
        inclExcSubsBG=new ButtonGroup();
        inclExcSubsBG.add(inclSubschkYes);
        inclExcSubsBG.add(inclSubschkNo);
        // Exclude Sabbatical defaults to Yes, which drops employees whose pestaff row for the
        // school year has a non-empty sabbatical value.
        exclSabbaticalYes= new JCheckBox("Yes",true);
        exclSabbaticalYes.setBackground(green);
        exclSabbaticalYes.setForeground(yellow);
        exclSabbaticalNo= new JCheckBox("No");
        exclSabbaticalNo.setBackground(green);
        exclSabbaticalNo.setForeground(yellow);
        exclSabbaticalBG=new ButtonGroup();
        exclSabbaticalBG.add(exclSabbaticalYes);
        exclSabbaticalBG.add(exclSabbaticalNo);

        // Activity classifications
          categoryPanel = new JPanel();
          categoryPanel.setBackground(green);
          categoryPanel.setBorder(BorderFactory.createTitledBorder("Activity Classifications"));
          JLabel lblPosition1=new JLabel("<HTML><U>Position</U></HTML>");
          lblPosition1.setForeground(yellow);
          lblPosition1.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblFunction1=new JLabel("<HTML><U>Obj/Func</U></HTML>");
          lblFunction1.setForeground(yellow);
          lblFunction1.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblPosition2=new JLabel("<HTML><U>Postition</U></HTML>");
          lblPosition2.setForeground(yellow);
          lblPosition2.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblFunction2=new JLabel("<HTML><U>Obj/Func</U></HTML>");
          lblFunction2.setForeground(yellow);
          lblFunction2.setHorizontalAlignment(SwingConstants.CENTER);
          // Index matters. Once cmdOk inserts the subtotal rows, fields 0 to 17 feed the 19
          // subtotal, 18 to 19 the 22 subtotal and 20 to 24 the 28 subtotal. Field 19 is the
          // all-other row that create_detail_vector fills through create_other_list.
          txtPosition = new JTextField[25];
          txtPosition[0] = new JTextField("01 Officials, Admin, Managers");
          txtPosition[1] = new JTextField("02 Principals");
          txtPosition[2] = new JTextField("03 Assist Princ, Teaching");
          txtPosition[3] = new JTextField("04 Assist Princ, Non-Tea");
          txtPosition[4] = new JTextField("05 Elementary Teachers");
          txtPosition[5] = new JTextField("06 Secondary Teachers");
          txtPosition[6] = new JTextField("07 Other Classroom Tea");
          txtPosition[7] = new JTextField("08 Guidance Couselors");
          txtPosition[8] = new JTextField("09 Psycholocical");
          txtPosition[9] = new JTextField("10 Librarians/Audio-Visual");
          txtPosition[10] = new JTextField("11 Consultants & Instr Sup");
          txtPosition[11] = new JTextField("12 Other Professional Staff");
          txtPosition[12] = new JTextField("13 Teacher Aides");
          txtPosition[13] = new JTextField("14 Technicians");
          txtPosition[14] = new JTextField("15 Clerical/Secretarial");
          txtPosition[15] = new JTextField("16 Service Workers");
          txtPosition[16] = new JTextField("17 Skilled Crafts");
          txtPosition[17] = new JTextField("18 Laborers, Unskilled");
          txtPosition[18] = new JTextField("20 Profesional Instr");
          txtPosition[19] = new JTextField("21 All Other");
          txtPosition[20] = new JTextField("23 Officials, Admin, Managers");
          txtPosition[21] = new JTextField("24 Principals/Assist Prin");
          txtPosition[22] = new JTextField("25 Classroom Teachers");
          txtPosition[23] = new JTextField("26 Other Professional Staff");
          txtPosition[24] = new JTextField("27 Non-Professional Staff");

          txtFunction = new JTextField[25];
          // All 25 code fields start empty and yellow; only the rows set below get default codes,
          // and load_setup_file may replace them.
          for (int i = 0; i< 25; i++) {
            txtFunction[i] = new JTextField("");
                txtFunction[i].setBackground(yellow);
            txtPosition[i].setBackground (blue);
          }
          // Fields 20 to 22 repeat codes from fields 0 to 6. One employee can therefore count both
          // in the first block and, when hired inside the span, in the hire-date block.
          txtFunction[0].setText("1112311, 1112321");
          txtFunction[1].setText("1112410");
          txtFunction[2].setText("1112420");
          txtFunction[4].setText("1121105, 1121110");
          txtFunction[5].setText("1121130, 1121310, 1121340, 1121350, 1121360, 1121390, 1121440, 1121420, 1121450");
          txtFunction[6].setText("1121490");
          txtFunction[7].setText("1132120, 1132122");
          txtFunction[8].setText("1122252, 1152252");
          txtFunction[14].setText("1142610, 1142710");
          txtFunction[15].setText("1162530, 1162540, 1162620, 1162660, 1162721, 1162731, 1163120");
          txtFunction[20].setText("1112311, 1112321");
          txtFunction[21].setText("1112410, 1112420");
          txtFunction[22].setText("1121105, 1121110, 1121130, 1121310, 1121340, 1121350, 1121360, 1121390, 1121440, 1121420, 1121450, 1121490");
          // Clicking a title asks for a new one. Cancel returns null and an unchanged answer is
          // ignored, and the same listener is repeated for each of the 25 titles.
          txtPosition[0].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[0].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[0].getText()))){
                      txtPosition[0].setText(inputValue);
                  }

              }
          });
            txtPosition[1].addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[1].getText());
                    if (inputValue != null && !(inputValue.equals(txtPosition[1].getText()))){
                        txtPosition[1].setText(inputValue);
                    }
                }
            });
          txtPosition[2].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[2].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[2].getText()))){
                      txtPosition[2].setText(inputValue);
                  }
              }
          });
          txtPosition[3].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[3].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[3].getText()))){
                      txtPosition[3].setText(inputValue);
                  }
              }
          });
          txtPosition[4].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[4].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[4].getText()))){
                      txtPosition[4].setText(inputValue);
                  }
              }
          });
          txtPosition[5].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[5].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[5].getText()))){
                      txtPosition[5].setText(inputValue);
                  }
              }
          });
          txtPosition[6].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[6].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[6].getText()))){
                      txtPosition[6].setText(inputValue);
                  }
              }
          });
          txtPosition[7].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[7].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[7].getText()))){
                      txtPosition[7].setText(inputValue);
                  }
              }
          });
          txtPosition[8].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[8].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[8].getText()))){
                      txtPosition[8].setText(inputValue);
                  }
              }
          });
          txtPosition[9].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[9].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[9].getText()))){
                      txtPosition[9].setText(inputValue);
                  }
              }
          });
          txtPosition[10].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[10].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[10].getText()))){
                      txtPosition[10].setText(inputValue);
                  }
              }
          });
          txtPosition[11].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[11].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[11].getText()))){
                      txtPosition[11].setText(inputValue);
                  }
              }
          });
          txtPosition[12].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[12].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[12].getText()))){
                      txtPosition[12].setText(inputValue);
                  }
              }
          });
          txtPosition[13].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[13].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[13].getText()))){
                      txtPosition[13].setText(inputValue);
                  }
              }
          });
          txtPosition[14].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[14].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[14].getText()))){
                      txtPosition[14].setText(inputValue);
                  }
              }
          });
          txtPosition[15].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[15].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[15].getText()))){
                      txtPosition[15].setText(inputValue);
                  }
              }
          });
          txtPosition[16].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[16].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[16].getText()))){
                      txtPosition[16].setText(inputValue);
                  }
              }
          });
          txtPosition[17].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[17].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[17].getText()))){
                      txtPosition[17].setText(inputValue);
                  }
              }
          });
          txtPosition[18].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[18].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[18].getText()))){
                      txtPosition[18].setText(inputValue);
                  }
              }
          });
          txtPosition[19].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[19].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[19].getText()))){
                      txtPosition[19].setText(inputValue);
                  }
              }
          });
          txtPosition[20].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[20].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[20].getText()))){
                      txtPosition[20].setText(inputValue);
                  }
              }
          });
          txtPosition[21].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[21].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[21].getText()))){
                      txtPosition[21].setText(inputValue);
                  }
              }
          });
          txtPosition[22].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[22].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[22].getText()))){
                      txtPosition[22].setText(inputValue);
                  }
              }
          });
          txtPosition[23].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[23].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[23].getText()))){
                      txtPosition[23].setText(inputValue);
                  }
              }
          });
          txtPosition[24].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[24].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[24].getText()))){
                      txtPosition[24].setText(inputValue);
                  }
              }
          });

          // Clicking a code field opens the modal picker for that row. The number passed is the
          // txtFunction index, not the PositionV index.
          txtFunction[0].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(0);
              }
          });
          txtFunction[1].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(1);
              }
          });
          txtFunction[2].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(2);
              }
          });
          txtFunction[3].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(3);
              }
          });
          txtFunction[4].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(4);
              }
          });
          txtFunction[5].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(5);
              }
          });
          txtFunction[6].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(6);
              }
          });
          txtFunction[7].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(7);
              }
          });
          txtFunction[8].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(8);
              }
          });
          txtFunction[9].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(9);
              }
          });
          txtFunction[10].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(10);
              }
          });
          txtFunction[11].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(11);
              }
          });
          txtFunction[12].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(12);
              }
          });
          txtFunction[13].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(13);
              }
          });
          txtFunction[14].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(14);
              }
          });
          txtFunction[15].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(15);
              }
          });
          txtFunction[16].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(16);
              }
          });
          txtFunction[17].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(17);
              }
          });
          txtFunction[18].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(18);
              }
          });
          txtFunction[19].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(19);
              }
          });
          txtFunction[20].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(20);
              }
          });
          txtFunction[21].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(21);
              }
          });
          txtFunction[22].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(22);
              }
          });
          txtFunction[23].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(23);
              }
          });
          txtFunction[24].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(24);
              }
          });
          // Four columns by 14 rows. The left pair holds fields 0 to 12, the right pair fields 13
          // to 24, and the right pair of the last row stays empty.
          categoryPanel.setLayout (new GraphPaperLayout (new Dimension (4,14)));
          categoryPanel.add(lblPosition1, new Rectangle(0,0,1,1));
          categoryPanel.add(lblFunction1, new Rectangle(1,0,1,1));
          categoryPanel.add(lblPosition2, new Rectangle(2,0,1,1));
          categoryPanel.add(lblFunction2, new Rectangle(3,0,1,1));
          categoryPanel.add(txtPosition[0], new Rectangle(0,1,1,1));
          categoryPanel.add(txtFunction[0], new Rectangle(1,1,1,1));
          categoryPanel.add(txtPosition[13], new Rectangle(2,1,1,1));
          categoryPanel.add(txtFunction[13], new Rectangle(3,1,1,1));
          categoryPanel.add(txtPosition[1], new Rectangle(0,2,1,1));
          categoryPanel.add(txtFunction[1], new Rectangle(1,2,1,1));
          categoryPanel.add(txtPosition[14], new Rectangle(2,2,1,1));
          categoryPanel.add(txtFunction[14], new Rectangle(3,2,1,1));
          categoryPanel.add(txtPosition[2], new Rectangle(0,3,1,1));
          categoryPanel.add(txtFunction[2], new Rectangle(1,3,1,1));
          categoryPanel.add(txtPosition[15], new Rectangle(2,3,1,1));
          categoryPanel.add(txtFunction[15], new Rectangle(3,3,1,1));
          categoryPanel.add(txtPosition[3], new Rectangle(0,4,1,1));
          categoryPanel.add(txtFunction[3], new Rectangle(1,4,1,1));
          categoryPanel.add(txtPosition[16], new Rectangle(2,4,1,1));
          categoryPanel.add(txtFunction[16], new Rectangle(3,4,1,1));
          categoryPanel.add(txtPosition[4], new Rectangle(0,5,1,1));
          categoryPanel.add(txtFunction[4], new Rectangle(1,5,1,1));
          categoryPanel.add(txtPosition[17], new Rectangle(2,5,1,1));
          categoryPanel.add(txtFunction[17], new Rectangle(3,5,1,1));
          categoryPanel.add(txtPosition[5], new Rectangle(0,6,1,1));
          categoryPanel.add(txtFunction[5], new Rectangle(1,6,1,1));
          categoryPanel.add(txtPosition[18], new Rectangle(2,6,1,1));
          categoryPanel.add(txtFunction[18], new Rectangle(3,6,1,1));
          categoryPanel.add(txtPosition[6], new Rectangle(0,7,1,1));
          categoryPanel.add(txtFunction[6], new Rectangle(1,7,1,1));
          categoryPanel.add(txtPosition[19], new Rectangle(2,7,1,1));
          categoryPanel.add(txtFunction[19], new Rectangle(3,7,1,1));
          categoryPanel.add(txtPosition[7], new Rectangle(0,8,1,1));
          categoryPanel.add(txtFunction[7], new Rectangle(1,8,1,1));
          categoryPanel.add(txtPosition[20], new Rectangle(2,8,1,1));
          categoryPanel.add(txtFunction[20], new Rectangle(3,8,1,1));
          categoryPanel.add(txtPosition[8], new Rectangle(0,9,1,1));
          categoryPanel.add(txtFunction[8], new Rectangle(1,9,1,1));
          categoryPanel.add(txtPosition[21], new Rectangle(2,9,1,1));
          categoryPanel.add(txtFunction[21], new Rectangle(3,9,1,1));
          categoryPanel.add(txtPosition[9], new Rectangle(0,10,1,1));
          categoryPanel.add(txtFunction[9], new Rectangle(1,10,1,1));
          categoryPanel.add(txtPosition[22], new Rectangle(2,10,1,1));
          categoryPanel.add(txtFunction[22], new Rectangle(3,10,1,1));
          categoryPanel.add(txtPosition[10], new Rectangle(0,11,1,1));
          categoryPanel.add(txtFunction[10], new Rectangle(1,11,1,1));
          categoryPanel.add(txtPosition[23], new Rectangle(2,11,1,1));
          categoryPanel.add(txtFunction[23], new Rectangle(3,11,1,1));
          categoryPanel.add(txtPosition[11], new Rectangle(0,12,1,1));
          categoryPanel.add(txtFunction[11], new Rectangle(1,12,1,1));
          categoryPanel.add(txtPosition[24], new Rectangle(2,12,1,1));
          categoryPanel.add(txtFunction[24], new Rectangle(3,12,1,1));
          categoryPanel.add(txtPosition[12], new Rectangle(0,13,1,1));
          categoryPanel.add(txtFunction[12], new Rectangle(1,13,1,1));

        //setupPanel layout
        setupPanel.setLayout            (new GraphPaperLayout(new Dimension(4,26)));

        // Year, district and school come first, then hire span, counts, login, certifier fields
        // and the four yes/no pairs. The category grid spans rows 11 to 23 of the 26-row layout.
        setupPanel.add(lblYear,                 new Rectangle(0, 0, 1, 1));
        setupPanel.add(jComboYear,              new Rectangle(1, 0, 1, 1));
        setupPanel.add(lblDistrict,             new Rectangle(2, 0, 1, 1));
        setupPanel.add(jComboDistrict,          new Rectangle(3, 0, 1, 1));
        setupPanel.add(lblSchool,               new Rectangle(0, 1, 1, 1));
        setupPanel.add(jComboSchool,            new Rectangle(1, 1, 1, 1));
        setupPanel.add(lblHire,                 new Rectangle(0, 2, 1, 1));
        setupPanel.add(txtDateFrom,             new Rectangle(1, 2, 1, 1));
        setupPanel.add(lblHireTo,               new Rectangle(2, 2, 1, 1));
        setupPanel.add(txtDateTo,               new Rectangle(3, 2, 1, 1));
        setupPanel.add(schOperLabel,            new Rectangle(0, 3, 1, 1));
        setupPanel.add(schoolsOperTF,           new Rectangle(1, 3, 1, 1));
        setupPanel.add(annexLabel,              new Rectangle(2, 3, 1, 1));
        setupPanel.add(annexesTF,               new Rectangle(3, 3, 1, 1));
        setupPanel.add(loginLabel,              new Rectangle(0, 4, 1, 1));
        setupPanel.add(loginidTF,               new Rectangle(1, 4, 1, 1));
        setupPanel.add(certtitleLabel,          new Rectangle(0, 5, 1, 1));
        setupPanel.add(certtitleTF,             new Rectangle(1, 5, 1, 1));
        setupPanel.add(certnameLabel,           new Rectangle(2, 5, 1, 1));
        setupPanel.add(certnameTF,              new Rectangle(3, 5, 1, 1));
        setupPanel.add(certphoneLabel,          new Rectangle(0, 6, 1, 1));
        setupPanel.add(certphoneTF,             new Rectangle(1, 6, 1, 1));
        setupPanel.add(certemailLabel,          new Rectangle(2, 6, 1, 1));
        setupPanel.add(certemailTF,             new Rectangle(3, 6, 1, 1));
        setupPanel.add(authWHeld,               new Rectangle(0, 7, 1, 1));
        setupPanel.add(authchkYes,              new Rectangle(1, 7, 1, 1));
        setupPanel.add(authchkNo,               new Rectangle(2, 7, 1, 1));
        setupPanel.add(lblDetail,               new Rectangle(0, 8, 1, 1));
        setupPanel.add(chkYes,                  new Rectangle(1, 8, 1, 1));
        setupPanel.add(chkNo,                   new Rectangle(2, 8, 1, 1));
        setupPanel.add(inclExSubsLbl,           new Rectangle(0, 9, 1, 1));
        setupPanel.add(inclSubschkYes,          new Rectangle(1, 9, 1, 1));
        setupPanel.add(inclSubschkNo,           new Rectangle(2, 9, 1, 1));
        setupPanel.add(exclSabbaticalLbl,       new Rectangle(0, 10, 1, 1));
        setupPanel.add(exclSabbaticalYes,       new Rectangle(1, 10, 1, 1));
        setupPanel.add(exclSabbaticalNo,        new Rectangle(2, 10, 1, 1));
        setupPanel.add(categoryPanel,           new Rectangle(0, 11, 4, 13));

        //Ok/Cancel button panel
        setupButtonPanel = new JPanel(new GridLayout(1,1));
        setupButtonPanel.setBackground(green);
        cmdOk = new miscButton("OK");
        cmdOk.setBackground(ltGreen);
        cmdOk.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdOk.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdOk.setBackground (pink);
          }
        });
        // OK reads every setup value and starts the build; see cmdOk_actionPerformed.
        cmdOk.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdOk_actionPerformed(e);
          }
        });
        cmdCancel = new miscButton("Cancel");
        cmdCancel.setBackground(ltGreen);
        cmdCancel.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdCancel.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdCancel.setBackground (pink);
          }
        });
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdCancel_actionPerformed(e);
          }
        });
        // Same handler as the main screen's Print Obj/Func button.
        printobjB= new miscButton("Print Obj/Func","Click to print the object function code assignments",150,23);
        printobjB.setSize(new Dimension(100,printobjB.getHeight()));
        printobjB.setBackground(ltGreen);
        printobjB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited(MouseEvent e) {
            printobjB.setBackground (ltGreen);
          }
          public void mouseEntered(MouseEvent e) {
            printobjB.setBackground (pink);
          }
        });
        printobjB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            printobjB_actionPerformed(e);
          }
        });

        JPanel okcancelButtonPanel=new JPanel();
        okcancelButtonPanel.setBackground(green);
        okcancelButtonPanel.add(cmdOk);
        okcancelButtonPanel.add(cmdCancel);
        okcancelButtonPanel.add(printobjB);
        setupButtonPanel.add(okcancelButtonPanel);

        setupBox.getContentPane().add(setupPanel, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);

        getContentPane().add(tablePanel, BorderLayout.CENTER);
        getContentPane().add(mainSouth, BorderLayout.SOUTH);

        //help box
        helpBox.getContentPane().setBackground(PamsColors.red);
        // The help box sits in the lower-left corner, 600 pixels above the bottom of the screen.
        helpBox.setSize(new Dimension(350,580));
        helpBox.setLocation(0,screenSize.height - 600);
        helpPane=new JPanel();
        helpPane.setBackground(PamsColors.red);
        JLabel lblHelp=new JLabel();
          lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>EEOC Report Help</FONT></EM></B> "
              +"<P>This program lists employee totals broken down by activity "
              +"classification, gender, and ethnic groups."
              +"<P>From setup:"
              +"<UL>"
                  +"<LI>Select year, district, school, and hire date."


                  +"<LI>Choose 'Print Detail Report' if you would "
                  +"like a detailed report which includes a list of "
                  +"employee names, ssn's, and hiredates to print after "
                  +"the summary report."

                +"<LI>Activity Classifications are split into two categories:  "
                +"Position and Obj-Function Codes."
                      +"<P>Obj-func codes can be selected by left-clicking in the obj/func field.  A new screen, "
                      +"'Object-Function Codes', will appear.  Choose codes by selecting the square boxes to "
                      +"the left of the function code descriptions (single and multiple selections are possible).  "
                      +"This list can be refined by selecting desired categories from the Object Codes panel."
                      +"<P>The Position fields can be edited by left-clicking the field and typing the new title into the Input window."

                  +"<LI>After the report builds on the screen, you can choose to print the "
                  +"entire report or you can left-click on the cells to view data for the "
                  +"employees who make up each total."
              +"</UL>"
              +"</HTML>");
        helpBox.getContentPane().add(lblHelp,BorderLayout.NORTH);

        //finish routines
        initialize_jComboYear();
        // The year combo defaults to the current year. load_setup_file may select a saved year
        // later.
        getMyYear = new GetCurrYear();
        jComboYear.setSelectedItem(getMyYear.getDate().toString());
        initialize_jComboDistrict();
        // A key person sees only their own district; everyone else gets the full list with their
        // district preselected.
        if (hasKP){
            try {
                jComboDistrict.removeAllItems();
                jComboDistrict.addItem(schoolDistrictS);
                jComboDistrict.setSelectedItem(schoolDistrictS);
            } catch (Exception fixdist){
                fixdist.printStackTrace();
            }
        } else {
            try {
                jComboDistrict.setSelectedItem(schoolDistrictS);
            } catch (Exception fixdist){
                fixdist.printStackTrace();
            }
        }

        // Attached after the selections above, so those selections do not reload the school list.
        // Later year or district changes do.
        jComboYear.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              initialize_jComboSchool();
          }
        });
        jComboDistrict.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              initialize_jComboSchool();
          }
        });

        initialize_jComboSchool();

        // Runs after the combos are filled, because setSelectedItem selects only a year that is
        // already in the list.
        load_setup_file();

        // Ten headers, matching the ten values each sub-list row carries and the ten widths in
        // create_sub_table.
        myHeaders4 = new Vector ();
        myHeaders4.addElement ("SSN");
        myHeaders4.addElement ("Last Name");
        myHeaders4.addElement ("First Name");
        myHeaders4.addElement ("Mid");
        myHeaders4.addElement ("Sch");
        myHeaders4.addElement ("EEOC");
        myHeaders4.addElement ("Obj/Func");
        myHeaders4.addElement ("Eth");
        myHeaders4.addElement ("Gen");
        myHeaders4.addElement ("HireDate");

        setVisible (true);
    }

    /**
     * Shows the setup dialog again with its current values.
     */
    public void cmdSetup_actionPerformed(ActionEvent evt){
        setupBox.setVisible(true);
    }

    /**
     * Export needs every summary column visible, because exportFile reads cells by fixed column
     * positions. It then shows seRedExport for confirmation, asks for a folder rather than a file,
     * and passes that folder to exportFile.
     */
    public void exportB_actionPerformed(ActionEvent evt)
    {
        try
        {
            //first must check that all columns are visible
            //or the data export will be considered corrupt
            try {
                // The first hidden column found shows a message and ends the export.
                for (int cI=0; cI < columnsVisible.length; cI++) {
                    if (columnsVisible[cI] == false) {
                        new showDialog(getContentPane(),"Please make all columns visible by 'unhiding' them\nbefore attempting to export the data.",true);
                        return;
                    }
                }
            }
            catch (Exception testhidden) {
                testhidden.printStackTrace();
                // A failure in the check is reported but does not stop the export.
                new showDialog(getContentPane(),"Problem testing for hidden columns.\n\nERROR:\n\n"+testhidden.toString(),true);
            }
            //show special export confirm box
            //which allows modification of the details
            //of the red file
            try {
                    // Declining in the seRedExport box ends the export. If the box itself fails,
                    // the export continues.
                    seRedExport rb = new seRedExport(this);
                    if (rb.proceedB == false) {
                        return;
                    }
                    rb = null;
            }
            catch (Exception showexportredbox) {
                System.out.println("in program 'peEEOCreport.java, exception showexportredbox is:  "+showexportredbox.toString());
                showexportredbox.printStackTrace();
            }
            chooser.setDialogTitle("Export Files (DO NOT ENTER A FILE NAME)");
            chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
            // Only an approved choice continues; cancel does nothing more.
            int returnVal = chooser.showSaveDialog(peEEOCreport.this);
            if(returnVal == JFileChooser.APPROVE_OPTION)
            {
                String absfileName = chooser.getSelectedFile().getAbsolutePath();
                if (absfileName == null) { absfileName = ""; }
                absfileName = absfileName.trim();

                //get file separator
                String separatorS = File.separator;
                if (separatorS == null) { separatorS = ""; }
                separatorS = separatorS.trim();

                String directoryS = "";
                // An empty path leaves directoryS empty, so exportFile then gets a bare file name.
                if (absfileName.length() > 0) {
                    // Adds a trailing separator only when the path lacks one.
                    if (absfileName.endsWith(separatorS) == false) {
                        directoryS = absfileName + separatorS;
                    }
                    else {
                        directoryS = absfileName;
                    }
                }
                //now call the export routine
                exportFile(directoryS);
            }
        }
        catch (Exception exporteeoc) {
            exporteeoc.printStackTrace();
            new showDialog(getContentPane(),"Problem showing the export file chooser.\n\nERROR:\n\n"+exporteeoc.toString(),true);
        }
    } //end of exportB_actionPerformed

    /**
     * Builds one fixed-width line and hands it to createFixedLenFile. The line holds the district
     * header fields, then 15 count fields for each summary row in table order, then the certifying
     * fields. Field widths come from getFieldLengths by key; a missing key makes the width lookup
     * throw, and the outer catch then shows 'No export file was created'.
     */
    void exportFile(String directoryS) {
        try {
            String loginidS = "";
            try { //get logged on user id
                loginidS = loginidTF.getText();
                if (loginidS == null) { loginidS = ""; }
                loginidS = loginidS.trim();
            }
            catch (Exception getlogid) {
                getlogid.printStackTrace();
            }
            peEEOCreportExportLogic elogic = new peEEOCreportExportLogic();
            HashMap lenHM = elogic.getFieldLengths();

//          mandatory ---  record type "A"
            String exportlineS = elogic.padTruncString("A",Integer.parseInt(lenHM.get("ftype").toString()),"L");
//          not mandatory
            exportlineS += elogic.padTruncString("",Integer.parseInt(lenHM.get("msc").toString()),"L");
//          not mandatory -- record type
            exportlineS += elogic.padTruncString("",Integer.parseInt(lenHM.get("rtype").toString()),"L");
//          not mandatory -- OE number
            exportlineS += elogic.padTruncString(loginidS,Integer.parseInt(lenHM.get("oenum").toString()),"L");
//          mandatory --- district name
            exportlineS += elogic.padTruncString( elogic.getDistrictName(Year,District,Master.getConnection()) ,
                                                  Integer.parseInt(lenHM.get("dname").toString()),
                                                  "L");
//          not mandatory -- school name -- prepopulated for export with blanks
            exportlineS += elogic.padTruncString( "",Integer.parseInt(lenHM.get("sname").toString()),"L");
//          mandatory -- address
            String streetS = "";
            String cityS = "";
            String stateS = "";
            String zipS = "";
            String countyS = "";
            // Address parts default to empty strings. A failed lookup still writes blank address
            // fields and leaves the state part of the file name empty.
            try {
                HashMap tmpHM = elogic.getDistrictAddress(Year,District,Master.getConnection());
                streetS = (String)tmpHM.get("street");
                cityS = (String)tmpHM.get("city");
                stateS = (String)tmpHM.get("state");
                zipS = (String)tmpHM.get("zip");
                countyS = (String)tmpHM.get("county");
                tmpHM = null;

                if (streetS == null) { streetS = ""; }
                streetS = streetS.trim();

                if (cityS == null) { cityS = ""; }
                cityS = cityS.trim();

                if (stateS == null) { stateS = ""; }
                stateS = stateS.trim();

                if (zipS == null) { zipS = ""; }
                zipS = zipS.trim();

                if (countyS == null) { countyS = ""; }
                countyS = countyS.trim();

            }
            catch (Exception getdinfo) {
                getdinfo.printStackTrace();
            }

            //determine the file name
            String directoryFilenameS = directoryS;
            // The file name is E5-state-surveyyear.txt inside the chosen folder. If the
            // survey-year lookup throws, directoryFilenameS stays the bare folder path.
            try { //survey year
                String surveyrS = elogic.getSurveyYear(Master.getConnection(),Year,District);
                if (surveyrS == null) { surveyrS = "";}
                surveyrS = surveyrS.trim();
                directoryFilenameS += "E5-"+stateS+"-"+surveyrS+".txt";
            }
            catch (Exception fname) {
                fname.printStackTrace();
            }
//          street
            exportlineS += elogic.padTruncString( streetS,Integer.parseInt(lenHM.get("street").toString()),"L");
//          city
            exportlineS += elogic.padTruncString( cityS , Integer.parseInt(lenHM.get("city").toString()), "L");
//          state
            exportlineS += elogic.padTruncString( stateS , Integer.parseInt(lenHM.get("state").toString()), "L");
//          zip
            exportlineS += elogic.padTruncString( zipS , Integer.parseInt(lenHM.get("zip").toString()), "L");
//          county
            exportlineS += elogic.padTruncString( countyS , Integer.parseInt(lenHM.get("county").toString()), "L");
//          schools operated
            exportlineS += elogic.padTruncString( schoolsOperTF.getText(), Integer.parseInt(lenHM.get("tschools").toString()), "R");
//          annexes
            exportlineS += elogic.padTruncString( annexesTF.getText(), Integer.parseInt(lenHM.get("annex").toString()), "R");
//          total enrollment
            exportlineS += elogic.padTruncString( elogic.getTotalOct1Enrollment(Year,District,Master.getConnection()) , Integer.parseInt(lenHM.get("enrol").toString()), "R");
//          authority --- Yes or No
            String authorityS = "N";
            // Only Yes writes Y; any other state writes N.
            if (authchkYes.isSelected() == true) {
                authorityS = "Y";
            }
            exportlineS += elogic.padTruncString( authorityS , Integer.parseInt(lenHM.get("athority").toString()), "L");
//          not mandatory ---- blank
            exportlineS += elogic.padTruncString( "" , Integer.parseInt(lenHM.get("blank").toString()), "L");

//          the following counts are written per table row
            String m1S, m2S, m3S, m4S, m5S, m6S, m7S;
            String f1S, f2S, f3S, f4S, f5S, f6S, f7S;
            // These are overwritten for each row, so they hold only the current row's values.
            int ttlI=0, othI=0, mwI=0, mbI=0, mhI=0, maI=0, miI=0, fwI=0, fbI=0, fhI=0, faI=0, fiI=0, mpI=0, mmrI=0, fpI=0, fmrI=0;
            m1S=m2S=m3S=m4S=m5S=m6S=m7S="";
            f1S=f2S=f3S=f4S=f5S=f6S=f7S="";
            //loop the data
            for (int tI=0; tI < myTable.getModel().getRowCount(); tI++) {
                //cols -> #0 Pos, #1 Total, #2 H/L, #3 H/F, #4 W/L, #5 B/L, #6 A/L, #7 P/L, #8 I/L, #9 M/L, #10 W/F, #11 B/F, #12 A/F, #13 P/F, #14 I/F, #15 M/F, #16 Oth
                m1S = myTable.getModel().getValueAt(tI,2).toString();  //M Hispanic
                f1S = myTable.getModel().getValueAt(tI,3).toString();  //F Hispanic
                m2S = myTable.getModel().getValueAt(tI,4).toString();  //M White
                m3S = myTable.getModel().getValueAt(tI,5).toString();  //M Black
                m4S = myTable.getModel().getValueAt(tI,6).toString();  //M Asian
                m5S = myTable.getModel().getValueAt(tI,7).toString();  //M Pacific Islander
                m6S = myTable.getModel().getValueAt(tI,8).toString();  //M American Indian
                m7S = myTable.getModel().getValueAt(tI,9).toString();  //M Multi-Racial
                f2S = myTable.getModel().getValueAt(tI,10).toString(); //F White
                f3S = myTable.getModel().getValueAt(tI,11).toString(); //F Black
                f4S = myTable.getModel().getValueAt(tI,12).toString(); //F Asian
                f5S = myTable.getModel().getValueAt(tI,13).toString(); //F Pacific Islander
                f6S = myTable.getModel().getValueAt(tI,14).toString(); //F American Indian
                f7S = myTable.getModel().getValueAt(tI,15).toString(); //F Multi-Racial

                // validCounts turns each cell into an int. Cells may be empty because
                // replace_zeros blanked every 0 in the summary rows.
                mhI = elogic.validCounts(m1S);
                fhI = elogic.validCounts(f1S);
                mwI = elogic.validCounts(m2S);
                mbI = elogic.validCounts(m3S);
                maI = elogic.validCounts(m4S);
                mpI = elogic.validCounts(m5S);
                miI = elogic.validCounts(m6S);
                mmrI = elogic.validCounts(m7S);
                fwI = elogic.validCounts(f2S);
                fbI = elogic.validCounts(f3S);
                faI = elogic.validCounts(f4S);
                fpI = elogic.validCounts(f5S);
                fiI = elogic.validCounts(f6S);
                fmrI = elogic.validCounts(f7S);
                // Per row the fields go out in key order 2 to 15: male and female Hispanic first,
                // then the six male and six female race columns. The row total comes last under
                // key 1.
                exportlineS += elogic.padTruncString( String.valueOf(mhI) , Integer.parseInt(lenHM.get("2").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fhI) , Integer.parseInt(lenHM.get("3").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mwI) , Integer.parseInt(lenHM.get("4").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mbI) , Integer.parseInt(lenHM.get("5").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(maI) , Integer.parseInt(lenHM.get("6").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mpI) , Integer.parseInt(lenHM.get("7").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(miI) , Integer.parseInt(lenHM.get("8").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(mmrI) , Integer.parseInt(lenHM.get("9").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fwI) , Integer.parseInt(lenHM.get("10").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fbI) , Integer.parseInt(lenHM.get("11").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(faI) , Integer.parseInt(lenHM.get("12").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fpI) , Integer.parseInt(lenHM.get("13").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fiI) , Integer.parseInt(lenHM.get("14").toString()), "R");
                exportlineS += elogic.padTruncString( String.valueOf(fmrI) , Integer.parseInt(lenHM.get("15").toString()), "R");
//      Total
                //minus other
                try {
                    String ttlS = myTable.getModel().getValueAt(tI,1).toString();
                    String othS = myTable.getModel().getValueAt(tI,16).toString();
                    ttlI = elogic.validCounts(ttlS);
                    othI = elogic.validCounts(othS);
                    // Total minus the OTH column, floored at zero. A Total of 12 with OTH 3 writes
                    // 9, and a negative result writes 0.
                    ttlI = ttlI - othI;
                    if (ttlI < 0) { ttlI = 0; }
                    exportlineS += elogic.padTruncString( String.valueOf(ttlI) , Integer.parseInt(lenHM.get("1").toString()), "R");
                }
                catch (Exception getttl) {
                    // A failed read still writes a field of the same width, which keeps the record
                    // layout.
                    getttl.printStackTrace();
                    exportlineS += elogic.padTruncString( "" , Integer.parseInt(lenHM.get("1").toString()), "R");
                }
            }

//          certification title
            exportlineS += elogic.padTruncString( certtitleS,Integer.parseInt(lenHM.get("certtitle").toString()),"L");
//          certification name
            exportlineS += elogic.padTruncString( certnameS,Integer.parseInt(lenHM.get("certname").toString()),"L");
//          certification telephone number
            exportlineS += elogic.padTruncString( certphoneS,Integer.parseInt(lenHM.get("telephone").toString()),"L");
//          certification email address
            exportlineS += elogic.padTruncString( certemailS,Integer.parseInt(lenHM.get("emailaddr").toString()),"L");

            //now write the fixed length file
            PamsData errPD = elogic.createFixedLenFile(exportlineS,directoryFilenameS);
            elogic = null;
            Vector errV = new Vector(1,1);
            // Errors come back as rows of errPD. Only the first row's text is shown, and when that
            // text is blank neither an error nor the success message appears.
            if (errPD != null) {
              errV = errPD.get_ROWS();
            }
            errPD = null;
            if (errV == null) { errV = new Vector(1,1); }

            if (errV.size() > 0) {
                try {
                    String errmsgS = errV.elementAt(0).toString();
                    if (errmsgS == null) { errmsgS = ""; }
                    errmsgS = errmsgS.trim();
                    if (errmsgS.equals("") == false) {
                        new showDialog(getContentPane(),"Problem found while exporting the data."+
                                                        "\n\nERROR:\n\n"+
                                                        errmsgS,true);
                    }
                }
                catch (Exception showerr) {
                    showerr.printStackTrace();
                }
            }
            else {
                //show message saying files were created successfully
                JOptionPane.showMessageDialog(this,"Export file(s) have been created in "+directoryFilenameS,"Data files successfully created",JOptionPane.INFORMATION_MESSAGE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("in 'exportFiles()', exception allEx is:  "+e.getMessage());
            System.out.println("unable to create the export file");

            new showDialog(getContentPane(),"No export file was created",true);
        }
    } //end of exportFile

    /**
     * Printing is skipped while the background build runs. For one school it prints the summary
     * and, when Print Detail is Yes, the detail list. For ALL it prints the combined summary and
     * then rebuilds and prints each school in turn.
     */
    public void cmdPrint_actionPerformed(ActionEvent e){
        if (sidThread != null && sidThread.isAlive()) {
            return;
        }
        //allow for printing of all schools at once
        String schoolName = "";
        // get_schoolName uses 700's name when School is ALL.
        schoolName = get_schoolName();
        String program = getVersion();
        String setupOp = "";
        setupOp = get_setupInfo();
        System.out.println("School "+School);

        //reset the origSummaryV
        try {
          // Cleared first so a previous ALL run leaves nothing behind.
          origSummaryV.removeAllElements();
        }
        catch (Exception resetorigvec) {
          //do nothing
        }

        //if School ALL begin loop through all schools and print
        if (School.equals("ALL")) {
            //save original table for later restoring
            origSummaryV = (Vector)myTableVector.clone();
            // Prints the current ALL table as the all-schools summary before the loop below
            // rebuilds myTableVector school by school.
            printEEOCReport(myTable, "All Schools", "EEOC Summary Report", "");
            //loop through all schools building concurrent summary and slave reports
            create_school_vector();
            // For each school, School is switched and create_empVector runs on this thread,
            // rebuilding empV, myTable and myTable3. It relies on the progressBar left by the last
            // cmdOk, and it shows its no-results message for each school without employees.
            for (int i=0; i<schoolV.size(); i++) {
                School = schoolV.elementAt(i).toString();
                schoolName = get_schoolName();
                create_empVector(); //so that if slave info or not needs to be printed, it is calculated

                //test the already loaded table for at least one non empty cell
                boolean hasdataBool = false;
                // Column 0 always holds titles when employees were found, so this test is in
                // practice true exactly when create_empVector built real rows. An empty school
                // leaves only the single blank row.
                try {
                    if (myTable != null && myTable.getModel().getRowCount() > 0) {   //test for valid row count
                        for (int rI=0; rI < myTable.getModel().getRowCount(); rI++) {
                            for (int cI=0; cI < myTable.getModel().getColumnCount(); cI++) {
                                String valS = myTable.getModel().getValueAt(rI,cI).toString();
                                if (valS.equals("") == false) {
                                    hasdataBool = true;
                                    break;
                                }
                            }
                            if (hasdataBool == true) {
                                break;
                            }
                        }
                    }
                }
                catch (Exception testdetdata) {
                    System.out.println("exception 'testdetdata' is:  "+testdetdata.toString());
                }
                //only do the following if detail data exists
                if (hasdataBool == true) {
                    printEEOCReport(myTable, schoolName, "EEOC Summary Report", "");
                    // The detail list printed here is the one create_table_vector just built for
                    // this school.
                    if (chkYes.isSelected() == true) {
                        String empTotal = String.valueOf(myTable3.getModel().getRowCount());
                        System.out.println("myTable3 rowCount "+myTable3.getRowCount());
                        new peSeparationListPrint(myTable3, myHeaders3, schoolName, "EEOC Detail Report", program, setupOp, empTotal);
                    }
                }
            } //end of schoolV for loop
            // Restores School and the saved summary rows. empV and the detail table keep the last
            // school's data.
            try {
                //replace School variable with ALL and restore original data to table
                School = "ALL";
                myTableVector = (Vector)origSummaryV.clone();
                create_table();
            }
            catch (Exception restorigdetprt) {
                System.out.println("exception 'restorigdetprt' is:  "+restorigdetprt.toString());
            }
        } //end of if School ALL
        else {
          // With a single school the on-screen tables are printed as they stand.
          printEEOCReport(myTable, schoolName, "EEOC Summary Report", "");
          if (chkYes.isSelected() == true) {
              String empTotal = String.valueOf(myTable3.getModel().getRowCount());
              System.out.println("myTable3 rowCount "+myTable3.getRowCount());
              new peSeparationListPrint(myTable3, myHeaders3, schoolName, "EEOC Detail Report", program, setupOp, empTotal);
          }
        }

    }

    /**
     * Prints the open employee list with its row count in the footer.
     */
    public void cmdPrint2_actionPerformed(ActionEvent e){
      String schoolName = get_schoolName();
      String empTotal = String.valueOf(myTable4.getModel().getRowCount());
      try {
        printEEOCReport(myTable4, schoolName, "EEOC Detail Report", "Total Count " + empTotal);
      } catch(Exception e2) {
        e2.printStackTrace();
      }
    } //end of cmdPrint2_actionPerformed

    /**
     * Closes the employee list dialog if one is open.
     */
    public void cmdClose_actionPerformed(ActionEvent evt){
      try {
        if (subBox != null) {
          subBox.setVisible(false);
          subBox.dispose();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void cmdHelp_actionPerformed(ActionEvent evt) {
        new ApplicationHelpScreen("helppeEEOCreport");
    }

    /**
     * closeall runs first, then threadOpen is cleared so a running create_table_vector loop ends
     * at its next check.
     */
    public void cmdQuit_actionPerformed(ActionEvent evt){
        closeall();
        if (sidThread != null) { //close thread
            threadOpen = false;
            System.out.println("closing processing thread.");
            sidThread = null;
        }
        dispose();
    }

    /**
     * Disposes the setup and help dialogs; Setup can show the setup dialog again.
     */
    public void cmdCancel_actionPerformed(ActionEvent e) {
      helpBox.dispose();
      setupBox.dispose();
    }

    /**
     * Prints all 25 position titles with their code lists as a two-column table. It reads the text
     * fields directly, so edits not yet confirmed with OK are included.
     */
    public void printobjB_actionPerformed(ActionEvent ev) {
      try {
        helpBox.dispose();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        //open a vector for the table
        Vector widthsV = new Vector(1,1);
        // Widths for the two printed columns, in the same order as headsV.
        widthsV.addElement(new Integer(175));
        widthsV.addElement(new Integer(400));

        Vector headsV = new Vector(1,1);
        headsV.addElement("Position");
        headsV.addElement("Obj/Func");

        JTextField posTF, objfuncTF;
        String posS, objfuncsS;
        Vector rowsV = new Vector(1,1);
        Vector rV;
        // One printed row per title field; the row count always equals txtPosition.length, 25.
        for (int r=0; r<txtPosition.length; r++) {
          rV  = new Vector(1,1);
          posTF = txtPosition[r];
          objfuncTF = txtFunction[r];
          posS = StringUtil.scrub(posTF.getText());
          objfuncsS = StringUtil.scrub(objfuncTF.getText());
          rV.addElement(posS);
          rV.addElement(objfuncsS);
          rowsV.addElement((Vector)rV.clone());
          rV = null;
          posTF = null;
          posS = null;
        } //end of for txtPosition
        // Always true here, since 25 rows were added.
        if (rowsV.size() > 0) {
          //send the table to the printer
          try {
            JTable prtTable = new JTable();
            prtTable = new JTable(rowsV,headsV);

            //set column widths for printing
            for (int pI=0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
              // Applies the widths in column order, 175 for Position and 400 for Obj/Func.
              prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
            }
            String headerS = "EEOC Object Function Assignments";
            String subheaderS = "District  "+District;
            String left1S, left2S, left3S,
                   right1S, right2S;
            left1S = left2S = left3S = "";
            right1S = right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "";
         //printTable
            miscPrintJasperReport jr = new miscPrintJasperReport(prtTable,
                                                                 2,
                                                                 headerS,
                                                                 subheaderS, //subtitleS,
                                                                 left1S,     //infoLeft1S,
                                                                 left2S,     //infoLeft2S,
                                                                 left3S,     //infoLeft3S,
                                                                 right1S,    //infoRight1S,
                                                                 right2S,    //infoRight2S,
                                                                 footleft1S, //footLeft1S,
                                                                 footleft2S, //footLeft2S,
                                                                 footright1S,//footRight1S,
                                                                 8,          //hFontSize
                                                                 8);         //bFontSize
            //release objects
            prtTable = null;
            jr = null;
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        } //end of if rows exist
        headsV = null;
        rowsV = null;
        widthsV = null;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    } //end of printobjB_actionPerformed

//------------------------- Begin draw_legend -----------------------/

public void draw_legend()

//---------------------------------------------------------------//

{



   //-----------------------------------------------------------//
   //  draw legend table.
   //-----------------------------------------------------------//

         Vector tableV = new Vector();
         Vector rowV;

         // One legend row per position field, pairing its title with its raw code text, for fields
         // 0 to 24.
         for (int i=0; i<=24; i++)
            {
               rowV = new Vector();
               rowV.addElement(txtPosition[i].getText());
               rowV.addElement(txtFunction[i].getText());
               tableV.addElement(rowV);
            }

         Vector lgndHeaders = new Vector();
         lgndHeaders.addElement("Position");
         lgndHeaders.addElement("Object/Function");

         // create legend table
         DefaultTableModel legmodel = new DefaultTableModel(tableV, lgndHeaders);
         // Plain model; the legend is only printed, not shown.
         legendTable = new JTable(legmodel);


         TableColumn column = null;

         //---------------------------------------------------------------//
         // set min column width 
         //---------------------------------------------------------------//

         for (int i=0; i<=1; i++) 
            {
               column =
                  legendTable.getColumnModel().getColumn(i);
                     // Minimum widths of 200 for the title and 1000 for the code text.
                     if (i == 0)
                        column.setMinWidth(200);

                     if (i == 1)
                        column.setMinWidth(1000);

            }


   //-----------------------------------------------------------//
   // call print class
   //-----------------------------------------------------------//

         String program = getVersion();
         String setupOp = "";
         setupOp = get_setupInfo();
         
         // Passes the legend to peEEOCPrintLegend with the same setup summary the other reports
         // use.
         new peEEOCPrintLegend(legendTable,lgndHeaders,"EEOC Summary Report","Object/Function Legend",program,setupOp);

}

//------------------------- Begin determine_connection -----------------------------//

public void determine_connection()

//---------------------------------------------------------------------------------//

{

   //--------------------------------------------------------------//
   // determine which db to get data from
   //--------------------------------------------------------------//

   String coIp = "";
   // Compares the sponsor site value of the central row (school 700) with that of the chosen
   // school for the current year. If they differ, or School is ALL, useCoConn becomes true.
   String schIp = "";

   // Both lookups use GetCurrYear's year, not the Year chosen in setup.
   getMyYear = new GetCurrYear();

   String sql = "select sppamsisite from sponsor where spyear ='"+getMyYear.getDate().toString().trim()+"' and spdistrict = '"+District+"' ";
   sql = sql+" and spschool ='700'";

   try
      {
         ResultSet rs = dlink.executeQuery(sql,true);

         // Without a row coIp stays empty.
         if (rs.first())
            coIp = StringUtil.scrub(rs.getString("sppamsisite"));

         rs.close();

      }
   catch(SQLException sqle)
      {
         System.out.println("error at determine_connection "+sqle);
      }



   if (! School.equals("ALL"))
      {

         sql = "select sppamsisite from sponsor where spyear ='"+getMyYear.getDate().toString().trim()+"' and spdistrict = '"+District+"' ";
         sql = sql+" and spschool ='"+School+"'";

         try
            {
               ResultSet rs = dlink.executeQuery(sql,true);

               // Without a row for the school it takes the central value, which leaves the flag
               // unchanged.
               if (rs.first())
                  schIp = StringUtil.scrub(rs.getString("sppamsisite"));
               else
                  schIp = coIp;

               rs.close();
            }
         catch(SQLException sqle)
            {
               System.out.println("error at determine_connection "+sqle);
            }

      }


      // Nothing here sets the flag back to false; once true it stays true for later runs, and
      // closeall also sets it true.
      if (( ! schIp.equals(coIp)) || (School.equals("ALL")))
        useCoConn = true;

   System.out.println("useCoConn "+useCoConn);

}

//------------------------- Begin cmdOK _actionPerformed --------------------//

public void cmdOk_actionPerformed(ActionEvent e)

//---------------------------------------------------------------//

{

   //-----------------------------------------------------------//
   // get user's choices
   //------------------------------------------------------------//

   Year = String.valueOf(jComboYear.getSelectedItem()).trim();

   // Reads every setup value, asks for confirmation when the login id or certifying fields are
   // incomplete, and builds PositionV and FuncV. It then saves the setup, sets useCoConn, hides
   // setup and starts the build thread. Answering No to any confirmation returns with setup still
   // open.
   District = String.valueOf(jComboDistrict.getSelectedItem()).trim();

   School = String.valueOf(jComboSchool.getSelectedItem()).trim();

   // Combo items read 'NNN name', so the first three characters are the school number; '012 Some
   // School' gives 012, and ALL is exactly three characters and stays as is.
   if (School.length()>3)
      School = School.substring(0,3);

      //---------------------------------------------------------//
      // If the "original" district school values are blank
      // just set them to the new values.
      // If they aren't blank, use the values in the orig vars
      //---------------------------------------------------------//

      if (origDistS ==null)
         origDistS ="";
      // The original district and school are filled only while blank, so the preference owner set
      // at start-up is kept.
      origDistS = origDistS.trim();
      if (origDistS.equals(""))
         origDistS = District;

      if (origDistS ==null)
         origDistS ="";
      origDistS = origDistS.trim();
      if (origSchS ==null)
         origSchS ="";
      origSchS = origSchS.trim();
      if (origSchS.equals(""))
         origSchS = School;

      if (origSchS ==null)
         origSchS ="";
      origSchS = origSchS.trim();

   DateFrom = String.valueOf(txtDateFrom.getText()).trim();

   DateTo = String.valueOf(txtDateTo.getText()).trim();

   // The later SQL and the slicing in create_table_vector expect both dates as yyyy-MM-dd.
   DateFrom = pePersonnelFunctions.convertDateToPostgresFormat(DateFrom);

   DateTo = pePersonnelFunctions.convertDateToPostgresFormat(DateTo);

   String logidS = loginidTF.getText();
      if (logidS == null)
         logidS = "";
      logidS = logidS.trim();
   // An empty login id or one shorter than seven characters only asks for confirmation, because
   // the id is needed just for export.
   if (logidS.equals(""))
      {
      int n = JOptionPane.showConfirmDialog(
             peEEOCreport.this,"You did not enter a login id.  This is required\nif you are going to export the data.  Do you\nstill wish to continue?","CONTINUE CONFIRMATION",
             JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

           if (n != JOptionPane.YES_OPTION)
              return;
      }
   else
   if (logidS.length() < 7)
   {
   int n = JOptionPane.showConfirmDialog(
              peEEOCreport.this,"The EEOC login id you entered is not 7 digits.\nDo you still wish to continue?","CONTINUE CONFIRMATION",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

            if (n != JOptionPane.YES_OPTION)
               return;
   }

   
   try {
      certtitleS = StringUtil.scrub(certtitleTF.getText());
   }
   catch (Exception titleEx) {titleEx.printStackTrace();}

   try {
      certnameS = StringUtil.scrub(certnameTF.getText());
   }
   catch (Exception nameEx) {nameEx.printStackTrace();}

   try {
      certphoneS = StringUtil.scrub(certphoneTF.getText());
   }
   catch (Exception phoneEx) {phoneEx.printStackTrace();}

   try {
      certemailS = StringUtil.scrub(certemailTF.getText());
   }
   catch (Exception emailEx) {emailEx.printStackTrace();}




   // Any empty certifying field asks for confirmation, since export writes all four.
   if (certtitleS.equals("") || certnameS.equals("") || certphoneS.equals("") || certemailS.equals(""))
   {
   int n = JOptionPane.showConfirmDialog(
              peEEOCreport.this,"You did not enter all of the certifying information.\n\nPlease enter the certifying title, name, phone, and email.\n\nThese are required if you are going to export the data.\n\nDo you still wish to continue?","CONTINUE CONFIRMATION",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

            if (n != JOptionPane.YES_OPTION)
               return;
   }

      //---------------------------------------------------------//
      //  transfer position value to local var
      //---------------------------------------------------------//

   PositionV = new Vector();
   String value = "";

   // Copies the 25 titles in field order; the three subtotal titles are inserted afterwards.
   for (int i=0; i<=24; i++)
      {
         value = String.valueOf(txtPosition[i].getText()).trim();
         if (value == null)
            value = "";

         if (value.equals("null"))
            value = "";

         PositionV.addElement(value);
      }

      //---------------------------------------------------------//
      //  add subtotal rows to position vector
      //---------------------------------------------------------//

      PositionV.insertElementAt("19 Total (1 - 18)", 18);
      // Each insert shifts the later entries. After the first insert old index 18 is at 19, so the
      // second insert lands between the 21 row and the 23 row, and the third, at 27, appends to
      // the end.
      PositionV.insertElementAt("22 Total (20 - 21)", 21);
      PositionV.insertElementAt("28 Total (23 - 27)", 27);

      //---------------------------------------------------------//
      //  transfer function value to local var
      //---------------------------------------------------------//

	   FuncV = new Vector();
      Vector myVector = null;
      StringTokenizer tokenizer = null;
      String dammit = "";

	   for (int i=0; i<=24; i++)
         {
            myVector = new Vector();

            // Splits on commas and spaces, so '1112311, 1112321' gives two codes; empty tokens are
            // dropped.
            value = StringUtil.scrub(String.valueOf(txtFunction[i].getText()));
            tokenizer = new StringTokenizer(value,", ");
	         while(tokenizer.hasMoreTokens())
		         {
			         dammit = StringUtil.scrub(String.valueOf(tokenizer.nextToken()));

                  if (! dammit.equals(""))
			            myVector.addElement(dammit);
		         }
            FuncV.addElement(myVector);
         }

      //---------------------------------------------------------//
      // add subtotal values to Function vector
      //---------------------------------------------------------//
      FuncV.insertElementAt(new Vector(1,1),18);
      // Empty placeholders at the subtotal indexes keep FuncV parallel to PositionV until the loop
      // below fills them.
      FuncV.insertElementAt(new Vector(1,1),21);
      FuncV.insertElementAt(new Vector(1,1),27);


      //---------------------------------------------------------//
      // add objects and functions from each row into subtotal
      // element 
      //---------------------------------------------------------//
      try {

         // check only three aggregate rows
      for (int i=0; i<3; i++)
      {
         // i picks the block: 0 combines rows 0 to 17 into 18, 1 rows 19 to 20 into 21, and 2 rows
         // 22 to 26 into 27. addAll keeps duplicates, so a code listed in two rows appears twice
         // in the subtotal list.
         Vector tmpV = new Vector(1,1);

         int startposI = 0;
         int endposI = 17;

         if (i == 1)
         {
            startposI = 19;
            endposI = 20;
         }
         else
         if (i == 2)
         {
            startposI = 22;
            endposI = 26;
         }


         try {
               for (int p=startposI; p<=endposI; p++)
               tmpV.addAll((Vector)FuncV.get(p));
         }
         catch (Exception getEx) {getEx.printStackTrace();}

         int ndxI = -1;

         switch (i)
         {
            case 0: ndxI = 18;
                    break;
            case 1: ndxI = 21;
                    break;
            case 2: ndxI = 27;
                    break;
         }

         // Always true for i from 0 to 2.
         if (ndxI > -1) // if it passed the check
         {
            FuncV.setElementAt((Vector)tmpV.clone(),ndxI);
            tmpV = null;
         }
      }
   }
   catch (Exception loopEx) {loopEx.printStackTrace();}

         //---------------------------------------------------------//
         // save the setup
         //---------------------------------------------------------//

         save_setup();

         //---------------------------------------------------------//
      // determine which connection the data is read from
      //---------------------------------------------------------//

         determine_connection();

         // Setup is hidden rather than disposed, so Setup can show it again with the same values.
         helpBox.dispose();
         setupBox.setVisible(false);

         // The range starts at 0 to 100; create_table_vector resets the maximum to the number of
         // employees.
         progressBar = new ProgressMonitor(peEEOCreport.this,
            "Checking Records","Initializing...",0,100);

         //------------------------------------------------------//
         // Call the method to create the vector with all the countable
         // employees
         //------------------------------------------------------//

         sidThread = new Thread() { 
            public void run() {
               create_empVector();                 
            } 
         };
         // The build runs off the event thread, which is why Print and cell clicks check sidThread
         // first.
         sidThread.start();

}

//------------------------------- Begin create_empVector -------------------//

public void create_empVector()

//--------------------------------------------------------------------//

{
   
   // Collects the distinct ids of employees with status 01, no leave date and no leave reason in
   // the chosen district and school year. It then builds the summary, or, when none match, clears
   // the summary and detail tables.
   empV = new Vector();
   // Converts the combo year to the four-digit schoolyr value, e.g. a year starting 14 gives 2014.
   String year = format_year(Year);

   //----------------------------------------------------------//
   // find employees in the selected district(&school)
   // with employee status code 01
   //----------------------------------------------------------//

   String sql = "select distinct pesid from personalinfo, pesitpos where personalinfo.recnum =";
   // site holds the district followed by the school number, e.g. district 12 and school 034 give
   // 12034. ALL instead matches every site that starts with the district.
   sql = sql + " pesitpos.ref and pedistrict ='"+District+"' and schoolyr ='"+year+"'";
   sql = sql + " and peemployeestatuscode ='01'";

   // School is the three-character number set by cmdOk, or ALL.
   if (! School.equals("ALL"))
      {
         sql = sql + " and site ='"+District+School+"'";
      }
   else
      {
           sql = sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
       }

   // if checked, exclude the object/function that is not applicable for the report
   if (inclSubschkNo.isSelected())
      sql = sql + " and (obj||func <> '"+subobjfunctS+"') ";

   //---------------------------------------------------------//
   // only active records to be included
   //---------------------------------------------------------//

   sql = sql+" and ((peleavedate is null) and (peleavereason is null";
   sql = sql+" or peleavereason ='')" + ")";

      //---------------------------------------------------------//
      // records on sabbatical to be excluded, if indicated
      //---------------------------------------------------------//

   if (exclSabbaticalYes.isSelected())
      {
      // Excludes any person who has a pestaff row for the year with a non-empty sabbatical value.
      sql = sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff ";
      sql = sql+"where sabbatical is not null and sabbatical <> '' and schoolyr = '"+year+"') ";
      }

   ResultSet rs = null;

   try  
      {

         System.out.println("query 'sql' to select employee information is:  " + sql);

               // The flag from determine_connection chooses the argument passed to executeQuery.
               if (useCoConn)
                  rs = dlink.executeQuery(sql,true);
               else
                  rs = dlink.executeQuery(sql,false);

         // first() only tells an empty result from a non-empty one; beforeFirst rewinds so the
         // loop reads every row.
         if (rs.first())
            {

               rs.beforeFirst();

               String sidno = "";

               while (rs.next())
                  {
                     sidno = StringUtil.scrub(rs.getString("pesid"));

                     if (! sidno.equals(""))
                        empV.addElement(sidno); // put all records that match into vector
                  }
            }
         else
            {
               // Also shown for each empty school during an ALL print.
               String message = "No Results Found for School "+School+".  Please check setup Selections";
               JOptionPane.showMessageDialog(peEEOCreport.this,message,"EEOC Report",JOptionPane.INFORMATION_MESSAGE);
            }

            rs.close();

        }

   catch(SQLException sqle)
      {
         System.out.println("error at create_empVector_a "+sqle);
      }

   //-----------------------------------------------------------//
   //  if a list of emp ids was created, then create the table
   //-----------------------------------------------------------//

   if (! empV.isEmpty())
      create_table_vector();
   else
      {
         // With no employees the summary shows one blank row. myTableVector3 is still null before
         // any detail build, and the catch then skips the detail reset.
         myTableVector = new Vector();
         create_table();


         try
            {    
               myTableVector3.removeAllElements();
               create_detail_table();
            }
            catch (Exception cleardetvector)
            {
            }

      }

}

    /**
     * Prepares a value for a SQL string literal by doubling single quotes, so a'b becomes a''b; a
     * null value becomes the text null.
     */
    private static String sqlText(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Queries each id in empV and takes that employee's highest-minutes assignment row. The person
     * is counted in every position row whose code list holds that row's obj+func, and hire-date
     * rows 22 to 26 also need the hire date inside the span. Anyone not matched by rows 0 to 17,
     * 19 or 20 is counted in row 20 and added to otherV. Subtotal rows are then summed, zeros
     * blanked and the tables rebuilt.
     */
    public void create_table_vector()
    {
        this.myTableVector = new Vector();
        
    	String year = format_year(this.Year);
            
        // Both lists start fresh on each run; determine_high_obj refills exceptionV below.
        this.otherV = new Vector();
        this.exceptionV = new Vector(); 
            
        // 28 counters per column, one per PositionV row. Java already zero-fills new int arrays,
        // so the loop below only restates that.
        int lineOL[] = new int[28];
        int lineMH[] = new int[28];
        int lineFH[] = new int[28];
        int lineMW[] = new int[28];
        int lineMB[] = new int[28];
        int lineMA[] = new int[28];
        int lineMP[] = new int[28];
        int lineMI[] = new int[28];
        int lineMMR[] = new int[28];
        int lineFW[] = new int[28];
        int lineFB[] = new int[28];
        int lineFA[] = new int[28];
        int lineFP[] = new int[28];
        int lineFI[] = new int[28];
        int lineFMR[] = new int[28];
        // 'lineOTH[]' counts unspecified gender or ethnicity
        int lineOTH[] = new int[28];
                
        for(int i=0 ; i<28 ; i++)
        {
            lineOL[i] = 0;
            lineMH[i] = 0;
            lineFH[i] = 0;
            lineMW[i] = 0;
            lineMB[i] = 0;
            lineMA[i] = 0;
            lineMP[i] = 0;
            lineMI[i] = 0;
            lineMMR[i] = 0;
            lineFW[i] = 0;
            lineFB[i] = 0;
            lineFA[i] = 0;
            lineFP[i] = 0;
            lineFI[i] = 0;
            lineFMR[i] = 0;
            lineOTH[i] = 0;   
        }
        
        // One progress step per employee.
        this.progressBar.setMaximum(this.empV.size());

        // Ends early when threadOpen is cleared or the monitor is cancelled. The totals below are
        // then built from the employees read so far.
        for(int i=0 ; i<this.empV.size() && this.threadOpen && progressBar.isCanceled()==false ; i++)
        {
            this.progressBar.setProgress(i+1);
            this.progressBar.setNote("Reading rec "+(i+1)+" of "+this.empV.size());
             
            
            // Column order matters: rs.getString(12) reads pesitpos.recnum by position, here and
            // in determine_high_obj, which reruns this query.
            String sql = "select perace1, perace2, perace3, perace4, perace5, pesex, pehiredate,";
            sql+= " pefirstname, pelastname, pessn, annualminutes, pesitpos.recnum,";
            sql+= " obj, func from personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref";
            sql+= " and pesid ='"+sqlText(this.empV.elementAt(i).toString())+"' and schoolyr ='"+sqlText(year)+"' ";
            sql+= " and pedistrict='"+sqlText(this.District)+"' ";
                        
           if(!this.School.equals("ALL"))
           {
              // A named school also needs siteflag Y; ALL does not check it.
              sql+= " and site ='"+sqlText(District+School)+"' and siteflag ='Y'";
           }
           else
           {
              sql+= " and substr(site,1,"+this.District.length()+") = '"+sqlText(this.District)+"' ";
           }
          
           // Exclude the subsidiary object/function
           if(inclSubschkNo.isSelected())
           {
        	  sql+= " and (obj||func <> '"+sqlText(subobjfunctS)+"') ";
           }
           
           // Exclude staff who are on sabbatical
           if(exclSabbaticalYes.isSelected())
           {
        	 sql+= " and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> ''"
        		  +"and schoolyr ='"+sqlText(year)+"') ";
           }
           
           // Highest annual minutes first, then obj and func, so the first row is the assignment
           // the employee is counted under.
           sql+= " order by annualminutes desc, obj asc, func asc";
           ResultSet rs = null;
            
            try
            {
                if(this.useCoConn)
                {
                    rs = dlink.executeQuery(sql, true);
                }
                else
                {
                    rs = dlink.executeQuery(sql, false);
                }

                if (rs.first())
                {
                    String recordnumber = "";

                    // last() followed by getRow() gives the row count, e.g. 3 for an employee with
                    // three assignment rows.
                    rs.last();
                    int rowCount = rs.getRow();

            		if(rowCount > 1)
            		{
            		    rs.beforeFirst();
            		    String obj = "";
                		int objCount = 0;

                        // Counts changes of obj+func while walking the ordered rows. From the
                        // second distinct pair on, each row calls determine_high_obj, which reruns
                        // the query and appends the highest-minutes pair to exceptionV.
                        while(rs.next())
                        {
                            if(!obj.equals(StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func"))) )
                            {
            			        objCount++;
            			        obj = StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func"));
            		        }

            		        if(objCount > 1)
            		        {
            			        recordnumber = determine_high_obj(sql);
            		        }
                        }
                    }

                    // Back to the first row, the highest-minutes assignment; its obj and func
                    // decide the counting below.
                    rs.first();

                    String ssn = StringUtil.scrub(rs.getString("pessn"));
                    
                    // Read but not used
                    String fname = StringUtil.scrub(rs.getString("pefirstname"));
                    String lname = StringUtil.scrub(rs.getString("pelastname"));
                    
                    String race1 = StringUtil.scrub(rs.getString("perace1"));

                    // Each race field keeps only its first character.
                    if(race1.length() > 1)
                    {
                    	race1 = race1.substring(0,1);
                    }

                    String race2 = StringUtil.scrub(rs.getString("perace2"));

                    if(race2.length() > 1)
                    {
                    	race2 = race2.substring(0,1);
                    }

                    String race3 = StringUtil.scrub(rs.getString("perace3"));

                    if(race3.length() > 1)
                    {
                        race3 = race3.substring(0,1);
                    }

                    String race4 = StringUtil.scrub(rs.getString("perace4"));

                    if(race4.length() > 1)
                    {
                    race4 = race4.substring(0,1);
                    }

                    String race5 = StringUtil.scrub(rs.getString("perace5"));

                    if(race5.length() > 1)
                    {
                    	race5 = race5.substring(0,1);
                    }

                    String gender = StringUtil.scrub(rs.getString("pesex"));
                    String hiredate = StringUtil.scrub(rs.getString("pehiredate"));
                    String obj = StringUtil.scrub(rs.getString("obj"));
                    String func = StringUtil.scrub(rs.getString("func"));
                    
                    // Read but not used
                    String sitposRecnum = StringUtil.scrub(rs.getString(12));

                    Vector objectfunctionV = new Vector();

                    objectfunctionV.addElement(obj+func);

                    while(rs.next())
                    {
                        objectfunctionV.addElement(StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func")));
                    }

                    // The first non-empty of the five race fields decides the race column; race1
                    // empty and race2 3 counts under MB or FB.
                    String race = race1;

                    if(race.equals(""))
                    {
                    	race = race2;
                    }

                    if(race.equals(""))
                    {
                    	race = race3;
                    }

                    if(race.equals(""))
                    {
                    	race = race4;
                    }

                    if(race.equals(""))
                    {
                    	race = race5;
                    }
                        
                    // Catch multiple ethnicity records
                    ////////////////////////////////////////////////////////// 
                    //Create boolean to flag multiple ethnicity records
                    boolean ismultiRaceB = false;
                    // Multi-race means at least two different non-empty codes across the five
                    // fields. Codes 5, 5 and 3 give {5, 3} and count as multi-race; 5 and 5 alone
                    // do not.
                    Vector tmpraceV = new Vector(1,1);
                    try
                    {
                      for(int r=1;r<6;r++)
                      {
                	      String testraceS = "";
                          switch(r)
                          {
                            case 1: testraceS = race1;
                            break;
                            case 2: testraceS = race2;
                            break;
                            case 3: testraceS = race3;
                            break;
                            case 4: testraceS = race4;
                            break;
                            case 5: testraceS = race5;
                            break;
                          }
                         //Check if column has any valid data
                         tmpraceV = testRace(testraceS, tmpraceV);
                      }
                      //Set the boolean accordingly
                      if(tmpraceV.size()>1)
                      {
                		 ismultiRaceB = true;
                	  }
                    }
                    catch(Exception e)
                    {
                	  e.printStackTrace();
                    }
                    ///////////////////////////////////////////

                    boolean isCounted = false;

                    // Rows 18 and 21 are subtotals, and rows 22 to 26 need a hire date, so those
                    // are skipped here. Row 27 passes this test but neither branch below counts
                    // it; it is summed later.
                    for(int a=0 ; a<28 ; a++)
                    {                        
                        int value = a;

                        if((a!=18) && (a!=21) && !(a>=22 && a<=26 && hiredate.equals("")))
                        {
                            String activeS = "";
                            boolean allotherBool = false;

                            try
                            {
                                activeS = StringUtil.scrub(this.PositionV.elementAt(a).toString());
                            
                                // Only a title exactly equal to '21 All Other' also records the
                                // ssn in otherV when it matches, so editing that title changes
                                // what the other lists show.
                                if(activeS.equals("21 All Other"))
                                {
                                    allotherBool = true;
                                }
                            }
                            catch(Exception getactivityerr)
                            {
                                System.out.println("in method 'create_table_vector', exception 'getactivityerr' is:  "+getactivityerr.toString());
                            }

                            if(a>=22 && a<=26 && !hiredate.equals(""))
                            {

                                // Dates become yyyyMMdd numbers for comparison: 2014-07-01 gives
                                // 20140701, and a hire date of 2014-08-15 (20140815) falls inside
                                // 20140701 to 20140930.
                                String myDateFrom = this.DateFrom.substring(0,4)+this.DateFrom.substring(5,7)+this.DateFrom.substring(8);
                                String myHireDate = hiredate.substring(0,4)+hiredate.substring(5,7)+hiredate.substring(8);
                                String myDateTo = this.DateTo.substring(0,4)+this.DateTo.substring(5,7)+this.DateTo.substring(8);

                                if(Integer.parseInt(myHireDate)>=Integer.parseInt(myDateFrom) && Integer.parseInt(myHireDate)<=Integer.parseInt(myDateTo))
                                {
                
                                	Vector lineV = new Vector();
                                    
                                    try
                                    {
                                        lineV = (Vector)this.FuncV.get(value);
                                    }
                                    catch(Exception getfuncval)
                                    {
                                    }
                                    
                                    // Each matching entry of the row's list adds one, so a code
                                    // listed twice in the same row counts twice.
                                    for(int b=0 ; b<lineV.size() ; b++)
                                    {
                                        String objFunc = obj+func;

                                        if(objFunc.equals(lineV.elementAt(b).toString()))
                                        {
                                            lineOL[a]++;

                                            // M and F go to their race column and any other race
                                            // code goes to OTH. A multi-race employee is also
                                            // counted once in MMR or FMR, in the first row that
                                            // matches, and the flag is then cleared.
                                            if(gender.equals("M"))
                                            {
                                                if(race.equals("5"))
                                                {
                                                	lineMW[a]++;
                                                }
                                                else if(race.equals("3"))
                                                {
                                                	lineMB[a]++;
                                                }
                                                else if(race.equals("4"))
                                                {
                                                	lineMH[a]++;
                                                }
                                                else if(race.equals("2"))
                                                {
                                                	lineMA[a]++;
                                                }
                                                else if(race.equals("6"))
                                                {
                                                	lineMP[a]++;
                                                }
                                                else if(race.equals("1"))
                                                {
                                                	lineMI[a]++;
                                                }
                                                // Catch race not specified codes and multiracial
                                                else
                                                {
                                                	lineOTH[a]++;
                                                }
                                                // Count a multiracial record once
                                                if(ismultiRaceB)
                                                {
                                                	lineMMR[a]++;
                                                	ismultiRaceB = false; //set back to false so it is not counted again
                                                }
                                            }
                                            else if(gender.equals("F"))
                                            {                                                        
                                                if(race.equals("5"))
                                                {
                                                	lineFW[a]++;
                                                }
                                                else if(race.equals("3"))
                                                {
                                                	lineFB[a]++;
                                                }
                                                else if(race.equals("4"))
                                                {
                                                	lineFH[a]++;
                                                }
                                                else if(race.equals("2"))
                                                {
                                                	lineFA[a]++;
                                                }
                                                else if(race.equals("6"))
                                                {
                                                	lineFP[a]++;
                                                }
                                                else if(race.equals("1"))
                                                {
                                                	lineFI[a]++;
                                                }
                                                else
                                                {
                                                	lineOTH[a]++;
                                                }
                                                if(ismultiRaceB)
                                                {
                                                	lineFMR[a]++;
                                                	ismultiRaceB = false;
                                                }
                                                // Gender codes other than M and F are counted in the OTH column
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }                                                    
                                        }
                                    }
                                }

                            }
                        else if(a!=27)
                        {
                             // Rows 0 to 17, 19 and 20 count without a date check. Only matches
                             // here set isCounted.
                             Vector lineV = new Vector();
                                
                                try
                                {
                                    lineV = (Vector)this.FuncV.get(value);
                                }
                                catch(Exception getfuncval2)
                                {
                                }
                                    
                                for(int b=0 ; b<lineV.size() ; b++)
                                {
                                    String objFunc = obj+func;

                                    if(objFunc.equals(lineV.elementAt(b).toString()))
                                    {
                                    	isCounted = true;
                                        lineOL[a]++;
                                        
                                        if(allotherBool)
                                        {
                                            this.otherV.addElement(ssn);
                                        }
                                        
                                        if(gender.equals("M"))
                                        {
                                            if(race.equals("5"))
                                            {
                                            	lineMW[a]++;
                                            }
                                            else if(race.equals("3"))
                                            {
                                            	lineMB[a]++;
                                            }
                                            else if(race.equals("4"))
                                            {
                                            	lineMH[a]++;
                                            }
                                            else if(race.equals("2"))
                                            {
                                            	lineMA[a]++;
                                            }
                                            else if(race.equals("6"))
                                            {
                                            	lineMP[a]++;
                                            }
                                            else if(race.equals("1"))
                                            {
                                            	lineMI[a]++;
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }
                                            if(ismultiRaceB)
                                            {
                                            	lineMMR[a]++;
                                            	ismultiRaceB = false;
                                            }
                                        }
                                        else if(gender.equals("F"))
                                        {                                                        
                                            if(race.equals("5"))
                                            {
                                            	lineFW[a]++;
                                            }
                                            else if(race.equals("3"))
                                            {
                                            	lineFB[a]++;
                                            }
                                            else if(race.equals("4"))
                                            {
                                            	lineFH[a]++;
                                            }
                                            else if(race.equals("2"))
                                            {
                                            	lineFA[a]++;
                                            }
                                            else if(race.equals("6"))
                                            {
                                            	lineFP[a]++;
                                            }
                                            else if(race.equals("1"))
                                            {
                                            	lineFI[a]++;
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }
                                            if(ismultiRaceB)
                                            {
                                            	lineFMR[a]++;
                                            	ismultiRaceB = false;
                                            }
                                        }
                                        else
                                        {
                                        	lineOTH[a]++;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // An employee matched by none of those rows is counted in row 20, the
                    // all-other row, and recorded in otherV. Hire-date rows never set isCounted,
                    // so a match there alone still lands here.
                    if(isCounted == false)
                    {
                        this.otherV.addElement(ssn);
                        lineOL[20]++;

                        if(gender.equals("M"))
                        {
        	                if(race.equals("5"))
        	                {
        	                	lineMW[20]++;
                            }
        		            else if(race.equals("3"))
        		            {
        		            	lineMB[20]++;
        		            }
        		            else if(race.equals("4"))
        		            {
        		            	lineMH[20]++;
        		            }
        		            else if(race.equals("2"))
        		            {
        		            	lineMA[20]++;
        		            }
        		            else if(race.equals("6"))
        		            {
        		            	lineMP[20]++;
        		            }
        		            else if(race.equals("1"))
        		            {
        		            	lineMI[20]++;
        		            }
        		            else
        		            {
        		            	lineOTH[20]++;
        		            }
        		            if(ismultiRaceB)
        		            {
        		            	lineMMR[20]++;
        		            	ismultiRaceB = false;
        		            }
        		        }
                        else if(gender.equals("F"))
                        {                                                        
    			            if(race.equals("5"))
    			            {
    				            lineFW[20]++;
    			            }
    			            else if(race.equals("3"))
    			            {
    			            	lineFB[20]++;
    			            }
    			            else if(race.equals("4"))
    			            {
    				            lineFH[20]++;
    			            }
    			            else if(race.equals("2"))
    			            {
    			            	lineFA[20]++;
    			            }
    			            else if(race.equals("6"))
    			            {
    			            	lineFP[20]++;
    			            }
    			            else if(race.equals("1"))
    			            {
				            	lineFI[20]++;
				            }
    			            else
    			            {
    			            	lineOTH[20]++;
    			            }
    			            if(ismultiRaceB)
    			            {
    			            	lineFMR[20]++;
    			            	ismultiRaceB = false;
    			            }
    	            }
    			    // Catch unspecified gender
    	    	    else
    	    	    {
    	    		  lineOTH[20]++;
    	    	    }	        
                }
            }
            else
            {
                // An id that returns no row for the filters is only logged and not counted.
                System.out.println("employee Id "+this.empV.elementAt(i).toString()+ " did not return a result");
            }
    
            rs.close();
       }
       catch(SQLException sqle)
       {
           System.out.println("error at create_table_vector_a "+sqle);
       }
    }

    // Totals
    for(int i=0 ; i<28 ; i++)
    {
       int value = i;

       // Row 18 sums rows 0 to 17, row 21 sums rows 19 and 20, and row 27 sums rows 22 to 26,
       // column by column. MW values of 2, 0 and 5 in rows 0 to 2 add 7 to row 18.
       if(i == 18)
       {
           for(int a=0 ; a<18 ; a++)
           {
               lineOL[18] += lineOL[a];
               lineMW[18] += lineMW[a];
               lineMB[18] += lineMB[a];
               lineMH[18] += lineMH[a];
               lineMA[18] += lineMA[a];
               lineMP[18] += lineMP[a]; 
               lineMI[18] += lineMI[a]; 
               lineMMR[18] += lineMMR[a]; 
               lineFW[18] += lineFW[a];
               lineFB[18] += lineFB[a];
               lineFH[18] += lineFH[a];
               lineFA[18] += lineFA[a];
               lineFP[18] += lineFP[a];
               lineFI[18] += lineFI[a];
               lineFMR[18] += lineFMR[a];
               lineOTH[18] += lineOTH[a];
           }           
           
           // Cells follow the header order of create_table: title, Total, MH, FH, MW, MB, MA, MP,
           // MI, MMR, FW, FB, FA, FP, FI, FMR, OTH. exportFile reads them by these positions.
           Vector rowV = new Vector();
           rowV.addElement(this.PositionV.elementAt(value).toString());
           rowV.addElement(String.valueOf(lineOL[i]));
           rowV.addElement(String.valueOf(lineMH[i]));
           rowV.addElement(String.valueOf(lineFH[i]));
           rowV.addElement(String.valueOf(lineMW[i]));
           rowV.addElement(String.valueOf(lineMB[i]));
           rowV.addElement(String.valueOf(lineMA[i]));
           rowV.addElement(String.valueOf(lineMP[i]));
           rowV.addElement(String.valueOf(lineMI[i]));
           rowV.addElement(String.valueOf(lineMMR[i]));
           rowV.addElement(String.valueOf(lineFW[i]));
           rowV.addElement(String.valueOf(lineFB[i]));
           rowV.addElement(String.valueOf(lineFA[i]));
           rowV.addElement(String.valueOf(lineFP[i]));
           rowV.addElement(String.valueOf(lineFI[i]));
           rowV.addElement(String.valueOf(lineFMR[i]));
           rowV.addElement(String.valueOf(lineOTH[i]));
           
           // Zeros become empty cells, so exportFile and the hidden-data test in cmdPrint must
           // handle empty text.
           replace_zeros(rowV);
           
           this.myTableVector.addElement(rowV);
        }
        else if(i == 21)
        {
            for(int a=19 ; a<21 ; a++)
            {       
                lineOL[21] += lineOL[a];
                lineMW[21] += lineMW[a];
                lineMB[21] += lineMB[a];
                lineMH[21] += lineMH[a];
                lineMA[21] += lineMA[a];
                lineMP[21] += lineMP[a]; 
                lineMI[21] += lineMI[a]; 
                lineMMR[21] += lineMMR[a];
                lineFW[21] += lineFW[a];
                lineFB[21] += lineFB[a];
                lineFH[21] += lineFH[a];
                lineFA[21] += lineFA[a];
                lineFP[21] += lineFP[a];
                lineFI[21] += lineFI[a];
                lineFMR[21] += lineFMR[a];
                lineOTH[21] += lineOTH[a];
            }
            
           Vector rowV = new Vector();
           rowV.addElement(this.PositionV.elementAt(value).toString());
           rowV.addElement(String.valueOf(lineOL[i]));
           rowV.addElement(String.valueOf(lineMH[i]));
           rowV.addElement(String.valueOf(lineFH[i]));
           rowV.addElement(String.valueOf(lineMW[i]));
           rowV.addElement(String.valueOf(lineMB[i]));
           rowV.addElement(String.valueOf(lineMA[i]));
           rowV.addElement(String.valueOf(lineMP[i]));
           rowV.addElement(String.valueOf(lineMI[i]));
           rowV.addElement(String.valueOf(lineMMR[i]));
           rowV.addElement(String.valueOf(lineFW[i]));
           rowV.addElement(String.valueOf(lineFB[i]));
           rowV.addElement(String.valueOf(lineFA[i]));
           rowV.addElement(String.valueOf(lineFP[i]));
           rowV.addElement(String.valueOf(lineFI[i]));
           rowV.addElement(String.valueOf(lineFMR[i]));
           rowV.addElement(String.valueOf(lineOTH[i]));
           
            replace_zeros(rowV);
            
            this.myTableVector.addElement(rowV);    
            } 
            else if(i == 27)
            {
        	 for(int a=22 ; a<27 ; a++)
        	 {
        		 lineOL[27] += lineOL[a];
        		 lineMW[27] += lineMW[a];
        		 lineMB[27] += lineMB[a];
        		 lineMH[27] += lineMH[a];
        		 lineMA[27] += lineMA[a];
        		 lineMP[27] += lineMP[a]; 
            	 lineMI[27] += lineMI[a]; 
            	 lineMMR[27] += lineMMR[a];
            	 lineFW[27] += lineFW[a];
            	 lineFB[27] += lineFB[a];
            	 lineFH[27] += lineFH[a];
            	 lineFA[27] += lineFA[a];
            	 lineFP[27] += lineFP[a];
            	 lineFI[27] += lineFI[a];
            	 lineFMR[27] += lineFMR[a];
            	 lineOTH[27] += lineOTH[a];
        	 }
        	 
        	   Vector rowV = new Vector();
               rowV.addElement(this.PositionV.elementAt(value).toString());
               rowV.addElement(String.valueOf(lineOL[i]));
               rowV.addElement(String.valueOf(lineMH[i]));
               rowV.addElement(String.valueOf(lineFH[i]));
               rowV.addElement(String.valueOf(lineMW[i]));
               rowV.addElement(String.valueOf(lineMB[i]));
               rowV.addElement(String.valueOf(lineMA[i]));
               rowV.addElement(String.valueOf(lineMP[i]));
               rowV.addElement(String.valueOf(lineMI[i]));
               rowV.addElement(String.valueOf(lineMMR[i]));
               rowV.addElement(String.valueOf(lineFW[i]));
               rowV.addElement(String.valueOf(lineFB[i]));
               rowV.addElement(String.valueOf(lineFA[i]));
               rowV.addElement(String.valueOf(lineFP[i]));
               rowV.addElement(String.valueOf(lineFI[i]));
               rowV.addElement(String.valueOf(lineFMR[i]));
               rowV.addElement(String.valueOf(lineOTH[i]));
               
               replace_zeros(rowV);
               
               this.myTableVector.addElement(rowV);
                
        }
        else
        {
            // Plain rows copy their own counters, with the title taken from PositionV at the same
            // index.
            Vector rowV = new Vector();
            
            rowV.addElement(this.PositionV.elementAt(value).toString());
            rowV.addElement(String.valueOf(lineOL[i]));
            rowV.addElement(String.valueOf(lineMH[i]));
            rowV.addElement(String.valueOf(lineFH[i]));
            rowV.addElement(String.valueOf(lineMW[i]));
            rowV.addElement(String.valueOf(lineMB[i]));
            rowV.addElement(String.valueOf(lineMA[i]));
            rowV.addElement(String.valueOf(lineMP[i]));
            rowV.addElement(String.valueOf(lineMI[i]));
            rowV.addElement(String.valueOf(lineMMR[i]));
            rowV.addElement(String.valueOf(lineFW[i]));
            rowV.addElement(String.valueOf(lineFB[i]));
            rowV.addElement(String.valueOf(lineFA[i]));
            rowV.addElement(String.valueOf(lineFP[i]));
            rowV.addElement(String.valueOf(lineFI[i]));
            rowV.addElement(String.valueOf(lineFMR[i]));
            rowV.addElement(String.valueOf(lineOTH[i]));
    
            replace_zeros(rowV);
            
            this.myTableVector.addElement(rowV);    
        }        
        
    }   
        
    // Runs on whichever thread called this method, which during a setup build is sidThread.
    create_table();

    // The detail list is rebuilt only when Print Detail Report is Yes.
    if(this.chkYes.isSelected())
    {   
        create_detail_vector();
    }

  }

   // returns the record number of the row with the most annual minutes
  public String determine_high_obj( String query )
  {
    // Reruns the caller's query and keeps the row with strictly the most annual minutes, so the
    // first row wins a tie and rows with empty or zero minutes never win. A non-numeric value
    // fails only that row. The chosen ssn, obj and func are appended to exceptionV; with no
    // positive minutes the appended row holds three empty strings and the result is empty.
    String recordnumber = "";
    String ssn = "";  String obj = "";  String func = "";
    Vector rowV = null;
    ResultSet rs = null;

    try
    {
      if( useCoConn )
          rs = dlink.executeQuery( query, true );
        
      else
          rs = dlink.executeQuery( query, false );
        
      if( rs.first() )
      {
        rs.beforeFirst();
        
        String value = "";  int minutes = 0;

        while( rs.next() )
        {
          try
          {
            value = StringUtil.scrub( rs.getString( "annualminutes" ) );
          
            if( !value.equals( "" ) )
            {
              if( Integer.parseInt( value ) > minutes )
              {
                minutes = Integer.parseInt( value );
              
                // Column 12 of the caller's select list is pesitpos.recnum.
                recordnumber = StringUtil.scrub( rs.getString( 12 ) );
                
                ssn = StringUtil.scrub( rs.getString( "pessn" ) );
              
                obj = StringUtil.scrub( rs.getString( "obj" ) );
                func = StringUtil.scrub( rs.getString( "func" ) );
              }
            }
          }
          catch( Exception e )
          {
            e.printStackTrace();
          }
        }
      }

      rs.close();
    }
    catch( java.sql.SQLException sqle )
    {
      System.out.println( "error at determine_high_obj " +sqle );
    }

    rowV = new Vector();
    rowV.addElement( ssn );
    rowV.addElement( obj );
    rowV.addElement( func );

    // Appended on every call, so one employee can appear more than once in exceptionV.
    exceptionV.addElement( rowV );

    return recordnumber;
  }

  /**
   * Adds one detail row per ssn in otherV, labelled with the text of title field 19, then a blank
   * separator row. With otherV empty it adds nothing, not even the separator.
   */
  public void create_other_list() 
  {  
    String sql = "";        String sidno = "";  String lname = "";
    String fname = "";      String mid = "";

    String race1 = "";      String race2 = "";  String race3 = "";
    String race4 = "";      String race5 = "";  String race = "";
    String gender = "";     

    Vector rowV = null;     ResultSet rs = null;

    String year = format_year( Year );
    
    // Returns before any query when no one was counted in the all-other row.
    if(otherV.isEmpty())
    {
        return; 
    }

    for(int i = 0; i < otherV.size(); i++) 
    {
        // distinct on (pessn) with the order by below keeps one row per person. The lookup is by
        // pessn because otherV holds ssn values.
        sql = "select distinct on (pessn) pessn, pelastname, pefirstname, pemiddlename,";
        sql +=" site, perace1, perace2, perace3, perace4, perace5, pesex,";
        sql +=" pehiredate, obj, func, annualminutes from personalinfo, pesitpos where personalinfo.recnum";
        sql +=" = pesitpos.ref and pedistrict ='" +District +"' and schoolyr ='";
        sql +=year +"' and pessn ='"+otherV.elementAt(i).toString()+"'";
      
        if( !School.equals("ALL") ) 
            sql +=" and site ='" +District +School +"' and siteflag ='Y'";
        else
            sql +=" and substr(site,1," +District.length() +") = '" +District +"' ";
      
        if( inclSubschkNo.isSelected() )
            sql +=" and (obj||func <> '" +subobjfunctS +"') ";

        sql +=" and ((peleavedate is null) and (peleavereason is null";
        sql +=" or peleavereason ='')" +")";

        // Rows whose obj||func is 1112311 are left out of this list.
        sql +=" and (obj||func <> '1112311')";

        // The year placeholder exists only when the box is ticked, matching the setString call
        // below, which runs under the same test.
        if( exclSabbaticalYes.isSelected() ) 
            sql +=" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '' and schoolyr = ?) ";

   
   
   sql +=" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
   sql +=" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
   
        rs = null;
        try 
        {
            PreparedStatement ps = dlink.prepareStatement( sql, useCoConn );
            if( exclSabbaticalYes.isSelected() )
                ps.setString( 1, year );
            rs = ps.executeQuery();

            // Only the first row is used; it becomes one detail row and raises empCounter.
            if( rs.first()) 
            {
                empCounter++;
                sidno = StringUtil.scrub( rs.getString( "pessn" ) );
                lname = StringUtil.scrub( rs.getString( "pelastname" ) );
                fname = StringUtil.scrub( rs.getString( "pefirstname" ) );
                mid = StringUtil.scrub( rs.getString( "pemiddlename" ) );
                String school = StringUtil.scrub( rs.getString( "site" ) );
                // strip the district prefix from the site
                try 
                {
                    // District 12 with site 12034 leaves 034. A site shorter than the district
                    // throws, and the full site is kept.
                    school = school.substring( District.length() );
                }
                catch( Exception getsch ) {	getsch.printStackTrace();  }
            
                race1 = StringUtil.scrub( rs.getString( "perace1" ) );
                race2 = StringUtil.scrub( rs.getString( "perace2" ) );
                race3 = StringUtil.scrub( rs.getString( "perace3" ) );
                race4 = StringUtil.scrub( rs.getString( "perace4" ) );
                race5 = StringUtil.scrub( rs.getString( "perace5" ) );
                gender = StringUtil.scrub( rs.getString( "pesex" ) );

                String hiredate = StringUtil.scrub(rs.getString( "pehiredate" ) );
            
                String object = StringUtil.scrub( rs.getString( "obj" ) );
                String function = StringUtil.scrub( rs.getString( "func" ) );

                race = race1;
                if( race.equals("") ) 
                    race = race2;
                if( race.equals("") ) 
                    race = race3;
                if( race.equals("") ) 
                    race = race4;
                if( race.equals("") ) 
                    race = race5;

               rowV = new Vector();
                rowV.addElement( sidno );
                rowV.addElement( lname );
                rowV.addElement( fname );  
                rowV.addElement( mid );            
                rowV.addElement( school );

                // Every row here uses field 19's title, whatever the person's obj/func.
                rowV.addElement( txtPosition[19].getText() );
                
                rowV.addElement( object +function );

                rowV.addElement( race );
                rowV.addElement( gender );
                rowV.addElement( hiredate );

                myTableVector3.addElement( rowV );
            }
            rs.close();
        }
        catch( SQLException sqle ) 
        {
            System.out.println( "error at create_other_list " +sqle );
        }
    }

    // Blank separator row after the all-other group.
    rowV = new Vector();
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    myTableVector3.addElement( rowV );
  }

  /**
   * Rebuilds myTableVector3 position by position from the 25 code fields, one row per employee per
   * group followed by a blank separator row, and then rebuilds myTable3. Field 19 takes its rows
   * from otherV instead of codes, and fields 20 to 24 add the hire span.
   */
  public void create_detail_vector()
  {
    // reset this so rows are not added twice
    myTableVector3 = new Vector();

    
    String year = format_year(Year);

    String obj = "";
    String func = "";
    String sql = "";  String sidno = "";  String lname = "";
    String mid = "";
    String fname = "";  String school = "";  String object = "";
    String function = "";  String race1 = "";  String race2 = "";
    String race3 = "";  String race4 = "";  String race5 = "";
    String race = "";  String gender = "";
    String hiredate = "";

    Vector rowV = null;
    
    // Reset here; create_other_list and the loop below raise it for each row added.
    empCounter = 0;

    
    /** Build Vector to load objfunc for tokenizing */
    Vector testV = new Vector();
    // Tokenizes each field as cmdOk does, but into 25 lists without subtotal rows, so indexes here
    // are txtFunction indexes.
    for(int i =0; i<25; i++) 
    {
      Vector myVector = new Vector();
      String value = StringUtil.scrub( String.valueOf( txtFunction[ i ].getText() ));
      StringTokenizer str = new StringTokenizer( value, ", " );
      while( str.hasMoreTokens() )
      {
        String dammit = StringUtil.scrub( String.valueOf( str.nextToken() ) );
        if(!dammit.equals( "" )) 
        {
          myVector.addElement(dammit);
        }
      }
      testV.addElement( myVector );
    }

   
    // Groups come out in field order, so the detail list follows the setup grid rather than
    // PositionV.
    for(int i =0; i<25; i++) 
    {
      // text field #19 has other staff
      if( i==19 ) 
         create_other_list();
      else 
      {
        rowV = new Vector();
        Vector objfunc = (Vector)testV.get( i );
        // A field with no codes is skipped entirely, without a separator row.
        if(objfunc.isEmpty()) 
          continue; 
        else 
        {      
          obj = "";
          func = "";

          sql = "select distinct on (pessn) pesitpos.recnum, pessn, pelastname, pefirstname, pemiddlename, site,";
          sql +=" perace1, perace2, perace3, perace4, perace5, pesex, pehiredate, obj, func, annualminutes from";
          sql +=" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
          sql +=" pedistrict ='" +District +"' and schoolyr ='" +year +"'";
          sql +=" and peemployeestatuscode ='01'";
          if( !School.equals( "ALL" ) ) 
            sql +=" and site ='" +District +School +"' and siteflag ='Y'";
          else
            sql +=" and substr(site,1," +District.length() +") = '" +District +"' ";
          
          if( inclSubschkNo.isSelected() ) 
            sql +=" and (obj||func <> '" +subobjfunctS +"') ";
          
          sql +=" and ((peleavedate is null) and (peleavereason is null or peleavereason =''))";        
          
          // if date field is used for certain records in grid
          if(i>=20) 
          {
            // The hire span applies to fields 20 to 24, which become PositionV rows 22 to 26.
            sql +=" and pehiredate>=to_date('" +DateFrom +"','yyyy-MM-dd')";
            sql +=" and pehiredate<=to_date('" +DateTo +"','yyyy-MM-dd') ";
          }
          // load obj
          obj = objfunc.elementAt(0).toString();
          // A seven-character code splits into a three-character obj and a four-character func, so
          // 1121105 gives obj 112 and func 1105. Any other length becomes obj '' and func ''.
          if(obj==null) 
            obj = "";
          
          obj = obj.trim();  
          if(obj.length()==7) 
          {
            obj  = obj.substring( 0, 3 );
            func = objfunc.elementAt(0).toString().trim();  
            func = func.substring( 3, 7 );
          }
          else 
          {
            obj  = "";
            func = "";
          }    
          
          // The OR list repeats the first code. For codes a, b, c it reads (a) or (a) or (b) or
          // (c), which selects the same rows as listing each once.
          sql +=" and ((obj ='" +obj +"' and func ='" +func +"')";
          if(objfunc.size()>1) 
          {
            for(int a =0; a<objfunc.size()-1; a++) 
            {
              // load objfunc
              obj = objfunc.elementAt(a).toString();
              if(obj==null) 
                obj = "";
              
              obj = obj.trim();
              if(obj.length()==7) 
              {
                obj  = obj.substring( 0, 3 );
                func = objfunc.elementAt(a).toString().trim();
                func = func.substring( 3, 7 );
              } 
              else 
              {
                obj  = "";
                func = "";
              }
              
              sql +=" or (obj ='" +obj +"' and func ='" +func +"')";
            }
            // load last objfunc of Vector
            obj = objfunc.elementAt(objfunc.size()-1).toString().trim();
            if(obj.length()==7) 
            {
              obj  = obj.substring( 0, 3 );
              func = objfunc.elementAt(objfunc.size()-1).toString().trim(); 
              func = func.substring( 3, 7 );
            } 
            else 
            {
              obj  = "";
              func = "";
            }
            sql +=" or (obj ='" +obj +"' and func ='" +func +"'))";
          } 
          else 
            sql +=")";
          
          if( exclSabbaticalYes.isSelected() ) 
            sql +=" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '' and schoolyr ='" +year +"') ";

          sql +=" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
          sql +=" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
          
         ResultSet rs = null;
          try 
          {
            if( useCoConn )
              rs = dlink.executeQuery( sql, true );
            else
              rs = dlink.executeQuery( sql, false );
            
            if( rs.first()) 
            {
              rs.beforeFirst();
              while(rs.next()) 
              {
                sidno = StringUtil.scrub( rs.getString( "pessn" ) );
                lname = StringUtil.scrub( rs.getString( "pelastname" ) );
                fname = StringUtil.scrub( rs.getString( "pefirstname" ) );
                mid = StringUtil.scrub( rs.getString( "pemiddlename" ) );
                school = StringUtil.scrub( rs.getString( "site" ) );
                // convert school so it shows less chars
                try 
                {
                    school = school.substring( District.length() );
                }
                catch( Exception getsch ) {	getsch.printStackTrace();  }
                
                race1 = StringUtil.scrub( rs.getString( "perace1" ) );
                race2 = StringUtil.scrub( rs.getString( "perace2" ) );
                race3 = StringUtil.scrub( rs.getString( "perace3" ) );
                race4 = StringUtil.scrub( rs.getString( "perace4" ) );
                race5 = StringUtil.scrub( rs.getString( "perace5" ) );
                gender = StringUtil.scrub( rs.getString( "pesex" ) );
                hiredate = StringUtil.scrub( rs.getString( "pehiredate" ) );

                StringUtil.scrub( rs.getString( 1 ) );
                object = StringUtil.scrub( rs.getString( "obj" ) );
                function = StringUtil.scrub( rs.getString( "func" ) );

                race = race1;
                if(race.equals("")) 
                  race = race2;
                if(race.equals("")) 
                  race = race3;
                if(race.equals("")) 
                  race = race4;
                if(race.equals("")) 
                  race = race5;
                  
                  
                /** apply the determine high object algorithm */
                boolean dupObj = false;
                // Skips an employee's row when exceptionV holds that ssn with a different pair. A
                // person with several assignments is then listed only under the pair with the most
                // minutes.
                if(!exceptionV.isEmpty() ) 
                {
                  for(int c =0; c<exceptionV.size(); c++) 
                  {
                    Vector row = (Vector)exceptionV.get( c );
                    if(row.elementAt( 0 ).toString().equals( sidno ) && 
                        ( !row.elementAt( 1 ).toString().equals( object ) ||
                            !row.elementAt( 2 ).toString().equals( function ) ) )
                    { 
                      dupObj = true;
                    }
                  }
                }
                // just making sure ssn and obj / func have only one record per ssn in detail table
                if( dupObj ) 
                  continue;
                else 
                {
                   // main number for employee detail table
                  empCounter++;
                
                  // Counts only rows that are actually added.
                  rowV = new Vector(); 
                  rowV.addElement( sidno );
                  rowV.addElement( lname );
                  rowV.addElement( fname );  
                  rowV.addElement( mid );            
                  rowV.addElement( school );
                  rowV.addElement( txtPosition[i].getText() );
                  rowV.addElement( object +function );
                  rowV.addElement( race );
                  rowV.addElement( gender );
                  rowV.addElement( hiredate );
                  myTableVector3.addElement( rowV );
                }
              }
              
              // Blank separator added only when the group had rows.
              rowV = new Vector();
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );

              myTableVector3.addElement( rowV );
            }
            rs.close();
          }
          catch( java.sql.SQLException sqle )
          {
            System.out.println( "error at create_detail_vector " +sqle );
          }
        }
      }   
    }
    // The table is rebuilt even when no group produced rows, in which case it shows one blank row.
    create_detail_table();
  }

 // sub detail list
  
  public void show_sub_dialog(int row, int col)
  {
    // Opens a non-modal list of the employees behind one summary cell. The row's title and the
    // column header name the dialog, and nothing is shown when the list comes back empty.
    String titleS = "Detail List";
    String gendraceS = "";
    String activityS = "";
    
    try {      
      activityS = myTable.getModel().getValueAt(row, 0).toString();
      gendraceS = myTable.getModel().getColumnName( col ).toString();
    }
     
    catch(Exception getactive) {
        System.out.println("in show_sub_dialog, exception 'getactive' is:  " +getactive.toString());
    }
   
    if(activityS==null) activityS = ""; 
    if(activityS.equals("null")) activityS = "";
    if(gendraceS==null) gendraceS = "";
    if(gendraceS.equals("null")) gendraceS = "";
      
    subBox = new JDialog( this, activityS +"  " +titleS +"  " +gendraceS, false );
    subBox.setSize( new Dimension( 600, 300) );
    // Placed near the screen centre: 260 pixels left and 200 above it.
    subBox.setLocation( screenSize.width/2-260, screenSize.height/2-200 );
    subBox.setBackground( green );
    subBox.getContentPane().setLayout( new BorderLayout() );
    
    subTablePanel = new JPanel();
    subTablePanel.setBackground( green );
    subTablePanel.setLayout( new BorderLayout() );
    
    myTableVector4 = new Vector();
    jScrollPane4 = new JScrollPane();
    jScrollPane4.setPreferredSize( new Dimension( 585, 230 ) );
    
    // The wait message stays until create_sub_vector returns on the event thread.
    DisplayMessage dm = new DisplayMessage( "Selecting the records, please wait..." );
    create_sub_vector( row, col );
    dm.setVisible( false );
    
    try {
      // An empty list clears the references and returns before the dialog is shown.
      if( myTableVector4 == null || myTableVector4.size() < 0 || myTableVector4.isEmpty() ) 
      {
        subBox = null;
        subTablePanel = null;
        jScrollPane4 = null;
        return;
      }
    }
    
    catch(Exception testvec) {
        System.out.println("in method 'create_sub_table()', exception testvec is:  " +testvec.toString());
    }
    
    create_sub_table();
                           
    subButtonPanel = new JPanel();
    subButtonPanel.setBackground( yellow );
    subButtonPanel.setLayout( new GridLayout( 1, 2 ) );

    cmdPrint2 = new JButton( "Print" );
    cmdPrint2.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        cmdPrint2_actionPerformed( e );
      }
    });
    cmdClose = new JButton( "Close" );
    cmdClose.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        cmdClose_actionPerformed( e );
      }
    });
    
    subButtonPanel.add( cmdPrint2 );
    subButtonPanel.add( cmdClose );
                              
    subTablePanel.add( jScrollPane4, BorderLayout.WEST );

    subBox.getContentPane().add( subTablePanel, BorderLayout.CENTER );
    subBox.getContentPane().add( subButtonPanel, BorderLayout.SOUTH );
    
    subBox.setVisible( true );
  }

	/**
	 * Adds to myTableVector4 one row per otherV ssn that still matches the clicked column's gender
	 * and ethnicity filter. Race codes are joined with commas, so race1 5 and race3 3 give '5,3'.
	 */
	public void create_other_sub_vector(int row, int col){
    String gender2="";
    String ethnic="";
    Vector ethV=getGendEth(col);
    try{
      gender2=StringUtil.scrub(ethV.elementAt(0).toString());
      ethnic=StringUtil.scrub(ethV.elementAt(1).toString());
    }catch(Exception e){
      e.printStackTrace();
    }
		String year=format_year(Year);
		for(int i=0; i<otherV.size(); i++){
      String sql="select distinct on (pessn) pessn, pelastname, pefirstname, pemiddlename, site,";
      sql=sql+" perace1, perace2, perace3, perace4, perace5, pesex, pehiredate, obj, func, annualminutes from";
      sql=sql+" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
      sql=sql+" pedistrict ='"+District+"' and schoolyr ='"+year+"'";
      sql=sql+" and pessn ='"+otherV.elementAt(i).toString()+"'";
      if(!School.equals("ALL")){sql=sql+" and site ='"+District+School+"' and siteflag ='Y'";
      }else{sql=sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
      }
      sql=sql+" and ((peleavedate is null) and (peleavereason is null";
      sql=sql+" or peleavereason ='')"+")";
			if(inclSubschkNo.isSelected()){
        sql=sql+" and (obj||func <> '"+subobjfunctS+"') ";
			}
			sql=sql+" and (obj || func !='"+"1112311"+"')";
			// OTH selects an unknown gender or no race field starting with 1 to 5; ALL adds no
			// gender filter; any other value filters pesex exactly.
			if(!gender2.equals("OTH")){
        //gender
        if(!gender2.equals("ALL")){
          sql=sql+" and pesex ='"+gender2+"'";
        }
        //ethnicity
        if(!ethnic.equals("ALL")){
          if(!ethnic.equals("MULTI")){
            // A single code matches when any race field starts with it, e.g. code 3 matches a 3 in
            // perace4. MULTI instead requires the combined race text to be longer than four
            // characters.
            sql=sql+" and (perace1 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace2 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace3 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace4 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace5 like '"+ethnic.substring(0,1)+"%')";
          }else{
            sql=sql+" and (length(perace1||perace2||perace3||perace4||perace5)>4) ";
          }
        }
      }else{
        sql=sql+" AND ((pesex not in ('M','F') or pesex is null)";
        sql=sql+" "+" OR ((substr(perace1,1,1) not in ('1','2','3','4','5') or perace1 is null) AND (substr(perace2,1,1) not in ('1','2','3','4','5') or perace2 is null) AND (substr(perace3,1,1) not in ('1','2','3','4','5') or perace3 is null)";
        sql=sql+" AND (substr(perace4,1,1) not in ('1','2','3','4','5') or perace4 is null) AND (substr(perace5,1,1) not in ('1','2','3','4','5') or perace5 is null))) ";
      }
			if(exclSabbaticalYes.isSelected()){
        sql=sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '' and schoolyr ='"+year+"') ";
			}
      sql=sql+" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
      sql=sql+" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
      ResultSet rs=null;
      try{
        if(useCoConn){
          rs=dlink.executeQuery(sql,true);
        }else{
          rs=dlink.executeQuery(sql,false);
        }
        if(rs.first()){
					// Reset and raised on every hit, so it only records that at least one row was
					// found.
					empCounter=0;
					empCounter++;
          String sidno=StringUtil.scrub(rs.getString("pessn"));
          String lname=StringUtil.scrub(rs.getString("pelastname"));
          String fname=StringUtil.scrub(rs.getString("pefirstname"));
          String mid=StringUtil.scrub(rs.getString("pemiddlename"));
          String school=StringUtil.scrub(rs.getString("site"));
          try{school=school.substring(District.length());}catch(Exception getsch){getsch.printStackTrace();}
          String race1=StringUtil.scrub(rs.getString("perace1"));
          String race2=StringUtil.scrub(rs.getString("perace2"));
          String race3=StringUtil.scrub(rs.getString("perace3"));
          String race4=StringUtil.scrub(rs.getString("perace4"));
          String race5=StringUtil.scrub(rs.getString("perace5"));
          String gender=StringUtil.scrub(rs.getString("pesex"));
          String hiredate=StringUtil.scrub(rs.getString("pehiredate"));
          String obj=StringUtil.scrub(rs.getString("obj"));
          String func=StringUtil.scrub(rs.getString("func"));
          String race="";
          try{
                if(!race1.equals("")){race=race1;}
                if(!race2.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race2;}
                if(!race3.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race3;}
                if(!race4.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race4;}
                if(!race5.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race5;}
          }catch(Exception e){e.printStackTrace();}
					
          Vector rowV=new Vector();
	        rowV.addElement(sidno);
	        rowV.addElement(lname);
	        rowV.addElement(fname);
	        rowV.addElement(mid);
	        rowV.addElement(school);
					rowV.addElement(txtPosition[19].getText());
	        rowV.addElement(obj+func);
	        rowV.addElement(race);
	        rowV.addElement(gender);
	        rowV.addElement(hiredate);
					// A copy is stored, so later changes to rowV cannot reach the list.
					myTableVector4.addElement( (Vector) rowV.clone());
					rowV=null;
        }
        rs.close();
      }catch(SQLException sqle){
        System.out.println("error at create_other_sub_vector "+sqle);
      }
    }
  }

  /**
   * Finds the PositionV row of the clicked summary row by title, then lists employees for that
   * row's codes under the column's gender/ethnicity filter. Row 20 lists only otherV, row 21 lists
   * otherV plus its own codes, and rows 22 to 27 also use the hire span. The result is sorted by
   * last name, then first name.
   */
  public void create_sub_vector(int row, int col){
    String gender2="";
    String ethnic="";
    Vector ethV=getGendEth(col);
    try{
      gender2=StringUtil.scrub(ethV.elementAt(0).toString());
      ethnic=StringUtil.scrub(ethV.elementAt(1).toString());
    }catch(Exception e){
      e.printStackTrace();
    }
		String activity=StringUtil.scrub(myTable.getModel().getValueAt(row,0).toString());
		int position=0;
		// The first matching title wins, and no match leaves position 0. Titles therefore need to
		// be unique across the 28 rows for the right row to be found.
		for(int i=0; i< 28; i++){
				String value=StringUtil.scrub(PositionV.elementAt(i).toString());
				if(value.equals(activity)){
						position=i;
						break;
				}
		}
		Vector objfunc=new Vector(1,1);
		try{objfunc=(Vector)FuncV.get(position);
		}catch(Exception e){e.printStackTrace();}
		// Row 20 is the all-other row; its list comes only from otherV.
		if(position==20){
			create_other_sub_vector(row,col);
		}else{
			//profinst
			String profinstS="";
			// Row 21 is the 22 subtotal. It shows otherV first and then its own codes, and the
			// coded rows are labelled with the title of row 19.
			if(position==21){
        create_other_sub_vector(row,col);
				profinstS=StringUtil.scrub(PositionV.elementAt(19).toString());
			}
			if(!objfunc.isEmpty()){
			  String obj="";String func="";
			  String year=format_year(Year);
        String sql="select distinct on (pessn) pesitpos.recnum, pessn, pelastname, pefirstname, pemiddlename, site, perace1, perace2, perace3, perace4, perace5, pesex, pehiredate,obj, func, annualminutes from";
        sql=sql+" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
        sql=sql+" pedistrict ='"+District+"' and schoolyr ='"+year+"'";
        sql=sql+" and peemployeestatuscode ='01'";
        if(!School.equals("ALL")){sql=sql+" and site ='"+District+School+"' and siteflag ='Y'";
        }else{sql=sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
        }
				if(inclSubschkNo.isSelected()){
				  sql=sql+" and (obj||func <> '"+subobjfunctS+"') ";
				}
        sql=sql+" and ((peleavedate is null) and (peleavereason is null";
        sql=sql+" or peleavereason =''))";
        //gender
        if(!gender2.equals("OTH")){
	        if(!gender2.equals("ALL")){
	          sql=sql+" and pesex ='"+gender2+"'";
	        }
	        //ethnicity
	        if(!ethnic.equals("ALL")){
	          if(!ethnic.equals("MULTI")){
	            sql=sql+" and (perace1 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace2 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace3 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace4 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace5 like '"+ethnic.substring(0,1)+"%')";
	          }else{
	            sql=sql+" and (length(perace1||perace2||perace3||perace4||perace5)>4) ";
	          }
	        }
				}else{
	        sql=sql+" AND ((pesex not in ('M','F') or pesex is null)";
	        sql=sql+" "+" OR ((substr(perace1,1,1) not in ('1','2','3','4','5') or perace1 is null) AND (substr(perace2,1,1) not in ('1','2','3','4','5') or perace2 is null) AND (substr(perace3,1,1) not in ('1','2','3','4','5') or perace3 is null)";
	        sql=sql+" AND (substr(perace4,1,1) not in ('1','2','3','4','5') or perace4 is null) AND (substr(perace5,1,1) not in ('1','2','3','4','5') or perace5 is null))) ";
				}
        //hire date
        if(position>=22 && position<=27){
          // Rows 22 to 27 add the hire span; row 27 is the 23 to 27 subtotal.
          sql=sql+" and pehiredate>=to_date('"+DateFrom+"','yyyy-MM-dd')";
          sql=sql+" and pehiredate<=to_date('"+DateTo+"','yyyy-MM-dd') ";
        }
				obj=objfunc.elementAt(0).toString();
				if(obj==null){obj="";}
				obj=obj.trim();
				if(obj.length()==7){
					obj=obj.substring(0,3);
					func=objfunc.elementAt(0).toString().trim();
					func=func.substring(3,7);
				}else{
					obj="";
					func="";
				}
				sql=sql+" and ((obj ='"+obj+"' and func ='"+func+"')";
				if(objfunc.size()>1){
					for(int i=0; i<objfunc.size()-1; i++){
						obj=objfunc.elementAt(i).toString().trim();
						if(obj.length()==7){
							obj=obj.substring(0,3);
							func=objfunc.elementAt(i).toString().trim();
							func=func.substring(3,7);
						}else{obj="";func="";}
						sql=sql+" or (obj ='"+obj+"' and func ='"+func+"')";		
					}
					obj=objfunc.elementAt(objfunc.size()-1).toString().trim();
					if(obj.length()==7){
						obj=obj.substring(0,3);
						func=objfunc.elementAt(objfunc.size()-1).toString().trim();
						func=func.substring(3,7);						
					}else{obj="";func="";}
					sql=sql+" or (obj ='"+obj+"' and func ='"+func+"'))";
				}else{
					sql=sql+")";
				}
				if(exclSabbaticalYes.isSelected())  {
				  sql=sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> ''and schoolyr ='"+year+"') ";
				}
        sql=sql+" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
        sql=sql+" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
        System.out.println("sql "+sql);
        ResultSet rs=null;
        try{
          if(useCoConn){
            rs=dlink.executeQuery(sql,true);
          }else{
            rs=dlink.executeQuery(sql,false);
          }
          if(rs.first()){
						empCounter2=0;
            rs.beforeFirst();
	          while(rs.next()){
	            String sidno=StringUtil.scrub(rs.getString("pessn"));
	            String lname=StringUtil.scrub(rs.getString("pelastname"));
	            String fname=StringUtil.scrub(rs.getString("pefirstname"));
	            String mid=StringUtil.scrub(rs.getString("pemiddlename"));
	            String school=StringUtil.scrub(rs.getString("site"));
	            try{school=school.substring(District.length());}catch(Exception getsch){getsch.printStackTrace();}
	            String race1=StringUtil.scrub(rs.getString("perace1"));
	            String race2=StringUtil.scrub(rs.getString("perace2"));
	            String race3=StringUtil.scrub(rs.getString("perace3"));
	            String race4=StringUtil.scrub(rs.getString("perace4"));
	            String race5=StringUtil.scrub(rs.getString("perace5"));
	            String gender=StringUtil.scrub(rs.getString("pesex"));
	            String hiredate=StringUtil.scrub(rs.getString("pehiredate"));
	            StringUtil.scrub(rs.getString(1));
	            String object=StringUtil.scrub(rs.getString("obj"));
	            String function=StringUtil.scrub(rs.getString("func"));
	            String race="";
	            try{
	              if(!race1.equals("")){race=race1;}
	              if(!race2.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race2;}
	              if(!race3.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race3;}
	              if(!race4.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race4;}
	              if(!race5.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race5;}
	            }catch(Exception e){e.printStackTrace();}
	            //check the employee against exceptionV
							boolean dupObj=false;
  						if(!exceptionV.isEmpty()){
								for(int c=0; c<exceptionV.size(); c++){
									Vector rows=(Vector)exceptionV.get(c);
									//skip when the employee is listed there with a different obj or func
									if((rows.elementAt(0).toString().equals(sidno)) && ( (!rows.elementAt(1).toString().equals(object)) || (!rows.elementAt(2).toString().equals(function)) ) ){
										dupObj=true;
									}
								}
							}
							if(dupObj){
								continue;
							}
							empCounter2++;
	            Vector rowV=new Vector();
		        rowV.addElement(sidno);
		        rowV.addElement(lname);
		        rowV.addElement(fname);
		        rowV.addElement(mid);
		        rowV.addElement(school);
	    			//profinst
	    			String objfuncS=object+function;
	    			String oactivityS=activity;
	    			// Subtotal rows 18 and 27 take the title of the first source row whose list
	    			// holds this obj+func. With the default codes, 1121105 under row 18 is
	    			// labelled with row 4's title.
	    			if(position==21){
	    				oactivityS=profinstS;					
	    			}else if(position==18 || position==27){
	    				//find the actual position of this obj/func in FuncV
							try{				
								Vector tmpV=new Vector(1,1);        		
								int startposI=0;
								int endposI=17;
								if(position==27){
									startposI=22;
									endposI=26;
								}
								try{
									for (int p=startposI; p<=endposI; p++){
										tmpV=(Vector)FuncV.get(p);
										if(tmpV.contains(objfuncS)){
											oactivityS=StringUtil.scrub(PositionV.elementAt(p).toString());
		                  break;
	                	}
              		}
              	}catch(Exception e2){e2.printStackTrace();}
			        }catch(Exception e){e.printStackTrace();}
						}
	          rowV.addElement(oactivityS);
		        rowV.addElement(objfuncS);
		        rowV.addElement(race);
		        rowV.addElement(gender);
		        rowV.addElement(hiredate);
						myTableVector4.addElement( (Vector) rowV.clone());
						rowV=null;
	          }
          }
          rs.close();
        }catch(SQLException sqle){
          System.out.println("error at create_sub_vector "+sqle);
        }
      }
		}
    // Two passes of a stable sort, first name and then last name, leave the list ordered by last
    // name with first name breaking ties.
    try{
      if(myTableVector4.size()>1){
				int lnameposI=-1;
				int fnameposI=-1;
				try{
	        lnameposI=myHeaders4.indexOf("Last Name");
				}catch(Exception e){e.printStackTrace();}
				try{
	        fnameposI=myHeaders4.indexOf("First Name");
	      }catch(Exception e){e.printStackTrace();}
        if(lnameposI>-1&& fnameposI>-1){
          myTableVector4=sortvector(myTableVector4,fnameposI);//sort first name
          myTableVector4=sortvector(myTableVector4,lnameposI);//sort last name
        }
      }
    }catch(Exception sortv){sortv.printStackTrace();}
  }

	/**
	 * Renders a cell whose value is itself a component by returning that component. It is
	 * installed for JComponent.class, so it applies only when the value's class resolves to that.
	 */
	class stAlarmCodeListComponentCellRenderer implements TableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		   boolean hasFocus, int row, int column)
		{
			return (JComponent) value;
		}
	}

	/**
	 * Wraps myTableVector4 in a hide-capable model and sorter and shows it in jScrollPane4 with
	 * fixed column widths. An empty list gets one blank row, so the table always has a row.
	 */
	void create_sub_table(){
		Vector blankRow = new Vector();
		//create vector of blanks for temp filler
		for (int i = 0; i < myHeaders4.size(); i++) {
			try {
				blankRow.addElement("");
			} catch (Exception io) {
				System.out.println("blankRow " + io);
			}
		}
		if (myTableVector4.isEmpty()) {
			myTableVector4.addElement((Vector)blankRow.clone());
		}
		blankRow = null;
		// Converts the rows into an array sized by row count and header count.
		Object[][] obj = VOV2MDObjectArray.fixVector(myTableVector4, myTableVector4.size(), myHeaders4.size());
		model = new miscTableHide(obj, myHeaders4);
		TableSorter sorter = new TableSorter(model);
		sorter = new TableSorter(model);
	 
		// When a column has no renderer of its own, the class of the actual cell value picks the
		// default renderer, and the editor lookup below works the same way.
		myTable4 = new JTable(sorter) {
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if (c.equals(Object.class)) {
						Object o = myTable4.getModel().getValueAt(row, column);
						if (o != null) {
							c = myTable4.getModel().getValueAt(row, column)
									.getClass();
						}
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}

			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if (c.equals(Object.class)) {
						Object o = myTable4.getModel().getValueAt(row, column);
						if (o != null) {
							c = myTable4.getModel().getValueAt(row, column)
									.getClass();
						}
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}

		};

		new ExcelAdapter(myTable4);
		sorter.addMouseListenerToHeaderInTable(myTable4);
		myTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable4.setPreferredScrollableViewportSize(new Dimension(585, 330));
		jScrollPane4.getViewport().add(myTable4, BorderLayout.CENTER);
		myTable4.setDefaultRenderer(JComponent.class,new stAlarmCodeListComponentCellRenderer());
		myTable4.setDefaultEditor(JComponent.class,new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders4.size()];
		//set column widths
		int[] minArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		int[] maxArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		int[] prefArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		
		// The width arrays hold ten entries, one per myHeaders4 column; adding a header needs a
		// matching width in each.
		for (int j = 0; j < myHeaders4.size(); j++) {
			column = myTable4.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
		}
		myTable4.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable4.setCellSelectionEnabled(true);
		
		myTable4.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int selectedRow = myTable4.getSelectedRow();
				int selectedCol = myTable4.getSelectedColumn();
				
			}
		});
}

	/**
	 * Blanks every cell whose text is exactly 0, in place; 10 and 00 stay as they are.
	 */
	public void replace_zeros(Vector row){
		String value = null;
		for (int i = 0; i < row.size(); i++) {
			value = row.elementAt(i).toString();
			if(value.equals("0")){
				row.setElementAt("",i);
			}
		}
	}

	/**
	 * Fills schoolV with the school numbers above 000 and up to 700 for the chosen Year and
	 * District, for the ALL print loop. 700 is included, so it gets its own page when it has
	 * employees.
	 */
	public void create_school_vector(){
		schoolV = new Vector();
		String sql = "select distinct spschool, spname from sponsor where spyear ='";
		 sql+=Year+"' and to_number(spschool,'000') >'000' and to_number(spschool,'000')";
		 sql+=" <='700' and spdistrict = '"+District+"' ";
		 	try{
		 		ResultSet rs = dlink.executeQuery(sql,true);
		 		String school="";
		 		if(rs.first()){
		 			rs.beforeFirst();
		 			while(rs.next()){
		 				school ="";
		 				school =StringUtil.scrub(rs.getString("spschool"));
		 				if(!school.equals("")){
		 					schoolV.addElement(school);
		 				}
		 			}
		 		}//end check for records
		 		rs.close();
		 	}catch(SQLException sqle){
		 		System.out.println("error at create_school_vector "+sqle);
		 	}
	}//end method

	/**
	 * Year 1415, District 12, School ALL and span 2014-07-01 to 2014-09-30 give '  Year: 1415
	 * District: 12  School: ALL  Hire Date Span: 2014-07-01 - 2014-09-30'.
	 */
	public String get_setupInfo(){
		String value = "";
		value+="  Year: "+Year;
		value+="  District: "+District;
		value+="  School: "+School;
		value+="  Hire Date Span: "+DateFrom+" - "+DateTo;
		return value;
	}//end method get_setupInfo

	/**
	 * Looks up the sponsor name for School, or for 700 when School is ALL, using the current year
	 * rather than the chosen Year. If the read throws, the name stays empty.
	 */
	public String get_schoolName(){
		String schoolName = "";
		try{
			getMyYear = new GetCurrYear();
			String school = School;
			if(School.equals("ALL")){
				school ="700";
			}
			String sql = "select spname from sponsor where spdistrict ='"+District+"'";
			sql+=" and spschool ='"+school+"' and spyear ='"+getMyYear.getDate().toString().trim()+"'";
			
			ResultSet rs;
			try {
				rs = dlink.executeQuery(sql, true);
				rs.first();
				schoolName = StringUtil.scrub(rs.getString("spname"));
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("get_schoolName "+sqle);
			}
		}catch(Exception getschnameerr){
		    System.out.println("in method get_schoolName, exception 'getschnameerr' is:  "+getschnameerr.toString());
		}
		return schoolName;
	}//end method get_schoolName

	/**
	 * Lists every spyear in sponsor, newest first. The sort value is the leading number, with 100
	 * subtracted when it is above 50, so a leading 98 sorts as -2, below a leading 14.
	 */
	public void initialize_jComboYear(){
		String year="";
		String sql ="select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
		sql+=" then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
		sql+="(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
		sql+=" order by value desc";
		try{
			ResultSet rs = dlink.executeQuery(sql, true);
			while(rs.next()){
			  year ="";
			  year =StringUtil.scrub(rs.getString("spyear"));
			  // Blank years are skipped.
			  if(!year.equals("")){
			    jComboYear.addItem(year);
			  }
			}
			rs.close();
		}catch(SQLException sqle){
			System.out.println("initialize_jComboYear "+sqle);
		}		
	}

	/**
	 * Replaces the district list with every distinct sponsor district in sorted order.
	 */
	public void initialize_jComboDistrict() {

		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

		try {
			jComboDistrict.removeAllItems();
		} catch (Exception rmoold) {
		}

		try {

			ResultSet results = dlink.executeQuery(sql, true);
			// populate dropdownlist
			while (results.next()) {
				jComboDistrict.addItem(results.getString("spdistrict"));
			}
			results.close();
		} catch (SQLException sqle) {
			System.out.println("initializeDistrict " + sqle);
		}

	}

	/**
	 * Reloads the school combo for the year and district now selected. It falls back to origYearS
	 * and schoolDistrictS when a combo is empty or unselected, and it writes the number of schools
	 * into the Schools Operated field.
	 */
	public void initialize_jComboSchool() {

		String tyearS = origYearS;
		try{
		  tyearS = jComboYear.getSelectedItem().toString();
		}catch (Exception getval){}
		
		if(tyearS == null){
			tyearS="";
		}
		tyearS = tyearS.trim();
		if(tyearS.equals("")){
			tyearS = origYearS;
		}
		

		String tdistS = schoolDistrictS;
		try{
		  tdistS = jComboDistrict.getSelectedItem().toString();
		}catch (Exception getdis){}
		
		if(tdistS == null){
			tdistS="";
		}
		tdistS = tdistS.trim();
		if(tdistS.equals("")){
			tdistS = schoolDistrictS;
		}
		
		

		try {
			jComboSchool.removeAllItems();
		} catch (Exception remoold) {
		}

		String sql = "";
		String schoolNum = "";
		boolean allAddedBool = false;
		// Users with no school or school 700 get ALL plus each school as 'NNN name'; any other
		// user gets only their own school.
		if (schoolNumberS == null || schoolNumberS.equals("")
				|| schoolNumberS.equals("700")) {

			jComboSchool.addItem("ALL");
			allAddedBool = true;

			sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null";
			sql += " and spyear ='" + tyearS + "' ";
			sql += "and spdistrict='" + tdistS + "' ORDER BY spschool ";
			try {

				ResultSet results = dlink.executeQuery(sql, false);
				// populate dropdownlist
				while (results.next()) {
					schoolNum = StringUtil.scrub(results
							.getString("spschool"));
					if (!schoolNum.equals("")) {
						schoolNum += " "
								+ StringUtil.scrub(results
										.getString("spname"));
						jComboSchool.addItem(schoolNum);
					}

				}
				results.close();
			} catch (SQLException sqle) {
				System.err.println(sqle);
			}

		} else {
			sql = "select distinct spname from sponsor where spschool ='";
			sql += schoolNumberS + "' and spyear ='" + tyearS + "' ";
			sql += "and spdistrict='" + tdistS + "' ORDER BY spname ";
			ResultSet rs;
			try {
				rs = dlink.executeQuery(sql, true);
				if (rs.first()) {
					schoolNum = StringUtil.scrub(rs.getString("spname"));
					schoolNum = schoolNumberS + " " + schoolNum;
				
					jComboSchool.addItem(schoolNum);
				}
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("error at init_school " + sqle);
			}
		}
		// ALL is not a school and is left out of the count: ALL plus 12 schools writes 12.
		try {
			int numschsI = jComboSchool.getItemCount();
			if (allAddedBool) {
				numschsI--;
			}
			if (numschsI < 0) {
				numschsI = 0;
			}
			schoolsOperTF.setText(String.valueOf(numschsI));
		} catch (Exception setsbox) {
			setsbox.printStackTrace();
		}
	}

	/*-------------------------------------------------------------------
	 * Function: show_objFunctionBox
	 * This function displays the box allowing the user to select the
	 * object and function codes.
	 * PARAMS:
	 * txtNum - pertains to the looping variable to determine which
	 * object - function variable needs updated.
	 *--------------------------------------------------------------------
	*/
		public void show_objFunctionBox(int txtNum){
		  
		   // Builds a modal picker for field txtNum, with object-code buttons on the left and a
		   // check list of function codes on the right, preset from the field's codes. Closing the
		   // window, clicking the Sel column, Select All and Reset all write the ticked codes back
		   // through update_objFuncV.
		   int mytxtNum = txtNum;
		   String posS ="";
		   String mtitleS = "Object - Function Codes";
		   
		   try{
		     posS = txtPosition[mytxtNum].getText();
		   }catch(Exception getpositionerr){
		     System.out.println("in method 'show_objFunctionBox', exception 'getpositionerr' is:  "+getpositionerr.toString());
		   }
		   if(posS == null){
		    posS = "";
		   }
		   posS = posS.trim();
		   if(!posS.equals("")){
		     mtitleS+=" For "+posS;
		   }
		   
		   // Load our sub-object buttons
		   subrbuttons = buildSubButtons(mytxtNum);
		   
		   // Modal, so the setVisible call at the end blocks until the dialog closes.
		   final JDialog functionBox = new JDialog(this, mtitleS, false);
		   functionBox.setAlwaysOnTop(true);		  
		   functionBox.setModal(true);
		   // Height grows 20 pixels per sub button beyond the first: 3 buttons give 440, and none
		   // give 380.
		   functionBox.setSize(new Dimension(520, 400 + ((subrbuttons.length-1)*20))); 
		   functionBox.setLocation(screenSize.width / 2 - 260,screenSize.height / 2 -240);
		   functionBox.setBackground(green);
		   functionBox.getContentPane().setLayout(new BorderLayout());
		   
		   
		   
		   JPanel objMain = new JPanel();
		   objMain.setBackground(green);
		   objMain.setLayout(new GridLayout(1,2,5,5));
		   
		   
		   //load object panel with codes
		   JPanel objectPanel = new JPanel();
		   objectPanel.setBackground(green);
		   objectPanel.setBorder(BorderFactory.createTitledBorder("Object Codes"));
		   JPanel superPanel = new JPanel(new GridLayout(1,1));
		 	 superPanel.setBackground(green);
		 	 radioSuper = new JRadioButton("111 Supervisor");
		 	 radioSuper.setBackground(green);
		 	 radioSuper.setForeground(yellow);
		 	 radioSuper.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 
		 	 superPanel.add(radioSuper);
		 	 JPanel teacherPanel = new JPanel(new GridLayout(1,1));
		 	 teacherPanel.setBackground(green);
		 	 radioTeacher = new JRadioButton("112 Teacher");
		 	 radioTeacher.setBackground(green);
		 	 radioTeacher.setForeground(yellow);
		 	 radioTeacher.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 
		 	 teacherPanel.add(radioTeacher);
		 	 
		 	 
		 	 JPanel counselPanel = new JPanel(new GridLayout(1,1));
		 	 counselPanel.setBackground(green);
		 	 radioCounsel = new JRadioButton("113 Therapist/Spec/Counselor");
		 	 radioCounsel.setBackground(green);
		 	 radioCounsel.setForeground(yellow);
		 	 radioCounsel.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	counselPanel.add(radioCounsel);
		 	 JPanel secPanel = new JPanel(new GridLayout(1,1));
		 	 secPanel.setBackground(green);
		 	 radioSec = new JRadioButton("114 Clerical/Secretarial");
		 	 radioSec.setBackground(green);
		 	 radioSec.setForeground(yellow);
		 	 radioSec.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 	 secPanel.add(radioSec);
		 	 	 
		 	 	 JPanel aidPanel = new JPanel(new GridLayout(1,1));
		 	 	 aidPanel.setBackground(green);
		 	 	 radioAid = new JRadioButton("115 Teacher's Aide");
		 	 	 radioAid.setBackground(green);
		 	 	 radioAid.setForeground(yellow);
		 	 	 radioAid.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	aidPanel.add(radioAid);
		 	 	 JPanel servicePanel = new JPanel(new GridLayout(1,1));
		 	 	 servicePanel.setBackground(green);
		 	 	 radioService = new JRadioButton("116 Service Worker");
		 	 	 radioService.setBackground(green);
		 	 	 radioService.setForeground(yellow);
		 	 	 radioService.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 servicePanel.add(radioService);
		 	 	 
		 	 	 JPanel skillPanel = new JPanel(new GridLayout(1,1));
		 	 	 skillPanel.setBackground(green);
		 	 	 radioSkill = new JRadioButton("117 Skilled Craftsman");
		 	 	 radioSkill.setBackground(green);
		 	 	 radioSkill.setForeground(yellow);
		 	 	 radioSkill.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 skillPanel.add(radioSkill);
		 	 	 
		 	 	 JPanel otPanel = new JPanel(new GridLayout(1,1));
		 	 	 otPanel.setBackground(green);
		 	 	 radioOt = new JRadioButton("118 Other Personnel");
		 	 	 radioOt.setBackground(green);
		 	 	 radioOt.setForeground(yellow);
		 	 	 radioOt.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 otPanel.add(radioOt);
		 	 	 
		 	 	 JPanel othPanel = new JPanel(new GridLayout(1,1));
		 	 	 othPanel.setBackground(green);
		 	 	 radioOth = new JRadioButton("119 Other Personnel");
		 	 	 radioOth.setBackground(green);
		 	 	 radioOth.setForeground(yellow);
		 	 	 radioOth.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 othPanel.add(radioOth);
		 	 	 
		 	 	 // Nine fixed object rows plus one per sub button.
		 	 	 objectPanel.setLayout(new GridLayout(9+subrbuttons.length,1));
		 	   objectPanel.add(superPanel);
		 	   objectPanel.add(teacherPanel);
		 	   objectPanel.add(counselPanel);
		 	   objectPanel.add(secPanel);
		 	   objectPanel.add(aidPanel);
		 	   objectPanel.add(servicePanel);
		 	   objectPanel.add(skillPanel);
		 	   objectPanel.add(otPanel);
		 	   objectPanel.add(othPanel);
		 	   
		 	   // Sub functions
		 	   JPanel subPanel = null;
		 	   try {
		 	     for(int r = 0; r < subrbuttons.length; r++) {
		 	       subPanel = new JPanel(new GridLayout(1,1));
		 	   	   subPanel.setBackground(green);
		 	   	   subPanel.add(subrbuttons[r]);
		 	   	   objectPanel.add(subPanel);
		 	     }
		 	   }catch(Exception setsbuttons) {
		 	     setsbuttons.printStackTrace();
		 	   }
		 	   
		 	   JPanel functionPanel = new JPanel();
		 	   functionPanel.setBackground(green);
		 	   
		 	   
		 	   
		 	   myTableVector2 = new Vector();
		 	   manualReader boxLoader = new manualReader();
		 	   functionV = new Vector();
		 	   // Index 0 of the list is skipped, and each kept line drops its character at index 8
		 	   // before it is shown.
		 	   functionV= boxLoader.getVector("obj_funct_class");
		 	   String value ="";
		 	   Vector lineV ;
		 	  
		 	   for (int i = 1; i < functionV.size(); i++) {
		 			value = StringUtil.scrub(functionV.elementAt(i).toString());
		 			if (!value.equals("")) {
		 				value = value.substring(0, 8) 
		 				+ value.substring(9, value.length());
		 					lineV = new Vector();
		 				    lineV.addElement(new Boolean(false));
		 					lineV.addElement(value);
		 					myTableVector2.addElement(lineV);
		 				}
		 		}
		 	  functionScroll = new JScrollPane();
		 	  functionScroll.setPreferredSize(new Dimension(250,330));
		 	  // reorder_functionTable then replaces the list just built with the same lines
		 	  // grouped by object code and ticks the field's current codes.
		 	  create_func_table(txtNum);
		 	  reorder_functionTable(txtNum);
		 	  JPanel buttonPanel = new JPanel(new GridLayout(1,2,5,5));
		 	  buttonPanel.setBackground(green);
		 	  JButton cmdAll = new JButton("Select All");
		 	  cmdAll.addActionListener(new ActionListener(){
		 	    public void actionPerformed(ActionEvent e) {
		 	      // Ticks every row and writes all codes back at once; Reset below clears them all
		 	      // the same way.
		 	      int rowCount = myTable2.getRowCount();
		 	      for(int i = 0; i < rowCount; i++) {
		 	        myTable2.getModel().setValueAt(new Boolean(true), i, 0);
		 	      }
		 	      myTable2.repaint();
		 	      myTable2.revalidate();
		 	      update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  JButton cmdReset = new JButton("Reset");
		 	  cmdReset.addActionListener(new ActionListener(){
		 	    public void actionPerformed(ActionEvent e) {
		 	      int rowCount = myTable2.getRowCount();
		 	      for(int i = 0; i < rowCount; i++) {
		 	        myTable2.getModel().setValueAt(new Boolean(false), i, 0);
		 	      }
		 	      myTable2.repaint();
		 	      myTable2.revalidate();
		 	      update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  buttonPanel.add(cmdAll);
		 	  buttonPanel.add(cmdReset);
		 	  
		 	  // Closing the window also writes back, so the field matches the ticks even without a
		 	  // Sel click.
		 	  functionBox.addWindowListener(new WindowAdapter(){
		 	    public void windowClosing(WindowEvent e) {
		 	        update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  functionPanel.add(functionScroll,BorderLayout.WEST);
		 	  functionPanel.add(buttonPanel,BorderLayout.SOUTH);
		 	  objMain.add(objectPanel);
		 	  objMain.add(functionPanel);
		 	  functionBox.getContentPane().add(objMain, BorderLayout.CENTER);
		  
		   functionBox.setVisible(true);
		   functionBox.toFront(); 
	 	
	}

  /**
   * Ticks each picker row whose first seven characters equal one of the field's codes. It only
   * sets ticks and never clears them.
   */
  public void check_txtFunction(int numField) {
    Vector tokenV = new Vector();
    String value = StringUtil.scrub(String.valueOf(txtFunction[numField].getText()));
    StringTokenizer tokenizer = new StringTokenizer(value, ", ");
    while (tokenizer.hasMoreTokens()) {
      String dammit = (StringUtil.scrub(String.valueOf(tokenizer.nextToken())));
      if (!dammit.equals("")){
        tokenV.addElement(dammit);
      }
    }
      if (!tokenV.isEmpty()) {
        for (int i = 0; i < tokenV.size(); i++) {
          String obj = tokenV.elementAt(i).toString();
          for (int row = 0; row < myTable2.getRowCount(); row++) {
            String tableObj = myTable2.getModel().getValueAt(row,1).toString();
            if (tableObj == null) tableObj = "";
            tableObj = tableObj.trim();
            if (tableObj.length()>=7) {
              tableObj = tableObj.substring(0,7);
            }
            if (tableObj.equals(obj)) {
              myTable2.getModel().setValueAt(new Boolean(true),row,0);
            }
          }
        }
    }
  }

  /**
   * Rebuilds the picker list from the object buttons now selected; a sub button contributes the
   * text before its first space. Ticks come back from the field text, which update_objFuncV keeps
   * current on each Sel click.
   */
  public void redraw_functionTable(int txtNum) {
    Vector objV = new Vector();
    if (radioSuper.isSelected()) {
      objV.addElement("111");
    }
    if (radioTeacher.isSelected()) {
      objV.addElement("112");
    }
    if (radioCounsel.isSelected()) {
      objV.addElement("113");
    }
    if (radioSec.isSelected()) {
      objV.addElement("114");
    }
    if (radioAid.isSelected()) {
      objV.addElement("115");
    }
    if (radioService.isSelected()) {
      objV.addElement("116");
    }
    if (radioSkill.isSelected()) {
      objV.addElement("117");
    }
    if (radioOt.isSelected()) {
      objV.addElement("118");
    }
    if (radioOth.isSelected()) {
      objV.addElement("119");
    }
    try {
      for (int s = 0; s < subrbuttons.length; s++) {
        if (subrbuttons[s].isSelected()) {
          String descS = subrbuttons[s].getText();
          if (descS == null) descS = "";
          descS = descS.trim();
          String scodeS = descS;
          if (descS.indexOf(" ",0) > -1) {
            scodeS = descS.substring(0,descS.indexOf(" ",0));
          }
          scodeS = scodeS.trim();
          objV.addElement(scodeS);
        }
      }
    } catch (Exception setsubs) {setsubs.printStackTrace();}
    myTableVector2 = new Vector();
    for (int i = 0; i < objV.size(); i++) {
      String obj = objV.elementAt(i).toString();
      // Matches on the first three characters only. With nothing selected the list is empty and
      // create_func_table shows one blank row.
      for (int s = 1; s < functionV.size(); s++) {
        if (functionV.elementAt(s).toString().substring(0,3).equals(obj)) {
          String line = functionV.elementAt(s).toString();
          line = line.substring(0,8)+line.substring(9,line.length());          
          Vector lineV = new Vector();
          lineV.addElement(new Boolean(false));
          lineV.addElement(line);
          myTableVector2.addElement(lineV);
        }
      }
    }
    create_func_table(txtNum);
    check_txtFunction(txtNum);
  }

 /**
  * Lists every function line grouped by object code 111 to 119 and then by each sub-object code,
  * in that order. Lines whose first three characters match none of these are left out.
  */
 public void reorder_functionTable(int txtNum) {
    Vector objV = new Vector();
    objV.addElement("111");
    objV.addElement("112");
    objV.addElement("113");
    objV.addElement("114");
    objV.addElement("115");
    objV.addElement("116");
    objV.addElement("117");
    objV.addElement("118");
    objV.addElement("119");
    for (int s = 0; s < subobjcodesV.size(); s++) {
      objV.addElement(subobjcodesV.elementAt(s).toString());
    }
    myTableVector2 = new Vector();
    for (int i = 0; i < objV.size(); i++) {
      String obj = objV.elementAt(i).toString();
      for (int s = 1; s < functionV.size(); s++) {
        if (functionV.elementAt(s).toString().substring(0,3).equals(obj)) {
          String line = functionV.elementAt(s).toString();
          line = line.substring(0,8)+line.substring(9,line.length()); 
          Vector lineV = new Vector();
          lineV.addElement(new Boolean(false));
          lineV.addElement(line);
          myTableVector2.addElement(lineV);
        }
      }
    }
    create_func_table(txtNum);
    check_txtFunction(txtNum);
  }

  /**
   * Writes the ticked codes into txtFunction[txtNum] as Vector.toString without its brackets, so
   * two ticks give '1112311, 1112321'. Field 0 is copied to field 20 and field 11 to field 23,
   * both when codes are set and when they are cleared.
   */
  public void update_objFuncV(int txtNum) {
    objFuncV = new Vector();
    int rowCount = myTable2.getRowCount();
    for (int i = 0; i < rowCount; i++) {
      if (myTable2.getModel().getValueAt(i,0).toString().equals("true")) {
        String value = myTable2.getModel().getValueAt(i,1).toString();
        try {
          // The first seven characters of the row text are the code; a shorter row is kept whole.
          value = value.substring(0,7);
        } catch (Exception upobjfuncVecErr) {
          System.out.println("in method 'update_objFuncV', exception 'upobjfuncVecErr' is:  "+upobjfuncVecErr.toString());
          System.out.println("tried to parse a value for 7 chars, but length of the 'value' ("+value+") is:  "+value.length());
        }
        objFuncV.addElement(value);
      }
    }
    // No ticks empties the field, and the mirrored field as well for 0 and 11.
    if (objFuncV.isEmpty()) {
      txtFunction[txtNum].setText("");
      if (txtNum == 0) {
        txtFunction[20].setText("");
      }
      if (txtNum == 11) {
        txtFunction[23].setText("");
      }
      if (txtNum == 1 || txtNum == 2 || txtNum == 3) {
        String prin = String.valueOf(txtFunction[1].getText()).trim();
        String prin2 = String.valueOf(txtFunction[2].getText()).trim();
        String prin3 = String.valueOf(txtFunction[3].getText()).trim();
        String val21 = null;
        val21 += prin;
      }
    }
    else {
      String newValue = objFuncV.toString();
      newValue = newValue.substring(1,newValue.length()-1);
      txtFunction[txtNum].setText(newValue);
      if (txtNum == 0) {
        txtFunction[20].setText(newValue);
      }
      if (txtNum == 11) {
        txtFunction[23].setText(newValue);
      }
    }
  }

  /**
   * Stores the setup in preferences owned by the original district, school and login. If anything
   * in the outer block throws, it writes the same values as lines to txt/peEEOCreport.txt instead.
   */
  public void save_setup() {
    String securityDistrict = String.valueOf(District).trim();
    if (securityDistrict.equals("null")) securityDistrict = "";
    String securitySchool = String.valueOf(School).trim();
    if (securitySchool.equals("null")) securitySchool = "";
    String securityLogin = String.valueOf(login).trim();
    if (securityLogin.equals("null")) securityLogin = "";

    String prefdistS = origDistS;
    String prefschS = origSchS;

    if (prefdistS == null) prefdistS = "";
    prefdistS = prefdistS.trim();
    if (prefdistS.equals("")) prefdistS = securityDistrict;
    if (prefschS == null) prefschS = "";
    prefschS = prefschS.trim();
    if (prefschS.equals("")) prefschS = securitySchool;

    // Same owner values that load_setup_file uses, so both methods see the same stored set.
    myPreferences = new miscPreferences(prefdistS, prefschS, securityLogin, "peEEOCreport",master.getConnection());

  try {
      myPreferences.setPreference("userYear",jComboYear.getSelectedItem().toString());
      myPreferences.setPreference("userDistrict",jComboDistrict.getSelectedItem().toString());
      // The school is saved as the full combo text; load_setup_file reads back neither the
      // district nor the school.
      myPreferences.setPreference("userSchool",jComboSchool.getSelectedItem().toString());
      myPreferences.setPreference("userDateFrom",txtDateFrom.getText().toString());
      myPreferences.setPreference("userDateTo",txtDateTo.getText().toString());
      myPreferences.setPreference("numannexes",annexesTF.getText().toString());
      boolean awheldBool = false;
      try {
        if (authchkYes.isSelected()) awheldBool = true;
      } catch (Exception getauth) {getauth.printStackTrace();}
      try {
        myPreferences.setPreference("authoritywithheld",String.valueOf(awheldBool));
      } catch (Exception e){e.printStackTrace();}
      try {
        myPreferences.setPreference("eeocloginid",loginidTF.getText().toString());
      } catch (Exception e){e.printStackTrace();}
      try {
        myPreferences.setPreference("certtitle",StringUtil.scrub(certtitleTF.getText().toString()));
        myPreferences.setPreference("certname",StringUtil.scrub(certnameTF.getText().toString()));
        myPreferences.setPreference("certphone",StringUtil.scrub(certphoneTF.getText().toString()));
        myPreferences.setPreference("certemail",StringUtil.scrub(certemailTF.getText().toString()));
      } catch (Exception e) {e.printStackTrace();}
      String posobjsfS = "";
        //save the objfusc codes for each selected position
      try {
        if (txtPosition != null) {
          for (int t = 0; t < txtPosition.length; t++) {
            String positionS = StringUtil.scrub((txtPosition[t].getText()));
            if (!positionS.equals("")) {
              try {
                String poscodeS = "";
                // Codes are keyed by the title's text before its first space, so '05 Elementary
                // Teachers' saves under eeocposcd05. A title without a space is not saved.
                if (positionS.indexOf(" ",0) > -1) {
                  poscodeS = positionS.substring(0,positionS.indexOf(" ",0)).trim();
                }
                if (!poscodeS.equals("")) {
                  String objfuncsS = StringUtil.scrub((txtFunction[t].getText()));
                  myPreferences.setPreference("eeocposcd"+poscodeS,objfuncsS);
                }
              } catch (Exception e){e.printStackTrace();}
            }
          }
        }
      } catch (Exception e) {e.printStackTrace();}
    } catch (Exception prefError) {
      // Line order is year, district, school, date from, date to, 25 titles, 25 code lists,
      // annexes and authority flag. load_setup_file reads them back in the same order.
      try {
        FileWriter defaultFile = new FileWriter("txt/peEEOCreport.txt");
        File defaultOutPut = new File("txt/peEEOCreport.txt");
        defaultOutPut.createNewFile();

        PrintWriter pw = new PrintWriter(defaultFile);
        captureFile = new StringBuffer();
        captureFile.append(jComboYear.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(jComboDistrict.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(jComboSchool.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(txtDateFrom.getText());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(txtDateTo.getText());
        pw.println(captureFile);

        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          // A title containing '06 Seconary Teachers' is replaced with '06 Secondary Teachers'
          // before it is written.
          if (txtPosition[i].getText().indexOf("06 Seconary Teachers",0) > -1) {
            txtPosition[i].setText("06 Secondary Teachers");
          }
          captureFile.append(txtPosition[i].getText());
          pw.println(captureFile);
        }
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(txtFunction[i].getText());
          pw.println(captureFile);
          try {
            // Only this fallback checks code lengths, showing one dialog for each code that is not
            // seven characters.
            StringTokenizer stok = new StringTokenizer(captureFile.toString(),",");
            if (stok.countTokens() > 0) {
              do {
                String codeS = stok.nextToken();
                if (codeS == null) codeS = "";
                codeS = codeS.trim();
                if (!codeS.equals("") && codeS.length()!=7) {
                  String activityS = txtPosition[i].getText();
                  if (activityS == null) activityS = "";
                  activityS = activityS.trim();
                  if (activityS.equals("")) activityS = "UNKNOWN";
                  new showDialog(getContentPane(), "Found an invalid object function code.\n\n"
                   +"The following object function code length\nis not 7 characters:  "+codeS+"\n\n"
                   +"The object function was found for the\nposition:  "+activityS+"\n\n"
                   +"Please reselect the correct code.",true);
                }
              } while (stok.hasMoreTokens());
            }
          } catch (Exception testoutcodes) {
            System.out.println("in method 'save_setup', exception 'testoutcodes' is:  "+testoutcodes.toString());
            System.out.println("was testing length of obj function codes for the output file 'txt/peEEOCreport.txt'");
          }
        }

        captureFile = new StringBuffer();
        captureFile.append(annexesTF.getText());
        pw.println(captureFile);
        boolean awheldBool = false;
        try {
          if (authchkYes.isSelected()) awheldBool = true;
        } catch (Exception getauth) {getauth.printStackTrace();}
        captureFile = new StringBuffer();
        captureFile.append(String.valueOf(awheldBool));
        pw.println(captureFile);

        pw.close();
      } catch (FileNotFoundException fnfe) { System.err.println(fnfe); }
        catch (IOException ex) { System.err.println(ex); }
    }
  }

 /**
  * Restores the setup from the preferences save_setup writes. Titles are not stored there, so each
  * field's codes are looked up by the code in its current title. If the preference block throws,
  * it reads txt/peEEOCreport.txt, when present, in the order save_setup writes it.
  */
 public void load_setup_file() {
   String securityDistrict = String.valueOf(District).trim();
   if (securityDistrict.equals("null")) securityDistrict = "";
   String securitySchool = String.valueOf(School).trim();
   if (securitySchool.equals("null")) securitySchool = "";
   String securityLogin = String.valueOf(login).trim();
   if (securityLogin.equals("null")) securityLogin = "";

   String prefdistS = origDistS;
   String prefschS = origSchS;
   if (prefdistS == null) prefdistS = "";
   prefdistS = prefdistS.trim();
   if (prefdistS.equals("")) prefdistS = securityDistrict;
   if (prefschS == null) prefschS = "";
   prefschS = prefschS.trim();
   if (prefschS.equals("")) prefschS = securitySchool;
   myPreferences = new miscPreferences(prefdistS, prefschS, securityLogin, "peEEOCreport",master.getConnection());

   try {
    // A saved year that is not in the combo leaves the selection unchanged.
    jComboYear.setSelectedItem(myPreferences.getPreference("userYear"));
    txtDateFrom.setText(myPreferences.getPreference("userDateFrom"));
    txtDateTo.setText(myPreferences.getPreference("userDateTo"));
    try {
    String annexS = (myPreferences.getPreference("numannexes"));
    if (annexS == null) annexS = "";
    annexS = annexS.trim();
    annexesTF.setText(annexS);
    } catch (Exception getannx){}
    try {
      String authS = (myPreferences.getPreference("authoritywithheld"));
      if (authS == null) authS = "";
      authS = authS.trim();
      // Only the text true selects Yes; anything else selects No.
      if (authS.equals("true")) authchkYes.setSelected(true);
      else authchkNo.setSelected(true);
    } catch (Exception setauth){setauth.printStackTrace();}
    try {
      String idS = (myPreferences.getPreference("eeocloginid"));
      if (idS == null) idS = "";
      idS = idS.trim();
      loginidTF.setText(idS);
    } catch (Exception getid){}
        try {
          if (txtPosition != null) {
            for (int t = 0; t < txtPosition.length; t++) {
              String positionS = StringUtil.scrub((txtPosition[t].getText()));
              if (!positionS.equals("")) {
                try {
                  String poscodeS = "";
                  if (positionS.indexOf(" ",0) > -1) {
                    poscodeS = positionS.substring(0,positionS.indexOf(" ",0)).trim();
                  }
                  if (!poscodeS.equals("")) {
                    // The scrubbed preference value replaces the field's default codes.
                    String tobjfuncS = StringUtil.scrub((myPreferences.getPreference("eeocposcd"+poscodeS)));
                    txtFunction[t].setText(tobjfuncS);
                  }
                } catch (Exception e){}
              }
            }
          }
        } catch (Exception e) {e.printStackTrace();}
      try {
        certtitleTF.setText(StringUtil.scrub(myPreferences.getPreference("certtitle")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certnameTF.setText(StringUtil.scrub(myPreferences.getPreference("certname")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certphoneTF.setText(StringUtil.scrub(myPreferences.getPreference("certphone")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certemailTF.setText(StringUtil.scrub(myPreferences.getPreference("certemail")));
      } catch (Exception e) {e.printStackTrace();}
    } catch (Exception prefError) {
    try {
      captureFile = new StringBuffer();
      File defaultFile = new File("txt/peEEOCreport.txt");
      if (defaultFile.exists()) {
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);

        // readLine returns null at the end of the file and append(null) adds the text null, so a
        // short file fills the remaining fields with null.
        captureFile.append(input2.readLine());
        jComboYear.setSelectedItem(captureFile.toString());
        // district and school lines are read but not applied
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        txtDateFrom.setText(captureFile.toString());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        txtDateTo.setText(captureFile.toString());

        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(input2.readLine());
          // The same title replacement as in save_setup, applied while reading.
          if(captureFile.indexOf("06 Seconary Teachers",0) > -1) {
            txtPosition[i].setText("06 Secondary Teachers");
          }
          else {
            txtPosition[i].setText(captureFile.toString());
          }
        }
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(input2.readLine());
          txtFunction[i].setText(captureFile.toString());
          try {
            StringTokenizer stok = new StringTokenizer(captureFile.toString(),",");
            if (stok.countTokens() > 0) {
              do {
                String codeS = stok.nextToken();
                if (codeS == null) codeS = "";
                codeS = codeS.trim();
                if (!codeS.equals("") && codeS.length()!=7) {
                  String activityS = txtPosition[i].getText();
                  if (activityS == null) activityS = "";
                  activityS = activityS.trim();
                  if (activityS.equals("")) activityS = "UNKNOWN";
                  new showDialog(getContentPane(), "Found an invalid object function code.\n\n"
                   +"The following object function code length\nis not 7 characters:  "+codeS+"\n\n"
                   +"The object function was found for the\nposition:  "+activityS+"\n\n"
                   +"Please reselect the correct code.",true);
                }
              } while (stok.hasMoreTokens());
            }
          } catch (Exception testincodes) {
            System.out.println("in method 'load_setup_file', exception 'testincodes' is:  "+testincodes.toString());
            System.out.println("was testing length of obj function codes from input file 'txt/peEEOCreport.txt'");
          }
        }

        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        annexesTF.setText(captureFile.toString());

        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        String authS = captureFile.toString();
        if (authS == null) authS = "";
        authS = authS.trim();
        if (authS.equals("true")) authchkYes.setSelected(true);
        else authchkNo.setSelected(true);

        input.close();
        input2.close();
      }
    } catch (FileNotFoundException fnfe) { System.err.println(fnfe); }
      catch (IOException ex) { System.err.println(ex); }
    }
  }

  /**
   * Turns the first two characters into a four-digit year: 14 gives 2014, 09 gives 2009 and 98
   * gives 1998. Non-numeric characters print a message and give 2000. A string shorter than two
   * characters throws StringIndexOutOfBoundsException, which is not caught here.
   */
  public String format_year(String year) {
    int year2 = 0;
    String value = "";
    try {year2 = Integer.parseInt(year.substring(0,2));}
    catch (NumberFormatException nfe) {System.out.println("no value for year2 " + nfe); }
    if (year2 < 50) {
      if (year2 < 10) value = "200"+year2;
      else value = "20"+year2;
    }
    else value = "19"+year2;
    return value;
  }

  /**
   * Returns VERSION for the titles and print headers.
   */
  public String getVersion() {
    return VERSION;
  }

	// set the widths of the visible columns of the main table
	public void setColumnWidth() {
		// The width arrays are indexed by model column. Visible columns shift left by the number
		// hidden before them, so with column 2 hidden, model column 3 is table column 2.
		int[] minArray = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
		int[] maxArray = {550, 120, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
		int[] prefArray = {190, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 50};
		int numInvisCols = 0;
		TableColumn column = null;
		for (int j = 0; j < myHeaders.size(); j++) {
			if (columnsVisible[j]) {
				column = myTable.getColumnModel().getColumn(j - numInvisCols);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
			}
			else {
				numInvisCols++;
			}
		}
	}

	/**
	 * Rebuilds myTable from myTableVector with 17 fixed headers, a blank row when the vector is
	 * empty, per-column tooltips, the hide-columns menu and fixed widths. A click handler opens
	 * the employee list for a count cell.
	 */
	void create_table() {
		myHeaders = new Vector();
		// add header row
		myHeaders.addElement("Activity Assignment Classification");
		myHeaders.addElement("Total");
		myHeaders.addElement("MH");
		myHeaders.addElement("FH");
		myHeaders.addElement("MW");
		myHeaders.addElement("MB");
		myHeaders.addElement("MA");
		myHeaders.addElement("MP");
		myHeaders.addElement("MI");
		myHeaders.addElement("MMR");
		myHeaders.addElement("FW");
		myHeaders.addElement("FB");
		myHeaders.addElement("FA");
		myHeaders.addElement("FP");
		myHeaders.addElement("FI");
		myHeaders.addElement("FMR");
		myHeaders.addElement("OTH");
		// add blank row
		Vector blankRow = new Vector();
		for (int i=0;i<myHeaders.size();i++)
		try {
			 blankRow.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		// The blank row is added to myTableVector itself, so the vector holds one empty row
		// afterwards.
		if (myTableVector.isEmpty()) myTableVector.addElement(blankRow);
		Object[][] obj = objArray.fixVector(myTableVector,myTableVector.size(),myHeaders.size());
        mainTblModel = new miscTableHide(obj,myHeaders);
		TableSorter sorter = new TableSorter(mainTblModel);
		// create table object
		 sorter = new TableSorter(mainTblModel);
		// All false until createMenus below marks each column visible.
		columnsVisible = new boolean[myHeaders.size()];
		// pick renderer and editor by the class of the cell value
		myTable = new JTable(sorter){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable.getModel().getValueAt(row,column);
						if (o!=null) c = myTable.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable.getModel().getValueAt(row,column);
						if (o!=null) c = myTable.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		ExcelAdapter myExcelAdaptermyTable = new ExcelAdapter(myTable);
		sorter.addMouseListenerToHeaderInTable(myTable);
		//No auto resizing 
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable.setPreferredScrollableViewportSize(new Dimension(798, 450));
		jScrollPane1.getViewport().add(myTable, BorderLayout.CENTER );
		myTable.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		// createMenus sets every columnsVisible entry true; it has to run before
		// updateColumnsVisible below.
		JMenu columnsMenu = createMenus(myTable);
		ComboMenuBar hideB = new ComboMenuBar(columnsMenu,ltGreen);
		hideB.setMargin(new Insets(0,0,0,0));
		hideB.setPreferredSize(new Dimension(96,26));
		hideB.setBorder(BorderFactory.createEtchedBorder());
		// The menu button is added only while mainSouth has fewer than seven components. jbInit's
		// first call finds 0, and later calls find 8.
		int i = mainSouth.getComponentCount();
		if (i < 7)  mainSouth.add(hideB );
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders.size()];
		// One tooltip per header, in the same 17-column order.
		String[] toolTip = {"Activity Assignment Classification", "Overall Totals", 
			"Hispanic Males", "Hispanic Females", "White Males", "Black Males", "Asian Males", 
			"Native Hawaiian Or Pacific Islander Males", "American Indian Or Alaskan Native Males", "Two Or More Race Males",
			"White Females", "Black Females", "Asian Females", "Native Hawaiian Or Pacific Islander Females","American Indian Or Alaskan Native Females", "Two Or More Race Females", "All Other Genders And Ethnicities"};
		for (int y=0;y<myHeaders.size();y++) {
			column = myTable.getColumnModel().getColumn(y);
			render[y] = new DefaultTableCellRenderer();
			render[y].setToolTipText(toolTip[y]);
			column.setCellRenderer(render[y]);
		}
		try {
			mainTblModel.updateColumnsVisible(columnsVisible);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
		// Widths are set after the structure change, since that change recreates the columns with
		// default widths.
		setColumnWidth();
		myTable.getTableHeader().setReorderingAllowed(false);
		// user can only select one contiguous range at a time
		myTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// cell selection only
		myTable.setCellSelectionEnabled(true);
		// open the sub dialog when a cell past the first column is clicked
		myTable.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable.getSelectedRow();
			int colu = myTable.getSelectedColumn();
			// Column 0 holds titles, so only count cells open a list, and only while no background
			// build is running.
			if (colu > 0 && (sidThread == null || !sidThread.isAlive())) {
				show_sub_dialog(row,colu);
			}
		} } );
	}

	/**
	 * Builds myTable3 from myTableVector3 with ten fixed-width columns. It is not added to any
	 * panel here; cmdPrint prints it through peSeparationListPrint.
	 */
	void create_detail_table() {
		myHeaders3 = new Vector();
		// add header row for the detail table
		myHeaders3.addElement("SSN");
		myHeaders3.addElement("Last Name");
		myHeaders3.addElement("First Name");
		myHeaders3.addElement("Mid");
		myHeaders3.addElement("Sch");
		myHeaders3.addElement("EEOC");
		myHeaders3.addElement("Obj/Funt");
		myHeaders3.addElement("Eth");
		myHeaders3.addElement("Gen");
		myHeaders3.addElement("HireDate");
		// add blank row
		Vector blankRow = new Vector();
		for (int i=0;i<myHeaders3.size();i++)
		try {
			 blankRow.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		// An empty list gets one blank row, as in the other tables.
		if (myTableVector3.isEmpty()) myTableVector3.addElement(blankRow);
		Object[][] obj = objArray.fixVector(myTableVector3,myTableVector3.size(),myHeaders3.size());
        model = new miscTableHide(obj, myHeaders3);
		TableSorter sorter = new TableSorter(model);
		// create table object
		 sorter = new TableSorter(model);
		// pick renderer and editor by the class of the cell value
		myTable3 = new JTable(sorter){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable3.getModel().getValueAt(row,column);
						if (o!=null) c = myTable3.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable3.getModel().getValueAt(row,column);
						if (o!=null) c = myTable3.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		ExcelAdapter myExcelAdapterMyTable3 = new ExcelAdapter(myTable3);
		sorter.addMouseListenerToHeaderInTable(myTable3);
		//No auto resizing 
		myTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable3.setPreferredScrollableViewportSize(new Dimension(750, 450));
		myTable3.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable3.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders3.size()];
		// Ten widths, one per detail header; minimum, maximum and preferred are the same, so the
		// columns cannot be resized.
		int[] minArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		int[] maxArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		int[] prefArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		for (int j=0;j<myHeaders3.size();j++) {
			column = myTable3.getColumnModel().getColumn(j);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
		}
		myTable3.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable3.setCellSelectionEnabled(true);
		myTable3.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable3.getSelectedRow();
			int colu = myTable3.getSelectedColumn();
		} } );		
	}

    /**
     * The first menu item is a plain label, so the check box for column c is menu component c + 1,
     * which createCheckboxMenuItem's listener relies on.
     */
    private JMenu createMenus(JTable myTable) {
        JMenu columnsMenu = new JMenu("     Hide Cols     ");
        // Now, we add checkbox menu list items controlling each
        // column's hide/show state.
        columnsMenu.add("Hide Columns");

        // Install a listener that modifies column visibility, on
        // each of the toggle buttons.
        for (int i = 0; i < myHeaders.size(); i++) {
            columnsMenu.add(
                createCheckboxMenuItem(myHeaders.get(i).toString(),i,myTable,columnsMenu));
        }

        return columnsMenu;
    }

	/**
	 * Each check box starts selected and marks its column visible. A toggle finds the column whose
	 * header equals the action command, copies the box state into columnsVisible and refreshes the
	 * structure and widths, so header names must be unique.
	 */
	private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu) {
        final JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
		columnsVisible[col]=true;
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              try {
				String event = e.getActionCommand();
				System.out.println("Hide/Unhide " + event + " column.");
				for (int c=0;c<myHeaders.size();c++) {
					String colName = myHeaders.get(c).toString();
					if (event.equals(colName)) {
						JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
						columnsVisible[c] = check.isSelected();
						mainTblModel.updateColumnsVisible(columnsVisible);
						((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						setColumnWidth();
						return;
					}
				}
              }
              catch (Exception eio) {
              	System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
              	eio.printStackTrace();
              }
 
            }
        };
        checkboxMenuItem.addActionListener(actionListener);
        return checkboxMenuItem;
    }

	// pass the integer of the textfield to use in the loading a function
	public void create_func_table(int txtNum) {
		// Builds the picker table in functionScroll from myTableVector2. Rows are [Boolean, text],
		// and the Boolean value makes the first column render and edit as a check box through the
		// class-based lookup below.
		final int mytxtNum = txtNum;
		// header row for the select box and function code
		Vector myHeaders2 = new Vector();
		myHeaders2.addElement("Sel");
		myHeaders2.addElement("Function Code");
		Vector blankRow2 = new Vector();
		blankRow2.addElement(new Boolean(false));
		// add any array elements
		for (int i=1;i<myHeaders2.size();i++)
		try {
			 blankRow2.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		// An empty list gets one unticked blank row, so the table always shows a row.
		if (myTableVector2.isEmpty()) myTableVector2.addElement(blankRow2);
		DefaultTableModel model2 = new DefaultTableModel(myTableVector2, myHeaders2);
		TableSorter sorter2 = new TableSorter(model2);
		// create table object
		myTable2 = new JTable(sorter2){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable2.getModel().getValueAt(row,column);
						if (o!=null) c = myTable2.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable2.getModel().getValueAt(row,column);
						if (o!=null) c = myTable2.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		// put the sorter in editing mode while the change-to box is selected
		checkObjFunctTblChangeTo.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkObjFunctTblChangeTo.isSelected()) sorter2.editing = true;
			}
		});
		sorter2.addMouseListenerToHeaderInTable(myTable2,checkObjFunctTblChangeTo);
		sorter2.addMouseListenerToHeaderInTable(myTable2);
		JTableHeader aHeader = myTable2.getTableHeader();
		aHeader.setReorderingAllowed(false);
		// Any header press turns the sorter's editing flag off again.
		aHeader.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				sorter2.editing = false;
			}
		});
		myTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable2.setPreferredScrollableViewportSize(new Dimension(250, 390));
		functionScroll.getViewport().add(myTable2, BorderLayout.CENTER );
		myTable2.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable2.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders.size()];
		for (int y=0;y<myHeaders2.size();y++) {
			column = myTable2.getColumnModel().getColumn(y);
			if (y==0) {
				column.setMinWidth(20);
				column.setMaxWidth(20);
			}
			if (y==1) {
				column.setMinWidth(240);
			}
		}
		myTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable2.setCellSelectionEnabled(true);
		// update the objective/function list when the select column is clicked
		myTable2.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable2.getSelectedRow();
			int colu = myTable2.getSelectedColumn();
			// A click in the Sel column writes the ticked codes straight back to the field.
			if (colu==0) {
			update_objFuncV(mytxtNum);
			}
		} } );		
	}

	/**
	 * Drops references to the frame's controls and data. Anything that runs afterwards, including
	 * a build thread still running, finds these fields null, and useCoConn and threadOpen are set
	 * to true rather than cleared.
	 */
	void closeall(){
		// Release references to controls and data
		try {
			subobjfunctS = null;
			master = null;
			hasKP = false;
			Permit = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			dateCur = null;
			screenSize = null;
			green = null;
			yellow = null;
			ltGreen = null;
			pink = null;
			tablePanel = null;
			jScrollPane1 = null;
			mainSouth = null;
			cmdSetup = null;
			southFlow = null;
			cmdPrint = null; 
			cmdHelp = null;
			cmdTerms = null;
			cmdQuit = null;
			myTableVector = null;
			myHeaders = null;
			objArray = null;
			model = null;
			columnsVisible = null;
			myTable = null;
			blue = null;
			mainTblModel = null;
			getMyYear = null;
			captureFile = null;
			Year = null;
			District = null;
			School = null;
			DateFrom = null;
			DateTo = null;
			PositionV = null;
			FuncV = null;
			empV = null;
			progressBar = null;
			sidThread = null;
			myHeaders3 = null;
			myTableVector3 = null;
			myTable3 = null;
			empCounter = 0;
			progressThread = null;
			schoolV = null;
			useCoConn = true;
			otherV = null;
			empCounter2 = 0;
			legendTable = null;
			setupBox = null;
			setupBorder = null;
			setupPanel = null;
			setupButtonPanel = null;
			cmdOk = null;
			cmdCancel = null;
			printobjB = null;
			jComboYear = null;
			jComboDistrict = null;
			jComboSchool = null;
			txtDateFrom = null;
			txtDateTo = null;
			chkYes = null;
			chkNo = null;
			buttonGroup1 = null;
			inclSubschkYes = null;
			inclSubschkNo = null;
			inclExcSubsBG = null;
			categoryPanel = null;
			txtPosition = null;
			txtFunction = null;
			exceptionV = null;
			myTableVector2 = null;
			myTable2 = null;
			functionV = null;
			functionScroll = null;
			radioSuper = null;
			radioTeacher = null;
			radioCounsel = null;
			radioSec = null;
			radioAid = null;
			radioService = null;
			radioSkill = null;
			radioOt = null;
			radioOth = null;
			radioSub = null;
			objFuncV = null;
			myHeaders4 = null;
			myTableVector4 = null;
			myTable4 = null;
			jScrollPane4 = null;
			subBox = null;
			subTablePanel = null;
			subButtonPanel = null;
			cmdPrint2 = null;
			cmdClose = null;
			helpBox = null;
			helpPane = null;
			threadOpen = true;
			exclSabbaticalYes = null;
			exclSabbaticalNo = null;
			exclSabbaticalBG = null;
		}catch(Exception closeallcontrols) {
			System.out.println("in method 'closeall' of peEEOCreport.java, exception 'closeallcontrols' is:  "+closeallcontrols.toString());
		}
	}

	/**
	 * Creates one radio button per sub-object description from the first row of getsubObjectcodes;
	 * a failed lookup gives an empty array. Each button redraws the picker list for field
	 * mytxtNum.
	 */
	JRadioButton[] buildSubButtons(final int mytxtNum) {
		Vector subobjsV = new Vector(1,1);
		try {
			PCLPersonnelFunctions pfunct = new PCLPersonnelFunctions(dlink.getConnection());
			PamsData oPD = pfunct.getsubObjectcodes(true);
			if(oPD != null && oPD.getRowCount() > 0) {
				subobjsV = (Vector)oPD.get_ROWS().elementAt(0);
			}
		}catch(Exception gobjs) { gobjs.printStackTrace(); }
		JRadioButton[] rbuttons = new JRadioButton[subobjsV.size()];
		try{
			for(int r=0;r < subobjsV.size();r++) {
				String subcodedescS = subobjsV.elementAt(r).toString();
				if(subcodedescS == null) subcodedescS = "";
				subcodedescS = subcodedescS.trim();
				final JRadioButton radioSub = new JRadioButton(subcodedescS);
				radioSub.setBackground(green);
				radioSub.setForeground(yellow);
				radioSub.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						redraw_functionTable(mytxtNum);
					}
				});
				rbuttons[r] = radioSub;
			}
		}catch(Exception bbuttons) { bbuttons.printStackTrace(); }
		return rbuttons;
	}

	private Vector testRace(String testraceS, Vector intmpraceV) {
		// Works on a copy, so the caller must keep the returned vector, as create_table_vector
		// does.
		Vector raceV = (Vector)intmpraceV.clone();
		try{
			// Returns a copy with the race code added if it is not already present
			testraceS = testraceS == null ? "" : testraceS.trim();
			if(!testraceS.equals("") && !raceV.contains(testraceS)) {
				raceV.addElement(testraceS);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return raceV;
	}

	/**
	 * Maps a summary column to [gender, ethnicity code]. Column 1 is ALL/ALL, 2 and 3 use code 4
	 * (MH and FH), 4 to 8 are male codes 5, 3, 2, 6, 1, and 9 is male MULTI. Columns 10 to 15 give
	 * the same for females and 16 gives OTH/OTH; any other column gives two empty strings.
	 */
	private Vector getGendEth(int col) {
		Vector geV = new Vector(1,1);
		String gender2 = "";
		String ethnic = "";
		if(col == 1) {
			gender2 = "ALL";
			ethnic = "ALL";
		}else if(col == 2) {
			gender2 = "M";
			ethnic = "4";
		}else if(col == 3) {
			gender2 = "F";
			ethnic = "4";
		}else if(col == 4) {
			gender2 = "M";
			ethnic = "5";
		}else if(col == 5) {
			gender2 = "M";
			ethnic = "3";
		}else if(col == 6) {
			gender2 = "M";
			ethnic = "2";
		}else if(col == 7) {
			gender2 = "M";
			ethnic = "6";
		}else if(col == 8) {
			gender2 = "M";
			ethnic = "1";
		}else if(col == 9) {
			gender2 = "M";
			ethnic = "MULTI";
		}else if(col == 10) {
			gender2 = "F";
			ethnic = "5";
		}else if(col == 11) {
			gender2 = "F";
			ethnic = "3";
		}else if(col == 12) {
			gender2 = "F";
			ethnic = "2";
		}else if(col == 13) {
			gender2 = "F";
			ethnic = "6";
		}else if(col == 14) {
			gender2 = "F";
			ethnic = "1";
		}else if(col == 15) {
			gender2 = "F";
			ethnic = "MULTI";
		}else if(col == 16) {
			gender2 = "OTH";
			ethnic = "OTH";
		}
		geV.addElement(gender2);
		geV.addElement(ethnic);
		return geV;
	}

	/**
	 * Sorts the rows in place by the trimmed text at one index; fewer than two rows are returned
	 * unchanged. Collections.sort is stable, which create_sub_vector relies on for its two-key
	 * order.
	 */
	private Vector sortvector(Vector mytmpV, final int sortElemPosI) {
		if(mytmpV.size() < 2) return mytmpV;
		try {
			Collections.sort(mytmpV,new java.util.Comparator() {
				public int compare (Object o1, Object o2){
					Vector v1 = (Vector)o1;
					Vector v2 = (Vector)o2;
					String val1S = v1.elementAt(sortElemPosI).toString();
					String val2S = v2.elementAt(sortElemPosI).toString();
					if(val1S == null) val1S = "";
					val1S = val1S.trim();
					if(val2S == null) val2S = "";
					val2S = val2S.trim();
					return val1S.compareTo(val2S);
				}
			});
		}catch(Exception sortv) {
			sortv.printStackTrace();
		}
		return mytmpV;
	}

	/**
	 * On each key release the scrubbed text is cut to maxlenI characters when it is longer, so a
	 * 12-digit phone entry with limit 10 keeps the first 10. A negative limit turns the cap off.
	 */
	private void setKeyListeners(final JTextField valueField, final int maxlenI) { 
		try {
			// limits the number of characters entered in the text field (text is scrubbed by "StringUtil")
			valueField.addKeyListener( new KeyAdapter() {
				public void keyReleased(KeyEvent ke) {
					String value = StringUtil.scrub(valueField.getText());
					if(maxlenI > -1 && value.length() > maxlenI) {
						try {
							value = value.substring(0, maxlenI);
							valueField.setText(value);
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints any table through miscPrintJasperReport with a subtitle built from Year,
	 * schoolDistrictS and the given school text, e.g. 'Year  1415  District  12  School(s)  All
	 * Schools'. The wait message is closed whether or not printing fails.
	 */
	private void printEEOCReport(JTable prtTable, String outschoolS, String headerS, String infootleft1S) {
		try {
			DisplayMessage dm = new DisplayMessage("Printing the report, please wait...");
			try {
				String subheaderS = "Year  "+Year+"  District  "+schoolDistrictS+"  School(s)  "+outschoolS;
				String left1S = "";
				String left2S = "";
				String left3S = "";
				String right1S = "";
				String right2S = "";
				String footleft1S = infootleft1S;
				String footleft2S = "";
				String footright1S = "";
				// The summary and detail prints pass 1 here, while the obj/func print passes 2.
				new miscPrintJasperReport(prtTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
			}catch(Exception mainscrnprtactionerr) {
				try { dm.setVisible(false); dm.dispose(); dm = null; }catch(Exception closedm) {}
				System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+mainscrnprtactionerr.toString());
				mainscrnprtactionerr.printStackTrace();
				new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n"+mainscrnprtactionerr.toString(), true);
			}
			// Closing the message again after a failure is harmless, because that path already set
			// it to null and the catch ignores the result.
			try { dm.setVisible(false); dm.dispose(); dm = null; }catch(Exception closedm) {}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
