/*
 * Lets a user pick a year and a school, or every school, from the central sponsor table and copies
 * that school's adminpass rows from the central database to the school's own database. It can also
 * reset the school's sec row there. The constructor builds the window in jbInit, which opens the
 * central DataLink and fills the school combo for the preselected year through getSchools. Ok asks
 * for confirmation, then startDistribution passes each chosen combo item to disToSchool.
 * disToSchool looks up the site address and district in sponsor, connects to that site and
 * replaces the rows in one transaction. Progress bars and the status label are repainted by hand
 * between steps, because the work runs inside the Swing event handler.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import pams.misc.DataLink;
import pams.misc.GetConnection;
import pams.misc.GetYears;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.miscButton;

public class siSecurityDistribution extends JFrame implements ActionListener
{
  /**
   * Central database link shared by getSchools and disToSchool. If opening it fails it stays null,
   * and their queries then fail into displayError.
   */
  DataLink dlink;
  JPanel mainP = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel bottomP = new JPanel();
  /**
   * Exceptions from jbInit are only printed, so the frame can open partly built.
   */
  public siSecurityDistribution()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    // Link to DB server
    try
    {

      dlink = new DataLink(PAMSFrame.getConnection());
    }
    catch(Exception setdlink)
    {
      setdlink.printStackTrace();
    }
    // The string from getVersion is appended to the window title.
    setTitle("Security Distribution   siSecurityDistribution  "+ (getVersion()));
    // Centres the window on screen. On a 1920x1080 display the origin is ((1920-540)/2,
    // (1080-335)/2) = (690, 372).
    int height = 335;
    int width = 540;
    int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    int centerWidth = (screenWidth - width) / 2;
    int centerHeight = (screenHeight - height) / 2;
    setSize(width,height);
    setLocation(centerWidth,centerHeight);
    mainP.setOpaque(false);
    mainP.setLayout(borderLayout1);
    topP.setOpaque(false);
    titleL.setForeground(Color.black);
    titleL.setText("Security Distribution Program");
    centerP.setOpaque(false);
    centerP.setPreferredSize(new Dimension(1, 100));
    centerP.setLayout(gridLayout1);
    // There are six rows, filled in the order of the centerP.add calls below: blank spacer, year,
    // school, security checkbox, status label and progress bars.
    gridLayout1.setRows(6);
    gridLayout1.setColumns(1);
    yearL.setForeground(Color.black);
    yearL.setText("Year to Distribute");
    schoolL.setForeground(Color.black);
    schoolL.setText("School(s) to Distribute to");
    yearP.setLayout(flowLayout1);
    schoolP.setLayout(flowLayout2);
    securityK.setOpaque(false);
    securityK.setText("Turn Security On at each Site");
    blankP1.setOpaque(false);
    yearP.setOpaque(false);
    schoolP.setOpaque(false);
    securityP.setOpaque(false);
    statusP.setOpaque(false);
    statusP.setLayout(borderLayout2);
    disP.setOpaque(false);
    disP.setLayout(borderLayout3);
    bottomP.setLayout(borderLayout4);
    buttonP.setOpaque(false);
    errorP.setOpaque(false);
    errorP.setLayout(borderLayout5);
    schoolToP.setLayout(borderLayout6);
    totalP.setLayout(borderLayout7);
    statusL.setToolTipText("");
    statusL.setForeground(Color.black);
    statusL.setHorizontalAlignment(SwingConstants.CENTER);
    // Fields declared at the bottom of the class are created by instance initializers before the
    // constructor body runs, so they already exist here.
    getContentPane().add(mainP, BorderLayout.CENTER);
    mainP.add(bottomP, BorderLayout.SOUTH);
    bottomP.add(buttonP, BorderLayout.CENTER);
    buttonP.add(okB, null);
    buttonP.add(cancelB, null);
    okB.addActionListener(this);
    cancelB.addActionListener(this);
    bottomP.add(errorP, BorderLayout.SOUTH);
    errorP.add(jScrollPane1, BorderLayout.CENTER);
    getContentPane().setBackground(PamsColors.panelbg);
    bottomP.setBackground(PamsColors.butter);
    mainP.add(topP, BorderLayout.NORTH);
    topP.add(titleL, null);
    mainP.add(centerP, BorderLayout.CENTER);
    centerP.add(blankP1, null);
    centerP.add(yearP, null);
    yearP.add(yearL, null);
    // The school list is filled once here for the preselected current year. No listener is
    // registered on yearB in this class.
    GetYears gy = new GetYears();
    yearB = new JComboBox(gy.getYears());
    yearB.setSelectedItem(gy.getCurrYear());
    getSchools(yearB.getSelectedItem().toString());
    yearP.add(yearB, null);
    centerP.add(schoolP, null);
    schoolP.add(schoolL, null);
    schoolP.add(schoolB, null);
    centerP.add(securityP, null);
    securityP.add(securityK, null);
    centerP.add(statusP, null);
    statusP.add(statusL, BorderLayout.CENTER);
    centerP.add(disP, null);
    disP.add(totalP, BorderLayout.SOUTH);
    totalP.add(totalBar, BorderLayout.CENTER);
    disP.add(schoolToP, BorderLayout.NORTH);
    schoolToP.add(currentBar, BorderLayout.CENTER);
  }
  /**
   * Fills schoolB with one "code name" item per sponsor row for the year, sorted by code then
   * name. A row with spschool " 105 " and spname "Lincoln" becomes "105 Lincoln". Rows whose
   * trimmed code is "700" are left out. Null columns count as empty text.
   */
  void getSchools(String year)
  {
    String sql = "select * from sponsor where spyear = '" + year + "' order by spschool,spname";
    try
    {
      System.out.println(sql);
      ResultSet rs = dlink.executeQuery(sql,false);
      // Clearing first keeps a repeat call from duplicating items.
      schoolB.removeAllItems();
      while(rs.next())
      {
        String line = "";
        line = rs.getString("spschool");
        if(line == null)
        {
          line = "";
        }
        line = line.trim();
        if(!line.equals("700"))
        {
          String name = rs.getString("spname");
          if(name == null)
          {
            name = "";
          }
          name = name.trim();
          line += " " + name;
          schoolB.addItem(line);
        }
      }
      // rs.last() is true only when the query returned at least one row, so "ALL" is added as the
      // final item only for a non-empty year.
      if(rs.last())
      {
        schoolB.addItem("ALL");
      }
    }
    catch(Exception e)
    {
      displayError(e);
    }
  }
  /**
   * Prints the stack trace and shows the exception's text in a modal error dialog.
   */
  private void displayError(Exception e)
  {
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, e,
                                  "Error", JOptionPane.ERROR_MESSAGE);
  }
  /**
   * Both buttons share this listener and are told apart by the event source.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();
    if(obj.equals(okB))
    {
      boolean go = popUpWarning();
      if(go)
      {
        startDistribution();
      }
    }
    if(obj.equals(cancelB))
    {
      System.out.println(getBounds());
      close();
    }
  }
  /**
   * Yes returns the same value as OK_OPTION (0), so only Yes returns true. No, or closing the
   * dialog, returns false.
   */
  private boolean popUpWarning()
  {
    String warning = "Warning!  All security entries at the distribution school will be deleted before these are added. \nAre you sure you wish to do this?";
    int ans = JOptionPane.showConfirmDialog(this, warning, "Warning", javax.swing.JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    System.out.println(ans);
    if(ans == JOptionPane.OK_OPTION)
    {
      return true;
    }
    else if(ans == JOptionPane.NO_OPTION)
    {
      return false;
    }
    return false;
  }
  /**
   * With "ALL" selected, every combo item is visited, including "ALL" itself, which disToSchool
   * ignores. Five schools plus "ALL" give totalBar a maximum of 6, stepped from 1 to 6.
   */
  private void startDistribution()
  {
    if(schoolB.getSelectedItem().toString().trim().equals("ALL"))
    {
      int numrows = schoolB.getItemCount();
      totalBar.setMaximum(numrows);
      for(int i=0;i<numrows;i++)
      {
        String school = schoolB.getItemAt(i).toString().trim();
        totalBar.setValue(i+1);
        // Forces an immediate repaint, since the loop holds the event thread and normal repaints
        // would wait until it ends.
        paint(getGraphics());
        disToSchool(school);
      }
      statusL.setText("Done");
      paint(getGraphics());
    }
    else
    {
      String school = schoolB.getSelectedItem().toString().trim();
      disToSchool(school);
      statusL.setText("Done");
      paint(getGraphics());
    }
  }
  /**
   * Copies one school's data. The item text must be in the "code name" form from getSchools, with
   * the code in the first three characters.
   */
  private void disToSchool(String school)
  {
    if(school.equals("ALL"))
    {
      return;
    }
    // Math.min keeps the substring in range for short items: "105 Lincoln" gives schoolName
    // "Lincoln", while "105" gives "".
    String schoolName = school.substring(Math.min(4, school.length()),school.length());
    school = school.substring(0,3);
    System.out.println(school);
    String year = yearB.getSelectedItem().toString();
    String sponsorSql = "select * from sponsor where spyear = '" + year + "' and spschool = '" + school + "'";
    ResultSet rs = null;
    String ip = null;
    String district = null;
    try
    {
      rs = dlink.executeQuery(sponsorSql,false);
      // Only the first matching sponsor row is used. With no row, nothing is sent and no message
      // is shown.
      if(rs.first())
      {
        ip = rs.getString("sppamsisite");
        district = rs.getString("spdistrict");
        if(district == null)
        {
          district = "";
        }
        GetConnection gc = new GetConnection();
        Connection remoteCon = null;
        try
        {
          // If the site column is null, ip.trim() throws here. The catch below then shows the
          // error and remoteCon stays null, so the school is skipped.
          statusL.setText("Connecting to " + ip.trim() + " School: " + school);
          paint(getGraphics());
          remoteCon=gc.getConnection(ip);
          statusL.setText("Connected to " + ip.trim() + " School: " + school);
          paint(getGraphics());
        }
        catch(Exception sqle)
        {
          displayError(sqle);
        }
        // Delete Admin Table then insert
        if(remoteCon!=null)
        {
          DataLink  remotedlink = new DataLink(remoteCon);
          // Get source data
          String adminStr = "select * from adminpass where adschool = '" + school + "'";
          // Source rows are read from the central database, not the remote one.
          ResultSet adminRs = dlink.executeQuery(adminStr,false);
          // Delete rows
          String deleteStr = "delete from adminpass where adschool = ?";
          // With auto-commit off, the delete and the inserts below only take effect at commit().
          // An exception before commit rolls back and closes the connection.
          remoteCon.setAutoCommit(false);
          // The delete, the inserts and the security step all run on remoteCon inside this one
          // transaction.
          try
          {
          PreparedStatement deletePs = remoteCon.prepareStatement(deleteStr);
          deletePs.setString(1, school);
          deletePs.executeUpdate();
          deletePs.close();
          // Counts rows by jumping to the last one and reading its row number, then rewinds for
          // the loop. This needs a scrollable result set. With no source rows the count is 0 and
          // only the delete is committed.
          adminRs.last();
          int rows = adminRs.getRow();
          adminRs.beforeFirst();
          currentBar.setMaximum(rows);
          int count = 0;
          while(adminRs.next())
          {
            count++;
            currentBar.setValue(count);
            paint(getGraphics());
            statusL.setText("Sending data to " + ip.trim() + " School: " + school);
            paint(getGraphics());
            // Build the insert from the source row, skipping the first column
            String insertSql = "insert into adminpass (";
            String values = ") VALUES (";
            int columns = adminRs.getMetaData().getColumnCount();
            System.out.println(columns);
            String column = adminRs.getMetaData().getColumnName(2);
            insertSql += column;
            values += "?" ;
            for(int colIndex=3;colIndex<=columns;colIndex++)
            {
              column = adminRs.getMetaData().getColumnName(colIndex);
              insertSql += "," + column;
              values += ",?" ;
            }
            System.out.println(insertSql + values + ")");
            PreparedStatement insertPs = remoteCon.prepareStatement(insertSql + values + ")");
            // Source column i binds to parameter i-1. Nulls are bound with the source column's SQL
            // type, and other values are sent as strings.
            for(int colIndex=2;colIndex<=columns;colIndex++)
            {
              String data = adminRs.getString(colIndex);
              if(data == null)
              {
                insertPs.setNull(colIndex - 1, adminRs.getMetaData().getColumnType(colIndex));
              }
              else
              {
                insertPs.setString(colIndex - 1, data);
              }
            }
            insertPs.executeUpdate();
            insertPs.close();
          }
          // Now do security
          if(securityK.isSelected())
          {
            Date todayDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String curDate = sdf.format(todayDate);
            String secDel = "delete from sec where secdistrict = ? and secschool = ?";
            String insert = "insert into sec (secschool,secschoolname,secdistrict,secon,secchanged," +
                            "seccreate) VALUES (?,?,?,'Y',?,?)";
            System.out.println(insert);

            // Errors here are shown but not rethrown, so the commit below still saves the
            // adminpass changes.
            try
            {
              // Just send insert, If no row deleted, that's ok
              PreparedStatement secDelPs = remoteCon.prepareStatement(secDel);
              secDelPs.setString(1, district);
              secDelPs.setString(2, school);
              secDelPs.executeUpdate();
              secDelPs.close();
              PreparedStatement secInsPs = remoteCon.prepareStatement(insert);
              secInsPs.setString(1, school);
              secInsPs.setString(2, schoolName);
              secInsPs.setString(3, district);
              secInsPs.setString(4, curDate);
              secInsPs.setString(5, curDate);
              secInsPs.executeUpdate();
              secInsPs.close();
            }
            catch(Exception dele)
            {
              displayError(dele);
            }
          }
          // Makes the delete and all inserts visible together.
          remoteCon.commit();
          }
          catch(Exception remoteE)
          {
            // Rolling back restores the old adminpass rows after a failed copy. The rethrow
            // reaches the outer catch, which shows the error, and the finally block closes the
            // connection in both cases.
            remoteCon.rollback();
            throw remoteE;
          }
          finally
          {
            remoteCon.close();
          }
          remoteCon = null;
          remotedlink = null;
        }
      }
      // Reached only when no exception escaped, so after an error the sponsor result set is left
      // to the driver.
      rs.close();
      rs = null;
    }
    catch(Exception e)
    {
      displayError(e);
    }
  }
  private void close()
  {
    dispose();
  }
  String getVersion()
  {
    return "v03.24.09.1 JM";
  }
  /**
   * Components and layouts used by jbInit, created when the frame is constructed.
   */
  JPanel topP = new JPanel();
  JLabel titleL = new JLabel();
  JPanel centerP = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel blankP1 = new JPanel();
  JPanel yearP = new JPanel();
  JLabel yearL = new JLabel();
  JComboBox yearB = new JComboBox();
  JPanel schoolP = new JPanel();
  JPanel securityP = new JPanel();
  JPanel statusP = new JPanel();
  JLabel schoolL = new JLabel();
  JComboBox schoolB = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  JCheckBox securityK = new JCheckBox();
  JPanel disP = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel buttonP = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JPanel errorP = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout5 = new BorderLayout();
  /**
   * The only buttons placed in buttonP, both wired to actionPerformed.
   */
  miscButton okB = new miscButton("Ok");
  miscButton cancelB = new miscButton("Cancel");
  JPanel totalP = new JPanel();
  JPanel schoolToP = new JPanel();
  /**
   * currentBar tracks the rows sent for the current school, and totalBar tracks how many combo
   * items have been processed.
   */
  JProgressBar currentBar = new JProgressBar();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  JProgressBar totalBar = new JProgressBar();
  JLabel statusL = new JLabel();
}
