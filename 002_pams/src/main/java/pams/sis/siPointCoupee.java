package pams.sis;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.SwingUtilities;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;

public class siPointCoupee extends JFrame implements MouseListener
{ 
//master object
private Master m = null;

//connection to database
private siSQLdebug sqlConnection = null;

//filename to read
public String filename = "";

//year
public String year = "";

//school district
public String district = "";

//school code
public String school = "";

//A vector of students parsed from the file we read in
public Vector students = null;

public Vector invalidStudents = null;

public Vector allStudents = null;

//amount of students that have been found and updated
private int studentsCompleted = 0;

private pcDialogTable table = null;

private PreparedStatement blankStatement = null;

public PreparedStatement individualBlank = null;

//true if all schools of the district are processed (school code 700)
public boolean isAll = false;

public pcGeneralTableModel gtm = null;

//boolean set if we have a new message for the gui.
public boolean newMessage = false;

//vector of messages
public Vector messages;

//vector of leave dates, for inactive, but in district students
public Vector leaveDates;

//boolean flag to finish
public boolean isDone = false;

//stats, how many students with no free/reduced lunch?
public int noFreeLunch = 0;

//Error dialog (the one that gets shown when we right click some part of our working dialog)
public pcErrorDialog err = null;

public String version = "";

//stats. how many *students* were active to begin with according to the cafeteria flat file?
public int lunchActive = 0;

//stats. how many *students* did we match to student master
public int studentHits = 0;

//stats. how many *students* were both active both in the flat file and student master and matched?
public int studentActiveHits = 0;

//stats. how many *students* were inactive in the student master and matched?
public int studentInactiveHits = 0;

//stats. how many students could we not match?
public int studentNoHits = 0;

//stats. how many students are active?
public int studentActive = 0;

//stats. how many students are inactive?
public int studentInactive = 0;

//stats. how many students with lunch status of LU1
public int lu1Count = 0;

//stats. how many students with lunch status of LU2
public int lu2Count = 0;

//stats. how many students who were current but had neither LU1 nor LU2
public int paidCount = 0;

public siPointCoupee(Master m)
{
  this.m = m;
  ResultSet rs = null;
  Vector v = null;
  leaveDates = new Vector(0,1);
  messages = new Vector(0,1);

  filename = "";
  year = "";
  district = "";
  school = "";
  String[] columns = new String[3];
  Connection c = null;
  columns[0] = " ";
  columns[1] = " ";
  columns[2] = " ";

  sqlConnection = new siSQLdebug(false, PAMSFrame.getConnection() );

  try
  {
    c = PAMSFrame.getConnection();
    // Shared per-student update statement. Other methods take their connection from it, so
    // getLeaveDates and updateLunchCodes fail if this prepare failed.
    individualBlank = c.prepareStatement("UPDATE STU0001 SET STLUNCH = ? WHERE STDISTRICT = ? AND STYEAR = ? AND STSSN = ?;");
  }
  catch (SQLException sqe)
  {
  }

  gtm = new pcGeneralTableModel(columns,50,3);
 
  TableSorter sorter = new TableSorter(gtm);
  table = new pcDialogTable(sorter);
  sorter.addMouseListenerToHeaderInTable(table);

  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
  d.setSize(d.width, d.height-20);
  table.setPreferredScrollableViewportSize(d);
  table.addMouseListener(this);
  this.addMouseListener(this);

  // This listener is global, for every window of the application. Any single right click anywhere
  // shows the error dialog once it has been set.
  Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener()
  {          
    public void eventDispatched(AWTEvent e)
    { 
      if (e.getID() == MouseEvent.MOUSE_CLICKED)
      {
        MouseEvent me = (MouseEvent) e;  
        if ( me.getClickCount() == 1 && SwingUtilities.isRightMouseButton(me) )
        {    
          if (err != null)
          {
            err.show();
            System.out.println("foo");
          }     
        }
      }
    }    
  },
  AWTEvent.MOUSE_EVENT_MASK);

  final JScrollPane scrollPane = new JScrollPane( table );
  scrollPane.addMouseListener( this );

  final Container cont = this.getContentPane();
  cont.add( scrollPane, BorderLayout.CENTER );

  // The frame is sized to the screen minus 20 pixels in height, the same size used for the table
  // viewport.
  this.setSize( d );

  version = "10.17.02-12.04CES";

  this.setTitle( version );
  this.setVisible( true );
  this.pack();

  pcCustomDialog cd = new pcCustomDialog(this);

