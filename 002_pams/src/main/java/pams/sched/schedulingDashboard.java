/*
 * Shows a full-screen scheduling checklist: a sortable table whose rows launch a program by
 * reflection, open its help screen or refresh its version, plus buttons for help, terms and quit.
 * The constructor reads sponsor data and two saved files rows of last-run times and versions. It
 * turns the scheduleoverview lines from manualReader into table rows with parallel program, help
 * and password vectors, then calls setButtonPanel, SetTable, buildLayout and createScreen in that
 * order. A RUN or name click may pass through a password dialog before ExecuteThread calls
 * ExecuteProgram with the row number. Closing the window runs SaveTable, which writes times and
 * versions back as $name*value$ strings.
 */
package pams.sched;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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
import pams.misc.miscPrintSchedules;
import pams.misc.miscPrintStudentRoll;
import pams.misc.miscStuSchedule;
import pams.misc.miscTeaGrid;
import pams.resource.reMastSchedChange;
import pams.sis.siSponsor;
import pams.stumaster.stMembership;
import pams.stumaster.stRollOver;
import pams.stumaster.stTeacherAffidavit;

/**
 * All state lives in instance fields shared by the constructor, the Swing listeners and the
 * launcher thread; the nested defTableModel and ExecuteThread read those fields directly.
 */
public class schedulingDashboard extends JFrame
{

///////////////////////////////////////////////////////
///////// DECLARATIONS
///////////////////////////////////////////////////////
  private Master master = null;
  /**
   * Built from master in the constructor and read there for the school year, district number,
   * school number and the fallback school name.
   */
  private SysFile sysData = null;
  /**
   * School year read once at construction; schoolYearS starts as a copy but is overwritten
   * whenever the year combo fires an action.
   */
  private String myYearS = "";

     /**
      * Comes from sponsor.spname, or from SysFile when reading that column throws
      * NullPointerException.
      */
     private String schoolNameS = "";    //SPONSOR 
     private String schoolYearS = "";    //SYSFILE
     private String schoolNumberS = "";  //SYSFILE
     private String schoolDistrictS = "";  //SYSFILE
  
  private Dimension screen = null;
  private Container  pane = null;
  /**
   * Never assigned in this class, so doTerms creates its dialog with a null owner frame.
   */
  private static JFrame fm = null;

    private PAMSLabel titleLabelL;
    private PAMSLabel DateLabelL;
    private PAMSLabel TimeLabelL;
    private JPanel    titlePanel = new JPanel();
    private JPanel    jPanel1 = new JPanel();
    private JPanel    southPanel = new JPanel(new BorderLayout());
    private JDialog TermDialog = null;
    private KeyWatcher kw        = new KeyWatcher();
    /**
     * Created and started in setTitlePanel with the date and time labels it refreshes.
     */
    private DavTimer Timer;      //Updates the date and time labels
    private DavTimer davTimer;
    /**
     * Supplies the scheduleoverview list read in the constructor and the combo boxes searched by
     * translateCode and the district lookups.
     */
    private manualReader createCombo = new manualReader();
    /**
     * The date-walking methods treat any nonzero checkDay result as a day that does not count, and
     * AdjustForward and AdjustBackwards2 reject a chosen date when the result is 1 or 2.
     */
    private GetInstructionalDay getInst1 = new GetInstructionalDay();
  
     /**
      * Query and Execute run on stmt, Update and CQuery on stmt2; both are created in the
      * constructor, and a failure there is only printed, leaving the field null.
      */
     private Statement stmt = null;
     private Statement stmt2 = null;     //Second statement
     /**
      * Shared cursor: every Query call replaces it, so the constructor reads each result straight
      * after its query, before the next query overwrites it.
      */
     private ResultSet CentralQuery = null;   //Normal query result set.
     private ResultSet CentralQuery2 = null;   //2nd Normal query result set.
  
  private Color yellowColor   = new Color(250,251,206);
  private Color panelbg       = new Color(102,153,153);
  private Color lightBlueColor = new Color(204,255,255);
  private Color brightBlueColor = new Color(0,230,255);
  private Color lightGreenColor = new Color(210,255,210);
  private Color lightPurpColor = new Color(255,201,201);
  
