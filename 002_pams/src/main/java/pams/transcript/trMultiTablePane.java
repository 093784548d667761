/*
 * Shows a non-modal dialog with one tab per key of a hashtable whose values are vectors of row
 * vectors, with tabs ordered by ascending key string and each tab holding a read-only table that
 * sorts by column. The constructor only stores its arguments and calls multiTablePane, which
 * builds, wires and shows the dialog. When a file name is given, each tab's table is also written
 * out as fixed-width text. The PRINT button flattens every tab into one table, each row prefixed
 * by its tab key, for Jasper printing. The Graduate Roster button prints the summary vector as a
 * seven-column table. The tab change listener updates the shared fields printTable and
 * printSchool, and the button handlers read them.
 */
package pams.transcript;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

public class trMultiTablePane {
	private JTable[] printTables;
	private String printDistrict;
	private int printTabIndex = 0;
	/**
	 * Decides the dialog's parent in multiTablePane: a JFrame or JDialog owner is used directly,
	 * and anything else gets a new hidden JFrame.
	 */
	private Object OWNER;
	private JTabbedPane printTab;
	private String TITLE;
	private Hashtable HASHDATA;
	private String DISTRICT;
	private String printSchool;
	private String SCHOOL;
	private String printYear;
	private String YEAR;
	private Vector HEAD;
	private int[] WIDTHS;
	private Color[] COLORS;
	private String[] TOOLTIPS;
	private int SORTCOLUMN;
	/**
	 * Character widths for the text export, each WIDTHS entry divided by 5, so a 100-pixel column
	 * becomes 20 characters.
	 */
	private int[] printWidths;
	private JTable printTable;
	private String printHeading;
	private int[] printWidths2;
	private boolean portrait;
	private String FILENAME;
	private boolean showTextPane;
	private int WIDTH;
	private int HEIGHT;
	private Vector SUMMARYV;

	/**
	 * Construction builds and shows the dialog at once. Because the dialog is not modal, show
	 * returns and the constructor completes while the dialog stays open.
	 */
	public trMultiTablePane(Object owner,
								  Hashtable hashData,
								  Vector head,
								  int[] widths,
								  Color[] colors,
								  String[] toolTips,
								  int width,
								  int height,
								  String title,
								  String district,
								  String school,
								  String year,
								  String filename,
								  int sortColumn,
								  boolean showGreyBox,
								  boolean landscape,
								  Vector summaryV) {
		OWNER = owner;
		TITLE = title;
		HASHDATA = hashData;
		DISTRICT = district;
		SCHOOL = school;
		YEAR = year;
		HEAD = head;
		WIDTHS = widths;
		TOOLTIPS = toolTips;
		FILENAME = filename;
		WIDTH = width;
		HEIGHT = height;
		SUMMARYV = summaryV;
		SORTCOLUMN = sortColumn;

		multiTablePane();
	}

