/*
 * Lets a user fill in the "where from" value (sttransfrom) for the stu0001 student records of one
 * district, school and year. The Setup dialog collects the year, district, school, grade range,
 * as-of date and two flags into the outer fields. Its OK button calls begin, which, on a new
 * thread, may open a second database connection, then loads the matching students into the left
 * table and the site list from a resource file into the right table. The user either marks Where
 * From cells and then releases the mouse on a site row, or accepts a column 2 value. Each accepted
 * value goes through setFee as an UPDATE and is also shown in column 3.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

import resource.ResourceManager;
import javax.swing.WindowConstants;

public class stTransferFromFastLoader extends JFrame implements MouseListener, ActionListener {
   /**
    * Classpath resource read by loadFees and getSchoolName; each line is split on commas, and
    * tokens 3, 4 and 5 give the district name, the site code and the school name.
    */
   private String sitecodeFileS = "/text/site.txt";
   private Master master;
   DataLink dlink = null;
   private String district;
   private String school;
   private String year;
   private String Permit;
   private String gdFrom;
   private String gdThru;
   private String districtName;
   private String schoolName;
   private String asOf;
   private String spec;
   /**
    * Column positions in studentDemoTable rows, and they must match the order loadStudents adds
    * values: 2 holds the homeroom or the KAT site, 3 holds Where From, and 5 holds the sidno used
    * as the key for updates.
    */
   private static final int SIDNO_INDEX = 5;
   private static final int FROM_INDEX = 3;
   private static final int FROM_INDEX2 = 2;
   /**
    * Stays null unless buildKatCon runs with useCat set; getSchoolFromKat returns null while it is
    * null.
    */
   private Connection katCon;
   DataLink katdl = null;
   /**
    * Prepared on first use by getSchoolFromKat and reused for every later lookup.
    */
   private PreparedStatement getSchPS;
   /**
    * Both flags are copied from the Setup checkboxes by saveSetup, before begin reads them.
    */
   private boolean useCat;
   private boolean hcodeOnly;
   private boolean hasKP;
   public final static String VERSION = "11.08.12 KEB";
   /**
    * Marker text placed in a Where From cell to select it; massSet and the click toggle compare
    * against this exact string, leading spaces included.
    */
   private static final String MARK = "    X";
   private secadd sec;
   private DecimalFormat df = new DecimalFormat(".00");
   private JTextField newFeeText;
   private JButton newFeeButton;
   private Container con;
   private List distinctFees;
   private JTable feeTable;
   private JTable studentDemoTable;
   private static Vector studentDemoHead;
   private static Vector studentDemoTips;
   private TableSorter sort;
   private static int[] studentDemoWidths;
   private static int[] feeWidths;
   /**
    * Holds the value a cell had before it was marked, keyed by row and column, so a second click
    * can put it back; begin replaces it with an empty map on each load.
    */
   private Map valueMap;
   private static int numColumns = 0;
   /**
    * Both statements are prepared lazily on first use and then only get new parameters.
    */
   private PreparedStatement determineFreePS;
   private PreparedStatement setFromPS;
   private JPanel buttonBar;
   private JButton quitButton;
   private JButton setupButton;
   private JButton termsButton;
   private JButton printButton;
   private JButton printButton2;
   private JButton allButton;
   /**
    * TOTAL_COL is set from numFees in the static initializer, where numFees still has its default
    * of 0, so updateTotal writes into column 0.
    */
   private static int numFees;
   private static int TOTAL_COL;

   /**
    * Runs the security check first; when it fails, the constructor returns before any window is
    * built or shown.
    */
   public stTransferFromFastLoader(Master m) {
      master = m;
      dlink = new DataLink(master);
      // The array passed to checkSecurity is read back afterwards, and its first three entries
      // become district, school and year, so the call must leave non-null values there.
      Object[] info = new Object[]{district, school, year, Permit, sec, new Boolean(false)};
      if (!scUtility.checkSecurity(master, "Stu Master", "Update Transfer From In Stumaster", false, info)) {
         return;
      }
      district = info[0].toString();
      school = info[1].toString();
      year = info[2].toString();
      if (m.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
      }
      // Deferred to the Swing event thread; showSetup opens the modal Setup dialog, so control
      // stays there until it closes.
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            try {
               init();
               showSetup();
            }
            catch (Exception e) {
               error(e);
            }
         }
      }
      );
   }

   /**
    * Needs useCat and year already set by saveSetup, because getCourl queries by year; without
    * useCat it returns with katCon left null.
    */
   public void buildKatCon() throws Exception {
      if (!useCat) {
         return;
      }
      // The host part comes from the sponsor table; an empty result from getCourl gives a URL with
      // no host, and getConnection then throws to the caller.
      String s = "jdbc:postgresql://" + getCourl() + "/katrina";

      katCon = DriverManager.getConnection(s, "postgres", "KAT_DB_PASSWORD");
      katdl = new DataLink(katCon);
   }

   /**
    * Returns the trimmed sppamsisite of the first sponsor row for the current year with spschool
    * '700', or an empty string when there is no such row.
    */
   private String getCourl() throws Exception {
      String s =
              "select sppamsisite from sponsor where spyear = ? and spschool = '700'";
      PreparedStatement ps = dlink.prepareStatement(s, false);
      ps.setString(1, year);
      ResultSet rs = ps.executeQuery();
      rs.beforeFirst();
      String ip = "";
      if (rs.next()) {
         ip = rs.getString("sppamsisite").trim();
      }
      rs.close();
      System.out.println("IP from sponsor: " + ip);
      return ip;
   }


   /**
    * Returns the district code followed by the school code for a student found by SSN in the
    * second database, for example district "01" and school "002" give "01002". It returns an empty
    * string when no row matches.
    */
   private String getSchoolFromKat(String ssn) throws Exception {
      if (katCon == null) {
         return null;
      }
      if (getSchPS == null) {
         String s =
                 "select stdistrict, stschool from stu0001 where stssn = ?";
         getSchPS = katdl.prepareStatement(s, false);
      }
      getSchPS.setString(1, ssn);
      ResultSet rs = getSchPS.executeQuery();
      rs.beforeFirst();
      String sch = "";
      String dst = "";
      // With several matching rows, the values of the last row read are the ones kept.
      while (rs.next()) {
         sch = rs.getString("stschool");
         dst = rs.getString("stdistrict");
      }
      rs.close();
      return dst.trim() + sch.trim();

   }

   /**
    * Builds the main window: the student table on the left of a horizontal split and the site
    * table on the right, with the button bar along the bottom.
    */
   public void init() {
      con = getContentPane();
      setSize(800, 570);
      setTitle("Student Transfer From Loader                      DST:" + district + "  SCH:" + school + "           " + VERSION + "    stTransferFromFastLoader ");
      initButtons();
      initStudentTable();
      initFeeTable();
      initButtons();
      con.setLayout(new BorderLayout(2, 2));
      JScrollPane scroll2 = new JScrollPane(studentDemoTable);
      JScrollPane scroll3 = new JScrollPane(feeTable);
      // The divider starts at 500 pixels of the 800-pixel-wide window, so the student table gets
      // most of the width.
      JSplitPane s1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
      s1.setDividerLocation(500);
      s1.setTopComponent(scroll2);
      s1.setBottomComponent(scroll3);
      con.add(s1, BorderLayout.CENTER);
      initNewFee();
      con.add(buttonBar, BorderLayout.SOUTH);
      // The tables hold only placeholder rows here; real data arrives once Setup's OK calls begin.
      show();
   }

   /**
    * Creates a new panel and new buttons on every call; each button sends its events to
    * actionPerformed, which tells them apart by source.
    */
   private void initButtons() {
      buttonBar = new JPanel();
      buttonBar.setBackground(scUtility.yellowColor);
      quitButton = new stButton("QUIT", "Exit program");
      setupButton = new stButton("SETUP", "Access setup");
      printButton = new stButton("PRINT BY ALPHA", "Print report");
      printButton2 = new stButton("PRINT BY HOMEROOM", "Print report in order of homeroom");
      allButton = new stButton("USE KAT FILE ", "Replace all from fields with Katrina information");

      termsButton = new stButton("TERMS", "Terms of usage");
      quitButton.addActionListener(this);
      setupButton.addActionListener(this);
      printButton.addActionListener(this);
      printButton2.addActionListener(this);
      allButton.addActionListener(this);
      termsButton.addActionListener(this);
      printButton.setPreferredSize(new Dimension(140, 28));
      allButton.setPreferredSize(new Dimension(140, 28));
      printButton2.setPreferredSize(new Dimension(140, 28));
      buttonBar.add(setupButton);
      buttonBar.add(printButton);
      buttonBar.add(printButton2);
      buttonBar.add(allButton);
      buttonBar.add(termsButton);
      buttonBar.add(quitButton);
   }

   /**
    * Builds a fee field and a Go button; both the button and the Enter key send the field's text
    * to processNewFee.
    */
   private void initNewFee() {
      newFeeText = new JTextField();
      newFeeText.setPreferredSize(new Dimension(40, 20));
      newFeeText.setToolTipText("Enter a new fee amount here and press, go");
      newFeeButton = new JButton("Go!");
      newFeeButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            processNewFee();
         }
      }
      );
      newFeeText.addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent e) {
            System.out.println("Key code");
            char keyCode = e.getKeyChar();
            // getKeyChar gives 10, the line feed character, for the Enter key.
            if (keyCode == 10) {
               processNewFee();
            }
         }
      }
      );
   }

   /**
    * Reformats the typed amount to two decimals, for example "5" becomes "5.00" and "0.5" becomes
    * ".50". It then writes that text into every marked cell and reloads the site table. Text that
    * does not parse throws from new Float before the try block, so it does not reach error.
    */
   private void processNewFee() {
      newFeeText.setText(new DecimalFormat(".00").format(new Float(newFeeText.getText()).floatValue()));
      try {
         massSet(newFeeText.getText());
         loadFees(newFeeText.getText());
         newFeeText.setText("");
      }
      catch (Exception e2) {
         error(e2);
      }
   }

   /**
    * Setup is a modal dialog that shows itself in its constructor, so the title update below runs
    * only after it closes and picks up any district or school chosen there.
    */
   public void showSetup() {
      new Setup();
      setTitle("Student Transfer From Fast Loader                      DST:" + district + "  SCH:" + school + "           " + VERSION + "    stTransferFromFastLoader ");
   }

   /**
    * Starts the table with one placeholder row inside a TableSorter. Later loads swap only the
    * sorter's inner model, so the table model must stay a TableSorter for the casts in
    * loadStudents and mouseReleased.
    */
   private void initStudentTable() {
      Vector data = new Vector();
      Vector row = new Vector();
      data = new Vector();
      row = new Vector();
      // DefaultTableModel fits each row to the header count, so only six of these fourteen blanks
      // remain as columns.
      for (int i = 0; i < 14; i++) {
         row.add("");
      }
      data.add(row);
      TableModel mod = new DefaultTableModel(data, studentDemoHead);
      sort = new TableSorter(mod);
      studentDemoTable = new JTable(sort);
      studentDemoTable.addMouseListener(this);
      sort.addMouseListenerToHeaderInTable(studentDemoTable);
      studentDemoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      studentDemoTable.getColumnModel();
   }

   /**
    * Tips and widths are looked up by column position, so the table must not have more columns
    * than studentDemoTips and studentDemoWidths hold entries, six each. It is called after
    * loadStudents installs a model.
    */
   private void studentFormat() {
      TableColumnModel tcm = studentDemoTable.getColumnModel();
      int size = tcm.getColumnCount();
      for (int i = 0; i < size; i++) {
         TableColumn tc = tcm.getColumn(i);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setToolTipText((String) studentDemoTips.get(i));
         // The sidno column gets a preferred width of 0 but stays in the model, because
         // SIDNO_INDEX reads it for every update.
         tc.setPreferredWidth(studentDemoWidths[i]);
         tc.setCellRenderer(r);
      }
   }

   /**
    * Must run again after each setModel, because the table then rebuilds its columns with default
    * widths and renderers; feeWidths holds three entries, one per header.
    */
   private void feeFormat() {
      TableColumnModel tcm = feeTable.getColumnModel();
      int size = tcm.getColumnCount();
      for (int i = 0; i < size; i++) {
         TableColumn tc = tcm.getColumn(i);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setToolTipText("");
         tc.setPreferredWidth(feeWidths[i]);
         tc.setCellRenderer(r);
      }
   }

   /**
    * Placeholder site table shown before the first load; loadFees later replaces its model
    * completely.
    */
   public void initFeeTable() {
      //insert headers in Dataset Vector object
      Vector feeHead = new Vector();
      feeHead.add("Site");
      feeHead.add("District");
      feeHead.add("School");
      Vector data = new Vector();
      Vector row = new Vector();

      row.add("");
      row.add("");
      row.add("");
      row.add("");
      row.add("");
      data.add(row);
      TableModel mod = new DefaultTableModel(data, feeHead);
      TableSorter sort = new TableSorter(mod);
      feeTable = new JTable(sort);
      sort.addMouseListenerToHeaderInTable(feeTable);
      feeTable.addMouseListener(this);
      feeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      feeFormat();
   }

   /**
    * Runs the load off the event thread. buildKatCon must come before loadStudents, because
    * getSchoolFromKat needs katCon, and studentFormat must follow loadStudents, which installs the
    * model it formats.
    */
   public void begin() {
      new Thread() {
         public void run() {
            try {
               if (useCat) {
                  printButton2.setEnabled(false);
                  printButton2.setText("Not available-Using KAT");

               }
               else {
                  printButton2.setEnabled(true);
                  printButton2.setText("PRINT BY HOMEROOM");
               }
               // The homeroom print is switched off in KAT mode, because column 2 then holds KAT
               // sites instead of homerooms.
               buildKatCon();
               System.out.println("Beginning");
               // Fresh collections on every load, so values remembered from an earlier load cannot
               // be restored onto the new rows.
               valueMap = new HashMap();
               distinctFees = new ArrayList();
               loadStudents();
               studentFormat();
               loadFees();
               studentDemoTable.revalidate();
               studentDemoTable.repaint();
            }
            catch (Exception e) {
               error(e);
            }
         }
      }
              .start();
   }

   /**
    * Builds the SQL with the filters in a fixed order: district, then school unless it is "700",
    * then year, as-of date and grade range. queryStudents binds its parameters in this same order.
    * School "700" drops the school filter, so every school in the district is loaded.
    */
   private void loadStudents() throws Exception {
      String s = "select stsidno, sthomeroom,stgrade, stssn, stlname, stfname, stmidname, sttransfrom,  stecode, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 from stu0001 where stdistrict=? ";
      if (!school.equals("700")) {
         s += " and  stschool=? ";
      }
      // Keeps students with no stldate or one after the as-of date, which must be typed as
      // MM-dd-yyyy. Grades are compared as numbers, so "05" through "08" keeps grades 5 to 8.
      s += "and styear=? and " +
              "( stldate is null or stldate > to_date(?,'MM-dd-yyyy') ) and" +
              " to_number(stgrade,'00') >= ? and " +
              " to_number(stgrade,'00') <= ?";
      // With the flag on, only rows whose stecode is one of the twelve listed codes are kept.
      if (hcodeOnly) {
         s +=
                 " and (stecode = 'H1' or stecode = 'H2' or stecode = 'H3' or stecode = 'H4' or stecode = 'H5' or stecode = 'H6' or stecode = 'H7' or stecode = 'H8' or stecode ='D4' or stecode ='D5' or stecode ='D6' or stecode ='D7') ";
      }
      s += " order by stgrade, stlname, stfname";

      loadStudents(s);
   }

   /**
    * Uses the same filters as loadStudents but orders by homeroom first, which print2 needs for
    * its grouping. Its different column order does not matter, because loadStudents(String) reads
    * columns by name.
    */
   private void loadStudentsByHomeroom() throws Exception {
      String s = "select sthomeroom,stgrade, stssn, stlname, stfname, stmidname, stsidno, sttransfrom,  stecode, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9  from stu0001 where stdistrict=? ";
      if (!school.equals("700")) {
         s += " and stschool=? ";
      }
      s += "and styear=? and " +
              "( stldate is null or stldate > to_date(?,'MM-dd-yyyy') ) and" +
              " to_number(stgrade,'00') >= ? and " +
              " to_number(stgrade,'00') <= ?";
      if (hcodeOnly) {
         s +=
                 " and( stecode = 'H1' or stecode = 'H2' or stecode = 'H3' or stecode = 'H4' or stecode = 'H5' or stecode = 'H6' or stecode = 'H7' or stecode = 'H8' or stecode ='D4' or stecode ='D5' or stecode ='D6' or stecode ='D7') ";
      }
      s += " order by sthomeroom, stgrade, stlname, stfname";

      loadStudents(s);
   }

   /**
    * The parameter count changes with the school filter: five parameters for school "700", six
    * otherwise. Setup's grade choice "-1" binds as -1 and "05" as 5.
    */
   private ResultSet queryStudents(String s) throws Exception {
      PreparedStatement ps = dlink.prepareStatement(s, false);
      int p = 1;
      ps.setString(p++, district);
      if (!school.equals("700")) {
         ps.setString(p++, school);
      }
      ps.setString(p++, year);
      ps.setString(p++, String.valueOf(asOf));
      // parseInt throws if gdFrom or gdThru is null or not a number, so saveSetup must have run
      // first.
      ps.setInt(p++, Integer.parseInt(gdFrom.trim()));
      ps.setInt(p++, Integer.parseInt(gdThru.trim()));
      return ps.executeQuery();
   }

   /**
    * Fills the student table in the column order fixed by the index constants: grade, name, site
    * or homeroom, where from, entry code, sidno. A progress dialog counts the rows as they are
    * read.
    */
   private void loadStudents(String s) throws Exception {
      System.out.println(s);

      ResultSet rs = queryStudents(s);
      Vector data = new Vector();
      Vector data2 = new Vector();

      // Moves to the last row to count the result and then rewinds, so the ResultSet has to be
      // scrollable.
      rs.last();
      int count = rs.getRow();
      rs.beforeFirst();
      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, count, "Processing...");
      dlg.show();
      int i = 0;
      while (rs.next()) {
         dlg.setValue(i++);
         dlg.setText("");
         Vector row = new Vector();
         String m = rs.getString("stmidname");
         String ssn = rs.getString("stssn");
         // A middle initial is added only when the middle name has at least two characters after
         // trimming: "Ann" gives "Smith, John A", while "A" gives "Smith, John ".
         m = (m != null && m.trim().length() >= 2) ? m.charAt(0) + "" : "";
         row.add(rs.getString("stgrade"));
         row.add(rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim() + " " + m);
         // In KAT mode each row costs one lookup in the other database plus a site-file lookup for
         // the school name; a blank or missing site leaves the cell empty.
         if (useCat) {
            String site = getSchoolFromKat(ssn);
            if (site != null && site.trim().length() > 0) {
               row.add(site + " " + getSchoolName(site));
            }
            else {
               row.add("");
            }

         }
         else {
            String hr = rs.getString("sthomeroom");
            hr = hr == null ? "" : hr;
            row.add(hr);
         }
         // Where From is loaded as stored and may be null; the MARK comparisons check for null
         // before comparing.
         String from = rs.getString("sttransfrom");
         row.add(from);
         row.add(rs.getString("stecode"));
         row.add(rs.getString("stsidno"));
         data.add(row);
         data2.add(row);

      }
      dlg.dispose();
      // Only the inner model is swapped, so the sorter and its header listener on the table stay
      // in place.
      TableModel mod = new DefaultTableModel(data, studentDemoHead);
      TableSorter sort = (TableSorter) studentDemoTable.getModel();
      sort.setModel(mod);
      studentDemoTable.revalidate();
   }

   private void loadFees() throws Exception {
      loadFees(null);
   }

   /**
    * Rebuilds the site table from the site resource on each call, then reapplies column
    * formatting, because setModel replaces the columns.
    */
   private void loadFees(String fee) throws Exception {
      Vector data = new Vector();

      distinctFees.size();

      ResourceManager rm = new ResourceManager();
      InputStream path = rm.getClass().getResourceAsStream(sitecodeFileS);
      BufferedReader br = new BufferedReader(new InputStreamReader(path));
      rm = null;

      String line;
      // Each line becomes one row in the order site, district name, school name, taken from comma
      // tokens 4, 3 and 5.
      while ((line = br.readLine()) != null) {
         Vector row = new Vector();
         String site = scUtility.getToken(line, ",", 4);
         String districtName = scUtility.getToken(line, ",", 3);
         String schoolName = scUtility.getToken(line, ",", 5);
         row.add(site);
         row.add(districtName);
         row.add(schoolName);
         data.add(row);
      }

      try {
         path.close();
         path = null;
      }
      catch (Exception e) {
         e.printStackTrace();
      }

      Vector feeHead = new Vector();
      feeHead.add("Site");
      feeHead.add("District Name");
      feeHead.add("School Name");

      // A new sorter is made on each load, and its header click listener is added again.
      TableModel mod = new DefaultTableModel(data, feeHead);
      TableSorter sort = new TableSorter(mod);
      feeTable.setModel(sort);
      sort.addMouseListenerToHeaderInTable(feeTable);
      feeFormat();

   }

   /**
    * Bubble sort in place by the float value of each string, ascending, with at most size minus 1
    * passes. For example ["3.00", "1.50", "2.00"] is sorted after one pass. Any entry that does
    * not parse throws NumberFormatException, and an empty or one-item list is left unchanged.
    */
   private void sortFees(List list) {
      int size = list.size();
      for (int i = 0; i < size - 1; i++) {
         for (int j = 0; j < size - 1 - i; j++) {
            String v1 = (String) list.get(j);
            float f1 = Float.parseFloat(v1);

            String v2 = (String) list.get(j + 1);
            float f2 = Float.parseFloat(v2);
            if (f2 < f1) {
               String tmpj = (String) list.get(j);
               String tmpj2 = (String) list.get(j + 1);
               list.set(j, tmpj2);
               list.set(j + 1, tmpj);
            }
         }
      }


   }

   /**
    * Logs a short message through scUtility.info and then shows the full stack trace in a 600-wide
    * text pane owned by this window.
    */
   public void error(Exception e2) {
      StringWriter sw = new StringWriter();
      scUtility.info("Uncaught Error:" + e2);
      PrintWriter p = new PrintWriter(sw);
      e2.printStackTrace(p);
      scUtility.textPane(this,
                         sw.getBuffer().toString(),
                         600,
                         "Error",
                         true);
   }

   /**
    * Sends each button to its handler by comparing the event source. Exceptions here are only
    * printed to the console and are not shown through error.
    */
   public void actionPerformed(ActionEvent e) {
      try {
         Object o = e.getSource();
         if (o == printButton) {
            print();
            return;
         }
         if (o == printButton2) {
            print2();
            return;
         }
         if (o == allButton) {
            String s = "Change all from fields to KAT FILE information if it exists?";
            int c = scUtility.confirm(this, s);
            // A confirm result of 0 is taken as the yes answer; any other result leaves the data
            // unchanged.
            if (c == 0) {
               all();
            }
            return;
         }
         if (o == setupButton) {
            showSetup();
            return;
         }
         if (o == termsButton) {
            new miscDoTerms();
            return;
         }
         if (o == quitButton) {

            dispose();
         }
      }
      catch (Exception e2) {
         e2.printStackTrace();
      }

   }

   /**
    * For each table row whose column 2 value begins with six digits, writes that whole value to
    * the database as sttransfrom and shows it in the Where From column. Rows with shorter, null or
    * non-numeric values are skipped by the catch.
    */
   private void all() {

      int size = studentDemoTable.getRowCount();
      scUtility.ProgressDialog p = new scUtility.ProgressDialog(this, size, "");
      int count = 0;
      for (int i = 0; i < size; i++) {
         p.setValue(count++);
         p.setText("");
         String s = (String) studentDemoTable.getValueAt(i,FROM_INDEX2);

         // only rows whose value starts with a numeric site code
         try {
            String t = s.substring(0, 6);
            Integer.parseInt(t);
         }

         catch (Exception e) {
            continue;
         }
         // The sidno is read from the same view row, so the update follows the row currently
         // shown, whatever the sort order.
         String sidno = (String) studentDemoTable.getValueAt(i, SIDNO_INDEX);
         String val = (String) studentDemoTable.getValueAt(i, FROM_INDEX2);
         try {
            setFee(val, sidno);
         }
         catch (Exception e) {
            // A failed update is only printed; the loop goes on and still copies the value into
            // column 3 below.
            System.out.println(e.toString());
         }
         // The cell is updated whether or not setFee changed a database row.
         studentDemoTable.setValueAt(val, i, FROM_INDEX);
      }
      p.dispose();
   }


   /**
    * Prints the table's current model, the sorter, so rows come out in the order on screen.
    */
   private void print() {
      // Column widths for the printed report.
      int[] widths = {40, 120, 120, 120, 80, 30, 30, 30, 60, 30, 55, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 50};
      System.out.println(district + " " + school);

      scUtility.print(
              "",
              district.trim(),
              school.trim(),
              "Stumaster",
              "Transfer From Report",
              VERSION,
              studentDemoTable.getModel(),
              widths,
              "",
              "");

   }

   /**
    * Reloads the table in homeroom order, then prints one report each time the column 2 value
    * changes, plus one for the final group after the last row.
    */
   private void print2() throws Exception {
      // Reloads the student table ordered by homeroom, so equal column 2 values end up next to
      // each other for the grouping below.
      loadStudentsByHomeroom();
      Vector data = new Vector();
      int colDemoCount = studentDemoTable.getColumnCount();
      new DecimalFormat(".00");
      int size = studentDemoTable.getRowCount();
      Vector head = new Vector();
      for (int i = 0; i < colDemoCount; i++) {
         head.add(studentDemoTable.getColumnName(i));
      }
      String oldTea = "";
      // Runs one step past the last row; at i == size the key is empty and the i == size test
      // flushes the last group. For homerooms A, A, B the A group prints at i = 2 and the B group
      // at i = 3.
      for (int i = 0; i <= size; i++) {
         String tea = i < size ? (String) studentDemoTable.getValueAt(i, FROM_INDEX2) : "";
         tea = tea == null ? "" : tea;

         // data.size() > 0 stops an empty report at the start, and also when no rows were loaded.
         if ((!tea.equalsIgnoreCase(oldTea) || i == size) && data.size() > 0) {
            TableModel mod = new DefaultTableModel(data, head);

            JTable temp = new JTable(mod);
            String s = "  Year: " + year + "  Sch: " + school + "  Dis: " + district + "  Gd From: " + gdFrom
                       + "  Gd To: " + gdThru + "  As Of: " + asOf;
            System.out.println("Printing");
            int[] widths = {40, 120, 120, 120, 80, 30, 30, 30, 60, 30, 55, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 50};
            System.out.println(district + " " + school);
            String msg = "Legend: FL = Free Lunch, RL = Reduced Lunch, FP = Paid Lunch";

            scUtility.print(
                    "",
                    district.trim(),
                    school.trim(),
                    "Stumaster",
                    "Transfer From Report",
                    VERSION,
                    temp.getModel(),
                    widths,
                    "",
                    "");
            oldTea = tea;
            data = new Vector();
         }
         // Adds the current row to the group being collected, after any flush above.
         if (i < size) {
            oldTea = tea;
            Vector row = new Vector();
            for (int j = 0; j < colDemoCount; j++) {
               row.add(studentDemoTable.getValueAt(i, j));
            }
            data.add(row);
         }

      }
   }

   /**
    * A release on the student table passes the selected column to the sorter. A release on the
    * site table applies the chosen site to all marked rows.
    */
   public void mouseReleased(MouseEvent e) {

      try {
         Object o = e.getSource();
         if (o == studentDemoTable) {
            int col = studentDemoTable.getSelectedColumn();
            TableSorter sort = (TableSorter) studentDemoTable.getModel();
            sort.setSortColNum(col);
         }
         else if (o == feeTable) {
            feeTable_mouseReleased();
         }
      }
      catch (Exception e2) {
         error(e2);
      }
   }

   /**
    * Student table clicks are handled on press, so the marking happens before mouseReleased runs.
    */
   public void mousePressed(MouseEvent e) {
      try {
         Object o = e.getSource();
         if (o == studentDemoTable) {
            studentDemoTable_mouseClicked();

         }
      }
      catch (Exception e2) {
         error(e2);
      }
   }

   public void mouseClicked(MouseEvent e) {
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

   /**
    * Scans every cell. For each cell that holds MARK, it writes from to that row's student by
    * sidno and replaces the mark with from. An update that changes no row throws at once, so rows
    * earlier in the scan keep their new value and later marks stay.
    */
   private void massSet(String from) throws Exception {
      int rows = studentDemoTable.getRowCount();
      int cols = studentDemoTable.getColumnCount();
      for (int i = 0; i < rows; i++) {
         for (int j = 0; j < cols; j++) {
            String val = (String) studentDemoTable.getValueAt(i, j);
            String sidno = (String) studentDemoTable.getValueAt(i, SIDNO_INDEX);
            // Marks are only placed in FROM_INDEX by the click handler, so in practice only that
            // column matches.
            if (val != null && val.equals(MARK)) {
               boolean b = setFee(from, sidno);
               if (!b) {
                  throw new Exception("Could not update fee for student. " +
                                      "Please restart JPams.");
               }
               studentDemoTable.setValueAt(from, i, j);
            }
         }
      }
   }

   /**
    * Adds up every column but the last using scUtility.parseFloat, skipping null cells, and writes
    * the total with two decimals into TOTAL_COL.
    */
   private void updateTotal(int row) {
      int size = studentDemoTable.getColumnCount() - 1; // don't want total
      float total = 0;
      for (int i = 0; i < size; i++) {
         String s = (String) studentDemoTable.getValueAt(row, i);
         if (s == null) {
            continue;
         }
         float f = scUtility.parseFloat(s);
         total += f;
      }
      studentDemoTable.setValueAt(df.format(total), row, TOTAL_COL);
   }

   /**
    * Builds the value from the selected site row, site code then a space then school name, and
    * applies it to every marked student. With no row selected, getSelectedRow gives -1, the lookup
    * throws, and mouseReleased reports it through error.
    */
   public void feeTable_mouseReleased() throws Exception {
      int row = feeTable.getSelectedRow();
      String from = ((String) feeTable.getValueAt(row, 0)) + " " + ((String) feeTable.getValueAt(row, 2));
      massSet(from);
   }

   /**
    * Sets sttransfrom for the student matched by district, year and sidno; the school is not part
    * of the key. Returns true when at least one row was updated.
    */
   private boolean setFee(String from, String sidno) throws Exception {
      if (setFromPS == null) {
         String s =
                 "update stu0001 set sttransfrom = ? where " +
                 "stdistrict = ? and styear = ? and stsidno = ?";
         setFromPS = dlink.prepareStatement(s, false);
      }
      setFromPS.setString(1, from);
      setFromPS.setString(2, district);
      setFromPS.setString(3, year);
      setFromPS.setString(4, sidno);
      return setFromPS.executeUpdate() != 0;
   }

   /**
    * Treats the column header text as the fee type.
    */
   private String determineFeeType(int col) {
      return studentDemoTable.getColumnName(col);
   }

   // find fee index where fee code matches
   private int determineFreeIndex(String sidno, String feeType) throws Exception {
      // Returns the index of the first stfee column whose trimmed value equals feeType, or else
      // the first null or blank one, or -1. For stfee0 "FL", stfee1 blank and feeType "RL", the
      // result is 1.
      if (determineFreePS == null) {
         String s = "select stfee0, stfee1, stfee2, stfee3, stfee4, stfee5,stfee6,stfee7,stfee8,stfee9,stfee10,stfee11 from stu0001 where " +
                    "stdistrict = ? and stschool = ? and styear = ? and " +
                    "stsidno = ?";
         determineFreePS = dlink.prepareStatement(s, false);

      }

      determineFreePS.setString(1, district);
      determineFreePS.setString(2, school);
      determineFreePS.setString(3, year);
      determineFreePS.setString(4, sidno);
      ResultSet rs = determineFreePS.executeQuery();
      rs.beforeFirst();
      int index = -1;
      // loop twice: first check for fee code match, second check first avail fee index
      while (rs.next()) {
         boolean keepGoing = true;
         for (int i = 0; i <= 11; i++) {
            String v = rs.getString("stfee" + i);
            if (v != null && v.trim().equals(feeType)) {
               index = i;
               keepGoing = false;
               break;
            }
         }
         if (!keepGoing) {
            break;
         }
         // Reached only when the first loop found no match, because keepGoing false breaks out of
         // the row loop above.
         for (int i = 0; i <= 11; i++) {
            String v = rs.getString("stfee" + i);
            if (v == null || v.trim().length() == 0) {
               index = i;
               break;
            }
         }

      }
      rs.close();
      return index;
   }

   /**
    * Acts only on the two columns that edit Where From; presses on other columns change nothing.
    */
   public void studentDemoTable_mouseClicked() throws Exception {
      int row = studentDemoTable.getSelectedRow();
      int col = studentDemoTable.getSelectedColumn();
      studentDemoTable.getColumnName(col);
      String val = (String) studentDemoTable.getValueAt(row, col);
      String sidno = (String) studentDemoTable.getValueAt(row, SIDNO_INDEX);
      // Toggle: a marked cell gets its remembered value back, and an unmarked cell has its value
      // saved and is then shown as MARK.
      if (col == FROM_INDEX) {

         // toggle the mark, remembering the previous value
         studentDemoTable.changeSelection(row, 0, false, false);
         // Because the column is always 3 here, the key is the row number followed by "3", so row
         // 1 gives "13" and row 13 gives "133", and keys do not collide.
         String key = "" + row + "" + col;
         if (val != null && val.equals(MARK)) {
            String oldVal = (String) valueMap.get(key);
            studentDemoTable.setValueAt(oldVal, row, col);
         }
         else {
            valueMap.put(key, val);
            studentDemoTable.setValueAt(MARK, row, col);
         }

      }
      else if (col == FROM_INDEX2) {
         // After a yes (0), column 2's value is written to the database and copied into Where
         // From, the same step that all() applies to every row.
         String s = "Replace field with " + val + "?";
         int n = scUtility.confirmYN(s);
         if (n == 0) {
            setFee(val, sidno);
            studentDemoTable.setValueAt(val, row, FROM_INDEX);
         }


      }



   }

   /**
    * Cache of site code to school name for getSchoolName; only successful lookups are stored.
    */
   private Hashtable hash = new Hashtable();

   // looks up the school name for a site code in the site file, caching hits
   public String getSchoolName(String site) throws Exception {
      // On a cache miss the site file is read from the top until a line's site token matches the
      // trimmed site. The match is stored and returned. When nothing matches, nothing is cached,
      // the method returns null, and the next call for that site reads the file again.
      String s = (String) hash.get(site);
      if (s == null) {
         ResourceManager rm = new ResourceManager();
         InputStream path = rm.getClass().getResourceAsStream(sitecodeFileS);
         BufferedReader br = new BufferedReader(new InputStreamReader(path));
         rm = null;
         site = site.trim();
         String line;
         while ((line = br.readLine()) != null) {
            new Vector();
            String sit = scUtility.getToken(line, ",", 4);
            if (sit.trim().equals(site)) {
               String schoolName = scUtility.getToken(line, ",", 5);
               hash.put(site, schoolName);
               br.close();
               br = null;
               return schoolName;
            }
         }

         // Reached only when no line matched; the early return above closes only the reader.
         try {
            path.close();
            path = null;
         }
         catch (Exception e) {
            e.printStackTrace();
         }
         br.close();
         br = null;
      }
      return s;
   }

   static {
      // Headers and tips are added in the same order that loadStudents builds each row, so
      // positions 2, 3 and 5 line up with FROM_INDEX2, FROM_INDEX and SIDNO_INDEX.
      studentDemoHead = new Vector();
      studentDemoTips = new Vector();
      studentDemoHead.add("GD");
      studentDemoTips.add("Grade level of student");
      studentDemoHead.add("Name");
      studentDemoTips.add("Name of student");
      studentDemoHead.add("From/Homeroom");
      studentDemoTips.add("Where from or Homeroom Teacher");
      studentDemoHead.add("Where From");
      studentDemoTips.add("Where From");
      studentDemoHead.add("ECode");
      studentDemoTips.add("Entry Code");
      studentDemoHead.add("Sidno");
      studentDemoTips.add("Student Identification Number");
      // numFees has not been set anywhere at this point, so TOTAL_COL gets 0.
      TOTAL_COL = numFees;
      studentDemoWidths = new int[6];

      studentDemoWidths[0] = 20;
      studentDemoWidths[1] = 120;
      studentDemoWidths[2] = 155;
      studentDemoWidths[3] = 155;
      studentDemoWidths[4] = 30;
      studentDemoWidths[5] = 0; // sidno

      feeWidths = new int[3];
      feeWidths[0] = 49;
      feeWidths[1] = 69;
      feeWidths[2] = 140;


   }

   /**
    * Modal setup dialog whose OK button copies its choices into the outer class's fields and
    * starts a load through begin.
    */
   class Setup
           extends JDialog {
      JComboBox districtCombo;
      JComboBox schoolCombo;
      JComboBox yearCombo;
      private JComboBox gdFromCombo;
      private JComboBox gdThruCombo;
      private JCheckBox useCatCheckBox = new JCheckBox("Use KAT file?");
      private JCheckBox hcodeOnlyCheckBox = new JCheckBox("Only Hurricane Codes?");
      private JButton okButton;
      private JButton cancelButton;
      private Container c;
      private Properties properties = new Properties();
      JTextField asOfText;
      private JTextField specText;

      /**
       * Builds the controls, shows the red help box, and then blocks in setVisible(true) until OK
       * or Cancel closes the dialog.
       */
      public Setup() {
         super(stTransferFromFastLoader.this, "Setup", true);
         try {
            init();
            String msg = "This program can be used to update\n" +
                         "the \"Where From\" Field in a quick loader fashion.\n" +
                         "To change data, click under the \"Where From\"\n" +
                         "column,Then select the school on the\n" +
                         "right.If using KAT file, click under homeroom\n" +
                         "to accept that selection for a certain student.";

            // The help box is placed next to the setup dialog, which sits at 500, 370.
            JDialog j = scUtility.showRedBox(this, msg, VERSION);
            j.setSize(300, 200);
            j.setLocation(200, 370);

            j.setModal(true);
         }
         catch (Exception e) {
            e.printStackTrace();
            scUtility.error(e);
         }
         // Reached even when building the controls failed, so a half-built dialog can still be
         // shown.
         this.setVisible(true);
      }

      /**
       * The layout is a 4-wide by 7-high cell grid; each Rectangle below gives x, y, width and
       * height in cells.
       */
      private void init() throws Exception {
         c = getContentPane();
         setTitle("Setup");
         setSize(300, 200);
         setLocation(500, 370);
         c.setLayout(new GraphPaperLayout(new Dimension(4, 7)));
         setLabels();
         setCombos();
         setButtons();
      }

      /**
       * Labels sit in the left half of rows 0 to 4. Row 3 splits into "Grade" at cell 0 and "To"
       * at cell 2, with the two grade combos in cells 1 and 3.
       */
      private void setLabels() {
         c.add(new JLabel("Year"), new Rectangle(0, 0, 2, 1));
         c.add(new JLabel("District"), new Rectangle(0, 1, 2, 1));
         c.add(new JLabel("School"), new Rectangle(0, 2, 2, 1));
         c.add(new JLabel("As Of:"), new Rectangle(0, 4, 2, 1));
         c.add(new JLabel("Grade"), new Rectangle(0, 3, 1, 1));
         c.add(new JLabel("To"), new Rectangle(2, 3, 1, 1));


      }

      /**
       * Fills the year combo, preselects the current year, attaches the year and district
       * listeners, and then fills districts for that year and schools for the selected district.
       */
      private void setCombos() throws Exception {
         yearCombo = new JComboBox();
         districtCombo = new JComboBox();
         schoolCombo = new JComboBox();

         try {
            // A failure loading years is only printed; the year combo then stays empty.
            PamsData pd = SetupValue.getYears(new PCLDataLink(Master.getConnection()));
            if (pd.first()) {
               pd.beforeFirst();
               while (pd.next()) {
                  yearCombo.addItem(pd.getString(0));
               }
            }
         }
         catch (Exception e) {
            e.printStackTrace();
         }

         yearCombo.setSelectedItem(master.getSA().getCurrentYear());

         yearCombo.addActionListener(new StTransferFromFastLoaderSetupYearListener(this));

         districtCombo.addActionListener(new StTransferFromFastLoaderSetupDistrictListener(this));

         // Districts must load before schools, because loadSchool takes the district from the
         // district combo's selection.
         loadDistrict(districtCombo, (String) yearCombo.getSelectedItem());

         loadSchool(schoolCombo, (String) yearCombo.getSelectedItem(), (String) districtCombo.getSelectedItem());
         districtCombo.setToolTipText("District number");
         schoolCombo.setToolTipText("School number");
         yearCombo.setToolTipText("Year number");
         asOfText = new JTextField();
         asOfText.addMouseListener(new StTransferFromFastLoaderSetupAsOfMouseListener(this));

         useCatCheckBox.setToolTipText("Select to use KAT file to determine originating location");
         hcodeOnlyCheckBox.setToolTipText("Only show students with a Hurrican Entry Code");
         districtCombo.setBackground(scUtility.yellowColor);
         schoolCombo.setBackground(scUtility.yellowColor);
         yearCombo.setBackground(scUtility.yellowColor);
         // Grade choices are "-1" followed by "00" through "12", 14 entries, shared by the from
         // and thru combos; queryStudents parses the chosen entry as an int.
         Vector g = new Vector();
         g.add("-1");
         for (int i = 0; i <= 12; i++) {
            String s = i < 10 ? "0" + i : "" + i;
            g.add(s);
         }
         gdFromCombo = new JComboBox(g);
         gdThruCombo = new JComboBox(g);
         gdFromCombo.setToolTipText("Grade From");
         gdThruCombo.setToolTipText("Grade Thru");
         gdFromCombo.setBackground(scUtility.yellowColor);
         gdThruCombo.setBackground(scUtility.yellowColor);

         c.add(yearCombo, new Rectangle(2, 0, 2, 1));
         c.add(districtCombo, new Rectangle(2, 1, 2, 1));
         c.add(schoolCombo, new Rectangle(2, 2, 2, 1));
         c.add(gdFromCombo, new Rectangle(1, 3, 1, 1));
         c.add(gdThruCombo, new Rectangle(3, 3, 1, 1));
         c.add(asOfText, new Rectangle(2, 4, 2, 1));
         c.add(useCatCheckBox, new Rectangle(0, 5, 2, 1));
         c.add(hcodeOnlyCheckBox, new Rectangle(2, 5, 2, 1));


      }

      /**
       * Fills the combo with "code name" entries and selects the one whose code matches the
       * session district, or index 0 when none matches. The selection is set only when at least
       * one row came back.
       */
      final void loadDistrict(JComboBox jc, String year) {
         if (jc.getItemCount() > 0) {
            jc.removeAllItems();
         }
         int index = 0;

         try {
            PamsData pd = SetupValue.getDistrictNames(new PCLDataLink(Master.getConnection()), master.getSA(), year);
            if (pd.first()) {
               pd.beforeFirst();
               while (pd.next()) {
                  jc.addItem(pd.getString(0) + " " + pd.getString(1));
                  // The last matching entry wins if the same code appears more than once.
                  if (pd.getString(0).equals(master.getSA().getDistrict())) {
                     index = jc.getItemCount() - 1;
                  }
               }

               jc.setSelectedIndex(index);
            }

         }
         catch (Exception e) {
            e.printStackTrace();
         }
      }

      /**
       * Fills the school combo for the given year and the district code at the start of the
       * district entry. It preselects the entry whose code equals master.getSA().getDistrict(), or
       * index 0.
       */
      final void loadSchool(JComboBox jc, String year, String district) {
         if (jc.getItemCount() > 0) {
            jc.removeAllItems();
         }
         int index = 0;
         try {
            //get district number
            String distnumS = district;
            // Takes the text before the first space, so "012 NAME" gives "012"; text without a
            // space is used whole.
            if (district.contains(" ")) {
               distnumS = district.substring(0, district.indexOf(" ", 0));
               distnumS = distnumS.trim();
            }

            PamsData pd = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.getSA(), year, distnumS);
            if (pd.first()) {
               pd.beforeFirst();
               while (pd.next()) {
                  jc.addItem(pd.getString(0) + " " + pd.getString(1));
                  if (pd.getString(0).equals(master.getSA().getDistrict())) {
                     index = jc.getItemCount() - 1;
                  }

               }
               jc.setSelectedIndex(index);
            }
         }
         catch (Exception e) {
            e.printStackTrace();
         }
      }

      /**
       * Opens a modal list of codes. On OK the first two characters of each selected entry are
       * joined with ", " into specText. Entries whose first two characters match a code in spec
       * are preselected.
       */
      private void showSpecCode() {
         JDialog d = new JDialog(this, "Spec Code Select", true);
         Container c = d.getContentPane();
         Vector v = scUtility.readFileVector("[sped1,nullable]");
         final JList l = new JList(v);
         JScrollPane s = new JScrollPane(l);
         c.setLayout(new BorderLayout());
         c.add(s, BorderLayout.CENTER);
         d.setSize(300, 300);
         d.setLocation(250, 150);
         JButton b = new JButton("OK");
         b.addActionListener(
                 new ActionListener() {
            public void actionPerformed(
                    ActionEvent e) {
               // For selections "A1 text" and "B2 text" the text becomes "A1, B2".
               int[] ind = l.getSelectedIndices();
               StringBuffer sb = new StringBuffer();
               for (int i = 0; i < ind.length; i++) {
                  sb.append(((String) l.getModel().getElementAt(ind[i])).substring(0, 2));
                  if (i != ind.length - 1) {
                     sb.append(", ");
                  }
               }
               specText.setText(sb.toString());
               dispose();
            }
         }
         );
         c.add(b, BorderLayout.SOUTH);
         // A null spec is treated as empty, which gives a count of 0 and no preselection.
         spec = spec == null ? "" : spec.trim();
         int count = scUtility.countTokens(spec, ",");
         int[] ind = new int[count];
         int counter = 0;
         int size = l.getModel().getSize();
         for (int i = 0; i < count; i++) {
            String code = scUtility.getToken(spec, ", ", i);
            for (int j = 0; j < size; j++) {
               String st = (String) l.getModel().getElementAt(j);

               if (st.substring(0, 2).equals(code)) {
                  ind[counter++] = j;
               }
            }
         }
         l.setSelectedIndices(ind);
         d.show();
      }

      /**
       * OK and Cancel share the bottom grid row 6, each two cells wide.
       */
      private void setButtons() {
         okButton = new stButton("OK");
         cancelButton = new stButton("Cancel");
         okButton.setToolTipText("Click to proceed");
         cancelButton.setToolTipText("Click to disregard");
         c.add(okButton, new Rectangle(0, 6, 2, 1));
         c.add(cancelButton, new Rectangle(2, 6, 2, 1));
         addListeners();

      }

      /**
       * Copies every setup choice into the outer fields that loadStudents and queryStudents read.
       * It must run before begin.
       */
      private void saveSetup() throws Exception {
         districtName = districtCombo.getSelectedItem().toString();
         schoolName = schoolCombo.getSelectedItem().toString();
         year = yearCombo.getSelectedItem().toString();
         gdFrom = gdFromCombo.getSelectedItem().toString();
         gdThru = gdThruCombo.getSelectedItem().toString();
         // District and school keep only the code before the first space, so "012 NAME" gives
         // "012".
         district = scUtility.getToken(districtName, " ", 0);
         school = scUtility.getToken(schoolName, " ", 0);
         useCat = useCatCheckBox.isSelected();
         hcodeOnly = hcodeOnlyCheckBox.isSelected();
         // Stored as typed; the query's to_date expects MM-dd-yyyy.
         asOf = asOfText.getText();

      }

      /**
       * OK saves the setup, starts the background load, and closes the dialog. Cancel only closes
       * it, leaving the outer fields and tables as they were.
       */
      private void addListeners() {
         okButton.addActionListener(
                 new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               try {
                  saveSetup();
               }
               catch (Exception e2) {
                  e2.printStackTrace();
                  scUtility.error(e2);
               }
               // Runs even when saveSetup threw, in which case begin works with the values the
               // fields already held.
               begin();
               dispose();
            }
         }
         );
         cancelButton.addActionListener(
                 new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               dispose();
            }
         }
         );

      }

   }

   /**
    * Scroll pane created with the frame; no table is placed in it here.
    */
   protected JScrollPane gridScrollPane = new JScrollPane();

   /**
    * Panel that lists the lines of txt/trTranscriptSchSrc.txt in a sorted one-column table, with
    * row 0 kept as a blank first row. Choosing a row adds its text to the file if it is not there
    * yet and reloads the list.
    */
   final class SchoolDialog
           extends JPanel
           implements MouseListener {
      JScrollPane schScrollPane = null;
      JTable schTable = null;
      TableModel schModel = null;
      TableSorter sort = null;
      Vector schHead = new Vector();
      Vector schArray = new Vector();
      String value = "";

      public SchoolDialog() {
         final Container c = this;
         // Registered on the outer frame, so closing the whole window clears this table's
         // selection and warns when nothing was chosen.
         stTransferFromFastLoader.this.addWindowListener(
                 new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
               schTable.clearSelection();
               if (value.length() == 0) {
                  scUtility.info("Change not saved.");
               }
            }
         }
         );
         this.resize(200, 200);
         c.setBackground(scUtility.yellowColor);
         FileReader fr = null;
         BufferedReader br = null;
         // If the file cannot be opened, createFile makes it and the loop below is skipped,
         // leaving only the blank row.
         boolean found = true;
         try {
            fr = new FileReader("txt/trTranscriptSchSrc.txt");
            br = new BufferedReader(fr);
         }
         catch (IOException e) {
            createFile();
            found = false;
         }
         String line = null;
         Vector temp = new Vector();
         // Row 0 is the blank placeholder; file lines go into rows 1 onward.
         temp.addElement("");
         schArray.addElement(temp);
         schHead.addElement("Name");
         schModel = new DefaultTableModel(schArray, schHead);
         int i = 1;
         if (found) {
            try {
               while ((line = br.readLine()) != null) {
                  Vector temp2 = null;
                  // Grows the row vector until index i exists, so setValueAt(line, i, 0) has a row
                  // to write to.
                  while (i > schArray.size() - 1) {
                     temp2 = new Vector();
                     temp2.addElement("");
                     schArray.addElement(temp2);
                  }
                  schModel.setValueAt(line, i, 0);
                  i++;
               }
            }
            catch (IOException e) {
               scUtility.error("Error reading school/source file.");
            }
         }
         // Sorted by its only column, so the list shows in text order, not file order.
         sort = new TableSorter(schModel);
         sort.sortByColumn(0);
         schTable = new JTable(sort);
         schTable.setBackground(scUtility.yellowColor);
         schTable.addMouseListener(this);
         schScrollPane = new JScrollPane();
         ListSelectionModel lsm = new DefaultListSelectionModel();
         lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         schTable.setSelectionModel(lsm);
         TableColumnModel tcm = schTable.getColumnModel();
         TableColumn tc = tcm.getColumn(0);
         tc.setPreferredWidth(190);

         schScrollPane.getViewport().setBackground(new Color(102, 153, 153));
         schScrollPane.getViewport().add(schTable, null);
         c.add(schScrollPane);
         this.repaint();
         // From here on, closing the outer frame hides it instead of disposing of it.
         stTransferFromFastLoader.this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
      }

      /**
       * Opening a FileWriter in append mode creates the file when it is missing and leaves
       * existing content untouched.
       */
      public void createFile() {
         FileWriter fw = null;
         try {
            fw = new FileWriter("txt/trTranscriptSchSrc.txt", true);
         }
         catch (IOException e) {
            scUtility.error("Could not create school/remark file");
         }
      }

      /**
       * Appends value as a new line only when notFound finds no identical line in the file.
       */
      public void saveRow(String value) {
         FileWriter fw = null;
         BufferedWriter bw = null;
         schArray.addElement("");
         try {
            fw = new FileWriter("txt/trTranscriptSchSrc.txt", true);
            bw = new BufferedWriter(fw);
         }
         catch (IOException e) {
            System.out.println("Cannot create file");
         }
         catch (NullPointerException e) {}

         try {
            // notFound reads the whole file before each write, so a value already present is never
            // written twice.
            if (notFound(value)) {
               bw.write(value);
               bw.newLine();
               bw.flush();
            }
         }
         catch (IOException e) {
            scUtility.error("Error occured writing school/remark file.");
         }
      }

      /**
       * Returns false on the first line exactly equal to value. It returns true when the file
       * cannot be opened, when no line matches, or when reading fails.
       */
      public boolean notFound(String value) {
         FileReader fr = null;
         BufferedReader br = null;
         String line;
         int i;
         try {
            fr = new FileReader("txt/trTranscriptSchSrc.txt");
            br = new BufferedReader(fr);
            line = null;
            i = 1;
         }
         catch (IOException e) {
            return true;
         }
         try {
            while ((line = br.readLine()) != null) {
               Vector temp = null;
               while (i > schArray.size() - 1) {
                  temp = new Vector();
                  temp.addElement("");
                  schArray.addElement(temp);
               }
               if (value.equals(line)) {
                  return false;
               }
               i++;
            }
            return true;
         }
         catch (IOException e) {
            scUtility.error("Error occured reading school/remark file");
            return true;
         }
      }

      public void mouseClicked(MouseEvent me) {
      }

      /**
       * Clears value first, so the window-closing warning sees an empty value unless this release
       * picks a row.
       */
      public void mouseReleased(MouseEvent me) {
         System.out.println("mouse released entered");
         Object obj = me.getSource();
         value = "";
         if (obj == schTable) {
            int row = schTable.getSelectedRow();
            schTable.getSelectedColumn();
            String row0val = schTable.getValueAt(0, 0).toString().trim();
            // No selection (-1) is rejected with a message. Row 0 is rejected silently while its
            // cell is blank and accepted once it has text. Rows 1 and up are always accepted.
            if (row < 1 && ! (row == 0 && row0val.length() != 0)) {
               if (row != 0) { // allow mouse click on 1st row -- could be empty rows
                  scUtility.info("Change not saved.");
               }
            }
            else {

               value = schTable.getValueAt(row, 0).toString();
               schTable.clearSelection();
               saveRow(value);
               loadSchools();

               hide();

            }
         }
      }

      /**
       * Reads the file again into rows 1 onward and re-sorts; if the file cannot be opened, it is
       * created and the current rows are left as they are.
       */
      public void loadSchools() {

         FileReader fr = null;
         BufferedReader br = null;
         boolean found = true;
         try {
            fr = new FileReader("txt/trTranscriptSchSrc.txt");
            br = new BufferedReader(fr);
         }
         catch (IOException e) {
            createFile();
            found = false;
         }
         String line = null;
         int i = 1;
         if (found) {
            // Cleared only when the file opened, so a failed open keeps the rows already shown.
            schArray.clear();
            try {
               while ((line = br.readLine()) != null) {
                  Vector temp = null;
                  while (i > schArray.size() - 1) {
                     temp = new Vector();
                     temp.addElement("");
                     schArray.addElement(temp);
                  }
                  schModel.setValueAt(line, i, 0);
                  i++;
               }
            }
            catch (IOException e) {
               scUtility.error("Error reading school/source file.");
            }
         }
         // Sorting again puts newly read lines in order before the table repaints.
         sort.sortByColumn(0);
         schTable.repaint();
      }

      public void mousePressed(
              MouseEvent me) {
      }

      public void mouseExited(
              MouseEvent me) {
      }

      public void mouseEntered(
              MouseEvent me) {
      }

   }


}
