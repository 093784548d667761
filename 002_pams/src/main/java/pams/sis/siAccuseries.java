/*
 * Imports a fixed-width student file of lunch codes and writes those codes into the STU0001 table,
 * either for one school or, when the school is "700", for the whole district. updateTable loads
 * current students (no leave date) into allStudents and the sortable table model. getLeaveDates
 * loads students who have a leave date into leaveDates. importData then sorts each active file
 * record into students or invalidStudents, and updateLunchCodes writes each accepted code and
 * mirrors it into the table. The year, district, school and filename setters must run first, and
 * importData reads allStudents and leaveDates, so those loads must come before it.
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
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;

public class siAccuseries extends JFrame implements MouseListener
{

  private Master m = null;
  DataLink dlink = null;
  miscPreferences Preference;

  private siSQLdebug sqlConnection = null;
  public String filename = "", year = "", district = "", school = "";
  /**
   * students holds accepted file records, invalidStudents rejected ones carrying an error text,
   * and allStudents the current database students; contains and indexOf on them use acStudent's
   * equals to decide what counts as the same student.
   */
  public Vector students = null, invalidStudents = null,
          allStudents = null;
  /**
   * Index of the next student in updateLunchCodes; getPercentageDone also uses it as the
   * numerator.
   */
  private int studentsCompleted = 0;
  private acDialogTable table = null;
  private PreparedStatement blankStatement = null;
  public PreparedStatement individualBlank = null;
  /**
   * True only after setSchool("700"); it switches every query to district-wide and adds a leading
   * School column.
   */
  public boolean isAll = false;
  public acGeneralTableModel gtm = null;
  public boolean newMessage = false;
  /**
   * messages collects progress lines in order; getPercentageDone reports 0 while it holds fewer
   * than three.
   */
  public Vector messages, leaveDates;
  public boolean isDone = false;
  public int noFreeLunch = 0;
  public acErrorDialog err = null;
  public String version = "";

  /**
   * Builds the preference store and the single-row lunch update, shows a placeholder table, hooks
   * a global right-click handler, and then opens acCustomDialog with this frame and the
   * preferences.
   */
  public siAccuseries(Master master) {
    m = master;
    ResultSet rs = null;
    Vector v = null;

    dlink = new DataLink(m);
    secadd thisAdd = new secadd(m, "SIS", "ACCU SERIES");
    String login = thisAdd.login;
    String schoolDistrict = thisAdd.schoolDistrictS;
    String schoolNumber = thisAdd.schoolNumberS;
    Preference = new miscPreferences(schoolDistrict, schoolNumber,
            login, "siAccuseries", Master.getConnection());
    Preference.checkTable();

    leaveDates = new Vector(0, 1);
    messages = new Vector(0, 1);
    filename = "";
    year = "";
    district = "";
    school = "";
    String[] columns =
    {
      " ", " ", " "
    };
    sqlConnection = new siSQLdebug(false, PAMSFrame.getConnection());
    try
    {
      // If preparation fails, the empty catch leaves individualBlank null.
      individualBlank = dlink.prepareStatement
              ("UPDATE STU0001 SET STLUNCH = ? WHERE STDISTRICT = ? AND STYEAR = ? AND STSSN = ?;", false);
    }
    catch (SQLException sqe)
    {}
    // Placeholder model with blank headings, replaced together with table when updateTable runs.
    gtm = new acGeneralTableModel(columns, 50, 3);
    TableSorter sorter = new TableSorter(gtm);
    table = new acDialogTable(sorter);
    sorter.addMouseListenerToHeaderInTable(table);
    Dimension
    d = Toolkit.getDefaultToolkit().getScreenSize();
    d.setSize(d.width, d.height - 20);
    table.setPreferredScrollableViewportSize(d);
    table.addMouseListener(this);
    addMouseListener(this);
    version = "11.23.04 CES";
    setTitle(version);
    // a single right click anywhere brings up the error dialog
    Toolkit.getDefaultToolkit().addAWTEventListener(
            new AWTEventListener()
    {
      public void eventDispatched(AWTEvent e)
      {
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
        {
          MouseEvent me = (MouseEvent) e;
          // err stays null until setErrorDialog is called, so right clicks before then do nothing.
          if (me.getClickCount() == 1 && SwingUtilities.isRightMouseButton(me) && err != null)
          {
            err.setVisible(true);

          }
        }
      }
    },
            AWTEvent.MOUSE_EVENT_MASK);
    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.addMouseListener(this);
    getContentPane().add(scrollPane, BorderLayout.CENTER);
    setSize(d);
    setVisible(true);
    // pack after setVisible resizes the frame to its preferred size, which follows the viewport
    // set from the screen size.
    pack();
    acCustomDialog two = new acCustomDialog(this,Preference);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing only hides the frame, so its data and listeners stay in place.
        siAccuseries.this.setVisible(false);
      }
    }
    );
  }

  /**
   * Adds one acStudent to leaveDates for each distinct student with a leave date, scoped to the
   * school or, when isAll, to the district.
   */
  public void getLeaveDates()
  {
    Connection c = null;
    Vector tmp = null;
    String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch"
            + " from stu0001 where stdistrict=? and stschool=?"
            + " and styear=? and stldate is not null;";
    if (isAll)
    {
      query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch"
              + " from stu0001 where stdistrict = ? and styear=? and stldate is not null;";
    }
    try
    {
      PreparedStatement leaveStatement = dlink.prepareStatement(query, false);
      // Parameters are numbered in order: district is 1, school is 2 only when not isAll, and year
      // is last, so it is 3 for one school and 2 district-wide.
      int param = 1;
      leaveStatement.setString(param++, district);
      if (!isAll) leaveStatement.setString(param++, school);
      leaveStatement.setString(param, year);
      ResultSet rs = leaveStatement.executeQuery();
      tmp = siSQLdebug.grabData(rs);
      // Row 0 of the grabData result is skipped, as in updateTable.
      for (int i = 1; i < tmp.size(); i++)
      {
        Vector tmpV = (Vector) tmp.get(i);
        acStudent tmp1 = new acStudent(tmpV, school, isAll, this);
        leaveDates.add(tmp1);
      }
    }
    catch (SQLException sqe)
    {
      sqe.printStackTrace();
    }
  }

  public void setVersion(String v)
  {
    version = v;
  }

  public void setErrorDialog(acErrorDialog e)
  {
    err = e;
  }

  public void mousePressed(MouseEvent e)
  {}

  public void mouseReleased(MouseEvent e)
  {}

  public void mouseEntered(MouseEvent e)
  {}

  public void mouseExited(MouseEvent e)
  {}

  public void mouseClicked(MouseEvent e)
  {}

  /**
   * Computes studentsCompleted / students.size() * 100, truncated: 37 of 120 gives 30.83, returned
   * as 30. With no students, 0f/0 is NaN and the int cast gives 0.
   */
  public int getPercentageDone()
  {
    if (messages.size() < 3) return 0;
    float foo = (float) studentsCompleted,
            tmp = foo / students.size();
    tmp *= (float) 100;
    return (int) tmp;
  }

  /**
   * Reads the file line by line and classifies each record. At the end it writes rejects to
   * log.err and adds three summary lines to messages.
   */
  public void importData()
  {
    messages.add("Importing Data from " + this.filename);
    BufferedReader br = null;
    PrintWriter pr = null;
    students = new Vector(0, 1);
    invalidStudents = new Vector(0, 1);
    String tmp = null;
    boolean isFirst = true;
    int i = 0, k = 0, j = 0, tot = 0, ssnZero = 0;
    try
    {
      br = new BufferedReader(
              new InputStreamReader(
              new ProgressMonitorInputStream(this, "Reading " + this.filename,
              new FileInputStream(this.filename))));
      while (true)
      {
        tmp = br.readLine();
        acStudent foo = null;
        if (tmp == null) break;
        // school 700 stands for every school in the district
        if (this.school.equals("700") || (tmp.length() >= 193 && this.school.equals(tmp.substring(190, 193).trim())))
        {
          foo = new acStudent(tmp, this);
          if (foo.isActiveAndCurrent && foo.ssn.trim().equals("0")) ssnZero++;
          // Records that are not active and current fall through every branch and are only counted
          // in tot.
          if (foo.isActiveAndCurrent && this.isValidStudent(foo) && !
                  students.contains(foo))
          {
            students.add(foo);
            i++;
          }
          else if (foo.isActiveAndCurrent)
          {
            // A repeat of an accepted student is rejected. It is labelled a duplicate record when
            // the last names match and a duplicate SSN otherwise.
            if (students.contains(foo))
            {
              invalidStudents.add(foo);
              int index = students.indexOf(foo);
              acStudent tmp1 = (acStudent) students.get(index);
              if (tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim()))
              {
                foo.error += "Duplicate Record!";
              }
              else foo.error += "Duplicate SSN found!";
            }
            else if (!allStudents.contains(foo) && leaveDates.contains(foo))
            {

              foo.updateLunchCode(year, district);
              System.out.print(".");
            }
            else if (!foo.error.equals(""))
            {
              foo.error += ", No match in Student Master";
            }
            else
            {
              foo.error = "No match in Student Master";
              invalidStudents.add(foo);
            }
          }
        }
        tot++;
      } // end while true

    }
    catch (FileNotFoundException fnf)
    {
      System.out.println(fnf);
    }
    catch (IOException io)
    {
      System.out.println(io);
    }
    catch (NullPointerException n)
    {
      n.printStackTrace();
    }
    try
    {
      // log.err is recreated in the working directory on each import and gets a header and one
      // numbered line per rejected record.
      pr = new PrintWriter(new FileWriter("log.err"));
      pr.println("School | Grade |First Name | Middle Name | Last Name | SSN | Lunch Code | Error");
      for (int q = 0; q < invalidStudents.size(); q++)
      {
        acStudent bar = (acStudent) invalidStudents.get(q);
        pr.println((q + 1) + ". " + bar.school + " " + bar.grade + " " + bar.firstName + " " + bar.middleName +
                " " + bar.lastName + " " + bar.ssn + " " + bar.lunchCode + " " + bar.error);
        pr.flush();
      }
    }
    catch (Exception ex)
    {}
    messages.add("Total students in file : " + tot);
    messages.add("Total active students read : " + students.size());
    messages.add("Active students not updated : " + invalidStudents.size());
  }

  public void setYear(String y)
  {
    this.year = y;
  }

  public void setDistrict(String d)
  {
    this.district = d;
  }

  public void setSchool(String s)
  {
    // Any value other than "700" clears isAll, so switching back to one school restores the
    // per-school queries.
    isAll = false;
    if (s.equals("700")) isAll = true;
    this.school = s;
  }

  public void setFilename(String f)
  {
    this.filename = f;
  }

  /**
   * Valid means present in allStudents; if updateTable has not run, allStudents is null and
   * contains throws.
   */
  public boolean isValidStudent(acStudent s)
  {
    boolean ret = false;
    ret = allStudents.contains(s);
    return ret;
  }

  /**
   * Resets STLUNCH to three spaces for the school and year, or the whole district and year when
   * isAll. Rows that are already blank are left out, and i receives the count of changed rows.
   */
  public void blankEntries()
  {
    int i = 0;
    messages.add("Blanking students in database...");
    PreparedStatement blankStatement = null;
    try
    {
      if (!isAll)
      {
        blankStatement = dlink.prepareStatement
                ("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? AND STLUNCH <> '   ';", false);
        blankStatement.setString(1, district);
        blankStatement.setString(2, school);
        blankStatement.setString(3, year);
      }
      else
      {
        blankStatement = dlink.prepareStatement
                ("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STYEAR = ? AND STLUNCH <> '   ';", false);
        blankStatement.setString(1, district);
        blankStatement.setString(2, year);
      }
      i = blankStatement.executeUpdate();
    }
    catch (SQLException sql)
    {
      System.out.println(sql);
    }
  }

  public void updateLunchCodes()
  {
    messages.add("Updating lunch Codes!");
    // The LCode column is index 4 in the per-school layout and 5 when isAll puts School first.
    int column = 4;
    if (isAll) column++;
    int i = 0, j = 0, k = 0;
    Vector dups = new Vector(0, 1);
    this.studentsCompleted = 0;
    while (this.studentsCompleted < this.students.size())
    {
      acStudent s = (acStudent) this.students.get(this.studentsCompleted);
      if (s.lunchCode.equals("LU1")) i++;
      else if (s.lunchCode.equals("LU2")) j++;
      else k++;
      if (dups.contains(s) && s.isActiveAndCurrent && !s.ssn.trim().equals("0"))
      {
        int index = dups.indexOf(s);
        acStudent tmp = (acStudent) dups.get(index);
      }
      dups.add(s);
      boolean tmp = false;

      // A failed write is only logged; the loop still advances, so progress counts it as done.
      tmp = s.updateLunchCode(this.year, this.district);
      if (!tmp)
      {
        System.out.println("Um..something went wrong.");
      }
      // allStudents and gtm are both built from the same grabData result in updateTable, so the
      // position in allStudents is used as the model row.
      gtm.setLunchCode(this.allStudents.indexOf(s), column, s.lunchCode);
      this.studentsCompleted++;
    }
  }

  /**
   * Loads the district's current students, with no leave date, for the school or district and
   * year. It rebuilds the content pane with a new model, sorter and table, then rebuilds
   * allStudents from the same rows.
   */
  public void updateTable()
  {
    ResultSet rs = null;
    allStudents = null;
    Vector v = null;
    messages.add("Displaying table...");
    String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch"
            + " from stu0001 where stdistrict=? and stschool=?"
            + " and styear=? and stldate is null;";
    if (isAll)
    {
      query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch"
              + " from stu0001 where stdistrict = ? and styear=? and stldate is null;";
    }
    String[] columnHeadings;
    if (!isAll)
    {
      columnHeadings = new String[5];
      columnHeadings[0] = "Student First Name";
      columnHeadings[1] = "Student Middle Name";
      columnHeadings[2] = "Student Last Name";
      columnHeadings[3] = "SSN Number";
      columnHeadings[4] = "LCode";
    }
    else
    {
      columnHeadings = new String[6];
      columnHeadings[0] = "School";
      columnHeadings[1] = "Student First Name";
      columnHeadings[2] = "Student Middle Name";
      columnHeadings[3] = "Student Last Name";
      columnHeadings[4] = "SSN Number";
      columnHeadings[5] = "LCode";
    }

    try
    {
      PreparedStatement tableStatement = dlink.prepareStatement(query, false);
      int param = 1;
      tableStatement.setString(param++, district);
      if (!isAll) tableStatement.setString(param++, school);
      tableStatement.setString(param, year);
      rs = tableStatement.executeQuery();
      v = sqlConnection.grabData(rs);
      this.getContentPane().removeAll();
      gtm = new acGeneralTableModel(v, columnHeadings);
      TableSorter sorter = new TableSorter(gtm);
      this.table = new acDialogTable(sorter);
      sorter.addMouseListenerToHeaderInTable(table);
      Dimension
      d = Toolkit.getDefaultToolkit().getScreenSize();
      // The viewport is the screen size less 20 pixels on each axis.
      d.setSize(d.width - 20, d.height - 20);
      table.setPreferredScrollableViewportSize(d);
      JScrollPane scrollPane = new JScrollPane(table);
      this.getContentPane().add(scrollPane, BorderLayout.CENTER);
      this.show();
    }
    catch (SQLException sqe)
    {
      System.out.println(sqe);
    }
    // If the query failed, v is still null and this loop throws.
    this.allStudents = new Vector(0, 1);
    for (int i = 1; i < v.size(); i++)
    {
      Vector foo = (Vector) v.get(i);
      this.allStudents.add(new acStudent(foo, this.school, this.isAll, this));
    }
  }

  public String getFilename()
  {
    return this.filename;
  }
}
