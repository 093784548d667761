/*
 * Builds a Swing window that reports, for each teacher and class section, the count and share of
 * every letter grade plus a class average, and lets the user drill into a teacher's referrals and
 * absences. The constructor settles permission and school scope, jbInit lays out the frame, and
 * the setup dialog stores the chosen criteria in shared fields before its Okay button calls
 * codeList. codeList turns those fields and the marking-period boxes into one grades query, and
 * specialList folds the sorted rows into section, teacher-total and grand-total rows for
 * createEditableTable. Selecting a teacher cell runs summary queries through RefList, AbsList and
 * skipCodes, whose own clicks open the DiscList and SubList detail dialogs.
 */
package pams.grades;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;
import PamsCoreLib.misc.PamsColor;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import pams.misc.DisplayMessage;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import pams.misc.GetCurrYear;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Cursor;
import java.util.Date;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import pams.personnel.pePersonnelFunctions;
import pams.misc.PAMSButton;
import pams.sblc.sbPrintRep2;
import javax.swing.table.TableColumnModel;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.WindowConstants;

/**
 * Grade distribution report: grades by school, teacher, class period and course.
 * Clicking a teacher name shows that teacher's attendance and referral info.
 */
public class grGradesDistribution  extends JFrame implements TableColumnModelListener, TableModelListener  , MouseListener {

// Constant Strings
    private static final String CATEGORY = "Grades";
    /**
     * Passed with CATEGORY to secadd in the constructor, and used as the start of the frame title
     * that jbInit sets.
     */
    private static final String PROGRAM  = "Grade Distribution Report";
    /**
     * Passed to miscPreferences with the district, school and login, and the setup criteria are
     * read and written through that object.
     */
    private static final String SOURCE   = "grGradesDistribution";
    private static final String VERSION  = "08.01.2014 BES";
    private static final boolean DEBUG = false;
    private static final String EMPTY = "";

    private static final Color BLACK  = new Color(  0,  0,  0);
    private static final Color GREEN  = new Color(102,153,153);
    private static final Color LTGREEN = new Color(204,255,204);
    private static final Color BLUE   = new Color(204,255,255);
    private static final Color PEACH  = new Color(220, 84,180);
    private static final Color YELLOW = new Color(250,251,206);
    private static final Color PINK   = new Color(254, 82,212);
    private static final Color WHITE  = new Color(255,255,255);
    private static final Color GRAY   = new Color(204,204,204);

    /**
     * Supplied by the caller. The constructor compares its pk value with Y to decide whether
     * secadd runs, and it is handed to DataLink and secadd.
     */
    private Master master = null;
    /**
     * Source of the lookup lists that RefList, DiscList, SubList and AbsList use to turn codes
     * into descriptions.
     */
    private manualReader manualLoader=new manualReader();
    /**
     * Replaced in setup by the box that getYears builds. Its selection becomes schoolYear when
     * Okay is pressed and is saved under the Year preference.
     */
    private JComboBox setupYearB = new JComboBox();
    /**
     * Shows the report name until Okay, then a summary of the chosen districts, schools, year and
     * grades. The Setup button puts the name back.
     */
    private JLabel criteriaLabel = new JLabel("Grade Distribution Report", JLabel.LEADING);
    private JDialog redBoxD;
    /**
     * Lets anonymous listeners reach the frame. It is set first in the constructor, before
     * anything else can use it.
     */
    JFrame thisFrame;
    Container thisPane;

/**
 * The 27 main table headers, filled once in jbInit. createBlankTable sizes its blank rows from
 * this vector, and setColumnSizes assumes this same count and order.
 */
Vector myTblHeadersV= new Vector(1,1);

/**
 * Full screen size, read in jbInit. The frame size, the table viewport and every dialog placement
 * are computed from these two values.
 */
int screenHeight;
int screenWidth;
/**
 * Set from secadd when the access check runs, and to 700 otherwise. Setup locks the school choices
 * to it when it is not 700, and codeList passes it to SchoolCalendar for the sped lookup.
 */
String schoolNumberS  ="";
/**
 * Set from secadd, or to 900 when no access check runs. Setup locks both district choices to it
 * when the check ran and it is not 900.
 */
String schoolDistrictS="";
/**
 * Copied from secadd, or set to RW. The value NA stops the constructor before any data link,
 * preferences or UI are built.
 */
String Permit=""; // permit
/**
 * Stays NOLOGIN unless secadd supplies a login, and it is passed to miscPreferences either way.
 */
String Login="NOLOGIN";

UIButton helpB;
UIButton printB;
UIButton setupB;
UIButton quitB;
UIButton termsB;

  Vector code     = new Vector(1,1);
  /**
   * Ethnic filter box, replaced in setup by the one ComboLoader returns. Okay reads its selection
   * and keeps the first two characters.
   */
  JComboBox enthn;
  /**
   * Course group boxes, each loaded from the groupcode list in setup. Okay keeps the first
   * character of each non-blank choice.
   */
  JComboBox group1;
  JComboBox group2;
  JComboBox group3;
  JComboBox group4;

/**
 * Gender filter set by the setup radio buttons, so at most one of the two is true. codeList adds a
 * grgender condition only for the one that is set.
 */
boolean maleFlag;
boolean femaleFlag;
/**
 * Sped filter from the setup radio buttons. spedFlag keeps only students found to be sped, nonFlag
 * drops them, and both false keeps everyone. specialList applies them row by row.
 */
boolean spedFlag;
boolean nonFlag;

/**
 * Headers of the drill-down tables. createSkipTable, createSkipTable2 and createSkipTable3 rebuild
 * the first three, and the print buttons of the detail dialogs pass them to sbPrintRep2.
 */
Vector codesHeadersV= new Vector(1,1);
Vector codesHeaders2V= new Vector(1,1);
Vector codesHeaders3V= new Vector(1,1);
Vector codesHeaders4V= new Vector(1,1);

/**
 * Student grade-level bounds from the setup combos. codeList compares them with to_number(grgrade,
 * '00'), and the print header shows them.
 */
String gradeTO,gradeFROM;

// Components

   JTextField dateToC;

   /**
    * North, center and south areas of the frame, holding the criteria label, the main table and
    * the buttons.
    */
   JPanel myProgNamePanel  = new JPanel();
   JPanel myTablePanel     = new JPanel();
   JPanel myButtonPanel    = new JPanel();

   /**
    * codePanel2 and codePanel3 hold the two summary tables of skipCodes, and codePanel4 and
    * codePanel5 hold the detail tables of skipCodes2 and skipCodes3. Each panel is emptied before
    * it is reused.
    */
   JPanel codePanel2    = new JPanel();
   JPanel codePanel3    = new JPanel();
   JPanel codePanel4    = new JPanel();
   JPanel codePanel5   = new JPanel();

   /**
    * myTblScroll is replaced on every createEditableTable call, which first removes the old one
    * from myTablePanel. The code scrolls hold the drill-down tables.
    */
   JScrollPane myTblScroll=new JScrollPane();
   JScrollPane codeScroll=new JScrollPane();
   JScrollPane codeScroll2=new JScrollPane();
   JScrollPane codeScroll3=new JScrollPane();
   JScrollPane codeScroll4=new JScrollPane();

   /**
    * Each table is replaced by its builder on every call, and the print buttons read whichever
    * table is current when they are pressed.
    */
   JTable myTable   = new JTable();
   JTable codeTable  = new JTable();
   JTable codeTable2 = new JTable();
   JTable codeTable3 = new JTable();
   JTable codeTable4  = new JTable();


String dateFromS, dateToS;
/**
 * Four digits: the two-digit start year followed by the two-digit end year. codeList matches it
 * against grschyear and styear, and createEditableTable derives the drill-down date window from
 * it.
 */
String schoolYear="1112";
/**
 * Class-average bounds kept as text. specialList parses them and keeps a section only when gpFROM
 * <= average <= gpTO. The defaults 0 and 4 span every possible average, since an all-A section
 * averages exactly 4.
 */
String gpTO="4";
String gpFROM="0";
/**
 * Two-digit class period bounds, compared as text against grperiod. The setup combos offer a blank
 * entry and 01 to 08.
 */
String periodTO="08";
String periodFROM="01";
/**
 * Both stay true, so each table builder attaches its row and column selection listeners.
 */
private boolean ALLOW_COLUMN_SELECTION=true;
private boolean ALLOW_ROW_SELECTION=true;

/**
 * Reassigned by every table builder, so only the most recent sorter is held here. Each JTable
 * keeps its own sorter as its model.
 */
TableSorter tableSorter;
/**
 * The last table model this frame was added to as a TableModelListener. tableChanged ignores the
 * events it receives.
 */
TableModel model;
/**
 * Filled by District and Site before setup builds the district and school choices. Each entry is a
 * one-element Vector that holds a trimmed code.
 */
Vector districtVectorV;
Vector siteVectorV;
/**
 * Model of the current main table, replaced on each createEditableTable call.
 */
grGradesDistributionTableModel myTblModel;

  /**
   * School and district range chosen in setup. The Choice listeners write these fields and Okay
   * writes them again. They are saved as preferences and read by codeList, getSite, the teacher
   * drill-down, AbsList and SubList.
   */
  String scFROM="";
  String scTO="";
  String DistTO="";
  String DistFROM="";
  /**
   * Text dates restored from preferences or the fallback file and updated by showDate. Okay saves
   * them back under DateFrom and DateTo.
   */
  String dateTO,dateFROM;
  /**
   * Today's date, refreshed by createEditableTable and shown in the title that Okay sets.
   */
  String dateOut;

  /**
   * Built by showProcessingMsg. codeList and specialList update the label and bar while they run,
   * and dispose processDialog when they are done.
   */
  JLabel processLabel;
  /**
   * Replaced by showProcessingMsg. specialList sets its maximum to the number of fetched rows.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  /**
   * The criteria dialog, created at the top of setup before District and Site run their queries.
   * getStus shows its error dialogs on this dialog's content pane.
   */
  JDialog setupDial;
  /**
   * Discipline and attendance detail dialogs. skipCodes2 and skipCodes3 dispose any previous
   * dialog before building a new one.
   */
  JDialog setupDial2;
  JDialog setupDial3;

  JPanel processPanel;
  JPanel processPanel2;
  /**
   * Holds the latest error dialog created by a catch block.
   */
  showDialog myDialog;


    /**
     * Copied from the special check box on Okay. It picks how sped status is found: through
     * miscIsJsped in specialList when true, or through inSpec, built in codeList, when false.
     */
    boolean isJSPEDInstalled=false;
    /**
     * Modal dialog of skipCodes that holds one teacher's two summary tables.
     */
    JDialog setupDial1= new JDialog();
    /**
     * True only when the constructor ran the access check. Setup narrows the district and school
     * choices only when this is true.
     */
    private boolean hasKP = false;
    /**
     * Built in specialList when a sped filter is on and the special check box was set.
     */
    private miscIsJsped myJSped;
    /**
     * Created in the constructor after the access check. getSite, getStus and specialList send
     * their SQL through it.
     */
    private DataLink dLink;

    /**
     * Schedule type boxes. Setup puts them in a ButtonGroup so that at most one is selected,
     * codeList branches on the selected box, and Okay does nothing until one is chosen.
     */
    private JCheckBox eightBox=new JCheckBox("4.5");
    private JCheckBox fourBox=new JCheckBox("4x4");
    private JCheckBox sixBox=new JCheckBox("6 Week");
    private JCheckBox nineBox=new JCheckBox("9 Week");

    /**
     * Marking-period boxes shared by every popDisplay layout. codeList turns each selected box
     * into an OR term, and Print lists the selected boxes in the report header.
     */
    private JCheckBox p1Box = new JCheckBox("P1");
    private JCheckBox p2Box = new JCheckBox("P2");
    private JCheckBox p3Box = new JCheckBox("P3");
    private JCheckBox p4Box = new JCheckBox("P4");
    private JCheckBox p5Box = new JCheckBox("P5");
    private JCheckBox p6Box = new JCheckBox("P6");
    private JCheckBox p7Box = new JCheckBox("P7");
    private JCheckBox p8Box = new JCheckBox("P8");

    private JCheckBox s1Box = new JCheckBox("S1");
    private JCheckBox s2Box = new JCheckBox("S2");
    private JCheckBox s3Box = new JCheckBox("S3");
    private JCheckBox s4Box = new JCheckBox("S4");

    private JCheckBox e1Box = new JCheckBox("E1");
    private JCheckBox e2Box = new JCheckBox("E2");
    private JCheckBox e3Box = new JCheckBox("E3");
    private JCheckBox e4Box = new JCheckBox("E4");

    private JCheckBox f1Box = new JCheckBox("F1");
    private JCheckBox f2Box = new JCheckBox("F2");

    /**
     * Replaced by a new dialog on each popDisplay call.
     */
    private JDialog markPrdDialg = new JDialog();
    /**
     * Stores the setup criteria under names such as DistrictTo, SchoolFrom and Year. It is built
     * in the constructor and read in setup.
     */
    private miscPreferences Preferences;
    /**
     * Built by codeList only when a sped filter is on and the special box is clear. specialList
     * asks it whether each student id is in the code store.
     */
    isInCodeStore inSpec = null;

