/*
 * Builds and shows a Medicaid report window listing special-education students of one district and
 * year, with their evaluation date and evaluation participants. Each constructor opens a database
 * connection, loads the race translation table and calls tableMedicaid, which builds an empty
 * table inside a new frame. tableMedicaid then starts a background thread that runs the query and
 * appends one row per qualifying record. The shared ResultSet field rs carries data from execQuery
 * to that thread and to fixedLenRptStr. The connection is closed once the load ends, so the print
 * and export buttons work only from the rows already in the table.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

public class seMedicaid
  extends JDialog
{
  /**
   * Filled by execQuery and read by the loader thread and fixedLenRptStr, so it must be positioned
   * on the current record before fixedLenRptStr is called.
   */
  private ResultSet rs;
  private Connection con;
  private DBConnection dbCon;
  DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();
  private Color green = new Color(102, 153, 153);
  private Color white = new Color(255,255,255);
  private Color lgtyellow = new Color(250,251,206);
  private Color aqua = new Color(204, 255, 255);
  private Color lgtgreen = new Color(204, 255, 204);
  private JFrame selectFrame;
  private String year;
  private String districtS;
  private String optquery;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private Date today = new Date();
  private Calendar todayC = new GregorianCalendar();
  private String[][] race;
  private seMisc spedMisc;
  JFrame parent;
  private progressBarTest pbt;
  private int rowCount = 0;
  private StatusBar statusPanel;
  /**
   * Table model that the loader thread appends rows to with insertRow, so the rows appear in the
   * table built in tableMedicaid.
   */
  private myTableHide modelLegend;
  /**
   * Set to true when loading finishes or fails, or when the window is closed.
   */
  private boolean endTable;
  private boolean serSystem = false;
  /**
   * Optional evaluation date range: element 0 is the lower bound and element 1 the upper bound.
   * Both are used only when the vector holds at least two entries.
   */
  private Vector datesV = new Vector(1, 1);
  /**
   * Map from three-character school initials to the text shown in the school column, used only for
   * district "009".
   */
  private HashMap CaddoSchool = new HashMap();
  
  /**
   * Builds the report with no evaluation date range, because datesV stays empty and serSystem
   * stays false. translateCodes must run before tableMedicaid, since the loader reads the race
   * table.
   */
  public seMedicaid(JFrame parentFrame, String yearS, String district, String options, String[] emp, boolean empsub, int numemps, HashMap CaddoSch)
  {
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    year = yearS;
    serSystem = false;
    districtS = district;
    parent = parentFrame;
    spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
    optquery = options;
    CaddoSchool = CaddoSch;
    todayC.setTime(today);
    
    translateCodes();
    
    tableMedicaid();
  }
  
  /**
   * Same as the other constructor, but also takes a from/to date vector that limits rows by the
   * secomprptdisspvdate column, plus the serSystem flag.
   */
  public seMedicaid(JFrame parentFrame, String yearS, String district, String options, String[] emp, boolean empsub, int numemps, Vector dates, boolean serSystemFlag, HashMap CaddoSch)
  {
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    year = yearS;
    districtS = district;
    parent = parentFrame;
    serSystem = serSystemFlag;
    datesV = dates;
    spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
    optquery = options;
    CaddoSchool = CaddoSch;
    todayC.setTime(today);
    
    translateCodes();
    
    tableMedicaid();
  }
  
  /**
   * Builds the student and evaluation join and runs it with bound parameters. Placeholders appear
   * in the order year, district, then optional from and to dates, which matches the order the
   * values are added to params. A blank date leaves out its condition. For example, from "" and to
   * "2020-06-30" adds only the "<=" clause, with three parameters in all.
   */
  private void medicaidquery()
  {
    String evalRange = "";
    Vector params = new Vector(1, 1);
    params.addElement(year);
    params.addElement(districtS);
    if (datesV.size() > 1)
    {
      String from = datesV.get(0).toString();String to = datesV.get(1).toString();
      if (!from.equals("")) {
        evalRange = "AND secomprptdisspvdate >= ? ";
        params.addElement(from);
      }
      if (!to.equals("")) {
        evalRange = evalRange + "AND secomprptdisspvdate <= ? ";
        params.addElement(to);
      }
    }
    String query = "SELECT distinct stlname, stfname, stmidname, stsuffix, stschool, stethnic, stgender, stgrade, stbirthdate, stssn, stsidno, seextendedprimeexcept, seextendedsecexcept, secomprptdisspvdate, seindevalpartcode1, seindevalpartcode2, seindevalpartcode3, seindevalpartcode4, seindevalpartcode5, seindevalpartcode6,seindevalpartcode7, seindevalpartcode8, seindevalpartcode9";
    query = query + " FROM stu0001, specialedeval WHERE stsidno = sesidno " + " AND stold != 'Y' AND stldate is null AND styear = ? AND stdistrict = ? " + evalRange + "ORDER BY stlname, stfname";
    System.out.println(query);
    execQuery(query, params);
  }
  
  /**
   * Binds every parameter as a string in vector order (index i goes to placeholder i+1). The
   * result set is scrollable, which the loader needs for last() and first(). Each SQLException in
   * the chain is shown in its own error dialog, and rs is left unchanged.
   */
  private void execQuery(String query, Vector params)
  {
    try
    {
      if (con == null)
      {
        String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
        
        JOptionPane.showMessageDialog(null, message);
      }
      PreparedStatement ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.size(); i++) {
        ps.setString(i + 1, (String)params.get(i));
      }
      rs = ps.executeQuery();
      if (rs == null) {
        System.out.println("Table not found.");
      }
    }
    catch (SQLException e)
    {
      for (SQLException ex = e; ex != null; ex = ex.getNextException())
      {
        String message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", 
          JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  /**
   * Runs a query with no parameters through DataLink instead of a prepared statement. Errors are
   * reported the same way as in the other overload.
   */
  private void execQuery(String query)
  {
    try
    {
      if (con == null)
      {
        String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
        
        JOptionPane.showMessageDialog(null, message);
      }
      rs = dlink.executeQuery(query, false);
      if (rs == null) {
        System.out.println("Table not found.");
      }
    }
    catch (SQLException e)
    {
      for (SQLException ex = e; ex != null; ex = ex.getNextException())
      {
        String message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", 
          JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  /**
   * Builds the report frame: a 12-column table whose widths and colors arrays line up with the
   * comma-separated header list, five buttons, a footer text field and a status bar. It then fills
   * the table from a background thread.
   */
  private void tableMedicaid()
  {
    String stHeaders = "STUDENT NAME, SSN, SCH, R, S, GR, AGE, DOB, E1, EVAL, PARTICIPANTS, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT SOCIAL SECURITY NUMBER, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, EVALUATION DATE, PARTICIPANTS IN EVALUATION, TOTAL";
    
    Vector headerV = new Vector(1, 1);
    headerV = spedMisc.createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
    int[] widths = { 203, 84, 63, 21, 21, 28, 28, 84, 28, 84, 203, 28 };
    
    Color[] colors = { lgtyellow, white, lgtyellow, lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, white, aqua, lgtyellow, white };
    
    Vector dataV = new Vector(1, 1);
    JPanel hideP = new JPanel();
    hideP.setBackground(lgtyellow);
    
    VOV2MDObjectArray objectArray = objArray;
    // The data vector is still empty here, so the model starts with zero rows and is filled later
    // by insertRow.
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
    
    modelLegend = new myTableHide(obj, headerV);
    
    final JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, 
      colors, modelLegend, hideP);
    
    JPanel tablePanel = new JPanel(new GridLayout(1, 1));
    
    JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    
    tablePanel.add(tScroll);
    
    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.add(tablePanel, "Center");
    
    endTable = false;
    stButton[] tableButton = new stButton[5];
    tableButton[0] = new stButton("PRINT", "Print the table");
    tableButton[1] = new stButton("CLOSE", "Close the table");
    tableButton[2] = new stButton("EXPORT", "Export the table to text file");
    tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
    tableButton[4] = new stButton("TERMS", "Display terms of use");
    
    final JTextField foot = new JTextField();
    
    int i = 0;
    for (i = 0; i < 5; i++) {
      tableButton[i].setPreferredSize(new Dimension(100, 25));
    }
    tableButton[0].addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // The footer text typed in the frame is trimmed and printed at the bottom left of the
        // report.
        String footer = makeString(foot.getText().toString());
        String program = "seMedicaid";
        String districtYear = "District: " + districtS + "  Year: " + year;
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        // When no rows are selected, row is set to false so the whole table is treated as the
        // print range.
        if (rowPrint.length == 0)
        {
          for (int n = 0; n < lastCount; n++) {
            rowPrint[n] = n;
          }
          row = false;
        }
        String header = "MEDICAID REPORT";
        String reportSubNameS = "";
        String[] optionsSelectedS = new String[5];
        for (int n = 0; n < 5; n++) {
          optionsSelectedS[n] = "";
        }
        String headerS = header;
        String subheaderS = "";
        String left1S = districtYear;
        String left2S = "";
        String left3S = "";
        String right1S = "";
        String right2S = program;
        String footleft1S = footer;
        String footleft2S = "";
        String footright1S = "";
        String unusedS = "";
        
        // The report is built directly from the JTable's current contents, so it prints whatever
        // the loader has inserted so far.
        new miscPrintJasperReport(masterTable, 
          1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
      }
    });
    tableButton[1].addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Disposing the frame ends the report. The status bar reference is dropped so it is no
        // longer used.
        endTable = true;
        selectFrame.dispose();
        statusPanel = null;
      }
    });
    tableButton[2].addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // The export file is written only when the user confirms in the seRedExport dialog.
        seRedExport redBox = new seRedExport(selectFrame);
        if (redBox.proceedB) {
          spedMisc.createExportFile(masterTable, selectFrame, parent);
        }
      }
    });
    tableButton[3].addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpspedreports");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    tableButton[4].addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx)
        {
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
    // Any frame left over from an earlier build is disposed before a new one replaces it.
    if (selectFrame != null)
    {
      selectFrame.dispose();
      selectFrame = null;
    }
    selectFrame = new JFrame();
    selectFrame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        selectFrame.dispose();
        endTable = true;
        statusPanel = null;
      }
    });
    Border statusBorder = new CompoundBorder(
      new MatteBorder(0, 0, 1, 1, Color.white), new MatteBorder(1, 1, 0, 0, 
      Color.darkGray));
    statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 
      51, 102), statusBorder);
    spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot, 
      "MEDICAID REPORT", statusPanel, hideP);
    final ImageIcon gears = 
      new ImageIcon(Toolkit.getDefaultToolkit().getImage(
      rm.getClass().getResource("/images/gears.gif"))
      .getScaledInstance(20, -1, 8));
    final ImageIcon gearsDone = 
      new ImageIcon(Toolkit.getDefaultToolkit().getImage(
      rm.getClass().getResource("/images/gears_f09.gif"))
      .getScaledInstance(20, -1, 8));
    
    String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
    
    // The status bar is painted immediately so "Please wait" appears before the loader thread
    // starts.
    statusPanel.setText(" Please wait . . .");
    statusPanel.setText(gears);
    statusPanel.paint(statusPanel.getGraphics());
    statusPanel.revalidate();
    boolean serSystemB = serSystem;
    
    // Loads the report rows in the background while the status bar shows progress
    Thread startTable = new Thread()
    {
      // Runs the query, then counts the rows by jumping to the last one to set the progress bar
      // maximum, and rewinds with first(). A do-while is used because first() already points at
      // the first record. The finally block closes the connection whether or not the load
      // succeeds.
      public void run()
      {
        try
        {
          String nameS = "";
          String ssnS = "";
          String schoolS = "";
          String raceS = "";
          String sexS = "";
          String gradeS = "";
          String ageS = "";
          String dobS = "";
          String sidnoS = "";
          String except1S = "";
          String evalS = "";
          String[] participantS = new String[9];
          String partS = "";
          String totalS = "";
          String measured = "";
          String str = "";
          medicaidquery();
          if ((rs != null) && (rs.first()))
          {
            rs.last();
            int pbarMax = rs.getRow();
            statusPanel.setMaximum(pbarMax);
            statusPanel.setStringPainted(true);
            int counter = 0;
            rs.first();
            int processingI = 0;
            do
            {
              processingI++;
              // The TOTAL column holds the record's position in the result set, and skipped
              // records are counted too. If record 3 is skipped, the next row shown has TOTAL 4.
              totalS = "" + processingI;
              statusPanel.setText(" Processing record " + processingI + " of " + pbarMax + 
                " records.");
              statusPanel.setValue(processingI);
              statusPanel.setStringPainted(true);
              
              // The name is the last name plus ", ", followed by columns 2–4 (first name, middle
              // name, suffix) fitted to 25 minus that length. For example, "SMITH, " is 7
              // characters, so the rest is cut to 18. makeString then trims trailing spaces, so
              // only the cut affects the result.
              str = makeString(rs.getString(1));
              if (!str.equals("")) {
                str = str + ", ";
              }
              int len = str.length();
              measured = fixedLenRptStr(2, 4, 25 - len) + "  ";
              nameS = makeString(str + measured);
              ssnS = makeString(rs.getString("stssn"));
              schoolS = makeString(rs.getString("stschool"));
              
              schoolS = spedMisc.schoolInits(schoolS);
              
              raceS = makeString(rs.getString("stethnic"));
              String raceVal = makeString(transValue(race, raceS));
              sexS = makeString(rs.getString("stgender"));
              gradeS = makeString(rs.getString("stgrade"));
              // Age is computed against the date the object was created, not the current date at
              // print time.
              int ageI = spedMisc.calcAge(rs.getDate("stbirthdate"), todayC);
              ageS = ageI + "";
              dobS = makeString(rs.getString("stbirthdate"));
              sidnoS = makeString(rs.getString("stsidno"));
              String prime = makeString(rs.getString("seextendedprimeexcept"));
              
              except1S = spedMisc.getSerExcept(prime);
              // Only the first two characters of the primary exceptionality decide whether the
              // student is listed. Empty, "99" and "0" are skipped, so "99A" is skipped while "12"
              // is kept.
              if (prime.length() > 1) {
                prime = prime.substring(0, 2);
              }
              String temp;
              if ((!prime.equals("")) && (!prime.equals("99")) && (!prime.equals("0")))
              {
                evalS = makeString(rs.getString("secomprptdisspvdate"));
                partS = "";
                
                temp = "";
                // Joins the nine participant codes, skipping empty and "0" values. For example,
                // codes "3", "0", "", "7" become "3, 7".
                for (int part = 0; part < 9; part++)
                {
                  int varCount = part + 1;
                  temp = makeString(rs.getString("seindevalpartcode" + varCount));
                  if ((!temp.equals("")) && (!temp.equals("0"))) {
                    if (!partS.equals("")) {
                      partS = partS + ", " + temp;
                    } else {
                      partS = temp;
                    }
                  }
                }
                temp = "";
                // District 009 shows the school name looked up from its initials
                if (districtS.equals("009"))
                {
                  // Looks up the first three characters of the school initials. If the map has no
                  // match, the column shows those three characters rather than the full initials.
                  // Initials shorter than three characters are shown unchanged.
                  if (schoolS.length() >= 3)
                  {
                    temp = schoolS.substring(0, 3).trim();
                    try
                    {
                      if ((!temp.equals("")) && (temp != null)) {
                        if (CaddoSchool.containsKey(temp))
                        {
                          temp = CaddoSchool.get(temp).toString().trim();
                        }
                        else
                        {
                          System.out.println("doesn't contain school");
                        }
                      }
                    }
                    catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                  }
                  else
                  {
                    temp = schoolS;
                  }
                }
                else
                {
                  temp = schoolS;
                }
                Vector rowV = new Vector(1, 1);
                rowV.addElement(nameS);
                rowV.addElement(ssnS);
                rowV.addElement(temp);
                rowV.addElement(raceVal);
                rowV.addElement(sexS);
                rowV.addElement(gradeS);
                rowV.addElement(ageS);
                rowV.addElement(dobS);
                rowV.addElement(except1S);
                rowV.addElement(evalS);
                rowV.addElement(partS);
                rowV.addElement(totalS);
                // The counter advances only for inserted rows, so rows stay packed in result-set
                // order, which is last name then first name.
                modelLegend.insertRow(counter, rowV);counter++;
              }
            } while (rs.next());
            rs.close();
            
            masterTable.repaint();
            masterTable.revalidate();
            
            statusPanel.setValue(0);
            statusPanel.getProgressBar().setString("");
            
            statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
            statusPanel.setText(gearsDone);
            statusPanel.setStringPainted(true);
            
            endTable = true;
          }
          else
          {
            statusPanel.setValue(0);
            statusPanel.getProgressBar().setString("");
            statusPanel.setText("No records found");
            statusPanel.setText(gearsDone);
            statusPanel.setStringPainted(true);
            
            endTable = true;
          }
        }
        catch (SQLException se)
        {
          String message = "SQL Exception: " + se.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", 
            JOptionPane.ERROR_MESSAGE);
          
          endTable = true;
          statusPanel.setValue(0);
          statusPanel.getProgressBar().setString("");
          
          statusPanel.setText("SQL Exception occurred");
          statusPanel.setText(gearsDone);
          statusPanel.setStringPainted(true);
        }
        finally
        {
          closeConnection();
        }
      }
    };
    startTable.start();
    pack();
    if (endTable) {
      startTable = null;
    }
  }
  
  // Joins the result columns start..end and cuts or pads the text to len characters
  private String fixedLenRptStr(int start, int end, int len)
  {
    // Each non-null column is trimmed and followed by one space, and null columns add nothing.
    // Longer text is cut to len. Shorter text is padded with len minus length spaces; for example,
    // "ANN B " (6) with len 10 gets 4 spaces. A negative len returns the text unchanged.
    String stfixed = "";
    try
    {
      for (int i = start; i <= end; i++)
      {
        String st = rs.getString(i);
        if (st != null) {
          st = st.trim() + " ";
        } else {
          st = "";
        }
        stfixed = stfixed + st;
      }
      int stfixedLen = stfixed.length();
      if (stfixedLen == len) {
        return stfixed;
      }
      if ((stfixedLen > len) && (len >= 0)) {
        stfixed = stfixed.substring(0, len);
      } else {
        for (int i = 0; i <= len - (stfixedLen + 1); i++) {
          stfixed = stfixed + " ";
        }
      }
    }
    catch (SQLException se)
    {
      String message = "SQL Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return stfixed;
  }
  
  /**
   * Linear search on the first column, returning the matching second column, or "" when no entry
   * matches, which leaves the race cell blank.
   */
  private String transValue(String[][] arrayName, String value)
  {
    int len = arrayName.length;
    for (int i = 0; i < len; i++) {
      if (arrayName[i][0].equals(value)) {
        return arrayName[i][1];
      }
    }
    return "";
  }
  
  /**
   * Loads the "TransRace" code table from Manual.txt into a two-column array of code and display
   * value, used by transValue.
   */
  private void translateCodes()
  {
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    
    Translate transLoad = new Translate(masterfile, stateMan);
    
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");
  }
  
  /**
   * Closes the shared connection. Any query run after this point fails, so each instance loads its
   * data only once.
   */
  private void closeConnection()
  {
    try
    {
      if (con != null) {
        con.close();
      }
    }
    catch (SQLException se)
    {
      System.out.println("Unable to close connection: " + se.getMessage());
    }
  }
  
  /**
   * Turns null into "" and trims everything else, so callers can compare results with equals
   * without null checks.
   */
  private String makeString(String temp)
  {
    if (temp == null) {
      temp = "";
    } else {
      temp = temp.trim();
    }
    return temp;
  }
}
