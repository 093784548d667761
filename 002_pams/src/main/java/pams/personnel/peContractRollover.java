/*
 * Presents a full-screen window that finds personnel site-position rows for one school year and
 * lets the user create matching empty contract rows for a later year. A background thread opens
 * the setup dialog, builds a parameterized query from its choices, and fills an eleven-column
 * checkbox table. In rollover mode that table leaves out people who already have any row in the
 * target year. The PROCESS button starts a second thread that inserts one zero-salary pesitpos row
 * per checked row, unless an identical row already exists. Both threads stop cooperatively when
 * killThreads clears the thread fields, and all SQL runs over the one connection opened in the
 * constructor.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.seFrameLoader;
import pams.misc.stButton;
import pams.sped.DBConnection;
import pams.sped.seSortedColumnHeaderRenderer;
import pams.sped.seSortedTableModel;

/**
 * Window that holds the setup choices, the last search result and the two worker-thread handles;
 * createTable rebuilds its whole content pane each time new data arrives.
 */
public class peContractRollover extends JFrame {

  /**
   * Copied from the setup dialog. True means people who already have any pesitpos row in the
   * target year are left out of the table; false lists every match.
   */
  private boolean ROLLOVER = false;

	/**
	 * Toggle state for the SELECT/UNSELECT button. True means the next click clears every
	 * checkbox, which fits the fact that searched rows are added already checked.
	 */
	private boolean selectAll = true;

  // COLORS
  private Color aqua	    = new Color(204,255,255);
  private Color lgtgreen	= new Color(204,255,204);
  private Color lgtpink   = new Color(255,204,204);
  private Color lgtyellow = new Color(250,251,206);
  private Color peach     = new Color(255,204,153);

  /**
   * One background color per column, in the same order as stHeaders; the widths array follows the
   * same eleven-column order.
   */
  private Color colors[] = {Color.white,lgtyellow,lgtyellow,Color.white,Color.white,
                            lgtgreen,lgtgreen,aqua,aqua,Color.white,Color.white};

  /**
   * Opened once in the constructor and used by every query, duplicate check and insert in this
   * window, from both worker threads.
   */
  private Connection con;
  private int widths[] = {55,182,70,70,70,140,140,70,70,49,63};

  // Instance Variables
  private JDialog processDialog;
  private JLabel processLabel = new JLabel();
  private JProgressBar jpbar;
  private Master master;
  private DataLink dlink = null;
  private peContractRolloverSetup setup;
  /**
   * Result of the last search. createTableVector walks it row by row, and fixedLenRptStr reads
   * columns 4 to 6 of its current row, so the cursor must stay on the row being built while the
   * name is assembled.
   */
  private ResultSet rs=null;
  /**
   * Like-patterns for the job-class placeholders. They are rebuilt on each setup and appended to
   * the query parameters in the same order as the placeholders appear.
   */
  private Vector jobParams = new Vector(1,1);
  private String district = "", FUNC = "", mainMan = "Manual.txt", stateMan = "Manual.txt",
                 OBJ = "", school = "", schoolName = "",selection = "", year = "", year2 = "";
  /**
   * Comma-separated column names, split by createTableHeaders. processAction, the print button and
   * the SELECT renderer and editor all look columns up by these exact names.
   */
  private String stHeaders = "SELECT, NAME, ID, SITE, YEAR, BEGIN DATE, END DATE, OBJ, FUNC, REF, RECNUM";
  /**
   * Header tooltips, listed in the same order as stHeaders.
   */
  private String stTooltip = "SELECT RECORDS TO ROLLOVER, PERSONNEL NAME, PERSONNEL ID, SITE, ROLL OVER YEAR TO, BEGIN DATE, END DATE, OBJ, FUNC, REF, RECNUM";

  /**
   * Handle of the search thread. Its loop keeps going only while this field still points at it, so
   * setting the field to null or to a newer thread stops the search after the current row.
   */
  private volatile Thread myThread1;
  /**
   * Cooperative stop handle for the PROCESS thread's insert loop, used the same way as myThread1.
   */
  private volatile Thread myThread2;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  //**************************
  //* peContractRollover *
  //**************************
  public peContractRollover(Master m) {
    master = m;
    dlink = new DataLink(m);

    System.out.println("I am running in peContractRollover() in peContractRollover!");
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Fills the screen width and all but 35 pixels of the screen height.
    setSize(screenSize.width,screenSize.height - 35);
	 	setTitle("Human Resource Contract Rollover     " + getVersion());

    // CREATE WINDOW LISTENER FOR EXITING PROGRAM
    addWindowListener(new WindowAdapter() {
      // Clearing the thread fields before dispose lets any running loop finish its current row and
      // then stop.
      public void windowClosing(WindowEvent evt) {
        killThreads();
        dispose();
      }
	  });

    // LOAD DRIVERS, ESTABLISH CONNECTION TO DATABASES
	  con = new DBConnection().openDB();

    // Placeholder row: a false checkbox plus ten empty strings gives the same eleven columns as
    // stHeaders, so an empty table can be shown before any search runs.
    Vector rowV = new Vector(1,1);
    rowV.addElement(new Boolean(false));

    for(int k=0; k<10; k++) {
      rowV.addElement("");
    }
    Vector tempV = new Vector(1,1);
    tempV.addElement(rowV);

    System.out.println("Before Error!");
    // A count of -1 tells createTable that no record count is known, so the count label stays
    // blank.
    createTable(tempV, createTableHeaders(stHeaders), createTableHeaders(stTooltip), widths, colors, -1);
    System.out.println("After Error!");

    setVisible(true);

    // The setup dialog and the search run off the event thread, so the window can show and repaint
    // while records load.
    myThread1 = new Thread() {
      public void run() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        createSetupBox();
        // Clears the handles only if SETUP has not already replaced this thread with a newer one.
        if(myThread1 == this) killThreads();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
	  };
    myThread1.start();
  } // peContractRollover

