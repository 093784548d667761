package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.misc.CSVFileMaker;
import pams.misc.MyScrollBar;
import pams.misc.TableSorter;
import pams.misc.fileToModel;
import pams.misc.printing.PrintModule;
import pams.sched.scUtility;

/**
 * One of the three SPED Leads windows (CUR10, PEP210 or SIS110, by fileType) of siSpedLeadsFrame:
 * a table of the file's records built by siSpedLeadsLogic, with Select/De-select, Legend, Export
 * (writes the selected rows to the file named in the setup, fixed width; CUR and PEP rows already
 * in the file are left out and the rest appended), Audit and Print. Columns 0 to 2 (include flag,
 * row number, error codes) are the window's own; the file's fields start at column 3.
 */
public class siSpedLeadsInternalFrame extends javax.swing.JInternalFrame {

	public static final int CUR = 0;
	public static final int PEP = 1;
	public static final int SIS = 2;

	/** The table columns that are compared with the file's records (from the year column on). */
	private static final int FIRST_COMPARED = 5;
	/**
	 * Last table columns compared for CUR and PEP. SIS has none, so its export leaves no row out.
	 */
	private static final int CUR_LAST_COMPARED = 15;
	private static final int PEP_LAST_COMPARED = 13;

	public JTable myTable;
	public MyModel myTableModel;
	public JButton exportButton;
	/** When set, the SSN column shows as *HIDDEN. */
	public boolean hideColumns;

	protected MyTableSorter myTableSorter;
	protected Vector myTableHeaderVector;
	protected int[] myTableWidths;
	protected int[] myFileWidths;
	protected String[] myTableToolTips;
	protected boolean append;
	protected int myFileType;
	protected boolean selVal = false;
	protected siSpedLeadsFrame owner;
	protected siSpedLeadsAuditor myAuditor;

