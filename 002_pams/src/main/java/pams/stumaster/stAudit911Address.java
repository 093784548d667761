/*
 * Builds a Swing frame that lists students from stu0001 whose mailing address starts with P and
 * contains BOX while the staddress1911 fields are empty, whose mailing address is missing, or
 * whose staddress1911 matches that same pattern, and lets the user rewrite the staddress1911,
 * stcity911, ststate911 and stzip911 columns for a clicked student. Each Master-based constructor
 * checks permissions through secadd, then builds, in order, the button bar, the main frame, a
 * one-row blank table and the setup dialog. Pressing OK in the setup dialog calls
 * UpdateMemberTable, which runs loadAll to query the database into the rows Vector and then
 * rebuilds the JTable, its scroll pane and the header labels inside jPanel1. All queries share the
 * CentralQuery field through Query and getValue, and the setup combos, rows and memberTable are
 * instance state shared by the listeners. Writes go through Update, which refuses to run unless
 * Permit is "RW".
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.uGabProgress;

/**
* Program Description: The program lists the physical addresses
* and any changes needed.
 */

public class stAudit911Address extends JFrame {

      /**
       * Every query and update in the class goes through this DataLink, so each constructor must
       * assign it before anything touches the database.
       */
      private DataLink dlink = null;          // database connection

      /**
      * Constructor for standalone.
      */

      public stAudit911Address() {
                // The no-argument constructor only wraps the shared PAMSFrame connection and
                // colours the content pane; it builds no screen, sets no master and runs no
                // permission check.
                dlink = new DataLink(PAMSFrame.getConnection());
                try  { jbInit();  }
                catch ( Exception e )  {e.printStackTrace();}
      }

      /**
      * Constructor for jcampus.
      */

      public stAudit911Address(Master m, JPanel jd) {

                // The passed panel only receives the background colour; everything else is placed
                // in this frame's own content pane.
                jd.setBackground( panelbg );
                this.setTitle( " Audit 911 Addresses ");

                // DataLink and master are assigned before the permission check here, so SysFile
                // can read the school year even when access is later denied.
                dlink = new DataLink(m);
        master = m;     // master interface object to C.A.M.P.U.S.

                /** get the current school year from 'system' table in database */
        sysData = new SysFile(master);
        // schoolYearS becomes the styear filter in loadAll and in the UPDATE, and is the initial
        // selection of the year picker.
        schoolYearS = sysData.getSchoolYear();

        // users with kp table privileges are checked against their program permissions.

                if( m.pk.equalsIgnoreCase("Y") )  {
                    // Only users whose pk flag is "Y" are looked up through secadd, which supplies
                    // Permit and replaces the default school and district; any other user keeps
                    // Permit "RW" and schoolDistrictS "900", and that default value makes
                    // fillDistricts list every district.
                    hasKP = true;
                    secadd thisAdd = new secadd(m, "Stu Master", "stAudit911Address" );
                    Permit = thisAdd.passType;
                    this.schoolNumberS = thisAdd.schoolNumberS;
                    this.schoolDistrictS = thisAdd.schoolDistrictS;

                        // A Permit of "NA" shows the denial dialog and returns before
                        // setButtonPanel or createScreen run, so the frame is never laid out or
                        // made visible.
                        if (Permit.equals("NA")) {
                            JDialog messWindow = new JDialog();
                            Container tempCon = messWindow.getContentPane();
                            tempCon.setLayout( new GridLayout(1,1) );
                            tempCon.setBackground( panelbg );
                            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                            tempCon.add(WarningMessage);
                                // WindowAdapter has no dispose method, so this call resolves to
                                // the enclosing stAudit911Address frame rather than to the message
                                // dialog.
                                messWindow.addWindowListener( new WindowAdapter() {
                                    public void windowClosing( WindowEvent we ) { dispose(); } }  );
                            messWindow.setBounds( 150,250,500 , 50 );
                            messWindow.show();
                            return;
                        }
                    }
                    else Permit = "RW";

                // The title carries the string from getVersion, so changing that method changes
                // both constructor titles.
                setTitle( " Audit 911 Addresses vers1."+getVersDate()+"PJC" );

                // The order matters: setButtonPanel fills the southPanel field before createScreen
                // adds it to the frame, and createScreen gives jPanel1 its null layout before
                // SetTable and buildLayout position components with setBounds.
                setButtonPanel();
                createScreen();
                // AsofS holds today's date in MM/dd/yyyy form from getLDate, which loadAll later
                // passes to convertDate.
                asofsetupT.setText( AsofS );
                // While justStarted is true this call skips loadAll and only builds a table
                // holding one blank row, so no query runs until the user confirms the setup
                // dialog.
                UpdateMemberTable();
                // showSetup fills the combos, attaches their listeners and shows the non-modal
                // setup dialog; it runs once per frame, since the SETUP button only re-shows the
                // existing dialog.
                showSetup();
                toFront();
                setupDial.toFront();
    }

      /**
      * Constructor for cAMPUS.
      */

      public stAudit911Address(Master m) {

                // This constructor repeats the permission logic of the two-argument one, but
                // assigns master and sysData only after the check, so on a denied permission they
                // stay null.
                super(" Audit 911 Address System ");

        dlink = new DataLink(m);

        // users with kp table privileges are checked against their program permissions.

                if( m.pk.equalsIgnoreCase("Y") )  {
                    hasKP = true;
                    secadd thisAdd = new secadd(m, "Stu Master", "stAudit911Address" );
                    Permit = thisAdd.passType;
                    this.schoolNumberS = thisAdd.schoolNumberS;
                    this.schoolDistrictS = thisAdd.schoolDistrictS;

                        if (Permit.equals("NA")) {
                            JDialog messWindow = new JDialog();
                            Container tempCon = messWindow.getContentPane();
                            tempCon.setLayout( new GridLayout(1,1) );
                            tempCon.setBackground( panelbg );
                            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                            tempCon.add(WarningMessage);
                                messWindow.addWindowListener( new WindowAdapter() {
                                    public void windowClosing( WindowEvent we ) { dispose(); } }  );
                            messWindow.setBounds( 150,250,500 , 50 );
                            messWindow.show();
                            return;
                        }
                    }
                    else Permit = "RW";

        // master must be set before SysFile is built, because SysFile reads the school year
        // through it.
        master = m;     // master interface object to C.A.M.P.U.S.

                /** get the current school year from 'system' table in database */
        sysData = new SysFile(master);
        schoolYearS = sysData.getSchoolYear();

                setTitle( " Audit 911 Address System vers1."+getVersDate()+"PJC" );

                // Same build order as the other Master constructor: buttons, frame, blank table,
                // then the setup dialog brought to the front.
                setButtonPanel();
                createScreen();
                asofsetupT.setText( AsofS );
                UpdateMemberTable();
                showSetup();
                toFront();
                setupDial.toFront();
    }

    /**
    * Loads Everything, after the fact, according to specifications
        */