  addWindowListener
  (
    new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing only hides the frame. The object and its global AWT listener stay alive.
        setVisible(false);
      }
    }
  );
}

public void getLeaveDates()
{
  Connection c = null;
  // Students with a leave date are those no longer active at the school. importData matches
  // cafeteria records against this list, not just against allStudents.
  String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? and stschool=? and styear=? and stldate is not null;";
  if (isAll)
    query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict = ? and styear=? and stldate is not null;"; 
   
  try
  {
    c = individualBlank.getConnection();
    PreparedStatement s = c.prepareStatement(query);
    s.setString(1, district);
    // Parameter positions depend on the query chosen above. The district-wide query has no school
    // parameter, so year moves from slot 3 to slot 2.
    if (isAll)
      s.setString(2, year);
    else
    {
      s.setString(2, school);
      s.setString(3, year);
    }
    ResultSet rs = s.executeQuery();
    System.out.println("secondary query = " + query);

    Vector tmp = null, tmpV = null;
    tmp = siSQLdebug.grabData(rs);
    pcStudent tmp1 = null;
    // Index 0 of the grabbed data is skipped, so row data is taken to begin at 1. An empty result
    // adds nothing to leaveDates.
    for (int i = 1; i < tmp.size(); i++)
    {
      tmpV = (Vector)tmp.get(i);
      tmp1 = new pcStudent(tmpV,school,isAll,this);
      leaveDates.add(tmp1);
    }

    System.out.println("Added " + leaveDates.size() + " students with non-null leave dates.");
  }
  catch (SQLException sqe)
  {
    sqe.printStackTrace();
  }
}

public void setErrorDialog(pcErrorDialog e)
{
  err = e;
}


   
//unused
public void mousePressed(MouseEvent e){}

//unused
public void mouseReleased(MouseEvent e){}

//unused
public void mouseEntered(MouseEvent e){}

//unused
public void mouseExited(MouseEvent e){}

//unused
public void mouseClicked(MouseEvent e){}

//Retrieve int of percentage done.
public int getPercentageDone()
{
  int ret = 0;
  float foo = 0f, tmp = 0f;
  // Three messages are expected before updating starts (import, its two totals). Below that count
  // no division by students.size() is attempted. Example: 30 of 120 done gives 25.
  if (messages.size() < 3)
    ret = 0; //we haven't reached studentUpdating stage yet.
  else
  {
    foo = (float)studentsCompleted;
    tmp = foo / students.size();
    tmp *= 100f;
    ret = (int)tmp;
  }
  return ret;
}

