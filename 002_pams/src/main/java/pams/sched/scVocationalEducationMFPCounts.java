/*
 * Counts students scheduled into vocational courses for a chosen year, district, set of schools,
 * grade range and as-of date, and shows the counts per section or summed by school, by state code,
 * or by both. The constructor checks permission, opens the database link, builds the window with
 * createscreen and then opens the setup dialog with getsetup. That dialog's OK button builds the
 * course map with getVocCourses and starts a thread that walks the master schedule and passes
 * finished rows to showVocTable. Fields carry the setup choices between these steps, and rosterHM
 * keeps each row's student IDs so a row click can print a roster through showStudents.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import pams.misc.DisplayMessage;
import pams.misc.PAMSButton;
import pams.sped.miscIsJsped;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCoursestateDBaseLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class scVocationalEducationMFPCounts extends JFrame {

   /**
    * Maps a row key to a Vector of student ID strings, filled by the OK thread and read by the row
    * click listener in showVocTable. The key is section + state code + school + district in detail
    * mode, school + district in school summaries, state code + district in state-code summaries,
    * and state code + school + district in school-and-code summaries. An ID can appear more than
    * once, because both the schedprd and the schedulechange queries add to the same list.
    */
   HashMap rosterHM = new HashMap();
   /**
    * Maps course local code plus two-digit grade (for example "WELD1" + "10" gives "WELD110") to a
    * six-entry Vector of local code, grade, credit, state name, state code and school, as built by
    * getVocCourses. A master-schedule row counts only if its course and padded grade form a key
    * found here.
    */
   HashMap voccoursesHM = new HashMap();

   /**
    * Preferences object built in the constructor from the resolved district, school and login;
    * dlink below runs every SQL query in this class.
    */
   miscPreferences mp = null;
   PCLDataLink dlink = null;

   /**
    * Sped filter flags; the three radio buttons share one ButtonGroup, so after OK exactly one of
    * them is true, and the default counts all students.
    */
   boolean spedOnlyBool = false;
   boolean nonSpedOnlyBool = false;
   boolean allstusBool = true;
   /**
    * Report-type flags, set together from one ButtonGroup of four radio buttons; code throughout
    * tests them in the order detail, by school, by state code, by school and state code, so the
    * first true one decides the layout.
    */
   boolean detailRptBool = true;
   boolean summaryBySchBool = false;
   boolean summaryByStcodeBool = false;
   boolean summaryBySchStcodeBool = false;

   Master master = null;
   /**
    * Starting text of the top label; the OK button later replaces the label text with the chosen
    * district and sped option.
    */
   String toplabelS = "VOCATIONAL EDUCATION MFP COUNTS FOR DISTRICT ";
   JLabel topinfoL = new JLabel( toplabelS );
   JLabel topinforpttypeL = new JLabel();

   boolean useactiveBool = true;
   scUtility scu = new scUtility();

   /**
    * Setup defaults: the grade range starts at "-1" through "12", and schoolYearS is overwritten
    * in the constructor by GetCurrYear.
    */
   String schoolYearS = "", schoolDistrictS = "", schoolNumberS = "", stugdFromS = "-1", stugdToS = "12";
   /**
    * asofdateS is filled by getsetup with the current day when blank and is passed as MM/DD/YYYY
    * text to every query's to_date calls.
    */
   String PermitS = "", asofdateS = "", selSchnumListS = "";

   /**
    * Colors shared by the main window, the setup dialog and the school selection table.
    */
   Color panelbg = new Color( 102, 153, 153 );  // a darker greenish blue
   Color yellowColor = new Color( 250, 251, 206 );
   Color greenColor = new Color( 204, 255, 204 );
   Color ltBlueC = new Color( 200, 250, 250 );


   /**
    * Content pane of this frame, used as the parent for most message dialogs raised from listeners
    * and the worker thread.
    */
   Container thisPane;
   /**
    * Parts of the progress dialog, created by showProcessingMsg, updated by the OK thread and
    * dropped by closeprogobjects.
    */
   JDialog processDialog = null;
   JPanel processPanel = null;
   JPanel processPanel2 = null;
   JLabel processLabel = null;
   JProgressBar pbar = null;
   /**
    * Screen size in pixels, used to size the main window, center the progress dialog and place the
    * setup dialog at the lower right.
    */
   int screenWidth = 0;
   int screenHeight = 0;

   /**
    * School selection table, replaced by createScreensSchSelTable each time the year or district
    * changes; column 0 holds a Boolean select flag, column 1 the school number and column 2 the
    * name.
    */
   JTable schselTable = new JTable();
   JPanel schselTblPanel = new JPanel( new GridLayout( 1, 1 ) );
   JScrollPane selSchTblScroll = new JScrollPane();

   /**
    * Column names for the detail layout; the OK thread writes rows whose positions match this
    * order (6 is Sch, 8 to 11 are the totals), and getColNumByHeadName finds columns by these
    * names.
    */
   Vector vocheadersV = new Vector( 1, 1 );
   JPanel vocTablePanel = new JPanel();
   JScrollPane vocTableSP = new JScrollPane();
   JTable vocTbl = new JTable();
   /**
    * Sorter wrapped around the current table model; showVocTable creates a new one on every call
    * and the PRINT button sorts through it.
    */
   TableSorter vocTblSorter = null;

   /**
    * Resolves district and school from the master, applies the secadd permission check when
    * master.pk is "Y", prepares the data link and preferences, then builds the screen and opens
    * setup. Because getsetup shows a modal dialog, this constructor does not return until the
    * setup dialog is hidden or closed.
    */
   public scVocationalEducationMFPCounts( Master m ) {

      try {

         this.master = m;
         this.schoolDistrictS = this.master.getDistrict();
         this.schoolNumberS = this.master.getSchool();

         String lognameS = "";

         // When pk is not "Y" no permission lookup happens: the user gets "RW" and the login stays
         // blank, so the fallback names below are used.
         if ( this.master.pk.equalsIgnoreCase( "Y" ) ) {

            secadd thisAdd = new secadd( this.master, "Schedule", "Vocational Education MFP Counts" );
            PermitS = thisAdd.passType;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
            this.schoolNumberS = thisAdd.schoolNumberS;
            lognameS = thisAdd.login;

            // A denied user sees only a small undecorated-size message dialog; returning here
            // means createscreen and getsetup never run and this frame is never shown.
            if ( PermitS.equals( "NA" ) ) {

               JDialog messWindow = new JDialog();
               Container tempCon = messWindow.getContentPane();
               tempCon.setLayout( new GridLayout( 1, 1 ) );
               tempCon.setBackground( panelbg );
               JLabel WarningMessage = new JLabel( "Permission Denied." );
               tempCon.add( WarningMessage );
               messWindow.setBounds( 150, 250, 500, 50 );
               messWindow.setVisible( true );
               return;
            }
         }
         else {
            PermitS = "RW";
         }

         // Null district or school values are turned into blanks and trimmed so later equals and
         // trim calls cannot throw; the same pattern repeats across the file.
         if ( this.schoolDistrictS == null ) {
            this.schoolDistrictS = "";
         }
         this.schoolDistrictS = this.schoolDistrictS.trim();

         if ( this.schoolNumberS == null ) {
            this.schoolNumberS = "";
         }
         this.schoolNumberS = this.schoolNumberS.trim();



         // A failure to build the data link is only printed, so the screen still opens and each
         // later query reports its own error through its own catch block.
         try {
            dlink = new PCLDataLink( PAMSFrame.getConnection() );
         }
         catch ( Exception setdl ) {
            setdl.printStackTrace();
         }

         if ( lognameS == null ) {
            lognameS = "";
         }
         lognameS = lognameS.trim();
         // With no login name, school number "700" gets "CENTRAL OFFICE" and any other school gets
         // "LOCAL SCHOOL LOGIN".
         if ( lognameS.equals( "" ) ) {
            if ( this.schoolNumberS.equals( "700" ) ) {
               lognameS = "CENTRAL OFFICE";
            }
            else {
               lognameS = "LOCAL SCHOOL LOGIN";
            }
         }
         try {
            // Login names are cut to their first 25 characters before being handed to
            // miscPreferences; a 30-character name keeps characters 0 to 24.
            if ( lognameS.length() > 25 ) {
               lognameS = lognameS.substring( 0, 25 );
            }
         }
         catch ( Exception trunclog ) {}

         mp = new miscPreferences( this.schoolDistrictS, this.schoolNumberS, lognameS, Master.getConnection() );
         mp.checkTable();


         try {
            // The current year string from GetCurrYear becomes the default year for the setup
            // combo, the school list and getYears.
            GetCurrYear gc = new GetCurrYear();
            schoolYearS = gc.getDate();
            gc = null;
         }
         catch ( Exception getcurryearerr ) {
            System.out.println( "in scVocationalEducationMFPCounts.java's constructor, exception 'getcurryearerr' is:  " + getcurryearerr.toString() );
         }

         if ( schoolYearS == null ) {
            schoolYearS = "";
         }
         schoolYearS = schoolYearS.trim();


         // Registers the frame's window listener class, passing this frame to it.
         addWindowListener( new ScVocationalEducationMFPCountsWindowListener( this ) );


         // Screen size is read before createscreen so the window can be sized to fill the screen.
         this.thisPane = this.getContentPane();
         this.screenHeight = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getHeight() );
         this.screenWidth = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getWidth() );

         // createscreen must run first: it builds vocTablePanel and the table that the setup's OK
         // thread later fills through showVocTable.
         this.createscreen();

         this.getsetup();
      }
      catch ( Exception clscharconsterr ) {
         System.out.println( "in scVocationalEducationMFPCounts.java's constructor, exception 'clscharconsterr' is:  " + clscharconsterr.toString() );
         JOptionPane.showMessageDialog( this, "Problem constructing the program\n\nERROR:\n\n" + clscharconsterr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE );
      }

   }


   /**
    * Builds the main window: a top panel with two labels, the center panel holding the result
    * table and a bottom row of five buttons, then wires each button. It makes the frame visible
    * and installs an empty table before any data is loaded.
    */
   void createscreen() {

      try {

         // The detail headers are rebuilt here; the numbered comments give each column's 1-based
         // position, so "Sch" is index 6 for the sort in the PRINT action.
         vocheadersV = new Vector( 1, 1 );

         vocheadersV.addElement( "ClassCode" );  // 01
         vocheadersV.addElement( "Course" );  // 02
         vocheadersV.addElement( "Name" );  // 03
         vocheadersV.addElement( "Credit" );  // 04
         vocheadersV.addElement( "Students" );  // 05
         vocheadersV.addElement( "Units" );  // 06
         vocheadersV.addElement( "Sch" );  // 07
         vocheadersV.addElement( "Schoolname" );  // 08
         vocheadersV.addElement( "TtlStusSch" );  // 09
         vocheadersV.addElement( "TtlStusLea" );  // 10
         vocheadersV.addElement( "TtlUnitsSch" );  // 11
         vocheadersV.addElement( "TtlUnitsLea" );  // 12


         // Five buttons with tooltips; each gets its listener further down in this method.
         miscButton printB = new miscButton( "PRINT", "Print the student table" );
         miscButton setupB = new miscButton( "SETUP", "Change your setup options" );
         miscButton helpB = new miscButton( "HELP", "Get help for this program" );
         miscButton termsB = new miscButton( "TERMS", "Show the terms of use screen" );
         miscButton quitB = new miscButton( "QUIT", "Quit this program" );

         JPanel mainPanel = new JPanel();
         JPanel topPanel = new JPanel( new GridLayout( 2, 1 ) );
         JPanel botPanel = new JPanel();
         JPanel mainbuttonPanel = new JPanel( new GridLayout( 1, 5 ) );

         mainPanel.setLayout( new BorderLayout() );

         JPanel mainsetupPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
         mainsetupPanel.setBackground( panelbg );

         JPanel rpttypeTopPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
         rpttypeTopPanel.setBackground( panelbg );

         topPanel.add( mainsetupPanel );
         topPanel.add( rpttypeTopPanel );

         topinfoL.setForeground( Color.black );
         mainsetupPanel.add( topinfoL );

         topinforpttypeL.setForeground( Color.black );
         rpttypeTopPanel.add( topinforpttypeL );

         mainbuttonPanel.add( printB, null );
         mainbuttonPanel.add( setupB, null );
         mainbuttonPanel.add( helpB, null );
         mainbuttonPanel.add( termsB, null );
         mainbuttonPanel.add( quitB, null );
         mainbuttonPanel.setBackground( panelbg );
         botPanel.add( mainbuttonPanel, null );

         // The table panel sits in the center so it takes all space the top label panel and bottom
         // button panel leave.
         mainPanel.add( topPanel, "North" );
         mainPanel.add( vocTablePanel, "Center" );
         mainPanel.add( botPanel, "South" );

         mainPanel.setBackground( panelbg );
         topPanel.setBackground( panelbg );
         vocTablePanel.setBackground( greenColor );
         botPanel.setBackground( yellowColor );

         topPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
         vocTablePanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
         botPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );

         this.getContentPane().add( mainPanel );
         this.getContentPane().setBackground( panelbg );
         // The frame fills the screen width and the height minus 30 pixels, so a 1920 by 1080
         // screen gives a 1920 by 1050 window.
         screenHeight = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getHeight() );
         screenWidth = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getWidth() );
         this.setSize( screenWidth, screenHeight - 30 );
         this.setVisible( true );

         // The scroll pane added here is removed again by showVocTable, which builds its own table
         // and scroll pane; passing an empty Vector makes it show one blank row under the twelve
         // detail headers.
         vocTablePanel.add( vocTableSP, null );
         vocTableSP.getViewport().add( vocTbl, null );
         showVocTable( new Vector( 1, 1 ), thisPane, vocheadersV );

         this.setTitle( "Vocational Education MFP Counts  Site:  " + schoolNumberS + "      scVocationalEducationMFPCounts.java   " + getVersion() );


         // PRINT looks up the district's name, builds the report parameter map and fills a Jasper
         // report straight from the on-screen table model, so the report sees the rows in whatever
         // order the sorter currently holds.
         printB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  String distnameS = schoolDistrictS;

                  try {

                     // The district name comes from the sponsor row for school '700' in the
                     // current year; if no row is found the district number stays as the name.
                     String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
                     PreparedStatement dPS = dlink.prepareStatement( dselS, false );
                     dPS.setString( 1, schoolYearS );
                     dPS.setString( 2, schoolDistrictS );
                     ResultSet dRS = dPS.executeQuery();
                     // Only the first matching sponsor row is read.
                     if ( dRS != null ) {
                        if ( dRS.first() ) {
                           distnameS = dRS.getString( "spname" );
                        }
                     }
                     dRS = null;
                  }
                  catch ( Exception getdistname ) {
                     getdistname.printStackTrace();
                     System.out.println( "exception getdistname is:  " + getdistname.toString() );
                  }

                  // A null name from the database becomes blank before it is placed in the report
                  // parameters.
                  if ( distnameS == null ) {
                     distnameS = "";
                  }
                  distnameS = distnameS.trim();


                  // The USECRSNO report parameter is always sent as "No".
                  String usecrsnoS = "No";

                  java.util.HashMap hm = new java.util.HashMap();
                  hm.put( "REPORT_CONNECTION", PAMSFrame.getConnection() );
                  hm.put( "YEAR", schoolYearS );
                  hm.put( "ASOFDATE", asofdateS );
                  hm.put( "DISTRICTNAME", distnameS );
                  hm.put( "GRADEINFO", stugdFromS + " to " + stugdToS );
                  hm.put( "USECRSNO", usecrsnoS );

                  // The SPED parameter text follows the same precedence as the setup screen: sped
                  // only, then non-sped only, otherwise all students.
                  String outspedS = "ALL STUDENTS (NON-SPED AND SPED)";
                  if ( spedOnlyBool ) {
                     outspedS = "SPED STUDENTS ONLY";
                  }
                  else {
                     if ( nonSpedOnlyBool ) {
                        outspedS = "NON SPED STUDENTS ONLY";
                     }
                  }

                  hm.put( "SPED", outspedS );
                  // The detail report file is the default; each summary flag swaps in its own
                  // compiled report.
                  String rptfilenameS = "/jasper/vocationalEducationMFPCounts.jasper";
                  // Detail rows are sorted on column 6 (Sch) right before filling, so the report
                  // groups sections by school.
                  if ( detailRptBool ) {
                     try {
                        vocTblSorter.sortByColumn( 6 );
                     }
                     catch ( Exception sortscherr ) {
                        sortscherr.printStackTrace();
                        System.out.println( "exception sortscherr is:  " + sortscherr.toString() );
                     }
                  }
                  else {

                     // The summary files are chosen in the same order the flags are tested
                     // elsewhere: by school, by state code, then by school and state code.
                     if ( summaryBySchBool ) {
                        rptfilenameS = "/jasper/vocationalEducationMFPCountsSummBySchool.jasper";
                     }
                     else {

                        if ( summaryByStcodeBool ) {
                           rptfilenameS = "/jasper/vocationalEducationMFPCountsSummByStateCode.jasper";
                        }
                        else {
                           if ( summaryBySchStcodeBool ) {
                              rptfilenameS = "/jasper/vocationalEducationMFPCountsSummBySchStateCode.jasper";
                           }
                        }
                     }
                  }


                  try {

                     ResourceManager rm = new ResourceManager();
                     // The report is loaded as a class-path resource through ResourceManager's
                     // class, and JRTableModelDataSource reads the sorter model, so the report's
                     // field names must match the table's current column headers.
                     JasperPrint print = JasperFillManager.fillReport( rm.getClass().getResourceAsStream( rptfilenameS ), hm, new JRTableModelDataSource( vocTbl.getModel() ) );

                     // The viewer opens with false, so closing the report window does not end the
                     // application.
                     JasperViewer.viewReport( print, false );

                  }
                  catch ( JRException jrex ) {
                     jrex.printStackTrace();
                     System.out.println( "in print action exception jrex is:  " + jrex.toString() );
                     new showDialog( thisPane, "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(), true );
                  }
                  catch ( Exception jasperprinterr ){
                     jasperprinterr.printStackTrace();
                     System.out.println( "in print action exception jasperprinterr is:  " + jasperprinterr.toString() );
                     new showDialog( thisPane, "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true );
                  }

               }
               catch ( Exception printrpt ) {
                  printrpt.printStackTrace();
                  System.out.println( "in method 'print action', exception printrpt is:  " + printrpt.toString() );
                  JOptionPane.showMessageDialog( thisPane, "Problem printing the report.\n\nERROR:\n\n" + printrpt.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE );
               }

            }

         });


         // SETUP first clears the table back to one blank detail row, then reopens the setup
         // dialog with the previous choices preselected.
         setupB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               // Passing the detail headers here means a previous summary layout is dropped before
               // new settings are chosen.
               showVocTable( new Vector( 1, 1 ), thisPane, vocheadersV );
               getsetup();
            }

         });

         helpB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  // The wait cursor covers construction of the help screen and is restored
                  // afterward.
                  setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                  new ApplicationHelpScreen( "helpscVocationalEducationMFPCounts" );
                  setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

               }
               catch ( Exception helpEx ) {
                  System.out.println( "in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString() );
                  System.out.println( "Unable to show the help program" );
                  new showDialog( thisPane, "Unable to process the help system", true );
               }

            }

         });


         // TERMS shows the terms-of-use screen with the same wait-cursor pattern as HELP.
         termsB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                  new miscDoTerms();
                  setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

               }
               catch ( Exception termsEx ) {
                  termsEx.printStackTrace();
                  System.out.println( "in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString() );
                  System.out.println( "Unable to run program 'miscDoTerms'" );
                  new showDialog( thisPane, "Unable to process the terms", true );
               }

            }

         });


         // QUIT releases the frame's field references through closeall before hiding and disposing
         // the window.
         quitB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               closeall();
               setVisible(false);
               dispose();
            }

         });

         // Repaints once all panels and listeners are in place.
         repaint();

      }
      catch ( Exception createmainscr ) {
         // Any failure while building the screen is printed and shown, leaving whatever parts were
         // built on the frame.
         System.out.println( "in method 'createscreen()' of ' scVocationalEducationMFPCounts', exception createmainscr is:  " + createmainscr.toString() );
         new showDialog( thisPane, "Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(), true );
      }

   }




    /**
     * Replaces the result table with a new sorter-backed JTable built from the given rows and
     * headers, sizes its columns, and wires a row click that opens the student roster behind that
     * row. The OK thread calls it with finished rows, and SETUP and createscreen call it with an
     * empty Vector.
     */
    void showVocTable(Vector tablesInfoV,
                             Container inpane,
                             Vector inheadersV)
    {
        try
        {
            try
            {
                // The old scroll pane is removed first; a failure here is ignored so the first
                // call, when nothing is attached yet, still proceeds.
                vocTablePanel.remove(vocTableSP);
            }
            catch (Exception scrollRmEx)
            {;
            }
            // The old table's child components are removed before the field is pointed at a new
            // table below.
            vocTbl.removeAll();
            vocTablePanel.revalidate();
            vocTablePanel.repaint();
            // A null row Vector is treated the same as an empty one.
            if (tablesInfoV == null)
            {
                tablesInfoV = new Vector(1, 1);
            }

            // if tableInfoV is empty, then add an empty Vector of '""'-s
            if (tablesInfoV.size() < 1)
            {
                // An empty result still needs one row so the column headers appear; with the
                // twelve detail headers this adds one row of twelve blank strings.
                Vector cV = new Vector(1, 1);
                for (int tI = 0; tI < inheadersV.size(); tI++)
                {
                    cV.addElement("");
                }
                tablesInfoV.addElement(cV);
                cV = null;
            }

            // DefaultTableModel takes the rows and headers as given; the sorter wraps it, and the
            // JTable shows the sorter, so view order can differ from model order.
            DefaultTableModel dtm = new DefaultTableModel(tablesInfoV, inheadersV);
            vocTblSorter = new TableSorter(dtm);
            vocTbl = new JTable(vocTblSorter);

            // column sort types handed to the sorter, one per column
            int[] colTypesIA = new int[]
                  {1, 1, 0, 1, 1, 1};
            // The three summary arrays carry the same values and replace the detail array when
            // their report type is active.
            int[] summschI = new int[]
                  {0, 0, 1, 1};
            int[] summstcdI = new int[]
                  {0, 0, 1, 1};
            int[] summschstcdI = new int[]
                  {0, 0, 1, 1};
            // The flags are tested in the same precedence used elsewhere; with the detail flag set
            // none of these match and the detail array stays.
            if (summaryBySchBool)
            {
                colTypesIA = summschI;
            }
            else if (summaryByStcodeBool)
            {
                colTypesIA = summstcdI;
            }
            else if (summaryBySchStcodeBool)
            {
                colTypesIA = summschstcdI;
            }
            // Header clicks sort the table through the sorter, using the chosen per-column types.
            vocTblSorter.addMouseListenerToHeaderInTable(vocTbl, colTypesIA);

            // whole rows are selected and highlighted
            vocTbl.setSelectionBackground(new Color(204, 255, 255));
            // Cell selection is turned off and row selection on so a click highlights a whole row,
            // which the row listener below relies on.
            vocTbl.setCellSelectionEnabled(false);
            vocTbl.setRowSelectionAllowed(true);
            // Attaches ExcelAdapter to the new table; a failure is shown but the table is still
            // displayed.
            try
            {
                new ExcelAdapter(vocTbl);
            }
            catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
                new showDialog(getContentPane(),
                                          "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
                                          setexceladapter.toString(), true);
            }

            // A new scroll pane is made for each table because the old one was removed at the top
            // of this method.
            vocTableSP = new JScrollPane(vocTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // The viewport is sized from the panel's current size, minus 20 pixels wide and 50
            // high, so a 1000 by 600 panel gives a 980 by 550 viewport.
            int stupanelwidthI = vocTablePanel.getWidth();
            int stupanelheightI = vocTablePanel.getHeight();

            vocTbl.setPreferredScrollableViewportSize(new Dimension(
                    stupanelwidthI - 20, stupanelheightI - 50));
            // Column reordering is turned off so model column positions match what the user sees.
            JTableHeader aHeader = vocTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // Every press on the header sets the sorter's editing flag to false.
            aHeader.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    vocTblSorter.editing = false;
                }
            });

            // Columns are sized before auto-resize is turned off so the preferred widths stay as
            // set.
            setstutblColumnSizesAndTipsAndTips();
            vocTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Summary rows come from a HashMap whose order is not fixed, so they are sorted on
            // their first column (Sch or Course); detail rows keep the order the OK thread gave
            // them.
            if (!detailRptBool)
            {
                vocTblSorter.sortByColumn(0);
            }


            // A row press rebuilds the same rosterHM key that the OK thread used for that row and,
            // when students are stored under it, prints their roster through showStudents.
            vocTbl.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        // Both a row and a column must be selected; a press outside any row leaves
                        // them at -1 and nothing happens.
                        int srowI = vocTbl.getSelectedRow();
                        int scolI = vocTbl.getSelectedColumn();
                        // Guards against a press that selected nothing, such as one below the last
                        // row.
                        if ( (srowI < 0) || (scolI < 0))
                        {
                            return;
                        }

                        String keyS = "";

                        String sectionS = "";
                        String stcodeS = "";
                        String schS = "";

                        // Columns are found by header name, so the same code works for every
                        // layout; summary layouts lack the columns they do not use and leave those
                        // parts of the key blank.
                        if (detailRptBool)
                        {
                            // Detail key example: section "0123", state code "1234", school "001"
                            // and district "36" give "0123123400136", matching rsectS +
                            // crsstatecodeS + rschS + schoolDistrictS in the OK thread.
                            sectionS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("ClassCode")).toString().trim();
                            stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                            schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                            if (sectionS == null)
                            {
                                sectionS = "";
                            }
                            sectionS = sectionS.trim();
                            if (stcodeS == null)
                            {
                                stcodeS = "";
                            }
                            stcodeS = stcodeS.trim();
                            if (schS == null)
                            {
                                schS = "";
                            }
                            schS = schS.trim();
                            // Parts are joined with no separator, in the same order as when the
                            // roster map was filled.
                            keyS = sectionS + stcodeS + schS + schoolDistrictS;
                        }
                        else
                        {
                            // Summary rows carry no section, so sectionS stays blank and
                            // showStudents applies no section filter.
                            if (summaryBySchBool)
                            {
                                schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                                if (schS == null)
                                {
                                    schS = "";
                                }
                                schS = schS.trim();
                                // School summary key: school number plus district.
                                keyS = schS + schoolDistrictS;
                            }
                            else if (summaryByStcodeBool)
                            {
                                stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                                if (stcodeS == null)
                                {
                                    stcodeS = "";
                                }
                                stcodeS = stcodeS.trim();
                                // State-code summary key: state code plus district.
                                keyS = stcodeS + schoolDistrictS;
                            }
                            else if (summaryBySchStcodeBool)
                            {
                                stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                                schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                                if (stcodeS == null)
                                {
                                    stcodeS = "";
                                }
                                stcodeS = stcodeS.trim();
                                if (schS == null)
                                {
                                    schS = "";
                                }
                                schS = schS.trim();
                                // School-and-code key: state code, then school, then district, as
                                // the OK thread builds it.
                                keyS = stcodeS + schS + schoolDistrictS;
                            }
                        }

                        // A key with no stored IDs yields an empty list, and the click does
                        // nothing further.
                        Vector stusidnosV = (Vector)rosterHM.get(keyS);
                        if (stusidnosV == null)
                        {
                            stusidnosV = new Vector(1, 1);
                        }
                        // Empty rosters stop here so showStudents is only reached with at least
                        // one ID.
                        if (stusidnosV.isEmpty())
                        {
                            return;
                        }

                        // Passes the row's section, state code and school as roster filters; blank
                        // ones are skipped by showStudents.
                        showStudents(stusidnosV, sectionS, stcodeS, schS, schoolDistrictS);

                    }
                    catch (Exception valChEx)
                    {
                        valChEx.printStackTrace();
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " +
                                           valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");
                    }

                }
            });


            // The new scroll pane is attached and the panel is laid out again to show the new
            // table.
            vocTablePanel.add(vocTableSP);
            vocTablePanel.revalidate();
            vocTablePanel.repaint();
            vocTablePanel.requestFocus();

        }
        catch (Exception allEx)
        {
            System.out.println("in 'showVocTable', exception allEx is: " + allEx.toString());
            new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(),
                                      true);
        }

    }

    /**
     * Sets width limits, preferred widths and tooltips for every column of the current table,
     * matching each column's model index against the index found by header name. Headers that the
     * current layout lacks return -1 and never match, so a single chain of tests serves the detail
     * and all three summary layouts.
     */
    void setstutblColumnSizesAndTipsAndTips()
    {
        try
        {
            TableColumn column = null;
            // Loops over model columns; getColumn uses the same index, which holds because column
            // reordering is turned off.
            for (int ii = 0; ii < vocTbl.getModel().getColumnCount(); ii++)
            {
                column = vocTbl.getColumnModel().getColumn(ii);
                if (column != null)
                {
                    // Each column gets its own renderer so its tooltip text does not spill onto
                    // other columns.
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // Column widths: section 100, state code 70, state name 300, credit, students
                    // and units 60, school 30.
                    if (column.getModelIndex() == getColNumByHeadName("ClassCode"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Master schedule section number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Course"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Course state code");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Name"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(300);
                        column.setWidth(300);
                        renderer.setToolTipText("Course state name");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Credit"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Course credit value");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Students"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Number of students scheduled this section");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Units"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Credit units for this section (Students * Credit)");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Sch"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("School number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Schoolname"))
                    {
                        // The school name column is shown at 150 pixels only in the two school
                        // summaries; in detail and state-code layouts its width is 0, so it is
                        // present for the report but hidden on screen.
                        if ( (summaryBySchBool) || (summaryBySchStcodeBool) )
                        {
                            column.setMinWidth(0);
                            column.setMaxWidth(300);
                            column.setPreferredWidth(150);
                            column.setWidth(150);
                        }
                        else
                        {
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("School's name");
                        column.setCellRenderer(renderer);
                    }

                    // school and LEA totals
                    else if ( (column.getModelIndex() == getColNumByHeadName("TtlStusSch")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlStusLea")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnitsSch")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnitsLea")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlSectionsLea")) )
                    {
                        // these columns are hidden
                        column.setMinWidth(0);
                        // The running school and district totals in detail rows, and the district
                        // section total in summaries, are kept in the model for the reports but
                        // shown at zero width.
                        column.setMaxWidth(0);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                    // row totals: students, units and sections
                    else if ( (column.getModelIndex() == getColNumByHeadName("TtlStus")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnits")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlSections")) )
                    {
                        // Row totals in summary layouts are shown at 80 pixels.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        column.setCellRenderer(renderer);
                        // The renderer is already set on the column, so setting its tooltip
                        // afterward still takes effect; units and sections totals share the second
                        // tooltip text.
                        if (column.getModelIndex() == getColNumByHeadName("TtlStus"))
                        {
                            renderer.setToolTipText("Total students for this row");
                        }
                        else
                        {
                            renderer.setToolTipText("Total credits for this row");
                        }
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        // Any column matching none of the known names gets a 30 pixel default
                        // width.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);

                    }

                }
            }

        }
        catch (Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the model index of the first column whose trimmed header equals the trimmed name, or
     * -1 for a blank name, an empty model, no match or any exception; with the detail headers,
     * "Sch" returns 6.
     */
    int getColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();
            // A blank name returns -1 before the model is read.
            if (headerS.equals(""))
            {
                return -1;
            }
            try
            {
                // A model with no columns returns -1.
                if (vocTbl.getModel().getColumnCount() <= 0)
                {
                    return -1;
                }

                // Linear scan in model order; the first matching header wins.
                for (int nextCol = 0;
                             nextCol < vocTbl.getModel().getColumnCount();
                             nextCol++)
                {
                    String nextHeaderS = vocTbl.getModel().getColumnName(nextCol);
                    if (nextHeaderS == null)
                    {
                        nextHeaderS = "";
                    }
                    nextHeaderS = nextHeaderS.trim();
                    // The match is exact and case-sensitive after trimming.
                    if (nextHeaderS.equals(headerS))
                    {
                        return nextCol;
                    }
                }

                // No header matched.
                return -1;
            }
            catch (Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\nexception is:\n\n" + ee1.toString());
                return -1;
            }
        }
        catch (Exception ee)
        {
            System.out.println(
                    "Unable to get the column number in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\n exception is:\n\n" +
                    ee.toString());
            return -1;
        }

    }

	/**
	 * Builds and shows the modal setup dialog: year and district combos, grade range, as-of date,
	 * sped option, report type and a school selection table. OK validates the input, asks for
	 * confirmation, builds the vocational course map and starts the counting thread; Quit and
	 * closing the dialog end the whole program. The call blocks until the dialog is hidden.
	 */
	void getsetup()
	{	
		try
		{
			try
			{
				// A fresh scUtility is made each time setup opens so any previous help box can be
				// closed below.
				scu = new scUtility();
			}
			catch (Exception initscu)
			{
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
				
			}
			
			try
			{
				// Closes any help box still open from an earlier setup; failures are ignored.
				scu.closeAll();
			}
			catch (Exception closeredbox)
			{
				
			}


			// The dialog is modal and owned by this frame, so the frame cannot be used while setup
			// is open.
			JDialog setupDial = new JDialog(this,"Vocational Education MFP Counts   " + getVersion(),true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			// The fixed 280 by 599 size is also used below to place the dialog and size the help
			// box beside it.
			setupDial.setSize(new Dimension(280,599));
			setupDial.setLocation(290,50);


			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new BorderLayout());
			JPanel stucritGdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritADatePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel reportTypePanel = new JPanel(new GridLayout(4,1));
			JPanel criteriaPanel = new JPanel(new BorderLayout());
			JPanel schoolPanel = new JPanel(new BorderLayout());
			JPanel schselbuttonPanel = new JPanel(new GridLayout(2,2));
			JPanel spedPanel = new JPanel(new GridLayout(3, 1));
			
			schselTable = new JTable();
			schselTblPanel = new JPanel(new GridLayout(1,1));
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			stucritGdPanel.setBackground(panelbg);
			stucritADatePanel.setBackground(panelbg);
			reportTypePanel.setBackground(panelbg);
			schoolPanel.setBackground(panelbg);
			schselTblPanel.setBackground(panelbg);
			schselbuttonPanel.setBackground(panelbg);
			spedPanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			reportTypePanel.setBorder(new TitledBorder(null, "Report Type", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			schoolPanel.setBorder(new TitledBorder(null, "Select School(s) to Report", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			// The district list comes from every distinct district in the sponsor table, and the
			// year list from getYears.
			JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
			JComboBox yrCombo = new JComboBox(getYears());
			yrCombo.setToolTipText("Select year to process");
			// Both combos are editable, so the user can type a value that is not in the list.
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(60, 25));
			try
			{
				// Preselects the current year; a value not in the list is still placed in the
				// editable field.
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch (Exception setyrcombo)
			{
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}
			
			JLabel distLabel = new JLabel("  Dist:");
			distLabel.setForeground(ltBlueC);
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(60, 25));
			try
			{
				// Preselects the current district the same way.
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistcombo)
			{
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}

			// Only users on school "700" can change the district; everyone else keeps their own.
			if (!schoolNumberS.equals("700"))
			{
				distCombo.setEnabled(false);
			}

			
			// Grade choices in display order: "-1", then "00" to "12", then "99"; both grade
			// combos are built from this one list.
			Vector gradesV = new Vector(1, 1);
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradesV.addElement("99");
			
			// Blank grade bounds fall back to "-1" and "12" before the combos are preselected.
			if (stugdFromS.equals(""))
			{
				stugdFromS = "-1";
			}
			
			if (stugdToS.equals(""))
			{
				stugdToS = "12";
			}
			
			// Both grade combos are editable and show every grade without scrolling, since the row
			// count equals the list size of fifteen.
			JComboBox stugdFromCB = new JComboBox(gradesV);
			JComboBox stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			stugdFromCB.setPreferredSize(new Dimension(50, 22));
			stugdToCB.setPreferredSize(new Dimension(50, 22));
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");

			JLabel stugdfL = new JLabel(" Gd From:");
			stugdfL.setForeground(ltBlueC);
			JLabel stugdtL = new JLabel(" To:  ");
			stugdtL.setForeground(ltBlueC);
			
			// The preselection keeps the range from the previous setup; the else branches would
			// pick the first entry when a bound is blank.
			try
			{
				if (!stugdFromS.equals(""))
				{
					stugdFromCB.setSelectedItem(stugdFromS);
				}
				else
				{
					stugdFromCB.setSelectedIndex(0);
				}
			}
			catch (Exception setgdfrom)
			{
				System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
			}

			try
			{
				if (!stugdToS.equals(""))
				{
					stugdToCB.setSelectedItem(stugdToS);
				}
				else
				{
					stugdToCB.setSelectedIndex(0);
				}
			}
			catch (Exception setgdto)
			{
				System.out.println("exception setgdto is:  " + setgdto.toString());
			}
			

			// A blank as-of date becomes the current day formatted MM/dd/yyyy, two-digit month and
			// day with a four-digit year.
			if (asofdateS == null)
			{
				asofdateS = "";
			}

			asofdateS = asofdateS.trim();
			if (asofdateS.equals(""))
			{
				SimpleDateFormat dateform = new SimpleDateFormat();
				String dateformat = "MM/dd/yyyy";
				
				GregorianCalendar realDate  = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				String currdate =  dateform.format( realDate.getTime() );
				
				asofdateS = currdate;
			}
			
			if (asofdateS == null)
			{
				asofdateS = "";
			}

			asofdateS = asofdateS.trim();

			// A new scroll pane for the school table is made each time setup opens and placed
			// inside schselTblPanel.
			selSchTblScroll = new JScrollPane();
			schselTblPanel.add(selSchTblScroll, null);
			selSchTblScroll.getViewport().add(schselTable, null);
			
			// Two empty labels fill the top row of the 2 by 2 grid so the buttons sit in the
			// bottom row.
			PAMSButton schselSelAllB = new PAMSButton("SELECT ALL","Select all schools");
			PAMSButton schselUnSelAllB = new PAMSButton("UN-SELECT ALL","Un-select all schools");
			
			schselbuttonPanel.add(new JLabel());
			schselbuttonPanel.add(new JLabel());
			schselbuttonPanel.add(schselSelAllB);
			schselbuttonPanel.add(schselUnSelAllB);
			
			schoolPanel.add(schselTblPanel, BorderLayout.NORTH);
			schoolPanel.add(schselbuttonPanel, BorderLayout.CENTER);
			
			// Fills the school table for the current year and district before the dialog is shown.
			createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
			
			
			// Changing the year stores it in schoolYearS at once and rebuilds the school list for
			// it; a blank year shows a message and leaves the old list in place.
			yrCombo.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														// The field changes as soon as the combo does, even
														// if setup is later quit.
														schoolYearS = yrCombo.getSelectedItem().toString();
														if (schoolYearS == null)
														{
															schoolYearS = "";
														}
														schoolYearS = schoolYearS.trim();

														// Only a non-blank year triggers a new school list.
														if (!schoolYearS.equals(""))
														{
															createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
														}
														else
														{
															JOptionPane.showMessageDialog(setupDial, 
																		"You must select a valid year", 
																	    "MISSING YEAR", 
																	    JOptionPane.INFORMATION_MESSAGE);
														}
													}
													catch (Exception yrcomboact)
													{
														yrcomboact.printStackTrace();
														System.out.println("exception yrcomboact is:  " + yrcomboact.toString());
													}
												}
											});

			// Changing the district stores it in schoolDistrictS and rebuilds the school list, the
			// same way as the year combo.
			distCombo.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														// The field is updated before the blank check, so a
														// blank district is stored even though the list is
														// not rebuilt.
														schoolDistrictS = distCombo.getSelectedItem().toString();
														if (schoolDistrictS == null)
														{
															schoolDistrictS = "";
														}
														schoolDistrictS = schoolDistrictS.trim();

														if (!schoolDistrictS.equals(""))
														{
															createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
														}
														else
														{
															JOptionPane.showMessageDialog(setupDial, 
																		"You must select a valid district number", 
																	    "MISSING DISTRICT", 
																	    JOptionPane.INFORMATION_MESSAGE);
														}
													}
													catch (Exception distcomboact)
													{
														distcomboact.printStackTrace();
														System.out.println("exception distcomboact is:  " + distcomboact.toString());
													}
												}
											});

			// SELECT ALL sets column 0 of every row to true through the model, which stores a
			// Boolean.
			schselSelAllB.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														for (int tI = 0; tI < schselTable.getRowCount(); tI++)
														{
															// schselTable is read from the field at click time,
															// so the buttons act on whichever table
															// createScreensSchSelTable built last.
															schselTable.getModel().setValueAt(new Boolean(true), tI, 0);	
														}
														
														schselTable.repaint();
														schselTable.revalidate();
													}
													catch (Exception selallbuttonerr)
													{
														selallbuttonerr.printStackTrace();
														System.out.println("exception selallbuttonerr is:  " + selallbuttonerr.toString());
														JOptionPane.showMessageDialog(null, 									
																	"Problem performing the 'SELECT ALL' button action.\n\n" +
																	"ERROR:\n\n" + selallbuttonerr.toString(),							
																	"PROGRAM ERROR",
																	JOptionPane.INFORMATION_MESSAGE);
													}
												}
											});

			// UN-SELECT ALL sets column 0 of every row to false the same way.
			schselUnSelAllB.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														for (int tI = 0; tI < schselTable.getRowCount(); tI++)
														{
															schselTable.getModel().setValueAt(new Boolean(false), tI, 0);	
														}
														
														schselTable.repaint();
														schselTable.revalidate();
													}
													catch (Exception unselallbuttonerr)
													{
														unselallbuttonerr.printStackTrace();
														System.out.println("exception unselallbuttonerr is:  " + unselallbuttonerr.toString());
														JOptionPane.showMessageDialog(null, 									
																	"Problem performing the 'UN-SELECT ALL' button action.\n\n" +
																	"ERROR:\n\n" + unselallbuttonerr.toString(),							
																	"PROGRAM ERROR",
																	JOptionPane.INFORMATION_MESSAGE);
													}
												}
											});


			// The as-of field starts with the date set above; clicking it passes the text to
			// showDate, which writes a reformatted date back.
			final JTextField asofsetupT = new JTextField(asofdateS);
			asofsetupT.setToolTipText("Click to select a different date.");
			// A press, not a typed change, triggers the reformatting.
			asofsetupT.addMouseListener(new MouseAdapter()
											{
												public void mousePressed(MouseEvent e)
												{
													showDate(asofsetupT, setupDial.getContentPane());
												}
											});
			
			// The grade list was copied into the combo models at construction, so dropping this
			// reference does not empty the combos.
			gradesV = null;

			
			setupPanel.setBackground(panelbg);
			setupPanel.add(setuptopPanel, BorderLayout.NORTH);
			setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
			
			setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
			setuptopPanel.add(criteriaPanel, BorderLayout.SOUTH);
			
			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			
			stucritGdPanel.add(stugdfL);
			stucritGdPanel.add(stugdFromCB);
			stucritGdPanel.add(stugdtL);
			stucritGdPanel.add(stugdToCB);
			
			JLabel activeLabel = new JLabel("As Of Date");
			activeLabel.setForeground(ltBlueC);
			stucritADatePanel.add(activeLabel);
			stucritADatePanel.add(asofsetupT);
			
			stucritPanel.add(stucritGdPanel, BorderLayout.NORTH);
			stucritPanel.add(stucritADatePanel, BorderLayout.CENTER);
			stucritPanel.add(spedPanel, BorderLayout.SOUTH);
			
			// Each radio button starts from the current flag, so reopening setup shows the last
			// choices.
			JRadioButton spedOnlyRB = new JRadioButton("SPED ONLY", spedOnlyBool);
			JRadioButton nonspedOnlyRB = new JRadioButton("NON-SPED ONLY", nonSpedOnlyBool);
			JRadioButton allstusRB = new JRadioButton("ALL STUDENTS", allstusBool);
			JRadioButton detailrptRB = new JRadioButton("Detail Report", detailRptBool);
			JRadioButton summaryBySchRB = new JRadioButton("Summary By School Report", summaryBySchBool);
			JRadioButton summaryByStcodeRB = new JRadioButton("Summary By State Code Report", summaryByStcodeBool);
			JRadioButton summaryBySchStcodeRB = new JRadioButton("Summary By School And Code Report", summaryBySchStcodeBool);
			
			spedOnlyRB.setToolTipText("Select to count special ed students only");
			nonspedOnlyRB.setToolTipText("Select to count NON special ed students only");
			allstusRB.setToolTipText("Select to count ALL students");
			
			spedOnlyRB.setBackground(panelbg);
			nonspedOnlyRB.setBackground(panelbg);
			allstusRB.setBackground(panelbg);
			detailrptRB.setBackground(panelbg);
			summaryBySchRB.setBackground(panelbg);
			summaryByStcodeRB.setBackground(panelbg);
			summaryBySchStcodeRB.setBackground(panelbg);
			
			// The three sped options share one group, so only one can be on.
			ButtonGroup spedBG = new ButtonGroup();
			spedBG.add(spedOnlyRB);
			spedBG.add(nonspedOnlyRB);
			spedBG.add(allstusRB);
			
			spedPanel.add(allstusRB);
			spedPanel.add(spedOnlyRB);
			spedPanel.add(nonspedOnlyRB);
				
			// The four report types share one group, so only one can be on.
			ButtonGroup rpttypeBG = new ButtonGroup();
			rpttypeBG.add(detailrptRB);
			rpttypeBG.add(summaryBySchRB);
			rpttypeBG.add(summaryByStcodeRB);
			rpttypeBG.add(summaryBySchStcodeRB);
			
			reportTypePanel.add(detailrptRB);
			reportTypePanel.add(summaryBySchRB);
			reportTypePanel.add(summaryByStcodeRB);
			reportTypePanel.add(summaryBySchStcodeRB);
			
			criteriaPanel.add(reportTypePanel, BorderLayout.NORTH);		
			criteriaPanel.add(schoolPanel, BorderLayout.CENTER);
			
			// OK saves the choices and starts the report; Quit ends the program.
			miscButton okButton = new miscButton("OK","Save settings and generate the report");
			miscButton quitButton = new miscButton("Quit","Quits this program");
			setupbotPanel.add(okButton);
			setupbotPanel.add(quitButton);
			
			// After any grade change, testGdCombo pulls the from-grade down to the to-grade if it
			// is higher, then both selections are copied into the fields.
			stugdFromCB.addActionListener(new ActionListener()
												{
													public void actionPerformed(ActionEvent e)
													{
														try
														{
															// The check runs before the values are read so the
															// fields receive the corrected range.
															testGdCombo(stugdFromCB, stugdToCB);


															// The selected items are stored as trimmed strings;
															// getSelectedItem is null only when nothing is
															// selected, which the catch below absorbs.
															stugdFromS = stugdFromCB.getSelectedItem().toString();
															stugdToS = stugdToCB.getSelectedItem().toString();
															
															if (stugdFromS == null)
															{
																stugdFromS = "";
															}
															stugdFromS = stugdFromS.trim();

															if (stugdToS == null)
															{
																stugdToS = "";
															}
															stugdToS = stugdToS.trim();
														}
														catch (Exception gradeFactionerr)
														{
															System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
														}
													}
												});

			// The to-grade combo runs the same check and copy as the from-grade combo.
			stugdToCB.addActionListener(new ActionListener()
												{
													public void actionPerformed(ActionEvent e)
													{
														try
														{
															testGdCombo(stugdFromCB, stugdToCB);


															stugdFromS = stugdFromCB.getSelectedItem().toString();
															stugdToS = stugdToCB.getSelectedItem().toString();
																
															if (stugdFromS == null)
															{
																stugdFromS = "";
															}
															stugdFromS = stugdFromS.trim();

															if (stugdToS == null)
															{
																stugdToS = "";
															}
															stugdToS = stugdToS.trim();
														}
														catch (Exception gradeTactionerr)
														{
															System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
															gradeTactionerr.printStackTrace();
														}
													}
												});
			
			
			// OK reads every setup control, builds the quoted school list, validates, confirms,
			// loads the vocational course map and starts a background thread that counts students
			// and fills the result table.
			okButton.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
												try
												{
													// Both maps are replaced so a new run starts with no
													// stored rosters or courses from the previous one.
													rosterHM = new HashMap();
													
													voccoursesHM = new HashMap(); 
													
													String tyrS = "";
													String tdistS = "";
													String gdfS = "";
													String gdtS = "";
													String asdateS = "";
													// This local list of selected schools is separate
													// from the field with the same name; only the local
													// one feeds the queries.
													String selSchnumListS = "";

													// The combos' current items are read as text; the
													// as-of date goes straight into the field.
													tyrS = yrCombo.getSelectedItem().toString();
													tdistS = distCombo.getSelectedItem().toString();
													gdfS = stugdFromCB.getSelectedItem().toString();
													gdtS = stugdToCB.getSelectedItem().toString();
													asofdateS = asofsetupT.getText();
													
													if (asofdateS == null)
													{
														asofdateS = "";
													}
													asofdateS = asofdateS.trim();


													// Walks every row of the school table and keeps the
													// school numbers whose select flag reads "true".
													int tI = 0;
													
													try
													{
														while (tI < schselTable.getRowCount())
														{
															// Column 0 holds a Boolean, so its text is "true" or
															// "false".
															String selS = schselTable.getModel().getValueAt(tI, 0).toString();
															
															if (selS == null)
															{
																selS = "";
															}
															
															selS = selS.trim();
															
															// Only checked rows are added to the list.
															if (selS.equals("true"))
															{
																String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
																
																if (selschS == null)
																{
																	selschS = "";
																}
																
																selschS = selschS.trim();
																
																// the school numbers go into a quoted SQL list
																selschS = selschS.replace("'", "''");
																	
																// Schools are joined as a comma list of quoted
																// values: rows 001 checked, 002 unchecked and 005
																// checked give "'001','005'".
																if (!selschS.equals(""))
																{
																	// The first school gets no leading comma.
																	if (!selSchnumListS.equals(""))
																	{
																		selSchnumListS = selSchnumListS + ",'" + selschS + "'";		
																	}
																	else
																	{
																		selSchnumListS = "'" + selschS + "'";
																	}
																}
															}
															tI++;
														}
													}
													catch (Exception getselschools)
													{
														getselschools.printStackTrace();
														System.out.println("exception getselschools is:  " + getselschools.toString());
														
														new showDialog(thisPane,
																	 "Problem processing the selected schools.\n\n" + 
																	 "ERROR:\n\n" + getselschools.toString(),
																	true);															
													}


													if (tyrS == null)
													{
														tyrS = "";
													}
													tyrS = tyrS.trim();
													
													if (tdistS == null)
													{
														tdistS = "";
													}
													tdistS = tdistS.trim();
													
													if (gdfS == null)
													{
														gdfS = "";
													}
													gdfS = gdfS.trim();
													
													if (gdtS == null)
													{
														gdtS = "";
													}
													gdtS = gdtS.trim();


													if (asdateS == null)
													{
														asdateS = "";
													}
													asdateS = asdateS.trim();

													if (selSchnumListS == null)
													{
														selSchnumListS = "";
													}
													selSchnumListS = selSchnumListS.trim();

													
													
													// The radio states are copied into the flags here,
													// before validation, so the flags change even if OK
													// is then refused.
													spedOnlyBool = spedOnlyRB.isSelected();
													nonSpedOnlyBool = nonspedOnlyRB.isSelected();
													allstusBool = allstusRB.isSelected();
													detailRptBool = detailrptRB.isSelected();
													summaryBySchBool = summaryBySchRB.isSelected();
													summaryByStcodeBool = summaryByStcodeRB.isSelected();
													summaryBySchStcodeBool = summaryBySchStcodeRB.isSelected();


													// Every missing value adds its own line, so a
													// missing year and an empty school selection produce
													// one message with two lines.
													String errmsgS = "";
													
													if (tyrS.equals(""))
													{
														errmsgS += "\n- Year not selected";
													}
													
													if (tdistS.equals(""))
													{
														errmsgS += "\n- District not selected";
													}

													if (gdfS.equals(""))
													{
														errmsgS += "\n- Grade from not selected";
													}

													if (gdtS.equals(""))
													{
														errmsgS += "\n- Grade to not selected";
													}

													if (asofdateS.equals(""))
													{
														errmsgS += "\n- As of date not selected";
													}

													if (selSchnumListS.equals(""))
													{
														errmsgS += "\n- No school is selected";
													}

													// Any validation error shows the message and leaves
													// the setup dialog open for correction.
													if (!errmsgS.equals(""))
													{
														errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\nPlease select a value for all input\n\n";
														new showDialog(setupDial.getContentPane(), errmsgS, true);
														
														return;
													}

													
													// Text for the confirmation and top label, with the
													// same precedence as the flags.
													String outspedS = "ALL STUDENTS (NON-SPED AND SPED)";
													
													if (spedOnlyBool)
													{
														outspedS = "SPED STUDENTS ONLY";
													}
													else if (nonSpedOnlyBool)
													{
														outspedS = "NON SPED STUDENTS ONLY";
													}

													
													// Report type text follows the same flag precedence;
													// detail is the default.
													String outrpttypeS = "DETAIL";
													if (summaryBySchBool)
													{
														outrpttypeS = "SUMMARY BY SCHOOL";
													}
													else if (summaryByStcodeBool)
													{
														outrpttypeS = "SUMMARY BY STATE CODE";
													}
													else if (summaryBySchStcodeBool)
													{
														outrpttypeS = "SUMMARY BY SCHOOL AND STATE CODE";
													}


													// The confirmation is HTML so the report type and
													// year can be shown in red.
													String contmsgS = "<html><body>Are you sure you want to continue?" +
																	  "<br><br>Report Type:  <font color=red>" + outrpttypeS + "</font>" +
																	  "<br><br>Year:  <font color=red>" + tyrS + "</font>" +
																	  "<br>District:  " + tdistS + 
																	  "<br>Student grade range:  " + gdfS + "  TO  " + gdtS +
																	  "<br>As Of Date:  " + asofdateS + 
																	  "<br>Sped Option:  " + outspedS + "" +
																	  "<br><br>Select 'YES' to continue 'NO' to change" +
																	  "<br>your setup options</body></html>";
													// The result is 0 for YES; NO and closing the prompt
													// both return a non-zero value.
													int n = 	JOptionPane.showConfirmDialog(
																	setupDial, 
																	contmsgS,
																	"Continue Verification",
																	JOptionPane.YES_NO_OPTION);
													// Anything but YES returns to the setup dialog
													// unchanged.
													if (n != 0)
													{
														return;
													}
													

													
													try
													{
														// Closes the help box beside the dialog before it is
														// hidden.
														scu.closeAll();
													}
													catch (Exception closeredbox)
													{
														
													}



													// Hiding the modal dialog lets the blocked
													// setVisible call in getsetup return.
													setupDial.setVisible(false);
													
													try
													{
														// The top labels show the district, sped option and
														// report type for the run that follows.
														topinfoL.setText("VOCATIONAL EDUCATION MFP COUNTS FOR DISTRICT " + tdistS + " (" + outspedS + ")");
													}
													catch (Exception updatetoplbl)
													{
														
													}
													
													try
													{
														topinforpttypeL.setText("REPORT TYPE:  " + outrpttypeS);
													}
													catch (Exception setrpt)
													{
														setrpt.printStackTrace();
													}
													
													// Fetches the sponsor school list for the year and
													// district fields as they stand; the thread uses it
													// only through getschoolname to fill the school name
													// column.
													Vector tschoolsV = getSchools(schoolYearS, schoolDistrictS, thisPane);
													
													// The trimmed setup values become the fields that
													// the thread, showStudents and PRINT read.
													schoolYearS = tyrS;
													schoolDistrictS = tdistS;
													stugdFromS = gdfS;
													stugdToS = gdtS;
														
													// Builds the course map for the selected schools;
													// the thread reads it through the field.
													voccoursesHM = getVocCourses(selSchnumListS);
					
													// The school list is copied into a final local so
													// the anonymous Runnable can read it.
													final String userSchnumListS = selSchnumListS;
													
													// One map per summary type; only the one matching
													// the chosen report type is filled.
													final HashMap sumschHM = new HashMap();
													final HashMap sumstcdHM = new HashMap();
													final HashMap sumschstcdHM = new HashMap();
													
													
													// With no vocational courses there is nothing to
													// count, so the thread is never started.
													if ((voccoursesHM == null) || (voccoursesHM.size() < 1))
													{
														new showDialog(thisPane,
																"Unable to produce a vocational course list for processing.\n\n" +
																"Make sure your course master records have valid state\n" +
																"codes assigned to them.\n",
																true);

														return;
													}


													// Detail rows are collected here by the thread and
													// later sorted and shown.
													final Vector mytblinfoV = new Vector(1, 1);
													
													// The sped lookup date falls back to the current day
													// when the as-of date is blank.
													String spedasofdateS = asofdateS;
													if (spedasofdateS.equals(""))
													{
														try
														{
															SimpleDateFormat dateform = new SimpleDateFormat();
															String dateformat = "MM/dd/yyyy";
																
															GregorianCalendar realDate  = new GregorianCalendar();
															dateform.applyPattern(dateformat);
															String currdate =  dateform.format( realDate.getTime() );
																
															spedasofdateS = currdate;
														}
														catch (Exception getspeddate)
														{
															getspeddate.printStackTrace();
															System.out.println("exception getspeddate is:  " + getspeddate.toString());
														}
													}
													
													// The date must be MM/dd/yyyy; text that does not
													// parse throws here and is reported by the catch at
													// the end of this handler.
													Date asofdateD = new Date();
													SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
													asofdateD = df.parse(spedasofdateS);
													df = null;


													miscIsJsped jsped;
													// Built once per run and asked per student ID only
													// when a sped or non-sped filter is active.
													jsped = new miscIsJsped(asofdateD, master.getCOConnection());
													
													// Counting runs on its own thread so the OK handler
													// can return while master schedule rows are
													// processed.
													Runnable r = new Runnable()
													{
														public void run()
														{
															try
															{
																// Distinct section, course, grade and school rows
																// for the selected schools, ordered by school then
																// section; that order keeps all rows of a school
																// together, which the school-change logic below
																// depends on.
																String selS = "select distinct resection,recourse,regrade,reschool from " +
																					"resource where reyear=? and redistrict=? and reschool in (" + userSchnumListS + ") " +
																					"order by reschool, resection";
																// The school list is inserted into the SQL text;
																// year and district are bound as parameters.
																PreparedStatement mschedPS = dlink.prepareStatement(selS, false);
																mschedPS.setString(1, schoolYearS);
																mschedPS.setString(2, schoolDistrictS);

																// A message window covers the query and is closed
																// once the result arrives.
																DisplayMessage dm = new DisplayMessage("Select master schedule records, please wait...");
																ResultSet mschedRS = mschedPS.executeQuery();
																try
																{
																	dm.setVisible(false);
																	dm.dispose();
																	dm = null;
																}
																catch (Exception closedm)
																{
																	
																}
																
																

																// With no master schedule rows the thread shows a
																// message and ends, leaving the result table as it
																// was.
																if ((mschedRS == null) || (!mschedRS.first()))
																{
																	new showDialog(thisPane,
																	 "No master schedule records were found for\n" +
																	"your selected schools and for:\n\n" + 
																	 "Year:  " + schoolYearS + "\n" +
																	 "District:  " + schoolDistrictS,
																	true);


																	return;
																}
																else
																{
																	// Opens the progress dialog; the bar is hidden until
																	// the record count is known.
																	showProcessingMsg();
																	// The bar stays hidden until its maximum is set from
																	// the record count below.
																	pbar.setVisible(false);

																	try
																	{
																		processLabel.setText("Processing the master schedule records, please wait...");
																		processPanel2.repaint();
																			
																		Graphics processPanelGC = processPanel.getGraphics();
																		processPanel.paint(processPanelGC);
																	}
																	catch (Exception upproginfoex1)
																	{
																		System.out.println("exception upproginfoex1 is:  " + upproginfoex1.toString());
																		System.out.println("was trying to update the progress bar");
																	}

																	// The record count comes from moving to the last row
																	// and reading its number; the cursor is then moved
																	// back to the first row.
																	int ttlResoRecsI = 0;
																	try
																	{
																		// With ten master schedule rows, last() leaves the
																		// cursor on row 10, which becomes the bar's maximum.
																		if ((mschedRS != null) && (mschedRS.last()))
																		{
																			ttlResoRecsI = mschedRS.getRow();
																		}
																		
																		mschedRS.first();
																	}
																	catch (Exception getresocnt)
																	{
																		getresocnt.printStackTrace();
																		System.out.println("exception getresocnt is:  " + getresocnt.toString());
																	}
																	
																	// The bar is shown with its maximum equal to the
																	// number of master schedule rows.
																	pbar.setVisible(true);
																	pbar.setMaximum(ttlResoRecsI);


																	// School totals reset whenever the school changes;
																	// district (LEA) totals run over the whole pass.
																	int reccntrI = 0;
																	int ttlschstusI = 0;
																	int ttlleastusI = 0;
																	int ttlsectionsleaI = 0;
																	int ttlsectionsI = 0;
																	float ttlschunitsF = 0;
																	float ttlleaunitsF = 0;
																	// "z999" marks that no school has been seen yet, so
																	// the first row does not trigger the end-of-school
																	// update.
																	String lastschS = "z999";
																	String rsectS, rgdS, rcrsS, rschS;
																	String schnameS = "";
																	rsectS = ""; rgdS = ""; rcrsS = ""; rschS = "";
																	
																	try
																	{
																		// Holds, per state code (or school plus state code),
																		// the distinct "school/section" IDs already counted,
																		// so a section is counted once per key.
																		HashMap sectsHM = new HashMap();
																		
																		// The loop reads the current row and each exit path
																		// advances the cursor itself; it ends when next()
																		// returns false.
																		while (true)
																		{
																			// The counter is 1-based and drives the progress
																			// label and bar.
																			reccntrI++;

																			try
																			{
																				processLabel.setText(" On master schedule record " + reccntrI + " of " + ttlResoRecsI);
																				processPanel2.repaint();
					
																				pbar.setValue(reccntrI);
																				Graphics processPanelGC = processPanel.getGraphics();
																				processPanel.paint(processPanelGC);
																				pbar.setStringPainted(true);
																			}
																			catch (Exception upproginfoex)
																			{
																				System.out.println("exception upproginfoex is:  " + upproginfoex.toString());
																				System.out.println("was trying to update the progress bar");
																			}



																			// Reads the row's section, course, grade and school,
																			// blanking nulls before trimming.
																			rsectS = mschedRS.getString("resection");
																			rcrsS = mschedRS.getString("recourse");
																			rgdS = mschedRS.getString("regrade");
																			rschS = mschedRS.getString("reschool");

																			if (rsectS == null)
																			{
																				rsectS = "";
																			}
																			rsectS = rsectS.trim();
																			
																			if (rcrsS == null)
																			{
																				rcrsS = "";
																			}
																			rcrsS = rcrsS.trim();
																			
																			if (rgdS == null)
																			{
																				rgdS = "";
																			}
																			rgdS = rgdS.trim();
																			
																			if (rschS == null)
																			{
																				rschS = "";
																			}
																			rschS = rschS.trim();

																			// School name for the row, blank if the school is
																			// not in the sponsor list.
																			schnameS = getschoolname(rschS, tschoolsV);

																			if (schnameS == null)
																			{
																				schnameS = "";
																			}
																			schnameS = schnameS.trim();
																			
																			// A change of school ends the previous school's
																			// group.
																			if (!rschS.equals(lastschS))
																			{
																				// In detail mode the last row added holds the
																				// previous school's final running totals; they are
																				// copied into every row of that school, so rows with
																				// running totals of 5, 12 and 20 students all show
																				// 20.
																				if ((!lastschS.equals("z999")) && (detailRptBool))
																				{
																					try
																					{
																						if (mytblinfoV.size() > 0)
																						{
																							// Positions 8 and 10 are the running school students
																							// and school units of a detail row.
																							Vector currrowV = (Vector)mytblinfoV.elementAt(mytblinfoV.size() - 1);
																							String mttlschstusS = currrowV.elementAt(8).toString();
																							String mttlschunitsS = currrowV.elementAt(10).toString();
																							
																							currrowV = null;
																							
																							if (mttlschstusS == null)
																							{
																								mttlschstusS = "";
																							}
																							mttlschstusS = mttlschstusS.trim();

																							if (mttlschunitsS == null)
																							{
																								mttlschunitsS = "";
																							}
																							mttlschunitsS = mttlschunitsS.trim();

																							// Every stored row is checked, and only those whose
																							// school at position 6 equals the previous school
																							// are updated.
																							for (int vI = 0; vI < mytblinfoV.size(); vI++)
																							{
																								Vector mrowV = (Vector)mytblinfoV.elementAt(vI);
																								
																								String mschnumS = mrowV.elementAt(6).toString();
																								
																								if (mschnumS == null)
																								{
																									mschnumS = "";
																								}
																								mschnumS = mschnumS.trim();
																								
																								// A previous school that produced no rows matches no
																								// stored row, so nothing changes.
																								if (mschnumS.equals(lastschS))
																								{
																									mrowV.setElementAt(mttlschstusS, 8);
																									mrowV.setElementAt(mttlschunitsS, 10);
																									
																									mytblinfoV.setElementAt(mrowV, vI);
																								}
																								mrowV = null;
																							}
																						}
																					}
																					catch (Exception upalltotalcols)
																					{
																						upalltotalcols.printStackTrace();
																						System.out.println("exception upalltotalcols is:  " + upalltotalcols.toString());
																					}
																				}
																				
																				// School counters start over for the new school.
																				ttlschstusI = 0;
																				ttlschunitsF = 0;
																				ttlsectionsI = 0;
																			}
																			// Remembers the current school for the next row's
																			// comparison.
																			lastschS = rschS;


																			
																			// Rows missing a section, course or grade are
																			// skipped; the cursor is advanced here because
																			// continue jumps past the next() at the loop's end.
																			if ((rsectS.equals("")) ||
																					(rcrsS.equals("")) ||
																					(rgdS.equals("")))
																			{
																				if (!mschedRS.next())
																				{
																					break;
																				}
																				
																				continue;
																			}

																			// Single-digit grades are padded, so "9" becomes
																			// "09", matching the padding getVocCourses applies
																			// to its keys.
																			if (rgdS.length() < 2)
																			{
																				rgdS = "0" + rgdS;
																			}


																			// Lookup key of local course code plus two-digit
																			// grade; a row whose key is not in the course map is
																			// not counted.
																			String testkeyS = rcrsS + rgdS;
																			
																			// Non-vocational courses fall through to the next()
																			// at the end of the loop.
																			if (voccoursesHM.containsKey(testkeyS))
																			{
																				Vector vinfoV = (Vector)voccoursesHM.get(testkeyS);
																				
																				if (vinfoV == null)
																				{
																					vinfoV = new Vector(1, 1);
																				}
					
																				// The course info Vector is read by position: local
																				// code, grade, credit, state name, state code,
																				// school.
																				if ((vinfoV != null) && (vinfoV.size() > 0))
																				{
																					String crslocnameS = vinfoV.elementAt(0).toString();
																					String crsgdS = vinfoV.elementAt(1).toString();
																					String crscreditS = vinfoV.elementAt(2).toString();
																					String crsstatenameS = vinfoV.elementAt(3).toString();
																					String crsstatecodeS = vinfoV.elementAt(4).toString();
																					
																					// The sixth entry, the course's school, is read here
																					// but not used in the count.
																					String crsstatemisrcS = vinfoV.elementAt(5).toString();
					
																					
																					if (crscreditS == null)
																					{
																						crscreditS = "";
																					}
																					crscreditS = crscreditS.trim();
					
																					if (crsstatenameS == null)
																					{
																						crsstatenameS = "";
																					}
																					crsstatenameS = crsstatenameS.trim();
																					
																					if (crsstatecodeS == null)
																					{
																						crsstatecodeS = "";
																					}
																					crsstatecodeS = crsstatecodeS.trim();
																					
																					// Courses with no state code, local code or grade
																					// are skipped the same way as incomplete schedule
																					// rows.
																					if ((crsstatecodeS.equals("")) ||
																							(crslocnameS.equals("")) ||
																							(crsgdS.equals("")))
																					{
																						if (!mschedRS.next())
																						{
																							break;
																						}
																								
																						continue;
																					}

																					// The roster key depends on the report type and is
																					// built the same way the row click listener rebuilds
																					// it.
																					String keyS = "";

																					if (detailRptBool)
																					{
																						keyS = rsectS + crsstatecodeS + rschS + schoolDistrictS;
																					}
																					else if (summaryBySchBool)
																					{
																						keyS = rschS + schoolDistrictS;
																					}
																					else if (summaryByStcodeBool)
																					{
																						keyS = crsstatecodeS + schoolDistrictS;
																					}
																					else if (summaryBySchStcodeBool)
																					{
																						keyS = crsstatecodeS + rschS + schoolDistrictS;
																					}
																					
																					try
																					{
																						// Finds distinct students scheduled in this section
																						// and school, present in the student master for the
																						// same year, district and school, whose numeric
																						// grade lies in the setup range, who entered on or
																						// before the as-of date and had not left by it, and
																						// whose schedule change start date is empty or not
																						// after it.
																						String sselS = "select distinct scsidno " +
																										"from schedprd,stu0001 " +
																										"where scyear=? and scdistrict=? " +
																										"and scschool=? and scsec=? " +
																										"and styear=? and stdistrict=? and stschool=? " +
																										"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
																										"and stsidno=scsidno " +
																										"and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) " +
																										"and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) " + 
																										"and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) ";
																						
																						PreparedStatement sPS = dlink.prepareStatement(sselS, false);
																						sPS.setString(1, schoolYearS);
																						sPS.setString(2, schoolDistrictS);
																						sPS.setString(3, rschS);
																						sPS.setString(4, rsectS);
																						sPS.setString(5, schoolYearS);
																						sPS.setString(6, schoolDistrictS);
																						sPS.setString(7, rschS);
																						// Grade bounds are parsed to integers, so "-1" gives
																						// -1 and "09" gives 9; text that does not parse
																						// throws and is reported by the countstus handler.
																						sPS.setInt(8, Integer.parseInt(stugdFromS));
																						sPS.setInt(9, Integer.parseInt(stugdToS));
																						sPS.setString(10, asofdateS);
																						sPS.setString(11, asofdateS);
																						sPS.setString(12, asofdateS);
																						ResultSet sRS = sPS.executeQuery();

																						// The count starts at "0", so a section with no
																						// matching students adds nothing.
																						String schedcntS = "0";
																						try
																						{
																							// first() returning false means no students, and the
																							// count stays "0".
																							if ((sRS != null) && (sRS.first()))
																							{
																								// In all-students mode the count is the number of
																								// returned rows, found by moving to the last row;
																								// the cursor then goes back to the first row to
																								// record every ID in the roster.
																								if (allstusBool)
																								{
																									sRS.last();
																									int cntI = sRS.getRow();
																									
																									schedcntS = String.valueOf(cntI);
																									
																									try
																									{
																										sRS.first();
																										while (true)
																										{
																											String msidnoS = sRS.getString("scsidno");
																											
																											if (msidnoS == null)
																											{
																												msidnoS = "";
																											}
																											msidnoS = msidnoS.trim();

																											// Each ID is appended to the list stored under this
																											// row's key, creating the list the first time the
																											// key is seen.
																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}
																											
																											existSidnoV.addElement(msidnoS);
																											rosterHM.put(keyS, existSidnoV);

																											if (!sRS.next())
																											{
																												break;
																											}
																										}
																									}
																									catch (Exception storeroster)
																									{
																										storeroster.printStackTrace();
																									}
																								}
																								else
																								{
																									// In sped or non-sped mode a student is counted only
																									// when miscIsJsped's answer matches the chosen
																									// filter, but every non-blank ID is still stored in
																									// the roster.
																									int cntI = 0;
																									while (true)
																									{
																										String sidnoS = sRS.getString("scsidno");
																										
																										if (sidnoS == null)
																										{
																											sidnoS = "";
																										}
																										sidnoS = sidnoS.trim();
																										
																										if (!sidnoS.equals(""))
																										{
																											// For example, with sped only on, a section with
																											// three students of whom one is sped counts 1 yet
																											// stores all three IDs.
																											if (((spedOnlyBool) 
																													&& (jsped.isSpedStudent(sidnoS)))
																													|| 
																													((nonSpedOnlyBool) 
																															&& (!jsped.isSpedStudent(sidnoS))))
																											{
																												cntI++;
																											}
					
																											// Roster lists are shared between the scheduled and
																											// the schedule-change queries for the same key.
																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}

																											existSidnoV.addElement(sidnoS);
																											rosterHM.put(keyS, existSidnoV);
																										}

																										if (!sRS.next())
																										{
																											break;
																										}
																									}
																									
																									schedcntS = String.valueOf(cntI);
																								}
																							}
																						}
																						catch (Exception getschedcnt)
																						{
																							getschedcnt.printStackTrace();
																							System.out.println("exception getschedcnt is:  " + getschedcnt.toString());
																						}

																						// A blank count becomes "0" so the parse below
																						// cannot fail on it.
																						if (schedcntS == null)
																						{
																							schedcntS = "";
																						}
																						schedcntS = schedcntS.trim();
																						
																						if (schedcntS.equals(""))
																						{
																							schedcntS = "0";
																						}
																						
																						// Students added by schedule changes, with the same
																						// filters plus a drop date that is empty or after
																						// the as-of date.
																						sselS = "select distinct scsidno " +
																									"from schedulechange,stu0001 " +
																									"where scyear=? and scdistrict=? " +
																									"and scschool=? and scsec=? " +
																									"and styear=? and stdistrict=? and stschool=? " +
																									"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
																									"and stsidno=scsidno " +
																									"and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) " +
																									"and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) " + 
																									"and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) " +
																									"and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";
																						
																						// Parameters follow the same order as the first
																						// query, with one more as-of date for the drop date
																						// test.
																						sPS = dlink.prepareStatement(sselS, false);
																						sPS.setString(1, schoolYearS);
																						sPS.setString(2, schoolDistrictS);
																						sPS.setString(3, rschS);
																						sPS.setString(4, rsectS);
																						sPS.setString(5, schoolYearS);
																						sPS.setString(6, schoolDistrictS);
																						sPS.setString(7, rschS);
																						sPS.setInt(8, Integer.parseInt(stugdFromS));
																						sPS.setInt(9, Integer.parseInt(stugdToS));
																						sPS.setString(10, asofdateS);
																						sPS.setString(11, asofdateS);
																						sPS.setString(12, asofdateS);
																						sPS.setString(13, asofdateS);
																						sRS = sPS.executeQuery();
																						
																						// The change count follows the same two modes as the
																						// scheduled count.
																						String changecntS = "0";
																						try
																						{
																							if ((sRS != null) && (sRS.first()))
																							{
																								if (allstusBool)
																								{
																									sRS.last();
																									int cntI = sRS.getRow();
																									
																									changecntS = String.valueOf(cntI);
																									
																									try
																									{
																										sRS.first();
																										while (true)
																										{
																											String msidnoS = sRS.getString("scsidno");
																											
																											if (msidnoS == null)
																											{
																												msidnoS = "";
																											}
																											msidnoS = msidnoS.trim();

																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}
																											
																											existSidnoV.addElement(msidnoS);
																											rosterHM.put(keyS, existSidnoV);

																											if (!sRS.next())
																											{
																												break;
																											}
																										}
																									}
																									catch (Exception storeroster)
																									{
																										storeroster.printStackTrace();
																									}
																								}
																								else
																								{
																									int cntI = 0;
																									while (true)
																									{
																										String sidnoS = sRS.getString("scsidno");
																										
																										if (sidnoS == null)
																										{
																											sidnoS = "";
																										}
																										sidnoS = sidnoS.trim();
																										
																										if (!sidnoS.equals(""))
																										{
																											if (((spedOnlyBool) 
																													&& (jsped.isSpedStudent(sidnoS)))
																													|| 
																													((nonSpedOnlyBool) 
																															&& (!jsped.isSpedStudent(sidnoS))))
																											{
																												cntI++;
																											}
					
																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}

																											existSidnoV.addElement(sidnoS);
																											rosterHM.put(keyS, existSidnoV);
																										}

																										if (!sRS.next())
																										{
																											break;
																										}
																									}
																									
																									changecntS = String.valueOf(cntI);
																								}
																							}
																						}
																						catch (Exception getchangecnt)
																						{
																							getchangecnt.printStackTrace();
																							System.out.println("exception getchangecnt is:  " + getchangecnt.toString());
																						}

																						if (changecntS == null)
																						{
																							changecntS = "";
																						}
																						changecntS = changecntS.trim();
																						
																						if (changecntS.equals(""))
																						{
																							changecntS = "0";
																						}
																
																						
																						// Class size is the sum of the two counts; 18
																						// scheduled plus 2 added by changes gives 20.
																						int classsizeI = Integer.parseInt(schedcntS) + Integer.parseInt(changecntS);


																						// Only sections with at least one student are added
																						// to the totals and rows; empty sections go straight
																						// to the next() at the loop's end.
																						if (classsizeI >= 1)
																						{
																							// The school and district running student totals
																							// grow by this section's size before the row is
																							// built, so each detail row holds the totals up to
																							// and including itself.
																							ttlschstusI += classsizeI;
																							String ttlschstusS = String.valueOf(ttlschstusI);
																							if (ttlschstusS == null)
																							{
																								ttlschstusS = "";
																							}
																							ttlschstusS = ttlschstusS.trim();


																							// The district total never resets during a pass.
																							ttlleastusI += classsizeI;
																							String ttlleastusS = String.valueOf(ttlleastusI);
																							if (ttlleastusS == null)
																							{
																								ttlleastusS = "";
																							}
																							ttlleastusS = ttlleastusS.trim();
																							
																							String clssizeS = "";
																							try
																							{
																								clssizeS = String.valueOf(classsizeI);
																							}
																							catch (Exception convsizetostr)
																							{
																								convsizetostr.printStackTrace();
																								System.out.println("exception convsizetostr is:  " + convsizetostr.toString());
																							}
																							
																							if (clssizeS == null)
																							{
																								clssizeS = "";
																							}
																							clssizeS = clssizeS.trim();
																							
																							// A blank or zero size text skips the section and
																							// advances the cursor here.
																							if ((clssizeS.equals("")) || (clssizeS.equals("0")))
																							{
																								if (!mschedRS.next())
																								{
																									break;
																								}
																								
																								continue;
																							}
																		    				
																		    				
																							String unitsS = "";
																							String schunitsS = "";
																							String leaunitsS = "";
																							
																							// Units are class size times course credit; 20
																							// students at 0.5 credit give 10.0, which
																							// formatForStrPercent formats to one decimal and
																							// turns into blank when zero.
																							float unitsF = 0;
																							try
																							{
																								// A credit that does not parse leaves the units text
																								// blank and the unit totals unchanged, while the
																								// student totals above have already grown.
																								float credF = Float.parseFloat(crscreditS);
																								unitsF = classsizeI * credF;
																								unitsS = formatForStrPercent(unitsF);
																								
																								// Running school and district unit totals, formatted
																								// the same way.
																								ttlschunitsF += unitsF;
																								schunitsS = formatForStrPercent(ttlschunitsF);
																								
																								ttlleaunitsF += unitsF;
																								leaunitsS = formatForStrPercent(ttlleaunitsF);
																							}
																							catch (Exception getunits)
																							{
																								getunits.printStackTrace();
																								System.out.println("exception getunits is:  " + getunits.toString());
																							}
																							
																							// Blank is kept for missing units text.
																							if (unitsS == null)
																							{
																								unitsS = "";
																							}
																							unitsS = unitsS.trim();
																							
																							if (schunitsS == null)
																							{
																								schunitsS = "";
																							}
																							schunitsS = schunitsS.trim();

																							if (leaunitsS == null)
																							{
																								leaunitsS = "";
																							}
																							leaunitsS = leaunitsS.trim();

																							
																							// Section counts are only used by the three summary
																							// layouts.
																							String ttlSections = "";
																							String ttlSectionsLea = "";
																
																							
																							// In school summaries every counted section adds one
																							// to both the school and the district section
																							// counters.
																							if (summaryBySchBool)
																							{
																								++ttlsectionsI;
																								++ttlsectionsleaI;
																								
																								ttlSections = String.valueOf(ttlsectionsI);
																								if (ttlSections == null)
																								{
																									ttlSections = "";
																								}
																								ttlSections = ttlSections.trim();
																								
																								ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																								if (ttlSectionsLea == null)
																								{
																									ttlSectionsLea = "";
																								}
																								ttlSectionsLea = ttlSectionsLea.trim();
																							}
																							else if ((summaryByStcodeBool) || (summaryBySchStcodeBool))
																							{
																								// In state-code summaries, sections are counted once
																								// per key using the "school/section" IDs stored in
																								// sectsHM.
																								try
																								{
																									String skeyS =  crsstatecodeS;
																									if (summaryBySchStcodeBool)
																									{
																										skeyS = rschS + skeyS;
																									}
																									// Section IDs join school and section with "/", so
																									// the same section number at two schools counts
																									// twice.
																									String sectidS = rschS + "/" + rsectS;
																									
																									Vector cV = new Vector(1,1);
																									
																									ttlSections = "1";
																									ttlSectionsLea = "1";
																									// A new section for a known key is appended and
																									// raises the district section count; a repeated one
																									// changes nothing. For code "1234" with 001/A, 001/B
																									// and 001/A again, the list holds two IDs and the
																									// district counter rises twice.
																									if (sectsHM.containsKey(skeyS))
																									{
																										cV = (Vector)sectsHM.get(skeyS);
																										
																										if (!cV.contains(sectidS))
																										{
																											cV.addElement(sectidS);
																											
																											++ttlsectionsleaI;
																											ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																										}
																									}
																									else
																									{
																										// A new key stores a copy of this one-entry list;
																										// ttlSections below is then 1.
																										cV.addElement(sectidS);

																										sectsHM.put(skeyS, (Vector)cV.clone());

																										++ttlsectionsleaI;
																										ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																									}

																									// The row's section count is the number of distinct
																									// section IDs for its key.
																									ttlSections = String.valueOf(cV.size());
																								}
																								catch (Exception sectcnt)
																								{
																									sectcnt.printStackTrace();
																								}
																							}

																							
																							// Detail mode adds one row per counted section.
																							if (detailRptBool)
																							{
																								Vector mcolsV = new Vector(1, 1);
																								
																								// Row positions: 0 section, 1 state code, 2 state
																								// name, 3 credit, 4 students, 5 units, 6 school, 7
																								// school name, 8 and 9 school and district students,
																								// 10 and 11 school and district units, matching
																								// vocheadersV.
																								mcolsV.addElement(rsectS);
																								mcolsV.addElement(crsstatecodeS);
																								mcolsV.addElement(crsstatenameS);
																								mcolsV.addElement(crscreditS);
																								mcolsV.addElement(clssizeS);
																								mcolsV.addElement(unitsS);
																								mcolsV.addElement(rschS);
																								mcolsV.addElement(schnameS);
																								mcolsV.addElement(ttlschstusS);
																								mcolsV.addElement(ttlleastusS);
																								mcolsV.addElement(schunitsS);
																								mcolsV.addElement(leaunitsS);
																								
																								mytblinfoV.addElement(mcolsV);
																								mcolsV = null;
																							}
																							else if (summaryBySchBool)
																							{
																								try
																								{
																									// School summary row: school, name, school students,
																									// school units, district students, district units,
																									// school sections, district sections; each new
																									// section replaces the school's row, so the last one
																									// holds its final totals.
																									Vector tV = new Vector(1, 1);
																									
																									tV.addElement(rschS);
																									tV.addElement(schnameS);
																									tV.addElement(ttlschstusS);
																									tV.addElement(schunitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);

																									sumschHM.put(rschS, tV);

																									// Every entry gets the current LEA totals, so all
																									// schools end up with the final district values.
																									Iterator schIt = sumschHM.values().iterator();
																									while (schIt.hasNext())
																									{
																										Vector sinfoV = (Vector)schIt.next();
																										sinfoV.setElementAt(ttlleastusS, 4);
																										sinfoV.setElementAt(leaunitsS, 5);
																										sinfoV.setElementAt(ttlSectionsLea, 7);
																									}
																								}
																								catch (Exception storesumsch)
																								{
																									storesumsch.printStackTrace();
																								}
																							}
																							else if (summaryByStcodeBool)
																							{
																								try
																								{
																									// State-code summary row: code, name, students,
																									// units, district students, district units, code
																									// sections, district sections.
																									Vector tV = new Vector(1, 1);
																									
																									tV.addElement(crsstatecodeS);
																									tV.addElement(crsstatenameS);
																									tV.addElement(String.valueOf(classsizeI));
																									tV.addElement(unitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);
																									
																									// An existing row has this section's students and
																									// units added to its own; 20 students and 10.0 units
																									// plus a section of 15 at 0.5 credit become 35 and
																									// 17.5.
																									if (sumstcdHM.containsKey(crsstatecodeS))
																									{
																										Vector eV = (Vector)sumstcdHM.get(crsstatecodeS);
																										
																										if (eV == null)
																										{
																											eV = new Vector(1 , 1);
																										}
																										
																										// An empty stored row is replaced by the new one.
																										if (eV.size() > 0)
																										{
																											// Stored students and units are read back from their
																											// text at positions 2 and 3 before the new section
																											// is added.
																											int oldclasssizeI = Integer.parseInt(eV.elementAt(2).toString());
																											int newclasssizeI = oldclasssizeI + classsizeI;
																											
																											float oldunitsF = Float.parseFloat(eV.elementAt(3).toString());
																											float newunitsF = oldunitsF + unitsF;
																											
																											String formunitsS = formatForStrPercent(newunitsF);
																											if (formunitsS == null)
																											{
																												formunitsS = "";
																											}
																											formunitsS = formunitsS.trim();
																											
																											eV.setElementAt(String.valueOf(newclasssizeI), 2);
																											eV.setElementAt(formunitsS, 3);
																											
																											eV.setElementAt(ttlleastusS, 4);
																											eV.setElementAt(leaunitsS, 5);
																											eV.setElementAt(ttlSections, 6);
																											eV.setElementAt(ttlSectionsLea, 7);

																											// The updated row goes back under the same state
																											// code.
																											sumstcdHM.put(crsstatecodeS, eV);
																										}
																										else
																										{
																											sumstcdHM.put(crsstatecodeS, tV);
																										}
																									}
																									else
																									{
																										sumstcdHM.put(crsstatecodeS, tV);
																									}


																									// After each section, every state-code row gets the
																									// latest district totals and its own section count
																									// from sectsHM.
																									try
																									{
																										// The loop runs once per key, taking keys from one
																										// iterator over the key set.
																										int numRecsI = sumstcdHM.keySet().size();	
																										Iterator keyIt = sumstcdHM.keySet().iterator();

																										
																										for (int kI = 0; kI < numRecsI; kI++)
																										{
																											String stcodeS = keyIt.next().toString();
																											if (stcodeS == null)
																											{
																												stcodeS = "";
																											}
																											stcodeS = stcodeS.trim();
																											
																											Vector sinfoV = (Vector)sumstcdHM.get(stcodeS);
																											
																											// Positions 4 and 5 hold the district students and
																											// units, the same for every row.
																											sinfoV.setElementAt(ttlleastusS, 4);
																											sinfoV.setElementAt(leaunitsS, 5);
																											
																											try
																											{
																												// In this mode sectsHM keys are plain state codes,
																												// so they match this map's keys; if a code were
																												// missing, the previous row's count would be carried
																												// over.
																												if (sectsHM.containsKey(stcodeS))
																												{
																													Vector tcV = (Vector)sectsHM.get(stcodeS);
																													ttlSections = String.valueOf(tcV.size());
																												}
																											}
																											catch (Exception gsttls)
																											{
																												gsttls.printStackTrace();
																											}
																											sinfoV.setElementAt(ttlSections, 6);
																											sinfoV.setElementAt(ttlSectionsLea, 7);
																											
																											sumstcdHM.put(stcodeS, sinfoV);
																										}
																									}
																									catch (Exception upttls)
																									{
																										upttls.printStackTrace();
																									}
																								}
																								catch (Exception storesumstcd)
																								{
																									storesumstcd.printStackTrace();
																								}
																							}
																							else if (summaryBySchStcodeBool)
																							{
																								try
																								{
																									// School-and-code summary row: school, school name,
																									// code, name, students, units, district students,
																									// district units, sections for this school and code,
																									// district sections.
																									Vector tV = new Vector(1, 1);
																									
																									
																									tV.addElement(rschS);
																									tV.addElement(schnameS);
																									tV.addElement(crsstatecodeS);
																									tV.addElement(crsstatenameS);
																									tV.addElement(String.valueOf(classsizeI));
																									tV.addElement(unitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);
																									
																									// Rows are keyed by school plus state code, the same
																									// key sectsHM uses in this mode, so sections are
																									// counted per school and code.
																									if (sumschstcdHM.containsKey(rschS + crsstatecodeS))
																									{
																										Vector eV = (Vector)sumschstcdHM.get(rschS + crsstatecodeS);
																										
																										if (eV == null)
																										{
																											eV = new Vector(1 , 1);
																										}
																										
																										if (eV.size() > 0)
																										{
																											// Stored students and units are at positions 4 and 5
																											// in this layout.
																											int oldclasssizeI = Integer.parseInt(eV.elementAt(4).toString());
																											int newclasssizeI = oldclasssizeI + classsizeI;
																											
																											float oldunitsF = Float.parseFloat(eV.elementAt(5).toString());
																											float newunitsF = oldunitsF + unitsF;
																											
																											String formunitsS = formatForStrPercent(newunitsF);
																											if (formunitsS == null)
																											{
																												formunitsS = "";
																											}
																											formunitsS = formunitsS.trim();
																											
																											eV.setElementAt(String.valueOf(newclasssizeI), 4);
																											eV.setElementAt(formunitsS, 5);

																											eV.setElementAt(ttlleastusS, 6);
																											eV.setElementAt(leaunitsS, 7);
																											eV.setElementAt(ttlSections, 8);
																											eV.setElementAt(ttlSectionsLea, 9);
																											
																											sumschstcdHM.put(rschS + crsstatecodeS, eV);
																										}
																										else
																										{
																											sumschstcdHM.put(rschS + crsstatecodeS, tV);
																										}
																									}
																									else
																									{
																										sumschstcdHM.put(rschS + crsstatecodeS, tV);
																									}

																									// Every row gets the latest district totals at
																									// positions 6 and 7 and its own section count at 8.
																									try
																									{
																										int numRecsI = sumschstcdHM.keySet().size();	
																										Iterator keyIt = sumschstcdHM.keySet().iterator();	
																										
																										for (int kI = 0; kI < numRecsI; kI++)
																										{
																											String stcodeS = keyIt.next().toString();
																											if (stcodeS == null)
																											{
																												stcodeS = "";
																											}
																											stcodeS = stcodeS.trim();
																											
																											Vector sinfoV = (Vector)sumschstcdHM.get(stcodeS);
																											
																											// District totals at positions 6 and 7 are the same
																											// for every row.
																											sinfoV.setElementAt(ttlleastusS, 6);
																											sinfoV.setElementAt(leaunitsS, 7);
																											
																											try
																											{
																												if (sectsHM.containsKey(stcodeS))
																												{
																													Vector tcV = (Vector)sectsHM.get(stcodeS);
																													ttlSections = String.valueOf(tcV.size());
																												}
																											}
																											catch (Exception gsttls)
																											{
																												gsttls.printStackTrace();
																											}
																											
																											sinfoV.setElementAt(ttlSections, 8);
																											sinfoV.setElementAt(ttlSectionsLea, 9);
																											
																											sumschstcdHM.put(stcodeS, sinfoV);
																										}
																									}
																									catch (Exception upttls)
																									{
																										upttls.printStackTrace();
																									}
																								}
																								catch (Exception storesumschstcd)
																								{
																									storesumschstcd.printStackTrace();
																								}
																							}
																						}
																					}
																					catch (Exception countstus)
																					{
																						countstus.printStackTrace();
																						System.out.println("exception countstus is:  " + countstus.toString());
																						 
																						new showDialog(thisPane,
																								 "Problem counting the students scheduled\n\n" + 
																								 "ERROR:\n\n" + countstus.toString(), 
																								true);															
																						
																						// After a counting error, moving to the last row
																						// makes the next() at the loop's end return false,
																						// so the pass stops after this section.
																						mschedRS.last();
																					}
																				}
																			}

																			if (!mschedRS.next())
																			{
																				break;
																			}
																		}
																		
																		// The section lists are no longer needed once the
																		// pass ends.
																		sectsHM = null;
																	}
																	catch (Exception procmsched)
																	{
																		// Any error outside a single section ends the pass
																		// with a message; the rows gathered so far are still
																		// shown below.
																		procmsched.printStackTrace();
																		System.out.println("exception 'procmsched' is:  " + procmsched.toString());
						 
																		new showDialog(thisPane,
																				"Problem processing the master schedule records.\n\n" + 
																				"ERROR:\n\n" + procmsched.toString(), 
																				true);															
																	}															

																	// After the pass, detail rows of the last school
																	// still hold running totals and every row holds a
																	// partial district total, so a final update fixes
																	// both.
																	if (detailRptBool)
																	{
																		try
																		{
																			if (mytblinfoV != null)
																			{
																				if (mytblinfoV.size() > 0)
																				{
																					// The last row added holds the final district totals
																					// at positions 9 and 11 and the last school's totals
																					// at 8 and 10.
																					Vector currrowV = (Vector)mytblinfoV.elementAt(mytblinfoV.size() - 1);
																					String mttlleastusS = currrowV.elementAt(9).toString();
																					String mttlleaunitsS = currrowV.elementAt(11).toString();
																					
																					String mttlschstusS = currrowV.elementAt(8).toString();
																					String mttlschunitsS = currrowV.elementAt(10).toString();
																					
																					String lastschnoS = currrowV.elementAt(6).toString();
																					
																					currrowV = null;
																					
																					if (mttlschstusS == null)
																					{
																						mttlschstusS = "";
																					}
																					mttlschstusS = mttlschstusS.trim();
																					
																					if (mttlschunitsS == null)
																					{
																						mttlschunitsS = "";
																					}
																					mttlschunitsS = mttlschunitsS.trim();
																					
																					if (mttlleastusS == null)
																					{
																						mttlleastusS = "";
																					}
																					mttlleastusS = mttlleastusS.trim();
																					
																					if (mttlleaunitsS == null)
																					{
																						mttlleaunitsS = "";
																					}
																					mttlleaunitsS = mttlleaunitsS.trim();
																					
																					if (lastschnoS == null)
																					{
																						lastschnoS = "";
																					}
																					lastschnoS = lastschnoS.trim();
																					
																					
																					// Every row gets the final district totals; only
																					// rows of the last school get the school totals,
																					// since earlier schools were fixed on each school
																					// change.
																					for (int vI = 0; vI < mytblinfoV.size(); vI++)
																					{
																						Vector mrowV = (Vector)mytblinfoV.elementAt(vI);
																						
																						String mschnumS = mrowV.elementAt(6).toString();
																						
																						
																						if (mschnumS == null)
																						{
																							mschnumS = "";
																						}
																						mschnumS = mschnumS.trim();
																						
																						// Rows of earlier schools keep their own final
																						// school totals.
																						if (mschnumS.equals(lastschnoS))
																						{
																							mrowV.setElementAt(mttlschstusS, 8);
																							mrowV.setElementAt(mttlschunitsS, 10);
																						}
																							
																						// With district running totals of 5, 12 and 40
																						// students, all rows end up showing 40.
																						mrowV.setElementAt(mttlleastusS, 9);
																						mrowV.setElementAt(mttlleaunitsS, 11);
																						
																						mytblinfoV.setElementAt(mrowV, vI);
																						
																						mrowV = null;
																					}
																				}
																			}
																		}
																		catch (Exception upallleatotalcols)
																		{
																			upallleatotalcols.printStackTrace();
																			System.out.println("exception upallleatotalcols is:  " + upallleatotalcols.toString());
																		}
																	}

																	//stop the processbar
																	stopselection();
																}
															}
															catch (Exception getmsched)
															{
																// If reading the master schedule fails, the progress
																// dialog is closed before the error is shown.
																try
																{
																	stopselection();
																}
																catch (Exception closeprogress)
																{
																	
																}
																
																getmsched.printStackTrace();
																System.out.println("exception getmsched is:  " + getmsched.toString());
																 
																new showDialog(thisPane,
																		"Problem processing the master schedule records\n\n" + 
																		"ERROR:\n\n" + getmsched.toString(),
																		true);															
															}


															// Detail rows are sorted twice: first by state code
															// at position 1, then by school at position 6;
															// Collections.sort is stable, so the result is
															// ordered by school with state codes in order inside
															// each school.
															if (detailRptBool)
															{
																if ((mytblinfoV != null) && (mytblinfoV.size() >= 1))
																{
																	/* Sort the vector... */
																	try
																	{
																		// Codes compare as trimmed strings, so "10" sorts
																		// before "9".
																		Collections.sort(mytblinfoV, new Comparator()
																		{
																			public int compare(Object o1, Object o2)
																			{
																				Vector v1 = (Vector)o1;
																				Vector v2 = (Vector)o2;
																				
																				String val1S = v1.elementAt(1).toString();
																				String val2S = v2.elementAt(1).toString();
																				
																				if (val1S == null)
																				{
																					val1S = "";
																				}
																				val1S = val1S.trim();

																				if (val2S == null)
																				{
																					val2S = "";
																				}
																				val2S = val2S.trim();
																				
																				return val1S.compareTo(val2S);
																			}
																		});
																	}
																	catch (Exception sortv)
																	{
																		sortv.printStackTrace();
																	}


																	try
																	{
																		// Second sort by school number; ties keep the
																		// state-code order from the first sort.
																		Collections.sort(mytblinfoV, new Comparator()
																		{
																			public int compare(Object o1, Object o2)
																			{
																				Vector v1 = (Vector)o1;
																				Vector v2 = (Vector)o2;
																				
																				String val1S = v1.elementAt(6).toString();
																				String val2S = v2.elementAt(6).toString();
																				
																				if (val1S == null)
																				{
																					val1S = "";
																				}
																				val1S = val1S.trim();

																				if (val2S == null)
																				{
																					val2S = "";
																				}
																				val2S = val2S.trim();
																				
																				return val1S.compareTo(val2S);
																			}
																		});
																	}
																	catch (Exception sortv)
																	{
																		sortv.printStackTrace();
																	}
																}
																else
																{
																	// With no detail rows the progress dialog closes and
																	// a message says no students were found; the table
																	// then shows one blank row.
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);															
																}
															}
															else if (summaryBySchBool)
															{
																// Each summary type checks its own map and shows the
																// same message when it is empty.
																if ((sumschHM == null) || (sumschHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															else if (summaryByStcodeBool)
															{
																if ((sumstcdHM == null) || (sumstcdHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															else if (summaryBySchStcodeBool)
															{
																if ((sumschstcdHM == null) || (sumschstcdHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															
															
															// Closes the progress dialog in every case; calling
															// it again after an earlier close does nothing.
															try
															{
																stopselection();
															}
															catch (Exception closeprogress)
															{
																
															}


															// Detail mode shows the collected rows under the
															// twelve detail headers; summary modes replace both
															// below.
															Vector rptheadersV = (Vector)vocheadersV.clone();
															Vector rptV = (Vector)mytblinfoV.clone();
															
															// Summary rows come from their map's values, with
															// headers matching the positions each row was built
															// with.
															if (summaryBySchBool)
															{
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Sch");
																rptheadersV.addElement("Schoolname");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																// HashMap order is not fixed; showVocTable sorts
																// school summaries by their first column afterward.
																int numRecsI = sumschHM.keySet().size();
																Iterator keyIt = sumschHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String cschS = keyIt.next().toString();
																	if (cschS == null)
																	{
																		cschS = "";
																	}
																	cschS = cschS.trim();

																	Vector sinfoV = (Vector)sumschHM.get(cschS);
																	
																	rptV.add(sinfoV);
																}
															}
															else if (summaryByStcodeBool)
															{
																// State-code summary rows, later sorted by code in
																// showVocTable.
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Course");
																rptheadersV.addElement("Name");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																int numRecsI = sumstcdHM.keySet().size();
																Iterator keyIt = sumstcdHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String stcodeS = keyIt.next().toString();
																	if (stcodeS == null)
																	{
																		stcodeS = "";
																	}
																	stcodeS = stcodeS.trim();
																	
																	Vector sinfoV = (Vector)sumstcdHM.get(stcodeS);
																	
																	rptV.add(sinfoV);
																}
															}
															else if (summaryBySchStcodeBool)
															{
																// School-and-code rows are sorted here by code, then
																// by school, with two stable sorts, so codes stay in
																// order within each school.
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Sch");
																rptheadersV.addElement("Schoolname");
																rptheadersV.addElement("Course");
																rptheadersV.addElement("Name");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																int numRecsI = sumschstcdHM.keySet().size();
																Iterator keyIt = sumschstcdHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String schcdS = keyIt.next().toString();
																	if (schcdS == null)
																	{
																		schcdS = "";
																	}
																	schcdS = schcdS.trim();

																	Vector sinfoV = (Vector)sumschstcdHM.get(schcdS);
																	
																	rptV.add(sinfoV);
																}


																// First sort on position 2, the state code.
																try
																{
																	Collections.sort(rptV, new Comparator()
																	{
																		public int compare(Object o1, Object o2)
																		{
																			Vector v1 = (Vector)o1;
																			Vector v2 = (Vector)o2;
																			
																			String val1S = v1.elementAt(2).toString();
																			String val2S = v2.elementAt(2).toString();
																			
																			if (val1S == null)
																			{
																				val1S = "";
																			}
																			val1S = val1S.trim();

																			if (val2S == null)
																			{
																				val2S = "";
																			}
																			val2S = val2S.trim();
																			
																			return val1S.compareTo(val2S);
																		}
																	});
																}
																catch (Exception sortv)
																{
																	sortv.printStackTrace();
																}

																
																// Second sort on position 0, the school number; ties
																// keep the state-code order.
																try
																{
																	Collections.sort(rptV, new Comparator()
																	{
																		public int compare(Object o1, Object o2)
																		{
																			Vector v1 = (Vector)o1;
																			Vector v2 = (Vector)o2;
																			
																			String val1S = v1.elementAt(0).toString();
																			String val2S = v2.elementAt(0).toString();
																			
																			if (val1S == null)
																			{
																				val1S = "";
																			}
																			val1S = val1S.trim();

																			if (val2S == null)
																			{
																				val2S = "";
																			}
																			val2S = val2S.trim();
																			
																			return val1S.compareTo(val2S);
																		}
																	});
																}
																catch (Exception sortv)
																{
																	sortv.printStackTrace();
																}
															}
															
															// Installs the rows and headers as the new table;
															// summary rows are sorted by their first column
															// there.
															showVocTable(rptV, thisPane, rptheadersV);
														}
													};
													

													// The thread starts and the OK handler returns at
													// once; the progress dialog is the only sign of work
													// until the table appears.
													Thread t = new Thread(r);
													t.start();
												}
												catch (Exception validinputforok)
												{
													
													// Errors before the thread starts, such as an as-of
													// date that does not parse, close any progress
													// dialog and show the error.
													try
													{
														stopselection();
													}
													catch (Exception closeprogress)
													{
														
													}
													
													System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
													validinputforok.printStackTrace();
													
													new showDialog(thisPane,
															 "Problem starting the process.\n\n" + 
															 "ERROR:\n\n" + validinputforok.toString(),
															true);															
												}

											}
											});
			
			// Closing the setup dialog by its window control ends the whole program: it closes the
			// help box, clears fields, and disposes the dialog and this frame.
			setupDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try
					{
						try
						{
							scu.closeAll();
						}
						catch (Exception closeredbox)
						{
							
						}

						// Field references are cleared before the dialog and frame are disposed.
						closeall();

						setupDial.setVisible(false);
						setupDial.dispose();
						
			        	// The main frame is hidden and disposed together with the dialog.
			        	setVisible(false);
			        	dispose();
					}
					catch (Exception closewin)
					{
						
					}
				}
				});


			// Quit on the setup dialog ends the program the same way as closing the dialog.
			quitButton.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														try
														{
															scu.closeAll();
														}
														catch (Exception closeredbox)
														{
															
														}

														closeall();

														setupDial.setVisible(false);
														setupDial.dispose();
														
											        	setVisible(false);
											        	dispose();
													}
													catch (Exception cancelaction)
													{
														cancelaction.printStackTrace();
														System.out.println("exception cancelaction is:  " + cancelaction.toString());
													}

												}
											});			

			// The dialog is placed at the lower right of the screen: a 1920 by 1080 screen and a
			// 280 by 599 dialog give x 1640 and y 451.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;

			// Both coordinates are kept at least 2 pixels from the screen edge.
			if (xposI < 2)
			{
				xposI = 2;
			}
			if (yposI < 2)
			{
				yposI = 2;
			}

			setupDial.setLocation(xposI, yposI);

			try
			{
				// The help box text is read by key through scUtility and shown to the left of the
				// dialog.
				String msg = scu.readFile("[helpscVocationalEducationMFPCounts]");
				scu.manualsetredBoxBool = true;
				
                // The help box takes 75% of the space left of the dialog; (1920 - 280) * 0.75
                // gives 1230.0.
                double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                {
                    sizeS = "";
                }
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                {
                    sizeS = "0";
                }
                // The fraction is cut at the decimal point rather than rounded, so "1230.0"
                // becomes "1230".
                if (sizeS.indexOf(".", 0) > -1)
                {
                    sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                }
                int redwidthI = Integer.parseInt(sizeS);

				// The box's right edge meets the dialog's left edge: 1640 - 1230 gives x 410, at
				// the dialog's top.
				scu.xposI = setupDial.getX() - redwidthI;
				scu.yposI = setupDial.getY();
				scu.showRedBox(setupDial, 
							msg, 
							"Vocational Education MFP Counts  01/29/2008",
							redwidthI,
							setupDial.getHeight(),
							false,
							true);
			}
			catch (Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				
				new showDialog(this.getContentPane(),
						"Unable to show the 'red box' help screen.",
						true);
			}

			
			// Showing the modal dialog blocks this call until OK hides it or the program quits.
			setupDial.setModal(true);
			setupDial.setVisible(true);
		}
		catch (Exception showsetuperr)
		{
			showsetuperr.printStackTrace();
			System.out.println("in method 'getsetup()', exception showsetuperr is:  " + showsetuperr.toString());
        							
			JOptionPane.showMessageDialog(this,									
					"Problem displaying the setup screen.\n\n" +
					"ERROR:\n\n" + showsetuperr.toString(),							
					"PROGRAM ERROR",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

   //for inschnumS, use any value from school to school number.  if returns
   //blank then something was wrong with schNumS.
   String getschoolname(String inschnumS, Vector intschoolsV)
   {
      // Linear search of the [number, name] Vectors from getSchools; looking up "005" in
      // [["001","A"],["005","B"]] returns "B", and an unknown number returns blank.
      String retS = "";

      try
      {
         //bad data check for inschnumS
         if (inschnumS == null) { inschnumS = ""; }
         // Numbers compare as trimmed exact text, so "5" does not match "005".
         inschnumS = inschnumS.trim();
         if (inschnumS.equals("")) { return ""; }

         //loop through school list vector and return name where school number matches
         if (intschoolsV.size() > 0)
         {
            for(int sI=0; sI < intschoolsV.size(); sI++)
            {
               Vector tmpV = (Vector)intschoolsV.elementAt(sI);

               String tschnumS = tmpV.elementAt(0).toString();

               if (tschnumS == null) { tschnumS = ""; }
               tschnumS = tschnumS.trim();

               if (tschnumS.equals(inschnumS))
               {
                  //this is it - set return value to school name and jump out
                  retS = tmpV.elementAt(1).toString();
                  break;
               }
            }
         }
      }
      catch(Exception getschname)
      {
         getschname.printStackTrace();
         System.out.println("exception getschname is:  " + getschname.toString());
      }

      if (retS == null) { retS = ""; }
      retS = retS.trim();

      return retS;
   }

   /**
    * Rounds a float to one decimal as text by cutting to two decimals and adding 0.1 when the
    * hundredths digit is 5 or more, and returns blank for zero. The OK thread uses it for all unit
    * values.
    */
   String formatForStrPercent(float wpercR)
   {
      String returnS = "";

      try
      {
         returnS = String.valueOf(wpercR);

         //round to one digit to the right of the decimal
         //cut the value to 2 digits right of the decimal, take the hundredths digit
         //and if it is > 4, add .1 before cutting to one digit
         float formpercF = wpercR;     

         String percS = String.valueOf(formpercF);
            if (percS == null) { percS = percS.trim(); }

         if (percS.equals(""))
         {
            //do nothing, leave value blank
         }
         else
         {
            //we have a value: check the little things
            String tpercS = String.valueOf(formpercF);
            tpercS = tpercS.trim();

            // The decimal point's position decides where the text is cut.
            int decLocI = tpercS.indexOf(".",0);   
   
            String hundS = "0";
            if (decLocI > -1) 
            {
               // With 12.345 the digits after the point are "345"; the text is cut to "12.34" and
               // the hundredths digit "4" is kept.
               String remainderS = tpercS.substring(decLocI + 1,tpercS.length());
                  if (remainderS == null) { remainderS = ""; }
                  remainderS = remainderS.trim();

               if (remainderS.length() > 1) 
               {
                  if (remainderS.length() > 2) 
                  { 
                     tpercS = tpercS.substring(0,decLocI + 3);     
                  }

                  // The hundredths digit is the last character after cutting; with one decimal,
                  // such as "10.0", it stays "0".
                  hundS = tpercS.substring(tpercS.length() - 1,tpercS.length());
               }
            }
            else
            {
               //number has no decimal and we need one - add it with one 0 
               tpercS = tpercS + ".0";               
            }
   
            // The cut text is parsed back, so 12.345 becomes 12.34 before rounding.
            float tpercF = Float.valueOf(tpercS).floatValue();
   
            int hundI = Integer.parseInt(hundS);
            // A hundredths digit of 5 or more adds 0.1: 7.25 becomes 7.35, which the cut below
            // turns into "7.3"; 12.34 gets nothing and becomes "12.3".
            if (hundI > 4) { tpercF = tpercF + (float).1; }
   
            //now reformat written number string - make sure decimal exists
            //and also strip off extra digits after the 1st decimal 
            //which may have been added in the += above
            returnS = String.valueOf(tpercF);
            // The new value's text is cut again to one decimal.
            returnS = returnS.trim();

            //check for decimals and add one if not exists
            //also check for 1 decimal place only

            decLocI = returnS.indexOf(".",0);   
            // Text with more than one decimal keeps only the first, so "7.35" gives "7.3".
            if (decLocI > -1) 
            {
               String remainderS = returnS.substring(decLocI + 1,returnS.length());
                  if (remainderS == null) { remainderS = ""; }
                  remainderS = remainderS.trim();

               if (remainderS.length() > 1) 
               {
                  returnS = returnS.substring(0, decLocI + 2); 
               }
            }
            else
            {
               //number has no decimal and we need one - add it with one 0 
               returnS = returnS + ".0";
            }
         }
      } 
      catch(Exception formatdecerr)
      {
         formatdecerr.printStackTrace();
         System.out.println("in method formatForStrPercent, exception rounder is:  " + formatdecerr.toString());   

         //if error then set def value
         returnS = String.valueOf(wpercR);      
      }

      //check to see if percentage is zero - if yes, then set returnS to blank
      try
      {
         // A result equal to zero becomes blank, so a unit value of 0.0 shows as an empty cell.
         if (!returnS.equals(""))
         {
            float tfltF = Float.valueOf(returnS).floatValue();
            // Adding 1 and comparing to 1 detects zero, and also any value too small to change 1
            // in float arithmetic.
            if (tfltF + (float)1 == (float)1) { returnS = ""; }
         }
      }
      catch(Exception zeroparse)
      {
         zeroparse.printStackTrace();
         System.out.println("in method formatForStrPercent, exception zeroparse is:  " + zeroparse.toString());
      }

      return returnS;
   }

   /**
    * Rebuilds the school selection table from the sponsor schools for the current year and
    * district fields and places it in the given panel. Users on school "700" get every school;
    * others get only their own. Every listed school starts checked.
    */
   void createScreensSchSelTable(JPanel inschselP, JScrollPane inselSchTblScroll,
                                 Container inPane)
   {
      try
      {
         //1.  CREATE THE SOURCE DATA VECTOR FOR THIS TABLE
         Vector selSchHeadersV = new Vector(1,1);
         // Three columns: the select flag, school number and school name.
         selSchHeadersV.addElement("Sel");
         selSchHeadersV.addElement("Sch");
         selSchHeadersV.addElement("Name");

         //2.  NOW GATHER UP THE INFO FOR POPULATING THE MAIN DATA TABLE
         Vector tablesInfoV = new Vector(1,1);

            try
            {
               // Uses the year and district fields, which the setup combo listeners update before
               // calling this method.
               Vector schoolsV = getSchools(schoolYearS, schoolDistrictS, inPane);
                  if (schoolsV == null) { schoolsV = new Vector(1,1); }

               if (schoolsV.size() > 0)
               {
                  for(int sI=0; sI < schoolsV.size(); sI++)
                  {
                     Vector cV = (Vector)schoolsV.elementAt(sI);

                     String snumS = cV.elementAt(0).toString();
                     String snameS = cV.elementAt(1).toString();

                     if (snumS == null) { snumS = ""; }
                     snumS = snumS.trim();

                     if (snameS == null) { snameS = ""; }
                     snameS = snameS.trim();

                     //...then only add this school if user is on 700 or if it's the user's school
                     if ((schoolNumberS.equals("700")) ||  //if user on 700, they add all schools
                         (!schoolNumberS.equals("700") && snumS.equals(schoolNumberS))) //add user school if user not on 700
                     {
                        //...then add to school selection table
                        Vector tV = new Vector(1,1);
                        // New rows start checked, so by default every listed school is reported.
                        tV.addElement(new Boolean(true));
                        tV.addElement(snumS);
                        tV.addElement(snameS);

                        tablesInfoV.addElement(tV);
                        tV = null;                  
                     }
                  } //end of school loop
               }
            }
            catch(Exception buildschvec)
            {
               buildschvec.printStackTrace();
               System.out.println("exception buildschvec is:  " + buildschvec.toString());
            }

         if (tablesInfoV == null) { tablesInfoV = new Vector(1,1); }
         // With no schools an unchecked blank row is added so the table still shows; a blank
         // school number is not added to the OK list.
         if (tablesInfoV.size() < 1)
         {
            //no records for table to display.  put in blank values
            Vector colsV = new Vector(1,1);
               colsV.addElement(new Boolean(false));
               colsV.addElement("");
               colsV.addElement("");
            tablesInfoV.addElement(colsV);
            colsV = null;
         }

         //3.  DROP ANY CURRENT SCHOOL SELECTION TABLE
         try { inschselP.removeAll(); } catch(Exception scrollRmEx) { }
         // The panel is emptied and the old table's children removed before the field points to a
         // new table.
         schselTable.removeAll();
         inschselP.revalidate();
         inschselP.repaint();

         //4.  CREATE THE NEW TABLE MODEL AND DUMP THE JTABLE
         scVocEducMFPCntTblModel schselModel = new scVocEducMFPCntTblModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
         // Replacing the field means the SELECT ALL and UN-SELECT ALL listeners act on this new
         // table.
         schselTable = new JTable(schselModel);
         schselTable.getTableHeader().setReorderingAllowed(false);
         schselTable.setCellSelectionEnabled(true);
         schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         // Auto-resize is turned off so the fixed widths set below hold.
         schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);    

         //set table and scroll properties
         inselSchTblScroll = new JScrollPane
            (schselTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         inselSchTblScroll.setBackground(panelbg);
         // The viewport is 100 by 100 pixels; more rows scroll.
         schselTable.setPreferredScrollableViewportSize(new Dimension(100,100));
  
         //mouse listener for checking/unchecking
         schselTable.addMouseListener(new MouseAdapter()
         {
            // A press anywhere in a row flips that row's select flag, since no cell can be edited
            // directly.
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = schselTable.getSelectedRow();
                  if (selectedRowI > -1)
                  {
                     String tmpS = schselTable.getValueAt(selectedRowI,0).toString();
                     if (tmpS == null) { tmpS = ""; }
                     tmpS = tmpS.trim();

                     // Any value other than "false" is treated as checked and turned off.
                     if (tmpS.trim().equals("false"))
                     {
                        schselTable.setValueAt(new Boolean(true),selectedRowI,0);
                     }
                     else
                     {
                        schselTable.setValueAt(new Boolean(false),selectedRowI,0);
                     }                     
                  }
               }
               catch(Exception valChEx)
               {
                  valChEx.printStackTrace();
                  System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
                  System.out.println("unable to toggle the tea sel column");
               }
            }   
         });

         //5.  WRITE TABLE COLUMN PROPERTIES - AFTER SETTING AUTORESIZEMODE JTable.AUTO_RESIZE_OFF
         TableColumn column;
         DefaultTableCellRenderer renderer;

         // Column widths: select flag 20, school number 30 and name 200 pixels.
         column = schselTable.getColumnModel().getColumn(0);
            renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20); 
            column.setWidth(20);                     

         column = schselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            // The number and name columns get tooltips; the select column keeps the default
            // Boolean renderer.
            renderer.setToolTipText("school number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

         column = schselTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(500);
            column.setPreferredWidth(200);           
            column.setWidth(200);

         //6.  REFRESH THE MAIN SCROLL PANE, PANEL, AND DIALOG
         try { inschselP.add(inselSchTblScroll); } catch(Exception addscrollRmEx) 
         { 
            addscrollRmEx.printStackTrace();
            System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx.toString());
         }
         // The panel is laid out and repainted so the new table appears in the open dialog.
         inschselP.revalidate();
         inschselP.repaint();

         inschselP.setVisible(true);
         inselSchTblScroll.setVisible(true);
         inselSchTblScroll.setBackground(panelbg);
         schselTable.setVisible(true);
      }
      catch(Exception showschseltbl)
      {
         showschseltbl.printStackTrace();
         System.out.println("in 'createScreensSchSelTable', exception showschseltbl is: " + showschseltbl.toString());

         JOptionPane.showMessageDialog(null,"Unable to show the school selection table.\n\nERROR:\n\n"
            + showschseltbl.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
      }
   }

   /**
    * Table model for the school selection table over a Vector of row Vectors; the row and column
    * counts are fixed at construction, and setValueAt writes into those same row Vectors, so the
    * OK button reads the flags from the model rows.
    */
   class scVocEducMFPCntTblModel extends AbstractTableModel 
   {
      public scVocEducMFPCntTblModel(Vector dataSource,
                              Vector headers,
                              int numTableRows,
                              int numTableCols) 
      {
         obj = dataSource;
         h = headers;
         numRowsI = numTableRows;
         numColsI = numTableCols;
      }

      public boolean isCellEditable(int row,int col) 
      {          
         //no cells are editable; the selection column is toggled by the mouse listener

         boolean returnBool = false;        
         return returnBool;
      }
    
      public int getRowCount()
      {
         // Returns the count given at construction; it does not follow later changes to the
         // Vector.
         return numRowsI;
      } 

      public int getColumnCount() 
      {
         return numColsI;
      }

      public Object getValueAt(int row, int col) 
      {
         // Reads straight from the row Vector at the given position.
         return ((Vector)obj.elementAt(row)).elementAt(col);
      }

      /**
       * Column 0 always stores a Boolean: only the text "true" gives true, so "yes" or null gives
       * false. Other columns store the trimmed text of the value.
       */
      public void setValueAt(Object tblObj, int myRowI, int myColI) 
      {
         try
         {
            //1.  SET THE DATA ELEMENT IN THE VECTOR REPRESENTING THE
            //    TABLE MODEL AS SPECIFIED BY THE PRESENT ROW/COLUMN COORDS.
            Object tmpObj = null;
            tmpObj = tblObj;

               String tmpS = "";
               if(tmpObj != null)
               {
                  tmpS = tmpObj.toString();
               }
               else
               {
                  tmpS = "";
               }

               if (tmpS == null) { tmpS = ""; }
               tmpS = tmpS.trim();

            if (myColI == 0)
            {
               if (!tmpS.equals("true")) { tmpS = "false"; }

               if (tmpS.equals("false")) 
               { 
                  tmpObj = new Boolean(false);
               }
               else
               {
                  tmpObj = new Boolean(true); 
               }
            }
            else
            {
               tmpObj = tmpS;
            }         

            //SOMEDAY, PUT CHECKS HERE TO VALIDATE EACH COLUMN'S DATA BEFORE
            //WRITING TO THE TABLE DATA VECTOR.
            Vector tmpV = new Vector(1,1);
            // The change is written into the existing row Vector and stored back at the same row.
            tmpV = (Vector)obj.elementAt(myRowI);
            tmpV.setElementAt(tmpObj,myColI);
            obj.setElementAt(tmpV,myRowI);

            //2.  UPDATE THE SCREEN TABLE WITH THE UPDATED DATA
            try { fireTableCellUpdated(myRowI,myColI); } 
            catch (Exception e)
            {
               System.out.println(e);
               System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
            }
         }
         catch(Exception setValueEx)
         {
            setValueEx.toString();
            System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
         }
      }

      public Class getColumnClass(int col) 
      {
         Class returnClass = String.class;

         // Column 0 reports Boolean so JTable draws a check box; the others report String.
         if (col == 0) { returnClass = Boolean.class; }
         return returnClass;
      }

      public String getColumnName(int col) 
      {
         // Header names come from the Vector given at construction.
         return h.elementAt(col).toString();
      }
    
      Vector obj = new Vector(1,1);
      Vector h = new Vector(1,1);
      int numRowsI;
      int numColsI;
   }

   /**
    * Builds the vocational course map for the selected schools: it gets the vocational code
    * prefixes, selects matching courses for the district and schools, replaces each state name
    * with the coursestate name when one exists, and keys each course by local code plus two-digit
    * grade. Any failure returns an empty or partial map after a message.
    */
   HashMap getVocCourses(String inschlistS)
   {
      HashMap returnHM = new HashMap();

      try
      {
         if (inschlistS == null) { inschlistS = ""; }
         inschlistS = inschlistS.trim();

         //only retrieve the vocational coded courses for this selection dialog 
         Vector voccdsV = new Vector(1,1);

            //get the vocational code identifiers
            String vocidentS = ""; 
               
            try
            {
               // The vocational code identifiers come from scCoursestateDBaseLogic as the rows of
               // a PamsData.
               scCoursestateDBaseLogic slogic = new scCoursestateDBaseLogic();
               PamsData vocPD = slogic.getVocationalCodeIdentifiers();

               slogic = null;

               if ((vocPD != null) && (vocPD.getRowCount() > 0))
               {
                  voccdsV = vocPD.get_ROWS();

                  // A null row Vector is treated as no codes.
                  if (voccdsV == null) { voccdsV = new Vector(1,1); }
               }
               vocPD = null;

               vocidentS = "";
            }
            catch(Exception gvcodes)
            {
               gvcodes.printStackTrace();            
               new showDialog(this.getContentPane(),"Problem gathering the vocational codes.\n\n" + gvcodes.toString(),true);
               JOptionPane.showMessageDialog(null,"Problem gathering the vocational codes."
                                            + "\n\n" + gvcodes.toString(),"No Vocational Codes Found",JOptionPane.INFORMATION_MESSAGE);
               // If the codes cannot be read the method shows two messages and returns an empty
               // map, which makes OK stop before counting.
               return new HashMap();
            }

            try
            {
               // Non-blank codes are joined with commas, such as "AA,BB" for two codes.
               for (int i=0; i < voccdsV.size(); i++)
               {
                  String vcdS = voccdsV.elementAt(i).toString();
                     if (vcdS == null) { vcdS = ""; }
                     vcdS = vcdS.trim();

                  if (!vcdS.equals(""))
                  {
                     if (!vocidentS.equals("")) { vocidentS = vocidentS + ","; }
                     vocidentS = vocidentS + vcdS;
                  }
               }
            }
            catch(Exception gident)
            {
               gident.printStackTrace();
            }

            // With no codes there is nothing to match, so an empty map is returned.
            if (vocidentS.equals(""))
            {
               JOptionPane.showMessageDialog(null,"Problem generating the list of vocational code identifiers.","No Vocational Codes Available",JOptionPane.INFORMATION_MESSAGE);  
               return new HashMap();
            }

            //get a formatted list
            vocidentS = StringUtil.formatCSV(vocidentS,false);
            if (vocidentS == null) { vocidentS = ""; }
               vocidentS = vocidentS.trim();

         vocidentS = vocidentS.trim();

         // Courses are those whose comment field does not contain "O", that belong to this
         // district or to no district, and whose state code begins with one of the vocational
         // codes.
         String selS = "select distinct cocorcode,cogdfrom,cocorlocal,cocredit,cocorstate ";              
             selS = selS + "from courses where (cocomm not like '%O%' or cocomm is null) "+
                           "and (codistrict=? or codistrict='' or codistrict is null) ";
             selS = selS + "and (substr(cocorcode,1,2) in (" + vocidentS + ")) ";
            // With schools selected, only courses for those schools, for school '700' or with no
            // school are kept.
            if (!inschlistS.equals("")) 
            {
               selS = selS + "and (coschool in (" + inschlistS + ") or coschool='700' or " +
                             "coschool is null or coschool = '') ";
            }      
         // Ordering by local code then grade means a later row with the same key replaces an
         // earlier one in the map.
         selS = selS + "order by cocorlocal,cogdfrom";

         // Only the district is bound as a parameter; the code and school lists are part of the
         // SQL text.
         PreparedStatement sPS = dlink.prepareStatement(selS,false);
            sPS.setString(1,schoolDistrictS);
         ResultSet sRS = sPS.executeQuery();
         // No rows gives a message and an empty map.
         if ((sRS != null) && (sRS.first()))
         {
            do 
            {
               String stcodeS = sRS.getString("cocorcode");     //state code
                  if (stcodeS == null) { stcodeS = ""; }
                  stcodeS = stcodeS.trim();

               // Rows with a blank state code are skipped.
               if (!stcodeS.equals(""))
               {
                  String gdS = sRS.getString("cogdfrom");      //grade 
                  String crsS = sRS.getString("cocorlocal");   //local code / course name
                  String credS = sRS.getString("cocredit");    //credit
                  String statenameS = sRS.getString("cocorstate");  //state name
                  String schS = "";

                  if (gdS == null) { gdS = ""; }
                     gdS = gdS.trim();

                  //add 0 to gd if appropriate
                  if ((!gdS.equals("")) && (gdS.length() < 2))
                  {
                     // Single-digit grades get a leading zero, so "9" becomes "09", matching the
                     // OK thread's keys.
                     gdS = "0" + gdS;
                  }

                  if (crsS == null) { crsS = ""; }
                     crsS = crsS.trim();

                  if (credS == null) { credS = ""; }
                     credS = credS.trim();

                  //get the state name
                  try
                  {
                     //this section performed to get the mstate name as written in coursestate file
                     selS = "select cocorstate from coursestate where cocode=?";

                     // For each course a second query reads the state name from coursestate by
                     // code; a non-blank name there replaces the course's own.
                     sPS = dlink.prepareStatement(selS,false);
                        sPS.setString(1,stcodeS);
                           ResultSet cRS = sPS.executeQuery();
                        if ((cRS != null) && (cRS.first()))
                        {               
                           String mstnameS = cRS.getString("cocorstate");
                              if (mstnameS == null) { mstnameS = ""; }
                              mstnameS = mstnameS.trim();                                                
                           if (!mstnameS.equals("")) { statenameS = mstnameS; }
                        }
                     cRS = null;
                  }
                  catch(Exception getstname)
                  {
                     getstname.printStackTrace();
                     System.out.println("in method 'getVocCourse', exception 'getstname' is:  " + getstname.toString());
                  }
   
                  if (statenameS == null) { statenameS = ""; }
                     statenameS = statenameS.trim();

                  // Example key: local code "WELD1" and grade "10" give "WELD110".
                  String keyS = crsS + gdS;

                  Vector cinfoV = new Vector(1,1);
                     cinfoV.add(crsS);           //0         
                     cinfoV.add(gdS);            //1
                     cinfoV.add(credS);          //2
                     cinfoV.add(statenameS);     //3
                     cinfoV.add(stcodeS);        //4
                     // The school entry is always blank here.
                     cinfoV.add(schS);           //5
   
                  // A duplicate key overwrites the earlier course.
                  returnHM.put(keyS,cinfoV);   

                  keyS = null;
                  cinfoV = null;
               }
            } while(sRS.next());
            sRS = null;
         }
         else
         {
            JOptionPane.showMessageDialog(null,"No active course records were found for district " 
               + schoolDistrictS,"NO COURSE RECORDS FOUND",JOptionPane.INFORMATION_MESSAGE);
         }
      }
      catch(Exception getcrseserr)
      {
         getcrseserr.printStackTrace();
         System.out.println("in method 'getVocCourses', exception getcrseserr is:  " + getcrseserr.toString());

         JOptionPane.showMessageDialog(null,"Problem selecting the course master records.\n\nERROR:\n\n"
            + getcrseserr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
      }

      return returnHM;
   }

   //check to make sure selected fromgd is not greater than selected togd
   //if so, reset the from grade to the to grade
   void testGdCombo(JComboBox ingdFCB, JComboBox ingdTCB)
   {
      // Numbers are compared, not text, so "10" is above "08"; from "10" to "08" sets the
      // from-grade to "08".
      try
      {
         String tstugdFromS = ingdFCB.getSelectedItem().toString();
         String tstugdToS = ingdTCB.getSelectedItem().toString();

         if (tstugdFromS == null) { tstugdFromS = ""; }
            tstugdFromS = tstugdFromS.trim();

         if (tstugdToS == null) { tstugdToS = ""; }
            tstugdToS = tstugdToS.trim();

         // Both blank sets both combos to "-1".
         if (tstugdFromS.equals("") && tstugdToS.equals(""))               
         {
            //if both blank then set both to -1
            tstugdFromS = "-1";
            tstugdToS = "-1";

            ingdFCB.setSelectedItem(tstugdFromS);
            ingdTCB.setSelectedItem(tstugdToS);
         }
         else if (tstugdFromS.equals("") && !tstugdToS.equals(""))     
         {
            //then gd from is blank and gd to is selected so set gd from to gd tot
            tstugdFromS = tstugdToS;
            ingdFCB.setSelectedItem(tstugdFromS);
         }
         else if (!tstugdFromS.equals("") && tstugdToS.equals(""))   
         {
            //then gd from is selected and gd to  is blank so set gd to to gd from
            tstugdToS = tstugdFromS;
            ingdTCB.setSelectedItem(tstugdToS);            
         }

         //ok, now test
         int selgdfromI = Integer.parseInt(tstugdFromS);
         // Grade text that does not parse throws and is only printed, leaving the combos as they
         // are.
         int selgdtoI = Integer.parseInt(tstugdToS);

         if (selgdfromI > selgdtoI)
         {
            //uh-oh - reset to selected values
            try
            {
               // setSelectedItem fires the combo's action listeners, which call this method again;
               // on that call the range is in order and nothing changes.
               ingdFCB.setSelectedItem(tstugdToS);
            }
            catch(Exception resetgdfromto)
            {
               System.out.println("in method 'testGdCombo', exception 'resetgdfromto' is:  " + resetgdfromto.toString());
            }            
         }
      }
      catch(Exception checkgdfromex)
      {
         System.out.println("exception checkgdfromex is:  " + checkgdfromex);
      }
   }

   /**
    * Reformats the date text in the given field: six digits or eight digits with no slash get
    * slashes inserted, then the text passes through GetADate, FormatDate and
    * MiscFunctions.makeDate and the result is written back to the field.
    */
   void showDate(JTextField datetxt, Container inpane)
   {
      String curDateStr = datetxt.getText();

      try
      {
         //check length of str
         //if 6 or 8, then add slasles
         if (curDateStr.length() == 6)
         {
            // Six digits split two-two-two, so "123456" becomes "12/34/56".
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);        
            String year  = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
         }
         else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
            // Eight digits with no slash split two-two-four, so "12345678" becomes "12/34/5678".
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);        
            String year  = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
         }
         
         if (curDateStr != null) { curDateStr = curDateStr.trim(); }
         // The date helpers run in order, each reading the previous one's output.
         GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;    

         if (newDateStr == null) { newDateStr = ""; }
         
         FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            
         String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
         datetxt.setText(finDateStr);
      }
      catch(Exception showgetasofdateerr)
      {
         System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
         // Any failure is printed and reported in a dialog when a parent container is given; the
         // field keeps its old text.
         if (inpane != null)
         {
            try
            {
               new showDialog(inpane,"Unable to show the date dialog",true);
            }
            catch(Exception showasofdateerrdia)
            {            
            }
         }
      }
   }

	// get the vector of sponsor districts
	Vector getDists(Container inpane)
	{
		// Returns every distinct non-blank district in the sponsor table, in ascending order, for
		// the district combo.
		Vector distV = new Vector(1,1);
		try
		{
			String queryS = "select distinct spdistrict from sponsor order by spdistrict";
			ResultSet resSysfileRS = null;
			try
			{
				// A query failure shows a message and returns an empty list.
				resSysfileRS = dlink.executeQuery(queryS,false);
			}
			catch (Exception rsEx)
			{
				System.out.println("in method 'getDists', exception rsEx is: " + rsEx.toString());
				new showDialog(inpane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString());
				return distV;
			}

			//process the resultset, skipping empty districts
			try
			{
				// No rows leaves the list empty without a message.
				if (resSysfileRS != null && resSysfileRS.first())
				{
					do 
					{
					    String mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null)
							mDistS = "";
						mDistS = mDistS.trim();
						// Blank districts are skipped.
						if (!mDistS.equals(""))
						{
						    distV.addElement(mDistS); //add the sponsor district

						}
					} while (resSysfileRS.next());
				}	
			}
			catch (Exception processRSEx)
			{
				System.out.println("in method 'getDists', exception processRSEx is: " + processRSEx.toString());
				new showDialog(inpane,"Unable to get districts for selection from the sysfile.\n\nContact your system administrator !!!\n\nERROR:\n\n" + processRSEx.toString());
			}
		}
		catch (Exception edist)
		{
			System.out.println("in method 'getDists', exception edist is: " + edist.toString());
			new showDialog(inpane,"Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n" + edist.toString());
		}
		return distV;	
	}

	// get the vector of sponsor schools
	Vector getSchools(String inyrS,String indistS,Container incont)
	{
		// Returns [number, name] Vectors for every non-blank sponsor school in the given year and
		// district, ordered by school number; used by the school selection table and for school
		// names in result rows.
		Vector returnschV = new Vector(1,1);
		PreparedStatement sPS = null;
		ResultSet sRS = null;
		try
		{
			String schS = "SELECT distinct spschool,spname FROM sponsor where spyear=? and spdistrict=? ORDER BY spschool";
			// Year and district are bound as parameters.
			sPS = dlink.prepareStatement(schS,false);
			sPS.setString(1,inyrS);
			sPS.setString(2,indistS);
			sRS = sPS.executeQuery();				
		}
		catch (Exception fetchsponsschoolserr)
		{
			System.out.println("in method 'getSchools', exception fetchsponsschoolserr is: " + fetchsponsschoolserr.toString());
			new showDialog(incont,"Unable to create a list of school numbers from the sponsor file.\nContact your system administrator !!!\n\nERROR:\n\n" + fetchsponsschoolserr.toString());
			return returnschV;	
		}
		try
		{
			// No rows shows a message naming the year and district and returns an empty list.
			if (sRS != null && sRS.first())
			{
				do
				{
					String schS = sRS.getString("spschool");
					String spnameS = sRS.getString("spname");
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (spnameS == null)
						spnameS = "";
					spnameS = spnameS.trim();
					// Schools with a blank number are skipped; a blank name is kept as blank.
					if (!schS.equals(""))
					{
						Vector cV = new Vector(1,1);
						cV.addElement(schS);
						cV.addElement(spnameS);
						returnschV.addElement(cV);
						cV = null;
					}

				} while (sRS.next());
			}
			else
			{
				new showDialog(incont,"No school numbers were found\n" + 
									  "in the sponsor file for:\n\n" + 
									  "Year:  " + inyrS + "\n" +
									  "District:  " + indistS + "\n",true);
			}
			// The result set is closed once all rows are read.
			sRS.close();
			sRS = null;
		}
		catch (Exception createschvecerr)
		{
			System.out.println("in method 'getSchools', exception createschvecerr is: " + createschvecerr.toString());
			new showDialog(incont,"Unable to create a list of school numbers from the sponsor file.\nContact your system administrator !!!\n\nERROR:\n\n" + createschvecerr.toString());	
		}	
		return returnschV;
	}

	// get a vector of school years, from five years before the selection year
	//to two years after it, preceded by a blank entry
	Vector getYears()
	{
		// Builds the year combo list from schoolYearS, a blank entry followed by eight four-digit
		// year pairs. For "4546" the base becomes "2046", the range runs 2041 to 2048, and the
		// entries are "4041" through "4748".
		Vector yearV = new Vector(1,1);
		Integer YearInt = null;
		try 
		{
			/* get the initial year */
			YearInt = new Integer(schoolYearS);
			// The base year is "20" plus the characters after the first two, so "4546" gives
			// "2046".
			String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());

			/* initialize the range of years */
			int getRange = Integer.parseInt(initialYear);
			// The list covers five years before the base through two years after it.
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;

			int nextYear = getRange + 1;
			Integer next = new Integer(nextYear);
			Integer next1 = new Integer(nextYear + 1);

			/* add a blank entry first */
			yearV.addElement("  ");
			// Each entry joins the last two digits of the previous year and of this year; starting
			// from 2040 the first entry is "4041".
			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();

			for (int i = earlyYear; i < lateYear + 1; i++) 
			{
				/* create a year string to push into the vector */
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();

				yearV.addElement(firstYear.substring(firstYear.length()-2,firstYear.length()) + 
								secondYear.substring(secondYear.length()-2,secondYear.length()));
				// Each year becomes the first half of the next entry.
				firstYear = secondYear;
			}
		}
		catch (Exception yrerr)
		{
			// A year that does not parse gives a list with only a blank entry.
			yearV.addElement("");
		}
		return yearV;
	}

	/* this method closes the progress dialog and sets all of its controls to null */
	public void stopselection()
	{
		try
		{
			
			// Closes the progress dialog through closeprogobjects; any error is printed.
			closeprogobjects();
		}
		catch (Exception threadStopEx)
		{
			System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
    }

	void closeprogobjects()
	{
		try
		{
			// Each part is checked for null before it is hidden and cleared, so calling this again
			// after a close does nothing.
			if (processDialog != null)
			{
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			}
			if (processPanel != null)
			{
				processPanel.setVisible(false);
				processPanel = null;
			}	
			if (processPanel2!= null)
			{
				processPanel2.setVisible(false);
				processPanel2 = null;
			}
			if (pbar != null)
			{
				pbar.setVisible(false);
				pbar = null;
			}
			if (processLabel != null)
			{
				processLabel.setVisible(false);
				processLabel = null;
			}
		}
		catch (Exception closeprog)
		{
			System.out.println("exception closeprog is:  " + closeprog);
		}
	
	}

	/*this method shows the process bar while the selection is working */
	void showProcessingMsg()
	{
		try
		{	
			// Any earlier progress dialog is closed before a new one is made.
			closeprogobjects();
			// The dialog is not modal, so the main frame stays responsive while the thread runs.
			processDialog = new JDialog(this, "Computing results...please wait",false); 
			processDialog.addWindowListener(
			new WindowAdapter()
			{
				// Closing the progress dialog only closes the dialog; the counting thread keeps
				// running.
				public void windowClosing(WindowEvent e)
				{
					System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
					stopselection();
				}
			}
			);
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel,"Center");			
			//create the progressbar dialog and center it            
			processPanel = new JPanel(new GridLayout(2,1));
			processPanel.setBackground(new Color(102,153,153));
			processPanel2 = new JPanel(new GridLayout(1,4));
			processPanel2.setBackground(new Color(102,153,153));
			pbar = new JProgressBar();
			pbar.setMinimum(0);
			// The bar starts with a maximum of 500; the OK thread resets it to the master schedule
			// row count.
			pbar.setMaximum(500);
			processLabel = new JLabel();
			processLabel.setBackground(new Color(102,153,153));
			processLabel.setHorizontalTextPosition(JLabel.CENTER);
			processLabel.setHorizontalAlignment(JLabel.CENTER); 
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
		
			mainPanel.add(processPanel,"Center");
		
			processDialog.setResizable(false);
			int wI = 400;
			int hI = 75;
			// The 400 by 75 dialog is centered: on a 1920 by 1080 screen it sits at x 760, y 503.
			processDialog.setBounds(screenWidth/2-wI/2,screenHeight/2-hI/2,wI,hI);
			// This sets the main frame's close operation, not the dialog's, so the frame's close
			// control does nothing after this.
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		}
		catch (Exception showprogress)
		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
		}
    }

	/**
	 * This method keeps student numbers found on the school table.  Then selects records from the student file
	 * and finally selects the schedule information for filtering.
	 * @param stusidnosV Vector containing student ID numbers for students displayed on the school table.
	 * @param sectionS The section number (if available.)
	 * @param stcodeS The state code from voccourses (if available.)
	 * @param schS This is the school to filter by (if supplied.)
	 * @param distS This is the district number (required.)
	 */
	void showStudents(Vector stusidnosV, String sectionS, String stcodeS, String schS, String distS){
		// A message window stays up while the roster queries run and is closed on every exit path.
		DisplayMessage dm = new DisplayMessage("Selecting the students for the roster, please wait...");
		dm.setVisible(true);

		String psidnoS = null;
		String cdselS = null;
		PreparedStatement codePS = null;
		PreparedStatement changecodePS = null;
		PreparedStatement stuPS = null;
		PreparedStatement dPS = null;
		ResultSet codeRS = null;
		ResultSet changecodeRS = null;
		ResultSet stuRS = null;
		ResultSet dRS = null;

		try {
			// A null list is treated as empty; an empty list shows a message and returns.
			if(stusidnosV == null){
				stusidnosV = new Vector(1,1);
			}
			if(stusidnosV.isEmpty()){
				try {
					dm.setVisible(false);
					dm = null;
				}
				catch(Exception closedm){}
				System.out.println();
				System.out.println("UNABLE TO SHOW STUDENTS BECAUSE VECTOR 'stusidnosV' is empty");
				new showDialog(thisPane,"Unable to display the student roster.\n\n" +
						"No students are available for processing.",true);
				return;
			}
			else{
				if(sectionS == null){
					sectionS = "";
				}
				sectionS = sectionS.trim();

				if(stcodeS == null){
					stcodeS = "";
				}
				stcodeS = stcodeS.trim();

				if(schS == null){
					schS = "";
				}
				schS = schS.trim();

				if(distS == null){
					distS = "";
				}
				distS = distS.trim();
				// A blank district stops with a message, since every query filters on district.
				if(distS.equals("")){
					System.out.println();
					System.out.println("UNABLE TO SHOW STUDENTS BECAUSE THE DISTRICT 'distS' IS EMPTY");
					try {
						dm.setVisible(false);
						dm = null;
					}
					catch(Exception closedm){}
					new showDialog(thisPane,"Unable to display the student roster.\n\n" +
							"No district number was found for processing.",true);
					return;
				}
			}
			/*
			 * Schedule current for code / section.
			 */
			cdselS = "select distinct scsidno,scsec,sccor,scgrade,scschool,cocorcode from schedprd,courses where scyear=? and scdistrict=? ";
			if(!schS.equals("")){
				cdselS = cdselS + "and scschool=? ";
			}
			if(!sectionS.equals("")){
				cdselS = cdselS + "and scsec=? ";
			}
			cdselS = cdselS +
			"and (scsec is not null and scsec <> '') ";
			
			if(!stcodeS.equals("")){
				cdselS = cdselS + "and cocorcode=? ";
			}
			
			// The course join trims both local codes and compares the course grade with the
			// schedule grade read as a number.
			cdselS = cdselS + "and btrim(cocorlocal)=btrim(sccor) and cogdfrom=to_number(scgrade,'00') and (codistrict=? or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
			if(!schS.equals("")){
				cdselS = cdselS + "and (coschool=? or coschool='700' or coschool is null or coschool = '') ";
			}					
			
			
			cdselS = cdselS +"order by sccor";
			// Placeholders are added in the same order the optional clauses were appended, and the
			// binding below must follow that order.
			codePS = dlink.prepareStatement(cdselS,false);

			codeRS = null;
			try {
				codePS.setString(1,schoolYearS);
				codePS.setString(2,distS);
				// With school "001", no section and state code "1234": year 1, district 2, school
				// 3, state code 4, district 5 and school 6.
				int ndxI = 3;
				if(!schS.equals("")){
					codePS.setString(ndxI,schS);
					ndxI = ndxI + 1;
				}
				if(!sectionS.equals("")){
					codePS.setString(ndxI,sectionS);
					ndxI = ndxI + 1;
				}
				if(!stcodeS.equals("")){
					codePS.setString(ndxI,stcodeS);
					ndxI = ndxI + 1;
				}
				codePS.setString(ndxI, distS);
				ndxI = ndxI + 1;
				if(!schS.equals("")){
					codePS.setString(ndxI, schS);
				}
				// A failure here is printed and leaves the result set null, so current schedules
				// add no rows.
				codeRS = codePS.executeQuery();
			}
			catch(Exception getschedinfo){
				getschedinfo.printStackTrace();
			}

			/*
			 * Schedule changes in effect on the as of date.
			 */
			String cdchgselS = "select distinct scsidno,scsec,sccor,scgrade,scschool,cocorcode from schedulechange,courses where scyear=? and scdistrict=? and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";
			if(!schS.equals("")){
				cdchgselS = cdchgselS + "and scschool=? ";
			}
			if(!sectionS.equals("")){
				cdchgselS = cdchgselS + "and scsec=? ";
			}
			cdchgselS = cdchgselS +
			"and (scsec is not null and scsec <> '') ";
			
			if(!stcodeS.equals("")){
				cdchgselS = cdchgselS + "and cocorcode=? ";
			}
			
			cdchgselS = cdchgselS + "and btrim(cocorlocal)=btrim(sccor) and cogdfrom=to_number(scgrade,'00') and (codistrict=? or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
			if(!schS.equals("")){
				cdchgselS = cdchgselS + "and (coschool=? or coschool='700' or coschool is null or coschool = '') ";
			}					
			
			cdchgselS = cdchgselS + "order by sccor";
			changecodePS = dlink.prepareStatement(cdchgselS,false);

			changecodeRS = null;
			try {
				changecodePS.setString(1,schoolYearS);
				changecodePS.setString(2,distS);
				changecodePS.setString(3,asofdateS);
				changecodePS.setString(4,asofdateS);
				// The two as-of dates take positions 3 and 4, so the optional filters start at 5.
				int ndxI = 5;
				if(!schS.equals("")){
					changecodePS.setString(ndxI,schS);
					ndxI = ndxI + 1;
				}
				if(!sectionS.equals("")){
					changecodePS.setString(ndxI,sectionS);
					ndxI = ndxI + 1;
				}
				if(!stcodeS.equals("")){
					changecodePS.setString(ndxI,stcodeS);
					ndxI = ndxI + 1;
				}
				changecodePS.setString(ndxI, distS);
				ndxI = ndxI + 1;
				if(!schS.equals("")){
					changecodePS.setString(ndxI, schS);
				}
				changecodeRS = changecodePS.executeQuery();
			}
			catch(Exception getschedinfo){
				getschedinfo.printStackTrace();
			}

			/*
			 * Students in the roster.
			 */
			String selS = "select distinct stsidno,stlname,stfname,stmidname,stgrade,stgender,stethnic,stedate,stldate,stschool from stu0001 where styear=? and stdistrict=? ";
			if(!schS.equals("")){
				selS = selS + "and stschool=? ";
			}
			selS = selS + "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) order by stlname,stfname";
			stuPS = dlink.prepareStatement(selS,false);
			stuPS.setString(1, schoolYearS);
			stuPS.setString(2, distS);
			// Optional school binds at 3, pushing the two as-of dates to 4 and 5.
			int ndxI = 3;
			if(!schS.equals("")){
				stuPS.setString(ndxI, schS);
				ndxI = ndxI + 1;
			}
			stuPS.setString(ndxI, asofdateS);
			ndxI = ndxI + 1;
			stuPS.setString(ndxI, asofdateS);
			stuRS = stuPS.executeQuery();

			String psectS = null;
			String pcorS = null;
			String pcgdS = null;
			String nameS = null;
			String plnameS = null;
			String pfnameS = null;
			String pmnameS = null;
			String pgdS = null;
			String pethS = null;
			String pgenderS = null;

			String pedateS = null;
			String pldateS = null;
			String pschS = null;

			/*
			 * Add students to the roster that are in the students vector.
			 * LOOP MASTER STRING VECTOR FOR DATA LOAD IN JTABLE DISPLAY.
			 */
			if((stuRS != null) && (stuRS.first())){
				stuRS.last();
				stuRS.getRow();
				stuRS.first();

				Vector infoV = new Vector(1,1);

				do{
					psidnoS = stuRS.getString("stsidno");
					if(psidnoS == null){
						psidnoS = "";
					}
					psidnoS = psidnoS.trim();
					if(!psidnoS.equals("")){
						// continue in this do-while jumps to the while test, so stuRS.next() still
						// runs and the loop moves on.
						if(!stusidnosV.contains(psidnoS)){
							continue;
						}
					}
					else{
						// Students with a blank ID are skipped the same way.
						continue;
					}
					plnameS = stuRS.getString("stlname");
					pfnameS = stuRS.getString("stfname");
					pmnameS = stuRS.getString("stmidname");
					pgdS = stuRS.getString("stgrade");
					pedateS = stuRS.getString("stedate");
					pldateS = stuRS.getString("stldate");
					pethS = stuRS.getString("stethnic");
					pgenderS = stuRS.getString("stgender");
					pschS = stuRS.getString("stschool");

					if(pschS == null){
						pschS = "";
					}
					pschS = pschS.trim();
					if(plnameS == null){
						plnameS = "";
					}
					plnameS = plnameS.trim();
					if(pfnameS == null){
						pfnameS = "";
					}
					pfnameS = pfnameS.trim();
					if(pmnameS == null){
						pmnameS = "";
					}
					pmnameS = pmnameS.trim();
					if(pgdS == null){
						pgdS = "";
					}
					pgdS = pgdS.trim();
					if(pedateS == null){
						pedateS = "";
					}
					pedateS = pedateS.trim();
					if(pldateS == null){
						pldateS = "";
					}
					pldateS = pldateS.trim();
					if(pethS == null){
						pethS = "";
					}
					pethS = pethS.trim();
					if(pgenderS == null){
						pgenderS = "";
					}
					pgenderS = pgenderS.trim();

					// Display name is last, first and middle joined by single spaces, skipping
					// blank parts, so "DOE", "" and "Q" give "DOE Q".
					nameS = plnameS;
					try {
						if(!pfnameS.equals("")){
							if(!nameS.equals("")){
								nameS = nameS + " " + pfnameS;
							}
							else{
								nameS = pfnameS;
							}
						}
						if(!pmnameS.equals("")){
							if(!nameS.equals("")){
								nameS = nameS + " " + pmnameS;
							}
							else{
								nameS = pmnameS;
							}
						}
					}
					catch(Exception setname){
						setname.printStackTrace();
					}
					if(nameS == null){
						nameS = "";
					}
					nameS = nameS.trim();

					/*
					 * Get courses for the students in the list.
					 */
					Vector schedsV = new Vector(1,1);
					ResultSet tmpRS = null;

					try {
						// Both the current schedule and the change result sets are scanned in full
						// from their first row for every student.
						for(int rsI=0;rsI<2;rsI=rsI+1){
							if(rsI > 0){
								tmpRS = changecodeRS;
							}
							else{
								tmpRS = codeRS;
							}
							if((tmpRS != null) && (tmpRS.first())){
								do{
									String csidnoS = tmpRS.getString("scsidno");
									if(csidnoS == null){
										csidnoS = "";
									}
									csidnoS = csidnoS.trim();
									// Only schedule rows for this student are used.
									if(csidnoS.equals(psidnoS)){
										String corS = tmpRS.getString("sccor");
										String cgdS = tmpRS.getString("scgrade");

										if(corS == null){
											corS = "";
										}
										corS = corS.trim();
										if(cgdS == null){
											cgdS = "";
										}
										cgdS = cgdS.trim();
										if(cgdS.equals("") == false){
											// Schedule grades are padded to two digits to match
											// the course map keys.
											if(cgdS.length() < 2){
												cgdS = "0" + cgdS;
											}
										}
										boolean stcodeokBool = true;
										// Without a state code filter, a course counts only if its
										// local code plus grade is a key in the vocational course
										// map.
										if(stcodeS.equals("")){
											//note ... no stcode filter given (blank)
											//so, is cor "in" voccourses
											String cstcodeS = tmpRS.getString("cocorcode");
											if(cstcodeS == null){
												cstcodeS = "";
											}
											cstcodeS = cstcodeS.trim();
											//double check voc courses hash key using course plus grade
											if((voccoursesHM == null) ||
													((voccoursesHM.containsKey(corS+cgdS)) == false)){													
												stcodeokBool = false;
											}
										}
										if(stcodeokBool){
											/*
											 * Get current school.
											 */
											String cschS = tmpRS.getString("scschool");
											if(cschS == null){
												cschS = "";
											}
											cschS = cschS.trim();
											// Only courses at the student's own school are listed.
											if(cschS.equals(pschS)){
												/*
												 * Get section.
												 */
												String sectS = tmpRS.getString("scsec");
												if(sectS == null){
													sectS = "";
												}
												sectS = sectS.trim();
	
												// Each matching course adds section, course and
												// course grade for one roster row.
												Vector cdV = new Vector(1,1);
												cdV.addElement(sectS);
												cdV.addElement(corS);
												cdV.addElement(cgdS);
												schedsV.addElement(cdV);
												cdV = null;
											}
										}										
									}
								}
								while(tmpRS.next());
							}
						}
					}
					catch(Exception getsinfo){
						getsinfo.printStackTrace();
					}

					// A student gets one roster row per matching course, each repeating the
					// student's details.
					if((schedsV != null) && (schedsV.size() > 0)){
						for(int cdsI=0;cdsI<schedsV.size();cdsI=cdsI+1){
							Vector cV = new Vector(1,1);
							cV.addElement(nameS);
							cV.addElement(psidnoS);
							cV.addElement(pgdS);
							cV.addElement(pethS);
							cV.addElement(pgenderS);
							cV.addElement(pedateS);
							cV.addElement(pldateS);

							Vector ctV = (Vector) schedsV.elementAt(cdsI);
							psectS = ctV.elementAt(0).toString();
							pcorS = ctV.elementAt(1).toString();
							pcgdS = ctV.elementAt(2).toString();
							if(psectS == null){
								psectS = "";
							}
							psectS = psectS.trim();
							if(pcorS == null){
								pcorS = "";
							}
							pcorS = pcorS.trim();
							if(pcgdS == null){
								pcgdS = "";
							}
							pcgdS = pcgdS.trim();

							cV.addElement(psectS);
							cV.addElement(pcorS);
							cV.addElement(pcgdS);

							infoV.addElement(cV);
							cV = null;
						}
					}
					/*
					 * Student without schedule info.
					 */
					else{
						// A student with no matching course still gets one row, with blank
						// section, course and course grade.
						Vector cV = new Vector(1,1);
						cV.addElement(nameS);
						cV.addElement(psidnoS);
						cV.addElement(pgdS);
						cV.addElement(pethS);
						cV.addElement(pgenderS);
						cV.addElement(pedateS);
						cV.addElement(pldateS);

						cV.addElement("");
						cV.addElement("");
						cV.addElement("");

						infoV.addElement(cV);

						cV = null;
					}

				}
				while(stuRS.next());

				if(infoV == null){
					infoV = new Vector(1,1);
				}
				// The roster report is built only when at least one row was made.
				if(infoV.isEmpty() == false){
					try {
						/*
						 *HEADER FOR SUMMARY REPORT.
						 */

						String distnameS = schoolDistrictS;
						try {
							// The district name comes from the sponsor row for school '700',
							// falling back to the district number.
							String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
							dPS = dlink.prepareStatement(dselS,false);
							dPS.setString(1,schoolYearS);
							dPS.setString(2, schoolDistrictS);
							dRS = dPS.executeQuery();
							if((dRS != null) && (dRS.first())){
								distnameS = dRS.getString("spname");
							}
							dRS = null;
						}
						catch(Exception getdistname){
							getdistname.printStackTrace();
							System.out.println("exception getdistname is:  " + getdistname.toString());
						}
						
						if(distnameS == null){
							distnameS = "";
						}
						distnameS = distnameS.trim();


						String cntS = "";

						try {
							// The student count sent to the report is the number of roster rows,
							// so a student with two courses counts twice.
							cntS = String.valueOf(infoV.size());
						}
						catch(Exception getcnt){
							getcnt.printStackTrace();
						}
						if(cntS == null){
							cntS = "";
						}
						cntS = cntS.trim();

						// The header and subheader name the report type and the filters used, with
						// the same flag precedence.
						String headerS = "Vocational Education - MFP Roster ";
						String subheaderS = "";
						if(detailRptBool){
							headerS = headerS + "Detail Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS + "  SECTION:  " + sectionS + "  STATE CD: "+ stcodeS;
						}
						else if(summaryBySchBool){
							headerS = headerS + "School Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS;
						}
						else if(summaryByStcodeBool){
							headerS = headerS + "State Code Report";
							subheaderS = "DST: " + distS + "  STATE CD: "+ stcodeS;
						}
						else if(summaryBySchStcodeBool){
							headerS = headerS + "School And State Code Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS + "  STATE CD: "+ stcodeS;
						}

						/*
						 * Parameter map data for custom report.
						 */
						HashMap hm = new HashMap();
						hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
						hm.put("YEAR", schoolYearS);
						hm.put("ASOFDATE", asofdateS);
						hm.put("DISTRICTNAME", distnameS);
						hm.put("GRADEINFO", stugdFromS +  " to " + stugdToS);
						hm.put("HEADER", headerS);
						hm.put("SUBHEADER", subheaderS);
						hm.put("STUCNT", cntS);
						
						String outspedS = "ALL STUDENTS (NON-SPED AND SPED)";
						if(spedOnlyBool){
							outspedS = "SPED STUDENTS ONLY";
						}
						else if(nonSpedOnlyBool){
							outspedS = "NON SPED STUDENTS ONLY";
						}
						hm.put("SPED", outspedS);
						
						// Ten roster columns, in the same order each roster row was built.
						Vector headersV = new Vector(1,1);
						headersV.addElement("Stuname");
						headersV.addElement("Sidno");
						headersV.addElement("Gd");
						headersV.addElement("Eth");
						headersV.addElement("G");
						headersV.addElement("EDate");
						headersV.addElement("LDate");
						headersV.addElement("Section");
						headersV.addElement("Course");
						headersV.addElement("Cgd");

						JTable rostTbl = new JTable();

						try {
							DefaultTableModel dm2 = new DefaultTableModel(infoV,headersV);
							rostTbl = new JTable(dm2);
						}
						catch(Exception setrosttbl){
							setrosttbl.printStackTrace();
						}
						// The report is filled only when the roster table has rows.
						if((rostTbl != null) && (rostTbl.getModel().getRowCount() > 0)){
							try {
								ResourceManager rm = new ResourceManager();
								JasperPrint print = JasperFillManager.fillReport(
										rm.getClass().getResourceAsStream(
												"/jasper/vocationalEducationMFPRoster.jasper"
										),
										hm, new JRTableModelDataSource(rostTbl.getModel()));
								try {
									// The message window is closed before the viewer opens so it
									// does not cover the report.
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								JasperViewer.viewReport(print, false);
							}
							catch (JRException jrex) {
								jrex.printStackTrace();
								try {
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								new showDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + jrex.toString(),true);
							}
							catch(Exception jasperprinterr){
								try {
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								jasperprinterr.printStackTrace();
								new showDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(),true);
							}
						}
						else{
							try {
								dm.setVisible(false);
								dm = null;
							}
							catch(Exception closedm){}
							new showDialog(thisPane,"Unable to print the student roster.\n\n" +
									"The print table is invalid.\n",true);
						}
					}
					catch(Exception printrpt){
						try {
							dm.setVisible(false);
							dm = null;
						}
						catch(Exception closedm){}
						printrpt.printStackTrace();
						System.out.println("in method 'print action', exception printrpt is:  " + printrpt.toString());
						JOptionPane.showMessageDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + printrpt.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
			else{
				// With no enrolled students on the as-of date a message lists the filters used.
				new showDialog(thisPane,"No student master records were found for:\n\n" +
						"Year:  " + schoolYearS + "\n" +
						"District:  " + distS + "\n" +
						"School:  " + schS + "\n" +
						"As of date:  " + asofdateS + "\n",true);
			}

			stuPS = null;
			stuRS = null;
			codePS = null;
			codeRS = null;
			changecodePS = null;
			changecodeRS = null;
		}
		catch(Exception showstus){
			try {
				dm.setVisible(false);
				dm = null;
			}
			catch(Exception closedm){}
			showstus.printStackTrace();
			new showDialog(thisPane,"Problem displaying the student roster.\n\nERROR:\n\n" + showstus.toString(),true);
		}
		// Closes the message window once more in case an earlier path left it open; a second close
		// changes nothing.
		try {
			dm.setVisible(false);
			dm = null;
		}
		catch(Exception closedm){}
	}//END showStudents METHOD

	/**
	 * Clean up variables and references.
	 */
	void closeall(){
		// Clears the frame's field references just before the quit paths hide and dispose the
		// frame.
		try {

			rosterHM = null;

			master = null;

			toplabelS = null;
			topinfoL = null;
			topinforpttypeL = null;

			useactiveBool = true;
			scu = null;

			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			
			stugdFromS = null;
			stugdToS = null;
			PermitS = null;
			asofdateS = null;
			selSchnumListS = null;

			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;

			thisPane = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;

			screenWidth = 0;
			screenHeight = 0;

			schselTable = null;
			schselTblPanel = null;
			selSchTblScroll = null;

			vocheadersV = null;
			vocTablePanel = null;
			vocTableSP = null;
			vocTbl = null;
			vocTblSorter = null;
			
		}
		catch(Exception closeallerr){
			closeallerr.printStackTrace();
			System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
		}
	}

	/**
	 * Returns version string.
	 * @return String version string.
	 */
	String getVersion (){
		// Fixed version text shown in the window and setup dialog titles.
		return "v10.14.14.1 MLM";
	}
} // END class scVocationalEducationMFPCounts
