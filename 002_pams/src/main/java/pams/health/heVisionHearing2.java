/*
 * Shows current students for a district, school year, grade set and homeroom or advisor in a
 * full-screen table, and sends the ticked rows to a print popup. The constructor opens a database
 * connection and shows a placeholder table. doSetup then reads the setup dialog's choices,
 * selectStatement builds and runs the student query, and tableResidentList turns the results into
 * row vectors and rebuilds the frame. The field rs holds whatever the latest execQuery call
 * returned, so each query replaces the cursor the previous one left. Any method that reads rs must
 * run right after the query that feeds it. Row 0 of the table data is a select-all checkbox row,
 * and the last, zero-width column holds the student id, or a Medicaid number when one is found.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grSortedTableModel;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.DBConnection;
import pams.sped.seMisc;

/**
 * The visible window is selectFrame, not this dialog. The dialog is the owner of the progress box
 * and the target of the cursor changes made by the button listeners.
 */
public class heVisionHearing2 extends JDialog {
  private Color white =   new Color(255,255,255);
  private Color lgtyellow =   new Color(250,251,206);  
  private Color aqua = new Color(204,255,255);  
  private Color peach = new Color(255,204,153);
  private Color lgtgreen = new Color(204,255,204);
  private Color lgtpink = new Color(255,204,204);
  private String year = "";
  private String district = "";
  private String school = "";  
  private String selection = "";
  private boolean CONTINUEB = false;
  private String gradeF = "";
  private String gradeT = "";
  private String homeroom = "";
  private String advisor = "";
  private String asofdate = "";
  private Date asofdateD;
  private GetCurrYear currYear;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private ResultSet rs = null;
  private Connection con;
  private DBConnection dbCon;
  private seMisc sem;
  /**
   * Pixel widths kept as strings and parsed in setColumns. Index i here lines up with index i of
   * theHEADERS, theTIPS and COLORS. The width of 0 on the last column makes the id/Medicaid column
   * invisible, because min, max and preferred width are all set to it.
   */
  private String[] theCOLWIDTHS = {"21","182","40","56","21", "21", "21", "85", "30", "200","110","80","70","35","0"};
  private String[] theHEADERS = {"PR","STUDENT NAME","DIST", "SCHOOL", "GR", "SX", "ET", "DOB", "AGE", "ADDRESS", "HOME#", "HOMEROOM", "ADVISOR", "TOT", "HIDDEN MEDICAID NUMBER"};
  private String[] theTIPS = {"SELECT TO PRINT", "STUDENT NAME", "DIST", "SCHOOL", "GR", "SEX", "ETHNIC", "DATE OF BIRTH", "AGE", "ADDRESS", "HOME PHONE NUMBER", "HOMEROOM TEACHER", "ADVISOR", "TOT", " "};
  /**
   * Background colour for each column's renderer. Entry 0 is never applied, because setColumns
   * leaves the checkbox column with its default renderer.
   */
  private Color[] COLORS = {white,lgtyellow,white,white,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,aqua,aqua,white,white,white,white};
  private String TITLE = "HEALTH COMMAND CENTER FOR PRINTING";
  /**
   * staticDATA holds the row vectors last handed to buildResidentTable. checkBoxSelectAll changes
   * column 0 of these vectors and then repaints.
   */
  private Vector convertedHEADERS, convertedTIPS, convertedCOLWIDTHS, staticDATA;
  /**
   * Set by getSelectedCheckBoxes to the number of rows found ticked.
   */
  private int staticLASTCOUNT;
  private JFrame selectFrame;
  private Container tempCon;
  private hePrintPopup hpp;
  private heVisionHearingSetup setup;
  private Statement stmt;
  private String VERSION = "10.07.11 QRS";
  private JDialog processDialog = null;
  private JPanel processPanel;
  private JLabel processLabel;
  private JPanel processPanel2;
  private JProgressBar pbar;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Master master;
  private seMisc spedMisc;
  /**
   * Dates typed or shown in the setup dialog use displayf. doSetup converts them to the pgf form
   * used in SQL literals.
   */
  public SimpleDateFormat displayf = new SimpleDateFormat ("MM/dd/yyyy");
  public SimpleDateFormat pgf = new SimpleDateFormat ("yyyy-MM-dd");//example: 2005-01-01
  public grSortedTableModel sortedModel;
  public TableCellRenderer textRenderer; 
  private JTable masterTable;

/**
 * Order matters here: the header, width and tip vectors must exist before makeDummyTable, because
 * the placeholder table sizes its rows and columns from them.
 */
public heVisionHearing2(Master m)
{
  System.out.println("Entering Health Command Center for Printing");

  dbCon = new DBConnection();
  con = dbCon.openDB();
  master = m;
  convertedHEADERS = makeVectorFromString(theHEADERS);
  convertedCOLWIDTHS = makeVectorFromString(theCOLWIDTHS);
  convertedTIPS = makeVectorFromString(theTIPS);
  Vector tempV = new Vector(1,1);
  tempV.add("");
  int[] width = {0};
  Color[] colors = {lgtyellow};
  // Creates selectFrame before setup runs, so the setup dialog has a parent frame to open over.
  makeDummyTable();

  doSetup();

}

private void doSetup() {
  // If this probe query fails, execQuery's catch block tries to create the medicaid,
  // medicaiddefaults and medicaidservice tables. The probe therefore prepares for the Medicaid
  // lookups made later in checkForMedicaidNumbers.
  String test = "SELECT * from medicaid limit 1";
  execQuery(test);

  // The choices are read from the setup object's public fields right after construction. Calling
  // doSetup again from the SETUP button replaces all of them.
  setup = new heVisionHearingSetup(selectFrame,"Vision and Hearing Card Setup", master, "Health Vision & Hearing Report");
  year = setup.YEAR;
  district = setup.DISTRICT;
  school = setup.SCHOOLNUM;
  CONTINUEB = setup.CONTINUEB;
  homeroom = setup.HOMEROOM;
  asofdate = setup.ASOFDATE;
  // A missing as-of date falls back to setup.getCurrentDate(). That value must be in MM/dd/yyyy
  // form for the parse below to succeed.
  if(asofdate == null || asofdate.length()<1)
    asofdate = setup.getCurrentDate();
  try{
  // Example: "09/15/2010" is parsed, then reformatted to "2010-09-15" for the SQL literal, and
  // asofdateD holds the same day for age calculation. On a parse failure, asofdate keeps its
  // unconverted text and asofdateD keeps its previous value, which is null on the first run.
  Date ndate = displayf.parse(asofdate);
  asofdate = pgf.format(ndate);
  asofdateD = pgf.parse(asofdate); 
  }catch(ParseException pe){
    String message = "Parse Exception: (bad date)="+asofdateD+" "+pe.getMessage();
    JOptionPane.showMessageDialog(null,message, "Error",JOptionPane.ERROR_MESSAGE);
    System.out.println("In heVisionHearing2 doSetup(): "+message);
  }
  // Nothing is queried unless setup reports CONTINUEB, so the earlier table stays on screen.
  // selectStatement must come first because it leaves the student rows in rs. spedMisc must exist
  // before tableResidentList, which uses it for school initials.
  if(CONTINUEB) {
    selectStatement();
    spedMisc = new seMisc(district,year);
    tableResidentList();
  }
}

