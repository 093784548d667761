/*
 * Builds a curriculum upload file from class-section and course-catalog data. A setup dialog
 * collects district, year, as-of date, schools and file type, a query fills a sortable table, and
 * the write step turns each table row into a 200-character fixed-width record after a header
 * record, then zips the file. The setup dialog and the help menu are Observables that report to
 * this frame. The frame opens a progress dialog, which stores a task name in the shared action
 * field and runs run() on a worker thread. Writing reads the model and the calendar,
 * grading-period, day-count and code tables, so a query must run first.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.ExcelAdapter;
import pams.misc.LongTask;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.misczipFile;
import pams.misc.schoolPanel;
import pams.misc.secadd;

/**
 * The frame plays several roles at once: it is the Runnable whose run() does each task, the
 * Observer of setupDialog and About, the ActionListener for the south buttons, and the
 * MouseListener that changes those buttons' colour on hover.
 */
public class siCur10 extends JFrame implements Runnable, Observer, ActionListener, MouseListener{

    private Master master = null;
    /**
     * Left false, so the constructor validates at the fixed 800 by 650 size instead of packing the
     * frame to its components' preferred sizes.
     */
    private boolean packFrame = false;

    /**
     * Filled by getSPCEclasses with the six-character course codes whose category field reads
     * SPED. writeCUR10 tests membership to zero the minutes field, to pick an instructional
     * setting from the code prefix and to force the SE course type. It is null until the first
     * query loads it.
     */
    private Vector SPCE_vtr;
    /**
     * When true, methods print queries, lookup keys, day arrays and computed minutes to standard
     * output; no result changes.
     */
    private boolean debug = false;
    private boolean first = true;
    /**
     * Result of the last write task. run() stores it, and the progress dialog's timer reads it
     * after the worker thread ends to choose the success or failure message.
     */
    private boolean write_ok = false;

    /**
     * The setup dialog reads this file at construction, and it is rewritten on Continue and again
     * after a save location is approved. Its text is a run of ^key~value tokens: district, year,
     * asof, path, schools, useschools, type and cur10withstu.
     */
    private static final String SET_UP_PATH = "jpams/siCur10.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    /**
     * Last output path, loaded from the path token and replaced after each approved save. It is
     * static, so all instances in one JVM share it. When empty, the file chooser starts with the
     * default name cur10.
     */
    private static String savePath = "";
    /**
     * Comma-separated school selection as the school panel saves it. It is read from the setup
     * file, handed back to the panel to preselect schools, and written out again on Continue and
     * after a save.
     */
    private String setUpSchools = "";

    private JPanel northPanel = new JPanel( new GridLayout(2,1) );
    private JPanel northTopPanel = new JPanel( new FlowLayout() );
    private JPanel northBtmPanel = new JPanel( new GridLayout(1,3) );
    private JPanel centerPanel = new JPanel( new BorderLayout() );
    /**
     * Holds the action buttons in a two-by-four grid; setButtonPanel refills it after every query.
     */
    private JPanel southPanel = new JPanel( new GridLayout(2,4) );

    /**
     * The order matters: setButtonPanel stores each button at the same index as its name. Search
     * and Select All are created only when the table is a partial (type 1) file that has a Select
     * column.
     */
    private String[] buttonNames = {"Search","Select All", "View Errors", "Create CUR10", "Setup", "Print", "Help", "EXIT" };
    private JButton [] buttonsArray = new JButton[buttonNames.length];
    private JComboBox yearCBX = new JComboBox();
    private JComboBox districtCBX = new JComboBox();
    /**
     * One Statement from the shared connection, made in the constructor. The setup dialog runs its
     * district and year queries through it. closeAction, the exit button and window closing close
     * it.
     */
    private Statement stmt = null;

    private JTable table = null;
    private JScrollPane scrollPane = null;
    /**
     * Recreated on every initTable call around the current model; printCUR10 passes its sort
     * column to the printer so the printout follows the on-screen order.
     */
    private TableSorter sorter;

    //Colors
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * The four colours are shared by every panel, dialog and renderer here; even table columns use
     * yellow and odd ones light green.
     */
    private Color darkRedColor = new Color(204, 0, 51);
    private Color lightGreenColor = new Color (204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);

    private JLabel headerLabel = new JLabel("CUR 10 RECORD VIEWER/WRITER");
    private JLabel sessionYrLabel = new JLabel( );
    private JLabel districtLabel = new JLabel( );
    private JLabel asOfLBL = new JLabel( );

    private JLabel numberReadLBL = new JLabel( );

    /**
     * These hold the text Setup until the setup dialog assigns them, both in its init and when
     * Continue is pressed. district and year become query parameters and parts of lookup keys, and
     * asOfDate goes to the audit and the labels.
     */
    private String district = "Setup";
    private String year = "Setup";
    private String asOfDate = "Setup";
    private String schools = "Setup";
    private int recordsRead = 0;
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Set by termsBTN_actionPerformed, which creates a new terms display each time it runs.
     */
    private miscDoTerms showTerms;
    private setupDialog setupDLG;
    private JTextField asOfDateTXT;

    /**
     * Set when the master's pk flag is Y. In that case the permission type and the school and
     * district numbers come from secadd instead of the defaults.
     */
    private boolean hasKP = false; //Has Key Permission
    private String Permit = "RW";
    private String schoolNumber = "";
    private String districtNumber = "";

    /**
     * Opened in makeFileBTN_actionPerformed when a save location is approved. writeCUR10 then
     * writes, flushes and closes it on the worker thread.
     */
    private BufferedWriter outPutFile;
    private JFileChooser chooser = new JFileChooser( );
    private ResultSet rsCal = null;
    /**
     * Key is a three-character school, or DEF, plus a two-character grade code. The value is 16
     * characters: the start date then the end date, each as MMddyyyy. makeDateCodeStructure builds
     * it, and writeCUR10 reads it for the start and end date fields.
     */
    private Hashtable calDatesHTB;
    /**
     * Uses the same school-plus-grade key as calDatesHTB, mapped to the calendar code. getCalCode
     * reads it to find which day counts and minutes per period apply to a row.
     */
    private Hashtable getCalCodeHTB;
    /**
     * Maps a calendar code to its semester count text; writeCUR10 divides a course's semester
     * count by this number to scale the minutes.
     */
    private Hashtable clSemestersHTB;

    /**
     * Per calendar code, holds minutes per period and weekday day counts. run() clears it before
     * each query because makeDateCodeStructure only adds to and subtracts from it.
     */
    private countedDaysOfWeek daysOfWeek = new countedDaysOfWeek();
    /**
     * Supplies the named code lists read through getVector: instructional settings, distance
     * learning, honors and no-student course codes.
     */
    private manualReader mr = new manualReader();
    /**
     * Maps a two-character instructional setting code to the rest of its list entry; writeCUR10
     * only tests whether a key is present.
     */
    private HashMap instructionalCodesHMP;

    /**
     * Maps the first token of each honors list entry to its second token. writeCUR10 maps course
     * type characters through it to a two-letter code; SE, TA and GT get special handling and RG
     * is the fallback.
     */
    private HashMap courseCodes_hmp;
    /**
     * Maps the first token of each distance learning list entry to its second; used for the field
     * at offset 70.
     */
    private HashMap distanceCodes_hmp;

    /**
     * Number of detail records written by the last write, shown in the records label afterwards.
     */
    private int rowsAdded = 0;

    //For error display
    private Vector errors_vtr = new Vector(300, 1);
    /**
     * errors_vtr collects rows of seven strings that line up with these headings. A row is added
     * when a record's state course code is blank or unknown. The list is cleared at the start of
     * each write and shown only after a successful write.
     */
    private Vector errorsHeadings = new Vector(new ArrayList(Arrays.asList(new String[]{"Course Code", "Section #", "Course Name",
    "Site Code", "M.S. Gd", "Course Gd", "Suggestions"} )));

    /**
     * Key is the selected district, then the school, grade and semester word ("one" to "four").
     * The value is a two-element array of MMddyyyy start and end dates from the grading-period
     * switches. writeCUR10 tries this map before the calendar dates.
     */
    private HashMap startEnd_hmp = new HashMap(200, (float) .70);
    /**
     * MMddyyyy parser used by dateCompare; being static, it is shared by every instance.
     */
    private static SimpleDateFormat df = new SimpleDateFormat( "MMddyyyy" );
    /**
     * Maps a six-character state course code to its four-character category, loaded from the same
     * file as SPCE_vtr. A record whose code is missing here still gets written, but an error row
     * is added.
     */
    private HashMap stateCodes_hmp = new HashMap(300, (float) .70);
    /**
     * Null until the first query finishes. Each query replaces it, and selection, printing and
     * writing all read it.
     */
    private siListModel model = null;
    private About about = null;