  //TABLE
  private String HeadersArrayS = "NO,RUN,HELP,PROGRAM NAME, LAST RUN, USER, VERS, PROGRAM DESCRIPTION";
  private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
  private String stuHeaders = "STUDENT NAME, GRADE, SIDNO";
  private Vector headers = new Vector(1,1);
  private Vector tableV = new Vector(1,1);
  /**
   * Only its length, eight, is used: setColumns, setFileColumns, setStuColumns and
   * setColumnsCommon each style columns 0 to 7 of whatever table they are given.
   */
  private String[] HeadersArray = {"NO", "RUN", "HELP", "PROGRAM NAME", "LAST RUN", "USER", "VERS", "PROGRAM DESCRIPTION",};
  private String[] fileArray = {"FILE NAME", "FILE DATE", "USER", "FILE DESCRIPTION",  "FILE VERSION"};
  private String[] stuArray = {"STUDENT NAME", "GRADE", "SIDNO"};
  /**
   * Replaced on each SetTable call; updateVersion and the column 6 click write into it directly
   * using the row field.
   */
  private defTableModel model;
  private defTableModel modelF;
  private defTableModel modelS;
  private TableSorter sorter = null;
  private TableSorter sorterF;
  private TableSorter sorterS;
  private JTable dashTable = null;
  private JTable fileTable = null;
  private JTable stuTable = null;
  /**
   * fixVector turns a vector of row vectors into an Object[][] sized by the given row and column
   * counts, the form defTableModel takes.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private JScrollPane TableScroll = new JScrollPane();
  private JScrollPane fileScroll = new JScrollPane();
  private JScrollPane  stuScroll = new JScrollPane();
  /**
   * Prefix for the text-file helpers; addFileText sets it to an empty string for Manual.txt and to
   * txt\\ otherwise, then resets it to txt\\ after a successful write.
   */
  private String Directory = "txt//";
  /**
   * Sponsor state code from spstate, read once in the constructor.
   */
  private String nowState = "";
  private String currentUser = "";
  private JDialog setupDial = null;
  private JComboBox yearComboBox = new JComboBox();
  /**
   * Set true by AdjustBackwards2 once a day count of two or more characters arrives; nothing
   * resets it, so later calls keep stepping backwards even with a one-character count.
   */
  private boolean dayCountVisited = false;
  /**
   * Starts false, so SetTable takes the branch that builds the full table with its listeners; the
   * blank one-row branch runs only when this is true, and then clears it.
   */
  private boolean justStarted = false;
  private boolean dateCheck = false;
  private boolean filesEnded = false;
  private JPanel buttonPanel;
  private JPanel buttonPanelL;
  private Vector lastVector = new Vector(1,1);
  private Vector  helpVector = null;
  private Vector  exeVector = null;
  private Vector  passVector = null;
  private JDialog selectDialog = null;
  private JDialog setupDialog = null;
  /**
   * Next row number to show; starts at 2 because row 01 is the fixed overview row, and grows only
   * when a parsed line yields a full row.
   */
  private int tempCount = 2;
  /**
   * Failed password attempts for the current launch; reset on each RUN or name click and checked
   * after every wrong entry.
   */
  private int passcount = 0;
  /**
   * One-based row number taken from the NO column of the clicked row after a single leading zero
   * is stripped, so 07 gives 7; stays 0 when parsing fails.
   */
  private int RowValue = 0;
  /**
   * View row of the last mouse press on dashTable; updateVersion uses it as the model row that
   * receives the version.
   */
  private int row = 0;
  /**
   * Password required for the clicked row, read from passVector; the value passwd means launch
   * without asking.
   */
  private String TruePass = "";
  private miscPasswordDial miscPass = null;
  //Starting JCAMPUS Program
   private Class pFrame = null;
   private Constructor build = null;
   private Object pf = null;

 
//////////////////////////////////////////////////////////////////////////
///////////////////////////CONSTRUCTOR////////////////////////////////////
//////////////////////////////////////////////////////////////////////////
  public schedulingDashboard(Master m)
  {
    // The title given to super is replaced below by setTitle with the version text appended.
    super("SCHEDULING CHECKLIST");

    // Each failure prints every SQLException in the chain and leaves the statement null.
    try{stmt = PAMSFrame.getConnection().createStatement();}catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception: "+ex.getMessage();System.out.println(message3);}}
  
    try{stmt2 = PAMSFrame.getConnection().createStatement();}catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception: "+ex.getMessage();System.out.println(message3);}}
    
    // These school values become the sponsor query parameters and are passed to every checkDay
    // call.
    master = m;
    sysData = new SysFile(master);
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;    
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    
    // Bound parameters carry the school and district values instead of concatenating them into the
    // SQL text.
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = ? and spdistrict = ?";
    try{
      PreparedStatement sponsorPs = PAMSFrame.getConnection().prepareStatement(selectName);
      sponsorPs.setString(1, schoolNumberS);
      sponsorPs.setString(2, schoolDistrictS);
      // If prepare or execute fails, CentralQuery stays null, and the reads below end in the
      // catch-all at the bottom of the next try.
      CentralQuery = sponsorPs.executeQuery();
    }
    catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception Actual Query Time(line 2277): "+ex.getMessage();System.out.println(message3);}}
    try{
      // Moves to the final row, so when several sponsor rows match, the last one supplies name and
      // state; with no rows, getString throws SQLException into the outer catch and schoolNameS
      // stays empty.
      CentralQuery.last();
      try{schoolNameS = CentralQuery.getString("spname");}
      catch(NullPointerException npe){
        // A null result set makes last() throw before this point, so this fallback only runs when
        // getString itself raises NullPointerException.
        schoolNameS = sysData.getSchoolName().trim();
      }
      try{nowState = CentralQuery.getString("spstate");}
      catch(NullPointerException npe){
        schoolNameS = sysData.getSchoolName().trim();}
    }catch(Exception exc){}


// Both events save: closing fires on the window close box, closed fires after dispose, including
// the QUIT button. SaveTable deletes before inserting, so running it twice still leaves one saved
// row per name.
addWindowListener( 
		new WindowAdapter() {
		  public void windowClosing (WindowEvent we){
			SaveTable();
		  }public void windowClosed (WindowEvent we){
			SaveTable();}});



    // The same version text also fills row 01's VERS cell below.
    setTitle("SCHEDULING CHECKLIST    vers1."+getVersion()+"GEG");
    schoolNumberS = sysData.getSchoolNumber();
    // Login ID of the current user, written into the USER column of the overview row.
    currentUser = master.getloginID();
    schoolYearS = myYearS;
    StringTokenizer str = null;
    tableV = new Vector(1,1);
    // Row 01 describes this dashboard itself, one value per header: number, blank RUN cell, HELP,
    // name, current time stamp, user, version, description.
    Vector tempRows = new Vector(1,1);
    tempRows.addElement("01");
    tempRows.addElement("");
    tempRows.addElement("HELP");
    tempRows.addElement("SCHEDULING OVERVIEW");
    tempRows.addElement(getLDate());
    tempRows.addElement(currentUser);
    tempRows.addElement(getVersion());
    tempRows.addElement("Current Program: Contains All Scheduling Programs");
    tableV.addElement(tempRows);
    
    // Each element is expected to be one comma-separated program line; the loop below splits it.
    lastVector = createCombo.getVector("scheduleoverview");  //GET TABLE COMBO DATA
    int count = 0; 
    int lastCount = lastVector.size(); 
    
    // Must run before the parsing loop, which compares each row's size with headers.size().
    createTableHeaders(); //CREATE HEADERS FOR TABLE
    // Parallel lookup vectors: exeVector and helpVector get an index 0 entry for the overview row
    // below and passVector gets none, so table number n maps to exe and help index n-1 and
    // password index n-2, as long as every parsed line produced a table row.
    helpVector = new Vector(1,1);
     exeVector = new Vector(1,1);
    passVector = new Vector(1,1);
    String text = "";
    // Saved last-run text, in the $name*time$ form that SaveTable writes.
    String SelectS ="SELECT filetext FROM files WHERE filename = '[schedulingdashboard]'";
    Query(SelectS);
    boolean checkFiles = false;
    try{
      try{
        CentralQuery.last();
        // getRow never returns a negative value, so checkFiles turns true whenever last()
        // succeeds; if getString then throws SQLException, the catch resets it to false.
        if(CentralQuery.getRow() > -1){
          checkFiles = true;
        }
        text = CentralQuery.getString("filetext");
      }
      catch(SQLException sqle){checkFiles=false;}
    }catch(NullPointerException npe){checkFiles=false;}

    String text2 = "";
    // Saved versions in the same $name*version$ form, read the same way into text2.
    SelectS ="SELECT filetext FROM files WHERE filename = '[schedulingdashversion]'";
    Query(SelectS);
    boolean checkFiles2 = false;
    try{
      try{
        CentralQuery.last();
        if(CentralQuery.getRow() > -1){
          checkFiles2 = true;
        }
        text2 = CentralQuery.getString("filetext");
      }
      catch(SQLException sqle){checkFiles2=false;}
    }catch(NullPointerException npe){checkFiles2=false;}



    // Index 0 of both lookup vectors belongs to the overview row, so ExecuteProgram(1) loads this
    // class again.
    exeVector.addElement("pams.sched.schedulingDashboard");
    helpVector.addElement("schedulingoverview");
    String temp = "";
    String countS = "";
    String s = "";
    int len = 0;
    System.out.println("Before Line");
    boolean pass = true;
   // count < lastCount - 1 means the final element of lastVector is never taken as a program line:
   // with five elements, only indexes 0 to 3 are read.
   if(lastCount > 0)  {
     while(count < (lastCount - 1) && pass) {  //LOOP THROUGH EACH COMPONENT OF TABLE
       // Each outer pass starts by searching forward for the next non-empty line.
       len = 0;  //RESET PASS VALUES
       pass = true;
       // An empty line tokenizes to zero tokens, so the inner loop moves past it; reading past the
       // end throws ArrayIndexOutOfBoundsException and a null element throws NullPointerException,
       // and either one sets pass false, ending both loops.
       while(len < 1 && pass){
         try{
           try{
             temp = lastVector.elementAt(count).toString().trim();
             System.out.println(temp);
             str = new StringTokenizer(temp,",");
             len = str.countTokens();
             count++;
           }
           catch(NullPointerException npe){pass = false;}   //NULL POINTER ENCOUNTER - ALLOW TO BREAK         
         }catch(ArrayIndexOutOfBoundsException aioobe){pass = false;} //PASS END OF VECTOR
       }
       if(pass){
         tempRows = new Vector(1,1);
         // Zero pads one-digit numbers, so sorting the column as text keeps 02 before 10; 10 and
         // above are used as they are.
         if(tempCount < 10)countS = "0" + tempCount;
         else try{countS = new Integer(tempCount).toString().trim();}catch(NumberFormatException nfe){}
         tempRows.addElement(countS);  //ADD UP NUMBERS 1, 2, 3, etc
         tempRows.addElement("RUN");   //RUN
         tempRows.addElement("HELP");  //HELP
         // The first len-3 tokens fill the cells after NO, RUN and HELP; the last three are the
         // class name, help key and password. A row reaches the eight headers only when its line
         // holds exactly eight tokens: 3 fixed cells plus 5 tokens.
         for(int ii = 0;ii < len - 3;ii++){  //ADD PROGRAM DESCRIPTORS, NAMES AND DESCRIPTIONS
           s  = str.nextToken();
           if(MiscFunctions.isEmptyOrNull(s)){s = "";}
           else{s = s.trim();}
           tempRows.addElement(s); //ADDS NAME, ETC.
         }
           // Lines need at least three tokens, one for each of the three nextToken calls that
           // follow the loop.
           s  = str.nextToken();
           if(MiscFunctions.isEmptyOrNull(s)){s = "";}
           else{s = s.trim();}
           // This token is the class name ExecuteProgram loads and the key looked up in both saved
           // texts.
           exeVector.addElement(s); //SAVES NAME TO EXEVECTOR - LINKS TO PROGRAM
           if(checkFiles2){//CHECK IF FILES EXIST
             // A saved version replaces the VERS token in column 6; getVersions returns an empty
             // string for a name it does not find, which then blanks the cell.
             String version = getVersions(s, text2);
             tempRows.setElementAt(version, 6);
           }
           if(checkFiles){//CHECK IF FILES EXIST
             // Same lookup as getVersions: find the name, then take the text between the next *
             // and the following $. With text $A*T1$B*T2$ and name B: B at 6, * at 7, $ at 10, so
             // column 4 gets T2. A match at index 0 is ignored; the leading $ written by SaveTable
             // keeps names off index 0.
             int indexCurrent = text.indexOf(s, 0);
             String time = "";
             if(indexCurrent > 0){
               int finalCurrent = text.indexOf('*', indexCurrent);
               if(indexCurrent > 0){
                 int indexDollar = text.indexOf('$', finalCurrent);
                 time = text.substring(finalCurrent + 1, indexDollar);
                 tempRows.setElementAt(time, 4);
               }
             }
           }
         // Help key, later prefixed with help by doHelpDialog.
         s  = str.nextToken();
         if(MiscFunctions.isEmptyOrNull(s)){s = "";}
         else{s = s.trim();}
         helpVector.addElement(s); //SAVES HELP VALUE TO HELP VECTOR - LINKS TO HELP FILE
         // Password for the row; passwd means no prompt when launching.
         s  = str.nextToken();
         if(MiscFunctions.isEmptyOrNull(s)){s = "";}
         else{s = s.trim();}
         passVector.addElement(s); //SAVES PASS VALUE TO PASS VECTOR - LINKS TO PASSWORD CHECK
         // Rows of any other length are dropped and tempCount is not advanced, so the visible
         // numbering stays consecutive.
         if(tempRows.size() == headers.size()){
           tableV.addElement(tempRows);
           tempCount++;
         }
       }
     }//END WHILE
   }
    // Order matters: setButtonPanel fills southPanel, SetTable creates dashTable and places it
    // with messageL in jPanel1, buildLayout adds the year widgets, and createScreen assembles the
    // panels and shows the frame. dashTable must exist before any window event can reach
    // SaveTable.
    setButtonPanel();  
    SetTable(3, 5, 790, 430);
    buildLayout();
    createScreen();    
    toFront();    

  }


//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   private void SaveTable(){
// Rebuilds both saved rows from the visible table: old rows are deleted, then one string per kind
// is built and inserted with the current time stamp.
dashTable.getSelectionModel().clearSelection();
     // Deleting first means the inserts below replace the saved rows instead of adding a second
     // copy.
     String DelS = "DELETE FROM files WHERE filename = '[schedulingdashboard]'";
     Execute(DelS);
     DelS = "DELETE FROM files WHERE filename = '[schedulingdashversion]'";
     Execute(DelS);
     // Both strings start with $ so every entry, including the first, sits above index 0, which
     // the indexOf > 0 checks in the constructor and getVersions need.
     String value = "$";
     String noS = "";
     String verS = "$";
     int spot = 0;
     int noi = 0;
     // Starts at view row 1, skipping the row shown first, which is the overview row unless the
     // user re-sorted the table.
     for(int i = 1; i < dashTable.getRowCount();i++){

       noS = dashTable.getValueAt(i,0).toString();
       // Strips one leading zero and subtracts one to get the exeVector index: 05 becomes 5, then
       // index 4. If parsing fails, noi keeps the value from the previous row.
       if(noS.startsWith("0")){
         noS = noS.substring(1, noS.length());
       }
       try{
         noi = Integer.parseInt(noS) - 1;
       }catch(NumberFormatException nfe){}
       try{
       	 // Appends name*lastRun$ and name*version$; an index past exeVector's end throws
       	 // ArrayIndexOutOfBoundsException, which stops the loop and keeps what was built so far.
       	 try{value = value + exeVector.elementAt(noi) + "*" + dashTable.getValueAt(i,4).toString().trim() +  "$";}
       	 catch(NullPointerException npe){}	
       	 try{verS = verS + exeVector.elementAt(noi) + "*" + dashTable.getValueAt(i,6).toString().trim() +  "$";}
       	 catch(NullPointerException npe){}
       }catch(ArrayIndexOutOfBoundsException aioobe){break;}
     }
     // Both rows share one time stamp, used for both the changed and the created column.
     String date = getLDate();
     insertFileText("[schedulingdashboard]", value, date);
     insertFileText("[schedulingdashversion]", verS, date);
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   private void insertFileText(String fileName, String fileText, String date){
     // filechanged and filecreate both get date; a failure prints the SQLException chain and
     // nothing is written.
     String InsertS = "INSERT INTO files (filename, filetext, filechanged, filecreate) VALUES(?, ?, ?, ?)";
     try{
       PreparedStatement insertPs = PAMSFrame.getConnection().prepareStatement(InsertS);
       insertPs.setString(1, fileName);
       insertPs.setString(2, fileText);
       insertPs.setString(3, date);
       insertPs.setString(4, date);
       insertPs.execute();
       insertPs.close();
     }catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception: "+ex.getMessage();System.out.println(message3);}}
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   private String getVersions(String findExe, String text2){
     // Returns the text between the first * after findExe and the next $, or an empty string when
     // findExe is absent or found only at index 0.
     int indexCurrent = text2.indexOf(findExe, 0);
     String time = "";
     if(indexCurrent > 0){
       int finalCurrent = text2.indexOf('*', indexCurrent);
       if(indexCurrent > 0){
         int indexDollar = text2.indexOf('$', finalCurrent);
         return text2.substring(finalCurrent + 1, indexDollar);
       }
     }
     return "";
   }//
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   private String updateVersion(int value){
    // value is the row field from the column 6 click. Each case creates the matching program
    // object only to call getVersion, writes that into column 6 of the row and returns it; cases
    // 4, 15 and 16 write NOT DONE and return an empty string, and any other value writes nothing.
    String version = "";
     switch (value){
       case 2: 
       {
         scCorCatalog launch1 = new scCorCatalog();
         version = launch1.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 3: 
       {
         stRollOver launch2 = new stRollOver();
         version = launch2.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 4: model.setValueAt("NOT DONE", row, 6);break;
       case 5: 
       {
         siSponsor launch4 = new siSponsor(master);
         version = launch4.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 6: 
       {
         scFeeder launch5 = new scFeeder();
         version = launch5.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 7: 
       {
         stMembership launch6 = new stMembership();
         version = launch6.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 8: 
       {
         scPrintNewYears launch7 = new scPrintNewYears();
         version = launch7.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 9: 
       {
         reMastSchedChange launch8 = new reMastSchedChange();
         version = launch8.getVersion();
         model.setValueAt(version, row, 6);
      } break;
       case 10:
       {
         miscTeaGrid launch9 = new miscTeaGrid();
         version = launch9.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 11: 
       {
         scBlockSched launch10 = new scBlockSched();
         version = launch10.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 12: 
       {
         scRequestAudit launch13 = new scRequestAudit();
         version = launch13.getVersion();
         model.setValueAt(version, row, 6);
         // Case 12 also shows the audit window it created; the other cases drop their instance
         // after reading the version.
         launch13.show();
       } break;
       case 13: 
       {
         scRequestAudit launch14 = new scRequestAudit();
         version = launch14.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 14: 
       {
         scRequestAudit launch15 = new scRequestAudit();
         version = launch15.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 15: model.setValueAt("NOT DONE", row, 6);break;
       case 16: model.setValueAt("NOT DONE", row, 6);break;
       case 17: 
       {
         miscStuSchedule launch18 = new miscStuSchedule();
         version = launch18.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 18: 
       {
         stTeacherAffidavit launch19 = new stTeacherAffidavit();
         version = launch19.getVersion();
         model.setValueAt(version, row, 6);        
       } break;
       case 19: 
       {
         miscPrintSchedules launch20 = new miscPrintSchedules();
         version = launch20.getVersion();
         model.setValueAt(version, row, 6);
       } break;          
       case 20: 
       {
         reMastSchedChange launch21 = new reMastSchedChange();
         version = launch21.getVersion();
         model.setValueAt(version, row, 6);
       } break;
       case 21: 
       {
         miscPrintStudentRoll launch22 = new miscPrintStudentRoll();
         version = launch22.getVersion();
         model.setValueAt(version, row, 6);
       } break;
     }
   return version;
  }//

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  private void createScreen(){
  
  // This 800 by 600 size is replaced a few steps down by the full screen size minus 30 pixels of
  // height.
  setSize(800, 600);
  pane = getContentPane();
  pane.setLayout(new BorderLayout(0,0));
  pane.setBackground(panelbg);
  setTitlePanel();  
  // Null layout: everything in jPanel1 is placed by setBounds, as SetTable does for the scroll
  // pane and status label.
  jPanel1.setLayout(null); //PORTION OF SCREEN THAT IS TABLE 
  double ScreenHeight = 0.0;
  double ScreenWidth = 0.0;
  Toolkit tk = Toolkit.getDefaultToolkit();
  screen = tk.getScreenSize();
  setSize(screen.width, screen.height - 30);
  ScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
  ScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  JPanel allPanel = new JPanel(new BorderLayout());  
  // Screens of at least 800 by 600 get the panels directly; smaller ones get the same three panels
  // inside one scroll pane so nothing is cut off.
  if(ScreenHeight >= 600 && ScreenWidth >= 800){  //IF MONITOR HAS DIMENSIONS FOR IDEAL VIEW
      pane.add(jPanel1,"Center");  //SHOW TABLE
      pane.add(titlePanel,"North");  //DATE, TIME, NAME    
      pane.add(southPanel,"South");  //QUIT, HELP, SETUP, TERMS
  }
  else{                     //MONITOR FAILS ABOVE TEST - EVERYTHING NEEDS TO BE SCROLLED
    allPanel.add(titlePanel,"North");  //ADD TITLE PANEL AT NORTH POSITION
    allPanel.add(jPanel1,"Center");  //ADD TABLE
    allPanel.add(southPanel,"South");  //ADD SOUTH
    JScrollPane busScreenScroll = new JScrollPane();  //CREATE SCROLL PANE THE SIZE OF SCREEN
    busScreenScroll.setBackground(panelbg);  //SET SCROLL PANE BACKGROUND
    busScreenScroll.getViewport().add(allPanel);  //ADD ALL PANEL TO SCROLL VIEWPORT
    pane.add(busScreenScroll,"Center");  //ADD SCROLL PANE AS CENTER POSITION OF PANE.
  }
  // Shown last, after every panel has been added.
  setVisible(true);
 }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  private String getValue(String Field){
    // Reads a trimmed column from the current CentralQuery row; returns an empty string when there
    // is no result set, the read fails or the value is null.
    String temp = "";
    try{
      try{
        temp = CentralQuery.getString(Field).trim();
      }catch(NullPointerException npe){}
    }catch(SQLException sqle){}
    return temp;
  }
  
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  private void buildLayout(){
		// schoolYearS holds a four-digit pair such as 2122. The combo lists a blank entry and
		// eight pairs around it: 20 plus the last two digits gives 2022, the range runs 2017 to
		// 2024, and the items come out 1617 through 2324.
		PAMSLabel yearLabel = new PAMSLabel("Year: ", "The school year",true,false);  //SETS UP THE YEAR
		yearComboBox.setBackground(yellowColor);

		// new Integer needs schoolYearS to be numeric; anything else throws NumberFormatException
		// out of the constructor.
		Integer YearInt = new Integer(schoolYearS);     //YEAR INT
		String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());
		Integer integer = YearInt;
		int getRange = Integer.parseInt(initialYear);
	        int earlyYear = getRange - 5;
        	int lateYear = getRange + 2;
		int nextYear = getRange + 1;
		Integer YearInitial = new Integer(nextYear);
	        Integer yearIn = new Integer(nextYear+1);
		Object Space = " ";
		yearComboBox.addItem(Space);
		Integer LastYearInt = new Integer(earlyYear-1);
		String firstYear = LastYearInt.toString();
		// Each item joins the last two digits of the previous and the current year; firstYear then
		// carries forward, so consecutive items overlap by one year.
		for(int i = earlyYear;i < (lateYear + 1);i++){
		  YearInt = new Integer(i);
		  String secondYear = YearInt.toString();
		  yearComboBox.addItem(firstYear.substring(firstYear.length()-2,firstYear.length()) + secondYear.substring(secondYear.length()-2,secondYear.length()));
		  firstYear = secondYear;
		}
		// Selects the current year pair when it is in the list.
		yearComboBox.setSelectedItem(schoolYearS);

		yearComboBox.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent ae){
			    // Choosing the blank first entry sets schoolYearS to an empty string after
			    // trimming, and later checkDay calls receive that.
			    schoolYearS = (yearComboBox.getSelectedItem().toString()).trim();
			}} );
        jPanel1.setBackground(panelbg);
  	    jPanel1.add(yearLabel);
  	    jPanel1.add(yearComboBox);

      
      
    }

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
	private String getTimeStart()  {
        // Returns only the time, three seconds ahead, as a 12-hour hh:mm with a space on each side
        // and no AM/PM marker; the date string is formatted but not returned.
        String repdate 		= null;
        String reptime 		= null;
        SimpleDateFormat dateform 	= new SimpleDateFormat();
        SimpleDateFormat timeform 	= new SimpleDateFormat();
        String dateformat 	= "MM/dd/yyyy";
        String timeformat 	= " hh:mm ";
        String currtime		= null;
        String currdate		= null;

        GregorianCalendar realDate = new GregorianCalendar();
        	realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate 	     = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        return currtime;
	}
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
   private String CountDays(JTextField startField, JTextField endField){
		// Expects startField as MM/dd/yyyy; shorter text returns 00. It walks one day at a time
		// from start toward end, adding one per step and taking one off when checkDay reports a
		// nonzero value, and returns the count as text.
		String curDateStr = startField.getText().trim();
		int setMonth = 0;
		int setDay = 0;
		int setYear = 0;		
		if(curDateStr.length() > 7){
  		  setMonth = Integer.parseInt(curDateStr.substring(0,2));
		  setDay = Integer.parseInt(curDateStr.substring(3,5));
		  setYear = Integer.parseInt(curDateStr.substring(6,10));
		  // Builds the school-year pair from the two-digit year: 23 gives 2324, 05 gives 0506, and
		  // 09 gives 0910.
		  int nextyear = Integer.parseInt(curDateStr.substring(8,10));
		  String year = curDateStr.substring(8,10);
		  if(nextyear < 9)year = year + "0" + (new Integer(nextyear+1)).toString();
		  else year = year + (new Integer(nextyear+1)).toString();
           if(year.length() < 1)year = schoolYearS;
           // Month and year are tracked by hand in setMonth, setDay and setYear; each step
           // rebuilds startDate from M/d/yyyy text with the Date(String) parser.
           int Last = GetLastDayOfMonth(setMonth, setYear);
			Date startDate = new Date(curDateStr);
			String endDateStr = endField.getText().trim();
			Date endDate = new Date(endDateStr);
			int dayCount = 0;

			while(startDate.before(endDate)){
  			  if(getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)dayCount--;
  			  if(startDate.before(endDate)){
					setDay++;
					if(setDay == Last){
						setDay = 1;
						setMonth++;
						Last = GetLastDayOfMonth(setMonth, setYear);
					}
					if(setMonth == 13){
						setMonth = 1;
						setYear++;
						Last = GetLastDayOfMonth(setMonth, setYear);
				        // After a year change, year holds the four-digit calendar year rather than
				        // the pair built above.
				        year = (new Integer(setYear)).toString();
					}
					String dater = setMonth + "/" + setDay + "/" + setYear;
					startDate = new Date(dater);
					dayCount++;
				} 
			}
			return (new Integer(dayCount)).toString();//Total Days Missed
		}
	   return "00";
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
   private void AdjustBackwards(JTextField endField, JTextField startField, TimeCounter daysT){
		// Same walk as CountDays, but the count goes into the daysT text field and the static
		// TimeCounter.MinuteCount instead of being returned; short start text changes nothing.
		String curDateStr = startField.getText().trim();
		int setMonth = 0;
		int setDay = 0;
		int setYear = 0;
		if(curDateStr.length() > 7){
		  setMonth = Integer.parseInt(curDateStr.substring(0,2));
		  setDay = Integer.parseInt(curDateStr.substring(3,5));
		  setYear = Integer.parseInt(curDateStr.substring(6,10));
		  int nextyear = Integer.parseInt(curDateStr.substring(8,10));
		  String year = curDateStr.substring(8,10);
		  if(nextyear < 9)year = year + "0" + (new Integer(nextyear+1)).toString();
		  else year = year + (new Integer(nextyear+1)).toString();
           if(year.length() < 1)year = schoolYearS;
           int Last = GetLastDayOfMonth(setMonth, setYear);
			Date startDate = new Date(curDateStr);
			String endDateStr = endField.getText().trim();
			Date endDate = new Date(endDateStr);
			int dayCount = 0;

			while(startDate.before(endDate)){
  			  if(getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)dayCount--;
  			  if(startDate.before(endDate)){
					setDay++;
					if(setDay == Last){
						setDay = 1;
						setMonth++;
						Last = GetLastDayOfMonth(setMonth, setYear);
					}
					if(setMonth == 13){
						setMonth = 1;
						setYear++;
						Last = GetLastDayOfMonth(setMonth, setYear);
				        year = (new Integer(setYear)).toString();
					}
					String dater = setMonth + "/" + setDay + "/" + setYear;
					startDate = new Date(dater);
					dayCount++;
				} 
			}
			daysT.currentTextField.setText((new Integer(dayCount)).toString());//Total Days Missed
			// MinuteCount is static, so every TimeCounter sees this value.
			TimeCounter.MinuteCount = dayCount;
		}
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
   private void AdjustBackwards2(JTextField tempField, JTextField endField, String dayCountS){
		// Takes a date typed in tempField and, once a day count is present, steps back from it and
		// writes the result to endField as M/d/yyyy without zero padding.
		String curDateStr = tempField.getText().trim();
		JTextField allTimeField = new JTextField();
		JTextField  leaveTimeField = new JTextField();
		JTextField  startTimeField = new JTextField();
		JTextField  endTimeField = new JTextField();
		int setMonth = 0;
		int setDay = 0;
		int setYear = 0;
		if(curDateStr.length() > 7){  //CHECK VALIDITY
		  setMonth = Integer.parseInt(curDateStr.substring(0,2));
		  setDay = Integer.parseInt(curDateStr.substring(3,5));
		  setYear = Integer.parseInt(curDateStr.substring(6,10));
		  int nextyear = Integer.parseInt(curDateStr.substring(8,10));
		  String year = curDateStr.substring(8,10);  							//GETS CURRENT YEAR
		 	  		  if(nextyear < 9)year = year + "0" + (new Integer(nextyear+1)).toString();
		  			  else year = year + (new Integer(nextyear+1)).toString();
           if(year.length() < 1)year = schoolYearS;
           int Last = GetLastDayOfMonth(setMonth, setYear);
			Date newDate = new Date(curDateStr);     //GETS DATE TO CHECK
		    //CHECK HOLIDAY CALENDAR
			int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
			// This check uses schoolYearS, while the stepping loop below uses the pair built from
			// the typed year; on 1 or 2 the field is cleared and nothing else changes.
			if(check == 1 || check == 2){
               JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE);
        	   tempField.setText("");
			   return;
            }
			// A count of two or more characters, such as 05, switches the backward walk on.
			if(dayCountS.length() > 1) dayCountVisited = true;
			if(dayCountVisited){ 
			 String checker = dayCountS;
			 // Strips one leading zero so 05 parses as 5.
			 if(checker.startsWith("0")){
				checker = (checker.substring(1, checker.length()));
			 }
			 int countDays = Integer.parseInt(checker);
			  // Each pass moves one calendar day earlier; a nonzero checkDay takes an extra one
			  // off the counter, so the loop ends sooner.
			  for(int dayCount  = countDays;dayCount > -1;dayCount--){   //FIND DAYS
			  		if(getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)dayCount--;
			  		if((dayCount+1) > -1){
						setDay--;
						// Day 0 rolls into the previous month and month 0 rolls to December of the
						// previous year.
						if(setDay == 0){
							setMonth--;
							Last = GetLastDayOfMonth(setMonth, setYear);
							setDay = Last;
						}
						if(setMonth == 0){
							setMonth = 12;
							setYear--;
							Last = GetLastDayOfMonth(setMonth, setYear);
							year = (new Integer(setYear)).toString();
						}
						String dateS = setMonth + "/" + setDay + "/" + setYear;
						newDate = new Date(dateS);
				    }
				}
			  String finalDate = (new Integer(setMonth)).toString() + '/' + (new Integer(setDay)).toString() + '/' + (new Integer(setYear)).toString();
			  endField.setText(finalDate);
			}//
		}
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
   private void Update(String UpdateS){
     // Runs a raw update on stmt2; a SQLException is caught and nothing is printed.
     try{
       stmt2.executeUpdate(UpdateS);
       }catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception: (Update 4527) "+ex.getMessage();}}
   }     
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   public void createTableHeaders() {
     // Appends the eight dashboard headers to the shared headers vector, trimming each and turning
     // empty ones into empty strings; it never clears the vector, so each call adds eight more
     // columns.
     StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
     int len = str.countTokens();
     for(int ii = 0;ii < len;ii++){
       String s  = str.nextToken();
       if(MiscFunctions.isEmptyOrNull(s))s = "";
       else s = s.trim();
       headers.addElement(s);
     }
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   public void createTableHeaders(String tempHeadS) {
     // Same for any comma list such as fileHeaders; it appends to the same headers vector that
     // live defTableModels read, so their column count grows too.
     StringTokenizer str = new StringTokenizer(tempHeadS,",");
     int len = str.countTokens();
     for(int ii = 0;ii < len;ii++){
       String s  = str.nextToken();
       if(MiscFunctions.isEmptyOrNull(s))s = "";
       else s = s.trim();
       headers.addElement(s);
     }
   }

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

   void SetTable (int TableStartLeft,int TableStartTop,int TableWidth, int TableHeight ) {             

     if(justStarted){
       justStarted = false;
       createTableHeaders();
       int numCols = headers.size();
       // The blank branch gives a one-row table of empty strings, with none of the listeners the
       // other branch adds.
       Vector dummyv = new Vector(1,1);
       int maxcols = numCols - 1;
       for(int ii = 0;ii < numCols;ii++)dummyv.addElement("");
       Vector temptableV = new Vector(1,1);
       temptableV.addElement(dummyv);             
       Object[][] obj =  objArray.fixVector(temptableV,temptableV.size(),headers.size());
       model = new defTableModel(obj,headers);
       sorter = new TableSorter(model);
       dashTable = new JTable(sorter);
     }
     else{
       // tableV holds row 01 and every accepted line; the sorter wraps the model so header clicks
       // sort, and dashTable shows the sorter's order.
       Object[][] obj =  objArray.fixVector(tableV,tableV.size(),headers.size());
       model = new defTableModel(obj,headers);
       sorter = new TableSorter(model);
       dashTable = new JTable(sorter);
       sorter.addMouseListenerToHeaderInTable(dashTable);
       dashTable.setSelectionBackground(lightBlueColor);
       dashTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       dashTable.addMouseListener(
	      new MouseAdapter(){
	        public void mousePressed(MouseEvent me){
                           // row is a view index; the values below are read through dashTable, so
                           // they follow the sorted order.
                           row        = dashTable.getSelectedRow();
                           int col        = dashTable.getSelectedColumn();
                           String temp = "";
                           // Column 1 (RUN) and column 3 (PROGRAM NAME) both launch.
                           if(col == 1 || col == 3){
                             temp = (dashTable.getValueAt(row, 0).toString().trim());
                             if(temp.startsWith("0")){
                               temp = (temp.substring(1, temp.length()));
                             }
                             RowValue = 0;
                             String name = (dashTable.getValueAt(row, 3).toString().trim());
                             try{RowValue = Integer.parseInt(temp);}
                             catch(NumberFormatException nfe){}
                              // The status label shows the name, then name::class when the row
                              // number maps into exeVector.
                              messageL.setText("Launching ... " + name);
                             try{
                               if(RowValue > 0)messageL.setText("Launching... " + name + "::" + exeVector.elementAt(RowValue-1).toString().trim());
                             }
                             catch(ArrayIndexOutOfBoundsException aioobe){}
                             messageL.repaint();
                             
  				// Password index is the row number minus two, because passVector has no entry for
  				// row 01.
  				TruePass = passVector.elementAt(RowValue - 2).toString();
                             // The checkbox is the callback: its listener runs on every state
                             // change of the box handed to miscPasswordDial and checks the entry
                             // against TruePass through CheckPassOnly.
                             if(!TruePass.equals("passwd")){ //PASSWORD IS NEEDED
                               passcount = 0;
                               JCheckBox changeBox = new JCheckBox();
                               changeBox.addChangeListener(
                                 new ChangeListener(){
  					 public void stateChanged(ChangeEvent e){
   					   if(!miscPass.CheckPassOnly("", TruePass)){
                                             passcount++;
                                             // On the third wrong entry the password dialog is
                                             // closed; the bad-password message still shows each
                                             // time.
                                             if(passcount > 2){
                                               miscPass.dispose();
                                             }
                                             JOptionPane.showMessageDialog(schedulingDashboard.this, "Bad Password... Please Try Again.", "Password Check", JOptionPane.INFORMATION_MESSAGE);
                                           }
                                           else{
                                             // On success the password dialog closes, the row
                                             // number is handed to the launcher thread, and the
                                             // dashboard disposes itself, which also triggers
                                             // SaveTable.
                                             miscPass.dispose();
                                             clickedRow = RowValue;
                                             // A Thread starts only once; ExecuteThread.run puts a
                                             // new thread in exeT when done, and a click while a
                                             // launch is still running throws
                                             // IllegalThreadStateException, swallowed here.
                                             try{exeT.start();}catch(Exception exc){}
                                             schedulingDashboard.this.dispose();
                                           }
					}});
                               miscPass = new miscPasswordDial(schedulingDashboard.this, changeBox, 250, 250, "SCHEDULING PASSWORDS: ");
                               miscPass.show();
                             }
                             else {
                               // Rows whose password is passwd launch directly and the dashboard
                               // stays open.
                               clickedRow = RowValue;
                               try{exeT.start();}catch(Exception exc){}
                             }
                           }
                           else if(col == 2){  //USER HAS CHOSEN HELP BUTTON
                             temp = (dashTable.getValueAt(row, 0).toString().trim());
                             if(temp.startsWith("0")){
                               temp = (temp.substring(1, temp.length()));
                             }
                             int value = 0;
                             try{value = Integer.parseInt(temp);}
                             catch(NumberFormatException nfe){}
                             // Help key index is the row number minus one, matching helpVector's
                             // overview entry at 0.
                             String programS = helpVector.elementAt(value - 1).toString().trim();
                             if(value > 0)doHelpDialog(programS);  //LAUNCH HELP SCREEN
                           }
                           else if(col == 6){
                             // Refreshes the VERS cell for this row from the program's own
                             // getVersion.
                             String vers = updateVersion(row);
                             model.setValueAt(vers, row, col);
                           }
                           
                      }
                    }
                  );
               }//endelse
          // Leaves a 20-pixel strip under the scroll pane for messageL: with 430 and top 5, the
          // scroll pane is 410 high and the label sits at 415.
          TableHeight -= 20;
          TableScroll = new JScrollPane(dashTable,
    	 						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );

			TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth, TableHeight );
            messageL.setBounds(TableStartLeft,TableHeight+TableStartTop,TableWidth, 20);
			dashTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
			// Auto resize off keeps the fixed widths from setColumns and lets the horizontal
			// scroll bar scroll the wide description column.
			dashTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      dashTable.setRowHeight(19);
      dashTable.setFont(new Font("Times", Font.PLAIN, 12));
			// setColumns also sets the row height to 17, replacing the 19 set above.
			setColumns(dashTable);
			dashTable.getTableHeader().addMouseListener(
	      new MouseAdapter(){
	        public void mousePressed(MouseEvent me){
                  // A double click on a header scrolls back to the first row, for example after a
                  // sort.
                  if(me.getClickCount() > 1){
                    TableScroll.getVerticalScrollBar().setValue(0);
                    scrollRowToTop(0);
                  }
			    }
			}
		      );
            // Both go into the null-layout jPanel1 at the bounds set above.
            jPanel1.add(TableScroll);
            jPanel1.add(messageL);
    
   }
  /**
   * Instance field initializers run before the constructor body, so this label already exists when
   * SetTable uses it.
   */
  PAMSLabel messageL = new PAMSLabel("PROGRAM STATUS", "Program Status Bar Notifies of Launching Programs, etc.",true,false);

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 
   private void ExecuteProgram(int value){
      // value is the one-based row number, and 0 means nothing was clicked; after the decrement it
      // is the exeVector index.
      if(value == 0)return;
      value--;
      String cls = exeVector.elementAt(value).toString().trim();
      try{
        System.out.println("cls : " + cls + " Value: " + value);
	// The class name comes from the scheduleoverview line; an unknown name is reported through
	// master.addError.
	pFrame = Class.forName(cls);
      }
      catch(ClassNotFoundException nf){pFrame = null;}
      if(pFrame == null){	
	master.addError("Program NOT Found!");
	return;
      }
      // Prefers a public constructor taking exactly one Master, matched by the text of its
      // parameter type; otherwise the public no-argument constructor is used.
      Constructor [] cons = pFrame.getConstructors();
      build = null;
      for(int i = 0; i < cons.length; i++){
	Class [] classes = cons[i].getParameterTypes();
	if(classes.length == 1){
	  if(classes[0].toString().equals("class pams.Master")){
	    build = cons[i];	
	    break;
	  }}}
      try {
	if(build != null)pf = build.newInstance(new Object [] { master });
	else pf = pFrame.newInstance();
      }
      catch(InvocationTargetException ite) {
	master.addError("Program Invocation Error.");
	return;
        }
      catch(IllegalAccessException iae) {
        master.addError("Access Denied!");
	return;        
        }
      catch(InstantiationException ise) {
        master.addError("Failed to instantain program.");
	return;        
        }
      catch (NullPointerException e) { 
        master.addError("Program caused Null Pointer.");
	return; }

      // Plain Frames are shown here; PAMSFrame instances and non-frames get no further call from
      // this method.
      if(!(pf instanceof PAMSFrame)){
        if(pf instanceof Frame){
          ((Frame)pf).show();
        }
        return;
      }    
  }
   
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  
   private void scrollRowToTop(int row){
     // Scrolls first to the row 17 below (or the last row), then back to row, so the target ends
     // near the top with the following rows in view. With 40 rows and row 0: row 17, then row 0;
     // with 10 rows: row 9, then row 0.
     int r = row;
     int maxRow = dashTable.getRowCount();
     if(row + 17 > maxRow)r = maxRow - 1;
     else r = row + 17;
			try{makeRowVisible(dashTable, r);}
     	    catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 1");} 
			try{makeRowVisible(dashTable, row);}
			catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 2");}
   }
     	  
   /**
    * Same two-step scroll for any table, taking the offset from the viewport's height.
    */
   private void scrollRowToTop(JTable table, int row){
     int RowsInTable = table.getRowCount();
     int r = row;
     JViewport vp = (javax.swing.JViewport)table.getParent();
     int vistableV = vp.getHeight();
     if(row + (vistableV-1) > RowsInTable)r = RowsInTable - 1;
     else r = row + (vistableV-1);
    try{makeRowVisible(table, r);}
    catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 1");} 
	try{makeRowVisible(table, row);}
	catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 2");}
   }
   
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  

  private void makeRowVisible(JTable table, int row){
   // Uses the sorter's sort column number to pick the cell; the row fixes the vertical position
   // that scrollRectToVisible brings into view.
   int nColumns = sorter.getSortColNum();
   Rectangle cellRect = table.getCellRect(row, nColumns, true);
   if(cellRect != null)table.scrollRectToVisible(cellRect);
     
  }


  /**
   * Styles the eight dashboard columns by index, so the order must match HeadersArrayS. Each
   * column gets its own renderer with colour and tool tip, plus an editor on a read-only text
   * field; the model also reports every cell read-only.
   */
  public void setColumns(JTable tempTable){

     TableColumn column = null;
     tempTable.setRowHeight(17);
     JTextField UneditableTextField = new JTextField();
     UneditableTextField.setEditable(false);

     tempTable.setCellSelectionEnabled(false);
     tempTable.setRowSelectionAllowed(true);

     int lastSize = HeadersArray.length;
     int thin = 30;
     int small = 43;
     int normal = 60;
     int wide = 65;
     int extraWide = 120;
     for(int i = 0;i < lastSize;i++){


       column = tempTable.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       renderer.setForeground(Color.black);//
       renderer.setFont(new Font("Times", Font.PLAIN, 12));

       switch (i) {
         case 0: 
		 // Widths in pixels: NO 25, RUN and HELP 37, name 180, last run 130, user 75, version 120,
		 // description 360.
		 column.setPreferredWidth(thin-5);
		 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		 renderer.setToolTipText("PROGRAM NUMBER");
		 renderer.setBackground(lightBlueColor);
		 column.setCellRenderer(renderer);
         break;
         case 1: 
		column.setPreferredWidth(small-6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Click to Launch Program");
               renderer.setBackground(lightPurpColor);
               column.setCellRenderer(renderer);
         break;
         case 2: 
		column.setPreferredWidth(small-6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Click to Launch Help");
               renderer.setBackground(Color.yellow);
               column.setCellRenderer(renderer);
         break;
         case 3: 
               column.setPreferredWidth(extraWide+normal);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Program Name");
               renderer.setForeground(Color.blue);
               renderer.setBackground(Color.white);
               column.setCellRenderer(renderer);
         break;
         case 4: 
              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
              column.setPreferredWidth(extraWide + 10);
              renderer.setBackground(lightGreenColor);
              renderer.setToolTipText("Time Last Run");
              column.setCellRenderer(renderer);
         break;
         case 5: 
              column.setPreferredWidth(wide+10);
              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
              renderer.setToolTipText("Last Run By");
              renderer.setBackground(lightGreenColor);
              column.setCellRenderer(renderer);
         break;
         case 6: 
               column.setPreferredWidth(extraWide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Program Version");
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
         break;
         case 7: 
               column.setPreferredWidth(extraWide+extraWide+extraWide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Brief Program Description");
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
         break;
       }//
     }//
   }/////////////////////////////////////////////////////////////
//->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
//->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  public void setFileColumns(JTable tempTable){

     // Loops over HeadersArray's eight indexes, so the table needs at least eight columns for
     // getColumn; only cases 0 to 4 style anything, with a black background and coloured text.
     TableColumn column = null;
     tempTable.setRowHeight(17);
     JTextField UneditableTextField = new JTextField();
     UneditableTextField.setEditable(false);

     tempTable.setCellSelectionEnabled(false);
     tempTable.setRowSelectionAllowed(true);
     int lastSize = HeadersArray.length;
     int thin = 30;
     int small = 43;
     int normal = 60;
     int wide = 65;
     int extraWide = 120;
     for(int i = 0;i < lastSize;i++){

       column = tempTable.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       renderer.setBackground(Color.black);//
       switch (i) {
         case 0: 
               // Widths: name 163, date 120, user 43, description 360, version 48.
               column.setPreferredWidth(extraWide+small);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("File Name");
               renderer.setForeground(Color.red);
               column.setCellRenderer(renderer);
         break;
         case 1: 
              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
              column.setPreferredWidth(extraWide);
              renderer.setForeground(Color.green);
              renderer.setToolTipText("Date File Was Last Modified");
              column.setCellRenderer(renderer);
         break;
         case 2: 
               column.setPreferredWidth(small);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("File User");
               renderer.setForeground(Color.orange);
               column.setCellRenderer(renderer);
         break;
         case 3: 
               column.setPreferredWidth(extraWide+extraWide+extraWide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("File Description");
               renderer.setForeground(Color.yellow);
               column.setCellRenderer(renderer);
         break;
         case 4: 
               column.setPreferredWidth(small+5);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("File Version");
               renderer.setForeground(Color.white);
               column.setCellRenderer(renderer);
         break;
       }//
     }//
   }
//->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
//->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  public void setStuColumns(JTable tempTable){

     // Same pattern and eight-column requirement as setFileColumns; only indexes 0 to 4 are
     // styled, with black backgrounds and coloured text.
     TableColumn column = null;
     tempTable.setRowHeight(17);
     JTextField UneditableTextField = new JTextField();
     UneditableTextField.setEditable(false);

     tempTable.setCellSelectionEnabled(false);
     tempTable.setRowSelectionAllowed(true);
     int lastSize = HeadersArray.length;
     int thin = 30;
     int small = 43;
     int normal = 60;
     int wide = 65;
     int extraWide = 120;
     for(int i = 0;i < lastSize;i++){

       column = tempTable.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       renderer.setBackground(Color.black);//
       switch (i) {
         case 0: 
               column.setPreferredWidth(extraWide+small);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Name");
               renderer.setForeground(Color.red);
               column.setCellRenderer(renderer);
         break;
         case 1: 
              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
              column.setPreferredWidth(normal);
              renderer.setForeground(Color.green);
              renderer.setToolTipText("Student Sidno");
              column.setCellRenderer(renderer);
         break;
         case 2: 
               column.setPreferredWidth(small);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Grade");
               renderer.setForeground(Color.orange);
               column.setCellRenderer(renderer);
         break;
         case 3: 
               column.setPreferredWidth(extraWide+extraWide+extraWide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("File Description");
               renderer.setForeground(Color.yellow);
               column.setCellRenderer(renderer);
         break;
         case 4: 
               column.setPreferredWidth(small+5);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("NOT USED");
               renderer.setForeground(Color.white);
               column.setCellRenderer(renderer);
         break;
       }//
     }//
   }

//######################################################################
   private void SaveCell(int row, int col){
   }//

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>--

  public String getLTime(){
    // Current time as a 12-hour hh:mm with a space on each side and no AM/PM marker.
    String reptime 		= null;
	SimpleDateFormat timeform 	= new SimpleDateFormat();
	String timeformat 	= " hh:mm ";
	String currtime		= null;
	GregorianCalendar realDate = new GregorianCalendar();
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());
	return currtime;
  }

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>--
	private String getLDate()  {
		// Time stamp three seconds ahead: MM/dd/yyyy, a space, then hh:mm:ss padded by its own
		// spaces, so two spaces separate date and time. Used for the last-run cell and both
		// saved-row dates.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate + " " + currtime;
		return repdate;
	}
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.  
  public void showDate(JTextField datetxt){
		// Adds slashes to bare digits: six characters MMddyy become MM/dd/yy, eight without a
		// slash MMddyyyy become MM/dd/yyyy; other text passes on unchanged.
		String curDateStr = datetxt.getText();
		if(curDateStr.length() == 6){
		  String month = curDateStr.substring(0,2);
		  String day = curDateStr.substring(2,4);
		  String year = curDateStr.substring(4,6);
		  curDateStr = month + "/" + day + "/" + year;
		}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
		  String month = curDateStr.substring(0,2);
		  String day = curDateStr.substring(2,4);
		  String year = curDateStr.substring(4,8);
		  curDateStr = month + "/" + day + "/" + year;
		}
		if (curDateStr != null) curDateStr = curDateStr.trim();
		// The text then goes through GetADate, FormatDate and MiscFunctions.makeDate, and the
		// result is written back into the same field.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
	    dateCheck = false;
	    if(dateCheck){
		  int setMonth = Integer.parseInt(finDateStr.substring(0,2));
		  int setDay = Integer.parseInt(finDateStr.substring(3,5));
		  int setYear = Integer.parseInt(finDateStr.substring(6,10));
		  Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
		  int day = today.get(Calendar.DAY_OF_WEEK);
		  if(day == Calendar.SATURDAY || day == Calendar.SUNDAY){
			JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
			return;
		  }
		  datetxt.setText(finDateStr);
	    }
		else datetxt.setText(finDateStr);
   }     

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.
   private void AdjustForward(JTextField tempField, JTextField endField, String dayCountS){
		// Takes a date typed in tempField, rejects it like AdjustBackwards2 when checkDay returns
		// 1 or 2, and with a count of at least two characters and above zero walks forward,
		// writing the end date to endField as M/d/yyyy.
		String curDateStr = tempField.getText().trim();
		int setMonth = 0;    //INITIALIZE MONTH
		int setDay = 0;      //INITIALIZE DAY
		int setYear = 0;     //INITIALIZE YEAR
		if(curDateStr.length() > 7){    //CHECK VALIDITY
		  setMonth = Integer.parseInt(curDateStr.substring(0,2)); //MONTH
		  setDay = Integer.parseInt(curDateStr.substring(3,5));  //DAY
		  setYear = Integer.parseInt(curDateStr.substring(6,10));  //YEAR
		  String yearS = curDateStr.substring(8,10);
		  // Strips a leading zero so 05 parses as 5.
		  if(yearS.startsWith("0")){
		     yearS = (yearS.substring(1, yearS.length()));
		  }
		  int nextyear = Integer.parseInt(yearS);					//GETS CURRENT YEAR	 	 		  
		  String year = curDateStr.substring(8,10);
		  if(nextyear < 9)year = year + "0" + (new Integer(nextyear+1)).toString();
		  else year = year + (new Integer(nextyear+1)).toString();
           if(year.length() < 1)year = schoolYearS;
           int Last = GetLastDayOfMonth(setMonth, setYear);//GET LAST DAY OF MONTH
			Date newDate = new Date(curDateStr);    //GETS DATE TO CHECK
		    //CHECK HOLIDAY CALENDAR
			int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
			if(check == 1 || check == 2){
               JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE);
        	   tempField.setText("");
			   return;
            }
			// A one-character count such as 5 is ignored; 05 works.
			if(dayCountS.length() > 1){ //CHECK TO SEE IF DEFAULT INT IS AVAIL
			 String checker = dayCountS;
			 if(checker.startsWith("0")){
				checker = (checker.substring(1, checker.length()));
			 }
			 int countDays = Integer.parseInt(checker); //PARSE TO TEXT
			 if(countDays > 0){ //IS VALUE GREATER THAN ZERO

			  // Steps forward while dayCount+1 is below countDays, and a nonzero checkDay takes
			  // one off the counter so that day is not counted. With countDays 3 and only
			  // instructional days, the passes at -1, 0 and 1 step and the pass at 2 does not:
			  // three days in all.
			  for(int dayCount  = -1;dayCount < countDays; dayCount++){
			  		//IS CHOSEN DAY AN INSTR DAY
			  		if(getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)dayCount--;
			  		if((dayCount+1) < countDays){
						setDay++;
						if(setDay == Last){
							setDay = 1;
							setMonth++;
							Last = GetLastDayOfMonth(setMonth, setYear);
						}
						if(setMonth == 13){
							setMonth = 1;
							setYear++;
							Last = GetLastDayOfMonth(setMonth, setYear);
							year = (new Integer(setYear)).toString();
						}
						String dater = setMonth + "/" + setDay + "/" + setYear;
						newDate = new Date(dater);
				    }
				}
			  String finalDate = (new Integer(setMonth)).toString() + '/' + (new Integer(setDay)).toString() + '/' + (new Integer(setYear)).toString();
			  endField.setText(finalDate);
			}
		}
	  }
   }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.

  private void SetTimeField(JPanel tempPanel, JCheckBox tempCheck, TimeCounter detBeginsT, TimeCounter detEndsT){
     // Fills tempPanel with the checkbox, two labels and two time counters. A GridLayout with one
     // row ignores its column count, so all five components share that row.
     PAMSLabel  startTimeL = new PAMSLabel("START TIME:", "Starting Time on which Student Visits Detention", true, false);
     PAMSLabel	endTimeL = new PAMSLabel("     END TIME:", "Time Student Leaves Detention", true, false);
     tempPanel.setLayout(new GridLayout(1,3));  //Setup Time Panel
     tempPanel.setBackground(panelbg);
     JLabel blankLabel = new JLabel("     ");
     blankLabel.setBackground(panelbg);
     blankLabel.setForeground(panelbg);
     tempCheck.setBackground(panelbg);
     tempCheck.setForeground(yellowColor);
     tempPanel.add(tempCheck);   //ALL DAY ABSENSE CHECKBOX
     tempPanel.add(startTimeL);  //LABEL
     tempPanel.add(detBeginsT);  //START TIME
     tempPanel.add(endTimeL);    //LABEL
     tempPanel.add(detEndsT);    //END TIME
     // Empty fields get 3:00 and 4:00 defaults. The hour and minute counts are static on
     // TimeCounter, so when both are empty the end default is set last and HourCount ends at 4.
     if(detBeginsT.currentTextField.getText().length() < 1){
       detBeginsT.currentTextField.setText("  3:00");  //DEFAULT TIME
       TimeCounter.HourCount = 3;
       TimeCounter.MinuteCount = 0;
     }
     if(detEndsT.currentTextField.getText().length() < 1){
       detEndsT.currentTextField.setText("  4:00");   //DEFAULT TIME
       TimeCounter.HourCount = 4;
       TimeCounter.MinuteCount = 0;
     }
     detEndsT.setPreferredSize(new Dimension(90, 24));
     detBeginsT.setPreferredSize(new Dimension(90, 24));
  }

  private void clearTimeFields(TimeCounter detBeginsT, TimeCounter detEndsT){
   // Resets both fields; as in SetTimeField, the static counts end at the end time's 4 hours and 0
   // minutes.
   detBeginsT.currentTextField.setText("  3:00");  //DEFAULT TIME
   TimeCounter.HourCount = 3;
   TimeCounter.MinuteCount = 0;
   detEndsT.currentTextField.setText("  4:00");  //DEFAULT TIME
   TimeCounter.HourCount = 4;
   TimeCounter.MinuteCount = 0;
   }

//--------------------------------------------------------------------------
   private Calendar getLastMonday(){
           // Steps back one day at a time until Monday; on a Monday, today's date is returned
           // unchanged.
           Calendar today = new GregorianCalendar();  //GregorianCalendar for getting dates
           int day = today.get(Calendar.DAY_OF_WEEK);
           while(day != Calendar.MONDAY){
            today.add(Calendar.DATE, -1);
            day = today.get(Calendar.DAY_OF_WEEK);
           }
           return today;
   }        
//--------------------------------------------------------------------------
  public void setButtonPanel(){
    // Builds the south strip: a yellow grid of buttons between two yellow spacer panels.
    int mark = 0;
    Color popupColor = yellowColor;
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    southPanel.add(space1Panel,"North");
    southPanel.add(space2Panel,"South");
    southPanel.add(buttonPanel,"Center");
    JLabel blankL = new JLabel();
    JLabel blankL2 = new JLabel();

//CREATE BUTTONS
    PAMSButton setupB = new PAMSButton("SETUP", "Show Setup Options");
    PAMSButton filesB = new PAMSButton("FILES", "");
    PAMSButton helpB = new PAMSButton("HELP", "Review Help From Online Manual");
    PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
    PAMSButton QuitB = new PAMSButton("QUIT", "Quit the Scheduling Overview  Ctrl-Q");

    setupB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
       }
     });
    filesB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
         showFilesDialog();
       }
     });
     termsB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         // doTerms returns null after showing its own error, so only a built dialog is shown; it
         // is kept in TermDialog for butt1_actionPerformed to close.
         TermDialog = doTerms();
         if(TermDialog != null)TermDialog.show();
       }});
     buttonPanel.add(QuitB);
     QuitB.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae) { //
       // dispose fires windowClosed, so quitting also runs SaveTable.
       removeAll();
       dispose();
     }
     });
     helpB.addActionListener(
			new ActionListener(){
	 		public void actionPerformed(ActionEvent e){
	 			doHelpDialog();
	 	}});
    // QuitB was already added above; adding it again moves it to this position, so the final order
    // is SETUP, QUIT, HELP, TERMS.
    buttonPanel.add(setupB);
    buttonPanel.add(QuitB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
  }

  
//-------------------------------------------------------------------------  
  private void showFilesDialog(){
//-------------------------------------------------------------------------  
    JDialog filesDial = new JDialog(this, "ADD, ALTER OR DELETE FILES", true);
    // Modal, so show() below blocks until the dialog closes.
    Container tempCon = filesDial.getContentPane();
    tempCon.setLayout(new BorderLayout());
    JPanel center = new JPanel(new GridLayout(1,1));  //
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));  //
    JTextArea filesArea = new JTextArea();
    filesArea.setBackground(yellowColor);
    
    PAMSButton saveFile = new PAMSButton("SAVE FILE","Save Data File");
    PAMSButton removeFile = new PAMSButton("REMOVE FILE","Remove Data File");
    PAMSButton findFile = new PAMSButton("FIND FILE","Find Data File");
    JLabel blankL = new JLabel("     ");
    JLabel blankL2 = new JLabel("     ");
    blankL.setBackground(panelbg);
    blankL2.setBackground(panelbg);
    blankL.setForeground(panelbg);
    blankL2.setForeground(panelbg);
    // FIND FILE opens the selection dialog with an empty list.
    findFile.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) { //
             findFiles();
          }
    });

    southPanel.add(saveFile);
    southPanel.add(blankL);
    southPanel.add(removeFile);
    southPanel.add(blankL2);
    southPanel.add(findFile);

    filesDial.setBounds(250, 550, 150, 350);
    filesDial.show();
  }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  private void findFiles(){
    Vector filesV = new Vector(1,1);
    
    showDialog("AVAILABLE FILES", filesV, "FILE");
  }
  
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
  private void showDialog(String thisTitle, Vector thisLists, String key){
//-------------------------------------------------------------------------  
    if(selectDialog != null)selectDialog.dispose();
    // Only one selection dialog exists at a time: the previous one is disposed before the new one
    // is made.
    selectDialog = new JDialog();
    selectDialog.setTitle(thisTitle);
    Container tempCon = selectDialog.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());
    JPanel centerPanel = new JPanel(new GridLayout(1,1));  //
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));  //
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    // Appends the chosen header list to the shared headers vector before building the table, so
    // its columns come after the eight dashboard headers.
    if(key.equals("FILE")){
      createTableHeaders(fileHeaders);
      SetTable(fileTable, modelF, sorterF, fileScroll,  thisLists, 10, 10, 600, 300);
      setFileColumns(fileTable);
    }
    else{
      createTableHeaders(stuHeaders);
      SetTable(fileTable, modelF, sorterF, fileScroll,  thisLists, 10, 10, 600, 300);
      setStuColumns(stuTable);
    }

    centerPanel.add(TableScroll);

    PAMSButton closeButton = new PAMSButton("EXIT", "Exit Daily Attendance Log");
    PAMSButton setupButton = new PAMSButton("SETUP", "Show Setup Options");
    PAMSButton printButton = new PAMSButton("PRINT TABLE", "Print Table In Landscape Format");
    PAMSButton printLButton = new PAMSButton("PRINT LETTERS", "Print Student Letters (For Individual or for Entire Group)");
    southPanel.add(printButton);
    southPanel.add(printLButton);
    southPanel.add(closeButton);
    tempCon.add(centerPanel,"Center");
    tempCon.add(southPanel,"South");
    closeButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
         selectDialog.dispose();
       }
     });
    setupButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
       }
     });
    printButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
       }
     });
    printLButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) { //
       }
     });
     selectDialog.setBounds(10, 50, 780, 400);
     selectDialog.show();
  }
  private ApplicationHelpScreen appHelp = null;
