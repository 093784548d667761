/*
 * Shows a Swing launcher for student-master programs: one table row per comma-separated entry from
 * the "stuoverview" list, with last-run time and version restored from two rows of the files
 * table. The constructor reads school settings, parses each entry into display cells plus parallel
 * exeVector, helpVector and passVector entries, then builds buttons, table, year picker and screen
 * in that order. Clicking RUN or PROGRAM NAME checks the row's password and starts ExecuteThread,
 * which loads the listed class by reflection, while HELP opens a help screen. Closing the window
 * runs SaveTable, which rewrites both files rows as "$class*value$" strings.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPasswordDial;

/**
 * Working state lives in the fields declared after the methods. The constructor, the table mouse
 * handler, SaveTable and ExecuteThread share exeVector, tableV, dashTable, RowValue and
 * clickedRow, so a change to one of these paths usually needs a matching change in the others.
 */
public class stuDashboard extends JFrame
{
  /**
   * Runs setup in a fixed order: school settings and sponsor lookup, the fixed overview row,
   * header names, saved run times and versions, parsing of the program list, then setButtonPanel,
   * SetTable, buildLayout and createScreen, which makes the frame visible.
   */
  public stuDashboard( Master m )
  {
    super("STUDENT MASTER CHECKLIST");
    
    master = m;
    // dlink must exist before the first Query call, since Query, Execute and assignToolTip all go
    // through it.
    dlink = new DataLink(master);    
    sysData = new SysFile(master);
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    // Only the last row returned is read, so if several sponsor rows share this school and
    // district, the final one supplies the name and state.
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname " +
    "FROM sponsor " +
    "WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
    Query( selectName );
    try {
      // If the query failed, CentralQuery is still null on this first call, so last() throws and
      // the outer catch leaves schoolNameS and nowState at their empty defaults. An SQLException
      // from last() or getString also ends up in that outer catch.
      CentralQuery.last();
      try {
        // A NullPointerException here falls back to the school name kept in SysFile.
        schoolNameS = CentralQuery.getString("spname");
      } 
      catch ( NullPointerException npe ){ schoolNameS = sysData.getSchoolName().trim();}
      try {
        nowState = CentralQuery.getString("spstate");
      } 
      catch ( NullPointerException npe ){ schoolNameS = sysData.getSchoolName().trim();}
    }
    catch (Exception exc) {}
    
    // Both the closing and the closed event call SaveTable, so one close can save twice. SaveTable
    // deletes its two files rows before inserting them, so a repeat replaces the rows rather than
    // duplicating them.
    addWindowListener( new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        SaveTable();
      }
      public void windowClosed(WindowEvent we)
      {
        SaveTable();
      } });
      setTitle("STUDENT MASTER CHECKLIST    vers1." + getVersion() + "ABC/DEF");
      schoolNumberS = sysData.getSchoolNumber();  
      // currentUser fills the USER cell of the overview row built below.
      currentUser = master.getloginID();
      schoolYearS = myYearS; 
      
      StringTokenizer str = null;
      // tableV holds one Vector of cell values per table row, in NO order, with the overview row
      // first.
      tableV = new Vector();
      Vector tempRows = new Vector();
      
      // The fixed overview row has eight cells, matching the eight header names: number "01", an
      // empty RUN cell, HELP, the name, the current timestamp from getLDate, the user, the version
      // and a description.
      tempRows.addElement("01");
      tempRows.addElement("");
      tempRows.addElement("HELP");
      tempRows.addElement("STUDENT MASTER OVERVIEW");
      tempRows.addElement(getLDate());
      tempRows.addElement(currentUser);
      tempRows.addElement(getVersion());
      tempRows.addElement("Current Program: Contains All Student Master Programs");
      tableV.addElement(tempRows);
      
      // Each element is expected to hold one comma-separated program entry; the parsing loop below
      // skips elements with no tokens.
      lastVector = createCombo.getVector("stuoverview");     
      int count = 0;
      int lastCount = lastVector.size();
      
      // Headers must be filled before the parsing loop, because a parsed row is kept only when its
      // cell count equals headers.size(), which is 8 after this single call.
      createTableHeaders();
      // These vectors are indexed by program position. exeVector and helpVector get the overview
      // row's entries at index 0, so row number n maps to index n-1. passVector has no overview
      // entry, so row n maps to index n-2.
      helpVector = new Vector();
      exeVector = new Vector();
      passVector = new Vector();
      
      String text = "";
      // The '[stuDashboard]' text is what SaveTable writes: "$class*lastRun$class*lastRun$..."
      // with one pair per program row.
      String SelectS = "SELECT filetext FROM files WHERE filename ='[stuDashboard]'";
      Query(SelectS);
      boolean checkFiles = false;
      try {
        try {
          CentralQuery.last();
          // On an empty result getRow gives 0, so checkFiles is set true, but getString then
          // throws SQLException and the catch resets it. checkFiles therefore ends true only when
          // filetext was actually read. A null CentralQuery lands in the NullPointerException
          // catch instead.
          if (CentralQuery.getRow() > -1 )checkFiles = true;
          text = CentralQuery.getString("filetext");
        }
        catch ( SQLException sqle ){ checkFiles = false;}
      }
      catch ( NullPointerException npe) { checkFiles = false; }
      
      String text2 = "";
      // Same lookup for '[studashversion]', which SaveTable writes in the same "$class*version$"
      // form from the VERS column.
      SelectS = "SELECT filetext FROM files WHERE filename ='[studashversion]'";
      Query(SelectS);
      boolean checkFiles2 = false;
      try {
        try {
          CentralQuery.last();
          if (CentralQuery.getRow() > -1 )checkFiles2 = true;
          text2 = CentralQuery.getString("filetext");
        }
        catch ( SQLException sqle ){ checkFiles2 = false;}
      }
      catch ( NullPointerException npe) { checkFiles2 = false; }
      
      // These entries belong to the overview row "01" and are added before any parsed program, so
      // index 0 stays the overview.
      exeVector.addElement("pams.stumaster.stuDashboard");
      helpVector.addElement("stuoverview");
      
      String temp = "";
      String countS = "";
      String s ="";
      int len = 0;
      boolean pass = true; 
      // A new row is only started while count < lastCount - 1, so with three non-blank elements
      // only indexes 0 and 1 become rows. The inner loop can still reach later elements while it
      // skips blank ones.
      if ( lastCount > 0 )
      {
        while ( count < lastCount - 1 )
        {
          len = 0;
          pass = true;
          // The inner loop moves past elements with no tokens, such as blank lines, until it
          // reaches one with at least one token.
          while ( len < 1 && pass )
          {
            try {
              try {
                // An index past the end of lastVector, or a null element, clears pass, so no row
                // is built from this attempt. The print echoes each raw entry to standard output.
                temp = lastVector.elementAt(count).toString().trim();
                System.out.println( temp );
                str = new StringTokenizer(temp,",");
                len = str.countTokens();
                count++;
              } catch ( NullPointerException npe ){ pass = false; }
            } catch ( ArrayIndexOutOfBoundsException aioobe){ pass = false; }
          }
          
          if ( pass )
          {
            tempRows = new Vector();
            
            // tempCount starts at 2, so parsed rows follow the fixed "01". Values below 10 get a
            // leading zero, so 7 becomes "07" while 12 stays "12". tempCount only grows when a row
            // is accepted, so the numbers stay consecutive.
            if ( tempCount < 10 ) countS = "0" + tempCount;
            else {
              try {
                countS = new Integer(tempCount).toString().trim();
              } catch ( NumberFormatException nfe ){}
            }          
            // RUN and HELP are fixed labels; the mouse handler reacts to the column clicked, not
            // to the cell's text.
            tempRows.addElement( countS );
            tempRows.addElement("RUN");
            tempRows.addElement("HELP");
            // All tokens but the last three become display cells from column 3 on; the last three
            // are the class name, the help key and the password. An entry with 8 tokens gives 5
            // display cells, and 3 + 5 = 8 cells matches the headers. StringTokenizer treats
            // consecutive commas as one separator, so an empty field shifts later tokens left.
            for (int ii = 0; ii < len - 3; ii++){               
              s = str.nextToken();
              if (MiscFunctions.isEmptyOrNull(s)) s = "";
              else s = s.trim();             
              tempRows.addElement(s);
            }
            
            // Executes Vector
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) s = "";
            else s = s.trim();
            // This is the class name to launch. ExecuteProgram and SaveTable read it from
            // exeVector, and it is the lookup key in the saved version and run-time texts.
            exeVector.addElement( s );
            
            // When saved versions were loaded, cell 6 (VERS) is always replaced: by the saved
            // value, or by "" if this class name is not found in text2.
            if ( checkFiles2 )
            {      
              String version = getVersions( s, text2 );
              tempRows.setElementAt( version, 6 );
            }
            
            if ( checkFiles )
            {
              // The match must sit past index 0 because the saved text starts with "$". Trace:
              // with text "$pams.a.X*T1$pams.b.Y*T2$" and s "pams.b.Y", the name starts at 13, '*'
              // is at 21 and the next '$' at 24, so LAST RUN gets substring(22, 24) = "T2".
              // indexOf matches substrings, so a name contained in an earlier saved name matches
              // there first.
              int indexCurrent = text.indexOf( s, 0 );
              String time = ""; 
              if ( indexCurrent > 0 )
              {
                int finalCurrent = text.indexOf( '*', indexCurrent );
                if ( indexCurrent > 0 )
                {
                  int indexDollar = text.indexOf( '$', finalCurrent );
                  time = text.substring( finalCurrent + 1, indexDollar );                
                  tempRows.setElementAt( time, 4 );
                }
              }              
            }
            
            // HELP Vector 
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) s = "";
            else s = s.trim();
            // This is the help key used by the HELP column; doHelpDialog prefixes it with "help".
            helpVector.addElement( s );            
            
            // This is the row's password; the value "passwd" means the program launches without
            // the password dialog.
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) s = "";
            else s = s.trim();
            // exeVector, helpVector and passVector grow for every parsed entry, but tableV grows
            // only if the row passes the size check below. Lookups by row number therefore rely on
            // every parsed entry having the right token count.
            passVector.addElement( s );
             
            if ( tempRows.size() == headers.size() ) {
              tableV.addElement(tempRows);
              tempCount ++;
            }
          }
        }
      }
      
      // setButtonPanel fills southPanel and SetTable builds dashTable from tableV into jPanel1.
      // buildLayout adds the year picker, and createScreen places the panels and shows the frame,
      // so jPanel1 is already filled when the frame first appears.
      setButtonPanel();
      SetTable(3, 10, 790, 420);
      buildLayout();
      createScreen();
      toFront();
  }
  
  /**
   * Rebuilds both saved texts from the current table and replaces the two files rows: value
   * collects "class*LAST RUN" pairs and verS collects "class*VERS" pairs, each closed by '$'. View
   * row 0 is skipped. The NO cell, not the view position, picks each row's exeVector entry, so
   * sorting the table does not change which class a value is saved under.
   */
  private void SaveTable(){
    dashTable.getSelectionModel().clearSelection();
    String DelS = "DELETE FROM files WHERE filename = '[stuDashboard]'";
    Execute( DelS );
    DelS = "DELETE FROM files WHERE filename = '[studashversion]'";
    Execute( DelS );
    
    String value = "$";
    String noS = "";
    String verS = "$";
    int spot = 0;
    int noi = 0;
    for ( int i = 1; i < dashTable.getRowCount(); i++ ) {
      noS = dashTable.getValueAt( i, 0 ).toString();
      // Only one leading zero is removed: "03" becomes "3", so noi is 2 and exeVector element 2
      // names the class; "12" is parsed as it is.
      if ( noS.startsWith( "0" ) )noS = noS.substring( 1, noS.length() );
      try {
        noi = Integer.parseInt( noS ) - 1;
      } catch ( NumberFormatException nfe ) {
      }
      
      try {
        // For rows "02" and "03" with classes A and B and LAST RUN cells t2 and t3, value becomes
        // "$A*t2$B*t3$", the form the constructor parses back.
        value = value + exeVector.elementAt( noi ) + "*" + dashTable.getValueAt( i, 4 ).toString().trim() + "$";        
      } catch (NullPointerException npe ){}
      try {
        verS = verS + exeVector.elementAt( noi ) + "*" + dashTable.getValueAt( i, 6 ).toString().trim() + "$";
      } catch (NullPointerException npe ){}
    }    
    // One timestamp serves as both the change time and the create time of each inserted row.
    String date = getLDate();
    String InsertS = "INSERT INTO files (filename, filetext,filechanged,filecreate) VALUES('[stuDashboard]', '" + value + "','" + date +
    "', '" + date + "')";
    Execute( InsertS );
    
    InsertS = "INSERT INTO files (filename, filetext, filechanged, filecreate) VALUES('[studashversion]', '" + verS  + "','" + date +
    "', '" + date + "')";
    Execute( InsertS );   
  }
  
  /**
   * Uses the same search the constructor applies to run times: find findExe past index 0, then
   * return the text between the following '*' and '$'. It returns "" when the name is absent or
   * found only at index 0.
   */
  private String getVersions( String findExe, String text2 )
  {
    int indexCurrent = text2.indexOf( findExe, 0 );
    String time = ""; 
    if ( indexCurrent > 0 )
    {
      int finalCurrent = text2.indexOf( '*', indexCurrent );
      if ( indexCurrent > 0 )
      {
        int indexDollar = text2.indexOf( '$', finalCurrent );
        time = text2.substring( finalCurrent + 1, indexDollar );
        return time;                
      }
    }
    return "";
  }
  
  /**
   * Sizes the frame to the whole screen less 30 pixels of height, which overrides the 800 by 600
   * set first, then places the title, table and button panels.
   */
  private void createScreen(){
    this.setSize(800,600);
    pane = this.getContentPane();
    pane.setLayout( new BorderLayout(0,0) );
    pane.setBackground( panelbg );
    setTitlePanel();
    // With a null layout, jPanel1's children appear only where setBounds puts them, as SetTable
    // does for TableScroll and messageL.
    jPanel1.setLayout(null);
    
    double ScreenHeight = 0;
    double ScreenWidth = 0;
    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize ();
    this.setSize (screen.width, screen.height - 30 );
    ScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    
    JPanel allPanel = new JPanel(new BorderLayout());
    // Screens of at least 800 by 600 get the three panels directly in the content pane. Smaller
    // screens get all three inside one scroll pane, so nothing is cut off.
    if ( ScreenHeight >= 600 && ScreenWidth >= 800 )
    {
      pane.add( jPanel1, BorderLayout.CENTER );
      pane.add( titlePanel, BorderLayout.NORTH );
      pane.add( southPanel, BorderLayout.SOUTH );
    }
    else
    {
      allPanel.add( titlePanel, BorderLayout.NORTH );
      allPanel.add( jPanel1, BorderLayout.CENTER );
      allPanel.add( southPanel, BorderLayout.SOUTH );      
      JScrollPane busScreenScroll = new JScrollPane();
      busScreenScroll.setBackground( panelbg );
      busScreenScroll.getViewport().add( allPanel );
      pane.add( busScreenScroll, BorderLayout.CENTER );    
    }
    this.setVisible(true);
    // This listener does nothing. addWindowListener adds rather than replaces, so the
    // constructor's SaveTable listener stays active.
    this.addWindowListener(new WindowAdapter() { 
      public void windowClosing(WindowEvent we) { 
      } } );
  }
  
  /**
   * Reads a column of CentralQuery's current row. A SQL NULL makes trim throw
   * NullPointerException, so a NULL, a missing result set or an SQLException all give "".
   */
  private String getValue( String Field )
  {
    String temp = "";
    try {
      try {
        temp = CentralQuery.getString( Field ).trim();
      } 
      catch ( NullPointerException npe ){}
    } 
    catch ( SQLException sqle ){}
    
    return temp;
  }
  
  /**
   * Fills yearComboBox with a blank item and a range of school years written as two-digit pairs
   * around schoolYearS, then tracks the user's choice in schoolYearS.
   */
  private void buildLayout()
  {
    PAMSLabel yearLabel = new PAMSLabel("Year: ", 
    "The school year", true, false );
    
    yearComboBox.setBackground( yellowColor );
    // schoolYearS must parse as an integer and have at least two characters, or this setup throws.
    // For "0405", initialYear is "2005", so earlyYear is 2000 and lateYear is 2007.
    Integer YearInt = new Integer( schoolYearS );    
    String initialYear = "20" + schoolYearS.substring( 2, schoolYearS.length() );
    YearInt = YearInt.valueOf(initialYear);
    int getRange = YearInt.parseInt(initialYear);    
    int earlyYear = getRange - 5;
    int lateYear = getRange + 2;
    int nextYear = getRange + 1;
    YearInt = new Integer( nextYear );
    YearInt = new Integer( nextYear + 1 );
    Object Space = " ";    
    yearComboBox.addItem( Space );
    Integer LastYearInt = new Integer( earlyYear - 1 );
    String firstYear = LastYearInt.toString();
    // Each item joins the last two digits of the previous year and of the current year. Starting
    // from firstYear "1999", the loop for 2000 to 2007 adds "9900", "0001" and so on up to "0607":
    // eight items after the blank.
    for ( int i = earlyYear; i < lateYear + 1; i++ )
    {      
      YearInt = new Integer( i );
      String secondYear = YearInt.toString();
      yearComboBox.addItem( firstYear.substring( firstYear.length() - 2, firstYear.length() ) +
      secondYear.substring( secondYear.length() - 2, secondYear.length() ) );
      firstYear = secondYear;
    }    
    
    // The selection is made before the listener is attached, so this initial choice does not
    // trigger the listener. A non-editable JComboBox ignores a value that is not in its list,
    // which leaves the blank item selected.
    yearComboBox.setSelectedItem( schoolYearS );
    yearComboBox.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
        // Choosing the blank item sets schoolYearS to "".
        schoolYearS = yearComboBox.getSelectedItem().toString().trim();      
      }
    });
    
    jPanel1.setBackground( panelbg );
    jPanel1.add( yearLabel );
    jPanel1.add( yearComboBox );
  }
  
  /**
   * Returns today, with the time of day kept, if today is a Monday. Otherwise it steps back one
   * day at a time: three steps from a Thursday, six from a Sunday.
   */
  private Calendar getLastMonday()
  {
    Calendar today = new GregorianCalendar();
    
    // Step back day by day until the most recent Monday
    int day = today.get( Calendar.DAY_OF_WEEK );
    while ( day != Calendar.MONDAY ) {
      today.add( Calendar.DATE, -1 );
      day = today.get( Calendar.DAY_OF_WEEK );
    }
    return today;
  }
  
  /**
   * Formats the time three seconds ahead with the 12-hour pattern " hh:mm ", which has no AM/PM
   * marker. The date string is computed, but only the time is returned.
   */
  private String getTimeStart()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    
    dateform.applyPattern( dateformat );
    currdate = dateform.format(realDate.getTime());
    
    timeform.applyPattern( timeformat );
    currtime = timeform.format(realDate.getTime());
    
    return currtime;
  }
  
  /**
   * Counts the days that checkDay reports as 0, from the date in startField up to but not
   * including the date in endField, moving one calendar day per pass. It returns "00" when the
   * start text has 7 characters or fewer.
   */
  private String CountDays( JTextField startField, JTextField endField )
  {
    String curDateStr = startField.getText().trim();
    int setMonth = 0, setDay = 0, setYear = 0;
    
    // Both fields must hold MM/dd/yyyy text, because the fixed substrings assume a two-digit month
    // and day and a four-digit year; other shapes throw.
    if ( curDateStr.length() > 7 ) 
    {
      setMonth = Integer.parseInt( curDateStr.substring( 0,2 ) );
      setDay = Integer.parseInt( curDateStr.substring( 3,5 ) );      
      setYear = Integer.parseInt( curDateStr.substring( 6,10 ) );
      // year is the school-year key passed to checkDay: the start year's last two digits followed
      // by the next year's. A year ending in 04 gives "04" + "05" = "0405"; one ending in 08 gives
      // "08" + "0" + "9" = "0809"; one ending in 09 fails the < 9 test and gives "09" + "10".
      int nextyear = Integer.parseInt( curDateStr.substring( 8,10 ) );
      String year = curDateStr.substring( 8,10 );
      if ( nextyear < 9 ) year = year + "0" + new Integer( nextyear + 1 ).toString();
      else year = year + new Integer( nextyear + 1 ).toString();
      
      if ( year.length() < 1 ) year = schoolYearS;
      int Last = GetLastDayOfMonth( setMonth, setYear );
      
      // Date(String) is the deprecated parsing constructor, so the text must be in a form
      // Date.parse accepts, such as M/d/yyyy.
      Date startDate = new Date( curDateStr );
      String endDateStr = endField.getText().trim();
      Date endDate = new Date( endDateStr );
      
      // checks if day is Instructional Day
      
      int check = 0;
      int dayCount = 0;
      // Each pass checks startDate. A non-zero checkDay result subtracts one, which cancels the
      // add made when the day is moved on, so only days with result 0 raise the total.
      while ( startDate.before( endDate ) ) 
      {
        check = getInst1.checkDay( startDate, 
          schoolNumberS.trim(), schoolDistrictS.trim(), year );
        if ( check != 0 ) dayCount--;
        if (startDate.before( endDate ) )
        {
          setDay ++;
          
          if ( setDay == Last )
          {
            setDay = 1;
            setMonth ++;
            Last = GetLastDayOfMonth( setMonth, setYear );
          }
          if ( setMonth == 13 )
          {
            setMonth = 1;
            setYear ++;
            Last = GetLastDayOfMonth( setMonth, setYear );
            year = new Integer( setYear ).toString();
          }
          // The next day is rebuilt from the month, day and year counters as M/d/yyyy text rather
          // than by date arithmetic.
          String dater = setMonth + "/" + setDay + "/" + setYear;
          startDate = new Date( dater );
          dayCount++;
        }
      }      
      return new Integer( dayCount ).toString();
    }
    return "00";
  }
  
  /**
   * Does the same count as CountDays but writes it into daysT, both as the field's text and as its
   * MinuteCount. Nothing changes when the start text is 7 characters or fewer.
   */
  private void AdjustBackwards( JTextField endField, JTextField startField, TimeCounter daysT )
  {
    String curDateStr = startField.getText().trim();
    int setMonth = 0, setDay = 0, setYear = 0;
    
    if ( curDateStr.length() > 7 ) 
    {
      setMonth = Integer.parseInt( curDateStr.substring( 0,2 ) );
      setDay = Integer.parseInt( curDateStr.substring( 3,5 ) );
      setYear = Integer.parseInt( curDateStr.substring( 6,10 ) );
      
      int nextyear = Integer.parseInt( curDateStr.substring( 8,10 ) );
      String year = curDateStr.substring( 8,10 );
      if ( nextyear < 9 ) year = year + "0" + new Integer( nextyear + 1 ).toString();
      else year = year + new Integer( nextyear + 1 ).toString();
      
      if ( year.length() < 1 ) year = schoolYearS;
      int Last = GetLastDayOfMonth( setMonth, setYear );
      
      Date startDate = new Date( curDateStr );
      String endDateStr = endField.getText().trim();
      Date endDate = new Date( endDateStr );
      
      // checks if day is Instructional Day
      
      int check = 0;
      int dayCount = 0;
      while ( startDate.before( endDate ) ) 
      {
        check = getInst1.checkDay( startDate, 
          schoolNumberS.trim(), schoolDistrictS.trim(), year );
        if ( check != 0 ) dayCount--;
        if (startDate.before( endDate ) )
        {
          setDay ++;
          
          if ( setDay == Last )
          {
            setDay = 1;
            setMonth ++;
            Last = GetLastDayOfMonth( setMonth, setYear );
          }
          if ( setMonth == 13 )
          {
            setMonth = 1;
            setYear ++;
            Last = GetLastDayOfMonth( setMonth, setYear );
            year = new Integer( setYear ).toString();
          }
          String dater = setMonth + "/" + setDay + "/" + setYear;
          startDate = new Date( dater );
          dayCount++;
        }
      }     
      daysT.currentTextField.setText( new Integer( dayCount ).toString() );
      daysT.MinuteCount = dayCount;
    }
  }
  
  /**
   * Moves backwards from the date in tempField by the count in dayCountS and writes the result to
   * endField as M/d/yyyy. A start day that checkDay reports as 1 or 2 is refused with a message
   * and the field is cleared.
   */
  private void AdjustBackwards2( JTextField tempField, JTextField endField, String dayCountS )
  {
    new JTextField();
    new JTextField();
    new JTextField();
    new JTextField();
    String curDateStr = tempField.getText().trim();
    int setMonth = 0, setDay = 0, setYear = 0;
    
    if ( curDateStr.length() > 7 ) 
    {     
      setMonth = Integer.parseInt( curDateStr.substring( 0,2 ) );
      setDay = Integer.parseInt( curDateStr.substring( 3,5 ) );
      setYear = Integer.parseInt( curDateStr.substring( 6,10 ) );
      
      int nextyear = Integer.parseInt( curDateStr.substring( 8,10 ) );
      String year = curDateStr.substring( 8,10 );
      if ( nextyear < 9 ) year = year + "0" + new Integer( nextyear + 1 ).toString();
      else year = year + new Integer( nextyear + 1 ).toString();
      
      if ( year.length() < 1 ) year = schoolYearS;
      int Last = GetLastDayOfMonth( setMonth, setYear );
      
      Date newDate = new Date( curDateStr );
      // This first check passes schoolYearS, while the stepping loop below passes the year key
      // built from the date.
      int check = getInst1.checkDay( newDate,
        schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim() );
      if ( check == 1 || check == 2 ) {
        JOptionPane.showMessageDialog( this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY",
          "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE );
        tempField.setText( "" );
        return;
      }      
      
      // dayCountVisited is a field that is not reset here. After one call with a count of two or
      // more characters, later calls proceed even with a one-character count.
      if ( dayCountS.length() > 1 ) dayCountVisited = true;
      
      if ( dayCountVisited )
      {
        String checker = dayCountS;
        // One leading zero is dropped, so "05" becomes "5". Text that is not a number makes
        // parseInt throw, and nothing here catches it.
        if ( checker.startsWith("0") ) checker = checker.substring(1, checker.length() );
        int countDays = Integer.parseInt( checker );
        check = 0;
        // Each pass checks newDate, moves setDay back one, rebuilds newDate and lowers the
        // counter; a non-zero check lowers it by one more. When setDay reaches 0, the month drops
        // and setDay takes GetLastDayOfMonth of that month number; month 0 then wraps to 12 of the
        // previous year.
        for ( int dayCount = countDays; dayCount > -1; dayCount-- )
        {
          check = getInst1.checkDay( newDate, 
            schoolNumberS.trim(), schoolDistrictS.trim(), year );
          if ( check != 0 ) dayCount--;
          if ( dayCount + 1 > -1 )
          {
            setDay --;
            
            if ( setDay == 0 )
            {
              setMonth --;
              Last = GetLastDayOfMonth( setMonth, setYear );
              setDay = Last;
            }
            if ( setMonth == 0 )
            {
              setMonth = 12;
              setYear --;
              Last = GetLastDayOfMonth( setMonth, setYear );
              year = new Integer( setYear ).toString();
            }
            String dateS = setMonth + "/" + setDay + "/" + setYear;
            newDate = new Date( dateS );
          }
        }
        String finalDate = new Integer( setMonth ).toString() + "/" +
        new Integer( setDay ).toString() + "/" + new Integer( setYear ).toString();
        endField.setText( finalDate );
      }
    }      
  }
  
  /**
   * Runs a statement through dlink.executeUpdate. An SQLException and its chained exceptions stop
   * here, so callers get no sign that the update failed.
   */
  private void Update(String UpdateS)
  {
    try
    {
      dlink.executeUpdate(UpdateS, false);
    }
    catch(SQLException e)
    {
      String message3;
      for ( SQLException ex = e; ex != null; ex = ex.getNextException() )
      {
        message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
      }
    }
  }
  
  /**
   * Appends one trimmed name per comma-separated token of HeadersArrayS to headers without
   * clearing it first, so each call adds eight more names.
   */
  public void createTableHeaders()
  {
    StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
    int len = str.countTokens();
    String s = "";
    
    for (int ii = 0; ii < len; ii++)
    {
      s = "";
      s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      else s = s.trim();
      headers.addElement(s);
    }
  }
  
  /**
   * Works the same way for any comma list. headers keeps its earlier names, so after the
   * constructor's eight, fileHeaders brings the count to 13.
   */
  public void createTableHeaders( String tempHeadS )
  {
    StringTokenizer str = new StringTokenizer(tempHeadS, ",");
    int len = str.countTokens();
    String s = "";
    
    for (int ii = 0; ii < len; ii++)
    {
      s = "";
      s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      else s = s.trim();
      headers.addElement(s);
    }
  }
  
  /**
   * Builds dashTable over a new model and sorter, then places its scroll pane and the status label
   * in jPanel1 at the given bounds. justStarted starts false, so the constructor's call takes the
   * else branch and shows tableV.
   */
  void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
  {
    if (justStarted)
    {
      justStarted = false;
      
      createTableHeaders();
      int numCols = headers.size();
      // This branch makes a single row of empty strings, one per header, so the model has a row 0
      // for getColumnClass to read.
      Vector dummyv = new Vector();
      int maxcols = numCols - 1;
      for (int ii = 0; ii < numCols; ii++)
      {
        dummyv.addElement( "" );
      }
      
      Vector temptableV = new Vector();
      temptableV.addElement( dummyv );
      
      Object [] [] obj = objArray.fixVector(temptableV, temptableV.size(), headers.size());
      model = new defTableModel(obj, headers);
      sorter = new TableSorter(model);
      dashTable = new JTable(sorter);
    }
    else
    {
      // fixVector turns the row vectors into the Object[][] that defTableModel holds, sized by the
      // row count and headers.size().
      Object [] [] obj = objArray.fixVector(tableV, tableV.size(), headers.size());
      model = new defTableModel(obj, headers);
      sorter = new TableSorter(model);
      dashTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(dashTable);
      
      dashTable.setSelectionBackground(lightBlueColor);
      dashTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      dashTable.addMouseListener( new MouseAdapter() {
        // A press while Running is set only clears the flag and returns. The flag is cleared again
        // when each handled press finishes.
        public void mousePressed( MouseEvent me ){
          
          System.out.println( "Running: " + Running + " Dash Table Listener");
          if ( Running ) {
            Running = false;            
            return;
          }
          Running = true;
          try {
          row = dashTable.getSelectedRow();
          int col = dashTable.getSelectedColumn();
          // Columns 1 (RUN) and 3 (PROGRAM NAME) launch a program, and column 2 (HELP) opens help.
          // The row's NO cell, not its view index, identifies the program, so a sorted table still
          // launches the matching class.
          if ( col == 1 || col == 3 )
          {
            String temp = dashTable.getValueAt( row, 0 ).toString().trim();
			// Dropping one leading zero turns "05" into 5; RowValue stays 0 if the cell is not a
			// number.
			if ( temp.startsWith( "0" ) ) temp = temp.substring( 1, temp.length() );
            RowValue = 0;
            try {
              RowValue = Integer.parseInt( temp );
            } catch ( NumberFormatException nfe ){}
            
            String name = dashTable.getValueAt( row, 3 ).toString().trim();            
            messageL.setText( "Launching ... " + name );                        
            try {            
              // exeVector has the overview row at index 0, so row n's class is at n - 1.
              if ( RowValue > 0 ) messageL.setText( "Launching... " + name + "::" + exeVector.elementAt( RowValue - 1 ).toString().trim() );
            } catch ( ArrayIndexOutOfBoundsException aioobe ){}
            messageL.repaint();
            // passVector has no entry for the overview row, so row n's password is at n - 2; row
            // "02" reads element 0.
            TruePass = passVector.elementAt( RowValue - 2 ).toString();
            if ( !TruePass.equals("passwd") )
            {
              passcount = 0;
              JCheckBox changeBox = new JCheckBox();
              // The password dialog is given changeBox, and each state change of that box runs the
              // check below.
              changeBox.addChangeListener( new ChangeListener()
              {
                public void stateChanged( ChangeEvent e )
                {
                  if ( !miscPass.CheckPassOnly( "", TruePass ) ) 
                  {
                    // Failures are counted in the shared passcount, which is reset for each
                    // launch. The third failure closes the dialog, and the message still appears
                    // on every failure.
                    passcount ++;
                    if ( passcount > 2 ) miscPass.dispose();
                    JOptionPane.showMessageDialog( stuDashboard.this, "Bad Password... Please Try Again.", 
                      "Password Check", JOptionPane.INFORMATION_MESSAGE );
                  } else {
                    
                    miscPass.dispose();
                    // clickedRow must be set before exeT starts, because ExecuteThread.run reads
                    // it. dispose() here is the dashboard's own, so the frame closes, windowClosed
                    // fires and SaveTable runs.
                    clickedRow = RowValue;
                    try {
                      // A Thread can be started only once. If the previous launch has not yet
                      // replaced exeT, start throws IllegalThreadStateException, which this catch
                      // ignores, so that click launches nothing.
                      exeT.start();
                    } catch ( Exception exc ){}
                    dispose();
                  }
                }                
              });
              miscPass = new miscPasswordDial( stuDashboard.this, changeBox, 250, 250, "STUDENT MASTER PASSWORDS: " );
              miscPass.show();
            }
            else 
            {
              clickedRow = RowValue;
              try {
                exeT.start();
              } catch ( Exception exc ){}
            }
          }
          
          else if ( col == 2 )
          {
            String temp = dashTable.getValueAt( row, 0 ).toString().trim();
			if ( temp.startsWith( "0" ) ) temp = temp.substring( 1, temp.length() );
            int value = 0;
            try {
              value = Integer.parseInt( temp );
            } catch ( NumberFormatException nfe ){}
            // Row "01" reads helpVector element 0, which is "stuoverview".
            String programS = helpVector.elementAt( value - 1 ).toString().trim();
            if ( value > 0 ) doHelpDialog( programS );
          }         
          } finally { Running = false; }
        }
      });
    }
    
    // TableScroll is replaced on each call. With the constructor's arguments (3, 10, 790, 420),
    // the table spans 3,10 to 793,430 and messageL sits just below it at y 430, 20 pixels high.
    TableScroll = new JScrollPane( dashTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );
    messageL.setBounds( TableStartLeft, TableHeight + TableStartTop, TableWidth, 20 );
    
    dashTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );
    dashTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
    // setColumns runs afterwards and sets the row height to 17, so that is the height shown.
    dashTable.setRowHeight(14);
    dashTable.setFont(new Font("Times", Font.PLAIN, 12));
    
    setColumns( dashTable ); 
    
    // A double click on any header scrolls back to the first row.
    dashTable.getTableHeader().addMouseListener( new MouseAdapter(){
      public void mousePressed( MouseEvent me )
      {
        if ( me.getClickCount() > 1 )
        {
          TableScroll.getVerticalScrollBar().setValue(0);
          scrollRowToTop( 0 );
        }
      }
    });    
    
    jPanel1.add( TableScroll );
    jPanel1.add( messageL );
  }
  
  /**
   * This is the status line under the table; the mouse handler writes the launching program's name
   * and class here.
   */
  PAMSLabel messageL = new PAMSLabel( "PROGRAM STATUS", "Program Status Bar Notifies of Launching Programs, etc.",
    true, false );
  
  /**
   * Turns a 1-based row number into an exeVector index, loads that class by name and builds it. It
   * uses a public constructor taking only a Master if one exists, otherwise the no-argument
   * constructor, and reports each failure through master.addError. It runs on ExecuteThread, not
   * the Swing event thread.
   */
  private void ExecuteProgram( int value )
  {
    value --;
    String cls = exeVector.elementAt( value ).toString().trim();
    try {
      System.out.println( "cls : " + cls + " Value: " + value );    
      employeeFrame = Class.forName( cls );
    } catch ( ClassNotFoundException nf ){ employeeFrame = null; }
    
    if ( employeeFrame == null )
    {
      master.addError( "Program NOT Found!" );
      return;
    }   
    
    // Loop through constructors to find the correct one.
    Constructor build = null;
    // getConstructors lists only public constructors, so a non-public Master constructor is not
    // found and the no-argument route is tried instead.
    Constructor[] cons = employeeFrame.getConstructors();
    for( int i = 0; i < cons.length; i++ )
    {
      Class[] classes = cons[i].getParameterTypes();
      // Class.toString gives "class " plus the full name, so this matches a parameter declared
      // exactly as pams.Master.
      if( classes.length == 1 && classes[ 0 ].toString().equals( "class pams.Master" ))
      {
        build = cons[ i ];
        break;
      }
    }
    
    // Build that object
    try
    {
      // build is local to this call, so it holds only a Master constructor of the class
      // being launched.
      if( build != null )
        employeeObject = build.newInstance( master );
      else
        employeeObject = employeeFrame.newInstance();
    }
    catch( InvocationTargetException ite )
    {
      // An exception thrown inside the launched class's constructor arrives here wrapped in
      // InvocationTargetException.
      master.addError( "Program Invocation Error." );
      return;
    }
    catch( IllegalAccessException iae )
    {
      master.addError( "Access Denied!" );
      return;
    }
    catch( InstantiationException ise )
    {
      master.addError( "Failed to instantain program." );
      return;
    }
    catch( NullPointerException e )
    {
      master.addError( "Program caused Null Pointer." );
      return;
    }
    
    // Display it
    if( !(employeeObject instanceof PAMSFrame ))
    {
      // A PAMSFrame is left as constructed here. Any other Frame is shown, and any other object is
      // only constructed.
      if( employeeObject instanceof Frame )
        ((Frame)employeeObject).show();
      
      return;
    }
  }
  
  /**
   * scrollRectToVisible moves only as far as needed, so this first scrolls to a row 17 below the
   * target (or to the last row), then back to the target, leaving the target near the top. With 30
   * rows and row 0, row 17 is shown first, then row 0.
   */
  private void scrollRowToTop( int row )
  {
    int r = row;
    int maxRow = dashTable.getRowCount();
    if ( row + 17 > maxRow )
    {
      r = maxRow - 1;
    } else {
      r = row + 17;
    }
    
    try {
      makeRowVisible( dashTable, r );
    } catch ( Exception exc ){ System.out.println( "Scroll Row To Top: make row visible 1" );}
    try {
      makeRowVisible( dashTable, row );
    } catch ( Exception exc ){ System.out.println( "Scroll Row To Top: make row visible 2" );}
  }
  
  /**
   * Does the same two-step scroll for any table whose parent is a JViewport; a table with another
   * parent makes the cast throw. The lead-ahead row is the row plus the viewport's pixel height
   * minus one, capped at the last row.
   */
  private void scrollRowToTop( JTable table, int row )
  {
    int RowsInTable = table.getRowCount();
    int r = row;
    
    JViewport vp = (JViewport)table.getParent();
    int vistableV = vp.getHeight();
    
    if ( row + ( vistableV - 1 ) > RowsInTable )
    {
      r = RowsInTable - 1;
    } else {
      r = row + ( vistableV - 1 );
    }
    
    try {
      makeRowVisible( table, r );
    } catch ( Exception exc ){ System.out.println( "Scroll Row To Top: make row visible 1" );}
    try {
      makeRowVisible( table, row );
    } catch ( Exception exc ){ System.out.println( "Scroll Row To Top: make row visible 2" );}
  }
  
  /**
   * Scrolls the cell in the column given by sorter.getSortColNum() into view. The dashboard's
   * sorter is used whatever table is passed.
   */
  private void makeRowVisible( JTable table, int row )
  {
    int elementSort = sorter.getSortColNum();
    Rectangle cellRect = table.getCellRect( row, elementSort, true );
    if ( cellRect != null )
    {
      table.scrollRectToVisible( cellRect );
    }
  }
  
  /**
   * Gives each of the eight dashboard columns its own renderer, tooltip, colours and width, plus
   * an editor over a non-editable text field. The loop runs to HeadersArray.length, so the table
   * needs at least eight columns. Widths come out as 25, 37, 37, 180, 130, 75, 120 and 360 pixels.
   */
  public void setColumns( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight( 17 );
    JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);
    // Turning cell selection off and then allowing row selection makes a click select whole rows.
    tempTable.setCellSelectionEnabled(false);
    tempTable.setRowSelectionAllowed(true);
    
    // (30, 43, 60, 65, 120) Table Widths
    int lastSize = HeadersArray.length;
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extraWide = 120;    
    for (int i = 0; i < lastSize; i++)
    {
      column = tempTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setForeground( Color.black );
      renderer.setFont(new Font("Times", Font.PLAIN, 12));
      
      switch (i)
      {   
        // NO,         RUN,     HELP,     PROGRAM NAME,   DATE TIME, USER,   VERS, DESCRIPTION;
        case 0:
          column.setPreferredWidth( thin - 5 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "PROGRAM NUMBER" );
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;
        case 1:        
          column.setPreferredWidth( small - 6 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Click to Launch Program" );
          renderer.setBackground( lightPurpColor );
          column.setCellRenderer( renderer );
          break;          
        case 2:
          column.setPreferredWidth( small - 6 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Click to Launch Help" );
          renderer.setBackground( Color.yellow );
          column.setCellRenderer( renderer );
          break;
        case 3:
          column.setPreferredWidth( extraWide + normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Program Name" );
          renderer.setForeground( Color.blue );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
        case 4:
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );          
          column.setPreferredWidth( extraWide + 10 );
          renderer.setBackground( lightGreenColor );
          renderer.setToolTipText( "Time Last Run" );
          column.setCellRenderer( renderer ); 
          break;
        case 5:
          column.setPreferredWidth( wide + 10 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Last Run By" );
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;          
        case 6:
          column.setPreferredWidth( extraWide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Program Version" );
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
        case 7:
          column.setPreferredWidth( extraWide + extraWide + extraWide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Brief Program Description" );
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;          
      }
    }
  }
  
  /**
   * Styles a five-column file list: a black background with a different foreground colour per
   * column. The loop bound is HeadersArray.length (8), so tempTable needs eight columns; columns 5
   * to 7 match no case and stay unstyled.
   */
  public void setFileColumns( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight( 17 );
    JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled(false);
    tempTable.setRowSelectionAllowed(true);
    
    // (30, 43, 60, 65, 120) Table Widths
    int lastSize = HeadersArray.length;
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extraWide = 120;    
    for (int i = 0; i < lastSize; i++)
    {
      column = tempTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setBackground( Color.black );
      
      switch (i)
      {   
        // FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION;
        case 0:          
          column.setPreferredWidth( extraWide + small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "File Name" );
          renderer.setForeground( Color.red );
          column.setCellRenderer( renderer );
          break;
        case 1:
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );          
          column.setPreferredWidth( extraWide );
          renderer.setForeground( Color.green );
          renderer.setToolTipText( "Date File Was Last Modified" );
          column.setCellRenderer( renderer ); 
          break;          
        case 2:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "File User" );
          renderer.setForeground( Color.orange );
          column.setCellRenderer( renderer );
          break;
        case 3:
          column.setPreferredWidth( extraWide + extraWide + extraWide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "File Description" );
          renderer.setForeground( Color.yellow );
          column.setCellRenderer( renderer );
          break;
        case 4:
          column.setPreferredWidth( small + 5 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "File Version" );
          renderer.setForeground( Color.white );
          column.setCellRenderer( renderer ); 
          break;          
      }
    }
  }
  
  /**
   * Applies the same black styling to a student list, with tooltips for name, SIDNO, grade,
   * description and a column marked NOT USED. The same eight-column loop bound applies.
   */
  public void setStuColumns( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight( 17 );
    JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled(false);
    tempTable.setRowSelectionAllowed(true);
    
    // (30, 43, 60, 65, 120) Table Widths
    int lastSize = HeadersArray.length;
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extraWide = 120;    
    for (int i = 0; i < lastSize; i++)
    {
      column = tempTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setBackground( Color.black );
      
      switch (i)
      {   
        case 0:          
          column.setPreferredWidth( extraWide + small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Student Name" );
          renderer.setForeground( Color.red );
          column.setCellRenderer( renderer );
          break;
        case 1:
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );          
          column.setPreferredWidth( normal );
          renderer.setForeground( Color.green );
          renderer.setToolTipText( "Student Sidno" );
          column.setCellRenderer( renderer ); 
          break;          
        case 2:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Student Grade" );
          renderer.setForeground( Color.orange );
          column.setCellRenderer( renderer );          
          break;
        case 3:
          column.setPreferredWidth( extraWide + extraWide + extraWide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "File Description" );
          renderer.setForeground( Color.yellow );
          column.setCellRenderer( renderer );
          break;
        case 4:
          column.setPreferredWidth( small + 5 );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "NOT USED" );
          renderer.setForeground( Color.white );
          column.setCellRenderer( renderer );
          break;          
      }
    }
  }
  
  private void SaveCell( int row, int col )
  {
  }
  
  /**
   * Returns the current time as " hh:mm " in 12-hour form without AM/PM, keeping the leading and
   * trailing spaces.
   */
  public String getLTime()
  {  
    String reptime = null;
    SimpleDateFormat timeform = new SimpleDateFormat();  
    String timeformat = " hh:mm ";
    String currtime = null;
    GregorianCalendar realDate = new GregorianCalendar();    
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    return currtime;
  }
  
  /**
   * Returns a timestamp three seconds ahead: the date, one space, then " hh:mm:ss ", which gives
   * two spaces between date and time and 10 + 1 + 10 = 21 characters. It fills the overview row's
   * LAST RUN cell and both date columns of the rows SaveTable writes.
   */
  private String getLDate()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    
    dateform.applyPattern( dateformat );
    currdate = dateform.format(realDate.getTime());
    
    timeform.applyPattern( timeformat );
    currtime = timeform.format(realDate.getTime());
    
    repdate = currdate + " " + currtime;
    return repdate;
  }
  
  /**
   * Normalises the field's text to a date. Six characters are read as MMddyy and eight characters
   * without a slash as MMddyyyy, and each gains slashes. The result then passes through GetADate,
   * FormatDate and MiscFunctions.makeDate before being written back.
   */
  public void showDate(JTextField datetxt) 
  {
    GetADate newDate;
    FormatDate fd;
    String finDateStr;
    String formDateStr;
    String newDateStr;
    
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
    }
    
    if (curDateStr != null) curDateStr = curDateStr.trim();
    newDate = new GetADate( curDateStr );
    newDateStr = newDate.UsersInputDate;
    // A null date from GetADate becomes "", so FormatDate always gets a string.
    if ( newDateStr == null ) newDateStr = "";
    fd = new FormatDate(newDateStr);
    formDateStr = fd.returnFormattedDate;
    finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    
    // THIS CHECKS TO SEE IF ITS A WEEKEND
    dateCheck = false;    
    // dateCheck is cleared just before this test, so the weekend branch is skipped and the field
    // always receives finDateStr.
    if ( dateCheck )
    {
      int setMonth = Integer.parseInt( finDateStr.substring( 0,2 ) );
      int setDay = Integer.parseInt( finDateStr.substring( 3,5 ) );
      int setYear = Integer.parseInt( finDateStr.substring( 6,10 ) );
      
      Calendar today = new GregorianCalendar( setYear , setMonth, setDay );
      int day = today.get( Calendar.DAY_OF_WEEK );
      if ( day == Calendar.SUNDAY || day == Calendar.SATURDAY ) {
        JOptionPane.showMessageDialog( this, "The CHOSEN DAY FALLS ON A WEEKEND.",
          "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE );
        return;
      }
      datetxt.setText(finDateStr);
    }
    else
      datetxt.setText( finDateStr );
  }
  
  /**
   * Moves forward from the date in tempField by the count in dayCountS and writes the end date to
   * endField as M/d/yyyy. Nothing happens unless dayCountS has at least two characters and a
   * positive value, so "5" is ignored while "05" works.
   */
  private void AdjustForward( JTextField tempField, JTextField endField, String dayCountS ){
    String curDateStr = tempField.getText().trim();
    int setMonth = 0, setDay = 0, setYear = 0;
    
    if ( curDateStr.length() > 7 ) 
    {     
      setMonth = Integer.parseInt( curDateStr.substring( 0,2 ) );
      setDay = Integer.parseInt( curDateStr.substring( 3,5 ) );
      setYear = Integer.parseInt( curDateStr.substring( 6,10 ) );
      
      // yearS loses a leading zero before parsing; the year key is then built as in CountDays.
      String yearS = curDateStr.substring( 8,10 );
      if ( yearS.startsWith("0") ) yearS = yearS.substring(1, yearS.length() );      
      int nextyear = Integer.parseInt( yearS );
      
      String year = curDateStr.substring( 8,10 );      
      if ( nextyear < 9 ) year = year + "0" + new Integer( nextyear + 1 ).toString();
      else year = year + new Integer( nextyear + 1 ).toString();
      
      if ( year.length() < 1 ) year = schoolYearS;
      int Last = GetLastDayOfMonth( setMonth, setYear );
      
      Date newDate = new Date( curDateStr );
      int check = getInst1.checkDay( newDate,
        schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim() );
      // A start day that checkDay reports as 1 or 2 is refused and the field cleared, while
      // endField keeps its old text.
      if ( check == 1 || check == 2 ) {
        JOptionPane.showMessageDialog( this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", 
          "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE ) ;
        tempField.setText( "" );
        return;
        
      }
      
      if ( dayCountS.length() > 1 )
      {
        String checker = dayCountS;
        if ( checker.startsWith("0") ) checker = checker.substring(1, checker.length() );
        int countDays = Integer.parseInt( checker );
        
        if ( countDays > 0 )
        {
          check = 0;
          // The counter starts at -1, and a step is taken while dayCount + 1 < countDays. For
          // "03", counters -1, 0, 1 and 2 give four passes and three steps, so the end is three
          // days on when every check is 0. A non-zero check lowers the counter, which adds one
          // more pass and one more step.
          for ( int dayCount = -1; dayCount < countDays; dayCount ++ )
          {
            check = getInst1.checkDay( newDate,
              schoolNumberS.trim(), schoolDistrictS.trim(), year );
            if ( check != 0 ) dayCount--;
            if ( dayCount + 1 < countDays ) 
            {
              setDay ++;
              
              if ( setDay == Last )
              {
                setDay = 1;
                setMonth ++;
                Last = GetLastDayOfMonth( setMonth, setYear );
              }
              if ( setMonth == 13 )
              {
                setMonth = 1;
                setYear ++;
                Last = GetLastDayOfMonth( setMonth, setYear );
                year = new Integer( setYear ).toString();
              }
              String dater = setMonth + "/" + setDay + "/" + setYear;
              newDate = new Date( dater );
            }
          }                   
          String finalDate = new Integer( setMonth ).toString() + "/" +
          new Integer( setDay ).toString() + "/" + new Integer( setYear ).toString();
          endField.setText( finalDate );
        }  
      }      
    }   
  }
  
  /**
   * Puts the checkbox and the start and end time counters in one row of tempPanel and fills empty
   * counters with 3:00 and 4:00. GridLayout(1, 3) has a non-zero row count, so the column count is
   * ignored and the five components form one row of five cells.
   */
  private void SetTimeField( JPanel tempPanel, JCheckBox tempCheck, TimeCounter detBeginsT, TimeCounter detEndsT )
  {
    PAMSLabel startTimeL = new PAMSLabel("START TIME:", 
    "Starting Time on which Student Visits Detention", true, false );
    PAMSLabel endTimeL = new PAMSLabel("     END TIME:", 
    "Time Student Leaves Detention", true, false );
    
    tempPanel.setLayout( new GridLayout(1,3) );
    tempPanel.setBackground( panelbg );
    
    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground( panelbg );
    blankLabel.setForeground( panelbg );
    
    tempCheck.setBackground( panelbg );
    tempCheck.setForeground( yellowColor );
    
    tempPanel.add( tempCheck );
    tempPanel.add( startTimeL );
    tempPanel.add( detBeginsT );
    tempPanel.add( endTimeL );
    tempPanel.add( detEndsT );
    
    // Text, HourCount and MinuteCount are set together so the counter's numbers match what it
    // shows.
    if ( detBeginsT.currentTextField.getText().length() < 1 ){
      detBeginsT.currentTextField.setText( "  3:00" );
      detBeginsT.HourCount = 3;
      detBeginsT.MinuteCount = 0;
    }
    if ( detEndsT.currentTextField.getText().length() < 1 ){
      detEndsT.currentTextField.setText( "  4:00" );
      detEndsT.HourCount = 4;
      detEndsT.MinuteCount = 0;
    }
    detEndsT.setPreferredSize( new Dimension( 90, 24 ) );
    detBeginsT.setPreferredSize( new Dimension( 90, 24 ) );
  }
  
  /**
   * Resets both counters to 3:00 and 4:00 whatever they held, unlike SetTimeField, which fills
   * only empty ones.
   */
  private void clearTimeFields( TimeCounter detBeginsT, TimeCounter detEndsT )
  {
    detBeginsT.currentTextField.setText( "  3:00" );
    detBeginsT.HourCount = 3;
    detBeginsT.MinuteCount = 0;
    detEndsT.currentTextField.setText( "  4:00" );
    detEndsT.HourCount = 4;
    detEndsT.MinuteCount = 0;
  }
  
  /**
   * Builds southPanel as a coloured strip with padding panels above and below and a one-row button
   * grid in the centre.
   */
  public void setButtonPanel()
  {
    int mark = 0;
    Color popupColor = yellowColor;
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    JPanel buttonPanel = new JPanel( new GridLayout( 1, 7, 10, 10 ) );
    
    space1Panel.setBackground( popupColor );
    buttonPanel.setBackground( popupColor );
    space2Panel.setBackground( popupColor );
    
    southPanel.add( space1Panel, BorderLayout.NORTH );
    southPanel.add( space2Panel, BorderLayout.SOUTH );
    southPanel.add( buttonPanel, BorderLayout.CENTER );
    
    JLabel blankLabel = new JLabel();
    JLabel blankLabel2 = new JLabel();
    PAMSButton setupB = new PAMSButton( "SETUP", "Show Setup Options" );
    PAMSButton filesB = new PAMSButton( "FILES", "" );
    PAMSButton helpB = new PAMSButton( "HELP", "Review Help From Online Manual" );
    PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use" );
    PAMSButton QuitB = new PAMSButton("QUIT", "Quit the Student Master Overview  Ctrl-Q" );

    setupB.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
      }
    });
    
    filesB.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {                
        showFilesDialog();        
        return ;
      }
    });
    
    termsB.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
        // doTerms builds a new dialog on each press and it is kept in TermDialog, so its CLOSE
        // button can dispose it.
        TermDialog = doTerms();
        TermDialog.show();
      }    
    });
    
    // QuitB is added again further down. Adding a component a second time to the same container
    // moves it, so the final order is SETUP, QUIT, HELP, TERMS.
    buttonPanel.add( QuitB );    
    QuitB.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
        // dispose fires windowClosed, so SaveTable still saves the table on quit.
        removeAll();
        dispose();
      }    
    });
    
    helpB.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent e ){
        doHelpDialog();
        return;
      }
    });
    
    buttonPanel.add( setupB );
    buttonPanel.add( QuitB );
    buttonPanel.add( helpB );
    buttonPanel.add( termsB );
  }
  
  /**
   * Opens a modal dialog, so show() blocks until it is closed. Of its three buttons, only FIND
   * FILE has an action, which calls findFiles.
   */
  private void showFilesDialog()
  {
    JDialog filesDial = new JDialog( this, "ADD, ALTER OR DELETE FILES", true );
    Container tempCon = filesDial.getContentPane();
    tempCon.setLayout( new BorderLayout() );
    
    JPanel centerPanel = new JPanel( new GridLayout( 1, 1 ) );
    JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
    
    JTextArea filesArea = new JTextArea();
    filesArea.setBackground( yellowColor );
    
    PAMSButton saveFile = new PAMSButton( "SAVE FILE", "Save Data File" );
    PAMSButton removeFile = new PAMSButton( "REMOVE FILE", "Remove Data File" );
    PAMSButton findFile = new PAMSButton( "FIND FILE", "Find Data File" );
    
    JLabel blankL = new JLabel("     ");
    JLabel blankL2 = new JLabel("     ");
    blankL.setBackground( panelbg );
    blankL2.setBackground( panelbg );
    blankL.setForeground( panelbg );
    blankL2.setForeground( panelbg );
    
    findFile.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      { 
        findFiles();
      }     
    });
    
    southPanel.add( saveFile );
    southPanel.add( blankL );
    southPanel.add( removeFile );
    southPanel.add( blankL2 );
    southPanel.add( findFile );
    
    // The dialog is placed at 250,550 with a width of 150 and a height of 350.
    filesDial.setBounds( 250, 550, 150, 350 );
    filesDial.show();
  }
  
  /**
   * Opens the list dialog with an empty Vector and the key "FILE", so the file layout is used with
   * no rows.
   */
  private void findFiles()
  {
    Vector filesV = new Vector();
    showDialog( "AVAILABLE FILES", filesV, "FILE" );    
  }    
  
  /**
   * Disposing any earlier selectDialog first keeps at most one list dialog open. The key "FILE"
   * selects the file headers and column styling, and any other key selects the student ones.
   * createTableHeaders appends to the shared headers vector.
   */
  private void showDialog( String thisTitle, Vector thisLists, String key )
  {
    if ( selectDialog != null ) selectDialog.dispose();
    selectDialog = new JDialog();
    selectDialog.setTitle( thisTitle );
    
    Container tempCon = selectDialog.getContentPane();
    tempCon.setBackground( panelbg );
    tempCon.setLayout( new BorderLayout() );
    
    JPanel centerPanel = new JPanel( new GridLayout(1,1) );
    JPanel southPanel = new JPanel( new FlowLayout(FlowLayout.LEFT) );
    
    centerPanel.setBackground( panelbg );
    southPanel.setBackground( panelbg );
    
    if ( key.equals( "FILE" ) )
    {      
      createTableHeaders( fileHeaders );
      SetTable( fileTable, modelF, sorterF, fileScroll, thisLists, 10, 10, 600, 300 );
      setFileColumns( fileTable );
    }
    else
    {
      createTableHeaders( stuHeaders );
      SetTable( fileTable, modelF, sorterF, fileScroll, thisLists, 10, 10, 600, 300 );
      setStuColumns( stuTable );
    }
    centerPanel.add( TableScroll );
    
    PAMSButton closeButton = new PAMSButton( "EXIT", "Exit Daily Attendance Log" );
    PAMSButton setupButton = new PAMSButton( "SETUP", "Show Setup Options" );
    PAMSButton printButton = new PAMSButton( "PRINT TABLE", "Print Table In Landscape Format" );
    PAMSButton printLButton = new PAMSButton( "PRINT LETTERS", "Print Student Letters (For Individual or for Entire Group)" );
    
    southPanel.add( printButton );
    southPanel.add( printLButton );
    southPanel.add( closeButton );        
    tempCon.add( centerPanel, BorderLayout.CENTER );
    tempCon.add( southPanel, BorderLayout.SOUTH );
    
    closeButton.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
        selectDialog.dispose();
      }    
    });
    
    setupButton.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
      }
    });
    
    printButton.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
      }    
    });
    
    printLButton.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent ae )
      {
      }    
    });
    
    // The dialog is placed at 10,50, 780 wide and 400 high.
    selectDialog.setBounds( 10, 50, 780, 400 );
    selectDialog.show();
    
  }
  
  /**
   * Shows the help screen for the key "helpstuoverview", with a wait cursor while
   * ApplicationHelpScreen is built.
   */
  private void doHelpDialog()
  {   
    setCursor( new Cursor( Cursor.WAIT_CURSOR) );
    ApplicationHelpScreen help = new ApplicationHelpScreen( "help" + "stuoverview" );
    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
  } 
  
  /**
   * Does the same for a row's help key: "help" plus the helpVector entry passed in.
   */
  private void doHelpDialog( String programS )
  {
    setCursor( new Cursor( Cursor.WAIT_CURSOR) );
    ApplicationHelpScreen help = new ApplicationHelpScreen( "help" + programS );
    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );    
  } 
  
  /**
   * Builds a non-modal terms dialog owned by fm. It reads the file named "terms" from the working
   * directory line by line into a read-only text pane in 12-point black. When the file is missing
   * or cannot be read, it shows an error dialog and returns null.
   */
  public JDialog doTerms()
  {
    FileReader fr = null;
    BufferedReader br = null;
    
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog( fm, "Terms of Use", false );
    Container jp = jd.getContentPane();
    jp.setLayout( new BorderLayout(5,5) );
    
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    // jtp is added here first; the JScrollPane below then takes it as its view and takes this
    // CENTER slot, so only the scroll pane shows.
    jp.add( jtp );
    jtp.setEditable( false );
    jtp.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
    
    try 
    {
      fr = new FileReader( "terms" );
    } catch (FileNotFoundException e) {
      JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE );
      JDialog msg = opt.createDialog( pane, "Error" );
      msg.show();
      return null;
    }
    
    br = new BufferedReader( fr );
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    
    String line;
    try 
    {
      while( (line = br.readLine()) != null ) {
        // A newline is added back to each line because readLine strips it.
        doc.insertString(doc.getLength(), line+"\n", style);
      }
    } catch (BadLocationException be) {}
      catch (IOException e) {
      JOptionPane opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE );
      JDialog msg = opt.createDialog( pane, "Error" );
      msg.show();
      return null;
    }   
    
    JScrollPane jsp = new JScrollPane( jtp, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    jp.add( jsp, BorderLayout.CENTER );
    
    JPanel bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0,0 ) );
    PAMSButton butt1 = new PAMSButton( "    CLOSE    ", "Close Terms Window" );
    bp.add( butt1 );
    
    butt1.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) { butt1_actionPerformed( e ); }
    });
    
    jp.add( bp, BorderLayout.SOUTH );
    
    jd.setLocation( 70, 70 );
    jd.setSize(640,480);
    return jd;
  }  
  
  /**
   * Closes the dialog stored in TermDialog and gives focus back to the dashboard.
   */
  void butt1_actionPerformed( ActionEvent e ) {
    TermDialog.dispose();
    requestFocus();
  }
  
  /**
   * Returns a model cell as trimmed text. Values of one character or less, and null cells, come
   * back as "": "X" gives "", but " X" has length 2 and gives "X".
   */
  private String getSlotM( defTableModel model, int row, int col )
  {
    String slotValue = "";
    try {
      slotValue = model.getValueAt(row, col).toString();
      if (slotValue.length() > 1) {
        slotValue = slotValue.trim();
      } else {
        slotValue = "";
      }
    } catch (NullPointerException npe) {
      slotValue = "";
    }
    return slotValue; 
  }
  
  /**
   * Doubles the string on each pass, so the result holds 2 to the power countCopies copies. "ab"
   * with 3 gives eight copies, 16 characters; a count of 0 returns the input.
   */
  private String CopyChar( String valueS, int countCopies )
  {
    for ( int i = 0; i < countCopies; i++ ) {
      valueS = valueS + valueS;
    }
    return valueS;
  }
  
  /**
   * Trims, pads with trailing spaces up to cut characters, then truncates: "abc" with 5 gives "abc
   * ", and "abcdef" with 4 gives "abcd".
   */
  private String CutLineR( String valueS, int cut )
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for ( int i = 0; i < cut - length; i++ ) {
      valueS = valueS + " ";      
    }
    if ( valueS.length() > cut ) {
      valueS = valueS.substring( 0, cut );
    }
    return valueS;
  }
  
  /**
   * Pads on the left up to cut characters; truncation still keeps the leftmost characters. "abc"
   * with 5 gives "  abc", and "abcdef" with 4 gives "abcd".
   */
  private String CutLineL( String valueS, int cut )
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for ( int i = 0; i < cut - length; i++ ) {
      valueS = " " + valueS;
    }
    if ( valueS.length() > cut ) {
      valueS = valueS.substring( 0, cut );
    }
    return valueS;
  }
  
  /**
   * Left-pads with zeros up to count characters: "42" with 5 gives "00042". Longer text keeps its
   * first count characters, so "123456" with 4 gives "1234". A null value returns a single space.
   */
  private String addZeros( String valueS, int count )
  {
    if ( valueS == null ) {
      return " ";
    }
    valueS = valueS.trim();
    int length = valueS.length();
    for ( int i = 0; i < count - length; i++ ) {
      valueS = "0" + valueS;
    }
    if ( valueS.length() > count ) {
      valueS = valueS.substring( 0, count );
    }
    return valueS;
  }
  
  /**
   * Centres the text by adding a space on each side per pass, with i stepping by two, then
   * truncates to cut. For "ab" with 5, the gap of 3 gives passes at i = 0 and 2, making "  ab  "
   * (6 characters), cut to "  ab ". An odd gap therefore loses its extra space on the right.
   */
  private String CutLineC( String valueS, int cut )
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for ( int i = 0; i < cut - length; i++, i++ ) {
      valueS = " " + valueS + " ";
    }
    if ( valueS.length() > cut ) {
      valueS = valueS.substring( 0, cut );
    }
    return valueS;
  }
  
  /**
   * Runs a statement through dlink.execute. An SQLException and every chained exception are
   * printed to standard output and not passed on, so SaveTable's inserts still run after a failed
   * delete.
   */
  private void Execute( String Exe )
  {
    try
    {
      dlink.execute(Exe, false);
    }
    catch(SQLException e)
    {
      SQLException ex;
      String message3;
      ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println( message3 );
      }
    }
  }
  
  /**
   * Replaces titlePanel with a fresh panel: the title on the left and, on the right, date and time
   * labels driven by a DavTimer started here. createScreen calls this before adding titlePanel, so
   * the new panel is the one placed.
   */
  public void setTitlePanel()
  {
    titlePanel = new JPanel( new BorderLayout() );
    PAMSLabel titleLabelL1 = new PAMSLabel("    STUDENT MASTER OVERVIEW", 20 , "",
      false, false, Color.red, panelbg );
    
    titleLabelL = new PAMSLabel("", 12 , "",
      false, false, yellowColor , panelbg );
    
    JPanel dateTimePanel = new JPanel( new GridLayout( 2,1 ) );
    JPanel TitlePanel = new JPanel( new GridLayout( 1,2 ) );
    TitlePanel.setBackground( panelbg );
    TitlePanel.add( titleLabelL1 );
    TitlePanel.add( titleLabelL );
    
    DateLabelL = new PAMSLabel("", "", false, false);
    TimeLabelL = new PAMSLabel("", "", false, false);
    Timer = new DavTimer(DateLabelL, TimeLabelL);
    
    dateTimePanel.add( DateLabelL );
    JPanel doublePanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
    doublePanel.setBackground(panelbg);
    doublePanel.add( TimeLabelL );
    dateTimePanel.add( doublePanel );
    
    titlePanel.setBackground( panelbg );
    dateTimePanel.setBackground( panelbg );
    titlePanel.setBorder( new BevelBorder( BevelBorder.LOWERED  ) );
    titlePanel.add( TitlePanel, BorderLayout.CENTER );
    titlePanel.add( dateTimePanel, BorderLayout.EAST );
    Timer.start();  
  }
  
  /**
   * Stores the result in CentralQuery, which all its readers share. After a failed query the field
   * keeps its previous result, or null, so a caller can end up reading an earlier query's rows.
   */
  void Query(String Query)
  {
    try
    {
      CentralQuery = dlink.executeQuery(Query, false);
    }
    catch(SQLException e)
    {
      SQLException ex;      
      String message3;
      ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }
  
  /**
   * Works like Query but stores into CentralQuery2, so a second result can be held without
   * replacing CentralQuery.
   */
  void CQuery(String Query)
  {
    try
    {
      CentralQuery2 = dlink.executeQuery(Query, false);
    }
    catch(SQLException e)
    {
      SQLException ex;      
      String message3;
      ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }
  
  /**
   * Builds a tooltip from the datatab row for an element: desc1, a space and desc2, then " - " and
   * the element. Each part is trimmed and skipped when null, so desc1 "A", desc2 "B" and element
   * "X" give "A B - X". An SQLException shows an error dialog and returns whatever was built so
   * far.
   */
  public String assignToolTip(String dtVarName)
  {
    String tt = "";
    String dtQuery = null;
    
    // escape quotes so the element name cannot break out of the literal
    String safeName = ( dtVarName == null ) ? null : dtVarName.replace( "\\", "\\\\" ).replace( "'", "''" );
    // A null name is concatenated as the text null inside the quotes.
    dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeName + "' limit 1";
    
    try {
      ResultSet dtrs = dlink.executeQuery(dtQuery, false);
      // first() on an empty result leaves no current row, so getRow returns 0 and the method
      // returns "".
      dtrs.first();
      int rows = dtrs.getRow();
      if (rows == 0) return tt;
      
      if (dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
      if (dtrs.getString("desc2") != null) tt = tt + " " + dtrs.getString("desc2").trim();
      if (dtrs.getString("element") != null) tt = tt + " - " + dtrs.getString("element").trim();
    } catch (SQLException e) {
      String message = "SQL Error: "+e;     
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return tt;
  }
  
  /**
   * Splits a counter's text into hours and minutes. "3:45" gives 3 and 45, ":30" gives 0 and 30,
   * and "345" splits off the last two digits as 3 and 45. "45" fills only minutes, and hours parse
   * from "" as 0. Empty text leaves the counter unchanged.
   */
  private void getTimeInts( TimeCounter tempCount )
  {
    String hourS = "";
    String minuteS = "";
    String tempS = "";
    tempS = tempCount.currentTextField.getText().trim();
    if ( tempS.length() < 1 ) return;
    
    int indexColon = tempS.indexOf( ':', 0 );
    try {
      if ( indexColon > -1 ) {
        if ( indexColon > 0 ) {
          hourS = tempS.substring( 0, indexColon  );
          minuteS = tempS.substring( indexColon + 1, tempS.length() ); 
        } else {
          hourS = "0";
          minuteS = tempS.substring( indexColon + 1, tempS.length() );
        }
      } else {
        
        if ( tempS.length() > 2 ) {
          
          hourS = tempS.substring( 0, tempS.length() - 2 );
          minuteS = tempS.substring( tempS.length() - 2, tempS.length() );          
        } else {
          
          minuteS = tempS;          
        }
      }      
    } catch ( NullPointerException npe ) {
      return;
    } catch ( ArrayIndexOutOfBoundsException aioobe ){
      return;
    }
    tempCount.HourCount = TurnInt( hourS );
    tempCount.MinuteCount = TurnInt( minuteS );     
  }
  
  /**
   * Strips leading zeros, minus signs and plus signs while more than one character remains, then
   * parses: "-05" becomes 5 and "000" becomes 0. Empty, null or non-numeric input gives 0.
   */
  private int TurnInt( String tempS )
  {
    int retInt = 0;
    try {
      try {
        tempS = tempS.trim();
        if ( tempS.length() < 1 ) return 0;
        while ( tempS.length() > 1 && 
          ( tempS.startsWith("0") || tempS.startsWith("-") || tempS.startsWith("+") ) ){
          tempS = tempS.substring( 1, tempS.length() ).trim();
        }
        retInt = Integer.parseInt( tempS );
      } catch ( NumberFormatException nfe ){ return retInt; }
    } catch ( NullPointerException npe ){ return retInt; }    return retInt;
  }
  
  private void LoadStudSet()
  {
    
  }
  
  /**
   * Takes item code - 1 from the named combo list and returns the text after its first space found
   * from index 1 on. An item "12 Name" gives "Name"; an item with no such space is returned whole.
   */
  private String translateCode( int code, String key )
  {
    // turns 1 - Funding Order
    // 1 - Expulsion
    String codeDesc = "";
    code --;    
    PAMSComboBox matchCombo = createCombo.getBox( key );
    codeDesc = matchCombo.getItemAt( code ).toString();
    int spaceSpot = codeDesc.indexOf( ' ', 1 );
    if ( spaceSpot > 0 )
    {
      if ( codeDesc.length() > spaceSpot )
        codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
    }
    return codeDesc;
  }
  
  /**
   * Takes the first item whose text starts with code; setting l to size ends the scan. If nothing
   * matches, the last item is used. Prefix matching means "1" also matches "12 ..." when that item
   * comes first.
   */
  private String translateCode( String code, String key )
  {
    // turns 1 - Funding Order
    // 1 - Expulsion
    String codeDesc = "";
    PAMSComboBox matchCombo = createCombo.getBox( key );
    int size = matchCombo.getItemCount();
    for ( int l = 0; l < size; l++ )
    {
      codeDesc = matchCombo.getItemAt( l ).toString();
      if ( codeDesc.startsWith( code ) ) l = size;
    }
    int spaceSpot = codeDesc.indexOf( ' ', 1 );
    if ( spaceSpot > 0 )
    {
      if ( codeDesc.length() > spaceSpot )
        codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
    }
    return codeDesc;
  }
  
  /**
   * Drops one leading zero, uses the district number itself as the item index, and returns the
   * text after the item's first space; an empty result becomes "D" plus the number. A non-numeric
   * number, or an index with no item, throws inside the try and gives "".
   */
  private String getDistrictInitials( String districtNumber )
  {
    PAMSComboBox matchCombo = createCombo.getBox( "districts_init" );
    String districtName = "";
    
    if ( districtNumber.startsWith("0") )districtNumber = districtNumber.substring(1, districtNumber.length() );
    districtNumber = districtNumber.trim();
    
    try {
      int spot = Integer.parseInt( districtNumber );
      districtName = matchCombo.getItemAt( spot ).toString().trim();
      int indexSpace = districtName.indexOf(' ', 1 );
      if ( indexSpace > 0 )
      districtName = districtName.substring( indexSpace, districtName.length() );
      districtName = districtName.trim();
      
      if ( districtName.length() < 1 ) districtName = "D" + districtNumber;
    } catch ( Exception exc ){}
    
    return districtName;
  }
  
  private String getDistrict( String districtNumber )
  {
    String codeDesc = "";
    
    PAMSComboBox matchCombo = createCombo.getBox( "districts" );
    
    // districtNumber must be numeric; parseInt throws NumberFormatException here with no catch
    // around it.
    int originalDistrict = Integer.parseInt( districtNumber );
    int max = matchCombo.getItemCount();
    int indexSpace = 0;
    Object compare;    
    String compS = "";
    for ( int spot = 0; spot < max; spot ++) {
      matchCombo.setSelectedIndex( spot );
    }      
    compare = matchCombo.getSelectedItem();
    if ( compare != null )
    {
      compS = compare.toString().trim();
      if ( compS.length() > 1 ){     
        indexSpace = compS.indexOf( ' ', 1 );
        compS = compS.substring( 0, indexSpace );
        if ( Integer.parseInt( compS ) == originalDistrict ) {
          return compS.substring( indexSpace + 1, compS.length() );
        }
      }
    }
    return "";    
  }
  
  private void clearScreens()
  {
    
  }
  
  private void setDefaults()
  {
    
  }
  
  /**
   * Writes "" into every cell through JTable.setValueAt, which calls the model directly, so
   * defTableModel returning false from isCellEditable does not block it.
   */
  private void clearTable( JTable tempTable )
  {
    for (int i = 0; i < tempTable.getRowCount(); i++)
    {
      for (int j = 0; j < tempTable.getColumnCount(); j++)
      {
        tempTable.setValueAt( "", i, j);
      }
    }
  }
  
  /**
   * Returns the month length, with February given 29 in any year divisible by 4. Month numbers
   * outside 1 to 12, such as the 13 or 0 the date-stepping code passes before wrapping, fall
   * through to the default of 28.
   */
  public int GetLastDayOfMonth( int myMonth, int myYear2001 )
  {
    int myYear = myYear2001;
    int returnlastDay = 28;
    switch (myMonth)
    {
      case 1:
        returnlastDay = 31;
        break; //*Jan*
      case 2:
        returnlastDay = 28;
        break; //*Feb*
      case 3:
        returnlastDay = 31;
        break; //*Mar*
      case 4:
        returnlastDay = 30;
        break; //*Apr*
      case 5:
        returnlastDay = 31;
        break; //*May*
      case 6:
        returnlastDay = 30;
        break; //*Jun*
      case 7:
        returnlastDay = 31;
        break; //*Jul*
      case 8:
        returnlastDay = 31;
        break; //*Aug*
      case 9:
        returnlastDay = 30;
        break; //*Sep*
      case 10:
        returnlastDay = 31;
        break; //*Oct*
      case 11:
        returnlastDay = 30;
        break; //*Nov*
      case 12:
        returnlastDay = 31;
        break; //*Dec*
    }
    if ((myYear % 4) == 0 && myMonth == 2)
    {  //adjusts for a leap year
      returnlastDay = 29;
    }
    return (returnlastDay);
  }
  
  private void setAllToolTips()
  {
  }
  
  /**
   * Appends input to a text file. "Manual.txt" is written as Manual.txt in the working directory,
   * with two blank lines and "[key]" before the text; other names go under the txt\ folder with
   * ".txt" added. Directory is left as txt\ afterwards, and setFileText and getFileText then use
   * it. IOExceptions are ignored.
   */
  private void addFileText( String FileName, String key, String input )
  {
    try {      
      if ( FileName.equals( "Manual.txt" ) ) {
        FileName = "Manual";
        Directory = "";
        input = "\n\n[" + key + "]\n"  + input;
      } else {
        Directory = "txt\\";
      }
      PrintWriter printwrite = new PrintWriter(new FileWriter( Directory + FileName + ".txt", true )); //false for overwrite
      printwrite.print( input );
      printwrite.close();
      Directory = "txt\\";
    } catch (IOException ioe) {}
  }
  
  /**
   * Overwrites Directory + FileName + ".txt" with input, because FileWriter is opened without
   * append; IOExceptions are ignored.
   */
  private void setFileText( String FileName, String input )
  {
    try {
      PrintWriter printwrite = new PrintWriter(new FileWriter( Directory + FileName + ".txt" ));
      printwrite.print( input );
      printwrite.close();
    } catch (IOException ioe) {}
  }
  
  /**
   * Reads as many bytes as available() reports, in one read, and decodes them with the platform's
   * default charset; any exception returns "".
   */
  public String getFileText( String FileName )
  {
    FileName = Directory + FileName + ".txt";
    String formattedText = "";
    try {
      FileInputStream inFile = new FileInputStream(FileName);
      int inBytes = inFile.available();
      byte[] inBuf = new byte[inBytes];
      inFile.read( inBuf, 0, inBytes );
      formattedText = new String( inBuf );
    } catch ( Exception ioe ){ }
    return formattedText;
  }  
  
  /**
   * Returns the date three seconds ahead as MM/dd/yyyy with the year lowered by one; only the last
   * four characters change.
   */
  private String getLastLDate()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    
    dateform.applyPattern( dateformat );
    currdate = dateform.format(realDate.getTime());
    
    String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );
    int lastYearNum = Integer.parseInt( lastYear ) - 1;
    currdate = currdate.substring( 0, currdate.length() - 4 ) + new Integer( lastYearNum ).toString();    
    return currdate;
  }
  
  /**
   * Does the same with the year raised by one.
   */
  private String getNextLDate()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    
    dateform.applyPattern( dateformat );
    currdate = dateform.format(realDate.getTime());
    
    String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );
    int lastYearNum = Integer.parseInt( lastYear ) + 1;
    currdate = currdate.substring( 0, currdate.length() - 4 ) + new Integer( lastYearNum ).toString();    
    return currdate;
  }
  
  /**
   * Formats incTime into the counter. More than two characters split off the last two as minutes
   * ("345" gives "3:45"), two characters become "00:" plus them, one character gets a trailing
   * zero ("5" gives "00:50"), and empty text gives "00:00".
   */
  private void loadTime( String fieldName, TimeCounter thisCounter ){
    String incTime = "";
    
    try {
      
      if ( incTime.length() > 2 )
      {
        String HourTime = incTime.substring( 0, incTime.length() - 2 );
        String MinuteTime = incTime.substring( incTime.length() - 2, incTime.length() );
        incTime = HourTime + ":" + MinuteTime;
        thisCounter.currentTextField.setText( incTime );
        thisCounter.HourCount = Integer.parseInt( HourTime );
        thisCounter.MinuteCount = Integer.parseInt( MinuteTime );
        
      } else if ( incTime.length() > 1 ) {
        
        thisCounter.currentTextField.setText( "00:" + incTime );
        thisCounter.HourCount = 0;
        thisCounter.MinuteCount = Integer.parseInt( incTime );
        
      } else if ( incTime.length() > 0 ) {
        
        thisCounter.currentTextField.setText( "00:" + incTime + "0" );
        String MinuteCount = incTime + "0";
        thisCounter.HourCount = 0;
        thisCounter.MinuteCount = Integer.parseInt( MinuteCount );
        
      } else {
        
        thisCounter.currentTextField.setText( "00:00" );
        thisCounter.HourCount = 0;
        thisCounter.MinuteCount = 0;
      }
      
    } catch ( NullPointerException npe ) {
      thisCounter.currentTextField.setText( "00:00" );
      thisCounter.HourCount = 0;
      thisCounter.MinuteCount = 0;
    }
  }
  
  /**
   * Rebuilds dashTable at 3,70 with a size of 790 by 330, then runs buildLayout again.
   */
  private void UpdateDashTable()
  {
    SetTable( 3, 70, 790, 330);
    buildLayout();
  }
  
  private Master master = null;
  DataLink dlink = null;
  private SysFile sysData = null;
  private String myYearS = "";
  private String schoolNameS = "";
  private String schoolYearS = "";
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  
  private Dimension screen = null;
  private Container pane = null;
  /**
   * Owner passed to the terms dialog; when it is null, JDialog uses Swing's shared hidden owner
   * frame.
   */
  private static JFrame fm = null;
  
  private PAMSLabel titleLabelL;
  private PAMSLabel DateLabelL;
  private PAMSLabel TimeLabelL;
  private JPanel titlePanel = new JPanel();
  private JPanel jPanel1 = new JPanel();
  private JPanel southPanel = new JPanel( new BorderLayout() );
  private JDialog TermDialog = null;
  private KeyWatcher kw = new KeyWatcher();
  private DavTimer Timer;
  private DavTimer davTimer;
  private manualReader createCombo = new manualReader();
  private GetInstructionalDay getInst1 = new GetInstructionalDay();
  
  /**
   * Holds the latest result from Query. Several methods read its current row, so each new Query
   * replaces what they see.
   */
  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;
  
  private Color yellowColor = new Color(250, 251, 206);
  private Color panelbg = new Color(102,153,153);
  private Color lightBlueColor = new Color(204,255,255);
  private Color brightBlueColor = new Color(0,230,255);
  private Color lightGreenColor = new Color(204,255,204);
  private Color lightPurpColor = new Color(255, 201, 201);
  
  /**
   * Eight names; the constructor builds eight cells per row to match them.
   */
  private String HeadersArrayS = "NO,RUN,HELP,PROGRAM NAME, LAST RUN, USER, VERS, PROGRAM DESCRIPTION";
  private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
  private String stuHeaders = "STUDENT NAME, GRADE, SIDNO";
  
  private Vector headers = new Vector();
  private Vector tableV = new Vector();
  /**
   * Its length, eight, is the loop bound for every column-styling method.
   */
  private String[] HeadersArray = { "NO", "RUN", "HELP", "PROGRAM NAME", "LAST RUN", "USER", "VERS", "PROGRAM DESCRIPTION" };
  private String[] fileArray = { "FILE NAME", "FILE DATE", "USER", "FILE DESCRIPTION", "FILE VERSION" };
  private String[] stuArray = { "STUDENT NAME", "GRADE", "SIDNO" };
  private defTableModel model;
  private defTableModel modelF;
  private defTableModel modelS;
  private TableSorter sorter = null;
  private TableSorter sorterF;
  private TableSorter sorterS;
  private JTable dashTable = null;
  private JTable fileTable = null;
  private JTable stuTable = null;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private JScrollPane TableScroll = new JScrollPane();
  private JScrollPane fileScroll = new JScrollPane();
  private JScrollPane stuScroll = new JScrollPane();
  /**
   * Starts as txt// for getFileText and setFileText; after any call, addFileText leaves it as
   * txt\.
   */
  private String Directory = "txt//";
  
  private String nowState = "";
  private String currentUser = "";
  private JDialog setupDial = null;
  private JComboBox yearComboBox = new JComboBox();  
  /**
   * Set by AdjustBackwards2 once a count of two or more characters arrives, and not cleared there.
   */
  private boolean dayCountVisited = false;
  /**
   * Starts false, so the constructor's SetTable call builds the table from tableV.
   */
  private boolean justStarted = false;
  private boolean dateCheck = false;
  private boolean filesEnded = false;
  
  private JPanel buttonPanel;
  private JPanel buttonPanelL;
  
  //program repository
  private Vector lastVector = new Vector();
  /**
   * Help key per program, indexed by row number minus one.
   */
  private Vector helpVector = null;
  /**
   * Class name per program, indexed by row number minus one; index 0 is the dashboard itself.
   */
  private Vector exeVector = null;
  /**
   * Password per parsed program, indexed by row number minus two.
   */
  private Vector passVector = null;
  
  private JDialog selectDialog = null;
  private JDialog setupDialog = null;
  
  /**
   * Next row number to assign; it starts at 2 because "01" is the fixed overview row.
   */
  private int tempCount = 2;
  /**
   * Failed password tries for the current launch; the click handler resets it before opening the
   * dialog.
   */
  private int passcount = 0;
  /**
   * Row number from the last launch click; the password listener reads it later.
   */
  private int RowValue = 0;
  private int row = 0;
  private String TruePass = "";
  private miscPasswordDial miscPass = null;
  private JDialog myDial = new JDialog( this, "Loading", false );
  private boolean Running = false;
  
  private Class employeeFrame = null;     // class of the program to launch
  private Object employeeObject = null;  // JFrame (PAMSFrame) to Instantiate
  /**
   * Started once per launch; its run method swaps in a fresh thread when the launch ends.
   */
  private ExecuteThread exeT = new ExecuteThread();
  /**
   * Row number passed from the click handler or the password listener to ExecuteThread.
   */
  private int clickedRow = 0;
  
  /**
   * Runs a launch off the Swing event thread, then stores a fresh thread in exeT because a Thread
   * can be started only once.
   */
  private class ExecuteThread extends Thread
  {
    public void run()
    {
      ExecuteProgram( clickedRow );
      exeT = new ExecuteThread();
    }
  }
  
  /**
   * Read-only table model over an Object[][] and a header Vector. It keeps the Vector it is given,
   * so names appended to that Vector later change its column count and names. getColumnClass reads
   * row 0, so a model needs at least one row with non-null cells.
   */
  class defTableModel extends AbstractTableModel
  {
    public defTableModel(Object [ ][ ] obj, Vector head)
    {
      data = obj;
      headers = head;
    }
    
    public int getRowCount()
    {
      return data.length;
    }
    
    public int getColumnCount()
    {
      return headers.size();
    }
    
    public Object getValueAt(int row, int col)
    {
      return data[row][col];
    }
    
    public String getColumnName(int col)
    {
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      return s;
    }
    
    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
    }
    
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
    
    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
    private Object[ ][ ] data = null;
    private Vector headers = null;
  }
  
  /**
   * Builds a sorted, read-only table for listVector with the current headers, wraps it in a scroll
   * pane at the given bounds and styles it with setColumnsCommon. An
   * ArrayIndexOutOfBoundsException anywhere in these steps ends the build silently.
   */
  void SetTable(JTable commonTable, defTableModel model, TableSorter sorter,
    JScrollPane TableScroll, Vector listVector, int TableStartLeft,
    int TableStartTop, int TableWidth, int TableHeight)
  {
    try {
      Object [] [] obj = objArray.fixVector(listVector, listVector.size(), headers.size());
      model = new defTableModel(obj, headers);
      sorter = new TableSorter(model);
      commonTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(commonTable);
      
      commonTable.setSelectionBackground(lightBlueColor);
      commonTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      TableScroll = new JScrollPane( commonTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
      TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );
      
      commonTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );
      commonTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
      commonTable.setFont(new Font("Times", Font.PLAIN, 10));
      
      setColumnsCommon( commonTable ); 
      
      commonTable.getTableHeader().addMouseListener( new MouseAdapter(){
        public void mousePressed( MouseEvent me )
        {
          if ( me.getClickCount() > 1 )
          {                      
            scrollRowToTop( 0 );
          }
        }
      });    
    } catch ( ArrayIndexOutOfBoundsException aioobe ){}
  }
  
  /**
   * Styles columns with widths from 43 to 120 pixels and groups of background colours. The loop
   * runs to HeadersArray.length (eight), so only the first eight columns are styled, and the table
   * needs at least eight.
   */
  public void setColumnsCommon( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight( 17 );
    JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled(false);
    tempTable.setRowSelectionAllowed(true);
    
    // (30, 43, 60, 65, 120) Table Widths
    int lastSize = HeadersArray.length;
    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extrawide = 120;
    
    for (int i = 0; i < lastSize; i++)
    {
      column = tempTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      
      switch (i)
      {   
        case 0:
          column.setPreferredWidth( extrawide );
          column.setCellEditor(new DefaultCellEditor(UneditableTextField)); 
          renderer.setToolTipText( "Student Name" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
        case 1:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText( "SIDNO" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
          
        case 2:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
          renderer.setToolTipText( "Students Grade" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
          
        case 3:
          column.setPreferredWidth( normal );
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText( "Date of Absence" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
          
        case 4:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Time Checked Out of School");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
          
        case 5:
          column.setPreferredWidth( normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("Checking Out Code");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
          
        case 6:
          column.setPreferredWidth( normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Time Checked in School" );
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
          
        case 7:
          column.setPreferredWidth( normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText("Checking In Code");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
          
        case 8:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText("Dr. Code");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;
          
        case 9:
          column.setPreferredWidth( normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("Posted");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;
          
        case 10:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Full Days Absence" );
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
        case 11:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Half Days Absence" );
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
          
        case 12:
          column.setPreferredWidth( small );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText("Tardy/Other");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;
          
        case 13:
          column.setPreferredWidth( normal );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("Unexecused");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
          
        case 14:
          column.setPreferredWidth(normal);
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("Suspended");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
          
        case 15:
          column.setPreferredWidth(normal);
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("Excused");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
          
        case 16:
          column.setPreferredWidth(normal);
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("ND  Drs Excuse");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
        case 17:
          column.setPreferredWidth(normal);
          column.setCellEditor( new DefaultCellEditor( UneditableTextField) );
          renderer.setToolTipText("OP");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;
        case 18:
          column.setPreferredWidth( extrawide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Reason for Checking Out of School" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
        case 19:
          column.setPreferredWidth( extrawide );
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText( "Reason for Checking In School" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;
        case 20:
          column.setPreferredWidth( extrawide );
          column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );
          renderer.setToolTipText( "Confirmed Drs Excuse Reason" );
          renderer.setBackground( Color.white );
          column.setCellRenderer( renderer );
          break;        
      }
    }
  }
  
  private void setAsDateField( JTextField tempsField )
  {    
    tempsField = new JTextField();
    tempsField.setPreferredSize( new Dimension( 70, 19 ) );
    tempsField.setBackground( yellowColor );
    tempsField.setEditable(false);
  }
  
  /**
   * Fixed version text shown in the window title and in the overview row's VERS cell.
   */
  private String getVersion()
  {
    return "12.17.11 GHI";
  }
}
