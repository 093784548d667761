/*
 * Builds a small Swing window whose Okay button gathers nurse consultations from the database into
 * rows for a claims batch. The constructor lays out the window and prefills FROM and TO with the
 * current school year's start and end from the calendar table, or with today's date. Okay runs a
 * fixed chain: grabSchools fills SCHOOLVEC and calls grabStudents, which reads it to fill
 * STUDENTVEC and calls grabConsults, which reads that list plus the two text fields. For each
 * consultation, getNurseName sets the shared P* fields that grabConsults copies into the row right
 * after, so that call order matters. Finished rows land in CONSULTVEC or BADDATA and are printed
 * to the console.
 */
package pams.sped;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.ui.UIButton;

/**
 * Extends JFrame, so each instance is its own top-level window, built and shown by the
 * constructor.
 */
public class seCreateBatchNC extends JFrame
{
    /**
     * Both strings are joined into the window title in getSetup.
     */
    public String programName = "seCreateBatchNC";
    public String version = "05.28.09 JQD";

    /**
     * Start as the calendar defaults shown in the text fields; grabConsults overwrites them with
     * the trimmed field text just before it queries.
     */
    public String DATEFROM = "";
    public String DATETO = "";
    /**
     * Hold the nurse resolved by the latest getNurseName call; grabConsults appends them to each
     * row, and an empty PSSN sends the consultation to BADDATA instead.
     */
    public String PFNAME = "";
    public String PLNAME = "";
    public String PMIDNAME = "";
    public String PSUFFIX = "";
    public String PSSN = "";

  // Interface Variables
  public DataLink dLink     = null;
  /**
   * Passed to DataLink when a method opens the connection itself; getDateT and grabSchools use
   * PAMSFrame.getConnection() instead.
   */
  public Master m              = null;

  private Color yellow          = new Color(250,251,206);
  private Color green           = new Color(102,153,153);

  private UIButton close        = new UIButton("Close");
  private UIButton okay         = new UIButton("Okay");

  private JPanel mainPanel      = new JPanel();
  private JPanel buttonPanel    = new JPanel();

  private JLabel mainLabel      = new JLabel();

  private JPanel jtfPanel       = new JPanel();
  /**
   * getSetup replaces both with fields prefilled with the default dates; those replacements are
   * the ones added to the window and read later.
   */
  private JTextField dateFromJTF= new JTextField();
  private JTextField dateToJTF  = new JTextField();

  /**
   * Each SCHOOLVEC, STUDENTVEC and CONSULTVEC entry is itself a Vector of strings: 3 per school
   * (number, name, district), 20 per student, 28 per consultation. BADDATA holds one descriptive
   * string per rejected consultation.
   */
  private Vector CONSULTVEC = new Vector();
  private Vector STUDENTVEC = new Vector();
  private Vector SCHOOLVEC = new Vector();
  private Vector BADDATA = new Vector();
  private boolean hasKP = false;
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String Permit = "";
  private String userLogin = "";
  private String PASS = "";
  /**
   * comma is incremented once for every nurse name getNurseName parses in the comma form.
   */
  private int comma = 0, noComma = 0;

    /**
     * m is stored before getSetup runs, because getDateF passes it to DataLink while the window is
     * still being built.
     */
    seCreateBatchNC(Master master)
  {
      m = master;
      // Get the setup for the actual program
      getSetup();
  }

  /**
   * Turns null into an empty string and trims anything else, so callers can compare the result
   * with an empty string without a null check.
   */
  private String makeString(String temp)
  {
      if(temp == null)
        temp = "";
      else if(temp.length() == 0)
        temp = "";
      else
        temp = temp.trim();
      return temp;
  }

