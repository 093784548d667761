package pams.personnel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscTableHide;
import pams.sblc.SWSJComponentCellEditor;

public class peEEOCreport extends JFrame {
	private boolean[] columnsVisible;
	private VOV2MDObjectArray objArray;
	private miscTableHide mainTblModel;
	private Vector myTableVector;
	private Vector myTableVector2;
	private Vector myTableVector3;
	private miscTableHide model;
	private JPanel mainSouth;
	private JScrollPane jScrollPane1;
	private JCheckBox checkObjFunctTblChangeTo;
	private Vector myHeaders;
	private Vector myHeaders3;
	private JTable myTable;
	private JTable myTable2;
	private JTable myTable3;
	private JScrollPane functionScroll;
	private Color ltGreen;

	class stAlarmCodeListComponentCellRenderer implements TableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			return (JComponent) value;
		}
	}

	// set the widths of the visible columns of the main table
	public void setColumnWidth() {
		// There is one entry per header, 17 in all, indexed by model column. Adding a header
		// without adding an entry here throws ArrayIndexOutOfBoundsException.
		int[] minArray = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
		int[] maxArray = {550, 120, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
		int[] prefArray = {190, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 50};
		int numInvisCols = 0;
		TableColumn column = null;
		for (int j = 0; j < myHeaders.size(); j++) {
			// columnsVisible must already be sized to myHeaders, which create_table does before
			// this is called.
			if (columnsVisible[j]) {
				// Hidden columns are dropped from the view, so the view index is the model index
				// minus the hidden columns before it. For example, with column 2 hidden, model
				// column 5 is view column 4.
				column = myTable.getColumnModel().getColumn(j - numInvisCols);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
			}
			else {
				numInvisCols++;
			}
		}
	}

	void create_table() {
		myHeaders = new Vector();
		// add header row
		myHeaders.addElement("Activity Assignment Classification");
		myHeaders.addElement("Total");
		myHeaders.addElement("MH");
		myHeaders.addElement("FH");
		myHeaders.addElement("MW");
		myHeaders.addElement("MB");
		myHeaders.addElement("MA");
		myHeaders.addElement("MP");
		myHeaders.addElement("MI");
		myHeaders.addElement("MMR");
		myHeaders.addElement("FW");
		myHeaders.addElement("FB");
		myHeaders.addElement("FA");
		myHeaders.addElement("FP");
		myHeaders.addElement("FI");
		myHeaders.addElement("FMR");
		myHeaders.addElement("OTH");
		// add blank row
		Vector blankRow = new Vector();
		for (int i=0;i<myHeaders.size();i++)
		try {
			 blankRow.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		// An empty data vector gets one row of empty strings, so the table always has at least one
		// row to show.
		if (myTableVector.isEmpty()) myTableVector.addElement(blankRow);
		Object[][] obj = objArray.fixVector(myTableVector,myTableVector.size(),myHeaders.size());
        mainTblModel = new miscTableHide(obj,myHeaders);
		TableSorter sorter = new TableSorter(mainTblModel);
		// create table object
		 sorter = new TableSorter(mainTblModel);
		// Every entry starts false here. createMenus below then sets each one true through
		// createCheckboxMenuItem, before updateColumnsVisible reads the array.
		columnsVisible = new boolean[myHeaders.size()];
		// pick renderer and editor by the class of the cell value
		myTable = new JTable(sorter){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					// When the column class is only Object, the class of the value in this cell
					// picks the default renderer. This lets a JComponent cell use the component
					// renderer installed below.
					if ( c.equals(Object.class) ) {
						// The row and column are passed to the model unchanged, so this lookup
						// assumes the view and model indexes are the same.
						Object o = myTable.getModel().getValueAt(row,column);
						if (o!=null) c = myTable.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					// This is the same per-cell class lookup as the renderer, so a JComponent cell
					// gets the JComponent editor.
					if ( c.equals(Object.class) ) {
						Object o = myTable.getModel().getValueAt(row,column);
						if (o!=null) c = myTable.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		ExcelAdapter myExcelAdaptermyTable = new ExcelAdapter(myTable);
		sorter.addMouseListenerToHeaderInTable(myTable);
		//No auto resizing 
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable.setPreferredScrollableViewportSize(new Dimension(798, 450));
		// jScrollPane1 must already exist before create_table is called.
		jScrollPane1.getViewport().add(myTable, BorderLayout.CENTER );
		myTable.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		// createMenus fills columnsVisible, so it has to run before updateColumnsVisible below.
		JMenu columnsMenu = createMenus(myTable);
		ComboMenuBar hideB = new ComboMenuBar(columnsMenu,ltGreen);
		hideB.setMargin(new Insets(0,0,0,0));
		hideB.setPreferredSize(new Dimension(96,26));
		hideB.setBorder(BorderFactory.createEtchedBorder());
		int i = mainSouth.getComponentCount();
		// The button is only added while mainSouth holds fewer than 7 components. This keeps
		// repeated calls from adding the button more than once.
		if (i < 7)  mainSouth.add(hideB );
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders.size()];
		// There is one tooltip per header, in header order, so both lists must keep the same
		// length.
		String[] toolTip = {"Activity Assignment Classification", "Overall Totals", 
			"Hispanic Males", "Hispanic Females", "White Males", "Black Males", "Asian Males", 
			"Native Hawaiian Or Pacific Islander Males", "American Indian Or Alaskan Native Males", "Two Or More Race Males",
			"White Females", "Black Females", "Asian Females", "Native Hawaiian Or Pacific Islander Females","American Indian Or Alaskan Native Females", "Two Or More Race Females", "All Other Genders And Ethnicities"};
		// Renderers are set on every column by position. This happens while all columns are still
		// shown, before the visibility update below.
		for (int y=0;y<myHeaders.size();y++) {
			column = myTable.getColumnModel().getColumn(y);
			render[y] = new DefaultTableCellRenderer();
			render[y].setToolTipText(toolTip[y]);
			column.setCellRenderer(render[y]);
		}
		try {
			mainTblModel.updateColumnsVisible(columnsVisible);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
		setColumnWidth();
		// Reordering is turned off because setColumnWidth and the hide menu match columns by
		// position.
		myTable.getTableHeader().setReorderingAllowed(false);
		// user can only select one contiguous range at a time
		myTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// cell selection only
		myTable.setCellSelectionEnabled(true);
		// open the sub dialog when a cell past the first column is clicked
		myTable.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable.getSelectedRow();
			int colu = myTable.getSelectedColumn();
			// Column 0 holds the classification label, so only the count columns open the sub
			// dialog.
			if (colu > 0) {
				show_sub_dialog(row,colu);
			}
		} } );
	}

	void create_detail_table() {
		myHeaders3 = new Vector();
		// add header row for the detail table
		myHeaders3.addElement("SSN");
		myHeaders3.addElement("Last Name");
		myHeaders3.addElement("First Name");
		myHeaders3.addElement("Mid");
		myHeaders3.addElement("Sch");
		myHeaders3.addElement("EEOC");
		myHeaders3.addElement("Obj/Funt");
		myHeaders3.addElement("Eth");
		myHeaders3.addElement("Gen");
		myHeaders3.addElement("HireDate");
		// add blank row
		Vector blankRow = new Vector();
		// As in the main table, the blank row needs one empty string per header.
		for (int i=0;i<myHeaders3.size();i++)
		try {
			 blankRow.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		if (myTableVector3.isEmpty()) myTableVector3.addElement(blankRow);
		Object[][] obj = objArray.fixVector(myTableVector3,myTableVector3.size(),myHeaders3.size());
        model = new miscTableHide(obj, myHeaders3);
		TableSorter sorter = new TableSorter(model);
		// create table object
		 sorter = new TableSorter(model);
		// pick renderer and editor by the class of the cell value
		myTable3 = new JTable(sorter){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable3.getModel().getValueAt(row,column);
						if (o!=null) c = myTable3.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable3.getModel().getValueAt(row,column);
						if (o!=null) c = myTable3.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		ExcelAdapter myExcelAdapterMyTable3 = new ExcelAdapter(myTable3);
		sorter.addMouseListenerToHeaderInTable(myTable3);
		//No auto resizing 
		myTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable3.setPreferredScrollableViewportSize(new Dimension(750, 450));
		myTable3.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable3.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders3.size()];
		// The detail columns have a fixed width because min, max and preferred are all the same.
		// There is one entry per header in myHeaders3.
		int[] minArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		int[] maxArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		int[] prefArray = {90, 120, 120, 120, 40, 170,80,40,40,80};
		for (int j=0;j<myHeaders3.size();j++) {
			column = myTable3.getColumnModel().getColumn(j);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
		}
		myTable3.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable3.setCellSelectionEnabled(true);
		myTable3.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable3.getSelectedRow();
			int colu = myTable3.getSelectedColumn();
		} } );		
	}

    private JMenu createMenus(JTable myTable) {
        JMenu columnsMenu = new JMenu("     Hide Cols     ");
        // Now, we add checkbox menu list items controlling each
        // column's hide/show state.
        columnsMenu.add("Hide Columns");

        // Install a listener that modifies column visibility, on
        // each of the toggle buttons.
        for (int i = 0; i < myHeaders.size(); i++) {
            columnsMenu.add(
                createCheckboxMenuItem(myHeaders.get(i).toString(),i,myTable,columnsMenu));
        }

        return columnsMenu;
    }

	private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu) {
        final JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
		// Each checkbox starts selected, and the column it controls is marked visible to match.
		columnsVisible[col]=true;
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              try {
				String event = e.getActionCommand();
				System.out.println("Hide/Unhide " + event + " column.");
				// The action command of a JCheckBox defaults to its label, so the clicked column
				// is found by its header name. Header names must stay unique, or the first match
				// wins.
				for (int c=0;c<myHeaders.size();c++) {
					String colName = myHeaders.get(c).toString();
					if (event.equals(colName)) {
						// The offset of +1 skips the "Hide Columns" item at index 0.
						JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
						columnsVisible[c] = check.isSelected();
						// updateColumnsVisible is given the whole array, so every hidden column
						// stays hidden.
						mainTblModel.updateColumnsVisible(columnsVisible);
						((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						setColumnWidth();
						// The loop stops after the first column whose name matches.
						return;
					}
				}
              }
              catch (Exception eio) {
              	System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
              	eio.printStackTrace();
              }
 
            }
        };
        checkboxMenuItem.addActionListener(actionListener);
        return checkboxMenuItem;
    }

	// pass the integer of the textfield to use in the loading a function
	public void create_func_table(int txtNum) {
		final int mytxtNum = txtNum;
		// header row for the select box and function code
		Vector myHeaders2 = new Vector();
		myHeaders2.addElement("Sel");
		myHeaders2.addElement("Function Code");
		Vector blankRow2 = new Vector();
		// The select column starts as a Boolean, so the per-cell lookup gives it the checkbox
		// renderer and editor.
		blankRow2.addElement(new Boolean(false));
		// add any array elements
		for (int i=1;i<myHeaders2.size();i++)
		try {
			 blankRow2.addElement("");
		}
		catch (Exception io) {
			System.out.println("blankRow " + io);
		}
		// As with the other tables, an empty vector gets one blank row so the table always has a
		// row.
		if (myTableVector2.isEmpty()) myTableVector2.addElement(blankRow2);
		// DefaultTableModel uses myTableVector2 as its data, so edits in the table go into that
		// vector.
		DefaultTableModel model2 = new DefaultTableModel(myTableVector2, myHeaders2);
		TableSorter sorter2 = new TableSorter(model2);
		// create table object
		myTable2 = new JTable(sorter2){
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable2.getModel().getValueAt(row,column);
						if (o!=null) c = myTable2.getModel().getValueAt(row,column).getClass();
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}
			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if ( c.equals(Object.class) ) {
						Object o = myTable2.getModel().getValueAt(row,column);
						if (o!=null) c = myTable2.getModel().getValueAt(row,column).getClass();
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}
		};
		// put the sorter in editing mode while the change-to box is selected
		checkObjFunctTblChangeTo.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Selecting the change-to box puts the sorter into editing mode. Unchecking
					// the box does not end it; only a press on the header does.
					if (checkObjFunctTblChangeTo.isSelected()) sorter2.editing = true;
			}
		});
		sorter2.addMouseListenerToHeaderInTable(myTable2,checkObjFunctTblChangeTo);
		sorter2.addMouseListenerToHeaderInTable(myTable2);
		JTableHeader aHeader = myTable2.getTableHeader();
		aHeader.setReorderingAllowed(false);
		aHeader.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				// A press on the header ends editing mode before any sort happens.
				sorter2.editing = false;
			}
		});
		myTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable2.setPreferredScrollableViewportSize(new Dimension(250, 390));
		functionScroll.getViewport().add(myTable2, BorderLayout.CENTER );
		myTable2.setDefaultRenderer(JComponent.class, new stAlarmCodeListComponentCellRenderer());
		myTable2.setDefaultEditor(JComponent.class, new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders.size()];
		for (int y=0;y<myHeaders2.size();y++) {
			column = myTable2.getColumnModel().getColumn(y);
			if (y==0) {
				// Column 0 is pinned at 20 pixels, just wide enough for the checkbox.
				column.setMinWidth(20);
				column.setMaxWidth(20);
			}
			if (y==1) {
				column.setMinWidth(240);
			}
		}
		myTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable2.setCellSelectionEnabled(true);
		// update the objective/function list when the select column is clicked
		myTable2.addMouseListener( new MouseAdapter() { public void mouseClicked( MouseEvent e ) {
			int row = myTable2.getSelectedRow();
			int colu = myTable2.getSelectedColumn();
			// Only clicks in the select column refresh the objective/function list. The text field
			// number passed in is handed on unchanged.
			if (colu==0) {
			update_objFuncV(mytxtNum);
			}
		} } );		
	}

}
