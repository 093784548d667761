/*
 * A modal dialog that lists every row of the autolog table, oldest first, in a read-only sortable
 * table with close and print buttons. The constructor takes the data link from main before init,
 * since initTable queries through it. Each result row becomes a vector of a running number, a
 * shortened date string, the user name and the action. These vectors feed a non-editable
 * DefaultTableModel wrapped by a TableSorter. Printing sends the sorter, together with the setup
 * dialog's school details, to scUtility.print.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.sched.scUtility;

public class LogDialog extends JDialog
    implements ActionListener {

  Main main_;

  private JTable table_;
  private TableSorter sort_;
  private JScrollPane scroll_;
  private TableModel model_;

  // buttons
  private JPanel buttonPanel_;
  private JButton closeButton_;
  private JButton printButton_;
  /**
   * Dialog size in pixels; init also derives the window position from these values.
   */
  private static int HEIGHT = 570;
  private static int WIDTH = 500;

  private DataLink dlink = null;

  public LogDialog(Main main) {
    super(main.autoSchedFrame_,
          "Log", true);
    main_ = main;

    // Must be set before init, because initTable runs its query through this link.
    dlink = main_.getDLink();
    init();
  }

  //////////////////
  //   init
  //////////////////
  private void init() {
    Container c = getContentPane();

    setSize(WIDTH, HEIGHT);
    // Centers the window on the point 400, 285, which with these sizes places it at 150, 0.
    setLocation(400 - WIDTH / 2,
                285 - HEIGHT / 2);

    // Both builders run before the layout so that scroll_ and buttonPanel_ exist when they are
    // added.
    initTable();
    initButtonPanel();

    c.setLayout(new BorderLayout());
    c.add(scroll_, BorderLayout.CENTER);
    c.add(buttonPanel_,
          BorderLayout.SOUTH);

  }

  //////////////////
  // initTable
  //////////////////
  private void initTable() {
    String theDate, action;
    SimpleDateFormat sdf =
        new SimpleDateFormat(
            "MMM d, yyyy hh:mm a");

    try {
      String sql =
          "select * from autolog " +
          "order by theDate";
      ResultSet rs =
          dlink.executeQuery(sql,
                             false);
      // Moves the cursor before the first row so the while loop reads every row from the start.
      rs.beforeFirst();

      // stuff into a Vector...
      Vector data = new Vector();
      // Row numbers start at 1 and follow the query's date order. They are stored as cell data, so
      // they stay with their rows when the table is re-sorted.
      int i = 1;
      String name;
      while (rs.next()) {

        Vector row = new Vector();

        name = rs.getString(
            "username");
        // The last six characters of the stored date text are cut off before display. A null
        // value, or one shorter than six characters, throws an exception that the SQLException
        // handler below does not catch.
        theDate =
            rs.getString("theDate");
        // drop the trailing 6 characters
        theDate =
            theDate.substring(0,
                              theDate
                                  .length() -
                              6);
        action =
            rs.getString("action");

        row.add(new Integer(i++));
        row.add(theDate.trim());
        row.add(name.trim());
        row.add(action.trim());
        data.add(row);
      }

      // construct column header vector
      Vector head = new Vector();
      head.add("#");
      head.add("Date");
      head.add("Username");
      head.add("Action");

      // create default table model
      // not editable version
      model_ =
          new DefaultTableModel(data,
                                head) {
            // Makes every cell read-only.
            public boolean isCellEditable(
                int row, int col) {
              return false;
            }
          };
      // The table shows the sorter's view of the model, and clicks on the table's header re-sort
      // it.
      sort_ =
          new TableSorter(model_);
      table_ =
          new JTable(sort_);

      // sortable heading rows
      sort_
          .addMouseListenerToHeaderInTable(
              table_);

      // create scrollable pane for table
      scroll_ =
          new JScrollPane(table_);
      // Clicks do not select rows.
      table_
          .setRowSelectionAllowed(
              false);
      // GUI clean-up
      int[] widths =
          {40, 140, 70, 270};
      // Each array lists its values per column in Number, Date, Username, Action order, matching
      // the header vector.
      Color[] colors =
          {Color.white,
           Color.white,
           Color.white,
           Color.white};
      String[] tip =
          {"Record Number.",
           "Date and time that the action took place.",
           "User name of person using the auoscheduler.",
           "The specific nature of the action or event."};
      // If the query fails, an empty scroll pane is shown instead of the table.
      scUtility
          .applyFormat(
              widths, colors, tip,
              table_);
    }
    catch (SQLException e) {
      e.printStackTrace();
      // On a query failure the dialog shows an empty scroll pane and sort_ is left unassigned.
      scroll_ = new JScrollPane();
    }
  }

  /////////////////////////
  // initButtonPanel /////////
  /////////////////////////
  public void initButtonPanel() {
    // The buttons are right-aligned with 5-pixel gaps, and this dialog handles both clicks in
    // actionPerformed.
    buttonPanel_ =
        new JPanel(
            new FlowLayout(
                FlowLayout.RIGHT,
                5, 5));
    closeButton_ =
        new JButton("CLOSE");
    closeButton_
        .setToolTipText(
            "Press to close this window.");
    printButton_ =
        new JButton("PRINT");
    printButton_
        .setToolTipText(
            "Press to print this window.");
    buttonPanel_.add(closeButton_);
    buttonPanel_.add(printButton_);
    // Activate the buttons.
    closeButton_
        .addActionListener(this);
    printButton_
        .addActionListener(this);
  }

  /////////////////////////
  // actionPerformed /////////
  /////////////////////////
  public void actionPerformed(
      ActionEvent e) {
    // Routes by source identity; events from any other source are ignored.
    Object cause = e.getSource();
    if (cause == closeButton_)
      closeButton_actionPerformed();
    else if (cause == printButton_)
      printButton_actionPerformed();
  }

  /////////////////////////
  // closeButton_ActionPerformed /////////
  /////////////////////////
  public void closeButton_actionPerformed() {
    System.out.println(
        "Close button clicked.");
    // Disposing closes the modal dialog and returns control to the code that opened it.
    dispose();
  }

  /////////////////////////
  // printButton_ActionPerformed /////////
  /////////////////////////
  public void printButton_actionPerformed() {
    System.out.println(
        "Print button clicked.");
    String factors = "";
    String schoolName_ =
        main_.setupDialog_.schoolName_;
    String district_ =
        main_.setupDialog_.district_;
    String school_ =
        main_.setupDialog_.school_;
    // School name, district and school come from the setup dialog. The sorter is passed in place
    // of the raw model, so print receives the rows in the table's current sorted order, with print
    // column widths of 20, 130, 60 and 290.
    NewGUI autoSchedFrame_ =
        main_.autoSchedFrame_;

    // print the log table
    scUtility
        .print(
            schoolName_,
            district_,
            school_,
            "Schedule",
            "Auto-Scheduling Log",
            "07.11.13.1 XYZ",
            sort_,
            new int[]
            {20, 130, 60, 290},
            null,
            factors);
  }
}
