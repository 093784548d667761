package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscDateUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.ui.UIButton;

public class heImmunizationLoader extends JFrame
{
    private Color panelbg = new Color(102, 153, 153);
    private Color lgtyellow = new Color(250, 251, 206);

    private PCLDataLink dLinkPCL;
    private JDialog USERDIALOG;

    private String DISTRICT;
    private String ORDERBY;
    private String SELECT;
    private String NURSE;
    private String CHOICETABLEDATE;
    private String GLOBALVACCINETYPE;
    private String PASS = "";

    private DataLink dLink = null;
    private java.sql.Timestamp ts;

    private Vector DATAVECTOR;
    private Vector DATAVECTOR2;
    private Vector COLUMNUPDATEVECTOR = new Vector();
    private Vector UPDATEINSERTVECTOR = new Vector();

    private Cursor defCur = new Cursor( Cursor.DEFAULT_CURSOR );
    private Cursor waitCur = new Cursor( Cursor.WAIT_CURSOR );

    private Master master;
    private java.sql.ResultSet rs;

    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private javax.swing.JProgressBar pbar;

//Build the student data that will appear in the table
    private void buildStuData()
    {
        // Both vectors receive the same row objects, so a cell edited through one vector is also
        // visible through the other; only the outer lists are separate.
        DATAVECTOR = new Vector();
        DATAVECTOR2 = new Vector();

//add an empty row for the table to show on dataentry init
        fillFirstRow( 22 );

        String lname = "", fname = "", midname = "", sid = "", grade = "", hrTeach = "";
        String ssn = "", dob = "", school = "";

        try
        {
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );
            rs = dLink.executeQuery( SELECT, true );
            if ( rs == null )
            {
                System.out.println( "Table not found. QUERY = " + SELECT );
            }

            if ( ! rs.first() )
            {
                String error = "No students found!";
                showWarningDlg( error );
                buildThis( true );
                return;
            }

            // Moving to the last row and reading its number gives the record count for the
            // progress bar; beforeFirst() is then needed so the next() loop starts at the first
            // record rather than after the last.
            rs.last();
            int howMany = 0;
            howMany = rs.getRow();
            showProcessingMsg( howMany );
            rs.beforeFirst();
            while ( rs.next() )
            {
                processLabel.setText( " Processing record " + rs.getRow() + " of " + howMany + " records." );
                pbar.setValue( rs.getRow() );
                // Painting directly makes the progress update appear while this loop holds the
                // thread; a queued repaint would not run until the loop ends if this runs on the
                // event thread.
                processPanel.paint( processPanel.getGraphics() );
                pbar.setStringPainted( true );
                java.util.Vector tempVec = new java.util.Vector();

                lname = makeString( rs.getString( "stlname" ) );
                fname = makeString( rs.getString( "stfname" ) );
                midname = makeString( rs.getString( "stmidname" ) );
                sid = makeString( rs.getString( "stsidno" ) );
                // ORDERBY decides which column fills the homeroom/advisor cell; any other value
                // leaves it blank.
                if ( ORDERBY.equals( "HOMEROOM" ) )
                    hrTeach = makeString( rs.getString( "sthomeroom" ) );
                else if ( ORDERBY.equals( "ADVISOR" ) )
                    hrTeach = makeString( rs.getString( "stadvisor" ) );
                else
                    hrTeach = "";
                grade = makeString( rs.getString( "stgrade" ) );
                ssn = makeString( rs.getString( "stssn" ) );
                school = makeString( rs.getString( "stschool" ) );
                dob = makeString( rs.getString( "stbirthdate" ) );

                // Row layout, 22 cells to match fillFirstRow(22): 0 selection flag, 1 "last, first
                // middle", 2 birth date, 3-14 blank entry cells, 15 homeroom or advisor, 16
                // student id, 17 grade, 18 school, 19 SSN, 20-21 blank. Other code reads these
                // positions by index, so the order must not change.
                tempVec.addElement( new Boolean( false ) );
                // This "last, first middle" form is what insertImmunizationRecord splits back into
                // name parts. An empty middle name leaves a trailing space.
                tempVec.addElement( lname + ", " + fname + " " + midname );
                tempVec.addElement( dob );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( hrTeach );
                tempVec.addElement( sid );
                tempVec.addElement( grade );
                tempVec.addElement( school );
                tempVec.addElement( ssn );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                DATAVECTOR.addElement( tempVec );
                DATAVECTOR2.addElement( tempVec );
            }
            processDialog.dispose();
            rs.close();
        }
        catch ( java.sql.SQLException sqle )
        {
            System.out.println( "In buildStuData of hePostVisionScreening: " + sqle );
        }
    }

    private void getUserPopup( final javax.swing.JTable aTable, final int theRow, final int theCol, String textAlreadyThere, final String rec )
    {
        final JTable theTable = aTable;
        final int row = theRow;
        final int col = theCol;

        final String recnum = rec;

        // Only one comments dialog is kept open; opening another closes the previous one.
        if ( USERDIALOG != null )
        {
            //THIS MEANS THAT A DIALOG IS ALREADY OPEN, SO CLOSE IT.
            USERDIALOG.dispose();
        }

        // The dialog is non-modal, so the table stays usable while it is open.
        USERDIALOG = new JDialog( this, "Comments:", false );

        javax.swing.JPanel jp = new javax.swing.JPanel( new java.awt.GridLayout( 3, 1 ) );

        int width = 375;
        int height = 125;

        jp.setBackground( panelbg );
        jp.setForeground( lgtyellow );

        final javax.swing.JTextField userJTF = new javax.swing.JTextField( textAlreadyThere );
        userJTF.setToolTipText( "Enter comments regarding this screening" );
        javax.swing.JLabel dummyLabel = new javax.swing.JLabel( "" );
        dummyLabel.setBackground( panelbg );
        dummyLabel.setForeground( lgtyellow );
        jp.add( dummyLabel );
        jp.add( userJTF );

        javax.swing.JPanel userButtonPanel = new javax.swing.JPanel( new GridLayout( 1, 2 ) );
        userButtonPanel.setBackground( panelbg );
        userButtonPanel.setForeground( lgtyellow );
        pams.ui.UIButton userCancelButton = new pams.ui.UIButton( "Cancel" );
        userCancelButton.setToolTipText( "Cancel" );
        userCancelButton.setMnemonic( 'C' );
        userCancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                if ( USERDIALOG != null )
                {
                    USERDIALOG.dispose();
                }
            }
        } );
        // Any key typed while Cancel has focus closes the dialog, not only Enter or Space.
        userCancelButton.addKeyListener( new java.awt.event.KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                if ( USERDIALOG != null )
                {
                    USERDIALOG.dispose();
                }
            }
        } );


        pams.ui.UIButton userOkayButton = new pams.ui.UIButton( "OK" );
        userOkayButton.setToolTipText( "Okay" );
        userOkayButton.setMnemonic( 'K' );
        userOkayButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                // The database receives the raw field text, while the table cell gets the
                // makeString form of it.
                String valueString = makeString( userJTF.getText().toString() );
                updateComment( userJTF.getText().toString(), recnum );
                theTable.validate();
                // The cell changes only after updateComment returns. updateComment reports SQL
                // errors itself, so the cell is updated even when the save failed.
                theTable.getModel().setValueAt( valueString, row, col );
                USERDIALOG.dispose();
            }
        } );
        userOkayButton.addKeyListener( new java.awt.event.KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
            }
        } );

        userButtonPanel.add( userOkayButton );
        userButtonPanel.add( userCancelButton );

        JPanel main = new JPanel( new java.awt.BorderLayout() );
        main.add( jp, java.awt.BorderLayout.CENTER );
        main.add( userButtonPanel, java.awt.BorderLayout.SOUTH );

        USERDIALOG.getContentPane().add( main );
        USERDIALOG.setSize( width, height );
        java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
        int ScreenHeight = ( int ) tk.getScreenSize().getHeight();
        int ScreenWidth = ( int ) tk.getScreenSize().getWidth();
        USERDIALOG.setLocationRelativeTo( this );
        USERDIALOG.setVisible( true );
    }

    /**
     * Clears one immunization column for the given record and restamps who changed it. element is
     * joined straight into the SQL, so it must be an actual column name of immunizations.
     */
    private void removeDate( String element, String recnum )
    {
        PreparedStatement updatePS = null;


        try
        {
//get the timestamp
            miscDateUtils du = new miscDateUtils( dLinkPCL );
            ts = du.getTimestamp();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                String sql = "update immunizations set " + element + " = null, " +
                        "imchangedate = to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), " +
                        "imlogin = ?, impassword = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
                updatePS.setTimestamp( 1, ts );
                updatePS.setString( 2, NURSE );
                updatePS.setString( 3, PASS );
                updatePS.setString( 4, DISTRICT );
                // recnum must be numeric; a NumberFormatException is not caught here.
                updatePS.setInt( 5, Integer.parseInt( recnum ) );
                updatePS.executeUpdate();
            }
            updatePS.close();

            // The same message as updateComment is shown after a column is cleared.
            showInfoDlg( "Comment updated!" );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateComment: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * Saves the comment text for one immunization record and records the change time, login,
     * password and district.
     */
    private void updateComment( String comment, String recnum )
    {
        PreparedStatement updatePS = null;


        try
        {
//get the timestamp
            miscDateUtils du = new miscDateUtils( dLinkPCL );
            ts = du.getTimestamp();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                String sql = "update immunizations set imcomments = ?, " +
                        "imchangedate = to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), " +
                        "imlogin = ?, impassword = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
                updatePS.setString( 1, comment );
                updatePS.setTimestamp( 2, ts );
                updatePS.setString( 3, NURSE );
                updatePS.setString( 4, PASS );
                updatePS.setString( 5, DISTRICT );
                updatePS.setInt( 6, Integer.parseInt( recnum ) );
                updatePS.executeUpdate();
            }
            updatePS.close();

            showInfoDlg( "Comment updated!" );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateComment: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * vec layout used here: 0 record number, 2 database column to set, 4 comment. Index 1 is read
     * but not used.
     */
    private void updateImmunizationDates( Vector vec )
    {
        setCursor( waitCur );
        System.out.println( "columnupdatevector = " + COLUMNUPDATEVECTOR );
        // The Date built here is discarded.
        new Date( CHOICETABLEDATE );
        System.out.println( CHOICETABLEDATE );

        try
        {
            PreparedStatement updatePS = null;
            String tempRec = vec.elementAt( 0 ).toString();
            vec.elementAt( 1 ).toString();
            String tempDBColumn = vec.elementAt( 2 ).toString();
            String tempComment = vec.elementAt( 4 ).toString();
            System.out.println();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                // tempDBColumn is joined into the SQL text, so it must hold a column name of
                // immunizations.
                String sql = "update immunizations set " + tempDBColumn
                        + " = to_Date(?,'YYYY-MM-DD')"
                        + ", imchangedate = to_Date(?,'YYYY-MM-DD'), "
                        + "imlogin = ?, impassword = ?, imcomments = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
            }
            // CHOICETABLEDATE must be yyyy-[m]m-[d]d for java.sql.Date.valueOf, for example
            // "2010-3-7"; any other form throws IllegalArgumentException, which this catch does
            // not handle. The same date is used as both the vaccine date and the change date.
            updatePS.setDate( 1, java.sql.Date.valueOf( CHOICETABLEDATE ) );
            updatePS.setDate( 2, java.sql.Date.valueOf( CHOICETABLEDATE ) );
            updatePS.setString( 3, NURSE );
            updatePS.setString( 4, PASS );
            updatePS.setString( 5, tempComment );
            updatePS.setString( 6, DISTRICT );
            updatePS.setInt( 7, Integer.parseInt( tempRec ) );
            updatePS.executeUpdate();

            setCursor( defCur );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateImmunizationDates: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * Inserts one immunizations row per entry in vacVec for a single student. individualStuVec
     * layout: 0 "last, first middle [suffix]", 1 student id, 2 unused, 3 school, 4 SSN, 5 change
     * date in yyyy-[m]m-[d]d form.
     */
    private void insertImmunizationRecord(Vector individualStuVec, Vector vacVec )
    {
        setCursor( waitCur );
        System.out.println("insertImmunizationRecord & nurse = " + NURSE);

// grab & parse the student data into its individual components
        String fullName = individualStuVec.elementAt( 0 ).toString();
        String fName = "";
        String midName = "";
        String lName = "";
        String suffix = "";
        String sid = individualStuVec.elementAt( 1 ).toString();
        individualStuVec.elementAt( 2 ).toString();
        String school = individualStuVec.elementAt( 3 ).toString();
        String ssn = individualStuVec.elementAt( 4 ).toString();
        String dateChanged = individualStuVec.elementAt( 5 ).toString();

        PreparedStatement insertPS = null;

        System.out.println( fullName );
        // Splitting works by switching delimiters: the comma yields the last name, and later
        // tokens split on spaces. For "Smith, John Q" the tokens are "Smith", then "," (the comma
        // is no longer a delimiter), then "John" and "Q".
        java.util.StringTokenizer st = new java.util.StringTokenizer( fullName, "," );
        System.out.println("a");
        if( ! st.hasMoreTokens() ) //NO TOKENS SO NO NAME
        {
            lName = "";
        }
        else
        {
            lName = st.nextToken( "," ).trim();
        }

        // t only absorbs the comma token left after the last name is read.
        String t = "";
        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            t = "";
        }
        else
        {
            t = st.nextToken( " " ).trim();
        }

        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            fName = "";
        }
        else
        {
            fName = st.nextToken( " " ).trim();
        }

        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            midName = "";
        }
        else
        {
            midName = st.nextToken( " " ).trim();
        }
       
        if ( ! st.hasMoreElements() ) //NO MORE ELEMENTS SO NO SUFFIX
            suffix = "";
        else
            suffix = st.nextToken( " " ).trim();
        // A suffix longer than 5 characters is dropped rather than stored.
        if ( suffix.length() > 5 )
            suffix = "";
        try
        {
            if ( vacVec != null && vacVec.size() > 0 )
            {
                // The statement is prepared once and reused, rebinding all 12 parameters for each
                // vaccine.
                for( int i = 0; i < vacVec.size(); i++ )
                {
                    String vacc = makeString( vacVec.elementAt( i ).toString() );

                    if ( insertPS == null )
                    {
                        String sql = "insert into immunizations( imlname, imfname, immidname, "
                                + "imsuffix, imsidno, imssn, imschool, imvaccinetype, imchangedate, imlogin, "
                                + "impassword, imdistrict) values ( ?, ?, ?, ?, ?, ?, ?, ?, "
                                + "to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), ?, ?, ?)";
                        System.out.println("sql = " + sql);
                        System.out.println("insertPS =" + insertPS);
                        if ( dLink == null )
                            dLink = new pams.misc.DataLink( master );

                        insertPS = dLink.prepareStatement( sql, true );
                    }

                    insertPS.setString( 1, lName );
                    insertPS.setString( 2, fName );
                    insertPS.setString( 3, midName );
                    insertPS.setString( 4, suffix );
                    insertPS.setString( 5, sid );
                    insertPS.setString( 6, ssn );
                    insertPS.setString( 7, school );
                    insertPS.setString( 8, vacc );
                    // dateChanged must be in yyyy-[m]m-[d]d form, or valueOf throws
                    // IllegalArgumentException, which the SQLException handler does not catch.
                    insertPS.setDate( 9, java.sql.Date.valueOf( dateChanged ) );
                    insertPS.setString( 10, NURSE );
                    insertPS.setString( 11, PASS );
                    insertPS.setString( 12, DISTRICT );
                    insertPS.executeUpdate();
                }
            }

            setCursor( defCur );
        }
        catch ( SQLException sqle )
        {
            // The im_sidnofk error is detected by text in the exception. It means the student has
            // no health record yet, so one is created and the whole insert is run again.
            if( sqle.toString().indexOf( "im_sidnofk" ) < 0 )
            {
                System.out.println( "In insertImmunizationRecord: " + sqle );
                showErrorDlg( "Error: " + sqle );
                setCursor( defCur );
            }
            else //THERE IS NO HEALTH RECORD SO CREATE ONE
            {
                setCursor( defCur );
                System.out.println( "In insertImmunizationRecord: " + sqle );
                // values are bound as parameters so names such as O'Neil are stored as entered
                String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
                        + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                try
                {
                    if ( dLink == null )
                        dLink = new pams.misc.DataLink( master );
                    PreparedStatement makeStuPS = dLink.prepareStatement( makeStu, true );
                    makeStuPS.setString( 1, sid );
                    makeStuPS.setString( 2, sid );
                    makeStuPS.setString( 3, lName );
                    makeStuPS.setString( 4, fName );
                    makeStuPS.setString( 5, midName );
                    makeStuPS.setString( 6, suffix );
                    makeStuPS.setString( 7, school );
                    makeStuPS.setString( 8, String.valueOf( DISTRICT ) );
                    makeStuPS.setString( 9, ssn );
                    makeStuPS.setString( 10, dateChanged );
                    try
                    {
                        makeStuPS.executeUpdate();
                    }
                    finally
                    {
                        makeStuPS.close();
                    }
                    System.out.println( "CREATING HEALTH RECORD FOR = " + lName + ", " + fName );
                    // The retry starts from the first vaccine in vacVec again.
                    insertImmunizationRecord( individualStuVec, vacVec );
                }
                catch ( java.sql.SQLException e )
                {
                    System.out.println( "Error creating health file for " + lName + ", " + fName );
                    showErrorDlg( "Error creating health file for " + lName + ", " + fName );
                }
            }
        }
    }

    private void clearVaccineType()
    {
        GLOBALVACCINETYPE = "";
    }

    private void clearColumnUpdateVector()
    {
        COLUMNUPDATEVECTOR = new Vector();
    }

    private void clearChoiceTableDate()
    {
        CHOICETABLEDATE = "";
    }
    private void clearUpdateInsertVector()
    {
        UPDATEINSERTVECTOR = new Vector();
    }

    /**
     * Queues one row for later update or insert. Layout: 0 name, 1 id, 2 grade, 3 school, 4 SSN, 5
     * current timestamp, 6 vaccine, 7-12 the six dates, 13 due date, 14 nurse, 15 record number,
     * 16 comment.
     */
    private void makeUpdateInsertVector( String name, String sid, String grade, String school, String ssn, String recnum,
            String vacc, String date1, String date2, String date3, String date4, String date5, String date6,
            String dueDate, String comment )
    {
        // A new PCLDataLink is made on every call, and it also replaces the one removeDate and
        // updateComment use for their timestamps.
        dLinkPCL = new PCLDataLink( Master.getCOConnection());
        miscDateUtils du = new miscDateUtils( dLinkPCL );
        ts = du.getTimestamp();
        java.util.Vector theVec = new java.util.Vector();
        theVec.add( name );
        theVec.add( sid );
        theVec.add( grade );
        theVec.add( school );
        theVec.add( ssn );
        theVec.add( ts );
        theVec.add( vacc );
        theVec.add( date1 );
        theVec.add( date2 );
        theVec.add( date3 );
        theVec.add( date4 );
        theVec.add( date5 );
        theVec.add( date6 );
        theVec.add( dueDate );
        theVec.add( NURSE );
        theVec.add( recnum );
        theVec.add( comment );
        UPDATEINSERTVECTOR.add( theVec );
        System.out.println("In makeUpdateInsertVector an UIVEC = " + UPDATEINSERTVECTOR);
    }

