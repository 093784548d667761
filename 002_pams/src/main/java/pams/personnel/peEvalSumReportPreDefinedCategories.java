package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;

public class peEvalSumReportPreDefinedCategories extends JFrame
  implements ActionListener, MouseListener
{
  //
  //Colors used for GUI
  //
  private Color DataC = new Color(232, 240, 235);

  private Color DataFieldC = new Color(255, 255, 240);

  private Color FuncC = new Color(153, 145, 135);

  /**
   * Foreground of the menu titles and background of the gold column stripes chosen in
   * createEvalTable.
   */
  private Color GoldC = new Color(250, 251, 206);

  private Color greenColor = new Color(102, 153, 153);

  private Color LabelC = new Color(208, 225, 215);

  private Color lightGreenColor = new Color(204, 255, 204);

  /**
   * Background of both the table and the scroll pane that holds it.
   */
  private Color purple = new Color(149, 181, 234);

  /**
   * Hover background of the File menu; mouseEntered sets it and mouseExited puts back the darker
   * SectionC shade.
   */
  private Color RecordC = new Color(221, 160, 173);

  /**
   * Base color of the content pane, the grouped header and the row header; its darker() shade
   * colors the menu bar and the File menu at rest.
   */
  private Color SectionC = new Color(133, 177, 152);

  /**
   * Background of the non-gold columns and text color of the row-header names.
   */
  private Color WhiteC = Color.white;

  //
  //Miscellaneous GUI fields
  //
  private JList rowHeader;

  /**
   * Kept as a field so the mouse handlers can recognise it as the event source and recolor it.
   */
  private JMenu jMnuFile;

  private static final String fileMenuName = "FILE";

  /**
   * Menu item labels double as their action commands, and actionPerformed compares against these
   * same constants, so renaming a label also changes which branch it triggers.
   */
  private static final String fileMenuItemName1 = "1. Print";

  private static final String fileMenuItemName2 = "2. Exit";

  /**
   * Scroll pane placed in the CENTER of the content pane by createMainPage.
   */
  private JScrollPane tbScroll = null;

  /**
   * Built in createEvalTable; row i shows category i of personnelCategoryVector, and its cells
   * line up with recV[i] for the first 18 columns.
   */
  private JTable myTable = null;

  /**
   * Holds the statement returned by pePersonnelFunctions.createCOStatement for the current year,
   * created before jbInit runs.
   */
  private Statement coStmt;

  /**
   * District passed to the constructor; used in the experience queries and handed to PrintEval.
   */
  private String district;

  /**
   * Reporting year passed to the constructor; every query in getColumns_A_Through_C compares
   * schoolyr against it.
   */
  private String year;

  /**
   * Category names in peevalcat recnum order; index i is both table row i and row-header entry i.
   */
  private Vector personnelCategoryVector = null;

  /**
   * Primary code strings, one per category, index-aligned with personnelCategoryVector; blank when
   * the column was null.
   */
  private Vector primaryObjFuncVector = null;

  /**
   * Secondary code strings, index-aligned with the other two vectors; a blank entry makes getData
   * use the single-list overload.
   */
  private Vector secondaryObjFuncVector = null;

  /**
   * Indexed by table row; each slot holds one Vector per filled column (18 when every query
   * succeeds), each listing the trimmed first-column values its query returned, which the table
   * click handler reads with recV[row].get(col).
   */
  private Vector[] recV; // Vector used to hold recnum's of matching personnel

  Master master;

  /**
   * Runs every report query; built from the Master in the constructor.
   */
  private DataLink dlink = null;

  /**
   * Static, so all instances share the screen size most recently measured by jbInit.
   */
  private static int screenHeight;

  private static int screenWidth;

  /**
   * Constructor of this class. Constructs and initializes a
   * peEvalSumReportPreDefinedCategories object.
   * 
   * @param m
   *          Master, the master class for this program
   * @param year String, the reporting year to get records for
   * @param district String, the district to get records for
   */
  public peEvalSumReportPreDefinedCategories(Master m, String district,
    String year)
  {
    // The Master is kept and also used to create the DataLink that all queries go through.
    master = m;
    dlink = new DataLink(m);

    this.district = district;
    this.year = year;

    // Exceptions from creating the statement or from jbInit are printed and swallowed, so the
    // constructor always returns; a failure inside jbInit can leave the window without its menu,
    // table or visibility.
    try
    {
      // Uses the year from pePersonnelFunctions.getCurrentYear(), not the year argument of this
      // constructor.
      coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions
        .getCurrentYear());

      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Initializes this peEvalSumReportPreDefinedCategories object.
   * 
   * @throws java.lang.Exception
   */
  private void jbInit() throws Exception
  {
    /* get the screen height and width */
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
      .getHeight();
    // The window takes the full screen width and the screen height minus 30 pixels; a 1920x1080
    // screen gives a 1920x1050 window.
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    this.setSize(screenWidth, screenHeight - 30);

    this.setTitle("Evaluation Summary Report Using Pre-Defined Categories     "
      + "Version:  " + this.getVersion());

    this.getContentPane().setBackground(SectionC);
    // BorderLayout with 5-pixel horizontal and 7-pixel vertical gaps; createMainPage puts the
    // table's scroll pane in CENTER.
    this.getContentPane().setLayout(new BorderLayout(5, 7));

    this.setJMenuBar(createMenuBar());

    // createMainPage runs every database query for the report, so the window is shown only after
    // all rows have been loaded.
    createMainPage();

    this.setVisible(true);

    // Closing the window disposes only this frame, the same as the Exit menu item.
    this.addWindowListener(new WindowAdapter()
    {
      // Close window
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    });

  }

  /**
   * Method that creates the content of the panel that gets displayed on the
   * screen. This is a JScrollPane object holding the evaluation table, with
   * the personnel categories as row headers.
   */
  public void createMainPage()
  {
    // Must run first: it fills the category and code vectors and allocates recV, all of which
    // createEvalTable and getData index by row.
    getPreDefinedCategories();

    // Creates both myTable and rowHeader, which the following lines wrap and attach.
    createEvalTable(district, year);

    // The ExcelAdapter is given the finished table; the adapter instance itself is not stored.
    new ExcelAdapter(myTable);

    tbScroll = new JScrollPane(myTable);

    tbScroll.setBackground(purple);

    // Setting the list as row header makes it scroll vertically together with the table.
    tbScroll.setRowHeaderView(rowHeader);

    this.getContentPane().add(tbScroll, BorderLayout.CENTER);
  }

  /**
   * Creates menu bar for this object. The menu bar contains the file menu,
   * which has two sub-menu elements: Print and Exit.
   * 
   * @return
   *         a JMenuBar Object that represents the menu bar
   */
  private JMenuBar createMenuBar()
  {
    JMenuBar menubar = new JMenuBar();
    // Menu bar uses the darker SectionC shade with white text.
    menubar.setBackground(SectionC.darker());
    menubar.setForeground(Color.white);

    // Uses the single-argument createMenu, so the File menu has no tooltip.
    jMnuFile = createMenu(fileMenuName); // create the file menu
    jMnuFile.add(createMenuItem(fileMenuItemName1));
    jMnuFile.add(createMenuItem(fileMenuItemName2));
    menubar.add(jMnuFile);

    return menubar;

  }

  /**
   * Creates a JMenu object with the given name.
   * 
   * @param name
   *          String , the name of the menu
   * @param tooltip
   *          String , the tooltip of the menu
   * @return
   *         a JMenu object with the given name
   */
  private JMenu createMenu(String name, String tooltip)
  {
    // Same setup as the single-argument overload, plus a tooltip.
    JMenu menu = new JMenu(name);
    menu.setToolTipText(tooltip);
    menu.setBackground(SectionC.darker());
    menu.setForeground(GoldC);
    menu.setFont(new Font("Arial", Font.BOLD, 12));
    // Registering this frame lets mouseEntered and mouseExited recolor the menu while the pointer
    // is over it.
    menu.addMouseListener(this);
    return menu;
  }

  /**
   * Creates a JMenu object with the given name without tooltip and sets
   * attributes for this GUI's look and feel
   * 
   * @param name
   *          String , the name of the menu
   * @return
   *         a JMenu object with the given name
   */
  private JMenu createMenu(String name)
  {
    // Bold 12-point Arial in GoldC on the darker SectionC background, matching the menu bar.
    JMenu menu = new JMenu(name);
    menu.setBackground(SectionC.darker());
    menu.setForeground(GoldC);
    menu.setFont(new Font("Arial", Font.BOLD, 12));
    menu.addMouseListener(this);
    return menu;
  }

  /**
   * Creates a JMenuItem object with the given name. This object will be used
   * as a sub-menu item for a menu.
   * 
   * @param name
   *          String , the name of the menu item
   * @return
   *         a JMenuItem object with the given name
   */
  private JMenuItem createMenuItem(String name)
  {
    JMenuItem menuItem = new JMenuItem(name);
    // The action command is the visible label, which is what actionPerformed compares against.
    menuItem.setActionCommand(name);
    menuItem.addActionListener(this);
    // Items also report mouse events to this frame, but the hover handlers react only when the
    // source is jMnuFile.
    menuItem.addMouseListener(this);
    return menuItem;
  }

  /**
   * Empty handlers are needed because this class implements MouseListener directly.
   */
  public void mouseClicked(MouseEvent me)
  {
  }

  public void mousePressed(MouseEvent me)
  {
  }

  public void mouseReleased(MouseEvent me)
  {
  }

  /**
   * Highlights the File menu while the pointer is over it.
   */
  public void mouseEntered(MouseEvent me)
  {
    if (me.getSource() == jMnuFile) // menuBar menu: Files
    {
      jMnuFile.setBackground(RecordC);
    }
  }

  /**
   * Restores the File menu's resting color when the pointer leaves.
   */
  public void mouseExited(MouseEvent me)
  {
    if (me.getSource() == jMnuFile) // menuBar menu: Files
    {
      jMnuFile.setBackground(SectionC.darker());
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    // Dispatches on the command string, which createMenuItem set to the item's label.
    if (e.getActionCommand().equals(fileMenuItemName1)) // File, Print
    {
      System.out.println("Printing Evaluation Summary Report By Pre-Defined "
        + "Categories, in actionPerformed() in "
        + "peEvalSumReportPreDefinedCategories!");

      // Hands the live table, the category names, the district and the year to PrintEval, so
      // printing shows exactly what is on screen.
      new PrintEval(myTable, personnelCategoryVector,
        district, year);
    }
    else if (e.getActionCommand().equals(fileMenuItemName2)) // File,Exit
    {
      System.out.println("Exiting Evaluation Summary Report By Pre-Defined "
        + "Categories, in actionPerformed() in "
        + "peEvalSumReportPreDefinedCategories!");

      // Releases this window only.
      dispose();
    }
  }

  /**
   * Fixed text appended to the window title by jbInit.
   */
  private String getVersion()
  {
    return "09.20.2009 7:28 P.M. RS    peEvalSumReportPreDefinedCategories.java";
  }

  /**
   * Method used to create the evaluation summary table. Each row of the table
   * is one of the pre-defined personnel categories.
   * 
   * @param district
   *          String the selected district
   * @param year
   *          String the selected year
   */
  private void createEvalTable(String district, String year)
  {
    // colIndex walks the column model left to right as the groups below are filled; groups of 6,
    // 2, 4+3+3 and thirteen pairs add up to the 44 headers.
    int colIndex = 0;

    // Preferred pixel width per column position; widthS, headerS and tooltip must all have 44
    // entries, because the renderer loop indexes all three with the same j.
    int widthS[] =
    { 80, 80, 80, 100, 120, 100, 140, 140,

    50, 50, 50, 50, 50, 100, 100, 80, 80, 50,

    120, 120,
      140, 140, 140, 140, 140, 140, 120, 120, 120, 120, 120, 120,

      120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120 };

    // Column labels; many of them repeat ('0-3', '4+'), so only the grouped header above tells
    // those columns apart.
    String headerS[] =
    { "No Degree", "Bachelor's", "Master's", "Master's + 30",
      "ED.S./Specialist", "Ph.D./Ed.D", "0-3", "4+", "TAT", "PL", "OFAT",
      "TEP", "OP", "PROF LEVEL", "STAND TCHNG", "VOC CERT", "ANCL CERT",
      "OTHER", "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+",
      "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3",
      "4+", "0-3", "4+", "0-3", "4+" };

    // Tooltip per column position, set on that column's renderer so it shows when hovering a cell.
    String tooltip[] =
    { "No Degree", "Bachelor's", "Master's", "Master's + 30",
      "ED.S./Specialist", "Ph.D./Ed.D", "Yrs Experience in LEA in "
        + "Position:0-3", "Yrs Experience in LEA in Position: 4+",
      "Temporary Authority to Teach", "Practitioner Teacher License",
      "Out-of_Field Authorization to Teach", "Temporary Employment Permit",
      "Out-of_State Provisional",
      "Professional Level Certificate, Levels 1, 2, 3",
      "Standard Teaching Certificates, Types C, B, A",
      "Vocational Technical Certificate", "Ancillary Certificate",
      "OTHER: Foreign Associates, Foreign Lanugage Specialists (FLS), "
        + "ROTC instructors, and other personnel for whom certification "
        + "is not required",
      "Number of Evaluatees Last Year: 0-3",
      "Number of Evaluatees Last Year: 4+",
      "Number of Formal Evaluations Current Year: 0-3",
      "Number of Formal Evaluations Current Year: 4+",
      "Number of Evaluatees Current Year: 0-3",
      "Number of Evaluatees Current Year: 4+",
      "Number Evaluated as Satisfactory Current Year: 0-3",
      "Number Evaluated as Satisfactory Current Year: 4+",
      "Number Needing Improvement Current Year: 0-3",
      "Number Needing Improvement Current Year: 4+",
      "Number Evaluated as Unsatisfactory Current Year: 0-3",
      "Number Evaluated as Unsatisfactory Current Year: 4+",
      "Number of Formal Grievances Filled Because of Evaluation Results "
        + "Current Year: 0-3",
      "Number of Formal Grievances Filled Because of Evaluation Results "
        + "Current Year: 4+",
      "Number of Full Borad Hearings Because of Evaluation Results "
        + "Current Year: 0-3",
      "Number of Full Borad Hearings Because of Evaluation Results "
        + "Current Year: 4+",
      "Number of Court Cases Because of Evaluation Results Current Year: 0-3",
      "Number of Court Cases Because of Evaluation Results Current Year: 4+",
      "Number Reinstated By Court Current Year: 0-3",
      "Number Reinstated By Court Current Year: 4+",
      "Number Resigned Because of Evaluation Current Year: 0-3",
      "Number Resigned Because of Evaluation Current Year: 4+",
      "Number Terminated Current Year: 0-3",
      "Number Terminated Current Year: 4+",
      "Number Improved Current Year: 0-3",
      "Number Improved Current Year: 4+" };

    // The model's column identifiers are the labels, so they are not unique.
    Vector headerV = new Vector(1, 1);

    int j;
    for (j = 0; j < headerS.length; ++j)
      headerV.addElement(headerS[j]);

    // Returns one row per category with headerS.length entries each, of which only the first 18
    // hold counts.
    Vector dataV = getData(district, year, personnelCategoryVector.size(),
      headerS.length);

    // setDataVector then replaces the model's rows and columns with dataV and headerV.
    DefaultTableModel dm = new DefaultTableModel(personnelCategoryVector.size(),
      headerS.length);
    dm.setDataVector(dataV, headerV);

    // Anonymous JTable subclass so the header the table creates for itself is a
    // GroupableTableHeader; the cast to GroupableTableHeader further down depends on this.
    myTable = new JTable(dm)
    {
      protected JTableHeader createDefaultTableHeader()
      {
        return new GroupableTableHeader(columnModel);
      }
    };

    myTable.setBackground(purple);

    // Auto-resize is off so the preferred widths hold and the scroll pane scrolls horizontally
    // instead of squeezing 44 columns into the window.
    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    DefaultTableCellRenderer[] render;
    // One renderer per column, since each carries its own tooltip and background.
    render = new DefaultTableCellRenderer[headerS.length];
    TableColumn column = null;
    for (j = 0; j < headerS.length; ++j)
    {
      render[j] = new DefaultTableCellRenderer();

      // Gold stripes cover indexes 0-5, 8-11, 15-17 and the pairs 20-21, 24-25, 28-29, 32-33,
      // 36-37 and 40-41; everything else is white. For example j = 12 falls in no range and is
      // white, while j = 20 is gold, so the two-column groups from D on alternate white and gold.
      if ((j < 6)
        || ((j > 7) && (j < 12)) || ((j > 14) && (j < 18))
        || ((j > 19) && (j < 22)) || ((j > 23) && (j < 26))
        || ((j > 27) && (j < 30)) || ((j > 31) && (j < 34))
        || ((j > 35) && (j < 38)) || ((j > 39) && (j < 42)))
      {
        render[j].setBackground(GoldC);
      }
      else
      {
        render[j].setBackground(WhiteC);
      }

      render[j].setToolTipText(tooltip[j]);

      // A non-editable text field as editor keeps double-clicks from changing counts while still
      // letting cells be selected, which the click handler relies on.
      JTextField record = new JTextField();
      record.setEditable(false);

      column = myTable.getColumnModel().getColumn(j);
      column.setCellEditor(new DefaultCellEditor(record));
      column.setCellRenderer(render[j]);
      column.setPreferredWidth(widthS[j]);
    }

    // Cast is valid only because createDefaultTableHeader above returns a GroupableTableHeader.
    GroupableTableHeader gHeader = (GroupableTableHeader) myTable
      .getTableHeader();
    gHeader.setBorder(new BevelBorder(BevelBorder.RAISED));
    gHeader.setBackground(SectionC);
    gHeader.setForeground(Color.white);
    gHeader.setFont(new Font("courier", Font.BOLD, 12));

    TableColumnModel cm = myTable.getColumnModel();

    int i;
    // Groups take columns strictly in order through colIndex, so adding, removing or resizing a
    // group shifts the columns of every later group.
    ColumnGroup g_A = new ColumnGroup(null, "(A) Education Training(Degrees)");
    for (i = 0; i < 6; ++i)
      g_A.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_A);

    ColumnGroup g_B = new ColumnGroup(null, "(B) Years Experience in LEA in "
      + "Position");
    for (i = 0; i < 2; ++i)
      g_B.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_B);

    ColumnGroup g_C = new ColumnGroup(null, "(C) Number Employed by "
      + "Certification Category");
    // Group C nests a 4-column and a 3-column sub-group and then takes 3 more columns directly,
    // covering indexes 8 to 17.
    ColumnGroup g_C1 = new ColumnGroup(null, "Non-Standard");
    for (i = 0; i < 4; ++i)
      g_C1.add(cm.getColumn(colIndex++));

    g_C.add(g_C1);

    ColumnGroup g_C2 = new ColumnGroup(null, "Standard");
    for (i = 0; i < 3; ++i)
      g_C2.add(cm.getColumn(colIndex++));

    g_C.add(g_C2);

    // These three columns sit directly under group C with no sub-group label.
    for (i = 0; i < 3; ++i)
      g_C.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_C);

    // Groups D through P each take a '0-3' and '4+' pair, together covering indexes 18 to 43.
    ColumnGroup g_D = new ColumnGroup(null, "(D) Number of Evaluatees Last "
      + "Year");
    for (i = 0; i < 2; ++i)
      g_D.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_D);

    // Each further group follows the same two-column pattern as D.
    ColumnGroup g_E = new ColumnGroup(null, "(E) Number of Evaluations Current "
      + "Year");
    for (i = 0; i < 2; ++i)
      g_E.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_E);

    ColumnGroup g_F = new ColumnGroup(null, "(F) Number of Evaluatees Current "
      + "Year");
    for (i = 0; i < 2; ++i)
      g_F.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_F);

    ColumnGroup g_G = new ColumnGroup(null, "(G) Number Evaluated as "
      + "Satisfactory Current Year");
    for (i = 0; i < 2; ++i)
      g_G.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_G);

    ColumnGroup g_H = new ColumnGroup(null, "(H) Number Needing Improvement "
      + "Current Year");
    for (i = 0; i < 2; ++i)
      g_H.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_H);

    ColumnGroup g_I = new ColumnGroup(null, "(I) Number Evaluated as "
      + "Unsatisfactory Current Year");
    for (i = 0; i < 2; ++i)
      g_I.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_I);

    ColumnGroup g_J = new ColumnGroup(null, "(J) Number of Formal Greivances "
      + "Filed Bacause of Evaluation Results Current Year");
    for (i = 0; i < 2; ++i)
      g_J.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_J);

    ColumnGroup g_K = new ColumnGroup(null, "(K) Number of Full Board Hearings "
      + "Because of Evaluation Results Current Year");
    for (i = 0; i < 2; ++i)
      g_K.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_K);

    ColumnGroup g_L = new ColumnGroup(null, "(L) Number of Court Cases Because "
      + "of Evaluation Results Current Year");
    for (i = 0; i < 2; ++i)
      g_L.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_L);

    ColumnGroup g_M = new ColumnGroup(null, "(M) Number Reinstated Because of "
      + "Evaluation Current Year");
    for (i = 0; i < 2; ++i)
      g_M.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_M);

    ColumnGroup g_N = new ColumnGroup(null, "(N) Number Resigned Because of "
      + "Evaluation Results Current Year");
    for (i = 0; i < 2; ++i)
      g_N.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_N);

    ColumnGroup g_O = new ColumnGroup(null, "(O) Number Terminated Current Year");
    for (i = 0; i < 2; ++i)
      g_O.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_O);

    ColumnGroup g_P = new ColumnGroup(null, "(P) Number Improved Current Year");
    for (i = 0; i < 2; ++i)
      g_P.add(cm.getColumn(colIndex++));

    gHeader.addColumnGroup(g_P);

    // The model reads personnelCategoryVector on every call rather than copying it, so the list
    // always shows the vector's current entries in table-row order.
    ListModel lm =
      new AbstractListModel()
      {
        public int getSize()
        {
          return personnelCategoryVector.size();
        }

        public Object getElementAt(int index)
        {
          return personnelCategoryVector.get(index);
        }
      };

    rowHeader = new JList(lm);

    // Fixed 200-pixel width sets the width of the row-header strip.
    rowHeader.setFixedCellWidth(200);

    // Same height as the table rows, so each name lines up with its data row.
    rowHeader.setFixedCellHeight(myTable.getRowHeight());

    // RowHeaderRenderer is given the table it labels.
    rowHeader.setCellRenderer(new RowHeaderRenderer(myTable));

    rowHeader.setBackground(SectionC);
    rowHeader.setForeground(WhiteC);
    rowHeader.setBorder(new BevelBorder(BevelBorder.RAISED));

    // On click, the selected name and its index go to showCat; the index picks the matching
    // entries from the code vectors.
    rowHeader.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent me)
      {
        System.out.println("Entering rowHeader listener, in createEvalTable() "
          + "in peEvalSumReportPreDefinedCategories!");

        String cat = rowHeader.getSelectedValue().toString();

        int index = rowHeader.getSelectedIndex();

        showCat(cat, index);
      }
    });

    // Opens the detail window for a clicked cell.
    myTable.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent me)
      {
        // Row and column come from the selection that the click has just updated.
        int row = myTable.getSelectedRow();
        int col = myTable.getSelectedColumn();

        // Only non-blank cells open details; blank cells include every zero count and every column
        // from index 18 on, for which recV holds no entry.
        if (!myTable.getValueAt(row, col).toString().trim().equals(""))
        {
          // Wait cursor while the detail window is built, then reset once its constructor returns.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          // recV[row].get(col) is the list of refs collected for this exact cell, because counts
          // and ref lists were appended in the same order.
          Vector myRecV = (Vector) recV[row].get(col);
          System.out.println("Showing Staff Details, in createMainPage() in "
          + "peEvalSumReportPreDefinedCategories, myRecV: " + myRecV);

          // Take the selected row to be the category

          new peEvalSumReportShowPersonnelDetails("Employee Details for "
            + personnelCategoryVector.get(row).toString().trim(), myRecV);

          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      }
    });

  }

  /**
   * This private method shows both the Primary and the Secondary Object
   * Function Code(s), provided that there are any in cat.
   * 
   * @param cat
   *          String category name selected by the user.
   * @param index
   *          int row index of cat.
   */
  private void showCat(String cat, int index)
  {
    // The row index picks this category's codes from the two parallel vectors.
    String primaryObj = primaryObjFuncVector.get(index).toString().trim();
    String secondaryObj = secondaryObjFuncVector.get(index).toString().trim();

    // JOptionPane renders a message that starts with <html> as HTML, so the paragraph and font
    // tags take effect.
    String msg = "<html><p><u><font color = \"#FF00FF\">Primary Object Function Code(s)</font></u></p><p> ";

    // Wraps a long code list into 45-character paragraphs; a 100-character list becomes chunks of
    // 45, 45 and a final 10, and a list of exactly 45 characters ends with an empty paragraph.
    while (primaryObj.length() >= 45)
    {
      msg = msg + primaryObj.substring(0, 45) + "</p> " + "<p>";

      primaryObj = primaryObj.substring(45);
    }

    msg = msg + primaryObj + "</p>";

    // The secondary heading and codes appear only when the category has secondary codes.
    if (!secondaryObj.equals(""))
    {
      msg = msg + "<p><u><font color = \"#FF00FF\">Secondary Object Function "
      + "Code(s)</font></u></p><p> ";

      while (secondaryObj.length() >= 45)
      {
        msg = msg + secondaryObj.substring(0, 45) + "</p> " + "<p>";

        secondaryObj = secondaryObj.substring(45);
      }

      msg = msg + secondaryObj + "</p></html>";
    }

    // The dialog title is the category name; with a null parent the dialog is not tied to this
    // window.
    JOptionPane.showMessageDialog(null, msg, cat, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * This method retrieves the data to be displayed in the table. It returns a
   * Vector containing one row of values for each personnel category; only
   * columns A through C are filled in, the remaining columns are empty.
   * 
   * @param row,
   *          int the number of rows (categories)
   * @param col,
   *          int the number of columns
   * @return
   *         a Vector of Vectors of data
   */
  private Vector getData(String district, String year, int row, int col)
  {
    // Outer Vector of rows, the form DefaultTableModel.setDataVector expects.
    Vector v = new Vector(1, 1);
    Vector rowV;
    String obj = "";
    String obj1 = "";

    // row must not exceed the size of the two code vectors; each row's values come from exactly
    // one getColumns_A_Through_C call, which also rebuilds recV[i].
    for (int i = 0; i < row; ++i) // get column values for each category
    {
      rowV = new Vector(1, 1);

      obj = primaryObjFuncVector.get(i).toString().trim();
      obj1 = secondaryObjFuncVector.get(i).toString().trim();

      // A blank secondary string chooses the single-list overload; otherwise the overload that
      // needs a primary and a secondary match for the same person.
      if (obj1.equals(""))
        rowV = getColumns_A_Through_C(district, year, obj, i);
      else
        rowV = getColumns_A_Through_C(district, year, obj, obj1, i);

      // Padding starts at index 18, the number of values a fully successful getColumns call
      // returns; with 44 headers this adds 26 blank cells.
      for (int j = 18; j < col; ++j)
        rowV.addElement("");

      v.addElement(rowV);

    }

    return v;
  }

  /**
   * This private method is used to retrieve data for columns A through C only
   * for the specified district.
   * 
   * @param district, the district who's data is to be returned.
   * @param year, the year to be searched for.
   * @return
   *         a Vector containing the data from column A through C only for
   *         district.
   */
  private Vector getColumns_A_Through_C(String district, String year, String objFunc,
    int rowIndex)
  {
    // count is reset before each column; i is reused by every code loop.
    int count = 0, i = 0;

    String SQL = "";

    ResultSet rs;

    // Delimiters are comma and space, so '1501000, 1502000' and '1501000,1502000' both give the
    // same two codes, and empty tokens never appear.
    StringTokenizer st = new StringTokenizer(objFunc, ", ");

    Vector rowObjFuncV = new Vector(1, 1), v = new Vector(1, 1), eleV;

    // The row's recV slot is replaced, so after this call it holds only this call's ref lists.
    recV[rowIndex] = new Vector(1, 1);

    // Every value later placed inside a quoted SQL literal is escaped first, including each code
    // token.
    district = escapeLiteral(district);
    year = escapeLiteral(year);

    while (st.hasMoreElements())
      rowObjFuncV.addElement(escapeLiteral(st.nextToken().trim()));

    // size 0 (blank or delimiter-only primary string) means each query is built but never run, and
    // every cell in the row becomes blank.
    final int size = rowObjFuncV.size();

    System.out.println("In getColumns_A_Through_C(String, String, String, int) "
    + "in peEvalSumReportPreDefinedCategories, rowObjFuncV: '"
    + rowObjFuncV + "'");

    System.out.println("In getColumns_A_Through_C(String, String, String, int) "
    + "in peEvalSumReportPreDefinedCategories, rowObjFuncV size: " + size);

    // Object/function code that gets special handling when it is the only one
    final String objFunc_112_7 = "1112420";

    // Object code whose records are excluded for objFunc_112_7
    final String objFunc_112 = "112";

    // Each of the 18 blocks below repeats one pattern: build the SQL, run it only when size > 0,
    // count rows while keeping each trimmed ref, append the ref list to recV[rowIndex] and the
    // count to v.
    try
    {
      // Query for personnel with No Degree
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A1_Query();
      else
        SQL = get_A1_Query();

      // Special case only when the list is exactly the objFunc_112_7 constant: people holding that
      // code this year, minus anyone with a position whose obj equals objFunc_112 in the same
      // year.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        // The text ends the prefix's recnum in ( subquery and opens a recnum not in ( subquery,
        // which the next line completes.
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        // Normal case: refs with any position this year whose combined code matches one of the
        // tokens.
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            // rpad(obj, 7, func) pads obj to seven characters with func's characters, so obj '150'
            // and func '1000' give '1501000' and one comparison checks both fields.
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            // The last term gets two parentheses, one closing the OR group and one closing the
            // prefix's recnum in (; for codes a and b the tail is (rpad(...) = 'a' or rpad(...) =
            // 'b')).
            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      // With no codes the query is skipped and rs stays null, yet an empty ref list and a blank
      // cell are still appended below, so positions stay aligned.
      if (size > 0)
      {
        System.out.println("A1 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        // Moves the cursor before the first row so the loop's first next() reads row one.
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          // Rows are counted one by one rather than with a count query, because the ref values
          // themselves are kept for the drill-down.
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Appended even when empty, so recV[rowIndex].get(col) always matches table column col.
      recV[rowIndex].addElement(eleV);

      // Zero shows as a blank cell (0 rows gives '', 3 rows gives '3'); blank cells are what the
      // table click handler ignores.
      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A1////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A2////////////////
      // Query for personnel with Bachelor's Degrees
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A2_Query();
      else
        SQL = get_A2_Query();

      // Column A2 uses the same two cases as A1, with get_A2_Query() as the prefix.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      if (size > 0)
      {
        System.out.println("A2 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        // Runs only for a non-empty code list, as in A1.
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Second ref list in recV for this row, matching table column 1.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A3////////////////
      // Query for personnel with Master's Degrees
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A3_Query();
      else
        SQL = get_A3_Query();

      // Column A3: get_A3_Query() prefix, same special and normal cases.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      if (size > 0)
      {
        System.out.println("A3 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Third entry, matching table column 2.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A3//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A4////////////////
      // Query for personnel with Master's + 30
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A4_Query();
      else
        SQL = get_A4_Query();

      // Column A4: get_A4_Query() prefix, same special and normal cases.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      if (size > 0)
      {
        System.out.println("A4 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A4//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A5////////////////
      // Query for personnel with ED.S./Specialist Degrees
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A5_Query();
      else
        SQL = get_A5_Query();

      // Column A5: get_A5_Query() prefix, same special and normal cases.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      if (size > 0)
      {
        System.out.println("A5 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A5//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A6////////////////
      // Query for personnel with Ph.D./Ed.D. Degrees
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_A6_Query();
      else
        SQL = get_A6_Query();

      // Column A6: get_A6_Query() prefix, the last of the education columns.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        SQL = SQL + "select distinct ref from pesitpos where schoolyr = '" + year
        + "'";

        if (size > 0)
        {
          SQL = SQL + " and (";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + "))";
          }
        }
        else
          SQL = SQL + ")";
      }

      if (size > 0)
      {
        System.out.println("A6 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // After this, recV[rowIndex] and v each hold six entries.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A6//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column B1////////////////
      String objFuncSQL = "";

      // Query for personnel with fewer than 4 years in this district and current
      // objFunc(s).
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = "select ref from (select ref, count(*) as count from (";
      else
        SQL =
          "select ref from (select ref, count(*) as count from (select "
            + "distinct schoolyr, ref from pesitpos, personalinfo where "
            + "ref = personalinfo.recnum and peemployeestatuscode = '01' and ";

      // Special case for the single objFunc_112_7 code: counts school years for that code in this
      // district up to this year, excluding any year in which the person also had an objFunc_112
      // position in the district.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct schoolyr, ref from pesitpos, personalinfo "
        + "where ref = personalinfo.recnum and peemployeestatuscode = '01' and ";

        SQL = SQL + "rpad(obj, 7, func) = '" + objFunc_112_7 + "' and "
        + "substr(site, 1, 3) = '" + district + "' and schoolyr <= '" + year
        + "' and ";

        // The row-value NOT IN compares school year and ref together, so one year with an
        // objFunc_112 position removes that year from the count, not the whole person.
        SQL = SQL + "(schoolyr, ref) not in (select distinct schoolyr, ref "
        + "from pesitpos where ";

        SQL = SQL + "obj = '" + objFunc_112 + "' and substr(site, 1, 3) = '"
        + district + "') and (ref) in (";

        // Only people who hold the code in the district this year and have no objFunc_112 position
        // there this year are counted at all.
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, "
        + "func) = '" + objFunc_112_7 + "' and substr(site, 1, 3) = '"
        + district + "' and schoolyr = '" + year + "' ";

        // The outer select groups by ref and keeps people counted in fewer than 4 school years,
        // i.e. 0 to 3.
        SQL = SQL + "and (ref) not in (select ref from pesitpos where obj = '"
        + objFunc_112 + "' and substr(site, 1, 3) = '" + district + "' and "
        + "schoolyr = '" + year + "'))) as temp group by ref) as fun where count < '4'";
      }
      else
      {
        // Normal case: objFuncSQL is built once so the same code condition can go both into the
        // year count and into the check for the current year.
        if (size > 0)
        {
          objFuncSQL = "(";

          for (i = 0; i < size; ++i)
          {
            objFuncSQL = objFuncSQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              objFuncSQL = objFuncSQL + " or ";

            else
              objFuncSQL = objFuncSQL + ") and ";
          }

          SQL = SQL + objFuncSQL;
        }

        // Counts distinct school years up to and including year in which the person held a
        // matching code at a site whose first three characters equal the district, with status
        // code '01'.
        SQL = SQL + "substr(site, 1, 3) = '" + district + "' and schoolyr "
        + "<= '" + year + "' and (ref) in ";

        SQL = SQL + "(select distinct ref from pesitpos where ";

        // Limits the count to people who also hold a matching code this year; this inner check
        // does not look at the site.
        if (!objFuncSQL.equals(""))
          SQL = SQL + objFuncSQL;

        // Someone with matching positions in three distinct school years counts 3 and lands in B1;
        // a fourth year moves them to B2. The count is compared with the literal '4'.
        SQL = SQL + "schoolyr = '" + year + "') order by ref) as table1 group "
        + "by ref order by count) as table2 where count < '4'";
      }

      // Skipped entirely with no codes, leaving a blank cell and an empty ref list as for the
      // other columns.
      if (size > 0)
      {
        System.out.println("B1 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Seventh ref list, matching table column 6.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column B1//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column B2////////////////
      objFuncSQL = "";

      // Query for personnel with time >= 4 in this district and current selected
      // objFunc(s).
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = "select ref from (select ref, count(*) as count from (";
      else
        SQL =
          "select ref from (select ref, count(*) as count from (select "
            + "distinct schoolyr, ref from pesitpos, personalinfo where "
            + "ref = personalinfo.recnum and peemployeestatuscode = '01' and ";

      // Same as B1 except the final filter keeps counts above 3; since counts are whole numbers,
      // B1 and B2 split the same people into 0-3 and 4+.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct schoolyr, ref from pesitpos, personalinfo "
        + "where ref = personalinfo.recnum and peemployeestatuscode = '01' and ";

        SQL = SQL + "rpad(obj, 7, func) = '" + objFunc_112_7 + "' and "
        + "substr(site, 1, 3) = '" + district + "' and schoolyr <= '" + year
        + "' and ";

        SQL = SQL + "(schoolyr, ref) not in (select distinct schoolyr, ref "
        + "from pesitpos where ";

        SQL = SQL + "obj = '" + objFunc_112 + "' and substr(site, 1, 3) = '"
        + district + "') and (ref) in (";

        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, "
        + "func) = '" + objFunc_112_7 + "' and substr(site, 1, 3) = '"
        + district + "' and schoolyr = '" + year + "' ";

        // The only difference from the B1 special case is count > '3' at the end.
        SQL = SQL + "and (ref) not in (select ref from pesitpos where obj = '"
        + objFunc_112 + "' and substr(site, 1, 3) = '" + district + "' and "
        + "schoolyr = '" + year + "'))) as temp group by ref) as fun where count > '3'";
      }
      else
      {
        if (size > 0)
        {
          objFuncSQL = "(";

          for (i = 0; i < size; ++i)
          {
            objFuncSQL = objFuncSQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              objFuncSQL = objFuncSQL + " or ";

            else
              objFuncSQL = objFuncSQL + ") and ";
          }

          SQL = SQL + objFuncSQL;
        }

        SQL = SQL + "substr(site, 1, 3) = '" + district + "' and schoolyr "
        + "<= '" + year + "' and (ref) in ";

        SQL = SQL + "(select distinct ref from pesitpos where ";

        if (!objFuncSQL.equals(""))
          SQL = SQL + objFuncSQL;

        // Mirrors B1's normal case with the opposite threshold.
        SQL = SQL + "schoolyr = '" + year + "') order by ref) as table1 group "
        + "by ref order by count) as table2 where count > '3'";
      }

      if (size > 0)
      {
        System.out.println("B2 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Eighth ref list, matching table column 7.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column B2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C1////////////////
      // Query for personnel with TA or T2 certificates
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C1_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Special case uses the get_C1_Query() prefix and the same this-year minus objFunc_112
      // subqueries as the A columns.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";

      }
      else
      {
        // Normal case: joins positions to personalinfo to check status code '01', requires a
        // matching code this year, then keeps people whose certificate type is in this column's
        // set.
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        // The code group above ends with ') and ', so the year test follows it directly.
        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // C1 counts certificate types TA and T2.
        SQL = SQL + "(pecerttype = 'TA' or pecerttype = 'T2'))";
      }

      if (size > 0)
      {
        System.out.println("C1 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Ninth ref list, matching table column 8.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C1//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C2////////////////
      // Query for personnel with Professional Certificates or Professional
      // Teaching Certificates

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C2_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C2: get_C2_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // First-two-character match, so any type beginning with PL, P2, P3 or P4 counts; the ORs
        // form the whole WHERE of this inner subquery, which the final parenthesis ends.
        SQL = SQL + "substr(pecerttype, 1, 2) = 'PL' or "
        + "substr(pecerttype, 1, 2) = 'P2' or "
        + "substr(pecerttype, 1, 2) = 'P3' or "
        + "substr(pecerttype, 1, 2) = 'P4')";
      }

      if (size > 0)
      {
        System.out.println("C2 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C3////////////////
      // Query for personnel with Out-of-Field Certificates
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C3_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C3: get_C3_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact matches on OF, OF2 and O2.
        SQL = SQL + "pecerttype = 'OF' or pecerttype = 'OF2' or "
        + "pecerttype = 'O2')";
      }

      if (size > 0)
      {
        System.out.println("C3 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C3//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C4////////////////
      // Query for personnel with Temporary Employment Permit (TEP) Certificates
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C4_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C4: get_C4_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact match on TEP.
        SQL = SQL + "pecerttype = 'TEP')";
      }

      if (size > 0)
      {
        System.out.println("C4 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C4//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C5////////////////
      // Query for personnel with Out-of-State Provisional (OP) Certificates
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C5_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C5: get_C5_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        // The extra space before the parenthesis does not change the query.
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "' ) and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact match on OP.
        SQL = SQL + "pecerttype = 'OP')";
      }

      if (size > 0)
      {
        System.out.println("C5 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C5//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C6////////////////
      // Query for personnel with Practitioner Teacher Licenses

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C6_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C6: get_C6_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // First-character match, so any type starting with L counts.
        SQL = SQL + "substr(pecerttype, 1, 1) = 'L')";
      }

      if (size > 0)
      {
        System.out.println("C6 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C6//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C7////////////////
      // Query for personnel with A, B or C certificates

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C7_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C7: get_C7_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact single-letter matches on A, B and C.
        SQL = SQL + "pecerttype = 'A' or pecerttype = 'B' "
        + "or pecerttype = 'C')";
      }

      // Printed whether or not the query will run.
      System.out.println("In getColumns_A_Through_C(String, String, String, "
      + "int) in peEvalSumReportPreDefinedCategories, ABC SQL Query: " + SQL);

      if (size > 0)
      {
        System.out.println("C7 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C7//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C8////////////////
      // Query for personnel with Vocational Technical certificates

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C8_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C8: get_C8_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact match on VP.
        SQL = SQL + "pecerttype = 'VP')";
      }

      if (size > 0)
      {
        System.out.println("C8 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C8//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C9////////////////
      // Query for personnel with Ancillary certificates

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C9_Query();
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // Column C9: get_C9_Query() prefix in the special case.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        SQL = SQL + "select recnum from personalinfo where ";

        // Exact match on AN.
        SQL = SQL + "pecerttype = 'AN')";
      }

      if (size > 0)
      {
        System.out.println("C9 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C9//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C10////////////////
      // Query for personnel with Other certificates

      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
        SQL = get_C10_Query() + " and recnum in (";
      else
        SQL = "select distinct ref from pesitpos, personalinfo where " + "ref = personalinfo.recnum "
        + "and peemployeestatuscode = '01' and ";

      // get_C10_Query() has no trailing recnum in (, so the special case adds one before these
      // same subqueries.
      if (size == 1 && rowObjFuncV.get(0).toString().trim().equals(objFunc_112_7))
      {
        SQL = SQL + "select distinct ref from pesitpos where rpad(obj, 7, func) = '"
        + objFunc_112_7 + "' and schoolyr = '" + year + "') and recnum not in (";

        SQL = SQL + "select distinct ref from pesitpos where obj = '"
        + objFunc_112 + "' and schoolyr = '" + year + "')";
      }
      else
      {
        if (size > 0)
        {
          SQL = SQL + "(";

          for (i = 0; i < size; ++i)
          {
            SQL = SQL + "rpad(obj, 7, func) = '"
            + rowObjFuncV.get(i).toString().trim() + "'";

            if (i != (size - 1))
              SQL = SQL + " or ";

            else
              SQL = SQL + ") and ";
          }
        }

        SQL = SQL + "schoolyr = '" + year + "' and ref in (";

        // Normal case nests the whole C10 query as the ref in ( subquery and closes it with the
        // added parenthesis.
        SQL = SQL + get_C10_Query() + ")";
      }

      if (size > 0)
      {
        System.out.println("C10 SQL Query: '" + SQL + "', in "
        + "getColumns_A_Through_C(String, String, String, int)");

        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Eighteenth and last ref list, matching table column 17.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C10//////////////////
    }
    catch (Exception ex)
    {
      // Any SQL or result-set failure abandons the remaining columns: v and recV[rowIndex] keep
      // only what was appended so far, SQL still holds the failing text for the log, and a dialog
      // shows the message.
      System.out.println("An error occurred in getColumns_A_Through_C(String, "
      + "String, String, int) in peEvalSumReportPreDefinedCategories, SQL "
      + "Query: " + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "An error occurred in "
      + "getColumns_A_Through_C(String, String, String, int) in "
      + "peEvalSumReportPreDefinedCategories: " + ex.getMessage(),
        "Error", JOptionPane.ERROR_MESSAGE);
    }

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "int) in peEvalSumReportPreDefinedCategoriesrecV '"
    + rowIndex + "' : '" + recV[rowIndex] + "'");

    // Normally 18 values; fewer only when the catch above ran.
    return v;
  }

  /**
   * This private method is used to retrieve data for columns A through C only
   * for the specified district, for categories with both primary and secondary
   * object function codes.
   * 
   * @param district, the district who's data is to be returned.
   * @param year, the year to be searched for.
   * @return
   *         a Vector containing the data from column A through C only for
   *         district.
   */
  private Vector getColumns_A_Through_C(String district, String year,
    String objFunc, String objFunc1, int rowIndex)
  {
    int count = 0, i = 0;

    String SQL = "";

    ResultSet rs;

    // Both strings are split on commas and spaces, exactly as in the single-list overload.
    StringTokenizer st = new StringTokenizer(objFunc, ", ");

    StringTokenizer st1 = new StringTokenizer(objFunc1, ", ");

    Vector rowObjFuncV = new Vector(1, 1), rowObjFuncV1 = new Vector(1, 1),
      v = new Vector(1, 1), eleV;

    // Replaces the row's recV slot, as the other overload does.
    recV[rowIndex] = new Vector(1, 1);

    // Values are escaped before they go inside quoted literals.
    district = escapeLiteral(district);
    year = escapeLiteral(year);

    while (st.hasMoreElements())
      rowObjFuncV.addElement(escapeLiteral(st.nextToken().trim()));

    while (st1.hasMoreElements())
      rowObjFuncV1.addElement(escapeLiteral(st1.nextToken().trim()));

    // size1 is normally at least 1, because getData calls this overload only for a non-blank
    // secondary string; it is 0 only when that string holds nothing but commas and spaces.
    final int size = rowObjFuncV.size(), size1 = rowObjFuncV1.size();

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "String, int) in peEvalSumReportPreDefinedCategories, rowObjFuncV: '"
    + rowObjFuncV + "'");

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "String, int) in peEvalSumReportPreDefinedCategories, rowObjFuncV size: "
    + size);

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "String, int) in peEvalSumReportPreDefinedCategories, rowObjFuncV1: '"
    + rowObjFuncV1 + "'");

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "String, int) in peEvalSumReportPreDefinedCategories, rowObjFuncV1 size: "
    + size1);

    // This overload has no special single-code case; every column is built from a self-join of
    // pesitpos.
    try
    {
      // //////////Start Column A1////////////////
      // Query for personnel with No Degree
      SQL = get_A1_Query();

      // Self-join on ref: temp1 must match a primary code and temp2 a secondary code, both in this
      // school year, so a person needs both kinds of position, or one position matching both
      // lists.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          // The primary group closes with a single parenthesis; the secondary group's last term
          // adds a second one that closes the prefix's recnum in (.
          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      // With no secondary codes, the lone ) in the else branch closes the prefix instead.
      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      // Runs when either list has codes; only when both are empty is the query skipped.
      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Appended even when empty so later columns keep their positions in recV.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A1//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A2////////////////
      // Query for personnel with Bachelor's Degrees

      SQL = get_A2_Query();

      // Column A2 uses the same self-join with the get_A2_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A3////////////////
      // Query for personnel with Master's Degrees

      SQL = get_A3_Query();

      // Column A3: same self-join with get_A3_Query().
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A3//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A4////////////////
      // Query for personnel with Master's + 30

      SQL = get_A4_Query();

      // Column A4: same self-join with get_A4_Query().
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A4//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A5////////////////
      // Query for personnel with ED.S./Specialist Degrees

      SQL = get_A5_Query();

      // Column A5: same self-join with get_A5_Query().
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A5//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column A6////////////////
      // Query for personnel with Ph.D./Ed.D. Degrees

      SQL = get_A6_Query();

      // Column A6: same self-join with get_A6_Query().
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column A6//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column B1////////////////
      SQL = "select ref from (select count(*) as count, ref from (";

      // Counts, per person, the distinct school years up to this one in which they held both a
      // primary-code and a secondary-code position, in the same year and both at district sites,
      // with status code '01'.
      SQL =
        SQL + "select distinct temp1.ref, temp1.schoolyr, personalinfo.recnum "
          + "from personalinfo, pesitpos as temp1, pesitpos as temp2 where "
          + "temp1.ref = personalinfo.recnum and temp2.ref = personalinfo."
          + "recnum and peemployeestatuscode = '01' and temp1.ref = temp2.ref "
          + "and temp1.schoolyr = temp2.schoolyr and temp1.schoolyr <= '" + year
          + "' and substr(temp1.site, 1, 3) = '" + district + "' and ";

      // Both position rows must be at a site whose first three characters equal the district.
      SQL =
        SQL + "substr(temp2.site, 1, 3) = '" + district + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          // These groups close with a single parenthesis because the B query has no recnum in (
          // prefix to close.
          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      // The derived table has one row per ref and year, so count is the number of such years;
      // below 4 means 0 to 3.
      SQL = SQL + " order by schoolyr) as temp group by ref order by count) as "
      + "fun where count < '4'";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      // Seventh ref list, matching table column 6.
      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column B1//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column B2////////////////
      SQL = "select ref from (select count(*) as count, ref from (";

      // Same as this overload's B1, keeping counts above 3 instead.
      SQL =
        SQL + "select distinct temp1.ref, temp1.schoolyr, personalinfo.recnum "
          + "from personalinfo, pesitpos as temp1, pesitpos as temp2 where "
          + "temp1.ref = personalinfo.recnum and temp2.ref = personalinfo."
          + "recnum and peemployeestatuscode = '01' and temp1.ref = temp2.ref "
          + "and temp1.schoolyr = temp2.schoolyr and temp1.schoolyr <= '" + year
          + "' and substr(temp1.site, 1, 3) = '" + district;

      // The closing quote of the temp1 district literal begins this line, so the two pieces must
      // change together.
      SQL =
        SQL + "' and substr(temp2.site, 1, 3) = '" + district + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      // count > '3' gives the 4+ column.
      SQL =
        SQL + " order by schoolyr) as temp group by ref order by count) as "
          + "fun where count > '3'";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column B2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C1////////////////
      // Query for personnel with TA or T2 certificates

      SQL = get_C1_Query();

      // Column C1: self-join with the get_C1_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C1//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C2////////////////
      // Query for personnel with Professional Certificates or Professional
      // Teaching Certificates

      SQL = get_C2_Query();

      // Column C2: self-join with the get_C2_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C2//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C3////////////////
      // Query for personnel with Out-of-Field Certificates

      SQL = get_C3_Query();

      // Column C3: self-join with the get_C3_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C3//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C4////////////////
      // Query for personnel with Temporary Employment Permit (TEP) Certificates

      SQL = get_C4_Query();

      // Column C4: self-join with the get_C4_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C4//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C5////////////////
      // Query for personnel with Out-of-State Provisional (OP) Certificates

      SQL = get_C5_Query();

      // Column C5: self-join with the get_C5_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          // The extra spaces around this term do not change the query.
          SQL =
            SQL + " rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "' ";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C5//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C6////////////////
      // Query for personnel with Practitioner Teacher Licenses

      SQL = get_C6_Query();

      // Column C6: self-join with the get_C6_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C6//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C7////////////////
      // Query for personnel with A, B or C certificates

      SQL = get_C7_Query();

      // Column C7: self-join with the get_C7_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C7//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C8////////////////
      // Query for personnel with Vocational Technical certificates

      SQL = get_C8_Query();

      // Column C8: self-join with the get_C8_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C8//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C9////////////////
      // Query for personnel with Ancillary certificates

      SQL = get_C9_Query();

      // Column C9: self-join with the get_C9_Query() prefix.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + " rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "' ";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C9//////////////////

      // //////////////////////////////////////////////
      // //////////Start Column C10////////////////
      // Query for personnel with Other certificates

      SQL = get_C10_Query() + " and recnum in (";

      // get_C10_Query() is given a recnum in ( tail here so the self-join can be nested in the
      // same way as the other columns.
      SQL =
        SQL + "select distinct temp1.ref from pesitpos as temp1, "
          + "pesitpos as temp2 where temp1.ref = temp2.ref and ";

      SQL = SQL + "temp1.schoolyr = '" + year + "' and temp2.schoolyr = '"
      + year + "'";

      if (size > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size; ++i)
        {
          SQL =
            SQL + "rpad(temp1.obj, 7, temp1.func) = '"
              + rowObjFuncV.get(i).toString().trim() + "'";

          if (i != (size - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + ")";
        }
      }

      if (size1 > 0)
      {
        SQL = SQL + " and (";

        for (i = 0; i < size1; ++i)
        {
          SQL =
            SQL + "rpad(temp2.obj, 7, temp2.func) = '"
              + rowObjFuncV1.get(i).toString().trim() + "'";

          if (i != (size1 - 1))
            SQL = SQL + " or ";

          else
            SQL = SQL + "))";
        }
      }
      else
        SQL = SQL + ")";

      // The last query of the row; on success recV[rowIndex] now holds 18 lists.
      if ((size > 0) || (size1 > 0))
      {
        rs = dlink.executeQuery(SQL, true);
        rs.beforeFirst();
      }
      else
        rs = null;

      count = 0;
      eleV = new Vector(1, 1);

      if (rs != null)
      {
        while (rs.next())
        {
          ++count;
          eleV.addElement(rs.getString(1).trim());
        }
      }

      recV[rowIndex].addElement(eleV);

      if (count == 0)
        v.add("");
      else
        v.add("" + count);
      // //////////End Column C10//////////////////
    }
    catch (Exception ex)
    {
      // Same failure handling as the single-list overload: later columns are skipped and a dialog
      // shows the message.
      System.out.println("An error occurred in getColumns_A_Through_C(String, "
      + "String, String, String, int) in peEvalSumReportPreDefinedCategories: "
      + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "An error occurred in "
      + "getColumns_A_Through_C(String, String, String, String, int) in "
      + "peEvalSumReportPreDefinedCategories: " + ex.getMessage(),
        "Error", JOptionPane.ERROR_MESSAGE);
    }

    System.out.println("In getColumns_A_Through_C(String, String, String, "
    + "String, int) in peEvalSumReportPreDefinedCategories, "
    + "recV '" + rowIndex + "' : '" + recV[rowIndex] + "'");

    // Normally 18 values, which getData then pads to the full column count.
    return v;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of No Degree.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of No Degree.
   */
  public String get_A1_Query()
  {
    // Returns an unfinished query ending in recnum in (, so callers must append a ref-returning
    // subquery and a closing parenthesis. The first two characters of pehighestedu are compared as
    // text, so '06' qualifies and '07' or '10' do not.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "substr(pehighestedu, 1, 2) < '07' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of Bachelor's Degree.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of Bachelor's Degree.
   */
  public String get_A2_Query()
  {
    // Exact match on the whole pehighestedu value, unlike A1's two-character comparison.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pehighestedu = '08-19' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of Master's Degree.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of Master's Degree.
   */
  public String get_A3_Query()
  {
    // Exact match again; the same open recnum in ( tail as every A query.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pehighestedu = '09-22' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of Master's + 30.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of Master's + 30.
   */
  public String get_A4_Query()
  {
    // Exact match; the caller closes the recnum in ( list.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pehighestedu = '10-22' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of ED.S./Specialist.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of ED.S./Specialist.
   */
  public String get_A5_Query()
  {
    // Exact match; the caller closes the recnum in ( list.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pehighestedu = '11-23' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have education level of Ph.D/Ed.D.
   * 
   * @return
   *         String the select query that will select all records that have
   *         education level of Ph.D/Ed.D.
   */
  public String get_A6_Query()
  {
    // Exact match; the last of the six education prefixes.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pehighestedu = '12-25' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have TA or T2 Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         TA or T2 Certificates.
   */
  public String get_C1_Query()
  {
    // The parentheses keep the OR inside the certificate test, since AND binds tighter and would
    // otherwise pair T2 with the recnum in ( condition alone.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "(pecerttype = 'TA' or pecerttype = 'T2') and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have PL, P2, P3, or P4 Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         PL, P2, P3, or P4 Certificates.
   */
  public String get_C2_Query()
  {
    // Parenthesised for the same reason as C1; matches on the first two characters.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "(substr(pecerttype, 1, 2) = 'PL' or substr(pecerttype, 1, 2) = 'P2' "
        + "or substr(pecerttype, 1, 2) = 'P3' or substr(pecerttype, 1, 2) = "
        + "'P4') and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have OF, OF2 or O2 Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         OF, OF2 or O2 Certificates.
   */
  public String get_C3_Query()
  {
    // Parenthesised OR of three exact types.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "(pecerttype = 'OF' or pecerttype = 'OF2' or pecerttype = 'O2') and "
        + "recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have TEP Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         TEP Certificates.
   */
  public String get_C4_Query()
  {
    // A single exact type, so no parentheses are needed.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pecerttype = 'TEP' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have OP Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         OP Certificates.
   */
  public String get_C5_Query()
  {
    // A single exact type with the usual open tail.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pecerttype = 'OP' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have Practitioner Teacher Licenses.
   * 
   * @return
   *         String the select query that will select all records that have
   *         Practitioner Teacher Licenses.
   */
  public String get_C6_Query()
  {
    // A first-character match, so any type starting with L counts.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "substr(pecerttype, 1, 1) = 'L' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have A, B, C Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         A, B, C Certificates.
   */
  public String get_C7_Query()
  {
    // Parenthesised OR of three single-letter types.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "(pecerttype = 'A' or pecerttype = 'B' or pecerttype = 'C') and "
        + "recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have Vocational Technical Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         Vocational Technical Certificates.
   */
  public String get_C8_Query()
  {
    // A single exact type with the usual open tail.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pecerttype = 'VP' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have Ancillary Certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         Ancillary Certificates.
   */
  public String get_C9_Query()
  {
    // A single exact type with the usual open tail.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and "
        + "pecerttype = 'AN' and recnum in (";

    return query;
  }

  /**
   * This method will return the select query that will select all records that
   * have other certificates.
   * 
   * @return
   *         String the select query that will select all records that have
   *         other certificates.
   */
  public String get_C10_Query()
  {
    // Unlike the other builders this returns a complete condition with no recnum in ( tail, so
    // both callers append their own joining text.
    String query =
      "select recnum from personalinfo where peemployeestatuscode = '01' and ";

    // Selects people whose type falls in none of the C1 to C9 sets, with the same exact and prefix
    // tests; under SQL comparison rules a null pecerttype makes every != test unknown, so such
    // records are not counted.
    query =
      query
        + "(pecerttype != 'AN' and pecerttype != 'VP' and pecerttype != 'TA' "
        + "and pecerttype != 'T2' and substr(pecerttype, 1, 2) != 'PL' and "
        + "substr(pecerttype, 1, 2) != 'P2' and substr(pecerttype, 1, 2) != "
        + "'P3' and substr(pecerttype, 1, 2) != 'P4' and pecerttype != 'OF' "
        + "and pecerttype != 'OF2' and pecerttype != 'O2' and pecerttype != "
        + "'TEP' and pecerttype != 'OP' and substr(pecerttype, 1, 1) != 'L' and "
        + "pecerttype != 'A' and pecerttype != 'B' and pecerttype != 'C')";

    return query;
  }

  /**
   * Escapes a value for use inside a quoted SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    // null is passed through unchanged.
    if (value == null)
      return null;

    // Doubles each backslash and each single quote, so it's becomes it''s and a\b becomes a\\b,
    // letting the text sit between single quotes in the built SQL.
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  public String getValue(ResultSet rs, int i)
  {
    // Starts as an empty string, so a failed read falls through and returns blank.
    String temp = new String();

    try
    {
      temp = rs.getString(i);
    }
    catch (Exception ex)
    {
      System.out.println("An error occurred while retrieving value, in "
      + "getValue() in peEvalSumReportPreDefinedCategories: " + ex);

      // Looking up the column name can fail as well, so it has its own try.
      try
      {
        System.out.println("An error occurred while retrieving value for column "
        + "'" + rs.getMetaData().getColumnName(i) + "' in getValue() in "
        + "peEvalSumReportPreDefinedCategories!");
      }
      catch (Exception ex1)
      {
        System.out.println("Unable to get column name, in getValue() in "
        + "peEvalSumReportPreDefinedCategories!");
        ex1.printStackTrace();
      }

      JOptionPane.showMessageDialog(this, "An error occurred while "
      + "retrieving value, in getValue() in "
      + "peEvalSumReportPreDefinedCategories: " + ex.getMessage(),
        "Error", JOptionPane.ERROR_MESSAGE);
    }

    // Null and the exact text '0' become blank; this runs before trim, so ' 0 ' comes back as '0'.
    if (temp == null)
      temp = "";
    else if (temp.equals("0"))
      temp = "";

    return (temp.trim());
  }

  /*
   * This method will set null values to empty strings
   * @param rs ResultSet the result set from the select query
   * @param fieldname String the name of the field to retrieve
   * @return String a value for field fieldname
   */
  public String getValue(ResultSet rs, String fieldname)
  {
    try
    {
      // Reads the column twice: blank when MiscFunctions.isEmptyOrNull accepts the first read,
      // otherwise the trimmed second read.
      if (MiscFunctions.isEmptyOrNull(rs.getString(fieldname)))
        return "";
      else
        return rs.getString(fieldname).trim();
    }
    catch (Exception ex)
    {

      System.out.println("An error occurred while retrieving value for: "
      + "'" + fieldname + "' in getValue(ResultSet, String) in "
      + "peEvalSumReportPreDefinedCategories!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "An error occurred while "
      + "retrieving value for: '" + fieldname + "'! Please make sure you "
      + "have selected the correct district, in getValue(ResultSet, "
      + "String) in peEvalSumReportPreDefinedCategories: " + ex.getMessage(),
        "Error", JOptionPane.ERROR_MESSAGE);

      // After the dialog a failed read still returns blank, which getPreDefinedCategories stores
      // like any empty column.
      return "";
    }
  }

  /**
   * This method retrieves all personnel categories and their object function
   * codes. The results are used for the following:
   * 
   * 1.)Populate the row names of this Evaluation Summary table.
   * 2.)To help compute the column data.
   * 3.)In the case where a row name is clicked on, to display all its object
   * functions.
   */
  private void getPreDefinedCategories()
  {
    // Ordering by recnum fixes the report's row order; recnum is selected but not stored.
    String SQL = "select pecatname, peobjfunc, peobjfunc1, recnum from "
      + "peevalcat order by recnum";

    // All three vectors are recreated, so calling again drops earlier categories; they stay
    // index-aligned because each result row adds one entry to each.
    personnelCategoryVector = new Vector(1, 1);

    primaryObjFuncVector = new Vector(1, 1);

    secondaryObjFuncVector = new Vector(1, 1);

    try
    {
      ResultSet rs = dlink.executeQuery(SQL, true);

      rs.beforeFirst();

      while (rs.next())
      {
        // getValue turns a null column into '', which getData reads as no secondary codes.
        personnelCategoryVector.addElement(getValue(rs, "pecatname"));

        primaryObjFuncVector.addElement(getValue(rs, "peobjfunc"));

        secondaryObjFuncVector.addElement(getValue(rs, "peobjfunc1"));
      }
    }
    catch (Exception ex)
    {
      // On failure the vectors keep the rows read so far, and recV is then sized to that count, so
      // the report is built from the partial list.
      System.out.println("An error occurred while getting Pre-Defined "
      + "Categories, in getPreDefinedCategories() in "
      + "peEvalSumReportPreDefinedCategories, SQL Query: " + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "An error occurred while "
      + "getting Pre-Defined Categories, in "
      + "getPreDefinedCategories() in "
      + "peEvalSumReportPreDefinedCategories, "
      + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }

    // Initialize recV
    recV = new Vector[personnelCategoryVector.size()];

    // By now recV has one empty slot per category, which getColumns_A_Through_C fills row by row.
    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, size of personnelCategoryVector: '"
    + personnelCategoryVector.size() + "'");

    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, personnelCategoryVector: '"
    + personnelCategoryVector + "'");

    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, size of primaryObjFuncVector: '"
    + primaryObjFuncVector.size() + "'");

    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, primaryObjFuncVector: '"
    + primaryObjFuncVector + "'");

    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, size of secondaryObjFuncVector: '"
    + secondaryObjFuncVector.size() + "'");

    System.out.println("In getPreDefinedCategories() in "
    + "peEvalSumReportPreDefinedCategories, secondaryObjFuncVector: '"
    + secondaryObjFuncVector + "'");
  }
}
