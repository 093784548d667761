/*
 * Loads fixed-width score files into the leapscores and iowascores tables while a small dialog
 * shows which record is being processed. The build_ methods create those tables with DDL run
 * through a Statement on PAMSFrame's connection. The create_ methods show the dialog and start a
 * thread that reads the file at path line by line. That thread cuts each line at fixed character
 * offsets into column values and runs one insert per line, stamped with year and today's date.
 * Loading needs the two-argument constructor, since it sets path, year and curDate, which the
 * inserts read. stmt is shared by every SQL call and is replaced by get_Connection before each
 * one.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import pams.misc.PAMSFrame;

public class leapIowaBuild extends JDialog{

  /**
   * Replaced with a fresh Statement by get_Connection before every SQL call.
   */
  private Statement stmt;
  /**
   * Holds only the current input line and is rebuilt for each line read.
   */
  private StringBuffer captureFile = new StringBuffer();
  private String year;
  /**
   * Today's date as yyyy-mm-dd, set once by get_curDate in the constructor and written into the
   * load-date column of every inserted row.
   */
  private String curDate;
  private String path;

// *******************************************************************************************
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Shows the fixed-width start of the record currently being inserted.
   */
  JLabel progresslbl = new JLabel();
  // PROCESSING THREAD
  private Thread progressThread = null;
// *******************************************************************************************
  public leapIowaBuild(){
    try
    {
       jbInit();
    }
    catch(Exception e)
    {
         e.printStackTrace();
    }
  }
// *******************************************************************************************
  public leapIowaBuild(String Path, String Year){
    // path names the input file, and year is stored as text in each row's year column.
    path = Path;
    year = Year;
    get_curDate();
    try
    {
       jbInit();
    }
    catch(Exception e)
    {
         e.printStackTrace();
    }
  }
// *******************************************************************************************
    public static void main(String[] args){
      // Builds a dialog with no path or year and does not show it.
      new leapIowaBuild();
  }

// *******************************************************************************************
  public void create_leapFile()
  {
    // The dialog is not made modal, so this returns at once and the load runs on the thread below
    // while the label updates.
    setVisible(true);

    progressThread = new Thread()
    {
      public void run()
      {
        poll_leapFile();
      }
    };
    progressThread.start();
  }
// *******************************************************************************************
  public void create_iowaFile()
  {
    setVisible(true);

    progressThread = new Thread()
    {
      public void run()
      {
        poll_iowaFile();
      }
    };
    progressThread.start();
  }
// *******************************************************************************************
// build the leapscores table
  public void build_leapTable(){

    // Column widths follow the fixed-width fields cut in poll_leapFile; for example lslname is
    // character(12) and receives characters 3 to 15 of each line.
    String sql = "create table leapscores (";
          sql += "lsdistrict         character(3), ";
          sql += "lslname            character(12), ";
          sql += "lsfname            character(8), ";
          sql += "lssitecode         character(6), ";
          sql += "lsdob              character(8), ";
          sql += "lssidno            character(9), ";
          sql += "lsgender           character(1), ";
          sql += "lsethnic           character(1), ";
          sql += "lsgrade            character(2), ";
          sql += "lsgenid            character(9), ";
          sql += "lsdistrictname     character(25), ";
          sql += "lsschoolname       character(45), ";
          sql += "lsacct             character(2), ";
          sql += "lsedclass          character(1), ";
          sql += "lsorigsite         character(6), ";
          sql += "lslvl              character(3), ";
          sql += "lsss               character(5), ";
          sql += "lsidx              character(3), ";
          sql += "lssubject          character(3), ";
          sql += "lsreglaafl         character(1), ";
          sql += "lsyear             character(4), ";
          sql += "lsloaddate         date)";

    // An SQL error here, such as a table that already exists, is only printed, and the method
    // still goes on to create the sequence.
    get_Connection();
    try{
      stmt.execute(sql);
      stmt.close();
    }
    catch(SQLException sqle){
      System.out.println("problem building leapTable " + sqle);
    }
    // now build sequence:
    sql = "create sequence leapscores_recnum_seq start 1";
    get_Connection();
    try{
      stmt.execute(sql);
      stmt.close();
    }
    catch(SQLException sqle){
      System.out.println("problem building leap sequence " + sqle);
    }
  }
