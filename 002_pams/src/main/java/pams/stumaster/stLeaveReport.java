/*
 * Builds a read-only table of students whose leave date falls in a chosen range, limited by
 * district, optional school, year, grade range and a set of checked leave codes. The constructor
 * passes a security check, then on the event thread builds the frame and opens the Setup dialog,
 * which restores saved choices from per-user preferences (or a properties file, or defaults) into
 * the outer fields. Pressing OK in Setup writes those fields back to preferences and calls begin,
 * which runs loadStudents on a new thread to query the database, keep rows whose leave code is
 * checked, append a TOTAL row and swap the sorter's model. The outer fields for district, school,
 * year, date and grade bounds, the code strings and the checkbox arrays are the state Setup and
 * the loader share, and the continu flag lets a window close end the row loop early. Pressing on a
 * Name cell opens that student's demographic view.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * The frame is its own listener: actionPerformed handles the four bottom buttons and mousePressed
 * handles presses on the table, so both dispatch by comparing the event source with stored
 * component references.
 */
public class stLeaveReport extends JFrame implements MouseListener, ActionListener
{
  private Master master;

  /**
   * Query inputs shared with Setup: district, school and year first come from the security info in
   * the constructor and are later overwritten by saveSetup; dateFrom and dateTo are MM-dd-yyyy
   * text, gdFrom and gdThru are grade strings such as "-1" or "05", and leaveCodes and entryCodes
   * are space-separated lists of the first token of each checked box, each followed by a space,
   * for example "AB CD ".
   */
  private String district, year, Permit, gdFrom, gdThru, districtName, schoolName, school, dateFrom, dateTo, leaveCodes, entryCodes;

  /**
   * Built by Setup.initCheck before any load; getFullECode and getFullLCode read their labels, so
   * loadStudents relies on both arrays existing.
   */
  private JCheckBox[] entryCheck, leaveCheck;
  /**
   * Restored from preferences and saved back; in the shown code it only sets and reads
   * reverseCheckBox.
   */
  private boolean reverse;
  private String query;
  private PreparedStatement atndPS;
  private boolean hasKP;
  /**
   * Chooses the sort after a load: true sorts on column 0 (School), false on column 1 (GD); it
   * defaults to true when no saved value exists.
   */
  private boolean schoolOrder = true;

  /**
   * Shown in both window titles, in the Setup notice box and in the printed header.
   */
  public static final String VERSION = "v07.30.2014 QRT";

  private secadd sec;
  private int tanfTotal, pkTotal, la4Total, flTotal, rlTotal, fpTotal, milTotal;
  private DecimalFormat df = new DecimalFormat( ".00" );
  private JTextField newFeeText;
  private JButton newFeeButton;

  private Container con;
  private List distinctFees;
  private Vector data;
  /**
   * Cleared when the window is closing so the background row loop in loadStudents stops; begin
   * sets it back to true before each load.
   */
  private boolean continu = true;
  private JTable table;
  private TableSorter sort;
  /**
   * studentHead and studentTips are parallel: index i holds the header and the tooltip of column
   * i, and studentFormat reads the tooltip by column index.
   */
  private static Vector studentHead = new Vector();
  private static Vector studentTips = new Vector();
  private Map valueMap;
  private static int numColumns = 0;
  private PreparedStatement determineFreePS;
  private PreparedStatement [] setFeePS;
  private JPanel buttonBar;
  private JButton quitButton, setupButton, printButton, termsButton, hideButton;
  private static int numFees;
  private static int TOTAL_COL;
  private DataLink dlink = null;

/**
 * Rebuilt by readSetup and saveSetup with a key made of the security district, school and login
 * plus this report's name, so saved choices are per user.
 */
private miscPreferences myPreferences;

 /**
  * Header order here fixes the column order; loadStudents adds row values in this same order,
  * studentWidths lists widths in this order, and table_mouseClicked reads the student id from
  * index 3 (Sidno).
  */
 static
    {
      studentHead.add( "School" ); studentTips.add( "School Number" );
      studentHead.add( "GD" ); studentTips.add( "Grade" );
      studentHead.add( "Name" ); studentTips.add( "Name of student" );
      studentHead.add( "Sidno" ); studentTips.add( "Student Identification Number" );
      studentHead.add( "Ethnic" ); studentTips.add( "Ethnic" );
      studentHead.add( "Sex" ); studentTips.add( "Sex" );
      studentHead.add( "Homeroom" ); studentTips.add( "Homeroom Teacher" );
      studentHead.add( "Enter Code" ); studentTips.add( "Enter Code" );
      studentHead.add( "Enter Date" ); studentTips.add( "Enter Date" );
      studentHead.add( "Leave Code" ); studentTips.add( "Leave Code" );
      studentHead.add( "Leave Date" ); studentTips.add( "Leave Date" );
      studentHead.add( "Lu Cd" ); studentTips.add( "Lunch Code" );
      studentHead.add( "Locker #" ); studentTips.add( "Locker Number" );
    }

  /**
   * One preferred width per header, thirteen in all; studentFormat indexes this array by column,
   * so the count must match studentHead.
   */
  private static int[] studentWidths = new int [] {
     50,
     35,
    100,
     60,
     45,
     45,
     70,
    225,
     70,
    225,
     70,
     40,
     60 };

  private static int[] studentDemoWidths;

   /**
    * Lunch-code lookup created in each loadStudents run as of the report's start date; it is also
    * handed to stDemographic, so it stays null until a load has run.
    */
   isInCodeStore inLunch = null;

  /**
   * Constructor: the whole frame is built only if checkSecurity returns true; on a denial it
   * returns early and nothing is shown.
   */
  public stLeaveReport( Master m )
     {
       master = m;  // save the caller
       dlink = new DataLink(master); // local databaselink

       // checkSecurity works on this array in place; entries 0 to 2 are read back below as
       // district, school and year, so it must fill them, because district and year are still null
       // when the array is built and toString on a null entry would throw.
       Object[] info = { district, m.getSchool(), year, Permit, sec, new Boolean(true) };
       boolean b = scUtility.checkSecurity( master, "Stu Master", "Leave Report", true, info );
       if( !b )
         return;

       district = info[0].toString();
       school = info[1].toString();
       year = info[2].toString();

       // Frame and dialog are built on the event thread; any exception from init or showSetup is
       // shown through error instead of escaping.
       SwingUtilities.invokeLater(
            new Runnable()
              {
                public void run()
                  {
                    // init builds the frame before showSetup opens the non-modal dialog; the size
                    // is set again afterwards so the frame ends at 800 by 570 whatever initTable
                    // set.
                    try { init(); showSetup(); setSize(800,570); repaint(); validate(); }
                    catch( Exception e ) { stLeaveReport.this.error( e ); }
                  }
              } );
     }