    /**Construct the report frame*/
    public grGradesDistribution(Master m) {
       // Anonymous listeners dispose the frame through thisFrame, so it is assigned before
       // anything else.
       thisFrame = this;
       thisPane=getContentPane();
        master=m;

        // When master.pk is Y, secadd supplies the permit, school, district and login for CATEGORY
        // and PROGRAM. Otherwise fixed defaults give read-write access, and setup does not narrow
        // any choices because hasKP stays false.
        if (master.pk.equalsIgnoreCase("Y")){
          hasKP = true;

            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            this.Permit=thisAdd.passType; // permit
            this.schoolNumberS=thisAdd.schoolNumberS;
            this.schoolDistrictS=thisAdd.schoolDistrictS;
            this.Login = thisAdd.login;
            // A permit of NA shows a denial notice and returns early, so the frame never gets a
            // data link, preferences or a laid-out UI.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon=messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(GREEN);
                PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
                tempCon.add(WarningMessage);
                // Closing the denial notice runs GrGradesDistributionMessWindowListener for this frame.
                messWindow.addWindowListener(new GrGradesDistributionMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        }else{
            this.Permit="RW"; // permit
            this.schoolNumberS="700";
            this.schoolDistrictS="900";
        }
        // Created only after the access check has passed, so a denied user never opens a data
        // link.
        dLink=new DataLink(master);

        // Preferences need the district, school and login that the access step settles, so they
        // are built after it. checkTable runs before setup reads any preference.
        Preferences=new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, Master.getConnection());
        Preferences.checkTable();

        try {
            // Any exception thrown during layout is printed and otherwise ignored, which leaves
            // the frame partly built.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**Component initialization*/
    private void jbInit() throws Exception  {
       // The frame fills the whole screen, and every later placement is computed from these two
       // sizes.
       screenHeight  = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
       screenWidth   = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
       this.setSize(screenWidth, screenHeight);
       getContentPane().setBackground(GREEN);
       getContentPane().add(myProgNamePanel,  BorderLayout.NORTH);
       getContentPane().add(myTablePanel,     BorderLayout.CENTER);
       getContentPane().add(myButtonPanel,    BorderLayout.SOUTH);


        String[] headers= {"SCH","TEACHER","PD COURSE","TGR","A","A%","B","B%","C","C%",
                "D","D%","F","F%","P","P%","S","S%","N","N%","U","U%","I","I%","O","O%","AVG"};
        for(int i=0; i<headers.length; i++)
            myTblHeadersV.addElement(headers[i]);

       setButtons();
       myTablePanel.setBackground(GREEN);
       myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
       criteriaLabel.setForeground(Color.red);
       myProgNamePanel.add(criteriaLabel);
       myProgNamePanel.setBackground(YELLOW);
       myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


       // The site shown here is fixed text. Okay rewrites the title with the chosen school range.
       String dateOut = this.getLDate();
        String currentName= "TESTING";
       setTitle(PROGRAM + "                         Site: "+currentName+"               Date: "+dateOut+"          v."+getVersion());


       myTablePanel.add(myTblScroll, null);
       myTablePanel.setBackground(GREEN);
       myTblScroll.getViewport().add(myTable, null);
       // The frame is shown with a blank grid first. setup then opens its non-modal criteria
       // dialog, and the instruction box opens on top of both.
       setVisible(true);
       createBlankTable(0);

       setup();
       SetupInstruction();


       // Closing the window disposes the frame. showProcessingMsg later sets the frame's default
       // close operation to do nothing, and this listener still runs after that.
       this.addWindowListener(
        new WindowAdapter()  {
            public void windowClosing(WindowEvent e)    {
                    thisFrame.dispose();
            }
        });

    }

    /**
     * Shows a non-modal, red instruction box near the bottom of the screen that explains the
     * report columns, including the TGR, Other and AVG columns and the Total line.
     */
    private void SetupInstruction(){
        redBoxD = new JDialog(this,false);
        redBoxD.setTitle("SetUp Instructions Box");
        redBoxD.setBackground(Color.red);
        Container tempon = redBoxD.getContentPane();
        tempon.setBackground(Color.red);
        redBoxD.setBackground(Color.red);

        JPanel instrupanel1 =new JPanel();
        instrupanel1.setBackground(Color.red);
        instrupanel1.setLayout(new GridLayout(1,1));
        JLabel rules0 = new JLabel("<HTML><B><FONT SIZE = '4'><u>Grade Distribution Report </u></FONT></B><P> This Program can be used for <BR><B>1. Reviewing teacher productivity by grades, absences and discipline referrals.</B> <OL><LI> The grade distribution is displayed by school, teacher, class period, and course.<LI> For each class period and course, the total count of grades posted are displayed in the &quot;TGR&quot; column.<LI> The remaining columns display the total counts and percentage each letter grade (A,B,C,etc.) respectively.<LI> Grades posted which do not fit in with any &quot;standard&quot; grades, are displayed in an Other(&quot;O&quot;) column.<LI> For each class period and course, the last column &quot;AVG&quot;, displays the class average.<LI> Each teacher also displays a &quot;Total&quot; line depicting the overall summary of grades posted for their sections.</OL></P></HTML>");
        rules0.setForeground(YELLOW);
        instrupanel1.add(rules0);

        JScrollPane SetupInstructScroll = new JScrollPane(instrupanel1);
        tempon.add(SetupInstructScroll,  BorderLayout.CENTER);
	    // Wide screens shift the box left by half the width beyond 1065. A 1465-pixel screen gives
	    // x = 1465 - (720 + 200) = 545. Narrower screens place it 770 pixels in from the right
	    // edge.
	    if(this.screenWidth>1065){
		    redBoxD.setBounds(this.screenWidth-(720+((this.screenWidth-1065)/2)), (this.screenHeight-285), 720, (200));
	    }else
	    redBoxD.setBounds(this.screenWidth-770, (this.screenHeight-285), 720, (200));
        redBoxD.setVisible(true);
    }


//----------------------------------------------- Create and initialize a blank table --------------------------------------------

void createBlankTable(int i) {
        // Builds two rows of empty strings, one cell per header, and hands them to
        // createEditableTable so the frame shows an empty grid. Any value of i other than 0 builds
        // nothing and leaves the current table in place.
        try {
            Vector colsV= new Vector(1,1);
            Vector cols2V= new Vector(1,1);
            Vector blankTableV= new Vector(1,1);
            colsV= new Vector(1,1);

            if(i==0){
                for(int y=0; y<myTblHeadersV.size(); y++){
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            if(i==0) createEditableTable(blankTableV, 1);

        } catch (Exception clearScnEx) {
         System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

  /**
   * Creates the table using the columns obtained from the passed-in
   * vector full of rows.
   * The first argument is the vector that holds all the rows of data: columns are held in two vector levels below tableInfoV.
   */

  void createEditableTable(Vector tablesInfoV, int type) {

      // Rebuilds the main table from scratch on every call. The old scroll pane comes out, a new
      // model, sorter and JTable are made, listeners are attached, and the new scroll pane goes
      // in.
      try {
          try {
               // On the first call this removes the scroll pane that jbInit added.
               // Container.remove does nothing for a component that is not in the panel.
               myTablePanel.remove(myTblScroll);
          } catch (Exception scrollRmEx) {
             // do nothing
          }
          myTable.removeAll();
          myTablePanel.revalidate();
          myTablePanel.repaint();

          // Set up the generic model and pass it the content
          myTblModel = new grGradesDistributionTableModel(tablesInfoV, myTblHeadersV);
          // The JTable's model is the TableSorter that wraps myTblModel, and
          // addMouseListenerToHeaderInTable attaches the sorter's header listener to this table.
          tableSorter = new TableSorter(myTblModel);
          myTable = new JTable(tableSorter);
          myTable.getTableHeader().setReorderingAllowed(true);
          // The setSelectionMode call further down replaces this single-interval mode with single
          // selection.
          myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
          tableSorter.addMouseListenerToHeaderInTable(myTable);
          myTable.getColumnModel();
          myTable.getSelectionModel();
          setColumnSizes(0);
          getSite();

           dateOut = getLDate();
          // With auto-resize off, the table keeps the fixed widths from setColumnSizes and the
          // horizontal scroll bar can appear.
          myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          myTblScroll = new JScrollPane(myTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED  );
          // The viewport is at most 1065 pixels wide. Narrower screens leave 100 pixels of width
          // unused, and the height is always the screen height less 200.
          myTable.setPreferredScrollableViewportSize(screenWidth>1065?new Dimension(1065, (screenHeight-200)):new Dimension((screenWidth-100),(screenHeight-200)));
          myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // Derives the drill-down date window from schoolYear. Each digit pair, with 20 in front,
          // gives the start year and the end year, and fixed month-day suffixes complete the
          // dates. For 1112 the years are 2011 and 2012.
          String dateF="20"+schoolYear.substring(0,2)+"/08/01";
          String dateT="20"+schoolYear.substring(2,4)+"/06/30";

          // The listener sits on the row selection model, so it fires when the selected row
          // changes, and the column is read at that moment. Clicking another cell in the same row
          // does not fire it again.
          if(ALLOW_ROW_SELECTION) { //turn on row selects
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;

                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                            if (!lsm.isSelectionEmpty()) {
                               lsm.getMinSelectionIndex();
                               int colu = myTable.getSelectedColumn();
                               int row = myTable.getSelectedRow();

                               // teacher name column: show that teacher's referrals and absences
                               if(colu == 1){
                                   // The teacher cell is split on spaces: the first token is the
                                   // last name and the second is the first name. With a single
                                   // token the second nextToken throws, the message is printed,
                                   // and fname stays empty.
                                   String name = myTable.getValueAt(row,colu).toString().trim();
                                   if(!name.equals("")){
                                   String lname ="";
                                   String fname ="";
                                     try {
                                       StringTokenizer str = new StringTokenizer(name, " ");
                                       lname     = str.nextToken().trim();
                                       fname  = str.nextToken().trim();
                                     }catch(Exception ion) {System.out.println("NO FULL NAME "+ion);}
                                     // escape quotes for use inside SQL literals
                                     String lnameQ = lname.replace("'", "''");
                                     String fnameQ = fname.replace("'", "''");
                                     // Counts this teacher's referrals per incident code within
                                     // the window and district range. Names match by prefix, so a
                                     // last name of SMITH also matches SMITHSON. RefList reads the
                                     // count under the label count.
                                     String query = "Select count(*), diicode1 from discipline where direpbylname ";
                                     if(!fname.equals(""))
                                         query += " like '"+lnameQ+"%' and direpbyfname like '"+fnameQ+"%' ";
                                     else
                                         query += " like '"+lnameQ+"%' and (direpbyfname like '"+fnameQ+"%' or direpbyfname is null)";
                                     // Both ends of the date window are inclusive, and the
                                     // district range is the one that Okay last set.
                                     query += " and dirdate >= '"+dateF+"' and dirdate <= '"+dateT+"'";
                                     query += " and didistrict >= '"+DistFROM+"' and didistrict <= '"+DistTO+"'";
                                     query += " group by diicode1 ";
                                     // getStus returns null when there are no referrals. RefList
                                     // then returns an empty list, and the dialog still opens with
                                     // an empty table.
                                     ResultSet temp = getStus(query);
                                     Vector ref = RefList(temp);



                                     // Counts absence records per reason code for the same name
                                     // prefixes and districts, keeping records that start or end
                                     // inside the window. AbsList reads the count under the label
                                     // count.
                                     String query2 ="Select count(etdays),  etrcode from empt0001 where";
                                     query2 += " etdistrict >= '"+DistFROM+"' and etdistrict <= '"+DistTO+"'";
                                     query2 += " and etfname like '"+fnameQ+"%' and etlname like '"+lnameQ+"%'";
                                     query2 += " and ((etsdate >='"+dateF+"' and etsdate <='"+dateT+"')";
                                     query2 += " or (etedate >= '"+dateF+"' and etedate <= '"+dateT+"'))";
                                     query2 += " group by etrcode";
                                     ResultSet temp2 = getStus(query2);
                                     Vector abs = AbsList(temp2);
                                     try{
                                         // skipCodes opens a modal dialog whose setVisible blocks,
                                         // so this listener returns only after the dialog is
                                         // closed.
                                         skipCodes(ref, abs,fname, lname, dateF, dateT);
                                     }catch(Exception ioi){System.out.println("l :"+ioi);}

                               }
                            }


                            }

                        }
                    }
                );
          }

          if(ALLOW_COLUMN_SELECTION) {  // true for column selects
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            // Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;

                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                            if (!lsm.isSelectionEmpty()) {
                               lsm.getMinSelectionIndex();
                               myTable.getSelectedColumn();
                               myTable.getSelectedRow();
                            }

                        }
                    }
                );
          }

          myTablePanel.add(myTblScroll);
          myTablePanel.revalidate();
          myTablePanel.repaint();
     } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
     }
 }

 /**
  * Sets a colored renderer, a tool tip and min, max and preferred widths on the 27 main table
  * columns by position. The arrays follow the header order from jbInit.
  */
 public void setColumnSizes(int i)
    {
      try{
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int numCols=myTable.getModel().getColumnCount();
        myTable.sizeColumnsToFit(0);
        for(int ii=0; ii<(numCols); ii++) {
            column = myTable.getColumnModel().getColumn(ii);
            if(column==null) return;
            // Each column gets its own renderer so that it can carry its own background and tool
            // tip.
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[27];

            Color[] color = {GRAY, YELLOW, BLUE,YELLOW, 
                LTGREEN, LTGREEN, LTGREEN, LTGREEN
                ,LTGREEN, LTGREEN, LTGREEN, LTGREEN
                ,LTGREEN, LTGREEN,
                BLUE, BLUE, YELLOW, YELLOW, YELLOW,YELLOW, YELLOW,
                YELLOW, BLUE, BLUE, PEACH, PEACH, YELLOW};

            String[] toolTip = {"School Number","Teacher Name - Click for Attendance & Referrals","Class Period & Course Name",
                "Totals Grades","Total A's","% of A's","Total B's","% of B's","Total C's","% of C's","Total D's","% of D's",
                "Total F's","% of F's","Total P's","% of P's","Total S's","% of S's","Total N's","% of N's",
                "Total U's","% of U's","Total I's","% of I's","Other Grades","% of Other","Class Average"};

            for(int x=0;x<render.length;x++){
                render[x]=new DefaultTableCellRenderer();
                // color[x] and toolTip[x] belong to column x. For example, column 1 is the yellow
                // teacher column, and its tip tells users to click for attendance and referrals.
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }

            int[] minArray = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
                    20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};//size:27

            int[] maxArray = {40, 160, 160, 60, 60, 40, 60, 40, 60, 40, 60, 40, 60, 40, 60, 40,
                    60, 40, 60, 40, 60, 40, 60, 40, 60, 40, 60};//size:27

            int[] preArray = {30, 155, 153, 35, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
                    30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};//size:27

            // The count of 27 is fixed. A model with fewer columns makes getColumn throw, and the
            // catch below prints the error after the earlier columns have been set.
            for(int j=0; j<27; j++){
                column = myTable.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
                }
        }
      }catch(Exception e){System.out.println("in setColumnSizes for myTable, Exception e is: "+e);}
    }

    private void readSetup() {}

    private void saveSetup() {}


  /**
   *  builds and shows the report setup dialog
   */
  void setup() throws IOException {
    // Each call builds a new dialog and new filter widgets. Only the schedule and marking-period
    // boxes are fields, so their selections carry over from the last run.
    try {
    		// dialog vars
		maleFlag = false; nonFlag = false; femaleFlag = false; spedFlag = false;
      setupDial = new JDialog(this, "Grade Distribution Report Setup Box", false);
      setupDial.setBackground(GREEN);
      JLabel Blank = new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(GREEN);
      JPanel allP = new JPanel();
        allP.setBackground(GREEN);
       setupDial.setBackground(GREEN);
       allP.setLayout(new GridLayout(8, 2, 0, 0));
      // District and Site fill districtVectorV and siteVectorV, and the Choice lists below are
      // built from those vectors.
      District(); // set up and check/get district vector
      Site(); // set up the list of sites for process
    getLDate();
 final JTextField dateFromC = new JTextField();
   final JTextField dateToC = new JTextField();
      // Both date fields start as today. A mouse press runs showDate, which stores the reformatted
      // text in dateFROM (2) or dateTO (1).
      dateFROM = getLDate(); 
      dateTO = getLDate(); 
      dateFromC .setText(dateFROM); dateToC.setText(dateTO);
      dateFromC.addMouseListener(new MouseAdapter() { // show timeframe

            public void mousePressed(MouseEvent e) {
              showDate(dateFromC, 2);
            }
          });
      dateToC.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent e) {
              showDate(dateToC, 1);
            }
          });
      final JPanel panel1 = new JPanel();
      panel1.setBackground(GREEN);
      panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel2 = new JPanel();
      panel2.setBackground(GREEN);
      panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel3 = new JPanel();
      panel3.setBackground(GREEN);
      panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel4 = new JPanel();
      panel4.setBackground(GREEN);
      panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel6 = new JPanel();
      panel6.setBackground(new Color(255, 146, 115));
      panel6.setLayout(new FlowLayout(FlowLayout.CENTER));
      JPanel panel6b = new JPanel();
      panel6b.setBackground(new Color(255, 146, 115));
      panel6b.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel6a = new JPanel();
      panel6a.setBackground(new Color(255, 146, 115));
      panel6a.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel9 = new JPanel();
      panel9.setBackground(GREEN);
      panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel99 = new JPanel();
      panel99.setBackground(GREEN);
      panel99.setLayout(new FlowLayout(FlowLayout.LEFT));
           JPanel panel11 = new JPanel();
      panel11.setBackground(GREEN);
      panel11.setLayout(new FlowLayout(FlowLayout.CENTER));
      JPanel panel12 = new JPanel();
      panel12.setBackground(GREEN);
      panel12.setLayout(new FlowLayout(FlowLayout.LEFT));
   
      JPanel panel22 = new JPanel();
      panel22.setBackground(GREEN);
      panel22.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel88 = new JPanel();
      panel88.setBackground(GREEN);
      panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel82 = new JPanel();
      panel82.setBackground(GREEN);
      panel82.setLayout(new FlowLayout(FlowLayout.LEFT));
    // The year box lists the codes from getYears, newest first. It is editable, so a code that is
    // not listed can be typed in.
    setupYearB = getYears();
    setupYearB.setEditable(true);
    setupYearB.setLightWeightPopupEnabled(false);
    setupYearB.setBackground(YELLOW);
    setupYearB.setSize(150,15);
    final JLabel yeare = new JLabel("SCHOOL YEAR: ");
    yeare.setForeground(YELLOW);
    yeare.setPreferredSize(new Dimension(100, 15));
    panel88.add(yeare);
    panel88.add(setupYearB);
   final Choice distFromC = new Choice();
   distFromC.setBackground(YELLOW);
   Choice distToC = new Choice(); distToC.setBackground(YELLOW);
   distFromC.add(" ");
   // lenght covers every index: a size of 1 gives 0, larger sizes give size - 1, and an empty
   // vector gives -1, so the loop adds nothing.
   int lenght;
   if(districtVectorV.size() == 1) {
        lenght = 0;
   }else {
         lenght = districtVectorV.size() - 1;
     }
        for (int i = 0; i <= lenght; i++) {
           String d = districtVectorV.elementAt(i).toString();
        // strip the surrounding brackets from the entry
        StringTokenizer str = new StringTokenizer(d, "[");
        // Each entry's toString wraps its code in brackets. For [X], splitting on [ leaves the
        // single token X], and splitting that on ] leaves X.
        int len = str.countTokens();
        if(len == 1 || len == 2) {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d, "]");
        if(len == 1) {
        d = str2.nextToken();
        }
    }
         
          distToC.add(d);   
          distFromC.add(d);
                    
      }
          // 999 is appended and preselected as the default upper district bound. A value restored
          // below may select another entry.
          distToC.add("999");
          distToC.select("999");
          Choice scFromC = new Choice(); scFromC.setBackground(YELLOW);
          Choice scToC = new Choice(); scToC.setBackground(YELLOW);
          JTextField gpToC = new JTextField("4", 4); gpToC.setBackground(YELLOW);
          JTextField gpFromC = new JTextField("0", 4); gpFromC.setBackground(YELLOW);
          JTextField course = new JTextField("", 10); course.setBackground(YELLOW);
      scFromC.add(" ");
              // Every entry of the site vector is listed; an empty one adds nothing.
              for (int i1 = 0; i1 < siteVectorV.size(); i1++) {
      String p = siteVectorV.elementAt(i1).toString();
      // The same bracket stripping as for districts, except that only single-token strings are
      // unwrapped.
      StringTokenizer str3 = new StringTokenizer(p, "[");
      
        int len = str3.countTokens();
        if(len == 1) {
        p = str3.nextToken();
        StringTokenizer str4 = new StringTokenizer(p, "]");
        if(len == 1) {
        p = str4.nextToken();
        }
    }
         
          scToC.add(p);   
          scFromC.add(p);
                    }
              // As with districts, 999 becomes the default upper school bound.
              scToC.add("999");
              scToC.select("999");
              // When the access check set a school other than 700, both school and both district
              // lists are cut to that single school and district.
              if(hasKP && (!schoolNumberS.equals("700")) ){
              distToC.removeAll(); distFromC.removeAll(); scToC.removeAll(); scFromC.removeAll();
              distToC.add(schoolDistrictS); distToC.select(schoolDistrictS);
              distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);
              scToC.add(schoolNumberS); scToC.select(schoolNumberS);
               scFromC.add(schoolNumberS); scFromC.select(schoolNumberS);
              }
           
            // Independently, a district other than 900 narrows both district lists to it, even
            // when the school lists stay open.
            if(hasKP && (!schoolDistrictS.equals("900"))){
            distToC.removeAll(); distFromC.removeAll();
            distToC.add(schoolDistrictS);
            distToC.select(schoolDistrictS);
            distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);
            }
           // These listeners keep the range fields current while the user picks. Okay reads the
           // choices again before running.
           scFromC.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        
        scFROM = e.getItem().toString();
      }
    });
           scToC.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
                   scTO = e.getItem().toString();
         }
       });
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
                final JLabel dis = new JLabel("DISTRICT FROM: ");
                dis.setForeground(YELLOW);
         dis.setPreferredSize(new Dimension(100, 15));
         distFromC.setBounds(150, 10, 150, 15);
                panel3.add(dis);
                panel3.add(distFromC);
                final JLabel to = new JLabel("  TO:  ");
                to.setForeground(YELLOW);
         to.setPreferredSize(new Dimension(60, 15));
         distToC.setBounds(150, 10, 150, 15);
                panel3.add(to);
                panel3.add(distToC);
                final JLabel school = new JLabel("SCHOOL FROM: ");
                school.setForeground(YELLOW);
         school.setPreferredSize(new Dimension(100, 15));
         scFromC.setBounds(150, 10, 150, 15);
                panel4.add(school);
                panel4.add(scFromC);
                final JLabel to2 = new JLabel("  TO:   ");
                to2.setForeground(YELLOW);
         to2.setPreferredSize(new Dimension(60, 15));
         scToC.setBounds(150, 10, 150, 15);
                panel4.add(to2);
                panel4.add(scToC);
                final JLabel gpa = new JLabel("GPA RANGE  ");
                gpa.setForeground(YELLOW);
         gpa.setPreferredSize(new Dimension(100, 15));
         gpFromC.setBounds(150, 10, 150, 15);
                panel99.add(gpa);
                panel99.add(gpFromC);
                final JLabel to3 = new JLabel("  TO:   ");
                to3.setForeground(YELLOW);
         to3.setPreferredSize(new Dimension(60, 15));
         gpToC.setBounds(150, 10, 150, 15);
                panel99.add(to3);
                panel99.add(gpToC);
                final JLabel grad = new JLabel("GRADE:  ");
                grad.setForeground(YELLOW);
                panel22.add(grad);
               
                // Grade levels as two-digit text, preceded by a blank, -1 and 00. The defaults, -1
                // through 12, cover every listed level.
                final String[] trans = {"","-1" ,"00", "01", "02", "03", "04",
                  "05", "06", "07", "08", "09", "10", "11", "12"};
                final JComboBox gradeFrom = new JComboBox();
                gradeFrom.setBackground(YELLOW);
                int s = 0;
                for (; s < trans.length; s++) {
                  gradeFrom.addItem(trans[s]);
                }
                gradeFrom.setSelectedItem("-1");
                final JComboBox gradeTo = new JComboBox();
                s = 0;
                for (; s < trans.length; s++) {
                  gradeTo.addItem(trans[s]);
                }
                
                gradeTo.setSelectedItem("12");
         gradeTo.setBounds(150, 10, 150, 15);
         gradeTo.setBackground(YELLOW);
                panel22.add(gradeFrom);
                final JLabel to7 = new JLabel("  THRU:  ");
                to7.setForeground(YELLOW);
         to7.setPreferredSize(new Dimension(60, 15));
         gradeTo.setBounds(150, 10, 150, 15);
                panel22.add(to7);
                panel22.add(gradeTo);
                final JLabel sched = new JLabel("SCHEDULE: ");
              sched.setForeground(YELLOW);
             sixBox.setBackground(GREEN);
             nineBox.setBackground(GREEN);
             fourBox.setBackground(GREEN);
             eightBox.setBackground(GREEN);
               panel12.add(sched);
               panel12.add(sixBox);
                panel12.add(nineBox);
                panel12.add(fourBox);
                panel12.add(eightBox);
               // The ButtonGroup makes the four schedule boxes mutually exclusive, which is what
               // codeList's if-else chain expects.
               final ButtonGroup schedGroup = new ButtonGroup();
                schedGroup.add(sixBox);
                 schedGroup.add(nineBox);
                  schedGroup.add(fourBox);
                   schedGroup.add(eightBox);     
                 // Each schedule box opens the modal marking-period dialog for its layout, and the
                 // boxes picked there are read later by codeList and Print.
                 fourBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                       popDisplay("four");
                   }
                 });
                 eightBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                       popDisplay("eight");
                   }
                 });
                 sixBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                     popDisplay("six");
                   }
                 });
                 nineBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                     popDisplay("nine");
                   }
                 });
                   final ButtonGroup bg = new ButtonGroup();
                bg.add(sixBox);  bg.add(nineBox);  bg.add(fourBox);  bg.add(eightBox); 
                final JLabel period = new JLabel("CLASS PERIODS:");
                period.setForeground(YELLOW);
                final String[] trans2 = {"","01", "02", "03", "04", "05", "06", "07", "08"};
                final JComboBox periodFrom = new JComboBox();
                periodFrom.setBackground(YELLOW);
                 s = 0;
                for (; s < trans2.length; s++) {
                  periodFrom.addItem(trans2[s]);
                }
                  // The defaults, 01 through 08, cover every listed period.
                  periodFrom.setSelectedItem("01");
                final JComboBox periodTo = new JComboBox();
                 s = 0;
                for (; s < trans2.length; s++) {
                  periodTo.addItem(trans2[s]);
                }
                periodTo.setSelectedItem("08");
                periodTo.setBackground(YELLOW);
         period.setPreferredSize(new Dimension(100, 15));
         periodFrom.setBounds(150, 10, 150, 15);
                panel2.add(period);
                panel2.add(periodFrom);
                final JLabel to8 = new JLabel("  THRU:  ");
                to8.setForeground(YELLOW);
         to8.setPreferredSize(new Dimension(60, 15));
         periodTo.setBounds(150, 10, 150, 15);
                panel2.add(to8);
                panel2.add(periodTo);
               final JLabel show4 = new JLabel("SHOW :   ");
               show4.setForeground(YELLOW);
                // The ALL, NON-SPED and SPED buttons set spedFlag and nonFlag so that at most one
                // of them is true.
                JRadioButton all2 = new JRadioButton("ALL"); all2.setSelected(true); all2.setBackground(GREEN);
                JRadioButton sped = new JRadioButton("SPED"); sped.setBackground(GREEN);
                JRadioButton nonsped = new JRadioButton("NON-SPED"); nonsped.setBackground(GREEN);
                final ButtonGroup group7 = new ButtonGroup();
                group7.add(all2); group7.add(sped); group7.add(nonsped);
                 sped.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              spedFlag = true; nonFlag = false;
             
            }
          });
                 nonsped.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                nonFlag = true; spedFlag = false;
            }
          });
        all2.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
          spedFlag = false; nonFlag = false;
          }
        });
          panel1.add(show4); panel1.add(all2); panel1.add(nonsped); panel1.add(sped);
          // Okay copies this box into isJSPEDInstalled, which picks the sped lookup path.
          JCheckBox special = new JCheckBox("IS JSPED INSTALLED ");
          special.setForeground(Color.red);
         special.setBackground(GREEN); panel11.add(special);
         final JLabel show3 = new JLabel("SHOW :  ");
         show3.setForeground(YELLOW);
                JRadioButton all = new JRadioButton("ALL ", true); all.setBackground(GREEN);
                JRadioButton male = new JRadioButton("MALE "); male.setBackground(GREEN);
                JRadioButton female = new JRadioButton("FEMALE "); female.setBackground(GREEN);

                final ButtonGroup group6 = new ButtonGroup();
                group6.add(all); group6.add(male); group6.add(female);
                 female.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              maleFlag = false; femaleFlag = true;
             
            }
          });
                 male.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                maleFlag = true; femaleFlag = false;
            }
          });
          all.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              maleFlag = false; femaleFlag = false;
            }
          });
                final JPanel radio5 = new JPanel();
      radio5.setBackground(GREEN);
      radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
      radio5.add(show3); radio5.add(all); radio5.add(male); radio5.add(female);

   final JLabel enthnic = new JLabel("BY ETHNIC: ");
   enthnic.setForeground(YELLOW);
        enthn = new JComboBox();
        enthn.setBackground(YELLOW);
      // ComboLoader returns a new box whose first entry is a selected blank. A blank selection
      // means no ethnic filter.
      enthn=ComboLoader("ethnic");
     final JPanel ent = new JPanel();
      ent.setBackground(GREEN);
      ent.setLayout(new FlowLayout(FlowLayout.LEFT));
      enthnic.setPreferredSize(new Dimension(100, 15));
      enthn.setBounds(150, 10, 150, 15);
      ent.add(enthnic);
                ent.add(enthn);
      final JLabel group = new JLabel("BY COURSE GROUP:" );
      group.setForeground(PamsColor.BLACK);
      group.setPreferredSize(new Dimension(130, 15));
      group1 = new JComboBox();
      group1.setOpaque(true);
      group1.setBackground(new Color(255, 198, 165));

      // Four course-group boxes loaded from the same groupcode list. specialList keeps only
      // courses whose cogroup equals one of the chosen codes.
      group1=ComboLoader("groupcode");
      group2 = new JComboBox();
      group2.setOpaque(true);
       group2.setBackground(new Color(255, 198, 165));
      group2=ComboLoader("groupcode");
      group3 = new JComboBox();
      group3.setOpaque(true);
         group3.setBackground(new Color(255, 198, 165));
      group3=ComboLoader("groupcode");
      group4 = new JComboBox();
      group4.setOpaque(true);
         group4.setBackground(new Color(255, 198, 165));
      group4=ComboLoader("groupcode");
      panel6.add(group);
      group1.setBounds(150, 10, 150, 15);
      group2.setBounds(150, 10, 150, 15);
      group3.setBounds(150, 10, 150, 15);
      group4.setBounds(150, 10, 150, 15);
     panel6a.add(group1);
     panel6a.add(group2);
     
     panel6b.add(group3);
     panel6b.add(group4);
     
       final JLabel input = new JLabel("COURSE NAME: ");
        input.setForeground(YELLOW);
 	input.setPreferredSize(new Dimension(100, 15));
 	// codeList upper-cases the text from this field, and a % anywhere in it switches the course
 	// match from = to LIKE.
 	final JTextField TITLE = new JTextField("", 10);
        TITLE.setBackground(YELLOW);
        TITLE.setPreferredSize(new Dimension(100, 20));
        TITLE.setToolTipText("<html><em><b>Report For Course Name</em></b><P>"
                                      + "<FONT SIZE='+2'>C</FONT>ourse Name Be Specific " 
                                      + "Or You Can Use The %  As A Wildcard."
                                      + "<LI TYPE=disc>SCIENCE I would report only "
                                      + "SCIENCE I courses."
                                      + "<LI TYPE=disc>SCIENCE% would report all "
                                      + "SCIENCE courses.</html>");
      JPanel left = new JPanel();
      left.setBackground(GREEN);
      left.setLayout(new FlowLayout(FlowLayout.LEFT));
      left.add(input); left.add(TITLE); 
     JLabel desc = new JLabel("THIS PROGRAM SHOWS TEACHERS PRODUCTIVITY BY GRADES, ABSENCES, AND DISCPLINE");
      desc.setForeground(YELLOW);panel9.add(desc);
      final JPanel southPanel = new JPanel();
      southPanel.setBackground(GREEN);
          // restore the last used values from the preferences
            try {
                 // Any exception from these reads abandons the remaining ones and falls back to
                 // reading sblLabel.doc below.
                 DistTO = Preferences.getPreference("DistrictTo");
                  distToC.select(DistTO);
                  DistFROM = Preferences.getPreference("DistrictFrom");
                  distFromC.select(DistFROM);
                  scTO = Preferences.getPreference("SchoolTo");
                  scToC.select(scTO);
                  scFROM = Preferences.getPreference("SchoolFrom");
                  scFromC.select(scFROM);

                  dateFROM = Preferences.getPreference("DateFrom");
                  dateFromC.setText(dateFROM);
                  dateTO = Preferences.getPreference("DateTo");
                  dateToC.setText(dateTO);
                  gpTO = Preferences.getPreference("GpTo");
                  gpToC.setText(gpTO);
                  gpFROM = Preferences.getPreference("GpFrom");
                  gpFromC.setText(gpFROM);
                   setupYearB.setSelectedItem(Preferences.getPreference("Year"));
                  
              
            } catch (Exception prefError) {
    
          // if the values need to be obtained from the 'sblLabel.doc' file
            try {
                    // The file is read from the working directory, one value per line, in this
                    // order: district To, district From, school To, school From, date From, date
                    // To, GPA To, GPA From, year. An empty date-From line means no date-To line
                    // follows.
                    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("sblLabel.doc")));

                  // using the data, set the values
                  DistTO = in.readLine();
                  distToC.select(DistTO);
                  DistFROM = in.readLine();
                  distFromC.select(DistFROM);
                  scTO = in.readLine();
                  scToC.select(scTO);
                  scFROM = in.readLine();
                  scFromC.select(scFROM);
              try {
                  dateFROM = in.readLine();
                  if (!dateFROM.equals("")) {
                         dateFromC.setText(dateFROM); 
                         dateTO = in.readLine();
                         dateToC.setText(dateTO);
                        }
                  } 
                  catch(Exception io) {
                      
                  }
                  gpTO = in.readLine();
                  gpToC.setText(gpTO);
                  gpFROM = in.readLine();
                  gpFromC.setText(gpFROM);
                  setupYearB.setSelectedItem(in.readLine());
                  
                in.close(); in = null;
            
                // write out the values to keep this data
                try {
                     Preferences.setPreference("DistrictTo", DistTO);
                     Preferences.setPreference("DistrictFrom", DistFROM);
                     Preferences.setPreference("SchoolTo", scTO);
                     Preferences.setPreference("SchoolFrom", scFROM);
                     Preferences.setPreference("DateFrom", dateFROM);
                     Preferences.setPreference("DateTo", dateTO);
                     Preferences.setPreference("GpTo", gpTO);
                     Preferences.setPreference("GpFrom", gpFROM);
                     Preferences.setPreference("Year", setupYearB.getSelectedItem().toString().trim());
                     

                     
                     } 
                  catch (Exception pref) {
                     }        
              } 
            catch (Exception ie) {
              // Reached when the file is missing or cannot be read, in which case the choices keep
              // their defaults.
              System.out.println("File did not convert date right");
            }
        }
      
      final UIButton okay = new UIButton("Okay");
      final UIButton cancel = new UIButton("Cancel");
      okay.setBackground(GREEN);
      cancel.setBackground(GREEN);
      okay.addActionListener(
            new ActionListener() {

        public void actionPerformed(ActionEvent e) {
           // nothing to do until a schedule is chosen
           if((!sixBox.isSelected()) & (!nineBox.isSelected())
                   & (!fourBox.isSelected()) & (!eightBox.isSelected())) {
            return;
          }
           // Okay reads every widget into the shared criteria fields, saves them as preferences,
           // updates the title and label, closes the dialog and runs codeList. The status message
           // stays up until codeList returns.
           DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, Loading Report Data...",GREEN,YELLOW);
          // The year is taken as selected or typed. createEditableTable later reads its first four
          // characters to build the date window.
          schoolYear = setupYearB.getSelectedItem().toString();
          DistFROM = distFromC.getSelectedItem();
          DistTO = distToC.getSelectedItem();
          periodFROM = periodFrom.getSelectedItem().toString();
          periodTO = periodTo.getSelectedItem().toString();
          scTO = scToC.getSelectedItem();
          scFROM = scFromC.getSelectedItem();
          gradeTO = gradeTo.getSelectedItem().toString().trim();
          gradeFROM = gradeFrom.getSelectedItem().toString().trim();
          String gp1S = group1.getSelectedItem().toString(); 
          String gp2S = group2.getSelectedItem().toString(); 
          String gp3S = group3.getSelectedItem().toString(); 
          String gp4S = group4.getSelectedItem().toString(); 
          String newName = TITLE.getText().trim();
          // Each course-group entry is cut to its first character, which is the code that
          // specialList compares with cogroup.
          if(!gp1S.equals("")) {
          gp1S = gp1S.substring(0,1).trim(); }
          if(!gp2S.equals("")) {
          gp2S = gp2S.substring(0,1).trim(); }
          if(!gp3S.equals("")) {
          gp3S = gp3S.substring(0,1).trim(); }
          if(!gp4S.equals("")) {
          gp4S = gp4S.substring(0,1).trim(); }
          String enthnicS = enthn.getSelectedItem().toString();
          // The GPA bounds are kept as typed text and parsed later by specialList.
          gpTO = gpToC.getText().trim(); gpFROM = gpFromC.getText().trim();
          String  corT = course.getText().trim();
            if(!corT.equals("")) {
          corT = corT.toUpperCase(); }
          // The ethnic entry is cut to its first two characters and trimmed, so a one-letter code
          // followed by text becomes that letter. codeList adds no filter for A or blank.
          if(!enthnicS.equals("")) {
          enthnicS= enthnicS.substring(0,2).trim(); }
          if(special.isSelected()) {
              isJSPEDInstalled = true;
          }else{
              isJSPEDInstalled = false;
          }

          // Failures while saving preferences are ignored, and the report still runs.
          try{
           Preferences.setPreference("DistrictTo", DistTO);
                     Preferences.setPreference("DistrictFrom", DistFROM);
                     Preferences.setPreference("SchoolTo", scTO);
                     Preferences.setPreference("SchoolFrom", scFROM);
                     Preferences.setPreference("DateFrom", dateFROM);
                     Preferences.setPreference("DateTo", dateTO);
                     Preferences.setPreference("GpTo", gpTO);
                     Preferences.setPreference("GpFrom", gpFROM);
                     Preferences.setPreference("Year", schoolYear);
          }catch(Exception pref){
             
          }
          // The title now names the chosen school range and the date from the last table build.
          setTitle("Grade Distribution Report                         Site: "
                            + scFROM + " - "
                            + scTO + "               Date: "
                            + dateOut +
                            "          v." + getVersion());

          // The dialog closes before the query runs, so codeList's progress dialogs appear over
          // the blank table.
          setupDial.dispose();
          criteriaLabel.setText("Districts: " + DistFROM + " - " + DistTO+ " "
                                     + "|  Schools: " + scFROM + " - " + scTO+ " " + "| Year: "
                                     +   schoolYear +  " | Grades: "  + gradeFROM + " - " + gradeTO);  
          
          codeList(enthnicS, corT, gp1S, gp2S, gp3S, gp4S, newName);
          dspMsg.dispose();
          
        }
      });
         
      // Cancel only closes the dialog, leaving the blank table and the previous criteria as they
      // were.
      cancel.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            setupDial.dispose();
        }
      });
      southPanel.add(okay);
      southPanel.add(cancel);
      // allP is an eight-row, two-column grid, so the sixteen panels fill it two per row in the
      // order they are added.
      tempCon.add(panel9, "North");
      allP.add(panel88);
      allP.add(ent);
      allP.add(panel3);
      allP.add(radio5);
      allP.add(panel4);
      allP.add(panel22);
      allP.add(panel2);
      allP.add(panel12);
      allP.add(left);
      allP.add(panel82);
     allP.add(panel11);
      allP.add(panel6);
      allP.add(panel1);
      allP.add(panel6a);
      allP.add(panel99);
      allP.add(panel6b);
      tempCon.add(allP, "Center");
      tempCon.add(southPanel, "South");
      tempCon.setBackground(GREEN);
      //this will cause dialog to shift left with screen adjustments to right
      if (screenWidth > 1065) {
          // A 1465-pixel screen gives x = 1465 - (720 + 200) = 545. At 1065 pixels or less, the
          // dialog starts 770 pixels in from the right edge.
          setupDial.setBounds(screenWidth - (720 + ((screenWidth - 1065) / 2)), screenHeight - 670, 720, 385);
     } else {
          setupDial.setBounds(screenWidth - 770, screenHeight - 670, 720, 385);
      }
      // The dialog is non-modal, so setup returns at once, and the remaining work happens in the
      // Okay listener.
      setupDial.setVisible(true);
      
    } catch (Exception setupEx) {
      System.out.println("in 'sblcLabelDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the sblcLabel screen. \n 23" + "Error: " + setupEx, true);
      setupEx.printStackTrace();
    }
  }

	/**
	 * Lays out the shared marking-period boxes for the chosen schedule in a new modal dialog. A
	 * Swing component has only one parent, so adding the same boxes here moves them out of any
	 * earlier dialog.
	 */
	private void popDisplay(String type) {
		
		// setModal(true) makes the setVisible call at the end block the schedule box's action
		// listener until Ok or Close is pressed.
		markPrdDialg = new JDialog(this);
		markPrdDialg.setModal(true);
		Container jdcon = markPrdDialg.getContentPane();
		jdcon.setBackground(PamsColor.DK_PANEL);
		JPanel line1P = new JPanel();
		JPanel line2P = new JPanel();
		JPanel line3P = new JPanel();
		JPanel line4P = new JPanel();
		line1P.setOpaque(false);
		line2P.setOpaque(false);
		line3P.setOpaque(false);
		line4P.setOpaque(false);
		// Adding Ok button to the dialog with listener methods
		UIButton dialgOkB = new UIButton("Ok");
		// Ok keeps the current selections, which codeList and Print read later.
		dialgOkB.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						markPrdDialg.dispose();
					}
				});
		UIButton dialgCancelB = new UIButton("Close");
		dialgCancelB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// clear every marking period selection before closing
				p1Box.setSelected(false);
				p2Box.setSelected(false);
				p3Box.setSelected(false);
				p4Box.setSelected(false);
				p5Box.setSelected(false);
				p6Box.setSelected(false);
				p7Box.setSelected(false);
				p8Box.setSelected(false);

				e1Box.setSelected(false);
				e2Box.setSelected(false);
				e3Box.setSelected(false);
				e4Box.setSelected(false);

				s1Box.setSelected(false);
				s2Box.setSelected(false);
				s3Box.setSelected(false);
				s4Box.setSelected(false);

				f1Box.setSelected(false);
				f2Box.setSelected(false);
				markPrdDialg.dispose();
			}
		});

		// Six-week layout: progress periods 1 to 6, exams 1 and 2, semesters 1 and 2, and final 1.
		// Boxes not shown here keep any selection made in another layout.
		if (type.equals("six")) {
			markPrdDialg.setTitle("6 Weeks: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension sixdimension = new Dimension(60, 20);
			setCheckBoxProperties(sixdimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(p3Box);
			line1P.add(e1Box);
			line1P.add(s1Box);

			line2P.add(p4Box);
			line2P.add(p5Box);
			line2P.add(p6Box);
			line2P.add(e2Box);
			line2P.add(s2Box);

			line3P.add(f1Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);
		}

		// Nine-week layout: four progress boxes, two exams, two semesters and the final.
		if (type.equals("nine")) {

			markPrdDialg.setTitle("9 Weeks: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension ninedimension = new Dimension(55, 20);
			setCheckBoxProperties(ninedimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(e1Box);
			line1P.add(s1Box);

			line2P.add(p3Box);
			line2P.add(p4Box);
			line2P.add(e2Box);
			line2P.add(s2Box);

			line3P.add(f1Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);

		}
		// The 4x4 layout needs only two rows of boxes, so it uses a three-row grid: eight boxes of
		// the first half, seven of the second, then the buttons.
		if (type.equals("four")) {
			markPrdDialg.setTitle("4x4: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(3,1));
			line3P.setLayout(new GridLayout(1,1));
			Dimension fourdimension = new Dimension(50, 20);
			setCheckBoxProperties(fourdimension);
			
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(e1Box);
			line1P.add(e2Box);
			line1P.add(s1Box);
			line1P.add(s2Box);
			line1P.add(f1Box);
			
			line2P.add(p3Box);
			line2P.add(p4Box);
			line2P.add(e3Box);
			line2P.add(e4Box);
			line2P.add(s3Box);
			line2P.add(s4Box);			
			line2P.add(f2Box);

			line3P.add(dialgOkB);
			line3P.add(dialgCancelB);
			
			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
		}

		// The 4.5 layout shows all eighteen boxes in three rows above the buttons.
		if (type.equals("eight")) {
			markPrdDialg.setTitle("4.5: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension eightdimension = new Dimension(50, 20);
			setCheckBoxProperties(eightdimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(p3Box);
			line1P.add(p4Box);
			line1P.add(e1Box);
			line1P.add(e2Box);
			line1P.add(s1Box);
			line1P.add(s2Box);

			line2P.add(p5Box);
			line2P.add(p6Box);
			line2P.add(p7Box);
			line2P.add(p8Box);
			line2P.add(e3Box);
			line2P.add(e4Box);
			line2P.add(s3Box);
			line2P.add(s4Box);

			line3P.add(f1Box);
			line3P.add(f2Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);

		}

		// The same left shift as the setup dialog. A 1465-pixel screen gives x = 1465 - (457 +
		// 200) = 808.
		if (screenWidth > 1065) {
			markPrdDialg.setBounds(screenWidth - (457 + ((screenWidth - 1065) / 2)), screenHeight - 475, 457, 127);
		} else {
			markPrdDialg.setBounds(screenWidth - 507, screenHeight - 475, 457, 127);
		}
		markPrdDialg.setVisible(true);
	}// end of popDisplay

	/**
	 * Gives all eighteen marking-period boxes the given preferred size, a transparent background
	 * and yellow text, so that the dialog's background shows behind them.
	 */
	private void setCheckBoxProperties(Dimension thedimension) {
		p1Box.setPreferredSize(thedimension);
		p2Box.setPreferredSize(thedimension);
		p3Box.setPreferredSize(thedimension);
		p4Box.setPreferredSize(thedimension);
		p5Box.setPreferredSize(thedimension);
		p6Box.setPreferredSize(thedimension);
		p7Box.setPreferredSize(thedimension);
		p8Box.setPreferredSize(thedimension);

		e1Box.setPreferredSize(thedimension);
		e2Box.setPreferredSize(thedimension);
		e3Box.setPreferredSize(thedimension);
		e4Box.setPreferredSize(thedimension);

		s1Box.setPreferredSize(thedimension);
		s2Box.setPreferredSize(thedimension);
		s3Box.setPreferredSize(thedimension);
		s4Box.setPreferredSize(thedimension);

		f1Box.setPreferredSize(thedimension);
		f2Box.setPreferredSize(thedimension);

		p1Box.setOpaque(false);
		p2Box.setOpaque(false);
		p3Box.setOpaque(false);
		p4Box.setOpaque(false);
		p5Box.setOpaque(false);
		p6Box.setOpaque(false);
		p7Box.setOpaque(false);
		p8Box.setOpaque(false);

		e1Box.setOpaque(false);
		e2Box.setOpaque(false);
		e3Box.setOpaque(false);
		e4Box.setOpaque(false);

		s1Box.setOpaque(false);
		s2Box.setOpaque(false);
		s3Box.setOpaque(false);
		s4Box.setOpaque(false);

		f1Box.setOpaque(false);
		f2Box.setOpaque(false);

		p1Box.setForeground(PamsColor.YELLOW);
		p2Box.setForeground(PamsColor.YELLOW);
		p3Box.setForeground(PamsColor.YELLOW);
		p4Box.setForeground(PamsColor.YELLOW);
		p5Box.setForeground(PamsColor.YELLOW);
		p6Box.setForeground(PamsColor.YELLOW);
		p7Box.setForeground(PamsColor.YELLOW);
		p8Box.setForeground(PamsColor.YELLOW);

		e1Box.setForeground(PamsColor.YELLOW);
		e2Box.setForeground(PamsColor.YELLOW);
		e3Box.setForeground(PamsColor.YELLOW);
		e4Box.setForeground(PamsColor.YELLOW);

		s1Box.setForeground(PamsColor.YELLOW);
		s2Box.setForeground(PamsColor.YELLOW);
		s3Box.setForeground(PamsColor.YELLOW);
		s4Box.setForeground(PamsColor.YELLOW);

		f1Box.setForeground(PamsColor.YELLOW);
		f2Box.setForeground(PamsColor.YELLOW);
	}

	// --------------------------------------------------------------------------------------------------
	private JComboBox getYears() {
		// Builds fifteen school-year codes, starting twelve years before the current one, as two
		// two-digit years that wrap at 100. It copies them into a second box, newest first, and
		// selects the current code. For 0506, lastyr 5 becomes 105 and then 93, which gives 9394,
		// then 9495, up to 9900, 0001 and finally 0708.
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();

		String tmpYear = getCurrYear.getDate();
		int lastyr = Integer.parseInt(tmpYear.substring(0, 2));

		if (lastyr < 12)
			lastyr += 100;
		lastyr -= 12;

		for (int i = 0; i < 15; i++) {
			if (lastyr >= 100)
				lastyr = lastyr - 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for (int j = yearLen; j < 2; j++)
				stuyear = "0" + stuyear;

			int nextyr = lastyr + 1;

			if (nextyr >= 100)
				nextyr = nextyr - 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int j = yearLen; j < 2; j++)
				stunyear = "0" + stunyear;

			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		// copy the years in reverse order, newest first
		JComboBox tempBox2 = new JComboBox();
		int num = tempBox.getItemCount();
		num = num - 1;
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(tmpYear);
		return tempBox2;
	}// end of getYear

	/**
	 * Returns the trimmed sponsor name when a single district and a single school are chosen. It
	 * falls back to the school code when no row matches or the query fails. Any range gives from -
	 * to, such as 101 - 205.
	 */
	public String getSite() {
		String siteName = "";

		if (DistFROM.equals(DistTO) && scFROM.equals(scTO)) {

			ResultSet tmpRS = null;
			PreparedStatement pstmt = null;

			try {
				pstmt = dLink.prepareStatement("Select spname from sponsor where spdistrict = ? AND spschool = ?",false);
				pstmt.setString(1, DistFROM);
				pstmt.setString(2, scFROM);
				tmpRS = pstmt.executeQuery();
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				} else
					siteName = scFROM;
			} catch (SQLException ei) {
				ei.printStackTrace();
				System.out.println("site name");
				siteName = scFROM;
			} finally {
				if (tmpRS != null) {
					try {
						tmpRS.close();
						tmpRS = null;
					} catch (Exception ignore) {
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
						pstmt = null;
					} catch (Exception ignore) {
					}
				}
			}// finally
		}// if
		else
			siteName = scFROM + " - " + scTO;

		return siteName;
	}// getSite

	/**
	 * Loads the distinct non-null district codes from sponsor into districtVectorV. An empty
	 * result leaves an empty vector, because getStus returns null and createDistrictList handles
	 * that.
	 */
	public void District() {
		String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);
	}// District

	/**
	 * Loads the distinct non-null school codes from sponsor into siteVectorV, in the same way
	 * District does.
	 */
	public void Site() {
		String queryS = "select distinct spschool from sponsor where spschool is not null";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}// Site

	/**
	 * Turns the result set into a Vector of one-element Vectors, one per row, with a null code
	 * stored as an empty string. The set is closed in finally, and a null set gives an empty
	 * vector.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		Vector colsV;
		try {
			if (stusRS == null)
				return returnV;
			// If this first() throws, for example on a forward-only set, the method returns the
			// empty vector before the loop runs.
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {
					colsV = new Vector(1, 1);
					String dist = "";

					dist = stusRS.getString("spdistrict");
					if (dist == null)
						dist = "";
					dist = dist.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(dist);

					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		}// try
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: "
					+ convertRSEx, true);
		} finally {
			if (stusRS != null) {
				try {
					stusRS.close();
					stusRS = null;
				} catch (Exception ignore) {
				}
			}
		}// finally

		return returnV;
	}

	/**
	 * Same as createDistrictList, but reads spschool and builds the school list.
	 */
	Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		Vector colsV;
		try {
			if (stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {
					colsV = new Vector(1, 1);
					String site = "";

					site = stusRS.getString("spschool");
					if (site == null)
						site = "";
					site = site.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(site);

					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		}// try
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: "
					+ convertRSEx, true);
		} finally {
			if (stusRS != null) {
				try {

					stusRS.close();
					stusRS = null;
				} catch (Exception ignore) {
				}
			}
		}// finally

		return returnV;
	}// createSiteList

	// set up the buttons
	public void setButtons(){
		// Creates the five bottom buttons. Each one registers this frame as its mouse listener,
		// whose handlers are empty, and gets its own action listener.
		printB = new UIButton("Print", "Print the table");
		setupB = new UIButton("Setup", "Change setup options");
		quitB = new UIButton("Quit", "Quit this program");
		helpB = new UIButton("Help", "Get help for this program");
		termsB = new UIButton("Terms", "Display terms of use");

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, Loading Print Reporting Components...", GREEN, YELLOW);
				int counter = 0;
				int totalRows = myTable.getRowCount();
				int[] rowPrint = new int[totalRows];
				for(int currentRow = 0; currentRow < totalRows; currentRow++){
					rowPrint[counter] = currentRow;
					counter++;
				}

				// Lists the selected marking-period boxes in the fixed order P, E, S, F, each
				// followed by a space. With P1 and S2 selected, the result is P1 S2 and a trailing
				// space.
				String cat = ((p1Box.isSelected()?"P1 ":""));
				cat += (p2Box.isSelected()?"P2 ":"");
				cat += (p3Box.isSelected()?"P3 ":"");
				cat += (p4Box.isSelected()?"P4 ":"");
				cat += (p5Box.isSelected()?"P5 ":"");
				cat += (p6Box.isSelected()?"P6 ":"");
				cat += (p7Box.isSelected()?"P7 ":"");
				cat += (p8Box.isSelected()?"P8 ":"");
				cat += (e1Box.isSelected()?"E1 ":"");
				cat += (e2Box.isSelected()?"E2 ":"");
				cat += (e3Box.isSelected()?"E3 ":"");
				cat += (e4Box.isSelected()?"E4 ":"");
				cat += (s1Box.isSelected()?"S1 ":"");
				cat += (s2Box.isSelected()?"S2 ":"");
				cat += (s3Box.isSelected()?"S3 ":"");
				cat += (s4Box.isSelected()?"S4 ":"");
				cat += (f1Box.isSelected()?"F1 ":"");
				cat += (f2Box.isSelected()?"F2 ":"");

				String subHeader = "Analysis Report Of Grade Distribution & Averages";
				String left1 = "Districts From: "+DistFROM+" To: "+DistTO+"  Schools From: "+scFROM+" To: "+scTO;
				String left2 = "Year: "+schoolYear;
				String left3 = "Grade From: "+gradeFROM+" To: "+gradeTO;
				String right1 = "";
				String right2 = "Grading Pd: "+cat;
				String right3 = "";

				// Prints myTable as currently shown through miscPrintJasperReport, with the range,
				// year, grade and marking-period lines as header text.
				new miscPrintJasperReport(myTable, 1,
								  "Grade Distribution Report", subHeader,
								  left1, left2, left3,
								  right2, right3,
								  "Grade Distribution Report", "08.01.2014 ABC",
								  "grGradesDistribution");
				dspMsg.dispose();
			}
		});
		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Setup first blanks the table and resets the title label, then reopens the
				// criteria dialog, so a run's results last only until the next Setup.
				createBlankTable(0);
				criteriaLabel.setText("Grade Distribution Report");
				try{setup();}
				catch(Exception ioe){
					System.out.println("CreateBlankTable Error: "+ioe);
				}
			}
		});
		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
		});

		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					// The wait cursor covers the time it takes to build the help box.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscHelpBox(grGradesDistribution.this, "Grade Distribution Report", "[helpgrGradesDistribution]", "grGradesDistribution.txt", true);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception helpEx){
					myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});

		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception termsEx) {
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});
		myButtonPanel.setBackground(YELLOW);
		myButtonPanel.setBorder(new BevelBorder(1));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	// build the query for the selected records and fill the table with the results
	void codeList(String enthnicS, String corT, String gp1, String gp2, String gp3, String gp4, String newName) {
		// doOr records whether a marking-period term is already inside the parentheses, so each
		// later term is preceded by OR.
		boolean doOr = false;
		// Today's date as yyyy-MM-dd. The join keeps students whose stldate is today or later or
		// null, and whose stedate is today or earlier or null.
		String DATE = getLDate();
		// Every selected column comes from grades, so distinct leaves one row per grades record
		// even when several stu0001 rows match. Grade bounds compare through to_number, while
		// districts, schools and periods compare as text.
		String query = "Select distinct (grades.recnum), grdistrict, grschool, grteacher, grmark, grperiod, grsection, grcorlocal, grsidno from grades, stu0001 where " +
					 		 "(grdistrict >= '"+sqlText(DistFROM)+"' and grdistrict <= '"+sqlText(DistTO)+"') and (grschool >= '"+sqlText(scFROM)+"' and" +
					 		 " grschool <= '"+sqlText(scTO)+"') and grschyear = '"+sqlText(schoolYear)+"' and grperiod >= '"+sqlText(periodFROM)+"' and" +
							 " grperiod <= '"+sqlText(periodTO)+"' and to_number(grgrade, '00') >= '"+sqlText(gradeFROM)+"' and to_number(grgrade, '00')" +
							 " <= '"+sqlText(gradeTO)+"'"+
							 " and stdistrict = grdistrict and stschool = grschool "+
							 " and styear = grschyear and stsidno = grsidno " +
							 "and (stldate >= '"+sqlText(DATE)+"' or stldate is null) and (stedate is null or stedate <= '"+sqlText(DATE)+"')";

		// A % anywhere in the upper-cased course name makes the match a LIKE; otherwise grcorlocal
		// must equal the name exactly.
		if(!newName.equals("")){
			newName = newName.toUpperCase();
			query += newName.indexOf("%") > -1 ? " and grcorlocal like '" + sqlText(newName) + "' "
											: " and grcorlocal = '" + sqlText(newName) + "' ";
		}

		// The marking-period terms go inside this AND ( ... ). When no box adds a term, the empty
		// AND () is cut off again, which leaves no marking-period filter.
		query += " AND (";

		// SIX WEEK GRADING PERIOD
		if(sixBox.isSelected()){
			// Six-week schedule: P1 to P6 map to progress periods 1 to 6, E1 and E2 to exams, S1
			// and S2 to semesters, and F1 to the final grade. P7, P8, E3, E4, S3, S4 and F2 are
			// ignored.
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST 6 WEEKS
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND 6 WEEKS
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD 6 WEEKS
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH 6 WEEKS
				doOr = true;
			}
			if(p5Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 5TH 6 WEEKS
				doOr = true;
			}
			if(p6Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '6')"; // PROGRESS, 6TH 6 WEEKS
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1')"; // FINAL GRADE
				doOr = true;
			}
			query += ")";

			// With no box checked the query ends in AND (), and the substring keeps everything
			// before that text.
			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// NINE WEEK GRADING PERIOD
		else if(nineBox.isSelected()){
			// Nine-week schedule: P1 and P2 select stored periods 1 and 2, while P3 and P4 select
			// stored periods 4 and 5. Exams, semesters and the final work as in the six-week case.
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST 9 WEEKS
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND 9 WEEKS
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 3RD 9 WEEKS
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 4TH 9 WEEKS
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1')"; // FINAL GRADE
				doOr = true;
			}
			query += ")";
			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// FOUR QUARTER GRADING PERIOD
		else if(fourBox.isSelected()){
			// 4x4 schedule: P1 to P4 and E1 to E4 map directly. S1 to S4 pair a semester period
			// with GRGPNY 1 to 4, and F1 and F2 take final records whose GRGPNY is 1 or 2, or 3 or
			// 4.
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST QTR
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND QTR
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD QTR
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH QTR
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(e3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '3')"; // EXAM, 3RD QTR
				doOr = true;
			}
			if(e4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '4')"; // EXAM, 4TH QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(s3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '3')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '4')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('1','2'))"; // YEARLY AVERAGE, YEAR 1
				doOr = true;
			}
			if(f2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('3','4'))"; // YEARLY AVERAGE, YEAR 2
				doOr = true;
			}
			query += ")";

			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// EIGHT QUARTER GRADING PERIOD
		else if(eightBox.isSelected()){
			// 4.5 schedule: the same as the 4x4 case, plus progress periods 5 to 8.
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST QTR
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND QTR
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD QTR
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH QTR
				doOr = true;
			}
			if(p5Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 5TH QTR
				doOr = true;
			}
			if(p6Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '6')"; // PROGRESS, 6TH QTR
				doOr = true;
			}
			if(p7Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '7')"; // PROGRESS, 7TH QTR
				doOr = true;
			}
			if(p8Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '8')"; // PROGRESS, 8TH QTR
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(e3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '3')"; // EXAM, 3RD QTR
				doOr = true;
			}
			if(e4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '4')"; // EXAM, 4TH QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(s3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '3')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '4')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('1','2'))"; // YEARLY AVERAGE, YEAR 1
				doOr = true;
			}
			if(f2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('3','4'))"; // YEARLY AVERAGE, YEAR 2
				doOr = true;
			}
			query += ")";

			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}

		// A and blank both mean every ethnic group, so neither adds a condition.
		if(!enthnicS.equals("A") && !enthnicS.equals("")){
			query += " and grethnic = '" + sqlText(enthnicS) + "'";
		}
		// The gender flags are exclusive, so at most one condition is added.
		if(maleFlag){
			query += " and grgender = 'M' ";
		}
		else if(femaleFlag){
			query += " and grgender = 'F' ";
		}

		// specialList depends on this order. Rows of one school and teacher are adjacent, and
		// within a teacher they run by period, course and section, so a change of teacher or
		// section between neighbouring rows marks the end of a group.
		query += " and grisimport != true order by grschool, grteacher, grperiod, grcorlocal asc, grsection";

		// The label and bar are painted at once with paint, because this code runs inside the Okay
		// listener, where queued repaints would wait until the listener returns.
		showProcessingMsg();
		processLabel.setText(" Executing Query ");
		processPanel2.repaint();
		processPanel.paint(processPanel.getGraphics());

		// Get the list of stus meeting the query's criteria.
		// The inSpec lookup is created here for later use, only when the
		// 'exclude sped' or 'nonspec only' option was chosen
		if (spedFlag && !isJSPEDInstalled || nonFlag && !isJSPEDInstalled) {
			// The fixed code list and the school end date from SchoolCalendar go to isInCodeStore,
			// built for the DistTO district and the user's school number.
			String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),DistTO,schoolNumberS,schoolYear);
			Date asofDate = sc.getSchoolEndDate(); //Use end of year
			inSpec = new isInCodeStore(asofDate, Master.getConnection(),DistTO,"SPEC",specList);
		}

		// getStus returns null when nothing matches, and specialList turns null into an empty
		// table.
		ResultSet tmpRS = getStus(query);

		// The query dialog is closed first, because specialList opens a progress dialog of its
		// own.
		processDialog.dispose();
		// create the Vector that contains the students' info
		Vector list = specialList(tmpRS,gp1,gp2,gp3,gp4);
		// call createEditableTable with correct User Interface
		createEditableTable(list, 1);
	}

	// quote a value for use inside a single-quoted SQL string literal
	private static String sqlText(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

    /**
     * Walks the sorted grade rows once and returns the table rows. It emits a row per teacher and
     * section whose average is within the GPA range, and a Total row plus a blank row whenever the
     * teacher changes. After the loop it adds the last section, the last teacher's Total and a
     * Grand Total. Counters a to o count the open section, ta to to the open teacher, and gta to
     * gto everything, and only in-range sections feed the teacher and grand counters.
     */
    Vector specialList(ResultSet stusRS, String gp1, String gp2, String gp3, String gp4)
    {
     Vector returnV = new Vector(1, 1);
     int a = 0, b = 0, c = 0, d = 0, f = 0, p = 0, s = 0, n = 0, u = 0, i = 0, o = 0, total = 0, ta = 0, tb = 0, tc = 0, td = 0, tf = 0, tp = 0, ts = 0, tn = 0, tu = 0, ti = 0, to = 0, ttotal = 0, gta = 0, gtb = 0, gtc = 0, gtd = 0, gtf = 0, gtp = 0, gts = 0, gtn = 0, gtu = 0, gti = 0, gto = 0, gttotal = 0;
     int rows;
     
     try
     {
      // A null set, which getStus returns when there are no rows, gives an empty list.
      if (stusRS == null) return returnV;
      
      try { stusRS.first(); }
      catch (Exception convertFirstEx)
      {
       System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
       return returnV;
      }
      
      if (stusRS.first())
      {
       Connection JSPEDcon = null;
       boolean dontADD = false, spedF = false, pastADD = false;
       
       String teacher, prevTeach, prevTeach2, mark, course, prevCor, section, prevSection, period, prevPeriod;
       // The seed value 2 makes teacher equal prevTeach, and section equal prevSection, on the
       // first pass, so the first row is counted instead of being treated as a group end.
       teacher = "2";
       prevTeach = "2";
       prevTeach2 = "2";
       mark = "";
       course = "2";
       prevCor = "2";
       section = "";
       prevSection = "";
       period = "";
       prevPeriod = "";

		showProcessingMsg();
		// last() and getRow() give the row count for the progress bar, then first() goes back to
		// the start.
		stusRS.last();
		rows = stusRS.getRow();
		pbar.setMaximum(rows);
       // procCounter counts visits. A group end visits the same row twice, so it is decremented
       // there to keep the label and bar on real rows.
       int procCounter = 1;

       stusRS.first();
       
		// With the special box set, sped status comes from miscIsJsped over a connection for
		// schoolYear, as of a fixed date in the year that formatYear returns.
		if (spedFlag && isJSPEDInstalled || nonFlag && isJSPEDInstalled) 
		{
			JSPEDcon = pePersonnelFunctions.createCOConnection(schoolYear);
			String spedYear = pePersonnelFunctions.formatYear(schoolYear);
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			Date newdate = null;
			try { newdate = sdf.parse("08-01-"+spedYear); }
			catch (Exception e) { e.printStackTrace(); }
			
			myJSped = new miscIsJsped(newdate, JSPEDcon);
		}
		
		// checkCourse holds the course last looked up in courses, so a run of rows with the same
		// course runs the cogroup query only once.
		String checkCourse = "NA";
		String school = "", district, sid, stupidity, code;
		Vector colsV;
       do
       {
		processLabel.setText(" Processing record "+procCounter+" of "+rows);
		processPanel2.repaint();
    	pbar.setValue(procCounter);
    	processPanel.paint(processPanel.getGraphics());
    	pbar.setStringPainted(true);
    	procCounter++;
    	
        // dontADD and spedF are reset for every row. pastADD is not reset, because it carries the
        // course-group decision from row to row.
        dontADD = false;
        spedF = false;
        colsV = new Vector(1, 1);

        // Same teacher and section as the previous pass means the row belongs to the open group:
        // its keys are read, the sped and group filters applied, and its mark counted. Otherwise
        // the else branch closes the group without consuming the row.
        if (teacher.equals(prevTeach) && section.equals(prevSection))
        {
         teacher = stusRS.getString("grteacher");
         if (teacher == null) teacher = "";
         teacher = teacher.trim();
         prevTeach = teacher;
         prevTeach2 = teacher;

         course = stusRS.getString("grcorlocal");
         if (course == null) course = "";
         course = course.trim();
         prevCor = course;
         
         section = stusRS.getString("grsection");
         if (section == null) section = "";
         section = section.trim();
         prevSection = section;
         
         period = stusRS.getString("grperiod");
         if (period == null) period = "";
         period = period.trim();
         prevPeriod = period;
        
		 sid = stusRS.getString("grsidno");
		 if (sid == null) sid = "";
         sid = sid.trim();
         
         school = stusRS.getString("grschool");
         if (school == null) school = "";
		 school = school.trim();
         
         district = stusRS.getString("grdistrict");
		 if (district == null) district = "";
		 district = district.trim();
		 
		 	//sped
		 if (spedFlag && isJSPEDInstalled || nonFlag && isJSPEDInstalled) 
        {
			// With the special box set, miscIsJsped decides. Otherwise inSpec, built by codeList,
			// decides.
			if (myJSped.isSpedStudent(sid)) spedF = true;
        }
        else if ((spedFlag && ! isJSPEDInstalled || nonFlag && ! isJSPEDInstalled) && inSpec.isInCodeStore(sid)) spedF = true;
        
    	// nonFlag drops sped students and spedFlag drops everyone else. With neither flag set,
    	// every row passes this step.
    	if (nonFlag && spedF) dontADD = true;
        else if (spedFlag && ! spedF) dontADD = true;

        // The course-group filter applies only when at least one group was chosen and the row has
        // not already been dropped.
        if (! dontADD && (! gp1.equals("") || ! gp2.equals("") || ! gp3.equals("") || ! gp4.equals("")))
        {
			if (! course.equals(checkCourse))
			{
				 // Looks up the course's group code in the row's district, for the row's school or
				 // the 700 entry. A course with no such row, or with a null group or a group not
				 // above 0, fails the filter.
				 stupidity = "Select cogroup from courses where ";
				 stupidity += "(coschool = '"+school.replace("'", "''")+"' OR coschool = '700') and codistrict = '";
				 stupidity += district.replace("'", "''")+"' and cocorlocal = '"+course.replace("'", "''")+"' and cogroup is";
				 stupidity += " not null and cogroup > '0'";
				 checkCourse = course;
				 
		         ResultSet stupid = null;
				 try { stupid = dLink.executeQuery(stupidity, false); }
				 catch (Exception io) {System.out.println(stupidity); System.out.println("Error at : "+io); }
				 if (stupid.first())
				 {
					 code = stupid.getString("cogroup");
					 if (code == null) code = "";
					 code = code.trim();
					 // pastADD remembers this result for the course, so later rows of the same
					 // course, which skip the query, get the same decision at the check below.
					 if (code.equals(gp1) || code.equals(gp2) || code.equals(gp3) || code.equals(gp4)) {dontADD = false; pastADD = false;}
					 else { dontADD = true; pastADD = true; }
				 }
				 else { dontADD = true; pastADD = true; }
				 stupid = null;
			}
        }

         if (pastADD) dontADD = true;
	     mark = stusRS.getString("grmark");
		 // A null mark is treated as empty, and empty or unmatched marks count as Other.
		 mark = (mark != null ? mark.toUpperCase().trim() : "");

         if (! dontADD)
         {
          total++;
          if (mark.indexOf("A") > -1) a++;
          else if (mark.indexOf("B") > -1) b++;
          else if (mark.indexOf("C") > -1) c++;
          else if (mark.indexOf("D") > -1) d++;
          else if (mark.indexOf("F") > -1) f++;
          else if (mark.indexOf("P") > -1) p++;
          else if (mark.indexOf("S") > -1) s++;
          else if (mark.indexOf("N") > -1) n++;
          else if (mark.indexOf("U") > -1) u++;
          else if (mark.indexOf("I") > -1) i++;
          else o++;
         }

         // look ahead at the next row's keys, then step back
         try
         {
          // Puts the next row's teacher, course, section and period into the current-key variables
          // while prev* still hold this row's keys, then previous() steps back. On the last row,
          // next() moves past the end and getString throws, so the keys keep this row's values and
          // the final group stays open.
          stusRS.next();
          teacher = stusRS.getString("grteacher");
          if (teacher == null) teacher = "";
          teacher = teacher.trim();
          course = stusRS.getString("grcorlocal");
          if (course == null) course = "";
          course = course.trim();
          section = stusRS.getString("grsection");
          if (section == null) section = "";
          section = section.trim();
          period = stusRS.getString("grperiod");
          if (period == null) period = "";
          period = period.trim();
          stusRS.previous();
         }
         catch (Exception ioi)
         {
          System.out.println("no more");
		 }
        }
        else
        {
		 // Group end: the keys read ahead differ from the open group's keys. This pass emits the
		 // finished section, steps the cursor back so that row is processed again as the start of
		 // the next group, and closes the teacher when the teacher changed.
		 colsV = new Vector(1, 1);
         float As = 0, Bs = 0, Cs = 0, Ds = 0, Fs = 0, Ps = 0, Ss = 0, Ns = 0, Us = 0, Is = 0, Os = 0;
         float GPA;
         // Points are 4 for A, 3 for B, 2 for C and S, 1 for D and N, and 0 for the rest, divided
         // by all kept marks. a = 2 and b = 1 give 11 / 3 = 3.6666667, which round turns into 3.7.
         float avg = (4*a)+(3*b)+(2*c)+d+(2*s)+n;
         try
         {
	          if (total != 0)
	          {
	           avg = avg / total;
	           // The percentages use integer division before they become float, so 2 out of 3
	           // gives 66.
	           As = (a * 100) / total;
	           Bs = (b * 100) / total;
	           Cs = (c * 100) / total;
	           Ds = (d * 100) / total;
	           Fs = (f * 100) / total;
	           Ps = (p * 100) / total;
	           Ss = (s * 100) / total;
	           Ns = (n * 100) / total;
	           Us = (u * 100) / total;
	           Is = (i * 100) / total;
	           Os = (o * 100) / total;
			  }
         }
	     catch (Exception ioi) { System.out.println("ioi 1: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
		
		 // A section row is kept only when both bounds are non-blank, gpFROM <= avg <= gpTO, and
		 // at least one mark was counted. A non-numeric bound throws, and the outer catch returns
		 // the rows built so far.
		 if (! gpTO.equals("")) {GPA = Float.parseFloat(gpTO); if (GPA >= avg && ! gpFROM.equals("")) {GPA = Float.parseFloat(gpFROM); if (GPA <= avg) { if (total != 0)
		 {

	         // Uses the finished group's keys from prevTeach, prevPeriod and prevCor. school still
	         // holds the school of the last row read at the top of the loop.
	         colsV.addElement(school);
	         colsV.addElement(prevTeach);
	         colsV.addElement(prevPeriod+" "+prevCor);
	
	         // formattedValue drops the decimals and blanks zeros, so a count of 0 shows as an
	         // empty cell. The average keeps its decimal.
	         colsV.addElement(formattedValue(String.valueOf(total)));
	         colsV.addElement(formattedValue(String.valueOf(a)));
	         colsV.addElement(formattedValue(String.valueOf(As)));
	         colsV.addElement(formattedValue(String.valueOf(b)));
	         colsV.addElement(formattedValue(String.valueOf(Bs)));
	         colsV.addElement(formattedValue(String.valueOf(c)));
	         colsV.addElement(formattedValue(String.valueOf(Cs)));
	         colsV.addElement(formattedValue(String.valueOf(d)));
	         colsV.addElement(formattedValue(String.valueOf(Ds)));
	         colsV.addElement(formattedValue(String.valueOf(f)));
	         colsV.addElement(formattedValue(String.valueOf(Fs)));
	         colsV.addElement(formattedValue(String.valueOf(p)));
	         colsV.addElement(formattedValue(String.valueOf(Ps)));
	         colsV.addElement(formattedValue(String.valueOf(s)));
	         colsV.addElement(formattedValue(String.valueOf(Ss)));
	         colsV.addElement(formattedValue(String.valueOf(n)));
	         colsV.addElement(formattedValue(String.valueOf(Ns)));
	         colsV.addElement(formattedValue(String.valueOf(u)));
	         colsV.addElement(formattedValue(String.valueOf(Us)));
	         colsV.addElement(formattedValue(String.valueOf(i)));
	         colsV.addElement(formattedValue(String.valueOf(Is)));
	         colsV.addElement(formattedValue(String.valueOf(o)));
	         colsV.addElement(formattedValue(String.valueOf(Os)));

	         colsV.addElement(String.valueOf(avg));
	         
	         returnV.add(colsV);
	         
	         // Only sections that appear in the report feed the teacher and grand totals.
	         ta = ta + a;
	         tb = tb + b;
	         tc = tc + c;
	         td = td + d;
	         tf = tf + f;
	         tp = tp + p;
	         ts = ts + s;
	         tn = tn + n;
	         tu = tu + u;
	         ti = ti + i;
	         to = to + o;
	         ttotal = ttotal + total;
	         
	         gta = gta + a;
	         gtb = gtb + b;
	         gtc = gtc + c;
	         gtd = gtd + d;
	         gtf = gtf + f;
	         gtp = gtp + p;
	         gts = gts + s;
	         gtn = gtn + n;
	         gtu = gtu + u;
	         gti = gti + i;
	         gto = gto + o;
	         gttotal = gttotal + total;
	         
		 }}}}
		 // Steps back so that the loop's next() returns to the row that started the new group. The
		 // counters are reset for that group below.
		 stusRS.previous();
		 procCounter--;

         a = 0;
         b = 0;
         c = 0;
         d = 0;
         f = 0;
         p = 0;
         s = 0;
         n = 0;
         u = 0;
         i = 0;
         o = 0;
         total = 0;
         
        // prevTeach2 still names the finished group's teacher, so a difference means that
        // teacher's last section has just been emitted and the Total row is due.
        if (! teacher.equals(prevTeach2))
        {
		 	colsV = new Vector(1, 1);
	         As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
	         // The teacher average uses the same weights as the section average, applied to the
	         // teacher's in-range totals.
	         avg = (4*ta)+(3*tb)+(2*tc)+td+(2*ts)+tn;
	         try
	         {
	          if (ttotal != 0)
	          {
	           avg = avg / ttotal;
	           As = (ta * 100) / ttotal;
	           Bs = (tb * 100) / ttotal;
	           Cs = (tc * 100) / ttotal;
	           Ds = (td * 100) / ttotal;
	           Fs = (tf * 100) / ttotal;
	           Ps = (tp * 100) / ttotal;
	           Ss = (ts * 100) / ttotal;
	           Ns = (tn * 100) / ttotal;
	           Us = (tu * 100) / ttotal;
	           Is = (ti * 100) / ttotal;
	           Os = (to * 100) / ttotal;
			  }
	         }
		     catch (Exception ioi) { System.out.println("ioi 22: "+ioi); }
			 avg = round(avg);
			 As = round(As);
			 Bs = round(Bs);
			 Cs = round(Cs);
			 Ds = round(Ds);
			 Fs = round(Fs);
			 Ps = round(Ps);
			 Ss = round(Ss);
			 Ns = round(Ns);
			 Us = round(Us);
			 Is = round(Is);
			 Os = round(Os);
			
			 // The Total row passes the same GPA range test, applied to the teacher-wide average.
			 if (! gpTO.equals("")) {GPA = Float.parseFloat(gpTO); if (GPA >= avg && ! gpFROM.equals("")) {GPA = Float.parseFloat(gpFROM); if (GPA <= avg) { if (ttotal != 0)
			 {
	
				 colsV.addElement("");
		         colsV.addElement("");
		         colsV.addElement("Total ");
		
		         colsV.addElement(formattedValue(String.valueOf(ttotal)));
		         colsV.addElement(formattedValue(String.valueOf(ta)));
		         colsV.addElement(formattedValue(String.valueOf(As)));
		         colsV.addElement(formattedValue(String.valueOf(tb)));
		         colsV.addElement(formattedValue(String.valueOf(Bs)));
		         colsV.addElement(formattedValue(String.valueOf(tc)));
		         colsV.addElement(formattedValue(String.valueOf(Cs)));
		         colsV.addElement(formattedValue(String.valueOf(td)));
		         colsV.addElement(formattedValue(String.valueOf(Ds)));
		         colsV.addElement(formattedValue(String.valueOf(tf)));
		         colsV.addElement(formattedValue(String.valueOf(Fs)));
		         colsV.addElement(formattedValue(String.valueOf(tp)));
		         colsV.addElement(formattedValue(String.valueOf(Ps)));
		         colsV.addElement(formattedValue(String.valueOf(ts)));
		         colsV.addElement(formattedValue(String.valueOf(Ss)));
		         colsV.addElement(formattedValue(String.valueOf(tn)));
		         colsV.addElement(formattedValue(String.valueOf(Ns)));
		         colsV.addElement(formattedValue(String.valueOf(tu)));
		         colsV.addElement(formattedValue(String.valueOf(Us)));
		         colsV.addElement(formattedValue(String.valueOf(ti)));
		         colsV.addElement(formattedValue(String.valueOf(Is)));
		         colsV.addElement(formattedValue(String.valueOf(to)));
		         colsV.addElement(formattedValue(String.valueOf(Os)));
		
		         colsV.addElement(String.valueOf(avg));
		         
		         returnV.add(colsV);
			 }}}}
		 
		 // A blank separator row follows each teacher whose in-range sections counted marks, even
		 // when the GPA test left out the Total row.
		 if (ttotal != 0)
		 {
		 	 //blank line
		     colsV = new Vector(1, 1);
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
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
		     
	         returnV.add(colsV);
		 }

		 // Teacher counters start again from zero for the next teacher. The grand counters keep
		 // running.
		 ta = 0;
		 tb = 0; 
		 tc = 0;
		 td = 0;
		 tf = 0; 
		 tp = 0; 
		 ts = 0;
		 tn = 0; 
		 tu = 0; 
		 ti = 0;
		 to = 0;
		 ttotal = 0;
        }
        
        // The read-ahead keys become the open group's keys, so the revisited row tests equal at
        // the top of the next pass.
        prevTeach = teacher;
        prevSection = section;
        prevPeriod = period;
        prevCor = course;
        
        prevTeach2 = teacher;
        
        }
       }
       while (stusRS.next());
	   // The loop ends with the last group still open. The code below emits that group and the
	   // last teacher's Total, then the Grand Total.
	   processDialog.dispose();

	   // Last record eligible for average calculation
       colsV = new Vector(1, 1);
       float As = 0, Bs = 0, Cs = 0, Ds = 0, Fs = 0, Ps = 0, Ss = 0, Ns = 0, Us = 0, Is = 0, Os = 0;
       float avg = (4*a)+(3*b)+(2*c)+d+(2*s)+n;
       try
       {
	       if (total != 0)
	       {
	        avg = avg / total;
	        As = (a * 100) / total;
	        Bs = (b * 100) / total;
	        Cs = (c * 100) / total;
	        Ds = (d * 100) / total;
	        Fs = (f * 100) / total;
	        Ps = (p * 100) / total;
	        Ss = (s * 100) / total;
	        Ns = (n * 100) / total;
	        Us = (u * 100) / total;
	        Is = (i * 100) / total;
	        Os = (o * 100) / total;
		   }
       }
	   catch (Exception ioi) { System.out.println("ioi 3: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
		 
         // The same range test as in the loop, written as one expression, so blank bounds make it
         // false.
         boolean inRange = !gpTO.equals("") && Float.parseFloat(gpTO) >= avg && !gpFROM.equals("") && Float.parseFloat(gpFROM) <= avg;
         colsV.addElement(school);
	     colsV.addElement(prevTeach);
	     colsV.addElement(prevPeriod+" "+prevCor);
	         
         // The last section row is added only when it is in range and has marks, even though colsV
         // already holds its first three cells.
         if (inRange && total != 0)
         {
	         colsV.addElement(formattedValue(String.valueOf(total)));
	         colsV.addElement(formattedValue(String.valueOf(a)));
	         colsV.addElement(formattedValue(String.valueOf(As)));
	         colsV.addElement(formattedValue(String.valueOf(b)));
	         colsV.addElement(formattedValue(String.valueOf(Bs)));
	         colsV.addElement(formattedValue(String.valueOf(c)));
	         colsV.addElement(formattedValue(String.valueOf(Cs)));
	         colsV.addElement(formattedValue(String.valueOf(d)));
	         colsV.addElement(formattedValue(String.valueOf(Ds)));
	         colsV.addElement(formattedValue(String.valueOf(f)));
	         colsV.addElement(formattedValue(String.valueOf(Fs)));
	         colsV.addElement(formattedValue(String.valueOf(p)));
	         colsV.addElement(formattedValue(String.valueOf(Ps)));
	         colsV.addElement(formattedValue(String.valueOf(s)));
	         colsV.addElement(formattedValue(String.valueOf(Ss)));
	         colsV.addElement(formattedValue(String.valueOf(n)));
	         colsV.addElement(formattedValue(String.valueOf(Ns)));
	         colsV.addElement(formattedValue(String.valueOf(u)));
	         colsV.addElement(formattedValue(String.valueOf(Us)));
	         colsV.addElement(formattedValue(String.valueOf(i)));
	         colsV.addElement(formattedValue(String.valueOf(Is)));
	         colsV.addElement(formattedValue(String.valueOf(o)));
	         colsV.addElement(formattedValue(String.valueOf(Os)));
	
	         colsV.addElement(String.valueOf(avg));
	
	         returnV.add(colsV);
		 }

         // An out-of-range last section does not reach the totals. An in-range section with no
         // marks adds zeros.
         if (inRange) {
         ta = ta + a;
         tb = tb + b;
         tc = tc + c;
         td = td + d;
         tf = tf + f;
         tp = tp + p;
         ts = ts + s;
         tn = tn + n;
         tu = tu + u;
         ti = ti + i;
         to = to + o;
         ttotal = ttotal + total;
         
         gta = gta + a;
         gtb = gtb + b;
         gtc = gtc + c;
         gtd = gtd + d;
         gtf = gtf + f;
         gtp = gtp + p;
         gts = gts + s;
         gtn = gtn + n;
         gtu = gtu + u;
         gti = gti + i;
         gto = gto + o;
         gttotal = gttotal + total;
         }

	     colsV = new Vector(1, 1);
         As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
         avg = (4*ta)+(3*tb)+(2*tc)+td+(2*ts)+tn;
         try
         {
          if (ttotal != 0)
          {
           avg = avg / ttotal;
           As = (ta * 100) / ttotal;
           Bs = (tb * 100) / ttotal;
           Cs = (tc * 100) / ttotal;
           Ds = (td * 100) / ttotal;
           Fs = (tf * 100) / ttotal;
           Ps = (tp * 100) / ttotal;
           Ss = (ts * 100) / ttotal;
           Ns = (tn * 100) / ttotal;
           Us = (tu * 100) / ttotal;
           Is = (ti * 100) / ttotal;
           Os = (to * 100) / ttotal;
		  }
         }
	     catch (Exception ioi) { System.out.println("ioi 2: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
				
		// Unlike inside the loop, the last teacher's Total is always added, whatever its average.
		// With no counted marks, every cell except the label is blank and the average reads 0.0.
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("Total ");
        colsV.addElement(formattedValue(String.valueOf(ttotal)));
        colsV.addElement(formattedValue(String.valueOf(ta)));
        colsV.addElement(formattedValue(String.valueOf(As)));
        colsV.addElement(formattedValue(String.valueOf(tb)));
        colsV.addElement(formattedValue(String.valueOf(Bs)));
        colsV.addElement(formattedValue(String.valueOf(tc)));
        colsV.addElement(formattedValue(String.valueOf(Cs)));
        colsV.addElement(formattedValue(String.valueOf(td)));
        colsV.addElement(formattedValue(String.valueOf(Ds)));
        colsV.addElement(formattedValue(String.valueOf(tf)));
        colsV.addElement(formattedValue(String.valueOf(Fs)));
        colsV.addElement(formattedValue(String.valueOf(tp)));
        colsV.addElement(formattedValue(String.valueOf(Ps)));
        colsV.addElement(formattedValue(String.valueOf(ts)));
        colsV.addElement(formattedValue(String.valueOf(Ss)));
        colsV.addElement(formattedValue(String.valueOf(tn)));
        colsV.addElement(formattedValue(String.valueOf(Ns)));
        colsV.addElement(formattedValue(String.valueOf(tu)));
        colsV.addElement(formattedValue(String.valueOf(Us)));
        colsV.addElement(formattedValue(String.valueOf(ti)));
        colsV.addElement(formattedValue(String.valueOf(Is)));
        colsV.addElement(formattedValue(String.valueOf(to)));
        colsV.addElement(formattedValue(String.valueOf(Os)));

        colsV.addElement(String.valueOf(avg));
	
        returnV.add(colsV);

		colsV = new Vector(1, 1);
        As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
        // The grand average uses the same weights over every in-range section of the run.
        avg = (4*gta)+(3*gtb)+(2*gtc)+gtd+(2*gts)+gtn;
        try
        {
            if (gttotal != 0)
            {
			   avg = avg / gttotal;
			   As = (gta * 100) / gttotal;
			   Bs = (gtb * 100) / gttotal;
			   Cs = (gtc * 100) / gttotal;
			   Ds = (gtd * 100) / gttotal;
			   Fs = (gtf * 100) / gttotal;
			   Ps = (gtp * 100) / gttotal;
			   Ss = (gts * 100) / gttotal;
			   Ns = (gtn * 100) / gttotal;
			   Us = (gtu * 100) / gttotal;
			   Is = (gti * 100) / gttotal;
			   Os = (gto * 100) / gttotal;
			}
        }
	    catch (Exception ioi) { System.out.println("ioi 3: "+ioi); }
		avg = round(avg);
		As = round(As);
		Bs = round(Bs);
		Cs = round(Cs);
		Ds = round(Ds);
		Fs = round(Fs);
		Ps = round(Ps);
		Ss = round(Ss);
		Ns = round(Ns);
		Us = round(Us);
		Is = round(Is);
		Os = round(Os);

		// The Grand Total is always the final row, even when no section was in range.
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("Grand Total ");
        colsV.addElement(formattedValue(String.valueOf(gttotal)));
        colsV.addElement(formattedValue(String.valueOf(gta)));
        colsV.addElement(formattedValue(String.valueOf(As)));
        colsV.addElement(formattedValue(String.valueOf(gtb)));
        colsV.addElement(formattedValue(String.valueOf(Bs)));
        colsV.addElement(formattedValue(String.valueOf(gtc)));
        colsV.addElement(formattedValue(String.valueOf(Cs)));
        colsV.addElement(formattedValue(String.valueOf(gtd)));
        colsV.addElement(formattedValue(String.valueOf(Ds)));
        colsV.addElement(formattedValue(String.valueOf(gtf)));
        colsV.addElement(formattedValue(String.valueOf(Fs)));
        colsV.addElement(formattedValue(String.valueOf(gtp)));
        colsV.addElement(formattedValue(String.valueOf(Ps)));
        colsV.addElement(formattedValue(String.valueOf(gts)));
        colsV.addElement(formattedValue(String.valueOf(Ss)));
        colsV.addElement(formattedValue(String.valueOf(gtn)));
        colsV.addElement(formattedValue(String.valueOf(Ns)));
        colsV.addElement(formattedValue(String.valueOf(gtu)));
        colsV.addElement(formattedValue(String.valueOf(Us)));
        colsV.addElement(formattedValue(String.valueOf(gti)));
        colsV.addElement(formattedValue(String.valueOf(Is)));
        colsV.addElement(formattedValue(String.valueOf(gto)));
        colsV.addElement(formattedValue(String.valueOf(Os)));

        colsV.addElement(String.valueOf(avg));
					
        returnV.add(colsV);

       return returnV;
      }
      else return returnV;
     }
     catch (Exception convertRSEx)
     {
      // Any failure, including a non-numeric GPA bound or a cursor move that the result set
      // rejects, ends here with the rows gathered so far.
      System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
      return returnV;
     }
    }

   /**
    * Prepares a count or percent cell by cutting everything from the first dot. A value of zero
    * becomes an empty string, so 66.0 shows as 66 and 0.0 shows as blank.
    */
   private String formattedValue(String value)
   {
      String hold = value;
      hold = (hold.indexOf(".") > -1)?hold.substring(0, hold.indexOf(".")):hold;
      return (!hold.trim().equals("0") && !hold.trim().equals("0.0"))?hold:"";
   }

/**
 * Turns referral counts per incident code into rows of count, code and description, then appends a
 * blank row and a Tot: row whose second cell is the sum. A null or empty set gives an empty
 * vector.
 */
Vector RefList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'RefList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector disc = manualLoader.getVector("incident_code");
        // Wrapping each lookup string in a one-element Vector makes its toString start with [ and
        // end with ], and the index arithmetic below relies on those brackets.
        Vector reasons = new Vector(1,1);
        for(int i=0; i<disc.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc.elementAt(i).toString());
           reasons.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            // The count must parse as an integer; otherwise the catch returns the rows built so
            // far.
            String count     = stusRS.getString("count");
            if (count == null) { count = ""; }
               count = count.trim();
               total += Integer.parseInt(count);

            String code     = stusRS.getString("diicode1");
            if (code == null) { code = ""; }
               code = code.trim();
               String desc = code;

            // get the correct description for this code
            if (!code.equals("")) {
               for(int i=0; i<reasons.size()-1; i++) {
                  String value = reasons.elementAt(i).toString();
                  // Characters 1 and 2 of the bracketed text are compared with the code. The
                  // lookup string AB text becomes [AB text], which gives code AB and the
                  // description " text", leading space included. A later match overwrites an
                  // earlier one.
                  if (value.substring(1,3).trim().equals(code)) {
                     desc = value.substring(3, value.length()-1);
                  }
               }
            }

            colsV.addElement(String.valueOf(count));
            colsV.addElement(String.valueOf(code));
            colsV.addElement(String.valueOf(desc));

            returnV.add(colsV);
        } while (stusRS.next());

            // The Tot: cell keeps a trailing space. createSkipTable trims it and compares it with
            // Tot: to drop the incident filter for that row.
            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            colsV = new Vector(1, 1);
            colsV.addElement("Tot: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}

/**
 * Turns discipline detail rows into name, id, grade, ethnic, gender, date, incident and action
 * cells, then adds a blank row and a Total row with the record count. inc is the clicked summary
 * row's description; when CODE is Tot:, each row shows its own incident description instead.
 */
Vector DiscList(ResultSet stusRS, String inc, String CODE) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'DiscList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector disc = manualLoader.getVector("admin_actions");
        Vector reasons = new Vector(1,1);
        for(int i=0; i<disc.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc.elementAt(i).toString());
           reasons.add(holding);
        }

        // Incident codes are looked up only for the Tot: case, because otherwise every row shares
        // the clicked incident text.
        Vector disc2 = manualLoader.getVector("incident_code");
        Vector reasons2 = new Vector(1,1);
        for(int i=0; i<disc2.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc2.elementAt(i).toString());
           reasons2.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            String date = stusRS.getString("dirdate");
            if (date == null) { date = ""; }
               date = date.trim();

            String fname = stusRS.getString("stfname");
            if (fname == null) { fname = ""; }
               fname = fname.trim();

            String lname = stusRS.getString("stlname");
            if (lname == null) { lname = ""; }
               lname = lname.trim();

            String mid = stusRS.getString("stmidname");
            if (mid == null) { mid = ""; }
               mid = mid.trim();

            String ethn = stusRS.getString("stethnic");
            if (ethn == null) { ethn = ""; }
               ethn = ethn.trim();

            String gender = stusRS.getString("stgender");
            if (gender == null) { gender = ""; }
               gender = gender.trim();

            String sidno = stusRS.getString("disidno");
            if (sidno == null) { sidno = ""; }
               sidno = sidno.trim();

            String grade = stusRS.getString("stgrade");
            if (grade == null) { grade = ""; }
               grade = grade.trim();

               total++;
            // diadact1 is matched against the admin_actions list in the same way RefList matches
            // incident codes, which gives the Action Taken cell.
            String code     = stusRS.getString("diadact1");
            if (code == null) { code = ""; }
               code = code.trim();
               String desc = code;

            // get the correct description for this code
            if (!code.equals("")) {
               for(int i=0; i<reasons.size()-1; i++) {
                  String value = reasons.elementAt(i).toString();
                  if (value.substring(1,3).trim().equals(code)) {
                     desc = value.substring(3, value.length()-1);
                  }
               }
            }
            String desc2 = "";
            if (CODE.equals("Tot:")) {
               String code2     = stusRS.getString("diicode1");
               if (code2 == null) { code2 = ""; }
               code2 = code2.trim();
               desc2 = code2;
               // get the correct description for this code
               if (!code2.equals("")) {
                  for(int i=0; i<reasons2.size()-1; i++) {
                     String value = reasons2.elementAt(i).toString();
                     if (value.substring(1,3).trim().equals(code2)) {
                        desc2 = value.substring(3, value.length()-1);
                     }
                  }
               }
            }

            // The name cell joins the last, first and middle names with spaces.
            colsV.addElement(lname+" "+fname+" "+mid);
            colsV.addElement(sidno);
            colsV.addElement(grade);
            colsV.addElement(ethn);
            colsV.addElement(gender);
            colsV.addElement(String.valueOf(date));
            if (CODE.equals("Tot:")) {
               colsV.addElement(desc2);
            }
            else {
               colsV.addElement(String.valueOf(inc));
            }
            colsV.addElement(String.valueOf(desc));

            returnV.add(colsV);
        } while (stusRS.next());

            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 34: in 'DiscList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}

/**
 * Turns absence detail rows into days, start, end, reason and substitute-name cells, then adds a
 * blank row and a Total row counting the records. The reason is inc from the clicked summary row,
 * or for the Tot: row each record's own etrcode looked up in the absence list.
 */
Vector SubList(ResultSet stusRS, String inc, String CODE) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'DiscList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector emp = new Vector(1,1);
        // Districts 060 and 016 each have their own absence-code list. The choice follows DistFROM
        // only, so a district range uses the list for its lower bound.
        if (DistFROM.equals("060")) {
            emp = manualLoader.getVector("emp_absence_code_060");
        }
        else if (DistFROM.equals("016")) {
            emp = manualLoader.getVector("emp_absence_code_016");
        }
        else {
            emp = manualLoader.getVector("emp_absence_code");
        }
        Vector reasons = new Vector(1,1);
        for(int i=0; i<emp.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(emp.elementAt(i).toString());
           reasons.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            String edate = stusRS.getString("etedate");
            if (edate == null) { edate = ""; }
               edate = edate.trim();

            String sdate = stusRS.getString("etsdate");
            if (sdate == null) { sdate = ""; }
               sdate = sdate.trim();

            String fname = stusRS.getString("etsubfname");
            if (fname == null) { fname = ""; }
               fname = fname.trim();

            String lname = stusRS.getString("etsublname");
            if (lname == null) { lname = ""; }
               lname = lname.trim();

            String mid = stusRS.getString("etsubmidname");
            if (mid == null) { mid = ""; }
               mid = mid.trim();

               total++;
            String days     = stusRS.getString("etdays");
            if (days == null) { days = ""; }
               days = days.trim();
            String endDesc  = "";
            if (CODE.equals("Tot:")) {
               String end     = stusRS.getString("etrcode");
               if (end == null) { end = ""; }
               end = end.trim();
               // get the correct description for this code
               if (!end.equals("")) {
                  for(int i=0; i<reasons.size()-1; i++) {
                     String value = reasons.elementAt(i).toString();
                     if (value.substring(1,3).trim().equals(end)) {
                        // Unlike the incident lookups, the reason text starts at index 1, so it
                        // keeps the two-character code in front of it.
                        endDesc = value.substring(1, value.length()-1);
                     }
                  }
               }
            }

            colsV.addElement(days);
            colsV.addElement(sdate);
            colsV.addElement(edate);
            if (CODE.equals("Tot:")) {
               colsV.addElement(endDesc);
            }
            else {
               colsV.addElement(inc);
            }
            colsV.addElement(lname+" "+fname+" "+mid);

            returnV.add(colsV);
        } while (stusRS.next());

            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 34: in 'DiscList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable.
 */
public void setColumnSizes2()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable.getModel().getColumnCount();


      codeTable.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[3];
         // The colors and tool tips follow the Total, Code and Incident Desc headers that
         // createSkipTable sets.
         Color[] color = { LTGREEN, BLUE, YELLOW };
         String[] toolTip = { "Total Incident", "Incident Code", "Incident Description"};
         for (int x=0; x<3; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20};
         int[] maxArray = {380, 380, 380};
         int[] preArray = {35, 35, 200};
         for (int j=0; j<4; j++)
         {
            column = codeTable.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes for skipcode, Exception e is: "+e); }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable2.
 */
public void setColumnSizes3()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable2.getModel().getColumnCount();


      codeTable2.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable2.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
         // The Days, Code and Reason Desc columns of the absence summary built by
         // createSkipTable2.
         Color[] color = { LTGREEN, BLUE, YELLOW };
         String[] toolTip = { "Days Absent", "Code", "Reason"};
         for (int x=0; x<3; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20};
         int[] maxArray = {380, 380, 380};
         int[] preArray = {30, 30, 140};
         for (int j=0; j<4; j++)
         {
            column = codeTable2.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes for skipcode, Exception e is: "+e); }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable3.
 */
public void setColumnSizes4()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable3.getModel().getColumnCount();


      codeTable3.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable3.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
         // Eight columns matching the headers from createSkipTable3: name, id, grade, E, S,
         // referral date, incident and action.
         Color[] color = { LTGREEN, LTGREEN, BLUE, BLUE, BLUE, YELLOW, YELLOW, YELLOW };
         String[] toolTip = { "Student Name", "Student Sidno", "Grade", "E", "S", "Referral Date", "Incident Description", "Action Taken"};
         for (int x=0; x<8; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20, 20, 20, 20, 20, 20};
         int[] maxArray = {380, 380, 380, 380, 380, 380, 380, 380};
         int[] preArray = {140, 60, 30, 30, 30, 60, 140, 140};
         for (int j=0; j<8; j++)
         {
            column = codeTable3.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes4 for skipcode, Exception e is: "+e); }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable4.
 */
public void setColumnSizes5()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable4.getModel().getColumnCount();


      codeTable4.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable4.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
         // Five columns matching the headers from createSkipTable4: days, start, end, reason and
         // substitute name.
         Color[] color = { LTGREEN, BLUE, BLUE, YELLOW, YELLOW };
         String[] toolTip = { "Days Absent", "Start Date", "End Date", "Reason", "Sub Name"};
         for (int x=0; x<5; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20, 20, 20};
         int[] maxArray = {380, 380, 380, 380, 380};
         int[] preArray = {40, 70, 70, 140, 140};
         for (int j=0; j<5; j++)
         {
            column = codeTable4.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes5 for skipcode, Exception e is: "+e); }
}

   /**
    * Shows one modal dialog with the teacher's referral summary and absence summary, built by
    * createSkipTable and createSkipTable2 from RefList and AbsList rows. The name and date window
    * are passed on so that clicks in those tables can run detail queries.
    */
   void skipCodes(Vector codes, Vector abs, String fname, String lname, String dateF, String dateT) throws IOException {
      try {
         // setup the dialog
         setupDial1 = new JDialog(this, "Detail Report", true);
         setupDial1.setBackground(GREEN);

         JLabel blankLabel2 = new JLabel("          ");

         Container tempCon = setupDial1.getContentPane();
         tempCon.setBackground(GREEN);
         tempCon.setLayout(new BorderLayout());
         setupDial1.setBackground(GREEN);

         // Both panels are fields reused across calls, so they are emptied before the new tables
         // go in.
         codePanel2.removeAll();
         codePanel3.removeAll();

         createSkipTable(codes, 2, codePanel2, fname, lname, dateF, dateT);
         createSkipTable2(abs, 2, codePanel3, fname, lname, dateF, dateT);

         JPanel southPanel  = new JPanel();
         // BorderLayout East and West: referrals on the right and absences on the left.
         tempCon.add(codePanel2, "East");
         tempCon.add(codePanel3, "West");

         PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
            okay.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent io)
               {
                  setupDial1.dispose();
               }
            });
         PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
            print.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent io)
               {
                      // Print sends each summary table, with its headers, the site name and a
                      // title holding the teacher's name, to sbPrintRep2, attendance first.
                      sbPrintRep2 hops = new sbPrintRep2(
                              codeTable2,
                              codesHeaders2V,
                              getSite(),
                              "Attendance Summary Report for "+fname+" "+lname);

                  sbPrintRep2 hops2 = new sbPrintRep2(
                              codeTable,
                              codesHeadersV,
                              getSite(),
                              "Discipline Summary Report for "+fname+" "+lname);
               }
            });
         southPanel.add(okay);
         southPanel.add(print);

         tempCon.add(southPanel, "South");

         JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(GREEN);
            tempCon.setBackground(GREEN);
            southPanel.setBackground(GREEN);

         setupDial1.setBounds(150, 20, 530, 300);
         // The dialog is modal, so this call blocks the teacher-selection listener until Close is
         // pressed.
         setupDial1.setVisible(true);
      }
      catch (Exception setupEx) {
         System.out.println("in 'SpecialCode', exception setupEx is: " + " " + setupEx);
         System.out.println("Unable to show the skip code dialog screen");
         myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: "+setupEx, true);
      }
   }

 /**
  * Shows the modal discipline detail dialog for rows built by DiscList, replacing any earlier one.
  * Its Print button sends codeTable3 and its headers to sbPrintRep2.
  */
 void skipCodes2(Vector codes,   String fname, String lname) throws IOException
  {
  try
    {
    try
      {
      // On the first call setupDial2 is null, and the resulting exception is swallowed.
      setupDial2.dispose();
      }catch(Exception whocares){}
  
    setupDial2 = new JDialog(this, "Discipline Report", true);
    setupDial2.setBackground (GREEN);
    JLabel blank = new JLabel("          ");

    Container tempCon = setupDial2.getContentPane();
    tempCon.setBackground (GREEN);
    tempCon.setLayout(new BorderLayout());


    setupDial2.setBackground (GREEN);
    codePanel4.removeAll();
    createSkipTable3(codes,codePanel4);
    


    JPanel southPanel = new JPanel();

    tempCon.add(codePanel4, BorderLayout.CENTER);
  

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(GREEN);

    tempCon.setBackground(GREEN);

    PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
    okay.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
        setupDial2.setVisible(false);
        setupDial2.dispose();
        setupDial2.dispose();
        }
      });
    PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
    print.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
            
                 new sbPrintRep2(codeTable3,codesHeaders3V,getSite(), "Discipline Detail Report for "+fname + " "+ lname    );
          
        }
      });
    southPanel.add(okay);
    southPanel.add(print);
    southPanel.setBackground(GREEN);
    tempCon.add(southPanel, BorderLayout.SOUTH);
    setupDial2.setBounds(20, 280,750, 300);
    setupDial2.setVisible(true);


    }catch(Exception setupEx)
      {
      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
      }
  }

