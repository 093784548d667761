/*
 * Computes and displays a per-school summary of test outcomes for students in grade 09 and up. A
 * setup dialog supplies district, year, as-of date and special-education database. The inner Logic
 * class then loads each sponsor school's enrolled students, their special-education and test rows,
 * and files every student under 32 aggregate keys in one of four outcome maps: passed, failed, not
 * tested and alternate assessment. The statistics panel turns those maps, plus direct SQL counts
 * for the alternate-failed rows, into ten rows per school in a sortable table, and clicking a cell
 * opens the list of students behind it. Logic must exist before the panel, because the panel reads
 * Logic's maps and sponsor lookups while it builds its model. A Print menu previews the same model
 * through a report template.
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

/**
* Class to run on and process OCR Table 12.
*/
public class OCRTableTwelve_B extends JFrame{
	/**
	 * Link the statistics panel runs its own queries through; the panel creates it on first use
	 * when it is still null.
	 */
	PCLDataLink dlink;
	/**
	 * Shown in the notice box opened by the first constructor, and printed in the program line of
	 * detail reports.
	 */
	public final static String VERSION="01.28.10.1 AC";
	private final static Color lightGreen = new Color(139,229,184);
	/**
	 * Background for every even-indexed column, in both the summary table and the detail table.
	 */
	private final static Color lightGreen2 = new Color(230,255,232);
	/**
	 * Model column order, 19 names: seven school address cells, the outcome label, school, sex,
	 * then nine count columns named "1" to "9". Every row built in buildModel must add exactly
	 * this many cells in this order. The click handler relies on the names "1" to "9", because
	 * JTable.getColumnName reports model names.
	 */
	private static Vector HEAD;
	/**
	 * Screen labels for the 12 columns left visible after the seven address columns are hidden;
	 * entry i labels the i-th visible column. The first three must stay "# of Students", "School"
	 * and "Sex", since mouseClicked finds those columns by these identifiers.
	 */
	private static Vector SCREEN_HEAD ;
	/**
	 * Outcome labels written into the "# of Students" column; mouseClicked compares the cell text
	 * with these strings to choose which map to read, so the text drives both the display and the
	 * lookup.
	 */
	public static String PASSED="A. Tested and Passed";
	public static String FAILED="B. Tested and Failed";
	public static String NOT_TESTED = "C. Not Tested";
	public static String ALT="D. Alternate Assessments Passed";
	public static String ALT_FAILED="E. Alternate Assessments Failed";
	/**
	 * Current computation, replaced each time setup is accepted; it stays null until the first
	 * accepted setup.
	 */
	private Logic logic;
	/**
	 * Passed to OCRSetup; nothing in this class assigns it, so it keeps its default of false.
	 */
	private boolean hasKP;
	private String Permit;
	/**
	 * Filled by the static block with 80 strings (5 ethnic codes × 2 genders × 8 combinations of
	 * three flags); buildModel reads its size.
	 */
	private static List keys = new ArrayList();
	/**
	 * State ethnic codes used inside statistic keys. Logic converts a PAMS code c into 5 - c, so
	 * PAMS 0 becomes 5 and PAMS 4 becomes 1.
	 */
	public static final int STATE_INDIAN= 1;
	public static final int STATE_ASIAN=2;
	public static final int STATE_HISPANIC=3;
	public static final int STATE_BLACK=4;
	public static final int STATE_WHITE=5;
	/**
	 * Order of the five ethnic count columns, matching SCREEN_HEAD entries (1) to (5).
	 */
	public static final int[] ALL_ETHNIC={STATE_INDIAN,STATE_ASIAN,STATE_HISPANIC,STATE_BLACK,STATE_WHITE};
	public static final String[] GENDERS={"M","F"};
	/**
	 * Set only by the second constructor; dispose closes it when present.
	 */
	private miscHelpBox helpFrame;
	/**
	 * Cleared by the window-closing handler of the first constructor. The panel's school loop in
	 * buildModel stops once it is false. Logic keeps a separate flag of the same name.
	 */
	private boolean continu=true;
	private JTabbedPane tab = new JTabbedPane();
	private Master master;
	/**
	 * Defaults used until showSetup overwrites them with the dialog's values. asOfDate stays null
	 * until then, and Logic calls getTime on it, so Logic must not be built before a setup.
	 */
	private String district = "057";
	private String year = "0405";
	private Date asOfDate;
	private String db = "CURRENT";

	private List schools = new ArrayList();

	/**
	 * Current statistics tab; each accepted setup removes it from the pane before a new panel is
	 * built.
	 */
	private OCRTableTwelve_BStatisticsPanel f;
	/**
	 * Set only by the second constructor; -1 otherwise.
	 */
	private int table=-1;
	static{
		// Runs once per class load and builds the column lists and the key list shared by all
		// frames.
		HEAD =new Vector();
		HEAD.add("District Name");
		HEAD.add("School Name");
		HEAD.add("Address");
		HEAD.add("City");
		HEAD.add("County");
		HEAD.add("State");
		HEAD.add("Zip");
		HEAD.add("# of Students");
		HEAD.add("School");
		HEAD.add("Sex");
		HEAD.add("1");
    HEAD.add("2");
    HEAD.add("3");
    HEAD.add("4");
    HEAD.add("5");
    HEAD.add("6");
    HEAD.add("7");
    HEAD.add("8");
    HEAD.add("9");

    SCREEN_HEAD = new Vector();
    SCREEN_HEAD.add("# of Students");
    SCREEN_HEAD.add("School");
		SCREEN_HEAD.add("Sex");
    SCREEN_HEAD.add("(1)American Indian");
    SCREEN_HEAD.add("(2)Asian");
    SCREEN_HEAD.add("(3)Hispanic");
    SCREEN_HEAD.add("(4)Black");
    SCREEN_HEAD.add("(5)White");
    SCREEN_HEAD.add("(6)TOTAL");
    SCREEN_HEAD.add("(7)IDEA");
    SCREEN_HEAD.add("(8)504");
    SCREEN_HEAD.add("(9)LEP");


    //keys
		for(int i=0; i<ALL_ETHNIC.length; i++) {
			for(int j=0; j<GENDERS.length; j++) {
				for(int k=0; k<2; k++) {
					for(int l=0; l<2; l++) {
						for(int m=0; m<2; m++) {
							// The three flags are appended as true/false text with no separators.
							// For example, ethnic 2, gender F and k=0, l=1, m=0 give
							// "2.Ftruefalsetrue".
							String key=ALL_ETHNIC[i]+"."+GENDERS[j]+(k==0)+(l==0)+(m==0);
							keys.add(key);
						}
					}
				}
      }
    }
	}


/*
//////////////////////////////////////////////////////////////////////////
@description	Constructor
//////////////////////////////////////////////////////////////////////////
*/

	public OCRTableTwelve_B(Master master){
		// The notice box is modal, so show() blocks and the frame is built only after the user
		// closes it. init then runs on a new thread, which lets this constructor return before the
		// setup dialog and the computation finish.
		this.master = master;
		 new PCLDataLink(master.getConnection());
     // Reads the "[ocr12red]" section text through scUtility and shows it with the version in the
     // notice box.
     String s = scUtility.readFile("[ocr12red]");
     JDialog d = scUtility.showRedBox(this,s,VERSION);
		d.setModal(true);
		d.setSize(300,270);
		d.setLocation(10,300);
		d.show();

		// Closing the window calls the overridden dispose, which closes the help box and clears
		// Logic's maps. The handler then clears the maps again and sets continu false so the
		// panel's school loop stops. An exception, for example when logic is still null, is
		// printed and ignored.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				dispose();
				try{
				logic.disposeNonStatic();
			}catch(Exception e2){e2.printStackTrace();}
			continu=false;
			System.gc();
			}
		});
		// init builds the whole frame and runs the full computation, so it is kept off the
		// constructor's caller here.
		Runnable r = new Runnable(){
			public void run(){ init(); }
		};
		new Thread(r).start();
	}


/*
//////////////////////////////////////////////////////////////////////////
@description	Constructor
//////////////////////////////////////////////////////////////////////////
*/

	public OCRTableTwelve_B(Master master, int table){
		// Shows the help box, records the table number and runs init on the calling thread. This
		// constructor therefore blocks until setup and the first computation finish. Its
		// window-closing handler adds nothing beyond the overridden dispose.
		this.master = master;
		 new PCLDataLink(master.getConnection());

		helpFrame = new miscHelpBox(
			this, "OCR 12", "[ocr12help]","",true);
		helpFrame.show();

		this.table=table;

		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
			}
		});
		init();
	}



