/*
 * Shows a list of strings in a modal, sortable Swing table and records what the user picks in
 * public fields. A caller builds the dialog from a manualReader lookup or a ready vector, then
 * sets public flags such as multiple, split, editable, retcol and the bounds. It then calls
 * getList, which builds the table and blocks until the dialog is hidden. A mouse press on a row
 * runs list_mouseClicked, which fills currentValue and answerV and, in single mode, hides the
 * dialog so getList returns. Column tooltips are read from the datatab table through a Statement
 * that getList opens lazily and assignToolTip reuses.
 */
package pams.sched;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.RDB;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;

/**
 * Modal dialog that shows a list in a table. This dialog is
 * used for creating selections from a list.
 */
public class scShowList extends JDialog {
  /**
   * When true, the picked value is cut at its first space, so "A12 North" yields "A12". In single
   * mode answerV still receives the full text, because it is added before the cut.
   */
  public boolean truncSelValBool = true;
  /**
   * Supplies the list entries for the constructors that take a find string; addSpace is set on it
   * before getVector so the setting applies to that fetch.
   */
  private manualReader createCombo = new manualReader();
  /**
   * Selects multiple-interval selection in setTable and joins the selected first-column values; in
   * this mode a click does not hide the dialog.
   */
  public boolean multiple = false;
  /**
   * Makes getList break each entry at its first space into a code column and a description column,
   * shown through setTable2.
   */
  public boolean split = false;
  /**
   * Makes a click on an empty first-column cell prompt for a new room, and leaves the cell
   * editors' text field editable in setColumns(JTable).
   */
  public boolean editable = false;
  /**
   * Replaced with a fresh empty vector on every click in multiple mode.
   */
  public Vector valueV = new Vector(1, 1);
  /**
   * Raw entries, one per row; each is turned into a trimmed string when the table is built.
   */
  private Vector listVector = new Vector(1, 1);

  /**
   * Loads the entries through manualReader using manualFind; fieldName is kept as the datatab
   * element used for the first two columns' tooltips. The version text is appended to the title.
   */
  public scShowList(Master m, String title, String listHeader, String manualFind, String fieldName) {
    super();
    setModal(true);
    setTitle(title + " " + getVersion());
    master = m;
    listVector = createCombo.getVector(manualFind);
    this.trueHeader = listHeader;
    this.helpName = fieldName;
  }

  /**
   * Same as the constructor above, but sets the reader's addSpace before fetching.
   */
  public scShowList(Master m, String title, String listHeader, String manualFind, String fieldName, boolean addspace) {
    super();
    setModal(true);
    setTitle(title + " " + getVersion());
    master = m;
    createCombo.addSpace = addspace;
    listVector = createCombo.getVector(manualFind);
    this.trueHeader = listHeader;
    this.helpName = fieldName;
  }

  /**
   * Takes the rows directly; helpName stays "", so the tooltip lookup searches for an empty
   * element name.
   */
  public scShowList(Master m, String title, String listHeader, Vector data) {
    super();
    setModal(true);
    setTitle(title + " " + getVersion());
    master = m;
    listVector = data;
    this.trueHeader = listHeader;
  }

  /**
   * Owned by ownerF rather than by no frame; otherwise it loads like the addspace constructor.
   */
  public scShowList(Master m, String title, String listHeader, String manualFind, String fieldName, boolean addspace, JFrame ownerF) {
    super(ownerF);
    setModal(true);
    setTitle(title + " " + getVersion());
    master = m;
    createCombo.addSpace = addspace;
    listVector = createCombo.getVector(manualFind);
    this.trueHeader = listHeader;
    this.helpName = fieldName;
  }

  /**
   * Owned by ownerF, with rows given directly and helpName left as "".
   */
  public scShowList(Master m, String title, String listHeader, Vector data, JFrame ownerF) {
    super(ownerF);
    setModal(true);
    setTitle(title + " " + getVersion());
    master = m;
    listVector = data;
    this.trueHeader = listHeader;
  }

  /**
   * In single-column mode this is the only header; in split mode it is read as comma-separated
   * headers by createAutoHeads.
   */
  private String trueHeader = "";
  private String helpName = "";

