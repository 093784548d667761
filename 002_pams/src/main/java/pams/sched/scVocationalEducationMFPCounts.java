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

public class scVocationalEducationMFPCounts extends JFrame {

   HashMap rosterHM = new HashMap();
   HashMap voccoursesHM = new HashMap();

   miscPreferences mp = null;
   PCLDataLink dlink = null;

   boolean spedOnlyBool = false;
   boolean nonSpedOnlyBool = false;
   boolean allstusBool = true;
   boolean detailRptBool = true;
   boolean summaryBySchBool = false;
   boolean summaryByStcodeBool = false;
   boolean summaryBySchStcodeBool = false;

   Master master = null;
   String toplabelS = "VOCATIONAL EDUCATION MFP COUNTS FOR DISTRICT ";
   JLabel topinfoL = new JLabel( toplabelS );
   JLabel topinforpttypeL = new JLabel();

   boolean useactiveBool = true;
   scUtility scu = new scUtility();

   String schoolYearS = "", schoolDistrictS = "", schoolNumberS = "", stugdFromS = "-1", stugdToS = "12";
   String PermitS = "", asofdateS = "", selSchnumListS = "";

   Color panelbg = new Color( 102, 153, 153 );  // a darker greenish blue
   Color yellowColor = new Color( 250, 251, 206 );
   Color greenColor = new Color( 204, 255, 204 );
   Color ltBlueC = new Color( 200, 250, 250 );


   Container thisPane;
   JDialog processDialog = null;
   JPanel processPanel = null;
   JPanel processPanel2 = null;
   JLabel processLabel = null;
   JProgressBar pbar = null;
   int screenWidth = 0;
   int screenHeight = 0;

   JTable schselTable = new JTable();
   JPanel schselTblPanel = new JPanel( new GridLayout( 1, 1 ) );
   JScrollPane selSchTblScroll = new JScrollPane();

   Vector vocheadersV = new Vector( 1, 1 );
   JPanel vocTablePanel = new JPanel();
   JScrollPane vocTableSP = new JScrollPane();
   JTable vocTbl = new JTable();
   TableSorter vocTblSorter = null;