  /**
   * Loads the default dates first because the text fields are created with them, then lays out a
   * label over the date row in the center and the buttons at the south before showing the window.
   */
  void getSetup()
  {
      DATEFROM = getDateF();
      DATETO = getDateT();

      mainPanel.setBackground(green);
      mainPanel.setForeground(yellow);
      mainLabel.setText("Press \"Okay\" to create medicaid claims for the \n\nconsultations in the health module.\n");
      mainLabel.setBackground(green);
      mainLabel.setForeground(yellow);
      mainPanel.setLayout( new GridLayout(2,1) );
      mainPanel.add(mainLabel);

      // With a row count of 1, GridLayout ignores the column count and places all four components
      // (two labels, two fields) side by side in a single row.
      jtfPanel.setLayout(new GridLayout(1,1));
      jtfPanel.setBackground(green);
      jtfPanel.setForeground(yellow);
      JLabel dateFromLabel = new JLabel(" FROM: ");
      dateFromLabel.setBackground(green);
      dateFromLabel.setForeground(yellow);
      JLabel dateToLabel = new JLabel(" TO: ");
      dateToLabel.setBackground(green);
      dateToLabel.setForeground(yellow);

      dateFromJTF = new JTextField(DATEFROM);
      // Pressing the mouse in either field opens the date picker through showDate, which writes
      // the chosen date back into that same field.
      dateFromJTF.addMouseListener(new MouseAdapter()
      {
          public void mousePressed(MouseEvent me)
          {
              showDate(dateFromJTF);
          }
      });

      dateToJTF = new JTextField(DATETO);
      dateToJTF.addMouseListener(new MouseAdapter()
      {
          public void mousePressed(MouseEvent me)
          {
              showDate(dateToJTF);
          }
      });

      jtfPanel.add(dateFromLabel);
      jtfPanel.add(dateFromJTF);
      jtfPanel.add(dateToLabel);
      jtfPanel.add(dateToJTF);
      mainPanel.add(jtfPanel);

      // Same GridLayout rule as the date row: both buttons end up side by side.
      buttonPanel.setLayout(new GridLayout(1,1));
      buttonPanel.setBackground(green);
      buttonPanel.setForeground(yellow);
      okay.setMnemonic('O');
      okay.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              grabSchools();
          }
      });
      // Any key typed while Okay has focus starts the same run as a click.
      okay.addKeyListener(new KeyAdapter()
      {
          public void keyTyped(KeyEvent ke)
          {
            grabSchools();
          }
      });
      close.setMnemonic('C');
      close.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              close();
          }
      });
      // Likewise any key typed while Close has focus disposes the window.
      close.addKeyListener( new KeyAdapter( )
      {
        public void keyTyped( KeyEvent ke )
        {
            close();
        }
      } );
      buttonPanel.add(close);
      buttonPanel.add(okay);

      setTitle("Create Batch for Nurse Consults      " + version + " " + programName);
      // The window is half the screen wide and one eighth high, placed a quarter of the width from
      // the left: on a 1920x1080 screen it is 960x135 at x=480, y=135, centred horizontally.
      int ScreenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()/8);
      int ScreenWidth  = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth()/2);
      setSize(ScreenWidth,ScreenHeight);
      getContentPane().add(mainPanel, "Center");
      getContentPane().add(buttonPanel, "South");
      getContentPane().setBackground(green);
      setLocation(ScreenWidth/2,ScreenHeight);
      setVisible(true);
      toFront();
  }

  /**
   * Opens GetADate seeded with the field's current text, normalizes the answer through FormatDate,
   * then inserts slashes with MiscFunctions.makeDate before writing it back. If either class
   * throws, an error dialog appears and an empty string is passed on to the next step.
   */
  public void showDate(JTextField datetxt)
  {
      // Grab the present date in the JTextField
      String curDateStr = datetxt.getText();
      // Trim it of white space.
      if ( curDateStr != null )
      {
        curDateStr = curDateStr.trim();
      }

      // Get a date in the right format to send to FormatDate
      String newDateStr = "";

      // Ask the user for a date
      try
      {
        GetADate newDate = new GetADate( curDateStr );
        newDateStr = newDate.UsersInputDate;
      }
      catch( Exception e )
      {
        String message = "Could not find class GetADate";
        JOptionPane.showMessageDialog( null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE );
      }
      // A null answer from the picker is replaced by an empty string before formatting.
      if ( newDateStr == null )
      {
        newDateStr = "";
      }

      // Grab the formatted date from FormatDate
      String formDateStr = "";
      try
      {
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
      }
      catch( Exception e )
      {
        String message = "Could not find class FormatDate";
        JOptionPane.showMessageDialog( null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE );
      }

      // Format it with "/"
      String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9);

      // Send it back to the textfield
      datetxt.setText( finDateStr );
  }

  /**
   * Reads clstart for the current school-year code from the calendar table and converts it to
   * MM/DD/YYYY; when there is no row, or the value is null or shorter than 10 characters, today's
   * date is used. If anything throws, the stack trace is printed and the FROM field starts empty.
   */
  private String getDateF()
  {
        String datefS = "";
    try
    {
        // Creates the shared connection on first use; every later method reuses it while it is not
        // null.
        if(dLink == null)
            dLink = new DataLink(m);

        // Start of the school year from the calendar table
        String startstmt = "SELECT clstart FROM calendar WHERE clyear='" + getCurrentYear() + "' and cltype='10'";
        ResultSet datefRS = dLink.executeQuery(startstmt, true);
        System.out.println(startstmt);

        // first() serves as the test for any row at all; only that first row is read.
        if(datefRS.first())
        {
          datefRS.first();
          datefS = makeUserDate((datefRS.getString("clstart") != null ? datefRS.getString("clstart").trim(): ""));
        }
        if(datefS.equals(""))
            datefS = getToday();
    }
      catch(Exception e)
      {
         e.printStackTrace();
      }
        return datefS;
   }

    /**
     * Same lookup as getDateF for the end column clend. Here the connection is created before the
     * try, so an exception while creating it is not caught in this method.
     */
    private String getDateT()
    {
        String datetS = "";
        if(dLink == null)
            dLink = new DataLink(PAMSFrame.getConnection());
        try
        {
            // End of the school year from the calendar table
            String startstmt = "SELECT clend FROM calendar WHERE clyear='" + getCurrentYear() + "' and cltype='10'";
            ResultSet datetRS = dLink.executeQuery(startstmt, true);

            if(datetRS.first())
            {
                datetRS.first();
                datetS = makeUserDate((datetRS.getString("clend") != null ? datetRS.getString("clend").trim(): ""));
            }
            if(datetS.equals(""))
                datetS = getToday();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datetS;
    }

  public void showInfoDialog( String msg )
  {
    /* Put up a Dialog of the message passed in */
    JOptionPane.showMessageDialog( null, msg, "", JOptionPane.INFORMATION_MESSAGE );
  }

  /**
   * Disposes the window; the collected vectors and other fields are not reset.
   */
  public void close()
  {
      dispose();
  }

  /**
   * Reorders a year-first string of at least 10 characters, so YYYY-MM-DD becomes MM/DD/YYYY. The
   * characters at index 4 and 7 are skipped whatever they are, and anything after index 9, such as
   * a time part, is dropped. Shorter input yields an empty string, which callers treat as missing.
   */
  private String makeUserDate(String date)
  {
    if(date == null)
        return "";

    if(date.length() < 10)
        return "";

    String year = date.substring(0,4);
    String mon = date.substring(5,7);
    String day = date.substring(8,10);
    date = mon + "/" + day + "/" + year;

    return date;
  }

  /**
   * Same slicing as makeUserDate but keeps the year first, joined with dashes: YYYY/MM/DD or
   * YYYY-MM-DD both give YYYY-MM-DD.
   */
  private String makeProgramDate(String date)
  {
    if(date == null)
        return "";

    if(date.length() < 10)
        return "";

    String year = date.substring(0,4);
    String mon = date.substring(5,7);
    String day = date.substring(8,10);

    date = year + "-" + mon + "-" + day;

    return date;
  }

  /**
   * For every student, reads the consultations screened between the FROM and TO dates shown in
   * the text fields. Each consultation becomes one 28-field row: the 20 student fields, then 5 nurse
   * fields, then date, diagnosis code and reason.
   */
  private void grabConsults()
  {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      mainLabel.setText("");
      mainLabel.repaint();
      mainLabel.setText("Obtaining Consult Information...");
      mainLabel.repaint();
      int counter = 0;
      int counter2 = 0;
      int anotherCounter = 0;

      // Both lists are rebuilt on every run, so pressing Okay again replaces rather than extends
      // the previous results.
      CONSULTVEC = new Vector();
      BADDATA = new Vector();
      // The range comes from whatever text the fields hold when Okay is pressed, not from the
      // defaults loaded at startup.
      DATEFROM = makeString(dateFromJTF.getText());
      DATETO = makeString(dateToJTF.getText());

      try
      {
          if(dLink == null)
            dLink = new DataLink(m);

          // Reads back the rows grabStudents built; indexes 0 to 19 must stay in step with the
          // order grabStudents adds the fields.
          for(int i = 0; i < STUDENTVEC.size(); i++)
          {
              Vector insideVec = new Vector();
              insideVec = (Vector)STUDENTVEC.elementAt(i);

              String stuLName = insideVec.elementAt(0).toString();
              String stuFName = insideVec.elementAt(1).toString();
              String stuMidName = insideVec.elementAt(2).toString();
              String stuSuffix = insideVec.elementAt(3).toString();
              String sid = insideVec.elementAt(4).toString();
              String ssn = insideVec.elementAt(5).toString();
              String dob = insideVec.elementAt(6).toString();
              String school = insideVec.elementAt(7).toString();
              String gender = insideVec.elementAt(8).toString();
              String address = insideVec.elementAt(9).toString();
              String address2 = insideVec.elementAt(10).toString();
              String city = insideVec.elementAt(11).toString();
              String state = insideVec.elementAt(12).toString();
              String zip = insideVec.elementAt(13).toString();
              String ac = insideVec.elementAt(14).toString();
              String pre = insideVec.elementAt(15).toString();
              String num = insideVec.elementAt(16).toString();
              String gLName = insideVec.elementAt(17).toString();
              String gFName = insideVec.elementAt(18).toString();
              String gMidName = insideVec.elementAt(19).toString();

              // Single quotes are doubled so values containing one stay inside their SQL literals;
              // both date bounds are inclusive.
              String selectStudents = "SELECT * from consultation where cosidno = '" + sid.replace("'", "''") + "' and " +
                                      "(coscreendate >= '" + DATEFROM.replace("'", "''") + "' AND coscreendate <= '" + DATETO.replace("'", "''") + "')";
              ResultSet studentRS = dLink.executeQuery(selectStudents, true);

              // A student with no consultation in the range adds nothing to either list.
              if(studentRS.first())
              {
                  studentRS.first();
                  do
                  {
                    Vector anotherVec = new Vector();

                    String date = (studentRS.getString("coscreendate") != null ? studentRS.getString("coscreendate").trim(): "");
                    String dxCode = (studentRS.getString("codxcode") != null ? studentRS.getString("codxcode").trim() : "");
                    String dxReason = (studentRS.getString("coreason") != null ? studentRS.getString("coreason").trim(): "");
                    String nurse = (studentRS.getString("conurse") != null ? studentRS.getString("conurse").trim(): "");
                    // Must run before the row is assembled: it overwrites the shared P* fields
                    // appended just below, so each row carries its own consultation's nurse.
                    getNurseName(nurse);

                    anotherVec.add(stuLName);
                    anotherVec.add(stuFName);
                    anotherVec.add(stuMidName);
                    anotherVec.add(stuSuffix);
                    anotherVec.add(sid);
                    anotherVec.add(ssn);
                    anotherVec.add(dob);
                    anotherVec.add(school);
                    anotherVec.add(gender);
                    anotherVec.add(address);
                    anotherVec.add(address2);
                    anotherVec.add(city);
                    anotherVec.add(state);
                    anotherVec.add(zip);
                    anotherVec.add(ac);
                    anotherVec.add(pre);
                    anotherVec.add(num);
                    anotherVec.add(gLName);
                    anotherVec.add(gFName);
                    anotherVec.add(gMidName);
//Nurse's information, then the consultation itself
                    anotherVec.add(PLNAME);
                    anotherVec.add(PFNAME);
                    anotherVec.add(PMIDNAME);
                    anotherVec.add(PSUFFIX);
                    anotherVec.add(PSSN);
                    anotherVec.add(date);
                    anotherVec.add(dxCode);
                    anotherVec.add(dxReason);

                    // When the nurse could not be matched to a person holding a position, PSSN is
                    // empty and the consultation is recorded in BADDATA as school, first, last and
                    // middle name, date and the raw nurse text, not as a row.
                    if(PSSN.equals(""))
                    {
                        BADDATA.add(school + " " + stuFName + " " + stuLName + " " + stuMidName  + " " + date + " " + nurse);
                    }
                    else
                    {
                        CONSULTVEC.add(anotherVec);
                    }
                  }while(studentRS.next());
                  studentRS.close();
              }
          }
      }
      catch(SQLException sqle)
      {
        // The try wraps the whole student loop, so an SQL error skips every remaining student
        // while keeping the rows gathered so far.
        System.out.println("SQLException: " + sqle);
      }
      System.out.println(CONSULTVEC);
      System.out.println("BADDATA " + BADDATA.size());
  }

  /**
   * First step of a run: lists each distinct school number with its name and district from sponsor
   * for the current school-year code, ordered by number. DISTINCT covers all three columns, so one
   * school number with two names or districts yields two entries and its students are read twice.
   */
  private void grabSchools()
  {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      mainLabel.setText("");
      mainLabel.repaint();
      mainLabel.setText("Obtaining School Numbers...");
      mainLabel.repaint();

      String selectSchools = "SELECT DISTINCT spschool,spname,spdistrict FROM sponsor WHERE spschool IS NOT NULL AND spyear = '" +
                        getCurrentYear() + "' " + "ORDER BY spschool";

      System.out.println(selectSchools);

      SCHOOLVEC = new Vector();

      try
      {
          // If no connection exists yet, this one is made from PAMSFrame.getConnection() rather
          // than from m.
          if(dLink == null)
            dLink = new DataLink(PAMSFrame.getConnection());
          ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);

          if(schoolsRS.first())
          {
              schoolsRS.first();
              do
              {
                Vector insideVec = new Vector();
                String schoolNum = (schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim(): "");
                String schoolName = (schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim(): "");
                String districtName = (schoolsRS.getString("spdistrict") != null ? schoolsRS.getString("spdistrict").trim(): "");

                insideVec.add(schoolNum);
                insideVec.add(schoolName);
                insideVec.add(districtName);

                SCHOOLVEC.add(insideVec);

              }while(schoolsRS.next());

              schoolsRS.close();
          }
      }
      catch(SQLException sqle)
      {
        // After an SQL error SCHOOLVEC keeps the schools read so far and the chain still
        // continues.
        System.out.println("SQLException: " + sqle);
      }
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // Called even when no school was found; the later steps then see empty lists.
      grabStudents();
  }
  /**
   * For each school, selects current-year students whose stold is not 'y' and whose stldate is
   * null or later than today's MM/DD/YYYY string, ordered by last, first and middle name, and
   * stores 20 fields per student.
   */
  private void grabStudents()
  {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      mainLabel.setText("");
      mainLabel.repaint();
      mainLabel.setText("Obtaining Student Information...");
      mainLabel.repaint();
      int counter = 0;
      int counter2 = 0;
      int anotherCounter = 0;

      STUDENTVEC = new Vector();

      // The try sits inside the loop, so an SQL error for one school is printed and the next
      // school is still read.
      for(int k = 0; k < SCHOOLVEC.size(); k++)
      {
          Vector insideVec = new Vector();
          insideVec = (Vector)SCHOOLVEC.elementAt(k);

          try
          {
              if(dLink == null)
                dLink = new DataLink(m);

              // Under SQL rules a NULL stold fails the <> test, so students without a stold value
              // are not returned; only stldate has an explicit IS NULL branch.
              String selectStudents = "SELECT * from stu0001 where  stschool = '" + insideVec.elementAt(0).toString().replace("'", "''") + "' and " +
                                      "styear = '" + getCurrentYear() + "' AND stold <> 'y' " +
                                      "AND (stldate > '" + getToday() + "' OR stldate is null) " +
                                      "order by stlname, stfname, stmidname";
              ResultSet studentRS = dLink.executeQuery(selectStudents, true);

              if(studentRS.first())
              {
                  studentRS.first();
                  do
                  {
                    Vector anotherVec = new Vector();

                    String stuFName = (studentRS.getString("stfname") != null ? studentRS.getString("stfname").trim(): "");
                    String stuLName = (studentRS.getString("stlname") != null ? studentRS.getString("stlname").trim(): "");
                    String stuMidName = (studentRS.getString("stmidname") != null ? studentRS.getString("stmidname").trim(): "");
                    String stuSuffix = (studentRS.getString("stsuffix") != null ? studentRS.getString("stsuffix").trim(): "");
                    String ssn = (studentRS.getString("stssn") != null ? studentRS.getString("stssn").trim(): "");
                    String dob = (studentRS.getString("stbirthdate") != null ? studentRS.getString("stbirthdate").trim(): "");

                    String sid = (studentRS.getString("stsidno") != null ? studentRS.getString("stsidno").trim(): "");

                    String school = (studentRS.getString("stschool") != null ? studentRS.getString("stschool").trim(): "");
                    String gender = (studentRS.getString("stgender") != null ? studentRS.getString("stgender").trim(): "");
                    String address = (studentRS.getString("staddress1") != null ? studentRS.getString("staddress1").trim(): "");
                    String address2 = (studentRS.getString("staddress2") != null ? studentRS.getString("staddress2").trim(): "");
                    String city = (studentRS.getString("stcity") != null ? studentRS.getString("stcity").trim(): "");
                    String state = (studentRS.getString("ststate") != null ? studentRS.getString("ststate").trim(): "");
                    String zip = (studentRS.getString("stzip") != null ? studentRS.getString("stzip").trim(): "");

                    // Home phone: area code plus a 7 digit number split into prefix and line number
                    String ac = (studentRS.getString("sthphone") != null ? studentRS.getString("sthphone").trim(): "");
                    String phone = (studentRS.getString("sthphone1") != null ? studentRS.getString("sthphone1").trim(): "");
                    String pre = "";
                    String num = "";

                    // Only a 7-character number is split, e.g. 1234567 gives prefix 123 and number
                    // 4567; any other length leaves both parts empty while the area code is kept.
                    if(phone.length() == 7)
                    {
                        pre = phone.substring(0,3);
                        num = phone.substring(3,7);
                    }

                    //Guardian information; falls back to the mother when no father is given
                    String gLName = (studentRS.getString("stflname") != null ? studentRS.getString("stflname").trim(): "");
                    String gFName = (studentRS.getString("stffname") != null ? studentRS.getString("stffname").trim(): "");
                    String gMidName = (studentRS.getString("stfmidname") != null ? studentRS.getString("stfmidname").trim(): "");


                    // Whenever the father's last name is empty, all three guardian fields are
                    // replaced by the mother's, even if the father's first or middle name was
                    // filled.
                    if(gLName.equals(""))
                    {
                      gLName = (studentRS.getString("stmlname") != null ? studentRS.getString("stmlname").trim(): "");
                      gFName = (studentRS.getString("stmfname") != null ? studentRS.getString("stmfname").trim(): "");
                      gMidName = (studentRS.getString("stmmidname") != null ? studentRS.getString("stmmidname").trim(): "");
                    }

                    // This order fixes the indexes 0 to 19 that grabConsults reads back.
                    anotherVec.add(stuLName);
                    anotherVec.add(stuFName);
                    anotherVec.add(stuMidName);
                    anotherVec.add(stuSuffix);
                    anotherVec.add(sid);
                    anotherVec.add(ssn);
                    anotherVec.add(dob);
                    anotherVec.add(school);
                    anotherVec.add(gender);
                    anotherVec.add(address);
                    anotherVec.add(address2);
                    anotherVec.add(city);
                    anotherVec.add(state);
                    anotherVec.add(zip);
                    anotherVec.add(ac);
                    anotherVec.add(pre);
                    anotherVec.add(num);
                    anotherVec.add(gLName);
                    anotherVec.add(gFName);
                    anotherVec.add(gMidName);

                    STUDENTVEC.add(anotherVec);

                  }while(studentRS.next());

                  studentRS.close();
              }

          }
          catch(SQLException sqle)
          {
            System.out.println("SQLException: " + sqle);
          }
      }
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // Continues the chain with the STUDENTVEC just rebuilt; the wait cursor set by grabConsults
      // is not reset there.
      grabConsults();
  }

    /**
     * Looks up the nurse named in a consultation ("Last, First" or initial
     * followed by last name) and fills the P* fields, or clears them when
     * no matching nurse is found.
     */
    private void getNurseName(String name)
    {
        String firstName = "";
        String lastName = "";
        String recnum = "";

        boolean initial = false;

        if(!name.equals(""))
        {
            // The text before the first comma becomes the last name and the next piece the first
            // name, so "B, A" gives last B and first A. StringTokenizer skips empty pieces, so
            // with a leading comma the first name lands in lastName.
            if (name.indexOf(",")!=-1)
            {
                comma++;
                StringTokenizer st = new StringTokenizer(name,",");
                if(!st.hasMoreTokens())
                    lastName = "";
                else if(st.hasMoreTokens())
                    lastName = st.nextToken().trim();

                if(!st.hasMoreTokens())
                    firstName = "";
                else if(st.hasMoreTokens())
                    firstName = st.nextToken().trim();
            }
            else
            {
                // The first character is taken as an initial and the untrimmed rest as the last
                // name: "ABcd" gives first A and last Bcd, matched below with pefirstname LIKE
                // 'A%'.
                initial = true;
                firstName = name.substring(0,1);
                lastName = name.substring(1);
            }
        }
        else
        {
            // An empty name still runs the exact-match query, with both names empty.
            firstName = "";
            lastName = "";
        }

        try
        {
            if(dLink == null)
                dLink = new DataLink(m);
            String secPI = "Select pelastname, pefirstname, pessn, pegensuffix, " +
                    "pemiddlename,recnum from personalinfo ";
            if(initial)
            {
                secPI = secPI + "where pelastname = '" + lastName.replace("'", "''") + "' and " +
                        "pefirstname  LIKE '" + firstName.replace("'", "''") + "%' ";
            }
            else
            {
                secPI = secPI + "where pelastname = '" + lastName.replace("'", "''") + "' and " +
                        "pefirstname = '" + firstName.replace("'", "''") + "' ";
            }

            // limit 1 keeps a single match when several people share the name; with no ORDER BY
            // the database decides which one.
            secPI = secPI + "limit 1";
            ResultSet secRS = dLink.executeQuery(secPI, true);
            if ( secRS.first())
            {
                recnum = makeString(secRS.getString("recnum"));
                // Any non-empty func counts as a position; its value is not checked.
                String fxnCode = isANurse(recnum);
                // Keep the person's information only when they hold a position
                if(!fxnCode.equals(""))
                {
                    PFNAME = makeString( secRS.getString( "pefirstname" ) );
                    PLNAME = makeString( secRS.getString( "pelastname" ) );
                    PMIDNAME = makeString( secRS.getString( "pemiddlename" ) );
                    PSUFFIX = makeString( secRS.getString( "pegensuffix" ) );
                    PSSN = makeString( secRS.getString( "pessn" ) );
                }
                else
                {
                    PFNAME = "";
                    PLNAME = "";
                    PMIDNAME = "";
                    PSUFFIX = "";
                    PSSN = "";
                }
            }
            else
            {
                PFNAME = "";
                PLNAME = "";
                PMIDNAME = "";
                PSUFFIX = "";
                PSSN = "";
            }
            secRS.close();
        }
        catch( SQLException sqle )
        {
            // On an SQL error the P* fields keep whatever the previous call left in them.
            System.out.println( "In getNurseName and error: " + sqle );
        }
    }
    
    /**
     * Returns the trimmed func of the first pesitpos row whose ref equals the record number, or an
     * empty string when there is no row or the query throws; getNurseName reads empty as holding
     * no position.
     */
    private String isANurse(String recordNumber)
    {
        String returnString = "";
        try
        {
            if(dLink == null)
                dLink = new DataLink(m);
            String secPI = "Select func from pesitpos where ref = '" + recordNumber.replace("'", "''") + "'";
            ResultSet secRS = dLink.executeQuery(secPI, true);
            if ( secRS.first())
            {
                returnString = makeString(secRS.getString("func"));
            }
            else
            {
                returnString = "";
            }
            secRS.close();
            return returnString;
        }
        catch( SQLException sqle )
        {
            System.out.println( "In isANurse and error: " + sqle );
            returnString = "";
            return returnString;
        }
    }

   /**
    * Builds today's date as zero-padded MM/DD/YYYY; Calendar months start at 0, hence the +1 on
    * the month.
    */
   private String getToday()
   {
      String returnDay = "";

      Calendar date = Calendar.getInstance();
      int Month = date.get(Calendar.MONTH) + 1;

      int Day = date.get(Calendar.DAY_OF_MONTH);
      int Year = date.get(Calendar.YEAR);
      String stringDay = String.valueOf(Day);
      if(Day < 10)
        stringDay = "0" + String.valueOf(Day);
      String stringMonth = String.valueOf(Month);
      if(Month < 10)
        stringMonth = "0" + String.valueOf(Month);

      returnDay = stringMonth + "/" + stringDay + "/" + Year;

      return returnDay;
   }

   /**
    * Builds the four-digit school-year code used in every query: the last two digits of two
    * adjacent years, switching after July. In months 8 to 12 it is this year then next, otherwise
    * last year then this.
    */
   private String getCurrentYear()
   {
       // Get Current Date
      String curDate = getToday();

      NumberFormat nf = NumberFormat.getInstance();
      // Two minimum integer digits keep the padding, so 9 formats as 09.
      nf.setMinimumIntegerDigits(2);

      // The month comes from a fresh Calendar rather than from curDate; both read the current
      // clock.
      Calendar date = Calendar.getInstance();
      int Month = date.get(Calendar.MONTH) + 1;

      String yearVal = "";
      // substring(8) takes the two year digits of MM/DD/YYYY. With digits 09 in month 9, 9+1
      // formats as 10 and the code is 0910; with digits 10 in month 3, 10-1 formats as 09 and the
      // code is again 0910.
      if(Month > 7)
        yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1 ));
      else
        yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1 ));

      // Digits 99 after July give 100, cut back to 00 so the code becomes 9900.
      if(yearVal.trim().equals("100"))
        yearVal = "00";

      String curYear = "";

      if(Month > 7)
         curYear = curDate.trim().substring(8) + "" + yearVal ;
      else
        curYear = yearVal + "" + curDate.trim().substring(8) ;

      return curYear;
   }
}