    private void loadAll() {

                // Reads the setup dialog's district, school range, grade range and as-of date,
                // runs one SELECT, and appends each result row to rows as a 14-element Vector in
                // HeadersArray order, then appends a TOTAL row; SetTable turns rows into the table
                // model afterwards.
                String SelectS = "",fromSchool_2 = "",toSchool_2 = "",setupDistrict = "";
                String stuDistrict = "",stuSchool = "",stuName = "",stuSid = "";
                String stuGrade = "",stuMailAddress = "",stuMailCity = "",stuMailState = "";
                String stuMailZip = "",stuPhyAddress = "",stuPhyCity = "",stuPhyState = "";
                String stuPhyZip = "",stuHomePh = "",fromGrade = "",toGrade = "";
                String asofDate = "",stuWholePh = "",first3="",last4="",stuAreaCode="";

                int rowCount = 0;
                // These defaults matter only when a combo reference is null; normally the selected
                // indexes overwrite them.
                int queryFromGrade = -1, queryToGrade = 14;
                boolean goOn = false;
                Object temp1 = null, temp2 = null;

                /** define the queries according to user selected paramaters
                 * from the setup screen.
                 */

                // get school parameters

                try {
                       // A combo with no selection returns null, and toString then throws
                       // NullPointerException, so the catch substitutes the lowest school code
                       // "00000" as the range start.
                       fromSchool_2 = (scFromC.getSelectedItem()).toString().trim();
                }
                catch (NullPointerException npe) {
                       fromSchool_2 = "00000";
                }

                try {
                       toSchool_2 = (scToC.getSelectedItem()).toString().trim();
                }
                catch (NullPointerException npe) {
                       toSchool_2 = "99999";
                }

        // get district parameters

                try {
                       // With no district selected the query compares stdistrict with an empty
                       // string, which matches only rows whose district is an empty string.
                       setupDistrict = (districtC.getSelectedItem()).toString().trim();
                }
                catch (NullPointerException npe) {
                       setupDistrict = "";
                }

                // get grade parameters

                try {
                       // The grade combos have a blank entry inserted at index 0, so the selected
                       // index is shifted by 2: index 1 gives -1 and index 14 gives 12, which are
                       // the defaults showSetup selects.
                       queryFromGrade = (gradefromC.getSelectedIndex() - 2);
                       temp1 = new Integer(queryFromGrade);
                }
                catch (NullPointerException npe) {
                       // getSelectedIndex itself does not throw here, so this branch runs only
                       // when gradefromC is null.
                       queryFromGrade = -1;
                       temp1 = new Integer(queryFromGrade);
                }

                try {
                       queryToGrade = (gradetoC.getSelectedIndex() - 2);
                       temp2 = new Integer(queryToGrade);
                }
                catch (NullPointerException npe) {
                       // The fallback upper grade here is 12, while the field's initial value is
                       // 14.
                       queryToGrade = 12;
                       temp2 = new Integer(queryToGrade);

                }

                // get asOfDate parameter

                try {
                       asofDate = (asofsetupT.getText()).trim();
                }
                catch (NullPointerException npe) {
                       asofDate = AsofS.toString().trim();
                }

                // asofDate2 keeps the unconverted MM/dd/yyyy text, while asofDate is rewritten for
                // the SQL date comparison.
                asofDate2 = asofDate;   // get date as Jcampus format...

                // convertDate reorders the text by position, for example "03/15/2011" becomes
                // "2011-03-15"; text shorter than six characters throws
                // StringIndexOutOfBoundsException, which nothing here catches.
                asofDate = convertDate( asofDate );

                // set grade values

                if ((queryFromGrade > 0) && (queryFromGrade < 10)) {
                   // Grades 1 to 9 get a leading zero, so 5 becomes "05", while -1, 0 and 10 to 12
                   // pass through unchanged; fromGrade2 and toGrade2 keep the same text for later
                   // use.
                   fromGrade = "0" + (temp1.toString()).trim();
                   fromGrade2 = fromGrade;
                }
                else {
                   fromGrade = (temp1.toString()).trim();
                   fromGrade2 = fromGrade;
                }

                if ((queryToGrade > 0) && (queryToGrade < 10)) {
                   toGrade = "0" + (temp2.toString()).trim();
                   toGrade2 = toGrade;
                }
                else  {
                   toGrade = (temp2.toString()).trim();
                   toGrade2 = toGrade;
                }

                // set SelectS details

                SelectS = "SELECT stdistrict,stschool,stlname,stfname,stsidno,stgrade,sthphone,sthphone1,staddress1,stcity,ststate,stzip,staddress1911,stcity911,ststate911,stzip911 FROM stu0001 "
                         +"WHERE stdistrict = '" +setupDistrict.replace("'", "''") +"' "
                         +"and (stschool >= '"+fromSchool_2.replace("'", "''")+"'" +" and stschool <= '"+toSchool_2.replace("'", "''")+"') "
                         +"and ((stedate <= '"+asofDate.replace("'", "''")+"' or stedate IS NULL) and (stldate >= '"+asofDate.replace("'", "''")+"' or"
                         +" stldate IS NULL)) and  "

                         +"((to_number(stgrade,'99') >= '" +fromGrade+"' and to_number(stgrade,'99')"
                         +" <= '" +toGrade+"') or stgrade IS NULL) "

                         +"and styear = '"+schoolYearS+"' "

                         +"and ((staddress1 LIKE 'P%BOX%' and staddress1911 IS NULL)" +" or (staddress1 IS NULL) or"
                         +" (staddress1911 LIKE 'P%BOX%')) ORDER BY stdistrict, stschool,stgrade,stlname,"
                         +"stfname";

                // The SELECT above keeps rows in the chosen district and school range (compared as
                // text), enrolled on the as-of date (entry date null or not later, leave date null
                // or not earlier), in the grade range or with no grade, in schoolYearS, and whose
                // staddress1 starts with P and contains BOX while staddress1911 is null, whose
                // staddress1 is null, or whose staddress1911 starts with P and contains BOX;
                // single quotes in user values are doubled so they stay inside the SQL literals.
                Vector data = new Vector(1,1);

                // rows is replaced on every load, so a second OK in the setup dialog never appends
                // to the previous result.
                rows = new Vector(1,1);
                rows2 = new Vector(1,1);

                // do query and enter into rows

                System.out.println("Before Query: "+SelectS);

                // If the query throws, Query prints the error and leaves CentralQuery as it was; a
                // null CentralQuery then makes first() throw NullPointerException, which
                // UpdateMemberTable catches.
                Query(SelectS);

                try  {
                                  // The do-while below reads the current row before calling next,
                                  // so an empty result still runs the body once; getValue then
                                  // returns "" for every column and the empty stuSid check drops
                                  // that pass.
                                  CentralQuery.first();

                 }
                 catch(SQLException sqle)  {  }

                 try  {

                 do {

                    stuDistrict = getValue("stdistrict");
                    stuSchool = getValue("stschool");
                    // The display name is "last, first", so a row with both names missing shows ",
                    // ".
                    stuName = getValue("stlname")+", "+getValue("stfname");
                    stuSid = getValue("stsidno");
                    stuGrade = getValue("stgrade");
                    stuMailAddress = getValue("staddress1");
                    stuMailCity = getValue("stcity");
                    stuMailState = getValue("ststate");
                    stuMailZip = getValue("stzip");
                    stuPhyAddress = getValue("staddress1911");
                    stuPhyCity = getValue("stcity911");
                    stuPhyState = getValue("ststate911");
                    stuPhyZip = getValue("stzip911");
                    stuAreaCode = getValue("sthphone");
                    stuHomePh = getValue("sthphone1");

                    // The seven-digit local number is split after three characters, for example
                    // "4567890" becomes "456-7890"; a value shorter than three characters throws,
                    // and first3 and last4 then keep the previous row's values, or "" on the first
                    // row.
                    try {

                        first3 = stuHomePh.substring(0,3);
                        last4 = stuHomePh.substring(3);

                    }
                    catch (Exception exc) {}

                    stuHomePh = first3+"-"+last4;

                    // With an area code the phone becomes "(123)-456-7890"; without one only the
                    // local part is shown.
                    if(!stuAreaCode.equals(""))  {
                       stuWholePh = "("+ stuAreaCode+")-"+ stuHomePh;
                    }
                    else stuWholePh = stuHomePh;

                    // Rows without a student id are skipped, which also drops the empty pass
                    // produced when the query returns nothing.
                    if (!stuSid.equals("")) {

                        // fill up the data and add it to rows

                        data = new Vector(1,1);
                        data.addElement(stuDistrict);
                        data.addElement(stuSchool)  ;
                        data.addElement(stuName)    ;
                        data.addElement(stuSid)     ;
                        data.addElement(stuGrade)   ;
                        data.addElement(stuMailAddress);
                        data.addElement(stuMailCity);
                        data.addElement(stuMailState);
                        data.addElement(stuMailZip);
                        data.addElement(stuPhyAddress);
                        data.addElement(stuPhyCity);
                        data.addElement(stuPhyState);
                        data.addElement(stuPhyZip);
                        data.addElement(stuWholePh);

                        // rowCount counts only the rows actually added, so the TOTAL line matches
                        // the student rows shown.
                        rows.add(data);
                        rowCount++;
                 }

                 goOn = false;
                 // An SQLException from next() leaves the loop through the outer catch, keeping
                 // whatever rows were already collected.
                 if ( CentralQuery.next() )  {
                           goOn = true;
                 }

                 } while(goOn);

                 } catch(SQLException sqle)  {  }

                // add the count onto the end of the data

                Object rowTotal = new Integer(rowCount);

                    // The TOTAL row puts "TOTAL: " in the name column and the count in the Sid
                    // column; memberTableListens compares the trimmed name with "TOTAL:" to keep
                    // clicks on this row from opening the address dialog.
                    data = new Vector(1,1);
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement("TOTAL: ");
                    data.addElement( rowTotal.toString() );
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");
                    data.addElement(" ");

                    rows.add(data);

        try {

            // Closing releases the result set; the next Query call replaces the field.
            CentralQuery.close();

                 } catch(SQLException sqle)  {  }

                return;
    }

    /**
    * Fills up Schools combo box.
        */

    private void fillSites() {

                // Collects distinct spschool values from sponsor into sites for the school-range
                // combos, filtered only by district.
                boolean pass = false;

                String site = "";

                sites = new Vector(1,1);

        String selectSite = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '"+schoolDistrictS+"'";

        // For district "900" the district comes from districtC; showSetup calls this before
        // fillDistricts, so on the first call districtC is still empty, and the school lists are
        // refilled by the district listener once the user picks a district.
        if( schoolDistrictS.equals("900") )  {
            String district = (String) districtC.getSelectedItem();
            selectSite = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '"+(district == null ? null : district.replace("'", "''"))+"'";
        }

        try {

            Query(selectSite);

            try {
                    CentralQuery.first();
            }
                catch(SQLException sqle)  {  }

        // The loop reads before advancing, so an empty result adds a single "" entry to sites.
        do {

            site = getValue("spschool");

            sites.addElement(site);

            pass = false;

            if( CentralQuery.next() ) pass = true;

        }
        while( pass );

        try  {
                    CentralQuery.close();
                }
                catch(SQLException sqle)  {  }

                 }
                 catch(SQLException sqle)  {  }

                return;
    }

    /**
    * Fills up Districts combo box.
        */

    private void fillDistricts() {

                // Fills districts for districtC: every distinct spdistrict in sponsor when
                // schoolDistrictS is "900", otherwise only the user's own district.
                boolean pass = false;

                String district = "";

                districts = new Vector(1,1);

        if( schoolDistrictS.equals("900") )  {

            String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";

            try {

                Query(selectHm);

                try {
                        CentralQuery.first();
                }
                    catch(SQLException sqle)  {  }

            // As in fillSites, an empty result still adds one "" entry because the row is read
            // before next() is checked.
            do {

                district = getValue("spdistrict");

                districts.addElement(district);

                pass = false;

                if( CentralQuery.next() ) pass = true;

            }
            while( pass );

            try  {
                        CentralQuery.close();
                    }
                    catch(SQLException sqle)  {  }

                }
                catch(SQLException sqle)  {  }

            }

        else districts.addElement(schoolDistrictS);

        return;
    }

    /**
    * Creates panels, tables and buttons etc
        */

    private void createScreen() {

                // The 800x600 size is overridden a few lines later by the full screen width and
                // the screen height less 30 pixels.
                setSize(800,600);

                pane = getContentPane();
                pane.setLayout(new BorderLayout(0,0));
                pane.setBackground( panelbg );
                setTitlePanel();

        // jPanel1 has no layout manager, so SetTable and buildLayout must give every component
        // explicit bounds or it will not appear.
        jPanel1.setLayout(null);

        // first test screen sizes

        double ScreenHeight = 0.0, ScreenWidth = 0.0;

        Toolkit tk = Toolkit.getDefaultToolkit();
        screen = tk.getScreenSize();

        setSize(screen.width, (screen.height - 30));

        ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

                JPanel allPanel = new JPanel( new BorderLayout() );

                // size is larger, display normal
        if ((ScreenHeight >= 600) && (ScreenWidth >= 800)) {
                    // Screens of at least 800x600 get the panels placed directly; smaller screens
                    // get the same three panels wrapped in a scroll pane.
                    pane.add(jPanel1,BorderLayout.CENTER);
                    pane.add(titlePanel,BorderLayout.NORTH);
                    pane.add(southPanel,BorderLayout.SOUTH);
                }

                // size is smaller add scrollpane
                else {
                        allPanel.add( titlePanel, BorderLayout.NORTH );
                        allPanel.add( jPanel1, BorderLayout.CENTER );
                        allPanel.add( southPanel, BorderLayout.SOUTH );

                        JScrollPane ScreenScroll = new JScrollPane();
                        ScreenScroll.setBackground( panelbg );
                        ScreenScroll.getViewport().add( allPanel );
                        pane.add( ScreenScroll,BorderLayout.CENTER);
        }

        // The frame becomes visible before the table is built, so the blank table appears once
        // UpdateMemberTable adds it.
        setVisible(true);

                // The listener does nothing, so closing the window falls back to the JFrame
                // default close operation.
                addWindowListener( new WindowAdapter()   {

                    public void windowClosing( WindowEvent e )  {
                    } }  );

                return;
    }

    /**
    * Displays setup screen and its pieces
        */

    private void showSetup() {

                // fill the site and district lists
        fillSites();
        // Both lists must be filled before the combos are populated below, since length1 and
        // length2 are taken from their sizes.
        fillDistricts();

        Container tempCon = setupDial.getContentPane();

        tempCon.setBackground( panelbg );
                tempCon.setLayout( new BorderLayout() );

                setupDial.setBackground( panelbg );

                // declare panels, etc

                JPanel aPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel bPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel cPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel dPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel ePanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel fPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );

                aPanel.setBackground( panelbg );
                bPanel.setBackground( panelbg );
                cPanel.setBackground( panelbg );
                dPanel.setBackground( panelbg );
                ePanel.setBackground( panelbg );
                fPanel.setBackground( panelbg );

                // length1 is kept in a field because the cancel handler and the combo listeners
                // use it to select the "99999" entry at the end of scToC.
                length1 = sites.size();

        for( int j=0; j<( length1 ); j++ )  {
                    scFromC.addItem( sites.elementAt(j) );
                    scToC.addItem( sites.elementAt(j) );
        }

        // The sentinels widen the default range to every school: with sites A and B, scFromC holds
        // 00000, A, B and scToC holds A, B, 99999, with 99999 at index length1.
        scFromC.insertItemAt("00000",0);
        scToC.insertItemAt("99999",length1);

                // Both school combos are editable, so the user can type a code that is not in the
                // list and loadAll uses the typed text.
                scFromC.setEditable(true);
                scToC.setEditable(true);

                length2 = districts.size();

        for( int k=0; k<( length2 ); k++) {
                    districtC.addItem( districts.elementAt(k) );
        }

        // The grade combos are replaced with fresh boxes from manualReader and get a blank entry
        // at index 0, which is why loadAll subtracts 2 from the selected index.
        gradefromC = createCombo.getBox("coursegrades");
        gradefromC.insertItemAt("  ",0);
        gradetoC = createCombo.getBox("coursegrades");
        gradetoC.insertItemAt("  ",0);