//>>>>><<<<<<<<<<<<<>>>>>>>>>>
  private void doHelpDialog(){
   // The wait cursor covers the construction of the help screen for the helpschedulingoverview
   // key.
   setCursor(new Cursor(Cursor.WAIT_CURSOR));
   new ApplicationHelpScreen("helpschedulingoverview");
   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
//>>>><<<<<<<<<<<<>>>>>>>>>>
  private void doHelpDialog(String programS){
   setCursor(new Cursor(Cursor.WAIT_CURSOR));
   System.out.println("programS is:  " + programS);
   // Keys are stored without the prefix: schedulingoverview becomes helpschedulingoverview.
   programS = "help" + programS.trim();
   appHelp = new ApplicationHelpScreen(programS);
   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
//>>>>><<<<<<<<<<<<<>>>>>>>>>>

//>>>>><<<<<<<<<<<<<>>>>>>>>>>
  public JDialog doTerms(){  //DO TERMS OF USE
    FileReader fr = null;   //FILE READER
    BufferedReader br = null;  //BUFFERED READER 
    SimpleAttributeSet style = new SimpleAttributeSet();  //CREATE SIMPLE ATTRIBUTE SET
    // Non-modal, so the dashboard stays usable; the caller decides when to show it.
    JDialog jd = new JDialog(fm,"Terms of Use",false);    //TERMS DIALOG
    Container jp = jd.getContentPane();  //GET CONTAINER FOR CONTENT PANEL
    jp.setLayout(new BorderLayout(5,5));
    JTextPane jtp = new JTextPane();      //CREATE NEW TEXT PANE
    Document doc = jtp.getDocument();     //GET DOCUMENT
    jp.add(jtp);                          //ADD TEXT TO JTP PANEL
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    try
    {
      // Read from a file named terms in the working directory; if it is missing, an error box
      // shows and null is returned.
      fr = new FileReader("terms");  //TRY OPENING FILE
    }
    catch(FileNotFoundException e)
    {
      JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane,"Error");
      msg.show();
      return null;
    }
    br = new BufferedReader(fr);  //OPEN NEW BUFFER
    //DETERMINE FONT TYPE, SIZE AND COLOR
    StyleConstants.setFontSize(style,12);  //SET FONT SIZE
    StyleConstants.setForeground(style,Color.black);  //FONT FOREGROUND
    try
    {
      String line;
      // Every line gets the same 12-point black style and its newline back, since readLine strips
      // it.
      while((line = br.readLine()) != null)
      {
        //INSERT LINES OF FILE INTO MY PANE DOCUMENT
        //STYLE MADE SO THAT FONT AND COLOR WILL BE SAVED
        doc.insertString(doc.getLength(),line + "\n",style); 
      }
    }
    catch(BadLocationException be)
    {
      //THIS SHOULD NEVER HAPPEN
    }
    catch(IOException e)
    {
      //IF THER'S AN ERROR DISPLAY THE OPTION PANE
      JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane,"Error");
      msg.show();
      return null;
    }
    //ADD JTP TO JSCROLLPANE
    JScrollPane jsp = new JScrollPane(jtp,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

    // jtp was added to jp above; passing it to the scroll pane moved it there, since a component
    // has only one parent, so this adds the scrolling view.
    jp.add(jsp,"Center");  //ADD PANEL TO CENTER
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));  //CREATE NEW FLOW PANEL

    PAMSButton butt1 = new PAMSButton("    CLOSE    ","Close Terms Window");  //CREATE BUTTON
    bp.add(butt1);   //ADD BUTTON
    butt1.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          butt1_actionPerformed(e);  //ON ACTION
        }
      });
    

    jp.add(bp,"South");  //ADD PANEL TO SOUTH
    jd.setLocation(70,70);  //SET POSITION OF TERMS SCREEN

    jd.setSize(640,480);  //SET SIZE OF TERMS PANE

    return jd;
  }