//*************************************************************************************
 void skipCodes3(Vector codes,   String fname, String lname) throws IOException
  {
  // The same as skipCodes2, but for the attendance detail rows built by SubList and shown in
  // codeTable4.
  try
    {
    try
      {
      setupDial3.dispose();
      }catch(Exception whocares){}
  
    setupDial3 = new JDialog(this, "Attendance Report", true);
    setupDial3.setBackground (GREEN);
    JLabel blank = new JLabel("          ");

    Container tempCon = setupDial3.getContentPane();
    tempCon.setBackground (GREEN);
    tempCon.setLayout(new BorderLayout());


    setupDial3.setBackground (GREEN);
    codePanel5.removeAll();
    createSkipTable4(codes,codePanel5);
    

    JPanel southPanel = new JPanel();

    tempCon.add(codePanel5, BorderLayout.CENTER);
  

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(GREEN);

    tempCon.setBackground(GREEN);

    PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
    okay.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
        setupDial3.setVisible(false);
        setupDial3.dispose();
        setupDial3.dispose();
        }
      });
    PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
    print.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
            
                 new sbPrintRep2(codeTable4,codesHeaders4V,getSite(), "Attendance Report for "+fname + " "+ lname    );
          
        }
      });
    southPanel.add(okay);
    southPanel.add(print);
    southPanel.setBackground(GREEN);
    tempCon.add(southPanel, BorderLayout.SOUTH);
    setupDial3.setBounds(80, 280, 550, 300);
    setupDial3.setVisible(true);


    }catch(Exception setupEx)
      {
      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
      }
  }

 /**
  * Builds the referral summary table into panelP: headers, model, sorter and JTable, column styles
  * from setColumnSizes2, and a row listener that opens the discipline detail for the clicked
  * incident code.
  */
 void createSkipTable(Vector tablesInfoV,int type, JPanel panelP, String fname, String lname, String dateF, String dateT)
  {
 try
      {
      try
        {
        panelP.remove(codeScroll);
        }catch(Exception scroll)
  	{
  	System.out.println("Code error: " + scroll);
  	}
      codesHeadersV = new Vector(1,1);
      String[] headers = {"Total", "Code", "Incident Desc"};
      for(int i=0; i<headers.length; i++)
        {
        codesHeadersV.addElement(headers[i]);
        }
       
      grGradesDistributionTableModel codeModel=new grGradesDistributionTableModel(tablesInfoV,codesHeadersV);
  
      // The shared tableSorter field now points at this table's sorter.
      tableSorter = new TableSorter(codeModel);

      codeTable = new JTable(tableSorter);

      codeTable.getTableHeader().setReorderingAllowed(true);

      codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      tableSorter.addMouseListenerToHeaderInTable(codeTable);


      
  
      TableColumnModel codeColModel = codeTable.getColumnModel();
      
      ListSelectionModel codeSelModel  = codeTable.getSelectionModel();
  
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
      codeScroll= new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable.setPreferredScrollableViewportSize(new Dimension(270,200));
   
     setColumnSizes2();
  
      // Set up column selection and table header mouse listeners.
      codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION)
      {
       model = codeTable.getModel();
       model.addTableModelListener(this);
       // Clicking the total column of a row opens the matching discipline detail report.
        ListSelectionModel rowSM = codeTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                  // Fires on each change of row selection. Only a click in column 0, the count,
                  // runs the detail query; the code and description come from columns 1 and 2 of
                  // that row.
                  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                  if (lsm.isSelectionEmpty())
                    {
          	  }else{
                  int acolu = 0;
          	  String desc = "";
          	  String tt = "";
                    int selectedRow = lsm.getMinSelectionIndex();
                    
                    acolu = codeTable.getSelectedColumn();
                    int arow = codeTable.getSelectedRow(); 
                    
                    if(acolu == 0) 
                      {
                      String code = codeTable.getValueAt(arow,1).toString().trim();
                      desc = codeTable.getValueAt(arow,2).toString().trim();
                      tt = codeTable.getValueAt(arow,0).toString().trim();
                      // Joins discipline to stu0001 for the report's school year and the teacher's
                      // name prefixes, within the date window and the student's own school. For
                      // the Tot: row, the diicode1 filter is left out, so every referral by the
                      // teacher comes back.
                      String query = "Select distinct (discipline.recnum), disidno, stlname, stfname, stmidname, ";
                      query +=       " stgrade, dirdate, diadact1, stethnic, stgender, diicode1 from discipline, stu0001 ";
                      query +=       " where  didistrict = stdistrict and disidno = stsidno and styear = '"+schoolYear.replace("'", "''")+"' and direpbylname ";
                       
                    
                     if (!fname.equals("")) 
                       {
                       query  += " like '"+lname.replace("'", "''")+"%' and direpbyfname like '"+fname.replace("'", "''")+"%' ";
                       } 
                     else 
                       {
                       query  += " like '"+lname.replace("'", "''")+"%' and (direpbyfname like '"+fname.replace("'", "''")+"%"+"' or direpbyfname is null)";
                       }
                        
                        
                      query +=       " and dirdate >= '" + dateF.replace("'", "''") + "' and dirdate <= '" + dateT.replace("'", "''") + "'";
                      if(!tt.equals("Tot:")) {query +=  " and diicode1 = '"+code.replace("'", "''") + "'";}
                      query +=       " and dischool = stschool";
                      query +=       " order by dirdate, stlname, stfname ";
                      ResultSet temp2 = getStus(query);
                      // desc and tt tell DiscList which incident text to show in each row.
                      Vector disc = DiscList(temp2, desc, tt);
                      try
			{
          		    skipCodes2(disc, fname,lname);
          		    } 
          	  catch(Exception ioi){System.out.println("l :" + ioi);}
          	  }
              }
            }
          });
        }
      if (ALLOW_COLUMN_SELECTION)
        {
         ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
         colSM.addListSelectionListener(new ListSelectionListener()
            {
            public void valueChanged(ListSelectionEvent e)
              {
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty())
                      {
          	    }else{
                    int selectedCol = lsm.getMinSelectionIndex();
                    int acolu = codeTable.getSelectedColumn();
                    int arow = codeTable.getSelectedRow(); 
                    
                    }
          	 }
           });
        } 
       panelP.add(codeScroll, null);
       panelP.setBackground(GREEN);
       panelP.repaint();
       }catch(Exception e)
         {
         System.out.println("VendorTable Error" + e );
         }
    }

 //***************************************************************
 void createSkipTable2(Vector tablesInfoV,int type, JPanel panelP, String fname, String lname, String dateF, String dateT)
  {
 // Builds the absence summary table the same way, styled by setColumnSizes3. A click in its Days
 // column opens the attendance detail.
 try
      {
      try
        {
        panelP.remove(codeScroll);
        }catch(Exception scroll)
  	{
  	System.out.println("Code error: " + scroll);
  	}
      codesHeaders2V = new Vector(1,1);
      String[] headers = {"Days", "Code", "Reason Desc"};
      for(int i=0; i<headers.length; i++)
        {
        codesHeaders2V.addElement(headers[i]);
        }
   

      grGradesDistributionTableModel codeModel2=new grGradesDistributionTableModel(tablesInfoV,codesHeaders2V);
      
  
      tableSorter = new TableSorter(codeModel2);

      codeTable2 = new JTable(tableSorter);
      
      codeTable2.getTableHeader().setReorderingAllowed(true);

      codeTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      tableSorter.addMouseListenerToHeaderInTable(codeTable2);


    
      TableColumnModel codeColModel2 = codeTable2.getColumnModel();
      
      ListSelectionModel codeSelModel2 = codeTable2.getSelectionModel();
  
      codeTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
    
      codeScroll2= new JScrollPane(codeTable2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable2.setPreferredScrollableViewportSize(new Dimension(200,200));
   
     setColumnSizes3();
      // Set up column selection and table header mouse listeners.
  
     codeTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     if (ALLOW_ROW_SELECTION)
       {
       model = codeTable2.getModel();
       model.addTableModelListener(this);
       // Clicking the days column of a row opens the matching attendance report.
       ListSelectionModel rowSM2 = codeTable2.getSelectionModel();
       rowSM2.addListSelectionListener(new ListSelectionListener()
        {
        public void valueChanged(ListSelectionEvent e)
          {
          ListSelectionModel lsm = (ListSelectionModel)e.getSource();
          if (lsm.isSelectionEmpty())
            {
             }else{
             int acolu = 0;
             int selectedRow = lsm.getMinSelectionIndex();
             acolu = codeTable2.getSelectedColumn();
             int arow = codeTable2.getSelectedRow();
             String tt = "";
             String code = "";
             String desc = "";
            if(acolu == 0)
                {
                tt = codeTable2.getValueAt(arow, 0).toString().trim();
                code = codeTable2.getValueAt(arow, 1).toString().trim();
                desc = codeTable2.getValueAt(arow, 2).toString().trim();
                // Selects the teacher's absence records in the window and districts, each with its
                // substitute's name. For the Tot: row, the etrcode filter is left out.
                String query2 = "Select etedate, etsdate, etsubfname, etsublname";
                query2 +=       ", etdays, etsubmidname, etrcode from empt0001 where";
                query2 +=       " etdistrict >= '"+ DistFROM.replace("'", "''") + "' and etdistrict <= '" + DistTO.replace("'", "''") + "'";
                query2 +=       " and etfname like '"+fname.replace("'", "''") + "%' and etlname like '"+ lname.replace("'", "''") + "%'"; 
                query2 +=       " and ((etsdate >='"+ dateF.replace("'", "''") +"' and etsdate <='"+ dateT.replace("'", "''") + "')";
                query2 +=       " or (etedate >= '"+ dateF.replace("'", "''") +"' and etedate <= '"+ dateT.replace("'", "''") + "'))";
                if(!tt.equals("Tot:")){    query2 +=  " and etrcode = '"+code.replace("'", "''") +"'" ;};
                
                ResultSet temp2 = getStus(query2);
                Vector abs = SubList(temp2, desc, tt);
                try
         		    {
           		    skipCodes3(abs, fname, lname);
         		    } 
         	   catch(Exception ioi){System.out.println("l :" + ioi);}
              } 
            }
          }
        });
      }
    if (ALLOW_COLUMN_SELECTION)
     {
     ListSelectionModel colSM = codeTable2.getColumnModel().getSelectionModel();
     colSM.addListSelectionListener(new ListSelectionListener()
        {
         public void valueChanged(ListSelectionEvent e)
          {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty())
              {
     	      }else{
                  int selectedCol = lsm.getMinSelectionIndex();
                  int acolu = codeTable2.getSelectedColumn();
                  int arow = codeTable2.getSelectedRow(); 
                    
                  }
     	 }
       });
    }    
      
  
     panelP.add(codeScroll2, null);
     panelP.setBackground(GREEN);
     panelP.repaint();
       }catch(Exception e)
         {
         System.out.println("VendorTable Error" + e );
        }
     }

