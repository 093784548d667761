package pams.grades;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.PAMSLabel;
import pams.ui.UISteppedComboList;

public class grJGradebook extends JFrame implements ActionListener, MouseListener
{
  public grContext context;
  /**
   * The image is loaded once when the class is initialised and shared by every window as the frame
   * icon.
   */
  private static final Image ICON = Toolkit.getDefaultToolkit().getImage(((Object) resourceManager).getClass().getResource("/images/grJGradebookIcon.gif"));
  private grStudent student;
  private grAttributeManager attributeManager;
  private JLabel statusBar;
  private ResultSet rs;

  JButton logoButton;
  JPanel mainPanel;
  JPanel leftPanel;
  JPanel centerPanel;
  JPanel rightPanel;
  JScrollPane leftScrollPane;
  JScrollPane centerScrollPane;
  JScrollPane rightScrollPane;
  JTable leftTable;
  JTable centerTable;
  JTable rightTable;
  grLeftModel leftModel;
  grCenterModel centerModel;
  grRightModel rightModel;
  DefaultTableCellRenderer rowNumberRenderer;
  Object[][] objArray;
  Object[] column;
  JPanel southPanel;
  JPanel selectionPanel;
  JPanel statusBarPanel;
  PAMSLabel teacherL;
  JComboBox teacherCB;
  PAMSLabel sectionL;
  grScrollCombo sectionCB;
  PAMSLabel termL;
  JComboBox termCB;
  GridLayout gridLayout1;
  JPanel termPanel;
  JPanel sectionPanel;
  JPanel teacherPanel;
  private int screenHeight;
  private int screenWidth;
  boolean beepblink1;
  boolean beepblink2;
  boolean beepblink3;
  private int teacherCB_Index;
  private int sectionCB_Index;
  private int termCB_Index;
  private String _SQLEXCEPTION;

  public String getVersion() { return "02.12.14JM"; }

