/*
 * Builds a Swing report window that lists students whose entry code is one of a fixed set,
 * filtered by district, school, year, grade range and an entry/leave date window, with lunch,
 * homeless-program and optional special-ed columns. The constructor checks security and then
 * queues the setup task on the event thread. The inner Setup dialog fills its controls from
 * txt/stDisasterReport.txt or from defaults; its OK button copies the choices into the outer
 * frame's fields, writes them back to the file and calls begin. begin runs loadStudents on a new
 * thread, which builds one SQL query from those shared fields, looks each student up in two
 * isInCodeStore lookups, appends a TOTAL row and swaps a new model into the TableSorter. PRINT
 * hands the table and any selected rows to miscPrintFreeReport.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.miscPrintFreeReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;

/**
 * The frame is its own MouseListener and ActionListener. Its setup fields (district, school, year,
 * grades, dates, filter flags) are written by Setup.saveSetup and readSetup and read by
 * loadStudents, so a setup must have been confirmed before a load means anything.
 */
public class stDisasterReport extends JFrame implements MouseListener, ActionListener
{
   private Master master;
   /**
    * Filled only by buildKatCon.
    */
   private java.sql.Connection katCon;
   private String district;
   private String year;
   private String Permit;
   private String gdFrom;
   private String gdThru;
   private String districtName;
   private String schoolName;
   private String school;
   private String dateFrom;
   private String dateTo;
   /**
    * Space-separated two-character leave codes, each followed by a space; showCodeDialog reads
    * them to preset its boxes and rewrites them on OK.
    */
   private String leaveCodes;
   private String entryCodes;
   /**
    * These three flags come from one ButtonGroup in Setup, so after saveSetup at most one is true;
    * loadStudents uses them to skip rows.
    */
   private boolean showAll_;
   private boolean onlyShowLunch_;
   private boolean onlyShowHomeless_;
   private JCheckBox[] entryCheck, leaveCheck;
   private boolean reverse;
   private String query;
   private java.sql.PreparedStatement atndPS;
   private boolean hasKP;
   /**
    * After a load, true sorts by column 0 (School) and false by column 1 (GD).
    */
   private boolean schoolOrder = true;
   public static final String VERSION = "07.25.2014 BES";
   private secadd sec;

   private int tanfTotal;
   private int pkTotal;
   private int la4Total;
   private int flTotal;
   private int rlTotal;
   private int fpTotal;
   private int milTotal;

   private DecimalFormat df = new DecimalFormat(".00");
   private JTextField        newFeeText;
   private JButton           newFeeButton;
    private Container con;
    private List distinctFees;
    private Vector data;
    /**
     * The window-closing listener clears this and the loadStudents loop checks it on each row, so
     * closing stops a load early; begin sets it back to true.
     */
    private boolean continu = true;
    private JTable table;
    private TableSorter sort;
    private static Vector studentHead;
    private static Vector studentTips;
    /**
     * studentWidths has 13 entries and the table has 11 columns; studentFormat only reads as many
     * as there are columns.
     */
    private static int[] studentWidths, studentDemoWidths;
    private Map valueMap;
    private static int numColumns = 0;
    private PreparedStatement determineFreePS, setFeePS[], getSchPS;
    private JPanel buttonBar;
    private JButton quitButton, setupButton, termsButton, printButton, hideButton;
    private static int numFees, TOTAL_COL;
    private boolean jspedExists = false;
    private Connection myCoConnection;
    private miscIsJsped myJSped;
    private JCheckBox jspedInstalledCBX;
    private DataLink dlink = null;
    private PCLDataLink dLink = null;

    /**
     * Both lookups are rebuilt on every load, as of the Date To value. inLunch supplies the lunch
     * code and inPrograms says whether a student is in the program list.
     */
    isInCodeStore inPrograms = null;
    isInCodeStore inLunch = null;

    /**
     * Builds the 11 column headers with matching tooltips. studentFormat pairs the two vectors by
     * index, and loadStudents adds cell values in this same order, so all three must change
     * together.
     */
    static
    {
      studentHead = new Vector();
      studentTips = new Vector();
      studentHead.add("School");
      studentTips.add("School Number");
      studentHead.add("GD");
      studentTips.add("Grade");
      studentHead.add("Name");
      studentTips.add("Name of student");
      studentHead.add("Sidno");
      studentTips.add("Student Identification Number");
      studentHead.add("Sex");
      studentTips.add("Sex");
      studentHead.add("Ethnic");
      studentTips.add("Ethnic");

      studentHead.add("Lunch");
      studentTips.add("Lunch");
      studentHead.add("Homeless Code");
      studentTips.add("Homeless Code");
      studentHead.add("Sped");
      studentTips.add("Special Ed Code");
      studentHead.add("*");
      studentTips.add("Indicates child has no lunch code OR no homeless code");
      studentHead.add("Ecode");
      studentTips.add("Entry Code");

      studentWidths = new int[] {50,50,190,60,70, 80,70,105,70,140,70,80,50};


    }

    PreparedStatement homelessPS;

