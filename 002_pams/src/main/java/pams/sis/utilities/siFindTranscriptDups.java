/*
 * Swing utility that finds sidno conflicts between active Student Master rows and transcript rows,
 * and lets the user correct a transcript sidno or last name. The constructor checks access and
 * builds the frame through init(). When the window opens, a SetupDialog is shown, and its values
 * arrive in update(). update() starts a background thread whose run() calls execute(), while a
 * Swing timer scrolls a progress message until that thread ends. execute() fills data_vtr with
 * warning rows and refresh() rebuilds the table over them. A right click on an editable cell goes
 * through siEditDialog, then updateRow() for the database and updateTable() for the rows on
 * screen.
 */
package pams.sis.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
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

import pams.Master;
import pams.misc.DataLink;
import pams.misc.SetupDialog;
import pams.misc.SetupPalette;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;
import pams.misc.secadd;
import pams.sis.MyDialog;

/**
 * Acts as its own listener for buttons and table clicks, as the Observer of the setup dialog and
 * as the Runnable of the search thread, so the fields below are shared between the event thread
 * and the search thread.
 */
public class siFindTranscriptDups extends JFrame
implements 
	ActionListener,
	MouseListener,
	Observer,
	Runnable
{
	private Master m 						= null;
	private Statement stmt 					= null;
	/**
	 * Model over data_vtr; init() and refresh() each replace it, and printing and the row-count
	 * heading read its row count.
	 */
	private TableModel model 				= null;
	/**
	 * When true, setup values, search inputs and edited cells are echoed to standard output.
	 */
	private boolean debug 					= false;
	/**
	 * Maps each active Student Master sidno to its last name, or to several last names joined by
	 * '^' when one sidno carries more than one (e.g. SMITH^SMYTH); created on the first search and
	 * only cleared on later ones.
	 */
	private HashMap stu_sidno				= null;

	/**
	 * Set to this near the end of init(), so anonymous listeners and the timer can reach the
	 * frame; it must be set before the window opens because windowOpened hands it to the setup
	 * dialog.
	 */
	private siFindTranscriptDups me;
	private TableSorter ts;
	/**
	 * Nine headings of the results table; every row in data_vtr must hold exactly nine cells in
	 * this order, and several lookups find columns by these exact texts.
	 */
	private Vector columnHeadings_vtr		= new Vector(Arrays.asList(new String[] { "Comment",
																					  "Sidno",
																					  "Active Student Master Last Name",
																					  "Matching Transcript Last Names",
																					  "Transcript First Name",
																					  "Year",
																					  "District",
																					  "School",
																					  "Grade" }));
	/**
	 * Rows of the results table, each a Vector of nine Strings; execute() clears and refills it,
	 * and the table model, printing and updateTable() all read it.
	 */
	private Vector data_vtr 				= new Vector(100,25);
	private JTable table;
	private JPanel center_pnl				= null;

	/**
	 * These colours are reused by setTable(), which stripes columns with yellowColor and
	 * lightGreenColor, and by the inner dialogs.
	 */
	private Color greenColor 				= new Color(59,204,206);
	private Color lightGreenColor 			= new Color(204,255,204);
	private Color yellowColor  				= new Color(250,251,206);
	private Color darkBlue 					= new Color(149,181,234);

	private JLabel headingOne_lbl 			= new JLabel("Transcript Sidno Error Utility",SwingConstants.CENTER);
	/**
	 * Left empty until refresh() sets it to the row count or to the no-errors message.
	 */
	private JLabel headingTwo_lbl 			= new JLabel("",SwingConstants.CENTER);

	/**
	 * Button texts double as action commands and component names; execute() renames Close to Stop
	 * while a search runs.
	 */
	private String[] buttons 				= { "View Student Master", "View Transcripts", "Print", "Setup", "Close" };
	private JButton[] button_array 			= new JButton[buttons.length];

	/**
	 * Shared with siEditDialog, which leaves the entered text here; mouseClicked reads it once the
	 * dialog's constructor has returned.
	 */
	private JTextField editingField			= new JTextField();								// to get the value to be updated from user
	/**
	 * Filled in init() with only the two editable headings; mouseClicked accepts edits only on
	 * those headings, so the lookup always finds a database column.
	 */
	private HashMap columnLookup			= new HashMap(5,(float)0.7);					// map column names to SQL fields for updating

	private Thread qt;
	
	/**
	 * Setup values pasted straight into the active-student query, so each must already be valid
	 * SQL: the district and year as literals, and the schools and grades as parenthesised lists,
	 * since the query writes "stschool in " followed by the value.
	 */
	private String theDistrict				= "xxx";
	private String theSchools				= "";
	private String theGrades				= "";
	private String theYear					= "";
	private String theAsOfDate				= "";

	/**
	 * Created when the frame first opens and reopened by the Setup button; each time it reports
	 * back, update() starts a new search.
	 */
	private SetupDialog setup 				= null;
	private Cursor dCURSOR 					= new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR 					= new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Background search thread; start() only creates one while this is null, and the progress
	 * timer sets it back to null once the thread has died, so a later setup can start another.
	 */
	private Thread thread					= null;
	/**
	 * True while a search should continue. stop() and the error paths clear it, which ends the
	 * Student Master loading loop, skips the transcript query and keeps refresh() from rebuilding
	 * the table.
	 */
	private boolean run 					= false;

	/**
	 * Message scrolled through the progress bar 15 characters at a time; execute() and stop() swap
	 * in other texts to show the current phase.
	 */
	private String scroller 				= "..............Please wait while searching for sidno errors..............";
	/**
	 * Start index of the 15-character window taken from scroller; each timer tick advances it by
	 * one and wraps it back to 0.
	 */
	private int increment 					= 0;
	private JProgressBar progressBar;
	private javax.swing.Timer atimer;
	/**
	 * Timer delay in milliseconds; 100 gives ten scroll steps per second.
	 */
	private static final int ONE_SECOND 	= 100;

	/**
	 * Set by AreYouSure's buttons and read by updateRow() after that modal dialog closes; true
	 * lets a sidno change go ahead.
	 */
	public boolean proceed 					= false;

	/**
	 * Security values filled from secadd when m.pk is Y; a Permit of NA blocks the utility, and
	 * without that setting Permit is RW.
	 */
	private boolean hasKP 					= false; 
	private String schoolNumber 			= "";
	private String districtNumber 			= "";
	private String Permit 					= "";

	/**
	 * Database access for every query and update here; built from the Master in the constructor.
	 */
	private DataLink dlink;

	/**
	 * Constructor
	 * 
	 * @param master
	 */
	public siFindTranscriptDups(Master master)
	{
		// Without a Master nothing is built and no window appears; the object is left with null
		// fields.
		if ( master != null )
		{
			m = master;
		}
		else
		{
			return;
		}

		// set up connection to database
		dlink = new DataLink(m);

		// Security mode applies when m.pk is Y in either case: a secadd lookup for STS and this
		// program supplies the permit and the user's school and district numbers.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("master.DashType: " + m.DashType);
			System.out.println("Security Mode Activated");
			hasKP = true;

			// check that this user has the privileges to run this utility
			secadd thisAdd = new secadd ( m ,"STS" ,"siFindTranscriptDups" );
			Permit = thisAdd.passType;

			schoolNumber = thisAdd.schoolNumberS;
			districtNumber = thisAdd.schoolDistrictS;

			// A permit of NA shows a denial message and returns before init(), so the main frame
			// is never built or shown; closing the message calls closeAction(), which disposes the
			// unshown frame.
			if ( Permit.equals("NA") )		// if they are just plain not allowed, bail too
			{

				JDialog messWindow = new JDialog();

				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new GridLayout(1,1));
				messWindow.getContentPane().setBackground(new Color(102,153,153));
				JLabel WarningMessage = new JLabel( "Permission Denied.\n"
						+ "Please See Your Administrator If You Feel this is Incorrect.",JLabel.CENTER);
				WarningMessage.setForeground( new Color(250,251,206) );
				messWindow.getContentPane().add(WarningMessage);
				messWindow.addWindowListener(
						new WindowAdapter() {
							public void windowClosing(WindowEvent we) 
                            {
                                closeAction();
                            }
						});
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}

		}
		else
		{
			// Without security mode every user gets read-write access.
			Permit = "RW";
		}

		System.out.println("Permit="+Permit+", schoolNumber="+schoolNumber+", districtNumber="+districtNumber);

		// The listener is added before init() makes the frame visible, so windowOpened is sure to
		// fire afterwards and start the setup step.
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) 
                    {
                        closeAction();
                    }
					// All buttons except Close stay disabled until a search finishes, when
					// execute() enables them again.
					public void windowOpened(WindowEvent e)
					{
						// disable all controls until we've gotten setup parameters
						for(int i=0;i<button_array.length;i++)
						{
							if(button_array[i].getText().equals("Close"))
							{
								// don't disable close
							}
							else
							{
								button_array[i].setEnabled(false);
							}
						}

						// me is already set at this point, because init() assigns it before the
						// setVisible(true) call that triggers this event.
						setup = new SetupDialog(
								me,												// this JFrame
								"Find Duplicate Sidno's in Transcripts",		// program name
								true,											// is modal
								m,												// to get database connection
								"jpams/siFindTranscriptDups.txt");				// setup file for district, schools, grades,
						// year, and as of date values

						setup.addObserver(me);									// let setup dialog notify me when it gets its values, this
						// is part of the Observable/Observer construct for swing
					}
				});

		// init() builds and shows the frame; the window-opened handler above then runs on the
		// event thread.
		init();
	}

	/**
	 * Update observable object with object passed in.  If object is the setup dialog and setup was
	 * quit then closeAction() the program.  Otherwise set setup values, then start background thread
	 * to read errors from transcpt table, and a timer that scrolls a progress message until the
	 * thread has finished.
	 * 
	 * @param obs
	 * @param obj
	 */
	public void update(Observable obs,Object obj)
	{

		// Only notifications from the current setup dialog are acted on; any other Observable is
		// ignored.
		if(obs == setup)
		{
			if(debug)
			{
				System.out.println(setup.getValue());
			}
			// A value of quit means the user left setup, so the whole utility closes.
			if(setup.getValue().equals("quit"))
			{
				// setup wants to quit windows
				closeAction();
			}
			else
			{
				// setup dialog has returned successfully with values
				theDistrict = setup.district_part;
				theSchools  = setup.school_part;
				theGrades   = setup.grade_part;
				theYear 	= setup.year_part;
				theAsOfDate = setup.asOf_part;
				if(debug)
				{
					System.out.println("district:" + theDistrict + ", schools:" + theSchools + ", grades:" + theGrades + ", year:" + theYear + ", asof:" + theAsOfDate);
				}
				// create progress bar and window so user can get this thing to stop running and come
				// back if necessary
				progressBar = null;

				// A fresh progress bar for each search; the timer below writes the scrolling text
				// into it.
				progressBar = new JProgressBar();
				progressBar.setBackground( SetupPalette.yellowColor);
				progressBar.setPreferredSize(new Dimension(200, 25));
				progressBar.setStringPainted(true);

				// create a window, this isn't modal, it won't hold up the program
				final Window window = new Window(me);
				JPanel win_pnl = new JPanel(new FlowLayout( FlowLayout.CENTER,20,15));
				win_pnl.setBackground( SetupPalette.brick);
				win_pnl.setBorder(BorderFactory.createLineBorder( SetupPalette.darkBlue,8));
				win_pnl.add(progressBar);
				window.add(win_pnl);

				// run is set before the thread starts, so execute() and the timer see an active
				// search from the first step.
				run = true;
				window.pack();
				Dimension win = window.getSize();
				Dimension s = (Toolkit.getDefaultToolkit()).getScreenSize();
				// Centres the progress window. For example, a 1280x1024 screen and a 260x65 window
				// give a location of (510, 479).
				window.setLocation((int)(s.getWidth() - win.getWidth()) / 2, (int)(s.getHeight() - win.getHeight()) / 2) ;
				window.setVisible(true);
				atimer = new javax.swing.Timer(ONE_SECOND,new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						// Shows characters increment to increment+14 of scroller; for example,
						// increment 3 shows the fourth to eighteenth characters.
						progressBar.setString(scroller.substring(increment,increment + 15));
						increment++;
						// Wraps before the window would run past the end: with a 72-character
						// message the last start index used is 57, and the next tick resets to 0.
						if(increment > scroller.length()-15)
						{
							increment = 0;
						}
						// Polled on every tick. Once the thread has finished, the timer beeps,
						// stops itself, clears run and thread so start() can make a new thread
						// later, and removes the progress window.
						if(me.isRunning() == false)
						{
							Toolkit.getDefaultToolkit().beep();
							atimer.stop();
							run = false;
							thread = null;
							window.setVisible(false);
							window.dispose();
						}
					}
				});
				// start() does nothing while a thread is still referenced, so only one search runs
				// at a time.
				start();
				atimer.start();
			}
		}

	}

	/**
	 * Set some initial values, we need a green, darkblue and yellow colors, a vector with all
	 * the column headings, a table, hashmap for table columns and their sql column names,
	 * layout for display, add some buttons.
	 */
	private void init()
	{

		setIconImage(Toolkit.getDefaultToolkit().getImage("images/tools3.gif"));

		// map window table columns to sql database table.columns
		columnLookup.put("Sidno","trsidno");
		columnLookup.put("Matching Transcript Last Names","trlname");

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(greenColor);

		center_pnl = new JPanel(new GridLayout(1,1));
		center_pnl.setBackground(greenColor);
		center_pnl.setBorder(BorderFactory.createEmptyBorder(5,20,10,20));
		// init table with blank data so it can be displayed without refreshing
		Vector tmp = new Vector(columnHeadings_vtr.size(),1);
		// One row of empty strings keeps getColumnClass(), which inspects row 0, working before
		// the first search.
		for(int i=0;i<columnHeadings_vtr.size();i++ )
		{
			tmp.add("");
		}
		data_vtr.add(tmp);
		model = null;
		// Read-only model over data_vtr and the headings; unlike the model in refresh(), its
		// setValueAt does not fire a change event.
		model = new AbstractTableModel() {
			public int getColumnCount() { 
				return columnHeadings_vtr.size();
			}
			public int getRowCount() { 
				return data_vtr.size();
			}
			public Object getValueAt(int row, int col) 
			{
				return ((Vector) data_vtr.get(row)).get(col);
			}
			public String getColumnName(int column) 
			{
				return columnHeadings_vtr.get(column).toString().trim();
			}
			public Class getColumnClass(int col) 
			{
				// The column class is taken from row 0, so the model needs at least one row; every
				// cell here is a String.
				return getValueAt(0, col).getClass();
			}
			public boolean isCellEditable(int row, int col) 
			{
				return false;
			}
			public void setValueAt(Object aValue, int row, int column) 
			{
				((Vector) data_vtr.get(row)).setElementAt( aValue, column );
			}
		};
		ts = null;
		table = null;
		// The table reads the model through the TableSorter; the header listener added below sorts
		// by a column when its header is clicked.
		ts = new TableSorter( model );
		// declare table with new table model
		table = new JTable(ts);
		// The name selects this table's column widths in setTable().
		table.setName("data");
		// set header 
		table.getTableHeader().setBackground(darkBlue);
		// now set layout controls
		setTable(table);
		JScrollPane jsp = new JScrollPane(table);
		jsp.getViewport().setBackground(greenColor);
		ts.addMouseListenerToHeaderInTable(table);
		center_pnl.add(jsp);

		// heading labels
		headingOne_lbl.setFont(new Font("arial",Font.BOLD,18));
		headingTwo_lbl.setFont(new Font("arial",Font.BOLD,18));
		JPanel head_pnl = new JPanel(new FlowLayout( FlowLayout.CENTER, 35, 15));
		head_pnl.setBackground(greenColor);
		head_pnl.add(headingOne_lbl);
		head_pnl.add(headingTwo_lbl);

		// add buttons
		JPanel button_pnl = new JPanel(new FlowLayout( FlowLayout.CENTER, 30, 10));
		button_pnl.setBackground(greenColor);
		// Each button uses this frame both as action listener and as mouse listener for the hover
		// colours.
		for(int i=0; i<button_array.length; i++)
		{
			button_array[i] = new JButton(buttons[i]);
			button_array[i].setBackground(lightGreenColor);
			button_array[i].setActionCommand(buttons[i]);
			button_array[i].setName(buttons[i]);
			button_array[i].addActionListener(this);
			button_array[i].addMouseListener(this);
			button_array[i].setFocusPainted(false);
			// The two view buttons keep their default preferred size so their longer labels fit;
			// the others get a fixed 115x26.
			if(buttons[i].equals("View Student Master") || buttons[i].equals("View Transcripts"))
			{
				button_array[i].setToolTipText("Select sidno to be reviewed from table above.");
			}
			else
			{
				button_array[i].setPreferredSize(new Dimension( 115, 26 ));
			}
			button_pnl.add(button_array[i]);
		}

		getContentPane().add( head_pnl, BorderLayout.NORTH );
		getContentPane().add( center_pnl, BorderLayout.CENTER);
		getContentPane().add( button_pnl, BorderLayout.SOUTH );
		pack();

		// me must be set before setVisible(true) below, since the window-opened handler passes it
		// to the setup dialog.
		me = this;

		Dimension d = (Toolkit.getDefaultToolkit()).getScreenSize();
		// The frame covers 80% of the screen in each direction and is centred; a 1280x1024 screen
		// gives 1024x819 at (128, 102).
		Dimension e = new Dimension( (int)(d.width * 0.80),(int)(d.height * 0.80));
		setSize(e);
		setTitle(getVersion());
		setLocation((d.width - e.width) / 2,(d.height - e.height) / 2);

		setVisible(true);

	}


	/**
	 * instantiate the background thread and start it's run() method
	 */

	public void start()
	{
		// Guards against a second thread while the last one is still referenced; the progress
		// timer clears thread when it sees the search finish.
		if(thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * run method for background thread
	 */

	public void run()
	{
		run = true;

		// The wait cursor covers only the search itself. Afterwards the default scroller text is
		// restored, so the next search starts with the normal message even after a stop.
		setCursor(wCURSOR);
		execute();
		setCursor(dCURSOR);

		run = false;
		scroller = "..............Please wait while searching for sidno errors..............";

	}

	/**
	 * is thread running?
	 * @return boolean
	 */

	public boolean isRunning()
	{

		// No thread yet, or one already cleared by the timer, counts as not running; otherwise the
		// thread's liveness decides.
		if(thread == null)
		{
			return false;
		}

		return thread.isAlive();

	}

	/**
	 * stop background thread
	 *
	 */

	public void stop()
	{
		// Only sets the flag. The search thread reacts at its next check of run, and the new
		// scroller text tells the user that stopping is under way.
		run = false;
		scroller = "................STOPPING GATHERING DATA - PLEASE WAIT................";
	}

	/**
	 * Search the Student Master and the transcripts for sidno errors, then refresh the table.
	 *
	 */
	private void execute()
	{
		Vector tmp = null;

		// Previous results are dropped, so each search starts from an empty result list.
		data_vtr.clear();

		if(data_vtr != null)
		{
			data_vtr.clear();
		}

		// disable buttons, except close
		for(int i=0;i<button_array.length;i++)
		{
			if(button_array[i].getText().equals("Close"))
			{
				button_array[i].setText("Stop");
				button_array[i].setActionCommand("stop");
			}
			else
			{
				button_array[i].setEnabled(false);
			}
		}

		ResultSet rs = null;
		
		// The Student Master step is skipped if a stop arrived before the thread got here.
		if ( run == true )
		{

			if(debug)
			{
				System.out.println("theYear: " + theYear + ", theAsOfDate: " + theAsOfDate + ", theDistrict: " + theDistrict + ", theSchools: " + theSchools + ", theGrades: " + theGrades);
			}
			// Get active students in Student Master.
			try
			{
				// Selects active students for the chosen year, district, schools and grades:
				// entered on or before the as-of date (or with no entry date), and not left until
				// after it (or with no leave date). distinct on (sidno, lname) returns one row per
				// sidno and last-name pair, so a sidno repeats only when it has different last
				// names.
				String sql = "select distinct on ( sidno, lname ) btrim(stsidno) as sidno, btrim(stlname) as lname, case when styear is null then '' else btrim(styear) end as year, case when stdistrict is null then '' else btrim(stdistrict) end as district, case when stschool is null then '' else btrim(stschool) end as school, case when stgrade is null then '' else btrim(stgrade) end as grade from stu0001 where styear = " + theYear + " and ( stedate is null or stedate <= " + theAsOfDate + " ) and ( stldate is null or stldate > " + theAsOfDate + " ) and stdistrict = " + theDistrict + " and stschool in " + theSchools + " and stgrade in " + theGrades;
				System.out.println ( sql );
				// The code below calls last(), beforeFirst(), first(), absolute() and previous(),
				// so the result sets from dlink must support scrolling.
				rs = dlink.executeQuery( sql ,false );

			}
			catch ( SQLException e ) 
			{
				e.printStackTrace();
				new MyDialog(me,
						"SQL Error",
						"Error selecting active students from Student Master:\n" + e, 
						false );
				System.out.println("Error in stu0001 select: " + e);
				run = false;
			}
			// create hashmap for table column data
			if(stu_sidno != null)
			{
				stu_sidno.clear();
			}
			else
			{
				// get size
				try
				{
					if(rs.last())
					{
						// The number of the last row equals the number of rows returned, which is
						// used as the map's initial capacity.
						stu_sidno = new HashMap(rs.getRow(),(float)0.7);
					}
				}
				catch ( SQLException e ) 
				{
					e.printStackTrace();
					new MyDialog(me,
							"SQL Error",
							"Error: no active students were retrieved from Student Master.\n" +
	                        "Check setup parameters and try again.\n" + e, 
							false );
					System.out.println("Error creating stu_sidno hashmap: " + e);
					run = false;
				}
				finally
				{
					try 
	                {
						// Rewinds to before the first row, so the loading loop below reads every
						// row; this runs even when sizing failed.
						rs.beforeFirst();
	                } 
					catch ( SQLException e ) 
                    {
						e.printStackTrace();
						return;
	                }
				}
				// if we got zero...
				if(stu_sidno == null)
				{
					stu_sidno = new HashMap(100,(float)0.7);
				}
			}
		}
		// fill hashmap with data
		boolean foundStudentMasterError = false;
		try
		{
			// Stops early when run is cleared. A repeated sidno appends its other last name after
			// a '^': SMITH for sidno 123 followed by SMYTH gives SMITH^SMYTH and marks a Student
			// Master error.
			while(rs.next() && run == true)
			{
				if(stu_sidno.containsKey(rs.getString("sidno")))
				{
					foundStudentMasterError = true;
					stu_sidno.put(rs.getString("sidno"),stu_sidno.get(rs.getString("sidno")).toString() + "" + "^" + rs.getString("lname"));
				}
				else
				{
					stu_sidno.put(rs.getString("sidno"),rs.getString("lname"));
				}
			}
		}
		catch ( SQLException e ) 
		{
			e.printStackTrace();
			new MyDialog(me,
					"SQL Error",
					"Error loading hashmap references for active students:\n" + e, 
					false );
			System.out.println("Error loading stu_sidno hashmap: " + e);
			run = false;
		}
		// report sidnos that have more than one last name in the Student Master
		if(foundStudentMasterError)
		{
			Iterator it = stu_sidno.keySet().iterator();
			StringBuffer buf = new StringBuffer(50);
			while(it.hasNext())
			{
				// The buffer is reused for each key and emptied first.
				buf.delete(0,buf.length());
				buf.append(it.next().toString());
				if(stu_sidno.get(buf.toString()).toString().indexOf("^") > -1)
				{
					// Cells line up with the nine headings: comment, sidno, the names followed by
					// **, then a note and instruction words across the last-name, first-name,
					// year, district and school columns, leaving grade blank.
					tmp = new Vector(new Vector(Arrays.asList(new String[] { 
							"Warning - Duplicate sidno error in Student Master",
							buf.toString().trim(),
							getOtherNames(stu_sidno.get(buf.toString()).toString()) + "**",
							"** Student Master last name(s).",
							"Select this row and Click",
							"View",
							"Student",
							"Master",
							"" } )));

					data_vtr.add( tmp );
				}
			}

		}
		// check transcript records for making sure more than one transcript doesn't exist for each active student
		// and that active student name matches all transcript last name(s)
		if ( run == true )
		{
			// The progress text changes so the user can see that the second phase has begun.
			scroller = "...............Now searching Transcripts for sidno errors...............";
			try
			{
				// Reads every transcript row, one per combination of sidno, last name, first name
				// and year. Ordering by sidno and then last name keeps each sidno's rows together
				// and puts its alphabetically first last name first.
				rs = dlink.executeQuery( "select distinct on ( trsidno,  trlname,  trfname,  trschyear ) " +
						"btrim( trsidno) as trsidno, " + 
						"btrim( trlname) as trlname, " +
						"case when  trfname is null then '' else btrim( trfname) end as trfname, " +
						"case when  trschyear is null then '' else  trschyear end as year, " +
						"case when  trdistrict is null then '' else  trdistrict end as district, " +
						"case when  trschool is null then '' else  trschool end as school, " +
						"case when  trgrade is null then '' else  trgrade end as grade " + 
						"from transcpt order by  trsidno, trlname " ,false );
			}
			catch ( SQLException e ) 
			{
				e.printStackTrace();
				new MyDialog(me,
						"SQL Error",
						"Error selecting duplicate sidno's from transcript table:\n" + e, 
						false );
				System.out.println("Error in transcpt select: " + e);
				run = false;
			}
		}
		// match student master active sidno to transcript(s)
		int startRow = 0;
		StringBuffer sidno_buffer = new StringBuffer(9);
		StringBuffer name_buffer = new StringBuffer(25);
		StringBuffer name = new StringBuffer(25);
		
		try
		{
			// first() is false for an empty transcript result, which skips matching entirely;
			// otherwise the cursor goes back to before the first row.
			if(rs.first())
			{
				rs.beforeFirst();

				while(rs.next())
				{
					// Only transcript sidnos of active students still in the map are checked.
					// Sidnos already handled have been removed, so the rest of their group is
					// skipped.
					if(stu_sidno.containsKey(rs.getString("trsidno")))
					{
						// The group's sidno and its first transcript last name are kept as the
						// reference for the comparisons below.
						sidno_buffer.delete(0,sidno_buffer.length());
						sidno_buffer.insert(0,rs.getString("trsidno"));
						name_buffer.delete(0,name_buffer.length());
						name_buffer.insert(0,rs.getString("trlname"));

						// get active names...
						StringTokenizer tk = new StringTokenizer(stu_sidno.get(sidno_buffer.toString().trim()).toString().trim(),"^");

							startRow = rs.getRow();

							// Each active name walks the whole group. Example: active SMITH,
							// transcripts SMITH then SMYTH. The SMITH row matches both and adds
							// nothing. The SMYTH row adds a duplicated-sidno row, because it
							// differs from SMITH (the group's first transcript name), and a
							// does-not-match row.
							while(tk.hasMoreTokens())
							{
								name.delete(0,name.length());
								name.append(tk.nextToken().trim());

								do
								{
									// With more than one active name this check repeats for every
									// name, so each transcript row that differs from the first is
									// listed once per active name.
									if(!rs.getString("trlname").equals(name_buffer.toString().trim()))
									{
										// transcript last name differs from the first transcript for this sidno
										tmp = new Vector(new Vector(Arrays.asList(new String[] { 
												"Duplicated sidno in Transcripts",
												rs.getString("trsidno"),
												name_buffer.toString().trim(),
												rs.getString("trlname"),
												rs.getString("trfname"),
												rs.getString("year"),
												rs.getString("district"),
												rs.getString("school"),
												rs.getString("grade") } )));
										data_vtr.add( tmp );
									}
									
									if(!rs.getString("trlname").equals(name.toString().trim()))
									{
										// if student master name, and transcript name don't match at all
										tmp = new Vector(new Vector(Arrays.asList(new String[] { 
												"Transcript name doesn't match Student Master",
												rs.getString("trsidno"),
												name.toString().trim(),
												rs.getString("trlname"),
												rs.getString("trfname"),
												rs.getString("year"),
												rs.getString("district"),
												rs.getString("school"),
												rs.getString("grade") } )));
										data_vtr.add( tmp );
									}
									
								}
								while(rs.next() && rs.getString("trsidno").equals(sidno_buffer.toString().trim()));

								// Returns to the group's first row, so the next active name starts
								// the same walk.
								rs.absolute(startRow);
							}

							// Removing the sidno marks the group as done, so the outer loop skips
							// its remaining rows.
							stu_sidno.remove(sidno_buffer.toString().trim());

							// Steps back one row from the group's first row, so the outer next()
							// lands on that row again; it is then skipped because its sidno has
							// been removed.
							rs.previous();

					}
				}
			}
		}
		catch ( SQLException e ) 
		{
			System.out.println("SQL Error: " + e);
			e.printStackTrace();
			new MyDialog(me,
					"SQL Error",
					"Error matching transcripts to active students:\n" + e, 
					false );
			run = false;
		}
		finally
		{
			try
			{
				// Closes the transcript result set on every path, including after an error.
				if ( rs != null ) rs.close();
			}
			catch ( SQLException e ) 
			{
				e.printStackTrace();
			}
		}
		// if no rows then let user know
		if ( data_vtr.size() < 1  && run == true )
		{
			tmp = new Vector(new Vector(Arrays.asList(new String[] { 
					"No Errors",
					"No Errors",
					"No Errors",
					"No Errors",
					"No Errors",
					"No Errors",
					"No Errors",
                    "No Errors",
					"No Errors" } )));
			data_vtr.add( tmp );
		}

		// restore the buttons
		for(int i=0;i<button_array.length;i++)
		{
			if(button_array[i].getText().equals("Stop"))
			{
				button_array[i].setText("Close");
				button_array[i].setActionCommand("Close");
			}
			else
			{
				button_array[i].setEnabled(true);
			}
		}

		// Only a search that ran to the end rebuilds the table.
		if ( run == true )  refresh();

	}

	/**
	 * Turns a '^'-joined name string into a comma list, removing only the final comma. SMITH^SMYTH
	 * becomes "SMITH, SMYTH " with a trailing space, a single SMITH becomes "SMITH ", and an empty
	 * string stays empty.
	 */
	private String getOtherNames(String theNames)
	{
		StringBuffer answer = new StringBuffer(100);
		StringTokenizer tk = new StringTokenizer(theNames,"^");

		while(tk.hasMoreTokens())
		{
			answer.append(tk.nextToken() + ", ");
		}

		if(answer.toString().lastIndexOf(',') > -1)
		{
			answer.deleteCharAt(answer.toString().lastIndexOf(','));
		}

		return answer.toString();

	}

	/**
	 * Refresh table 
	 */
	private void refresh()
	{

		// The old scroll pane is removed, and a new model, sorter and table are built over the
		// same data_vtr and headings.
		center_pnl.removeAll();
		center_pnl.invalidate();

		model = null;

		model = new AbstractTableModel() {
			public int getColumnCount() { 
				return columnHeadings_vtr.size();
			}
			public int getRowCount() { 
				return data_vtr.size();
			}
			public Object getValueAt(int row, int col) 
			{
				return ((Vector) data_vtr.get(row)).get(col);
			}
			public String getColumnName(int column) 
			{
				return columnHeadings_vtr.get(column).toString().trim();
			}
			public Class getColumnClass(int col) 
			{
				return getValueAt(0, col).getClass();
			}
			public boolean isCellEditable(int row, int col) 
			{
				return false;
			}
			public void setValueAt(Object aValue, int row, int column) 
			{
				((Vector) data_vtr.get(row)).setElementAt( aValue, column );

				// This model fires a cell update, so values written by updateTable() through the
				// sorter appear at once.
				fireTableCellUpdated(row, column);
			}
		};
		ts = null;
		table = null;
		ts = new TableSorter( model );
		table = new JTable(ts);
		table.setName("data");
		table.getTableHeader().setBackground(darkBlue);
		// Only the results table built here gets this frame as mouse listener, so right-click
		// editing works only after a search has completed.
		table.addMouseListener( this );
		setTable(table);
		JScrollPane jsp = new JScrollPane(table);
		jsp.getViewport().setBackground(greenColor);
		ts.addMouseListenerToHeaderInTable(table);
		// Sorts by column 1, the Sidno column, so rows for one sidno sit together.
		ts.sortByColumn(1);
		// Reads view row 0 after sorting; when nothing was found the only row is the No Errors
		// row, so its first cell decides the heading.
		if(table.getValueAt(0,0) != null && table.getValueAt(0,0).toString().trim().indexOf("No Errors") > -1)
		{
			headingTwo_lbl.setText("No Sidno Errors Found");
		}
		else
		{
			headingTwo_lbl.setText(model.getRowCount() + " Total Rows");
		}
		center_pnl.add(jsp);
		center_pnl.revalidate();
		center_pnl.repaint();

	}

	/**
	 * Set 'column.setPreferredWidth()' properties of Table
	 * @param aTable
	 */
	private void setTable(JTable aTable)
	{
		TableColumn column = null;
		// Auto-resize is off, so the preferred widths below hold and the table scrolls
		// horizontally instead.
		aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		int[] widths = null;
		// Widths are chosen by the table's name; each array must have at least as many entries as
		// the table has columns, and only the first getColumnCount() entries are read. For
		// example, the results table reads 9 of its 10 widths and the transcript detail 8 of 9.
		if(aTable.getName().equals("data"))
		{
			widths = new int[] { 275,65,195,195,195,65,65,65,65,65 };		// main results table
		}
		else if(aTable.getName().equals("check"))
		{
			widths = new int[] { 75,75,175,175,65,65,65,65,75,75 };			// detail for check
		}
		else if(aTable.getName().equals("master"))
		{
			widths = new int[] { 75,75,175,175,65,65,65,65,75,75 };			// detail for view master
		}
		else if(aTable.getName().equals("transcript"))
		{
			widths = new int[] { 75,175,175,65,65,65,65,175,75 };			// detail for view transcript
		}

		// Each column gets its own renderer so the colours alternate: columns 0, 2, 4 and so on
		// are light green, and 1, 3, 5 and so on are yellow, which makes Sidno (column 1) yellow.
		for (int i=0; i<aTable.getColumnCount(); i++)
		{
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column = aTable.getColumnModel().getColumn(i);
			column.setPreferredWidth(widths[i]);
			if (i%2 == 1)
			{
				renderer.setBackground(yellowColor);
			}
			else
			{
				renderer.setBackground(lightGreenColor);
			}
			column.setCellRenderer(renderer);
		}
		// Cell selection lets a single cell be chosen; mouseClicked uses the selected column to
		// decide what to edit.
		aTable.setCellSelectionEnabled(true);

	}

	/**
	 * Standard ActionListener 
	 */

	public void actionPerformed ( ActionEvent e ) 
	{
		String command = e.getActionCommand();

		// Print runs on its own thread with a fresh DefaultTableModel over data_vtr, the setup
		// values for the page headings and the sorter's current sort column. A new print starts
		// only when none has started yet or the last one has finished.
		if(command.equals("Print"))
		{

			if(qt == null)
			{
				qt = new Thread( 
						new miscPrintFromTable( new DefaultTableModel(data_vtr,columnHeadings_vtr),
								theAsOfDate,
								theYear,
								"Schools: " + theSchools,
								"Grades: " + theGrades,
								model.getRowCount() + " Total Records",
								"siFindTranscriptDups",
								ts.getSortColNum(),
                                "LANDSCAPE" ) );
				qt.start();
			}
			else if(!qt.isAlive())
			{
				qt = new Thread( 
						new miscPrintFromTable( new DefaultTableModel(data_vtr,columnHeadings_vtr),
								theAsOfDate,
								theYear,
								"Schools: " + theSchools,
								"Grades: " + theGrades,
								model.getRowCount() + " Total Records",
								"siFindTranscriptDups",
								ts.getSortColNum(),
                                "LANDSCAPE" ) );
				qt.start();
			}

		}
		else if(command.equals("Close"))
		{
			closeAction();
		}
		else if(command.equals("Setup"))
		{
			// Setup reopens the existing dialog; new values come back through update() and start
			// another search.
			if(setup != null)
			{
				setup.setVisible(true);
			}
		}
		else if(command.equals("Refresh"))
		{
		}
		else if(command.equals("stop"))
		{
			me.stop();
		}
		else if(command.equals("View Student Master"))
		{
			// The Sidno column is found by heading text, so the lookup still works after the user
			// drags columns into another order; the value comes from the selected view row.
			int col = getColumnForSidno();
			if(col > -1 && table.getSelectedRow() > -1)
			{
				// The detail dialog queries the database in its constructor and shows itself
				// without blocking this window.
				new ShowStudentMasterInfo(this,table.getValueAt(table.getSelectedRow(),
						getColumnForSidno()).toString().trim());
			}
			else
			{
				new MyDialog(	this,
						"Notice",
						"No student has been selected from table above.\nPlease select a student and click again.",
						false);
			}
		}
		else if(command.equals("View Transcripts"))
		{
			int col = getColumnForSidno();
			if(col > -1 && table.getSelectedRow() > -1)
			{
				new ShowTranscriptInfo(this,table.getValueAt(table.getSelectedRow(),
						getColumnForSidno()).toString().trim());
			}
			else
			{
				new MyDialog(	this,
						"Notice",
						"No student has been selected from table above.\nPlease select a student and click again.",
						false);
			}
		}
	}

	/**
	 * Gets column for 'Sidno' from the 'columnHeadings_vtr'
	 * 
	 * @return 'i' the column in the table that has 'Sidno' heading
	 */
	private int getColumnForSidno()
	{
		// Returns the view index of the Sidno heading, or -1 when the loop ends without a match,
		// that is, when i reaches the column count.
		int i = 0;
		for(i=0;i<table.getColumnCount();i++)
		{
			if(table.getColumnName(i).equals("Sidno"))
			{
				break;
			}
		}

		if(i == table.getColumnCount())
		{
			return -1;
		}

		return i;
	}

	/**
	 * Change button color when mouse over
	 */

	public void mouseEntered ( MouseEvent e )
	{
		// Buttons turn dark blue on hover and back in mouseExited; the results table also reports
		// here, and the type check excludes it.
		if(e.getComponent() instanceof JButton)
		{
			((JButton) e.getComponent()).setBackground(darkBlue);
		}
	}

	/**
	 * Change button color when mouse exited 
	 */
	public void mouseExited  ( MouseEvent e )
	{
		if(e.getComponent() instanceof JButton)
		{
			((JButton) e.getComponent()).setBackground(lightGreenColor);
		}
	}

	public void mouseReleased( MouseEvent e )
	{

	}

	/**
	 * mouseListener Interface implementation 
	 */
	public void mousePressed ( MouseEvent e )
	{

	}

	/**
	 * mouseListener Interface implementation, a right click on the table edits the selected cell
	 */
	public void mouseClicked ( MouseEvent e )
	{

		// Only clicks on a table are handled; buttons share this listener just for the hover
		// colours.
		if(e.getComponent() instanceof JTable)
		{

			JTable t = (JTable) e.getComponent();
			// 4 is the value of InputEvent.BUTTON3_MASK, so this branch handles a right click with
			// no other modifier held.
			if(e.getModifiers() == 4)
			{

				siEditDialog ed = null;
				String answer = "";
				String trlname = "";
				String trsidno = "";
				// which rows last name
				for(int i=0;i<t.getColumnCount();i++)
				{
					if(t.getColumnName(i).equals("Matching Transcript Last Names"))
					{
						trlname = t.getValueAt(t.getSelectedRow(),i).toString().trim();
					}
					else if(t.getColumnName(i).equals("Sidno"))
					{
						trsidno = t.getValueAt(t.getSelectedRow(),i).toString().trim();
					}
				}
				// The heading of the selected cell decides whether an edit is allowed; only the
				// two headings in columnLookup are accepted.
				String column = t.getColumnName(t.getSelectedColumn()).trim();
				if( column.equals("Sidno") ||
						column.equals("Matching Transcript Last Names" ) )
				{
					if ( debug )
					{
						System.out.println("row:" + t.getSelectedRow() + ", column:" + t.getSelectedColumn() + 
								", value:" + t.getValueAt(t.getSelectedRow(),t.getSelectedColumn()).toString() +
								", heading:" + t.getColumnName(t.getSelectedColumn()));
					}
					// The dialog opens with the cell's current text, or with an empty string when
					// the cell is null.
					if ( t.getValueAt(t.getSelectedRow(),t.getSelectedColumn()) != null )
					{
						ed = new siEditDialog(	this,
								"Editing Values",
								editingField,
								t.getColumnName(t.getSelectedColumn()),
								t.getValueAt(t.getSelectedRow(),t.getSelectedColumn()).toString().trim(),
								true );
					}
					else
					{
						ed = new siEditDialog(	this,
								"Editing Values",
								editingField,
								t.getColumnName(t.getSelectedColumn()),
								"",
								true );
					}
					// The typed value is read after the dialog's constructor returns;
					// buttonClicked then tells which button closed it.
					answer = editingField.getText().trim();

					if(ed.buttonClicked.equals("delete"))
					{
						// not implemented for this program
						new MyDialog(	this,
								"Not Implemented",
								"Sorry, the delete feature is not allowed for this program.\n",
								false);
					}
					else if(ed.buttonClicked.equals("update"))
					{
						// Only the default branch, a positive row count, also changes the rows on
						// screen through updateTable().
						switch ( updateRow( columnLookup.get(column).toString(),answer,trlname,trsidno ) )
						{
						case -1 :
							new MyDialog( 	this, 
									"Error Updating", 
									"Updating column: " + column + ", with value: " +
									answer.toUpperCase() + " was UNSUCCESSFUL.\n", 
									false );
							break;
						case -2 :
							new MyDialog( 	this, 
									"Update Cancelled", 
									"Updating column: " + column + ", with value: " +
									answer.toUpperCase() + " was CANCELLED.\n",
									false );
							break;
						case 0 :
							new MyDialog( 	this, 
									"WARNING", 
									"There were no rows updated.\n", 
									false );
							break;
						default :
							new MyDialog( 	this, 
									"Successful Update", 
									"Updating column: " + column + ", with value: " +
									answer.toUpperCase() + " was SUCCESSFUL.\n", 
									false );
							updateTable(column,answer,trlname,trsidno);
							break;
						}
					}
				}
				else
				{
					// Any other column only shows a message and nothing is changed.
					new MyDialog( 	this, 
							"Update Message", 
							"Column, " + column + ", cannot be edited with this program.\n", 
							false );
				}
			}
		}

	}

	/**
	 * update values in the table
	 * @param column
	 * @param value
	 * @param lastName
	 * @param sidno
	 */
	private void updateTable(String column,String value,String lastName,String sidno)
	{

		int matchCount = 0;
		// A new last name is shown as it was written to the database, with apostrophes turned into
		// backticks and uppercased; a new sidno is shown as typed. For example, o'neil becomes
		// O`NEIL.
		String theValue = column.equals("Sidno") ? value : replaceApostrophes(value).toUpperCase();

		for ( int i = 0; i < table.getRowCount(); i++ )
		{

			// A row qualifies when its transcript last name equals lastName uppercased and its
			// Sidno equals sidno, which is when matchCount reaches 2.
			matchCount = 0;

			for ( int j = 0; j < table.getColumnCount(); j++ )
			{
				if ( table.getColumnName(j).equals( "Matching Transcript Last Names" ) &&
						table.getValueAt( i, j ).toString().trim().equals( lastName.toUpperCase() ) )
				{
					matchCount++;
				}
				else if( table.getColumnName(j).equals("Sidno") && 
						table.getValueAt(i,j).toString().trim().equals(sidno))
				{
					matchCount++;
				}

				if ( matchCount > 1 )
				{
					// The edited column is found by heading in the model and written through the
					// sorter, whose model fires the update; the column loop then stops for this
					// row.
					for ( int k = 0; k < model.getColumnCount(); k++ )
					{
						
						if ( model.getColumnName(k).equals(column) )
						{
							ts.setValueAt(theValue,i,k);
						}
					}
					break;
				}
			}
		}

	}

	/**
	 * update a single cell in the transcripts matching last name and sidno in the database
	 * @param column
	 * @param value
	 * @param lastName
	 * @param sidno
	 * @return int number of rows updated, -1 on error, -2 if the user cancelled the change
	 */

	private int updateRow(		String column,
			String value,
			String lastName,
			String sidno )
	{

		// Starts at -1, so a failed update reports an error.
		int updated = -1;

		// Changing a sidno first lists the Student Master rows for both the old and the new sidno
		// and asks for confirmation; last-name changes skip this step.
		if(column.equals("trsidno"))
		{
			ResultSet check = null;
			Vector check_vtr = new Vector(10,5);
			String sidCheck = sidno + "^" + lastName.toUpperCase();
			try
			{
				// The new sidno passes through replaceApostrophes() and quoteLiteral(), while the
				// old one passes only through quoteLiteral(), before being placed between the
				// quotes of the IN list.
				check = dlink.executeQuery( "select distinct " +
						"btrim(stsidno) as sidno, " +
						"case when stssn is null then '' else btrim(stssn) end as stssn, " + 
						"btrim(stlname) as last, " +
						"btrim(stfname) as first, " + 
						"case when styear is null then '' else btrim(styear) end as year, " +
						"case when stschool is null then '' else btrim(stschool) end as school, " +
						"case when stdistrict is null then '' else btrim(stdistrict) end as district, " +
						"case when stgrade is null then '' else btrim(stgrade) end as grade, " +
						"case when stedate is null then '' else to_char(stedate,'MM/dd/yyyy') end as edate, " +
						"case when stldate is null then '' else to_char(stldate,'MM/dd/yyyy') end as ldate " +
						"from stu0001 " + 
						"where stsidno in ('" + quoteLiteral(replaceApostrophes(value)) + "','" + quoteLiteral(sidno) + "') " ,false );
				while(check.next())
				{
					// Cells are put in the AreYouSure heading order, with district before school
					// and year after grade, rather than in the query's column order.
					Vector tmp_vtr = new Vector(new Vector(Arrays.asList(new String[] { 
							check.getString("sidno"),
							check.getString("stssn"),
							check.getString("last"),
							check.getString("first"),
							check.getString("district"),
							check.getString("school"),
							check.getString("grade"),
							check.getString("year"),
							check.getString("edate"),
							check.getString("ldate")})));

					check_vtr.add( tmp_vtr );
				}
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
			finally
			{
				try
				{
					if(check != null) check.close();
				}
				catch(Exception exc)
				{}
			}

			if(debug)
			{
				Vector x_vtr = null;

				for(int i=0;i<check_vtr.size();i++)
				{
					x_vtr = (Vector) check_vtr.get(i);
					for(int j=0;j<x_vtr.size();j++)
					{
						System.out.print(x_vtr.get(j) + " : ");
					}
					System.out.println("");
				}
			}

			// check with user before update
			new AreYouSure(check_vtr,me,value,sidno,lastName);
			if(proceed == false)
			{
				return -2;
			}
		}
		try
		{
			// Writes the uppercased value into the chosen column of every transcript row for this
			// sidno whose trimmed last name, with apostrophes read as backticks, equals lastName
			// with apostrophes turned into backticks. For example, lastName O'NEIL matches stored
			// O'NEIL and O`NEIL.
			String query = "update transcpt set " +
			column.trim() + " = '" + quoteLiteral(replaceApostrophes(value).toUpperCase()) + "' " +
			" where translate( btrim( trlname ),'\\'','`' ) = btrim('" + quoteLiteral(replaceApostrophes(lastName)) + "') " +
			"and trsidno = '" + quoteLiteral(sidno.trim()) + "' ";
			// The result of executeUpdate is taken as the number of rows changed.
			updated = dlink.executeUpdate ( query, false );
		}
		catch ( SQLException e )
		{
			updated = -1;
			System.out.println("Update SQL error: " + e);
			e.printStackTrace();
		}
		return updated;
	}

	/**
	 * utility method for updates - search single tick and replace with backtick
	 * @param str
	 * @return String
	 */

	private String replaceApostrophes(String str)
	{
		// Each pass replaces the first remaining apostrophe, so O'B'RIEN takes two passes to
		// become O`B`RIEN; the result is also trimmed.
		StringBuffer buffer = new StringBuffer(str);
		while(buffer.toString().indexOf("'") > -1)
		{
			buffer.replace(buffer.indexOf("'"),buffer.indexOf("'") + 1,"`");
		}

		return buffer.toString().trim(); 

	}

	/**
	 * utility method for queries - escape backslashes and single ticks inside a string literal
	 * @param str
	 * @return String
	 */

	private String quoteLiteral(String str)
	{
		// Doubles backslashes and apostrophes so the text can sit between single quotes in SQL;
		// for example, a'b\c becomes a''b\\c.
		StringBuffer buffer = new StringBuffer(str.length() + 8);
		for(int i=0;i<str.length();i++)
		{
			char c = str.charAt(i);
			if(c == '\\')
			{
				buffer.append("\\\\");
			}
			else if(c == '\'')
			{
				buffer.append("''");
			}
			else
			{
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	/**
	 * get version of code and make title for window, padded to 110 characters
	 * @return String
	 */
	private String getVersion()
	{
		// Spaces are inserted at index 25, just before the program name, until the trimmed title
		// reaches 110 characters, which pushes the program name to the right.
		StringBuffer sb = new StringBuffer("Transcript Sidno Utility siFindTranscriptDups 03.263.2009dwr");
		while(sb.toString().trim().length() < 110)
		{
			sb.insert(25," ");
		}
		return sb.toString();
	}

	/**
	 * copy the contents of a StringBuffer into a character array
	 * @param string
	 * @return char array with the characters of the StringBuffer
	 */
	private char[] getChars(StringBuffer string)
	{

		// Copies each character in order; an empty buffer gives an empty array.
		char[] tmp = new char[string.length()];
		for(int i=0;i<tmp.length;i++)
		{
			tmp[i] = string.charAt(i);
		}

		return tmp;

	}

	/**
	 * shutdown connections cleanly
	 *
	 */
	protected void closeAction()
	{
		try 
        {
			// Called from Close, from setup returning quit, and from closing the frame or the
			// permission message. It hides and closes the setup dialog, and stop() clears run so a
			// running search ends at its next check. The frame is then hidden and disposed.
			if ( stmt != null ) stmt.close();
        } 
		catch ( SQLException e ) 
        {
        }
		if(setup != null)
		{
			setup.setVisible(false);
			setup.close_action();
		}
		stop();
		setVisible(false);
		dispose();
	}

	/**
	 * class AreYouSure display details for making a transcript change
	 */
	private class AreYouSure extends javax.swing.JDialog
	implements MouseListener,
	ActionListener
	{

		private JFrame theOwner;
		private AreYouSure myself;
		private TableModel theModel;
		private TableSorter theTs;
		private JTable theTable;

		/**
		 * Button texts are also their action commands, which actionPerformed matches.
		 */
		private String[] names = { "Make the Change", "Cancel the Change" };
		private JButton[] buttons = new JButton[names.length];
		/**
		 * New sidno, old sidno and last name; they are used only in the heading text.
		 */
		private String theSidno = "";
		private String firstSidno = "";
		private String theLastName = "";

		private Vector theData;
		/**
		 * Ten headings that match the cell order updateRow() builds for each Student Master row.
		 */
		private Vector headings = new Vector(Arrays.asList(new String[] { "Sidno",
				"Social",
				"Last Name",
				"First Name",
				"District",
				"School",
				"Grade",
				"Year",
				"Entry Date",
				"Exit Date" }));

		/**
		 * constructor
		 * @param data
		 * @param owner
		 * @param newSidno
		 * @param oldSidno
		 * @param name
		 */
		public AreYouSure(Vector data,
				JFrame owner,
				String newSidno,
				String oldSidno,
				String name)
		{
			// Created non-modal and made modal before setVisible(true), so the constructor blocks
			// until a button disposes the dialog.
			super(owner,"Verify Sidno Change",false);

			theOwner = owner;
			// The close box does nothing, so the user must pick one of the two buttons, and
			// proceed is always set explicitly.
			setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );

			if(newSidno != null)		theSidno = newSidno.trim();
			if(oldSidno != null)		firstSidno = oldSidno;
			if(name != null)			theLastName = name;

			theData = data;

			init();

			myself = this;
			// Sized to 85% of the owner's width and 70% of its height; a 1024x819 frame gives
			// 870x573.
			setSize((int)(theOwner.getSize().getWidth() * .85),
					(int)(theOwner.getSize().getHeight() * .70));
			setModal(true);
			setLocationRelativeTo(theOwner);
			setVisible(true);

		}

		/**
		 * initialize dialog
		 */
		private void init()
		{

			getContentPane().setBackground(yellowColor);
			JPanel north_pnl = new JPanel(new GridLayout(0,1));
			north_pnl.setBorder(BorderFactory.createEmptyBorder(20,25,15,25));
			north_pnl.setBackground(yellowColor);

			// For example, old sidno 123, last name SMITH and new sidno 456 give: You are changing
			// all Transcript sidno's, 123, for SMITH to: 456.
			String[] labels = new String[] {	"You are changing all Transcript sidno's, " + firstSidno + 
			", for " + theLastName + " to: " + theSidno + ".",
			"Below are all matches from the Student Master for both sidno's."  };
			JLabel[] theLabels = new JLabel[labels.length];
			for(int i=0;i<theLabels.length;i++)
			{
				theLabels[i] = new JLabel(labels[i],SwingConstants.CENTER);
				theLabels[i].setBackground(yellowColor);
				theLabels[i].setForeground(Color.black);
				theLabels[i].setFont(new Font(" SansSerif", Font.BOLD, 16));
				north_pnl.add(theLabels[i]);
			}

			JPanel center_pnl = new JPanel(new GridLayout(0,1));
			center_pnl.setBackground(yellowColor);
			center_pnl.setBorder(BorderFactory.createEmptyBorder(10,25,15,25));
			theModel = null;
			theModel = new AbstractTableModel() {
				public int getColumnCount() { 
					return headings.size();
				}
				public int getRowCount() { 
					return theData.size();
				}
				public Object getValueAt(int row, int col) 
				{
					return ((Vector) theData.get(row)).get(col);
				}
				public String getColumnName(int column) 
				{
					return headings.get(column).toString().trim();
				}
				public Class getColumnClass(int col) 
				{
					// Requires at least one row, since the column class comes from row 0.
					return getValueAt(0, col).getClass();
				}
				public boolean isCellEditable(int row, int col) 
				{
					return false;
				}
				public void setValueAt(Object aValue, int row, int column) 
				{
					((Vector) theData.get(row)).setElementAt( aValue, column );
				}
			};
			theTs = null;
			theTable = null;
			theTs = new TableSorter( theModel );
			// declare table with new table model
			theTable = new JTable(theTs);
			// The name check selects the ten-entry width set in setTable().
			theTable.setName("check");
			// set header 
			theTable.getTableHeader().setBackground(darkBlue);
			// now set layout controls
			setTable(theTable);
			JScrollPane jsp = new JScrollPane(theTable);
			jsp.getViewport().setBackground(yellowColor);
			theTs.addMouseListenerToHeaderInTable(theTable);
			center_pnl.add(jsp);

			JPanel button_pnl = new JPanel(new FlowLayout( FlowLayout.CENTER, 20, 10));
			button_pnl.setBackground(yellowColor);

			for(int i=0;i<buttons.length;i++)
			{
				buttons[i] = new JButton(names[i]);
				buttons[i].setActionCommand(names[i]);
				buttons[i].setBackground( lightGreenColor );
				buttons[i].setPreferredSize(new Dimension( 150, 28 ));
				buttons[i].setFocusPainted(false);
				buttons[i].addMouseListener(this);
				buttons[i].addActionListener(this);
				button_pnl.add(buttons[i]);
			}

			getContentPane().add(north_pnl,BorderLayout.NORTH);
			getContentPane().add(center_pnl,BorderLayout.CENTER);
			getContentPane().add(button_pnl,BorderLayout.SOUTH);

		}

		/**
		 * button color on mouse over
		 */

		public void mouseEntered ( MouseEvent e )
		{
			// Only this dialog's buttons have this listener, so the cast always holds.
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(darkBlue);
		}

		/**
		 * button color on mouse exit 
		 */

		public void mouseExited  ( MouseEvent e )
		{
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(lightGreenColor);
		}

		/**
		 * MouseListener interface implementation
		 */

		public void mouseReleased( MouseEvent e )
		{

		}

		/**
		 * MouseListener interface implementation
		 */

		public void mousePressed ( MouseEvent e )	
		{

		}

		/**
		 * MouseListener interface implementation
		 */

		public void mouseClicked ( MouseEvent e )
		{
			// nothing to do here
		}

		/**
		 * Standard actionListener interface implementation
		 */

		public void actionPerformed ( ActionEvent e )
		{
			String command = e.getActionCommand();
			if( command.equals("Make the Change") )
			{
				// proceed belongs to the outer frame; updateRow() reads it once this dialog has
				// closed.
				proceed = true;
				myself.setVisible(false);
				myself.dispose();
			}
			else if(command.equals("Cancel the Change"))
			{
				proceed = false;
				myself.setVisible(false);
				myself.dispose();
			}

		}

	}

	/**
	 * class ShowStudentMasterInfo display values from student master
	 */
	private class ShowStudentMasterInfo extends javax.swing.JDialog
	implements MouseListener,
	ActionListener
	{

		private JFrame theOwner;
		private ShowStudentMasterInfo myself;
		private TableModel theModel;
		private TableSorter theTs;
		private JTable theTable;

		private String[] names = { "Return" };
		private JButton[] buttons = new JButton[names.length];
		private String theSidno = "";
		private String firstSidno = "";
		private String theLastName = "";

		private Vector theData;
		private Vector headings = new Vector(Arrays.asList(new String[] { "Sidno",
				"Social",
				"Last Name",
				"First Name",
				"District",
				"School",
				"Grade",
				"Year",
				"Entry Date",
				"Exit Date" }));

		/**
		 * constructor
		 * @param owner
		 * @param sidno
		 */
		public ShowStudentMasterInfo(JFrame	 owner,
				String	 sidno)
		{

			// Non-modal, so the main window stays usable while this view is open, and several
			// views can be open at once.
			super(owner,"Viewing Student Master records for sidno " + sidno,false);

			theOwner = owner;
			setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );

			if(sidno != null)		theSidno = sidno.trim();

			// Rows are loaded before init() builds the table, since the model reads theData from
			// the start.
			theData = setVector(theSidno);

			init();

			myself = this;
			setSize(	(int)(theOwner.getSize().getWidth() * .85),
					(int)(theOwner.getSize().getHeight() * .70));
			setLocationRelativeTo(theOwner);
			setVisible(true);

		}

		/**
		 * vector has detail from student master 
		 * @param theSid
		 * 
		 * @return Vector vector with data from student master
		 */

		private Vector setVector(String theSid)
		{
			ResultSet check = null;
			Vector check_vtr = new Vector(10,5);
			try
			{
				// Every Student Master row for the sidno, in any year, with dates formatted as
				// MM/dd/yyyy and nulls shown as empty strings.
				check = dlink.executeQuery( "select distinct " +
						"btrim(stsidno) as sidno, " +
						"case when stssn is null then '' else btrim(stssn) end as ssn, " + 
						"btrim(stlname) as last, " +
						"btrim(stfname) as first, " + 
						"case when styear is null then '' else btrim(styear) end as year, " +
						"case when stschool is null then '' else btrim(stschool) end as school, " +
						"case when stdistrict is null then '' else btrim(stdistrict) end as district, " +
						"case when stgrade is null then '' else btrim(stgrade) end as grade, " +
						"case when stedate is null then '' else to_char(stedate,'MM/dd/yyyy') end as edate, " +
						"case when stldate is null then '' else to_char(stldate,'MM/dd/yyyy') end as ldate " +
						"from stu0001 " + 
						"where stsidno = '" + quoteLiteral(theSid) + "' " ,false );
				while(check.next())
				{
					Vector tmp_vtr = new Vector(new Vector(Arrays.asList(new String[] { 
							check.getString("sidno"),
							check.getString("ssn"),
							check.getString("last"),
							check.getString("first"),
							check.getString("district"),
							check.getString("school"),
							check.getString("grade"),
							check.getString("year"),
							check.getString("edate"),
							check.getString("ldate")})));

					check_vtr.add( tmp_vtr );
				}
			}
			catch(Exception exc)
			{
				// Errors are only printed; the dialog then shows whatever rows were read.
				exc.printStackTrace();
			}
			finally
			{
				try
				{
					if(check != null) check.close();
				}
				catch(Exception exc)
				{
					exc.printStackTrace();
				}
			}

			// if no rows then let user know
			if ( data_vtr.size() < 1  && run == true )
			{
				Vector tmp_vtr = new Vector(new Vector(Arrays.asList(new String[] { 
						"No Data",
						"No Data",
						"No Data",
						"No Data",
						"No Data",
						"No Data",
						"No Data" } )));
				check_vtr.add( tmp_vtr );
			}
			return check_vtr;
		}

		/**
		 * initialize dialog
		 */
		private void init()
		{

			getContentPane().setBackground(yellowColor);
			JPanel north_pnl = new JPanel(new GridLayout(0,1));
			north_pnl.setBorder(BorderFactory.createEmptyBorder(20,25,15,25));
			north_pnl.setBackground(yellowColor);

			JLabel theLabel = new JLabel(	"You are viewing all Student Master records for " +
					"sidno " + theSidno + ".",SwingConstants.CENTER);
			theLabel.setBackground(yellowColor);
			theLabel.setForeground(Color.black);
			theLabel.setFont(new Font(" SansSerif", Font.BOLD, 16));
			north_pnl.add(theLabel);

			JPanel center_pnl = new JPanel(new GridLayout(0,1));
			center_pnl.setBackground(yellowColor);
			center_pnl.setBorder(BorderFactory.createEmptyBorder(10,25,15,25));
			theModel = null;
			theModel = new AbstractTableModel() {
				public int getColumnCount() { 
					return headings.size();
				}
				public int getRowCount() { 
					return theData.size();
				}
				public Object getValueAt(int row, int col) 
				{
					return ((Vector) theData.get(row)).get(col);
				}
				public String getColumnName(int column) 
				{
					return headings.get(column).toString().trim();
				}
				public Class getColumnClass(int col) 
				{
					return getValueAt(0, col).getClass();
				}
				public boolean isCellEditable(int row, int col) 
				{
					return false;
				}
				public void setValueAt(Object aValue, int row, int column) 
				{
					((Vector) theData.get(row)).setElementAt( aValue, column );
				}
			};
			theTs = null;
			theTable = null;
			theTs = new TableSorter( theModel );
			// declare table with new table model
			theTable = new JTable(theTs);
			// Named master so setTable() applies the ten detail widths.
			theTable.setName("master");
			// set header 
			theTable.getTableHeader().setBackground(darkBlue);
			// now set layout controls
			setTable(theTable);
			JScrollPane jsp = new JScrollPane(theTable);
			jsp.getViewport().setBackground(yellowColor);
			theTs.addMouseListenerToHeaderInTable(theTable);
			center_pnl.add(jsp);

			JPanel button_pnl = new JPanel(new FlowLayout( FlowLayout.CENTER, 20, 10));
			button_pnl.setBackground(yellowColor);

			for(int i=0;i<buttons.length;i++)
			{
				buttons[i] = new JButton(names[i]);
				buttons[i].setActionCommand(names[i]);
				buttons[i].setBackground( lightGreenColor );
				buttons[i].setPreferredSize(new Dimension( 150, 28 ));
				buttons[i].setFocusPainted(false);
				buttons[i].addMouseListener(this);
				buttons[i].addActionListener(this);
				button_pnl.add(buttons[i]);
			}

			getContentPane().add(north_pnl,BorderLayout.NORTH);
			getContentPane().add(center_pnl,BorderLayout.CENTER);
			getContentPane().add(button_pnl,BorderLayout.SOUTH);

		}

		/**
		 * button color on mouse over
		 */

		public void mouseEntered ( MouseEvent e )
		{
			// Only this dialog's Return button has this listener, so the cast always holds.
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(darkBlue);
		}

		/**
		 * button color on mouse exit 
		 */

		public void mouseExited  ( MouseEvent e )
		{
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(lightGreenColor);
		}

		/**
		 * MouseListener interface implementation
		 */

		public void mouseReleased( MouseEvent e )
		{

		}

		/**
		 * MouseListener interface implementation
		 */

		public void mousePressed ( MouseEvent e )	
		{

		}

		/**
		 * MouseListener interface implementation
		 */

		public void mouseClicked ( MouseEvent e )
		{
			// nothing to do here
		}

		/**
		 * Standard actionListener interface implementation
		 */

		public void actionPerformed ( ActionEvent e )
		{
			String command = e.getActionCommand();
			// Return only closes this view; nothing else waits on it.
			if( command.equals("Return") )
			{
				myself.setVisible(false);
				myself.dispose();
			}
		}

	}

    /**
     * class ShowTranscriptInfo display values from the transcripts
     */
    private class ShowTranscriptInfo
            extends
            javax.swing.JDialog
            implements
                MouseListener,
                ActionListener
    {

        private JFrame                  theOwner;
        private ShowTranscriptInfo      myself;
        private TableModel              theModel;
        private TableSorter             theTs;
        private JTable                  theTable;

        private String[]                names      = { "Return" };
        private JButton[]               buttons    = new JButton[names.length];
        private String                  theSidno   = "";
        private String                  firstSidno = "";
        private String                  theLastName = "";

        private Vector                  theData;
        private Vector                  headings   = new Vector(
                                                             Arrays
                                                                     .asList(new String[] {
                                                                         "Sidno",
                                                                         "Last Name",
                                                                         "First Name",
                                                                         "District",
                                                                         "School",
                                                                         "Grade",
                                                                         "Year",
                                                                         "Local Class Name" }));

        /**
         * constructor
         * 
         * @param owner
         * @param sidno
         */
        public ShowTranscriptInfo(JFrame owner,String sidno)
        {

            // Non-modal like the Student Master view; it loads its rows and shows itself from the
            // constructor.
            super(owner,"Viewing Transcript records for sidno " + sidno,false);

            theOwner = owner;
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

            if(sidno != null) theSidno = sidno.trim();

            theData = setVector(theSidno);

            init();

            myself = this;
            setSize(	(int)(theOwner.getSize().getWidth() * .85),
                    (int)(theOwner.getSize().getHeight() * .70));
            setLocationRelativeTo(theOwner);
            setVisible(true);

        }

        /**
         * vector has detail from the transcripts
         * 
         * @param theSid
         * @return Vector vector with data from the transcripts
         */

        private Vector setVector(String theSid)
        {
            ResultSet check = null;
            Vector check_vtr = new Vector(10,5);
            try
            {
                // All transcript rows for the sidno in last-name order, including trcorlocal,
                // which is shown under Local Class Name.
                check = dlink.executeQuery("select btrim( trsidno) as trsidno, "
                        + "btrim( trlname) as trlname, "
                        + "case when  trfname is null then '' else btrim( trfname) end as trfname, "
                        + "case when  trschyear is null then '' else  trschyear end as year, "
                        + "case when  trdistrict is null then '' else  trdistrict end as district, "
                        + "case when  trschool is null then '' else  trschool end as school, "
                        + "case when  trgrade is null then '' else  trgrade end as grade, "
                        + "case when trcorlocal is null then '' else btrim(trcorlocal) end as trcorlocal "
                        + "from transcpt where trsidno = '" + quoteLiteral(theSid) + "' order by  trsidno, trlname ",false);
                while(check.next())
                {
                    // Cells follow the eight headings, with district, school and grade placed
                    // before year.
                    Vector tmp_vtr = new Vector(new Vector(Arrays
                            .asList(new String[] {
                                check.getString("trsidno"),
                                check.getString("trlname"),
                                check.getString("trfname"),
                                check.getString("district"),
                                check.getString("school"),
                                check.getString("grade"),
                                check.getString("year"),
                                check.getString("trcorlocal")})));

                    check_vtr.add(tmp_vtr);
                }
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
            }
            finally
            {
                try
                {
                    if(check != null) check.close();
                }
                catch(Exception exc)
                {
                    exc.printStackTrace();
                }
            }

            // if no rows then let user know
            if(data_vtr.size() < 1 && run == true)
            {
                Vector tmp_vtr = new Vector(new Vector(Arrays.asList(new String[] {
                    "No Data",
                    "No Data",
                    "No Data",
                    "No Data",
                    "No Data",
                    "No Data",
                    "No Data" })));
                check_vtr.add(tmp_vtr);
            }
            return check_vtr;
        }

        /**
         * initialize dialog
         */
        private void init()
        {

            getContentPane().setBackground(yellowColor);
            JPanel north_pnl = new JPanel(new GridLayout(0,1));
            north_pnl.setBorder(BorderFactory.createEmptyBorder(20,25,15,25));
            north_pnl.setBackground(yellowColor);

            JLabel theLabel = new JLabel(	"You are viewing all Transcript records for " +
                    "sidno " + theSidno + ".",SwingConstants.CENTER);
            theLabel.setBackground(yellowColor);
            theLabel.setForeground(Color.black);
            theLabel.setFont(new Font(" SansSerif", Font.BOLD, 16));
            north_pnl.add(theLabel);

            JPanel center_pnl = new JPanel(new GridLayout(0,1));
            center_pnl.setBackground(yellowColor);
            center_pnl.setBorder(BorderFactory.createEmptyBorder(10,25,15,25));
            theModel = null;
            theModel = new AbstractTableModel() {
                public int getColumnCount() { 
                    return headings.size();
                }
                public int getRowCount() { 
                    return theData.size();
                }
                public Object getValueAt(int row, int col) 
                {
                    return ((Vector) theData.get(row)).get(col);
                }
                public String getColumnName(int column) 
                {
                    return headings.get(column).toString().trim();
                }
                public Class getColumnClass(int col) 
                {
                    return getValueAt(0, col).getClass();
                }
                public boolean isCellEditable(int row, int col) 
                {
                    return false;
                }
                public void setValueAt(Object aValue, int row, int column) 
                {
                    ((Vector) theData.get(row)).setElementAt( aValue, column );
                }
            };
            theTs = null;
            theTable = null;
            theTs = new TableSorter( theModel );
            // declare table with new table model
            theTable = new JTable(theTs);
            // The transcript width set has nine entries; only the first eight are read for these
            // columns.
            theTable.setName("transcript");
            // set header 
            theTable.getTableHeader().setBackground(darkBlue);
            // now set layout controls
            setTable(theTable);
            JScrollPane jsp = new JScrollPane(theTable);
            jsp.getViewport().setBackground(yellowColor);
            theTs.addMouseListenerToHeaderInTable(theTable);
            center_pnl.add(jsp);

            JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
            button_pnl.setBackground(yellowColor);

            for(int i = 0; i < buttons.length; i++)
            {
                buttons[i] = new JButton(names[i]);
                buttons[i].setActionCommand(names[i]);
                buttons[i].setBackground(lightGreenColor);
                buttons[i]
                        .setPreferredSize(new Dimension(150,28));
                buttons[i].setFocusPainted(false);
                buttons[i].addMouseListener(this);
                buttons[i].addActionListener(this);
                button_pnl.add(buttons[i]);
            }

            getContentPane().add(north_pnl,BorderLayout.NORTH);
            getContentPane().add(center_pnl,BorderLayout.CENTER);
            getContentPane().add(button_pnl,BorderLayout.SOUTH);

        }

        /**
         * button color on mouse over
         */

        public void mouseEntered(MouseEvent e)
        {
            JButton tmp = (JButton) e.getComponent();
            tmp.setBackground(darkBlue);
        }

        /**
         * button color on mouse exit
         */

        public void mouseExited(MouseEvent e)
        {
            JButton tmp = (JButton) e.getComponent();
            tmp.setBackground(lightGreenColor);
        }

        /**
         * MouseListener interface implementation
         */

        public void mouseReleased(MouseEvent e)
        {

        }

        /**
         * MouseListener interface implementation
         */

        public void mousePressed(MouseEvent e)
        {

        }

        /**
         * MouseListener interface implementation
         */

        public void mouseClicked(MouseEvent e)
        {
            // nothing to do here
        }

        /**
         * Standard actionListener interface implementation
         */

        public void actionPerformed(ActionEvent e)
        {
            String command = e.getActionCommand();
            // Return only closes this view.
            if(command.equals("Return"))
            {
                myself.setVisible(false);
                myself.dispose();
            }
        }

    }

}
