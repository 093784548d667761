package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscSpecCodeDet;
import pams.misc.miscSpedDet;
import pams.misc.secadd;

/**
 * Advisor gender/ethnic list: counts students per advisor by ethnic code
 * and gender, optionally limited to special ed or non-special ed students.
 */
public class stAdvisorAudit extends JFrame implements Printable {
  private  BorderLayout borderLayout1 = new BorderLayout();
  private  JPanel jPanel1 = new JPanel();
  private  JPanel jPanel2 = new JPanel();
  private  PAMSButton cmdQuit = new PAMSButton("Quit");
  private  PAMSButton cmdSetup = new PAMSButton("Setup");
  private  PAMSButton cmdPrint = new PAMSButton("Print");
  private  GridLayout gridLayout1 = new GridLayout();
  private  JLabel jLabel2 = new JLabel();
  /**
   * Column names of the main table. The selection listener reads the first and third characters of
   * the clicked column's name as the ethnic and gender codes, so renaming or reordering entries
   * changes what a click queries.
   */
  private  Vector headers;
  /**
   * Fifteen empty strings, one per column, used as the single placeholder row shown before any
   * report has been built.
   */
  private  Vector blankValues;
  /**
   * Non-modal filter dialog built once in setup_box; later Setup clicks only show it again, so its
   * combos keep their items and selections between runs.
   */
  private  JDialog setup;
  /**
   * Filter values copied from the setup combos when OK is pressed; every query reads these fields
   * rather than the combos, and a school of "700" drops the stschool condition from the student
   * queries.
   */
  private  String district,school;
  /**
   * Shadowed by a local of the same name inside setup_box, which is why the OK handler assigns
   * this field through stAdvisorAudit.this.
   */
  private  String year;
  /**
   * Lower grade bound as text, e.g. "-1"; queries compare it to to_number(stgrade, '00') and
   * include the bound itself.
   */
  private  String gradeFrom;
  /**
   * Upper grade bound as text, e.g. "12", also inclusive.
   */
  private  String gradeTo;
  /**
   * Distinct non-null advisor names for the current filters; create_table_vector replaces each
   * entry with its quote-escaped form as it walks the list.
   */
  private  Vector homeroomV;
  private  ResultSet hrResults;
  private  JComboBox jComboDistrict = new JComboBox();
  private  JComboBox jComboSchool = new JComboBox();
  private  JComboBox jComboYear = new JComboBox();
  private  JComboBox jComboGradeFrom = new JComboBox();
  private  JComboBox jComboGradeTo = new JComboBox();
  /**
   * Row under construction in create_table_vector: the advisor label followed by fourteen count
   * cells in header order.
   */
  private  Vector tableRowV;
  /**
   * Row data behind jTable1. After a run it holds one Vector per advisor whose total was not zero
   * plus the totals row last, and create_blank_table builds the table model straight from it.
   */
  private  Vector completeTableV;
  private  ResultSet rstableVector;
  /**
   * Totals row labelled zzTotals whose cells are the column sums over every advisor; dropped
   * advisors had a zero total, so they add nothing.
   */
  private  Vector TotalsV;
  /**
   * As-of date with single quotes doubled; a student counts when stedate is on or before it or
   * null, and stldate is after it or null.
   */
  private  String AsOfDate;
  private int rowCount = 0;
  private  Color green = new Color(102,153,153);
  private  Vector test;
  /**
   * The three filter boxes share buttonGroup1 and chkBoth starts selected, so exactly one is
   * selected; counting, drill-down and printing each branch on which one it is.
   */
  private  JCheckBox chkSpEd = new JCheckBox();
  private  JCheckBox chkNonSpEd = new JCheckBox();
  private  JCheckBox chkBoth = new JCheckBox();
  private  ButtonGroup buttonGroup1 = new ButtonGroup();
  private  JTable jTable1;
  /**
   * Index of the next table row print will draw; shared by print and both print buttons, which
   * reset it to 0 before each job.
   */
  private int printRow=0;
  /**
   * Next page index print has not yet seen; print compares it with the page number to tell the
   * first call for a page from a repeat call.
   */
  private int pageIndex=0;
  /**
   * Result of the latest execQuery call, read by the three count methods; each query replaces it,
   * so a count must finish reading it before the next execQuery runs.
   */
  private  ResultSet rs;
  /**
   * Count from the last counting method as text; create_table_vector writes it and countValue and
   * then reads both to fill one cell and add to a column sum.
   */
  private  String myStudentCount;
  private  Integer countValue;
  /**
   * Advisor cell of the clicked row, quote-escaped unless it is the totals label; "0" until the
   * first click.
   */
  private  String selectedHomeroom="0";
  /**
   * Third character of the clicked column's header, used as the stgender value in
   * create_sid_vector.
   */
  private  String selectedGender="0";
  /**
   * First character of the clicked column's header, or "9" for OTM and OTF; "T" from the Total
   * column removes the ethnic and gender conditions.
   */
  private  String selectedEthnic="0";
  /**
   * Student list dialog; it hides rather than disposes on close so student_popup can reuse it for
   * the next drill-down.
   */
  private  JDialog sidDialog = new JDialog();
  private  BorderLayout borderLayout2 = new BorderLayout();
  private  JPanel jPanel3 = new JPanel();
  private  PAMSButton cmdClose = new PAMSButton("Close");
  private  JScrollPane jScrollPane2 = new JScrollPane();
  private  Vector headers2;
  private  JTable jTable2;
  /**
   * Row being filled for one student in create_sid_vector: twelve values in headers2 order.
   */
  private  Vector sidRowV;
  /**
   * Rows behind jTable2, rebuilt from empty on every cell click.
   */
  private  Vector sidV;
  private  ResultSet results;
  private  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * True prints jTable1, false prints jTable2; set by the two print buttons before their job
   * starts.
   */
  private boolean printTableOption;
  private  PAMSButton cmdPrint2 = new PAMSButton("Print");
  /**
   * Sids accepted by spedOnlyCount during the last counting run, across every advisor and every
   * column, so one student usually appears several times; create_sid_vector draws its candidates
   * from here.
   */
  private  Vector spedOnlyV;
  /**
   * Sids accepted by nonSpedOnlyCount during the last counting run, with the same repetition as
   * spedOnlyV.
   */
  private  Vector nonSpedOnlyV;
  /**
   * Assigned on helpboxThread by help_box; the OK and Quit handlers call methods on it and expect
   * that thread to have run.
   */
  private  JDialog helpBox;
  private  PAMSButton cmdHelp = new PAMSButton("Help");
  /**
   * Subtitle drawn on printed pages, taken from whichever filter box is selected at print time.
   */
  private  String choice = "0";
  /**
   * Shown while counting or collecting students; create_table_vector and student_popup hide it,
   * and the count methods write each student's last name into jLabel1 inside it.
   */
  private  JDialog progressDialog = new JDialog();
  private  JLabel jLabel1 = new JLabel();
  private  Thread progressThread = null;
  private  Thread sidThread = null;
  private  Thread helpboxThread = null;
  private  Master master;
  private boolean hasKP = false;
  /**
   * Access type from secadd when security is on, or "RW" otherwise; "NA" stops the constructor
   * before any layout is built.
   */
  private  String Permit = "";
  /**
   * School the user is limited to; together with schoolDistrictS it decides whether the school
   * combo lists sponsor schools or only this one.
   */
  private  String schoolNumberS;
  /**
   * District the user is limited to; "900" makes the district combo list every sponsor district.
   */
  private  String schoolDistrictS;
  private  GregorianCalendar dateToday;
  /**
   * Today as year-month-day text, shown in the window title.
   */
  private  String dateYear, dateMonth, dateDay, dateCur;
  private  JLabel jLabel3 = new JLabel();
  private  JPanel jPanel4 = new JPanel();
  private  JScrollPane jScrollPane1 = new JScrollPane();
  private  BorderLayout borderLayout3 = new BorderLayout();
  private  JLabel lblHeading = new JLabel();
  private  String schoolName;
  /**
   * One-line defaults record, read by poll_textfile or rebuilt and written by save_textfile.
   */
  private  StringBuffer captureFile = new StringBuffer();
  /**
   * As-of date field, defaulting to today; pressing the mouse in it opens the date picker through
   * showDate.
   */
  private  JTextField dateFrom = new JTextField();
  private  PAMSButton cmdTerms = new PAMSButton("Terms");
  /**
   * Rows of jTable1 still to shade while printing; print subtracts 48 for each full page to size
   * the shading and decide on the (cont) mark.
   */
  private  int absoluteRows;
  /**
   * Same as absoluteRows, for jTable2.
   */
  private  int absoluteRows2;
  private  JDialog jDialog1 = new JDialog();
  private  JPanel jPanel5 = new JPanel();
  private  GridLayout gridLayout2 = new GridLayout();
  private  JButton jButton1 = new JButton();
  private  JButton jButton2 = new JButton();
  private  GetCurrYear getMyYear;
  /**
   * Every query goes through this DataLink, created from the Master in the constructor.
   */
  private DataLink dlink=null;

  /**
   * Builds no window and creates no DataLink; only the Master constructor runs jbInit and
   * setup_box.
   */
  public stAdvisorAudit() {
  }

  //Construct the application
  public stAdvisorAudit( Master masterIn) {
    master = masterIn;
    dlink=new DataLink(masterIn);

    // With pk "Y" the secadd lookup supplies the access type and the district and school the user
    // may choose; otherwise fixed defaults and full access are used.
    if( masterIn.pk.equalsIgnoreCase( "Y") ) {
      hasKP = true;
      secadd thisAdd = new secadd( masterIn, "Stu Master", "Advisor Gender/Ethnic List" );
      Permit         = thisAdd.passType;
      schoolNumberS  = thisAdd.schoolNumberS;
      schoolDistrictS= thisAdd.schoolDistrictS;
      // On "NA" a one-line message window appears and the constructor returns before jbInit, so
      // the report frame is never laid out.
      if( Permit.equals( "NA" ) ) {
        JDialog messWindow = new JDialog();
        Container tempCon;
        tempCon = messWindow.getContentPane();
        tempCon.setLayout( new GridLayout( 1, 1) );
        PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied.","",true,false);
        tempCon.add( WarningMessage );

        // WindowAdapter has no dispose method, so this call disposes the enclosing stAdvisorAudit
        // frame, not messWindow.
        messWindow.addWindowListener( new WindowAdapter() {
          public void windowClosing( WindowEvent we ) {
            dispose();
          }
        });

        messWindow.setBounds( 150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else {
      // initialize_jComboDistrict and initialize_jComboSchool test for exactly these values, so
      // with them every sponsor district and school is offered.
      schoolDistrictS = "900";
      schoolNumberS   = "700";
      Permit          = "RW";
    }

    // jbInit runs first so the progress dialog, checkboxes and table exist before setup_box shows
    // the filters; any exception is only printed, leaving a partly built window.
    try  {
      jbInit();
      setup_box();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  //Main method
  public static void main( String[] args ) {
    // Uses the no-argument constructor, so no window or connection is created.
    new stAdvisorAudit();
  }

  //Component initialization
  private void jbInit() throws Exception  {

    // Frame layout: title labels north, button bar south, and jPanel4 in the center holding the
    // scroll pane that create_blank_table fills.
    getContentPane().setLayout( borderLayout1 );

    // The padded labels widen the buttons; each one forwards to a matching *_actionPerformed
    // method below.
    cmdQuit.setText("          Quit          ");
    cmdQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdQuit_actionPerformed( e );
      }
    });

    cmdSetup.setText("          Setup          ");
    cmdSetup.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdSetup_actionPerformed( e );
      }
    });