//****************************************************************************

  void createSkipTable3(Vector tablesInfoV, JPanel panelP)
    {
 // Builds the discipline detail table in panelP, styled by setColumnSizes4.
 try
      {
        try
          {
          panelP.remove(codeScroll3);
          }catch(Exception scroll)
    	{
    	System.out.println("Code error: " + scroll);
    	}
        codesHeaders3V = new Vector(1,1);
        String[] headers = {"Student Name", "Sidno", "GD" , "E", "S", "Ref Date", "Incident", "Action Taken"};
        for(int i=0; i<headers.length; i++)
          {
          codesHeaders3V.addElement(headers[i]);
          }
    
        grGradesDistributionTableModel codeModel3=new grGradesDistributionTableModel(tablesInfoV,codesHeaders3V);
        
    
        tableSorter = new TableSorter(codeModel3);
  
        codeTable3 = new JTable(tableSorter);
        
        codeTable3.getTableHeader().setReorderingAllowed(true);
  
  
        codeTable3.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  
  
        tableSorter.addMouseListenerToHeaderInTable(codeTable3);
  
  
      
        TableColumnModel codeColModel3 = codeTable3.getColumnModel();
        
        ListSelectionModel codeSelModel3 = codeTable3.getSelectionModel();
    
        codeTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
         
        codeScroll3= new JScrollPane(codeTable3, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        codeTable3.setPreferredScrollableViewportSize(new Dimension(630,200));
        
        
       setColumnSizes4();
  
        // Set up column selection and table header mouse listeners.
        
     
       codeTable3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       if (ALLOW_ROW_SELECTION)
        {
         model = codeTable3.getModel();
         model.addTableModelListener(this);
         ListSelectionModel rowSM3 = codeTable3.getSelectionModel();
         rowSM3.addListSelectionListener(new ListSelectionListener()
           {
            public void valueChanged(ListSelectionEvent e)
             {
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty())
              {
              }else{
              int selectedRow = lsm.getMinSelectionIndex();
             int acolu = codeTable3.getSelectedColumn();
             int arow = codeTable3.getSelectedRow(); 
                 
              }
            }
         });
      }
    
    if (ALLOW_COLUMN_SELECTION)
      {
       ListSelectionModel colSM = codeTable3.getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
          {
          public void valueChanged(ListSelectionEvent e)
            {
              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty())
                {
         	    }else{
              int selectedCol = lsm.getMinSelectionIndex();
              int acolu = codeTable3.getSelectedColumn();
              int arow = codeTable3.getSelectedRow(); 
               
         	      }
          }
          });
      }    
       
  
      panelP.add(codeScroll3, null);
      panelP.setBackground(GREEN);
      panelP.repaint();
        }catch(Exception e)
          {
          System.out.println("skiptable3 Error" + e );
          }
      }

