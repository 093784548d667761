/*
 * Shows a window for choosing district, school, year, a date range and a period, lists the
 * school's teachers with a check box each, and prints a weekly attendance log for every checked
 * teacher. Print first saves the form to txt/filledlog.txt, which load reads back at start-up,
 * then moves the start date back to its Monday and prints one page per week. For homeroom (HR)
 * each page is a blank grid of the homeroom's students. For a numbered period each
 * Monday-to-Saturday cell is filled by joining getAtnd records with loadBell times through
 * getCodeText. The district, school and year fields are shared by every query, and setVariables
 * refreshes them whenever a combo box changes.
 */
package pams.sched;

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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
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

/**
 * Acts as its own listener for the combo boxes, buttons and date fields, so the database queries
 * and the printing all run inside Swing event callbacks.
 */
public class FilledLog extends JFrame implements ActionListener, MouseListener {

   private Master master;
   private reUtility reutil;
   private int lastSort = 0;

   /**
    * Hold MM/dd/yyyy text from the two date fields; before printing, date1 is moved back to its
    * Monday and every page date is counted from it.
    */
   private String date1;
   private String date2;
   /**
    * ps finds a teacher's course for a period and atndPS fetches one student's attendance for one
    * day; bellPS is prepared on the first loadBell call and then reused.
    */
   private PreparedStatement ps, atndPS, bellPS;

   private JLabel distLabel = new JLabel("District:"),
      schLabel = new JLabel("School:"),
      yearLabel = new JLabel("Year:"),
      semLabel = new JLabel("Semester:");

   private String period;
   private boolean ledger;

   /**
    * Maps a date-grade-period key to a two-element start/end array, which loadBell checks before
    * it queries.
    */
   private Map dateMap = new HashMap();
   private JComboBox distComboBox, schComboBox, yearComboBox, semComboBox;
   private String Permit;
   private secadd thisAdd;
   private boolean hasKP;

   private JLabel dateLabel = new JLabel("Date:");
   private JTextField textField = new JTextField();
   private JLabel dateLabel2 = new JLabel("To:");
   private JTextField textField2 = new JTextField();
   private JLabel pdLabel = new JLabel("Period:");
   private JComboBox pdCombo = new JComboBox();

   private JPanel buttonPanel = new JPanel( new FlowLayout() );
   private JButton printButton = new JButton("Print"), closeButton = new JButton("Close");
   private JButton selButton = new JButton("Select All"), unselButton = new JButton("Unselect All");
   private JCheckBox drawGreen = new JCheckBox("Ledger Style?");

   private JScrollPane scroll;
   private JTable table;
   private Vector head = new Vector();
   private TableSorter sort;
   private TableModel model;

   private String[][] bell = new String[8][2];

   private static String VERSION = "03.08.04AC";

   private String district, school, year, schoolName;
   private Vector sections;
   /**
    * Column widths, colours and tool tips for the on-screen teacher table, applied by initTable
    * through scUtility.applyFormat.
    */
   private static int[] widths = {30, 310, 60, 20, 20, 20, 20};

   private static Color[] colors = { Color.white,
      scUtility.yellowColor, scUtility.ltBlue_,
      Color.white, scUtility.ltGreen,
      Color.white, scUtility.ltBlue};

   private static String[] tips = {"Select", "Teacher", "Course", "Section"};