  /**
   * Assembles the window: a scroll pane with the table in the centre and the button bar at the
   * bottom, then makes the frame visible.
   */
  public void init( )
    {
      // Closing only flips continu so a running load stops reading rows; the frame itself is not
      // disposed here.
      this.addWindowListener(
          new WindowAdapter()
            {
              public void windowClosing( WindowEvent e )
                {
                  continu = false;
                }
             } );
      con = getContentPane();
      setSize( 800, 570 );
      setTitle( "Drop Report                      DST:" +  district + "            " + VERSION + "    pams.atnd.stLeaveReport" );
      // initButtons runs twice; each call makes a new bar and new buttons, and the buttonBar
      // placed in the South region is the one from the second call.
      initButtons();
      initTable();
      initButtons();

      // The table is wrapped in a new scroll pane for the Center region of the border layout.
      con.setLayout( new BorderLayout(2,2));
      JScrollPane scroll = new JScrollPane( table );
      con.add( scroll,"Center" );
      con.add( buttonBar, "South" );
      show();
      } // init

  /**
   * Every button reports to actionPerformed on this frame, which matches the source against these
   * fields; the bar shows them in the order setup, print, terms, quit.
   */
  private void initButtons()
    {
      buttonBar = new JPanel( new FlowLayout() );
      buttonBar.setBackground( scUtility.yellowColor );

      quitButton = new stButton( "QUIT", "Exit program" );
      setupButton = new stButton( "SETUP", "Access setup" );
      printButton = new stButton( "PRINT", "Print report" );
      termsButton = new stButton( "TERMS", "Terms of usage" );

      quitButton.addActionListener( this );
      setupButton.addActionListener( this );
      printButton.addActionListener( this );
      termsButton.addActionListener( this );

      buttonBar.add( setupButton );
      buttonBar.add( printButton );
      buttonBar.add( termsButton );
      buttonBar.add( quitButton );
    }

  /**
   * Setup makes itself visible in its constructor and is non-modal, so this returns at once and
   * the report is started later by the dialog's OK button.
   */
  public void showSetup()
    {
      new Setup();
      setTitle( "Drop Report                      DST:" +  district + "            " + VERSION + "    pams.stumaster.stLeaveReport" );
    }

  /**
   * Starts the table with a placeholder model of one blank row; DefaultTableModel fits each row to
   * the thirteen header columns, so the thirty blank cells are cut to thirteen.
   */
  private void initTable()
    {
      Vector data = new Vector();
      Vector row = new Vector();
      for( int i = 0; i < 30; i++ )
        row.add( "" );
      data.add( row );
      DefaultTableModel mod = new DefaultTableModel( data, studentHead );
      // The JTable is bound to this TableSorter for good; later loads replace only the sorter's
      // inner model through sort.setModel.
      sort = new TableSorter( mod );
      table = new JTable( sort )
        {
          // No cell can be edited, so the table is view-only.
          public boolean isCellEditable( int row, int col )
            { return false; }

          protected JTableHeader createDefaultTableHeader()
              {
          return new miscGroupableTableHeader( columnModel );
              }
        };

      // Release on the table only reads the selection; the demographic view is opened from
      // mousePressed.
      table.addMouseListener(
           new MouseAdapter()
        {
          public void mouseReleased( MouseEvent e )
            {
            table_mouseReleased();
        }
        }
        );

      ExcelAdapter myAd = new ExcelAdapter(table);       // ctrl-c and ctrl-v
      TableColumnModel colModel = table.getColumnModel();
      JScrollPane scroll = new JScrollPane( table );
      getContentPane().add( scroll );
      setSize( 400, 120 );
      // Registers the frame itself too, so presses on the table reach mousePressed and
      // table_mouseClicked.
      table.addMouseListener( this );
      // Clicking a header sorts by that column through the sorter.
      sort.addMouseListenerToHeaderInTable( table );
      // With auto-resize off, the widths from studentWidths are kept and the table scrolls
      // sideways when wider than the window.
      table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
      studentFormat();
    }

  /**
   * Gives each column a fresh renderer with its tooltip and its preferred width, indexed by column
   * position; begin calls it again after each load so columns get their formatting back once the
   * model is replaced.
   */
  private void studentFormat()
    {
      TableColumnModel tcm = table.getColumnModel();
      int size = tcm.getColumnCount();
      for( int i = 0; i < size; i++ )
        {
          TableColumn tc = tcm.getColumn( i );
          DefaultTableCellRenderer r = new DefaultTableCellRenderer();
          r.setToolTipText( (String) studentTips.get( i ) );
          tc.setPreferredWidth( studentWidths[i] );
          tc.setCellRenderer( r );
        }
    }

  private void table_mouseReleased()
        {
        int row = table.getSelectedRow();
        int col = table.getSelectedColumn();
    }

  /**
   * Starts a load off the event thread: continu is reset and a new data vector made, then the
   * worker runs loadStudents, formats the columns and sorts; the format and sort steps run even
   * when loadStudents threw.
   */
  public void begin()
    {
      System.out.println( "Beginning" );
      continu = true;
      data = new Vector();
      new Thread()
        {
          public void run()
            {
              try { loadStudents(); }
              catch( Exception e )
        {
          stLeaveReport.this.error( e );
        }

              studentFormat();
              // School order sorts on column 0, otherwise on column 1 (GD).
              if( schoolOrder )
                sort.sortByColumn( 0 );
              else
                sort.sortByColumn( 1 );
            }
        }.start();
     } // begin

  /**
   * Maps the first character of the ethnic code to a label: a null or blank code gives a single
   * space, an unlisted first character gives "??"; for example "2" gives "Hispanic" and "9" gives
   * "??".
   */
  private String eth( String code )
    {
      if( code == null || code.trim().length() == 0 )
        return( " " );
      if( code.charAt(0) == '0' ) return( "White" );
      else if( code.charAt(0) == '1' ) return( "Black" );
      else if( code.charAt(0) == '2' ) return( "Hispanic" );
      else if( code.charAt(0) == '3' ) return( "Asian" );
      else if( code.charAt(0) == '4' ) return( "Indian" );
      return( "??" );
    }

  private String sex( String cd )
    {
      // Trims the code and treats null as empty; only "M" in either case gives "Male", so null,
      // blank or any other value gives "Female", for example " m " gives "Male" and "" gives
      // "Female".
      cd = cd != null ? cd.trim() : "";
      if( cd.equalsIgnoreCase( "M" ) )
        return( "Male" );
      return( "Female" );
    }