// *******************************************************************************************
// build the iowascores table
  public void build_iowaTable(){

    // Columns are listed in the same order as the values poll_iowaFile inserts, with isyear and
    // isloaddate last.
    String sql = "create table iowascores (";
          sql += "isdistrict         character(3), ";
          sql += "islname            character(20), ";
          sql += "isfname            character(15), ";
          sql += "issitecode         character(6), ";
          sql += "isdob              character(8), ";
          sql += "isssn              character(9), ";
          sql += "isgender           character(1), ";
          sql += "isethnic           character(1), ";
          sql += "isgrade            character(2), ";
          sql += "isgenid            character(9), ";
          sql += "isdistrictname     character(25), ";
          sql += "isschoolname       character(46), ";
          sql += "isformtype         character(1), ";
          sql += "isactblty          character(2), ";
          sql += "isspedflag         character(1), ";
          sql += "issirprime         character(2), ";
          sql += "iscmpstss          character(3), ";
          sql += "iscmpstndx         character(6), ";
          sql += "isorigsite         character(6), ";
          sql += "isadjndxn          character(6), ";
          sql += "isinctst           character(4), ";
          sql += "isincpts           character(6), ";
          sql += "isgrdopt           character(1), ";
          sql += "isstutype          character(1), ";
          sql += "isyear             character(4), ";
          sql += "isloaddate         date)";

    get_Connection();
    try{
      stmt.execute(sql);
      stmt.close();
    }
    catch(SQLException sqle){
      System.out.println("build leapTable " + sqle);
    }
    // now build sequence:
    sql = "create sequence leapscores_recnum_seq start 1";
    get_Connection();
    try{
      stmt.execute(sql);
      stmt.close();
    }
    catch(SQLException sqle){
      System.out.println("build leapTable sequence " + sqle);
    }
  }

