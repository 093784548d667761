/*
 * Shows a modal student picker. getList queries stu0001 for the current year, narrowed to one
 * school and district unless the school number is 700, and fills a read-only table wrapped in a
 * TableSorter, with column tool tips taken from datatab. The dialog blocks inside getList until a
 * double-click on a row stores that row's SIDNO and hides the dialog. getList then looks up the
 * recnum of that student for the same year, skipping rows whose stold is 'Y', and returns it.
 * Every prepared query reaches the connection through the Statement made by getConnection, so that
 * call must come first, as it does in getList.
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

public class scFindBox extends JDialog {


private final Dimension FRAMESIZE = new Dimension(390,200);
private scKeyboard kb = null;
private DB db = null;
private RDB rdb = null;
private TreeMap map = null;
private Cursor defc = new Cursor (Cursor.DEFAULT_CURSOR);
private Cursor waitc = new Cursor (Cursor.WAIT_CURSOR);
private Statement stmt = null;
private int rec;
/**
 * SIDNO picked by double-click; if no row is double-clicked it stays "0", and that is the value
 * the recnum lookup then searches for.
 */
private String sidno = "0";
private Master master = null;
/**
 * Result set of the student list; getValue reads from it, so it must be positioned on a row before
 * getValue is called.
 */
private ResultSet rs = null;
/**
 * Holds one inner Vector per student, in the column order of the header string passed to setTable.
 */
private Vector rowV = new Vector (1,1);
private String curryear = "";
private String schoolnum = "";
private String schooldis = "";
private Vector autoheaders = new Vector(1,1);
private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
private defTableModel automodel = null;
private TableSorter autosorter = null;
private JTable autoTable = null;
private JScrollPane AutoScroll = null;

private Color lightBlueColor = new Color(204,255,255);
private Color yellowColor = new Color(250, 251, 206); //light yellow
private Color lightGreenColor = new Color(204,255,204);


public scFindBox(Master m, String title, String year, String school, String district){
  super();
  this.setModal(true);
  this.setTitle(title);
  master = m;
  curryear = year;
  schoolnum = school;
  schooldis = district;
}

/**
 * Returns the trimmed column text, or an empty string when the column is SQL NULL (trim then
 * throws NullPointerException) or the read fails, so getList never adds null to a row.
 */
private String getValue(String Field) {
  //get the value of the specified field
  String Value = "";
  try {
    Value = rs.getString(Field).trim();
  }
  catch (java.lang.NullPointerException npe) {
      Value = "";
  }
  catch (SQLException sqle) {
      Value = "";
  }
  return Value;
}

/**
 * Returns the recnum found for the chosen SIDNO; if that lookup throws, the exception is dropped
 * and rec keeps its earlier value, which is 0 on the first call.
 */