//import the file, parse for active students from the cafeteria and place them in the vector students.
public void importData()
{
  messages.add("Importing Data from " + filename);
  BufferedReader br = null;
  PrintWriter pr = null;
  students = new Vector(0,1);
  invalidStudents = new Vector(0,1);
  String tmp = null;
  boolean isFirst = true;
  int i = 0;
  int k = 0;
  int j = 0;
  int lu1tot = 0;
  int lu2tot = 0;
  int tot = 0;
  
  try
  {
    br = new BufferedReader( new InputStreamReader (new ProgressMonitorInputStream(this,"Reading " + filename,new FileInputStream(filename))));
    while (true)
    {
      tmp = br.readLine();
      pcStudent foo = null;
      if (tmp == null)
        break;

      foo = new pcStudent(tmp,this);
      if (foo.isActiveAndCurrent)
        lunchActive++;
      // A record is counted as a hit only the first time it appears. Whether a later record is
      // "the same" is decided by the equality used by students.contains (the messages speak of a
      // duplicate SSN), so a repeat lands in the duplicate branch below.
      if (foo.isActiveAndCurrent && isValidStudent(foo) && !students.contains(foo) )
      {
        if (foo.lunchCode.equals("LU1"))
        {
          lu1tot++;
          lu1Count++;
        }
        else if (foo.lunchCode.equals("LU2"))
        {
          lu2tot++;
          lu2Count++;
        }
        else
        {
          paidCount++;
        }
        studentHits++;
        studentActiveHits++;
        students.add(foo);
        i++;
      }
      else if (foo.isActiveAndCurrent)
      {
        if (students.contains(foo) )
        {
          invalidStudents.add(foo);
          studentNoHits++;
          int index = students.indexOf(foo);
          pcStudent tmp1 = (pcStudent)students.get(index);
          System.out.println("Dup!" + foo + " vs " + tmp1);
          // Two records that are equal as students but have different last names are reported as a
          // shared SSN. Matching last names are reported as a plain duplicate record.
          if (tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim()) )
            foo.error = foo.error + "Duplicate Record!";
          else
            foo.error = foo.error + "Duplicate SSN found!";
        }
        else if (!allStudents.contains(foo) && leaveDates.contains(foo))
        {
          foo.updateLunchCode(year,district);
          System.out.println(foo);
          studentHits++;
          studentInactiveHits++;
        }
        else //no hit
        {
          // When the record already carries an error, the text is extended, but the record is not
          // added to invalidStudents and not counted in studentNoHits.
          if (!foo.error.equals(""))
            foo.error = foo.error + ", No match in Student Master";
          else
          {
            foo.error = "No match in Student Master";
            invalidStudents.add(foo);
            studentNoHits++;
          }
        }
      }
      tot++;
    }
  }
  catch(FileNotFoundException fnf){System.out.println(fnf);}
  catch(IOException io){System.out.println(io);}
  catch (NullPointerException n){n.printStackTrace();}
 
  try
  {
    // log.err is overwritten on each import. It lists only the records in invalidStudents,
    // numbered from 1.
    pr = new PrintWriter (new FileWriter("log.err"));
    pr.println("School | Grade |First Name | Last Name | SSN | Lunch Code | Error");
    for (int q = 0; q < invalidStudents.size(); q++)
    {
      pcStudent bar = (pcStudent)invalidStudents.get(q);
      pr.println(q+1 + ". " + bar.school + " " + bar.grade + " " + bar.firstName + " " + bar.lastName + " " + bar.ssn + " " + bar.lunchCode + " " + bar.error);
      pr.flush();
    }
  }
  catch (Exception e)
  {
  }

  messages.add("Total active students read : " + students.size() );
  messages.add("Active students not updated : " + invalidStudents.size() );

  System.out.println("Total students in file : " + tot);
  System.out.println(lunchActive + " students were active according to the flat file from the cafeteria");
  System.out.println(studentHits + " total students were able to be matched to the student master database.");
  System.out.println(studentNoHits + " were not able to be matched to the student master database.");
  System.out.println(studentActiveHits + " students were both active in the flat file from the cafeteria and active in the student master database and were matched.");
  System.out.println(studentInactiveHits + " students were active in the flat file from the cafeteria and inactive in the student master database and were matched.");
  System.out.println("Of those students who were active in the flat file and were updated in our student master database, " + lu1Count + " had free lunch, " + lu2Count + " had reduced lunch, and " + paidCount + " were denied free or reduced.");
}

//Method that takes whatever we type in for the text box for year in the initial prompt and setting the value as our year
public void setYear(String y)
{
  System.out.println("updated year to " + y);
  year = y;
}

//Method that takes whatever we type in for text box for district.
public void setDistrict(String d)
{
  System.out.println("updated district to " + d);
  district = d;
}

//Method that takes whatever we type for school in the text box of the initial dialog
public void setSchool(String s)
{
  System.out.println("updated school to " + s);
  isAll = false;
  // School code 700 selects every school in the district. It switches all queries to their
  // district-wide forms and adds the School column.
  if (s.equals("700"))
    isAll = true;
  System.out.println("isAll = "+isAll);  
  school = s;
}

//Method that sets the filename we were fed from the initial dialog
public void setFilename(String f)
{
  System.out.println("updated filename to " + f);
  filename = f;
}

//accessor method; retrieves true if obj is a valid student
public boolean isValidStudent(pcStudent s)
{
  boolean ret = allStudents.contains(s);

  return ret;
}

//blankentries for district/school/year combination
public void blankEntries()
{
  int i = 0;
  messages.add("Blanking students in database...");
  PreparedStatement blankStatement = null;
  try
  {
    Connection con = PAMSFrame.getConnection();
    if (!isAll)
    {
      // Only rows that are not already blank are touched, so the row count printed below reflects
      // real changes. The district-wide form drops the school filter.
      blankStatement = con.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? AND STLUNCH <> '   ';");
      blankStatement.setString(1, district);
      blankStatement.setString(2, school);
      blankStatement.setString(3, year);
    }
    else //blank all entries for district, year
    {
      blankStatement = con.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STYEAR = ? AND STLUNCH <> '   ';");
      blankStatement.setString(1, district);
      blankStatement.setString(2, year);
    }
    System.out.println("Foo!, blankStatement = " + blankStatement);
    i = blankStatement.executeUpdate();
    System.out.println("Executing update...updated " + i + " rows.");
  }
  catch (SQLException sql)
  {
    System.out.println(sql);
  }

}