//-------------------------------------------------------------------------
  void butt1_actionPerformed(ActionEvent e){
      // TermDialog is the dialog the TERMS button stored before showing it.
      TermDialog.dispose();  //CLOSE DIALOG
      requestFocus();        //REFOCUS SCREEN
  }



  private String getSlotM (defTableModel model, int row, int col){
  // Returns the trimmed cell text only when it is longer than one character: 7 with a space on
  // each side becomes 7, a lone X becomes an empty string, and a null cell gives an empty string.
  String slotValue = "";
      try {
        slotValue = model.getValueAt(row, col).toString();
        if (slotValue.length() > 1){
          slotValue = slotValue.trim();
        }
        else slotValue = "";
      }
      catch (NullPointerException npe){
        slotValue = "";
      }
      
   return slotValue;
  }

//--------------------------------------------------------------------------

//--------------------------------------------------------------------------

  private String CopyChar(String valueS, int countCopies){
     // Appends the string to itself on each pass, doubling it: ab with 2 gives abab, then
     // abababab; 0 returns it unchanged.
     for(int i = 0;i < countCopies;i++)valueS += valueS;
     return valueS;
  }
//--------------------------------------------------------------------------
  private String CutLineR(String valueS, int cut){
     // Trims, pads with spaces on the right up to cut, then truncates to cut: abc with 5 gives abc
     // plus two spaces, abcdef with 4 gives abcd.
     valueS = valueS.trim();
     int length = valueS.length();
     for(int i = 0;i < (cut-length);i++)valueS += " ";
     if(valueS.length() > cut)valueS = valueS.substring(0,cut);
     return valueS;
  }