	public siSpedLeadsInternalFrame(String title, Vector data, Vector head, int[] tableWidths, Color[] tableColors,
			String[] tableToolTips, TableCellRenderer[] rends, siSpedLeadsFrame myOwner, int[] fileWidths,
			boolean appendToFile, int fileType) {
		super(title, true, false, true, true);
		myTableHeaderVector = head;
		myTableWidths = tableWidths;
		myTableToolTips = tableToolTips;
		owner = myOwner;
		myFileWidths = fileWidths;
		append = appendToFile;
		myFileType = fileType;
		hideColumns = owner.dlg.hideColumn.equalsIgnoreCase("true");
		setSize(720, 400);
		scUtility.initUI();
		// Model column masked as *HIDDEN. CUR gets -1, so nothing is masked.
		int hidden = fileType == PEP ? siSpedLeadsLogic.PEP_TEACHER_SSN_COLUMN
				: fileType == SIS ? siSpedLeadsLogic.SIS_STUDENT_SSN_COLUMN : -1;
		// With no data the window opens on an empty model that still has the full heading.
		if (data == null) {
			myTableModel = new MyModel(new Vector(1, 1), new Vector(head), hidden);
		} else {
			myTableModel = new MyModel(data, head, hidden);
		}
		myTableSorter = new MyTableSorter(myTableModel);
		myTable = new JTable(myTableSorter);
		myTable.setSelectionBackground(scUtility.newLtGreen);
		myTable.setRowSelectionAllowed(false);
		myTable.setRowHeight(18);
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable.getTableHeader().setBackground(scUtility.newLtGreen);
		// file fields are edited through an editor that audits the row when the edit ends
		for (int i = 3; i < head.size() - 1 && i - 3 < fileWidths.length; i++) {
			myTable.getColumnModel().getColumn(i).setCellEditor(new MyCellEditor());
		}
		scUtility.applyFormat(tableWidths, tableColors, tableToolTips, myTable, rends);
		myTableSorter.addMouseListenerToHeaderInTable(myTable);
		JScrollPane scroll = new JScrollPane(myTable);
		scroll.setVerticalScrollBar(new MyScrollBar(1, scroll));
		scroll.setHorizontalScrollBar(new MyScrollBar(0, scroll));
		scroll.getViewport().setBackground(Color.white);
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
		scUtility.resetUI();
		setBorder(new LineBorder(Color.gray, 2));
		myAuditor = new siSpedLeadsAuditor(owner);
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		JLabel tl = new JLabel("<HTML><p><i><FONT COLOR = \"#000000\" FACE = \"Arial\" SIZE = -2>"
				+ "* These columns will not be included in the output file");
		tl.setPreferredSize(new Dimension(260, 20));
		buttonPanel.add(tl);
		JButton selButton = new JButton("Select/De-Select");
		selButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// the first press clears every Include box, the next sets them all
				for (int i = 0; i < myTable.getRowCount(); i++) {
					myTable.setValueAt(Boolean.valueOf(selVal), i, 0);
				}
				selVal = !selVal;
			}
		});
		buttonPanel.add(selButton);
		JButton legendButton = new JButton("Legend");
		legendButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scUtility.initUI();
				new LegendDialog().setVisible(true);
				scUtility.resetUI();
			}
		});
		buttonPanel.add(legendButton);
		exportButton = new JButton("Export");
		// Export cannot be pressed when the setup's auto value is "true".
		exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
		exportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportButton_actionPerformed();
			}
		});
		buttonPanel.add(exportButton);
		JButton auditButton = new JButton("Audit");
		auditButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				owner.logic.auditAll();
			}
		});
		buttonPanel.add(auditButton);
		JButton printButton = new JButton("Print");
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printButton_actionPerformed();
			}
		});
		buttonPanel.add(printButton);
		return buttonPanel;
	}

	/** The file name (from the setup) and the heading of the legend's manual section of this window. */
	private String filePath() {
		return myFileType == CUR ? owner.dlg.curPath : myFileType == PEP ? owner.dlg.pepPath : owner.dlg.sisPath;
	}

	private String fileName() {
		return myFileType == CUR ? "CUR10" : myFileType == PEP ? "PEP210" : "SIS110";
	}

	/**
	 * Writes the rows whose Include box is set to the file, fixed width (the file widths of
	 * siSpedLeadsLogic); for CUR and PEP a row whose fields are already a record of the file is
	 * left out.
	 */
	public void exportButton_actionPerformed() {
		// In auto mode, nothing is written once the logic's continueRunning is false.
		if (!owner.logic.continueRunning && owner.dlg.auto.equals("true")) return;
		HashSet inFile = new HashSet();
		int last = myFileType == CUR ? CUR_LAST_COMPARED : myFileType == PEP ? PEP_LAST_COMPARED : -1;
		if (last > 0) {
			Vector fileHead = new Vector();
			// The file model's heading starts at table column 3, so file column k is table column
			// k + 3. For CUR, table columns 5 to 15 compare with file columns 2 to 12.
			for (int i = 3; i < myTableHeaderVector.size(); i++) {
				fileHead.add(myTableHeaderVector.get(i));
			}
			int[] widths = myFileType == CUR ? siSpedLeadsLogic.curFileWidths : siSpedLeadsLogic.pepFileWidths;
			TableModel fileModel = fileToModel.textFileToModel(filePath(), fileHead, widths);
			for (int j = 0; j < fileModel.getRowCount(); j++) {
				inFile.add(recordKey(fileModel, j, FIRST_COMPARED - 3, last - 3));
			}
		}
		Vector rowVector = new Vector(1, 1);
		for (int i = 0; i < myTableModel.getRowCount(); i++) {
			// get() reads the unsorted model without masking. Rows are picked by model index, with
			// the Include box in column 0.
			if (Boolean.TRUE.equals(myTableModel.get(i, 0))
					&& (last < 0 || !inFile.contains(recordKey(myTableModel, i, FIRST_COMPARED, last)))) {
				rowVector.add(new Integer(i));
			}
		}
		Vector colVector = new Vector(1, 1);
		// Only the file's fields are written. Include, row number and error codes stay out.
		for (int i = 3; i < myTableHeaderVector.size(); i++) {
			colVector.add(new Integer(i));
		}
		// The copy constructor reads through get() and sets col_ to -1, so a hidden SSN is written
		// with its real value.
		new CSVFileMaker(owner, new MyModel(myTableModel, rowVector, colVector), filePath(), append, false, myFileWidths);
		owner.statusBar.setText(fileName() + " file writing complete.", 6000L);
	}

	/** The trimmed values of columns from to last of a row, joined, upper case. */
	private static String recordKey(TableModel model, int row, int from, int last) {
		StringBuffer key = new StringBuffer();
		// The loop stops at the model's column count, so a file model with fewer columns gives a
		// shorter key instead of throwing. The tab separator keeps "AB"+"C" apart from "A"+"BC".
		for (int c = from; c <= last && c < model.getColumnCount(); c++) {
			Object v = model instanceof MyModel ? ((MyModel) model).get(row, c) : model.getValueAt(row, c);
			key.append(v == null ? "" : v.toString().trim().toUpperCase()).append('\t');
		}
		return key.toString();
	}

	/** Prints the included rows, without the filler columns. */
	public void printButton_actionPerformed() {
		Vector colVector = new Vector(1, 1);
		int[] widths = new int[myTableHeaderVector.size()];
		int n = 0;
		// Starting at 1 leaves the Include column off the printout. widths is packed in colVector
		// order at 60% of the screen width, e.g. 100 becomes 60.
		for (int i = 1; i < myTableHeaderVector.size(); i++) {
			if (!myTableModel.getColumnName(i).equalsIgnoreCase("Filler")) {
				colVector.add(new Integer(i));
				widths[n++] = (int) (myTableWidths[i] * .60);
			}
		}
		Vector rowVector = new Vector(1, 1);
		for (int i = 0; i < myTableModel.getRowCount(); i++) {
			if (Boolean.TRUE.equals(myTableModel.get(i, 0))) {
				rowVector.add(new Integer(i));
			}
		}
		String site = owner.dlg.school.equals("ALL") ? "District# " + owner.dlg.district + " - ALL SCHOOLS"
				: "Site# " + owner.dlg.district + " " + owner.dlg.school;
		PrintModule pm = new PrintModule(0, true);
		pm.setHeaderText("SPED LEADS \n" + getTitle());
		pm.setStandard(site, owner.getVersion(), "");
		pm.drawString("", 0);
		pm.drawTableModel(new MyModel(myTableModel, rowVector, colVector), new Font("Helvetica", Font.BOLD, 7),
				new Font("Helvetica", Font.PLAIN, 6), widths, pm.getLeftMargin() + 3, 2);
		pm.setDash(owner.getGroup());
		pm.print();
	}

	/** Clears the table. */
	public void reset() {
		myTableModel.clear();
	}

	/** The Include column's check box. */
	public static final class CheckBoxRenderer extends JPanel implements TableCellRenderer {
		JCheckBox box = new JCheckBox();

		public CheckBoxRenderer() {
			setBackground(scUtility.newLtGreen);
			setLayout(new GridLayout(1, 1));
			box.setOpaque(false);
			box.setHorizontalAlignment(JLabel.CENTER);
			add(box);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			box.setSelected(Boolean.TRUE.equals(value));
			return this;
		}
	}

	/** A text editor that audits the row's lengths and site code when an edit ends. */
	class MyCellEditor extends DefaultCellEditor implements CellEditorListener {
		int row_;

		MyCellEditor() {
			super(new JTextField());
			addCellEditorListener(this);
		}

		public void editingCanceled(ChangeEvent e) {
		}

		public void editingStopped(ChangeEvent e) {
			// row_ is the row passed in when the edit began, so the audits check the row that was
			// edited.
			myAuditor.auditSiteCode(myTable, row_, myFileType, false);
			myAuditor.auditCellLengthInRow(myTable, myFileWidths, row_, true);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSel, int row, int col) {
			row_ = row;
			return super.getTableCellEditorComponent(table, value, isSel, row, col);
		}
	}

	/** The rows of the table: Vectors of cells; the hidden column shows *HIDDEN while hideColumns is set. */
	public class MyModel extends AbstractTableModel {
		int col_;
		public Vector columnNames;
		public Vector data;

		public MyModel(Vector data, Vector head, int col) {
			this.data = data;
			columnNames = head;
			col_ = col;
		}

		/** The rows of rowVec and the columns of colVec of a model, with their real values. */
		public MyModel(MyModel model, Vector rowVec, Vector colVec) {
			// A copy never masks, so exports and printouts hold real values.
			col_ = -1;
			columnNames = new Vector(1, 1);
			data = new Vector(1, 1);
			for (int j = 0; j < model.getColumnCount(); j++) {
				// Columns come out in model order, not in colVec order. contains() matches by
				// value, so new Integer objects work.
				if (colVec.contains(new Integer(j))) columnNames.add(model.getColumnName(j));
			}
			for (int i = 0; i < model.getRowCount(); i++) {
				if (!rowVec.contains(new Integer(i))) continue;
				Vector row = new Vector(1, 1);
				for (int j = 0; j < model.getColumnCount(); j++) {
					if (colVec.contains(new Integer(j))) row.add(model.get(i, j));
				}
				data.add(row);
			}
		}

		public void add(Vector row) {
			data.add(row);
			myTableSorter.fireTableDataChanged();
			myTableSorter.reallocateIndexes();
		}

		public void clear() {
			data = new Vector(1, 1);
			myTableSorter.reallocateIndexes();
			myTableSorter.fireTableDataChanged();
		}

		/** Columns whose name has a "*" are not edited, except the Include box. */
		public boolean isCellEditable(int row, int column) {
			// The only starred column that can be edited is "Include?*".
			return getColumnName(column).indexOf("*") == -1 || getColumnName(column).equals("Include?*");
		}

		public int getColumnCount() {
			return columnNames.size();
		}

		public int getRowCount() {
			return data.size();
		}

		public String getColumnName(int col) {
			return columnNames.get(col).toString();
		}

		public Object getValueAt(int row, int col) {
			if (col == col_ && hideColumns) return "*HIDDEN";
			return get(row, col);
		}

		public Object get(int row, int col) {
			Vector r = (Vector) data.get(row);
			// Rows shorter than the heading read as "" instead of throwing.
			return col < r.size() ? r.get(col) : "";
		}

		public Class getColumnClass(int c) {
			// The column class comes from row 0's value. An empty model reports String.
			return data.size() == 0 ? String.class : get(0, c).getClass();
		}

		public void setValueAt(Object value, int row, int col) {
			((Vector) data.get(row)).set(col, value);
			fireTableCellUpdated(row, col);
		}
	}

	class MyTableSorter extends TableSorter {
		MyTableSorter(TableModel model) {
			super(model);
		}
	}

	/** The error codes of this window's file, from the manual section [cur10_errors], [pep210_errors] or [sis110_errors]. */
	class LegendDialog extends JDialog {
		LegendDialog() {
			super(owner, fileName() + " Error Code Legend", true);
			setSize(500, 500);
			setLocation(150, 50);
			Vector data = new Vector(1, 1);
			Vector lines = scUtility.readFileVector("[" + fileName().toLowerCase() + "_errors]");
			for (int i = 0; i < lines.size(); i++) {
				String code = scUtility.getToken(lines.get(i).toString(), ":", 0);
				// Lines with nothing before the ":" are skipped.
				if (code.trim().length() == 0) continue;
				Vector row = new Vector(2);
				row.add(code);
				row.add(scUtility.getToken(lines.get(i).toString(), ":", 1));
				data.add(row);
			}
			Vector head = new Vector(2);
			head.add("Code");
			head.add("Description");
			JTable table = new JTable(new DefaultTableModel(data, head));
			table.getTableHeader().setBackground(scUtility.newLtGreen);
			getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
			JButton okButton = new JButton("OK");
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 5));
			buttons.add(okButton);
			getContentPane().add(buttons, BorderLayout.SOUTH);
		}
	}
}
