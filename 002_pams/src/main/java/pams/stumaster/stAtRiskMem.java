/*
 * Builds a full-screen window that counts, school by school and grade by grade, the active
 * students of a chosen year and district range who are flagged by a checked code or by being too
 * old for their grade. It also lists the students behind any clicked cell. The constructor checks
 * access and jbInit lays out the frame, then shows an instruction box and the modal setup dialog.
 * Pressing OK copies the choices into shared fields, saves some of them to a local file and calls
 * codeList. codeList queries the student table, builds the lunch and special code stores and
 * passes the rows to specialList, whose per-school totals become the main table. A click rebuilds
 * a narrower query from the same fields and runs it through detailList into a second dialog, so
 * setup must finish with OK before the counts, clicks or printing give meaningful output.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedStats;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import javax.swing.WindowConstants;

/**
 * The column-model, table-model and mouse listener methods are implemented with empty bodies at
 * the end of the class. The frame registers itself on each table model and on the bottom buttons,
 * so those registrations trigger nothing here.
 */
public class stAtRiskMem extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
    JPanel contentPane;
    Master master;
    Frame thisFrame;
    Container thisPane;

    /**
     * Column titles for the summary table, filled once in jbInit. Their order must match the
     * twenty values each specialList row carries and the colour and tooltip arrays in
     * setColumnSizes.
     */
    Vector    myTblHeadersV    = new Vector(1, 1);
    Vector    myDetHeadersV    = new Vector(1, 1);    
    /**
     * Quoted, comma-separated lists built by specialList, such as '123', '456', which are pasted
     * into an SQL in (...) clause when the OTH row or the Other column is clicked. Both are
     * cleared at the start of every specialList run. A grade seen twice is appended twice.
     */
    String  missingSchool = "";
    String missingGrade = "";
    
    String            SkipCodeNo;
    private           manualReader manualLoader = new manualReader();
    int               screenHeight;
    int               screenWidth;
    String            schoolNumberS = "";
    String            schoolDistrictS = "";
    /**
     * Access type returned by secadd; NA is the only value acted on here, and it stops
     * construction before the frame is built.
     */
    String            Permit = "";
    String            codeName;

    PAMSButton      helpB;
    PAMSButton      setupB;
    PAMSButton      quitB;
    PAMSButton      termsB;
    PAMSButton      printB;
    PAMSButton      selectB;
    PAMSButton      legendB;
    Vector code = new Vector(1, 1);
    Choice year;

    Color             greenColor = new Color(204, 255, 204);
    Color             yellowColor = new Color(250, 251, 206);
    Color             panelbg = new Color(102,153,153);  //PAMS BACKGROUND
    Color             pinkColor = new Color(254, 82, 212);
    Color             blueColor = new Color(204, 255, 255);
    Color             white = new Color(255, 255, 255);
    Color             black = new Color(0, 0, 0);
    Color             brightGreen = new Color(0,204,51);
    
    String gradeTO;
    String gradeFROM;
    String ethT;
    String ethF;
    String genT;
    String genF;
    /**
     * ethnicS holds the one-character ethnic code added to every query, or is empty for no filter.
     * race holds the combo text after that code and appears only in the print header.
     */
    String ethnicS;
    String race;
    
    JTextField dateToC;
    
    boolean include;
    /**
     * Set by the setup radio buttons, which always set both flags together, so at most one is
     * true. Both false means no gender filter in any query built here.
     */
    boolean maleFlag;
    boolean femaleFlag;
    /**
     * When checkAge is set, both list builders flag a student whose age is greater than grade plus
     * myAge plus two. myAge comes from the setup text field.
     */
    boolean checkAge;
    
    JPanel            myProgNamePanel = new JPanel();
    JPanel            myTablePanel    = new JPanel();
    JPanel            myDetailPanel   = new JPanel();
    JPanel            myPanel         = new JPanel();
    JPanel            myButtonPanel   = new JPanel();
    JPanel codePanel = new JPanel();
    JScrollPane       myTblScroll     = new JScrollPane();
    JTable            myTable         = new JTable();
    JScrollPane codeScroll = null;
    JTable codeTable = new JTable();
    JScrollPane       myDetScroll     = new JScrollPane();
    JTable            myDetail         = new JTable();
    String schoolYear;
    int colu;
    int row;

    /**
     * The last cell that reached the detail code. One click fires both the row and the column
     * selection listeners, and comparing against these keeps the second listener from running the
     * same query and opening a second dialog.
     */
    int pastColu;
    int pastRow;
    int myAge;
    
    Connection JSPEDcon = null;
    private boolean     DEBUG = true;
    private boolean     ALLOW_COLUMN_SELECTION = true;
    private boolean     ALLOW_ROW_SELECTION    = true;
    /**
     * Shared by createEditableTable and createDetailTable, so after a detail dialog opens these
     * point to the detail table's sorter and model. The main JTable still holds its own sorter.
     */
    TableSorter      tableSorter;
    TableModel      model;
    DavTimer day;
    JList stuL;
    /**
     * Lists of district and site values from District and Site. setup turns each element back into
     * plain text by stripping the brackets that Vector.toString adds.
     */
    Vector districtVectorV;
    Vector siteVectorV;
    stTableModel myTblModel;
    stTableModel myDetModel;
    /**
     * School whose sponsor name getSite puts in the window title. It starts as the secadd school,
     * and getSite maps ALL to 700.
     */
    String  scFROM = "";
    /**
     * Inclusive bounds on stdistrict in every student query. They are set by setup from the
     * district lists and restored from AtRiskMem.doc. Because they are compared as SQL strings,
     * the range is ordered by text, not by number.
     */
    String DistFROM = "";
    /**
     * Text of the setup date field with single quotes doubled. A student counts as active when
     * stedate is missing or on or before it, and stldate is missing or after it.
     */
    String asOfDATE;
    String scTO;
    String DistTO;
    JComboBox enthn;
    JLabel processLabel;
    /**
     * showProcessingMsg replaces the dialog, panels, label and bar each time a list is built. The
     * list builders update them record by record and dispose processDialog when their loop ends.
     */
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JDialog Dial2;
    JPanel processPanel;
    JPanel processPanel2;

    miscSpedStats      myJsped;
  
    showDialog         myDialog;
    boolean spedFlag = false;
    boolean nonFlag = false;
