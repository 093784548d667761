/*
 * Shows a modal checklist of the students that scUtility.getStudentVector returns for one
 * district, school range, year and grade range, and turns the rows left checked into a list of
 * student records. getInstance keeps one dialog per parameter set, so the student query and table
 * build run once per key, and later calls get the same window with its last check marks. The
 * selection buttons only change the SEL column; OK copies the checked rows into the public
 * sidnoVector and closes the window.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class miscStuSelDialog extends JDialog
{
  /**
   * Private, so dialogs are made only through getInstance; initialize runs between
   * scUtility.initUI and scUtility.resetUI, so the components are built under whatever defaults
   * those calls set.
   */
  private miscStuSelDialog(JDialog parent, String district, String schfrom, String schto, String year, String gdFrom, String gdThru, int w, int h)
  {
    super(parent, "Please select students", true);
    stuWidth = w;
    stuHeight = h;
    this.district = district;
    this.schfrom = schfrom;
    this.schto = schto;
    this.year = year;
    this.gdFrom = gdFrom;
    this.gdThru = gdThru;
    scUtility.initUI();                // these set up default gui options
    initialize(parent);
    scUtility.resetUI();
  }

  /**
   *STUDENT CONTRUCTOR- INSTANTIATES FROM SUPPLIED PARAMETERS
   */
  public static miscStuSelDialog getInstance(JDialog parent, String district, String schfrom, String schto, String year, String gdFrom, String gdThru, int stuWidth, int stuHeight)
  {
    // The key is every parameter concatenated as text, with the sizes appended as decimal numbers;
    // parent is not part of it, so a cached dialog keeps the size and position taken from the
    // parent it was first built with.
    miscStuSelDialog dlg = (miscStuSelDialog) hash.get(
           district+schfrom+schto+year+gdFrom+gdThru+stuWidth+stuHeight);
    // Only a cache miss builds a dialog; a hit returns it as it was left, including its check
    // marks and its last sidnoVector.
    if (dlg == null)
    {
      dlg = new miscStuSelDialog(parent, district, schfrom, schto, year, gdFrom, gdThru, stuWidth, stuHeight);
      hash.put(district+schfrom+schto+year+gdFrom+gdThru+stuWidth+stuHeight, dlg);
    }
    return dlg;
  }

  /**
   *STUDENT INITIALIZE METHOD- GENERATES GUI STUFF AND POPULATES TABLE WITH STUDENT INFO
   *@param JDialog parent
   */
  public void initialize(JDialog parent)
  {
    Container c = getContentPane();
    setSize(parent.getWidth(), parent.getHeight());
    // With the parent's size and this width subtracted from the parent's x, the dialog sits flush
    // against the parent's left edge; for a parent at x=300 that is 500 wide, aX is -200 and is
    // clamped to 0.
    int aX = parent.getX()-getWidth();
    if(aX < 0)
      aX = 0;
    setLocation(aX, parent.getY());
    c.setLayout(new BorderLayout());

    // Each element is a String[] record: index 0 is the ID, 1 to 3 the last, first and middle
    // name, 4 the grade and 6 the team. Table row i is always built from element i, and the OK
    // handler relies on that.
    tempSidnoVector = scUtility.getStudentVector(
        district, schfrom, schto, year, gdFrom, gdThru, "A", "ZZ",
        false,
        "by last name",
        false);

    Vector data = new Vector();
    Vector head = new Vector();
    head.add("SEL");
    head.add("SIDNO");
    head.add("NAME");
    head.add("GD");
    head.add("TEAM");

    int size = tempSidnoVector.size();
    for(int i = 0; i < size; i++)
    {
      String[] rec = (String[]) tempSidnoVector.get(i);
      // Only the middle initial is shown: a middle name of Lee gives "L.", and a blank one gives
      // an empty string.
      String midName = (rec[3].trim().length() == 0) ? "" : rec[3].charAt(0) + ".";
      // Every student starts checked, so OK with no changes returns the whole list.
      Boolean b = Boolean.TRUE;
      String sidno = rec[0];
      // The name is joined with single spaces for display only. OK reads the name parts from the
      // source record of the same row.
      String name = rec[1] + " " + rec[2] + " " + midName;
      String gd = rec[4];
      String team = rec[6];

      Vector row = new Vector();
      row.add(b);
      row.add(sidno);
      row.add(name);
      row.add(gd);
      row.add(team);
      data.add(row);
    }

    // Only column 0, the SEL checkbox, can be edited; the other columns are read-only.
    stuModel = new DefaultTableModel(data, head)
    {
      public boolean isCellEditable(int r, int c)
      {
        return (c == 0);
      }
    };

    stuTable = new JTable(stuModel);
    stuScroll = new JScrollPane(stuTable);

    stuOkButton = new JButton("OK");
    stuOkButton.setToolTipText("Click to accept options and to proceed.");
    stuSelAllButton = new JButton("Select All");
    stuInverseButton = new JButton("Invert All");
    stuSelAllButton.setToolTipText("Click to select all rows.");
    stuUnSelAllButton = new JButton("Deselect All");
    stuUnSelAllButton.setToolTipText("Click to deselect all rows.");
    stuCancelButton = new JButton("CANCEL");
    stuCancelButton.setToolTipText("Click to discard options and to proceed.");
    JLabel tempL = new JLabel("       ");
    stuButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    stuButtonPanel.add(stuSelAllButton);
    stuButtonPanel.add(stuUnSelAllButton);
    stuButtonPanel.add(stuInverseButton);
    stuButtonPanel.add(tempL); // for spaceing
    stuButtonPanel.add(stuOkButton);
    stuButtonPanel.add(stuCancelButton);
    c.add(stuButtonPanel, BorderLayout.SOUTH);

    c.add(stuScroll, BorderLayout.CENTER);
    // The table area gets the requested width and 100 pixels less than the requested height, with
    // the button row below it.
    stuScroll.setPreferredSize(new Dimension(stuWidth, stuHeight-100));

    // add action listeners at the END of this method

    stuOkButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        stuOkButton_actionPerformed();
      }
    });
    stuCancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        stuCancelButton_actionPerformed();
      }
    });
    stuSelAllButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        stuSelAllButton_actionPerformed();
      }
    });
    stuUnSelAllButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        stuUnSelAllButton_actionPerformed();
      }
    });

    stuInverseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        stuInverseButton_actionPerformed();
      }
    });

    // Now Apply Graphical Formatting
    TableCellRenderer r[] =
    {
      new scUtility.CheckBoxRenderer(),
      new DefaultTableCellRenderer(),
      new DefaultTableCellRenderer(),
      new DefaultTableCellRenderer(),
      new DefaultTableCellRenderer()
    };

    // The widths and the tooltips below follow the column order SEL, SIDNO, NAME, GD, TEAM, the
    // same order as the renderers above, where only SEL gets the checkbox renderer.
    int w[] =
    {
      40, 60, 240, 40, 80
    };

    String t[] =
    {
      "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Place a checkmark to select this row for processing.",
      "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student ID number",
      "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's name",
      "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's grade level",
      "Student team."
    };

    scUtility.applyFormat(w, DEFAULT_COLORS, t, stuTable, r);
    stuTable.getTableHeader().setBackground(scUtility.newLtGreen);
    stuButtonPanel.setBackground(scUtility.newLtGreen);

    // Clicking a row does not highlight it; the SEL value is the only state each row has.
    stuTable.setRowSelectionAllowed(false);
  }

  public void stuSelAllButton_actionPerformed()
  {
    System.out.println("SelectionDialog.Sel All Button");
    selAll(true);
  }

  public void stuUnSelAllButton_actionPerformed()
  {
    System.out.println("SelectionDialog.De-sel All Button");
    selAll(false);
  }

  public void stuInverseButton_actionPerformed()
  {
    System.out.println("SelectionDialog.Invert All Button");
    inverse();
  }

  /**
   * Sets every SEL cell to val, and also drops any list a previous OK built by starting a new,
   * empty sidnoVector.
   */
  private void selAll(boolean val)
  {
    int size = stuModel.getRowCount();
    sidnoVector = new Vector();
    Boolean b = (val) ? Boolean.TRUE : Boolean.FALSE;

    for(int i = 0; i < size; i++)
    {
      stuModel.setValueAt(b, i, 0);
    }
  }

  /**
   * Flips every SEL cell; the cast expects each column-0 cell to hold a Boolean, which is what
   * initialize, selAll and this method store.
   */
  private void inverse()
  {
    Boolean b;
    int size = stuModel.getRowCount();
    sidnoVector = new Vector();

    for(int i = 0; i < size; i++)
    {
      b = (Boolean) stuModel.getValueAt(i, 0);
      Boolean b1 = (!b.booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
      stuModel.setValueAt(b1, i, 0);
    }
  }

  /**
   * Closes without touching sidnoVector, so it keeps whatever the last OK or selection button left
   * in it, or null if none of them ran.
   */
  public void stuCancelButton_actionPerformed()
  {
    System.out.println("SelectionDialog.Cancel Button");
    dispose();
  }

  public void stuOkButton_actionPerformed()
  {
    System.out.println("SelectionDialog.Ok Button");
    int size = stuModel.getRowCount();
    // Rebuilt from scratch on each click, so it holds only the rows checked at this moment.
    sidnoVector = new Vector();
    TableModel model = stuModel;
    if(model instanceof TableSorter)
    {
      ( (TableSorter) stuModel).sortByColumn(3, true);
    }
    for(int i = 0; i < size; i++)
    {
      Boolean b = (Boolean) stuModel.getValueAt(i, 0);
      if(b.booleanValue())
      {
        String grade = stuModel.getValueAt(i, 3).toString();
        String sidno = stuModel.getValueAt(i, 1).toString();
        String team = stuModel.getValueAt(i, 4).toString();
        // Last, first and middle are taken from the source record of the same row.
        // The middle part is the initial with its trailing ".", as shown in the table.
        String[] rec = (String[]) tempSidnoVector.get(i);
        String lname = rec[1];
        String fname = rec[2];
        String mname = (rec[3].trim().length() == 0) ? "" : rec[3].charAt(0) + ".";
        // Each result is a 21-element record: ID, last name, first name, middle initial, grade, a
        // blank, team, nine blanks, then school at index 16, district at 17 and year at 18, then
        // two blanks.
        sidnoVector.add(new String[]
                        {
          sidno, lname, fname, mname, grade, "", team,
          "", "", "", "", "", "", "", "", "", school, district, year, "", ""});
      }
    }
    // Closing the modal dialog returns control to the code that showed it.
    dispose();
  }

  private int stuWidth;
  private int stuHeight = 0;
  private JTable stuTable;
  private TableModel stuModel;
  private TableSorter stuSort;
  private JScrollPane stuScroll;
  /**
   * Filled by OK with one String[] per checked row, in table row order; the selection buttons
   * reset it to empty.
   */
  public Vector sidnoVector;
  /**
   * Student records from getStudentVector; element i backs table row i.
   */
  public Vector tempSidnoVector;
  private String district;
  private String school;
  private String year;
  private String gdFrom;
  private String gdThru;
  private String schfrom;
  private String schto;
  private JPanel stuMainPanel;
  private JPanel stuButtonPanel;
  private JButton stuOkButton;
  private JButton stuCancelButton;
  private JButton stuSelAllButton;
  private JButton stuUnSelAllButton;
  private JButton stuInverseButton;
  private static int counter = 0;
  /**
   * Cache of dialogs keyed by the concatenated getInstance parameters; it is static, and this
   * class only adds entries, never removes them.
   */
  private static Hashtable hash = new Hashtable();

  /**
   * Passed to scUtility.applyFormat as the color argument; every entry is white.
   */
  public static final Color DEFAULT_COLORS[] =
  {
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white,
  Color.white
  };
}