// **********************************************************************************************
// open connection
  void get_Connection()
  {
    // Each call opens a new Statement on the connection from PAMSFrame. If that fails, an error
    // dialog is shown and stmt keeps its previous value.
    try {
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch(SQLException e) {
          String message = "SQL Error:  " + e;
          JOptionPane.showMessageDialog(null,
             message,
             "Error",
             JOptionPane.ERROR_MESSAGE);
    }
  }
// **********************************************************************************************

  // single quotes in field values are doubled so they stay inside the SQL literals
  private void poll_leapFile()
  {
    try
    {
      try
      {
          // A missing file skips the loop and goes straight to hiding the dialog.
          File defaultFile = new File(path);
          if ( defaultFile.exists() )
          {
            FileReader input = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            captureFile = new StringBuffer();
            // readLine returns null at end of file, and StringBuffer.append adds the four
            // characters "null" for it, so the length test below ends the loop at end of file.
            captureFile.append(input2.readLine());

            // Only lines longer than 100 characters are loaded, and the first shorter or empty
            // line stops the load even if more lines follow. The substrings below need at least
            // 151 characters. A line of 101 to 150 characters throws
            // StringIndexOutOfBoundsException, which neither catch below handles.
            while( captureFile.length() > 100 )
            {
              // The label shows the first 38 characters of the record.
              progresslbl.setText("Processing... " + captureFile.substring(0,38).toString());
              String sql = "insert into leapscores (";
              sql += "lsdistrict, lslname, lsfname, lssitecode, lsdob, lssidno, lsgender, ";
              sql += "lsethnic, lsgrade, lsgenid, lsdistrictname, lsschoolname, lsacct, ";
              sql += "lsedclass, lsorigsite, lslvl, lsss, lsidx, lssubject, lsreglaafl, ";
              // Each field is cut at fixed offsets and trimmed of its padding. For example,
              // characters 0 to 3 give lsdistrict and 3 to 15 give the 12-character lslname.
              sql += "lsyear, lsloaddate) values('"+captureFile.substring(0,3).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(3,15).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(15,23).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(23,29).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(29,37).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(37,46).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(46,47).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(47,48).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(48,50).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(50,59).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(59,84).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(84,129).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(129,131).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(131,132).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(132,138).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(138,141).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(141,144).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(144,147).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(147,150).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(150,151).toString().trim().replace("'","''")+"','";
              // year and curDate come from the constructor. A null year would be written as the
              // text null inside the quotes.
              sql += year+"','"+curDate+"')";
              // A new Statement is taken for every row. A failed insert is printed and the loop
              // moves on, so one bad record does not stop the rest of the file.
              get_Connection();
              try{
                stmt.execute(sql);
              }
              catch(SQLException sqle){
                System.out.println("poll_leapFile " + sqle);
              }
              captureFile = new StringBuffer();
              // Reads the next record, which becomes "null" at end of file as described above.
              captureFile.append(input2.readLine());
            }//end while

          }//end if file is present
      } //end try
      catch (FileNotFoundException fnfe){ 
          // This inner catch covers FileReader failing to open the file. The outer catch covers
          // errors from readLine.
          System.out.println(fnfe); 
      }
    }catch(IOException ex) {
        System.out.println(ex);
    }

    // Reached after the whole file is read or an I/O error is caught, and hides the progress
    // dialog.
    setVisible(false);

  }
  
////////////////////////////////////

  private void poll_iowaFile()
  {
    try
    {
      try
      {
          File defaultFile = new File(path);
          if ( defaultFile.exists() )
          {
            FileReader input = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            captureFile = new StringBuffer();
            captureFile.append(input2.readLine());

            // Uses the same stopping rule as poll_leapFile, but the last field ends at character
            // 187, so each loaded record needs at least 187 characters.
            while( captureFile.length() > 100 )
            {
              progresslbl.setText("Processing... " + captureFile.substring(0,38).toString());
              String sql = "insert into iowascores (";
              sql += "isdistrict, islname, isfname, issitecode, isdob, isssn, isgender, isethnic,";
              sql += " isgrade, isgenid, isdistrictname, isschoolname, isformtype, isactblty,";
              sql += " isspedflag, issirprime, iscmpstss, iscmpstndx, isorigsite, isadjndxn, isinctst,";
              sql += " isincpts, isgrdopt, isstutype, isyear, isloaddate) values('";
              // Fields are cut at fixed offsets, trimmed and quote-doubled, then inserted in the
              // listed column order, followed by year and curDate.
              sql += captureFile.substring(0,3).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(3,23).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(23,38).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(38,44).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(44,52).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(52,61).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(61,62).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(62,64).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(64,73).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(73,98).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(98,144).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(144,145).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(145,147).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(147,148).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(148,150).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(150,153).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(153,159).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(159,165).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(165,171).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(171,175).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(175,181).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(181,182).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(182,183).toString().trim().replace("'","''")+"','";
              sql += captureFile.substring(183,187).toString().trim().replace("'","''")+"','";
              sql += year+"','"+curDate+"')";

              get_Connection();
              try{
                stmt.execute(sql);
              }
              catch(SQLException sqle){
                System.out.println("poll_leapFile " + sqle);
              }
              captureFile = new StringBuffer();
              captureFile.append(input2.readLine());
            }//end while

          }//end if file is present
      } //end try
      catch (FileNotFoundException fnfe){
          System.out.println(fnfe);
      }
    }catch(IOException ex) {
        System.out.println(ex);
    }

    setVisible(false);

  }

// **********************************************************************************************
// get the current date
  public void get_curDate()
  {
    GregorianCalendar dateToday = new GregorianCalendar();
    String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    // Calendar.MONTH counts from 0, hence the +1. Month and day are zero-padded to two digits, so
    // the fifth of March gives "03" and "05".
    String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
    if(dateMonth.length() < 2)
        dateMonth = "0" + dateMonth;
    String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if(dateDay.length() < 2)
        dateDay = "0" + dateDay;
    // This yyyy-mm-dd text goes into the inserts as a quoted literal for the date column.
    curDate = dateYear + "-" + dateMonth + "-" + dateDay;
  }

// *******************************************************************************************
  private void jbInit() throws Exception
  {
    progresslbl.setText("Processing...");
    Dimension screenSize;
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    getContentPane().setBackground(new Color(102, 153, 153));
    // A fixed 300 by 75 window that holds only the progress label.
    setSize(new Dimension(300, 75));

    getContentPane().setLayout(borderLayout1);
    // Centers the window by subtracting half its width (150) and about half its height (35) from
    // the screen centre.
    setLocation(((screenSize.width/2)-150), ((screenSize.height/2)-35));
    getContentPane().add(progresslbl, BorderLayout.CENTER);
  }

}