//Fill the first row of the table so its will appear immediately
    private void fillFirstRow( int howManyColumns )
    {
        Vector aVec = new Vector();
        for ( int i = 0; i < howManyColumns; i++ )
        {
            if ( i == 0 )
                aVec.addElement( new Boolean( false ) );
            else
                aVec.addElement( "" );
        }
        DATAVECTOR.addElement( aVec );
    }

    class defTableModel extends AbstractTableModel implements TableModelListener
    {
        private Vector headers = null;
        private Vector data = null;

        public defTableModel( java.util.Vector obj, java.util.Vector head )
        {
            data = obj;
            headers = head;
        }

        /**
         * Reporting Boolean for column 0 makes JTable draw and edit that column as a checkbox.
         */
        public Class getColumnClass( int column )
        {
            if ( column == 0 )
                return Boolean.class;
            return super.getColumnClass( column );
        }

        /**
         * Every cell, including name and id, can be edited.
         */
        public boolean isCellEditable( int row, int col )
        {
            return true;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public String getColumnName( int col )
        {
            String s = ( String ) headers.get( col );
            // Null or empty headers are shown as blank column names.
            if ( MiscFunctions.isEmptyOrNull( s ) )
            {
                s = "";
            }
            return s;
        }

        public int getRowCount()
        {
            return data.size();
        }

        /**
         * The value is written into the shared row vector, so DATAVECTOR2 sees the change as well.
         */
        public void setValueAt( Object value, int row, int col )
        {
            fireTableCellUpdated( row, col );
            java.util.Vector arow = ( java.util.Vector ) data.elementAt( row );
            arow.setElementAt( value, col );
            fireTableCellUpdated( row, col );
        }

        public Object getValueAt( int row, int col )
        {
            return ( ( java.util.Vector ) data.elementAt( row ) ).elementAt( col );
        }
        /**
         * Passes a change on to this model's listeners as cell, row, data and structure events.
         * The structure event makes the table rebuild its columns.
         */
        public void tableChanged( TableModelEvent e )
        {
            int row = e.getFirstRow();
            int column = e.getColumn();
            this.getColumnName( column );
            this.getValueAt( row, column );
            fireTableChanged( e );
            fireTableRowsUpdated( row, column );
            fireTableDataChanged();
            fireTableStructureChanged();
        }
    }
}
