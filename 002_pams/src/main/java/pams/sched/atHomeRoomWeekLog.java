/*
 * Swing window where a user picks a district, school and year, sees that school's homerooms with a
 * checkbox each, and prints a weekly attendance sheet for every checked homeroom. The constructor
 * runs a security check and seeds district, school and year from the user's security record. init
 * then builds the widgets, initCombos fills the selectors, and setVariables loads the homeroom
 * list into the table through initTable. Changing a selector runs setVariables again, and a
 * district change first rebuilds the school list. Print walks the table rows and calls
 * printHomeroom for each checked one.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PrintUtil;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.resource.reUtility;

public class atHomeRoomWeekLog extends JFrame implements ActionListener, MouseListener{

  private Master master;
  private reUtility reutil;
  private int lastSort = 0;

  private JLabel distLabel   = new JLabel("District:");
  private JLabel schLabel    = new JLabel("School:");
  private JLabel yearLabel   = new JLabel("Year:");
  private JLabel semLabel   = new JLabel("Semester:");
  private JComboBox distComboBox;
  private JComboBox schComboBox;
  private JComboBox yearComboBox;
  private JComboBox semComboBox;
  /**
   * Permit, thisAdd and hasKP are read back from the info array after the security check in the
   * constructor.
   */
  private String Permit;
  private secadd thisAdd;
  private boolean  hasKP;

  private JLabel dateLabel = new JLabel("Date:");
  private JTextField textField = new JTextField();
  private JPanel buttonPanel = new JPanel(new FlowLayout());

  private JButton printButton   = new JButton("Print");
  private JButton closeButton   = new JButton("Close");
  private JButton selButton     = new JButton("Select All");
  private JButton unselButton   = new JButton("Unselect All");

  private JCheckBox drawGreen = new JCheckBox("Ledger Style?");

  private JScrollPane scroll;
  private JTable  table;
  private Vector  head = new Vector();
  private TableSorter       sort;
  private TableModel                model;

  private static String VERSION = "08.17.10.15 JQD";

  /**
   * district and school hold only the leading token of the combo text, the code; schoolName keeps
   * the full "code name" text for the printed heading.
   */
  private String district;
  private String school;
  private String year;
  private String schoolName;
  private Vector sections;
  /**
   * School from the security record at startup; the code "700" makes initCombos offer every
   * district instead of just the user's own.
   */
  private String startupSchool;
  /**
   * The user's security record from master, which supplies the district, the school and the
   * current year.
   */
  secAdd sa;
  //This is what the columns will look like.
  private static int[] widths = {30, 310, 60, 20, 20, 20, 20};
  private static Color[] colors = {
    Color.white ,scUtility.yellowColor, scUtility.ltBlue_, Color.white,
    scUtility.ltGreen,  Color.white,  scUtility.ltBlue
  };
  private static String[] tips = {
    "Select", "Teacher", "Course", "Section"
  };

  /**
   * If the security check refuses, the window is disposed before any widget is built. Otherwise
   * the current year is set on the security record and the UI is built before the report utility
   * is created.
   */
  public atHomeRoomWeekLog(Master m) {
    master = m;
    // Sets scUtility's static master reference, so scUtility helpers called later can reach the
    // same Master.
    scUtility.master = m;

    // checkSecurity gets this six-element array, and the lines after it read entries 2 to 5 back,
    // so its length and positions must stay as they are.
    Object[] info = {district, school, year, Permit, thisAdd, new Boolean(false)};
    boolean continu = scUtility.checkSecurity(master, "Attendance", "Week Log", true, info);
    if(!continu) {
      dispose();
      return;
    }

    GetCurrYear gcy = new GetCurrYear(master.getConnection());
    sa = master.userSec;
    // The current year is set here before init, because initCombos uses sa.getCurrentYear for the
    // school lookup and as the fallback year.
    sa.setCurrentYear(gcy.getDate());
    district = sa.getDistrict();
    school = sa.getSchool();
    // Must be set before init, since initCombos tests it to choose the district list.
    startupSchool = school;
    year     = info[2].toString();
    thisAdd  = (secadd)info[3];
    Permit   = info[4].toString();
    hasKP = (Boolean)info[5];

    init();
    // init's setVariables has already built a reutil; this replaces it using the codes
    // setVariables left in district, school and year.
    reutil = new reUtility(master, district, school, year);
  }

  /**
   * Builds a fixed, non-resizable 400x400 window with a FlowLayout. Each label is 195 px wide
   * (400/2-5) and each combo 185 px (400/2-15), so a label and its combo share one 400 px row.
   * Each row is 26 px tall (400/15), the table area is 390x160 (400*6/15) and the button strip is
   * 400x53.
   */
  private void init(){
        Container c = getContentPane();
        c.setLayout(new FlowLayout());
        final int WIDTH= 400, HEIGHT= 400;
        setSize(WIDTH, HEIGHT);
        // Places the window at (200, 100): 400-400/2 and 300-400/2.
        setLocation((400 - WIDTH / 2), (300 - HEIGHT / 2));
        c.setBackground(scUtility.panelbg);
        super.setResizable(false);
        setTitle("Homeroom Week Log v"+VERSION+" sched/atHomeRoomWeekLog.java");

        // Must run before the size calls below, because the combo fields stay null until
        // initCombos creates them.
        initCombos();

        final int LINE_HEIGHT=15;

        distLabel.setForeground(scUtility.yellowColor);
        schLabel.setForeground(scUtility.yellowColor);
        yearLabel.setForeground(scUtility.yellowColor);
        dateLabel.setForeground(scUtility.yellowColor);

        dateLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
        distLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
        schLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
        yearLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
        semLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));

        distComboBox.setPreferredSize(new Dimension(WIDTH / 2 - 15, HEIGHT / LINE_HEIGHT));
        schComboBox.setPreferredSize(new Dimension(WIDTH / 2 - 15, HEIGHT / LINE_HEIGHT));
        yearComboBox.setPreferredSize(new Dimension(WIDTH / 2 - 15, HEIGHT / LINE_HEIGHT));
        semComboBox.setPreferredSize(new Dimension(WIDTH / 2 - 15, HEIGHT / LINE_HEIGHT));

        buttonPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT * 2 / LINE_HEIGHT));
        textField.setPreferredSize(new Dimension(WIDTH / 2 - 15, HEIGHT / LINE_HEIGHT));

        // head is shared with initTable, which reuses these two columns, SEL and TEACHER, for
        // every reload.
        head.clear();

        head.addElement("SEL");
        head.addElement("TEACHER");

        Vector data = new Vector();
        model  = new DefaultTableModel(data, head);
        sort = new TableSorter(model);
        // The table shows the TableSorter rather than the model, so a reload swaps the sorter's
        // model instead of rebuilding the JTable.
        table = new JTable(sort);

        scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension( WIDTH - 10, HEIGHT * 6 / LINE_HEIGHT));

        buttonPanel.add(selButton);
        buttonPanel.add(unselButton);
        buttonPanel.add(printButton);
        buttonPanel.add(closeButton);
        buttonPanel.setBackground(scUtility.yellowColor);

        c.add(distLabel);
        c.add(distComboBox);
        c.add(schLabel);
        c.add(schComboBox);
        c.add(yearLabel);
        c.add(yearComboBox);
        c.add(dateLabel);
        c.add(textField);
        c.add(drawGreen);
        c.add(scroll);
        c.add(buttonPanel);
        drawGreen.setOpaque(false);
        drawGreen.setHorizontalAlignment(JCheckBox.CENTER);

        // Loads the first homeroom list from the initial selections; the combo listeners are
        // attached only afterwards.
        setVariables();

        // The date field uses a mouse listener rather than an action listener; mouseReleased opens
        // the date picker.
        textField.addMouseListener(this);

        distComboBox.addActionListener(this);
        schComboBox.addActionListener(this);
        yearComboBox.addActionListener(this);

        printButton.addActionListener(this);
        closeButton.addActionListener(this);
        selButton.addActionListener(this);
        unselButton.addActionListener(this);

        show();
  }

  /**
   * Creates the four selector combos, which must exist before init sizes and adds them.
   */
  private void initCombos(){
        Vector v = new Vector();
        // trim lets a padded school code still match "700".
        if(startupSchool.trim().equals("700")){
          v = scUtility.getAllDistricts();
        }else{
          v.add(district);
        }
        distComboBox = new JComboBox(v);

        // Takes the first column of each row from SetupValue.getYears as a year. If reading the
        // rows throws, the current year is appended after any years already read.
        if(true) {
          //get the years from the database
          PCLDataLink cLink            = new PCLDataLink(master.getConnection());
          PamsData yearPD              = SetupValue.getYears(cLink);

          Vector years = new Vector();

          try{
            for(int r = 0; r<yearPD.getRowCount(); r++) {
              Vector row = yearPD.getRow(r);
              String yr = row.elementAt(0).toString();
              years.addElement(yr);
            }

          }catch(Exception e) {
            years.addElement(sa.getCurrentYear());
          }

          yearComboBox = new JComboBox(years);
        }

        PCLDataLink cLink            = new PCLDataLink(master.getConnection());
        // Schools are looked up for the current year and the district code, which is the text
        // before the first space: "12 North" gives "12".
        PamsData schoolPD            = SetupValue.getSchools(cLink, sa,
                                                             sa.getCurrentYear(),
                                                             distComboBox.getSelectedItem().toString().split(" ", 2)[0]);
        Vector schools = new Vector();
        try{
          for(int r = 0; r<schoolPD.getRowCount(); r++) {
            Vector row = schoolPD.getRow(r);
            String sch = row.elementAt(0).toString();
            String name = row.elementAt(1).toString();

            // Entries are "code name"; setVariables later keeps only the code token.
            schools.addElement(sch + " " + name);
          }

        }catch(Exception e) {
          // If reading the rows throws, the user's own school code is appended after any schools
          // already read.
          schools.addElement(sa.getSchool());
        }
        schComboBox = new JComboBox(schools);
        
        // The semester combo is never added to the window, but setVariables reads its selection,
        // so it must be filled here.
        semComboBox= new JComboBox();
        for(int i=1;  i<=4;  i++){
          semComboBox.addItem(""+i);
        }

        distComboBox.setBackground(scUtility.yellowColor);
        schComboBox.setBackground(scUtility.yellowColor);
        yearComboBox.setBackground(scUtility.yellowColor);
        semComboBox.setBackground(scUtility.yellowColor);
  }

  /**
   * Prints one sheet for the given homeroom. It draws a heading line with the homeroom, school and
   * year at fixed positions, then a table with one row per student and empty Monday to Saturday
   * columns, padded to 30 rows. The wait cursor is shown while it runs.
   */
  private void printHomeroom(String homeroom){
    PrintUtil p = new PrintUtil(true, 0);
    p.printDate = false;
    p.drawGridLines = true;
    this.setCursor(Cursor.WAIT_CURSOR);

    Font f1 = new Font("Ariel", Font.BOLD, 10);
    Font f2 = new Font("Ariel", Font.PLAIN, 8);

    // The runs of spaces place the three labels on the line; the values drawn at x 145, 350 and
    // 618 on y 53 sit after them.
    String headOne = "  Homeroom Tea:"
                     +"                                                        School:"
                     +"                                                                School Year:";
    p.drawHeaderString("", f1, "LEFT");
    p.drawHeaderString(headOne, f1, "LEFT");

    int ypos = 53;
    int xpos = 145;
    p.drawHeaderString(homeroom, f1, xpos, ypos, 1);
    p.drawHeaderString(schoolName, f1, 350, ypos, 1);
    p.drawHeaderString(year, f1, 618, ypos, 1);

    p.lineSpacing+=7;

    Vector head = new Vector();

    // The first column heading is whatever text the date field holds.
    head.addElement(textField.getText());
    head.addElement("SEX");
    head.addElement("ETH");
    head.addElement("MONDAY");
    head.addElement("TUESDAY");
    head.addElement("WEDNESDAY");
    head.addElement("THURSDAY");
    head.addElement("FRIDAY");
    head.addElement("SATURDAY");

    Vector data = new Vector();
    // Each returned row is read by position: 0 last name, 1 first name, 2 id, 3 gender, 4
    // ethnicity.
    Vector temp = reutil.getAllKidsInHomeRoom(homeroom);
    int size = temp.size();
    int i = 0;

    for(i=0; i<size; i++) {
      Vector row = new Vector();
      Vector row_ = (Vector)temp.elementAt(i);
      String lname = row_.elementAt(0).toString();
      String fname = row_.elementAt(1).toString();
      String pId  = row_.elementAt(2).toString();
      String gender = row_.elementAt(3).toString();
      String ethnic = row_.elementAt(4).toString();

      // The name cell is the row number with a period, passed through scUtility.truncate with
      // width 4, followed by "last, first": for example "3." and then "Smith, Ann".
      row.addElement(scUtility.truncate((i+1)+".", 4) + lname + ", " + fname);
      row.addElement(gender);
      row.addElement(ethnic);
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");

      data.addElement(row);
    }

    //blank
    for(; i<30; i++) {
      Vector row = new Vector();

      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");
      row.addElement("");

      data.addElement(row);
    }

    
    int[] widths = {134, 26, 26,  87, 87, 87,  87, 87, 87,  87, 87,  85,80,80 };

    TableModel m = new DefaultTableModel(data, head);
    // The Ledger Style box is passed negated and then as it is, so the last two flags always
    // differ.
    p.paintTable(m, f2, f1, widths, !drawGreen.isSelected(), drawGreen.isSelected());


    p.print();
    this.setCursor(Cursor.DEFAULT_CURSOR);
  }



  /**
   * Points the sorter at a new model over data and the shared head. Formatting, the checkbox
   * editor and the renderer on column 0 are set again on every reload rather than once.
   */
  private void initTable(Vector data){
        // Create a model of the data.
        model = new DefaultTableModel(data, head);
        sort.setModel(model);
        int old = sort.getSortColNum();
        sort.fireTableDataChanged();

        //initialize the columns
        scUtility.applyFormat(widths, colors, tips, table);
        JCheckBox check = new JCheckBox();
        check.setHorizontalAlignment(JCheckBox.CENTER);
        TableColumnModel  tcm    = table.getColumnModel();
        TableColumn tc    = tcm.getColumn(0);

        sort.setSortColNum(2);

        // Column 0 is edited through a centred checkbox; the print and select handlers read and
        // write that column as Boolean.
        tc.setCellEditor(new DefaultCellEditor(check));
        scUtility.CheckBoxRenderer check2= new scUtility.CheckBoxRenderer( scUtility.yellowColor_);
        check2.setBackground(scUtility.yellowColor_);
        tc.setCellRenderer(check2);
  }


  /**
   * Dispatches on the event source. Each selector change reloads the table, Print prints the
   * checked rows, and Select All and Unselect All set every checkbox.
   */
  public void actionPerformed(ActionEvent e){
        Object o = e.getSource();

        if(o == distComboBox ) {
          try{ 
            // The school listener is detached while the list is cleared and refilled, so the
            // interim changes do not run setVariables. It is reattached and setVariables is then
            // called once.
            schComboBox.removeActionListener(this);
            schComboBox.removeAllItems();
            PCLDataLink cLink            = new PCLDataLink(master.getConnection());
            // This lookup uses the selected year, whereas initCombos used the current year from
            // the security record.
            PamsData schoolPD            = SetupValue.getSchools(cLink, sa,
                                                                 yearComboBox.getSelectedItem().toString(),
                                                                 distComboBox.getSelectedItem().toString().split(" ", 2)[0]);
            Vector schools           = new Vector();
            for(int r = 0; r<schoolPD.getRowCount(); r++) {
              Vector row = schoolPD.getRow(r);
              String sch = row.elementAt(0).toString();
              String name = row.elementAt(1).toString();

              schools.addElement(sch + " " + name);
            }

            schComboBox.setModel(new DefaultComboBoxModel(schools));
            schComboBox.setSelectedIndex(0);
            
            schComboBox.addActionListener(this);
            setVariables();
          }catch(Exception ex){
            ex.printStackTrace();
          }
        }
        else if(o == schComboBox ) {
          setVariables();
        }
        else if(o == yearComboBox) {
          setVariables();
        }
        else if(o == printButton) {
          // Walks the rows in view order; column 1 holds the homeroom text passed to
          // printHomeroom, and each checked row prints as its own job.
          int size = table.getRowCount();
          for(int i=0;   i<size; i++) {
            String hr = table.getValueAt(i, 1).toString();
            Boolean b = (Boolean)table.getValueAt(i, 0);
            if(b) {
              printHomeroom(hr);
            }
          }
        }
        else if(o == closeButton) {
          this.dispose();
        }
        else if(o == textField) {
          // the date is picked through the mouse listener
        }
        else if(o == selButton) {
          // Sets column 0 of every row to true through the table and refreshes the sorter.
          int size = model.getRowCount();
          Boolean tB = new Boolean(true);
          Boolean fB = new Boolean(false);

          for(int i=0; i<size; i++) {
            table.setValueAt(tB, i, 0);
            sort.fireTableDataChanged();
          }
        }
        else if(o ==unselButton) {
          // Same walk as Select All, but writes false into every row.
          int size = model.getRowCount();
          Boolean tB = new Boolean(true);
          Boolean fB = new Boolean(false);

          for(int i=0; i<size; i++) {
            table.setValueAt(fB, i, 0);
            sort.fireTableDataChanged();
          }
        }

  }

  /**
   * Reads the combos and keeps the first space-separated token as the district and school codes:
   * "045 Central High" gives the school "045" and the schoolName "045 Central High". It rebuilds
   * reutil for that district, school and year, then reloads the homerooms into the table.
   */
  private void setVariables() {
        district = distComboBox.getSelectedItem().toString();
        district = scUtility.getToken(district, " ", 0);
        schoolName = school = schComboBox.getSelectedItem().toString();
        school = scUtility.getToken(school, " ", 0);
        year = yearComboBox.getSelectedItem().toString();
        int sem = scUtility.parseInt(semComboBox.getSelectedItem().toString());

        reutil = new reUtility(master, district, school, year);

        reutil.setSchool(school);
        reutil.setYear(year);


        // The returned vector becomes the table's row data directly, so its rows must line up with
        // the SEL and TEACHER columns.
        Vector data = reutil.getHomerooms(true);

        initTable(data);

  }

  /**
   * Only mouseReleased acts; the other MouseListener methods do nothing.
   */
  public void mouseClicked(MouseEvent e){
      Object o = e.getSource();
  }

  public void mousePressed(MouseEvent e){
      Object o = e.getSource();
  }

  public void mouseReleased(MouseEvent e){
      Object o = e.getSource();
      if(o == textField) {
        // scUtility.showDate is given the field and the pattern MM/dd/yyyy; the field's text later
        // becomes the first column heading of each printed sheet.
        scUtility.showDate(this, textField, "MM/dd/yyyy");
      }

 }

  public void mouseEntered(MouseEvent e){
      Object o = e.getSource();
  }

  public void mouseExited(MouseEvent e){
      Object o = e.getSource();
  }

}