   public FilledLog(Master m) {
      master = m;
      scUtility.master = m;

      // The fields are still null here; the values used below are read back from this array after
      // the security call.
      Object secData[] = {district, school, year, Permit, thisAdd, new Boolean(false)};
      boolean continu = scUtility.checkSecurity(master, "Attendance",
         "Week Log - Populated", true, secData);
      // On refusal the window is disposed before any statement or control is built.
      if(!continu) {
         dispose();
         return;
      }

      try {
         // The four placeholders are bound by getCourse in the order year, teacher, school,
         // period.
         String sql = "select recourse from resource where " +
            "reyear = ? and reteacher = ? and reschool = ? and reperiod = ?";
         ps = master.getConnection().prepareStatement(sql);
      } catch(Exception e) { scUtility.error(e); }

      try {
         // The date is bound as MM/dd/yyyy text, the same format as sdf and the date fields, and
         // the database converts it with to_date.
         String sql = "select * from attendance " +
            "where atschool = ? and atsidno = ? and atrecdate = to_date( ?, 'MM/dd/yyyy' )";
         atndPS = master.getConnection().prepareStatement(sql);
      } catch(Exception e) { e.printStackTrace(); }

      // The choices are HR followed by 01 to 08; the two-digit text is what getCourse and loadBell
      // receive.
      Vector v = new Vector();
         v.add("HR");
         for(int i = 1; i <= 8; i++) {
            String gd = "0"+i;
            v.add(gd);
         }

      pdCombo = new JComboBox(v);
      pdCombo.setBackground( scUtility.yellowColor );

      district = secData[0].toString();
      school = secData[1].toString();
      year = secData[2].toString();
      thisAdd = (secadd)secData[3];
      Permit = secData[4].toString();
      hasKP = ((Boolean)secData[5]).booleanValue();

      // Must follow the assignments above, because initCombos passes hasKP and school to
      // getAllSchools; setVariables inside init then replaces district, school and year with the
      // combo selections.
      init();
      reutil = new reUtility(master, district, school, year);

      try {
         // Restores the last saved form. Any failure, such as the settings file being absent, is
         // printed, and the form keeps whatever had been applied up to that point.
         load();
      } catch(Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns a period's start and end as four-character HHmm text for an MM/dd/yyyy date and a
    * grade. It uses the bell row with the narrowest date range among the rows covering that date
    * and grade.
    */
   private String[] loadBell(String date, String grade, String period) throws Exception {
      // An array already stored in dateMap under date-grade-period is returned without querying.
      String[] times = (String[])dateMap.get(date + "-" + grade + "-" + period);
      if(times != null) { return times; }

      times = new String[2];
      if(bellPS == null) {
         String s = "select * from bell where beschool = ? and beyear = ?  " +
            "and begdfrom <= ? and begdthru >= ? and bedatefrom <= ? and bedatethru >= ?";
         bellPS = master.getConnection().prepareStatement(s);
      }

      // The bell table's dates are compared as yyyy-MM-dd text, so the MM/dd/yyyy input is
      // reformatted first.
      String dt = sdf2.format( sdf.parse(date) );
      bellPS.setString(1, school);
      bellPS.setString(2, year);
      bellPS.setString(3, grade);
      bellPS.setString(4, grade);
      bellPS.setString(5, dt);
      bellPS.setString(6, dt);
      ResultSet rs = bellPS.executeQuery();

      // Rows spanning 999 days or more are never chosen; when no row is chosen, both entries stay
      // null.
      long lowest = 999;
      // The numeric period selects the columns, so 03 becomes 3 and reads bepd3start and bepd3end.
      int pd = scUtility.parseInt(period);
      while(rs.next()) {
         String date1 = rs.getString("bedatefrom");
         String date2 = rs.getString("bedatethru");

         String time1 = rs.getString("bepd" + pd +"start");
         String time2 = rs.getString("bepd" + pd +"end");

         // A narrower range wins over a wider one covering the same day. On a tie the first row
         // read is kept, because the test is strictly less.
         long days = getDaysBetween(date1, date2);
         if(days < lowest) {
            lowest = days;
            // Colons are removed and the first four characters kept, so 08:15:00 becomes 0815,
            // which getCodeText compares as text.
            times[0] = stripColon(time1).substring(0, 4);
            times[1] = stripColon(time2).substring(0, 4);
         }
      }
      rs.close();
      return times;
   }

   private String stripColon(String s) {
      return s.replaceAll(":", "");
   }

   /**
    * Parses both yyyy-MM-dd strings and returns whole days from date1 to date2, dropping any
    * remainder; dates four days apart give 4, and a reversed pair gives a negative count.
    */
   private long getDaysBetween(String date1, String date2) throws Exception {
      long m2 = sdf2.parse(date2).getTime();
      long m1 = sdf2.parse(date1).getTime();
      return (m2 - m1) / MS_IN_DAY;
   }

   /**
    * Returns every attendance row for the current school, a student and an MM/dd/yyyy date as a
    * twelve-element array. getCodeText joins elements 2 and 3 into the out time and 6 and 7 into
    * the in time, and uses 4, 5 and 8 to 11 as cell text.
    */
   private List getAtnd(String sidno, String date) throws Exception {
      List l = new ArrayList();
      atndPS.setString(1, school);
      atndPS.setString(2, sidno);
      atndPS.setString(3, date);

      ResultSet rs = atndPS.executeQuery();
      rs.beforeFirst();
      while( rs.next() ) {
         String[] rec = { rs.getString("atrecdate"),
            rs.getString("atsidno"),
            rs.getString("atcohr"),
            rs.getString("atcomin"),
            rs.getString("atcocd"),
            rs.getString("atcoe"),
            rs.getString("atcihr"),
            rs.getString("atcimin"),
            rs.getString("atcicd"),
            rs.getString("atcie"),
            rs.getString("atdrexcd"),
            rs.getString("atdrexcuse"),
         };
         l.add(rec);
      }
      rs.close();
      return l;
   }

   /**
    * Builds the fixed-size form with FlowLayout, so component order and preferred sizes decide
    * where rows wrap. Each control height is HEIGHT / LINE_HEIGHT, that is 400 / 15 = 26 pixels.
    */
   private void init() {
      Container c = this.getContentPane();
      c.setLayout( new FlowLayout() );
      int WIDTH = 400, HEIGHT = 400;
      this.setSize(WIDTH, HEIGHT);
      // Places the window at 400 - 200 = 200 by 300 - 200 = 100.
      this.setLocation(400 - WIDTH / 2, 300 - HEIGHT / 2);
      c.setBackground( scUtility.panelbg );
      super.setResizable(false);
      this.setTitle("Homeroom Week Log - Populated v" + VERSION);

      // The combo boxes are created here and must exist before the size calls below use them.
      this.initCombos();
      int LINE_HEIGHT = 15;
      distLabel.setForeground( scUtility.yellowColor );
      schLabel.setForeground( scUtility.yellowColor );
      yearLabel.setForeground( scUtility.yellowColor );
      dateLabel.setForeground( scUtility.yellowColor );
      pdLabel.setForeground( scUtility.yellowColor );
      dateLabel2.setForeground( scUtility.yellowColor );

      dateLabel.setPreferredSize(new Dimension(30, HEIGHT / LINE_HEIGHT));
      distLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
      schLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
      yearLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
      semLabel.setPreferredSize(new Dimension(WIDTH / 2 - 5, HEIGHT / LINE_HEIGHT));
      distComboBox.setPreferredSize(new Dimension((WIDTH / 2) - 15, HEIGHT / LINE_HEIGHT));
      schComboBox.setPreferredSize(new Dimension((WIDTH / 2) - 15, HEIGHT / LINE_HEIGHT));
      yearComboBox.setPreferredSize(new Dimension((WIDTH / 2) - 15, HEIGHT / LINE_HEIGHT));
      semComboBox.setPreferredSize(new Dimension((WIDTH / 2) - 15, HEIGHT / LINE_HEIGHT));
      buttonPanel.setPreferredSize( new Dimension(WIDTH, HEIGHT * 2 / LINE_HEIGHT) );
      textField.setPreferredSize( new Dimension( (WIDTH / 4) - 15, HEIGHT / LINE_HEIGHT) );
      textField2.setPreferredSize( new Dimension( (WIDTH / 4) - 15, HEIGHT / LINE_HEIGHT) );
      // The on-screen table starts empty with the columns SEL and TEACHER inside a TableSorter;
      // initTable later swaps in real rows using this same head.
      head.clear();
      head.addElement("SEL");
      head.addElement("TEACHER");
      Vector data = new Vector();
      model = new DefaultTableModel(data, head);
      sort = new TableSorter(model);
      table = new JTable(sort);
      scroll = new JScrollPane( table );
      scroll.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT * 6 / LINE_HEIGHT) );

      buttonPanel.add(selButton); buttonPanel.add(unselButton);
      buttonPanel.add(printButton); buttonPanel.add(closeButton);
      buttonPanel.setBackground( scUtility.yellowColor );

      
      c.add(distLabel); c.add(distComboBox);
      c.add(schLabel); c.add(schComboBox);
      c.add(yearLabel); c.add(yearComboBox);
      c.add(dateLabel); c.add(textField);
      c.add(dateLabel2); c.add(textField2);
      c.add(pdLabel); c.add(pdCombo);
      c.add(drawGreen);
      c.add(scroll);
      c.add(buttonPanel);
      
      String yr = new GetCurrYear().getDate();
      System.out.println("YEAR- " + yr);
      // Listeners are attached only at the end of init, so this selection does not reach
      // actionPerformed; setVariables loads the teacher list directly instead.
      yearComboBox.setSelectedItem(yr);
      
      drawGreen.setOpaque(false);
      drawGreen.setHorizontalAlignment(SwingConstants.CENTER);
      setVariables();

      textField.addMouseListener(this); textField2.addMouseListener(this);
      distComboBox.addActionListener(this); schComboBox.addActionListener(this);
      yearComboBox.addActionListener(this);
      printButton.addActionListener(this); closeButton.addActionListener(this);
      selButton.addActionListener(this); unselButton.addActionListener(this);

      this.show();
   }

