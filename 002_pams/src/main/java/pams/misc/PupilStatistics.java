/*
 * Builds a window that tabulates pupil counts per school by enrollment category, gender and state
 * ethnic code, for district, year, as-of date and database chosen in a setup dialog. The frame
 * reads those settings, builds a FederalIndividualSchoolReportLogic from them and places a
 * PupilStatisticsPanel in a tab. The panel fills one row vector per category and gender, mostly
 * from list sizes the logic returns for dotted keys, and for pre-K from direct SQL. Clicking a
 * count rebuilds the key for that cell and opens a detail dialog of matching pupils; the Print
 * menu renders the full model through a JFreeReport template. The inner panel shares the outer
 * fields district, year, asOfDate, logic and dlink.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.personnel.pePersonnelFunctions;
import pams.sblc.OCRSetup;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;

public class PupilStatistics extends JFrame{
	/**
	 * Filled lazily by the panel's helper methods whenever it is still null.
	 */
	PCLDataLink dlink;
	public final static String VERSION = "01.28.10.1 AC";

	private final static Color lightGreen = new Color(139,229,184);
	private final static Color lightGreen2 = new Color(230, 255, 232);
	
	/**
	 * Full model column names, 32 in all: 7 address columns, 3 label columns, count columns "1" to
	 * "8" and 14 grade flags "has-1" to "has12". Rows are filled by position (addStandard, three
	 * label cells, eight counts, addGrades), so each row must follow this exact order and length.
	 */
	private static Vector HEAD;
	/**
	 * Labels for the 11 columns left visible after showFrame removes the address and "has"
	 * columns. The first three equal their HEAD names, which keeps the getColumnIndex lookups in
	 * mouseClicked working after relabelling.
	 */
	private static Vector SCREEN_HEAD;

	/**
	 * Each label is placed only in the male row of its category; the female row below it gets a
	 * blank label, and mouseClicked depends on that to find the category from the previous row.
	 */
	public static String TOTAL_ENROLLMENT = "A. Total Enrollment";
	public static String GT_ENROLLMENT =    "B. Gifted/Talented";	
	public static String LEP_ENROLLMENT =   "C. Needing/Enrolled LEP";
	public static String PREK_ENROLLMENT =  "D. Pre-K";	

	private FederalIndividualSchoolReportLogic logic;
	private boolean hasKP;
	private String Permit;

	/**
	 * State ethnic codes, used as a key segment and matching count columns "1" to "5".
	 * obtain_preK_counts turns them into stored codes (5 to 0, 4 to 1, and so on), and DetailModel
	 * names the stored codes.
	 */
	public final static int STATE_INDIAN = 1;
	public final static int STATE_ASIAN = 2;
	public final static int STATE_HISPANIC = 3;
	public final static int STATE_BLACK = 4;
	public final static int STATE_WHITE = 5;	

	public final static int[] ALL_ETHNIC = { 
	    STATE_INDIAN,
	    STATE_ASIAN,
	    STATE_HISPANIC,
	    STATE_BLACK,
	    STATE_WHITE
	};

	/**
	 * Gender codes as stored in stgender and used as the gender segment of every key.
	 */
	public final static String[] GENDERS = { "M", "F"};

	private static List keys = new ArrayList();

	static {
	    HEAD = new Vector();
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

	    HEAD.add("has-1");
	    HEAD.add("has0");
	    HEAD.add("has1");	    
	    HEAD.add("has2");
	    HEAD.add("has3");
	    HEAD.add("has4");
	    HEAD.add("has5");
	    HEAD.add("has6");
	    HEAD.add("has7");
	    HEAD.add("has8");
	    HEAD.add("has9");
	    HEAD.add("has10");
	    HEAD.add("has11");
	    HEAD.add("has12");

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
	    SCREEN_HEAD.add("(8)LEP");
	    
	    // Five ethnic codes times two genders times three true/false flags gives 80 keys; the
	    // first pass (i, j, k, l, m all 0) yields "1.Mtruetruetrue", with the three flags joined
	    // without separators.
	    for(int i = 0; i < ALL_ETHNIC.length; i++) {
		for(int j = 0; j < GENDERS.length; j++) {
		    for(int k = 0 ; k < 2; k++) {
			for(int l = 0; l < 2 ; l++) {
			    for(int m = 0 ; m < 2; m++) {
				String key = ALL_ETHNIC[i] + "." + GENDERS[j] + (k == 0) + (l==0) + (m==0);
				keys.add(key);
			    }
			}
		    }   
		}   
	    }
	}
	
	/**
	 * Set true by init and cleared when the window is closed.
	 */
	private boolean continu = true;
    private JTabbedPane tab = new JTabbedPane();
    private Master master;

    /**
     * Defaults that stay in effect only until showSetup overwrites them with the dialog's values.
     */
    private String district = "057";
    private String year =    "0405";

    /**
     * Stays null until showSetup runs; if the dialog's date text cannot be parsed, it falls back
     * to the current time.
     */
    private java.util.Date asOfDate;
    private String db = "CURRENT";
    private List schools = new ArrayList();
    /**
     * Panel currently shown in the tab; the Setup menu removes it and showPupilStats puts a new
     * one in its place.
     */
    private PupilStatisticsPanel f;
    /**
     * -1 means no particular table was requested, in which case init still builds Table 7.
     */
    private int table = -1;

    /**
     * Runs init on a new thread so the caller returns at once. Closing the window releases the
     * logic's static and per-instance data and clears continu; errors from that release are only
     * printed.
     */
    public PupilStatistics(Master master) {
    	this.master = master;

    	new PCLDataLink(master.getConnection());
    	
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
				try {
					FederalIndividualSchoolReportLogic.dispose();
					logic.disposeNonStatic();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				continu = false;
				System.gc();
			}
		});

		Runnable r = new Runnable() {
			public void run() {
				init();				
			}
		};
		new Thread(r).start();
}

    /**
     * Unlike the other constructor, runs init on the calling thread, so it returns only after
     * setup and the table are built; closing calls the overridden dispose.
     */
    public PupilStatistics(Master master, int table) {
    	this.master = master;
    	this.table = table;
       	new PCLDataLink(master.getConnection());
    	
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}		
		});
		
		init();
	}

    private  miscIsJsped myJSped;    
    /**
     * Order matters: the frame is shown first, then showSetup fills district, year, asOfDate and
     * db, and only then is the logic built from them, with "700" as the fixed school code
     * argument. The panel's constructor reads logic, so logic must exist before any panel is made.
     */
    private void init() {
    	scUtility.initUI();

    	setTitle("OCR Reports v" + VERSION);
    	Container c = getContentPane();
    	c.setLayout(new BorderLayout());
		setSize(800, 570);
		JMenuBar menuBar = new JMenuBar();
		JMenu setupMenu = new JMenu("Setup");
    	JMenu printMenu = new JMenu("Print");

		menuBar.add(setupMenu);

		// Reacts on mouse release of the menu itself, since the menu has no items. A response of 0
		// from the dialog swaps the current panel for one rebuilt with the new settings; any other
		// response leaves the table as it was.
		setupMenu.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				setCursor(Cursor.WAIT_CURSOR);
				OCRSetup s = showSetup();
				if (s.getResponse() == 0) {
					tab.remove(f);
					showPupilStats();
					setCursor(Cursor.DEFAULT_CURSOR);
				}
			}
		});

		setJMenuBar(menuBar);
		// Replaces the tab pane made by the field initializer; the menu listener and later methods
		// read the field, so they use this instance.
		tab = new JTabbedPane();
		tab.setBackground(scUtility.panelbg);
		c.add(tab, BorderLayout.CENTER);
		setVisible(true);
		setCursor(Cursor.WAIT_CURSOR);

		showSetup();

		continu = true;

		try {
			logic = new FederalIndividualSchoolReportLogic(master.getConnection(), district, "700", year, asOfDate, db, this);
			logic.setParent(this);				
			// Only table 7 has a case; any other non-default value leaves the tab pane empty and f
			// null.
			if (table != -1) {
				switch(table) {
				case 7:
					f = new PupilStatisticsPanel();
					tab.add("Table 7", f);
					break;
				}				
			} else {
				f = new PupilStatisticsPanel();
				tab.add("Table 7", f);				
			}			
			setCursor(Cursor.DEFAULT_CURSOR);
		} catch (Exception e) {
			e.printStackTrace();
		}			

		// Pairs with scUtility.initUI at the top of this method.
		scUtility.resetUI();
	}

    
    /**
     * The dialog is non-modal, so the caller keeps running while it shows, and the caller must
     * dispose it when its work is done.
     */
    private JDialog showWaitDialog() {
		JDialog d = new JDialog(this, "Information", false);
		d.getContentPane().setLayout(new FlowLayout());
    	d.getContentPane().add(new JLabel("Please Wait..."));
		d.setSize(200, 80);
		d.setLocation(300, 260);
		d.setVisible(true);
		return d;
    }

    /**
     * Rebuilds off the calling thread: shows the wait dialog, makes a fresh logic from the current
     * settings, builds a new panel and adds it as the Table 7 tab.
     */
    private void showPupilStats() {
		Runnable r = new Runnable() {
		    public void run() {
		        JDialog w = null;
		        
		        try {

				    w = showWaitDialog();			    	
					logic = new FederalIndividualSchoolReportLogic(master.getConnection(), district, "700", year, asOfDate, db, PupilStatistics.this);
					f = new PupilStatisticsPanel();
				    w.dispose();
				} catch (Exception e) {
					e.printStackTrace();
				}
				tab.add("Table 7", f);
				System.gc();
			}
		};
		new Thread(r).start();
    }
    
    /**
     * The wait dialog covers only the setup dialog's construction. Settings are read back from the
     * dialog once setVisible returns; the date must use MM/dd/yyyy, for example "09/30/2004". The
     * dialog is returned so the caller can check getResponse.
     */
    public OCRSetup showSetup() {
    	JDialog w = showWaitDialog();
    	OCRSetup s =  new OCRSetup(this, "txt/ocr.txt", hasKP, master);
    	w.dispose();
    	s.setSchoolVisible(false);
    	s.setVisible(true);
    	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    	district = s.getDistrict();
    	year  = s.getYear();
    	try {
			// A date that does not fit the pattern throws ParseException, which is printed and
			// replaced by the current time.
			asOfDate = sdf.parse(s.getAsOfDate());
		} catch (ParseException e) {
			e.printStackTrace();
			asOfDate = new java.util.Date();
		}
    	db   = s.getDatabase();
    	return s;
    }
    /**
     * Releases the report logic data.
     */
    public void dispose() {
    	// Overrides JFrame.dispose to release the report logic's static data first and then its
    	// instance data. If logic was never built, the resulting exception is caught and printed.
    	try {
			FederalIndividualSchoolReportLogic.dispose();
			logic.disposeNonStatic();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }    

    /**
     * Main Panel
     */
    class PupilStatisticsPanel extends JPanel implements MouseListener {
    	/**
    	 * Holds every HEAD column; the screen shows a subset through the column model, while
    	 * buildReport passes this whole model to the report.
    	 */
    	private TableModel model;
    	private TableModel screenModel;
    	private JTable table;
    	private JMenu printMenu;
    	
    	
    	/**
    	 * build_jsped must run before buildModel, because the pre-K special-education counts read
    	 * myJSped. buildModel needs logic from the outer frame, and showFrame needs the model it
    	 * sets.
    	 */
    	public PupilStatisticsPanel() throws Exception {
    		scUtility.initUI();
    		build_jsped();
    		buildModel();
    		showFrame();
    		scUtility.resetUI();
    	}

    	private void showFrame() {
    		// Wraps the model in a sorter whose cells cannot be edited.
    		TableSorter sorter = new TableSorter(model) {
    			public boolean isCellEditable(int row, int column) {
    				return false;
    			}
    		}; 
    		
    		// Only the first 11 widths are used, one per column left after removal.
    		int[] widths = { 100, 20, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
    		
    		table = new JTable(sorter);
    		table.addMouseListener(this);
    		Container c = this;
    		c.setLayout(new BorderLayout());
    		
    		JScrollPane j = new JScrollPane(table);
    		c.add(j, BorderLayout.CENTER);
    		
    		TableColumnModel tcm = table.getColumnModel();

    		int size = tcm.getColumnCount();

    		// Removing a column shifts the later ones left, so i and size are both decremented to
    		// revisit the same index; for example, removing "District Name" at 0 moves "School
    		// Name" to 0. Removal affects only the view; the model keeps these columns.
    		for(int i = 0; i < size; i++) {
    			TableColumn tc = tcm.getColumn(i);
    			String name = (String) tc.getHeaderValue();
    			if( name.equals("District Name") ||
    				name.equals("School Name") ||
    				name.equals("Address") ||
    				name.equals("City") ||
    				name.equals("County") ||
    				name.equals("State") ||
    				name.equals("Zip") ||
    				name.indexOf("has") != -1 ) {
    				tcm.removeColumn(tc);
    				size--; i--;
    			}
    		}

    		// After removal the view holds exactly the 11 columns "# of Students", "School", "Sex"
    		// and "1" to "8", matching SCREEN_HEAD one to one.
    		int screenHeadSize = SCREEN_HEAD.size();

    		for(int i =0; i < screenHeadSize; i++) {
    			TableColumn tc = tcm.getColumn(i);
    			tc.setPreferredWidth(widths[i]);
    			tc.setHeaderValue(SCREEN_HEAD.get(i));
    			
    			// Default columns have no renderer of their own, so a new one is made per column;
    			// even-indexed columns get the light green background and odd ones white.
    			JComponent jc = (JComponent) tc.getCellRenderer();
    			jc = jc == null ? new DefaultTableCellRenderer() : jc;
    			jc.setBackground(i % 2 == 0 ? lightGreen2 : Color.white);
    			tc.setCellRenderer( (DefaultTableCellRenderer) jc );
    		}    		
    		
 			// The Print menu lives in a menu bar at the top of the panel; the panel is its mouse
 			// listener, and mouseClicked tells the menu and the table apart by event source.
 			JMenuBar m = new JMenuBar();
			printMenu = new JMenu("Print");
			m.add(printMenu);
			c.add(m, BorderLayout.NORTH);
			printMenu.addMouseListener(this);
			
    		validate();
    	}
    	
    	/**
    	 * Lists the distinct schools with a sponsor record for the chosen year and appends each
    	 * school's rows to one shared data vector. The model is reassigned on every school, so the
    	 * model left when the loop ends is the one set by the last call.
    	 */
    	private void buildModel() throws Exception {
         	String sql = "select distinct spschool from sponsor where spyear = ? order by spschool";
        	if (dlink == null) {
       		 dlink = new PCLDataLink(master.getConnection());
        	}
        	List params = new ArrayList();
        	params.add(year);
     		// query returns a scrollable result set, which beforeFirst needs.
     		ResultSet rs = query(sql, params);
    		rs.beforeFirst();
    		Vector data = new Vector();
    		
    		while(rs.next()) {
    			String school = rs.getString("spschool").trim();
    			buildModel(school, data);
    		}
    		
       		rs.close();
    	}
    	
    	/**
    	 * Builds the rows for school code "700" by summing each count over every school the
    	 * sponsor query returns for the year, instead of asking the logic for "700" itself. Layout
    	 * matches the per-school rows, but there are no pre-K rows.
    	 */
    	private void buildModel700(Vector data) throws Exception {
        	if (dlink == null) {
          		 dlink = new PCLDataLink(master.getConnection());
           	}
           	String sql = "select distinct spschool from sponsor where spyear = ? order by spschool";
           	List params = new ArrayList();
           	params.add(year);
     		ResultSet rs = query(sql, params);
    		rs.beforeFirst();
    		
    		List schools = new ArrayList();
    		while( rs.next()) {
    			String school = rs.getString("spschool").trim();
    			schools.add(school);
    		}
    		
    		keys.size();
    		int count = 0;
    		int schSize = schools.size();

      		// Row layout: 7 address cells, category label, school, sex, five ethnic counts,
      		// all-ethnic total, an IDEA-flagged count, a third count or blank, then 14 grade
      		// flags.
      		Vector row = new Vector();
     		addStandard(row, "700");
    		
    		row.add(TOTAL_ENROLLMENT);
       		row.add("700");
       		row.add("M");

       		int count1 = 0;int count2 = 0;int count3 = 0;
       		// One running sum per ethnic code, indexed like ALL_ETHNIC; it is replaced by a fresh
       		// zeroed array before each row.
       		int[] counts = new int[ALL_ETHNIC.length];
       		
       		// Sums across schools; for example, if two schools return 3 and 4 pupils for ethnic 1,
       		// male, all flags, counts[0] ends at 7.
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.all.all.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			// Key with "all" in the ethnic segment gives the all-ethnic total; the next key
       			// sets only the last segment to true for the IDEA column.
       			List l = logic.getPupilStatsList(school + "."  + "all.M.all.all.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.M.all.all.true");
       			count = l.size();
       			count3 += count;
       		}
       		
       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			row.add(counts[i] + "");       			
       		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
       		// The total-enrollment rows leave count column "8" blank.
       		row.add("");
       		
       		addGrades("700", row);
       		data.add(row);

       		counts = new int[ALL_ETHNIC.length];       		
       		
       		row = new Vector();
     		addStandard(row, "700");

     		row.add("");
       		row.add("700");
       		row.add("F");

       		count3 = 0; count2 = 0; count1 = 0;
       		
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.all.all.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			List l = logic.getPupilStatsList(school + "."  + "all.F.all.all.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.F.all.all.true");
       			count = l.size();
       			count3 += count;       			       			
       		}

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
	       		row.add(counts[i] + "");       			
       		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
       		row.add("");
       		
       		addGrades("700", row);
       		data.add(row);

       		counts = new int[ALL_ETHNIC.length];       		
       		
       		row = new Vector();
     		addStandard(row, "700");

     		row.add(GT_ENROLLMENT);
       		row.add("700");
       		row.add("M");

       		// The gifted rows fill column "8" too, with pupils whose key has both the LEP and IDEA
       		// segments set to true as well as the gifted one.
       		count3 = 0; count2 = 0; count1 = 0; int count4 = 0;
       		
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.true.all.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			List l = logic.getPupilStatsList(school + "."  + "all.M.true.all.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.M.true.all.true");
       			count = l.size();
       			count3 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.M.true.true.true");
    			count = l.size();
    			count4 += count;
       			
       		}

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
    			row.add(counts[i] + "");       			
    		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
      		row.add(count4 + "");
      		
    		addGrades("700", row);
       		data.add(row);
    		
       		counts = new int[ALL_ETHNIC.length];       		
       		
       		row = new Vector();
     		addStandard(row, "700");

     		row.add("");
       		row.add("700");
       		row.add("F");

    		count3 = 0; count2 = 0; count1 = 0; count4 = 0;
       		
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.true.all.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			List l = logic.getPupilStatsList(school + "."  + "all.F.true.all.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.F.true.all.true");
       			count = l.size();
       			count3 += count;

      			l = logic.getPupilStatsList(school + "."  + "all.F.true.true.true");
    			count = l.size();
    			count4 += count;
       		}

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			row.add(counts[i] + "");       			
       		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
      		row.add(count4 + "");
      		
    		addGrades("700", row);
       		data.add(row);
       		
       		counts = new int[ALL_ETHNIC.length];       		
       		
       		row = new Vector();
     		addStandard(row, "700");

     		// The LEP rows set the fourth key segment to true and leave column "8" blank.
     		row.add(LEP_ENROLLMENT);
       		row.add("700");
       		row.add("M");

       		count3 = 0; count2 = 0; count1 = 0; count4 = 0;
       		
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.all.true.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			List l = logic.getPupilStatsList(school + "."  + "all.M.all.true.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.M.all.true.true");
       			count = l.size();
       			count3 += count;
       		}

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			row.add(counts[i] + "");       			
       		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
       		row.add("");
       		
       		addGrades("700", row);
       		data.add(row);
       		
       		counts = new int[ALL_ETHNIC.length];       		
       		Vector temp = row;
       		row = new Vector();
     		addStandard(row, "700");

     		row.add("");
       		row.add("700");
       		row.add("F");

       		count3 = 0; count2 = 0; count1 = 0;count4 = 0;
       		
       		for (int p = 0; p < schSize; p++) {
       			String school = (String) schools.get(p);

       			for(int i = 0; i < ALL_ETHNIC.length; i++) {
           			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.all.true.all");
           			count = l.size();
           			counts[i] += count;
           		}

       			List l = logic.getPupilStatsList(school + "."  + "all.F.all.true.all");
       			count = l.size();
       			count2 += count;

       			l = logic.getPupilStatsList(school + "."  + "all.F.all.true.true");
       			count = l.size();
       			count3 += count;       			       			
       		}

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			row.add(counts[i] + "");       			
       		}
       		
      		row.add(count2 + "");
      		row.add(count3 + "");
       		row.add("");
       		
       		addGrades("700", row);
       		data.add(row);
       		
       		data.add(temp);
       		
       		addGrades("700", row);
       		data.add(row);
       		
       		// The model is built from the accumulated rows with the full HEAD names.
       		model = new PupilStatisticsPupilStatisticsPanelTableModel(this, data, HEAD);
    		
    		System.gc();
       		
    		rs.close();
    	}
    	
    	/**
    	 * School "700" takes the summing path and returns. Any other school gets male and female
    	 * rows for total, gifted and LEP enrollment, each count being the size of the list logic
    	 * returns for the key "school.ethnic.gender.gifted.LEP.IDEA", plus two pre-K rows counted
    	 * by SQL.
    	 */
    	private void buildModel(String school, Vector data) throws Exception {    	
    		if( school.equals("700")) {
    			buildModel700(data);
    			return;
    		}
    		
    		keys.size();
    		int count = 0;

      		Vector row = new Vector();
     		addStandard(row, school);
    		
    		row.add(TOTAL_ENROLLMENT);
       		row.add(school);
       		row.add("M");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			// For school "12" and ethnic 3, the key is "12.3.M.all.all.all", the male count
       			// with no flag filter.
       			List l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.all.all.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		List l = logic.getPupilStatsList(school + "."  + "all.M.all.all.all");
       		count = l.size();
       		row.add(count + "");

       		// Only the last, IDEA, segment is true here, giving column "7".
       		l = logic.getPupilStatsList(school + "."  + "all.M.all.all.true");
       		count = l.size();
       		row.add(count + "");

       		row.add("");
       		
       		addGrades(school, row);
       		data.add(row);

       		row = new Vector();
     		addStandard(row, school);

     		row.add("");
       		row.add(school);
       		row.add("F");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.all.all.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		l = logic.getPupilStatsList(school + "."  + "all.F.all.all.all");
       		count = l.size();
       		row.add(count + "");

       		l = logic.getPupilStatsList(school + "."  + "all.F.all.all.true");
       		count = l.size();
       		row.add(count + "");
       		
       		row.add("");
       		
       		addGrades(school, row);
       		data.add(row);

       		row = new Vector();
     		addStandard(row, school);

     		row.add(GT_ENROLLMENT);
       		row.add(school);
       		row.add("M");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.true.all.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		l = logic.getPupilStatsList(school + "."  + "all.M.true.all.all");
       		count = l.size();
       		row.add(count + "");
       		
       		l = logic.getPupilStatsList(school + "."  + "all.M.true.all.true");
       		count = l.size();
       		row.add(count + "");

       		// The gifted rows fill column "8" with pupils whose key has the gifted, LEP and IDEA
       		// segments all true.
       		l = logic.getPupilStatsList(school + "."  + "all.M.true.true.true");
       		count = l.size();
       		row.add(count + "");
       		
       		addGrades(school, row);
       		
       		addGrades(school, row);
       		data.add(row);

       		row = new Vector();
     		addStandard(row, school);

     		row.add("");
       		row.add(school);
       		row.add("F");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.true.all.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		l = logic.getPupilStatsList(school + "."  + "all.F.true.all.all");
       		count = l.size();
       		row.add(count + "");

       		l = logic.getPupilStatsList(school + "."  + "all.F.true.all.true");
       		count = l.size();
       		row.add(count + "");

       		l = logic.getPupilStatsList(school + "."  + "all.F.true.true.true");
       		count = l.size();
       		row.add(count + "");
       		
       		addGrades(school, row);
       		data.add(row);

       		row = new Vector();
     		addStandard(row, school);

     		row.add(LEP_ENROLLMENT);
       		row.add(school);
       		row.add("M");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".M.all.true.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		l = logic.getPupilStatsList(school + "."  + "all.M.all.true.all");
       		count = l.size();
       		row.add(count + "");
       		
       		l = logic.getPupilStatsList(school + "."  + "all.M.all.true.true");
       		count = l.size();
       		row.add(count + "");

       		row.add("");
       		
       		addGrades(school, row);
       		data.add(row);

       		Vector temp = row;
       		
       		row = new Vector();
     		addStandard(row, school);

     		row.add("");
       		row.add(school);
       		row.add("F");

       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
      			l = logic.getPupilStatsList(school + "." + ALL_ETHNIC[i] + ".F.all.true.all");
       			count = l.size();
       			row.add(count + "");
       		}
       		
       		l = logic.getPupilStatsList(school + "."  + "all.F.all.true.all");
       		count = l.size();
       		row.add(count + "");
       		
       		l = logic.getPupilStatsList(school + "."  + "all.F.all.true.true");
       		count = l.size();
       		row.add(count + "");
       		
       		row.add("");
       		
       		addGrades(school, row);
       		data.add(row);
       		
       		data.add(temp);
       		
       		addGrades(school, row);
       		data.add(row);
       		
       		row = new Vector();
    		addStandard(row, school);
    		 		
       		// Pre-K rows bypass the logic and count pupils straight from stu0001; passing 6 as the
       		// ethnic code drops the ethnic filter to give the all-ethnic total.
       		row.add(PREK_ENROLLMENT);
       		row.add(school);
       		row.add("M");
       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			row.add(obtain_preK_counts(school, ALL_ETHNIC[i], "M"));    
       		}
       		row.add(obtain_preK_counts(school, 6, "M"));
       		row.add(obtain_preK_sped_counts(school, "M"));
       		row.add(obtain_preK_lep_counts(school, "M"));       		
       		addGrades(school, row);
       		data.add(row);

       		row = new Vector();
    		addStandard(row, school);
    		 		
       		row.add("");
       		row.add(school);
       		row.add("F");
       		for(int i = 0; i < ALL_ETHNIC.length; i++) {
       			row.add(obtain_preK_counts(school, ALL_ETHNIC[i], "F"));
       		}
       		row.add(obtain_preK_counts(school, 6, "F"));
       		row.add(obtain_preK_sped_counts(school, "F"));
       		row.add(obtain_preK_lep_counts(school, "F"));
       		
       		addGrades(school, row);
       		data.add(row);    		
       		
	
       		// getValueAt passes straight through to DefaultTableModel.
       		model = new DefaultTableModel(data, HEAD) {
    			public Object getValueAt(int row, int col) {
    				Object o = super.getValueAt(row, col);
    				return o;
    			}    			
    		};
    		
    		System.gc();
    	}
    	
    	/**
    	 * The result set is scroll-insensitive and read-only so callers can use beforeFirst, last
    	 * and getRow. Each parameter is bound as a string, in list order, starting at JDBC index
    	 * 1, so the list must follow the order of the question marks.
    	 */
    	private ResultSet query(String sql, List params) throws SQLException {
    		PreparedStatement ps = master.getConnection().prepareStatement(sql,
    				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		for (int i = 0; i < params.size(); i++) {
    			ps.setString(i + 1, (String) params.get(i));
    		}
    		return ps.executeQuery();
    	}

    	/**
    	 * Counts distinct pupils at a school in grade '-1' for the year and gender who are active
    	 * on asOfDate, meaning they have no leave date or one after it, and no entry date or one
    	 * on or before it. Returns the count as text, or "0" when there are none or the query
    	 * fails.
    	 */
    	private String obtain_preK_counts(String SCHOOL, int ethnic, String gender){
    		if (dlink == null) {
              		 dlink = new PCLDataLink(master.getConnection());
               	}
    		
    		// map the state ethnic codes to the stored codes; 6 means all
    		if( ethnic == 5 ) {
    			ethnic = 0;
    		} else if( ethnic == 4 ) {
    			ethnic = 1;
    		} else if( ethnic == 3 ) {
    			ethnic = 2;
    		} else if( ethnic == 2 ) {
    			ethnic = 3;
    		} else if( ethnic == 1 ) {
    			ethnic = 4;
    		}
    		
    		String sql = "select distinct stsidno from stu0001 where stdistrict = ?" +
    			" and stschool = ?" +
    			" and styear = ?" +
    			" and stgrade = '-1'";
    		List params = new ArrayList();
    		params.add(district);
    		params.add(SCHOOL);
    		params.add(year);
    		// Code 6 passes through the mapping unchanged, and here it leaves out the ethnic
    		// filter, so all ethnic codes are counted.
    		if( ethnic != 6 ) {
    			sql += " and stethnic = ?";
    			params.add(String.valueOf(ethnic));
    		}
    		
    		sql = sql + " and stgender = ?" +
    			" and ( stldate > ? or stldate is null ) and " +
    			" ( stedate <= ? or stedate is null ) ";
    		params.add(gender);
    		// The date is bound as the text String.valueOf gives for a Date, once for the
    		// leave-date check and once for the entry-date check.
    		params.add(String.valueOf(asOfDate));
    		params.add(String.valueOf(asOfDate));
    		
    		ResultSet rs;
    		try {
    			rs = query(sql, params);
    			// last returns false on an empty result; otherwise the row number of the last row
    			// is the row count, so 17 distinct ids return "17".
    			if( ! rs.last()) {
    				return "0";
    			}

        		int count = rs.getRow();

        		String value = String.valueOf(count).trim();
        		if (value.equals("null")) value = "0";
        		
        		return value;    			
    		} catch ( java.sql.SQLException sqle) {
    			System.out.println("error at pams.misc.PupilStatistics.obtain_preK_counts. " + sqle);
    			sqle.printStackTrace();
    		}
    		return "0";
    	}
    	

    	/**
    	 * Selects the same active pre-K pupils as obtain_preK_counts without an ethnic filter,
    	 * then counts only those myJSped reports as special-education students. A failed query or
    	 * a null myJSped gives whatever the counter holds, which is 0 when no rows were checked.
    	 */
    	private String obtain_preK_sped_counts(String SCHOOL, String gender){
    		if (dlink == null) {
              		 dlink = new PCLDataLink(master.getConnection());
               	}
    		
    		int counter = 0;
    		
    		String sql = "select distinct stsidno from stu0001 where stdistrict = ?" +
    			" and stschool = ?" +
    			" and styear = ?" +
    			" and stgrade = '-1'";
    		sql = sql + " and stgender = ?" +
    			" and ( stldate > ? or stldate is null ) and " +
    			" ( stedate <= ? or stedate is null ) ";
    		List params = new ArrayList();
    		params.add(district);
    		params.add(SCHOOL);
    		params.add(year);
    		params.add(gender);
    		params.add(String.valueOf(asOfDate));
    		params.add(String.valueOf(asOfDate));
    		
    		ResultSet rs;
    		String value;
    		try {
    			rs = query(sql, params);
    			// first confirms there is at least one row; beforeFirst then rewinds so the loop
    			// sees the first row as well.
    			if( rs.first()) {
               		rs.beforeFirst();
               		while( rs.next()) {
               			value = String.valueOf(rs.getString("stsidno")).trim();
               			if (value.equals("null")) value = "";
               			if( myJSped != null && myJSped.isSpedStudent(value) ) counter++;
               		} // while rs.next            		
               	} // if rs.first
        		
        		return String.valueOf(counter);
    		} catch ( java.sql.SQLException sqle) {
    			System.out.println("error at pams.misc.PupilStatistics.obtain_preK_counts. " + sqle);
    			sqle.printStackTrace();
    		}
    		
    		return String.valueOf(counter);
    	}
    	
    	
    	/**
    	 * Same active pre-K selection as obtain_preK_counts without an ethnic filter, narrowed to
    	 * rows whose stenglishprof is '2'; the row count is returned as text, or "0".
    	 */
    	private String obtain_preK_lep_counts(String SCHOOL, String gender){
    		if (dlink == null) {
              		 dlink = new PCLDataLink(master.getConnection());
               	}
    		
    		String sql = "select distinct stsidno from stu0001 where stdistrict = ?" +
    			" and stschool = ?" +
    			" and styear = ?" +
    			" and stgrade = '-1'";
    		sql = sql + " and stgender = ?" +
    			" and ( stldate > ? or stldate is null ) and " +
    			" ( stedate <= ? or stedate is null ) ";

    		sql = sql + " and (stenglishprof is not null and stenglishprof ='2')";
    		List params = new ArrayList();
    		params.add(district);
    		params.add(SCHOOL);
    		params.add(year);
    		params.add(gender);
    		params.add(String.valueOf(asOfDate));
    		params.add(String.valueOf(asOfDate));
    		
    		ResultSet rs;
    		try {
    			rs = query(sql, params);
    			if( ! rs.last()) {
    				return "0";
    			}

        		int count = rs.getRow();

        		String value = String.valueOf(count).trim();
        		if (value.equals("null")) value = "0";
        		
        		return value;    			
    		} catch ( java.sql.SQLException sqle) {
    			System.out.println("error at pams.misc.PupilStatistics.obtain_preK_counts. " + sqle);
    			sqle.printStackTrace();
    		}
    		
    		return "0";
    	}

    	
    	/**
    	 * Opens a connection through pePersonnelFunctions for the selected year and builds the
    	 * special-education lookup for asOfDate from it. The probe of the specialed table only
    	 * logs a failure, and construction goes ahead either way.
    	 */
    	public void build_jsped() {
        	Connection myCoConnection = pePersonnelFunctions.createCOConnection(year);
        	PCLDataLink codlink = new PCLDataLink(myCoConnection);        	
        	
        	try {
				codlink.executeQuery("select * from specialed limit 1", false);
			} catch (SQLException e) {
				System.out.println("no special ed table found " + e);
			}
        	
		    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");		    
		    java.util.Date newdate = asOfDate;
		    try { 
		    	// Formats the date only to log it; a null date throws here, and the exception is
		    	// printed before the lookup is built with that same date.
		    	sdf.format(newdate); 
		    	System.out.println("newdate >" + sdf.format(newdate) + "<");
		    } catch (Exception e) { 
		    	e.printStackTrace(); 
		    }
		    myJSped = new miscIsJsped(newdate, myCoConnection);
    	}

    	/**
    	 * Appends 14 grade flags, grade -1 and then 0 through 12, matching "has-1" to "has12";
    	 * each cell holds the dot image if the logic says the school offers that grade, otherwise
    	 * null. The image is loaded from a path relative to the working directory.
    	 */
    	private void addGrades(String school, Vector row) {
    		Image dotImage = Toolkit.getDefaultToolkit().getImage("images/dot.GIF");
    		if(logic.schoolOfferesGrade(school, -1)) {
    			row.add(dotImage);
    		} else {
    			row.add(null);
    		}

    		for(int i = 0 ; i <= 12; i++) {
       			if(logic.schoolOfferesGrade(school, i)) {
        			row.add(dotImage);
        		} else {
       				row.add(null);
        		}
    		}
    	}
    	
    	/**
    	 * Parses the report template from the working directory and binds the full model, hidden
    	 * address and grade-flag columns included, then opens a preview window. Only
    	 * ReportProcessingException is handled here; parse and other errors propagate to the
    	 * caller.
    	 */
    	private void buildReport() throws Exception {
    		URL in = new URL( "file:IndSchoolReport.xml");
    		JFreeReport report = parseReport(in);
    		report.setData(model);
    		try {
    			PreviewFrame frame = new PreviewFrame(report);
    			frame.getContentPane();
    			frame.getBase().setLargeIconsEnabled(true);
    			frame.getBase().setToolbarFloatable(false);
    			frame.pack();
    			RefineryUtilities.positionFrameRandomly(frame);
    			frame.setVisible(true);
    			frame.requestFocus();
    		} catch (ReportProcessingException e) {
    			e.printStackTrace();
    		}
    		System.gc();
    	}
    	
    	/**
    	 * Adds the seven address cells in HEAD order; a null school becomes "No school" and any
    	 * other is trimmed before the lookups.
    	 */
    	public void addStandard(Vector row, String school) {
    		school = school == null ? "No school" : school.trim();

    		row.add(logic.getDistrictName());
    		row.add(logic.getSchoolName(school));
    		row.add(logic.getAddress(school));
    		row.add(logic.getCity(school));
    		row.add(logic.getParish());
    		row.add(logic.getState(school));
    		row.add(logic.getZip(school));
    	}

    	/**
    	 * Uses the shared ReportGenerator instance to turn the template URL into a report
    	 * definition.
    	 */
    	private JFreeReport parseReport(URL templateURL)
    	throws IOException,
    	ElementDefinitionException
    	{
    		final ReportGenerator generator = ReportGenerator.getInstance();
    		return generator.parseReport(templateURL);
    	}

    	/**
    	 * Print clicks queue buildReport on the event thread. Table clicks rebuild the logic key
    	 * for the clicked cell and open a detail dialog listing the pupils behind that count.
    	 */
    	public void mouseClicked(MouseEvent e) {
    		Object o = e.getSource();
			if( o == printMenu ) {
				Runnable r = new Runnable() {
					public void run() {
						PupilStatistics.this.setCursor(Cursor.WAIT_CURSOR);
						try {
							buildReport();
						} catch (Exception e) {
							e.printStackTrace();
						}
						PupilStatistics.this.setCursor(Cursor.DEFAULT_CURSOR);
						System.out.println("done");
					}
				};
				SwingUtilities.invokeLater(r);
			} else if( o == table ) {
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				// JTable.getColumnName gives the model's name, "1" to "8", not the screen label,
				// so the checks below compare against HEAD names.
				String columnName = table.getColumnName(col);
				
				// getColumnIndex matches the column's header value, which for these three columns
				// still equals the HEAD name.
				int sexCol = table.getColumnModel().getColumnIndex("Sex");
				int schoolCol = table.getColumnModel().getColumnIndex("School");
				int typeCol = table.getColumnModel().getColumnIndex("# of Students");
				String school = (String) table.getValueAt(row, schoolCol);
				String ethnic = null;
				String gender = (String) table.getValueAt(row, sexCol);
				
				String type = (String)table.getValueAt(row, typeCol);

				// Female rows carry a blank label, so the row above supplies the category; row 0
				// has no row above and keeps an empty string.
				String type2 = "";
				if(row > 0) {
					type2 = (String) table.getValueAt(row -1, typeCol);
				}

				// Clicking column "3" on the female gifted row gives type "" and type2
				// GT_ENROLLMENT, so isGT is "true" and the key becomes "school.3.F.true.all.all".
				String isGT = "";
				if(! type.equals(GT_ENROLLMENT) && ! type2.equals(GT_ENROLLMENT)) {
					isGT = "all";
				} else {
					isGT = "true";
				}

				// Column "8" forces the LEP segment to true in any category.
				String isLep = "";
				if(! type.equals(LEP_ENROLLMENT) && ! type2.equals(LEP_ENROLLMENT) 
						&& ! columnName.equals("8")) {
					isLep = "all";
				} else {
					isLep = "true";
				}

				String isIdea  = "";
				if(columnName.equals("7")) {
					isIdea = "true";
				} else {
					isIdea = "all";
				}

				// Columns "1" to "5" keep their state ethnic code, and "6" to "8" use all ethnic
				// codes; a click on any other column returns without showing a detail dialog.
				if (columnName.equals("1")) {
					ethnic = "1";
				} else if (columnName.equals("2")) {
					ethnic = "2";
				} else if (columnName.equals("3")) {
					ethnic = "3";
				} else if (columnName.equals("4")) {
					ethnic = "4";
				} else if (columnName.equals("5")) {
					ethnic = "5";
				} else if (columnName.equals("6")) {
					ethnic = "all";
				} else if (columnName.equals("7")) {
					ethnic = "all";
				} else if (columnName.equals("8")) {
					ethnic = "all";
				} else {
					return;
				}

				System.out.println("Column Name: " + columnName);
				
				String key = school + "." + ethnic + "." + gender + "." + isGT + "." + isLep + "." + isIdea;
				
				System.out.println("Showing key: " + key);
				List l = logic.getPupilStatsList(key);
				DetailModel m = new DetailModel(l);
				showDetail(m, key, school, ethnic, gender, isGT, isLep, isIdea);
			}
    	}

    	/**
    	 * Display details on the table
    	 */
    	private void showDetail(TableModel m, final String key, String school, String ethnic, String gender, String isGT, String isLep, String isIdea) {
    		// Builds a non-modal dialog titled with the key segments, showing the detail model in
    		// a sortable table whose header clicks sort it, with OK and Print buttons.
    		String temp =  "School: " + school + " Ethnic: " + ethnic + " Gender: " + gender + " GT: " + isGT + " LEP: " + isLep + " IDEA: " + isIdea;
    		final JDialog d = new JDialog(PupilStatistics.this, "Detail: " + temp, false);
    		d.setSize(800, 570);
    		Container c = d.getContentPane();
    		
    		TableSorter s = new TableSorter(m);
    		final JTable t = new JTable(s);
    		s.addMouseListenerToHeaderInTable(t);    		
    		
    		TableColumnModel tcm = t.getColumnModel();

    		// 15 widths are ready, and the loop uses only one per detail column.
    		int[] widths = { 100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,50};
    		
    		int size = tcm.getColumnCount();
			
    		for(int i = 0; i < size; i++) {
    			TableColumn tc = tcm.getColumn(i);
    			tc.setPreferredWidth(widths[i]);
    			
    			JComponent jc = (JComponent) tc.getCellRenderer();
    			jc = jc == null ? new DefaultTableCellRenderer() : jc;
    			jc.setBackground(i % 2 == 0 ? lightGreen2 : Color.white);
    			tc.setCellRenderer( (DefaultTableCellRenderer) jc );
    		}
    		
    		JScrollPane sc = new JScrollPane(t);
    		c.setLayout(new BorderLayout());
    		c.add(sc, BorderLayout.CENTER);
    		sc.getViewport().setBackground(Color.white);
    		JPanel buttonPanel = new JPanel(new FlowLayout());
    		JButton okButton = new stButton("OK", "Click to close this dialog.");
    		JButton printButton = new stButton("Print", "Click to print this table.");
    		buttonPanel.add(okButton);
    		buttonPanel.add(printButton);
    		
    		c.add(buttonPanel, BorderLayout.SOUTH);
    		buttonPanel.setBackground(lightGreen2);

    		okButton.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				d.dispose();
    				System.gc();
    			}
    		});
    		// Sends the shown detail table to miscPrintFreeReport with the key as subheader and
    		// the outer frame's district in the header text.
    		printButton.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				int[] printRow = null;
    				String header = "Table 7. PupilStatistics";
    				String subheader = key;
    				String grade = "various";
    				String program = "PupilStatistics.java v" + VERSION;
    				String district = "District: " + PupilStatistics.this.district;
    				String left1 = "";
    				String left2 = "";
    				String left3 = "";    				
    				new miscPrintFreeReport(t, printRow, false, header, subheader, "School: All", grade, program, district, left1, left2, left3);

    			}
    		});
    		d.setVisible(true);
    		System.gc();
    	}

    	/**
    	 * Read-only model over the records from one logic list: 8 fixed columns, each read from a
    	 * record by its stu0001 field name. The listener methods do nothing because the data never
    	 * changes after construction.
    	 */
    	private class DetailModel implements TableModel {
    		private String[] head = {"Last Name", "First Name", "Middle Name", "Sidno",  "School", "Ethnic","Sex", "Grade"};
    		private String[] elements = {"stlname", "stfname", "stmidname", "stsidno", "stschool", "stethnic","stgender" , "stgrade"};
    		private Object[] data;
    		
    		DetailModel(Collection data) {
    			// Copies the collection into an array once, so rows are indexed by position.
    			this.data = data.toArray();
    		}
    		public void addTableModelListener(TableModelListener l) {
    			
    		}

    		public Class getColumnClass(int columnIndex) {
    			return "".getClass();
    		}

    		public int getColumnCount() {
    			return head.length;
    		}

    		public String getColumnName(int columnIndex) {
    			return head[columnIndex];
    		}

    		public int getRowCount() {
    			return data.length;
    		}

    		public Object getValueAt(int rowIndex, int columnIndex) {
    			String name = getColumnName(columnIndex);
    			
    			String value = ((FederalIndividualSchoolReportLogic.Record)data[rowIndex]).get(elements[columnIndex]);
    			// Turns stored ethnic codes 0 to 4 into names, the reverse of the mapping in
    			// obtain_preK_counts (stored 0 is state code 5, White); any other value is shown
    			// as stored.
    			if(name.equals("Ethnic")) {
    				if(value.equals("0")) { return "White"; }
    				if(value.equals("1")) { return "Black"; }
    				if(value.equals("2")) { return "Hispanic"; }
    				if(value.equals("3")) { return "Asian"; }
    				if(value.equals("4")) { return "Native American"; }
    			}
    			
    			return value;
    		}

    		public boolean isCellEditable(int rowIndex, int columnIndex) {
    			return false;
    		}

    		public void removeTableModelListener(TableModelListener l) {
    			
    		}

    		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    			
    		}
    		
    	}

    	/**
    	 * The remaining MouseListener methods are required by the interface and do nothing; all
    	 * handling is in mouseClicked.
    	 */
    	public void mouseEntered(MouseEvent e) {
    		
    	}

    	public void mouseExited(MouseEvent e) {
    		
    	}

    	public void mousePressed(MouseEvent e) {
    		
    	}

    	public void mouseReleased(MouseEvent e) {
    		
    	}
    }
}