//--------------------------------------------------------------------------
  private String CutLineL(String valueS, int cut){
     // Same as CutLineR but pads on the left, so short values end up right-aligned.
     valueS = valueS.trim();
     int length = valueS.length();
     for(int i = 0;i < (cut-length);i++)valueS = " " + valueS;
     if(valueS.length() > cut)valueS = valueS.substring(0,cut);
     return valueS;
  }
//--------------------------------------------------------------------------
  private String addZeros(String valueS, int count){
     // Left-pads with zeros to count and truncates to count: 7 with 3 gives 007; null gives a
     // single space.
     if(valueS == null)return " ";
     valueS = valueS.trim();
     int length = valueS.length();
     for(int i = 0;i < (count-length);i++)valueS = "0" + valueS;
     if(valueS.length() > count)valueS = valueS.substring(0,count);
     return valueS;
  }
//--------------------------------------------------------------------------
  private String CutLineC(String valueS, int cut){
     // Each pass adds a space on both sides and advances i by two, bounded by the original length,
     // then the result is cut. ab with 5: passes at i 0 and 2 give six characters, cut to two
     // spaces, ab, one space.
     valueS = valueS.trim();
     int length = valueS.length();
     for(int i = 0;i < (cut-length);i++, i++)valueS = " " + valueS + " ";
     if(valueS.length() > cut)valueS = valueS.substring(0,cut);
     return valueS;
  }