   public scVocationalEducationMFPCounts( Master m ) {

      try {

         this.master = m;
         this.schoolDistrictS = this.master.getDistrict();
         this.schoolNumberS = this.master.getSchool();

         String lognameS = "";

         // When the pk flag is "Y" the secadd object supplies the permission, district, school and
         // login, and these replace the values taken from the master. Otherwise full read/write
         // access is given.
         if ( this.master.pk.equalsIgnoreCase( "Y" ) ) {

            secadd thisAdd = new secadd( this.master, "Schedule", "Vocational Education MFP Counts" );
            PermitS = thisAdd.passType;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
            this.schoolNumberS = thisAdd.schoolNumberS;
            lognameS = thisAdd.login;

            // With "NA" the constructor stops here, so no data link, preferences or screen are
            // built, and only the denial window is shown.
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

         // District and school may come back null from secadd, so they are turned into empty
         // strings and trimmed before use in the queries and the title.
         if ( this.schoolDistrictS == null ) {
            this.schoolDistrictS = "";
         }
         this.schoolDistrictS = this.schoolDistrictS.trim();

         if ( this.schoolNumberS == null ) {
            this.schoolNumberS = "";
         }
         this.schoolNumberS = this.schoolNumberS.trim();



         // A failed connection is only logged, leaving dlink null. The print action then fails on
         // the district name lookup and falls back to the district code.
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
         // A blank login is given a default label: site 700 is taken as the central office and any
         // other site as a local school.
         if ( lognameS.equals( "" ) ) {
            if ( this.schoolNumberS.equals( "700" ) ) {
               lognameS = "CENTRAL OFFICE";
            }
            else {
               lognameS = "LOCAL SCHOOL LOGIN";
            }
         }
         try {
            // The login is cut to 25 characters before it goes to miscPreferences. For example, a
            // 30 character login keeps its first 25 characters.
            if ( lognameS.length() > 25 ) {
               lognameS = lognameS.substring( 0, 25 );
            }
         }
         catch ( Exception trunclog ) {}

         mp = new miscPreferences( this.schoolDistrictS, this.schoolNumberS, lognameS, Master.getConnection() );
         mp.checkTable();


         try {
            GetCurrYear gc = new GetCurrYear();
            schoolYearS = gc.getDate();
            gc = null;
         }
         catch ( Exception getcurryearerr ) {
            System.out.println( "in scVocationalEducationMFPCounts.java's constructor, exception 'getcurryearerr' is:  " + getcurryearerr.toString() );
         }

         // A failed year lookup leaves an empty year, so the queries and report parameters get ""
         // rather than null.
         if ( schoolYearS == null ) {
            schoolYearS = "";
         }
         schoolYearS = schoolYearS.trim();


         // The closure listener is added so closing the window with the title bar button is
         // handled, not only the QUIT button.
         addWindowListener( new ScVocationalEducationMFPCountsClosure( this ) );


         this.thisPane = this.getContentPane();
         this.screenHeight = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getHeight() );
         this.screenWidth = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getWidth() );

         // The screen is built before getsetup runs, because the setup step fills the table and
         // headings that createscreen created.
         this.createscreen();

         this.getsetup();
      }
      catch ( Exception clscharconsterr ) {
         System.out.println( "in scVocationalEducationMFPCounts.java's constructor, exception 'clscharconsterr' is:  " + clscharconsterr.toString() );
         JOptionPane.showMessageDialog( this, "Problem constructing the program\n\nERROR:\n\n" + clscharconsterr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE );
      }

   }


   void createscreen() {

      try {

         vocheadersV = new Vector( 1, 1 );

         // Each header is also the field name a report uses for that column when printing from the
         // table model, so these strings and their order must match the report files. The numbers
         // in the trailing comments count from 01, while sortByColumn in the print action counts
         // from 0.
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
         screenHeight = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getHeight() );
         screenWidth = (int) ( Toolkit.getDefaultToolkit().getScreenSize().getWidth() );
         // The window fills the screen minus 30 pixels of height, which keeps the bottom button
         // row in view above a taskbar.
         this.setSize( screenWidth, screenHeight - 30 );
         this.setVisible( true );

         vocTablePanel.add( vocTableSP, null );
         vocTableSP.getViewport().add( vocTbl, null );
         // The table starts empty with only headers until setup supplies rows.
         showVocTable( new Vector( 1, 1 ), thisPane, vocheadersV );

         this.setTitle( "Vocational Education MFP Counts  Site:  " + schoolNumberS + "      scVocationalEducationMFPCounts.java   " + getVersion() );


         printB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  String distnameS = schoolDistrictS;

                  try {

                     // District name for the report heading comes from the sponsor row of site 700
                     // for the current year. If there is no row or the query fails, the heading
                     // falls back to the district code set above.
                     String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
                     PreparedStatement dPS = dlink.prepareStatement( dselS, false );
                     dPS.setString( 1, schoolYearS );
                     dPS.setString( 2, schoolDistrictS );
                     ResultSet dRS = dPS.executeQuery();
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

                  if ( distnameS == null ) {
                     distnameS = "";
                  }
                  distnameS = distnameS.trim();


                  String usecrsnoS = "No";

                  java.util.HashMap hm = new java.util.HashMap();
                  // The report gets its own database connection for any queries inside the report
                  // file, along with year, as-of date, grades and sped heading as parameters.
                  hm.put( "REPORT_CONNECTION", PAMSFrame.getConnection() );
                  hm.put( "YEAR", schoolYearS );
                  hm.put( "ASOFDATE", asofdateS );
                  hm.put( "DISTRICTNAME", distnameS );
                  hm.put( "GRADEINFO", stugdFromS + " to " + stugdToS );
                  // Course numbers are always turned off for this report.
                  hm.put( "USECRSNO", usecrsnoS );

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
                  // Only one report type flag is expected to be true. If detail is off and no
                  // summary flag is set, this detail file is still used, but without the sort by
                  // school.
                  String rptfilenameS = "/jasper/vocationalEducationMFPCounts.jasper";
                  if ( detailRptBool ) {
                     try {
                        // The detail report is filled from the table in its current order, so the
                        // rows are sorted on the seventh header (index 6, "Sch") before filling;
                        // the summary reports skip this and take the table as shown.
                        vocTblSorter.sortByColumn( 6 );
                     }
                     catch ( Exception sortscherr ) {
                        sortscherr.printStackTrace();
                        System.out.println( "exception sortscherr is:  " + sortscherr.toString() );
                     }
                  }
                  else {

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
                     // The report rows come straight from the on-screen table model, so the column
                     // headers built in createscreen are the field names the report files read;
                     // renaming, adding or reordering a header changes what the reports receive.
                     JasperPrint print = JasperFillManager.fillReport( rm.getClass().getResourceAsStream( rptfilenameS ), hm, new JRTableModelDataSource( vocTbl.getModel() ) );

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


         setupB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               // The table is emptied before the setup screen opens, so printing cannot mix rows
               // from an earlier run with new options.
               showVocTable( new Vector( 1, 1 ), thisPane, vocheadersV );
               getsetup();
            }

         });

         helpB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                  // The wait cursor is reset only when the help screen opens without error; on an
                  // exception the cursor stays as a wait cursor.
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


         quitB.addActionListener(
            new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               // closeall runs before the frame is hidden and disposed, so its cleanup happens
               // while the window still exists.
               closeall();
               setVisible(false);
               dispose();
            }

         });

         repaint();

      }
      catch ( Exception createmainscr ) {
         System.out.println( "in method 'createscreen()' of ' scVocationalEducationMFPCounts', exception createmainscr is:  " + createmainscr.toString() );
         new showDialog( thisPane, "Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(), true );
      }

   }




} // END class scVocationalEducationMFPCounts