  //**************
  //* killThread *
  //**************
  private void killThreads() {
    // Kill the threads
    myThread1 = null;
    // Each worker loop compares its field to Thread.currentThread(), so nulling both makes the
    // search and insert loops end after their current row rather than at once.
    myThread2 = null;
  } // killThreads

  //******************
  //* Get Version ID *
  //******************
  public String getVersion() {
    return "05.20.13.1 P.M. KMP / RS    peContractRollover.java";
  } // getVersion

  //**********************
  //* createSetupBox *
  //**********************
  private void createSetupBox() {
    //Create the Special Setup box before creating the table View
    setup = new peContractRolloverSetup(this,master);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Setup values are copied right after the dialog object is built. Every later query and table
    // row uses these copies until SETUP runs again.
    district = setup.DISTRICT;
    school = setup.SCHOOLNUM;
    schoolName = setup.SCHOOLNAME;
    year = setup.YEAR;
    year2 = setup.YEAR2;
    OBJ = setup.OBJ;
    FUNC = setup.FUNC;
    ROLLOVER = setup.ROLLOVER; // True: ROLLOVER; False: CREATE

    // Get the Job Classes from selection box, create parital Query
    String jobQuery = "";
    Vector jobV = setup.jobSelectionV;
    // Rebuilt on each call so that patterns from an earlier setup never carry over into the new
    // query.
    jobParams = new Vector(1,1);

    if(jobV != null) {
        int size = jobV.size();

        if(size > 0) {
            // Example: with job classes TEACH and AIDE, the loop yields " AND ((pejobclass like ?)
            // OR (pejobclass like ?)) " and jobParams holds %TEACH% and %AIDE%, matching any job
            // class that contains either text.
            jobQuery = " AND ("; // Finish jobQuery Statement below

            String middle = "";
            for(int i=0; i<size; i++) {
                middle += "(pejobclass like ?)";
                jobParams.addElement("%" + jobV.get(i) + "%");

                if(i != (size-1)) {  // Output only if last but one
                    middle += " OR ";
                }
            }

            jobQuery += middle + ") ";
        }
    }
    // END

    if(!setup.CANCEL) {
      // A cancelled setup runs no search, so the current table is left as it is.
      createResultSet(jobQuery); // Then call createTableVector to create the Table
    }
  } // createSetupBox