   /**
    * Returns the recourse of the first resource row for the current year and school, the teacher
    * and the period, or the text Not Found when no row matches.
    */
   private String getCourse(String tea, String pd) throws Exception {
      ps.setString(1, year);
      ps.setString(2, tea);
      ps.setString(3, school);
      ps.setString(4, pd);
      ResultSet rs = ps.executeQuery();
      rs.beforeFirst();
      String course = "Not Found";
      if(rs.next()) {
         course = rs.getString("recourse");
      }
      rs.close();
      return course;
   }

   /**
    * The district, school and year lists come from scUtility; the semester box always holds 1 to
    * 4.
    */
   private void initCombos() {
      java.util.Vector v = scUtility.getAllDistricts();
      distComboBox = new JComboBox(v);

      v = scUtility.getAllSchools(hasKP, school);
      schComboBox = new JComboBox(v);

      v = scUtility.getYears();
      yearComboBox = new JComboBox(v);

      semComboBox = new JComboBox();
      for(int i=1; i<=4; i++) {
         semComboBox.addItem(""+i);
      }

      distComboBox.setBackground( scUtility.yellowColor );
      schComboBox.setBackground( scUtility.yellowColor );
      yearComboBox.setBackground( scUtility.yellowColor );
      semComboBox.setBackground( scUtility.yellowColor );
   }