  /**
   * Runs the leave query for the chosen filters, turns each row into display strings, keeps rows
   * whose leave code is in leaveCodes, adds a TOTAL row and installs the result as the table's
   * model.
   */
  private void loadStudents()
    throws Exception
    {
    // PostgreSQL DISTINCT ON keeps one row per grade, last name and first name, the first under
    // the ORDER BY that starts with the same columns; two students in the same grade with the same
    // first and last name appear as a single row.
    query = "select distinct on( stgrade, stlname, stfname ) stgender, stethnic, sthomeroom, stedate, stecode, stldate,  stlcode, stlname, stmidname, stfname, stgrade, stschool, stsidno, stlockernum  from stu0001 where stdistrict=? and ";

    // A school value of "700" drops the school filter and its placeholder, so every school in the
    // district is listed.
    boolean oneSchool = !school.equals("700");
    if( oneSchool )
           query += " stschool = ? and ";

    // The leave-date range is half-open: from dateFrom inclusive up to dateTo exclusive, so with
    // dateTo "06-01-2006" a leave on 05-31-2006 is listed and one on 06-01-2006 is not. Grades are
    // compared as numbers after to_number with pattern '00', inclusive at both ends.
    query+= " styear=? and " +
             "( stldate >= to_date(?,'MM-dd-yyyy') " +
             "and stldate < to_date(?,'MM-dd-yyyy')   ) and " +
             "( to_number(stgrade,'00') >= cast(? as numeric) " +
             "and to_number(stgrade,'00') <= cast(? as numeric) ) " +
             " order by stgrade, stlname, stfname ";

    System.out.println(query);
    PreparedStatement ps = Master.getConnection().prepareStatement( query,
                             ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    // The running index keeps the placeholders aligned with or without the school filter: with one
    // school, year is parameter 3; for all schools it is parameter 2.
    int p = 1;
    ps.setString( p++, district );
    if( oneSchool )
      ps.setString( p++, school );
    ps.setString( p++, year );
    ps.setString( p++, dateFrom );
    ps.setString( p++, dateTo );
    ps.setString( p++, gdFrom );
    ps.setString( p++, gdThru );
    ResultSet rs = ps.executeQuery();

    // Counts rows by jumping to the last one and rewinding, which needs the scroll-insensitive
    // result set, so the progress dialog knows its maximum.
    rs.last(); int count = rs.getRow(); rs.beforeFirst();
    scUtility.ProgressDialog dlg = new scUtility.ProgressDialog( this, count, "Please Wait..." );
    dlg.show();
    int counter = 0;
    int total = 0;
    String sidno;

    // The lunch store is built as of the start date; text that does not parse as MM-dd-yyyy, such
    // as an empty field, falls back to the current date.
    Date asofDate = null;
    try {  SimpleDateFormat sdf = new SimpleDateFormat( "MM-dd-yyyy" );
           asofDate = sdf.parse( dateFrom );
      }
    catch( Exception e ){ asofDate = new java.util.Date(); }

           inLunch = new isInCodeStore( asofDate, Master.getConnection(), district, "LUNCH","" );

    // Stops at the last row or as soon as the window is closing; rows already collected are kept
    // and the TOTAL row is still appended.
    while( rs.next() && continu )
       {
         dlg.setValue( counter++ );
         dlg.setText( "Processing..." );
         // String.valueOf turns a SQL null into the text "null", which is then blanked; a stored
         // value of literally "null" is blanked the same way.
         sidno = String.valueOf( rs.getString ( "stsidno" ) ).trim();
         if( sidno.equals( "null" ) )
             sidno = "";
         String lname = String.valueOf( rs.getString ( "stlname" ) ).trim();
         if( lname.equals( "null" ) )
             lname = "";
         String fname = String.valueOf( rs.getString ( "stfname" ) ).trim();
         if( fname.equals( "null" ) )
             fname = "";
         String midname = String.valueOf( rs.getString ( "stmidname" ) ).trim();
         if( midname.equals( "null" ) )
             midname = "";
         String school = String.valueOf( rs.getString ( "stschool" ) ).trim();
         if( school.equals( "null" ) )
             school = "";
         String grade = String.valueOf( rs.getString ( "stgrade" ) ).trim();
         if( grade.equals( "null" ) )
             grade = "";
         String hr = String.valueOf( rs.getString ( "sthomeroom" ) ).trim();
         if( hr.equals( "null" ) )
             hr = "";
         String eth = eth( rs.getString( "stethnic" ));
         String sex = sex( rs.getString( "stgender" ));
         String lcode = String.valueOf( rs.getString ( "stlcode" ) ).trim();
         if( lcode.equals( "null" ) )
             lcode = "";
         // Replaces the bare code with the matching checkbox label, cut to 43 characters to fit
         // the column.
         String fullLcode = getFullLCode( lcode );
         if( fullLcode.length() > 43 )
             fullLcode = fullLcode.substring( 0, 43 );
         String ldate = String.valueOf( rs.getString ( "stldate" ) ).trim();
         if( ldate.equals( "null" ) )
             ldate = "";
         String ecode = String.valueOf( rs.getString ( "stecode" ) ).trim();
         if( ecode.equals( "null" ) )
             ecode = "";
         String fullEcode = getFullECode( ecode );
         if( fullEcode.length() > 43 )
             fullEcode = fullEcode.substring( 0, 43 );
         String edate = String.valueOf( rs.getString ( "stedate" ) ).trim();
         if( edate.equals( "null" ) )
             edate = "";
         // A lunch code that comes back as "null" or empty is shown as LU3.
         String lunch = inLunch.getCode( sidno );
         if( lunch.equals( "null" ) )
             lunch = "LU3";
         if( lunch.equals( "" ) )
             lunch = "LU3";

         String locker = String.valueOf( rs.getString ( "stlockernum" ) ).trim();
         if( locker.equals( "null" ) )
             locker = "";

         // Non-blank dates are rewritten from the database's year-first text to
         // month-day-two-digit-year by format.
         if( !ldate.equals( "" ) )
            ldate = format( ldate );

         if( !edate.equals( "" ) )
            edate = format( edate );

          if( midname == null )
              midname = "";

          // Only the middle initial is kept; midname can't be null here because String.valueOf
          // already turned null into text.
          if( midname.length() > 0 )
              midname = midname.substring( 0, 1 );

         // Builds "LAST, FIRST M"; with no middle name the result ends in a trailing space.
         String name = lname.trim() + ", " + fname + " " + midname;

          // Qualify based upon leaveCodes included in list
          boolean found = false;

          // First we need to validate the current leave code against
          // the included codes in the check box
          int size3 = scUtility.countTokens( leaveCodes, " " );

          // A row is kept only if its leave code equals one of the space-separated tokens in
          // leaveCodes; a student whose code is not checked is neither shown nor counted in the
          // total.
          for( int i = 0; i < size3; i++ )
            {
              String tok = scUtility.getToken( leaveCodes, " ", i );
              if( tok.equals( lcode ) )
                {
                  found = true;
                  break;
                    }
              }

             if( found )
               {
                 // Values go in the column order set by studentHead.
                 Vector row = new Vector();
                 row.add( school );
                 row.add( grade );
                 row.add( name );
                 row.add( sidno );
                 row.add( eth );
                 row.add( sex );
                 row.add( hr );
                 row.add( fullEcode );
                 row.add( edate );
                 row.add( fullLcode );
                 row.add( ldate );
                 row.add( lunch );
                 row.add( locker );
                 data.add( row );
                 total++;
               }

         } // while students

      // Totaling Line

      Vector row = new Vector();
      // Summary row: "TOTAL" sits in the School column and the count of kept students in the GD
      // column; the twenty blanks are cut to the thirteen header columns by the model.
      row.add( "TOTAL" );

      row.add( total + "" );

      for( int i = 0; i < 20; i++ )
        row.add( "" );
      data.add( row );

      dlg.dispose();
      rs.close();
      ps.close();
      // Swaps the sorter's inner model so the existing JTable, header and listeners stay in place.
      DefaultTableModel model = new DefaultTableModel( data, studentHead );
      sort.setModel( model );
      table.revalidate();
    }

    /**
     * Linear search of the entry-code boxes for one whose first space-separated token equals the
     * code; returns that full label, or the bare code when none matches, for example an empty
     * code.
     */
    private String getFullECode( String code )
      {
      int size = this.entryCheck.length;

      for( int i = 0; i < size; i++ )
        {
          String cd = entryCheck[i].getText();
          if( scUtility.getToken( cd, " ", 0 ).equals( code ) )
            return( cd );
        }
      return( code );
    }

    /**
     * Same search over the leave-code boxes; the first matching label wins, and an unmatched code
     * comes back unchanged.
     */
    private String getFullLCode( String code )
      {
      int size = this.leaveCheck.length;

      for( int i = 0; i < size; i++ )
        {
          String cd = leaveCheck[i].getText();
          if( scUtility.getToken( cd, " ", 0 ).equals( code ) )
            return( cd );
        }
      return( code );
    }



    /**
     * Works by fixed positions, so the input must be at least 8 characters long or substring
     * throws; with "1997-09-11" the pieces are year "97", month "09" and day "11".
     */
    private String format( String d )
      {
      // Convert 1997-09-11 to 09-11-97
      String yr = d.substring( 2, 4 );
      String m = d.substring( 5, 7 );
      String da = d.substring( 8 );
      return( m + "-" + da + "-" + yr );
    }

  /**
   * Logs the exception through scUtility.info, then shows its full stack trace in a 600-wide text
   * window titled Error.
   */
  public void error( Exception ex )
    {
      StringWriter sw = new StringWriter();
      scUtility.info( "Uncaught Error:" + ex );
      PrintWriter pw = new PrintWriter( sw );
      ex.printStackTrace( pw );
      scUtility.textPane( this, sw.getBuffer().toString(), 600, "Error", true );
    } // error

  /**
   * Dispatches on the button that fired; any exception is only printed to the console.
   */
  public void actionPerformed( ActionEvent e )
    {
      try
        {
          Object o = e.getSource();
          if( o == printButton )
            {
              print();
            }
          else if( o == setupButton )
            showSetup();
          else if( o == termsButton )
            new miscDoTerms();
          else if( o == quitButton )
            {
              dispose();
            }
        } // try
      catch( Exception ex )
        {
          ex.printStackTrace();
        }
    } // actionPerformed

  /**
   * Hands the on-screen table and fixed header texts to miscPrintJasperReport; the created object
   * is not kept, so all printing work happens in its constructor.
   */
  private void print()
    {
      System.out.println( "Printing" );
      String title;
      title = "Leave Report";
      String subheader = "Dashboard: Student Overview";

      String topleft1, topleft2, topleft3;
      topleft1 = "Dist: " + district;
      topleft2 = "School: " + school;
      topleft3 = "Year: " + year;

      String topright2, topright3;
      topright2 = VERSION;
      topright3 = "";

      String bottomleft1, bottomleft2, bottomright1;
      bottomleft1 = "";
      bottomleft2 = "";
      bottomright1 = "";

      miscPrintJasperReport ml = new miscPrintJasperReport( table, 1,
                                               title, subheader,
                                               topleft1, topleft2, topleft3,
                                               topright2, topright3,
                                               bottomleft1, bottomleft2,
                                               bottomright1,
                                               7, 7);
    }

  /**
   * Release events need no action; the table's release is handled by the anonymous listener in
   * initTable.
   */
  public void mouseReleased( MouseEvent e )
    {
      try
        {
          Object  o = e.getSource();
          if( o == table )
            {
            }
        } // try
      catch( Exception ex ) { error( ex ); }
    } // mouseReleased

  /**
   * A press on the table goes to table_mouseClicked; any exception is shown through error.
   */
  public void mousePressed( MouseEvent e )
    {
      try
        {
          Object  o = e.getSource();
          if( o == table )
            {
            table_mouseClicked();
            }
         }
      catch( Exception ex ) { error( ex ); }
    }

  public void mouseClicked( MouseEvent e )
    { }

  public void mouseEntered( MouseEvent e )
    { }

  public void mouseExited( MouseEvent e )
    { }

    /**
     * Opens the demographic window for the student in the selected row when the selected column's
     * name is Name; with no selected row the index is -1 and the resulting exception reaches error
     * through mousePressed.
     */
    public void table_mouseClicked()
      {
      int row = table.getSelectedRow();
      int col = table.getSelectedColumn();
      String colName = table.getColumnName( col );
      if( colName.equalsIgnoreCase( "Name" ) )
        {
          // Reuses the lunch store from the last load and the frame's district, school and year;
          // with all schools chosen, school is still "700".
          stDemographic s = new stDemographic( master, inLunch );
          String sidno = (String) table.getValueAt( row, 3 );
          s.showDemo( district, school, year, sidno );
          s.show();
        }
    }

  /**
   * Setup dialog: restores saved choices into its widgets, lets the user change filters and
   * checked leave codes, then on OK copies everything into the outer frame's fields, saves it and
   * starts the load.
   */
  class Setup  extends JDialog
    {
      private JComboBox districtCombo,yearCombo,gdFromCombo,gdThruCombo,schoolCombo;
      private JRadioButton schoolRadio, alphaRadio;
      private JButton okButton, cancelButton,unselectButton,selectButton,unselectDButton,selectDButton;
      private JCheckBox reverseCheckBox;
      private Container c;
      private Properties properties = new Properties();
      private JTextField dateFromText, dateToText, codeText;
      private JPanel codePanel = new JPanel( new GridLayout( 1, 1 ) );

      public Setup(  )
        {
          // Non-modal, owned by the report frame, so the frame stays usable while the dialog is
          // open.
          super( stLeaveReport.this, "Setup", false );
          try
            {
             // initCheck must come before init: init ends in readSetup, whose setCheck reads the
             // checkbox arrays, and setCombos places codePanel, which initCheck has already
             // filled.
             initCheck(); init( );
              String msg = "This program will allow the user\nto analyze the student body by\nleave code.  The leave codes have\nan E for exit or D for drop included\nin the 'codes to show' selection box.\nBy selecting only the codes containing\na 'D' will provide a drop only analysis.";
              JDialog j = scUtility.showRedBox( this, msg, VERSION );
              j.setSize( 350,200 );
              j.setLocation( 150, 370 );
              j.repaint();
              j.validate();
            }
          catch( Exception e )
            {
              e.printStackTrace();
              scUtility.error( e );
            }
          // The dialog is shown even when setup failed, with whatever parts were built.
          setVisible( true );
        } // constructor

      /**
       * Builds the code checkboxes: entry boxes start unchecked and leave boxes start checked,
       * each list is read and stripped of empty entries, and each panel holds at most 80 rows in
       * its grid; only the leave-code scroll pane is placed into codePanel.
       */
      private void initCheck()
        {
          JPanel nPanel = new JPanel( new GridLayout( 80, 1 ) );
          JPanel sPanel = new JPanel( new GridLayout( 80, 1 ) );
          JScrollPane s1 = new JScrollPane( nPanel );
          JScrollPane s2 = new JScrollPane( sPanel );
          codePanel.add( s2 );

          s1.setBorder( BorderFactory.createTitledBorder( "Entry Codes" ) );
          s2.setBorder( BorderFactory.createTitledBorder( "Leave Codes" ) );
          Vector selectACodeVector = cullEmptyCodes( scUtility.readFileVector( "[entry_codes,nullable]" ) );

          int size = selectACodeVector.size();
          entryCheck = new JCheckBox[size];
          for( int i = 0; i < size; i++ )
            {
              entryCheck[i] = new JCheckBox( (String) (selectACodeVector.get(i)) );
              nPanel.add( entryCheck[i] );
            }

          selectACodeVector = cullEmptyCodes( scUtility.readFileVector( "[leave_codes,nullable]" ) );

          size = selectACodeVector.size();
          leaveCheck = new JCheckBox[size];

          for( int i = 0; i < size; i++ )
            {
              leaveCheck[i] = new JCheckBox( (String) (selectACodeVector.get(i)), true );
              sPanel.add( leaveCheck[i] );
            }
        }

      /**
       * GraphPaperLayout splits the dialog into a 4 by 19 grid, and each Rectangle below is x, y,
       * width and height in grid cells.
       */
      private void init( )
        throws Exception
        {
          c = getContentPane();
          setTitle( "Setup" );
          setSize( 300, 520 );
          setLocation( 500, 50 );
          c.setLayout( new GraphPaperLayout( new Dimension( 4, 19 ) ));
          setLabels();
          setCombos();
          setButtons();

        } // init

      /**
       * Labels fill rows 0 to 4 of the left cells, beside the combos and date fields placed by
       * setCombos.
       */
      private void setLabels()
        {
          c.add( new JLabel( "District" ), new Rectangle( 0, 0, 2, 1 ) );
          c.add( new JLabel( "School" ), new Rectangle( 0, 1, 2, 1 ) );
          c.add( new JLabel( "Year" ), new Rectangle( 0, 2, 2, 1 ) );
          c.add( new JLabel( "Grade From" ), new Rectangle( 0, 3, 1, 1 ) );
          c.add( new JLabel( "Grade To" ), new Rectangle( 2, 3, 1, 1 ) );
          c.add( new JLabel( "Date From" ), new Rectangle( 0, 4, 1, 1 ) );
          c.add( new JLabel( "Date To" ), new Rectangle( 2, 4, 1, 1 ) );
          JLabel j = new JLabel( "Show All" );
          j.setToolTipText( "Select to show all students, absentee or not." );
        }

      /**
       * Creates the combos and date fields, restores saved values through readSetup, then attaches
       * the district and year listeners.
       */
      private void setCombos()
        throws Exception
        {
          Vector v;
          // Only district 900 may choose among all districts; any other login sees only its own
          // district, which is also written into the district field.
          if( !master.getSA().getDistrict().equals( "900" ) )
            {
              district = master.getSA().getDistrict();
              v = new Vector( 1, 1 );
              v.add( district );
            }
          else
            v = scUtility.getAllDistricts(); // all districts

          districtCombo = new PAMSComboBox( v ); // district
          v = scUtility.getAllSchools( hasKP, district, year );
          schoolCombo = new PAMSComboBox( v );
          dateFromText = new JTextField();
          // Both date fields open a date picker on mouse release, using MM-dd-yyyy, the same
          // pattern the query's to_date and the start-date parser expect.
          dateFromText.addMouseListener(
               new MouseAdapter()
                 {
                   public void mouseReleased( MouseEvent e )
                     {
                       scUtility.showDate( stLeaveReport.this, dateFromText, "MM-dd-yyyy" );
                     }
                  } );
          dateToText = new JTextField();
          dateToText.addMouseListener(
             new MouseAdapter()
               {
                 public void mouseReleased( MouseEvent e )
                   {
                     scUtility.showDate( stLeaveReport.this, dateToText, "MM-dd-yyyy" );
                   }
               } );

          codeText = new JTextField();

          codeText.addMouseListener(
               new MouseAdapter()
                 {
                   public void mouseReleased( MouseEvent e )
                     {
                       showCodeDialog();
                     }
                  } );

          v = scUtility.getYears();
          yearCombo = new PAMSComboBox( v );
          districtCombo.setToolTipText( "District number" );
          schoolCombo.setToolTipText( "School number" );
          yearCombo.setToolTipText( "Year number" );
          districtCombo.setBackground( scUtility.yellowColor );
          schoolCombo.setBackground( scUtility.yellowColor );
          yearCombo.setBackground( scUtility.yellowColor );
          // Grade list is "-1" followed by "00" to "12", fourteen entries, zero-padded so saved
          // strings such as "05" match on restore while the query compares them as numbers.
          Vector g = new Vector();
          g.add( "-1" );
          for( int i = 0; i <= 12; i++ )
            {
              String s = i < 10 ? "0" + i : "" + i;
              g.add( s );
            }

          gdFromCombo = new JComboBox( g );
          gdThruCombo = new JComboBox( g );
          schoolRadio = new JRadioButton();
          schoolRadio.setSelected( true );
          reverseCheckBox = new JCheckBox();
          alphaRadio = new JRadioButton();
          // Grouping the two radios makes choosing one clear the other; saveSetup stores whether
          // the school radio is selected as schoolOrder.
          ButtonGroup b = new ButtonGroup();
          b.add( schoolRadio );
          b.add( alphaRadio );

          // readSetup runs after every widget exists, since it sets their selections, and before
          // the listeners below are added, so restoring district and year does not trigger a
          // school-list reload.
          readSetup();

          // On a district change the first token of the chosen text becomes the district, and the
          // school list is rebuilt for that district and the current year; the year listener below
          // does the same.
          districtCombo.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                    districtName = districtCombo.getSelectedItem().toString();
                    district = scUtility.getToken( districtName, " ", 0 );
                    year = yearCombo.getSelectedItem().toString();
                    Vector v = scUtility.getAllSchools( hasKP, district, year );
                    // The school list is replaced through the model of a throwaway JComboBox, so
                    // the same combo and its position stay in the dialog.
                    schoolCombo.setModel( new JComboBox( v ).getModel() );
                  }
              } );