  //**********************************
  //* Create a valid Result Set to query a table *
  //**********************************
  public void createResultSet(String jobQuery) {
    // Parameters must be added in the same order as their placeholders appear in the query:
    // district and year first, then site, job classes, obj and func, each only when its filter is
    // used.
    Vector params = new Vector(1,1);
    String query = "SELECT pedistrict, pesid, pelastname, pefirstname, pemiddlename, pegensuffix, peleavedate, " +
    			 		        "pesitpos.recnum, ref, schoolyr, site, begindate, enddate, obj, func, pejobclass " +
                   "FROM personalinfo, pesitpos " +
                   "WHERE peleavedate is null and pedistrict = ? " +
                   "and schoolyr = ? and personalinfo.recnum = ref ";
    params.addElement(district);
    params.addElement(year);

    // "site" option was selected.....
    if(!school.equals("ALL")) {
      query += "AND site = ? ";
      // The site value is compared with the district code and the school number joined together.
      params.addElement(district + school);
    }

    // Add jobQueryPartial; contains selected job classes
    query += jobQuery;
    // The job fragment has placeholders only when at least one job class was chosen; only then are
    // its patterns added to the parameter list.
    if(jobQuery.indexOf('?') != -1) {
      params.addAll(jobParams);
    }

    // "obj" option was selected.....
    if(!OBJ.equals("ALL")) {
      query += "AND obj = ? ";
      params.addElement(OBJ);
    }

    // "func" option was selected.....
    if(!FUNC.equals("ALL")) {
      query += "AND func = ? ";
      params.addElement(FUNC);
    }

    // ORDER BY is appended last so that it follows every optional filter.
    query += "ORDER BY pefirstname, pelastname, pemiddlename, pegensuffix";

    System.out.println("In createResultSet() in peContractRollover, SQL Query: " + query);

    try {
      rs = prepare(query, (String[]) params.toArray(new String[params.size()])).executeQuery();
    }
    catch(Exception ex) {
      System.out.println("An error occurred while executing SQL Query, in createResultSet() in peContractRollover!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,"An error occurred while executing SQL Query, in createResultSet() in peContractRollover!","Error",JOptionPane.ERROR_MESSAGE);
    }

    // Send the Resultset to createTableVector
    createTableVector();
  } // createResultSet

  //*************************************
  //* Prepare a scrollable statement    *
  //*************************************
  private PreparedStatement prepare(String sql, String... params) throws SQLException {
    // Scroll-insensitive so that callers can use first() on the result, which JDBC rejects on a
    // forward-only result set. Each param is bound as a string at positions 1, 2 and so on, in
    // array order.
    PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for(int i=0; i<params.length; i++) {
      ps.setString(i + 1, params[i]);
    }
    return ps;
  } // prepare

  //************************************
  //* Insert Result Set into Vector for table  *
  //************************************
  public void createTableVector() {
    String beginDate, endDate, last, nameS, restOfName;

    // School Year To must have more than three characters; anything shorter goes to the error
    // message at the bottom of this method.
    if(year2.length() > 3) { // Validate year2

       // Add 1 to year
      int year = pePersonnelFunctions.parseInteger(year2);

      // A result of -1 from parseInteger is treated as text that is not a number. The local year
      // declared just above hides the year field inside this method.
      if(year != -1) { // year2 is an Integer
          beginDate = year2 + "-07-01";
          // Example: year2 "2013" gives a begin date of 2013-07-01 and, after the increment, an
          // end date of 2014-06-30, a July-to-June school year.
          endDate = (++year) + "-06-30";
      }
      else { // This shouldn't happen (?)
          // Display error message
          JOptionPane.showMessageDialog(null, "An Invalid School Year To was entered, please check the setup box and try again!", "Invalid School Year To", JOptionPane.INFORMATION_MESSAGE);
          return; // Exiting function
      }

      try {
          Vector dataV = new Vector(1,1);
          int recs=0, countTotal=0;

          // The value read here becomes the progress bar maximum and the total shown in the
          // progress label.
          recs = rs.getRow();

          System.out.println("Number of records found: '" + recs + "', in createTableVector() in peContractRollover!");

          createProgressBar(recs,"Processing","records.");

          Thread thisThread = Thread.currentThread();

          // The loop stops early when the window closes or SETUP starts a new search, because
          // myThread1 then no longer equals this thread. Rows gathered so far are still shown in
          // the table.
          while(rs.next() && myThread1 == thisThread) {
            processLabel.setText("Processing record " + (++countTotal) + " of " + recs + " records.");
            jpbar.setValue(countTotal);

            boolean includeRecord = true;

            // Check other recs without deleting anything
            if(ROLLOVER) {
                // Check if already exists those empty recs for new year before creating them

                String checkQuery = "SELECT * from pesitpos where schoolyr = ? and ref = ?";

                // In rollover mode, a person (ref) who already has any pesitpos row in year2 is
                // skipped, whatever that row's site, obj or func. createNewRecord makes a narrower
                // per-row check again when inserting.
                PreparedStatement checkPs = prepare(checkQuery, year2, pePersonnelFunctions.getValue(rs,"ref"));
                try {
                    ResultSet checkRS = checkPs.executeQuery();

                    if(checkRS.first()) { // Already exists
                        includeRecord = false;
                    }
                } finally {
                    // Closed in finally, so each per-row check releases its statement even if the
                    // query throws.
                    checkPs.close();
                }
            }

            if(includeRecord) {
                // Getting Name
                last = pePersonnelFunctions.getValue(rs,"pelastname");

                // A comma and a space are added only when a last name exists, e.g. "Smith" becomes
                // "Smith, " (7 characters).
                if(!last.equals("")) {last += ", ";}

                int leng = last.length();

                // Reads query columns 4 to 6 (first name, middle name and suffix) and fits them to
                // 25 minus the last-name length. Example: "Smith, " leaves 18, so "Ann Lee " (8
                // characters) is padded to 18, and "Smith, Ann Lee" results after the trim below.
                restOfName = fixedLenRptStr(4,6,25 - leng);
                restOfName += "  ";

                // The trim drops the padding again, so the width limit only matters when the rest
                // of the name is too long and gets cut.
                restOfName = (restOfName == null) ? "" : restOfName.trim();

                nameS = last + restOfName;

                Vector rowV = new Vector(1,1);

                // New rows start checked, so PROCESS acts on every listed row unless the user
                // unchecks some.
                rowV.addElement(new Boolean(true));
                rowV.addElement(nameS);
                rowV.addElement(pePersonnelFunctions.getValue(rs,"pesid"));
                rowV.addElement(pePersonnelFunctions.getValue(rs,"site"));
                // The YEAR, BEGIN DATE and END DATE cells hold the same target-year values in
                // every row; the other cells come from the source row. Cell order matches
                // stHeaders.
                rowV.addElement(year2);
                rowV.addElement(beginDate);
				        rowV.addElement(endDate);
                rowV.addElement(pePersonnelFunctions.getValue(rs,"obj"));
                rowV.addElement(pePersonnelFunctions.getValue(rs,"func"));
                rowV.addElement(pePersonnelFunctions.getValue(rs,"ref"));
                // RECNUM is the source pesitpos row, which createNewRecord later reads to copy its
                // siteflag.
                rowV.addElement(pePersonnelFunctions.getValue(rs,"recnum"));

                dataV.addElement(rowV);
            }
          }// END WHILE LOOP

          // Create the Table
          createTable(dataV, createTableHeaders(stHeaders), createTableHeaders(stTooltip),widths,colors, dataV.size());
          // The progress dialog is closed only after the table has been rebuilt.
          processDialog.dispose();

          // See if the vector is still empty, if so....no records found
          if(dataV.size() == 0) {
            JOptionPane.showMessageDialog(null, "No Records were found matching your search criteria!", "No Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
          }
      } catch ( SQLException ex1 ) {
        System.out.println("An SQL Exception occurred, in createTableVector() in peContractRollover!");
        ex1.printStackTrace();
        JOptionPane.showMessageDialog(null,"An SQL Exception occurred, in createTableVector() in peContractRollover!","Error",JOptionPane.ERROR_MESSAGE);
      } catch ( Exception ex2 ) {
        System.out.println("An error occurred while filling table, in createTableVector() in peContractRollover!");
        ex2.printStackTrace();
        JOptionPane.showMessageDialog(null,"An error occurred while filling table, in createTableVector() in peContractRollover!","Error",JOptionPane.ERROR_MESSAGE);
      }
    } else { // year2 was Invalid or Blank
        JOptionPane.showMessageDialog(null, "An Invalid School Year To was entered, please check the setup box and try again!", "Invalid School Year To", JOptionPane.INFORMATION_MESSAGE);
    }
  }// createTableVector

  //*************************
  //* createProgressBar     *
  //* Create the Processing *
  //* Progress Bar Dialog.  *
  //*************************
  private void createProgressBar(int recs,String title1,String title2) {
      // Create Dialog Box
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Non-modal, so the worker thread keeps running and updating the label and bar while the
      // dialog shows.
      processDialog = new JDialog(this,title1 + " " + title2,false);
      processDialog.getContentPane().setBackground(new Color(102,153,153));
      processDialog.getContentPane().setLayout(new BorderLayout());
      processDialog.setSize(300,200);
      processDialog.setLocation((screenSize.width-300)/2,(screenSize.height-100)/2);
      processDialog.setResizable(false);

      // setBounds replaces the earlier size and location, so the dialog ends up 400 by 100 pixels.
      processDialog.setBounds((screenSize.width-300)/2,(screenSize.height-100)/2,400,100);

      // CREATE WINDOW LISTENER FOR EXITING PROGRAM
      processDialog.addWindowListener(new WindowAdapter() {
        // Closing the progress dialog stops both worker loops after their current row.
        public void windowClosing(WindowEvent evt) {
          killThreads();
        }
      });

      // processLabel is one shared label; each new dialog reuses it and changes its text.
      processLabel.setText(title1 + " row 0 of " + recs + " " + title2);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);
      processLabel.setHorizontalTextPosition(SwingConstants.LEADING);

      processDialog.getContentPane().add(processLabel,BorderLayout.CENTER);

      jpbar = new JProgressBar();
      jpbar.setValue(0);
      // The maximum is the record count, so setValue(count) fills the bar on the last record.
      jpbar.setMaximum(recs);

      processDialog.getContentPane().add(jpbar,BorderLayout.SOUTH);

      //Display the window.
      processDialog.setVisible(true);
  } // createProgressBar

  //***************************************
  //* FIXED LENGTH REPORT STRING FUNCTION *
  //***************************************
  private String fixedLenRptStr(int start, int end, int len) {
    // Joins result-set columns start to end of the current row, each trimmed and followed by one
    // space, with null columns adding nothing. It then forces the text to exactly len characters.
    String stfixed = "";

    try {
      for(int i=start; i<=end; i++) {
        String st = rs.getString(i);

        if(st != null) {
          st = st.trim();
          st += " ";
        }
        else {
          st = "";
        }
        stfixed += st;
      }

      int stfixedLen = stfixed.length();

      if(stfixedLen == len) {
        return stfixed;
      }
      else if(stfixedLen > len && len >= 0) {
        // Too long: the text is cut to len characters, so 20 characters with len 18 keep only the
        // first 18.
        stfixed = stfixed.substring(0,len);
        return stfixed;
      }
      else {
        // Too short: the loop runs len minus stfixedLen times, so 8 characters with len 18 gain 10
        // spaces. A negative len, from a last name over 25 characters, also lands here, adds
        // nothing and returns the full text.
        for (int i=0; i<=len-(stfixedLen+1); i++) {
          stfixed += " ";
        }
        return stfixed;
      }
    }
    catch(SQLException se) {
      System.out.println("An SQL Exception occurred, in fixedLenRptStr() in peContractRollover!");
      se.printStackTrace();
      JOptionPane.showMessageDialog(null,"An SQL Exception occurred, in fixedLenRptStr() in peContractRollover: "+se,"SQL Exception",JOptionPane.ERROR_MESSAGE);
    }
    // After an SQL error, whatever was joined before the failing column is returned.
    return stfixed;
  } // fixedLenRptStr

  //***********************
  //* createTableHeaders  *
  //***********************
  public Vector createTableHeaders(String myValue) {
      // Splits on commas and trims each piece, so "SELECT, NAME" yields SELECT and NAME.
      // StringTokenizer skips empty pieces between adjacent commas.
      Vector tempV = new Vector(1,1);
      StringTokenizer str = new StringTokenizer(myValue,",");
      int len = str.countTokens();

      for(int i=0; i<len; i++) {
        String s = str.nextToken();
        s = (s == null) ? "" : s.trim();
        tempV.addElement(s);
      }
      return tempV;
  } // createTableHeaders

  //********************
  //* createTable      *
  //********************
  private void createTable(Vector dataV, Vector headerV, Vector tipsV,int[] width, Color[] colors, int numRecords) {
    // Rebuilds the whole window content on each call, so buttons and listeners are created fresh
    // for each new data set.
    getContentPane().removeAll();
    getContentPane().setLayout(new BorderLayout());

    miscTable2 table;
    Color yellow = new Color(250,251,206);
    int[] widths = width;

    int ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // Button width: the screen width minus 70 pixels, split into seven equal shares.
    int buttonSize = (ScreenWidth - 70) / 7;

    table = new miscTable2();

    for(int i=0; i<width.length; i++) {
      widths[i] = width[i];
    }

    // Creating Right panel with filler
    JPanel rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    getContentPane().add(rightPanel, BorderLayout.EAST);

    // Creating Left panel with filler
    JPanel leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    getContentPane().add(leftPanel, BorderLayout.WEST);

    // Creating North panel with number of records found (if any)
    JPanel northPanel = new JPanel(new BorderLayout());
    northPanel.setPreferredSize(new Dimension(30,40));
    northPanel.setBackground(lgtyellow);

    JLabel numRecordsFound;
    // A count of -1 (the placeholder table) gives a blank label; 0 or more than 1 use the plural
    // text.
    if(numRecords > 1 || numRecords == 0) { // Plural or none found
        numRecordsFound = new JLabel(numRecords + " Records Found!    ");
    } else if(numRecords == 1) {
        numRecordsFound = new JLabel("1 Record Found!    ");
    } else { // Records count not provided
        numRecordsFound = new JLabel(" ");
    }

    numRecordsFound.setHorizontalAlignment(SwingConstants.CENTER);
    northPanel.add(numRecordsFound,BorderLayout.CENTER);
    getContentPane().add(northPanel, BorderLayout.NORTH); // Must be added to JFrame

    // Creating Center panel with table
    JPanel centerPanel = new JPanel(new GridLayout(1,1));

    // Fixing Vector
    Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

    // fixVector turns the row vectors into an array sized rows by header count. That array backs
    // the hideable model, which the sorter below wraps.
    miscTableHide model = new miscTableHide(obj, headerV);

    // Sorted Table
    seSortedTableModel sorter = new seSortedTableModel(model);
    // The JTable sits on the sorter, so its row indices are the sorter's view rows.
    final JTable masterTable = new JTable(sorter);

    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // Applies widths, tooltips, colors and a text editor to every column. It must run before the
    // SELECT setup below, which replaces that column's renderer and editor.
    table.setColumns(masterTable,tipsV,widths,colors); // Add table model

    // Add the checkbox cell renderer and editor to the SELECT column
    masterTable.getColumn("SELECT").setCellRenderer(new MultiRenderer());
    masterTable.getColumn("SELECT").setCellEditor(new MultiEditor("SELECT"));

    // Allows for copy and paste from excel
    ExcelAdapter excelAdapter = new ExcelAdapter(masterTable);

    // Creates a jscrollpane
    JScrollPane tScroll = new JScrollPane(masterTable);

    // Renderer for table header
    final seSortedColumnHeaderRenderer headerRenderer = new seSortedColumnHeaderRenderer(sorter);

    // Add mouse listener for table header
    masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent event) {
            JTableHeader header =(JTableHeader)event.getSource();
            int index = header.columnAtPoint(event.getPoint());
            // The header reports a view column, which is turned into a model index before the
            // column class is read.
            index = masterTable.convertColumnIndexToModel(index);
            Class dataType = masterTable.getModel().getColumnClass(index);
            // getInterfaces lists only the interfaces the class itself declares, so only column
            // types that directly declare Comparable notify the header renderer.
            Class[] interfaces = dataType.getInterfaces();
            for(int i=0; i < interfaces.length; i++) {
                if (interfaces[i].equals(Comparable.class)) {
                    headerRenderer.columnSelected(index);
                    break;
                }
            }
            masterTable.setColumnSelectionInterval(index,index);
        }
    });

    centerPanel.add(tScroll);
    getContentPane().add(centerPanel, BorderLayout.CENTER);

    // Adding buttons at South
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.setBackground(yellow);

    stButton jbtnSelectTable = new stButton("SELECT/UNSELECT", "SELECT / UNSELECT all rows in the table");
    jbtnSelectTable.setPreferredSize(new Dimension(buttonSize,30));
    jbtnSelectTable.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
			      try {
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
              int columnCount = masterTable.getColumnCount();
							int rowCount = masterTable.getRowCount();
							String colName;
							int selectPos = 0;

                        // Getting column for Select
                        for(int c = 0; c < columnCount; c++) {
                            // Finds the SELECT view column by name; if no column matches, column 0
                            // is used.
                            colName = masterTable.getColumnName(c);

                            if(colName.equals("SELECT")) {
                                selectPos = c;

                                break;
                            }
                        }

                        // Looping through all rows
                        for(int r = 0; r < rowCount; r++) {
                            // Every row gets the same value: false when selectAll is true, true
                            // otherwise.
                            if(selectAll) {
                                masterTable.setValueAt(new Boolean(false), r, selectPos);
                            }
                            else {
                                masterTable.setValueAt(new Boolean(true), r, selectPos);
                            }
                        }

                        // Flips the state so the next click does the opposite.
                        if(selectAll) {selectAll = false;} else {selectAll = true;}

                        // Update Table
                        centerPanel.repaint();
                        centerPanel.revalidate();
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						}
						catch (Exception procEx) {
							System.out.println("An error occurred, unable to process request, in createTable() in peContractRollover!");
							procEx.printStackTrace();
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						}
					}
				});
				buttonPanel.add(jbtnSelectTable);

    stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
    jbtnPrintTable.setPreferredSize(new Dimension(buttonSize,30));
    jbtnPrintTable.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // indexOf gives the character position of SELECT in stHeaders, which is 0. That
            // matches the SELECT column's index of 0 as long as SELECT stays first.
            int selectPos = stHeaders.indexOf("SELECT");
            Vector rowPrint = new Vector(1,1);
            String printTitle = "Contract Rollover";

            // Grab all row values from only selected records
            if(selectPos != -1) { // Found

                for(int x=0; x<masterTable.getRowCount(); x++) {
                    // The text of a Boolean cell is "true" when its box is checked.
                    String select = masterTable.getValueAt(x,selectPos).toString();

                    if(select.equals("true")) {
                        rowPrint.addElement(String.valueOf(x));
                    }
                }
            } else { // Didn't find SELECT column, grab ALL RECORDS
                for(int i=0; i<masterTable.getRowCount(); i++) {
                    rowPrint.addElement(String.valueOf(i));
                }
            }

            // rowPrint only decides whether anything is checked; the report itself is built from
            // masterTable.
            if(rowPrint.size() != 0) { // Some element is selected
                String districtSchInfo = "District: " + district + " School: " + school + " " + schoolName;
                String yearInfo = "Year From: " + year + "  Year To: " + year2;
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                new miscPrintJasperReport(masterTable,1,printTitle,"",district,schoolName,"",yearInfo,"","","","",9,9);
            } else { // Display 'No Elements Selected!' Warning
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(null, "No Records were selected!", "No Records Were Selected!", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    });
    buttonPanel.add(jbtnPrintTable);

    stButton jbtnSetupTable = new stButton("SETUP","Select new district, school, and year");
    jbtnSetupTable.setPreferredSize(new Dimension(buttonSize,30));
						jbtnSetupTable.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								// Get some setup information
								killThreads();

								// SETUP has already cleared the old handles, so a search still
								// running stops. A fresh thread then runs the setup dialog and the
								// search again.
								myThread1 = new Thread() {
                  public void run() {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    createSetupBox();
                    if(myThread1 == this) killThreads();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                };
                myThread1.start();
							}
						});
						buttonPanel.add(jbtnSetupTable);

    stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
    jbtnCloseTable.setPreferredSize(new Dimension(buttonSize,30));
		jbtnCloseTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // Stops both worker loops before the window goes away.
        killThreads();
        dispose();
      }
    });
    buttonPanel.add(jbtnCloseTable);

    // Help button to display HelpScreen
    stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
    jbtnHelpTable.setPreferredSize(new Dimension(buttonSize,30));
    jbtnHelpTable.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new ApplicationHelpScreen("helppeContractRollover");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      });
      buttonPanel.add(jbtnHelpTable);

    // Output Terms of Use
    stButton jbtnTermsTable = new stButton("TERMS","Display Terms of Use");
    jbtnTermsTable.setPreferredSize(new Dimension(buttonSize,30));
    jbtnTermsTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    buttonPanel.add(jbtnTermsTable);

		  stButton jbtnProcessTable = new stButton("PROCESS","Start the Process of Creating New Records");
    jbtnProcessTable.setPreferredSize(new Dimension(buttonSize,30));
    jbtnProcessTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The inserts run on a separate thread so the progress dialog can update. The thread must
        // be stored in myThread2 because the insert loop checks it; a second click replaces it, so
        // the earlier run stops after its current row.
        myThread2 = new Thread() {
          public void run() {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            processAction(masterTable);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
        };
        myThread2.start();
      }
    });
    buttonPanel.add(jbtnProcessTable);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH); // Must be added to JFrame
    setVisible(true);
  }// END FILL TABLE FRAME

  //*****************
  //* processAction *
  //* Used to start *
  //* inserting     *
  //* new records   *
  //*****************
	private void processAction(JTable masterTable) {
		// Column positions default to the stHeaders order and are then looked up by name, so the
		// right cells are read even if the user drags columns around. getColumnName and getValueAt
		// both use view indices, so the two agree.
		int numCols = masterTable.getColumnCount();
    int numRows = masterTable.getRowCount();

    System.out.println("Number of Columns = '" + numCols + "' and Number of Rows = '" + numRows + "', in processAction() in peContractRollover!");

    // With no columns there is nothing to read, so only a warning is shown.
    if(numCols != 0) {
      //Init positions
      String testCol;
      int selectPos = 0, namePos = 1, sitePos = 3, yearPos = 4, beginPos = 5, endPos = 6,
          objPos = 7, funcPos = 8, refPos = 9, recPos = 10;

      for(int c = 0; c < numCols; c++) {
        testCol = masterTable.getColumnName(c);

        if(testCol.equals("SELECT")) {
          selectPos = c;
        }
        else if(testCol.equals("NAME")) {
          namePos = c;
        }
				 else if(testCol.equals("YEAR")) {
				   yearPos = c;
				 }
        else if(testCol.equals("SITE")) {
          sitePos = c;
        }
				else if(testCol.equals("BEGIN DATE")) {
				  beginPos = c;
				}
        else if(testCol.equals("OBJ")) {
          objPos = c;
        }
        else if(testCol.equals("FUNC")) {
          funcPos = c;
        }
        else if(testCol.equals("END DATE")) {
          endPos = c;
        }
        else if(testCol.equals("REF")) {
          refPos = c;
        }
        else if(testCol.equals("RECNUM")) {
          recPos = c;
        }
      }

      String select;
      String[] info;
      boolean isAnyRecordsSelected = false;

      // Progress counts every row, checked or not.
      createProgressBar(numRows,"Importing","records.");

      Thread thisThread = Thread.currentThread();
      for(int r = 0; r < numRows && myThread2 == thisThread; r++) {
        processLabel.setText("Importing row " + (r + 1) + " of " + numRows + " rows.");
    		jpbar.setValue(r+1);

        // Check if record was selected by user
        select = masterTable.getValueAt(r,selectPos).toString();

        if(select.equals("true")) { // Record was selected
            isAnyRecordsSelected = true;

            // Slot layout: 0 name, 1 site, 2 year, 3 begin date, 4 end date, 5 obj, 6 func, 7 ref,
            // 8 recnum. createNewRecord depends on these slots; the ID column is not read.
            info = new String[9];

            info[0] = masterTable.getValueAt(r,namePos).toString();
            info[1] = masterTable.getValueAt(r,sitePos).toString();
            info[2] = masterTable.getValueAt(r,yearPos).toString();
            info[3] = masterTable.getValueAt(r,beginPos).toString();
            info[4] = masterTable.getValueAt(r,endPos).toString();
            info[5] = masterTable.getValueAt(r,objPos).toString();
            info[6] = masterTable.getValueAt(r,funcPos).toString();
            info[7] = masterTable.getValueAt(r,refPos).toString();
            info[8] = masterTable.getValueAt(r,recPos).toString();

            // Errors are handled inside createNewRecord, so one failing row does not stop the
            // loop.
            createNewRecord(info);
        }
      }

      processDialog.dispose();

      if(isAnyRecordsSelected) { // Some row was selected
          JOptionPane.showMessageDialog(null, "Processing Complete!", "Processing Complete", JOptionPane.INFORMATION_MESSAGE);
      } else { // Display Warning Message about no recs selected
          JOptionPane.showMessageDialog(null, "No Records were selected to process!", "Warning", JOptionPane.INFORMATION_MESSAGE);
      }
    } else { // numCols == 0
        JOptionPane.showMessageDialog(null, "No Records available to process!", "Warning", JOptionPane.INFORMATION_MESSAGE);
    }
	} // processAction

  //**************************
  //* createNewRecord        *
  //* Used to insert new     *
  //* site contract records  *
  //**************************
  private void createNewRecord(String[] info) {
    // Skips the insert when a row with the same ref, year, site, obj and func already exists,
    // reporting it only on the console. Otherwise it copies the source row's siteflag and inserts
    // a new row with zero minutes and zero salaries.
    try {
        // Check if already exists
        String checkQuery = "SELECT * from pesitpos where ref = ? " +
                            "and schoolyr = ? and site = ? " +
                            "and obj = ? and func = ?";

        // Bound in placeholder order: ref, year, site, obj, func.
        PreparedStatement checkPs = prepare(checkQuery, info[7], info[2], info[1], info[5], info[6]);
        try {
        ResultSet checkRS = checkPs.executeQuery();

        if(checkRS.first()) { // Already exists, exit function but display warning
            String confirm = "Warning: A record already exists with the same School Year, Site, and" +
                             " Object-Function Code for \n'" + info[0]+"'";

            System.out.println(confirm + ", in createNewRecord() in peContractRollover!");

            // A return inside the try still runs the finally block, so the check statement is
            // closed.
            return; // Existing function so new record isn't created
        }
        } finally {
            checkPs.close();
        }

        // Not already existing....create new record
        // First, check for previous siteflag, if it's null create from the one in record to be replicated
        String salaryQuery = "SELECT * from pesitpos where recnum = ?";

        PreparedStatement salPs = prepare(salaryQuery, info[8]);
        String siteFlag;
        try {
        ResultSet salRS = salPs.executeQuery();

        // Moves to the source row named by info[8]; first() needs the scrollable statement that
        // prepare creates.
        salRS.first();

        siteFlag = pePersonnelFunctions.getValue(salRS,"siteflag");
        } finally {
            salPs.close();
        }

        // A blank siteflag on the source row becomes "N".
        if(siteFlag.equals("")) {siteFlag = "N";}

        // Setup insert statement
        String insert = "INSERT INTO pesitpos(ref, schoolyr, site, begindate, enddate, " +
                        "obj, func, annualminutes, salary1, salary2, salary3, salary4, salary5, siteflag) " +
                        "VALUES (?, ?, ?, ?, ?, " +
                        "?, ?, '0', '0', '0', '0', '0', '0', ?)";

        System.out.println ("insert = "+insert);

        // A plain prepareStatement is enough here, since the insert returns no rows to scroll.
        PreparedStatement insertPs = con.prepareStatement(insert);
        try {
            // Parameter numbers follow the column list: ref, schoolyr, site, begindate, enddate,
            // obj, func, then siteflag. The fixed zeros take no parameters.
            insertPs.setString(1, info[7]);
            insertPs.setString(2, info[2]);
            insertPs.setString(3, info[1]);
            insertPs.setString(4, info[3]);
            insertPs.setString(5, info[4]);
            insertPs.setString(6, info[5]);
            insertPs.setString(7, info[6]);
            insertPs.setString(8, siteFlag);
            insertPs.executeUpdate();
        } finally {
            insertPs.close();
        }
    } catch (Exception e) {
        // Any failure in the check, the lookup or the insert is reported for this record alone,
        // and the caller moves on to the next row.
        System.out.println("An error occurred while inserting Site Position Contract Record, in createNewRecord() in peContractRollover!");

        e.printStackTrace();

        JOptionPane.showMessageDialog(null, "An error occurred while inserting Site Position Contract Record, in createNewRecord() in peContractRollover!", "ERROR", JOptionPane.INFORMATION_MESSAGE);
    }
  }

	// CREATE COMBO BOX SO THAT THE TABLE WILL SORT PROPERLY
	class ComboString {
		/**
		 * Marker type: MultiEditor picks its combo box editor by testing for this class and wraps
		 * combo edits in it again.
		 */
		String str;

		ComboString(String str) {
			this.str = str;
		}

		public String toString() {
			return str;
		}
	}

	// CREATE CHECKBOX
	class MultiRenderer extends DefaultTableCellRenderer {
		/**
		 * One checkbox is reused for every Boolean cell and reconfigured on each call before it is
		 * returned.
		 */
		JCheckBox checkBox = new JCheckBox();
		JComboBox comboBox = new JComboBox();

		public Component getTableCellRendererComponent(JTable table, Object value,
																									 boolean isSelected, boolean hasFocus,
																									 int row,int column) {
			// Decide which component should be used to render this cell
      String colName = table.getColumnName(column);

			// Booleans are drawn as a centered white checkbox. Any other value, with null shown as
			// empty text, goes to the default label renderer.
			if(value instanceof Boolean) {
        
        if(colName.equals("SELECT")) {
          checkBox.setToolTipText("SELECT RECORDS TO ROLLOVER");
        }
        
        checkBox.setSelected(((Boolean) value).booleanValue());
				checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBackground(Color.white);
				return checkBox;
			}
			String str = (value == null) ? "" : value.toString();
			return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
		}
	}

	// CREATE MultiEditor
	// Use a composites editor that will use a cell editor (combobox,checkbox,textfield) depending on the cell
	class MultiEditor implements TableCellEditor {
		private final static int COMBO = 0;
		private final static int BOOLEAN = 1;
		private final static int STRING = 2;
		/**
		 * NUM_EDITOR is both the size of the delegate array and the starting value of flg, before
		 * any cell has been edited.
		 */
		private final static int NUM_EDITOR = 3;
    seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
		DefaultCellEditor[] cellEditors = new DefaultCellEditor[NUM_EDITOR];
		JComboBox comboBox;
		/**
		 * Index of the delegate chosen by the last getTableCellEditorComponent call. Every
		 * forwarding method below uses it, so that call must come before them.
		 */
		int flg;

		public MultiEditor(String columnName)
		{
			comboBox = new JComboBox();

			comboBox.setToolTipText(columnName);
			cellEditors[COMBO] = new DefaultCellEditor(comboBox);
			JCheckBox checkBox = new JCheckBox();
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);
			JTextField textField = new JTextField();
			cellEditors[STRING] = new DefaultCellEditor( textField );
			flg = NUM_EDITOR;
		}

		public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column) {
			if( value instanceof ComboString ) {
				flg = COMBO;
				String str = (value == null) ? "" : value.toString();
				return cellEditors[COMBO].getTableCellEditorComponent(table,str,isSelected,row, column);
			}
			else
			if( value instanceof Boolean ) {
				flg = BOOLEAN;
				return cellEditors[BOOLEAN].getTableCellEditorComponent(table, value,isSelected,row,column);
			}
			else
			if( value instanceof String ) {
				flg = STRING;
				return cellEditors[STRING].getTableCellEditorComponent(table, value,isSelected, row, column);
			}
			// Values of any other type get no editor component.
			return null;
		}

		public Object getCellEditorValue() {

			switch( flg ) {
				case COMBO: {
					// Reads the combo box directly and wraps the choice, so the cell keeps the
					// ComboString type.
					String str = (String) comboBox.getSelectedItem();
					return new ComboString(str);
				}

				case BOOLEAN:
				// Boolean and String edits come straight from their delegate editor.
				case STRING: return cellEditors[flg].getCellEditorValue();

			} // end switch

			return null;
		}

		public Component getComponent() { return cellEditors[flg].getComponent(); }
		public boolean stopCellEditing() {return cellEditors[flg].stopCellEditing(); }
		public void cancelCellEditing() { cellEditors[flg].cancelCellEditing(); }
        public boolean isCellEditable( EventObject anEvent ) {
            System.out.println("isCellEditable = " + flg + ", in isCellEditable() in class MultiEditor in peContractRollover!");
            // Accepts any event without asking the chosen delegate.
            return true;
        }

		public boolean shouldSelectCell(EventObject anEvent) { return cellEditors[flg].shouldSelectCell(anEvent); }
		public void addCellEditorListener(CellEditorListener l) { cellEditors[flg].addCellEditorListener(l); }
		public void removeCellEditorListener(CellEditorListener l) { cellEditors[flg].removeCellEditorListener(l); }
		public void setClickCountToStart(int n) { cellEditors[flg].setClickCountToStart(n); }
		public int getClickCountToStart() { return cellEditors[flg].getClickCountToStart(); }
	} // end MultiEditor class

  //******************
  //* MISC TABLE 2   *
  //* Class to set   *
  //* up tables when *
  //* provided the   *
  //* proper info    *
  //******************
  class miscTable2 {

    public miscTable2() {
    } // miscTable2

    /**
     * Applies a fixed row height, row selection, and per-column width, tooltip, background and
     * text editor. Arrays shorter than the column count are tolerated by the caught index errors,
     * which leave those columns with default settings.
     */
    public void setColumns(JTable tempTable, Vector tipsV, int[] widths, Color[] colors) {
		  try {
				// initialize a few variables for the get Column loops
				TableColumn column	= null;
				tempTable.setRowHeight (17);
				tempTable.setCellSelectionEnabled(false);
				tempTable.setRowSelectionAllowed(true);

				// DEFINING COLUMN EDITOR for table
				JTextField EditableTextField	= new JTextField();
				// One shared text field backs the editor of every column.
				EditableTextField.setEditable(true);

				// ASSIGNING COLUMN WIDTHS TO TABLE
			 	for (int i=0, size= tempTable.getColumnCount(); i< size; i++)	{
            try {
              column 								      = tempTable.getColumnModel().getColumn(i);
              DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
              try 													{column.setPreferredWidth(widths[i]);}
              catch(ArrayIndexOutOfBoundsException aioobe)	{}
              // Every column gets its own DefaultCellEditor, all wrapped around the same text
              // field.
              column.setCellEditor( new DefaultCellEditor(EditableTextField));
              // Vector.elementAt throws ArrayIndexOutOfBoundsException past the end, which the
              // catch absorbs.
              try													  {renderer.setToolTipText(tipsV.elementAt(i).toString().trim());}
              catch(ArrayIndexOutOfBoundsException aioobe)	{}
              try													  {renderer.setBackground(colors[i]);}
              catch(ArrayIndexOutOfBoundsException aioobe)	{}
              column.setCellRenderer(renderer);
            }
            catch(ArrayIndexOutOfBoundsException aioobe)    {}
          }
        }
        catch(NullPointerException npe) {
        }
	  } // setColumns

    //************************
    //* Table Model          *
    //* basic functions      *
    //* table needs to work. *
    //************************
    class defTableModel extends AbstractTableModel {

      // instance variables
      private Object[][] data					= (Object[][]) null;
      /**
       * Array-backed model that holds rows of cells and header names, with every cell editable.
       */
      private Vector     headers                = null;

      public defTableModel(Object[][] obj, Vector head) {
        data						= obj;
        headers					= head;
      } // defTableModel

      public int getRowCount() {
        int rowlength	= 0;
        // A null data array reports zero rows.
        try {rowlength = data.length;} catch( NullPointerException npe ) {
                            System.out.println("A Null Pointer Exception occurred in getRowCount() in class defTableModel in class miscTable2 in peContractRollover!"); npe.printStackTrace();
        }

        return rowlength;
      } // getRowCount

      public int getColumnCount() {return headers.size();} // getColumnCount

      public Object getValueAt(int row, int col) {return data[row][col];} // getValueAt

      public String getColumnName(int col) {
        // Header names are trimmed, and a null header becomes empty text.
        String s		= (String)headers.get(col);
        s             = (s == null) ? "" : s.trim();

        return s;
      } // getColumnName

      /**
       * The column type comes from row 0, so the model needs at least one row with a non-null
       * value in that column.
       */
      public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}

      public boolean isCellEditable(int row, int col) {
          return true; // All cells editable
      } // isCellEditable

      public void setValueAt(Object value, int row, int col) {
          // fireTableCellUpdated tells listening views to redraw just this cell.
          data[row][col] = value;
          fireTableCellUpdated(row, col);
      } // setValueAt
    } // defTableModel
  } // miscTable2
}// END Class