    /**
     * The worker thread. start() creates one only while this is null, and the progress dialog's
     * timer sets it back to null once the thread has ended.
     */
    private Thread thread = null;
    private boolean run = false;
    /**
     * True only for the first initTable call, which builds a blank placeholder table instead of
     * wrapping model.
     */
    private boolean opening = true;
    /**
     * Task name set by myProgressBar, or by update for help and terms, and read by run() to choose
     * the work. Because there is one shared field, starting a new task replaces the earlier task's
     * name.
     */
    private String action = "";
    /**
     * Headings of the blank placeholder table and the master list that printCUR10 filters to pick
     * printed columns. It lacks Select, School and renumperiods, which the model adds.
     */
    private Vector columns = new Vector( Arrays.asList( new String[] {"District", "Site Code", "Class Code", "Course Code", "Class Name", "Course Name", "Schedule Grade", "Course Grade", "cosemesters", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Voc-Ed", "numsemesters", "Sem 1", "Sem 2", "Sem 3", "Sem 4", "Course Type", "DL", "Instructional Setting"} ));

    /**
     * Selected schools from the school panel as an SQL list, or empty when All is chosen. getQuery
     * splices it into a reschool in (...) clause.
     */
    private String inschlistS = "";
    private schoolPanel SchoolPanel = new schoolPanel( );
    private JPanel SchoolJPanel = new JPanel( );
    private JPanel rightPanel = new JPanel( );
    /**
     * Print thread; printCUR10 starts a new one only when no earlier print thread is still alive.
     */
    private Thread pt = null; //print Thread

    /**
     * True while the setup dialog fills its combo boxes. Adding the first item to an empty
     * JComboBox selects it and fires comboBoxChanged, and this flag makes that event skip the
     * school panel rebuild.
     */
    private boolean buildingDistrict = false;
    private boolean buildingYear = false;
    /**
     * Set by makeFileBTN_actionPerformed. When it is false, writeCUR10 returns false at once and
     * the progress timer reports that no records were selected.
     */
    private boolean someRecsSelected = false;

    /**
     * Quoted, comma-separated course codes built by getNoStudentsCourseCodes and spliced into
     * getQuery's in (...) lists. With the student-schedule option on, these codes pass even when
     * no students are scheduled.
     */
    private String noStuCourseCodes = "";

    //Enrollment variables;
    private PreparedStatement enrollmentPS = null;
    private ResultSet enrollmentRS = null;
    private String EMPTY_STRING = "";
    /**
     * Row index found by search; reset to 0 after every search.
     */
    private int pointY = 0;


    /**
     * The constructor runs in this order: a security check, then the shared Statement, the GUI and
     * a placeholder table, then centring and showing the frame. Showing the frame leads to the
     * setup dialog.
     */
    public siCur10(Master m) {

        master = m;
        // With security on, secadd supplies the permission type and the school and district
        // numbers. A type of NA shows a blocking message and returns before any GUI is built;
        // closing that message disposes this frame.
        if (m.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            hasKP = true;
            secadd thisAdd = new secadd(m, "CUR", "CUR 10");
            Permit = thisAdd.passType;
            schoolNumber = thisAdd.schoolNumberS;
            districtNumber = thisAdd.schoolDistrictS;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);
                messWindow.addWindowListener( new WindowAdapter( ) {
                    public void windowClosing(WindowEvent we) {
                        siCur10.this.dispose();
                    }
                } );
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

        } else {
            Permit = "RW";
        }
        if (debug) {
            System.out.println("schoolNumber: " + schoolNumber + ", districtNumber: " + districtNumber);
        }
        try {
            // This Statement is made once and reused by the setup dialog's district and year
            // queries. If it cannot be created, an error dialog appears and the frame is disposed.
            stmt = PAMSFrame.getConnection().createStatement();
        }
        catch(SQLException e) {
            JOptionPane.showMessageDialog( null,
                                           "SQL ERROR",
                                           "Failed to create Statement!",
                                           JOptionPane.ERROR_MESSAGE );
            dispose( );

        }

        //build the GUI
        Container contentPane = getContentPane();
        setSize(new Dimension(800, 650));
        // getVersion pads the version text with leading spaces, so it appears near the right end
        // of the title.
        setTitle("CUR 10 RECORD VIEWER/WRITER" + getVersion());
        contentPane.setBackground(lightGreenColor);
        northPanel.setBorder(BorderFactory.createEtchedBorder());
        southPanel.setBackground(greenColor);
        northTopPanel.setBackground( greenColor );
        northBtmPanel.setBackground( greenColor );
        headerLabel.setForeground( darkRedColor );
        // Called with false because no partial-file table exists yet. Search and Select All stay
        // out until a query rebuilds the panel.
        setButtonPanel(false);
        headerLabel.setFont( new Font( "Arial", Font.BOLD, 20 ) );
        northTopPanel.add( headerLabel, 0 );
        sessionYrLabel.setHorizontalAlignment( SwingConstants.CENTER );
        districtLabel.setHorizontalAlignment( SwingConstants.CENTER );
        asOfLBL.setHorizontalAlignment( SwingConstants.CENTER );
        sessionYrLabel.setForeground( yellowColor );
        districtLabel.setForeground( yellowColor );
        asOfLBL.setForeground( yellowColor );
        numberReadLBL.setForeground( yellowColor );
        numberReadLBL.setFont( new Font( "Arial", Font.BOLD, 14 ) );
        sessionYrLabel.setFont( new Font( "Arial", Font.BOLD, 14 ) );
        districtLabel.setFont( new Font( "Arial", Font.BOLD, 14 ) );
        asOfLBL.setFont( new Font( "Arial", Font.BOLD, 14 ) );
        sessionYrLabel.setText( "Session Year: SETUP" );
        districtLabel.setText( "District Code: SETUP" );
        asOfLBL.setText( "As-Of-Date: SETUP" );
        numberReadLBL.setText( "Records Read:" );
        northBtmPanel.add( sessionYrLabel );
        northBtmPanel.add( districtLabel );
        northBtmPanel.add( numberReadLBL );
        northBtmPanel.add( asOfLBL );
        northPanel.add( northTopPanel );
        northPanel.add( northBtmPanel );
        contentPane.add( northPanel, BorderLayout.NORTH );
        contentPane.add( centerPanel, BorderLayout.CENTER );
        contentPane.add( southPanel, BorderLayout.SOUTH );

//Validate frames that have preset sizes
//Pack frames that have useful preferred size info, e.g. from their layout
        initTable();
        doLayout();
        if (packFrame) {
            pack();
        }
        else {
            validate();
        }
//Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Clamps the frame size to the screen before centring, so an oversized frame is placed at
        // the top or left edge instead of off screen. Example: with a 1024x600 screen and an
        // 800x650 frame, the height is clamped to 600 and the location becomes (112, 0).
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

        // Showing the frame fires WINDOW_OPENED, and processWindowEvent answers it by starting the
        // continue task that opens the setup dialog. The no-student code list is built next, and
        // it must be ready before the first query because getQuery splices it into the SQL.
        setVisible( true );

        // Course codes that are reported even when no students are scheduled
        getNoStudentsCourseCodes();
    }

    /**
     * Both tests pass for every name when includeSelectButton is true. When it is false, Search
     * and Select All are neither created nor added. Setup takes the mnemonic t because S belongs
     * to Search.
     */
    private void setButtonPanel(boolean includeSelectButton) {

        for(int i = 0; i < buttonNames.length; i ++ ) {
            if( includeSelectButton || !buttonNames[i].equals("Select All") ) {
                if ( includeSelectButton || !buttonNames[i].equals("Search") ) {
                    buttonsArray[i] = new JButton( buttonNames[i] );
                    buttonsArray[i].setActionCommand( buttonNames[i] );
                    buttonsArray[i].setFocusPainted( false );
                    buttonsArray[i].setBackground( lightGreenColor );
                    buttonsArray[i].setPreferredSize( new Dimension( 115, 25 ) );
                    buttonsArray[i].addActionListener( this );
                    buttonsArray[i].addMouseListener( this );
                    if(buttonNames[i].equals("Search")) buttonsArray[i].setMnemonic( 'S' );
                    if(buttonNames[i].equals("View Errors")) buttonsArray[i].setMnemonic( 'V' );
                    if(buttonNames[i].equals("Create CUR10")) buttonsArray[i].setMnemonic( 'C' );
                    if(buttonNames[i].equals("Setup")) buttonsArray[i].setMnemonic( 't' );
                    if(buttonNames[i].equals("Print")) buttonsArray[i].setMnemonic( 'P' );
                    if(buttonNames[i].equals("Help")) buttonsArray[i].setMnemonic( 'H' );
                    if(buttonNames[i].equals("EXIT")) buttonsArray[i].setMnemonic('E');
                    southPanel.add( buttonsArray[i] );
                }
            }
        }
    }
    /**
     * Routes button commands by action text. Select All and Unselect All swap the same button's
     * text and command, so one button toggles between the two.
     */
    public void actionPerformed( ActionEvent e ) {

        String command = e.getActionCommand( );
        if( command.equals( "View Errors" ) ) {
            errorsBTN_actionPerformed( e );
        } else if( command.equals( "Setup" ) ) {
            setupBTN_actionPerformed( e );
        } else if( command.equals( "Create CUR10" ) ) {
            makeFileBTN_actionPerformed( e );
        } else if( command.equals( "EXIT" ) ) {
            exitBTN_actionPerformed( e );
        } else if( command.equals( "Help" ) ) {
            showAbout( );
        } else if( command.equals( "Print" ) ) {
            printBTN_actionPerformed( e );
        } else if (command.equals("Search")){
            search();
        } else if (command.equals("Select All")) {
            ((JButton)e.getSource()).setText("Unselect All");
            ((JButton)e.getSource()).setActionCommand("Unselect All");
            selectAll();
        } else if (command.equals("Unselect All")) {
            ((JButton)e.getSource()).setText("Select All");
            ((JButton)e.getSource()).setActionCommand("Select All");
            unSelectAll();
        }
    }

    /**
     * Printing goes through a progress dialog, which sets action to print and runs printCUR10 on
     * the worker thread.
     */
    private void printBTN_actionPerformed(ActionEvent e) {
        myProgressBar react = new myProgressBar("print", this);
    }

    /**
     * Finds the Select column by name, then sets every row's flag to true. The button exists only
     * for a partial file, where Select is column 0 of the model. fireTableDataChanged makes the
     * sorter and the table show the new values.
     */
    private void selectAll() {

        int col;
        for(col = 0; col < model.getColumnCount(); col ++ ) {
            if(model.getColumnName(col).equals("Select")) break;
        }
        for(int row = 0; row < model.getRowCount(); row ++ ) {
            model.setValueAt(new Boolean(true), row, col);
        }
        model.fireTableDataChanged( );
    }

    /**
     * Mirror of selectAll: every row's Select flag becomes false, and the change notice updates
     * the view.
     */
    private void unSelectAll( ) {

        int col;
        for(col = 0; col < model.getColumnCount(); col ++ ) {
            if(model.getColumnName(col).equals("Select")) break;
        }
        for(int row = 0; row < model.getRowCount(); row ++ ) {
            model.setValueAt(new Boolean(false), row, col);
        }
        model.fireTableDataChanged( );
    }

    /**
     * Scans column 3 of the table view, which in default order is Class Code, because Select takes
     * column 0 and the button exists only in that layout. After i passes the last row, value keeps
     * the last row's text, so a failed search shows the error dialog on the first pass beyond the
     * end and breaks.
     */
    private void search( ) {

        String value = "";
        String input = JOptionPane.showInputDialog( "Enter Section Number" );
        if ( input == null || input.trim( ).equals( "" ) ) return;
        boolean found = false;
        for(int i = 0; !found; i++) {
           // The bounds test stops getValueAt past the end; past that point value keeps the last
           // row's text.
           if (i <= table.getRowCount() - 1 ) value = table.getValueAt(i, 3).toString().trim();
           if( value.equals( input ) )
           {
              pointY = i;
              found = true;
           }else if(!value.equals( input ) && i >= table.getRowCount())
           {
              JOptionPane.showMessageDialog( null,
                                                         "The search criteria entered '" + input + "' did not yield any results!",
                                                         "Search Failed",
                                                         JOptionPane.ERROR_MESSAGE );
              break;
           }
        }

        if( value.equals( input ) ) {
        // Ticks the found row's Select box through the table, so the sorter maps the view row to
        // the model row.
        table.setValueAt( new Boolean( true ), pointY, 0 );
        // Moves the table up 16 pixels per row inside the viewport, using JTable's default row
        // height. Example: a match at row 10 puts the table at y = -160.
        table.setLocation( 0, -16 * pointY );
       }
       pointY = 0;
    }

    public void mouseEntered( MouseEvent e ) {

        if( e.getComponent( ) instanceof JButton ) {
          ( ( JButton ) e.getComponent( ) ).setBackground( yellowColor );
       }
    }

    public void mouseExited( MouseEvent e ) {

        if( e.getComponent( ) instanceof JButton ) {
          ( ( JButton ) e.getComponent( ) ).setBackground( lightGreenColor );
       }
    }

    public void mouseReleased( MouseEvent e ) {}
 
    public void mousePressed( MouseEvent e ) {}
 
    public void mouseClicked( MouseEvent e ) {}


    /**
     * Tells the two observables apart by identity. From setupDLG, query hides the dialog and
     * starts the query task, and cancel closes the whole frame. From about, the dialog is hidden
     * first; terms and help then set action and call run() directly on the calling thread instead
     * of through start().
     */
    public void update( Observable observable, Object arg ) {

        if( observable == setupDLG ) {
            String doThis = arg.toString( ).trim( );
            if( debug ) System.out.println( "observable arg: " + doThis );
            if( doThis.equals( "query" ) ) {
                setupDLG.setVisible( false );
                myProgressBar react = new myProgressBar( "query", this );
            } else if( doThis.equals( "cancel" ) ) {
                closeAction( );
            }
        } else if( observable == about ) {
            String doThis = arg.toString( ).trim( );
            if( debug ) System.out.println( "observable arg: " + doThis );
            about.setVisible( false );
            if( doThis.equals( "terms" ) ) {
                action = "terms";
                run( );
            } else if( doThis.equals( "help" ) ) {
                action = "help";
                run( );
            }
        }
    }

    /**
     * Compares two MMddyyyy strings and returns 1, -1 or 0; if either string is empty, the result
     * is 0. Example: "09012010" against "01152011" parses to September 1, 2010 and January 15,
     * 2011, so the result is -1. On a parse error a dialog is shown, and the comparison uses the
     * Date objects created before parsing.
     */
    private int dateCompare(String date1, String date2) {

        if( date1.equals( "" ) || date2.equals( "" ) ) return 0;
        Date one = new Date( );
        Date two = new Date( );
        try {
            one = df.parse( date1 );
            two = df.parse( date2 );
        } catch( ParseException pe ) {
            System.out.println( "date1: " + date1 + ", date2: " + date2 );
            JOptionPane.showMessageDialog( null,
                                           "Failed to Parse date in dateCompare() method.\n" + pe,
                                           "Date Parse Error",
                                           JOptionPane.ERROR_MESSAGE );
        }
        if( debug ) {
            if( one.after( two ) )
                 System.out.println( "date1: " + date1 + ", date2: " + date2 + ", 1 after 2" );
            else if (one.before(two))
                 System.out.println( "date1: " + date1 + ", date2: " + date2 + ", 1 before 2" );
            else
                 System.out.println( "date1: " + date1 + ", date2: " + date2 + ", equal" );
        }
        if( one.after( two ) ) return 1;
        if( one.before( two ) ) return -1;
        return 0;
    }

    /**
     * Allows one worker at a time: while a thread object is still held, nothing new starts. The
     * progress dialog's timer clears thread once the worker ends.
     */
    public void start( ) {
        if( thread == null ) {
            thread = new Thread( this );
            thread.start( );
        }
    }

    /**
     * Runs the task named by action with a wait cursor and the run flag set. For query, the order
     * matters: code lists and SPED codes first, then grading-period dates, then clearing and
     * rebuilding the calendar day counts, then the main query and a fresh table. writeCUR10 later
     * reads everything built here.
     */
    public void run( ) {
        run = true;
        setCursor( wCURSOR );
        if( action.equals( "query" ) ) {
            buildReferences( );
            createStartEndDates( );
            // Without this clear, the weekday counts from an earlier query would be added to a
            // second time, which would inflate every computed minutes value.
            daysOfWeek.clear( );
            makeDateCodeStructure( );
            model = executeSQL( );
            initTable( );
            // Shows how many rows the new model holds; writeCUR10 later replaces this text with
            // the number of records written.
            numberReadLBL.setText( "Records Read: " + String.valueOf( model.getRowCount( ) ) );
        } else if( action.equals( "errors" ) ) {
            // Passes the current setup values to siCur10Audit, including whether school numbers
            // are matched and whether only classes with scheduled students are included.
            new siCur10Audit(year, district, asOfDate, inschlistS, setupDLG.useSchool_cbx.isSelected( ), setupDLG.includeCur10OnlyIfStuSched());
        } else if( action.equals( "write" ) ) {
            write_ok = writeCUR10( );
        } else if( action.equals( "continue" ) ) {
            showSetup( );
        } else if( action.equals( "terms" ) ) {
            termsBTN_actionPerformed( );
        } else if( action.equals( "help" ) ) {
            helpBTN_actionPerformed( );
        } else if( action.equals( "print" ) ) {
            printCUR10( );
        }
        setCursor( dCURSOR );
        run = false;
    }

    /**
     * The progress dialog's timer polls this; it is true only while the worker thread object
     * exists and is alive.
     */
    public boolean isRunning( ) {
        if( thread == null ) return false;
        else return thread.isAlive( );
    }

    public void stop( ) {
        run = false;
    }

    /**
     * Builds a print model from the headings in columns minus doNotUse. If rows are selected in
     * the table, it copies those view rows in sorted order; otherwise it copies every model row.
     * Each row keeps the cells whose column name is not in doNotUse, so the School and day-minute
     * columns never reach the printout.
     */
    private void printCUR10( ) {

        int[] selectedRows;
        Vector data = new Vector( );
        Vector doNotUse = new Vector( new ArrayList( Arrays.asList( new String[] {"District", "Course Name", "Course Grade", "Monday"
        , "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "School", "Sem 1", "Sem 2", "Sem 3", "Sem 4", "cosemesters"} ) ) );
        Vector newColumns = new Vector( columns.size( ) - doNotUse.size( ), 1 );
        for( int i = 0; i < columns.size( ); i ++ ) {
            if( !doNotUse.contains( columns.get( i ) ) ) {
                newColumns.add( columns.get( i ) );
            }
        }
        DefaultTableModel tmp_dft;
              if( table.getSelectedRows( ).length > 0 ) {
                 selectedRows = table.getSelectedRows( );
                 Vector rows_vtr = new Vector( );
                 for( int i = 0; i < selectedRows.length; i ++ ) {
                     for( int j = 0; j < table.getColumnCount( ); j ++ ) {
                         if( !doNotUse.contains( table.getColumnName( j ).trim( ) ) ) {
                             rows_vtr.add( table.getValueAt( selectedRows[i], j ) );
                         }
                     }
                     // Stores a clone because rows_vtr is cleared and reused for the next row;
                     // without the clone every stored row would end up empty.
                     data.add( rows_vtr.clone( ) );
                     rows_vtr.clear( );
                 }
                 tmp_dft = new DefaultTableModel( data, newColumns );
              } else {
                 //Get Table Data
                 Vector rows_vtr = new Vector( );
                 for( int i = 0; i < model.getRowCount( ); i ++ ) {
                     for( int j = 0; j < model.getColumnCount( ); j ++ ) {
                         if( !doNotUse.contains( model.getColumnName( j ).trim( ) ) ) {
                             rows_vtr.add( model.getValueAt( i, j ) );
                         }
                     }
                     data.add( rows_vtr.clone( ) );
                     rows_vtr.clear( );
                 }
                 tmp_dft = new DefaultTableModel( data, newColumns );
              }
              System.out.println( "Here: " + tmp_dft.getRowCount( ) );
              // A print thread that is still alive blocks a second one. The printer gets the
              // setup's as-of date, year and district for headings, plus the record count and the
              // sorter's current sort column.
              if( pt == null || !pt.isAlive( ) ) {
                pt = new Thread( new miscPrintFromTable( tmp_dft,
                                                         setupDLG.getAsOfDate( ),
                                                         setupDLG.getYear( ),
                                                         "District: " + setupDLG.getDistrict( ),
                                                         "CURRICULUM INFORMATION",
                                                         tmp_dft.getRowCount( ) + " Total Records",
                                                         "siCUR10dwr",
                                                         sorter.getSortColNum( ),
                                                         "LANDSCAPE" ) );
                pt.start( );
             }
    }

    /**
     * Creates the setup dialog and registers this frame as its observer only on first use, so
     * later calls reuse one dialog with one observer entry. For the continue task, this runs on
     * the worker thread.
     */
    private void showSetup( ) {
        if( setupDLG == null ) {
            setupDLG = new setupDialog( this );
            setupDLG.addObserver( this );
        }
        setupDLG.setVisible( true );
    }

    /**
     * Same lazy pattern as showSetup: one About menu is created, observed by this frame, and shown
     * again on each Help click.
     */
    private void showAbout( ) {
        if( about == null ) {
            about = new About( this );
            about.addObserver( this );
        }
        about.setVisible( true );
    }

    /**
     * Loads the lookup tables each query needs. A failing loader only logs a message, so the query
     * still runs with whatever tables exist.
     */
    private void buildReferences( ) {
        if(getInstructionalSettingCodes( )){
            System.out.println("Setting Code Success");
        } else {
            System.out.println("Setting Code Failure");
        }
        if(getCourseTypeCodes( )){
            System.out.println("Course Type Codes Success");
        } else {
            System.out.println("Course Type Codes Failure");
        }
        if(getDistanceTypeCodes( )){
            System.out.println("Distance Type Codes Success");
        } else {
            System.out.println("Distance Type Codes Failure");
        }
        if(getSPCEclasses( )){
            System.out.println("SPCE classes Success");
        } else {
            System.out.println("SPCE classses Failure");
        }
    }

    /**
     * Runs on Cancel from the setup dialog. It closes the Statement (ignoring errors), disposes
     * whichever sub-dialogs were made, then hides and disposes the frame.
     */
    private void closeAction( ) {

        if( stmt != null ) {
            try {
                stmt.close( );
            }
            catch(Exception e) {}
        }
        if( setupDLG != null ) {
            setupDLG.setVisible( false );
            setupDLG.dispose( );
        }
        if( about != null ) {
            about.setVisible( false );
            about.dispose( );
        }
        setVisible( false );
        dispose( );
    }

    /**
     * The first call builds a blank placeholder. Later calls empty the centre and button panels,
     * wrap the new model in a fresh sorter, and rebuild the buttons, adding Search and Select All
     * only for a partial file. A new JTable is made each time, so renderers, widths and header
     * listeners are set up again.
     */
    private void initTable( ) {
        if( opening ) {
            Vector data1 = new Vector( );
            for( int j = 0; j < columns.size( ); j ++ ) {
                data1.add( new String( "" ) );
            }
            Vector data2 = new Vector( );
            data2.add( data1 );
            DefaultTableModel dtm = new DefaultTableModel( data2, columns );
            sorter = new TableSorter( ( TableModel ) dtm );
        } else {
            centerPanel.removeAll( );
            centerPanel.invalidate( );
            sorter = new TableSorter( ( TableModel ) model );
            southPanel.removeAll( );
            southPanel.invalidate( );
            setButtonPanel( setupDLG.isTypeOneSelected( ) );
        }
        table = new JTable( sorter );
        table.getTableHeader( ).setBackground( lightGreenColor );
        table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        // ExcelAdapter is built around the new table; the next call routes header clicks to the
        // sorter so columns sort when clicked.
        ExcelAdapter eAdapter = new ExcelAdapter( table );
        sorter.addMouseListenerToHeaderInTable( table );
        scrollPane = new JScrollPane( table );
        scrollPane.getViewport( ).setBackground( greenColor );
        centerPanel.add( scrollPane, BorderLayout.CENTER );
        setTable( table );
        // Revalidates and repaints only after a rebuild. The first call happens during
        // construction, before the frame is visible, and only clears opening.
        if( !opening ) {
            centerPanel.revalidate( );
            southPanel.revalidate( );
            centerPanel.repaint( );
            southPanel.repaint( );
        } else {
            opening = false;
        }
    }

    /**
     * Gives each column its own MultiRenderer, yellow on even indexes and light green on odd, and
     * takes its width from prefArray by position. The query yields 26 columns, 27 with Select, and
     * the placeholder has 24, so the 28 widths cover every layout.
     */
    private void setTable( JTable aTable ) {

        TableColumn column = null;
        int [] prefArray = new int[]{50, 80, 80, 80, 150, 150, 95, 95, 95, 80, 80, 80, 80, 80, 80,
        60, 60, 95, 60, 60, 60, 60, 95, 45, 125, 60, 100, 100};
        int columns = aTable.getColumnCount( );
        for( int i = 0; i < columns; i ++ ) {
            column = aTable.getColumnModel( ).getColumn( i );
            MultiRenderer renderer = new MultiRenderer( );
            if( i % 2 == 0 ) renderer.setBackground( yellowColor );
            else renderer.setBackground( lightGreenColor );
            column.setCellRenderer( renderer );
            column.setPreferredWidth( prefArray[i] );
        }
    }

    /**
     * A dialog that starts a task and shows scrolling text until the task ends. The constructor
     * sets action, shows itself, calls start(), then starts a 100 ms timer. Each tick shows the
     * next 15-character window of scroller; once isRunning() turns false, the tick beeps, stops
     * the timer, clears thread, closes the dialog and, for a write, reports the outcome.
     */
    public class myProgressBar extends JDialog {

        public final static int ONE_SECOND = 100;

        private JProgressBar progressBar;
        private JButton startButton;
        private LongTask task;
        private String taskType;
        private JLabel lbl = new JLabel( );
        private JFrame O;
        private String scroller;
        private int increment = 0;
        private Timer atimer;
        private myProgressBar me;

        //Constructor

        public myProgressBar(String theTask, JFrame owner) {

            super( owner );
            taskType = theTask;
            if( taskType.equals( "query" ) ) {
                setTitle( "Gathering Curriculum data..." );
                scroller = "...........Gathering Curriculum Data.........Please Wait..............";
            } else if( taskType.equals( "write" ) ) {
                setTitle( "Writing Curriculum data..." );
                scroller = "...........Creating DOE CUR10 Upload file....Please Wait..............";
            } else if( taskType.equals( "errors" ) ) {
                setTitle( "Processing Errors Report..." );
                scroller = "...............Processing Errors Table...Please Wait..................";
            } else if( taskType.equals( "continue" ) ) {
                setTitle( "Preparing Setup Box..." );
                scroller = "...............Preparing Setup Box...Please Wait..................";
            } else if( taskType.equals( "print" ) ) {
                setTitle( "Preparing to print CUR10..." );
                scroller = "...............Preparing to print CUR10...Please Wait..................";
            }
            lbl.setText( getTitle( ) );
            O = owner;
            setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
            setSize( 250, 70 );
            setResizable( false );
            Container contentPane = getContentPane( );
            contentPane.setBackground( greenColor );
            contentPane.setLayout( new BorderLayout( 25, 40 ) );
            JPanel jp = new JPanel( new FlowLayout( ) );
            jp.setBackground( greenColor );
            progressBar = null;
            progressBar = new JProgressBar( );
            progressBar.setBackground( yellowColor );
            progressBar.setPreferredSize( new Dimension( 200, 25 ) );
            progressBar.setStringPainted( true );
            jp.add( progressBar );
            contentPane.add( jp, BorderLayout.CENTER );
            increment = 0;
            // Must be set before start(), because run() reads action as soon as the worker begins.
            action = taskType;
            atimer = new Timer( 100, new ActionListener( ) {

                public void actionPerformed( ActionEvent evt ) {
                    // The window slides one character per tick. For a scroller of length L,
                    // windows start at 0 through L−15; the increment after L−15 exceeds the limit
                    // and resets to 0, so substring never runs past the end.
                    progressBar.setString( scroller.substring( increment, increment + 15 ) );
                    if( ++increment > scroller.length( ) - 15 ) {
                        increment = 0;
                    }
                    // start() runs before the timer starts, so the first ticks see a live thread
                    // unless the task has already finished. The cleanup below runs once because
                    // the timer is stopped first.
                    if( !isRunning( ) ) {
                        Toolkit.getDefaultToolkit( ).beep( );
                        atimer.stop( );
                        run = false;
                        // Clearing thread lets the next start() create a fresh worker, since
                        // start() checks only for null.
                        thread = null;
                        me.dispose( );
                        me = null;
                        // When nothing is selected, the write task returns false without writing.
                        // That case is checked before write_ok so the user sees the specific
                        // reason.
                        if( taskType.equals( "write" ) && !someRecsSelected ) {
                            MyDialog md = new MyDialog( siCur10.this,
                                                           "Write CUR10",
                                                           "FAILURE:\nNo records were selected to be written to the file.\n" +
                                                           "Either select the records you want or click on the Select All button.",
                                                           false );
                        } else if( taskType.equals( "write" ) && write_ok ) {
                            MyDialog md = new MyDialog( siCur10.this,
                                                           "Write CUR10",
                                                           "SUCCESS:\nThe CUR10 Curriculum Records File has been created.",
                                                           false );
                            // The error table appears only after a successful write, and only when
                            // some records had a blank or unknown state course code.
                            if( errors_vtr.size( ) > 0 ) {
                                new UtilityDisplay( errorsHeadings,
                                                    errors_vtr,
                                                    "cur10 Errors" ).setVisible( true );
                            }
                        } else if( taskType.equals( "write" ) && !write_ok ) {
                            MyDialog md = new MyDialog( siCur10.this,
                                                           "Write CUR10",
                                                           "FAILURE:\nThe CUR10 Curriculum Records File has encountered a problem and was not created.",
                                                           false );
                        }
                    }
                }
            } );

            contentPane.doLayout( );
            setLocationRelativeTo( O );
            me = this;
            setVisible( true );
            start( );
            atimer.start( );
        }//end Constructor

    }//end myProgressBar

    /**
     * Centres a modal about box over this frame: each offset is half the size difference plus the
     * frame's own location.
     */
    private void showAboutDialog( ) {
        AboutDialogBox adb = new AboutDialogBox( this, "CUR 10 VIEWER/WRITER", "siCUR10", getVersion( ) );
        Dimension adbSize = adb.getPreferredSize( );
        Dimension frmSize = getSize( );
        Point loc = getLocation( );
        adb.setLocation( ( frmSize.width - adbSize.width ) / 2 + loc.x, ( frmSize.height - adbSize.height ) / 2 + loc.y );
        adb.setModal( true );
        adb.show( );
    }

    /**
     * Left-pads the version text with spaces to 110 characters, pushing it right in the title bar.
     * The 17-character text here gets 93 spaces.
     */
    private String getVersion( ) {
        String aString = "siCur10 v10.13.06";
        while( aString.length( ) < 110 ) {
            aString = " " + aString;
        }
        return aString;
    }

    /**
     * Reads the year's calendar rows for the district and builds calDatesHTB, getCalCodeHTB,
     * clSemestersHTB and the daysOfWeek counts. School values are cut to their first word, and
     * blank schools or schools starting with 7 are folded into DEF. Rows whose type starts with 10
     * register dates, calendar code and minutes per period for each flagged grade, and add every
     * date in their range to the weekday counts. Rows of the other listed types subtract their
     * dates.
     */
    private void makeDateCodeStructure( ) {

        if (debug) System.out.println("in makeDateCodeStructure()");
        Calendar startDate = new GregorianCalendar( );
        Calendar endDate = new GregorianCalendar( );
        String calCodeKey = "";
        String key = "";
        int rsLength = 0;
        ResultSet rs = null;
        // Columns 7 through 23 of this select are grade flags. Each gives its grade code (24, 20,
        // 15, 35, then 00 to 12) when the flag is Y and the text N otherwise; the loop below tests
        // them by position.
        String rsDates = "select  distinct " +
        "case when clschool is null or btrim(clschool) = '' or clschool like '7%' " +
        "then 'DEF' when position( ' ' IN btrim(clschool) ) > 0 then substr( btrim(clschool),1,position( ' ' IN btrim(clschool) )) " +
        "else btrim(clschool) end as clschool, " +
        "case when cltype is null then ' ' when btrim(cltype) = '' then ' ' else cltype end as cltype, " +
        "btrim(clcode) as clcode, " +
        "clstart, clend, case when clminutes is null then ' ' else clminutes end as clminutes, " +
        "case when clgrpk like 'Y' then '24' else text('N') end, " +
        "case when clgrpkse like 'Y' then '20' else text('N') end, " +
        "case when clgrpkinf like 'Y' then '15' else text('N') end, " +
        "case when clgrse like 'Y' then '35' else text('N') end, " +
        "case when clgr0 like 'Y' then '00' else text('N') end, " +
        "case when clgr1 like 'Y' then '01' else text('N') end, " +
        "case when clgr2 like 'Y' then '02' else text('N') end, " +
        "case when clgr3 like 'Y' then '03' else text('N') end, " +
        "case when clgr4 like 'Y' then '04' else text('N') end, " +
        "case when clgr5 like 'Y' then '05' else text('N') end, " +
        "case when clgr6 like 'Y' then '06' else text('N') end, " +
        "case when clgr7 like 'Y' then '07' else text('N') end, " +
        "case when clgr8 like 'Y' then '08' else text('N') end, " +
        "case when clgr9 like 'Y' then '09' else text('N') end, " +
        "case when clgr10 like 'Y' then '10' else text('N') end, " +
        "case when clgr11 like 'Y' then '11' else text('N') end, " +
        "case when clgr12 like 'Y' then '12' else text('N') end, " +
        "case when clsemesters is null then ' ' else btrim(clsemesters) end as clsemesters, " +
        "case when clperiods is null then ' ' else btrim(clperiods) end as clperiods " +
        "from calendar where clyear = ? and " +
            "cltype is not null and btrim(cltype) != '' and " +
            "clcode is not null and btrim(clcode) != '' and clcode not like '999%' " +
            "and clstart is not null and clend is not null " +
            "and cldistrict like ? ";

       if(debug) System.out.println( "rsDates query: " + rsDates );
       PreparedStatement datesPS = null;
       try{
            datesPS = prepareScrollable( rsDates );
            datesPS.setString( 1, year );
            // Binding district plus % to like matches every district value that begins with the
            // chosen code, including values with trailing text.
            datesPS.setString( 2, district + "%" );
            rs = datesPS.executeQuery( );
       } catch( SQLException ex ) {
              JOptionPane.showMessageDialog( null,
                                                 "<html>There was an error creating the rsDates Resultset.<br></html>" + ex,
                                                 "SQL ERROR",
                                                 JOptionPane.ERROR_MESSAGE );
       }
       // Moves to the last row to count rows and size the three tables, then rewinds. When there
       // are no rows, the tables are not recreated and keep their earlier contents, or stay null.
       try {
            if( rs.next( ) ) {
                rs.last( );
                rsLength = rs.getRow( );
                calDatesHTB = new Hashtable( rsLength * 16, 0.75f );
                getCalCodeHTB = new Hashtable( rsLength, (float) .75 );
                clSemestersHTB = new Hashtable( rsLength, (float) .75 );
                rs.beforeFirst( );
            }
        } catch( SQLException ex ) {
              JOptionPane.showMessageDialog( null,
                                                 "<html>There was an error initializing the notCounted Hashtable.</html>",
                                                 "SQL ERROR",
                                                 JOptionPane.ERROR_MESSAGE );

        }

        try{
            while (rs.next( ) ) {
                // key is the normalised school or DEF and joins the grade code in the date and
                // code tables; calCodeKey is the calendar code that the weekday counts and
                // semester table use.
                key = rs.getString( "clschool" );
                calCodeKey = rs.getString( "clcode" );
                if( rs.getDate( "clstart" ) != null ) {
                    startDate.setTime( rs.getDate( "clstart" ) );
                    // Both ends move one month later before the day loop below. The date text
                    // stored in calDatesHTB comes from the raw columns and is not shifted.
                    startDate.add( Calendar.MONTH, 1 );
                }
                if( rs.getDate( "clend" ) != null ) {
                    endDate.setTime( rs.getDate( "clend" ) );
                    endDate.add( Calendar.MONTH, 1 );
                }
                // Only calendar rows whose type starts with 10 add dates, codes and counts; the
                // branch after this one removes days.
                if( rs.getString( "cltype" ).startsWith( "10" ) ) {
                    clSemestersHTB.put( calCodeKey, rs.getString( "clsemesters" ) );
                    for( int i = 7; i < 24; i ++ ) {
                        if( !rs.getString( i ).equals( "N" ) ) {
                            if( debug )
                               System.out.println( "In rs: i=" + i + ", getString(i)=" + rs.getString( i ) + ", clstart=" + rs.getString( "clstart" ) + ", clend=" + rs.getString( "clend" ) + ", clschool=" + rs.getString( "clschool" ) );
                            // The date text is cut at fixed positions: characters 5-7 month, 8-10
                            // day, 0-4 year, giving MMddyyyy. Example: start 2010-08-16 and end
                            // 2011-05-27 become "0816201005272011".
                            calDatesHTB.put( key + rs.getString( i ),
                                        rs.getString( "clstart" ).substring( 5, 7 ) +
                                        rs.getString( "clstart" ).substring( 8, 10 ) +
                                        rs.getString( "clstart" ).substring( 0, 4 ) +
                                        rs.getString( "clend" ).substring( 5, 7 ) +
                                        rs.getString( "clend" ).substring( 8, 10 ) +
                                        rs.getString( "clend" ).substring( 0, 4 ) );
                            if( debug )
                               System.out.println( "putting in clcode: " + key + ":" + rs.getString( i ) + ":" + rs.getString( "clcode" ) );
                            getCalCodeHTB.put( key + rs.getString( i ), rs.getString( "clcode" ) );
                            float classMinutes = 0.0f;
                            // Minutes per period are the calendar's minutes divided by its
                            // periods, using integer division before the float conversion: 330 and
                            // 7 give 47. A zero or unreadable period count makes getInt return 0
                            // and the division throw, so the catch stores 50 instead.
                            try {
                                //calculate minutes per period for this calendar
                                classMinutes = getInt( rs.getString( "clminutes" ) ) / getInt( rs.getString( "clperiods" ) );
                                if( debug )
                                   System.out.println( "classMinutes: " + classMinutes );
                                daysOfWeek.setDailyMinutes( calCodeKey, String.valueOf( ( int ) classMinutes ) );
                            } catch( Exception e ) {
                                daysOfWeek.setDailyMinutes( calCodeKey, "50" ); //NOTE: the default minutes per period here
                                System.out.println( "parse error:1011" );
                            }
                        }
                    }
                    // The loop is inclusive of the end date and adds one to the slot of each
                    // date's weekday. A Monday-to-Friday range adds one to each of five slots; a
                    // school-year range adds roughly one per week to each weekday.
                    while( startDate.before( endDate ) || startDate.equals( endDate ) ) {
                        daysOfWeek.addDay( calCodeKey, startDate );
                        startDate.add( Calendar.DATE, 1 );
                    }

                } else if( "203050".indexOf( rs.getString( "cltype" ) ) > -1 ) {
                    // Matching uses indexOf on a literal, so any type text found inside "203050",
                    // such as 20, 30 or 50, lands here. These rows remove their dates from the
                    // counts of their own calendar code.
                    while( startDate.before( endDate ) || startDate.equals( endDate ) ) {
                        daysOfWeek.subtractDay( calCodeKey, startDate );
                        startDate.add( Calendar.DATE, 1 );
                    }
                }
            }
            // Closed only after the loop completes; an SQL error part way through shows a dialog
            // instead.
            rs.close( );
            datesPS.close( );

            if( debug ) {
                int[] a = daysOfWeek.getWeeksArray( calCodeKey );
                for( int i = 0; i < a.length; i ++ ) {
                    System.out.print( a[i] + ", " );
                }
            }
        } catch( SQLException ex ) {
              JOptionPane.showMessageDialog( null,
                                                 "<html>There was an error populating the notCounted Hashtable.<br></html>" + ex,
                                                 "SQL ERROR",
                                                 JOptionPane.ERROR_MESSAGE );
        }
    }

    /**
     * Per calendar code, holds an int[8]. Slot 0 is minutes per period, and slots 1 to 7 are day
     * counts indexed by Calendar.DAY_OF_WEEK, 1 being Sunday and 7 Saturday. The stored arrays are
     * changed in place.
     */
    class countedDaysOfWeek {

        private Hashtable htb = new Hashtable( 20, 0.75f );

        public countedDaysOfWeek() {}

        /**
         * Increments the slot for the date's weekday; a code seen for the first time gets a zeroed
         * array first.
         */
        public void addDay( String calCode, Calendar day ) {

            if( htb.containsKey( calCode ) ) {
                int[] tmp = ( int[] ) htb.get( calCode );
                tmp[day.get( Calendar.DAY_OF_WEEK )] ++;
                htb.put( calCode, tmp );
            } else {
                int[] intArray = {0,0,0,0,0,0,0,0};
                intArray[day.get( Calendar.DAY_OF_WEEK )] ++;
                htb.put( calCode, intArray );
            }
        }

        /**
         * Decrements the weekday slot; a code first seen here starts with a negative count.
         */
        public void subtractDay( String calCode, Calendar day ) {

            if( htb.containsKey( calCode ) ) {
                int[] tmp = ( int[] ) htb.get( calCode );
                tmp[day.get( Calendar.DAY_OF_WEEK )] --;
                htb.put( calCode, tmp );
            } else {
                int[] intArray = {0,0,0,0,0,0,0,0};
                intArray[day.get( Calendar.DAY_OF_WEEK )] --;
                htb.put( calCode, intArray );
            }
        }

        /**
         * Parses the minutes with getInt, which returns 0 for unreadable text instead of throwing,
         * and stores them in slot 0 without touching the day counts.
         */
        public void setDailyMinutes( String calCode, String minutes ) {

            int min = 0;
            try {
                min = getInt( minutes );
            } catch( NumberFormatException ex ) {
                System.out.println( "Couldn't parse minutes for setDailyMinutes: " + ex );
                min = 0;
            }
            if( htb.containsKey( calCode ) ) {
                int[] tmp = ( int[] ) htb.get( calCode );
                tmp[0] = min;
                htb.put( calCode, tmp );
            } else {
                int[] intArray = {0,0,0,0,0,0,0,0};
                intArray[0] = min;
                htb.put( calCode, intArray );
            }
        }

        /**
         * Returns slot 0 for a known code, and 0 when the code was never registered.
         */
        public int getDailyMinutes( String calCode ) {

            if( htb.containsKey( calCode ) ) {
                int[] tmp = ( int[] ) htb.get( calCode );
                return tmp[0];
            }
            return 0;
        }

        /**
         * Returns the stored array itself for a known code, or a fresh zero array, which makes
         * every minutes formula in writeCUR10 come out 0.
         */
        public int[] getWeeksArray( String calCode ) {

            if( debug )
               System.out.println( "getWeeksArray calCode:" + calCode + ":" );
            if( htb.containsKey( calCode ) ) {
                return ( int[] ) htb.get( calCode );
            }
            return new int[]{0,0,0,0,0,0,0,0};
        }

        public void clear( ) {
            htb.clear( );
        }
    }

    /**
     * Builds the main select over resource joined to courses on the local course name. DISTINCT ON
     * keeps one row per course, section, site code and grade. The placeholders are three district
     * defaults for blank district columns, then the year, in the order executeSQL binds them. Each
     * row carries day minutes, semester flags and codes that writeCUR10 turns into record fields.
     */
    private String getQuery( ) {

        StringBuffer theQuery = new StringBuffer( "select distinct on (recourse, resection, \"Site Code\", regrade ) " );
        String schoolsPart = "";
        // With school matching on, a row is dropped only when both reschool and coschool are
        // non-blank and differ; a blank on either side keeps it.
        if( setupDLG.areSchoolsUsed( ) ) {
            // If coschool or reschool is blank, or they are the same, keep the row;
            // if both are set and differ, drop it.
            schoolsPart = "and ( case when (reschool is not null and btrim(reschool) != '' and coschool is not null and btrim(coschool) != '') then (reschool = coschool) else true end ) ";
        }
        // Adds the school list from the setup dialog; when All was chosen, inschlistS is empty and
        // no school filter is added.
        if( inschlistS != "" )
	{
            schoolsPart = schoolsPart + " and reschool in (" + inschlistS + ") ";
	}
        if( debug ) System.out.println( "In setQuery, district: " + district + ", year: " + year + ", as-of-date: " + asOfDate );


        // Site code remapping used for district 014
        String specialForClaiborne = "";

        // Site code remapping used for district 011
        String specialForCaldwell = "";

        // For district 014, schools beginning with 005 report as 004; for district 011, schools
        // beginning with 007 report as 001. These WHEN branches follow the first-word branch, so
        // they apply only when reschool has no inner space and the vocational school is not used.
        if( district.equals( "014" ) )
        {
            specialForClaiborne = " when substr(reschool,1,3) like '005%' then '004' ";
        }

        if( district.equals( "011" ) )
        {
            specialForCaldwell = " when substr(reschool,1,3) like '007%' then '001' ";
        }

        // Site Code joins a district part and a school part. The vocational district or school
        // replaces the regular one when they differ, and each is cut to its first word; a blank
        // district falls back to the chosen district parameter. Example: redistrict 005 and
        // reschool "002 North" give 005002.
        theQuery.append( "case when position( ' ' IN btrim(redistrict) ) > 1 " );
        theQuery.append( "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) " );
        theQuery.append( "when redistrict is null or btrim(redistrict) = '' then text(?) " );
        theQuery.append( "else btrim(redistrict) end as \"District\", " );
        theQuery.append( "case when btrim(revocdistrict) != btrim(redistrict) then " );
        theQuery.append( "( " );
        theQuery.append( "case when position( ' ' IN btrim(revocdistrict) ) > 1 " );
        theQuery.append( "then btrim(substr( btrim(revocdistrict), 1, position( ' ' IN btrim(revocdistrict) ) ) ) " );
        theQuery.append( "when revocdistrict is null or btrim(revocdistrict) = '' then text(?) " );
        theQuery.append( "else btrim(revocdistrict) end ) ");
        theQuery.append( "else ");
        theQuery.append("( ");
        theQuery.append( "case when position( ' ' IN btrim(redistrict) ) > 1 " );
        theQuery.append( "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) " );
        theQuery.append( "when redistrict is null or btrim(redistrict) = '' then text(?) " );
        theQuery.append( "else btrim(redistrict) end ) end || " );
        theQuery.append( "case when btrim(revocschool) != btrim(reschool) then ");
        theQuery.append("( ");
        theQuery.append( "case when position( ' ' IN btrim(revocschool) ) > 1 " );
        theQuery.append( "then btrim(substr( btrim(revocschool), 1, position( ' ' IN btrim(revocschool) ) ) ) " );
        theQuery.append( "else btrim(revocschool) end ) ");
        theQuery.append( "else ");
        theQuery.append( "( ");
        theQuery.append( "case when position( ' ' IN btrim(reschool) ) > 1 " );
        theQuery.append( "then btrim(substr( btrim(reschool), 1, position( ' ' IN btrim(reschool) ) ) ) " );

        theQuery.append(specialForClaiborne + specialForCaldwell +" else btrim(reschool) end ) end as \"Site Code\", " );

        // Null text columns become a single space or an empty string here; siListModel trims
        // everything, so downstream code sees empty text.
        theQuery.append("case when resection is null then ' ' else btrim(resection) end as \"Class Code\", ");
        theQuery.append("case when cocorcode is null then ' ' else btrim(cocorcode) end as \"Course Code\", ");
        theQuery.append("case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", ");
        theQuery.append("case when cocorstate is null then ' ' else btrim(cocorstate) end as \"Course Name\", ");
        // Grades are padded to two digits, so 9 becomes 09. A missing schedule grade becomes the
        // label "No M.S. Grade", which getCocorcode replaces with the course grade.
        theQuery.append("case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' ");
        theQuery.append("else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\", ");
        theQuery.append("case when cogdfrom is null then 'No Course Gd' ");
        theQuery.append("else lpad(btrim(cogdfrom),2,'0') end as \"Course Grade\", ");
        // When the course lists no semester count, credit below 1 gives '1' and any other credit
        // gives '2'; writeCUR10 divides this by the calendar's semester count.
        theQuery.append("case when cosemesters is null or btrim(cosemesters) = '' then ");
        theQuery.append("( case when cocredit < 1 then '1' else '2' end ) else btrim(cosemesters) end as cosemesters, ");
        // Each weekday column is 0 when the day is not scheduled and the span in minutes when
        // times exist, so 8:00 to 8:50 gives 50. A flagged day with a missing time gives 1.
        // writeCUR10 picks its minutes formula from the sum of these six values.
        theQuery.append("case when remon = 'Y' then ");
        theQuery.append("(case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ");
        theQuery.append("((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\", ");
        theQuery.append("case when retue = 'Y' then ");
        theQuery.append("(case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ");
        theQuery.append("((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\", ");
        theQuery.append("case when rewed = 'Y' then ");
        theQuery.append("(case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ");
        theQuery.append("((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\", ");
        theQuery.append("case when rethu = 'Y' then ");
        theQuery.append("(case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ");
        theQuery.append("((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\", ");
        theQuery.append("case when refri = 'Y' then ");
        theQuery.append("(case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ");
        theQuery.append("((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\", ");
        theQuery.append("case when resat = 'Y' then ");
        theQuery.append("(case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ");
        theQuery.append("((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\", ");
        theQuery.append("case when covoed is null then ' ' else btrim(covoed) end as \"Voc-Ed\", ");
        // School is the first three characters of reschool; it is the school part of the calendar,
        // grading-period and catalog lookups.
        theQuery.append("substr(btrim(reschool),1,3) as \"School\", ");
        theQuery.append("case when resemester = 'Y' then 1 else 0 end ");
        theQuery.append("+ case when resemester2 = 'Y' then 1 else 0 end ");
        theQuery.append("+ case when resemester3 = 'Y' then 1 else 0 end ");
        // numsemesters counts the Y flags; the four Sem columns keep each flag as Y or N for the
        // start and end date choice.
        theQuery.append("+ case when resemester4 = 'Y' then 1 else 0 end as numsemesters, ");
        theQuery.append("case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", ");
        theQuery.append("case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", ");
        theQuery.append("case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", ");
        theQuery.append("case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\", ");
        theQuery.append("case when cocomm is null then '' else btrim(cocomm) end as \"Course Type\", ");
        theQuery.append("case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", ");
        theQuery.append("case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\", ");
        // renumperiods defaults to '1'; writeCUR10 multiplies minutes by it only in its day-flag
        // formulas.
        theQuery.append("case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods ");
        theQuery.append("from resource, courses ");
        // Schedule grades below 9 must equal the course's padded starting grade. Otherwise the
        // course's starting grade must be above 8, and a course with no starting grade is
        // excluded. Example: regrade 05 needs cogdfrom 5 or 05, while regrade 11 accepts courses
        // starting anywhere from 09 to 12.
        theQuery.append("where reyear = ? and recourse = cocorlocal " + schoolsPart + " and ( cocorcode is null or cocorcode != '999999' ) ");
        theQuery.append("and ( case when to_number(regrade,'99')<9 then ( btrim(regrade) = lpad(btrim(cogdfrom),2,'0') ) ");
        theQuery.append("when cogdfrom is not null and btrim(cogdfrom) != '' ");
        theQuery.append("then ( to_number(lpad(btrim(cogdfrom),2,'0'),'99') > 8 ) ");
        theQuery.append("else false end ) ");
        // With the student option on, codes in noStuCourseCodes always pass, and every other code
        // needs at least one positive regp1 to regp4 value.
        if (setupDLG.includeCur10OnlyIfStuSched()) {
            theQuery.append("and ( ( cocorcode not in ("+ noStuCourseCodes + ") and ");
            theQuery.append("        ( regp1 > 0 or regp2 > 0 or ") ;
            theQuery.append("          regp3 > 0 or regp4 > 0     )  ) or");
            theQuery.append("    cocorcode in ("+ noStuCourseCodes + ") )");
        }
        // Sorts by course, section and site code, which also fixes which row DISTINCT ON keeps for
        // each group.
        theQuery.append("order by recourse,resection, \"Site Code\" ");
        return theQuery.toString( ).trim( );
    }

    /**
     * Reads the grading-period switches for the year and district and fills startEnd_hmp with
     * semester start and end dates for each school and grade. numperiods counts the grading
     * periods that have a from date. The intervals array lists period starts and ends in order, so
     * index 2k is period k+1's start and 2k+1 its end.
     */
    private void createStartEndDates( ) {

        ResultSet startEnd_rs = null;
        PreparedStatement startEndPS = null;
        try {
            startEndPS =
           PAMSFrame.getConnection( ).prepareStatement(
           " select distinct " +
           "case when swgp1fromdate is not null then 1 else 0 end " +
           " + case when swgp2fromdate is not null then 1 else 0 end " +
           " + case when swgp3fromdate is not null then 1 else 0 end " +
           " + case when swgp4fromdate is not null then 1 else 0 end " +
           " + case when swgp5fromdate is not null then 1 else 0 end " +
           " + case when swgp6fromdate is not null then 1 else 0 end as numperiods, " +
           "btrim(swschool) as swschool, swgpschedtype, swgpgdfrom, swgpgdthru, " +
           "case when swgp1fromdate is null then '' else to_char(swgp1fromdate,'mmddyyyy') end as gp1start, " +
           "case when swgp1thrudate is null then '' else to_char(swgp1thrudate,'mmddyyyy') end as gp1end, " +
           "case when swgp1fromdate is null then '' else to_char(swgp2fromdate,'mmddyyyy') end as gp2start, " +
           "case when swgp2thrudate is null then '' else to_char(swgp2thrudate,'mmddyyyy') end as gp2end, " +
           "case when swgp3fromdate is null then '' else to_char(swgp3fromdate,'mmddyyyy') end as gp3start, " +
           "case when swgp3thrudate is null then '' else to_char(swgp3thrudate,'mmddyyyy') end as gp3end, " +
           "case when swgp4fromdate is null then '' else to_char(swgp4fromdate,'mmddyyyy') end as gp4start, " +
           "case when swgp4thrudate is null then '' else to_char(swgp4thrudate,'mmddyyyy') end as gp4end, " +
           "case when swgp5fromdate is null then '' else to_char(swgp5fromdate,'mmddyyyy') end as gp5start, " +
           "case when swgp5thrudate is null then '' else to_char(swgp5thrudate,'mmddyyyy') end as gp5end, " +
           "case when swgp6fromdate is null then '' else to_char(swgp6fromdate,'mmddyyyy') end as gp6start, " +
           "case when swgp6thrudate is null then '' else to_char(swgp6thrudate,'mmddyyyy') end as gp6end " +
           "from switches where swrectype = '03' and swyear = ? and " +
           "swdistrict like ? and swschool is not null and btrim(swschool) != '' and " +
           "swgpschedtype is not null and btrim(swgpschedtype) != '' and " +
           "swgpgdfrom is not null and btrim(swgpgdfrom) != '' and " +
           "swgpgdthru is not null and btrim(swgpgdthru) != '' " );
            startEndPS.setString( 1, year );
            startEndPS.setString( 2, district + "%" );
            startEnd_rs = startEndPS.executeQuery( );
        } catch( SQLException e ) {
            System.out.println( "SQL Error in createStartEndDates(): " + e );
        }
        try {
            Vector v = new Vector( 14, 1 );
            String[] intervals = { "gp1start", "gp1end", "gp2start", "gp2end", "gp3start", "gp3end",
            "gp4start", "gp4end", "gp5start", "gp5end", "gp6start", "gp6end" };
            Vector grades_vtr = new Vector( new ArrayList( Arrays.asList( new String[] { "-1", "00", "01", "02", "03", "04",
            "05", "06", "07", "08", "09", "10", "11", "12", "40" } ) ) );
            while( startEnd_rs.next( ) ) {
                v.clear( );
                v.add( startEnd_rs.getString( "swgpgdfrom" ).trim( ) );
                // Expands the grade span: starting from swgpgdfrom's place in grades_vtr, it adds
                // each following grade whose number is not above swgpgdthru. Example: 09 to 12
                // gives 09, 10, 11, 12, and -1 to 00 gives -1, 00.
                for( int i = grades_vtr.indexOf( startEnd_rs.getString( "swgpgdfrom" ).trim( ) ); i < grades_vtr.size( ) - 1; ) {
                    i ++ ;
                    if( getInt( grades_vtr.get( i ).toString( ).trim( ) ) <= getInt( startEnd_rs.getString( "swgpgdthru" ).trim( ) ) ) {
                        v.add( grades_vtr.get( i ) );
                    } else {
                        break;
                    }
                }
                // Types starting with 6 or 9 split the periods into two halves. With four periods,
                // one runs from gp1start to intervals[3] (gp2end) and two from intervals[4]
                // (gp3start) to intervals[7] (gp4end). With six periods, the halves are periods
                // 1-3 and 4-6.
                if( startEnd_rs.getString( "swgpschedtype" ).trim().startsWith( "6" ) || startEnd_rs.getString( "swgpschedtype" ).trim().startsWith( "9" ) ) {
                    for( int j = 0; j < v.size( ); j ++ ) {
                        // Keys start with the selected district rather than the row's district.
                        // writeCUR10 builds its key from the model's District column, so the two
                        // meet when they agree.
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString( "gp1start" ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) - 1] ).trim( ) } );
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" )] ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) * 2 - 1] ).trim( ) } );
                    }
                } else if( startEnd_rs.getString( "swgpschedtype" ).trim( ).startsWith( "4" ) ) {
                    for( int j = 0; j < v.size( ); j ++ ) {
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString( "gp1start" ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 - 1] ).trim( ) } );
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2] ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 + 1] ).trim( ) } );
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "three", new String[] {startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 + 2] ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 + 3] ).trim( ) } );
                        startEnd_hmp.put( district + startEnd_rs.getString( "swschool" ).trim( ) + v.get( j ).toString().trim() + "four", new String[] {startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 + 4] ).trim( ), startEnd_rs.getString( intervals[startEnd_rs.getInt( "numperiods" ) / 2 + 5] ).trim( ) } );
                    }
                }
            }
        }catch( SQLException ex ) {
            System.out.println( "SQL Error processing data for createStartEndDates(): " + ex );
        } finally{
              // Closes in finally and ignores errors, so a failed query with a null result set
              // does not stop the query task.
              try { startEnd_rs.close( ); } catch( Exception e ) {}
              try { startEndPS.close( ); } catch( Exception e ) {}
        }
    }

    /**
     * Binds the chosen district to the three default placeholders and the year to the fourth, then
     * loads every row into a new siListModel. On an SQL error it logs and returns null. The
     * statement is closed in finally, after siListModel has already copied all rows.
     */
    private siListModel executeSQL( ) {
        String queryIS = getQuery( );
        System.out.println("the CUR queryIS: " + queryIS);
        siListModel result = null;
        PreparedStatement queryPS = null;
        try {
             if( queryIS != null && !queryIS.trim( ).equals( "" ) ) {
                queryPS = prepareScrollable( queryIS );
                queryPS.setString( 1, district );
                queryPS.setString( 2, district );
                queryPS.setString( 3, district );
                queryPS.setString( 4, year );
                result = new siListModel( queryPS.executeQuery( ) );
             }
        } catch( SQLException ex ) {
              System.out.println( "Error in executeSQL: " + ex );
              System.out.println( "query is: " + queryIS );
        } finally {
              if( queryPS != null ) { try { queryPS.close( ); } catch( SQLException e ) {} }
        }
        return result;
    }

    /**
     * A table model that copies the whole result set into vectors at construction, and adds a
     * leading Boolean Select column for partial (type 1) files. Values are trimmed strings, with
     * null turned into empty text, so later code compares text only.
     */
    private class siListModel extends AbstractTableModel {

        public siListModel( ResultSet aResultSet ) {

            if( debug ) System.out.println( "In setResultSet." );
            rs = aResultSet;
            try {
                // An empty result throws a plain Exception so control reaches the no-records
                // dialog; the model is then left with no headings and no rows.
                if( !rs.next( ) ) throw new Exception( );
                ResultSetMetaData rsmd = rs.getMetaData( );
                numCols = rsmd.getColumnCount( );
                // n is taken before numCols may grow for Select, so the loops below read exactly
                // database columns 1 to n−1.
                int n = numCols + 1;
                if( setupDLG.isTypeOneSelected( ) ) {
                    numCols ++;
                    headingVector = new Vector( numCols, 1 );
                    headingVector.add( "Select" );
                } else {
                    headingVector = new Vector( numCols, 1 );
                }
                for( int i = 1; i < n; i ++ ) {
                    headingVector.add( rsmd.getColumnName( i ) );
                }
                // Jumps to the last row to size the storage, then rewinds. This needs the
                // scrollable statement that prepareScrollable creates.
                if( rs.last( ) ) {
                    numRows = rs.getRow( );
                    theTable = new Vector( numRows, 1 );
                }
                else{theTable = new Vector( 1, 1 ); numRows = 0; }
                rs.beforeFirst( );
                while( rs.next( ) ) {
                    theRows = new Vector( numCols, 1 );
                    if( setupDLG.isTypeOneSelected( ) ) {
                        theRows.addElement( new Boolean( false ) );
                    }
                    for( int i = 1; i < n; i ++ ) {
                        theRows.addElement( process( rs.getString( i ) ) );
                    }
                    theTable.addElement( theRows );
                }
            } catch( SQLException ex ) {
                System.out.println( "Error in making JTable: " + ex );
            } catch( Exception emptyResultSet ) {
                JOptionPane.showMessageDialog( null,
                                               "<html>There were no records found matching the criteria entered.<br></html>",
                                               "SQL ERROR",
                                               JOptionPane.ERROR_MESSAGE );
            }finally{
              if(rs != null){ try{ rs.close( ); }catch( SQLException e ) {} }
            }
            fireTableChanged( null );
        }

        /**
         * Returns the column-1 values of rows whose column 0 reads true; in a partial table that
         * is the District column.
         */
        public List getListOfSelected( ) {
            List l = new ArrayList( );
            int tmpRows = getRowCount( );
            Vector tmpV = null;
            for( int i = 0; i < tmpRows; i ++ ) {
                tmpV = ( Vector ) theTable.get( i );
                if( tmpV.get( 0 ).toString( ).equals( "true" ) ) {
                    l.add( ( String ) tmpV.get( 1 ) );
                }
            }
            return l;
        }

        public int getRowCount( ) {
            return theTable.size( );
        }

        /**
         * Reports the class of row 0's value: Boolean for Select, which gives that column JTable's
         * checkbox editor, and String for the rest.
         */
        public Class getColumnClass( int c ) {
            return getValueAt( 0, c ).getClass( );
        }

        public Object getValueAt( int row, int col ) {
            Vector tmp = ( Vector ) theTable.get( row );
            return tmp.get( col );
        }

        /**
         * Returns null when the row is past the loaded count or the name is not a heading.
         * writeCUR10 and getCocorcode read fields this way, so the query's column aliases must
         * keep their names.
         */
        public Object getValueAt( int row, String columnName ) {
            if( row < numRows && headingVector.indexOf( columnName ) > -1 ) {
                Vector tmp = ( Vector ) theTable.get( row );
                return tmp.get( headingVector.indexOf( columnName ) );
            } else {
                return null;
            }
        }

        /**
         * Only column 0 can be edited: in a partial table that is the Select box, and in a full
         * table it is District.
         */
        public boolean isCellEditable( int row, int col ) {
            if( col < 1 ) {
                return true;
            } else {
                return false;
            }
        }

        public String getColumnName( int c ) {
            return ( String ) headingVector.get( c );
        }

        public int getColumnCount( ) {
            if( headingVector == null ) {
                return 0;
            }
            return headingVector.size( );
        }

        /**
         * Writes are ignored outside the loaded rows and columns; selectAll and search rely on
         * this through the Select column.
         */
        public void setValueAt( Object value, int row, int col ) {
            if( row < numRows && col < numCols ) {
                Vector tmp = ( Vector ) theTable.get( row );
                tmp.set( col, value );
            }
        }

        /**
         * Turns a database null into empty text and trims the rest, so downstream equals and
         * length tests see no padding.
         */
        private String process( String string ) {
            if( string == null ) {
                return "";
            } else {
                return string.trim( );
            }
        }

        private Vector headingVector = null;
        private Vector theTable = new Vector( );
        private Vector theRows = null;
        private String Permit = "RW";
        private ResultSet rs = null;
        private int numRows = 0;
        private int numCols = 0;
    }

    /**
     * An Observable wrapper around a non-modal JDialog that collects district, year, as-of date,
     * schools and file options. The constructor reads the saved setup file, then builds the
     * controls. Continue saves the choices and notifies query, Cancel notifies cancel, and Return
     * only hides the dialog. The query, write and print steps read its accessors.
     */
    private class setupDialog extends Observable implements ActionListener, MouseListener {

        private JDialog myself;
        private ResultSet resultset = null;
        private JPanel panel_5;
        private JPanel dialogCNT = new JPanel( );
        private JPanel topPanel = new JPanel( );
        private String[] bottombuttons = {"Continue","Cancel"};
        private JButton[] bottombutton_array = new JButton[bottombuttons.length];
        private Dimension dim = new Dimension( 110,27 );
        private Dimension dim2 = new Dimension( 85,27 );
        private JFrame owner;

        private String setUpData = "";
        private String setUpDistrict  = "";
        private String setUpYear  = "";
        private String setUpAsOfDate = "";
        Vector schools = new Vector( 1, 1 );
        /**
         * Controls whether getQuery and getCocorcode require the course's school to match the
         * section's school.
         */
        private JCheckBox useSchool_cbx = new JCheckBox("Match Courses Including School Numbers");
        private JCheckBox type1_cbx = new JCheckBox("Create Partial (Type 1) File");
        private JCheckBox type3_cbx = new JCheckBox("Create Delete/Replace (Type 3) File", true);
        /**
         * Starts selected; the saved cur10withstu token can clear it, which removes getQuery's
         * student-schedule filter.
         */
        private JCheckBox includeOnlyIfStu_cbx = new JCheckBox("Include CUR10 only if classes have students scheduled", true);
        private ButtonGroup group = new ButtonGroup( );
        private boolean run = true;

        public setupDialog( JFrame frame ) {

            myself = new JDialog( frame, "Curriculum CUR10 Setup" );
            owner = frame;
            Image icon = Toolkit.getDefaultToolkit( ).getImage( "images/quads.gif" );
            frame.setIconImage( icon );
            // Tokens are split on ^, and each value is the text after the first ~. Example:
            // "^district~005^year~1011" sets setUpDistrict to 005 and setUpYear to 1011. The tests
            // use startsWith, so a useschools token is never taken for schools.
            String setUpData = setup_obj.getSetUpData( SET_UP_PATH );
            if( setUpData != null && !setUpData.trim( ).equals( "" ) ) {
                 StringTokenizer tk = new StringTokenizer( setUpData, "^" );
                 while( tk.hasMoreTokens( ) ) {
                    String token = tk.nextToken( );
                    if( token.startsWith( "district" ) ) {
                        setUpDistrict = token.substring( token.indexOf( "~" ) + 1, token.length( ) );
                    } else if( token.startsWith( "year" ) ) {
                        setUpYear = token.substring( token.indexOf( "~" ) + 1, token.length( ) );
                    } else if( token.startsWith( "asof" ) ) {
                        setUpAsOfDate = token.substring( token.indexOf( "~" ) + 1, token.length( ) );
                    } else if( token.startsWith( "path" ) ) {
                        savePath = token.substring( token.indexOf( "~" ) + 1, token.length( ) );
                    } else if( token.startsWith( "schools" ) ) {
                        setUpSchools = token.substring( token.indexOf( "~" ) + 1, token.length( ) );
                        StringTokenizer tkcommma = new StringTokenizer( setUpSchools, "," );
                        schools = new Vector( 1, 1 );
                        while( tkcommma.hasMoreTokens( ) ) {
                            String tokenComma = tkcommma.nextToken( );
                            schools.add( tokenComma );
                        }
                    } else if( token.startsWith( "useschools" ) ) {
                        if( token.substring( token.indexOf( "~" ) + 1, token.length( ) ).equalsIgnoreCase( "y" ) ) {
                            useSchool_cbx.setSelected( true );
                        } else {
                            useSchool_cbx.setSelected( false );
                        }
                    } else if( token.startsWith( "type" ) ) {
                        if( token.substring( token.indexOf( "~" ) + 1, token.length( ) ).equalsIgnoreCase( "y" ) ) {
                            type1_cbx.setSelected( true );
                        } else {
                            type3_cbx.setSelected( true );
                        }
                    } else if( token.startsWith( "cur10withstu" ) ) {
                        if( token.substring( token.indexOf( "~" ) + 1, token.length( ) ).equalsIgnoreCase( "y" ) ) {
                            includeOnlyIfStu_cbx.setSelected( true );
                        } else {
                            includeOnlyIfStu_cbx.setSelected( false );
                        }
                    }

                 }
            }
            myself.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
            myself.setResizable( false );
            init( );
            myself.getContentPane( ).setLayout( new GridLayout( 1, 1 ) );
            myself.getContentPane( ).add( dialogCNT );
            myself.pack( );
            myself.setModal( false );
            myself.setLocationRelativeTo( owner );
        }

        /**
         * Lays out the controls, fills the district and year boxes from the database, applies the
         * saved or default values, and builds the school panel for the chosen district and year.
         */
        private void init( ) {

            dialogCNT.setLayout( new BorderLayout( ) );
            dialogCNT.setBackground( lightGreenColor );
            dialogCNT.setBorder( BorderFactory.createEmptyBorder( 10, 15, 10, 15 ) );
            topPanel.setLayout( new BoxLayout( topPanel, BoxLayout.Y_AXIS ) );
            topPanel.setBackground( lightGreenColor );
            SchoolJPanel.setLayout( new BorderLayout( ) );
            SchoolJPanel.setBackground( lightGreenColor );
            useSchool_cbx.setBackground( lightGreenColor );
            JLabel districtLBL = new JLabel( "District" );
            districtLBL.setForeground( Color.black );
            JLabel yearLBL = new JLabel( "Year" );
            yearLBL.setForeground( Color.black );
            JLabel asOfLabel = new JLabel( "As-Of-Date" );
            asOfLabel.setForeground( Color.black );
            //Setup As Of Text Field

            asOfDateTXT = new miscDateTextField( );
            asOfDateTXT.setPreferredSize( dim2 );
            //Setup District combo box
            districtCBX = new JComboBox( );
            districtCBX.setBackground( Color.white );
            districtCBX.setPreferredSize( dim2 );
            districtCBX.addActionListener( this );
            //Setup Year combo box
            yearCBX = new JComboBox( );
            yearCBX.setBackground( Color.white );
            yearCBX.setPreferredSize( dim2 );
            yearCBX.addActionListener( this );
            type1_cbx.setBackground( lightGreenColor );
            type3_cbx.setBackground( lightGreenColor );
            includeOnlyIfStu_cbx.setBackground( lightGreenColor );
            group.add( type1_cbx );
            group.add( type3_cbx );
            //Setup panels; panel_5 holds the bottom buttons
            JPanel panel_1 = new JPanel( new FlowLayout( FlowLayout.CENTER, 15, 1 ) );
            panel_1.setBackground( lightGreenColor );
            JPanel panel_2 = new JPanel( new FlowLayout( FlowLayout.CENTER, 10, 11 ) );
            panel_2.setBackground( lightGreenColor );
            JPanel panel_3 = new JPanel( new FlowLayout( FlowLayout.CENTER, 10, 1 ) );
            panel_3.setBackground( lightGreenColor );
            JPanel panel_4 = new JPanel( new FlowLayout( FlowLayout.CENTER, 15, 1 ) );
            panel_4.setBackground( lightGreenColor );
            panel_4.setBorder( BorderFactory.createTitledBorder( "Create File Type" ) );
            panel_5 = new JPanel( new FlowLayout( ) );
            panel_5.setBackground( lightGreenColor );
            for( int i = 0; i < bottombutton_array.length; i ++ ) {
                bottombutton_array[i] = new JButton( bottombuttons[i] );
                bottombutton_array[i].setBackground( greenColor );
                bottombutton_array[i].setActionCommand( bottombuttons[i] );
                bottombutton_array[i].setName( bottombuttons[i] );
                bottombutton_array[i].addActionListener( this );
                bottombutton_array[i].addMouseListener( this );
                bottombutton_array[i].setFocusPainted( false );
                bottombutton_array[i].setPreferredSize( dim );
                panel_5.add( bottombutton_array[i] );
            }
            //Add components together..................................................
            panel_1.add( districtLBL );
            panel_1.add( districtCBX );
            panel_1.add( yearLBL );
            panel_1.add( yearCBX );
            panel_2.add( asOfLabel );
            panel_2.add( asOfDateTXT );
            panel_3.add( useSchool_cbx );
            panel_4.add( type1_cbx );
            panel_4.add( type3_cbx );
            panel_4.add( includeOnlyIfStu_cbx );
            topPanel.add( panel_1 );
            topPanel.add( panel_2 );
            topPanel.add( panel_3 );
            topPanel.add( panel_4 );
            try {
                resultset =
                stmt.executeQuery(
                    "select distinct (stdistrict) " +
                    "from stu0001 " +
                    "where " +
                    "    btrim(stdistrict) != '' or stdistrict is not null " +
                    "order by stdistrict" );
                // Set around the fill loop because the first addItem on an empty box selects that
                // item and fires comboBoxChanged, which actionPerformed must ignore while loading.
                buildingDistrict = true;
                resultset.beforeFirst( );
                while( resultset.next( ) ) {
                    districtCBX.addItem( resultset.getString( "stdistrict" ).trim( ) );
                }
                buildingDistrict = false;
//Try to get the sponsor table  years.
               try {
                   // Sorts years newest first by turning the leading two digits of spyear into a
                   // four-digit year: above 80 becomes 19xx, anything else 20xx. Example: 9899
                   // sorts as 1998 and 1011 as 2010, so 1011 comes first. The box shows the raw
                   // spyear text.
                   resultset =
                    stmt.executeQuery(
                        "select distinct on (year) spyear, " +
                        "case when to_number(substr( spyear,1,2 ), '99' )>80 then '19' || substr( spyear,1,2 ) " +
                        "else '20' || substr( spyear,1,2 ) " +
                        "end as year from sponsor where " +
                        "btrim(spyear) != '' and spyear is not null " +
                        "order by year DESC" );
                   buildingYear = true;
                   resultset.beforeFirst( );
                   while( resultset.next( ) ) {
                       yearCBX.addItem( resultset.getString( "spyear" ).trim( ) );
                   }
                   buildingYear = false;
                } catch( SQLException ex ) {
                    System.out.println( "SQL error in first getSponsorTableYears() try: " +  ex );
                    // If the century-mapping query fails, this fallback sorts by the raw spyear
                    // text, descending.
                    try {
                        resultset =
                        stmt.executeQuery(
                            "select distinct spyear " +
                            "from sponsor where " +
                            "btrim(spyear) != '' and spyear is not null " +
                            "order by spyear DESC" );
                        buildingYear = true;
                        resultset.beforeFirst( );
                        while( resultset.next( ) ) {
                            yearCBX.addItem( resultset.getString( "spyear" ).trim( ) );
                        }
                        buildingYear = false;
                    }catch( SQLException e ) {
                        System.out.println( "SQL error in second try of getSponsorTableYears():" +  e );
                    }
                }
                resultset.close( );
            }
            catch(SQLException ex) {
                System.out.println("Setup SQL Error: " +  ex );
            }

            //Check to see what the setUpAsOfDate is
            if( setUpAsOfDate.equals( "" ) ) {
                // With no saved as-of date, today's date is shown in MM/dd/yyyy form.
                SimpleDateFormat displayf = new SimpleDateFormat( "MM/dd/yyyy" );
                Date date = new Date();
                asOfDateTXT.setText( displayf.format( date ) );
            } else {
                asOfDateTXT.setText( setUpAsOfDate );
            }

            // Saved district and year are selected when present. Both fields are then read back
            // from the boxes, so with no saved values the first district and year listed are used.
            if( !setUpDistrict.equals( "" ) ) {
                 districtCBX.setSelectedItem( setUpDistrict );
                 district = districtCBX.getSelectedItem( ).toString( );
            }
            if( !setUpYear.equals( "" ) ) {
                 yearCBX.setSelectedItem( setUpYear );
                 year = yearCBX.getSelectedItem( ).toString( );
            }
            district = districtCBX.getSelectedItem( ).toString( );
            year = yearCBX.getSelectedItem( ).toString( );
            dialogCNT.remove( SchoolJPanel );
            // The school panel is built for the district and year chosen above; the saved
            // selection, if any, is then ticked.
            SchoolJPanel = SchoolPanel.schoolPanel( district, year, lightGreenColor, greenColor, yellowColor, dim );
            if( !setUpSchools.trim( ).equals( "" ) ) {
                SchoolPanel.selectSetUpSchools( setUpSchools );
            }
            dialogCNT.add( topPanel, BorderLayout.NORTH );
            dialogCNT.add( SchoolJPanel, BorderLayout.CENTER );
            dialogCNT.add( panel_5, BorderLayout.SOUTH );

        }//end init


        /**
         * Paints the option pane and every nested JPanel that getComponents finds; used to colour
         * the type 3 warning red.
         */
        public void applyOptionPaneBackground(JOptionPane optionPane, Color color){

          optionPane.setBackground(color);
          Iterator i = getComponents(optionPane).iterator();
          while (i.hasNext()){
            Component comp = (Component) i.next();
            if (comp instanceof JPanel)
            comp.setBackground(color);
          }
        }

        /**
         * Collects every component below the container, depth first, by recursing into each child
         * container.
         */
        public final Collection getComponents(Container container){

          Collection components = new Vector();
          Component[] comp = container.getComponents();
          int n = comp.length;
          for (int i = 0; i < n; i++){
            components.add(comp[i]);
            if (comp[i] instanceof Container)
            components.addAll(getComponents((Container) comp[i]));
          }
          return components;
        }

        /**
         * Handles Continue, Cancel, Return and combo box changes. Continue saves the choices and
         * triggers the query, Cancel closes the frame, Return only hides the dialog, and a combo
         * change outside loading rebuilds the school panel.
         */
        public void actionPerformed( ActionEvent e ) {

            String command = e.getActionCommand( );
            Object source = e.getSource( );
            if( command.equals( "Continue" ) ) {

                int iResult = 0;
                // For a type 3 file, the user must confirm. iResult stays 0 for a partial file or
                // for Yes (YES_OPTION). No gives 1 and closing the box gives -1, and either stops
                // here.
                if (type3_cbx.isSelected()){
                    JOptionPane pane = new JOptionPane("If you are submitting your CUR records to DOE, make sure that you \n"
                    + "do not send a Type 3 CUR submission unless you want to re-submit \n"
                    + "your PEP and SIS again.  You can begin submitting CUR with a File \n"
                    + "Type 1." +
                    "\n\nAre you sure you wish to proceed with creating a Type 3 CUR file?",
                    JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_OPTION);

                    applyOptionPaneBackground(pane, new Color(255,0,0));
                    JDialog dialog = pane.createDialog(null, "Confirm Type 3 CUR File");
                    dialog.show();
                    Object selectedValue = pane.getValue();

                    if (selectedValue == null)
                        iResult = -1;
                    else
                        iResult = ((Integer)selectedValue).intValue();
                }

                if (iResult == 0){
                    inschlistS = "";
                    // The panel returns All when no school was narrowed; that becomes an empty
                    // list, so getQuery adds no school filter.
                    inschlistS = schoolPanel.getSelectedSchools( );
                    if( inschlistS.equals( "All" ) )
                        inschlistS = "";
                    // After the first Continue, the second button becomes Return, so it only hides
                    // the dialog instead of closing the whole frame.
                    bottombutton_array[1].setText( "Return" );
                    bottombutton_array[1].setActionCommand( "Return" );
                    bottombutton_array[0].setBackground( greenColor );
                    year = yearCBX.getSelectedItem( ).toString( );
                    district = districtCBX.getSelectedItem( ).toString( );
                    asOfDate = asOfDateTXT.getText( );
                    sessionYrLabel.setText( "Session Year: " + year );
                    districtLabel.setText( "District Code: " + district );
                    asOfLBL.setText( "As-Of-Date: " + asOfDate );
                    setUpSchools = SchoolPanel.saveSetUpSchools( );
                    // Saves every setting as ^key~value tokens in the format the constructor
                    // parses, so the next session opens with the same choices.
                    setup_obj.saveSetUpData( SET_UP_PATH,
                                             "^district~" + district +
                                             "^year~" + year +
                                             "^asof~" + asOfDate +
                                             "^path~" + savePath +
                                             "^schools~" + setUpSchools + "^useschools~" +
                                             ((useSchool_cbx.isSelected( ))? "y":"n") + "^type~" +
                                             ((type1_cbx.isSelected( ))?"y":"n") + "^cur10withstu~" +
                                             ((includeOnlyIfStu_cbx.isSelected( ))?"y":"n") );

                    // setChanged must precede notifyObservers, or Observable sends nothing; the
                    // frame answers query by hiding this dialog and starting the query task.
                    setChanged( );
                    notifyObservers( "query" );
                }
            } else if( command.equals( "Cancel" ) ) {
                // Clearing run makes runAgain report false, and the cancel notice makes the frame
                // close itself.
                run = false;
                setChanged( );
                notifyObservers( "cancel" );
            } else if( command.equals( "Return" ) ) {
                myself.setVisible(false);
            }else if( command.equals( "comboBoxChanged" ) && !buildingDistrict && !buildingYear ) {
                year = yearCBX.getSelectedItem( ).toString( );
                district = districtCBX.getSelectedItem( ).toString( );
                SchoolJPanel = SchoolPanel.schoolPanel( district, year, lightGreenColor, greenColor, yellowColor, dim );
            }
        }
        public void mouseClicked( MouseEvent e ) {}
        public void mousePressed( MouseEvent e ) {}
        public void mouseReleased( MouseEvent e ) {}
        public void mouseEntered( MouseEvent e ) {
           if( e.getComponent( ) instanceof JButton )
           ( ( JButton ) e.getComponent( ) ).setBackground( yellowColor );
        }
        public void mouseExited( MouseEvent e ) {
           if( e.getComponent( ) instanceof JButton )
           ( ( JButton ) e.getComponent( ) ).setBackground( greenColor );
        }

        /**
         * Shows or hides the wrapped dialog; the frame and progress tasks call this instead of
         * touching the JDialog.
         */
        public void setVisible( boolean vis ) {
            myself.setVisible( vis );
        }

        /**
         * Releases the wrapped dialog and drops the reference.
         */
        public void dispose( ) {
            myself.dispose( );
            myself = null;
        }

        /**
         * These accessors read the live controls, so each caller gets the current state rather
         * than what was saved.
         */
        public boolean areSchoolsUsed( ) {
            return useSchool_cbx.isSelected( );
        }

        public boolean runAgain( ) {
            return run;
        }

        public boolean isTypeOneSelected( ) {
            return type1_cbx.isSelected( );
        }

         public boolean includeCur10OnlyIfStuSched( ) {
            return includeOnlyIfStu_cbx.isSelected( );
        }

        public String getAsOfDate( ) {
            return asOfDateTXT.getText( );
        }

        public String getDistrict( ) {
            return districtCBX.getSelectedItem( ).toString( );
        }

        public String getYear( ) {
            return yearCBX.getSelectedItem( ).toString( );
        }

    }

    /**
     * An Observable help sub-menu with Help, Terms of Use and Return. The first two notify the
     * frame, which hides the menu and runs the matching task; Return only hides it.
     */
    private class About extends Observable implements ActionListener, MouseListener {

        private JDialog me;
        private JFrame owner;
        private String[] buttons = {"Help","Terms of Use","Return"};
        private JButton[] buttons_array = new JButton[buttons.length];

        public About( JFrame frame ) {
            me = new JDialog( frame, "Help Sub-Menu" );
            owner = frame;
            JPanel main_pnl = ( JPanel ) me.getContentPane( );
            main_pnl.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
            main_pnl.setLayout( new GridLayout( buttons.length, 1, 10, 10 ) );
            main_pnl.setBackground( greenColor );
            for( int i = 0; i < buttons.length; i ++ ) {
                 buttons_array[i] = new JButton( buttons[i] );
                 buttons_array[i].setActionCommand( buttons[i] );
                 buttons_array[i].setFocusPainted( false );
                 buttons_array[i].setBackground( lightGreenColor );
                 buttons_array[i].setPreferredSize( new Dimension( 115, 25 ) );
                 buttons_array[i].addActionListener( this );
                 buttons_array[i].addMouseListener( this );
                 main_pnl.add( buttons_array[i] );
            }
            me.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
            me.setResizable( false );
            me.pack( );
            me.setModal( false );
            me.setLocationRelativeTo( owner );
        }

        public void actionPerformed( ActionEvent e ) {
            String command = e.getActionCommand( );
            if( command.equals( "Help" ) ) {
                setChanged( );
                notifyObservers( "help" );
            }
            else if( command.equals( "Terms of Use" ) ) {
                setChanged( );
                notifyObservers( "terms" );
            }
            else if( command.equals( "Return" ) ) {
                me.setVisible( false );
            }
        }

         public void mouseClicked( MouseEvent e ) {}
         public void mousePressed( MouseEvent e ) {}
         public void mouseReleased( MouseEvent e ) {}
         public void mouseEntered( MouseEvent e ) {
            if( e.getComponent( ) instanceof JButton )
            ( ( JButton ) e.getComponent( ) ).setBackground( yellowColor );
         }
         public void mouseExited( MouseEvent e ) {
            if( e.getComponent( ) instanceof JButton )
            ( ( JButton ) e.getComponent( ) ).setBackground( lightGreenColor );
         }

         public void setVisible( boolean vis ) {
            me.setVisible( vis );
         }

         public void dispose( ) {
            me.dispose( );
            me = null;
         }
    }

    /**
     * On closing, disposes the setup dialog and the Statement, then the frame. On opening, starts
     * the continue task, which creates and shows the setup dialog that the closing and exit paths
     * later dispose.
     */
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            setupDLG.dispose( );
            try {
                stmt.close( );
            } catch( SQLException ep ) {
                System.out.println( "Statement didn't close: " + ep );
            }
            dispose( );
        } else if (e.getID() == WindowEvent.WINDOW_OPENED) {
            myProgressBar react = new myProgressBar("continue", this);
        }
    }

    /**
     * Disposes the setup dialog, hides the frame, closes the shared Statement (logging a failure)
     * and disposes the frame.
     */
    protected void exitBTN_actionPerformed(ActionEvent e) {
        setupDLG.dispose( );
        setVisible( false );
        try {
            stmt.close( );
        } catch( SQLException ep ) {
            System.out.println( "Statement didn't close: " + ep );
        }
        dispose( );
    }

    /**
     * Reopens the setup dialog; runAgain is true unless Cancel was pressed.
     */
    protected void setupBTN_actionPerformed( ActionEvent e ) {

        setupDLG.setVisible( true );
        if( setupDLG.runAgain( ) ) {
            first = true;
         }
    }

    /**
     * For a partial file, at least one Select box must be ticked. If none is, the write task still
     * starts so its progress dialog can report the failure, because writeCUR10 returns false at
     * once. Otherwise a save dialog opens at the last path or the default name; on approval the
     * writer is opened, the path is saved and the write task starts. Cancelling the save dialog
     * writes nothing.
     */
    protected void makeFileBTN_actionPerformed(ActionEvent e) {

        someRecsSelected = false;
        if( setupDLG.isTypeOneSelected( ) ) {
            for( int p = 0; p < model.getRowCount( ); p ++ ) {
                if( model.getValueAt( p, "Select" ).toString().trim().equals("true") ) {
                    someRecsSelected = true;
                    break;
                }
            }
        }else someRecsSelected = true;
        if( !someRecsSelected ) {
            myProgressBar react = new myProgressBar( "write", this );
            return;
        }
        int result;
        String fileName = "";

        if( savePath.equals( "" ) ) {
            chooser.setDialogTitle( "Choose where to save CUR10 file..." );
            chooser.setCurrentDirectory( new File( "defaultFile.exp" ) );
            chooser.setSelectedFile( new File( "cur10" ) );
        } else {
            chooser.setDialogTitle( "This is your last save location..." );
            chooser.setSelectedFile( new File( savePath ) );
        }

        chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

        result = chooser.showSaveDialog(this);

        if( result == JFileChooser.APPROVE_OPTION ) {

            try {
                // FileWriter creates or truncates the file, so createNewFile finds it already
                // present. outPutFile is set only when the path is a regular file.
                fileName = chooser.getSelectedFile( ).getPath( );
                FileWriter myFile = new FileWriter( fileName );
                File outPut = new File( fileName );
                outPut.createNewFile( );
                if( !outPut.isFile( ) ) {
                    System.out.println( "Alert...FILE EXPORT FAILED" );
                } else {
                    outPutFile = new BufferedWriter( myFile );
                }
            } catch( IOException ex ) {
                System.out.println( "IOException: " + ex );

            }

            // Records the chosen path so the next save starts there, both in this session and
            // through the setup file.
            savePath = fileName;
            setup_obj.saveSetUpData( SET_UP_PATH,
                              "^year~" + year +
                              "^asof~" + asOfDate +
                              "^path~" + savePath +
                              "^schools~" + setUpSchools + "^useschools~" +
                              ((setupDLG.useSchool_cbx.isSelected( ))? "y":"n") + "^type~" +
                              ((setupDLG.type1_cbx.isSelected( ))?"y":"n") + "^cur10withstu~" +
                              ((setupDLG.includeOnlyIfStu_cbx.isSelected( )) ? "y" : "n") );
            myProgressBar react = new myProgressBar( "write", this );
        }
    }

    /**
     * Shows the wait cursor while the help screen is created, then restores the default cursor.
     */
    protected void helpBTN_actionPerformed() {
        setCursor(wCURSOR);
        ApplicationHelpScreen help = new ApplicationHelpScreen("helpsiCur10");
        setCursor(dCURSOR);
    }

    protected void termsBTN_actionPerformed() {
        setCursor(wCURSOR);
        showTerms = new miscDoTerms( );
        setCursor(dCURSOR);
    }

    protected void errorsBTN_actionPerformed(ActionEvent e) {
        myProgressBar react = new myProgressBar("errors", this);
    }

    /**
     * Writes a header and one 200-character detail record for each chosen row of model, using the
     * lookup tables from the last query. Each record starts as a copy of blank, and each field
     * goes in with replace(start, start + length, value), which overwrites exactly the value's
     * characters. Returns false when nothing is selected, on a length mismatch or on an IO error;
     * on success it updates the label and zips the file.
     */
    private boolean writeCUR10( ) {

        if( !someRecsSelected ) return false;
        errors_vtr.clear( );
        int rows = model.getRowCount( );
        String schoolcode = "";
        StringBuffer value_buffer = new StringBuffer( 5 );
        int i = 0;
        rowsAdded = 0;
        String[] grades = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "15", "20", "24", "35", "40" };
        String theSectionCode = "";
        // The session is "20" plus the year's first two characters, so year 1011 gives 2010.
        String session = "20" + year.substring( 0, 2 );
        // With session 2010 and district 005, the prefix "CUR102010005" is 12 characters long,
        // which is why the first field starts at offset 12. It is then padded to 200 with spaces.
        String blank = "CUR10" + session + district;
        StringBuffer _header = new StringBuffer( );
        // The header's last digit marks the file type: 1 for a partial file, 3 for delete/replace.
        if( setupDLG.isTypeOneSelected( ) ) {
            _header.append( "CUR05" + session + district + "1" );
        } else {
            _header.append( "CUR05" + session + district + "3" );
        }
        while( blank.length( ) < 200 ) {
            blank = blank + " ";
        }
        while( _header.toString( ).length( ) < 200 ) {
            _header.append( " " );
        }
        StringBuffer blanks = new StringBuffer( blank );
        try {
            outPutFile.write( _header.toString( ) );
            outPutFile.newLine( );
        } catch( IOException io ) {
            System.out.println( "IOException while writing header record: " + io );
        }
        // Field starts: 12 site code, 18 class code, 38 state course code, 44 start date, 52 end
        // date, 60 minutes (six digits), 66 instructional setting, 68 course type, 70 distance
        // learning. Each field's width is the gap to the next start.
        int[] offset = {12,18,38,44,52,60,66,68,70};
        try {
            String Corcode;
            for( int p = 0; p < rows; p ++ ) {
                // A type 3 file writes every row; a partial file writes only rows whose Select
                // reads true.
                if( !setupDLG.isTypeOneSelected( ) || model.getValueAt( p, "Select" ).toString().trim().equals("true") ) {
                    // replace(0, 201, blank) swaps out the whole buffer, because an end past the
                    // length is clamped, so no field from the previous row survives.
                    blanks.replace( 0, 201, blank );
                    // getCocorcode queries the catalog for each row, so the code written can
                    // differ from the table's Course Code column.
                    Corcode = getCocorcode( p ).toString( ).trim( );
                    if( debug )
                       System.out.println( "Corcode:<" + Corcode + ">" );
                    for( int j = 0; j < offset.length; j ++ ) {
                        if( offset[j] == 12 ) {
                            blanks.replace( offset[j], offset[j] + model.getValueAt( p, "Site Code" ).toString( ).length( ), model.getValueAt( p, "Site Code" ).toString( ) );
                        } else if( offset[j] == 18 ) {
                            blanks.replace( offset[j], offset[j] + model.getValueAt( p, "Class Code" ).toString( ).length( ), model.getValueAt( p, "Class Code" ).toString( ) );
                        } else if( offset[j] == 38 ) {
                            // A blank or unknown state code adds an error row, but the record is
                            // still written with whatever code was found.
                            if( Corcode.equals( "" ) ) {
                                errors_vtr.add( new Vector( new ArrayList( Arrays.asList( new String[] {"State Course Code is blank.", model.getValueAt( p, "Class Code" ).toString().trim(), model.getValueAt( p, "Class Name" ).toString().trim(), model.getValueAt( p, "Site Code" ).toString().trim(), model.getValueAt( p, "Schedule Grade" ).toString().trim(), model.getValueAt( p, "Course Grade" ).toString().trim(), "Enter a valid State Course Code in the Course Catalog." } ) ) ) );
                            } else if( !stateCodes_hmp.containsKey( Corcode ) ) {
                                errors_vtr.add( new Vector( new ArrayList( Arrays.asList( new String[] {"'" + Corcode + "' Invalid State Course Code.", model.getValueAt( p, "Class Code" ).toString().trim(), model.getValueAt( p, "Class Name" ).toString().trim(), model.getValueAt( p, "Site Code" ).toString().trim(), model.getValueAt( p, "Schedule Grade" ).toString().trim(), model.getValueAt( p, "Course Grade" ).toString().trim(), "Enter a valid State Course Code in the Course Catalog." } ) ) ) );
                            }
                            blanks.replace( offset[j], offset[j] + Corcode.length( ), Corcode );
                        }else if( offset[j] == 44 ) {
                            if( debug )
                               System.out.println( ( String ) model.getValueAt( p, "School" ) + ":" + ( String ) model.getValueAt( p, "Schedule Grade" ) );
                            // The earliest semester flagged Y picks the grading-period key; for
                            // example, Sem 2 and Sem 3 flagged gives "two". Without a
                            // grading-period entry, the first eight characters of the calendar
                            // dates for school plus schedule grade are used. Grade -1 tries 15,
                            // 20, then 24; next comes DEF with the same grade, then the first DEF
                            // grade found in grades order.
                            String semester = "";
                            boolean found = false;
                            if( ( ( String ) model.getValueAt( p, "Sem 1" ) ).trim( ).equals( "Y" ) ) {
                                semester = "one";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 2" ) ).trim( ).equals( "Y" ) ) {
                                semester = "two";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 3" ) ).trim( ).equals( "Y" ) ) {
                                semester = "three";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 4" ) ).trim( ).equals( "Y" ) ) {
                                semester = "four";
                            }
                            // The key must match createStartEndDates: district, then school, then
                            // grade, then semester word. Example: 005 + 002 + 09 + one gives
                            // "00500209one".
                            String tmp = ( ( String ) model.getValueAt( p, "District" ) ).trim( ) + ( ( String ) model.getValueAt( p, "School" ) ).trim( ) + ( ( String ) model.getValueAt( p, "Schedule Grade" ) ).trim( ) + semester;
                            String[] values;
                            if( tmp != null && startEnd_hmp.containsKey( tmp ) ) {
                                values  = ( String[] ) startEnd_hmp.get( tmp );
                                blanks.replace( offset[j], offset[j]+ values[0].length( ) , values[0] );
                                found = true;
                            }
                            if( !found ) {
                                tmp = ( String ) model.getValueAt( p, "School" ) + ( String ) model.getValueAt( p, "Schedule Grade" );
                                // Grade -1 has no calendar entry of its own, so the first of
                                // grades 15, 20 and 24 that the school's calendar has stands in
                                // for it.
                                if( model.getValueAt( p, "Schedule Grade" ).toString( ).trim( ).equals( "-1" ) ) {
                                    if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "15" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "15";
                                    } else if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "20" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "20";
                                    } else if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "24" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "24";
                                    }
                                }

                                if( debug )
                                   System.out.println( "tmp:" + tmp + ": section:" + model.getValueAt( p, "Class Code" ) );
                                if( calDatesHTB.containsKey( tmp ) ) {
                                    blanks.replace( offset[j], offset[j] + 8, ( ( String ) calDatesHTB.get( tmp ) ).substring( 0, 8 ) );
                                }else{
                                    // Keeps the grade part of the key (characters from index 3)
                                    // and swaps the school for DEF, so the district-wide default
                                    // calendar is tried next.
                                    tmp = "DEF" + tmp.substring( 3, tmp.length( ) );
                                    if( calDatesHTB.get( tmp ) == null ) {
                                        if( debug )
                                           System.out.println( "null DEFAULT: " + tmp );
                                        for( int k = 0; k < grades.length; k ++ ) {
                                            if( calDatesHTB.containsKey( "DEF" + grades[k] ) ) {
                                                tmp = calDatesHTB.get( "DEF" + grades[k] ).toString( ).trim( ).substring( 0, 8 );
                                                break;
                                            }
                                        }
                                    } else {
                                        if( debug )
                                           System.out.println( "found DEFAULT: " + tmp );
                                        tmp = calDatesHTB.get( tmp ).toString( ).trim( ).substring( 0, 8 );
                                    }
                                    if( debug ) System.out.println( "after last try DEFAULT: " + tmp );
                                    if( tmp != null ) {
                                        blanks.replace( offset[j], offset[j] + tmp.length(), tmp );
                                    }
                                }
                            }
                        } else if( offset[j] == 52 ) {
                            // Mirrors the start date, but the latest flagged semester picks the
                            // key and the second array element or the second half of the calendar
                            // text supplies the date. Grade -1 also tries 35 here.
                            String semester = "";
                            boolean found = false;
                            if( ( ( String ) model.getValueAt( p, "Sem 4" ) ).trim( ).equals( "Y" ) ) {
                                semester = "four";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 3" ) ).trim( ).equals( "Y" ) ) {
                                semester = "three";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 2" ) ).trim( ).equals( "Y" ) ) {
                                semester = "two";
                            } else if( ( ( String ) model.getValueAt( p, "Sem 1" ) ).trim( ).equals( "Y" ) ) {
                                semester = "one";
                            }
                            String tmp = ( ( String ) model.getValueAt( p, "District" ) ).trim( ) + ( ( String ) model.getValueAt( p, "School" ) ).trim( ) + ( ( String ) model.getValueAt( p, "Schedule Grade" ) ).trim( ) + semester;
                            String[] values;
                            if( tmp != null && startEnd_hmp.containsKey( tmp ) ) {
                                values  = ( String[] ) startEnd_hmp.get( tmp );
                                blanks.replace( offset[j], offset[j]+ values[1].length( ) , values[1] );
                                found = true;
                            }
                            if( !found ){
                                tmp = ( String ) model.getValueAt( p, "School" ) + ( String ) model.getValueAt( p, "Schedule Grade" );
                                if( tmp.substring( 3, 5 ).equals( "-1" ) ) {

                                    if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "15" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "15";
                                    } else if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "20" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "20";
                                    } else if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "24" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "24";
                                    } else if( calDatesHTB.containsKey( tmp.substring( 0, 3 ) + "35" ) ) {
                                        tmp = tmp.substring( 0, 3 ) + "35";
                                    }
                                }
                                if( debug )
                                   System.out.println( "tmp:" + tmp + ":" );
                                if( calDatesHTB.containsKey( tmp ) ) {
                                    blanks.replace( offset[j], offset[j] + 8, ( ( String ) calDatesHTB.get( tmp ) ).substring( 8, 16 ) );
                                } else {
                                    tmp = "DEF" + tmp.substring( 3, tmp.length( ) );
                                    if( calDatesHTB.get( tmp ) == null ){
                                        if( debug )
                                           System.out.println( "tmp: " + tmp + ", calDatesHTB2: null" );
                                        for( int k = 0; k < grades.length; k ++ ) {
                                            if( calDatesHTB.containsKey( "DEF" + grades[k] ) ) {
                                                tmp = calDatesHTB.get( "DEF" + grades[k] ).toString( ).trim( ).substring( 8, 16 );
                                                break;
                                            }
                                        }
                                    } else {
                                        tmp = calDatesHTB.get( tmp ).toString( ).trim( ).substring( 8, 16 );
                                    }
                                    if( tmp != null ) {
                                       blanks.replace( offset[j], offset[j] + tmp.length(), tmp );
                                    }
                                }
                            }
                        } else if( offset[j] == 60 ) {
                            // SPED course codes get zero minutes. Otherwise the calendar code
                            // comes from getCalCode for school plus schedule grade; if that fails,
                            // the first grade in grades that has one is used. The code's array
                            // supplies minutes per period in slot 0 and day counts in slots 1 to
                            // 7.
                            if( SPCE_vtr.contains( Corcode ) ) {
                                blanks.replace( offset[j], offset[j] + 6, "000000" );
                            }else{
                                float theAnswer;
                                if( debug )
                                   System.out.println( "School:" + model.getValueAt( p, "School" ).toString( ) + ": Grade:" + model.getValueAt( p, "Schedule Grade" ).toString( ) + ": numsemesters:" + model.getValueAt( p, "numsemesters" ).toString( ) + ":" );
                                String schoolS = model.getValueAt( p, "School" ).toString( );
                                schoolcode = getCalCode( schoolS + model.getValueAt( p, "Schedule Grade" ).toString( ) );
                                if( "Error".equals( schoolcode ) ) {
                                    System.out.println( "getCalCode returns Error" );
                                    for( int k = 0; k < grades.length; k ++ ) {
                                        String codeS = getCalCode( schoolS + grades[k] );
                                        if( !"Error".equals( codeS ) ) {
                                            schoolcode = codeS;
                                            break;
                                        }
                                    }
                                }
                                if( debug )
                                   System.out.println( "schoolcode:" + schoolcode + ":" );
                                int[] array = daysOfWeek.getWeeksArray( schoolcode );
                                if( debug ) {
                                    System.out.print( "array in offset 60: " );
                                    for( int f = 0; f < array.length; f ++ ) {
                                        System.out.print( array[f] + ":" );
                                    }
                                    System.out.println( );
                                }
                                // semestersFactor is the course's semester count over the
                                // calendar's, each 1 when unreadable or missing. Example: a
                                // one-semester course in a two-semester calendar gives 0.5, and
                                // two over two gives 1.
                                float semestersFactor = (float) 1.0;
                                theAnswer = 0;
                                float sem = (float) 1.0;
                                float clsem = (float) 1.0;
                                try{
                                     sem = (float) Integer.parseInt( model.getValueAt( p, "cosemesters" ).toString( ) );
                                } catch( NumberFormatException ex ) {
                                    System.out.println( "Couldn't parse semester for cosemesters: " + ex );
                                    sem = (float) 1.0;
                                }
                                try{
                                   if( clSemestersHTB.get( schoolcode ) != null )
                                   clsem = (float)Integer.parseInt( ( String ) clSemestersHTB.get( schoolcode ) );
                                   else clsem = (float) 1.0;
                                } catch( NumberFormatException ex ) {
                                    System.out.println( "Couldn't parse semester from calendar: " + ex );
                                    clsem = (float) 1.0;
                                }
                                semestersFactor = sem / clsem;

                                // The number of periods multiplies the result only in the two
                                // day-flag formulas below; an unreadable count leaves the value
                                // unmultiplied and prints a stack trace.
                                String numPeriods = String.valueOf( model.getValueAt( p, "renumperiods" ).toString( ) ).trim( );
                                if( numPeriods.equals( "null" ) ) {
                                    numPeriods = "1";
                                }
                                try{
                                     // The switch is on the sum of the six day values. A sum of 0
                                     // means no day is flagged. Sums of 1 to 6 mean flagged days
                                     // without times, each worth 1. Larger sums are real day
                                     // lengths in minutes.
                                     switch( ( getInt( model.getValueAt( p, "Monday" ) ) ) + ( getInt( model.getValueAt( p, "Tuesday" ) ) ) + ( getInt( model.getValueAt( p, "Wednesday" ) ) ) + ( getInt( model.getValueAt( p, "Thursday" ) ) ) + ( getInt( model.getValueAt( p, "Friday" ) ) ) + ( getInt( model.getValueAt( p, "Saturday" ) ) ) ) {
                                       case 0:
                                          // No day is flagged: minutes per period times the day
                                          // counts in slots 1 to 5, times the factor and the
                                          // period count. Example: 50 minutes, each slot 36,
                                          // factor 0.5, one period gives 50 × 180 × 0.5 = 4500.
                                          theAnswer = ( ( ( array[0] ) * ( array[1] ) ) + ( ( array[0] ) * ( array[2] ) ) + ( ( array[0] ) * ( array[3] ) ) + ( ( array[0] ) * ( array[4] ) ) + ( ( array[0] ) * ( array[5] ) ) ) * semestersFactor;
                                          if( !numPeriods.equals( "1" ) ) {
                                             try{
                                                  theAnswer = theAnswer * (float) Integer.parseInt( numPeriods );
                                             } catch( NumberFormatException exception ) {
                                                 exception.printStackTrace( );
                                             }
                                          }
                                          break;
                                       case 1:
                                       case 2:
                                       case 3:
                                       case 4:
                                       case 5:
                                       case 6:
                                          // Only days whose value is exactly 1 count: minutes per
                                          // period times that day's slot count, summed, then
                                          // scaled by the factor and the period count.
                                          theAnswer = ( ( array[0] ) * ( array[1] ) * ( getInt( model.getValueAt( p, "Monday" ) ) == 1 ? 1 : 0 ) + ( array[0] ) * ( array[2] ) * ( getInt( model.getValueAt( p, "Tuesday" ) ) == 1 ? 1 : 0 ) + ( array[0] ) * ( array[3] ) * ( getInt( model.getValueAt( p, "Wednesday" ) ) == 1 ? 1 : 0 ) + ( array[0] ) * ( array[4] ) * ( getInt( model.getValueAt( p, "Thursday" ) ) == 1 ? 1 : 0 ) + ( array[0] ) * ( array[5] ) * ( getInt( model.getValueAt( p, "Friday" ) ) == 1 ? 1 : 0 ) + ( array[0] ) * ( array[6] ) * ( ( getInt( model.getValueAt( p, "Saturday" ) ) == 1 ? 1 : 0 ) ) ) * semestersFactor;
                                          if( !numPeriods.equals( "1" ) ) {
                                             try{
                                                  theAnswer = theAnswer * (float) Integer.parseInt( numPeriods );
                                             } catch( NumberFormatException exception ) {
                                                 exception.printStackTrace( );
                                             }
                                          }
                                          break;
                                       default:
                                          // Each day's own minutes times its slot count, summed
                                          // and scaled by the factor, with no period multiplier.
                                          // Example: Monday 55 and Wednesday 55 with slots 36 and
                                          // 35 and factor 1 give 36 × 55 + 35 × 55 = 3905.
                                          theAnswer = ( ( array[1] ) * ( getInt( model.getValueAt( p, "Monday" ) ) ) + ( array[2] ) * getInt( model.getValueAt( p, "Tuesday" ) ) + ( array[3] ) * getInt( model.getValueAt( p, "Wednesday" ) ) + ( array[4] ) * getInt( model.getValueAt( p, "Thursday" ) ) + ( array[5] ) * getInt( model.getValueAt( p, "Friday" ) ) + ( array[6] ) * getInt( model.getValueAt( p, "Saturday" ) ) ) * semestersFactor;
                                          break;
                                     }
                               } catch( NumberFormatException ex ) {
                                  System.out.println( "Couldn't parse minutes for instructional minutes: " + ex );
                                  theAnswer = (float) 0.0;
                               }
                               if( debug )
                                  System.out.println( "semestersFactor: " + semestersFactor + ": clSemesters:" + ( String ) clSemestersHTB.get( schoolcode ) );
                               if( debug )
                                  System.out.println( "theAnswer: " + theAnswer );
                               // Truncates to int, prefixes six zeros and keeps the last six
                               // characters, so exactly six are written. 4500 becomes "004500",
                               // and 1234567 becomes "234567".
                               blanks.replace( offset[j],offset[j]+ ("000000"+Integer.toString((int)theAnswer)).substring(("000000"+Integer.toString((int)theAnswer)).length()-6,("000000"+Integer.toString((int)theAnswer)).length() ).length(), ( "000000"+Integer.toString((int)theAnswer) ).substring(  ("000000"+Integer.toString((int)theAnswer)).length()-6,("000000"+Integer.toString((int)theAnswer)).length() ) );
                           }
                        } else if( offset[j] == 66 ) {
                           // An instructional setting found in the code list is written as is.
                           // Otherwise SPED codes get a setting from their prefix, with 09 when no
                           // prefix matches. Other codes leave the field blank.
                           if( instructionalCodesHMP.containsKey( ( String ) model.getValueAt( p, "Instructional Setting" ) ) ) {
                               blanks.replace( offset[j], offset[j] + model.getValueAt( p, "Instructional Setting" ).toString( ).trim( ).length( ), model.getValueAt( p, "Instructional Setting" ).toString( ).trim( ) );
                           } else if( SPCE_vtr.contains( Corcode ) ) {
                                if( Corcode.startsWith( "190100" ) ) {
                                    blanks.replace( offset[j], offset[j] + 2, "01" );
                                } else if( Corcode.startsWith( "500097" ) ) {
                                    blanks.replace( offset[j], offset[j] + 2, "08" );
                                } else if( Corcode.startsWith( "500098" ) ) {
                                    blanks.replace( offset[j], offset[j] + 2, "09" );
                                } else if( Corcode.startsWith( "60009" ) ) {
                                    blanks.replace( offset[j], offset[j] + 2, "05" );
                                } else {
                                    if( debug )
                                       System.out.println( "Warning, default Instructional Setting Code used." );
                                    blanks.replace( offset[j], offset[j] + 2, "09" );
                                }
                          }
                       } else if( offset[j] == 68) {
                            // When the row's code is not itself a key, each character of Course
                            // Type is mapped. SE wins at once, and a later code does not replace
                            // an earlier TA or GT. With no Course Type, a filled instructional
                            // setting or a SPED code gives SE.
                            setBuffer( value_buffer, "" );
                            if( !courseCodes_hmp.containsKey( Corcode ) ) {
                                if( model.getValueAt( p, "Course Type" ).toString( ).trim( ).length( ) > 0 ) {
                                    char[] values = model.getValueAt( p, "Course Type" ).toString( ).trim( ).toCharArray( );
                                    for( int k = 0; k < values.length; k ++ ) {
                                       if( courseCodes_hmp.containsKey( String.valueOf( values[k] ) ) ) {
                                            if( ( courseCodes_hmp.get( String.valueOf( values[k] ) ).toString( ).trim( ) ).equals( "SE" ) ) {
                                                setBuffer( value_buffer, "SE" );
                                                break;
                                            } else if( !value_buffer.toString( ).trim( ).equals( "TA" ) && !value_buffer.toString( ).trim( ).equals( "GT" ) ) {
                                                setBuffer( value_buffer, courseCodes_hmp.get( String.valueOf( values[k] ) ).toString( ).trim( ) );
                                            }
                                        }
                                    }
                                } else if( blanks.substring( 66,68 ).trim( ).length( ) > 0 ) {
                                    setBuffer( value_buffer, "SE" );
                                } else if( SPCE_vtr.contains( Corcode ) ) {
                                    setBuffer( value_buffer, "SE" );
                                }
                            } else {
                                 // Reached when the state course code is itself a key of
                                 // courseCodes_hmp; the whole Course Type text is then looked up.
                                 setBuffer( value_buffer, courseCodes_hmp.get( model.getValueAt( p, "Course Type" ).toString( ).trim( ) ).toString( ) );
                            }
                            // RG is the fallback when nothing mapped.
                            if( value_buffer.toString( ).trim( ).equals( "" ) ) {
                                setBuffer( value_buffer, "RG" );
                            }
                            // SPED codes become SE unless they already mapped to GT or TA.
                            if( SPCE_vtr.contains( Corcode ) && !value_buffer.toString( ).trim( ).equals( "GT" ) && !value_buffer.toString( ).trim( ).equals( "TA" ) ) {
                                setBuffer( value_buffer, "SE" );
                            }
                            blanks.replace( offset[j], offset[j] + value_buffer.toString( ).trim( ).length( ), value_buffer.toString().trim( ) );
                            // This runs after the minutes field was filled, so SE, GT and TA
                            // records always end with zeros in the minutes field.
                            if( value_buffer.toString().trim().equals("SE") || value_buffer.toString().trim().equals("GT") || value_buffer.toString().trim().equals("TA") ) blanks.replace( 60,66,"000000" );
                        } else if( offset[j] == 70 ) {
                           // A DL value of Y writes 03. Otherwise a value that is a key of
                           // distanceCodes_hmp writes its mapped code. Model values are already
                           // trimmed, so the trimmed test and the untrimmed get use the same key.
                           if( model.getValueAt( p, "DL" ) != null ) {
                               if( model.getValueAt( p, "DL" ).toString( ).trim( ).equalsIgnoreCase( "Y" ) ) {
                                   blanks.replace( offset[j], offset[j] + 2, "03" );
                               } else if( distanceCodes_hmp.containsKey( model.getValueAt( p, "DL" ).toString( ).trim( ) ) ) {
                                   blanks.replace( offset[j], offset[j] + distanceCodes_hmp.get( model.getValueAt( p, "DL" ) ).toString( ).trim( ).length( ), distanceCodes_hmp.get( model.getValueAt( p, "DL" ) ).toString( ).trim( ) );
                               }
                           }
                        }
                    }//end for -- j
                    // A value longer than its field near the end of the record would lengthen the
                    // buffer; this check stops the write and reports failure.
                    if( blanks.length( ) != 200 ) {
                        System.out.println( "rs10 Length Error." );
                        return false;
                    }
                    outPutFile.write( blanks.toString( ) );
                    outPutFile.newLine( );
                    rowsAdded ++ ;
                }//end if --setUp
            }//end for --rows
            // Reached only when every record was written; the label then shows the written count
            // instead of the read count.
            outPutFile.flush( );
            outPutFile.close( );
        } catch( IOException e ) {
            System.out.println( "Write Error in CUR10: " + e );
            return false;
        }
        numberReadLBL.setText( "Records written: " + String.valueOf( rowsAdded ) );
        // Zips the file at the path chosen in the save dialog, after the writer has been closed.
        misczipFile.zip( chooser.getSelectedFile( ).getPath( ).toString( ) );
        return true;
    }

    /**
     * Reads the fixed-width course file line by line. Characters 102-106 of each trimmed line are
     * a category and 12-18 a course code. SPED lines go into SPCE_vtr, and any line with a
     * non-empty category goes into stateCodes_hmp. Lines too short for these positions throw and
     * are skipped by the empty catch. Returns true when at least one SPED code was found.
     */
    private boolean getSPCEclasses( ) {

        SPCE_vtr = new Vector( 250, 50 );
        FileReader fr;
        BufferedReader br;
        String line = "";
        try {
            fr = new FileReader( "commtxt//ASRQ4402.txt" );
            br = new BufferedReader( fr );
            while( ( line = br.readLine( ) ) != null ) {
                try {
                    if( line.trim( ).substring( 102,106 ).equalsIgnoreCase( "SPED" ) ) {
                        SPCE_vtr.add( line.trim( ).substring( 12,18 ) );
                    }
                    if( !line.trim( ).substring( 102,106 ).equals( "" ) ) {
                        stateCodes_hmp.put( line.trim( ).substring( 12,18 ), line.trim( ).substring( 102,106 ).toUpperCase( ) );
                    }
                } catch( Exception e ) {}
            }
        }catch( IOException ex ) {
            System.out.println( "FileReader failed" );
        }
        if( debug )
           for( int i = 0; i < SPCE_vtr.size( ); i ++ ) {
               System.out.println( SPCE_vtr.get( i ).toString( ) );
           }
        return SPCE_vtr.size( ) > 0;
    }

    /**
     * Every query here is prepared scroll-insensitive and read-only, because callers use last(),
     * beforeFirst() and first().
     */
    private PreparedStatement prepareScrollable( String sql ) throws SQLException {
        return PAMSFrame.getConnection( ).prepareStatement( sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    }

    /**
     * Converts any value's text to an int and returns 0 for null, blank or unparseable text.
     * String.valueOf(null) gives "null", which fails to parse. Integer.parseInt does not trim, so
     * " 12" also gives 0.
     */
    private int getInt( Object aValue ) {

        int returnValue = 0;
        String value = String.valueOf( aValue );
        if( value != null && !value.trim( ).equals( "" ) ) {
            try {
                returnValue = Integer.parseInt( value );
            } catch( NumberFormatException ex ) {
                returnValue = 0;
            } catch( Exception e ) {
                returnValue = 0;
            }
        }
        return returnValue;
    }

    /**
     * Looks up a calendar code for a five-character school-plus-grade key. Grade -1 tries 15, 20,
     * 24, then 35; other grades try the exact key, then DEF with the same grade. The text Error
     * marks a miss, and writeCUR10 checks for it. Example: "00209" tries "00209", then "DEF09".
     */
    private String getCalCode( String schoolgrade ) {

        if( schoolgrade.substring( 3,5 ).equals( "-1" ) ) {
            schoolgrade = schoolgrade.substring( 0,3 );
            if( getCalCodeHTB.containsKey( schoolgrade + "15" ) ) {
                return ( String )getCalCodeHTB.get( schoolgrade + "15" );
            } else if( getCalCodeHTB.containsKey( schoolgrade + "20" ) ) {
                return ( String )getCalCodeHTB.get( schoolgrade + "20" );
            } else if( getCalCodeHTB.containsKey( schoolgrade + "24" ) ) {
                return ( String )getCalCodeHTB.get( schoolgrade + "24" );
            } else if( getCalCodeHTB.containsKey( schoolgrade + "35" ) ) {
                return ( String )getCalCodeHTB.get( schoolgrade + "35" );
            } else {
                return "Error";
            }
        } else if( getCalCodeHTB.containsKey( schoolgrade ) ) {
            return ( String )getCalCodeHTB.get( schoolgrade );
        } else {
            schoolgrade = "DEF" + schoolgrade.substring( 3,5 );
            if( getCalCodeHTB.containsKey( schoolgrade ) ) {
                return ( String )getCalCodeHTB.get( schoolgrade );
            } else {
                return "Error";
            }
        }
    }

    /**
     * Empties the buffer in place, so the same StringBuffer is reused across records.
     */
    private void clearBuffer( StringBuffer buffer ) {
        buffer.delete( 0, buffer.length( ) );
    }

    /**
     * Replaces the buffer's whole content with value; writeCUR10 uses it for the course type code.
     */
    private void setBuffer( StringBuffer buffer, String value ) {

        clearBuffer( buffer );
        buffer.append( value );
    }

    /**
     * Keys are the first two characters of each entry and values start at index 3, skipping the
     * separator. Entries of two characters or fewer are ignored. Returns true when at least one
     * code loaded.
     */
    private boolean getInstructionalSettingCodes() {

        Vector instructionalCodesVTR = new Vector( 1, 1 );
        instructionalCodesVTR = mr.getVector( "special_ed_instructional_setting_codes" );
        int len = instructionalCodesVTR.size( );
        instructionalCodesHMP = new HashMap( len, 0.70f );
        for( int i = 0; i < len; i ++ ) {
            String tmp = instructionalCodesVTR.get( i ).toString( );
            if( tmp.length( ) > 2) {
                instructionalCodesHMP.put( tmp.substring( 0, 2 ), tmp.substring( 3 ) );
                if( debug ) System.out.println( ":" + tmp.substring( 0, 2 ) + ":" + tmp.substring( 3 ) + ":" );
            }
        }
        return ! instructionalCodesHMP.isEmpty( );
    }

    /**
     * Reuses the map between queries by clearing it. Each non-blank entry maps its first
     * space-separated token to its second.
     */
    private boolean getDistanceTypeCodes( ) {

        Vector codes = mr.getVector("distance_learn");

        if( distanceCodes_hmp == null ) {
           distanceCodes_hmp = new HashMap(codes.size(), (float) .70);
        } else {
           distanceCodes_hmp.clear();
        }
        for( int i = 0; i < codes.size(); i++ ) {
            if( codes.get( i ) != null && !codes.get( i ).toString( ).trim( ).equals( "" ) ) {
                StringTokenizer tk = new StringTokenizer( codes.get( i ).toString( ).trim( ), " " );
                distanceCodes_hmp.put( tk.nextToken( ), tk.nextToken( ) );
            }
        }
        return distanceCodes_hmp.size( ) > 0;
    }

    /**
     * Same format and reuse as the distance codes, loaded from the honors list; with debug on,
     * every pair is printed.
     */
    private boolean getCourseTypeCodes( ) {

        Vector codes = mr.getVector("honors");

        if( courseCodes_hmp == null ) {
           courseCodes_hmp = new HashMap(codes.size(), (float) .70);
        } else {
           courseCodes_hmp.clear();
        }
        for( int i = 0; i < codes.size(); i ++ ) {
            if( codes.get( i ) != null && !codes.get( i ).toString( ).trim( ).equals( "" ) ) {
                StringTokenizer tk = new StringTokenizer( codes.get( i ).toString( ).trim( ), " " );
                courseCodes_hmp.put( tk.nextToken( ), tk.nextToken( ) );
            }
        }
        if( debug) {
           Iterator it = courseCodes_hmp.keySet( ).iterator( );
           while( it.hasNext( ) ) {
              String key = it.next( ).toString( ).trim( );
              System.out.println( "key: " + key + ", " + courseCodes_hmp.get( key ).toString( ).trim( ) );
           }
        }
        return courseCodes_hmp.size( ) > 0;
    }


    /**
     * Counts distinct students in schedprd for the row's section and school in the setup year,
     * with a change-start date that is empty or not after the as-of date. The date text is passed
     * as Types.OTHER, so the database assigns its type. Returns false for a count of 0 or on any
     * error.
     */
    private boolean getEnrollment( int v ) {
        ResultSet rsEnrollment = null;
        ResultSet rsChangeEnrollment = null;
        try {
            String queryEnrollment = " select count(distinct scsidno) as enrollment from schedprd where scyear = ? and scsec = ? " +
                             " and scschool = ? " +
                               " and scchangestartdate is null or scchangestartdate <= ? ";
            if (debug) System.out.println( "rsEnrollment: " + queryEnrollment );
            PreparedStatement enrollmentQueryPS = prepareScrollable( queryEnrollment );
            enrollmentQueryPS.setString( 1, year );
            enrollmentQueryPS.setString( 2, model.getValueAt( v, "Class Code" ).toString(  ).trim( ) );
            enrollmentQueryPS.setString( 3, model.getValueAt( v, "School" ).toString(  ).trim( ) );
            enrollmentQueryPS.setObject( 4, asOfDate, Types.OTHER );
            rsEnrollment = enrollmentQueryPS.executeQuery( );
            if(rsEnrollment.first()) {
                String count = rsEnrollment.getString("enrollment");
                if(count.equals("0")) return false;
                if (debug) System.out.println( "Enrollment Count " + rsEnrollment.getString( "enrollment" ) );
                return true;
            }
        } catch( Exception e ) {
            System.out.println( "[ siCur10.getEnrollment().Exception ] " + e );

        }
        return false;
    }


    /**
     * Finds a state course code for a row by its local course name and grade, taking the first
     * match. The first query excludes courses whose cocomm contains O; if that finds nothing, a
     * second query drops that condition. Returns empty text when neither query finds a code.
     */
    public String getCocorcode( int v ) {

        ResultSet rs = null;
        PreparedStatement cocorPS = null;
        String grade = model.getValueAt( v, "Schedule Grade" ).toString( );
        // When the schedule grade is missing, the course grade is used; a label such as "No Course
        // Gd" then turns into 0 through getInt.
        if( grade.equals( "No M.S. Grade" ) ) grade = model.getValueAt( v, "Course Grade" ).toString( );
        int gd = getInt( grade );
        String cocorcode = EMPTY_STRING;



        try {
             //This is the intuitive way.  Will not work every time
             String sql = "select cocorcode from courses where ";
             sql += " cocorlocal = ? ";
             sql += " and ( cocomm is null or cocomm not like '%O%')";
             // gd comes from getInt, so only digits are concatenated into the SQL. Grades below 9
             // need an exact starting grade, and 9 or above accept 09 to 12, plus 99 for district
             // 053.
             if( gd < 9 ) {
                sql += " and to_number(cogdfrom,'00') = '" + gd + "' ";
             }
             if( gd >= 9 ) {
                if( district.equals( "053" ) ) {
                  sql += " and cogdfrom in (09, 10, 11, 12, 99) ";
                } else {
                  sql += " and cogdfrom in (09, 10, 11, 12) ";
                }
             }
             sql += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode not in ('999999')";
             // With school matching on, the course's school must equal the row's three-character
             // School value, bound as the second parameter.
             if( setupDLG.areSchoolsUsed( ) ) {
                 sql += " and coschool = ? ";
             }
             cocorPS = prepareScrollable( sql );
             cocorPS.setString( 1, String.valueOf( model.getValueAt( v, "Class Name" ) ) );
             if( setupDLG.areSchoolsUsed( ) ) {
                 cocorPS.setString( 2, String.valueOf( model.getValueAt( v, "School" ) ) );
             }
             rs  = cocorPS.executeQuery( );
             if( rs.first( ) ) {
                 try{
                      String corcode = String.valueOf( rs.getString( "cocorcode" ) ).trim( );
                      // String.valueOf turns a null column into the text "null", which is mapped
                      // back to empty text here.
                      if( corcode.equals( "null" ) ) corcode = EMPTY_STRING;
                      cocorcode = corcode;
                 }catch( NullPointerException e ) {
                     System.out.println( e + " " + e.getMessage( ) );
                     cocorcode = EMPTY_STRING;
                 }
             }
             // The second pass repeats the query without the cocomm exclusion, closing the first
             // statement before preparing the new one.
             if( cocorcode.equals( EMPTY_STRING ) ){
                 try{
                     String sql1 = "select cocorcode from courses where ";
                     sql1 += " cocorlocal = ? ";
                     if( gd < 9 ) {
                        sql1 += " and to_number(cogdfrom,'00') = '" + gd + "' ";
                     }
                     if( gd >= 9 ) {
                        if( district.equals( "053" ) )
                          sql1 += " and cogdfrom in (09, 10, 11, 12, 99) ";
                        else
                          sql1 += " and cogdfrom in (09, 10, 11, 12) ";
                     }
                     sql1 += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode not in ('999999')";
                     if( setupDLG.areSchoolsUsed( ) ) {
                         sql1 += " and coschool = ? ";
                     }
                     cocorPS.close( );
                     cocorPS = prepareScrollable( sql1 );
                     cocorPS.setString( 1, String.valueOf( model.getValueAt( v, "Class Name" ) ) );
                     if( setupDLG.areSchoolsUsed( ) ) {
                         cocorPS.setString( 2, String.valueOf( model.getValueAt( v, "School" ) ) );
                     }
                     rs = cocorPS.executeQuery( );

                     if( rs.first( ) ) {
                         try{
                              String corcode = String.valueOf( rs.getString( "cocorcode" ) ).trim( );
                              if( corcode.equals( "null" ) ) corcode = EMPTY_STRING;
                              cocorcode = corcode;
                         } catch( NullPointerException e ) {
                              System.out.println( e + " " + e.getMessage( ) );
                              cocorcode = EMPTY_STRING;
                         }
                     }
                 } catch(SQLException ex) {
                      ex.printStackTrace( );
                 }
             }
             rs.close( );
             rs = null;
             cocorPS.close( );
        }catch( SQLException e ) {
              e.printStackTrace();
        }
        return cocorcode;
    }

    /**
     * A renderer that draws Boolean values as a centred checkbox and everything else as text. The
     * one checkbox is shared by every cell the renderer draws, and its colour follows the column's
     * even or odd index.
     */
    private class MultiRenderer extends DefaultTableCellRenderer {

        JCheckBox checkBox = new JCheckBox();

        public MultiRenderer( ) {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {

            if (value instanceof Boolean) {

                checkBox.setSelected(((Boolean) value).booleanValue());
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                if (column%2==0) {
                    checkBox.setBackground(yellowColor);
                } else {
                    checkBox.setBackground(lightGreenColor);
                }
                return checkBox;
            }
            // Null values render as empty text; non-Boolean values go to the default renderer as
            // strings.
            String str = (value == null) ? "" : value.toString();
            return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Builds the quoted list from every entry longer than five characters, taking its first six
     * characters. Example: entries beginning "AAAAAA" and "BBBBBB" give 'AAAAAA', 'BBBBBB'.
     */
    private void getNoStudentsCourseCodes( ) {
        Vector courseCodesVTR = new Vector( 1, 1 );
        courseCodesVTR = mr.getVector( "no_students_reqd_course_codes" );
        int len = courseCodesVTR.size( );
        noStuCourseCodes = "";
        for( int i = 0; i < len; i ++ ) {
            String tmp = courseCodesVTR.get( i ).toString( );
            if( tmp.length( ) > 5) {
                if( noStuCourseCodes.equals( "" ) ) {
                    noStuCourseCodes = "'" + tmp.substring( 0, 6 ) + "'";
                } else {
                    noStuCourseCodes = noStuCourseCodes + ", '" + tmp.substring( 0, 6 ) + "'";
                }
            }
        }
    }
}
