/*
 * Builds a modal dialog that shows one row of statistics for each assignment column in the
 * gradebook, and can print that table. getStatistics reads every grade from gradebook.centerModel,
 * turns the grade text into numbers, and feeds them to one shared grStatistics accumulator. It
 * builds nine-value rows: name, points, bonus, high, low, range, median, mean and mean indicator.
 * grStatisticsModel shows only the columns whose columnsVisible flag is set, behind a sorting
 * wrapper. Each checkbox in the Columns To View menu flips a flag, fires a structure change, and
 * then calls setColumnWidth to reapply widths, renderers and tooltips. Print splits the rows into
 * pages of maxRowCount and draws them with the inner Document printable.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.misc.VOV2MDObjectArray;

/**
 * Dialog and listener for its own Print and Done buttons and for the column checkboxes, whose
 * action commands are their labels.
 */
public class grAssigStatistics extends JDialog implements ActionListener {
  private static final String VERSION = "09.21.04JM";

  //ACTION COMMANDS
  private String printButtonName = "Print";
  private String doneButtonName = "Done";
  private static final String EMPTY = "";
  private JMenuBar menubar;
  private Vector menus;
  private JMenu columnsMenu;
  private static final String columnsMenuName = "Columns To View";
  /**
   * One flag per statistic column, in the fixed order Assignment, Points, Bonus, High, Low, Range,
   * Median, Mean, Mean Indicator. The indices match the checkbox order, the width arrays and the
   * tooltip list.
   */
  private boolean [] columnsVisible = new boolean[9];
  private JScrollPane jsp;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  //COLORS
  private static final Color YELLOW    = new Color(250,251,206);
  private static final Color LTGREEN   = new Color(139,229,184);
  private static final Color GREEN     = new Color(102,153,153);
  private static final Color BLUE		   = new Color(80,175,255);

  private JTable statisticsTable;
  private grStatisticsModel statisticsModel;
  private grJTableHeaderToolTips jthtt;

  private Vector assignments = new Vector();
  /**
   * Rows built by getStatistics, one per assignment, each with nine values in the full column
   * order.
   */
  private Object[][] obj;
  private TableColumn column;
  /**
   * pageCount and rowCount are set by printDocument before printing and read by Document.print for
   * its row range and its page label.
   */
  private int pageCount;
  private int rowCount = 0;
  /**
   * Rows per printed page, used both to count pages and to pick each page's first row.
   */
  final public static int maxRowCount = 48;

  private grJGradebook gradebook;
  /**
   * One accumulator reused for every assignment: getStatistics adds one column's scores, reads the
   * results and then resets it, so that order must hold.
   */
  private grStatistics stats = new grStatistics();
  private grAssignment assignment;
  private grGrade grade;

  private String title = "JGradebook Statistics";
  private grSortedColumnHeaderRenderer headerRenderer;

  private static final int MAX                  = 100;//max upper range of limit
  private static final int MIN	                = 0;//min lower range of limit
  //Table column settings arrays
  private Color [] BACKGROUND = {YELLOW,Color.white,Color.white,LTGREEN,LTGREEN,LTGREEN,Color.white,Color.white,Color.white};
  private Color [] FOREGROUND = {Color.black,Color.black,Color.black,Color.black,Color.black,Color.black,Color.black,Color.black,Color.black};
  
