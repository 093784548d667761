package pams.sis.spedleadsentry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CSVFileMaker;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.printing.PrintModule;
import pams.misc.statusbar.StatusBar;
import pams.sched.scUtility;
import pams.sis.siSpedLeadsAuditor;

import resource.ResourceManager;

public class siSpedEntryForLeadsInternalFrame extends JInternalFrame {

	/**
	 * Field title_
	 */
	private String title_;

	/**
	 * Field head_
	 */
	private Vector head_;

	/**
	 * Field data_
	 */
	private Vector data_;

	/**
	 * Field keyColumn_
	 */
	private int keyColumn_;

	/**
	 * Receives the vendor error code when createTables catches an SQLException, and stays 0
	 * otherwise.
	 */
	public int sqlErrorCode = 0;

	JButton closeButton_;

	JButton printButton_;

	JButton exportButton_;

	/**
	 * Used here to locate the warning icon image on the class path through its class.
	 */
	private static ResourceManager rm = new ResourceManager();

	/**
	 * Static but reassigned by every constructor, so the static helpers getSsnVector and
	 * empSSNIsValid prepare their statements on whichever DataLink the most recently built frame
	 * created.
	 */
	private static DataLink dlink = null;

	Master master;

	JButton createButton_, appendButton_;

	JButton legendButton_;

	JButton auditButton_;

	/**
	 * While false, SidnoComboBoxRenderer.editingStopped returns at once and fills in no
	 * demographic columns.
	 */
	static boolean PROCESS_SID = false;

	/**
	 * While false, SsnComboBoxRenderer.editingStopped returns at once and fills in no demographic
	 * columns.
	 */
	static boolean PROCESS_SSN = false;

	JTable table_;

	MyModel model_;

	MappingModel model2_;

	TableSorter sort_;

	/**
	 * Holds one flag per header column, all set to true in the constructor. A header click flips a
	 * flag, and Rend draws it as the header checkbox. addBlank also uses its length as the width
	 * of a new row.
	 */
	private boolean[] columns;

	String filename_;

	private boolean append_;

	/**
	 * Prepared lazily on first use and kept in static fields, so all frames share them once they
	 * exist.
	 */
	private static PreparedStatement getSsnPS, checkEmpSsnPS;

	private JScrollPane scroll_;

	private int[] widths_;

	private int[] fileWidths_;

	private Color[] colors_;

	private static float FACTOR = 1.8f;

	private String[] tips_;

	private TableCellRenderer[] rends_;

	JPanel buttonPanel_;

	private JButton selCheckBox = new JButton("Select/De-select all rows? ");

	private boolean selVal = false;

	/**
	 * Shown beside warning and error texts on the owner's status bar. The SIDNO and SSN editors
	 * also reach it through the owner.
	 */
	private static final ImageIcon WARN_ICON = new ImageIcon(
			rm.getClass().getResource("/images/warn16a.gif"));

	/**
	 * Counts the diagnostic columns that loaders append to each row. The editor loop, the SIS
	 * insert placeholder count, write and export all subtract it from the column count. initialize
	 * also uses it as the number of leading columns, mapping model column i to fileWidths_[i - 3].
	 */
	private static final int NUMBER_OF_DIAG_COLUMNS_AT_END = 3;

	/**
	 * Set in initialize to one of the three arrays below, according to fileType_; an unknown type
	 * leaves it null.
	 */
	private int[] maps_;

	public static final int[] SIS_MAP = {0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13,
			14, 15, 16, 17, 19, 21, 22, 24, 25, 26};

	public static final int[] CUR_MAP = {0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13};

	public static final int[] PEP_MAP = {0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13};

	static final int WIDTH = 720;

	static final int HEIGHT = 400;

	/**
	 * HTML prefix for tooltips and column names. isCellEditable, Rend and table_mouseReleased
	 * compare whole header names such as tf + "S*", so a header must start with exactly this text
	 * to be matched.
	 */
	static final String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

	/**
	 * Index of the error text column that loaders fill with an empty string and performRowAudit
	 * clears.
	 */
	static final int ERROR_COLUMN = 2;

	private siSpedEntryForLeads owner_;

	private int fileType_;

	/**
	 * The three values accepted for fileType; every switch over fileType_ in this class uses them
	 * as its cases.
	 */
	public static final int CUR = 0;

	public static final int PEP = 1;

	public static final int SIS = 2;

	/**
	 * Model column holding recnum for each layout: 3 leading columns plus the field count, e.g.
	 * PEP has 12 fields at columns 3..14, so recnum sits at 15; SIS has 21 fields (3..23) and CUR
	 * has 14 (3..16).
	 */
	public static final int PEP_RECNUM_COLUMN = 15;

	public static final int SIS_RECNUM_COLUMN = 24;

	public static final int CUR_RECNUM_COLUMN = 17;

	/**
	 * Parameter index of recnum in each update statement, one past the SET parameters: PEP binds
	 * 12 fields so recnum is 13, CUR binds 14 and uses 15, SIS binds 21 and uses 22.
	 */
	public static final int PEP_RECNUM_FIELD_IN_QUERY = 13;

	public static final int SIS_RECNUM_FIELD_IN_QUERY = 22;

	public static final int CUR_RECNUM_FIELD_IN_QUERY = 15;

	public static final int NUMBER_OF_SIS_COLUMNS_TABLE = 27;

	public static final int NUMBER_OF_PEP_COLUMNS_TABLE = 18;

	public static final int NUMBER_OF_CUR_COLUMNS_TABLE = 20;

	public static final int SIS_SAVE_COLUMN = 25;

	public static final int PEP_SAVE_COLUMN = 16;

	public static final int CUR_SAVE_COLUMN = 18;

	/**
	 * Model positions of named fields, following the column order of the insert statements: model
	 * column i is the (i - 2)th listed column, e.g. SIS column 21 is site_code, the 19th entry.
	 */
	public static final int SIS_SITECODE_COLUMN = 21;

	public static final int PEP_SITECODE_COLUMN = 7;

	public static final int CUR_SITECODE_COLUMN = 7;

	/**
	 * SIS filler columns; reorderSis hides them and isCellEditable makes columns 5, 8, 10, 18, 20
	 * and 23 read-only for SIS.
	 */
	public static final int SIS_BLANK_1 = 5;

	public static final int SIS_FILLER_8 = 8;

	public static final int SIS_FILLER_9 = 10;

	public static final int SIS_FILLER_6 = 18;

	public static final int SIS_FILLER_3 = 20;

	public static final int SIS_FILLER_349 = 23;

	/**
	 * SIS column 9 is state_id_num, which the SSN editors fill; column 7, local_id_num, receives
	 * the SIDNO.
	 */
	public static final int SIS_SSN_COLUMN = 9;

	public static final int SIS_SUFFIX_COLUMN = 12;

	public static final int SIS_SEX_COLUMN = 16;

	public static final int SIS_ETH_COLUMN = 17;

	public static final int SIS_SESSION_COLUMN = 19;

	public static final int PEP_SSN_COLUMN = 8;

	public static final int PEP_SESSION_COLUMN = 5;

	public static final int PEP_OBJECT_COLUMN = 10;

	public static final int PEP_FUNCTION_COLUMN = 11;

	public static final int CUR_COURSE_TYPE_CODE_COLUMN = 14;

	public static final int CUR_SPED_COLUMN = 13;

	public static final int CUR_COURSE_CODE_COLUMN = 9;

	public static final int CUR_DISTANCE_COLUMN = 15;

	public static final int CUR_SESSION_COLUMN = 5;

	/**
	 * Created by initPS on the owner Master's connection and reused for every save, delete and
	 * recnum lookup.
	 */
	private PreparedStatement insertCurPS, insertPepPS, insertSisPS;

	private PreparedStatement updateCurPS, updatePepPS, updateSisPS;

	private PreparedStatement deleteCurPS, deletePepPS, deleteSisPS;

	private PreparedStatement getMaxRecSisPS, getMaxRecCurPS, getMaxRecPepPS;

	/**
	 * Begin and end dates from the setup dialog with the slashes removed; addBlank puts them in
	 * CUR columns 10 and 11, the class begin and end dates.
	 */
	String clsBeg_, clsEnd_;

	/**
	 * While false, scrollDown returns without scrolling.
	 */
	private static boolean DO_SCROLL = false;

	
	/**
	 * Builds the frame for one file type. owner must already hold master_, dlg and statusBar_,
	 * because the constructor and later handlers read them.
	 */
	public siSpedEntryForLeadsInternalFrame(String title, Vector data,
			Vector head, int keyColumn, int[] widths, Color[] colors,
			String[] tips, TableCellRenderer[] rends,
			siSpedEntryForLeads owner, int[] fileWidths, boolean append,
			int fileType) {
		// The flags make the frame resizable, not closable, maximizable and iconifiable.
		super(title, true, false, true, true);
		UIManager.getLookAndFeel();
		title_ = title;
		data_ = data;
		head_ = head;
		setDoubleBuffered(true);
		fileType_ = fileType;
		append_ = append;
		owner_ = owner;
		// master must be set before the DataLink is created, and dlink before createTables uses
		// it.
		master = owner_.master_;
		dlink = new DataLink(master);
		// Runs before initPS so that the three tables exist when statements against them are
		// prepared.
		createTables();

		fileWidths_ = fileWidths;
		// One include flag per header entry, all starting true, so every column starts out marked
		// for output.
		columns = new boolean[head_.size()];
		for (int i = 0; i < columns.length; i++)
			columns[i] = true; // toggles if a column is written or not

		tips_ = tips;

		widths_ = new int[widths.length];
		for (int i = 0; i < widths.length; i++)
			widths_[i] = (int) (widths[i] * FACTOR);
		widths_ = widths;

		colors_ = colors;
		rends_ = rends;
		keyColumn_ = keyColumn;
		setUI();
		scUtility.initUI();
		scUtility.initUI();
		scUtility.initUI2();
		initialize();
		// Must follow initialize, because the SIS insert statement takes its placeholder count
		// from model_.getColumnCount().
		initPS();
		scUtility.resetUI();
		setBorder(new javax.swing.border.LineBorder(java.awt.Color.gray, 2));
		// Must come last, because initialize attached editors by model index while view and model
		// indexes still matched; reorder then removes columns from the view and shifts the view
		// indexes.
		reorder();

		// A dialog date such as "mm/dd/yyyy" becomes "mmddyyyy"; a null date yields "".
		String temp = removeChar(owner_.dlg.dtFrom_, '/');
		clsBeg_ = temp;
		temp = removeChar(owner_.dlg.dtTo_, '/');
		clsEnd_ = temp;
	}

	/**
	 * Drops all rows, including the entry row, and refreshes the sorter.
	 */
	public void reset() {
		model_.clear();
	}