//method that updates the lunch codes on our table
public void updateLunchCodes()
{
  pcStudent s = null;
  messages.add("Updating lunch Codes!");
  boolean tmp = false;
  // The lunch code sits in column 4 of the single-school table. The district-wide table adds a
  // leading School column, which moves it to 5.
  int column = 4;
  if (isAll)
    column++;
  Connection c = null;
  try
  {
    c = individualBlank.getConnection();
    // All per-student updates run in one transaction and are committed together after the loop. If
    // getting the connection fails, c stays null and the commit below throws a
    // NullPointerException.
    c.setAutoCommit(false);
  }
  catch (SQLException sqe)
  {
    sqe.printStackTrace();
  }

  studentsCompleted = 0;
  // studentsCompleted advances as each student is done, so getPercentageDone can report progress
  // while this loop runs.
  while (studentsCompleted < students.size())
  {
    s = (pcStudent)students.get(studentsCompleted);	
    tmp = s.updateLunchCode(year,district);
    if (!tmp)
      System.out.println("Um..something went wrong.");
    // The row is found by the student's position in allStudents. This assumes allStudents and gtm
    // were built from the same query result in the same order.
    gtm.setLunchCode(allStudents.indexOf(s),column,s.lunchCode);
    studentsCompleted++;
  } 

  try
  {
    c.commit();
    c.setAutoCommit(true);
  }
  catch (SQLException sqe)
  {
    sqe.printStackTrace();
  }

  System.out.println("Total size of active students : " + students.size());
  System.out.println("Total of those who have been denied free lunch: " + noFreeLunch);
  System.out.println("Total free lunch recipients : " + (students.size() - noFreeLunch));
}

//updates our swingtable
public void updateTable()
{
  ResultSet rs = null;
  allStudents = null;
  Vector v = null;
  messages.add("Displaying table...");
  // Active students are the rows with no leave date. getLeaveDates selects the complement (stldate
  // is not null), and importData relies on the two lists being separate.
  String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? and stschool=? and styear=? and stldate is null;";
  if (isAll)
    query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict = ? and styear=? and stldate is null;"; 

  String[] columnHeadings;

  if (!isAll)
  {
    columnHeadings = new String[5];
    columnHeadings[0] = "Student First Name";
    columnHeadings[1] = "Student Middle Name";
    columnHeadings[2] = "Last Name";
    columnHeadings[3] = "Student ID";
    columnHeadings[4] = "LCode";
  }
  else
  {
    columnHeadings = new String[6];
    columnHeadings[0] = "School";
    columnHeadings[1] = "First Name";
    columnHeadings[2] = "Middle Name";
    columnHeadings[3] = "Last Name";
    columnHeadings[4] = "Student ID Number";
    columnHeadings[5] = "LCode";
  }
  try
  {
    PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
    ps.setString(1, district);
    if (isAll)
      ps.setString(2, year);
    else
    {
      ps.setString(2, school);
      ps.setString(3, year);
    }
    rs = ps.executeQuery();

    v = siSQLdebug.grabData(rs);

    // The initial placeholder table is replaced by a new model and table. allStudents is rebuilt
    // from the same result set so indexes stay aligned with gtm.
    this.getContentPane().removeAll();   

    gtm = new pcGeneralTableModel(v, columnHeadings);

    TableSorter sorter = new TableSorter(gtm);

    table = new pcDialogTable(sorter);

    sorter.addMouseListenerToHeaderInTable(table);    

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    d.setSize(d.width-20, d.height-20);
    table.setPreferredScrollableViewportSize(d);

    JScrollPane scrollPane = new JScrollPane( table );

    this.getContentPane().add( scrollPane, BorderLayout.CENTER );

    show();
  }
  catch (SQLException sqe)
  {
    System.out.println(sqe);
  }
  allStudents = new Vector(0,1);
  // Row 0 of the grabbed data is skipped here, as in getLeaveDates, so the loop starts at 1. If
  // the query above threw, v is still null and this loop throws a NullPointerException.
  for (int i = 1; i < v.size(); i++)
  {
    Vector foo = (Vector)v.get(i);

    allStudents.add(new pcStudent(foo,school,isAll,this));
  }
}
  
//accessor method, retrieves filename
public String getFilename()
{
  return filename;
} 
}