public int getList(){

  //select the students of the current year (and school, unless it is 700)

  getConnection();

  //build the where stuff
  boolean bySchool = ! schoolnum.equals("700");
  // With school 700 only styear is bound; otherwise school and district are added as parameters 2
  // and 3, in the order they are set below.
  String limit = "WHERE styear = ? ";
  if (bySchool)
      limit = limit+"and stschool = ? and stdistrict = ? ";
        
  String stquery =
      "SELECT stlname, stfname, stmidname, stold, stsidno, stgrade, sthomeroom FROM stu0001 "+limit+
          "ORDER BY stlname, stfname, stmidname, stold, stsidno, stgrade";
  try {
    PreparedStatement listStmt = stmt.getConnection().prepareStatement(stquery);
    listStmt.setString(1, curryear);
    if (bySchool) {
      listStmt.setString(2, schoolnum);
      listStmt.setString(3, schooldis);
    }
    rs = listStmt.executeQuery();
    Vector tempV = new Vector (1, 1);
    // Each row is built in the order lname, fname, mid, grade, old, sidno, homeroom, matching the
    // header string below, which puts SIDNO at index 5, where list_mouseClicked reads it.
    while (rs.next()) {
      tempV.addElement(getValue("stlname"));
      tempV.addElement(getValue("stfname"));
      tempV.addElement(getValue("stmidname"));
      tempV.addElement(getValue("stgrade"));
      tempV.addElement(getValue("stold"));
      tempV.addElement(getValue("stsidno"));
      tempV.addElement(getValue("sthomeroom"));
      rowV.addElement(tempV);
      // A fresh Vector is needed for each row because rowV keeps a reference to the one just
      // added.
      tempV = new Vector (1, 1);
    }
  } catch (SQLException sqle) {
    String message = "SQL Error: " + sqle;
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  //Do the gui stuff
  setTable(rowV, "LAST NAME, FIRST NAME, MID, GRADE, OLD, SIDNO, HOMEROOM");

  JPanel topPanel = new JPanel(new GridLayout(3,9));
  // setTable must have run before this line, since it creates the autoTable and autosorter passed
  // here.
  kb = new scKeyboard(topPanel, autoTable, autosorter);

  this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  setRootPane(createRootPane());
  setRootPaneCheckingEnabled(true);
  Container c = getContentPane();
  c.setLayout(new BorderLayout());
  c.add(topPanel, BorderLayout.NORTH);
  c.add(AutoScroll, BorderLayout.CENTER);

  this.setSize(FRAMESIZE);
  this.setLocation(410, 300);
  // Because the dialog is modal, setVisible(true) blocks here until list_mouseClicked hides it;
  // only then is sidno set for the lookup below.
  this.setVisible(true);

  //look up the record number of the chosen student
  String querystr = "select recnum from stu0001 where stsidno = ?"+
  	       		    " and stold <> 'Y'"+
                    " and styear = ?"+
  				    " order by stlname, stfname, stmidname, stlcode, stldate";

	try {
      System.out.println(querystr);
	  PreparedStatement recStmt = stmt.getConnection().prepareStatement(querystr);
	  recStmt.setString(1, sidno);
	  recStmt.setString(2, curryear);
	  // This local rs shadows the field, so the student list result set held in the field is left
	  // as it was.
	  ResultSet rs = recStmt.executeQuery();
      rs.first();
      rec = rs.getInt("recnum");
    } catch (SQLException e) {
	}
	
  return rec;

}

private void list_mouseClicked(MouseEvent e) {
  if(e.getClickCount() != 2)
    return;

  setCursor(waitc);
  int row = autoTable.getSelectedRow();
  int col = autoTable.getSelectedColumn();

  // The row index is a view index and JTable.getValueAt maps it through the sorter, so even after
  // sorting this is the SIDNO of the row that was clicked.
  sidno = autoTable.getValueAt(row, 5).toString();
  
  // Hiding the modal dialog lets getList return from its setVisible(true) call.
  setVisible(false);
  setCursor(defc);

}

/**
 * The Statement is kept only as a path back to its connection; on failure an error dialog is shown
 * and stmt stays null.
 */
void getConnection(){

  try {
	stmt = PAMSFrame.getConnection().createStatement();
  } catch (SQLException e) {
    String message = "SQL Error: " + e;
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

}

public void reset() {
}

/**
 * Splits on commas and trims each name; the number of names sets the table's column count. For
 * example, "LAST NAME, FIRST NAME" gives "LAST NAME" and "FIRST NAME". StringTokenizer skips empty
 * pieces, so "A,,B" yields two headers, not three.
 */
public void createAutoHeads(String HeaderArrayStr) {
    autoheaders = new Vector(1,1);
    StringTokenizer tokenizer = new StringTokenizer(HeaderArrayStr, ",");
    int len = tokenizer.countTokens();
    for (int ii = 0; ii < len; ii++) {
        String s = tokenizer.nextToken();
        if (MiscFunctions.isEmptyOrNull(s))  s = "";
        else s = s.trim();
        autoheaders.addElement(s);
    }
}

private void setTable(Vector listVector, String schedHeadS) {

    int TableStartLeft = 0;
    int TableStartTop = 0;
    int TableWidth = 200;
    int TableHeight = 200;

    try {
        createAutoHeads(schedHeadS);
        // The row count and the header count are passed as the array dimensions, e.g. 10 students
        // and the 7 headers give 10 and 7.
        Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector.size(), autoheaders.size());
        automodel = new defTableModel(obj, autoheaders);
        autosorter = new TableSorter(automodel);
        autoTable = new JTable(autosorter);

        autosorter.addMouseListenerToHeaderInTable(autoTable);

        autoTable.setSelectionBackground(lightBlueColor);
        autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        AutoScroll = new JScrollPane(autoTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        
        AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
        autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
        // With auto-resize off, the preferred widths set in setColumns are kept and the horizontal
        // scroll bar takes up any overflow.
        autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        autoTable.setFont(new Font("Times",Font.PLAIN,10));

        setColumns(autoTable);

        autoTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    list_mouseClicked(me);
                }
        });
    }
    catch (NullPointerException npe) {  }
}

/**
 * Column indexes follow the fixed order of the header string from getList; any column past index 6
 * gets the small width and the tip "UNDECIDED". Each case runs one datatab query through
 * assignToolTip, so seven columns cost seven queries.
 */