   /**
    * The constructor reads indexes 0 to 2 of info back after checkSecurity and relies on that call
    * having filled them in, because district is still null when the array is built. On a failed
    * check it returns before any setup is queued.
    */
   public stDisasterReport(Master m)
   {
      master = m;

      /** create new DataLink Instance */
      dlink = new DataLink(master);

      // Get a new connection to the PCL level
      dLink = new PCLDataLink(master.getConnection());

      // The position of each entry matters: 0 district, 1 school, 2 year, 3 Permit, 4 sec, 5 a
      // Boolean flag.
      Object [] info = new Object[] { district, m.getSchool(), year, Permit, sec, new Boolean(false) };

      // get security info
      if ( !scUtility.checkSecurity(master,"Stu Master","Disaster Report",false,info) ) return;

      district = info[0].toString();
      school = info[1].toString();
      year = info[2].toString();

      // The setup task is queued on the event thread instead of being run inside the constructor.
      SwingUtilities.invokeLater( new StDisasterReportShowSetupTask(this) );

   }

   /**
    * Opens a PostgreSQL JDBC connection whose host part is the sponsor-table value returned by
    * getCourl.
    */
   public void buildKatCon() throws Exception
   {
      String urlString = "jdbc:postgresql://" + getCourl() + "/katrina";
      katCon = DriverManager.getConnection(urlString, "postgres", "DB_PASSWORD");
   }

   // doubles single quotes so a value cannot end an SQL string literal
   private static String sqlText(String s)
   {
      return s == null ? null : s.replace("'", "''");
   }

   /**
    * Reads sppamsisite from the sponsor row for school 700 in the current district and year.
    * Returns the trimmed value, or an empty string when no row matches.
    */
   private String getCourl() throws Exception
   {
      String s = "select sppamsisite from sponsor where spyear = '" + sqlText(year) +"' and spschool = '700' and spdistrict = '" + sqlText(district) +"'";

      ResultSet rs = dlink.executeQuery(s,false);

      // The cursor is rewound so that next() reaches the first row, whatever position executeQuery
      // leaves it in.
      rs.beforeFirst();

      String ip = "";

      if ( rs.next() ) ip = rs.getString("sppamsisite").trim();

      rs.close();

      System.out.println("IP from sponsor: " + ip);

      return ip;
   }

   /**
    * Keeps the characters of year from index 6 onward and prefixes them with 07-15-. For an
    * MM-dd-yyyy string this gives July 15 of the same year. A string shorter than 6 characters
    * throws StringIndexOutOfBoundsException.
    */
   private String detStartAtndDate(String year)
   {
      String y1 = year;

      y1 = y1.substring(6);

      return "07-15-" + y1;
   }

   public void init()
   {
      // The listener only clears continu, which lets a running load stop at its next row.
      addWindowListener(new WindowAdapter()
      {   public void windowClosing(WindowEvent e)
         {
            continu = false;
         }
      });

      con = getContentPane();
      setSize(800,570);


      setTitle("Disaster Report                      DST:" + district + "            " + VERSION + "    pams.atnd.stDisasterReport");

        initButtons();
        initTable();
        initButtons();
        // The table goes into a scroll pane in the centre of the window, with the button bar along
        // the bottom.
        con.setLayout(new BorderLayout(2,2));
        JScrollPane scroll = new JScrollPane(table);
        con.add(scroll, "Center");
        con.add(buttonBar, "South");

        show();
    }

    /**
     * Creates the button bar. hideButton gets a listener and a size, but only setup, print, terms
     * and quit are added to the bar, in that order.
     */
    private void initButtons()
    {
      buttonBar = new JPanel(new FlowLayout());
      buttonBar.setBackground(scUtility.yellowColor);
      quitButton =  new stButton("QUIT", "Exit program");
      setupButton =  new stButton("SETUP", "Access setup");
      printButton = new stButton("PRINT", "Print report");
      hideButton = new stButton("HIDE FEES", "Print report");
      termsButton =  new stButton("TERMS", "Terms of usage");

      quitButton.addActionListener(this);
      setupButton.addActionListener(this);
      printButton.addActionListener(this);
      termsButton.addActionListener(this);
      hideButton.addActionListener(this);

      hideButton.setPreferredSize(new Dimension(100,28));

      buttonBar.add(setupButton);

      buttonBar.add(printButton);
      buttonBar.add(termsButton);
      buttonBar.add(quitButton);
    }

    /**
     * Creating Setup is enough to display it, because its constructor calls setVisible, so the
     * local variable is not used afterwards.
     */
    public void showSetup()
    {
      Setup s = new Setup();
      setTitle("Disaster Report                      DST:" + district + "            " + VERSION + "    pams.stumaster.stDisasterReport");
    }

