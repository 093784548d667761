/*
 * Lists the assignments of the context's current section and marking period from the ASSIGN table
 * in a modal table dialog, and lets the user add, edit, remove, print or copy them to another
 * year. All of the main dialog's buttons report to one actionPerformed, which dispatches on the
 * action command string. Reloads follow a fixed chain: clear the assignments vector, re-query
 * through getAssignments, convert the vector to the obj array, and hand that array to
 * grSyllabusModel, which keeps a reference to it. Copying goes through the nested CopyToDialog,
 * which inserts or updates ASSIGN rows and creates missing ASSIGN_TYPE categories. Printing hands
 * a landscape Document printable to a Book that splits the rows into pages of maxRowCount.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.VOV2MDObjectArray;
import pams.ui.UIButton;
import pams.ui.UISteppedComboList;

/**
 * The dialog is modal, and the constructor ends with setVisible(true). The constructor therefore
 * returns only after the user closes the dialog, and all work happens inside event handlers while
 * it is open.
 */
public class grSyllabusEditor
    extends JDialog
    implements ActionListener
{
  /**
   * Static, because it is passed to the superclass constructor before any instance field exists.
   */
  private static String title = "Syllabus";

  /**
   * These labels also serve as action commands. actionPerformed compares e.getActionCommand()
   * against these fields. selButtonName is reassigned by the toggle, so the text it is compared
   * with alternates between "Select All" and "Un-Select".
   */
  private String selButtonName = "Select All";
  private String copyButtonName = "Copy Selected";
  private String newButtonName = "New";
  private String editButtonName = "Edit";
  private String removeButtonName = "Remove";
  private String printButtonName = "Print";
  private String closeButtonName = "Close";

  /**
   * Kept as a field, unlike the other buttons, so that the toggle handler can relabel it.
   */
  private UIButton selButton;

  private JScrollPane jsp;
  /**
   * Converts the Vector of row Vectors into the Object[][] the model reads, through
   * fixVector(vector, rowCount, columnCount).
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Eleven column titles. A "\n" breaks a title onto two header lines. Document.print upper-cases
   * these exact strings, newlines included, to choose print offsets, and the "C" title is looked
   * up by getColumnIndex. Renaming a title changes both behaviours.
   */
  private Vector headers = new Vector(Arrays.asList(new String[]
      {"C", "Assignment", "Assignment\nType", "Grade Posting\nType",
      "Max\nPoints", "Bonus\nPoints", "Weight", "Date\nAssigned",
      "Date\nDue", "Description", "Locked"}));

  private JTable syllabusTable;
  private grSyllabusModel syllabusModel;
  /**
   * Each element is an 11-value row Vector in header order. getAssignments appends to this vector
   * without clearing it, so a reload must call removeAllElements first. Remove deletes by table
   * row index, which relies on this order matching the displayed rows.
   */
  private Vector assignments = new Vector();
  /**
   * Holds the most recent converted array. The model's data field refers to the same array, so
   * check-box edits land in it too.
   */
  private Object[][] obj;

  /**
   * Scratch reference, reassigned for each column inside setColumnWidth.
   */
  private TableColumn column;
  private grContext context;
  private grAttributeManager attributeManager;

  /**
   * printDocument sets pageCount and rowCount, and Document.print reads both. They describe the
   * table as it was when printing started, not as it is now.
   */
  private int pageCount;
  private int rowCount = 0;
  /**
   * Rows per printed page. It drives both the page count and the first row on each page.
   */
  public static final int maxRowCount = 35;

  private JComboBox termCB;

  /**
   * Must run on the event thread, because it builds and shows Swing components. Building the model
   * calls getAssignments, so the database query runs before the table exists. A query that fails
   * leaves whatever rows were already read.
   */
  public grSyllabusEditor(JFrame parent, grContext context,
                   grAttributeManager attributeManager, JComboBox terms) throws Exception
  {
    super(parent, title, true);

    this.context = context;
    this.attributeManager = attributeManager;

    // Builds a separate combo box with the caller's items and selection. CopyToDialog later
    // replaces this box's UI and places it in its own window, and the caller's combo box is not
    // touched.
    termCB = new JComboBox();
    for (int i = 0; i< terms.getItemCount(); i++)
    {
      termCB.addItem(terms.getItemAt(i));

    }

    termCB.setSelectedIndex(terms.getSelectedIndex());


    // getAssignments fills both the assignments vector and obj, and the model keeps the returned
    // array.
    syllabusModel = new grSyllabusModel(getAssignments(), headers);
    syllabusTable = new JTable(syllabusModel);
    syllabusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // Offers the four grade types for any cell whose column class resolves to GradeType.
    JComboBox gradeTypeChooser = new JComboBox();
    gradeTypeChooser.addItem(GradeType.ALPHA);
    gradeTypeChooser.addItem(GradeType.NUMERIC);
    gradeTypeChooser.addItem(GradeType.SNUALP);
    gradeTypeChooser.addItem(GradeType.SNUNUM);
    syllabusTable.setDefaultEditor(GradeType.class,
                                new DefaultCellEditor(gradeTypeChooser));
    // Every Object-typed cell is drawn by this renderer. The model implements
    // grCellAttributeModel, so per-row attributes such as the locked-row style come from
    // grSyllabusModel.getAttributes.
    syllabusTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());

    jsp = new JScrollPane(syllabusTable);
    // A separate viewport holds the row-number column, so the numbers scroll vertically with the
    // table and stay fixed horizontally.
    JViewport jvp = new JViewport();
    jvp.setView(new grRowNumberColumnHeader(syllabusTable));
    jsp.setRowHeader(jvp);
    jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jsp.setHorizontalScrollBarPolicy(
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


    // The 50-pixel strut below separates the Select All and Copy pair from the editing buttons.
    // All other gaps are 2 pixels.
    Box buttonBox = new Box(BoxLayout.X_AXIS);

    selButton = new UIButton(selButtonName, PamsColor.CORAL, PamsColor.PINK,
        "<html><em><b>Row Selection Option</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to toggle all rows either selected or unselected.<P>This " +
        "option is for use <b><i>only</i></b> with the '<b>Copy Selected</b>' button." +
        "</html>");


    selButton.setBackground(PamsColor.YELLOW);
    selButton.addActionListener(this);
    buttonBox.add(selButton);
    buttonBox.add(Box.createHorizontalStrut(2));
    UIButton copyButton = new UIButton(copyButtonName, PamsColor.CORAL, PamsColor.PINK,
        "<html><em><b>Copy Selected</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to display Copy To dialog.<P>You will need to select at " +
        "least one assignment that you<P>desire to copy to new year by checking " +
        "the 'C' column.</html>");


    copyButton.setBackground(PamsColor.YELLOW);
    copyButton.addActionListener(this);
    buttonBox.add(copyButton);
    buttonBox.add(Box.createHorizontalStrut(50));
    UIButton newButton = new UIButton(newButtonName, PamsColor.COL_GREEN, PamsColor.PINK,
        "<html><em><b>Create A New Assignment</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to display the <b>Assignment Editor</b> and create<P>a " +
        "<b><i>New Assignment</i></b> for this section.<P><P>You can then <b><i>copy" +
        "</i></b> the new assignment to your other sections.</html>");


    newButton.setBackground(PamsColor.YELLOW);

    newButton.addActionListener(this);
    buttonBox.add(newButton);
    buttonBox.add(Box.createHorizontalStrut(2));
    UIButton editButton = new UIButton(editButtonName, PamsColor.COL_GREEN, PamsColor.PINK,
        "<html><em><b>Edit A Selected Assignment</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to display the <b>Assignment Editor</b> and edit<P>a " +
        "<b><i>Selected Assignment</i></b> for this section.<P><P>You can then " +
        "<b><i>copy</i></b> the edited assignment to your other sections.</html>");


    editButton.setBackground(PamsColor.YELLOW);
    editButton.addActionListener(this);
    buttonBox.add(editButton);

    buttonBox.add(Box.createHorizontalStrut(2));
    UIButton removeButton = new UIButton(removeButtonName, PamsColor.COL_GREEN, PamsColor.PINK,
        "<html><em><b>Remove A Selected Assignment</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to remove a <b><i>Selected Assignment</i></b> from this section.<P><P>Any " +
        "grades posted to the assignment will be <b><i>removed</i></b> as well.</html>");


    removeButton.setBackground(PamsColor.YELLOW);
    removeButton.addActionListener(this);
    buttonBox.add(removeButton);
    buttonBox.add(Box.createHorizontalStrut(2));
    UIButton printButton = new UIButton(printButtonName, PamsColor.COL_GREEN, PamsColor.PINK,
        "<html><em><b>Print Assignment Syllabus</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to print the <b>Assignment Syllabus</b>.</html>");
    printButton.setBackground(PamsColor.YELLOW);

    printButton.addActionListener(this);
    buttonBox.add(printButton);
    buttonBox.add(Box.createHorizontalStrut(2));
    UIButton doneButton = new UIButton(closeButtonName, PamsColor.COL_GREEN, PamsColor.PINK,
        "<html><em><b>Close Assignment Syllabus</em></b><P><FONT SIZE='+2'>C</FONT>" +
        "lick here to close the <b>Assignment Syllabus</b> and return<P>to the grade book.</html>");


    doneButton.setBackground(PamsColor.YELLOW);
    doneButton.addActionListener(this);
    buttonBox.add(doneButton);

    // The content pane stacks the scroll pane above the button row. pack applies the column widths
    // before the modal setVisible call blocks.
    Container rootPane = getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
    rootPane.setBackground(PamsColor.YELLOW);
    rootPane.add(jsp);
    rootPane.add(buttonBox);
    pack();
    setVisible(true);

  }


  /**
   * Reapplies the column widths on every pack. fireTableStructureChanged makes a JTable that
   * auto-creates columns rebuild its column model, which discards widths and header renderers.
   * New, Edit and Remove therefore call pack after each reload. The fixed 750 by 400 preferred
   * size keeps the dialog from resizing as the row count changes.
   */
  public void pack()
  {
    setColumnWidth();
    jsp.setPreferredSize(new Dimension(750, 400));
    super.pack();
  }


  /**
   * CopyToDialog's handlers also call this method on the outer instance, so their error boxes are
   * parented to the syllabus dialog rather than the copy dialog.
   */
  private void showErrorDialog(String title, String message)
  {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    return;

  }

  /**
   * Checks the command against each label in turn, and at most one branch runs. Every branch
   * except Print and Close first requires the permit "RW". New, Remove and Edit also stop without
   * any message when the term is locked.
   */
  public void actionPerformed(ActionEvent e)
  {
    String event = e.getActionCommand();

    if (event.equals(selButtonName))
    {
      if (!context.getPermit().equals("RW")){
        showErrorDialog("Permission Denied!", "Your Security Profile Is Read " +
                        "Only.\nPlease See Your Administrator If You Feel This " +
                        "Is Incorrect.");
        return;

      }

      // Derives the action from the current label. While the label reads "Select All", every C
      // cell is set true and the label becomes "Un-Select". The next click sets every cell false
      // and restores "Select All".
      boolean isSelect = (selButtonName.equals("Select All")) ? true : false;
      int rowCount = syllabusTable.getRowCount();

      for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
      {
        // getColumnIndex returns a view index. JTable.setValueAt maps it back to the model column,
        // and the model's setValueAt fires a cell update for each row.
        syllabusTable.setValueAt(new Boolean(isSelect), rowIndex,
                              syllabusTable.getColumnModel().getColumnIndex("C"));
      }

      selButtonName = (isSelect) ? "Un-Select" : "Select All";
      selButton.setText(selButtonName);
    }

    else if (event.equals(copyButtonName))
    {
      if (!context.getPermit().equals("RW")){
        showErrorDialog("Permission Denied!", "Your Security Profile Is Read " +
                        "Only.\nPlease See Your Administrator If You Feel This " +
                        "Is Incorrect.");
        return;

      }

      // Collects the grAssignment of every row whose C cell is true. Column 0 holds Boolean values
      // created in getAssignments, so the cast holds.
      int rowCount = syllabusTable.getRowCount();
      int selColumn = syllabusTable.getColumnModel().getColumnIndex("C");
      Vector assigs = new Vector();
      for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
      {
        Boolean isSelected = (Boolean)syllabusTable.getValueAt(rowIndex, selColumn);
        if (isSelected.booleanValue())
        {
          // The table index is used as the model index directly. No sorter is installed, so view
          // rows and model rows line up.
          grAssignment a = syllabusModel.getAssignmentAt(rowIndex);
          assigs.add(a);

        }

      }

      // CopyToDialog is modal, so this line blocks until the copy dialog closes. With nothing
      // checked, an error is shown and no dialog opens.
      if (assigs.size() > 0)
        new CopyToDialog(this, context, assigs, termCB);

      else
      {
        showErrorDialog("No Assignment Selection Made",
                        "You Must First Select At Least One Assignment\n" +
                        "Please Make A Selection By Placing A Check Mark\n" +
                        "In The 'C' Column On Each Assignment Row(s) You\n" +
                        "Desire To Copy And Then Try Again.");
        return;

      }

    }

    else if (event.equals(newButtonName))
    {
      if (!context.getPermit().equals("RW")){
        showErrorDialog("Permission Denied!", "Your Security Profile Is Read " +
                        "Only.\nPlease See Your Administrator If You Feel This " +
                        "Is Incorrect.");
        return;

      }

      if (context.isTermLocked())
        return;

      try
      {
        // A null name is passed here, while Edit passes the selected assignment's name. When the
        // editor's constructor returns, the rows are re-read from the database so that any saved
        // change appears.
        new grAssignmentEditor(this, context, null);
        // Cleared first, because getAssignments appends to the existing vector. Without this,
        // every old row would be listed twice.
        assignments.removeAllElements();
        obj = getAssignments();
        obj = objArray.fixVector(assignments, assignments.size(), headers.size());
        syllabusModel.addRow(obj);

        ((AbstractTableModel)syllabusTable.getModel()).fireTableStructureChanged();
        // Restores the column widths and renderers that the structure change just dropped.
        pack();

      }

      catch (Exception ex)
      {
        ex.printStackTrace();

      }

    }

    else if (event.equals(removeButtonName))
    {
      if (!context.getPermit().equals("RW")){
        showErrorDialog("Permission Denied!", "Your Security Profile Is Read " +
                        "Only.\nPlease See Your Administrator If You Feel This " +
                        "Is Incorrect.");
        return;

      }

      if (context.isTermLocked())
        return;

      // -1 means no row is selected, and the click does nothing.
      int selectedRow = syllabusTable.getSelectedRow();
      if (selectedRow >= 0)
      {
        grAssignment assig = syllabusModel.getAssignmentAt(selectedRow);
        int response = JOptionPane.showConfirmDialog(this,
          "Do you really want to remove the assignment: " + assig.getName() + "?\n" +
          "If you do, grades posted to this assignment will be deleted.",
          "Warning: Category in use by assignments!",
          JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE);

        if (response != JOptionPane.YES_OPTION)
          return;

        // The database rows are deleted first. The row Vector at the same index is then dropped,
        // and the model receives a freshly converted array without re-querying. If the delete
        // fails, the row still disappears from the table, because deleteAssignment only logs the
        // exception.
        deleteAssignment(assig.getRecnum(), assig.getSection());
        assignments.removeElementAt(selectedRow);
        obj = objArray.fixVector(assignments, assignments.size(), headers.size());
        syllabusModel.removeRow(obj);

        ((AbstractTableModel)syllabusTable.getModel()).fireTableStructureChanged();
        pack();

      }

    }

    else if (event.equals(printButtonName))
      printDocument();

    else if (event.equals(closeButtonName))
    {
      // The dialog is hidden before it is disposed, which ends the modal setVisible call in the
      // constructor.
      setVisible(false);
      dispose();

    }

    else if (event.equals(editButtonName))
    {
      if (!context.getPermit().equals("RW")){
        showErrorDialog("Permission Denied!", "Your Security Profile Is Read " +
                        "Only.\nPlease See Your Administrator If You Feel This " +
                        "Is Incorrect.");
        return;

      }

      if (context.isTermLocked())
        return;

      int selectedRow = syllabusTable.getSelectedRow();
      if (selectedRow >= 0)
      {
        grAssignment assig = syllabusModel.getAssignmentAt(selectedRow);
        try
        {
          // Identifies the assignment to the editor by its name, then reloads the same way New
          // does.
          new grAssignmentEditor(this, context, assig.getName());
          assignments.removeAllElements();
          obj = getAssignments();
          obj = objArray.fixVector(assignments, assignments.size(), headers.size());
          syllabusModel.addRow(obj);

          ((AbstractTableModel)syllabusTable.getModel()).fireTableStructureChanged();
          pack();

        }

        catch (Exception ex)
        {
          ex.printStackTrace();

        }

      }

    }

  }

  /**
   * The three arrays are indexed by column position 0 to 10 and must keep the same length as
   * headers. With fewer columns, getColumn(i) would throw. For example, the Assignment column may
   * range from 150 to 200 pixels and starts at 150, while C is pinned at 20. All columns share one
   * multi-line header renderer.
   */
  public void setColumnWidth()
  {
    int[] minArray =
      {20, 150, 120, 120, 60, 60, 60, 80, 80, 120, 20};
    int[] maxArray =
      {20, 200, 200, 120, 80, 80, 80, 80, 80, 300, 80};
    int[] prefArray =
      {20, 150, 120, 120, 60, 60, 60, 80, 80, 120, 20};

    grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
    for (int i = 0; i < prefArray.length; i++)
    {
      column = syllabusTable.getColumnModel().getColumn(i);
      syllabusTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      column.setMinWidth(minArray[i]);
      column.setMaxWidth(maxArray[i]);
      column.setPreferredWidth(prefArray[i]);
      column.setHeaderRenderer(mlhr);

    }

  }

  /**
   * Runs two separate statements. The first removes the ASSIGN row by RECNUM. The second removes
   * its posted grades, limited to that section and the context's district. If the first statement
   * throws, the second never runs. needUpdate is set only after both succeed.
   */
  private void deleteAssignment(int recnum, String section)
  {
    try
    {
      PreparedStatement pstmt = context.getDataLink().prepareStatement(
        "DELETE FROM assign WHERE RECNUM = ?", false);
      pstmt.setInt(1, recnum);
      context.debug(pstmt.toString(), 1);
      int deleteRecord = pstmt.executeUpdate();

      pstmt = context.getDataLink().prepareStatement(
        "DELETE FROM assign_grade WHERE ASSIGN_RECNUM = ? AND " +
        "SECTION = ? AND AGDISTRICT = ?", false);
      pstmt.setInt(1, recnum);
      pstmt.setString(2, section);
      pstmt.setString(3, context.getDistrict());
      context.debug(pstmt.toString(), 1);
      deleteRecord = pstmt.executeUpdate();

      context.needUpdate = true;


    }

    catch (SQLException e)
    {
      e.printStackTrace();

    }

  }


  /**
   * Uses the vocational school code in place of the school when that code is not empty. Rows come
   * back ordered by ORDER_INDEX, then DATE_DUE. Each row becomes an 11-value Vector matching
   * headers, with the grAssignment itself in column 1, where getAssignmentAt reads it back. An
   * SQLException keeps the rows already appended, and the result is still converted and returned.
   */
  private Object[][] getAssignments()
  {
    Vector data = new Vector();
    try
    {
      PreparedStatement pstmt = context.getDataLink().prepareStatement(
        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? " +
        "AND SECTION = ? AND MARKING_PERIOD = ? ORDER BY ORDER_INDEX, DATE_DUE",
        false);

      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, (context.getVocSchool().isEmpty() ? context.getSchool() : context.getVocSchool()));
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getSection());
      pstmt.setString(5, context.getMarkingPeriod());

      System.out.println(pstmt.toString());
      ResultSet rs = pstmt.executeQuery();

      while (rs.next())
      {
        grAssignment assig = new grAssignment(context, rs);
        data = new Vector();

        // Every row starts unchecked in the C column.
        data.add(new Boolean(false));
        data.add(assig);
        data.add(assig.getAssign_Type_Name());
        data.add(assig.getGradeType());
        data.add(assig.getMaxGradeValue());
        data.add(assig.getMaxBonusValue());
        data.add(assig.getWeight());
        data.add(assig.getDateAssigned());
        data.add(assig.getDateDue());
        data.add(assig.getDescription());
        data.add(assig.getLocked());

        assignments.add(data);

      }

      rs.close();
      rs = null;

    }

    catch (SQLException ee)
    {
      ee.printStackTrace();

    }

    // Returns the same array it stores in obj, so the caller and the field share it.
    obj = objArray.fixVector(assignments, assignments.size(), headers.size());
    return obj;

  }


  /**
   * Builds one Book section that repeats the same Printable for pageCount pages. pageCount is
   * rowCount divided by maxRowCount, rounded up. For example, 70 rows give 2 pages and 71 rows
   * give 3. With no rows, pageCount is 0.
   */
  private void printDocument()
  {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try
    {
      rowCount = syllabusTable.getRowCount();

    }

    catch(Exception e)
    {
      System.out.println(e);

    }

    pageCount = rowCount / maxRowCount;

    if (rowCount % maxRowCount > 0)
      pageCount ++;


    PageFormat docPageFormat = new PageFormat();
    // Landscape orientation is what makes Document.print's width come back as 720 and its height
    // as 540.
    docPageFormat.setOrientation(PageFormat.LANDSCAPE);

    book.append(new Document(context, syllabusTable), docPageFormat,
                pageCount);
    printJob.setPageable(book);
    // Printing happens only when the user confirms the system print dialog. A print failure is
    // just logged.
    if (printJob.printDialog())
    {
      try
      {
        printJob.print();

      }

      catch (Exception pe)
      {
        pe.printStackTrace();

      }

    }

  }


  /**
   * Draws one page: a boxed header band with school, date, teacher, course, period and marking
   * period, then a row of column titles, then up to maxRowCount table rows and a footer line.
   */
  private class Document
    implements Printable
  {
    grContext context;
    JTable table;
    Font Font18 = new Font("helvetica", Font.BOLD, 18);
    Font Font12 = new Font("helvetica", Font.BOLD, 12);
    Font Font10 = new Font("helvetica", Font.BOLD, 10);
    Font Font8 = new Font("helvetica", Font.BOLD, 8);
    Font Font6 = new Font("helvetica", Font.BOLD, 6);
    /**
     * Page index of the current print call.
     */
    int thisPage = -1;

    /**
     * 72 points make one inch in Java 2D's default printer user space.
     */
    float INCH = 72f;
    Document(grContext context, JTable table)
    {
      this.context = context;
      this.table = table;

    }

    /**
     * The print system may call this more than once for the same page index. thisPage follows
     * the requested index, so repeated calls redraw the same rows.
     */
    public int print(Graphics g,
                     PageFormat pageFormat,
                     int page)
    {
      int positionY, height, width, positionX;

      thisPage = page;



      Graphics2D g2d = (Graphics2D)g;
      // Clips to a 720 by 540 area with 36-point (half-inch) margins on every side. Together these
      // make 792 by 612 points, which is an 11 by 8.5 inch landscape sheet.
      g2d.setClip(36, 36, 720, 540);

      Paper p = new Paper();

      // In landscape, PageFormat reports the Paper's imageable width and height swapped, and its
      // imageable Y comes from the Paper's X. So positionX becomes 36, height receives 540 and
      // width receives 720, following the landscape page.
      p.setImageableArea(36, 36, 720, 540);
      pageFormat.setPaper(p);
      p = null;

      positionY = 36;
      positionX = (int)pageFormat.getImageableY();
      height = (int)pageFormat.getImageableWidth();
      width = (int)pageFormat.getImageableHeight();
      pageFormat = null;

      g2d.translate(positionX, positionY);

      g2d.setPaint(PamsColor.BLACK);
      g2d.setStroke(new BasicStroke(1.0f));

      // Height in points of the header box drawn at the top.
      double pos = 54d;

      Rectangle2D.Double border2 = new Rectangle2D.Double(0, 0, width, pos);
      g2d.draw(border2);

      g2d.setFont(Font6);

      // The school name sits top-left and the date is right-aligned with the same 9-point inset.
      // The date's x is width minus (text width + 9).
      g2d.drawString(context.getSchoolName(), 9, 9);

      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = (width - (fontMetrics.stringWidth(curDate) + 9));
      g2d.drawString(curDate, (int)dateX, 9);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();

      g2d.drawString(context.getTeacherName(), 9, 50);

      // Centres the course text by subtracting half its width from half the page width. For
      // example, 720 / 2 - 200 / 2 places a 200-point string at x 260.
      dateX = (width / 2) - (fontMetrics.stringWidth(context.getCourseName() +
                                                     " [" +
                                                     context.getSection() + "]") /
                             2);
      g2d.drawString(context.getCourseName() +
                     " [" + context.getSection() + "]", (int)dateX, 50);

      // Period and marking period are both right-aligned, on baselines 40 and 50, so they stack in
      // the header's right corner.
      dateX = (width - (fontMetrics.stringWidth(context.getClassPeriodName()) + 9));
      g2d.drawString(context.getClassPeriodName(), (int)dateX, 40);


      dateX = (width - (fontMetrics.stringWidth(context.getMarkingPeriodName()) + 9));
      g2d.drawString(context.getMarkingPeriodName(), (int)dateX, 50);

      g2d.setFont(Font18);
      g2d.setPaint(PamsColor.BLUE);

      fontMetrics = g2d.getFontMetrics();
      String str = "ASSIGNMENT SYLLABUS";
      // Centred the same way as the course line, in 18-point blue, on baseline 36.
      double titleX = (width / 2) - (fontMetrics.stringWidth(str) / 2);
      g2d.drawString(str, (int)titleX, 36);

      // Baseline of the printed column titles, below the 54-point header box.
      float LINE = 80 ;

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      // Each recognised title takes a fixed-width slot starting at x 2. Any other title, which
      // here is only "C", takes 40. In header order the slots start at C 2, Assignment 42, Assign
      // Type 162, Grade Posting 232, MAX 312, + 332, WGT 347, the two dates 367 and 412,
      // Description 457 and L/U 697, ending at 717, which fits the 720-point width.
      int position = 2;
      int columnCount = table.getColumnCount();

      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      for (int x = 0; x < columnCount; x++)
      {
        columnName[x] = table.getColumnName(x).toUpperCase();

        if (columnName[x].equals("ASSIGNMENT"))
        {
          columnPosition[x] = position;
          position += 120;

        }

        else if (columnName[x].equals("ASSIGNMENT\nTYPE"))
        {
          columnName[x] = "ASSIGN TYPE";
          columnPosition[x] = position;
          position += 70;

        }

        else if (columnName[x].equals("GRADE POSTING\nTYPE"))
        {
          columnPosition[x] = position;
          position += 80;

        }

        else if (columnName[x].equals("MAX\nPOINTS"))
        {
          columnName[x] = "MAX";
          columnPosition[x] = position;
          position += 20;

        }

        else if (columnName[x].equals("BONUS\nPOINTS"))
        {
          columnName[x] = "+";
          columnPosition[x] = position;
          position += 15;

        }

        else if (columnName[x].equals("WEIGHT"))
        {
          columnName[x] = "WGT";
          columnPosition[x] = position;
          position += 20;

        }

        else if (columnName[x].equals("DATE\nASSIGNED"))
        {
          columnPosition[x] = position;
          position += 45;

        }

        else if (columnName[x].equals("DATE\nDUE"))
        {
          columnPosition[x] = position;
          position += 45;

        }

        else if (columnName[x].equals("DESCRIPTION"))
        {
          columnPosition[x] = position;
          position += 240;

        }

        else if (columnName[x].equals("LOCKED"))
        {
          columnName[x] = "L/U";
          columnPosition[x] = position;
          position += 20;

        }

        else
        {
          columnPosition[x] = position;
          position += 40;

        }

        // Uses the shortened title where one was assigned and the upper-cased header otherwise.
        // Each cell below is drawn at the same x as its title.
        g2d.drawString(columnName[x], columnPosition[x], (int)LINE);

      }

      //Draw the matrix information
      g2d.setPaint(PamsColor.BLACK);

      // The first data row's baseline is 95, and each later row is 13 points lower.
      int linePosition = 95;
      int counter = 0;
      int rr = 0;
      int pageBreak = 0;

      // The first row for page index p is p * maxRowCount, so page index 2 starts at row 70.
      if (thisPage >= 1)
        counter = maxRowCount * thisPage;

      boolean shade = true;

      // Stops at the rowCount captured by printDocument, or after maxRowCount rows, whichever
      // comes first. pageBreak counts the rows drawn on this page.
      for (int r = counter; r < rowCount; r++)
      {
        ++pageBreak;
        if (pageBreak > maxRowCount)
          break;

        // Each cell is printed with its value's toString at its column's x offset.
        for (int c = 0; c < columnCount; c++)
          g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c],
                         linePosition);

        linePosition += (float)13;

        // Every second row drawn toggles shade, so a fill happens after rows 2, 6, 10 and so on of
        // each page. Each fill is a 28-point band starting at the just-drawn row's baseline, and
        // the following rows are drawn on top of it.
        rr++;
        if (rr % 2 == 0)
        {
          if (shade)
          {
            g2d.setPaint(new Color(230, 255,232));
            g2d.fillRect(2, linePosition-13, width, 28);
            shade = false;

            g2d.setPaint(PamsColor.BLACK);

          }

          else
            shade = true;

        }

      }

      g2d.setFont(Font6);
      g2d.setPaint(Color.blue);
      // The footer sits 5 points above the bottom of the imageable height.
      g2d.drawString("JGradebook Syllabus by Example Vendor - Software " +
                     "that Empowers Educators.", 9, height - 5);
      g2d.setPaint(Color.black);

      // NO_SUCH_PAGE is returned only when the requested index is at or beyond pageCount. The Book
      // asks only for indices below that count.
      if (thisPage >= pageCount)
        return (Printable.NO_SUCH_PAGE);

      else
        return (Printable.PAGE_EXISTS);

    }


    /**
     * Formats the current time plus three seconds as full weekday name, full month name, two-digit
     * day and four-digit year, in the default locale.
     */
    public String currentSystemDate()
    {
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }


  }


  /**
   * Modal child dialog that copies the checked assignments into a chosen year, section and term.
   * The constructor shows it and blocks until Copy or Cancel disposes it. Changing the year
   * reloads the section list, and Copy runs process once for the whole selection.
   */
  private class CopyToDialog extends JDialog
  {
    /**
     * setTitle in init uses this field. It holds the same text already passed to the superclass.
     */
    private String title = "Copy Assignment(s) To New Year Sections";
    private UIButton postButton;
    private UIButton cancelButton;
    private final String postButtonName = "Copy";
    private final String cancelButtonName = "Cancel";
    private Container contentPane;
    private grContext context;
    private Vector assignments;
    private JComboBox yearCB;
    private JComboBox sectionCB;
    private JComboBox termCB;


    /**
     * assignments holds grAssignment objects, not row Vectors. termCB is the outer dialog's copied
     * term combo box.
     */
    public CopyToDialog(JDialog parent, grContext context, Vector assignments, JComboBox termCB)
    {
      super(parent, "Copy Assignment(s) To New Year Sections", true);

      this.context = context;
      this.assignments = assignments;
      this.termCB = termCB;
      contentPane = getContentPane();
      init();
      setVisible(true);

    }

    private void init()
    {
      contentPane = getContentPane();
      setTitle(title);

      // Places the dialog so its bottom-right corner lines up with the parent's. For example, a
      // parent at (100, 100) sized 800 by 500 gives (434, 290).
      int thisX = getParent().getX() + getParent().getWidth() - 466;
      int thisY = getParent().getY() + getParent().getHeight() - 310;

      setBounds(thisX, thisY, 466, 310);
      // The Rectangle constraints used below all stay within 4 columns and 12 rows.
      contentPane.setLayout(new GraphPaperLayout(new Dimension(4,12)));

      // Order matters here. setFields creates yearCB and sectionCB, setButtons creates the
      // buttons, and addListeners and getCourses then use them.
      setLabels();
      setFields();
      setButtons();
      addListeners();

      getCourses();

      contentPane.setBackground(PamsColor.LT_PANEL);

    }

    private void setLabels()
    {
      JTextArea ta = new JTextArea("To copy the select assignments from one school year to " +
                                  "another please select the year below. Once you have selected " +
                                  "the year select the class section you wish to copy to. You " +
                                  "can only select one section. Once you have the assignment " +
                                  "copied to the new year you can switch gradebook to the year " +
                                  "you copied the lessons to and adjust the date assigned and " +
                                  "date due. At that time you can copy the lesson to multiple " +
                                  "sections in the school year.\n\nThis process will also create " +
                                  "any categories that the lesson plans need that do not exist " +
                                  "in the year to copy to.");
      ta.setBackground(PamsColor.LT_PANEL);
      ta.setColumns(70);
      ta.setEditable(false);
      ta.setLineWrap(true);
      ta.setWrapStyleWord(true);

      // The explanatory text fills the top six rows across all four columns.
      contentPane.add(ta, new Rectangle(0, 0, 4, 6));

      contentPane.add(new JLabel("Copy To Year: "), new Rectangle(1, 7, 1, 1));
      contentPane.add(new JLabel("Copy To Section: "), new Rectangle(1, 8, 1, 1));
      contentPane.add(new JLabel("Copy To Term: "), new Rectangle(1, 9, 1, 1));

    }

    /**
     * yearCB is built by getYears, and sectionCB starts empty until getCourses fills it. The term
     * combo box gets a new UI and is added to this dialog's content pane.
     */
    private void setFields()
    {
      yearCB = getYears();
      sectionCB = new JComboBox();
      sectionCB.setUI(new UISteppedComboList());
      termCB.setUI(new UISteppedComboList());
      contentPane.add(yearCB, new Rectangle(2, 7, 1, 1));
      contentPane.add(sectionCB, new Rectangle(2, 8, 1, 1));
      contentPane.add(termCB, new Rectangle(2, 9, 1, 1));

    }


    /**
     * Copy and Cancel each span two columns of the bottom row.
     */
    private void setButtons()
    {
      postButton = new UIButton(postButtonName, PamsColor.LT_GREEN, PamsColor.PINK,
          "<html><em><b>Copy Selected Assignment(s)</em></b><P><FONT SIZE='+2'>C</FONT>" +
          "lick here to copy the <b>Selected Assignment(s)</b><P>to the selected year and " +
          "section of the grade book.</html>");


      postButton.setBackground(PamsColor.LT_PANEL);
      cancelButton = new UIButton(cancelButtonName, PamsColor.LT_GREEN, PamsColor.PINK,
          "<html><em><b>Cancel</em></b><P><FONT SIZE='+2'>C</FONT>" +
          "lick here to close and return<P>to the assignment syllabus.</html>");

      cancelButton.setBackground(PamsColor.LT_PANEL);
      contentPane.add(postButton, new Rectangle(0, 11, 2, 1));
      contentPane.add(cancelButton, new Rectangle(2, 11, 2, 1));

    }

    private void addListeners()
    {
      postButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // getCourses always puts the "[]" placeholder at index 0, so index 0 means no section
          // was chosen.
          if (sectionCB.getSelectedIndex() == 0)
          {
            System.out.println("CopyToDialog Size: " + getSize());
            showErrorDialog("Selection Required", "You Must First Select A Target Section.\n" +
                            "Please Try Again.");
            return;

          }

          // The first term entry is treated the same way and counts as no selection.
          if (termCB.getSelectedIndex() == 0)
          {
            showErrorDialog("Selection Required", "You Must First Select A Target Marking Period.\n" +
                            "Please Try Again.");
            return;

          }

          // process finishes every database write and shows its completion message before the
          // dialog closes.
          process();
          dispose();

        }

      });

      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          dispose();

        }

        });

      // Each change of year reloads the sections for that year.
      yearCB.addActionListener (new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          getCourses();

        }

      });

    }

    /**
     * Resets the section list to the "[]" placeholder, then adds one "period course [section]"
     * entry per RESOURCE row for this teacher, matched by name or staff number. For example,
     * period 1, course ENG and section 101 give "1 ENG [101]", from which process extracts "101".
     * SQL errors are shown, and both resources are closed in finally.
     */
    private void getCourses()
    {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      sectionCB.removeAllItems();
      sectionCB.addItem("[]");

      try
      {
        pstmt = context.getDataLink().prepareStatement(
          "SELECT reperiod, recourse,resection FROM RESOURCE WHERE redistrict = ? " +
          "AND reschool = ? AND reyear = ? AND (reteacher = ? OR restaffnum = ?) "+
          "ORDER BY reperiod,recourse,resection", false);

        pstmt.setString(1, context.getDistrict());
        pstmt.setString(2, context.getSchool());
        // The year filter is the displayed year string itself.
        pstmt.setString(3, yearCB.getSelectedItem().toString());
        pstmt.setString(4, context.getTeacherName());
        pstmt.setString(5, context.getTeacherID());

        rs = pstmt.executeQuery();

        while (rs.next())
        {
          String tmpCourse = rs.getString(1).trim();
          tmpCourse = tmpCourse + " " + rs.getString(2).trim();
          tmpCourse = tmpCourse + " [" + rs.getString(3).trim() + "]";
          sectionCB.addItem(tmpCourse);

        }

      }

      catch (SQLException e)
      {
        showErrorDialog("SQL Exception!", e.getMessage() +
                        "\n At grSyllabusEditor getCourses()");
      }

      finally
      {
        if (rs != null)
        {
          try
          {
            rs.close();
            rs = null;

          }

          catch (SQLException ignore)
          {}

        }

        if (pstmt != null)
        {
          try
          {
            pstmt.close();
            pstmt = null;

          }

        catch (SQLException ignore)
        {}

        }

      }

    }

    /**
     * Builds the year list from the first two digits of the current year code. The loop adds three
     * two-year codes starting at those digits. For example, with 98 it adds 9899, 9900 and 0001,
     * because 99 + 1 wraps from 100 to 0. The reversed copy skips index 0, so the current code
     * appears only through its generated match, and setSelectedItem selects it when the strings
     * are equal.
     */
    private JComboBox getYears()
    {
      JComboBox tempBox = new JComboBox();

      GetCurrYear getCurrYear = new GetCurrYear();
      String schoolYear = getCurrYear.getDate();

      int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
      tempBox.addItem(schoolYear);

      for (int a = 0; a < 3; a++)
      {
        // Wraps a two-digit year past 99 back to 0.
        if (lastyr >= 100)
          lastyr -= 100;

        String stuyear = Integer.toString(lastyr);

        int yearLen = stuyear.length();

        // Left-pads with zeros to two digits, so 5 becomes "05".
        for (int b = yearLen; b < 2; b++)
          stuyear = "0" + stuyear;

        int nextyr = lastyr + 1;

        if (nextyr >= 100)
          nextyr -= 100;

        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();

        for (int b = yearLen; b < 2; b++)
          stunyear = "0" + stunyear;

        stuyear = stuyear + stunyear;
        tempBox.addItem(stuyear);
        lastyr++;

      }

      JComboBox tempBox2 = new JComboBox();
      int num = tempBox.getItemCount();

      // Copies items from the last index down to 1, giving newest first. Index 0 is excluded.
      for (int a = --num; a > 0; a--)
      {
        tempBox.setSelectedIndex(a);
        tempBox2.addItem (tempBox.getSelectedItem());

      }

      tempBox2.setSelectedItem(schoolYear);

      return(tempBox2);

    }

    /**
     * Pulls the text between the brackets out of the chosen section and term. Then, for each
     * assignment, it looks for an assignment with the same name in the target. If one exists, the
     * user is asked whether to replace it, and declining skips that assignment. Otherwise a new
     * row is inserted. Either write is followed by a category check. An SQLException is logged and
     * the loop moves on. The completion message is shown whatever happened.
     */
    private void process()
    {
      String newYear = yearCB.getSelectedItem().toString();
      String newSect = sectionCB.getSelectedItem().toString();
      newSect = newSect.substring(newSect.indexOf("[") + 1, newSect.indexOf("]"));
      String newTerm = termCB.getSelectedItem().toString();
      newTerm = newTerm.substring(newTerm.indexOf("[") + 1, newTerm.indexOf("]"));
      int assigCount = assignments.size();

      PreparedStatement pstmt = null;
      ResultSet rs = null;

      for (int assigIndex = 0; assigIndex < assigCount; assigIndex++)
      {
        grAssignment assig = (grAssignment)assignments.elementAt(assigIndex);

        try
        {
          pstmt = context.getDataLink().prepareStatement(
            "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND " +
            "SECTION = ? AND MARKING_PERIOD = ? AND NAME = ?", false);
          pstmt.setString(1, context.getDistrict());
          // The school is truncated to 6 characters, the same width createAssignment stores, so
          // rows this dialog inserted are found again.
          pstmt.setString(2, StringUtil.truncate(assig.getSchool(), 6));
          pstmt.setString(3, newYear);
          pstmt.setString(4, newSect);
          pstmt.setString(5, newTerm);
          pstmt.setString(6, assig.getName());

          context.debug(pstmt.toString(), 1);
          rs = pstmt.executeQuery();

          // last() returns false when nothing matched. With several matches, the final row's
          // RECNUM is the one updated.
          if (rs.last())
          {
            int rec = rs.getInt("RECNUM");
            // Converts the stored dates into MM/DD/YYYY for the confirmation text.
            String da = formatedDate(rs.getString("DATE_ASSIGNED"));
            String dd = formatedDate(rs.getString("DATE_DUE"));

            int response = JOptionPane.showConfirmDialog(this,
              "Section '" + newSect + "' for school year '" + newYear + "' " +
              "already contains\nan assignment named '" + assig.getName() + "'." +
              "\n\nWould you like to replace the existing assignment\n" +
              "date assigned: " + da + " date due: " + dd +
              "\n\nwith this one?" + "\ndate assigned: " + assig.getDateAssigned() +
              " date due: " + assig.getDateDue(), "Confirm Assignment Replace",
              JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

            if (response == JOptionPane.YES_OPTION)
            {
              updateAssignment(assig, newYear, newSect, newTerm, rec);
              checkCategory(assig, newYear);

            }

          }

          else
          {
            createAssignment(assig, newYear, newSect, newTerm);
            checkCategory(assig, newYear);

          }

        }

        catch (SQLException e)
        {
          context.debug(e.getMessage(), 2);

        }

        finally
        {
          if (rs != null)
          {
            try
            {
              rs.close();
              rs = null;

            }

          catch (SQLException ignore)
          {}

          }

        if (pstmt != null)
        {
          try
          {
            pstmt.close();
            pstmt = null;

          }

        catch (SQLException ignore)
        {}

        }

        }

      }

      JOptionPane.showMessageDialog(this,
        "You Will Need To Switch To '" + newYear + "' And Verify Assignment Dates." +
        "\nAfter Verifying Your Dates, You May Choose To Copy To Other Sections.",
        "Duplication Process Is Complete", JOptionPane.INFORMATION_MESSAGE);

    }

    /**
     * Skips assignments without a category name. Otherwise it inserts an ASSIGN_TYPE row for the
     * target year and this teacher when none with that name exists. The new row takes its grade
     * type, default maximum and default weight from the assignment, and the login and IP are
     * recorded as both creator and last changer.
     */
    private void checkCategory(grAssignment assig, String year)
    {
      if (assig.getAssign_Type_Name().equals(""))
        return;

      PreparedStatement pstmt = null;
      ResultSet rs = null;

      try
      {
        pstmt = context.getDataLink().prepareStatement(
                   "SELECT NAME, COLUMN_COLOR FROM ASSIGN_TYPE WHERE " +
                     "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND " +
                     "TEACHER_ID = ? AND NAME = ?", false);
        pstmt.setString(1, context.getDistrict());
        pstmt.setString(2, assig.getSchool());
        pstmt.setString(3, year);
        pstmt.setString(4, context.getTeacherID());
        pstmt.setString(5, assig.getAssign_Type_Name());
        rs = pstmt.executeQuery();

        // An empty result, where last() returns false, means the category is missing in the target
        // year.
        if (!rs.last())
        {
          pstmt = context.getDataLink().prepareStatement(
            "INSERT INTO ASSIGN_TYPE " +
            "(DISTRICT, SCHOOL, YEAR, TEACHER_ID," +
               "NAME, GRADE_TYPE, MAX_DEFAULT, WEIGHT_DEFAULT, COLUMN_COLOR," +
              "TEACHER_NAME, CREATEDATETIME, CREATEBY, CREATEIP, CHANGEDATETIME," +
              "CHANGEBY, CHANGEIP) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?,(SELECT CURRENT_TIMESTAMP)," +
                "?,?,(SELECT CURRENT_TIMESTAMP),?,?)", false);

          // District comes from the assignment here, while the lookup above used the context's.
          pstmt.setString(1, assig.getDistrict());
          pstmt.setString(2, assig.getSchool());
          pstmt.setString(3, year);
          pstmt.setString(4, context.getTeacherID());
          pstmt.setString(5, assig.getAssign_Type_Name());
          pstmt.setString(6, assig.getGradeType().getValue());
          pstmt.setString(7, assig.getMaxGradeValue());
          pstmt.setString(8, assig.getWeight());
          pstmt.setString(9, "ffffffff");
          pstmt.setString(10, StringUtil.truncate(context.getTeacherName(),25));
          pstmt.setString(11, "(JG)" + context.getLogin());
          pstmt.setString(12, context.getUserIP());
          pstmt.setString(13, "(JG)" + context.getLogin());
          pstmt.setString(14, context.getUserIP());
          pstmt.executeUpdate();

        }

      }

      catch (SQLException e)
      {
        showErrorDialog("SQL Exception!", e.getMessage());

      }

      finally
      {
        if (rs != null)
        {
          try
          {
            rs.close();
            rs = null;

          }

          catch (SQLException ignore)
          {

          }

        }

        if (pstmt != null)
        {
          try
          {
            pstmt.close();
            pstmt = null;

          }

          catch (SQLException ignore)
          {}

        }

      }

    }

    /**
     * Inserts a copy of the assignment under the given year, section and term. Each string is cut
     * to its column width, such as 64 for the name and 80 for the description. The assignment's
     * dates must parse as MM/dd/yyyy. order_index is set to -1, signoffstatus to 1, and both
     * create and change dates come from the context's current date. Failures are only logged, and
     * needUpdate is set only on success.
     */
    private void createAssignment(grAssignment assig,
                                  String year,
                                  String section,
                                  String term)
    {
      try
      {
        PreparedStatement pstmt = context.getDataLink().prepareStatement(
            "INSERT INTO ASSIGN (district, school, year, marking_period, " +
            "section, assign_type_name,grade_type, name, max_value, bonus_value, " +
            "date_assigned, date_due, description,weight_value, locked, order_index, " +
            "cunit, ctopics, cgles, ctest, objective, instructional, evaluation, " +
            "im_other, ea_other, lp_description, modifications, display, homework, " +
            "createdate, createdby, version, changedate, changedby, changeversion," +
            "signoffstatus, signoffwho, signofftimestamp) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,(SELECT CURRENT_TIMESTAMP))", false);

            pstmt.setString(1, StringUtil.truncate(assig.getDistrict(), 6));
            pstmt.setString(2, StringUtil.truncate(assig.getSchool(), 6));
            pstmt.setString(3, StringUtil.truncate(year, 4));
            pstmt.setString(4, StringUtil.truncate(term, 4));
            pstmt.setString(5, StringUtil.truncate(section, 12));
            pstmt.setString(6, StringUtil.truncate(assig.getAssign_Type_Name(),32));
            pstmt.setString(7, StringUtil.truncate(assig.getGradeType().getValue(),1));
            pstmt.setString(8, StringUtil.truncate(assig.getName(),64));
            pstmt.setString(9, StringUtil.truncate(assig.getMaxGradeValue(), 5));
            pstmt.setString(10, StringUtil.truncate(assig.getMaxBonusValue(), 5));
            pstmt.setDate(11, StringUtil.parseSqlDate(assig.getDateAssigned(), "MM/dd/yyyy"));
            pstmt.setDate(12, StringUtil.parseSqlDate(assig.getDateDue(), "MM/dd/yyyy"));
            pstmt.setString(13, StringUtil.truncate(assig.getDescription(), 80));
            pstmt.setString(14, StringUtil.truncate(assig.getWeight(), 5));
            pstmt.setString(15, StringUtil.truncate(assig.getLocked(), 1));
            pstmt.setInt(16, -1);
            pstmt.setString(17, StringUtil.truncate(assig.getUnit(), 4));
            pstmt.setString(18, StringUtil.trim(assig.getTopics(), ""));
            pstmt.setString(19, StringUtil.trim(assig.getGLEs(), ""));
            pstmt.setString(20, StringUtil.truncate(assig.getTest(), 1));
            pstmt.setString(21, StringUtil.trim(assig.getObjective(), ""));
            pstmt.setString(22, StringUtil.trim(assig.getInstructional(), ""));
            pstmt.setString(23, StringUtil.trim(assig.getEvaluation(), ""));
            pstmt.setString(24, StringUtil.trim(assig.getIM_Other(), ""));
            pstmt.setString(25, StringUtil.trim(assig.getEA_Other(), ""));
            pstmt.setString(26, StringUtil.trim(assig.getLPDescription(), ""));
            pstmt.setString(27, StringUtil.trim(assig.getModifications(), ""));
            pstmt.setString(28, StringUtil.truncate(assig.getDisplay(), 1));
            pstmt.setString(29, StringUtil.trim(assig.getHomework(), ""));
            pstmt.setDate(30, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy"));
            pstmt.setString(31, context.getUser());
            pstmt.setString(32, context.getVersion());
            pstmt.setDate(33, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy"));
            pstmt.setString(34, context.getUser());
            pstmt.setString(35, context.getVersion());
            pstmt.setInt(36, 1);
            pstmt.setString(37, context.getUser());
            context.debug(pstmt.toString(), 1);
            pstmt.executeUpdate();
            context.needUpdate = true;



      }

      catch (SQLException e)
      {
        context.debug("grSyllabusEditor.createAssignment(): "
                             + e.getMessage(), 2);

      }

    }

    /**
     * Overwrites every copied column of the existing row, found by RECNUM, including its district,
     * school, year, section and term. The values and truncation widths match createAssignment, but
     * the create fields are left unchanged. order_index is reset to -1 here too.
     */
    public void updateAssignment(grAssignment assig,
                                 String year,
                                 String section,
                                 String term,
                                 int record)
    {
      try
      {
          PreparedStatement pstmt = context.getDataLink().prepareStatement(
            "UPDATE ASSIGN SET district = ?, school = ?, year = ?, " +
            "marking_period = ?, section = ?, assign_type_name = ?,grade_type = ?, " +
            "name = ?, max_value = ?, bonus_value = ?, date_assigned = ?, " +
            "date_due = ?, description = ?, weight_value = ?, locked = ?, " +
            "order_index = ?, cunit = ?, ctopics = ?, cgles = ?, ctest = ?, " +
            "objective = ?, instructional = ?, evaluation = ?, im_other = ?, " +
            "ea_other = ?, lp_description = ?,  modifications = ?, " +
            "display = ?, homework = ?, changedate = ?, changedby = ?, " +
            "changeversion = ?, signoffstatus = ?, signoffwho = ?, " +
            "signofftimestamp = (SELECT CURRENT_TIMESTAMP) " +
            "WHERE recnum = ?", false);

          pstmt.setString(1, StringUtil.truncate(assig.getDistrict(), 6));
          pstmt.setString(2, StringUtil.truncate(assig.getSchool(), 6));
          pstmt.setString(3, StringUtil.truncate(year, 4));
          pstmt.setString(4, StringUtil.truncate(term, 4));
          pstmt.setString(5, StringUtil.truncate(section, 12));
          pstmt.setString(6, StringUtil.truncate(assig.getAssign_Type_Name(),32));
          pstmt.setString(7, StringUtil.truncate(assig.getGradeType().getValue(),1));
          pstmt.setString(8, StringUtil.truncate(assig.getName(),64));
          pstmt.setString(9, StringUtil.truncate(assig.getMaxGradeValue(), 5));
          pstmt.setString(10, StringUtil.truncate(assig.getMaxBonusValue(), 5));
          pstmt.setDate(11, StringUtil.parseSqlDate(assig.getDateAssigned(), "MM/dd/yyyy"));
          pstmt.setDate(12, StringUtil.parseSqlDate(assig.getDateDue(), "MM/dd/yyyy"));
          pstmt.setString(13, StringUtil.truncate(assig.getDescription(), 80));
          pstmt.setString(14, StringUtil.truncate(assig.getWeight(), 5));
          pstmt.setString(15, StringUtil.truncate(assig.getLocked(), 1));
          pstmt.setInt(16, -1);
          pstmt.setString(17, StringUtil.truncate(assig.getUnit(), 4));
          pstmt.setString(18, StringUtil.trim(assig.getTopics(), ""));
          pstmt.setString(19, StringUtil.trim(assig.getGLEs(), ""));
          pstmt.setString(20, StringUtil.truncate(assig.getTest(), 1));
          pstmt.setString(21, StringUtil.trim(assig.getObjective(), ""));
          pstmt.setString(22, StringUtil.trim(assig.getInstructional(), ""));
          pstmt.setString(23, StringUtil.trim(assig.getEvaluation(), ""));
          pstmt.setString(24, StringUtil.trim(assig.getIM_Other(), ""));
          pstmt.setString(25, StringUtil.trim(assig.getEA_Other(), ""));
          pstmt.setString(26, StringUtil.trim(assig.getLPDescription(), ""));
          pstmt.setString(27, StringUtil.trim(assig.getModifications(), ""));
          pstmt.setString(28, StringUtil.truncate(assig.getDisplay(), 1));
          pstmt.setString(29, StringUtil.trim(assig.getHomework(), ""));
          pstmt.setDate(30, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy"));
          pstmt.setString(31, context.getUser());
          pstmt.setString(32, context.getVersion());
          pstmt.setInt(33, 1);
          pstmt.setString(34, context.getUser());
          pstmt.setInt(35, record);
          context.debug(pstmt.toString(), 1);
          pstmt.executeUpdate();
          context.needUpdate = true;

      }

      catch (SQLException e)
      {
        context.debug("grAssignment.updateAssignment(): "
                             + e.getMessage(), 2);

      }

    }

    /**
     * Expects a value laid out as YYYY-MM-DD, with the year at characters 0 to 3, the month at 5
     * to 6 and the day at 8 to 9. It rebuilds that as MM/DD/YYYY. A null value returns an empty
     * string. A string too short makes substring throw; the exception is logged and an empty
     * string is returned.
     */
    private String formatedDate(String value)
    {
      String dateString = "";
      String MM = "";
      String DD = "";
      String YYYY = "";

      if (value != null)
      {
        try
        {
          value.trim();
          MM = value.substring(5,7);

          if (MM.length() < 2)
            MM = "0" + MM;

          DD = value.substring(8,10);

          if (DD.length() < 2)
            DD = "0" + DD;

          YYYY = value.substring(0,4);
          dateString = MM + "/" + DD + "/" + YYYY;

        }

        catch (Exception e)
        {
          context.debug(e.getMessage(), 2);

        }

      }

      return dateString;

    }


  }



  /**
   * Wraps an Object[][] whose rows follow headers. Its own headers field shadows the dialog's, and
   * the constructor sets it. addRow and removeRow both replace the whole array rather than
   * changing single rows.
   */
  private class grSyllabusModel extends AbstractTableModel
    implements grCellAttributeModel
  {

    public grSyllabusModel(Object[][] obj, Vector header)
    {
      headers = header;
      data = obj;

    }

    /**
     * Counts the rows of the current array, which is replaced wholesale on every reload.
     */
    public int getRowCount()
    {
      return data.length;

    }

    public int getColumnCount()
    {
      return headers.size();

    }

    public Object getValueAt(int row, int col)
    {
      return data[row][col];

    }

    public grAssignment getAssignmentAt(int row)
    {
      // Column 1 of every row holds the grAssignment itself.
      return (grAssignment)data[row][1];

    }

    public String getColumnName(int col)
    {
      return headers.elementAt(col).toString();

    }

    /**
     * Reports the class of row 0's value for each column, so at least one row must exist. Column 0
     * is forced to Boolean so it renders and edits as a check box. A column holding GradeType
     * objects picks up the combo-box editor.
     */
    public Class getColumnClass(int c)
    {
      Class dataType = getValueAt(0, c).getClass();
      if (c == 0)
        dataType = Boolean.class;

      return dataType;

    }

    /**
     * Only the C check-box column can be edited.
     */
    public boolean isCellEditable(int row, int col)
    {
      return (col == 0) ? true : false;

    }

    /**
     * Writes into the array shared with the dialog's obj field, so the copy handler sees the new
     * check state.
     */
    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row,col);

    }

    /**
     * Chosen per row: every cell of a row whose assignment is locked ("L") gets the modified
     * attributes, and all other rows get the normal ones.
     */
    public grCellAttribute getAttributes(int row, int column)
    {
      grCellAttribute ca = attributeManager.getNormal();
      grAssignment a = getAssignmentAt(row);

      if (a.getLocked().equals("L"))
        ca = attributeManager.getModified();

      return ca;

    }

    /**
     * Only swaps in the new array and fires a data change. Callers also fire a structure change
     * and call pack.
     */
    public void addRow(Object[][] obj)
    {
      data = obj;
      fireTableDataChanged();

    }

    public void removeRow(Object[][] obj)
    {
      data = obj;
      fireTableDataChanged();

    }

    /**
     * Stays null until the constructor assigns the first array.
     */
    private Object[][] data = (Object[][])null;
    private Vector headers = null;

  }

}
