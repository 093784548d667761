/*
 * Shows one record set of type CUR, PEP or SIS, picked by fileType_, in a sortable, editable Swing
 * table inside an internal frame, with buttons that re-audit, print, export and show an error-code
 * legend. Row vectors go into MyModel, which MyTableSorter wraps for the JTable; initialize then
 * installs a cell editor for each column, chosen by file type and column index. The SIS sidno and
 * SSN editors look up student data and write it back into the demographic columns of the same row.
 * Column 0 holds each row's Boolean include flag, which export and print both use to pick rows.
 * Before a CUR or PEP export, the existing output file is reloaded into shared static models so
 * that rows already present in it are skipped, and several static flags and hash tables are shared
 * by every open frame.
 */
package pams.sis.leadsPreschool;

import com.sun.java.swing.plaf.windows.WindowsInternalFrameUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.misc.CSVFileMaker;
import pams.misc.MyScrollBar;
import pams.misc.TableSorter;
import pams.misc.fileToModel;
import pams.misc.printing.PrintModule;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * Each instance owns one table, and fileType_ decides what each column index means, so every
 * hard-coded index below applies only to its own file type.
 */
public class siLeadsPreSchoolInternalFrame extends JInternalFrame {

	protected String title_; // the title of this internal frame.
	protected Vector head_; // the column headers.

	// The table data.
	protected Vector data_;

	protected int keyColumn_; // The column to be used as a key

	JButton closeButton_ = null; // UI button for closing.

	JButton printButton_ = null; // UI button for printing.
	JButton exportButton_ = null;
	JButton auditButton_ = null;
	JButton legendButton_ = null;

	/**
	 * Prefix put before every tooltip text in this class; because the text starts with <HTML>,
	 * Swing renders the tooltip as HTML.
	 */
	protected static String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";

	JTable table_; // the table to display
	MyModel model_; // the table model.
	MyTableSorter sort_; // the tablesorter for this task.
	/**
	 * One flag per header column, all true at start. A header click flips the flag of the clicked
	 * column, and printing leaves out columns whose flag is false; export uses only the array's
	 * length, to know how many columns there are.
	 */
	protected boolean[] columns; // an array of booleans that act as a filter on
															// which columns to show/hide in the interface.
	String filename_; // the actual filename for data export.
	protected boolean append_; // whether to append to exports, or create a new
														// file.
	public boolean hideColumns_; // whether to hide columns

	private static ResourceManager rm = new ResourceManager();

	// Scroll pane for the table
	protected JScrollPane scroll_;

	/**
	 * Pixel widths per table column, passed to scUtility.applyFormat; printing scales them by 0.6
	 * and performRowAudit hands them to the cell-length audit.
	 */
	protected int widths_[]; // the array of column widths [pixels] for the GUI
														// table display.
	protected int[] fileWidths_; // the array of field widths for the
																// exported flat files.
	protected Color[] colors_; // the array of colors for the GUI table display.
	protected String[] tips_; // the array of tooltips for the GUI table display.
	protected TableCellRenderer rends_[]; // the array of renders for the GUI
																				// table display.

	// Button panel (bottom)
	protected JPanel buttonPanel_;
	/**
	 * Although it is a JButton, it works as a select-all toggle for the include flags in column 0,
	 * and selVal remembers which value it wrote last.
	 */
	protected JButton selCheckBox = new JButton("Select/De-select"); // button
																																		// to
																																		// select/deselect
																																		// all
																																		// rows.
	protected boolean selVal = false;

	/**
	 * Loaded once from the classpath through rm's class, and shown beside warning text on the
	 * owner's status bar.
	 */
	protected final static ImageIcon WARN_ICON = new ImageIcon(rm.getClass()
			.getResource("/images/warn16a.gif"));

	protected static final int NUMBER_OF_DIAG_COLUMNS_AT_END = 1;

	/**
	 * Starting size of the internal frame in pixels; the frame is created resizable, so the user
	 * can change it.
	 */
	static final int WIDTH = 720, HEIGHT = 400;
	/**
	 * Column that holds audit error codes; performRowAudit blanks it before re-running the audits
	 * for a row.
	 */
	static final int ERROR_COLUMN = 2;
	protected siLeadsPreSchoolFrame owner_;
	protected siLeadsPreSchoolAuditor audit_;

	protected int fileType_;
	/**
	 * Static, so it is false until something sets it; while it is false, SidnoComboBoxRenderer
	 * skips its lookup when editing stops, and PROCESS_SSN does the same for SsnComboBoxRenderer.
	 */
	static boolean PROCESS_SID;
	static boolean PROCESS_SSN;

	/**
	 * Values of fileType_; every switch and test on the file type in this class compares against
	 * these three.
	 */
	public static final int CUR = 0, PEP = 1, SIS = 2;

	/**
	 * initialize passes PEP_SSN_COLUMN or SIS_SSN_COLUMN to MyModel as the column to mask when
	 * hideColumns_ is set; the other values are fixed column positions for each file type.
	 */
	public static final int PEP_SSN_COLUMN = 8, SIS_SSN_COLUMN = 9,
			PEP_RECNUM_COLUMN = 15, SIS_RECNUM_COLUMN = 24,
			CUR_RECNUM_COLUMN = 17, PEP_RECNUM_FIELD_IN_QUERY = 13,
			SIS_RECNUM_FIELD_IN_QUERY = 22, CUR_RECNUM_FIELD_IN_QUERY = 15;

	public static final int NUMBER_OF_SIS_COLUMNS_TABLE = 27,
			NUMBER_OF_PEP_COLUMNS_TABLE = 18, NUMBER_OF_CUR_COLUMNS_TABLE = 20;

	public static final int SIS_SAVE_COLUMN = 24, PEP_SAVE_COLUMN = 15,
			CUR_SAVE_COLUMN = 17, SIS_SITECODE_COLUMN = 21,
			PEP_SITECODE_COLUMN = 7, CUR_SITECODE_COLUMN = 7,
			SIS_BLANK_1 = 5, SIS_FILLER_8 = 8, SIS_FILLER_9 = 10,
			SIS_FILLER_6 = 18, SIS_FILLER_3 = 20, SIS_FILLER_349 = 23,
			SIS_SUFFIX_COLUMN = 12, SIS_SEX_COLUMN = 16, SIS_ETH_COLUMN = 17,
			SIS_SESSION_COLUMN = 19, PEP_SESSION_COLUMN = 5,
			PEP_OBJECT_COLUMN = 10, PEP_FUNCTION_COLUMN = 11,
			PEP_12HOUR_COLUMN = 13, CUR_COURSE_TYPE_CODE_COLUMN = 14,
			CUR_SPED_COLUMN = 13, CUR_COURSE_CODE_COLUMN = 9,
			CUR_DISTANCE_COLUMN = 15, CUR_SESSION_COLUMN = 5;
	/**
	 * Static, so one copy is shared by every frame. createCurPepModelsFromFile replaces it with
	 * the current contents of the CUR output file before each CUR export compares rows against it.
	 */
	public static TableModel modelOfCURFile = new DefaultTableModel();

	public static TableModel modelOfPEPFile = new DefaultTableModel();
	String SIDNO = null;

	/**
	 * Stores the data and layout arrays, then builds the UI. widths, colors, tips and rends are
	 * indexed by table column, while fileWidths is indexed from table column 3, so fileWidths[0]
	 * belongs to column 3. owner's dlg must already be set, because hideColumn is read here and
	 * auto in initialize.
	 */
	public siLeadsPreSchoolInternalFrame(String title, Vector data, Vector head,
			int keyColumn, int[] widths, Color[] colors, String[] tips,
			TableCellRenderer[] rends, String filename, siLeadsPreSchoolFrame owner,
			int[] fileWidths, boolean append, int fileType) {
		super(title, true, false, true, true);
		title_ = title;
		data_ = data;
		head_ = head;
		fileType_ = fileType;
		append_ = append;
		owner_ = owner;
		// Any letter case of "true" turns masking on; every other value leaves it off.
		hideColumns_ = owner_.dlg.hideColumn.equalsIgnoreCase("true");

		fileWidths_ = fileWidths;
		// Sized to the header count, and filled before initialize, because the header listener
		// installed there indexes it.
		columns = new boolean[head_.size()];
		filename_ = filename;
		for (int i = 0; i < columns.length; i++)
			columns[i] = true;
		tips_ = tips;
		widths_ = widths;
		colors_ = colors;
		rends_ = rends;
		keyColumn_ = keyColumn;
		// initialize runs between scUtility.initUI and scUtility.resetUI, the same bracket the
		// legend methods put around their dialogs.
		setUI();
		scUtility.initUI();
		initialize();
		scUtility.resetUI();
		setBorder(new LineBorder(Color.gray, 2));
		// Created only after initialize returns; the editors built there use audit_ later, when an
		// edit stops.
		audit_ = new siLeadsPreSchoolAuditor(owner_);
	}