                yearComboBox.setBackground( yellowColor);
                gradefromC.setEditable(true);
                gradetoC.setEditable(true);
                gradefromC.setBackground( yellowColor);
                gradetoC.setBackground( yellowColor);
                scFromC.setBackground( yellowColor);
                scToC.setBackground( yellowColor);
                districtC.setBackground( yellowColor);
                asofsetupT.setBackground( yellowColor);

                // declare labels (non scfs)

                PAMSLabel fromgrLabel  = new PAMSLabel("FROM:", "From this Grade Range", true, false);
                PAMSLabel fromscLabel  = new PAMSLabel("FROM:", "From this School Range", true, false);
                PAMSLabel togrLabel    = new PAMSLabel("TO:",   "To this Grade Range",   true, false);
                PAMSLabel toscLabel    = new PAMSLabel("TO:",   "To this School Range",  true, false);
                PAMSLabel yearLabel    = new PAMSLabel("SESSION:", "School Year", true, false);
                PAMSLabel gradeLabel   = new PAMSLabel("GRADE RANGE:     ", "Grade Range for Listing", true, false);
                PAMSLabel scLabel      = new PAMSLabel("SCHOOL RANGE:  ","School Range for Listing", true, false);
                PAMSLabel distLabel      = new PAMSLabel("DISTRICT: ","District for Listing", true, false);
                PAMSLabel asofLabel    = new PAMSLabel("AS OF DATE:   ", "Report as of a Date", true, false);

                // define year picker