   /**
    * Prints a blank homeroom log with the student list and the week dates as headers, one page per
    * week.
    */
   private void printHomeroom(String homeroom) throws Exception {
      // Days are counted inclusively from date1, which actionPerformed has already moved to a
      // Monday, through date2.
      long days = calculateDays();
      // One page per seven-day week, rounded up: 10 days gives 2 pages and 14 days gives 2.
      long pages = days % 7 == 0 ? (days / 7) : (days / 7 + 1);
      // Each page is its own PrintUtil job covering week j, Monday to Saturday.
      for(int j=0; j<pages; j++) {
         PrintUtil p = new PrintUtil(true, 0);
            p.printDate = false;
            p.drawGridLines = true;
         super.setCursor( new Cursor(Cursor.WAIT_CURSOR) );

         Font f1 = new Font("Arial", Font.BOLD, 10),
         f2 = new Font("Arial", Font.PLAIN, 7);

         String headOne = "  Homeroom Tea:                                                        "+
            "School:                                                                " +
            "School Year:                            Period:";

         p.drawHeaderString("", f1, "LEFT");
         p.drawHeaderString(headOne, f1, "LEFT");
         // The header values are drawn at fixed x positions, at y 53, so that they sit after the
         // labels spaced out in headOne.
         p.drawHeaderString(homeroom, f1, 145, 53, 1);
         p.drawHeaderString(schoolName, f1, 350, 53, 1);
         p.drawHeaderString(year, f1, 618, 53, 1);
         p.drawHeaderString("Homeroom", f1, 698, 53, 1);
         p.lineSpacing += 7;

         // This local head hides the field, so the on-screen table's columns are untouched.
         Vector head = new Vector();
         head.addElement("NAME");
         head.addElement("S");
         head.addElement("E");
         head.addElement("" + getDate(j, 0));
         head.addElement("" + getDate(j, 1));
         head.addElement("" + getDate(j, 2));
         head.addElement("" + getDate(j, 3));
         head.addElement("" + getDate(j, 4));
         head.addElement("" + getDate(j, 5));

         Vector data = new Vector();
         // Each student row supplies the last and first name at 0 and 1 and the S and E values at
         // 3 and 4; the six day cells stay empty for hand entry.
         Vector temp = reutil.getAllKidsInHomeRoom(homeroom);
         int size = temp.size(), i = 0;
         for(i=0; i<size; i++) {
            Vector row = new Vector();
            Vector row_ = (Vector)temp.elementAt(i);
            String lname = row_.elementAt(0).toString();
            String fname = row_.elementAt(1).toString();
            String sidno = row_.elementAt(2).toString();
            String gender = row_.elementAt(3).toString();
            String ethnic = row_.elementAt(4).toString();
            String grade = row_.elementAt(5).toString();
            // The row number with a period, such as 1., is passed with 4 to scUtility.truncate and
            // prefixed to the name.
            row.addElement( scUtility.truncate(i+1+".", 4) + lname + ", " +  fname );
            row.addElement(gender); row.addElement(ethnic);
            row.addElement(""); row.addElement(""); row.addElement("");
            row.addElement(""); row.addElement(""); row.addElement("");
            data.addElement(row);
         }

         // Blank rows pad the page to 33; a homeroom of 33 or more students gets no padding.
         for(; i<33; i++) {
            Vector row = new Vector();
            row.addElement(""); row.addElement(""); row.addElement("");
            row.addElement(""); row.addElement(""); row.addElement("");
            row.addElement(""); row.addElement(""); row.addElement("");
            data.addElement(row);
         }

         int[] widths = {128, 10, 10, 90, 90, 90, 90, 90, 90, 90, 90, 85, 80, 80 };
         // The two flags passed to paintTable are always opposite, chosen by the Ledger Style
         // check box.
         p.paintTable(new DefaultTableModel(data, head), f2, f1, widths, !drawGreen.isSelected(), drawGreen.isSelected() );
         p.print();
         // After each page a GCThread requests garbage collection in the background while the loop
         // continues.
         new GCThread().start();
         super.setCursor(Cursor.getDefaultCursor());
      }
   }

