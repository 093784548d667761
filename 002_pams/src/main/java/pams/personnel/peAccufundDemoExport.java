/*
 * Selects employee demographic records for chosen districts and schools, shows them in a table and
 * writes them to a fixed-width text file. The constructor checks permission, loads the sponsor
 * districts and school year, builds the widgets and calls getsetup, which opens the modal setup
 * dialog around the school table built by createSchoolSelectionTable. The OK handler turns the
 * checked rows into selschoolsHM and stores the filters; getshowresults then filters and pads the
 * records and passes them to createScreensTable. The hide menu, setTableColumns and exportFiles
 * share columnsVisible, hiddencolsV and resotblwidthsV, all indexed by original column position.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadPersonalInfoByObjFunctCode;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * Keeps the setup choices in fields, so the setup dialog handlers, the result builder, printing
 * and export all read the same state. newhirefromdateS and newhiretodateS stay null until the
 * first setup OK passes validation.
 */
public class peAccufundDemoExport extends JFrame {
    
    /**
     * Object codes that mark a substitute assignment, reloaded from PCLPersonnelFunctions on every
     * setup OK. When Include Subs is off, getshowresults drops a person whose fetched rows carry
     * only these codes. subcodesList holds the same set as text for the print header.
     */
    Vector subobjcodesV = new Vector( 1,1 );
    String subcodesList = "";
    
    Master              master;
    PCLDataLink         dlink           = null;
    miscPreferences     mp              = null;
    String              schoolYearS     = null;
    String              schoolDistrictFromS= null;
    String              schoolDistrictToS= null;
    String              schoolNumberS   = null;
    /**
     * The trimmed login district. Unlike schoolDistrictFromS it never follows the combo boxes, so
     * createSchoolSelectionTable can keep logins other than school "700" to their own district
     * whatever range is selected.
     */
    String              origDistrictS   = "";
    /**
     * Becomes "NA" only when the security check returns that value, and the constructor then stops
     * early. When master.pk is not "Y", every user gets "RW".
     */
    String              PermitS         = "NA";
    String              lognameS        = null;
    /**
     * Starts as today's date in MM/dd/yyyy and prefills all three date fields. The setup OK
     * replaces it with the active-as-of field, which getshowresults parses by character position.
     */
    String              asofdateS       = "";
    String              newhirefromdateS= null;
    String              newhiretodateS  = null;
    /**
     * Bare file name that exportFiles appends to the chosen directory, so each export to the same
     * directory replaces the previous file.
     */
    String              exportfilenameS = "accufunddemo_export";
    /**
     * Full path of the last successful export. It is cleared at the start of each export and set
     * only after the writer closes, so the print footer shows an empty path until an export
     * succeeds.
     */
    String              fullfilenameS   = "";

    TableSorter         schselTblSorter = null;
    TableSorter         mainTblSorter   = null;    
    /**
     * Model wrapped by mainTblSorter. Every change to columnsVisible is pushed into it with
     * updateColumnsVisible and then fireTableStructureChanged, which recreates the view columns
     * with default widths until setTableColumns runs again.
     */
    miscTableHide       mainresoHideModel   = null;
    /**
     * One flag per original main table column, sized in the constructor from the header count.
     * Visible columns appear in the view in their original order, and setTableColumns relies on
     * that order to map original positions to view positions.
     */
    boolean[ ]          columnsVisible;
    JMenuBar            hideB           = null;
    Vector              lastHeaderOrderV= new Vector( 1,1 );
    /**
     * Header names the user has unchecked. createCheckboxMenuItem reads it so that rebuilt menus
     * and visibility flags keep earlier choices; exportFiles empties it before writing.
     */
    Vector              hiddencolsV     = new Vector( 1,1 );
    Vector              rebuildresoschedV= new Vector( 1,1 );
    Vector              resoorigheadV   = new Vector( 1,1 );
    Vector              yearsV          = null;
    Vector              resotbltipsV    = new Vector( 1,1 );
    /**
     * For each original column, a Vector of min, max, current and preferred width captured in the
     * constructor from the initComponents settings. setTableColumns reapplies these after every
     * structure change.
     */
    Vector              resotblwidthsV  = new Vector( 1,1 );    
    /**
     * Tooltip per main table column in header order. The constructor and setTableColumns index it
     * by original column, so it needs an entry for each header defined in initComponents.
     */
    String[]            mainTbltips     = 
        {       "record type indicator",
                "social security number",
                "staff identification number",
                "last name",
                "first name",
                "middle name",
                "gender",
                "street address",
                "apartment/room/suite number",
                "city",
                "state",
                "zip",
                "birth date",
                "hire date",
                "site name"
        };        
    scUtility           scu             = new scUtility();
    /**
     * Each checkbox is passed with its sorter to addMouseListenerToHeaderInTable. When the
     * checkbox is checked, its listener sets that sorter's editing flag, and a press on the table
     * header clears the flag again.
     */
    JCheckBox           mainTblSelCBox  = new JCheckBox();
    JCheckBox           schselTblSelCBox= new JCheckBox();
    /**
     * The district combo handlers rebuild the school table only once this is false. getsetup
     * clears it after its first build, so no rebuild runs while the widgets are still being set
     * up.
     */
    boolean  firstSetBool               = true;
    /**
     * Defaults that the constructor replaces with the real screen size, used to place the setup
     * dialog and its help box.
     */
    int      screenHeight               = 600;
    int      screenWidth                =800;   
    
    /**
     * Columns per hide submenu; createMenus resets it to 10 if it is below 1. With the 15 main
     * table columns this gives two submenus, one of 10 columns and one of 5.
     */
    int      numpermenuI                    = 10;
    int      nummenusI                      = 1;
    
    /**
     * Initial combo indices chosen in the constructor: both 0 for a local school, and 0 and the
     * last index for school "700". They stay -1 if reading the districts fails.
     */
    int      distfromndxI                   = -1;
    int      disttondxI                     = -1;
    
    /**
     * Sponsor districts for both combo boxes. For logins other than school "700" it is cut down to
     * the login district alone.
     */
    Vector   districtsV                     = null;
    /**
     * Maps a district number to a Vector of the 3-digit school numbers checked at the last setup
     * OK. It is null before the first OK, which makes createSchoolSelectionTable pre-check every
     * row. getshowresults bases both its district filter and its school match on it.
     */
    HashMap  selschoolsHM                   = null;     
    /**
     * School names keyed by the district string followed by the 3-digit school number, so district
     * "12" with school "7" gives the key "12007". It is filled from the unfiltered sponsor read
     * and supplies the Site column.
     */
    HashMap  distschnamesHM                 = null;

    /**
     * Shared between exportBActionPerformed, which shows the dialog, and exportFiles, which reads
     * the directory the user picked. Using one instance keeps the last directory across exports.
     */
    JFileChooser chooser =              new JFileChooser();
    Color                       panelbg = new Color( 102, 153, 153 );

    
    /**
     * Works in a fixed order: permission and login data, data link, preferences, school year,
     * today's date, districts and years, then initComponents, which needs districtsV, the two
     * indices and asofdateS already set. After the widgets exist it reads the combo choices back,
     * snapshots the column headers, widths and tooltips, shows the frame and calls getsetup.
     * Because the setup dialog is modal, the constructor does not return until that dialog is
     * hidden.
     */
    public peAccufundDemoExport( Master m ) {
        super();
        this.master = m;
        schoolDistrictFromS = master.getDistrict();
        schoolNumberS = master.getSchool();
        // When master.pk is "Y", secadd replaces the district, school and login taken from master
        // and supplies the permission. A result of "NA" shows a one-line dialog and returns before
        // any widget is built, so the frame itself is never shown.
        if ( master.pk.equalsIgnoreCase( "Y" ) ) {
            secadd thisAdd =   
                new secadd( m,"Staff","Accufund Employee Export" );
            PermitS = thisAdd.passType;
            schoolDistrictFromS = thisAdd.schoolDistrictS;
            schoolNumberS = thisAdd.schoolNumberS;
            lognameS = thisAdd.login;
            if ( PermitS.equals( "NA" ) ) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout( new GridLayout( 1,1 ) );
                tempCon.setBackground(panelbg);
                final JLabel WarningMessage = new JLabel( "Permission Denied." );
                tempCon.add( WarningMessage );
                messWindow.setBounds( 150,250,500,50 );
                messWindow.setVisible( true );
                return;
            }
        }
        else {
            PermitS = "RW";
        }
        // A failure here is only printed. dlink then stays null, and the year query and the setup
        // OK fail inside their own catch blocks.
        try {
            dlink = new PCLDataLink( master.getConnection() );
        }
        catch ( Exception setdl ) {
            setdl.printStackTrace();
        }

        
        // A blank login is replaced by a label that depends on whether the school number is "700".
        // The name is then cut to 25 characters by trimData before it reaches miscPreferences; if
        // trimData fails, the untrimmed name is kept.
        if ( lognameS == null )
            lognameS = "";
        lognameS = lognameS.trim();
        if ( lognameS.equals( "" ) ) {
            if ( schoolNumberS.equals( "700" ) )
                lognameS = "CENTRAL OFFICE";
            else
                lognameS = "LOCAL SCHOOL LOGIN";
        }
        try {
            miscJPAMSUtils mutil  = new miscJPAMSUtils( PAMSFrame.getConnection() );
            lognameS = mutil.trimData( lognameS,25 );
        }
        catch( Exception trunclog ) {}
        mp = new miscPreferences( schoolDistrictFromS,schoolNumberS,lognameS,master.getConnection() );
        mp.checkTable();
        
        // The school year comes from GetCurrYear and feeds the sponsor district and school reads.
        // On failure it ends up as an empty string.
        try {
            GetCurrYear cy = new GetCurrYear();
            schoolYearS = cy.getDate();
            cy = null;
        }
        catch ( Exception getyr ) {
            getyr.printStackTrace();
            System.out.println( "exception getyr is:  " + getyr.toString() );            
        }
        
        if ( schoolYearS == null )
            schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        
        if ( schoolDistrictFromS == null )
            schoolDistrictFromS = "";
        schoolDistrictFromS = schoolDistrictFromS.trim();
        
        // The range starts as a single district, the login one, and origDistrictS keeps that value
        // for the school table filter.
        schoolDistrictToS = schoolDistrictFromS;
        origDistrictS = schoolDistrictFromS;
        
        if ( schoolNumberS == null )
            schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();

        // Full screen size, used by getsetup to place the setup dialog at the bottom right with
        // its help box to its left.
        screenHeight = ( int )Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth  = ( int )Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        
        // Today's date as MM/dd/yyyy. This is also the shape getshowresults expects when it cuts
        // month, day and year out by position.
        SimpleDateFormat dateform = new SimpleDateFormat();
        dateform.applyPattern( "MM/dd/yyyy" );
        GregorianCalendar realDate = new GregorianCalendar();    
        asofdateS  =  dateform.format( realDate.getTime() );     
        if ( asofdateS == null )
            asofdateS = "";
        asofdateS = asofdateS.trim();
        
        
        // School "700" logins get every sponsor district, with From on the first entry and To on
        // the last. Any other login gets a one-element list holding only the login district: [10,
        // 20, 30] with login 20 becomes [20]. If the login district is not in the list, the result
        // is empty and the combo boxes start with nothing selected.
        try {
            miscGetSponsorDistrictNumbers dns = new miscGetSponsorDistrictNumbers();
            districtsV = 
                dns.readSponsorDistrictNumbers( master.getConnection(), schoolYearS,true );
            dns = null;
            
            if ( districtsV == null )
                districtsV = new Vector( 1,1 );
            if ( ! schoolNumberS.equals( "700" ) ) {
                distfromndxI = 0;
                disttondxI = 0;                     
                // The loop scans a copy because districtsV is replaced by a new empty Vector
                // before the matching entry is added.
                Vector newdistV = ( Vector )districtsV.clone();
                districtsV = new Vector( 1,1 );
                for ( int dI = 0; dI < newdistV.size(); dI++ ) {
                    String tdistS = newdistV.elementAt( dI ).toString();
                    if ( tdistS == null )
                        tdistS = "";
                    tdistS = tdistS.trim();
                    if ( tdistS.equals( schoolDistrictFromS ) ) {
                        districtsV.addElement( tdistS );
                        break;
                    }
                }
            }
            else {
                distfromndxI = 0;
                disttondxI = districtsV.size()-1;
            }
        }
        catch ( Exception getdists ) {
            getdists.printStackTrace();
            System.out.println( "exception getdists is:  " + getdists.toString() );            
        }
        
        if ( districtsV == null )
            districtsV = new Vector( 1,1 );
        
        // Distinct non-blank school years from pesitpos, newest first. A null result set or a
        // query failure leaves yearsV empty.
        yearsV = new Vector( 1,1 );
        try {           
            String yselS = "select distinct schoolyr from pesitpos order by schoolyr desc";                 
            ResultSet yRS = dlink.executeQuery( yselS,true );
            if ( yRS != null ) {
                if ( yRS.first() ) {
                    do {
                        String cyrS = yRS.getString( "schoolyr" );
                        if ( cyrS == null )
                            cyrS = "";
                        cyrS = cyrS.trim();
                        if ( ! cyrS.equals( "" ) ) {
                            yearsV.addElement( cyrS );
                        }
                    }
                    while ( yRS.next() );
                }
            }
            yRS = null;
        }
        catch ( Exception getcontyrs ) {
            getcontyrs.printStackTrace();
        }
        if ( yearsV == null )
            yearsV = new Vector( 1,1 );
        
        // Must come after districtsV, distfromndxI, disttondxI and asofdateS are set, since the
        // combo boxes and the three date fields are filled from them.
        initComponents(); 
        
        // The trimmed combo values replace the login district, so for school "700" the To district
        // becomes the last sponsor district. With an empty district list getSelectedItem returns
        // null and toString throws, so both fields keep the login district.
        try {
            schoolDistrictFromS = districtFromCB.getSelectedItem().toString();
            schoolDistrictToS = districtToCB.getSelectedItem().toString();
        }
        catch ( Exception setdiststr ) {
            setdiststr.printStackTrace();
        }
        
        if ( schoolDistrictFromS == null )
            schoolDistrictFromS = "";
        schoolDistrictFromS = schoolDistrictFromS.trim();
        