  private void jbInit() throws Exception
  {
    setScreenSize();
    setMenuBar();
    setToolBar();
    Container pane = getContentPane();
    pane.setLayout(new BorderLayout());
    mainPanel.setLayout(new BorderLayout(0, 0));
    // Panel heights leave 180 pixels for the south panel and frame chrome; the scroll pane
    // viewports below use 230 so they fit inside these panels.
    leftPanel.setPreferredSize(new Dimension(270, screenHeight - 180));
    leftPanel.setBackground(PamsColor.DK_PANEL);
    // The center panel takes the width left after the 270-wide left panel and the 75-wide right
    // panel, rounded to 350; e.g. 1280 wide gives 930.
    centerPanel.setPreferredSize(new Dimension(screenWidth - 350, screenHeight - 180));
    centerPanel.setBackground(PamsColor.DK_PANEL);
    rightPanel.setPreferredSize(new Dimension(75, screenHeight - 180));
    rightPanel.setBackground(PamsColor.DK_PANEL);
    southPanel.setLayout(new GridLayout(2,1));
    southPanel.setPreferredSize(new Dimension(60, 60));
    selectionPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    selectionPanel.setLayout(gridLayout1);
    statusBarPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    statusBarPanel.setLayout(new GridLayout(1, 1));
    statusBarPanel.setBackground(PamsColor.YELLOW);
    statusBar.setForeground(PamsColor.BLACK);
    statusBarPanel.add(statusBar);
    teacherL.setHorizontalAlignment(SwingConstants.RIGHT);
    teacherL.setHorizontalTextPosition(SwingConstants.RIGHT);
    teacherL.setText("Teacher:");
    teacherL.setForeground(PamsColor.BLACK);
    teacherL.setBackground(PamsColor.YELLOW);
    teacherL.setOpaque(true);
    teacherCB.addItem("SELECTION REQUIRED");
    teacherCB.setPreferredSize(new Dimension(170, 20));
    teacherCB.setBackground(PamsColor.LT_GREEN);
    teacherCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        teacherCB_actionPerformed(e);
      }
    });
    teacherCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        // Remembering the index on focus gain gives the action handler the previous selection to
        // compare against or restore; focus also stops the blinking started for that combo.
        teacherCB_Index = teacherCB.getSelectedIndex();
        if(beepblink1)
        {
          blinkerStop(1);
        }
      }
    });
    // The stepped combo list UI is only installed on screens wider than 800 pixels.
    if(screenWidth > 800)
    {
      sectionCB.setUI(new UISteppedComboList());
    }
    sectionCB.addItem("SELECTION REQUIRED[]");
    sectionCB.setPreferredSize(new Dimension(200, 20));
    sectionCB.setBackground(PamsColor.LT_GREEN);
    sectionCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        sectionCB_actionPerformed(e);
      }
    });
    sectionCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        sectionCB_Index = sectionCB.getSelectedIndex();
        if(beepblink2)
        {
          blinkerStop(2);
        }
      }
    });
    sectionL.setHorizontalAlignment(SwingConstants.RIGHT);
    sectionL.setHorizontalTextPosition(SwingConstants.RIGHT);
    sectionL.setText("Section:");
    sectionL.setForeground(PamsColor.BLACK);
    sectionL.setBackground(PamsColor.YELLOW);
    sectionL.setOpaque(true);
    termL.setHorizontalAlignment(SwingConstants.RIGHT);
    termL.setHorizontalTextPosition(SwingConstants.RIGHT);
    termL.setText("Marking Pd:");
    termL.setForeground(PamsColor.BLACK);
    termL.setBackground(PamsColor.YELLOW);
    termL.setOpaque(true);
    termCB.addItem("SELECTION REQUIRED []");
    termCB.setPreferredSize(new Dimension(170, 20));
    termCB.setBackground(PamsColor.LT_GREEN);
    termCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        termCB_actionPerformed(e);
      }
    });
    termCB.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        termCB_Index = termCB.getSelectedIndex();
        if(beepblink3)
        {
          blinkerStop(3);
        }
      }
    });
    // The version string in the title matches the value returned by getVersion and must be changed
    // in both places.
    this.setTitle("JGradebook" + "                          " + "grJGradebook-" + "02.12.14JM");
    this.setIconImage(ICON);
    logoButton.setBorder(null);
    logoButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        logoButton_actionPerformed(e);
      }
    });
    leftModel = new grLeftModel(objArray);
    centerModel = new grCenterModel(objArray, column, attributeManager, context);
    try
    {
      PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT NAME, COLUMN_COLOR FROM ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);
      pstmt.setString(1, context.getDistrict());
      // A non-empty vocational school takes precedence over the home school when looking up
      // assignment types.
      pstmt.setString(2, (context.getVocSchool().isEmpty() ? context.getSchool() : context.getVocSchool()));
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherID());
      ResultSet rs = pstmt.executeQuery();
      Hashtable info = new Hashtable();
      while (rs.next())
      {
        // Null names and colors are stored as empty strings because Hashtable rejects null keys
        // and values; a repeated name keeps the color of the last row read.
        info.put(rs.getString(1) != null ? rs.getString(1).trim() : "",
                 rs.getString(2) != null ? rs.getString(2).trim() : "");
      }
      centerModel.setColumnHash(info);
      rs.close(); rs = null;
      pstmt.close(); pstmt = null;
    }
    catch (SQLException e)
    {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
    rightModel = new grRightModel(objArray, attributeManager);
    leftTable = new JTable(leftModel)
    {
      // Syncing runs after the default handling so the selection has already moved when the other
      // two tables follow it.
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByLeftTable(keyEvent);
      }
    };
    leftTable.setIntercellSpacing(new Dimension(0, 0));
    leftTable.setRowHeight(20);
    centerTable = new JTable(centerModel)
    {
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByCenterTable(keyEvent);
      }
    };
    centerTable.setRowHeight(20);
    // Commits or cancels an in-progress grade edit when the table loses focus, so a value typed
    // before clicking elsewhere is not left in the editor.
    centerTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    rightTable = new JTable(rightModel)
    {
      protected void processKeyEvent(KeyEvent keyEvent)
      {
        super.processKeyEvent(keyEvent);
        syncByRightTable(keyEvent);
      }
    };
    rightTable.setRowHeight(20);
    addToolTipListenerInHeader(centerTable);
    leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    rightTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    leftTable.setRowSelectionAllowed(true);
    centerTable.setColumnSelectionAllowed(true);
    centerTable.setRowSelectionAllowed(true);
    rightTable.setRowSelectionAllowed(true);
    leftTable.addMouseListener(this);
    centerTable.addMouseListener(this);
    rightTable.addMouseListener(this);
    // Auto resize is off in all three tables so the fixed column widths set in setColumnWidth hold
    // and the center table scrolls horizontally instead of shrinking its columns.
    leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    rightTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Must run after the three tables exist and their renderers are applied here, since
    // setColumnWidth reads the left table's grid color and column model.
    setColumnWidth();
    leftScrollPane = new JScrollPane(leftTable);
    // The left and center panes have no vertical scroll bar; only the right pane's bar moves them,
    // through the listener below.
    leftScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    leftScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    leftScrollPane.getViewport().add(leftTable, null);
    leftScrollPane.getViewport().setPreferredSize(new Dimension(310, screenHeight - 230));
    leftPanel.add(leftScrollPane, null);
    centerScrollPane = new JScrollPane(centerTable);
    centerScrollPane.getViewport().add(centerTable, null);
    centerScrollPane.getViewport().setPreferredSize(new Dimension(screenWidth - 355, screenHeight - 230));
    centerScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    centerScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    centerPanel.add(centerScrollPane, null);
    rightScrollPane = new JScrollPane(rightTable);
    rightScrollPane.getViewport().add(rightTable, null);
    rightScrollPane.getViewport().setPreferredSize(new Dimension(60, screenHeight - 230));
    rightScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    rightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // the right table's scroll bar drives the vertical position of all three tables
    rightScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        // The new scroll bar value becomes the y offset of every viewport, including the right one
        // itself, while each keeps its x, so horizontal scrolling of the center table is not
        // reset.
        int pos = e.getValue();
        Point location = leftScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        leftScrollPane.getViewport().setViewPosition(location);
        location = centerScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        centerScrollPane.getViewport().setViewPosition(location);
        location = rightScrollPane.getViewport().getViewPosition();
        location.setLocation(location.getX(), pos);
        rightScrollPane.getViewport().setViewPosition(location);
      }
    });
    rightPanel.add(rightScrollPane, null);
    southPanel.add(selectionPanel);
    southPanel.add(statusBarPanel);
    mainPanel.add(leftPanel, "West");
    mainPanel.add(centerPanel, "Center");
    mainPanel.add(rightPanel, "East");
    mainPanel.add(southPanel, "South");
    teacherPanel.setBackground(PamsColor.YELLOW);
    sectionPanel.setBackground(PamsColor.YELLOW);
    termPanel.setBackground(PamsColor.YELLOW);
    selectionPanel.add(teacherPanel, null);
    teacherPanel.add(teacherL, null);
    teacherPanel.add(teacherCB, null);
    selectionPanel.add(sectionPanel, null);
    sectionPanel.add(sectionL, null);
    sectionPanel.add(sectionCB, null);
    selectionPanel.add(termPanel, null);
    termPanel.add(termL, null);
    termPanel.add(termCB, null);
    pane.add(logoButton);
  }

  public void setScreenSize()
  {
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // Trims one twenty-fifth off the height, e.g. 1024 becomes 1024 - 40 = 984, and every panel
    // height below is derived from this reduced value.
    screenHeight = screenHeight - (screenHeight / 25);
  }

  /**
   * Fixes every column width: the left table's four columns, 75 pixels per center column and 60
   * for the single right column. The left table must have at least four columns and the right at
   * least one.
   */
  public void setColumnWidth()
  {
    int[] minArray = {60, 60, 150, 20};
    int[] maxArray = {60, 60, 150, 20};
    int[] prefArray = {60, 60, 150, 20};
    int hgt = attributeManager.getStudent().getFont().getSize();
    // Student fonts larger than 15 points widen the second and third left columns so longer text
    // fits.
    if(hgt > 15)
    {
      minArray = new int[]{60, 85, 250, 20};
      maxArray = new int[]{60, 85, 250, 20};
      prefArray = new int[]{60, 85, 250, 20};
    }    
    Color color = leftTable.getGridColor();
    grBorderCellRenderer[] borderRenderers = new grBorderCellRenderer[4];
    // The first left column gets an empty border inset, and the others draw lines on the bottom
    // and right edges only.
    borderRenderers[0] = createRenderer(color, new Insets(0, 0, 0, 0));
    borderRenderers[1] = createRenderer(color, new Insets(0, 0, 1, 1));
    borderRenderers[2] = createRenderer(color, new Insets(0, 0, 1, 1));
    borderRenderers[3] = createRenderer(color, new Insets(0, 0, 1, 1));
    rowNumberRenderer = new DefaultTableCellRenderer();
    grAttributiveCellRenderer cellRenderer = new grAttributiveCellRenderer();
    leftTable.setDefaultRenderer(Object.class, borderRenderers[0]);
    centerTable.setDefaultRenderer(Object.class, cellRenderer);
    rightTable.setDefaultRenderer(Object.class, cellRenderer);
    for (int i = 0; i < 4; i++)
    {
      TableColumn tableColumn = leftTable.getColumnModel().getColumn(i);
      leftTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      tableColumn.setMinWidth(minArray[i]);
      tableColumn.setMaxWidth(maxArray[i]);
      tableColumn.setPreferredWidth(prefArray[i]);
      tableColumn.setCellRenderer(borderRenderers[i]);
    }
    for (int i = 0; i < centerTable.getColumnCount(); i++)
    {
      TableColumn tableColumn = centerTable.getColumnModel().getColumn(i);
      centerTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      tableColumn.setMinWidth(75);
      tableColumn.setMaxWidth(75);
      tableColumn.setPreferredWidth(75);
      tableColumn.setCellRenderer(cellRenderer);
    }
    TableColumn tableColumn = rightTable.getColumnModel().getColumn(0);
    rightTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
    tableColumn.setMinWidth(60);
    tableColumn.setMaxWidth(60);
    tableColumn.setPreferredWidth(60);
    tableColumn.setCellRenderer(cellRenderer);
  }

  private static grBorderCellRenderer createRenderer(Color color, Insets insets)
  {
    grBorderCellRenderer renderer = new grBorderCellRenderer();
    renderer.setColumnBorder(new grLinesBorder(color, insets));
    return renderer;
  }

  /**
   * Keeps the center and right tables on the row selected in the left table and shows that
   * student's details and points in the status bar.
   */
  protected void syncByLeftTable(KeyEvent keyEvent)
  {
    int key = keyEvent.getKeyCode();
    if ( key == KeyEvent.VK_UP
      || key == KeyEvent.VK_DOWN
      || key == KeyEvent.VK_ENTER)
    {
      // Copies only the vertical offset of the left viewport onto the other two, keeping each
      // table's own horizontal offset, so arrow and Enter moves keep all three tables on the same
      // rows.
      Point location = leftScrollPane.getViewport().getViewPosition();
      location.x = centerScrollPane.getViewport().getViewPosition().x;
      centerScrollPane.getViewport().setViewPosition(location);
      location.x = rightScrollPane.getViewport().getViewPosition().x;
      rightScrollPane.getViewport().setViewPosition(location);
    }
    try
    {
      // The third column of the left table holds the grStudent object for the row.
      int row = leftTable.getSelectedRow();
      centerTable.setRowSelectionInterval(row, row);
      // Throws IllegalArgumentException when nothing is selected (row is -1) or the row is past
      // the end of this table; the catch below then clears the status bar instead of failing the
      // key event.
      rightTable.setRowSelectionInterval(row, row);
      student = (grStudent)leftTable.getValueAt(row, 2);
      checkHealth(student.getSidno());
      updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>")
                                         .append(context.getYear())
                                         .append("</FONT><FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>")
                                         .append(student.getDistrict())
                                         .append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>")
                                         .append(student.getSchool())
                                         .append("</FONT>").append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>")
                                         .append(student.getSidno())
                                         .append(" ")
                                         .append(student.getLegalName())
                                         .append("</FONT>")
                                         .append(" ").append(getPoints(row))
                                         .append("</PRE></html>").toString(), PamsColor.YELLOW);
    }
    catch(IllegalArgumentException iae)
    {
      updateStatusBar(null, PamsColor.YELLOW);
    }
  }

}/*end public class grJGradebook extends... */
