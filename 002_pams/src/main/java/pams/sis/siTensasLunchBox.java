/*
 * Loads a fixed-width lunch code file, matches its records against student master rows in stu0001,
 * writes the matching lunch codes back, and shows the outcome in tabbed tables. The setup dialog
 * takes the year, district, school and file path, saves them as preferences and starts one worker
 * thread. That thread runs readLunchFile, which fills lunchFile_hmp, then performUpdate, which
 * clears old LU1/LU2 codes and updates rows matched first by ssn and then by sidno, and finally
 * pushes the collected row vectors into the table models. The shared run flag lets the worker, the
 * Stop button, the completion timer and closeAction cancel or end a run between steps. Print jobs
 * send chosen table models to miscPrintFromTable on their own threads.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;
import pams.misc.secadd;

public class siTensasLunchBox extends javax.swing.JFrame implements ActionListener, MouseListener
{
	/**
	 * Supplies the JDBC connection used for the prepared statements and for the preferences store.
	 */
	private Master master   = null;
	/**
	 * Used for the lunch ID column check, the clearing and update statements, and the lookups that
	 * fill the setup dialog's lists.
	 */
	DataLink dlink          = null;
	/**
	 * Holds Year, District, School and File between runs, stored under this program's name and
	 * keyed by the district, school number and login that secadd reports.
	 */
	miscPreferences Preference;
	
	/**
	 * Shows either the "updated" card or the "errors" card; the View Errors/View Updates button
	 * switches between them.
	 */
	private CardLayout theLayout   = new CardLayout();
	private JPanel final_jp        = new JPanel( theLayout );
	
	/**
	 * Keyed by the trimmed ID read from each file line; the value is the seven-field array
	 * described in readLunchFile. performUpdate removes keys as they are matched, so what remains
	 * afterwards is the unmatched part of the file.
	 */
	private HashMap lunchFile_hmp  = new HashMap( 2500, .7f );
	private JTable LU1_tbl;
	private JTable LU2_tbl;
	private JTable other_tbl;
	private JTable onlySocials_tbl;
	private JTable noMatch_tbl;
	private JTable dups_tbl;
	private JTable suggest_tbl;
	private boolean debug = false;
	
	private String SET_UP_PATH     = "jpams/siTensasLunchBoxSetup.txt";
	/**
	 * Filled from the setup dialog or from saved preferences. theDistrict and theSchool are used
	 * as LIKE prefixes with "%" appended, and a school value starting with "All" removes the
	 * school filter.
	 */
	private String theDistrict     = "";
	private String theSchool       = "";
	private String theYear         = "";
	private String thePath         = "";
	
	private Color panelColor       = new Color( 102, 153, 153 );
	private Color yellowColor      = new Color( 250, 251, 206 );
	private Color mediumGreen      = new Color( 108, 255, 146 );
	private Color darkBlue         = new Color( 149, 181, 234 );
	private Color lightGreenColor  = new Color( 204, 255, 204 ); 
	
	/**
	 * Shared by the LU1, LU2 and Other tables; its eleven names line up with the eleven-cell rows
	 * that performUpdate builds for those tables.
	 */
	private Vector lunchHeadings   = new Vector( new ArrayList( Arrays.asList( new String[] { "Lunch ID", "Social", "Sidno",
																		"Last Name", "First Name", "SIS School", "SIS Grade", "Lunch LEA", "Lunch Grade", "Lunch Code",
																		"Message" } ) ) );
	/**
	 * Column order for the rows that performUpdate adds to onlySocials_data when the ID matches
	 * but the last name does not.
	 */
	private Vector onlySSNHeadings = new Vector( new ArrayList( Arrays.asList( new String[] { "Lunch ID", "Student ID", "SIS L Name",
																		"Lunch L Name", "Lunch F Name", "SIS School", "SIS Grade", "Lunch LEA", "Lunch Grade", "Lunch Code",
																		"Message" } ) ) );
	/**
	 * Column order for unmatched lunch records that got no name-based suggestion.
	 */
	private Vector noMatchHeadings = new Vector( new ArrayList( Arrays.asList( new String[] { "Lunch File Number", "Student ID",
																		"Student Name", "Lunch School", "Lunch Grade", "Lunch Code" } ) ) );
	/**
	 * Column order for suggestion rows, which pair an unmatched lunch record with a student who
	 * has the same last and first name.
	 */
	private Vector suggestHeadings = new Vector( new ArrayList( Arrays.asList( new String[] { "Unmatched ID", "Suggested ID",
																		"Name Matched", "Lunch School", "Student School", "Lunch Grade", "Student Grade", "Lunch File Number" } ) ) );
	/**
	 * Column order for the rows readLunchFile adds when a file ID appears more than once.
	 */
	private Vector dupsHeadings    = new Vector( new ArrayList( Arrays.asList( new String[] { "Lunch ID", "Lunch Social",
																		"This Last Name", "This First Name", "Other Last Name", "Other First Name", "Lunch Code", "Message" } ) ) );
	
	/**
	 * performUpdate replaces each of these result vectors with a new Vector rather than clearing
	 * it, so the tables only show the new rows after the worker's run method calls setDataVector.
	 */
	private Vector LU1_data     = new Vector( 500, 100 );
	private TableSorter LU1_sorter;
	private Vector LU2_data     = new Vector( 500, 100 );
	private TableSorter LU2_sorter;
	private Vector other_data   = new Vector( 500, 100 );
	private TableSorter other_sorter;
	private Vector onlySocials_data = new Vector( 500, 100 );
	private TableSorter onlySocials_sorter;
	private Vector noMatch_data = new Vector( 500, 100 );
	private TableSorter noMatch_sorter;
	private Vector suggest_data = new Vector( 500, 100 );
	private TableSorter suggest_sorter;
	private Vector dups_data = new Vector( 500, 100 );
	private TableSorter dups_sorter;
	
	/**
	 * run() replaces these label texts with row counts when a run ends.
	 */
	private JLabel LU1_lbl         = new JLabel( "Student Master Records Updated with LU1", JLabel.CENTER );
	private JLabel LU2_lbl         = new JLabel( "Student Master Records Updated with LU2", JLabel.CENTER );
	private JLabel other_lbl       = new JLabel( "Matched Student Master Records Not Updated", JLabel.CENTER );
	private JLabel onlySocials_lbl = new JLabel( "Matched only ID", JLabel.CENTER );
	private JLabel noMatch_lbl     = new JLabel( "Lunch Records without Suggested Student Master Matches", JLabel.CENTER );
	private JLabel suggest_lbl     = new JLabel( "Lunch Records with Suggested Student Master Matches", JLabel.CENTER );
	private JLabel dups_lbl        = new JLabel( "", JLabel.CENTER );
	/**
	 * The tilde placeholders are overwritten with real counts at the end of a successful run.
	 */
	private JLabel status_lbl      = new JLabel( "Free (LU1): ~~  Reduced (LU2): ~~ Other (Paid): ~~ Matched ID Only: ~~. TOTAL: Updated ~~ Unique Student ID's.", JLabel.CENTER );
	
	/**
	 * Each label also serves as the button's action command; the first button's command and text
	 * are swapped at runtime.
	 */
	private String[] names         = { "View Errors", "Print", "Setup", "Quit" };
	private JButton[] buttons_array = new JButton[ names.length ];
	private Dimension dim          = new Dimension( 135, 25 );
	setupDialog two                = null;
	private Font font              = new Font( "arial", Font.BOLD, 16 );
	
	private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
	private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();
	
	private DefaultTableModel LU1_model, LU2_model, other_model, onlySocials_model, 
														noMatch_model, dups_model, suggest_model;
	
	/**
	 * A status text that the progress timer shows as a moving 15-character window. performUpdate
	 * swaps it at each phase. Each replacement must be at least 62 characters long, or the timer's
	 * substring call goes past its end.
	 */
	private static String scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
	/**
	 * Set to true just before the worker starts. It is cleared by Stop, closeAction, a read
	 * failure in readLunchFile and the completion timer. readLunchFile and performUpdate check it
	 * between steps and return early when it is false.
	 */
	private boolean run = false; // initially the method is off
	/**
	 * Created on the first Print click; later clicks only show it again, so checkbox choices are
	 * kept.
	 */
	private PrintPopUp printPop  = null;
	
	/**
	 * One thread per report: a report is only started again when its earlier print thread is null
	 * or has finished.
	 */
	private Thread   LU1_thread = null;
	private Thread   LU2_thread = null;
	private Thread   summary_thread = null;
	private Thread   other_thread = null;
	private Thread   partial_thread = null;
	private Thread   onlySocials_thread = null;
	private Thread   noMatch_thread = null;
	private Thread   dups_thread = null;
	private Thread   suggest_thread = null;
	
	/**
	 * Counts the lines accepted from the file and numbers the placeholder keys for lines with a
	 * blank ID.
	 */
	private int readRows = 0;
	private int dupSSN = 0;
	
	/**
	 * Distinct keys for each result category. They feed the unique counts in the status line and
	 * in the print footers. Vector.contains makes each check a linear scan.
	 */
	private Vector LU1_vtr    = new Vector( 500, 250 );
	private Vector LU2_vtr    = new Vector( 500, 250 );
	private Vector other_vtr  = new Vector( 500, 250 );
	private Vector onlySSN_vtr = new Vector( 500, 250 );

	/**
	 * Builds the data link, preferences and window before anything is shown. init() must run
	 * before pack() so the packed size includes all tables and buttons.
	 */
	public siTensasLunchBox( Master m )
	{
		master = m;
		dlink = new DataLink(master);
		this.setTitle( getVersion() );
		secadd thisAdd = new secadd(m, "SIS", "Tensas LunchBox");
		// Preferences are scoped by the district, school number and login that secadd supplies for
		// this program.
		Preference = new miscPreferences( thisAdd.schoolDistrictS, thisAdd.schoolNumberS, thisAdd.login,
												"siTensasLunchBox", master.getConnection() );
		
		 /** check for Database setup */
      Preference.checkTable();

		
		// Closing the window is handled by a separate listener class, which receives this frame.
		addWindowListener( new SiTensasLunchBoxWindowListener( this ) );
		
		init();
		pack();
		
		// resize to fit nicely on the desktop.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension e = getSize();
		// Limits the packed size to 95% of screen width and 90% of height, then centres the
		// window. For example, on a 1280x1024 screen a 1400-pixel-wide frame becomes 1216 wide and
		// is placed at x = 32.
		if ( e.width > d.width * .95 ) e.width = (int) ( d.width * .95 );
		if ( e.height > d.height * .9 ) e.height = (int) ( d.height * .9 );
		 
		setBounds( ( d.width - e.width) / 2, ( d.height - e.height) / 2,  
		e.width, e.height);
		
		setVisible( true );
	}
	
	/**
	 * Drops the data link reference, hides and disposes the setup dialog if one exists, and clears
	 * run so a worker still in progress returns at its next check.
	 */
	final void closeAction()
	{
		try
		{
				if ( dlink != null )
				{
					dlink = null;
				}
				
		}catch ( Exception e3 ) { /** we don't care at this point */ }
		if ( two != null )
		{
			two.setVisible( false );
			two.dispose();
		}
		run = false;
	}
	
	/**
	 * Builds two cards. "updated" holds the LU1, LU2 and Other tabs; "errors" holds the ID-only,
	 * unmatched, suggested and duplicate tabs. Every table wraps its model in a TableSorter so
	 * that clicking a header sorts by that column. The buttons and the status bar sit below the
	 * cards.
	 */
	private void init()
	{
		
		renderYellowColor.setBackground( yellowColor );
		renderYellowLite.setBackground( lightGreenColor );
		
		final_jp.setBackground( panelColor );
		final_jp.setBorder( BorderFactory.createEmptyBorder( 5, 20, 5, 20 ) );
		
		getContentPane().setBackground( panelColor );
		getContentPane().setLayout(new java.awt.BorderLayout());
		
		JPanel south_pnl = new JPanel( new BorderLayout() );
		south_pnl.setBackground( panelColor );
		
		JPanel status_pnl   = new JPanel( new FlowLayout( FlowLayout.CENTER, 15, 5 ) );
		status_pnl.setBackground( yellowColor );
		status_pnl.setBorder( BorderFactory.createLoweredBevelBorder() );
		status_pnl.add( status_lbl );

		JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 35, 15 ) );
		button_pnl.setBackground( panelColor );

		for ( int i = 0; i < buttons_array.length; i++ )
		{
				buttons_array[i] = new JButton( names[i] );
				buttons_array[i].setBackground( mediumGreen );
				buttons_array[i].setFocusPainted( false );
				buttons_array[i].setPreferredSize( dim );
				buttons_array[i].addActionListener( this );
				buttons_array[i].addMouseListener( this );
				
				button_pnl.add( buttons_array[i] );
		}
		
		south_pnl.add( button_pnl, BorderLayout.CENTER );
		south_pnl.add( status_pnl, BorderLayout.SOUTH );
		
		JTabbedPane  updated_tab = new JTabbedPane();
		updated_tab.setBackground( panelColor );

		JPanel LU1_pnl = new JPanel( new BorderLayout() );
		LU1_pnl.setBackground( panelColor );
		
	  // A single blank eleven-cell row gives the LU1 table one row, so setTable sizes its columns
	  // from the headings. The other tables start empty and keep their default columns until a run
	  // fills them.
	  LU1_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { "","","","","","","","","","","" } ))));
		LU1_model = new DefaultTableModel( LU1_data, lunchHeadings );
		LU1_sorter = new TableSorter( LU1_model );
		LU1_tbl = new JTable( LU1_sorter );
		LU1_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane LU1_sp = new JScrollPane( LU1_tbl );
		LU1_sp.setBackground( panelColor );
		LU1_sp.getViewport().setBackground( panelColor );
		LU1_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		LU1_pnl.add( LU1_sp, BorderLayout.CENTER );
		LU1_sorter.addMouseListenerToHeaderInTable( LU1_tbl );
		LU1_lbl.setFont( font );
		LU1_lbl.setForeground( yellowColor );
		LU1_pnl.add( LU1_lbl, BorderLayout.NORTH );
		setTable( LU1_tbl );
	
		updated_tab.add( "LU1 (Free Lunch)", LU1_pnl );
		// Tab indexes follow insertion order, so the colour index must match the order in which
		// the tab was added.
		updated_tab.setBackgroundAt(0, yellowColor);

		
		JPanel LU2_pnl = new JPanel( new BorderLayout() );
		LU2_pnl.setBackground( panelColor );
		
	  LU2_model = new DefaultTableModel( LU2_data, lunchHeadings );
		LU2_sorter = new TableSorter( LU2_model );
		LU2_tbl = new JTable( LU2_sorter );
		LU2_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane LU2_sp = new JScrollPane( LU2_tbl );
		LU2_sp.setBackground( panelColor );
		LU2_sp.getViewport().setBackground( panelColor );
		LU2_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		LU2_pnl.add( LU2_sp, BorderLayout.CENTER );
		LU2_sorter.addMouseListenerToHeaderInTable( LU2_tbl );

		LU2_lbl.setFont( font );
		LU2_lbl.setForeground( yellowColor );
		LU2_pnl.add( LU2_lbl, BorderLayout.NORTH );
		setTable( LU2_tbl );
		
		updated_tab.addTab( "LU2 (Reduced Lunch)", LU2_pnl );
		updated_tab.setBackgroundAt(1, yellowColor);

		other_model = new DefaultTableModel( other_data, lunchHeadings );
		other_sorter = new TableSorter( other_model );
		
		JPanel other_pnl = new JPanel( new BorderLayout() );
		other_pnl.setBackground( panelColor );
		other_tbl = new JTable( other_sorter );
		other_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane other_sp = new JScrollPane( other_tbl );
		other_sp.setBackground( panelColor );
		other_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		other_sp.getViewport().setBackground( panelColor );
		other_pnl.add( other_sp, BorderLayout.CENTER );
		other_sorter.addMouseListenerToHeaderInTable( other_tbl );
		other_lbl.setFont( font );
		other_lbl.setForeground( yellowColor );
		other_pnl.add( other_lbl, BorderLayout.NORTH );
		updated_tab.addTab( "Other (Paid)", other_pnl );
		updated_tab.setBackgroundAt(2, yellowColor);
		setTable( other_tbl );
		
		// The card names "updated" and "errors" must match the names passed to theLayout.show in
		// actionPerformed.
		final_jp.add( "updated", updated_tab );

		
		JTabbedPane missed_tab = new JTabbedPane();
		missed_tab.setBackground( panelColor );
		
		JPanel onlySocials_pnl = new JPanel( new BorderLayout() );
		onlySocials_pnl.setBackground( panelColor );
		
	  onlySocials_model = new DefaultTableModel( onlySocials_data, onlySSNHeadings );
		onlySocials_sorter = new TableSorter(onlySocials_model);
		onlySocials_tbl = new JTable( onlySocials_sorter );
		onlySocials_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane onlySocials_sp = new JScrollPane( onlySocials_tbl );
		onlySocials_sp.setBackground( panelColor );
		onlySocials_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		onlySocials_sp.getViewport().setBackground( panelColor );
		onlySocials_sorter.addMouseListenerToHeaderInTable( onlySocials_tbl );

		onlySocials_lbl.setFont( font );
		onlySocials_lbl.setForeground( yellowColor );
		setTable( onlySocials_tbl );
		onlySocials_pnl.add( onlySocials_lbl, BorderLayout.NORTH );
		onlySocials_pnl.add( onlySocials_sp, BorderLayout.CENTER );
		missed_tab.addTab( "Only ID's Matched", onlySocials_pnl );
		missed_tab.setBackgroundAt(0, yellowColor);

		JPanel noMatch_pnl = new JPanel( new BorderLayout() );
		noMatch_pnl.setBackground( panelColor );

	  noMatch_model = new DefaultTableModel( noMatch_data, noMatchHeadings );
		noMatch_sorter = new TableSorter( noMatch_model );
		noMatch_tbl = new JTable( noMatch_sorter );
		noMatch_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane noMatch_sp = new JScrollPane( noMatch_tbl );
		noMatch_sp.setBackground( panelColor );
		noMatch_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		noMatch_sp.getViewport().setBackground( panelColor );
		noMatch_sorter.addMouseListenerToHeaderInTable( noMatch_tbl );

		noMatch_lbl.setFont( font );
		noMatch_lbl.setForeground( yellowColor );
		setTable( noMatch_tbl );
		noMatch_pnl.add( noMatch_lbl, BorderLayout.NORTH );
		noMatch_pnl.add( noMatch_sp, BorderLayout.CENTER );
		missed_tab.addTab( "Unmatched - No Suggested Student Master Matches", noMatch_pnl );
		missed_tab.setBackgroundAt(1, yellowColor);

		final_jp.add( "errors", missed_tab );
		
		
		JPanel suggest_pnl = new JPanel( new BorderLayout() );
		suggest_pnl.setBackground( panelColor );

	  suggest_model = new DefaultTableModel( suggest_data, suggestHeadings );
		suggest_sorter = new TableSorter( suggest_model );
		suggest_tbl = new JTable( suggest_sorter );
		suggest_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane suggest_sp = new JScrollPane( suggest_tbl );
		suggest_sp.setBackground( panelColor );
		suggest_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		suggest_sp.getViewport().setBackground( panelColor );
		suggest_sorter.addMouseListenerToHeaderInTable( suggest_tbl );

		suggest_lbl.setFont( font );
		suggest_lbl.setForeground( yellowColor );
		setTable( suggest_tbl );
		suggest_pnl.add( suggest_lbl, BorderLayout.NORTH );
		suggest_pnl.add( suggest_sp, BorderLayout.CENTER );
		missed_tab.addTab( "Unmatched - Suggested Student Master Matches", suggest_pnl );
		missed_tab.setBackgroundAt(2, yellowColor);

		JPanel dups_pnl = new JPanel( new BorderLayout() );
		dups_pnl.setBackground( panelColor );

	  dups_model = new DefaultTableModel( dups_data, dupsHeadings );
		dups_sorter = new TableSorter( dups_model );
		dups_tbl = new JTable( dups_sorter );
		dups_tbl.getTableHeader().setBackground ( yellowColor );
		JScrollPane dups_sp = new JScrollPane( dups_tbl );
		dups_sp.setBackground( panelColor );
		dups_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		dups_sp.getViewport().setBackground( panelColor );
		dups_sorter.addMouseListenerToHeaderInTable( dups_tbl );

		dups_lbl.setFont( font );
		dups_lbl.setForeground( yellowColor );
		setTable( dups_tbl );
		dups_pnl.add( dups_lbl, BorderLayout.NORTH );
		dups_pnl.add( dups_sp, BorderLayout.CENTER );
		missed_tab.addTab( "ID's Duplicated in Lunch File", dups_pnl );
		missed_tab.setBackgroundAt(3, yellowColor);

		final_jp.add( "errors", missed_tab );
		
		
		getContentPane().add( final_jp, BorderLayout.CENTER  );
		getContentPane().add( south_pnl, BorderLayout.SOUTH );
	}

	/**
	 * The cast relies on this listener being registered only on the four JButtons created in init.
	 */
	public void mouseEntered( MouseEvent e )
	{
		JButton tmp = (JButton)e.getComponent();
		tmp.setBackground( darkBlue );
	}
	
	public void mouseExited( MouseEvent e ) 
	{
		JButton tmp = (JButton)e.getComponent();
		tmp.setBackground( mediumGreen );
	}
		
	public void mouseReleased( MouseEvent e ) {}
	public void mousePressed( MouseEvent e ) {}
	public void mouseClicked( MouseEvent e ) {}
	
	/**
	 * Handles the four bottom buttons by their action command. The first button changes its own
	 * command and text each time, so one button switches between the two cards.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		String command = e.getActionCommand();

    if ( command.equals( "View Errors" ) )
    {
			((JButton)e.getSource()).setActionCommand( "View Updates" );
			((JButton)e.getSource()).setText( "View Updates" );
    	theLayout.show( final_jp, "errors" );
    }
    else if ( command.equals( "View Updates" ) )
    {
    	((JButton)e.getSource()).setActionCommand( "View Errors" );
    	((JButton)e.getSource()).setText( "View Errors" );
    	theLayout.show( final_jp, "updated" );
    }
    else if ( command.startsWith( "Print" ) )
    {
    	// The PrintPopUp constructor shows the dialog itself, so only later clicks need
    	// setVisible.
    	if ( printPop == null )
    		printPop = new PrintPopUp( this );
    	else
    		printPop.setVisible( true );
    }
		else if ( command.equals( "Quit" ) )
		{
			// Only this frame is closed; print threads that are already running are not stopped
			// here.
			setVisible( false );
			dispose();
		}
    else if ( command.equals( "Setup" ) )
    {
    	// Shows the setup dialog held in two again, so a new file or new filters can be run
    	// without reopening the frame.
    	two.setVisible( true );
    }
	}

	
  /**
   * Sizes each column from a sample of cell text and the heading, turns off auto-resize so those
   * widths hold, and gives columns alternating backgrounds. It is called again after each run
   * because setDataVector rebuilds the columns.
   */
  private void setTable( JTable atable )
  {
		atable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		atable.setCellSelectionEnabled( false );
		atable.setFont( new Font( "arial", Font.PLAIN, 10 ) );
		FontMetrics metrics = atable.getFontMetrics( atable.getFont() );
		TableColumn tc = null;
		int width, width2;
		
		for ( int i=0; i < atable.getModel().getColumnCount(); i++ )
		{
			// With no rows nothing can be measured, so the table keeps model-created columns with
			// default widths and default renderers.
			if ( atable.getModel().getRowCount() < 1 )
			{
				atable.setAutoCreateColumnsFromModel( true );
 				break;
			}
			
			width = 0;
			width2 = 0;

			// Samples at most the first 10 rows, or all rows when there are fewer than 10.
			for ( int j=0; j < ( (atable.getModel().getRowCount() < 10) ? atable.getModel().getRowCount() : 10 ); j++ )	
			{
 				if ( atable.getModel().getValueAt( j, i ) != null )
				{  
					// Pixel width of the cell text plus the column margin on both sides. A null
					// cell leaves width at the value from the previous row.
					width = (int)(metrics.getStringBounds( atable.getModel().getValueAt( j, i ).toString(), getGraphics() ).getWidth() + ( 2 * atable.getColumnModel().getColumnMargin() ) );
				}
				  
				// The heading sets the minimum, so a column is never narrower than its title.
				if ( metrics.getStringBounds(  atable.getModel().getColumnName( i ), getGraphics()  ).getWidth() + ( 2 * atable.getColumnModel().getColumnMargin()) > width)
						width = (int)( metrics.getStringBounds(  atable.getModel().getColumnName( i ), getGraphics()  ).getWidth() + ( 2 * atable.getColumnModel().getColumnMargin()) );

				if (width2 < width) width2 = width;
			}
			
			tc = atable.getColumnModel().getColumn( i );
			// Adds 30% padding to the widest sample. For example, a widest sample of 60 pixels
			// gives a preferred width of 78.
			tc.setPreferredWidth((int)(width2*1.3));

			// Even-indexed columns get the yellow renderer and odd-indexed columns the light green
			// one.
			if (i%2 == 0)
				tc.setCellRenderer( renderYellowColor );
			else
				tc.setCellRenderer( renderYellowLite );
		}
  }


	/**
	 * Lets the user choose reports with checkboxes and prints each chosen, non-empty report on its
	 * own thread. It reads the outer frame's models, sorters, data vectors and unique-key lists,
	 * so it prints whatever the last completed run produced.
	 */
	private class PrintPopUp extends JDialog implements ActionListener, MouseListener
	{
		/**
		 * Each label is also the checkbox's action command, and actionPerformed compares against
		 * these exact strings.
		 */
		private String[] names_array =  {	"Free and Reduced Student List", 
																			"Lunch File Matches set as Paid",
																			"Lunch Records that only matched Student ID",
																			"Unmatched - without Suggested Student Master Matches",
																			"Unmatched - with Suggested Student Master Matches",
																			"ID's Duplicated in Lunch File"
																		};
	
		private JCheckBox[] checkBox_array = new JCheckBox[ names_array.length ];
		private String[] buttonNames = { "Print Selected Reports" , "Return" };
		private JButton[] button_array = new JButton[ buttonNames.length ];
		private Dimension dim = new Dimension( 165, 25 );
		private Color lightGreenColor = new Color( 204, 255, 204 );
		private Color greenColor = new Color( 215, 227, 227 );
		private Color darkBlue = new Color( 149, 181, 234 );

		public PrintPopUp( Component owner )
		{
			// Non-modal, so the main window stays usable while print threads run. With
			// DO_NOTHING_ON_CLOSE, only Return or a started job hides the dialog.
			super( (JFrame)owner, "Select Print Jobs", false );
			setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
			init();
			init();
			pack();
			setResizable( false );
			setLocationRelativeTo( (JFrame)owner );
			setVisible( true );
		}

		private void init()
		{
			getContentPane().setLayout( new BorderLayout( ) );
			getContentPane().setBackground( greenColor );
			
			JPanel checkBox_pnl = new JPanel();
			checkBox_pnl.setBackground( greenColor );
			checkBox_pnl.setBorder( new EmptyBorder( 15, 55, 5, 15 ) );
			checkBox_pnl.setLayout( new BoxLayout( checkBox_pnl, BoxLayout.Y_AXIS ) );

			for ( int i = 0; i < checkBox_array.length; i++ )
			{
				checkBox_array[i] = new JCheckBox( names_array[i] );
				checkBox_array[i].setBackground( greenColor );
				checkBox_array[i].setFocusPainted( false );
				checkBox_array[i].setActionCommand( names_array[i] );
				checkBox_array[i].addActionListener( this );
				checkBox_array[i].setAlignmentX( Component.LEFT_ALIGNMENT );
				checkBox_pnl.add( checkBox_array[i] );
			}
			
			getContentPane().add( checkBox_pnl, BorderLayout.CENTER );

			JPanel button_pnl = new JPanel( new FlowLayout ( FlowLayout.CENTER, 25, 15 ) );
			button_pnl.setBackground( greenColor );
			
			for ( int i = 0; i < buttonNames.length; i++ )
			{
				button_array[i] = new JButton( buttonNames[i] );
				button_array[i].setActionCommand( buttonNames[i] );
				button_array[i].setFocusPainted( false );
				button_array[i].setBackground( lightGreenColor );
				button_array[i].setPreferredSize( dim );
				button_array[i].addActionListener( this );
				button_array[i].addMouseListener( this );
				button_pnl.add( button_array[i] );
			}
			
			getContentPane().add( button_pnl, BorderLayout.SOUTH );

		}
		
		/**
		 * Return only hides the dialog. Print Selected Reports goes through the checkboxes and
		 * starts a job for each checked report that has rows and no running print thread.
		 */
		public void actionPerformed( ActionEvent e )
		{
			String command = e.getActionCommand();
			
			if ( command.equals( "Return" ) )
			{
				setVisible( false );
			}
			else if ( command.equals( "Print Selected Reports" ) )
			{
				boolean print = false;
				
				// Today's date in MM/dd/yyyy form goes into each report header.
				SimpleDateFormat displayf = new SimpleDateFormat( "MM/dd/yyyy" );
				
				for ( int i = 0; i< checkBox_array.length; i++ )
				{
					if ( checkBox_array[i].isSelected() )
					{
						// This one checkbox starts two separate jobs, one for the LU1 table and
						// one for the LU2 table, each only when its own model has rows.
						if ( checkBox_array[i].getActionCommand().equals( "Free and Reduced Student List" ) )
						{
							if ( ( LU1_thread == null || ! LU1_thread.isAlive() ) && LU1_model.getRowCount() > 0 )
							{
								print = true;
								
								// Arguments in order: model, date, year, district line, title,
								// schools line, footer with row and unique counts, the sorter's
								// current sort column, and the page orientation text.
								LU1_thread = new Thread( new miscPrintFromTable( LU1_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Free Lunch (LU1) Student List" ),
																												( "School(s): " + theSchool ),
																												( LU1_data.size() + " Records, " + LU1_vtr.size() + " Unique Socials Updated." ),
																												( LU1_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								LU1_thread.start();
							}
							if ( ( LU2_thread == null || ! LU2_thread.isAlive() ) && LU2_model.getRowCount() > 0 )
							{
								print = true;
								
								LU2_thread = new Thread( new miscPrintFromTable( LU2_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Reduced Lunch (LU2) Student List" ),
																												( "School(s): " + theSchool ),
																												( LU2_data.size() + " Records, " + LU2_vtr.size() + " Unique Socials Updated." ),
																												( LU2_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								LU2_thread.start();
							}
						}
						if ( checkBox_array[i].getActionCommand().equals( "Lunch File Matches set as Paid" ) )
						{
							if ( ( other_thread == null || ! other_thread.isAlive() ) && other_model.getRowCount() > 0 )
							{
								print = true;
								
								// The footer uses the count of unique keys that were given a paid
								// (empty) lunch code.
								other_thread = new Thread( new miscPrintFromTable( other_model,  
																													( displayf.format(new Date()) ), 
																													( theYear ),
																													( "District: " + theDistrict ), 
																													( "Other (Paid) Student List from Lunch File" ),
																													( "School(s): " + theSchool ),
																													( other_data.size() + " Records, " + other_vtr.size() + " Unique Socials set as Paid." ),
																													( other_sorter.getSortColNum() ),
																													( ( "LANDSCAPE").toString()) ) );
								other_thread.start();
							}
						}
						if ( checkBox_array[i].getActionCommand().equals( "ID's Duplicated in Lunch File" ) )
						{
							if ( ( dups_thread == null || ! dups_thread.isAlive() ) && dups_model.getRowCount() > 0 )
							{
								print = true;
								
								// The footer counts the duplicate lines found in the file, not the
								// distinct IDs involved.
								dups_thread = new Thread( new miscPrintFromTable( dups_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Socials Duplicated within Lunch File." ),
																												( "School(s): " + theSchool ),
																												( dups_data.size() + " duplicated Socials in Lunch File." ),
																												( dups_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								dups_thread.start();
							}
						}
						if ( checkBox_array[i].getActionCommand().equals( "Lunch Records that only matched Student ID" ) )
						{
							if ( ( onlySocials_thread == null || ! onlySocials_thread.isAlive() ) && onlySocials_model.getRowCount() > 0 )
							{
								print = true;
								
								onlySocials_thread = new Thread( new miscPrintFromTable( onlySocials_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Only ID's Matched Student List." ),
																												( "School(s): " + theSchool ),
																												( onlySocials_data.size() + " Records, " + onlySSN_vtr.size() + " unique ID's updated." ),
																												( onlySocials_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								onlySocials_thread.start();
							}
						}
						if ( checkBox_array[i].getActionCommand().equals( "Unmatched - without Suggested Student Master Matches" ) )
						{
							if ( ( noMatch_thread == null || ! noMatch_thread.isAlive() ) && noMatch_model.getRowCount() > 0 )
							{
								print = true;
								
								noMatch_thread = new Thread( new miscPrintFromTable( noMatch_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Unmatched - without Suggested Student Master Matches" ),
																												( "School(s): " + theSchool ),
																												( noMatch_data.size() + " Lunch File Records." ),
																												( noMatch_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								noMatch_thread.start();
							}
						}
						if ( checkBox_array[i].getActionCommand().equals( "Summary Page" ) )
						{
							System.out.println( "Summary" );
							print = false;
						}
						if ( checkBox_array[i].getActionCommand().equals( "Unmatched - with Suggested Student Master Matches" ) )
						{
							if ( ( suggest_thread == null || ! suggest_thread.isAlive() ) && suggest_model.getRowCount() > 0 )
							{
								print = true;
								
								suggest_thread = new Thread( new miscPrintFromTable( suggest_model,  
																												( displayf.format(new Date()) ), 
																												( theYear ),
																												( "District: " + theDistrict ), 
																												( "Suggested Matches for Unmatched Lunch Records" ),
																												( "School(s): " + theSchool ),
																												( suggest_data.size() + " Records" ),
																												( suggest_sorter.getSortColNum() ),
																												( ( "LANDSCAPE").toString()) ) );
								suggest_thread.start();
							}
						}
					}
				}
				
				// The dialog stays open when nothing started, for example when every checked
				// report is empty or already printing.
				if ( print ) setVisible( false );
			}
		}
		
		public void mouseClicked( MouseEvent e ) {}
		public void mousePressed( MouseEvent e ) {}
		public void mouseReleased( MouseEvent e ) {}
		
		/**
		 * The instanceof guard limits the hover colour to buttons.
		 */
		public void mouseEntered( MouseEvent e )
		{
			if ( e.getComponent() instanceof JButton )
			{
				JButton btn = (JButton)e.getComponent();
				btn.setBackground( darkBlue );
			}
		}
		
		public void mouseExited( MouseEvent e )
		{
			if ( e.getComponent() instanceof JButton )
			{
				JButton btn = (JButton)e.getComponent();
				btn.setBackground( lightGreenColor );
			}
		}
	}

	
	/**
	 * Opens a file chooser for files only and returns the selected file, or null when the user
	 * cancels. A missing or unreadable file is only reported on the console and is still returned.
	 */
	private File getPath()
	{
		File tmp = null;
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode( JFileChooser.FILES_ONLY );
		int ret = jfc.showOpenDialog( this );
		
		if ( ret == JFileChooser.APPROVE_OPTION )
		{
			tmp = jfc.getSelectedFile();
			
		}
		
		// nothing chosen
		if ( tmp == null ) return null;
		
		if ( ! tmp.exists() ) System.out.println( "File doesn't exist." );
		if ( ! tmp.canRead() ) System.out.println( "File is read protected." );
		else System.out.println( "File is there." );
		
		return tmp;
	}
	
	/**
	 * Any successful query on stlunchid returns true, whether or not stu0001 has rows. An
	 * SQLException is taken to mean the column is missing: the user sees a modal notice, the code
	 * tries to add the column as char(12), and the method returns false, so performUpdate shows
	 * its error dialog and ends that run.
	 */
	private boolean checkForLunchIDcolumn()
	{
		ResultSet check = null;
		
		try
		{
			check = dlink.executeQuery( "select stlunchid from stu0001 limit 1", false );
			if ( check.next() )
			{
				return true;
			}
			else
			{
				check.close();
				return true;
			}
		}catch ( SQLException e )
		{
			new MyDialog( this, "No Student Lunch Code Column", "There was no Student Lunch Code Column.\nProgram will add this column to Student Master Records.", true );
			try
			{
				dlink.execute( "alter table stu0001 add column stlunchid char(12)", false );
				// check is still null at this point when executeQuery itself threw.
				if ( check != null ) check.close();
			}catch ( SQLException ex )
			{
				System.err.println( "Error checking for stlunchid column: " + e );
			}
		}
		
		return false;
	}
		
	/**
	 * Reads the lunch file at thePath into lunchFile_hmp using fixed positions: character 0 is the
	 * lunch code, 16–25 the ID, 35–75 the last name and 75–95 the first name. The first line for
	 * each ID is stored; later lines with the same ID go to dups_data. It also resets the map and
	 * the two error vectors that it fills.
	 */
	private void readLunchFile()
	{
		try
		{
			 FileReader fr = new FileReader( thePath );
			 BufferedReader br = new BufferedReader( fr );
			 String line = "";
			 readRows = 0;
			 dupSSN = 0;
 			 // The map is emptied and the error tables get new lists here so a second run does not
 			 // mix in the previous file.
 			 lunchFile_hmp.clear(); // use this for the second cycle/cycles.
 			 noMatch_data = new Vector( 500, 100 );
			 dups_data = new Vector( 500, 100 );
			 StringBuffer key1 = new StringBuffer( 12 );
			 int rows = 0;
			 dupSSN = 0;
			 
			 // Reading stops early once run is cleared; whatever was read up to then stays in the
			 // map.
			 while ( ( ( line = br.readLine() ) != null ) && run )
			 {
			 		rows++;
			 		// Blank lines and lines shorter than 69 characters are skipped. Accepted lines
			 		// are padded with spaces to 95 characters so that substring(75, 95) cannot
			 		// throw; an 80-character line, for example, gains 15 spaces.
			 		if ( line.trim().equals( "" ) || line.length() < 69 ) continue;
			 		while ( line.length() < 95 ) line = line + " ";
					readRows++;
					// An end index past the buffer length is clamped by StringBuffer.delete, so
					// this empties key1.
					key1.delete( 0, (key1.toString().length() + 1) );
					// A blank ID becomes "tmp: n", where n is readRows, so each blank-ID line gets
					// its own key instead of being counted as a duplicate of the others.
					if ( line.substring( 16, 25 ).trim().equals( "" ) )
						key1.append( "tmp: " + Integer.toString( readRows ) );
					else
						key1.append( line.substring( 16, 25 ).trim() );
					
					// The map already holds the first line for this ID, so this line is recorded
					// as a duplicate and the map is left unchanged.
					if ( lunchFile_hmp.containsKey( key1.toString().trim() ) )
					{
						dupSSN++;
						// The row holds a blank lunch ID, the key, this line's last and first
						// names, the stored entry's first-word last name and first name, the
						// stored lunch code, and a fixed message.
						dups_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { "", key1.toString().trim(), line.substring( 35, 75 ).trim().toUpperCase(), line.substring( 75, 95 ).trim().toUpperCase(),
																																					( (String[])lunchFile_hmp.get( key1.toString().trim() ))[0], ( (String[])lunchFile_hmp.get( key1.toString().trim() ))[1],
																																					( (String[])lunchFile_hmp.get( key1.toString().trim() ))[4], "Duplicate Social Lunch Record" } ) ) ) );
					}
					else
					{
// 						0: first word of last name, 1: first name, 2: LEA, 3: grade,
// 						4: lunch code, 5: lunch ID, 6: full last name
							lunchFile_hmp.put( key1.toString().trim(), 	new String[] { ( line.substring( 35, 75 ).trim().indexOf( " " ) > 0 ? line.substring( 35, 75 ).trim().substring( 0, line.substring( 35,75 ).trim().indexOf( " " ) ) : line.substring( 35, 75 ).trim() ).trim().toUpperCase(),
																																					 line.substring( 75, 95 ).trim().toUpperCase(),
																																					 "", "", 
																																					 line.substring( 0, 1 ).trim(), "", line.substring( 35, 75 ).trim().toUpperCase() } ); 
					}
			 }
			 
			 br.close();
			 fr.close();
			 
			 // Console summary: rows counts every physical line, readRows only the accepted ones,
			 // and dups the duplicate lines.
			 System.out.println( "total lines read from file: " + rows + ", readRows: " + readRows + ", dups: " + dupSSN );

		}catch( IOException ex )
		{
			// Clearing run here makes the worker skip performUpdate and the table refresh.
			System.out.println( "FileReader failed" );
			run = false;
		}
	}
	
	/**
	 * Clears earlier LU1/LU2 codes and then writes codes in two passes. The first pass matches
	 * lunch keys against stssn; the second matches the remaining keys against stsidno for rows
	 * that do not hold LU1 or LU2. Matched keys are removed from lunchFile_hmp. The remaining keys
	 * are then checked against student names: keys with a same-name student become suggestion rows
	 * and the rest become no-match rows.
	 */
	private void performUpdate()
	{
		// check for Lunch ID column in stu0001.
		if ( ! checkForLunchIDcolumn() )
		{
			// error unable to add the column to stu0001.  Notify system administrator and return.
			new MyDialog( this, "Alter stu0001 table error", "Unable to add the Lunch ID column to the Student Master.\nNotify your administrator", false );
			return;
		}
		
		// Each phase sets scroll so the progress bar shows the current step.
		scroll = "- - - - - - - - - - Reading Student Master - - - - - - - - - -";
		ResultSet rs = null;
		String schoolPart = "";
		
		// reset the data from any previous runs.
		LU1_data = new Vector( 500, 100 );
		LU2_data = new Vector( 500, 100 );
		other_data = new Vector( 500, 100 );
		onlySocials_data = new Vector( 500, 100 );
		suggest_data = new Vector( 500, 100 );
		
	 	LU1_vtr.clear();
		LU2_vtr.clear();
		other_vtr.clear();
		onlySSN_vtr.clear();
		
		StringBuffer lastSSN = new StringBuffer( 9 );
		StringBuffer matchType = new StringBuffer( 25 ); 
		
		// Any school choice not starting with "All" adds a prefix filter. That adds one more
		// parameter to each statement that includes schoolPart.
		if ( ! theSchool.startsWith( "All" ) )
		{
			schoolPart = "and stschool like ? ";
		}
			
		if ( ! run ) return;
		try
		{
			// A scrollable result is needed because the loop below reads the first row and then
			// rewinds with beforeFirst. lname holds only the first word of the trimmed last name,
			// to compare with field 0 of the map entry. full joins school and grade for
			// leaMatches. Ordering by ssn keeps all rows with the same ssn together.
			PreparedStatement ssnQuery = master.getConnection().prepareStatement( 	"select " +
								"case when " +
									"position( ' ' IN btrim(stlname) ) > 1 " +
								"then " +
									"btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) " +
								"else " +
									"btrim(stlname) " +
								"end as lname, " +
								"btrim(stfname) as fname, " +
								"btrim(stdistrict) as district, " +
								"btrim(stschool) as school, " +
								"btrim(stgrade) as grade, " + 
								"btrim(stlname) as lname_all, " + 
								"btrim(stssn) as ssn, " +
								"btrim(stsidno) as sidno, " +
								"recnum, " +
								"btrim(stschool) || btrim(stgrade) as full " +
								"from stu0001 where " +
								"styear = ? " +
								"and stssn is not null and btrim(stssn) != '' " +
								"and btrim(stlname) != '' " +
								"and stgrade is not null and btrim(stgrade) != '' " +
								"and stschool is not null and btrim(stschool) != '' " +
								"and stdistrict like ? " +
								 schoolPart + 
								" order by ssn ", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			ssnQuery.setString( 1, theYear );
			// District and school are matched as prefixes with "%".
			ssnQuery.setString( 2, theDistrict + "%" );
			if ( ! schoolPart.equals( "" ) ) ssnQuery.setString( 3, theSchool + "%" );
			rs = ssnQuery.executeQuery();
		}catch ( SQLException e )
		{
			System.err.println( "SQL Error: " + e );
		}

		if ( ! run ) return;	
		scroll = "- - - - - - - - - - -Removing Lunch Codes- - - - - - - - - - -";
	
		//  NOTE:
		//  we are using ssn to look up students instead of sidno.  The key in the lunch codes hashmap is ssn.  
		try
		{
			boolean allOK = true;
 			// Reused for every update in both passes. Each switch case sets all three parameters
 			// before executeUpdate.
 			PreparedStatement pstmt = dlink.prepareStatement( "update stu0001 set stlunch = ?, stlunchid = ? where recnum = ? ", false );

 			// remove previous lunch codes
			if ( run )
			{
				// Clears stlunch and stlunchid for LU1/LU2 rows in the selected year, district and
				// school, so students missing from this file lose codes they had before.
				// schoolPart comes before the district test here, and the idx counter numbers the
				// parameters to fit.
				PreparedStatement clearStmt = dlink.prepareStatement( "update stu0001 set stlunch = '', stlunchid = '' where styear = ? " + schoolPart + " and stdistrict like ? and stlunch in ( 'LU1','LU2' ) ", false );
				int idx = 1;
				clearStmt.setString( idx++, theYear );
				if ( ! schoolPart.equals( "" ) ) clearStmt.setString( idx++, theSchool + "%" );
				clearStmt.setString( idx, theDistrict + "%" );
				clearStmt.executeUpdate();
				clearStmt.close();
			}			
			
			scroll = "- - - - - - - - - - Updating Student Master - - - - - - - - - -";
			
			// Takes the first row's ssn as the current group key; beforeFirst then lets the loop
			// read that row again.
			if ( rs.next() && run ) lastSSN.append( rs.getString( "ssn" ) );
			rs.beforeFirst();
			
			while ( rs.next() && run )
			{
					matchType.delete(0, matchType.toString().length()+1);
				
				// A new ssn means the previous group is complete. Its key is removed only now, so
				// every student row that shares an ssn gets the same code. For example, with rows
				// A, A, B, both A rows are updated and A leaves the map when the B row is read.
				if ( ! rs.getString( "ssn" ).equals( lastSSN.toString() ) ) // have moved enough rows of data to where we have all the ssn rows from lastSSN in the current student rs 
				{
					if ( lunchFile_hmp.containsKey( lastSSN.toString() ) )
					{
						lunchFile_hmp.remove( lastSSN.toString() ); 
  					// The left over lines are those that were not found in the student master.
					}
					lastSSN.delete( 0, lastSSN.toString().length()+1 );
					lastSSN.append( rs.getString( "ssn" ) );
				}
	
				// Rows whose ssn is not a key in the map are skipped and keep whatever code the
				// clearing step left.
				if ( lunchFile_hmp.containsKey( lastSSN.toString() ) ) // if the lunch code line was found in the current student table
				{
					// Last name matching decides the message. With a match, an equal school+grade
					// gives "Full Match" and anything else "Partial Match". Without one, the row
					// is also listed in the ID-only table but is still updated below.
					if ( lastNameMatches( lastSSN.toString().trim(), rs.getString( "lname" ) ) )
					{
						 if ( leaMatches( lastSSN.toString().trim(), rs.getString( "full" ) ) )
						 {
						 	matchType.append( "Full Match" );
						 }
						 else
						 {
							matchType.append( "Partial Match" );
						 }
					}
					else
					{
						matchType.append( "Only Social Matches" );
						if ( ! onlySSN_vtr.contains( lastSSN.toString().trim() ) )
						{
							onlySSN_vtr.add( lastSSN.toString().trim() );
						}
						
						// The ID-only row holds the lunch ID, the key, the student's first-word
						// last name, the file's full last name and first name, the student's
						// school and grade, the file's LEA, grade and code, and the message.
						onlySocials_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), lastSSN.toString().trim(), 
																																					   rs.getString( "lname" ).replace( '`', '\'' ),
																																						 ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[6], 
																																						 ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[1],
																																						 rs.getString( "school" ), rs.getString( "grade" ), 
																																						 ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], 
																																						 ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], 
																																						 ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[4], 
																																						 "Only Social Matches" } ) ) ) );
					}
					
					// A code of "1" writes LU1, "2" writes LU2, and any other code writes an empty
					// stlunch. The lunch ID from the entry is stored in every case.
					switch ( getLunchType( lastSSN.toString().trim() ) ) // get the lunch code for this ssn
					{
						// populate the prepared statement for the update statements.
						case 1:
							pstmt.setString( 1, "LU1" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							if ( ! LU1_vtr.contains( lastSSN.toString().trim() ) )
							{
								LU1_vtr.add( lastSSN.toString().trim() );
							}
							
							LU1_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { 
								getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), rs.getString( "lname_all" ).replace( '`','\'' ), 
								rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), 
								((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], "LU1", matchType.toString().trim() } ) ) ) );
							break;
						case 2:
							pstmt.setString( 1, "LU2" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );

							if ( ! LU2_vtr.contains( lastSSN.toString().trim() ) )
							{
								LU2_vtr.add( lastSSN.toString().trim() );
							}
							LU2_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), 
								rs.getString( "lname_all" ).replace( '`', '\''), rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), 
								((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], "LU2", matchType.toString().trim() } ) ) ) );
							break;
						case 3:
							// A paid match clears stlunch but still records the lunch ID. Its
							// table row shows the file's raw code rather than a fixed label.
							pstmt.setString( 1, "" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							
							if ( ! other_vtr.contains( lastSSN.toString().trim() ) )
							{
								other_vtr.add( lastSSN.toString().trim() );
							}
							other_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), rs.getString( "lname_all" ).replace( '`','\''), 
									rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], 
									((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[4], matchType.toString().trim() } ) ) ) );
							break;
						default:
							System.out.println( "Error determining lunch code." );
 					}
					// A failed update is logged and the loop goes on with the next student row, so
					// one bad row does not end the pass.
					try
					{
						pstmt.executeUpdate();
					}catch ( SQLException e ) 
					{
						System.err.println( "SQL Update Error: " + e );
						allOK = false;
					}
				}
			}

 			// The loop leaves the last group's key in the map, so it is removed here.
 			if ( lunchFile_hmp.containsKey( lastSSN.toString() ) )
 			{
				lunchFile_hmp.remove( lastSSN.toString() ); 
 			}
			
  		// -------------------------------------------------------------------------------------------------------------------------------------
  		
  		try
 			{	
 				// Go by 'sidno' for students that did not get a lunch code above.
				PreparedStatement sidnoQuery = master.getConnection().prepareStatement( 
								"select " +
								"case when " +
									"position( ' ' IN btrim(stlname) ) > 1 " +
								"then " +
									"btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) " +
								"else " +
									"btrim(stlname) " +
								"end as lname, " +
								"case when stfname is null then '' else btrim(stfname) end as fname, " +
								"btrim(stdistrict) as district, " +
								"btrim(stschool) as school, " +
								"btrim(stgrade) as grade, " + 
								"btrim(stlname) as lname_all, " +
								"btrim(stssn) as ssn, " +
								"btrim(stsidno) as sidno, " +
								"recnum, " +
								"btrim(stschool) || btrim(stgrade) as full " +
								"from stu0001 where " +
								"styear = ? " +
								"and stssn is not null and btrim(stssn) != '' " +
								"and btrim(stlname) != '' " +
								"and stgrade is not null and btrim(stgrade) != '' " +
								"and stschool is not null and btrim(stschool) != '' " +
								"and stdistrict like ? " +
								 schoolPart + 
								" and " +
								"( stlunch not in ('LU1','LU2') or btrim(stlunch) = '' or stlunch is null )" + 
								"order by sidno ", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
				sidnoQuery.setString( 1, theYear );
				sidnoQuery.setString( 2, theDistrict + "%" );
				if ( ! schoolPart.equals( "" ) ) sidnoQuery.setString( 3, theSchool + "%" );
				rs = sidnoQuery.executeQuery();

			}catch ( SQLException e )
			{
				System.err.println( "SQL Error: " + e );
			}
			// This result set is reused after the pass to look for name suggestions.
			if ( ! run ) return;
						
			
			lastSSN.delete( 0, lastSSN.toString().length()+1 );
			// Same grouping scheme as the ssn pass, but keyed on sidno; lastSSN now holds a sidno.
			if ( rs.next() && run) lastSSN.append( rs.getString( "sidno" ) ); // hold the first sidno in the recordset.
			rs.beforeFirst();
			
			while ( rs.next() && run) 
			{
					matchType.delete(0, matchType.toString().length()+1);
				// A change of sidno closes the previous group, and its key leaves the map so that
				// it is not reported as unmatched.
				if ( ! rs.getString( "sidno" ).equals( lastSSN.toString() ) ) // have moved enough rows of data to where we have all the sidno rows from lastSSN in the current student rs 
				{
					if ( lunchFile_hmp.containsKey( lastSSN.toString() ) )
					{
						lunchFile_hmp.remove( lastSSN.toString() ); 
								// the left over lines in the hashmap are those lines from the lunch code file that had
  							// numbers that were not found in student master.
					}
					lastSSN.delete( 0, lastSSN.toString().length()+1 );
					lastSSN.append( rs.getString( "sidno" ) );
				}
	
			 	if ( lunchFile_hmp.containsKey( lastSSN.toString().trim() ) )
				{
					if ( lastNameMatches( lastSSN.toString().trim(), rs.getString( "lname" ) ) )
					{
						 if ( leaMatches( lastSSN.toString().trim(), rs.getString( "full" ) ) )
						 {
						 		matchType.append( "Full Match" );
						 }
						 else
						 {
							matchType.append( "Partial Match" );
						}
					}
					else
					{
						
						// The message differs from the ssn pass, but the row goes to the same
						// ID-only table and the same unique list.
						matchType.append( "Only Sidno Matches" );
	 					if ( ! onlySSN_vtr.contains( lastSSN.toString().trim() ) )
						{
							onlySSN_vtr.add( lastSSN.toString().trim() );
						}
						
						onlySocials_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), lastSSN.toString().trim(), 
									rs.getString( "lname" ).replace( '`', '\''), ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[6],
									((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[1], rs.getString( "school" ), rs.getString( "grade" ), 
									((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], 
									((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[4], "Only Sidno Matches" } ) ) ) );
					}
					 
					switch ( getLunchType( lastSSN.toString().trim() ) ) // get the lunch code for this ssn
					{
						case 1:
							pstmt.setString( 1, "LU1" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
 							if ( ! LU1_vtr.contains( lastSSN.toString().trim() ) )
							{
								LU1_vtr.add( lastSSN.toString().trim() );
							}
							
							LU1_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), rs.getString( "lname_all" ).replace( '`', '\'' ), 
								rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], 
								((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], "LU1", matchType.toString().trim() } ) ) ) );
							break;
						case 2:
							pstmt.setString( 1, "LU2" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							
 							if ( ! LU2_vtr.contains( lastSSN.toString().trim() ) )
							{
								LU2_vtr.add( lastSSN.toString().trim() );
							}
							LU2_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), rs.getString( "lname_all" ).replace( '`', '\'' ), 
								rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], 
								((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], "LU2", matchType.toString().trim() } ) ) ) );
							break;
						case 3:
							pstmt.setString( 1, "" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							
 							if ( ! other_vtr.contains( lastSSN.toString().trim() ) )
							{
								other_vtr.add( lastSSN.toString().trim() );
							}
							other_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { getLunchID( lastSSN.toString().trim() ), rs.getString( "ssn" ), rs.getString( "sidno" ), rs.getString( "lname_all" ).replace( '`', '\'' ), 
								rs.getString( "fname" ).replace( '`', '\'' ), rs.getString( "school" ), rs.getString( "grade" ), ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[2], 
								((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[3], ((String[])lunchFile_hmp.get( lastSSN.toString().trim() ))[4], matchType.toString().trim() } ) ) ) );
							break;
						default:
							System.out.println( "Error determining lunch code." );
						}
						try
						{
							pstmt.executeUpdate();
						}catch ( SQLException e )
						{
							System.err.println( "SQL Update Error: " + e );
							allOK = false;
						}
					}

				}
			
			// Closed only when both passes got this far without an SQLException escaping the outer
			// try.
			pstmt.close();

		}catch ( SQLException e )
		{
			System.err.println( "SQL Error: " + e );
		}
		
		// Removes the last sidno group's key. After this, every key still in lunchFile_hmp matched
		// neither an ssn nor a sidno.
		if ( lunchFile_hmp.containsKey( lastSSN.toString() ) ) // clear out the last hmp entry
		{
			lunchFile_hmp.remove( lastSSN.toString() ); 
  				// Matched numbers have been removed, so any number still in the hmp has no match.
		}
		
		// hmp to look up lunch records by last name and first name.  Caution!! if two records have the same name for different students
		// only one of them is kept.
		HashMap lastNamePossibles_hmp = new HashMap( lunchFile_hmp.size(), .7f );  // get the size
		// Builds the lookup key as "FULL LAST NAME, FIRST NAME" from fields 6 and 1. The value
		// holds the LEA, grade, original map key and lunch ID, in that order.
		Iterator it = lunchFile_hmp.keySet().iterator();
		String key;
		
		while ( it.hasNext() )
		{
			key = it.next().toString().trim();
			lastNamePossibles_hmp.put( ((String[])lunchFile_hmp.get( key ))[6] + ", " + ((String[])lunchFile_hmp.get( key ))[1], new String[] { ((String[])lunchFile_hmp.get( key ))[2], ((String[])lunchFile_hmp.get( key ))[3], key, ((String[])lunchFile_hmp.get( key ))[5] } );
		}

		scroll = "- - - - - - - - - - - Finalizing Tables - - - - - - - - - - - -";
		// Collects each name that produced at least one suggestion, so those names can be taken
		// out before the no-match list is built.
		Vector foundNames_vtr = new Vector( lastNamePossibles_hmp.size(), 1 );

		try
		{
			// the number has not been matched, but perhaps the name has some possible matches
			rs.beforeFirst();
			// Goes through the sidno-pass result again. The student key uses lname, which is only
			// the first word of the last name, so suggestions appear only where that word plus
			// first name equals the full file name plus first name. One lunch name can give
			// several suggestion rows if several students share it.
			while ( rs.next() )
			{
				if ( lastNamePossibles_hmp.containsKey( rs.getString( "lname" ) + ", " + rs.getString( "fname" ) ) )
				{
					if ( ! foundNames_vtr.contains( rs.getString( "lname" ) + ", " + rs.getString( "fname" ) ) ) foundNames_vtr.add( rs.getString( "lname" ) + ", " + rs.getString( "fname" ) );
					key = rs.getString( "lname" ) + ", " + rs.getString( "fname" );
					// The suggestion row holds the unmatched key, the student's ssn, the matched
					// name, lunch and student school, lunch and student grade, and the lunch ID.
					suggest_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { ( (String[])lastNamePossibles_hmp.get( key ) )[2], rs.getString( "ssn" ), key, ( (String[])lastNamePossibles_hmp.get( key ) )[0], rs.getString( "school" ), ( (String[])lastNamePossibles_hmp.get( key ) )[1], rs.getString( "grade" ), ( (String[])lastNamePossibles_hmp.get( key ) )[3] } ) ) ) );				
				}
			}
			
			// Removing the suggested names leaves only the records that no student name matched.
			for ( int i = 0; i < foundNames_vtr.size(); i++ )
			{
				lastNamePossibles_hmp.remove( foundNames_vtr.get( i ) );
			}
			
			foundNames_vtr.clear();
			Iterator it1 = lastNamePossibles_hmp.keySet().iterator();
			
			while ( it1.hasNext() ) // put the records without any suggested match in the table.
			{
				// Field 2 of the name entry is the original lunch map key, which is used to read
				// the full record back.
				key = ((String[])lastNamePossibles_hmp.get( it1.next() ))[2]; // get the SSN from the last names hmp.

				// The no-match row holds the lunch ID, the key, the full name, LEA, grade, code
				// and a fixed message.
				noMatch_data.add( new Vector( new ArrayList( Arrays.asList( new String[] { ( (String[])lunchFile_hmp.get( key ) )[5], key, ( (String[])lunchFile_hmp.get( key ) )[6] + ", " + ( (String[])lunchFile_hmp.get( key ) )[1], ( (String[])lunchFile_hmp.get( key ) )[2], ( (String[])lunchFile_hmp.get( key ) )[3], ( (String[])lunchFile_hmp.get( key ) )[4], "No StuMaster Matches" } ) ) ) );
			}
			
			
		}catch ( SQLException e )
		{
			System.err.println( "Error looking for possible matches: " + e );
		}
	
		try
		{
			// Closes the sidno-pass result, which the suggestion scan also read.
			rs.close();
		}catch ( SQLException e )
		{
			System.err.println( "Error closing resultset: " + e );
		}
 	}

	/**
	 * Compares the entry's first-word last name with the student's, ignoring case and treating
	 * backticks as apostrophes. Callers check containsKey first, since a missing key would fail on
	 * the array lookup.
	 */
	private boolean lastNameMatches( String SSN, String Lname )
	{
		return ((String[])lunchFile_hmp.get( SSN.trim() ))[0].replace( '`', '\'' ).equalsIgnoreCase( Lname.trim().replace( '`', '\'' ) );
	}
	
	/**
	 * Joins the entry's LEA and grade and compares the result exactly with the student's
	 * school||grade value. For example, LEA "012" with grade "05" matches full "01205".
	 */
	private boolean leaMatches( String SSN, String LEA )
	{
		return (  ((String[])lunchFile_hmp.get( SSN.trim() ))[2].concat( ((String[])lunchFile_hmp.get( SSN.trim() ))[3] ).equals( LEA.trim() ) );
	}
	
	/**
	 * Maps the file's one-character code: "1" gives 1 (LU1), "2" gives 2 (LU2), and anything else,
	 * blank included, gives 3, which performUpdate treats as paid.
	 */
	private int getLunchType( String SSN )
	{
		if ( ((String[])lunchFile_hmp.get( SSN ))[4].equalsIgnoreCase( "1" ) )
			return 1;
		else if ( ((String[])lunchFile_hmp.get( SSN ))[4].equalsIgnoreCase( "2" ) )
			return 2;
		else
			return 3;
	}
	
	/**
	 * Returns field 5 of the entry for this key; the key is trimmed first.
	 */
	private String getLunchID( String SSN )
	{
		return ((String[])lunchFile_hmp.get( SSN.trim() ))[5];
	}
	
	// the dialog class
	
	private class MyDialog extends JDialog
	{
		private JButton ok_btn = new JButton( "OK" );
		private Object theOwner;

		/**
		 * One constructor per owner type, so the notice can be centred on either a dialog or a
		 * frame. When modal is true, the constructor does not return until OK is pressed, because
		 * init ends with setVisible.
		 */
		public MyDialog( JDialog owner, String title, String message, boolean modal )
		{
			super( owner, title, modal );
			theOwner = owner;
			init( message );
		}
		
		public MyDialog( JFrame owner, String title, String message, boolean modal )
		{
			super( owner, title, modal );
			theOwner = owner;
			init( message );
		}
		
		/**
		 * Sizes the text area from the message itself. The height starts at 22 pixels and grows by
		 * 22 per newline-separated line, so a two-line message is 66 high. The width is the widest
		 * line in bold 15-point Dialog plus 50.
		 */
		private void init( String theMessage )
		{
			// Only the OK button closes the notice.
			setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
			String message_str = "";
			if ( theMessage != null ) message_str = theMessage;
			getContentPane().setLayout( new BorderLayout() );
			getContentPane().setBackground( panelColor );
  		StringTokenizer tk = new StringTokenizer( message_str, "\n" );
			FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 15 ) );
			int rows = 22, columns = 0;
			
			while ( tk.hasMoreTokens() )
			{
				rows = rows+22;
				String line = tk.nextToken().toString().trim();
				if ( columns < fontMetrics.stringWidth( line ) )
					columns = fontMetrics.stringWidth( line );
			}
			
			JTextArea message_txt = new JTextArea( message_str );
			message_txt.setPreferredSize( new Dimension( (columns+50), rows ) );
			message_txt.setBackground( panelColor );
			message_txt.setForeground( yellowColor );
			message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
			message_txt.setFont( new Font( "Dialog", Font.BOLD, 15 ) );
			message_txt.setLineWrap( true  );
			message_txt.setWrapStyleWord( true );
			message_txt.setEditable( false );
			
		  JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
			button_pnl.setBackground( panelColor );

 			ok_btn.setBackground( yellowColor );
			ok_btn.setFocusPainted( false );
			ok_btn.setPreferredSize( new Dimension( 90, 25 ) );
			
			ok_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					setVisible( false );
    			dispose();
				}
			} );

			ok_btn.addMouseListener( new MouseAdapter()
			{
				public void mouseEntered( MouseEvent e )
				{
					ok_btn.setBackground( mediumGreen );
				}
				
				public void mouseExited( MouseEvent e )
				{
					ok_btn.setBackground( yellowColor );
				}
			} );

			button_pnl.add( ok_btn );
			
			getContentPane().add( message_txt, BorderLayout.CENTER );
			getContentPane().add( button_pnl, BorderLayout.SOUTH );
			
			pack();
			if ( theOwner instanceof JFrame )
				setLocationRelativeTo( (JFrame)theOwner );
			else
				setLocationRelativeTo( (JDialog)theOwner );
			setVisible( true );
		}
	}

	/**
	 * Collects the run settings, saves them as preferences, runs the load on its own thread, and
	 * shows a scrolling status bar with a Stop button while it works. It is also the Runnable that
	 * the worker thread executes.
	 */
	class setupDialog extends JDialog implements ActionListener, MouseListener, Runnable
	{
		private JFrame owner;
		private JButton begin_btn = new JButton( "Begin" );
		private JPanel south_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 50, 10 ) );
		private JButton quit_btn = new JButton( "Quit" );
		private JButton browse_btn = new JButton( "Browse" );
		private JComboBox district_cbx, school_cbx, year_cbx;
		private JLabel district_lbl = new JLabel( "District" ), school_lbl = new JLabel( "School" ), year_lbl = new JLabel( "Year" );
		private JTextField path_txt = new JTextField();
		private Dimension dim = new Dimension( 100, 25 );
		private File theFile;
		private JProgressBar progressBar;
		private Thread theThread;
		private Timer atimer;
		/**
		 * Timer delay in milliseconds; 100 gives ten ticks per second.
		 */
		private static final int ONE_SECOND = 100;
		/**
		 * Start index of the 15-character window into scroll; it moves from 0 to 47 and then
		 * wraps.
		 */
		private int increment = 0; 			// progressBar population incrementer
		
		public setupDialog( JFrame frame )
		{			
			// setData must run before init because init lays out the combo boxes that setData
			// creates. Modality is turned on just before setVisible, so the constructor blocks
			// until the dialog is hidden.
			super( frame, "Load Lunch Codes Setup", false );
			getContentPane().setLayout( new BorderLayout() );
			owner = frame;
			setData();

			init();  
			pack();
			setLocationRelativeTo( owner );
			setModal( true );
			setVisible( true );
		}
		
		private void init()
		{
			 begin_btn.setActionCommand( "begin" );
			 begin_btn.setFocusPainted( false );
			 begin_btn.setBackground( mediumGreen );
			 begin_btn.setPreferredSize( dim );
			 begin_btn.addActionListener( this );
			 begin_btn.addMouseListener( this );
			 quit_btn.setActionCommand( "quit" );
			 quit_btn.setFocusPainted( false );
			 quit_btn.setBackground( mediumGreen );
			 quit_btn.setPreferredSize( dim );
			 quit_btn.addActionListener( this );
			 quit_btn.addMouseListener( this );
			 browse_btn.setActionCommand( "browse" );
			 browse_btn.setFocusPainted( false );
			 browse_btn.setBackground( mediumGreen );
			 browse_btn.setPreferredSize( dim );
			 browse_btn.addActionListener( this );
			 browse_btn.addMouseListener( this );
			 path_txt.setPreferredSize( new Dimension( 300, 25 ) );
			 path_txt.setHorizontalAlignment( JTextField.CENTER );
			 
		  JPanel center_pnl = new JPanel( new GridLayout( 2, 1 ) );
			center_pnl.setBackground( yellowColor );

			JPanel one_pnl = new JPanel();
			one_pnl.setBackground( yellowColor );
			one_pnl.setLayout( new BoxLayout( one_pnl, BoxLayout.X_AXIS ) );
			one_pnl.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
			
			JPanel two_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 25, 15 ) );
			two_pnl.setBackground( yellowColor );
			
			year_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT );
			year_cbx.setAlignmentX( Component.LEFT_ALIGNMENT );
			year_cbx.setBackground( java.awt.Color.white );
			one_pnl.add( year_lbl );
			one_pnl.add( year_cbx );
			one_pnl.add( Box.createRigidArea( new Dimension( 20, 0 ) ) );
			district_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT );
			district_cbx.setAlignmentX( Component.LEFT_ALIGNMENT );
			district_cbx.setBackground( java.awt.Color.white );
			one_pnl.add( district_lbl );
			one_pnl.add( district_cbx );
			one_pnl.add( Box.createRigidArea( new Dimension( 20, 0 ) ) );
			school_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT );
			school_cbx.setAlignmentX( Component.LEFT_ALIGNMENT );
			school_cbx.setBackground( java.awt.Color.white );
			one_pnl.add( school_lbl );
			one_pnl.add( school_cbx );
			
			center_pnl.add( one_pnl );

			two_pnl.add( path_txt );
			two_pnl.add( browse_btn );
			center_pnl.add( two_pnl );
			
			
			getContentPane().add( center_pnl, BorderLayout.CENTER );
			south_pnl.setBackground( yellowColor );
			south_pnl.add( begin_btn );
		  south_pnl.add( quit_btn );
			
			getContentPane().add( south_pnl, BorderLayout.SOUTH );
		}
		
		/**
		 * Starts a worker only when none is recorded. The completion timer sets theThread back to
		 * null, which allows a later Begin to start another.
		 */
		public void start()
		{
			if ( theThread == null ) 
			{
					theThread = new Thread( this );
					theThread.start();
			}
		}

		/**
		 * Runs the two load steps and returns early if run was cleared, leaving the tables as they
		 * were. Otherwise it gives the models the new vectors, writes counts into the tab labels,
		 * resizes all columns and sorts suggestions by the Name Matched column.
		 */
		public void run()
		{
			if ( run ) readLunchFile();
			if ( run ) performUpdate();
			
			if ( ! run ) return;
			
		  LU1_model.setDataVector( LU1_data,  lunchHeadings );
		  LU2_model.setDataVector( LU2_data,  lunchHeadings );
			other_model.setDataVector( other_data,  lunchHeadings );
			onlySocials_model.setDataVector( onlySocials_data,  onlySSNHeadings );
			noMatch_model.setDataVector( noMatch_data,  noMatchHeadings );
			dups_model.setDataVector( dups_data,  dupsHeadings );
			suggest_model.setDataVector( suggest_data,  suggestHeadings );
			
			suggest_lbl.setText( suggest_data.size() + " Lunch Records with Suggested Student Master Matches" );
			LU1_lbl.setText( LU1_data.size() + " Student Master Records Updated with LU1" );
			LU2_lbl.setText( LU2_data.size() + " Student Master Records Updated with LU2" );
			other_lbl.setText( other_data.size() + " Matched Student Master Records Without Lunch Codes" );
			onlySocials_lbl.setText( onlySocials_data.size() + " Lunch Records that only matched Student ID" );
			noMatch_lbl.setText( noMatch_data.size() + " Lunch file ID's without Student Master Matches." );
			dups_lbl.setText( dups_data.size() + " ID's duplicated within the Lunch file" );
			
			setTable( LU1_tbl );
			setTable( LU2_tbl );
			setTable( other_tbl );
			setTable( onlySocials_tbl );
			setTable( noMatch_tbl );
			setTable( dups_tbl );
			setTable( suggest_tbl );
			suggest_sorter.sortByColumn( 2 );

			// The total adds the unique-key counts of the three code categories. A key listed in
			// more than one category is counted once in each; for example, 40 LU1, 10 LU2 and 5
			// paid give 55.
			status_lbl.setText( new String( "Free(LU1): " + LU1_vtr.size() + "  Reduced(LU2): " + LU2_vtr.size() + " Other(Paid): " + other_vtr.size() + " Matched ID Only: " + onlySSN_vtr.size()  +  ".  TOTAL: Updated " + (LU1_vtr.size() + LU2_vtr.size() + other_vtr.size()) + " Unique Student ID's." ) );
		}

		public boolean isRunning()
		{
			if ( theThread == null )
				return false;
			else
				return theThread.isAlive();
		}
		
		/**
		 * Only clears the flag; the worker returns at its next check of run.
		 */
		public void stop()
		{
			run = false;
		}

		/**
		 * Begin reads and saves the selections, then, when a path is given, replaces the buttons
		 * with a progress bar and Stop and starts the worker and timer. Quit closes the whole
		 * frame. Return only hides this dialog. Browse fills the path field. Stop cancels the run.
		 */
		public void actionPerformed( ActionEvent e )
		{
			String command = e.getActionCommand();
		 
		  if ( command.equals( "begin" ) )
		  {
				begin_btn.setBackground( mediumGreen );
				quit_btn.setText( "Return" );
				quit_btn.setActionCommand( "return" );
				
				// These assignments set the outer fields that readLunchFile, performUpdate and the
				// print headers read.
				theYear = year_cbx.getSelectedItem().toString().trim();
				theDistrict = district_cbx.getSelectedItem().toString().trim();
				theSchool = school_cbx.getSelectedItem().toString().trim();
				thePath = path_txt.getText().trim();

				try
				{
					Preference.setPreference( "Year", theYear );
					Preference.setPreference( "District", theDistrict );
					Preference.setPreference( "School", theSchool );
					Preference.setPreference( "File", thePath );
				} catch( Exception exc )
				{
					System.out.println( "Problem saving the preferences." );
					exc.printStackTrace();
				}

				// Without a path, the preferences are still saved but no run starts.
				if ( ! thePath.equals( "" ) && thePath != null )
				{
					progressBar = new JProgressBar();
					progressBar.setStringPainted( true );
					progressBar.setBackground( new Color( 184,223,210 ) );
					increment = 0;
					scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
	
					south_pnl.removeAll();
					south_pnl.invalidate();
					south_pnl.add( progressBar );
	
					JButton stop_btn = new JButton( "Stop" );
  				stop_btn.setActionCommand( "stop" );
					stop_btn.setFocusPainted( false );
					stop_btn.setBackground( mediumGreen );
					stop_btn.setPreferredSize( dim );
					stop_btn.addActionListener( this );
					stop_btn.addMouseListener( this );
					south_pnl.add( stop_btn );
					south_pnl.revalidate();
					south_pnl.repaint();
					
					// scrolls the status text and restores the buttons when the worker thread ends
					atimer = new Timer( ONE_SECOND, new ActionListener()
					{
						public void actionPerformed( ActionEvent evt )
						{
							// With increment at 5, for example, the bar shows characters 5 to 19
							// of scroll.
							progressBar.setString( scroll.substring( increment, ( increment + 15 ) ) );
							
							// The index goes back to 0 after 47, so the largest end index used is
							// 62.
							if ( ++ increment > 47 )
								increment = 0;
							
							// When the worker has ended normally, run is still true, so the dialog
							// is hidden to show the results. After Stop, run is already false and
							// the dialog stays open. In both cases the timer stops and the Begin
							// and Quit buttons come back.
							if ( ! isRunning() )
							{
								Toolkit.getDefaultToolkit().beep();
								atimer.stop();
								if ( run )
								{
									setupDialog.this.setVisible( false );
								}
								
								run = false;	
								theThread = null;
								south_pnl.removeAll();
								south_pnl.invalidate();
								south_pnl.add( begin_btn );
								south_pnl.add( quit_btn );
								south_pnl.revalidate();
							}
						}
					});
					
					// run must be true before the thread starts, because the worker returns at
					// once when it is false.
					run = true;
					start();
					atimer.start();
				}
		  }
		  else if ( command.equals( "quit" ) )
		  {
		    setVisible( false );
 		    owner.setVisible( false );
		    owner.dispose();
		    dispose();
		  }
		  else if ( command.equals( "browse" ) )
		  {
		    theFile = getPath();
		    if ( theFile != null ) path_txt.setText( theFile.getAbsolutePath() );
		  } 
		  else if ( command.equals( "stop" ) )
		  {
				// The buttons come back at once, but the worker may still be finishing its current
				// statement. The timer keeps running until the worker's thread has ended.
				stop();
				south_pnl.removeAll();
				south_pnl.invalidate();
				south_pnl.add( begin_btn );
				south_pnl.add( quit_btn );
				south_pnl.revalidate();
				south_pnl.repaint();
		  }
		  else if ( command.equals( "return" ) )
		  {
				setVisible( false );
		  }
		}

		/**
		 * The cast relies on this listener being added only to the Begin, Quit, Browse and Stop
		 * buttons.
		 */
		public void mouseEntered( MouseEvent e )
		{
			JButton tmp = (JButton)e.getComponent();
			tmp.setBackground( darkBlue );
		}
		
		public void mouseExited( MouseEvent e ) 
		{
			JButton tmp = (JButton)e.getComponent();
			tmp.setBackground( mediumGreen );
		}
			
		public void mouseReleased( MouseEvent e ) {}
		public void mousePressed( MouseEvent e ) {}
		public void mouseClicked( MouseEvent e ) {}

		/**
		 * Fills the three combo boxes from stu0001 and then selects saved preference values that
		 * appear in those lists. A saved path is always put in the text field. An SQL error shows
		 * a notice and can leave a combo box unset.
		 */
		private void setData()
		{
			ResultSet rsData = null;
			
			try
			{
				String y = "select distinct btrim(styear) as year from stu0001 where btrim(styear) != '' and styear is not null order by year";
				rsData = dlink.executeQuery( y, false );
				// Moving to the last row gives the row count, which is used as the vector's
				// initial capacity. This relies on dlink returning a scrollable result.
				rsData.last();
				Vector v1 = new Vector( rsData.getRow(), 1 );
				rsData.beforeFirst();
				
				while ( rsData.next() )
					v1.add( rsData.getString( "year" ) );

				if ( v1.size() < 1 )
					System.out.println( "Error getting setup Years" );
				
				year_cbx = new JComboBox( v1 );
				
				// Districts are ordered by row count, largest first, so the most common district
				// is the default choice.
				String d = "select count(stdistrict), btrim(stdistrict) as district from stu0001 group by stdistrict order by count desc ";
				rsData = dlink.executeQuery( d, false );
				rsData.last();
				
				Vector v2 = new Vector( rsData.getRow(), 1 );
				rsData.beforeFirst();
				
				while ( rsData.next() )
					v2.add( rsData.getString( "district" ) );

				if ( v2.size() < 1 )
					System.out.println( "Error getting setup District" );

				district_cbx = new JComboBox( v2 );
				
				String d2 = "select distinct btrim(stschool) as school from stu0001 where btrim(stschool) != '' and stschool is not null order by school ";
				rsData = dlink.executeQuery( d2, false );
				rsData.last();
				Vector v3 = new Vector( rsData.getRow(), 1 );
				// "All Schools" is always first. Its "All" prefix makes performUpdate skip the
				// school filter.
				v3.add( "All Schools" );
				rsData.beforeFirst();
				
				while ( rsData.next() )
					v3.add( rsData.getString( "school" ) );

				if ( v3.size() < 1 )
					System.out.println( "Error getting setup Schools" );
						
				school_cbx = new JComboBox( v3 );
				rsData.close();
				
			}catch ( SQLException ex )
			{
				new MyDialog( siTensasLunchBox.this, "SQL ERROR", "There was a SQL Error in Setup Method.\n" + ex, false );
			}

			try
			{
				// Reading preferences that were never saved can throw; that is caught, and the
				// values from earlier in this method stay in place.
				theYear = Preference.getPreference( "Year" ).trim();
				theDistrict = Preference.getPreference( "District" ).trim();
				theSchool = Preference.getPreference( "School" ).trim();
				thePath = Preference.getPreference( "File" ).trim();

			} catch ( Exception sQLExc )
			{
				System.out.println( "Problem reading the preferences. They may need to be set." );
				sQLExc.printStackTrace();
			}

			System.out.println( "district: " + theDistrict + ", school: " + theSchool + ", year: " + theYear + ", path: " + thePath );

			// A saved value is only selected when the current list still contains it, so an old
			// year or school falls back to the first item.
			if ( theYear != null && ! theYear.equals( "" ) && containsItem( year_cbx, theYear ) )
			{
				year_cbx.setSelectedItem( theYear );
			}
			if ( theDistrict != null && ! theDistrict.equals( "" ) && containsItem( district_cbx, theDistrict ) )
			{
				district_cbx.setSelectedItem( theDistrict );
			}
			if ( theSchool != null && ! theSchool.equals( "" ) && containsItem( school_cbx, theSchool ) )
			{
				school_cbx.setSelectedItem( theSchool );
			}
			if ( thePath != null )
			{
				path_txt.setText( thePath );
			}
			
		}
		
		/**
		 * Compares each item's trimmed text exactly, with case counting.
		 */
		private boolean containsItem( JComboBox jb, String item )
		{
			for ( int i=0; i< jb.getItemCount(); i++ )
			{
				if ( jb.getItemAt( i ) != null && jb.getItemAt( i ).toString().trim().equals( item ) )
				{
					return true;
				}
			}
				
			return false;
		}
		
	}
	
	/**
	 * Builds the window title by inserting spaces at index 42 until the text is 115 characters
	 * long, which pushes the rest of the text to the right. A 100-character text, for example,
	 * gets 15 spaces at that position.
	 */
	private String getVersion()
	{
		StringBuffer sb = new StringBuffer( "BelbeTec...Software that Empowers Educators. siTensasLunchBox 12.14.04dwr" );
	
		while ( sb.length() < 115 ) sb.insert( 42, " " );
		
		return sb.toString();
	}
}
