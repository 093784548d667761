/*
 * Builds an enrollment-and-testing count table for students in grade 09 and above, for the
 * district, year, as-of date and database picked in a setup dialog. Constructing the inner Logic
 * runs all of the work. It loads one sponsor row per school, reads each school's students, looks
 * up each student's special-education and test rows, and files the student under 32 wildcard keys
 * in one of four maps. The choice of map depends on alternate assessment, whether the student
 * tested, and whether they passed. The statistics panel turns those list sizes into six rows per
 * school, opens a student list when a count cell is clicked, and prints through a report template.
 * showSetup writes the district, year, asOfDate and db fields, so it must run before a Logic is
 * built. The panel must be built after that Logic finishes, because it reads the Logic's maps.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.jfree.report.Element;
import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.ShapeElement;
import org.jfree.report.Watermark;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscRedExport;
import pams.misc.stButton;
import pams.sched.scUtility;

public class OCRPage8of13 extends JFrame
{
	/**
	 * Filled on first use by the panel's buildModel and by the alternate-assessment count queries
	 * when it is null. The constructors create a PCLDataLink but do not store it here.
	 */
	PCLDataLink dlink;


	public static final String VERSION = "01.28.10.1 AC";

	private static final Color lightGreen = new Color( 139, 229, 184 ); 
	/**
	 * Background for even-numbered columns, both in the statistics table and in the detail table.
	 */
	private static final Color lightGreen2 = new Color( 230, 255, 232 );

	/**
	 * Column names of the full table model and, through it, of the printed report. It holds seven
	 * address columns, three label columns and nine count columns named "1" to "9". The click
	 * handler finds which count was clicked by these model names.
	 */
	private static Vector HEAD;

	/**
	 * Twelve on-screen headers. showFrame applies them by position to the columns left after the
	 * seven address columns are hidden, so their order must match HEAD from "# of Students"
	 * onward.
	 */
	private static Vector SCREEN_HEAD;

	/**
	 * The values placed in the "# of Students" column; the click handler compares against them to
	 * choose a map. ONCE rows count the passed map, TWICE rows the tested-but-not-passed map, and
	 * THREE rows the not-tested map.
	 */
	public static String ONCE = "A. Retook Once Passed";

	public static String TWICE = "B. Retook Twice Passed";

	public static String THREE = "C. Retook Three Times Passed";

	/**
	 * In the click handler, any row label other than ONCE, TWICE or THREE reads the
	 * alternate-assessment map.
	 */
	public static String ALT = "D. Alternate Assessments Passed";

	public static String ALT_FAILED = "E. Alternate Assessments Failed";

	private Logic logic;

	private boolean hasKP;

	private String Permit;

	public static final int STATE_INDIAN = 1;

	public static final int STATE_ASIAN = 2;

	public static final int STATE_HISPANIC = 3;

	public static final int STATE_BLACK = 4;

	public static final int STATE_WHITE = 5;

	/**
	 * The order here is the order of count columns 1 to 5 in every row, and each code is also the
	 * ethnic segment of a map key.
	 */
	public static final int[] ALL_ETHNIC = { STATE_INDIAN, STATE_ASIAN,
	      STATE_HISPANIC, STATE_BLACK, STATE_WHITE };

	public static final String[] GENDERS = { "M", "F" };

	private miscHelpBox helpFrame;

	/**
	 * Filled once when the class loads and shared by every frame. It holds one string per
	 * combination of ethnic code, gender and three booleans, which is 5 × 2 × 2 × 2 × 2 = 80
	 * entries.
	 */
	private static List keys = new ArrayList();

	/**
	 * Set false when the window closes; the panel's school loop in buildModel stops reading
	 * further schools once it is false.
	 */
	private boolean continu = true;

	private JTabbedPane tab = new JTabbedPane();

	private Master master;

	/**
	 * Defaults that showSetup overwrites before any Logic is built.
	 */
	private String district = "057";
	
	private String year = "0405";

	private Date asOfDate;

	private String db = "CURRENT";

	private List schools = new ArrayList();

	/**
	 * The panel currently in the tab pane. A setup rerun removes it and replaces it with a freshly
	 * built one.
	 */
	private OCRPage8of13StatisticsPanel f;

	private int table = -1;

	/**
	 * Fills the shared header vectors and the key list once, before any instance exists.
	 */
	static
   {
		HEAD = new Vector();

		HEAD.add( "District Name" );
		HEAD.add( "School Name" );
		HEAD.add( "Address" );
		HEAD.add( "City" );
		HEAD.add( "County" );
		HEAD.add( "State" );
		HEAD.add( "Zip" );

		HEAD.add( "# of Students" );
		HEAD.add( "School" );
		HEAD.add( "Sex" );

		
		HEAD.add( "1" );
		HEAD.add( "2" );
		HEAD.add( "3" );
		HEAD.add( "4" );
		HEAD.add( "5" );

		HEAD.add( "6" );
		HEAD.add( "7" );
		HEAD.add( "8" );
		HEAD.add( "9" );

		SCREEN_HEAD = new Vector();

		

		SCREEN_HEAD.add( "# of Students" );
		SCREEN_HEAD.add( "School" );
		SCREEN_HEAD.add( "Sex" );

		SCREEN_HEAD.add( "(1)American Indian" );
		SCREEN_HEAD.add( "(2)Asian" );
		SCREEN_HEAD.add( "(3)Hispanic" );
		SCREEN_HEAD.add( "(4)Black" );
		SCREEN_HEAD.add( "(5)White" );
		SCREEN_HEAD.add( "(6)TOTAL" );
		SCREEN_HEAD.add( "(7)IDEA" );
		SCREEN_HEAD.add( "(8)504" );
		SCREEN_HEAD.add( "(9)LEP" );

	
		for( int i = 0; i < ALL_ETHNIC.length; i++ )
	      {
		      for( int j = 0; j < GENDERS.length; j++ )
		      {

			      for( int k = 0; k < 2; k++ )
			      {
				      for( int l = 0; l < 2; l++ )
				      {
					      for( int m = 0; m < 2; m++ )
					      {
						      // Booleans append as "true"/"false" with no separator. For example,
						      // i=0, j=0, k=0, l=1, m=0 gives "1.Mtruefalsetrue".
						      String key = ALL_ETHNIC[ i ] + "." + GENDERS[ j ]
						            + ( k == 0 ) + ( l == 0 ) + ( m == 0 );
						      keys.add( key );
					      }
				      }
			      }
		      }
	      }
   }

	/**
	 * Shows the instruction box modally, so the constructor waits until it is closed. It then
	 * hooks the close handler and runs init on a new thread, which means setup and all database
	 * processing happen after the constructor returns.
	 */
	public OCRPage8of13( Master master)
	{
		this.master = master;
		new PCLDataLink( Master.getConnection() );

		//show instruction alert box
		String s = scUtility.readFile("[ocr12red]");
			JDialog d = scUtility.showRedBox(this, s, this.VERSION );
			d.setModal( true );
			d.setSize( 300, 270 );
			d.setLocation( 10, 300 );
			d.show();
		
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				// dispose() below also clears the Logic maps, so the second clear here runs on
				// already-empty maps. If setup was cancelled, logic is null and the resulting
				// exception is caught and printed.
				dispose();
				try{
					logic.disposeNonStatic();
				}
				catch( Exception E ){
					E.printStackTrace();
				}
				// Stops the panel's school loop if the panel is still being built when the window
				// closes.
				continu = false;
				System.gc();
			}
		} );

		Runnable r = new Runnable()
		{
			public void run()
			{
				init();
			}
		};
		new Thread( r ).start();
	}

	/**
	 * This variant shows the help box instead of the instruction box, and calls init on the
	 * caller's own thread, so it returns only after setup and processing finish. Its close handler
	 * adds no behaviour beyond the frame's default close operation.
	 */
	public OCRPage8of13( Master master, int table )
	{
		this.master = master;
		new PCLDataLink( Master.getConnection() );

		helpFrame = new miscHelpBox( this, "OCR 12", "[ocr12help]", "",
		      true );
		helpFrame.show();
		this.table = table;
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{

			}
		} );

		// Runs synchronously here, unlike the first constructor.
		init();
	}

	/**
	 * Builds the menus, tab pane and button bar, shows the frame, then asks for setup. If the
	 * answer is not cancel, it builds the Logic, which does all the processing, and then the
	 * statistics panel. Returning early on cancel leaves a visible frame whose buttons can still
	 * start setup.
	 */
	private void init()
	{
		scUtility.initUI();
		setTitle( "OCR Table 13B                                         pams.sblc.OCRPage8of13.java                 v" + VERSION );
		Container c = getContentPane();
		c.setLayout( new BorderLayout() );
		setSize( 800, 570 );
		
		JMenuBar j = new JMenuBar();

		JMenu setupMenu = new JMenu( "Setup" );
		JMenu printMenu = new JMenu( "Print" );
		JMenu helpMenu = new JMenu( "Help" );

		j.add( setupMenu );
		// Only the Setup and Help menus go on the bar. The Print menu that the user sees belongs
		// to the statistics panel.
		j.add( helpMenu );

		//setup listener
		setupMenu.addMouseListener( new MouseAdapter()
		{
			// The Setup menu carries two release listeners, so one release opens this help box and
			// also runs the setup listener below.
			public void mouseReleased( MouseEvent e )
			{
				new miscHelpBox(OCRPage8of13.this,"OCR 13","[ocr12help]","",true).setVisible(true);
			}
		} );

		
		//setup listener
		setupMenu.addMouseListener( new MouseAdapter()
		{
			// Only a response of 0 rebuilds the tab. Any other response leaves the wait cursor set
			// by this listener in place.
			public void mouseReleased( MouseEvent e )
			{
				setCursor( Cursor.WAIT_CURSOR );
				OCRSetup s = showSetup();
				if( s.getResponse() == 0 )
				{
					tab.remove( f );
					showOCRPage8of13Stats();
					setCursor( Cursor.DEFAULT_CURSOR );
				}
			}
		} );

		setJMenuBar( j );

		// Replaces the pane created by the field initializer before it is added to the content
		// pane.
		tab = new JTabbedPane();
		tab.setBackground( scUtility.panelbg );

		c.add( tab, BorderLayout.CENTER );

		// Made visible before setup so the frame sits behind the setup and progress dialogs.
		setVisible( true );
		setCursor( Cursor.WAIT_CURSOR );

		JPanel jp = new JPanel();
		c.add( jp, BorderLayout.SOUTH );
		jp.setPreferredSize( new Dimension( 800, 40 ) );

		JButton setupB = new stButton( "SETUP",
		      "Click to access setup." );
		
		JButton helpB = new stButton( "HELP",
		      "Click to access help system." );

		JButton quitB = new stButton( "QUIT",
		      "Click to exit program." );

		JButton termsB = new stButton( "TERMS",
	      "Click to access terms." );
		
		jp.add( setupB );
		jp.add( helpB );
		jp.add( termsB );
		jp.add( quitB );

		jp.setBackground( scUtility.yellowColor );

		helpB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				new miscHelpBox(OCRPage8of13.this,"OCR 13","[ocr12help]","",true).setVisible(true);
			}
		} );

		termsB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				doTerms();
			}
		} );
		
		quitB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				dispose();
			}
		} );

		setupB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				setCursor( Cursor.WAIT_CURSOR );
				OCRSetup s = showSetup();
				if( s.getResponse() == 0 )
				{

					tab.remove( f );
					showOCRPage8of13Stats();
					setCursor( Cursor.DEFAULT_CURSOR );
				}
			}
		} );

		// First setup. Response 1 ends init with no Logic and no panel, so logic stays null until
		// a later setup succeeds.
		OCRSetup o = showSetup();
		if( o.getResponse() == 1 )
		{
			setCursor( Cursor.DEFAULT_CURSOR );
			return;
		}

		continu = true;
		try
      {

			// The constructor does all the work: it loads sponsors and then processes every
			// sponsor school. The school argument is only stored; the loop uses each sponsor
			// school in turn.
			logic = new Logic( Master.getConnection(), district, "700",  year,
			      asOfDate, db, this );

			logic.setParent( this );
			// Must follow the Logic construction, because the panel's constructor reads the
			// Logic's maps and sponsor details.
			f = new OCRPage8of13StatisticsPanel();

			tab.add( "Table 13B", f );
			setCursor( Cursor.DEFAULT_CURSOR );
      }
		catch( Exception e )
      {
			e.printStackTrace();
      }
		scUtility.resetUI();
		validate();
	}

	/**
	 * Shows the lines of the "terms" file from the working directory in a read-only, non-modal
	 * dialog and returns that dialog. It returns null after an error box when the file is missing
	 * or a read fails.
	 */
	public JDialog doTerms()
	{
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		JDialog jd = new JDialog(this, "Terms of Use", false );
		Container jp = jd.getContentPane();
		jp.setLayout( new BorderLayout(5, 5) );
		
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		try
		{
			// The path is relative, so it resolves against the process's working directory.
			fr = new FileReader("terms");
		}
		catch (FileNotFoundException e)
		{
			JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.OK_OPTION );
			JDialog msg = opt.createDialog( this,"Error" );
			msg.show();
			return null;
		}
		// A BadLocationException ends the loop silently, keeping whatever lines were inserted
		// before it.
		br = new BufferedReader(fr);
		
		StyleConstants.setFontSize(style, 12);
		StyleConstants.setForeground(style, Color.black);
		
	  try
		{
			String line;
			while ((line = br.readLine()) != null)  
				doc.insertString(doc.getLength(), line + "\n", style);
		}
		catch (BadLocationException be){}
		catch (IOException e)
		{
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.OK_OPTION );
			JDialog msg = opt.createDialog( this,"Error" );
			msg.show();
			return null;
		}
		
		// Wrapping jtp in the scroll pane moves it out of the plain content-pane slot it was added
		// to above, because a Swing component has only one parent.
		JScrollPane jsp = new JScrollPane(jtp, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jp.add(jsp, BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		JButton butt1 = new JButton("Close");
		bp.add(butt1);
		butt1.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				jd.dispose();
			}
		} );
		jp.add(bp, BorderLayout.SOUTH);
		
		jd.setLocation(70, 70);
		jd.setSize(640, 480);
		jd.show();

		return jd;
	}

	/**
	 * Rebuilds the Logic and panel on a background thread using the setup fields just set by
	 * showSetup. If either constructor throws, the wait dialog is not closed and f still refers to
	 * the previous panel, which is then added back.
	 */
	private void showOCRPage8of13Stats()
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				try
               {
					// The dialog is non-modal, so the processing below runs while it is on screen.
					JDialog w = showWaitDialog();

					logic = new Logic( Master.getConnection(), district, "700",
                       year, asOfDate, db, OCRPage8of13.this );

					f = new OCRPage8of13StatisticsPanel();

					w.dispose();

               }
				catch( Exception e )
               {
					e.printStackTrace();
               }
        
				// The new tab's title differs from the one used in init.
				tab.add( "Table 7", f );

				System.gc();
			}
		};

		new Thread( r ).start();
	}

	/**
	 * Returns at once with the dialog showing, so the caller can do work meanwhile; the caller
	 * must dispose it.
	 */
	private JDialog showWaitDialog()
	{
		JDialog d = new JDialog( this, "Information", false );
		d.getContentPane().setLayout( new FlowLayout() );
		d.getContentPane().add( new JLabel( "Please Wait..." ) );
		d.setSize( 200, 80 );
		d.setLocation( 300, 260 );
		d.setVisible( true );
		return d;
	}

	/**
	 * Opens the setup dialog and copies its district, year, as-of date and database into this
	 * frame's fields, returning the dialog so the caller can read the response. The values are
	 * read right after setVisible returns.
	 */
	public OCRSetup showSetup()
	{
		JDialog w = showWaitDialog();
		OCRSetup s = new OCRSetup( this, "txt/ocr.txt", hasKP, master);

		w.dispose();

		s.setSchoolVisible( false );

		// School selection is hidden because processing walks every sponsor school.
		s.setVisible( true );
		SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy" );

		district = s.getDistrict();
		year = s.getYear();
		try
      {
			// A date string not in MM/dd/yyyy form falls back to the current date, after printing
			// the stack trace.
			asOfDate = sdf.parse( s.getAsOfDate() );
      }
		catch( ParseException e )
      {
			e.printStackTrace();
			asOfDate = new Date();
      }
		db = s.getDatabase();
		return s;
	}

	/**
	 * Runs for the QUIT button and for window closing. It also closes the help box and empties the
	 * Logic maps so the student records can be collected.
	 */
	public void dispose()
	{
		super.dispose();
		
		if( helpFrame != null )
			helpFrame.dispose();
		
		try{
			logic.disposeNonStatic();
		}
		catch( Exception e ){
			e.printStackTrace();
		}
	}

	/**
	 * Holds the prepared statements, the sponsor map and the four result maps, and does all
	 * processing inside its constructor. Each map key has seven dot-separated parts: school,
	 * ethnic, gender, GT, LEP, IDEA and 504. Every part except school is either a value or "all".
	 * A student's Record is added under all 32 combinations of its own values and "all".
	 */
	class Logic
	{

		public static final int INITIAL_CAPACITY = 2000;

		public static final int INITIAL_RECORD_CAPACITY = 100;

		public static final String INSTANTIATE_EXCEPTION_MESSAGE = "Could not initialize program logic. Please restart JPams.";

		public static final int STATE_INDIAN = 1;

		public static final int STATE_ASIAN = 2;

		public static final int STATE_HISPANIC = 3;

		public static final int STATE_BLACK = 4;

		public static final int STATE_WHITE = 5;

		/**
		 * Cleared when the progress dialog is closed. Both the school loop and the student loop
		 * then stop, leaving the maps with partial results.
		 */
		private boolean continu = true;

		/**
		 * Maps the trimmed school code to a SponsorRecord. Because it is a TreeMap, schools are
		 * processed in code order.
		 */
		private TreeMap sponMap;

		/**
		 * Binds district, school, year, then the as-of date twice. A student counts if they left
		 * after that date (or have no leave date) and entered on or before it (or have no entry
		 * date). The grade test compares text, so "09" up to "12" pass and "08" does not.
		 */
		public static final String LOAD_SQL_NO_SCHOOL_ALL = "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, " +
			"stethnic, stgender, stgrade, stfcode, stenglishprof, stbirthdate, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, " +
			"stspec7, stspec8, stspec9 FROM stu0001 " +
			"WHERE stdistrict = ? and stschool = ? " + "and styear = ? and " +
		   "( stgrade >= '09' ) and " +
		   " ( stldate > ? or stldate is null ) and " +
         " ( stedate <= ? or stedate is null ) " +
			"ORDER BY stschool, stlname, stfname";
		
		/**
		 * Same filter as the student query, but returns only the count, read by hasKids under the
		 * column name "count".
		 */
		public static final String COUNT_SQL = "SELECT count(*) FROM stu0001 WHERE stdistrict = ? and stschool = ? " +
		"and styear = ? and " +
	   "( stgrade >= '09' ) and " +
	   " ( stldate > ? or stldate is null ) and " +
      " ( stedate <= ? or stedate is null )";
		
		
		/**
		 * Selecting every column lets the test Record hold each subject score that passed and
		 * tookTest read.
		 */
		public static final String TEST_SQL = "SELECT * FROM test WHERE tsdistrict = ? and " +
	   "tsschool = ? and tsyear = ? and tssidno = ?";
		
		/**
		 * Eight placeholders: district, school, student id and database, then the as-of date four
		 * times. The four date tests cover service start, service end, program exit and release
		 * transmit. The primary exceptionality codes '24' and '99' are excluded. A blank, '0' or
		 * null code passes only when the IEP type code is '1'.
		 */
		public static final String SPED_INFO_SQL = "select " +
		      "seprimexceptcode, sesecexceptcode1, secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, seassesscode, " +
		      "seiepfreqd, seiepfreqm, sespecteachiepnum, seservstartdate, seservtermdate FROM specialed WHERE sedistrict = ? and " +
		      "seschool = ? and sesidno = ? AND sedatabase = ? and " +
		      " ( seservstartdate <= ? or seservstartdate is null ) and " +
		      " ( seservtermdate > ? or seservtermdate is null ) and " +
		      "( (seprogexitdate is null) OR (seprogexitdate is not null AND (seprogexitdate >= ?))) " +
		      "AND (seprimexceptcode != '24' " +
		      "AND seprimexceptcode != '99' " + 
		      "and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) " +
		  		"AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = '' and seieptypecode = '1')) " +
		  		"and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')) ) " +
		  		"AND (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) ";
		
		/**
		 * DISTINCT ON keeps one row per school. The year binds to placeholder 1 and the district
		 * to placeholder 2.
		 */
		public static final String SPONSOR_SQL = "select distinct on (spschool) * from  "
		      + "sponsor where spyear = ?  " + "and spdistrict = ?";

		private PreparedStatement sponsorPS;

		private PreparedStatement hasCoursePS;

		private PreparedStatement spedInfoPS;

		private PreparedStatement getAllPS;

		private PreparedStatement has;

		private PreparedStatement testInfoPS;

		private String district;

		private String school;

		private String year;

		/**
		 * These fields act as scratch space while sponsor rows are read. After loading,
		 * districtName and parish are shared by every school. Both come only from the district, so
		 * every row of the table shows the same two values.
		 */
		private String districtName;

		private String schoolName;

		private String address;

		private String city;

		private String parish;

		private String state;

		private String zip;

		private JFrame parent;

		private Date asOfDate;

		private java.sql.Date SQLasOfDate;

		private String spedDatabase;

		private Connection connection;

		private List filters;

        /**
         * Each maps a key to a list of student Records. processTesting puts each student into
         * exactly one of the four maps, and into all 32 of its keys there.
         */
        private Map OCRPage8of13StatisticsMap;
		private Map OCRPage8of13StatisticsFailedMap;
		private Map OCRPage8of13StatisticsNotTestedMap;
        private Map OCRPage8of13StatisticsAlternateMap;
		/**
		 * Gets each school code whose student query returned at least one row.
		 */
		private List hasKids = new ArrayList();

		/**
		 * asOfDate must be non-null, because it is converted right away. An SQLException from
		 * loading or processing becomes an InstantiationException; other runtime exceptions pass
		 * through.
		 */
		public Logic( Connection connection, String district, String school,
		      String year, Date asOfDate, String spedDatabase,
		      JFrame parent ) throws InstantiationException
		{
			this.spedDatabase = spedDatabase;
			this.district = district;
			this.year = year;
			this.asOfDate = asOfDate;
			this.parent = parent;
			// One SQL date is bound into every date placeholder, so all queries use the same as-of
			// day.
			this.SQLasOfDate = new java.sql.Date( asOfDate.getTime() );

			this.school = school;
			this.connection = connection;
			try
	      {
				initSponsorInformation();
				init();
	      }
			catch( SQLException e )
	      {
				log( "Could not initialize system." );
				e.printStackTrace();
				throw new InstantiationException(
				      INSTANTIATE_EXCEPTION_MESSAGE );
	      }

		}

		/**
		 * Runs the count query with the same enrollment filter as getStudentBody, so a false
		 * result means the student query would return nothing. The panel calls it again per
		 * school, which repeats the query.
		 */
		public boolean hasKids( String school ) throws SQLException
		{
			has.setString( 1, district );
			has.setString( 2, school );
			has.setString( 3, year );
			has.setDate( 4, SQLasOfDate );
			has.setDate( 5, SQLasOfDate );

			// The result set is rewound with beforeFirst, so the statement must give a scrollable
			// result set.
			ResultSet rs = has.executeQuery();

			Record rec = null;
			;
			rs.beforeFirst();
			List l = new ArrayList();
			int count = 0;
			if( rs.next() )
			{
				count = rs.getInt( "count" );

			}
			rs.close();
			return ( count > 0 );
		}

	   /**
	    * Empties all four result maps and the sponsor map; it throws if processing never created
	    * the maps.
	    */
	   public void disposeNonStatic(){
	   	OCRPage8of13StatisticsMap.clear();
			OCRPage8of13StatisticsNotTestedMap.clear();
			OCRPage8of13StatisticsFailedMap.clear();
			OCRPage8of13StatisticsAlternateMap.clear();
			sponMap.clear();
		}
		
		
		public void setParent( JFrame parent )
		{
			this.parent = parent;
		}

		public boolean hasCourse( String code, String school, String sidno )
		      throws SQLException
		{
			hasCoursePS.setString( 1, district );
			hasCoursePS.setString( 2, school );
			hasCoursePS.setString( 3, year );
			hasCoursePS.setString( 4, code );
			hasCoursePS.setString( 5, sidno );

			ResultSet rs = hasCoursePS.executeQuery();

			rs.first();
			int count = rs.getInt( "count" );

			return ( count > 0 );
		}

		/**
		 * Prepares each statement only if it is still null, so repeat calls reuse them. It then
		 * processes every school at once.
		 */
		public void init() throws SQLException
		{
			ResultSet rs = null;

			PCLDataLink tdlink = new PCLDataLink( connection );

			if( getAllPS == null )
			{

				getAllPS = tdlink.prepareStatement( LOAD_SQL_NO_SCHOOL_ALL,
				      false );

			}

			if( testInfoPS == null )
			{

				testInfoPS = tdlink.prepareStatement( TEST_SQL, false );
			}

			if( spedInfoPS == null )
			{
				spedInfoPS = tdlink.prepareStatement( SPED_INFO_SQL, false );
			}

			if( has == null )
			{
				has = tdlink.prepareStatement( COUNT_SQL, false );
			}

			java.sql.Date d = new java.sql.Date( asOfDate.getTime() );

			processTesting();

		}

		/**
		 * Walks all matching special-education rows but keeps only the last, so with several
		 * matches the row order the database returns decides which one is used. It returns null
		 * when no row matches, which callers treat as "no special education".
		 */
		public Record getSpedInfo( String district, String school, String sidno )
		      throws SQLException
		{
			spedInfoPS.setString( 1, district );
			spedInfoPS.setString( 2, school );
			spedInfoPS.setString( 3, sidno );
			spedInfoPS.setString( 4, spedDatabase );
			spedInfoPS.setDate( 5, SQLasOfDate );
		    spedInfoPS.setDate( 6, SQLasOfDate );
		    spedInfoPS.setDate( 7, SQLasOfDate );
		    spedInfoPS.setDate( 8, SQLasOfDate );

			ResultSet rs = spedInfoPS.executeQuery();

			Record rec = null;
			;
			rs.beforeFirst();
			while( rs.next() )
			{
				rec = this.new Record( rs );

			}
			rs.close();
			return rec;
		}

		/**
		 * Like getSpedInfo, returns the last matching test row or null. The year comes from this
		 * Logic's field, not from a parameter.
		 */
		public Record getTestInfo( String district, String school, String sidno )
		      throws SQLException
		{

			testInfoPS.setString( 1, district );
			testInfoPS.setString( 2, school );
			testInfoPS.setString( 3, year );
			testInfoPS.setString( 4, sidno );

			ResultSet rs = testInfoPS.executeQuery();

			Record rec = null;
			;
			rs.beforeFirst();
			while( rs.next() )
			{
				rec = this.new Record( rs );

			}
			rs.close();
			return rec;
		}

		/**
		 * Returns one Record per enrolled student in last-name, first-name order, and records the
		 * school in hasKids when the list is not empty.
		 */
		public List getStudentBody( String district, String school, String year )
		      throws SQLException
		{
			getAllPS.setString( 1, district );
			getAllPS.setString( 2, school );
			getAllPS.setString( 3, year );
			getAllPS.setDate( 4, SQLasOfDate );
			getAllPS.setDate( 5, SQLasOfDate );
			ResultSet rs = getAllPS.executeQuery();

			Record rec = null;
			;
			rs.beforeFirst();
			List l = new ArrayList();
			while( rs.next() )
			{
				rec = this.new Record( rs );
				l.add( rec );

			}
			if( l.size() > 0 )
			{
				hasKids.add( school );
			}
			rs.close();
			return l;
		}

		/**
		 * Prints message to System.out. Used instead of System.out.println.
		 */
		public void log( String s )
		{
			System.out.println( s );
		}

		/**
		 * Prints message to System.out. Used instead of
		 * System.out.println.
		 * <p>
		 * Also prints relevant information about given exception.
		 */
		public void log( String s, Exception e )
		{
			System.out.println( s );
			e.printStackTrace();
		}

		/**
		 * Rebuilds the four maps and walks every sponsor school. For each enrolled student it
		 * reads the special-education and test rows, works out ethnic, gender, LEP, IDEA and 504
		 * values, picks one map, and adds the student under the 32 keys from buildKeys. Progress
		 * runs from 0 up to the number of schools.
		 */
		private void processTesting() throws SQLException
		{
			continu = true;
			// New maps on every call, so results never carry over between runs.
			OCRPage8of13StatisticsMap = new TreeMap();
			OCRPage8of13StatisticsNotTestedMap = new TreeMap();
			OCRPage8of13StatisticsFailedMap = new TreeMap();
			OCRPage8of13StatisticsAlternateMap = new TreeMap();

			TreeMap m = sponMap;
			Iterator i = m.keySet().iterator();
			int schoolSize = m.size();
			// With no parent frame, a bare dialog is used as owner.
			scUtility.ProgressDialog dlg = null;
			if( parent == null )
			{
				dlg = new scUtility.ProgressDialog( new JDialog(), schoolSize,
				      "Processing Records" );
			}
			else
			{
				dlg = new scUtility.ProgressDialog( parent, schoolSize,
				      "Processing Records" );
			}

			int counter = 0;
			dlg.show();
			// Closing the progress dialog is the only way to stop processing early.
			dlg.addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent e )
				{
					continu = false;
				}
			} );
			
			boolean isGiftedTalented = false;
			boolean isIDEA = false;
			boolean is504 = false;
			boolean alt = false;

			// The per-student flags are declared outside the loops, so they are reset for each
			// student below.
			while( i.hasNext() && continu == true )
			{
				String school = ( String ) i.next();
				dlg.setText( "School: " + school );
				// A school with no enrolled students still advances the progress bar, so the bar
				// ends at the school count.
				if( !hasKids( school ) )
				{
					dlg.setValue( counter++ );
					continue;
				}
				// The district and year here are this Logic's own fields, not the outer frame's.
				List l = getStudentBody( district, school, year );
				int size = l.size();

				for( int j = 0; j < size && continu == true; j++ )
				{
					Record rec0 = ( Record ) l.get( j );
					//get student personal info
					String sidno = rec0.get( "stsidno" );

					//get sped info
					Record rec = getSpedInfo( district, school, sidno );

					//get test info
					Record recTest = getTestInfo( district, school, sidno );
				
					//get ethnic code
					String ethnic = rec0.get( "stethnic" );
					// A null code becomes blank, and parseInt turns blank or non-numeric text into
					// 0.
					ethnic = ( ethnic == null ? "" : ethnic.trim() );

					// The stored code becomes 5 minus itself: stored "1" is keyed as 4, "4" as 1,
					// and blank or "0" as 5. A stored "5" becomes 0, which is not in ALL_ETHNIC,
					// so that student appears only in "all" totals.
					ethnic = "" + convertPAMSEthnicToSTATE( parseInt( ethnic ) );

					//gender = M or F
					String gender = rec0.get( "stgender" );

					//is in lep
		            boolean needsLep = true;
		            
					String englishProf = rec0.get("stenglishprof");
					// Only the English-proficiency codes "01" and "02" count as LEP.
					boolean isInLep = ( englishProf != null && (englishProf.equals("01") || englishProf.equals("02")) );
					
					// Reset so one student's flags never leak into the next.
					isGiftedTalented = false;
					isIDEA = false;
					is504 = false;
					alt = false;

					// Comes from the student row, so it is set even for students without a
					// special-education row.
					is504 = is504( rec0 );
			
					// Alternate, GT and IDEA can be true only when a special-education row
					// matched.
					if( rec != null )
					{
						alt = isAlt(rec);
						
						String exceptCode = rec.get( "seprimexceptcode" );
						// The codes 27, 32, 33 and 34 set the GT flag, but buildKeys writes "all"
						// for that key part, so the flag never changes a key.
						isGiftedTalented = ( exceptCode != null && (exceptCode.equals( "27" ) || exceptCode.equals( "32" ) || exceptCode.equals( "33" ) || exceptCode.equals( "34" ) ) ) ;
						// The code comes from a Record, which stores nulls as "", so equals is
						// called on a non-null value. IDEA is true for any matched row whose code
						// is not one of the GT codes, 24 or 99.
						isIDEA = ( !isGiftedTalented && !exceptCode.equals("24")
                                && !exceptCode.equals("99") );
					}
					
					if( isInLep ) 
						System.out.println("IS IN LEP!! ");
					
					// Returns 32 keys, all beginning with this school code.
					String[] keys = buildKeys( school, ethnic, gender,
					      isGiftedTalented, isInLep, isIDEA, is504 );

					List ll = null;
					Map map = null;
					
					
					// passed is evaluated only for students who tested, so a missing test row
					// never reaches it.
					boolean tookTest = tookTest(recTest);
					boolean passed = ( tookTest ? passed(recTest) : false );
					
					
					// Alternate assessment is checked first, so such a student goes to the
					// alternate map whatever their scores. Otherwise the order is passed, then
					// tested, then not tested.
					if( alt )
					{
						map = OCRPage8of13StatisticsAlternateMap;
					}
					else if( passed && tookTest )                        //has passed all tests
					{
						map = OCRPage8of13StatisticsMap;

					}
					else if( tookTest )
					{
						map = OCRPage8of13StatisticsFailedMap; 
					}
					else 
					{
						map = OCRPage8of13StatisticsNotTestedMap;
					}
					// The same Record object is shared by all 32 lists; a missing list is created
					// on first use.
					for( int k = 0; k < keys.length; k++ )
					{
						ll = ( List ) map.get( keys[ k ] );
						if( ll == null )
						{
							ll = new ArrayList();
							map.put( keys[ k ], ll );
						}
						ll.add( rec0 );
					}

				}

				dlg.setValue( counter++ );
				System.gc();
			}

			dlg.dispose();
		}
		
		/**
		 * True when any of stspec0 to stspec9 holds "AD1" or "AD2"; rec must be a student Record.
		 */
		private boolean is504( Record rec )
		{
			for( int i = 0; i < 10; i++ )
			{
				String field = "stspec" + i;
				if( rec.get( field ) != null && (rec.get( field ).equals( "AD1" ) || rec.get( field ).equals( "AD2" )) )
					return true;
			}
			return false;
		}
		
		/**
		 * True when all five subject scores pass. A null record prints a message and returns
		 * false.
		 */
		private boolean passed( Record rec )
		{
			if( rec == null )
			{
				System.out.println("This shouldn't happen! OCR12b");
				return false;
			}
			// A trimmed score passes when it is found inside this string. For example "A" is at
			// index 2 and passes, "MA" is at index 1 and passes, and "U" gives -1 and fails. A
			// blank score is found at index 0, but tookTest already rejects blanks before this
			// runs.
			String passing = "BMAY";
			String advanced = "MA";
			
			String la = rec.get( "tsgeemla");
			String ma = rec.get( "tsgeema");
			String ss = rec.get( "tsgeess");
			String sc = rec.get( "tsgeesc");
			String wc = rec.get( "tsgeewc");
			
			la = ( la == null ? "" : la.trim() );
			ma = ( ma == null ? "" : ma.trim() );
			ss = ( ss == null ? "" : ss.trim() );
			sc = ( sc == null ? "" : sc.trim() );
			wc = ( wc == null ? "" : wc.trim() );

			
			String[] all = { la, ma, ss, sc,  wc };
			
			// All five subjects must pass; one failing subject makes the result false.
			if( passing.indexOf( la ) != -1 && 
				 passing.indexOf( ma ) != -1 && 
				 passing.indexOf( ss ) != -1 && 
				 passing.indexOf( sc ) != -1 && 
				 passing.indexOf( wc ) != -1 )
				return true;
			return false;
		}
		
		/**
		 * A student counts as tested only when a test row exists and all five subject scores are
		 * present and none is "N".
		 */
		private boolean tookTest( Record rec )
		{
			if( rec == null ){
				return false;
			}
			String passing = "BMAY";
			String advanced = "MA";
			
			String la = rec.get( "tsgeemla");
			String ma = rec.get( "tsgeema");
			String ss = rec.get( "tsgeess");
			String sc = rec.get( "tsgeesc");
			String wc = rec.get( "tsgeewc");
				
			la = ( la == null ? "" : la.trim() );
			ma = ( ma == null ? "" : ma.trim() );
			ss = ( ss == null ? "" : ss.trim() );
			sc = ( sc == null ? "" : sc.trim() );
			wc = ( wc == null ? "" : wc.trim() );

			
			String[] all = { la, ma, ss, sc,  wc };
			
			// A score of exactly "N" or a blank score in any subject makes this false. A null
			// record means not taken.
			if( (la.equals("N") || la.length() == 0 || ma.equals("N")|| ma.length() == 0 ||
				 ss.equals("N")|| ss.length() == 0 || sc.equals("N")|| sc.length() == 0 ||
				 wc.equals("N") || wc.length() == 0)) 
				return false;
			return true;
		}
		
		/**
		 * rec must be the special-education Record; only assessment code "02" counts.
		 */
		private boolean isAlt( Record rec )
		{
			String code = rec.get( "seassesscode" );
			return ( code != null && code.equals("02") );
		}
		
		/**
		 * Builds 32 keys from the five bits of 0 to 31, left-padded to five characters. Bit 0
		 * picks ethnic or "all", bit 1 gender or "all", bit 2 LEP, bit 3 IDEA and bit 4 504; GT is
		 * always "all". For school "X", ethnic "4", gender "F", LEP true, IDEA false and 504
		 * false, i=13 is "01101", which gives "X.all.F.all.true.all.false".
		 */
		private String[] buildKeys( String school, String ethnic,
		      String gender, boolean isGT, boolean isLep, boolean isIDEA, boolean is504 )
		{
			String[] keys = new String[ 32 ];
		      
			for( int i = 0; i < 32; i++ )
			{
				// Gives 1 to 5 binary digits; the padding below makes charAt(0) to charAt(4) valid
				// for every i.
				String s = Integer.toBinaryString( i );
				
				StringBuffer sb = new StringBuffer( school + "." );

				int len = s.length();
				int n = 5 - len;
				for( int j = 0; j < n; j++ )
				{
					s = "0" + s;
				}
				// The first character is the highest bit, so i from 16 to 31 carry the real ethnic
				// value.
				if( s.charAt( 0 ) == '1' )
				{
					sb.append( ethnic );
					sb.append( "." );
				}
				else
				{
					sb.append( "all" );
					sb.append( "." );
				}
				if( s.charAt( 1 ) == '1' )
				{
					sb.append( gender );
					sb.append( "." );
				}
				else
				{
					sb.append( "all" );
					sb.append( "." );
				}
				
				// The GT part is fixed, so every key has "all" in that position.
				sb.append( "all" );
				sb.append( "." );
				if( s.charAt( 2 ) == '1' )
				{
					sb.append( isLep );
					sb.append( "." );
				}
				else
				{
					sb.append( "all" );
					sb.append( "." );
				}
				if( s.charAt( 3 ) == '1' )
				{
					sb.append( isIDEA );
					sb.append( "." );
				}
				else
				{
					sb.append( "all" );
					sb.append( "." );
				}
				if( s.charAt( 4 ) == '1' )
				{
					sb.append( is504 );
				}
				else
				{
					sb.append( "all" );
				}
				
				keys[ i ] = sb.toString();
			}

			return keys;

		}

		/**
		 * An absent key gives a new empty list, so callers can take size 0 without a null check.
		 * The same holds for the three getters below.
		 */
		public List getOCRPage8of13StatsList( String key )
		{
			List l = ( List ) OCRPage8of13StatisticsMap.get( key );
			return ( l != null ? l : new ArrayList() );

		}
		
		public List getOCRPage8of13StatsListFailed( String key )
		{
			List l = ( List ) OCRPage8of13StatisticsFailedMap.get( key );
			return ( l != null ? l : new ArrayList() );

		}
		
		public List getOCRPage8of13StatsListNotTested( String key )
		{
			List l = ( List ) OCRPage8of13StatisticsNotTestedMap.get( key );
			return ( l != null ? l : new ArrayList() );

		}
		
		public List getOCRPage8of13StatsListAlternate( String key )
		{
			List l = ( List ) OCRPage8of13StatisticsAlternateMap.get( key );
			return ( l != null ? l : new ArrayList() );

		}

		/**
		 * One school's display details, as loaded from a sponsor row.
		 */
		public class SponsorRecord
		{
			private String schoolName;

			private String districtName;

			private String address;

			private String state;

			private String zip;

			private String city;

			public SponsorRecord( String districtName, String schoolName,
			      String address, String city, String state, String zip )
			{

				this.districtName = districtName;
				this.schoolName = schoolName;
				this.address = address;
				this.state = state;
				this.city = city;
				this.zip = zip;
			}

			public String getSchoolName(){
				return schoolName;
			}
			
			public void setSchoolName( String schoolName ){
				this.schoolName = schoolName;
			}
			
			public String getDistrictName(){
				return districtName;
			}
			
			public void setDistrictName( String districtName ){
				this.districtName = districtName;
			}
			
			public String getAddress(){
				return address;
			}
			
			public void setAddress( String address ){
				this.address = address;
			}
			
			public String getState(){
				return state;
			}
			
			public void setState( String state ){
				this.state = state;
			}
			
			public String getZip(){
				return zip;
			}
			
			public void setZip( String zip ){
				this.zip = zip;
			}
			
			public String getCity(){
				return city;
			}
			
			public void setCity( String city ){
				this.city = city;
			}
			
			
		}

		/**
		 * Loads one SponsorRecord per sponsor school for this district and year into a fresh
		 * sponMap, replacing null columns with "Please enter ..." text.
		 */
		private void initSponsorInformation() throws SQLException
		{

			PCLDataLink tdlink = new PCLDataLink( connection );

			//get sponsor information
			sponsorPS = tdlink.prepareStatement( SPONSOR_SQL, false );
			// Binding order does not matter to JDBC, since the index picks the placeholder.
			sponsorPS.setString( 2, district );
			sponsorPS.setString( 1, year );
			ResultSet rs = sponsorPS.executeQuery();

			sponMap = new TreeMap();
			while( rs.next() )
			{
				String school = rs.getString( "spschool" );
				// A null school code is stored under "", so the processing loop also visits it.
				school = ( school == null ? "" : school.trim() );

				schoolName = rs.getString( "spname" );
				schoolName = ( schoolName == null ? "Please enter school name in sponsor."
				      : schoolName.trim() );

				setDistrictName();

				address = rs.getString( "sppaddress1" );
				address = ( address == null ? "Please enter address in sponsor."
				      : address.trim() );

				city = rs.getString( "sppcity" );
				city = ( city == null ? "Please enter city in sponsor." : city
				      .trim() );

				// The county value is the first space-separated word of the district name, or ""
				// when the district was not found.
				parish = districtName == null ? "" : getToken( districtName, " ", 0 );

				state = rs.getString( "spstate" );
				state = ( state == null ? "Please enter state in sponsor."
				      : state.trim() );

				zip = rs.getString( "sppzip" );
				zip = ( zip == null ? "Please enter zip in sponsor." : zip
				      .trim() );

				SponsorRecord rec = this.new SponsorRecord( districtName,
				      schoolName, address, city, state, zip );
				sponMap.put( school, rec );

			}
			rs.close();

		}

		/**
		 * An unknown code gives "No School for " plus the code; the address, city, state and zip
		 * getters below do the same.
		 */
		public String getSchoolName( String school )
		{
			SponsorRecord rec = ( SponsorRecord ) sponMap.get( school );
			return ( rec == null ? "No School for " + school : rec
			      .getSchoolName() );
		}

		public String getDistrictName()
		{
			return districtName;
		}

		/**
		 * Reads the district list section of Manual.txt, where each line holds a number and then
		 * the name words. It sets districtName to the name whose number equals the district. For
		 * the line "12 Sample Parish", the number is "12" and the name is "Sample Parish " with a
		 * trailing space. When no line matches, districtName keeps its earlier value, which starts
		 * as null.
		 */
		private void setDistrictName()
		{
			String text = readFile( "[districts_and_number]" );

			String number;

			String line = " ";

			int i = 0;

			String name;

			// getToken returns the last line again for an index equal to the line count, and ""
			// one index later, which ends the loop. The tokenizer merges runs of newlines, so
			// blank lines in the section are skipped.
			while( !line.equals( "" ) )
			{

				line = getToken( text, "\n", i );
				i++;

				number = getToken( line, " ", 0 );

				int count = countTokens( line, " " );
				name = "";

				// Starts at 1 to skip the number; each word is followed by a space.
				for( int j = 1; j < count; j++ )
				{
					name += getToken( line, " ", j ) + " ";
				}

				if( number.equals( district ) )
				{
					districtName = name;
					break;
				}
			}

		}

		/**
		 * Returns the lines after the line equal to section, up to the next line starting with
		 * '['. Blank lines are kept as newlines. It returns "" when Manual.txt cannot be opened or
		 * the section is not found.
		 */
		public String readFile( String section )
		{
			FileReader fr = null;
			BufferedReader br = null;

			StringBuffer accum = new StringBuffer();

			try
			{
				fr = new FileReader( "Manual.txt" );
				br = new BufferedReader( fr );
			}
			catch( IOException e )
			{
				System.out.println( "Cannot open file" );
				return accum.toString();
			}

			try
			{
				String line = "";
				while( ( line = br.readLine() ) != null )
				{
					try
					{
						// charAt(0) throws on an empty line, which the catch below turns into
						// skipping that line.
						if( line.charAt( 0 ) == '['
						      && line.equals( section ) )
						{
							break;
						}
					}
					catch( Exception e ) //Exception when it reads blank line.
					{
						continue;
					}
				}

				Vector temp = null;

				try
				{
					// An empty line is checked before charAt, so this loop never hits the
					// blank-line exception.
					while( ( line = br.readLine() ) != null )
					{
						if( line.length() > 0 )
						{
							if( line.charAt( 0 ) == '[' )
							{
								break;
							}

							accum.append( line );
							accum.append( '\n' );
						}
						else
						{
							//take care of blank lines...
							//this is the blank line
							accum.append( '\n' );
						}
					}

				}
				catch( EOFException e )
				{/* end of file reached */
				}

				br.close();
				fr.close();

			}
			catch( IOException e )
			{
				System.out.println( "Cannot read file ." + e );
			}

			return accum.toString();
		}

		public String getAddress( String school )
		{
			SponsorRecord rec = ( SponsorRecord ) sponMap.get( school );
			return ( rec == null ? "No School for " + school : rec
			      .getAddress() );
		}

		public String getCity( String school )
		{
			SponsorRecord rec = ( SponsorRecord ) sponMap.get( school );
			return ( rec == null ? "No School for " + school : rec.getCity() );
		}

		public String getParish()
		{
			return parish;
		}

		public String getState( String school )
		{
			SponsorRecord rec = ( SponsorRecord ) sponMap.get( school );
			return ( rec == null ? "No School for " + school : rec.getState() );
		}

		public String getZip( String school )
		{
			SponsorRecord rec = ( SponsorRecord ) sponMap.get( school );
			return ( rec == null ? "No School for " + school : rec.getZip() );
		}

		/**
		 * A snapshot of the current result-set row as column name to trimmed text, with SQL nulls
		 * stored as "". get returns null only for a column the query did not select.
		 */
		public class Record
		{

			private Map fields;

			private ResultSetMetaData metaData;

			private int columnCount;

			public Record( ResultSet rs ) throws SQLException
			{
				// metaData is an instance field and always null here, so each Record reads the
				// metadata again.
				if( metaData == null )
				{
					metaData = rs.getMetaData();
					columnCount = metaData.getColumnCount();
				}

				fields = new TreeMap();

				for( int i = 1; i <= columnCount; i++ )
				{
					String columnName = metaData.getColumnName( i );
					String value = rs.getString( columnName );

					// Turning nulls into "" lets callers call trim or equals on any selected
					// column.
					value = ( value == null ? "" : value.trim() );

					fields.put( columnName, value );
				}
			}

			/**
			 * Columns share a TreeMap, so if two columns had the same name only the later value
			 * would be kept.
			 */
			public String get( String field )
			{
				return ( String ) fields.get( field );
			}
		}
		
		/**
		 * For codes 0 to 4 this gives 5 down to 1: 0→5, 1→4, 2→3, 3→2, 4→1.
		 */
		public int convertPAMSEthnicToSTATE(int code){
			return 5 - code;
		}
		
		
		/**
		 * Non-numeric or blank text gives 0 after printing the stack trace.
		 */
		public int parseInt( String s )
		{
			try
			{
				return Integer.parseInt( s );
			}
			catch( NumberFormatException e )
			{
				e.printStackTrace();
				return 0;
			}
		}

		/**
		 * Empty tokens are not counted, because consecutive delimiters merge.
		 */
		public int countTokens( String text, String delim )
		{
			StringTokenizer st = new StringTokenizer( text, delim );
			return st.countTokens();
		}

		/**
		 * Returns the token at a zero-based index. For "a b c", index 1 gives "b", index 3 (equal
		 * to the count) gives the last token "c", and index 4 gives "".
		 */
		public String getToken( String text, String delim, int index )
		{
			StringTokenizer st = new StringTokenizer( text, delim );
			String value = "";

			int count = st.countTokens();

			for( int i = 0; st.hasMoreTokens() && i <= index; i++ )
			{
				value = st.nextToken();
			}

			// This check runs after the loop, so index == count returns the last token instead of
			// "".
			if( index > count )
			{
				return "";
			}

			return value;
		}

		public TreeMap getSponMap()
		{
			return sponMap;
		}

		/**
		 * Changes only what the sponsor getters read; the maps were already built from the earlier
		 * sponsor map.
		 */
		public void setSponMap( TreeMap sponMap )
		{
			this.sponMap = sponMap;
		}
		
		
	}
	 
	/**
	 * The table tab: builds the count model from the Logic's maps, shows it sortable with address
	 * columns hidden, opens a student list on cell click, and prints the full model on the Print
	 * menu.
	 */
	class OCRPage8of13StatisticsPanel extends JPanel implements MouseListener
	{

		private TableModel model;

		private TableModel screenModel;

		private JTable table;

		private JMenu printMenu;

		/**
		 * The model must exist before showFrame builds the table on it.
		 */
		public OCRPage8of13StatisticsPanel() throws Exception
		{

			scUtility.initUI();
			buildModel();
			showFrame();
			scUtility.resetUI();

		}

		private void showFrame()
		{
			// Wraps the model so header clicks sort it and no cell can be edited.
			TableSorter sorter = new TableSorter( model )
			{
				public boolean isCellEditable( int row, int column )
				{
					return false;
				}
			};

			// Only the first twelve widths are used, one per visible column.
			int[] widths =
            { 250, 60, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

			table = new JTable( sorter );
			table.setSelectionBackground( scUtility.lightGreen2 );
			table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			table.addMouseListener( this );

			sorter.addMouseListenerToHeaderInTable( table );

			Container c = this;

			c.setLayout( new BorderLayout() );

			JScrollPane j = new JScrollPane( table );
			j.getViewport().setBackground( Color.white );
			c.add( j, BorderLayout.CENTER );

			TableColumnModel tcm = table.getColumnModel();

			int size = tcm.getColumnCount();
			// Hiding these columns removes them only from the view's column model. The model keeps
			// them, so the report still gets address data.
			for( int i = 0; i < size; i++ )
			{
				TableColumn tc = tcm.getColumn( i );
				String name = ( String ) tc.getHeaderValue();

				if( name.equals( "District Name" )
				      || name.equals( "School Name" )
				      || name.equals( "Address" )
				      || name.equals( "City" ) || name.equals( "County" )
				      || name.equals( "State" ) || name.equals( "Zip" ) )
				{
					tcm.removeColumn( tc );
					// Removing a column shifts the rest left. Stepping back keeps the next column
					// from being skipped, and shrinking size keeps getColumn in range.
					i--;
					size--;
				}
			}

		

			// The twelve visible columns are relabelled in order. Only header values change, so
			// JTable.getColumnName still returns "1" to "9" from the model, which the click
			// handler relies on.
			size = SCREEN_HEAD.size();

			for( int i = 0; i < size; i++ )
			{

				TableColumn tc = tcm.getColumn( i );
				tc.setHeaderValue( SCREEN_HEAD.get( i ) );
				
				
				// Columns have no renderer of their own by default, so each gets a new one here
				// and the stripe colours do not affect each other.
				JComponent jc = (JComponent)tc.getCellRenderer();
				jc = ( jc == null ? new DefaultTableCellRenderer() : jc);
				
				jc.setBackground( i % 2 == 0 ? lightGreen2 : Color.white );
				
				tc.setCellRenderer( (DefaultTableCellRenderer)jc );
				
				tc.setPreferredWidth( widths[ i ] );
			}

			// This Print menu lives inside the panel; mouseClicked starts the report when it is
			// clicked.
			JMenuBar m = new JMenuBar();

			printMenu = new JMenu( "Print" );
			m.add( printMenu );
			c.add( m, BorderLayout.NORTH );

			printMenu.addMouseListener( this );

			validate();
		}

	

		/**
		 * Reads every distinct sponsor school code, with no year or district filter. It keeps only
		 * those that have enrolled students for the Logic's district and year, and adds six rows
		 * for each. It stops early when the frame's continu is false.
		 */
		private void buildModel() throws SQLException
		{

			if( dlink == null )
			{

				dlink = new PCLDataLink( Master.getConnection() );
			}

			// Codes are trimmed before use, matching the trimmed keys in the maps.
			String sql = "select distinct spschool from sponsor order by spschool";
			ResultSet rs = dlink.executeQuery( sql, false );
			rs.beforeFirst();
			Vector data = new Vector();
			while( rs.next() && continu )
			{
				String school = rs.getString( "spschool" ).trim();
				// The count query runs again here, even though processing already checked each
				// school.
				if( !logic.hasKids( school ) )
				{
					continue;
				}

				buildModel( school, data );
			}
			rs.close();

			// Each row holds nineteen values in HEAD order.
			model = new DefaultTableModel( data, HEAD );
		}

		/**
		 * Adds six rows: passed M and F, tested-but-not-passed M and F, and not-tested M and F.
		 * Each row has seven address values, a label, the school, the sex, five ethnic counts, the
		 * total, and the IDEA, 504 and LEP counts. Every count is the size of one map list.
		 */
		private void buildModel( String school, Vector data )
		{
			Vector row;

			List l;
			int size = 0;
			int size2 = OCRPage8of13.keys.size();

			row = new Vector();
			addStandard( row, school );
			row.add( ONCE );
			row.add( school );
			// The row is added before its sex and counts, which still show up because the Vector
			// holds the same row object.
			data.add( row );
			row.add( "M" );
			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				// For example "X.3.M.all.all.all.all" counts males whose converted ethnic is 3,
				// with every other part as "all".
				l = logic.getOCRPage8of13StatsList( school + "."
				      + ALL_ETHNIC[ i ] + ".M.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic.getOCRPage8of13StatsList( school + "." + "all" + ".M"
		                + ".all.all.all.all" );
			
			// The total uses "all" for ethnic, so it also counts students whose converted code is
			// outside 1 to 5.
			size = l.size();
			row.add( size + "" );

			//idea
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".M"
         	 + ".all.all.true.all" );
			// The IDEA key sets only the sixth part: GT, LEP and 504 stay "all".
			size = l.size();
			row.add( size + "" );

		
			//504
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".M"
		       + ".all.all.all.true" );
			size = l.size();
			row.add( size + "" );

		
			//lep
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".M"
         	 + ".all.true.all.all" );
			size = l.size();
			row.add( size + "" );

			
			row = new Vector();
			addStandard( row, school );
			row.add( ONCE );
			row.add( school );
			row.add( "F" );
			data.add( row );

			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				l = logic.getOCRPage8of13StatsList( school + "."
				      + ALL_ETHNIC[ i ] + ".F.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic.getOCRPage8of13StatsList( school + "." + "all" + ".F"
		      + ".all.all.all.all" );
			size = l.size();
			row.add( size + "" );

			//idea
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".F"
        	  + ".all.all.true.all" );
			size = l.size();
			row.add( size + "" );

		
			//504
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".F"
		       + ".all.all.all.true" );
			size = l.size();
			row.add( size + "" );

		
			//lep
			l = logic.getOCRPage8of13StatsList(school + "." + "all" + ".F"
        	+ ".all.true.all.all" );
			size = l.size();
			row.add( size + "" );
		

			
			// These two rows count the failed map, which holds students who tested but did not
			// pass all five subjects.
			row = new Vector();
			addStandard( row, school );
			row.add( TWICE );
			row.add( school );

			data.add( row );
			row.add( "M" );
			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				l = logic
				      .getOCRPage8of13StatsListFailed( school + "."
				            + ALL_ETHNIC[ i ] + ".M.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic
			      .getOCRPage8of13StatsListFailed( school + "."
			            + "all" + ".M" + ".all.all.all.all" );
			size = l.size();
			row.add( size + "" );

			//idea
			l = logic
	        .getOCRPage8of13StatsListFailed(
	              school + "." + "all" + ".M" + ".all.all.true.all" );
			size = l.size();
			row.add( size + "" );

		
			//504
			l = logic
		      .getOCRPage8of13StatsListFailed(
		            school + "." + "all" + ".M" + ".all.all.all.true" );
			size = l.size();
			row.add( size + "" );

		
			//lep
			l = logic
        	.getOCRPage8of13StatsListFailed(
	              school + "." + "all" + ".M" + ".all.true.all.all" );
			size = l.size();
			row.add( size + "" );

			
			row = new Vector();
			addStandard( row, school );
			row.add( TWICE );
			row.add( school );
			row.add( "F" );
			data.add( row );

			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				l = logic
				      .getOCRPage8of13StatsListFailed( school + "."
				            + ALL_ETHNIC[ i ] + ".F.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic
			      .getOCRPage8of13StatsListFailed( school + "."
			            + "all" + ".F" + ".all.all.all.all" );
			size = l.size();
			row.add( size + "" );

			//idea
			l =  logic
          	.getOCRPage8of13StatsListFailed(
                  school + "." + "all" + ".F" + ".all.all.true.all" );
			size = l.size();
			row.add( size + "" );

		
			//504
			l =  logic
		        .getOCRPage8of13StatsListFailed(
	                  school + "." + "all" + ".F" + ".all.all.all.true" );
			size = l.size();
			row.add( size + "" );

		
			//lep
			l =  logic
        	    .getOCRPage8of13StatsListFailed(
                     school + "." + "all" + ".F" + ".all.true.all.all" );
			size = l.size();
			row.add( size + "" );
		

			
			// These two rows count the not-tested map, which holds students with no usable test
			// row who were not on alternate assessment.
			row = new Vector();
			addStandard( row, school );
			row.add( THREE );
			row.add( school );
			data.add( row );
			row.add( "M" );
			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				l = logic
				      .getOCRPage8of13StatsListNotTested( school + "."
				            + ALL_ETHNIC[ i ] + ".M.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic
			      .getOCRPage8of13StatsListNotTested( school + "."
			            + "all" + ".M" + ".all.all.all.all" );
			size = l.size();
			row.add( size + "" );

			//idea
			l =  logic
	    .getOCRPage8of13StatsListNotTested(
	              school + "." + "all" + ".M" + ".all.all.true.all" );
			size = l.size();
			row.add( size + "" );

			
			//504
			l =  logic
	      .getOCRPage8of13StatsListNotTested(
	              school + "." + "all" + ".M" + ".all.all.all.true" );
			size = l.size();
			row.add( size + "" );

		
			//lep
			l =  logic
	.getOCRPage8of13StatsListNotTested(
	              school + "." + "all" + ".M" + ".all.true.all.all" );
			size = l.size();
			row.add( size + "" );
		

			
			row = new Vector();
			addStandard( row, school );
			row.add( THREE );
			row.add( school );
			row.add( "F" );
			data.add( row );

			for( int i = 0; i < ALL_ETHNIC.length; i++ )
			{
				l = logic
				      .getOCRPage8of13StatsListNotTested( school + "."
				            + ALL_ETHNIC[ i ] + ".F.all.all.all.all" );
				size = l.size();
				row.add( size + "" );
			}

			//total
			l = logic
			      .getOCRPage8of13StatsListNotTested( school + "."
			            + "all" + ".F" + ".all.all.all.all" );
			size = l.size();
			row.add( size + "" );

			
			//idea
			l =  logic
				    .getOCRPage8of13StatsListNotTested(
			             school + "." + "all" + ".F" + ".all.all.true.all" );
			size = l.size();
			row.add( size + "" );

		
			//504
			l =  logic
			      .getOCRPage8of13StatsListNotTested(
			              school + "." + "all" + ".F" + ".all.all.all.true" );
					size = l.size();
					row.add( size + "" );

		
					//lep
					l =  logic
			.getOCRPage8of13StatsListNotTested(
			              school + "." + "all" + ".F" + ".all.true.all.all" );
							size = l.size();
							row.add( size + "" );
				
			System.gc();
		}

		/**
		 * Counts grade 09+ students enrolled at the as-of date at this school who have a current
		 * special-education row with assessment code '02' in the chosen database. It returns the
		 * count as text, or "0" when there is no row, the count is null, or a query error happens.
		 */
		private String get_altAssessFailed(String school, String gender, int ethnic)
		{
			// Converts 5 to 1 back to stored codes 0 to 4, undoing convertPAMSEthnicToSTATE. Any
			// other value becomes 7, which drops the ethnic filter.
			if (ethnic == 5 ) 
				ethnic = 0;
			else if (ethnic == 4 )
				ethnic = 1;
			else if (ethnic == 3 )
				ethnic = 2;	
			else if (ethnic == 2 )
				ethnic = 3;
			else if (ethnic == 1 )
				ethnic = 4;
			else
				// All student
				ethnic = 7;
			
			// The fixed part has twelve placeholders, bound in the order given in the comment
			// below.
			String sql = "select count(*) as total from stu0001, specialed where " +
				      "stsidno = sesidno and stdistrict = ?" +
				      " and styear = ?" +
				      " and (to_number(stgrade,'00') >='09') and " +
				      "stschool = ? and " +
				      "(stedate <= ?" +
				      " or stedate is null )" +
				      " and (stldate > ?" +
				      " or stldate is null ) and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)" +
				      " and sedistrict = ? and seschool = ?" +
				      " and " +
				      "(seservstartdate <= ?" +
				      " or seservstartdate is null )" +
				      " and (seservtermdate > ?" +
				      " or seservtermdate is null ) and ((seprogexitdate is null) OR (seprogexitdate is not null" +
				      " and (to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND (seprimexceptcode != '24' " +
		      		"AND seprimexceptcode != '99'" +
		      		" and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = ''" +
		      		" and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1'))) " +
				      "and (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) and seassesscode ='02'" +
				      " and sedatabase = ?";
				      
			// Gender "ALL" drops the gender filter and its placeholder, so the bind code must test
			// the same condition.
			if( !gender.equals( "ALL" ) )
			{
				sql += " and stgender = ?";
			}

			if( ethnic != 7)
			{
				sql += " and stethnic = ?";
			}

			ResultSet rs = null;

			try
			{
			
				if( dlink == null )
				{
					dlink = new PCLDataLink( Master.getConnection() );
				}
				// Prepares a new statement on every call.
				PreparedStatement ps = dlink.prepareStatement( sql, false );
				String date = String.valueOf( asOfDate );
				// The bind order follows the placeholders in sql. There are three student fields,
				// then two dates, then the specialed district and school, then four dates, then
				// the database. The optional gender and ethnic come last. The exit date is bound as
				// yyyyMMdd text for to_char, the other dates as the text of asOfDate.
				int p = 1;
				ps.setString( p++, district );
				ps.setString( p++, year );
				ps.setString( p++, school );
				ps.setString( p++, date );
				ps.setString( p++, date );
				ps.setString( p++, district );
				ps.setString( p++, school );
				ps.setString( p++, date );
				ps.setString( p++, date );
				ps.setString( p++, new SimpleDateFormat( "yyyyMMdd" ).format( asOfDate ) );
				ps.setString( p++, date );
				ps.setString( p++, db );
				if( !gender.equals( "ALL" ) )
				{
					ps.setString( p++, gender );
				}
				if( ethnic != 7)
				{
					ps.setString( p++, String.valueOf( ethnic ) );
				}
				rs = ps.executeQuery();
			
				// A count query returns one row, so the "0" for a missing row covers only an empty
				// result.
				if(!rs.first())
					return "0";
				else{
					 // String.valueOf turns a null into the text "null", which the next check maps
					 // to "0".
					 String value = String.valueOf(rs.getString("total")).trim();
			
					 if (value.equals("null"))
						 return "0";
				
					 return value;
				}
				
				
			}
			catch( SQLException sqle )
			{
				System.out
				      .println( "error at pams.sblc.OCRTableTwelve_A " + sqle );
				sqle.printStackTrace();
				return "0";
			}		
					
		}
		
		
/**
 * Same count as get_altAssessFailed but limited to English-proficiency codes '01' and '02'. That
 * filter adds no placeholder, so the bind order is unchanged.
 */
private String get_altAssessFailedLEP(String school, String gender, int ethnic)
{
			if (ethnic == 5 ) 
				ethnic = 0;
			else if (ethnic == 4 )
				ethnic = 1;
			else if (ethnic == 3 )
				ethnic = 2;	
			else if (ethnic == 2 )
				ethnic = 3;
			else if (ethnic == 1 )
				ethnic = 4;
			else
				// All student
				ethnic = 7;
			
			// The placeholder order matches get_altAssessFailed, so the same binding sequence
			// below applies.
			String sql = "select count(*) as total from stu0001, specialed where" +
				      " stsidno = sesidno and stdistrict = ?" +
				      " and styear = ?" +
				      " and (to_number(stgrade,'00') >='09') and " +
				      "stschool = ? and " +
				      "(stedate <= ?" +
				      " or stedate is null )" +
				      " and (stldate > ?" +
				      " or stldate is null ) and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)" +
				      " and sedistrict = ? and seschool = ?" +
				      " and " +
				      "(seservstartdate <= ?" +
				      " or seservstartdate is null )" +
				      " and (seservtermdate > ?" +
				      " or seservtermdate is null ) and ((seprogexitdate is null) OR (seprogexitdate is not null" +
				      " and (to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND (seprimexceptcode != '24' " +
		      		"AND seprimexceptcode != '99'" +
		      		" and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = ''" +
		      		" and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1'))) " +
				      "and (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) " +
				      "and seassesscode ='02'" +
				      " and sedatabase = ?" +
					  " and (stenglishprof ='01' or stenglishprof ='02')";
				      
			if( !gender.equals( "ALL" ) )
			{
				sql += " and stgender = ?";
			}

			if( ethnic != 7)
			{
				sql += " and stethnic = ?";
			}

			ResultSet rs = null;

			try
			{
			
				if( dlink == null )
				{
					dlink = new PCLDataLink( Master.getConnection() );
				}
				PreparedStatement ps = dlink.prepareStatement( sql, false );
				String date = String.valueOf( asOfDate );
				int p = 1;
				ps.setString( p++, district );
				ps.setString( p++, year );
				ps.setString( p++, school );
				ps.setString( p++, date );
				ps.setString( p++, date );
				ps.setString( p++, district );
				ps.setString( p++, school );
				ps.setString( p++, date );
				ps.setString( p++, date );
				ps.setString( p++, new SimpleDateFormat( "yyyyMMdd" ).format( asOfDate ) );
				ps.setString( p++, date );
				ps.setString( p++, db );
				if( !gender.equals( "ALL" ) )
				{
					ps.setString( p++, gender );
				}
				if( ethnic != 7)
				{
					ps.setString( p++, String.valueOf( ethnic ) );
				}
				rs = ps.executeQuery();
				
				if(!rs.first())
					return "0";
				else{
					 String value = String.valueOf(rs.getString("total")).trim();
			
					 if (value.equals("null"))
						 return "0";
				
					 return value;
				}
				
				
			}
			catch( SQLException sqle )
			{
				System.out
				      .println( "error at pams.sblc.OCRTableTwelve_A " + sqle );
				sqle.printStackTrace();
				return "0";
			}		
					
		}
		
	
		/**
		 * Parses the report template and previews the full nineteen-column model, including the
		 * address columns hidden on screen. It returns early when the export check declines.
		 */
		private void buildReport() throws Exception
		{
			miscRedExport msre = new miscRedExport();
			// miscRedExport decides through proceedB whether printing goes ahead.
			if( !msre.proceedB )
			{
				return;
			}
			
			// A relative file URL, so the template is read from the working directory.
			URL in = new URL( "file:OCRPage8of13.xml" );

			JFreeReport report = parseReport( in );
		
			//an empty model is replaced by one holding the header and a blank row
	     	if( model.getRowCount() != 0 )
	     	{ 
	     		// The report gets data only when the model has rows.
	     		report.setData( model );
	     	}
			else {
				model = new DefaultTableModel(HEAD, 1);
				
			}

			int top = 10;
			int bottom = 790;
			int right = 10;
			int left = 590;
			Font font = new Font( "Arial", Font.PLAIN, 9 );

		

			Watermark watermark = report.getWatermark();

			// Draws a black rectangle outline 580 wide and 120 high at x=110, y=200 on every
			// page's watermark band; the width is left − right = 590 − 10.
			Element el = StaticShapeElementFactory
			      .createRectangleShapeElement( "1", Color.black,
			            ShapeElement.DEFAULT_STROKE, new Rectangle( 110, 200,
			                  left - right, 120 ),
			            false, false );

			watermark.addElement( el );

			try            
			{
				// Only report-processing failures are caught here; other exceptions reach the
				// caller, which prints them.
				PreviewFrame frame = new PreviewFrame( report );
				frame.setTitle( "Table 13" );
				Container c = frame.getContentPane();
				
				frame.getBase().setLargeIconsEnabled(true);
				frame.getBase().setToolbarFloatable(false);
				
				frame.pack();
				RefineryUtilities.positionFrameRandomly( frame );
				frame.setVisible( true );
				frame.requestFocus();
			}
			catch( ReportProcessingException e )
			{
				e.printStackTrace();
			}

			System.gc();
		}

		/**
		 * Appends the seven address values in HEAD order. A null school becomes "No school", so
		 * the lookups give "No School for No school".
		 */
		public void addStandard( Vector row, String school )
		{
			// Trimming matches the trimmed codes used as sponMap keys.
			school = ( school == null ? "No school" : school.trim() );

			row.add( logic.getDistrictName() );
			row.add( logic.getSchoolName( school ) );
			row.add( logic.getAddress( school ) );
			row.add( logic.getCity( school ) );
			row.add( logic.getParish() );
			row.add( logic.getState( school ) );
			row.add( logic.getZip( school ) );
		}

		/**
		 * Parses the XML template into a report definition.
		 */
		private JFreeReport parseReport( URL templateURL ) throws IOException,
		      ElementDefinitionException
		{
			ReportGenerator generator = ReportGenerator.getInstance();
			return generator.parseReport( templateURL );
		}

		

	

		/**
		 * A click on the Print menu queues buildReport on the event thread. A click on a table
		 * cell turns the row and column into a map key and opens the matching student list. Clicks
		 * on the label columns do nothing.
		 */
		public void mouseClicked( MouseEvent e )
		{
			Object o = e.getSource();
			if( o == printMenu )
			{
				Runnable r = new Runnable()
				{
					public void run()
					{
						setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
						try
                  {
							buildReport();
                  }
						catch( Exception e )
                  {
							e.printStackTrace(); 
                  }
						setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
						System.out.println( "done" );
					}
				};

				// The report is built on the event thread, so the UI does not respond while it is
				// being built.
				SwingUtilities.invokeLater( r );
			}
			else if( o == table )
			{
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();

				

				// Returns the model name, so the count columns read as "1" to "9" despite their
				// relabelled headers.
				String columnName = table.getColumnName( col );
				// These lookups match each column's identifier, which falls back to its header
				// value. That is why they use the headers "Sex", "School" and "# of Students",
				// which the relabelling keeps.
				int sexCol = table.getColumnModel().getColumnIndex( "Sex" );
				int schoolCol = table.getColumnModel()
				      .getColumnIndex( "School" );

				int typeCol = table.getColumnModel().getColumnIndex(
				      "# of Students" );

				String school = ( String ) table.getValueAt( row, schoolCol );
				String ethnic = null;
				String gender = ( String ) table.getValueAt( row, sexCol );

				String isGT = "all";
				String type = ( String ) table.getValueAt( row, typeCol );
				
				String type2 = "";
				if (row > 0)
					type2 = ( String ) table.getValueAt( row - 1, typeCol );
				
				String isLep;
				// Only columns 7, 8 and 9 set a flag key part, matching the IDEA, 504 and LEP keys
				// that buildModel counted.
				if( columnName.equals( "9" ) )
				{
					isLep = "true";
				}
				else
				{
					isLep = "all";
				}
				
				String isIdea;
				if( columnName.equals( "7" ) )
				{
					isIdea = "true";
				}
				else
				{
					isIdea = "all";
				}
					
				String is504;
				if( columnName.equals( "8" ) )
				{
					is504 = "true";
				}
				else
				{
					is504 = "all";
				}
					
				
				// The column number is already the converted ethnic value used as the key part, so
				// it is copied unchanged.
				if( columnName.equals( "1" ) )
				{
					ethnic = "1";
				}
				else if( columnName.equals( "2" ) )
				{
					ethnic = "2";
				}
				else if( columnName.equals( "3" ) )
				{
					ethnic = "3";
				}
				else if( columnName.equals( "4" ) )
				{
					ethnic = "4";
				}
				else if( columnName.equals( "5" ) )
				{
					ethnic = "5";
				}
				else if( columnName.equals( "6" ) )
				{
					ethnic = "all";
				}
				else if( columnName.equals( "7" ) )
				{
					ethnic = "all";
				}

				else if( columnName.equals( "8" ) )
				{
					ethnic = "all";
				}

				else if( columnName.equals( "9" ) )
				{
					ethnic = "all";
				}
					
				else
				{
					// The label columns and any unnamed column end here, before a key is built.
					return;
				}

				System.out.println( "Column Name: " + columnName );

				// For example, row label ONCE, sex M, school X and column "8" give
				// "X.all.M.all.all.all.true", one of the 32 keys buildKeys makes.
				String key = school + "." + ethnic + "." + gender + "." + isGT + "." + isLep + "." + isIdea + "." + is504;

				System.out.println( "Showing key: " + key );

				List l = null;

				// The row label chooses the map, in the same way buildModel chose it for each row.
				// A THREE row always opens an empty list.
				if (type.equals(ONCE) )
				      l = logic.getOCRPage8of13StatsList( key );
                               else if (type.equals(TWICE) )
                                 l = logic.getOCRPage8of13StatsListFailed( key );
				               else if (type.equals(THREE))
                                 l = new ArrayList();
				                else
                                  l = logic.getOCRPage8of13StatsListAlternate( key );


				DetailModel m = new DetailModel( l );

				showDetail( m, key, school, ethnic, gender, isGT, isLep, isIdea, is504 );
			}
		}

		/**
		 * Shows the chosen students in a sortable, non-modal dialog, with a Print button that
		 * passes the visible table and the key to miscPrintFreeReport.
		 */
		private void showDetail( TableModel m, final String key, String school,
		      String ethnic, String gender, String isGT, String isLep, String isIdea, String is504)
		{
			String temp = "School: " + school + " Ethnic: " + ethnic
			      + " Gender: " + gender + " GT: " + isGT + " LEP: " + isLep + " IDEA: " + isIdea + "." + is504;

			final JDialog d = new JDialog( OCRPage8of13.this, "Detail: "
			      + temp, false );

			d.setSize( 800, 570 );
			Container c = d.getContentPane();

			// Header clicks sort this detail table too.
			TableSorter s = new TableSorter( m );
			final JTable t = new JTable( s );
			s.addMouseListenerToHeaderInTable( t );

			TableColumnModel tcm = t.getColumnModel();
			// Fifteen widths cover the nine detail columns, so indexing never goes out of range.
			int[] widths = { 250, 100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
			      50, 50, 50 };

			int size = tcm.getColumnCount();
			for( int i = 0; i < size; i++ )
			{
				TableColumn tc = tcm.getColumn( i );
				tc.setPreferredWidth( widths[ i ] );
				
				JComponent jc = (JComponent)tc.getCellRenderer();
				jc = ( jc == null ? new DefaultTableCellRenderer() : jc);
				
				jc.setBackground( i % 2 == 0 ? lightGreen2 : Color.white );
				
				tc.setCellRenderer( (DefaultTableCellRenderer)jc );
				
			}

			JScrollPane sc = new JScrollPane( t );
			c.setLayout( new BorderLayout() );
			c.add( sc, BorderLayout.CENTER );
			sc.getViewport().setBackground( Color.white );

			JPanel buttonPanel = new JPanel( new FlowLayout() );

			JButton okButton = new stButton( "OK",
			      "Click to close this dialog." );

			JButton printButton = new stButton( "Print",
			      "Click to print this table." );

			buttonPanel.add( okButton );
			buttonPanel.add( printButton );

			c.add( buttonPanel, BorderLayout.SOUTH );

			buttonPanel.setBackground( lightGreen2 );

			okButton.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					d.dispose();
					System.gc();
				}
			} );

			printButton.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					// No rows are pre-selected for printing, so printRow stays null.
					int[] printRow = null;
					//header, subheader, rightHeader, grade, version, leftColumn, middleColumn, rightColumn, printScaled
					String header = "Table 13C. Testing";
					String subheader = key;
					String grade = "9-12";
					String program = "OCRPage8of13.java v"+ VERSION;
					String district_ = "District: "+ district;
					String left1 = "";
					String left2 = "";
					String left3 = "";
					new miscPrintFreeReport(t, printRow, false, header, subheader, "School: All", 
							grade, program, district_, left1, left2, left3);
				}
			} );

			// Non-modal, so several detail dialogs can be open beside the main window at once.
			d.setVisible( true );
			System.gc();
		}

		public void mouseEntered( MouseEvent e )
		{}

		public void mouseExited( MouseEvent e )
		{}

		public void mousePressed( MouseEvent e )
		{}

		public void mouseReleased( MouseEvent e )
		{}

		/**
		 * A fixed, read-only view of student Records. Each column reads one selected student
		 * field, and listeners are ignored because the data never changes after construction.
		 */
		private class DetailModel implements TableModel
		{
			private String[] head =
		   { "Last Name", "First Name", "Middle Name", "Sidno", "School",
			         "Ethnic", "Sex", "Grade", "SBLC"};

			private String[] elements = { "stlname", "stfname", "stmidname",
		         "stsidno", "stschool", "stethnic", "stgender", "stgrade", 
		         "stfcode"};
			

			private Object[] data;

			/**
			 * Copies the list into an array when the dialog opens, so later changes to the map's
			 * list do not show here.
			 */
			DetailModel( Collection data )
			{
				this.data = data.toArray();
			}

			/**
			 * Ignored because the data never changes and no events are sent.
			 */
			public void addTableModelListener( TableModelListener l )
			{}

			public Class getColumnClass( int columnIndex )
			{
				return "".getClass();
			}

			public int getColumnCount()
			{
				return head.length;
			}

			public String getColumnName( int columnIndex )
			{
				return head[ columnIndex ];
			}

			public int getRowCount()
			{
				return data.length;
			}

			/**
			 * Rows must be Logic.Record objects from the student query, which selects every field
			 * listed in elements.
			 */
			public Object getValueAt( int rowIndex, int columnIndex )
			{

				String name = getColumnName( columnIndex );
				Logic.Record r = ( Logic.Record ) data[ rowIndex ];
				String value = r.get( elements[ columnIndex ] );

				// Shows names for the stored codes "0" to "4". This is the raw student field, not
				// the converted key value, and any other code is shown as stored.
				if( name.equals( "Ethnic" ))
				{
					if (value.equals( "0" )) return "White";
					if (value.equals("1")) return "Black";
					if (value.equals("2")) return "Hispanic";
					if (value.equals("3")) return "Asian";
					if (value.equals("4")) return "Native American";
                }

				return value;
			}

			public boolean isCellEditable( int rowIndex, int columnIndex )
			{
				return false;
			}

			public void removeTableModelListener( TableModelListener l )
			{}

			public void setValueAt( Object aValue, int rowIndex, int columnIndex )
			{}
		}
	}

}
