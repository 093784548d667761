/*
 * Replaces a student's SS number in the central office database. The constructor does all the work
 * through changeSped. The central office host comes from the sponsor row for the year with school
 * '700', and getCoConnection opens a direct PostgreSQL connection to that host. That connection
 * then updates specialed, where it records the new number and marks pending rows, and stu0001,
 * where it matches the old number, year and both names. Each failure clears success and shows a
 * dialog; a failed connection shows a custom modal dialog instead.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class ChangeSSN
{
  private String oldssnumber = "";
  private String newssnumber = "";
  private String district = "";
  private String school = "";
  private String year = "";
  private String lname = "";
  private String fname = "";
  private JFrame parent = null;
  private Connection con = null;
  /**
   * changeSped sets this to true first; a missing host, a failed connection or any failed update
   * sets it back to false.
   */
  public boolean success = false;
  private DataLink dlink = null;
  /**
   * getConnection runs before the arguments are stored, so dlink is ready when changeSped prepares
   * the sponsor query.
   */
  public ChangeSSN(String oldssn, String newssn, String ilname, String ifname, String yr,
                   String sch, String dis, JFrame parentFrame)
  {
    getConnection();
    oldssnumber = oldssn;
    newssnumber = newssn;
    district = dis;
    school = sch;
    year = yr;
    lname = ilname;
    fname = ifname;
    parent = parentFrame;
    changeSped();
  }

  private void changeSped()
  {
    success = true;
    DisplayMessage speDM = new DisplayMessage(getVersion(), "Changing Special Ed");
    // The sppamsisite column of this row supplies the central office host used to build the JDBC
    // URL.
    String spSql = "select sppamsisite from sponsor where spyear = ? and spschool = '700'";
    Connection coCon = null;
    Statement coStmt = null;
    try
    {
      PreparedStatement pstmt = dlink.prepareStatement(spSql, false);
      pstmt.setString(1, year);
      ResultSet rs = pstmt.executeQuery();
      // Only the first matching row is read. With no row, no connection is tried, an error dialog
      // is shown and success is cleared.
      boolean found = rs.first();
      String ipadd = "";
      if(found)
      {
        ipadd = rs.getString("sppamsisite");
        // A null host becomes an empty string and is trimmed before it is placed in the URL.
        if(ipadd == null)
        {
          ipadd = "";
        }
        ipadd = ipadd.trim();
        coCon = getCoConnection(ipadd);

        if(coCon != null)
        {
          coStmt = coCon.createStatement();
        }
        // getCoConnection returns null after showing its own dialog; setting found to false skips
        // both updates, and the later else branch clears success.
        if(coCon == null)
        {
          found = false;
        }

      }
      else
      {
        String message = "No ip address for central office, cannot connect to update special ed.\n"+
                         "Contact your central office and inform them about the sidno change.\n"+
                         "Click ok to continue with your changes.";
        displayError(message);
        success = false;
      }
      if(found)
      {
        try
        {
          // The new number goes into serevstateidnum while sestateidnum keeps the old value, so
          // the next statement still finds the same rows by the old number.
          String speSql = "update specialed set serevstateidnum = ? where sedistrict = ? and seschool = ? and sestateidnum = ?";
          PreparedStatement spstmt = coCon.prepareStatement(speSql);
          spstmt.setString(1, newssnumber); 
          spstmt.setString(2, district);
          spstmt.setString(3, school);
          spstmt.setString(4, oldssnumber);
          int records = 0;
          System.out.println(spstmt.toString());
          records = spstmt.executeUpdate();

          // Rows whose setransactcode is '0' are set to 1, limited to the same district, school
          // and old number.
          speSql = "update specialed set setransactcode = 1 where sedistrict = ? and seschool = ? and sestateidnum = ? and setransactcode = '0'";
          spstmt = coCon.prepareStatement(speSql);
          spstmt.setString(1,  district);
          spstmt.setString(2, school);
          spstmt.setString(3, oldssnumber);
          records = 0;
          System.out.println(spstmt.toString());
          records = spstmt.executeUpdate();
        }
        catch(Exception e)
        {
          success = false;
          e.printStackTrace();
          String message = e+"";
          // The same rule applies as for the other special ed error: text containing "Relation
          // 'specialed'" after its first character suppresses the dialog, but success is still
          // cleared.
          if(message.indexOf("Relation 'specialed'") <= 0)
          {
            String error ="There was an error while updating special ed.  \n"+
                          "Contact your central office and inform them about the sidno change.\n"+
                          "The error was: \n\n" + e;
            displayError(error);
          }
        }
        // The student master update runs even if the special ed updates failed. It matches the
        // district, old number, year, last name and first name, so a change in any of them leaves
        // the row untouched.
        try
        {
          String stSql = "update stu0001 set stssn = ? where stdistrict = ? and stssn = ? and styear = ? and stlname = ? and stfname = ?";
          PreparedStatement stustmt = coCon.prepareStatement(stSql);
          stustmt.setString(1, newssnumber);
          stustmt.setString(2,district);
          stustmt.setString(3, oldssnumber);
          stustmt.setString(4, year);
          stustmt.setString(5, lname);
          stustmt.setString(6, fname);
          System.out.println(stustmt.toString());
          stustmt.executeUpdate();
        }
        catch(Exception e)
        {
          success = false;
          e.printStackTrace();
          String message ="There was an error while updating the student master at the central office.  \n"+
                          "Contact your central office and inform them about the sidno change.\n"+
                          "The error was: \n\n" + e;
          displayError(message);
        }
      }
      else
      {
        success = false;
      }
    }
    catch (Exception e)
    {
      success = false;
      e.printStackTrace();
      speDM.dispose();
      displayError(e+"");
    }
    speDM.dispose();
  }
  private void displayError(String message)
  {
    JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  private void getConnection()
  {
    try
    {
      con = PAMSFrame.getConnection();
      dlink = new DataLink(con);
    }
    catch(Exception e)
    {
      success = false;
      e.printStackTrace();
      displayError(e+"");
    }
  }
  /**
   * This loads the PostgreSQL driver and connects to the pams database on the given host. On any
   * failure it clears success, shows the red dialog and returns null.
   */
  private Connection getCoConnection(String ipadd)
  {
    Connection tempCon = null;
    try
    {
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://"+ ipadd +"/pams";
      System.out.println(url);
      tempCon = DriverManager.getConnection(url, "postgres", "DB_PASSWORD");

    }
    catch(Exception e)
    {
      success = false;
      e.printStackTrace();
      displayRedError(e+"");
    }
    return tempCon;
  }
  private void displayRedError(String message)
  {
    // The dialog is modal, so setVisible blocks until the Ok listener disposes it.
    JDialog warningD = new JDialog(parent, "Error", true);
    warningD.setSize(new Dimension(300, 250));
    warningD.setLocation(250, 175);
    Container warncon = warningD.getContentPane();
    warncon.setBackground(PamsColors.red);
    // Nine rows hold the eight labels and the button; the blank labels act as spacers between the
    // text groups.
    warncon.setLayout(new GridLayout(9, 1));
    JLabel errorL1 = new JLabel("There was an error connecting");
    JLabel errorL2 = new JLabel("to the central office.");
    JLabel errorL3 = new JLabel();
    JLabel errorL4 = new JLabel();
    JLabel errorL5 = new JLabel("Please contact your central office and");
    JLabel errorL6 = new JLabel("inform them of the SS number change.");
    JLabel errorL7 = new JLabel();
    JLabel errorL8 = new JLabel("Click OK to continue with your changes.");
    miscButton okB = new miscButton("Ok");
    errorL1.setForeground(Color.black);
    errorL2.setForeground(Color.black);
    errorL3.setForeground(Color.black);
    errorL4.setForeground(Color.black);
    errorL5.setForeground(Color.black);
    errorL6.setForeground(Color.black);
    errorL7.setForeground(Color.black);
    errorL8.setForeground(Color.black);

    warncon.add(errorL1);
    warncon.add(errorL2);
    warncon.add(errorL3);
    warncon.add(errorL4);
    warncon.add(errorL5);
    warncon.add(errorL6);
    warncon.add(errorL7);
    warncon.add(errorL8);
    warncon.add(okB);
    okB.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        warningD.dispose();
      }
    });
    warningD.setVisible(true);
  }
  private String getVersion() {return "01.28.03.1";}
}