boolean install = false;
    JDialog setupDial1 = new JDialog();
    JDialog setupDial2 = new JDialog();
    /**
     * True when the master's pk flag is Y. Combined with a school other than 700, it limits both
     * setup district lists to the user's own district.
     */
    private boolean        hasKP = false;            
    DataLink        dlink  = null;

    /**
     * Per-student code lookups that codeList builds for the as-of date and DistTO. Both list
     * builders read them, so codeList must run before a click reaches detailList.
     */
    isInCodeStore inLunch = null;
    isInCodeStore inSpec = null;
    
    //Construct the frame
    public stAtRiskMem(Master m) {
        // Kept so the anonymous listeners below can dispose the frame and place dialogs on it.
        thisFrame     = this;  
        thisPane      = this.getContentPane();
        master = m;
        dlink = new DataLink(master);
    // With pk set to Y, the access type and the home school and district come from secadd.
    // Otherwise the fixed values 700 and 900 are used with RW access, and District and Site then
    // load every district and every school.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Overview", "Belbetec Demographic At Risk Membership");
      Permit                = thisAdd.passType;
      schoolNumberS         = thisAdd.schoolNumberS;
      scFROM = schoolNumberS;
      schoolDistrictS       = thisAdd.schoolDistrictS;
      DistFROM = schoolDistrictS;
      // With NA the frame is never built. A warning window opens and the constructor returns
      // before jbInit, and closing the warning disposes this empty frame.
      if (Permit.equals("NA")) {
             JDialog messWindow = new JDialog();
             Container tempCon = messWindow.getContentPane();
             tempCon.setLayout(new GridLayout(1, 1));
             tempCon.setBackground(panelbg);

             PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
             tempCon.add(WarningMessage);

             messWindow.addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent we) {thisFrame.dispose();}
             });
             messWindow.setBounds(150, 250, 500, 50);
             messWindow.show();
             return;
          }       
    }else{
      schoolNumberS = "700";
      schoolDistrictS = "900";
      Permit = "RW";            
    } 
    // Exceptions from jbInit are only printed, so a failure part way leaves a partly built frame
    // on screen.
    try  {
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {

    // The frame takes the whole screen. setButtons later uses screenWidth for the button panel, so
    // both sizes must be read before it is called.
    screenHeight        = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth         = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth, screenHeight);
    this.getContentPane().setBackground(panelbg);

    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel, BorderLayout.WEST);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myPanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    // Twenty headers. The click handlers match the Inf, Pre Sch, Pre-K, Other and grade names
    // literally to choose a stgrade filter, so renaming a header silently drops that column's
    // grade filter.
    String[] headers =   {"Site", "School Name",
    "Inf", "Pre Sch", "Pre-K", "K", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
    "Other", "Total"};
    
    for(int i=0;i<headers.length;i++) {
      myTblHeadersV.addElement(headers[i]);
    }
    Vector saverow = new Vector(1, 1);
   
    // Builds codeTable and codeScroll now, because setup adds codeScroll to its dialog and would
    // fail on a null component if it ran first.
    setCodePanel();
    
    setButtons();
    
    myTablePanel.setBackground(panelbg);

   JLabel nameL = new JLabel("Brightlane Demographic At Risk Membership", SwingConstants.LEADING);
   nameL.setForeground(Color.red);
   myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    // The result is discarded here; the title line below calls getLDate again.
    getLDate();
    // getSite queries the sponsor table through dlink, so the title depends on the database link
    // created in the constructor.
    String currentName = getSite();
    setTitle("Brightlane Demographic At Risk Membership"+ "Site: "+currentName+"      Date: " + getLDate()+"     Version:"+version()+"  JQD");
    myTablePanel.add(myTblScroll, null);    
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    this.setVisible(true);

    // Shows a two-row empty grid so the frame has a table while the dialogs are open.
    createBlankTable(0);


    // instruction shows the non-modal FAQ box and then the modal setup dialog. Because setup
    // blocks in show until OK or Cancel, the window listener below is added only after the user
    // closes setup.
    instruction();
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  /**
   * With i equal to 0, builds two rows of empty strings, one per header, and installs them as the
   * main table. Any other value builds nothing that is shown.
   */
  void createBlankTable(int i)  {
    try {
      Vector colsV    = new Vector(1, 1);
      Vector cols2V    = new Vector(1, 1);
      Vector blankTableV  = new Vector(1, 1);

      colsV    = new Vector(1, 1);
      if(i == 0) {
        for(int y=0;y<myTblHeadersV.size();y++) {
          colsV.addElement("");
          cols2V.addElement("");
        }
      }
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);

      if(i == 0) {
        createEditableTable(blankTableV);
      }

    }catch(Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
    }

  }
  /**
   * Replaces the main table with a new JTable over tablesInfoV, wrapping a fresh stTableModel in a
   * TableSorter and adding fresh listeners and a new scroll pane. The old scroll pane is removed
   * first so repeated setups do not stack tables in the panel. The old table is dropped together
   * with its listeners.
   */
  void createEditableTable(Vector tablesInfoV)  {
    try {
     try {
        myTablePanel.remove(myTblScroll);
      }catch(Exception scrollRmEx) {}

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      // The model keeps tablesInfoV itself and fixes the row count now. Every row must hold one
      // value per header.
      myTblModel       = new stTableModel(tablesInfoV, myTblHeadersV);
      tableSorter      = new TableSorter(myTblModel);
      myTable          = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);

      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);


      // Clicking a header sorts through the TableSorter. The handlers read cells through
      // myTable.getValueAt, so they see the sorted order.
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      TableColumnModel tableColModel = myTable.getColumnModel();
      ListSelectionModel tableSelectModel= myTable.getSelectionModel();

      // Widths and colours are set on the new table's columns, so this must come after the JTable
      // is built.
      setColumnSizes(0);
      String currentName = getSite();
      setTitle("Brightlane Demographic At Risk Membership"+"Site: "+currentName+"      Date: " + getLDate()+"     Version:"+version()+"  JQD");

      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);      
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      myTable.setPreferredScrollableViewportSize(new Dimension(780, 400));

      // Overrides the single-interval mode set above, so only one row can be selected at a time.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      if (ALLOW_ROW_SELECTION) {      

	model = myTable.getModel();
	model.addTableModelListener(this);

	// Ask to be notified of selection changes.
	ListSelectionModel rowSM = myTable.getSelectionModel();
	// Opens the detail list for the clicked cell. Column 0 of the row gives the site and the
	// header name gives the grade. Both are added to the same year, district, date, gender and
	// ethnic filters that built the summary.
	rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;

                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                                colu = myTable.getSelectedColumn();
                                row = myTable.getSelectedRow();
                                // Runs only for a cell that differs from the last one. pastRow and
                                // pastColu are updated afterwards either way.
                                if (colu != pastColu || row != pastRow)  {
                                String site = myTable.getValueAt(row, 0).toString();
                                site = site.trim();
                                String lcode = myTable.getColumnName(colu);
                                lcode = lcode.trim();

        String query = "Select stdistrict, stschool, stethnic, stsidno, stgrade, stbreakfast, stenglishprof,  age(now(), stbirthdate) as age, stfname, stlname, stmidname,stgender, stethnic  from stu0001 where styear ='"+schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='"+DistTO+"' )  ";        
         // SUM means all schools, so no school filter is added. OTH uses the missingSchool list
         // from specialList. Any other value is taken as a school number.
         if (site.compareTo("SUM") != 0 && site.compareTo("OTH") != 0) {
             query += " and stschool = '"+site+"'  ";
         }
         else if(site.compareTo("OTH") == 0) {
             query += " and stschool in (" + missingSchool+")";
         }
         // Same active-as-of rule as codeList, so the detail rows come from the same population
         // that was counted.
         query += " and (stldate is null or stldate > '"+asOfDATE+"')" + " and (stedate is null or stedate <= '"+asOfDATE+"')";        
         if(maleFlag) query += " and stgender = 'M'";
         else if(femaleFlag) query += " and stgender = 'F'";         
         if(ethnicS.equals("") ){}
         else {
             query += " and stethnic = '"+ethnicS+"'";
         }
             
        // Maps the header to a stgrade value. The three early-childhood headers all select grade
        // -1, and detailList then splits them using the SE1 and SE2 codes. Site, School Name and
        // Total match no branch, so clicking them lists every flagged student of that row.
        if (lcode.compareTo("Inf") == 0) { query += "and stgrade = '-1' ";}
        else if (lcode.compareTo("Pre Sch") == 0) { query += "and stgrade = '-1' ";}
        else if (lcode.compareTo("Pre-K") == 0) { query += "and stgrade = '-1'  "; }

        else if (lcode.compareTo("K") == 0) { query += "and stgrade = '00' ";}
        else if (lcode.compareTo("1") == 0) { query += "and stgrade = '01' "; }
        else if (lcode.compareTo("2") == 0) { query += " and stgrade = '02' "; }
        else if (lcode.compareTo("3") == 0) { query += "and stgrade = '03' ";}
        else if (lcode.compareTo("4") == 0) { query += "and stgrade = '04' ";}
        else if (lcode.compareTo("5") == 0) { query += "and stgrade = '05' ";}
         else if (lcode.compareTo("6") == 0) { query += "and stgrade = '06' ";}
         else if (lcode.compareTo("7") == 0) { query += "and stgrade = '07' ";}
         else if (lcode.compareTo("8") == 0) { query += "and  stgrade = '08' ";}
         else if (lcode.compareTo("9") == 0) { query += "and stgrade = '09'";}
          else if (lcode.compareTo("10") == 0) { query += "and stgrade = '10'";}
         else if (lcode.compareTo("11") == 0) { query += "and stgrade = '11'";}
         else if (lcode.compareTo("12") == 0) { query += "and stgrade = '12'";}

         else if (lcode.compareTo("Other") == 0) { query += " and stgrade in (" + missingGrade+")";}

    // Sorted by last, first and middle name, then id. getStus returns null when nothing matches,
    // and detailList turns that into an empty list, so the dialog still opens.
    query += " order by stlname, stfname, stmidname, stsidno";
                                ResultSet tmp = getStus(query);
                                try {
                                    // Column 1 holds the school name, which is passed in as the
                                    // site argument.
                                    displayStudents(tmp, myTable.getValueAt(row, 1).toString(), lcode);
                                } catch (Exception dnd) {
                                    System.out.println("Table Error 4: "+dnd);
                                }
                                }
                                pastRow = row;
                                pastColu = colu;
                        }
                }
            });
       }  // if (ALLOW_ROW_SELECTION) 

      // Moving along a row changes only the column selection model, so a second listener is
      // needed. Its body repeats the row handler, and the pastRow and pastColu check keeps one
      // click from opening two dialogs.
      if (ALLOW_COLUMN_SELECTION) {
          
			  if (ALLOW_ROW_SELECTION) {
			  }
			 ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
			 colSM.addListSelectionListener(new ListSelectionListener() {
				  public void valueChanged(ListSelectionEvent e) {
					  // Ignore extra messages.
					  if (e.getValueIsAdjusting()) return;

					  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					  if (lsm.isSelectionEmpty()) {
						  System.out.println("No columns are selected.");
					  } else {
						  int selectedCol = lsm.getMinSelectionIndex();
                                colu = myTable.getSelectedColumn();
                                row = myTable.getSelectedRow();
                                if (colu != pastColu || row != pastRow)  {
                                String site = myTable.getValueAt(row, 0).toString();
                                site = site.trim();
                                String lcode = myTable.getColumnName(colu);
                                lcode = lcode.trim();
         // A copy of the row handler's query. A change to either query must be made in both
         // places, or the list would depend on which listener fired first.
         String query = "Select stdistrict, stschool, stethnic, stsidno, stgrade, stbreakfast, stenglishprof,  age(now(), stbirthdate) as age, stfname, stlname, stmidname,stgender, stethnic  from stu0001 where styear ='"+schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='"+DistTO+"' ) ";        
         if (site.compareTo("SUM") != 0 && site.compareTo("OTH") != 0) {
             query += " and stschool = '"+site+"'  ";
         }
         else if(site.compareTo("OTH") == 0) {
             query += " and stschool in (" + missingSchool+")";
         }
         query += " and (stldate is null or stldate > '"+asOfDATE+"')" + " and (stedate is null or stedate <= '"+asOfDATE+"')";               
         if(maleFlag) query += " and stgender = 'M'";
         else if(femaleFlag) query += " and stgender = 'F'";
         if(ethnicS.equals("") ){                                }
         else {
                            query += " and stethnic = '"+ethnicS+"'";
                        }
             
        if (lcode.compareTo("Inf") == 0) { query += "and stgrade = '-1' ";}
        else if (lcode.compareTo("Pre Sch") == 0) { query += "and stgrade = '-1' ";}
        else if (lcode.compareTo("Pre-K") == 0) { query += "and stgrade = '-1' ";}
        else if (lcode.compareTo("K") == 0) { query += "and stgrade = '00' ";}
        else if (lcode.compareTo("1") == 0) { query += "and stgrade = '01' "; }
        else if (lcode.compareTo("2") == 0) { query += " and stgrade = '02' "; }
        else if (lcode.compareTo("3") == 0) { query += "and stgrade = '03' ";}
        else if (lcode.compareTo("4") == 0) { query += "and stgrade = '04' ";}
        else if (lcode.compareTo("5") == 0) { query += "and stgrade = '05' ";}
         else if (lcode.compareTo("6") == 0) { query += "and stgrade = '06' ";}
         else if (lcode.compareTo("7") == 0) { query += "and stgrade = '07' ";}
         else if (lcode.compareTo("8") == 0) { query += "and  stgrade = '08' ";}
         else if (lcode.compareTo("9") == 0) { query += "and stgrade = '09'";}
          else if (lcode.compareTo("10") == 0) { query += "and stgrade = '10'";}
         else if (lcode.compareTo("11") == 0) { query += "and stgrade = '11'";}
         else if (lcode.compareTo("12") == 0) { query += "and stgrade = '12'";}
         else if (lcode.compareTo("Other") == 0) { query += " and stgrade in (" + missingGrade+")";}

        query += " order by stlname, stfname, stmidname, stsidno";
                                ResultSet tmp = getStus(query);
                                try {
                                    displayStudents(tmp, myTable.getValueAt(row, 1).toString(), lcode);
                                } catch (Exception dnd) {
                                    System.out.println("Table Error 4: "+dnd);
                                }
                                }
                                pastRow = row;
                                pastColu = colu;
                        
                           
					  }
				  }
			 });
	 }  // if (ALLOW_Column_SELECTION) 

      if(DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {

          }
        });
      }

      // Adds the new scroll pane in place of the one removed at the top, then revalidates so the
      // panel lays it out.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();

    }catch(Exception allEx) {
      System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
    }
  }

  /**
   * Gives every column a renderer with a fixed background and tooltip, and sets the widths. Site
   * and School Name get their own limits, and columns 2 to 19 share minimum 10, maximum 200 and
   * preferred 45. Columns are fetched by position, so this runs right after the table is built,
   * before any reordering. An exception, such as a table with fewer than twenty columns, is
   * printed and ends the sizing.
   */
  public void setColumnSizes(int i) {
      try {
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
 
    int numCols = myTable.getModel().getColumnCount();

    myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF); 
    for (int ii = 0; ii < numCols ; ii++) {
         column = myTable.getColumnModel().getColumn(ii);
         if(column == null) return;  
         // The colour array has 21 entries for 20 headers; the loop below reads only the first 20.
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[21];
         Color[] color =     {blueColor, blueColor, greenColor, greenColor, greenColor, yellowColor, yellowColor, yellowColor ,
             yellowColor, yellowColor, yellowColor, yellowColor,yellowColor, yellowColor, yellowColor, yellowColor ,
             yellowColor, yellowColor, greenColor, blueColor, blueColor  };
        
    String[] toolTip = {"Number", "School Name", "Infants", "Pre-School", "Pre-K", "K", "1st Grade", "2nd Grade", "3rd Grade",
    "4th Grade", "5th Grade", "6th Grade","7th Grade", "8th Grade", "9th Grade",
    "10th Grade", "11th Grade", "12th Grade", "Other", "Total"
};

        for(int x=0; x<20; x++) {	   
           render[x] = new DefaultTableCellRenderer();
	 render[x].setBackground(color[x]);
  	 render[x].setToolTipText(toolTip[x]);           
        }
 
    int[] minArray =  {10, 10, 10, 20, 25 };
    int[] maxArray =  {100,  300, 200, 200, 200};
    int[] preArray =  {30, 170, 45, 45, 45};
 
            for(int j=0; j<2; j++) {
      	         column = myTable.getColumnModel().getColumn(j);
                 column.setCellRenderer(render[j]);
 	         column.setMinWidth(minArray[j]);
                 column.setMaxWidth(maxArray[j]);
  	         column.setPreferredWidth(preArray[j]); 
                 column.setWidth(preArray[j]);
            }
            
            for(int j=2; j<20; j++) {
      	         column = myTable.getColumnModel().getColumn(j);
                 column.setCellRenderer(render[j]);
 	         column.setMinWidth(minArray[2]);
                 column.setMaxWidth(maxArray[2]);
  	         column.setPreferredWidth(preArray[2]); 
                 column.setWidth(preArray[2]);
            }

    }
      }catch (Exception e) {
          System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
      }
  }

  /**
   * Shows a non-modal FAQ dialog of sixteen fixed lines, then calls setup. The FAQ box stays open
   * beside the setup dialog, and the OK and Cancel handlers in setup dispose both.
   */
  void instruction() throws IOException  {
    try {
      setupDial2 = new JDialog(this, "FAQ Box", false);
      setupDial2.setBackground(panelbg);
      Container   tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);

      JPanel panel9= new JPanel();
              panel9.setBackground(Color.red);
     // Sixteen rows, one for each label added below.
     panel9.setLayout(new GridLayout(16, 1));

             JLabel rules = new JLabel("THIS PROGRAM IS DESIGNED TO ANALYZE");
             JLabel rules1 = new JLabel("STUDENTS DEMOGRAPHIC DATA FOR POSSIBLE ");
             JLabel rules2 = new JLabel("AT RISK FACTORS SET FORTH BY DOE SUCH AS");
             JLabel rules3 = new JLabel("FREE, REDUCED LUNCH, LEP LEVEL 2, OLDER");
             JLabel rules4 = new JLabel("STUDENT, ECT.  THE FORMAT IS THE SAME USED");
             JLabel rules5 = new JLabel("BY THE STATE.");
             JLabel rules6 = new JLabel("THE STUDENT SELECTION FACTORS ARE CONTAINED");
             JLabel rules7 = new JLabel("IN THE STUDENT MASTER FOR EACH STUDENT. THE");
             JLabel rules8 = new JLabel("FACTORS USED IN THE DROP DOWN SELECTION ON");
             JLabel rules9 = new JLabel("THE SET UP ARE CONTAINED IN THE BUILT IN");
             JLabel rules10 = new JLabel("MANUAL.");
             JLabel rules11 = new JLabel("YOU MAY CLICK ANY CELL TO OBTAIN A DETAIL");
             JLabel rules12 = new JLabel("LIST FOR TOTALS IN THAT CELL. THE REPORT ");
             JLabel rules13 = new JLabel("PRODUCED BY THIS PROGRAM USED THE SAME");
             JLabel rules14 = new JLabel("PARAMETERS AS THE STUDENT OPTIONS IN THE");
             JLabel rules15 = new JLabel("EDIT EARLY DETECTION SYSTEM.");           
             
    rules.setForeground(yellowColor);
    rules1.setForeground(yellowColor);
    rules2.setForeground(yellowColor);
    rules3.setForeground(yellowColor);
    rules4.setForeground(yellowColor);
    rules5.setForeground(yellowColor);
    rules6.setForeground(yellowColor);
    rules7.setForeground(yellowColor);
    rules8.setForeground(yellowColor);
    rules9.setForeground(yellowColor);
    rules10.setForeground(yellowColor); 
    rules11.setForeground(yellowColor); 
            rules12.setForeground(yellowColor);
             rules13.setForeground(yellowColor);
    rules14.setForeground(yellowColor);
    rules15.setForeground(yellowColor);
             
    
    panel9.add(rules);
    panel9.add(rules1);
    panel9.add(rules2);
    panel9.add(rules3);
    panel9.add(rules4);
    panel9.add(rules5);
    panel9.add(rules6);
    panel9.add(rules7);
    panel9.add(rules8);
    panel9.add(rules9);
    panel9.add(rules10);
    panel9.add(rules11);
    panel9.add(rules12);
    panel9.add(rules13);
    panel9.add(rules14);
    panel9.add(rules15);            

tempCon.add(panel9,        BorderLayout.CENTER);

 tempCon.setBackground(panelbg);       
      
      setupDial2.setBounds(50, 150, 350, 380);

      setupDial2.show();
    // Called inside this try, so an exception from setup is reported as an instructions failure.
    setup();
    } catch (Exception setupEx) {
      System.out.println("in 'SBLCDialog', exception setupEx is:  "+setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
    }
  }
  /**
   * Builds and shows the modal setup dialog. It loads the district and site lists, fills the year,
   * district, ethnic, gender, date, age and code controls, and restores the last saved district
   * range, year and age. OK copies every choice into the shared fields, saves them and runs
   * codeList. Cancel only closes the dialogs, which after the Setup button leaves the blank table.
   */
  void setup() throws IOException {
    try {
  spedFlag = false;
  nonFlag = false;
  
      setupDial = new JDialog(this, "Setup Box", true);
      setupDial.setBackground(panelbg);
     
      JLabel tempLabel = new JLabel("          ");

      Container   tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial.setBackground(panelbg);
           
   // District and Site must run before the district lists are filled, because they set
   // districtVectorV and siteVectorV.
   District();
   Site();
    getLDate();

    JPanel panel1 = new JPanel();
    panel1.setBackground(panelbg);                                   //  PAMS BACKGROUND
    panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    JPanel panel2 = new JPanel();
    panel2.setBackground(panelbg);  //   PAMS BACKGROUND
    panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    JPanel panel3 = new JPanel();
    panel3.setBackground(panelbg);  //  PAMS BACKGROUND
    panel3.setLayout(new FlowLayout(FlowLayout.LEFT));               

    JPanel panel4 = new JPanel();
    panel4.setBackground(panelbg);  // PAMS BACKGROUND
    panel4.setLayout(new FlowLayout(FlowLayout.LEFT));        
    
    JPanel panel5 = new JPanel();
    panel5.setBackground(panelbg);  // PAMS BACKGROUND
    panel5.setLayout(new FlowLayout(FlowLayout.LEFT));    
    
    JPanel panel7 = new JPanel();
        panel7.setBackground(panelbg);  //  PAMS BACKGROUND
    panel7.setLayout(new FlowLayout(FlowLayout.LEFT));  
    
    JPanel panel8 = new JPanel();
        panel8.setBackground(panelbg);  //  PAMS BACKGROUND
    panel8.setLayout(new FlowLayout(FlowLayout.LEFT));  
    
    JPanel panel9 = new JPanel();
        panel9.setBackground(panelbg);  //  PAMS BACKGROUND
    panel9.setLayout(new BorderLayout());    
    
        // Reset to match the ALL button, which starts selected.
        maleFlag = false;
        femaleFlag = false;

       // Each school year from the manual is wrapped in a one-element Vector and printed, so the
       // loop below strips the brackets that Vector.toString adds.
       year = new Choice();
       Vector ye = manualLoader.getVector("schoolyear");
       Vector reasons = new Vector(1, 1);

       for (int i=0; i<ye.size(); i++)  {
         Vector holding = new Vector(1, 1);
         holding.add( ye.elementAt(i).toString() );
         reasons.add(holding);
       }
       // Example: an element printing as [abc] splits on '[' into the single token abc], and
       // splitting that on ']' leaves abc. Text with a second '[' gives two tokens, and the first
       // is kept without stripping.
       for (int i=0; i<=reasons.size()-1; i++)  {
         String d = reasons.elementAt(i).toString();
         StringTokenizer str =new StringTokenizer(d,"[");
         int len = str.countTokens();
         if (len==1 || len==2)  {
           d = str.nextToken();
           StringTokenizer str2 =new StringTokenizer(d,"]");
           if (len==1)  d = str2.nextToken();
         }
         year.add(d);
       }
       // Default pick; the saved year restored further down replaces it.
       year.select("0607");
       year.setBackground(yellowColor);
    
       JLabel yeare = new JLabel("SCHOOL YEAR: ");
       yeare.setForeground(yellowColor);
    yeare.setPreferredSize(new Dimension(100, 15));
    panel1.add(yeare);  
    panel1.add(year);    
    
    Choice distFromC = new Choice();
    distFromC.setBackground(yellowColor);
    Choice distToC = new Choice();
    distToC.setBackground(yellowColor);
        
        // The From list starts with a blank entry, which stays selected unless the saved file or
        // the user picks a district.
        distFromC.add(" ");
        // lenght is the last index to read: a size of 1 gives 0 and a size of 3 gives 2. An empty
        // list gives -1, so the loop is skipped.
        int lenght ;
        if (districtVectorV.size() == 1) {
            lenght = 0;        
        }
        else { 
            lenght = districtVectorV.size()-1;
        }
         for (int i=0; i<=lenght; i++)  {
         String d = districtVectorV.elementAt(i).toString();
         StringTokenizer str =new StringTokenizer(d,"[");
         int len = str.countTokens();
         if (len==1 || len==2)  {
           d = str.nextToken();
           StringTokenizer str2 =new StringTokenizer(d,"]");
           if (len==1)  d = str2.nextToken();
         }
         distFromC.add(d);  
         distToC.add(d);
       } 
                  // Only the To list gets the extra 999 entry after the database values.
                  distToC.add("999");
        // A restricted user outside school 700 sees only their own district in both lists,
        // replacing the database values.
        if( hasKP && !schoolNumberS.equals("700") ){
            distFromC.removeAll();
            distToC.removeAll(); 
            distFromC.add(schoolDistrictS);
            distFromC.select(schoolDistrictS);
            distToC.add(schoolDistrictS);
            distToC.select(schoolDistrictS);
        }      

          // These listeners update the fields as the lists change. OK reads both lists again, so
          // the values at OK time are the ones used.
          distFromC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
         DistFROM = e.getItem().toString();
        }
      });
          distToC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
         DistTO = e.getItem().toString();
        }
      });   
       JLabel dis = new JLabel("DISTRICT: ");
       dis.setForeground(yellowColor);
    dis.setPreferredSize(new Dimension(100, 15));
       JLabel disTo = new JLabel("    TO: ");
       disTo.setForeground(yellowColor);
       disTo.setPreferredSize(new Dimension(100, 15));
    panel2.add(dis);  
    panel2.add(distFromC); 
    panel2.add(disTo);
    panel2.add(distToC);     


       JLabel enthnic   = new JLabel("BY ETHNIC: ");
       enthnic.setForeground(yellowColor);                        
    // This box is replaced by ComboLoader on the next line, so the yellow background set here does
    // not carry over.
    enthn = new JComboBox();
    enthn.setBackground(yellowColor);
    // ComboLoader puts a blank entry first and selects it, so the default is no ethnic filter.
    enthn = ComboLoader("ethnic");
    panel4.add(enthnic);
    panel4.add(enthn);       
    
       JLabel show4   = new JLabel("SHOW :         ");
       show4.setForeground(yellowColor);
       JRadioButton all2         = new JRadioButton("  ALL  ", true);
       all2.setBackground(panelbg);
       JRadioButton male           = new JRadioButton("  MALE  ");
       male.setBackground(panelbg);
       JRadioButton female     = new JRadioButton(" FEMALE  ");
       female.setBackground(panelbg);
    ButtonGroup group7 = new ButtonGroup();
       group7.add(all2);     
    group7.add(male);       
    group7.add(female);                


        male.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
        maleFlag = true;
        femaleFlag = false;
          }
        });

        female.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
        femaleFlag = true;
        maleFlag = false;
          }
        });      
        
        all2.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
        maleFlag = false;
        femaleFlag = false;
          }
        });             

    panel8.add(show4);    
    panel8.add(all2);
    panel8.add(male);
    panel8.add(female);
    
       JLabel asOfDate   = new JLabel("INCLUDE ACTIVE STUDENTS AS OF: ");
       asOfDate.setForeground(yellowColor); 
       asOfDate.setBackground(panelbg);                       
    panel7.add(asOfDate);
       // Starts with today's date as MM/dd/yyyy. Pressing the mouse in the field opens the
       // calendar through showDate, which writes the chosen date back as year-month-day.
       JTextField asOf = new JTextField(getLDate()); 
       asOf.setBackground(yellowColor);                     
    asOf.addMouseListener(new MouseAdapter()  {
        public void mousePressed(MouseEvent e) {
          showDate(asOf);
        }
      });
    panel7.add(asOf);     

       // Ticking this turns on the age rule in both list builders. The number field starts at 7
       // and is added to the grade plus two.
       JCheckBox age        = new JCheckBox("INCLUDE OLDER STUDENTS: ");
       age.setForeground(yellowColor);
       age.setBackground(panelbg);   
    panel5.add(age);      
       JTextField txtMyAge  = new JTextField("7");
       txtMyAge.setBackground(yellowColor);
    panel5.add(txtMyAge);


       JLabel titl3     = new JLabel("STUMASTER CODES");
       titl3.setForeground(yellowColor);
    panel9.add(titl3, BorderLayout.NORTH);
    
    panel9.add(new JLabel(""), BorderLayout.WEST);              
    // codeScroll was built by setCodePanel during jbInit. The same codeTable is reused on every
    // setup, so its ticks carry over from one setup to the next.
    panel9.add(codeScroll, BorderLayout.CENTER);
    
    
    JPanel southPanel = new JPanel();
    southPanel.setBackground(panelbg);

  // Restore the last used setup values
  try {
  // Reads four lines in the order OK writes them: lowest district, highest district, year and age.
  // A missing file or a failed select stops the restore at that line, and the later controls keep
  // their defaults.
  BufferedReader  in = new BufferedReader(new FileReader("AtRiskMem.doc"));
  DistFROM          = in.readLine();
            distFromC.select(DistFROM);
  DistTO         = in.readLine();
            distToC.select(DistTO);
  year.select(in.readLine());
  txtMyAge.setText(in.readLine());

    in.close();
    } catch (Exception ie) {
      System.out.println("File did not convert date right");
    }

   final PAMSButton okay = new PAMSButton("Ok");
okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)  {

       // Copies every control into the shared fields before codeList runs, because codeList and
       // the click handlers read only the fields.
       schoolYear = year.getSelectedItem().toString();
       DistFROM = distFromC.getSelectedItem();
       DistTO = distToC.getSelectedItem();
       // Doubling single quotes keeps the date text from closing the SQL string literal it is
       // pasted into.
       asOfDATE = asOf.getText().replace("'", "''");
       ethnicS = enthn.getSelectedItem().toString();
       // Each combo entry is read as a one-character code, one separator character and a label.
       // For X Label, the code becomes X and race becomes Label.
       if(ethnicS.equals("") ) {}
       else {
           race = ethnicS.substring(2);
           ethnicS = ethnicS.substring(0,1).trim();
       }
       // A non-numeric age leaves myAge at its previous value, which is 0 before the first
       // successful parse.
       try {
           myAge = Integer.parseInt(txtMyAge.getText().trim());
       }catch(Exception ex) { }
       if(age.isSelected() ) checkAge = true;
       else checkAge = false;
       
      try {
        // Writes the restore file in the same line order that setup reads it. A failure here is
        // only printed.
        DataOutputStream out = new DataOutputStream( new FileOutputStream( "AtRiskMem.doc" ) );
           
          out.writeBytes(DistFROM + "\n" + DistTO + "\n" + schoolYear + "\n" ); 
          out.writeBytes(myAge + "\n" );  
           
        out.close();
      } catch (Exception ie) {
    System.out.println("special code file not created");
      }
          // Rebuilds the summary before the dialogs close. The frame stays blocked behind the
          // modal dialog until codeList returns.
          codeList();         
    setupDial2.dispose();
    setupDial.dispose();
 
       }
   });