  /*
      Builds the table from the list data and shows the dialog.
  */
  public void getList() {
    // Opens the shared statement only once. A failure is ignored here, and assignToolTip then
    // returns empty tooltips because it catches the failure itself.
    if (stmt == null) {
      try {
        stmt = PAMSFrame.getConnection().createStatement();
      } catch (SQLException sqle) {
      }
    }
    // Example: "A12 Room twelve" becomes ["A12", "Room twelve"], and "B7" becomes ["B7", ""]. The
    // value is trimmed first, so a space is never at index 0.
    if (split) {
      Vector tempV = new Vector(1, 1);
      Vector dataV = new Vector(1, 1);
      int size = listVector.size();
      int index = -1;
      String value = "";
      for (int s = 0; s < size; s++) {
        value = listVector.elementAt(s).toString().trim();
        index = value.indexOf(' ', 0);
        if (index > 0) {
          tempV.addElement(value.substring(0, index));
          tempV.addElement(value.substring(index + 1, value.length()));
        } else {
          tempV.addElement(value);
          tempV.addElement("");
        }
        // A new row vector is created after each add, so the rows never share one vector.
        dataV.addElement(tempV);
        tempV = new Vector(1, 1);
      }
      setTable2(dataV, trueHeader);
    } else {
      setTable(listVector, trueHeader);
    }
    // The table has to exist before autoScroll is added. The public bounds are read here, so
    // callers must change them before calling. Because the dialog is modal, setVisible(true)
    // blocks until the dialog is hidden.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    // A one-by-one grid makes the scroll pane fill the whole content pane.
    c.setLayout(new GridLayout(1, 1));
    c.add(autoScroll);
    setBounds(left, top, width, height);
    setVisible(true);
  }

  /**
   * Dialog bounds. width also sets column 0's preferred width when not split, and column 1 gets
   * width - 43 (150 gives 107).
   */
  public int left = 650;
  public int top = 300;
  public int width = 150;
  public int height = 200;
  /**
   * Column whose value becomes currentValue in single mode.
   */
  public int retcol = 0;
  /**
   * Filled in single mode with the retcol value followed by columns 1 and up. Nothing in this
   * class clears it, so each pick appends more values.
   */
  public Vector answerV = new Vector(1, 1);
  public String currentValue = "";
  /**
   * The school number and district are placed into the resource insert text built for a new room;
   * the caller sets them before the dialog is shown.
   */
  public String schoolNumberS;
  public String schoolDistrictS;
  public String schoolYearS;

  private void list_mouseClicked(MouseEvent e) {
    // If the param retcol is left at 0 then the currently selected
    // row will be grabbed from column 0 and will be the value taken.
    int row = autoTable.getSelectedRow();
    String value = autoTable.getValueAt(row, 0).toString().trim();
    // Opens a 6-character room prompt, writes the answer into the clicked cell and sets addedNew.
    // The dialog stays open.
    if (editable && value.length() < 1) { // case that a new room code is needed
      scShowField thisField = new scShowField(master, "ROOM NUMBER", value, 6);
      thisField.valuename = "NEW ROOM:";
      thisField.leftShow = true;
      thisField.dwidth = 200;
      thisField.dpostx = 495;
      thisField.dheight = 125;
      thisField.getList();
      value = thisField.value;
      autoTable.setValueAt(value, row, 0);
      String InsertS = "INSERT INTO resource (recourse, resection, reteacher, reperiod, reroom, reschool, redistrict)  VALUES (' ', ' ', ' ', ' ', '" + value + "', '" + schoolNumberS + "', '" + schoolDistrictS + "')";
      addedNew = true;
    } // end of case that a new room code is needed
    else if (!multiple) {
      currentValue = autoTable.getValueAt(row, retcol).toString().trim();
      answerV.addElement(currentValue);
      if (truncSelValBool) {
        int indexSpace = currentValue.indexOf(' ', 0);
        if (indexSpace > 0) {
          currentValue = currentValue.substring(0, indexSpace);
        }
      }
      int maxcol = autoTable.getColumnCount();
      int k = 0;
      for (k = 1; k < maxcol; k++) {
        answerV.addElement(autoTable.getValueAt(row, k).toString().trim());
      }
      setVisible(false);
    } else {
      // Joins column 0 of every selected row with no separator after cutting each at its first
      // space. For example, "A1 x" and "B2 y" give "A1B2". The dialog stays open, so each press
      // recomputes currentValue.
      valueV = new Vector(1, 1);
      int[] rows = autoTable.getSelectedRows();
      int size = rows.length;
      row = -1;
      int rowspot = 0;
      String finalValue = "";

      for (rowspot = 0; rowspot < size; rowspot++) {
        row = rows[rowspot];
        currentValue = autoTable.getValueAt(row, 0).toString().trim();
        if (truncSelValBool) {
          int indexSpace = currentValue.indexOf(' ', 0);
          if (indexSpace > 0) {
            currentValue = currentValue.substring(0, indexSpace);
          }
        }
        finalValue = finalValue + currentValue.trim();
      }
      currentValue = finalValue;
    }
  }

