/*
 * Finds a student by SSN in a second database, lets the user confirm them or pick another by last
 * name, then copies that student's data into the database behind the Master's DataLink. The
 * constructor reads the sponsor row to get the second database's address and opens katdlink. It
 * then calls findRecords, which either shows the confirm dialog or falls back to the district and
 * student-list dialogs; choosing a row loops back into findRecords. The Load button runs
 * pullRecords, which updates the student row and copies discipline and transcript rows through
 * loadRecords. The fields dialog, rs, SSN and pullFailed are shared across these steps, and every
 * query is limited to the user's own district.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;

public class stKatExtract {
    
    /**
     * Shared cursor reused by the constructor, getStudentList, ComboLoader and findRecords; each
     * call overwrites the previous result.
     */
    private ResultSet rs;
    private String Year = "";
    private String NameL, NameF, NameM, Sidno, BirthDate;
    public String SSN;
    /**
     * Filled by findRecords from the matched row; SourceSite is the district code followed
     * directly by the school code.
     */
    private String grade, RecordNumber, SourceSite;
    /**
     * Kept as fields so pullRecords can read the user's choices after the confirm dialog has been
     * disposed.
     */
    private JCheckBox pullDisc = new JCheckBox("Update Discipline");
    private JCheckBox pullTrans = new JCheckBox("Update Transcripts");
    /**
     * Holds whichever screen is open; each button handler disposes it before the next screen
     * replaces it.
     */
    private JDialog dialog;
    /**
     * dlink is built from the Master and receives the updates and inserts; katdlink is opened from
     * the sponsor row's address and is only read from.
     */
    private DataLink dlink = null;
    private DataLink katdlink = null;
    /**
     * Set by any failing step of pullRecords or loadRecords, so a single error turns the final
     * message into the failure message.
     */
    private boolean pullFailed = false;
    /**
     * Supplies the district that limits every query and update in this class.
     */
    Master master = null;
    
    public static String Version() { return "09.17.05 VA"; }
    
    // Doubles single quotes so a value can sit inside a quoted SQL literal.
    private static String sqlText( String value ) {
        // For example O'Neil becomes O''Neil; a null value stays null.
        return (value == null) ? null : value.replace( "'", "''" );
    }
    
    // Wraps a column name in double quotes, doubling any embedded double quotes.
    private static String sqlName( String name ) {
        // For example col"a becomes "col""a", which lets loadRecords use column names taken from
        // result metadata.
        return "\"" + name.replace( "\"", "\"\"" ) + "\"";
    }
    
    public stKatExtract( Master master, String sidno, String ssn, String lname ) {
        
        // The three arguments seed the lookup: SSN drives findRecords, and NameL drives the
        // last-name search if no SSN match is found.
        Sidno = sidno;
        SSN = ssn;
        NameL = lname;
        dlink = new DataLink( master );
        this.master = master;
        GetCurrYear gcy = new GetCurrYear();
        // pullRecords needs Year to have at least four characters, because it slices it into the
        // two halves of the school year.
        Year = gcy.getDate();
        
        if (Sidno == null || Sidno.equals("")) {
            JOptionPane.showMessageDialog( null, "No Student ID Number was supplied!", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            try {
                // The sponsor row for the user's district and the current year holds the host of
                // the second database in sppamsisite.
                rs = dlink.executeQuery("SELECT * FROM sponsor WHERE spschool='700' AND spyear='" + Year + "' and spdistrict='" + master.getSA().getDistrict() + "' ", false);
                if (rs != null & rs.first()) {
                    String inetaddr = rs.getString("sppamsisite");
                    inetaddr = (inetaddr != null) ? inetaddr.trim() : "";
                    if (inetaddr == null || inetaddr.equals("")) {
                        JOptionPane.showMessageDialog( null, "Cannot connect to Central Office.", "Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        // The trimmed host becomes a PostgreSQL JDBC URL for the database that
                        // findRecords, getStudentList, ComboLoader and pullRecords read from.
                        inetaddr = "jdbc:postgresql://" + inetaddr + "/katrina";
                        System.out.println( "inetaddr: " + inetaddr );
                        Connection tmpCon = DriverManager.getConnection( inetaddr, "postgres", "DB_PASSWORD_PLACEHOLDER" );
                        // katdlink is set only here, so it stays null when no sponsor row is found
                        // or its address is blank.
                        katdlink = new DataLink( tmpCon );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // With an empty SSN the constructor shows nothing further.
            if (!SSN.equals("")) {
                findRecords();
            }
        }
    }
    
    private void showStudentDialog() {
        System.out.println( "in showStudentDialog()" );
        // The wait message stays up while the dialog is built and is disposed just before the
        // dialog is shown.
        DisplayMessage dm = new DisplayMessage( "Loading the district list, please wait..." );
        dm.show();
        dm.toFront();
        Dimension SD = new Dimension( 400, 280 );
        dialog = new JDialog();
        dialog.setTitle( "Kat Extract - Student Information v"+ stKatExtract.Version());
        dialog.setSize( SD );
        
        Container pane = dialog.getContentPane();
        pane.setLayout( new GridLayout(10,1) );
        pane.setBackground( new Color( 102, 153, 102 ));
        
        JPanel nameJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        JLabel nameJL = new JLabel( "Found/Selected Student:  " + NameF + " " + NameM + " " + NameL );
        nameJP.setOpaque( false );
        nameJP.add( nameJL );
        pane.add( nameJP );
        
        JPanel ssnJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        JLabel ssnJL = new JLabel( "SSN:  " + SSN );
        ssnJP.setOpaque( false );
        ssnJP.add( ssnJL );
        pane.add( ssnJP );
        
        JPanel birthJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        JLabel birthJL = new JLabel( "Birthday: " + BirthDate );
        birthJP.setOpaque( false );
        birthJP.add( birthJL );
        pane.add( birthJP );
        
        JPanel gradeJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        JLabel gradeJL = new JLabel( "Grade: " + grade );
        gradeJP.setOpaque( false );
        gradeJP.add( gradeJL );
        pane.add( gradeJP );
        
        JPanel option1JP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        option1JP.setOpaque( false );
        pullDisc.setOpaque( false );
        // Both boxes are re-checked every time this dialog is built, so a choice cleared earlier
        // does not carry over after "Select another Student".
        pullDisc.setSelected( true );
        option1JP.add( pullDisc );
        
        JPanel option2JP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        option2JP.setOpaque( false );
        pullTrans.setOpaque( false );
        pullTrans.setSelected( true );
        option2JP.add( pullTrans );
        
        pane.add( option1JP );
        pane.add( option2JP );
        
        JButton LoadButton = new JButton( "Load Student History" );
        pane.add( LoadButton );
        JButton FindButton = new JButton( "Select another Student" );
        pane.add( FindButton );
        JButton CancelButton = new JButton( "Cancel / Quit" );
        pane.add( CancelButton );
        
        // Load closes the dialog and runs the full copy. Find goes back to the district selection.
        // Cancel only closes.
        LoadButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
                pullRecords();
            }
        });
        
        FindButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
                showStudentList();
            }
        });
        
        CancelButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
            }
        });
        
        dm.dispose();
        dialog.show();
        dialog.toFront();
    }
    
    private void showStudentList() {
        Dimension SD = new Dimension( 400, 120 );
        dialog = new JDialog();
        dialog.setTitle( "KatExtract - District Selection" );
        dialog.setSize( SD );
        
        Container pane = dialog.getContentPane();
        pane.setLayout( new GridLayout( 3, 1 ));
        pane.setBackground( new Color( 102, 153, 102 ));
        
        JPanel titleJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        titleJP.setOpaque( false );
        titleJP.add( new JLabel( "Please select the district the student is from" ));
        pane.add( titleJP );
        
        JPanel JP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        // ComboLoader already returns a single-item list; the next two lines rebuild it with the
        // same district.
        final JComboBox jcb = ComboLoader( "districts" );
        JP.setOpaque( false );
        JP.add( jcb );
        pane.add( JP );
        jcb.removeAllItems();
        jcb.addItem(master.getSA().getDistrict());
        JPanel buttonJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        buttonJP.setOpaque( false );
        JButton LoadButton = new JButton( "    Select    " );
        buttonJP.add( LoadButton );
        pane.add( buttonJP );
        LoadButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
                String temp = jcb.getSelectedItem().toString();
                temp = (temp != null) ? temp.trim() : "";
                // Only the first three characters are kept, so an item like "123 Name" is reduced
                // to the code "123". The selected text must be at least three characters long.
                temp = temp.substring(0,3);
                Vector TmpV = getStudentList( temp );
                // getStudentList returns null only when no row matches, which is the case that
                // shows the error.
                if (TmpV != null) buildStudentList( TmpV );
                else JOptionPane.showMessageDialog( null, "No matching students with this last name in the district you selected!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        });
        
        dialog.show();
        dialog.toFront();
        
    }
    
    /**
     * Builds one six-item row per student with the same last name in the given district, in the
     * column order that buildStudentList labels. Returns null when nothing matches, and on an
     * exception returns the rows read so far.
     */
    private Vector getStudentList( String DistrictSelected ) {
        Vector ReturnV = new Vector(1,1);
        String QueryStr = "SELECT * FROM stu0001 WHERE stlname='" + sqlText( NameL ) + "' AND stdistrict = '" + sqlText( DistrictSelected ) + "' ";
        try {
            rs = katdlink.executeQuery( QueryStr, false );
            if (rs != null && rs.first()) {
                do {
                    Vector RowV = new Vector(1,1);
                    String tmp = rs.getString("stlname");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    tmp = rs.getString("stfname");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    tmp = rs.getString("stmidname");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    tmp = rs.getString("stbirthdate");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    tmp = rs.getString("stgrade");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    tmp = rs.getString("stssn");
                    tmp = (tmp != null) ? tmp.trim() : "";
                    RowV.add( tmp );
                    ReturnV.add( RowV );
                } while (rs.next());
            } else {
                ReturnV = null;
            }
        } catch (Exception e ) { e.printStackTrace(); }
        return ReturnV;
    }
    
    private void buildStudentList( Vector dataV ) {
        Dimension SD = new Dimension( 600, 400 );
        dialog = new JDialog();
        dialog.setTitle( "KatExtract - Student List" );
        dialog.setSize( SD );
        
        Container pane = dialog.getContentPane();
        pane.setLayout( new BorderLayout() );
        pane.setBackground( new Color( 102, 153, 102 ));
        
        // Column 5 holds the SSN, and the Select handler reads it back from there.
        final JTable table = new JTable(dataV, new Vector(java.util.Arrays.asList(new String[]{ "Lastname", "Firstname", "Middle", "Birthday", "Grade", "SSN" })));
        table.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
        JScrollPane myTblScroll = new JScrollPane( table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        pane.add( myTblScroll, BorderLayout.CENTER );
        JPanel buttonJP = new JPanel( new FlowLayout( FlowLayout.CENTER ));
        buttonJP.setOpaque( false );
        
        JButton LoadButton = new JButton( "    Select    " );
        JButton CancelButton = new JButton( "    Quit    " );
        buttonJP.add( LoadButton );
        buttonJP.add( CancelButton );
        pane.add( buttonJP, BorderLayout.SOUTH );
        
        LoadButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
                int row = table.getSelectedRow();
                // A row must be selected; its SSN replaces the field, so findRecords looks the
                // student up again and shows the confirm dialog for that person.
                String temp = table.getValueAt(row, 5).toString();
                temp = (temp != null) ? temp.trim() : "";
                System.out.println( "Selected SSN: " + temp );
                SSN = temp;
                findRecords();
            }
        });
        
        CancelButton.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae ) {
                dialog.dispose();
            }
        });
        
        dialog.show();
        dialog.toFront();
        
    }
    
    /**
     * Reads every distinct district in stu0001 and adds its name from sitecodes. The list is then
     * cleared, so the returned combo box always holds only the user's district. The code argument
     * is not read.
     */
    private JComboBox ComboLoader(final String code) {
        Vector tempBox = new Vector(1,1);
        try {
            // The error is ignored, so the call still succeeds on later runs, when creating the
            // index fails.
            katdlink.execute( "CREATE INDEX stdistrict_idx ON stu0001 (stdistrict)", false );
        } catch (SQLException CIsqle ) { }
        try {
            rs = katdlink.executeQuery( "SELECT DISTINCT stdistrict FROM stu0001", false );
            if (rs != null && rs.first()) {
                do {
                    String DisNum = rs.getString("stdistrict");
                    DisNum = (DisNum != null) ? DisNum.trim() : "";
                    ResultSet DisRS = dlink.executeQuery( "SELECT districtname FROM sitecodes WHERE district = '" + sqlText( DisNum ) + "' LIMIT 1", false );
                    if (DisRS != null && DisRS.first()) {
                        DisNum = DisNum + " " + DisRS.getString("districtname");
                    }
                    tempBox.add( DisNum );
                } while (rs.next());
            }
        } catch (Exception e) { }
        
        // Only the user's own district is offered.
        tempBox.clear();
        tempBox.add(master.getSA().getDistrict());
        
        return new JComboBox( tempBox );
    }
    
    private void findRecords() {
        // Matches on SSN within the user's district and uses the first matching row.
        String QueryStr = "SELECT * FROM stu0001 WHERE stssn = '" + sqlText( SSN ) + "' and stdistrict = '" + master.getSA().getDistrict() + "' ";
        try {
            System.out.println( "findRecords.Query: " + QueryStr );
            rs = katdlink.executeQuery( QueryStr, false );
            if (rs != null && rs.first()) {
                System.out.println( "Found record!" );
                NameL = rs.getString("stlname");
                NameL = (NameL != null) ? NameL.trim() : "";
                NameF = rs.getString("stfname");
                NameF = (NameF != null) ? NameF.trim() : "";
                NameM = rs.getString("stmidname");
                NameM = (NameM != null) ? NameM.trim() : "";
                SSN = rs.getString("stssn");
                SSN = (SSN != null) ? SSN.trim() : "";
                BirthDate = rs.getString("stbirthdate");
                BirthDate = (BirthDate != null) ? BirthDate.trim() : "";
                grade = rs.getString("stgrade");
                grade = (grade != null) ? grade.trim() : "";
                RecordNumber = rs.getString("recnum");
                RecordNumber = (RecordNumber != null) ? RecordNumber.trim() : "";
                String SDist = rs.getString("stdistrict");
                SDist = (SDist != null) ? SDist.trim() : "";
                String SSch = rs.getString("stschool");
                SSch = (SSch != null) ? SSch.trim() : "";
                // For example district "123" and school "045" give "123045", which pullRecords
                // later looks up as a school code in sitecodes.
                SourceSite = SDist + SSch;
                
                showStudentDialog();
            } else {
                // With no SSN match the flow switches to the last-name search, starting from the
                // district selection.
                RecordNumber = null;
                showStudentList();
            }
            
        } catch (Exception e ) { }
    }
    
    /**
     * Runs three steps in order: the student-row update, then discipline and transcripts if their
     * boxes are checked. A failing step sets pullFailed but does not stop the later ones.
     */
    private void pullRecords() {
        System.out.println( "In pullRecords" );
        pullFailed = false;
        String startdate = "08/01/20";
        // With a Year of "0506" the window runs from 08/01/2005 to 06/15/2006; this window limits
        // only the discipline rows.
        startdate = startdate + Year.substring(0,2);
        String enddate = "06/15/20";
        enddate = enddate + Year.substring(2,4);
        try {
            String sitesql = "select schoolname from sitecodes where school = '" + sqlText( SourceSite ) + "' and district = '" + master.getSA().getDistrict() + "' ";
            ResultSet siteRs = dlink.executeQuery( sitesql, false );
            String sitename = "";
            // If the school code is not in sitecodes, the transfer text is just the code and a
            // space.
            if (siteRs.first()) sitename = siteRs.getString("schoolname");
            else sitename = "";
            String demoSql = "UPDATE stu0001 SET "
            + "stssn = '" + sqlText( SSN ) + "', sttransfrom='" + sqlText( SourceSite + " " + sitename ) + "', stlunch='LU1' "
            + "WHERE stsidno = '" + sqlText( Sidno ) + "' AND styear = '" + Year + "' and stdistrict = '" + master.getSA().getDistrict() + "'";
            System.out.println( "[stu0001.update] " + demoSql );
            dlink.executeUpdate( demoSql, false );
        } catch (Exception e ) { e.printStackTrace(); pullFailed = true; }
        
        if (pullDisc.isSelected()) {
            System.out.println( "Pull Discipline" );
            DisplayMessage dm = new DisplayMessage( "Attempting to find/load Discipline Data..." );
            // Discipline rows in the other database are keyed by SSN in disidno; loadRecords swaps
            // in the local Sidno when it copies them.
            String diSql = "select * from discipline where disidno = '" + sqlText( SSN ) + "' and dirdate >= '" + startdate + "' and dirdate <= '" + enddate + "' and didistrict = '" + master.getSA().getDistrict() + "' ";
            try {
                ResultSet atRs = katdlink.executeQuery( diSql, false );
                loadRecords( atRs, "discipline" );
            } catch (Exception e ) { e.printStackTrace(); pullFailed = true; }
            dm.dispose();
            
        }
        
        if (pullTrans.isSelected()) {
            System.out.println( "Pull Transcripts" );
            DisplayMessage dm = new DisplayMessage( "Attempting to find/load Transcript Data..." );
            // Transcripts are taken without a date limit, keyed by SSN in trsidno.
            String trSql = "select * from transcpt where trsidno = '" + sqlText( SSN ) + "' and trdistrict = '" + master.getSA().getDistrict() + "' ";
            try {
                ResultSet atRs = katdlink.executeQuery( trSql, false );
                loadRecords( atRs, "transcpt" );
            } catch (Exception e ) { e.printStackTrace(); pullFailed = true; }
            dm.dispose();
        }
        
        // Success is shown only if no step above failed.
        if (pullFailed) JOptionPane.showMessageDialog( null, "Student Information could not be fully updated!", "Error", JOptionPane.ERROR_MESSAGE);
        else JOptionPane.showMessageDialog( null, "Student Information Updated!", "Update Success!", JOptionPane.INFORMATION_MESSAGE);
        
    }
    
    // Copies each row (from column 2 on) into the local table unless an identical row exists;
    // any "sidno" column takes the local student id.
    private void loadRecords( ResultSet rs, final String table ) {
        System.out.println( "In loadRecords()" );
        try {
            // The cursor starts before the first row, so next() both moves to and tests each row.
            while (rs.next()) {
                String checkStr = "SELECT * FROM " + table + " WHERE ";
                String insertSql = "INSERT INTO " + table + " ";
                String elements = "(";
                String values = ") VALUES (";
                String ending = ")";
                int columns = rs.getMetaData().getColumnCount();
                // Column 1 is left out of both the insert and the duplicate check; the copy starts
                // at column 2.
                String element = rs.getMetaData().getColumnName( 2 );
                String data = rs.getString( 2 );
                data = (data != null) ? data.trim() : null;
                // Any column whose name contains "sidno" (disidno, trsidno) is set to the local
                // student id. The duplicate check then compares against rows already stored under
                // that id.
                if (element.indexOf("sidno") >= 0) data = Sidno;
                elements = elements + sqlName( element );
                if (data == null) {
                    values = values + "null";
                    // IS NULL is needed because "= null" never matches in SQL, which would let
                    // duplicate rows through.
                    checkStr = checkStr + sqlName( element ) + " IS NULL ";
                } else {
                   values = values + "'" + sqlText( data ) + "'";
                   checkStr = checkStr + sqlName( element ) + " = '" + sqlText( data ) + "' ";
                }
                // Repeats the column-2 step for every later column, adding each to the column
                // list, the value list and the AND-joined check.
                for (int a = 3; a <= columns; a++) {
                    element = rs.getMetaData().getColumnName( a );
                    elements = elements + "," + sqlName( element );
                    data = rs.getString( a );
                    data = (data != null) ? data.trim() : null;
                    if (element.indexOf("sidno") >= 0) data = Sidno;
                    if (data == null) {
                        values = values + ",null";
                        checkStr = checkStr + "AND " + sqlName( element ) + " IS NULL ";
                    } else {
                        values = values + ",'" + sqlText( data ) + "'";
                        checkStr = checkStr + "AND " + sqlName( element ) + " = '" + sqlText( data ) + "' ";
                    }
                }
                System.out.println( "[ stKatExtract.checkQuery ] " + checkStr );
                // Checks the target database through dlink, so a repeated pull for the same
                // student inserts only rows that are not already there.
                ResultSet CheckRS = dlink.executeQuery( checkStr, false );
                if (CheckRS != null && CheckRS.first()) {
                    System.out.println( "Record already exists, skipping!" );
                } else {
                    System.out.println( "Inserting new record..." );
                    // The parts join as INSERT INTO table ("a","b") VALUES ('x',null).
                    dlink.executeUpdate( insertSql+elements+values+ending, false );
                }
            }
        } catch (Exception e ) { e.printStackTrace(); pullFailed = true; }
    }
    
}
