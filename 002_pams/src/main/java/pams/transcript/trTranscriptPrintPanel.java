/*
 * Builds a print preview of one student's permanent record and prints it, either as paged text or
 * as a painted image of the preview panel. Course rows come from a trTranscriptWorkstation, which
 * loads, merges and groups the records. generateVector filters those rows, and show turns them
 * into a 21-column table with group heading rows and a total row. Student details, grading scales,
 * GPA, entry year and exit-exam results are read through a DataLink and fill both the Swing labels
 * and the text header and footer. A student must be loaded through generateVector or show before
 * print2 builds the header and pages the table through trGraphPrint.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MyPrintUtilities;
import pams.sched.scUtility;
import javax.swing.SwingConstants;

/**
 * The frame doubles as a Printable. print() sends the painted mainPanel through the standard
 * PrinterJob, while the PRINT button calls print2, which produces text pages through trGraphPrint.
 */
public class trTranscriptPrintPanel extends JFrame implements Printable {
	static final int WIDTH = 800;
	static final int HEIGHT = 1200;
	/**
	 * Equals the number of entries in head and widths; the loops in this class use the literal 21
	 * rather than this constant.
	 */
	static final int NUM_COL = 21;

	/**
	 * Column headings for the 21 table columns. Index 13 (CP) and index 14 (CE) receive the totals
	 * in fillTable, and the last entry (PE) is left out of the text printout when showExam is set.
	 */
	protected String[] head = { "COURSE", "SEM 1", "", "YR", "", "SEM 2", "", "YR", "", "FINAL", "", "YR", "", "CP",
			"CE", "H", "G", "", "S-CODE", "GRADE SOURCE", "PE" };

	/**
	 * Backing store for the table, allocated as 100 rows by 21 columns in initTable and passed to
	 * MyTableModel, so writes through the model and through this array hit the same cells.
	 */
	protected String[][] recArray = (String[][]) null;

	protected MyTableModel mod = null;

	/**
	 * Raw course records handed to show; createDisplayVector converts them into displayVector.
	 */
	protected Vector importedVector = new Vector<>();

	/**
	 * Converted 21-column rows, course rows and group heading rows alike. MyTableModel derives its
	 * row count from this vector's size, and the CuP/CuE totals are summed over it.
	 */
	protected Vector displayVector = new Vector<>();

	/**
	 * Count of display rows, headings included, added by createDisplayVector. clearTable and
	 * clearModel reset it, and MyRenderer shades only even rows up to this count.
	 */
	protected int rows = 0;

	/**
	 * Table row holding the TOTAL line, set by fillTable; MyRenderer gives that row the bold total
	 * font.
	 */
	protected int sumRow = 0;

	/**
	 * When true, the exit-exam panel is added to the preview, the last column is dropped from the
	 * text printout, and the GPA/certification footer is printed.
	 */
	protected boolean showExam = true;

	/**
	 * Index of the last match found by gathered.
	 */
	protected int FoundSpot = 0;

	/**
	 * Picks the GPA format in setGPA: five decimals and then cut to six characters, or four
	 * decimals directly.
	 */
	boolean doRound = true;

	boolean showRank = true;

	boolean graphics = false;

	boolean printAttend;

	boolean printDisc;

	boolean printAttendDetail;

	boolean printDiscDetail;

	/**
	 * Default grading and GPA scale lines used until setGradingScale replaces them with values
	 * read from the switches table. The header pairs grading1..5 with gpa1..5 line by line.
	 */
	String grading1 = "A = 94.00 100.00";

	String grading2 = "B = 87.00  93.99";

	String grading3 = "C = 77.00  86.99";

	String grading4 = "D = 70.00  76.99";

	String grading5 = "F =  0.00  69.99";

	String gpa1 = "A = 4";

	String gpa2 = "B = 3";

	String gpa3 = "C = 2";

	String gpa4 = "D = 1";

	String gpa5 = "F = 0";

	/**
	 * Honors scale lines. They stay empty unless setHonGradingScale finds a matching row, and
	 * while empty, createHeader leaves the honors block out.
	 */
	String altGrading1 = "";

	String altGrading2 = "";

	String altGrading3 = "";

	String altGrading4 = "";

	String altGrading5 = "";

	String altGpa1 = "";

	String altGpa2 = "";

	String altGpa3 = "";

	String altGpa4 = "";

	String altGpa5 = "";

	/**
	 * Fonts used by the renderers: font3 for data rows and the table header, font4 for row 0 and
	 * font5 for the total row.
	 */
	Font font1 = new Font("Courier", Font.BOLD, 11);

	Font font2 = new Font("Courier", Font.ITALIC, 8);

	Font font3 = new Font("Courier", Font.BOLD, 9);

	Font font4 = new Font("Courier", Font.BOLD, 11);

	Font font5 = new Font("Courier", Font.BOLD, 11);

	int rowCount = 0;

	protected Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

	protected Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	boolean shadeColumns = false;

	/**
	 * ACT section scores copied from trExitExam in loadRecord and printed by createFooter.
	 */
	protected int actEngI = 0;

	protected int actMathI = 0;

	protected int actReadI = 0;

	protected int actReasonI = 0;

	protected int actCompI = 0;

	/**
	 * Preferred column widths in units that initTable multiplies by 3. For example, COURSE gets 48
	 * * 3 = 144 pixels.
	 */
	int[] widths = { 48, 8, 8, 6, 4, 8, 8, 6, 3, 4, 4, 6, 2, 12, 12, 2, 2, 2, 16, 25, 2 };

	/**
	 * Character widths for each column of the text printout. It has one more entry than there are
	 * columns, and printTable sizes its width array from this length.
	 */
	int[] widths2 = { 19, 5, 2, 2, 1, 5, 2, 2, 1, 5, 2, 2, 1, 4, 4, 1, 1, 1, 7, 12, 2, 2 };

	JScrollPane scroll = new JScrollPane();

	JPanel mainPanel = new JPanel();

	JTextPane gpaScaleTextPane = new JTextPane();

	FlowLayout flowLayout1 = new FlowLayout();

	JPanel jPanel1 = new JPanel();

	JLabel schoolLabel = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel lastLabel = new JLabel();

	JLabel jLabel5 = new JLabel();

	JLabel pageLabel = new JLabel();

	JLabel sidnoLabel = new JLabel();

	JPanel jPanel2 = new JPanel();

	JLabel examLabel = new JLabel();

	JLabel pathLabel = new JLabel();

	JLabel label20 = new JLabel();

	JLabel labl21 = new JLabel();

	JLabel birthLabel = new JLabel();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel6 = new JLabel();

	JPanel jPanel3 = new JPanel();

	JLabel addressLabel = new JLabel();

	JLabel jLabel8 = new JLabel();

	JLabel momLabel = new JLabel();

	JLabel motherLabel = new JLabel();

	JLabel sexLabel = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel ethnicLabel = new JLabel();

	JLabel ssLabel = new JLabel();

	JPanel jPanel4 = new JPanel();

	/**
	 * Created in initTable on top of mod; it stays null until then.
	 */
	JTable recTable = null;

	JScrollPane scrollPane = new JScrollPane();

	JPanel buttonPanel = new JPanel();

	/**
	 * Post-type flags by grade slot, read by setRankMethodAry; index 12 chooses that method's
	 * default GPA column.
	 */
	private String[] isPostAlphaAry = null;

	/**
	 * Per-grade GPA column names produced by setRankMethodAry.
	 */
	private String[] rankMethodAry = null;

	JButton printButton = new JButton("PRINT");

	JButton print2Button = new JButton("PRINT GRAPHICS");

	JButton cancelButton = new JButton("CANCEL");

	protected String sidno = "";

	protected String stlname = "";

	protected String stfname = "";

	protected String stmidname = "";

	protected String fullname = "";

	protected String stsuffix = "";

	protected Date stbirthdate = new Date();

	protected String stethnic = "";

	protected String stgender = "";

	protected String stgrade = "";

	/**
	 * A blank of six spaces rather than an empty string; setupStudentInfo restores this value when
	 * the address is null.
	 */
	protected String staddress1 = "      ";

	protected String ststate = "";

	protected String spstate = "";

	protected String stcity = "";

	protected String stssn = "";

	protected String stzip = "";

	protected String schname = "";

	protected String stmmaidname = "";

	protected String district = "";

	protected String school = "";

	protected String year = "";

	protected char exam1 = 'N';

	protected char exam2 = 'N';

	protected char exam3 = 'N';

	protected char exam4 = 'N';

	protected char exam5 = 'N';

	protected char path = 'N';

	protected String uniLabel = "UNI";

	protected String cerLabel = "CER";

	protected String vocLabel = "VOC";

	protected String armLabel = "ARM";

	protected String gedLabel = "GED";

	protected String entryString = "";

	protected String gpaString = "";

	protected String year9 = "1999";

	protected String rankString = "";

	protected String cuEString = "";

	protected String examString = "YYYYY";

	protected String gradString = "YES";

	protected String sppcity = "";

	protected String gradDate = "";

	private Vector skipV = new Vector<>(1, 1);

	protected String actScore1 = "0";

	protected String actScore2 = "0";

	protected String actComp = "0";

	/**
	 * The eight cumulative GPA variants loaded by setGPA. gpaType together with doReplace picks
	 * which one becomes gpa.
	 */
	protected float alp_li = 0.0F;

	protected float alp_lr = 0.0F;

	protected float num_li = 0.0F;

	protected float num_lr = 0.0F;

	protected float alp_ui = 0.0F;

	protected float alp_ur = 0.0F;

	protected float num_ui = 0.0F;

	protected float num_ur = 0.0F;

	/**
	 * Class rank and class size from the GPA table; they are shown only when showRank is set.
	 */
	protected int rank = 0;

	protected int numStudents = 0;

	protected String postType = "A";

	protected float gpa = 0.0F;

	/**
	 * Selects the GPA columns whose names end in r when true and those ending in i when false; it
	 * is also passed to the workstation.
	 */
	private boolean doReplace = true;

	protected String[] args = null;

	protected Master master = null;

	private final int MAX_WIDTH = 18;

	/**
	 * Loads, merges and groups the student's course records. Its orderedDisplayVector is the list
	 * that generateVector filters and returns.
	 */
	protected trTranscriptWorkstation tranEditor = null;

	protected static final Color lightGreen2 = new Color(230, 255, 232);

	/**
	 * Matches the 95 underscores that createUnderLine builds.
	 */
	protected static final int UNDERLINE_WIDTH = 95;
	
	Border border1;

	Border border2;

	TitledBorder titledBorder1;

	JLabel topsLabel;
	
	boolean showF;
	
	boolean allowPart;
	
	String gpaType;

	/**
	 * Page size for printTable. A page holds rows 0 through ROWS_PER_PAGE - 1 of its loop, so 50
	 * table rows.
	 */
	private static int ROWS_PER_PAGE = 50;
	
	private trGraphPrint trGraph = new trGraphPrint();
	
	private trExitExam myExitExam;
	
	private DataLink dlink;
	