// Cancel leaves the fields and the table as they were when setup opened.
final PAMSButton cancel = new PAMSButton("Cancel");
cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
    setupDial2.dispose();
    setupDial.dispose();
        }
    });
    southPanel.add(okay);
    southPanel.add(cancel);
    JPanel hold    = new JPanel();
    // Six rows, holding the year, district, ethnic, gender, date and age panels in that order.
    hold.setLayout(new GridLayout(6, 1));
    hold.setBackground(panelbg);


    hold.add(panel1);  
       hold.add(panel2);      
       hold.add(panel4);      
       hold.add(panel8);
       hold.add(panel7);
       hold.add(panel5);    
           
    JPanel hold2    = new JPanel();
    hold2.setLayout(new GridLayout(2, 1));
    hold2.setBackground(panelbg);
    
    hold2.add(hold);
    hold2.add(panel9);

    tempCon.add(hold2,        BorderLayout.CENTER);
    tempCon.add(southPanel,        BorderLayout.SOUTH);

    
    tempCon.setBackground(panelbg);
    
    // Because the dialog was created modal, show blocks here until OK or Cancel disposes it.
    setupDial.setBounds(420, 100, 380, 500);
    setupDial.show();

  } catch (Exception setupEx) {
      System.out.println("in 'Setup', exception setupEx is:  "+setupEx);
      System.out.println("Unable to show the setup dialog screen");
      
      myDialog = new showDialog(this.getContentPane(), "Unable to show the setup screen. \n 23Error: "+setupEx, true);
    }
  }

    /**
     * Filters the detail query rows with detailList, builds the detail table in myDetailPanel and
     * shows it in a new non-modal dialog with Close and Print buttons. lcode is the clicked header
     * and decides the early-childhood filtering. The site argument receives the school name.
     */
    void displayStudents(ResultSet tmp, String site, String lcode)  throws IOException {
    try {        

    Vector codes = detailList(tmp, lcode);
       
 String currentName = myTable.getValueAt(row, 1).toString();

      setupDial1 = new JDialog(this, "Student Report", false);
      setupDial1.setBackground(panelbg);
     
      Container   tempCon = setupDial1.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial1.setBackground(panelbg);             

    // myDetailPanel is shared by every detail dialog. Adding it to a new dialog moves it out of
    // any older one still open, so only the newest dialog shows a table.
    myDetailPanel.removeAll();
    createDetailTable(codes);
    myDetailPanel.setBackground(panelbg);              

    JPanel southPanel    = new JPanel();

   final PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent io)  {
    setupDial1.dispose();
  }
   });
      final PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
