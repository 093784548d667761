package pams.health;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.seFrameLoader;

public class test extends JFrame implements MouseListener,
	PopupMenuListener, ItemListener {

    private Connection mycoconn = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    class miscTable2 {

	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color lightGreenColor = new Color(204, 255, 204);
	public Vector tipsV = new Vector(1, 1);

	public int[] columnwidths = { 150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
		50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

	public Color[] colors = { yellowColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor };

	public JDialog selectDialog = null;

	public Vector headV = null;
	private defTableModel model = null;
	private TableSorter sorter = null;
	public JTable tempTable = null;
	public JScrollPane TableScroll = null;

	public String GlobalHelp = "miscTable";

	public miscTable2() {
	}

	public miscTable2(Vector tableData, Vector HeaderNamesV) {

	    headV = HeaderNamesV;
	    tipsV = HeaderNamesV;
	    SetTable(tableData);
	}

	private Vector tableV = new Vector(1, 1);
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	/**
	 * Rows are fitted to headV.size() columns, so headV must be set before this is called. Columns
	 * are set up before the sort and the scroll, so the sorted view is shown from its first row.
	 */
	void SetTable(Vector listVector) {

	    int TableStartLeft = 10;
	    int TableStartTop = 10;
	    int TableWidth = 700;
	    int TableHeight = 400;

	    try {
		Object[][] obj = objArray
			.fixVector(listVector, listVector.size(),
				headV.size());
		model = new defTableModel(obj, headV);
		sorter = new TableSorter(model);
		tempTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(tempTable);
		tempTable.setSelectionBackground(lightBlueColor);
		tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableScroll = new JScrollPane(tempTable,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth,
			TableHeight);
		tempTable.setPreferredScrollableViewportSize(new Dimension(
			TableWidth, TableHeight));
		tempTable.setAutoResizeMode(tempTable.AUTO_RESIZE_OFF);
		tempTable.setFont(new Font("Times", Font.PLAIN, 10));
		// scroll back to the top on double click of a column header
		tempTable.getTableHeader().addMouseListener(
			new java.awt.event.MouseAdapter() {
			    // A double click on any header scrolls back to the first row.
			    public void mousePressed(MouseEvent me) {
				if (me.getClickCount() > 1) {
				    scrollRowToTop(tempTable, 0);
				}
			    }
			});
		tempTable.addMouseListener(new java.awt.event.MouseAdapter() {
		    public void mouseReleased(MouseEvent me) {
		    }
		});

	    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

	    }

	    setColumns(tempTable);
	    sorter.sortByColumn(1);
	    scrollRowToTop(tempTable, 0);

	}

	Vector widths = new Vector(1, 1);

	/**
	 * Each per-column setting is guarded on its own. Columns past the 24 entries in columnwidths,
	 * or past the 19 in colors, keep the default width or background but still get the renderer
	 * and editor. widths records only the widths actually found, and printTable reads it.
	 */
	public void setColumns(JTable tempTable) {

	    try {

		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable
			.setRowSelectionAllowed(true);

		int lastSize = tempTable.getColumnCount();

		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;

		widths = new Vector(1, 1);

		for (int i = 0; i < lastSize; i++) {

		    try {

			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			try {

			    widths.addElement(new Integer(columnwidths[i]));

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			try {
			    column.setPreferredWidth(columnwidths[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			// The model reports every cell as editable, so this shared non-editable field is what
			// keeps these columns read-only.
			column.setCellEditor(new DefaultCellEditor(
				UneditableTextField));
			try {
			    renderer.setToolTipText(tipsV.elementAt(i)
				    .toString().trim());
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}
			try {
			    renderer.setBackground(colors[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}
			column.setCellRenderer(renderer);

		    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
		    }

		}

	    } catch (NullPointerException npe) {

	    }

	}

	/**
	 * Same as setColumns(JTable), but it takes caller-supplied tips, widths and colours, and its
	 * cells can be edited.
	 */
	public void setColumns(JTable tempTable, Vector tipsV, int[] widths2,
		Color[] Colors2) {

	    try {

		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField EditableTextField = new JTextField();
		EditableTextField.setEditable(true);
		tempTable.setCellSelectionEnabled(false);
		tempTable
			.setRowSelectionAllowed(true);

		int lastSize = tempTable.getColumnCount();

		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;

		widths = new Vector(1, 1);

		for (int i = 0; i < lastSize; i++) {

		    try {

			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			try {

			    widths.addElement(new Integer(widths2[i]));

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			try {
			    column.setPreferredWidth(widths2[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			column.setCellEditor(new DefaultCellEditor(
				EditableTextField));

			try {
			    renderer.setToolTipText(tipsV.elementAt(i)
				    .toString().trim());
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}

			try {
			    renderer.setBackground(Colors2[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}

			column.setCellRenderer(renderer);

		    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
		    }

		}

	    } catch (NullPointerException npe) {

	    }

	}

	private Statement stmt = null;

	/**
	 * Builds the tip as "desc1 desc2 - element". For example, desc1 "Height", desc2 "cm" and
	 * element "HT" give "Height cm - HT". An element with no row returns "". An SQL error shows a
	 * dialog and returns whatever text was built so far.
	 */
	public String assignToolTip(String dtVarName) {

	    String tt = "";
	    String dtQuery = null;

	    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";

	    try {
		// Create a new connection
		if (mycoconn == null) {
		    getConnection();
		}

		PreparedStatement dtps = mycoconn.prepareStatement(dtQuery);
		dtps.setString(1, dtVarName);
		ResultSet dtrs = dtps.executeQuery();
		dtrs.first();
		int rows = dtrs.getRow();

		if (rows == 0) {
		    // no match found in the datatab file for the variable/tag,
		    // so just return empty tip
		    return tt;
		} else {
		    // the element exists in the datatab file
		    if (dtrs.getString("desc1") != null) {
			tt = dtrs.getString("desc1").trim();
		    }
		    if (dtrs.getString("desc2") != null) {
			tt = tt + " " + dtrs.getString("desc2").trim();
		    }
		    if (dtrs.getString("element") != null) {
			tt = tt + " - " + dtrs.getString("element").trim();
		    }
		}

		dtrs.close();
	    } catch (SQLException e) {
		String message = ("SQL Error: " + e);
		JOptionPane.showMessageDialog(null, message, "Error",
			JOptionPane.ERROR_MESSAGE);
	    }

	    return tt;
	}

	Vector headers = new Vector(1, 1);

	/**
	 * Headers are rebuilt from scratch on each call. StringTokenizer skips consecutive commas, so
	 * "A,,B" gives two headers. " ID , AGE" gives "ID" and "AGE".
	 */
	public void createTableHeaders(String HeadersArrayS) {

	    headers = new Vector(1, 1);

	    StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
	    int len = str.countTokens();
	    for (int ii = 0; ii < len; ii++) {
		String s = str.nextToken();

		if (MiscFunctions.isEmptyOrNull(s)) {
		    s = "";
		} else {
		    s = s.trim();
		}

		headers.addElement(s);
	    }

	}

	/**
	 * defTableModel implements the generic format to pass data in to the
	 * jtable model. This expects objects in the format of table[row][col]
	 * and a vector of headers. Note no additional data is needed to
	 * interpret the data in the table.
	 * 
	 */
	class defTableModel extends AbstractTableModel {

	    public defTableModel(Object[][] obj, Vector head) {
		data = obj;
		headers = head;
	    }

	    /**
	     * This method returns the number of rows in the table.
	     */
	    public int getRowCount() {
		int rowlength = 0;
		try {
		    rowlength = data.length;
		} catch (NullPointerException npe) {
		    System.out
			    .println("Ran into a null pointer exception in getRowCount()");
		}
		return rowlength;
	    }

	    /* returns the number of columns in the table */
	    public int getColumnCount() {

		return headers.size();
	    }

	    public Object getValueAt(int row, int col) {
		return data[row][col];
	    }

	    public String getColumnName(int col) {

		// Headers must hold Strings, or this cast fails.
		String s = (String) headers.get(col);
		if (MiscFunctions.isEmptyOrNull(s)) {
		    s = "";
		}
		return s;

	    }

	    /** shows the type of each column, taken from its first row */
	    public Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	    }

	    /** returns all cells editable */
	    public boolean isCellEditable(int row, int col) {
		return true;
	    }

	    /**
	     * sets an object into the array at row,col
	     */
	    public void setValueAt(Object value, int row, int col) {
		data[row][col] = value;
		fireTableCellUpdated(row, col);

	    }

	    private Object[][] data = null;
	    private Vector headers = null;
	}

	/**
	 * Scrolls first to a row 17 below the target, or to the last row if there are fewer. The
	 * second scroll then moves upward, which leaves the target row at the top of the view. For
	 * example, with row 0 and 100 rows it scrolls to row 17 and then back to row 0. Each step
	 * catches and logs its own failure, so an empty table only prints messages.
	 */
	private void scrollRowToTop(JTable finalAtTable, int row) {

	    int r = row;

	    int maxRow = finalAtTable.getRowCount();

	    if ((row + 17) > maxRow) {
		r = (maxRow - 1);
	    } else {
		r = row + 17;
	    }

	    try {
		makeRowVisible(finalAtTable, r);
	    } catch (Exception exc) {
		System.out.println("Scroll Row To Top: make row visible 1");
	    }
	    try {
		makeRowVisible(finalAtTable, row);
	    } catch (Exception exc) {
		System.out.println("Scroll Row To Top: make row visible 2");
	    }

	}

	/**
	 * The horizontal position follows the current sort column, so that column stays in view.
	 */
	private void makeRowVisible(JTable table, int row) {

	    // scroll the row's cell in the sorted column into view
	    int elementSort = sorter.getSortColNum();
	    Rectangle cellRect = table.getCellRect(row, elementSort, true);
	    if (cellRect != null) {
		table.scrollRectToVisible(cellRect);
	    }
	}

	private void doHelpDialog() {

	    new ApplicationHelpScreen(GlobalHelp);

	}

	/**
	 * Pads with spaces or truncates to exactly width characters. ("ab", 4) gives "ab  ", and
	 * ("abcdef", 4) gives "abcd". A null field gives "".
	 */
	private String CutLineR(String Field, int width) {

	    String value = Field;

	    try {
		value = value.trim();

		int i = 0;

		while (value.length() < width) {
		    value = value + " ";
		    i++;
		}

		if (value.length() > width) {
		    value = value.substring(0, width);
		}

	    } catch (NullPointerException npe) {
		value = "";

	    }

	    return value;

	}

	/**
	 * Pixel widths are divided by 7 to get character widths, so 150 becomes 21 and 50 becomes 7.
	 * Output goes in batches of at most 45 rows, each handed to its own PrintPrep.
	 */
	private void printTable(JTable tempTable, String Header) {

	    String Message = "";
	    String temp = "";
	    int max = tempTable.getColumnCount();

	    int widthSize = widths.size();

	    int[] width = new int[widthSize];

	    for (int a = 0; a < widthSize; a++) {

		try {

		    try {
			// column widths in pixels become widths in characters
			width[a] = Integer.parseInt(widths.elementAt(a).toString()) / 7;
			Header = Header
				+ CutLineR(tempTable.getColumnName(a), width[a])
				+ "|";

		    } catch (NumberFormatException nfe) {

		    }

		} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

		}

	    }

	    int maxRow = tempTable.getRowCount();
	    int last = maxRow;
	    int rowcount = 0;
	    int widthi = 5;

	    if (maxRow > 45) {
		last = 45;
	    }

	    do {

		for (int j = 0; j < last; j++) {
		    if (rowcount == maxRow) {
			j = last;
		    }

		    rowcount++;

		    for (int k = 0; k < max; k++) {

			// An empty or null cell prints as a single space, padded to width.
			temp = " ";

			try {

			    try {
				temp = tempTable.getValueAt(j, k).toString()
					.trim();
			    } catch (NullPointerException npe) {

			    }

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobee) {

			}

			try {
			    // Columns without a recorded width reuse the previous column's width, or 5 before
			    // any width has been used.
			    widthi = width[k];

			    Message = Message + CutLineR(temp, widthi) + "|";
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			    Message = Message + CutLineR(temp, widthi) + "|";
			}

		    }

		    Message = Message + "\n";

		} // for (int j = 0; j < last; j++)

		Message = "\n" + Message;

		try {

		    String layout = "l";
		    PrintPrep printPreps = new PrintPrep(Header + Message,
			    (maxRow + 10), Header, layout, 8);
		    Message = "";
		    printPreps.dispose();

		} catch (Exception se) {
		    String message3 = "An Error Occurred While Trying to Print: "
			    + se.getMessage();
		    System.out.println(message3);
		}

	    } while (rowcount < maxRow);

	}

    }

    /**
     * Marks a cell value as one edited through a combo box. toString returns the text itself, so
     * renderers show it like a plain string.
     */
    class ComboString {
	String str;

	ComboString(String str) {
	    this.str = str;
	}

	public String toString() {
	    return str;
	}
    }

    /**
     * Boolean cells are drawn with one shared check box, centred on white, with a tooltip chosen
     * by column name. All other values go through the default label, with null shown as "".
     */
    class MultiRenderer extends DefaultTableCellRenderer {
	JCheckBox checkBox = new JCheckBox();
	JComboBox comboBox = new JComboBox();

	public Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row,
		int column) {

	    String colName = table.getColumnName(column);

	    if (value instanceof Boolean) {

		if (colName.equals("RF")) {
		    checkBox.setToolTipText("REFERRED TO PHYSICIAN");
		} else if (colName.equals("KM")) {
		    checkBox.setToolTipText("KID MED");
		} else if (colName.equals("PI")) {
		    checkBox.setToolTipText("PROJECT INSIGHT");
		} else if (colName.equals("M")) {
		    checkBox.setToolTipText("MONDAY");
		} else if (colName.equals("T")) {
		    checkBox.setToolTipText("TUESDAY");
		} else if (colName.equals("W")) {
		    checkBox.setToolTipText("WEDNESDAY");
		} else if (colName.equals("TH")) {
		    checkBox.setToolTipText("THURSDAY");
		} else if (colName.equals("F")) {
		    checkBox.setToolTipText("FRIDAY");
		} else if (colName.equals("EXEMPT")) {
		    checkBox.setToolTipText("EXEMPT");
		} else if (colName.equals("COMPLETE")) {
		    checkBox.setToolTipText("IMMUNIZATION COMPLETE");
		} else if (colName.equals("GL")) {
		    checkBox.setToolTipText("GLASSES");
		} else if (colName.equals("PASS")) {
		    checkBox.setToolTipText("PASS");
		}
		
		// Set the checkbox's state.
		checkBox.setSelected(((Boolean) value).booleanValue());
		checkBox.setHorizontalAlignment(CENTER);
		checkBox.setBackground(Color.white);
		return checkBox;
	    } else {
		if (colName.equals("VACCINE")) {
		    setToolTipText(colName);
		} else if (colName.equals("GRADE")) {
		    setToolTipText(colName);
		} else if (colName.equals("GR")) {
		    setToolTipText("GRADE");
		} else if (colName.equals("SEX")) {
		    setToolTipText(colName);
		}
		    
		String str = (value == null) ? "" : value.toString();
		return super.getTableCellRendererComponent(table, str,
			isSelected, hasFocus, row, column);
	    }
	}
    }

    class MultiEditor implements TableCellEditor {

	private static final int COMBO = 0;
	private static final int BOOLEAN = 1;
	private static final int STRING = 2;
	private static final int NUM_EDITOR = 3;

	seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
	DefaultCellEditor[] cellEditors = new DefaultCellEditor[NUM_EDITOR];
	JComboBox comboBox = new JComboBox();
	int flg;

	/**
	 * The column name picks which list the combo box is loaded with. Only VACCINE is left
	 * editable, so it also accepts typed entries. Column names not listed here leave the combo box
	 * empty.
	 */
	public MultiEditor(String columnName) {

	    comboBox.setToolTipText(columnName);
	    if (columnName.equals("VACCINE")) {
		boxLoader.loadBox(comboBox, "health_immunizations");
		comboBox.setToolTipText(columnName);
		comboBox.setEditable(true);
	    } else if (columnName.equals("GRADE")) {
		boxLoader.loadBox(comboBox, "health_grades");
		comboBox.setToolTipText(columnName);
	    } else if (columnName.equals("GR")) {
		boxLoader.loadBox(comboBox, "health_grades");
		comboBox.setToolTipText("GRADE");
	    } else if (columnName.equals("SEX")) {
		boxLoader.loadBox(comboBox, "health_sex");
		comboBox.setToolTipText(columnName);
	    }

	    cellEditors[COMBO] = new DefaultCellEditor(comboBox);

	    JCheckBox checkBox = new JCheckBox();
	    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	    cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);

	    JTextField textField = new JTextField();
	    cellEditors[STRING] = new DefaultCellEditor(textField);

	    flg = NUM_EDITOR;
	}

	public Component getTableCellEditorComponent(JTable table,
		Object value, boolean isSelected, int row, int column) {

	    // The editor is picked from the cell value's type: ComboString goes to the combo box,
	    // Boolean to the check box and String to the text field. Any other type, including null,
	    // gets no editor component. The choice is kept in flg, and every later call on this editor
	    // delegates to the editor chosen here.
	    if (value instanceof ComboString) {
		flg = COMBO;
		String str = (value == null) ? "" : value.toString();
		return cellEditors[COMBO].getTableCellEditorComponent(table,
			str, isSelected, row, column);
	    } else if (value instanceof Boolean) {
		flg = BOOLEAN;
		return cellEditors[BOOLEAN].getTableCellEditorComponent(table,
			value, isSelected, row, column);
	    } else if (value instanceof String) {
		flg = STRING;
		return cellEditors[STRING].getTableCellEditorComponent(table,
			value, isSelected, row, column);
	    }
	    return null;
	}

	public Object getCellEditorValue() {
	    switch (flg) {
	    case COMBO: {
		String str = (String) comboBox.getSelectedItem();
		// The selection is wrapped back into a ComboString so that the next edit of this cell is
		// again routed to the combo box rather than the plain text field.
		return new ComboString(str);
	    }
	    case BOOLEAN:
	    case STRING:
		return cellEditors[flg].getCellEditorValue();
	    }
	    return null;
	}

	public Component getComponent() {
	    return cellEditors[flg].getComponent();
	}

	public boolean stopCellEditing() {
	    return cellEditors[flg].stopCellEditing();
	}

	public void cancelCellEditing() {
	    cellEditors[flg].cancelCellEditing();
	}

	public boolean isCellEditable(EventObject anEvent) {
	    System.out.println("isCellEditable = " + flg);
	    return (true);
	}

	public boolean shouldSelectCell(EventObject anEvent) {
	    return cellEditors[flg].shouldSelectCell(anEvent);
	}

	public void addCellEditorListener(CellEditorListener l) {
	    cellEditors[flg].addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
	    cellEditors[flg].removeCellEditorListener(l);
	}

	public void setClickCountToStart(int n) {
	    cellEditors[flg].setClickCountToStart(n);
	}

	public int getClickCountToStart() {
	    return cellEditors[flg].getClickCountToStart();
	}
    }

}