	/**
	 * Builds the workstation and the table, then the Swing layout. Nothing is loaded until
	 * generateVector or show is called. setupOptions must have at least three entries, because
	 * index 2 becomes the graduation date; an exception here propagates to the caller.
	 */
	public trTranscriptPrintPanel(Master master, String district, String school, String year, boolean showExam, boolean showNumeric, 
			String[] setupOptions, boolean showF, boolean allowPart, boolean doReplace, String gpaType) {
		topsLabel = new JLabel();
		this.showF = true;
		this.allowPart = true;
		this.gpaType = "";
		this.master = master;
		this.dlink = new DataLink(master);
		this.district = district;
		this.school = school;
		this.year = year;
		this.showExam = showExam;
		this.showF = showF;
		this.allowPart = allowPart;
		this.doReplace = doReplace;
		this.gradDate = setupOptions[2];
		this.gpaType = gpaType;
		this.trGraph = new trGraphPrint();
		// The workstation receives the same district, school, year and grade-display flags, and
		// its grid is initialized before any records are loaded into it.
		this.tranEditor = new trTranscriptWorkstation(master, district, school, year, setupOptions, showF, allowPart, doReplace);
		this.tranEditor.showNumeric = showNumeric;
		this.tranEditor.initializeGrid();
		resize(800, 550);
		// initTable has to come before jbInit, because jbInit sets fonts, borders and renderers on
		// recTable, which is null until initTable creates it.
		initTable();
		setCursor(this.dCURSOR);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Same setup as the other constructor, except that every exception is caught and shown in a
	 * text pane through scUtility instead of propagating to the caller.
	 */
	public trTranscriptPrintPanel(Master master, String district, String school, String year, 
			boolean showExam, boolean showNumeric, String[] setupOptions, boolean showF, 
			boolean allowPart, boolean doReplace, Vector vec, String gpaType)
	{
		try {
			topsLabel = new JLabel();
			this.showF = true;
			this.allowPart = true;
			this.gpaType = "";
			this.master = master;
			this.dlink = new DataLink(master);
			this.district = district;
			this.school = school;
			this.year = year;
			this.showExam = showExam;
			this.showF = showF;
			this.allowPart = allowPart;
			this.doReplace = doReplace;
			this.gradDate = setupOptions[2];
			this.gpaType = gpaType;
			this.tranEditor = new trTranscriptWorkstation(master, district, school, year, setupOptions, showF, allowPart, doReplace);
			this.tranEditor.showNumeric = showNumeric;
			this.tranEditor.initializeGrid();
			resize(800, 550);
			initTable();
			setCursor(this.dCURSOR);
			try {
				jbInit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			scUtility.textPane(this, e.toString());
		} 
	}
	
	/**
	 * Passing means the first character, in upper case, is anything other than a blank, F or I.
	 * For example, "b+" gives 'B', which passes, while "inc" gives 'I', which fails. An empty
	 * string throws StringIndexOutOfBoundsException, which is caught and treated as failing.
	 */
	protected boolean isPassingGrade(String grade) {
		char c = ' ';
		try {
			grade = grade.toUpperCase();
			c = grade.charAt(0);
			switch (c) {
			case ' ':
			case 'F':
			case 'I':
				return false;
			}
			return true;
		} catch (StringIndexOutOfBoundsException e) {
			return false;
		} 
	}

	/**
	 * Reloads the student through completeRefresh and the two grading-scale queries, then cleans
	 * the workstation's ordered rows in place. Record slots 3-6, 7-10 and 11-14 hold the first
	 * semester, second semester and final parts, with the grade at 4, 8 and 12.
	 */
	public Vector generateVector(String sidno) {
		this.sidno = sidno;
		this.topsLabel.setVisible(isTopsStudent(sidno));
		completeRefresh();
		setGradingScale();
		setHonGradingScale();
		Object[] rec = null;
		for (int i = 0; i < this.tranEditor.orderedDisplayVector.size(); i++) {
			rec = (Object[]) this.tranEditor.orderedDisplayVector.elementAt(i);
			// When showF is false, each failing part loses its grade, its neighbouring fields and
			// its retake flag. The & operator evaluates both sides.
			if (!isPassingGrade(rec[4].toString()) & !this.showF) {
				rec[3] = "";
				rec[4] = "";
				rec[5] = "";
				rec[6] = new Boolean(false);
			} 
			if (!isPassingGrade(rec[8].toString()) & !this.showF) {
				rec[7] = "";
				rec[8] = "";
				rec[9] = "";
				rec[10] = new Boolean(false);
			} 
			if (!isPassingGrade(rec[12].toString()) & !this.showF) {
				rec[11] = "";
				rec[12] = "";
				rec[13] = "";
				rec[14] = new Boolean(false);
				// A failing final grade with allowPart false also clears both semester parts, so
				// no partial credit remains on the row.
				if (!this.allowPart) {
					rec[3] = "";
					rec[4] = "";
					rec[5] = "";
					rec[6] = new Boolean(false);
					rec[7] = "";
					rec[8] = "";
					rec[9] = "";
					rec[10] = new Boolean(false);
				} 
			} 
			// A row left with all three grades empty is removed. Decrementing i keeps the loop
			// from skipping the element that slides into the removed position.
			if (rec[4].equals("") & rec[8].equals("") & rec[12].equals("")) {
				this.tranEditor.orderedDisplayVector.removeElement(rec);
				i--;
			} 
		} 
		// Totals and the position audit are recomputed after filtering, so they reflect only the
		// rows that remain.
		this.tranEditor.calculateAllCuP();
		this.tranEditor.calculateAllCuE();
		this.tranEditor.getCuPTotal();
		this.tranEditor.getCuETotal();
		this.tranEditor.auditPosError(-1);
		// Returns the workstation's own Vector instance, so later changes by either side are seen
		// by both.
		Vector printVec = this.tranEditor.orderedDisplayVector;
		return printVec;
	}

	/**
	 * A blank or all-space object counts as already gathered. Otherwise the trimmed values are
	 * compared without regard to case, and the index of the first match is stored in FoundSpot.
	 */
	private boolean gathered(Vector gatherV, String object) {
		int size = gatherV.size();
		String temp = "";
		object = object.trim();
		if (object.length() < 1)
			return true; 
		for (int i = 0; i < size; i++) {
			temp = gatherV.elementAt(i).toString().trim();
			if (temp.equalsIgnoreCase(object)) {
				this.FoundSpot = i;
				return true;
			} 
		} 
		return false;
	} 

	/**
	 * Runs the full workstation reload in a fixed order: load transcript and grade records, read
	 * student details, then match, merge, group and fill the model, and finally compute CuP/CuE
	 * totals and run the audit with -1.
	 */
	protected void completeRefresh() {
		clearTable();
		this.tranEditor.clearModel();
		this.tranEditor.loadTranscriptRecords(this.sidno);
		this.tranEditor.loadGradeRecords(this.sidno);
		setupStudentInfo(this.sidno);
		this.tranEditor.matchTranscriptRecords();
		this.tranEditor.mergeRecords();
		this.tranEditor.groupRecords();
		this.tranEditor.fillModelWithStudent();
		this.tranEditor.calculateAllCuP();
		this.tranEditor.calculateAllCuE();
		this.tranEditor.getCuPTotal();
		this.tranEditor.getCuETotal();
		this.tranEditor.auditPosError(-1);
	} 

	/**
	 * Changes the RepaintManager tied to this component, which affects every component that
	 * manager serves.
	 */
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	} 

	public static void enableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	} 

	/**
	 * Rebuilds the preview from a supplied record vector instead of reloading through the
	 * workstation. clearTable and clearModel reset rows before createDisplayVector counts it up
	 * again.
	 */
	public void show(String sidno, Vector vec) {
		this.importedVector = vec;
		this.sidno = sidno;
		clearTable();
		clearModel();
		createDisplayVector(this.importedVector);
		setGradingScale();
		setHonGradingScale();
		fillTable(this.displayVector);
	}