        if ( schoolDistrictToS == null )
            schoolDistrictToS = "";
        schoolDistrictToS = schoolDistrictToS.trim();
        
        
        // Three copies of the original header order are kept. columnsVisible gets one flag per
        // header, all false until createCheckboxMenuItem sets them while the hide menu is built.
        Vector myTblHeadersV = new Vector( 1,1 );            
        resoorigheadV = new Vector( 1,1 );
        lastHeaderOrderV = new Vector( 1,1 );
        for ( int tI = 0; tI < mainTable.getColumnModel().getColumnCount(); tI ++ ) {
            String headS = mainTable.getColumnName( tI );
            if ( headS == null )
                headS = "";
            headS = headS.trim();
            myTblHeadersV.addElement( headS );
            resoorigheadV.addElement( headS );
            lastHeaderOrderV.addElement( headS );
        }
        columnsVisible = new boolean[ myTblHeadersV.size( ) ];            
        // Widths are read from the initComponents column model before any structure change resets
        // them, one Vector per column. Each column also gets a renderer that carries its tooltip
        // from mainTbltips.
        try {
            for (int cI = 0; cI < mainTable.getModel().getColumnCount(); cI++) {
                TableColumn column = mainTable.getColumnModel().getColumn(cI);
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                int cminwI = column.getMinWidth();
                int cmaxwI = column.getMaxWidth();
                int cwidthI = column.getWidth();
                int cprefwI = column.getPreferredWidth();
                Vector twV = new Vector( 1,1 );
                twV.addElement( cminwI );
                twV.addElement( cmaxwI );
                twV.addElement( cwidthI );
                twV.addElement( cprefwI );
                resotblwidthsV.addElement( twV );
                twV = null;
                String tipS = mainTbltips[ cI ].toString();
                if ( tipS == null )
                    tipS = "";
                tipS = tipS.trim();
                renderer.setToolTipText( tipS );
                column.setCellRenderer( renderer );
            }
        }
        catch ( Exception setcols ) {
            setcols.printStackTrace();
        }
        