    /**
     * Starts the table with one row of 30 blank cells. DefaultTableModel trims each row to the 11
     * headers, so the table has its columns before any load.
     */
    private void initTable() {
        Vector data = new Vector();
        Vector row = new Vector();

        for ( int i = 0; i < 30; ++i ) row.add("");

        data.add(row);
        DefaultTableModel mod = new DefaultTableModel(data, studentHead);
        sort = new TableSorter(mod);
        // The anonymous JTable makes every cell read-only and uses miscGroupableTableHeader as its
        // header.
        table = new JTable(sort) {
            public boolean isCellEditable(int row, int col) { return false; }
            protected JTableHeader createDefaultTableHeader() {
                return new miscGroupableTableHeader(columnModel);
            }
        };


        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                table_mouseReleased();
            }

        });

        new ExcelAdapter(table);
        TableColumnModel tcm = table.getColumnModel();


        JScrollPane scroll = new JScrollPane(table);

        getContentPane().add(scroll);
        setSize(400, 120);

        // The frame listens to table clicks, and the sorter listens to header clicks for column
        // sorting.
        table.addMouseListener(this);
       sort.addMouseListenerToHeaderInTable(table);

       // With auto-resize off, the preferred widths set in studentFormat are kept and wide content
       // scrolls horizontally.
       table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


        studentFormat();
}

    /**
     * Gives each column a new renderer carrying the tooltip from studentTips and the width from
     * studentWidths at the same index. begin calls it again after each load, once the new model is
     * in place.
     */
    private void studentFormat()
    {
        TableColumnModel tcm = table.getColumnModel();
        int size = tcm.getColumnCount();


        for ( int i = 0; i < size; ++i )
        {
           TableColumn tc = tcm.getColumn(i);
           DefaultTableCellRenderer r = new DefaultTableCellRenderer();
           r.setToolTipText((String)studentTips.get(i));
           tc.setPreferredWidth(studentWidths[i]);
           tc.setCellRenderer(r);
        }
    }

    private void table_mouseReleased() {
      int row = table.getSelectedRow();
      int col = table.getSelectedColumn();
    }



    /**
     * Resets continu and clears data, then runs loadStudents on a separate thread so the caller
     * returns at once. A failure goes to error(). The columns are then reformatted and sorted even
     * if the load failed.
     */
    public void begin()
    {
      System.out.println("Beginning");
      continu = true;
      data = new Vector();

      /** load the students on a background thread */
      new Thread()
      {
        public void run()
        {
            try
            {
              loadStudents();
            }
            catch(Exception e) { error(e); }

            studentFormat();
            if (schoolOrder) sort.sortByColumn(0);
            else sort.sortByColumn(1);

        }
      }.start();
    }

    /**
     * Uses only the first character of the code: 0 White, 1 Black, 2 Hispanic, 3 Asian, 4 Indian.
     * Null or blank gives n/a and any other first character gives ??, so "2X" returns Hispanic.
     */
    private String eth(String code)
    {
       if ( code == null || code.trim().length() == 0 ) return "n/a";

       if ( code.charAt(0) == '0' ) return "White";
       else if ( code.charAt(0) == '1' ) return "Black";
       else if ( code.charAt(0) == '2' ) return "Hispanic";
       else if ( code.charAt(0) == '3' ) return "Asian";
       else if ( code.charAt(0) == '4' ) return "Indian";

       return "??";
    }

   /**
    * After trimming, any value other than M or m returns Female, including null and blank.
    */
   private String sex(String cd) {
       cd = cd != null ? cd.trim() : "";

       if (cd.equalsIgnoreCase("M")) return "Male";
       else return "Female";
   }

   /**
    * Returns true only when the JSPED box is ticked, a CO connection opens for the year, and the
    * specialed query through dlink returns at least one row. It then builds myJSped as of dateTo.
    * The message dialog is disposed before every return.
    */
   public boolean jsped_exists() {
      if (!jspedInstalledCBX.isSelected()) return false;

      final DisplayMessage dm = new DisplayMessage("Gathering JSPED Data");

      myCoConnection = pePersonnelFunctions.createCOConnection(year);

      if (myCoConnection == null) {
         dm.dispose();
         return false;
      }

      try {
         ResultSet rs = dlink.executeQuery("select * from specialed limit 1", true);

         if (!rs.first()) {
            dm.dispose();
            return false;
         }
      }

      catch (SQLException sql) {
         System.out.println("no special ed table found: " + sql);
         dm.dispose();
         return false;
      }

      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

      Date newDate = null;
      try {
         String date = dateTo;

         // Rebuilds dateTo from MM-dd-yyyy as MM/dd/yyyy by character position. A shorter string
         // throws, the error is printed, and newDate stays null when it is passed to miscIsJsped.
         date = date.substring(0, 2) + "/" + date.substring(3, 5) + "/" + date.substring(6, 10);

         newDate = sdf.parse(date);

         System.out.println("new date >" + newDate + " < ");
      }
      catch (Exception ec) {
         ec.printStackTrace();
         dm.dispose();
      }

      myJSped = new miscIsJsped(newDate, myCoConnection);

      dm.dispose();

      return true;
    }

    /**
     * Runs the student query, sizes a progress dialog from the row count, and turns each result
     * row into an 11-cell table row, skipping some according to the filter radio. It then appends
     * a TOTAL row and replaces the sorter's model.
     */
    private void loadStudents()
      throws Exception
    {
         // distinct on keeps one row per last name, first name and sidno. PostgreSQL requires
         // those expressions to lead the order by, which the final clause of the query provides.
         query = "select distinct on( stlname, stfname, stsidno ) stgender, stethnic, sthomeroom, stedate, stecode, stldate, stlcode, stlname, stmidname, stfname, stgrade, stschool, stsidno from stu0001 where stdistrict = '" + sqlText(district) + "' ";

         // When school is 700, no school condition is added, so every school in the district is
         // included.
         if (!school.equals("700") ) query += "and stschool = '" + sqlText(school) + "' ";

         query += "and styear = '" + sqlText(year) + "'  ";

         // Only the eight entry codes listed here qualify.
         query += "and stecode IN ('H2', 'H4', 'H5', 'H7', 'D7', 'D4', 'D5', 'D6') ";

         // A student qualifies with no entry date, or with an entry date inside dateFrom..dateTo.
         // They must also have no leave date, or a leave date on or after dateTo.
         query += "and (stedate is null or (stedate >= '" + sqlText(dateFrom) + "' and stedate <= '" + sqlText(dateTo) + "')) ";
         query += "and (stldate is null or stldate >= '" + sqlText(dateTo) + "') ";

         // stgrade is converted with to_number before comparing. The Setup grade lists begin at
         // -1, so choosing -1 as the lower bound lets any grade of 0 or above through.
         query += "and (to_number(stgrade,'00') >= '" + sqlText(gdFrom) + "' and to_number(stgrade,'00') <= '" + sqlText(gdThru) + "' )";

         query += " order by stlname, stfname, stsidno ";

       System.out.println(query);

       // An SQL-quoted list handed to inPrograms; membership in it is what marks a student as
       // homeless Y.
       String progList = "'16', '97'";

       Date asofD=null;

       // dateTo is parsed as MM-dd-yyyy to get the as-of date. If parsing fails, the current date
       // is used instead.
       try
       {
         SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
         asofD =  sdf.parse(dateTo);
       }
       catch (Exception e)
       {
          asofD = new Date();
       }

       inLunch = new isInCodeStore(asofD,Master.getConnection(),district,"LUNCH","",true);
       inPrograms = new isInCodeStore(asofD,Master.getConnection(),district,"PROGRAMS",progList);

       scUtility.showWaitDialog(this);

       ResultSet rs = dlink.executeQuery(query,false);

       scUtility.hideWaitDialog();

       // The cursor jumps to the last row to read the row count for the progress maximum and is
       // then rewound. This needs a scrollable result set from dlink.
       rs.last();

       int count = rs.getRow();

       rs.beforeFirst();

       scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,count,"Please Wait...");
       dlg.show();

       int counter = 0;

       int total = 0;

       // Checked once per load, after the progress dialog is up; the result controls whether any
       // row gets a Sped value.
       jspedExists = jsped_exists();

       System.out.println("jspedExists: " + jspedExists);

       // The loop ends when the rows run out or when continu has been cleared by closing the
       // window.
       while ( rs.next() && continu )
       {
          dlg.setValue(counter++);

          dlg.setText("Processing...");

          // String.valueOf turns a null column into the text "null", which the next line maps back
          // to empty. A stored value of exactly "null" is therefore blanked too.
          String sidno = String.valueOf(rs.getString("stsidno")).trim();

          if (sidno.equals("null")) sidno = "";

          String lname = String.valueOf(rs.getString("stlname")).trim();

          if (lname.equals("null")) lname = "";

          String fname = String.valueOf(rs.getString("stfname")).trim();

          if (fname.equals("null")) fname = "";

          // This local shadows the school field, so the field's filter value is unchanged by the
          // loop.
          String school = String.valueOf(rs.getString("stschool")).trim();

          if (school.equals("null")) school = "";

          String grade = String.valueOf(rs.getString("stgrade")).trim();

          if (grade.equals("null")) grade = "";

          String ecode = String.valueOf(rs.getString("stecode")).trim();

          if (ecode.equals("null")) ecode = "";

          String hr = String.valueOf(rs.getString("sthomeroom")).trim();

          if (hr.equals("null")) hr = "";

          String eth = eth(rs.getString("stethnic"));

          String sex = sex(rs.getString("stgender"));

          String sped = "";

          if (jspedInstalledCBX.isSelected() && jspedExists) {
             sped = myJSped.getSpedStudentExcept(sidno);

             System.out.println(sped);
          }

          String homeless = "";

          if (!inPrograms.isInCodeStore(sidno)) {
             homeless = "";
          } else {
             homeless = "Y";
          }

          String name = lname.trim() + ", " + fname.trim();

          String mname = rs.getString("stmidname");

          // Appends the first letter of a non-empty middle name, giving "Last, First M".
          name = mname != null && mname.length() > 0 ? name + " " + mname.charAt(0) : name;

          String lunch = inLunch.getCode(sidno);

          // Unless Show all is chosen, "only show missing lunch" skips students who have a
          // non-blank lunch code, and "only show missing homeless" skips students marked Y. A
          // student with lunch code F is dropped in the first mode.
          if (!showAll_ && ((onlyShowLunch_ && (lunch != null && !lunch.trim().equals(""))) || (onlyShowHomeless_ && homeless.equals("Y")))) continue;

          // flag students missing a homeless or lunch code
          String star = "";

          // A missing homeless mark takes precedence; the lunch code is only checked for students
          // marked Y.
          if (!homeless.equals("Y")) {
             star = "* No Homeless Code";
          }else if (lunch.trim().equals("")) {
             star = "* No Lunch Code";
          }

          // Cells are added in studentHead order.
          Vector row = new Vector();

          row.add(school);
          row.add(grade);
          row.add(name);
          row.add(sidno);
          row.add(sex);
          row.add(eth);
          row.add(lunch);
          row.add(homeless);
          row.add(sped);
          row.add(star);
          row.add(ecode);

          data.add(row);

          ++total;
       }

        //display total as an extra row
        Vector row = new Vector();

        row.add("TOTAL");
        row.add("" + total);

        for (int i = 0; i < 20; i++) {
           row.add("");
        }

        data.add(row);
       dlg.dispose();

        rs.close();

       // The new model replaces the sorter's current one, and this runs on the load thread.
       DefaultTableModel model = new DefaultTableModel(data,studentHead);
       sort.setModel(model);
       table.revalidate();

   }

   /**
    * Reorders a yyyy-MM-dd string by position into MM-dd-yyyy: characters 0 to 3 become the year,
    * 5 to 6 the month, and 8 onward the day.
    */
   private String format(String d)
   {
      String yr = d.substring(0,4);
      String m = d.substring(5,7);
      String da = d.substring(8);

      return m + "-" + da + "-" + yr;
   }

    /**
     * Logs the exception through scUtility.info, then shows its full stack trace in a 600-wide
     * text pane.
     */
    public void error(Exception e2) {
        StringWriter sw = new StringWriter();

        scUtility.info("Uncaught Error:" + e2);

        PrintWriter p = new PrintWriter(sw);

        e2.printStackTrace(p);

        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }

   /**
    * Dispatches on the source button; any exception is only printed.
    */
   public void actionPerformed(ActionEvent e)
   {  try
      {
         Object o = e.getSource();

         if ( o == printButton ) print();
         else if ( o == setupButton ) showSetup();
         else if ( o == termsButton) new miscDoTerms();
         else if ( o == quitButton) this.dispose();
       } catch(Exception e2)
        { e2.printStackTrace(); }
   }



    /**
     * row tells miscPrintFreeReport whether rowPrint holds a user selection. The subtitle carries
     * the setup date range.
     */
    private void print()
    {
        System.out.println("Printing");
        int[] rowPrint = table.getSelectedRows();
        boolean row = true;
        int lastCount = table.getSelectedRowCount();

        if (rowPrint.length == 0)
        {
            for (int i = 0; i < lastCount; i++)rowPrint[i] = i;

            row = false;
        }

        String title = "Disaster Report";
        String left1 = "District: " + district;
        String left2 = "Year: " + year;
        String left3 = "";
        String right1 = "";
        String right2 = "";
        String right3 = "";
        String program = VERSION;

        new miscPrintFreeReport(table,rowPrint, row, title, "Date From: " + dateFrom + " Date To: " + dateTo, left1, left2, left3, program, right1, right2, right3);
    }


    public void mouseReleased(MouseEvent e)
    {  try
       {
        Object o = e.getSource();

        if ( o == table)
        {


        }
       }
       catch ( Exception e2) { error(e2); }
    }

    public void mousePressed(MouseEvent e)
    {  try
       {
        Object o = e.getSource();

        if ( o == table) table_mouseClicked();
       }
       catch ( Exception e2) { error(e2); }
    }

    public void mouseClicked(MouseEvent e)
   {}

    public void mouseEntered(MouseEvent e)
   {}

    public void mouseExited(MouseEvent e)
   {}

   public void table_mouseClicked()
   {
   }

   /**
    * A non-modal dialog owned by the frame. Its controls are laid out on a 4-by-19
    * GraphPaperLayout grid, each placed by a Rectangle of x, y, width and height in cells.
    */
   class Setup extends JDialog
   {
      private JComboBox districtCombo, yearCombo, gdFromCombo, gdThruCombo, schoolCombo;
      private JRadioButton schoolRadio, alphaRadio;
      private JButton okButton, cancelButton;
      private JCheckBox reverseCheckBox;
      private Container c;
      private Properties properties = new Properties();
      private JTextField dateFromText, dateToText, codeText;
      private JRadioButton onlyShowLunch, onlyShowHomeless, showAll;
      private JPanel codePanel = new JPanel(new GridLayout(1,1));


      /**
       * Errors raised in init are reported, but the dialog is still shown.
       */
      public Setup()
      {
         super(stDisasterReport.this,"Setup",false);

         try
         {  init();
            String msg = "";
         } catch(Exception e) { e.printStackTrace(); scUtility.error(e); }


         setVisible(true);

      }

      /**
       * setCombos must run first because it calls readSetup. setRadio creates jspedInstalledCBX,
       * which loadStudents and jsped_exists read, so a Setup must exist before any load.
       */
      private void init() throws Exception
      {
         c = getContentPane();
         setTitle("Setup");
         setSize(300,520);
         setLocation(500,50);
         c.setLayout(new GraphPaperLayout(new Dimension(4,19)));

         setLabels();
         setCombos();
         setButtons();
         setRadio();

      }

      private void setLabels()
      {
         c.add(new JLabel("District"), new Rectangle(0,0,2,1));
         c.add(new JLabel("School"), new Rectangle(0,1,2,1));
         c.add(new JLabel("Year"), new Rectangle(0,2,2,1));
         c.add(new JLabel("Grade From"), new Rectangle(0,3,1,1));
         c.add(new JLabel("Grade To"), new Rectangle(2,3,1,1));

         c.add(new JLabel("Date From"), new Rectangle(0,4,1,1));
         c.add(new JLabel("Date To"), new Rectangle(2,4,1,1));

         JLabel j = new JLabel("Show All");
         j.setToolTipText("Select to show all students, absentee or not.");

      }

      /**
       * Builds the combos and text fields, lets readSetup fill them, and then places them on the
       * grid.
       */
      private void setCombos()throws Exception
      {
         Vector v = scUtility.getAllDistricts();
         districtCombo = new PAMSComboBox(v);




          v = scUtility.getAllSchools( hasKP,  district, year);
          schoolCombo = new PAMSComboBox(v);

         dateFromText = new JTextField();
         // Releasing the mouse on a date field opens the scUtility date picker in MM-dd-yyyy form.
         dateFromText.addMouseListener(new MouseAdapter()
         {  public void mouseReleased(MouseEvent e)
            {  scUtility.showDate(stDisasterReport.this,dateFromText,"MM-dd-yyyy"); }
         });

         dateToText = new JTextField();
         dateToText.addMouseListener(new MouseAdapter()
         {  public void mouseReleased(MouseEvent e)
            {  scUtility.showDate(stDisasterReport.this,dateToText,"MM-dd-yyyy"); }
         });

         codeText = new JTextField();
         codeText.addMouseListener(new MouseAdapter()
         {  public void mouseReleased(MouseEvent e)
            {  showCodeDialog(); }
         });

         v = scUtility.getYears();
         yearCombo = new PAMSComboBox(v);


         districtCombo.setToolTipText("District number");
         schoolCombo.setToolTipText("School number");
         yearCombo.setToolTipText("Year number");

         districtCombo.setBackground(scUtility.yellowColor);
         schoolCombo.setBackground(scUtility.yellowColor);
         yearCombo.setBackground(scUtility.yellowColor);

         // The shared grade list is -1 followed by 00 to 12, with single digits zero-padded, so 5
         // becomes "05". Both grade combos use the same vector.
         Vector g = new Vector();

         g.add("-1");
         for ( int i = 0; i <= 12; ++i)
         {
            String s = i < 10 ? "0" + i : "" + i;
            g.add(s);
         }

         gdFromCombo = new JComboBox(g);
         gdThruCombo = new JComboBox(g);

         schoolRadio = new JRadioButton();
         schoolRadio.setSelected(true);
         reverseCheckBox = new JCheckBox();
         alphaRadio = new JRadioButton();

         ButtonGroup b = new ButtonGroup();
         b.add(schoolRadio);
         b.add(alphaRadio);

         // Must run after every control it sets has been created.
         readSetup();

         gdFromCombo.setToolTipText("Grade From");
         gdThruCombo.setToolTipText("Grade Thru");

         gdFromCombo.setBackground(scUtility.yellowColor);
         gdThruCombo.setBackground(scUtility.yellowColor);

         c.add(districtCombo, new Rectangle(2,0,2,1));
         c.add(schoolCombo, new Rectangle(2,1,2,1));
         c.add(yearCombo, new Rectangle(2,2,2,1));
         c.add(gdFromCombo, new Rectangle(1,3,1,1));
         c.add(gdThruCombo, new Rectangle(3,3,1,1));
         c.add(dateFromText, new Rectangle(1,4,1,1));
         c.add(dateToText, new Rectangle(3,4,1,1));


        districtCombo.removeAllItems();

        // Districts come through the PCL link, using the first element of each returned row as the
        // item.
        PamsData Districts=SetupValue.getDistricts(dLink, master.getSA());

        for (int i=0; i<Districts.getRowCount(); i++)
        {
          districtCombo.addItem(Districts.getRow(i).elementAt(0));
        }

        schoolCombo.removeAllItems();

        System.out.println("MDist : " + master.getDistrict() + " saDist: " + master.getSA().getDistrict());

        // Schools are fetched for the SA's current year and the master's district, not for the
        // year chosen in this dialog.
        PamsData SchoolPD=SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), master.getDistrict());

        for (int i=0; i<SchoolPD.getRowCount(); i++)
        {
          schoolCombo.addItem(SchoolPD.getRow(i).elementAt(0));
        }


         reverseCheckBox.setToolTipText("Select to show all students, absentee or not.");
      }

      private void setButtons()
      {
         okButton = new stButton("OK");
         cancelButton = new stButton("Cancel");

         okButton.setToolTipText("Click to proceed");
         cancelButton.setToolTipText("Click to disregard");

         c.add(okButton, new Rectangle(0,18,2,1));
         c.add(cancelButton, new Rectangle(2,18,2,1));

         addListeners();
      }

      /**
       * Show all starts selected. The JSPED checkbox is an outer-frame field and starts ticked.
       */
      private void setRadio()
      {
         Color yellowColor = scUtility.yellowColor;

         onlyShowLunch = new JRadioButton("Only show missing lunch");
         onlyShowHomeless = new JRadioButton("Only show missing homeless code");
         showAll = new JRadioButton("Show all");

         jspedInstalledCBX = new JCheckBox("Check if JSPED is installed.       ");

         jspedInstalledCBX.addItemListener(new ItemListener()
         {
            public void itemStateChanged(ItemEvent e)
            {
               System.out.println("JSPED: ");
            }
         });

         jspedInstalledCBX.setSelected(true);
         jspedInstalledCBX.setFocusPainted(false);
         jspedInstalledCBX.setVisible(true);

         ButtonGroup bg = new ButtonGroup();

         bg.add(onlyShowLunch);
         bg.add(onlyShowHomeless);
         bg.add(showAll);

         c.add(onlyShowLunch, new Rectangle(0,8,4,1));
         c.add(onlyShowHomeless, new Rectangle(0,9,4,1));
         c.add(showAll, new Rectangle(0,10,4,1));

         c.add(jspedInstalledCBX, new Rectangle(0,12,4,1));

         showAll.setSelected(true);
      }

      /**
       * Opens a modal dialog with five combos of leave codes read from the [leave_codes,nullable]
       * section by scUtility.readFileVector. The combos are preselected from leaveCodes in order,
       * and OK rewrites leaveCodes from the choices.
       */
      private void showCodeDialog()
      {
         if ( leaveCodes == null ) leaveCodes = "";

         String selectACodeQuery = "leave_codes,nullable";

         Vector selectACodeVector = new Vector();

         selectACodeVector = scUtility.readFileVector("["+selectACodeQuery+"]");

         if( selectACodeVector.size() > 0 )
         {
           String tempCode = "";
           for (int v=0; v<selectACodeVector.size(); v++)
           {
             tempCode = selectACodeVector.elementAt(v).toString();
             if ( tempCode==null ) tempCode = "";
             tempCode = tempCode.trim();
             if( tempCode.equals("") )
             {
               selectACodeVector.removeElementAt(v);
             }
           }
         }

         Color greenColor = scUtility.panelbg;
         Color yellowColor = scUtility.yellowColor;



         // Index 0 means no choice. The preset loops skip it, and OK ignores any box left on it.
         selectACodeVector.insertElementAt("00 No Selection", 0);

         // drop the last element
         selectACodeVector.remove(selectACodeVector.size()-1);

         int u=0;

         // Each box consumes the next token of leaveCodes as u advances, so box A gets token 0 and
         // box B token 1. Boxes beyond the token count stay on index 0.
         int size2 = scUtility.countTokens( leaveCodes," ");

         int size  = selectACodeVector.size();

         PAMSComboBox absenceA = new PAMSComboBox( selectACodeVector );

         //pre-set box
         if ( size2 > u )
         {
            String s = scUtility.getToken( leaveCodes," ",u++);

            for (int j=0; j<size; j++)
            {
               // Matches on the first two characters of each entry, so an entry shorter than two
               // characters throws.
               String s2 = selectACodeVector.get(j).toString().substring(0,2);

               if( s2.equals(s) && j != 0 )
               {
               absenceA.setSelectedIndex( j );
                 break;
               }
            }
         }

         absenceA.setBackground(greenColor);
         absenceA.setForeground(yellowColor);
         absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
         absenceA.setFont(new Font("Sans-Serif",Font.BOLD,10));

         PAMSComboBox absenceB = new PAMSComboBox( selectACodeVector );

         if ( size2 > u )
         {
            String s = scUtility.getToken( leaveCodes," ",u++);

            for (int j=0; j<size;j++)
            {
               String s2 = selectACodeVector.get(j).toString().substring(0,2);
               if( s2.equals(s) && j != 0 )
               {
               absenceB.setSelectedIndex( j );
                  break;
               }
            }
         }

         absenceB.setBackground(greenColor);
         absenceB.setForeground(yellowColor);
         absenceB.setFont(new Font("Sans-Serif",Font.BOLD,10));
         absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");

         PAMSComboBox absenceC = new PAMSComboBox( selectACodeVector );

         if ( size2 > u )
         {
            String s = scUtility.getToken( leaveCodes," ",u++);
            for (int j=0; j<size;j++)
            {
               String s2 = selectACodeVector.get(j).toString().substring(0,2);

               if( s2.equals(s) && j != 0 )
               {
                  absenceC.setSelectedIndex( j );
                  break;
               }
            }
         }

         absenceC.setBackground(greenColor);
         absenceC.setForeground(yellowColor);
         absenceC.setFont(new Font("Sans-Serif",Font.BOLD,10));
         absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");

         PAMSComboBox absenceD = new PAMSComboBox( selectACodeVector );

         if ( size2 > u )
         {
            String s = scUtility.getToken( leaveCodes," ",u++);
            for (int j=0; j<size;j++)
            {
               String s2 = selectACodeVector.get(j).toString().substring(0,2);
               if( s2.equals(s) && j != 0 )
               {
                  absenceD.setSelectedIndex( j );
                  break;
               }
            }
         }

         absenceD.setBackground(greenColor);
         absenceD.setForeground(yellowColor);
         absenceD.setFont(new Font("Sans-Serif",Font.BOLD,10));
         absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");

         PAMSComboBox absenceE = new PAMSComboBox( selectACodeVector );

         if ( size2 > u )
         {
            String s = scUtility.getToken( leaveCodes," ",u++);
            for (int j=0; j<size;j++)
            {
               String s2 = selectACodeVector.get(j).toString().substring(0,2);
               if( s2.equals(s) && j != 0 )
               {
                  absenceE.setSelectedIndex( j );
                  break;
               }
            }
         }

         absenceE.setBackground(greenColor);
         absenceE.setForeground(yellowColor);
         absenceE.setFont(new Font("Sans-Serif",Font.BOLD,10));
         absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");

         JButton selectACodeButton = new JButton("OK");
         selectACodeButton.setMnemonic('K');

         JPanel selectACodePanel = new JPanel(new GridLayout(6,1));
         selectACodePanel.setBackground(greenColor);
         selectACodePanel.add(absenceA);
         selectACodePanel.add(absenceB);
         selectACodePanel.add(absenceC);
         selectACodePanel.add(absenceD);
         selectACodePanel.add(absenceE);
         selectACodePanel.add(selectACodeButton);

         // Owned by the Setup dialog and modal, so show() blocks until OK or close.
         final JDialog selectACodeDialog = new JDialog(this);

         //Listener for the OK button
         selectACodeButton.addActionListener(new ActionListener()
         {  public void actionPerformed(ActionEvent ae)
            {
               // Builds the list from the first two characters of each box not on index 0, each
               // followed by a space. Picking boxes A and C only yields the two prefixes, A first.
               leaveCodes = "";
               if (absenceA.getSelectedIndex() != 0) leaveCodes += absenceA.getSelectedItem().toString().substring(0,2)+ " ";
               if (absenceB.getSelectedIndex() != 0) leaveCodes += absenceB.getSelectedItem().toString().substring(0,2)+ " ";
               if (absenceC.getSelectedIndex() != 0) leaveCodes += absenceC.getSelectedItem().toString().substring(0,2)+ " ";
               if (absenceD.getSelectedIndex() != 0) leaveCodes += absenceD.getSelectedItem().toString().substring(0,2)+ " ";
               if (absenceE.getSelectedIndex() != 0) leaveCodes += absenceE.getSelectedItem().toString().substring(0,2)+ " ";

               selectACodeDialog.dispose();

               codeText.setText(leaveCodes);
            }
         });

         selectACodeDialog.addWindowListener(new WindowAdapter()
         {
            public void windowClosing(WindowEvent we)
            {
            }
         });

         selectACodeDialog.setTitle("Absence Codes");
         selectACodeDialog.setSize(310,200);
         selectACodeDialog.setModal(true);
         selectACodeDialog.getContentPane().add(selectACodePanel);
         selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
         selectACodeDialog.show();

         return;
      }

      /**
       * If the file cannot be opened, the controls get defaults and the outer fields such as
       * dateFrom stay unset until saveSetup. Otherwise the properties are loaded into the outer
       * fields and then pushed into the controls.
       */
      private void readSetup() throws Exception
      {
         InputStream is = null;

         try { is = new FileInputStream("txt/stDisasterReport.txt");  }
         catch(Exception e) {

            // init combos
            districtCombo.setSelectedIndex(0);
            reverseCheckBox.setSelected(false);

            dateFromText.setText("08-01-2005");
            dateToText.setText((new SimpleDateFormat("MM-dd-yyyy")).format(new Date()));
            yearCombo.setSelectedItem(scUtility.getCurrYear());
            gdFromCombo.setSelectedIndex(0);
            gdThruCombo.setSelectedIndex(0);
            schoolOrder = true;

            return;
         }

         properties.load(is);

         districtName = properties.getProperty("district");
         schoolName = properties.getProperty("school");
         dateFrom = properties.getProperty("dateFrom");
         dateTo = properties.getProperty("dateTo");
         // reverse is true only for the exact text true.
         reverse = properties.getProperty("reverse") != null && properties.getProperty("reverse").equals("true");
         year = properties.getProperty("year");

         gdFrom = properties.getProperty("gdFrom");
         gdThru = properties.getProperty("gdThru");

         // saveSetup writes neither of these two keys.
         leaveCodes = properties.getProperty("leaveCodes");
         entryCodes = properties.getProperty("entryCodes");

         String schoolOrder_ = properties.getProperty("schoolOrder");
         // A missing schoolOrder key counts as true.
         schoolOrder = schoolOrder_ != null ? schoolOrder_.equals("true") : true;

         try
         {
            districtCombo.setSelectedItem(districtName);
            schoolCombo.setSelectedItem(schoolName);
            yearCombo.setSelectedItem(year);
            gdFromCombo.setSelectedItem(gdFrom);
            reverseCheckBox.setSelected(reverse);
            gdThruCombo.setSelectedItem(gdThru);
            schoolRadio.setSelected(schoolOrder);
            alphaRadio.setSelected(!schoolOrder);
         } catch(NullPointerException e) { e.printStackTrace(); }

         dateFromText.setText(dateFrom);
         dateToText.setText(dateTo);

         is.close();
      }

      /**
       * Removes null or empty entries in place. After each removal, i and size are decremented so
       * the element that slid into position i is checked as well. For example, [a, "", "", b]
       * becomes [a, b].
       */
      private Vector cullEmptyCodes(Vector v)
      {
         int size = v.size();

         for ( int i = 0; i < size; ++i )
         {
         if ( v.get(i) == null || v.get(i).toString().length() == 0 )
         {
            v.remove(i);

            --size;
            --i;
         }
         }

         return v;
      }

      /**
       * Copies the controls into the outer fields and the properties, then writes the file.
       * district and school become the first space-separated word of their combo text, so an item
       * "N Name" gives N.
       */
      private void saveSetup() throws Exception
      {
         OutputStream os = new FileOutputStream("txt/stDisasterReport.txt");

         districtName = districtCombo.getSelectedItem().toString();
         schoolName = schoolCombo.getSelectedItem().toString();
         year =  yearCombo.getSelectedItem().toString();
         gdFrom = gdFromCombo.getSelectedItem().toString();
         gdThru = gdThruCombo.getSelectedItem().toString();

         district = scUtility.getToken(districtName," ",0);

         school = scUtility.getToken(schoolName," ",0);
         reverse = reverseCheckBox.isSelected();

        dateFrom = dateFromText.getText();
        dateTo = dateToText.getText();

        // Only these flags are taken from the radios; they are not saved to the file.
        onlyShowLunch_ = onlyShowLunch.isSelected();
        onlyShowHomeless_ = onlyShowHomeless.isSelected();
        showAll_ = showAll.isSelected();

         properties.setProperty("district", districtName);
         properties.setProperty("school", schoolName);
         properties.setProperty("year", year);
         properties.setProperty("gdFrom", gdFrom);
         properties.setProperty("gdThru", gdThru);
         properties.setProperty("reverse", reverse + "");
         properties.setProperty("dateTo", dateTo);
         properties.setProperty("dateFrom", dateFrom);
         properties.setProperty("schoolOrder", schoolRadio.isSelected() + "");

         properties.store(os, "list");
         os.close();
      }

      private void addListeners()
      {
         // begin runs even when saveSetup threw, and then the dialog is disposed.
         okButton.addActionListener(new ActionListener()
         {  public void actionPerformed(ActionEvent e)
            {  try { saveSetup(); } catch(Exception e2) { e2.printStackTrace(); scUtility.error(e2); }

               begin();
               dispose();
            }
         });

         cancelButton.addActionListener(new ActionListener()
         {  public void actionPerformed(ActionEvent e)
            {  dispose(); }
         });



      }


   }

}
