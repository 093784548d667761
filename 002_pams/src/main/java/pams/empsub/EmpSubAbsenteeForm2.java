/*
 * Builds a staff absence form. A window lets the user pick a date range and one employee or all
 * staff, reads the matching absence transactions from the empt0001 table, and shows them in a
 * sortable twelve-column table that ends with a TOTALS row. The constructor loads login,
 * preference and year settings, lays out the frame in jbInit and then opens the options dialog.
 * Its Ok button saves the choices as user preferences through setOptions, and
 * MakeFormsB_actionPerformed reads them back to query and fill the table. Employee names, codes
 * and IDs come from the HR personalinfo table or from the empsub table, chosen by usingHRBool. The
 * print paths all read the finished table: the Print button sends a copy of it to
 * miscPrintJasperReport, while the To Printer option fills a JasperReports form from rows built by
 * getstaffforminfo.
 */
package pams.empsub;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.DocumentEditor;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PoleLayout;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.emptDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * Frame that holds the absence table. It registers itself as table-model, column-model and
 * selection listener on every table it builds, but only tableChanged does any work.
 */
public class EmpSubAbsenteeForm2
extends JFrame
implements TableModelListener, TableColumnModelListener, ListSelectionListener
{

   /**
    * Per-login preference store. setOptions writes the DateFrom, DateTo and Name keys under the
    * EmpSubAbsenteeForm2 section, and MakeFormsB_actionPerformed reads them back, so the dialog
    * and the query communicate through this store rather than through fields. It stays null if
    * setup in the constructor fails; the getPreference callers then only print a stack trace.
    */
   miscPreferences mp = null;

   Color panelbg = new Color(102, 153, 153);

   /**
    * Set from the constructor argument usecoBool and forwarded as the connection flag of
    * executeBoundQuery for several empsub and personalinfo queries.
    */
   boolean usecOfficeBool = true;
   /**
    * Decides whether the Sub Fund column gets width on screen, whether it is kept in the screen
    * printout, and which value the Jasper form receives as its showsubfundsource parameter.
    */
   boolean showSubFundSourceBool = false;
   DataLink dlink = null;

   /**
    * When selected, every print path swaps staff and substitute SSNs for SID values looked up per
    * row, either through getEmpData or through direct queries. ssnRB is its partner in sidnossnBG.
    */
   JRadioButton sidnoRB = new JRadioButton("Print SIDNO On Reports", true);
   JRadioButton ssnRB = new JRadioButton("Print SSN On Reports", false);
   ButtonGroup sidnossnBG = new ButtonGroup();
   JPanel sidnossnPanel = new JPanel();

   Connection empmastConn = null;
   Connection localConn = null;
   Connection coPostingConn = null;

   /**
    * Contract year passed to the HR staff chooser and to getobjfunc. getstaffforminfo skips the
    * obj/func lookup when it is empty.
    */
   String usercontyrS = "";
   Vector staffseltypesV = new Vector(1,1);

   /**
    * Raised only around the refresh in the From date listener. While it is true, getData bypasses
    * the cached list and retrieveData ignores staffChooserRowsV and rebuilds the list from HR.
    */
   boolean forcereadBool = false;
   /**
    * Employee chooser. Item 0 is ALL STAFF, and item i (i of 1 or more) belongs to the ssnHM entry
    * with key i - 1.
    */
   JComboBox NameC;
   /**
    * From and to dates as picked in the options dialog. They prefill the dialog fields, and
    * userfromodateS is also the as-of date handed to the HR staff chooser.
    */
   String userfromodateS = "";
   String usertodateS = "";
   boolean issandsclientBool = false;
   boolean usingHRBool = false;
   /**
    * Rows supplied by the caller for the HR name list. retrieveData reads element 0 (last name),
    * element 1 (first and middle names) and element 4 (SSN) of each row vector.
    */
   Vector staffChooserRowsV = new Vector(1,1);

   /**
    * Today's date in MM/dd/yyyy form, set in the constructor and parsed again in retrieveData.
    */
   String currDateS = "";

   boolean showAllTeasBool = false;

   JPanel jPanel1 = new JPanel();
   JPanel jPanel3 = new JPanel();
   JPanel tablePanel = new JPanel(new GridLayout(1,1));
   JPanel headerPanel = new JPanel();

   /**
    * When true, the non-HR employee list drops the school filter and lists the whole district.
    */
   boolean showAllTeasbool = false;

   BorderLayout borderLayout1 = new BorderLayout();
   BorderLayout borderLayout2 = new BorderLayout();
   miscButton OptionsB = new miscButton("Setup");
   miscButton PolicyB = new miscButton("Policy");
   DavTimer davTimer;
   miscButton PrintB = new miscButton("Print");
   miscButton QuitB = new miscButton("Quit");
   miscButton HelpB = new miscButton("Help");

   /**
    * Replaced by a new JTable on every rebuild. The print and form builders read through this
    * field, so they see the most recent table.
    */
   JTable historyTable;

   /**
    * Cached name list for NameC, built by retrieveData with ALL STAFF first. getData returns it
    * unless it is null or empty, or a forced read is requested.
    */
   Vector data = new Vector(1,1);
   /**
    * Maps a 0-based counter to the SSN of the name at combo index counter + 1, because index 0 of
    * data is ALL STAFF. Example: if data is [ALL STAFF, A, B], key 0 holds A's SSN and key 1 holds
    * B's SSN.
    */
   HashMap ssnHM = new HashMap(1, (float)1.00);
   HashMap opt = new HashMap(1, (float)1.00);

   /**
    * Employee code table from the code reader, keyed by code. Each value is a String[] whose
    * element 0 is the description. A district-specific index is tried first, and the generic
    * emp_code index replaces it when fewer than two entries come back.
    */
   TreeMap empCodes = new TreeMap();
   TreeMap empClass = new TreeMap();

   /**
    * SSN chosen in the options, or NO_VALUE for ALL STAFF. MakeFormsB_actionPerformed reloads it
    * from the Name preference before using it.
    */
   String social = "";
   /**
    * Raw dialog text stored by setOptions. It appears in the report headers and footers and
    * becomes the fromdate and todate report parameters.
    */
   String dateFrom = "";
   String dateTo = "";
   String schoolName = "";
   private PrintStream ps;
   /**
    * Prefix that getPolicy matches against the dodoc column of the documents table.
    */
   String policyName = "teacher_absence";

   /**
    * Scroll pane currently shown in tablePanel. Every rebuild removes it before adding a new one,
    * so the panel holds just one table.
    */
   JScrollPane sp;

   /**
    * Absence reason codes keyed by the transaction's etrcode. Each value is a String[] with the
    * description at element 0.
    */
   TreeMap reasonCodes = new TreeMap();
   emptDB emptdb;
   /**
    * Running totals of etdays and ethrs over every transaction in the current fill. They are reset
    * before each fill and written into the TOTALS row.
    */
   private float daysHashF;
   private float hoursHashF;
   /**
    * Marker stored in the preferences for a blank date or for ALL STAFF. Readers compare against
    * it to tell a missing choice from a real one.
    */
   private String NO_VALUE = "noValue";
   private String usersSchoolS = "";

   JTextField ToT = new JTextField();
   JLabel FromL = new JLabel();
   JTextField FromT = new JTextField();
   JLabel SSNL = new JLabel();
   JTextField SSNT = new JTextField();
   JLabel EmpClassL = new JLabel();
   JLabel EmpCodeL = new JLabel();
   JTextField EmpClassT = new JTextField();
   JTextField EmpCodeT = new JTextField();
   JLabel EmployeeNoL = new JLabel();
   JTextField EmployeeNoT = new JTextField();
   JLabel ToL = new JLabel();
   JLabel SchoolL = new JLabel();
   JTextField SchoolT = new JTextField();
   JTextField EmployeeNameT = new JTextField();
   JLabel TimeL = new JLabel();
   JLabel DateL = new JLabel();
   JLabel EmployeeNameL = new JLabel();
   FlowLayout flowLayout1 = new FlowLayout();
   JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
   JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");

   /**
    * Pole positions for header rows 2 and 3 in PoleLayout. Row 1 uses a separate array with the
    * same values.
    */
   final int[] POLE_ALIGNMENT = {7, 30, 65, 85};

   String myYearS;
   Master myMasterM = null;
   showDialog myDialog;
   /**
    * True keeps the result on screen only. False makes MakeFormsB_actionPerformed fill and show
    * the Jasper form right after the table is built. The flag is reset to true each time the
    * options dialog opens.
    */
   public boolean toScreenB = true;
   GetADate newDate;
   boolean enteredGetADate = false;
   /**
    * School and district numbers. The constructor trims both, and replaces them with the secadd
    * values when the master's pk flag is Y.
    */
   String schoolNumS = "000";
   String schoolDistS = "000";
   String schoolNameS = "Unknown School";
   public Frame thisFrame;
   Container thisPane = null;

   SysFile sysFile = null;

   String header = "";
   /**
    * Set in jbInit from the district number and passed unchanged to the HR staff chooser in
    * retrieveData.
    */
   boolean ssdistrictB = false;
   String mySchYearS = "";
   TableSorter myTableSort;
   /**
    * The twelve column names of the screen table. getstaffforminfo, setColumnSizes and
    * BuildPrintoutFormMessage address these columns by fixed position, so this order must stay in
    * step with them.
    */
   Vector headersV;

   /**
    * Stores the caller's connections, flags and staff rows, resolves the login name and
    * preferences, loads the current year and today's date, builds the UI and opens the options
    * dialog. If the year comes back blank, it shows an error and returns before jbInit, so the
    * frame is never laid out or shown.
    */
   public EmpSubAbsenteeForm2(Master m, String schNumS, String distS,
                              boolean inshowAllTeasBool, Connection empiplocConn,
                              boolean inusingHRBool, Vector instaffV,
                              Vector instaffseltypesV,
                              boolean inissandsclientBool, String instartPayDateS,
                              String inendPayDateS, String inusercontyrS,
                              Connection inlocalConn, Connection inCoPostingConn, boolean usecoBool, boolean inshowSubFundSourceBool)
   {
      super();

      try
      {
         // DataLink backs executeBoundQuery and getobjfunc. If it cannot be created, the later
         // queries fail with exceptions that their callers catch.
         dlink = new DataLink(m);
      }
      catch(Exception setdl)
      {
         setdl.printStackTrace();
      }

      // Caller arguments are kept as fields by reference. The staff vectors and connections are
      // the caller's own objects, not copies.
      usecOfficeBool = usecoBool;
      usercontyrS = inusercontyrS;
      staffseltypesV = instaffseltypesV;
      userfromodateS = instartPayDateS;
      usertodateS = inendPayDateS;
      usingHRBool = inusingHRBool;
      staffChooserRowsV = instaffV;
      issandsclientBool = inissandsclientBool;
      showAllTeasbool = inshowAllTeasBool;
      showSubFundSourceBool = inshowSubFundSourceBool;
      empmastConn = empiplocConn;
      localConn = inlocalConn;
      coPostingConn = inCoPostingConn;

      thisFrame = this;
      thisPane = getContentPane();
      // emptDB supplies formatDate, which the transaction date filter uses.
      emptdb = new emptDB(m);
      this.myMasterM = m;
      this.schoolNumS = schNumS;
      this.schoolDistS = distS;

      // Null district or school numbers become empty strings, so the later trim and equals calls
      // do not throw.
      if(this.schoolDistS == null)
      {
         this.schoolDistS = "";
      }

      this.schoolDistS = this.schoolDistS.trim();

      if(this.schoolNumS == null)
      {
         this.schoolNumS = "";
      }

      this.schoolNumS = this.schoolNumS.trim();

      String lognameS = "";

      try
      {
         try
         {
            // When the master's pk flag equals Y, the school, district and login name are taken
            // from secadd instead of from the constructor arguments.
            if(this.myMasterM.pk.equalsIgnoreCase("Y"))
            {
               secadd thisAdd = new secadd(this.myMasterM, "Staff", "");
               this.schoolNumS = thisAdd.schoolNumberS;
               this.schoolDistS = thisAdd.schoolDistrictS;
               lognameS = thisAdd.login;
            }
         }
         catch(Exception getsec)
         {
            getsec.printStackTrace();
         }

         if(lognameS == null) lognameS = "";
         lognameS = lognameS.trim();

         // With no login name, a placeholder is chosen from the school number: 700 gives CENTRAL
         // OFFICE, and any other number gives LOCAL SCHOOL LOGIN.
         if(lognameS.equals(""))
         {
            if(this.schoolNumS.equals("700"))
            {
               lognameS = "CENTRAL OFFICE";
            }
            else
            {
               lognameS = "LOCAL SCHOOL LOGIN";
            }
         }

         miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
         // The login name is passed through trimData with 25 before it is used to open the
         // preference store.
         lognameS = mu.trimData(lognameS, 25);
         mu = null;

         // Opens the preference store for this district, school and login. checkTable runs before
         // any preference is read or written.
         mp = new miscPreferences(schoolDistS, schoolNumS, lognameS, Master.getConnection());
         mp.checkTable();
      }
      catch(Exception getloginfo)
      {
         getloginfo.printStackTrace();
      }

      // The current year feeds getSchools, the school-name lookup in printScreenToPrinter and the
      // sponsor-school list in getstaffforminfo. A blank value stops construction below.
      getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
      myYearS = gc.getDate();
      gc = null;
      if(myYearS == null) myYearS = "";
      myYearS = myYearS.trim();

      // The master's school name is later copied into schoolName, which the text printouts center
      // in their headers.
      schoolNameS = this.myMasterM.getSchoolName();
      if(schoolNameS == null) schoolNameS = "";
      schoolNameS = schoolNameS.trim();
      sysFile = new SysFile(this.myMasterM);

      // Returning here leaves the frame unbuilt and hidden. The caller still receives the object.
      if(myYearS.equals(""))
      {
         myDialog = new showDialog(getContentPane(),"Year is blank, contact your system administrator !!!", true);
         return;  // IF ERROR DETECTED, DO NOT PROCEED !!!
      }

      try
      {
         // Formats today's date in the default time zone as MM/dd/yyyy.
         Calendar cal = Calendar.getInstance(TimeZone.getDefault());
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
         sdf.setTimeZone(TimeZone.getDefault());
         currDateS = sdf.format(cal.getTime());
         currDateS = currDateS.trim();
      }
      catch(Exception getcurrdate)
      {
         System.out.println("exception getcurrdate is:  " + getcurrdate);
      }

      try
      {
         // A failure in jbInit is only printed. The frame is shown and the dialog opened
         // regardless.
         jbInit();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      // The options dialog is created with the default non-modal setting, so the constructor
      // returns while the dialog is still open.
      setVisible(true);
      doOptionsDialog();

   }

   /**
    * Normalizes the identifiers, picks ssdistrictB, lays out the header fields and the button bar,
    * wires the buttons, and builds an empty placeholder table.
    */
   private void jbInit()
   throws Exception
   {

      if(this.schoolNumS == null) this.schoolNumS = "";
      this.schoolNumS = this.schoolNumS.trim();

      if(this.schoolDistS == null) this.schoolDistS = "";
      this.schoolDistS = this.schoolDistS.trim();

      if(this.schoolNameS == null) this.schoolNameS = "";
      this.schoolNameS = this.schoolNameS.trim();

      // These three district codes set ssdistrictB. Every other district leaves it false.
      if(this.schoolDistS.equals("101") || this.schoolDistS.equals("102") || this.schoolDistS.equals("A01"))
      {
         ssdistrictB = true;
      }
      else
      {
         ssdistrictB = false;
      }

      getContentPane().setLayout(borderLayout1);
      jPanel1.setLayout(borderLayout2);
      // The title includes the version string from getVersion.
      setTitle("Staff Absence Form      EmpSubAbsenteeForm2   " + getVersion());

      // The frame takes the full screen width and the screen height minus 30 pixels.
      int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      setSize(screenWidth, screenHeight - 30);

      PoleLayout poleLayout = new PoleLayout();

      headerPanel.setLayout(poleLayout);
      headerPanel.setBackground(panelbg);

      OptionsB.addActionListener(new java.awt.event.ActionListener()
                                  {
                                     public void actionPerformed(ActionEvent e)
                                     {
                                        OptionsB_actionPerformed(e);
                                     }
                                  });
      // Policy opens the document editor. getPolicy's error message sends users there to create
      // the policy text that it reads.
      PolicyB.addActionListener(new java.awt.event.ActionListener()
                                 {
                                    public void actionPerformed(ActionEvent e)
                                    {
                                       PolicyB_actionPerformed(e);
                                    }
                                 });
      // Print sends the on-screen table to miscPrintJasperReport through printScreenToPrinter. It
      // does not use the signature form that PrintB_actionPerformed fills.
      PrintB.addActionListener(new java.awt.event.ActionListener()
                                {
                                   public void actionPerformed(ActionEvent e)
                                   {
                                      printScreenToPrinter();
                                   }
                                });
      // Quit only hides the frame.
      QuitB.addActionListener(new java.awt.event.ActionListener()
                               {
                                  public void actionPerformed(ActionEvent e)
                                  {
                                     QuitB_actionPerformed(e);
                                  }
                               });
      HelpB.addActionListener(new java.awt.event.ActionListener()
                               {
                                  public void actionPerformed(ActionEvent e)
                                  {
                                     HelpB_actionPerformed(e);
                                  }
                               });

      // The header fields are display-only. MakeFormsB_actionPerformed fills them, and
      // clearhisttable(true) blanks them.
      ToT.setEditable(false);
      ToT.setBorder(BorderFactory.createLoweredBevelBorder());
      ToT.setColumns(8);
      FromL.setText("From:");
      FromT.setEditable(false);
      FromT.setBorder(BorderFactory.createLoweredBevelBorder());
      FromT.setColumns(8);
      SSNL.setText("SSN:");
      SSNT.setEditable(false);
      SSNT.setBorder(BorderFactory.createLoweredBevelBorder());
      SSNT.setColumns(12);
      EmpClassL.setText("Class:");
      EmpCodeL.setText("Code:");
      EmpClassT.setEditable(false);
      EmpClassT.setBorder(BorderFactory.createLoweredBevelBorder());
      EmpClassT.setColumns(20);
      EmpCodeT.setEditable(false);
      EmpCodeT.setBorder(BorderFactory.createLoweredBevelBorder());
      EmpCodeT.setColumns(10);
      EmployeeNoL.setText("SID:");
      EmployeeNoT.setEditable(false);
      EmployeeNoT.setBorder(BorderFactory.createLoweredBevelBorder());
      EmployeeNoT.setColumns(7);
      ToL.setText("To:");
      SchoolL.setText("School:");
      SchoolT.setText(this.schoolNumS);
      SchoolT.setColumns(5);
      SchoolT.setBorder(BorderFactory.createLoweredBevelBorder());
      SchoolT.setEditable(false);
      EmployeeNameT.setEditable(false);
      EmployeeNameT.setBorder(BorderFactory.createLoweredBevelBorder());
      EmployeeNameT.setColumns(25);
      TimeL.setText("jLabel2");
      DateL.setText("jLabel1");
      EmployeeNameL.setText("Name:");
      headerPanel.setPreferredSize(new Dimension(787, 100));
      // The buttons go in the bottom bar, and the header panel sits above the table in the center
      // panel.
      getContentPane().add(jPanel3, BorderLayout.SOUTH);

      jPanel3.setBackground(panelbg);

      jPanel3.add(OptionsB, null);

      jPanel3.add(PolicyB, null);

      jPanel3.add(PrintB, null);

      jPanel3.add(QuitB, null);

      jPanel3.add(HelpB, null);

      getContentPane().add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(tablePanel, BorderLayout.CENTER);
      jPanel1.add(headerPanel, BorderLayout.NORTH);

      JPanel HeaderPanel1 = new JPanel(new FlowLayout());

      int[] HeaderPoles1 =
      {7, 30, 65, 85};
      // The poles for a row are set before that row's components are added with row and pole
      // constraints. Row 3 uses only poles 2 and 3, so From and To line up under Class and Code.
      poleLayout.setPoles(1, HeaderPoles1);
      headerPanel.add(SchoolL, "row=1,pole=1");
      headerPanel.add(SchoolT, "");
      headerPanel.add(EmployeeNameL, "row=1,pole=2");
      headerPanel.add(EmployeeNameT, "");
      int[] HeaderPoles2 = POLE_ALIGNMENT;
      poleLayout.setPoles(2, HeaderPoles2);
      headerPanel.add(SSNL, "row=2,pole=1");
      headerPanel.add(SSNT, "");
      headerPanel.add(EmpClassL, "row=2,pole=2");
      headerPanel.add(EmpClassT, "");
      headerPanel.add(EmpCodeL, "row=2,pole=3");
      headerPanel.add(EmpCodeT, "");
      headerPanel.add(EmployeeNoL, "row=2,pole=4");
      headerPanel.add(EmployeeNoT, "");
      int[] HeaderPoles3 = POLE_ALIGNMENT;
      poleLayout.setPoles(3, HeaderPoles3);
      headerPanel.add(FromL, "row=3,pole=2");
      headerPanel.add(FromT, "");
      headerPanel.add(ToL, "row=3,pole=3");
      headerPanel.add(ToT, "");

      if(sp != null) tablePanel.remove(sp);
      tablePanel.repaint();
      tablePanel.revalidate();

      // This order defines the model indexes used across the class: 0 Staff SSN, 1 Staff Name, 2
      // Cd, 3 and 4 the dates, 5 Days, 6 Hrs, 7 Reason, 8 Sub SSN, 9 Sub Name, 10 Sch and 11 Sub
      // Fund.
      headersV = new Vector(1,1);
      headersV.addElement("Staff SSN");
      headersV.addElement("Staff Name");
      headersV.addElement("Cd");
      headersV.addElement("Start Date");
      headersV.addElement("End Date");
      headersV.addElement("Days");
      headersV.addElement("Hrs");
      headersV.addElement("Reason");
      headersV.addElement("Sub SSN");
      headersV.addElement("Sub Name");
      headersV.addElement("Sch");
      headersV.addElement("Sub Fund");

      // Builds the placeholder table without blanking the header text, so SchoolT keeps the school
      // number set above.
      clearhisttable(false);

   }

   /**
    * Replaces the table with a single row of empty strings, one per header, so the column headers
    * show before any data is loaded. With cleartopBool true, it also blanks every header text
    * field. The new table is wired the same way as in the other rebuilds: a sorter, header-click
    * listener, ExcelAdapter, this frame as listener, and the fixed column widths.
    */
   void clearhisttable(boolean cleartopBool)
   {
      try
      {
         if(cleartopBool)
         {
            try
            {
               SchoolT.setText("");
               EmployeeNameT.setText("");
               SSNT.setText("");
               EmpClassT.setText("");
               EmpCodeT.setText("");
               EmployeeNoT.setText("");
               ToT.setText("");
               FromT.setText("");
            }
            catch(Exception cleartoperr)
            {
               System.out.println("in method 'clearhisttable', exception cleartoperr is:  " + cleartoperr);
            }
         }

         // One empty cell per header keeps the row as wide as the model reports, because
         // EmpTranModel.getValueAt indexes the row vector directly.
         Vector dummyV = new Vector(1,1);

         for(int ii = 0; ii < headersV.size(); ii++)
         {
            dummyV.addElement("");
         }

         Vector myrowsV = new Vector(1,1);
         myrowsV.addElement(dummyV);

         if(sp != null) tablePanel.remove(sp);
         tablePanel.repaint();
         tablePanel.revalidate();

         // The JTable reads through the TableSorter, which wraps the EmpTranModel, rather than
         // reading the model directly.
         EmpTranModel model = new EmpTranModel(myrowsV, headersV, myrowsV.size(), headersV.size());
         myTableSort = new TableSorter(model);
         historyTable = new JTable(myTableSort);

         historyTable.getTableHeader().setReorderingAllowed(false);
         myTableSort.addMouseListenerToHeaderInTable(historyTable);

         try
         {
            // Attaches an ExcelAdapter to the table. A failure is only logged, and the table is
            // still shown.
            new ExcelAdapter(historyTable);
         }
         catch(Exception setexceladapter)
         {
            System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
         }

         // Registering this frame as model listener is what lets tableChanged rebuild the table
         // after whole-table changes.
         historyTable.getModel().addTableModelListener(this);

         TableColumnModel HistoryTableColModel = historyTable.getColumnModel();
         HistoryTableColModel.addColumnModelListener(this);

         ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
         cellSelectionModel.addListSelectionListener(this);

         sp = new JScrollPane(historyTable);
         tablePanel.add(sp);
         // Auto-resize is off, so the fixed widths from setColumnSizes hold and the table scrolls
         // sideways instead of squeezing its columns.
         historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
         historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         setColumnSizes(historyTable);

      }
      catch(Exception clearhistbl)
      {
         System.out.println("in method 'clearhisttable', exception clearhistbl is:  " + clearhistbl);
      }
   }

   /**
    * Version label shown in the window title and in the screen printout footer.
    */
   public String getVersion()
   {
      return "v07.20.10.1 MLM";
   }

   /**
    * Builds and shows the Report Options dialog. It has From and To date fields opened through
    * showDate, the employee chooser filled from getData, the SID/SSN choice, the screen/printer
    * choice and an Ok button. Ok saves the choices with setOptions, hides the dialog and runs
    * MakeFormsB_actionPerformed. Closing the window saves the choices without running the query. A
    * new dialog is built on every call, and NameC is reassigned each time.
    */
   public void doOptionsDialog()
   {
      // These locals shadow the frame's jPanel1, jPanel3, borderLayout1 and flowLayout1 fields and
      // are used only inside the dialog.
      final JPanel panel1 = new JPanel();
      JPanel jPanel1 = new JPanel();
      JPanel jPanel2 = new JPanel();
      JPanel jPanel3 = new JPanel();
      JPanel jPanel4 = new JPanel();
      JPanel jPanel5 = new JPanel();
      BorderLayout borderLayout1 = new BorderLayout();
      FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER, 5, 10);
      FlowLayout flowLayout2 = new FlowLayout(FlowLayout.CENTER, 5, 10);
      FlowLayout flowLayout3 = new FlowLayout(FlowLayout.CENTER, 5, 20);
      FlowLayout flowLayout4 = new FlowLayout(FlowLayout.CENTER);
      FlowLayout flowLayout5 = new FlowLayout(FlowLayout.CENTER);
      panel1.setLayout(new BorderLayout());
      jPanel1.setLayout(flowLayout1);
      jPanel2.setLayout(flowLayout2);
      jPanel3.setLayout(new BorderLayout());
      jPanel4.setLayout(flowLayout4);
      jPanel5.setLayout(flowLayout5);

      JLabel DateFromL = new JLabel();
      JLabel DateToL = new JLabel();

      final JTextField DateFromT = new JTextField();
      // Pressing in the From field opens the date picker and stores the result in userfromodateS.
      // In HR mode it also rebuilds the employee list for that date.
      DateFromT.addMouseListener(new java.awt.event.MouseAdapter()
                               {
                                  public void mousePressed(MouseEvent me)
                                  {
                                     showDate(DateFromT);

                                     try
                                     {
                                        userfromodateS = DateFromT.getText();
                                     }
                                     catch(Exception getdatefromsel)
                                     {
                                        System.out.println("exception getdatefromsel is:  " + getdatefromsel.toString());
                                        getdatefromsel.printStackTrace();
                                     }

                                     if(userfromodateS == null) userfromodateS = "";
                                     userfromodateS = userfromodateS.trim();

                                     // A blank date only shows a warning. The rest of the handler
                                     // still runs.
                                     if(userfromodateS.equals(""))
                                     {
                                        String message = "No `FROM` date was found.\n\nPlease select a valid starting date.";
                                        JOptionPane.showMessageDialog(null, message, "STARTING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                                     }

                                     // In HR mode the list depends on the From date. forcereadBool
                                     // is raised around getData so the call skips both the cached
                                     // list and staffChooserRowsV and asks HR again.
                                     if(usingHRBool)
                                     {
                                        try
                                        {
                                           DisplayMessage dm = new DisplayMessage("Refreshing the employee list, please wait...");

                                           Vector myempsV = new Vector(1,1);
                                           // forcereadBool must be lowered after the call.
                                           // Otherwise later getData calls would keep bypassing
                                           // the cache.
                                           forcereadBool = true;
                                           myempsV = getData();
                                           forcereadBool = false;
                                           if(myempsV == null || myempsV.size() < 1)
                                           {
                                              myempsV.addElement("ALL STAFF");
                                           }

                                           System.out.println("size if myempsV is:  " + myempsV.size());
                                           // The combo is refilled item by item and reset to ALL
                                           // STAFF at index 0, so an earlier employee choice is
                                           // not kept.
                                           NameC.removeAllItems();

                                           for(int ntI = 0; ntI < myempsV.size(); ntI++)
                                           {
                                              String tteaS = myempsV.elementAt(ntI).toString();
                                              if(tteaS == null) tteaS = "";
                                              tteaS = tteaS.trim();
                                              NameC.addItem(tteaS);
                                           }

                                           // Index 0 makes ALL STAFF the selection after a
                                           // refresh.
                                           NameC.setSelectedIndex(0);
                                           NameC.repaint();
                                           NameC.revalidate();

                                           try
                                           {
                                              dm.setVisible(false);
                                              dm = null;
                                           }
                                           catch(Exception closedm)
                                           {
                                           }
                                        }
                                        catch(Exception rebuildstafflist)
                                        {
                                           System.out.println("in DateFromT action, exception rebuildstafflist is:  " + rebuildstafflist.toString());
                                           rebuildstafflist.printStackTrace();

                                           String msgS = "Problem updating the staff selection list.\n\nERROR:\n\n" + rebuildstafflist.toString();
                                           JOptionPane.showMessageDialog(null, msgS, "STAFF BUILD SELECTION ERROR", JOptionPane.ERROR_MESSAGE);
                                        }
                                     }
                                  }
                               });

      final JTextField DateToT = new JTextField();
      // The To field only records the picked date. Unlike From, it does not refresh the employee
      // list.
      DateToT.addMouseListener(new java.awt.event.MouseAdapter()
                             {
                                public void mousePressed(MouseEvent me)
                                {
                                   showDate(DateToT);

                                   try
                                   {
                                      usertodateS = DateToT.getText();
                                   }
                                   catch(Exception getdatefromsel)
                                   {
                                      System.out.println("exception getdatefromsel is:  " + getdatefromsel.toString());
                                      getdatefromsel.printStackTrace();
                                   }

                                   if(usertodateS == null) usertodateS = "";
                                   usertodateS = usertodateS.trim();

                                   if(usertodateS.equals(""))
                                   {
                                      String message = "No `TO` date was found.\n\nPlease select a valid ending date.";
                                      JOptionPane.showMessageDialog(null, message, "ENDING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                                   }

                                }
                             });

      DateFromT.setPreferredSize(new Dimension(70, 21));
      DateToT.setPreferredSize(new Dimension(70, 21));

      JLabel NameL = new JLabel();
      // getData runs here, so the first dialog may query the database before it appears. The call
      // also fills ssnHM, which the preselection below uses.
      NameC = new JComboBox(getData());
      NameC.setBorder(BorderFactory.createLoweredBevelBorder());
      NameC.setSize(new Dimension(150, 25));
      miscButton OkB = new miscButton("Ok");
      OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
      final JDialog d = new JDialog(thisFrame);
      d.setTitle("Options");

      // Closing the dialog with the window control saves the choices but skips
      // MakeFormsB_actionPerformed.
      d.addWindowListener(new WindowAdapter()
                              {
                                 public void windowClosing(WindowEvent e)
                                 {
                                    setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
                                 }
                              });


      // Each opening resets the output to screen and the ID choice to SID, whatever was picked
      // last time.
      toScreenB = true;
      sidnossnBG = new ButtonGroup();
      sidnossnBG.add(sidnoRB);
      sidnossnBG.add(ssnRB);
      sidnoRB.setSelected(true);
      sidnoRB.setToolTipText("Select to print employee sidno on hardcopies");
      sidnoRB.setBorder(BorderFactory.createLoweredBevelBorder());

      ssnRB.setSelected(false);
      ssnRB.setToolTipText("Select to print employee ssn on hardcopies");
      ssnRB.setBorder(BorderFactory.createLoweredBevelBorder());

      sidnossnPanel.add(sidnoRB);
      sidnossnPanel.add(ssnRB);

      // The two output buttons are not in a ButtonGroup. Their action handlers keep them exclusive
      // and set toScreenB.
      printerRadioScrnB.setSelected(true);

      printerRadioScrnB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioScrnB.addActionListener(new java.awt.event.ActionListener()
                                           {
                                              public void actionPerformed(ActionEvent e)
                                              {
                                                 RadioScrnB_actionPerformed(e);
                                              }
                                           });

      printerRadioPrinterB.setSelected(false);

      printerRadioPrinterB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioPrinterB.addActionListener(new java.awt.event.ActionListener()
                                              {
                                                 public void actionPerformed(ActionEvent e)
                                                 {
                                                    RadioPrinterB_actionPerformed(e);
                                                 }
                                              });


      OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
      // Order matters here. setOptions must write the preferences before
      // MakeFormsB_actionPerformed runs, because that method reads the preferences back instead of
      // reading the dialog fields.
      OkB.addActionListener(new java.awt.event.ActionListener()
                        {
                           public void actionPerformed(ActionEvent e)
                           {
                              setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
                              d.setVisible(false);
                              MakeFormsB_actionPerformed(e);
                           }
                        });

      DateFromL.setText("Date From:");
      DateToL.setText("    Date To:");

      String ssn = "";

      try
      {
         // Preselects the employee saved under the Name preference. The stored SSN is compared
         // with each ssnHM entry, and a match at key k selects combo item k + 1. Example: a match
         // at key 2 selects item 3. A saved NO_VALUE, or an SSN not in the list, leaves the combo
         // on its first item, ALL STAFF.
         ssn = mp.getPreference("EmpSubAbsenteeForm2", "Name");
      }
      catch(Exception getpref)
      {
         if(mp == null) getpref.printStackTrace();
      }

      if(ssn == null) ssn = "";
      ssn = ssn.trim();

      if(ssn != null )
      {
         for(int ii = 0; ii < ssnHM.size(); ii++)
         {
            String str = (String) ssnHM.get(new Integer(ii));
            if((str != null) && !str.equals(""))
            {
               str = str.trim();
               if(str.equals(ssn))
               {
                  NameC.setSelectedIndex(ii + 1);
                  break;
               }
            }
         }
      }
      else
      {
         NameC.setSelectedIndex(0);
      }

      NameL.setText("Name:");

      DateToT.setBorder(BorderFactory.createLoweredBevelBorder());
      DateFromT.setBorder(BorderFactory.createLoweredBevelBorder());

      // The date fields are prefilled with the last picked dates. These start as the pay dates
      // passed to the constructor.
      if(userfromodateS == null) userfromodateS = "";
      userfromodateS = userfromodateS.trim();

      if(userfromodateS.equals(""))
      {
         DateFromT.setText("");
      }
      else
      {
         DateFromT.setText(userfromodateS);
      }

      if(usertodateS == null) usertodateS = "";
      usertodateS = usertodateS.trim();

      if(usertodateS.equals(""))
      {
         DateToT.setText("");
      }
      else
      {
         DateToT.setText(usertodateS);
      }

      d.getContentPane().add(panel1);
      jPanel1.add(DateFromL);
      jPanel1.add(DateFromT);
      jPanel1.add(DateToL);
      jPanel1.add(DateToT);
      jPanel2.add(NameL);
      jPanel2.add(NameC);

      jPanel4.add(printerRadioScrnB);
      jPanel4.add(printerRadioPrinterB);
      jPanel5.add(OkB);

      // Dialog layout: the dates on top, the employee chooser in the middle, and the ID choice,
      // output choice and Ok button stacked at the bottom.
      jPanel3.add(sidnossnPanel, BorderLayout.NORTH);
      jPanel3.add(jPanel4, BorderLayout.CENTER);
      jPanel3.add(jPanel5, BorderLayout.SOUTH);
      panel1.add(jPanel1,BorderLayout.NORTH);
      panel1.add(jPanel2,BorderLayout.CENTER);
      panel1.add(jPanel3,BorderLayout.SOUTH);
      // The dialog gets a fixed position and a size of 350 by 225 pixels. setTitle here replaces
      // the earlier Options title.
      d.setLocation(250, 270);
      d.setSize(350,225);
      d.setTitle("Report Options");
      d.setVisible(true);
   }

   /**
    * Copies the dialog choices into dateFrom, dateTo and social, then writes them to the
    * preference store, using NO_VALUE for a blank date or for ALL STAFF. A combo index of -1
    * (nothing selected) returns after the dates are copied but before anything is saved.
    * MakeFormsB_actionPerformed then reads the earlier preferences.
    */
   public void setOptions(JTextField DateFrom, JTextField DateTo, int ind)
   {
      dateFrom = DateFrom.getText();
      dateTo = DateTo.getText();

      if(ind == -1)
      {
         return;
      }
      else
      {
         if(ind == 0)
         {
            social = NO_VALUE;
         }
         else
         {
            social = (String) ssnHM.get(new Integer(ind - 1));
         }
      }

      // For index 0 this looks up key -1, which the HashMap does not hold. ssn is then empty and
      // the Name preference becomes NO_VALUE, meaning ALL STAFF. For index 3 it reads key 2, the
      // SSN behind the fourth combo item.
      String ssn = (String) ssnHM.get(new Integer(ind - 1));

      // Blank or null dates become empty strings here, and are stored as NO_VALUE in the
      // preferences below.
      if( dateFrom != null && !dateFrom.equals("") )
      {
         dateFrom = dateFrom.trim();
      }
      else
      {
         dateFrom = "";
      }

      if( dateTo != null && !dateTo.equals("") )
      {
         dateTo = dateTo.trim();
      }
      else
      {
         dateTo = "";
      }

      if( ssn != null && !ssn.equals("") )
      {
         ssn = ssn.trim();
      }
      else
      {
         ssn = "";
      }

      // Each preference is written in its own try block, so one failed write does not stop the
      // others.
      try
      {
         if ( dateFrom != null && ! dateFrom.equals("") )
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "DateFrom", dateFrom);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }
         else
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "DateFrom", NO_VALUE);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }

         if ( dateTo != null && ! dateTo.equals("") )
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "DateTo", dateTo);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }
         else
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "DateTo", NO_VALUE);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }

         if ( ssn != null && ! ssn.equals("") )
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "Name", ssn);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }
         else
         {
            try
            {
               mp.setPreference("EmpSubAbsenteeForm2", "Name", NO_VALUE);
            }
            catch(Exception setpref)
            {
               setpref.printStackTrace();
            }
         }
      }
      catch ( Exception e )
      {
         e.printStackTrace();
         System.out.println("in 'setOptions', IO Exception e is:  ");
      }

   }

   /**
    * Keeps To Printer the opposite of To Screen, and sets toScreenB from the To Screen state.
    */
   void RadioScrnB_actionPerformed(ActionEvent ae)
   {
      toScreenB = printerRadioScrnB.isSelected();
      if (toScreenB)
      {
         printerRadioPrinterB.setSelected(false);
      }
      else
      {
         printerRadioPrinterB.setSelected(true);
      }
   }

   /**
    * Keeps To Screen the opposite of To Printer. Selecting To Printer ends with toScreenB false,
    * so MakeFormsB_actionPerformed prints the form after the query.
    */
   void RadioPrinterB_actionPerformed(ActionEvent ae)
   {
      toScreenB = printerRadioPrinterB.isSelected();

      if (toScreenB)
      {
         printerRadioScrnB.setSelected(false);
         toScreenB = false;
      }
      else
      {
         printerRadioScrnB.setSelected(true);
      }
   }

   /**
    * Acts only on events whose column is -1 (TableModelEvent.ALL_COLUMNS). It reads every row in
    * view order, sets aside the row whose Staff SSN contains TOTALS:, copies the other rows, and
    * rebuilds the table with the totals row appended last. The rebuilt table gets a new sorter,
    * ExcelAdapter, listeners and column widths, as in clearhisttable.
    */
   public void tableChanged(TableModelEvent e)
   {
      try
      {
         if (e.getColumn() == -1)
         {
            int lastRow = (historyTable.getRowCount());
            Vector colsV = new Vector(1,1);
            Vector rowsV = new Vector(1,1);

            Vector bottomV = null;

            String testTtlLineS = "";
            boolean ttlLineBool = false;

            // An empty table is left alone.
            if (lastRow > 0)
            {
               for(int nextRowI = 0; nextRowI < lastRow; nextRowI++)
               {
                  try
                  {
                     // Each value is fetched by header name through getColNumByHeadName, so the
                     // copy follows the column names rather than fixed view positions.
                     String teassnS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Staff SSN"));
                     if(teassnS == null) teassnS = "";
                     teassnS = teassnS.trim();

                     String teanameS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Staff Name"));
                     if(teanameS == null) teanameS = "";
                     teanameS = teanameS.trim();

                     String codeS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Cd"));
                     if(codeS == null) codeS = "";
                     codeS = codeS.trim();

                     String sdateS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Start Date"));
                     if(sdateS == null) sdateS = "";
                     sdateS = sdateS.trim();

                     String edateS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("End Date"));
                     if(edateS == null) edateS = "";
                     edateS = edateS.trim();

                     String daysS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Days"));
                     if(daysS == null) daysS = "";
                     daysS = daysS.trim();

                     String hrsabsS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Hrs"));
                     if(hrsabsS == null) hrsabsS = "";
                     hrsabsS = hrsabsS.trim();

                     String reaS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Reason"));
                     if(reaS == null) reaS = "";
                     reaS = reaS.trim();

                     String subssnS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Sub SSN"));
                     if(subssnS == null) subssnS = "";
                     subssnS = subssnS.trim();

                     String subnameS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Sub Name"));
                     if(subnameS == null) subnameS = "";
                     subnameS = subnameS.trim();

                     String rschoolS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Sch"));
                     if(rschoolS == null) rschoolS = "";
                     rschoolS = rschoolS.trim();

                     testTtlLineS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Staff SSN"));
                     if(testTtlLineS == null) testTtlLineS = "";
                     testTtlLineS = testTtlLineS.trim();

                     String subfundS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Sub Fund"));
                     if(subfundS == null) subfundS = "";
                     subfundS = subfundS.trim();

                     // If more than one row holds TOTALS:, only the last one seen is kept.
                     if(testTtlLineS.indexOf("TOTALS:") > -1)
                     {
                        ttlLineBool = true;
                     }
                     else
                     {
                        ttlLineBool = false;
                     }

                     if(ttlLineBool)
                     {
                        bottomV = new Vector(1,1);
                        bottomV.addElement(teassnS);
                        bottomV.addElement(teanameS);
                        bottomV.addElement(codeS);
                        bottomV.addElement(sdateS);
                        bottomV.addElement(edateS);
                        bottomV.addElement(daysS);
                        bottomV.addElement(hrsabsS);
                        bottomV.addElement(reaS);
                        bottomV.addElement(subssnS);
                        bottomV.addElement(subnameS);
                        bottomV.addElement(rschoolS);
                        bottomV.addElement(subfundS);
                     }
                     else
                     {
                        // Rows that pass this field test are copied in the same twelve-column
                        // order as headersV.
                        if(!codeS.equals("") || !teassnS.equals("") || !teanameS.equals("") || !subssnS.equals("") || !subnameS.equals("") || !sdateS.equals("") || !edateS.equals("") || !reaS.equals("") || !daysS.equals("") || !hrsabsS.equals("") || rschoolS.equals(""))
                        {
                           colsV = new Vector(1,1);
                           colsV.addElement(teassnS);
                           colsV.addElement(teanameS);
                           colsV.addElement(codeS);
                           colsV.addElement(sdateS);
                           colsV.addElement(edateS);
                           colsV.addElement(daysS);
                           colsV.addElement(hrsabsS);
                           colsV.addElement(reaS);
                           colsV.addElement(subssnS);
                           colsV.addElement(subnameS);
                           colsV.addElement(rschoolS);
                           colsV.addElement(subfundS);
                           rowsV.addElement(colsV);
                        }
                     }
                  }
                  catch(Exception firstLineEx)
                  {
                     // A row that cannot be read becomes a row of blanks, so every copied row
                     // still has twelve elements.
                     System.out.println("Exception firstLineEx is:  " + firstLineEx);

                     colsV = new Vector(1,1);
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement(" ");
                     colsV.addElement("");
                     colsV.addElement("");
                     rowsV.addElement(colsV);
                  }
               }

               // The saved totals row goes after all copied rows.
               if(bottomV != null)
               {
                  rowsV.addElement(bottomV);
               }

               if(sp != null) tablePanel.remove(sp);
               tablePanel.repaint();
               tablePanel.revalidate();
               // The new model is built from the values in view order, so that order becomes its
               // model order.
               EmpTranModel model = new EmpTranModel(rowsV, headersV, rowsV.size(), headersV.size());
               myTableSort = new TableSorter(model);
               historyTable = new JTable(myTableSort);

               // The rebuilt table is wired as in clearhisttable, including this frame as its
               // model listener.
               historyTable.getTableHeader().setReorderingAllowed(false);
               myTableSort.addMouseListenerToHeaderInTable(historyTable);

               try
               {
                  new ExcelAdapter(historyTable);
               }
               catch(Exception setexceladapter)
               {
                  System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
               }

               historyTable.getModel().addTableModelListener(this);

               TableColumnModel historyTableColModel = historyTable.getColumnModel();
               historyTableColModel.addColumnModelListener(this);

               ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
               cellSelectionModel.addListSelectionListener(this);

               sp = new JScrollPane(historyTable);
               tablePanel.add(sp);
               historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
               historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
               setColumnSizes(historyTable);

            }
         }
      }
      catch (Exception valueEx)
      {
         System.out.println("In 'tableChanged' of 'EmpSubAbsenteeForm2', valueEx is:  " + valueEx);
      }
   }

   /**
    * Scans the view's column names, trimmed, for an exact match and returns the first view index
    * found. It returns -1 for a blank name, an empty table, no match or any exception. Callers
    * pass the result straight to getValueAt without checking for -1.
    */
   int getColNumByHeadName(String headerS)
   {
      // returns the column number associated with the column header name passed

      try
      {
         if(headerS == null) headerS = "";
         headerS = headerS.trim();

         if(!headerS.equals(""))
         {
            try
            {
               if(historyTable.getColumnCount() > 0)
               {
                  for(int nextCol = 0; nextCol < historyTable.getColumnCount(); nextCol++)
                  {
                     String nextHeaderS = historyTable.getColumnName(nextCol);
                     if(nextHeaderS == null) nextHeaderS = "";
                     nextHeaderS = nextHeaderS.trim();

                     if(nextHeaderS.equals(headerS))
                     {
                        return nextCol;
                     }
                  }
                  // IF NO MATCH, RETURN 'NO COLUMN'
                  System.out.println("No matching column was found in method 'getColNumByHeadName' of 'EmpSubAbsenteeForm2', returning -1:");
                  return -1;
               }
               else
               {
                  return -1;
               }
            }
            catch(Exception ee1)
            {
               System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'EmpSubAbsenteeForm2', returning -1:\n exception is: \n" + ee1);
               return -1;
            }
         }
         else
         {
            return -1;
         }
      }
      catch(Exception ee)
      {
         System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'EmpSubAbsenteeForm2', returning -1:\n exception is: \n" + ee);
         return -1;
      }

   }

   /**
    * The selection and column-model callbacks are required by the listener interfaces and do
    * nothing.
    */
   public void valueChanged(ListSelectionEvent e)
   {
   }

   public void columnSelectionChanged(ListSelectionEvent e)
   {
   }

   public void columnMoved(TableColumnModelEvent e)
   {
   }

   public void columnRemoved(TableColumnModelEvent e)
   {
   }

   public void columnMarginChanged(ChangeEvent e)
   {
   }

   public void columnAdded(TableColumnModelEvent e)
   {
   }

   /**
    * Builds a list of "number - name" strings from the sponsor table for the current year and
    * district. The list is limited to this school unless centralOffice accepts the school number,
    * and central office lists start with a blank entry. Rows with a blank number or name are
    * dropped. A query failure shows a dialog and returns whatever was collected.
    */
   Vector getSchools()
   {
      Vector schoolsV = new Vector(1,1);
      try
      {
         String nextSchNumS = "";
         String nextSchNameS = "";

         Vector queryParamsV = new Vector(1,1);
         // Parameters are added in the same order as their placeholders: year, then the optional
         // school, then the district.
         String queryS = "select spyear, spschool, spname from ";
         queryS = queryS + "sponsor where spyear = ?";
         queryParamsV.addElement(myYearS);

         if(!centralOffice(schoolNumS))
         {
            queryS = queryS + " and spschool = ? ";
            queryParamsV.addElement(schoolNumS);
         }

         queryS = queryS + " and spdistrict = ?";
         queryParamsV.addElement(schoolDistS);
         queryS = queryS + " order by spname";
         ResultSet resSponsorRdbRS = executeBoundQuery(queryS, (String[]) queryParamsV.toArray(new String[0]), false);

         if(resSponsorRdbRS.first())
         {
            if(centralOffice(schoolNumS))
            {
               schoolsV.addElement(" ");
            }

            do
            {
               nextSchNumS = resSponsorRdbRS.getString("spschool");
               if(nextSchNumS == null) nextSchNumS = "";
               nextSchNumS = nextSchNumS.trim();

               nextSchNameS = resSponsorRdbRS.getString("spname");
               if(nextSchNameS == null) nextSchNameS = "";
               nextSchNameS = nextSchNameS.trim();

               if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
               {
                  schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
               }
            }
            while(resSponsorRdbRS.next());
         }
         else
         {
            // DO NOTHING, JUST RETURN AN EMPTY VECTOR
         }
      }
      catch(Exception e)
      {
         myDialog = new showDialog(getContentPane(), "Unable to get school numbers, contact your system administrator !!!", true);
      }

      return schoolsV;
   }

   /**
    * Returns the cached name list. It calls retrieveData when a forced read is requested or when
    * the cache is null or empty. retrieveData puts ALL STAFF in first, so once a list exists,
    * later calls reuse it.
    */
   public Vector getData()
   {
      if(forcereadBool)
      {
         return retrieveData();
      }

      if (data == null)
      {
         return retrieveData();
      }
      else if (data.isEmpty())
      {
         return retrieveData();
      }
      else
      {
         return data;
      }
   }

   /**
    * Rebuilds data, with ALL STAFF first, and ssnHM from one of three sources. In HR mode it uses
    * the caller's staffChooserRowsV, or a live HR lookup through EmpSubPost when a refresh is
    * forced or no rows were supplied. Outside HR mode it uses an empsub query. Each added name
    * gets the next counter value as its ssnHM key, which keeps the rule combo index = key + 1.
    */
   Vector retrieveData()
   {
      // The field is replaced with a new vector, so a caller holding the previous vector keeps the
      // old list.
      data = new Vector(1,1);

      data.addElement("ALL STAFF");

      boolean conterrshowBool = false;

      try
      {
         ResultSet rs = null;
         ResultSet staffResultsRS = null;
         String strSQL = "";
         String limitS = "";
         Vector sqlParamsV = new Vector(1,1);

         boolean hrbuiltBool = false;
         int counter = 0;

         if(currDateS == null) currDateS = "";
         currDateS = currDateS.trim();

         GregorianCalendar currdateC = null;

         // Tries a yyyy-MM-dd layout first. currDateS is MM/dd/yyyy, so the first parse throws and
         // the fallback reads the month from positions 0-1, the day from 3-4 and the year from
         // position 6 on.
         try
         {
            currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0, 4)), Integer.parseInt(currDateS.trim().substring(5, 7)) - 1, Integer.parseInt(currDateS.trim().substring(8)));
         }
         catch(Exception createstartcalEx)
         {
            try
            {
               currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)), Integer.parseInt(currDateS.trim().substring(0, 2)) -1, Integer.parseInt(currDateS.trim().substring(3, 5)));
            }
            catch(Exception createstartcalEx2)
            {
               // DO NOTHING FOR NOW
            }
         }

         if(usingHRBool)
         {
            // The caller-supplied rows are used unless a refresh is forced.
            if(!forcereadBool && staffChooserRowsV != null && staffChooserRowsV.size() > 0)
            {
               for(int nxtI = 0; nxtI < staffChooserRowsV.size(); nxtI++)
               {
                  String lnameS = "";
                  String fnameS = "";
                  String ssnS = "";
                  String midnameS = "";

                  Vector tmpV = new Vector(1,1);
                  try
                  {
                     tmpV = (Vector) staffChooserRowsV.elementAt(nxtI);
                     lnameS = tmpV.elementAt(0).toString();
                     fnameS = tmpV.elementAt(1).toString();
                     ssnS = tmpV.elementAt(4).toString();

                     // A space in the first name splits off the middle name. Example: ANN MARIE
                     // gives the first name ANN and, after trimming, the middle name MARIE.
                     if(fnameS.indexOf(" ", 0) > -1)
                     {
                        try
                        {
                           midnameS = fnameS.substring(fnameS.indexOf(" ", 0), fnameS.length());
                           fnameS = fnameS.substring(0, fnameS.indexOf(" ", 0));
                        }
                        catch(Exception extmname)
                        {
                           System.out.println("exception extmname is:  " + extmname.toString());
                        }
                     }


                     if(fnameS == null) fnameS = "";
                     fnameS = fnameS.trim();

                     if(midnameS == null) midnameS = "";
                     midnameS = midnameS.trim();

                     String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");

                     if(MiscFunctions.nullCheck(ssnS))
                     {
                        ssnS = ssnS.trim();
                     }

                     // The counter advances only when a name is added, so the keys stay aligned
                     // with the combo positions even when a row throws before this point.
                     ssnHM.put(new Integer(counter), ssnS);
                     data.addElement(formattedName);
                     counter++;
                     hrbuiltBool = true;
                  }
                  catch(Exception buildhrlist)
                  {
                     System.out.println("exception buildhrlist is:  " + buildhrlist);
                  }

               }
            }
            else
            {
               Vector empsV = new Vector(1,1);
               // EmpSubPost is created only to build the HR list, and is disposed right after the
               // call.
               EmpSubPost esp = new EmpSubPost();

               Vector hrfunds = new Vector(1,1);

               // Asks HR for the staff list as of userfromodateS, for this school and district and
               // for the chosen staff types and contract year.
               empsV = esp.createStaffSubChooserVectorFromHR("staff", userfromodateS, null, schoolNumS, schoolDistS, empmastConn, ssdistrictB, staffseltypesV, usercontyrS);
               try
               {
                  esp.dispose();
                  esp = null;
               }
               catch(Exception closeempsubpost)
               {
               }

               if(empsV != null && empsV.size() > 0)
               {
                  for(int eI = 0; eI < empsV.size(); eI++)
                  {
                     Vector eV = new Vector(1,1);
                     eV = (Vector) empsV.elementAt(eI);

                     String elnameS = eV.elementAt(0).toString();
                     String fmidnameS = eV.elementAt(1).toString();
                     String ssnS = eV.elementAt(4).toString();

                     if(elnameS == null) elnameS = "";
                     elnameS = elnameS.trim();

                     if(fmidnameS == null) fmidnameS = "";
                     fmidnameS = fmidnameS.trim();

                     if(ssnS == null) ssnS = "";
                     ssnS = ssnS.trim();

                     ssnHM.put(new Integer(counter), ssnS);
                     // Here the display name is the last name and the first/middle field joined by
                     // a space, not the formatted name that the other paths build.
                     data.addElement(elnameS + " " + fmidnameS);
                     counter++;
                  }
               }

               // hrbuiltBool marks that HR supplied the list, which skips the empsub query below.
               hrbuiltBool = true;
            }
         }
         else
         {
            // Excludes employees whose esempcode is S, empty or null. Outside central office, and
            // without showAllTeasbool, only rows for this school and rows with school 000 are
            // kept.
            strSQL = "SELECT esfname, eslname, esmidname, esssn FROM empsub ";
            strSQL = strSQL + "WHERE (esempcode <> 'S' and esempcode is not null and esempcode <> '')";

            if(!centralOffice(schoolNumS) && !showAllTeasbool)
            {
               strSQL = strSQL + " AND (esschool = ? ";
               strSQL = strSQL + " OR esschool = '000') ";
               sqlParamsV.addElement(schoolNumS);
            }

            strSQL = strSQL + " AND esdistct = ? ";
            sqlParamsV.addElement(schoolDistS);
            strSQL = strSQL + " ORDER BY eslname, esfname, esmidname";
         }

         strSQL = strSQL.trim();

         try
         {
            schoolName = schoolNameS;

            if (schoolName != null)
            {
               schoolName = schoolName.trim();
            }

            DisplayMessage dm = null;

            // The query below runs only outside HR mode. In HR mode the list was already built
            // above.
            if(!hrbuiltBool && !usingHRBool)
            {
               // The progress messages are swapped stage by stage, so one is visible while the
               // query runs and another while the list is built.
               dm = new DisplayMessage("Building the selection list, please wait...");
               System.out.println("in 'EmpSubAbsenteeForm2.java', method retrieveData strSQL is:  " + strSQL);

               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch(Exception closedm)
               {
               }

               dm = new DisplayMessage("Selecting the employees, please wait...");

               if(!usingHRBool)
               {
                  rs = executeBoundQuery(strSQL, (String[]) sqlParamsV.toArray(new String[0]), usecOfficeBool);
               }
               else
               {
                  rs = executeBoundQuery(strSQL, (String[]) sqlParamsV.toArray(new String[0]), true);
               }

               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch(Exception closedm)
               {
               }

               try
               {
                  // With no result or no rows, the method returns a list that holds only ALL
                  // STAFF.
                  if(rs == null || !rs.first() )
                  {
                     return data;
                  }
               }
               catch(Exception checkforemps)
               {
                  System.out.println("in method 'retrieveData()' of EmpSubAbsenteeForm2.java, exception checkformemps is:  " + checkforemps);
                  return data;
               }

               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch(Exception closedm)
               {
               }

               dm = new DisplayMessage("Building the selection list, please wait...");
               if(!usingHRBool)
               {
                  do
                  {
                     String fnameS = "";
                     String lnameS = "";
                     String midnameS = "";

                     try
                     {
                        fnameS = rs.getString("esfname");
                        lnameS = rs.getString("eslname");
                        midnameS = rs.getString("esmidname");
                     }
                     catch(Exception getempname)
                     {
                        System.out.println("exception getempname is:  " + getempname.toString());
                        getempname.printStackTrace();
                     }

                     if(fnameS == null) fnameS = "";
                     fnameS = fnameS.trim();

                     if(lnameS == null) lnameS = "";
                     lnameS = lnameS.trim();

                     if(midnameS == null) midnameS = "";
                     midnameS = midnameS.trim();

                     String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");

                     String ssn = rs.getString("esssn");
                     if(MiscFunctions.nullCheck(ssn))
                     {
                        ssn = ssn.trim();
                     }

                     // The SSN is stored even when it is null, so the key still matches the combo
                     // position of its name.
                     ssnHM.put(new Integer(counter), ssn);
                     data.addElement(formattedName);
                     counter++;
                  }
                  while(rs.next());

                  try
                  {
                     dm.setVisible(false);
                     dm = null;
                  }
                  catch(Exception closedm)
                  {
                  }

                  // The non-HR path returns here after all rows are added.
                  return data;
               }

               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch(Exception closedm)
               {
               }
            }

            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch(Exception closedm)
            {
            }

         }
         catch (SQLException e)
         {
            // A SQL failure here returns null without a dialog, and getData passes that null on to
            // its caller.
            return null;
         }

      }
      catch(Exception retdataerr)
      {
         System.out.println("in method 'retrieveData()', exception retdataerr is:  " + retdataerr);
         // Any other failure shows a dialog and falls through to return whatever list was built.
         myDialog = new showDialog(getContentPane(), "Problem fetching employee master records.\n\nERROR\n\n:" + retdataerr.toString(), true);
      }

      try
      {
         if(data == null)
         {
            data = new Vector(1,1);
            data.addElement("ALL STAFF");
         }
      }
      catch(Exception checkdataerr)
      {
         System.out.println("in method 'retrieveData()', exception checkdataerr is:  " + checkdataerr);
      }

      return data;
   }

   /**
    * Creates a DocumentEditor on the master connection. A failure shows a dialog and logs a
    * message.
    */
   void PolicyB_actionPerformed(ActionEvent e)
   {
      DocumentEditor docEdit = null;

      try
      {
         docEdit = new DocumentEditor(Master.getConnection());
      }
      catch (Exception docEditEx)
      {
         myDialog = new showDialog(getContentPane(),"Unable to get the Document Editor - contact PAMS",true);
         System.out.println("unable to process document editor");
         return;
      }
   }

   /**
    * Runs the report. It reloads the chosen employee and dates from the preferences, fills the
    * header fields for that employee, queries empt0001 for the matching absences, and rebuilds the
    * table with one row per transaction plus a TOTALS row. Then it prints the Jasper form if To
    * Printer was chosen. Names, codes and SIDs are resolved against one result set of every
    * employee in the district, scanned again from the first row for each lookup. Early returns
    * leave the previous table in place.
    */
   void MakeFormsB_actionPerformed(ActionEvent e)
   {
      boolean fromDateValid = false;
      boolean toDateValid = false;

      // social is reloaded from the preference written by setOptions. A value that
      // MiscFunctions.nullCheck rejects ends the run before any query.
      social = null;

      try
      {
         social = mp.getPreference("EmpSubAbsenteeForm2", "Name");
      }
      catch(Exception getpref)
      {
         if(mp == null) getpref.printStackTrace();
      }

      if(social == null) social = "";
      social = social.trim();

      if(!MiscFunctions.nullCheck(social))
      {
         System.out.println("social is null or empty.");
         return;
      }

      String dfromS = "";
      try
      {
         dfromS = mp.getPreference("EmpSubAbsenteeForm2", "DateFrom");
      }
      catch(Exception getpref)
      {
         if(mp == null) getpref.printStackTrace();
      }

      if(dfromS == null) dfromS = "";
      dfromS = dfromS.trim();

      // A date counts as valid only when its preference exists and is not NO_VALUE. Both dates
      // must be valid for the date filter to apply.
      if(MiscFunctions.nullCheck(dfromS))
      {
         if(dfromS.equals(NO_VALUE))
         {
            fromDateValid = false;
         }
         else
         {
            fromDateValid = true;
         }
      }

      String dtoS = "";
      try
      {
         dtoS = mp.getPreference("EmpSubAbsenteeForm2", "DateTo");
      }
      catch(Exception getpref)
      {
         if(mp == null) getpref.printStackTrace();
      }

      if(dtoS == null) dtoS = "";
      dtoS = dtoS.trim();

      if(MiscFunctions.nullCheck(dtoS))
      {
         if(dtoS.equals(NO_VALUE))
         {
            toDateValid = false;
         }
         else
         {
            toDateValid = true;
         }
      }

      // The run stops when the emp_class codes cannot be loaded.
      empClass = myMasterM.getCodeReader().getCodes("emp_class", true);

      if (empClass == null)
      {
         System.out.println("in method 'MakeFormsB_actionPerformed()', empClass is null.");
         System.out.println("Please check the manual to see the codes");
         System.out.println("are present in the Manual and all are correct.");
         return;
      }

      ResultSet empmastRS = null;

      try
      {
         String query1 = "";

         // One query fetches every employee in the district. Later steps find people by SSN in
         // this result instead of querying once per person.
         if(usingHRBool)
         {
            query1 = "SELECT recnum, pefirstname, pelastname, pessn, pejobclass, pesid, pemiddlename FROM personalinfo where pedistrict = ? ";
            empmastRS = executeBoundQuery(query1, new String[] {schoolDistS}, usecOfficeBool);
         }
         else
         {
            query1 = "SELECT esschool, eslname, esfname, esmidname, esssn, esempclass, esstaffid, esempcode, eschar0, eschar8 FROM empsub where esdistct = ? ";
            empmastRS = executeBoundQuery(query1, new String[] {schoolDistS}, true);
         }

         // A null result ends the run with a dialog. An empty result takes the else branch at the
         // end of this block instead.
         if (empmastRS == null)
         {
            myDialog = new showDialog(getContentPane(),"No records were selected for the setup you entered !!!",true);
            return;
         }

         // The header fields are filled from an employee record only when the district has at
         // least one employee row.
         if (empmastRS.first())
         {
            int counter = 0;

            if(schoolDistS == null) schoolDistS = "";
            schoolDistS = schoolDistS.trim();

            empCodes = new TreeMap();

            if(!schoolDistS.equals(""))
            {
               try
               {
                  empCodes = myMasterM.getCodeReader().getCodes("emp_code_" + schoolDistS);
               }
               catch(Exception getdistempcodesex)
               {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', getdistempcodesex is:  " + getdistempcodesex);
               }
            }

            // Falls back to the generic emp_code index when the district-specific one is missing
            // or has fewer than two entries.
            if(empCodes == null || empCodes.size() < 2)
            {
               System.out.println("in method 'MakeFormsB_actionPerformed()', did not find a manual.txt index value for emp_code_" + schoolDistS);
               System.out.println("trying to default to original 'emp_code'");

               try
               {
                  empCodes = myMasterM.getCodeReader().getCodes("emp_code");
               }
               catch(Exception getdistempcodesex2)
               {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', getdistempcodesex2 is:  " + getdistempcodesex2);
               }
            }


            if(empCodes == null || empCodes.size() < 2)
            {
               System.out.println("in method 'MakeFormsB_actionPerformed()', empCodes is null or size is less than 2");
            }

            String lnameS = "";
            String fnameS = "";
            String class1S = "";
            String class2S = "";
            String char0S = "";
            String code = "";
            String staffidS = "";
            String objfunctS = "";
            String empclassS = "";
            String scrschnumS = "";
            String midnameS = "";

            if(usingHRBool)
            {
               try
               {
                  do
                  {
                     String curssnS = empmastRS.getString("pessn");
                     if(curssnS == null) curssnS = "";
                     curssnS = curssnS.trim();

                     // For ALL STAFF, social holds NO_VALUE and is compared like any SSN. The ALL
                     // STAFF header text is set further down.
                     if (curssnS.equals(social))
                     {
                        lnameS = empmastRS.getString("pelastname");
                        fnameS = empmastRS.getString("pefirstname");
                        midnameS = empmastRS.getString("pemiddlename");
                        code = empmastRS.getString("pejobclass");
                        if(code == null) code = "";

                        if(!code.equals(""))
                        {
                           try
                           {
                              // pejobclass holds the code in its first nine characters and the
                              // class in the rest. Example: ABCDEFGHIJK gives the code ABCDEFGHI
                              // and the class JK. A value of nine characters or fewer is used
                              // whole as the code.
                              if(code.length() > 9)
                              {
                                 try
                                 {
                                    empclassS = code.substring(9, code.length());
                                    code = code.substring(0, 9);
                                 }
                                 catch(Exception extcls)
                                 {
                                    System.out.println("exception extcls is:  " + extcls);
                                 }
                              }
                           }
                           catch(Exception getclasserr)
                           {
                              System.out.println("exception getclasserr is:  " + getclasserr);
                           }
                        }

                        staffidS = empmastRS.getString("pesid");

                        objfunctS = "";
                        break;
                     }
                  }
                  while (empmastRS.next());
               }
               catch(Exception fetchscrninfo)
               {
                  System.out.println("exception fetchscrninfo is:  " + fetchscrninfo);
               }
            }
            else
            {
               try
               {
                  do
                  {
                     String curssnS = empmastRS.getString("esssn");
                     if(curssnS == null) curssnS = "";
                     curssnS = curssnS.trim();

                     if (curssnS.equals(social))
                     {
                        lnameS = empmastRS.getString("eslname");
                        fnameS = empmastRS.getString("esfname");
                        midnameS = empmastRS.getString("esmidname");
                        class1S = empmastRS.getString("esempclass");
                        class2S = empmastRS.getString("eschar0");
                        code = empmastRS.getString("esempcode");
                        staffidS = empmastRS.getString("esstaffid");
                        objfunctS = empmastRS.getString("eschar8");
                        scrschnumS = empmastRS.getString("esschool");
                        break;
                     }
                  }
                  while (empmastRS.next());
               }
               catch(Exception fetchempsubmasterinfo)
               {
                  System.out.println("exception fetchempsubmasterinfo is:  " + fetchempsubmasterinfo);
               }
            }

            // Every looked-up value is made non-null and trimmed before it is displayed.
            if(lnameS == null) lnameS = "";
            lnameS = lnameS.trim();

            if(fnameS == null) fnameS = "";
            fnameS = fnameS.trim();

            if(staffidS == null) staffidS = "";
            staffidS = staffidS.trim();

            if(code == null) code = "";
            code = code.trim();

            if(objfunctS == null) objfunctS = "";
            objfunctS = objfunctS.trim();

            if(empclassS == null) empclassS = "";
            empclassS = empclassS.trim();

            if(scrschnumS == null) scrschnumS = "";
            scrschnumS = scrschnumS.trim();

            if(midnameS == null) midnameS = "";
            midnameS = midnameS.trim();

            String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");
            EmployeeNameT.setText(formattedName);

            // Outside HR mode the school field shows the employee's own esschool. In HR mode it
            // shows this screen's school number.
            if(!usingHRBool)
            {
               SchoolT.setText(scrschnumS);
            }
            else
            {
               SchoolT.setText(schoolNumS);
            }

            // ALL STAFF shows an empty SSN and the text ALL STAFF in the name field.
            if(!MiscFunctions.nullCheck(social))
            {
               SSNT.setText("");
               System.out.println("social was null **********");

            }
            else if(!social.equals(NO_VALUE))
            {
               SSNT.setText(social);
            }
            else
            {
               SSNT.setText("");
               EmployeeNameT.setText("ALL STAFF");
            }

            if(class1S == null) class1S = "";
            class1S = class1S.trim();

            if(class2S == null) class2S = "";
            class2S = class2S.trim();

            String tmpclassS = "";

            // The class is eschar0 followed by esempclass when eschar0 is set, and esempclass
            // alone otherwise. A non-empty eschar8 replaces it, and outside HR mode the old
            // esempclass is then added as (OBS.class). Example: eschar0 X and esempclass Y give
            // XY; adding eschar8 Z shows Z (OBS.Y).
            if(class2S.length() < 1)
            {
               tmpclassS = class1S;
            }
            else
            {
               tmpclassS = class2S + class1S;
            }

            boolean showoldclassBool = false;

            if(!objfunctS.equals(""))
            {
               tmpclassS = objfunctS;
               if(!class1S.equals("") && !usingHRBool)
               {
                  showoldclassBool = true;
               }
            }

            // In HR mode the class field shows the part of pejobclass after the first nine
            // characters.
            if(usingHRBool)
            {
               EmpClassT.setText(empclassS);
            }
            else if(!showoldclassBool)
            {
               EmpClassT.setText(tmpclassS);
            }
            else
            {
               EmpClassT.setText(tmpclassS + " (OBS." + class1S + ")");
            }

            try
            {
               if(usingHRBool)
               {
                  EmpCodeT.setText(code);
               }
               else
               {
                  String[] c = new String[1];

                  // A code not found in empCodes shows as the code followed by Other, and the
                  // literal text null shows as blank. A known code shows element 0 of its
                  // description array.
                  if(!empCodes.containsKey(code))
                  {
                     if(!code.equals("null"))
                     {
                        EmpCodeT.setText(code + " Other");
                     }
                     else
                     {
                        EmpCodeT.setText("");
                     }
                  }
                  else
                  {
                     c = (String[]) empCodes.get(code);
                     if (c == null)
                     {
                        System.out.println("c is null.  Check to see if the empCodes");
                        System.out.println("are in the Manual and are correct.");
                        // A known code with a null entry stops the whole run before any
                        // transaction is read.
                        return;
                     }
                     EmpCodeT.setText(c[0]);
                  }
               }
            }
            catch (Exception exc)
            {
               System.out.println(exc);
               return;
            }

            // The SID field shows pesid in HR mode and esstaffid otherwise.
            EmployeeNoT.setText(staffidS);

            if (dtoS.equals(NO_VALUE))
            {
               // A NO_VALUE date shows as an empty field.
               ToT.setText(null);
            }
            else
            {
               ToT.setText(dtoS);              // END DATE
            }

            if (dfromS.equals(NO_VALUE))
            {
               FromT.setText(null);
            }
            else
            {
               FromT.setText(dfromS);              // START DATE
            }

         }
         else
         {
            // When no employees are found, a specific employee ends the run with a dialog. ALL
            // STAFF continues with the school number and blank employee fields.
            if (!social.equals(NO_VALUE))
            {
               System.out.println("in method 'MakeFormsB_actionPerformed()'...");
               System.out.println("The table returned empty for social: '" + social + "'. empmastRS.next() did not return true");
               System.out.println("Employee posted for current transaction may");
               System.out.println("not belong to the current school.");
               String tmpmsgS = "Unable to find employee record for\nemployee with ssn: " + social + "\n\nVerify that this employee master\nrecord has your school number and is active.";
               myDialog = new showDialog(getContentPane(), tmpmsgS, true);
               return;
            }

            SchoolT.setText(schoolNumS);
            EmployeeNameT.setText("ALL STAFF");
            SSNT.setText("");
            EmpClassT.setText("");
            EmpCodeT.setText("");
            EmployeeNoT.setText("");

            if (dtoS.equals(NO_VALUE))
            {
               ToT.setText(null);
            }
            else
            {
               ToT.setText(dtoS);              // END DATE
            }

            if (dfromS.equals(NO_VALUE))
            {
               FromT.setText(null);
            }
            else
            {
               FromT.setText(dfromS);              // START DATE
            }

         }

      }
      catch(Exception procemp)
      {
         System.out.println("in method 'MakeFormsB_actionPerformed()', exception procemp is:  " + procemp);
      }

      try
      {
         // Reason codes come from emp_absence_code followed by an underscore and the district,
         // with a fallback to plain emp_absence_code. Fewer than five entries only prints a
         // warning.
         String absenceIndexS = "emp_absence_code";
         if(schoolDistS == null) schoolDistS = "";
         schoolDistS = schoolDistS.trim();

         if(!schoolDistS.equals(""))
         {
            absenceIndexS = absenceIndexS + "_" + schoolDistS;
         }

         reasonCodes = myMasterM.getCodeReader().getCodes(absenceIndexS, true);

         if (reasonCodes == null)
         {
            reasonCodes = myMasterM.getCodeReader().getCodes("emp_absence_code");
            if (reasonCodes == null)
            {
               System.out.println("in method 'MakeFormsB_actionPerformed()', reasonCodes is null");
               return;
            }
         }

         if(reasonCodes.size() < 5)
         {
            System.out.println("in method 'MakeFormsB_actionPerformed()', Check absence codes in manual.");
         }

         if(empmastConn == null)
         {
            empmastConn = Master.getCOConnection();
         }

         Vector query2ParamsV = new Vector(1,1);
         // The transaction query always filters by district. The school, staff and date filters
         // are added together with their bound parameters, whose order must match the
         // placeholders.
         String query2 = "SELECT etsdate, etedate, etdays, ethrs, etrcode, etsubssn, etteassn, etchar0, etchar1, etchar2, etchar3, etschool, etsubfundsource7 FROM empt0001 WHERE etdistrict = ? ";
         query2ParamsV.addElement(schoolDistS);

         if(!centralOffice(schoolNumS))
         {
            query2 = query2 + "AND etschool = ? ";
            query2ParamsV.addElement(schoolNumS);
         }

         // A specific employee adds a staff filter. ALL STAFF (NO_VALUE) reads every staff member
         // in scope.
         if(!social.equals("") && !social.equals(NO_VALUE))
         {
            query2 = query2 + "and etteassn = ? ";
            query2ParamsV.addElement(social);
         }

         // The date range applies to the start date etsdate only, and only when both dates are
         // valid. The ORDER BY is added in this branch, so without dates the query gives no
         // defined order.
         if(fromDateValid && toDateValid)
         {
            String fromDateS = emptdb.formatDate(dfromS);
            String toDateS = emptdb.formatDate(dtoS);

            query2 = query2 + " AND etsdate >= ? AND etsdate <= ?";
            // Each date goes through emptDB.formatDate and MiscFunctions.parseDate before it is
            // bound. Their exact formats come from those helpers.
            query2ParamsV.addElement(MiscFunctions.parseDate(fromDateS, 9, "/"));
            query2ParamsV.addElement(MiscFunctions.parseDate(toDateS, 9, "/"));

            fromDateValid = false;
            toDateValid = false;

            // One employee is sorted by start date, then substitute name. ALL STAFF is sorted by
            // staff name first, so each person's rows sit next to each other, which the per-staff
            // totals in getstaffforminfo rely on.
            if(!social.equals(NO_VALUE))
            {
               query2 = query2 + " ORDER BY etsdate, etsublname, etsubfname";
            }
            else
            {
               query2 = query2 + " ORDER BY etlname, etfname, etsdate, etsublname, etsubfname";
            }
         }

         System.out.println("in method 'MakeFormsB_actionPerformed()', query2 is:  " + query2);
         ResultSet rs = executeBoundQuery(query2, (String[]) query2ParamsV.toArray(new String[0]), true);

         if(rs == null)
         {
            System.out.println("in method 'MakeFormsB_actionPerformed()', query2 returned null.  Check to see if the");
            System.out.println("empt0001 table is present.");
            return;
         }

         int numRows = 0;

         Vector rowsV = new Vector(1,1);
         Vector singleRowV = new Vector(1,1);
         Vector colHeaderV = new Vector(1,1);

         colHeaderV.addElement("Staff SSN");
         colHeaderV.addElement("Staff Name");
         colHeaderV.addElement("Cd");
         colHeaderV.addElement("Start Date");
         colHeaderV.addElement("End Date");
         colHeaderV.addElement("Days");
         colHeaderV.addElement("Hrs");
         colHeaderV.addElement("Reason");
         colHeaderV.addElement("Sub SSN");
         colHeaderV.addElement("Sub Name");
         colHeaderV.addElement("Sch");
         colHeaderV.addElement("Sub Fund");

         // The run totals restart at zero for every fill.
         daysHashF = 0;
         hoursHashF = 0;

         if (rs.first())                      // RS has records
         {
            String schS = "";
            String subfundS = "";

            do
            {
               // A new row vector for each transaction. Columns are appended in headersV order,
               // starting with the staff SSN.
               singleRowV = new Vector(1,1);

               try
               {
                  schS = rs.getString("etschool");
                  if(schS == null) schS = "";
                  schS = schS.trim();

                  subfundS = rs.getString("etsubfundsource7");
                  if(subfundS == null) subfundS = "";
                  subfundS = subfundS.trim();

                  String tmp = "";

                  tmp = tmp + rs.getString("etteassn");
                  if(tmp == null) tmp = "";
                  tmp = tmp.trim();

                  // A transaction with a staff SSN takes its name and code from the employee
                  // result. Without one, three blanks fill the SSN, name and code columns.
                  if(!tmp.equals(""))
                  {
                     singleRowV.addElement(tmp);

                     String firstNameS = "";
                     String lastNameS = "";
                     String empcodeS = "";
                     String empclassS = "";
                     String midnameS = "";

                     // The employee result is rewound and scanned from the top for every
                     // transaction, so each lookup costs one pass over the district's employees.
                     if(empmastRS != null && empmastRS.first())
                     {
                        if(usingHRBool)
                        {
                           try
                           {
                              do
                              {
                                 String tmssnS = empmastRS.getString("pessn");
                                 if(tmssnS == null) tmssnS = "";
                                 tmssnS = tmssnS.trim();
                                 if(tmssnS.equals(tmp))
                                 {
                                    firstNameS = empmastRS.getString("pefirstname");
                                    if(firstNameS == null) firstNameS = "";
                                    firstNameS = firstNameS.trim();

                                    lastNameS = empmastRS.getString("pelastname");
                                    if(lastNameS == null) lastNameS = "";
                                    lastNameS = lastNameS.trim();

                                    midnameS = empmastRS.getString("pemiddlename");
                                    if(midnameS == null) midnameS = "";
                                    midnameS = midnameS.trim();

                                    empcodeS = empmastRS.getString("pejobclass");
                                    break;
                                 }
                              }
                              while(empmastRS.next());

                              if(empcodeS == null) empcodeS = "";

                              // In HR mode the Cd column shows the first nine characters of
                              // pejobclass. When issandsclientBool is set, it comes from the
                              // transaction's etchar2 instead.
                              if(!issandsclientBool)
                              {
                                 if(!empcodeS.equals(""))
                                 {
                                    try
                                    {
                                       if(empcodeS.length() > 9)
                                       {
                                          try
                                          {
                                             empcodeS = empcodeS.substring(0, 9);
                                             if(empcodeS == null) empcodeS = "";
                                             empcodeS = empcodeS.trim();
                                          }
                                          catch(Exception extcls)
                                          {
                                             System.out.println("exception extcls is:  " + extcls);
                                          }
                                       }
                                    }
                                    catch(Exception getclasserr)
                                    {
                                       System.out.println("exception getclasserr is:  " + getclasserr);
                                    }
                                 }
                              }
                              else
                              {
                                 empcodeS = "";
                                 // GET VALUE FOR 'CODE' FROM EMPT0001 FILE
                                 try
                                 {
                                    empcodeS = rs.getString("etchar2");
                                 }
                                 catch(Exception getsscodeerr)
                                 {
                                    System.out.println("exception getsscodeerr is:  " + getsscodeerr);
                                    System.out.println("was trying to get 'code' for Software and Services client from empt0001.");
                                 }

                                 if(empcodeS == null) empcodeS = "";
                                 empcodeS = empcodeS.trim();
                              }
                           }
                           catch(Exception getheaddemo)
                           {
                              System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo from HR is:  " + getheaddemo);
                              System.out.println("was trying to get name and emp code from HR for printing");
                           }
                        }
                        else
                        {
                           try
                           {
                              do
                              {
                                 String tmssnS = empmastRS.getString("esssn");
                                 if(tmssnS == null) tmssnS = "";
                                 tmssnS = tmssnS.trim();
                                 if(tmssnS.equals(tmp))
                                 {
                                    firstNameS = empmastRS.getString("esfname");
                                    if(firstNameS == null) firstNameS = "";
                                    firstNameS = firstNameS.trim();

                                    lastNameS = empmastRS.getString("eslname");
                                    if(lastNameS == null) lastNameS = "";
                                    lastNameS = lastNameS.trim();

                                    midnameS = empmastRS.getString("esmidname");
                                    if(midnameS == null) midnameS = "";
                                    midnameS = midnameS.trim();

                                    empcodeS = empmastRS.getString("esempcode");
                                    if(empcodeS == null) empcodeS = "";
                                    empcodeS = empcodeS.trim();

                                    break;
                                 }
                              }
                              while(empmastRS.next());
                           }
                           catch(Exception getheadempsubdemo)
                           {
                              System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo from JStaff is:  " + getheadempsubdemo);
                              System.out.println("was trying to get name and emp code from JStaff for printing");
                           }
                        }

                        // getFormattedName builds the display name from the first, last and middle
                        // parts.
                        String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                        if(formattedNameS == null) formattedNameS = "";
                        formattedNameS = formattedNameS.trim();

                        singleRowV.addElement(formattedNameS);
                        singleRowV.addElement(empcodeS);
                     }
                     else
                     {
                        singleRowV.addElement("");
                        singleRowV.addElement("");
                     }
                  }
                  else
                  {
                     singleRowV.addElement("");
                     singleRowV.addElement("");
                     singleRowV.addElement("");
                  }
               }
               catch (Exception getnames)
               {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', exception getnames is:  " + getnames);
                  return;
               }

               String tmp = "";
               // Dates are converted by MiscFunctions.parseDate with 9 and a dash. The displayed
               // form comes from that helper.
               String myStartDateS = MiscFunctions.parseDate(rs.getString("etsdate"), 9, "-");
               if(myStartDateS == null) myStartDateS = "";
               myStartDateS = myStartDateS.trim();

               String myEndDateS = MiscFunctions.parseDate(rs.getString("etedate"), 9, "-");
               if(myEndDateS == null) myEndDateS = "";
               myEndDateS = myEndDateS.trim();

               // Days and hours are added to the run totals before they are turned into text with
               // Float's default formatting. Example: etdays 0.5 shows as 0.5, and 2 shows as 2.0.
               Float myDaysF = new Float(rs.getFloat("etdays"));
               daysHashF = daysHashF + rs.getFloat("etdays");

               String myDaysS = "";
               if( ! myDaysF.equals(null) )
               {
                  myDaysS = "";
                  myDaysS = myDaysS + myDaysF;
               }
               if(myDaysS == null) myDaysS = "";
               myDaysS = myDaysS.trim();

               Float myHrsF = new Float(rs.getFloat("ethrs"));
               hoursHashF = hoursHashF + rs.getFloat("ethrs");

               String myHrsS = "";
               if( ! myHrsS.equals(null) )
               {
                  myHrsS = "";
                  myHrsS = myHrsS + myHrsF;
               }
               if(myHrsS == null) myHrsS = "";
               myHrsS = myHrsS.trim();

               singleRowV.addElement(myStartDateS);
               singleRowV.addElement(myEndDateS);
               singleRowV.addElement(myDaysS);
               singleRowV.addElement(myHrsS);

               String rCode = rs.getString("etrcode");               // REASON
               if(rCode == null) rCode = "";
               rCode = rCode.trim();
               // Reason shows the description for etrcode, or a blank when the code is empty or
               // not found in reasonCodes.
               if (!rCode.equals(""))
               {
                  String[] desc = (String[]) reasonCodes.get(rCode);
                  if (desc != null)
                  {
                     singleRowV.addElement(desc[0]);
                  }
                  else
                  {
                     singleRowV.addElement("");
                  }
               }
               else
               {
                  singleRowV.addElement("");
               }

               String tmp1;
               try
               {
                  // A missing sub SSN is read as null and becomes the empty string below, so it
                  // takes the empty path.
                  tmp1 = rs.getString("etsubssn");
                  if(tmp1 == null) tmp1 = "";
                  tmp1 = tmp1.trim();

                  String firstNameS = "";
                  String lastNameS = "";
                  String midnameS = "";
                  // With a substitute SSN, the row gets that SSN and the name found in the
                  // employee result. Without one, it gets two blanks. The school and sub fund
                  // values come after these.
                  if (!tmp1.equals(""))
                  {
                     singleRowV.addElement(tmp1);

                     if(usingHRBool)
                     {
                        try
                        {
                           if(empmastRS != null && empmastRS.first())
                           {
                              do
                              {
                                 String tmssnS = empmastRS.getString("pessn");
                                 if(tmssnS == null) tmssnS = "";
                                 tmssnS = tmssnS.trim();
                                 if(tmssnS.equals(tmp1))
                                 {
                                    firstNameS = empmastRS.getString("pefirstname");
                                    if(firstNameS == null) firstNameS = "";
                                    firstNameS = firstNameS.trim();

                                    lastNameS = empmastRS.getString("pelastname");
                                    if(lastNameS == null) lastNameS = "";
                                    lastNameS = lastNameS.trim();

                                    midnameS = empmastRS.getString("pemiddlename");
                                    if(midnameS == null) midnameS = "";
                                    midnameS = midnameS.trim();

                                    break;
                                 }
                              }
                              while(empmastRS.next());

                              String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                              if(formattedNameS == null) formattedNameS = "";
                              formattedNameS = formattedNameS.trim();

                              singleRowV.addElement(formattedNameS);
                           }
                           else
                           {
                              singleRowV.addElement("");
                           }
                           singleRowV.addElement(schS);
                           singleRowV.addElement(subfundS);
                        }
                        catch(Exception getheaddemo2)
                        {
                           System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo2 from HR is:  " + getheaddemo2);
                           System.out.println("was trying to get name and emp code from HR for printing");
                           singleRowV.addElement("");
                        }
                     }
                     else
                     {
                        try
                        {
                           if(empmastRS != null && empmastRS.first())
                           {
                              do
                              {
                                 String tmssnS = empmastRS.getString("esssn");
                                 if(tmssnS == null) tmssnS = "";
                                 tmssnS = tmssnS.trim();
                                 if(tmssnS.equals(tmp1))
                                 {
                                    firstNameS = empmastRS.getString("esfname");
                                    if(firstNameS == null) firstNameS = "";
                                    firstNameS = firstNameS.trim();

                                    lastNameS = empmastRS.getString("eslname");
                                    if(lastNameS == null) lastNameS = "";
                                    lastNameS = lastNameS.trim();

                                    midnameS = empmastRS.getString("esmidname");
                                    if(midnameS == null) midnameS = "";
                                    midnameS = midnameS.trim();

                                    break;
                                 }
                              }
                              while(empmastRS.next());

                              String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                              if(formattedNameS == null) formattedNameS = "";
                              formattedNameS = formattedNameS.trim();

                              singleRowV.addElement(formattedNameS);
                           }
                           else
                           {
                              singleRowV.addElement("");
                           }
                        }
                        catch(Exception getheadempsubdemo2)
                        {
                           System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo2 from JStaff is:  " + getheadempsubdemo2);
                           System.out.println("was trying to get name and emp code from JStaff for printing");
                           singleRowV.addElement("");
                        }
                     }

                     singleRowV.addElement(schS);
                     singleRowV.addElement(subfundS);
                  }
                  else
                  {
                     singleRowV.addElement("");
                     singleRowV.addElement("");
                     singleRowV.addElement(schS);
                     singleRowV.addElement(subfundS);
                  }
               }
               catch (Exception ee)
               {
                  System.out.println(ee);
                  return;
               }
               tmp1 = "";

               rowsV.add(singleRowV);
               numRows++;
            }
            while (rs.next());
         }
         else                                 // RS has no records
         {
            // With no transactions, a dialog names the school (or gives a general message for
            // school 700), and the current table stays unchanged.
            if(schoolNumS.equals("700"))
            {
               myDialog = new showDialog(getContentPane(),"Transaction database returned empty !!!",true);
            }
            else
            {
               myDialog = new showDialog(getContentPane(),"Transaction database returned empty for school: " + schoolNumS,true);
            }
            return;
         }

         // The TOTALS row puts the marker in Staff SSN, the record count in Staff Name, and the
         // day and hour sums in Days and Hrs. Example: transactions of 1.0 and 0.5 days give Num
         // Recs: 2 and 1.5. tableChanged finds this row by its TOTALS: marker, and the print code
         // finds it by its last position.
         singleRowV = new Vector(1,1);
         singleRowV.addElement("TOTALS:");
         singleRowV.addElement("Num Recs:  " + numRows);
         singleRowV.addElement("");
         singleRowV.addElement("");
         singleRowV.addElement("");
         String tempHash = "";
         tempHash = tempHash + daysHashF;
         singleRowV.addElement(tempHash);
         tempHash = "";
         tempHash = tempHash + hoursHashF;
         singleRowV.addElement(tempHash);
         singleRowV.addElement("");
         singleRowV.addElement("");
         singleRowV.addElement("");
         singleRowV.addElement("");
         singleRowV.addElement("");

         rowsV.add(singleRowV);
         // numRows now counts the totals row too. The model size comes from rowsV, not from this
         // counter.
         numRows++;

         // The table is rebuilt as in clearhisttable, but with colHeaderV, which repeats the
         // twelve names of headersV.
         if(sp != null) tablePanel.remove(sp);
         tablePanel.repaint();
         tablePanel.revalidate();

         EmpTranModel model = new EmpTranModel(rowsV, colHeaderV, rowsV.size(), colHeaderV.size());

         myTableSort = new TableSorter(model);
         historyTable = new JTable(myTableSort);

         historyTable.getTableHeader().setReorderingAllowed(false);
         myTableSort.addMouseListenerToHeaderInTable(historyTable);

         // This frame listens to the new model, so tableChanged can keep the totals row last.
         historyTable.getModel().addTableModelListener(this);

         try
         {
            new ExcelAdapter(historyTable);
         }
         catch(Exception setexceladapter)
         {
            System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
         }

         TableColumnModel HistoryTableColModel = historyTable.getColumnModel();
         HistoryTableColModel.addColumnModelListener(this);

         ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
         cellSelectionModel.addListSelectionListener(this);

         sp = new JScrollPane(historyTable);
         tablePanel.add(sp);
         historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
         historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         setColumnSizes(historyTable);

         // PRINT HERE
         if(!toScreenB)
         {
            // With To Printer selected, the Jasper form is filled straight away from the table
            // just built.
            PrintB_actionPerformed();
         }

      }
      catch(SQLException ee)
      {
         System.out.println(ee);
         return;
      }

   }

   /**
    * Sets the minimum, maximum, preferred and current width of each column by model index, so the
    * same rules also size the print copy. Cd (index 2) is shrunk to zero in HR mode unless
    * issandsclientBool is set. Sub Fund (index 11) is zero unless HR mode and
    * showSubFundSourceBool are both on. A null column ends the loop.
    */
   public void setColumnSizes(JTable myTable)
   {
      try
      {
         TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;

         int numCols = myTable.getModel().getColumnCount();

         myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

         for (int ii = 0; ii < numCols; ii++)
         {
            column = myTable.getColumnModel().getColumn(ii);

            if(column == null)
            {
               return;
            }
            if(column.getModelIndex() == 0 || column.getModelIndex() == 8)
            {
               column.setMinWidth(0);
               column.setMaxWidth(75);
               column.setPreferredWidth(70);
               column.setWidth(70);
            }
            else if(column.getModelIndex() == 2)
            {
               if(usingHRBool && !issandsclientBool)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(0);
                  column.setPreferredWidth(0);
                  column.setWidth(0);
               }
               else
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(70);
                  column.setPreferredWidth(30);
                  column.setWidth(30);
               }
            }
            else if(column.getModelIndex() == 1 || column.getModelIndex() == 9)
            {
               column.setMinWidth(0);
               column.setMaxWidth(300);
               column.setPreferredWidth(125);
               column.setWidth(125);
            }
            else if(column.getModelIndex() == 3 || column.getModelIndex() == 4)
            {
               column.setMinWidth(0);
               column.setMaxWidth(80);
               column.setPreferredWidth(70);
               column.setWidth(70);
            }
            else if(column.getModelIndex() == 7)
            {
               column.setMinWidth(0);
               column.setMaxWidth(250);
               column.setPreferredWidth(150);
               column.setWidth(150);
            }
            else if(column.getModelIndex() == 5)
            {
               column.setMinWidth(0);
               column.setMaxWidth(65);
               column.setPreferredWidth(55);
               column.setWidth(55);
            }
            else if(column.getModelIndex() == 6)
            {
               column.setMinWidth(0);
               column.setMaxWidth(70);
               column.setPreferredWidth(60);
               column.setWidth(60);
            }
            else if(column.getModelIndex() == 10)
            {
               column.setMinWidth(0);
               column.setMaxWidth(60);
               column.setPreferredWidth(30);
               column.setWidth(30);
            }
            else if(column.getModelIndex() == 11)
            {
               if(usingHRBool && showSubFundSourceBool)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(100);
                  column.setPreferredWidth(60);
                  column.setWidth(60);
               }
               else
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(0);
                  column.setPreferredWidth(0);
                  column.setWidth(0);
               }
            }

         }

      }
      catch(Exception e)
      {
         System.out.println("Exception :'" + e    + "'.");
      }

   }

   /**
    * Hides the frame without disposing it or closing the connections it was given.
    */
   void QuitB_actionPerformed(ActionEvent e)
   {
      setVisible(false);
   }

   /**
    * Shows the wait cursor while the help screen for this form is created.
    */
   void HelpB_actionPerformed(ActionEvent e)
   {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen ah = new ApplicationHelpScreen("helpEmpSubAbsenteeForm2");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * Clears the table and the header fields before reopening the options dialog, so closing the
    * dialog without Ok leaves an empty form.
    */
   void OptionsB_actionPerformed(ActionEvent e)
   {
      clearhisttable(true);
      doOptionsDialog();
   }

   /**
    * Fills the esStaffAttendanceForm Jasper report and opens it in JasperViewer. The parameters
    * carry the report connection, the dialog dates, the month name of the To date, the policy text
    * and the sub-fund flag. The rows come from getstaffforminfo through a DefaultTableModel.
    */
   void PrintB_actionPerformed()
   {
      try
      {
         String usecrsnoS = "No";

         // The policy text fills the policystatement parameter. A null from getPolicy becomes an
         // empty string.
         String policyS = getPolicy();
         if(policyS == null) policyS = "";

         HashMap hm = new HashMap();

         // REPORT_CONNECTION gives the report a database connection, taken from PAMSFrame.
         hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());

         hm.put("fromdate", dateFrom);
         hm.put("todate", dateTo);
         // getMonth reads the month number before the first slash of the To date.
         hm.put("month", getMonth(dateTo));
         hm.put("policystatement", policyS);

         if(showSubFundSourceBool)
         {
            hm.put("showsubfundsource", "true");
         }
         else
         {
            hm.put("showsubfundsource", "false");
         }

         // A null row list is replaced by an empty one, so the report still fills.
         Vector infoV = getstaffforminfo();

         if(infoV == null)
         {
            infoV = new Vector(1,1);
         }

         // JRTableModelDataSource matches report fields to these column names. The names must line
         // up, position by position, with the 22 values that each getstaffforminfo row adds.
         Vector headersV = new Vector(1,1);

         headersV.addElement("sidno");
         headersV.addElement("schoolname");
         headersV.addElement("schnum");
         headersV.addElement("subname");
         headersV.addElement("fromdate");
         headersV.addElement("todate");
         headersV.addElement("days");
         headersV.addElement("hours");
         headersV.addElement("reason");
         headersV.addElement("subsid");
         headersV.addElement("staffname");
         headersV.addElement("objfunc");
         headersV.addElement("class");
         headersV.addElement("code");
         headersV.addElement("certnumber");
         headersV.addElement("edlevel");
         headersV.addElement("retiresystem");
         headersV.addElement("ttldays");
         headersV.addElement("ttlhrs");
         headersV.addElement("startdate");
         headersV.addElement("enddate");
         headersV.addElement("subfund");

         // If the table model cannot be built, this empty JTable serves as an empty data source.
         JTable staffformTbl = new JTable();

         try
         {
            DefaultTableModel tm = new DefaultTableModel(infoV, headersV);
            staffformTbl = new JTable(tm);
         }
         catch(Exception setuptbl)
         {
            setuptbl.printStackTrace();
         }

         try
         {
            ResourceManager rm = new ResourceManager();
            // viewReport is given false, which keeps the application running when the viewer
            // window is closed.
            JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/esStaffAttendanceForm.jasper"), hm, new JRTableModelDataSource(staffformTbl.getModel()));
            JasperViewer.viewReport(print, false);
         }
         catch(JRException jrex)
         {
            jrex.printStackTrace();
            System.out.println("in print action exception jrex is:  " + jrex.toString());
            showDialog sd = new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(), true);
         }
         catch(Exception jasperprinterr)
         {
            jasperprinterr.printStackTrace();
            System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
            showDialog sd = new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
         }

      }
      catch(Exception printform)
      {
         printform.printStackTrace();
         myDialog = new showDialog(getContentPane(), "Problem printing the form.\n\nERROR:\n\n" + printform.toString(), true);
      }

   }

   /**
    * Turns every table row except the last one, the TOTALS row, into a 22-value row for the Jasper
    * form. It adds school names, SIDs, obj/func, class and code and, in HR mode, the certificate
    * number and the education and retirement descriptions. Staff totals are built over consecutive
    * rows with the same staff SSN; a second pass then copies each staff's final totals into
    * positions 17 and 18 of their rows. Each row runs several queries through getEmpData and
    * getobjfunc.
    */
   Vector getstaffforminfo()
   {
      Vector retV = new Vector(1,1);

      try
      {
         HashMap edlvlHM = new HashMap();
         HashMap retireHM = new HashMap();
         HashMap schnamesHM = new HashMap();
         HashMap totalsHM = new HashMap();

         try
         {
            miscGetSponsorSchools mgs = new miscGetSponsorSchools();
            // School names for the year and district are stored under the school number padded to
            // three digits.
            Vector schnamesV = mgs.readSponsorSchoolNumbers(PAMSFrame.getConnection(), myYearS, schoolDistS, "");
            mgs = null;

            if(schnamesV == null) schnamesV = new Vector(1,1);
            for(int sI = 0; sI < schnamesV.size(); sI++)
            {
               Vector sV = (Vector) schnamesV.elementAt(sI);

               String tschS = sV.elementAt(1).toString();
               String tschnameS = sV.elementAt(2).toString();

               if(tschS == null) tschS = "";
               tschS = tschS.trim();

               if(!tschS.equals(""))
               {
                  if(tschnameS == null) tschnameS = "";
                  tschnameS = tschnameS.trim();

                  // MAKE SURE THERE ARE 3 DIGITS AND SCHOOLS MATCH WITH EMPTRN
                  if(tschS.length() < 3)
                  {
                     // Example: school 7 becomes 007, which matches the padded numbers used for
                     // the table rows below.
                     do
                     {
                        tschS = "0" + tschS;
                     }
                     while(tschS.length() < 3);
                  }
                  schnamesHM.put(tschS, tschnameS);
               }
            }
         }
         catch(Exception buildsnamehm)
         {
            buildsnamehm.printStackTrace();
         }

         // manualReader supplies the per_highestedu and retirement code lists.
         manualReader mr = new manualReader();

         try
         {
            // BUILD EDUCATION LEVELS MAP
            Vector edlvlV = mr.getVector("per_highestedu");

            if(edlvlV == null) edlvlV = new Vector(1,1);
            for(int eI = 0; eI < edlvlV.size(); eI++)
            {
               String lineS = edlvlV.elementAt(eI).toString();

               if(lineS == null) lineS = "";
               lineS = lineS.trim();

               if(!lineS.equals(""))
               {
                  // Each manual line is split at its first space into a code and a description.
                  // Example: a line reading X some text maps X to some text. Lines without a space
                  // are skipped.
                  int spclocI = lineS.indexOf(" ", 0);
                  if(spclocI > -1)
                  {
                     try
                     {
                        String cdS = lineS.substring(0, spclocI);
                        String descS = lineS.substring(spclocI + 1);
                        cdS = cdS.trim();
                        descS = descS.trim();

                        edlvlHM.put(cdS, descS);
                     }
                     catch(Exception storevals)
                     {
                        storevals.printStackTrace();
                     }
                  }
               }
            }

            edlvlV = null;
         }
         catch(Exception getedlvl)
         {
            getedlvl.printStackTrace();
         }

         try
         {
            // BUILD RETIRE MAP
            Vector retireV = mr.getVector("retirement");

            if(retireV == null) retireV = new Vector(1,1);
            for(int eI = 0; eI < retireV.size(); eI++)
            {
               String lineS = retireV.elementAt(eI).toString();

               if(lineS == null) lineS = "";
               lineS = lineS.trim();

               if(!lineS.equals(""))
               {
                  int spclocI = lineS.indexOf(" ", 0);
                  if(spclocI > -1)
                  {
                     try
                     {
                        String cdS = lineS.substring(0, spclocI);
                        String descS = lineS.substring(spclocI + 1);
                        cdS = cdS.trim();
                        descS = descS.trim();

                        retireHM.put(cdS, descS);
                     }
                     catch(Exception storevals)
                     {
                        storevals.printStackTrace();
                     }
                  }
               }
            }

            retireV = null;
         }
         catch(Exception getretire)
         {
            getretire.printStackTrace();
         }

         mr = null;

         // These running totals are reset whenever the staff SSN changes from one row to the next.
         float ttlstaffDaysF = 0;
         float ttlstaffHrsF = 0;
         String lastsidS = "";

         // Stops one row short of the row count to skip the TOTALS row, which
         // MakeFormsB_actionPerformed and tableChanged place last.
         for(int i = 0; i < historyTable.getModel().getRowCount()-1; i++)
         {
            String staffssn = (String) historyTable.getValueAt(i, 0);
            String subid = "";
            String staffname = (String) historyTable.getValueAt(i, 1);
            String staffcode = (String) historyTable.getValueAt(i, 2);
            String startd = (String) historyTable.getValueAt(i, 3);
            String endd = (String) historyTable.getValueAt(i, 4);
            String days = (String) historyTable.getValueAt(i, 5);
            String hrs = (String) historyTable.getValueAt(i, 6);
            String reason = (String) historyTable.getValueAt(i, 7);
            String subssn = (String) historyTable.getValueAt(i, 8);
            String staffid = "";
            String subname = (String) historyTable.getValueAt(i, 9);
            String schS = (String) historyTable.getValueAt(i, 10);
            String subfundS = (String) historyTable.getValueAt(i, 11);

            String objfuncS = "";
            String schnameS = "";
            String prtsubidS = "";
            String prtstaffidS = "";
            String class1S = "";
            String hrclassS = "";
            String hrcodeS = "";
            String certnoS = "";
            String edlvldescS = "";
            String retiredescS = "";

            if(subssn == null) subssn = "";
            subssn = subssn.trim();

            if(subname == null) subname = "";
            subname = subname.trim();

            if(staffssn == null) staffssn = "";
            staffssn = staffssn.trim();

            if(staffname == null) staffname = "";
            staffname = staffname.trim();

            if(subfundS == null) subfundS = "";
            subfundS = subfundS.trim();

            // Totals restart whenever the staff SSN differs from the previous row's, so they only
            // add up rows that sit next to each other. Example: rows A 1.0, A 0.5, B 2.0 give
            // running totals of 1.0, 1.5 and 2.0.
            if(!lastsidS.equals(staffssn))
            {
               ttlstaffDaysF = 0;
               ttlstaffHrsF = 0;
            }

            lastsidS = staffssn;

            prtsubidS = subssn;
            prtstaffidS = staffssn;

            // With SID printing, both IDs are replaced by pesid or esstaffid. An SSN with no
            // employee record gives an empty ID and an error dialog from getEmpData.
            if(sidnoRB.isSelected())
            {
               // PRINTING SID NUMBERS, FETCH SIDNO
               if(usingHRBool)
               {
                  prtsubidS = getEmpData("pesid", subssn, subname);
                  prtstaffidS = getEmpData("pesid", staffssn, staffname);
               }
               else
               {
                  prtsubidS = getEmpData("esstaffid", subssn, subname);
                  prtstaffidS = getEmpData("esstaffid", staffssn, staffname);
               }
            }

            if(prtsubidS == null) prtsubidS = "";
            prtsubidS = prtsubidS.trim();

            if(prtstaffidS == null) prtstaffidS = "";
            prtstaffidS = prtstaffidS.trim();

            if(schS == null) schS = "";
            schS = schS.trim();

            // Table school numbers are padded to three digits so they match the keys of
            // schnamesHM.
            if(!schS.equals(""))
            {
               // MAKE SURE THERE ARE 3 DIGITS AND SCHOOLS MATCH WITH EMPTRN
               if(schS.length() < 3)
               {
                  do
                  {
                     schS = "0" + schS;
                  }
                  while(schS.length() < 3);
               }

               Object schnameO = schnamesHM.get(schS);
               if(schnameO != null) schnameS = schnameO.toString();

            }
            if(schnameS == null) schnameS = "";
            schnameS = schnameS.trim();

            if(staffcode == null) staffcode = "";
            staffcode = staffcode.trim();

            if(startd == null) startd = "";
            startd = startd.trim();

            if(endd == null) endd = "";
            endd = endd.trim();

            if(days == null) days = "";
            days = days.trim();

            if(hrs == null) hrs = "";
            hrs = hrs.trim();

            if(reason == null) reason = "";
            reason = reason.trim();

            // In HR mode obj/func comes from pesitpos, looked up by the printed staff ID, the
            // school and the contract year.
            if(usingHRBool)
            {
               try
               {
                  if(!staffssn.equals("") && !schS.equals("") && !usercontyrS.equals(""))
                  {
                     objfuncS = getobjfunc(prtstaffidS, schS, usercontyrS);
                  }
               }
               catch(Exception getobjfunc)
               {
                  getobjfunc.printStackTrace();
               }
            }
            else
            {
               // Outside HR mode obj/func is the employee's eschar8 column, fetched by staff SSN.
               objfuncS = getEmpData("eschar8", staffssn, staffname);
            }

            if(objfuncS == null) objfuncS = "";
            objfuncS = objfuncS.trim();

            String tempHash = "";

            try
            {
               // Days are reformatted to exactly two decimals by cutting extra digits, not by
               // rounding. Example: 1.5 becomes 1.50, and 2.333 becomes 2.33. An empty value fails
               // to parse, leaves tempHash empty, and ends up as 0.00.
               tempHash = String.valueOf(Float.valueOf(days).floatValue());
            }
            catch(Exception getdays)
            {
               getdays.printStackTrace();
            }

            try
            {
               if(tempHash == null) tempHash = "";
               tempHash = tempHash.trim();

               int decposI = tempHash.indexOf(".", 0);
               if(decposI > -1)
               {
                  String remS = tempHash.substring(decposI + 1, tempHash.length());
                  if(remS.length() > 2)
                  {
                     remS = remS.substring(0, 2);
                     tempHash = tempHash.substring(0, decposI + 1) + remS;
                  }
                  else if(remS.length() < 2)
                  {
                     do
                     {
                        remS = remS + "0";
                     }
                     while(remS.length() < 2);
                     tempHash = tempHash.substring(0, decposI + 1) + remS;
                  }
                  days = tempHash;
               }
               else
               {
                  if(!days.equals(""))
                  {
                     days = days + ".00";
                  }
                  else
                  {
                     days = "0.00";
                  }
               }
            }
            catch(Exception truncdays)
            {
               truncdays.printStackTrace();
            }

            tempHash = "";

            try
            {
               // Hours get the same two-decimal cut as days.
               tempHash = String.valueOf(Float.valueOf(hrs).floatValue());
            }
            catch(Exception getdays)
            {
               getdays.printStackTrace();
            }

            try
            {
               if(tempHash == null) tempHash = "";
               tempHash = tempHash.trim();

               int decposI = tempHash.indexOf(".", 0);
               if(decposI > -1)
               {
                  String remS = tempHash.substring(decposI + 1, tempHash.length());
                  if(remS.length() > 2)
                  {
                     remS = remS.substring(0, 2);
                     tempHash = tempHash.substring(0, decposI + 1) + remS;
                  }
                  else if(remS.length() < 2)
                  {
                     do
                     {
                        remS = remS + "0";
                     }
                     while(remS.length() < 2);
                     tempHash = tempHash.substring(0, decposI + 1) + remS;
                  }
                  hrs = tempHash;
               }
               else
               {
                  if(!hrs.equals(""))
                  {
                     hrs = hrs + ".00";
                  }
                  else
                  {
                     hrs = "0.00";
                  }
               }
            }
            catch(Exception truncdays)
            {
               truncdays.printStackTrace();
            }

            // ACCUMULATE THE STAFF TOTALS

            try
            {
               // The running totals add the reformatted values, so the cut digits are left out of
               // the totals too.
               if(!hrs.equals(""))
               {
                  ttlstaffHrsF = ttlstaffHrsF + Float.valueOf(hrs).floatValue();
               }
            }
            catch(Exception accumhrs)
            {
               accumhrs.printStackTrace();
            }

            try
            {
               if(!days.equals(""))
               {
                  ttlstaffDaysF = ttlstaffDaysF + Float.valueOf(days).floatValue();
               }
            }
            catch(Exception accumdays)
            {
               accumdays.printStackTrace();
            }

            // pejobclass is split as in MakeFormsB_actionPerformed: the first nine characters are
            // the code and the rest is the class.
            if(usingHRBool)
            {
               String hrjobclassS = getEmpData("pejobclass", staffssn, subname);
               if(hrjobclassS == null) hrjobclassS = "";
               hrjobclassS = hrjobclassS.trim();

               if(hrjobclassS.length() > 9)
               {
                  try
                  {
                     hrclassS = hrjobclassS.substring(9, hrjobclassS.length());
                     hrcodeS = hrjobclassS.substring(0, 9);
                  }
                  catch(Exception extcls)
                  {
                     System.out.println("exception extcls is:  " + extcls);
                  }
               }
               else
               {
                  hrcodeS = hrjobclassS;
               }

               if(hrclassS == null) hrclassS = "";
               hrclassS = hrclassS.trim();

               if(hrcodeS == null) hrcodeS = "";
               hrcodeS = hrcodeS.trim();
            }
            else
            {
                // GET OLD EMP SUB CLASS
                class1S = class1S + getEmpData("esempclass", staffssn, subname);
                if(class1S != null && !class1S.equals("")) class1S = class1S.trim();
            }

            String class2S = "";
            if(usingHRBool)
            {
               class2S = class2S + hrclassS;
               class1S = "";
            }
            else
            {
               // class2S comes from eschar0. The class text is class2S followed by class1S, or
               // class1S alone when class2S is empty.
               class2S = class2S + getEmpData("eschar0", staffssn, subname);
               if(class2S != null && !class2S.equals("")) class2S = class2S.trim();
            }

            String tmpclassS = "";

            if(class2S.length() < 1)
            {
               tmpclassS = class1S;
            }
            else
            {
               tmpclassS = class2S + class1S;
            }

            // Outside HR mode a non-empty obj/func replaces the class text.
            if(!usingHRBool)
            {
               if(!objfuncS.equals(""))
               {
                  tmpclassS = objfuncS;
               }
            }
            else
            {
               // In HR mode the class text is cut to 11 characters when SIDs are printed, and to 3
               // when SSNs are printed.
               try
               {
                  int maxlenI = 11;
                  if(!sidnoRB.isSelected()) maxlenI = 3;

                  if(tmpclassS.length() > maxlenI)
                  {
                      tmpclassS = tmpclassS.substring(0, maxlenI);
                  }
               }
               catch(Exception truncode)
               {
                  truncode.printStackTrace();
               }
            }

            String code = "";
            String codeStr = "";

            if(usingHRBool)
            {
               code = hrcodeS;
            }
            else
            {
               code = staffcode;
            }

            if(code == null) code = "";
            code = code.trim();

            boolean proccodeBool = false;

            // HR codes are looked up in empCodes only when they are one character long. Longer HR
            // codes print as they are.
            if(usingHRBool)
            {
               if(code.length() == 1)
               {
                  proccodeBool = true;
               }
            }
            else
            {
               proccodeBool = true;
            }

            if(proccodeBool)
            {
               // An unknown code prints as the code followed by Other, an empty or null code
               // prints blank, and a known code prints element 0 of its description.
               if(!empCodes.containsKey(code))
               {
                  if(!code.equals("") && !code.equals("null") && code != null)
                  {
                     codeStr = code + " Other";
                  }
                  else
                  {
                     codeStr = "";
                  }
               }
               else
               {
                  String[] cl = new String[1];
                  cl = (String[]) empCodes.get(code);
                  codeStr = cl[0];
               }
            }
            else
            {
               codeStr = code;
            }

            if(codeStr == null) codeStr = "";
            codeStr = codeStr.trim();

            // HR ONLY
            if(usingHRBool)
            {
               try
               {
                  certnoS = getEmpData("pecertno", staffssn, subname);
                  String edlvlcodeS = getEmpData("pehighestedu", staffssn, subname);
                  String retiresyscodeS = getEmpData("peretire", staffssn, subname);

                  if(certnoS == null) certnoS = "";
                  certnoS = certnoS.trim();

                  if(edlvlcodeS == null) edlvlcodeS = "";
                  edlvlcodeS = edlvlcodeS.trim();

                  if(retiresyscodeS == null) retiresyscodeS = "";
                  retiresyscodeS = retiresyscodeS.trim();

                  // Education and retirement codes become descriptions through the maps built
                  // above. A code missing from its map throws on toString, is logged, and leaves
                  // the description empty.
                  if(!edlvlcodeS.equals(""))
                  {
                     try
                     {
                        edlvldescS = edlvlHM.get(edlvlcodeS).toString();
                     }
                     catch(Exception geteddesc)
                     {
                        geteddesc.printStackTrace();
                     }
                  }
                  if(edlvldescS == null) edlvldescS = "";
                  edlvldescS = edlvldescS.trim();

                  if(!retiresyscodeS.equals(""))
                  {
                     try
                     {
                        retiredescS = retireHM.get(retiresyscodeS).toString();
                     }
                     catch(Exception getrdesc)
                     {
                        getrdesc.printStackTrace();
                     }
                  }
                  if(retiredescS == null) retiredescS = "";
                  retiredescS = retiredescS.trim();
               }
               catch(Exception addinfo)
               {
                  addinfo.printStackTrace();
               }
            }

            // The totals are turned into text with Float's default form, for example 1.5.
            String ttlstaffhrsS = "";
            String ttlstaffdaysS = "";

            try
            {
               ttlstaffhrsS = String.valueOf(ttlstaffHrsF);
            }
            catch(Exception convthrs)
            {
               convthrs.printStackTrace();
            }
            if(ttlstaffhrsS == null) ttlstaffhrsS = "";
            ttlstaffhrsS = ttlstaffhrsS.trim();

            try
            {
               ttlstaffdaysS = String.valueOf(ttlstaffDaysF);
            }
            catch(Exception convtdays)
            {
               convtdays.printStackTrace();
            }
            if(ttlstaffdaysS == null) ttlstaffdaysS = "";
            ttlstaffdaysS = ttlstaffdaysS.trim();

            // The order of these 22 values must match the column names in PrintB_actionPerformed.
            // Elements 17 and 18 are overwritten below with the staff's final totals.
            Vector cV = new Vector(1,1);
            cV.addElement(prtstaffidS);
            cV.addElement(schnameS);
            cV.addElement(schS);
            cV.addElement(subname);
            cV.addElement(dateFrom);
            cV.addElement(dateTo);
            cV.addElement(days);
            cV.addElement(hrs);
            cV.addElement(reason);
            cV.addElement(prtsubidS);
            cV.addElement(staffname);
            cV.addElement(objfuncS);
            cV.addElement(tmpclassS);
            cV.addElement(codeStr);
            cV.addElement(certnoS);
            cV.addElement(edlvldescS);
            cV.addElement(retiredescS);
            cV.addElement(ttlstaffdaysS);
            cV.addElement(ttlstaffhrsS);
            cV.addElement(startd);
            cV.addElement(endd);
            cV.addElement(subfundS);

            retV.addElement(cV);
            cV = null;

            try
            {
               Vector tV = new Vector(1,1);
               tV.addElement(ttlstaffdaysS);
               tV.addElement(ttlstaffhrsS);
               // The map is keyed by the printed staff ID, so after the loop it holds the total
               // from the last run of rows for each ID.
               totalsHM.put(prtstaffidS, tV);
            }
            catch(Exception upttls)
            {
               upttls.printStackTrace();
            }
         }

         try
         {
            // REPLACE VALUES FOR TOTALS
            if(totalsHM != null && totalsHM.size() > 0)
            {
               // Second pass: each row picks up the totals stored for its staff ID. Example: with
               // rows A 1.0 and A 0.5, both rows end up showing 1.5 days.
               for(int rI = 0; rI < retV.size(); rI++)
               {
                  Vector trV = (Vector) retV.elementAt(rI);

                  String testsidS = trV.elementAt(0).toString();
                  if(testsidS == null) testsidS = "";
                  testsidS = testsidS.trim();

                  Vector tV = (Vector) totalsHM.get(testsidS);

                  String ttlstaffdaysS = "";
                  String ttlstaffhrsS = "";

                  try
                  {
                     ttlstaffdaysS = tV.elementAt(0).toString();
                     ttlstaffhrsS = tV.elementAt(1).toString();
                  }
                  catch(Exception getsdayshrs)
                  {
                     getsdayshrs.printStackTrace();
                  }

                  if(ttlstaffdaysS == null) ttlstaffdaysS = "";
                  ttlstaffdaysS = ttlstaffdaysS.trim();

                  if(ttlstaffhrsS == null) ttlstaffhrsS = "";
                  ttlstaffhrsS = ttlstaffhrsS.trim();

                  // Elements 17 and 18 correspond to ttldays and ttlhrs in the report's column
                  // list.
                  trV.setElementAt(ttlstaffdaysS, 17);
                  trV.setElementAt(ttlstaffhrsS, 18);
                  retV.setElementAt(trV, rI);
               }
            }
         }
         catch(Exception upttls)
         {
            upttls.printStackTrace();
         }
      }
      catch(Exception buildsubinfo)
      {
         buildsubinfo.printStackTrace();
      }

      if(retV == null)
      {
         retV = new Vector(1,1);
      }

      return retV;
   }

   /**
    * Prints the on-screen table through miscPrintJasperReport, with a school header, a period
    * footer and the version. It copies the table row by row, replacing Staff SSN and Sub SSN
    * values (columns 0 and 8) with SIDs when SID printing is chosen. The Sub Fund column is
    * dropped unless showSubFundSourceBool is set. Once a cell reading TOTALS: is met, no later
    * cell is swapped, so the totals marker and count print as they are.
    */
   void printScreenToPrinter()
   {
      try
      {
         String schNameS = "";

         try
         {
            // The header's school name comes from GetSchoolName for this screen's school, year and
            // district.
            GetSchoolName gsn = new GetSchoolName(schoolNumS, myYearS, schoolDistS);
            schNameS = gsn.schoolName;
            gsn = null;
         }
         catch(Exception readschname)
         {
            System.out.println("in print action, exception readschname is:  " + readschname.toString());
         }

         if(schNameS == null) schNameS = "";
         schNameS = schNameS.trim();

         String headerS = schNameS;
         String subheaderS = "EMPLOYEE ABSENCE FORM SUMMARY";
         String left1S = "SITE # " + schoolNumS;
         String left2S = "";
         String left3S = "";
         String right1S = "";
         String right2S = "";
         // The footer shows the period exactly as it was typed in the options dialog.
         String footleft1S = "PERIOD: " + dateFrom + " TO " + dateTo;
         String footleft2S = "";
         String footright1S = "EmpSubAbsenteeForm2  " + getVersion();

         JTable sprtTable = new JTable();
         try
         {
            Vector rowsV = new Vector(1,1);

            // Stays true for the rest of the copy once the totals marker has been met.
            boolean ttlslineBool = false;

            for(int rI = 0; rI < historyTable.getModel().getRowCount(); rI++)
            {
                Vector colsV = new Vector(1,1);

                for(int cI = 0; cI < historyTable.getModel().getColumnCount(); cI++)
                {
                    String theadS = historyTable.getModel().getColumnName(cI);
                    if(theadS == null) theadS = "";

                    // Values are read through the table's model and turned into text.
                    String valS = historyTable.getModel().getValueAt(rI, cI).toString();
                    if(valS == null) valS = "";

                    if(!valS.equals(""))
                    {
                        if(valS.equals("TOTALS:"))
                        {
                            ttlslineBool = true;
                        }

                        // Only the two ID columns, 0 and 8, are swapped, and only for data rows.
                        if(!ttlslineBool && sidnoRB.isSelected() && (cI == 0 || cI == 8))
                        {
                            // PRINTING SID NUMBERS, FETCH SIDNO
                            if(usingHRBool)
                            {
                                valS = getEmpData("pesid", valS, "");
                            }
                            else
                            {
                                valS = getEmpData("esstaffid", valS, "");
                            }

                            if(valS == null) valS = "";
                        }
                    }

                    // The cell filter and the header filter use the same rule, so the copy's
                    // columns stay aligned with its headers.
                    if(showSubFundSourceBool || (!showSubFundSourceBool && !theadS.equals("Sub Fund")))
                    {
                        colsV.addElement(valS);
                    }
                }

                rowsV.addElement(colsV);
                colsV = null;
            }

            Vector nheadV = new Vector(1,1);
            for(int cI = 0; cI < historyTable.getModel().getColumnCount(); cI++)
            {
                String nheadS = historyTable.getModel().getColumnName(cI);
                if(nheadS == null) nheadS = "";

                if(showSubFundSourceBool || (!showSubFundSourceBool && !nheadS.equals("Sub Fund")))
                {
                    nheadV.addElement(nheadS);
                }
            }

            // Positions 0 and 8 are still Staff SSN and Sub SSN after the Sub Fund filter, because
            // Sub Fund is the last column.
            if(sidnoRB.isSelected())
            {
                nheadV.setElementAt("Staff Sid", 0);
                nheadV.setElementAt("Sub Sid", 8);
            }

            // A DefaultTableModel over the copied rows. setColumnSizes then applies the screen
            // widths by model index.
            DefaultTableModel sdm = new DefaultTableModel(rowsV, nheadV);
            sprtTable = new JTable(sdm);

            setColumnSizes(sprtTable);
         }
         catch(Exception buildprttbl)
         {
             buildprttbl.printStackTrace();
             myDialog = new showDialog(getContentPane(), "Problem building the print table.\n\nERROR:\n\n" + buildprttbl.toString(), true);
         }

         // Printing needs at least one row in the copy. Otherwise a dialog explains that nothing
         // could be built.
         if(sprtTable != null && sprtTable.getModel().getRowCount() >= 1)
         {
             miscPrintJasperReport mp = new miscPrintJasperReport(sprtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
         }
         else
         {
            myDialog = new showDialog(getContentPane(), "Problem printing the table.  The records could not\nbe generated for printing.", true);
         }

      }
      catch(Exception printEx)
      {
         printEx.printStackTrace();
         myDialog = new showDialog(getContentPane(), "Unable to print the report!!!", true);
         System.out.println("in 'printScreenToPrinter', Exception printEx is:  " + printEx);
         System.out.println("No report will be sent to the printer");
      }

   }

   /**
    * Needs more than one row, meaning data plus TOTALS. Otherwise it shows No transactions exist
    * to print and returns an empty string. The result is fixed-width text: heading lines, a column
    * heading that depends on the SID/SSN choice and on HR mode, then one line per table row, with
    * a blank spacer line before the last row, the totals.
    */
   String BuildScreenPrintoutFormMessage()
   {  // BUILDS A TEXT PRINTOUT OF THE DATA CURRENTLY SHOWN IN THE HISTORY TABLE

      String result = "";
      try
      {

         int rows = 0;
         try
         {
            rows = historyTable.getRowCount();
         }
         catch(Exception rowEx)
         {
            myDialog = new showDialog(getContentPane(), "Unable to create the form - unable to get history row count", true);
            System.out.println("Exception is: " + rowEx + ", in 'BuildScreenPrintoutFormMessage' - can't get rows from history table");
            return "";
         }

         String top = "";

         if(rows > 1)
         {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            Date today = new Date();
            int len = schoolName.length();

            String topline = " \nDATE:  " + df.format(today) + " ";
            // Roughly centers the school name. With a 20-character name, 52 - 10 - 22 = 20 spaces
            // follow the date. A negative count adds no spaces.
            int addSpaces = 52 - len / 2 - 22;
            top = topline + fixedLenRptStr(addSpaces) + schoolName + "     " + "SITE # " + schoolNumS + "\n";

            String h1 = "EMPLOYEE ABSENCE FORM (Screen Print)";
            top = top + centerTxt(h1, 104) + "\n";
            h1 = "REPORTING PERIOD FROM " + dateFrom + " THRU " + dateTo;
            top = top + centerTxt(h1, 104) + "\n\n";

            if(usingHRBool && !issandsclientBool)
            {
               if(sidnoRB.isSelected())
               {
                  top = top + "STAFF SID STAFF NAME        START DATE END DATE   ";
               }
               else
               {
                  top = top + "STAFF SSN STAFF NAME        START DATE END DATE   ";
               }
            }
            else
            {
               if(sidnoRB.isSelected())
               {
                  top = top + "STAFF SID STAFF NAME     CD START DATE END DATE   ";
               }
               else
               {
                  top = top + "STAFF SSN STAFF NAME     CD START DATE END DATE   ";
               }
            }

            if(sidnoRB.isSelected())
            {
               top = top + "DAYS   HRS    REASON          SUB SID   SUB NAME\n";
            }
            else
            {
               top = top + "DAYS   HRS    REASON          SUB SSN   SUB NAME\n";
            }

            // The heading is stored in the header field and also starts the result.
            header = top;
            result = header + "\n\n\n";

            String staffname = "";
            String staffssn = "";
            String staffcode = "";
            String startd = "";
            String endd = "";
            String days = "";
            String hrs = "";
            String reason = "";
            String subssn = "";
            String subname = "";

            float convertedFltF = 0;
            String myOutputFltS = "";

            for(int i = 0; i < rows; i++)
            {
               // Columns are found by header name for every row.
               staffname = (String) historyTable.getValueAt(i, getColNumByHeadName("Staff Name"));
               staffssn = (String) historyTable.getValueAt(i, getColNumByHeadName("Staff SSN"));
               staffcode = (String) historyTable.getValueAt(i, getColNumByHeadName("Cd"));
               startd = (String) historyTable.getValueAt(i, getColNumByHeadName("Start Date"));
               endd = (String) historyTable.getValueAt(i, getColNumByHeadName("End Date"));
               days = (String) historyTable.getValueAt(i, getColNumByHeadName("Days"));
               hrs = (String) historyTable.getValueAt(i, getColNumByHeadName("Hrs"));
               reason = (String) historyTable.getValueAt(i, getColNumByHeadName("Reason"));
               subssn = (String) historyTable.getValueAt(i, getColNumByHeadName("Sub SSN"));
               subname = (String) historyTable.getValueAt(i, getColNumByHeadName("Sub Name"));

               if(staffname == null) staffname = "";
               staffname = staffname.trim();

               if(staffssn == null) staffssn = "";
               staffssn = staffssn.trim();

               if(staffcode == null) staffcode = "";
               staffcode = staffcode.trim();

               if(startd == null) startd = "";
               startd = startd.trim();

               if(endd == null) endd = "";
               endd = endd.trim();

               if(days == null) days = "";
               days = days.trim();

               if(hrs == null) hrs = "";
               hrs = hrs.trim();

               if(reason == null) reason = "";
               reason = reason.trim();

               if(subssn == null) subssn = "";
               subssn = subssn.trim();

               if(subname == null) subname = "";
               subname = subname.trim();

               // SID mode runs two queries per row to replace both SSNs with SIDs, then pads each
               // to nine characters. A missing record leaves nine spaces.
               if(sidnoRB.isSelected())
               {
                   try
                   {
                       if(staffssn == null) staffssn = "";
                       staffssn = staffssn.trim();

                       if(subssn == null) subssn = "";
                       subssn = subssn.trim();

                       if(!usingHRBool)
                       {
                          String eselS = "select esstaffid from empsub where esssn=? ";
                          ResultSet eRS = executeBoundQuery(eselS, new String[] {staffssn}, usecOfficeBool);
                          staffssn = "";
                          if(eRS != null && eRS.first())
                          {
                             staffssn = eRS.getString("esstaffid");
                          }

                          eselS = "select esstaffid from empsub where esssn=? ";
                          eRS = null;
                          eRS = executeBoundQuery(eselS, new String[] {subssn}, usecOfficeBool);
                          subssn = "";
                          if(eRS != null && eRS.first())
                          {
                             subssn = eRS.getString("esstaffid");
                          }
                       }
                       else
                       {
                          String eselS = "select pesid from personalinfo where pessn=? " + " and pedistrict = ? ";
                          ResultSet eRS = executeBoundQuery(eselS, new String[] {staffssn, schoolDistS}, true);
                          staffssn = "";
                          if(eRS != null && eRS.first())
                          {
                             staffssn = eRS.getString("pesid");
                          }

                          eselS = "select pesid from personalinfo where pessn=? " + " and pedistrict = ? ";
                          eRS = null;
                          eRS = executeBoundQuery(eselS, new String[] {subssn, schoolDistS}, true);
                          subssn = "";
                          if(eRS != null && eRS.first())
                          {
                             subssn = eRS.getString("pesid");
                          }
                       }

                       if(staffssn == null) staffssn = "";
                       staffssn = staffssn.trim();

                       if(staffssn.length() < 9)
                       {
                          do
                          {
                             staffssn = staffssn + " ";
                          }
                          while(staffssn.length() < 9);
                       }

                       if(subssn == null) subssn = "";
                       subssn = subssn.trim();

                       if(subssn.length() < 9)
                       {
                          do
                          {
                             subssn = subssn + " ";
                          }
                          while(subssn.length() < 9);
                       }
                   }
                   catch(Exception fetchsidno)
                   {
                      fetchsidno.printStackTrace();
                      System.out.println("print from screen, exception 'fetchsidno' is:  " + fetchsidno.toString());
                   }
               }

               // Before the last row, a line of blank fields as wide as a data line sets the
               // totals apart.
               if(i == rows - 1)
               {
                  result = result + fixedLenRptStr("", 10);
                  result = result + fixedLenRptStr("", 15) + " ";
                  result = result + fixedLenRptStr("", 2);
                  result = result + fixedLenRptStr("", 11);
                  result = result + fixedLenRptStr("", 11);
                  result = result + fixedLenRptStr("", 7);
                  result = result + fixedLenRptStr("", 7);
                  result = result + fixedLenRptStr("", 15) + " ";
                  result = result + fixedLenRptStr("", 10);
                  result = result + fixedLenRptStr("", 15) + "\n";
               }

               result = result + fixedLenRptStr(staffssn, 10);
               result = result + fixedLenRptStr(staffname, 15) + " ";

               // In HR mode, unless issandsclientBool is set, the code column is blanked. This
               // matches the heading without CD.
               if(usingHRBool && !issandsclientBool)
               {
                  staffcode = "  ";
               }

               result = result + fixedLenRptStr(staffcode, 2);
               result = result + fixedLenRptStr(startd, 11);
               result = result + fixedLenRptStr(endd, 11);

               // Days and hours are parsed back to float and formatted by formatFloatForOutput.
               // Example: 1.5 prints as 001.50. The totals row's sums take the same path.
               convertedFltF = Float.valueOf(days).floatValue();
               myOutputFltS = formatFloatForOutput(convertedFltF);
               if(myOutputFltS == null) myOutputFltS = "000.00";
               myOutputFltS = myOutputFltS.trim();

               result = result + fixedLenRptStr(myOutputFltS, 7);

               convertedFltF = Float.valueOf(hrs).floatValue();
               myOutputFltS = formatFloatForOutput(convertedFltF);
               if(myOutputFltS == null) myOutputFltS = "000.00";
               myOutputFltS = myOutputFltS.trim();

               result = result + fixedLenRptStr(myOutputFltS, 7);

               result = result + fixedLenRptStr(reason, 15) + " ";
               result = result + fixedLenRptStr(subssn, 10);
               result = result + fixedLenRptStr(subname, 15) + "\n";

            }
         }
         else
         {
            myDialog = new showDialog(getContentPane(), "No transactions exist to print", true);
         }
      }
      catch (Exception scrprtEx)
      {
         myDialog = new showDialog(getContentPane(),"System error - unable to print screen to the printer",true);
         System.out.println("in 'BuildScreenPrintoutFormMessage', Exception scrprtEx is:  " + scrprtEx);
         System.out.println("Unable to print the screen to the printer");
      }

      return result;

   }

   /**
    * Formats a float with two decimals, cutting any extra digits, and pads the front with zeros to
    * six characters. Example: 1.5 becomes the text 1.5. The two-digit substring then fails, the
    * one-digit fallback gives 50, and the result is 001.50. 12.25 gives 012.25. Any conversion
    * failure returns 000.00.
    */
   String formatFloatForOutput(float myTtlDaysF)
   {
      String outAmtS = "";

      try
      {
         outAmtS = outAmtS + myTtlDaysF;
      }
      catch(Exception storeEx)
      {
         System.out.println("Unable to convert this amount to a string: " + myTtlDaysF + " - returning 'unk' in method 'formatDaysForOutput'");
         return "000.00";
      }

      try
      {
         int decLocI = outAmtS.indexOf(".");

         if(decLocI < 0)
         {
            outAmtS = outAmtS + ".00";
         }
         else
         {
            String remS = "";

            try
            {
               // Takes the first two digits after the point. A shorter fraction throws and falls
               // back to one digit plus a zero.
               remS = outAmtS.substring(decLocI + 1, decLocI + 3);
            }
            catch(Exception remEx2)
            {
               // TRY TO GET ONE, THEN ADD A ZERO
               try
               {
                  remS = outAmtS.substring(decLocI + 1, decLocI + 2);
                  remS = remS + "0";
               }
               catch(Exception remEx3)
               {
                  remS = "00";
               }
            }

            if(remS == null) remS = "";
            remS = remS.trim();

            outAmtS = outAmtS.substring(0, decLocI + 1) + remS;
         }

      }
      catch(Exception formatDayAllEx)
      {
         return "000.00";
      }

      if(outAmtS == null) outAmtS = "000.00";
      outAmtS = outAmtS.trim();

      // NOW PAD THE FRONT WITH ZERO(ES)

      if(outAmtS.length() < 6)
      {
         do
         {
            outAmtS = "0" + outAmtS;
         }
         while(outAmtS.length() < 6);
      }

      return outAmtS;

   }

   /**
    * Builds a plain-text signature form with one page for each run of rows that share a staff
    * name. A page holds a heading with the date, school, period and month; the employee's name,
    * ID, class and code; their absence lines; hour and day totals; blank filler lines; then the
    * policy text and the signature block. Pages are separated by form feeds. Reading rows - 1 rows
    * skips the TOTALS row, and more than one row is required.
    */
   String BuildPrintoutFormMessage() {
     String result = "";
     try {
         int rows = 0;
         try {
             rows = historyTable.getRowCount();
         }
         catch (Exception rowEx) {
             myDialog = new showDialog(getContentPane(),
                                        "Unable to create the form - unable to get history row count",
                                        true);
             System.out.println("Exception is: " + rowEx +
                                ", in 'BuildPrintoutFormMessage' - can't get rows from history table");
             return "";
         }
         String top = "";
         String mid = "";
         String tmpRepeater = "";
         String repeater = "";
         String oldresult = "";
         String bottom = "";

         int policyLines = 0;
         int repeaterLines = 0;

         String extraLines = "";
         String totals = "";
         float tothrs = 0;
         float totdays = 0;

         if (rows > 1) {
             // storeArray holds, per row: 0 name, 1 start date, 2 SSN, 3 code, 4 the rest of the
             // detail line, 5 hours, 6 days.
             String[][] storeArray = new String[rows - 1][7];

             String measured = "";
             String lastempname = "";

             DateFormat df;
             Date today;
             int len;
             try
             {
                 df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
                 today = new Date();
                 len = 0;
             }
             catch (Exception dateEx) {
                 myDialog = new showDialog(getContentPane(),
                                        "Unable to create the form - unable to get current date",
                                        true);
                 System.out.println("Exception is: " + dateEx +
                                ", in 'BuildPrintoutFormMessage' - can't get date info");
                 return "";
             }
             // A missing school name falls back to UNKNOWN, with a length of 7.
             try
             {
                 len = schoolName.length();
             }
             catch (Exception schEx)
             {
                 System.out.println("Exception is: " + schEx +
                                ", in 'BuildPrintoutFormMessage' - can't get school name length");
                 schoolName = "UNKNOWN";
                 len = 7;
             }

             String topSpacesS = " ";

             String topline = "";
             topline = topline + topSpacesS + "\n";
             topline = topline + "DATE:" + df.format(today) + " ";
             // With a 20-character school name, 40 - 10 - 22 = 8 spaces precede it.
             int addSpaces = 40 - len / 2 - 22;
             top = topline + fixedLenRptStr(addSpaces) + schoolName + "\n";

             String h1 = "EMPLOYEE ABSENCE FORM";
             top = top + "FROM: " + dateFrom + fixedLenRptStr(12) + h1 + "\n";
             // The month line uses the month of the To date.
             h1 = "MONTH: " + getMonth(dateTo);
             measured = h1;
             top = top + "THRU: " + dateTo + fixedLenRptStr(12) + measured + "\n";
             top = top + fixedLenRptStr(28) + "SCHOOL: " + schoolNumS + "\n\n";

             String tmp = getPolicy();

             if (tmp == null)
             {
                 tmp = "";
             }

             // A policy under 80 characters is centered and counts as one line. Longer text counts
             // len / 80 lines, rounded up. Example: 130 characters gives 1 + 1 = 2 lines.
             len = tmp.length();
             if (len < 80)
             {
                 tmp = centerTxt(tmp, 80);
                 policyLines = 1;
             }
             else
             {
                 policyLines = len / 80;
                 int mod = len % 80;
                 if (mod != 0)
                 {
                     policyLines = policyLines + 1;
                 }
             }

             // The policy text and the signature block end every page.
             bottom = "\n\n" + tmp + "\n\n";
             bottom = bottom + fixedLenRptStr(29) +
                 "I CERTIFY THAT THE ABOVE STATEMENTS ARE TRUE\n";
             bottom = bottom + fixedLenRptStr(29) +
                 "AND CORRECT TO THE BEST OF MY KNOWLEDGE.\n\n";
             bottom = bottom + fixedLenRptStr(39) +
                 "_________________________________\n";
             bottom = bottom + fixedLenRptStr(39) +
                 "EMPLOYEE'S SIGNATURE\n\n";
             bottom = bottom + fixedLenRptStr(39) +
                 "_________________________________\n";
             bottom = bottom + fixedLenRptStr(39) +
                 "PRINCIPAL/IMMEDIATE SUPERVISOR\n";

             for (int i = 0; i < rows - 1; i++) {
                 String staffname = (String) historyTable.getValueAt(i, 1);
                 String staffssn = (String) historyTable.getValueAt(i, 0);
                 String staffcode = (String) historyTable.getValueAt(i, 2);
                 String startd = (String) historyTable.getValueAt(i, 3);
                 String endd = (String) historyTable.getValueAt(i, 4);
                 String days = (String) historyTable.getValueAt(i, 5);
                 String hrs = (String) historyTable.getValueAt(i, 6);
                 String reason = (String) historyTable.getValueAt(i, 7);
                 String subssn = (String) historyTable.getValueAt(i, 8);
                 String subname = (String) historyTable.getValueAt(i, 9);

                                // SID mode replaces only the substitute SSN here. The staff SID is
                                // fetched once per page below.
                                if(sidnoRB.isSelected())
                                {
                                    try
                                    {
                                        if(subssn == null) subssn = "";
                                        subssn = subssn.trim();

                                        if(!usingHRBool)
                                        {
                                           String eselS = "select esstaffid from empsub where esssn=? ";
                                           ResultSet eRS = executeBoundQuery(eselS, new String[] {subssn}, usecOfficeBool);
                                           subssn = "";
                                           if(eRS != null && eRS.first())
                                           {
                                              subssn = eRS.getString("esstaffid");
                                           }
                                        }
                                        else
                                        {
                                           String eselS = "select pesid from personalinfo where pessn=? " + " and pedistrict = ? ";
                                           ResultSet eRS = executeBoundQuery(eselS, new String[] {subssn, schoolDistS}, true);
                                           subssn = "";
                                           if(eRS != null && eRS.first())
                                           {
                                              subssn = eRS.getString("pesid");
                                           }
                                        }

                                        if(subssn == null) subssn = "";
                                        subssn = subssn.trim();

                                        if(subssn.length() < 9)
                                        {
                                           do
                                           {
                                              subssn = subssn + " ";
                                           }
                                           while(subssn.length() < 9);
                                        }
                                    }
                                    catch(Exception fetchsidno)
                                    {
                                        fetchsidno.printStackTrace();
                                        System.out.println("print direct to printer, exception 'fetchsidno' is:  " + fetchsidno.toString());
                                    }
                                }

                 storeArray[i][0] = staffname;
                 storeArray[i][1] = startd;
                 storeArray[i][2] = staffssn;
                 storeArray[i][3] = staffcode;

                 // Days and hours are right-aligned in five characters. A longer value gets no
                 // padding, because fixedLenRptStr(int) adds nothing for counts below one.
                 len = days.length();
                 String other = endd + fixedLenRptStr(5 - len) + days;
                 len = hrs.length();
                 other = other + fixedLenRptStr(5 - len) + hrs + "  ";
                 // fixedLenRptStr(reason, 16) keeps at most 15 characters of the reason, followed
                 // by a space.
                 other = other + fixedLenRptStr(reason, 16);
                 other = other + subssn + " " + fixedLenRptStr(subname, 16);
                 storeArray[i][4] = other;
                 storeArray[i][5] = hrs;
                 storeArray[i][6] = days;
             }

             String[] sortArray = new String[rows - 1];

             // Each key is the name, a space and the row index. The index after the last space is
             // parsed back below to find the row. Arrays.asList keeps the array order, so the
             // pages follow the table's row order.
             for (int j = 0; j < rows - 1; j++) {
                 sortArray[j] = storeArray[j][0] + " " + j;
             }
             List sortl = null;
             try
             {
                 sortl = Arrays.asList(sortArray);
             }
             catch (Exception sortingEx)
             {
                 myDialog = new showDialog(getContentPane(),
                     "Unable to sort the information to print the form",
                     true);
                 System.out.println("Exception is: " + sortingEx +
                                    ", in 'BuildPrintoutFormMessage'");
                 return "";
             }

             // If empCodes is still missing or too small, it is reloaded with the same
             // district-then-generic fallback as in MakeFormsB_actionPerformed.
             if(empCodes == null || empCodes.size() < 2)
             {
                if(schoolDistS == null) schoolDistS = "";
                schoolDistS = schoolDistS.trim();

                empCodes = new TreeMap();

                if(!schoolDistS.equals(""))
                {
                   try
                   {
                      empCodes = myMasterM.getCodeReader().getCodes("emp_code_" + schoolDistS);
                   }
                   catch(Exception getdistempcodesex)
                   {
                      System.out.println("in 'BuildPrintoutFormMessage()', getdistempcodesex is:  " + getdistempcodesex);
                   }
                }

                if(empCodes == null || empCodes.size() < 2)
                {
                   System.out.println("in 'BuildPrintoutFormMessage()', did not find a manual.txt index value for emp_code_" + schoolDistS);
                   System.out.println("trying to default to original 'emp_code'");

                   try
                   {
                      empCodes = myMasterM.getCodeReader().getCodes("emp_code");
                   }
                   catch(Exception getdistempcodesex2)
                   {
                      System.out.println("in 'BuildPrintoutFormMessage()', getdistempcodesex2 is:  " + getdistempcodesex2);
                   }
                }


                if(empCodes == null || empCodes.size() < 2)
                {
                   System.out.println("in 'BuildPrintoutFormMessage()', empCodes is null or size is less than 2");
                }
             }

             for (int j = 0; j < rows - 1; j++) {

                 String element = (String) sortl.get(j);
                 if(element != null) element = element.trim();
                 // Example: the key NAME 3 yields order 3, so this page line uses storeArray row
                 // 3.
                 int index = element.lastIndexOf(' ');
                 String sdx = element.substring(index + 1);
                 int order = Integer.parseInt(sdx);
                 String empname = storeArray[order][0];
                 mid = top + "EMPLOYEE NAME: " + empname + "\n";

                 String ssn = storeArray[order][2];

                 // SID mode prints only the SID. SSN mode prints the SSN, 30 spaces, and then the
                 // SID.
                 if (sidnoRB.isSelected()) {
                   mid = mid + "SID: ";
                 }
                 else
                 {
                   mid = mid + "SSN: " + ssn + fixedLenRptStr(30) + "SID: ";
                 }

                 // The ID on the page comes from pesid or esstaffid for the page's SSN.
                 if(usingHRBool)
                 {
                    mid = mid + getEmpData("pesid", ssn, empname) + "\n";
                 }
                 else
                 {
                    mid = mid + getEmpData("esstaffid", ssn, empname) + "\n";
                 }

                 String class1S = "";
                 String hrclassS = "";
                 String hrcodeS = "";

                 // The class is derived as in MakeFormsB_actionPerformed. HR splits pejobclass
                 // after nine characters; otherwise eschar0 is combined with esempclass.
                 if(usingHRBool)
                 {
                    String hrjobclassS = getEmpData("pejobclass", ssn, empname);
                    if(hrjobclassS == null) hrjobclassS = "";
                    hrjobclassS = hrjobclassS.trim();

                    if(hrjobclassS.length() > 9)
                    {
                       try
                       {
                          hrclassS = hrjobclassS.substring(9, hrjobclassS.length());
                          hrcodeS = hrjobclassS.substring(0, 9);
                       }
                       catch(Exception extcls)
                       {
                          System.out.println("exception extcls is:  " + extcls);
                       }
                    }
                    else
                    {
                       hrcodeS = hrjobclassS;
                    }

                    if(hrclassS == null) hrclassS = "";
                    hrclassS = hrclassS.trim();

                    if(hrcodeS == null) hrcodeS = "";
                    hrcodeS = hrcodeS.trim();
                 }
                 else
                 {
                    // GET OLD EMP SUB CLASS
                    class1S = class1S + getEmpData("esempclass", ssn, empname);
                    if(class1S != null && !class1S.equals("")) class1S = class1S.trim();
                 }

                 String class2S = "";

                 if(usingHRBool)
                 {
                    class2S = class2S + hrclassS;
                    class1S = "";
                 }
                 else
                 {
                    class2S = class2S + getEmpData("eschar0", ssn, empname);
                    if(class2S != null && !class2S.equals("")) class2S = class2S.trim();
                 }

                 String tmpclassS = "";

                 if(class2S.length() < 1)
                 {
                    tmpclassS = class1S;
                 }
                 else
                 {
                    tmpclassS = class2S + class1S;
                 }

                 boolean showoldclassBool = false;

                 // Outside HR mode a non-empty eschar8 replaces the class, and the old class is
                 // added as (OBS.class).
                 String objfunctS = "";

                 if(!usingHRBool)
                 {
                    objfunctS = objfunctS + getEmpData("eschar8", ssn, empname);
                    if(objfunctS != null && !objfunctS.equals("")) objfunctS = objfunctS.trim();

                    if(!objfunctS.equals(""))
                    {
                       tmpclassS = objfunctS;
                       if(!class1S.equals("") && !usingHRBool)
                       {
                          showoldclassBool = true;
                       }
                    }
                 }

                 if(!showoldclassBool)
                 {
                    measured = "CLASS: " + tmpclassS;
                 }
                 else
                 {
                    measured = "CLASS: " + tmpclassS + " (OBS." + class1S + ")";
                 }

                 String code = "";
                 String codeStr = "";

                 // The code text follows the same rules as in getstaffforminfo. HR codes are
                 // looked up only when they are one character long, and unknown codes print as the
                 // code followed by Other.
                 if(usingHRBool)
                 {
                    code = hrcodeS;
                 }
                 else
                 {
                    code = storeArray[order][3];
                 }


                 if(code == null) code = "";
                 code = code.trim();

                 boolean proccodeBool = false;

                 if(usingHRBool)
                 {
                    if(code.length() == 1)
                    {
                       proccodeBool = true;
                    }
                 }
                 else
                 {
                    proccodeBool = true;
                 }

                 if(proccodeBool)
                 {
                    if(!empCodes.containsKey(code))
                    {
                       if(!code.equals("") && !code.equals("null") && code != null)
                       {
                          codeStr = code + " Other";
                       }
                       else
                       {
                          codeStr = "";
                       }
                    }
                    else
                    {
                       String[] cl = new String[1];
                       cl = (String[]) empCodes.get(code);
                       codeStr = cl[0];
                    }
                 }
                 else
                 {
                    codeStr = code;
                 }

                 // CODE starts at column 44 after the class text. A class text of 44 or more
                 // characters leaves no gap.
                 len = measured.length();
                 mid = mid + measured + fixedLenRptStr(44 - len) + "CODE: " +
                     codeStr + "\n";

                 if (sidnoRB.isSelected()) {
                   mid = mid +
                       "START DATE END DATE   DAYS HOURS REASON          SUB SID   SUB NAME\n";
                 }
                 else
                 {
                   mid = mid +
                       "START DATE END DATE   DAYS HOURS REASON          SUB SSN   SUB NAME\n";
                 }

                 mid = mid +
                     "___________________________________________________________________________\n";

                 // Rows for the same name collect on one page. A new name first closes the
                 // previous page with totals, filler lines, policy and signatures plus a form
                 // feed, then starts a new page whose heading is kept in oldresult.
                 if (lastempname.equals("")) {
                     repeater = storeArray[order][1] + " " + storeArray[order][4] +
                         "\n";
                     repeaterLines++;
                     Float tmphrs = new Float(storeArray[order][5]);
                     tothrs = tmphrs.floatValue();
                     Float tmpdays = new Float(storeArray[order][6]);
                     totdays = tmpdays.floatValue();
                     oldresult = mid; // keep track of header
                 }
                 else if (lastempname.equals(empname)) {
                     // A row with the same name adds a detail line and adds its hours and days to
                     // the page totals.
                     repeater = repeater + storeArray[order][1] + " " +
                         storeArray[order][4] + "\n";
                     repeaterLines++;
                     Float tmphrs = new Float(storeArray[order][5]);
                     tothrs = tothrs + tmphrs.floatValue();
                     Float tmpdays = new Float(storeArray[order][6]);
                     totdays = totdays + tmpdays.floatValue();
                 }
                 else {

                     // concatenate the prior record

                     totals = "   HRS: " + tothrs + " DAYS: " + totdays +
                         "\n";
                     // Filler keeps the page length steady: 28 minus the detail lines minus the
                     // policy lines. Example: 3 detail lines and a 2-line policy add 23 blank
                     // lines. A negative count adds none.
                     int numExtra = 28 - repeaterLines - policyLines;
                     extraLines = addExtraLines(numExtra);
                     result = result + oldresult + repeater + totals +
                         extraLines + bottom + "\f";

                     oldresult = mid;
                     repeater = storeArray[order][1] + " " + storeArray[order][4] +
                         "\n";
                     repeaterLines = 1;
                     Float tmphrs = new Float(storeArray[order][5]);
                     tothrs = tmphrs.floatValue();
                     Float tmpdays = new Float(storeArray[order][6]);
                     totdays = tmpdays.floatValue();

                 }
                 lastempname = empname;

             } // end for for j

             // The last page is closed after the loop in the same way.
             totals = "\n   HRS: " + tothrs + " DAYS: " + totdays + "\n";
             int numExtra = 28 - repeaterLines - policyLines;
             extraLines = addExtraLines(numExtra);
             result = result + oldresult + repeater + totals + extraLines + bottom +
                 "\f";
         } // end if >1 rows

         // The trailing form feed is cut, so the text does not end with a page break.
         int idx = result.lastIndexOf("\f");
         if (idx > 1) {
             result = result.substring(0, idx);
         }

     }
     catch (Exception catchAllEx)
     {
         myDialog = new showDialog(getContentPane(),
                                        "Unable to create the form - see dos window for exception error",
                                        true);
        System.out.println("Exception catchAllEx is: " + catchAllEx + ", inside of BuildPrintoutFormMessage");
     }

     return result;
   }

   /**
    * Returns obj followed by func from pesitpos for the employee, school year and site. It returns
    * an empty string when nothing matches or a query fails. The employee is found in personalinfo
    * by pesid or pessn, depending on the ID radio button, which matches the ID the caller passes.
    * If the first query finds nothing, a second query compares a leading part of site with the
    * district alone; the length of that part depends on whether site has seven characters.
    */
   String getobjfunc(String staffssn, String schS, String contractyrS)
   {
      String ofS = "";

      try
      {
         String idnameS = "pesid";
         // The ID column follows the radio choice, so it matches the printed ID passed in as
         // staffssn.
         if(ssnRB.isSelected()) idnameS = "pessn";

         if(staffssn == null) staffssn = "";
         staffssn = staffssn.trim();

         if(schS == null) schS = "";
         schS = schS.trim();

         if(contractyrS == null) contractyrS = "";
         contractyrS = contractyrS.trim();

         String selS = "select obj,func from pesitpos where schoolyr=? and site=? and ref = (select recnum from personalinfo where pedistrict=? and " + idnameS + "=?)";

         PreparedStatement tPS = dlink.prepareStatement(selS, true);
         tPS.setString(1, contractyrS);
         // Site is matched as the district number followed by the school number.
         tPS.setString(2, schoolDistS + schS);
         tPS.setString(3, schoolDistS);
         tPS.setString(4, staffssn);
         ResultSet tRS = tPS.executeQuery();

         if(tRS != null && tRS.first())
         {
            String objS = tRS.getString("obj");
            String funcS = tRS.getString("func");

            if(objS == null) objS = "";
            objS = objS.trim();

            if(funcS == null) funcS = "";
            funcS = funcS.trim();

            ofS = objS + funcS;
         }
         else
         {
            ofS = "";
            // The fallback drops the school from the match.
            selS = "select obj,func from pesitpos where schoolyr=? and case when length(site)=7 then substr(site,0,5) else substr(site,0,4) end = ? and ref = (select recnum from personalinfo where pedistrict=? and " + idnameS + "=?)";

            tPS = dlink.prepareStatement(selS, true);
            tPS.setString(1, contractyrS);
            tPS.setString(2, schoolDistS);
            tPS.setString(3, schoolDistS);
            tPS.setString(4, staffssn);
            tRS = tPS.executeQuery();

            if(tRS != null && tRS.first())
            {
               String objS = tRS.getString("obj");
               String funcS = tRS.getString("func");

               if(objS == null) objS = "";
               objS = objS.trim();

               if(funcS == null) funcS = "";
               funcS = funcS.trim();

               ofS = objS + funcS;
            }
         }

         tRS = null;
         tPS = null;

      }
      catch(Exception getobjfunc)
      {
         getobjfunc.printStackTrace();
      }


      return ofS;
   }

   /**
    * Pads the front so that the middle of the text sits at charPerLine / 2. Nothing is added after
    * it. Example: a 3-character string in 80 columns gets 40 - 1 = 39 leading spaces. Text longer
    * than the line gets no padding.
    */
   private String centerTxt(String str, int charPerLine) {
     String centered = "";
     int backup = str.length() / 2;
     int middle = charPerLine / 2;
     int start = middle - backup;

     for (int i = 0; i < start; i++)
       centered = centered + " ";
     centered = centered + str;
     return centered;
   }

   /**
    * Returns the trimmed text in exactly len characters. Shorter text is padded with spaces. Text
    * of len or more characters is cut to len - 1 and followed by one space, so the field ends in a
    * space. Example: with len 10, ABC becomes ABC plus seven spaces, and ABCDEFGHIJKL becomes
    * ABCDEFGHI plus a space.
    */
   private String fixedLenRptStr(String str, int len) {
     String stfixed = "";
     if (str != null)
     {
         str = str.trim();
     }

     int stlen = str.length();
     if (stlen > len - 1) {
         str = str.substring(0, len - 1);
         return str + " ";
     }

     int pad = len - stlen;
     stfixed = str;

     for (int i = 1; i <= pad; i++) {
         stfixed += " ";
     }
     return stfixed;
   }

   /**
    * Returns len spaces. Zero or a negative len gives an empty string.
    */
   private String fixedLenRptStr(int len) {
     String stfixed = "";
     for (int i = 1; i <= len; i++) {
         stfixed += " ";
     }
     return stfixed;
   }

   /**
    * Returns len newline characters. Zero or a negative len gives an empty string.
    */
   private String addExtraLines(int len) {
     String stfixed = "";
     for (int i = 1; i <= len; i++) {
         stfixed += "\n";
     }
     return stfixed;
   }

   /**
    * Reads the policy text from the documents table: every row whose dodoc starts with policyName,
    * ordered by recnum. It returns the trimmed dotext of the last row, which has the highest
    * recnum. No rows shows an error dialog and returns an empty string. A failing query shows a
    * dialog and returns empty. Any other SQL error returns null, which the callers turn into an
    * empty string.
    */
   private String getPolicy()
   {
      ResultSet rs2 = null;
      String value = "";
      String query = "";
      try
      {
         query = "Select dotext from documents where dodoc like ? ORDER BY recnum";
         try
         {
             // The prefix match lets any document whose name starts with teacher_absence qualify.
             rs2 = executeBoundQuery(query, new String[] {policyName + "%"}, false);
         }
         catch (Exception rs2Ex) {
           myDialog = new showDialog(getContentPane(), "Unable to select the policy statement: " + policyName +
                       "\n" + "No policy will be printed on the form(s).", true);
           System.out.println("Exception is: " + rs2Ex + " - in 'getPolicy' of 'EmpSubstituteAbsenteeForm'");
           System.out.println("Query is: " + query);
           return "";
         }
         if ( rs2 == null || ! rs2.next()) {
           String message = "The table 'documents' is empty. It provides the policy statement.\n" +
                   "The document (dodoc) named '" + policyName + "' does not exist.\n\n" +
                   "Click the 'Policy' button, and edit and save a new document named\n" +
                   "'" + policyName + "'" +  "or notify your database administrator and\n" +
                   "continue with the program.";
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
           System.out.println(message);
           return value;
         }
         // Moving to the last row picks the match with the highest recnum.
         rs2.last();
         value = rs2.getString("dotext");
         if(value != null) value = value.trim();
         return value;
      } catch (SQLException e) {
         System.out.println("In 'getPolicy' - SQLException : " + e);
         return null;
      } // end catch
   } // end getPolicy()

   /**
    * Reads one column for one employee, by SSN and district, from personalinfo in HR mode or from
    * empsub otherwise. It returns the trimmed value, an empty string when the value is null or no
    * row exists, or null on a SQL error. element becomes the selected column name in the SQL text,
    * while the SSN and district are bound parameters. A missing employee pops an error dialog on
    * every call, which can happen once per row while printing.
    */
   private String getEmpData(String element, String ssn, String errnameS)
   {
      ResultSet rs2 = null;
      String value = "";
      String query = "";

      try
      {
          if(errnameS == null) errnameS = "";
          errnameS = errnameS.trim();

          if(element == null) element = "";
          element = element.trim();

          if(ssn == null) ssn = "";
          ssn = ssn.trim();

          if(usingHRBool)
          {
                 query = "Select " + element + " from personalinfo where " + "pessn=? and pedistrict = ? ";
          }
          else
          {
                 query = "Select " + element + " from empsub where " + "esssn=? and esdistct = ? ";
          }

          // HR queries pass usecOfficeBool as the connection flag. empsub queries pass true.
          if(usingHRBool)
          {
                 rs2 = executeBoundQuery(query, new String[] {ssn, schoolDistS}, usecOfficeBool);
          }
          else
          {
                 rs2 = executeBoundQuery(query, new String[] {ssn, schoolDistS}, true);
          }

          // With no row, a dialog names the table (HR or JSTAFF), the SSN and the district, and an
          // empty string is returned.
          if ( rs2 == null || ! rs2.first()) {
             String message = "";

             if(usingHRBool)
             {
                message = message + "The 'HR' ";
             }
             else
             {
                message = message + "The 'JSTAFF' ";
             }

             message = message + "table did not find any active employee\nmaster record for:\n\n" +
                                 "SSN:  " + ssn + "\n" +
                                 "DISTRICT:  " + schoolDistS + "\n";

             System.out.println(message);
             System.out.println("element was:  " + element);

             JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
             return value;
          }
         value = rs2.getString(element);
      } catch (SQLException e) {
         System.out.println("SQLException : " + e + ", inside of 'getEmpData'");
         return null;
      } // end catch

      if(value == null) value = "";
      value = value.trim();

      return value;
   } // end getEmpData()

   /**
    * Prepares queryS through DataLink with the useCOBool flag, binds each parameter as a string,
    * and runs the query. Failures that are not SQL exceptions, such as a missing DataLink, are
    * rethrown as SQLException, so callers only need to catch that type.
    */
   private ResultSet executeBoundQuery(String queryS, String[] paramsS, boolean useCOBool)
   throws SQLException
   {
      try
      {
         PreparedStatement qPS = dlink.prepareStatement(queryS, useCOBool);
         // Parameters bind by position starting at 1, so the array order must match the order of
         // the ? placeholders.
         for(int pI = 0; pI < paramsS.length; pI++)
         {
            qPS.setString(pI + 1, paramsS[pI]);
         }
         return qPS.executeQuery();
      }
      catch(SQLException sqle)
      {
         throw sqle;
      }
      catch(Exception e)
      {
         throw new SQLException(e.toString());
      }
   }

   /**
    * Maps the text before the first slash to an upper-case month name. Only 01 to 12, with the
    * leading zero, are recognised, so a value such as 3/ or text without a slash gives an empty
    * string.
    */
   private String getMonth(String date) {
     String month = "";

     String tmp = date;
     if (tmp == null) {
         return month;
     }
     tmp = tmp.trim();
     int idx = tmp.indexOf('/');
     if (idx < 1) {
         return month;
     }
     tmp = tmp.substring(0, idx);
     if (tmp.equals("01")) {
         return "JANUARY";
     }
     if (tmp.equals("02")) {
         return "FEBRUARY";
     }
     if (tmp.equals("03")) {
         return "MARCH";
     }
     if (tmp.equals("04")) {
         return "APRIL";
     }
     if (tmp.equals("05")) {
         return "MAY";
     }
     if (tmp.equals("06")) {
         return "JUNE";
     }
     if (tmp.equals("07")) {
         return "JULY";
     }
     if (tmp.equals("08")) {
         return "AUGUST";
     }
     if (tmp.equals("09")) {
         return "SEPTEMBER";
     }
     if (tmp.equals("10")) {
         return "OCTOBER";
     }
     if (tmp.equals("11")) {
         return "NOVEMBER";
     }
     if (tmp.equals("12")) {
         return "DECEMBER";
     }

     return "";
   } // end getMonth

   /**
    * True when the trimmed school number contains 700 anywhere, so 1700 or 7001 also count. Null
    * counts as empty and gives false.
    */
   private boolean centralOffice(String schoolNum)
   {
      if(schoolNum == null)
      {
         schoolNum = "";
      }

      schoolNum = schoolNum.trim();
      int sevenHundI = schoolNum.indexOf("700", 0);
      if(sevenHundI > -1)
      {
         return true;
      }

      return false;
   }

   /**
    * Expands typed digits into slashed form before opening the date picker. Six characters,
    * MMddyy, become MM/dd/yy, and eight characters without a slash, MMddyyyy, become MM/dd/yyyy.
    * The picker's UsersInputDate is passed through FormatDate and MiscFunctions.makeDate, and the
    * result replaces the field's text.
    */
   public void showDate(JTextField datetxt)
   {
      String curDateStr = datetxt.getText();

      if(curDateStr.length() == 6)
      {
         String month = curDateStr.substring(0,2);
         String day = curDateStr.substring(2,4);
         String year = curDateStr.substring(4, 6);
         curDateStr = month + "/" + day + "/" + year;
      }

      else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {
         String month = curDateStr.substring(0,2);
         String day = curDateStr.substring(2,4);
         String year = curDateStr.substring(4, 8);
         curDateStr = month + "/" + day + "/" + year;
      }

      if(curDateStr != null) curDateStr = curDateStr.trim();

      // GetADate receives the expanded text as its starting value.
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr == null) newDateStr = "";

      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

      datetxt.setText(finDateStr);

   }

   /**
    * Read-only table model over a vector of row vectors, with row and column counts fixed at
    * construction. Each row must hold at least colCnt elements, because getValueAt indexes the
    * rows directly.
    */
   class EmpTranModel extends AbstractTableModel {
       int rowCount;
       int colCount;
       Vector dataEntries;
       Vector columnTitles;
       private Vector rows;
       private Vector columns;

       /**
        * The vectors are used as given. Later changes to them show up in the table, while the
        * counts stay fixed.
        */
       public EmpTranModel(Vector data, Vector headers, int rowCnt,
                           int colCnt) {
           dataEntries = data;
           columnTitles = headers;
           rowCount = rowCnt;
           colCount = colCnt;
       }

       /**
        * There is no bounds check, so a short row throws here instead of returning null.
        */
       public Object getValueAt(int row, int col) {
           return ( (Vector) dataEntries.elementAt(row)).elementAt(col);
       }

       public int getRowCount() {
           return rowCount;
       }

       public int getColumnCount() {
           return colCount;
       }

       /**
        * No cell in the table can be edited.
        */
       public boolean isCellEditable(int row, int col) {
           return false;
       }

       public String getColumnName(int col) {
           return columnTitles.elementAt(col).toString();
       }
   }

}