          yearCombo.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                    districtName = districtCombo.getSelectedItem().toString();
                    district = scUtility.getToken( districtName, " ", 0 );
                    year = yearCombo.getSelectedItem().toString();
                    Vector v = scUtility.getAllSchools( hasKP, district, year );
                    schoolCombo.setModel( new JComboBox( v ).getModel() );
                  }
              } );

          gdFromCombo.setToolTipText( "Grade From" );
          gdThruCombo.setToolTipText( "Grade Thru" );
          gdFromCombo.setBackground( scUtility.yellowColor );
          gdThruCombo.setBackground( scUtility.yellowColor );
          c.add( districtCombo, new Rectangle( 2, 0, 2, 1) );
          c.add( schoolCombo, new Rectangle( 2, 1, 2, 1) );
          c.add( yearCombo, new Rectangle( 2, 2, 2, 1) );
          c.add( gdFromCombo, new Rectangle( 1, 3, 1, 1) );
          c.add( gdThruCombo, new Rectangle( 3, 3, 1, 1) );
          c.add( dateFromText, new Rectangle( 1, 4, 1, 1 ) );
          c.add( dateToText, new Rectangle( 3, 4, 1, 1 ) );
          // The leave-code list fills rows 6 to 15 across all four columns.
          c.add( codePanel, new Rectangle( 0, 6, 4, 10 ));
          reverseCheckBox.setToolTipText( "Select to show all students, absentee or not." );
        }

      /**
       * Creates the OK, Cancel and select/unselect buttons in rows 16 to 18; addListeners must run
       * last because the buttons have to exist first.
       */
      private void setButtons()
        {
          okButton = new stButton( "OK" );
          selectButton = new stButton( "Select E Codes" );
          unselectButton = new stButton( "Unselect E Codes" );
          selectDButton = new stButton( "Select D Codes" );
          unselectDButton = new stButton( "Unselect D Codes" );
          cancelButton = new stButton( "Cancel" );
          okButton.setToolTipText( "Click to proceed" );
          cancelButton.setToolTipText( "Click to disregard" );
          selectButton.setToolTipText( "Click to select all E leave codes" );
          unselectButton.setToolTipText( "Click to unselect all E leave codes" );
          selectDButton.setToolTipText( "Click to select all D leave codes" );
          unselectDButton.setToolTipText( "Click to unselect all D leave codes" );

          c.add( selectButton, new Rectangle( 0, 16, 2, 1 ) );
          c.add( unselectButton, new Rectangle( 2, 16, 2, 1 ) );
          c.add( selectDButton, new Rectangle( 0, 17, 2, 1 ) );
          c.add( unselectDButton, new Rectangle( 2, 17, 2, 1 ) );
          c.add( okButton, new Rectangle( 0, 18, 2, 1 ) );
          c.add( cancelButton, new Rectangle( 2, 18, 2, 1 ) );
          addListeners();
        }

      /**
       * Opens a modal dialog with five combos of leave codes, preselected from leaveCodes, and on
       * OK rebuilds leaveCodes from the combos and shows it in codeText; saveSetup later rebuilds
       * leaveCodes again from the checkboxes.
       */
      private void showCodeDialog()
        {
          if( leaveCodes == null )
            leaveCodes = "";

          String selectACodeQuery =  "leave_codes,nullable";
          Vector selectACodeVector = new Vector();

          selectACodeVector = scUtility.readFileVector( "[leave_codes,nullable]" );
          if( selectACodeVector.size() > 0 )
          {
             String tempCode = "";
             for(int v=0;v<selectACodeVector.size();v++){
               tempCode = selectACodeVector.elementAt( v ).toString();
               if(tempCode == null) tempCode = "";
               tempCode = tempCode.trim(); 
               if( tempCode.equals( "" ) ) {
                 selectACodeVector.removeElementAt(v);
               }
             }
          }

          Color greenColor = scUtility.panelbg;
          Color yellowColor = scUtility.yellowColor;

          // Entry 0 becomes "00 No Selection" and the last entry is dropped, so the list keeps its
          // size; index 0 means "none" in every combo below.
          selectACodeVector.insertElementAt( "00 No Selection", 0 );
          selectACodeVector.remove( selectACodeVector.size() - 1 );


          // Assign any preselected values.
          int size2 = scUtility.countTokens( leaveCodes, " " );
          int u=0;
          int size = selectACodeVector.size();
          PAMSComboBox absenceA = new PAMSComboBox( selectACodeVector );

          if( size2 > u )
            {
              String s = scUtility.getToken( leaveCodes, " ", u++ );
              for( int j = 0; j < size; j++ )
                {
                  String s2 = selectACodeVector.get( j ).toString().substring( 0, 2 );
                  if( s2.equals( s ) && j != 0 )
                    {
                      absenceA.setSelectedIndex( j );
                      break;
                    }
                }
            }
          absenceA.setBackground( greenColor );
          absenceA.setForeground( yellowColor );
          absenceA.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
          absenceA.setFont( new Font( "Sans-Serif", Font.BOLD, 10 ) );


          PAMSComboBox absenceB = new PAMSComboBox( selectACodeVector );
          if( size2 > u )
            {
              String s = scUtility.getToken( leaveCodes, " ", u++ );
              for( int j = 0; j < size; j++ )
                {
                  String s2 = selectACodeVector.get( j ).toString().substring( 0, 2 );
                  if( s2.equals( s ) && j != 0 )
                    {
                      absenceB.setSelectedIndex( j );
                      break;
                    }
                }
            }
          absenceB.setBackground( greenColor );
          absenceB.setForeground( yellowColor );
          absenceB.setFont( new Font( "Sans-Serif", Font.BOLD, 10 ) );
          absenceB.setToolTipText( "Select Absence Codes To Be Skipped For Report" );

          PAMSComboBox absenceC = new PAMSComboBox( selectACodeVector );
          if( size2 > u )
            {
              String s = scUtility.getToken( leaveCodes, " ", u++ );
              for( int j = 0; j < size; j++ )
                {
                  String s2 = selectACodeVector.get( j ).toString().substring( 0, 2 );
                  if( s2.equals( s ) && j != 0 )
                    {
                      absenceC.setSelectedIndex( j );
                      break;
                    }
                }
            }
          absenceC.setBackground( greenColor );
          absenceC.setForeground( yellowColor );
          absenceC.setFont( new Font( "Sans-Serif", Font.BOLD, 10 ) );
          absenceC.setToolTipText( "Select Absence Codes To Be Skipped For Report" );

          PAMSComboBox absenceD = new PAMSComboBox( selectACodeVector );
          if( size2 > u )
            {
              String s = scUtility.getToken( leaveCodes, " ", u++ );
              for( int j = 0; j < size; j++ )
                {
                  String s2 = selectACodeVector.get( j ).toString().substring( 0, 2 );
                  if( s2.equals( s ) && j != 0 )
                    {
                      absenceD.setSelectedIndex( j );
                      break;
                    }
                }
            }
          absenceD.setBackground( greenColor );
          absenceD.setForeground( yellowColor );
          absenceD.setFont( new Font( "Sans-Serif", Font.BOLD, 10 ) );
          absenceD.setToolTipText( "Select Absence Codes To Be Skipped For Report" );

          PAMSComboBox absenceE = new PAMSComboBox( selectACodeVector );
          if( size2 > u )
            {
              String s = scUtility.getToken( leaveCodes, " ", u++ );
              for( int j = 0; j < size; j++ )
                {
                  String s2 = selectACodeVector.get( j ).toString().substring( 0, 2 );
                  if( s2.equals( s ) && j != 0 )
                    {
                      absenceE.setSelectedIndex( j );
                      break;
                    }
                }
            }
          absenceE.setBackground( greenColor );
          absenceE.setForeground( yellowColor );
          absenceE.setFont( new Font( "Sans-Serif", Font.BOLD, 10 ) );
          absenceE.setToolTipText( "Select Absence Codes To Be Skipped For Report" );


          JButton selectACodeButton = new JButton( "OK" );
          selectACodeButton.setMnemonic( 'K' );

          JPanel selectACodePanel = new JPanel( new GridLayout( 6, 1 ) );
          selectACodePanel.setBackground( greenColor );
          selectACodePanel.add( absenceA );
          selectACodePanel.add( absenceB );
          selectACodePanel.add( absenceC );
          selectACodePanel.add( absenceD );
          selectACodePanel.add( absenceE );
          selectACodePanel.add( selectACodeButton );

          final JDialog selectACodeDialog = new JDialog( this );
          selectACodeButton.addActionListener(
            new ActionListener()
            {
              // Joins the first two characters of each combo not at index 0, each followed by a
              // space; with combos one and three set, leaveCodes becomes "AB EF ", and the same
              // code chosen twice appears twice.
              public void actionPerformed( ActionEvent ae )
            {

              leaveCodes = "";

              if( absenceA.getSelectedIndex() != 0 )
                leaveCodes = leaveCodes + absenceA.getSelectedItem().toString().substring( 0, 2 ) + " ";

              if( absenceB.getSelectedIndex() != 0 )
                leaveCodes = leaveCodes + absenceB.getSelectedItem().toString().substring( 0, 2 ) + " ";

              if( absenceC.getSelectedIndex() != 0 )
                leaveCodes = leaveCodes + absenceC.getSelectedItem().toString().substring( 0, 2 ) + " ";

              if( absenceD.getSelectedIndex() != 0 )
                leaveCodes = leaveCodes + absenceD.getSelectedItem().toString().substring( 0, 2 ) + " ";

              if( absenceE.getSelectedIndex() != 0 )
                leaveCodes = leaveCodes + absenceE.getSelectedItem().toString().substring( 0, 2 ) + " ";

              selectACodeDialog.dispose();
              codeText.setText( leaveCodes );
            }
            }
            );

           // The closing handler is empty, so closing the window leaves leaveCodes and codeText
           // unchanged.
           selectACodeDialog.addWindowListener(
            new WindowAdapter()
            {
              public void windowClosing( WindowEvent we )
            {
            }
            }
            );
          selectACodeDialog.setTitle( "Absence Codes" );
          selectACodeDialog.setSize( 310, 200 );
          // Modal, so show blocks until OK disposes the dialog or the window is closed.
          selectACodeDialog.setModal( true ); selectACodeDialog.getContentPane().add( selectACodePanel );
          selectACodeDialog.setLocationRelativeTo( selectACodeDialog );  selectACodeDialog.show();
        }

      /**
       * Restores choices in three tiers: per-user preferences first; if reading them throws, the
       * txt/stLeaveReport.txt properties, which are then copied into preferences; if that file
       * can't be opened, fixed defaults that return early, skipping the combo restore and setCheck
       * so the boxes keep their initial state.
       */
      private void readSetup() throws Exception
        {
          secadd myAdd          = new secadd( master, "Stu Master", "Leave Report" );
          String securityDistrict     = String.valueOf( myAdd.schoolDistrictS ).trim();

          if( securityDistrict.equals("null") )
             securityDistrict = "";

          String securitySchool       = String.valueOf( myAdd.schoolNumberS ).trim();

          if( securitySchool.equals("null") )
             securitySchool = "";

          String securityLogin       = String.valueOf( myAdd.login ).trim();

          if( securityLogin.equals("null") )
             securityLogin = "";

          myPreferences = new miscPreferences( securityDistrict, securitySchool, securityLogin, "stLeaveReport",
                                    Master.getConnection() );

          try
            {
              districtName = myPreferences.getPreference( "district" );
              schoolName = myPreferences.getPreference( "school" );
              dateFrom = myPreferences.getPreference( "dateFrom" );
              dateTo = myPreferences.getPreference( "dateTo" );
              // reverse is true only for the exact text "true", and a missing schoolOrder counts
              // as true.
              reverse = myPreferences.getPreference( "reverse" ) != null &&
                        myPreferences.getPreference( "reverse" ).equals( "true" ) ? true : false;
              year = myPreferences.getPreference( "year" );
              gdFrom = myPreferences.getPreference( "gdFrom" );
              gdThru = myPreferences.getPreference( "gdThru" );
              leaveCodes = myPreferences.getPreference( "leaveCodes" );
              entryCodes = myPreferences.getPreference( "entryCodes" );
              String schoolOrder_=myPreferences.getPreference( "schoolOrder" );
              schoolOrder = schoolOrder_!=null?schoolOrder_.equals("true"):true;
            } // try
          catch( Exception prefError )
            {
              InputStream is = null;
              try
                {
                  is = new FileInputStream( "txt/stLeaveReport.txt" );
                } // try
              catch( Exception e )
                {
                  // Fallback defaults: first district, a fixed start date, today as end date, the
                  // current year and "-1" in both grade combos.
                  districtCombo.setSelectedIndex(0);

                  reverseCheckBox.setSelected( false );
                  dateFromText.setText( "08-01-2005" );
                  dateToText.setText( new SimpleDateFormat( "MM-dd-yyyy" ).format( new Date() ) );
                  yearCombo.setSelectedItem( scUtility.getCurrYear() );
                  gdFromCombo.setSelectedIndex(0);
                  gdThruCombo.setSelectedIndex(0);
                  schoolOrder=true;
                  return;
                }
              properties.load( is );
              districtName = properties.getProperty( "district" );
              schoolName = properties.getProperty( "school" );
              dateFrom = properties.getProperty( "dateFrom" );
              dateTo = properties.getProperty( "dateTo" );
              reverse = properties.getProperty( "reverse" ) != null &&
                        properties.getProperty( "reverse" ).equals( "true" ) ? true : false;
              year = properties.getProperty( "year" );
              gdFrom = properties.getProperty( "gdFrom" );
              gdThru = properties.getProperty( "gdThru" );
              leaveCodes = properties.getProperty( "leaveCodes" );
              entryCodes = properties.getProperty( "entryCodes" );
              String schoolOrder_=properties.getProperty( "schoolOrder" );
              schoolOrder = schoolOrder_!=null?schoolOrder_.equals("true"):true;
              is.close();

              // Write out this preference
              try
                {
                  myPreferences.setPreference( "district", districtName );
                  myPreferences.setPreference( "school", schoolName );
                  myPreferences.setPreference( "dateFrom", dateFrom );
                  myPreferences.setPreference( "dateTo", dateTo );
                  myPreferences.setPreference( "reverse", reverse ? "true" : "false"  );
                  myPreferences.setPreference( "year", year );
                  myPreferences.setPreference( "gdFrom", gdFrom );
                  myPreferences.setPreference( "gdThru", gdThru );
                  myPreferences.setPreference( "leaveCodes", leaveCodes );
                  myPreferences.setPreference( "entryCodes", entryCodes );
                  myPreferences.setPreference( "schoolOrder", schoolOrder ? "true" : "false" );
                }
              catch( Exception pref )
                {
                } // catch
            } // catch
          // Restores the widgets from the loaded values; a NullPointerException from any step
          // skips the remaining steps in this block but not the date fields and setCheck after it.
          try
            {
              // Assign values, or nulls.
              districtCombo.setSelectedItem( districtName );
              schoolCombo.setSelectedItem( schoolName );
              yearCombo.setSelectedItem( year );
              gdFromCombo.setSelectedItem( gdFrom );
              reverseCheckBox.setSelected( reverse );
              gdThruCombo.setSelectedItem( gdThru );
              schoolRadio.setSelected( schoolOrder );

              alphaRadio.setSelected( !schoolOrder );
            }
          catch( NullPointerException e )
            {
            }
          dateFromText.setText( dateFrom );
          dateToText.setText( dateTo );
          // Syncs the checkboxes with the restored entry and leave code strings.
          setCheck();
        } // readSetup

     /**
      * Removes null or zero-length entries in place and returns the same vector; after a removal
      * the index steps back so the shifted entry is checked, for example ["A", "", "B"] becomes
      * ["A", "B"]; entries of spaces only are kept.
      */
     private Vector cullEmptyCodes( Vector v )
       {
         int size = v.size();

         for( int i = 0; i < size; i++ )
           {
             if( v.get(i) == null || v.get(i).toString().length() == 0 )
         {
           v.remove( i );
           size--; i--;
         }
           }

        return( v );
       }

    /**
     * A box ends checked exactly when its label's first token equals a token of the saved string;
     * when the saved string has no tokens the inner loop never runs, so boxes keep their state,
     * which leaves all leave boxes checked as initCheck made them.
     */
    private void setCheck()
      {
          entryCodes = entryCodes == null?"":entryCodes;  // don't allow null
          int size = scUtility.countTokens( entryCodes, " " );
          int size2 = entryCheck.length;
          String code1, code2;
          for( int i = 0; i < size2; i++ )
            {
              code2 = scUtility.getToken( entryCheck[i].getText(), " ", 0 );

              for( int j = 0; j < size; j++ )
                {
                  code1 = scUtility.getToken( entryCodes, " ", j );
                  if( code1.equals( code2 ) )
                    {
                      entryCheck[i].setSelected( true );
                      break;
                    }
                  else
                    entryCheck[i].setSelected( false );
                }
            }

          leaveCodes = leaveCodes == null?"":leaveCodes;  // don't allow null
          size = scUtility.countTokens( leaveCodes, " " );
          size2 = leaveCheck.length;

          for( int i = 0; i < size2; i++ )
            {
              code2 = scUtility.getToken( leaveCheck[i].getText(), " ", 0 );

              for( int j = 0; j < size; j++ )
                {
                  code1 = scUtility.getToken( leaveCodes, " ", j );
                  if( code1.equals( code2 ) )
                    {
                      leaveCheck[i].setSelected( true );
                      break;
                    }
                  else
                    leaveCheck[i].setSelected( false );
                }
            }
      }

    /**
     * Reverse of setCheck: collects the first token of each checked label into a space-separated
     * string with a trailing space, for example "AB CD ", which loadStudents then matches against
     * each student's leave code.
     */
    private void setCodes()
      {
        int size = entryCheck.length;
        StringBuffer sb = new StringBuffer();

        for( int i = 0; i < size; i++ )
          {
            if( entryCheck[i].isSelected() )
              sb.append( scUtility.getToken( entryCheck[i].getText(), " ", 0 ) + " " );
          }

        entryCodes = sb.toString();
        size = leaveCheck.length;
        sb = new StringBuffer();

        for( int i = 0; i < size; i++ )
          {
            if( leaveCheck[i].isSelected() )
              sb.append( scUtility.getToken( leaveCheck[i].getText(), " ", 0 ) + " " );
          }

        leaveCodes = sb.toString();
      }

     /**
      * Copies the widget values into the outer fields, keeping only the first token of the
      * district and school texts so "12 Name" gives "12", rebuilds the code strings, then writes
      * everything to this user's preferences, ignoring write failures.
      */
     private void saveSetup() throws Exception
        {
          districtName = districtCombo.getSelectedItem().toString();
          schoolName = schoolCombo.getSelectedItem().toString();
          year = yearCombo.getSelectedItem().toString();
          gdFrom = gdFromCombo.getSelectedItem().toString();
          gdThru = gdThruCombo.getSelectedItem().toString();
          district = scUtility.getToken( districtName, " ", 0 );
          school = scUtility.getToken( schoolName, " ", 0 );
          reverse = reverseCheckBox.isSelected();
          dateFrom = dateFromText.getText();
          dateTo = dateToText.getText();
          setCodes();
          secadd myAdd          = new secadd( master, "Stu Master", "Leave Report" );
          String securityDistrict     = String.valueOf( myAdd.schoolDistrictS ).trim();

          if( securityDistrict.equals("null") )
             securityDistrict = "";

          String securitySchool       = String.valueOf( myAdd.schoolNumberS ).trim();

          if( securitySchool.equals("null") )
             securitySchool = "";

          String securityLogin       = String.valueOf( myAdd.login ).trim();

          if( securityLogin.equals("null") )
             securityLogin = "";

          myPreferences = new miscPreferences( securityDistrict, securitySchool, securityLogin, "stLeaveReport",
                                    Master.getConnection() );

          try
            {
              myPreferences.setPreference( "district", districtName );
              myPreferences.setPreference( "school", schoolName );
              myPreferences.setPreference( "year", year );
              myPreferences.setPreference( "gdFrom", gdFrom );
              myPreferences.setPreference( "gdThru", gdThru );
              myPreferences.setPreference( "reverse", reverse + "" );
              myPreferences.setPreference( "dateTo", dateTo );
              myPreferences.setPreference( "dateFrom", dateFrom );
              myPreferences.setPreference( "leaveCodes", leaveCodes );
              myPreferences.setPreference( "entryCodes", entryCodes );
              myPreferences.setPreference( "schoolOrder", schoolRadio.isSelected() + "" );
            }
          catch( Exception pref ) { }
        } // saveSetup

      /**
       * OK saves and then starts the load even if saving threw, and closes the dialog; the four
       * select buttons act only on leave-code boxes and test the seventh character of each label,
       * so a label shorter than seven characters makes charAt throw.
       */
      private void addListeners()
        {
          okButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                    try { saveSetup(); }
                    catch( Exception ex )
          {
            ex.printStackTrace();
            scUtility.error( ex );
          }
                    // begin returns at once because the load runs on its own thread, so the dialog
                    // closes while the query is still running.
                    begin();
                    dispose();
                  } // actionPerformed
              } );

          cancelButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                    dispose();
                  } // actionPerformed
              } );

        selectButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                  for( int i = 0; i < leaveCheck.length; i++ )
                    if( leaveCheck[i].getText().charAt(6) == 'E')
                      leaveCheck[i].setSelected( true );
                  } // actionPerformed
              } );

         unselectButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                  for( int i = 0; i < leaveCheck.length; i++ )
                    if( leaveCheck[i].getText().charAt(6) == 'E' )
                      leaveCheck[i].setSelected( false );
                  } // actionPerformed
              } );

       selectDButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                  for( int i = 0; i < leaveCheck.length; i++ )
                    if( leaveCheck[i].getText().charAt(6) == 'D' )
                      leaveCheck[i].setSelected( true );
                  } // actionPerformed
              } );

         unselectDButton.addActionListener(
            new ActionListener()
              {
                public void actionPerformed( ActionEvent e )
                  {
                  for( int i = 0; i < leaveCheck.length; i++ )
                    if( leaveCheck[i].getText().charAt(6) == 'D' )
                      leaveCheck[i].setSelected( false );
                  } // actionPerformed
              } );
        }
    }
}