print.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent io)  {
    
    String title = "List of At Risk Students";                                     
    myDetail.clearSelection();    
    int[] rowPrint = myDetail.getSelectedRows();
    boolean row = true;
    int lastCount = myDetail.getSelectedRowCount();
    if(rowPrint.length == 0) {
        for(int i=0;i<lastCount;i++) {
          rowPrint[i] = i;
        }
        row = false;
    }
    String left1 = "";
    String left2 = "";
    String left3 = "";
    String right2 = "";                 
    left2 = "Year: "+schoolYear;                  
    // The header shows only the upper district bound, while the main print shows the whole range.
    left1 = "District: "+DistTO;

    String right1 = "";
    String right3 = "";
    String program = version();
    miscPrintJasperReport myPrinter = new miscPrintJasperReport(myDetail,  2, title, " ", left1, left2, left3,
                                              right1, right2, program, "", "", 7, 7);
  }
 });      

    southPanel.add(okay);
       southPanel.add(print);

    tempCon.add(myDetailPanel,        BorderLayout.CENTER);
    tempCon.add(southPanel,        BorderLayout.SOUTH);
    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(panelbg);
       
       tempCon.setBackground(panelbg);       
       southPanel.setBackground(panelbg); 

         setupDial1.setBounds(170, 20, 530, 300);
       
        setupDial1.show();
    }catch(Exception setupEx) {
      System.out.println("in 'detailCode', exception setupEx is:  "+setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the detail code screen. \n 23Error: "+setupEx, true);

  }
  }

   /**
    * Built the same way as createEditableTable, for the eight detail columns. It reassigns the
    * shared tableSorter and model fields to the detail table's objects and registers this frame on
    * the new model. Its selection listeners read the selection and do nothing further.
    */
   void createDetailTable(Vector tablesInfoV)  {
    try {
      try {
        myDetailPanel.remove(myDetScroll);
        myDetail.removeAll();
      }catch(Exception scrollRmEx) { }

                  // Eight headers, matching the eight values each detailList row carries, in
                  // order.
                  String[] headers2 = {"Site", "Sidno", "Student Name", "GD", "Gen", "Eth", "Lunch", "Spec"};
        myDetHeadersV = null;
myDetHeadersV = new Vector(1, 1);
      for(int i=0;i<headers2.length;i++) {
      myDetHeadersV.addElement(headers2[i]);
    }

        myDetailPanel.revalidate();
        myDetailPanel.repaint();
      myDetModel       = new stTableModel(tablesInfoV, myDetHeadersV);
      tableSorter      = new TableSorter(myDetModel);
      myDetail          = new JTable(tableSorter);
      myDetail.getTableHeader().setReorderingAllowed(true);

      myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      tableSorter.addMouseListenerToHeaderInTable(myDetail);
      TableColumnModel tableColModel = myDetail.getColumnModel();
      ListSelectionModel tableSelectModel= myDetail.getSelectionModel();
      setColumnSizes2(0);
      String currentName = getSite();

    myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    myDetail.setPreferredScrollableViewportSize(new Dimension(460, 200));


    myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

if (ALLOW_ROW_SELECTION) {      

	model = myDetail.getModel();
	model.addTableModelListener(this);

	// Ask to be notified of selection changes.
	ListSelectionModel rowSM = myDetail.getSelectionModel();
	rowSM.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
	        // Ignore extra messages.
	        if (e.getValueIsAdjusting()) return;

	        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	        if (lsm.isSelectionEmpty()) {
		    System.out.println("No rows are selected.");
	        } else {
		    int selectedRow = lsm.getMinSelectionIndex();
		    myDetail.getSelectedColumn();
		    myDetail.getSelectedRow();

                }
        }
    });
    }  // if (ALLOW_ROW_SELECTION) 

 if (ALLOW_COLUMN_SELECTION) {

			  if (ALLOW_ROW_SELECTION) {
			  }
			 ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
			 colSM.addListSelectionListener(new ListSelectionListener() {
				  public void valueChanged(ListSelectionEvent e) {
					  // Ignore extra messages.
					  if (e.getValueIsAdjusting()) return;

					  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					  if (lsm.isSelectionEmpty()) {
						  System.out.println("No columns are selected.");
					  } else {
						  int selectedCol = lsm.getMinSelectionIndex();
						  myDetail.getSelectedColumn();
						  myDetail.getSelectedRow();

					  }
				  }
			 });

	 }  // if (ALLOW_Column_SELECTION)        


 if(DEBUG) {
  myDetail.addMouseListener(new MouseAdapter() {
			 public void mouseClicked(MouseEvent e) {
			 }
		 });
     }
        myDetailPanel.add(myDetScroll);

        myDetailPanel.revalidate();

        myDetailPanel.repaint();

    }catch(Exception allEx) {
      System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
    }
    }

  /**
   * Sets the renderer colour, tooltip and width of the eight detail columns. Preferred widths
   * range from 40 for the grade, gender and ethnic columns to 190 for the student name. Like
   * setColumnSizes, this must run right after the table is built.
   */
  public void setColumnSizes2(int i) {
      try {
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;

    int numCols = myDetail.getModel().getColumnCount();

    myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);     
    for (int ii = 0; ii < numCols ; ii++) {
         column = myDetail.getColumnModel().getColumn(ii);
         if(column == null) return;  
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
         
         Color[] color =     {blueColor, blueColor, greenColor,
         greenColor, yellowColor, yellowColor, yellowColor, blueColor,blueColor
         };
          String[] toolTip = {"School Number", "Sidno Number", "Student Name", "Grade",
    "Gender", "Ethnic", "Lunch", "Spec Code"
};

        for(int x=0; x<8; x++) {	   

            render[x] = new DefaultTableCellRenderer();
            
            if (x<=7) {    
	            render[x].setBackground(color[x]);
            }
  	 render[x].setToolTipText(toolTip[x]);           
        }

        int[] minArray =  {10, 10, 10, 20, 20, 20, 20, 20, 20 };
    int[] maxArray =  {100,  300, 200, 200, 200, 200, 200, 200, 200};
    int[] preArray =  {50, 70, 190, 40, 40, 40, 60, 70, 20};

    for(int j=0; j<8; j++) {
      	         column = myDetail.getColumnModel().getColumn(j);
                 column.setCellRenderer(render[j]);
 	             column.setMinWidth(minArray[j]);
        	     column.setMaxWidth(maxArray[j]);
  	             column.setPreferredWidth(preArray[j]); 
                 column.setWidth(preArray[j]);
    }
    }
      }catch (Exception e) {
          System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
      }
  }
  
    
   /**
    * Walks the detail query rows, keeps the students who pass the at-risk tests, then adds a blank
    * row and a row with Total: n in the Sidno column. A null result set gives an empty list with
    * no total rows. Any other exception shows an error and returns the rows gathered so far.
    */
   Vector detailList(ResultSet stusRS, String lcode) {
       
          Vector returnV = new Vector(1, 1);
          try {
          if(stusRS == null) return returnV;
          try {
            // Trying first() separately catches a result set that cannot scroll, returning an
            // empty list instead of failing inside the loop.
            stusRS.first();
          }catch(Exception convertFirstEx) {
             System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
      return returnV;
          }

        if(stusRS.first()) {


       // The row count is read by moving to the last row and taking its number, which needs a
       // scrollable result set. The cursor then goes back to the first row for the loop.
       showProcessingMsg();
       stusRS.last();
       int rows = stusRS.getRow();

       int count = 0;
       int total = 0;       

       pbar.setMaximum(rows);
       int procCounter = 1;
       stusRS.first();

    boolean se1 = false;
    
      // checkSe is true only when the Pre-K column was clicked.
      boolean checkSe = false; 
      if (lcode.compareTo("Pre-K") == 0) {
          checkSe = true;
      }              
      do {
          boolean atRisk = false;
          se1 = false;
          
          // This loop runs inside a click handler on the event thread, so repaint requests would
          // wait until it ends. Painting the panel directly makes the progress visible as it
          // happens.
          processLabel.setText(" Processing record "+procCounter+" of "+rows);
          processPanel2.repaint();

          pbar.setValue(count + procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter += 1;
          Vector colsV = new Vector(1, 1);

          String last = stusRS.getString("stlname");
                    if(last == null || last == "") last = "";
                    String last1 = last.trim();
          String first = stusRS.getString("stfname");
                    if(first == null || first == "") first = "";
                    String first1 = first.trim();
          String mid = stusRS.getString("stmidname");
                    if(mid == null || mid == "") mid = "";
                    String mid1 = mid.trim();
                    // Shortens a middle name to an initial, so Anne becomes A.
                    if (mid1.length() > 1) {
                        mid1 = mid1.substring(0,1)+".";
                    }
          String sidno = stusRS.getString("stsidno");
                    if(sidno == null || sidno == "") sidno = "";
                    String sidno1 = sidno.trim();
          String grade = stusRS.getString("stgrade");
                    if(grade == null || grade == "") grade = "";
                    String grade1 = grade.trim();
          String gender = stusRS.getString("stgender");
                    if(gender == null || gender == "") gender = "";
                    String gender1 = gender.trim();
          String ethnic = stusRS.getString("stethnic");
                    if(ethnic == null || ethnic == "") ethnic = "";
                    String ethnic1 = ethnic.trim();
          String site = stusRS.getString("stschool");
                    if(site == null || site == "") site = "";
                    String site1 = site.trim();

                    boolean use = true;
                    // inSpec must already have been built by codeList. The codes come back as one
                    // text, which the tests below search with contains.
                    String specCodes = inSpec.getCodes(sidno1);
                        // These rules split grade -1 students by clicked column. Inf drops
                        // students without SE2, Pre Sch drops those without SE1, and Pre-K drops
                        // those with either code. For example, a grade -1 student with SE1 only
                        // stays in Pre Sch but is dropped from Inf and Pre-K.
                        if (grade1.equals("-1") && lcode.equals("Inf")  && !specCodes.contains("SE2")) se1 = true;
                        if (grade1.equals("-1") && lcode.equals("Pre Sch")  && !specCodes.contains("SE1")) {
                            se1 = true;
                        }                        
                        if (grade1.equals("-1") && lcode.equals("Pre-K") && (
                            specCodes.contains("SE1") || specCodes.contains("SE2"))) {
                            se1 = true;
                        }                        



          String english = stusRS.getString("stenglishprof");
                    if(english == null || english == "") english = "";
                    String english1 = english.trim();
                    
          // Lunch comes from the code store for the as-of date, while breakfast and English
          // proficiency come from the student row.
          String lunch = inLunch.getCode(sidno1);
                    if(lunch == null || lunch == "") lunch = "";
                    String lunch1 = lunch.trim();          
          String breakfast = stusRS.getString("stbreakfast");
                    if(breakfast == null || breakfast == "") breakfast = "";
                    String breakfast1 = breakfast.trim();

        // age is the text of the age() expression. If it is longer than three characters, its
        // first two characters are kept and trimmed, so 15 years 3 mons gives 15 and 9 years gives
        // 9.
        if(checkAge) {
            String age = stusRS.getString("age");
                    if(age == null || age == "") age = "";
                    String age1 = age;     
            if( age1.length() > 3) {
                age1 = age1.substring(0, 2);
                age1 = age1.trim();
            }
            if( age1.length()  > 0) {
                try {
                int ageI = Integer.parseInt(age1);
                int gradeI = Integer.parseInt(grade1);
                    // With the default 7, a grade 03 student is flagged when older than 3+7+2 =
                    // 12, that is at 13. Grade -1 gives a limit of 8. A grade that is not a number
                    // throws, and the age test is skipped for that student.
                    if( ageI > gradeI+myAge+2) {
                        atRisk = true;                        
                    }
                }catch(Exception e)  {}
            }
        }

                    // Ticked rows of codeTable are tried in order, and the first match stops the
                    // search. A special code matches as a substring of the whole codes text, so it
                    // also matches any longer code that contains it. English, lunch and breakfast
                    // values must equal the code exactly.
                    if (use && !atRisk) {
                    for(int xx = 0; xx<codeTable.getRowCount(); xx++) {
                        if(codeTable.getValueAt(xx, 0).toString().equals("true")) {
                            String code = codeTable.getValueAt(xx, 1).toString().trim() ;
                            if (specCodes.contains(code) ) {
                                atRisk = true;
    
                                break;
                            }
                            else if(english1.compareTo(code) == 0) {
                                atRisk = true;
                                break;
                            }
                            else if(lunch1.compareTo(code) == 0) {
                                atRisk = true;
                                break;
                            }
                            else if(breakfast1.compareTo(code) == 0) {
                               atRisk = true;
                               break;
                            }
                       }
                       
                    }

                    }
                    // A student marked by the early-childhood rules above is dropped whatever
                    // checkSe holds.
                    if(!checkSe && se1 ) { atRisk = false;}
                    else if (checkSe && se1) { atRisk = false;}                    
               // A kept row holds eight values in header order. The Lunch column joins the lunch
               // and breakfast codes with a space.
               if (atRisk) {
                        colsV = new Vector(1, 1);
          colsV.addElement(site1);
         colsV.addElement(sidno1);               
          colsV.addElement(last1+" "+first1+" "+mid1); 
          colsV.addElement(grade1);
          colsV.addElement(gender1);
          colsV.addElement(ethnic1);
          colsV.addElement(lunch1+" "+breakfast1);
          colsV.addElement(specCodes);

          total = total + 1;
          returnV.addElement(colsV);
               }
      } while(stusRS.next());

        // The progress dialog exists only on this path, because it is shown only when the result
        // set has rows.
        processDialog.dispose();
        // A blank spacer row and a total row close the list. The total counts only the kept
        // students.
        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");        
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("Total: "+String.valueOf(total));
        colsV.addElement("");
        colsV.addElement("");        
        colsV.addElement("");         
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);

      }
      return returnV;

      }catch(Exception convertRSEx) {
        System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
        myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: "+convertRSEx, true);
      return returnV;
      }
    }
  /**
   * Builds the code tick table from four manual lists: English proficiency, lunch, breakfast and
   * special codes. Each entry is read as a description, a '#', one separator character and the
   * code. English code 02 and lunch codes LU1 and LU2 start ticked, and every other code starts
   * clear. Both list builders read column 0 for the tick and column 1 for the code, so the column
   * order must stay as built.
   */
  private void setCodePanel() {
        manualReader manualLoader = new manualReader();
        Vector codeRow = new Vector(1, 1);
        Vector codeCol = new Vector(1, 1);
        Vector columns = new Vector(Arrays.asList(new Object[]{
          "Hot", "#", "Description"}));
        String tmp = null;
        Object[] tmpArray1 = manualLoader.getArray("english_prof", true);
        for (int i = 0; i < tmpArray1.length; i++) {
            tmp = (String) tmpArray1[i];
            tmp = (tmp != null ? tmp.trim() : "");
            // indexOf('#') > 0 skips empty entries, entries without a '#' and entries that start
            // with '#'.
            if (!tmp.equals("") && tmp.indexOf('#') > 0) {
                codeCol = new Vector(1, 1);
                int pos = tmp.indexOf('#');
                // Example: in Some text # 02 the '#' is at position 10, so the code is the text
                // from 12, which is 02, and the description is Some text.
                if (tmp.substring(pos + 2).trim().compareTo("02") == 0) {
                    codeCol.add(new Boolean(true));
                }
                else codeCol.add(new Boolean(false));
                codeCol.add(tmp.substring(pos + 2).trim());
                codeCol.add(tmp.substring(0, pos).trim());
                codeRow.add(codeCol);
            }
 
      }
        Object[] tmpArray2 = manualLoader.getArray("lunch_code", true);
        for (int i = 0; i < tmpArray2.length; i++) {
            tmp = (String) tmpArray2[i];
            tmp = (tmp != null ? tmp.trim() : "");
            if (!tmp.equals("") && tmp.indexOf('#') > 0) {
                codeCol = new Vector(1, 1);
                int pos = tmp.indexOf('#');
                if (tmp.substring(pos + 2).trim().compareTo("LU1") == 0) {
                    codeCol.add(new Boolean(true));
                }
                else if (tmp.substring(pos + 2).trim().compareTo("LU2") == 0) {
                    codeCol.add(new Boolean(true));
                }                
                else codeCol.add(new Boolean(false));
                codeCol.add(tmp.substring(pos + 2).trim());
                codeCol.add(tmp.substring(0, pos).trim());
                codeRow.add(codeCol);
            }
 
      }
        Object[] tmpArray3 = manualLoader.getArray("breakfast_code", true);
        for (int i = 0; i < tmpArray3.length; i++) {
            tmp = (String) tmpArray3[i];
            tmp = (tmp != null ? tmp.trim() : "");
            if (!tmp.equals("") && tmp.indexOf('#') > 0) {
                codeCol = new Vector(1, 1);
                int pos = tmp.indexOf('#');
                codeCol.add(new Boolean(false));
                codeCol.add(tmp.substring(pos + 2).trim());
                codeCol.add(tmp.substring(0, pos).trim());
                codeRow.add(codeCol);
            }
 
      }
        
        Object[] tmpArray = manualLoader.getArray("sped1", true);
        for (int i = 0; i < tmpArray.length; i++) {
            tmp = (String) tmpArray[i];
            tmp = (tmp != null ? tmp.trim() : "");
            if (!tmp.equals("") && tmp.indexOf('#') > 0) {
                codeCol = new Vector(1, 1);
                int pos = tmp.indexOf('#');
                codeCol.add(new Boolean(false));
                codeCol.add(tmp.substring(pos + 2).trim());
                codeCol.add(tmp.substring(0, pos).trim());
                codeRow.add(codeCol);
            }
 
      }
        
        miscTableHide codeTableModel = new miscTableHide(codeRow, columns);
        // The Hot column must be editable so that users can tick codes.
        codeTableModel.setCellEdit(true);

        codeTable = new JTable(codeTableModel);
        codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        codeTable.setPreferredScrollableViewportSize(new Dimension(100, 200));
        TableColumn column = null;

 // Fixed widths of 25, 40 and 265 pixels. Setting equal minimum and maximum stops the user from
 // resizing these columns.
 int[] sizeArray =  {25, 40, 265};
            for(int j=0; j<sizeArray.length; j++) {
      	         column = codeTable.getColumnModel().getColumn(j);
 	         column.setMinWidth(sizeArray[j]);
                 column.setMaxWidth(sizeArray[j]);
  	         column.setPreferredWidth(sizeArray[j]); 
            }

    }

     /**
      * Looks up the sponsor name of scFROM for the window title, replacing ALL with 700 first. A
      * failed query, a missing row or any read error falls back to the code itself.
      */
     public String getSite() {

    ResultSet tmpRS = null;
        if (scFROM.equals("ALL")) {
            scFROM = "700";
        }
        String query = "Select spname from sponsor where spschool = '"+scFROM+"'";
        try {
            tmpRS = dlink.executeQuery(query, false);            
        }catch(Exception io) {
            System.out.println(query);
            System.out.println("Error at : "+io);
        }
        String  siteName;
        try {
              // A null result set from a failed query throws here and takes the fallback below.
              if(tmpRS.first()) {
                siteName =tmpRS.getString("spname") ;
                siteName = siteName.trim();
              }
              else siteName = scFROM;

              }catch(Exception ei) {
                  System.out.println("site name");
                  siteName = scFROM;
              }
    return siteName;
    }

    /**
     * With district 900, every distinct district in sponsor is loaded. Any other district gives a
     * one-item list holding that district as a plain string, which the bracket stripping in setup
     * leaves unchanged.
     */
    public void District() {
        if(schoolDistrictS.equals("900")) {
            String queryS = "select distinct spdistrict from sponsor";
            ResultSet tmpRS = getStus(queryS);
            districtVectorV = createDistrictList(tmpRS);
        }
        else {
            Vector temp = new Vector();
            temp.add(schoolDistrictS);
            districtVectorV = temp;
        }
    }

  /**
   * Keeps a single site when the user has a school other than 700 in a district other than 900.
   * Otherwise it loads the distinct schools from sponsor, limited to the user's district unless
   * that district is 900.
   */
  public void Site() {
    String queryS;
      if(schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700") && !schoolDistrictS.equals("900") ) {
            Vector temp = new Vector();
            temp.add(schoolNumberS);
            siteVectorV = temp;
      }
        else {
            String districtExp = schoolDistrictS.equals("900") ? "" : " where spdistrict = '" + schoolDistrictS + "' ";
            queryS = "select distinct spschool from sponsor" + districtExp + "";
            ResultSet tmpRS = getStus(queryS);
            siteVectorV = createSiteList(tmpRS);
        }         

  }

    /**
     * Turns each spdistrict row into a one-element Vector holding the trimmed value, with null
     * read as empty. A null or non-scrollable result set gives an empty list, and a read failure
     * shows an error and returns the rows read so far.
     */
    Vector createDistrictList(ResultSet stusRS)  {
      Vector returnV    = new Vector(1, 1);

      try {
          if(stusRS == null)  return returnV;

          try {
            stusRS.first();
          }catch(Exception convertFirstEx) {
            System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
            return returnV;
          }

          if(stusRS.first()) {
            do {
              Vector colsV = new Vector(1, 1);

              String dist = stusRS.getString("spdistrict");
              if(dist == null)  dist = "";
              String dist1    = dist.trim();

              colsV = new Vector(1, 1);
              colsV.addElement(dist1);
              returnV.addElement(colsV);
            } while(stusRS.next());
            return returnV;

          }
      }catch(Exception convertRSEx) {
        System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
        myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
      }
    return returnV;
    }

    /**
     * Same as createDistrictList, but reads spschool values.
     */
    Vector createSiteList(ResultSet stusRS)  {
      Vector returnV    = new Vector(1, 1);

      try {
          if(stusRS == null)  return returnV;

          try {
            stusRS.first();
          }catch(Exception convertFirstEx) {
            System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
            return returnV;
          }

          if(stusRS.first()) {
            do {
              Vector colsV = new Vector(1, 1);

              String site = stusRS.getString("spschool");
              if(site == null)  site = "";
              String site1    = site.trim();

              colsV = new Vector(1, 1);
              colsV.addElement(site1);
              returnV.addElement(colsV);
            } while(stusRS.next());
            return returnV;
          }
      }catch(Exception convertRSEx) {
        System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
        myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: "+convertRSEx, true);
      }
    return returnV;
    }
  
  /**
   * Creates the five bottom buttons. Print sends the main table to the report class with a header
   * built from the setup fields, and Setup blanks the table and reopens setup. Quit disposes the
   * frame, and Help and Terms open their own windows under a wait cursor.
   */
  public void setButtons() {
    printB       = new PAMSButton("           Print            ", "Print Table");
    setupB       = new PAMSButton("            Setup            ", "Change setup options");
    quitB        = new PAMSButton("            Quit            ", "Quit this program");
    helpB        = new PAMSButton("            Help            ", "Get help for this program");
    termsB       = new PAMSButton("            Terms            ", "Display terms of use");

    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);

    printB.addMouseListener(this);
    printB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
            int[] rowPrint = myTable.getSelectedRows();
    boolean row = true;
    int lastCount = myTable.getSelectedRowCount();
    if(rowPrint.length == 0) {
        for(int i=0;i<lastCount;i++) {
          rowPrint[i] = i;
        }
        row = false;
    }
    
    String title = "Brightlane At Risk Membership";
    String left1 = "";
    String left2 = "";
    String left3 = "";
    String right2 = "";
    // Equal bounds give District: followed by the district. Different bounds, such as 010 and 030,
    // give Dist: 010 to 030.
    if(DistFROM.compareTo(DistTO) == 0) {
        left1 = "District: "+DistTO;
    }
    else {
        left1 = "Dist: "+DistFROM+" to "+DistTO;
    }
    if(maleFlag) right2 = "Males Only";
    else if(femaleFlag) right2 = "Female Only";                                
    left2 = "Year: "+schoolYear;

    String right1 = "";
    // race is filled only when an ethnic code was chosen, so the ethnic text appears only when
    // that filter is on.
    if(ethnicS.equals("") ){}
    else {
        right1 = " Ethnic : "+race;
    }
    String program = version();
    miscPrintJasperReport myPrinter = new miscPrintJasperReport(myTable,  1, title, " ", left1, left2, left3,
                                              right1, right2, "", "", program, 7, 7);
                    
  }
        });

    setupB.addMouseListener(this);
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)  {
          // Blanks the table first so the old counts are not shown while the new setup is open.
          // Cancel leaves it blank.
          createBlankTable(0);
       try  {
        setup();
       } catch (Exception ioe) {
           System.out.println("CreateBlankTable Error: "+ioe);
       }
        
      }
    });

    quitB.addMouseListener(this);
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)  {
    	  thisFrame.setVisible(false);
          thisFrame.dispose();
      }
    });

    helpB.addMouseListener(this);
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen hs = new ApplicationHelpScreen("stSpicalCodeList");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }catch(Exception helpEx) {
          myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
          System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });

    termsB.addMouseListener(this);
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms demo = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }catch(Exception termsEx)  {
          myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
          System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  }  

  /**
   * Builds the summary. It queries active students of the chosen year, district range, gender and
   * ethnic code, sorted by district and school. It then builds the lunch and special code stores
   * for the as-of date and DistTO, counts the rows with specialList and installs the result as the
   * main table. Rows must arrive grouped by school, because specialList emits a row at each change
   * of stschool.
   */
  void codeList() {
      
      // distinct over these columns keeps a student to one row unless the selected values differ
      // between that student's records.
      String query = "Select distinct stdistrict, stschool, stethnic, stsidno, stgrade, stbreakfast, stenglishprof,  age(now(), stbirthdate) as age from stu0001 where styear ='";
          query += schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";       
          query += DistTO+"' ) ";      
      if(maleFlag) query += " and stgender = 'M'";
      else if(femaleFlag) query += " and stgender = 'F'";
      if(ethnicS.equals("") ){}
      else {
          query += " and stethnic = '"+ethnicS+"'";
      }
      query += " and (stldate is null or stldate > '"+asOfDATE+"')" + " and (stedate is null or stedate <= '"+asOfDATE+"')";  

      query += " order by stdistrict, stschool";
      
                 // Parsing needs year-month-day text, the form that showDate writes. Any other
                 // text, including the MM/dd/yyyy default, fails and leaves the current time in
                 // asofDate, while the SQL still compares against the field's text.
                 Date asofDate = new Date();
        try {
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
              asofDate = sdf.parse(asOfDATE);
            } catch (Exception pars) {
                pars.printStackTrace();
            }                    
    inSpec = null;
    // Both stores are rebuilt on every run, so the codes follow the current as-of date and upper
    // district.
    inLunch = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "LUNCH", "");
    inSpec = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "SPEC", "");

                   ResultSet tmp = getStus(query);
                  Vector list = specialList(tmp);
                  createEditableTable(list);
    }
 
    /**
     * Counts at-risk students per school and grade from rows sorted by school. The k counters hold
     * the current school, the O counters collect schools with no sponsor name for the year, and
     * the S counters sum every school. At each change of school, the current counters become a row
     * or go into the O set, and are then cleared. After the last row, the final school is flushed
     * and the OTHER and ALL SCHOOL rows follow, in that order.
     */
    Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        missingSchool = "";
        missingGrade = "";
        try {
          // A null result set, such as from an empty query, gives an empty list and no progress
          // dialog.
          if(stusRS != null) {
            try {
              stusRS.first();
            }catch(Exception convertFirstEx) {
          System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
              return returnV;
            }
    
            if(stusRS.first()) {
                String prevSite = "";
                String dist = "";
                String prevDist = "";
                int inc = 0;
                int pres = 0;
                int prek = 0;
                int k1 = 0;
                int k2 = 0;
                int k3 = 0;
                int k =0; 
  
                int Oinc = 0;
                int Opres = 0;
                int Oprek = 0;
                int O1 = 0;
                int O2 = 0;
                int O3 = 0;
                int Ok =0; 
                
                int Sinc = 0;
                int Spres = 0;
                int Sprek = 0;
                int Sk1 = 0;
                int Sk2 = 0;
                int Sk3 = 0;
                int Sk =0; 
                 
                 int k4 = 0;
                 int k5 = 0;
                 int k6 = 0;
                 int k7 = 0;
                 int k8 = 0;
                 int k9 = 0;
                 int kO = 0;               
                 int O4 = 0;
                 int O5 = 0;
                 int O6 = 0;
                 int O7 = 0;
                 int O8 = 0;
                 int O9 = 0;
                 int OO = 0;
                 int Sk4 = 0;
                 int Sk5 = 0;
                 int Sk6 = 0;                 
                 int Sk7 = 0;
                 int Sk8 = 0;
                 int Sk9 = 0;
                 int SkO = 0;
                 
                 int k10 = 0;
                 int k11 = 0;
                 int k12 = 0;    
                 int O10 = 0;
                 int O11 = 0;                
                 int O12 = 0;                                 
                 int Sk10 = 0;
                 int Sk11 = 0;
                 int Sk12 = 0;

                 int total = 0; 
                 int Stotal = 0;
                 int Ototal = 0; 
 
          String sidno;
                    String sidno1;
          String grade;
                    String grade1;
          String site;
                    String site1;

                    String specCodes;

          showProcessingMsg();
          stusRS.last();

       int rows = stusRS.getRow();
       pbar.setMaximum(rows);
       int procCounter = 1;
       stusRS.first();
       boolean atRisk  = false;
       boolean se1 = false;
       boolean se2 = false;
      // Cleared on each pass so that one student's flags do not carry over to the next.
      do {          
          atRisk = false; 
          se1 = false;
          se2 = false;              
          processLabel.setText(" Processing record "+procCounter+" of "+rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter += 1;
         Vector colsV = new Vector(1, 1); 
         site = stusRS.getString("stschool");
                    if(site == null || site == "") site = "";
                    site1 = site.trim();
         dist = stusRS.getString("stdistrict");
                    if(dist == null || dist == "") dist = "";
                    dist = dist.trim();                    

            // On a site change, step back so the current row is counted for the new site
            if(!site1.equals(prevSite)  && !prevSite.equals("")  ) {
                stusRS.previous();
                procCounter--;
        String query = "Select   spname from sponsor where spyear ='";
        query += schoolYear+"' and spdistrict = '"+prevDist+"' and ";
        query += " spschool = '"+prevSite+"' " ;


        ResultSet tmp = getStus(query);
              // getStus returns the result already on its first row, or null when no sponsor row
              // exists for that year, district and school. In that case the school's counts go
              // into OTHER instead of a row of their own, and still into ALL SCHOOL.
              if (tmp != null) {
                    String school = tmp.getString("spname");
                    if(school == null || school.equals("") ) school = prevSite;
                    String school1 = school.trim();
                    colsV = new Vector(1, 1);
                    // Twenty values in header order: site, name, Inf (inc), Pre Sch (pres), Pre-K
                    // (prek), K (k), grades 1 to 12, Other (kO) and Total.
                    colsV.addElement(prevSite);
                    colsV.addElement(school1);
                    colsV.addElement(String.valueOf(inc));
                    colsV.addElement(String.valueOf(pres));
                    colsV.addElement(String.valueOf(prek));
                    colsV.addElement(String.valueOf(k));                
                    colsV.addElement(String.valueOf(k1));
                    colsV.addElement(String.valueOf(k2));
                    colsV.addElement(String.valueOf(k3));
                    colsV.addElement(String.valueOf(k4));
                    colsV.addElement(String.valueOf(k5));
                    colsV.addElement(String.valueOf(k6));
                    colsV.addElement(String.valueOf(k7));
                    colsV.addElement(String.valueOf(k8));
                    colsV.addElement(String.valueOf(k9));
                    colsV.addElement(String.valueOf(k10));
                    colsV.addElement(String.valueOf(k11));
                    colsV.addElement(String.valueOf(k12));
                    colsV.addElement(String.valueOf(kO));

                    colsV.addElement(String.valueOf(total));
                    returnV.addElement(colsV);
                    Sk6 += k6;
                    Sk7 += k7;
                    Sk8 += k8;
                    Sk9 += k9;
                    Sk10 += k10;
                    Sk11 += k11;
                    Sk12 += k12;                    
                    Spres += pres;
                    Sprek += prek;
                    Sk1 += k1;
                    Sk2 += k2;
                    Sk3 += k3; 
                    Sk4 += k4;
                    Sk5 += k5;                
                    SkO += kO;
                    Sk += k; 
                    Sinc += inc;                     
                    Stotal += total;
                    k6 = 0;
                    k7 = 0;
                    k8 = 0;
                    k9 = 0;
                    k10 = 0;
                    k11 = 0;
                    k1 = 0;
                    k2 = 0;
                    k3 = 0;
                    k4 = 0;
                    k5 = 0;
                    kO = 0;                    
                    k12 = 0;                                                                                 
                    inc = 0;
                    pres = 0;
                    prek = 0;
                    total = 0;
                    k = 0;
              }
              else {
                  // Builds the quoted list used by the OTH click query: '123' first, then '123',
                  // '456' after a second school.
                  if (missingSchool.compareTo("") == 0) {
                  missingSchool += "'"+prevSite+"'" ;
                  }
                  else {
                      missingSchool += ", '"+prevSite+"'";
                  }
                    Sk6 += k6;
                    Sk7 += k7;
                    Sk8 += k8;
                    Sk9 += k9;
                    Sk10 += k10;
                    Sk11 += k11;
                    Sk12 += k12;
                    Spres += pres;
                    Sprek += prek;
                    Sk1 += k1;
                    Sk2 += k2;
                    Sk3 += k3;
                    Sk4 += k4;
                    Sk5 += k5;                
                    SkO += kO;
                    Sk += k; 
                    Sinc += inc;                     
                    Stotal += total;
                    
                    O6 += k6;
                    O7 += k7;
                    O8 += k8;
                    O9 += k9;
                    O10 += k10;
                    O11 += k11;
                    O12 += k12;                    
                    Opres += pres;
                    Oprek += prek;
                    O1 += k1;
                    O2 += k2;
                    O3 += k3; 
                    O4 += k4;
                    O5 += k5;                
                    OO += kO;
                    Ok += k; 
                    Oinc += inc;                     
                    Ototal += total;
                    
                    k6 = 0;
                    k7 = 0;
                    k8 = 0;
                    k9 = 0;
                    k10 = 0;
                    k11 = 0;
                    k1 = 0;
                    k2 = 0;
                    k3 = 0;
                    k4 = 0;
                    k5 = 0;
                    kO = 0;                    
                    k12 = 0;                                                                                 
                    inc = 0;
                    pres = 0;
                    prek = 0;
                    total = 0;
                    k = 0;
      
              }
            }
            else {

  
                    sidno = stusRS.getString("stsidno");
                    if(sidno == null || sidno == "") sidno = "";
                    sidno1 = sidno.trim();
                    grade = stusRS.getString("stgrade");
                    if(grade == null || grade == "") grade = "";
                    grade1 = grade.trim();
                    
                    // Without a code store the special codes stay empty, so there is no SE split
                    // and no special-code match.
                    specCodes = "";
                    if (inSpec != null) specCodes = inSpec.getCodes(sidno1);
                    // SE1 is checked first, so a student with both codes counts as SE1 and lands
                    // in Pre Sch rather than Inf.
                    if (specCodes.contains("SE1") ) {
                        se1 = true;
                    } 
                    else if (specCodes.contains("SE2")) {
                        se2 = true;
                    }


                    String english = stusRS.getString("stenglishprof");
                    if(english == null || english == "") english = "";
                    String english1 = english.trim();
                    
                    String lunch = inLunch.getCode(sidno1);
                    if(lunch == null || lunch == "") lunch = "";
                    String lunch1 = lunch.trim();          
          
                    String breakfast = stusRS.getString("stbreakfast");
                    if(breakfast == null || breakfast == "") breakfast = "";
                    String breakfast1 = breakfast.trim();

           if(checkAge) {
            String age = stusRS.getString("age");
                    if(age == null || age == "") age = "";
                    String age1 = age;
           // Same age rule as detailList. For example, with the default 7, a grade 12 student is
           // flagged when older than 21.
           if( age1.length() > 3) {
                age1 = age1.substring(0, 2);
                age1 = age1.trim();
            }
            if( age1.length()  > 0) {
                try {
                    int ageI = Integer.parseInt(age1);
                    int gradeI = Integer.parseInt(grade1);
                    if( ageI > gradeI+myAge+2) {
                        atRisk = true;                    
                    }
                }catch(Exception e)  {}
            }
           }
            // Codes are checked only when the age rule did not already flag the student.
            if (!atRisk) {
                for(int xx = 0; xx<codeTable.getRowCount(); xx++) {
                    if(codeTable.getValueAt(xx, 0).toString().equals("true")) {
                        String code = codeTable.getValueAt(xx, 1).toString().trim() ;
                        if (specCodes.contains(code) ) {
                            atRisk = true;
                            break;
                        }
                        else if(english1.compareTo(code) == 0) {
                            atRisk = true;
                            break;
                        }
                        else if(lunch1.compareTo(code) == 0) {
                            atRisk = true;
                            break;
                        }
                        else if(breakfast1.compareTo(code) == 0) {
                           atRisk = true;
                           break;
                        }
                   }
                   
                }

            }
               if (atRisk) {
                // The grade text picks the column. Grade -1 goes to Pre Sch with SE1, to Inf with
                // SE2 and to Pre-K otherwise. Any other value, such as a blank grade, goes to
                // Other and is added to missingGrade for the click query.
                if (grade1.equals("01") ) { k1++; }
                else if (grade1.equals("02") ) { k2++; }
                else if (grade1.equals("03") ) { k3++; }                                
                else if (grade1.equals("04") ) { k4++; }
                else if (grade1.equals("05") ) { k5++; }
                else if (grade1.equals("06") ) { k6++; }
                else if (grade1.equals("07") ) { k7++; }
                else if (grade1.equals("08") ) { k8++; }
                else if (grade1.equals("09") ) { k9++; }
                else if (grade1.equals("10") ) { k10++; }
                else if (grade1.equals("11") ) { k11++; }
                else if (grade1.equals("12") ) { k12++; }
                else if (grade1.equals("00") ) { k++; }                
                else if (grade1.equals("-1") && se1 ) {  pres++;  }
                else if (grade1.equals("-1") && se2 ) {  inc++;  }                
                else if (grade1.equals("-1") ) prek++;  
                else { 
                    if (missingGrade.compareTo("") == 0) {
                        missingGrade += "'"+grade1+"'";
                    }
                    else {
                        missingGrade += ", '"+grade1+"'";
                    }
                    kO++; 
            }
                // Each flagged student lands in exactly one column above, so Total equals the sum
                // of the count columns.
                total++;                                 
              }
            }
            // Set after counting so the next row can detect a change of school.
            prevSite = site1;
                         prevDist = dist;
        } while(stusRS.next());

        // Flushes the last school, since no change of site triggered it. dist and site1 still hold
        // the final row's values.
        Vector colsV = new Vector(1, 1); 
        String query = "Select   spname from sponsor where spyear ='";
        query += schoolYear+"' and spdistrict = '"+dist+"' and ";
        query += " spschool = '"+site1+"' " ;

        ResultSet tmp = getStus(query);
              if (tmp != null) {
             String school = tmp.getString("spname");
                    // A blank sponsor name falls back to the school code.
                    if(school == null || school.equals("") ) school = prevSite;
                    String school1 = school.trim();
                          
                    colsV = new Vector(1, 1);
                    colsV.addElement(prevSite);
                    colsV.addElement(school1);
                    colsV.addElement(String.valueOf(inc));
                    colsV.addElement(String.valueOf(pres));
                    colsV.addElement(String.valueOf(prek));
                    colsV.addElement(String.valueOf(k));                
                    colsV.addElement(String.valueOf(k1));
                    colsV.addElement(String.valueOf(k2));
                    colsV.addElement(String.valueOf(k3));
                    colsV.addElement(String.valueOf(k4));
                    colsV.addElement(String.valueOf(k5));
                    colsV.addElement(String.valueOf(k6));
                    colsV.addElement(String.valueOf(k7));
                    colsV.addElement(String.valueOf(k8));
                    colsV.addElement(String.valueOf(k9));
                    colsV.addElement(String.valueOf(k10));
                    colsV.addElement(String.valueOf(k11));
                    colsV.addElement(String.valueOf(k12));
                    colsV.addElement(String.valueOf(kO));

                    colsV.addElement(String.valueOf(total));
                    returnV.addElement(colsV);
                    Sk6 += k6;
                    Sk7 += k7;
                    Sk8 += k8;
                    Sk9 += k9;
                    Sk10 += k10;
                    Sk11 += k11;
                    Sk12 += k12;                    
                    Spres += pres;
                    Sprek += prek;
                    Sk1 += k1;
                    Sk2 += k2;
                    Sk3 += k3;
                    Sk4 += k4;
                    Sk5 += k5;                
                    SkO += kO;
                    Sk += k; 
                    Sinc += inc;                     
                    Stotal += total;
              }
              else {
                  if (missingSchool.compareTo("") == 0) {
                  missingSchool += "'"+prevSite+"'" ;
                  }
                  else {
                      missingSchool += ", '"+prevSite+"'";
                  }
                    Sk6 += k6;
                    Sk7 += k7;
                    Sk8 += k8;
                    Sk9 += k9;
                    Sk10 += k10;
                    Sk11 += k11;
                    Sk12 += k12;
                    Spres += pres;
                    Sprek += prek;
                    Sk1 += k1;
                    Sk2 += k2;
                    Sk3 += k3;
                    Sk4 += k4;
                    Sk5 += k5;                
                    SkO += kO;
                    Sk += k; 
                    Sinc += inc;                     
                    Stotal += total;
                    
                    O6 += k6;
                    O7 += k7;
                    O8 += k8;
                    O9 += k9;
                    O10 += k10;
                    O11 += k11;
                    O12 += k12;                    
                    Opres += pres;
                    Oprek += prek;
                    O1 += k1;
                    O2 += k2;
                    O3 += k3; 
                    O4 += k4;
                    O5 += k5;                
                    OO += kO;
                    Ok += k;
                    Oinc += inc;                     
                    Ototal += total;
      
              }
                    // The OTHER row is always added, with all counts zero when every school had a
                    // sponsor name.
                    colsV = new Vector(1, 1);
                    colsV.addElement("OTH");
                    colsV.addElement("OTHER");
                    colsV.addElement(String.valueOf(Oinc));
                    colsV.addElement(String.valueOf(Opres));
                    colsV.addElement(String.valueOf(Oprek));
                    colsV.addElement(String.valueOf(Ok));                
                    colsV.addElement(String.valueOf(O1));
                    colsV.addElement(String.valueOf(O2));
                    colsV.addElement(String.valueOf(O3));
                    colsV.addElement(String.valueOf(O4));                    
                    colsV.addElement(String.valueOf(O5));
                    colsV.addElement(String.valueOf(O6));
                    colsV.addElement(String.valueOf(O7));
                    colsV.addElement(String.valueOf(O8));
                    colsV.addElement(String.valueOf(O9));
                    colsV.addElement(String.valueOf(O10));
                    colsV.addElement(String.valueOf(O11));                    
                    colsV.addElement(String.valueOf(O12));                
                    colsV.addElement(String.valueOf(OO));
                    colsV.addElement(String.valueOf(Ototal));
                    returnV.addElement(colsV);                     


                    // ALL SCHOOL sums every school, including those in OTHER, so its Total is the
                    // number of at-risk students found.
                    colsV = new Vector(1, 1);
                    colsV.addElement("SUM");
                    colsV.addElement("ALL SCHOOL");
                    colsV.addElement(String.valueOf(Sinc));
                    colsV.addElement(String.valueOf(Spres));
                    colsV.addElement(String.valueOf(Sprek));
                    colsV.addElement(String.valueOf(Sk));                
                    colsV.addElement(String.valueOf(Sk1));
                    colsV.addElement(String.valueOf(Sk2));
                    colsV.addElement(String.valueOf(Sk3));
                    colsV.addElement(String.valueOf(Sk4));
                    colsV.addElement(String.valueOf(Sk5));
                    colsV.addElement(String.valueOf(Sk6));
                    colsV.addElement(String.valueOf(Sk7));
                    colsV.addElement(String.valueOf(Sk8));
                    colsV.addElement(String.valueOf(Sk9));
                    colsV.addElement(String.valueOf(Sk10));
                    colsV.addElement(String.valueOf(Sk11));                    
                    colsV.addElement(String.valueOf(Sk12));                
                    colsV.addElement(String.valueOf(SkO));
                    colsV.addElement(String.valueOf(Stotal));
                    returnV.addElement(colsV);
                    
                processDialog.dispose();
            }
          }
        }catch(Exception convertRSEx) {
          System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  "+convertRSEx);
          myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: "+convertRSEx, true);
        }
        JSPEDcon = null;
        return returnV;

      }

    /**
     * Opens the calendar prompt with the field's date and writes the chosen date back as
     * year-month-day. Six digits are read as MMddyy and eight digits without a slash as MMddyyyy,
     * and both are reordered to year-month-day first. The formatted result is split on '/' into
     * three parts that are joined with '-'. Text that does not give three parts throws from
     * nextToken.
     */
    public void showDate(JTextField datetxt) {
    ////////////////////////////////////////////////
        //This method displays the calendar  		//
        //and returns the date to the user's 		//
        // text box								//
    ////////////////////////////////////////////////
        GetADate			newDate;
        String				newDateStr;
        String				finDateStr;
        FormatDate			fd;
        String				formDateStr;
        String				curDateStr;

    //Get the current date
        curDateStr		= datetxt.getText();
   if(curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day  = curDateStr.substring(2, 4);
            String year      = curDateStr.substring(4, 6);
            curDateStr = year+"-"+month+"-"+day;
        }
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day  = curDateStr.substring(2, 4);
            String year      = curDateStr.substring(4, 8);
            curDateStr = year+"-"+month+"-"+day;
        }       
        if(curDateStr != null) curDateStr = curDateStr.trim();
        // A null UsersInputDate is treated as empty text before formatting.
        newDate     = new GetADate(curDateStr);
        newDateStr  = newDate.UsersInputDate;
        if (newDateStr == null) newDateStr = "";
        fd          = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
        finDateStr  = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The three '/' parts are kept in the order that makeDate returns them.
        StringTokenizer datefix =new StringTokenizer(finDateStr,"/");
              String year      = datefix.nextToken();
              String month    = datefix.nextToken();
              String dates = year + "-" + month + "-" + datefix.nextToken();
           finDateStr = dates;

        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0,2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));

            // GregorianCalendar(int year, int month, int date)
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int setDayWeek = today.get(Calendar.DAY_OF_WEEK);
           datetxt.setText(finDateStr);          
        } else {
            datetxt.setText(finDateStr);
        }
    }    

  
  /**
   * Builds and shows a non-modal progress dialog with a label above a bar, replacing
   * processDialog, processPanel, processPanel2, processLabel and pbar. The callers set the bar
   * maximum to their row count right after, so the 500 set here is only a starting value.
   */
  private void showProcessingMsg()
  {
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = getSize();

    // This centred location is replaced by the fixed bounds set below.
    processDialog.setLocation( (frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2, 1));
    processPanel2 = new JPanel(new GridLayout(1, 4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setBounds(200, 300,  400,  100);
    // This changes the frame, not the dialog. The frame's own window listener still disposes it on
    // close.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);  //DO_NOTHING ON CLOSE
    processDialog.setVisible(true);
    processDialog.show();
  }

    /**
     * Today's date formatted as MM/dd/yyyy, used for the title and the default as-of date.
     */
    private String getLDate() {

         String currdate = "";
          String repdate = null;

          SimpleDateFormat dateform = new SimpleDateFormat();
          String dateformat  = "MM/dd/yyyy";

         GregorianCalendar realDate = new GregorianCalendar();
         dateform.applyPattern(dateformat);

         currdate     = dateform.format(realDate.getTime());

        return currdate;
    }   
    /**
     * Fixed version text with a leading space, shown in the title and passed to the report
     * headers.
     */
    private String version() {
        String ver = " "+"02.17.07";
        return ver;
    }
  /**
   * Table model over a Vector of row Vectors. The row and column counts are fixed from the sizes
   * at construction, so rows added to the Vector later are not shown. Every row needs at least as
   * many elements as there are headers, or getValueAt throws.
   */
  class stTableModel extends AbstractTableModel {
   int numRowsI;
   int numColsI;
   Vector obj = new Vector(1, 1);
   Vector h = new Vector(1, 1);
   public boolean DEBUG = false;

   public stTableModel(Vector dataSource, Vector headers) {
    obj = dataSource;
    h = headers;
    numRowsI = dataSource.size();
    numColsI = headers.size();
   }

   /**
    * Every cell reports as editable. Edits change the row Vectors that printing and the click
    * handlers read, so editing a site cell changes which school a click queries.
    */
   public boolean isCellEditable(int row, int col) {
     return true;
   }

   public int getRowCount() {
    return numRowsI;
   }

   public int getColumnCount() {
    return numColsI;
   }

   public Object getValueAt(int row, int col) {
    return((Vector) obj.elementAt(row)).elementAt(col);
   }

   /**
    * Every column reports String, including the counts.
    */
   public Class getColumnClass(int col) {
       return String.class;
   }

   /**
    * Writes into the caller's row Vector and then notifies listeners, which include this frame's
    * empty tableChanged.
    */
   public void setValueAt(Object value, int row, int col) {
    Vector arow = (Vector) obj.elementAt(row);
    arow.setElementAt(value, col);
    fireTableCellUpdated(row, col);
   }

   /**
    * Header names are trimmed; the click handlers compare these names with the grade labels.
    */
   public String getColumnName(int col) {
     String   colName  = "";
     colName    = (String)h.elementAt(col);
     if(colName == null) colName = "";
     colName    = colName.trim();
     return colName;
   }
  }



  /**
   * Runs a query through dlink and returns the result set on its first row, or null when the query
   * fails or returns nothing. Callers such as specialList read the current row straight away,
   * relying on first() having been called here. Error dialogs are placed on the setup dialog's
   * content pane.
   */
  ResultSet getStus(String query) {
    ResultSet    myRS = null;
    try {
      String newQuery = query;

      try {
       myRS = dlink.executeQuery(newQuery, false);
      }catch(Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("queryS is: "+newQuery);
        return null;
      }
      try {
        // first() both tests for rows and leaves the cursor on the first one.
        if(myRS.first()) return myRS;
      }catch(Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }catch(Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";

  return null;
  }

    /**
     * Loads a combo from the manual for the given code and puts a single blank entry at the top,
     * selected, so the default choice adds no filter.
     */
    private JComboBox ComboLoader(String code) {

        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();

        tempBox = boxLoader.getBox(code);

        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");

        return tempBox;
    }
    public void columnSelectionChanged(ListSelectionEvent e) {}
    public void columnMoved(TableColumnModelEvent e) {}
    public void columnRemoved(TableColumnModelEvent e) {}
    public void columnMarginChanged(ChangeEvent e) {}
    public void columnAdded(TableColumnModelEvent e) {}
    public void tableChanged(TableModelEvent e) {} 
    public void mouseClicked(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    public void mouseEntered(MouseEvent me) {}
    /**
     * Prints a JTable on landscape pages of up to 36 rows through PrinterJob and a Book. The
     * constructor works out the page count and starts printing at once, so creating the object is
     * what prints. The inner Document draws one page per call.
     */
    class stPrintGrid
    {
      int pageCount;
      int rowCount = 0;
      public static final int maxRowCount = 36;
      private Font Font18 = new Font("helvetica", Font.BOLD, 18);
      private Font Font14 = new Font("helvetica", Font.BOLD, 14);
      private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
      private Font Font10 = new Font("helvetica", Font.BOLD, 10);
      private Font Font8B = new Font("helvetica", Font.BOLD, 9);
      private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
      private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
      private Font Font6 = new Font("helvetica", Font.BOLD, 6);
      private JTable table;
      private int ROWMAX = 0;

      String title;
      String school;
      String subtitle;          
      Vector headers;          

      public stPrintGrid(JTable table, Vector headers, String title, String school )
      {
        this.table = table;
        this.headers = headers;        
        this.title = title;
        this.school = school;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        ROWMAX = maxRowCount;
        Book book = new Book();
          try {                  // count rows in table
                rowCount = table.getRowCount();
          }   catch (Exception e) {
              System.out.println(e);
          }
          // Rounds up: 80 rows give 80/36 = 2 with 8 left over, so 3 pages.
          pageCount = rowCount / ROWMAX;
          if ((rowCount % ROWMAX) > 0) pageCount++;

        // The Book holds pageCount pages, all drawn by the same Document in the landscape format.
        book.append(new Document(table), landscape,pageCount);  

        printJob.setPageable(book);
        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
      }

      private class Document implements Printable {
        int thisPage = -1;  // add one because first one will return as ZERO
        JTable table;

        Document(JTable table) {
          this.table = table;
        }

        /**
         * Draws the date, title, page number and column titles, then up to 36 data rows starting
         * at 36 times the page index. Values in column 1 are not drawn. After every second row's
         * text, a light green band is filled from that row's baseline 10 points down.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
          // "page" will come across as the values expect - the order of the books pages

          thisPage = page;                      // keep track of page

          Graphics2D g2d = (Graphics2D) g;
          g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY() );  // set visual screen areas

          g2d.setFont(Font6);
          g2d.setPaint(Color.red);

          String curDate = currentSystemDate();
          FontMetrics fontMetrics = g2d.getFontMetrics();
          double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
          g2d.drawString(curDate, (int)dateX, 9);

          double menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth("stAtRiskMemcode")+9);
          g2d.drawString("stAtRiskMemcode", (int)dateX, 19);

          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          // thisPage is zero-based, so page index 0 prints PAGE 1 of n.
          String PAGE_NUMBER = "PAGE "+( (thisPage + 1)+" of "+pageCount);            // have to discount the above add for display purposes
          double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
          g2d.drawString(PAGE_NUMBER, (int)pageX, 60);


          g2d.setFont(Font14);
          g2d.setPaint(Color.blue);
          fontMetrics = g2d.getFontMetrics();
          double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
          g2d.drawString(title, (int)titleX, 28);

          g2d.setFont(Font8B);
          fontMetrics = g2d.getFontMetrics();

          g2d.setFont(Font10);
    g2d.drawString("School Range: "+school, 10, 9);          

          g2d.setPaint(Color.blue);
          g2d.setFont(Font6);
          fontMetrics = g2d.getFontMetrics();
          String ADD_LINE = title+" Report by Brightlane - Software that Empowers Educators.";
        g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

          g2d.setFont(Font8);
          fontMetrics = g2d.getFontMetrics();
          int position = 5;
          int columnCount = table.getColumnCount();
          String[] columnName  = new String[columnCount];
         int[] columnPosition = new int[columnCount];
          // Setup the column headers
          for(int x=0;x<columnCount;x++)
          {
              columnName[x] = table.getColumnName(x);
              // Site and Dist columns, and any column whose title differs from the given header,
              // get an empty title at position 0. The other titles are cut to three characters and
              // placed 20 points apart, starting at 5.
              if(columnName[x].equals(headers.elementAt(x).toString()) && !columnName[x].equals("Site") && !columnName[x].equals("Dist")) {
                    try {
                        columnName[x] = columnName[x].substring(0,3).trim();
             } catch (Exception io) {}

                  columnPosition[x] = position;  // column position
                  position = position + 20;
              }
              else {
            	 //// nothing in columnName and columnPosition
                  columnName[x] = "";
              }
              g2d.drawString("|"+columnName[x], columnPosition[x], 80);
          }

          g2d.setPaint(Color.black);

          // Setup the data lines
          int linePosition = 98;   // low line position
          int counter = 0;
          int pageBreak = 0;
             // Example: page index 2 starts at row 72, and pageBreak stops the loop after 36 rows.
             if ( thisPage >= 1) {
                 counter = (ROWMAX)*(thisPage);
             }

             for(int r=counter; r<rowCount; r++) {
                 pageBreak = pageBreak + 1;
                 if(pageBreak > ROWMAX ) {

                  break;
                 }
              for(int c=0; c<columnCount; c++) {
                  if(c!=1) g2d.drawString("|"+table.getValueAt(r, c), columnPosition[c], linePosition);
              }
              if((r+1)%2 == 0) {
                  g2d.setPaint(new Color(230, 255, 232));
                  g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10); //fills background of colors
                  g2d.setPaint(Color.black);
              }
              linePosition = linePosition + 10;   // high line position
          }

          // Pages at or beyond pageCount report NO_SUCH_PAGE; the Book already limits calls to
          // pageCount pages.
          if ( thisPage >= pageCount)             // less one has to do with last page number thing
                return Printable.NO_SUCH_PAGE;
            else
                return Printable.PAGE_EXISTS;
  }
        /**
         * Current date and time as MM/dd/yyyy followed by a 12-hour hh:mm:ss.
         */
        private String currentSystemDate() {
         String currdate = "";
         String currtime = "";
         String repdate = null;
         String reptime = null;

         SimpleDateFormat dateform = new SimpleDateFormat();
         SimpleDateFormat timeform = new SimpleDateFormat();
         String dateformat  = "MM/dd/yyyy";
         String timeformat  = " hh:mm:ss ";

         GregorianCalendar realDate = new GregorianCalendar();
         // The printed time runs three seconds ahead of the clock.
         realDate.add(Calendar.SECOND, 3);  // shift the time by 3 seconds
         dateform.applyPattern(dateformat);
         currdate     = dateform.format(realDate.getTime());
         timeform.applyPattern(timeformat);
         currtime     = timeform.format(realDate.getTime());
         repdate = currdate+" "+currtime;

        return repdate;
        }

      }  //    private class Document implements Printable {

    }  //class stPrintGrid
}