        addWindowListener( new PeAccufundDemoExportWindowListener( this ) );
        this.setTitle("Accufund Demographic Export    peAccufundDemoExport   " + getVersion() );
        // The frame is shown before getsetup, so the modal setup dialog appears over it; getsetup
        // then sends the frame behind.
        setVisible( true );
        getsetup();
    }
    
    /**
     * Opens the setup dialog. It closes any boxes left open by scUtility, starts a fresh scUtility
     * and builds the school table into the dialog, and only then clears firstSetBool, so the combo
     * handlers never rebuild the table before the first build. The dialog goes to the bottom right
     * of the screen, a help box from showRedBox fills the space to its left, and the modal
     * setVisible call blocks until OK, CANCEL or closing hides the dialog.
     */
    void getsetup() {
        try {
            scUtility.closeAll();
            scu = null;                
        }
        catch( Exception closescu1 ) {}
        scu = new scUtility();
        // The 580 width is below the 610 minimum set in initComponents. A Window enlarges a size
        // below its minimum, so getWidth later reports 610.
        setupDial.setSize( new Dimension( 580,600 ));
        createSchoolSelectionTable( setupDial.getContentPane() );
        firstSetBool = false;
                  
        try {
            // Closing the dialog with the window button runs scUtility.closeAll, which covers the
            // help box shown beside it.
            setupDial.addWindowListener( new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    try {
                        scUtility.closeAll();
                    }
                    catch( Exception closesetupdia ) {}
                }             
            } );
            // Worked example on a 1920 by 1080 screen with the dialog at 610 by 600: x = 1920 -
            // 610 = 1310 and y = 1080 - 600 - 30 = 450. Both are clamped to at least 2, so a
            // dialog larger than the screen still starts on it.
            int xposI = screenWidth - setupDial.getWidth();  
            int yposI = screenHeight - setupDial.getHeight() -30;
            if ( xposI < 2 )
                xposI = 2;
            if ( yposI < 2 )
                yposI = 2;
            setupDial.setLocation( xposI, yposI );
            try {
                String msg = scu.readFile( "[helppeAccufundDemoExport]" );
                scUtility.manualsetredBoxBool = true;
                // The help box takes 98% of the space to the left of the dialog. Continuing the
                // example, 0.98 * 1310 = 1283.8; the string is cut at the point, giving 1283. The
                // static scUtility position fields are set before showRedBox, putting the box at x
                // = 1310 - 1283 = 27, level with the dialog's top.
                double sizeDbl = 0.98 * ( screenWidth - setupDial.getWidth() );
                String sizeS = Double.toString( sizeDbl );
                if ( sizeS == null )
                    sizeS = "";
                sizeS = sizeS.trim();
                if ( sizeS.equals( "" ) )
                    sizeS = "0";
                if ( sizeS.indexOf( ".",0 ) > -1 )
                    sizeS = sizeS.substring( 0,sizeS.indexOf( ".",0 ) );
                int redwidthI = Integer.parseInt( sizeS );
                scUtility.xposI = setupDial.getX() - redwidthI;
                scUtility.yposI = setupDial.getY();
                scu.showRedBox( setupDial,msg,
                                    "Accufund Employee Demographic Export  03/02/2009",
                                    redwidthI,setupDial.getHeight(),false,true );
            }
            catch ( Exception showsetupDial ) {
                System.out.println( "exception showsetupDial is:  " + showsetupDial.toString() );
                new showDialog( getContentPane(),"Unable to show the 'red box' help screen.",true );                
            }
            // setVisible on the modal dialog blocks here until OK, CANCEL or the close button
            // hides it, so toFront and toBack run only after that.
            setupDial.setVisible( true );
            setupDial.toFront();
            toBack();
        }
        catch ( Exception showsetup ) {
            showsetup.printStackTrace();
            System.out.println( "exception showsetup is:  " + showsetup.toString() ); 
        }
    }   
    
    
    
    
    /**
     * Rebuilds the school selection table. It first maps every sponsor school to its name, then
     * adds one row per school of each sponsor district inside the numeric From to To range,
     * limited to the login district and school unless the login is school "700". Rows are
     * pre-checked from selschoolsHM, and a new JTable over a TableSorter replaces schSelTable
     * inside schSelPanel. It is called from getsetup and from both district combo handlers.
     */
    void createSchoolSelectionTable(Container inpane)  {
        Container inpane2 = inpane;
        if (inpane2 == null) {
            inpane2 = this.getContentPane();
        }
        try {
            
            // Headers come from whatever table is current: first the initComponents placeholder
            // with Sel, Dst, Sch and Name, later a rebuilt table with the same names.
            Vector schseltblHeadersV = new Vector();
            
            for ( int hI = 0; hI < schSelTable.getModel().getColumnCount(); hI++ ) {
                String hS = schSelTable.getColumnName( hI );
                if ( hS == null )
                    hS = "";
                hS = hS.trim();
                schseltblHeadersV.addElement( hS );
            }
            
            // Reads every sponsor school for the year with no district filter, only to fill
            // distschnamesHM for the Site column. Each row is a Vector of district, school number
            // and name.
            miscGetSponsorSchools ssch = new miscGetSponsorSchools();
            
            Vector tmpschoolsV = ssch.readSponsorSchoolNumbers( master.getConnection(),
                                                                schoolYearS,
                                                                "",
                                                                "" );
            ssch = null;
            
            distschnamesHM = new HashMap(); 
            
            if ( tmpschoolsV != null ) {
                if ( tmpschoolsV.size( ) > 0 ) {
                    for ( int tI = 0; tI < tmpschoolsV.size( ); tI++ ) {
                        Vector sinfoV = ( Vector )tmpschoolsV.elementAt( tI );
                        
                        String distnumS = sinfoV.elementAt( 0 ).toString( );
                        String schnumS  = sinfoV.elementAt( 1 ).toString( );
                        String schnameS = sinfoV.elementAt( 2 ).toString( );
                        if ( distnumS == null )
                            distnumS = "";
                        distnumS = distnumS.trim();
                        if ( schnumS == null )
                            schnumS = "";
                        schnumS = schnumS.trim();                        
                        if ( schnameS == null )
                            schnameS = "";
                        schnameS = schnameS.trim();                        
                        
                        // The name lookup keys on raw district plus school number, padded to
                        // 3 digits as in the selection table.
                        while ( schnumS.length() > 0 && schnumS.length() < 3 )
                            schnumS = "0" + schnumS;
                        distschnamesHM.put( distnumS + schnumS,schnameS );                        
                    }
                }
            }
            
            Vector tblrowsV = new Vector( 1,1 );

            // A second read, one district at a time, builds the rows. Districts are compared as
            // integers, so From "5" and To "12" include "10" even though the string "10" sorts
            // before "5". A non-numeric or empty From or To throws here and leaves no rows.
            try {               
                
                miscGetSponsorDistrictNumbers dns = new miscGetSponsorDistrictNumbers();
                Vector alldistsV = dns.readSponsorDistrictNumbers( master.getConnection(),schoolYearS,true );
                dns = null;
                if ( alldistsV == null )
                    alldistsV = new Vector( 1,1 );
                
                int distfromI = Integer.parseInt( schoolDistrictFromS );
                int disttoI   = Integer.parseInt( schoolDistrictToS );
                
                for ( int dI = 0; dI < alldistsV.size( ); dI++ ) {
                    String rdistS = alldistsV.elementAt( dI ).toString( );
                    if ( rdistS == null )
                        rdistS = "";
                    rdistS = rdistS.trim();
                    if ( ! rdistS.equals( "" ) ) {
                        // School "700" sees every sponsor district in range. Any other login sees
                        // only origDistrictS, whatever the combo boxes say.
                        if ( schoolNumberS.equals( "700" ) || rdistS.equals( origDistrictS ) ) {
                            int rdistI = Integer.parseInt( rdistS );
                            if ( rdistI >= distfromI && rdistI <= disttoI ) {
                                miscGetSponsorSchools gss = new miscGetSponsorSchools();
                                tmpschoolsV = gss.readSponsorSchoolNumbers( master.getConnection(),
                                                                            schoolYearS,
                                                                            rdistS,
                                                                            " order by spschool " );
                                gss = null;
                                if ( tmpschoolsV == null )
                                    tmpschoolsV = new Vector( 1,1 );
                                if ( tmpschoolsV.size() > 0 ) {
                                    for ( int sI = 0; sI < tmpschoolsV.size( ); sI++ ) {
                                        Vector tV = ( Vector )tmpschoolsV.elementAt( sI );
                                      
                                        String distnumS = tV.elementAt( 0 ).toString( );
                                        String schnumS  = tV.elementAt( 1 ).toString( );
                                        String schnameS = tV.elementAt( 2 ).toString( );
                                        if ( schnumS == null )
                                            schnumS = "";
                                        schnumS = schnumS.trim();
                                        // Logins other than school "700" get only the row whose
                                        // trimmed school number equals their own. The comparison
                                        // happens before the zero padding below.
                                        if ( schoolNumberS.equals( "700" ) || schnumS.equals( schoolNumberS ) ) {
                                            if ( distnumS == null )
                                                distnumS = "";
                                            distnumS = distnumS.trim();
                                            if ( ! schnumS.equals( "" ) ) {
                                              // Pads to three digits, so "7" becomes "007". This
                                              // is the same form that selschoolsHM, the name map
                                              // and getshowresults use.
                                              if ( schnumS.length() < 3 ) {
                                                  do {
                                                      schnumS = "0" + schnumS;
                                                  }
                                                  while ( schnumS.length() < 3 );
                                              }
                                            }
                                            if ( schnameS == null )
                                                schnameS = "";
                                            schnameS = schnameS.trim();   
                          
                                            // Pre-check rules. With no OK yet (map null), every
                                            // row is checked. A district that is in the map checks
                                            // only its listed schools. A district absent from the
                                            // map is checked only when the map is empty, which
                                            // happens after an OK that found nothing checked,
                                            // because the OK handler replaces the map before
                                            // validating.
                                            tV = new Vector( 1,1 );
                                            boolean selitBool = false;
                                            if ( selschoolsHM != null ) {
                                                if ( selschoolsHM.containsKey( distnumS ) ) {
                                                    Vector hschoolsV = ( Vector )selschoolsHM.get( distnumS );
                                                    if ( hschoolsV.contains( schnumS ) ) {
                                                        selitBool = true;
                                                    }                                      
                                                }
                                                else {
                                                    if ( selschoolsHM != null ) {                                    
                                                        if ( selschoolsHM.size( ) < 1 )
                                                            selitBool = true;
                                                    }
                                                }                                        
                                            }
                                            else {
                                                selitBool = true;
                                            }
                          
                                            tV.addElement( new Boolean( selitBool ) );
                                            tV.addElement( distnumS );
                                            tV.addElement( schnumS );
                                            tV.addElement( schnameS );
                          
                                            tblrowsV.addElement( tV );
                                            tV = null;
                                        }
                                  }
                                }
                            }
                        }
                    }
                }
            }
            catch( Exception getschools ) {
                getschools.printStackTrace();
                System.out.println( "exception getschools is:  " + getschools.toString() );
            }
            
            try {
                if ( tblrowsV == null )
                    tblrowsV = new Vector( 1,1 );
                // An empty result still gets one row, false followed by blanks, so the table
                // always has a row to show. The OK handler skips this row because its district and
                // school are blank.
                if ( tblrowsV.size( ) < 1 ) {
                    Vector colsV = new Vector( 1,1 );
                    for ( int hI = 0; hI < schseltblHeadersV.size(); hI++ ) {
                        if ( hI > 0 )
                            colsV.addElement( "" );
                        else
                            colsV.addElement( new Boolean( false ) );
                    }
                    tblrowsV.addElement( colsV );
                    colsV = null;
                }
            }
            catch ( Exception validaterows ) {
                validaterows.printStackTrace();
                System.out.println( "exception validaterows is:  " + validaterows.toString() );
            }
            
            // The old scroll pane is removed and a new JTable replaces schSelTable. Listeners and
            // column widths set on the previous table do not carry over, so they are set again
            // below.
            try {
                schSelPanel.removeAll();
            }
            catch ( Exception scrollRmEx ) {}
            schSelTable.removeAll();
            schSelPanel.revalidate();
            schSelPanel.repaint();
            
            // Row and column counts are fixed at construction from tblrowsV, and the sorter wraps
            // the model, so every later read and write through schSelTable.getModel goes through
            // the sorter.
            peAccufundDemoSchSelTblModel schseltblModel = new peAccufundDemoSchSelTblModel( tblrowsV,schseltblHeadersV,
                                                                                            tblrowsV.size(),schseltblHeadersV.size() );
            schselTblSorter = new TableSorter( schseltblModel );
            schSelTable = new JTable( schselTblSorter );
            
            schselTblSelCBox.addChangeListener( new ChangeListener( ) {
                public void stateChanged( ChangeEvent e ) {
                    if ( schselTblSelCBox.isSelected( ) )
                        schselTblSorter.editing = true;
                }
            } );
            schselTblSorter.addMouseListenerToHeaderInTable( schSelTable,schselTblSelCBox );
            try {
                new ExcelAdapter( schSelTable );
            }
            catch ( Exception setexceladapter ) {
                System.out.println( "exception setexceladapter is:  " + setexceladapter );
                new showDialog( inpane2,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" +
                    setexceladapter.toString(),true );                                        
            }
            
            // Header reordering is off, so view column 0 stays the Sel checkbox that the mouse
            // handler and the OK handler read by index.
            JTableHeader aHeader = schSelTable.getTableHeader( );
            aHeader.setReorderingAllowed( false );
            
            aHeader.addMouseListener( new MouseAdapter( ) {
                public void mousePressed( MouseEvent me ) {
                    schselTblSorter.editing = false;
                }
            } );
        
            // toggle the Sel checkbox of the clicked row
            schSelTable.addMouseListener( new MouseAdapter( ) {
                public void mousePressed( MouseEvent e ) {
                    try {
                        int selectedRowI = schSelTable.getSelectedRow( );
                        if ( selectedRowI > -1 ) {
                            try {
                                schSelTable.setRowSelectionInterval( selectedRowI,selectedRowI );
                            }
                            catch ( Exception selrowEx ) {}
                            // The cell is compared as text: "false" is set to true, and anything
                            // else is set to false. A null cell throws on toString and is only
                            // printed. The model allows no cell editing, so this handler and the
                            // select-all buttons are the only ways to change a check. Clearing the
                            // selection afterwards leaves the row unhighlighted.
                            String tmpS = schSelTable.getValueAt( selectedRowI,0 ).toString( );
                            if ( tmpS == null )
                                tmpS = "";
                            tmpS = tmpS.trim();
                            if ( tmpS.trim( ).equals( "false" ) ) 
                                schSelTable.getModel( ).setValueAt( new Boolean( true ),selectedRowI,0 );
                            else                            
                                schSelTable.getModel( ).setValueAt( new Boolean( false ),selectedRowI,0 );
                            schSelTable.getSelectionModel( ).clearSelection( );
                        }
                    }
                    catch ( Exception schselvalueChanged ) {
                        System.out.println( "in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " +
                            schselvalueChanged.toString( ) );
                        System.out.println( "unable to toggle the sel column" );                                        
                    }
                }
            } );
                            
            schSelTable.getSelectionModel( ).setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            schSelTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

            schSelScrollPane = new JScrollPane( schSelTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );

            // The new table gets the same widths as the placeholder in initComponents: Sel narrow
            // (25, at most 35), Dst and Sch at 25, and Name at 350.
            TableColumn column = schSelTable.getColumnModel().getColumn( 0 ); // SET SEL CHKBOX
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth( 0 );
            column.setMaxWidth( 35 );
            column.setPreferredWidth( 25 );
            column.setWidth( 25 );
            
            column = schSelTable.getColumnModel().getColumn( 1 );
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText( "District number from sponsor file" );
            column.setCellRenderer( renderer ); 
            column.setMinWidth( 0 );
            column.setMaxWidth( 300 );
            column.setPreferredWidth( 25 );
            column.setWidth( 25 );
            
            column = schSelTable.getColumnModel().getColumn( 2 );
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText( "School number from sponsor file" );
            column.setCellRenderer( renderer ); 
            column.setMinWidth( 0 );
            column.setMaxWidth( 300 );
            column.setPreferredWidth( 25 );
            column.setWidth( 25 );
            
            column = schSelTable.getColumnModel().getColumn( 3 );
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText( "School name from sponsor file" );
            column.setCellRenderer( renderer ); 
            column.setMinWidth( 0 );
            column.setMaxWidth( 350 );
            column.setPreferredWidth( 350 );
            column.setWidth( 350 );

            schSelPanel.add( schSelScrollPane );
            schSelPanel.revalidate();
            schSelPanel.repaint();
            try { 
                schSelTable.repaint();
                schSelTable.revalidate();
            } catch ( Exception redisschtbl ) {}
        }
        catch ( Exception createrentblallerr ) {
            System.out.println( "in 'createSchoolSelectionTable', exception createrentblallerr is: " +
                createrentblallerr.toString() );
            createrentblallerr.printStackTrace();
            new showDialog( inpane2,"Unable to show the school selection table.\n\nERROR:\n\n" +
                createrentblallerr.toString(),true );                        
        }
    }
    
    /**
     * Table model over a Vector of row Vectors for the school selection table. Row and column
     * counts are fixed at construction, no cell can be edited through a JTable editor, and column
     * 0 reports Boolean so it renders as a checkbox. Values change only through setValueAt calls
     * from the mouse handler and the select-all buttons.
     */
    class peAccufundDemoSchSelTblModel extends AbstractTableModel {
        public peAccufundDemoSchSelTblModel( Vector dataSource,Vector headers,int numTableRows,int numTableCols ) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable( int rowIndex,int columnIndex ) {     
            return false;
        }
        public int getRowCount( ) {
            return numRowsI;
        }
        public int getColumnCount( ) {
            return numColsI;
        }
        public Object getValueAt( int row,int col ) {                
            return ( ( Vector )obj.elementAt( row ) ).elementAt( col );
        }
        /**
         * Stores column 0 as a Boolean and every other column as trimmed text, writing into the
         * shared row Vector and firing a cell update. Only text that trims to exactly "true"
         * becomes true: Boolean.TRUE and " true " do, while "TRUE", null and "yes" all become
         * false. A row index outside the data throws inside the try and is only printed.
         */
        public void setValueAt( Object tblObj,int myRowI,int myColI ) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if ( tmpObj != null )
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";
                if ( tmpS == null )
                    tmpS = "";
                tmpS = tmpS.trim();
                if ( myColI == 0 ) {
                    if ( ! tmpS.equals( "true" ) )
                        tmpS = "false";
                    if ( tmpS.equals( "false" ) )
                        tmpObj = new Boolean( false );
                    else
                        tmpObj = new Boolean( true );
                }
                else {
                    tmpObj = tmpS;
                }
                Vector tmpV = new Vector( 1,1 );
                tmpV = ( Vector )obj.elementAt( myRowI );
                tmpV.setElementAt( tmpObj,myColI );
                obj.setElementAt( tmpV,myRowI );
                try {
                    fireTableCellUpdated( myRowI, myColI );
                }
                catch ( Exception e ) {
                    System.out.println( e );
                    System.out.println( "TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table" );                            
                }
            }
            catch( Exception setValueEx ) {
                setValueEx.toString();
                System.out.println( "TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString() );
            }
        }
        public Class getColumnClass( int col ) {
            Class returnClass = String.class;
            if ( col == 0 )
                returnClass = Boolean.class;
            return returnClass;                  
        }    
        public String getColumnName( int col ) {
            return h.elementAt( col ).toString();
        }
    
        Vector obj = new Vector( 1,1 );
        Vector h =   new Vector( 1,1 );
        int numRowsI = 0;
        int numColsI = 0;
    }    

    
    
    /**
     * Replaces the main results table. Headers are taken from the current main table model, and a
     * null or empty row list gets one row of blank strings. A miscTableHide model under a
     * TableSorter feeds a new JTable, and the hide menu is rebuilt against that table before the
     * Excel adapter, listeners and scroll pane are attached. setTableColumns runs last to restore
     * widths and tooltips for the visible columns.
     */
    void createScreensTable( Vector tblrowsV,Container inpane,Vector incolsizesV,Vector incoltipsV ) {
        try {
            Vector myTblHeadersV = new Vector( 1,1 );
            
            try {
                for ( int cI = 0; cI < mainTable.getModel().getColumnCount(); cI++ ) {
                    String headS = mainTable.getModel().getColumnName( cI );
                    if ( headS == null )
                        headS = "";
                    headS = headS.trim();
                    myTblHeadersV.addElement( headS );
                }
            }
            catch ( Exception buildheaders ) {
                buildheaders.printStackTrace();
                System.out.println( "exception 'buildheaders' is:  " + buildheaders.toString() );
            }
            
            try {
                if ( tblrowsV == null )
                    tblrowsV = new Vector( 1,1 );
                // Blank strings rather than nulls, so the check in exportFiles on cell (0,0) sees
                // "" and stops before toString is called on any cell.
                if ( tblrowsV.size( ) < 1 ) {
                    Vector colsV = new Vector( 1,1 );                    
                    for ( int hI = 0; hI < myTblHeadersV.size(); hI++ )
                        colsV.addElement( "" );
                    tblrowsV.addElement( colsV );
                    colsV = null;
                }
            }
            catch ( Exception validaterows ) {
                validaterows.printStackTrace();
                System.out.println( "exception validaterows is:  " + validaterows.toString() );
            }
            
            try {
                midPanel.removeAll();
            }
            catch ( Exception scrollRmEx ) {}
            mainTable.removeAll();
            midPanel.revalidate();
            midPanel.repaint();    
            
            // mainresoHideModel must be assigned before resethidefunctions runs, because
            // createCheckboxMenuItem pushes columnsVisible into it for every menu item it builds.
            mainresoHideModel = new miscTableHide( tblrowsV,myTblHeadersV );
            mainTblSorter = new TableSorter( mainresoHideModel );
            mainTable = new JTable( mainTblSorter );
            resethidefunctions( myTblHeadersV );
            
            mainTblSelCBox.addChangeListener( new ChangeListener( ) {
                public void stateChanged( ChangeEvent e ) {
                    if ( mainTblSelCBox.isSelected( ) )
                        mainTblSorter.editing = true;
                }
            } );
            mainTblSorter.addMouseListenerToHeaderInTable( mainTable,mainTblSelCBox );
            try {
                new ExcelAdapter( mainTable );
            }
            catch ( Exception setexceladapter ) {
                System.out.println( "exception setexceladapter is:  " + setexceladapter );
                new showDialog( inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" +
                    setexceladapter.toString(),true );                                        
            }
            
            // Reordering is off because setTableColumns maps original positions to view positions
            // assuming the visible columns stay in their original order.
            JTableHeader aHeader = mainTable.getTableHeader( );
            aHeader.setReorderingAllowed( false );
            
            aHeader.addMouseListener( new MouseAdapter( ) {
                public void mousePressed( MouseEvent me ) {
                    mainTblSorter.editing = false;
                }
            } );
                            
            mainTable.getSelectionModel( ).setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            mainTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

            mainTblScroll = new JScrollPane( mainTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            
            if ( incolsizesV == null )
                incolsizesV = new Vector( 1,1 );
            
            if ( incoltipsV == null )
                incoltipsV = new Vector( 1,1 );

            // Runs after the new JTable has its columns, since the structure changes fired while
            // the menu was built left every column at its default width.
            setTableColumns( myTblHeadersV );
            midPanel.add( mainTblScroll );        
            midPanel.revalidate();
            midPanel.repaint();
        }
        catch ( Exception createrentblallerr ) {
            System.out.println( "in 'createScreensTable', exception createrentblallerr is: " +
                createrentblallerr.toString() );
            createrentblallerr.printStackTrace();
            new showDialog( inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" +
                createrentblallerr.toString(),true );                        
        }
    }    
    
    /**
     * Replaces the hide-columns menu bar on the bottom panel with one built from inheadersV. On
     * the first call hideB is null and the failed remove is ignored. Menu items are created
     * checked or unchecked from hiddencolsV, so the user's choices survive the rebuild.
     */
    void resethidefunctions( Vector inheadersV ) {
        try {
            try {
                botPanel.remove( hideB );
            }
            catch ( Exception removeoldbutton ) {}
            hideB = null;
            hideB = createMenus( mainTable,inheadersV );
            try {
                botPanel.add( hideB,null );
                botPanel.repaint();
                botPanel.revalidate();
            }
            catch ( Exception addhidebutton ) {}
        }
        catch ( Exception resethidefunctionserr ) {
            System.out.println( "in method 'resethidefunctions' of 'peAccufundDemoExport, " +
                "exception resethidefunctionserr is:  " +
                resethidefunctionserr.toString() );
                resethidefunctionserr.printStackTrace();
        }                     
    }
    
    
    
    
    /**
     * Builds a HIDE COLS menu with one submenu per block of numpermenuI columns, titled with its
     * first and last header. With 15 headers and 10 per menu, 15 / 10 = 1 with remainder 5, so
     * there are two submenus: "RType to City" for columns 0 to 9 and "State to Site" for 10 to 14.
     * The last title always uses the final header. The column count comes from mainTable's model,
     * so mainTable must already be the new table.
     */
    JMenuBar createMenus( final JTable myTable,final Vector inheadersV ) {
        JMenuBar menuBar = new JMenuBar( );
        menuBar.setBackground( new Color( 139,229,184 ) );
        nummenusI = 1;
        try {
            menuBar.setPreferredSize( new Dimension( 80,26 ) );
            menuBar.setBorder( BorderFactory.createEtchedBorder( ) );
            menuBar.setToolTipText( "Click to show menu to hide/unhide columns in the table above" );
            JMenu columnsMenu = new JMenu( "HIDE COLS" );
            columnsMenu.setToolTipText( "Click to hide selected columns in the table" );
            menuBar.add( columnsMenu );
            columnsMenu.setBackground( new Color( 139,229,184 ) );
            int numcolsI = mainTable.getModel().getColumnCount();
            
            if ( numpermenuI < 1 )
                numpermenuI = 10;
            nummenusI = numcolsI/numpermenuI;
     
            String numS = "";
            numS = numS + nummenusI;
            
            int modI = numcolsI % numpermenuI;            
            if ( modI > 0 )
                nummenusI ++;            
            
            if ( nummenusI < 1 )
                nummenusI = 1;

            int ttlcolcntrI = 0;
            JMenu submenus = new JMenu( );
            int i;
            // ttlcolcntrI carries over between submenus, so each column index gets exactly one
            // checkbox. The inner loop stops at the column count even when the last block is
            // short.
            for ( int xI = 0; xI < nummenusI; xI++ ) {
                submenus = new JMenu( );                
                if ( ttlcolcntrI < numcolsI ) {
                    String shS = "";
                    String ehS = "";
                    try {
                        shS = inheadersV.get( ttlcolcntrI ).toString( );
                    }
                    catch ( Exception getstartheadercolerr ) {
                        System.out.println( "in method 'createMenus', exception getstartheadercolerr is:  " + 
                            getstartheadercolerr.toString( ) );                    
                    }
                    try {
                        if ( xI < nummenusI-1 ) {
                            ehS = inheadersV.get( ttlcolcntrI + ( numpermenuI-1 ) ).toString( );
                        }
                        else {
                            ehS = inheadersV.get( inheadersV.size( ) -1 ).toString( );
                        }
                    }
                    catch ( Exception getendheadercolerr ) {
                        System.out.println( "in method 'createMenus', exception getendheadercolerr is:  " + 
                            getendheadercolerr.toString( ) );
                    }
                    
                    if ( shS == null )
                        shS = "";
                    shS = shS.trim();
                    if ( ehS == null )
                        ehS = "";
                    ehS = ehS.trim();
                    
                    submenus = new JMenu( "Hide Cols " + shS + " to " + ehS );
                    submenus.setBackground( new Color( 139,229,184 ) );
                    columnsMenu.addSeparator();
                    columnsMenu.add( submenus );
                    
                    for ( i =0; ( i < numpermenuI ) && ( ttlcolcntrI < numcolsI ); i++  ) {
                        String thS = inheadersV.get( ttlcolcntrI ).toString( );
                        if ( thS == null )
                            thS = "";
                        thS = thS.trim();
                        submenus.add( createCheckboxMenuItem( inheadersV.get( ttlcolcntrI ).toString( ),ttlcolcntrI,myTable,inheadersV ) );
                        ttlcolcntrI ++ ;
                      }
                }
            }
        }
        catch ( Exception createmenuserr ) {
            System.out.println( "in method 'createMenus' of 'peAccufundDemoExport, " +
                "exception createmenuserr is:  " +
                createmenuserr.toString() );
                createmenuserr.printStackTrace();
        }                     
    
        return menuBar;
    }
        
        
    /**
     * Creates one checkbox for a column, checked unless its name is in hiddencolsV, and writes
     * that state into columnsVisible[col]. The listener finds the column by the checkbox text in
     * inheadersV, so if two headers share a text, both checkboxes map to the first.
     */
    JCheckBox createCheckboxMenuItem( String name,final int col,final JTable myTable,final Vector inheadersV ) {
        JCheckBox checkboxMenuItem = null;
        try {
            checkboxMenuItem = new JCheckBox( name );
            checkboxMenuItem.setFont( new Font( "Times",Font.PLAIN,10 ) );
            checkboxMenuItem.setToolTipText( "Click to hide/unhide column '" + name + "'" );
            boolean isHiddenBool = false;
            try {
                if ( hiddencolsV != null ) {
                    if ( hiddencolsV.contains( name ) )
                        isHiddenBool = true;                        
                }
                
            }
            catch ( Exception testcolsviserr ) {
                System.out.println( "in method 'createCheckboxMenuItem', exception testcolsviserr is:  " + 
                    testcolsviserr.toString( ) );
                testcolsviserr.printStackTrace();
            }
            checkboxMenuItem.setSelected( true );
            columnsVisible[ col ] = true;
            if ( isHiddenBool ) {                
                checkboxMenuItem.setSelected( false );
                columnsVisible[ col ] = false;
            }
            
            // Fires a structure change for every item built, so building a menu recreates the view
            // columns once per column; callers run setTableColumns afterwards to restore the
            // widths.
            mainresoHideModel.updateColumnsVisible( columnsVisible );
            ( ( AbstractTableModel )myTable.getModel() ).fireTableStructureChanged( );
            
            // A ChangeListener runs on every model change of the checkbox, including arming and
            // pressing, not only on selection. Each run recomputes visibility from isSelected, so
            // repeated runs give the same flags, hiddencolsV and widths.
            checkboxMenuItem.addChangeListener( new ChangeListener( ) {
                public void stateChanged( ChangeEvent e ) {
                    try {
                        JCheckBox check = ( JCheckBox )e.getSource (  );
                        String event = check.getText (  );
                        if ( event == null )
                            event = "";
                        event = event.trim();
                        int c = inheadersV.indexOf( event );                        
                        if ( c > - 1 ) {
                            columnsVisible[ c ] = check.isSelected ( );
                            
                            try {
                                String colhS = check.getText( );
                                if ( colhS == null )
                                    colhS = "";
                                colhS = colhS.trim();
                                // Unchecking adds the header to hiddencolsV once, and checking
                                // removes it, so the list holds no duplicates.
                                if ( ! check.isSelected( ) ) {
                                    if ( ! colhS.equals( "" ) ) {
                                        if ( ! hiddencolsV.contains( colhS ) )
                                            hiddencolsV.addElement( colhS );
                                    }
                                }
                                else {
                                    if ( ! colhS.equals( "" ) ) {
                                        if ( hiddencolsV.contains( colhS ) )
                                            hiddencolsV.removeElement( colhS );
                                    }                                        
                                }
                            }
                            catch ( Exception addtohiddenv ) {
                                System.out.println( "in checkboxMenuItem action, exception addtohiddenv is:  " +
                                    addtohiddenv.toString() );
                            }
                            // The order matters: flags go into the model, the structure change
                            // rebuilds the view columns, and setTableColumns then restores the
                            // widths the rebuild reset.
                            mainresoHideModel.updateColumnsVisible( columnsVisible );
                            ( ( AbstractTableModel )myTable.getModel() ).fireTableStructureChanged( );
                            setTableColumns( inheadersV );
                        }
                    }
                    catch ( Exception sethidemenuchecks ) {
                        System.out.println( "in method 'createCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + 
                            sethidemenuchecks.getMessage() );
                        sethidemenuchecks.printStackTrace();
                    }
                }
             }
            );            
        }
        catch ( Exception createmenuitemerr ) {
            System.out.println( "in method 'createCheckboxMenuItem' of 'peAccufundDemoExport, " +
                "exception createmenuitemerr is:  " +
                createmenuitemerr.toString() );
                createmenuitemerr.printStackTrace();
        }                     
        return checkboxMenuItem;
    }

    /**
     * Reapplies saved widths and tooltips to the visible view columns. Walking the original
     * headers, each visible column j sits at view index j minus the number of hidden columns
     * before it: with SSN (1) and G (6) hidden, Address (7) is view column 5 and Site (14) is view
     * column 12. It needs columnsVisible and resotblwidthsV at least as long as inheadersV, and a
     * view column count equal to the number of true flags; a mismatch throws and is printed.
     */
    void setTableColumns( Vector inheadersV ) {
        try {
            int numInvisCols = 0;
            TableColumn column = null;
                for ( int j = 0; j < inheadersV.size( ); j++ ) {
                    if ( columnsVisible[ j ] ) {
                            Vector twV = ( Vector )resotblwidthsV.elementAt( j );
                            int cminwI = Integer.parseInt( twV.elementAt( 0 ).toString() );
                            int cmaxwI = Integer.parseInt( twV.elementAt( 1 ).toString() );
                            int cwidthI = Integer.parseInt( twV.elementAt( 2 ).toString() );
                            int cprefwI = Integer.parseInt( twV.elementAt( 3 ).toString() );                           
                            twV = null;
                            column = mainTable.getColumnModel( ).getColumn( j-numInvisCols );
                            column.setMaxWidth( cmaxwI );
                            column.setMinWidth( cminwI );
                            column.setPreferredWidth( cprefwI );
                            column.setWidth( cwidthI );
                            String tipS = mainTbltips[ j ].toString();
                            if ( tipS == null )
                                tipS = "";
                            tipS = tipS.trim();
                            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                            renderer.setToolTipText( tipS ); 
                            column.setCellRenderer( renderer );
                    }
                    else
                        numInvisCols++;
                }
        }
        catch ( Exception npe ) {
            System.out.println( "in method 'setTableColumns' of peAccufundDemoExport.java, exception npe is:  " + npe.toString() );
            npe.printStackTrace();          
        }
    }
    
    
    /**
     * Creates every widget of the setup dialog and the main frame. Both district combo boxes are
     * built from districtsV, the date fields are prefilled from asofdateS, and both tables get
     * placeholder models that createSchoolSelectionTable and createScreensTable replace later. The
     * column widths given here are the ones the constructor snapshots into resotblwidthsV.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setupDial = new JDialog();
        setupMainPanel = new JPanel();
        setupTopPanel = new JPanel();
        infoPanelLeft = new JPanel();
        districtLabel = new JLabel();
        districtFromCB = new JComboBox( districtsV );
        districtLabel1 = new JLabel();
        districtToCB = new JComboBox( districtsV );
        infoPanelRight = new JPanel();
        activeOnlyjRadioButton = new JRadioButton();
        asofdatejTextField = new JTextField();
        newHiresRB = new JRadioButton();
        newhireFromjTextField = new JTextField();
        newhireTojTextField = new JTextField();
        districtLabel2 = new JLabel();
        inclSubsRB = new JRadioButton();
        setupMiddlePanel = new JPanel();
        schSelPanel = new JPanel();
        schSelScrollPane = new JScrollPane();
        schSelTable = new JTable();
        setupBottomPanel = new JPanel();
        setupButtonPanel = new JPanel();
        setupokButton = new JButton();
        setupcancelButton = new JButton();
        selAllSchB = new JButton();
        deselAllSchB = new JButton();
        mainPanel = new JPanel();
        topPanel = new JPanel();
        topInfoLabel = new JLabel();
        midPanel = new JPanel();
        mainTblScroll = new JScrollPane();
        mainTable = new JTable();
        botPanel = new JPanel();
        printB = new JButton();
        setupB = new JButton();
        exportB = new JButton();
        termsB = new JButton();
        helpB = new JButton();
        quitB = new JButton();

        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Accufund Demo Export Setup   peAccufundDemoExport   " + getVersion() );
        setupDial.setBackground(new Color(102, 153, 153));
        setupDial.setMinimumSize(new Dimension(610, 300));
        // Modal, so the setVisible call in getsetup blocks until OK, CANCEL or the close button
        // hides the dialog. SETUP on the main frame shows the same dialog again with its earlier
        // choices.
        setupDial.setModal(true);
        setupMainPanel.setBackground(new Color(102, 153, 153));
        setupMainPanel.setLayout(new BorderLayout());

        setupTopPanel.setBackground(new Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new Dimension(100, 80));
        infoPanelLeft.setBackground(new Color(102, 153, 153));
        infoPanelLeft.setBorder(BorderFactory.createTitledBorder(""));
        districtLabel.setText("District From");

        // The index must be valid for districtsV. An empty district list leaves the boxes with no
        // selection.
        districtFromCB.setSelectedIndex( districtsV.size() > 0 ? distfromndxI : -1 );
        districtFromCB.setToolTipText("Select starting district number report");
        districtFromCB.setMinimumSize(new Dimension(20, 16));
        districtFromCB.setPreferredSize(new Dimension(20, 24));
        // Both combo handlers rebuild the school table when the selection changes, but only after
        // getsetup has cleared firstSetBool.
        districtFromCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                districtFromCBActionPerformed(evt);
            }
        });

        districtLabel1.setText("To");

        districtToCB.setSelectedIndex( districtsV.size() > 0 ? disttondxI : -1 );
        districtToCB.setToolTipText("Select ending district to report");
        districtToCB.setMinimumSize(new Dimension(20, 16));
        districtToCB.setPreferredSize(new Dimension(20, 24));
        districtToCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                districtToCBActionPerformed(evt);
            }
        });

        GroupLayout infoPanelLeftLayout = new GroupLayout(infoPanelLeft);
        infoPanelLeft.setLayout(infoPanelLeftLayout);
        infoPanelLeftLayout.setHorizontalGroup(
            infoPanelLeftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLeftLayout.createSequentialGroup()
                .addComponent(districtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtFromCB, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtToCB, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        infoPanelLeftLayout.setVerticalGroup(
            infoPanelLeftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLeftLayout.createSequentialGroup()
                .addGroup(infoPanelLeftLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(districtLabel)
                    .addComponent(districtFromCB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel1)
                    .addComponent(districtToCB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(28, Short.MAX_VALUE))
        );

        infoPanelRight.setBackground(new Color(102, 153, 153));
        infoPanelRight.setBorder(BorderFactory.createTitledBorder(""));
        infoPanelRight.setToolTipText("Select to include records scheduled before school started");
        infoPanelRight.setAutoscrolls(true);
        activeOnlyjRadioButton.setBackground(new Color(102, 153, 153));
        activeOnlyjRadioButton.setText("Active Only");
        activeOnlyjRadioButton.setToolTipText("Export only active employees");

        asofdatejTextField.setText( asofdateS );
        asofdatejTextField.setToolTipText("Active as of date for active only employees");
        asofdatejTextField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                asofdatejTextFieldMousePressed(evt);
            }
        });
        asofdatejTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                asofdatejTextFieldActionPerformed(evt);
            }
        });

        // New Hires and Include Subs start selected and Active Only starts unselected. None of the
        // three radio buttons is placed in a ButtonGroup here, so each toggles on its own, and
        // getshowresults applies every filter that is switched on.
        newHiresRB.setBackground(new Color(102, 153, 153));
        newHiresRB.setSelected(true);
        newHiresRB.setText("New Hires");
        newHiresRB.setToolTipText("Select to export ONLY new hires using date range");
        newhireFromjTextField.setText( asofdateS );
        newhireFromjTextField.setToolTipText("Starting date range for new hires");
        newhireFromjTextField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                newhireFromjTextFieldMousePressed(evt);
            }
        });
        newhireFromjTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newhireFromjTextFieldActionPerformed(evt);
            }
        });

        newhireTojTextField.setText( asofdateS );
        newhireTojTextField.setToolTipText("Ending date range for new hires");
        newhireTojTextField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                newhireTojTextFieldMousePressed(evt);
            }
        });
        newhireTojTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newhireTojTextFieldActionPerformed(evt);
            }
        });

        districtLabel2.setText("To");
        inclSubsRB.setBackground(new Color(102, 153, 153));
        inclSubsRB.setSelected(true);
        inclSubsRB.setText("Include Subs");
        inclSubsRB.setToolTipText("Select to include substitutes (object code(s) " + subcodesList + ")" );

        GroupLayout infoPanelRightLayout = new GroupLayout(infoPanelRight);
        infoPanelRight.setLayout( infoPanelRightLayout);
        infoPanelRightLayout.setHorizontalGroup(
            infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelRightLayout.createSequentialGroup()
                .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(newHiresRB)
                    .addComponent(activeOnlyjRadioButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(newhireFromjTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(infoPanelRightLayout.createSequentialGroup()
                        .addComponent(districtLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(newhireTojTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addComponent(inclSubsRB, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(48, 48, 48))
        );
        infoPanelRightLayout.setVerticalGroup(
            infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelRightLayout.createSequentialGroup()
                .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(newHiresRB)
                    .addComponent(newhireFromjTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel2)
                    .addComponent(newhireTojTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(activeOnlyjRadioButton)
                    .addGroup(infoPanelRightLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(inclSubsRB))))
        );

        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addComponent(infoPanelLeft, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(infoPanelRight, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE))
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(infoPanelRight, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(infoPanelLeft, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        setupMainPanel.add(setupTopPanel, BorderLayout.NORTH);

        setupMiddlePanel.setBackground(new Color(102, 153, 153));
        setupMiddlePanel.setBorder(BorderFactory.createTitledBorder(""));
        setupMiddlePanel.setPreferredSize(new Dimension(376, 75));
        setupMiddlePanel.setLayout(new GridLayout(1, 2));

        schSelPanel.setBackground(new Color(102, 153, 153));
        schSelPanel.setBorder(BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
        schSelPanel.setLayout(new GridLayout(1, 1));

        schSelScrollPane.setMinimumSize(new Dimension(0, 0));
        // Placeholder model with one null row. createSchoolSelectionTable replaces the whole
        // JTable before the dialog is first shown.
        schSelTable.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null}
            },
            new String [] {
                "Sel", "Dst", "Sch", "Name"
            }
        ) {
            Class[] types = new Class [] {
                Boolean.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        schSelTable.setColumnSelectionAllowed(true);
        schSelTable.getTableHeader().setReorderingAllowed(false);
        schSelScrollPane.setViewportView(schSelTable);
        schSelTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        schSelTable.getColumnModel().getColumn(0).setMinWidth(0);
        schSelTable.getColumnModel().getColumn(0).setPreferredWidth(25);
        schSelTable.getColumnModel().getColumn(0).setMaxWidth(35);
        schSelTable.getColumnModel().getColumn(1).setMinWidth(0);
        schSelTable.getColumnModel().getColumn(1).setPreferredWidth(25);
        schSelTable.getColumnModel().getColumn(1).setMaxWidth(300);
        schSelTable.getColumnModel().getColumn(2).setMinWidth(0);
        schSelTable.getColumnModel().getColumn(2).setPreferredWidth(25);
        schSelTable.getColumnModel().getColumn(2).setMaxWidth(300);
        schSelTable.getColumnModel().getColumn(3).setMinWidth(0);
        schSelTable.getColumnModel().getColumn(3).setPreferredWidth(350);
        schSelTable.getColumnModel().getColumn(3).setMaxWidth(350);

        schSelPanel.add(schSelScrollPane);

        setupMiddlePanel.add(schSelPanel);

        setupMainPanel.add(setupMiddlePanel, BorderLayout.CENTER);

        setupBottomPanel.setBackground(new Color(102, 153, 153));
        setupButtonPanel.setBackground(new Color(102, 153, 153));
        setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new Dimension(0, 0));
        setupokButton.setText("OK");
        setupokButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(setupokButton);

        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(setupcancelButton);

        selAllSchB.setText("SELECT ALL SCHOOLS");
        selAllSchB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selAllSchBActionPerformed(evt);
            }
        });
        setupButtonPanel.add(selAllSchB);

        deselAllSchB.setText("DE-SELECT ALL SCHOOLS");
        deselAllSchB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deselAllSchBActionPerformed(evt);
            }
        });
        setupButtonPanel.add(deselAllSchB);

        setupBottomPanel.add(setupButtonPanel);

        setupMainPanel.add(setupBottomPanel, BorderLayout.SOUTH);

        GroupLayout setupDialLayout = new GroupLayout( setupDial.getContentPane() );
        setupDial.getContentPane().setLayout( setupDialLayout);
        setupDialLayout.setHorizontalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
        );
        setupDialLayout.setVerticalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new Color(102, 153, 153));
        setMinimumSize(new Dimension(800, 570));
        getContentPane().setLayout(new GridLayout(1, 1));

        mainPanel.setBackground(new Color(102, 153, 153));
        mainPanel.setLayout(new BorderLayout());

        topPanel.setBackground(new Color(102, 153, 153));
        topInfoLabel.setText("ACCUFUND EMPLOYEE DEMOGRAPHIC EXPORT");
        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, BorderLayout.NORTH);

        midPanel.setBackground(new Color(102, 153, 153));
        midPanel.setLayout(new GridLayout(1, 1));

        // Header order is the export column order. It must match the row Vectors built in
        // getshowresults and the mainTbltips array, and these 15 widths are what the constructor
        // snapshots into resotblwidthsV.
        mainTable.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "RType", "SSN", "StaffID", "Lastname", "Firstname", "Midname", "G", "Address", "Apt", "City", "State", "Zipcode", "Birthdate", "Hiredate", "Site"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        mainTable.setColumnSelectionAllowed(true);
        mainTable.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTable);
        mainTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        mainTable.getColumnModel().getColumn(0).setMinWidth(0);
        mainTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        mainTable.getColumnModel().getColumn(0).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(1).setMinWidth(0);
        mainTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        mainTable.getColumnModel().getColumn(1).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(2).setMinWidth(0);
        mainTable.getColumnModel().getColumn(2).setPreferredWidth(55);
        mainTable.getColumnModel().getColumn(2).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(3).setMinWidth(0);
        mainTable.getColumnModel().getColumn(3).setPreferredWidth(110);
        mainTable.getColumnModel().getColumn(3).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(4).setMinWidth(0);
        mainTable.getColumnModel().getColumn(4).setPreferredWidth(95);
        mainTable.getColumnModel().getColumn(4).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(5).setMinWidth(0);
        mainTable.getColumnModel().getColumn(5).setPreferredWidth(90);
        mainTable.getColumnModel().getColumn(5).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(6).setMinWidth(0);
        mainTable.getColumnModel().getColumn(6).setPreferredWidth(25);
        mainTable.getColumnModel().getColumn(6).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(7).setMinWidth(0);
        mainTable.getColumnModel().getColumn(7).setPreferredWidth(180);
        mainTable.getColumnModel().getColumn(7).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(8).setMinWidth(0);
        mainTable.getColumnModel().getColumn(8).setPreferredWidth(50);
        mainTable.getColumnModel().getColumn(8).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(9).setMinWidth(0);
        mainTable.getColumnModel().getColumn(9).setPreferredWidth(50);
        mainTable.getColumnModel().getColumn(9).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(10).setMinWidth(0);
        mainTable.getColumnModel().getColumn(10).setPreferredWidth(35);
        mainTable.getColumnModel().getColumn(10).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(11).setMinWidth(0);
        mainTable.getColumnModel().getColumn(11).setPreferredWidth(50);
        mainTable.getColumnModel().getColumn(11).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(12).setMinWidth(0);
        mainTable.getColumnModel().getColumn(12).setPreferredWidth(75);
        mainTable.getColumnModel().getColumn(12).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(13).setMinWidth(0);
        mainTable.getColumnModel().getColumn(13).setPreferredWidth(75);
        mainTable.getColumnModel().getColumn(13).setMaxWidth(300);
        mainTable.getColumnModel().getColumn(14).setMinWidth(0);
        mainTable.getColumnModel().getColumn(14).setPreferredWidth(80);
        mainTable.getColumnModel().getColumn(14).setMaxWidth(300);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, BorderLayout.CENTER);

        botPanel.setBackground(new Color(102, 153, 153));
        printB.setText("PRINT");
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });
        botPanel.add(printB);

        setupB.setText("SETUP");
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });
        botPanel.add(setupB);

        exportB.setText("EXPORT");
        exportB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportBActionPerformed(evt);
            }
        });
        botPanel.add(exportB);

        termsB.setText("TERMS");
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });
        botPanel.add(termsB);

        helpB.setText("HELP");
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });
        botPanel.add(helpB);

        quitB.setText("QUIT");
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });
        botPanel.add(quitB);

        mainPanel.add(botPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        pack();
    }//GEN-END:initComponents

    /**
     * Prints the main table through miscPrintJasperReport, with header lines describing the last
     * setup: the district range, the hire range or "Hired not used", the active date or both
     * states, and whether subs were included. Open help boxes are closed first. The values come
     * from fields set at setup OK, and the footer shows fullfilenameS, which stays empty until an
     * export succeeds.
     */
    private void printBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_printBActionPerformed
        try {
            try {
                scUtility.closeAll();
            }
            catch( Exception closeredbox ) {}
            String headerS = "ACCUFUND DATA EXPORT";
            String subheaderS = "Dists:  " + schoolDistrictFromS + " To " + schoolDistrictToS;   

            String left1S = "";
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "peAccufundDemoExport  " + getVersion();
            String footleft1S = "Exported to: " + fullfilenameS;

            String footleft2S = "";
            String footright1S = "";

            if ( newHiresRB.isSelected() ) 
                left1S = "Hired: " + newhirefromdateS + " To " + newhiretodateS;
            else
                left1S = "Hired not used";

            if ( activeOnlyjRadioButton.isSelected() )
                left2S = "Active date:  " + asofdateS;
            else
                left2S = "Active/Inactive Exported";

            if ( inclSubsRB.isSelected() )                        
                left3S = "Include subs (" + subcodesList + ")";
            else
               left3S = "Exclude subs (" + subcodesList + ")";
            new miscPrintJasperReport( mainTable,1, headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7 );
        }
        catch ( Exception printerr ) {
            printerr.printStackTrace();
            new showDialog( getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true );
        }
    }//GEN-LAST:event_printBActionPerformed

    /**
     * Shows the same modal setup dialog again; its fields, combo choices and school checks keep
     * their last values.
     */
    private void setupBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setupBActionPerformed
        try {
          setupDial.setVisible(true);
        }
        catch ( Exception showsetup ) {
            showsetup.printStackTrace();
            System.out.println( "exception showsetup is:  " + showsetup.toString() ); 
        }
    }//GEN-LAST:event_setupBActionPerformed

    /**
     * seRedExport runs first. If it reports proceedB as false the export stops, while an exception
     * from it is only printed and the chooser still opens. The chooser picks a directory only, and
     * exportFiles reads the chosen one.
     */
    private void exportBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportBActionPerformed
        try {
            seRedExport rb = new seRedExport( this );
            if ( ! rb.proceedB )
                return;
            rb = null;
        }
        catch ( Exception showexportredbox ) {
            System.out.println( "in program 'peAccufundDemoExport.java, " +
                "exception showexportredbox is:  " + showexportredbox.toString() );
            showexportredbox.printStackTrace();            
        }
    
        chooser.setDialogTitle("Export Files");
        chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
        if ( chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION )
            exportFiles();
    }

    /**
     * Writes the main table to exportfilenameS inside the chosen directory. All columns are
     * unhidden first, then every cell of every row is printed with no separator, and each row is
     * followed by "XXXXX" with no line break. Fields are already padded by fixStringLength, so the
     * fifteen fields of a getshowresults row total 4 + 11 + 6 + 20 + 15 + 15 + 1 + 35 + 10 + 30 +
     * 2 + 9 + 10 + 10 + 46 = 224 characters. Afterwards the hide menu and widths are rebuilt and
     * fullfilenameS records the path.
     */
    void exportFiles() {
        try {
                    
            String efilenameS = exportfilenameS;
            fullfilenameS = "";
            
            // A search that found nothing still leaves one blank placeholder row, so an empty
            // first cell also counts as no records.
            if ( mainTable.getModel().getRowCount() < 1 || "".equals( mainTable.getModel().getValueAt( 0,0 ) ) ) {
                new showDialog( getContentPane(),"No records exists to export.\n",true );
                return;
            }            
            // The selected file is the directory picked in exportBActionPerformed; the file name
            // is joined to it below.
            String absfileName = chooser.getSelectedFile().getAbsolutePath();
            if ( absfileName == null )
                absfileName = "";
            absfileName = absfileName.trim();
            String separatorS = File.separator;
            if ( separatorS == null )
                separatorS = "";
            separatorS = separatorS.trim();
            // Joins the directory and the file name with one separator. A directory that already
            // ends in File.separator, such as a drive root, is used as it is.
            if ( absfileName.length() > 0 ) {
                if ( ! absfileName.endsWith( separatorS ) ) 
                    efilenameS = absfileName + separatorS + efilenameS;
                else 
                    efilenameS = absfileName + efilenameS;
            }
            
            // FileWriter opens the file and truncates any earlier export of the same name.
            // createNewFile then finds the file already there, and the isFile check confirms that
            // a regular file exists at the path.
            FileWriter myFile = new FileWriter( efilenameS );
            File outPut = new File( efilenameS );
            outPut.createNewFile();
            
            if ( ! outPut.isFile() ) 
                JOptionPane.showMessageDialog( this, "ACCUFUND FILE EXPORT FAILED\n" + 
                    "Unable to create the accufund export file:\n\n" +                                
                     efilenameS, "Alert", JOptionPane.INFORMATION_MESSAGE);
            else {                
                try {
                    // Wraps the FileWriter opened above; closing the PrintWriter also closes that
                    // writer.
                    PrintWriter pw = new PrintWriter( myFile );
                    
                    // Every column is made visible and hiddencolsV is emptied, so the export
                    // always holds all columns and the user's hidden choices are dropped.
                    for ( int vI = 0; vI < columnsVisible.length; vI++ ) 
                        columnsVisible[ vI ] = true; 
                    hiddencolsV = new Vector( 1,1 );
                    mainresoHideModel.updateColumnsVisible( columnsVisible );
                    ( ( AbstractTableModel )mainTable.getModel() ).fireTableStructureChanged( );                    
                  
                    Vector tblheadsV = new Vector( 1,1 );
                    for ( int rI = 0;rI < mainTable.getModel( ).getRowCount( ); ++rI ) {
                        for ( int cI = 0; cI < mainTable.getModel( ).getColumnCount( );++cI ) {
                            // A null cell throws here. The placeholder row built for an empty
                            // result never gets here, because the check above stops the export.
                            String valS = mainTable.getModel( ).getValueAt( rI,cI ).toString( );
                            pw.print( valS ); 
                            if ( rI == 0 ) {
                                // Headers are collected only while row 0 is written. This gives
                                // the full header list that resethidefunctions and setTableColumns
                                // use to rebuild the menu and the widths.
                                String headS = mainTable.getColumnModel().getColumn( cI ).getHeaderValue().toString(); 
                                if ( headS == null )
                                    headS = "";
                                headS = headS.trim();
                                tblheadsV.addElement( headS ); 
                            }
                        }
                        pw.print( "XXXXX" );
                    }                     
                    pw.flush();
                    pw.close();
                    
                    resethidefunctions( tblheadsV );
                    setTableColumns( tblheadsV );                    
                    fullfilenameS = efilenameS;
                    JOptionPane.showMessageDialog( this, efilenameS + " Created Successfully", "Accufund export file successfully created", JOptionPane.INFORMATION_MESSAGE);              
                }
                catch ( Exception printWREx ) {                    
                    // A write failure shows this alert and leaves fullfilenameS empty, so the
                    // print footer names no file.
                    JOptionPane.showMessageDialog( this, "ACCUFUND FILE EXPORT FAILED\nUnable to write to the export file.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
        catch ( Exception allEx ) {
            System.out.println( "in 'exportFiles()', exception allEx is:  " + allEx );
            System.out.println( "unable to create the export file" );
            new showDialog( getContentPane(),"No export file was created",true );
        }            
    }
    
    /**
     * Runs miscDoTerms under a wait cursor; a failure is printed and reported in a dialog.
     */
    private void termsBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_termsBActionPerformed
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms( );
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch ( Exception termsEx ) {
            System.out.println( "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString( ) );
            System.out.println( "Unable to run program 'miscDoTerms'" );
            new showDialog( getContentPane(),"Unable to process the terms",true );
        }   
    }//GEN-LAST:event_termsBActionPerformed

    /**
     * Opens the application help screen with the help key for this screen, under a wait cursor
     * while it starts.
     */
    private void helpBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_helpBActionPerformed
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen( "helppeAccufundDemoExport" );
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch ( Exception helpEx ) {
            System.out.println( "in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString( ) );
            System.out.println( "Unable to show the help program" );
            new showDialog( getContentPane(),"Unable to process the help system",true );
        }   
    }//GEN-LAST:event_helpBActionPerformed

    /**
     * Closes open help boxes, disposes the setup dialog, clears every field through closeall and
     * disposes the frame. Failures in the first two steps are ignored, so the frame still closes.
     */
    private void quitBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_quitBActionPerformed
        try {
            try {
                scUtility.closeAll();
            }
            catch( Exception closescu ) {}
            
            try {
                setupDial.setVisible( false );
                setupDial.dispose();
                setupDial = null;
            }
            catch ( Exception removesetup ) {}
            closeall();            
            
            this.setVisible( false );
            this.dispose();
        }
        catch ( Exception quitaction ) {}
    }//GEN-LAST:event_quitBActionPerformed

    /**
     * Once setup has run, a new From district rebuilds the school table. Its range check uses the
     * new From with the current To, so a From above To gives no rows and shows the placeholder.
     */
    private void districtFromCBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_districtFromCBActionPerformed
        try {
            if ( ! firstSetBool ) {
                schoolDistrictFromS = ( String )districtFromCB.getSelectedItem();
                if ( schoolDistrictFromS == null )
                    schoolDistrictFromS = "";
                schoolDistrictFromS = schoolDistrictFromS.trim();
                createSchoolSelectionTable( setupDial.getContentPane() );                                                  
            }
        }
        catch ( Exception distaction ) {
            distaction.printStackTrace();
        }
    }//GEN-LAST:event_districtFromCBActionPerformed

    private void asofdatejTextFieldMousePressed(MouseEvent evt) {//GEN-FIRST:event_asofdatejTextFieldMousePressed
        showDate( asofdatejTextField,setupDial.getContentPane() );
    }//GEN-LAST:event_asofdatejTextFieldMousePressed
    
    private void asofdatejTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_asofdatejTextFieldActionPerformed
    }//GEN-LAST:event_asofdatejTextFieldActionPerformed

    /**
     * Validates the setup and starts the search. It reloads the substitute codes and rebuilds
     * selschoolsHM from the checked rows that have a non-blank district and school. It then
     * collects errors for missing districts, no school, a missing active date and an incomplete
     * hire range, and shows them all at once. After YES on the confirmation it hides the dialog
     * and calls getshowresults.
     */
    private void setupokButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setupokButtonActionPerformed
        try {
            try {                  
                PCLPersonnelFunctions plogic = new PCLPersonnelFunctions( dlink.getConnection() );
                // Reloaded on every OK so the substitute test in getshowresults uses the current
                // codes. A failure is printed and leaves the earlier values, or empty ones.
                subobjcodesV = plogic.getSubObjectCodes( dlink );
                subcodesList = plogic.getsubobjectCodesList( dlink );
                plogic = null;
            
            }
            catch( Exception bsubs ) {
                bsubs.printStackTrace();
            }
            
            if ( subobjcodesV == null )
                subobjcodesV = new Vector( 1,1 );
            if ( subcodesList == null )
                subcodesList = "";
            subcodesList = subcodesList.trim();

            
            // The map is replaced before validation, so an OK with nothing checked leaves it
            // empty, and a later table rebuild then pre-checks every row.
            selschoolsHM = new HashMap();
            boolean schselectedBool = false;
            try {
                if ( schSelTable == null ) {
                    new showDialog( setupDial.getContentPane(),"Problem with the school selection table.\n\n" +
                        "It is undefined.  Contact JPAMS.",true );                    
                    return;
                }
                // Rows are read through the sorter by row index. A school checked twice under one
                // district is stored once.
                for ( int tI = 0; tI < schSelTable.getModel( ).getRowCount( ); tI++ ) {
                    String selS = schSelTable.getModel().getValueAt( tI,0 ).toString();
                    String seldistS = schSelTable.getModel().getValueAt( tI,1 ).toString();
                    String selschS = schSelTable.getModel().getValueAt( tI,2 ).toString();
                    
                    if ( selS == null )
                        selS = "";
                    selS = selS.trim();
                    if ( seldistS == null )
                        seldistS = "";
                    seldistS = seldistS.trim();
                    if ( selschS == null )
                        selschS = "";
                    selschS = selschS.trim();
                    
                    if ( selS.equals( "true" ) ) {
                        if ( ! seldistS.equals( "" ) ) {
                            if ( ! selschS.equals( "" ) ) {
                                schselectedBool = true;
                                if ( selschoolsHM.containsKey( seldistS ) ) {
                                    Vector schsV = ( Vector )selschoolsHM.get( seldistS );
                                    if ( ! schsV.contains( selschS ) )
                                        schsV.addElement( selschS );
                                    selschoolsHM.put( seldistS,schsV );
                                    schsV = null;
                                }
                                else {
                                    Vector tmpV = new Vector( 1,1 );
                                    tmpV.addElement( selschS );
                                    selschoolsHM.put( seldistS,tmpV );
                                    tmpV = null;
                                }
                            }                            
                        }                        
                    }
                }
            }
            catch( Exception testschools ) {
                System.out.println( "setup ok button action, exception testschools is:  " +
                    testschools.toString() );
                testschools.printStackTrace();
                new showDialog( setupDial.getContentPane(),"Unable to verify that a school to processes is selected." +
                    "\n\nContact JPAMS.\n\n" + "ERROR:\n\n" + testschools.toString(),true );                
                return;
            }
            
            String errmsgS = "";
            String tdistfromS = "";            
            String tdisttoS = "";
            String activedateS = "";
            String nhirefromdateS = "";
            String nhiretodateS = "";
            // getSelectedItem is null when the district list is empty; toString then throws, and
            // the outer catch shows the problem dialog.
            tdistfromS = districtFromCB.getSelectedItem().toString();
            if ( tdistfromS == null )
                tdistfromS = "";
            tdistfromS = tdistfromS.trim();
            if ( tdistfromS.equals( "" ) )
                errmsgS = errmsgS + "\n- From district not selected";
            tdisttoS = districtToCB.getSelectedItem().toString();
            if ( tdisttoS == null )
                tdisttoS = "";
            tdisttoS = tdisttoS.trim();
            if ( tdisttoS.equals( "" ) )
                errmsgS = errmsgS + "\n- To district not selected";
            activedateS = asofdatejTextField.getText();
            if ( activedateS == null )
                activedateS = "";
            activedateS = activedateS.trim();
            
            nhirefromdateS = newhireFromjTextField.getText();
            nhiretodateS = newhireTojTextField.getText();
            
            if ( nhirefromdateS == null )
                nhirefromdateS = "";
            nhirefromdateS = nhirefromdateS.trim();
            if ( nhiretodateS == null )
                nhiretodateS = "";
            nhiretodateS = nhiretodateS.trim();
            
            
            // Only presence is checked here. The date text is parsed later by position, and a date
            // that cannot be parsed becomes null at that point.
            if ( ! schselectedBool || selschoolsHM == null || selschoolsHM.size( ) < 1 ) 
                errmsgS = errmsgS + "\n- No school(s) to process selected";
            if ( activeOnlyjRadioButton.isSelected() && activedateS.equals( "" ) )
                errmsgS = errmsgS + "\n- Please select an active date";
            if ( newHiresRB.isSelected() ) {
                if ( nhirefromdateS.equals( "" ) || nhiretodateS.equals( "" ) )
                    errmsgS = errmsgS + "\n- Please select a valid 'new hires' date range";
            }
            if ( ! errmsgS.equals( "" ) ) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog( setupDial.getContentPane(),errmsgS,true );                
                return;
            }
            
            
            // These are assigned before the confirmation, so answering No still leaves them as the
            // values used by the print header and the next school table rebuild.
            schoolDistrictFromS = tdistfromS;
            schoolDistrictToS = tdisttoS;
            asofdateS =  activedateS;
            newhirefromdateS = nhirefromdateS;
            newhiretodateS = nhiretodateS;
            String contmsgS = "Are you sure you want to create the data for:\n\n" + "Districts:  " + 
                schoolDistrictFromS + " To " + schoolDistrictToS;      

            if ( activeOnlyjRadioButton.isSelected() )
                contmsgS  = contmsgS + "\nActive only as of:  " + asofdateS;
            else
                contmsgS = contmsgS + "\nActive and inactive employees";
            if ( newHiresRB.isSelected() ) 
                contmsgS = contmsgS + "\nNew employees only from " + newhirefromdateS + " To " + newhiretodateS;
            else
                contmsgS = contmsgS + "\nOld and new employees";
            if ( inclSubsRB.isSelected() )                        
                contmsgS = contmsgS + "\nIncluding SUBS";
            else
               contmsgS = contmsgS + "\nExcluding SUBS";
            
            int n = JOptionPane.showConfirmDialog(  this.setupDial,                    
                    contmsgS,
                    "Continue Verification",
                    JOptionPane.YES_NO_OPTION );
            if ( n != JOptionPane.YES_OPTION )                
                return;
            try {
                setupDial.setVisible( false );
            }
            catch ( Exception removesetup ) {
                removesetup.printStackTrace();
                System.out.println( "exception removesetup is:  " + removesetup.toString() ); 
            }
            getshowresults();
            return;
        }
        catch ( Exception setupokactionerr ) {
            setupokactionerr.printStackTrace();
            System.out.println( "exception setupokactionerr is:  " + setupokactionerr.toString() ); 
            new showDialog( setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + 
                setupokactionerr.toString(),true );
        }
    }//GEN-LAST:event_setupokButtonActionPerformed

    /**
     * Builds the result rows. It parses the three setup dates, fetches personal records with all
     * eight address slots and the site split into dist and sch, and walks them once. A record that
     * passes the district, new-hire, active, substitute, site-flag and school tests is kept once
     * per district and SSN. It then gets an address and a site name, has every field padded by
     * fixStringLength, and becomes one row for createScreensTable.
     */
    void getshowresults( ) {
        try {            
            SimpleDateFormat dateform = new SimpleDateFormat();
            dateform.applyPattern( "MM/dd/yyyy" );
            GregorianCalendar realDate = new GregorianCalendar();    
            String currdate  =  dateform.format( realDate.getTime() );     
            if ( currdate == null )
                currdate = "";
            currdate = currdate.trim();
            
            GregorianCalendar hirebegindateG = null;
            GregorianCalendar hireenddateG = null;
            GregorianCalendar useractdateG = null;
            
            // Setup dates are MM/dd/yyyy and are cut by position: year from index 6, month from 0
            // to 2 minus one because GregorianCalendar months start at 0, and day from 3 to 5. A
            // two-digit year still parses, but as a year in the first century. Text that cannot be
            // cut or parsed leaves the calendar null.
            if ( ! newhirefromdateS.equals( "" ) ) {
                try {
                    hirebegindateG = new GregorianCalendar( Integer.parseInt( newhirefromdateS.substring( 6 )),Integer.parseInt( newhirefromdateS.substring( 0,2 )) - 1,Integer.parseInt( newhirefromdateS.substring( 3,5 )) );
                }
                catch ( Exception userdateerr ) {
                    userdateerr.printStackTrace();
                    hirebegindateG = null;
                }
            }            
            
            if ( ! newhiretodateS.equals( "" ) ) {
                try {
                    hireenddateG = new GregorianCalendar( Integer.parseInt( newhiretodateS.substring( 6 )),Integer.parseInt( newhiretodateS.substring( 0,2 )) - 1,Integer.parseInt( newhiretodateS.substring( 3,5 )) );
                }
                catch ( Exception userdateerr ) {
                    userdateerr.printStackTrace();
                    hireenddateG = null;
                }
            }

            if ( ! asofdateS.equals( "" ) ) {
                try {
                    useractdateG = new GregorianCalendar( Integer.parseInt( asofdateS.substring( 6 )),Integer.parseInt( asofdateS.substring( 0,2 )) - 1,Integer.parseInt( asofdateS.substring( 3,5 )) );
                }
                catch ( Exception userdateerr ) {
                    userdateerr.printStackTrace();
                    useractdateG = null;
                }
            }
            
            // A wait message stays up while the records are read; it is hidden after the table is
            // built.
            DisplayMessage disp = new DisplayMessage( "Selecting the information, please wait..." );

            
            ResultSet pRS = null;

            // Records come sorted by ref and then by school year descending, so each ref's newest
            // year comes first. The SQL splits dist and sch out of site according to its length.
            miscReadPersonalInfoByObjFunctCode robj = new miscReadPersonalInfoByObjFunctCode();    
            pRS = robj.fetchPersonalInfoRecord( "",
                                                "",
                                                master.getCOConnection(),
               " personalinfo.recnum as precnum,pedistrict,pelastname,pefirstname,pemiddlename,pessn,pesid,pesex," +
               "peaddresstype1,pestreet1,peaptrmno1,pecity1,pestatecode1,pezipcode1," + 
               "peaddresstype2,pestreet2,peaptrmno2,pecity2,pestatecode2,pezipcode2," +
               "peaddresstype3,pestreet3,peaptrmno3,pecity3,pestatecode3,pezipcode3," +
               "peaddresstype4,pestreet4,peaptrmno4,pecity4,pestatecode4,pezipcode4," +
               "peaddresstype5,pestreet5,peaptrmno5,pecity5,pestatecode5,pezipcode5," +
               "peaddresstype6,pestreet6,peaptrmno6,pecity6,pestatecode6,pezipcode6," + 
               "peaddresstype7,pestreet7,peaptrmno7,pecity7,pestatecode7,pezipcode7," + 
               "peaddresstype8,pestreet8,peaptrmno8,pecity8,pestatecode8,pezipcode8," +
               "pebirthdate,peemployeestatuscode,pehiredate,peleavedate,schoolyr," + 
               "case when length(site)=6 then substr(site,0,4) when length(site)=7 then " +
               "substr(site,0,5) else substr(site,0,4) end as dist," +
               "case when length(site)=6 then substr(site,4) when length(site)=7 then substr(site,5) else substr(site,4) end as sch,siteflag,ref,obj",
                                                "",
                                                " ref, schoolyr desc",
                                                true,
                                                "" );
            robj = null;
        
            Vector teasV = new Vector( 1,1 );
            
            if ( pRS != null ) {
                
                if ( pRS.first() ) {
                    

                    // State kept across the loop. schsV and lastdistrictS cache the checked
                    // schools of the last district seen. addedempsV holds district plus raw SSN
                    // for people already added. skipV holds district plus record number for people
                    // found to have only substitute rows.
                    Vector schsV = new Vector( 1,1 );
                    String lastdistrictS = "";
                    Vector addedempsV = new Vector( 1,1 );
                    Vector skipV = new Vector( 1,1 );
                    do {
                        String distnumS = pRS.getString( "pedistrict" );
                        if ( distnumS == null )
                            distnumS = "";
                        distnumS = distnumS.trim();                    
                        
                        String pinforecnumS = pRS.getString( "precnum" );
                        if ( pinforecnumS == null )
                            pinforecnumS = "";
                        pinforecnumS = pinforecnumS.trim();                    
                            
                        // A person marked as substitute-only is skipped on all later rows without
                        // another lookup, and records from districts with no checked school are
                        // dropped.
                        if ( ! skipV.contains( distnumS + pinforecnumS ) ) {
                            if ( selschoolsHM.containsKey( distnumS ) ) {                    
                                        
                                             
                                String hiredateS = pRS.getString( "pehiredate" );
                                String leavedateS = pRS.getString( "peleavedate" );
                                if ( hiredateS == null )
                                    hiredateS = "";
                                hiredateS = hiredateS.trim();
                                if ( leavedateS == null ) 
                                    leavedateS = "";
                                leavedateS = leavedateS.trim();
                                GregorianCalendar hiredateG = null;
                                GregorianCalendar leavedateG = null;
                                if ( ! hiredateS.equals( "" ) ) {
                                    try {
                                        // Database dates are yyyy-MM-dd: year from 0 to 4, month
                                        // from 5 to 7 minus one, and day from 8. A date that does
                                        // not fit is printed and treated as missing.
                                        hiredateG =new GregorianCalendar( Integer.parseInt( hiredateS.substring( 0,4 )),Integer.parseInt( hiredateS.substring( 5,7 )) - 1,Integer.parseInt( hiredateS.substring( 8 )) );
                                    }
                                    catch ( Exception hiredateerr ) {
                                        hiredateerr.printStackTrace();
                                        hiredateG = null;
                                    }
                                }
                                if ( ! leavedateS.equals( "" ) ) {
                                    try {
                                        leavedateG = new GregorianCalendar( Integer.parseInt( leavedateS.substring( 0,4 )),Integer.parseInt( leavedateS.substring( 5,7 )) - 1,Integer.parseInt( leavedateS.substring( 8 )) );
                                    }
                                    catch ( Exception ldateerr ) {
                                        ldateerr.printStackTrace();
                                        leavedateG = null;
                                    }
                                }
                                
                                
                                // A continue inside this do-while jumps to the while test, so
                                // pRS.next() still moves on to the next record.
                                if ( newHiresRB.isSelected() ) {
                                    try {
                                        // records without a usable hire date or range are not new hires
                                        if ( hiredateG == null || hirebegindateG == null || hireenddateG == null ||
                                            hiredateG.before( hirebegindateG ) || hiredateG.after( hireenddateG ) )
                                            continue;
                                    }
                                    catch ( Exception testhiredate ) { testhiredate.printStackTrace(); }
                                }
                                // Keeps records active on the setup date. A record hired after
                                // that date is dropped, and so is one with a leave date on or
                                // before it. A hire date equal to the as-of date is kept; a leave
                                // date equal to it is not. Missing dates pass this test, and an
                                // as-of date that could not be parsed turns the filter off.
                                if ( activeOnlyjRadioButton.isSelected() ) {
                                    try {
                                        if ( useractdateG != null ) {
                                            if ( hiredateG != null ) { 
                                                if ( hiredateG.after( useractdateG ) )
                                                    continue;                                        
                                            }
                                            if ( leavedateG != null ) {
                                                if ( leavedateG.before( useractdateG ) || leavedateG.equals( useractdateG ) ) 
                                                    continue;
                                            }
                                        }
                                    } catch ( Exception activeflagerr ) { activeflagerr.printStackTrace(); }
                                }
                                
                                String schoolyrS = pRS.getString( "schoolyr" );
                                if ( schoolyrS == null )
                                    schoolyrS = "";
                                schoolyrS = schoolyrS.trim();
                                String objS = pRS.getString( "obj" );                       
                                if ( objS == null )
                                    objS = "";
                                objS = objS.trim();
                                // With subs excluded, a record whose obj is a substitute code is
                                // checked further. Rows are fetched with this district and school
                                // year, and a count starts at 1 and adds one for each row whose
                                // ref matches and whose obj is not a substitute code. A count
                                // below 2 means only substitute rows, so the person goes into
                                // skipV and is dropped. One regular row makes the count 2 and the
                                // record is kept. A lookup failure is printed and the record goes
                                // on.
                                if ( ! inclSubsRB.isSelected() ) {
                                    if ( subobjcodesV.contains( objS ) && ! pinforecnumS.equals( "" ) ) {
                                        try {
                                            robj = new miscReadPersonalInfoByObjFunctCode();    
                                            ResultSet sRS = robj.fetchPersonalInfoRecord( distnumS,
                                                                                        "",
                                                                                        master.getCOConnection(),
                                                                                        " ref,obj ",
                                                                                        "",
                                                                                        "",
                                                                                        true,
                                                                                        "",
                                                                                        schoolyrS );
                                            int empreccntI = 1;
                                            if ( sRS != null ) {
                                                // Only rows whose ref equals this record's recnum
                                                // are counted, so rows belonging to other people do
                                                // not change the result.
                                                if ( sRS.first() ) {
                                                    do {
                                                        String refS = sRS.getString( "ref" );
                                                        if ( refS == null )
                                                            refS = "";
                                                        refS = refS.trim();
                                        
                                                        if ( refS.equals( pinforecnumS ) ) {
                                                            String sobjS = sRS.getString( "obj" );                       
                                                            if ( sobjS == null )
                                                                sobjS = "";
                                                            sobjS = sobjS.trim();
                                                            if ( ! subobjcodesV.contains( sobjS ) ) 
                                                                empreccntI++;
                                                        }
                                                    }
                                                    while ( sRS.next() );                                         
                                                }
                                            }
                                            if ( empreccntI < 2 ) {
                                                skipV.addElement( distnumS + pinforecnumS );
                                                continue;
                                            }
                                        }
                                        catch( Exception getcnt ) { getcnt.printStackTrace(); }
                                    }
                                }                                            
                            
                                String siteflagS = pRS.getString( "siteflag" );
                                if ( siteflagS == null )
                                    siteflagS = "";
                                siteflagS = siteflagS.trim();
            
                                // Only rows with siteflag "Y" whose sch is among the checked
                                // 3-digit schools of their district pass, so sch must already be
                                // three digits to match.
                                if ( siteflagS.equals( "Y" ) ) {
                                
                                    String schS = pRS.getString( "sch" );
                                    if ( schS == null )
                                        schS = "";
                                    schS = schS.trim();
                                    // The cached school list is fetched again only when the
                                    // district differs from the previous row's. Rows sorted by ref
                                    // can switch district often; each switch only repeats the
                                    // lookup.
                                    if ( ! distnumS.equals( lastdistrictS ) ) 
                                        schsV = ( Vector )selschoolsHM.get( distnumS );
                                    if ( schsV == null )
                                        schsV = new Vector( 1,1 );
                                    lastdistrictS = distnumS;
                                    if ( schsV.contains( schS ) ) {
                                    
                                        String distS = pRS.getString( "dist" );
                                        if ( distS == null )
                                            distS = "";
                                        distS = distS.trim();
                                    
                                        String lnameS = pRS.getString( "pelastname" );
                                        String fnameS = pRS.getString( "pefirstname" );
                                        String mnameS = pRS.getString( "pemiddlename" );
                                        String ssnS = pRS.getString( "pessn" );
                                        String idS = pRS.getString( "pesid" );
                                        String genderS = pRS.getString( "pesex" );
                                        String birthdateS = pRS.getString( "pebirthdate" );
                                        String sitenameS = "";
                                        
                                        String addressS = pRS.getString( "pestreet1" );
                                        String aptS = pRS.getString( "peaptrmno1" );
                                        String cityS = pRS.getString( "pecity1" );
                                        String stateS = pRS.getString( "pestatecode1" );
                                        String zipS = pRS.getString( "pezipcode1" );                                        
                                                                                
                                        if ( lnameS == null )
                                            lnameS = "";
                                        lnameS = lnameS.trim();
                                        if ( fnameS == null )
                                            fnameS = "";
                                        fnameS = fnameS.trim();
                                        if ( mnameS == null )
                                            mnameS = "";
                                        mnameS = mnameS.trim();
                                        if ( ssnS == null )
                                            ssnS = "";
                                        ssnS = ssnS.trim();
                                        if ( idS == null )
                                            idS = "";
                                        idS = idS.trim();
                                        if ( genderS == null )
                                            genderS = "";
                                        genderS = genderS.trim();
                                        if ( birthdateS == null )
                                            birthdateS = "";
                                        birthdateS = birthdateS.trim();

                                        if ( addressS == null )
                                            addressS = "";
                                        addressS = addressS.trim();
                                        if ( aptS == null )
                                            aptS = "";
                                        aptS = aptS.trim();
                                        if ( cityS == null )
                                            cityS = "";
                                        cityS = cityS.trim();
                                        if ( stateS == null )
                                            stateS = "";
                                        stateS = stateS.trim();
                                        if ( zipS == null )
                                            zipS = "";
                                        zipS = zipS.trim();
                                        
                                        // Each person is added once per district, keyed by the raw
                                        // trimmed SSN before formatting. With rows sorted by ref
                                        // and newest year first, the first surviving row wins. Two
                                        // people with blank SSNs in one district share a key, so
                                        // only the first is added.
                                        if ( ! addedempsV.contains( distnumS + ssnS ) ) {
                                            addedempsV.addElement( distnumS + ssnS );                                            
                                        
                                            // first pass looks for a type "01" address, second pass takes any non-empty one
                                            int cntI = 1;
                                            // Example: if slot 1 has type "02" with a street and
                                            // slot 3 has type "01" with a street, the first pass
                                            // takes slot 3. If no type "01" slot has a street, the
                                            // second pass takes the first slot with any street. If
                                            // no slot has a street, the slot 1 values read above
                                            // remain.
                                            try {
                                                for ( ; cntI < 3; cntI++ ) {
                                                    boolean haspermaddrBool = false;
                                                    for ( int numI = 1; numI < 9; numI++ ) {                                                        
                                                        String atypeS = pRS.getString( "peaddresstype" + numI );
                                                        if ( atypeS == null )
                                                            atypeS = "";
                                                        atypeS = atypeS.trim();
                                                        if ( atypeS.equals( "01" ) || cntI > 1 ) { 
                                                            String tmpaddressS = pRS.getString( "pestreet" + numI );
                                                            if ( tmpaddressS == null ) 
                                                                tmpaddressS = "";
                                                            tmpaddressS = tmpaddressS.trim();
                                                            if ( ! tmpaddressS.equals( "" ) ) {
                                                                haspermaddrBool = true;
                                                                addressS = tmpaddressS;
                                                                aptS = pRS.getString( "peaptrmno" + numI );
                                                                cityS = pRS.getString( "pecity" + numI );
                                                                stateS = pRS.getString( "pestatecode" + numI );
                                                                zipS = pRS.getString( "pezipcode" + numI );                                        
                                                                if ( aptS == null )
                                                                    aptS = "";
                                                                aptS = aptS.trim();
                                                                if ( cityS == null )
                                                                    cityS = "";
                                                                cityS = cityS.trim();
                                                                if ( stateS == null )
                                                                    stateS = "";
                                                                stateS = stateS.trim();
                                                                if ( zipS == null )
                                                                    zipS = "";
                                                                zipS = zipS.trim();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if ( haspermaddrBool )
                                                        break;
                                                }
                                            }
                                            catch( Exception getaddr ) { getaddr.printStackTrace(); }
                                        
                                            try {
                                                // Site names are keyed by raw district plus the
                                                // 3-digit school number.
                                                // A missing key throws a NullPointerException, which
                                                // is caught and leaves the site name empty, so the
                                                // row is still exported.
                                                sitenameS = distschnamesHM.get( distnumS + schS ).toString();
                                            } catch( Exception getsitename ) { getsitename.printStackTrace(); }
                                            if ( sitenameS == null )
                                                sitenameS = "";
                                            sitenameS = sitenameS.trim();
                                                            
                                            // A 9-character SSN gets dashes after its third and
                                            // fifth characters, so "123456789" becomes
                                            // "123-45-6789" and fills the 11-character field. An
                                            // SSN of any other length is only padded or cut by
                                            // fixStringLength.
                                            if ( ssnS.length() == 9 ) {
                                                try {
                                                    ssnS = ssnS.substring( 0,3 ) + "-" +
                                                        ssnS.substring( 3,5 ) + "-" +
                                                        ssnS.substring( 5 );
                                                }
                                                catch( Exception formatssn ) { formatssn.printStackTrace(); }
                                            }
                                            
                                            // Fixed widths for the export record. Blank fields
                                            // become zeros, not spaces: an empty apartment field
                                            // becomes ten "0" characters. hiredateS is the raw
                                            // database text, so a yyyy-MM-dd date fills its 10
                                            // characters exactly.
                                            ssnS = fixStringLength( ssnS,11 );
                                            idS = fixStringLength( idS,6 );
                                            lnameS = fixStringLength( lnameS,20 );
                                            fnameS = fixStringLength( fnameS,15 );
                                            mnameS = fixStringLength( mnameS,15 );
                                            genderS = fixStringLength( genderS,1 );

                                            addressS = fixStringLength( addressS,35 );
                                            aptS = fixStringLength( aptS,10 );
                                            cityS = fixStringLength( cityS,30 );
                                            stateS = fixStringLength( stateS, 2 );
                                            zipS = fixStringLength( zipS,9 );

                                            birthdateS = fixStringLength( birthdateS,10 );
                                            hiredateS = fixStringLength( hiredateS,10 );
                                           
                                            sitenameS = fixStringLength( sitenameS,46 );                                            
                                        
                                            // The row order follows the main table headers and
                                            // starts with the record type "DEMO". The trailing
                                            // "XXXXX" element is a sixteenth entry beyond the
                                            // fifteen headers.
                                            Vector cV = new Vector( 1,1 );
                                            cV.addElement( "DEMO" );
                                            cV.addElement( ssnS );
                                            cV.addElement( idS );
                                            cV.addElement( lnameS );
                                            cV.addElement( fnameS );
                                            cV.addElement( mnameS );
                                            cV.addElement( genderS );
                                            cV.addElement( addressS );
                                            cV.addElement( aptS );
                                            cV.addElement( cityS );
                                            cV.addElement( stateS );
                                            cV.addElement( zipS );
                                            cV.addElement( birthdateS );
                                            cV.addElement( hiredateS );
                                            cV.addElement( sitenameS );
                                            cV.addElement( "XXXXX" );
                                            teasV.addElement( cV );
                                            cV = null;
                                        }                                            
                                    }
                                }
                            }
                        }
                    }
                    while ( pRS.next() );                        
                }
            }

            // Called even when no record matched; createScreensTable then shows a single blank
            // row, which exportFiles treats as no records.
            createScreensTable( teasV,getContentPane(),new Vector( 1,1 ),new Vector( 1,1 ) );
            try {
                disp.setVisible( false );
                disp = null;
            }
            catch ( Exception closemes ) {}
        }
        catch ( Exception getshowresults ) {
            getshowresults.printStackTrace();
            new showDialog( setupDial.getContentPane(),"Problem fetching/displaying the results.\n\nERROR:\n\n" + 
                getshowresults.toString(),true );
        }
    }

    /**
     * Forces a trimmed string to exactly lenI characters. A string of equal length is returned
     * unchanged, an empty or null one becomes lenI zeros, a shorter one is padded with spaces on
     * the right, and a longer one is cut. Examples: ("AB", 4) gives "AB" plus two spaces, ("", 3)
     * gives "000", and ("ABCDE", 3) gives "ABC". With lenI 0, an empty string comes back empty and
     * a non-empty one is cut to empty.
     */
    String fixStringLength( String instrS,int lenI ) {
        String retS = instrS;
        try {
            if ( retS == null )
                retS = "";
            retS = retS.trim();
            if ( retS.length() == lenI )
                return retS;
            if ( retS.equals( "" ) ) {
                for ( int cI = 0; cI < lenI; cI++ )
                    retS = retS + "0";
                return retS;                
            }
            else {
                if ( retS.length() < lenI ) {
                    do {
                        retS = retS + " "; 
                    }
                    while ( retS.length() < lenI );                    
                }
                else
                    retS = retS.substring( 0,lenI );
            }
        }
        catch ( Exception setlen ) { setlen.printStackTrace(); }
        return retS;
    }
    
    
    /**
     * Hides the dialog without touching selschoolsHM or the stored setup fields, so the main table
     * keeps the results of the last accepted settings.
     */
    private void setupcancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setupcancelButtonActionPerformed
        try {
            setupDial.setVisible(false);
        }
        catch ( Exception removesetup ) {
            removesetup.printStackTrace();
            System.out.println( "exception removesetup is:  " + removesetup.toString() ); 
        }
    }//GEN-LAST:event_setupcancelButtonActionPerformed

    /**
     * Mirrors the From handler for the end of the district range: once setup has run, a new To
     * rebuilds the school table.
     */
    private void districtToCBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_districtToCBActionPerformed
        try {
            if ( ! firstSetBool ) {
                schoolDistrictToS = ( String )districtToCB.getSelectedItem();
                if ( schoolDistrictToS == null )
                    schoolDistrictToS = "";
                schoolDistrictToS = schoolDistrictToS.trim();
                createSchoolSelectionTable( setupDial.getContentPane() );                                                  
            }
        }
        catch ( Exception distaction ) {
            distaction.printStackTrace();
        }
    }//GEN-LAST:event_districtToCBActionPerformed

    private void newhireFromjTextFieldMousePressed(MouseEvent evt) {//GEN-FIRST:event_newhireFromjTextFieldMousePressed
        showDate( newhireFromjTextField,setupDial.getContentPane() );
    }//GEN-LAST:event_newhireFromjTextFieldMousePressed

    private void newhireFromjTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newhireFromjTextFieldActionPerformed
    }//GEN-LAST:event_newhireFromjTextFieldActionPerformed

    private void newhireTojTextFieldMousePressed(MouseEvent evt) {//GEN-FIRST:event_newhireTojTextFieldMousePressed
        showDate( newhireTojTextField,setupDial.getContentPane() );
    }//GEN-LAST:event_newhireTojTextFieldMousePressed

    private void newhireTojTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newhireTojTextFieldActionPerformed
    }//GEN-LAST:event_newhireTojTextFieldActionPerformed

    /**
     * Checks every row through the sorter's setValueAt. The placeholder row is checked too, but
     * the OK handler ignores it because its district is blank.
     */
    private void selAllSchBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selAllSchBActionPerformed
        try {
            for ( int tI = 0; tI < schSelTable.getModel().getRowCount(); tI++ )
                schSelTable.getModel().setValueAt( new Boolean( true ),tI,0 );
            schSelTable.repaint();
        }
        catch ( Exception selallsch ) { selallsch.printStackTrace(); }
    }//GEN-LAST:event_selAllSchBActionPerformed

    private void deselAllSchBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deselAllSchBActionPerformed
        try {
            for ( int tI = 0; tI  < schSelTable.getModel().getRowCount(); tI++ )
                schSelTable.getModel().setValueAt( new Boolean( false ),tI,0 );
            schSelTable.repaint();
        }
        catch ( Exception deselallsch ) { deselallsch.printStackTrace(); }
    }//GEN-LAST:event_deselAllSchBActionPerformed
        
    /**
     * Normalizes the field text and passes it through the date helpers. Any six-character text is
     * split into three pairs, so MMddyy becomes MM/dd/yy, and eight characters without a slash,
     * MMddyyyy, become MM/dd/yyyy; other text passes unchanged. GetADate receives that text, its
     * UsersInputDate goes to FormatDate, and MiscFunctions.makeDate produces the text written back
     * into the field. Any exception shows a dialog on inpane when one is given.
     */
    void showDate( JTextField datetxt,Container inpane ) {
        String curDateStr = datetxt.getText();
        try {
            if ( curDateStr.length() == 6 ) {
                String month = curDateStr.substring( 0,2 );
                String day   = curDateStr.substring( 2,4 );
                String year  = curDateStr.substring( 4,6 );
                curDateStr = month + "/" + day + "/" + year;
            }
            else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring( 0,2 );
                String day   = curDateStr.substring( 2,4 );
                String year  = curDateStr.substring( 4,8 );
                curDateStr = month + "/" + day + "/" + year;
            }
            if ( curDateStr != null )   
                curDateStr = curDateStr.trim();

            GetADate newDate = new GetADate( curDateStr );
            String newDateStr = newDate.UsersInputDate;
            if ( newDateStr == null )
                newDateStr = "";
            FormatDate fd = new FormatDate( newDateStr );
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate( formDateStr,"/",11,8,9 );
            datetxt.setText( finDateStr ); 
        }
        catch ( Exception showgetasofdateerr ) {            
            System.out.println( "exception showgetasofdateerr is:  " + showgetasofdateerr );    
            if ( inpane != null ) {
                try {
                    new showDialog( inpane,"Unable to show the date dialog",true );
                }
                catch ( Exception showasofdateerrdia ) { }
            }
        }
    }        
    
    /**
     * Drops references by setting the data fields and widget fields to null, and resets the
     * counters and flags to their declared starting values. quitBActionPerformed calls it before
     * disposing the frame.
     */
    void closeall() {
        try {          
            master			= null;
            dlink           = null;
            mp = null;
            schoolYearS     = null;
            schoolDistrictFromS= null;
            schoolDistrictToS= null;
            schoolNumberS   = null;
            origDistrictS   = "";
            PermitS         = null;
            lognameS        = null;
            asofdateS       = "";
            newhirefromdateS= null;
            newhiretodateS  = null;
            schselTblSorter = null;
            mainTblSorter   = null;    
            mainresoHideModel   = null;
            columnsVisible = null;
            hideB           = null;
            lastHeaderOrderV= null;
            hiddencolsV     = null;
            rebuildresoschedV= null;
            resoorigheadV   = null;
            yearsV          = null;
            resotbltipsV    = null;
            resotblwidthsV  = null;
            mainTbltips     = null;
            scu             = null;
            mainTblSelCBox  = null;
            schselTblSelCBox= null;
            firstSetBool = true;
            screenHeight = 600;
            screenWidth = 800;    
            numpermenuI = 10;
            nummenusI = 1;            
            distfromndxI = -1;
            disttondxI = -1;            
            districtsV = null;
            selschoolsHM = null;     
            distschnamesHM = null;
            chooser = null;
            panelbg = null;
            activeOnlyjRadioButton = null;
            asofdatejTextField = null;
            botPanel = null;
            deselAllSchB = null;
            districtFromCB = null;
            districtLabel = null;
            districtLabel1 = null;
            districtLabel2 = null;
            districtToCB = null;
            exportB = null;
            helpB = null;
            inclSubsRB = null;
            infoPanelLeft = null;
            infoPanelRight = null;
            mainPanel = null;
            mainTable = null;
            mainTblScroll = null;
            midPanel = null;
            newHiresRB = null;
            newhireFromjTextField = null;
            newhireTojTextField = null;
            printB = null;
            quitB = null;
            schSelPanel = null;
            schSelScrollPane = null;
            schSelTable = null;
            selAllSchB = null;
            setupB = null;
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupMiddlePanel = null;
            setupTopPanel = null;
            setupcancelButton = null;
            setupokButton = null;
            termsB = null;
            topInfoLabel = null;
            topPanel = null;
            exportfilenameS = null;
            fullfilenameS = null;
        }
        catch( Exception closeall ) {
            closeall.printStackTrace();
        }
    }
    
    /**
     * Version text shown in the frame and setup dialog titles and in the print header.
     */
    String getVersion( ) {
        return "12.15.11.1 ABC";
    }       
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JRadioButton activeOnlyjRadioButton;
    private JTextField asofdatejTextField;
    private JPanel botPanel;
    private JButton deselAllSchB;
    private JComboBox districtFromCB;
    private JLabel districtLabel;
    private JLabel districtLabel1;
    private JLabel districtLabel2;
    private JComboBox districtToCB;
    private JButton exportB;
    private JButton helpB;
    private JRadioButton inclSubsRB;
    private JPanel infoPanelLeft;
    private JPanel infoPanelRight;
    private JPanel mainPanel;
    private JTable mainTable;
    private JScrollPane mainTblScroll;
    private JPanel midPanel;
    private JRadioButton newHiresRB;
    private JTextField newhireFromjTextField;
    private JTextField newhireTojTextField;
    private JButton printB;
    private JButton quitB;
    private JPanel schSelPanel;
    private JScrollPane schSelScrollPane;
    private JTable schSelTable;
    private JButton selAllSchB;
    private JButton setupB;
    private JPanel setupBottomPanel;
    private JPanel setupButtonPanel;
    private javax.swing.JDialog setupDial;
    private JPanel setupMainPanel;
    private JPanel setupMiddlePanel;
    private JPanel setupTopPanel;
    private JButton setupcancelButton;
    private JButton setupokButton;
    private JButton termsB;
    private JLabel topInfoLabel;
    private JPanel topPanel;
    // End of variables declaration//GEN-END:variables
    
}