	public void multiTablePane() {
		final JDialog dlg;
		Container pane;

		if (OWNER instanceof JFrame)
			dlg = new JDialog((JFrame)OWNER, TITLE, false);
		else if (OWNER instanceof JDialog)
			dlg = new JDialog((JDialog)OWNER, TITLE, false);
		else
			dlg = new JDialog(new JFrame(), TITLE, false);

		// Only the size of this values vector is used. Tab order comes from the sorted keys, so
		// index i of schoolNums, table and the tabs all refer to the same key.
		Vector schools = new Vector(HASHDATA.values());
		Enumeration schoolKeyEnum = HASHDATA.keys();
		final Vector schoolNums = sortEnumString(schoolKeyEnum, false);

		int size = schools.size();

		TableModel[] model = new TableModel[size];
		TableSorter[] sorter = new TableSorter[size];
		JTable[] table = new JTable[size];
		JScrollPane[] scroll = new JScrollPane[size];

		JTabbedPane tab = new JTabbedPane();
		printTables = table;
		printTab = tab;
		printDistrict = DISTRICT;
		printSchool = SCHOOL;
		printYear = YEAR;

		// With no keys, this returns before the dialog is created or shown, but printTables and
		// printTab are already set to the empty array and empty tab pane.
		if (size == 0)
			return;

		for (int i = 0; i < size; i++) {
			String schoolNum = (String)schoolNums.elementAt(i);
			// The key comes from the sorted list, so each tab's rows are fetched by key, not by
			// the unordered values vector.
			Vector data = (Vector)HASHDATA.get(schoolNum);

			printTabIndex = i;
			model[i] = new ReadOnlyModel(data, HEAD);
			sorter[i] = new TableSorter(model[i]);
			table[i] = new JTable(sorter[i]);

			// Formatting is indexed by view column, so WIDTHS and TOOLTIPS, where not null, need
			// at least as many entries as HEAD.
			applyFormat(WIDTHS, COLORS, TOOLTIPS, table[i]);

			scroll[i] = new JScrollPane(table[i],
										JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
										JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			tab.add(schoolNum, scroll[i]);

			table[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table[i].setColumnSelectionAllowed(false);
			table[i].setRowSelectionAllowed(false);
			table[i].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Lets header clicks re-sort this tab through its own sorter. Each tab has its own
			// sorter and keeps its own sort state.
			sorter[i].addMouseListenerToHeaderInTable(table[i]);

			// A NullPointerException from the initial sort is swallowed, so the tab still appears,
			// unsorted.
			try {
				sorter[i].setSortColNum(SORTCOLUMN);
				sorter[i].sortByColumn(SORTCOLUMN);
			} catch (NullPointerException npe) { }
		}

		int[] araWidths = new int[WIDTHS.length];
		printWidths = araWidths;
		// Until the user changes tabs, printing uses the first tab and the school passed in, not
		// the first tab's title.
		printTable = table[0];
		printHeading = TITLE;
		// size is reused here as the column count, which is the bound of the printWidths2 loop
		// below.
		size = printWidths.length;
		araWidths = new int[size];
		printWidths2 = araWidths;
		printYear = YEAR;

		for (int i = 0; i < WIDTHS.length; i++)
			printWidths[i] = WIDTHS[i] / 5;

		// Keeps the print state in step with the visible tab. The tab index matches the
		// printTables index because tabs were added in array order.
		tab.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
					int pg = printTab.getSelectedIndex();
					printTable = printTables[pg];
					printSchool = printTab.getTitleAt(pg);
			}
		});

		// Writes one file per tab, named FILENAME plus the tab title plus ".dat" and overwriting
		// any existing file. For example, "out" and tab "012" give "out012.dat".
		if (FILENAME != null) {
			for (int i = 0; i < printTables.length; i++) {
				String text = convertTableToString(printTables[i], printWidths);
				writeFile(FILENAME + printTab.getTitleAt(i) + ".dat", text, false);
			}
		}

		final UIButton okB = new UIButton("CLOSE");
		final UIButton printB = new UIButton("PRINT");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		final UIButton cmdSummary = new UIButton("Graduate Roster", PamsColor.CORAL,
																				"Select to display Graduate Summary Data");

		// SUMMARYV must not be null. An empty vector hides the roster button entirely.
		if (SUMMARYV.isEmpty()) {
			cmdSummary.setEnabled(false);
			cmdSummary.setVisible(false);
		}

		JPanel buttonPanel = new JPanel (new FlowLayout());
		buttonPanel.setPreferredSize (new Dimension (50, 30));
		buttonPanel.add(okB);
		buttonPanel.add(printB);
		buttonPanel.add(cmdSummary);

		dlg.setSize(WIDTH, HEIGHT);
		pane = dlg.getContentPane();
		pane.setLayout (new BorderLayout());
		pane.add(tab, BorderLayout.CENTER);
		pane.add(buttonPanel, BorderLayout.SOUTH);
		// Centres the dialog on an 800x600 area. For example, a 600x400 dialog goes to (100, 100),
		// and a dialog larger than that area gets negative coordinates.
		dlg.setLocation((800-WIDTH)/2, (600-HEIGHT)/2);