    cmdPrint.setText("          Print          ");
    cmdPrint.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdPrint_actionPerformed( e );
      }
    });
    jPanel2.setBackground( new Color(250, 251, 206) );

    jPanel1.setBackground( new Color(102, 153, 153) );
    jPanel1.setLayout( gridLayout1 );
    gridLayout1.setColumns( 2 );

    jLabel2.setBackground( new Color(102, 153, 153) );
    jLabel2.setFont( new Font("Dialog", Font.BOLD, 12) );
    jLabel2.setText("Advisor Gender/Ethnic List");

    chkSpEd.setBackground( new Color(102, 153, 153) );
    chkNonSpEd.setBackground( new Color(102, 153, 153) );
    chkBoth.setBackground( new Color(102, 153, 153) );

    // sidDialog is laid out once here; student_popup later places a new jTable2 in jScrollPane2
    // for each drill-down.
    sidDialog.getContentPane().setLayout( borderLayout2 );
    jPanel3.setLayout( flowLayout1 );
    cmdClose.setText("          Close          ");
    cmdClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdClose_actionPerformed( e );
      }
    });
    sidDialog.setSize( new Dimension(510, 200) );
    sidDialog.getContentPane().setBackground( new Color(102, 153, 153) );
    sidDialog.setTitle("Student Table");
    jScrollPane2.getViewport().setBackground( new Color(102, 153, 153) );
    jPanel3.setBackground( new Color(102, 153, 153) );
    cmdPrint2.setText("          Print          ");
    cmdPrint2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdPrint2_actionPerformed( e );
      }
    });
    cmdHelp.setText("          Help          ");
    cmdHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdHelp_actionPerformed( e );
      }
    });
    // progressDialog shows jLabel1, whose text the count methods overwrite with each student's
    // last name while a run is in progress.
    progressDialog.getContentPane().setBackground( new Color(102, 153, 153) );
    progressDialog.setResizable( false );
    progressDialog.setTitle("Searching Records...");
    jLabel1.setFont( new Font("Dialog", Font.BOLD, 14) );
    jLabel1.setToolTipText("");
    jLabel1.setText("       Building Student Records...");
    jLabel3.setText("jLabel3");
    jScrollPane1.getViewport().setBackground( new Color(102, 153, 153) );
    jPanel4.setLayout( borderLayout3 );
    getContentPane().setBackground( new Color(102, 153, 153) );
    jPanel4.setBackground( new Color(102, 153, 153) );
    cmdTerms.setText("          Terms          ");
    cmdTerms.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cmdTerms_actionPerformed( e );
      }
    });
    jDialog1.getContentPane().setBackground( new Color(102, 153, 153) );
    jPanel5.setLayout( gridLayout2 );
    gridLayout2.setColumns( 2 );
    jButton1.setText("Ok");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        jButton1_actionPerformed( e );
      }
    });
    jButton2.setText("Quit");

    // lblHeading starts in jPanel1 beside the title, but help_box later adds the same label to the
    // help window.
    getContentPane().add( jPanel1, BorderLayout.NORTH );
    jPanel1.add( jLabel2, null );
    jPanel1.add( lblHeading, null );

    getContentPane().add( jPanel2, BorderLayout.SOUTH );
    jPanel2.add( cmdQuit, null );
    jPanel2.add( cmdSetup, null );
    jPanel2.add( cmdPrint, null );
    jPanel2.add( cmdHelp, null );
    jPanel2.add( cmdTerms, null );
    getContentPane().add( jPanel4, BorderLayout.CENTER );
    jPanel4.add( jScrollPane1, BorderLayout.WEST );

    // The frame takes the full screen width and all but 35 pixels of its height.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize( new Dimension(screenSize.width, screenSize.height - 35 ) );

    // The ButtonGroup makes the filter boxes mutually exclusive, so counting and drill-down follow
    // one filter at a time.
    buttonGroup1.add( chkSpEd );
    buttonGroup1.add( chkNonSpEd );
    buttonGroup1.add( chkBoth );

    // HIDE_ON_CLOSE keeps sidDialog alive for the next drill-down.
    sidDialog.setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
    sidDialog.getContentPane().add( jPanel3, BorderLayout.SOUTH );
    jPanel3.add( cmdClose, null );
    jPanel3.add( cmdPrint2, null );
    sidDialog.getContentPane().add( jScrollPane2, BorderLayout.CENTER );
    progressDialog.getContentPane().add( jLabel1, BorderLayout.CENTER );
    jDialog1.getContentPane().add( jPanel5, BorderLayout.SOUTH );
    jPanel5.add( jButton1, null );
    jPanel5.add( jButton2, null );

    // Centers the 300 by 95 dialog: half its width and height, 150 and 45, are subtracted from the
    // screen center.
    progressDialog.setSize( new Dimension(300, 95) );
    progressDialog.setLocation( screenSize.width/2 - 150, screenSize.height/2 - 45 );

    // GregorianCalendar.MONTH counts from 0, hence the +1; month and day are zero-padded, so month
    // index 2 becomes 3 and then "03".
    dateToday    = new GregorianCalendar();
    dateYear     = String.valueOf( dateToday.get( GregorianCalendar.YEAR ) );
    dateMonth    = String.valueOf( dateToday.get( GregorianCalendar.MONTH ) + 1 );
    if( dateMonth.length() < 2 )
      dateMonth = "0" + dateMonth;
    dateDay      = String.valueOf( dateToday.get( GregorianCalendar.DAY_OF_MONTH ) );
    if( dateDay.length() < 2 )
      dateDay = "0" + dateDay;
    dateCur      = dateYear + "-" + dateMonth + "-" + dateDay;
    setTitle( "Advisor Gender Ethnic List                    Date:  " + dateCur + "          Version:  " + getVersion() );

    // An empty completeTableV makes create_blank_table add the placeholder row, so the frame opens
    // with one blank line.
    completeTableV = new Vector();
    create_blank_table();
    setVisible(true);
  }

  String getVersion() {
    return "v10.17.05.1 SWS";
  }

  /**
   * Rebuilds jTable1 from completeTableV and headers and puts it in jScrollPane1, replacing the
   * table shown before; it runs at startup and after every counting run. The model uses the Vector
   * rows directly, and a TableSorter lets the user sort by clicking a header. Renderers, widths
   * and the cell-click listener are attached again each time because a new JTable is created.
   */
  void create_blank_table() {

    headers = new Vector();
    headers.addElement("Adv Teacher");
    headers.addElement("Total");
    headers.addElement("0WM");
    headers.addElement("0WF");
    headers.addElement("1BM");
    headers.addElement("1BF");
    headers.addElement("2HM");
    headers.addElement("2HF");
    headers.addElement("3AM");
    headers.addElement("3AF");
    headers.addElement("4NM");
    headers.addElement("4NF");
    headers.addElement("OTM");
    headers.addElement("OTF");
    headers.addElement("Other");

    blankValues = new Vector();
    for( int i=1; i<=15; i++ ) {
      try {
        blankValues.addElement( "" );
      }
      catch( Exception ioe ) {
        System.out.println( "bomb a");
        System.err.println( ioe );
      }
    }
    // Only an empty table gets the placeholder, so a finished run's rows are never mixed with it.
    if( completeTableV.isEmpty() ) {
      completeTableV.addElement( blankValues );
    }
    // DefaultTableModel takes each element of completeTableV as a row and headers as the column
    // names, so every row must hold fifteen cells in header order.
    TableModel model = new DefaultTableModel(completeTableV, headers);
    TableSorter sorter = new TableSorter(model);
    jTable1 = new JTable( sorter );
    sorter.addMouseListenerToHeaderInTable( jTable1 );
    // With auto-resize off the preferred widths below are kept and the pane scrolls sideways when
    // the window is narrow.
    jTable1.setAutoResizeMode( jTable1.AUTO_RESIZE_OFF );
    jTable1.setPreferredScrollableViewportSize( new Dimension( 710, 400 ) );
    jScrollPane1.getViewport().add( jTable1, BorderLayout.CENTER);

    Color blueColor   = new Color( 204,255,255 );
    Color yellowColor = new Color( 250, 251, 206 );
    Color white       = new Color( 255,255,255 );
    TableColumn column = null;
    // One renderer per column gives each its own background, cycling blue, white, yellow, white,
    // and its own tooltip naming the column.
    DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[15];
    Color color[] = { blueColor,white,yellowColor,white,blueColor,white,yellowColor,white,blueColor,white,yellowColor,white,blueColor,white,yellowColor };

    String toolTip[] = { "Advisor Teacher Name","Total Students","White Males","White Females",
                         "Black Males","Black Females","Hispanic Males","Hispanic Females","Asian Males",
                         "Asian Females","Native American Males","Native American Females","Other Males",
                         "Other Females","Other" };

    for( int y=0; y<15; y++) {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText( toolTip[y] );
      render[y].setHorizontalAlignment(SwingConstants.RIGHT);
      column.setCellRenderer(render[y]);
    }

  // The advisor column is 150 pixels wide; every count column is 40.
  for( int i=0; i<15; i++ ) {
    column = jTable1.getColumnModel().getColumn(i);
    if (i==0) {
      column.setPreferredWidth(150);
      // render[0] serves only column 0, so left-aligning it leaves the count columns
      // right-aligned.
      render[0].setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (i==1) {
      column.setPreferredWidth(40);
     }
    if (i==2 || i==3 || i==4 || i==5 || i==6 || i==7 || i==8 ) {
      column.setPreferredWidth(40);
    }
    if (i==9 || i==10 || i==11 || i==12 || i==13 || i==14 ) {
      column.setPreferredWidth(40);
     }
  }

  // Cell selection is on so the listener can read both the clicked row and the clicked column.
  jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  jTable1.setCellSelectionEnabled( true );
  ListSelectionModel rowSM = jTable1.getSelectionModel();

  // A finished click on a cell opens the student list behind it: the row's advisor cell and the
  // column's header codes drive create_sid_vector.
  rowSM.addListSelectionListener( new ListSelectionListener() {
    public void valueChanged( ListSelectionEvent e ) {
      // Skips the events fired while the selection is still changing, so one click triggers one
      // lookup.
      if( e.getValueIsAdjusting() )
        return;

      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      if( lsm.isSelectionEmpty() ) {
        System.out.println("No rows are selected");
      }
      else {
        lsm.getMinSelectionIndex();
        int colu = jTable1.getSelectedColumn();
        int row = jTable1.getSelectedRow();
        rowCount = jTable1.getRowCount();
        // getValueAt on the JTable goes through the sorter, so the advisor comes from the row as
        // displayed, even after a header sort.
        selectedHomeroom = jTable1.getValueAt(row,0).toString();
        // The totals label is left unescaped; the != test compares references and matches because
        // the cell holds the very zzTotals literal create_table_vector stored.
        if( selectedHomeroom != "zzTotals" )
          selectedHomeroom = escapeLiteral( selectedHomeroom );
        // For a count column the header's first character is the ethnic code, e.g. "2HF" gives
        // "2"; the Total column gives "T", which create_sid_vector treats as no ethnic or gender
        // condition.
        selectedEthnic = headers.elementAt(colu).toString();
        selectedEthnic = selectedEthnic.substring(0,1);
        // OTM and OTF are counted with stethnic '9' in create_table_vector, so their first letter
        // is replaced by that code.
        if( colu == 12 || colu == 13 )
          selectedEthnic = "9";
        // The third character of the header is the gender letter: "2HF" gives "F" and "OTM" gives
        // "M".
        selectedGender = headers.elementAt(colu).toString();
        selectedGender = selectedGender.substring(2,3);
        // create_sid_vector runs here on the event thread; it ends by starting sidThread, whose
        // student_popup hides this dialog again.
        progressDialog.show();
        create_sid_vector();
      }
    }
  });
  }

  /**
   * Disposes the help and student dialogs with the frame; helpBox must already have been built by
   * helpboxThread.
   */
  void cmdQuit_actionPerformed(ActionEvent e) {
    helpBox.dispose();
    sidDialog.dispose();
    this.dispose();
  }

  /**
   * Builds and shows the filter dialog, fills the district, school and year combos from the
   * sponsor table, preselects the current year, and starts helpboxThread to build the help window
   * beside it. It runs once from the constructor; later Setup clicks only show the same dialog.
   */
  public void setup_box() {

    setup = new JDialog(this, "Advisor Gender/Ethnic Setup", false);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Docks the 310 by 300 dialog near the bottom-right corner, 310 pixels from the right edge and
    // 355 from the bottom.
    setup.setBounds( screenSize.width - 310, screenSize.height - 355, 310, 300);
    Container tempCon = setup.getContentPane();

    Color yellow = new Color(250, 251, 206);

    tempCon.setBackground( green );

    JPanel setup1 = new JPanel();
    setup1.setBackground( green );
    // Three rows of blank label, caption and combo for district, school and year.
    setup1.setLayout( new GridLayout( 3, 3 ) );

    JPanel setup2 = new JPanel();
    setup2.setBackground( green );
    // Exactly 32 components fill this 8 by 4 grid in row order; adding or removing a control means
    // changing the filler labels so the rows stay aligned.
    setup2.setLayout( new GridLayout( 8, 4 ) );

    JPanel setup3 = new JPanel();
    setup3.setBackground( green );
    setup3.setLayout( new GridLayout( 1, 2 ) );

    JLabel Label1 = new JLabel();

    JLabel Label2 = new JLabel("District");
    Label2.setForeground( yellow );

    JLabel Label3 = new JLabel();

    JLabel Label4 = new JLabel("School");
    Label4.setForeground( yellow );

    JLabel Label5 = new JLabel();

    JLabel Label6 = new JLabel("Year");
    Label6.setForeground( yellow );

    setup1.add( Label1 );
    setup1.add( Label2 );
    setup1.add( jComboDistrict );
    setup1.add( Label3 );
    setup1.add( Label4 );
    setup1.add( jComboSchool );
    setup1.add( Label5 );
    setup1.add( Label6 );
    setup1.add( jComboYear );

    JLabel Label7 = new JLabel("As of Date");
    Label7.setForeground( yellow );

    // Defaults the as-of date to today in year-month-day form, the same shape showDate writes
    // back.
    GregorianCalendar today = new GregorianCalendar();
    String year     = String.valueOf( today.get( GregorianCalendar.YEAR ) );
    String month    = String.valueOf( today.get( GregorianCalendar.MONTH ) + 1 );
    if( month.length() < 2 )
      month = "0" + month;
    String day      = String.valueOf( today.get( GregorianCalendar.DAY_OF_MONTH ) );
    if( day.length() < 2 )
      day = "0" + day;
    String curdate = year + "-" + month + "-" + day;
    dateFrom.setText( curdate );

    // Pressing the mouse in the field opens the date picker through showDate instead of relying on
    // typed input.
    dateFrom.addMouseListener( new MouseAdapter() {
      public void mousePressed( MouseEvent e) {
        showDate( dateFrom );
      }
    });

    JLabel Label8 = new JLabel();

    JLabel Skiplabel = new JLabel();
    JLabel Label9 = new JLabel("Grade");
    Label9.setForeground( yellow );

    // The From list starts at "-1", so that is the default lower bound.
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

    JLabel Label10 = new JLabel("          To:");
    Label10.setForeground( yellow );

    // The To list starts at "12", so the default range runs from -1 to 12; "12" is listed again at
    // the end.
    jComboGradeTo.addItem("12");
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

    JLabel Label11 = new JLabel("SpcEd. Only");
    Label11.setForeground( yellow );
    chkSpEd.setForeground( green );

    JLabel Label12 = new JLabel();
    JLabel Label13 = new JLabel();

    JLabel filler1 = new JLabel("Non-SpcEd.");
    filler1.setForeground( yellow );
    chkNonSpEd.setForeground( green );

    JLabel filler3 = new JLabel();
    JLabel filler4 = new JLabel();

    JLabel filler5 = new JLabel("Both");
    filler5.setForeground( yellow );
    chkBoth.setForeground( green );
    chkBoth.setSelected( true );

    JLabel filler7 = new JLabel();
    JLabel filler8 = new JLabel();
    JLabel filler9 = new JLabel();

    JLabel filler10 = new JLabel();
    JLabel filler11 = new JLabel();
    JLabel filler12 = new JLabel();
    JLabel filler13 = new JLabel();
    JLabel filler14 = new JLabel();
    JLabel filler15 = new JLabel();
    JLabel filler16 = new JLabel();
    JLabel topfiller1 = new JLabel();
    JLabel topfiller2 = new JLabel();
    JLabel topfiller3 = new JLabel();
    JLabel topfiller4 = new JLabel();

    setup2.add( topfiller1 );
    setup2.add( topfiller2 );
    setup2.add( topfiller3 );
    setup2.add( topfiller4 );
    setup2.add( Label7 );
    setup2.add( dateFrom );
    setup2.add( Label8 );
    setup2.add( Skiplabel );
    setup2.add( Label9 );
    setup2.add( jComboGradeFrom );
    setup2.add( Label10 );
    setup2.add( jComboGradeTo );
    setup2.add( Label11 );
    setup2.add( chkSpEd );
    setup2.add( Label12 );
    setup2.add( Label13 );
    setup2.add( filler1 );
    setup2.add( chkNonSpEd );
    setup2.add( filler3 );
    setup2.add( filler4 );
    setup2.add( filler5 );
    setup2.add( chkBoth );
    setup2.add( filler7 );
    setup2.add(  filler8);
    setup2.add(  filler9);
    setup2.add(  filler10);
    setup2.add(  filler11);
    setup2.add(  filler12);
    setup2.add(  filler13);
    setup2.add(  filler14);
    setup2.add(  filler15);
    setup2.add(  filler16);

    PAMSButton cmdCancel = new PAMSButton("Cancel");
    // Cancel hides the dialog without touching the stored filter fields, so drill-downs keep using
    // the settings of the last run.
    cmdCancel.addMouseListener( new MouseAdapter() {

      public void mouseClicked( MouseEvent e ) {
        setup.hide();
      }
    });

    PAMSButton cmdOk = new PAMSButton("OK");
    cmdOk.addMouseListener( new MouseAdapter() {

      public void mouseClicked( MouseEvent e ) {
        // Each combo must hold a selection here, because the selected item is turned into text
        // without a null check.
        district = jComboDistrict.getSelectedItem().toString().trim();
        school = jComboSchool.getSelectedItem().toString().trim();
        // The qualified name is needed: inside this listener a bare year would name setup_box's
        // local year string, not the field.
        stAdvisorAudit.this.year = jComboYear.getSelectedItem().toString().trim();
        gradeFrom=jComboGradeFrom.getSelectedItem().toString().trim();
        gradeTo=jComboGradeTo.getSelectedItem().toString().trim();
        // The date is escaped once here; every query then embeds AsOfDate unchanged.
        AsOfDate  = escapeLiteral( dateFrom.getText() );
        // Runs on the event thread before counting starts, so the title and the printed header
        // already carry the school name.
        grab_schoolname();
        progressDialog.show();
        // Counting runs on progressThread so the event thread can paint the progress dialog;
        // create_homeroom_vector reads the fields assigned just above, so they must be set before
        // start.
        progressThread = new Thread() {
          public void run() {
            create_homeroom_vector();

          }
        };
        progressThread.start();
        setup.hide();
        helpBox.hide();
      }
    });

    setup3.add( cmdCancel );
    setup3.add( cmdOk );

    tempCon.add( setup3, BorderLayout.SOUTH );
    tempCon.add( setup2, BorderLayout.CENTER );
    tempCon.add( setup1, BorderLayout.NORTH );

    tempCon.setBackground( green );
    // Combos are filled after the dialog is built and before it is shown; each initializer only
    // adds items, so calling it again would duplicate entries.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYear();
    //grabyear
    getMyYear = new GetCurrYear();
    // If the current-year text is not among the loaded items, the non-editable combo keeps its
    // first item selected.
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    setup.show();
    // help_box runs on its own thread and assigns helpBox when it gets there.
    helpboxThread = new Thread() {
      public void run() {
        help_box();

      }
    };
    helpboxThread.start();
  }

  /**
   * Collects the distinct advisors of students in the chosen district, year and grade range, and
   * school unless it is "700", then builds the count table; with no advisors it only shows a
   * message and the previous table stays. It runs on progressThread.
   */
  void create_homeroom_vector() {
    homeroomV = new Vector();
    String homeroom = "";
    String sqlhmV = "0";
    // School "700" drops the stschool condition; every student query in this class repeats the
    // same split.
    if( school.equals( "700" ) )
      sqlhmV = "select distinct stadvisor from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
    else
      sqlhmV = "select distinct stadvisor from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";

    get_Connection();
    try {
      ResultSet rs = dlink.executeQuery( sqlhmV ,false);

      // first() tests for at least one row; beforeFirst rewinds so the loop's next() visits every
      // row, the first included.
      if( rs.first() ) {
        rs.beforeFirst();
        while( rs.next() ) {
          // String.valueOf turns a null column into the text "null", which the next test skips, so
          // students without an advisor never get a row.
          homeroom = String.valueOf( rs.getString("stadvisor") ).trim();
          if(!homeroom.equals("null"))
            homeroomV.addElement(homeroom);
        }
      }
      rs.close();
    }
    catch ( SQLException sqle ) {
      System.err.println( sqle + "hrVector" );
    }
    // Only a non-empty advisor list goes on to counting.
    if(!homeroomV.isEmpty()) {
      create_table_vector();
    }
    else {
      String message =  "No Results Found for Selection Criteria.  Please check"
                        +" setup Selections";

      JOptionPane.showMessageDialog(
        this,
        message,
        "stAdvisorAudit",
        JOptionPane.INFORMATION_MESSAGE );
    }
  }

  /**
   * Does nothing; every query uses dlink, which the constructor creates.
   */
  void get_Connection() {
  }

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. A'B becomes
   * A''B; null is returned as null. It is applied to advisor names and the as-of date, not to the
   * combo values.
   */
  private static String escapeLiteral( String value ) {
    if( value == null )
      return null;
    return value.replace( "'", "''" );
  }

  /**
   * Shows the same dialog again; combos keep their items and last selections.
   */
  void cmdSetup_actionPerformed(ActionEvent e) {
    setup.show();
  }

  /**
   * District "900" lists every distinct spdistrict from sponsor in sorted order; any other
   * district offers only itself. A SQL error is printed and leaves whatever items were already
   * added.
   */
  public void initialize_jComboDistrict() {

    if( schoolDistrictS.equals( "900" ) ){
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

      get_Connection();
      try {
        ResultSet results = dlink.executeQuery( sql ,false);

        while( results.next() ) {
          jComboDistrict.addItem(results.getString("spdistrict"));
        }
        results.close();
      }
      catch ( SQLException sqle ) {
        System.err.println( sqle );
      }
    }
    else
      jComboDistrict.addItem( schoolDistrictS );
  }

  /**
   * Lists sorted schools from sponsor when the user's school is null or "700" or the district is
   * "900"; the where clause limits them to the user's district unless that is "900". Otherwise the
   * combo holds only the user's school. schoolDistrictS is tested without a null check, so it must
   * be set.
   */
  public void initialize_jComboSchool() {
    System.out.println( "schoolNumberS " + schoolNumberS );

    if( schoolNumberS == null || schoolNumberS.equals( "700" ) || schoolDistrictS.equals( "900" ) ) {
      String districtExp = (schoolDistrictS.equals( "900" ) ? "" : " where spdistrict = '" + schoolDistrictS + "' ");
      String sql = "SELECT DISTINCT spschool FROM sponsor " + districtExp + "  ORDER BY spschool";
      get_Connection();
      try {
        ResultSet results = dlink.executeQuery( sql ,false);

        while( results.next() ) {
          jComboSchool.addItem( results.getString("spschool").trim() );
        }
        results.close();
      }
      catch ( SQLException sqle ) {
        System.err.println( sqle );
      }
    }
    else {
      jComboSchool.addItem(schoolNumberS);
    }
  }

  /**
   * Fills the year combo from sponsor.spyear in descending order of the computed value column; a
   * null spyear reads as the text "null" and is skipped.
   */
  public void initialize_jComboYear() {

    String year = "";
    // years sorted newest first; two-digit values above 50 are taken as the previous century
    String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
    // Under that rule a leading 98 sorts as 98 - 100 = -2 and 05 as 5, so in descending order 05
    // comes before 98.
    sql += " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
    sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
    sql += " order by value desc";
    try {
      ResultSet rs = dlink.executeQuery( sql,false) ;

      while( rs.next() ) {
        year = String.valueOf( rs.getString("spyear") ).trim();
        if(!year.equals("null"))
          jComboYear.addItem(year);
      }
      rs.close();
    }
    catch ( SQLException sqle ) {
      System.out.println( "initialize_jComboYear "+sqle );
    }
  }

  /**
   * Builds one row per advisor in homeroomV plus a final totals row, then rebuilds jTable1 and
   * hides the progress dialog. For each advisor it runs fourteen queries, each returning the
   * distinct students enrolled on AsOfDate within the grade range and narrowed by the column's
   * ethnic code and gender, and hands each to the count method for the selected filter. Those
   * count methods also fill spedOnlyV or nonSpedOnlyV for later drill-downs. It runs on
   * progressThread.
   */
  void create_table_vector() {
    tableRowV = new Vector();
    completeTableV = new Vector(1,1);

    // vectorCount is the last index, so the loop below includes it.
    int vectorCount = homeroomV.size()-1;
    String sql="0";
    String count="0";
    String unknown="0";

    // value1 to value14 are the running column sums for Total, the ten ethnic-gender columns in
    // header order, OTM, OTF and Other.
    TotalsV = new Vector();
    int value1=0;
    int value2=0;
    int value3=0;
    int value4=0;
    int value5=0;
    int value6=0;
    int value7=0;
    int value8=0;
    int value9=0;
    int value10=0;
    int value11=0;
    int value12=0;
    int value13=0;
    int value14=0;

    // The sid lists restart on every run, so drill-downs only see students from the latest report.
    spedOnlyV = new Vector();
    nonSpedOnlyV = new Vector();
    for (int i = 0; i<=vectorCount; i++) {
      tableRowV = new Vector(1,1);
      unknown = homeroomV.elementAt(i).toString();
      // The list entry is swapped for its escaped form used in the SQL below, while unknown keeps
      // the raw name for display.
      homeroomV.setElementAt( escapeLiteral( unknown ), i );
      // An advisor whose trimmed name is empty is labelled Other in the table.
      if(unknown.equals("null") || unknown.equals(""))
        unknown="Other";
      tableRowV.addElement(unknown);

      // Total column: every matching student of this advisor, with no ethnic or gender condition.
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        // Only one filter box can be selected, so exactly one branch sets myStudentCount and
        // countValue for this query.
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          // Adds the count to its column sum, then shows zero as a blank: a count of "0" becomes "
          // " in the row while the sum still adds 0.
          value1 = value1+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";

        }
        catch (NullPointerException npe) {
          System.err.println("problem 1  " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      // The ten ethnic-gender columns repeat this pattern with stethnic '0' to '4' and stgender
      // 'M' then 'F', in header order 0WM, 0WF, 1BM and so on.
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='0') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='0') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value2 = value2+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 2 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='0') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='0') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value3 = value3+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem3 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='1') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='1') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value4 = value4+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("probem 4" + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='1') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='1') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value5 = value5+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 5 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='2') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='2') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }

        try {
          value6 = value6+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 6 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='2') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='2') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value7 = value7+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 7 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='3') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='3') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value8 = value8+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 8 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='3') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='3') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value9 = value9+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 9 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='4') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='4') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value10 = value10+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 10 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='4') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='4') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value11 = value11+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 11 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      // OTM and OTF use stethnic '9' with each gender.
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='9') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='9') and (stgender ='M') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value12 = value12+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 12 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='9') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic ='9') and (stgender ='F') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value13 = value13+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 13 " + npe);
        }
        tableRowV.addElement(count);
      }
      catch( Exception io ) {
        System.err.println( io );
      }
      // Other counts students whose stethnic is none of 0, 1, 2, 3, 4 or 9, of either gender. In
      // SQL a null stethnic fails every != test, so such a student is in Total but in no other
      // column.
      if( school.equals( "700" ) )
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic !='0' and stethnic !='1' and stethnic !='2' and stethnic !='3' and stethnic !='4' and stethnic !='9') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      else
        sql = "select distinct stsidno, stlname from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+homeroomV.elementAt(i).toString()+"') and (stethnic !='0' and stethnic !='1' and stethnic !='2' and stethnic !='3' and stethnic !='4' and stethnic !='9') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      try {
        if( chkSpEd.isSelected() ) {
          myStudentCount = spedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkNonSpEd.isSelected() ) {
          myStudentCount = nonSpedOnlyCount( sql );
          countValue = new Integer(myStudentCount);
        }
        if( chkBoth.isSelected() ) {
          myStudentCount = bothCount( sql );
          countValue = new Integer(myStudentCount);
        }
        try {
          value14 = value14+ countValue.intValue();
          count=myStudentCount;
          if(count.equals("0"))
            count=" ";
        }
        catch (NullPointerException npe) {
          System.err.println("problem 14 " + npe);
        }
        tableRowV.addElement(count);

        // A Total cell of " " means this advisor had no students under the filter, so the row is
        // dropped; the reference test matches because that cell holds the same " " literal
        // assigned above. An advisor with two 0WM students and one 2HF student gives Total 3, 0WM
        // 2, 2HF 1 and blanks elsewhere, and is kept.
        if (tableRowV.elementAt(1) == " ") {
          tableRowV.removeAllElements();
        }
        else {
          completeTableV.addElement(tableRowV);
        }
      }
      catch( Exception io ) {
        System.err.println( io );
      }

    }//end vector loop
    // The totals row keeps zeros as "0" rather than blanks; its label zzTotals is what the
    // selection listener and create_sid_vector test for.
    String num1 = String.valueOf( value1 );
    String num2 = String.valueOf( value2 );
    String num3 = String.valueOf( value3 );
    String num4 = String.valueOf( value4 );
    String num5 = String.valueOf( value5 );
    String num6 = String.valueOf( value6 );
    String num7 = String.valueOf( value7 );
    String num8 = String.valueOf( value8 );
    String num9 = String.valueOf( value9 );
    String num10 = String.valueOf( value10 );
    String num11 = String.valueOf( value11 );
    String num12 = String.valueOf( value12 );
    String num13 = String.valueOf( value13 );
    String num14 = String.valueOf( value14 );
    String totals = "zzTotals";
    TotalsV.addElement(totals);
    TotalsV.addElement(num1);
    TotalsV.addElement(num2);
    TotalsV.addElement(num3);
    TotalsV.addElement(num4);
    TotalsV.addElement(num5);
    TotalsV.addElement(num6);
    TotalsV.addElement(num7);
    TotalsV.addElement(num8);
    TotalsV.addElement(num9);
    TotalsV.addElement(num10);
    TotalsV.addElement(num11);
    TotalsV.addElement(num12);
    TotalsV.addElement(num13);
    TotalsV.addElement(num14);
    completeTableV.addElement(TotalsV);
    // completeTableV now has rows, so create_blank_table shows them instead of the placeholder.
    create_blank_table();
    progressDialog.hide();

  }

  /**
   * Normalizes the field's text, passes it to GetADate for the user to choose a date, and writes
   * the result back as year-month-day with dashes. Six digits are read as MMDDYY and eight digits
   * without a slash as MMDDYYYY before the hand-off.
   */
  public void showDate(JTextField datetxt) {

    String curDateStr = datetxt.getText();

    // Six digits such as 031505 are split into month 03, day 15 and year 05, giving 05-03-15.
    if(curDateStr.length()==6) {

      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);

      curDateStr = year + "-" + month + "-" + day;

    }
    else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {

      // Eight digits with no slash, such as 03152005, become 2005-03-15.
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);

      curDateStr = year + "-" + month + "-" + day;

    }

    // Text of any other length goes to GetADate as typed, trimmed of outer spaces.
    if (curDateStr != null)
      curDateStr=curDateStr.trim();

    // Put the Date into the GetADate

    GetADate newDate = new GetADate(curDateStr);

    // A null result is treated as empty text before formatting.
    String newDateStr = newDate.UsersInputDate;

    if(newDateStr==null) newDateStr="";

    //  This is to make sure that the date is formatted correctly from the

    //  GetADate class.

    FormatDate fd = new FormatDate(newDateStr);

    String formDateStr = fd.returnFormattedDate;

    // makeDate receives FormatDate's text; the tokenizer below expects its result to hold year,
    // month and day separated by slashes.
    String finDateStr = MiscFunctions.makeDate(formDateStr,"-", 11, 8, 9);

    // The first three slash-separated parts become year, month and day joined by dashes; fewer
    // than three parts makes nextToken throw NoSuchElementException, which this method does not
    // catch.
    StringTokenizer datefix = new StringTokenizer(finDateStr,"/");

    String year = datefix.nextToken();
    String month = datefix.nextToken();

    String dates = year + "-" + month + "-" + datefix.nextToken();

    finDateStr = dates;

    boolean dateCheck=false;

    if(dateCheck) {

      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));

      Calendar today = new GregorianCalendar( setYear, setMonth, setDay );

      int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

      String todaysDate = new String("");

      todaysDate = finDateStr;

      datetxt.setText(todaysDate);

    }

    else {

      // The dashed text written here is what the OK handler later escapes into AsOfDate.
      datetxt.setText(finDateStr);

    }
  }

  /**
   * Printable callback shared by both tables: printTableOption picks jTable1, the advisor counts,
   * or jTable2, the student list. Each page gets a title line, the filter subtitle, column
   * captions, shaded bands on alternate rows and up to 48 rows at 10-point spacing from y=100.
   * Page position lives in printRow, pageIndex and absoluteRows or absoluteRows2, which the print
   * buttons reset before each job.
   */
  public int print(Graphics graphics, PageFormat pageFormat, int pageNum) throws PrinterException {
    int pageCount;
    int rows;
    int bookMark;
    int x;
    int y;
    int rowShaded=0;
    if(printTableOption) {
      // Pages count from 0 and page numbers up to rows/48 are accepted: 100 rows give pageCount 2,
      // so pages 0, 1 and 2 print and page 3 ends the job.
      pageCount = jTable1.getRowCount()/48;
      rows = jTable1.getRowCount();
      bookMark = 0;
      x = 0;
      y = 0;
      Color invisible = new Color(204,255,204);
      Color shaded = new Color(230,255,232);
      Color lightGrey = new Color(212, 208, 200);
      if (pageNum > pageCount)
        return Printable.NO_SUCH_PAGE;
      // The first call for a new page index saves the start row in bookMark and pushes printRow
      // past the end, so the row loop draws nothing and the restore below puts printRow back. On a
      // later call for the same index bookMark stays 0, rows are drawn from printRow and printRow
      // advances, so each page's rows come from the repeat call.
      if(pageIndex==pageNum) {
        pageIndex=pageIndex+1;
        bookMark = printRow;
        printRow = rows+1;

      }
      // Orientation is set on the PageFormat passed in; all drawing below uses fixed coordinates
      // inside a 792 by 612 clip.
      pageFormat.setOrientation(PageFormat.LANDSCAPE);
      Graphics2D g2 = (Graphics2D)graphics;

      g2.setClip( 0, 0, 792, 612 );
      Color black = Color.black;
      g2.setPaint( black );
      Font thisFont = new Font("Arial", Font.PLAIN, 8 );
      g2.setFont( thisFont );
      x=0;
      y=0;

      if(chkSpEd.isSelected()) {
        choice = "Special Ed. Students";
      }

      if(chkNonSpEd.isSelected()) {
        choice = "Non-Special Ed. Students";
      }

      if(chkBoth.isSelected()) {
        choice = "All Students";
      }
      Font thisFont2 = new Font("Arial", Font.BOLD, 8 );
      g2.setFont( thisFont2 );
      g2.drawString("Advisor Gender/Ethnic List ",40,65);
      g2.drawString(choice,300,65);
      // schoolName comes from grab_schoolname, run when OK was pressed.
      g2.drawString("District "+district+"  "+"School "+ schoolName +"  "+"Year "+year+"    "+AsOfDate, 360, 65);
      // Page numbers are shown from 1 although pageNum counts from 0.
      g2.drawString("Page " + (pageNum+1), 740,30);
      g2.setFont( thisFont );
      g2.drawString("Advisor",40,80);
      g2.drawString("Total",180,80);
      g2.drawString("OWM",220,80);
      g2.drawString("OWF",260,80);
      g2.drawString("1BM",300,80);
      g2.drawString("1BF",340,80);
      g2.drawString("2HM",380,80);
      g2.drawString("2HF",420,80);
      g2.drawString("3AM",460,80);
      g2.drawString("3AF",500,80);
      g2.drawString("4NM",540,80);
      g2.drawString("4NF",580,80);
      g2.drawString("OTM",620,80);
      g2.drawString("OTF",660,80);
      g2.drawString("Other",700,80);
      g2.drawLine( 40, 90, 720,90 );

      // Shading is drawn only on the call that will draw rows, since the first call leaves
      // printRow beyond rows.
      if(printRow<=rows) {
        int dividers;
        // dividers is half the remaining rows, capped at 24 bands; with 60 rows the first page
        // gets 24 bands, absoluteRows drops to 12 and (cont) is printed, and the next page gets 6
        // bands.
        if(absoluteRows/2<24)
          dividers=absoluteRows/2;
        else
          dividers=24;
        if(absoluteRows>=48) {
          absoluteRows=absoluteRows-48;
          g2.drawString("(cont)",740,590);
        }
        g2.setColor( shaded );
        // Each band is 10 points high at 20-point steps from y=101, so it covers every second row,
        // rows being 10 points apart.
        for(int k=0; k<dividers; k++) {
          g2.fillRect( 40, 101+rowShaded, (int)pageFormat.getImageableWidth(), 10);
          rowShaded=rowShaded+20;
        }
        g2.setColor( black );
      }
      // print the table on this page until end of page or end of table.
      int pageBreak = 0;

      // Draws from printRow until 48 rows are on the page or the table ends; the break leaves
      // printRow at the first row of the next page.
      for( int i=printRow; i<rows; i++ ) {
        if(pageBreak>=48) {
          pageBreak=0;
          break;
        }
        try {
          // Values are read through the JTable, so rows print in the current sorted order and
          // blank count cells print as a space.
          g2.drawString(jTable1.getValueAt(i,0).toString(),40,100+y);
          g2.drawString(jTable1.getValueAt(i,1).toString(),180,100+y);
          g2.drawString(jTable1.getValueAt(i,2).toString(),220,100+y);
          g2.drawString(jTable1.getValueAt(i,3).toString(),260,100+y);
          g2.drawString(jTable1.getValueAt(i,4).toString(),300,100+y);
          g2.drawString(jTable1.getValueAt(i,5).toString(),340,100+y);
          g2.drawString(jTable1.getValueAt(i,6).toString(),380,100+y);
          g2.drawString(jTable1.getValueAt(i,7).toString(),420,100+y);
          g2.drawString(jTable1.getValueAt(i,8).toString(),460,100+y);
          g2.drawString(jTable1.getValueAt(i,9).toString(),500,100+y);
          g2.drawString(jTable1.getValueAt(i,10).toString(),540,100+y);
          g2.drawString(jTable1.getValueAt(i,11).toString(),580,100+y);
          g2.drawString(jTable1.getValueAt(i,12).toString(),620,100+y);
          g2.drawString(jTable1.getValueAt(i,13).toString(),660,100+y);
          g2.drawString(jTable1.getValueAt(i,14).toString(),700,100+y);

        }
        catch (NullPointerException npe) {
          System.err.println(npe + "on table print");
        }

        y += 10;
        pageBreak++;
        printRow++;
      }
      // Only true after the first-call jump above, when it restores the start row saved in
      // bookMark.
      if(printRow>rows) {
        printRow = bookMark;

      }
      return Printable.PAGE_EXISTS;
    }
    // Student-list branch: the same paging scheme with twelve columns, captions to match headers2
    // and a fixed 565-point band width.
    if( ! printTableOption) {
      pageCount = jTable2.getRowCount()/48;
      rows = jTable2.getRowCount();
      bookMark = 1;
      x = 0;
      y = 0;
      Color invisible = new Color(204,255,204);
      Color shaded = new Color(230,255,232);
      Color lightGrey = new Color(212, 208, 200);
      if (pageNum > pageCount)
        return Printable.NO_SUCH_PAGE;
      if(pageIndex==pageNum) {
        pageIndex=pageIndex+1;
        bookMark = printRow;
        printRow = rows+1;

      }
      pageFormat.setOrientation(PageFormat.LANDSCAPE);
      Graphics2D g2 = (Graphics2D)graphics;

      g2.setClip( 0, 0, 792, 612 );
      Color black = Color.black;
      g2.setPaint( black );
      Font thisFont = new Font("Arial", Font.PLAIN, 8 );
      g2.setFont( thisFont );
      x=0;
      y=0;

      if(chkSpEd.isSelected()) {
        choice = "Special Ed. Students";
      }

      if(chkNonSpEd.isSelected()) {
        choice = "Non-Special Ed. Students";
      }

      if(chkBoth.isSelected()) {
        choice = "All Students";
      }
      Font thisFont2 = new Font("Arial", Font.BOLD, 8 );
      g2.setFont( thisFont2 );
      g2.drawString("Advisor Gender/Ethnic List ",40,65);
      g2.drawString(choice+"          "+"District "+district+"  "+"School "+ schoolName +"  "+"Year "+year+"     "+AsOfDate, 200, 65);
      g2.drawString("Page " + (pageNum+1), 740,30);
      g2.setFont( thisFont );
      g2.drawString("Dist",40,80);
      g2.drawString("Site",70,80);
      g2.drawString("Last Name",100,80);
      g2.drawString("First Name",170,80);
      g2.drawString("Sid",240,80);
      g2.drawString("Grd",290,80);
      g2.drawString("Advisor",320,80);
      g2.drawString("Eth",490,80);
      g2.drawString("Gnd",515,80);
      g2.drawString("ECd",540,80);
      g2.drawString("EDate",565,80);
      g2.drawString("LDate",625,80);

      g2.drawLine( 40, 91, 665,91 );

      // Shading here uses absoluteRows2, set by cmdPrint2_actionPerformed from jTable2's row
      // count.
      if(printRow<=rows) {
        int dividers;
        if(absoluteRows2/2<24)
          dividers=absoluteRows2/2;
        else
          dividers=24;
        if(absoluteRows2>=48) {
          absoluteRows2=absoluteRows2-48;
          g2.drawString("(cont)",740,590);
        }
        g2.setColor( shaded );
        for(int k=0; k<dividers; k++) {
          g2.fillRect( 40, 101+rowShaded, 565, 10);
          rowShaded=rowShaded+20;
        }
        g2.setColor( black );
      }
      // print the table on this page until end of page or end of table.
      int pageBreak = 0;

      for( int i=printRow; i<rows; i++ ) {
        if(pageBreak>=48) {
          pageBreak=0;
          break;
        }
        try {
    
            g2.drawString(jTable2.getValueAt(i,0).toString(),40,100+y);
            g2.drawString(jTable2.getValueAt(i,1).toString(),70,100+y);
            g2.drawString(jTable2.getValueAt(i,2).toString(),100,100+y);
            g2.drawString(jTable2.getValueAt(i,3).toString(),170,100+y);
            g2.drawString(jTable2.getValueAt(i,4).toString(),240,100+y);
            g2.drawString(jTable2.getValueAt(i,5).toString(),290,100+y);
            g2.drawString(jTable2.getValueAt(i,6).toString(),320,100+y);
            g2.drawString(jTable2.getValueAt(i,7).toString(),490,100+y);
            g2.drawString(jTable2.getValueAt(i,8).toString(),515,100+y);
            g2.drawString(jTable2.getValueAt(i,9).toString(),540,100+y);
            g2.drawString(jTable2.getValueAt(i,10).toString(),565,100+y);
            g2.drawString(jTable2.getValueAt(i,11).toString(),625,100+y);
  
        }
        catch (NullPointerException npe) {
          System.err.println(npe + "on table print");
        }

        y += 10;
        pageBreak++;
        printRow++;
      }
      if(printRow>rows) {
        printRow = bookMark;

      }

      return Printable.PAGE_EXISTS;
    }
    return Printable.PAGE_EXISTS;

  }

  /**
   * Resets the shared paging fields, hands this frame to the printer job as its Printable and
   * prints only if the user confirms the print dialog; failures are printed to the console.
   */
  void cmdPrint_actionPerformed(ActionEvent e) {
    printTableOption = true;
    printRow = 0;
    pageIndex = 0;
    absoluteRows = jTable1.getRowCount();
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    if (job.printDialog()) {
      try {
        job.print();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Counts the students returned by query who are special ed and appends each such sid to
   * spedOnlyV. A student counts when miscSpecCodeDet reports sped, or, if the specialed table
   * could be queried, when miscSpedDet does; each student adds one whichever test matched. The
   * count is returned as text for create_table_vector to parse.
   */
  private String spedOnlyCount( String query ) {
    boolean swsSpecTable = true;

    // This probe only sets swsSpecTable: if selecting from specialed throws, the miscSpedDet
    // fallback is skipped for every student of this query.
    String newSql = "select distinct seschool from specialed where sedistrict = '" + district + "'";

    get_Connection();

    try {
      ResultSet specRs = dlink.executeQuery( newSql ,false);
      specRs.first();
    }
    catch( SQLException sqle ) {
      swsSpecTable = false;
    }
    String sidno = "";
    int spedCounter = 0;
    // execQuery stores its result in the field rs, which the loop reads.
    execQuery(query);
    try {
      rs.beforeFirst();
      while( rs.next() ) {
        sidno = String.valueOf( rs.getString("stsidno") ).trim();
        // Writes each student's name into the progress label so the user sees the run advancing.
        jLabel1.setText( "Searching Students...." + rs.getString("stlname").trim() );
        boolean spedStudent = false;
        miscSpecCodeDet specCode = new miscSpecCodeDet( sidno, school , district,year);
        if( swsSpecTable ){
          if( ! specCode.sped ) {
            miscSpedDet specialed = new miscSpedDet( sidno, school , district);
             if( specialed.sped ) {
               spedOnlyV.addElement( sidno );
               spedStudent = true;
             }
          }
          else {
            spedStudent = true;
          }
        }
        // When specCode.sped is true the branch above only set the flag, so the sid is added here
        // once; when it is false only the miscSpedDet branch can add it.
        if( specCode.sped ) {
          spedOnlyV.addElement( sidno );
          spedStudent = true;
        }
        if( spedStudent ) {
          spedCounter++;
        }
      }
    }
    catch( Exception ex ) {
      // An error stops the loop and is shown in a dialog; the count so far is still returned.
      String message =  "Exception: " + ex.getMessage();
      JOptionPane.showMessageDialog(
        null,
        message,
        "Error",
        JOptionPane.ERROR_MESSAGE );
    }
    String returnSped = ( "" + spedCounter ) ;
    return returnSped;
  }

  /**
   * Counts the students returned by query for whom neither miscSpecCodeDet nor, if the specialed
   * table can be queried, miscSpedDet reports sped, and appends their sids to nonSpedOnlyV. Unlike
   * spedOnlyCount, the sid is passed and stored untrimmed. The count is returned as text.
   */
  private String nonSpedOnlyCount( String query ) {
    boolean swsSpecTable = true;
    String newSql = "select distinct seschool from specialed where sedistrict = '" + district + "'";
    get_Connection();
    try {
      ResultSet specRs = dlink.executeQuery( newSql ,false);
      specRs.first();
    }
    catch( SQLException sqle ) {
      swsSpecTable = false;
    }
    String sidno = "";
    int spedCounter = 0;
    int rowCount = 0;
    execQuery(query);
    try {
      rs.beforeFirst();
      // last() then getRow() gives the row count; this local rowCount hides the field of the same
      // name.
      rs.last();
      rowCount = rs.getRow();
      rs.beforeFirst();

      while( rs.next() ) {

        sidno = rs.getString("stsidno");
        jLabel1.setText( "Searching Students...." + rs.getString("stlname").trim() );
        boolean spedStudent = false;
        miscSpecCodeDet specCode = new miscSpecCodeDet( sidno, school,district,year );
        // miscSpedDet is consulted only when the code lookup says not sped, so a student found by
        // either test is left out of the count.
        if( ! specCode.sped ) {
          if( swsSpecTable ){
            miscSpedDet specialed = new miscSpedDet( sidno, school , district);
            if( specialed.sped ) {
              System.out.println( "true specialed" );
              spedStudent = true;
            }
          }
        }
        else
          spedStudent = true;
        if( ! spedStudent ) {
          nonSpedOnlyV.addElement( sidno );
          spedCounter++;
        }
      }
    }
    catch( Exception ex ) {
      String message = "Exception:  " + ex.getMessage();
      JOptionPane.showMessageDialog(
        null,
        message,
        "Error",
        JOptionPane.ERROR_MESSAGE );
    }
    String returnSped = ( "" + spedCounter );
    return returnSped;
  }

  /**
   * Returns the number of rows query yields, taken from the row number after last(); the loop only
   * updates the progress label. beforeFirst and last need a scrollable result set, and an error
   * shows a dialog with the count read so far, 0 if last() had not run.
   */
  private String bothCount( String query )  {
    int count = 0;
    execQuery(query);
    try {
      rs.beforeFirst();
      rs.last();
      count = rs.getRow();
      rs.beforeFirst();

      while( rs.next() ) {
        jLabel1.setText( "Searching Students...." + rs.getString("stlname").trim() );
      }
    }
    catch( Exception ex ) {
      String message = "Excption:  " + ex.getMessage();
      JOptionPane.showMessageDialog(
        null,
        message,
        "Error",
        JOptionPane.ERROR_MESSAGE );
    }
    String returnSped = ( "" + count );
    return returnSped;
  }

  /**
   * Runs query through dlink and stores the result in rs for the count methods. On SQLException
   * each chained exception gets its own dialog, and rs keeps the result of the previous query.
   */
  private void execQuery( String query ) {
    try {
      rs = dlink.executeQuery( query,false );
      if( rs == null )
        System.out.println( "Table not found" );
    }
    catch( SQLException e ) {
      for( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
        String message =  "SQL Exception:  " + ex.getMessage();
        JOptionPane.showMessageDialog(
          null,
          message,
          "Error",
          JOptionPane.ERROR_MESSAGE );
      }
    }
  }

  /**
   * Builds a fresh jTable2 over sidV with twelve columns in the order create_sid_vector fills each
   * row, adds it to the student dialog, hides the progress dialog and shows the student dialog. It
   * runs on sidThread.
   */
  public void student_popup() {
    headers2 = new Vector();
    headers2.addElement("Dist");
    headers2.addElement("Site");
    headers2.addElement("Last Name");
    headers2.addElement("First Name");
    headers2.addElement("Sid");
    headers2.addElement("Grade");
    headers2.addElement("Advisor");
    headers2.addElement("Eth");
    headers2.addElement("Gnd");
    headers2.addElement("ECd");
    headers2.addElement("EDate");
    headers2.addElement("LDate");

    TableModel model2 = new DefaultTableModel(sidV, headers2);
    TableSorter sorter2 = new TableSorter(model2);
    jTable2 = new JTable( sorter2 );
    sorter2.addMouseListenerToHeaderInTable( jTable2 );
    jTable2.setAutoResizeMode( jTable2.AUTO_RESIZE_OFF );
    // Adding the table to the viewport replaces the previous table as the view.
    jScrollPane2.getViewport().add( jTable2, null );

    Color blueColor = new Color( 204,255,255 );
    Color yellowColor = new Color( 250, 251, 206 );
    Color white = new Color( 255,255,255 );
    TableColumn column2 = null;
    DefaultTableCellRenderer render2[] = new DefaultTableCellRenderer[12];
    Color color2[] = { blueColor,white,yellowColor,white,blueColor,white,yellowColor,white,blueColor,white,yellowColor,white };

    for( int y=0; y<12; y++) {
      column2 = jTable2.getColumnModel().getColumn(y);
      render2[y] = new DefaultTableCellRenderer();
      render2[y].setBackground(color2[y]);
      column2.setCellRenderer(render2[y]);
    }

    // Widths in pixels: names, advisor and the two dates get 70, the sid 60, the short code
    // columns 25 to 35.
    for( int i=0; i<12; i++ ) {
      column2 = jTable2.getColumnModel().getColumn(i);
      if (i==0)
        column2.setPreferredWidth(35);
      if (i==1)
        column2.setPreferredWidth(35);
      if (i==2)
        column2.setPreferredWidth(70);
      if (i==3)
        column2.setPreferredWidth(70);
      if (i==4)
        column2.setPreferredWidth(60);
      if (i==5)
        column2.setPreferredWidth(30);
      if (i==6)
        column2.setPreferredWidth(70);
      if (i==7)
        column2.setPreferredWidth(25);
      if (i==8)
        column2.setPreferredWidth(25);
      if (i==9)
        column2.setPreferredWidth(25);
      if (i==10)
        column2.setPreferredWidth(70);
      if (i==11)
        column2.setPreferredWidth(70);
    }
    progressDialog.hide();
    sidDialog.show();
  }

  void cmdClose_actionPerformed(ActionEvent e) {
    sidDialog.hide();
  }

  /**
   * Fills sidV with one row per student behind the clicked cell, then starts sidThread to display
   * them. The totals row drops the advisor condition, the Total column drops ethnic and gender,
   * and both together keep only district, school, year, date and grade. With a special-ed or
   * non-special-ed filter each collected sid is looked up with those conditions added; with Both
   * one query returns all matching students.
   */
  public void create_sid_vector() {
    sidRowV = new Vector();
    sidV = new Vector();
    String sql = "0";
    String sidno = "0";
    if( chkSpEd.isSelected() ) {
      // One query per collected sid; a sid that does not meet the cell's conditions returns no row
      // and adds nothing.
      for( int i=0; i<spedOnlyV.size(); i++){
        if( selectedHomeroom == "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
          if( school.equals( "700" ) )
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          else
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
        }
        else {
          if( selectedHomeroom == "zzTotals" ) {
            if( school.equals( "700" ) )
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            else
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          }
          else {
            if( selectedHomeroom != "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            }
            else {
              if( school.equals( "700" ) )
                sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
              else
                sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+spedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            }
          }
        }
        get_Connection();

        try {
          results = dlink.executeQuery( sql ,false);
          // last() moves onto the row when the sid matched; with no row the reads below throw, the
          // row stays empty and nothing is added for this sid.
          results.last();
          try {
            try {
              sidno = results.getString("stsidno");
              if( sidno!=null || sidno!="") {
                sidRowV.addElement( results.getString("stdistrict").trim() );
                sidRowV.addElement( results.getString("stschool").trim() );
                String lname = results.getString("stlname").trim();
                jLabel1.setText( lname );
                // Names and advisors longer than 12 characters are cut to their first 11, so a
                // 14-character surname shows 11 characters.
                if( lname.length() > 12 )
                  lname = lname.substring( 0, 11 );
                sidRowV.addElement( lname );
                String fname = results.getString("stfname").trim();
                if( fname.length() > 12 )
                  fname = fname.substring( 0, 11 );
                sidRowV.addElement( fname );
                sidRowV.addElement( results.getString("stsidno").trim() );
                sidRowV.addElement( results.getString("stgrade").trim() );
                String homeroom = results.getString("stadvisor").trim();
                if( homeroom.length() > 12 )
                  homeroom = homeroom.substring( 0, 11 );
                sidRowV.addElement( homeroom );
                sidRowV.addElement( results.getString("stethnic").trim() );
                sidRowV.addElement( results.getString("stgender") );
                sidRowV.addElement( results.getString("stecode").trim() );
                // getDate returns null for a null column, so an open enrolment shows an empty date
                // cell.
                sidRowV.addElement( results.getDate("stedate") );
                sidRowV.addElement( results.getDate("stldate") );
              }
            }
            catch( NullPointerException npe ) {
              System.err.println("sidv "+npe);
            }
          }
          catch ( Exception io ) {
            System.err.println( "sidV "+io );
          }
          // Only rows that received data are kept; sidRowV is then replaced rather than cleared
          // because sidV still holds the old Vector.
          if(sidRowV.size() != 0) {
            sidV.addElement( sidRowV );
          }
          sidRowV = new Vector(1,1);
          results.close();
        }
        catch ( SQLException sqle ) {
          System.err.println( "line 1446 "+sqle );
        }
      }
      // A sid usually appears several times in spedOnlyV, once per count query that included it,
      // so identical rows are removed: walking from the end, a row is dropped when an equal one
      // appears earlier. Vector equality compares element by element, so [A, B, A] becomes [A, B].
      for(int c=sidV.size()-1;c>0;c--) {
        if( sidV.indexOf( sidV.elementAt(c) ) < c )
          sidV.removeElementAt(c);
      }
    }
    // Same lookup as above over nonSpedOnlyV.
    if( chkNonSpEd.isSelected() ) {
      for( int i=0; i<nonSpedOnlyV.size(); i++ ) {
        if( selectedHomeroom == "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
          if( school.equals( "700" ) )
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          else
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
        }
        else {
          if( selectedHomeroom == "zzTotals" ) {
            if( school.equals( "700" ) )
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            else
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          }
          else {
            if( selectedHomeroom != "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            }
            else {
              if( school.equals( "700" ) )
                sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
              else
                sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and (stsidno ='"+nonSpedOnlyV.elementAt( i )+"') and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            }
          }
        }
        get_Connection();
        try {
          results = dlink.executeQuery( sql ,false);
          // first() moves onto the single matching row, if any; an unmatched sid leaves the row
          // empty as in the special-ed branch.
          results.first();
          try {
            try {
              sidno = results.getString("stsidno");
              if( sidno!=null || sidno!="") {
                sidRowV.addElement( results.getString("stdistrict").trim() );
                sidRowV.addElement( results.getString("stschool").trim() );
                String lname = results.getString("stlname").trim();
                jLabel1.setText( lname );
                if( lname.length() > 12 )
                  lname = lname.substring( 0, 11 );
                sidRowV.addElement( lname );
                String fname = results.getString("stfname").trim();
                if( fname.length() > 12 )
                  fname = fname.substring( 0, 11 );
                sidRowV.addElement( fname );
                sidRowV.addElement( results.getString("stsidno").trim() );
                sidRowV.addElement( results.getString("stgrade").trim() );
                String homeroom = results.getString("stadvisor").trim();
                if( homeroom.length() > 12 )
                  homeroom = homeroom.substring( 0, 11 );
                sidRowV.addElement( homeroom );
                sidRowV.addElement( results.getString("stethnic").trim() );
                sidRowV.addElement( results.getString("stgender") );
                sidRowV.addElement( results.getString("stecode").trim() );
                sidRowV.addElement( results.getDate("stedate") );
                sidRowV.addElement( results.getDate("stldate") );
              }
            }
            catch( NullPointerException npe ) {
              System.err.println("sidv "+npe);
            }
          }
          catch ( Exception io ) {
            System.err.println( "sidV "+io );
          }
          if(sidRowV.size() != 0) {
            sidV.addElement( sidRowV );
          }
          sidRowV = new Vector(1,1);
          results.close();
        }
        catch ( SQLException sqle ) {
          System.err.println( "line 1446 "+sqle );
        }
      }
      // Removes repeated rows the same way as in the special-ed branch.
      for(int c=sidV.size()-1;c>0;c--) {
        if( sidV.indexOf( sidV.elementAt(c) ) < c )
          sidV.removeElementAt(c);
      }
    }
    // With Both no sid list is used; one query returns every matching student.
    if( chkBoth.isSelected() ){
      if( selectedHomeroom == "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
        if( school.equals( "700" ) )
          sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
        else
          sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (stadvisor is not null) and (styear ='"+year+"')  and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
      }
      else {
        if( selectedHomeroom == "zzTotals" ) {
          if( school.equals( "700" ) )
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          else
            sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"')  and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
        }
        else {
          if( selectedHomeroom != "zzTotals" && selectedEthnic.trim().equals( "T" ) ) {
            if( school.equals( "700" ) )
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            else
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          }
          else {
            if( school.equals( "700" ) )
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
            else
              sql = "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, stadvisor, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='"+district+"') and (stschool ='"+school+"') and (styear ='"+year+"') and (stadvisor ='"+selectedHomeroom+"') and (stethnic ='"+selectedEthnic+"') and (stgender ='"+selectedGender+"') and (stedate <='"+AsOfDate+"' or stedate is null) and (stldate >'"+AsOfDate+"' or stldate is null) and to_number (stgrade, '00') >='"+gradeFrom+"' and to_number (stgrade, '00') <='"+gradeTo+"'";
          }
        }
      }
      get_Connection();

      try {
        results = dlink.executeQuery( sql ,false);
        // the first pass reads before the first row and adds an empty row, removed below
        do{
          try {
            try {
              sidRowV.addElement( results.getString("stdistrict") );
              sidRowV.addElement( results.getString("stschool") );
              String lname = results.getString("stlname").trim();
              jLabel1.setText( lname );
              if( lname.length() > 12 )
                lname = lname.substring( 0, 11 );
              sidRowV.addElement( lname );
              String fname = results.getString("stfname").trim();
              if( fname.length() > 12 )
                fname = fname.substring( 0, 11 );
              sidRowV.addElement( fname );
              sidRowV.addElement( results.getString("stsidno") );
              sidRowV.addElement( results.getString("stgrade") );
              String homeroom = results.getString("stadvisor").trim();
              if( homeroom.length() > 12 )
                homeroom = homeroom.substring( 0, 11 );
              sidRowV.addElement( results.getString("stadvisor") );
              sidRowV.addElement( results.getString("stethnic") );
              sidRowV.addElement( results.getString("stgender") );
              sidRowV.addElement( results.getString("stecode") );
              sidRowV.addElement( results.getDate("stedate") );
              sidRowV.addElement( results.getDate("stldate") );
            }
            catch( NullPointerException npe ) {
              System.err.println("sidv "+npe);
            }
          }
          catch ( Exception io ) {
            System.err.println( "sidV "+io );
          }
          // Every pass adds its row, including the empty first one, so sidV has one more entry
          // than the result has rows.
          sidV.addElement( sidRowV );
          sidRowV = new Vector(1,1);
        } while( results.next() );
        results.close();
      }
      catch ( SQLException sqle ) {
        System.err.println( "line 1446 "+sqle );
      }
      // Drops that leading empty row.
      sidV.removeElementAt(0);
    }
    // student_popup runs after sidV is complete and shows the dialog from its own thread.
    sidThread = new Thread() {
      public void run() {
        student_popup();
      }
    };

    sidThread.start();
  }

  /**
   * Like cmdPrint_actionPerformed but for the student table: printTableOption false and
   * absoluteRows2 from jTable2, which exists only after a drill-down has built it.
   */
  void cmdPrint2_actionPerformed(ActionEvent e) {
    printTableOption = false;
    printRow = 0;
    pageIndex= 0;
    absoluteRows2 = jTable2.getRowCount();
    PrinterJob job2 = PrinterJob.getPrinterJob();
    job2.setPrintable(this);

    if (job2.printDialog()) {
      try {
        job2.print();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Builds and shows the instruction window on helpboxThread: a 15-row single-column grid of
   * labels where labels without text act as blank lines. It sits left of the setup dialog, 630
   * pixels from the right edge and 405 from the bottom.
   */
  public void help_box(){

    helpBox = new JDialog();
    GridLayout gridLayout2 = new GridLayout();
    JLabel label2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel label3 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();

    Dimension screenSize2 = Toolkit.getDefaultToolkit().getScreenSize();
    helpBox.setBounds( screenSize2.width - 630, screenSize2.height - 405, 310, 370 );
    helpBox.setForeground( new Color(250, 251, 206) );
    helpBox.setResizable( false );
    helpBox.setFont( new Font("Dialog", Font.BOLD, 10) );
    helpBox.getContentPane().setBackground( new Color(102, 153, 153) );
    helpBox.setTitle("Advisor List HelpBox");
    helpBox.getContentPane().setLayout( gridLayout2 );
    gridLayout2.setRows( 15 );
    gridLayout2.setColumns( 1 );
    // lblHeading is the field also placed in jPanel1; a Swing component has one parent, so adding
    // it here moves it out of the main frame, and its text ends as the step 1 line set below.
    lblHeading.setFont( new Font("Dialog", Font.BOLD, 10) );
    lblHeading.setForeground( new Color(250, 251, 206) );
    lblHeading.setText("To create an advisor list:");
    jLabel3.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel3.setForeground( new Color(250, 251, 206) );
    lblHeading.setFont( new Font("Dialog", Font.BOLD, 10) );
    lblHeading.setForeground( new Color(250, 251, 206) );
    lblHeading.setText("1.  Choose District, School, and Year from pulldown menus.");
    jLabel5.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel5.setForeground( new Color(250, 251, 206) );
    jLabel6.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel6.setForeground( new Color(250, 251, 206) );
    jLabel6.setText("2.  Click on blank field next to AsOfDate to activate calendar");
    jLabel7.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel7.setForeground( new Color(250, 251, 206) );
    jLabel8.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel8.setForeground( new Color(250, 251, 206) );
    jLabel8.setText("module.  Choose a AsOfDate from calendar and date will");
    jLabel9.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel9.setForeground( new Color(250, 251, 206) );
    jLabel9.setText("appear in date field.");
    jLabel10.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel10.setForeground( new Color(250, 251, 206) );
    jLabel11.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel11.setForeground( new Color(250, 251, 206) );
    jLabel11.setText("3.  Student filter.  Choose from either Special Ed Students");
    jLabel12.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel12.setForeground( new Color(250, 251, 206) );
    jLabel12.setText("Only, Non-Special Ed. Students Only, or checkbox labeled");
    jLabel13.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel13.setForeground( new Color(250, 251, 206) );
    jLabel13.setText("Both to set limits on search results.");
    jLabel14.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel14.setForeground( new Color(250, 251, 206) );
    jLabel15.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel15.setForeground( new Color(250, 251, 206) );
    jLabel15.setText("4.  Click OK to build table.");
    jLabel16.setFont( new Font("Dialog", Font.BOLD, 10) );
    jLabel16.setForeground( new Color(250, 251, 206) );

    // Labels go in reading order, one per grid row.
    helpBox.getContentPane().add( lblHeading, null );
    helpBox.getContentPane().add( jLabel3, null );
    helpBox.getContentPane().add( lblHeading, null );
    helpBox.getContentPane().add( jLabel5, null );
    helpBox.getContentPane().add( jLabel6, null );
    helpBox.getContentPane().add( jLabel8, null );
    helpBox.getContentPane().add( jLabel9, null );
    helpBox.getContentPane().add( jLabel10, null );
    helpBox.getContentPane().add( jLabel11, null );
    helpBox.getContentPane().add( jLabel12, null );
    helpBox.getContentPane().add( jLabel13, null );
    helpBox.getContentPane().add( jLabel14, null );
    helpBox.getContentPane().add( jLabel15, null );
    helpBox.getContentPane().add( jLabel16, null );
    helpBox.show();
  }

  /**
   * Opens the shared help screen under the key helphomeroomgelist.
   */
  void cmdHelp_actionPerformed( ActionEvent e) {
    new ApplicationHelpScreen("helphomeroomgelist");
  }

  /**
   * Looks up the sponsor name for the chosen school, year and district and puts it in the window
   * title; with several rows the last wins, and with none schoolName keeps its previous value. The
   * same name appears in printed page headers.
   */
  public void grab_schoolname() {

    String sql = "select distinct spname from sponsor where spschool ='"+school+"' and spyear ='"+year+"' and spdistrict = '" + district + "'";

    get_Connection();

    try {
      ResultSet results = dlink.executeQuery( sql ,false);

      while( results.next() ) {
        schoolName = results.getString("spname");
      }
      results.close();
    }
    catch ( SQLException sqle ) {
      System.err.println( sqle );
    }
    setTitle( "Advisor Gender Ethnic List          Site:  " + schoolName + "          Date:  " + dateCur + "          Version:  " + getVersion() );
  }

  /**
   * Restores saved setup selections from the first line of txt/advisorList.txt, relative to the
   * working directory, or creates the file empty if it is missing. The line is read by position:
   * characters 0-3 district, 3-6 school, 6-10 year, 10-12 and 12-14 the grade bounds, 14-24 the
   * date.
   */
  public void poll_textfile() {

    try {

      try {
        File defaultFile = new File("txt/advisorList.txt");
        if( defaultFile.exists() ) {

          FileReader input = new FileReader( defaultFile );
          BufferedReader input2 = new BufferedReader( input );
          // captureFile is appended to, not reset, so the substrings below read the first record
          // ever loaded into it.
          captureFile.append( input2.readLine() );
          input.close();
          input2.close();
          // These offsets match save_textfile only when district and school are three characters,
          // year four, each grade two and the date ten, as in a year-month-day date.
          jComboDistrict.setSelectedItem( captureFile.substring(0,3));
          jComboSchool.setSelectedItem( captureFile.substring(3,6));
          jComboYear.setSelectedItem( captureFile.substring(6,10));
          jComboGradeFrom.setSelectedItem( captureFile.substring(10,12));
          jComboGradeTo.setSelectedItem( captureFile.substring(12,14));
          dateFrom.setText( captureFile.substring(14,24));
        }
        else
          defaultFile.createNewFile();
      }
      catch (FileNotFoundException fnfe ) {
        System.err.println(fnfe);
      }
    }
    catch( IOException ex) {
      System.err.println(ex);
    }
  }

  /**
   * Writes the current setup selections as one line with no separators, in the order poll_textfile
   * reads them back, replacing any earlier file content.
   */
  public void save_textfile() {
    try {

      try {
        // FileWriter creates or truncates the file, so createNewFile below finds it already
        // present.
        FileWriter defaultFile = new FileWriter("txt/advisorList.txt");
        File defaultOutPut = new File("txt/advisorList.txt");
        defaultOutPut.createNewFile();

        PrintWriter pw = new PrintWriter(defaultFile);

        // captureFile is rebuilt from scratch so only the current selections are written.
        captureFile = new StringBuffer();

        captureFile.append(jComboDistrict.getSelectedItem().toString().trim());

        captureFile.append(jComboSchool.getSelectedItem().toString().trim());

        captureFile.append(jComboYear.getSelectedItem().toString().trim());
        captureFile.append(jComboGradeFrom.getSelectedItem().toString().trim());

        captureFile.append(jComboGradeTo.getSelectedItem().toString().trim());
        captureFile.append(dateFrom.getText());
        pw.println(captureFile);
        pw.close();
      }
      catch (FileNotFoundException fnfe ) {
        System.err.println(fnfe);
      }
    }

    catch( IOException ex) {
      System.err.println(ex);
    }
  }
  /**
   * Opens the terms window; any exception it throws is ignored.
   */
  void cmdTerms_actionPerformed(ActionEvent e) {
    try {
      new miscDoTerms();
    }
    catch ( Exception termsEx ) {}
  }

  void jButton1_actionPerformed(ActionEvent e) {

  }
}