	/**
	 * Builds the model, sorter and table, wires mouse and key handlers, and picks a cell editor
	 * for each field column by file type and model index.
	 */
	private void initialize() {
		Container c = getContentPane();
		setSize(WIDTH, HEIGHT);

		switch (fileType_) {
		case CUR:
			maps_ = CUR_MAP;
			break;
		case PEP:
			maps_ = PEP_MAP;
			break;
		case SIS:
			maps_ = SIS_MAP;
			break;
		default:
			break;
		}
		int col = -1;

		System.out.println("header vector = " + head_);
		// With no data (inbound), the model starts empty with the header names as strings.
		// Otherwise it wraps the given vectors directly, so later edits change data_ and head_
		// too.
		if (data_ == null) { // in-bound

			String[] headTemp = new String[head_.size()];
			for (int i = 0; i < head_.size(); i++)
				headTemp[i] = head_.get(i).toString();
			model_ = new MyModel(headTemp);
		} else {
			model_ = new MyModel(data_, head_);
		}
		// The table views the sorter, not the model. Row adds and clears therefore tell the sorter
		// to reallocate its indexes.
		sort_ = new TableSorter(model_);
		table_ = new JTable(sort_);
		System.out.println("column count: " + table_.getColumnCount());
		table_.setSelectionBackground(scUtility.newLtGreen);
		// Cells can be selected but whole rows cannot, which lets table_mouseReleased read a
		// selected column.
		table_.setRowSelectionAllowed(false);
		table_.setRowHeight(18);

		// Clicking a cell in a column named tf + "S*" or "D*" saves or deletes that row; see
		// table_mouseReleased.
		table_.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				table_mouseReleased(e);
			}
		});
		table_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table_.getTableHeader().setBackground(scUtility.newLtGreen);

		table_.getTableHeader().setEnabled(true);
		// Clicking a header flips the include flag of the column under the pointer. show() then
		// repaints the frame so that Rend draws the new checkbox state.
		table_.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// Column index taken from the pointer's x position in the view.
				int column = table_.getColumnModel().getColumnIndexAtX(e.getX());
				columns[column] = !columns[column];
				show(); // to redraw the header with the check box - better way, is to
				// redraw just the header
			}
		});

		// Ctrl+F4 saves the selected row with the save method for this file type, which inserts or
		// updates depending on the recnum column.
		table_.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				int row = table_.getSelectedRow();
				int code = e.getKeyCode();
				int mod = e.getModifiers();
				// getModifiers must equal the Ctrl mask exactly, so Ctrl combined with another
				// modifier does not save.
				if (code == KeyEvent.VK_F4 && mod == 2) { // 2 = ctrl
					switch (fileType_) {
					case CUR:
						saveCurRow(row);
						break;
					case PEP:
						savePepRow(row);
						break;
					case SIS:
						saveSisRow(row);
						break;
					}
				}
			}
		});

		// Replaces the default scroll bars with pams.misc.MyScrollBar for both directions.
		scroll_ = new JScrollPane(table_);
		JScrollBar vsb = new pams.misc.MyScrollBar(pams.misc.MyScrollBar.VERTICAL,
				scroll_);
		JScrollBar hsb = new pams.misc.MyScrollBar(
				pams.misc.MyScrollBar.HORIZONTAL, scroll_);
		scroll_.setVerticalScrollBar(vsb);
		scroll_.setHorizontalScrollBar(hsb);
		scroll_.setBackground(scUtility.newLtGreen);
		scroll_.getViewport().setBackground(java.awt.Color.white);
		// Applies column widths, background colours, header tooltips and renderers to the table,
		// by column position.
		scUtility.applyFormat(widths_, colors_, tips_, table_, rends_);

		c.add(scroll_, BorderLayout.CENTER);
		buttonPanel_ = new JPanel();
		closeButton_ = new JButton("Close");
		closeButton_.setEnabled(false);
		printButton_ = new JButton("Print");
		exportButton_ = new JButton("Export");
		createButton_ = new JButton("Create New File");
		appendButton_ = new JButton("Append to File");
		auditButton_ = new JButton("Audit");
		legendButton_ = new JButton("Legend");
		closeButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Closes this dialog.");
		printButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Prints information in the table.</i>");
		exportButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Exports information in the table.");
		createButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Creates a brand new file from the entries.");
		appendButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Appends to existing file on the setup dialog.");
		legendButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Shows a legend for errors.");
		auditButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
						+ "Press to re-audit all three tables.");

		buttonPanel_.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));

		String labelPrefix = "<HTML><p><i><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";
		JLabel tl = new JLabel(
				labelPrefix
						+ "* These columns will not be included in output file                                              ");
		tl.setPreferredSize(new Dimension(300, 20));

		selCheckBox.setOpaque(false);
		selCheckBox.setContentAreaFilled(false);

		selCheckBox.setPreferredSize(new Dimension(190, 19));
		String txt = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
				+ "Toggle all rows selected/deselected.<br>"
				+ "<i>This only selects. If a row is deselected aftewards, it will"
				+ "<br>"
				+ "not be printed/outoput to file although this checkbox is still selected.";
		selCheckBox.setToolTipText(txt);

		// Sets the include flag in column 0 of every model row in one pass.
		selCheckBox.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// The value written is the state before the flip: selVal starts false, so the
				// first press stores FALSE in every row and the second stores TRUE.
				boolean b = selVal;
				selVal = !selVal;
				int size = model_.getRowCount();
				Boolean bVal = (b ? java.lang.Boolean.TRUE
						: java.lang.Boolean.FALSE);

				for (int i = 0; i < size; i++) {
					model_.setValueAt(bVal, i, 0); // 0 = boolean column
				}
			} // end mouseReleased
		}); // end addMouseListener

		// put button panel on JInternalFrame
		buttonPanel_.add(createButton_);
		c.add(buttonPanel_, BorderLayout.SOUTH);

		// add action listeners
		exportButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				exportButton_actionPerformed();
			}
		});

		createButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				createButton_actionPerformed();
			}
		});

		appendButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				appendButton_actionPerformed();
			}
		});

		legendButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				legendButton_actionPerformed();
			}
		});

		auditButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				auditButton_actionPerformed();
			}
		});

		printButton_.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				printButton_actionPerformed();
			}
		});

		// Editors go on columns 3 up to, but not including, the three diagnostic columns. For a
		// 27-column SIS model that is columns 3..23.
		int size = head_.size() - NUMBER_OF_DIAG_COLUMNS_AT_END; // reserved for
		// audit
		// results
		// and error
		// counts
		TableColumnModel tcm = table_.getColumnModel();

		SidnoComboBoxRenderer temp = null;
		new SsnTextCellEditor(
				owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2, owner_,
				table_);
		// Here tcm.getColumn(i) is still model column i, because reorder has not yet removed any
		// columns from the view.
		for (int i = 3 ; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			TableCellEditor ce;

			// SIS column 7 (local_id_num) gets a text editor that looks up the student by SIDNO
			// when editing stops and fills the name, birth date, SSN, suffix, sex and ethnic
			// columns.
			if (fileType_ == SIS && i == 7) {
				SidnoTextRenderer tempRenderer = new SidnoTextRenderer(
						owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2,
						owner_, table_);
				ce = tempRenderer;
			}

			else if (fileType_ == SIS && i == SIS_SITECODE_COLUMN) {
				SitecodeComboBoxRenderer sitecodeEditor = new SitecodeComboBoxRenderer(
						owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2,
						null, null, table_, owner_);
				ce = sitecodeEditor;
				try {
					JComboBox combo = sitecodeEditor.combo;
					int num = combo.getItemCount();
					if (num >= 1)
						combo.setSelectedIndex(0);
					sitecodeEditor.editingStopped(null, 0);
					table_.repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (fileType_ == SIS && i == SIS_SUFFIX_COLUMN) {
				{
					// Fixed suffix choices; the combo is editable, so other text can still be
					// typed.
					Vector v = new Vector();
					v.add("Jr.");
					v.add("Sr.");
					v.add("I");
					v.add("II");
					v.add("III");
					v.add("IV");
					ce = new GenericComboBoxEditor(v);
				}

			}

			else if (fileType_ == SIS && i == SIS_SSN_COLUMN) {
				// Editing the SIS SSN column looks the student up by SSN and fills the same
				// demographic columns, with the SIDNO going into column 7.
				ce = new SsnTextCellEditor(
						owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2, owner_,
						table_);
			}

			else if (fileType_ == SIS && i == 16) { // sex
				// Sex codes offered for SIS column 16; the combo stays editable.
				Vector v = new Vector();
				v.add("M");
				v.add("F");
				ce = new GenericComboBoxEditor(v);
			}

			else if (fileType_ == SIS && i == 17) { // ethnic
				// Ethnic codes 1 through 5, the same non-zero codes that translateEthnic produces.
				Vector v = new Vector();
				v.add("1");
				v.add("2");
				v.add("3");
				v.add("4");
				v.add("5");
				ce = new GenericComboBoxEditor(v);
			}

			else if (fileType_ == SIS && i == 19) { // session year
				// Offers four eight-digit session years around the converted year Y: (Y-2)(Y-1),
				// (Y-1)Y, Y(Y+1) and (Y+1)(Y+2), each written as the two four-digit years side by
				// side.
				Vector v = new Vector();
				int iYr = scUtility.convertYear(owner_.dlg.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					String yr2 = (iYr + j + 1) + "";
					v.add(yr1 + yr2);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_SSN_COLUMN) {
				// Editing the PEP SSN column checks the value against employee records and reports
				// an unknown SSN on the status bar.
				ce = new SsnTextCellEditorForPEP(owner_, table_);
			} else if (fileType_ == PEP && i == 5) { // session
				// PEP beginning session year: the single years Y-2 through Y+1 around the
				// converted dialog year.
				Vector v = new Vector();
				int iYr = scUtility.convertYear(owner_.dlg.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_OBJECT_COLUMN) {
				// Object and function code choices come from the named sections that
				// scUtility.readFileVector reads.
				Vector v = scUtility.readFileVector("[pep_object_desc, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_FUNCTION_COLUMN) {
				Vector v = scUtility
						.readFileVector("[pep_function_desc, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 7) {
				// As for SIS, the site code combo is built from the district's schools, and its
				// first entry is selected.
				SitecodeComboBoxRenderer sitecodeEditor = new SitecodeComboBoxRenderer(
						owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2, null,
						null, table_, owner_);
				ce = sitecodeEditor;
				try {
					JComboBox combo = sitecodeEditor.combo;
					int num = combo.getItemCount();
					if (num >= 1)
						combo.setSelectedIndex(0);
					sitecodeEditor.editingStopped(null, 0);
					table_.repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// below is for CUR10
			else if (fileType_ == CUR && i == 5) {
				// CUR beginning session year: the single years Y-2 through Y+1, the same choices
				// as for PEP.
				Vector v = new Vector();
				int iYr = scUtility.convertYear(owner_.dlg.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			}

			else if (fileType_ == CUR && i == 7) {
				ce = new SitecodeComboBoxRenderer(
						owner_.dlg.siteCode_.substring(0, 3), owner_.dlg.year_, 2,
						null, null, table_, owner_);
			}

			else if (fileType_ == CUR && i == CUR_COURSE_TYPE_CODE_COLUMN) {

				// Each line of the section becomes one combo entry. With length 2, the editor
				// preselects by the first two characters of the cell, and MyModel.getValueAt also
				// returns only two characters for this column, so an entry like "AB text" is saved
				// as "AB".
				Vector v = scUtility.readFileVector("[course_type_codes]");
				Vector codes = new Vector();

				int codeCount = v.size();
				for (int j = 0; j < codeCount; j++) {
					String line = v.get(j).toString();
					codes.add(line);
				}
				ce = new GenericComboBoxEditor(codes, 2);

			} else if (fileType_ == CUR && i == CUR_SPED_COLUMN) {

				Vector v = scUtility
						.readFileVector("[special_ed_instructional_setting_codes]");
				Vector codes = new Vector();

				int codeCount = v.size();
				for (int j = 0; j < codeCount; j++) {
					String line = v.get(j).toString();
					codes.add(line);
				}
				ce = new GenericComboBoxEditor(codes, 2);

			} else if (fileType_ == CUR && i == CUR_DISTANCE_COLUMN) {

				Vector v = scUtility.readFileVector("[distance_learning_codes]");
				Vector codes = new Vector();
				// Two spaces give a blank choice of the field's two-character width ahead of the
				// codes read from the file.
				codes.add("  "); // blank choice first

				int codeCount = v.size();
				for (int j = 0; j < codeCount; j++) {
					String line = v.get(j).toString();
					codes.add(line);
				}
				ce = new GenericComboBoxEditor(codes, 2);

			} else {
				// Any other column gets a plain text editor. Its length is taken from fileWidths_,
				// whose index 0 matches model column 3, the first field.
				ce = new MyCellEditor(fileWidths_[i - NUMBER_OF_DIAG_COLUMNS_AT_END]);
			}
			tc.setCellEditor(ce);
		}
	}

	public void auditButton_actionPerformed() {
	}

	/**
	 * A recnum that is blank or "0" means the row is not yet in leads_sis110, so it is inserted;
	 * any other value updates the stored row.
	 */
	public void saveSisRow(int row) {
		String recnum = model_.getValueAt(row, SIS_RECNUM_COLUMN).toString();

		if (recnum == null || recnum.equalsIgnoreCase("0")
				|| recnum.trim().length() == 0)
			insertSisRow(row);
		else
			updateSisRow(row);
	}

	public void saveCurRow(int row) {
		String recnum = model_.getValueAt(row, CUR_RECNUM_COLUMN).toString();
		// As in the SIS version, an empty or "0" recnum leads to an insert; any other value goes
		// to the update path.
		if (recnum.equalsIgnoreCase("0") || recnum.trim().length() == 0) {
			insertCurRow(row);
		} else
			updateCurRow(row);
	}

	/**
	 * After an insert, scrollDown is called, which moves only while DO_SCROLL is true.
	 */
	public void savePepRow(int row) {
		String recnum = model_.getValueAt(row, PEP_RECNUM_COLUMN).toString();
		if (recnum.equalsIgnoreCase("0") || recnum.trim().length() == 0) {
			insertPepRow(row);
			scrollDown(PEP);
		} else
			updatePepRow(row);
	}

	/**
	 * Writes every SIS field of the row over the stored record whose recnum is in the row's recnum
	 * column.
	 */
	public void updateSisRow(int row) {
		String recnum = model_.getValueAt(row, SIS_RECNUM_COLUMN).toString();
		// Declared outside the loop so that the error message can name the column being bound when
		// an exception occurred.
		int i = -1;
		try {

			int count = SIS_RECNUM_COLUMN;
			for (i = 3; i < count; i++) {
				String val = "";
				try {
					// A null cell throws at toString and is bound as "". Values are trimmed before
					// binding.
					val = model_.getValueAt(row, i).toString().trim();
				} catch (NullPointerException e) {
					val = "";
				}
				// Model column 3 binds parameter 1, so columns 3..23 fill the 21 SET parameters in
				// table column order.
				updateSisPS.setString(i - 2, val);
			}
			// recnum goes into the WHERE parameter as an int through scUtility.parseInt.
			int iRecnum = scUtility.parseInt(recnum);
			updateSisPS.setInt(SIS_RECNUM_FIELD_IN_QUERY, iRecnum);
			int n = updateSisPS.executeUpdate();
			System.out.println("Records update: " + n);
			String msg = "(" + n + ") record(s) updated.";
			owner_.statusBar_.setText(msg, 5000);
		} catch (SQLException e) {
			String msg = "Error while saving message. column(" + i + " ) ";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}
	}

	/**
	 * Inserts the row's 21 SIS fields as a new record, untrimmed, then stores the new key in the
	 * row.
	 */
	public void insertSisRow(int row) {
		try {

			int count = SIS_RECNUM_COLUMN;
			for (int i = 3; i < count; i++) {
				String val = "";
				try {
					val = model_.getValueAt(row, i).toString();
				} catch (NullPointerException e) {
					val = "";
				}

				insertSisPS.setString(i - 2, val);
			}
			int n = insertSisPS.executeUpdate();
			System.out.println("Records insert: " + n);
			String msg = "(" + n + ") record(s) inserted.";
			owner_.statusBar_.setText(msg, 5000);
			// After a successful insert the largest recnum in the table is written into the row,
			// so the next save of this row runs an update instead of another insert.
			if (n > 0) {
				String recnum = getMaxRecnum(SIS);
				model_.setValueAt(recnum.trim(), row, SIS_RECNUM_COLUMN);
			}
		} catch (SQLException e) {
			String msg = "Error while saving message.";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}
	}

	/**
	 * Same as insertSisRow for CUR's 14 fields (columns 3..16), with each bound value also printed
	 * to standard output.
	 */
	public void insertCurRow(int row) {
		try {

			int count = CUR_RECNUM_COLUMN;
			for (int i = 3; i < count; i++) {
				String val = "";
				try {
					val = model_.getValueAt(row, i).toString();
				} catch (NullPointerException e) {
					val = "";
				}

				System.out.println("i= " + i + "  val= " + val);
				insertCurPS.setString(i - 2, val);
			}
			int n = insertCurPS.executeUpdate();
			System.out.println("Records insert: " + n);

			String msg = "(" + n + ") record(s) inserted.";
			owner_.statusBar_.setText(msg, 5000);
			if (n > 0) {
				String recnum = getMaxRecnum(CUR);
				model_.setValueAt(recnum.trim(), row, CUR_RECNUM_COLUMN);
			}

		} catch (SQLException e) {
			String msg = "Error while saving message.";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}

		new siSpedLeadsAuditor((pams.sis.siSpedLeadsFrame) null);
	}

	/**
	 * Same as insertSisRow for PEP's 12 fields (columns 3..14).
	 */
	public void insertPepRow(int row) {
		try {

			int count = PEP_RECNUM_COLUMN;
			for (int i = 3; i < count; i++) {
				String val = "";
				try {
					val = model_.getValueAt(row, i).toString();
				} catch (NullPointerException e) {
					val = "";
				}

				insertPepPS.setString(i - 2, val);
			}
			int n = insertPepPS.executeUpdate();
			System.out.println("Records insert: " + n);

			String msg = "(" + n + ") record(s) inserted.";
			owner_.statusBar_.setText(msg, 5000);
			if (n > 0) {
				String recnum = getMaxRecnum(PEP);

				model_.setValueAt(recnum.trim(), row, PEP_RECNUM_COLUMN);
			}
		} catch (SQLException e) {
			String msg = "Error while saving message.";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}

		new siSpedLeadsAuditor((pams.sis.siSpedLeadsFrame) null);
	}

	/**
	 * Same as updateSisRow for CUR: columns 3..16 bind parameters 1..14, and recnum binds
	 * parameter 15.
	 */
	public void updateCurRow(int row) {
		String recnum = model_.getValueAt(row, CUR_RECNUM_COLUMN).toString();
		int i = -1;
		try {

			int count = CUR_RECNUM_COLUMN;
			for (i = 3; i < count; i++) {
				String val = "";
				try {
					val = model_.getValueAt(row, i).toString().trim();
				} catch (NullPointerException e) {
					val = "";
				}

				updateCurPS.setString(i - 2, val);
			}
			int iRecnum = scUtility.parseInt(recnum);
			updateCurPS.setInt(CUR_RECNUM_FIELD_IN_QUERY, iRecnum);

			int n = updateCurPS.executeUpdate();
			System.out.println("Records update: " + n);
			String msg = "(" + n + ") record(s) updated.";
			owner_.statusBar_.setText(msg, 5000);
		} catch (SQLException e) {
			String msg = "Error while saving message. column(" + i + " ) ";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}
	}

	/**
	 * Same as updateSisRow for PEP: columns 3..14 bind parameters 1..12, and recnum binds
	 * parameter 13.
	 */
	public void updatePepRow(int row) {
		String recnum = model_.getValueAt(row, PEP_RECNUM_COLUMN).toString();
		int i = -1;
		try {

			int count = PEP_RECNUM_COLUMN;
			for (i = 3; i < count; i++) {
				String val = "";
				try {
					val = model_.getValueAt(row, i).toString().trim();
				} catch (NullPointerException e) {
					val = "";
				}
				updatePepPS.setString(i - 2, val);
			}
			int iRecnum = scUtility.parseInt(recnum);
			updatePepPS.setInt(PEP_RECNUM_FIELD_IN_QUERY, iRecnum);
			int n = updatePepPS.executeUpdate();
			System.out.println("Records update: " + n);
			String msg = "(" + n + ") record(s) updated.";
			owner_.statusBar_.setText(msg, 5000);
		} catch (SQLException e) {
			String msg = "Error while saving message. column(" + i + " ) ";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}
	}

	public void auditAll() {
	}

	/**
	 * Read by the Runnable that audit queues, to choose the owner's width array for the file type.
	 */
	int fileType = 0;

	/**
	 * Starts true; while it stays true, audit and performRowAudit return at once and the loaders
	 * skip auditAll.
	 */
	boolean NO_AUDIT = true;

	/**
	 * Checks cell lengths in each row against the owner's file widths for the current type, on the
	 * event thread.
	 */
	public void audit(int fileType2) {
		
				// Returns before changing cursors or queuing work while NO_AUDIT is true.
				if (NO_AUDIT) {
					return;
				}
		
		fileType = fileType;
		// Wait cursor on both the owner and its dialog while the audit is queued.
		Cursor w = new Cursor(Cursor.WAIT_CURSOR);
		Cursor d = new Cursor(Cursor.DEFAULT_CURSOR);
		owner_.setCursor(w);
		owner_.dlg.setCursor(w);

		// The audit runs later on the event thread, so the cursors below are restored as soon as
		// it is queued, not when it finishes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				siSpedLeadsAuditor audit = new siSpedLeadsAuditor((pams.sis.siSpedLeadsFrame) null);
				int size = model_.getRowCount();
				int[] widths = null;
				switch (fileType) {
				case CUR:
					widths = owner_.curFileWidths;
					break;
				case PEP:
					widths = owner_.pepFileWidths;
					break;
				case SIS:
					widths = owner_.sisFileWidths;
					break;
				}
				// Starts at 1, skipping row 0, the entry row.
				for (int i = 1; i < size; i++) {
					audit.auditCellLengthInRow(table_, widths, i, true);
				}
			}
		});

		owner_.setCursor(d);
		owner_.dlg.setCursor(d);		
	}

	/**
	 * Scrolls the table to its bottom after the current events; the argument is not read.
	 */
	public void scrollDown(int i) {
		if (!DO_SCROLL)
			return;
		final JScrollBar s = scroll_.getVerticalScrollBar();
		// Deferred with invokeLater so that the maximum reflects the rows the table has laid out
		// by then.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				s.setValue(s.getMaximum());
			}
		});
		System.out.println("MAX: " + s.getMaximum());
	}

	/**
	 * Clears the error column of one row when auditing is enabled.
	 */
	private void performRowAudit(int row) {
		if (NO_AUDIT)
			return;
		model_.setValueAt("", row, 2);
		switch (fileType_) {
		case CUR:
			break;
		}
	}

	private void setAuditText(String text) {
		owner_.statusBar_.setText(text, WARN_ICON, 5000);
	}

	public void printButton_actionPerformed() {
	}

	/**
	 * Header renderer: the column name above a checkbox that shows the column's include flag, with
	 * the header tip from tips_ as tooltip.
	 */
	class Rend extends JPanel implements TableCellRenderer {

		public JLabel text;

		public JCheckBox check;

		public boolean[] bools = new boolean[head_.size()];

		int column1 = 0;

		public Rend() {
			super();

			text = new JLabel();
			check = new JCheckBox();
			int size = head_.size();
			for (int i = 0; i < size; i++)
				bools[i] = true;
			setLayout(new GridLayout(2, 1));
			setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
			text.setHorizontalAlignment(JLabel.CENTER);
			check.setHorizontalAlignment(JLabel.CENTER);
			add(text);
			add(check);
			check.setOpaque(false);
			setBackground(scUtility.newLtGreen);

		}

		/**
		 * tips_ is indexed by the column argument, so it needs an entry for every column the
		 * header draws.
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			String txt = tf + "<b>" + tips_[column];
			setToolTipText(txt);
			text.setText(value.toString());
			check.setSelected(columns[column]);
			// Column 0 and a column named tf + "Blanks" always show unchecked, whatever their flag
			// holds.
			if (column == 0
					|| table.getModel().getColumnName(column).equalsIgnoreCase(tf + "Blanks")) {

				check.setSelected(false); // overrides default
			}
			revalidate();
			return this;
		}
	}

	/**
	 * Shows a centred checkbox that is checked only when the value is Boolean.TRUE; null and any
	 * other value show unchecked.
	 */
	public static final class CheckBoxRenderer extends JPanel implements
			TableCellRenderer {
		JCheckBox box = new JCheckBox();

		public CheckBoxRenderer() {
			super();
			setLayout(new GridLayout(1, 1));
			add(box);
			box.setOpaque(false);
			setBackground(scUtility.newLtGreen);
			box.setHorizontalAlignment(JLabel.CENTER);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
			if (value != null && value instanceof Boolean
					&& ((Boolean) value).booleanValue()) {
				box.setSelected(true);
			} else {
				box.setSelected(false);
			} // end else
			return this;
		}
	}

	/**
	 * Plain text editor. It records the cell being edited so that editingStopped, which gets no
	 * row or column, knows where to write.
	 */
	class MyCellEditor extends DefaultCellEditor implements CellEditorListener,
			FocusListener {

		int properLength_ = 0;

		int row_;

		int col_ = 0;

		/**
		 * Constructor for MyCellEditor.
		 * 
		 * @param properLength
		 */
		MyCellEditor(int properLength) {
			super(new JTextField());
			properLength_ = properLength;
			addCellEditorListener(this);
		}

		public void focusGained(FocusEvent e) {
		}

		public void focusLost(FocusEvent e) {
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * When a SIS column 7 edit ends, fills that row's demographic columns from the student
		 * found by the typed SIDNO.
		 */
		public void editingStopped(ChangeEvent e) {

			if (fileType_ == SIS && col_ == 7) {
				String sidno = ((JTextField) super.getComponent()).getText();

				DemoRec dr = getDemoFromSidno(sidno, owner_);
				model_.setValueAt(dr.lname, row_, 11); // lname
				model_.setValueAt(dr.fname, row_, 13); // fname
				model_.setValueAt(dr.midname, row_, 14); // mname
				model_.setValueAt(dr.bdate, row_, 15); // bdate
				model_.setValueAt(dr.ssn, row_, 9); // ssn
				model_.setValueAt(dr.suffix, row_, 12); // suffix
				model_.setValueAt(dr.sex, row_, 16); // sex
				model_.setValueAt(dr.eth, row_, 17); // ethnic code
			}
		}

		/**
		 * Called by JTable when editing starts; row_ and col_ are saved here for editingStopped.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSel, int row, int col) {
			row_ = row;
			col_ = col;
			return super.getTableCellEditorComponent(table, value, isSel, row, col);
		}
	}

	/**
	 * One student's demographic values as returned by a lookup, all as strings.
	 */
	static class DemoRec {

		public String sidno;

		public String lname;

		public String fname;

		public String suffix;

		public String midname;

		public String eth;

		public String sex;

		public String ssn;

		public String bdate;
	}

	/**
	 * Looks up a student by SIDNO at the school named by the SIS frame's selected row, and copies
	 * the fields of the returned array into a DemoRec.
	 */
	private static DemoRec getDemoFromSidno(String sidno,
			siSpedEntryForLeads owner_) {
		DemoRec dr = new DemoRec();
		// The row comes from the SIS frame's table selection, not from the caller's row.
		int row = owner_.sisFrame.table_.getSelectedRow();
		int col = SIS_SITECODE_COLUMN;
		System.out.println("Row: " + row + "   col: " + col);
		String school = owner_.sisFrame.model_.getValueAt(row, col).toString();
		// The site code holds the district in its first three characters, so "abcdef" gives school
		// "def" after trimming.
		school = school == null ? "700" : school.substring(3).trim();
		System.out.println(school);
		// The array positions read below are 1 to 4 and 6 to 9; rec[6] is converted by
		// translateEthnic.
		String[] rec = scUtility.getStuInfo(owner_.dlg.sponsorCode_, school,
				owner_.dlg.year_, sidno);
		dr.sidno = sidno;
		dr.lname = rec[1];
		dr.fname = rec[2];
		dr.midname = rec[3];
		dr.suffix = rec[4];
		dr.eth = translateEthnic(rec[6]);
		dr.sex = rec[7];
		dr.bdate = rec[9];
		dr.ssn = rec[8];
		return dr;
	}

	/**
	 * Same school resolution as getDemoFromSidno, but the lookup is by SSN and the SSN passed in
	 * is kept as given.
	 */
	private static DemoRec getDemoFromSsn(String ssn, siSpedEntryForLeads owner_) {
		DemoRec dr = new DemoRec();
		int row = owner_.sisFrame.table_.getSelectedRow();
		int col = SIS_SITECODE_COLUMN;
		System.out.println("Row: " + row + "   col: " + col);
		String school = owner_.sisFrame.model_.getValueAt(row, col).toString();
		school = school == null ? "700" : school.substring(3).trim();
		System.out.println(school);
		String[] rec = scUtility.getStuInfoSsn(owner_.dlg.sponsorCode_, school,
				owner_.dlg.year_, ssn);

		dr.sidno = rec[8];
		dr.lname = rec[1];
		dr.fname = rec[2];
		dr.midname = rec[3];
		dr.suffix = rec[4];
		dr.eth = translateEthnic(rec[6]);
		dr.sex = rec[7];
		dr.bdate = rec[9];
		dr.ssn = ssn;
		return dr;
	}

	/**
	 * Instance variant that always queries school "700" and leaves ssn unset.
	 */
	private DemoRec getDemoFromSidno(String sidno) {
		DemoRec dr = new DemoRec();
		String[] rec = scUtility.getStuInfo(owner_.dlg.sponsorCode_, "700",
				owner_.dlg.year_, sidno);

		dr.sidno = sidno;
		dr.lname = rec[1];
		dr.fname = rec[2];
		dr.midname = rec[3];
		dr.suffix = rec[4];
		dr.eth = translateEthnic(rec[6]);
		dr.sex = rec[7];
		dr.bdate = rec[9];
		return dr;
	}

	/**
	 * Maps a code from the student data to the output code set: 0→5, 1→3, 2→4, 3→2, 4→1, and any
	 * other parsed value gives "0"; e.g. "2" yields "4".
	 */
	private static String translateEthnic(String jpamsEthnicCode) {
		int code = scUtility.parseInt(jpamsEthnicCode);
		switch (code) {
		case 0:
			return "5";
		case 1:
			return "3";
		case 2:
			return "4";
		case 3:
			return "2";
		case 4:
			return "1";
		default:
			return "0";
		}
	}

	/**
	 * Row data is a Vector of row Vectors, indexed [row][column]. Adds and clears also refresh the
	 * enclosing frame's sorter when it exists.
	 */
	class MyModel extends AbstractTableModel {

		public Vector columnNames;

		public Vector data = new Vector(1, 1);

		/**
		 * Empty model with the given names as columns.
		 */
		public MyModel(String[] head) {
			columnNames = new Vector();
			for (int i = 0; i < head.length; i++) {
				columnNames.add(head[i]);
			}
			data = new Vector(1, 1);
		}

		/**
		 * Wraps the given vectors without copying them.
		 */
		public MyModel(Vector data, Vector head) {
			this.data = data;
			columnNames = head;
		}

		/**
		 * Builds a subset of model: it keeps the columns whose index is in colVec and the rows
		 * whose index is in rowVec, always in the source order. For example, rows {1, 2} and
		 * columns {3..23} give a model without the entry row or leading columns.
		 */
		public MyModel(TableModel model, Vector rowVec, Vector colVec) {
			columnNames = new Vector();
			data = new Vector(1, 1);
			int rowCount = model.getRowCount();
			int colCount = model.getColumnCount();

			// Vector.contains compares Integer values with equals, so colVec and rowVec must hold
			// Integer objects.
			for (int i = 0; i < colCount; i++) {
				if (colVec.contains(new Integer(i))) {
					columnNames.add(model.getColumnName(i));
				}
			}

			for (int i = 0; i < rowCount; i++) {
				if (rowVec.contains(new Integer(i))) {
					Vector row = new Vector();
					for (int j = 0; j < colCount; j++) {
						if (colVec.contains(new Integer(j))) {
							row.add(model.getValueAt(i, j));
						}
					}
					data.add(row);
				}
			}
		}

		/**
		 * Appends a row. sort_ is still null while initialize builds the model, and the null check
		 * covers that.
		 */
		public void add(Vector row) {

			if (data == null) {
				data = new Vector();
			}
			data.add(row);
			if (row.size() != columnNames.size()) {
			}
			// The sorter keeps its own index array, which must be reallocated after every row
			// change, or it would not cover the new row.
			if (sort_ != null) {
				sort_.reallocateIndexes();
				sort_.fireTableDataChanged();
				sort_.checkModel();
			}
		}

		/**
		 * Inserts at a row index; addBlank uses index 0 to put the entry row on top.
		 */
		public void insert(Vector row, int index) {
			if (data == null) {
				data = new Vector();
			}
			data.insertElementAt(row, index);
			if (row.size() != columnNames.size()) {
			}
			if (sort_ != null) {
				sort_.reallocateIndexes();
				sort_.fireTableDataChanged();
				sort_.checkModel();
			}
		}

		/**
		 * Order matters: "Include?*" is tested first because it contains "*", which the next check
		 * treats as read-only.
		 */
		public boolean isCellEditable(int row, int column) {

			// used to determine if a column has a check box in it
			if (getColumnName(column).equals(tf + "Include?*"))
				return true;

			// Any other column whose name contains "*", such as the "S*" and "D*" action columns,
			// cannot be edited, so a click on them reaches table_mouseReleased instead of starting
			// an edit.
			if (getColumnName(column).indexOf("*") != -1)
				return false;
			// Column 0 is editable, columns 1, 3 and 4 are read-only, and the cases below make
			// filler columns read-only for SIS (5, 8, 10, 18, 20, 23) and for PEP (14). The
			// literal 2 is the SIS value.
			switch (column) {
			case 0:
				return true;
			case 1:
				return false;
			case 3:
				return false;
			case 4:
				return false;
			case 5:
				switch (fileType_) {
				case 2:
					return false;
				}
				return true;
			case 8:
				switch (fileType_) {
				case SIS:
					return false;
				}
				return true;
			case 10:
				switch (fileType_) {
				case SIS:
					return false;
				}
				return true;
			case 14:
				switch (fileType_) {
				case PEP:
					return false;
				}
				return true;
			case 18:
				switch (fileType_) {
				case 2:
					return false;
				}
				return true;
			case 20:
				switch (fileType_) {
				case 2:
					return false;
				}
				return true;
			case 23:
				switch (fileType_) {
				case 2:
					return false;
				}
				return true;
			}
			return true;
		}

		public int getColumnCount() {
			return columnNames.size();
		}

		public int getRowCount() {
			return data.size();
		}

		/**
		 * Replaces the row vector instead of emptying it, so a vector passed to the constructor
		 * keeps its rows.
		 */
		public void clear() {
			data = new Vector();
			sort_.checkModel();
			sort_.reallocateIndexes();
			sort_.fireTableDataChanged();
		}

		public String getColumnName(int col) {
			return columnNames.get(col).toString();
		}

		/**
		 * For CUR's placement, course type and distance columns, only the first two characters are
		 * returned, e.g. "AB text" reads as "AB". The full string stays stored.
		 */
		public Object getValueAt(int row, int col) {
			if (fileType_ == CUR
					&& (col == CUR_SPED_COLUMN || col == CUR_COURSE_TYPE_CODE_COLUMN
							|| col == CUR_DISTANCE_COLUMN)) {

				String t = (String) ((Vector) data.get(row)).get(col);

				if (t.length() > 2) {
					String t2 = t.substring(0, 2);

					return t2;
				}
				return t;
			}
			return ((Vector) data.get(row)).get(col);
		}

		/**
		 * The class comes from the value in row 0, the entry row, so at least one row must exist.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		/**
		 * Writes the value into the row vector and notifies listeners of that one cell.
		 */
		public void setValueAt(Object value, int row, int col) {
			((Vector) data.get(row)).set(col, value);
			fireTableCellUpdated(row, col);
		}

		/**
		 * Builds a new entry row of default values for the current file type, one per header
		 * column, and puts it at the top.
		 */
		public void addBlank() {
			Vector row = new Vector(columns.length);

			for (int i = 0; i < columns.length; i++) {
				switch (i) {
				case 0: { // include
					row.add(java.lang.Boolean.TRUE);
					break;
				}
				case 1: { // row
					// The row number is one past the current count; for example, with 5 rows it is
					// "6".
					row.add("" + (data.size() + 1));
					break;
				}
				case 3: {
					switch (fileType_) {
					case CUR:
						row.add("CUR");
						break;
					case PEP:
						row.add("PEP");
						break;
					case SIS:
						row.add("SIS");
						break;
					default:
						row.add("");
						break;
					}
					break;
				}
				case 4: {
					switch (fileType_) {
					case CUR:
						row.add("10");
						break;

					case PEP:
						row.add("210");
						break;
					case SIS:
						row.add(owner_.dlg.sponsorCode_);
						break;
					default:
						row.add("");
						break;
					}
					break;
				}

				case 5: {
					switch (fileType_) {
					case CUR:
						row.add(getBegSessionYear());
						break;
					case PEP:
						row.add(getBegSessionYear());
						break;
					case SIS:
						row.add(" "); // blank space is correct value
						break;
					default:
						row.add("");
						break;
					}
					break;
				} // beg session yr - blank for SIS

				case 6: {
					switch (fileType_) {
					case CUR:
						row.add(owner_.dlg.sponsorCode_);
						break;
					case PEP:
						row.add(owner_.dlg.sponsorCode_);
						break;
					case SIS:
						row.add("110");
						break;
					default:
						row.add("");
						break;
					}
					break;
				} // sponsor code

				case 7: {
					switch (fileType_) {
					case CUR:
						row.add(owner_.dlg.siteCode_);
						break;
					case PEP:
						row.add(owner_.dlg.siteCode_);
						break;
					case SIS:
						row.add("");
						break;
					default:
						row.add("");
						break;
					}
					break;
				} // site code
				case 8: {
					switch (fileType_) {
					case SIS: // fill with blanks
						// trunc("", n) gives n spaces, so filler fields start as blanks of their
						// fixed width.
						row.add(trunc("", 8));
						break;
					default:
						row.add("");
					}
					;
					break;
				}
				case 9: {
					switch (fileType_) {
					default:
						row.add("");
					}
					;
					break;
				} // ssn
				case 10: {
					switch (fileType_) {
					case CUR: {
						row.add(clsBeg_);
						break;
					}
					case PEP: {
						row.add(owner_.dlg.objectCode_);
						break;
					}
					case SIS: {
						row.add(trunc("", 8)); // filler
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				}
				case 11: {
					switch (fileType_) {
					case CUR: {
						row.add(clsEnd_);
						break;
					}
					case PEP: {
						row.add(owner_.dlg.functionCode_);
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // end date or function code
				case 12: {
					switch (fileType_) {
					case CUR: {
						row.add("000000");
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				}
				case 13: {
					switch (fileType_) {
					case CUR: {
						row.add("");
						break;
					}

					case PEP: {
						row.add("N");
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				}
				case 14: {
					switch (fileType_) {
					case CUR: {
						row.add("SE");
						break;
					}
					case PEP: {
						row.add(trunc("", 96));
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				}

				case 15: {
					switch (fileType_) {
					case CUR: {
						row.add("");
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				}

				case 16: {
					switch (fileType_) {
					case CUR: {
						row.add("");
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // sex

				case 17: {
					switch (fileType_) {
					case SIS: {
						row.add(owner_.dlg.ethnic_);
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // eth

				case 18: {
					switch (fileType_) {
					case SIS: {
						row.add(trunc("", 6));
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // filler

				case 19: {
					switch (fileType_) {
					case SIS: {
						row.add(getSessionYear());
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // session year

				case 20: {
					switch (fileType_) {
					case SIS: {
						row.add("   ");
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // filler

				case 21: {
					switch (fileType_) {
					case SIS: {
						row.add(owner_.dlg.siteCode_);
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // sitecode: table only

				case 23: {
					switch (fileType_) {
					case SIS: {
						row.add(trunc("", 349));
						break;
					}
					default:
						row.add("");
					}
					;
					break;
				} // filler

				default: {
					row.add("");
					break;
				}
				}
			}
			// Inserting at 0 keeps the entry row first, which write and export rely on when they
			// start at row 1.
			insert(row, 0);
		}

		/**
		 * Session year as two four-digit years: from August to December of year Y it is "Y(Y+1)",
		 * and from January to July it is "(Y-1)Y". Calendar.MONTH is zero-based, with AUGUST as 7.
		 */
		private String getSessionYear() {
			GregorianCalendar cal = new GregorianCalendar();
			int mt = cal.get(Calendar.MONTH);
			int yr1 = 0;
			int yr2 = 0;
			if (mt >= Calendar.AUGUST && mt <= Calendar.DECEMBER) {
				yr1 = cal.get(Calendar.YEAR);
				yr2 = yr1 + 1;
			} // AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
			else {
				yr1 = cal.get(Calendar.YEAR) - 1;
				yr2 = yr1 + 1;
			}
			String strYear = yr1 + "" + yr2;

			return strYear;
		}

		/**
		 * First year of the same session: Y from August on, otherwise Y-1.
		 */
		private String getBegSessionYear() {
			GregorianCalendar cal = new GregorianCalendar();
			int mt = cal.get(Calendar.MONTH);
			int yr1 = 0;
			if (mt >= Calendar.AUGUST && mt <= Calendar.DECEMBER) {
				yr1 = cal.get(Calendar.YEAR);
			} // AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
			else {
				yr1 = cal.get(Calendar.YEAR) - 1;
			}
			String strYear = yr1 + "";

			return strYear;
		}
	}

	/**
	 * Issues CREATE TABLE for the three tables. recnum is a serial key the database assigns, and
	 * getMaxRecnum reads it back after inserts.
	 */
	private void createTables() {

		try {
			String sql = " create table leads_sis110 ( "
					+ " system_indicator char( 3 ), " + " lea_code         char( 3 ), "
					+ " filler1          char( 1 ), "
					+ " transaction_code char( 3 ), "
					+ " local_id_num     char( 9 ), " + " filler8          char( 1 ), "
					+ " state_id_num     char( 9 ), " + " filler9          char( 1 ), "
					+ " last_name        char( 20 ), " + " suffix           char( 3 ), "
					+ " first_name       char( 15 ), "
					+ " middle_name      char( 15 ), "
					+ " birth_day        char( 10 ), "
					+ " sex_code         char( 1 ), " + " ethnic_code      char( 1 ), "
					+ " filler6          char( 1 ), "
					+ " session_year     char( 8 ), " + " filler3          char( 1 ), "
					+ " site_code        char( 6 ), " + " class_code       char( 20 ), "
					+ " filler349        char( 1 ), "
					+ " recnum    serial primary key " + "); ";
			// One try surrounds all three statements, so an exception on one (such as a table that
			// already exists) skips the statements after it.
			boolean b = dlink.execute(sql, false);
			System.out.println("SIS Table creation: " + b);

			sql = " create table leads_pep210 ( "
					+ " system_indicator   char( 3 ), "
					+ " transaction_code   char( 3 ), "
					+ " beg_session_year   char( 4 ), "
					+ " sponsor_code       char( 3 ), " + " site_code          char( 6 ), "
					+ " ssn                char( 9 ), "
					+ " emp_begin_date     char( 10 ), " + " object_code        char( 3 ), "
					+ " function_code      char( 4 ), "
					+ " class_code         char( 20 ), "
					+ " twelve_hour        char( 1 ), " + " filler             char( 1 ), "
					+ " recnum    serial primary key " + "); ";
			b = dlink.execute(sql, false);
			System.out.println("PEP Table creation: " + b);

			sql = " create table leads_cur10 ( "
					+ " system_indicator      char( 3 ), "
					+ " transaction_code      char( 2 ), "
					+ " beg_session_year      char( 4 ), "
					+ " sponsor_code          char( 3 ), " + " site_code             char( 6 ), "
					+ " class_code            char( 20 ), "
					+ " course_code           char( 6 ), " + " class_begin_date      char( 10 ), "
					+ " class_end_date        char( 10 ), "
					+ " total_class_time      char( 6 ), "
					+ " sped_placement_code   char( 2 ), "
					+ " course_type_code      char( 2 ), "
					+ " distance_learning     char( 2 ), " + " filler                char( 1 ), "
					+ " recnum    serial primary key " + "); ";
			b = dlink.execute(sql, false);
			System.out.println("CUR Table creation: " + b);
		} catch (SQLException e) {
			// Only a non-zero vendor code is printed; the exception is not passed on.
			sqlErrorCode = e.getErrorCode();
			if (sqlErrorCode != 0) {
				System.out.println(e.toString());
			}
		}
	}

	static StringBuffer sb = new StringBuffer();

	/**
	 * Pads s with spaces on the right to width and cuts anything longer; e.g. trunc("ab", 4) is
	 * "ab  " and trunc("abcdef", 4) is "abcd".
	 */
	public static String trunc(String s, int width) {
		return trunc(s, width, true);
	}

	public static String trunc(String s, int width, boolean addToEnd) {
		return trunc(s, width, ' ', addToEnd);
	}

	/**
	 * With addToEnd false the padding goes on the left, e.g. trunc("7", 3, '0', false) is "007". A
	 * width of 0 or less returns "", and a null s counts as "".
	 */
	public static String trunc(String s, int width, char c, boolean addToEnd) {
		if (width <= 0)
			return "";
		if (s == null)
			s = "";

		while (s.length() < width) {
			if (addToEnd) {
				s += c;
			} else {
				s = c + s;
			}
		}
		if (s.length() > width) {
			s = s.substring(0, width);
		}
		return s;
	}

	private String removeDash(String txt) {
		return removeChar(txt, '-');
	}

	/**
	 * Removes every occurrence of c; a null text gives "".
	 */
	private String removeChar(String txt, char c) {
		if (txt == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < txt.length(); i++) {
			char c2 = txt.charAt(i);
			if (c2 != c) {
				sb.append(c2);
			} 
		}
		return sb.toString();
	}

	/**
	 * Loads all PEP records, newest first, and appends them to the model.
	 */
	void loadPep() {
		try {
			// Ordering by recnum descending puts the most recently inserted records at the top.
			String sql = "select * from leads_pep210 order by recnum desc";
			ResultSet rs = dlink.executeQuery(sql, false);

			rs.beforeFirst();
			int counter = 1;
			while (rs.next()) {
				siSpedEntryForLeadsPEPRecord rec = new siSpedEntryForLeadsPEPRecord(
						rs);
				// The three insertions at index 0 go in reverse, so the row ends up as include
				// TRUE, row counter, empty error text, then the record values.
				rec.vector_.insertElementAt("", 0); // no error
				rec.vector_.insertElementAt(new Integer(counter++), 0); // row
				rec.vector_.insertElementAt(Boolean.TRUE, 0); // include
				// Three empty trailing entries for the diagnostic columns keep the row as wide as
				// the header.
				for (int i = 0; i < 3; i++)
					rec.vector_.add(""); // place fillers for
				// print/outbound diagnostic data
				model_.add(rec.vector_);
			}
			rs.close();
			rs = null;
		} catch (SQLException e) {
			String msg = "Error while trying to load sis records.";
			owner_.statusBar_.setText(msg, WARN_ICON, 20000);
			e.printStackTrace();
		}
		if (!NO_AUDIT) {
			auditAll(); 
		}
			
	}

	/**
	 * Same as loadPep for the CUR table.
	 */
	void loadCur() {

		try {
			String sql = "select * from leads_cur10 "
					+ " order by recnum desc";

			ResultSet rs = dlink.executeQuery(sql, false);

			rs.beforeFirst();
			int counter = 1;
			while (rs.next()) {
				siSpedEntryForLeadsCURRecord rec = new siSpedEntryForLeadsCURRecord(
						rs);
				rec.vector_.insertElementAt("", 0); // no error
				rec.vector_.insertElementAt(new Integer(counter++), 0); // row
				rec.vector_.insertElementAt(Boolean.TRUE, 0); // include
				for (int i = 0; i < 3; i++)
					rec.vector_.add(""); // place fillers for
				// print/outbound diagnostic data
				model_.add(rec.vector_);
			}
			rs.close();
			rs = null;
		} catch (SQLException e) {
			String msg = "Error while trying to lead sis records.";
			owner_.statusBar_.setText(msg, WARN_ICON, 20000);
			e.printStackTrace();
		}
		
			  if(!NO_AUDIT)
			  	auditAll();

	}

	/**
	 * Closes updateSisPS after the frame is disposed; an exception while closing is printed, not
	 * passed on.
	 */
	public void dispose() {
		super.dispose();
		try {
			updateSisPS.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same as loadPep for the SIS table, then it presets each row's site code editor.
	 */
	void loadSis() {

		try {
			String sql = "select * from leads_sis110 "
					+ " order by recnum desc";

			ResultSet rs = dlink.executeQuery(sql, false);

			rs.beforeFirst();
			int counter = 1;
			while (rs.next()) {
				siSpedEntryForLeadsSISRecord rec = new siSpedEntryForLeadsSISRecord(
						rs);
				rec.vector_.insertElementAt("", 0); // no error
				rec.vector_.insertElementAt(new Integer(counter++), 0); // row
				rec.vector_.insertElementAt(Boolean.TRUE, 0); // include
				for (int i = 0; i < 3; i++)
					rec.vector_.add(""); // place fillers for
				// print/outbound diagnostic data
				model_.add(rec.vector_);
			}
			rs.close();
			rs = null;
		} catch (SQLException e) {
			String msg = "Error while trying to lead sis records.";
			owner_.statusBar_.setText(msg, WARN_ICON, 20000);
			e.printStackTrace();
		}
				
		if (!NO_AUDIT) {
			auditAll(); 
		}
		
		if (fileType_ == SIS) {

			int rowCount = model_.getRowCount();
			TableColumnModel tcm = table_.getColumnModel();

			// Finds the site code column by its header name, because reorder has changed the view
			// indexes since the editor was attached.
			String id = model_.getColumnName(SIS_SITECODE_COLUMN); // sis site code
																															// column
			TableColumn tc = tcm
					.getColumn(tcm.getColumnIndex(id)); // sis

			for (int i = 0; i < rowCount; i++) {

				// One shared editor serves the whole column; for each row its combo is set to the
				// first entry.
				SitecodeComboBoxRenderer sitecodeEditor = (SitecodeComboBoxRenderer) tc
						.getCellEditor();
				try {
					JComboBox combo = sitecodeEditor.combo;
					if (combo.getModel().getSize() > 0)
						combo.setSelectedIndex(0);
					sitecodeEditor.editingStopped(null, i);
					table_.repaint();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
	}

	/**
	 * Prepares the update, insert, delete and max-recnum statements for all three tables on the
	 * owner's Master connection, whatever the frame's file type.
	 */
	private void initPS() {
		String sql = null;
		try {
			// CUR
			sql = "update leads_cur10 set "
					+ " system_indicator = ?, " + " transaction_code = ?, "
					+ " beg_session_year = ?, " + " sponsor_code     = ?, "
					+ " site_code        = ?, " + " class_code       = ?, "
					+ " course_code      = ?, " + " class_begin_date = ?, "
					+ " class_end_date   = ?, " + " total_class_time = ?, "
					+ " sped_placement_code=?, " + " course_type_code = ?, "
					+ " distance_learning= ?, " + " filler           = ? "
					+ " where "
					+ " recnum = ? ";
			Master ownerMaster = owner_.master_;
			updateCurPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "insert into leads_cur10 ( " + " system_indicator, "
					+ " transaction_code, " + " beg_session_year, "
					+ " sponsor_code, " + " site_code, " + " class_code, "
					+ " course_code, " + " class_begin_date, " + " class_end_date, "
					+ " total_class_time, " + " sped_placement_code," + "course_type_code, "
					+ "  distance_learning," + "filler " + ") values (";
			// Fourteen placeholders, one per CUR column listed, with commas between them but none
			// after the last.
			for (int i = 1; i <= 14; i++) {
				sql += " ? ";
				if (i != 14)
					sql += ',';
			}
			sql += ") ";
			System.out.println(sql);

			ownerMaster = owner_.master_;
			insertCurPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "delete from leads_cur10 where recnum = ? ";
			ownerMaster = owner_.master_;
			deleteCurPS = ownerMaster.getConnection().prepareStatement(sql);

			// PEP
			sql = "update leads_pep210 set "
					+ " system_indicator = ?, " + " transaction_code = ?, "
					+ " beg_session_year = ?, " + " sponsor_code     = ?, "
					+ " site_code        = ?, " + " ssn              = ?, "
					+ " emp_begin_date   = ?, " + " object_code      = ?, "
					+ " function_code    = ?, " + " class_code       = ?, "
					+ " twelve_hour      = ?, " + " filler           = ?  "
					+ " where " + " recnum = ? ";

			ownerMaster = owner_.master_;
			updatePepPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "insert into leads_pep210 ( " + " system_indicator, "
					+ " transaction_code, " + " beg_session_year, "
					+ " sponsor_code, " + " site_code, " + " ssn, "
					+ " emp_begin_date, " + " object_code ," + "function_code, "
					+ "class_code, " + "twelve_hour, " + "filler " + ") values (  ";
			for (int i = 1; i <= 12; i++) {
				sql += " ? ";
				if (i != 12)
					sql += ',';
			}
			sql += ") ";
			System.out.println(sql);
			ownerMaster = owner_.master_;
			insertPepPS = ownerMaster.getConnection().prepareStatement(sql);
			sql = "delete from leads_pep210 where recnum = ? ";
			ownerMaster = owner_.master_;
			deletePepPS = ownerMaster.getConnection().prepareStatement(sql);

			// SIS
			sql = "update leads_sis110 set "
					+ " system_indicator = ?, "
					+ " lea_code = ?, "
					+ " filler1 = ?, "
					+ " transaction_code = ?, "
					+ " local_id_num = ?, "
					+ " filler8 = ?, "
					+ " state_id_num = ?, "
					+ " filler9 = ?, "
					+ " last_name = ?, "
					+ " suffix = ?, "
					+ " first_name = ?, "
					+ " middle_name = ?, "
					+ " birth_day = ?, "
					+ " sex_code = ?, "
					+ " ethnic_code = ?, "
					+ " filler6 = ?, "
					+ " session_year = ?, "
					+ " filler3 = ?, "
					+ " site_code = ?, "
					+ " class_code = ?, "
					+ " filler349 = ? " + "WHERE " + " recnum = ? ";

			ownerMaster = owner_.master_;
			updateSisPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "insert into leads_sis110 ( "
					+ " system_indicator, " + "lea_code, " + " filler1, "
					+ "transaction_code, " + "local_id_num, " + "filler8, "
					+ "state_id_num, "
					+ " filler9, " + "last_name, " + "suffix, " + "first_name, "
					+ "middle_name, " + "birth_day, " + " sex_code, "
					+ "ethnic_code, " + "filler6, " + "session_year, " + "filler3, "
					+ "site_code, " + "class_code, " + "filler349 " + ") values ( ";
			// SIS placeholders are counted from the model: columnCount - 3 - 3. With 27 columns
			// that gives 21, one per column listed.
			int count = model_.getColumnCount() - NUMBER_OF_DIAG_COLUMNS_AT_END;
			for (int i = 3; i < count; i++) {
				sql += " ? ";
				if (i != count - 1)
					sql += ',';
			}
			;
			sql += ") ";
			System.out.println(sql);

			ownerMaster = owner_.master_;
			insertSisPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "delete from leads_sis110 where recnum = ? ";
			ownerMaster = owner_.master_;
			deleteSisPS = ownerMaster.getConnection().prepareStatement(sql);

			// getMaxRecs
			sql = "select max( recnum ) from leads_sis110";
			ownerMaster = owner_.master_;
			getMaxRecSisPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "select max( recnum ) from leads_cur10";
			ownerMaster = owner_.master_;
			getMaxRecCurPS = ownerMaster.getConnection().prepareStatement(sql);

			sql = "select max( recnum ) from leads_pep210";
			ownerMaster = owner_.master_;
			getMaxRecPepPS = ownerMaster.getConnection().prepareStatement(sql);
		} catch (SQLException e) {
			String msg = "Error while intializing connection.";
			owner_.statusBar_.setText(msg, WARN_ICON, 10000);
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the record with the given recnum from the chosen table and reports the count. A
	 * failed statement reports "(0) record(s) deleted.".
	 */
	private void delete(int table, String recnum) {
		String max = "0";
		System.out.println("recnum: " + recnum);
		PreparedStatement delPS = null;
		switch (table) {

		case CUR:
			delPS = deleteCurPS;
			break;
		case PEP:
			delPS = deletePepPS;
			break;
		case SIS:
			delPS = deleteSisPS;
			break;
		}
		int n = 0;
		try {
			// recnum is bound as a string, not parsed to an int as in the updates.
			delPS.setString(1, recnum);
			n = delPS.executeUpdate();
		} catch (SQLException e) {
			n = 0;
		}
		String msg = "(" + n + ") record(s) deleted.";
		owner_.statusBar_.setText(msg, 5000);
	}

	/**
	 * Returns the largest recnum of the chosen table as a string, or "0" when the query fails.
	 */
	private String getMaxRecnum(int table) {
		String max = "0";
		PreparedStatement getMaxRecPS = null;
		switch (table) {

		case CUR:
			getMaxRecPS = getMaxRecCurPS;
			break;
		case PEP:
			getMaxRecPS = getMaxRecPepPS;
			break;
		case SIS:
			getMaxRecPS = getMaxRecSisPS;
			break;
		}
		try {
			ResultSet rs = getMaxRecPS.executeQuery();
			rs.beforeFirst();
			// The column label "max" is the name PostgreSQL gives an unaliased max() result.
			if (rs.next())
				max = rs.getString("max");
			rs.close();
			rs = null;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return max;
	}

	/**
	 * Dispatches a cell click by the name of the clicked column: "S*" saves the clicked row, "D*"
	 * deletes it; clicks in other columns do nothing here.
	 */
	public void table_mouseReleased(MouseEvent e) {

		int row = table_.getSelectedRow(); // upon release
		// Takes the first selected column's view index, and the column name is read through the
		// table, so it is independent of view position.
		int col = table_.getColumnModel().getSelectedColumns()[0]; // returns array
		String id = table_.getColumnName(col);
		String recnum = "";
		if (fileType_ == SIS) {
			recnum = model_.getValueAt(row, SIS_RECNUM_COLUMN).toString(); // not
																																			// necess
																																			// displayed

			System.out.println("ID:" + id);
			System.out.println("ID2:" + tf + "S*\n");
			// Names are compared case-insensitively, including the tf prefix.
			if (id.equalsIgnoreCase(tf + "S*")) {
				// A blank recnum means the row is the unsaved entry row: it is inserted, and a new
				// blank entry row goes on top, so the saved row moves to index 1.
				if (recnum == null || recnum.trim().length() == 0) {
					insertSisRow(row);
					model_.addBlank();
					scrollDown(SIS);
				} else
					updateSisRow(row);
			}

			else if (id.equalsIgnoreCase(tf + "D*")) {
				// After a delete, the model is rebuilt from the database, which renumbers rows,
				// and then gets a fresh entry row at the top.
				delete(SIS, recnum);
				model_.clear();
				loadSis();
				if (!NO_AUDIT)
					audit(SIS);
				model_.addBlank();
			}
		} else if (fileType_ == CUR) {
			recnum = model_.getValueAt(row, CUR_RECNUM_COLUMN).toString(); // not
																																			// necess
																																			// displayed

			if (id.equalsIgnoreCase(tf + "S*")) {
				if (recnum == null || recnum.trim().length() == 0) {
					insertCurRow(row);
					model_.addBlank();
					scrollDown(CUR);
				} else
					updateCurRow(row);
			}

			else if (id.equalsIgnoreCase(tf + "D*")) {
				delete(CUR, recnum);
				model_.clear();
				loadCur();
				audit(CUR);
				model_.addBlank();
			}
		} else if (fileType_ == PEP) {
			recnum = model_.getValueAt(row, PEP_RECNUM_COLUMN).toString(); // not
																																			// necess
																																			// displayed

			if (id.equalsIgnoreCase(tf + "S*")) { // save
				if (recnum == null || recnum.trim().length() == 0) {
					insertPepRow(row);
					model_.addBlank();
					scrollDown(PEP);
				} else
					updatePepRow(row);
			}

			else if (id.equalsIgnoreCase(tf + "D*")) { // delete
				delete(PEP, recnum);
				model_.clear();
				loadPep();
				audit(PEP);
				model_.addBlank();
			}
		}
	}

	/**
	 * Chooses the import method by file type.
	 */
	public void importData() {
		switch (fileType_) {
		case CUR: {
			importCUR();
			break;
		}
		case PEP: {
			importPEP();
			break;
		}
		case SIS: {
			importSIS();
			break;
		}
		}
	}

	public void importSIS() {
	}

	public void importPEP() {

	}

	public void importCUR() {

	}

	/**
	 * SIDNO combo editor. On first construction it fills a static table of SIDNO lists keyed by
	 * school code for the district and year.
	 */
	public static class SidnoComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {

		/**
		 * Static, so it is filled only by the first instance built in the JVM and then shared by
		 * all later ones.
		 */
		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siSpedEntryForLeads owner_;

		int row_;

		int col_;

		/**
		 * The combo created by the super constructor, reached through DefaultCellEditor's
		 * editorComponent.
		 */
		JComboBox combo = (JComboBox) editorComponent;

		public SidnoComboBoxRenderer(String district, String year, int filetype,
				siSpedEntryForLeads owner, JTable table) {
			super(new JComboBox());

			table_ = table;
			model_ = table.getModel();

			district_ = district;
			filetype_ = filetype;
			owner_ = owner;

			// Each school entry's first three characters are the key, e.g. "def..." gives "def".
			if (sidnoHash == null) {// this hashtable will hold all sidno's by school
				sidnoHash = new Hashtable();

				// get all sidno's for all schools
				Vector allSchools = scUtility.getAllSchools(district, year);

				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString(); // schoolName is the
					// substring
					if (school != null)
						school = school.substring(0, 3); // school code
					else
						school = ""; // dummy record with error message

					Vector sidnoVector = scUtility.getSidnoVector(district, school,
							year, "-1", "12", "AA", "ZZ", true, " order by stsidno");
					sidnoHash.put(school, sidnoVector);
				}
			}

			addCellEditorListener(this);

			// Any bound property change on the combo stops editing, which fires editingStopped to
			// this editor as a listener. stateChanged is not part of PropertyChangeListener.
			this.combo.addPropertyChangeListener(new PropertyChangeListener() {
				public void stateChanged(PropertyChangeEvent e) {
					stopCellEditing();
				}

				public void propertyChange(PropertyChangeEvent e) {
					stopCellEditing();
				}
			});

		}

		public void editingCanceled(ChangeEvent e) {
		}

		String oldSidno = "";

		/**
		 * Fills the edited row's demographic columns from the student with the selected SIDNO, and
		 * writes the SIDNO into column 7.
		 */
		public void editingStopped(ChangeEvent ec) {

			if (PROCESS_SID == false)
				return;
			String sidno = "";
			try {
				sidno = ((JComboBox) super.getComponent()).getSelectedItem()
						.toString().trim();
			} catch (NullPointerException npe) {
				sidno = "";
			}
			// An empty selection falls back to the SIDNO from the previous stop.
			if (sidno.length() == 0)
				sidno = oldSidno;
			oldSidno = sidno;

			if (sidno == null) {
				return;
			}
			// Row indexes above the row count are ignored.
			if (row_ > table_.getRowCount()) {
				return;
			}
			DemoRec dr = getDemoFromSidno(sidno.trim(), owner_);

			model_.setValueAt(dr.lname, row_, 11); // lname
			model_.setValueAt(dr.fname, row_, 13); // fname
			model_.setValueAt(dr.midname, row_, 14); // mname
			model_.setValueAt(dr.bdate, row_, 15); // bdate
			model_.setValueAt(dr.ssn, row_, 9); // ssn
			model_.setValueAt(dr.suffix, row_, 12); // suffix
			model_.setValueAt(dr.sex, row_, 16); // sex
			model_.setValueAt(dr.eth, row_, 17); // ethnic code
			model_.setValueAt(sidno, row_, 7); // sidno

		}

		/**
		 * A blank or null cell value leaves the combo's previous selection in place.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;

			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val.length() != 0)
				this.combo.setSelectedItem(val);

			return combo;
		}
	}

	/*
	 * Text field editor for the SIDNO column.
	 */
	public static class SidnoTextRenderer extends DefaultCellEditor implements
			CellEditorListener {

		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siSpedEntryForLeads owner_;

		int row_;

		int col_;

		/**
		 * The text field created by the super constructor.
		 */
		JTextField text = (JTextField) editorComponent;

		public SidnoTextRenderer(String district, String year, int filetype,
				siSpedEntryForLeads owner, JTable table) {
			super(new JTextField());

			table_ = table;
			model_ = table.getModel();

			district_ = district;
			filetype_ = filetype;
			owner_ = owner;

			addCellEditorListener(this);

			// Enter ends editing at once, which runs editingStopped.
			this.text.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					if (c == '\n') {
						stopCellEditing();
					}
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {
		}

		String oldSidno = "";

		/**
		 * Like the combo version, but with no PROCESS_SID gate; it also sets a warning when the
		 * lookup finds no student.
		 */
		public void editingStopped(ChangeEvent ec) {

			String sidno = "";
			try {
				sidno = ((JTextField) super.getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				sidno = "";
			}
			if (sidno.length() == 0)
				sidno = oldSidno;
			oldSidno = sidno;

			if (sidno == null) {
				return;
			}
			if (row_ > table_.getRowCount()) {
				return;
			}
			DemoRec dr = getDemoFromSidno(sidno.trim(), this.owner_);

			model_.setValueAt(dr.lname, row_, 11); // lname
			model_.setValueAt(dr.fname, row_, 13); // fname
			model_.setValueAt(dr.midname, row_, 14); // mname
			model_.setValueAt(dr.bdate, row_, 15); // bdate
			model_.setValueAt(dr.ssn, row_, 9); // ssn
			model_.setValueAt(dr.suffix, row_, 12); // suffix
			model_.setValueAt(dr.sex, row_, 16); // sex
			model_.setValueAt(dr.eth, row_, 17); // ethnic code
			model_.setValueAt(sidno, row_, 7); // sidno
			// below is to alert the user if the sidno is bad
			StatusBar statusBar = owner_.statusBar_;
			System.out.println("lname:  " + dr.lname);
			// A null last name or "NA" is treated as no matching student; a valid lookup clears
			// the status text.
			if (dr.lname == null || dr.lname.equalsIgnoreCase("NA")) {

				String text = "Sidno is not valid.";

				statusBar.setText(text, owner_.WARN_ICON, 10000);
			} else {
				String text = "";
				statusBar.setText(text, null, 10000);

			}
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;

			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val.length() != 0)
				this.text.setText(val);
			return text;
		}
	}

	/*
	 * Text field editor for the SSN column.
	 */
	public static class SsnTextCellEditor extends DefaultCellEditor implements
			CellEditorListener {

		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siSpedEntryForLeads owner_;

		int row_;

		int col_;

		JTextField text;

		String oldSsn_;

		/**
		 * The text field is taken from editorComponent after super() has created it.
		 */
		public SsnTextCellEditor(String district, String year, int filetype,
				siSpedEntryForLeads owner, JTable table) {
			super(new JTextField());
			text = (JTextField) editorComponent;

			table_ = table;
			model_ = table.getModel();

			district_ = district;
			filetype_ = filetype;
			owner_ = owner;

			addCellEditorListener(this);

			this.text.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					if (c == '\n') {
						stopCellEditing();
					}
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * Looks the student up by the typed SSN, writes the SSN back as typed, and puts the found
		 * SIDNO in column 7 along with the other demographics.
		 */
		public void editingStopped(ChangeEvent ec) {

			String ssn = "";
			try {
				ssn = ((JTextField) super.getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldSsn_;
			oldSsn_ = ssn;

			if (ssn == null) {
				return;
			}
			if (row_ > table_.getRowCount()) {
				return;
			}
			// An empty entry reuses the previous SSN, so stopping with a blank field repeats the
			// last lookup.
			DemoRec dr = getDemoFromSsn(ssn.trim(), this.owner_);

			System.out.println(ssn);

			model_.setValueAt(dr.lname, row_, 11); // lname
			model_.setValueAt(dr.fname, row_, 13); // fname
			model_.setValueAt(dr.midname, row_, 14); // mname
			model_.setValueAt(dr.bdate, row_, 15); // bdate
			model_.setValueAt(ssn, row_, 9); // ssn
			model_.setValueAt(dr.suffix, row_, 12); // suffix
			model_.setValueAt(dr.sex, row_, 16); // sex
			model_.setValueAt(dr.eth, row_, 17); // ethnic code
			model_.setValueAt(dr.sidno, row_, 7); // sidno

			// below is to warn users if the ssn is not found
			if (dr.lname == null || dr.lname.equalsIgnoreCase("NA")) {
				String text = "SSN is not valid.";
				StatusBar statusBar = owner_.statusBar_;
				statusBar.setText(text, owner_.WARN_ICON, 10000);
			} else {
				System.out.println(dr.lname);
				String text = "";
				StatusBar statusBar = owner_.statusBar_;
				statusBar.setText(text, null, 10000);

			}

		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;

			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val.length() != 0)
				this.text.setText(val);
			return text;
		}
	}

	/*
	 * Text field editor for the PEP SSN column; checks that the entered ssn
	 * exists in the employee data.
	 */
	public static class SsnTextCellEditorForPEP extends DefaultCellEditor implements
			CellEditorListener {
		siSpedEntryForLeads owner_;

		int row_;

		int col_;

		JTextField text = (JTextField) editorComponent;

		JTable table_;

		String oldSsn_;

		/**
		 * Editor for the PEP SSN column; it only validates and does not change other cells.
		 */
		public SsnTextCellEditorForPEP(siSpedEntryForLeads owner, JTable table) {

			super(new JTextField());
			table_ = table;

			owner_ = owner;

			addCellEditorListener(this);

			this.text.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					System.out.println("KEY: " + c);
					if (c == '\n') {
						stopCellEditing();
					}
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * Checks the typed SSN through the PEP frame's empSSNIsValid and sets or clears the status
		 * bar warning.
		 */
		public void editingStopped(ChangeEvent ec) {

			System.out.println("PEPEDIT STOPPED.");

			String ssn = "";
			try {
				ssn = ((JTextField) super.getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldSsn_;
			oldSsn_ = ssn;

			if (ssn == null) {
				return;
			}
			if (row_ > table_.getRowCount()) {
				return;
			}
			boolean b = owner_.pepFrame.empSSNIsValid(ssn);
			if (!b) {
				String text = "SSN is not valid.";
				StatusBar statusBar = owner_.statusBar_;
				statusBar.setText(text, owner_.WARN_ICON, 10000);

			} else {
				String text = "";
				StatusBar statusBar = owner_.statusBar_;
				statusBar.setText(text, null, 10000);
			}
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {

			// Unlike the other editors, it always replaces the text, so a blank cell shows an
			// empty field.
			String val = value == null ? "" : value.toString().trim();

			this.text.setText(val);
			return this.text;
		}
	}

	/*
	 * Combo box editor for the SSN column.
	 */
	public static class SsnComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {

		String oldssn = "";

		static Hashtable ssnHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siSpedEntryForLeads owner_;

		int row_;

		int col_;

		JComboBox combo = (JComboBox) editorComponent;

		/**
		 * SSN combo editor. On first construction it fills a static table of SSN lists keyed by
		 * school code.
		 */
		public SsnComboBoxRenderer(String district, String year, int filetype,
				siSpedEntryForLeads owner, JTable table) {
			super(new JComboBox());

			table_ = table;
			model_ = table.getModel();

			district_ = district;
			filetype_ = filetype;
			owner_ = owner;

			if (ssnHash == null) {// this hashtable will hold all ssn's by school
				ssnHash = new Hashtable();

				Vector allSchools = scUtility.getAllSchools(district, year);

				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString(); // schoolName is the
					// substring
					if (school != null)
						school = school.substring(0, 3); // school code
					else
						school = ""; // dummy record with error message

					// The school argument is passed, while getSsnVector binds the owner's sponsor
					// and site codes for the query.
					Vector ssnVector = getSsnVector(district, school, year, owner_);
					ssnHash.put(school, ssnVector);
				}
			}

			addCellEditorListener(this);

			this.combo.addPropertyChangeListener(new PropertyChangeListener() {
				public void stateChanged(PropertyChangeEvent e) {
					stopCellEditing();
				}

				public void propertyChange(PropertyChangeEvent e) {
					stopCellEditing();
				}
			});

		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * Does nothing while PROCESS_SSN is false; otherwise it fills demographics from the SSN,
		 * as SsnTextCellEditor does.
		 */
		public void editingStopped(ChangeEvent ec) {

			if (PROCESS_SSN == false)
				return;

			String ssn = "";
			try {
				ssn = ((JComboBox) super.getComponent()).getSelectedItem()
						.toString().trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldssn;
			oldssn = ssn;

			if (ssn == null) {
				return;
			}
			if (row_ > table_.getRowCount()) {
				return;
			}
			DemoRec dr = getDemoFromSsn(ssn.trim(), owner_);

			model_.setValueAt(dr.lname, row_, 11); // lname
			model_.setValueAt(dr.fname, row_, 13); // fname
			model_.setValueAt(dr.midname, row_, 14); // mname
			model_.setValueAt(dr.bdate, row_, 15); // bdate
			model_.setValueAt(ssn, row_, 9); // ssn
			model_.setValueAt(dr.suffix, row_, 12); // suffix
			model_.setValueAt(dr.sex, row_, 16); // sex
			model_.setValueAt(dr.eth, row_, 17); // ethnic code
			model_.setValueAt(dr.sidno, row_, 7); // sidno

		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;

			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val.length() != 0)
				this.combo.setSelectedItem(val);
			return this.combo;
		}
	}

	/**
	 * Combo editor listing the district's site codes, each built as the district prefix plus a
	 * school's first three characters.
	 */
	public static class SitecodeComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {

		int filetype_;

		int row_;

		int col_;

		JTable table_;

		TableModel model_;

		String district_;

		Hashtable sidnoHash;

		Hashtable ssnHash;

		JComboBox combo = (JComboBox) editorComponent;

		public SitecodeComboBoxRenderer(String district, String year, int filetype,
				SidnoComboBoxRenderer sidRend, SsnComboBoxRenderer ssnRend,
				JTable table, siSpedEntryForLeads owner_) {
			super(new JComboBox());
			this.district_ = district;
			this.model_ = table.getModel();
			this.filetype_ = filetype;

			table_ = table;

			Vector v = scUtility.getAllSchools(district, year);

			addCellEditorListener(this);

			Vector v2 = new Vector();
			int size = v.size();
			// E.g. district "abc" and entry "def School" give "abcdef".
			for (int i = 0; i < size; i++) {
				v2.add(district + v.get(i).toString().substring(0, 3));
			}
			DefaultComboBoxModel model = new DefaultComboBoxModel(v2);
			combo.setModel(model);

			if (model.getSize() > 0)
				combo.setSelectedIndex(0);
			editingStopped(null);

			// Not editable, so only listed site codes can be chosen.
			combo.setEditable(false);

			this.combo.addPropertyChangeListener(new PropertyChangeListener() {
				public void stateChanged(PropertyChangeEvent e) {
					stopCellEditing();
				}

				public void propertyChange(PropertyChangeEvent e) {
					stopCellEditing();
				}
			});

		}

		/**
		 * Selects the cell's trimmed value. For a non-editable combo, Swing ignores a value that
		 * is not in the list, so the previous choice stays.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			row_ = row;
			col_ = column;
			table_ = table;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			this.combo.setSelectedItem(val);

			return this.combo;
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * The single-argument form forwards with the row recorded by the last
		 * getTableCellEditorComponent call, 0 before any edit.
		 */
		public void editingStopped(ChangeEvent e) {
			this.editingStopped(e, row_);
		}

		public void editingStopped(ChangeEvent e, int row_) {
		}

	}

	/**
	 * Shows the error code legend for the current file type.
	 */
	public void legendButton_actionPerformed() {
		switch (fileType_) {
		case CUR:
			showCurLegend();
			break;
		case PEP:
			showPepLegend();
			break;
		case SIS:
			showSisLegend();
			break;
		default:
			scUtility.info(owner_, "Soon to be implemented.");
			break;

		}
	}

	/**
	 * Each legend reads its own manual section; initUI and resetUI surround the dialog.
	 */
	public void showPepLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[pep210_errors]", owner_);
		l.show();
		scUtility.resetUI();
	}

	public void showCurLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[cur10_errors]", owner_);
		l.show();
		scUtility.resetUI();
	}

	public void showSisLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[sis110_errors]", owner_);
		l.show();
		scUtility.resetUI();
	}

	/**
	 * Asks first, because write(false) replaces the existing file instead of appending.
	 */
	public void createButton_actionPerformed() {
		System.out.println("Create button clicked.");
		String msg = "Are you sure you wish to replace the existing file?";
		int n = scUtility.confirm(owner_, msg);
		if (n == JOptionPane.YES_OPTION)
			write(false);
	}

	/**
	 * Method setUI. Installs the Windows internal frame UI.
	 */
	public void setUI() {
		// Installs the Windows internal frame UI; any Exception is printed and the frame keeps its
		// current UI.
		try {
			com.sun.java.swing.plaf.windows.WindowsInternalFrameUI ui = new com.sun.java.swing.plaf.windows.WindowsInternalFrameUI(
					this);
			setUI(ui);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends to the existing file without asking.
	 */
	public void appendButton_actionPerformed() {
		System.out.println("Append button clicked.");
		write(true);
	}

	/**
	 * Writes rows 1 onward and the field columns to the path for this file type. The append mode
	 * comes from the constructor, and the entry row is not checked.
	 */
	public void exportButton_actionPerformed() {

		switch (fileType_) {
		case CUR: {
			filename_ = owner_.dlg.curPath_;
			break;
		}
		case PEP: {
			filename_ = owner_.dlg.pepPath_;
			break;
		}
		case SIS: {
			filename_ = owner_.dlg.sisPath_;
			break;
		}
		}

		// Row 0 is the entry row and is left out; e.g. with 4 model rows the indexes are 1, 2 and
		// 3.
		Vector rowVector = new Vector(); // actually rows
		Vector colVector = new Vector();

		int size = model_.getRowCount();
		for (int i = 1; i < size; i++)
			rowVector.add(new Integer(i));

		int size1 = fileWidths_.length;
		System.out.println("length: " + size1 + " " + fileType_);
		System.out.println("col length: " + model_.getColumnCount() + " "
				+ fileType_);
		// Columns 3 up to the three trailing diagnostic columns; for a 27-column SIS model that is
		// 3..23, the 21 record fields without recnum.
		for (int i = 3; i < model_.getColumnCount() - NUMBER_OF_DIAG_COLUMNS_AT_END; i++)
			colVector.add(new Integer(i));

		MyModel temp = new MyModel(model_, rowVector, colVector);
		// CSVFileMaker is told not to add quoting, and fileWidths_ gives each field's fixed width.
		boolean includeCommas = false; // write without double quotes
		new CSVFileMaker(owner_, temp, filename_, append_, includeCommas,
				fileWidths_);
		owner_.statusBar_.setText("File writing complete.", 6000);
	} // export button

	/**
	 * Writes the saved rows to the file for this file type, appending or replacing as asked.
	 */
	public void write(boolean append) {
		// Refuses while the entry row holds unsaved text, so typed data is not left out of the
		// file.
		if (newLineHasData()) {
			String msg = "Entry line (at top) has data, please save it, or clear the data.";
			scUtility.info(owner_, msg);
			return;
		}
		switch (fileType_) {
		case CUR: {
			filename_ = owner_.dlg.curPath_;
			break;
		}
		case PEP: {
			filename_ = owner_.dlg.pepPath_;
			break;
		}
		case SIS: {
			filename_ = owner_.dlg.sisPath_;
			break;
		}
		}

		Vector rowVector = new Vector(); // actually rows
		Vector colVector = new Vector();

		int size = model_.getRowCount();
		for (int i = 1; i < size; i++)
			rowVector.add(new Integer(i));

		int size1 = fileWidths_.length;

		for (int i = 3; i < model_.getColumnCount() - NUMBER_OF_DIAG_COLUMNS_AT_END; i++)
			colVector.add(new Integer(i));
		System.out.println("length: " + size1 + " " + fileType_);
		System.out.println("col length: " + model_.getColumnCount() + " "
				+ fileType_);
		MyModel temp = new MyModel(model_, rowVector, colVector);
		boolean includeCommas = false; // write without double quotes
		new CSVFileMaker(owner_, temp, filename_, append, includeCommas,
				fileWidths_);
		owner_.statusBar_.setText("File writing complete.", 6000);
	}

	/**
	 * Modal dialog listing error codes and descriptions read from a manual section, with OK and
	 * Print buttons.
	 */
	public class LegendDialog extends javax.swing.JDialog {

		JTable table;

		JPanel buttonPanel;

		JScrollPane scroll;

		TableModel model;

		JButton printButton, okButton;

		/**
		 * The title follows the enclosing frame's file type; the section to read is passed in.
		 */
		LegendDialog(String manualSection, javax.swing.JFrame owner) {
			super(owner, true);
			Container c = getContentPane();
			setSize(500, 500);
			setLocation(150, 50);

			c.setLayout(new BorderLayout());

			switch (fileType_) {
			case CUR:
				setTitle("CUR-10 Error Code Legend");
				break;
			case PEP:
				setTitle("PEP-210 Error Code Legend");
				break;
			case SIS:
				setTitle("SIS-110 Error Code Legend");
				break;
			}

			// each line is "code:description"
			Vector lines = scUtility.readFileVector(manualSection);
			// Each line is split at ":" into code and description, and lines whose code is blank
			// are skipped.
			int size = lines.size();
			Vector data = new Vector();

			String code = "";
			String desc = "";
			for (int i = 0; i < size; i++) {
				Vector row = new Vector();
				String line = lines.get(i).toString();
				code = scUtility.getToken(line, ":", 0);
				desc = scUtility.getToken(line, ":", 1);

				row.add(code);
				row.add(desc);
				if (code.trim().length() > 0)
					data.add(row);
			}

			java.util.Vector head2 = new java.util.Vector();
			head2.add("Code");
			head2.add("Description");
			model = new javax.swing.table.DefaultTableModel(data, head2);

			table = new JTable(model);

			scroll = new JScrollPane(table);
			scroll.getViewport().setBackground(java.awt.Color.white);

			okButton = new JButton("OK");
			printButton = new JButton("Print");

			okButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			});

			printButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					printButton_actionPerformed(e);
				}
			});

			buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 5));
			buttonPanel.add(okButton);
			buttonPanel.add(printButton);

			c.add(scroll, BorderLayout.CENTER);
			c.add(buttonPanel, BorderLayout.SOUTH);

			scroll.setBorder(scUtility.toolbarBorder);

			table.getTableHeader().setBackground(scUtility.newLtGreen);

			int[] widths = {50, 450};
			String[] tips = {"Error code.", "Description."};
			Color[] colors = {Color.white, Color.white};
			scUtility.applyFormat(widths, colors, tips, table);
		}

		/**
		 * Prints the legend table with a heading built from the file type.
		 */
		private void printButton_actionPerformed(ActionEvent e) {

			PrintModule pm = new PrintModule(1, true);

			String standardText = "";

			String fileType = "";
			switch (fileType_) {
			case CUR: {
				fileType = "CUR";
				break;
			}
			case PEP: {
				fileType = "PEP";
				break;
			}
			case SIS: {
				fileType = "SIS";
				break;
			}
			}

			int[] widths = {50, 520};
			String head = "SIS SPED LEADS\n" + fileType + " Legend";

			Font f1 = new Font("Helvetica", Font.BOLD, 7);
			Font f2 = new Font("Helvetica", Font.PLAIN, 7);
			pm.setHeaderText(head);
			String factors = "";

			pm.setStandard(standardText, "siSpedEntryForLeads" + " "
					+ "v12.02.04.1 AC", factors);

			pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
			pm.setDash("SIS");
			pm.print();
		}
	}

	// this class maps its column indexes onto the columns of another model
	public class MappingModel extends AbstractTableModel {

		/**
		 * maps_[view column] gives the column of the wrapped model that is read.
		 */
		int[] maps_;

		TableModel model_;

		public MappingModel(TableModel model, int[] maps) {
			super();
			maps_ = maps;
			model_ = model;
		}

		public Class getColumnClass(int column) {
			return model_.getColumnClass(maps_[column]);
		}

		public String getColumnName(int column) {
			return model_.getColumnName(maps_[column]);
		}

		public boolean isCellEditable(int row, int column) {
			return model_.isCellEditable(row, maps_[column]);
		}

		public int getRowCount() {
			return model_.getRowCount();
		}

		public int getColumnCount() {
			return maps_.length;
		}

		/**
		 * Looks for the first position i whose mapped index equals column and writes to column i
		 * of the wrapped model; if none matches, nothing is written.
		 */
		public void setValueAt(Object aValue, int row, int column) {
			for (int i = 0; i < maps_.length; i++) {
				if (maps_[i] == column) {
					model_.setValueAt(aValue, row, i);
					break;
				}
			}

		}

		public Object getValueAt(int row, int column) {
			return model_.getValueAt(row, maps_[column]);
		}
	}

	/**
	 * Hides columns from the table view by file type; the model and its indexes stay unchanged.
	 */
	private void reorder() {
		switch (fileType_) {
		case CUR:
			reorderCur();
			break;
		case SIS:
			reorderSis();
			break;
		case PEP:
			reorderPep();
			break;
		}
	}

	/**
	 * Hides the SIS filler and leading columns, then moves site code and class code forward.
	 */
	private void reorderSis() {

		int[][] moves = {{13, 2}, {14, 5}};

		// above = {colToMove, indexOfMove}

		int[] cols = {23, 20, 18, 10, 8, 5, 2, 1, 0};
		TableColumnModel tcm = table_.getColumnModel();
		int ccount = tcm.getColumnCount();
		// Removes from the highest index down, so each removal leaves the lower indexes in the
		// list still pointing at the same columns.
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}

		// Moves use view indexes after removal: view 13 is model 21 (site_code), which goes to
		// view 2; after that, view 14 is model 22 (class_code), which goes to view 5.
		for (int i = 0; i < moves.length; i++) {
			int colToMove = moves[i][0];
			int indexOfMove = moves[i][1];
			tcm.moveColumn(colToMove, indexOfMove);
		}
	}

	/**
	 * Hides PEP column 14 (the filler) and the three leading columns.
	 */
	private void reorderPep() {
		int[] cols = {14, 2, 1, 0};
		TableColumnModel tcm = table_.getColumnModel();
		int ccount = tcm.getColumnCount();
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}
	}

	/**
	 * Hides CUR column 16 (the filler) and the three leading columns.
	 */
	private void reorderCur() {
		int[] cols = {16, 2, 1, 0};
		TableColumnModel tcm = table_.getColumnModel();
		int ccount = tcm.getColumnCount();
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}
	}

	/**
	 * Sentinel length meaning values are never cut before selection.
	 */
	static int NOT_TRUNCATING = 99999999;

	/**
	 * Editable combo editor that can match cell values by a fixed-length prefix.
	 */
	class GenericComboBoxEditor extends DefaultCellEditor {

		JComboBox combo;

		int len_ = -1;

		/**
		 * Constructor for GenericComboBoxEditor.
		 * 
		 * @param data
		 */

		public GenericComboBoxEditor(Vector data) {
			this(data, NOT_TRUNCATING);
			combo.setPreferredSize(new Dimension(100, 22));
			combo.setSize(new Dimension(100, 22));

		}

		/**
		 * len is the number of leading characters used to match a String value; NOT_TRUNCATING
		 * turns that matching off.
		 */
		public GenericComboBoxEditor(Vector data, int len) {
			super(new javax.swing.JComboBox(data));
			combo = (JComboBox) editorComponent;
			combo.setEditable(true);
			len_ = len;
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			if (value != null) {
				// A String at least len long is cut first, e.g. len 2 and "AB text" select "AB";
				// shorter Strings and other types are selected as they are, and null selects "".
				if (len_ != NOT_TRUNCATING && value instanceof String) {
					if (value.toString().length() >= len_) {
						String t = value.toString().substring(0, len_);
						combo.setSelectedItem(t);
					} else
						combo.setSelectedItem(value);
				}

				else
					combo.setSelectedItem(value);
			} else
				combo.setSelectedItem("");
			return combo;
		}
	}

	/**
	 * Returns the trimmed SSNs of students without a leave date for the owner's sponsor code, site
	 * school and year, sorted; a null SSN becomes "".
	 */
	public static Vector getSsnVector(String district, String school, String year,
			siSpedEntryForLeads owner_) {

		Vector v = new Vector();

		// The statement is prepared once and kept in a static field.
		if (getSsnPS == null) {
			String sql = "select stssn from stu0001 where stdistrict = ? and stschool = ? and styear = ? and ( stldate is null ) order by stssn ";
			try {
				getSsnPS = dlink.prepareStatement(sql, false);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		try {

			// The site code's characters from index 3 on form the school part, e.g. "abcdef" binds
			// "def".
			getSsnPS.setString(1, owner_.dlg.sponsorCode_);
			getSsnPS.setString(2, owner_.dlg.siteCode_.substring(3));
			getSsnPS.setString(3, owner_.dlg.year_);

			ResultSet rs = getSsnPS.executeQuery();
			rs.beforeFirst();

			while (rs.next()) {
				String ssn = rs.getString("stssn");
				ssn = ssn == null ? "" : ssn.trim();
				v.add(ssn);
			}
			rs.close();
			rs = null;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return v;
	}

	/**
	 * Removes '/' and '-' from every cell in place, e.g. "12-34/5" becomes "12345"; null cells
	 * become "".
	 */
	private MyModel stripAllSlashes(MyModel model) {
		int numRows = model.getRowCount();
		int numCols = model.getColumnCount();

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numCols; j++) {
				Object o = model.getValueAt(i, j);
				String val = o == null ? "" : o.toString();
				val = stripSlash(val);
				model.setValueAt(val, i, j);
			}
		}
		return model;
	}

	/**
	 * Keeps every character except '/' and '-'.
	 */
	static String stripSlash(String date) {
		StringBuffer sb = new StringBuffer();
		int len = date.length();
		for (int i = 0; i < len; i++) {
			char c = date.charAt(i);
			if (c != '/' && c != '-')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * True when personalinfo has a row with this SSN.
	 */
	private boolean empSSNIsValid(String ssn) {
		try {
			if (checkEmpSsnPS == null) {
				String sql = "select pessn from personalinfo where pessn = ?";
				checkEmpSsnPS = dlink.prepareStatement(sql, false);
			}
			checkEmpSsnPS.setString(1, ssn);
			ResultSet rs = checkEmpSsnPS.executeQuery();
			rs.beforeFirst();
			if (rs.next()) {
				rs.close();
				rs = null;
				return true;
			} else {
				rs.close();
				rs = null;
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// An SQLException also counts as valid, so a query failure does not raise the
			// invalid-SSN warning.
			return true;
		}
	}

	/**
	 * Checks selected field columns of the entry row for any non-blank text. Columns that addBlank
	 * fills from the setup (CUR class end date, PEP object and function codes) are not among them,
	 * or the entry row would always count as holding data.
	 */
	private boolean newLineHasData() {

		int[] columns;
		switch (fileType_) {
		case CUR: {
			// CUR columns 8 and 9 are class_code and course_code.
			columns = new int[] {8, 9};
			for (int i = 0; i < columns.length; i++) {
				if (columnHasData(columns[i]))
					return true;
			}
			break;
		}
		case PEP: {
			// PEP columns 8, 9 and 12 are ssn, emp_begin_date and class_code.
			columns = new int[] {8, 9, 12};
			for (int i = 0; i < columns.length; i++) {
				if (columnHasData(columns[i]))
					return true;
			}
			break;
		}
		case SIS: {

			// SIS columns 7, 9, 11 to 15 and 22 are local_id_num, state_id_num, the name and
			// suffix fields, birth_day and class_code.
			columns = new int[] {7, 9, 11, 12, 13, 14, 15, 22};
			for (int i = 0; i < columns.length; i++) {
				if (columnHasData(columns[i]))
					return true;
			}
			break;
		}
		}
		return false;
	}

	/**
	 * Checks row 0, the entry row, at the given column.
	 */
	private boolean columnHasData(int column) {
		// Null and whitespace-only values count as empty.
		return (model_.getValueAt(0, column) != null && model_.getValueAt(
				0, column).toString().trim().length() != 0);
	}

	/**
	 * Sorter subclass whose checkModel does nothing.
	 */
	class MyTableSorter extends TableSorter {

		MyTableSorter(TableModel model) {
			super(model);
		}

		public void checkModel() {
		}
	}
}