//--------------------------------------------------------------------------
   private void Execute(String Exe){
     // Runs on stmt, shared with Query; a failure prints the SQLException chain.
     try{
       stmt.execute(Exe);
       }catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception: "+ex.getMessage();System.out.println(message3);}}
   }

//--------------------------------------------------------------------------
//--------------------------------------------------------------------------
  public void setTitlePanel(){
    // Replaces the titlePanel field, so it must run before createScreen adds titlePanel;
    // createScreen calls it first for that reason.
    titlePanel        = new JPanel(new BorderLayout());
    PAMSLabel titleLabelL1 = new PAMSLabel("    SCHEDULING OVERVIEW", 20, "", false, false, Color.red, panelbg);
    titleLabelL     = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
    JPanel dateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel TitlePanel = new JPanel(new GridLayout(1,2));
    TitlePanel.setBackground(panelbg);
    TitlePanel.add(titleLabelL1);
    TitlePanel.add(titleLabelL);
    DateLabelL      = new PAMSLabel("", "", false, false);
    TimeLabelL      = new PAMSLabel("", "", false, false);
    // DavTimer keeps the date and time labels current once it is started at the end of this
    // method.
    Timer               = new DavTimer (DateLabelL, TimeLabelL);
    dateTimePanel.add(DateLabelL);
    JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    doublePanel.setBackground(panelbg);
    doublePanel.add(TimeLabelL);
    dateTimePanel.add(doublePanel);
    titlePanel.setBackground(panelbg);
    dateTimePanel.setBackground(panelbg);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(TitlePanel,"Center");
    titlePanel.add(dateTimePanel, "East");
    Timer.start();
  }