	/** clears the table data */
	public void reset() {
		// Replaces the row vector through MyModel.clear, which also makes the sorter rebuild its
		// indexes.
		model_.clear();
	}

	/**
	 * Initialise the class
	 */
	protected void initialize() {

		// Derive a Container from this internal frame
		Container c = getContentPane();

		// Set its size
		setSize(WIDTH, HEIGHT);

		// CUR keeps -1, a column index that never matches, so CUR tables never mask a column.
		int col = -1;
		switch (fileType_) {
		case PEP:
			col = PEP_SSN_COLUMN;
			break;
		case SIS:
			col = SIS_SSN_COLUMN;
			break;
		}

		// With no data, the model starts with an empty row vector and copies the header names;
		// otherwise it uses the given data and header vectors directly.
		if (data_ == null) {
			String[] headTemp = new String[head_.size()];
			for (int i = 0; i < head_.size(); i++) {
				headTemp[i] = head_.get(i).toString();
			}
			model_ = new MyModel(headTemp, col);
		} else
			model_ = new MyModel(data_, head_, col);

		// The table shows the sorter, not model_, so table_ row and column indexes are view
		// positions, and anything written through table_.setValueAt or table.getModel() goes
		// through the sorter.
		sort_ = new MyTableSorter(model_);
		table_ = new JTable(sort_);
		// Lets header clicks sort the rows; the listener added below receives the same header
		// releases.
		sort_.addMouseListenerToHeaderInTable(table_);
		table_.setSelectionBackground(scUtility.newLtGreen);
		// Selection highlighting of whole rows is off; rows are picked for export and print by the
		// Boolean in column 0 instead.
		table_.setRowSelectionAllowed(false);
		table_.setRowHeight(18);
		// AUTO_RESIZE_OFF keeps the pixel widths set by applyFormat and makes the horizontal
		// scroll bar appear when the columns are wider than the view.
		table_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table_.getTableHeader().setBackground(scUtility.newLtGreen);
		// On release, flips the flag of the column under the pointer, then calls show() on this
		// frame. Example: a release over view column 4 toggles columns[4], so the next print
		// leaves that column out or puts it back.
		table_.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				int column = table_.getColumnModel().getColumnIndexAtX(e.getX());
				columns[column] = !columns[column];

				show();
			}
		});

		scroll_ = new JScrollPane(table_);
		// MyScrollBar gets an orientation and the pane; 1 and 0 match the Swing constants for
		// vertical and horizontal.
		JScrollBar barV = new MyScrollBar(1, scroll_);
		JScrollBar barH = new MyScrollBar(0, scroll_);
		scroll_.setVerticalScrollBar(barV);
		scroll_.setHorizontalScrollBar(barH);
		scroll_.setBackground(scUtility.newLtGreen);
		scroll_.getViewport().setBackground(Color.white);

		// Applies widths, colors, tips and renderers column by column, so each array needs an
		// entry for every table column.
		scUtility.applyFormat(widths_, colors_, tips_, table_, rends_);

		c.add(scroll_, BorderLayout.CENTER);

		buttonPanel_ = new JPanel();

		closeButton_ = new JButton("Close");
		closeButton_.setEnabled(false);

		printButton_ = new JButton("Print");
		exportButton_ = new JButton("Export");
		auditButton_ = new JButton("Audit");
		legendButton_ = new JButton("Legend");

		// In auto mode, read from the owner's dialog as "true" in any letter case, the export
		// button stays disabled.
		exportButton_.setEnabled(!owner_.dlg.auto.equalsIgnoreCase("true"));

		closeButton_.setToolTipText(tf + "Closes this dialog.");
		printButton_.setToolTipText(tf + "Prints information in the table.</i>");
		legendButton_
				.setToolTipText(tf + "Displays error code legend.</i>");
		exportButton_.setToolTipText(tf + "Exports information in the table.");
		auditButton_
				.setToolTipText(tf + "Press to re-audit all three tables.");

		buttonPanel_.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		String tf2 = "<HTML><p><i><FONT COLOR = \"#000000\" FACE = \"Arial\" SIZE = -2>";
		JLabel tl = new JLabel(tf2
				+ "* These columns will not be included in output file");
		tl.setPreferredSize(new Dimension(260, 20));

		selCheckBox.setOpaque(false);
		selCheckBox.setContentAreaFilled(false);
		selCheckBox.setPreferredSize(new Dimension(130, 19));
		String txt = tf
				+ "Toggle all rows selected/deselected.<br><i>This only selects. If a row is deselected aftewards, it will<br>not be printed/output to file although this checkbox is still selected.";
		selCheckBox.setToolTipText(txt);
		// Each release writes the same Boolean to column 0 of every row, then flips selVal for the
		// next release. selVal starts false, so the first release writes FALSE, the second TRUE,
		// and so on. Rows changed by hand afterwards keep their value until the next release.
		selCheckBox.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				boolean b = selVal;
				selVal = !selVal;
				int size = table_.getRowCount();
				Boolean bVal = b ? Boolean.TRUE : Boolean.FALSE;
				for (int i = 0; i < size; i++) {
					table_.setValueAt(bVal, i, 0);
				}
			}
		});

		buttonPanel_.add(selCheckBox);
		buttonPanel_.add(tl);
		buttonPanel_.add(legendButton_);
		buttonPanel_.add(exportButton_);
		buttonPanel_.add(auditButton_);
		buttonPanel_.add(printButton_);

		c.add(buttonPanel_, BorderLayout.SOUTH);

		// Add action handlers for the furnished controls.
		exportButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportButton_actionPerformed();
			}
		});

		legendButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				legendButton_actionPerformed();
			}
		});

		auditButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				auditButton_actionPerformed();
			}
		});

		printButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printButton_actionPerformed();
			}
		});

		// Editors are set for columns 3 up to, but not including, size, so the first three columns
		// and the last header column keep the default editor. Example: 20 headers give size 19 and
		// editors for columns 3 through 18.
		int size = head_.size() - 1;
		TableColumnModel tcm = table_.getColumnModel();
		System.out.println("Columns: " + tcm.getColumnCount() + " / Size: "
				+ size + "   " + head_.get(0).toString());
		SidnoComboBoxRenderer temp = null;
		new SsnTextCellEditor(owner_.district_,
				owner_.year_, SIS, this, owner_, table_);
		// Chooses an editor by file type and column index; any pair not listed below falls through
		// to MyCellEditor.
		for (int i = 3; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			TableCellEditor ce = null;
			// SIS column 7 takes a typed sidno; when editing stops, that editor fills the
			// student's demographic columns in the same row.
			if (fileType_ == SIS && i == 7) {
				ce = new SidnoTextRenderer(owner_.district_, owner_.year_, SIS,
						this, owner_, table_);
			} else if (fileType_ == SIS && i == 21) {
				// The site list is built in the constructor, and selecting index 0 and then
				// calling editingStopped(null, 0) sets a first choice. If the list is empty,
				// setSelectedIndex(0) throws, and the catch only prints the stack trace.
				ce = new SitecodeComboBoxRenderer(owner_.district_, owner_.year_,
						SIS, null, null, table_, this);
				try {
					JComboBox combo = ((SitecodeComboBoxRenderer) ce).combo;

					combo.setSelectedIndex(0);
					((SitecodeComboBoxRenderer) ce).editingStopped(null, 0);
					table_.repaint();
				} catch (Exception xx) {
					xx.printStackTrace();
				}
			} else if (fileType_ == SIS && i == 12) {
				// Fixed suffix choices; GenericComboBoxEditor makes the combo editable, so other
				// text can still be typed.
				Vector v = new Vector();
				v.add("jr.");
				v.add("sr.");
				v.add("I");
				v.add("II");
				v.add("III");
				v.add("IV");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == SIS && i == 9) {
				// SIS column 9 is SIS_SSN_COLUMN; this editor fills the rest of the row from the
				// value entered.
				ce = new SsnTextCellEditor(owner_.district_, owner_.year_, SIS,
						this, owner_, table_);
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
				int iYr = scUtility.convertYear(owner_.year_);
				// Builds four entries from the converted year Y by joining two numbers with no
				// separator: (Y-2)(Y-1), (Y-1)Y, Y(Y+1), (Y+1)(Y+2). The second number is added up
				// before it becomes a string, so Y=10 and j=0 give "1011". getDemoFromSsn later
				// reads characters 4 to 8 of this column, which is the second year only when both
				// years have four digits.
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					String yr2 = (iYr + j) + 1 + "";
					v.add(yr1 + yr2);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 13) {
				Vector v = new Vector();
				v.add("N");
				v.add("Y");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 8) {
				// PEP column 8 is PEP_SSN_COLUMN, the column this frame masks when hideColumns_ is
				// on.
				ce = new SsnTextCellEditorForPEP(owner_, table_);
			} else if (fileType_ == PEP && i == 5) {
				Vector v = new Vector();
				// Four single years, from Y-2 through Y+1, where Y is the owner's year after
				// scUtility.convertYear.
				int iYr = scUtility.convertYear(owner_.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 10) {
				// Choices come from the named section that scUtility.readFileVector returns.
				Vector v = scUtility.readFileVector("[pep_object, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 11) {
				Vector v = scUtility.readFileVector("[pep_function, nullable]");
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == PEP && i == 7) {
				// Unlike the SIS branch, the first entry is selected only when the list has at
				// least one entry, so an empty list raises no exception here.
				ce = new SitecodeComboBoxRenderer(owner_.district_, owner_.year_,
						SIS, null, null, table_, this);
				try {
					JComboBox combo = ((SitecodeComboBoxRenderer) ce).combo;
					if (combo.getModel().getSize() > 0) {
						combo.setSelectedIndex(0);
						((SitecodeComboBoxRenderer) ce).editingStopped(null, 0);
						table_.repaint();
					}
				} catch (Exception xx) {
					xx.printStackTrace();
				}
			} else if (fileType_ == CUR && i == 5) {
				// Session
				Vector v = new Vector();
				// Same four single years, Y-2 through Y+1, as the PEP session column.
				int iYr = scUtility.convertYear(owner_.year_);
				for (int j = -2; j < 2; j++) {
					String yr1 = (iYr + j) + "";
					v.add(yr1);
				}
				ce = new GenericComboBoxEditor(v);
			} else if (fileType_ == CUR && i == 7) {
				ce = new SitecodeComboBoxRenderer(owner_.district_, owner_.year_,
						SIS, null, null, table_, this);
			} else if (fileType_ == CUR && i == 14) {
				// Course Type Code
				Vector v = scUtility.readFileVector("[course_type_codes]");
				// Copies each section line as a String. The editor is built with length 2, so a
				// longer cell value opens with only its first two characters selected.
				Vector v2 = new Vector();
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else if (fileType_ == CUR && i == 13) {

				Vector v = scUtility
						.readFileVector("[special_ed_instructional_setting_codes]");
				Vector v2 = new Vector();
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else if (fileType_ == CUR && i == 15) {

				Vector v = scUtility.readFileVector("[distance_learning_codes]");
				Vector v2 = new Vector();
				// A two-space entry heads the list, giving a blank choice for this column.
				v2.add("  ");
				int size2 = v.size();
				for (int j = 0; j < size2; j++) {
					String line = v.get(j).toString();
					v2.add(line);
				}
				ce = new GenericComboBoxEditor(v2, 2);
			} else {
				// fileWidths_ starts at table column 3, so column i uses fileWidths_[i - 3], and
				// MyCellEditor keeps it as the proper length for that column.
				ce = new MyCellEditor(fileWidths_[i - 3]);
			}
			tc.setCellEditor(ce);
		}
	}

	public void auditButton_actionPerformed() {
		// doingAudit is static, so setting it here marks an audit for every frame of this class;
		// auditAll on the owner's logic then re-audits the tables.
		doingAudit = true;
		owner_.logic.auditAll();
	}

	/**
	 * Each file type opens its own legend section; any other fileType_ value only shows an
	 * information message.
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
		}
	}

	public void showPepLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog(owner_, "[pep210_errors]");
		// LegendDialog is modal, so show() blocks until the dialog closes, and resetUI runs only
		// after that.
		l.show();
		scUtility.resetUI();
	}

	public void showCurLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog(owner_, "[cur10_errors]");
		l.show();
		scUtility.resetUI();
	}

	public void showSisLegend() {
		scUtility.initUI();
		LegendDialog l = new LegendDialog(owner_, "[sis110_errors]");
		l.show();
		scUtility.resetUI();
	}

	/**
	 * exports the selected rows to a file; for CUR and PEP only rows not already
	 * in the existing file are exported
	 */
	public void exportButton_actionPerformed() {
		// In auto mode, export stops here once the owner's logic is no longer running.
		if (!owner_.logic.continueRunning
				&& owner_.dlg.auto.equals("true"))
			return;
		// Reloads the CUR or PEP output file into its static model on every export, so duplicates
		// are checked against what the file holds now; for SIS nothing is loaded.
		createCurPepModelsFromFile(fileType_);
		Vector rowVector = new Vector();
		Vector colVector = new Vector();
		// Rows are read through model_, not the sorter, so the numbers stored in rowVector are
		// model rows and match what the copy constructor below reads.
		int size = model_.getRowCount();

		int i = 0, j = 0;
		if (fileType_ == CUR) {
			int modelOfFileSize = modelOfCURFile.getRowCount();
			String fileCourseTypeCodeColumn = " ";
			String fileSpedPlacementSettingCodeColumn = " ";
			String fileTotalClassTimeCountColumn = " ";
			String fileClassEndDateColumn = " ";
			String fileClassBeginDateColumn = " ";
			String fileCourseCodeColumn = " ";
			String fileClassCodeColumn = " ";
			String fileSiteCodeColumn = " ";
			String fileSponsorCodeColumn = " ";
			String fileYearColumn = " ";

			String courseTypeCodeColumn = " ";
			String spedPlacementSettingCodeColumn = " ";
			String totalClassTimeCountColumn = " ";
			String classEndDateColumn = " ";
			String classBeginDateColumn = " ";
			String courseCodeColumn = " ";
			String classCodeColumn = " ";
			String siteCodeColumn = " ";
			String sponsorCodeColumn = " ";
			String yearColumn = " ";

			for (i = 0; i < size; i++) {
				// Column 0 must hold a Boolean, or this cast throws.
				boolean b = ((Boolean) (model_.getValueAt(i, 0))).booleanValue();
				if (b) {
					// Table columns 5 to 14 line up with CUR file columns 2 to 11, from "Bg Ses
					// Yr" through "Crse Typ Cd". getValueAt returns only the first two characters
					// of columns 13 and 14, so those two fields are compared in their short form.
					yearColumn = model_.getValueAt(i, 5).toString();
					sponsorCodeColumn = model_.getValueAt(i, 6).toString();
					siteCodeColumn = model_.getValueAt(i, 7).toString();
					classCodeColumn = model_.getValueAt(i, 8).toString();
					courseCodeColumn = model_.getValueAt(i, 9).toString();
					classBeginDateColumn = model_.getValueAt(i, 10).toString();
					classEndDateColumn = model_.getValueAt(i, 11).toString();
					totalClassTimeCountColumn = model_.getValueAt(i, 12).toString();
					spedPlacementSettingCodeColumn = model_.getValueAt(i, 13)
							.toString();
					courseTypeCodeColumn = model_.getValueAt(i, 14).toString();

					// Scans file rows until one equals this table row in all ten fields.
					// Comparisons ignore case and trim the file values, but trim only some of the
					// table values. If no file row matches, j ends at modelOfFileSize.
					for (j = 0; j < modelOfFileSize; j++) {
						fileYearColumn = modelOfCURFile.getValueAt(j, 2).toString();
						fileSponsorCodeColumn = modelOfCURFile.getValueAt(j, 3)
								.toString();
						fileSiteCodeColumn = modelOfCURFile.getValueAt(j, 4).toString();
						fileClassCodeColumn = modelOfCURFile.getValueAt(j, 5)
								.toString();
						fileCourseCodeColumn = modelOfCURFile.getValueAt(j, 6)
								.toString();
						fileClassBeginDateColumn = modelOfCURFile.getValueAt(j, 7)
								.toString();
						fileClassEndDateColumn = modelOfCURFile.getValueAt(j, 8)
								.toString();
						fileTotalClassTimeCountColumn = modelOfCURFile.getValueAt(j,
								9).toString();
						fileSpedPlacementSettingCodeColumn = modelOfCURFile
								.getValueAt(j, 10).toString();
						fileCourseTypeCodeColumn = modelOfCURFile.getValueAt(j, 11)
								.toString();
						if (fileYearColumn.trim().equalsIgnoreCase(yearColumn)
								&& fileSponsorCodeColumn.trim()
										.equalsIgnoreCase(sponsorCodeColumn)
								&& fileSiteCodeColumn.trim()
										.equalsIgnoreCase(siteCodeColumn)
								&& fileClassCodeColumn.trim()
										.equalsIgnoreCase(classCodeColumn.trim())
								&& fileCourseCodeColumn.trim()
										.equalsIgnoreCase(courseCodeColumn)
								&& fileClassBeginDateColumn.trim()
										.equalsIgnoreCase(classBeginDateColumn)
								&& fileClassEndDateColumn.trim()
										.equalsIgnoreCase(classEndDateColumn)
								&& fileTotalClassTimeCountColumn.trim()
										.equalsIgnoreCase(totalClassTimeCountColumn)
								&& fileSpedPlacementSettingCodeColumn.trim()
										.equalsIgnoreCase(
												spedPlacementSettingCodeColumn.trim())
								&& fileCourseTypeCodeColumn.trim()
										.equalsIgnoreCase(courseTypeCodeColumn)) {
							// Leaves j at the matching file row, which the test below relies on.
							break;
						}
					}

					// Export the row only if it is not already in the file.
					if (!((j < modelOfFileSize)
							&& (fileYearColumn.trim().equalsIgnoreCase(yearColumn)
									&& fileSponsorCodeColumn.trim()
											.equalsIgnoreCase(sponsorCodeColumn)
									&& fileSiteCodeColumn.trim()
											.equalsIgnoreCase(siteCodeColumn)
									&& fileClassCodeColumn.trim()
											.equalsIgnoreCase(classCodeColumn.trim())
									&& fileCourseCodeColumn.trim()
											.equalsIgnoreCase(courseCodeColumn)
									&& fileClassBeginDateColumn.trim()
											.equalsIgnoreCase(classBeginDateColumn)
									&& fileClassEndDateColumn.trim()
											.equalsIgnoreCase(classEndDateColumn)
									&& fileTotalClassTimeCountColumn.trim()
											.equalsIgnoreCase(totalClassTimeCountColumn)
									&& fileSpedPlacementSettingCodeColumn.trim()
											.equalsIgnoreCase(
													spedPlacementSettingCodeColumn.trim()) && fileCourseTypeCodeColumn
										.trim().equalsIgnoreCase(courseTypeCodeColumn)))) {
						// Stores the model row index. When the file model has no rows,
						// modelOfFileSize is 0, so every included row is exported.
						rowVector.add(new Integer(i));
					}
				}
			}

		} // end of big - if
		else if (fileType_ == PEP) {
			// Same scheme as CUR: table columns 5 to 13 are compared with PEP file columns 2 to
			// 10, from "Bg Ses Yr" through "12hr Flg".
			int modelOfFileSize = modelOfPEPFile.getRowCount();
			String fileTwelveHourFlagColumn = " ";
			String fileClassCodeColumn = " ";
			String fileFunctionCodeColumn = " ";
			String fileObjectCodeColumn = " ";
			String fileEmploymentBeginDateColumn = " ";
			String fileTeacherSsnColumn = " ";
			String fileSiteCodeColumn = " ";
			String fileSponsorCodeColumn = " ";
			String fileYearColumn = " ";

			String twelveHourFlagColumn = " ";
			String classCodeColumn = " ";
			String functionCodeColumn = " ";
			String objectCodeColumn = " ";
			String employmentBeginDateColumn = " ";
			String teacherSsnColumn = " ";
			String siteCodeColumn = " ";
			String sponsorCodeColumn = " ";
			String yearColumn = " ";

			for (i = 0; i < size; i++) {
				boolean b = ((Boolean) (model_.getValueAt(i, 0))).booleanValue();
				if (b) {
					yearColumn = model_.getValueAt(i, 5).toString();
					sponsorCodeColumn = model_.getValueAt(i, 6).toString();
					siteCodeColumn = model_.getValueAt(i, 7).toString();
					// Reads this column through model_.get, which bypasses masking; with
					// hideColumns_ on, getValueAt would return "*HIDDEN" for column 8, and no file
					// row could match.
					teacherSsnColumn = String.valueOf(model_.get(i, 8));
					employmentBeginDateColumn = model_.getValueAt(i, 9).toString();
					objectCodeColumn = model_.getValueAt(i, 10).toString();
					functionCodeColumn = model_.getValueAt(i, 11).toString();
					classCodeColumn = model_.getValueAt(i, 12).toString();
					twelveHourFlagColumn = model_.getValueAt(i, 13).toString();

					for (j = 0; j < modelOfFileSize; j++) {
						fileYearColumn = modelOfPEPFile.getValueAt(j, 2).toString();
						fileSponsorCodeColumn = modelOfPEPFile.getValueAt(j, 3)
								.toString();
						fileSiteCodeColumn = modelOfPEPFile.getValueAt(j, 4).toString();
						fileTeacherSsnColumn = modelOfPEPFile.getValueAt(j, 5)
								.toString();
						fileEmploymentBeginDateColumn = modelOfPEPFile.getValueAt(j, 6)
								.toString();
						fileObjectCodeColumn = modelOfPEPFile.getValueAt(j, 7)
								.toString();
						fileFunctionCodeColumn = modelOfPEPFile.getValueAt(j, 8)
								.toString();
						fileClassCodeColumn = modelOfPEPFile.getValueAt(j, 9)
								.toString();
						fileTwelveHourFlagColumn = modelOfPEPFile.getValueAt(j, 10)
								.toString();

						if (fileYearColumn.trim().equalsIgnoreCase(yearColumn)
								&& fileSponsorCodeColumn.trim()
										.equalsIgnoreCase(sponsorCodeColumn)
								&& fileSiteCodeColumn.trim()
										.equalsIgnoreCase(siteCodeColumn)
								&& fileTeacherSsnColumn.trim()
										.equalsIgnoreCase(teacherSsnColumn.trim())
								&& fileEmploymentBeginDateColumn.trim()
										.equalsIgnoreCase(
												employmentBeginDateColumn)
								&& fileObjectCodeColumn.trim()
										.equalsIgnoreCase(objectCodeColumn)
								&& fileFunctionCodeColumn.trim()
										.equalsIgnoreCase(functionCodeColumn)
								&& fileClassCodeColumn.trim()
										.equalsIgnoreCase(classCodeColumn.trim())
								&& fileTwelveHourFlagColumn.trim()
										.equalsIgnoreCase(
												twelveHourFlagColumn.trim())) {
							break;
						}

					}

					// Export the row only if it is not already in the file.
					if (!((j < modelOfFileSize)
							&& (fileYearColumn.trim().equalsIgnoreCase(yearColumn)
									&& fileSponsorCodeColumn.trim()
											.equalsIgnoreCase(sponsorCodeColumn)
									&& fileSiteCodeColumn.trim()
											.equalsIgnoreCase(siteCodeColumn)
									&& fileTeacherSsnColumn.trim()
											.equalsIgnoreCase(teacherSsnColumn.trim())
									&& fileEmploymentBeginDateColumn.trim()
											.equalsIgnoreCase(employmentBeginDateColumn)
									&& fileObjectCodeColumn.trim()
											.equalsIgnoreCase(objectCodeColumn)
									&& fileFunctionCodeColumn.trim()
											.equalsIgnoreCase(functionCodeColumn)
									&& fileClassCodeColumn.trim()
											.equalsIgnoreCase(classCodeColumn.trim()) && fileTwelveHourFlagColumn
										.trim().equalsIgnoreCase(
												twelveHourFlagColumn.trim())))) {
						rowVector.add(new Integer(i));
					}
				}
			}

		} else {
			// SIS rows are exported whenever their include flag is set, with no comparison against
			// an existing file.
			for (i = 0; i < size; i++) {
				boolean b = ((Boolean) (model_.getValueAt(i, 0))).booleanValue();
				if (b) {
					rowVector.add(new Integer(i));
				}
			}
		}
		// Exported columns run from 3 to the end, but the last column is dropped when its name
		// contains "*". Example: 20 columns ending in "Recnum*" export columns 3 through 18.
		int size1 = columns.length;
		if (model_.getColumnName(size1 - 1).indexOf("*") != -1) {
			size1--;
		}

		for (i = 3; i < size1; i++) {
			colVector.add(new Integer(i));
		}

		// model_ is declared as MyModel, so this calls the MyModel copy constructor, which reads
		// raw cells with get; exported values are therefore neither masked nor cut to two
		// characters.
		MyModel temp = new MyModel(model_, rowVector, colVector);

		boolean includeCommas = false;
		// The columns start at 3, so fileWidths_[0] lines up with the first exported column;
		// includeCommas is false.
		new CSVFileMaker(owner_, temp, filename_, append_,
				includeCommas, fileWidths_);
		owner_.statusBar_.setText("File writing complete.", 6000L);
	}

	/**
	 * This function is called if a cell value changed from the user performing
	 * some edit.
	 * 
	 * @param row
	 *          - the row within the model_ object corresponding to the update.
	 */
	protected void performRowAudit(int row) {
		// Sets the shared doingAudit flag for the length of the row audit and clears it at the
		// end. ERROR_COLUMN is blanked first, so the error codes left in this row come only from
		// the audits that follow.
		doingAudit = true;
		table_.setValueAt("", row, ERROR_COLUMN);
		// audit site code.
		audit_.auditSiteCode(table_, row, fileType_);

		switch (fileType_) {
			case SIS:
				// SIS class codes are checked against the table of the owner's CUR frame, so that
				// frame must already exist.
				audit_.sis_auditClassCode(table_, owner_.curFrame.table_, row);
				audit_.sis_auditConflictDemo(table_, row);
				audit_.sis_auditEmbedSpaces(table_, row);
				break;

		}
		// Runs for every file type, with the pixel widths held in widths_.
		audit_.auditCellLengthInRow(table_, widths_, row);

		doingAudit = false;

	}

	/**
	 * This function is a convience to update the status bar with some text.
	 * 
	 * @param text
	 *          - the text to insert.
	 */
	protected void setAuditText(String text) {
		// The warning stays for five seconds.
		owner_.statusBar_.setText(text, WARN_ICON, 5000L);
	}

	/** returns the data model for the table */
	public MyModel getTableModel() {
		return model_;
	}

	/**
	 * to print out the table.
	 */
	public void printButton_actionPerformed() {
		// Get the currently selected rows and use this information
		// set whether we will issue print calls to the selected table.
		Vector rowVector = new Vector();
		Vector colVector = new Vector();

		// For the header names for the printed model
		Vector cols = new Vector();
		// Sized to all columns but filled from index 0 only for printed columns, so unused
		// trailing entries stay 0.
		int[] widths = new int[columns.length];

		int index = 0;
		// Starts at 1 to leave out the include column. A column is printed only if its flag in
		// columns is set and its name, in any letter case, is not "Blanks" or "Recnum*".
		for (int i = 1; i < columns.length; i++) {
			String colName = model_.getColumnName(i);
			if (columns[i] && !colName.equalsIgnoreCase("Blanks")
					&& !colName.equalsIgnoreCase("Recnum*")) {
				colVector.add(new Integer(i));
				cols.add(colName);
				// Print widths are 60 percent of the screen widths, cut to an int: 100 pixels
				// becomes 60 and 75 becomes 45.
				widths[index++] = (int) (widths_[i] * .60);
			}
		}

		int size = model_.getRowCount();
		for (int i = 0; i < size; i++) {
			// Same row rule as export: only rows whose column-0 Boolean is true are printed.
			boolean b = ((Boolean) (model_.getValueAt(i, 0))).booleanValue();
			if (b) {
				rowVector.add(new Integer(i));
			}
		}

		// Get the information from the table and cut out only the column
		// information we wish to print (based on the user vector elements selected).
		MyModel temp = new MyModel(model_, rowVector, colVector);
		// The copy already holds these names in the same order, because colVector was filled in
		// ascending order; the vector is then replaced by cols.
		temp.columnNames.clear();

		// Instead set the header names from the rest of the table header.
		temp.columnNames = cols;
		for (int i = 0; i < cols.size(); i++) {
		}

		PrintModule pm = new PrintModule(0, true);

		// Build the school name
		String temp1 = "";
		String head = "SIS PRESCHOOL LEADS" + "\n" + getTitle();
		// The heading uses tokens 1 through len-1 of the school name split on spaces, each
		// followed by a space, so token 0 is left out; the district and school from the dialog are
		// then appended after "Site#".
		int len = scUtility.countTokens(owner_.dlg.schoolName, " ");
		for (int i = 1; i < len; i++) {
			temp1 += scUtility.getToken(owner_.dlg.schoolName, " ", i) + " ";
		}
		temp1 = temp1 + " Site# " + owner_.dlg.district + " "
				+ owner_.dlg.school;
		Font f1 = new Font("Helvetica", Font.BOLD, 7);
		Font f2 = new Font("Helvetica", Font.PLAIN, 6);

		String dateRange = owner_.dlg.dtFrom + " - " + owner_.dlg.dtTo;
		String gdRange = "GD:" + owner_.dlg.gdFrom + " - GD:"
				+ owner_.dlg.gdTo;

		// The heading has two lines: a fixed label and this frame's title.
		pm.setHeaderText(head);
		String factors = "Setup Factors: " + dateRange + " "
				+ gdRange;
		pm.setStandard(temp1, "Frame" + " " + "12.30.04.1 AC", factors);
		pm.drawString("", 0);

		// Draw the table model according to altered positiosn of rows and
		// columns.
		pm.drawTableModel(temp, f1, f2, widths, pm.getLeftMargin() + 3, 2);
		pm.setDash("SIS");
		pm.print();
	}

	/**
	 * renderer for table which displays a checkbox in the column headers to allow
	 * use to exclude individual columns
	 */
	class Rend extends JPanel implements TableCellRenderer {

		public JLabel text;
		public JCheckBox check;
		public boolean bools[];
		int column1 = 0;

		/**
		 * Builds a two-row header cell, with the column name above a checkbox. bools is filled,
		 * but the checkbox state is taken from the frame's columns array.
		 */
		public Rend() {
			text = new JLabel();
			check = new JCheckBox();
			bools = new boolean[head_.size()];
			int size = head_.size();
			for (int i = 0; i < size; i++)
				bools[i] = true;
			setLayout(new GridLayout(2, 1));
			text.setHorizontalAlignment(SwingConstants.CENTER);
			check.setHorizontalAlignment(SwingConstants.CENTER);
			add(text);
			add(check);
			check.setOpaque(false);
			setBackground(scUtility.newLtGreen);
		}

		/**
		 * The checkbox mirrors columns[column], except that column 0 and any column named "Blanks"
		 * always show unchecked. tips_ needs an entry for each column index.
		 */
		public java.awt.Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			String txt = tf + "<b>" + tips_[column];
			setToolTipText(txt);
			text.setText(value.toString());
			check.setSelected(columns[column]);
			if (column == 0
					|| table.getModel().getColumnName(column).equalsIgnoreCase(
							"Blanks")) {
				check.setSelected(false);
			}
			this.revalidate();
			return this;
		}
	}

	/**
	 * Renders an include flag: the box is checked only for Boolean.TRUE, and unchecked for null,
	 * false or any other value.
	 */
	public static final class CheckBoxRenderer extends JPanel implements
			TableCellRenderer {

		JCheckBox box;

		public CheckBoxRenderer() {
			box = new JCheckBox();
			setLayout(new GridLayout(1, 1));
			add(box);
			box.setOpaque(false);
			setBackground(scUtility.newLtGreen);
			box.setHorizontalAlignment(SwingConstants.CENTER);
		}

		public java.awt.Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (value != null && value instanceof Boolean
					&& ((Boolean) value).booleanValue()) {
				box.setSelected(true);
			} else
				box.setSelected(false);
			return this;
		}
	}

	/**
	 * Plain text editor that remembers the row being edited, so that the length and site-code
	 * audits can run on that row when editing stops.
	 */
	class MyCellEditor extends DefaultCellEditor implements CellEditorListener {

		int properLength_ = 0;
		int row_;

		MyCellEditor(int properLength) {
			super(new JTextField());
			properLength_ = properLength;
			addCellEditorListener(this);
		}

		public void editingCanceled(ChangeEvent e) {
		}

		/**
		 * Audits the row that was edited, using fileWidths_ for the length check and passing false
		 * to the site-code audit.
		 */
		public void editingStopped(ChangeEvent e) {
			System.out.println("EDITING STOPPED: row " + row_);
			audit_.auditCellLengthInRow(table_, fileWidths_, row_, true);
			audit_.auditSiteCode(table_, row_, fileType_, false);
		}

		public java.awt.Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSel, int row, int col) {
			// Saved here because editingStopped receives no row.
			row_ = row;
			System.out.println("getTableCellEditorComponent: row " + row_);
			return super.getTableCellEditorComponent(table, value, isSel, row, row);
		}
	}

	/**
	 * Row-vector model: each element of data is a Vector holding one row, and col_ names a column
	 * to mask, or -1 for none. As an inner class, it reads fileType_, hideColumns_ and sort_ from
	 * the frame that created it.
	 */
	public class MyModel extends AbstractTableModel {

		public Vector columnNames;
		public Vector data = new Vector(1, 1);
		int col_;

		public MyModel(String[] head) {
			this(head, -1);
		}

		public MyModel(String[] head, int col) {
			col_ = col;
			columnNames = new Vector();
			for (int i = 0; i < head.length; i++)
				columnNames.add(head[i]);
			data = new Vector(1, 1);

		}

		public MyModel(Vector data, Vector head) {
			this(data, head, -1);
		}

		public MyModel(Vector data, Vector head, int col) {
			col_ = col;
			this.data = data;
			columnNames = head;
		}

		/**
		 * Create a new data model from an old one.
		 * 
		 * @param model
		 * @param rowVec
		 * @param colVec
		 */
		public MyModel(MyModel model, Vector rowVec, Vector colVec) {
			// Keeps the chosen rows and columns in the source model's order, not in the order of
			// rowVec or colVec, and reads raw values with get. Rows that keep no column are
			// dropped. Each contains call scans its vector, so the cost grows with rows times
			// columns times the size of the selection.
			columnNames = new Vector();
			col_ = -1;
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
							row.add(model.get(i, j));
					}
					if (row.size() != 0)
						data.add(row);
				}
			}
		}

		/**
		 * Appends the row as given, then fires a data change on the frame's sorter and rebuilds
		 * its indexes, so the model must belong to a frame whose sort_ is already set.
		 */
		public void add(Vector row) {
			if (data == null) {
				System.out.println("Attempt at adding a blank row.");
				return;
			}
			data.add(row);
			if (row.size() != columnNames.size()) {
			}
			sort_.fireTableDataChanged();
			sort_.reallocateIndexes();
			sort_.checkModel();
		}

		/**
		 * Create a new model from a data
		 * 
		 * @param model
		 * @param rowVec
		 * @param colVec
		 */
		public MyModel(TableModel model, Vector rowVec, Vector colVec) {
			// Unlike the MyModel version, this reads through getValueAt, so a MyModel source would
			// give masked and shortened values, and rows are kept even when no column is chosen.
			columnNames = new Vector();
			col_ = -1;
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
						if (colVec.contains(new Integer(j))) {
							row.add(model.getValueAt(i, j));
						}
					}
					data.add(row);
				}
			}
		}

		/**
		 * Columns whose name contains "*" are read-only, except "Include?*". Example: "Recnum*"
		 * cannot be edited, while "Include?*" and any name without "*" can.
		 */
		public boolean isCellEditable(int row, int column) {
			return ((getColumnName(column).indexOf("*") == -1) || (getColumnName(
					column).equals("Include?*")));
		}

		public int getColumnCount() {
			return columnNames.size();
		}

		public int getRowCount() {
			return data.size();
		}

		/**
		 * Replaces data with a new empty vector instead of emptying the old one, so a vector
		 * shared with data_ keeps its rows; the sorter is refreshed afterwards.
		 */
		public void clear() {
			data = new Vector();
			sort_.reallocateIndexes();
			sort_.checkModel();
			sort_.fireTableDataChanged();
		}

		public String getColumnName(int col) {
			return columnNames.get(col).toString();
		}

		// Returns the cell value; the hidden column is masked and the CUR code
		// columns are cut to their two-character code.
		public Object getValueAt(int row, int col) {
			// Any failure here, such as a row or column out of range or a null cell, is caught and
			// read as an empty string.
			try {
				Object o = ((Vector) data.get(row)).get(col);
				String t = o.toString();
				// Masks only when col is the chosen column and hideColumns_ is on; CUR passes -1,
				// so nothing is masked there.
				if (col_ == col && hideColumns_)
					return "*HIDDEN";
				switch (fileType_) {
					case CUR:
						switch (col) {
							case 13:
							case 14:
							case 15: {
								// Keeps the first two characters of CUR columns 13 to 15; a
								// shorter value throws and falls to the catch, which gives "".
								// Example: "AB-rest" shows as "AB".
								String s = t.substring(0, 2);
								return s;
							}
							default:
								return o;
						}
					case PEP:
						return o;
					case SIS:
						return o;
					default:
						return t;
				}
			} catch (Exception e) {
				System.out.println("MyModel1: " + e.toString());
				return "";
			}
		}

		// Returns the raw cell value without masking or truncation.
		public Object get(int row, int col) {
			// Raw access used by export and the MyModel copy constructor; an out-of-range index
			// also gives "".
			try {
				return ((Vector) data.get(row)).get(col);
			} catch (Exception e) {
				System.out.println("MyModel2: " + e.toString());
				return "";
			}
		}

		// Gets the class of an individual column in the table model.
		public Class getColumnClass(int c) {
			// Takes the class of the value in row 0. An empty model returns "" from getValueAt, so
			// every column then counts as a String column; a Boolean in row 0 of column 0 makes
			// JTable use its checkbox renderer and editor there.
			return getValueAt(0, c).getClass();
		}

		/**
		 * Writes into the row vector in place; the row and column must exist, since nothing is
		 * caught here.
		 */
		public void setValueAt(Object value, int row, int col) {
			((Vector) data.get(row)).set(col, value);
			fireTableCellUpdated(row, col);
		}
	}

	/**
	 * Modal dialog with a two-column table of error codes and descriptions, read from one named
	 * section.
	 */
	public class LegendDialog extends JDialog {

		JTable table;
		JPanel buttonPanel;
		JScrollPane scroll;
		TableModel model;
		JButton printButton;
		JButton okButton;

		LegendDialog(JFrame owner, String manualSection) {
			super(owner, true);
			Container c = getContentPane();
			setSize(500, 500);
			setLocation(150, 50);
			c.setLayout(new BorderLayout());

			switch (fileType_) {
				case CUR:
					setTitle("CUR10 Error Code Legend");
					break;
				case PEP:
					setTitle("PEP210 Error Code Legend");
					break;
				case SIS:
					setTitle("SIS110 Error Code Legend");
					break;
				default:

			}
			// Each line is split on ":" into token 0 as the code and token 1 as the description,
			// and lines whose code is blank after trimming are skipped. Example: "A1:Bad value"
			// gives the code "A1" and the description "Bad value".
			Vector lines = scUtility.readFileVector(manualSection);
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
		}

		/**
		 * Prints the legend model as it is shown, with column widths 50 and 520 and a heading that
		 * names the file type.
		 */
		protected void printButton_actionPerformed(ActionEvent e) {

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
				default:

			}
			int[] widths = { 50, 520 };
			String head = "SIS PRESCHOOL LEADS" + "\n" + ""
					+ fileType + " Legend";
			// Same school-name heading as the frame's own print.
			int len = scUtility.countTokens(owner_.dlg.schoolName, " ");
			for (int i = 1; i < len; i++) {
				temp1 += scUtility.getToken(owner_.dlg.schoolName, " ", i)
						+ " ";
			}
			temp1 = temp1 + " Site# " + owner_.dlg.district + " "
					+ owner_.dlg.school;
			Font f1 = new Font("Helvetica", Font.BOLD, 7);
			Font f2 = new Font("Helvetica", Font.PLAIN, 7);
			String dateRange = owner_.dlg.dtFrom + " - "
					+ owner_.dlg.dtTo;
			String gdRange = "";

			pm.setHeaderText(head);
			String factors = "";
			pm.setStandard(temp1, "Frame" + " " + "12.30.04.1 AC", factors);
			pm
					.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
			pm.setDash("SIS");

			pm.print();
		}
	}

	/**
	 * Static, so every frame shares one value; it is set while audits run.
	 */
	static boolean doingAudit = false;

	/**
	 * Sorter whose checkModel does nothing, so the checkModel calls made by MyModel.add and clear
	 * have no effect.
	 */
	class MyTableSorter extends TableSorter {

		MyTableSorter(TableModel model) {
			super(model);
		}

		public void checkModel() { /* Suppress */
		}

	};

	/* Applies the Windows internal frame UI to this frame. */
	public void setUI() {
		// Installs the Windows internal-frame UI; any exception is printed, and the previous UI
		// stays in place.
		try {
			WindowsInternalFrameUI ui = new WindowsInternalFrameUI(this);
			setUI(ui);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the Metal theme to the default theme.
	 */
	public static void resetUI() {
		try {
			// If the current look and feel is not Metal, this cast throws before the theme is set,
			// and the exception is only printed.
			MetalLookAndFeel lf = (MetalLookAndFeel) UIManager.getLookAndFeel();
			MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Metal theme whose primary2 color is scUtility.newGreen.
	 */
	static class MyTheme extends DefaultMetalTheme {
		public ColorUIResource getPrimary2() {
			return new ColorUIResource(scUtility.newGreen);
		}
	};

	// this is the sidno comboBox.
	public static class SidnoComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {

		/** Hashtable of sidno vectors keyed by school code */
		static Hashtable sidnoHash;
		int filetype_;
		String district_;
		JTable table_;
		TableModel model_;
		siLeadsPreSchoolInternalFrame frame_;
		int row_;
		int col_;
		JComboBox combo;

		/**
		 * The static sidnoHash is filled only by the first instance created, and later instances
		 * reuse it even for another district or year. Each school is keyed by the first three
		 * characters of its text.
		 */
		public SidnoComboBoxRenderer(String district, String year, int filetype,
				siLeadsPreSchoolInternalFrame frame, JTable table) {
			super(new JComboBox());
			combo = (JComboBox) editorComponent;
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			frame_ = frame;
			filetype_ = filetype;
			if (sidnoHash == null) {

				// Create and fill the hashtable of sidnos per school.
				sidnoHash = new Hashtable();
				Vector allSchools = scUtility.getAllSchools(district, year);
				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString();
					if (school != null)
						school = school.substring(0, 3);
					else
						school = "";
					Vector sidnoVector = scUtility.getSidnoVector(district, school,
							year, "-1", "12", "AA", "ZZ", true,
							" order by stsidno");
					sidnoHash.put(school, sidnoVector);
				}
			}
			addCellEditorListener(this);
			// Any property change on the combo, not only a new selection, ends editing and so runs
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
		 * Uses the previous sidno when the selection is missing or blank. It then fills the row's
		 * name, suffix, birth date, SSN, sex and ethnicity columns from the lookup and writes the
		 * sidno itself into column 7.
		 */
		public void editingStopped(ChangeEvent e) {
			if (!PROCESS_SID)
				return;
			String sidno = "";
			try {
				sidno = ((JComboBox) getComponent()).getSelectedItem().toString()
						.trim();
			} catch (NullPointerException ne) {
				sidno = "";
			}
			if (sidno.length() == 0) {
				sidno = oldSidno;
			}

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

		public java.awt.Component getTableCellEditorComponent(JTable table,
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
			if (val.length() != 0)
				combo.setSelectedItem(val);
			return combo;

		}
	}

	/**
	 * Text editor for the SIS SSN column: Enter stops editing, and on stop the value entered, or
	 * the previous one if the field is blank, is looked up and its student data written across the
	 * row.
	 */
	public static class SsnTextCellEditor extends DefaultCellEditor implements
			CellEditorListener {

		static Hashtable sidnoHash;
		int filetype_;
		String district_;
		JTable table_;
		TableModel model_;
		siLeadsPreSchoolInternalFrame frame_;
		int row_;
		int col_;
		/**
		 * Field initialisers run after super, so editorComponent already holds the JTextField
		 * passed up.
		 */
		JTextField text = (JTextField) editorComponent;
		String oldSsn_;
		siLeadsPreSchoolFrame owner_;

		public SsnTextCellEditor(String district, String year, int filetype,
				siLeadsPreSchoolInternalFrame frame, siLeadsPreSchoolFrame owner,
				JTable table) {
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
					if (c == '\n') {
						stopCellEditing();
					}
				}
			});

		}

		public void editingCanceled(ChangeEvent e) {
		}

		public void editingStopped(ChangeEvent e) {
			String ssn = "";
			try {
				ssn = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException ne) {
				ssn = "";
			}
			if (ssn.length() == 0) {
				ssn = oldSsn_;
			}

			oldSsn_ = ssn;
			if (ssn == null)
				return;

			if (row_ > table_.getRowCount())
				return;

			// The row's fields are written before the check, so an unknown SSN still writes the
			// looked-up values. For SIS, a last name that is null, "NA" or blank then posts a
			// warning on the status bar for 10 * 1000 ms, and any other result clears the message.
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

			if ((frame_.fileType_ == SIS)
					&& (dr.lname == null || dr.lname.equalsIgnoreCase("NA") || dr.lname
							.trim().length() == 0)) {

				String text = "SSN is not valid.";
				owner_.statusBar_.setText(text, WARN_ICON,
						10 * 1000L);

			} else {
				System.out.println(dr.lname);
				String text = "";
				owner_.statusBar_.setText(text, null, 10 * 1000L);
			}

		}

		/**
		 * Copies a non-blank cell value into the field; a blank or null value leaves the previous
		 * text in place.
		 */
		public java.awt.Component getTableCellEditorComponent(JTable table,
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
			if (val.length() != 0) {
				text.setText(val);
			}
			return text;

		}
	}

	/**
	 * Cell editor for the PEP SSN column; reports the entered SSN on the status
	 * bar.
	 * 
	 */
	public static class SsnTextCellEditorForPEP extends DefaultCellEditor implements
			CellEditorListener {

		siLeadsPreSchoolFrame owner_;
		int row_;
		int col_;
		JTextField text = (JTextField) editorComponent;
		JTable table_;
		String oldSsn_;

		public SsnTextCellEditorForPEP(siLeadsPreSchoolFrame owner,
				JTable table) {
			super(new JTextField());
			table_ = table;
			owner_ = owner;
			addCellEditorListener(this);
			text.addKeyListener(new KeyAdapter() {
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

		public void editingStopped(ChangeEvent e) {
			System.out.println("PEPEDIT STOPPED.");
			String ssn = "";
			try {
				ssn = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException ne) {
				ssn = "";
			}
			if (ssn.length() == 0) {
				ssn = oldSsn_;
			}

			oldSsn_ = ssn;
			if (ssn == null)
				return;

			if (row_ > table_.getRowCount())
				return;

			boolean b = false;
			if (!b) {
				String text = "SSN is not valid.";
				owner_.statusBar_.setText(text, WARN_ICON, 10 * 1000L);
			} else {
				String text = "";
				owner_.statusBar_.setText(text, null, 10 * 1000L);
			}
		}

		/**
		 * Unlike the other editors, a null or blank value clears the field.
		 */
		public java.awt.Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			String val = value == null ? "" : value.toString().trim();
			text.setText(val);
			return text;
		}
	}

	// this is the ssn comboBox.
	public static class SsnComboBoxRenderer extends DefaultCellEditor implements
			CellEditorListener {

		/**
		 * Last non-blank SSN taken from the combo, reused when the selection is blank.
		 */
		String oldssn = "";

		/** Hashtable keyed by schoolcode of Vectors of ssn's */
		static Hashtable ssnHash;
		int filetype_;
		String district_;
		JTable table_;
		TableModel model_;
		siLeadsPreSchoolFrame owner_;

		siLeadsPreSchoolInternalFrame frame_;
		int row_;
		int col_;
		JComboBox combo = (JComboBox) editorComponent;

		public SsnComboBoxRenderer(String district, String year, int filetype,
				siLeadsPreSchoolInternalFrame frame, siLeadsPreSchoolFrame owner,
				JTable table) {
			super(new JComboBox());
			frame_ = frame;
			table_ = table;
			model_ = table.getModel();
			district_ = district;
			filetype_ = filetype;
			owner_ = owner;

			// ssnHash is built once, by the first instance, holding for each school the vector
			// that getSsnVector returns.
			if (ssnHash == null) {
				// Create and fill the hashtable of ssn's per school.
				ssnHash = new Hashtable();
				Vector allSchools = scUtility.getAllSchools(district, year);
				int size = allSchools.size();
				for (int i = 0; i < size; i++) {
					String school = allSchools.get(i).toString();
					if (school != null)
						school = school.substring(0, 3);
					else
						school = "";
					Vector ssnVector = getSsnVector(district, school, year, owner_);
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

		/**
		 * Runs only while PROCESS_SSN is set; otherwise a new selection changes nothing else in
		 * the row.
		 */
		public void editingStopped(ChangeEvent e) {
			if (!PROCESS_SSN)
				return;
			String ssn = "";
			try {
				ssn = ((JComboBox) getComponent()).getSelectedItem().toString()
						.trim();
			} catch (NullPointerException ne) {
				ssn = "";
			}
			if (ssn.length() == 0) {
				ssn = oldssn;
			}

			oldssn = ssn;
			if (ssn == null)
				return;

			if (row_ > table_.getRowCount())
				return;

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

		public java.awt.Component getTableCellEditorComponent(JTable table,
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
			if (val.length() != 0)
				combo.setSelectedItem(val);
			return combo;

		}
	}

	// this is the site code comboBox.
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
		siLeadsPreSchoolInternalFrame frame_;

		/**
		 * Lists one entry for each school that scUtility.getAllSchools returns for the district
		 * and year.
		 */
		public SitecodeComboBoxRenderer(String district, String year, int filetype,
				SidnoComboBoxRenderer sidRend, SsnComboBoxRenderer ssnRend,
				JTable table, siLeadsPreSchoolInternalFrame frame) {
			super(new JComboBox());
			district_ = district;
			frame_ = frame;
			model_ = table.getModel();
			filetype_ = filetype;
			table_ = table;

			Vector v = scUtility.getAllSchools(district, year);
			addCellEditorListener(this);
			Vector v2 = new Vector();
			int size = v.size();
			for (int i = 0; i < size; i++) {
				// Each entry is the district followed by the first three characters of the school
				// text: district "D" and school "ABCxyz" give "DABC". getDemoFromSsn later splits
				// this value into three sponsor characters and then the school.
				v2.add(district + v.get(i).toString().substring(0, 3));
			}

			DefaultComboBoxModel model = new DefaultComboBoxModel(v2);
			combo.setModel(model);
			if (model.getSize() > 0)
				combo.setSelectedIndex(0);
			// Runs the stop handler once during construction, while row_ is still 0.
			editingStopped(null);
			// The combo is not editable, so only listed site codes can be chosen.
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

		public java.awt.Component getTableCellEditorComponent(JTable table,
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
			// Sets the selection even for a blank value; as JComboBox does for a combo that is not
			// editable, a value missing from the list leaves the selection unchanged.
			combo.setSelectedItem(val);
			return combo;

		}

		public void editingCanceled(ChangeEvent e) {
		}

		public void editingStopped(ChangeEvent e) {
			editingStopped(e, row_);
		}

		public void editingStopped(ChangeEvent e, int row) {
		}
	}

	// this is the sidno text editor.
	public static class SidnoTextRenderer extends DefaultCellEditor implements
			CellEditorListener {
		static Hashtable sidnoHash;
		int filetype_;
		String district_;
		JTable table_;
		TableModel model_;
		siLeadsPreSchoolFrame owner_;
		siLeadsPreSchoolInternalFrame frame_;
		int row_;
		int col_;
		JTextField text = (JTextField) editorComponent;

		/**
		 * Text editor for SIS column 7; Enter stops editing.
		 */
		public SidnoTextRenderer(String district, String year, int filetype,
				siLeadsPreSchoolInternalFrame frame, siLeadsPreSchoolFrame owner,
				JTable table) {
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
		 * A blank field falls back to the last sidno. The looked-up data is written into the row,
		 * then a last name that is null, "NA" or blank posts "Sidno is not valid.", and any other
		 * result clears the message.
		 */
		public void editingStopped(ChangeEvent e) {
			String sidno = "";
			try {
				sidno = ((JTextField) getComponent()).getText().trim();
			} catch (NullPointerException ne) {
				sidno = "";
			}
			if (sidno.length() == 0) {
				sidno = oldSidno;
			}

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
				owner_.statusBar_.setText(text, WARN_ICON, 10 * 1000L);
			} else {
				String text = "";
				owner_.statusBar_.setText(text, null, 10 * 1000L);
			}
		}

		public java.awt.Component getTableCellEditorComponent(JTable table,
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
			if (val.length() != 0)
				text.setText(val);
			return text;

		}
	}

	/**
	 * Length meaning "never cut"; it only has to exceed the length of any real text.
	 */
	static int NOT_TRUNCATING = 99999999;

	class GenericComboBoxEditor extends DefaultCellEditor {

		JComboBox combo;
		int len_ = -1;

		/**
		 * Editable combo with no truncation and a preferred size of 100 by 22.
		 */
		public GenericComboBoxEditor(Vector data) {
			this(data, NOT_TRUNCATING);
			combo.setPreferredSize(new Dimension(100, 22));
			combo.setSize(new Dimension(100, 22));
		}

		public GenericComboBoxEditor(Vector data, int len) {
			super(new JComboBox(data));
			combo = (JComboBox) editorComponent;
			combo.setEditable(true);
			len_ = len;
		}

		/**
		 * Chooses the shown item from the cell value: a String at least len_ long is cut to its
		 * first len_ characters, shorter or non-String values are used as they are, and null
		 * selects "". The combo is editable, so a value missing from the list still appears in its
		 * field.
		 */
		public java.awt.Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {

			if (value != null) {
				if (len_ != NOT_TRUNCATING && value instanceof String) {
					if (value.toString().length() >= len_) {
						String t = value.toString().substring(0, len_);
						combo.setSelectedItem(t);
					} else {
						combo.setSelectedItem(value);
					}
				} else {
					combo.setSelectedItem(value);
				}
			} else
				combo.setSelectedItem("");
			return combo;
		}
	}

	/** Demographic + student data record representation. */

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
	 * Reads the site code and session of the table's selected row from model_. The first three
	 * characters of the site code become sponsorCode and the rest school, and characters 4 to 8 of
	 * the session, trimmed, give the year passed to convertYear2. Example: site "DDDSSS" gives
	 * sponsor "DDD" and school "SSS".
	 */
	private static DemoRec getDemoFromSsn(String ssn,
			siLeadsPreSchoolInternalFrame frame_) {
		DemoRec dr = new DemoRec();
		int row = frame_.table_.getSelectedRow();
		int col = 21;
		String school = frame_.model_.getValueAt(row, col).toString();
		String sponsorCode = school == null ? "700" : school.substring(0, 3)
				.trim();
		school = school == null ? "700" : school.substring(3).trim();
		String year = frame_.model_.getValueAt(row, 19).toString();
		year = school == null ? "2003" : year.substring(4, 8).trim();
		year = scUtility.convertYear2(scUtility.parseInt(year));
		// The returned array is read by position: 1 to 4 for names and suffix, 6 for ethnicity, 7
		// for sex, 8 for sidno and 9 for birth date, so it needs at least ten entries.
		String[] rec = scUtility.getStuInfoSsn(sponsorCode, school,
				year, ssn);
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
	 * Same row and year handling as getDemoFromSsn, but the lookup is by sidno, and the SSN comes
	 * back in position 8.
	 */
	private static DemoRec getDemoFromSidno(String sidno,
			siLeadsPreSchoolInternalFrame frame_) {
		DemoRec dr = new DemoRec();
		int row = frame_.table_.getSelectedRow();
		int col = 21;
		String school = frame_.model_.getValueAt(row, col).toString();
		String sponsorCode = school == null ? "700" : school.substring(0, 3)
				.trim();
		school = school == null ? "700" : school.substring(3).trim();
		String year = frame_.model_.getValueAt(row, 19).toString();
		year = school == null ? "2003" : year.substring(4, 8).trim();
		year = scUtility.convertYear2(scUtility.parseInt(year));
		String[] rec = scUtility.getStuInfo(sponsorCode, "700",
				year, sidno);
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

	/** Returns an empty vector of ssn's for the given school. */
	public static Vector getSsnVector(String district, String school,
			String year, siLeadsPreSchoolFrame owner_) {
		Vector v = new Vector();
		return v;
	}

	/** Translate jpams ethnicity code to format used by our DB. */
	private static String translateEthnic(String jpamsEthnicCode) {
		// Null or blank input gives "". Otherwise the parsed code maps 0 to "5", 1 to "3", 2 to
		// "4", 3 to "2" and 4 to "1", and any other number gives "0". Example: "2" gives "4".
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
	 * Replaces the static file model for CUR or PEP by reading the fixed-width file named in
	 * siLeadsPreSchoolLogic with its field widths; any other type changes nothing. The header
	 * arrays fix the column positions that export compares against.
	 */
	public static void createCurPepModelsFromFile(int filetype) {
		if (filetype == CUR) {
			Vector curHeaders = new Vector();
			// 14 headers; positions 2 to 11 are the ten fields compared in a CUR export.
			String t[] = { "Sys Ind", "Rec Typ", "Bg Ses Yr", "Spnsr Cd",
					"Site Cd", "Cls Cd", "Crse Cd", "Cls Bgn Date", "Cls End Date",
					"Ttl Cls Tm Cnt", "Sped Plcmnt Stng Cd", "Crse Typ Cd",
					"Dst Lrn", "Filler" };
			for (int i = 0; i < t.length; i++)
				curHeaders.add(t[i]);
			modelOfCURFile = fileToModel.textFileToModel(siLeadsPreSchoolLogic.curFileName_,
					curHeaders, siLeadsPreSchoolLogic.curFileWidths);
		}
		if (filetype == PEP) {
			Vector pepHeaders = new Vector();
			// 12 headers; positions 2 to 10 are the nine fields compared in a PEP export.
			String t[] = { "Sys Ind", // 0
					"Trnsctn Cd", "Bg Ses Yr", "Spnsr Cd", "Site Cd", "Ssn", "Emp Beg Date",
					"Obj Cd", "Func Cd", "Cls Cd", "12hr Flg", "Filler" };
			for (int i = 0; i < t.length; i++)
				pepHeaders.add(t[i]);
			modelOfPEPFile = fileToModel.textFileToModel(siLeadsPreSchoolLogic.pepFileName_,
					pepHeaders, siLeadsPreSchoolLogic.pepFileWidths);
		}
	}
}