  /**
   * Reads one column of the current rs row, trims it and appends ", ", or returns "" for SQL NULL.
   * Example: "Smith " becomes "Smith, ". The method closes rs afterwards, so the cursor cannot be
   * read again.
   */
  private String rptStrComma(int start)
  {
    String stfixed ="";
    try{
      String st = rs.getString(start);
      if(st != null){
        st = st.trim()+", ";
      }
      else{
        st = "";
      }
      stfixed = stfixed+st;
      rs.close();
    }catch(SQLException se){
      String message = "SQL Exception: "+se.getMessage();
      JOptionPane.showMessageDialog(null,message, "Error",JOptionPane.ERROR_MESSAGE);
    }
    return stfixed;
  }  
  private String fixedLenRptStr(int start, int end, int len)
  {
/*
    start is the first column of the result set to use
    end is the last column of the result set to use
    len is the fixed length of the string
    returns the string with fixed length, either truncated or blank padded.
*/ 
    String stfixed ="";
    // Each non-null column is trimmed and followed by one space. Example: columns "ANN", "MARIE"
    // and NULL build "ANN MARIE " (10 chars). With len 12 two blanks are added; with len 5 the
    // result is cut to "ANN M".
    int stfixedLen;
    try{
      for(int i = start; i <= end; i++){
        String st = rs.getString(i);
        if(st != null){
          st = st.trim()+" ";
        }
        else{
          st = "";
        }
        stfixed = stfixed+st;
      }
      stfixedLen = stfixed.length();
      if (stfixedLen == len){
        return stfixed;
      }
      else if ((stfixedLen > len) && (len >= 0)){
        //cut string down to len
        stfixed = stfixed.substring(0,len);
      }else{
        //add blanks to stfixed
        for(int i = 0; i <= len-(stfixedLen+1); i++){
          stfixed = stfixed+" ";  
        }
      }
    }catch(SQLException se){
      String message = "SQL Exception: "+se.getMessage();
      JOptionPane.showMessageDialog(null,message, "Error",JOptionPane.ERROR_MESSAGE);
    }
    return stfixed;
  }