//--------------------------------------------------------------------------
//--------------------------------------------------------------------------  
   void Query(String Query){
     try{
       // Replaces CentralQuery; on failure the previous result set stays and the error chain is
       // printed.
       CentralQuery = stmt.executeQuery(Query);
     }
     catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception Actual Query Time(line 2277): "+ex.getMessage();System.out.println(message3);}}    
   }
//--------------------------------------------------------------------------
   void CQuery(String Query){
     try{
       // Same for the second statement and CentralQuery2.
       CentralQuery2 = stmt2.executeQuery(Query);
     }
     catch(SQLException e){for(SQLException ex=e;ex!=null;ex=ex.getNextException()){String message3="SQL Exception Actual Query Time(line 2277): "+ex.getMessage();System.out.println(message3);}}    
   }
//--------------------------------------------------------------------------
//--------------------------------------------------------------------------
   public String assignToolTip(String dtVarName){
		// Looks up one datatab row for dtVarName and joins desc1, desc2 and element: A, B and X
		// give A B - X. No match returns an empty string; a SQL error shows a message box and
		// returns what was built.
		String tt  = "";
		String dtQuery = null;
		dtQuery = "select element,desc1,desc2 from datatab"
		+ " where element = ?"
                    +" limit 1";
    	try{
      	    PreparedStatement dtps = PAMSFrame.getConnection().prepareStatement(dtQuery);
      	    dtps.setString(1, dtVarName);
      	    ResultSet dtrs = dtps.executeQuery();
			dtrs.first();
			int rows = dtrs.getRow();
			if(rows == 0){
                return tt;
			}
			if(dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
			if(dtrs.getString("desc2") != null) tt += " " + dtrs.getString("desc2").trim();
			if(dtrs.getString("element") != null) tt += " - " + dtrs.getString("element").trim();
     }catch(SQLException e){String message = "SQL Error: "+ e;JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);}
	return tt;
  }
