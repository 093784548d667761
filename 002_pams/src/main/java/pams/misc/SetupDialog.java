/*
 * Shows a setup dialog where the user picks a district, a year, schools, grades, an as-of date and
 * two flags, then turns those picks into quoted SQL fragments in public fields and notifies
 * observers. The constructor first shows a separate progress window whose bar text scrolls on a
 * Swing timer. Meanwhile a worker thread (run) fills the lists from database queries through
 * DataLink and restores the last saved picks from a miscSetUpObject file. When that thread ends,
 * the timer disposes the progress window and shows the dialog. Continue validates the picks,
 * writes them back as caret-separated KEY~value pairs and calls setValue, which observers hear
 * about.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import pams.Master;
import pams.sis.MyDialog;

public class SetupDialog
    extends Observable
    implements ActionListener,
    MouseListener,
    Runnable

{
  private Master m;
  /**
   * The dialog that is actually shown; this class is an Observable wrapper, so visibility goes
   * through setVisible, close_action and the timer callback.
   */
  private JDialog myself;

  private Statement statement = null;
  /**
   * Shared by every query in init: each query overwrites it, and a failed query sets it to null so
   * the loading loop that follows does nothing.
   */
  private ResultSet rs = null;

  private JList schoolsList;
  /**
   * Backing data for schoolsList; its size also sets the number of indices school_action selects.
   */
  private Vector schoolsList_vtr;
  private JScrollPane schools_pane;

  private JList gradesList;
  private Vector gradesList_vtr;
  private JScrollPane grades_pane;
  private JComboBox year_cbx = new JComboBox();
  private JComboBox district_cbx = new JComboBox();

  private GridBagLayout bag = new GridBagLayout();
  private GridBagConstraints GBC = new GridBagConstraints();

  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  private miscDateTextField asof_txt = new miscDateTextField();
  private java.util.Date date = new java.util.Date();

  private MyDialog myDialog;
  private JButton continue_btn = new JButton("Continue");
  private JButton quit_btn = new JButton("Quit");
  private JCheckBox allow35_cbx = new JCheckBox("Use Gr35");

  private JButton schoolToggle_btn = new JButton("Select All Schools");
  private JButton gradesToggle_btn = new JButton("Select All Grades");

  private Dimension dim = new Dimension(100, 27);
  private Dimension dim2 = new Dimension(145, 27);
  private JCheckBox jsped_chbx = new JCheckBox("Use JSPED");

  private String theTitle = "";
  private Thread thread = null;
  private boolean run = false;

  /**
   * Text the progress bar scrolls through, shown 15 characters at a time starting at increment.
   */
  private String scroller = "..........Preparing Setup Information.......Please Wait..........";
  private int increment = 0;
  private JProgressBar progressBar;
  private Timer atimer;
  /**
   * Swing timer delays are in milliseconds, so the bar advances ten times a second.
   */
  private final static int ONE_SECOND = 100;

  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  private java.awt.Dimension s = Toolkit.getDefaultToolkit().getScreenSize();

  /**
   * Stored here and applied only in init, before the dialog is first made visible.
   */
  private boolean MODAL = false;
  // catch user input and hold here till done
  public String quit = "wait";

  /**
   * After a successful Continue, school_part and grade_part hold parenthesised lists of quoted
   * values such as ('01','02'), and district_part and year_part hold one quoted value; until then
   * they stay empty.
   */
  public String school_part = "";
  public String district_part = "";
  public String grade_part = "";
  public String year_part = "";
  /**
   * Plain Y or N without quotes, set from the check boxes on Continue.
   */
  public String jsped_part = "N";
  public String allow35_part = "N";
  /**
   * Starts as today's date in MM/dd/yyyy without quotes; Continue replaces it with the typed date
   * wrapped by sqlLiteral.
   */
  public String asOf_part = displayf.format(date);

  /**
   * File the saved selections are read from and written to; the four-argument constructor passes
   * this same default.
   */
  private String SET_UP_PATH = "jpams/siSetupDialog.txt";

  private miscSetUpObject setup_obj;

  private DataLink dlink;

  /**
   * Delegates to the five-argument constructor with the default setup path.
   */
  public SetupDialog(Component owner, String title, boolean modal, Master master) {
    this(owner, title, modal, master, "jpams/siSetupDialog.txt");
    dlink = new DataLink(master);
  }

  /**
   * Order matters: the title must be stored before getVersion builds the dialog title, and dlink
   * must exist before start launches the worker thread that queries through it.
   */
  public SetupDialog(Component owner, String title, boolean modal, Master master, String path) {
    SET_UP_PATH = path;

    myself = new JDialog( (Frame) owner, "", false);
    if (title != null)
      theTitle = title;
    myself.setTitle(getVersion());
    setup_obj = new miscSetUpObject(SET_UP_PATH);

    MODAL = modal;
    myself.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    m = master;
    dlink = new DataLink(master);

    progressBar = null;
    progressBar = new JProgressBar();

    progressBar.setBackground(SetupPalette.yellowColor);
    progressBar.setPreferredSize(new Dimension(200, 25));
    progressBar.setStringPainted(true);

    // Borderless progress window owned by the dialog; it is visible only while loading and is
    // disposed by the timer.
    final Window window = new Window(myself);

    JPanel win_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 15));
    win_pnl.setBackground(SetupPalette.brick);
    win_pnl.setBorder(BorderFactory.createLineBorder(SetupPalette.darkBlue, 8));

    win_pnl.add(progressBar);
    window.add(win_pnl);

    run = true;
    window.pack();

    Dimension win = window.getSize();
    // Centres the window by halving the difference between screen size and window size.
    window.setLocation( (int) (s.getWidth() - win.getWidth()) / 2,
                       (int) (s.getHeight() - win.getHeight()) / 2);
    window.setVisible(true);

    atimer = new Timer(ONE_SECOND, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // With increment 3 the bar shows characters 3 through 17. Resetting once increment passes
        // length - 15 keeps the substring end inside the string, since the largest start used is
        // length - 15.
        progressBar.setString(scroller.substring(increment, increment + 15));
        if (++increment > scroller.length() - 15)
          increment = 0; // reset increment
        /* stop timer when we have got what we are waiting for */

        if (!isRunning()) {
          Toolkit.getDefaultToolkit().beep();
          atimer.stop();
          run = false;
          thread = null;
          window.setVisible(false);
          window.dispose();

          // The dialog is packed only now, after init has added its components, so its size and
          // centring reflect the full layout.
          myself.pack();
          myself.setResizable(false);
          Dimension f = myself.getSize();
          myself.setLocation( (s.width - f.width) / 2, (s.height - f.height) / 2);
          myself.setVisible(true);
        }
      }
    });
    // The thread is started before the timer, so the first tick already sees a live thread instead
    // of treating loading as finished.
    start();
    atimer.start();
  }

  public void setVisible(boolean value) {
    myself.setVisible(value);
  }

  /**
   * notifyObservers passes no argument, so observers must call getValue to learn whether "quit" or
   * "continue" was chosen.
   */
  public void setValue(String n) {
    quit = n;
    setChanged();
    notifyObservers();
  }

  public String getValue() {
    return quit;
  }

  /**
   * Builds every component and runs the four lookup queries; it must run before setValues, which
   * selects entries in the lists and combo boxes created here.
   */
  private void init() {
    myself.getContentPane().setBackground(SetupPalette.yellowColor);
    myself.getContentPane().setLayout(bag);
    GBC.insets = new Insets(5, 5, 5, 5);
    GBC.weightx = 1;
    GBC.weighty = 0;

    JLabel label = new JLabel(theTitle + " Setup");
    label.setFont(new Font("arial", Font.BOLD, 20));
    label.setForeground(Color.black);

    JLabel schools_lbl = new JLabel("Select School(s)", JLabel.CENTER);
    schools_lbl.setForeground(Color.black);

    JLabel grades_lbl = new JLabel("Select Grades(s)", JLabel.CENTER);
    grades_lbl.setForeground(Color.black);

    JLabel year_lbl = new JLabel("Select Year", JLabel.CENTER);
    year_lbl.setForeground(Color.black);

    JLabel district_lbl = new JLabel("Select District", JLabel.CENTER);
    district_lbl.setForeground(Color.black);

    JLabel asof_lbl = new JLabel("As-Of-Date");
    asof_lbl.setForeground(Color.black);
    asof_txt.setText(asOf_part);

    asof_txt.setFont(new Font("times", Font.BOLD, 12));
    asof_txt.setPreferredSize(dim);
    asof_txt.setBackground(Color.white);

    // A fresh combo box replaces the one made in the field initialiser, so any earlier items are
    // dropped.
    district_cbx = new JComboBox();
    district_cbx.setBackground(Color.white);
    district_cbx.setPreferredSize(dim);
    try {
      // Distinct trimmed district codes, with null and blank ones left out, in sorted order.
      rs = dlink.executeQuery(
          "Select distinct btrim(spdistrict) as district from sponsor where spdistrict is not null and btrim(spdistrict) != '' order by district ",
          false);
    }
    catch (SQLException ex) {
      System.out.println("Query failed:\n" + ex);
      rs = null;
    }
    try {
      // If the query threw, rs is cleared and the combo box is left empty.
      if (rs != null)
        rs.beforeFirst();
      while (rs != null && rs.next()) {
        district_cbx.addItem(rs.getString("district"));
      }
    }
    catch (SQLException ex) {
      System.out.println("Load District ComboBox failed:\n" + ex);
    }

    year_cbx = new JComboBox();
    year_cbx.setBackground(Color.white);
    year_cbx.setPreferredSize(dim);
    try {
      rs = dlink.executeQuery(
          "Select distinct btrim(styear) as year from stu0001 where styear is not null and btrim(styear) != '' order by year ",
          false);
    }
    catch (SQLException ex) {
      System.out.println("Query failed:\n" + ex);
      rs = null;
    }
    try {
      if (rs != null)
        rs.beforeFirst();
      while (rs != null && rs.next()) {
        year_cbx.addItem(rs.getString("year"));
      }
    }
    catch (SQLException ex) {
      System.out.println("Load Year ComboBox failed:\n" + ex);
    }

    // Each entry is the school code, a space, then the name; continue_action relies on that first
    // space to cut the code back out, and DISTINCT ON keeps one row per code.
    try {
      rs = dlink.executeQuery(
          "select distinct on (spschool) btrim(spschool)||' '||btrim(spname) as school from sponsor where spname is not null and btrim(spname) != '' and spschool is not null and btrim(spschool) != '' order by spschool", false);
    }
    catch (SQLException ex) {
      System.out.println("Query failed:\n" + ex);
      rs = null;
    }
    try {
      // rs.last and getRow count the rows to size the Vector, which needs a scrollable result set,
      // so beforeFirst rewinds before reading; a null rs gives capacity 0 and an empty list.
      schoolsList_vtr = new Vector(rs != null && rs.last() ? rs.getRow() : 0, 1);
      if (rs != null)
        rs.beforeFirst();
      while (rs != null && rs.next()) {
        schoolsList_vtr.add(rs.getString("school"));
      }
      schoolsList = new JList(schoolsList_vtr);
      schoolsList.setBackground(Color.white);
      schools_pane = new JScrollPane(schoolsList);
      schools_pane.setToolTipText("Hold down <ctrl> for multiple selects");
    }
    catch (SQLException ex) {
      System.out.println("Load Schools List failed:\n" + ex);
    }

    try {
      // Grades are ordered by their numeric value, so 10 comes after 9 rather than after 1; only
      // the stgrade text is put in the list.
      rs = dlink.executeQuery(
          "select distinct to_number(stgrade,'99'), stgrade from stu0001 where stgrade is not null and btrim(stgrade) != '' order by to_number(stgrade,'99')", false);
    }
    catch (SQLException ex) {
      System.out.println("Query failed:\n" + ex);
      rs = null;
    }
    try {
      gradesList_vtr = new Vector(rs != null && rs.last() ? rs.getRow() : 0, 1);
      if (rs != null)
        rs.beforeFirst();
      while (rs != null && rs.next()) {
        gradesList_vtr.add(rs.getString("stgrade"));
      }
      gradesList = new JList(gradesList_vtr);
      gradesList.setBackground(Color.white);
      grades_pane = new JScrollPane(gradesList);
      grades_pane.setToolTipText("Hold down <ctrl> for multiple selects");
    }
    catch (SQLException ex) {
      System.out.println("Load Grades List failed:\n" + ex);
    }

    JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 10));
    button_pnl.setBackground(SetupPalette.yellowColor);
    continue_btn.setFocusPainted(false);
    continue_btn.setActionCommand("continue");
    continue_btn.addActionListener(this);
    continue_btn.setPreferredSize(dim);
    continue_btn.setBackground(SetupPalette.button_not_focus);
    continue_btn.addMouseListener(this);

    quit_btn.setFocusPainted(false);
    quit_btn.setActionCommand("quit");
    quit_btn.addActionListener(this);
    quit_btn.setPreferredSize(dim);
    quit_btn.setBackground(SetupPalette.button_not_focus);
    quit_btn.addMouseListener(this);
    button_pnl.add(continue_btn);
    button_pnl.add(quit_btn);

    schoolToggle_btn.setFocusPainted(false);
    schoolToggle_btn.setBackground(SetupPalette.button_not_focus);
    schoolToggle_btn.setActionCommand("school");
    schoolToggle_btn.addActionListener(this);
    schoolToggle_btn.addMouseListener(this);

    gradesToggle_btn.setFocusPainted(false);
    gradesToggle_btn.setBackground(SetupPalette.button_not_focus);
    gradesToggle_btn.setActionCommand("grade");
    gradesToggle_btn.setPreferredSize(dim2);
    gradesToggle_btn.addActionListener(this);
    gradesToggle_btn.addMouseListener(this);

    jsped_chbx.setBackground(SetupPalette.yellowColor);
    jsped_chbx.setFocusPainted(false);
    allow35_cbx.setFocusPainted(false);
    allow35_cbx.setBackground(SetupPalette.yellowColor);

    // GBC is shared, so the fill and anchor set here carry over to every later addComponent call
    // until they are changed.
    GBC.fill = GridBagConstraints.NONE;

    addComponent(0, 0, 1, 3, label);

    GBC.anchor = GridBagConstraints.SOUTH;

    addComponent(1, 0, 1, 1, district_lbl);
    addComponent(3, 0, 1, 1, year_lbl);
    addComponent(5, 0, 1, 1, asof_lbl);
    addComponent(1, 1, 1, 1, schools_lbl);
    addComponent(1, 2, 1, 1, grades_lbl);

    GBC.anchor = GridBagConstraints.NORTH;

    addComponent(2, 0, 1, 1, district_cbx);
    addComponent(4, 0, 1, 1, year_cbx);

    GBC.fill = GridBagConstraints.BOTH;

    // Both lists start at row 2 and span seven rows (2 to 8), beside the column-0 stack of labels,
    // combo boxes, date field and check boxes in rows 1 to 8.
    addComponent(2, 1, 7, 1, schools_pane);
    addComponent(2, 2, 7, 1, grades_pane);

    GBC.fill = GridBagConstraints.HORIZONTAL;

    addComponent(6, 0, 1, 1, asof_txt);
    addComponent(9, 1, 1, 1, schoolToggle_btn);
    addComponent(9, 2, 1, 1, gradesToggle_btn);

    GBC.fill = GridBagConstraints.NONE;

    GBC.anchor = GridBagConstraints.CENTER;
    // The title and the button panel each span all three columns.
    addComponent(10, 0, 1, 3, button_pnl);

    GBC.anchor = GridBagConstraints.WEST;

    addComponent(8, 0, 1, 1, jsped_chbx);
    addComponent(7, 0, 1, 1, allow35_cbx);

    myself.setModal(MODAL);
  }

  /**
   * row and col map to gridy and gridx, high and wide to gridheight and gridwidth; the remaining
   * GBC settings are whatever the caller left in it.
   */
  private void addComponent(int row, int col, int high, int wide, Component theComponent) {
    GBC.gridx = col;
    GBC.gridy = row;
    GBC.gridwidth = wide;
    GBC.gridheight = high;
    bag.setConstraints(theComponent, GBC);
    myself.getContentPane().add(theComponent);
  }

  /**
   * Dispatches on the action commands set in init; "return" exists only after a successful
   * Continue has relabelled the quit button.
   */
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    if (command.equals("continue")) {
      continue_action();
    }
    else if (command.equals("quit")) {
      quit_action();
    }
    else if (command.equals("school")) {
      school_action();
    }
    else if (command.equals("grade")) {
      grade_action();
    }
    else if (command.equals("return")) {
      // Return puts the widgets back to the last saved setup and hides the dialog without
      // notifying observers.
      this.setValues();
      myself.setVisible(false);
    }
  }

  /**
   * The button's own label is the toggle state; selecting all builds the indices 0 to n-1, so
   * three schools give {0,1,2}.
   */
  private void school_action() {
    if (schoolToggle_btn.getText().equals("Select All Schools")) {
      schoolToggle_btn.setText("Unselect All Schools");
      int[] indices = new int[schoolsList_vtr.size()];
      for (int i = 0; i < indices.length; i++)
        indices[i] = i;

      schoolsList.setSelectedIndices(indices);
    }
    else {
      schoolToggle_btn.setText("Select All Schools");
      schoolsList.clearSelection();
    }
  }

  private void grade_action() {
    if (gradesToggle_btn.getText().equals("Select All Grades")) {
      gradesToggle_btn.setText("Unselect All Grades");
      int[] indices = new int[gradesList_vtr.size()];
      for (int i = 0; i < indices.length; i++)
        indices[i] = i;

      gradesList.setSelectedIndices(indices);
    }
    else {
      gradesToggle_btn.setText("Select All Grades");
      gradesList.clearSelection();
    }
  }

  /**
   * Checks schools, then grades, then the as-of date; each failure shows a MyDialog and returns
   * before saving or notifying. school_part is assigned before the grade check, so a failure there
   * leaves the new school list in school_part.
   */
  private void continue_action() {
    Object tmp[] = schoolsList.getSelectedValues();
    if (tmp.length != 0 && tmp != null) {
      StringBuffer whereBuffer = new StringBuffer();
      StringBuffer saveBuffer = new StringBuffer();
      for (int i = 0; i < tmp.length; i++) {
        if (i == 0) {
          // Only the text before the first space is kept: an entry "01 Central" adds 01 to the
          // save string and '01' to the SQL list.
          saveBuffer.append("SCHOOLS~" +
                            tmp[i].toString().substring(0, tmp[i].toString().indexOf(" ")));
          whereBuffer.append("(" +
                             sqlLiteral(tmp[i].toString().substring(0, tmp[i].toString().indexOf(" "))));
        }
        else {
          saveBuffer.append(
              "," + tmp[i].toString().substring(0, tmp[i].toString().indexOf(" ")));
          whereBuffer.append(
              "," + sqlLiteral(tmp[i].toString().substring(0, tmp[i].toString().indexOf(" "))));
        }
      }

      // Closes the list, so two selected schools give ('01','02').
      whereBuffer.append(")");
      school_part = whereBuffer.toString().trim();

      tmp = gradesList.getSelectedValues();
      if (tmp.length != 0 && tmp != null) {
        whereBuffer.delete(0, whereBuffer.length());
        for (int i = 0; i < tmp.length; i++) {
          if (i == 0) {
            saveBuffer.append("^GRADES~" + tmp[i].toString());
            whereBuffer.append("(" + sqlLiteral(tmp[i].toString()));
          }
          else {
            saveBuffer.append("," + tmp[i].toString());
            whereBuffer.append("," + sqlLiteral(tmp[i].toString()));
          }
        }

        whereBuffer.append(")");
        grade_part = whereBuffer.toString().trim();

        // Year and district are quoted single values, not lists, and the raw text goes to the save
        // string.
        year_part = sqlLiteral(year_cbx.getSelectedItem().toString().trim());
        saveBuffer.append("^YEAR~" + year_cbx.getSelectedItem().toString().trim());

        district_part = sqlLiteral(district_cbx.getSelectedItem().toString().trim());
        saveBuffer.append("^DISTRICT~" + district_cbx.getSelectedItem().toString().trim());

        jsped_part = jsped_chbx.isSelected()?"Y":"N";
        saveBuffer.append("^JSPED~" + jsped_part);
        
        allow35_part = allow35_cbx.isSelected()?"Y":"N";
        saveBuffer.append("^ALLOW35~" + allow35_part);     

        if (asof_txt.getText() != null && !asof_txt.getText().trim().equals("")) {
          asOf_part = sqlLiteral(asof_txt.getText().trim());
          saveBuffer.append("^ASOF~" + asof_txt.getText().trim());
        }
        else {
          //must have an as of date
          myDialog = new MyDialog(myself, "Setup Error", "You must enter an As-Of-Date in setup.",
                                  true);
          return;
        }

        // Saving happens only after every check passes. The string looks like
        // SCHOOLS~01,02^GRADES~9,10^YEAR~...^DISTRICT~...^JSPED~N^ALLOW35~N^ASOF~ followed by the
        // typed date, which is the form setValues parses.
        setup_obj.saveSetUpData(SET_UP_PATH, saveBuffer.toString().trim());
        myself.setVisible(false);

        // quit is set to "run" here but is overwritten with "continue" by setValue below. From now
        // on the quit button acts as Return.
        quit = "run";
        quit_btn.setText("Return");
        quit_btn.setActionCommand("return");

        setValue("continue");
        return;
      }
      else {
        myDialog = new MyDialog(myself, "Setup Error",
                                "You must select a grade or grades from setup.", true);
        return;
      }
    }
    else {
      //No School selected
      myDialog = new MyDialog(myself, "Setup Error", "You must select a school or schools from setup.", true);
      return;
    }
  }

  /**
   * Wraps the value in single quotes and doubles embedded single quotes and backslashes, so O'Neil
   * becomes 'O''Neil' and a\b becomes 'a\\b'.
   */
  private static String sqlLiteral(String value) {
    StringBuffer sb = new StringBuffer(value.length() + 2);
    sb.append('\'');
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'')
        sb.append("''");
      else if (c == '\\')
        sb.append("\\\\");
      else
        sb.append(c);
    }
    sb.append('\'');
    return sb.toString();
  }

  /**
   * Splits the saved string on ^ into KEY~value segments and loads them into a map, where a
   * repeated key keeps its last value. Keys that are absent leave their widget unchanged.
   */
  private void setValues() {
    String tmp_str = setup_obj.getSetUpData();

    StringTokenizer tk = new StringTokenizer(tmp_str, "^");
    HashMap values = new HashMap(tk.countTokens(), (float) .7);

    while (tk.hasMoreTokens()) {
      String key = tk.nextToken();
      StringTokenizer tk2 = new StringTokenizer(key, "~");
      values.put(tk2.nextToken(), tk2.nextToken());
    }

    if (values.containsKey("SCHOOLS")) {

      String schools = values.get("SCHOOLS").toString().trim();
      StringTokenizer sc = new StringTokenizer(schools, ",");
      String[] array = new String[sc.countTokens()];
      Vector selected = new Vector(array.length, 1);
      for (int i = 0; i < array.length; i++)
        array[i] = sc.nextToken();
      schoolsList.clearSelection();

      // Each list entry is selected at most once, on the first saved code it matches.
      for (int i = 0; i < schoolsList.getModel().getSize(); i++) {
        for (int j = 0; j < array.length; j++) {
          // Saved entries are matched by prefix, not by equality. A saved school code "01" would
          // therefore also select "010 ..." entries.
          if (schoolsList.getModel().getElementAt(i).toString().startsWith(array[j])) {
            selected.add(new Integer(i));
            break;
          }
        }
      }

      if (selected.size() > 0) {
        int[] indices = new int[selected.size()];
        for (int i = 0; i < indices.length; i++)
          indices[i] = Integer.parseInt(selected.get(i).toString());

        if (indices.length > 0)
          schoolsList.setSelectedIndices(indices);
      }

      // When every entry ends up selected, the toggle is relabelled so the next click unselects
      // all; an empty list also satisfies this, since 0 equals 0.
      if (selected.size() == schoolsList.getModel().getSize()) {
        schoolToggle_btn.setText("Unselect All Schools");
      }
    }
    if (values.containsKey("DISTRICT")) {

      String districts = values.get("DISTRICT").toString().trim();
      StringTokenizer sc = new StringTokenizer(districts, ",");

      // Only the first comma-separated value is used; a non-editable combo box keeps its current
      // selection when the value is not among its items.
      if (sc.hasMoreTokens())
        district_cbx.setSelectedItem(sc.nextToken());
    }

    if (values.containsKey("GRADES")) {

      String grades = values.get("GRADES").toString().trim();
      StringTokenizer sc = new StringTokenizer(grades, ",");
      String[] array = new String[sc.countTokens()];
      Vector selected = new Vector(array.length, 1);
      for (int i = 0; i < array.length; i++)
        array[i] = sc.nextToken();
      gradesList.clearSelection();

      for (int i = 0; i < gradesList.getModel().getSize(); i++) {
        for (int j = 0; j < array.length; j++) {
          // Unlike schools, grades must match exactly after trimming both sides.
          if (gradesList.getModel().getElementAt(i).toString().trim().equals(array[j].trim())) {
            selected.add(new Integer(i));
            break;
          }
        }
      }

      if (selected.size() > 0) {
        int[] indices = new int[selected.size()];
        for (int i = 0; i < indices.length; i++)
          indices[i] = Integer.parseInt(selected.get(i).toString());

        if (indices.length > 0)
          gradesList.setSelectedIndices(indices);
      }

      if (selected.size() == gradesList.getModel().getSize()) {
        gradesToggle_btn.setText("Unselect All Grades");
      }
    }
    if (values.containsKey("YEAR")) {

      String year = values.get("YEAR").toString().trim();
      StringTokenizer sc = new StringTokenizer(year, ",");

      if (sc.hasMoreTokens())
        year_cbx.setSelectedItem(sc.nextToken());
    }
    if (values.containsKey("JSPED")) {
      jsped_chbx.setSelected(values.get("JSPED").toString().trim().equalsIgnoreCase("Y")?true:false);
    }
    
    if (values.containsKey("ALLOW35")) {
      allow35_cbx.setSelected(values.get("ALLOW35").toString().trim().equalsIgnoreCase("Y")?true:false);
    }

    if (values.containsKey("ASOF")) {

      String year = values.get("ASOF").toString().trim();
      if (year != null && year.length() > 0)
        asof_txt.setText(year);

    }

  }

  /**
   * Hides and disposes the dialog and removes every observer; any Throwable from finalize is
   * ignored.
   */
  public void close_action() {
    myself.setVisible(false);
    myself.dispose();
    deleteObservers();
    try {
      finalize();
    }
    catch (Throwable e) {}

  }

  /**
   * Tells observers "quit" while the button still reads Quit, then hides the dialog.
   */
  private void quit_action() {
    if (quit_btn.getText().trim().equals("Quit"))
      setValue("quit");
    myself.setVisible(false);
  }

  /**
   * Hover highlight for the buttons that init registers; mouseExited restores the normal colour.
   */
  public void mouseEntered(MouseEvent e) {
    if (e.getComponent() instanceof JButton) {
      ( (JButton) e.getComponent()).setBackground(SetupPalette.button_has_focus);
    }
  }

  public void mouseExited(MouseEvent e) {
    if (e.getComponent() instanceof JButton) {
      ( (JButton) e.getComponent()).setBackground(SetupPalette.button_not_focus);
    }
  }

  public void mouseReleased(MouseEvent e) {}

  public void mousePressed(MouseEvent e) {}

  public void mouseClicked(MouseEvent e) {}

  // Begin JProgressBar/Threads
  public void start() {
    // A thread is started only when none is held; the timer sets thread back to null once loading
    // has finished.
    if (thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }

  /**
   * Loading runs on the worker thread under a wait cursor; setValues must follow init because it
   * selects entries in the components that init creates.
   */
  public void run() {
    myself.setCursor(wCURSOR);
    init();
    setValues();
    myself.setCursor(dCURSOR);
  }

  /**
   * Polled by the timer; it returns false both before start and after run has returned.
   */
  public boolean isRunning() {
    if (thread == null) {
      return false;
    }
    else {
      return thread.isAlive();
    }
  }

  public void stop() {
    run = false;
  }

  // End Threads
  private String getVersion() {
    // Inserts spaces just after the title and its following space until the string reaches 90
    // characters, pushing the version tag to the right. A 7-character title plus the 15-character
    // tag gives 22 characters, so 68 spaces are inserted; a string already 90 or longer comes back
    // unchanged.
    StringBuffer sb = new StringBuffer(theTitle + " v11.26.2008dwr");
    while (sb.length() < 90) {
      sb.insert(theTitle.length() + 1, " ");
    }
    return sb.toString();
  }
}
