/*
 * Shows every row of the CCMANUAL database table in a modal, sortable, read-only grid, with a form
 * of labeled fields below it for editing one record. init loads all rows through getManuals,
 * builds the table and form, and then shows the dialog. Clicking a row copies its cells into the
 * form. Save inserts a new record when the RECNUM field is empty and updates the record otherwise,
 * Copy empties RECNUM so that the next Save inserts, and Delete removes the selected record by
 * RECNUM. The database methods share the pstmt and rs fields, closing them and setting them to
 * null in their finally blocks, and every insert or delete reloads the whole table.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.VOV2MDObjectArray;

public class grCurriculumEditor
extends JDialog
implements ActionListener, MouseListener {

private static final String VERSION = "03.28.08JM";
  private static final String TITLE = "Curriculum Manual Editor";
  private static final int DEFAULT_HEIGHT = 5;
  private static final String EMPTY = "";

  private static final Color YELLOW = new Color(250,251,206);
  private static final Color LTGREEN = new Color(139,229,184);
  private static final Color GREEN = new Color(102,153,153);
  private static final Color BLACK = new Color(0,0,0);
  private static final Color BLUE = new Color(80,175,255);
  private static final Color RED = new Color(255,0,0);

  /**
   * The trailing spaces pad each label so that the fields after them start at roughly the same
   * horizontal position in the form.
   */
  private static final String recordNameLabelName =       "RECNUM: ";
  private static final String ccfileValueLabelName =      "MANUAL: ";
  private static final String ccnameValueLabelName =      "MANUAL NAME:         ";
  private static final String ccgradeLabelName =          "Grade Level:               ";
  private static final String ccareaLabelName =           "Content Area:             ";
  private static final String cccodeLabelName =           "State Course Code:  ";
  private static final String unitNumberLabelName =       "Unit Number:              ";
  private static final String unitDescriptionLabelName =  "Unit Description:       ";
  private static final String topicNumberLabelName =      "Activity Number:        ";
  private static final String topicDescriptionLabelName = "Activity Description: ";
  private static final String gleNumberLabelName =        "GLE Number:              ";
  private static final String gleDescriptionLabelName =   "GLE Description:       ";

  /**
   * These texts are both the button captions and the action commands that actionPerformed compares
   * against, so changing a caption also changes which branch handles that button.
   */
  private static final String deleteButtonName =        "Delete";
  private static final String copyButtonName =          "<Copy>";
  private static final String saveButtonName =          "<Save>";
  private static final String cancelButtonName =        "Close";

  private JTextField recnumTextField;

  private JTextField ccfileTextField;
  private JTextField ccnameTextField;
  private JTextField ccgradeTextField;
  private JTextField ccareaTextField;
  private JTextField cccodeTextField;

  private JTextField unitNumberTextField;
  private JTextField unitDescriptionTextField;

  private JTextField topicNumberTextField;
  private JTextArea topicDescriptionTextArea;

  private JTextField gleNumberTextField;
  private JTextArea gleDescriptionTextArea;

  /**
   * Holds the array most recently built by getManuals; the model is given the same array, and
   * setValueAt writes into it.
   */
  private Object[][] obj;
  private JScrollPane jsp;

  /**
   * Turns the Vector of row Vectors read from the database into the Object[][] passed to the
   * model.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  private JTable curriculumTable;
  private grCurriculumModel model;
  private grJTableHeaderToolTips jthtt;
  /**
   * Scratch reference reused by setColumnWidth while it walks the columns.
   */
  private TableColumn column;
  private grSortedColumnHeaderRenderer headerRenderer;

  /**
   * One background per model column, indexed like the header array: yellow for Manual, light green
   * for the content area columns (3 to 5) and the activity columns (8 and 9), and light gray for
   * Recnum.
   */
  private Color[] BACKGROUND = {
  YELLOW, Color.white, Color.white, LTGREEN, LTGREEN, LTGREEN, Color.white, Color.white,
  LTGREEN, LTGREEN, Color.white, Color.white, Color.lightGray};

  private Color[] FOREGROUND = {
  Color.black, Color.black, Color.black, Color.black, Color.black, Color.black, Color.black, Color.black,
  Color.black, Color.black, Color.black, Color.black, Color.black};

  /**
   * Every query, insert, update and delete in this dialog prepares its statement through this
   * link.
   */
  private DataLink dLink;
  /**
   * These two fields are shared by all database methods instead of being local variables; each
   * method closes them and resets them to null in its finally block.
   */
  private PreparedStatement pstmt = null;
  private ResultSet rs = null;

  public grCurriculumEditor(Master m, JFrame parent)
  throws Exception {
    super(parent, TITLE, true);
    // The link must exist before init runs, because init calls getManuals, which prepares its
    // query through dLink.
    dLink=new DataLink(m);
     init();
  } // grCurriculumEditor()



  /**
   * Builds the dialog in a fixed order: the model and the sorter wrapping it, then the header
   * renderer, then the tooltip header. After that come the scroll pane with its row-number header,
   * the column widths, the form fields and the buttons. setColumnWidth assigns headerRenderer to
   * every column, so the renderer has to be created before that call.
   */
  private void init()
  throws Exception {

    Container rootPane = getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
    rootPane.setBackground(GREEN);

     // The data is read once here; later changes reach the table through the model's setValueAt,
     // addRow and removeRow.
     model = new grCurriculumModel(getManuals());
    grSortedTableModel sorter = new grSortedTableModel(model);
    curriculumTable = new JTable(sorter);
    curriculumTable.getColumnModel();
    TableColumn tc=null;

    // header specification
    grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
    headerRenderer = new grSortedColumnHeaderRenderer(sorter, mlhr);
    jthtt = new grJTableHeaderToolTips(curriculumTable.getColumnModel());
    jthtt.setToolTips(loadHeaderTooltips());
    curriculumTable.setTableHeader(jthtt);
    curriculumTable.setAutoResizeMode
    (JTable.AUTO_RESIZE_OFF);  // causes horizontal scrollbar to be available

    // The dialog itself handles the table's mouse events; only mouseClicked does anything, filling
    // the form from the selected row.
    curriculumTable.addMouseListener(this);

    jsp = new JScrollPane(curriculumTable);
    JViewport jvp = new JViewport();
    // The row header viewport shows a row-number column beside the table that stays in place
    // during horizontal scrolling.
    jvp.setView(new grRowNumberColumnHeader(curriculumTable));
    jsp.setRowHeader(jvp);
    jsp.repaint();
    jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jsp.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    addHeaderListener();
    setColumnWidth();
    jsp.setPreferredSize(new Dimension(750, 200));
    rootPane.add(jsp);


    //  JTextFields
    // First, the number text field (at 6 characters in width and uneditable)
    recnumTextField = createLabeledNumberField(recordNameLabelName, EMPTY,
                                               6, false, rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    ccfileTextField = createLabeledNumberField(ccfileValueLabelName, EMPTY,
                                               6, true, rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    ccnameTextField = createLabeledTextField(ccnameValueLabelName, EMPTY, 15,
                                             rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    ccgradeTextField = createLabeledNumberField(ccgradeLabelName, EMPTY,
                                                3, true, rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    ccareaTextField = createLabeledNumberField(ccareaLabelName, EMPTY, 3, true,
                                               rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    cccodeTextField = createLabeledNumberField(cccodeLabelName, EMPTY, 6, true,
                                               rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    unitNumberTextField = createLabeledNumberField(unitNumberLabelName, EMPTY,
                                                   4, true,
                                                   rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    unitDescriptionTextField = createLabeledTextField(
        unitDescriptionLabelName, EMPTY, 15,
        rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    topicNumberTextField = createLabeledNumberField(topicNumberLabelName, EMPTY,
                                                    4, true,
                                                    rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    topicDescriptionTextArea = createLabeledTextArea(
        topicDescriptionLabelName,
        EMPTY, 2, rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    gleNumberTextField = createLabeledNumberField(gleNumberLabelName, EMPTY,
                                                  4, true,
                                                  rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    gleDescriptionTextArea = createLabeledTextArea(gleDescriptionLabelName,
        EMPTY, 4, rootPane);
    rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

    // container + layout + actionlisteners
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    JButton deleteButton = new JButton(deleteButtonName);
    deleteButton.setBackground(RED);
    deleteButton.addActionListener(this);
    buttonBox.add(deleteButton);

    JButton copyButton = new JButton(copyButtonName);
    copyButton.setBackground(Color.white);
    copyButton.addActionListener(this);

    buttonBox.add(copyButton);

    JButton saveButton = new JButton(saveButtonName);
    saveButton.setBackground(BLUE);
    saveButton.addActionListener(this);
    buttonBox.add(saveButton);

    JButton cancelButton = new JButton(cancelButtonName);
    cancelButton.setBackground(LTGREEN);
    cancelButton.addActionListener(this);
    buttonBox.add(cancelButton);

    rootPane.add(buttonBox);

    // Because the dialog is modal, setVisible(true) blocks until the dialog is hidden, so the
    // constructor returns only after Close has been pressed.
    pack();
    setVisible(true);

  } // init()

  /**
   * Adds a header click handler. It converts the clicked view column to a model index and tells
   * the sort renderer about it when the column's class implements Comparable. Every column holds
   * Strings, and String implements Comparable, so every header click reaches columnSelected.
   */
  public void addHeaderListener()
  { curriculumTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        JTableHeader header = (JTableHeader)event.getSource();
        int index = header.columnAtPoint(event.getPoint());
        index = curriculumTable.convertColumnIndexToModel(index);
        Class dataType = curriculumTable.getModel().getColumnClass(index);
        Class[] interfaces = dataType.getInterfaces();
        for (int i=0 ; i < interfaces.length ; i++) {
          if (interfaces[i].equals(Comparable.class)) {
            headerRenderer.columnSelected(index);
            break;
          }  // if
        } // for
        // The column is selected by the model index computed above.
        curriculumTable.setColumnSelectionInterval(index, index);
      } // mousepressed
    });
  } // addHeaderListener()

  /**
   * Returns thirteen HTML strings, one per header tooltip in column order, for the tooltip-aware
   * header.
   */
  private String[] loadHeaderTooltips() {
   String[] ht={"<html><em><b><FONT SIZE='+2'>A</FONT>ssignment's Name</b></em></html>",
    "<html><em><b><FONT SIZE='+2'>A</FONT>ssignment Points</b></em><P>Value of assignment in terms of numerical points.<P>This factor is the denominator of the <b><i>mean</i></b> score.</html>",
    "<html><em><b><FONT SIZE='+2'>B</FONT>onus Points</b></em><P>Bonus points in addition to assignment <b><i>points</i></b>.</html>",
    "<html><em><b><FONT SIZE='+2'>H</FONT>ighest Score</b></em><P>The maximum score posted for the assignment.</html>",
    "<html><em><b><FONT SIZE='+2'>L</FONT>owest Score</b></em><P>The minimum score posted for the assignment.</html>",
    "<html><em><b><FONT SIZE='+2'>R</FONT>ange</b></em><P>The maximum attainable variance within the limits of<P>the <b><i>high</i></b> & <b><i>low</i></b> scores posted for the assignment.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>edian Score</b></em><P>A measure of central tendency. The scores are arranged in<P>numerical order from lowest to highest; if the total number<P>of scores is odd, the median is the middle score; if the<P>total is even, the median is the average of the two middle<P>scores.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>ean Score</b></em><P>The most frequently used measure is the simple arithmetic<P>average, or the arithmetic mean in a set of numbers. It is<P>obtained by adding the scores for the assignment and then<P>dividing the sum by the total number of scores posted.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>ean Indicator</b></em><P>Percentage value of the mean/average score. It is obtained by<P>dividing the <b><i>mean</i></b> score (numerator) with the assignment's <b><i>point</i></b><P>value (denominator).</html>",
    "<html><em><b><FONT SIZE='+2'>R</FONT>ange</b></em><P>The maximum attainable variance within the limits of<P>the <b><i>high</i></b> & <b><i>low</i></b> scores posted for the assignment.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>edian Score</b></em><P>A measure of central tendency. The scores are arranged in<P>numerical order from lowest to highest; if the total number<P>of scores is odd, the median is the middle score; if the<P>total is even, the median is the average of the two middle<P>scores.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>ean Score</b></em><P>The most frequently used measure is the simple arithmetic<P>average, or the arithmetic mean in a set of numbers. It is<P>obtained by adding the scores for the assignment and then<P>dividing the sum by the total number of scores posted.</html>",
    "<html><em><b><FONT SIZE='+2'>M</FONT>ean Indicator</b></em><P>Percentage value of the mean/average score. It is obtained by<P>dividing the <b><i>mean</i></b> score (numerator) with the assignment's <b><i>point</i></b><P>value (denominator).</html>"
    };
    return ht;
  } // loadHeaderTooltips()

  /**
   * Applies per-column minimum, maximum and preferred widths, the shared sort header renderer and
   * a background renderer to each column. The three width arrays and BACKGROUND all have thirteen
   * entries, matching the model's thirteen columns; adding a column means extending every one of
   * them, or the loop will index past their ends.
   */
  public void setColumnWidth() {

    int minArray[] = {50, 120, 40, 60, 140, 80, 40, 160, 60, 160, 60, 160, 80};
    int maxArray[] = {60, 140, 60, 80, 160, 100, 60, 180, 60, 180, 60, 180, 100};
    int prefArray[] = {50, 120, 40, 60, 140, 80, 40, 160, 60, 160, 60, 160, 80};

    DefaultTableCellRenderer[] defaultRenderer =
        new DefaultTableCellRenderer[13];

    // Each column gets its own renderer so that it can carry its own background color; column 0
    // keeps the default left alignment, and the rest are centered.
    for (int x = 0; x < 13; x++) {
      defaultRenderer[x] = new DefaultTableCellRenderer();
      defaultRenderer[x].setBackground(BACKGROUND[x]);
      if (x != 0) {
        defaultRenderer[x].setHorizontalAlignment(JLabel.CENTER);
      }
    } // for

    int columnCount = model.getColumnCount();

    for (int i = 0; i < columnCount; i++) {
      column = curriculumTable.getColumnModel().getColumn(i);
      curriculumTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      column.setMinWidth(minArray[i]);
      column.setMaxWidth(maxArray[i]);
      column.setPreferredWidth(prefArray[i]);
      column.setHeaderRenderer(headerRenderer);
      // set the default background color
      column.setCellRenderer(defaultRenderer[i]);
    } // for
  } // setColumnWidth()

  /**
   * Reads every CCMANUAL row, ordered by manual, unit, activity and GLE, into thirteen-element row
   * Vectors. Null columns become empty strings, and all other values are trimmed. On an
   * SQLException the stack trace is printed, and whatever rows were read before the failure are
   * still returned.
   */
  private Object[][] getManuals() {
    Vector rows = new Vector(1, 1);
    Vector data = new Vector(1, 1);
    // Row 0 is always a placeholder of thirteen empty strings, so the array is never empty;
    // getColumnClass reads row 0 to find each column's class, and that would fail on an empty
    // table.
    for (int cIndex = 0; cIndex < 13; cIndex++) {
      data.addElement(EMPTY);
    }
    rows.addElement(data);
    try {
      String ccselect = "SELECT * FROM CCMANUAL ORDER BY CCFILE,CCUNIT,CCACTIVITY,CCGLE";
      pstmt = dLink.prepareStatement(ccselect, false);
      
      rs = pstmt.executeQuery();
      while (rs.next()) {
        data = new Vector(1, 1);
        data.addElement( (rs.getString("CCFILE") != null) ?
                        rs.getString("CCFILE").trim() : EMPTY);
        data.addElement( (rs.getString("CCNAME") != null) ?
                        rs.getString("CCNAME").trim() : EMPTY);
        data.addElement( (rs.getString("CCGRADE") != null) ?
                        rs.getString("CCGRADE").trim() : EMPTY);
        // The raw area code fills column 3, and a readable name derived from it fills column 4.
        String group = (rs.getString("CCAREA") != null) ?
            rs.getString("CCAREA").trim() : EMPTY;
        data.addElement(group);
        // The tests look for a digit anywhere in the code, in this order. For example, "13"
        // contains "1" and becomes English Language Arts, "4" becomes Social Studies, and "2" or
        // an empty code becomes Unknown.
        if (group.indexOf("1") > -1) {
          data.addElement("English Language Arts");
        }
        else if (group.indexOf("3") > -1) {
          data.addElement("Mathematics");
        }
        else if (group.indexOf("4") > -1) {
          data.addElement("Social Studies");
        }
        else if (group.indexOf("5") > -1) {
          data.addElement("Science");
        }
        else {
          data.addElement("Unknown");
        }
        data.addElement( (rs.getString("CCSTATECODE") != null) ?
                        rs.getString("CCSTATECODE").trim() : EMPTY);
        data.addElement( (rs.getString("CCUNIT") != null) ?
                        rs.getString("CCUNIT").trim() : EMPTY);
        data.addElement( (rs.getString("CCUNITDESC") != null) ?
                        rs.getString("CCUNITDESC").trim() : EMPTY);
        data.addElement( (rs.getString("CCACTIVITY") != null) ?
                        rs.getString("CCACTIVITY").trim() : EMPTY);
        data.addElement( (rs.getString("CCACTIVITYDESC") != null) ?
                        rs.getString("CCACTIVITYDESC").trim() : EMPTY);
        data.addElement( (rs.getString("CCGLE") != null) ?
                        rs.getString("CCGLE").trim() : EMPTY);
        data.addElement( (rs.getString("CCGLEDESC") != null) ?
                        rs.getString("CCGLEDESC").trim() : EMPTY);
        // RECNUM is placed last, at column 12, which is the column that deleteRecord and
        // mouseClicked read to identify a record.
        data.addElement( (rs.getString("RECNUM") != null) ?
                        rs.getString("RECNUM").trim() : EMPTY);
        rows.addElement(data);
      } // while
    }
    catch (SQLException dae) {
      dae.printStackTrace();
    }
    finally {
      if(rs!=null) {
        try {
          rs.close();
          rs=null;
        }
        catch (Exception ignore) {}
      } // if
      if (pstmt != null) {
        try {
          pstmt.close();
          pstmt=null;
        }
        catch (Exception ignore) {}
      }
    }

    // The converter is given the row count, which includes the placeholder, and the fixed width of
    // thirteen columns; its result also replaces obj.
    obj = objArray.fixVector(rows, rows.size(), 13);
    return obj;
  } // getManuals()



  /**
   * Puts a label and a text field side by side in a horizontal box and adds it to the parent. The
   * field has no maximum size, so BoxLayout may stretch it across the dialog's width.
   */
  private JTextField createLabeledTextField(String labelName,
                                            String defaultValue, int size,
                                            Container parent) {
    // create a box to hold a label for a text field and the text field itself
    Box box = new Box(BoxLayout.X_AXIS);

    JLabel label = new JLabel(labelName);
    label.setForeground(BLACK);

    box.add(label);

    JTextField textField = new JTextField(defaultValue, size);
    box.add(textField);

    parent.add(box);
    return textField;
  } // createLabeledTextField()

  /**
   * Like createLabeledTextField, except that the field's maximum size is fixed at its preferred
   * size, about width characters wide, so BoxLayout cannot stretch it. Horizontal glue takes up
   * the rest of the row, and the editable flag is applied to the field.
   */
  private JTextField createLabeledNumberField(String labelName,
                                              String defaultFieldValue,
                                              int width, boolean editable,
                                              Container parent) {
    // create a box to hold a label for a text field and the text field itself
    Box box = new Box(BoxLayout.X_AXIS);

    JLabel label = new JLabel(labelName);
    label.setForeground(BLACK);

    box.add(label);
    JTextField textField = new JTextField(defaultFieldValue, width);
    textField.setMaximumSize(textField.getPreferredSize());
    textField.setEditable(editable); // may want to reflect row ids to user,
    // but not allow changes
    box.add(textField);

    // put remaining space in a glue
    box.add(Box.createHorizontalGlue());

    parent.add(box);
    return textField;
  } // createLabeledNumberField()



  /**
   * Gives a text area the requested number of rows, forty columns and line wrapping, so long
   * descriptions wrap instead of widening the dialog.
   */
  private JTextArea createLabeledTextArea(String labelName,
                                          String defaultFieldValue, int rows,
                                          Container parent) {
    // create a box to hold a label for a text area and the text area itself
    Box box = new Box(BoxLayout.X_AXIS);

    JLabel label = new JLabel(labelName);
    label.setForeground(BLACK);
    box.add(label);
    JTextArea textArea = new JTextArea(defaultFieldValue, rows, 40);
    textArea.setLineWrap(true);
    box.add(textArea);

    parent.add(box);
    return textArea;
  } // createLabeledTextArea()



  /**
   * Adds a label and an empty combo box with a preferred size of 30 by 25 pixels, followed by
   * glue, to the parent.
   */
  private JComboBox createLabeledComboBox(String labelName, Container parent) {
    // create a box to hold a label for a combo box and the combo box itself
    Box box = new Box(BoxLayout.X_AXIS);

    JLabel label = new JLabel(labelName);
    label.setForeground(BLACK);
    box.add(label);

    JComboBox comboBox = new JComboBox();
    comboBox.setPreferredSize(new Dimension(30, 25));
    box.add(comboBox);

    // put remaining space in a glue
    box.add(Box.createHorizontalGlue());

    parent.add(box);
    return comboBox;
  } // createLabeledComboBox()

  /**
   * Dispatches on the action command, which for these buttons is the caption text. Copy only
   * clears RECNUM, leaving the other fields as they are, so the next Save inserts them as a new
   * record.
   */
  public void actionPerformed(ActionEvent e) {
    String event = e.getActionCommand();

    if (event.equals(deleteButtonName)) {
      deleteRecord();
    }
    else if (event.equals(copyButtonName)) {
      recnumTextField.setText("");
    }
    else if (event.equals(saveButtonName)) {
      if (recnumTextField.getText().equals("")) {
        createRecord();
      }
      else {
        updateRecord();
      }
    }
    else if (event.equals(cancelButtonName)) {
      this.setVisible(false);
      dispose();
    }
  } // actionPerformed()

  /**
   * Deletes by the RECNUM in column 12 of the selected row, reloads all rows into the model and
   * clears every form field. The reload and clearing happen whether or not the delete succeeded.
   */
  public void deleteRecord() {
    int row = curriculumTable.getSelectedRow();

    try {

      String del = "DELETE FROM CCMANUAL WHERE RECNUM = ?";
      pstmt=dLink.prepareStatement(del,false);
      pstmt.setString(1,curriculumTable.getModel().getValueAt(row, 12).toString());
      pstmt.executeUpdate();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    finally {
      if(pstmt!=null) {
        try{pstmt.close();pstmt=null;} catch(Exception ignore) {}
      }
    }

    model.removeRow(getManuals());
    recnumTextField.setText("");
    ccfileTextField.setText("");
    ccnameTextField.setText("");
    ccgradeTextField.setText("");
    ccareaTextField.setText("");
    cccodeTextField.setText("");
    unitNumberTextField.setText("");
    unitDescriptionTextField.setText("");
    topicNumberTextField.setText("");
    topicDescriptionTextArea.setText("");
    gleNumberTextField.setText("");
    gleDescriptionTextArea.setText("");
    repaint();
  } // deleteRecord()

  /**
   * Inserts the form's values as a new record and then reloads the whole table, whether or not the
   * insert succeeded. Code fields are truncated to the lengths listed below, while description
   * fields are only trimmed. RECNUM is not supplied, and the form's RECNUM field stays empty
   * afterwards, so pressing Save again inserts another record.
   */
  public void createRecord() {

    try {
      String insert = "INSERT INTO CCMANUAL (CCFILE, CCNAME, CCGRADE, CCAREA, CCSTATECODE, " +
                      "CCUNIT, CCUNITDESC, CCACTIVITY, CCACTIVITYDESC, CCGLE, " +
                      "CCGLEDESC) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      pstmt =dLink.prepareStatement(insert,false);
      pstmt.setString(1,ccfileTextField.getText().trim());
      pstmt.setString(2,ccnameTextField.getText().trim());
      // The lengths are 2 for grade and area, 12 for the state code, and 4 for the unit, activity
      // and GLE numbers; for example, a grade of "123" is stored as whatever StringUtil.truncate
      // returns for length 2.
      pstmt.setString(3,StringUtil.truncate(ccgradeTextField.getText(),2));
      pstmt.setString(4,StringUtil.truncate(ccareaTextField.getText(),2));
      pstmt.setString(5,StringUtil.truncate(cccodeTextField.getText(),12));
      pstmt.setString(6,StringUtil.truncate(unitNumberTextField.getText(),4));
      pstmt.setString(7,unitDescriptionTextField.getText().trim());
      pstmt.setString(8,StringUtil.truncate(topicNumberTextField.getText(),4));
      pstmt.setString(9,topicDescriptionTextArea.getText().trim());
      pstmt.setString(10,StringUtil.truncate(gleNumberTextField.getText(),4));
      pstmt.setString(11,gleDescriptionTextArea.getText().trim());

      int saved = pstmt.executeUpdate();
      System.out.println("Saved:"+saved);
    }
    catch (SQLException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "The record could not be saved: " +
                                    e.getMessage(), TITLE, JOptionPane.ERROR_MESSAGE);
    }
    finally {
      if (pstmt!=null) {
        try{pstmt.close();pstmt=null;} catch(Exception ignore) {}
      }
    }

    model.addRow(getManuals());
    repaint();
  } // createRecord()

  /**
   * Writes the form to the record whose RECNUM is in the form, then copies the trimmed field texts
   * into the selected table row instead of reloading. The table shows the trimmed text, not the
   * truncated values sent to the database, and columns 4 and 12 are left unchanged. On an
   * SQLException an error dialog is shown and the table is not touched.
   */
  public void updateRecord() {
    try {

      String update = "UPDATE CCMANUAL SET CCFILE = ?, CCNAME = ?, CCGRADE =?, " +
                     "CCAREA = ?, CCSTATECODE = ?, CCUNIT = ?, CCUNITDESC = ?, " +
                     "CCACTIVITY = ?, CCACTIVITYDESC = ?, CCGLE = ?, " +
                     "CCGLEDESC = ? WHERE RECNUM = ?";
      pstmt=dLink.prepareStatement(update,false);
      pstmt.setString(1,ccfileTextField.getText().trim());
      pstmt.setString(2,ccnameTextField.getText().trim());
      pstmt.setString(3,StringUtil.truncate(ccgradeTextField.getText(),2));
      pstmt.setString(4,StringUtil.truncate(ccareaTextField.getText(),2));
      pstmt.setString(5,StringUtil.truncate(cccodeTextField.getText(),12));
      pstmt.setString(6,StringUtil.truncate(unitNumberTextField.getText(),4));
      pstmt.setString(7,unitDescriptionTextField.getText().trim());
      pstmt.setString(8,StringUtil.truncate(topicNumberTextField.getText(),4));
      pstmt.setString(9,topicDescriptionTextArea.getText().trim());
      pstmt.setString(10,StringUtil.truncate(gleNumberTextField.getText(),4));
      pstmt.setString(11,gleDescriptionTextArea.getText().trim());
      pstmt.setString(12,recnumTextField.getText().trim());
      pstmt.executeUpdate();

      // The row comes from the current selection, not from the RECNUM, so it matches the saved
      // record only while the same row stays selected.
      int row = curriculumTable.getSelectedRow();
      curriculumTable.getModel().setValueAt(ccfileTextField.getText().trim(), row, 0);
      curriculumTable.getModel().setValueAt(ccnameTextField.getText().trim(), row, 1);
      curriculumTable.getModel().setValueAt(ccgradeTextField.getText().trim(), row, 2);
      curriculumTable.getModel().setValueAt(ccareaTextField.getText().trim(), row, 3);
      curriculumTable.getModel().setValueAt(cccodeTextField.getText().trim(), row, 5);
      curriculumTable.getModel().setValueAt(unitNumberTextField.getText().trim(), row, 6);
      curriculumTable.getModel().setValueAt(unitDescriptionTextField.getText().trim(), row,
                                 7);
      curriculumTable.getModel().setValueAt(topicNumberTextField.getText().trim(), row, 8);
      curriculumTable.getModel().setValueAt(topicDescriptionTextArea.getText().trim(),
                                 row, 9);
      curriculumTable.getModel().setValueAt(gleNumberTextField.getText().trim(), row, 10);
      curriculumTable.getModel().setValueAt(gleDescriptionTextArea.getText().trim(), row,
                                 11);
      repaint();
    }
    catch (SQLException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "The changes could not be saved: " +
                                    e.getMessage(), TITLE, JOptionPane.ERROR_MESSAGE);
    }
    finally {
      if(pstmt!=null) {
        try{pstmt.close();pstmt=null;}catch(Exception ignore) {}
      }
    }
  } // updateRecord()

  /**
   * Copies the selected row's cells into the form, skipping column 4 because that description is
   * derived from the area code when rows are loaded.
   */
  public void mouseClicked(MouseEvent e) {
    int row = curriculumTable.getSelectedRow();

    recnumTextField.setText(curriculumTable.getModel().getValueAt(row, 12).toString());
    ccfileTextField.setText(curriculumTable.getModel().getValueAt(row, 0).toString());
    ccnameTextField.setText(curriculumTable.getModel().getValueAt(row, 1).toString());
    ccgradeTextField.setText(curriculumTable.getModel().getValueAt(row, 2).toString());
    ccareaTextField.setText(curriculumTable.getModel().getValueAt(row, 3).toString());
    cccodeTextField.setText(curriculumTable.getModel().getValueAt(row, 5).toString());
    unitNumberTextField.setText(curriculumTable.getModel().getValueAt(row, 6).toString());
    unitDescriptionTextField.setText(curriculumTable.getModel().getValueAt(row, 7).
                                     toString());
    topicNumberTextField.setText(curriculumTable.getModel().getValueAt(row, 8).toString());
    topicDescriptionTextArea.setText(curriculumTable.getModel().getValueAt(row, 9).
                                     toString());
    gleNumberTextField.setText(curriculumTable.getModel().getValueAt(row, 10).toString());
    gleDescriptionTextArea.setText(curriculumTable.getModel().getValueAt(row, 11).
                                   toString());
  } // mouseClicked()

  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}
  public void mousePressed(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}

  /**
   * Table model backed by a plain Object array, which is replaced as a whole on reload. All cells
   * are read-only in the grid; changes are made through the form and then pushed in with
   * setValueAt, addRow or removeRow.
   */
  private class grCurriculumModel
  extends AbstractTableModel {

    /**
     * The embedded newlines split each caption into two lines.
     */
    private String[] header={"Manual",
    "Manual\nName",
    "Grade",
    "Content\nArea",
    "Content Area\nDescription",
    "State\nCourse Code",
    "Unit",
    "Unit\nDescription",
    "Activity",
    "Activity\nDescription",
    "GLE", "GLE\nDescription",
    "Recnum"};

    private Object[][] data=null;
    private Vector headers=new Vector();

    public grCurriculumModel(Object[][] obj) {
      super();
      data=obj;
      for(int i=0;i<header.length;i++) {
        headers.addElement(header[i]);
      }
    } // grCurriculumModel()


    public int getRowCount() { return data.length; }

    public int getColumnCount() { return header.length; }

    public Object getValueAt(int row, int col) { return data[row][col]; }

    public String getColumnName(int col) {
      return headers.elementAt(col).toString();
    }

    /**
     * Depends on row 0 existing, which getManuals guarantees through its placeholder row; with
     * that row every column's class is String.
     */
    public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }

    public boolean isCellEditable(int row, int col) { return false; }


    /**
     * Writes into the shared array and fires a single-cell update event so that the view repaints
     * only that cell.
     */
    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    /**
     * Despite the name, this replaces the whole data array with a freshly loaded one and fires a
     * full data-changed event; removeRow below does the same.
     */
    public void addRow(Object[][] obj) {
      data=obj;
      fireTableDataChanged();
    }

    public void removeRow(Object[][] obj) {
      data=obj;
      fireTableDataChanged();
    }

  } // grCurriculumModel{}

} // grCurriculumEditor{}
