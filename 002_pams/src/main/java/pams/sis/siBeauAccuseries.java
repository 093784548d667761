/*
 * Loads a fixed-width lunch file, matches its records by social security number against student
 * master rows in stu0001 for a chosen year, district and school, writes lunch codes back to those
 * rows, and shows the results in six sortable tables. The setup dialog collects the choices and
 * starts a worker thread that runs readAccuseries and then performUpdate. readAccuseries fills
 * accuseries_hmp and the duplicate list. performUpdate queries the students, clears their LU1/LU2
 * codes, updates each matched row and sorts it into a category. Whatever is left in the map
 * afterwards becomes the no-match list. When both steps finish, the tables are rebound on the
 * event thread. The volatile run flag is shared by the setup dialog, its timer, the worker and
 * closeAction, and is checked between steps so Stop can end the work early.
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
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

/**
 * Acts as listener for its own bottom-row buttons: clicks are routed by action command in
 * actionPerformed, and hovering recolors them through mouseEntered and mouseExited.
 */
public class siBeauAccuseries extends JFrame implements ActionListener, MouseListener {
	private Master master = null;
	DataLink dlink = null;
	/**
	 * Holds the last Year, District, School and File per user; setData reads these values and the
	 * Begin button writes them.
	 */
	miscPreferences Preference;
	/**
	 * The card layout holds two cards, "updated" and "errors", and the first button switches
	 * between them.
	 */
	private CardLayout theLayout = new CardLayout();
	private JPanel final_jp = new JPanel( theLayout );
	/**
	 * The key is the lunch file's social padded to nine characters, or "tmp: n" for a blank
	 * social. The value is a seven-string array filled in readAccuseries. Entries are removed once
	 * a student social passes them in performUpdate, so after an update the map holds only the
	 * unmatched socials.
	 */
	private HashMap accuseries_hmp = new HashMap( 2500, 0.70f );
	
	private JTable LU1_tbl, LU2_tbl, other_tbl, onlySocials_tbl, noMatch_tbl, dups_tbl;
	private boolean debug = false;
	private String SET_UP_PATH = "jpams/siBeauAccuseriesSetup.txt";
	private String theDistrict = "", theSchool = "", theYear = "", thePath = "";
	private Color panelColor = new Color( 102, 153, 153 );
	private Color yellowColor = new Color( 250,251,206 );
	private Color mediumGreen = new Color( 108,255,146 );
	private Color darkBlue = new Color( 149,181,234 );
	private Color lightGreenColor = new Color( 204,255,204 );
	/**
	 * These eleven headings are shared by the LU1, LU2 and Other tables and line up with the
	 * eleven-string rows that performUpdate builds for each of them.
	 */
	private Vector lunchHeadings = new Vector( new ArrayList(
							Arrays.asList( new String[] { "Lunch ID",  "Social", "Sidno", "Last Name",
										"First Name", "SIS LEA",  "SIS Grade", "Lunch LEA", "Lunch Grade",
										"Lunch Code", "Message" } ) ) );
	/**
	 * Rows for the only-social table place the SIS last name next to the lunch file's names, so
	 * the mismatch that kept the record from a full match is visible.
	 */
	private Vector onlySSNHeadings = new Vector( new ArrayList(
							Arrays.asList( new String[] { "Lunch ID", "Social", "SIS L Name",
										"Lunch L Name", "Lunch F Name", "SIS LEA",  "SIS Grade", "Lunch LEA",
										"Lunch Grade",  "Lunch Code", "Message" } ) ) );
	/**
	 * These eight headings are used by both the no-match table and the duplicates table, and their
	 * rows are built in the same column order.
	 */
	private Vector noMatchHeadings = new Vector( new ArrayList(
							Arrays.asList( new String[] { "Lunch ID", "Social", "Lunch L Name",
										"Lunch F Name", "Lunch LEA", "Lunch Grade", "Lunch Code", "Message" } ) ) );
	/**
	 * Each *_data vector holds one row per record shown. A run builds new vectors instead of
	 * clearing these, so the tables keep the old rows until setupDialog.run rebinds the models to
	 * the new ones.
	 */
	private Vector LU1_data = new Vector( 500, 100 );
	private TableSorter LU1_sorter;
	private Vector LU2_data = new Vector( 500, 100 );
	private TableSorter LU2_sorter;
	private Vector other_data = new Vector( 500, 100 );
	private TableSorter other_sorter;
	private Vector onlySocials_data = new Vector( 500, 100 );
	private TableSorter onlySocials_sorter;
	private Vector noMatch_data = new Vector( 500, 100 );
	private TableSorter noMatch_sorter;
	private Vector dups_data = new Vector( 500, 100 );
	private TableSorter dups_sorter;
	private JLabel LU1_lbl = new JLabel( "Student Master Records Updated with LU1", SwingConstants.CENTER );
	private JLabel LU2_lbl = new JLabel( "Student Master Records Updated with LU2", SwingConstants.CENTER );
	private JLabel other_lbl = new JLabel( "Matched Student Master Records Not Updated", SwingConstants.CENTER );
	private JLabel onlySocials_lbl = new JLabel( "Matched only Social -  Not Updated", SwingConstants.CENTER );
	private JLabel noMatch_lbl = new JLabel( "Lunch Records without Student Master Match", SwingConstants.CENTER );
	private JLabel dups_lbl = new JLabel( "", SwingConstants.CENTER );
	/**
	 * The ~~ placeholders are replaced with real counts at the end of a completed run.
	 */
	private JLabel status_lbl = new JLabel( "Free (LU1): ~~  Reduced (LU2): ~~ Other (Paid): ~~ Matched Social Only: ~~. TOTAL: Updated ~~ Unique Student Socials.", 
																SwingConstants.CENTER );

	/**
	 * The button texts double as action commands. The first one is relabeled between "View Errors"
	 * and "View Updates" as the cards switch.
	 */
	private String[] names = new String[] { "View Errors", "Print", "Setup", "Quit" };
	private JButton[] buttons_array = new JButton[names.length];
	private Dimension dim = new Dimension( 135, 25 );
	/**
	 * Created on the first Setup click and reused afterwards; closeAction disposes it.
	 */
	setupDialog two = null;
	private Font font = new Font( "arial", Font.BOLD, 16 );
	/**
	 * Two renderers that setTable assigns to alternating columns, giving even-indexed columns the
	 * yellow background and odd-indexed ones the light green.
	 */
	private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
	private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();
	private DefaultTableModel LU1_model;
	private DefaultTableModel LU2_model;
	private DefaultTableModel other_model;
	private DefaultTableModel onlySocials_model;
	private DefaultTableModel noMatch_model;
	private DefaultTableModel dups_model;
	
	/**
	 * The progress bar shows a moving 15-character window of this text, and each phase of the
	 * worker replaces it. Because the window start reaches 47, every value assigned here must be
	 * at least 62 characters long.
	 */
	private static String scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
	/**
	 * This flag is read by the worker thread and written from the event thread; volatile makes a
	 * Stop or close visible to the loops in readAccuseries and performUpdate.
	 */
	private volatile boolean run = false;
	private PrintPopUp printPop = null;
	/**
	 * There is one thread per print report, and a new print job for a report starts only when its
	 * previous thread is null or finished.
	 */
	private Thread LU1_thread = null;
	private Thread LU2_thread = null;
	private Thread summary_thread = null;
	private Thread other_thread = null;
	private Thread partial_thread = null;
	private Thread onlySocials_thread = null;
	private Thread noMatch_thread = null;
	private Thread dups_thread = null;
	/**
	 * readRows counts accepted lunch lines and also numbers the "tmp:" keys; dupSSN counts lines
	 * whose social was already in the map.
	 */
	private int readRows = 0;
	private int dupSSN = 0;
	/**
	 * These vectors hold unique socials per category, as opposed to the per-record rows in the
	 * *_data vectors, so one social shared by several student rows counts once here.
	 */
	private Vector LU1_vtr = new Vector( 500, 250 );
	private Vector LU2_vtr = new Vector( 500, 250 );
	private Vector other_vtr = new Vector( 500, 250 );
	private Vector onlySSN_vtr = new Vector( 500, 250 );
	  