//--------------------------------------------------------------------------
//--------------------------------------------------------------------------  
  private void getTimeInts(TimeCounter tempCount){
    // Splits h:mm or bare digits into the static TimeCounter hour and minute counts: 3:45 gives 3
    // and 45, :30 gives 0 and 30, 130 gives 1 and 30, and 45 gives an empty hour (0) and 45. Empty
    // text leaves the counts as they were.
    String hourS = "";
    String minuteS = "";
    String tempS = tempCount.currentTextField.getText().trim();
    if(tempS.length() < 1)return;
    int indexColon = tempS.indexOf(':', 0);
    try{
      if(indexColon > -1){
        if(indexColon > 0){
          hourS = tempS.substring(0, indexColon);
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
        else{
          hourS = "0";
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
      }
      else if(tempS.length() > 2){
        hourS = tempS.substring(0, tempS.length() - 2);
        minuteS = tempS.substring(tempS.length() - 2, tempS.length());
      }
      else minuteS = tempS;
    }catch(NullPointerException npe){return;}
    catch(ArrayIndexOutOfBoundsException aioobe){return;}
    TimeCounter.HourCount = TurnInt(hourS);
    TimeCounter.MinuteCount = TurnInt(minuteS);
  }
//-------------------------------------------------------------------------
  private int TurnInt(String tempS){
    // Strips leading zeros and signs while more than one character remains, then parses: 007 gives
    // 7, -5 gives 5, 0 stays 0. Empty, null or non-numeric text gives 0.
    int retInt = 0;
    try{
      try{
        tempS = tempS.trim();
        if(tempS.length() >= 1){
          while(tempS.length() > 1 && (tempS.startsWith("0") || tempS.startsWith("-") || tempS.startsWith("+"))){
            tempS = tempS.substring(1, tempS.length()).trim();
          }
          retInt = Integer.parseInt(tempS);
        }
        else return 0;
      }//
      catch(NumberFormatException nfe){return retInt;}
    }
    catch(NullPointerException npe){return retInt;}
    return retInt;
  }
//-------------------------------------------------------------------------  
  private void LoadStudSet(){

  }
//-------------------------------------------------------------------------  
  private String translateCode(int code, String key){
    // code is one-based; the matching combo item is cut after its first space past position 0: X1
    // Some Text gives Some Text.
    String codeDesc = "";
    code--;
    PAMSComboBox matchCombo = createCombo.getBox(key);
    codeDesc = (matchCombo.getItemAt(code)).toString();
    int spaceSpot = codeDesc.indexOf(' ', 1);
    if(spaceSpot > 0 && (codeDesc.length()) > spaceSpot){
      codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
    }
    return codeDesc;
  }
//-------------------------------------------------------------------------  
  private String translateCode(String code, String key){
    // Takes the first item starting with code; setting l to size ends the loop. Without a match
    // the last item is used, and an empty combo leaves an empty string.
    String codeDesc = "";
    PAMSComboBox matchCombo = createCombo.getBox(key);
    int size = matchCombo.getItemCount();
    for(int l = 0;l < size;l++){
      codeDesc = (matchCombo.getItemAt(l)).toString();
      if(codeDesc.startsWith(code)){
        l = size;
      }
    }  
      
    int spaceSpot = codeDesc.indexOf(' ', 1);
    if(spaceSpot > 0 && (codeDesc.length()) > spaceSpot){
      codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
    }
    return codeDesc;
  }
//-------------------------------------------------------------------------  
  private String getDistrictInitials(String districtNumber){
    // Strips one leading zero, parses the number and uses it directly as an index into the
    // districts_init combo, keeping the text after the first space; an empty result becomes D plus
    // the number, so 07 with a blank item gives D7. Any exception leaves whatever was set so far.
    PAMSComboBox matchCombo = createCombo.getBox("districts_init");
    String districtName = "";
    if (districtNumber.startsWith("0"))districtNumber = districtNumber.substring(1, districtNumber.length());
    districtNumber = districtNumber.trim();
    try{
      int spot = Integer.parseInt(districtNumber);
      districtName = (matchCombo.getItemAt(spot)).toString().trim();
      int indexSpace = districtName.indexOf(' ', 1);
      if(indexSpace > 0)districtName = districtName.substring(indexSpace, districtName.length());
      districtName = districtName.trim();
      if(districtName.length() < 1)districtName = "D" + districtNumber;
    }
    catch(Exception exc){}
    return districtName;
  }
//-------------------------------------------------------------------------  
  private String getDistrict(String districtNumber){
    String codeDesc = "";

    PAMSComboBox matchCombo = createCombo.getBox("districts");
    // districtNumber must be numeric; parseInt throws NumberFormatException otherwise, and it
    // reaches the caller.
    int originalDistrict = Integer.parseInt(districtNumber);
    int max = matchCombo.getItemCount();
    Object compare;
    String compS;
    for(int spot = 0;spot < max;spot++){
      matchCombo.setSelectedIndex(spot);
    }
      compare = matchCombo.getSelectedItem();
      if(compare != null){
        compS = compare.toString().trim();
        if(compS.length() > 1){
          int indexSpace = compS.indexOf(' ', 1);
          compS = compS.substring(0, indexSpace);
          if(Integer.parseInt(compS) == originalDistrict){
            return compS.substring(indexSpace + 1, compS.length());
          }
        }
      }
    return "";
  }
//-------------------------------------------------------------------------  
  private void clearScreens(){
    

  }
  private void setDefaults(){
    
  }
//-------------------------------------------------------------------------  
  private void clearTable(JTable tempTable){
      // Writes an empty string into every cell through the table, which forwards each write to the
      // model.
      for(int i=0;i < tempTable.getRowCount();i++){
        for(int j = 0;j < tempTable.getColumnCount();j++){
          tempTable.setValueAt("", i, j);
        }
      }
  }
//-------------------------------------------------------------------------  
 public int GetLastDayOfMonth(int myMonth, int myYear2001){
         int myYear = myYear2001;
         // 28 stays for month numbers outside 1 to 12, such as the 0 or 13 the date walks pass in
         // before they roll the month over.
         int returnlastDay = 28;
         
         switch (myMonth) {
            case 1:  returnlastDay = 31;  /* January */
                     break;
            case 2:  returnlastDay = 28;  /* February */
                     break;
            case 3:  returnlastDay = 31;  /* March */
                     break;
            case 4:  returnlastDay = 30;  /*April */
                     break;
            case 5:  returnlastDay = 31;  /* May */
                     break;
            case 6:  returnlastDay = 30;  /* June */
                     break;
            case 7:  returnlastDay = 31;  /* July */
                     break;
            case 8:  returnlastDay = 31;  /* August */
                     break;
            case 9:  returnlastDay = 30;  /* September */
                     break;
            case 10:  returnlastDay = 31;  /* October */
                     break;
            case 11:  returnlastDay = 30;  /* November */
                     break;
            case 12:  returnlastDay = 31;  /* December */
                     break;
         }                     
         // Any year divisible by 4 gets a 29-day February, century years included.
         if( (myYear % 4 == 0) && (myMonth == 2) )returnlastDay = 29;     /* leap year */
         return returnlastDay;
  }/////////
//-------------------------------------------------------------------------  
  private void setAllToolTips(){  //setAllToolTips
    

  }
//----------------------------------------------------------------------------------
  private void addFileText(String FileName, String key, String input){
		// Manual.txt appends to Manual.txt in the working directory with a blank line and a [key]
		// header before the text; any other name appends to txt\\Name.txt. On an IOException
		// Directory keeps the value chosen above.
		try{
		  if(FileName.equals("Manual.txt")){
			FileName = "Manual";
			Directory = "";
			input = "\n\n[" + key + "]\n" + input;
		  }
		  else Directory = "txt\\";
		  PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt", true));
		  printwrite.print(input);
		  printwrite.close();
		  Directory = "txt\\";
          }
		catch(IOException ioe){}
  }
//----------------------------------------------------------------------------------
  private void setFileText(String FileName, String input){
		try{
		  
		  // Without the append flag, FileWriter replaces the file's contents.
		  PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt"));
		  printwrite.print(input);
		  printwrite.close();
         }
		catch(IOException ioe){}
  }
//----------------------------------------------------------------------------------
  public String getFileText(String FileName){
	// Reads as many bytes as available() reports in a single read and decodes them with the
	// platform charset; any exception returns an empty string.
	FileName = Directory + FileName+ ".txt";
	String formattedText ="";
	FileInputStream inFile;
	byte inBuf[];
	int inBytes;
	try
	{
	  inFile = new FileInputStream (FileName);
	  inBytes = inFile.available();
	  inBuf = new byte[inBytes];
	  inFile.read (inBuf, 0, inBytes);        
	  formattedText = new String(inBuf);
        }
	  catch(Exception ioe){}  
	return formattedText;
  }
//----------------------------------------------------------------------------------
	private String getLastLDate()  {
		// Returns today (three seconds ahead) as MM/dd/yyyy with the year lowered by one;
		// getNextLDate below raises it by one instead.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		// Takes the last four characters as the year and puts the changed year back after the
		// first six.
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = Integer.parseInt(lastYear)-1;
		currdate = currdate.substring(0,currdate.length()-4) + (new Integer(lastYearNum)).toString();
		return currdate;
  	}
//----------------------------------------------------------------------------------
	private String getNextLDate()  {
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = Integer.parseInt(lastYear)+1;
		currdate = currdate.substring(0,currdate.length()-4) + (new Integer(lastYearNum)).toString();
		return currdate;
  	}
  //----------------------------------------------------------------------------------
  
  private void loadTime(String fieldName, TimeCounter thisCounter){
    // incTime starts empty and is not filled here, so the final branch runs: the field reads 00:00
    // and both static counts become 0.
    String incTime = "";
    
      try{
        // The branches map stored text to a time: 130 gives 1:30, 45 gives 00:45, and 5 gives
        // 00:50.
        if(incTime.length() > 2){
          String HourTime = (incTime.substring(0,incTime.length()-2));//HOUR
          String MinuteTime = (incTime.substring(incTime.length()-2,incTime.length()));//MINUTES
          incTime = HourTime + ":" + MinuteTime;
          thisCounter.currentTextField.setText(incTime);
          TimeCounter.HourCount = Integer.parseInt(HourTime); //HOURS
          TimeCounter.MinuteCount = Integer.parseInt(MinuteTime);    //MINUTES
        }
        else if(incTime.length() > 1){
          thisCounter.currentTextField.setText("00:" + incTime);
          TimeCounter.HourCount = 0; //HOURS
          TimeCounter.MinuteCount = Integer.parseInt(incTime);    //MINUTES
        }
        else if(incTime.length() > 0){
          thisCounter.currentTextField.setText("00:" + incTime + "0");
          String MinuteCount = (incTime + "0");
          TimeCounter.HourCount = 0; //HOURS
          TimeCounter.MinuteCount = Integer.parseInt(MinuteCount);    //MINUTES
        }
        else{
          thisCounter.currentTextField.setText("00:00");
          TimeCounter.HourCount = 0; //HOURS
          TimeCounter.MinuteCount = 0;    //MINUTES
        }
      }
      catch(NullPointerException npe){
          thisCounter.currentTextField.setText("00:00");
          TimeCounter.HourCount = 0; //HOURS
          TimeCounter.MinuteCount = 0;    //MINUTES
      }
   
 }
//----------------------------------------------------------------------------------
private void UpdateDashTable(){
       // Builds a new table and scroll pane into jPanel1 at a shorter height and adds the year
       // widgets again.
       SetTable(3, 10, 790, 330);
       buildLayout();
}
//----------------------------------------------------------------------------------
//----------------------------------------------------------------------------------
private void setAsDateField(JTextField tempsField){
  tempsField = new JTextField();
  tempsField.setPreferredSize(new java.awt.Dimension(70, 19));
  tempsField.setBackground(yellowColor);
  tempsField.setEditable(false);
}
////////////////////////////
////////////////////////////
////////////////////////////

 class defTableModel extends AbstractTableModel {
   /**
    * Wraps a fixed Object[][]; rows cannot be added, only cell values replaced.
    */
   private Object [][] data = null;
   /**
    * Holds the outer headers vector itself, so appending headers later changes getColumnCount of
    * existing models.
    */
   private Vector headers   = null;
   public defTableModel (Object [][] obj,Vector head){
     data = obj;
     headers = head;
   }
   public int getRowCount (){
     return data.length;
   }
   public int getColumnCount (){
     return headers.size();
   }
   public Object getValueAt (int row,int col){
     return data[row][col];
   }
   public String getColumnName (int col){
     String s = (String)headers.get(col);
     if (MiscFunctions.isEmptyOrNull(s)) s = "";
     return s;
   }
   public Class getColumnClass (int c) {
     // Column class comes from row 0, so the model needs at least one row with a non-null value in
     // each column.
     return getValueAt(0, c).getClass();
   }
   public boolean isCellEditable (int row,int col){
     // Every cell is reported read-only.
     return false;
   }
   public void setValueAt (Object value,int row,int col){
     data[row][col] = value;
     // Fires a cell update so listeners of this model see the new value.
     fireTableCellUpdated (row,col);
   }
 }//

 void SetTable (JTable commonTable, defTableModel model, TableSorter sorter, JScrollPane TableScroll, Vector listVector, int TableStartLeft, int TableStartTop,int TableWidth, int TableHeight ) {

            try{
             // listVector rows are fitted to headers.size() columns; an
             // ArrayIndexOutOfBoundsException while building or styling ends the setup without a
             // message.
             Object[][] obj =  objArray.fixVector(listVector,listVector.size(),headers.size());  //FIX VECTOR FOR ADDING TO TABLE
             model = new defTableModel(obj,headers);    //PUT VECTOR INTO VALUE

             sorter = new TableSorter(model);  //SORT THIS OBJECT
             commonTable = new JTable(sorter);                                               //
             sorter.addMouseListenerToHeaderInTable(commonTable);

             commonTable.setSelectionBackground(lightBlueColor);
             commonTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

             TableScroll = new JScrollPane(commonTable,
                              ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );

             TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth, TableHeight );
             commonTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
             JTable table = commonTable;
             commonTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
             // Ten-point font here, against twelve on the dashboard table.
             commonTable.setFont(new Font("Times", Font.PLAIN, 10));
             setColumnsCommon(commonTable);
             commonTable.getTableHeader().addMouseListener(
               new MouseAdapter(){
                 public void mousePressed(MouseEvent me){
                   if(me.getClickCount() > 1){
                     scrollRowToTop(0);
                   }
               }
               }
                );
             }catch(ArrayIndexOutOfBoundsException aioobe){}
	  }

     public void setColumnsCommon(JTable tempTable){

        TableColumn column = null;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        // lastSize is eight, so only cases 0 to 7 run; cases 8 to 20 are reached only if
        // HeadersArray grows.
        int lastSize = HeadersArray.length;
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;

        for(int i = 0;i < lastSize;i++){
          column = tempTable.getColumnModel().getColumn(i);
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          switch (i) {
            case 0:
    	            column.setPreferredWidth(extrawide);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Student Name");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 1:
    	          column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("SIDNO");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 2:
                   column.setPreferredWidth(small);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Students Grade");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 3:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Date of Absence");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 4:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Time Checked Out of School");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 5:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Checking Out Code");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 6:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Time Checked in School");
                   renderer.setBackground(lightGreenColor);
                   column.setCellRenderer(renderer);
            break;
            case 7:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Checking In Code");
                   renderer.setBackground(lightGreenColor);
                   column.setCellRenderer(renderer);
            break;
            case 8:
                   column.setPreferredWidth(small);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Dr. Code");
                   renderer.setBackground(lightBlueColor);
                   column.setCellRenderer(renderer);
            break;
            case 9:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Posted");
                   renderer.setBackground(lightBlueColor);
                   column.setCellRenderer(renderer);
            break;
            case 10:
                   column.setPreferredWidth(small);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Full Days Absence");
                   renderer.setBackground(lightGreenColor);
                   column.setCellRenderer(renderer);
            break;
            case 11:
                   column.setPreferredWidth(small);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Half Days Absence");
                   renderer.setBackground(lightGreenColor);
                   column.setCellRenderer(renderer);
            break;
            case 12:
                   column.setPreferredWidth(small);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Tardy/Other");
                   renderer.setBackground(lightGreenColor);
                   column.setCellRenderer(renderer);
            break;
            case 13:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Unexecused");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 14:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Suspended");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 15:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Excused");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 16:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("ND  Drs Excuse");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 17:
                   column.setPreferredWidth(normal);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("OP");
                   renderer.setBackground(yellowColor);
                   column.setCellRenderer(renderer);
            break;
            case 18:
                   column.setPreferredWidth(extrawide);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Reason for Checking Out of School");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 19:
                   column.setPreferredWidth(extrawide);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Reason for Checking In School");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
            case 20:
                   column.setPreferredWidth(extrawide);
                   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                   renderer.setToolTipText("Confirmed Drs Excuse Reason");
                   renderer.setBackground(Color.white);
                   column.setCellRenderer(renderer);
            break;
          }
        }
      }

//----------------------------------------------------------------------------------
  private String getVersion(){
     // Shown in the window title and in row 01's VERS cell.
     return "12.12.11 KEB";
  }//
//----------------------------------------------------------------------------------

//----------------------------------------------------------------------------------
 private ExecuteThread exeT = new ExecuteThread();  //LAUNCHES THE CLICKED PROGRAM
 private class ExecuteThread extends Thread {
  /**
   * Runs ExecuteProgram off the event thread, then puts a fresh thread in exeT so the next click
   * can start one.
   */
  public void run() {
       ExecuteProgram(clickedRow);
       exeT = new ExecuteThread();
  }
 }//
 /**
  * Set just before exeT.start and read by run, carrying the row number from the click handler to
  * the launcher thread.
  */
 private int clickedRow = 0;  
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
}