/*
//////////////////////////////////////////////////////////////////////////
@description	Initialization.
//////////////////////////////////////////////////////////////////////////
*/

	private void init(){
		// Builds the menus, tab pane and button bar, then asks for setup. On acceptance it builds
		// Logic and the first statistics tab. After a cancelled setup the frame stays up with
		// working buttons but no tab.
		scUtility.initUI();
		setTitle("OCR Table 12B                                         pams.sblc.OCRTableTwelve_B.java                 v01.28.10.1 AC");
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		setSize(800,570);
		JMenuBar j = new JMenuBar();
		JMenu setupMenu = new JMenu("Setup");
		JMenu printMenu = new JMenu("Print");
		JMenu helpMenu = new JMenu("Help");
		j.add(setupMenu);
		j.add(helpMenu);
		// Both listeners sit on the Setup menu, so one release on it opens the help box and also
		// runs the setup dialog.
		setupMenu.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){

				new miscHelpBox(
					OCRTableTwelve_B.this, "OCR 12", "[ocr12help]","",true).show();
			}
		});
		// Response 0 means setup was accepted: the current tab is removed and a fresh Logic and
		// panel are built in the background with the new values.
		setupMenu.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				OCRSetup s = showSetup();
				if (s.getResponse() == 0){
					tab.remove(f);
					showOCRTableTwelve_BStats();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
		});
		setJMenuBar(j);
		// Replaces the pane made by the field initializer; every later tab add and remove works on
		// this instance.
		tab = new JTabbedPane();
		tab.setBackground(scUtility.panelbg);
		c.add(tab,"Center");
		setVisible(true);
		// Wait cursor covers the setup dialog and the long computation that follows; it is reset
		// after the tab is added.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		JPanel jp = new JPanel();
		c.add(jp,"South");
		jp.setPreferredSize(new Dimension(800,40));
		JButton setupB = new stButton(
			"SETUP", "Click to access setup.");
		JButton helpB = new stButton(
			"HELP", "Click to access help system.");
		JButton quitB = new stButton(
			"QUIT", "Click to exit program.");
		JButton termsB = new stButton(
			"TERMS", "Click to access terms.");
		jp.add(setupB);
		jp.add(helpB);
		jp.add(termsB);
		jp.add(quitB);
		jp.setBackground(scUtility.yellowColor);
		helpB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				new miscHelpBox(
					OCRTableTwelve_B.this, "OCR 12", "[ocr12help]","",true).show();
			}

		});
		termsB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				doTerms();
			}
		});
		quitB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
        dispose();
			}
		});
		// Same path as the Setup menu: response 0 removes the current tab and recomputes in the
		// background.
		setupB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				OCRSetup s = showSetup();
				if (s.getResponse() == 0){
					tab.remove(f);
					showOCRTableTwelve_BStats();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
		});
		// Response 1 means the dialog was cancelled; init returns with logic still null and no
		// statistics tab.
		OCRSetup o = showSetup();
		if (o.getResponse() == 1){
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		// Re-arms the panel's school loop in case an earlier close cleared it.
		continu = true;
		try{
			// The school "700" is stored in Logic but is not used by its processing, which walks
			// every sponsor school, so it does not narrow the counts.
			logic = new Logic(master.getConnection(),
			district, "700" , year, asOfDate, db,this);
			logic.setParent(this);
			// The panel constructor reads logic while building its model, so it must follow Logic.
			// A failure in either is printed and leaves the frame without the tab.
			f = new OCRTableTwelve_BStatisticsPanel();
			tab.add("Table 12B",f);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}catch (Exception e){
			e.printStackTrace();
		}

		// Restores the UI defaults changed by scUtility.initUI at the start of init.
		scUtility.resetUI();
		validate();
	}

/**
 * Shows the text of a file named "terms" in the working directory in a non-modal dialog and
 * returns that dialog. It returns null after an error box when the file is missing or a read
 * fails. A BadLocationException ends the read silently, and the dialog still opens with the lines
 * inserted so far.
 */
public JDialog doTerms(){
	FileReader fr=null;
	BufferedReader br=null;
	SimpleAttributeSet style = new SimpleAttributeSet();
	JDialog jd = new JDialog(this,"Terms of Use",false);
	Container jp = jd.getContentPane();
	jp.setLayout(new BorderLayout(5,5));
	JTextPane jtp = new JTextPane();
	Document doc = jtp.getDocument();
	jp.add(jtp);
	jtp.setEditable(false);
	jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
	try{ fr = new FileReader("terms"); }
	catch (FileNotFoundException e){
		JOptionPane opt = new JOptionPane(
			"Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
		JDialog msg = opt.createDialog(this,"Error");
		msg.show();
		return null;
	}
	br = new BufferedReader(fr);
	String line;
	StyleConstants.setFontSize(style,12);
	StyleConstants.setForeground(style,Color.black);
	try{
		while((line=br.readLine()) != null){
			// Each line is appended at the current end of the document with a fixed 12-point black
			// style, restoring the newline that readLine strips.
			doc.insertString(doc.getLength(),line+"\n",style);
		}
	}catch (BadLocationException be){
	}catch (IOException e){
		JOptionPane opt = new JOptionPane(
			"Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
		JDialog msg = opt.createDialog(this,"Error");
		msg.show();
		return null;
	}
	// Wrapping the text pane in a scroll pane takes it out of its earlier place in the content
	// pane, since a Swing component has only one parent.
	JScrollPane jsp = new JScrollPane(jtp,
		JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
	jp.add(jsp,"Center");
	JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
	JButton butt1 = new JButton("Close");
	bp.add(butt1);
	butt1.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			jd.dispose();
		}
	});
	jp.add(bp,"South");
	jd.setLocation(70,70);
	jd.setSize(640,480);
	jd.show();
	return jd;
}




/*
//////////////////////////////////////////////////////////////////////////
@description	Displays report.
//////////////////////////////////////////////////////////////////////////
*/

	private void showOCRTableTwelve_BStats(){
		// Rebuilds Logic and the panel on a new thread behind a wait dialog. The tab added here is
		// titled "Table 7", while the tab added by init is titled "Table 12B".
		Runnable r = new Runnable(){
			public void run(){
				try{
					JDialog w = showWaitDialog();
					logic = new Logic(master.getConnection(),
					district, "700", year, asOfDate, db, OCRTableTwelve_B.this);
					f = new OCRTableTwelve_BStatisticsPanel();
					w.dispose();
				}catch (Exception e2){
					e2.printStackTrace();
				}
				tab.add("Table 7",f);
				System.gc();
			}
		};
		new Thread(r).start();
	}



/*
//////////////////////////////////////////////////////////////////////////
@description	Display's the 'Please Wait ' dialog.
//////////////////////////////////////////////////////////////////////////
*/

	private JDialog showWaitDialog(){
		// Non-modal, so the caller keeps running and must dispose the returned dialog itself.
		JDialog d = new JDialog(this,"Information",false);
		d.getContentPane().setLayout(new FlowLayout());
		d.getContentPane().add(new JLabel("Please Wait..."));
		d.setSize(200,80);
		d.setLocation(300,260);
		d.setVisible(true);
		return d;
	}




/*
//////////////////////////////////////////////////////////////////////////
@description	Access's OCR Setup.
//////////////////////////////////////////////////////////////////////////
*/

	public OCRSetup showSetup(){
		// Builds OCRSetup from txt/ocr.txt behind a wait dialog, hides its school choice and shows
		// it. After setVisible returns, the district, year, as-of date and database are copied
		// into this frame's fields whatever the response, so callers check getResponse before
		// acting.
		JDialog w = showWaitDialog();
		OCRSetup s = new OCRSetup(this,"txt/ocr.txt", hasKP, master);
		w.dispose();
		s.setSchoolVisible(false);
		s.setVisible(true);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		district = s.getDistrict();
		year = s.getYear();
    try{
    	// Text that does not match MM/dd/yyyy falls back to the current date and time, so asOfDate
    	// is never left null after a setup.
    	asOfDate = sdf.parse(s.getAsOfDate());
    }catch (ParseException e){
    	e.printStackTrace();
    	asOfDate = new Date();
    }
    db = s.getDatabase();
    return s;
	}