private void setColumns(JTable tempTable) {
  TableColumn column = null;
  tempTable.setRowHeight(17);
  //Uneditable TextField that can be put in cells to make them uneditable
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
  for (int i = 0; i < lastSize; i++) {
    column = tempTable.getColumnModel().getColumn(i);
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    switch (i) {
      case 0:// lname
        column.setPreferredWidth(normal);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setToolTipText(assignToolTip("stlname"));
        renderer.setBackground(yellowColor);
        column.setCellRenderer(renderer);
      	break;
      case 1:// fname
        column.setPreferredWidth(normal);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setToolTipText(assignToolTip("stfname"));
        renderer.setBackground(yellowColor);
        column.setCellRenderer(renderer);
      	break;
      case 2:// mid
        column.setPreferredWidth(normal);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setToolTipText(assignToolTip("stmidname"));
        renderer.setBackground(yellowColor);
        column.setCellRenderer(renderer);
        break;
      case 3:// gr
        column.setPreferredWidth(thin);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setToolTipText(assignToolTip("stgrade"));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      case 4:// old
        column.setPreferredWidth(small);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
      	renderer.setToolTipText(assignToolTip("stold"));
        renderer.setBackground(lightGreenColor);
      	column.setCellRenderer(renderer);
      	break;
      case 5:// sidno
        column.setPreferredWidth(normal);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
      	renderer.setToolTipText(assignToolTip("stsidno"));
        renderer.setBackground(lightGreenColor);
      	column.setCellRenderer(renderer);
      	break;
      case 6:// homeroom
        column.setPreferredWidth(extrawide);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
      	renderer.setToolTipText(assignToolTip("sthomeroom"));
        renderer.setBackground(lightGreenColor);
      	column.setCellRenderer(renderer);
      	break;
      default:
        column.setPreferredWidth(small);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
      	renderer.setToolTipText("UNDECIDED");
        renderer.setBackground(lightGreenColor);
      	column.setCellRenderer(renderer);
      	break;
      }
    }
}

/**
 * Builds the tip from desc1, then a space and desc2, then " - " and element, skipping null parts;
 * desc1 "Last", desc2 "Name" and element "stlname" give "Last Name - stlname". Returns an empty
 * string when datatab has no row for the name.
 */
public String assignToolTip(String dtVarName) {
  String tt = "";
  String dtQuery = null;
  dtQuery="select element,desc1,desc2 from datatab where element = ? limit 1";
  try {
	PreparedStatement dtStmt = stmt.getConnection().prepareStatement(dtQuery);
	dtStmt.setString(1, dtVarName);
	ResultSet dtrs = dtStmt.executeQuery();
	dtrs.first();
	// getRow gives 0 when first() found no row, and that is how an unknown element is detected.
	int rows = dtrs.getRow();
    if (rows == 0) return tt;
    else {
			if (dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
			if (dtrs.getString("desc2") != null) tt += " "+dtrs.getString("desc2").trim();
			if (dtrs.getString("element") != null) tt += " - "+dtrs.getString("element").trim();
    }
  } catch (SQLException e) {
	String message = "SQL Error: " + e;
	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  return tt;
}

/**
 * Read-only model over a fixed 2D array; the headers Vector gives both the column count and the
 * column names.
 */
class defTableModel extends AbstractTableModel {

    private Object[][] data = null;
    private Vector headers = null;

    public defTableModel(Object[][] obj, Vector head){
        data = obj;
        headers = head;
    }

    /**
     * Reports 0 rows when the array is null, so the table can be built even without data.
     */
    public int getRowCount(){
        int rowlength = 0;
        try {
            rowlength = data.length;
        }
        catch (NullPointerException npe) {
            System.out.println("Ran into a null pointer exception in getRowCount()");
        }
        return rowlength;

    }

    public int getColumnCount(){
        return headers.size();
    }

    public Object getValueAt(int row, int col){
        return data[row][col];
    }

    public String getColumnName(int col) {
        String s = (String)headers.get(col);
        if (MiscFunctions.isEmptyOrNull(s))   s = "";
        return s;
    }

    /**
     * The class is taken from the value in row 0 of that column.
     */
    public Class getColumnClass(int c){
        return getValueAt(0, c).getClass();
    }

    /**
     * No cell is editable, in line with the non-editable editors installed in setColumns.
     */
    public boolean isCellEditable(int row, int col){
        return false;
    }

    public void setValueAt(Object value, int row, int col){
        data[row][col] = value;
        fireTableCellUpdated(row, col);
    }
}

}// end scFindBox.java
