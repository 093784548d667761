/*
 * Shows a district's or one school's students for a year in a sortable table and updates their
 * lunch codes in STU0001 from a text file. The constructor sets up preferences, a single-student
 * update statement and a placeholder table, then opens lbCustomDialog. The other methods share
 * vectors. updateTable loads students without a leave date into allStudents and the table model,
 * and getLeaveDates loads those with one into leaveDates. importData then sorts the file's active
 * lines into students and invalidStudents by checking both vectors, and updateLunchCodes applies
 * each entry of students and copies its code into the table. Every query binds the year, district
 * and school fields, so their setters must run first.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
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
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PamsUtilities;
import pams.misc.TableSorter;
import pams.misc.secadd;

public class siLunchBox extends JFrame implements MouseListener
{
  private Master m = null;
  private siSQLdebug sqlConnection = null;

  
  /**
   * Path read by importData; set through setFilename.
   */
  public String filename = "";
  /**
   * Bound into every query; changed only through the setters, never by the constructor's
   * same-named locals.
   */
  public String year = "", district = "", school = "";

  
  /**
   * students holds accepted file entries, invalidStudents rejected ones, allStudents the database
   * rows loaded by updateTable; membership tests use lbStudent's equals through Vector.contains.
   */
  public Vector     students = null, invalidStudents = null, allStudents = null;
  /**
   * Index into students during updateLunchCodes, read by getPercentageDone for progress.
   */
  private int       studentsCompleted = 0;
  private lbDialogTable    table = null;
  private PreparedStatement blankStatement = null;
  /**
   * Prepared once in the constructor; updateLunchCodes uses its connection to group the
   * per-student updates into one commit.
   */
  public PreparedStatement individualBlank = null;

  /**
   * True when the school is "700"; queries then drop the school filter and the table gains a
   * leading School column.
   */
  public boolean  isAll = false;

  public lbGeneralTableModel gtm = null;

  public boolean    newMessage = false;
  /**
   * messages collects progress text; getPercentageDone treats fewer than three entries as not
   * started.
   */
  public Vector     messages, leaveDates;
  public boolean    isDone    = false;
  /**
   * Read by updateLunchCodes to split students.size() into denied and free-lunch totals.
   */
  public int        noFreeLunch  = 0;

  public lbErrorDialog err = null;
  public String version = "";
  /**
   * Used to show the SQL error if preparing individualBlank fails.
   */
  private  PamsUtilities pamsu = new PamsUtilities(this);

  /**connection used for the DML statements of this application*/
  private DataLink dlink = null;
  /**preferences for this application*/
  miscPreferences     Preference;
  
  public siLunchBox(Master p_m)
  {
    m = p_m;
    dlink = new DataLink(m);
    ResultSet rs = null;
    Vector v = null;
    leaveDates = new Vector(0,1);
    messages = new Vector(0,1);
    filename = "";
    year    = "";
    district = "";
    school   = "";
    String [] columns = {" ", " ", " "};

    // the login, district and school used for the preferences
    secadd thisAdd = new secadd(m, "SIS", "Lunch Box");
    // These locals shadow the fields of the same names, so preferences are keyed by the user's own
    // district and school while the fields stay empty until the setters run.
    String login = null;
    String district = null;
    String school = null;

    login = thisAdd.login;
    district = thisAdd.schoolDistrictS;
    school = thisAdd.schoolNumberS;
    Preference = new miscPreferences
    (
      district,
      school,
      login,
      "siLunchBox",
      Master.getConnection()
    );
    Preference.checkTable();

    sqlConnection = new siSQLdebug(false, PAMSFrame.getConnection());

    try
    {
      // A failure here leaves individualBlank null, which updateLunchCodes later calls
      // getConnection on.
      individualBlank = dlink.prepareStatement("UPDATE STU0001 SET STLUNCH = ? WHERE STDISTRICT = ? AND STYEAR = ? AND STSSN = ?;", false);
    }
    catch(SQLException sqe)
    {
    	pamsu.displayError(sqe);
    }
    // this line initializes the table
    gtm = new lbGeneralTableModel(columns, 50, 3);

    TableSorter sorter =  new TableSorter(gtm);

    table = new lbDialogTable(sorter);
    sorter.addMouseListenerToHeaderInTable(table);
    
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

    // Viewport is the full screen width and 20 pixels less than its height.
    d.setSize(d.width, d.height - 20);
    table.setPreferredScrollableViewportSize(d);
    table.addMouseListener(this);
    addMouseListener(this);

    // a single right click anywhere shows the error dialog
    AWTEventListener a = new AWTEventListener()
    {
        public void eventDispatched(AWTEvent e)
        {
          if (e.getID() == MouseEvent.MOUSE_CLICKED)

          {
            MouseEvent me = (MouseEvent)e;

            // Only a single right click opens the dialog; double clicks fall through. Nothing
            // happens until setErrorDialog has supplied one.
            if (me.getClickCount() == 1)
            {
              if (SwingUtilities.isRightMouseButton(me))
              {
                if (err != null)
                {
                  err.setVisible(true);
                  System.out.println("foo");
                }
              }
            }
          }
        }
    };

    Toolkit.getDefaultToolkit().addAWTEventListener(a, AWTEvent.MOUSE_EVENT_MASK);

    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.addMouseListener(this);
    getContentPane().add(scrollPane, BorderLayout.CENTER);
    setSize(d);
    version = "04.06.06.10 RM";
    setTitle(version);
    setVisible(true);
    // pack resizes the frame to the preferred sizes, replacing the setSize call above.
    pack();
    new lbCustomDialog(this, Preference);
    // Closing only hides the frame, so its vectors and statements stay available.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    });
  }

  // void getLeaveDates()
  // adds the students that have a leave date to 'leaveDates'
  // --pre: none
  // --post:none

  public void getLeaveDates()
  {
    Connection c = null;
    Vector tmp = null;
    // Matches updateTable's query except that it keeps rows whose stldate is set, so leaveDates
    // and allStudents never share a row.
    String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? " +
                   "and stschool=? " +
                   "and styear=?" +
                   " and stldate is not null;";

    if (isAll)
    {
      query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 " +
              "where stdistrict = ?" +
              " and styear=?" +
              " and stldate is not null;";
    }
    try
    {
      PreparedStatement leaveStatement = dlink.prepareStatement(query, false);
      leaveStatement.setString(1, district);
      // With isAll the school parameter is absent, so year moves from position 3 to position 2.
      if (!isAll)
      {
        leaveStatement.setString(2, school);
        leaveStatement.setString(3, year);
      }
      else
      {
        leaveStatement.setString(2, year);
      }
    	ResultSet rs = leaveStatement.executeQuery();

      System.out.println("secondary query = " + query);
      tmp   = siSQLdebug.grabData(rs);

      // Starts at index 1, so element 0 of the grabbed data never becomes a student; each call
      // appends to leaveDates without clearing it.
      for (int i = 1; i < tmp.size(); i++)
      {
        Vector tmpV = (Vector)tmp.get(i);
        lbStudent tmp1 = new lbStudent(tmpV, school, isAll, this);

        leaveDates.add(tmp1);
      }
      System.out.println("Added " + leaveDates.size() + " students with non-null leave dates.");
    }
    catch(SQLException sqe)
    {
      sqe.printStackTrace();
    }
  }

  // void setErrorDialog(lbErrorDialog e)
  // sets the error dialog shown on a right click
  // --pre: none
  // --post:none

  public void setErrorDialog (lbErrorDialog e)
  {
    err = e;
  }

  public void mousePressed(MouseEvent e)   {}
  public void mouseReleased(MouseEvent e)  {}
  public void mouseEntered(MouseEvent e)   {}
  public void mouseExited(MouseEvent e)    {}
  public void mouseClicked(MouseEvent e)   {}

  // int getPercentageDone()
  // returns the percentage of the task completed
  // --pre: none
  // --post:none

  public int getPercentageDone()
  {
    if (messages.size() < 3)
      return 0;

    float foo  = studentsCompleted;
    float tmp = (foo / (students.size()));

    tmp *= 100;

    return (int)tmp;
  }

  // void importData()
  // imports data from the file, one "lbStudent" per line.  Active
  // students that are in the student master go into 'students',
  // rejected ones into 'invalidStudents'.
  // --pre: none
  // --post:none

  public void importData()
  {
	  messages.add("Importing Data from " + filename);
	  BufferedReader br = null;
	  PrintWriter pr    = null;
	  // Both result vectors are replaced on each import, so a re-run discards earlier results.
	  students  = new Vector(0,1);
	  invalidStudents = new Vector(0,1);
	  String tmp         = null;
	  boolean isFirst = true;
	  int i = 0, k = 0, j = 0;
	  int tot = 0;
	  try
	  {
		  // The progress monitor shows a reading dialog over this frame while the file is consumed
		  // line by line.
		  br = new BufferedReader(new InputStreamReader(new ProgressMonitorInputStream(this, "Reading "  + filename, new FileInputStream(filename))));
		  while ((tmp = br.readLine()) != null)
		  {
			  lbStudent foo = null;
			  foo = new lbStudent(tmp, this);
			  // Inactive lines are only counted in tot and go in neither vector.
			  if (foo.isActiveAndCurrent)
			  {
				  // Accepted only if the student is among the database rows from updateTable and
				  // is not already accepted; a second equal line goes to the duplicate branch.
				  if ((isValidStudent(foo)) && (!students.contains(foo)))
				  {
					  students.add(foo);
					  i++;
				  }
				  else
				  {
					  if (foo.isActiveAndCurrent)
					  {
						  if (students.contains(foo))
						  {
							  // here we need to check if the ssn is a duplicate,
							  // or if the dude is actually a duped student
							  invalidStudents.add(foo);
							  int index = students.indexOf(foo);
							  lbStudent tmp1 = (lbStudent)students.get(index);
							  System.out.println("Dup!" + foo + " vs " + tmp1);
							  // A duplicate with the same last name (trimmed, case ignored) is
							  // marked a repeated record, otherwise two people share an SSN; the
							  // error is appended after the add, so the stored object carries it.
							  if (tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim()))
								  foo.error += "Duplicate Record!";
							  else
								  foo.error += "Duplicate SSN found!";
						  }
						  else
						  {
							  if (!allStudents.contains(foo))
							  {
								  // A student with a leave date is updated at once and added to
								  // neither vector, so it appears in no totals.
								  if (leaveDates.contains(foo))
								  {
									  foo.updateLunchCode(year, district);
									  System.out.print(".");
								  }
								  else
								  {
									  // Only a student with no earlier error is added to
									  // invalidStudents here.
									  if (foo.error.equals(""))
									  {
										  foo.error = "No match in Student Master";
										  invalidStudents.add(foo);
									  }
									  else
										  foo.error += ", No match in Student Master";
								  }
							  }
						  }
					  }
				  }
			  }
			  tot++;
		  }
	  }
	  catch (FileNotFoundException fnf)
	  {
		  System.out.println(fnf);
		  fnf.printStackTrace();
	  }
	  catch (java.io.IOException io)
	  {
		  System.out.println(io);
	  }
	  catch (NullPointerException n)
	  {
		  n.printStackTrace();
	  }

	  try
	  {
		  System.out.println("School | Grade |First Name | Last Name | SSN | Lunch Code | Error");
		  for (int q = 0; q < invalidStudents.size(); q++)
		  {
			  lbStudent bar = (lbStudent)invalidStudents.get(q);
			  System.out.println("" + (q+ 1) + ". "  + " " + bar.firstName + " " + bar.lastName + " " + bar.ssn + " " + bar.lunchCode + " " + bar.error);
		  }
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
	  }

	  // These two entries bring messages to at least three, which lets getPercentageDone start
	  // reporting.
	  messages.add("Total active students read : " + students.size());
	  messages.add("Active students not updated : " + invalidStudents.size());
	  System.out.println("Total students in file : " + tot);
	  System.out.println("Total valid, active students : " + students.size());
	  System.out.println("Total students who were rejected : " + invalidStudents.size());
  }

  // void setYear(String y)
  // updates the year variable
  // --pre: none
  // --post:none

  public void setYear(String y)
  {
    System.out.println("updated year to " + y);
    year  = y;
  }

  // void setDistrict(String d)
  // updates the district variable
  // --pre: none
  // --post:none

  public void setDistrict(String d)
  {
    System.out.println("updated district to " + d);
    district  = d;
  }

  // void setSchool(String s)
  // updates the school variable; school "700" selects all schools
  // --pre: s != null
  // --post:none

  public void setSchool(String s)
  {
    System.out.println("updated school to " + s);
    isAll = false;

    // The test trims, but the stored school keeps any spaces; for example " 700 " sets isAll true
    // and is saved as " 700 ".
    if (s.trim().equals("700"))
    {
      isAll  = true;
    }
    System.out.println("isAll = " + isAll);

    school = s;
  }

  // void setFilename(String f)
  // updates the filename variable
  // --pre: none
  // --post:none

  public void setFilename(String f)
  {
    System.out.println("updated filename to " + f);
    filename = f;
  }

  // boolean isValidStudent(lbStudent s)
  // returns a boolean flag indicating whether or not that student
  // is in the database table.  Generally used for students in Vector 'students'
  // --pre: only used on "students" and other data generated from the table
  // --post:

  public boolean isValidStudent(lbStudent s)
  {
    // Compares with lbStudent's equals, so the result depends on what that method treats as the
    // same student.
    boolean ret = allStudents.contains(s);
    
    return ret;
  }

  // void blankEntries()
  // blanks the lunch field in the database for students without a leave code
  // --pre: none
  // --post:none

  public void blankEntries()
  {
    int i = 0;

    messages.add("Blanking active students in database...");
    // Local statement that shadows the blankStatement field, which stays null.
    PreparedStatement blankStatement = null;

    try
    {
      if (!isAll)
      {
        // Sets STLUNCH to three spaces only for rows with no leave code that are not already
        // blank, so the count in i covers only rows that actually change.
        blankStatement = dlink.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' "     +
                                   "WHERE STDISTRICT = ? "   +
                                   "AND STSCHOOL = ? "         +
                                   "AND STYEAR = ? "             +
                                   "AND STLUNCH <> '   ' and stlcode is null;", false);
        blankStatement.setString(1, district);
        blankStatement.setString(2, school);
        blankStatement.setString(3, year);
      }
      else
      {
        blankStatement = dlink.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' "     +
                                   "WHERE STDISTRICT = ? "   +
                                   "AND STYEAR = ? "             +
                                   "AND STLUNCH <> '   ' and stlcode is null;", false);
        blankStatement.setString(1, district);
        blankStatement.setString(2, year);
      }
      System.out.println("Foo!, blankStatement = " + blankStatement);
      i = blankStatement.executeUpdate();
      System.out.println("Executing update...updated " + i + " rows.");
    }
    catch(SQLException sql)
    {
      sql.printStackTrace();
      System.out.println(sql);
    }
  }

  // void updateLunchCodes()
  // updates lunch codes of the imported students in one transaction
  // --pre: importData has been run
  // --post:

  public void updateLunchCodes()
  {
    messages.add("Updating lunch Codes!");
    // Index of the LCode column: 4 of the five headings normally, 5 of six when isAll adds School
    // first.
    int column = 4;
    
    if (isAll)
      column++;
    Connection c = null;

    try
    {
      c = individualBlank.getConnection();
      // Autocommit is turned off so the updates made in the loop are committed together at the end
      // rather than row by row.
      c.setAutoCommit(false);
    }
    catch(SQLException sqe)
    {
      sqe.printStackTrace();
    }
    studentsCompleted = 0;

    // studentsCompleted advances once per student, so getPercentageDone can report progress while
    // this loop runs; a failed update is only logged and the loop continues.
    while (studentsCompleted < students.size())
    {
      lbStudent s = (lbStudent)students.get(studentsCompleted);
      boolean tmp = s.updateLunchCode(year, district);
      if (!tmp)
      {
        System.out.println("Um..something went wrong.");
      }
      // The table row is found by the student's position in allStudents, which must still be the
      // vector built with the current table model.
      gtm.setLunchCode(allStudents.indexOf(s), column, s.lunchCode);
      studentsCompleted++;
    }
    try
    {
      c.commit();
      // Autocommit is restored after the commit so later statements on the same connection commit
      // on their own again.
      c.setAutoCommit(true);
    }
    catch(SQLException sqe)
    {
      sqe.printStackTrace();
    }
    System.out.println("Total size of active students : " + students.size());
    System.out.println("Total of those who have been denied free lunch: " + noFreeLunch);
    System.out.println("Total free lunch recipients : " + (students.size() - noFreeLunch));
  }

  // void updateTable()
  // updates table with data from sql db
  // --pre: db connection
  // --post:display table on screen with updated data

  public void updateTable()
  {
    ResultSet rs = null;
    // Cleared first, so allStudents stays null if the query fails before it is rebuilt.
    allStudents = null;
    Vector v    = null;

    messages.add("Displaying table...");
    String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? " +
                   "and stschool=? " +
                   "and styear=? " +
                   "and stldate is null;";

    if (isAll)
    {
      query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 " +
              "where stdistrict = ?" +
              " and styear=? " +
              "and stldate is null;";
    }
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
      PreparedStatement tableStatement = dlink.prepareStatement(query, false);
      tableStatement.setString(1, district);
      if (!isAll)
      {
        tableStatement.setString(2, school);
        tableStatement.setString(3, year);
      }
      else
      {
        tableStatement.setString(2, year);
      }
      rs = tableStatement.executeQuery();
      v = siSQLdebug.grabData(rs);
      // The old table is removed and a new model, sorter and table are built, so gtm always refers
      // to the rows now shown.
      getContentPane().removeAll();
      gtm = new lbGeneralTableModel(v, columnHeadings);
      TableSorter sorter =  new TableSorter(gtm);
      table = new lbDialogTable(sorter);
      sorter.addMouseListenerToHeaderInTable(table);

      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      // Unlike the constructor, 20 pixels are also taken from the width here.
      d.setSize(d.width - 20, d.height - 20);
      table.setPreferredScrollableViewportSize(d);
      JScrollPane scrollPane = new JScrollPane(table);

      getContentPane().add(scrollPane, BorderLayout.CENTER);
      show();
    }
    catch(SQLException sqe)
    {
      sqe.printStackTrace();
      System.out.println(sqe);
    }
    // Rebuilt from the same rows as the table, starting at index 1, so allStudents.indexOf gives
    // the model row that updateLunchCodes writes to.
    allStudents = new Vector(0,1);
    for (int i = 1; i < v.size(); i++)
    {
      Vector foo = (Vector)v.get(i);

      allStudents.add(new lbStudent(foo, school, isAll, this));
    }
  }

  /**
   * Returns the path last set by setFilename, empty until then.
   */
  public String getFilename()
  {
    return filename;
  }
}