/*
//////////////////////////////////////////////////////////////////////////
@description	Closes the frame and its help box and clears the statistics.
//////////////////////////////////////////////////////////////////////////
*/

	public void dispose(){
		// Overrides JFrame.dispose, so QUIT and the window-close path also close the help box and
		// clear Logic's maps. With no Logic yet, the resulting exception is printed and ignored.
		super.dispose();
		if(helpFrame != null) helpFrame.dispose ();
		try{
			logic.disposeNonStatic();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Computes the outcome maps for one district, year, as-of date and special-education database.
	 * All work happens in the constructor, which loads the sponsor schools and then processes
	 * every student, so a finished instance is ready for the panel to read.
	 */
	class Logic{
		public static final int INITIAL_CAPACITY = 2000;
		public static final int INITIAL_RECORD_CAPACITY = 100;
		public static final String INSTANTIATE_EXCEPTION_MESSAGE=
			"Could not initialize program logic. Please restart JPams.";
		public static final int STATE_ASIAN=2;
		public static final int STATE_INDIAN = 1;
		public static final int STATE_HISPANIC=3;
		public static final int STATE_BLACK=4;
		public static final int STATE_WHITE=5;
		/**
		 * Logic's own stop flag, cleared when the progress dialog is closed; inside Logic it hides
		 * the outer frame's flag of the same name.
		 */
		private boolean continu=true;
		/**
		 * Trimmed school code to SponsorRecord. Being a TreeMap, it makes processTesting visit
		 * schools in sorted code order.
		 */
		private TreeMap sponMap;

		/**
		 * Selects the students of one school who are enrolled on the as-of date: entry date on or
		 * before it and leave date after it, with null meaning open. stgrade >= '09' is a text
		 * comparison, so zero-padded grades from 09 upward pass.
		 */
		public static final String LOAD_SQL_NO_SCHOOL_ALL =
		    		"SELECT stsidno, stlname, stfname, stmidname, stsuffix, "+
				"stschool, stethnic, stgender, stgrade, stfcode, "+
				"stenglishprof, stbirthdate, stspec0, stspec1, stspec2, "+
				"stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, "+
		  		"stspec9 "+
				"FROM stu0001 "+
				"WHERE stdistrict = ?"+
				" and stschool = ?"+
				" and styear = ?"+
				" and ( stgrade >= '09' )"+
				" and  ( stldate > ? or stldate is null )"+
				" and  ( stedate <= ? or stedate is null )"+
				" ORDER BY stschool, stlname, stfname";
		/**
		 * Same filter as the student query, returned as a count; hasKids uses it to skip empty
		 * schools before any rows are loaded.
		 */
		public static final String COUNT_SQL = "SELECT count(*) "+
				"FROM stu0001 "+
				"WHERE stdistrict = ?"+
				" and stschool = ?"+
				" and styear = ?"+
				" and ( stgrade >= '09' )"+
				" and  ( stldate > ? or stldate is null )"+
				" and  ( stedate <= ? or stedate is null )";
		/**
		 * Returns every test column for one student in the selected year; several rows may match.
		 */
		public static final String TEST_SQL = "SELECT * "+
				"FROM test "+
				"WHERE tsdistrict = ?"+
				" and tsschool = ?"+
				" and tsyear = ?"+
				" and tssidno = ?";
		/**
		 * Takes eight parameters: district, school, student, database, then the as-of date four
		 * times for service start, service end, program exit and transmit date. Codes 24 and 99
		 * are excluded. A primary code of 0, empty or null counts only when seieptypecode is 1.
		 * Released rows count only when transmitted on or after the as-of date.
		 */
		public static final String SPED_INFO_SQL = "select "+
				"seprimexceptcode, sesecexceptcode1, secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, "+
				"seiepfreqd, seiepfreqm, sespecteachiepnum, seservstartdate, seservtermdate, seassesscode "+
				"FROM specialed "+
				"WHERE sedistrict = ?"+
				" and seschool = ?"+
				" and sesidno = ?"+
				" AND sedatabase = ?"+
				" and  ( seservstartdate <= ? or seservstartdate is null )"+
				" and  ( seservtermdate > ? or seservtermdate is null )"+
				" and ( (seprogexitdate is null) OR (seprogexitdate is not null AND (seprogexitdate >= ?)))"+
				" AND (seprimexceptcode != '24' AND seprimexceptcode != '99' and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1'))"+
				" AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = '' and seieptypecode = '1')) and (seprimexceptcode is not null"+
				" OR (seprimexceptcode is null and seieptypecode = '1')) )"+
				" AND (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) ";

		/**
		 * DISTINCT ON (spschool) is PostgreSQL syntax that keeps one row per school; with no ORDER
		 * BY, which row a school keeps is not fixed.
		 */
		public static final String SPONSOR_SQL = "select distinct on (spschool) * from "+
							      " sponsor where spyear = ? "+
							      " and spdistrict = ?";

		/**
		 * Each statement is prepared once per Logic, in init or initSponsorInformation, and then
		 * rebound for every school or student.
		 */
		private PreparedStatement sponsorPS,hasCoursePS,spedInfoPS,getAllPS,has;
		private PreparedStatement testInfoPS;
		/**
		 * The name and address fields are filled by initSponsorInformation. After its loop they
		 * hold the last sponsor row's values, and getParish returns the same parish for every
		 * school.
		 */
		private String district,school,year,districtName,schoolName,address,city,parish,state,zip;
		private JFrame parent;
		private Date asOfDate ;
		/**
		 * JDBC copy of asOfDate, bound in every prepared query.
		 */
		private java.sql.Date SQLasOfDate ;

		private String spedDatabase;
		private Connection  connection;
		private List filters;
		private Map OCRTableTwelve_BStatisticsMap,OCRTableTwelve_BStatisticsFailedMap, OCRTableTwelve_BStatisticsNotTestedMap,OCRTableTwelve_BStatisticsAlternateMap;
		/**
		 * Receives a school code each time getStudentBody returns rows for it; a repeated call
		 * adds the code again.
		 */
		private List hasKids = new ArrayList();

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Constructor
	//////////////////////////////////////////////////////////////////////////
	*/

		public Logic(Connection connection,
				String district,
				String school ,
				String year,
				Date asOfDate,
				String spedDatabase,
				JFrame parent) throws InstantiationException{
			// Sponsor schools must load before init, because processTesting walks sponMap. An
			// SQLException from either step is logged and rethrown as InstantiationException. A
			// null asOfDate fails at getTime before any query runs.
			this.spedDatabase = spedDatabase;
			this.district = district;
			this.year = year;
			this.asOfDate = asOfDate;
			this.parent = parent;
			this.SQLasOfDate= new java.sql.Date(asOfDate.getTime());
			this.school = school;
			this.connection = connection;
			try{
				initSponsorInformation();
				init();
			}catch (SQLException e){
				log("Could not initialize system.");
				e.printStackTrace();
				throw new InstantiationException(INSTANTIATE_EXCEPTION_MESSAGE);
			}
		}

		/**
		 * Counts enrolled students with COUNT_SQL and returns true when the count is above zero,
		 * false when no row comes back. It reads the label "count", which is the name PostgreSQL
		 * gives an unaliased count(*).
		 */
		public boolean hasKids(String school)throws SQLException{
			has.setString(1,district);
			has.setString(2,school);
			has.setString(3,year);
			has.setDate(4,SQLasOfDate);
			has.setDate(5,SQLasOfDate);
			ResultSet rs = has.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();
			int count=0;
			if (rs.next()){
				count = rs.getInt("count");
			}
			rs.close();
			return (count>0);
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Cleans up when frame is closed.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void disposeNonStatic(){
			// Empties the four outcome maps and the sponsor map. It needs processTesting and
			// initSponsorInformation to have run first, because those methods create the maps.
			OCRTableTwelve_BStatisticsMap.clear();
			OCRTableTwelve_BStatisticsNotTestedMap.clear();
			OCRTableTwelve_BStatisticsFailedMap.clear();
			OCRTableTwelve_BStatisticsAlternateMap.clear();
			sponMap.clear();
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Sets the parent frame.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void setParent(JFrame parent){
			this.parent=parent;
		}
		public boolean hasCourse(String code, String school, String sidno)throws SQLException{
			hasCoursePS.setString(1,district);
			hasCoursePS.setString(2,school);
			hasCoursePS.setString(3,year);
			hasCoursePS.setString(4,code);
			hasCoursePS.setString(5,sidno);
			ResultSet rs = hasCoursePS.executeQuery();
			rs.first();
			int count = rs.getInt("count");
			return (count > 0);
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Initialize queries.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void init() throws SQLException{
			// Prepares each statement only when it is still unset, then runs the whole computation
			// through processTesting.
			PCLDataLink tdlink = new PCLDataLink(connection);
			ResultSet rs=null;

			if (getAllPS == null)
				getAllPS = tdlink.prepareStatement(LOAD_SQL_NO_SCHOOL_ALL,false);
			if (testInfoPS == null)
				testInfoPS = tdlink.prepareStatement(TEST_SQL,false);
			if (spedInfoPS == null)
				spedInfoPS = tdlink.prepareStatement(SPED_INFO_SQL,false);
			if (has == null)
				has = tdlink.prepareStatement(COUNT_SQL,false);
			java.sql.Date tempSQLDate = new java.sql.Date(asOfDate.getTime());
			processTesting();
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Retrieves SpedInfo
	//////////////////////////////////////////////////////////////////////////
	*/

		public Record getSpedInfo(String district, String school, String sidno)throws SQLException{
			// Returns a Record of the last matching special-education row, or null when none
			// match. With several matches, the earlier rows are read and dropped.
			spedInfoPS.setString(1,district);
			spedInfoPS.setString(2,school);
			spedInfoPS.setString(3,sidno);
			spedInfoPS.setString(4,spedDatabase);
			spedInfoPS.setDate(5,SQLasOfDate);
			spedInfoPS.setDate(6,SQLasOfDate);
			spedInfoPS.setDate(7,SQLasOfDate);
			spedInfoPS.setDate(8,SQLasOfDate);
			ResultSet rs = spedInfoPS.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			while (rs.next()){
				rec = new Record(rs);
			}
			rs.close();
			return rec;
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Retrieves test info
	//////////////////////////////////////////////////////////////////////////
	*/

		public Record getTestInfo(String district, String school, String sidno)throws SQLException{
			// Binds Logic's year field rather than a parameter. Returns the last matching test
			// row, or null when the student has none.
			testInfoPS.setString(1,district);
			testInfoPS.setString(2,school);
			testInfoPS.setString(3,year);
			testInfoPS.setString(4,sidno);
			ResultSet rs = testInfoPS.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			while (rs.next()){
				rec = new Record(rs);
			}
			rs.close();
			return rec;
		}





	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Gets students needed.
	//////////////////////////////////////////////////////////////////////////
	*/

		public List getStudentBody(String district, String school, String year)throws SQLException{
			// Loads every enrolled student of the school as a Record, ordered by school, last name
			// and first name. The year argument is bound here instead of the field.
			getAllPS.setString(1,district);
			getAllPS.setString(2,school);
			getAllPS.setString(3,year);
			getAllPS.setDate(4,SQLasOfDate);
			getAllPS.setDate(5,SQLasOfDate);
			ResultSet rs = getAllPS.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();
			while (rs.next()){
				rec = new Record(rs);
				l.add(rec);
			}
			if (l.size()>0)
				hasKids.add(school);
			rs.close();
			return l;
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Logs messages
	//////////////////////////////////////////////////////////////////////////
	*/

		public void log(String s){
			System.out.println(s);
		}

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Logs messages
	//////////////////////////////////////////////////////////////////////////
	*/

		public void log(String s, Exception e){
			System.out.println(s);
			e.printStackTrace();
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Processes the students of each school.
	//////////////////////////////////////////////////////////////////////////
	*/

		private void processTesting() throws SQLException{
			// Walks every sponsor school and skips those with no enrolled students. For each
			// student it builds 32 keys and appends the student's Record under each key in exactly
			// one outcome map. Closing the progress dialog stops both loops at their next check.
			continu=true;
			// Fresh maps on every run, so counts from an earlier computation never carry over.
			OCRTableTwelve_BStatisticsMap = new TreeMap();
			OCRTableTwelve_BStatisticsNotTestedMap = new TreeMap();
			OCRTableTwelve_BStatisticsFailedMap = new TreeMap();
      OCRTableTwelve_BStatisticsAlternateMap = new TreeMap();
			TreeMap m = sponMap;
			Iterator i  = m.keySet().iterator();
			int schoolSize = m.size();
			scUtility.ProgressDialog dlg = null;
			if (parent == null)
				dlg = new scUtility.ProgressDialog(
					new JDialog(),schoolSize,"Processing Records");
			else
				dlg = new scUtility.ProgressDialog(
					parent,
					schoolSize,"Processing Records");
			int counter=0;
			dlg.show();
			// Sets Logic's continu, not the frame's, so it stops this processing but not the
			// panel's buildModel loop.
			dlg.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					continu=false;
				}
			});
			boolean isGiftedTalented = false;
			boolean isIDEA = false;
			boolean is504=false;
			boolean alt=false;
			while(i.hasNext() && continu){
				String school = (String)i.next();
				dlg.setText("School: "+school);

				// Schools with no enrolled students still advance the progress bar so it reaches
				// its end.
				if (hasKids(school)==false){
					dlg.setValue(counter++);
					continue;
				}
				List l = getStudentBody(district,school,year);
				int size = l.size();
				for (int j=0;j<size && continu; j++){
					Record rec0 = (Record)l.get(j);
					String sidno = rec0.get("stsidno");
					Record rec = getSpedInfo(district,school,sidno);
					Record recTest = getTestInfo(district,school,sidno);
					String ethnic = rec0.get("stethnic");
					// The ethnic text is trimmed, parsed with 0 on failure and converted with 5 -
					// code. For example, "2" becomes 3, and "" parses to 0 and becomes 5.
					ethnic = (ethnic==null) ? "" : ethnic.trim();
					ethnic = ""+convertPAMSEthnicToSTATE(parseInt(ethnic));
					String gender = rec0.get("stgender");
          boolean needsLep=true;
					String englishProf = rec0.get("stenglishprof");
					// English proficiency codes 01 and 02 mark a student as LEP; any other value,
					// or none, does not.
					boolean isInLep = (englishProf != null && (englishProf.equals("01") || englishProf.equals("02")));
					// The flags are reset for every student so values from the previous student
					// cannot leak into this one's keys.
					isGiftedTalented=false;
					isIDEA=false;
					is504=false;
					alt=false;
					// The 504 flag comes from the student row, so it applies even without a
					// special-education record.
					is504 = is504(rec0);
					// Without a special-education row, alt, GT and IDEA stay false. Record stores
					// SQL nulls as "", so exceptCode is never null here, and an empty code counts
					// as IDEA.
					if (rec !=null){
						alt = isAlt(rec);
						String exceptCode = rec.get("seprimexceptcode");
						// Primary codes 27, 32, 33 and 34 mark gifted and talented; such a student
						// is not counted as IDEA.
						isGiftedTalented = ((exceptCode != null) && (
						exceptCode.equals("27") ||
						exceptCode.equals("32") ||
						exceptCode.equals("33") ||
						exceptCode.equals("34")));
						// IDEA covers any remaining code except 24 and 99; the query has already
						// excluded those two, so every non-GT record qualifies.
						isIDEA = ((!isGiftedTalented) && (
						!exceptCode.equals("24")) &&
						!exceptCode.equals("99"));

					}
					if (isInLep){
						System.out.println("IS IN LEP!! ");
					}
					//get keys
					String[] keys =  buildKeys(school,ethnic,gender,isGiftedTalented, isInLep, isIDEA, is504);
					List ll = null;
					Map map = null;
					// Outcome precedence: an alternate assessment wins over any test result, then
					// passed, then tested without passing, then not tested. passed runs only when
					// tookTest is true, so it never receives a null record from here.
					boolean tookTest = tookTest(recTest);
					boolean passed = tookTest && passed(recTest);
					if (alt){
						map = OCRTableTwelve_BStatisticsAlternateMap;
					}else if ( passed && tookTest )
							map = OCRTableTwelve_BStatisticsMap;
					else if (tookTest) map = OCRTableTwelve_BStatisticsFailedMap;
					else
					  map = OCRTableTwelve_BStatisticsNotTestedMap;
					// The same Record object goes into 32 lists. A key's count is its list size,
					// so one student adds one to every key it matches.
					for (int k = 0; k<keys.length;k++){
						ll = (List)map.get(keys[k]);
						if (ll==null){
							ll = new ArrayList();
							map.put(keys[k],ll);
						}
						ll.add(rec0);
					}
				}
				// The progress bar advances once per processed school, after all of its students.
				dlg.setValue(counter++);
				System.gc();
			}
			dlg.dispose();
		}

		/**
		 * True when any of stspec0 to stspec9 is exactly "AD1" or "AD2". A missing column gives
		 * null from Record.get and is skipped.
		 */
		private boolean is504(Record rec){
			for(int i = 0; i<10;i++){
				String field = "stspec"+i;
				if (rec.get(field) != null && (rec.get(field).equals("AD1") || rec.get(field).equals("AD2")))
				return true;
			}
			return false;
		}


		/**
		 * All five scores must be found inside "BMAY" with indexOf, which matches substrings. "A"
		 * and "MA" pass and "U" fails, while an empty or missing score passes because indexOf("")
		 * is 0.
		 */
		private boolean passed(Record rec){
			
			if (rec == null){
				System.out.println("This shouldn't happen! OCR12b");
				return false;
			}
			String passing = "BMAY";
			String advanced = "MA";
			String la =  rec.get("tsgeemla");
			String ma =  rec.get("tsgeema");
			String ss =  rec.get("tsgeess");
			String sc =  rec.get("tsgeesc");
			String wc =  rec.get("tsgeewc");
			la = (la==null) ? "" : la.trim();
			ma = (ma ==null) ? "" : ma.trim();
			ss = (ss==null) ? "" : ss.trim();
			sc = (sc==null) ? "" : sc.trim();
			wc = (wc==null) ? "" : wc.trim();
			String[] all = {la,ma,ss,sc,wc};
			if (
				passing.indexOf(la) != -1 &&
				passing.indexOf(ma) != -1 &&
				passing.indexOf(ss) != -1 &&
				passing.indexOf(sc) != -1 &&
				passing.indexOf(wc) != -1 ){
				return true;}
				return false;
		}


		/**
		 * A null record means not tested. Otherwise the student counts as tested unless any of the
		 * five trimmed scores is exactly "N". Missing scores become "" and so count as taken.
		 */
		private boolean tookTest(Record rec){
			
			if (rec == null) return false;
			String passing = "BMAY";
			String advanced = "MA";
			String la =  rec.get("tsgeemla");
			String ma =  rec.get("tsgeema");
			String ss =  rec.get("tsgeess");
			String sc =  rec.get("tsgeesc");
			String wc =  rec.get("tsgeewc");
			la = (la==null) ? "" : la.trim();
			ma = (ma ==null) ? "" : ma.trim();
			ss = (ss==null) ? "" : ss.trim();
			sc = (sc==null) ? "" : sc.trim();
			wc = (wc==null) ? "" : wc.trim();
			String[] all = {la,ma,ss,sc,wc};
			if (
				!la.equals("N") && la.length() != -1 &&
				!ma.equals("N") && ma.length() != -1  &&
				!ss.equals("N") && ss.length() != -1  &&
				!sc.equals("N") && sc.length() != -1  &&
				!wc.equals("N") && wc.length() != -1)
				return true;
				return false;
		}

		/**
		 * Alternate assessment is marked by seassesscode "02" on the special-education row.
		 */
		private boolean isAlt(Record rec){
			
			String code = rec.get("seassesscode");
			return (code != null && code.equals("02"));
	  }

		/**
		 * Produces 32 keys of the form school.ethnic.gender.GT.LEP.IDEA.504, one per 5-bit mask.
		 * Each set bit, from the left, keeps the real ethnic, gender, LEP, IDEA or 504 value, and
		 * each clear bit writes "all"; the GT slot is always "all". Mask 19 = 10011 for school
		 * 001, ethnic 5, IDEA true and 504 false gives "001.5.all.all.all.true.false".
		 */
		private String[] buildKeys(
			String school,String ethnic,String gender,boolean isGT,boolean isLep, boolean isIDEA, boolean is504){
			String[] keys=new String[32];
			for (int i=0; i<32; i++){
				String s = Integer.toBinaryString(i);
				StringBuffer sb = new StringBuffer(school+".");
				int len = s.length();
				int n = 5-len;
				// Left-pads the binary text to five digits, e.g. 3 becomes "00011", so charAt(0)
				// to charAt(4) always exist.
				for (int j=0; j<n; j++)
					s ="0"+s;
				if (s.charAt(0)=='1'){
					sb.append(ethnic);
					sb.append(".");
				}else{
					sb.append("all.");
				}
				if (s.charAt(1)=='1'){
					sb.append(gender);
					sb.append(".");
				}else{
					sb.append("all.");
				}
				sb.append("all.");
				if (s.charAt(2)=='1'){
					sb.append(isLep);
          sb.append(".");
				}else{
					sb.append("all.");
				}
				if (s.charAt(3)=='1'){
					sb.append(isIDEA);
          sb.append(".");
				}else{
					sb.append("all.");
				}
				if (s.charAt(4)=='1'){
					sb.append(is504);
				}else{
					sb.append("all");
				}
				keys[i]=sb.toString();
			}
			return keys;
		}

		/**
		 * Return the stored list, or a new empty list when the key was never filled, so callers
		 * can take size() without a null check.
		 */
		public List getOCRTableTwelve_BStatsList(String key){
			List l = (List)OCRTableTwelve_BStatisticsMap.get(key);
			return (l!=null) ? l : new ArrayList();
		}
		public List getOCRTableTwelve_BStatsListFailed(String key){
			List l = (List)OCRTableTwelve_BStatisticsFailedMap.get(key);
			return (l!=null) ? l : new ArrayList();
		}
		public List getOCRTableTwelve_BStatsListNotTested(String key){
			List l = (List)OCRTableTwelve_BStatisticsNotTestedMap.get(key);
			return (l!=null) ? l : new ArrayList();
		}
      public List getOCRTableTwelve_BStatsListAlternate(String key){
			List l = (List)OCRTableTwelve_BStatisticsAlternateMap.get(key);
			return (l!=null) ? l : new ArrayList();
		}

		/**
		 * Holds the display fields of one school, taken from a single sponsor row.
		 */
		public class SponsorRecord{
			private String schoolName;
			private String districtName;
			private String address;
			private String state;
			private String zip;
			private String city;

			public SponsorRecord(String districtName,String schoolName,
					     String address,String city,String state,String zip){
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
			public void setSchoolName(String schoolName){
				this.schoolName = schoolName;
			}
			public String getDistrictName(){
				return districtName;
			}
			public void setDistrictName(String districtName){
				this.districtName = districtName;
			}
			public String getAddress(){
				return address;
			}
			public void setAddress(String address){
				this.address = address;
			}
			public String getState(){
				return this.state;
			}
			public void setState(String state){
				this.state = state;
			}
			public String getZip(){
				return zip;
			}
			public void setZip(String zip){
				this.zip = zip;
			}
			public String getCity(){
				return city;
			}
			public void setCity(String city){
				this.city = city;
			}
		}

	   /**
	    * Loads one sponsor row per school for the district and year into sponMap. Missing text is
	    * replaced with "Please enter ..." prompts. The parameters are bound by index with year
	    * first, matching the placeholder order in SPONSOR_SQL.
	    */
	   private void initSponsorInformation() throws SQLException{
		   PCLDataLink tdlink = new PCLDataLink(connection);
		   sponsorPS = tdlink.prepareStatement(SPONSOR_SQL,false);
		   sponsorPS.setString(2,district);
		   sponsorPS.setString(1,year);
		   ResultSet rs = sponsorPS.executeQuery();
		   sponMap = new TreeMap();
		   while (rs.next()){
		       String school = rs.getString("spschool");
		       school = (school == null) ? "" : school.trim();
		       schoolName = rs.getString("spname");
		       schoolName = (schoolName == null) ? "Please enter school name in sponsor." : schoolName.trim();
		       // Rereads the district list from Manual.txt on every sponsor row; the result
		       // depends only on the district, so each row gets the same name.
		       setDistrictName();
		       address = rs.getString("sppaddress1");
		       address = (address == null) ? "Please enter address in sponsor." : address.trim();
		       city = rs.getString("sppcity");
		       city = (city == null) ? "Please enter city in sponsor." : city.trim();
			   // The parish is the first space-separated word of the district name, or "" when no
			   // name was found.
			   parish = districtName == null ? "" : getToken(districtName," ",0);
		       state = rs.getString("spstate");
		       state = (state == null) ? "Please enter state in sponsor." : state.trim();
		       zip = rs.getString("sppzip");
		       zip = (zip == null) ? "Please enter zip in sponsor." : zip.trim();
			   SponsorRecord rec = new SponsorRecord(districtName,schoolName,address,city,state,zip);
			   sponMap.put(school,rec);
		   }
		   rs.close();
	   }

	   /**
	    * Missing schools yield the text "No School for " plus the code rather than null; the other
	    * address lookups below follow the same rule.
	    */
	   public String getSchoolName(String school){
		   SponsorRecord rec = (SponsorRecord)sponMap.get(school);
		   return (rec==null) ? "No School for " + school :
					       rec.getSchoolName();
	   }




	   public String getDistrictName(){
		   return districtName;
	   }

	   /**
	    * Scans the [districts_and_number] section of Manual.txt line by line. The first
	    * space-separated token is the district number, and the remaining tokens, each followed by
	    * a space, form the name. For example, "057 East Side" gives number "057" and name "East
	    * Side " with a trailing space. The scan stops at the first match or once getToken returns
	    * "" past the last line; with no match, districtName keeps its previous value.
	    */
	   private void setDistrictName(){
		   String text = readFile("[districts_and_number]");
		   String line = " ";
		   int i = 0;
		   while(!line.equals("")){
				   line = getToken(text,"\n",i);
				   i++;
				   String number = getToken(line," ",0);
				   int count = countTokens(line," ");
				   String name = "";
				   for(int j = 1; j< count; j++){
					   name = name + getToken(line," ",j) + " ";
				   }
				   if (number.equals(district)){
					   districtName = name;
					   break;
				   }
		   }
	   }

	   /**
	    * Returns the lines between the header line equal to section and the next line starting
	    * with '[', each ending in a newline; blank lines inside stay blank. Returns "" when
	    * Manual.txt cannot be opened or the header never appears, since the header search then
	    * consumes the whole file.
	    */
	   public String readFile(String section){
		   FileReader fr = null;
		   BufferedReader br = null;
		   StringBuffer accum = new StringBuffer();
			 try{
			 fr = new FileReader("Manual.txt");
			 br = new BufferedReader(fr);
		   }catch (IOException e){
			   System.out.println("Cannot open file");
			   return accum.toString();
		 }
		 try{
		  String line = "";
		  while((line = br.readLine())!= null){
			  try{
				  // An empty line makes charAt(0) throw, and the empty catch just moves on to the
				  // next line.
				  if (line.charAt(0) == '['){
					  if (line.equals(section)) break;
				  }
				}catch(Exception e){
			}
			}
			Vector temp = null;
			try{
			 while((line = br.readLine()) != null){
				 if (line.length() > 0){
						 if (line.charAt(0) == '[') break;
						 accum.append (line);
						 accum.append ('\n');
				 }
				 else accum.append ('\n');
				}
			}catch (EOFException e){}
			 br.close();
			 fr.close();
		  }catch (IOException e){
			 System.out.println("Cannot read file ."+e);
		  }
		return accum.toString();
		}




	   public String getAddress(String school){
		   SponsorRecord rec = (SponsorRecord)sponMap.get(school);
		   return (rec==null) ? "No School for " + school :
					       rec.getAddress();
	   }

	   public String getCity(String school){
		   SponsorRecord rec = (SponsorRecord)sponMap.get(school);
		   return (rec==null) ? "No School for " + school :
					       rec.getCity();
	   }

	   public String getParish(){
		   return parish;
	   }

	   public String getState(String school){
		   SponsorRecord rec = (SponsorRecord)sponMap.get(school);
		   return (rec==null) ? "No School for " + school :
					       rec.getState();
	   }

	   public String getZip(String school){
		   SponsorRecord rec = (SponsorRecord)sponMap.get(school);
		   return (rec==null) ? "No School for " + school :
					       rec.getZip();
	   }


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Converts PAMS ethnic code to STATE ETHNIC Code
	//////////////////////////////////////////////////////////////////////////
	*/

		public int convertPAMSEthnicToSTATE(int code){
			//1 = indian
			//5 = white
			return 5-code;
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	safe parseInt(). No need for exception handling here.
	//////////////////////////////////////////////////////////////////////////
	*/

		public int parseInt(String s){
			// Returns 0 after printing the stack trace for text that is not an integer, including
			// "" and null, since Integer.parseInt throws NumberFormatException for both.
			try{
				return Integer.parseInt(s);
			}catch (NumberFormatException e){
				e.printStackTrace();
				return 0;
			}
		}

		public int countTokens(String text,String delim){
		   StringTokenizer st = new StringTokenizer(text,delim);
		   return st.countTokens();
	   }



	   /**
	    * Returns the token at a zero-based index. An index equal to the token count still returns
	    * the last token, and only a larger index returns "". For "a b c", index 1 gives "b", 3
	    * gives "c" and 4 gives "".
	    */
	   public String getToken(String text,String delim,int index){
		   StringTokenizer st = new StringTokenizer(text,delim);
		   String value ="";
		   int count = st.countTokens();
		   for(int i = 0; st.hasMoreTokens() &&  i <= index; i++){
			   value = st.nextToken();
		   }
		   if (index>count) return "";
		   return value;
	   }

	   public TreeMap getSponMap(){return sponMap;}
	   public void setSponMap(TreeMap sponMap){
		   this.sponMap = sponMap;
	   }



/*
//////////////////////////////////////////////////////////////////////////
@description	One result set row, keyed by column name.
//////////////////////////////////////////////////////////////////////////
*/

	public class Record{
		/**
		 * Maps each column name to its trimmed value, with "" for SQL nulls; get returns null only
		 * for a name the query did not select.
		 */
		private Map fields;
		private ResultSetMetaData metaData;
		private int columnCount;


/*
//////////////////////////////////////////////////////////////////////////
@description	Constructor.
//////////////////////////////////////////////////////////////////////////
*/

		public Record(ResultSet rs) throws SQLException{
			// Always true for a new Record, so every row reads the metadata of its own result set.
			if (metaData == null){
				metaData = rs.getMetaData();
				columnCount  =metaData.getColumnCount();
			}
			fields = new TreeMap();
			for (int i = 1; i<=columnCount; i++){
				String columnName = metaData.getColumnName(i);
				String value = rs.getString(columnName);
				value = (value==null)? "" :value.trim();
				fields.put(columnName,value);
			}
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Gets field
	@params field - name of requested field.
	@return value.
	//////////////////////////////////////////////////////////////////////////
	*/

		public String get(String field){
			return (String)fields.get(field);
		}


	}
	}




	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Displays report UI.
	//////////////////////////////////////////////////////////////////////////
	*/

	class OCRTableTwelve_BStatisticsPanel extends JPanel implements MouseListener{
		/**
		 * Holds all 19 HEAD columns and feeds the report unchanged; the on-screen table hides the
		 * seven address columns from view only.
		 */
		private TableModel model;
    private TableModel screenModel;
		private JTable table;
		private JMenu printMenu;

	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Constructor
	//////////////////////////////////////////////////////////////////////////
	*/

		public OCRTableTwelve_BStatisticsPanel() throws Exception{
			// The model must exist before showFrame wraps it in the sorter; scUtility.initUI and
			// resetUI bracket the building of the whole panel.
			scUtility.initUI();
			buildModel();
			showFrame();
			scUtility.resetUI();
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Initialize.
	//////////////////////////////////////////////////////////////////////////
	*/

		private void showFrame(){
			// Cells are read-only; clicks only open details, and header clicks sort through the
			// listener added below.
			TableSorter sorter = new TableSorter(model){
				public boolean isCellEditable(int row,int col){
					return false;
				}
			};
			// Preferred widths for the visible columns in order; the loop below reads the first
			// 12.
			int[] widths = {250,60,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
			table = new JTable(sorter);
			table.setSelectionBackground(
				scUtility.lightGreen2);
			// Auto-resize off keeps these widths and lets the scroll pane scroll sideways instead
			// of squeezing columns.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.addMouseListener(this);
			sorter.addMouseListenerToHeaderInTable(table);
			Container c = this;
			c.setLayout( new BorderLayout() );
			JScrollPane j = new JScrollPane(table);
			j.getViewport().setBackground(Color.white);
			c.add( j , "Center");


			// Removing a column shifts the later ones left, so i and size both step back to keep
			// the loop on the next column.
			TableColumnModel tcm = table.getColumnModel();
			int size = tcm.getColumnCount();
	    for(int i = 0; i < size; i++) {
	      TableColumn tc = tcm.getColumn(i);
	      String name = (String)tc.getHeaderValue();
	      if (name.equals("District Name") ||
	      		name.equals("School Name") ||
	      		name.equals("Address") ||
	      		name.equals("City") ||
	      		name.equals("County") ||
	      		name.equals("State") ||
	      		name.equals("Zip")){
	    		tcm.removeColumn(tc);
	    		i--;
	    		size--;
	    	}
	    }


      int size2 = SCREEN_HEAD.size();

      // setHeaderValue also serves as the column's identifier, since none was set. That is why
      // getColumnIndex("Sex") in mouseClicked finds these columns.
      for(int i = 0; i < size2; i++) {
        TableColumn tc = tcm.getColumn(i);
        tc.setHeaderValue(SCREEN_HEAD.get(i));
        // A column has no renderer by default, so each gets its own DefaultTableCellRenderer to
        // hold its background colour.
        JComponent jc = (JComponent)tc.getCellRenderer();
        jc = (jc == null) ? new DefaultTableCellRenderer() : jc;
        jc.setBackground((i%2==0) ? lightGreen2 : Color.white);
				tc.setCellRenderer((DefaultTableCellRenderer)jc);
				tc.setPreferredWidth(  widths[i]);

      }
			JMenuBar m = new JMenuBar();
			printMenu = new JMenu("Print");
			m.add(printMenu);
			c.add(m,"North");
			// Clicks on Print reach mouseClicked, which tells them apart from table clicks by the
			// event source.
			printMenu.addMouseListener(this);
			validate();

		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Builds OCR Table 12 table model.
	//////////////////////////////////////////////////////////////////////////
	*/

		private void buildModel() throws SQLException{
			// Walks every distinct sponsor school code, unfiltered by district or year, and skips
			// those with no enrolled students for Logic's district and year. Each remaining school
			// adds ten rows. The loop stops early when the frame's continu is false.
			if (dlink==null)
				dlink=new PCLDataLink(master.getConnection());
			String sql =
				"select distinct spschool " +
				"from sponsor order by spschool";
		 ResultSet rs = dlink.executeQuery(sql,false);
		 rs.beforeFirst();
		 Vector data = new Vector();
		 while(rs.next() && continu){
			 String school = rs.getString("spschool").trim();
			 if (logic.hasKids(school) == false) continue;;
			 buildModel(school,data);
		 }
		 rs.close();
		 // Vector data and Vector HEAD build the model; each row's length must equal HEAD's 19
		 // entries.
		 model = new DefaultTableModel(data,HEAD);
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Builds OCR Table 12 table model.
	//////////////////////////////////////////////////////////////////////////
	*/

		private void buildModel(String school,Vector data){
			// Appends ten rows, male then female for each of the five outcome labels. Each row has
			// 19 cells: seven address cells, label, school, sex, five ethnic counts, total, IDEA,
			// 504 and LEP. A row is added to data before its counts, and cells appended later
			// still land in the model because the Vector is shared.
			int schoolSize = keys.size();
			int size2=0;
			Vector row = new Vector();
			List l = null;

    	addStandard(row,school);
			row.add(PASSED);
			row.add(school);
			data.add(row);
			row.add("M");


				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					// Only the ethnic and sex slots are set and the other four stay "all". For
					// example, school 001, ethnic 3 and M read "001.3.M.all.all.all.all".
					l = logic.getOCRTableTwelve_BStatsList(school+"."+ALL_ETHNIC[i]+".M.all.all.all.all");

					size2 = l.size();
					row.add(size2+"");
				}
    		// Column (6): ethnic slot "all", giving every student of this sex in the outcome.
    		l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".M.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");

				// Column (7): IDEA slot true, every other flag open.
				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".M.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				// Column (8): 504 slot true.
				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".M.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");


				// Column (9): LEP slot true; it is appended after 504 to match SCREEN_HEAD order.
				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".M.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");



				row = new Vector();
    		addStandard(row,school);
				row.add(PASSED);
				row.add(school);
				row.add("F");
				data.add(row);
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsList(school+"."+ALL_ETHNIC[i]+".F.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
    		l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".F.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".F.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".F.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsList(school+"."+"all"+".F.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");


				// Same layout as the passed rows, read from the failed map.
				row = new Vector();
    		addStandard(row,school);
    		row.add( FAILED);
        row.add(school);
		    data.add(row);
				row.add("M");

				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+ALL_ETHNIC[i]+".M.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
    		l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".M.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".M.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".M.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".M.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");


				row = new Vector();
    		addStandard(row,school);
    		row.add( FAILED);
    		row.add(school);
    		row.add( "F");
				data.add(row);
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+ALL_ETHNIC[i]+".F.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
    		l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".F.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".F.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".F.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListFailed(school+"."+"all"+".F.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");


				// Same layout, read from the not-tested map.
				row = new Vector();
    		addStandard(row,school);
    		row.add(NOT_TESTED);
    		row.add(school);
		    data.add(row);
				row.add("M");

				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+ALL_ETHNIC[i]+".M.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".M.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".M.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".M.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".M.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");


				row = new Vector();
    		addStandard(row,school);
    		row.add( NOT_TESTED);
    		row.add(school);
    		row.add( "F");
				data.add(row);
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+ALL_ETHNIC[i]+".F.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
    		l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".F.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".F.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".F.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListNotTested(school+"."+"all"+".F.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");

    		// Counts every student marked for alternate assessment, whatever the test record says,
    		// because that outcome is chosen first in processTesting.
    		row = new Vector();
    		addStandard(row,school);
    		row.add(ALT);
    		row.add(school);
				data.add(row);
				row.add("M");

				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+ALL_ETHNIC[i]+".M.all.all.all.all");
					size2 = l.size();
					row.add(size2+"");
				}
    		l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".M.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".M.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".M.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".M.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");


				row = new Vector();
    		addStandard(row,school);
    		row.add( ""+ ALT);
    		row.add(school);
    		row.add( "F");
				data.add(row);
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+ALL_ETHNIC[i]+".F.all.all.all.all");
					size2 = l.size();
					row.add(""+size2);
				}
    		l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".F.all.all.all.all");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".F.all.all.true.all");
    		size2 = l.size();
				row.add(size2+"");

				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".F.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");


				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".F.all.true.all.all");
    		size2 = l.size();
				row.add(size2+"");

    		// These counts come mostly from direct queries on stu0001 and specialed rather than
    		// the maps. The row holds five ethnic counts, then the all-ethnic count written into
    		// both (6) and (7), then the 504 count from the alternate map, then an LEP-filtered
    		// query count.
    		row = new Vector();
    		addStandard(row,school);
    		row.add(ALT_FAILED);
    		row.add( school);
		    data.add(row);
				row.add("M");
				//added for assessment failed
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					// Passes the state code; get_altAssessFailed turns it back into the PAMS code,
					// and 7 means no ethnic filter.
					row.add(get_altAssessFailed(school,"M",ALL_ETHNIC[i]));
				}

				row.add(get_altAssessFailed(school,"M",7));

				row.add(get_altAssessFailed(school,"M",7));


				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".M.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				row.add(get_altAssessFailedLEP(school,"M",7));

				row = new Vector();
    		addStandard(row,school);
    		row.add(ALT_FAILED);
    		row.add(school);
    		row.add( "F");
				data.add(row);
				for(int i = 0;i < ALL_ETHNIC.length; i++) {
					row.add(get_altAssessFailed(school,"F",ALL_ETHNIC[i]));
				}

				row.add(get_altAssessFailed(school,"F",7));

				row.add(get_altAssessFailed(school,"F",7));


				l = logic.getOCRTableTwelve_BStatsListAlternate(school+"."+"all"+".F.all.all.all.true");
    		size2 = l.size();
				row.add(size2+"");

				row.add(get_altAssessFailedLEP(school,"F",7));

				System.gc();
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Counts alternate assessment students of a school by gender and ethnic code.
	//////////////////////////////////////////////////////////////////////////
	*/

		private String get_altAssessFailed(String school, String gender, int ethnic){
			// Counts alternate-assessment special-education students in grade 09 and up for one
			// school and gender, using the frame's district, year, as-of date and database. The
			// state code is turned back into the PAMS code (5 to 0, … 1 to 4); any other value,
			// such as 7, drops the ethnic filter, and a gender of "ALL" drops the gender filter.
			// Returns "0" when there is no row, the count is null or an SQLException occurs.
			String total;
			if(ethnic == 5) ethnic = 0;
			else if(ethnic == 4) ethnic = 1;
			else if(ethnic == 3) ethnic = 2;
			else if(ethnic == 2) ethnic = 3;
			else if(ethnic == 1) ethnic = 4;
			else ethnic = 7;

			// Dates go into the SQL text from asOfDate's toString and a yyyyMMdd-formatted copy,
			// while the remaining values are bound as parameters.
			String sql =
					"select count(*) as total " +
					"from stu0001, specialed "+
					"where stsidno = sesidno "+
					"and stdistrict = ?" +
					" and styear = ?" +
					" and (to_number(stgrade,'00') >='09') " +
					"and stschool = ? " +
					"and (stedate <='" + asOfDate + "' or stedate is null )" +
					" and (stldate >'" + asOfDate	+
					"' or stldate is null ) " +
					"and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)" +
					" and sedistrict = ? " +
					"and seschool = ? " +
					"and (seservstartdate <='" + asOfDate + "' or seservstartdate is null )" +
					" and (seservtermdate >'" + asOfDate +
					"' or seservtermdate is null ) " +
					"and ((seprogexitdate is null) OR"+
					" (seprogexitdate is not null" +
					" and (to_char(seprogexitdate, 'YYYYMMDD') >='" + new SimpleDateFormat("yyyyMMdd").format(asOfDate) + "'))) "+
					"AND (seprimexceptcode != '24' AND seprimexceptcode != '99'" +
					" and (seprimexceptcode != '0' OR (seprimexceptcode = '0' " +
					"and seieptypecode = '1')) AND (seprimexceptcode::text != ''"+
					" OR (seprimexceptcode::text = '' and seieptypecode = '1')) " +
					"and (seprimexceptcode is not null OR (seprimexceptcode is null" +
					" and seieptypecode = '1'))) "+
					"and (sereleased is null OR" +
					" (sereleased = 'Y'" +
					" AND setransmitdate >='" + asOfDate + "'))" +
					" and seassesscode ='02'"+
					" and sedatabase = ?";

			if (!gender.equals("ALL")){
				sql = sql + " and stgender = ?";
			}
			if (ethnic != 7){
				sql = sql + " and stethnic = ?";
			}

			try{
				if (dlink==null)
					dlink = new PCLDataLink(master.getConnection());
				PreparedStatement ps = dlink.prepareStatement(sql,false);
				// Binding must follow the placeholders: district, year, school, district, school
				// and database, then gender and ethnic only when their clauses were appended.
				int p = 1;
				ps.setString(p++,district);
				ps.setString(p++,year);
				ps.setString(p++,school);
				ps.setString(p++,district);
				ps.setString(p++,school);
				ps.setString(p++,db);
				if (!gender.equals("ALL"))
					ps.setString(p++,gender);
				if (ethnic != 7)
					ps.setString(p++,String.valueOf(ethnic));
				ResultSet rs = ps.executeQuery();
				// String.valueOf turns a null count into the text "null", which is checked next
				// and reported as "0".
				if(rs.first() == false) return "0" ;
				else total = String.valueOf(rs.getString("total")).trim();
				if(total.equals("null")) return "0";
     return total;
		} catch(SQLException sqle) {
			System.out.println("error at pams.sblc.OCRTableTwelve_A " + sqle);
			sqle.printStackTrace();
			return "0";
		}
		}


		/**
		 * Gives the same count as get_altAssessFailed, restricted to English proficiency codes 01
		 * and 02.
		 */
		private String get_altAssessFailedLEP(String school, String gender, int ethnic){
			String total;
			if(ethnic == 5) ethnic = 0;
			else if(ethnic == 4) ethnic = 1;
			else if(ethnic == 3) ethnic = 2;
			else if(ethnic == 2) ethnic = 3;
			else if(ethnic == 1) ethnic = 4;
			else ethnic = 7;

			String sql =
					"select count(*) as total " +
					"from stu0001, specialed "+
					"where stsidno = sesidno "+
					"and stdistrict = ?" +
					" and styear = ?" +
					" and (to_number(stgrade,'00') >='09') " +
					"and stschool = ? " +
					"and (stedate <='" + asOfDate + "' or stedate is null )" +
					" and (stldate >'" + asOfDate	+
					"' or stldate is null ) " +
					"and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)" +
					" and sedistrict = ? " +
					"and seschool = ? " +
					"and (seservstartdate <='" + asOfDate + "' or seservstartdate is null )" +
					" and (seservtermdate >'" + asOfDate +
					"' or seservtermdate is null ) " +
					"and ((seprogexitdate is null) OR"+
					" (seprogexitdate is not null" +
					" and (to_char(seprogexitdate, 'YYYYMMDD') >='" + new SimpleDateFormat("yyyyMMdd").format(asOfDate) + "'))) "+
					"AND (seprimexceptcode != '24' AND seprimexceptcode != '99'" +
					" and (seprimexceptcode != '0' OR (seprimexceptcode = '0' " +
					"and seieptypecode = '1')) AND (seprimexceptcode::text != ''"+
					" OR (seprimexceptcode::text = '' and seieptypecode = '1')) " +
					"and (seprimexceptcode is not null OR (seprimexceptcode is null" +
					" and seieptypecode = '1'))) "+
					"and (sereleased is null OR" +
					" (sereleased = 'Y'" +
					" AND setransmitdate >='" + asOfDate + "'))" +
					" and seassesscode ='02'"+
					" and sedatabase = ?" +
					" and (stenglishprof ='01' or stenglishprof ='02')";

			if (!gender.equals("ALL")){
				sql = sql + " and stgender = ?";
			}
			if (ethnic != 7){
				sql = sql + " and stethnic = ?";
			}

			try{
				if (dlink==null)
					dlink = new PCLDataLink(master.getConnection());
				PreparedStatement ps = dlink.prepareStatement(sql,false);
				int p = 1;
				ps.setString(p++,district);
				ps.setString(p++,year);
				ps.setString(p++,school);
				ps.setString(p++,district);
				ps.setString(p++,school);
				ps.setString(p++,db);
				if (!gender.equals("ALL"))
					ps.setString(p++,gender);
				if (ethnic != 7)
					ps.setString(p++,String.valueOf(ethnic));
				ResultSet rs = ps.executeQuery();
				if(rs.first() == false) return "0" ;
				else total = String.valueOf(rs.getString("total")).trim();
				if(total.equals("null")) return "0";
				return total;
				} catch(SQLException sqle) {
				System.out.println("error at pams.sblc.OCRTableTwelve_A " + sqle);
				sqle.printStackTrace();
				return "0";
			}
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Generates report
	//////////////////////////////////////////////////////////////////////////
	*/

		private void buildReport() throws Exception{
	    // Runs only when the miscRedExport check sets proceedB. It parses OCR12B.xml from the
	    // working directory and previews the report with the full 19-column model as data. With no
	    // rows, the report gets no data and the field is replaced by a one-row blank model.
	    miscRedExport msre = new miscRedExport();
			if(!msre.proceedB) return;
			URL in = new URL("file:OCR12B.xml");
			JFreeReport report = parseReport(in);
			if(model.getRowCount() != 0) report.setData(model);
			else model = new DefaultTableModel(HEAD,1);
			int top = 10;
			int bottom = 790;
			int right = 10;
			int left  = 590;
			java.awt.Font f = new java.awt.Font("Arial", java.awt.Font.PLAIN,9);
			Watermark watermark = report.getWatermark();
			// Draws a black outline rectangle on the watermark at x 110, y 200, 580 wide (left -
			// right) and 120 tall.
			Element el = StaticShapeElementFactory.createRectangleShapeElement(
				"1",Color.black,ShapeElement.DEFAULT_STROKE,
					new Rectangle(110,200,left-right , 120 ),
					false,false);
			watermark.addElement(el);
			try{
PreviewFrame frame = new PreviewFrame(report);
				frame.setTitle("Table 12");
				Container c = frame.getContentPane();
				frame.getBase().setLargeIconsEnabled(true);
				frame.getBase().setToolbarFloatable(false);
				frame.pack();
				RefineryUtilities.positionFrameRandomly(frame);
				frame.setVisible(true);
				frame.requestFocus();
			}catch(ReportProcessingException e){
				e.printStackTrace();
		 	}
			System.gc();
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Adds the school information to a row.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void addStandard(Vector row,String school){
			// Adds the seven address cells in HEAD order; the county cell is Logic's parish text,
			// the same for every school.
			school = (school==null) ? "No school" : school.trim();
			row.add(logic.getDistrictName());
			row.add(logic.getSchoolName(school));
			row.add(logic.getAddress(school));
			row.add(logic.getCity(school));
			row.add(logic.getParish());
			row.add(logic.getState(school));
			row.add(logic.getZip(school));
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Sends template to report engine.
	//////////////////////////////////////////////////////////////////////////
	*/

		private JFreeReport parseReport(URL templateURL)
		    throws IOException, ElementDefinitionException{
			// JFreeReport's shared ReportGenerator parses the XML template into a report
			// definition.
			ReportGenerator generator = ReportGenerator.getInstance();
			return generator.parseReport(templateURL);
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Handles clicks on the print menu and on the table.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void mouseClicked(MouseEvent e){
			// A Print click builds the report on the event thread through invokeLater. A table
			// click rebuilds the statistic key of the clicked cell and shows the students behind
			// it.
			Object o = e.getSource();
			if(o == printMenu){
				Runnable r = new Runnable(){
					public void run(){
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						try{buildReport();}
							catch (Exception e2){e2.printStackTrace();}
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							System.out.println("done");
					}
				};
				SwingUtilities.invokeLater(r);
			}
			else if (o == table){
				List l;
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				// JTable.getColumnName goes through the model, so this is the HEAD name "1" to
				// "9", not the screen label. Clicks on any other column return before a lookup.
				String columnName = table.getColumnName(col);
				// These lookups match the identifiers set in showFrame; getColumnIndex throws
				// IllegalArgumentException for a name that is absent.
				int sexCol = table.getColumnModel().getColumnIndex("Sex");
				int schoolCol = table.getColumnModel().getColumnIndex("School");
				int typeCol = table.getColumnModel().getColumnIndex("# of Students");
				String school = (String)table.getValueAt(row,schoolCol);
				String ethnic = null;
				String gender = (String)table.getValueAt(row,sexCol);
				String isGT = "all";
				String type = (String)table.getValueAt(row,typeCol);
				String type2= "";
				if(row > 0)
					type2 = (String)table.getValueAt(row-1,typeCol);
				String isLep;
				if(columnName.equals("9"))
					isLep = "true";
				else
					isLep = "all";
				String isIdea;
				if(columnName.equals("7")){
					isIdea = "true";
				}else{
					isIdea = "all";
				}
				String is504;
				if(columnName.equals("8"))
					is504 = "true";
				else
					is504 = "all";
				if(columnName.equals("1")){
					ethnic = "1";
				}else if(columnName.equals("2")){
					ethnic = "2";
				}else if(columnName.equals("3")){
					ethnic = "3";
				}else if(columnName.equals("4")){
					ethnic = "4";
				}else if(columnName.equals("5")){
					ethnic = "5";
				}else if(columnName.equals("6")){
					ethnic = "all";
				}else if(columnName.equals("7")){
					ethnic = "all";
				}else if(columnName.equals("8")){
					ethnic = "all";
				}else if(columnName.equals("9")){
					ethnic = "all";
				}
				else{
					return;
				}
				System.out.println("Column Name: "+columnName);
				// Uses the slot order of buildKeys, school.ethnic.gender.GT.LEP.IDEA.504. For
				// example, column 8 on a female failed row of school 001 gives
				// "001.all.F.all.all.all.true".
				String key = school+"."+ethnic+"."+gender+"."+isGT+"."+isLep+"."+isIdea+"."+is504;
				System.out.println("Showing key: "+key);
				// Not-tested cells open an empty list, and both the D and E labels fall through to
				// the alternate map.
				if(type.equals(PASSED)){
					l = logic.getOCRTableTwelve_BStatsList(key);
				}else if(type.equals(FAILED)){
					l = logic.getOCRTableTwelve_BStatsListFailed(key);
				}else if(type.equals(NOT_TESTED)){
					l = new ArrayList();
				}else{
					l = logic.getOCRTableTwelve_BStatsListAlternate(key);
				}
				DetailModel m = new DetailModel(l);
				showDetail(m,key,school,ethnic,gender,isGT,isLep,isIdea,is504);
			}
		}



	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Displays detailed view.
	//////////////////////////////////////////////////////////////////////////
	*/

		private void showDetail(
			TableModel m,String key, String school, String ethnic, String gender, String isGT, String isLep,String isIdea,String is504){
			// Opens a non-modal dialog listing the Records behind one key in a sortable table.
			// Print passes the shown table, the key as subheader and the grade band 9-12 to
			// miscPrintFreeReport.
			String temp =   "School: "+school + " Ethnic: "+ethnic+ " Gender: "+gender + " GT: "+isGT + " LEP: "+isLep+" IDEA: "+isIdea+"."+is504;
			JDialog d = new JDialog(OCRTableTwelve_B.this,"Detail: "+temp,false);
			d.setSize(800,570);
			Container c = d.getContentPane();
			TableSorter s = new TableSorter(m);
			JTable t = new JTable(s);
			s.addMouseListenerToHeaderInTable(t);
			TableColumnModel tcm = t.getColumnModel();
			// Fifteen widths for a nine-column model; the loop reads only as many as there are
			// columns.
			int[] widths = {250,100,50,50, 50, 50,50,50,50, 50, 50, 50,50,50,50};
			int size = tcm.getColumnCount();
			for (int i=0; i<size; i++){
				TableColumn tc = tcm.getColumn(i);
				tc.setPreferredWidth(widths[i]);
				JComponent jc = (JComponent)tc.getCellRenderer();
				jc = (jc == null) ? new DefaultTableCellRenderer() : jc;
				jc.setBackground((i %2 == 0) ? lightGreen2 : Color.white);
				tc.setCellRenderer((DefaultTableCellRenderer)jc);
			}
			JScrollPane sc = new JScrollPane(t);
			c.setLayout(new BorderLayout());
			c.add(sc,"Center");
			sc.getViewport().setBackground(Color.white);
			JPanel buttonPanel = new JPanel(new FlowLayout());
			JButton okButton = new stButton(
				"OK", "Click to close this dialog.");
			JButton printButton = new stButton(
				"Print", "Click to print this table.");
			buttonPanel.add(okButton);
			buttonPanel.add(printButton);
			c.add(buttonPanel,"South");
			buttonPanel.setBackground(lightGreen2);
			okButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					d.dispose();
					System.gc();
				}
			});
			printButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					int[] printRow = null;
					String header = "Table 12B. Testing";
					String subheader = key;
					String grade = "9-12";
					String program = "OCRTableTwelve_B.java v"+VERSION;
					String district_ = "District: "+district;
					String left1 = "";
					String left2 = "";
					String left3 = "";
					new miscPrintFreeReport(t,
						printRow,
						false,
						header,
						subheader,
						"School: All",
						grade,
						program ,
						district_ ,
						left1,
						left2,
						left3);
				}
			});
			d.setVisible(true);
			System.gc();
		}


	/*
	//////////////////////////////////////////////////////////////////////////
	@description	Doesn't do anything.
	//////////////////////////////////////////////////////////////////////////
	*/

		public void mouseEntered(MouseEvent e){}
		public void mouseExited(MouseEvent e){}
		public void mousePressed(MouseEvent e){}
		public void mouseReleased(MouseEvent e){}


    /**
     * Read-only model over a snapshot array of Records, where column i shows field elements[i]
     * under head[i]. Listener registration is ignored because the data never changes.
     */
    private class DetailModel implements TableModel{
      private String[] head = {"Last Name","First Name", "Middle Name","Sidno", "School","Ethnic","Sex","Grade","SBLC"};
      private String[] elements= {"stlname", "stfname", "stmidname", "stsidno", "stschool", "stethnic", "stgender", "stgrade","stfcode"};
      private Object[] data;

      DetailModel(java.util.Collection data){
        // toArray copies the list's current entries into a new array, so later changes to the list
        // do not show here.
        this.data = data.toArray();
      }


      public void addTableModelListener(TableModelListener l){}
      public Class getColumnClass(int columnIndex){
        return "".getClass();
      }
  		public int getColumnCount(){
  			return head.length;
  		}
  		public String getColumnName(int columnIndex){
        return head[columnIndex];
      }
  		public int getRowCount(){
        return data.length;
      }
  		public Object getValueAt(int rowIndex,int columnIndex){
        String name = getColumnName(columnIndex);
        // The Ethnic column shows the PAMS code as a name, 0 White through 4 Native American;
        // other codes and all other columns show the raw value.
        String value = ((Logic.Record)data[rowIndex]).get(elements[columnIndex]);
        if(name.equals("Ethnic")){
          if(value.equals("0")) return "White";
          if(value.equals("1")) return "Black";
          if(value.equals("2")) return "Hispanic";
          if(value.equals("3")) return "Asian";
          if(value.equals("4")) return "Native American";

        }
        return value;
      }
  		public boolean isCellEditable(int rowIndex, int columnIndex){
        return false;
      }
  		public void removeTableModelListener(TableModelListener l){}
  		public void setValueAt(Object aValue, int rowIndex, int columnIndex){}


    }


	}
	}