///////////////////////////4/////////////////

void createSkipTable4(Vector tablesInfoV, JPanel panelP)
    {
 // Builds the attendance detail table in panelP, styled by setColumnSizes5.
 try
      {
        try
          {
          panelP.remove(codeScroll4);
          }catch(Exception scroll)
    	{
    	System.out.println("Code error: " + scroll);
    	}
        Vector codesHeaders4V = new Vector(1,1);
        String[] headers = {"Days", "Start", "End", "Reason", "Sub Name"};
        for(int i=0; i<headers.length; i++)
          {
          codesHeaders4V.addElement(headers[i]);
          }
    
        grGradesDistributionTableModel codeModel4=new grGradesDistributionTableModel(tablesInfoV,codesHeaders4V);
        
    
        tableSorter = new TableSorter(codeModel4);
  
        codeTable4 = new JTable(tableSorter);
        
        codeTable4.getTableHeader().setReorderingAllowed(true);
  
  
        codeTable4.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  
  
        tableSorter.addMouseListenerToHeaderInTable(codeTable4);
  
  
      
        TableColumnModel codeColModel4 = codeTable4.getColumnModel();
        
        ListSelectionModel codeSelModel4 = codeTable4.getSelectionModel();
    
        codeTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
         
        codeScroll4= new JScrollPane(codeTable4, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        codeTable4.setPreferredScrollableViewportSize(new Dimension(460,200));
        
        
       setColumnSizes5();
  
        // Set up column selection and table header mouse listeners.
        
     
       codeTable4.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       if (ALLOW_ROW_SELECTION)
        {
         model = codeTable4.getModel();
         model.addTableModelListener(this);
         ListSelectionModel rowSM4 = codeTable4.getSelectionModel();
         rowSM4.addListSelectionListener(new ListSelectionListener()
           {
            public void valueChanged(ListSelectionEvent e)
             {
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty())
              {
              }else{
              int selectedRow = lsm.getMinSelectionIndex();
             int acolu = codeTable4.getSelectedColumn();
             int arow = codeTable4.getSelectedRow(); 
                 
              }
            }
         });
      }
    
    if (ALLOW_COLUMN_SELECTION)
      {
       ListSelectionModel colSM = codeTable4.getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
          {
          public void valueChanged(ListSelectionEvent e)
            {
              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty())
                {
         	    }else{
              int selectedCol = lsm.getMinSelectionIndex();
              int acolu = codeTable4.getSelectedColumn();
              int arow = codeTable4.getSelectedRow(); 
               
         	      }
          }
          });
      }    
       
  
      panelP.add(codeScroll4, null);
      panelP.setBackground(GREEN);
      panelP.repaint();
        }catch(Exception e)
          {
          System.out.println("skiptable4 Error" + e );
          }
      }