  /**
   * The menu is built first, so columnsVisible is filled before the table exists. An exception
   * from getStatistics leaves the constructor and no dialog is shown. Because the dialog is modal,
   * the final setVisible call blocks until the dialog is hidden.
   */
  public grAssigStatistics(grJGradebook gradebook) throws Exception {
    super(gradebook, "JGradebook Statistics", true);
    this.gradebook = gradebook;
    setMenuBar();
    //Build the table model from the gradebook's assignment statistics
    statisticsModel = new grStatisticsModel(getStatistics());
    // The table sees the sorting wrapper, not statisticsModel directly, so header clicks reorder
    // rows without touching the built data.
    grSortedTableModel sorter = new grSortedTableModel(statisticsModel);
    statisticsTable = new JTable(sorter);
     
    statisticsTable.getColumnModel();
    TableColumn tc = null;

    grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
    // A single header renderer that wraps the multi-line renderer; setColumnWidth installs it on
    // every column each time the columns are rebuilt.
    headerRenderer = new grSortedColumnHeaderRenderer(sorter, mlhr);
    //Custom table header showing per-column tooltips.
    jthtt = new grJTableHeaderToolTips(statisticsTable.getColumnModel());
    jthtt.setToolTips(loadHeaderTooltips());
    statisticsTable.setTableHeader(jthtt);
    //Let our own methods control the column width setting!
    statisticsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jsp = new JScrollPane(statisticsTable);
    //Now, install a row header into the scroll pane.
    JViewport jvp = new JViewport();
    // The row header viewport shows a row-number column beside the table and scrolls with it.
    jvp.setView(new grRowNumberColumnHeader(statisticsTable));
    jsp.setRowHeader(jvp);
    //repaint all portions of this component, showing the result:
    //thus, putting up the row header
    jsp.repaint();
    jsp.setVerticalScrollBarPolicy(jsp.VERTICAL_SCROLLBAR_ALWAYS);
    jsp.setHorizontalScrollBarPolicy(jsp.HORIZONTAL_SCROLLBAR_ALWAYS);
    
    addHeaderListener();
    
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    JButton printButton = new JButton(printButtonName);
    printButton.setBackground(LTGREEN);
    printButton.addActionListener(this);
    buttonBox.add(printButton);
    buttonBox.add(Box.createHorizontalStrut(2));
    JButton doneButton = new JButton(doneButtonName);
    doneButton.setBackground(LTGREEN);
    doneButton.addActionListener(this);
    buttonBox.add(doneButton);
    Container rootPane = getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
    rootPane.setBackground(YELLOW);
    // The menu bar is added as an ordinary component at the top of the vertical box, not installed
    // as the dialog's menu bar.
    rootPane.add(menubar);
    rootPane.add(jsp);
    rootPane.add(buttonBox);
    // Calls the overriding pack below, which sizes the columns before the window is laid out.
    pack();
    setVisible(true);//all set, let's roll!
  }
  
  public void setMenuBar() {
    menubar = new JMenuBar();
    JMenu[] menus = getMenus();
    for (int i = 0; i < menus.length; i++) {
      menubar.add(menus[i]);
    }
    menubar.setBackground(GREEN);
    menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
  }
  
  /**
   * Creates the menus once, on first request, and after that returns the same menu objects as an
   * array.
   */
  public JMenu[] getMenus(){
    if (menus == null) createMenus();
    return (JMenu[])menus.toArray(new JMenu[0]);
  }
  
  /**
   * Checkbox positions 0 to 8 in columnsMenu must stay in this order, because actionPerformed
   * fetches each checkbox by its index.
   */
  private void createMenus(){

    //Instantiate the root menu of the object
    menus = new Vector();
    columnsMenu = new JMenu(columnsMenuName);
    columnsMenu.setBackground(GREEN);
    columnsMenu.setForeground(YELLOW);
    columnsMenu.add(createCheckboxMenuItem("Assignment",0 ));
    columnsMenu.add(createCheckboxMenuItem("Points",1 ));
    columnsMenu.add(createCheckboxMenuItem("Bonus",2 ));
    columnsMenu.add(createCheckboxMenuItem("High",3 ));
    columnsMenu.add(createCheckboxMenuItem("Low",4 ));
    columnsMenu.add(createCheckboxMenuItem("Range",5 ));
    columnsMenu.add(createCheckboxMenuItem("Median",6 ));
    columnsMenu.add(createCheckboxMenuItem("Mean",7 ));
    columnsMenu.add(createCheckboxMenuItem("Mean Indicator",8 ));
    menus.add(columnsMenu);
  }

  /**
   * The checkbox label also serves as its action command, so it must equal a string tested in
   * actionPerformed. Each new checkbox starts checked, which marks its column visible.
   */
  private JCheckBox createCheckboxMenuItem(String name, int col) {
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);

