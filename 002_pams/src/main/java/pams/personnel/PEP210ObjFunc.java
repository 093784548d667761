/*
 * Builds a dialog that lists object function codes from the manual's "obj_funct_class" section,
 * one row each with a check box, the code and a description. The constructor calls getObjFunct,
 * which reads the raw lines, sorts them with sortVector, fills the shared headings vector and
 * returns the rows. Those rows pass through a TableSorter into the public static table. Pressing a
 * row toggles its check. saveSetUpRows turns the checked codes into a "^"-joined string,
 * selectSetUpRows turns such a string back into checks, and getSelectedRows returns the checked
 * codes as a Vector. OK only hides the dialog, so the table keeps its state.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sched.scUtility;

import resource.ResourceManager;

public class PEP210ObjFunc extends JDialog {
  ResourceManager rm = new ResourceManager();
  
  private DefaultTableModel objFuncM = new DefaultTableModel();

  private JButton okButton = new JButton("OK");
  private JCheckBox checkChangeObjfunction = new JCheckBox();

  private TableSorter objFuncSorter = new TableSorter();
  
  /**
   * Column headings. This stays empty until getObjFunct succeeds, so it must be filled before the
   * table model is built from it.
   */
  private Vector headingsV = new Vector(1, 1);
  
  /**
   * Static, so each new dialog replaces it, and static readers such as getSelectedRows callers see
   * the table of the most recently constructed dialog.
   */
  public static JTable objFuncTbl = new JTable();
  /**
   * HTML prefix for tooltips that gives them a colored background and a small Arial font. The
   * tooltip text is appended after it.
   */
  private static String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";

  /**
   * Header renderer for the check column. It copies the real header's colors and font so this cell
   * matches the others, and it draws an icon only when the header value is an IconOnly.
   */
  TableCellRenderer iconHeaderRenderer = new DefaultTableCellRenderer() {

      public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column) {
          if(table != null) {
              JTableHeader header = table.getTableHeader();
              if(header != null) {
                  setForeground(header.getForeground());
                  setBackground(header.getBackground());
                  setFont(header.getFont());
              }
          }
          if(value instanceof IconOnly)
              setIcon(((IconOnly)value).icon);
          else
              setIcon(null);
          // The border and centering are set on every call because this single instance is
          // returned for each header paint.
          setBorder(UIManager.getBorder("TableHeader.cellBorder"));
          setHorizontalAlignment(SwingConstants.CENTER);
          return this;
      }
  };

  //default constructor
  public PEP210ObjFunc() {
      Container con = getContentPane();
      con.setLayout(new BorderLayout());
      
      setTitle(getVersion());
      setBackground(scUtility.newLtGreen);
      setSize(506, 250);
      
      //begin objfunction
      Vector objFuncV = getObjFunct();

      objFuncM = new DefaultTableModel(objFuncV, headingsV);

      objFuncSorter = new TableSorter(objFuncM);
      objFuncTbl = new JTable(objFuncSorter);

      // The checkmark is wrapped in IconOnly so that iconHeaderRenderer shows it as an image
      // rather than as text.
      objFuncTbl.getTableHeader().getColumnModel().getColumn(0).setHeaderRenderer(iconHeaderRenderer);
      objFuncTbl.getColumnModel().getColumn(0).setHeaderValue(new IconOnly(new ImageIcon(rm.getClass().getResource("/images/checkmark.gif"))));
      objFuncTbl.getTableHeader().setReorderingAllowed(false);
      objFuncTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      objFuncTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // let table scroll horizontally

      // Checking the box sets the sorter's editing flag. Unchecking leaves the flag unchanged, and
      // a press on the header sets it back to false.
      checkChangeObjfunction.addChangeListener(new ChangeListener() {

          public void stateChanged(ChangeEvent e) {
              if (checkChangeObjfunction.isSelected()) {
                  objFuncSorter.editing = true;
              }
          }
      });

      objFuncSorter.addMouseListenerToHeaderInTable(objFuncTbl, checkChangeObjfunction);
      JScrollPane objFuncSP = new JScrollPane(objFuncTbl);
      objFuncSP.setBackground(Color.white);
      con.add(objFuncSP, "Center");

      JTableHeader objFuncHeader = objFuncTbl.getTableHeader();
      objFuncHeader.addMouseListener(new MouseAdapter() {

          public void mousePressed(MouseEvent me) { // my own custom version of mousePressed
              objFuncSorter.editing = false;
          }
      });

      // Create checkbox renderer
      MultiRenderer checkRenderer = new MultiRenderer();

      // Create alignment renderer
      javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();

      TableColumn column = objFuncTbl.getColumnModel().getColumn(0);

      // Set renderers
      for (int i = 0; i < objFuncTbl.getColumnCount(); i++) {
          column = objFuncTbl.getColumnModel().getColumn(i);
          column.setMinWidth(0);
          column.setMaxWidth(500);

          if (i == 0) {
              column.setCellRenderer(checkRenderer);
              column.setPreferredWidth(20);
              column.setWidth(20);
          } else {
              column.setCellRenderer(renderer);
          }

          if (i == 1) {
              column.setPreferredWidth(60);
              column.setWidth(60);
          }

          if (i == 2) {
              column.setPreferredWidth(400);
              column.setWidth(400);
          }
      }

      // A press anywhere on a row toggles that row's check, not only a press on the check column.
      objFuncTbl.addMouseListener(new java.awt.event.MouseAdapter() {

          public void mousePressed(MouseEvent e) {
              objFuncTblMousePressed();
          }
      });

      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

      okButton.setToolTipText(tf + "Press to accept your selections.");
      okButton.setOpaque(false);
      // The dialog is hidden instead of disposed, so the table and its checks stay readable after
      // OK.
      okButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
              setVisible(false);
          }
      });
      buttonPanel.add(okButton);

      con.add(buttonPanel, "South");

      return;
  }

  /**
   * Reads the manual section, sorts it by code, adds the three headings and builds one row per
   * line, each starting with an unchecked Boolean. A null section or any exception shows a message
   * dialog and returns an empty Vector without adding headings.
   */
  Vector getObjFunct() {
      manualReader createCombo;
      Vector tempV = new Vector(1, 1);
      Vector objFuncV = new Vector(1, 1);

      try {
          createCombo = new manualReader();

          tempV = createCombo.getVector("obj_funct_class");

          if (tempV == null) {
              new showDialog(this, "NULL - Unable to retrieve the object_function_class section from the manual!", true);
              return objFuncV;
          } else {
              tempV = sortVector(tempV);
          }
      } catch (Exception ex) {
          System.out.println("An error occurred while retrieving the object_function_class section from the manual, in getObjFunct() in PEP210ObjFunc!");
          ex.printStackTrace();
          new showDialog(this, "Unable to retrieve the object_function_class section from the manual!", true);
          return objFuncV;
      }

      // Create multiple headings for JTable
      headingsV.add("Sel");
      headingsV.add("ObjFunc");
      headingsV.add("Description");

      String rowS = "";
      Vector rowData = new Vector(1, 1);

      for (int i = 0; i < tempV.size(); i++) {
          rowS = tempV.get(i).toString().trim();

          try {
              rowData = new Vector(1, 1);
              rowData.add(new Boolean(false));
              // Each line is split at the first " *", so "1121310 *Text" gives code "1121310" and
              // description "Text". A line without " *" makes indexOf return -1, the substring
              // throws, and that line is skipped with a stack trace.
              rowData.add(rowS.substring(0, rowS.indexOf(" *")));
              rowData.add(rowS.substring(rowS.indexOf(" *") + 2));
              objFuncV.add(rowData);
          } catch (Exception addobj) {
              addobj.printStackTrace();
          }
      }

      return objFuncV;
  }

  /**
   * Toggles column 0 of the selected row by comparing its text with "false": "false" becomes true,
   * and any other text becomes false. With no selected row (-1), the failed
   * setRowSelectionInterval is ignored and getValueAt then throws into the outer catch, so nothing
   * changes.
   */
  private void objFuncTblMousePressed() {
      String tmpS = "";
      Object tmpObj = null;
      int selectedRowCount = 0;

      try {
          selectedRowCount = objFuncTbl.getRowCount();
          int selectedRowI = objFuncTbl.getSelectedRow();
          int selectedColumnI = objFuncTbl.getSelectedColumn();

          try {
           objFuncTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
          } catch (Exception selrowEx) {}

          // Check for null
          tmpObj = null;
          tmpObj = objFuncTbl.getValueAt(selectedRowI, 0);

          if (tmpObj != null) {
              tmpS = tmpObj.toString();

              if (tmpS.trim().equals("false")) {
                  objFuncTbl.setValueAt(new Boolean(true), selectedRowI, 0);
              } else {
                  objFuncTbl.setValueAt(new Boolean(false), selectedRowI, 0);
              }

              // The selection is cleared after each toggle so that the row does not stay
              // highlighted.
              objFuncTbl.getSelectionModel().clearSelection();
          } else {
              System.out.println("An error occurred, tmpObj was null when selected, in objFuncTblMousePressed() in PEP210ObjFunc!");
          }
      } catch (Exception valChEx) {
          System.out.println("An error occurred while toggling the selection column, in objFuncTblMousePressed() in PEP210ObjFunc!");
          valChEx.printStackTrace();
      }
  }

  /**
   * Collects, in row order, the trimmed code from column 1 of each row whose column 0 text is
   * "true", and leaves out blank codes. An empty table gives an empty Vector. A null cell throws
   * inside the loop, and the catch then ends the scan, returning the codes gathered before that
   * row.
   */
  public static Vector getSelectedRows(JTable table) {
      String selS = "";
      String selectedListS = "";
      String objFunc = "";
      Vector selectedObjFuncV = new Vector(1, 1);

      try {
          if (table.getRowCount() > 0) {
              // Collect the object function codes of all checked rows
              for (int nxtI = 0; nxtI < table.getRowCount(); nxtI++) {
                  selS = table.getValueAt(nxtI, 0).toString().trim();
                  selS = (selS == null ? "" : selS.trim());

                  if (selS.equals("true")) {
                      objFunc = table.getValueAt(nxtI, 1).toString().trim();
                      objFunc = (objFunc == null ? "" : objFunc.trim());

                      if (!objFunc.equals("")) {
                          selectedObjFuncV.add(objFunc);
                      }
                  }
              }
          }
      } catch (Exception validschsel) {
          System.out.println("An error occurred while retrieving the selected rows, in getSelectedRows() in PEP210ObjFunc!");
          validschsel.printStackTrace();
      }

      return selectedObjFuncV;
  }

  /**
   * Produces the string that selectSetUpRows reads back. With rows 1121310 and 1121340 checked the
   * result is "1121310^1121340", and with none checked it is "". A null check cell counts as
   * unchecked, and codes are taken as stored, without trimming.
   */
  public String saveSetUpRows(JTable table) {
      Object tmpObj = null;
      String tmpS = "";
      String objFunc = "";
      String setUpRows = "";

      // Join the codes of all checked rows with "^"
      for (int i = 0; i < table.getRowCount(); i++) {
          tmpObj = table.getValueAt(i, 0);
          tmpS = "";

          if (tmpObj != null) {
              tmpS = tmpObj.toString().trim();
          }

          if (tmpS.trim().equals("true")) {
              objFunc = table.getValueAt(i, 1).toString();

              // "^" is placed only between codes, never before the first one.
              if (!setUpRows.trim().equals("")) {
                  setUpRows += "^";
              }

              setUpRows += objFunc;
          }
      }

      return setUpRows;
  }

  /**
   * Only sets checks to true, so rows that are already checked stay checked, and an exact match
   * needs column 0 cleared first. setUpRows must not be null, and an empty string falls back to a
   * fixed list of four codes.
   */
  public void selectSetUpRows(String setUpRows, JTable table) {
      Object tmpObj = null;
      Vector objFuncV = new Vector(1, 1);

      //only applicable for objfunction
      if (setUpRows.equals("")) {
          setUpRows = "1121310^1121340^1121350^1121390";
      }

      // StringTokenizer skips empty tokens, so "a^^b" yields two codes. Tokens are trimmed, but
      // cell text is compared untrimmed through contains, which uses equals.
      StringTokenizer tk = new StringTokenizer(setUpRows, "^");

      while (tk.hasMoreTokens()) {
          objFuncV.add(tk.nextToken().trim());
      }

      int rowCount = table.getRowCount();

      for (int i = 0; i < rowCount; i++) {
          tmpObj = table.getValueAt(i, 1);
          String tmpS = "";

          if (tmpObj != null) {
              tmpS = tmpObj.toString();
          }

          if (objFuncV.contains(tmpS)) {
              table.setValueAt(new Boolean(true), i, 0);
          }
      }
  }

  /**
   * Fixed text used as the dialog title.
   */
  private String getVersion() {
      String versionS = "Remote Site Object Function Code Selection    v10.29.08.1 RS  PEP210ObjFunc.java";
      return versionS;
  }

  /**
   * Orders lines by the integer before their first space, using an insertion scan into newV. Each
   * line is inserted before the first entry with a larger code, replaces an entry with an equal
   * code, or is appended at the end. Blank lines are dropped. Any exception returns the original
   * Vector.
   */
  Vector sortVector(Vector mytmpV) {
      // A Vector with fewer than two lines is returned as is, untrimmed, with blank lines kept.
      if (mytmpV.size() < 2) {
          return mytmpV;
      }
      
      Vector newV = new Vector(1, 1);
      
      try {
      int insertndxI = 0;
      
      for (int myndxI=0; myndxI < mytmpV.size(); myndxI++) {
          String myofcdS = mytmpV.elementAt(myndxI).toString();
          myofcdS = (myofcdS == null ? "" : myofcdS.trim());

          if (myofcdS.equals("")){
              //do nothing
          } else {
          int spclocI = myofcdS.indexOf(" ", 0);
          String cdS = "";

          if (spclocI > -1) {
              cdS = myofcdS.substring(0, spclocI);
          }

          cdS = (cdS == null ? "" : cdS.trim());

          // The code stays -10 when atoi throws.
          int ofcdI = -10;
          try {
              ofcdI = Functions.atoi(cdS);
          } catch (Exception convcdex1) {}

          // place the entry into newV by its numeric code

          if (newV.size() > 0) {
              int newndxI = 0;
              
              while (newndxI < newV.size()) {
                  String newcdS = "";
                  newcdS = newV.elementAt(newndxI).toString();
                  newcdS = (newcdS == null ? "" : newcdS.trim());
                  
                  int spcloc2I = newcdS.indexOf(" ", 0);
                          String newvalS = "";
                          if (spcloc2I > -1){
                              newvalS = newcdS.substring(0, spcloc2I);
                          }
                          
                          newvalS = (newvalS == null ? "" : newvalS.trim());
                                    
                          int newofcdI = -10;
                          try {
                              newofcdI = Functions.atoi(newvalS);
                          } catch (Exception convcdex2) {}
                          
                          // Trace: with newV holding codes 10, 20 and 30 and an incoming 25, the
                          // scan passes 10 and 20, and 30 > 25 puts 25 at index 2. Both branches
                          // insert at newndxI, because in the else case newndxI is 0.
                          if (newofcdI > ofcdI){
                              //we need to insert infront of this item
                              if (newndxI - 1 > - 1) {
                                  newV.insertElementAt(myofcdS, newndxI);
                              } else {
                                  newV.insertElementAt(myofcdS, 0);
                              }
                              
                              break;
                              
                          } else {//incoming is >= what we are looking at so far in newv...
                              if (ofcdI > newofcdI) {
                                  //so far we need to add it to the list
                              if (newV.size() > 2) {
                                  String nextteaS = "";
                                  
                                  try {
                                      
                                      // Once the scan reaches the last entry, a larger line is
                                      // appended at the end.
                                      if ((newndxI + 1) >= newV.size()){ //sanity check
                                          newV.addElement(myofcdS);
                                          break;
                                      }
                                      
                                      // This reads the entry at newndxI, the same one just
                                      // compared, so newsearchcdI equals newofcdI. No insert
                                      // happens here, and the scan moves on to the next index.
                                      nextteaS = newV.elementAt(newndxI).toString();
                                      nextteaS = (nextteaS == null ? "" : nextteaS.trim());
                                      
                                      int spcloc3I = nextteaS.indexOf(" ", 0);
                                      String newsearchS = "";
                                      
                                      if (spcloc3I > - 1){
                                          newsearchS = nextteaS.substring(0, spcloc3I);
                                      }
                                      
                                      newsearchS = (newsearchS == null ? "" : newsearchS.trim());
                                                                            
                                      int newsearchcdI = -10;
                                      try {
                                          newsearchcdI = Functions.atoi(newsearchS);
                                      } catch (Exception convcdex3) {}
                                      
                                      if (!nextteaS.equals("")){
                                          if (newofcdI > newsearchcdI){
                                              newV.insertElementAt(myofcdS, (newndxI + 1)); //insert after
                                              break;
                                          }
                                      }
                                      
                                  } catch (Exception getnextteaex) {
                                      System.out.println("An error occurred while adding element to vector, in sortVector() in PEP210ObjFunc!");
                                      getnextteaex.printStackTrace();
                                  }
                              } else {//at most 2 entries in newv, so append this one
                                  // With at most two entries, a line larger than the current entry
                                  // is appended at once without checking the later entry. For
                                  // example, newV 10, 20 with incoming 30 gives 10, 20, 30.
                                  newV.addElement(myofcdS);
                                  break;
                              }
                          } else {
                              //same code, replace the existing entry
                              newV.setElementAt(myofcdS, newndxI);
                              // With duplicate codes the later line wins, and newV does not grow.
                              break;                              
                          }
                          }
                          newndxI++;
              } //while 
              
          } else { //empty v
              // The first non-blank line starts newV.
              newV.addElement(myofcdS);
          }
      }
      }
      
      } catch (Exception sortvex){
          System.out.println("An error occurred while sorting vector, in sortVector() in PEP210ObjFunc!");
          sortvex.printStackTrace();
          // On failure the unsorted input is returned, so the caller still gets the full list.
          return mytmpV;
      }
      
      return newV;
  }

  /**
   * Draws Boolean cells with one shared JCheckBox, white and centered. Every other value is drawn
   * through the default label as text, with null shown as "". The box's state and colors are set
   * on each call, so nothing carries over from one cell to the next.
   */
  private class MultiRenderer extends javax.swing.table.DefaultTableCellRenderer {

      JCheckBox checkBox = new JCheckBox();

      public Component getTableCellRendererComponent(JTable table,
              Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      
    	  if (value instanceof Boolean) {
              checkBox.setSelected(((Boolean) value).booleanValue());
              checkBox.setBackground(Color.white);
              checkBox.setHorizontalAlignment(SwingConstants.CENTER);

              return checkBox;
          }

          String str = (value == null) ? "" : value.toString();
          return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
      }
  }

  /**
   * Marker type for header values that should be drawn as an icon only. iconHeaderRenderer detects
   * it with instanceof.
   */
  class IconOnly {

      Icon icon;

      IconOnly(Icon icon) {
          this.icon = icon;
      }
  }

} //end of class
