/*
 * Shows one fixed-width record file of type CUR, PEP or SIS as an editable table inside an
 * internal frame, and writes edits back to that file. The constructor stores the caller's headers,
 * widths and renderers. initialize then picks the record length and output columns for the type,
 * builds a JTable over a MyModel wrapped in a MyTableSorter, installs per-column editors, hides
 * filler columns and starts a background thread that parses the file into rows. Each parsed row
 * gets three leading cells and two trailing cells around the file fields, so model column i holds
 * file field i - 3. SIS files are paged 4000 records at a time, and index_ is shared by loadSis,
 * updateRow, delete and loadAndScroll to turn a table row into a file position.
 */
package pams.sis.leadsManualEntry;

import com.sun.java.swing.plaf.windows.WindowsInternalFrameUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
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
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.MyButton;
import pams.misc.MyScrollBar;
import pams.misc.TableSorter;
import pams.misc.printing.PrintModule;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * Implements Observer so that ModifiedTracker, which registers this frame as its observer, can
 * reach it through update.
 */
public class siLeadsManualEntryInternalFrame extends JInternalFrame implements
		Observer {
	/**
	 * Column headers, one per model column; their count sizes the columns flags and bounds the
	 * editor loop in initialize.
	 */
	private Vector head_;

	/**
	 * Rows passed in by the caller; when null, the model starts empty with headers only.
	 */
	private Vector data_;

	private int keyColumn_;

	JButton closeButton_, printButton_, exportButton_, legendButton_,
			auditButton_;

	JButton nextButton_, previousButton_;

	private static ResourceManager rm = new ResourceManager();

	/**
	 * Gate for SidnoComboBoxRenderer.editingStopped; while false, that editor returns without a
	 * lookup.
	 */
	static boolean PROCESS_SID = false;

	/**
	 * Gate for SsnComboBoxRenderer.editingStopped, working the same way as PROCESS_SID.
	 */
	static boolean PROCESS_SSN = false;

	JTable table_;

	MyModel model_;

	MappingModel model2_;

	MyTableSorter sort_;

	/**
	 * One shown flag per header column, all true at start; a header click flips the clicked
	 * column's flag, and Rend draws it as the header checkbox.
	 */
	private boolean[] columns;

	JLabel currentRecord1 = new JLabel("Currently viewing records:");

	JLabel currentRecord2 = new JLabel("");

	JPanel currentPanel = new JPanel(new FlowLayout());

	private boolean append_;

	/**
	 * Prepared statement held statically, so it is shared by every frame of this class.
	 */
	private static PreparedStatement getSsnPS;

	/**
	 * Created on first use by empSSNIsValid and, being static, shared by every frame after that.
	 */
	private static PreparedStatement checkEmpSsnPS;

	private JScrollPane scroll_;

	/**
	 * Model column indexes that buildString writes, in this order; chosen per file type in
	 * initialize.
	 */
	int[] columnsToWrite_;

	private int[] widths_;

	/**
	 * Width of each fixed-width field in the file; the loaders skip any field whose width is 0.
	 */
	private int[] fileWidths_;

	private Color[] colors_;

	/**
	 * Scale applied to each caller width in the constructor's loop.
	 */
	private static float FACTOR = 2.8F;

	private String[] tips_;

	private String fileTypeString_;

	private TableCellRenderer[] rends_;

	private JPanel buttonPanel_;

	/**
	 * Toggles column 0 of every row; see its mouse listener in initialize.
	 */
	private JButton selCheckBox = new JButton("Select/De-select all rows? ");

	/**
	 * Flag that selCheckBox flips on each click; the value it held before the click is what gets
	 * written to the rows.
	 */
	private boolean selVal = false;

	private static final ImageIcon WARN_ICON = new ImageIcon(rm.getClass()
			.getResource("/images/warn16a.gif"));

	/**
	 * Number of trailing header columns that get no custom editor; the editor loop in initialize
	 * stops this many columns before the end.
	 */
	private static final int NUMBER_OF_DIAG_COLUMNS_AT_END = 3;

	/**
	 * Column map for the current type, chosen in initialize from CUR_MAP, PEP_MAP or SIS_MAP.
	 */
	private int[] maps_;

	/**
	 * Model column indexes in display order for a MappingModel; its gaps at 5, 8, 10, 18, 20 and
	 * 23 are the SIS blank and filler columns declared below.
	 */
	public static final int[] SIS_MAP = { 0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13,
			14, 15, 16, 17, 19, 21, 22, 24, 25, 26 };

	public static final int[] CUR_MAP = { 0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13 };

	public static final int[] PEP_MAP = { 0, 1, 2, 3, 4, 6, 7, 9, 11, 12, 13 };

	/**
	 * Observable whose modified flag save clears; it registers this frame as its observer when
	 * created.
	 */
	ModifiedTracker modTracker_ = new ModifiedTracker();

	static final int WIDTH = 728;

	static final int HEIGHT = 390;

	/**
	 * HTML prefix placed before header text; Rend and isCellEditable compare whole header names
	 * with this prefix attached, so headers must be built with exactly this string.
	 */
	static final String tf = "<HTML><BODY BGCOLOR=\"#89B23E\">"
			+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

	static final int ERROR_COLUMN = 2;

	private siLeadsManualEntryFrame owner_;

	/**
	 * One of CUR, PEP or SIS; selects record length, editors, loader, column removal and legend.
	 */
	int fileType_;

	FileReader fr_;

	BufferedReader br_;

	File file_;

	/**
	 * Record count, found by dividing the file length by bytes_; loadSis uses it to cap the last
	 * page.
	 */
	int numLines_;

	JPanel jumpPanel;

	JTextField jumpText;

	JButton jumpButton;

	JButton chooseCurButton;

	public static final int CUR = 0;

	public static final int PEP = 1;

	public static final int SIS = 2;

	Defaults defaults_;

	public static final int PEP_RECNUM_COLUMN = 15;

	public static final int SIS_RECNUM_COLUMN = 24;

	public static final int CUR_RECNUM_COLUMN = 17;

	public static final int PEP_RECNUM_FIELD_IN_QUERY = 13;

	public static final int SIS_RECNUM_FIELD_IN_QUERY = 22;

	public static final int CUR_RECNUM_FIELD_IN_QUERY = 15;

	public static final int NUMBER_OF_SIS_COLUMNS_TABLE = 27;

	public static final int NUMBER_OF_PEP_COLUMNS_TABLE = 18;

	public static final int NUMBER_OF_CUR_COLUMNS_TABLE = 20;

	public static final int SIS_SAVE_COLUMN = 24;

	public static final int PEP_SAVE_COLUMN = 15;

	public static final int CUR_SAVE_COLUMN = 17;

	public static final int SIS_SITECODE_COLUMN = 21;

	public static final int PEP_SITECODE_COLUMN = 7;

	public static final int CUR_SITECODE_COLUMN = 7;

	/**
	 * SIS blank and filler columns; isCellEditable makes these indexes read-only for SIS, and
	 * reorderSis removes the same indexes from the view.
	 */
	public static final int SIS_BLANK_1 = 5;

	public static final int SIS_FILLER_8 = 8;

	public static final int SIS_FILLER_9 = 10;

	public static final int SIS_FILLER_6 = 18;

	public static final int SIS_FILLER_3 = 20;

	public static final int SIS_FILLER_349 = 23;

	/**
	 * Model columns that the SIS lookups fill: the SSN goes to 9, the suffix to 12, sex to 16 and
	 * the ethnic code to 17, while getDemoFromSsn and getDemoFromSidno read the session year from
	 * 19.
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

	public static final int PEP_12HOUR_COLUMN = 13;

	public static final int CUR_COURSE_TYPE_CODE_COLUMN = 14;

	public static final int CUR_SPED_COLUMN = 13;

	public static final int CUR_COURSE_CODE_COLUMN = 9;

	public static final int CUR_DISTANCE_COLUMN = 15;

	public static final int CUR_SESSION_COLUMN = 5;

	/**
	 * Copied by addBlank into CUR columns 10 and 11 of a new row.
	 */
	String clsBeg_;

	String clsEnd_;

	/**
	 * Record length in bytes for the current type; used to compute numLines_ and the byte offsets
	 * in updateRow, delete2 and delete3.
	 */
	int bytes_;

	/**
	 * scrollDown returns at once while this is false.
	 */
	private static boolean DO_SCROLL = false;

	String filePath_;

	String fileTypeName_;

	/**
	 * Fields that initialize reads must be set before it runs, so the assignments come first. The
	 * table-model listener is added after initialize because model_ only exists from then on.
	 */
	public siLeadsManualEntryInternalFrame(String filePath, Vector data,
			Vector head, int keyColumn, int[] widths, Color[] colors,
			String[] tips, TableCellRenderer[] rends,
			siLeadsManualEntryFrame owner, int[] fileWidths, boolean append,
			int fileType, String fileTypeName) {
		super("", true, true, true, true);
		// Installs the Windows internal-frame look before any other configuration.
		setUI();
		scUtility.initUI();
		UIManager.getLookAndFeel();
		setTitle(filePath);
		filePath_ = filePath;
		fileTypeName_ = fileTypeName;
		fileTypeString_ = fileTypeName;
		data_ = data;
		head_ = head;
		fileType_ = fileType;
		append_ = append;
		owner_ = owner;
		// Fixed default values; addBlank and the editors read sitecode_, year_, sponsor_, object_,
		// function_ and ethnic_ from this object.
		defaults_ = new Defaults("057006", "057", "1", "113", "1210", "0304");
		fileWidths_ = fileWidths;
		// Every column starts as shown; the header mouse listener flips these flags.
		columns = new boolean[head_.size()];
		for (int i = 0; i < columns.length; i++)
			columns[i] = true;
		tips_ = tips;
		widths_ = new int[widths.length];
		for (int i = 0; i < widths.length; i++) {
			widths_[i] = (int) (widths[i] * FACTOR);
		}
		widths_ = widths;
		colors_ = colors;
		rends_ = rends;
		keyColumn_ = keyColumn;
		// Builds the model, table, editors and background load; it needs fileType_, fileWidths_,
		// head_ and defaults_ to be set already.
		initialize();
		setBorder(new LineBorder(Color.gray, 2));
		setVisible(true);
		// Any change in the model, including rows added by the loaders, calls setModified(true).
		model_.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				setModified(true);
			}
		});
		addInternalFrameListener(new IntFrameListener());
	}

	/**
	 * Drops all rows; clear also refreshes the sorter's indexes.
	 */
	public void reset() {
		model_.clear();
	}

	/**
	 * Builds the view in a fixed order. The type settings come first because numLines_ and the
	 * editors need bytes_ and fileWidths_. Next come the model, sorter and table, then the
	 * editors, then column removal by reorder, and last the background load. Editors must be
	 * installed before reorder, because the editor loop indexes the column model by model
	 * position, which holds only while no column has been removed.
	 */
	private void initialize() {
		Container c = getContentPane();
		setSize(WIDTH, HEIGHT);
		// Each type sets the record length in bytes and the output column list. Any other type
		// leaves bytes_ at 0, and the division below then throws an ArithmeticException, which the
		// catch prints.
		switch (fileType_) {
		case CUR:
			maps_ = CUR_MAP;
			bytes_ = 102;
			columnsToWrite_ = Constants.CUR_COLUMNS_TO_WRITE;
			break;
		case PEP:
			maps_ = PEP_MAP;
			bytes_ = 162;
			columnsToWrite_ = Constants.PEP_COLUMNS_TO_WRITE;
			break;
		case SIS:
			maps_ = SIS_MAP;
			bytes_ = 502;
			columnsToWrite_ = Constants.SIS_COLUMNS_TO_WRITE;
		}
		currentPanel.add(currentRecord1);
		currentPanel.add(currentRecord2);
		currentRecord2.setFont(scUtility.BUTTON_FONT);
		currentRecord1.setFont(scUtility.BUTTON_FONT);
		initJump();
		try {
			file_ = new File(filePath_);
			// Example: a SIS file of 1,004,000 bytes gives 1,004,000 / 502 = 2000 records.
			numLines_ = (int) file_.length() / bytes_;
			System.out.println("num lines : " + numLines_);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int col = -1;
		// With no initial rows, the headers are turned into strings and the model starts empty;
		// otherwise the model shares the caller's vectors.
		if (data_ == null) {
			String[] headTemp = new String[head_.size()];
			for (int i = 0; i < head_.size(); i++) {
				headTemp[i] = head_.get(i).toString();
			}
			model_ = new MyModel(headTemp);
		} else
			model_ = new MyModel(data_, head_);
		// The table views the sorter, not the model, so view rows are sorter rows; MyModel.add,
		// insert and clear rebuild the sorter's indexes.
		sort_ = new MyTableSorter(model_);
		table_ = new JTable(sort_);
		table_.setSelectionBackground(scUtility.newLtGreen);
		table_.setRowSelectionAllowed(false);
		table_.setRowHeight(18);
		table_.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				table_mouseReleased(e);
			}
		});
		table_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table_.getTableHeader().setBackground(scUtility.newLtGreen);
		table_.getTableHeader().setEnabled(true);
		// A header click flips the shown flag at the view column under the mouse and redraws the
		// frame.
		table_.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				int column = table_.getColumnModel().getColumnIndexAtX(
						e.getX());
				columns[column] = !columns[column];
				show();
			}
		});
		// Ctrl+F4 writes the selected row back to the file; a modifiers value of 2 is the Ctrl
		// mask with no other modifier held.
		table_.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				int row = table_.getSelectedRow();
				int code = e.getKeyCode();
				int mod = e.getModifiers();
				if (code == KeyEvent.VK_F4 && mod == 2) {
					updateRow(row);
				}
			}
		});
		scroll_ = new JScrollPane(table_);
		// MAKING THE ROWS SCROLL BY ROW, NOT PIXEL
		JViewport vp = scroll_.getViewport();
		// The listener keeps the scroll increments in step with the viewport size; see
		// ViewPortPropertyChangeListener.
		vp.addChangeListener(new ViewPortPropertyChangeListener());
		MyScrollBar m1 = new MyScrollBar(JScrollBar.VERTICAL, scroll_);
		MyScrollBar m2 = new MyScrollBar(JScrollBar.HORIZONTAL, scroll_);
		scroll_.setVerticalScrollBar(m1);
		scroll_.setHorizontalScrollBar(m2);
		scroll_.setBackground(scUtility.newLtGreen);
		scroll_.getViewport().setBackground(Color.white);
		// Applies the caller's widths, colours, tooltips and renderers to the table columns by
		// position.
		scUtility.applyFormat(widths_, colors_, tips_, table_, rends_);
		c.add(scroll_, BorderLayout.CENTER);
		buttonPanel_ = new JPanel();
		closeButton_ = new JButton("Close");
		closeButton_.setEnabled(false);
		printButton_ = new JButton("Print");
		exportButton_ = new JButton("Save");
		auditButton_ = new JButton("Audit");
		legendButton_ = new JButton("Legend");
		// 4000 is the page size that loadSis reads per call.
		nextButton_ = new JButton("Next 4000 records");
		previousButton_ = new JButton("Previous 4000 records");
		previousButton_.setEnabled(false);
		nextButton_.setIcon(Constants.NEXT_ICON);
		previousButton_.setIcon(Constants.PREV_ICON);
		previousButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Click to open previous set of records.");
		nextButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Click to open next set of records.");
		closeButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Closes this dialog.");
		printButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Prints information in the table.</i>");
		exportButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Click to save a transmission file.");
		legendButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Shows a legend for errors.");
		auditButton_
				.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\">"
						+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Press to re-audit all three tables.");
		buttonPanel_.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		String tf2 = "<HTML><p><i><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";
		JLabel tl = new JLabel(
				tf2
						+ "* These columns will not be included in output file                                              ");
		tl.setPreferredSize(new Dimension(300, 20));
		selCheckBox.setOpaque(false);
		selCheckBox.setContentAreaFilled(false);
		selCheckBox.setPreferredSize(new Dimension(190, 19));
		String txt = "<HTML><BODY BGCOLOR=\"#89B23E\">"
				+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"
				+ "Toggle all rows selected/deselected.<br>"
				+ "<i>This only selects. If a row is deselected aftewards, it will<br>"
				+ "not be printed/outoput to file although this checkbox is still selected.";
		selCheckBox.setToolTipText(txt);
		// Writes the flag held before the click into column 0 of every model row, then flips it.
		// So the first click sets every row to FALSE and the second sets them to TRUE.
		selCheckBox.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				boolean b = selVal;
				selVal = !selVal;
				int size = model_.getRowCount();
				Boolean bVal = b ? Boolean.TRUE : Boolean.FALSE;
				for (int i = 0; i < size; i++)
					model_.setValueAt(bVal, i, 0);
			}
		});
		currentPanel.setOpaque(false);
		{
			// Only the jump box, the page label and the two page buttons are placed in the bottom
			// panel.
			buttonPanel_.add(jumpPanel);
			buttonPanel_.add(currentPanel);
			buttonPanel_.add(previousButton_);
			buttonPanel_.add(nextButton_);
			c.add(buttonPanel_, BorderLayout.SOUTH);
		}
		exportButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportButton_actionPerformed();
			}
		});
		previousButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				previousButton_actionPerformed();
			}
		});
		nextButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextButton_actionPerformed();
			}
		});
		legendButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				legendButton_actionPerformed();
			}
		});
		printButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printButton_actionPerformed();
			}
		});
		// Editors go on columns 3 up to, but not including, header size minus 3; columns 0 to 2
		// are the leading cells the loaders add.
		int size = head_.size() - NUMBER_OF_DIAG_COLUMNS_AT_END;
		TableColumnModel tcm = table_.getColumnModel();
		System.out.println("Columns: " + tcm.getColumnCount() + " / Size: "
				+ size + "   " + head_.get(0).toString());
		SidnoComboBoxRenderer temp = null;
		SsnTextCellEditor ssnEd = new SsnTextCellEditor(
				defaults_.sitecode_.substring(0, 3), defaults_.year_, 2, this,
				owner_, table_);
		// Here i is a model column. Before reorder runs, view and model order agree, so
		// tcm.getColumn(i) is that column. A plain column gets a text editor given fileWidths_[i -
		// 3], its file field width.
		for (int i = 3; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			TableCellEditor ce;
			// SIS column 7 holds the student id; editing it looks up and fills the student's other
			// fields.
			if (fileType_ == SIS && i == 7) {
				ce = new SidnoTextRenderer(defaults_.sitecode_.substring(0, 3),
						defaults_.year_, 2, this, owner_, table_);
			} else if (fileType_ == SIS && i == 21) {
				// The site-code editor starts on its first school. The stop call with row 0 runs
				// its two-argument editingStopped, and any exception here is printed so the
				// remaining columns still get editors.
				SitecodeComboBoxRenderer ce2 = new SitecodeComboBoxRenderer(
						defaults_.sitecode_.substring(0, 3), defaults_.year_,
						2, null, null, table_, this);
				ce = ce2;
				try {
					JComboBox combo = (JComboBox) ce2.getComponent();
					combo.setSelectedIndex(0);
					ce2.editingStopped((ChangeEvent) null, 0);
					table_.repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (fileType_ == SIS && i == 12) {
				// Suffix choices for SIS column 12.
				Vector v = new Vector();
				v.add("jr.");
				v.add("sr.");
				v.add("I");
				v.add("II");
				v.add("III");
				v.add("IV");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == SIS && i == 9) {
				ce = new SsnTextCellEditor(defaults_.sitecode_.substring(0, 3),
						defaults_.year_, 2, this, owner_, table_);
			} else if (fileType_ == SIS && i == 16) {
				Vector v = new Vector();
				v.add("M");
				v.add("F");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == SIS && i == 17) {
				Vector v = new Vector();
				v.add("1");
				v.add("2");
				v.add("3");
				v.add("4");
				v.add("5");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == SIS && i == 19) {
				Vector v = new Vector();
				int iYr = scUtility.convertYear(defaults_.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					String yr2 = (iYr + j + 1) + "";
					v.add(yr1 + yr2);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 13) {
				Vector v = new Vector();
				v.add("N");
				v.add("Y");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 8) {
				ce = new SsnTextCellEditorForPEP(owner_, table_);
			} else if (fileType_ == PEP && i == 5) {
				Vector v = new Vector();
				int iYr = scUtility.convertYear(defaults_.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_OBJECT_COLUMN) {
				Vector v = scUtility.readFileVector("[pep_object, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_FUNCTION_COLUMN) {
				Vector v = scUtility.readFileVector("[pep_function, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == PEP_SITECODE_COLUMN) {
				SitecodeComboBoxRenderer ce2 = new SitecodeComboBoxRenderer(
						defaults_.sitecode_.substring(0, 3), defaults_.year_,
						2, null, null, table_, this);
				ce = ce2;
				try {
					JComboBox combo = (JComboBox) ce2.getComponent();
					if (combo.getModel().getSize() > 0) {
						combo.setSelectedIndex(0);
						ce2.editingStopped((ChangeEvent) null, 0);
						table_.repaint();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (fileType_ == CUR && i == CUR_SESSION_COLUMN) {
				Vector v = new Vector();
				int iYr = scUtility.convertYear(defaults_.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == CUR && i == CUR_SITECODE_COLUMN) {
				ce = new SitecodeComboBoxRenderer(defaults_.sitecode_
						.substring(0, 3), defaults_.year_, 2, null, null,
						table_, this);
			} else if (fileType_ == CUR && i == CUR_COURSE_TYPE_CODE_COLUMN) {
				Vector v = scUtility.readFileVector("[course_type_codes]");
				Vector v2 = new Vector<String>();
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else if (fileType_ == CUR && i == CUR_SPED_COLUMN) {
				Vector v = scUtility
						.readFileVector("[special_ed_instructional_setting_codes]");
				Vector v2 = new Vector<String>();
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else if (fileType_ == CUR && i == CUR_DISTANCE_COLUMN) {
				Vector v = scUtility.readFileVector("[distance_learning_codes]");
				Vector v2 = new Vector<String>();
				v2.add("  ");
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else {
				ce = new MyCellEditor(fileWidths_[i - 3]);
			}
			tc.setCellEditor(ce);
		}
		if (fileType_ == PEP || fileType_ == SIS || fileType_ == CUR) {
			reorder();
		}
		// Loads the file off the event thread. A result of fewer than 4000 rows means the file
		// fits on one page, so both page buttons are disabled and the label shows 0 - count.
		Thread t = new Thread() {
			public void run() {
				switch (fileType_) {
				case CUR:
					loadCur();
					break;
				case PEP:
					loadPep();
					break;
				case SIS:
					loadSis(FORWARD);
					break;
				}
				int count = model_.getRowCount();
				if (count < 4000) {
					previousButton_.setEnabled(false);
					nextButton_.setEnabled(false);
					currentRecord2.setText("0 - " + count);
				}
			}
		};
		// Half priority keeps the event thread responsive while a large file is parsed.
		t.setPriority(t.getPriority() / 2);
		t.start();
		owner_.validate();
		validate();
	}

	/**
	 * Reloads on a half-priority thread. For SIS, loadSis(FORWARD) reads the page that index_
	 * points to; CUR and PEP reload the whole file, since only SIS is paged.
	 */
	public void nextButton_actionPerformed() {
		Thread t = new Thread() {
			public void run() {
				model_.clear();
				switch (fileType_) {
				case CUR:
					loadCur();
					break;
				case PEP:
					loadPep();
					break;
				case SIS:
					loadSis(FORWARD);
					break;
				}
			}
		};
		t.setPriority(t.getPriority() / 2);
		t.start();
		owner_.validate();
		validate();
	}

	/**
	 * loadSis(BACK) moves index_ back by two pages, because after a load it already points one
	 * past the page shown.
	 */
	public void previousButton_actionPerformed() {
		Thread t = new Thread() {
			public void run() {
				model_.clear();
				switch (fileType_) {
				case CUR:
					loadCur();
					break;
				case PEP:
					loadPep();
					break;
				case SIS:
					loadSis(BACK);
					break;
				}
			}
		};
		t.setPriority(t.getPriority() / 2);
		t.start();
		owner_.validate();
		validate();
	}

	/**
	 * Concatenates the written columns of one model row as fixed-width fields. A null cell becomes
	 * empty, and each value goes through scUtility.truncate with the width at the same index of
	 * fileWidths_. The line ends with CR LF, the two terminator characters that
	 * getNumberOfTerminatingChars reports.
	 */
	private String buildString(int row) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < columnsToWrite_.length; i++) {
			int column = columnsToWrite_[i];
			int width = fileWidths_[column];
			Object valToWriteO = model_.getValueAt(row, column);
			String valToWriteS = (valToWriteO == null ? "" : valToWriteO
					.toString());
			valToWriteS = scUtility.truncate(valToWriteS, width);
			sb.append(valToWriteS);
		}
		return sb.toString() + "\r\n";
	}

	/**
	 * Writes every row from checkFirstPep onward to txt/tempPep.dat, relative to the working
	 * directory, and replaces that file's content. An IOException is printed, and the rows after
	 * it are not written.
	 */
	public void save() {
		System.out.println("SAVING!");
		modTracker_.modified = false;
		try {
			FileWriter fw = new FileWriter("txt/tempPep.dat");
			BufferedWriter bw = new BufferedWriter(fw);
			for (int i = checkFirstPep(); i < model_.getRowCount(); i++) {
				String str = buildString(i);
				bw.write(str);
			}
			fw.flush();
			bw.flush();
			fw.close();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * First row that save writes; 0 means it starts at the first row.
	 */
	public int checkFirstPep() {
		return 0;
	}

	public void updateSisRow(int row) {
	}

	public void insertSisRow(int row) {
	}

	public void insertCurRow(int row) {
	}

	/**
	 * Overwrites one record in place. The offset is bytes_ times the absolute record number, and
	 * the page is taken as index_ - 1 because loadSis has already advanced index_. Example: on the
	 * second SIS page index_ is 2, so row 10 is written at 502 * (4000 + 10) = 2,013,020. marker
	 * records how far the write got; only 4, reached after closing, selects the success message.
	 */
	public void updateRow(int row) {
		System.out.println("Current Line: " + index_);
		int marker = 0;
		try {
			RandomAccessFile raf = new RandomAccessFile(filePath_, "rw");
			marker = 1;
			int seek = index_ == 0 ? 0 : index_ - 1;
			long bytePos = (long) (bytes_ * (seek * 4000 + row));
			System.out.println("Byte Pos: " + bytePos);
			raf.seek(bytePos);
			marker = 2;
			String str = buildString(row);
			marker = 3;
			raf.writeBytes(str);
			marker = 4;
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int base = 0;
		if (index_ == 0)
			base = 0;
		else
			base = index_ * 4000;
		base = index_ * 4000;
		if (marker == 4) {
			String msg = "Record# " + (base + row + 1) + " has been updated.";
			owner_.statusBar_.setText(msg, 5000);
		} else {
			String msg = "Record# "
					+ (base + row + 1)
					+ " has NOT been updated.  Please restart JPams, and try again.";
			owner_.statusBar_.setText(msg, Constants.WARN_ICON, 5000);
		}
	}

	/**
	 * Appends the given model row to the file through LeadsWriter, using the PEP output columns;
	 * an IOException is only printed.
	 */
	public void insertPepRow(int row) {
		System.out.println("insertPepRow: " + row);
		try {
			LeadsWriter w = new LeadsWriter(filePath_, fileType_, model_,
					fileWidths_, Constants.PEP_COLUMNS_TO_WRITE);
			w.append(row);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void updatePepRow(int row) {
	}

	public void auditAll() {
	}

	/**
	 * Moves the scroll bar to the bottom through invokeLater, so the move runs on the event thread
	 * after pending layout; the println reads the maximum before that happens.
	 */
	public void scrollDown(int i) {
		if (!DO_SCROLL)
			return;
		final JScrollBar s = scroll_.getVerticalScrollBar();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				s.setValue(s.getMaximum());
			}
		});
		System.out.println("MAX: " + s.getMaximum());
	}

	public void printButton_actionPerformed() {
	}

	/**
	 * Header renderer that stacks the column name above a checkbox showing that column's shown
	 * flag. Column 0 and a column named tf plus Blanks always show an unticked box.
	 */
	class Rend extends JPanel implements TableCellRenderer {
		public JLabel text;

		public JCheckBox check;

		public boolean[] bools;

		int column1 = 0;

		public Rend() {
			text = new JLabel();
			check = new JCheckBox();
			// One flag per header column, all set to true.
			bools = new boolean[head_.size()];
			for (int i = 0, size = head_.size(); i < size; i++) {
				bools[i] = true;
			}
			setLayout(new GridLayout(2, 1));
			setBorder(BorderFactory.createRaisedBevelBorder());
			text.setHorizontalAlignment(JLabel.CENTER);
			check.setHorizontalAlignment(JCheckBox.CENTER);
			add(text);
			add(check);
			check.setOpaque(false);
			setBackground(scUtility.newLtGreen);
		}

		/**
		 * tips_ needs an entry for every column index the table renders.
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			String txt = "<HTML><BODY BGCOLOR=\"#89B23E\">"
					+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1><b>"
					+ tips_[column];
			setToolTipText(txt);
			text.setText(value.toString());
			check.setSelected(columns[column]);
			if (column == 0
					|| table.getModel().getColumnName(column)
							.equalsIgnoreCase(
									tf + "Blanks")) {
				check.setSelected(false);
			}
			revalidate();
			return this;
		}
	}

	/**
	 * Renders a cell as a centred checkbox, ticked only for Boolean TRUE; null and values of any
	 * other type show as unticked.
	 */
	public static final class CheckBoxRenderer extends JPanel implements
			TableCellRenderer {
		JCheckBox box;

		public CheckBoxRenderer() {
			super();
			box = new JCheckBox();
			setLayout(new GridLayout(1, 1));
			add(box);
			box.setOpaque(false);
			setBackground(scUtility.newLtGreen);
			box.setHorizontalAlignment(JCheckBox.CENTER);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			setBorder(BorderFactory.createRaisedBevelBorder());
			if (value != null && value instanceof Boolean
					&& ((Boolean) value).booleanValue()) {
				box.setSelected(true);
			} else
				box.setSelected(false);
			return this;
		}
	}

	/**
	 * Plain text editor for columns without a special editor. getTableCellEditorComponent stores
	 * the edited row and column so that editingStopped, which runs through the listener the editor
	 * registers on itself, can act on them.
	 */
	class MyCellEditor extends DefaultCellEditor implements CellEditorListener,
			FocusListener {
		/**
		 * Field width passed in from fileWidths_ at construction.
		 */
		int properLength_ = 0;

		int row_;

		int col_ = 0;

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
		 * For SIS column 7, the typed student id is looked up. The result fills last name in 11,
		 * first name in 13, middle name in 14, birth date in 15, SSN in 9, suffix in 12, sex in 16
		 * and ethnic code in 17 of the edited row.
		 */
		public void editingStopped(ChangeEvent e) {
			if (fileType_ == SIS && col_ == 7) {
				// sidno
				String sidno = ((JTextField) getComponent()).getText();
				DemoRec dr = getDemoFromSidno(sidno,
						siLeadsManualEntryInternalFrame.this);
				model_.setValueAt(dr.lname, row_, 11);
				model_.setValueAt(dr.fname, row_, 13);
				model_.setValueAt(dr.midname, row_, 14);
				model_.setValueAt(dr.bdate, row_, 15);
				model_.setValueAt(dr.ssn, row_, 9);
				model_.setValueAt(dr.suffix, row_, 12);
				model_.setValueAt(dr.sex, row_, 16);
				model_.setValueAt(dr.eth, row_, 17);
			}
		}

		public java.awt.Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSel, int row, int col) {
			row_ = row;
			col_ = col;
			return super.getTableCellEditorComponent(table, value, isSel, row,
					col);
		}
	}

	// sis demo fields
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
	 * Looks up a student by SSN for the table's selected row, not the editor's row. The site-code
	 * cell is split into a sponsor code (its first three characters) and a school (the rest).
	 * Characters 4 to 8 of the session cell, the second half of the year pair, go through
	 * convertYear2. Example: site code ABCDEF gives sponsor ABC and school DEF, and session
	 * AAAABBBB gives BBBB. Fields of the returned array are copied by position, and the ethnic
	 * code is translated.
	 */
	private static DemoRec getDemoFromSsn(String ssn,
			siLeadsManualEntryInternalFrame frame_) {
		DemoRec dr = new DemoRec();
		int row = frame_.table_.getSelectedRow();
		int col = SIS_SITECODE_COLUMN;
		String school = frame_.model_.getValueAt(row, SIS_SITECODE_COLUMN)
				.toString();
		String sponsorCode = (school == null ? "700" : school.substring(0, 3)
				.trim());
		school = (school == null ? "700" : school.substring(3).trim());
		String year = frame_.model_.getValueAt(row, SIS_SESSION_COLUMN)
				.toString();
		year = (school == null ? "2003" : year.substring(4, 8).trim());
		year = scUtility.convertYear2(scUtility.parseInt(year));
		String[] rec = scUtility.getStuInfoSsn(sponsorCode, school, year, ssn);
		// suffix IN ('jr.','sr.','I','II','III','IV')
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
	 * Reads the selected row and year the same way as getDemoFromSsn, but queries getStuInfo by
	 * student id with 700 as the school argument. The SSN comes from position 8 of the result, the
	 * slot where the SSN version finds the student id.
	 */
	private static DemoRec getDemoFromSidno(String sidno,
			siLeadsManualEntryInternalFrame frame_) {
		DemoRec dr = new DemoRec();
		int row = frame_.table_.getSelectedRow();
		int col = SIS_SITECODE_COLUMN;
		String school = frame_.model_.getValueAt(row, SIS_SITECODE_COLUMN)
				.toString();
		String sponsorCode = (school == null ? "700" : school.substring(0, 3)
				.trim());
		school = (school == null ? "700" : school.substring(3).trim());
		String year = frame_.model_.getValueAt(row, SIS_SESSION_COLUMN)
				.toString();
		year = (school == null ? "2003" : year.substring(4, 8).trim());
		year = scUtility.convertYear2(scUtility.parseInt(year));
		String[] rec = scUtility.getStuInfo(sponsorCode, "700", year, sidno);
		// suffix IN ('jr.','sr.','I','II','III','IV')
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

	// maps a JPAMS ethnic code to the LEADS ethnic code
	private static String translateEthnic(String jpamsEthnicCode) {
		// Null or blank input gives an empty string. Codes 0 to 4 map to 5, 3, 4, 2 and 1 in that
		// order, and any other number gives 0. Example: 3 returns 2.
		if (jpamsEthnicCode == null || jpamsEthnicCode.trim().length() == 0)
			return "";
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
	 * Table model that stores each row as a Vector of cells in data, with header strings in
	 * columnNames. add, insert and clear notify the JTable through the sorter, which is the model
	 * the table actually views.
	 */
	class MyModel extends AbstractTableModel {
		public Vector columnNames;

		public Vector data = new Vector(1, 1);

		/**
		 * Empty model with the given headers.
		 */
		public MyModel(String[] head) {
			columnNames = new Vector();
			for (int i = 0; i < head.length; i++) {
				columnNames.add(head[i]);
			}
			data = new Vector(1, 1);
		}

		/**
		 * Keeps references to the caller's vectors instead of copying them, so changes made
		 * through either side are seen by both.
		 */
		public MyModel(Vector data, Vector head) {
			this.data = data;
			columnNames = head;
		}

		/**
		 * Builds a subset copy. It keeps the source rows whose index is in rowVec and the columns
		 * whose index is in colVec, both given as Integer objects, in source order. Example: a
		 * colVec of 0 and 2 keeps columns 0 and 2 of each kept row.
		 */
		public MyModel(TableModel model, Vector rowVec, Vector colVec) {
			columnNames = new Vector();
			data = new Vector(1, 1);
			int rowCount = model.getRowCount();
			int colCount = model.getColumnCount();
			for (int i = 0; i < colCount; i++) {
				if (colVec.contains(new Integer(i)))
					columnNames.add(model.getColumnName(i));
			}
			for (int i = 0; i < rowCount; i++) {
				if (rowVec.contains(new Integer(i))) {
					Vector row = new Vector();
					for (int j = 0; j < colCount; j++) {
						if (colVec.contains(new Integer(j)))
							row.add(model.getValueAt(i, j));
					}
					data.add(row);
				}
			}
		}

		/**
		 * Appends a row, then rebuilds the sorter's index map and fires a data change through the
		 * sorter so the new row shows in the table.
		 */
		public void add(Vector row) {
			if (data == null)
				data = new Vector();
			data.add(row);
			if (row.size() != columnNames.size())
				;
			if (sort_ != null) {
				sort_.reallocateIndexes();
				sort_.fireTableDataChanged();
				sort_.checkModel();
			}
		}

		/**
		 * Inserts the row at the given position; addBlank passes 0, which puts the new row first.
		 */
		public void insert(Vector row, int index) {
			if (data == null)
				data = new Vector();
			data.insertElementAt(row, index);
			if (row.size() != columnNames.size())
				;
			if (sort_ != null) {
				sort_.reallocateIndexes();
				sort_.fireTableDataChanged();
				sort_.checkModel();
			}
		}

		/**
		 * Order matters. The Include? header with a star is checked first and is editable; any
		 * other header containing a star is read-only. Only then do the index rules apply: 1, 3
		 * and 4 are never editable, 5, 8, 10, 18, 20 and 23 are read-only only for SIS, 14 is
		 * read-only only for PEP, and every other column is editable.
		 */
		public boolean isCellEditable(int row, int column) {
			if (getColumnName(column).equals(
					tf + "Include?" + "*")) {
				return true;
			} else if (getColumnName(column).indexOf("*") != -1) {
				return false;
			}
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
				case SIS:
					return false;
				default:
					return true;
				}
			case 8:
				switch (fileType_) {
				case SIS:
					return false;
				default:
					return true;
				}
			case 10:
				switch (fileType_) {
				case SIS:
					return false;
				default:
					return true;
				}
			case 14:
				switch (fileType_) {
				case PEP:
					return false;
				default:
					return true;
				}
			case 18:
				switch (fileType_) {
				case SIS:
					return false;
				default:
					return true;
				}
			case 20:
				switch (fileType_) {
				case SIS:
					return false;
				default:
					return true;
				}
			case 23:
				switch (fileType_) {
				case SIS:
					return false;
				default:
					return true;
				}
			default:
				return true;
			}
		}

		public int getColumnCount() {
			return columnNames.size();
		}

		public int getRowCount() {
			return data.size();
		}

		/**
		 * Replaces the row vector instead of emptying it, so a vector handed to the constructor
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
		 * For CUR (fileType_ 0), columns 13, 14 and 15 return at most their first two characters,
		 * so a stored ABxyz reads as AB. The stored cell itself is left unchanged.
		 */
		public Object getValueAt(int row, int col) {
			if (fileType_ == 0
					&& (col == CUR_SPED_COLUMN || col == CUR_COURSE_TYPE_CODE_COLUMN || col == CUR_DISTANCE_COLUMN)) {
				String t = (String) ((Vector) data.get(row)).get(col);
				if (t.length() > 2)
					return t.substring(0, 2);
				else
					return t;
			}
			return ((Vector) data.get(row)).get(col);
		}

		/**
		 * Uses the class of the value in row 0, so it needs at least one row with a non-null cell
		 * in that column.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		/**
		 * Any failure, such as a row or column out of range, is printed and swallowed, and in that
		 * case no update event is fired.
		 */
		public void setValueAt(Object value, int row, int col) {
			try {
				((Vector) data.get(row)).set(col, value);
				fireTableCellUpdated(row, col);
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		}

		/**
		 * Builds a row with one cell per header column, filled with defaults for the file type,
		 * and inserts it at the top. trunc pads the filler cells with blanks to their field width;
		 * for example, SIS column 23 gets 349 spaces.
		 */
		public void addBlank() {
			Vector row = new Vector(columns.length);
			System.out.println("----------- Column Length: " + columns.length);
			for (int i = 0; i < columns.length; i++) {
				switch (i) {
				case 0:
					row.add(Boolean.TRUE);
					break;
				case 1:
					// Record number for the new row: with 10 rows already present it gets 11.
					row.add("" + (data.size() + 1));
					break;
				case 3:
			        switch (fileType_) {
			            case CUR: row.add("CUR"); break;
			            case PEP: row.add("PEP"); break;
			            case SIS: row.add("SIS"); break;
			            default: row.add(""); break;
			        }
			        break;
			    case 4: 
			        switch (fileType_) {
			            case CUR: row.add("10"); break;
			            case PEP: row.add("210"); break;
			            case SIS: row.add(defaults_.sponsor_); break;
			            default: row.add(""); break;
			        }
			        break;
			    case 5: 
			        switch (fileType_) {
			            case SIS: row.add(" "); break;
			            case PEP: row.add(getBegSessionYear()); break;
			            default: row.add(""); break;
			        }
			        break;
			    case 6: 
			        switch (fileType_) {
			            case PEP: row.add(defaults_.sponsor_); break;
			            case SIS: row.add("110"); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 7: 
			        switch (fileType_) {
			            case CUR: row.add(defaults_.sitecode_); break;
			            case PEP: row.add(defaults_.sitecode_); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 8: 
			        switch (fileType_) {
			            case SIS: row.add(trunc("", 8)); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 9: 
			        switch (fileType_) {
			    default: row.add(""); break;
			    }
			    break;
			    case 10: 
			        switch (fileType_) {
			            case CUR: row.add(clsBeg_); break;
			            case PEP: row.add(defaults_.object_); break;
			            case SIS: row.add(trunc("", 8)); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 11: 
			        switch (fileType_) {
			            case CUR: row.add(clsEnd_); break;
			            case PEP: row.add(defaults_.function_); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 12: 
			        switch (fileType_) {
			            case CUR: row.add("000000"); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 13: 
			        switch (fileType_) {
			            case CUR: row.add(""); break;
			            case PEP: row.add("N"); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 14: 
			        switch (fileType_) {
			            case CUR: row.add("SE"); break;
			            case PEP: row.add(trunc("", 96)); break;
			        default: row.add(""); break;
			        }
			    break;
			    case 15: 
			        switch (fileType_) {
			            case CUR: row.add(""); break;
			        default: row.add(""); break;
			    }
			    break;
			    case 16: 
			        switch (fileType_) {
			    default: row.add(""); break;
			    }
			    break;
			    case 17: 
			        switch (fileType_) {
			            case SIS: row.add(defaults_.ethnic_); break;
			        default: row.add(""); break;
	            }
			    break;
				    case 18: 
				        switch (fileType_) {
				            case SIS: row.add(trunc("", 6)); break;
				        default: row.add(""); break;
				        }
				    break;
				    case 19: 
				        switch (fileType_) {
				            case SIS: row.add(getSessionYear()); break;
				        default: row.add(""); break;
				        }
				    break;
				    case 20: 
				        switch (fileType_) {
				            case SIS: row.add("   "); break;
				        default: row.add(""); break;
				        }
				    break;
				    case 21: 
				        switch (fileType_) {
				            case SIS: row.add(defaults_.sitecode_); break;
				        default: row.add(""); break;
				        }
				    break;
				    case 23: 
				        switch (fileType_) {
				            case SIS: row.add(trunc("", 349)); break;
				        default: row.add(""); break;
				        }
					break;
				    default: row.add(""); break;
				}
			}
			insert(row, 0);
		}
		
		/**
		 * Calendar.MONTH counts from 0, so months 7 to 11 are August to December. In those months,
		 * year Y gives Y followed by Y+1; in earlier months it gives Y-1 followed by Y.
		 */
		private String getSessionYear() {
			GregorianCalendar cal = new GregorianCalendar();
			int mt = cal.get(Calendar.MONTH);
			int yr1 = 0, yr2 = 0;
			if (mt >= 7 && mt <= 11) {
				yr1 = cal.get(Calendar.YEAR);
				yr2 = yr1 + 1;
			} else {
				yr1 = (cal.get(Calendar.YEAR) - 1);
				yr2 = yr1 + 1;
			}
			String strYear = yr1 + "" + yr2;
			return strYear;
		}
		
		/**
		 * Same month rule as getSessionYear, but returns only the first year of the pair.
		 */
		private String getBegSessionYear() {
			GregorianCalendar cal = new GregorianCalendar();
			int mt = cal.get(Calendar.MONTH);
			int yr1 = 0;
			if (mt >= 7 && mt <= 11) 
				yr1 = cal.get(Calendar.YEAR);
			else 
				yr1 = (cal.get(Calendar.YEAR) - 1);
			String strYear = yr1 + "";
			return strYear;
		}
	}

	/**
	 * Creates the three tables through one Statement, in the order SIS, PEP, CUR, each with a
	 * serial recnum primary key. Any SQLException, such as a table that already exists, is
	 * printed, and the remaining creates are skipped.
	 */
	private void createTables() {
		try {
			Master master_ = owner_.master_;
			Statement stmt = Master.getConnection().createStatement();
			// leads_sis110
			String sql = ""
					+ " create table leads_sis110 ("
					+ "  system_indicator char( 3 ),"
					+ "  lea_code         char( 3 ),"
					+ "  filler1          char( 1 ),"
					+ "  transaction_code char( 3 ),"
					+ "  local_id_num     char( 9 ),"
					+ "  filler8          char( 1 ),"
					+ "  state_id_num     char( 9 ),"
					+ "  filler9          char( 1 ),"
					+ "  last_name        char( 20 ),"
					+ " suffix           char( 3 ),"
					+ "  first_name       char( 15 ),"
					+ " middle_name      char( 15 ),"
					+ " birth_day        char( 10 ),"
					+ " sex_code         char( 1 ),"
					+ "  ethnic_code      char( 1 ),"
					+ "  filler6          char( 1 ),"
					+ "  session_year     char( 8 ),"
					+ "  filler3          char( 1 ),"
					+ "  site_code        char( 6 ),"
					+ "  class_code       char( 20 ),"
					+ " filler349        char( 1 ),"
					+ " recnum    serial primary key " + "); ";
			// execute returns false when the statement produces no result set, so a successful
			// create prints false.
			boolean b = stmt.execute(sql);
			System.out.println("SIS Table creation: " + b);
			// leads_pep210
			sql = " create table leads_pep210 (  system_indicator   char( 3 ),  transaction_code   char( 3 ),"
					+ "  beg_session_year   char( 4 ),  sponsor_code       char( 3 ),  site_code          char( 6 ), "
					+ " ssn                char( 9 ),  emp_begin_date     char( 10 ), object_code        char( 3 ), "
					+ " function_code      char( 4 ),  class_code         char( 20 ), twelve_hour        char( 1 ), "
					+ " filler             char( 1 ),  recnum    serial primary key ); ";
			b = stmt.execute(sql);
			System.out.println("PEP Table creation: " + b);
			// leads_cur10
			sql = " create table leads_cur10 ("
					+ "  system_indicator      char( 3 ), "
					+ " transaction_code      char( 2 ),  beg_session_year      char( 4 ), "
					+ " sponsor_code          char( 3 ),  site_code             char( 6 ), "
					+ " class_code            char( 20 ), course_code           char( 6 ), "
					+ " class_begin_date      char( 10 ), class_end_date        char( 10 ), "
					+ " total_class_time      char( 6 ),  sped_placement_code   char( 2 ), "
					+ " course_type_code      char( 2 ),  distance_learning     char( 2 ), "
					+ " filler                char( 1 ),  recnum    serial primary key ); ";
			b = stmt.execute(sql);
			System.out.println("CUR Table creation: " + b);
		} catch (SQLException e) {
			System.out.println(e.toString());
		}
	}

	static StringBuffer sb = new StringBuffer();

	/**
	 * Last row that loadPep handed to the model; ModelAdd reads it.
	 */
	Vector row_;

	/**
	 * Pads with blanks at the end up to width and cuts longer text. Example: trunc("AB", 4) gives
	 * AB followed by two spaces, and trunc("ABCDE", 3) gives ABC.
	 */
	public static String trunc(String s, int width) {
		return trunc(s, width, true);
	}

	public static String trunc(String s, int width, boolean addToEnd) {
		return trunc(s, width, ' ', addToEnd);
	}

	/**
	 * A width of 0 or less gives an empty string, and null counts as empty, so trunc(null, 3)
	 * gives three fill characters. With addToEnd false the fill goes in front: trunc("7", 3, '0',
	 * false) gives 007.
	 */
	public static String trunc(String s, int width, char c, boolean addToEnd) {
		if (width <= 0)
			return "";
		if (s == null) {
			s = "";
		}
		while (s.length() < width) {
			if (addToEnd)
				s = s + c;
			else
				s = c + s;
		}
		if (s.length() > width)
			s = s.substring(0, width);
		return s;
	}

	/**
	 * Drops every dash; null gives an empty string. Example: 12-34 becomes 1234.
	 */
	private String removeDash(String txt) {
		if (txt == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < txt.length(); i++) {
			char c = txt.charAt(i);
			if (c != '-') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Runnable that adds the row held in row_. There is one shared instance, MODEL_ADD, so row_
	 * must be set before it runs.
	 */
	class ModelAdd implements Runnable {
		public void run() {
			model_.add(row_);
		}
	}

	ModelAdd MODEL_ADD = new ModelAdd();

	/**
	 * Reads the whole file line by line. Each row is an empty cell, a running record number from
	 * 1, an empty cell, one cell per non-zero entry of fileWidths_ cut at consecutive offsets, and
	 * two empty cells. Example: widths 3, 0 and 4 take characters 0 to 2 and 3 to 6 of the line. A
	 * line too short for the widths shows a File is corrupt error and returns, and the rows added
	 * before it stay in the model.
	 */
	void loadPep() {
		try {
			FileReader fr = new FileReader(filePath_);
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			Vector row = new Vector();
			int counter = 0;
			int j = 0;
			while ((line = br.readLine()) != null) {
				int pos = 0;
				row = new Vector();
				row.add("");
				row.add("" + ++j);
				row.add("");
				// sometimes there will be an incorrect width, this causes a problem
				for (int i = 0; i < fileWidths_.length; i++) {
					try {
						if (fileWidths_[i] != 0) {
							row.add(line.substring(pos, pos + fileWidths_[i]));
							pos += fileWidths_[i];
						}
					} catch (Exception e) {
						String msg = "File is corrupt.";
						scUtility.resetUI();
						scUtility.error(owner_, msg);
						return;
					}
				}
				row.add("");
				row.add("");
				// Kept so that ModelAdd can add the same row.
				row_ = row;
				model_.add(row);
			}
			fr.close();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses lines the same way as loadPep, numbering rows from counter; its failure path also
	 * prints the stack trace.
	 */
	void loadCur() {
		try {
			FileReader fr = new FileReader(filePath_);
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			Vector row = new Vector();
			int counter = 0;
			while ((line = br.readLine()) != null) {
				int pos = 0;
				row = new Vector();
				row.add("");
				row.add("" + ++counter);
				row.add("");
				// sometimes there will be an incorrect width, this causes a problem
				for (int i = 0; i < fileWidths_.length; i++) {
					try {
						if (fileWidths_[i] != 0) {
							row.add(line.substring(pos, pos + fileWidths_[i]));
							pos += fileWidths_[i];
						}
					} catch (Exception e) {
						e.printStackTrace();
						String msg = "File is corrupt.";
						scUtility.resetUI();
						scUtility.error(owner_, msg);
						return;
					}
				}
				row.add("");
				row.add("");
				model_.add(row);

			}
			fr.close();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void dispose() {
	}

	int currentLine_ = 0;

	/**
	 * SIS page counter. After loadSis shows a page, this holds that page's number counting from 1,
	 * so the page starts at (index_ - 1) * 4000.
	 */
	int index_ = 0;

	final static int BACK = 0;

	final static int FORWARD = 1;

	/**
	 * Loads one page of up to 4000 SIS records. It skips index_ * 4000 lines, caps the page end at
	 * numLines_, updates the progress bar and label, and advances index_. Trace: the first call,
	 * with index_ 0, shows 1 - 4000 and leaves index_ at 1; FORWARD then shows 4001 - 8000 and
	 * leaves 2; BACK from 2 drops index_ to 0 and shows 1 - 4000 again.
	 */
	void loadSis(int direction) {
		model_.clear();
		nextButton_.setEnabled(true);
		try {
			fr_ = new FileReader(filePath_);
			br_ = new BufferedReader(fr_);
			String line = "";
			Vector row = new Vector();
			// BACK subtracts two pages because index_ already points past the page on screen.
			if (direction == BACK && index_ > 1) {
				index_ -= 2;
			}
			int base = index_ * 4000;
			for (int i = 0; i < base; i++) {
				line = br_.readLine();
			}
			int max = base + 4000;
			// Past the last record the page is cut short and Next is disabled. Example: with 9000
			// records and base 8000, max drops from 12000 to 9000.
			if (max > numLines_) {
				max = numLines_;
				nextButton_.setEnabled(false);
			}
			owner_.statusBar_.setMaximum(max);
			currentRecord2.setText((base + 1) + " - " + max);
			index_++;
			int counter = 0;
			owner_.statusBar_.setStringPainted(true);
			// readLine runs before the counter test, so after 4000 rows one more line is read and
			// not kept; the next call reopens the file, so that line is read again then.
			while ((line = br_.readLine()) != null && counter < 4000) {
				owner_.statusBar_.setValue(counter++);
				int pos = 0;
				row = new Vector();
				row.add("");
				// counter has already been incremented, so the first row of a page gets base + 1.
				row.add("" + (base + counter));
				row.add("");
				// sometimes there will be an incorrect width, this causes a problem
				for (int i = 0; i < fileWidths_.length; i++) {
					try {
						if (fileWidths_[i] != 0) {
							row.add(line.substring(pos, pos + fileWidths_[i]));
							pos += fileWidths_[i];
						}
					} catch (Exception e) {
						String msg = "File is corrupt.";
						scUtility.resetUI();
						scUtility.error(owner_, msg);
						return;
					}
				}
				row.add("");
				row.add("");
				model_.add(row);
			}
			fr_.close();
			br_.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			owner_.statusBar_.setValue(0);
			owner_.statusBar_.setStringPainted(false);
			if (index_ > 1) {
				previousButton_.setEnabled(true);
			} else {
				previousButton_.setEnabled(false);
			}
		}
	}

	private void delete(int table, String recnum) {
	}

	/**
	 * A click in the column whose header is the S* HTML string writes the clicked row back with
	 * updateRow. A click in the D* column deletes that row with delete and refreshes the page
	 * label. The headers must match these strings exactly, ignoring case; a click in any other
	 * column does nothing.
	 */
	public void table_mouseReleased(MouseEvent e) {
		int row = table_.getSelectedRow();
		int col = table_.getColumnModel().getSelectedColumns()[0];
		String id = table_.getColumnName(col);
		String recnum = "";
		if (id
				.equalsIgnoreCase("<HTML><BODY> <FONT COLOR = \"#000000\" FACE = \"Ariel\" SIZE = -1>S*")) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			updateRow(row);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		} else if (id
				.equalsIgnoreCase("<HTML><BODY> <FONT COLOR = \"#000000\" FACE = \"Ariel\" SIZE = -1>D*")) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			delete(row);
			int max = table_.getRowCount();
			// The label start comes from the page shown; example: index_ 2 gives base 4000, so the
			// label starts at 4001.
			int n = index_ == 0 ? 0 : 1;
			int base = (index_ - n) * 4000;
			currentRecord2.setText((base + 1) + " - " + (base + max + 1));
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
	}

	/**
	 * Hands off to the import method for the current file type.
	 */
	public void importData() {
		switch (fileType_) {
		case CUR:
			importCUR();
			break;
		case PEP:
			importPEP();
			break;
		case SIS:
			importSIS();
			break;
		}
	}

	public void importSIS() {
	}

	public void importPEP() {
	}

	public void importCUR() {
	}

	/**
	 * Combo editor for a student id. sidnoHash is static: the first construction fills it with one
	 * id vector per school, keyed by the school's first three characters, and every later instance
	 * reuses it whatever district or year it is given.
	 */
	public static class SidnoComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {
		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siLeadsManualEntryInternalFrame frame_;

		int row_, col_;

		JComboBox combo;

		public SidnoComboBoxRenderer(String district, String year,
				int filetype,
				siLeadsManualEntryInternalFrame frame,
				final JTable table) {
			super(new JComboBox());
			combo = (JComboBox) editorComponent;
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			frame_ = frame;
			filetype_ = filetype;
			if (sidnoHash == null) {
				sidnoHash = new Hashtable();
				Vector allSchools = scUtility.getAllSchools(district, year);
				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString();
					if (school != null) {
						school = school.substring(0, 3);
					} else
						school = "";
					// get sidnos
					Vector sidnoVector = scUtility.getSidnoVector(district, school,
							year, "-1", "12", "AA", "ZZ", true,
							" order by stsidno");
					// put into sidnoHash for future usage
					sidnoHash.put(school, sidnoVector);
				}
			}
			addCellEditorListener(this);
			// Any property change on the combo stops editing, which sends the chosen value to
			// editingStopped.
			combo.addPropertyChangeListener(new PropertyChangeListener() {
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
		 * Returns at once unless PROCESS_SID is set. A blank selection reuses the previous id, and
		 * a row beyond the table's row count is ignored. The lookup fills the same columns as
		 * MyCellEditor does and writes the id back to column 7.
		 */
		public void editingStopped(ChangeEvent e) {
			if (!PROCESS_SID) {
				return;
			}
			String sidno = "";
			try {
				sidno = ((JComboBox) getComponent()).getSelectedItem()
						.toString().trim();
			} catch (NullPointerException e2) {
				sidno = "";
			}
			if (sidno.length() == 0)
				sidno = oldSidno;
			oldSidno = sidno;
			if (sidno == null)
				return;
			if (row_ > table_.getRowCount())
				return;
			DemoRec dr = getDemoFromSidno(sidno.trim(), frame_);
			model_.setValueAt(dr.lname, row_, 11);
			model_.setValueAt(dr.fname, row_, 13);
			model_.setValueAt(dr.midname, row_, 14);
			model_.setValueAt(dr.bdate, row_, 15);
			model_.setValueAt(dr.ssn, row_, 9);
			model_.setValueAt(dr.suffix, row_, 12);
			model_.setValueAt(dr.sex, row_, 16);
			model_.setValueAt(dr.eth, row_, 17);
			model_.setValueAt(sidno, row_, 7);
		}

		/**
		 * Stores the row and column for editingStopped. Only a non-blank value changes the combo
		 * selection, so a blank cell keeps the previous choice.
		 */
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val != null && val.length() != 0) {
				combo.setSelectedItem(val);
			}
			return combo;
		}
	}

	/**
	 * Text editor for SIS column 7. Pressing Enter stops editing, which runs editingStopped
	 * through the listener the editor registers on itself.
	 */
	public static class SidnoTextRenderer extends DefaultCellEditor implements
			CellEditorListener {
		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siLeadsManualEntryFrame owner_;

		siLeadsManualEntryInternalFrame frame_;

		int row_, col_;

		JTextField text;

		public SidnoTextRenderer(String district, String year,
				int filetype,
				siLeadsManualEntryInternalFrame frame,
				siLeadsManualEntryFrame owner, final JTable table) {
			super(new JTextField());
			text = (JTextField) editorComponent;
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			filetype_ = filetype;
			owner_ = owner;
			frame_ = frame;
			addCellEditorListener(this);
			text.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					if (c == '\n')
						stopCellEditing();
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {
		}

		String oldSidno = "";

		/**
		 * Fills the row from getDemoFromSidno the same way the combo version does. It then shows
		 * Sidno is not valid in the owner's status bar for ten seconds when the last name is null,
		 * NA or blank, and clears the status bar otherwise.
		 */
		public void editingStopped(ChangeEvent e) {
			String sidno = "";
			try {
				sidno = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				sidno = "";
			}
			if (sidno.length() == 0)
				sidno = oldSidno;
			oldSidno = sidno;
			if (sidno == null)
				return;
			if (row_ > table_.getRowCount())
				return;
			DemoRec dr = getDemoFromSidno(sidno.trim(), frame_);
			model_.setValueAt(dr.lname, row_, 11);
			model_.setValueAt(dr.fname, row_, 13);
			model_.setValueAt(dr.midname, row_, 14);
			model_.setValueAt(dr.bdate, row_, 15);
			model_.setValueAt(dr.ssn, row_, 9);
			model_.setValueAt(dr.suffix, row_, 12);
			model_.setValueAt(dr.sex, row_, 16);
			model_.setValueAt(dr.eth, row_, 17);
			model_.setValueAt(sidno, row_, 7);
			System.out.println("lname:  " + dr.lname);
			if (dr.lname == null || dr.lname.equalsIgnoreCase("NA")
					|| dr.lname.trim().length() == 0) {
				String text = "Sidno is not valid.";
				owner_.statusBar_.setText(text, Constants.WARN_ICON, 10000);
			} else {
				String text = "";
				owner_.statusBar_.setText(text, null, 10000);
			}
		}

		/**
		 * A blank cell leaves the text field unchanged, so the last typed id stays.
		 */
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val != null && val.length() != 0) {
				text.setText(val);
			}
			return text;
		}
	}

	/**
	 * Text editor for SIS column 9 that looks the student up by SSN. The text field comes from a
	 * field initializer, which runs after super(new JTextField()) has set editorComponent.
	 */
	public static class SsnTextCellEditor extends DefaultCellEditor implements
			CellEditorListener {
		static Hashtable sidnoHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siLeadsManualEntryInternalFrame frame_;

		int row_, col_;

		JTextField text = (JTextField) editorComponent;

		String oldSsn_;

		siLeadsManualEntryFrame owner_;

		public SsnTextCellEditor(String district, String year,
				int filetype, siLeadsManualEntryInternalFrame frame,
				siLeadsManualEntryFrame owner, final JTable table) {
			super(new JTextField());
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			filetype_ = filetype;
			owner_ = owner;
			frame_ = frame;
			addCellEditorListener(this);
			text.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					if (c == '\n')
						stopCellEditing();
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {

		}

		/**
		 * Writes the typed SSN, not a looked-up one, into column 9 and the found student id into
		 * column 7. The warning appears only in SIS frames, when no last name comes back.
		 */
		public void editingStopped(ChangeEvent e) {
			String ssn = "";
			try {
				ssn = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldSsn_;
			oldSsn_ = ssn;
			if (ssn == null)
				return;
			if (row_ > table_.getRowCount())
				return;
			DemoRec dr = getDemoFromSsn(ssn.trim(), frame_);
			System.out.println(ssn);
			model_.setValueAt(dr.lname, row_, 11);
			model_.setValueAt(dr.fname, row_, 13);
			model_.setValueAt(dr.midname, row_, 14);
			model_.setValueAt(dr.bdate, row_, 15);
			model_.setValueAt(ssn, row_, 9);
			model_.setValueAt(dr.suffix, row_, 12);
			model_.setValueAt(dr.sex, row_, 16);
			model_.setValueAt(dr.eth, row_, 17);
			model_.setValueAt(dr.sidno, row_, 7);
			if (frame_.fileType_ == SIS
					&& (dr.lname == null || dr.lname.equalsIgnoreCase("NA")
							|| dr.lname.trim().length() == 0)) {
				String text = "SSN is not valid.";
				owner_.statusBar_.setText(text, Constants.WARN_ICON, 10000);
			} else {
				System.out.println(dr.lname);
				String text = "";
				owner_.statusBar_.setText(text, null, 10000);
			}
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val != null && val.length() != 0) {
				text.setText(val);
			}
			return text;
		}
	}

	/**
	 * Text editor for PEP column 8; Enter stops editing, and each key pressed is printed to
	 * standard output.
	 */
	public static class SsnTextCellEditorForPEP extends DefaultCellEditor implements
			CellEditorListener {
		siLeadsManualEntryFrame owner_;

		int row_, col_;

		JTextField text = (JTextField) editorComponent;

		JTable table_;

		String oldSsn_;

		public SsnTextCellEditorForPEP(siLeadsManualEntryFrame owner,
				final JTable table) {
			super(new JTextField());
			table_ = table;
			owner_ = owner;
			addCellEditorListener(this);
			text.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					char c = e.getKeyChar();
					System.out.println("KEY: " + c);
					if (c == '\n')
						stopCellEditing();
				}
			});
		}

		public void editingCanceled(ChangeEvent e) {

		}

		/**
		 * A blank entry reuses the previous SSN, and a row beyond the table's row count is ignored
		 * before the status bar is updated.
		 */
		public void editingStopped(ChangeEvent e) {
			System.out.println("PEPEDIT STOPPED.");
			String ssn = "";
			try {
				ssn = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldSsn_;
			oldSsn_ = ssn;
			if (ssn == null)
				return;
			if (row_ > table_.getRowCount())
				return;
			boolean b = false;
			if (!b) {
				String text = "SSN is not valid.";
				owner_.statusBar_.setText(text, Constants.WARN_ICON, 10000);
			} else {
				String text = "";
				owner_.statusBar_.setText(text, null, 10000);
			}
		}

		/**
		 * Shows null as empty and always replaces the text, unlike the other editors here, which
		 * keep the old text for a blank cell.
		 */
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			String val = value == null ? "" : value.toString().trim();
			text.setText(val);
			return text;
		}
	}

	/**
	 * Combo editor that works by SSN. ssnHash is static and is built once, from getSsnVector, for
	 * each school's first three characters; editingStopped acts only when PROCESS_SSN is set.
	 */
	public static class SsnComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {
		String oldssn = "";

		static Hashtable ssnHash;

		int filetype_;

		String district_;

		JTable table_;

		TableModel model_;

		siLeadsManualEntryFrame owner_;

		siLeadsManualEntryInternalFrame frame_;

		int row_, col_;

		JComboBox combo;

		public SsnComboBoxRenderer(String district, String year,
				int filetype,
				siLeadsManualEntryInternalFrame frame,
				siLeadsManualEntryFrame owner, final JTable table) {
			super(new JComboBox());
			combo = (JComboBox) editorComponent;
			frame_ = frame;
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			filetype_ = filetype;
			owner_ = owner;
			if (ssnHash == null) {
				ssnHash = new Hashtable();
				Vector allSchools = scUtility.getAllSchools(district, year);
				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString();
					if (school != null) {
						school = school.substring(0, 3);
					} else
						school = "";
					// get ssns
					Vector ssnVector = getSsnVector(district, school, year, owner_);
					// put into ssnHash for future usage
					ssnHash.put(school, ssnVector);
				}
			}
			addCellEditorListener(this);
			combo.addPropertyChangeListener(new PropertyChangeListener() {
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

		public void editingStopped(ChangeEvent e) {
			if (!PROCESS_SSN) {
				return;
			}
			String ssn = "";
			try {
				ssn = ((JComboBox) getComponent()).getSelectedItem().toString()
						.trim();
			} catch (NullPointerException e2) {
				ssn = "";
			}
			if (ssn.length() == 0)
				ssn = oldssn;
			oldssn = ssn;
			if (ssn == null)
				return;
			if (row_ > table_.getRowCount())
				return;
			// Fills the row from the SSN lookup: the chosen SSN goes to column 9 and the student
			// id found goes to column 7.
			DemoRec dr = getDemoFromSsn(ssn.trim(), frame_);
			model_.setValueAt(dr.lname, row_, 11);
			model_.setValueAt(dr.fname, row_, 13);
			model_.setValueAt(dr.midname, row_, 14);
			model_.setValueAt(dr.bdate, row_, 15);
			model_.setValueAt(ssn, row_, 9);
			model_.setValueAt(dr.suffix, row_, 12);
			model_.setValueAt(dr.sex, row_, 16);
			model_.setValueAt(dr.eth, row_, 17);
			model_.setValueAt(dr.sidno, row_, 7);
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			table_ = table;
			row_ = row;
			col_ = column;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			if (val != null && val.length() != 0) {
				combo.setSelectedItem(val);
			}
			return combo;
		}
	}

	/**
	 * Combo editor that lists site codes formed from the district plus each school's first three
	 * characters; for example, district ABC and school DEF give ABCDEF. The combo is not editable,
	 * so a value passed to setSelectedItem that is not in the list leaves the old selection in
	 * place.
	 */
	public static class SitecodeComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {
		int filetype_;

		int row_, col_;

		JTable table_;

		TableModel model_;

		String district_;

		Hashtable sidnoHash;

		Hashtable ssnHash;

		JComboBox combo;

		siLeadsManualEntryInternalFrame frame_;

		public SitecodeComboBoxRenderer(String district, String year,
				int filetype, SidnoComboBoxRenderer sidRend,
				SsnComboBoxRenderer ssnRend, final JTable table,
				siLeadsManualEntryInternalFrame frame) {
			super(new JComboBox());
			district_ = district;
			frame_ = frame;
			combo = (JComboBox) editorComponent;
			model_ = table.getModel();
			filetype_ = filetype;
			table_ = table;
			Vector v = scUtility.getAllSchools(district, year);
			addCellEditorListener(this);
			Vector v2 = new Vector();
			int size = v.size();
			for (int i = 0; i < size; i++) {
				v2.add(district + v.get(i).toString().substring(0, 3));
			}
			DefaultComboBoxModel model = new DefaultComboBoxModel(v2);
			combo.setModel(model);
			if (model.getSize() > 0)
				combo.setSelectedIndex(0);
			// Runs the stop handler once during construction, before the combo listener is added,
			// while row_ is still 0.
			editingStopped((ChangeEvent) null);
			combo.setEditable(false);
			combo.addPropertyChangeListener(new PropertyChangeListener() {
				public void stateChanged(PropertyChangeEvent e) {
					stopCellEditing();
				}

				public void propertyChange(PropertyChangeEvent e) {
					stopCellEditing();
				}
			});
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			row_ = row;
			col_ = column;
			table_ = table;
			String val = null;
			try {
				val = value.toString().trim();
			} catch (NullPointerException e) {
				val = "";
			}
			combo.setSelectedItem(val);
			return combo;
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * Forwards to the two-argument form with the stored row; initialize also calls that form
		 * directly with row 0.
		 */
		public void editingStopped(ChangeEvent e) {
			editingStopped(e, row_);
		}

		public void editingStopped(ChangeEvent e, int row_) {
		}
	}

	/**
	 * Opens the error legend for the current type; any other type gets an information message.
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
	 * initUI and resetUI bracket the legend dialog, and show blocks until it closes because the
	 * dialog is modal.
	 */
	public void showPepLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[pep210_errors]");
		l.show();
		scUtility.resetUI();
	}

	public void showCurLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[cur10_errors]");
		l.show();
		scUtility.resetUI();
	}

	public void showSisLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog("[sis110_errors]");
		l.show();
		scUtility.resetUI();
	}

	public void exportButton_actionPerformed() {
		save();
	}

	/**
	 * Modal dialog listing the error codes for the file type. Each line of the named manual
	 * section is split on a colon into code and description, and lines with a blank code are
	 * skipped. Example: the line E1:Bad date gives code E1 and description Bad date.
	 */
	public class LegendDialog extends JDialog {
		JTable table;

		JPanel buttonPanel;

		JScrollPane scroll;

		TableModel model;

		JButton printButton, okButton;

		LegendDialog(String manualSection) {
			super(owner_, true);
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
			Vector lines = scUtility.readFileVector(manualSection);
			int size = lines.size();
			Vector data = new Vector();
			String code = "", desc = "";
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
			Vector head2 = new Vector();
			head2.add("Code");
			head2.add("Description");
			model = new DefaultTableModel(data, head2);
			table = new JTable(model);
			scroll = new JScrollPane(table);
			scroll.getViewport().setBackground(Color.white);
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
			int[] widths = { 50, 450 };
			String[] tips = { "Error code.", "Description." };
			Color[] colors = { Color.white, Color.white };
			scUtility.applyFormat(widths, colors, tips, table);
			if (fileType_ == PEP || fileType_ == SIS || fileType_ == CUR)
				reorder();
		}

		/**
		 * Prints the legend model in two columns, 50 and 520 wide, in 7-point Helvetica, under a
		 * header that names the file type.
		 */
		private void printButton_actionPerformed(ActionEvent e) {
			PrintModule pm = new PrintModule(1, true);
			String temp1 = "";
			String fileType = "";
			switch (fileType_) {
			case CUR:
				fileType = "CUR";
				break;
			case PEP:
				fileType = "PEP";
				break;
			case SIS:
				fileType = "SIS";
				break;
			}
			int[] widths = { 50, 520 };
			String head = "SIS SPED LEADS\n" + fileType
					+ " Legend";
			Font f1 = new Font("Helvetica", Font.BOLD, 7);
			Font f2 = new Font("Helvetica", Font.PLAIN, 7);
			pm.setHeaderText(head);
			String factors = "";
			pm
					.setStandard(temp1,
							"Manual Entry For Fixed Width Files 07.27.04 AC",
							factors);
			pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
			pm.setDash("SIS");
			pm.print();
		}
	}

	/**
	 * Read view over another model: view column c shows source column maps_[c], so with SIS_MAP
	 * view column 5 reads source column 6. The row count comes from the source.
	 */
	public class MappingModel extends AbstractTableModel {
		int[] maps_;

		TableModel model_;

		public MappingModel(TableModel model, int[] maps) {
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
		 * Searches maps_ for an entry equal to column and writes to source column i at that
		 * position. With SIS_MAP, column 6 is found at position 5, so source column 5 is written;
		 * a column not in the map, such as 5, writes nothing.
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
	 * Hides the columns of the current type that are not meant to be shown.
	 */
	private void reorder() {
		switch (fileType_) {
		case CUR:
			reorderCur();
			break;
		case PEP:
			reorderPep();
			break;
		case SIS:
			reorderSis();
			break;
		}
	}

	/**
	 * Removes view columns from the highest index down, so each removal leaves the lower indexes
	 * still to be removed unchanged. With 27 SIS columns, the remaining view index 13 is model
	 * column 19 (session) and is moved to position 2. After that, view index 14 is model column 21
	 * (site code) and is moved to position 5.
	 */
	private void reorderSis() {
		int[][] moves = { { 13, 2 }, { 14, 5 } };
		int[] cols = { 23, 20, 18, 10, 8, 5, 2, 0 };
		TableColumnModel tcm = table_.getColumnModel();
		int columnCount = tcm.getColumnCount();
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}
		for (int i = 0; i < moves.length; i++) {
			int colToMove = moves[i][0];
			int indexOfMove = moves[i][1];
			tcm.moveColumn(colToMove, indexOfMove);
		}
	}

	/**
	 * Removes PEP view columns 14, 2 and 0, in descending order so that earlier removals do not
	 * shift the later indexes.
	 */
	private void reorderPep() {
		int[] cols = { 14, 2, 0 };
		TableColumnModel tcm = table_.getColumnModel();
		int columnCount = tcm.getColumnCount();
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}
	}

	/**
	 * Removes CUR view columns 16, 2 and 0, in descending order for the same reason as reorderPep.
	 */
	private void reorderCur() {
		int[] cols = { 16, 2, 0 };
		TableColumnModel tcm = table_.getColumnModel();
		int columnCount = tcm.getColumnCount();
		for (int i = 0; i < cols.length; i++) {
			TableColumn tc = tcm.getColumn(cols[i]);
			tcm.removeColumn(tc);
		}
	}

	/**
	 * Length value that tells GenericComboBoxEditor not to cut values.
	 */
	static int NOT_TRUNCATING = 99999999;

	/**
	 * Editable combo editor over a fixed list. With a length other than NOT_TRUNCATING, a string
	 * at least that long is cut to that length before it is selected; for example, with length 2,
	 * SEabc selects SE. Because the combo is editable, a value not in the list is still shown.
	 */
	class GenericComboBoxEditor extends DefaultCellEditor {
		JComboBox combo;

		int len_ = -1;

		/**
		 * Untruncated form, with the combo fixed at 100 by 22 pixels.
		 */
		public GenericComboBoxEditor(Vector data) {
			this(data, NOT_TRUNCATING);
			combo.setPreferredSize(new Dimension(100, 22));
			combo.setSize(new Dimension(100, 22));
		}

		public GenericComboBoxEditor(Vector data, int len) {
			super(new JComboBox(data));
			combo = (JComboBox) getComponent();
			combo.setEditable(true);
			len_ = len;
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			// A null cell selects an empty string.
			if (value != null)
				if (len_ != NOT_TRUNCATING && value instanceof String) {
					if (value.toString().length() >= len_) {
						String t = value.toString().substring(0, len_);
						combo.setSelectedItem(t);
					} else
						combo.setSelectedItem(value);
				} else
					combo.setSelectedItem(value);
			else {
				combo.setSelectedItem("");
			}
			return combo;
		}
	}

	public void setModified(boolean isModified) {
	}

	/**
	 * Returns a new empty Vector, so the lists stored in ssnHash are empty.
	 */
	public static Vector getSsnVector(String district, String school,
			String year, siLeadsManualEntryFrame owner_) {
		Vector v = new Vector();
		return v;
	}

	/**
	 * Rewrites every cell as a String without slashes or dashes, with null becoming empty, and
	 * returns the same model object it was given.
	 */
	private MyModel stripAllSlashes(MyModel model) {
		int numRows = model.getRowCount();
		int numCols = model.getColumnCount();
		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numCols; j++) {
				Object o = model.getValueAt(i, j);
				String val = (o == null ? "" : o.toString());
				val = stripSlash(val);
				model.setValueAt(val, i, j);
			}
		}
		return model;
	}

	/**
	 * Removes every slash and dash; example: 12/34-56 becomes 123456.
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
	 * Returns true when personalinfo has a row with this pessn. The prepared statement is created
	 * on first use on the connection from Master.getConnection and then reused by all frames. An
	 * SQLException is printed and also gives true.
	 */
	private boolean empSSNIsValid(String ssn) {
		try {
			if (checkEmpSsnPS == null) {
				String sql = "select pessn from personalinfo where "
						+ "pessn = ?";
				Master master_ = owner_.master_;
				checkEmpSsnPS = Master.getConnection().prepareStatement(sql);
			}
			checkEmpSsnPS.setString(1, ssn);
			ResultSet rs = checkEmpSsnPS.executeQuery();
			rs.beforeFirst();
			if (rs.next()) {
				rs.close();
				rs = null;
				return true;
			}
			rs.close();
			rs = null;
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
			return true;
		}
	}

	/**
	 * Observable that registers the enclosing frame as its observer when it is created.
	 */
	class ModifiedTracker extends Observable {
		boolean modified;

		ModifiedTracker() {
			addObserver(siLeadsManualEntryInternalFrame.this);
		}
	}

	/**
	 * Resets the owner's title to the tool name, the path and the type; modStr is always empty
	 * here. It prints arg first, so arg must not be null.
	 */
	public void update(Observable o, Object arg) {
		System.out.println(arg.toString());
		String modStr = "";
		owner_
				.setTitle("Manual Entry For Fixed Width Files - " + filePath_
						+ "    (" + fileTypeString_ + ")" + modStr);
	}

	class IntFrameListener extends InternalFrameAdapter {
		/**
		 * Puts this file's path and type in the owner's title, ticks the window-menu item whose
		 * text equals the path and unticks the others.
		 */
		public void internalFrameActivated(InternalFrameEvent e) {
			System.out.println("ACTIVATED!");
			String temp = scUtility.truncate("",
					150 - ("Manual Entry For Fixed Width Files - " + filePath_)
							.length());
			owner_.setTitle("Manual Entry For Fixed Width Files - "
					+ filePath_ + "    (" + fileTypeString_ + ")");
			int size = owner_.windowMenu_.getMenuComponentCount();
			for (int i = 0; i < size; i++) {
				if (owner_.windowMenu_.getMenuComponent(i) instanceof siLeadsManualEntryFrame.MyMenuItem) {
					siLeadsManualEntryFrame.MyMenuItem m = (siLeadsManualEntryFrame.MyMenuItem) owner_.windowMenu_
							.getMenuComponent(i);
					String text = m.getText();
					if (text.equalsIgnoreCase(filePath_))
						m.setSelected(true);
					else
						m.setSelected(false);
				}
			}
		}

		/**
		 * Removes this frame's entry from the owner's window menu and from frames_. Menu item i +
		 * 3 is matched against frame i, so the first three menu components are not frame entries.
		 * A frame is removed only when its title, up to any star, equals the path. Then the first
		 * remaining frame is brought to the front; if none is left, the exception path resets
		 * lastPosition_ and removes menu component 2.
		 */
		public void internalFrameClosing(InternalFrameEvent e) {
			System.out.println("Closing!");
			String temp = scUtility.truncate("",
					150 - ("Manual Entry For Fixed Width Files - " + filePath_)
							.length());
			owner_.setTitle("Manual Entry For Fixed Width Files - "
					+ filePath_ + "    (" + fileTypeString_ + ")");
			JInternalFrame f;
			owner_.setTitle("Manual Entry For Fixed Width Files");
			int size = owner_.frames_.size();
			for (int i = 0; i < size; i++) {
				System.out.println("Number of windows1: "
						+ owner_.frames_.size());
				siLeadsManualEntryFrame.MyMenuItem m = (siLeadsManualEntryFrame.MyMenuItem) owner_.windowMenu_
						.getMenuComponent(i + 3);
				String text = m.getText();
				if (owner_.windowMenu_.getMenuComponent(i + 3) instanceof siLeadsManualEntryFrame.MyMenuItem) {
					if (text.equalsIgnoreCase(filePath_))
						owner_.windowMenu_.remove(m);
				}
				if (!text.equalsIgnoreCase(filePath_))
					continue;
				else {
					try {
						System.out.println("Number of windows2a: "
								+ owner_.frames_.size() + " " + i);
						f = (JInternalFrame) owner_.frames_.get(i);
						System.out.println(f.getTitle() + ": " + text + " , "
								+ i);
						String tempTitle = scUtility
								.getToken(f.getTitle(), "*", 0).trim();
						if (tempTitle.equals(text))
							owner_.frames_.remove(i);
						System.out
								.println("Number of windows2b: "
										+ owner_.frames_.size());
					} catch (Exception e2) {
						System.out.println("*");
					}
					try {
						System.out.println("Number of windows3: "
								+ owner_.frames_.size());
						m = (siLeadsManualEntryFrame.MyMenuItem) owner_.windowMenu_.getMenuComponent(3);
						m.setSelected(true);
						((JInternalFrame) owner_.frames_.get(0)).toFront();
						((JInternalFrame) owner_.frames_.get(0)).setVisible(true);
					} catch (Exception e2) {
						System.out.println(e2.toString());
						owner_.lastPosition_ = 0;
						owner_.windowMenu_.remove(2);
					}
					break;
				}
			}
		}
	}

	/**
	 * Installs the Windows internal-frame UI; any exception is printed and the frame keeps its
	 * current UI.
	 */
	public void setUI() {
		try {
			WindowsInternalFrameUI ui = new WindowsInternalFrameUI(this);
			setUI(ui);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Jump box: the button takes the typed record number as 1-based and passes the zero-based row
	 * to loadAndScroll. What a non-number gives depends on scUtility.parseInt.
	 */
	private void initJump() {
		jumpPanel = new JPanel(new FlowLayout());
		jumpText = new JTextField();
		jumpText.setPreferredSize(new Dimension(50, 20));
		jumpButton = new MyButton("Jump", "Press to jump to a specified row.");
		jumpPanel.add(jumpText);
		jumpPanel.add(jumpButton);
		jumpPanel.add(jumpText);
		jumpPanel.add(jumpButton);
		jumpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String text = jumpText.getText();
				System.out.println("Jumping to: " + text);
				loadAndScroll(scUtility.parseInt(text) - 1);
			}
		});
		jumpText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
			}
		});
		String tip = "<HTML><BODY BGCOLOR=\"#89B23E\">"
				+ "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Enter a record number and press enter,<BR>or click the button to jump to it.";
		jumpText.setToolTipText(tip);
	}

	/**
	 * For SIS, it picks the page that holds the row, loads it on the calling thread and scrolls to
	 * the row's place in that page. Example: row 9123 sets index_ to 2, loadSis reads from 8000
	 * and leaves index_ at 3, so properRow is 9123 - 8000 = 1123. CUR and PEP scroll within the
	 * rows already loaded.
	 */
	private void loadAndScroll(int row) {
		index_ = fileType_ == SIS ? row / 4000 : 0;
		int properRow = 0;
		switch (fileType_) {
		case CUR:
			properRow = row;
			break;
		case PEP:
			properRow = row;
			break;
		case SIS:
			loadSis(FORWARD);
			properRow = row - (index_ - 1) * 4000;
			break;
		}
		// The rectangle is given in table coordinates, and the viewport reads it relative to its
		// current view, so scrolling to the top first makes the two agree.
		scroll_.getVerticalScrollBar().setValue(0);
		int rowHeight = table_.getRowHeight();
		int tableWidth = table_.getWidth();
		// At the 18-pixel row height, row 1123 starts at y = 20214.
		int y = properRow * rowHeight;
		Rectangle rect = new Rectangle(0, y, tableWidth, rowHeight);
		System.out.println("Scroll rec: " + rect + "   index: " + index_);
		scroll_.getViewport().scrollRectToVisible(rect);
	}

	void makeBackup() {
	}

	/**
	 * Seeks to the record's offset the same way updateRow does, reports the result by marker, then
	 * reloads. For SIS it reloads the page and jumps back to the row.
	 */
	private void delete2(int row) {
		System.out.println("Current Line: " + index_);
		int marker = 0;
		try {
			RandomAccessFile raf = new RandomAccessFile(filePath_, "rw");
			marker = 1;
			int seek = index_ == 0 ? 0 : index_ - 1;
			long bytePos = (long) (bytes_ * (seek * 4000 + row));
			System.out.println("Byte Pos: " + bytePos);
			raf.seek(bytePos);
			marker = 2;
			String str = "";
			marker = 3;
			raf.writeBytes(str);
			marker = 4;
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int base = 0;
		if (index_ == 0)
			base = 0;
		else
			base = index_ * 4000;
		base = index_ * 4000;
		if (marker == 4) {
			String msg = "Record# " + (base + row + 1) + " has been updated.";
			owner_.statusBar_.setText(msg, 5000);
		} else {
			String msg = "Record# "
					+ (base + row + 1)
					+ " has NOT been updated.  Please restart JPams, and try again.";
			owner_.statusBar_.setText(msg, Constants.WARN_ICON, 5000);
		}
		switch (fileType_) {
		case CUR:
			model_.clear();
			loadCur();
			break;
		case PEP:
			model_.clear();
			loadPep();
			break;
		case SIS:
			model_.clear();
			loadSis(FORWARD);
			loadAndScroll(row);
			break;
		}
	}

	/**
	 * Deletes a record in place by moving each following record back one slot and then cutting one
	 * record length off the end of the file. TERM is the terminator length added to each slot,
	 * here 0. Trace with record length L and row r: the record at L*(r+1) is written at L*r, the
	 * one at L*(r+2) at L*(r+1), and so on until readLine returns null. The returned status shows
	 * how far it got; 5 means every step finished.
	 */
	private int delete3(int row) {
		int status = 0;
		// terminating chars
		int TERM = 0;
		try {
			RandomAccessFile f = new RandomAccessFile(filePath_, "rw");
			status = 1;
			int pos = (bytes_ + TERM) * (row + 1);
			f.seek(pos);
			String line = "";
			int counter = 1;
			while ((line = f.readLine()) != null) {
				System.out.println(line);
				pos = (bytes_ + TERM) * (row + counter - 1);
				f.seek(pos);
				f.writeBytes(line);
				counter++;
				pos = (bytes_ + TERM) * (row + counter);
				f.seek(pos);
			}
			status = 2;
			f.setLength(f.length() - bytes_ + TERM);
			status = 3;
			f.close();
			status = 4;
			switch (fileType_) {
			case CUR:
				model_.clear();
				loadCur();
				break;
			case PEP:
				model_.clear();
				loadPep();
				break;
			case SIS:
				model_.clear();
				loadSis(FORWARD);
				loadAndScroll(row);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = " Delete status is : " + status;
			System.out.println(msg);
			return status;
		} catch (Throwable e) {
			return status;
		}
		status = 5;
		return status;
	}

	/**
	 * Deletes one record by copying the file to txt/temp_leads without it, deleting the original,
	 * copying the temp file back and reloading. Once a SIS page is loaded, the absolute row is
	 * (index_ - 1) * 4000 + row_; for example, index_ 2 and row_ 5 give 4005. Success is reported
	 * only when marker has reached 8, meaning both copies were flushed.
	 */
	private boolean delete(int row_) {
		makeBackup();
		int n = index_ == 0 ? 0 : 1;
		int row = (index_ - n) * 4000 + row_;
		System.out.print("Attempting to delete row: " + row);
		int marker = 0;
		try {
			try {
				FileReader fr1 = new FileReader(filePath_);
				BufferedReader br1 = new BufferedReader(fr1);
				marker = 7;
				FileWriter fw3 = new FileWriter("txt/temp_leads");
				File f = new File("txt/temp_leads");
				FileWriter fw2 = new FileWriter(f);
				BufferedWriter bw2 = new BufferedWriter(fw2);
				marker = 1;
				String line;
				int counter = 0;
				// The && evaluates readLine first, so the line read when counter reaches row is
				// consumed but not written; that line is the deleted record.
				while ((line = br1.readLine()) != null
						&& counter != row) {
					bw2.write(line + "\r\n");
					counter++;
				}
				bw2.flush();
				marker = 2;
				// Copies every line after the deleted one, each ending in CR LF.
				while ((line = br1.readLine()) != null) {
					bw2.write(line + "\r\n");
				}
				marker = 3;
				bw2.flush();
				fr1.close();
				br1.close();
				f = new File(filePath_);
				boolean b2 = f.delete();
				marker = 31;
				if (!b2) {
					System.out.println("deletion failed.");
				}
				marker = 4;
				try {
					bw2.close();
					fw2.close();
				} catch (Exception e) {
					System.out.println(e.toString());
				}
				marker = 5;
				fr1 = new FileReader("txt/temp_leads");
				br1 = new BufferedReader(fr1);
				marker = 6;
				fw2 = new FileWriter(filePath_);
				bw2 = new BufferedWriter(fw2);
				marker = 7;
				line = "";
				counter = 0;
				while ((line = br1.readLine()) != null) {
					bw2.write(line + "\r\n");
				}
				bw2.flush();
				marker = 8;
				try {
					fr1.close();
					br1.close();
					fw2.close();
					bw2.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				switch (fileType_) {
				case CUR:
					model_.clear();
					loadCur();
					break;
				case PEP:
					model_.clear();
					loadPep();
					break;
				case SIS:
					model_.clear();
					loadSis(FORWARD);
					loadAndScroll(row);
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			// Returning from finally discards any unchecked exception thrown above, so such a
			// failure comes back as false.
			if (marker >= 8 && marker <= 9) {
				System.out.println("  Success. (" + marker + ")");
				String msg = "Record# " + (row + 1) + " has been deleted.";
				owner_.statusBar_.setText(msg, 5000);
				return true;
			} else {
				System.out.println("  Failure. (" + marker + ")");
				return false;
			}
		}
	}

	/**
	 * Count of line-terminator characters; buildString and delete end each line with CR LF.
	 */
	private int getNumberOfTerminatingChars() {
		return 2;
	}

	/**
	 * Dialog with one radio button per format (CUR10, PEP210 and SIS110), the first one selected.
	 * getFileType shows the dialog and turns the index of the selected radio into a FileType, or
	 * returns null when cancelWasClicked is set.
	 */
	class FormatDialog extends JDialog implements ActionListener {
		final int NUM_FILES = 3;

		public boolean cancelWasClicked = false;

		JRadioButton[] radios = new JRadioButton[NUM_FILES];

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5)), radioPanel = new JPanel(
				new GridLayout());

		JButton okButton = new JButton("OK"), cancelButton = new JButton(
				"Cancel");

		String[] fileTypes = { "CUR10", "PEP210", "SIS110" };

		public FormatDialog() {
			super(owner_, "Please choose one of the following file formats.");
			init();
		}

		private void init() {
			Container c = getContentPane();
			setSize(300, 300);
			ButtonGroup group = new ButtonGroup();
			for (int i = 0; i < NUM_FILES; i++) {
				radios[i] = new JRadioButton(fileTypes[i]);
				group.add(radios[i]);
				radioPanel.add(radios[i]);
			}
			radios[0].setSelected(true);
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
			buttonPanel.setPreferredSize(new Dimension(300, 40));
			c.add(radioPanel, BorderLayout.CENTER);
			c.add(buttonPanel, BorderLayout.SOUTH);
			okButton.addActionListener(this);
			cancelButton.addActionListener(this);
		}

		public void actionPerformed(ActionEvent e) {
			Object o = e.getSource();
			if (o == okButton) {
				okButton_actionPerformed();
			} else if (o == cancelButton) {
				cancelButton_actionPerformed();
			}
		}

		public void okButton_actionPerformed() {
			System.out.println("okButton");
			cancelWasClicked = true;
		}

		public void cancelButton_actionPerformed() {
			System.out.println("cancelButton");
			cancelWasClicked = true;
		}

		public FileType getFileType() {
			show();
			if (cancelWasClicked) {
				dispose();
				return null;
			}
			int index = 0;
			for (int i = 0; i < NUM_FILES; i++) {
				if (radios[i].isSelected()) {
					index = i;
					break;
				}
			}
			FileType ft = new FileType(index);
			dispose();
			return ft;
		}
	}

	/**
	 * Sorter whose checkModel does nothing, so MyModel's calls to it only rebuild the indexes and
	 * fire the event.
	 */
	class MyTableSorter extends TableSorter {
		MyTableSorter(TableModel model) {
			super(model);
		}

		public void checkModel() {
		}
	}

	/**
	 * Sets the vertical block increment to the viewport height and the unit increment to 18
	 * pixels, the row height set in initialize, so one arrow click moves the table by one row.
	 */
	class ViewPortPropertyChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {

			JViewport vp = (JViewport) e.getSource();
			int vpHeight = vp.getHeight() - vp.getInsets().top
					+ vp.getInsets().bottom;
			int rowHeight = 18;
			JScrollPane sp = (JScrollPane) vp.getParent();
			JScrollBar vbar = sp.getVerticalScrollBar();
			vbar.setBlockIncrement(vpHeight);
			vbar.setUnitIncrement(rowHeight);
		}
	}
}