//create abslist
Vector AbsList(ResultSet stusRS)
{
  // Turns absence counts per reason code into rows of count, code and description, then a blank
  // row and a Tot: row with the sum of the counts. As in SubList, the description keeps the code
  // in front.
  Vector returnV = new Vector(1,1);
  int total = 0;
  try
      {
      if(stusRS == null ) 
        {
        return returnV;
        }
      try
        {
        stusRS.first();
        }catch(Exception convertFirstEx)
          {
          System.out.println("Error 38: in 'AbsList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
          }
    
      if(stusRS.first())
        {
        Vector emp = new Vector(1,1);
        // The lookup list is chosen by DistFROM, in the same way as in SubList.
        if(DistFROM.equals("060")) emp = manualLoader.getVector("emp_absence_code_060");
        else if(DistFROM.equals("016")) emp = manualLoader.getVector("emp_absence_code_016");
        else emp = manualLoader.getVector("emp_absence_code");
        Vector reasons = new Vector(1,1);
        for (int i = 0; i < emp.size(); i++)
          {
          Vector holding = new Vector(1,1);
          holding.add(emp.elementAt(i).toString());
          reasons.add(holding);
          }  
        do{
          Vector colsV = new Vector(1,1);  

          String count = stusRS.getString("count");
          if(count == null) count = "";
          count = count.trim();
          
          total = total + Integer.parseInt(count);
          
          String end = stusRS.getString("etrcode");
          if(end == null) end = "";
          end = end.trim();
          String endDesc = "";
          if(!end.equals(""))
            {
            for(int i = 0; i<reasons.size()-1; i++)
              {
              String value = reasons.elementAt(i).toString();
              if(value.substring(1, 3).trim().equals(end))
                {
                endDesc = value.substring(1,value.length()-1);
                }
              }
            }
          colsV.addElement(String.valueOf(count));  
          colsV.addElement(String.valueOf(end));
          colsV.addElement(String.valueOf(endDesc));
          returnV.add(colsV);  
          }while (stusRS.next());

        Vector colsV = new Vector(1,1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.add(colsV);
  
        colsV = new Vector(1,1);
        colsV.addElement("Tot: ");
        colsV.addElement(String.valueOf(total));
        colsV.addElement(String.valueOf(""));
        returnV.add(colsV);
        return returnV;
        }else{
        return returnV;
        }
      }catch(Exception convertRSEx)
        {
        System.out.println("Error 39: in 'AbsList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
        }
  }

    /**
     * Text shown after v. in the frame title.
     */
    private String getVersion() {

        return "08.01.2014 DEV";

    }

    /**
     * Keeps one decimal place by reading the float's text. With more than two decimals, a second
     * digit above 5 raises the first, and a raised 9 rolls over to the next whole number. Two or
     * fewer decimals are returned unchanged. For example, 3.6666667 becomes 3.7, 3.4567 becomes
     * 3.4, 2.96667 becomes 3.0, and 2.75 stays 2.75.
     */
    public float round(float num) {
        {
            String numS = String.valueOf(num);
            StringTokenizer str = new StringTokenizer(numS, ".");
            if (str.countTokens() > 1) {
                String one = str.nextToken();
                String hold = str.nextToken();
                if (hold.length() > 2) {
                    int roun = Integer.parseInt(String.valueOf(hold.charAt(1)));
                    if (roun > 5) {
                        int first = Integer.parseInt(String.valueOf(hold.charAt(0)));
                        if (first < 9) {
                            first++;
                            numS = one + "." + String.valueOf(first);
                        } else {
                            numS = String.valueOf(Integer.parseInt(one) + 1);
                        }
                    } else {
                        numS = one + "." + String.valueOf(hold.charAt(0));
                    }
                } else {
                    numS = one + "." + hold;
                }
            }
            float ret = Float.parseFloat(numS);
            return ret;
        }
    }

    /**
     * Reformats the date typed into datetxt and stores it in dateTO when ss is 1 or in dateFROM
     * when ss is 2. Six digits MMDDYY become YY-MM-DD, and eight digits MMDDYYYY become
     * YYYY-MM-DD, before GetADate, FormatDate and MiscFunctions.makeDate run.
     */
    public void showDate(JTextField datetxt, int ss) {

        String curDateStr = datetxt.getText();
        StringTokenizer datefix;

        //check for numbers entered
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        // After the 6 digit case the text is 8 characters long, so this branch is skipped for it
        // and cannot fire on it a second time.
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if(curDateStr !=null)
         curDateStr = curDateStr.trim();
        
        GetADate newDate = new GetADate(curDateStr);
      
        String newDateStr = newDate.UsersInputDate;

        if(newDateStr == null)
            newDateStr = "";

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        
        
        // The makeDate result must hold three parts separated by /, which are joined again with -.
        // Fewer parts make nextToken throw out of this method.
        datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();

        String dates = year + "-" + month + "-" + datefix.nextToken();

        finDateStr = dates;

        // Date validation is switched off
        boolean dateCheck = false;

        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));

            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);

            datetxt.setText(finDateStr);

        } else {
            datetxt.setText(finDateStr);
        }

        if (ss == 1) {

            dateTO = finDateStr;

        } else if (ss == 2) {

            dateFROM = finDateStr;
        }
    }

    /**
     * Opens a non-modal progress dialog with a label and a new progress bar. It replaces pbar,
     * processLabel and both panels, so callers update them only after this call.
     */
    private void showProcessingMsg() {

        processDialog = new JDialog(this, "Records", false);

        Container tempCon = processDialog.getContentPane();

        tempCon.setLayout(new BorderLayout());

        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, "Center");

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, "Center");

        processDialog.setResizable(false);

        processDialog.setBounds(200, 300, 400, 100);
        // This sets the frame's own close operation, not the dialog's. The windowClosing listener
        // from jbInit still disposes the frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        processDialog.setVisible(true);
    }

    /**
     * Today's date in yyyy-MM-dd form in the default time zone, used for the titles and for
     * codeList's enrolment test.
     */
    private String getLDate() {

        java.lang.String repdate = null;
        java.lang.String currdate = null;
        java.lang.String dateformat = "yyyy-MM-dd";
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();

        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Runs a query through dLink and returns the result set only when it has a first row. It
     * returns null when nothing matched or execution failed. Callers move the set with first, last
     * and previous, which JDBC allows only on scrollable sets.
     */
    ResultSet getStus(String query) {
        String newQuery;
        ResultSet getStusRS = null;

        try {
            String queryS = "";

            queryS = query;


            try {
                newQuery = queryS;
                getStusRS = dLink.executeQuery(newQuery, false);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                return null;
            }

            try {

                // A first() that throws shows an error dialog on the setup dialog's pane and
                // returns null.
                if (getStusRS.first()) {
                    return getStusRS;
                }
            } catch (Exception processRSEx) {

                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);


                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);

                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);

            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);

            return getStusRS;
        }

        String msg = "No records were found for:\n\n";

        return null;
    }

    /**
     * Loads the named list through manualReader, removes a blank item if there is one, and inserts
     * a blank at the top, selected. An untouched box therefore means no filter.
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

    /**
     * Listener methods required by the class declaration. This frame is registered as a table
     * model listener and as the buttons' mouse listener, and every one of these handlers is empty.
     */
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

    public void tableChanged(TableModelEvent e) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }
} // end class