		// Each entry is a quarter of the text width, so 20 characters becomes 5.
		for (int i = 0; i < size; i++) {
			printWidths2[i] = printWidths[i] / 4;
		}

		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					showTextPane = show.isSelected();
			}
		});

		// Closes on mouse release and releases the dialog's resources with dispose.
		okB.addMouseListener(
				 new MouseAdapter() {
					 public void mouseReleased(MouseEvent e) {
						 dlg.hide();
						 dlg.dispose();
					}
				 }
		);

		// print the error report through Jasper
		printB.addMouseListener(
				 new MouseAdapter() {
					 public void mouseReleased(MouseEvent e) {
						 int pages = 0;
						 // The selection comes from the current tab's view, while the printed
						 // table combines the rows of every tab.
						 int[] rowPrint = printTable.getSelectedRows();
						 boolean row = true;
						 int lastCount = printTable.getSelectedRowCount();
						 if (rowPrint.length == 0) {
							 for (int i = 0; i < lastCount; i++)
								 rowPrint[i] = i;
							 row = false;
						}
						 // schoolNums and printTables share one ordering, so each printed row is
						 // labelled with the key of the tab it came from.
						 JTable jasperTable = create_jasper_data(schoolNums, printTables);

						 String documentTitle = "JPAMS STS ERROR REPORT";
						 String documentTitle2 = "";
						 String schoolName = "";
						 String headerLine0 = "Dist: " + printDistrict +
							 "  School: " + printSchool;
						 String headerLine1 = "";
						 String headerLine2 = "";
						 String headerLine3 = "";
						 String footerLeft1 = "";
						 String footerLeft2 = "";
						 String footerLeft3 = "";
						 String program = "";
						 DisplayMessage swsMessage = new DisplayMessage("JASPER", "Generating print job.  Please wait...");
						 swsMessage.setVisible(true);

						 // The report is built from the flattened table with the error-report
						 // title and the district and school header. Output goes through
						 // miscPrintJasperReport, and the wait message is removed when the call
						 // returns.
						 new miscPrintJasperReport(jasperTable, 2,
																			 documentTitle, documentTitle2,
																			 headerLine0, headerLine1, headerLine2,
																			 headerLine3,
																			 footerLeft1, footerLeft2, footerLeft3,
																			 program,
																			 schoolName,
																			 7, 7, pages, rowPrint);

						 swsMessage.dispose();
					}
				 }
		);

		cmdSummary.addMouseListener(
				 new MouseAdapter() {
					 public void mouseReleased(MouseEvent e) {
						 dlg.setModal(false);

						 // The summary rows are printed as they are, not as they appear in any
						 // tab, with the graduate roster titles.
						 JTable jasperTable = create_jasper_data(SUMMARYV);
						 int pages = 0;
						 int[] rowPrint = jasperTable.getSelectedRows();
						 boolean row = true;
						 int lastCount = jasperTable.getSelectedRowCount();
						 if (rowPrint.length == 0) {
							 for (int i = 0; i < lastCount; i++)
								 rowPrint[i] = i;
							 row = false;
						}
						 String documentTitle = "STS GRADUATE SUMMARY ROSTER";
						 String documentTitle2 = "Seniors with Grad Dates and Academic(AE)/Career(CE) End.";
						 String schoolName = "";
						 String headerLine0 = "Dist: " + printDistrict +
							 "  School: " + printSchool;
						 String headerLine1 = "";
						 String headerLine2 = "";
						 String headerLine3 = "";
						 String footerLeft1 = "";
						 String footerLeft2 = "";
						 String footerLeft3 = "";
						 String program = "";
						 DisplayMessage swsMessage = new DisplayMessage("JASPER", "Generating print job.  Please wait...");
						 swsMessage.setVisible(true);

						 new miscPrintJasperReport(jasperTable, 2,
																			 documentTitle, documentTitle2,
																			 headerLine0, headerLine1, headerLine2,
																			 headerLine3,
																			 footerLeft1, footerLeft2, footerLeft3,
																			 program,
																			 schoolName,
																			 7, 7, 1, rowPrint); // note different variant 1

						 swsMessage.dispose();

					}
				 }
		);

		dlg.show();
	}

	/**
	 * Row i is taken from myTable[i] and labelled with schools[i]. Both arrays must therefore be
	 * in the same order and have at least schools.size() entries. Columns 0 to 4 of each view are
	 * copied, and column 5 as well when the first table has seven columns.
	 */
	private static JTable create_jasper_data(Vector schools, JTable[] myTable) {
		JTable jasperTable = new JTable();
		Vector jasperVector = new Vector();
		Vector jasperHeaders = new Vector();

		// The header set is picked from the column count of the first table alone, and every table
		// is assumed to share that layout. In the 7 column case, column 5 is also copied so each
		// row matches the seven headers.
		if (myTable[0].getColumnCount() == 7) {
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Grad Date");
			jasperHeaders.addElement("AE");
			jasperHeaders.addElement("CE");
		}
		else {
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Error");
			jasperHeaders.addElement("Data");
		}

		for (int i = 0; i < schools.size(); i++) {
			for (int j = 0; j < myTable[i].getRowCount(); j++) {
				String school = schools.elementAt(i).toString();
				// Values are read through the view, so each tab's rows come out in its current
				// sort order.
				String number = myTable[i].getValueAt(j, 0).toString();
				String name = myTable[i].getValueAt(j, 1).toString();
				String sidno = myTable[i].getValueAt(j, 2).toString();
				String error =  myTable[i].getValueAt(j, 3).toString();
				String data = myTable[i].getValueAt(j, 4).toString();

				final Vector row = new Vector();
				row.addElement(school);
				row.addElement(number);
				row.addElement(name);
				row.addElement(sidno);
				row.addElement(error);
				row.addElement(data);
				// Only the seven-header layout copies the sixth cell, so every row has exactly one
				// cell per header.
				if (jasperHeaders.size() == 7)
					row.addElement(myTable[i].getValueAt(j, 5).toString());

				jasperVector.addElement(row);
			}
		}
		// This constructor uses the row and header vectors directly as the table's data.
		jasperTable = new JTable(jasperVector, jasperHeaders);
		// Seven slots cover both layouts. In the six-column layout the last slot is never read,
		// because the loop below stops at the header count.
		int[] myWidths = {0, 0, 0, 0, 0, 0, 0};

		if (myTable[0].getColumnCount() == 7) {
			myWidths[0] = 30;
			myWidths[1] = 30;
			myWidths[2] = 200;
			myWidths[3] = 60;
			myWidths[4] = 80;
			myWidths[5] = 30;
			myWidths[6] = 30;
		}
		else {
			myWidths[0] = 30;
			myWidths[1] = 30;
			myWidths[2] = 200;
			myWidths[3] = 60;
			myWidths[4] = 220;
			myWidths[5] = 220;
		}
		TableColumn column = null;
		// Minimum, maximum and preferred widths are all equal, so the printed columns keep fixed
		// widths.
		for (int j = 0; j < jasperHeaders.size(); j++) {
			column = jasperTable.getColumnModel().getColumn(j);
			column.setMinWidth(myWidths[j]);
			column.setMaxWidth(myWidths[j]);
			column.setPreferredWidth(myWidths[j]);
		}
		return jasperTable;
	}

	/**
	 * Each element of summary must itself be a Vector of seven cells in the header order shown.
	 * Note that this order starts with Num and then Sch, the reverse of the tab-based layout.
	 */
	private static JTable create_jasper_data(Vector summary) {
		JTable jasperTable = new JTable();
		Vector jasperHeaders = new Vector();

		jasperHeaders.addElement("Num");
		jasperHeaders.addElement("Sch");
		jasperHeaders.addElement("Name");
		jasperHeaders.addElement("Sidno");
		jasperHeaders.addElement("Grad Date");
		jasperHeaders.addElement("AE");
		jasperHeaders.addElement("CE");

		jasperTable = new JTable(summary, jasperHeaders);
		int[] myWidths = {40, 50, 260, 80, 110, 50, 50};

		TableColumn column = null;

		for (int j = 0; j < jasperHeaders.size(); j++) {
			column = jasperTable.getColumnModel().getColumn(j);
			column.setMinWidth(myWidths[j]);
			column.setMaxWidth(myWidths[j]);
			column.setPreferredWidth(myWidths[j]);
		}

		return jasperTable;
	}

	/**
	 * Gives every column its own renderer. The colour, tooltip and width arrays are optional, and
	 * each one is used only when it is not null.
	 */
	public static void applyFormat(int[] widths,
												Color[] colors,
												String[] toolTips,
												JTable table) {
		DefaultTableCellRenderer tcr = null;

		TableColumnModel tcm = table.getColumnModel();
		TableColumn tc = null;

		int size = table.getColumnCount();

		for (int j = 0; j < size; j++) {
			// The cast relies on the table still using the standard column model that JTable
			// installs by default.
			tc = ((DefaultTableColumnModel)tcm).getColumn(j);
			tcr = new DefaultTableCellRenderer();

			if (colors != null)
				tcr.setBackground(colors[j]);

			if (widths != null)
				tc.setPreferredWidth(widths[j]);

			if (toolTips != null)
				tcr.setToolTipText(toolTips[j]);

			tc.setCellRenderer(tcr);
		}
	}

	/**
	  * writeFile(file name, data, true = append mode)/(false = overwrite mode)
	  */

	public static void writeFile(String fileName, String text, boolean append) {

		try {
			// Text goes straight to the FileWriter. Any IOException is swallowed, so a failed or
			// partial write is not reported.
			FileWriter fw = new FileWriter(fileName, append);
			BufferedWriter bw = new BufferedWriter(fw);

			fw.write(text);
			fw.flush();
			bw.flush();

			fw.close();
			bw.close();
		} catch (IOException e) {
			// do nothing
		}
	}

	/**
	 * Collects the enumeration into a Vector and bubble-sorts it by String compareTo, ascending
	 * unless desc is set. Every element must be a String. Ordering is lexicographic, so "10" comes
	 * before "9".
	 */
	public static Vector sortEnumString(Enumeration e, boolean desc) {
		// ASC or DESC command logic
		String row;
		String row2;
		Vector tempListVec = new Vector();

		while (e.hasMoreElements()) {
			tempListVec.add(e.nextElement());
		}

		int rows = tempListVec.size();

		// Each pass moves the largest remaining element (or the smallest, for descending) to index
		// i. A pass with no swap means the list is already sorted and ends the sort early. For
		// example, ["b","a","c"] is swapped to a,b,c on the first pass, and the second pass
		// returns.
		for (int i = rows-1; i >= 0; i--) {
			boolean flipped = false;
			for (int j = 0; j < i; j++) {
				row = (String)tempListVec.elementAt(j);
				row2 = (String)tempListVec.elementAt(j+1);

				Comparable compareVal2 = row2;
				Comparable compareVal1 = row;

				int c = compareVal1.compareTo(compareVal2);

				if (desc) { // DESC
					if (c < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j+1);
						flipped = true;
					}
				}	else { // ASC
					if (c > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j+1);
						flipped = true;
					}
				}	// end if-then-else to determine flipped.
			}

			if (!flipped)
				return tempListVec;
		}

		return tempListVec;
	}

	/**
	  * convertTableToString -- converts table rows into a string,
		* truncating columns.
		* widths  -- int[] true lengths of columns;
	  */

	public static  String convertTableToString(JTable tab, int[] widths) {
		int rows = tab.getRowCount();
		int cols = tab.getColumnCount();
		int width;

		StringBuffer sb = new StringBuffer();

		sb.append(truncate(tab.getColumnModel().getColumn(0).getIdentifier().toString(),
										widths[0]));
		sb.append(truncate(tab.getColumnModel().getColumn(1).getIdentifier().toString(),
										widths[1]));
		sb.append(truncate(tab.getColumnModel().getColumn(2).getIdentifier().toString(),
										widths[2]));
		sb.append(truncate(tab.getColumnModel().getColumn(3).getIdentifier().toString(),
										widths[3]));

		sb.append('\n');

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				width = widths[j];
				String temp;
				if (j == cols-1)
					temp = truncate(tab.getValueAt(i, j).toString(), width - 1, ' ');
				else
					temp = truncate(tab.getValueAt(i, j).toString(), width - 1, ' ');

				sb.append(temp);
				sb.append(' ');
			}
			sb.append('\n');
		}

		return sb.toString();
	}

	public static String truncate(String s, int width) { return truncate(s, width, ' '); }

	/**
	 * Pads with c or cuts so the result is exactly width long. For example, ("abc", 5) gives "abc
	 * ", ("abcdef", 3) gives "abc", and a width of 0 or less gives "".
	 */
	public static String truncate(String s, int width, char c) {
		if (width <= 0)
			return "";

		while (s.length() < width) s += c;

		if (s.length() > width) s = s.substring(0, width);

		return s;
	}

	/**
	 * Table model over a Vector of row Vectors that it shares with the caller. The row count is
	 * cached when the model is created and refreshed only in setValueAt.
	 */
	static class ReadOnlyModel extends AbstractTableModel {
		private boolean editable = false;
		private int rowCount;
		private String Permit;

		public ReadOnlyModel(Vector rowData, Vector head) {
			data = rowData;
			headers = head;
			// rowData must not be null. Rows added to it later are not seen until rowCount is
			// refreshed.
			rowCount = data.size();
		}

		public int getRowCount() {
			return rowCount;
		}

		public void setRowCount(int n) {
			rowCount = n;
		}

		public int getColumnCount() {
			return headers.size();
		}

		/**
		 * The editable flag stays false because this setter does not change it, so isCellEditable
		 * returns false for every cell.
		 */
		public void setEditable(boolean editable) {

		}
		public Object getValueAt(int row, int col) {
			return ((Vector)data.elementAt(row)).elementAt(col);
		}

		public String getColumnName(int col) {
			return headers.elementAt(col).toString();
		}

		/**
		 * The type comes from the row 0 cell, so the model needs at least one row and a non-null
		 * cell in that column whenever this is called.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			if (editable == false)
				return false;

			return true;
		}

		/**
		 * Writes into the caller's row vector, notifies listeners of the changed cell, and
		 * refreshes the cached row count.
		 */
		public void setValueAt(Object value, int row, int col) {

			((Vector)data.elementAt(row)).setElementAt(value, col);
			fireTableCellUpdated(row, col);
			rowCount = data.size();
		}

		public Vector data = null;
		public Vector headers = null;
	}
}		// end class trMultiTablePane