	/**
	 * Starts the platform print job with this object as the Printable and no dialog shown; a
	 * PrinterException is only written to standard output.
	 */
	public void print() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		try {
			printJob.print();
		} catch (PrinterException pe) {
			System.out.println("Error printing: " + pe);
		} 
	} 

	/**
	 * Paints mainPanel as a single page with double buffering turned off. The clip of 800 by 1200
	 * matches WIDTH and HEIGHT. The return value 1 means no such page for any index after 0, and 0
	 * means the page exists.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		MyPrintUtilities.disableDoubleBuffering(this.mainPanel);
		MyPrintUtilities.disableDoubleBuffering(this.jPanel4);
		MyPrintUtilities.disableDoubleBuffering(this.recTable);
		g.setClip(0, 0, 800, 1200);
		Paper p = new Paper();
		p.setImageableArea(50.0D, 70.0D, 750.0D, 1100.0D);
		pageFormat.setPaper(p);
		if (pageIndex > 0) {
			return 1;
		} 
		this.mainPanel.paint(g);
		MyPrintUtilities.enableDoubleBuffering(this.mainPanel);
		MyPrintUtilities.enableDoubleBuffering(this.jPanel4);
		MyPrintUtilities.enableDoubleBuffering(this.recTable);
		return 0;
	} 

	/**
	 * paint, paintAll and paintComponents all route to paintMaster, so every paint path draws the
	 * same way.
	 */
	@Override
	public void paint(Graphics g) {
		paintMaster(g);
	} 

	public void paintAll(Graphics g) {
		paintMaster(g);
	} 

	public void paintComponents(Graphics g) {
		paintMaster(g);
	} 

	public void paintMaster(Graphics g) {
		super.paint(g);
		g.setColor(Color.black);
		getYofLastRow();
	} 

	/**
	 * Builds the frame. The button bar and a scroll pane holding mainPanel go in a FlowLayout
	 * content pane. jPanel1, jPanel2 and jPanel3 use absolute positioning, so their labels are
	 * placed with setBounds. The placeholder texts set here are replaced later by setLabelValues
	 * and setUpExamString.
	 */
	private void jbInit() throws Exception {
		this.border1 = null;
		this.border2 = BorderFactory.createCompoundBorder(null, this.border1);
		this.titledBorder1 = new TitledBorder("");
		resize(800, 550);
		this.mainPanel.setBorder(null);
		getContentPane().setLayout(this.flowLayout1);
		this.jPanel1.setBackground(Color.white);
		this.jPanel1.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jPanel1.setDebugGraphicsOptions(-1);
		this.jPanel1.setOpaque(false);
		this.jPanel1.setPreferredSize(new Dimension(800, 60));
		this.jPanel1.setLayout(null);
		this.schoolLabel.setForeground(Color.black);
		this.schoolLabel.setPreferredSize(new Dimension(226, 15));
		this.schoolLabel.setText("jLabel1");
		this.schoolLabel.setBounds(new Rectangle(343, 21, 226, 17));
		this.jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
		this.jLabel2.setForeground(Color.black);
		this.jLabel2.setText("Permanent Record");
		this.jLabel2.setBounds(new Rectangle(330, 1, 141, 17));
		this.lastLabel.setForeground(Color.black);
		this.lastLabel.setText("Name:");
		this.lastLabel.setBounds(new Rectangle(352, 41, 56, 17));
		this.jLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jLabel5.setForeground(Color.black);
		this.jLabel5.setText("Sidno:");
		this.jLabel5.setBounds(new Rectangle(899, 42, 57, 17));
		this.pageLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		this.pageLabel.setForeground(Color.black);
		this.pageLabel.setText("Page: 1");
		this.pageLabel.setBounds(new Rectangle(900, 21, 64, 17));
		this.sidnoLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		this.sidnoLabel.setForeground(Color.black);
		this.sidnoLabel.setText("     ");
		this.sidnoLabel.setBounds(new Rectangle(956, 42, 135, 17));
		this.jPanel2.setFont(new Font("Dialog", Font.BOLD, 16));
		this.jPanel2.setOpaque(false);
		this.jPanel2.setPreferredSize(new Dimension(1000, 80));
		this.jPanel2.setLayout(null);
		this.examLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		this.examLabel.setForeground(Color.black);
		this.examLabel.setPreferredSize(new Dimension(400, 20));
		this.examLabel.setText("Exit Exams       LA[ ]       MA[ ]       WC[ ]       SC[ ]       SS[ ]");
		this.examLabel.setBounds(new Rectangle(123, 13, 357, 17));
		this.pathLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		this.pathLabel.setForeground(Color.black);
		this.pathLabel.setText("PATH-");
		this.pathLabel.setBounds(new Rectangle(607, 11, 498, 17));
		this.label20.setFont(new Font("Dialog", Font.BOLD, 10));
		this.label20.setForeground(Color.black);
		this.label20.setText("GPA BASIC                          Retakes Inc");
		this.label20.setBounds(new Rectangle(123, 36, 312, 17));
		this.labl21.setFont(new Font("Dialog", Font.BOLD, 10));
		this.labl21.setForeground(Color.black);
		this.labl21.setText("GPA HON-ADJ                    Retakes Inc");
		this.labl21.setBounds(new Rectangle(123, 63, 319, 17));
		this.birthLabel.setForeground(Color.black);
		this.birthLabel.setText("Nov 10, 20002");
		this.birthLabel.setBounds(new Rectangle(743, 40, 335, 17));
		this.jLabel1.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jLabel1.setForeground(Color.black);
		this.jLabel1.setText("[          ]        Rep  [           ]        FR 1995       Rank[        ]       Of    [        ] ");
		this.jLabel1.setBounds(new Rectangle(540, 61, 679, 17));
		this.jLabel6.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jLabel6.setForeground(Color.black);
		this.jLabel6.setText("[          ]        Rep  [           ]        FR 1995       CuP  [        ]       Cue [        ] ");
		this.jLabel6.setBounds(new Rectangle(540, 37, 667, 17));
		getContentPane().setBackground(Color.white);
		this.jPanel3.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jPanel3.setDebugGraphicsOptions(-1);
		this.jPanel3.setDoubleBuffered(false);
		this.jPanel3.setOpaque(false);
		this.jPanel3.setPreferredSize(new Dimension(1100, 60));
		this.jPanel3.setLayout(null);
		this.addressLabel.setForeground(Color.black);
		this.addressLabel.setText("          ");
		this.addressLabel.setBounds(new Rectangle(297, 2, 357, 17));
		this.jLabel8.setForeground(Color.black);
		this.jLabel8.setText("Address:");
		this.jLabel8.setBounds(new Rectangle(244, 1, 59, 17));
		this.sexLabel.setForeground(Color.black);
		this.sexLabel.setText("Sex:");
		this.sexLabel.setBounds(new Rectangle(743, 1, 61, 17));
		this.jLabel12.setForeground(Color.black);
		this.jLabel12.setText("SSN:");
		this.jLabel12.setBounds(new Rectangle(650, 20, 191, 17));
		this.ethnicLabel.setForeground(Color.black);
		this.ethnicLabel.setText("Ethnic:");
		this.ethnicLabel.setBounds(new Rectangle(803, 1, 254, 17));
		this.ssLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		this.ssLabel.setForeground(Color.black);
		this.ssLabel.setBounds(new Rectangle(800, 20, 98, 17));
		this.jPanel4.setBackground(Color.white);
		this.mainPanel.setBackground(Color.white);
		this.mainPanel.setDebugGraphicsOptions(-1);
		this.buttonPanel.setBackground(Color.white);
		this.jPanel4.setFont(new Font("Dialog", Font.BOLD, 10));
		this.jPanel4.setDebugGraphicsOptions(-1);
		this.jPanel4.setPreferredSize(new Dimension(800, 500));
		this.recTable.setFont(new Font("Dialog", Font.BOLD, 9));
		this.recTable.setDoubleBuffered(true);
		this.scrollPane.getViewport().setBackground(Color.white);
		this.scrollPane.setOpaque(false);
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder());
		this.scrollPane.setPreferredSize(new Dimension(800, 780));
		this.scrollPane.setToolTipText("");
		this.topsLabel.setBounds(new Rectangle(92, 41, 108, 17));
		this.topsLabel.setText("TOPS Program");
		this.topsLabel.setPreferredSize(new Dimension(226, 15));
		this.topsLabel.setForeground(Color.black);
		this.topsLabel.setVisible(false);
		this.gpaScaleTextPane.setOpaque(false);
		this.scroll.getViewport().setBackground(Color.white);
		this.scroll.setBorder(null);
		this.mainPanel.add(this.jPanel1, null);
		this.jPanel1.add(this.pageLabel, null);
		this.jPanel1.add(this.jLabel5, null);
		this.jPanel1.add(this.sidnoLabel, null);
		this.jPanel1.add(this.jLabel2, null);
		this.jPanel1.add(this.lastLabel, null);
		this.jPanel1.add(this.schoolLabel, null);
		this.jPanel1.add(this.topsLabel, null);
		this.scrollPane.setViewportBorder(null);
		this.jPanel2.add(this.examLabel, null);
		this.jPanel2.add(this.labl21, null);
		this.jPanel2.add(this.label20, null);
		this.jPanel2.add(this.pathLabel, null);
		this.jPanel2.add(this.jLabel6, null);
		this.jPanel2.add(this.jLabel1, null);
		this.mainPanel.add(this.jPanel3, null);
		this.jPanel3.add(this.ssLabel, null);
		this.jPanel3.add(this.birthLabel, null);
		this.jPanel3.add(this.jLabel12, null);
		this.jPanel3.add(this.sexLabel, null);
		this.jPanel3.add(this.ethnicLabel, null);
		this.jPanel3.add(this.jLabel8, null);
		this.jPanel3.add(this.addressLabel, null);
		this.jPanel3.add(this.momLabel, null);
		this.jPanel3.add(this.motherLabel, null);
		// mainPanel stacks the title panel, the student-detail panel and the table panel in that
		// order; the exam panel is appended last, and only when showExam is set.
		this.mainPanel.setLayout(new FlowLayout());
		this.mainPanel.add(this.jPanel4, null);
		this.mainPanel.setPreferredSize(new Dimension(790, 1000));
		this.scroll = new JScrollPane(this.mainPanel);
		this.scroll.setPreferredSize(new Dimension(795, 455));
		this.buttonPanel.setPreferredSize(new Dimension(800, 40));
		getContentPane().add(this.buttonPanel);
		getContentPane().add(this.scroll);
		this.recTable.setOpaque(false);
		this.recTable.setBorder(null);
		this.recTable.setPreferredScrollableViewportSize(new Dimension(785, 1000));
		this.scrollPane = new JScrollPane();
		this.jPanel4.add(this.recTable);
		TableColumnModel tcm = this.recTable.getColumnModel();
		TableColumn tc = null;
		// A single MyRenderer instance paints every column, and HeaderRenderer paints the table
		// header.
		MyRenderer myrenderer = new MyRenderer();
		this.recTable.getTableHeader().setDefaultRenderer(new HeaderRenderer());
		for (int i = 0; i < tcm.getColumnCount(); i++) {
			tc = tcm.getColumn(i);
			tc.setCellRenderer(myrenderer);
		} 
		this.buttonPanel.add(new JLabel("Print Preview.  This screen can not be edited."));
		this.buttonPanel.add(this.printButton);
		this.buttonPanel.add(this.cancelButton);
		if (this.showExam)
			this.mainPanel.add(this.jPanel2, null); 
		// PRINT runs the text printout through print2, not the graphical print().
		this.printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				trTranscriptPrintPanel.this.print2();
				trTranscriptPrintPanel.this.setCursor(trTranscriptPrintPanel.this.dCURSOR);
			} 
		});
		this.print2Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				trTranscriptPrintPanel.this.print();
				trTranscriptPrintPanel.this.setCursor(trTranscriptPrintPanel.this.dCURSOR);
			} 
		});
		// Stops the workstation's t, if it exists, before the frame is disposed.
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (trTranscriptPrintPanel.this.tranEditor.t != null)
					trTranscriptPrintPanel.this.tranEditor.t.stop(); 
				trTranscriptPrintPanel.this.dispose();
				trTranscriptPrintPanel.this.setCursor(trTranscriptPrintPanel.this.dCURSOR);
			} 
		});
		this.jPanel1.setBorder(null);
		this.jPanel2.setBorder(null);
		this.jPanel3.setBorder(null);
		this.jPanel4.setBorder(BorderFactory.createEmptyBorder());
		this.recTable.setBorder(null);
		this.mainPanel.setBorder(null);
		repaint();
	} 

	/**
	 * Blanks only the first 70 of the 100 rows in recArray and resets the display-row count.
	 */
	protected void clearTable() {
		this.rows = 0;
		for (int i = 0; i < 70; i++) {
			for (int j = 0; j < 21; j++)
				this.recArray[i][j] = ""; 
		} 
	} 

	/**
	 * Blanks the same 70 rows through both the model and the JTable. Both end in
	 * MyTableModel.setValueAt, so they write into recArray.
	 */
	protected void clearModel() {
		this.rows = 0;
		for (int i = 0; i < 70; i++) {
			for (int j = 0; j < 21; j++) {
				this.mod.setValueAt("", i, j);
				this.recTable.setValueAt("", i, j);
			} 
		} 
	} 

	/**
	 * Allocates the 100-by-21 backing array and wraps it in MyTableModel. Rows are 10 pixels high,
	 * and the white grid hides the cell lines.
	 */
	private void initTable() {
		this.rows = 0;
		this.recArray = new String[100][21];
		clearTable();
		this.mod = new MyTableModel((Object[][]) this.recArray, this.head);
		this.recTable = new JTable(this.mod);
		this.recTable.setRowHeight(10);
		this.recTable.setGridColor(Color.white);
		int COL_MULTIPLIER = 3; 
		int COL_ADDEND = 1;
		TableColumnModel colMod = this.recTable.getColumnModel();
		TableColumn col = null;
		for (int i = 0; i < 21; i++) {
			col = colMod.getColumn(i);
			col.setPreferredWidth(this.widths[i] * COL_MULTIPLIER);
		} 
	} 

	/**
	 * Row 0 receives the headings again as data, display rows go to rows 1..n, and row n+1 becomes
	 * TOTAL with CuP in column 13 and CuE in column 14. For example, 30 display rows fill rows
	 * 1-30, and the total goes in row 31. With 100 array rows, at most 98 display rows fit.
	 */
	private void fillTable(Vector vec) {
		for (int i = 0; i < 21; i++) {
			String val = this.head[i];
			this.recTable.setValueAt(val, 0, i);
		} 
		Object[] rec = null;
		int j;
		for (j = 0; j < vec.size(); j++) {
			rec = (Object[]) vec.elementAt(j);
			for (int i = 0; i < 21; i++) {
				String val = rec[i].toString();
				this.recTable.setValueAt(val, j + 1, i);
			} 
		} 
		String CuP = getCuPTotal();
		String CuE = getCuETotal();
		this.mod.setValueAt("TOTAL:", j + 1, 0);
		this.mod.setValueAt(CuP, j + 1, 13);
		this.mod.setValueAt(CuE, j + 1, 14);
		this.sumRow = j + 1;
		repaint();
	} 

	/**
	 * Sums column 13 over displayVector. Heading rows and other non-numeric cells are skipped by
	 * the caught NumberFormatException, so "1.0", "0.5" and "" add up to 1.5 before formatting.
	 */
	protected String getCuPTotal() {
		double accum = 0.0D;
		for (int i = 0; i < this.displayVector.size(); i++) {
			Object[] obj = (Object[]) this.displayVector.elementAt(i);
			String CuP = obj[13].toString();
			try {
				accum += Double.parseDouble(CuP);
			} catch (NumberFormatException e) {}
		} 
		return "" + trTranscriptWorkstation.formatNumber("" + accum);
	} 

	/**
	 * Estimates the y coordinate below the data as the row height times (rows + 4) plus the
	 * positions of the table and its panel. For example, with 20 rows of height 10 that is 240
	 * plus the offset.
	 */
	protected int getYofLastRow() {
		int rowHeight = this.recTable.getRowHeight();
		int tableOffset = this.recTable.getY() + this.jPanel4.getY();
		int tableY = rowHeight * (this.rows + 4);
		int Y = tableY + tableOffset;
		return Y;
	} 

	protected void spanLine(Graphics g, int Y) {
		g.drawLine(0, Y, 800, Y);
	} 

	/**
	 * Same summing as getCuPTotal, but over column 14.
	 */
	protected String getCuETotal() {
		double accum = 0.0D;
		for (int i = 0; i < this.displayVector.size(); i++) {
			Object[] obj = (Object[]) this.displayVector.elementAt(i);
			String CuE = obj[14].toString();
			try {
				accum += Double.parseDouble(CuE);
			} catch (NumberFormatException e) {}
		} 
		return trTranscriptWorkstation.formatNumber("" + accum);
	} 

	/**
	 * Converts each source record into a 21-slot row of empty strings and fills it. Source slots
	 * 3..22 map to display columns 1..20, and the retake flags in slots 6, 10 and 14 become "R" in
	 * columns 4, 8 and 12. Each source record must have at least 23 slots.
	 */
	protected void createDisplayVector(Vector vec) {
		setupStudentInfo(this.sidno);
		Object[] rec = null;
		Object[] rec1 = null;
		this.displayVector.clear();
		String group = "";
		String oldGroup = "";
		for (int j = 0; j < vec.size(); j++) {
			rec = (Object[]) vec.elementAt(j);
			rec1 = new Object[21];
			int k;
			for (k = 0; k < 21; k++)
				rec1[k] = ""; 
			// Slot 1 is the group code and slot 2 the course name, which becomes column 0 with a
			// six-space indent. Because slot 2 is skipped in the default case, the course name is
			// not copied twice.
			for (int i = 1; i < 23; i++) {
				switch (i) {
				case 1:
					group = rec[1].toString();
					// A new group first adds a heading row; the same record is then processed again
					if (!oldGroup.equals(group)) {
						rec1[0] = getGroupName(group);
						oldGroup = group;
						// j-- together with i = 23 ends this pass after emitting only the heading,
						// so the same record is converted on the next pass. For example, groups
						// "1", "1", "3" produce ENGLISH, course, course, MATH, course, five rows
						// in all.
						j--;
						i = 23;
						break;
					}
					rec1[0] = "      " + rec[2].toString();
					break;
				case 6:
				case 10:
				case 14: {
					Boolean b = (Boolean) rec[i];
					if (b)
						rec1[i - 2] = "R"; 
					break;
				} 
				default:
					if (i != 2)
						rec1[i - 2] = rec[i];
					break;
				} 
			} 
			this.rows++;
			this.displayVector.addElement(rec1);
		} 
	} 

	/**
	 * Looks up the student's name, demographics and address and then refreshes the labels. Every
	 * field is reset to its default first, so a failed lookup shows blanks rather than the
	 * previous student's values.
	 */
	public void setupStudentInfo(String Sidno) {
		ResultSet rs = null;
		String sql = "select stlname, stfname, stgrade, stmidname, stgender, stethnic, stbirthdate, stssn,  stsuffix, staddress1, stcity, ststate, stzip, stethnic, stgender, stmmaidname, stfloat1, stfloat2, stfloat3 from stu0001 where stdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and stschool='" + this.school + "'"; 
		sql = sql + " and styear='" + this.year + "' and stsidno=?";
		this.stlname = "";
		this.stfname = "";
		this.stbirthdate = new Date();
		this.stethnic = "";
		this.stgender = "";
		this.stgrade = "";
		this.stsuffix = "";
		this.staddress1 = "      ";
		this.stcity = "";
		this.ststate = "";
		this.stzip = "";
		this.stethnic = "";
		this.stgender = "";
		this.stmmaidname = "";
		getSchoolName(this.school, this.district);
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			// The value bound here is the sidno field; callers in this class pass that same field
			// as Sidno.
			ps.setString(1, sidno);
			rs = ps.executeQuery();
			rs.first();
			try {
				// Each column is read in its own try block, so a NULL column, whose trim throws
				// NullPointerException, falls back to a default without stopping the other reads.
				this.stlname = rs.getString("stlname").trim();
			} catch (NullPointerException e) {
				this.stlname = "";
			} 
			try {
				this.stfname = rs.getString("stfname").trim();
			} catch (NullPointerException e) {
				this.stfname = "";
			} 
			try {
				this.stgrade = rs.getString("stgrade").trim();
			} catch (NullPointerException e) {
				this.stgrade = "";
			} 
			try {
				this.stethnic = rs.getString("stethnic").trim();
			} catch (NullPointerException e) {
				this.stethnic = "";
			} 
			try {
				this.stgender = rs.getString("stgender").trim();
			} catch (NullPointerException e) {
				this.stgender = "";
			} 
			try {
				this.stmidname = rs.getString("stmidname").trim();
			} catch (NullPointerException e) {
				this.stmidname = "";
			} 
			try {
				// A NULL birth date becomes the current date, so the date formatters that follow
				// always receive a Date.
				this.stbirthdate = rs.getDate("stbirthdate");
				if (this.stbirthdate == null)
					this.stbirthdate = new Date();
			} catch (NullPointerException e) {
				this.stbirthdate = new Date();
			} 
			try {
				this.stsuffix = rs.getString("stsuffix").trim();
			} catch (NullPointerException e) {
				this.stsuffix = "";
			} 
			try {
				this.staddress1 = rs.getString("staddress1").trim();
			} catch (NullPointerException e) {
				this.staddress1 = "      ";
			} 
			try {
				this.stcity = rs.getString("stcity").trim();
			} catch (NullPointerException e) {
				this.stcity = "";
			} 
			try {
				// A NULL state is replaced with a fixed default code rather than an empty string.
				this.ststate = rs.getString("ststate").trim();
			} catch (NullPointerException e) {
				this.ststate = "LA";
			} 
			try {
				this.stzip = rs.getString("stzip").trim();
			} catch (NullPointerException e) {
				this.stzip = "";
			} 
			try {
				this.stgender = rs.getString("stgender").trim();
			} catch (NullPointerException e) {
				this.stgender = "";
			} 
			try {
				this.stethnic = rs.getString("stethnic").trim();
			} catch (NullPointerException e) {
				this.stethnic = "";
			} 
			try {
				this.stmmaidname = rs.getString("stmmaidname").trim();
			} catch (NullPointerException e) {
				this.stmmaidname = "";
			} 
			try {
				this.stssn = rs.getString("stssn").trim();
			} catch (NullPointerException e) {
				this.stssn = "";
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + e);
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + e);
		} 
		// The full name reads "LAST SUFFIX, FIRST MIDDLE" when there is a suffix and "LAST, FIRST
		// MIDDLE" otherwise; createHeader prints it as the name line.
		if (this.stsuffix.length() > 0) {
			this.fullname = this.stlname + " " + this.stsuffix + ", " + this.stfname + " " + this.stmidname;
		} else {
			this.fullname = this.stlname + ", " + this.stfname + " " + this.stmidname;
		} 
		setLabelValues();
	} 

	/**
	 * Always false here, so generateVector always hides topsLabel.
	 */
	public boolean isTopsStudent(String sidno) {
		return false;
	}

	/**
	 * Returns five false flags.
	 */
	public boolean[] getExamInfo(String sidno) {
		boolean[] examInfo = new boolean[5];
		return examInfo;
	}
    
	public void setUpLabels(String uniLabel, String cerLabel, String armLabel,
				String vocLabel, String gedLabel) {
		this.uniLabel = uniLabel;
		this.cerLabel = cerLabel;
		this.armLabel = armLabel;
		this.vocLabel = vocLabel;
		this.gedLabel = gedLabel;
	} 
    
	/**
	 * Puts the five exam marks into the brackets of examLabel. Path codes U, C, A and G choose
	 * their labels, and every other character, 'N' included, falls through to vocLabel, so 'N'
	 * prints "PATH-VOC" with the default labels.
	 */
	public void setUpExamString(char exam1, char exam2, char exam3, char exam4, char exam5, char path) {
		this.examLabel.setText("Exit Exams       LA[" + exam1 + "]       MA[" + exam2 + "]       WC[" + exam3 + "]       SC[" + exam4 + "]       SS[" + exam5 + "]");
		switch (path) {
		case 'U':
			this.pathLabel.setText("PATH-" + this.uniLabel);
			return;
		case 'C':
			this.pathLabel.setText("PATH-" + this.cerLabel);
			return;
		case 'A':
			this.pathLabel.setText("PATH-" + this.armLabel);
			return;
		case 'G':
			this.pathLabel.setText("PATH-" + this.gedLabel);
			return;
		} 
		this.pathLabel.setText("PATH-" + this.vocLabel);
	} 

	public void setUpPathString(String path) {
		this.pathLabel.setText("PATH-" + path);
	} 

	/**
	 * Runs the exit-exam check for the student. gradString becomes YES or NO from the result, and
	 * the ACT scores are copied into the fields that createFooter prints. createHeader calls this
	 * before the footer is built.
	 */
	private void loadRecord(String sidno) {
		this.myExitExam = new trExitExam(this.master, this.district, this.school, sidno);
		this.myExitExam.exam_check();
		if (this.myExitExam.value)
			this.gradString = "YES"; 
		if (!this.myExitExam.value)
			this.gradString = "NO"; 
		System.out.println("gradString = " + this.gradString);
		System.out.println("gathering act scores");
		this.myExitExam.get_actScores();
		this.actEngI = this.myExitExam.actEng;
		this.actMathI = this.myExitExam.actMath;
		this.actReadI = this.myExitExam.actRead;
		this.actReasonI = this.myExitExam.actReason;
		this.actCompI = this.myExitExam.actComp;
	} 

	/**
	 * Maps a group code to the heading text that createDisplayVector uses; any unmatched code
	 * yields a marker string so the row is still shown.
	 */
	public String getGroupName(String num) {
		if (num.equals("1"))
			return "ENGLISH"; 
		if (num.equals("2"))
			return "COMPUTER EDUCATION"; 
		if (num.equals("3"))
			return "MATH"; 
		if (num.equals("4"))
			return "SOCIAL STUDIES"; 
		if (num.equals("5"))
			return "SCIENCE"; 
		if (num.equals("9"))
			return "GEN ED ELECTIVES"; 
		if (num.equals("6"))
			return "HEALTH & PE"; 
		if (num.equals("7"))
			return "FOREIGN LANGUAGES"; 
		if (num.equals("8"))
			return "VOC ELECTIVES"; 
		if (num.equals("C"))
			return "COURSE BEING/WILL BE TAKEN THIS YEAR"; 
		return "!!FIX GROUP NUMBER!!";
	} 

	/**
	 * Turns "true" into "T" and "false" into an empty string, then pads on the right to cut
	 * characters. Longer values are not shortened, so ("ab", 5) gives "ab   " while a 7-character
	 * value stays 7 characters.
	 */
	private String CutLineR(String valueS, int cut) {
		if (valueS.equals("true")) {
			valueS = "T";
		} else if (valueS.equals("false")) {
			valueS = "";
		} 
		int length = valueS.length();
		for (int i = 0; i < cut - length; i++)
			valueS = valueS + " "; 
		return valueS;
	} 

	/**
	 * Builds the text header, which also loads the exam and ACT data, before the table rows are
	 * paged.
	 */
	void print2() {
		String header = createHeader();
		printTable(this.recTable, header);
	} 

	/**
	 * Prints recTable as fixed-width text pages through trGraphPrint. Row 0, the headings copy, is
	 * skipped because rowcount starts at 1. With any row selected, maxRow becomes the number of
	 * selected rows, and rows are still read from row 1 in order.
	 */
	private void printTable(JTable tempTable, String Header) {
		boolean printedFooter = false;
		if (this.skipV.size() < 1) {
			this.skipV.addElement("3");
			this.skipV.addElement("4");
			this.skipV.addElement("5");
			this.skipV.addElement("6");
			this.skipV.addElement("9");
			this.skipV.addElement("12");
		} 
		boolean printSelected = false;
		int[] rows = tempTable.getSelectedRows();
		if (rows.length > 0)
			printSelected = true; 
		String Message = "";
		String temp = "";
		int max = tempTable.getColumnCount();
		int widthSize = this.widths2.length;
		// With showExam set, the last column (PE) is left out of the column headings line.
		if (this.showExam)
			max--; 
		int[] width = new int[widthSize];
		// The column headings line pads each name to its widths2 width and adds a space, while
		// width receives those same widths for the row loop.
		for (int col = 0; col < max; col++) {
			try {
				new Integer(col).toString().trim();
				width[col] = this.widths2[col];
				Header = Header + CutLineR(tempTable.getColumnName(col), this.widths2[col]) + " ";
			} catch (NumberFormatException nfe) {
				System.out.println(nfe);
			} catch (ArrayIndexOutOfBoundsException aioobe) {}
		} 

		Header = Header + "\n";
		int maxRow = tempTable.getRowCount();
		int set = 1;
		if (printSelected)
			maxRow = rows.length; 
		// A page loop runs from j = 0 to last, so last = 49 gives 50 rows. For example, 60 display
		// rows give 62 table rows: page one prints rows 1-50, and page two prints rows 51-61 and
		// then stops at row 62.
		int last = maxRow;
		int rowcount = 1;
		int widthi = 5;
		if (maxRow > ROWS_PER_PAGE)
			last = ROWS_PER_PAGE - 1; 
		String oldgroup = "";
		String group = "";
		boolean lastpage = false;
		do {
			for (int j = 0; j <= last; j++) {
				lastpage = false;
				// Reaching maxRow marks the final page. The extra increment then pushes rowcount
				// past maxRow so the outer do-while ends.
				if (rowcount == maxRow) {
					rowcount++;
					lastpage = true;
					break;
				} 
				String spc = "";
				// Course rows get a two-space indent on their first cell only, because spc is
				// reset after the first cell is built.
				if (!isGroupRow(rowcount, max))
					spc = "  "; 
				int maxCol = this.showExam ? this.head.length - 1 : this.head.length - 0;
				for (int k = 0; k < maxCol; k++) {
					temp = " ";
					try {
						try {
							String t1 = "";
							String t = spc + tempTable.getValueAt(rowcount, k).toString().trim();
							temp = CutLineR(t + t1, width[k]);
							// Column 19 (GRADE SOURCE) is cut to 28 characters after padding.
							if ((k == 19) & (temp.length() > 28)) {
								temp = temp.substring(0, 28);
							} 
							spc = "";
							String groupNum = "";
							String groupName = "";
						} catch (NullPointerException npe) {
							System.out.println(npe);
						} catch (ArrayIndexOutOfBoundsException e) {
							System.out.println(e);
						} 
						// The padding width for a cell is capped at 18; CutLineR never shortens
						// text, so a wider value keeps its length.
						widthi = width[k];
						if (widthi > 18)
							widthi = 18; 
						Message = Message + CutLineR(temp, widthi) + " ";
					} catch (ArrayIndexOutOfBoundsException aioobe) {
						Message = Message + CutLineR(temp, widthi) + " ";
					} 
				} 
				Message = Message + "\n";
				rowcount++;
			} 
			boolean newPage = false;
			try {
				String layout = "p";
				if (Message.length() > 1) {
					// Each page gets a fresh trGraphPrint set up for portrait layout with an
					// underlined header. Pages with an empty message are not printed.
					this.trGraph = new trGraphPrint();
					this.trGraph.PAGE_INDEX = 1;
					this.trGraph.shadeColumns = this.shadeColumns;
					this.trGraph.rowCount = this.rowCount;
					if (this.showExam)
						this.trGraph.doCollegeTranscript = true;
					// With showExam set, the footer goes onto the page that reaches the last row,
					// provided that page has content.
					if (this.showExam & lastpage & last < 55) {
						this.trGraph.footer = createFooter() + createFooter2();
						printedFooter = true;
					} else {
						this.trGraph.footer = "";
					} 
					this.trGraph.leftMargin = 30;
					this.trGraph.lineSpacing = 12;
					this.trGraph.Message = Message;
					this.trGraph.Header = Header;
					this.trGraph.layout = "p";
					this.trGraph.underlineHeader = true;
					this.trGraph.print();
				} 
				Message = "";
			} catch (Exception se) {
				se.printStackTrace();
				String message = se.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
				String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
				System.out.println(message3);
			} 
			if (rowcount + 1 < maxRow)
				set++;
		} while (rowcount <= maxRow);
		// If the final page turned out empty, the footer is printed alone, as the header of a
		// separate page. For example, 51 table rows fill page one with rows 1-50, the next pass
		// meets maxRow at once, and the footer goes out on its own.
		if (!printedFooter && this.showExam) {
			trGraphPrint trGraph = new trGraphPrint();
			trGraph.footer = "";
			trGraph.lineSpacing = 10;
			trGraph.Message = "";
			trGraph.Header = createFooter() + createFooter2();
			trGraph.layout = "p";
			trGraph.underlineHeader = false;
			trGraph.print();
		} 
	}

	/**
	 * A row counts as a group heading when columns 1 through numCol - 1 are all blank. A null cell
	 * returns false right away.
	 */
	public boolean isGroupRow(int row, int numCol) {
		for (int i = 1; i < numCol; i++) {
			String temp = "";
			try {
				temp = this.recTable.getValueAt(row, i).toString().trim();
			} catch (NullPointerException e) {
				return false;
			} 
			if (!temp.equals(""))
				return false; 
		} 
		return true;
	} 

	/**
	 * Uses the student's stored entry year when it is present. Otherwise it falls back to the
	 * earliest school year among transcript rows for grades 09-12 or with no grade. A NULL
	 * entry-year column is marked "----" so it is not mistaken for a real value.
	 */
	protected void set9thYear() {
		String sql = "select stentryyear from stu0001 where stdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and stschool='" + this.school + "'"; 
		sql = sql + " and styear='" + this.year + "' and stsidno=?";
		System.out.println(sql);
		String entryYear = "";
		ResultSet rs = null;
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, this.sidno);
			rs = ps.executeQuery();
			rs.first();
			try {
				entryYear = rs.getString("stentryyear").trim();
			} catch (NullPointerException e) {
				entryYear = "----";
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL Exception: " + e);
		} 
		if (entryYear == null)
			entryYear = ""; 
		if (!entryYear.equals("") & !entryYear.equals("----")) {
			this.entryString = entryYear;
			return;
		} 
		rs = null;
		sql = "select trschyear from transcpt where trdistrict='" + this.district + "'";
		sql = sql + " and trsidno=? ";
		sql = sql + " and ((to_number(trgrade,'99') >='09' and to_number(trgrade,'99') <='12')";
		sql = sql + " or (trgrade is null))";
		sql = sql + " order by trschyear";
		String val = "";
		// Starting value "4950" converts to 2049, so any transcript year that converts lower
		// replaces it.
		String lowestYear = "4950";
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, this.sidno);
			rs = ps.executeQuery();
			rs.first();
			// Keeps the year with the smallest converted value; for example, "9899" gives 1998,
			// which beats "0102" at 2001.
			do {
				val = rs.getString("trschyear").trim();
				if (convertYear(val) < convertYear(lowestYear))
					lowestYear = val; 
			} while (rs.next());
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + e + "\n" + sql);
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + e + "No 9th grade course found.\n" + sql);
			val = "";
		} 
		System.out.println("lowestYear " + lowestYear);
		this.entryString = "" + convertYear("" + lowestYear);
		System.out.println("entrystring " + this.entryString);
		// 3000 (blank or short year) and 2049 (the starting value never replaced) mean no usable
		// year was found, so the current year is used instead.
		if (this.entryString.equals("3000") || this.entryString.equals("2049"))
			this.entryString = "" + convertYear(this.year); 
	} 

	/**
	 * Reads the eight cumulative GPA variants, rank and class size for the student. It then
	 * chooses one variant by gpaType and doReplace and formats it into gpaString.
	 */
	private void setGPA() {
		ResultSet rs = null;
		String sql = "select gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr, gpcumgpanumui, gpcumgpanumur, gpcumgpanumli, gpcumgpanumlr,gprankinclass, gpgrade, gpfloat0 from stugpa where gpdistrict='" + this.district + "' ";
		if (!this.school.equals("700"))
			sql = sql + " and gpschool='" + this.school + "' "; 
		sql = sql + " and gpschool != '700' and gpyear='" + this.year + "' and gpsidno=?";
		this.gpaString = "";
		this.rankString = "";
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, this.sidno);
			rs = ps.executeQuery();
			rs.first();
			this.alp_ui = rs.getFloat("gpcumgpaalpui");
			this.alp_ur = rs.getFloat("gpcumgpaalpur");
			this.num_ui = rs.getFloat("gpcumgpanumui");
			this.num_ur = rs.getFloat("gpcumgpanumur");
			this.alp_li = rs.getFloat("gpcumgpaalpli");
			this.alp_lr = rs.getFloat("gpcumgpaalplr");
			this.num_li = rs.getFloat("gpcumgpanumli");
			this.num_lr = rs.getFloat("gpcumgpanumlr");
			this.rank = rs.getInt("gprankinclass");
			this.numStudents = rs.getInt("gpfloat0");
			int gd = (rs.getString("gpgrade") != null) ? Integer.parseInt(rs.getString("gpgrade").trim()) : 9;
			if (this.showRank) {
				this.rankString = "  Rank: " + this.rank + "/" + this.numStudents;
			} else {
				this.rankString = "";
			} 
			int gd1 = (gd == -1) ? 13 : gd;
			DecimalFormat df;
			if (this.doRound) {
				df = new DecimalFormat("0.00000");
			} else {
				df = new DecimalFormat("0.0000");
			} 
			// doReplace picks the columns ending in r, otherwise those ending in i. A gpaType
			// other than the four names leaves gpa at its previous value.
			if (this.doReplace) {
				if (this.gpaType.equals("ALPHA BASIC")) {
					this.gpa = this.alp_ur;
				} else if (this.gpaType.equals("ALPHA LOADED")) {
					this.gpa = this.alp_lr;
				} else if (this.gpaType.equals("NUMERIC BASIC")) {
					this.gpa = this.num_ur;
				} else if (this.gpaType.equals("NUMERIC LOADED")) {
					this.gpa = this.num_lr;
				} 
			} else if (this.gpaType.equals("ALPHA BASIC")) {
				this.gpa = this.alp_ui;
			} else if (this.gpaType.equals("ALPHA LOADED")) {
				this.gpa = this.alp_li;
			} else if (this.gpaType.equals("NUMERIC BASIC")) {
				this.gpa = this.num_ui;
			} else if (this.gpaType.equals("NUMERIC LOADED")) {
				this.gpa = this.num_li;
			}  
			try {
				// With doRound set, 3.456789 formats to "3.45679" and is cut to "3.4567"; without
				// it, it formats directly to "3.4568". A formatting failure prints "0.0000".
				this.gpaString = df.format(this.gpa).substring(0, 6);
			} catch (Exception badFormat) {
				this.gpaString = "0.0000";
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + sql + " " + e);
			e.printStackTrace();
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + sql + "\n" + e);
		} 
	} 

	public String create_attendanceSummary() {
		return "";
	} 

	/**
	 * Runs setGPA and set9thYear each time, so every footer hits the database again. It prints the
	 * entry year, GPA, rank, total CE units over displayVector, and the ACT and graduation-test
	 * values left by loadRecord.
	 */
	public String createFooter() {
		setGPA();
		set9thYear();
		String footer = createUnderLine() + "\n\nYear Student Entered Grade 9: " + this.entryString + "  Cumulative GPA: " + this.gpaString + this.rankString + "  Total Units: " + getCuETotal() + "\nACT English: " + this.actEngI + " Math: " + this.actMathI + " Reading: " + this.actReadI + " Science/Reasoning: " + this.actReasonI + " Composite: " + this.actCompI + "\nThe above named student has passed all required components of the Graduation Test: " + this.gradString + '\n' + createUnderLine() + '\n';
		return footer;
	} 

	public String createUnderLine() {
		String uString = "";
		for (int i = 0; i < 95; i++)
			uString = uString + "_"; 
		return uString;
	} 

	/**
	 * Refreshes sppcity and spstate from the sponsor table, then builds the fixed certification
	 * and signature block with the graduation date, city and state.
	 */
	public String createFooter2() {
		setSchoolCity();
		String footer2 = "I hereby certify that the above named student has successfully completed the requirements\nprescribed by the  State  Board  of Elementary and Secondary Education for receipt of the\nabove specified  diploma from a State-Approved High School.  On file in the school office\nis this student's cumulative record and/or GED test results.\n\nSUBSCRIBED TO THIS " + this.gradDate + " AT " + this.sppcity.trim() + ", " + this.spstate + "\n" + "ASSISTANT SUPERINTENDENT,                                      SIGNATURE OF SCHOOL PRINCIPAL\n" + "OFFICE OF STUDENT AND SCHOOL PERFORMANCE\n\n\n" + "______________________________________                        _________________________________\n";
		return footer2;
	} 

	/**
	 * Reads city and state for the district, and for the school unless the school code is "700".
	 * With several matching rows, rs.last() makes the last one win, and a blank state is replaced
	 * with a fixed default.
	 */
	public void setSchoolCity() {
		ResultSet rs = null;
		String sql = "select sppcity,spstate from sponsor where spdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and spschool='" + this.school + "'"; 
		sql = sql + " and spyear='" + this.year + "' ";
		try {
			rs = dlink.executeQuery(sql, false);
			rs.last();
			try {
				this.sppcity = (rs.getString("sppcity") != null) ? rs.getString("sppcity") : "";
			} catch (Exception e) {
				this.sppcity = "";
			} 
			try {
				this.spstate = rs.getString("spstate");
			} catch (Exception e) {
				this.spstate = "LOUISIANA";
			} 
			this.spstate = this.spstate.trim().equals("") ? "LOUISIANA" : this.spstate.trim();
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + sql + "\n" + e);
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + sql);
		} 
	} 

	/**
	 * Loads the exam data through loadRecord, then builds the text header. Five lines have a
	 * grading scale on the left, an item centred and a GPA scale on the right. They are followed
	 * by the SIDNO/Sex/Ethnic line, the SSN line, the optional honors block and the centred birth
	 * date.
	 */
	public String createHeader() {
		int WIDTH = 140;
		int WIDTH2 = 96;
		int WIDTH3 = 54;
		if (hasRecord(this.sidno))
			System.out.println("loadRecord"); 
		loadRecord(this.sidno);
		int sidSce = WIDTH2 / 2 - this.schname.trim().length() / 2;
		String sidSpace = "";
		for (int i = 0; i < sidSce; i++)
			sidSpace = sidSpace + " "; 
		int tempI = (this.grading1.length() - this.gpa1.length()) / 2;
		int schoolSce2 = (WIDTH2 - this.schname.trim().length() - this.grading1.length() - this.gpa1.length()) / 2;
		int schoolSce = 0;
		String schoolSpace = "";
		String schoolSpace2 = "";
		for (; this.schname.trim().length() + this.grading1.length() + this.gpa1.length() + schoolSce + schoolSce2 < WIDTH2; schoolSce++);
		for (int i = 0; i < schoolSce; i++)
			schoolSpace = schoolSpace + " "; 
		for (int i = 0; i < schoolSce2; i++)
			schoolSpace2 = schoolSpace2 + " "; 
		tempI = (this.grading2.length() - this.gpa2.length()) / 2;
		int nameSce2 = (WIDTH2 - this.fullname.trim().length() - this.grading2.length() - this.gpa2.length()) / 2;
		int nameSce = 0;
		String nameSpace = "";
		String nameSpace2 = "";
		for (; this.fullname.trim().length() + this.grading2.length() + this.gpa2.length() + nameSce + nameSce2 < WIDTH2; nameSce++);
		for (int i = 0; (i < nameSce & (nameSpace.length() + nameSce2 + this.grading2.length() + this.fullname.length() + this.gpa2.length() < WIDTH2)); i++)
			nameSpace = nameSpace + " "; 
		for (int i1 = 0; i1 < nameSce2; i1++)
			nameSpace2 = nameSpace2 + " "; 
		int addressSce = WIDTH2 - "Address: ".length() - 5 - this.staddress1.length() - this.stcity.length() - this.ststate.length() - this.stzip.length() - "Sex: M".length() - "Ethnic: ".length() - getEthnic(this.stethnic).length();
		String addressSpace = "";
		for (int i1 = 0; i1 < addressSce; i1++)
			addressSpace = addressSpace + " "; 
		String ethnicSpace = "";
		String ssnSpace = "";
		// ethnicSpace grows until the SIDNO line reaches 96 characters. For example, ethnic
		// "White" and a 9-character sidno give 6 + 8 + 5 + 6 + 9 = 34, so 62 spaces.
		for (; "Sex: M".length() + "Ethnic: ".length() + getEthnic(this.stethnic).length() + ethnicSpace.length() + "SIDNO:".length() + this.sidno.length() < WIDTH2; ethnicSpace = ethnicSpace + " ");
		// ssnSpace adds the length of "SIDNO:" plus the sidno to ethnicSpace, so " SSN:" starts in
		// the same column as " Sex:" on the line above.
		ssnSpace = ethnicSpace;
		for (int i1 = 0; i1 < this.sidno.length() + "SIDNO:".length(); i1++)
			ssnSpace = ssnSpace + " "; 
		int maidenSce = WIDTH2 - "Mother's Maiden Name: ".length() - this.stmmaidname.length() - "SSN: ".length() - this.stssn.length();
		String maidenSpace = "";
		for (int i1 = 0; i1 < maidenSce; i1++)
			maidenSpace = maidenSpace + " "; 
		SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
		String stbirthdateString = sdf.format(this.stbirthdate);
		// Centres the birth line on 96 columns; for example, a 22-character line gets 48 - 11 = 37
		// leading spaces.
		int birthSpc = WIDTH2 / 2 - ("Birthdate: " + stbirthdateString).length() / 2;
		String birthSpace = "";
		for (int i1 = 0; i1 < birthSpc; i1++)
			birthSpace = birthSpace + " "; 
		String grading0 = "        Grading Scale";
		String gpa0 = "GPA Scale       ";
		tempI = (grading0.length() - gpa0.length()) / 2;
		int permSpc = (WIDTH2 - "Permanent Record".length() - grading0.length() - gpa0.length()) / 2 + tempI;
		int permSpc2 = (WIDTH2 - "Permanent Record".length() - grading0.length() - gpa0.length()) / 2 - tempI;
		String permSpace = "";
		String permSpace2 = "";
		for (int i1 = 0; i1 < permSpc; i1++)
			permSpace = permSpace + " "; 
		for (int i1 = 0; i1 < permSpc2 - 1; i1++)
			permSpace2 = permSpace2 + " "; 
		String topString = "Permanent Record";
		tempI = (this.grading3.length() - this.gpa3.length()) / 2;
		int addr1Sce2 = (WIDTH2 - this.staddress1.trim().length() - this.grading3.length() - this.gpa3.length()) / 2;
		int addr1Sce = 0;
		String addr1Space = "";
		String addr1Space2 = "";
		if (this.staddress1.trim().length() % 2 == 0)
			addr1Sce--; 
		for (; this.staddress1.trim().length() + this.grading3.length() + this.gpa3.length() + addr1Sce + addr1Sce2 < WIDTH2; addr1Sce++);
		for (int i1 = 0; i1 < addr1Sce; i1++)
			addr1Space = addr1Space + " "; 
		for (int i1 = 0; i1 < addr1Sce2; i1++)
			addr1Space2 = addr1Space2 + " "; 
		tempI = (this.grading4.length() - this.gpa4.length()) / 2;
		int citySce2 = (WIDTH2 - (this.stcity + ", " + this.ststate + " " + this.stzip).length() - this.grading4.length() - this.gpa4.length()) / 2;
		int citySce = 0;
		String citySpace = "";
		String citySpace2 = "";
		for (; (this.stcity + ", " + this.ststate + " " + this.stzip).length() + this.grading4.length() + this.gpa4.length() + citySce + citySce2 < WIDTH2; citySce++);
		citySce2--;
		citySce--;
		for (int i1 = 0; i1 < citySce; i1++)
			citySpace = citySpace + " "; 
		for (int i1 = 0; i1 < citySce2; i1++)
			citySpace2 = citySpace2 + " "; 
		String space3 = "";
		int spc3 = WIDTH2 / 2 - stbirthdateString.length() / 2;
		for (int i1 = 0; i1 < spc3; i1++)
			space3 = space3 + " "; 
		String space5 = "";
		int spc5 = WIDTH2 - this.grading5.length() - this.gpa5.length();
		for (int i1 = 0; i1 < spc5; i1++)
			space5 = space5 + " "; 
		String ss = "";
		if (stbirthdateString.length() % 2 == 0)
			ss = " "; 
		String altScale = "HON GRADING SCALE: " + this.altGrading1 + "   " + this.altGrading2 + "   " + this.altGrading3 + "   " + this.altGrading4 + "\n" + "HON GPA SCALE:     " + this.altGpa1 + "   " + this.altGpa2 + "   " + this.altGpa3 + "   " + this.altGpa4 + "\n";
		// With no honors scale, the two labels, separators and newlines come to 58 characters,
		// which is under 70, so the block is dropped.
		if (altScale.length() < 70)
			altScale = ""; 
		String header4 = justify(grading0, topString, gpa0, WIDTH2) + '\n' + justify(grading1, this.schname.trim(), gpa1, WIDTH2) + '\n' + justify(grading2, this.fullname, gpa2, WIDTH2) + '\n' + justify(grading3, this.staddress1.trim(), gpa3, WIDTH2) + '\n' + justify(grading4, this.stcity + ", " + this.ststate + " " + this.stzip, gpa4, WIDTH2) + '\n' + "SIDNO:" + this.sidno + ethnicSpace + " Sex:" + this.stgender + " Ethnic:" + getEthnic(this.stethnic) + '\n' + ssnSpace + " SSN:" + this.stssn + '\n' + altScale + '\n' + birthSpace + "Birthdate: " + stbirthdateString + '\n';
		return header4;
	} 

	/**
	 * Stores the sponsor name for the school in schname; the returned value is always an empty
	 * string.
	 */
	public String getSchoolName(String schoolnum, String district) {
		ResultSet rs = null;
		String sql = "select spname from sponsor where spschool='" + schoolnum + "' and spdistrict = '" + district + "' and spyear='" + this.year + "'";
		try {
			rs = dlink.executeQuery(sql, false);
			rs.first();
			try {
				this.schname = rs.getString("spname");
			} catch (NullPointerException e) {
				this.schname = "";
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + e);
		} 
		return "";
	} 

	/**
	 * Returns 0 and logs the text when it is not an integer; setRankMethodAry uses this for the
	 * grade bounds.
	 */
	private int parseInt(String sint) {
		int i = 0;
		try {
			i = Integer.parseInt(sint);
		} catch (NumberFormatException e) {
			System.out.println("Could not parse '" + sint + "':I");
			i = 0;
		} 
		return i;
	} 

	private float parseFloat(String sint) {
		float f = 0.0F;
		try {
			f = Float.parseFloat(sint);
		} catch (NumberFormatException e) {
			System.out.println("Could not parse '" + sint + "':F");
			f = 0.0F;
		} 
		return f;
	} 

	/**
	 * Looks up a course's group code in the courses table. The code stays an empty string when the
	 * query throws.
	 */
	public String getGroupNum(String coursename) {
		ResultSet rs = null;
		String sql = "select cogroup from courses where cocorlocal='" + coursename + "' and codistrict = '" + this.district + "'";
		String group = "";
		try {
			rs = dlink.executeQuery(sql, false);
			rs.first();
			try {
				group = rs.getString("cogroup");
			} catch (NullPointerException e) {
				group = "9";
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + e);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} 
		return group;
	} 

	/**
	 * Maps numeric ethnicity codes 0-4 to their text. Any other number, and any text that does not
	 * parse, gives "Unknown".
	 */
	public String getEthnic(String code) {
		int codeI = -9;
		try {
			codeI = Integer.parseInt(code);
		} catch (NumberFormatException e) {
			codeI = -9;
		} 
		switch (codeI) {
		case 4:
			return "Native American/Alaskan Native";
		case 3:
			return "Asian/Pacific Islander";
		case 2:
			return "Hispanic";
		case 1:
			return "Black";
		case 0:
			return "White";
		} 
		return "Unknown";
	} 

	/**
	 * Copies the loaded student fields into the preview labels. The school and name labels are
	 * centred near x = 400 using about 6.5 and 7 pixels per character; for example, a 20-character
	 * school name starts at 400 - 65 = 335.
	 */
	public void setLabelValues() {
		this.lastLabel.setText(this.fullname);
		SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
		String stbirthdateString = sdf.format(this.stbirthdate);
		this.birthLabel.setText("Birthdate: " + stbirthdateString);
		this.sidnoLabel.setText(this.sidno);
		this.addressLabel.setText(this.staddress1);
		this.sexLabel.setText("Sex: " + this.stgender);
		this.motherLabel.setText(this.stmmaidname);
		this.ssLabel.setText(this.stssn);
		this.ethnicLabel.setText("Ethnic: " + getEthnic(this.stethnic));
		this.schoolLabel.setText(this.schname.trim());
		int schoolLength = this.schname.trim().length();
		int schoolLabelX = 400 - (int)(schoolLength * 6.5D) / 2;
		this.schoolLabel.setBounds(schoolLabelX, 15, 226, 22);
		int nameLength = this.fullname.trim().length();
		int nameLabelX = 400 - nameLength * 7 / 2;
		this.lastLabel.setBounds(nameLabelX, 40, 300, 22);
	} 

	/**
	 * Turns a heading name back into its group code, defaulting to "1", and sums CE over
	 * displayVector rows whose course, trimmed of its indent, belongs to that group. Each row
	 * costs one getGroupNum query.
	 */
	public String getCred(String temp) {
		String group = "1";
		if (temp.equals("ENGLISH")) {
			group = "1";
		} else if (temp.equals("COMPUTER EDUCATION")) {
			group = "2";
		} else if (temp.equals("MATH")) {
			group = "3";
		} else if (temp.equals("SOCIAL STUDIES")) {
			group = "4";
		} else if (temp.equals("SCIENCE")) {
			group = "5";
		} else if (temp.equals("HEALTH & PE")) {
			group = "6";
		} else if (temp.equals("FOREIGN LANGUAGES")) {
			group = "7";
		} else if (temp.equals("VOC ED ELECTIVES")) {
			group = "8";
		} else if (temp.equals("GEN ED ELECTIVES")) {
			group = "9";
		} 
		double accum = 0.0D;
		for (int i = 0; i < this.displayVector.size(); i++) {
			Object[] obj = (Object[]) this.displayVector.elementAt(i);
			String CuE = obj[14].toString();
			String corlocal = obj[0].toString().trim();
			if (getGroupNum(corlocal).equals(group))
				try {
					accum += Double.parseDouble(CuE);
				} catch (NumberFormatException e) {} 
		} 
		return trTranscriptWorkstation.formatNumber("" + accum);
	} 

	/**
	 * Fixed credit figures per heading name; any unlisted name gives "8.0".
	 */
	public String getCred2(String temp) {
		if (temp.equals("ENGLISH"))
			return "4.0"; 
		if (temp.equals("MATH"))
			return "3.0"; 
		if (temp.equals("SOCIAL STUDIES"))
			return "3.0"; 
		if (temp.equals("SCIENCE"))
			return "3.0"; 
		if (temp.equals("HEALTH & PE"))
			return "2.0"; 
		if (temp.equals("FOREIGN LANGUAGES"))
			return "8.0"; 
		if (temp.equals("VOC ED ELECTIVES"))
			return "8.0"; 
		return "8.0";
	} 

	/**
	 * Places the left text at column 0, starts the centre text at width/2 minus half its length,
	 * and pads so the right text ends at width. For example, 21, 16 and 16 characters in 96
	 * columns give 19 spaces and then 24. Text that overruns a position only shifts what follows,
	 * with no negative padding.
	 */
	public String justify(String leftText, String centerText, String rightText, int width) {
		int iSpace1 = 0;
		int iSpace2 = 0;
		String space1 = "";
		String space2 = "";
		String result = "";
		int temp = width / 2 - centerText.length() / 2;
		iSpace1 = temp - leftText.length();
		for (int i = 0; i < iSpace1; i++)
			space1 = space1 + " "; 
		result = result + leftText + space1 + centerText;
		temp = width - rightText.length();
		iSpace2 = temp - result.length();
		for (int i = 0; i < iSpace2; i++)
			space2 = space2 + " "; 
		result = result + space2 + rightText;
		return result;
	} 

	public void error(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	} 

	/**
	 * Reads the first two digits as a two-digit year: under 50 maps to 20xx, otherwise 19xx, so
	 * "4950" gives 2049 and "9899" gives 1998. Blank or one-character input returns 3000, and
	 * non-digits parse as 0, which gives 2000.
	 */
	protected int convertYear(String year) {
		if (year.equals(""))
			return 3000; 
		String firstHalf = "";
		try {
			firstHalf = year.substring(0, 2);
		} catch (StringIndexOutOfBoundsException e) {
			return 3000;
		} 
		int ival = 0;
		int ifirstHalf = 0;
		try {
			ifirstHalf = Integer.parseInt(firstHalf);
		} catch (NumberFormatException e) {
			ifirstHalf = 0;
		} 
		ival = (ifirstHalf < 50) ? (2000 + ifirstHalf) : (1900 + ifirstHalf);
		return ival;
	} 

	/**
	 * One JTextField reused for every cell. Row 0, the headings copy, is gray with font4; other
	 * rows alternate light green on even rows up to rows, and the total row uses font5.
	 */
	class MyRenderer extends JTextField implements TableCellRenderer {
		public MyRenderer() {} 

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (row > 0) {
				setBorder(null);
				setForeground(Color.black);
				if (isEven(row) & (row <= trTranscriptPrintPanel.this.rows)) {
					setBackground(trTranscriptPrintPanel.lightGreen2);
				} else {
					setBackground(Color.white);
				} 
				if (row == trTranscriptPrintPanel.this.sumRow) {
					setFont(trTranscriptPrintPanel.this.font5);
				} else {
					setFont(trTranscriptPrintPanel.this.font3);
				} 
				setText(value.toString());
				return this;
			} 
			setBorder(null);
			setForeground(Color.black);
			setBackground(new Color(230, 230, 230));
			setFont(trTranscriptPrintPanel.this.font4);
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.LEFT);
			return this;
		} 

		public boolean isEven(int n) {
			return (n % 2 == 0);
		} 
	} 

	/**
	 * Paints each column heading gray with font3.
	 */
	class HeaderRenderer extends JTextField implements TableCellRenderer {
		public HeaderRenderer() {} 

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setForeground(Color.black);
			setBackground(new Color(220, 220, 220));
			setFont(trTranscriptPrintPanel.this.font3);
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.LEFT);
			return this;
		} 
	} 

	/**
	 * Wraps recArray without copying, so setValueAt writes straight into the array. The row count
	 * is displayVector's size plus two, for the headings row 0 and the total row.
	 */
	class MyTableModel extends AbstractTableModel {
		Object[][] data;
		Object[] headings;

		public MyTableModel(Object[][] data, Object[] headings) {
			this.data = data;
			this.headings = headings;
		} 

		public void setValueAt(Object value, int row, int col) {
			this.data[row][col] = value;
		} 

		public int getColumnCount() {
			return this.headings.length;
		} 

		public int getRowCount() {
			return trTranscriptPrintPanel.this.displayVector.size() + 2;
		} 

		public String getColumnName(int col) {
			return this.headings[col].toString();
		} 

		public Object getValueAt(int row, int col) {
			return this.data[row][col];
		} 

		/**
		 * The column class comes from the value in row 0, which fillTable and the clear methods
		 * set to strings.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		} 

		public boolean isCellEditable(int row, int col) {
			return false;
		} 
	} 

	/**
	 * Reads the grading scale for the student's grade range from the switches table. District
	 * "053" needs swgsaltscale 'N', and other districts need anything but 'Y'. The numeric bounds
	 * (columns 3-12) become grading1..5 and the alpha bounds (columns 13-22) become gpa1..5.
	 */
	private void setGradingScale() {
		ResultSet rs = null;
		String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru,swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru,swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru,swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru,swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru,swgsalpffrom, swgsalpfthru from switches where swdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and swschool='" + this.school + "'"; 
		sql = sql + " and swyear='" + this.year + "' and swgsgdfrom <='" + this.stgrade + "'" + " and swgsgdthru >='" + this.stgrade + "' and swrectype='01'";
		if (this.district.equals("053")) {
			sql = sql + " and swgsaltscale ='N'";
		} else {
			sql = sql + " and swgsaltscale !='Y'";
		} 
		try {
			rs = dlink.executeQuery(sql, false);
			rs.first();
			float naf = rs.getFloat(3);
			float nat = rs.getFloat(4);
			float nbf = rs.getFloat(5);
			float nbt = rs.getFloat(6);
			float ncf = rs.getFloat(7);
			float nct = rs.getFloat(8);
			float ndf = rs.getFloat(9);
			float ndt = rs.getFloat(10);
			float nff = rs.getFloat(11);
			float nft = rs.getFloat(12);
			float aaf = rs.getFloat(13);
			float aat = rs.getFloat(14);
			float abf = rs.getFloat(15);
			float abt = rs.getFloat(16);
			float acf = rs.getFloat(17);
			float act = rs.getFloat(18);
			float adf = rs.getFloat(19);
			float adt = rs.getFloat(20);
			float aff = rs.getFloat(21);
			float aft = rs.getFloat(22);
			int widest = 25;
			int SCALE_WIDTH = widest + 2;
			// The lines are blanked only after all twenty reads succeed, so a failed query keeps
			// the previous or default scale.
			this.grading1 = this.grading2 = this.grading3 = this.grading4 = this.grading5 = "";
			this.gpa1 = this.gpa2 = this.gpa3 = this.gpa4 = this.gpa5 = "";
			DecimalFormat df = new DecimalFormat("0.000");
			String spc = " ";
			// The gap widens one space per pass until the line reaches 27 characters. For example,
			// "A = 94.000" and "100.000" need a gap of 10 spaces: 10 + 10 + 7 = 27.
			while (this.grading1.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.grading1 = "A = " + df.format(naf) + spc + df.format(nat);
			} 
			spc = " ";
			while (this.grading2.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.grading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
			} 
			spc = " ";
			while (this.grading3.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.grading3 = "C = " + df.format(ncf) + spc + df.format(nct);
			} 
			spc = " ";
			while (this.grading4.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.grading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
			} 
			spc = " ";
			while (this.grading5.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.grading5 = "F = " + df.format(nff) + spc + df.format(nft);
			} 
			spc = " ";
			while (this.gpa1.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.gpa1 = "A = " + df.format(aaf) + spc + df.format(aat);
			} 
			spc = " ";
			while (this.gpa2.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.gpa2 = "B = " + df.format(abf) + spc + df.format(abt);
			} 
			spc = " ";
			while (this.gpa3.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.gpa3 = "C = " + df.format(acf) + spc + df.format(act);
			} 
			spc = " ";
			while (this.gpa4.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.gpa4 = "D = " + df.format(adf) + spc + df.format(adt);
			} 
			spc = " ";
			while (this.gpa5.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.gpa5 = "F = " + df.format(aff) + spc + df.format(aft);
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + sql + "  " + e);
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + sql);
		} 
	} 

	/**
	 * Same query as setGradingScale restricted to swgsaltscale 'Y', filling the honors lines
	 * instead. With no matching row the honors fields stay empty and the header omits them.
	 */
	private void setHonGradingScale() {
		ResultSet rs = null;
		String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru,swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru,swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru,swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru,swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru,swgsalpffrom, swgsalpfthru from switches where swdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and swschool='" + this.school + "'"; 
		sql = sql + " and swyear='" + this.year + "' and swgsgdfrom <='" + this.stgrade + "'" + " and swgsgdthru >='" + this.stgrade + "' and swrectype='01' and swgsaltscale='Y'";
		try {
			rs = dlink.executeQuery(sql, false);
			rs.first();
			float naf = rs.getFloat(3);
			float nat = rs.getFloat(4);
			float nbf = rs.getFloat(5);
			float nbt = rs.getFloat(6);
			float ncf = rs.getFloat(7);
			float nct = rs.getFloat(8);
			float ndf = rs.getFloat(9);
			float ndt = rs.getFloat(10);
			float nff = rs.getFloat(11);
			float nft = rs.getFloat(12);
			float aaf = rs.getFloat(13);
			float aat = rs.getFloat(14);
			float abf = rs.getFloat(15);
			float abt = rs.getFloat(16);
			float acf = rs.getFloat(17);
			float act = rs.getFloat(18);
			float adf = rs.getFloat(19);
			float adt = rs.getFloat(20);
			float aff = rs.getFloat(21);
			float aft = rs.getFloat(22);
			// The target width is only 16, so for example "A = 94.000" and "100.000" already
			// exceed it on the first pass with a two-space gap.
			int widest = 11;
			int SCALE_WIDTH = widest + 5;
			this.altGrading1 = this.altGrading2 = this.altGrading3 = this.altGrading4 = this.altGrading5 = "";
			this.altGpa1 = this.altGpa2 = this.altGpa3 = this.altGpa4 = this.altGpa5 = "";
			DecimalFormat df = new DecimalFormat("0.000");
			String spc = " ";
			while (this.altGrading1.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGrading1 = "A = " + df.format(naf) + spc + df.format(nat);
			} 
			spc = " ";
			while (this.altGrading2.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGrading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
			} 
			spc = " ";
			while (this.altGrading3.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGrading3 = "C = " + df.format(ncf) + spc + df.format(nct);
			} 
			spc = " ";
			while (this.altGrading4.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGrading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
			} 
			spc = " ";
			while (this.altGrading5.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGrading5 = "F = " + df.format(nff) + spc + df.format(nft);
			} 
			spc = " ";
			while (this.altGpa1.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGpa1 = "A = " + df.format(aaf) + spc + df.format(aat);
			} 
			spc = " ";
			while (this.altGpa2.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGpa2 = "B = " + df.format(abf) + spc + df.format(abt);
			} 
			spc = " ";
			while (this.altGpa3.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGpa3 = "C = " + df.format(acf) + spc + df.format(act);
			} 
			spc = " ";
			while (this.altGpa4.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGpa4 = "D = " + df.format(adf) + spc + df.format(adt);
			} 
			spc = " ";
			while (this.altGpa5.length() < SCALE_WIDTH) {
				spc = spc + " ";
				this.altGpa5 = "F = " + df.format(aff) + spc + df.format(aft);
			} 
			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + sql + "  " + e);
		} catch (NullPointerException e) {
			System.out.println("NullPointer error: " + sql);
		} 
	} 

	/**
	 * Reports whether the student has any row in the test table, counted through last() and
	 * getRow(). School and year are filtered only when the school code is not "700".
	 */
	private boolean hasRecord(String sidno) {
		String sql = "select tssidno from test where tssidno=? and tsdistrict = '" + this.district + "' ";
		if (!this.school.equals("700"))
			sql = sql + "and tsschool  = '" + this.school + "' and tsyear ='" + this.year + "'"; 
		boolean val = false;
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, sidno.trim());
			ResultSet rs1 = ps.executeQuery();
			rs1.last();
			int max = rs1.getRow();
			val = !(max == 0);
			rs1.close();
		} catch (SQLException e) {
			System.out.println("SQL error: " + sql + "\n" + e);
		} 
		return val;
	} 

	/**
	 * Builds the GPA column used for ranking in each of 14 grade slots. Every slot starts from the
	 * default picked by isPostAlphaAry[12], and each type-13 switches row with non-blank bounds
	 * and method then overrides the slots in its grade range by letter A-H. For example, from 9
	 * thru 12 with D sets slots 9-12 to gpcumgpanumur.
	 */
	private void setRankMethodAry() {
		ResultSet rs = null;
		String[] ary = null;
		String[] ary1 = null;
		String[] ary2 = null;
		String[] ary3 = null;
		String BLANK_STRING = "";
		String dm = BLANK_STRING;
		String dm1 = BLANK_STRING;
		dm = this.isPostAlphaAry[12].equals("A") ? "gpcumgpaalpui" : "gpcumgpanumui";
		dm1 = this.isPostAlphaAry[12].equals("A") ? "gpcumgpaalpur" : "gpcumgpanumur";
		ary = new String[]{dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm};
		String sql = "select swtrgdfrom, swtrgdthru, swtrrankon, swtrranktie, swtrtiebreaker from switches where  swdistrict='" + this.district + "'";
		if (!this.school.equals("700"))
			sql = sql + " and swschool='" + this.school + "'"; 
		sql = sql + " and swyear='" + this.year + "' and swrectype='13'";
		int i = 0;
		try {
			rs = dlink.executeQuery(sql, false);
			rs.first();
			do {
				String swtrgdfrom = BLANK_STRING;
				String swtrgdthru = BLANK_STRING;
				String swtrrankon = BLANK_STRING;
				try {
					swtrgdfrom = rs.getString("swtrgdfrom").trim();
				} catch (NullPointerException e) {
					swtrgdfrom = BLANK_STRING;
				} 
				try {
					swtrgdthru = rs.getString("swtrgdthru").trim();
				} catch (NullPointerException e) {
					swtrgdthru = BLANK_STRING;
				} 
				try {
					swtrrankon = rs.getString("swtrrankon").trim();
				} catch (NullPointerException e) {
					swtrrankon = BLANK_STRING;
				} 
				if (swtrgdfrom.length() != 0 && swtrgdthru.length() != 0 && swtrrankon.length() != 0) {
					i++;
					for (int j = 0; j < 14 && j != -1; j++) {
						j = (j == 14) ? -1 : j;
						// Non-numeric bounds parse as 0 through parseInt, so such a row can only
						// cover slot 0.
						if (j >= parseInt(swtrgdfrom) && j <= parseInt(swtrgdthru)) {
							if (swtrrankon.length() == 0)
								swtrrankon = this.isPostAlphaAry[j].equals("Y") ? "A" : "C"; 
							if (swtrrankon.equals("A")) {
								ary[j] = "gpcumgpaalpui";
							} else if (swtrrankon.equals("B")) {
								ary[j] = "gpcumgpaalpur";
							} else if (swtrrankon.equals("C")) {
								ary[j] = "gpcumgpanumui";
							} else if (swtrrankon.equals("D")) {
								ary[j] = "gpcumgpanumur";
							} else if (swtrrankon.equals("E")) {
								ary[j] = "gpcumgpaalpli";
							} else if (swtrrankon.equals("F")) {
								ary[j] = "gpcumgpaalplr";
							} else if (swtrrankon.equals("G")) {
								ary[j] = "gpcumgpanumli";
							} else if (swtrrankon.equals("H")) {
								ary[j] = "gpcumgpanumlr";
							} 
						} 
					} 
				} 
			} while (rs.next());
			rs.close();
		} catch (SQLException sqle) {
		} catch (NullPointerException e) {} 
		// SQL and null errors are swallowed, so the array is stored even when no override row was
		// read.
		this.rankMethodAry = ary;
	} 

	private void reinit() {}
}