   /**
    * Prints one page per week for a teacher's class in the given period, with each cell showing
    * the attendance result for that student, day and period. Nothing is printed when getCourse
    * finds no course.
    */
   private void printPeriod(String teacher, String period) throws Exception {
      String homeroom = teacher;
      String pdd = getCourse(homeroom, period).trim();
      
      // The case-insensitive test also catches the Not Found text that getCourse returns when no
      // row matches.
      if(pdd.equalsIgnoreCase("not found")) {
         System.out.println( "Nothing found for: " + teacher + " period: " + period);
         return;
      }
      // The header shows the course and period joined, so a course X in period 03 prints as X-03.
      pdd = pdd + "-"+ period;
      long days = calculateDays();
      // One page per seven-day week, rounded up: 10 days gives 2 pages and 14 days gives 2.
      long pages = days % 7 == 0 ? (days / 7) : (days / 7 + 1);
      for(int j=0; j<pages; j++) {
         PrintUtil p = new PrintUtil(true, 0);
            p.printDate = false;
            p.drawGridLines = true;
         super.setCursor( new Cursor(Cursor.WAIT_CURSOR) );

         Font f1 = new Font("Arial", Font.BOLD, 10),
            f2 = new Font("Arial", Font.PLAIN, 7);

         String headOne = "  Homeroom Tea:                                                        "+
            "School:                                                    " +
            "School Year:                  Period:";

         p.drawHeaderString("", f1, "LEFT");
         p.drawHeaderString(headOne, f1, "LEFT");
         p.drawHeaderString(homeroom, f1, 145, 53, 1);
         p.drawHeaderString(schoolName, f1, 350, 53, 1);
         p.drawHeaderString(year, f1, 540, 53, 1);
         p.drawHeaderString(pdd, f1, 638, 53, 1);
         p.lineSpacing += 7;

         // The same six dates serve as the column headers and as the attendance and bell lookup
         // keys, so each cell matches its header.
         String[] date = new String[6];
         date[0] = getDate(j, 0);
         date[1] = getDate(j, 1);
         date[2] = getDate(j, 2);
         date[3] = getDate(j, 3);
         date[4] = getDate(j, 4);
         date[5] = getDate(j, 5);

         Vector head = new Vector();
         head.addElement("NAME");
         head.addElement("S");
         head.addElement("E");
         head.addElement("" + date[0]);
         head.addElement("" + date[1]);
         head.addElement("" + date[2]);
         head.addElement("" + date[3]);
         head.addElement("" + date[4]);
         head.addElement("" + date[5]);

         Vector data = new Vector();
         // Class rows give the names at 0 and 1 and the student id at 5; getStuInfo supplies
         // gender, ethnic and grade at 7, 6 and 5.
         Vector temp = reutil.getAllKidsInClass(homeroom, period);
         int size = temp.size(), i = 0;
         for(i=0; i<size; i++) {
            Vector row = new Vector();
            Vector row_ = (Vector)temp.elementAt(i);
            String lname = row_.elementAt(0).toString();
            String fname = row_.elementAt(1).toString();
            row_.elementAt(2).toString();
            String sidno = row_.elementAt(5).toString();
            String[] ss = scUtility.getStuInfo(district, school, year, sidno);
            String gender = ss[7];
            String ethnic = ss[6];
            String grade = ss[5];
            row.addElement( scUtility.truncate(i+1+".", 4) + lname + ", " +  fname );
            row.addElement(gender); row.addElement(ethnic);

            // Each day costs one attendance query, plus a bell query unless dateMap holds the key,
            // so a 30-student page can run 30 × 6 × 2 = 360 queries.
            for(int k=0; k < 6; k++) {
               List list = getAtnd(sidno, date[k]);
               String codeText = getCodeText(list, loadBell(date[k], grade, period));
               row.addElement(codeText);
            }
            data.addElement(row);
         }

         // Pads to 33 rows as in printHomeroom.
         for(; i<33; i++) {
            Vector row = new Vector();
            row.addElement(""); row.addElement(""); row.addElement("");
            row.addElement(""); row.addElement(""); row.addElement("");
            row.addElement(""); row.addElement(""); row.addElement("");
            data.addElement(row);
         }

         int[] widths = {128, 10, 10, 90, 90, 90, 90, 90, 90, 90, 90, 85, 80, 80 };
         p.paintTable(new DefaultTableModel(data, head), f2, f1, widths, !drawGreen.isSelected(), drawGreen.isSelected() );
         p.print();
         new GCThread().start();
         super.setCursor( Cursor.getDefaultCursor());
      }
   }