	/**
	 * Builds the data link and preference store from the secadd login details, then lays out,
	 * sizes and centers the frame before showing it.
	 */
	public siBeauAccuseries( Master m ) {
		master = m;
		setTitle( getVersion() );
		dlink = new DataLink( master );
		secadd thisAdd = new secadd( m, "SIS", "Beauregard Accuseries" );
		Preference = new miscPreferences( thisAdd.schoolDistrictS, thisAdd.schoolNumberS, thisAdd.login,
																			"siBeauAccuseries", Master.getConnection( ) );
		// checkTable runs before any getPreference or setPreference call made later by the setup
		// dialog.
		Preference.checkTable();
		
		addWindowListener( new SiBeauAccuseriesWindowListener( this ) );
  	init();
 		pack();
 		// This centers the window on the screen: for example, a 1920x1080 screen and a 1000x600
 		// frame give the location (460, 240).
 		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension e = getSize();
		setLocation( ( d.width - e.width ) / 2, ( d.height - e.height ) / 2 );
	  setVisible( true );
	}  
	/**
	 * Setting run to false makes a running worker leave its loops at the next check and skip the
	 * table refresh. The setup dialog is hidden and disposed here as well.
	 */
	final void closeAction( ) {
		try {
			if( dlink != null ) {
				dlink = null;
			}
		} catch( Exception e ) {}
		if( two != null ) {
			two.setVisible( false );
			two.dispose();
		}
		run = false;
	}
	/**
	 * Builds six tables, each as a DefaultTableModel wrapped by a TableSorter. The JTable shows
	 * the sorter's order, and header clicks re-sort through the listener added to the sorter. The
	 * LU1, LU2 and Other tables go on the "updated" card, and the other three go on the "errors"
	 * card.
	 */
	private void init() {
		renderYellowColor.setBackground( yellowColor );
		renderYellowLite.setBackground( lightGreenColor );
		final_jp.setBackground( panelColor);
		final_jp.setBorder( BorderFactory.createEmptyBorder( 5, 20, 5, 20 ) );
		getContentPane().setBackground( panelColor );
		getContentPane().setLayout( new BorderLayout());
		
		JPanel south_pnl = new JPanel( new BorderLayout() );
		south_pnl.setBackground( panelColor );
		JPanel status_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 15, 5 ) );
		status_pnl.setBackground( yellowColor );
		status_pnl.setBorder( BorderFactory.createLoweredBevelBorder() );
		status_pnl.add( status_lbl );
		JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 35, 15 ) );
		button_pnl.setBackground( panelColor );
		
	 	for( int i = 0; i < buttons_array.length; i++ ) {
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
		
		JTabbedPane updated_tab = new JTabbedPane();
		updated_tab.setBackground( panelColor );
		JPanel LU1_pnl = new JPanel( new BorderLayout() );
		LU1_pnl.setBackground( panelColor );
		// A blank eleven-column row gives the LU1 table one row, so setTable sizes its columns
		// from the headings. The other tables start empty, and setTable leaves their widths
		// unchanged.
		LU1_data.add( new Vector( new ArrayList ( Arrays.asList( new String[] 
				{ "", "", "", "", "", "", "", "", "", "", "" } ) ) ) );
		LU1_model = new DefaultTableModel( LU1_data, lunchHeadings );
		LU1_sorter = new TableSorter( LU1_model );
		LU1_tbl = new JTable( LU1_sorter );
		LU1_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane LU1_sp = new JScrollPane( LU1_tbl );
		LU1_sp.setBackground( panelColor );
		LU1_sp.getViewport().setBackground( panelColor ) ;
		LU1_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		LU1_pnl.add( LU1_sp, BorderLayout.CENTER ); 
		LU1_sorter.addMouseListenerToHeaderInTable( LU1_tbl );
		LU1_lbl.setFont( font );
		LU1_lbl.setForeground( yellowColor );
		LU1_pnl.add( LU1_lbl, BorderLayout.NORTH );
		// This first sizing is based only on the placeholder row; setupDialog.run calls setTable
		// again after real data arrives.
		setTable( LU1_tbl );
		updated_tab.add( "LU1", LU1_pnl );
		updated_tab.setBackgroundAt( 0, yellowColor );
		
		JPanel LU2_pnl = new JPanel( new BorderLayout() );
		LU2_pnl.setBackground( panelColor );
		LU2_model = new DefaultTableModel( LU2_data, lunchHeadings );
		LU2_sorter = new TableSorter( LU2_model );
		LU2_tbl = new JTable( LU2_sorter );
		LU2_tbl.getTableHeader().setBackground( yellowColor );
		JScrollPane LU2_sp = new JScrollPane( LU2_tbl );
		LU2_sp.setBackground( panelColor );
		LU2_sp.getViewport().setBackground( panelColor ) ;
		LU2_sp.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
		LU2_pnl.add( LU2_sp, BorderLayout.CENTER );
		LU2_sorter.addMouseListenerToHeaderInTable( LU2_tbl );
		LU2_lbl.setFont( font );
		LU2_lbl.setForeground( yellowColor );
		LU2_pnl.add( LU2_lbl, BorderLayout.NORTH );
		setTable( LU2_tbl );
		updated_tab.addTab( "LU2", LU2_pnl );
		updated_tab.setBackgroundAt( 1, yellowColor );
		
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
		updated_tab.addTab( "Other", other_pnl ) ;
		updated_tab.setBackgroundAt( 2, yellowColor );
		setTable( other_tbl );
		// This card name must match the string passed to theLayout.show in actionPerformed.
		final_jp.add( "updated", updated_tab );
		
		JTabbedPane missed_tab = new JTabbedPane();
		missed_tab.setBackground( panelColor );
		JPanel onlySocials_pnl = new JPanel( new BorderLayout() );
		onlySocials_pnl.setBackground( panelColor );
		onlySocials_model = new DefaultTableModel( onlySocials_data, onlySSNHeadings );
		onlySocials_sorter = new TableSorter( onlySocials_model );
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
		missed_tab.addTab( "Only Socials Matched", onlySocials_pnl );
		missed_tab.setBackgroundAt( 0, yellowColor );
		
		JPanel noMatch_pnl = new JPanel( new BorderLayout() );
		noMatch_pnl.setBackground( panelColor );
		noMatch_model = new DefaultTableModel( noMatch_data, noMatchHeadings);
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
		missed_tab.addTab( "No Student Master Matches", noMatch_pnl );
		missed_tab.setBackgroundAt( 1, yellowColor );
		final_jp.add( "errors", missed_tab );
		
			// The duplicates table reuses noMatchHeadings, because its rows in readAccuseries have
			// the same eight columns.
			JPanel dups_pnl = new JPanel( new BorderLayout() );
			dups_pnl.setBackground( panelColor );
			dups_model = new DefaultTableModel( dups_data, noMatchHeadings );
			dups_sorter = new TableSorter( dups_model );
			dups_tbl = new JTable( dups_sorter );
			dups_tbl.getTableHeader().setBackground( yellowColor );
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
			missed_tab.addTab( "Socials Duplicated in Lunch File", dups_pnl);
			missed_tab.setBackgroundAt( 2, yellowColor );
		
	
		final_jp.add( "errors", missed_tab );
		
		getContentPane().add( final_jp, BorderLayout.CENTER);
		getContentPane().add( south_pnl, BorderLayout.SOUTH );
	}
	/**
	 * The cast holds because this listener is added only to the bottom-row buttons.
	 */
	public void mouseEntered( MouseEvent e ) {
		JButton tmp = ( JButton ) e.getComponent();
		tmp.setBackground( darkBlue );
	}
	public void mouseExited( MouseEvent e ) {
		JButton tmp = ( JButton ) e.getComponent();
		tmp.setBackground( mediumGreen );
	}
	public void mouseReleased( MouseEvent e ) {}
	public void mousePressed( MouseEvent e ) {}
	public void mouseClicked( MouseEvent e ) {}
	/**
	 * The buttons are dispatched by their current action command; the first button's command
	 * changes each time it is clicked.
	 */
	public void actionPerformed( ActionEvent e ) {
		String command = e.getActionCommand();
		// The command and label are flipped before switching cards, so the same button switches
		// back on the next click.
		if( command.equals( "View Errors" ) ) {
			((JButton)e.getSource()).setActionCommand( "View Updates" );
			((JButton)e.getSource()).setText( "View Updates" );
			theLayout.show( final_jp, "errors" );
		}
		else if( command.equals( "View Updates" ) ) {
			((JButton)e.getSource()).setActionCommand( "View Errors" );
			((JButton)e.getSource()).setText( "View Errors" );
			theLayout.show( final_jp, "updated" );
		}
		else if( command.startsWith( "Print") ) {
			// PrintPopUp makes itself visible in its constructor, so later clicks only need to
			// show the existing instance again.
			if( printPop == null ) {
				printPop = new PrintPopUp( this );
			} else {
				printPop.setVisible( true );
			}
		}
		else if( command.equals( "Quit" ) ) {
			// Quit hides and disposes the frame directly.
			setVisible( false );
			dispose();
		}
		else if( command.equals( "Setup" ) ) {
			// setupDialog becomes modal in its constructor, so this call does not return until the
			// dialog is hidden.
			if( two == null ) {
				two = new setupDialog( this );
			} else {
				two.setVisible( true );
			}
		}
	}
	/**
	 * Turns off auto-resize and gives each column a preferred width. The width is the largest of
	 * the heading width and the widths of the first ten cells, each plus twice the column margin,
	 * then scaled by 1.3. For example, a 50 px heading, an 80 px widest cell and a margin of 1
	 * give 82, then 106.
	 */
	private void setTable( JTable atable ) {
		atable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		atable.setCellSelectionEnabled( false );
		atable.setFont( new Font( "arial", Font.PLAIN, 10 ) );
		FontMetrics metrics = atable.getFontMetrics( atable.getFont() );
		TableColumn tc = null;
	
		for( int i = 0; i < atable.getModel().getColumnCount(); i++ ) {
			// An empty model leaves the loop at once, so empty tables keep their current widths
			// and renderers.
			if( atable.getModel().getRowCount() < 1) {
				atable.setAutoCreateColumnsFromModel( true );
				break;
			}
			int width = 0, width2 = 0;
			// Only up to the first ten rows are measured, which keeps sizing cheap on large result
			// sets.
			for( int j = 0; j < ( (atable.getModel().getRowCount() < 10 )
							? atable.getModel().getRowCount() : 10 ); j++ ) {
				// A null cell leaves width at the value from the previous row, so that value still
				// takes part in the comparison.
				if( atable.getModel().getValueAt( j, i) != null )
					width = ( int )metrics.getStringBounds( atable.getModel().getValueAt( j, i).toString(),
							getGraphics() ).getWidth() + ( 2 * atable.getColumnModel().getColumnMargin() );
				// If the heading plus margins is wider than the cell, the heading width is used
				// for this row instead.
				if( metrics.getStringBounds( atable.getModel().getColumnName( i), getGraphics() ).getWidth()
					+ ( 2 * atable.getColumnModel().getColumnMargin() ) > width ) {
						width = ( int )( metrics.getStringBounds( atable.getModel().getColumnName( i), getGraphics() ).getWidth()
							+ ( 2 * atable.getColumnModel().getColumnMargin() ) );
				}
				if( width2 < width ) {
					width2 = width;
				}
			}
			tc = atable.getColumnModel().getColumn( i );
			tc.setPreferredWidth( ( int )( width2 * 1.3 ) );
			// Columns 0, 2, 4 and so on get the yellow renderer, and the odd columns get the light
			// green one.
			if( (i % 2 ) == 0 ) {
				tc.setCellRenderer( renderYellowColor );
			} else {
				tc.setCellRenderer( renderYellowLite );
			}
		}
	}
	/**
	 * A non-modal dialog of check boxes, one per report. Each selected report is handed to
	 * miscPrintFromTable on its own thread, using the table model, the current sort column and a
	 * header built from the setup choices.
	 */
	private class PrintPopUp extends JDialog implements ActionListener, MouseListener {
		/**
		 * Each name is both a check box label and the action command tested in actionPerformed, so
		 * changing a name here requires the same change there.
		 */
		private String[] names_array = { "Free and Reduced Student Lists", "Lunch File Matches set as Paid",
				"Lunch Records that only matched Social Security", "Lunch File Socials without Student Master Match",
				"Socials Duplicated in Lunch File" };
		private JCheckBox[] checkBox_array = new JCheckBox[names_array.length];
		private String[] buttonNames = { "Print Selected Reports", "Return" };		
		private JButton[] button_array = new JButton[buttonNames.length ];
		private Dimension dim = new Dimension( 165, 25 );
		private Color lightGreenColor = new Color( 204,255,204 );
		private Color greenColor = new Color( 215,227,227 );
		private Color darkBlue = new Color( 149,181,234 );
		
		public PrintPopUp( Component owner ) {
			// DO_NOTHING_ON_CLOSE leaves the window's close box inert, so the dialog is hidden
			// only by the Return button or after printing.
			super( ( JFrame)owner, "Select Print Jobs", false );
			setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
			init();
			init();
			pack();
			setResizable( false );
			setLocationRelativeTo( ( JFrame )owner );
			setVisible( true );
		}
		private void init() {
			getContentPane().setLayout( new BorderLayout() );
			getContentPane().setBackground( greenColor );
			
			JPanel checkBox_pnl = new JPanel();
			checkBox_pnl.setBackground( greenColor );
			checkBox_pnl.setBorder( new EmptyBorder( 15, 55, 5, 15 ) );
			checkBox_pnl.setLayout( new BoxLayout( checkBox_pnl, BoxLayout.Y_AXIS ) );
			
			for( int i = 0; i < checkBox_array.length; i++ ) {
				checkBox_array[i] = new JCheckBox( names_array[i] );
				checkBox_array[i].setBackground( greenColor );
				checkBox_array[i].setFocusPainted( false );
				checkBox_array[i].setActionCommand( names_array[i] );
				checkBox_array[i].addActionListener( this );
				checkBox_array[i].setAlignmentX( Component.LEFT_ALIGNMENT );
				checkBox_pnl.add( checkBox_array[i] );
			}
			getContentPane().add( checkBox_pnl, BorderLayout.CENTER );
				
			JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 25, 15 ) );
			button_pnl.setBackground( greenColor );
			for( int i = 0; i < buttonNames.length; i++ ) {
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
		public void actionPerformed( ActionEvent e ) {
			String command = e.getActionCommand();
			// Return hides the dialog, and the Print button reshows the same instance with its
			// check boxes unchanged.
			if( command.equals("Return") ) {
				setVisible( false );
			}
			else if( command.equals( "Print Selected Reports" ) ) {
			// print becomes true for every recognized selected report, even one whose job is still
			// running and therefore is not restarted.
			boolean print = false;				
				// The current date in this format is passed into every report header.
				SimpleDateFormat displayf = new SimpleDateFormat( "MM/dd/yyyy" );
				for( int i = 0; i < checkBox_array.length; i++ ) {
					if( checkBox_array[i].isSelected() ) {
						if( checkBox_array[i].getActionCommand().equals( "Free and Reduced Student Lists" ) ) {
							print = true;
							// The header count line reads, for example, "40 Records, 38 Unique
							// Socials Updated." The numbers can differ because several student
							// rows may share a social.
							if( LU1_thread == null || LU1_thread.isAlive() == false ) {
								LU1_thread = new Thread( new miscPrintFromTable( LU1_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"Free Lunch (LU1) Student List", "School(s): " + theSchool,
										LU1_data.size() + " Records, " + LU1_vtr.size() + " Unique Socials Updated.",
										LU1_sorter.getSortColNum(), "LANDSCAPE" ) );
								LU1_thread.start();
							}
							// The same check box also starts the reduced list, so one selection
							// can produce two print jobs.
							if( LU2_thread == null || LU2_thread.isAlive() == false ) {
								LU2_thread = new Thread( new miscPrintFromTable( LU2_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"Reduced Lunch (LU2) Student List", "School(s): " + theSchool,
										LU2_data.size() + " Records, "+ LU2_vtr.size() + " Unique Socials Updated.",
										LU2_sorter.getSortColNum(), "LANDSCAPE" ) );
								LU2_thread.start();
							}
						}
						// Counts come from other_data and other_vtr, which hold students whose
						// lunch code was neither F nor R.
						if( checkBox_array[i].getActionCommand().equals( "Lunch File Matches set as Paid" ) ) {
							print = true;
							if( other_thread == null || other_thread.isAlive() == false ) {
								other_thread = new Thread( new miscPrintFromTable( other_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"Other (Paid) Student List from Lunch File", "School(s): " + theSchool,
										other_data.size() + " Records, " + other_vtr.size() + " Unique Socials set as Paid.",
										other_sorter.getSortColNum(), "LANDSCAPE" ) );
								other_thread.start();
							}
						}
						// The duplicates report states only the number of duplicate rows, since
						// the lines in dups_data are not grouped by social.
						if( checkBox_array[i].getActionCommand().equals( "Socials Duplicated in Lunch File" ) ) {
							print = true;
							if( dups_thread == null || dups_thread.isAlive() == false ) {
								dups_thread = new Thread( new miscPrintFromTable( dups_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"Socials Duplicated within Lunch File.", "School(s): " + theSchool,
										dups_data.size() + " duplicated Socials in Lunch File.",
										dups_sorter.getSortColNum(), "LANDSCAPE" ) );
								dups_thread.start();
							}
						}
						// The unique count here comes from onlySSN_vtr, and those socials were
						// also added to the LU1, LU2 or Other sets.
						if( checkBox_array[i].getActionCommand().equals( "Lunch Records that only matched Social Security" ) ) {
							print = true;
							if( onlySocials_thread == null || onlySocials_thread.isAlive() == false ) {
								onlySocials_thread = new Thread( new miscPrintFromTable( onlySocials_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"Only Socials Matched Student List.", "School(s): " + theSchool,
										onlySocials_data.size() + " Records, " + onlySSN_vtr.size() + " unique Socials updated.",
										onlySocials_sorter.getSortColNum(), "LANDSCAPE" ) );
								onlySocials_thread.start();
							}
						}
						// The count is the number of map entries left after performUpdate, which
						// means one per unmatched social.
						if( checkBox_array[i].getActionCommand().equals( "Lunch File Socials without Student Master Match" ) ) {
							print = true;
							if( noMatch_thread == null || noMatch_thread.isAlive() == false ) {
								noMatch_thread = new Thread( new miscPrintFromTable( noMatch_model,
										displayf.format( new Date() ), theYear, "District: " + theDistrict,
										"UnMatched Socials from the Lunch File.", "School(s): " + theSchool,
										noMatch_data.size() + " unmatched Lunch File Records.",
										noMatch_sorter.getSortColNum(), "LANDSCAPE" ) );
								noMatch_thread.start();
							}
						}
						if( checkBox_array[i].getActionCommand().equals( "Summary Page" ) ) {
							System.out.println( "Summary" );
							print = true;
						}
					}
				}
				// With no box checked the dialog stays open, so the user can choose again.
				if( print ) setVisible( false );
			}
		}
		public void mouseClicked( MouseEvent e ) {}
		public void mousePressed( MouseEvent e ) {}
		public void mouseReleased( MouseEvent e ) {}
		/**
		 * Only buttons are recolored on hover, and other components under this listener are left
		 * as they are.
		 */
		public void mouseEntered( MouseEvent e ) {
			if( e.getComponent() instanceof JButton ) {
				JButton btn = ( JButton )e.getComponent();
				btn.setBackground( darkBlue );
			}
		}
		public void mouseExited( MouseEvent e ) {
			if( e.getComponent() instanceof JButton ) {
				JButton btn = ( JButton )e.getComponent();
				btn.setBackground( lightGreenColor );
			}
		}
	}	
	/**
	 * Returns the file picked in a chooser, or null if the user cancels.
	 */
	private File getPath() {
		File tmp = null;
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode( JFileChooser.FILES_ONLY );
		int ret = jfc.showOpenDialog( this );
		if( ret == JFileChooser.APPROVE_OPTION ) {
			tmp = jfc.getSelectedFile();
		}
		// nothing chosen
		if( tmp == null ) return null;
		// A missing or unreadable file is still returned, and only a console message is printed.
		// readAccuseries then fails to open it, which stops the run.
		if( !tmp.exists() ) System.out.println( "File doesn't exist." );
		if( !tmp.canRead() ) {
			System.out.println( "File is read protected." );
		} else { System.out.println( "File is there." ); }
		return tmp;
	}
	/**
	 * Reads the lunch file line by line into accuseries_hmp, keyed by the social in columns 9 to
	 * 18, and stops early when run turns false. The first line for a social is stored; later lines
	 * with the same key go to dups_data instead.
	 */
	private void readAccuseries(){
		try {
			FileReader fr = new FileReader( thePath );
			BufferedReader br = new BufferedReader( fr );
			String line = "";
			// Counters and the map are reset so a repeated run does not mix results with the
			// previous file.
			readRows = 0;
			dupSSN = 0;
			accuseries_hmp.clear();
			// New vectors are built here instead of clearing, so the tables that still show the
			// old vectors stay unchanged during the run.
			noMatch_data = new Vector( 500, 100 );
			dups_data = new Vector( 500, 100 );
			StringBuffer key1 = new StringBuffer( 9 );
			while( ( line = br.readLine() ) != null && run == true ){
				// Blank lines and lines shorter than 69 characters are skipped and not counted in
				// readRows.
				if( !line.trim().equals("") && line.length() >= 69 ) {
					// Lines that end before column 193 are filled out with blanks.
					while( line.length() < 193 ) line += " ";
					readRows++;
					// An end index past the buffer length is clamped, so this empties the reused
					// buffer completely.
					key1.delete( 0, key1.toString().length() + 1 );
					// A blank social gets the key "tmp: " plus the line count, for example "tmp:
					// 5" on the fifth accepted line, so blank-social lines never collide with each
					// other as duplicates.
					if( line.substring( 9, 18 ).trim().equals("") ) {
						key1.append( "tmp: " + Integer.toString( readRows ) );
					} else {
						// pad left-fills the trimmed social with zeros to nine characters, for
						// example "12345" becomes "000012345".
						pad( key1.append( line.substring( 9, 18 ).trim() ) );
					}
					// The first record stays in the map. The duplicate row takes the lunch ID,
					// social and names from this line, so both versions of a social can be
					// compared.
					if( accuseries_hmp.containsKey( key1.toString().trim() ) ) {
						dupSSN++;
						// Duplicate rows take the lunch ID, social and names from the current
						// line, but LEA, grade and code come from the first record already stored
						// in the map, at indexes 2, 3 and 4 of its array.
						dups_data.add( new Vector( new ArrayList( Arrays.asList( new String[] 
									{ line.substring( 0, 9 ).trim(), key1.toString().trim(),
										line.substring( 48, 68 ).trim().toUpperCase(), line.substring( 18, 33).trim().toUpperCase(),
										( ( String[] )accuseries_hmp.get( key1.toString().trim() ) )[2],
										( ( String[] )accuseries_hmp.get( key1.toString().trim() ) )[3],
										( ( String[] )accuseries_hmp.get( key1.toString().trim() ) )[4],
										"Duplicate Social Lunch Record" } ) ) ) );
					} else {
						// Array layout: [0] first word of the name field in columns 48 to 68, used
						// for last-name matching; [1] columns 18 to 33, shown as first name; [2]
						// columns 187 to 193, the LEA; [3] columns 166 to 168, left-padded to two
						// characters ("5" becomes "05"); [4] column 186, the lunch code; [5] the
						// lunch ID in columns 0 to 9; [6] the full name field.
						accuseries_hmp.put( key1.toString().trim(), new String[]{ 
							( (line.substring( 48, 68 ).trim().indexOf( " " ) > 0 ) 
								? line.substring( 48, 68 ).trim().substring( 0, line.substring( 48, 68 ).trim().indexOf( " " ) )
								: line.substring( 48, 68 ).trim() ).trim().toUpperCase(),
							line.substring( 18, 33 ).trim().toUpperCase(),  line.substring( 187, 193 ).trim(),
							( line.substring( 166, 168 ).trim().length() < 2 ? "0" + line.substring( 166, 168 ).trim()
								: line.substring( 166, 168 ).trim() ), line.substring( 186, 187 ).trim(),
							line.substring( 0, 9 ).trim(), line.substring( 48, 68 ).trim().toUpperCase() } );
					}
				}
			}
			br.close();
			fr.close();
		} catch( IOException ex ) { System.out.println( "FileReader failed" ); run = false; }
	}
	/**
	 * Prepends zeros while the trimmed text is 2 to 8 characters long. A one-character or empty
	 * value is left as it is, and a value of nine or more characters is never changed.
	 */
	private StringBuffer pad( StringBuffer a ) {
		while( a.toString().trim().length() > 1 && a.toString().trim().length() < 9 ){
			a.insert( 0, "0" );
		}
		return a;
	}
	/**
	 * Updates stu0001 lunch codes from accuseries_hmp. Each student row whose social is in the map
	 * gets a match type, its lunch code and lunch ID are written, and it is added to one category
	 * table. The map entries left over become no-match rows.
	 */
	private void performUpdate() {
		scroll = "- - - - - - - - - - Reading Student Master - - - - - - - - - -";
		ResultSet rs = null;
		String schoolPart = "";
		// As in readAccuseries, new row vectors keep the displayed tables untouched until the
		// worker finishes, while the unique-social sets are cleared in place.
		LU1_data = new Vector( 500, 100 );
		LU2_data = new Vector( 500, 100 );
		other_data = new Vector( 500, 100 );
		onlySocials_data = new Vector( 500, 100 );
		LU1_vtr.clear();
		LU2_vtr.clear();
		other_vtr.clear();
		onlySSN_vtr.clear();
	
		StringBuffer lastSSN = new StringBuffer( 9 );
		StringBuffer matchType = new StringBuffer( 25 );
		// The setup list puts "All Schools" first; any selection starting with "All" drops the
		// school filter. Any other selection filters with a prefix LIKE on stschool.
		if( theSchool.startsWith( "All" ) == false ) {
			schoolPart = "and stschool like '" +  theSchool + "%' ";
		}
		if( run == false ) return;
		try {
			// lname is the first word of the trimmed last name, so it can be compared with map
			// index [0]. full is district, school and grade joined together for leaMatches, and
			// lea is district plus school for display. Only rows with a social, last name, grade
			// and school are returned, and ordering by ssn keeps equal socials next to each other.
			rs = dlink.executeQuery( "select case when position( ' ' IN btrim(stlname) ) > 1 " +
				"then btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) " +
				"else btrim(stlname) end as lname, btrim(stfname) as fname, btrim(stdistrict) " +
				"as district, btrim(stschool) as school, btrim(stgrade) " +
				"as grade, btrim(stlname) as lname_all, btrim(stssn) as ssn, btrim(stsidno) as sidno, " +
				"recnum, btrim(stdistrict) || btrim(stschool) || btrim(stgrade) as full, btrim(stdistrict) " +
				"|| btrim(stschool) as lea from stu0001 where styear = '" + theYear + "' and " +
				"stssn is not null and btrim(stssn) != '' " +
				"and btrim(stlname) != '' and stgrade is not null and btrim(stgrade) != '' " +
				"and stschool is not null and btrim(stschool) != '' " +
				"and stdistrict like '" + theDistrict + "%' " + schoolPart + 
				" order by ssn ", false );
		} catch( SQLException e ) { System.err.println( "SQL Error: " + e ); run = false; }
		if( run == false ) return;
		scroll = "- - - - - - - - - - -Removing Lunch Codes- - - - - - - - - - -";
		try {
			boolean allOK = true;
			// One prepared statement is reused for every matched row; parameters 1 to 3 are set in
			// the switch below.
			PreparedStatement pstmt = dlink.prepareStatement( "update stu0001 set " +
								"stlunch = ?, stlunchid = ? where recnum = ? ", false );
			if( run != false ) {
				// This clears LU1 and LU2 codes across the whole year, district and school scope
				// before rewriting. A student who is no longer free or reduced in the file loses
				// the old code, while other stlunch values are left alone.
				dlink.executeUpdate( "update stu0001 set stlunch = '', stlunchid = '' where " +
				"styear = '" + theYear + "' " + schoolPart + " and stdistrict like '" +theDistrict + "%' " +
				"and stlunch in ( 'LU1','LU2' ) ", false );
			}
			scroll = "- - - - - - - - - - Updating Student Master - - - - - - - - - -";
			// lastSSN is seeded with the first row's social so that the first row does not trigger
			// a removal; beforeFirst then rewinds so the loop also processes that first row.
			if( rs.next() && run != false ) {
				lastSSN.append( rs.getString( "ssn" ) );
			}
			rs.beforeFirst();
			while( rs.next() && run != false ) {
				// An end past the length clears the buffer, so each row starts with an empty match
				// type.
				matchType.delete( 0, matchType.toString().length() + 1 );
				// Because rows come sorted by social, a change of social means every row for the
				// previous one has been handled, so that social is taken out of the map. For rows
				// A, A, B, reaching B removes A after both A rows were updated.
				if( !rs.getString( "ssn" ).equals( lastSSN.toString() ) ) {
					if( accuseries_hmp.containsKey( lastSSN.toString() ) ) {
						accuseries_hmp.remove( lastSSN.toString() );
					}
					lastSSN.delete( 0, lastSSN.toString().length() + 1 );
					lastSSN.append( rs.getString("ssn" ) );
				}
				// A row matches only when stssn equals a map key exactly, including the zero
				// padding applied by pad.
				if( accuseries_hmp.containsKey( lastSSN.toString() ) ) {
					// Full Match means the last name and district+school+grade all agree; Partial
					// Match means the last name agrees but the LEA or grade does not.
					if( lastNameMatches( lastSSN.toString().trim(), rs.getString("lname") ) ) {
						if( leaMatches( lastSSN.toString().trim(), rs.getString( "full" ) ) ) {
							matchType.append( "Full Match" );
						} else {
							matchType.append( "Partial Match" );
						}
					} else {
						// A social-only match is listed here and still falls through to the
						// switch, so its code is written and it also appears in the LU1, LU2 or
						// Other table.
						matchType.append( "Only Social Matches" );
						if( onlySSN_vtr.contains( lastSSN.toString().trim() ) == false ) {
							onlySSN_vtr.add( lastSSN.toString().trim() );
						}
						onlySocials_data.add( new Vector( new ArrayList( Arrays.asList( new String[] 
								{ getLunchID( lastSSN.toString().trim() ), lastSSN.toString().trim(),
										rs.getString( "lname" ).replace( '`', '\'' ),
										( (String[] )accuseries_hmp.get( lastSSN.toString().trim() ) )[6],
										( (String[] )accuseries_hmp.get( lastSSN.toString().trim() ) )[1],
										rs.getString( "lea" ), rs.getString( "grade" ),
										( (String[] )accuseries_hmp.get( lastSSN.toString().trim() ) )[2],
										( (String[] )accuseries_hmp.get( lastSSN.toString().trim() ) )[3],
										( (String[] )accuseries_hmp.get( lastSSN.toString().trim() ) )[4],
										"Only Social Matches"
								}
						) ) ) );
					}
					// Case 1 is code F and case 2 is code R; case 3 covers every other code,
					// including blank.
					switch( getLunchType( lastSSN.toString().trim() ) ) {
						case 1:
							pstmt.setString( 1, "LU1" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							if( LU1_vtr.contains( lastSSN.toString().trim() ) == false ) {
								LU1_vtr.add( lastSSN.toString().trim() );
							}
							LU1_data.add( new Vector( new ArrayList( Arrays.asList( new String[] 
									{ getLunchID( lastSSN.toString().trim() ),
										lastSSN.toString().trim(), rs.getString( "sidno" ), 
										rs.getString( "lname_all" ).replace( '`', '\'' ), 
										rs.getString( "fname" ).replace( '`', '\'' ), 
										rs.getString( "lea" ), rs.getString( "grade" ),
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[2], 
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[3], "LU1", 
										matchType.toString().trim()	}	) ) ) );
							break;
						case 2:
							pstmt.setString( 1, "LU2" );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							if( LU2_vtr.contains( lastSSN.toString().trim() ) == false ) {
								LU2_vtr.add( lastSSN.toString().trim() );
							}
							LU2_data.add( new Vector( new ArrayList( Arrays.asList( new String[] 
									{ getLunchID( lastSSN.toString().trim() ),
										lastSSN.toString().trim(), rs.getString( "sidno" ),
										rs.getString( "lname_all" ).replace( '`', '\'' ), 
										rs.getString( "fname" ).replace( '`', '\'' ), 
										rs.getString( "lea" ), rs.getString( "grade" ),
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[2], 
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[3], "LU2", 
										matchType.toString().trim()	}	) ) ) );
							break;
						case 3:
							// For paid or other codes, the student gets a single-space lunch code
							// but still receives the lunch ID from the file.
							pstmt.setString( 1, " " );
							pstmt.setString( 2, getLunchID( lastSSN.toString().trim() ) );
							pstmt.setString( 3, rs.getString( "recnum" ) );
							if( other_vtr.contains( lastSSN.toString().trim() ) == false ) {
								other_vtr.add( lastSSN.toString().trim() );
							}
							other_data.add( new Vector( new ArrayList( Arrays.asList( new String[] 
									{ getLunchID( lastSSN.toString().trim() ),
										lastSSN.toString().trim(), rs.getString( "sidno" ), 
										rs.getString( "lname_all" ).replace( '`', '\'' ), 
										rs.getString( "fname" ).replace( '`', '\'' ), 
										rs.getString( "lea" ), rs.getString( "grade" ), 
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[2], 
										( (String[])accuseries_hmp.get( lastSSN.toString().trim() ) )[3], 
										( (String[]) accuseries_hmp.get( lastSSN.toString().trim() ) )[4],
										matchType.toString().trim()	}	) ) ) );
							break;
						default:
							System.out.println( "Error determining lunch code." );
							break;
					}
					// Each row is updated on its own; a failure is logged and the loop continues
					// with the next student.
					try { pstmt.executeUpdate(); }
					catch( SQLException e ) {
						System.err.println( "SQL Update Error: " + e );
						allOK = false;
					}
				}				
			}
			rs.close(); pstmt.close();
		} catch( SQLException e ) { 
			System.err.println( "SQL Error: " + e );
			e.printStackTrace( );
		}
		// The last social is never followed by a change inside the loop, so it is removed here.
		if( accuseries_hmp.containsKey( lastSSN.toString() ) ) {
			accuseries_hmp.remove( lastSSN.toString() );
		}
		// Each key still in the map had no student row with that social in the scope, and each
		// becomes one no-match row.
		Iterator it = accuseries_hmp.keySet().iterator();
		while( it.hasNext() ) {
			String key = it.next().toString().trim();
			noMatch_data.add( new Vector( new ArrayList( Arrays.asList( new String[] {
												( (String[])accuseries_hmp.get( key ) )[5], key,
												( (String[])accuseries_hmp.get( key ) )[6],
												( (String[])accuseries_hmp.get( key ) )[1],
												( (String[])accuseries_hmp.get( key ) )[2],
												( (String[])accuseries_hmp.get( key ) )[3],
												( (String[])accuseries_hmp.get( key ) )[4],
												"No StuMaster Matches" } ) ) ) );
		}
	}
	/**
	 * Compares the first word of the lunch name with the first word of the SIS last name, ignoring
	 * case and treating backticks as apostrophes. For example, "O`NEIL" and "O'Neil" match.
	 */
	private boolean lastNameMatches( String SSN, String Lname ) {
		// assumes given accuseries SSN is in the hashMap.
		return ( ( (String[])accuseries_hmp.get( SSN.trim() ) )[0].replace( '`', '\'' ).equalsIgnoreCase( Lname.trim().replace( '`', '\'' ) ) );
	}
	/**
	 * Joins the lunch LEA [2] and the padded grade [3] and compares the result with the query's
	 * full column. For example, LEA "001002" and grade "05" give "00100205", which matches
	 * district "001", school "002" and grade "05".
	 */
	private boolean leaMatches( String SSN, String LEA ) {
	// assumes given accuseries SSN is in the hashMap.
		return( ( ( ( String[] )accuseries_hmp.get( SSN.trim() ) )[2]
							+ ( ( String[] )accuseries_hmp.get( SSN.trim() ) )[3] ).equals( LEA.trim() ) );
	}
	/**
	 * Maps the lunch code at index [4] to a category: "F" gives 1, "R" gives 2, and anything else,
	 * including blank, gives 3.
	 */
	private int getLunchType( String SSN ) {
		// assumes given accuseries SSN is in the hashMap.
		if( ( ( ( String[] )accuseries_hmp.get( SSN ) )[4] ).equalsIgnoreCase( "F" ) ) {
			return 1;
		}
		if( ( ( ( String[] )accuseries_hmp.get( SSN ) )[4] ).equalsIgnoreCase( "R" ) ) {
			return 2;
		}
		return 3;
	}
	/**
	 * Returns the lunch ID stored at index [5] for the given social.
	 */
	private String getLunchID( String SSN ) {
		// assumes given accuseries SSN is in the hashMap.
		return ( ( ( String[] )accuseries_hmp.get( SSN.trim() ) )[5] );
	}
	/**
	 * Shows a message and an OK button, sized to its text and placed over the given frame or
	 * dialog owner.
	 */
	private class MyDialog extends JDialog {
		private JButton ok_btn = new JButton( "OK" );
		private Object theOwner;
	
		public MyDialog( JDialog owner, String title, String message, boolean modal ) {
			super( owner, title, modal );
			theOwner = owner;
			init( message );
		}
		public MyDialog( JFrame owner, String title, String message, boolean modal ) {
			super( owner, title, modal );
			theOwner = owner;
			init( message );
		}
		/**
		 * The height is 22 px plus 22 px per line, and the width is the widest line in bold
		 * 15-point Dialog plus 50. For example, a two-line message gives a height of 66.
		 */
		private void init( String theMessage ) {
			setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
			String message_str = "";
			if( theMessage != null ) message_str = theMessage;
			getContentPane().setLayout( new BorderLayout() );
			getContentPane().setBackground( panelColor );
			// StringTokenizer skips empty lines, so blank lines in the message add no height.
			StringTokenizer tk = new StringTokenizer( message_str, "\n" );
			FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 15) );
			int rows = 22, columns = 0;
			while( tk.hasMoreTokens() ) {
				rows += 22;
				String line = tk.nextToken().toString().trim();
				if( columns < fontMetrics.stringWidth( line ) ) { columns = fontMetrics.stringWidth( line ); }
			}
			JTextArea message_txt = new JTextArea( message_str );
			message_txt.setPreferredSize( new Dimension( columns + 50, rows ) );
			message_txt.setBackground( panelColor );
			message_txt.setForeground( yellowColor );
			message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
			message_txt.setFont( new Font( "Dialog", Font.BOLD, 15 ) );
			message_txt.setLineWrap( true );
			message_txt.setWrapStyleWord( true );
			message_txt.setEditable( false );
			JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
			button_pnl.setBackground( panelColor );
			ok_btn.setBackground( yellowColor );
			ok_btn.setFocusPainted( false );
			ok_btn.setPreferredSize( new Dimension( 90, 25 ) );
			ok_btn.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					setVisible( false );
					dispose();
				}
			} );
			ok_btn.addMouseListener( new MouseAdapter() {
				public void mouseEntered( MouseEvent e ) {
					ok_btn.setBackground( mediumGreen );
				}
				public void mouseExited( MouseEvent e ) {
					ok_btn.setBackground( yellowColor );
				}
			} );
			button_pnl.add( ok_btn );
			getContentPane().add( message_txt, BorderLayout.CENTER );
			getContentPane().add( button_pnl, BorderLayout.SOUTH );
			pack();
			if( theOwner instanceof JFrame ) {
				setLocationRelativeTo( ( JFrame )theOwner );
			} else { setLocationRelativeTo( ( JDialog )theOwner ); }
			setVisible( true );
		}
	}  
	/**
	 * Collects year, district, school and file path, saves them as preferences, and runs the
	 * load-and-update work on its own thread. A Swing timer animates the progress text and detects
	 * when the thread ends.
	 */
	class setupDialog extends JDialog implements ActionListener, MouseListener, Runnable {
		private JFrame owner;
		private JButton begin_btn = new JButton( "Begin" );
		private JPanel south_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 50, 10 ) );
		private JButton quit_btn = new JButton( "Quit" );
		private JButton browse_btn = new JButton( "Browse" );
		private JComboBox district_cbx, school_cbx, year_cbx;
		private JLabel district_lbl = new JLabel( "District" );
		private JLabel school_lbl = new JLabel( "School" );
		private JLabel year_lbl = new JLabel( "Year" );
		private JTextField path_txt = new JTextField();
		private Dimension dim = new Dimension( 100, 25 ); 
		private File theFile;
		private JProgressBar progressBar;
		private Thread theThread;
		private Timer atimer;
		/**
		 * This is the timer delay in milliseconds, so the progress text shifts every 100 ms.
		 */
		private final static int ONE_SECOND = 100;
		/**
		 * This is the start index of the 15-character window into scroll, cycling through 0 to 47.
		 */
		private int increment = 0;
		
		public setupDialog( JFrame frame ) {
			super( frame, "Load Accuseries Setup", false );	
			getContentPane().setLayout( new BorderLayout() );
			owner = frame;
			// setData creates the three combo boxes, and init then places them, so this order is
			// required.
			setData();
 			init();
 			pack();
 			setLocationRelativeTo( owner );
			// The dialog becomes modal only after it is built, so setVisible blocks the caller
			// until the dialog is hidden.
			setModal( true );
			setVisible( true);
		}
		private void init() {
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
			
			year_lbl.setAlignmentX( RIGHT_ALIGNMENT );
			year_cbx.setAlignmentX( LEFT_ALIGNMENT );
			year_cbx.setBackground( Color.white );
			one_pnl.add( year_lbl );
			one_pnl.add( year_cbx );
			one_pnl.add( Box.createRigidArea( new Dimension( 20, 0 ) ) );
			district_lbl.setAlignmentX( RIGHT_ALIGNMENT );
			district_cbx.setAlignmentX( LEFT_ALIGNMENT );
			district_cbx.setBackground( Color.white );
			one_pnl.add( district_lbl );
			one_pnl.add( district_cbx );
			one_pnl.add( Box.createRigidArea( new Dimension( 20, 0 ) ) );
			school_lbl.setAlignmentX( RIGHT_ALIGNMENT );
			school_cbx.setAlignmentX( LEFT_ALIGNMENT );
			school_cbx.setBackground( Color.white );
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
		 * A second thread is not started while theThread is set; the timer clears it once the
		 * previous run has finished.
		 */
		public void start() {
			if( theThread == null ) {
				theThread = new Thread( this );
				theThread.start();
			}	
		}
	  /**
	   * Runs on the worker thread: the file is read first, and the update runs only if reading was
	   * not stopped or failed.
	   */
	  public void run() {
			if( run != false ) readAccuseries();
			if( run != false ) performUpdate();

			if( run == false ) return;
			// The tables are rebound to the refilled vectors and re-measured only after both steps
			// finish, so a stopped run leaves the earlier results in place. This is done on the
			// event thread.
			SwingUtilities.invokeLater( new Runnable() { public void run() {
			LU1_model.setDataVector( LU1_data, lunchHeadings );
			LU2_model.setDataVector( LU2_data, lunchHeadings );
			other_model.setDataVector( other_data, lunchHeadings );
			onlySocials_model.setDataVector( onlySocials_data, onlySSNHeadings );
			noMatch_model.setDataVector( noMatch_data, noMatchHeadings );
			dups_model.setDataVector( dups_data, noMatchHeadings );
			
			LU1_lbl.setText( LU1_data.size() + " Student Master Records Updated with LU1" );
			LU2_lbl.setText( LU2_data.size() + " Student Master Records Updated with LU2" );
			other_lbl.setText( other_data.size() + " Matched Student Master Records Without Lunch Codes" );
			onlySocials_lbl.setText( onlySocials_data.size() + " Lunch Records that only matched Social Security" );
			noMatch_lbl.setText( noMatch_data.size() + " Lunch file Socials without Student Master Matches." );
			dups_lbl.setText( dups_data.size() + " Socials duplicated within the Lunch file" );

			setTable( LU1_tbl );
			setTable( LU2_tbl );
			setTable( other_tbl );
			setTable( onlySocials_tbl );
			setTable( noMatch_tbl );
			setTable( dups_tbl );

			// The total is the sum of the four unique counts, for example 120 + 45 + 300 + 10 =
			// 475.
			status_lbl.setText( "Free(LU1): " + LU1_vtr.size() + "  Reduced(LU2): "
						+ LU2_vtr.size() + " " + "Other(Paid): " + other_vtr.size() 
						+ " Matched Social Only: " + onlySSN_vtr.size() + 
						".  TOTAL: Updated " + ( LU1_vtr.size() + LU2_vtr.size() 
						+ other_vtr.size() + onlySSN_vtr.size() ) + " Unique Student Socials." );
			} } );
	  }
		/**
		 * True only while the worker thread exists and has not yet ended; the timer polls this
		 * value to detect completion.
		 */
		public boolean isRunning() {
			if( theThread == null )	return false;
			return theThread.isAlive();
		}
		/**
		 * This only clears the flag; the worker stops at its next check of run, between lines or
		 * result rows.
		 */
		public void stop() { run = false; }
		
		public void actionPerformed( ActionEvent e ) {
			String command = e.getActionCommand();
			if( command.equals( "begin" ) ) {
				begin_btn.setBackground( mediumGreen );
				// After Begin, the Quit button becomes Return, which hides this dialog without
				// closing the main frame.
				quit_btn.setText( "Return" );
				quit_btn.setActionCommand( "return" );
				// The choices are copied into the outer fields read by the worker and the print
				// headers.
				theYear = year_cbx.getSelectedItem().toString().trim();
				theDistrict = district_cbx.getSelectedItem().toString().trim();
				theSchool = school_cbx.getSelectedItem().toString().trim();
				thePath = path_txt.getText().trim();
				// Preferences are saved even when no file path was entered.
				try {
				  Preference.setPreference( "Year", theYear );
				  Preference.setPreference( "District", theDistrict );
				  Preference.setPreference( "School", theSchool );
					Preference.setPreference( "File", thePath );
				} catch ( Exception ex ) { System.out.println( "Problem saving preferences." ); ex.printStackTrace(); }
				if( !thePath.equals( "" ) && thePath != null ) {
					progressBar = new JProgressBar();
					progressBar.setStringPainted( true );
					progressBar.setBackground( new Color( 184,223,210 ) );
					increment = 0;
					scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
					// The Begin and Quit buttons are replaced with a progress bar and a Stop
					// button for the length of the run.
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
					atimer = new Timer( ONE_SECOND, new ActionListener() {
						public void actionPerformed( ActionEvent evt ) {
							// For example, increment 0 shows characters 0 to 14 of scroll, and
							// increment 1 shows characters 1 to 15.
							progressBar.setString( scroll.substring( increment, increment + 15 ) );
							if( ++increment > 47 ) {
								increment = 0;
							}
							// When the worker has ended, the timer beeps, stops, and restores the
							// Begin and Quit buttons.
							if( !isRunning() ) {
								Toolkit.getDefaultToolkit().beep();
								atimer.stop();
								// The dialog is hidden only when the run was not stopped. run is
								// then cleared, so the flag reads as idle between runs.
								if( run != false ) setVisible( false );
								run = false;
								theThread = null;
								
								south_pnl.removeAll();
								south_pnl.invalidate();
								south_pnl.add( begin_btn );
								south_pnl.add( quit_btn );
								south_pnl.revalidate();			
							}
						}
					} );
					// run is set before the thread starts, so the worker's first check passes.
					run = true;
					start();
					atimer.start();
				}
			}
			else if( command.equals( "quit" ) ) {
				// Quit closes both this dialog and the main frame.
				setVisible( false );
				owner.setVisible( false );
				owner.dispose();
				dispose();
			}
			else if( command.equals( "browse" ) ) {
				// getPath returns null on cancel, which leaves the current path text unchanged.
				theFile = getPath();
				if( theFile != null ) {
				  path_txt.setText( theFile.getAbsolutePath() );
				}
			}
			else if( command.equals( "stop" ) ) {
				// The buttons are restored at once; the timer restores them again when the thread
				// actually ends.
				stop();
				south_pnl.removeAll();
				south_pnl.invalidate();
				south_pnl.add( begin_btn );
				south_pnl.add( quit_btn );
				south_pnl.revalidate();
				south_pnl.repaint();
			}
			else if( command.equals( "return" ) ) {
				setVisible( false );
			}
		}
		public void mouseEntered( MouseEvent e ) {
			JButton tmp = ( JButton ) e.getComponent();
			tmp.setBackground( darkBlue );
		}
		public void mouseExited( MouseEvent e ) {
			JButton tmp = ( JButton ) e.getComponent();
			tmp.setBackground( mediumGreen );
		}
		public void mouseReleased( MouseEvent e ) {}
		public void mousePressed( MouseEvent e ) {}
		public void mouseClicked( MouseEvent e ) {}
		
		/**
		 * Fills the combo boxes from stu0001 and then selects the saved preferences. An SQL error
		 * is shown in a MyDialog over the main frame.
		 */
		private void setData() {
			ResultSet rsData = null;
			try {
				//get year(s).
				rsData = dlink.executeQuery( "select distinct btrim(styear) as year from stu0001" +
						" where btrim(styear) != '' and styear is not null order by year", false );
				// Moving to the last row gives the row count, which sizes the vector before the
				// rewind.
				rsData.last();
				Vector v1 = new Vector( rsData.getRow(), 1 );
				rsData.beforeFirst();
				while( rsData.next() ) {
					v1.add( rsData.getString( "year" ) );
				}
				if( v1.size() < 1 ) System.out.println( "Error getting setup Years" );
				year_cbx = new JComboBox( v1 );
				//get districts.
				rsData = dlink.executeQuery( "select count(stdistrict), btrim(stdistrict) " +
						"as district from stu0001 group by stdistrict order by count desc ", false );
				rsData.last();
				Vector v2 = new Vector( rsData.getRow(), 1 );
				rsData.beforeFirst();
				while( rsData.next() ){
					v2.add( rsData.getString( "district" ) );
				}
				if( v2.size() < 1 ) System.out.println("Error getting setup District");
				district_cbx = new JComboBox( v2 );
				//get schools.
				rsData = dlink.executeQuery( "select distinct btrim(stschool) as school from stu0001 " +
						"where btrim(stschool) != '' and stschool is not null " +
						"order by school ", false );
				rsData.last();
				Vector v3 = new Vector( rsData.getRow(), 1 );
				// "All Schools" is placed first; performUpdate recognizes it by its "All" prefix.
				v3.add( "All Schools" );
				rsData.beforeFirst();
				while( rsData.next() ) {
					v3.add( rsData.getString( "school" ) );
				}
				if( v3.size() < 1 ) System.out.println("Error getting setup Schools");
				school_cbx = new JComboBox( v3 );
				rsData.close();				
			} catch ( SQLException ex ) {
				new MyDialog( siBeauAccuseries.this, "SQL ERROR", 
						"There was a SQL Error in Setup Method.\n" + ex, false );
			}
			// Any exception here is ignored, so the fields keep their earlier values.
			try {
				theYear = Preference.getPreference( "Year" ).trim();
				theDistrict = Preference.getPreference( "District" ).trim();
				theSchool = Preference.getPreference( "School" ).trim();
				thePath = Preference.getPreference( "File" ).trim();
			} catch ( Exception e ) {}
			System.out.println("district: " + theDistrict + ", school: " + theSchool + ", year: " + theYear + ", path: " + thePath );
			// A saved value is selected only if it is still in the list; otherwise the first item
			// stays selected.
			if( theYear != null && !theYear.equals("") ) { 
				if( containsItem( year_cbx, theYear ) ) { //see if set.
					year_cbx.setSelectedItem( theYear );
				} 
			}
			if( theDistrict != null && !theDistrict.equals( "" ) ) { 
				if( containsItem( district_cbx, theDistrict ) ) {
					district_cbx.setSelectedItem( theDistrict );
				}
			}
			if( theSchool != null && !theSchool.equals("") ) { 
				if( containsItem( school_cbx, theSchool ) ) {
					school_cbx.setSelectedItem( theSchool );
				}
			}
			if( thePath != null ) path_txt.setText( thePath );
		}
		/**
		 * Compares the trimmed text of each item with the given value and returns true on the
		 * first exact match.
		 */
		private boolean containsItem( JComboBox jb, String item ) {
			for( int i = 0; i < jb.getItemCount(); i++ ) {
				if( jb.getItemAt( i ).toString().trim().equals( item ) ) {
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Builds the window title by inserting spaces at index 42 until the text is 115 characters
	 * long, which pushes the rest of the text rightward.
	 */
	private String getVersion() {
		StringBuffer sb = new StringBuffer( "BelbeTec...Software that Empowers Educators. siBeauAccuseries 11.19.04dwr" );
		while ( sb.length() < 115 )	{
			sb.insert( 42, " " );
	  }
		return sb.toString();
	}
}