    // Establish checkBoxes used for controlling column visibility
    columnsVisible[col] = true;
    checkboxMenuItem.addActionListener(this);
    return checkboxMenuItem;
  }
  
  /**
   * Header clicks convert the view column to the model index, sort only comparable column types,
   * then select that column.
   */
  public void addHeaderListener() {
    // Listen for mouse click on column header then sort the column passed in
    statisticsTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        JTableHeader header = (JTableHeader)event.getSource();
        int index = header.columnAtPoint(event.getPoint());
        // User clicked on the column
        index = statisticsTable.convertColumnIndexToModel(index);
        
        // Get the class configured for this column
        Class dataType = statisticsTable.getModel().getColumnClass(index);
        
        // Only sort columns whose class directly implements Comparable
        Class[] interfaces = dataType.getInterfaces();
        // getInterfaces lists only the interfaces declared by the class itself. String and Integer
        // both declare Comparable, so every column type the model reports qualifies.
        for (int i = 0; i < interfaces.length; i++) {
          if (interfaces[i].equals(Comparable.class)) {
            headerRenderer.columnSelected(index);
            break;
          }
        }
        statisticsTable.setColumnSelectionInterval(index, index);
      }
    });
  }
  
  /**
   * One HTML tooltip per column, in the full column order; updateHeaderTooltips filters this list
   * down to the visible columns.
   */
  private String[] loadHeaderTooltips() {
    String[] headerTooltips = {
      "<html><em><b><FONT SIZE='+2'>A</FONT>ssignment's Name</b></em></html>",
      "<html><em><b><FONT SIZE='+2'>A</FONT>ssignment Points</b></em>" +
        "<P>Value of assignment in terms of numerical points." +
        "<P>This factor is the denominator" +
        " of the <b><i>mean</i></b> score.</html>",
      "<html><em><b><FONT SIZE='+2'>B</FONT>onus Points</b></em>" +
        "<P>Bonus points in addition to assignment <b><i>points</i></b>.</html>",
      "<html><em><b><FONT SIZE='+2'>H</FONT>ighest Score</b></em>" +
        "<P>The maximum score posted for the assignment.</html>",
      "<html><em><b><FONT SIZE='+2'>L</FONT>owest Score</b></em>" +
        "<P>The minimum score posted for the assignment.</html>",
      "<html><em><b><FONT SIZE='+2'>R</FONT>ange</b></em><P>" +
        "The maximum attainable variance within the limits of" +
        "<P>the <b><i>high</i></b> & <b><i>low</i></b> scores posted for the" +
        " assignment.</html>",
      "<html><em><b><FONT SIZE='+2'>M</FONT>edian Score</b></em><P>A measure" +
        " of central tendency. The scores are arranged in<P>numerical order from" +
        " lowest to highest; if the total number<P>of scores is odd, the median is" +
        " the middle score; if the<P>total is even, the median is the average of" +
        " the two middle<P>scores.</html>",
      "<html><em><b><FONT SIZE='+2'>M</FONT>ean Score</b></em><P>The most" +
        " frequently used measure is the simple arithmetic<P>average, or the" +
        " arithmetic mean in a set of numbers. It is<P>obtained by adding the" +
        " scores for the assignment and then<P>dividing the sum by the total" +
        " number of scores posted.</html>",
      "<html><em><b><FONT SIZE='+2'>M</FONT>ean Indicator</b></em><P>Percentage" +
        " value of the mean/average score. It is obtained by<P>dividing the" +
        " <b><i>mean</i></b> score (numerator) with the assignment's <b><i>point</i></b>" +
        "<P>value (denominator).</html>"
    };
    return headerTooltips;
  }
  
  /**
   * Packs the tooltips of visible columns to the front so they line up with view indices. For
   * example, with Points hidden, slot 1 gets the Bonus text. Slots left unfilled at the end stay
   * null.
   */
  private void updateHeaderTooltips() {
    String[] reload = loadHeaderTooltips();
    int rCount = reload.length;
    String[] newHeaderTooltips = new String[rCount];
    
    int nIndex = 0;
    for(int rIndex = 0; rIndex < rCount; rIndex++) {
      if (columnsVisible[rIndex]) {
        newHeaderTooltips[nIndex] = reload[rIndex];
        nIndex++;
      }
    }
    jthtt.setToolTips(newHeaderTooltips);
  }

  /**
   * Column widths are applied before the scroll pane gets its fixed preferred size and the dialog
   * is laid out around it.
   */
  public void pack() {
    setColumnWidth();
    jsp.setPreferredSize(new Dimension(750, 400));
    super.pack();
  }
  
  /**
   * Print and Done act directly. Each checkbox branch copies its checked state into the matching
   * columnsVisible slot and pushes the array to the model, which then holds the same array object.
   */
  public void actionPerformed(ActionEvent e){
    String event = e.getActionCommand();
    if(event.equals(printButtonName)){
      printDocument();
    }else if(event.equals(doneButtonName)){
      setVisible(false);
      dispose();
    }else if(event.equals("Assignment")){
      // Index 0 matches the order in which createMenus added the checkboxes.
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(0);
      columnsVisible[0] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Points")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(1);
      columnsVisible[1] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Bonus")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(2);
      columnsVisible[2] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("High")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(3);
      columnsVisible[3] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Low")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(4);
      columnsVisible[4] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Range")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(5);
      columnsVisible[5] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Median")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(6);
      columnsVisible[6] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Mean")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(7);
      columnsVisible[7] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else if(event.equals("Mean Indicator")){
      JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(8);
      columnsVisible[8] = check.isSelected();
      statisticsModel.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
      setColumnWidth();
    }else{
      // Any other command is only printed to the console.
      System.out.println(event);
    }
  }
  
  /**
   * Applies width limits and renderers to each visible column by looking up its full column
   * number, then rebuilds the tooltips to match.
   */
  public void setColumnWidth(){
    // These arrays are indexed by full column number, not by view index.
    int[] minArray = {180, 60, 60, 60, 60, 60, 60, 60, 100};
    int[] maxArray = {200, 80, 80, 80, 80, 80, 80, 80, 100};
    int[] prefArray = {180, 60, 60, 60, 60, 60, 60, 60, 100};
    // Eight renderers, one for each of columns 0 to 7. Column 0 (the name) keeps the default
    // alignment and the others are centred.
    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];
    for(int x=0; x<8; x++){
      defaultRenderer[x] = new DefaultTableCellRenderer();
      defaultRenderer[x].setBackground(BACKGROUND[x]);
      if(x!=0) defaultRenderer[x].setHorizontalAlignment(JLabel.CENTER);
    }

    // Custom renderer for the mean indicator column
    grIndicatorCellRenderer renderer = new grIndicatorCellRenderer(MIN,MAX);
    renderer.setStringPainted(true);
    //inherit table's background color
    renderer.setBackground(statisticsTable.getBackground());
    // Pairs each threshold value (0, 68, 76, 87, 93) with a colour for the indicator renderer.
    Hashtable limitColors = new Hashtable();
    limitColors.put(new Integer( 0), Color.red);
    limitColors.put(new Integer(68), Color.yellow);
    limitColors.put(new Integer(76), Color.green);
    limitColors.put(new Integer(87), Color.cyan);
    limitColors.put(new Integer(93), BLUE);
    renderer.setLimits(limitColors);

    int columnCount = statisticsModel.getColumnCount();
    for(int i=0; i<columnCount; i++){
      // Converts the view index to a full column number. With Points hidden, view index 1 gives 2
      // (Bonus), which then gets Bonus's 60 to 80 width limits and renderer.
      int col = statisticsModel.getNumber(i);
      column = statisticsTable.getColumnModel().getColumn(i);
      statisticsTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      column.setMinWidth(minArray[col]);
      column.setMaxWidth(maxArray[col]);
      column.setPreferredWidth(prefArray[col]);
      column.setHeaderRenderer(headerRenderer);
      if(col != 8){
        column.setCellRenderer(defaultRenderer[col]);
      }else if(col == 8){
		column.setCellRenderer(renderer);
      }
    }
    updateHeaderTooltips();
  }
  
  /**
   * Builds one row per assignment column of gradebook.centerModel, working through every grade row
   * of that column.
   */
  private Object[][] getStatistics() {
    Vector rows = new Vector(1,1);
    int cCount = gradebook.centerModel.getColumnCount();
    int rCount = gradebook.centerModel.getRowCount();
    
    for(int cIndex=0; cIndex<cCount; cIndex++){
      Vector data = new Vector(1,1);
      assignment = gradebook.centerModel.getAssignment(cIndex);
      data.addElement(assignment.getName());
      // Points and bonus go into the row as returned by the assignment; only scores pass through
      // the accumulator.
      data.addElement(assignment.getMaxGradeValue());
      data.addElement(assignment.getMaxBonusValue());
      for(int rIndex=0; rIndex<rCount; rIndex++){
        grade = gradebook.centerModel.getGrade(rIndex, cIndex);
        String tmp = grade.getBaseValue();
        //Grade filter to remove bonus [@] mark and warning [*] mark
        tmp = tmp.replace('*',' ').trim();
        tmp = tmp.replace('@',' ').trim();
        //translate A-F 4.0 point system
        if(tmp.indexOf("A") > -1) tmp = "4";
        // Each test replaces the whole text, and the digit it leaves matches no later letter test.
        // For example, "B+" becomes "3".
        if(tmp.indexOf("B") > -1) tmp = "3";
        if(tmp.indexOf("C") > -1) tmp = "2";
        if(tmp.indexOf("D") > -1) tmp = "1";
        if(tmp.indexOf("F") > -1) tmp = "0";
        //translate N-S-U Satisfactory/Unsatisfactory
        if(tmp.indexOf("S") > -1) tmp = "2";
        if(tmp.indexOf("N") > -1) tmp = "1";
        if(tmp.indexOf("U") > -1) tmp = "0";
        //treat incomplete(I) grades as zero(0)
        if(tmp.indexOf("I") > -1) tmp = "0";
        //parse out an integer value from the score
        if(tmp.indexOf("X") > -1) {
          // For example, "85X" gives "85". Text with no digits throws, becomes EMPTY, and is
          // skipped below.
          try { tmp = "" + parseFirstInt(tmp); } catch(NumberFormatException nfe) { tmp = EMPTY; }
        }
        //ignore and do not add exempt(E) or revised(R) grades
        if(tmp.indexOf("R") <= -1 && tmp.indexOf("E") <= -1
          && !tmp.equals(EMPTY))
            try { stats.addDatum(Double.parseDouble(tmp)); } catch(NumberFormatException nfe) { }
      }
      // The results are stored as strings; grStatisticsModel.getValueAt parses them back into
      // Float values for display.
      data.addElement(String.valueOf(stats.getMax()));
      data.addElement(String.valueOf(stats.getMin()));
      data.addElement(String.valueOf(stats.getRange()));
      data.addElement(String.valueOf(stats.getMedian()));
      data.addElement(String.valueOf(stats.getMean()));
      // The points text is parsed as a float for the percentage; non-numeric points throw
      // NumberFormatException out through the constructor.
      data.addElement(String.valueOf(stats.getMeanPercent(
                                    Float.parseFloat(assignment.getMaxGradeValue()))));
      rows.addElement(data);
      // Clears the accumulator so that the next assignment starts with no scores.
      stats.reset();
    }
    // The rows are handed to objArray.fixVector with the row count and a column count of nine.
    obj = objArray.fixVector(rows, rows.size(), 9);
    return obj;
  }
  
  /**
   * Returns the first run of digits in the text. "12ab34" gives 12, "x7" gives 7 and "-5" gives 5,
   * because a sign is not a digit. Text with no digits throws NumberFormatException, and a digit
   * run too long for an int throws from Integer.parseInt.
   */
  public int parseFirstInt(String intString)
    throws NumberFormatException {
    // convert to character array (to check for digits within string)
    char[] chars = intString.toCharArray();
    
    // initialize differentiation points (negative)
    int start = -1, end = -1;
    
    // find start of integer
    for (int j = 0; j < chars.length; j++) {
      // checking for digit (within string), skip if not found
      if (start < 0) {
        // check for digit
        if (Character.isDigit(chars[j])) {
          // start set to first encountered digit
          start = j;
        }
      }
      // looking for terminating character (after start)
      else if (! Character.isDigit(chars[j])) {
        // first encountered ending point set, exit loop
        end = j;
        break;
      }
    }
    
    // no digits found within string (incorrect call, start is still -1)
    if (start < 0) {
      throw new NumberFormatException();
    }
    
    // detect ending of the parsed numeric value
    if (end < 0) {
      // set end to last character
      end = chars.length;
    }
    
    // return integer value
    return Integer.parseInt(intString.substring(start, end));
  }
  
  /**
   * Reads a year from characters 0 to 3, a month from 5 to 6 and a day from 8 to 9, and returns
   * them as MM/DD/YYYY. Text shorter than ten characters throws inside the try, so the message is
   * printed and an empty string is returned.
   */
  private String formatedDate(String value){
    String dateString = EMPTY;
    String MM = EMPTY;
    String DD = EMPTY;
    String YYYY = EMPTY;

    if(value != null){
      try{
        value.trim();
        MM = value.substring(5,7);
        if(MM.length() < 2) MM = "0" + MM;
        DD = value.substring(8,10);
        if(DD.length() < 2) DD = "0" + DD;
        YYYY = value.substring(0,4);
        dateString = MM + "/" + DD + "/" + YYYY;
      }catch(Exception e){
        System.out.println(e.getMessage());
      }
    }
    return dateString;
  }
  
  /**
   * Counts the table rows and registers one Document for all the pages in a Book; it prints only
   * if the user confirms the print dialog.
   */
  private void printDocument(){
    PrinterJob printJob=PrinterJob.getPrinterJob();
    Book book = new Book();
    try{
      rowCount = statisticsTable.getRowCount();
    } catch (Exception e) {
      System.out.println(e);
    }
    // Rounds up. For example, 100 rows give 100 / 48 = 2 with a remainder of 4, so 3 pages.
    pageCount = rowCount / maxRowCount;
    if(rowCount % maxRowCount > 0) pageCount++;
    // The same Document prints every page; the page argument picks the rows.
    book.append(new Document(title, statisticsTable), printJob.defaultPage(), pageCount);
    printJob.setPageable(book);
    // printDialog returns false when the user cancels, and then nothing is printed.
    if(printJob.printDialog()){
      try {
        printJob.print();
      } catch (Exception PrintException) {
        PrintException.printStackTrace();
      }
    }
  }
  
  /**
   * Draws one page of the table: a boxed header, the column names, up to maxRowCount rows, and a
   * footer with the page number.
   */
  private class Document implements Printable {
String title;
grContext context;
JTable table;
Font Font18 = new Font("helvetica",Font.BOLD,18);
Font Font12 = new Font("helvetica",Font.BOLD,12);
Font Font10 = new Font("helvetica",Font.BOLD,10);
Font Font8  = new Font("helvetica",Font.BOLD, 8);
Font Font6  = new Font("helvetica",Font.BOLD, 6);

/**
 * The page index of the current call; it picks the first row and the page label.
 */
int thisPage = -1;
float INCH = 72.0f;

Document(String title, JTable table) {
  this.title = title;
  this.context = gradebook.context;
  this.table = table;
}

/**
 * The page index chooses the rows drawn. Layout is in points (1/72 inch) inside a fixed 540 by 720
 * area.
 */
public int print(Graphics g, PageFormat pageFormat, int page) { 
  // The print system may call print more than once for the same page index; thisPage
  // follows the index, so repeated calls redraw the same page.
  thisPage = page;
  Graphics2D g2d = (Graphics2D)g;
  // Half-inch margins around a 7.5 by 10 inch area, whatever page format was passed in.
  g2d.setClip(36,36,540,720);
  //adjust PageFormat size to a fixed imageable area
  Paper p = new Paper();
  p.setImageableArea(36, 36, 540, 720);
  pageFormat.setPaper(p);
  p = null;
  
  int positionX = 36;
  int positionY = (int)pageFormat.getImageableY();
  int width = (int)pageFormat.getImageableWidth();
  int height = (int)pageFormat.getImageableHeight();
  pageFormat = null;
  // With the paper set above, a portrait format gives an imageable Y of 36, so the origin moves to
  // the clip's corner.
  g2d.translate(positionX, positionY); 
  g2d.setPaint(Color.black);
  g2d.setStroke(new BasicStroke(1));
  double pos = 54.0;//height of the header box
  Rectangle2D.Double border2 = new Rectangle2D.Double(0,0,width,pos);
  //draws an outline of the specified Rectangle2D
  //using the current 1 pixel Stroke and paint color.
  g2d.draw(border2);//draw the border.
  g2d.setFont(Font6);
  // School details, top left in 6-point type; the date is right-aligned on the same line, 9 points
  // in from the right edge.
  g2d.drawString("School Year: "+context.getYear()+ " District: "+context.getDistrict() + " School: "+context.getSchool() + " "+context.getSchoolName(), 9, 9);

  String curDate = currentSystemDate();
  FontMetrics fontMetrics = g2d.getFontMetrics();
  double dateX = width - (fontMetrics.stringWidth(curDate) + 9);
  g2d.drawString(curDate, (int) dateX, 9);

  g2d.drawString(context.getTeacherName(), 9, 50);
  //width of a particular string, in 72nds of an inch
  dateX = width - (fontMetrics.stringWidth(context.getMarkingPeriodName()) + 9);
  g2d.drawString(context.getMarkingPeriodName(), (int) dateX, 50);

  g2d.setFont(Font10);
  fontMetrics = g2d.getFontMetrics();
  // Centres course and section by subtracting half the text width from the middle of the page.
  dateX = (width/2) - (fontMetrics.stringWidth(context.getCourseName()+" ["+context.getSection()+"]")/2);
  g2d.drawString(context.getCourseName()+" ["+context.getSection()+"]", (int)dateX, 50);

  g2d.setFont(Font18);
  g2d.setPaint(Color.blue);
  fontMetrics = g2d.getFontMetrics();
  double titleX = (width/2) - (fontMetrics.stringWidth(title) / 2);
  g2d.drawString(title, (int)titleX, 36);

  float LINE = 80;
  g2d.setFont(Font6);
  fontMetrics = g2d.getFontMetrics();
  // Assignment names get 150 points of width and every other column gets 30, starting 2 points
  // from the left.
  int position = 2;
  int columnCount 	= table.getColumnCount();
  String[] columnName = new String[columnCount];
  int[] columnPosition = new int[columnCount];
  for(int x=0; x<columnCount; x++){
    // The names are upper-cased, so the test compares against "ASSIGNMENT".
    columnName[x] = table.getColumnName(x).toUpperCase();
    if(columnName[x].equals("ASSIGNMENT")){
      columnPosition[x] = position;
      position += 150;
    }else{
      columnPosition[x] = position;
      position += 30;
    }
    g2d.drawString(columnName[x],columnPosition[x],LINE);
  }

  g2d.setPaint(Color.black);
  int linePosition = 95;
  int counter = 0;
  int pageBreak = 0;
  // Page n starts at row 48 * n; page 0 starts at row 0.
  if (thisPage >= 1){
  	counter = (maxRowCount * thisPage);
  }
  boolean shade = true;
  for(int r=counter; r<rowCount; r++){
    // pageBreak counts rows drawn on this page; the loop stops once maxRowCount rows are drawn.
    if(++pageBreak <= maxRowCount){
      for(int c=0; c<columnCount; c++){
        // Each value drops its last character repeatedly until it is at most 150 points wide.
        String value = table.getValueAt(r,c).toString();
        while(g2d.getFontMetrics().stringWidth(value) > 150) value = value.substring(0,value.length() - 1);
        g2d.drawString(value,columnPosition[c],linePosition);
      }
      linePosition += 13;
      // On every other row, a band is filled from this row's baseline down 14 points, under the
      // next row's text, which is drawn over it afterwards.
      if(shade){
        g2d.setPaint(new Color(230,255,232));
        g2d.fillRect(2,(linePosition - 13),width,14);
        shade = false;
        g2d.setPaint(Color.black);
      }else{
        shade = true;
      }
    }else{
      break;
    } 
  }
  g2d.setFont(Font6);
  g2d.setPaint(Color.blue);
  g2d.drawString("JGradebook Assignment Statistics by Brightslate - Software that Empowers Educators.", 9, height - 5);
  g2d.setPaint(Color.black);
  fontMetrics = g2d.getFontMetrics();
  // The page label is one-based and uses the pageCount computed in printDocument.
  String pageString = "Page "+(thisPage+1)+" of "+pageCount;
  dateX = width - (fontMetrics.stringWidth(pageString) + 9);
  g2d.drawString(pageString, (int) dateX, height - 5);

  // thisPage is zero based, so pages 0 to pageCount-1 exist; with zero rows pageCount is 0 and the
  // first call already reports NO_SUCH_PAGE.
  if(thisPage >= pageCount){
    return NO_SUCH_PAGE;
  }
  return PAGE_EXISTS;
}

/**
 * Formats the current time plus three seconds as full weekday name, full month name, two-digit day
 * and four-digit year.
 */
public String currentSystemDate() {
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat ="EEEE, MMMM dd, yyyy";
  String currdate = null;
  GregorianCalendar realDate = new GregorianCalendar();
  realDate.add(Calendar.SECOND,3);
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  return currdate;
}
  }
    
  /**
   * Table model over the nine-column rows. Only columns with a set flag are exposed, and every
   * view index is mapped through getNumber to a full column number.
   */
  private class grStatisticsModel extends AbstractTableModel {
    private String[] header = {"Assignment",
                               "Points",
                               "Bonus",
                               "High",
                               "Low",
                               "Range",
                               "Median",
                               "Mean",
                               "Mean Indicator",
                             };
/**
 * Starts all true. After the first checkbox toggle it refers to the dialog's own array, so later
 * flag changes are seen directly.
 */
private boolean[] columnsVisible = new boolean[9];

/**
 * Stores the rows as given and fills headers in the full column order.
 */
public grStatisticsModel(Object[][] obj) {
   super();
   data = obj;
   for (int i = 0, n=header.length; i < n; i++){
      headers.addElement(header[i]);
      columnsVisible[i] = true;
   }
}
public int getRowCount() { return data.length; }

// Maps a visible column index to its index among all columns
public int getNumber(int col) {
   // Skips over hidden columns. With flag 1 cleared, col 2: the loop sees hidden index 1, so n
   // becomes 3; index 2 is visible and the loop ends; flag 3 is set, so 3 is returned.
   int n = col;
   int i = 0;
   do {
      if (!columnsVisible[i]) n++;
   } while (++i < n);
   while (!columnsVisible[n]) n++;
   return n;
  }

/**
 * Keeps the reference passed in, not a copy.
 */
public void updateColumnsVisible(boolean [] columnsVisible){
  this.columnsVisible = columnsVisible;
 }

/**
 * The visible column count equals the number of set flags.
 */
public int getColumnCount() {
  int n = 0;
  for (int i = 0; i < 9; i++) if (columnsVisible[i]) n++;
  return n;
 }

/**
 * The name column returns its stored value. Every other column parses the stored text into a
 * Float, so the row data must hold numeric text there.
 */
public Object getValueAt(int row, int col) {
   return getNumber(col) != 0
     ? (Object)new Float(Float.parseFloat(data[row][getNumber(col)].toString()))
     : data[row][getNumber(col)];
  }

public String getColumnName(int col) {
   return (headers.elementAt(getNumber(col))).toString();
  }

/**
 * Column 0 reports String and all other columns report Integer, so each column passes the
 * Comparable check in addHeaderListener.
 */
public Class getColumnClass(int c) {
  switch (getNumber(c)) {
      case  0: return String.class;
      case  1: return Integer.class;
      case  2: return Integer.class;
      case  3: return Integer.class;
      case  4: return Integer.class;
      case  5: return Integer.class;
      case  6: return Integer.class;
      case  7: return Integer.class;
      case  8: return Integer.class;
      default: return Object.class;
  }
 }

public boolean isCellEditable(int row, int col) {
    return false;
  }

/**
 * Only the Mean Indicator column is handled here: its value is parsed as an integer and clamped
 * before being passed to the superclass. Text that is not a number is printed as a stack trace and
 * dropped.
 */
public void setValueAt(Object value, int row, int col) {
if (getNumber(col) != 8) {
super.setValueAt(value, row, col);
return;
}
try {
Integer iValue = new Integer(value.toString());
super.setValueAt(checkMinMax(iValue), row, col);
} catch (NumberFormatException ex) { ex.printStackTrace(); }
}

/**
 * Clamps the value into 0 to MAX. For example, 120 becomes 100 and -5 becomes 0.
 */
private Integer checkMinMax(Integer value) {
int iValue = value.intValue();
if (iValue < 0) iValue= 0;
else if (MAX < iValue) iValue = MAX;
return new Integer(iValue);
}

/**
 * Indexed by [row][full column number], never by view index.
 */
private Object[][] data = null;
private Vector headers = new Vector();
}
}