   /**
    * Returns the text of the first attendance record that overlaps the bell period, or present.
    * Bell times and record times are compared as HHmm strings, so the comparison relies on
    * fixed-width, zero-padded digits.
    */
   private String getCodeText(java.util.List list, String[] bell) { 
      int size = list.size();
      for(int i=0; i<size; i++) {
         String[] rec = (String[])list.get(i);
         // Hour and minute text are joined, so 09 and 30 give 0930.
         String outTime = rec[2] + rec[3];
         
         String inTime = null;
         // A record has an in time only when rec[6] is set; otherwise it is treated as never
         // returned.
         if(rec[6] != null) {
            inTime = rec[6] + rec[7];
         }
         
         // Builds rec[5] and rec[4], a space, the out time and a slash; then, when there is an in
         // time, rec[9] and rec[8], a space, the in time and a slash; then rec[11] and rec[10]
         // when present.
         String data = rec[5] +
         rec[4] +' '+
         outTime +'/'+ ((inTime != null) ?
            (rec[9] + rec[8] +' '+ inTime +'/') : "" ) +
         ((rec[11] != null) ? rec[11] : "") +
         ((rec[10] != null) ? rec[10] : "");
         
         // With bell 0900-0950: out 0830 and in 1000 or none matches here, out 0830 and in 0915
         // matches the second test, and out 0920 matches the third. Out 1000 matches none of the
         // tests.
         if( outTime.compareTo(bell[0]) <= 0 && (inTime == null || inTime.compareTo(bell[1]) >= 0)) {
            return data;
         } else
         if( outTime.compareTo(bell[0]) <= 0 && (inTime == null || inTime.compareTo(bell[1]) <= 0) 
            && (inTime == null || inTime.compareTo(bell[0]) > 0) ) {
            return data;
         } else
         if( outTime.compareTo(bell[0]) >= 0 && outTime.compareTo(bell[1]) <= 0 ) {
            return data;
         }
      }
      // Reached when the day has no records or none overlaps the period.
      return "present";
   }
   