                Integer YearInt     = new Integer(schoolYearS);
                // The picker lists eight two-year pairs around the current year; for a schoolYearS
                // of "1011", initialYear is "2011", and the loop builds "0506" through "1213"; a
                // non-numeric schoolYearS makes new Integer throw NumberFormatException.
                String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());

                Integer integer = YearInt;
                int getRange = Integer.parseInt(initialYear);

                int earlyYear = getRange - 5;
                int lateYear = getRange + 2;

                int nextYear = getRange + 1;
                Integer newNewInt = new Integer(nextYear);
                int nextNextYear = nextYear+1;
                newNewInt = new Integer(nextNextYear);
                Object Space = " ";

        yearComboBox.addItem(Space);
                newNewInt = new Integer(earlyYear - 1);
                String otherstring= newNewInt.toString();

        // Each entry joins the last two digits of the previous year and of i, with otherstring
        // starting at earlyYear - 1 so the first pair is complete.
        for( int i=earlyYear; i<lateYear+1; i++ )   {
                    YearInt     = new Integer(i);
                    String intString= YearInt.toString();
                    yearComboBox.addItem(otherstring.substring(otherstring.length()-2,otherstring.length())+
                    intString.substring(intString.length()-2,intString.length()));
                    otherstring = intString;
        }

        // setSelectedItem runs before the year listener is attached, so it does not trigger a
        // reload of the school lists.
        yearComboBox.setSelectedItem(schoolYearS);

                yearComboBox.setPreferredSize(new Dimension(90, 19));
            gradefromC.setPreferredSize(new Dimension(90, 19));
                gradetoC.setPreferredSize(new Dimension(90, 19));
                scFromC.setPreferredSize(new Dimension(90, 19));
            scToC.setPreferredSize(new Dimension(90, 19));
            districtC.setPreferredSize(new Dimension(90, 19));
                asofsetupT.setPreferredSize(new Dimension(90, 19));

        // These indexes require at least 15 items in each grade combo, including the inserted
        // blank; fewer makes setSelectedIndex throw IllegalArgumentException.
        gradefromC.setSelectedIndex(1);
        gradetoC.setSelectedIndex(14);
        scFromC.setSelectedIndex(0);
        scToC.setSelectedIndex( length1 );
        districtC.setSelectedIndex( 0 );

                // define indexes for reseting on close.

                schoolYearIndex = yearComboBox.getSelectedIndex();
        fromGradeIndex  = 0;
        toGradeIndex    = 14;

                // add action listeners to year

        yearComboBox.addActionListener( new ActionListener()  {

            // Changing the year updates schoolYearS, which loadAll and the UPDATE both filter on,
            // then empties and refills the school combos with the same sentinels as at start-up.
            public void actionPerformed( ActionEvent ae)  {

                schoolYearS = yearComboBox.getSelectedItem().toString().trim();
                scFromC.removeAllItems();
                scToC.removeAllItems();
                schoolYearS = yearComboBox.getSelectedItem().toString().trim();

        fillSites();
                length1 = sites.size();

        for( int j=0; j<( length1 ); j++ )  {
                    scFromC.addItem( sites.elementAt(j) );
                    scToC.addItem( sites.elementAt(j) );
        }

        scFromC.insertItemAt("00000",0);
        scToC.insertItemAt("99999",length1);

        }  });

                // add action listeners to district

        districtC.addActionListener( new ActionListener()  {

            // The district listener rebuilds the school lists because fillSites reads districtC
            // when schoolDistrictS is "900"; it was attached after the districts were added, so
            // the initial additions do not fire it.
            public void actionPerformed( ActionEvent ae)  {

                scFromC.removeAllItems();
                scToC.removeAllItems();

                schoolYearS = yearComboBox.getSelectedItem().toString().trim();

        fillSites();
                length1 = sites.size();

        for( int j=0; j<( length1 ); j++ )  {
                    scFromC.addItem( sites.elementAt(j) );
                    scToC.addItem( sites.elementAt(j) );
        }

        scFromC.insertItemAt("00000",0);
        scToC.insertItemAt("99999",length1);

        }  });

                // add individual components to panels

                aPanel.add(yearLabel);
                aPanel.add(yearComboBox);
                aPanel.add(distLabel);
                aPanel.add(districtC);

                bPanel.add(gradeLabel);
                bPanel.add(fromgrLabel);
                bPanel.add(gradefromC);
                bPanel.add(togrLabel);
                bPanel.add(gradetoC);

                cPanel.add(scLabel);
                cPanel.add(fromscLabel);
            cPanel.add(scFromC);
            cPanel.add(toscLabel);
            cPanel.add(scToC);

                ePanel.add(asofLabel);
                ePanel.add(asofsetupT);

                // dPanel stays empty and serves as a blank fourth row of the five-row grid.
                JPanel midPanel = new JPanel( new GridLayout (5, 1) );
                // This local southPanel belongs to the setup dialog and hides the field of the
                // same name used for the main button bar.
                JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
                southPanel.setBackground( panelbg );

                // add panels to midPanel

                midPanel.add(aPanel);
                midPanel.add(bPanel);
                midPanel.add(cPanel);
                midPanel.add(dPanel);
                midPanel.add(ePanel);
                tempCon.add( midPanel, BorderLayout.CENTER );

        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground( panelbg );
        blankLabel.setForeground( panelbg );

        PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
        PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

        southPanel.add( okButton );
        southPanel.add( blankLabel );
        southPanel.add( cancelButton );

                tempCon.add( southPanel, BorderLayout.SOUTH );
                tempCon.setBackground( panelbg );

                setupDial.setBounds(400,190,390,260);

                // The dialog is non-modal, so show returns at once and the button listeners below
                // are attached while it is already on screen.
                setupDial.show();

                okButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                // OK copies the date into AsofS and into the header field asofT, then rebuilds the
                // table; loadAll itself reads asofsetupT directly.
                AsofS = asofsetupT.getText();
                asofT.setText( AsofS );

                try {
                        asofDate = (asofsetupT.getText()).trim();
                }
                catch (NullPointerException npe) {
                        asofDate = AsofS.toString().trim();
                }

                // By now justStarted is false, so this call runs loadAll and replaces the table
                // instead of building the blank one.
                UpdateMemberTable();
                toFront();
                setupDial.dispose();
                }  });

        // add action listener for asof text box

        asofsetupT.addMouseListener( new MouseAdapter() {
            // A mouse press opens the date picker through showDate, which writes the chosen date
            // back into asofsetupT.
            public void mousePressed(MouseEvent e) {

                showDate( asofsetupT);

                }  });

                // Cancel closes the dialog and puts the combos back to the saved indexes; an empty
                // combo throwing NullPointerException is ignored.
                cancelButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                setupDial.dispose();

                // reset values back to initial setups...

                try  {

                          yearComboBox.setSelectedIndex( schoolYearIndex );
                          gradefromC.setSelectedIndex( fromGradeIndex );
                          gradetoC.setSelectedIndex( toGradeIndex );
                          scFromC.setSelectedIndex( 0 );
                      scToC.setSelectedIndex( length1 );
                      districtC.setSelectedIndex( 0 );
                          asofsetupT.setText( AsofS );
                }
                catch( NullPointerException npe )  { }

            }  });
    }

    /**
     * Builds the address-change dialog once; memberTableListens calls this only on the first click
     * and afterwards just re-shows the dialog, so the text fields keep the last values typed.
     */
    private void changePhysicalAddress() {

                Container tempCon2 = changeAddressDial.getContentPane();

                tempCon2.setBackground( panelbg );
                tempCon2.setLayout( new BorderLayout() );

                changeAddressDial.setBackground( panelbg );
                // canUpdate starts false and becomes true only when all four fields are non-empty
                // after trimming.
                canUpdate = false;

                JPanel aPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel bPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel cPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel dPanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );
                JPanel ePanel = new JPanel( new FlowLayout( FlowLayout.LEFT) );

                aPanel.setBackground( panelbg );
                bPanel.setBackground( panelbg );
                cPanel.setBackground( panelbg );
                dPanel.setBackground( panelbg );
                ePanel.setBackground( panelbg );

                streetT    = new JTextField();
                cityT      =  new JTextField();
                zipT       = new JTextField();

                // add items to the State combobox

                stateC.addItem("LA");
                stateC.addItem("MS");
                stateC.addItem("AR");
                stateC.addItem("TX");
                // The blank entry at index 0 lets a state be left unset, which the OK handler
                // rejects; the default selection is index 1, the first state.
                stateC.insertItemAt(" ",0);

                // declare labels (non scfs)

                PAMSLabel streetLabel   = new PAMSLabel("STREET:", "Physical Street Address of Student", true, false);
                PAMSLabel cityLabel     = new PAMSLabel("CITY:       ", "Physical City of Student", true, false);
                PAMSLabel zipLabel    = new PAMSLabel("ZIP:         ","Physical Postal Code of Student", true, false);
                PAMSLabel stateLabel   = new PAMSLabel("STATE:    ", "Physical State of Student", true, false);

                streetT.setPreferredSize(new Dimension(200, 19));
                cityT.setPreferredSize(new Dimension(150 , 19));
                zipT.setPreferredSize(new Dimension(90, 19));
                stateC.setPreferredSize(new Dimension(90, 19));

                stateC.setSelectedIndex(1);

                aPanel.add(streetLabel);
                aPanel.add(streetT);

                bPanel.add(cityLabel);
                bPanel.add(cityT);

                cPanel.add(stateLabel);
                cPanel.add(stateC);

                dPanel.add(zipLabel);
                dPanel.add(zipT);

                JPanel midPanel = new JPanel( new GridLayout (4, 1) );
                JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
                southPanel.setBackground( panelbg );

                // add panels to midPanel

                midPanel.add(aPanel);
                midPanel.add(bPanel);
                midPanel.add(cPanel);
                midPanel.add(dPanel);

                tempCon2.add( midPanel, BorderLayout.CENTER );

        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground( panelbg );
        blankLabel.setForeground( panelbg );

        PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
        PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

        southPanel.add( okButton );
        southPanel.add( blankLabel );
        southPanel.add( cancelButton );

                tempCon2.add( southPanel, BorderLayout.SOUTH );
                tempCon2.setBackground( panelbg );

                // Like the setup dialog this one is non-modal, so show returns before the OK and
                // cancel listeners are attached.
                changeAddressDial.setBounds(200,120,390,260);

                changeAddressDial.show();

                // OK reads and trims the four fields, checks none is empty, runs the UPDATE, then
                // writes the new values into the table row that was clicked.
                okButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                        toFront();
                        changeAddressDial.dispose();

                        newStreet    = streetT.getText();
                        newCity      =  cityT.getText();
                        newState     = (stateC.getSelectedItem()).toString().trim();
                        newZip       = zipT.getText();

                        // strip left , right leading spaces from values

                        newStreet = newStreet.trim();
                        newCity = newCity.trim();
                        newState = newState.trim();
                        newZip = newZip.trim();

                        // The district in the WHERE clause comes from the setup dialog's district
                        // combo, not from the Dist column of the clicked row.
                        String district = (String) districtC.getSelectedItem();

                        // make sure there are values in each of the fields

                        if( (!newStreet.equals("")) && (!newCity.equals("")) && (!newState.equals("")) && (!newZip.equals("")) )  {
                            // Only this branch lets the UPDATE below run; an empty field shows an
                            // alert instead.
                            canUpdate = true;
                        }

                        else  {
                            JOptionPane.showMessageDialog( stAudit911Address.this, "One Or More Fields Not Filled In", "Alert", JOptionPane.INFORMATION_MESSAGE );
                            canUpdate = false;
                        }

                        // make queries and go to work...

                        if( canUpdate )  {

                            // The row is matched on district, student id and school year; single
                            // quotes in the typed values are doubled so they stay inside the SQL
                            // literals.
                            UpdateS = "UPDATE stu0001 set staddress1911 = '"+newStreet.replace("'", "''")+"', stcity911 = '"+newCity.replace("'", "''")+"', ststate911 = '"+newState.replace("'", "''")+"', stzip911 = '"+newZip.replace("'", "''")+"' WHERE stdistrict = '"+(district == null ? null : district.replace("'", "''"))+"' and stsidno = '"+StudentID.replace("'", "''")+"' and styear = '"+schoolYearS.replace("'", "''")+"'";

                            try {

                                // Update shows a denial message when Permit is not "RW" and
                                // returns without reporting success or failure.
                                Update( UpdateS );

                            }
                            catch (Exception exc) {}
                        }

                        changeAddressDial.dispose();
                        // Columns 9 to 12 are Physical Address, City, ST and Zip; schoolRow is the
                        // view row stored when the row was pressed.
                        memberTable.setValueAt(newStreet, schoolRow, 9);
                        memberTable.setValueAt(newCity, schoolRow, 10);
                        memberTable.setValueAt(newState, schoolRow, 11);
                        memberTable.setValueAt(newZip, schoolRow, 12);
                        memberTable.repaint();
                }  });

                // add a cancel button listener

                cancelButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                changeAddressDial.dispose();

                 }  });
    }

    /**
    * Adds the header cursor handler to a table
        */

    private void changeCursor1( JTable tempTable ) {

                // The motion handler switches the cursor based on the column under the pointer;
                // see MouseMotionHandler.
                tempTable.addMouseMotionListener(new MouseMotionHandler() );
    }

    /**
    * Opens the address change dialog when a student row is clicked
        */

    private void memberTableListens( JTable tempTable ) {

               tempTable.addMouseListener( new MouseAdapter()    {
                   public void mousePressed(  MouseEvent me )  {
                          // Each press reloads StudentID and studentName from columns 3 and 2 of
                          // the selected row, which changePhysicalAddress's OK handler then uses.
                          loading = 0;
                          int selectedCol = 0;
                          int gradeCol = 0;
                          StudentID = "";
                          schoolRow = 0;
                          gradeCol = memberTable.getSelectedColumn();
                          schoolRow = memberTable.getSelectedRow();

                          // getSlotM turns values of one character or less into "", so a blank
                          // cell gives an empty id.
                          StudentID = getSlotM(memberTable,schoolRow, 3);
                          studentName = getSlotM(memberTable,schoolRow, 2);
                          studentName = studentName.trim();

                          if( !studentName.equals("TOTAL:") )  {
                              // changeShownOnce ensures the dialog's contents and listeners are
                              // built only once; later presses only retitle and re-show it.
                              if( !changeShownOnce )  {
                                  changePhysicalAddress();
                              changeAddressDial.setTitle("Change Physical/911 Address For: "+studentName);
                                  changeShownOnce = true;
                              }
                              else  {
                                  changeAddressDial.setTitle("Change Physical/911 Address For: "+studentName);
                                  changeAddressDial.show();
                              }
                           }
                      }
                  }   );
    }

    /**
    * Returns a string from a db field
        */

    private String getValue(String Field) {
               // Reads a column of the current CentralQuery row as trimmed text; a SQL NULL makes
               // trim throw NullPointerException, and both that and an SQLException yield "".
               String temp = "";

         try {  try { temp = (CentralQuery.getString(Field)).trim(); }
                    catch(NullPointerException npe)  { temp = ""; }
                 }
                 catch(SQLException sqle)  {  }

         return temp;
    }

    /**
    * Returns a string from a db Field for centralQuery2
        */

    private String getValue2(String Field) {
               // Same as getValue but for CentralQuery2, which CQuery fills.
               String temp = "";
               try {  try { temp = (CentralQuery2.getString(Field)).trim(); }
                    catch(NullPointerException npe)  { temp = ""; }
                 }
                 catch(SQLException sqle)  {  }
         return temp;
    }

    /**
    * Returns a string from a db field for centralQuery3
        */

    private String getValue3(String Field) {
         // Same as getValue but for CentralQuery3, which DQuery fills.
         String temp = "";
         try {  try { temp = (CentralQuery3.getString(Field)).trim(); }
                    catch(NullPointerException npe)  { temp = ""; }
                 }
                 catch(SQLException sqle)  {  }
         return temp;
    }

    /**
    * Returns a string from a db field for centralQuery4
        */

    private String getValue4(String Field) {
         // Same as getValue but for CentralQuery4, which EQuery fills.
         String temp = "";
         try {  try { temp = (CentralQuery4.getString(Field)).trim(); }
                    catch(NullPointerException npe)  { temp = ""; }
                 }
                 catch(SQLException sqle)  {  }
         return temp;
    }

    /**
    * build panel layout that is on top of table
        */

    private void buildLayout()  {

                // create labels and defaults

                PAMSLabel yearLabel = new PAMSLabel("SESSION: ","The school year",true,false);
                // Adds the session and as-of labels above the table; it runs after every SetTable
                // because UpdateMemberTable empties jPanel1 before rebuilding.
                JTextField yearT = new JTextField();
        yearT.setBackground( panelbg );
                yearT.setFont(new Font( "Times",Font.PLAIN,12 ));
        yearT.setForeground( yellowColor );
        yearT.setBorder(null);

                yearT.setEditable( false );

                PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ","List as of this Date",true,false);

                // asofT is replaced by a new field on each rebuild, so the setup OK handler always
                // writes into the field currently on screen.
                String asOfS = asofT.getText().trim();

                asofT = new JTextField( asOfS );
                asofT.setEditable( false );
                asofT.setBackground( yellowColor );

                // The header date is read-only; a press only tells the user to change it through
                // the setup dialog.
                asofT.addMouseListener( new MouseAdapter() {
                public void mousePressed(MouseEvent me) {

                JOptionPane.showMessageDialog( stAudit911Address.this, "Change Date through Setup Button", "Alert", JOptionPane.INFORMATION_MESSAGE );

                }} );

                // set label and text positionings

                yearLabel.setBounds(10,10,60,19);
                // The fixed positions keep these labels in the top 70 pixels, above the table that
                // SetTable places at y = 70.
                yearT.setBounds(70,10,100,19);
                AsOfDate.setBounds(250,10,70,19);
                asofT.setBounds(320,10,100,19);

                //populate the fields

                asofT.setText( AsofS );
                yearT.setText( schoolYearS );

        // add components to panel

        jPanel1.setBackground( panelbg );
                // These components are added to jPanel1 alongside TableScroll.
                jPanel1.add(yearLabel);
                jPanel1.add(yearT);
                jPanel1.add(AsOfDate);
                jPanel1.add(asofT);
        jPanel1.repaint();

        return;
    }

    /**
     * Runs one SQL write through dlink after the permission check; SQL errors are caught here and
     * not passed to the caller.
     */
    private void Update(String UpdateS) {

                try {

                        // Only Permit "RW" may write, so a user whose secadd permission is
                        // anything else sees a denial message and nothing is executed.
                        if( !Permit.equals("RW") )  {
                            JOptionPane.showMessageDialog( this, "Permission Denied. Please See Administrator.", "PERMISSION CHECK", JOptionPane.ERROR_MESSAGE);
                            return;
                        }

                        dlink.executeUpdate( UpdateS, false );
                }
                catch ( SQLException e ) {
                        String message3;
                        for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
                        message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
                        }
                }
                return;
    }

    //table headers
    public void createTableHeaders() {
       // Splits HeadersArrayS on commas into the headers Vector; it runs once, on the first
       // SetTable, because calling it again would append a second set of names.
       StringTokenizer str = new StringTokenizer( HeadersArrayS, "," );
       int len = str.countTokens();
       String s;
       for ( int ii=0; ii<len; ii++ ) {
               s = str.nextToken();
               if ( MiscFunctions.isEmptyOrNull(s) ) s = "";
               else s = s.trim();
               headers.addElement(s);
       }
    }

   // builds the member table and its scroll pane
    void  SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {

        // The first call builds a model with one row of empty strings so the frame shows column
        // headers before any query has run.
        if ( justStarted ) {
                 justStarted = false;
     createTableHeaders();
                 int numCols = headers.size();
                 // The blank row has one empty cell per header, so the model's column count
                 // matches headers.
                 Vector dummyv = new Vector(1,1);
                 int maxcols = numCols - 1;
                 for ( int ii=0; ii<numCols; ii++ ) {
                        dummyv.addElement("");
                 }
                 Vector temprows = new Vector(1,1);
                 temprows.addElement(dummyv);
        Object[][] obj = VOV2MDObjectArray.fixVector(temprows, temprows.size(), headers.size());
                 model = new defTableModel(obj,headers);
                 sorter = new TableSorter(model);
         memberTable = new JTable(sorter);
                 memberTableListens( memberTable );
                 changeCursor1( memberTable );
      }
      else {
         // Later calls build the model from rows, which already ends with the TOTAL row, so the
         // table always has at least one row for getColumnClass to inspect.
         Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
                 model = new defTableModel(obj,headers);                //insert row collection here
         sorter = new TableSorter(model);

         // A new JTable is created on every rebuild, so the row listener and cursor handler are
         // attached to each new instance.
         memberTable = new JTable(sorter);
                 // Header clicks to sort are wired only for loaded tables, not for the initial
                 // blank one.
                 sorter.addMouseListenerToHeaderInTable(memberTable);
                 memberTable.setSelectionBackground( lightBlueColor );
                 memberTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
                 memberTableListens( memberTable );
                 changeCursor1( memberTable );
      }
      // Both scrollbars are always shown, and auto-resize is turned off below, so the fixed column
      // widths from setMemberColumns hold and the table scrolls horizontally instead of squeezing.
      TableScroll = new JScrollPane(memberTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      // The bounds matter because jPanel1 has no layout manager.
      TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      memberTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
         memberTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     memberTable.setFont(new Font( "Times",Font.PLAIN,10 ));
         setMemberColumns(memberTable);

      // A double click on a header scrolls back to the first row.
      memberTable.getTableHeader().addMouseListener( new MouseAdapter()  {
             public void mousePressed( MouseEvent me )  {
          if (me.getClickCount() > 1) {
            TableScroll.getVerticalScrollBar().setValue(0);
            scrollRowToTop(0);
        }
             }
      });

      jPanel1.add(TableScroll);
    }

     //change the column colors, width, etc and also set editable cells.
      public void setMemberColumns( final JTable tempTable ) {
                // Sets widths, a non-editing cell editor, a tooltip from datatab and a background
                // colour per column; yellow marks district, school and phone, light blue the name,
                // grade and mailing columns, and light green the student id and physical columns.
                TableColumn column = null;
        tempTable.setRowHeight( 17 );

        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled( false );
        tempTable.setRowSelectionAllowed( true );

        // The loop covers HeadersArray.length columns, so HeadersArray and HeadersArrayS must list
        // the same 14 names or getColumn throws.
        int lastSize = HeadersArray.length;

                // set heaader proportions
        int thin   = 28,
        small  = 43,
        normal = 60,
        wide   = 65,
        extrawide = 120;

        // Each column gets its own renderer so its background and tooltip do not affect other
        // columns.
        for( int i= 0; i < lastSize; i++ )  {
                    column = tempTable.getColumnModel().getColumn( i );

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    switch( i )  {

                    case 0:     // dist

                        column.setPreferredWidth(thin);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                // assignToolTip runs one datatab query per call, so every table
                                // rebuild issues about fifteen such queries.
                                renderer.setToolTipText(assignToolTip("stdistrict"));
                                renderer.setBackground( yellowColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 1:     // sch

                        column.setPreferredWidth(thin);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stschool"));
                                renderer.setBackground( yellowColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 2:     // nm

                        column.setPreferredWidth(extrawide - 10);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stlname")+", "+assignToolTip("stfname"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 3:     // stid

                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        column.setPreferredWidth(normal - 10);
                                renderer.setBackground( lightGreenColor );
                                renderer.setToolTipText(assignToolTip("stsidno"));
                                column.setCellRenderer(renderer);

                        break;

                    case 4:     // gr

                        column.setPreferredWidth(thin - 1);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stgrade"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);
                        break;

                    case 5:     // stAddress1

                        // Widths are offsets from the shared base sizes; the address columns get
                        // 65 + 31 = 96 pixels.
                        column.setPreferredWidth(wide + 31);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("staddress1"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 6:     // stcity

                        column.setPreferredWidth(normal + 10);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stcity"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 7:     // state

                        column.setPreferredWidth(thin - 7);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("ststate"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 8:     // zip

                        column.setPreferredWidth(normal - 20);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stzip"));
                                renderer.setBackground( lightBlueColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 9:     // stAddress1911

                        column.setPreferredWidth(wide + 31);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("staddress1911"));
                                renderer.setBackground( lightGreenColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 10:    // city911

                        column.setPreferredWidth(normal + 10);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stcity911"));
                                renderer.setBackground( lightGreenColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 11:    // state911

                        column.setPreferredWidth(thin - 7);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("ststate911"));
                                renderer.setBackground( lightGreenColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 12:    // zip911

                        column.setPreferredWidth(normal - 20);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stzip911"));
                                renderer.setBackground( lightGreenColor );
                                column.setCellRenderer(renderer);

                        break;

                    case 13:    // home phone

                        column.setPreferredWidth(normal + 15);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                // The phone tooltip joins the descriptions of the two source
                                // columns, sthphone and sthphone1, that loadAll combines into this
                                // cell.
                                renderer.setToolTipText( assignToolTip("sthphone")+"-"+assignToolTip("sthphone1") );
                                renderer.setBackground( yellowColor );
                                column.setCellRenderer(renderer);

                        break;

                    default:

                        break;
                    }
        }

    } //end setMemberColumns

    private void SaveCell( int row, int col ) {
    }

    /** Gets local time returns as string
    */
    private  String getLTime() {
                // Formats the current local time as " hh:mm " with the 12-hour clock.
                String reptime = null;
                SimpleDateFormat timeform = new SimpleDateFormat();
                String timeformat = " hh:mm ";
                String currtime = null;
                GregorianCalendar realDate = new GregorianCalendar();
                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());

                return currtime;
    }

    /** Gets local date returns as string
    */
    private  String getLDate() {
                // Formats today as MM/dd/yyyy; AsofS is initialised from this, and convertDate
                // depends on this layout.
                String repdate = null;
                SimpleDateFormat dateform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                String currdate = null;
                GregorianCalendar realDate = new GregorianCalendar();
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());

                return currdate;
    }

    /**
     * Lets the user pick a date for the given field, starting from its current text, and writes
     * the picked date back as text.
     */
    public void showDate( JTextField datetxt ) {

                String curDateStr = datetxt.getText();

                // Six digits without separators are read as MMddyy, so "031511" becomes "03/15/11"
                // before the picker opens.
                if( curDateStr.length()==6 )  {
                        String month = curDateStr.substring(0,2);
                        String day   = curDateStr.substring(2,4);
                        String year  = curDateStr.substring(4,6);
                        curDateStr   = month+"/"+day+"/"+year;
                }

                else if( curDateStr.length()==8 && curDateStr.indexOf("/") < 0)   {
                        // Eight characters without a slash are read as MMddyyyy, so "03152011"
                        // becomes "03/15/2011".
                        String month = curDateStr.substring(0,2);
                        String day   = curDateStr.substring(2,4);
                        String year  = curDateStr.substring(4,8);
                        curDateStr   = month+"/"+day+"/"+year;
                }

        if ( curDateStr != null ) curDateStr = curDateStr.trim();

        // GetADate supplies the chosen date as UsersInputDate; a null result becomes "" before
        // formatting.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if ( newDateStr == null ) newDateStr = "";
        FormatDate fd = new FormatDate( newDateStr );

        String formDateStr  = fd.returnFormattedDate;
        String finDateStr   = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );

                dateCheck = false;
                if( dateCheck )   {

                        int setMonth = Integer.parseInt( finDateStr.substring( 0,2 ) );
                        int setDay = Integer.parseInt( finDateStr.substring( 3,5 ) );
                        int setYear = Integer.parseInt( finDateStr.substring( 6,10 ) );

                        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

                        int day = today.get(Calendar.DAY_OF_WEEK);

                        if ((day == 7) || (day == 1))    {

                          JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                          return;
                        }

                        datetxt.setText( finDateStr );
                }
                else  datetxt.setText( finDateStr );
    }

    /** Sets up button panel at bottom.
    */
    public void setButtonPanel() {
        // Builds the main button bar into the southPanel field; the constructors call this before
        // createScreen adds southPanel to the frame.
        int mark = 0;
        Color popupColor = yellowColor;

        JPanel space1Panel = new JPanel( );
        JPanel space2Panel = new JPanel( );
        JPanel buttonPanel = new JPanel( new GridLayout(1, 7, 10, 10) );

        space1Panel.setBackground( popupColor );
        buttonPanel.setBackground( popupColor );
        space2Panel.setBackground( popupColor );

        // The coloured spacer panels above and below pad the button grid inside southPanel's
        // BorderLayout.
        southPanel.add(space1Panel, BorderLayout.NORTH );
        southPanel.add(space2Panel, BorderLayout.SOUTH );
        southPanel.add(buttonPanel, BorderLayout.CENTER );

        new JLabel();

        new JLabel();

        // buttons, container and listeners

        PAMSButton SetupB    = new PAMSButton("SETUP", "Setup the Constraints");
        PAMSButton helpB     = new PAMSButton("HELP", "Review Help From Online Manual");
        PAMSButton termsB    = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
        PAMSButton PrintB    = new PAMSButton("PRT 911 Audit", "Print Report");
        PAMSButton RptB      = new PAMSButton("911Adrs Rpt", "Reports Student Addresses and Prints");
        PAMSButton QuitB     = new PAMSButton("QUIT", "Quit this program  Ctrl-Q");

        PrintB.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    // The print window receives the live memberTable, so it prints the rows
                    // currently loaded, including any edited physical-address cells.
                    new stuPrint911Audit(master, AsofS, schoolYearS, memberTable, aVector );

                }  });

        RptB.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    new st911Rpt(master);

                }  });

        SetupB.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    // The setup dialog built by showSetup is only re-shown, keeping its previous
                    // selections and listeners.
                    setupDial.show();

                }  });

        termsB.addActionListener(new ActionListener()  {

           public void actionPerformed( ActionEvent ae )  {

              try  {

                 // The wait cursor covers the time miscDoTerms takes to build; the catch restores
                 // the default cursor if that fails.
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
                 miscDoTerms dispTerms = new miscDoTerms(  );
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

              }
              catch (Exception termsEx)  {

                 System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " +termsEx);
                 System.out.println("Unable to run program 'miscDoTerms'");
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

              }

        }  });

        QuitB.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                // Quit disposes the frame and then the setup dialog; a NullPointerException from
                // the latter is ignored.
                removeAll();
                dispose();
                try {
                    setupDial.dispose();
                }
                catch (NullPointerException npe) { }

                }  });

        helpB.addActionListener(  new ActionListener()  {
            public void actionPerformed(  ActionEvent e )   {
                doHelpDialog();
            }
        }  );

        // Six buttons go into a grid declared with seven columns.
        buttonPanel.add(SetupB);
        buttonPanel.add(RptB);
        buttonPanel.add(PrintB);
        buttonPanel.add(QuitB);
        buttonPanel.add(helpB);
        buttonPanel.add(termsB);
    }

	/**
	* Displays the help dialog box and provides help informatioin.
	*/

    private void doHelpDialog() {

        // The help screen is identified by the key "helpstaudit911address".
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        ApplicationHelpScreen newHelp = new ApplicationHelpScreen("helpstaudit911address");
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }

    public JDialog doTerms( )   {

        // Reads the file named "terms" from the working directory into a read-only text pane and
        // returns the dialog without showing it, or returns null after an error message.
        FileReader fr = null;
        BufferedReader br = null;

        SimpleAttributeSet style = new SimpleAttributeSet();

        // fm is a static field that is not assigned anywhere in this class, so the dialog's owner
        // is null here.
        JDialog jd = new JDialog( fm, "Terms of Use", false );

        Container jp = jd.getContentPane();

        jp.setLayout( new BorderLayout(5,5) );

        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();

        jp.add( jtp );

        jtp.setEditable( false );

        jtp.setBorder( new BevelBorder( BevelBorder.LOWERED ) );

        try  {

            fr = new FileReader("terms");

        }
        catch( FileNotFoundException e )  {

            JOptionPane opt = new JOptionPane( "Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE );
            JDialog msg = opt.createDialog( pane, "Error" );

            msg.show();

            return null;
        }

        br = new BufferedReader( fr );

        StyleConstants.setFontSize( style, 12 );
        StyleConstants.setForeground( style, Color.black );

        try  {

            String line;

            // Each line is appended at the end of the document with a newline and the 12-point
            // black style.
            while( (line = br.readLine() ) != null )  {

                doc.insertString( doc.getLength(), line + "\n", style );
            }

        }
        catch( BadLocationException be )  { }
        catch( IOException e )  {

            JOptionPane opt = new JOptionPane( "Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE );
            JDialog msg = opt.createDialog( pane, "Error" );

            msg.show();

            return null;
        }

        JScrollPane jsp = new JScrollPane( jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                  JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );

        // Wrapping jtp in the scroll pane moves it out of jp, because a Swing component has only
        // one parent, so jp ends up with the scroll pane in the centre.
        jp.add( jsp, BorderLayout.CENTER );

        JPanel bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
        PAMSButton butt1 = new PAMSButton( "    CLOSE    ", "Close Terms Window" );

        bp.add( butt1 );

        butt1.addActionListener( new ActionListener()  {
            public void actionPerformed( ActionEvent e )  {
                butt1_actionPerformed( e );
        } }  );

        jp.add( bp, BorderLayout.SOUTH );
        jd.setLocation( 70, 70 );
        jd.setSize( 640,480 );

        return jd;

    }     //  End doTerms

    void butt1_actionPerformed( ActionEvent e )  {

        // Closes TermDialog and returns keyboard focus to this frame.
        TermDialog.dispose();
        requestFocus();

    }

    /**
    * Returns a string from a slot in the current cursor row
        */

    private String getSlotM( JTable table, int row , int col ) {

                // Returns a cell as text; null cells and values of one character or less become
                // "", so " " in the TOTAL row and any single-character value both read as empty.
                String slotValue = "";

                try {
                        slotValue = table.getValueAt(row, col).toString();
                        if (slotValue.length() > 1) slotValue = slotValue.trim();
                        else slotValue = "";
                }
                catch (NullPointerException npe) { slotValue = ""; }

                return slotValue;

    }

    private String convertDate( String aDate ) {

                // Rearranges MM/dd/yyyy into yyyy-MM-dd by fixed positions, for example
                // "03/15/2011" becomes "2011-03-15"; it does not validate the input.
                String anotherDate = aDate;
                String firstPart = "", secondPart = "", thirdPart = "";

                firstPart = anotherDate.substring( 6 );
                secondPart = anotherDate.substring( 0,2 );
                thirdPart = anotherDate.substring( 3,5 );
                anotherDate = firstPart+"-"+secondPart+"-"+thirdPart;

                return anotherDate;
    }

    /**
    * Returns a string made up of a int count of another string
        */

    private String CopyChar(String valueS, int countCopies) {
           // Each pass doubles the whole string, so countCopies of 2 turns "ab" into "abababab".
           for (int i=0; i<countCopies; i++) valueS = valueS + valueS;
           return valueS;
    }

    /**
    * Returns a string cut to a specified length with trailing spaces
        */

    private String CutLineR(String valueS, int cut) {

                // Trims, pads with trailing spaces up to cut, then clips: ("abc", 5) gives "abc  "
                // and ("abcdef", 4) gives "abcd".
                valueS = valueS.trim();
                int length = valueS.length();

                        for( int i=0; i<( cut - length ); i++ )  valueS = valueS + " ";

                if (valueS.length() > cut) {
                    valueS = valueS.substring(0,cut);
                }          // Max length clipped
                return valueS;
    }

    /**
    * Returns a string cut to a specified length with leading spaces
        */

    private String CutLineL(String valueS, int cut) {

                // Right-aligns by adding leading spaces: ("abc", 5) gives "  abc"; longer text is
                // clipped from the end.
                valueS = valueS.trim();
                int length = valueS.length();

                        for( int i=0; i<(cut - length); i++ )  valueS = " " + valueS;

                if (valueS.length() > cut) {
                    valueS = valueS.substring(0,cut);
                }         // Max length clipped
                return valueS;
    }

    /**
    * Fills in zeros
        */

    private String addZeros(String valueS, int count) {

                // Left-pads with zeros to count characters, for example ("42", 5) gives "00042";
                // longer values keep only their first count characters, and null gives a single
                // space.
                if( valueS == null )   return( " " );

                valueS = valueS.trim();
                int length = valueS.length();

                for( int i=0;i<( count - length );i++ )  valueS = "0"+valueS;

                if( valueS.length() > count )   {
                      valueS = valueS.substring(0,count);
                }
                return valueS;
    }

    /**
    * Returns a string cut to a specified length and cetered
        */

    private String CutLineC(String valueS, int cut) {

                // The loop steps by two and adds a space on each side per pass, so ("ab", 6) gives
                // "  ab  ", while ("ab", 5) grows to six characters and is clipped to "  ab ".
                valueS = valueS.trim();
                int length = valueS.length();

                for( int i=0; i<( cut - length); i++, i++ ) {
                    valueS = " " + valueS +" ";
                }         // Centered

                if (valueS.length() > cut) {
                    valueS = valueS.substring(0,cut);
                }          // Max length clipped
                return valueS;
    }

    /**
    * Sets title for program
        */

    public void setTitlePanel()  {

                // Builds the title bar: the red program title on the left, an empty label beside
                // it, and a date and time column on the right.
                titlePanel = new JPanel( new BorderLayout() );

                PAMSLabel titleLabelL1 = new PAMSLabel(title,20,"",false, false, Color.red, panelbg );
                titleLabelL = new PAMSLabel("",12,"",false, false, yellowColor, panelbg );

                JPanel dateTimePanel = new JPanel( new java.awt.GridLayout(2,1) );
                JPanel TitlePanel = new JPanel( new GridLayout(1,2) );
                TitlePanel.setBackground( panelbg );
                TitlePanel.add(titleLabelL1);
                TitlePanel.add(titleLabelL);

                DateLabelL = new PAMSLabel("","",false,false);
                TimeLabelL = new PAMSLabel("","",false,false);
                // DavTimer is given the date and time labels to refresh; it is started at the end
                // of this method, once the labels are in place.
                Timer = new DavTimer(DateLabelL,TimeLabelL);

                dateTimePanel.add(DateLabelL);
                JPanel doublePanel = new JPanel( new java.awt.FlowLayout(FlowLayout.LEFT) );
                doublePanel.setBackground( panelbg );
                doublePanel.add(TimeLabelL);
                dateTimePanel.add(doublePanel);

                titlePanel.setBackground( panelbg );
                dateTimePanel.setBackground( panelbg );
                titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                titlePanel.add(TitlePanel, BorderLayout.CENTER);
                titlePanel.add(dateTimePanel, BorderLayout.EAST);
                Timer.start();
    }

   // THE QUERY STRING IS PASSED TO dlink.
   // THE RETURNED RESULTSET IS ASSIGNED TO CentralQuery.

    void Query(String Query)   {
        // Stores the result in CentralQuery, which getValue and the loops in loadAll, fillSites
        // and fillDistricts read; on failure the field keeps its previous value and the whole
        // exception chain is printed.
        try {  CentralQuery = dlink.executeQuery( Query, false );

        } catch(SQLException e) {
               SQLException ex = e;
               ex.printStackTrace();

           String message3;
           while (ex != null) {
             message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
         ex = ex.getNextException();
         System.out.println(message3);
           }
         return;
        }
    }

    void CQuery(String Query)   {
        // Same as Query but fills CentralQuery2, read through getValue2.
        try {  CentralQuery2 = dlink.executeQuery( Query, false );
        } catch(SQLException e) {
               SQLException ex = e;
           String message3;
           while (ex != null) {
         message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
         ex = ex.getNextException();
         System.out.println(message3);
           }
         return;
        }
    }

    void EQuery(String Query)   {
        // Same as Query but fills CentralQuery4, read through getValue4.
        try {  CentralQuery4 = dlink.executeQuery( Query, false );
        } catch(SQLException e) {
               SQLException ex = e;
           String message3;
           while (ex != null) {
         message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
         ex = ex.getNextException();
         System.out.println(message3);
           }
         return;
        }
    }

    void DQuery(String Query)   {
        // Same as Query but fills CentralQuery3, read through getValue3.
        try {  CentralQuery3 = dlink.executeQuery( Query, false );
        } catch(SQLException e) {
               SQLException ex = e;
           String message3;
           while (ex != null) {
         message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
         ex = ex.getNextException();
         System.out.println(message3);
           }
         return;
        }
    }

    public String assignToolTip( String dtVarName ) {
       // Builds a tooltip as "desc1 desc2 - element" from the first datatab row for the given
       // element; missing parts are left out, and no matching row gives "".
       String tt = "";
       String dtQuery = null;
       // dtVarName is inserted without escaping; every call in this class passes a fixed column
       // name.
       dtQuery = "select element,desc1,desc2 from datatab where element = '"+dtVarName+"' limit 1";
       try {

          ResultSet dtrs = dlink.executeQuery( dtQuery, false );
          if ( dtrs.first() ) {
             int rows;
             dtrs.first();
             rows = dtrs.getRow();
             if ( rows != 0 ) {
                if ( dtrs.getString("desc1") != null ) tt=dtrs.getString("desc1").trim();
                if ( dtrs.getString("desc2") != null ) tt=tt+" "+dtrs.getString("desc2").trim();
                if ( dtrs.getString("element") != null ) tt=tt+" - "+dtrs.getString("element").trim();
            }
         }
      }
      catch( SQLException e ) {
                // A database error is shown in a dialog and the empty tooltip is returned.
                String message;
                    message = "SQL Error: " + e;
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
      return tt;
    }

    private void getTimeInts( TimeCounter tempCount ) {

                // Splits a TimeCounter field's text into hours and minutes and stores them in
                // TimeCounter.HourCount and MinuteCount; empty text leaves both untouched.
                String hourS = "";
                String minuteS = "";

                String tempS = (tempCount.currentTextField.getText()).trim();
                if( tempS.length() < 1 ) return;

                int indexColon = tempS.indexOf(':',0);

                try {
                    // With a colon, "9:30" gives 9 and 30, and ":45" gives 0 and 45.
                    if( indexColon > -1)  {
                        if( indexColon > 0) {
                            hourS   = tempS.substring( 0,indexColon );
                            minuteS = tempS.substring( indexColon +1, tempS.length());
                        }
                        else  {
                            hourS   = "0";
                            minuteS   = tempS.substring( indexColon +1, tempS.length());
                        }
                    }
                    else   {
                        // Without a colon the last two characters are minutes: "930" gives 9 and
                        // 30, while "45" leaves hourS empty, which TurnInt turns into 0.
                        if( tempS.length() > 2) {
                            hourS   = tempS.substring( 0,tempS.length()-2 );
                            minuteS   = tempS.substring( tempS.length()-2, tempS.length());
                        }
                        else  minuteS = tempS;
                    }
                }
                catch( NullPointerException npe)   {
                        return;
                }
                catch( ArrayIndexOutOfBoundsException aioobe)  {
                        return;
                }

                TimeCounter.HourCount   = TurnInt(hourS);
                TimeCounter.MinuteCount = TurnInt(minuteS);

                return;
    }

    private int TurnInt( String tempS ) {
                // Returns the integer value of text after trimming, or 0 for empty or unparsable
                // text.
                int retInt = 0;
        try {

                tempS = tempS.trim();
                if( tempS.length() < 1 ) return 0;

                // Leading zeros and signs are stripped while more than one character remains, so
                // "007" gives 7, "0" stays 0, and "-5" gives 5.
                while( (tempS.length() > 1) && (tempS.startsWith("0") || tempS.startsWith("-") || tempS.startsWith("+") ) ) {
                             tempS = (tempS.substring( 1, tempS.length() )).trim();
                }

                retInt = Integer.parseInt( tempS );
                return retInt;
        }
        catch( NumberFormatException nfe )  {
                return retInt;
        }
        catch( NullPointerException npe ) {
                return retInt;
        }
    }

    private void LoadStudSet() {

    }

    /**
    * Returns the definition for a given code
        */

    private String translateCode( int code , String key ) {

                // Looks up an item of the manualReader list named by key using a 1-based code, and
                // returns the text after the first space found at index 1 or later.
                String codeDesc = "";

                int spaceSpot;

                // The decrement makes code 1 refer to the first item; code 0 becomes -1, for which
                // getItemAt returns null and toString throws NullPointerException.
                code--;

                PAMSComboBox matchCombo = createCombo.getBox(key);
                codeDesc = (matchCombo.getItemAt(code)).toString();

                spaceSpot = codeDesc.indexOf(' ',1 );

                if( spaceSpot > 0  && codeDesc.length() > spaceSpot)  codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());

                return codeDesc;
    }

    /**
    * Returns the definition for a given code
        */

    private String translateCode( String code, String key) {

                // Returns the description of the first list item that starts with code; if none
                // matches, codeDesc is left holding the last item scanned.
                String codeDesc = "";
                int spaceSpot = 0, size = 0;

                PAMSComboBox matchCombo = createCombo.getBox(key);
                size = matchCombo.getItemCount();

                for( int l=0;l<size; l++ )   {

                     codeDesc = (matchCombo.getItemAt(l)).toString();

                     // Setting l to size stops the loop at the first match.
                     if( codeDesc.startsWith(code) ) l=size;

                }

                // The search starts at index 1, so a description that begins with a space is not
                // cut at that space.
                spaceSpot = codeDesc.indexOf(' ',1 );

                if( spaceSpot > 0 && codeDesc.length() > spaceSpot )  codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());

                return codeDesc;
    }

    /**
    * Returns the district initials for a district number
        */

    private String getDistrictInitials( String districtNumber ) {

                // Maps a district number to the text after the first space of the item at that
                // index in the "districts_init" list, falling back to "D" plus the number when
                // that text is empty.
                PAMSComboBox matchCombo = createCombo.getBox("districts_init");
                String districtName = "";

                // One leading zero is dropped, so "05" looks up item 5.
                if( districtNumber.startsWith("0") )  districtNumber = districtNumber.substring(1, districtNumber.length());
                districtNumber = districtNumber.trim();

                try  {

                   // A non-numeric number or an out-of-range index ends in the catch below and
                   // returns "".
                   int spot = Integer.parseInt(districtNumber);

                   districtName = (matchCombo.getItemAt(spot)).toString().trim();

                   System.out.println(districtName);

                   int indexSpace = districtName.indexOf( ' ', 1 );

                   if( indexSpace > 0)  districtName = districtName.substring(indexSpace,districtName.length());

                   districtName = districtName.trim();

                   if( districtName.length() < 1 ) districtName = "D"+districtNumber;

                   System.out.println("DN: "+ districtName );
        }
        catch( Exception exc)  {}

                return districtName;
    }

    /**
    * Returns the district description for a district number
        */

    private String getDistrict( String districtNumber ) {

                // Looks up a district description from the "districts" list of manualReader.
                String codeDesc = "";

                PAMSComboBox matchCombo = createCombo.getBox("districts");

                // The number is parsed first, so non-numeric input throws NumberFormatException to
                // the caller.
                int originalDistrict = Integer.parseInt( districtNumber );

                Object compare;

                int spot=0;
                int indexSpace;

                int max = matchCombo.getItemCount();

                for( int spotter=0; spotter<max; spotter++) {

                   spot = spotter;

                   matchCombo.setSelectedIndex( spot );

                }

            compare = matchCombo.getSelectedItem();

                if( compare != null)    {

                   String compS = (compare.toString()).trim();

                   if( compS.length() > 1 ) {

                        indexSpace = compS.indexOf( ' ', 1 );
                        compS = compS.substring( 0, indexSpace );

                        if( Integer.parseInt( compS ) == originalDistrict )  return( compS.substring( indexSpace+1, compS.length()) );
                   }
                }

                return "";
    }

    /**
    * Sets columns for a blank table
        */

    private void clearTable( JTable tempTable ) {

        // Blanks every cell through the table's setValueAt; the row and column counts stay the
        // same.
        for( int i=0; i<(tempTable.getRowCount()); i++ ) {

            for( int j=0; j<(tempTable.getColumnCount()); j++ ) {

                tempTable.setValueAt("",i,j);

            }
        }
    }

    /**
    * Returns the last day of a month
        */

    public int GetLastDayOfMonth( int myMonth, int myYear2001 ) {
                // Returns the number of days in a month; months outside 1 to 12 fall through to
                // the default of 28.
                int myYear = myYear2001;
                int returnlastDay = 28;
                switch (myMonth) {
                  case 1: returnlastDay = 31; break;
                  case 2: returnlastDay = 28; break;
                  case 3: returnlastDay = 31; break;
                  case 4: returnlastDay = 30; break;
                  case 5: returnlastDay = 31; break;
                  case 6: returnlastDay = 30; break;
                  case 7: returnlastDay = 31; break;
                  case 8: returnlastDay = 31; break;
                  case 9: returnlastDay = 30; break;
                  case 10: returnlastDay = 31; break;
                  case 11: returnlastDay = 30; break;
                  case 12: returnlastDay = 31; break;
                }
        // February returns 29 whenever the year is divisible by 4, for example (2, 2012) gives 29
        // and (2, 2011) gives 28.
        if ((myYear % 4 == 0) && (myMonth == 2)) returnlastDay=29;
                return returnlastDay;
    }

    /**
    * If no entry was found, look for manual entry.
        */

    private void getManualEntry( String FileName, String input) {

            // Appends a starter entry to the named file when the list for input has fewer than two
            // items.
            JComboBox newCombo = createCombo.getBox(input);
            int max = newCombo.getItemCount();
            System.out.println("MAX: "+max);

            if( max < 2 )  {
                System.out.println("ADDING FILE ENTRY"+input);
                addFileText( FileName, input );
            }
    }

      // other instance variables for programmer

      private boolean hasKP = false;
      /**
       * Starts as "RW" so users not checked through secadd, including the standalone constructor,
       * may write; Update reads it before every statement.
       */
      private String Permit = "RW";

          // Actual File stuff.. I/O

      private void addFileText( String FileName, String input) {

                // Appends input to a text file; "Manual.txt" is special-cased to write Manual.txt
                // in the working directory with a bracketed section header built from input, and
                // any other name is written under the txt\ directory.
                try {

                    if( FileName.equals("Manual.txt") )  {
                        FileName = "Manual";
                        Directory = "";
                        input = "\n\n["+input+"REFCODES]\nSTART EDITING FILE HERE.\n";
                    }
                    else Directory = "txt\\";
                System.out.println(Directory+" "+input);
                // The true argument opens the file in append mode, so earlier content is kept.
                PrintWriter printwrite = new PrintWriter( new FileWriter( Directory+FileName+".txt", true) );

                printwrite.print( input );

                System.out.println(input);

                printwrite.close();

                // Directory is shared with setFileText and getFileText, so after this runs those
                // methods read and write under txt\ instead of the initial empty directory.
                Directory = "txt\\";

                }
                catch( IOException ioe ) {
                }
    }

    private void setFileText( String FileName,  String input) {

                // Overwrites the named file under the current Directory with input; I/O errors are
                // ignored.
                try {

                PrintWriter printwrite = new PrintWriter( new FileWriter( Directory+FileName+".txt") );

                System.out.println( Directory+FileName+".txt");

                printwrite.print( input );

                printwrite.close();

                }
                catch( IOException ioe ) {
                }
    }

    public String getFileText( String FileName ) {

                // The file name is resolved against the shared Directory field, which is empty
                // until addFileText sets it.
                FileName = Directory+FileName+".txt";

                String formattedText = "";

                try  {

                FileInputStream inFile = new FileInputStream( FileName );

                // The whole file is read with one read call sized by available(); any exception
                // leaves "".
                int inBytes = inFile.available();
                byte inBuf[] = new byte[inBytes];

                inFile.read(inBuf, 0, inBytes);
                formattedText = new String( inBuf );

                }
                catch( Exception ioe) { }

                return formattedText;
    }

    /**
    * Pin a one year back date
        */

    private String getLastLDate() {

                // Returns today's date as MM/dd/yyyy with the year one lower, changed as text, so
                // "03/15/2011" becomes "03/15/2010"; a February 29 keeps its day and month.
                String repdate = null;
                String reptime = null;

                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();

                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";

                String currtime = null;
                String currdate = null;

                GregorianCalendar realDate = new GregorianCalendar();

                realDate.add(Calendar.SECOND, 3);

                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());

                String lastYear = currdate.substring( currdate.length()-4, currdate.length() );
                int lastYearNum = Integer.parseInt( lastYear );
                lastYearNum--;

                currdate = currdate.substring( 0, currdate.length()-4 )+ new Integer( lastYearNum ).toString();

                return currdate;
    }

    /**
    * Pin a one year forward date
        */

    private String getNextLDate() {

                // Same as getLastLDate but with the year raised by one, so "03/15/2011" becomes
                // "03/15/2012".
                String repdate = null;
                String reptime = null;

                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();

                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";

                String currtime = null;
                String currdate = null;

                GregorianCalendar realDate = new GregorianCalendar();

                realDate.add(Calendar.SECOND, 3);

                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());

                String lastYear = currdate.substring( currdate.length()-4, currdate.length() );
                int lastYearNum = Integer.parseInt( lastYear );

                lastYearNum++;
                currdate = currdate.substring( 0, currdate.length()-4 )+ new Integer( lastYearNum ).toString();

        return currdate;
    }

    /**
    *Calls methods which update the member Table
        */

    private void UpdateMemberTable() {

                // Rebuilds the table: on the first call only a blank table is built, and on later
                // calls jPanel1 is emptied and loadAll reloads rows first.
                System.out.println("Here and justStarted is: "+justStarted);

                if( !justStarted ) {

                    // Removing everything from jPanel1 also drops the labels added by buildLayout,
                    // which is why buildLayout runs again below.
                    jPanel1.removeAll();
                    TableScroll.removeAll();

                    try {

                        // A NullPointerException from here or from loadAll is ignored, and the
                        // table is still rebuilt from whatever rows holds.
                        memberTable.removeAll();

                        loadAll();
                    }
                    catch( NullPointerException npe ) {   }
                }

                // The table sits below the 70-pixel header strip and is 790 by 330 pixels.
                SetTable(0, 70, 790, 330);

                buildLayout();
    }

    /**
    * Scrolls the member table so the given row is at the top
        */

    private void scrollRowToTop( int row )  {

                // Scrolls first to a row 17 further on, or to maxRow - 1, and then back to the
                // requested row, so the final scroll places the requested row at the top edge of
                // the viewport rather than the bottom.
                int r = row;

                // For example, with maxRow 100 and row 5, the first scroll targets row 22 and the
                // second row 5.
                if (row + 17 > maxRow) r = maxRow - 1;
                else r = row + 17;

                // do twice to assure scrolling to top

                try {
                makeRowVisible( memberTable, r );
                }
                catch( Exception exc) {  System.out.println("Scroll Row To Top: make row visible 1"); }

                try { makeRowVisible( memberTable, row );
                }
                catch( Exception exc) { System.out.println("Scroll Row To Top: make row visible 2");}
    }

    /** Make the desired row the first row of the table (viewport).
        */

        private void makeRowVisible(JTable table, int row) {
                // The cell rectangle uses column elementSort, so only the vertical position
                // matters for the scroll.
                Rectangle cellRect = table.getCellRect(row, elementSort, true);
                if (cellRect != null) {
                    table.scrollRectToVisible(cellRect);
                }
        }

    /**
    * displays progress bar
        */

    private void showProgress() {

                // Opens a small frame with a uGabProgress bar; loadAllThread updates this bar, so
                // this must run before that thread does.
                progressFrame = new JFrame();
                pBar = new uGabProgress(3);
                progressFrame.setTitle("Please Wait... Records are Loading");
                progressFrame.setBounds( 250,250, 300, 50);
                Container pBarCon = progressFrame.getContentPane();
                pBarCon.add( pBar  );
                pBarCon.setLayout( new GridLayout(1,1) );
                pBarCon.show();

                sl1.addMouseListener( new MouseAdapter(){
                public void mouseReleased(MouseEvent e){
                    pBar.setOtherValue( sl1.getValue() );
                }  });

                sl2.addMouseListener( new MouseAdapter(){
                public void mouseReleased(MouseEvent e){
                    pBar.setValue( sl2.getValue() );
                }  });

                // The sliders' mouse listeners copy their values into the progress bar when
                // released.
                pBar.setTypeColor( 2 );
                progressFrame.show();
    }

    /**
    * Returns the integer value of a string without its leading zeros
        */

    private int takeOffZeros( String s )  {

                // Strips leading zeros and parses the rest, so "0042" gives 42, while "000"
                // becomes "" and gives 0 through the caught NumberFormatException.
                String aString = s;
                int newInt = 0;

                while( aString.startsWith("0")&& aString.length()>0 )   aString = aString.substring(1);

                try  {
                      newInt = Integer.parseInt(aString);
                }
                catch( java.lang.NumberFormatException nfe )  { }

                return newInt;
    }

    /**
    * sets a date field for all similar digists
        */

    private void setAsDateField( JTextField tempsField)  {

                tempsField = new JTextField();
                tempsField.setPreferredSize(new Dimension(70, 19));
        tempsField.setBackground( yellowColor);
                tempsField.setEditable(false);
    }

   /**
    * The version text appears in the window titles through getVersDate.
    */
   public String getVersion() {return "08.02.11-PM ";}

   private String getVersDate() {return getVersion();}

	/**
	 * Defines a table.
	 */

   class defTableModel extends AbstractTableModel  {

		/**
		 * Stores the array and header Vector by reference, so setValueAt changes the same array
		 * passed in.
		 */
		public defTableModel( Object[][] obj, Vector head ) {
			data = obj;
			headers = head;
		}

      public int getRowCount() { return data.length; }
      public int getColumnCount() { return headers.size(); }

      public Object getValueAt(int row, int col)  {

         // Out-of-range requests return "" instead of throwing.
         if ( row>-1 && row<getRowCount() && col>-1 && col<getColumnCount() )
				 return data[row][col];
         else return "";

      }

      public String getColumnName(int col) {
				String s = (String)headers.get(col);
				if ( MiscFunctions.isEmptyOrNull(s) ) s="";
				return s;
      }

      public Class getColumnClass(int c) {

          // The class of row 0 decides each column's class; every cell loadAll produces is a
          // String, so all columns render as text.
          return  getValueAt(0, c).getClass();

      }

      //we are not editable.
         public boolean isCellEditable(int row, int col) { return false;}

      /**
       * Code writes through this even though isCellEditable is false; fireTableCellUpdated makes
       * the JTable repaint the changed cell.
       */
      public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
        fireTableCellUpdated(row, col);
      }

      private Object[][] data = null;
			private Vector headers = null;
   }

    /**
    * Sets the background for the standalone frame
    */

    private void jbInit() throws Exception {
        // Gives the standalone frame its background colour; it is the only setup the no-argument
        // constructor does.
        this.getContentPane().setBackground(new Color(192,134,135));
    }

    /*************************************************************
    * Switches to a hand cursor over the table header columns
     *************************************************************/

    public class MouseMotionHandler implements MouseMotionListener {

        public void mouseMoved(MouseEvent event) {

                // The listener sits on the table body, and the header's column lookup uses only
                // the x position, so the hand cursor shows over every cell of columns 0 to 13.
                int handColumn = memberTable.getTableHeader().columnAtPoint(event.getPoint());

                if((handColumn >= 0) && (handColumn <= 13)) setCursor( handCursor );
                else setCursor( standardCursor );
        }

        public void mouseDragged(MouseEvent event){ }

    }

    /**
     * Set from SysFile in the constructors, changed by the year combo, and used as the styear
     * filter.
     */
    private String schoolYearS  ="";
        /**
         * These defaults apply when secadd is not consulted; "900" is the district value that
         * makes fillDistricts and fillSites consult every district.
         */
        private String schoolNumberS = "700";
        private String schoolDistrictS = "900";

    private String fromGrade2   ="";
    private String toGrade2     ="";

    private String searchString ="";
    private String searchCode   ="";
    private int stringSlot      = 0;

    private int marker          = 0;

    private int loading         = 0;

    private Master master       = null;
    private SysFile sysData = null;                         // used to access system info

    private Dimension screen    = null;
    private Container pane      =  null;

    private static JFrame fm        = null;

    private PAMSLabel titleLabelL;
    private PAMSLabel DateLabelL;
    private PAMSLabel TimeLabelL;

    private JPanel titlePanel   = new JPanel();
    private JPanel jPanel1      = new JPanel();
    private JPanel southPanel   =  new JPanel( new BorderLayout() );

    private JDialog TermDialog  = null;

    private KeyWatcher kw = new KeyWatcher();

    // other non customizable instance variables

    private DavTimer schedTimer;
    private DavTimer Timer;
    private DavTimer davTimer;
    private DavTimer infoTimer;

    // classes

    private uGabProgress pBar;

    private manualReader createCombo = new manualReader();

    private GetInstructionalDay getInst1 = new GetInstructionalDay();

    /**
     * Shared by Query, getValue and the reading loops; each new Query replaces it, so only one of
     * those loops may use it at a time.
     */
    private ResultSet CentralQuery    =  null;
    private ResultSet CentralQuery2   =  null;
    private ResultSet CentralQuery3   =  null;
    private ResultSet CentralQuery4   =  null;
    private ResultSet resCoursesRdbRS =  null;
    private ResultSet SRSet           =  null;

    private Color yellowColor = new Color(250, 251, 206);
        private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);
    /**
     * The order of these 14 names must match the data Vectors built in loadAll and the case
     * numbers in setMemberColumns.
     */
    private String HeadersArrayS = "Dist,Sch,Name,Sid,Grd,Mailing Address,City,ST,Zip,Physical Address,City,ST,Zip,Home Phone";
    /**
     * Filled once by createTableHeaders and shared with every table model built afterwards.
     */
    private Vector headers      = new Vector(1,1);
    /**
     * Rebuilt by every loadAll call and read by SetTable to create the next table model.
     */
    private Vector rows         = new Vector(1,1);
    private Vector aVector;

    private Vector sites, districts;

    private Vector rows2        = new Vector(1,1);
    /**
     * Used only for its length in setMemberColumns; it must hold the same names as HeadersArrayS.
     */
    private String[] HeadersArray = { "Dist","Sch","Name","Sid","Grd","Mailing Address","City","ST","Zip","Physical Address","City","ST","Zip","Home Phone"
    };
    private defTableModel model;
    private TableSorter sorter = null;
    private JTable memberTable = null;

    // table column information

    private String title = " Audit 911 Address System  ";   // program title
    private String Directory = "";

    private String fromGradeS = "-1";
    private String toGradeS     = "12";

    private String fromSchoolS  = "00000";
    private String toSchoolS    = "99999";

    private String CurrentText  = "";
    private String columnName = "";
    private String studentName = "";
    private String studentId = "";
    private String nowState = "";
    private String DistrictInitials = "";
    private String schoolPrincipal = "";
    private String studentSchoolName     ="";
    private String studentGrade ="";
    private String studentSchool    ="";
    private String studentDistrict  ="";
    private String studentCode = "";
    /**
     * Initialised to today's date in MM/dd/yyyy form and replaced when the setup dialog's OK is
     * pressed.
     */
    private String AsofS = getLDate();
    private String asofDate2    ="";
    private String asofDate = "";

    /**
     * Set from column 3 of the pressed row and used in the UPDATE's WHERE clause.
     */
    private String StudentID = "";
    private String newStreet = "";
    private String newCity = "";
    private String newState = "";
    private String newZip = "";
    private String UpdateS = "";

    private boolean dayCountVisited = false;
    private boolean dateCheck   = false;
    /**
     * Tracks whether changePhysicalAddress has built the address dialog yet.
     */
    private boolean changeShownOnce = false;

    private JComboBox gradefromC    = new JComboBox();
    private JComboBox gradetoC      = new JComboBox();
    private JComboBox scfromC = new JComboBox();
    private JComboBox sctoC = new JComboBox();
    private JComboBox asofC = new JComboBox();

    private JComboBox yearComboBox    = new JComboBox();
    /**
     * The school combos hold the site codes plus the "00000" and "99999" sentinels added in
     * showSetup.
     */
    private JComboBox scFromC   = new JComboBox();
    private JComboBox scToC     = new JComboBox();
    private JComboBox districtC = new JComboBox();
        /**
         * Filled with the state codes once, inside changePhysicalAddress.
         */
        private JComboBox stateC = new JComboBox();

    private int StartLine;
    private int length1         = 0;
    private int length2         = 0;
    private int schoolRow       = 0;
    private int elementSort = 0;
    private int maxRow = 0;
    private int rowCount = 0;


    private char TrueLetter;

    /**
     * Both dialogs are owned by this frame and non-modal, so the main window stays usable while
     * they are open.
     */
    private JDialog setupDial       = new JDialog( this, "Setup", false );                  // settings window
    /**
     * studentName is still "" when this runs; memberTableListens sets the real title before each
     * show.
     */
    private JDialog changeAddressDial       = new JDialog( this, "Change Physical Address For:"+studentName, false );                  // changePhysis window

    /**
     * Replaced by buildLayout on each rebuild; the setup OK handler writes the chosen date here.
     */
    private JTextField asofT        = new JTextField();
    /**
     * The setup dialog's date field; loadAll reads the as-of date from it.
     */
    private JTextField asofsetupT       = new JTextField();         // this one is for asTofDate setup
        private JTextField streetT;
        private JTextField cityT;
        private JTextField zipT;

    /**
     * Saved by showSetup and restored by the setup cancel handler.
     */
    private int schoolYearIndex ;
    private int fromGradeIndex  ;
    private int toGradeIndex    ;

    private boolean justStarted = true;             // true until the table is first built
    private boolean goOn = false;
    private boolean canUpdate   = false;

    private loadAllThread statesThread = new loadAllThread();          // thread to load the table separately from the rest of the program

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    private JSlider sl1    = new JSlider();
    private JSlider sl2    = new JSlider();
    private JFrame progressFrame = new JFrame();

    private JScrollPane TableScroll    = new JScrollPane();

    private Cursor standardCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor handCursor     = new Cursor(Cursor.HAND_CURSOR);

    // declare  class that loads info in the background

    private class loadAllThread extends Thread {

        /**
         * Runs loadAll, rebuilds a 443-pixel-wide table and the header labels, and advances the
         * progress bar between steps; pBar and progressFrame must already be set up by
         * showProgress.
         */
        loadAllThread() { }

        // thread to parse thru the query while the jtable is loading

        public void run()  {

            // loadAll and SetTable here run on this thread rather than the Swing event thread.
            loadAll();

            // The progress values are fixed steps passed to uGabProgress as each stage finishes.
            pBar.setValue(1100);
            pBar.repaint();

            // This width differs from the 790 pixels UpdateMemberTable uses.
            SetTable( 0, 70, 443, 330 );

            pBar.setValue(1200);
            pBar.repaint();

            buildLayout();

            pBar.setValue(1300);
            progressFrame.dispose();

            memberTable.repaint();
        }
    }


}   // end class stAudit911Address