  /**
   * Replaces the shared statement and reports a failure in an error dialog, unlike the silent lazy
   * open in getList.
   */
  void getConnection() {
    String message;

    try {
      stmt = PAMSFrame.getConnection().createStatement();
    } catch (SQLException sqle) {
      message = "SQL Error: " + sqle;
      JOptionPane.showMessageDialog(null,
          message,
          "Error",
          JOptionPane.ERROR_MESSAGE);
    }
  }

  public void reset() {
    return;
  }

  /**
   * Set true once a new room value has been entered into the table.
   */
  public boolean addedNew = false;

  /**
   * Splits on commas and trims each piece. StringTokenizer returns no empty tokens, so
   * "Code,,Desc" gives two headers, and a piece made only of spaces becomes "".
   */
  public Vector createAutoHeads(String HeaderArrayStr) {
    Vector autoheaders = new Vector(1, 1);
    StringTokenizer tokens = new StringTokenizer(HeaderArrayStr, ",");
    int len = tokens.countTokens();
    int i = 0;
    String s = "";
    for (i = 0; i < len; i++) {
      s = tokens.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }
      autoheaders.addElement(s);
    }
    return autoheaders;
  }

  /*
      Creates the tables to display the generated results
  */
  private void setTable(Vector listVector,
                        String title) {
    int TableStartLeft = 0;
    int TableStartTop = 0;
    // These sizes set the preferred viewport size, 200 by 200.
    int TableWidth = 200;
    int TableHeight = 200;
    try {
      autoheaders = new Vector(1, 1);
      // One column, headed by trueHeader.
      autoheaders.add(trueHeader);
      int size = listVector.size();
      Object[][] obj = new Object[size][1];
      String value = "";
      for (int i = 0; i < size; i++) {
        try {
          try {
            // A null entry becomes an empty cell.
            value = listVector.elementAt(i).toString().trim();
          } catch (NullPointerException npe) {
            value = "";
          }
          obj[i][0] = value;

        } catch (ArrayIndexOutOfBoundsException aioobe) {
          value = "";
        }
      }
      // The model is wrapped in a TableSorter, which is also registered with the table header.
      automodel = new defTableModel(obj, autoheaders);
      autoSorter = new TableSorter(automodel);
      autoTable = new JTable(autoSorter);
      autoSorter.addMouseListenerToHeaderInTable(autoTable);
      autoTable.setSelectionBackground(lightGreenColor);
      // The selection mode is taken from multiple here, so that flag must be set before getList.
      if (!multiple) {
        autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      } else {
        autoTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }
      autoScroll = new JScrollPane(autoTable,
          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      autoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times", Font.PLAIN, 10));
    } catch (NullPointerException npe) {
    }
    // When normalSet is false, the caller-supplied widths2, tipsV and colors are used instead of
    // the fixed layout.
    if (normalSet) {
      setColumns(autoTable);
    } else {
      setColumns();
    }
    // Handling runs on mouse press, so one press both selects the row and reads it.
    autoTable.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent me) {
        list_mouseClicked(me);
      }
    });
  }

  /*
      Sets the column widths, tooltips and background colors, and gives
      each column a cell editor built on a text field that is read-only
      unless the list is editable.
  */
  private void setColumns(JTable tempTable) {
    TableColumn column = null;
    // Slightly shorter rows
    tempTable.setRowHeight(17);
    // Text field for the cell editors, read-only unless the list is editable
    JTextField UneditableTextField = new JTextField();
    if (!editable) {
      UneditableTextField.setEditable(false);
    }
    tempTable.setRowSelectionAllowed(true);

    // The columns are numbered starting with 0
    int lastSize = tempTable.getColumnCount();
    // These are some common column widths
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extrawide = 120;
    // This i<lastSize is 'less than' not 'less than or equal to' !!!
    for (int i = 0; i < lastSize; i++) {
      column = tempTable.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      // Each column gets its own renderer, while all editors share one text field. Columns 0 and 1
      // each run a datatab query for helpName.
      switch (i) {
        case 0:
          // Column 0 takes the dialog width (150 by default) unless split, where it is 43 wide.
          if (!split) {
            column.setPreferredWidth(width);
          } else {
            column.setPreferredWidth(small);
          }
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText(assignToolTip(helpName));
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 1:
          // With the default width 150 the description column is 150 - 43 = 107 wide.
          column.setPreferredWidth(width - small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Description For:" + assignToolTip(helpName));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;

        // Cases 2 and up apply only when a split header names three or more columns, since
        // setTable builds a single column.
        case 2:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("DISTRICT");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 3:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("STUDENT ID:" + assignToolTip("stsidno"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 4:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("STUDENT GRADE:" + assignToolTip("stgrade"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 5:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Homeroom Teacher:" + assignToolTip("sthomeroom"));
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 6:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Entry Date:" + assignToolTip("stedate"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 7:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("ENTRY CODE:" + assignToolTip("stecode"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 8:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Leave Date:" + assignToolTip("stldate"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 9:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("LEAVE CODE:" + assignToolTip("stlcode"));
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 10:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("BLOCK NUMBER (N/A if not scheduled by block)");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        // Every column past index 10 gets the same narrow green layout.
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
   * Filled by setColumns() with the widths2 entry for each column that has one.
   */
  Vector widths = new Vector(1, 1);
  /**
   * Per-column tooltip, width and color for setColumns(), where index i serves column i. Missing
   * indices are skipped, but widths2 or colors being null stops the layout at the first column.
   */
  public Vector tipsV = new Vector(1, 1);
  public int[] widths2 = null;
  public Color[] colors = null;

  /**
   * Applies the caller-supplied settings and always turns off editing, whatever editable holds.
   */
  public void setColumns() {
    try {
      JTable tempTable = autoTable;
      TableColumn column = null;
      // Slightly shorter rows
      tempTable.setRowHeight(17);
      // The next few lines turn off editing of the table no matter what
      // you click on
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      // Cells cannot be selected one by one; whole rows are selected instead.
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // The columns are numbered starting with 0
      int lastSize = tempTable.getColumnCount();
      // These are some common column widths
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      // This i<lastSize is 'less than' not 'less than or equal to' !!!
      widths = new Vector(1, 1);
      for (int i = 0; i < lastSize; i++) {
        try {
          column = tempTable.getColumnModel().getColumn(i);
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            widths.addElement(new Integer(widths2[i]));
          } catch (ArrayIndexOutOfBoundsException are) {
          }
          try {
            column.setPreferredWidth(widths2[i]);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          }
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          try {
            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          }
          try {
            renderer.setBackground(colors[i]);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          }
          column.setCellRenderer(renderer);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
      }
    } catch (NullPointerException npe) {
    }
  }

  /**
   * Chooses the fixed layout of setColumns(JTable) when true, and setColumns() otherwise.
   */
  public boolean normalSet = true;

  /**
   * Looks up one datatab row for dtVarName and builds "desc1 desc2 - element". For example "Room",
   * "Number" and "reroom" give "Room Number - reroom", and null parts are left out.
   */
  public String assignToolTip(String dtVarName) {
    String tt = "";
    ResultSet dtrs = null;
    String dtQuery = null;
    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
    try {
      // Open a result set
      try {
        PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
        dtps.setString(1, dtVarName);
        dtrs = dtps.executeQuery();
        // Check to see if there are any results
        if (dtrs != null) {
          // Moves to the last row so getRow can tell whether any row came back. Any failure in
          // this block, including a null statement, returns "".
          dtrs.last();
        }
        if (dtrs.getRow() < 1) {
          return tt;
        }
      } catch (Exception npe) {
        return tt;
      }
      // Returns to the single row so its columns can be read.
      dtrs.first();
      if (dtrs.getString("desc1") != null) {
        tt = dtrs.getString("desc1").trim();
      }
      if (dtrs.getString("desc2") != null) {
        tt = tt + " " + dtrs.getString("desc2").trim();
      }
      if (dtrs.getString("element") != null) {
        tt = tt + " - " + dtrs.getString("element").trim();
      }
    } catch (SQLException sqle) {
      // Later SQL errors are shown in an error dialog, and whatever text was built so far is
      // returned.
      String message = "SQL Error: " + sqle;
      JOptionPane.showMessageDialog(null,
          message,
          "Error",
          JOptionPane.ERROR_MESSAGE);
    } catch (Exception exc) {
      exc.printStackTrace();
    }
    return tt;
  }

  // ********************************* class for table encapsulation  *******************************
  class defTableModel extends AbstractTableModel {

    public defTableModel(Object[][] obj, Vector head) {
      data = obj;
      headers = head;
    }

    @Override
    public int getRowCount() {
      int rowlength = 0;
      try {
        rowlength = data.length;
      } catch (NullPointerException npe) {
        System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }

    @Override
    public int getColumnCount() {
      return headers.size();
    }

    @Override
    public Object getValueAt(int row, int col) {
      Object spot = null;
      try {
        spot = data[row][col];
      } catch (ArrayIndexOutOfBoundsException aioobe) {
      }
      return spot;
    }

    @Override
    public String getColumnName(int col) {
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      }
      return s;
    }

    @Override
    public Class getColumnClass(int c) {
      // The class of row 0's value in a column is reported for the whole column.
      return getValueAt(0, c).getClass();
    }

    @Override
    public boolean isCellEditable(int row,
                                  int col) {
      // No cell is editable through the table, so changes go only through setValueAt, as
      // list_mouseClicked does.
      return false;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
      // Writes into the array and notifies listeners so the cell is redrawn.
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    private Object data[][] = null;
    private Vector headers = null;
  }

  // ********************************* end class for table encapsulation  ***********************************
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  /*
      Creates the tables to display the generated results
  */
  void setTable2(Vector listVector,
                 String headerS) {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    // Preferred viewport size 700 by 400 for the split layout.
    int TableWidth = 700;
    int TableHeight = 400;
    try {
      // Headers come from headerS, for example "Code, Description".
      Vector headV = createAutoHeads(headerS);
      // Turns the row vectors into an array sized by the row count and the header count.
      Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector.size(), headV.size());
      automodel = new defTableModel(obj, headV);
      autoSorter = new TableSorter(automodel);
      autoTable = new JTable(autoSorter);
      autoSorter.addMouseListenerToHeaderInTable(autoTable);
      autoTable.setSelectionBackground(lightBlueColor);
      // Single selection here, whatever multiple holds.
      autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      autoScroll = new JScrollPane(autoTable,
          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      autoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times", Font.PLAIN, 10));
      // Column reordering is turned off so the column indices used by list_mouseClicked and
      // setColumns stay fixed.
      autoTable.getTableHeader().setReorderingAllowed(false);
      autoTable.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent me) {
          list_mouseClicked(me);
        }
      });
    } catch (ArrayIndexOutOfBoundsException aioobe) {
    }
    setColumns(autoTable);
    // Asks the sorter to order rows by column 1, which is the text after the first space.
    autoSorter.sortByColumn(1);
  }

  /*
      Executes an Update Query
  */
  private void Execute(String Exe) {
    try {
      System.out.println(Exe);
      stmt.executeUpdate(Exe);
    } catch (NullPointerException npe) {
      System.out.println(npe.getMessage());
    } catch (SQLException sqle) {
      System.out.println(sqle.getMessage());
    }
  }

  /**
   * Returns null until getList has built the table.
   */
  public JTable getMainTable() {
    return autoTable;
  }

  /**
   * Appended to every dialog title.
   */
  String getVersion() {
    return "v10.30.13.1 GEG";
  }
  /*
      Declare DB,RDB, and variables
  */
  private scKeyboard kb = null;
  private DB db = null;
  private RDB rdb = null;
  private TreeMap map = null;
  /**
   * Shared statement, opened by getList or getConnection and used by assignToolTip and Execute.
   */
  private Statement stmt = null;
  private int rec;
  private String sidno = "0";
  private Master master = null;
  private ResultSet rs = null;
  private Vector rowV = new Vector(1, 1);
  private Vector autoheaders = new Vector(1, 1);
  private defTableModel automodel = null;
  private TableSorter autoSorter = null;
  private JTable autoTable = null;
  private JScrollPane autoScroll = null;
  /**
   * Light blue is the selection color in split mode and light green in single-column mode.
   */
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color yellowColor = new Color(250, 251, 206);
  private Color lightGreenColor = new Color(204, 255, 204);
}