  // doubles single quotes so the value can sit inside an SQL string literal
  private String sqlQuote(String value){
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Builds one SELECT over stu0001 from the setup choices and runs it through execQuery. The
   * result is left in rs for tableResidentList. Every value from setup is passed through sqlQuote
   * before it is placed inside quotes.
   */
  void selectStatement() 
  {
    System.out.println("In selectStatement in heVisionHearing.  ");
    // school
    if(!school.equals("700")){
      selection = "AND stschool = '"+sqlQuote(school)+"'"; 
    }else{
      selection = "";
    }
    // grades
    String grquery="";
    // The grade filter is an OR group over the chosen grades. Example: [3,4,5] gives " AND
    // (to_number(stgrade,'00') = '3' OR ... = '4' OR ... = '5')", and a single grade gives one
    // test in brackets. Because of to_number, a stored "03" matches a chosen "3".
    if(setup.GRADEVECTOR != null){
      if(setup.GRADEVECTOR.size()>0){
        if(setup.GRADEVECTOR.size() ==1){
          grquery = "AND (to_number(stgrade, '00') = '"+ sqlQuote(setup.GRADEVECTOR.elementAt(0).toString())+"')";
        }else{
          for(int i = 0; i < setup.GRADEVECTOR.size(); i++){
            String tempGrade = sqlQuote(setup.GRADEVECTOR.elementAt(i).toString());
            if(i == 0) 
              grquery = grquery+" AND (to_number(stgrade,'00') = '"+tempGrade +"'";
            else if(i == setup.GRADEVECTOR.size()-1)
              grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade+"')";
            else 
              grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade +"'";
          }
        }
      }
      else {
        // An empty grade list is refilled from setup.makeGradeVector() and turned into the same OR
        // group. If the refill is also empty or null, grquery stays "" and no grade filter is
        // applied.
        setup.GRADEVECTOR = setup.makeGradeVector();
        if(setup.GRADEVECTOR != null)
          if(setup.GRADEVECTOR.size()>0){
            if(setup.GRADEVECTOR.size() ==1){
              grquery = "AND (to_number(stgrade, '00') = '"+ sqlQuote(setup.GRADEVECTOR.elementAt(0).toString())+"')";
            }else{
              for(int i = 0; i < setup.GRADEVECTOR.size(); i++){
                String tempGrade = sqlQuote(setup.GRADEVECTOR.elementAt(i).toString());
                if(i == 0) 
                  grquery = grquery+" AND (to_number(stgrade,'00') = '"+tempGrade+"'";
                else if(i == setup.GRADEVECTOR.size()-1)
                  grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade+"')";
                else 
                  grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade+"'";
              }
            }
          }
      }
    }
    else {
      // A null grade list is handled the same way as an empty one: it is rebuilt from
      // setup.makeGradeVector() first.
      setup.GRADEVECTOR = new Vector();
      setup.GRADEVECTOR = setup.makeGradeVector();
      if(setup.GRADEVECTOR != null)
        if(setup.GRADEVECTOR.size()>0){
          if(setup.GRADEVECTOR.size() ==1){
            grquery = "AND (to_number(stgrade, '00') = '"+ sqlQuote(setup.GRADEVECTOR.elementAt(0).toString())+"')";
          }else{
            for(int i = 0; i < setup.GRADEVECTOR.size(); i++){
              String tempGrade = sqlQuote(setup.GRADEVECTOR.elementAt(i).toString());
              if(i == 0) 
                grquery = grquery+" AND (to_number(stgrade,'00') = '"+tempGrade+"'";
              else if(i == setup.GRADEVECTOR.size()-1)
                grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade+"')";
              else 
                grquery = grquery+" OR to_number(stgrade,'00') = '"+tempGrade+"'";
            }
          }
        }
    }    
    // homerooms
    String hrquery = "";
    // HOMEROOMSWITCH decides whether the combo text is matched against sthomeroom or stadvisor.
    // Picking "ALL TEACHERS" or "ALL ADVISORS" adds no filter.
    if(setup.HOMEROOMSWITCH){
      if(!setup.HOMEROOMCOMBOSTRING.equals("ALL TEACHERS"))
        hrquery = " AND sthomeroom = '"+sqlQuote(setup.HOMEROOMCOMBOSTRING)+"'";
    }else{
      if(!setup.HOMEROOMCOMBOSTRING.equals("ALL ADVISORS"))
        hrquery = " AND stadvisor = '"+sqlQuote(setup.HOMEROOMCOMBOSTRING)+"'";
    }
    
    // Keeps rows whose stold is not 'Y', whose stldate is null and whose stedate is before the
    // as-of date, limited to the chosen year, district, grades, school and homeroom/advisor. Rows
    // are ordered by last name, then first name.
    String select = "SELECT * FROM stu0001 WHERE stold != 'Y' "+hrquery+" AND stldate is null AND stedate < '"+sqlQuote(asofdate)+"' AND styear ='"+sqlQuote(year)+"' "+grquery+" AND stdistrict = '"+sqlQuote(district)+"' "+selection+" ORDER BY stlname, stfname";
    System.out.println("In heVisionHearing and SELECT = "+select);     
    execQuery(select);
  }

  /**
   * For each data row after row 0, looks up a Medicaid number by the id in column 14 and puts it
   * in that column when found. Each lookup goes through execQuery and replaces rs, so this must
   * run only after the student result set has been fully read.
   */
  void checkForMedicaidNumbers(Vector medVec){
    showProcessingMsg(medVec.size());
    for(int i = 0; i < medVec.size(); i++){
      processLabel.setText(" Processing record "+ i + " of "+medVec.size()+" records.");
      pbar.setValue(i);
      // Paints the panel directly so the label and bar update while this loop keeps the calling
      // thread busy.
      processPanel.paint(processPanel.getGraphics());
      pbar.setStringPainted(true);
      // Row 0 is the select-all row from addACheckBox. It has only 14 cells, so elementAt(14)
      // would throw on it.
      if(i != 0){ // skip the select-all row
        Vector tempVec = new Vector();
        tempVec = (Vector)medVec.elementAt(i);
        // Column 14 is the last element of each student row vector; tableResidentList adds stsidno
        // there.
        String sidno = tempVec.elementAt(14).toString();
        String select = "";
        select = "SELECT mcpatmedicaidnum from medicaid where mcsidno = '" +sqlQuote(sidno)+ "' and mcdistrict = '" +sqlQuote(district)+ "'";
        execQuery(select);
        try{
          // With no result set or no matching row, the student id stays in column 14. A match
          // removes the last element and appends the number, which keeps it in position 14.
          if(rs == null){
            System.out.println("rs == null");
          }else if (rs.next()==false){
            System.out.println("rs == false");
          }else{
            try {
              sidno = makeString(rs.getString("mcpatmedicaidnum"));
            }catch(SQLException sqe){System.out.println("In checkForMedicaidNumbers, EXCEPTION: "+sqe);}
            System.out.println("adding "+sidno);
             tempVec.removeElementAt(14);
             tempVec.addElement(sidno);
          }
        }catch(Exception e){
          System.out.println("In checkForMedicaidNumbers, EXCEPTION: "+e);
        }
      }
    }
    // The progress dialog and the cursor of the last lookup are closed once the loop ends. The
    // caller only calls this with at least one student row.
    processDialog.dispose();
    try{
      rs.close();
    }catch(SQLException sqe){System.out.println("In checkForMedicaidNumbers, EXCEPTION: "+sqe);}
  }
  
  /**
   * Creates a new Statement for each query and stores its result in the shared rs field. On any
   * SQLException, rs is not reassigned and keeps the previous query's result.
   */
  void execQuery(String query)
  {
    try
    {
      stmt = con.createStatement();
      rs = stmt.executeQuery(query); 
      if (rs == null)
      {
        System.out.println("Table not found. QUERY = "+query);
      }
    }
    catch(SQLException ex)
    {
      String message = "SQL Exception - Executing Query: "+ex;
      System.out.println("In Exec Query: "+message);
      System.out.println("QUERY FOR ABOVE ERROR IS "+query);
      // Every query failure, not only a missing table, leads to these three create attempts. Each
      // create method only logs its own failure, for example when the table already exists.
      createMedicaid();
      createMedicaidDefaults();
      createMedicaidService();
    }
  }

  /**
   * Turns SQL NULL into "" and trims stored values, so callers can test with equals("") and pad by
   * length.
   */
  private String makeString(String temp){
    if(temp == null){temp = "";}else{temp = temp.trim();}
    return temp;
  }
  
  /**
   * A press in column 0 of row 0 flips every row's checkbox. If the cell reads "false", all rows
   * become true; if it reads "true", all become false. The value is read when the press happens.
   */
  void masterTable_mousePressed(MouseEvent me)
  {
    if (masterTable != null)
    {
      int col = masterTable.getSelectedColumn();
      int row = masterTable.getSelectedRow();
      if (col == 0)
      {
        if (row == 0)
        {
          if (masterTable.getValueAt(0,0).toString().equals("false")) checkBoxSelectAll(staticDATA,true);
          else if (masterTable.getValueAt(0,0).toString().equals("true")) checkBoxSelectAll(staticDATA,false);
          else return;
        }
        else
        {
          boolean[] oneORtwo = {!masterTable.getValueAt(row,2).toString().equals(""),!masterTable.getValueAt(row,2).toString().equals("0")};
          if (oneORtwo[0] & oneORtwo[1])
          {
          }
        } // end else not row ZERO
      } // end if column ZERO
    } // end if masterTable not null
  } // masterTable_mousePressed
	
  /**
   * Builds a non-modal progress box, so the calling loop keeps running and can update pbar and
   * processLabel. The bar runs from 0 to recs.
   */
  private void showProcessingMsg(int recs){
    processDialog = new JDialog(this, "Processing", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    getSize();
    int ScreenHeight = (int)tk.getScreenSize().getHeight();
    int ScreenWidth = (int)tk.getScreenSize().getWidth();
    processDialog.setLocation(((ScreenWidth-300)/2),((ScreenHeight-100)/2));
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1, 4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(recs);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);  
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processLabel.setText(" Processing record 0 of "+recs + " records.");
    processPanel2.add(processLabel); 
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel,BorderLayout.CENTER);
    processDialog.setResizable(false);
    // This setBounds sets the final size to 400 by 100, at the position computed for a 300-wide
    // box.
    processDialog.setBounds((ScreenWidth-300)/2,(ScreenHeight-100)/2,400,100);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }  
    
