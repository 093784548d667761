/*
 * Runs a SQL query, or takes rows the caller supplies, and shows them as a sortable, read-only
 * table in a dialog from which the user picks one row. getList reads the column names from the
 * query's select list, copies each result row into a vector in rowV, and passes rowV to setTable.
 * setTable builds the model, sorter and JTable, and setColumns styles the columns. getList then
 * lays out and shows the dialog, and pressing a row stores that row's values in currentAnswers and
 * currentValue and hides it. The public settings (uniqueField, initialSortBy, bounds,
 * columnwidths, colors, tipsV, reccol) are read during getList or on a row press, so they must be
 * set before getList is called.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;

public class miscShowQuery extends JDialog {

	/**
	 * SQL run by getList; it must contain a space and the upper-case word FROM or getList returns
	 * without querying.
	 */
	public String uQuery="";
	/**
	 * Comma-separated header text; its token count sets the number of table columns, whatever the
	 * number of fields per row.
	 */
	public String uHeaders="";
	/**
	 * Sets no title, modality or query, so uQuery must be assigned before getList or nothing is
	 * queried or shown.
	 */
	public miscShowQuery(Master m){
		master=m;
	}
	
	/**
	 * Another form of the constructor, headers must be seperated by commas
	 * @param m
	 * @param title
	 * @param Query
	 * @param Headers
	 */
	public miscShowQuery(Master m,String title,String Query, String Headers){
		super();
		setModal(true);
		setTitle(title);
		master=m;
		uQuery=Query;
		uHeaders=Headers;
	}

	/**
	 * Alternative method to show the query the user will pass the vector of data directly
	 * @param m
	 * @param title
	 * @param Headers
	 * @param dataV
	 */
	public miscShowQuery(Master m,String title, String Headers, Vector dataV){
		super();
		setModal(true);
		setTitle(title);
		master=m;
		// The vector is used as the row data itself; getList skips the query because uQuery stays
		// empty and hands this vector straight to setTable.
		rowV=dataV;
		uHeaders=Headers;
	}

	/********************************************
	 * Vectors of preferred width, color, and tip
	 *******************************************/
	public Vector tipsV = new Vector(1,1);
	/**
	 * Preferred pixel widths by column index: 150 for the first column and 50 for each later one;
	 * columns past the array's end keep the JTable default width.
	 */
	public int[] columnwidths = {150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
	private Color lightBlueColor = new Color(204,255,255);
	private Color yellowColor = new Color(250, 251, 206);
	private Color lightGreenColor =  new Color(204,255,204);
	/**
	 * Background by column index: yellow for the first column, light blue for the rest; columns
	 * beyond these entries keep the renderer's default background.
	 */
	public Color[] colors = {yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor};



	/**
	 * Returns the trimmed column value from the current row of rs, or "" when the value is SQL
	 * NULL (trim throws NullPointerException) or the column lookup fails with SQLException.
	 */
	private String getValue(String Field) {
		String Value = "";
		try {
			try {
				Value = rs.getString(Field).trim();
			}
			catch(NullPointerException npe) {
				Value = "";
			}
		}
		catch(SQLException sqle) {
			Value = "";
		}

		return Value;
	}

	/*
	 * Does the query in the uQuery variable. Parses the query and puts the result into a vector of vectors 
	 * and call setTable with the complete result set
	 */
	public String uniqueField = "";
	/**
	 * Field names parsed from uQuery's select list, in order; each is used as a column label to
	 * read from rs.
	 */
	private Vector values;

	/**
	 * Always returns 0; results are read from currentValue and currentAnswers after the dialog
	 * closes.
	 */
	public int getList() {
		if (uQuery.length()>1){
			rowV = new Vector(1,1);
			values = new Vector(1,1);
			String value = "";
			getConnection();

			int indexSpace = uQuery.indexOf(' ',0);
			if (indexSpace < 0) return 0;
			// The text before the first space is taken as the duplicate key only when the caller
			// has not set uniqueField.
			if (uniqueField.length() < 1)	uniqueField = uQuery.substring(0,indexSpace);
			// The match is case-sensitive, so a lower-case "from" makes getList return 0 without
			// running the query.
			int indexLast2 = uQuery.indexOf("FROM",0);
			int indexLast = indexLast2;
			if (indexLast < 0) return 0;
			int lastIndex = indexSpace;
			int countFields = -1;
			// Splits on every comma before FROM, so a comma inside an expression in the select
			// list would break a field in two.
			while (indexSpace<indexLast) {
				indexSpace = uQuery.indexOf(',',lastIndex + 1);
				if (indexSpace>=0 && indexSpace <= indexLast) {
					values.addElement(uQuery.substring(lastIndex + 1,indexSpace).trim());
					lastIndex = indexSpace;
				}
				else {
					indexSpace = indexLast;
				}

			}
			System.out.println(indexLast + " " + indexLast2);
			values.addElement(uQuery.substring(lastIndex + 1,indexLast2));
			countFields = values.size();

			try {
				// stmt comes from getConnection above; if that call failed, stmt keeps its earlier
				// value.
				rs = stmt.executeQuery(uQuery);
				System.out.println(uQuery);

				Vector tempV = new Vector(1,1);
				String unique = "";
				String lastunique = "";
				// Consecutive rows with the same non-empty uniqueField value are collapsed, so only
				// the first row of each run is kept. Non-adjacent duplicates still appear, so the
				// query's ORDER BY decides what is merged.
				while (rs.next()) {
					unique = getValue(uniqueField);
					if (unique.length() == 0 || !unique.equals(lastunique)) {
						lastunique = unique;
						for (int i = 0;i<countFields;i++) {
							tempV.addElement(getValue(values.elementAt(i).toString().trim()));
						}
						rowV.addElement(tempV);
						tempV = new Vector(1,1);
					}
				}
			}
			catch (SQLException sqle) {
				String message = "SQL Error: " + sqle;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}

		// The table is built even when uQuery was empty, so the constructor that passes dataV
		// shows its vector directly. If rowV is empty, setTable returns early and no dialog is shown.
		setTable(rowV,uHeaders);
		// AutoScroll is set only by setTable, so this stops when no rows were found and no earlier
		// table exists.
		if (AutoScroll == null) return 0;
		JPanel topPanel = new JPanel();

		topPanel.setLayout(new GridLayout(3,9));
		// The keyboard panel receives the table, sorter and the three display flags; it is built
		// after setTable because it needs autoTable and autosorter.
		kb = new scKeyboard(topPanel,autoTable,autosorter,showNumbers,doMulti,showLeft);

		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setRootPane(createRootPane());
		setRootPaneCheckingEnabled(true);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(topPanel,BorderLayout.NORTH);
		c.add(AutoScroll,BorderLayout.CENTER);

		setBounds(left,top,width,height);

		// For dialogs made by the constructors that call setModal(true), this blocks until
		// list_mouseClicked hides the dialog, so currentValue and currentAnswers are filled when
		// getList returns.
		setVisible(true);
		toFront();
		return 0;
	}
	/**
	 * Dialog bounds in pixels, applied by setBounds in getList.
	 */
	public int left = 360;
	public int top = 300;
	public int width = 440;
	public int height = 210;
	/**
	 * These flags are only passed through to scKeyboard.
	 */
	public boolean showNumbers = true;
	public boolean doMulti = true;
	public boolean showLeft = true;

	public String currentValue = "";
	public Vector currentAnswers = new Vector(1,1);
	/**
	 * Model column copied into currentValue on a row press; it must be less than the column count
	 * or getValueAt fails.
	 */
	public int reccol = 3;

	/**
	 * Runs on mouse press; getValueAt goes through the sorter, so the values match the row as
	 * displayed after sorting.
	 */
	private void list_mouseClicked(MouseEvent e) {
			setCursor(waitc);
			int row = autoTable.getSelectedRow();
			autoTable.getSelectedColumn();
			currentValue = autoTable.getValueAt(row,reccol).toString();
			currentAnswers = new Vector(1,1);
			for (int j=0;j<autoTable.getColumnCount();j++) {
				currentAnswers.addElement(autoTable.getValueAt(row,j));
			}
			setVisible(false);
			setCursor(defc);
	}

	/**
	 * Stores a new Statement in stmt for getList and assignToolTip; on failure it only shows an
	 * error message.
	 */
	void getConnection() {
		try {
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e) {
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Do nothing
	 * Currently, no instance variables need to be reinitialized.
	 */
	public void reset() {

	}

	/**
	 * Fills the header vector from a string of comma-separated values.
	 * @param	HeaderArrayStr	Comma-separated list of strings
	 */
	public void createAutoHeads(String HeaderArrayStr) {
		autoheaders = new Vector(1,1);
		// StringTokenizer skips empty tokens, so "A,,B" yields two headers, not three; each kept
		// token is trimmed.
		StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
		int len = str.countTokens();
		String s;
		for(int ii = 0; ii < len; ii++) {
			s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			autoheaders.addElement(s);
		}
	}

	/**
	 * This is a key function of this class.  Builds the table display, putting in all the
	 * rows using the row vector of vectors and displays headers using the Headers vector
	 * do not include the header in the header vector for the row# or checkboxes
	 * Builds the display on the screen
	 *
	 * @param	listVector		Vector of vectors containing the results from the db query
	 * @param	schedHeadS		comma-separated String of desired headers on table
	 */

	public int initialSortBy = 0;

	/**
	 * Rebuilds autoheaders, automodel, autosorter, autoTable and AutoScroll from the row vectors;
	 * a NullPointerException anywhere inside leaves the fields built so far and is ignored.
	 */
	private void setTable(Vector listVector, String schedHeadS) {
		int TableStartLeft = 0;
		int TableStartTop = 0;
		int TableWidth = 200;
		int TableHeight = 200;
		try {
			// An empty result leaves AutoScroll unchanged, which getList uses to decide whether to
			// show the dialog.
			if(listVector.size() < 1)	return;

			createAutoHeads(schedHeadS);
			// The array's column count comes from the header count, not from the number of fields
			// in each row.
			Object[][] obj = objArray.fixVector(listVector,listVector.size(),autoheaders.size());
			automodel = new defTableModel(obj, autoheaders);
			autosorter = new TableSorter(automodel);
			// Sorts once by the initialSortBy column before display; header clicks then re-sort
			// through the listener added below.
			autosorter.sortByColumn(initialSortBy);
			autoTable = new JTable(autosorter);
			autosorter.addMouseListenerToHeaderInTable(autoTable);

			autoTable.setSelectionBackground(lightBlueColor);
			autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			AutoScroll = new JScrollPane(autoTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
			AutoScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
			autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
			autoTable.setAutoResizeMode(autoTable.AUTO_RESIZE_OFF);

			autoTable.setFont(new Font("Times", Font.PLAIN,10));
			setColumns(autoTable);
			autoTable.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent me){
							list_mouseClicked(me);
							}
					});

		}//end of try
		catch(NullPointerException npe) {}
	}


	Vector widths = new Vector(1,1);
	/**
	 * Applies the public columnwidths, tipsV and colors by column index; each lookup past an
	 * array's end is caught on its own, so one column can get a width but keep the default color.
	 */
	public void setColumns(JTable tempTable){
		try {
			TableColumn column = null;
			tempTable.setRowHeight(17);
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable(false);
			tempTable.setCellSelectionEnabled(false);
			tempTable.setRowSelectionAllowed(true);
			int lastSize = tempTable.getColumnCount();
			int thin = 30;
			int small = 43;
			int normal = 60;
			int wide = 65;
			int extrawide = 120;
			DefaultTableCellRenderer renderer = null;
			widths = new Vector(1,1);
			for (int i = 0;i<lastSize;i++) {
				try {
					column = tempTable.getColumnModel().getColumn(i);
					renderer=new DefaultTableCellRenderer();
					try {
						// The widths vector records each width applied, in column order, and is
						// rebuilt on every call.
						widths.addElement(new Integer(columnwidths[i]));
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					try {
						column.setPreferredWidth(columnwidths[i]);
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					// One shared non-editable text field serves as editor for every column; the
					// model also reports every cell as not editable.
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					try {
						renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					try {
						renderer.setBackground(colors[i]);
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					column.setCellRenderer(renderer);
				}
				catch(ArrayIndexOutOfBoundsException aioobe){}
			}
		}catch(NullPointerException npe){}



	}

	/**
	 * Same as the other overload but with caller-supplied tips, widths and colors; the tipsV and
	 * colors parameters hide the fields of the same name.
	 */
	public void setColumns(JTable tempTable, Vector tipsV, int[] widths2, Color[] colors){
		try {
			TableColumn column = null;
			tempTable.setRowHeight(17);
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable(false);
			tempTable.setCellSelectionEnabled(false);
			tempTable.setRowSelectionAllowed(true);
			int lastSize = tempTable.getColumnCount();
			int thin = 30;
			int small = 43;
			int normal = 60;
			int wide = 65;
			int extrawide = 120;
			DefaultTableCellRenderer renderer = null;
			widths = new Vector(1,1);
			for (int i = 0;i<lastSize;i++) {
				try {
					column = tempTable.getColumnModel().getColumn(i);
					renderer=new DefaultTableCellRenderer();
					try {
						widths.addElement(new Integer(widths2[i]));
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					try {
						column.setPreferredWidth(widths2[i]);
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					try {
						renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					try {
						renderer.setBackground(colors[i]);
					}
					catch(ArrayIndexOutOfBoundsException aioobe){}
					column.setCellRenderer(renderer);
				}
				catch(ArrayIndexOutOfBoundsException aioobe){}
			}
		}catch(NullPointerException npe){}



	}

	/**
	 * Looks up one row in datatab through stmt's connection, so getConnection must have run first;
	 * returns "" when no row matches or on SQL error.
	 */
	public String assignToolTip(String dtVarName){
		String tt = "";
		String dtQuery = null;
		dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
		ResultSet dtrs = null;
		try {
				PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
				dtps.setString(1, dtVarName);
				dtrs = dtps.executeQuery();
				// getRow is 0 when there is no current row, which is how a missing element is
				// detected.
				dtrs.first();
				int rows = dtrs.getRow();
				if (rows==0)	return tt;
				// Example: desc1 "Reading", desc2 "Score", element "RS1" give "Reading Score -
				// RS1"; a null part is skipped but its separator is still added for later parts.
				if (dtrs.getString("desc1")!=null) tt = dtrs.getString("desc1").trim();
				if (dtrs.getString("desc2")!=null) tt = tt + " " + dtrs.getString("desc2").trim();
				if (dtrs.getString("element")!=null) tt = tt + " - " + dtrs.getString("element").trim();
			}

		catch (SQLException e) {
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}


		return tt;
	}


	/**
	 * Serves a fixed two-dimensional array with headers; the row count is the array length and the
	 * column count is the header count, so every row must have at least that many cells.
	 */
	class defTableModel extends AbstractTableModel{
		public defTableModel(Object[][] obj, Vector head){ data=obj; headers=head; }
		public int getRowCount(){
			int rowlength=0;
			try{
				rowlength = data.length;
			}catch(NullPointerException npe){System.out.println("Ran into a null pointer exception in getRowCount()");}
			return rowlength;
		}
		public int getColumnCount(){ return headers.size(); }
		public Object getValueAt(int row, int col){ return data[row][col]; }
		public String getColumnName(int col){
			String s = (String)headers.get(col);
			if(MiscFunctions.isEmptyOrNull(s))	s = "";
			return s;
		}
		/**
		 * Takes the class from row 0, so that row's cells must not be null; setTable never builds
		 * this model with zero rows.
		 */
		public Class getColumnClass(int c){ return getValueAt(0,c).getClass(); }
		public boolean isCellEditable(int row, int col){ return false; }

		/**
		 * Writes and notifies even though isCellEditable returns false, so only code can change
		 * cells.
		 */
		public void setValueAt(Object value, int row, int col){
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}
		private Object[][] data=null;
		private Vector headers=null;
	}

private scKeyboard kb = null;
private DB db = null;
private RDB rdb = null;
private TreeMap map = null;
private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
private Statement stmt = null;
private int rec;
private String sidno = "0";
private Master master=null;
private ResultSet rs = null;
/**
 * Rows as vectors of strings, one vector per displayed row, in field order; replaced by each query
 * run.
 */
private Vector rowV=new Vector(1,1);
private String curryear = "";
private String schoolnum = "";
private String schooldis = "";
private Vector autoheaders=new Vector(1,1);
private VOV2MDObjectArray objArray=new VOV2MDObjectArray();
private defTableModel automodel=null;
private TableSorter autosorter=null;
private JTable autoTable=null;
private JScrollPane AutoScroll=null;


}