   /**
    * Returns the Monday on or before an MM/dd/yyyy date. DAY_OF_WEEK runs from 1 for Sunday to 7
    * for Saturday, so Sunday steps back six days and the weekend maps to the Monday before it.
    */
   private String getMonday(String date) throws Exception {
      Date d = sdf.parse(date);
      GregorianCalendar c = new GregorianCalendar();
      c.setTime(d);
      int day = c.get(c.DAY_OF_WEEK);
      switch(day) {
         case 1: // sunday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY * 6));
         case 2: // monday
            return date;
         case 3: // tuesday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY));
         case 4: // wednesday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY * 2));
         case 5: // thursday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY * 3));
         case 6: // friday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY * 4));
         case 7: // saturday
            return sdf.format(new Date(d.getTime() - MS_IN_DAY * 5));
         default:
            return date;
      }
   }

   /**
    * Returns date1 plus page × 7 + day days as MM/dd/yyyy; page 1, day 2 is nine days on, the
    * second Wednesday when date1 is a Monday.
    */
   private String getDate(int page, int day) throws Exception {
      int offset = page * 7 + day;
      GregorianCalendar c = new GregorianCalendar();
      c.setTime(sdf.parse(date1));
      c.add(GregorianCalendar.DATE, offset);
      return sdf.format(c.getTime());
   }

   /**
    * Runs System.gc on its own thread so that the print loop does not wait for it.
    */
   static class GCThread extends Thread {
      public void run() { System.gc(); }
   }
   
   /**
    * sdf matches the date fields and the date picker format; sdf2 matches the bell table's date
    * text used by loadBell and getDaysBetween.
    */
   SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
   SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
   /**
    * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
    */
   public static long MS_IN_DAY = 24*60*60*1000;
 
   /**
    * Counts both ends: Monday to Friday of one week gives 4 + 1 = 5 (one page), and Monday to the
    * next Monday gives 8 (two pages).
    */
   private long calculateDays() throws Exception {
      Date d1 = sdf.parse(date1);
      Date d2 = sdf.parse(date2);
      return (((d2.getTime() - d1.getTime()) / MS_IN_DAY) + 1);
   }

   /**
    * Replaces the on-screen rows with data under the SEL and TEACHER head and reapplies the
    * formatting, so any earlier check marks are lost.
    */
   private void initTable(Vector data) {
      model = new DefaultTableModel(data, head);
      sort.setModel(model);
      sort.getSortColNum();
      sort.fireTableDataChanged();
      scUtility.applyFormat(widths, colors, tips, table);

      // Column 0 is edited and drawn as a check box. The print loop casts column 0 values to
      // Boolean, so the rows from getTeachers must hold a Boolean there.
      JCheckBox check = new JCheckBox();
      check.setHorizontalAlignment(SwingConstants.CENTER);
      TableColumnModel tcm = table.getColumnModel();
      TableColumn tc = tcm.getColumn(0);

      sort.setSortColNum(2);
      tc.setCellEditor( new DefaultCellEditor(check) );
      scUtility.CheckBoxRenderer check2 = new scUtility.CheckBoxRenderer(scUtility.yellowColor_);
      check2.setBackground(scUtility.yellowColor_);
      tc.setCellRenderer(check2);
   }