  /**
   * Builds ten rows, each with a Boolean false followed by blank cells, one cell per header (15
   * with the current headers). This gives selectFrame a table to show before any query runs.
   */
  void makeDummyTable(){
    Vector dataV = new Vector();
    Vector dummyV = new Vector();
    System.out.println("In makeDummyTable");
    for (int i = 0; i < convertedHEADERS.size()-1; i++){
        if (i == 0){
          dataV.addElement(new Boolean(false));
        }
        dataV.addElement(" ");
    } //end for
      for(int j = 0; j < 10; j++){
        dummyV.add(dataV);
      }
    staticDATA = new Vector();
    staticDATA = dummyV; 
    buildResidentTable(dummyV,convertedHEADERS, convertedTIPS, convertedCOLWIDTHS, COLORS);
  }
   
  /**
   * Copies the array into a Vector in the same order. A null array gives an empty Vector rather
   * than an exception.
   */
  public Vector makeVectorFromString(String[] theString){
    Vector theVec = new Vector();
    if(theString == null) return theVec;
    for(int i = 0; i < theString.length; i++){
      theVec.add(theString[i]);
    }
    return theVec;
  }

  /**
   * Reads the rs left by selectStatement into one 15-cell row vector per student, in header order.
   * It then inserts the select-all row, swaps in Medicaid numbers, and rebuilds the frame. SQL
   * errors and other exceptions end in an error dialog instead of a new table.
   */
  void tableResidentList()
  {
    Vector dataV = new Vector(1,1);
    try
    {
      // Moving to the last row and reading its row number gives the record count for the progress
      // bar. Example: 250 students give recs = 250.
      rs.last();
      int recs = rs.getRow();
      showProcessingMsg(recs);
      rs.beforeFirst();
      String nameS = "";
      String districtS = "";
      String schoolS = "";
      String gradeS = "";
      String sexS = "";
      String ethnicS = "";
      String dobS = "";
      String ageS = "";
      String phoneS = "";
      String addressS = "";
      String homeroomS = "";
      String advisorS = "";
      String totalS = "";
      String idNo = "";
      String sidno = "";
      String measured = "";
      int len = 0;
      String str = "";
      int counter = 0;
      Calendar todayC = new GregorianCalendar();
      // Ages are worked out against the as-of date, not today. If doSetup could not parse a date
      // and asofdateD is null, setTime throws and the generic catch below shows the error dialog.
      todayC.setTime(asofdateD);
      if ( ! rs.next() )
      {
        System.out.println("No results in result set.");
      }
      // go back so the loop below starts with the first record
      rs.beforeFirst();
      while( rs.next() )
      {
        counter++;
        processLabel.setText(" Processing record "+ counter + " of "+recs+" records.");
        pbar.setValue(counter);
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true);
        districtS = makeString(rs.getString("stdistrict"));
        schoolS = makeString(rs.getString("stschool"));
        // The school code is replaced by the initials that spedMisc returns for the chosen
        // district and year. Blank codes are left blank.
        if (!schoolS.equals("")) schoolS = spedMisc.schoolInits(schoolS);
        gradeS = makeString(rs.getString("stgrade"));
        dobS = makeString(rs.getString("stbirthdate"));
        dobS = MiscFunctions.makeDate(dobS,"-",11,8,9);
        sexS = makeString(rs.getString("stgender"));
        ethnicS = makeString(rs.getString("stethnic"));
        ethnicS = convertEthnic(ethnicS);
        ageS = "" + seMisc.calcAge(rs.getDate("stbirthdate"), todayC);
        homeroomS = makeString(rs.getString("sthomeroom"));
        advisorS = makeString(rs.getString("stadvisor"));
        sidno = makeString(rs.getString("stsidno"));
        if(sidno.length()<1)sidno = makeString(rs.getString("stsidno"));
          // The name is the last name plus ", ", then result-set columns 9 to 11 fitted to 25
          // minus that prefix's length. Example: "Smith, " is 7 chars, so the rest is cut to 18.
          // makeString then trims, so trailing padding does not survive.
          str = makeString(rs.getString("stlname"));
          if (!str.equals("")) str = str+", ";
          len = str.length();
          measured = fixedLenRptStr(9,11,(25-len))+"  ";
        nameS = makeString(str+measured);
        //try to build address string from address fields
        String add1 = makeString(rs.getString("staddress1"));
        if (!add1.equals("")) add1 = add1+" ";
        String add2 = makeString(rs.getString("staddress2"));
        if (!add2.equals("")) add2 = add2+" ";
        String city = makeString(rs.getString("stcity"));
        if (!city.equals("")) city = city+", ";
        String state = makeString(rs.getString("ststate"));
        if (!state.equals("")) state = state+"  ";
        String zip = makeString(rs.getString("stzip"));
        // Each non-empty part carries its own separator, so missing parts leave no gaps. Example:
        // "12 Main St", "", "Springfield", "IL" and "62701" give "12 Main St Springfield, IL
        // 62701".
        addressS = add1+add2+city+state+zip;
        //make phone string from phone fields
        String areaCode = "";
        String phoneNum = "";
        String ext = "";
        areaCode = makeString(rs.getString("sthphone"));
        if (!areaCode.equals("")) areaCode = "("+areaCode+") ";
        phoneNum = makeString(rs.getString("sthphone1"));
        ext = makeString(rs.getString("sthphoneext"));
        // The area code is wrapped in parentheses when present. A space is always placed before
        // the extension, so an empty extension leaves a trailing space.
        phoneS = areaCode+phoneNum+" "+ext;
        // TOT is the 1-based position of the row in query order, not a total.
        totalS = ""+counter;
        // put row in vector
        Vector rowV = new Vector(1,1);
        rowV.addElement(new Boolean(false));
        rowV.addElement(nameS);//student name
        rowV.addElement(districtS);//district
        rowV.addElement(schoolS);//school
        rowV.addElement(gradeS);//grade
        rowV.addElement(sexS);//sex
        rowV.addElement(ethnicS);//ethnic
        rowV.addElement(dobS);//date of birth
        rowV.addElement(ageS);//age
        rowV.addElement(addressS);//address
        rowV.addElement(phoneS);//home phone
        rowV.addElement(homeroomS);//homeroom
        rowV.addElement(advisorS);//advisor
        rowV.addElement(totalS);
        rowV.addElement(sidno);//replaced by the Medicaid number when one is found
        dataV.addElement(rowV);
      } // while loop
      System.out.println("convertedHEADERS.size= "+convertedHEADERS.size());
      System.out.println("convertedtips.size= "+convertedTIPS.size());
      System.out.println("convertedCOLWIDTHS.size= "+convertedCOLWIDTHS.size());
      System.out.println("COLORS.length= "+COLORS.length);
      // Puts the select-all row at index 0, so student rows start at index 1. That is why the
      // Medicaid step below needs size above 1 to have any student to check.
      addACheckBox(dataV,convertedHEADERS.size());
      // The progress box is closed here because checkForMedicaidNumbers opens one of its own.
      processDialog.dispose();
      if(dataV !=null && dataV.size()>1){
        checkForMedicaidNumbers(dataV);
      }
      staticDATA = new Vector();
      staticDATA = dataV; 
      buildResidentTable(dataV,convertedHEADERS, convertedTIPS, convertedCOLWIDTHS, COLORS);
      try{
        rs.close(); 
      }catch(Exception e)
      {System.out.println("Exception closing rs in tableResidentList: "+e);}
    } // try loop
    catch(SQLException se)
    {
      String message = "SQL Exception - Table List: "+se.getMessage();
      JOptionPane.showMessageDialog(null,message, "Error",JOptionPane.ERROR_MESSAGE);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      String message = "Error Filling Table - Exception: "+e.getMessage();
      JOptionPane.showMessageDialog(null,message, "Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Builds noOfCols - 1 cells: a Boolean false, then blanks. With 15 headers that is 14 cells. The
   * row is inserted at index 0 of the same vector that is returned.
   */
  Vector addACheckBox(Vector vecToAddTo,int noOfCols){
    try {
      Vector tempVec = new Vector();
      for (int i = 0; i < (noOfCols-1); i++){
        if (i == 0){
          tempVec.addElement(new Boolean(false));
        }else{
          tempVec.addElement("");
        }
      }
      vecToAddTo.add(0,tempVec);
    }catch(Exception e){
      System.out.println("in heVisionHearing2 in addACheckBox EXCEPTION: "+e);
    }
    return vecToAddTo;
  }
  String convertEthnic(String convertee) {
    return convertee;
  }
  /**
   * Collects the view row indices whose column 0 shows "true", including row 0 if it is ticked.
   * The result is an empty array if the table is null or any exception occurs.
   */
  private int[] getSelectedCheckBoxes()
  {
    int[] returnArray=new int[0];
    Vector intVector = new Vector();
    try
    {
      if ((masterTable != null))
      {
        if (masterTable.getRowCount() > 0)
        {
          String test = "";
          for (int i = 0; i < masterTable.getRowCount(); i++)
          {
            test = masterTable.getValueAt(i,0).toString();
            if (test.equals("true"))
            {
              intVector.addElement(String.valueOf(i));
            }
          } // end for rows
        } // end if rowCount > 0
        // convert Vector to int[]
        returnArray = new int[intVector.size()];
        staticLASTCOUNT=intVector.size();
        for (int j = 0; j < intVector.size(); j++)
        {
          returnArray[j] = Integer.parseInt(intVector.elementAt(j).toString());
        }
      } // end if master table not null
    } catch (Exception e)
    {
      System.out.println("In heVisionHearing, getSelectedCheckBoxes and:"+e);
    }
    return returnArray;
  }

  /**
   * Sends the CREATE TABLE and CREATE SEQUENCE statements as one string over master's connection,
   * not over con. Any SQLException is only logged, so nothing stops or retries.
   */
  private void createMedicaid(){
    String sql = " create table medicaid( "+
    "recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, "+
    "mcsidno char(9) NOT NULL, "+
    "mcbillno int NOT NULL, "+
    "mcpatlname char(60) NOT NULL, "+
    "mcpatfname char(35), "+
    "mcpatmidname char(25), "+
    "mcpatsuffix char(10), "+
    "mcpatmedicaidnum char(13), "+
    "mcpatadd1 char(55), "+
    "mcpatadd2 char(55), "+
    "mcpatcity char(30), "+
    "mcpatstate char(2), "+
    "mcpatzip char(15), "+
    "mcpatbirthdate date , "+
    "mcpatgender char(1), "+
    "mcpatssn char(9), "+
    "mcsuborgname char(60), "+
    "mcsubidnum char(7), "+
    "mcsubconname char(60), "+
    "mcsubcontelarea char(3), "+  
    "mcsubcontelprefix char(3), "+  
    "mcsubcontelephone char(4), "+
    "mcsubconemail char(256), "+
    "mcsubconfaxarea char(3), "+  
    "mcsubconfaxprefix char(3), "+  
    "mcsubconfaxphone char(4), "+
    "mcrecorgname char(60), "+
    "mcreccode char(80), "+
    "mcprovbilladd1 char(55), "+  
    "mcprovbilladd2 char(55), "+  
    "mcprovbillcity char(30), "+
    "mcprovbillstate char(2), "+
    "mcprovbillzip char(15), "+
    "mctransactcode int, "+
    "mcsent char(1), "+
    "mctransmitdate timestamp, "+
    "mcsavedate timestamp, "+
    "mcpatguardlname char(60), "+
    "mcpatguardfname char(35), "+
    "mcpatguardmidname char(25), "+
    "mcprovidnum char(9), "+  
    "mcempid char(50), "+
    "mcpatphonearea char(3), "+  
    "mcpatphoneprefix char(3), "+  
    "mcpatphonenumber char(4), "+
    "mcschool char(6) "+
    ");"+
    "create sequence medicaid_recnum_seq start 1";
  try{
    Master master = this.master;
    Statement s = master.getConnection().createStatement();
    s.executeUpdate(sql);
    s.close();
    s = null;
   }catch(SQLException e){
     System.out.println("In create Medicaid and EXCEPTION: "+e.toString()+": "+sql);
   }
  }
  
  /**
   * Same pattern as createMedicaid, here for the medicaiddefaults table and its sequence: one
   * combined statement, with errors only logged.
   */
  private void createMedicaidDefaults(){
    String sql = " create table medicaiddefaults( "+
    "recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, "+
    "mdsuborgname char(60), "+
    "mdsubidnum char(7), "+
    "mdsubconname char(60), "+
    "mdsubcontelarea char(3), "+
    "mdsubcontelprefix char(3), "+  
    "mdsubcontelephone char(4), "+
    "mdsubconemail char(256), "+
    "mdsubconfaxarea char(3), "+  
    "mdsubconfaxprefix char(3), "+  
    "mdsubconfaxphone char(4), "+
    "mdsubrecorgname char(60), "+
    "mdsubreccode char(80), "+
    "mdprovbilladd1 char(55), "+
    "mdprovbilladd2 char(55), "+  
    "mdprovbillcity char(30), "+
    "mdprovbillstate char(2), "+
    "mdprovbillzip char(15), "+
    "mdempid char(50), "+
    "mdprovidnum char(9), "+
    "mdclaimfacility char(2), "+
    "mdclaimprovsign char(1), "+
    "mdclaimprovaccept char(1), "+
    "mdclaimbenefits char(1), "+
    "mdclaimrelease char(1), "+
    "mdclaimpatientsign char(1), "+  
    "mdclaimprogram char(3), "+
    "mdclaimepsdt char(1), "+
    "mdclaimcond char(2), "+
    "mdservprodqual char(2), "+
    "mdservunit char(2), "+
    "mdservepsdt char(1) "+
    ");"+
    "create sequence medicaiddefaults_recnum_seq start 1";
  try{
    Master master = this.master;
    Statement s = master.getConnection().createStatement();
    s.executeUpdate(sql);
    s.close();
    s = null;
   }catch(SQLException e){
     System.out.println("In create MedicaidDEFAULTS and EXCEPTION: "+e.toString()+": "+sql);
   }
  }

  /**
   * Same pattern again, here for medicaidservice and its sequence.
   */
  private void createMedicaidService(){
    String sql = " create table medicaidservice( "+
    "recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, "+
    "mcservsidno char(9) NOT NULL, "+
    "mcservbillno int NOT NULL, "+
    "mcservlname char(60) NOT NULL, "+
    "mcservfname char(35), "+
    "mcservmidname char(25), "+
    "mcservsuffix char(10), "+
    "mcservmedicaidnum char(13), "+
    "mcservssn char(9), "+
    "mcservprodqual char(2), "+
    "mcservprodid char(48), "+
    "mcservamount money, "+
    "mcservunit char(2), "+
    "mcservquantity double precision, "+
    "mcservespdt char(1), "+
    "mcservfamily char(1), "+
    "mcservdate date, "+
    "mcprovcode char(2), "+
    "mcprovrefidcode char(50), "+
    "mcprovlname char(60), "+
    "mcprovfname char(35), "+
    "mcprovmidname char(25), "+
    "mcprovsuffix char(10), "+
    "mcprovssn char(9), "+
    "mcclaimsubid int, "+
    "mcclaimtotalcharges money, "+
    "mcclaimfacility char(2), "+
    "mcclaimprovsign char(1), "+
    "mcclaimbenefits char(1), "+
    "mcclaimrelease char(1), "+
    "mcclaimprogram char(3), "+
    "mcclaimdelay char(2), "+
    "mcclaiminitialdate date, "+
    "mcclaimlastseendate date, "+
    "mcclaimservauthor char(1), "+
    "mcclaimpriorauthor char(50), "+
    "mcclaimepsdt char(1), "+
    "mcclaimcond char(2), "+
    "mcclaimhealthcarecode char(10), "+
    "mcservchangedate timestamp, "+
    "mcservtransactcode int, "+
    "mcservsent char(1), "+
    "mcservtransmitdate timestamp, "+
    "mcservepsdt char(1), "+
    "mcclaimprovaccept char(1), "+
    "mcclaimpatientsign char(1), "+
    "mcclaimhealthcarecode2 char(10), "+
    "mcclaimhealthcarecode3 char(10), "+
    "mcclaimhealthcarecode4 char(10), "+
    "mcservdiagnosisref char(1), "+
    "mcservdiagnosisref2 char(1), "+
    "mcservdiagnosisref3 char(1), "+
    "mcservdiagnosisref4 char(1) "+
    ");"+
    "create sequence medicaidservice_recnum_seq start 1";
  try{
    Master master = this.master;
    Statement s = master.getConnection().createStatement();
    s.executeUpdate(sql);
    s.close();
    s = null;
   }catch(SQLException e){
     System.out.println("In create MedicaidSERVICE and EXCEPTION: "+e.toString()+": "+sql);
   }
  }

  /**
   * Sets column 0 of every row vector in tableData to the given value, then repaints masterTable
   * and selectFrame. The new state shows only if the table reads these same vectors.
   */
  private void checkBoxSelectAll(Vector tableData,boolean trueORfalse)
  {
    System.out.println("In heVsionHearing, checkBoxSelectAll");
    try
    {
      for (int i = 0; i < tableData.size(); i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)tableData.elementAt(i);
        for (int j = 0; j < tempVec.size(); j++)
        {
          tempVec.setElementAt(new Boolean(trueORfalse),0);
        }  // end current row columns loop
      } // end rows loop
    } catch (Exception e)
    {
      System.out.println("In heVisionHearing, checkBoxSelectAll, EXCEPTION: "+e);
    }
    staticDATA = new Vector();
    staticDATA = tableData; 
    masterTable.repaint();
    selectFrame.repaint();
  }

  /**
   * Setting min, max and preferred width to the same value fixes each column's width, so a width
   * of 0 hides the column. Column 0 keeps the table's default renderer, which shows a checkbox
   * because the model reports Boolean for it.
   */
  private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color[] colorArray)
  {
    TableColumn column = null;
    for (int i = 0; i < headerVec.size(); i++) {
      column = table.getColumnModel().getColumn(i);
      column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
      column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
      column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
      switch(i) {
        case 0: // checkbox column
        break;
        default:
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setBackground(colorArray[i]);
        tcr.setToolTipText(toolTipVec.elementAt(i).toString());
        column.setCellRenderer(tcr);
        break;
      }
    }
  }
  /**
   * Each call disposes the previous selectFrame and builds a new one. Running SETUP again
   * therefore replaces the window rather than refreshing its table.
   */
  private void buildResidentTable(Vector dataV, Vector headerV, Vector tipsV, Vector width, Color[] colors) {
    System.out.println("in buildResidentTable");
    if(selectFrame != null)
    {
      selectFrame.dispose();
      selectFrame = null;
    }
    selectFrame = new JFrame();
    selectFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        selectFrame.dispose();
      }
    });
    selectFrame.setTitle(TITLE+" "+VERSION);
    tempCon = selectFrame.getContentPane();
    tempCon.setLayout(new BorderLayout());
    //
    // panels
    //
    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new GridLayout(1,1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    // create table model
    DefaultTableModel thisModel = new DefaultTableModel(dataV,headerV) {
      public boolean isCellEditable(int row, int column) {
        if(column == 0) {return true;} else {return false;}
      }
      public Class getColumnClass (int column) {
        if (column == 0) return Boolean.class;
        else return super.getColumnClass(column);
      }
    };
    // The JTable sits on a TableSorter over the model, and header clicks sort through it. Row
    // numbers taken from masterTable are therefore view positions.
    TableSorter listSorter = new TableSorter(thisModel);
    masterTable = new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(masterTable);
    
    JScrollPane tableScroll=new JScrollPane(masterTable);
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // call method to set column properties
    setColumns(masterTable,convertedHEADERS,convertedTIPS,convertedCOLWIDTHS,COLORS);
    // mouse listener
    masterTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        masterTable_mousePressed(me);
      }
    });
    // panels to selectFrame
    centerPanel.add(tableScroll);
    // buttons
    stButton jbtnPrintTable = new stButton("PRINT","Print the table");
    stButton jbtnSetupTable = new stButton("SETUP","Select new district, school, and year");
    stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
    stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
    jbtnPrintTable.setPreferredSize(new Dimension(150,20));
    jbtnSetupTable.setPreferredSize(new Dimension(150,20));
    jbtnCloseTable.setPreferredSize(new Dimension(150,20));
    jbtnHelpTable.setPreferredSize(new Dimension(150,20));
    jbtnTermsTable.setPreferredSize(new Dimension(150,20));
    Color yellow= new Color(250,251,206);
    southPanel.setBackground(yellow);
    // listeners
 
    jbtnPrintTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae)
      {
        // If no boxes are ticked, the first N row indices are printed instead, where N is the
        // number of highlighted rows, and row is passed as false. Example: nothing ticked and 3
        // rows highlighted gives {0,1,2}.
        int[] rowPrint = getSelectedCheckBoxes();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        // no rows checked
        if (rowPrint.length == 0)
        {
          rowPrint = new int[lastCount];
          for (int i = 0; i < lastCount; i++)
          {
            rowPrint[i] = i;
          }
          row = false;
        }
        hpp = new hePrintPopup(masterTable,rowPrint,row,0,"",master,district);
      }
    });
    jbtnSetupTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae)
      {
        // Reruns the whole setup, query and table rebuild with fresh choices.
        doSetup(); 
      }
    });
    jbtnCloseTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae)
      {
        selectFrame.dispose();
      }
    });
    jbtnHelpTable.addActionListener( new ActionListener()
    {
      public void actionPerformed ( ActionEvent ae )
      {
        setCursor ( new Cursor ( Cursor.WAIT_CURSOR ) );
        new ApplicationHelpScreen ( "helphealthreports" );
        setCursor ( new Cursor ( Cursor.DEFAULT_CURSOR ) );
      }
    } );
    jbtnTermsTable.addActionListener( new ActionListener()
    {
      public void actionPerformed ( ActionEvent e )
      {
        try
        {
          setCursor ( new Cursor ( Cursor.WAIT_CURSOR) );
          new miscDoTerms();
          setCursor ( new Cursor( Cursor.DEFAULT_CURSOR) );
        }catch(Exception termsEx){
           new showDialog(tempCon, "Unable to process the terms", true);
           System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
           System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    } );
    southPanel.add(jbtnPrintTable);
    southPanel.add(jbtnSetupTable);
    southPanel.add(jbtnCloseTable);
    southPanel.add(jbtnHelpTable);
    southPanel.add(jbtnTermsTable);  
    // place panels on frame
    JPanel rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    JPanel leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);
    tempCon.add(rightPanel,BorderLayout.EAST);
    tempCon.add(leftPanel,BorderLayout.WEST);
    tempCon.add(northPanel,BorderLayout.NORTH);
    tempCon.add(centerPanel,BorderLayout.CENTER);
    tempCon.add(southPanel,BorderLayout.SOUTH);
    int screenHeight = (int)tk.getScreenSize().getHeight();
    int screenWidth = (int)tk.getScreenSize().getWidth();
    // Fills the screen width and all but 35 pixels of its height, starting one pixel in from the
    // top-left corner.
    selectFrame.setBounds(1,1,screenWidth,screenHeight-35);
    System.out.println("about to show");
    selectFrame.show();
  }  // buildResidentTable

}
