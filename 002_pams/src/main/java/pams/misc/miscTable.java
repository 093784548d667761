/*
 * Shows a Vector of row Vectors as a read-only, sortable JTable, either as a bare scroll pane or
 * inside a non-modal dialog with optional PRINT/CLOSE buttons and a keyboard panel on top. Each
 * constructor stores the headers, settles tooltips, widths and colors, and builds the dialog. It
 * then calls SetTable, which turns the rows into an Object[][] for defTableModel, wraps that in
 * TableSorter, styles columns through setColumns, sorts and scrolls to the top. setColumns records
 * each column's width in the shared widths Vector, which printTable later reads to lay out
 * fixed-width text pages. The other setColumns overloads and assignToolTip can also be called on
 * their own for tables built elsewhere.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.grades.grSortedColumnHeaderRenderer;
import pams.grades.grTableSorter;

////////////////////////////////////////////////////////
public class miscTable
{
  ////////////////////////////////
  private Color lightBlueColor = new Color(204, 255, 255);
  /**
   * Background for the content pane, every panel and the spacer label, so the spacer text blends
   * in and stays invisible.
   */
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor= new Color(250,251,206);
  private Color lightGreenColor = new Color(204, 255, 204);
  /**
   * Tooltip text per column, matched by index; a column past its end gets no tooltip because the
   * lookup error is caught in setColumns.
   */
  public Vector tipsV = new Vector(1, 1);
  /**
   * Default preferred widths for 24 columns; a constructor can replace the array, and columns
   * beyond its length keep Swing's default width and are left out of widths.
   */
  public int[] columnwidths = { 150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
  /**
   * Default backgrounds for 19 columns. The color fields it reads are declared above it, so they
   * are already set when this array is filled.
   */
  public Color[] colors = { yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor };
  /**
   * The dialog opened by the dialog constructors; close, cancel and disposeDialogs all dispose
   * this one object.
   */
  public JDialog selectDialog = null;
  public Vector headV = null;
  /**
   * Set only by SetTable; the model holds the converted row array and header Vector.
   */
  private defTableModel model = null;
  /**
   * Set by SetTable and read by makeRowVisible for the current sort column, so scrolling needs
   * SetTable to have run first.
   */
  private TableSorter sorter = null;
  /**
   * The displayed table, shared with the print button, the keyboard panel and the header
   * double-click handler.
   */
  public JTable tempTable = null;
  /**
   * Scroll pane built by SetTable around tempTable; callers using the two-argument constructor
   * embed this themselves.
   */
  public JScrollPane TableScroll = null;
  /**
   * Help topic key handed to ApplicationHelpScreen.
   */
  public String GlobalHelp = "miscTable";
  /**
   * Set only by the setColumns overload that takes a grSortedColumnHeaderRenderer, which installs
   * it on every column header.
   */
  public grSortedColumnHeaderRenderer  headerRenderer;
  

  ////////////////////////////////
  public miscTable()
  {
  }
  ///////////////////////////////////
  public miscTable(Vector tableData, Vector HeaderNamesV)
  {
    // Builds just the table and scroll pane, with no dialog, using the default 24 widths and 19
    // colors.
    headV = HeaderNamesV;
    // Tooltips fall back to the header names, so hovering a cell shows its column title.
    tipsV = HeaderNamesV;
    SetTable(tableData);
  }
  ///////////////////////////////////
  private Vector tableV = new Vector(1, 1);
  
  /**
   * Opens a dialog at the given bounds, with per-column tooltips, colors and widths. Null or empty
   * arrays fall back to defaults sized to the header count.
   */
  public miscTable(Vector tableData, Vector HeaderNamesV, Vector tipsV, String dialogTitle, Color[] columnColors, int[] columnWidths, boolean addNorthKeyboard, boolean printable, JDialog parentD, int fromLeft, int fromTop, int Width, int Height)
  {
    // before referencing new JTable, try to dispose of anything that was previously open already just in case
    if (selectDialog != null)
    {
      selectDialog.dispose();
      selectDialog = null;
    }
    /////////////////////////
    tableV = tableData;
    headV = HeaderNamesV;
    // Default widths and colors are sized from the header count, so at least one header is needed
    // for index 0 to exist.
    int headsize = headV.size();
    /////////////////
    if (dialogTitle == null) { dialogTitle = ""; }
    // A null or empty tip list falls back to the headers. For example, headers {"Name","Q1"} with
    // no tips give the tooltips "Name" and "Q1".
    if (tipsV == null) { tipsV = new Vector(1, 1);}
    if (tipsV.size() < 1){ tipsV = headV; }
    this.tipsV = tipsV;
    ////////
    if ((columnWidths != null) && (columnWidths.length >= 1))
    {
      // Copies the array, so later changes by the caller do not alter this table's widths.
      this.columnwidths = new int[columnWidths.length];
      for (int u = 0; u < columnWidths.length; u++) { this.columnwidths[u] = columnWidths[u]; }
    }
    else
    {
      // Default widths give the first column 170 and the rest 35. Four headers, for example, give
      // {170,35,35,35}.
      this.columnwidths = new int[headsize];
      this.columnwidths[0] = 170;
      for (int u = 1; u < headsize; u++) 
        this.columnwidths[u] = 35;
    }
      
    if ((columnColors!= null) && (columnColors.length >= 1))
    {
      this.colors = new Color[columnColors.length];
      for (int u = 0; u < columnColors.length; u++) { this.colors[u] = columnColors[u]; }
    }
    else
    {
      // Default colors are yellow for the first column and light blue for the rest, matching the
      // widths default.
      this.colors = new Color[headsize];
      this.colors[0] = yellowColor;
      for (int u = 1; u < headsize; u++) 
        this.colors[u] = lightBlueColor;
    }
    //////////////
    selectDialog = new JDialog(parentD, false);
    selectDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        // Closing with the window's close box goes through disposeDialogs, the same route a caller
        // can use.
        disposeDialogs();
      }
    });
    selectDialog.setTitle(dialogTitle);
    Container tempCon = selectDialog.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());
    JPanel centerPanel = new JPanel(new GridLayout(1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    if (printable)
    {
      // Spacer between the two buttons; its background and foreground match panelbg, so only the
      // gap shows.
      JLabel blankLabel = new JLabel("                     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
      PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
      southPanel.add(printB);
      southPanel.add(blankLabel);
      southPanel.add(cancelB);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      /////////////////////////////////////
      printB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // The dialog title plus a newline becomes the first print line, with the column names
          // appended after it.
          printTable(tempTable, selectDialog.getTitle() + "\n");
        }
      });
      /////////////////////////////////////
      cancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Disposes directly; the table itself is not cleared, so the object can still be printed
          // from code.
          selectDialog.dispose();
        }
      });
    }
    // Must run before the keyboard panel and the center panel are added, because it creates
    // tempTable, sorter and TableScroll.
    SetTable(tableData);
    if (addNorthKeyboard)
    {
      JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      northPanel.setBackground(panelbg);
      // The keyboard panel receives tempTable and sorter after SetTable has assigned them.
      new scKeyboard(northPanel, tempTable, sorter);
      tempCon.add(northPanel, BorderLayout.NORTH);
    }
    // A 1x1 GridLayout makes the scroll pane fill the whole center area.
    centerPanel.add(TableScroll);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    // Bounds are set before show, so the dialog appears at the requested position and size.
    selectDialog.setBounds(fromLeft, fromTop, Width, Height);
    selectDialog.show();
  }
  ///////////////////////////////////
  public miscTable(Vector tableData, Vector HeaderNamesV,String thisTitle,boolean addNorthKeyboard, boolean printable,JDialog parentD,int fromLeft,int fromTop,int Width,int Height)
  {
    // before referencing new JTable, try to dispose of anything that was previously open already just in case
    if (selectDialog != null)
    {
      selectDialog.dispose();
      selectDialog = null;
    }
    /////////////////////////
    tableV = tableData;
    headV = HeaderNamesV;
    // Unlike the constructor above, this one keeps the field defaults. That means 24 widths and 19
    // colors, and an empty tipsV, so every tooltip lookup fails, is caught and no tooltips are
    // set.
    selectDialog = new JDialog(parentD,false);
    selectDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        disposeDialogs();
      }
    });
    selectDialog.setTitle(thisTitle);
    Container tempCon = selectDialog.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());
    JPanel centerPanel = new JPanel( new GridLayout( 1 , 1 ) );
    JPanel southPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    if (printable)
    {
      JLabel blankLabel = new JLabel("                     ");
      blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
      PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
      PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
      southPanel.add(printB);
      southPanel.add(blankLabel);
      southPanel.add(cancelB);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      /////////////////////////////////////
      printB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Same print path as the other dialog constructor: title plus newline, then column
          // names.
          printTable(tempTable,selectDialog.getTitle()+"\n");
        }
      });
      /////////////////////////////////////
      cancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          selectDialog.dispose();
        }
      });
    }
    // Needs headV to be set above, since fixVector and the model take their column count from it.
    SetTable(tableData);
    if (addNorthKeyboard)
    {
      JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      northPanel.setBackground(panelbg);
      new scKeyboard(northPanel,tempTable,sorter);
      tempCon.add(northPanel,BorderLayout.NORTH);
    }
    centerPanel.add(TableScroll);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    selectDialog.setBounds(fromLeft,fromTop,Width,Height);
    selectDialog.show();
  }
  ///////////////////////////////////
  public miscTable(Vector tableData, Vector HeaderNamesV,String thisTitle,boolean addNorthKeyboard, boolean printable,JFrame parentF,int fromLeft,int fromTop,int Width,int Height)
  {
    // before referencing new JTable, try to dispose of anything that was previously open already just in case
    if (selectDialog != null)
    {
      selectDialog.dispose();
      selectDialog = null;
    }
    /////////////////////////
    headV = HeaderNamesV;
    // Same layout as the JDialog version but owned by a frame; tableV is not assigned here.
    selectDialog = new JDialog(parentF,false);
    selectDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        disposeDialogs();
      }
    });
    selectDialog.setTitle(thisTitle);
    Container tempCon = selectDialog.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());
    JPanel centerPanel = new JPanel( new GridLayout( 1 , 1 ) );
    JPanel southPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    if (printable)
    {
      JLabel blankLabel = new JLabel("                     ");
      blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
      PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
      PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
      southPanel.add(printB);
      southPanel.add(blankLabel);
      southPanel.add(cancelB);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      /////////////////////////////////////
      printB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // The title is passed without a trailing newline, so the column-name header continues on
          // the same print line as the title.
          printTable(tempTable,selectDialog.getTitle());
        }
      });
      /////////////////////////////////////
      cancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          selectDialog.dispose();
        }
      });
    }
    // Builds the table from the default widths, colors and tooltips, as in the constructor above.
    SetTable(tableData);
    if (addNorthKeyboard)
    {
      JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      northPanel.setBackground(panelbg);
      new scKeyboard(northPanel,tempTable,sorter);
      tempCon.add(northPanel,BorderLayout.NORTH);
    }
    centerPanel.add(TableScroll);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    selectDialog.setBounds(fromLeft,fromTop,Width,Height);
    selectDialog.show();
  }
  ///////////////////////////////////
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  
  void SetTable(Vector listVector)
  {
    // These bounds and the preferred viewport size give a 700x400 starting area for the scroll
    // pane.
    int TableStartLeft=10;
    int TableStartTop=10;
    int TableWidth=700;
    int TableHeight=400;
    // transforms original Vector of Data in Vector to Object[][]
    try{
    // Rows and columns come from the row count and header count, so the model's width follows the
    // headers rather than each row's length.
    Object[][] obj = VOV2MDObjectArray.fixVector(listVector,listVector.size(),headV.size());
    model = new defTableModel(obj,headV);
    sorter = new TableSorter(model); // instatntiate TableSorter with model to make the data "sorted"
    tempTable= new JTable(sorter);  // instantiate JTable with TableSorter
    // Registers header clicks with the sorter, so clicking a column title re-sorts the view.
    sorter.addMouseListenerToHeaderInTable(tempTable);  // add this jtable header to TableSorter's header
    tempTable.setSelectionBackground(lightBlueColor); // change color of cells when selected
    tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // only one row can be selected at a time
    ///////////////////////////
    TableScroll  = new JScrollPane(tempTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight); // final size of table
    // The preferred viewport size is what the dialog's layout uses to size the scroll pane, since
    // setBounds above is replaced by the enclosing layout.
    tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    // With auto-resize off, the preferred widths set by setColumns are kept, and tables wider than
    // the view scroll horizontally.
    tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tempTable.setFont(new Font("Times", Font.PLAIN, 10));
    tempTable.getTableHeader().addMouseListener(new MouseAdapter(){
    public void mousePressed(MouseEvent me)
    {
      // A double press on the header scrolls back to the first row, after a sort has moved the
      // view.
      if (me.getClickCount() > 1)
      {
        scrollRowToTop(tempTable,0);
      }
    }});
///////////////////////////////////////////////////////////////
    tempTable.addMouseListener(new MouseAdapter(){
    public void mouseReleased(MouseEvent me){}});
    }catch(ArrayIndexOutOfBoundsException aioobe){}
    /////////////////
    setColumns(tempTable);
    ///////////////////
    sorter.sortByColumn(1);
    // The sort and column setup above must finish first, since scrolling reads the sorter's sort
    // column and the final row count.
    scrollRowToTop(tempTable,0);
  }
  /**
   * Integer widths recorded by setColumns in column order; printTable divides each by 7 to get
   * character widths. The one- and four-argument overloads reset it, while the visibility
   * overloads append to it.
   */
  Vector widths = new Vector(1,1);
  ///////////////////////////////////
  public void setColumns(final JTable tempTable)
  {
    // Uses this object's columnwidths, tipsV and colors by column index. Each lookup has its own
    // catch, so a short array only skips that one setting for the columns it does not cover.
    try
    {
    TableColumn column = null;
    tempTable.setRowHeight(17);
    // One non-editable text field is shared as the editor of every column; together with
    // isCellEditable returning false, cells cannot be typed into.
    final JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled(false);
    tempTable.setRowSelectionAllowed(true);
    int lastSize = tempTable.getColumnCount();
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extrawide = 120;
    int i;
    widths = new Vector(1,1);
    for(i=0;i< lastSize;i++)
    {
      try
      {
      column = tempTable.getColumnModel().getColumn(i);
      final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      // width 
      try{
      // Added only when a width exists for this column, so widths can be shorter than the column
      // count, and printTable then prints fewer header cells.
      widths.addElement(new Integer(columnwidths[i]));
      }catch(ArrayIndexOutOfBoundsException aioobe){}
      //
      try{
      column.setPreferredWidth(columnwidths[i]);
      }catch(ArrayIndexOutOfBoundsException aioobe){}
      // uneditable field
      column.setCellEditor(new DefaultCellEditor(UneditableTextField));
      // tooltips
      try{          
      // The tip is trimmed, so header names with padding give tidy tooltips.
      renderer.setToolTipText(tipsV.elementAt(i).toString().trim()); 
      }catch(ArrayIndexOutOfBoundsException aioobe){}
      // colorcells
      try{
      // Each column gets its own renderer, so setting one column's background does not change the
      // others.
      renderer.setBackground(colors[i]);
      }catch(ArrayIndexOutOfBoundsException aioobe){}
      // assign the cell renderer
      column.setCellRenderer(renderer);
      }catch(ArrayIndexOutOfBoundsException aioobe){}
    }
    }catch(NullPointerException npe){}
  }
  ///////////////////////////////////
  public void setColumns(final JTable tempTable, Vector tipsV,int[] columnwidths,Color[] colors)
  {
    // Same as the field-based version but takes the tips, widths and colors as arguments; only
    // widths is changed on this object.
    try {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      int i;
      widths = new Vector(1, 1);
      for (i = 0; i < lastSize; i++)
      {
        try {
          column = tempTable.getColumnModel().getColumn(i);
          final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          // width
          try {
            // widths is rebuilt from the passed array, so a later printTable uses these widths.
            widths.addElement(new Integer(columnwidths[i]));
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          //
          try {
            column.setPreferredWidth(columnwidths[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // uneditable field
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          // tooltips
          try {
            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // colorcells
          try {
            renderer.setBackground(colors[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // assign the cell renderer
          column.setCellRenderer(renderer);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
      }
    }
    catch (NullPointerException npe) {}
  }
  ///////////////////////////////////
  ////////////////////////////////////////
  public void setColumns(JTable tempTable, Vector passedTipsV,int[] passedWidths2,Color[] passedColors,boolean[] columnsVisible,grSortedColumnHeaderRenderer headerRendererR)
  {
    // Passed arrays describe every column, including hidden ones, and columnsVisible picks which
    // entries belong to the table's actual columns.
    try {
      headerRenderer = headerRendererR;
      TableColumn column = null;
      tempTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      // All four passed arrays must have at least as many entries as passedTipsV, since the loop
      // below indexes each of them up to this size.
      int tblSize = passedTipsV.size();
      System.out.println("lastSize = " + lastSize + "     tblSzie= "+tblSize);
      int placeCounter = 0;
      final int[] widths2 = new int[tblSize];
      final Color[] colors = new Color[tblSize];
      final Vector newTipsV = new Vector(1,1);
      // Compacts settings to visible columns only. For example, visible {true,false,true} with
      // widths {100,50,80} gives widths2 {100,80,0}, and the third color stays null.
      for (int x = 0; x < tblSize; x++)
      {
        if (columnsVisible[x])
        {
          newTipsV.addElement(passedTipsV.elementAt(x).toString().trim());
          widths2[placeCounter] = passedWidths2[x];
          colors[placeCounter] = passedColors[x];
          placeCounter++;
        }
      }
      int i;
      for (i = 0; i < lastSize; i++)
      {
        try {
          column = tempTable.getColumnModel().getColumn(i);
          final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          // width
          try {
            // Appends to widths without clearing it first, so earlier entries stay ahead of these
            // in the print layout.
            widths.addElement(new Integer(widths2[i]));
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          //
          try {
            column.setPreferredWidth(widths2[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // uneditable field
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          // tooltips
          try {
            renderer.setToolTipText(newTipsV.elementAt(i).toString().trim());
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // colorcells
          try {
            renderer.setBackground(colors[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // assign the header and cell renderers
          column.setCellRenderer(renderer);
          // The same renderer object is installed on every column header.
          column.setHeaderRenderer(headerRenderer);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
      }
    }
    catch (NullPointerException npe) {}
  }
  ////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////
  public void setColumns(JTable tempTable, Vector passedTipsV,int[] passedWidths2,Color[] passedColors,boolean[] columnsVisible,grTableSorter sorterG)
  {
    // Same compaction as the overload above, but each column's header renderer is the default
    // renderer of the sorter's own table header.
    try {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      int tblSize = passedTipsV.size();
      System.out.println("lastSize = " + lastSize + "     tblSzie= "+tblSize);
      int placeCounter = 0;
      final int[] widths2 = new int[tblSize];
      final Color[] colors = new Color[tblSize];
      final Vector newTipsV = new Vector(1,1);
      for (int x = 0; x < tblSize; x++)
      {
        if (columnsVisible[x])
        {
          newTipsV.addElement(passedTipsV.elementAt(x).toString().trim());
          widths2[placeCounter] = passedWidths2[x];
          colors[placeCounter] = passedColors[x];
          placeCounter++;
        }
      }
      int i;
      for (i = 0; i < lastSize; i++)
      {
        try 
        {
          column = tempTable.getColumnModel().getColumn(i);
          final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          // width
          try {
            widths.addElement(new Integer(widths2[i]));
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          //
          try {
            column.setPreferredWidth(widths2[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // uneditable field
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          // tooltips
          try {
            renderer.setToolTipText(newTipsV.elementAt(i).toString().trim());
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // colorcells
          try {
            renderer.setBackground(colors[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // assign the header and cell renderers
          column.setCellRenderer(renderer);
          
          // Any other failure here is printed and that column is skipped, so the loop still
          // reaches the remaining columns.
          TableCellRenderer tcr = sorterG.getTableHeader().getDefaultRenderer();
          column.setHeaderRenderer(tcr);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
        catch (Exception ex) {System.out.println("Exception in miscTable.setColumns(): "+ex);}
      }
    }
    catch (NullPointerException npe) {}
  }
  ///////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////
  public void setColumns(JTable tempTable, Vector passedTipsV,int[] passedWidths2,Color[] passedColors,boolean[] columnsVisible)
  {
    // Compacts tips, widths and colors to the visible columns like the overloads above, but leaves
    // header renderers unchanged.
    try {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      int tblSize = passedTipsV.size();
      System.out.println("lastSize = " + lastSize + "     tblSzie= "+tblSize);
      int placeCounter = 0;
      final int[] widths2 = new int[tblSize];
      final Color[] colors = new Color[tblSize];
      final Vector newTipsV = new Vector(1,1);
      for (int x = 0; x < tblSize; x++)
      {
        if (columnsVisible[x])
        {
          // Visible entries are packed to the front, so table column i takes the i-th visible
          // setting.
          newTipsV.addElement(passedTipsV.elementAt(x).toString().trim());
          widths2[placeCounter] = passedWidths2[x];
          colors[placeCounter] = passedColors[x];
          placeCounter++;
        }
      }
      int i;
      for (i = 0; i < lastSize; i++)
      {
        try {
          column = tempTable.getColumnModel().getColumn(i);
          final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          // width
          try {
            // Appends to widths without clearing it, as in the other visibility overloads.
            widths.addElement(new Integer(widths2[i]));
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          //
          try {
            column.setPreferredWidth(widths2[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // uneditable field
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          // tooltips
          try {
            renderer.setToolTipText(newTipsV.elementAt(i).toString().trim());
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // colorcells
          try {
            renderer.setBackground(colors[i]);
          }
          catch (ArrayIndexOutOfBoundsException aioobe) {}
          // assign the cell renderer
          column.setCellRenderer(renderer);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
      }
    }
    catch (NullPointerException npe) {}
  }
  ////////////////////////////////////////
  
  ///////////////////////////////////
  private Statement stmt = null;
  /**
   * Looks up one datatab row by element name and builds "desc1 desc2 - element". For example,
   * "Quiz Average" and "(term)" for QAVG give "Quiz Average (term) - QAVG".
   */
  public String assignToolTip(String dtVarName)
  {
    String tt = "";
    String dtQuery = null;
    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
    try{
      //Execute the query:
      PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency());
      dtps.setString(1, dtVarName);
      ResultSet dtrs = dtps.executeQuery();
      // With no rows, first() leaves the cursor off any row and getRow() returns 0, so the empty
      // string is returned.
      dtrs.first();
      int rows = dtrs.getRow();
      if (rows==0)
      {
        return tt;
      }
      if (dtrs.getString("desc1")!=null)
        tt = dtrs.getString("desc1").trim();
      // A null desc1 with a desc2 of "X" gives " X", with a leading space.
      if (dtrs.getString("desc2")!=null)
        tt = tt + " " + dtrs.getString("desc2").trim();
      if (dtrs.getString("element")!=null)
        tt = tt + " - " + dtrs.getString("element").trim();
    }catch(SQLException e){
      String message = "SQL Error: "+e;
      // On an SQL error the message is shown in a dialog and whatever text was built so far is
      // returned.
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
     }
    return tt;
  }
  ////////////////////////////////
  Vector headers = new Vector(1,1);
  /**
   * Splits a comma list into the headers Vector, trimming each name. StringTokenizer drops empty
   * tokens, so "A,,B" gives two headers, not three.
   */
  public void createTableHeaders(String HeadersArrayS)
  {
    // Replaced on each call, so headers from an earlier call are not kept.
    headers = new Vector(1, 1);
    StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++)
    {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
      else { s = s.trim(); }
      headers.addElement(s);
    }
  }
  ////////////////////////////////
  class defTableModel extends AbstractTableModel
  {
    /**
     * Keeps the given array and header Vector as passed. The column count comes from the headers,
     * so each data row must have at least that many entries.
     */
    public defTableModel(Object[][] obj,Vector head)
    {
      data=obj;
      headers = head;
    }
    //////////////////////////////
    public int getRowCount()
    {
      int rowlength=0;
      try{
        // A null array reports zero rows instead of failing.
        rowlength = data.length;
      }catch(NullPointerException npe){System.out.println("Ran into a null pointer exception in getRowCount()");}
      return rowlength;
    }
    //////////////////////////////
    public int getColumnCount(){return headers.size();}
    //////////////////////////////
    public Object getValueAt(int row, int col)
    {
      // Returns the stored object with no bounds check, so the row and column must be within the
      // model.
      return data[row][col];
    }
    //////////////////////////////
    public String getColumnName(int col)
    {
      // A null or empty header name shows as a blank title.
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
      return s;
    }
    //////////////////////////////
    public Class getColumnClass(int c){return getValueAt(0, c).getClass();}
    //////////////////////////////
    public boolean isCellEditable(int row, int col){return false;}
    //////////////////////////////
    public void setValueAt(Object value, int row, int col)
    {
      // Firing the update lets the sorter and table redraw the changed cell.
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
    private Object[][] data=null;
    private Vector headers=null;
  }
  //////////////////////////////////////////////////
  private void scrollRowToTop(JTable finalAtTable, int row)
  {
    // Scrolls first to a row up to 17 lines further down, then back, so the requested row ends
    // near the top. For row 0 of 100 rows, it visits row 17 then row 0; with 10 rows it visits row
    // 9 then row 0.
    int r = row;
    int maxRow = finalAtTable.getRowCount();
    //// first scroll up to 17 rows further down if available,
    //// then back to the requested row so it ends up near the top
    if ((row + 17) > maxRow) { r = maxRow - 1; }
    else { r = (row + 17); }
    ////////////////
    try { makeRowVisible(finalAtTable, r); }
    catch (Exception exc) { System.out.println("Scroll Row To Top: make row visible 1"); }
    // Each scroll has its own catch, so a failure on the first still lets the second run.
    try { makeRowVisible(finalAtTable, row); }
    catch (Exception exc) { System.out.println("Scroll Row To Top: make row visible 2"); }
  }
  ///////////////////////////////////////////////////////
  private void makeRowVisible(final JTable table, int row) {
      // Scrolls to the cell in the current sort column, so the horizontal position follows the
      // sorted column.
      int elementSort = sorter.getSortColNum();
      Rectangle cellRect = table.getCellRect(row,elementSort, true);
      if (cellRect != null){
          table.scrollRectToVisible(cellRect);
      }
  }
  /**
   * Opens the help screen for the GlobalHelp topic key.
   */
  private void doHelpDialog()
  {
    new ApplicationHelpScreen(GlobalHelp);
  }
  ///////////////////////////////////////
  public void disposeDialogs()
  {
    // Does nothing when no dialog was created, which is the case for the two-argument constructor.
    try{
    selectDialog.dispose();
    }catch(NullPointerException npe){}
  }
  ///////////////////////////////////////
  private String CutLineR(String Field,int width) //trims, pads with spaces on the right and cuts string to <width> chars
  {
    // For example, ("  ab ",5) gives "ab   ", ("abcdefg",4) gives "abcd", and null gives "".
    String value = Field;
    try
    {
      value=value.trim();
      int i=0;
      while(value.length()<width)
      {
        value=value+" ";
        i++;
      }
      if(value.length()>width)
        value=value.substring(0,width);
    }
    catch(NullPointerException npe)
    {
      value="";
    }
    return value;
  }
  /////////////////////////////////////////////////////////
  private void printTable(JTable tempTable,String Header)
  {
    // Builds plain text from the table in its sorted view order, with cells padded or cut to
    // widths[]/7 characters and separated by "|".
    String Message="";
    String temp="";
    int max = tempTable.getColumnCount();
    int widthSize = widths.size();
    int[] width = new int[widthSize];
    for(int a=0;a<widthSize;a++)
    {
      try{
        try{
          // Screen pixels become character counts: 150 gives 21 characters, 50 gives 7 and 35
          // gives 5.
          width[a]=Integer.parseInt(widths.elementAt(a).toString())/7; // tweaks for printer
          Header=Header+CutLineR(tempTable.getColumnName(a),width[a])+"|";
        }catch(NumberFormatException nfe){}
      }catch(ArrayIndexOutOfBoundsException aioobe){}
    }
    int maxRow = tempTable.getRowCount();
    int last = maxRow;
    int rowcount = 0;
    int widthi =5;
    // Rows go out in pages of at most 45. Each page is sent to PrintPrep with the same header,
    // then Message is cleared for the next page.
    if (maxRow>45) { last = 45; }
    do{
      for(int j=0;j<last;j++)
      {
        // When every row has been used, j jumps to the end, so a short final page stops early.
        if (rowcount==maxRow) { j = last; }
        rowcount++;
        for(int k=0;k<max;k++)
        {
          temp= " ";
          try{
            try{
            try{
              // Reads through the table, not the model, so rows print in the order currently on
              // screen; a null cell prints as a blank.
              temp = tempTable.getValueAt(rowcount-1,k).toString().trim();
            }catch(NullPointerException npe){}
            }catch(ArrayIndexOutOfBoundsException aioobee){}
            // A column with no recorded width reuses the previous column's character width through
            // the catch below, starting at 5.
            widthi=width[k];
            Message=Message+CutLineR(temp,widthi)+"|";
          }catch(ArrayIndexOutOfBoundsException aioobe){
          Message=Message+CutLineR(temp,widthi)+"|";}
        }
        Message=Message+"\n";
      }
    
      // A leading newline separates the header block from the row text.
      Message="\n"+Message;
      try
      {
        String layout="l";
        // The full page text, header and all, is passed along with the header on its own and a
        // layout of "l". The dialog is disposed right after, and any failure is only printed to
        // the console.
        PrintPrep printPreps = new PrintPrep(Header+Message,maxRow+10,Header,layout,8);
        Message="";
        printPreps.dispose();
      }
      catch (Exception se)
      {
        String message3="An Error Occurred While Trying to Print: "+se.getMessage();
        System.out.println(message3);
      }
    }while(rowcount<maxRow);
  }
  /**
   * Returns a fixed version label.
   */
  public String getVersion() {return "0.021002PM";}
  ////////////////////////////////////////
}
////////////////////////////////////////////////////////