   /**
    * Any exception is caught and printed, so a failure part-way through printing leaves the
    * earlier pages printed and stops the rest.
    */
   public void actionPerformed(ActionEvent e) {
    try{
      Object o = e.getSource();
      // A changed district, school or year reloads the teacher list for the new selection.
      if(o == distComboBox) {
         setVariables();
         return;
      } else
      if(o == schComboBox) {
         setVariables();
         return;
      } else
      if(o == yearComboBox) {
         setVariables();
         return;
      } else
      if(o == printButton) {
         // Must run first: it persists the form and refreshes district, schoolName, year, the
         // dates and the period that the print methods read.
         save();
         // The school code 700 is refused with a message instead of printing.
         if(!school.equals("700")) {
            // The start is moved to its Monday so that every page begins on a Monday; the end date
            // is used as typed.
            date1 = getMonday( textField.getText() );
            date2 = textField2.getText();
            int size = table.getRowCount();
            String sel = (String)pdCombo.getSelectedItem();
            // Reads through the table view, so the teacher in column 1 stays paired with its check
            // box in column 0 after sorting.
            for(int i=0; i<size; i++) {
               String hr = table.getValueAt(i, 1).toString();
               Boolean b = (Boolean)table.getValueAt(i, 0);
               if(b.booleanValue()) {
                  // HR prints the blank homeroom grid, and any numbered period prints the filled
                  // class log.
                  if(sel.equals("HR")) {
                     printHomeroom(hr);
                  } else {
                     printPeriod(hr, sel);
                  }
               }
            }
            return;
         } else {
            String s = "Please select a valid school.";
            scUtility.info(s);
            return;
         }
      } else
      if(o == closeButton) {
         dispose();
         return;
      } else
      if(o == textField) {
         return;
      } else
      if(o == selButton) {
         // The sorter wraps the model, so its row count equals the table's.
         int size = model.getRowCount();
         Boolean tB = new Boolean(true), fB = new Boolean(false);
         for(int i=0; i<size; i++) {
            table.setValueAt(tB, i, 0);
            sort.fireTableDataChanged();
         }
         return;
      } else
      if(o == unselButton) {
         int size = model.getRowCount();
         Boolean tB = new Boolean(true), fB = new Boolean(false);
         for(int i=0; i<size; i++) {
            table.setValueAt(fB, i, 0);
            sort.fireTableDataChanged();
         }
      }
    } catch(Exception e2) {
      e2.printStackTrace();
    }
   }

   /**
    * Reads the saved form from txt/filledlog.txt in the working directory and selects those
    * values. Every key must be present, because the ledger value is dereferenced directly.
    */
   private void load() throws Exception {
      Properties p = new Properties();
      InputStream in = new FileInputStream("txt/filledlog.txt");
      p.load(in);
      distComboBox.setSelectedItem( p.getProperty("district") );
      schComboBox.setSelectedItem( p.getProperty("school") );
      yearComboBox.setSelectedItem( p.getProperty("year") );
      textField.setText( p.getProperty("date1") );
      textField2.setText( p.getProperty("date2") );
      pdCombo.setSelectedItem( p.getProperty("period") );
      drawGreen.setSelected( p.getProperty("ledger").equals("true"));

      // Recomputes the fields from the restored selections and reloads the teacher list.
      setVariables();
      district = scUtility.getToken(district, " ", 0);
      in.close();
   }

   /**
    * Writes the current form to txt/filledlog.txt and refreshes the fields the print code reads.
    * District and school are stored with their full combo text so load can select them again, and
    * district is cut to its first token only after storing.
    */
   private void save() throws Exception {
      Properties p = new Properties();
      OutputStream out = new FileOutputStream("txt/filledlog.txt");
      this.district = (String)distComboBox.getSelectedItem();
      this.schoolName = (String)schComboBox.getSelectedItem();
      // The code is cut from the school field already set by setVariables, not read from the combo
      // again.
      this.school = scUtility.getToken(school, " ", 0);
      this.year = (String)yearComboBox.getSelectedItem();
      this.date1  = textField.getText();
      this.date2  = textField2.getText();
      this.period = (String)pdCombo.getSelectedItem();
      this.ledger = drawGreen.isSelected();

      p.setProperty("district", district);
      p.setProperty("school", schoolName);
      p.setProperty("year", year);
      p.setProperty("date1", date1);
      p.setProperty("date2", date2);
      p.setProperty("period", period);
      p.setProperty("ledger", ledger + "" );

      p.store(out, "data");
      out.close();
      district = scUtility.getToken(district, " ", 0);
   }

   /**
    * Combo items carry a code followed by text. The first space-separated token is the code used
    * in queries, while schoolName keeps the full school text for print headers. A new reUtility
    * then loads the teachers, and initTable rebuilds the table.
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
      Vector data = reutil.getTeachers();
      initTable(data);
   }

   public void mouseClicked(MouseEvent e) {
   }

   public void mousePressed(MouseEvent e) {
   }

   /**
    * Opens the date picker for whichever date field was clicked, in MM/dd/yyyy, the format sdf
    * parses.
    */
   public void mouseReleased(MouseEvent e) {
      Object o = e.getSource();
      if(o == textField) {
         scUtility.showDate(this, textField, "MM/dd/yyyy");
      } else
      if(o == textField2) {
         scUtility.showDate(this, textField2, "MM/dd/yyyy");
      }
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }
}
