/*
 * Renames a student's last name in the local tables stu0001, schedprd, attendance, grades and
 * transcpt, then in special ed and the student master reached through a second prepareStatement
 * mode. The constructor does all the work by calling process. process turns auto-commit off and
 * runs the five local updates in a fixed order. Each local update matches on district, sidno and
 * the old last name. Any step that fails clears the shared success flag and shows a dialog.
 * process then commits or rolls back as one unit, and changeSped runs only after a successful
 * commit.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ChangeLname
{
  /**
   * Every method shares this connection and its DataLink wrapper; all statements are prepared
   * through dlink.
   */
  private Connection con = null;
  private DataLink dlink = null;
  private ResultSet genRs = null;
  private String oldlname, newlname, district, school;
  private String year, ssnumber, sidno;
  /**
   * process sets this to true and any failed local step or commit sets it to false; callers read
   * it after the constructor returns.
   */
  public boolean success;
  private int error = JOptionPane.ERROR_MESSAGE;
  private String datefrom, dateto;
  private String getVersion() {return "08.02.11.09";}
  private JFrame parent = null;
  /**
   * All work, including the dialogs, runs inside the constructor, so the object holds its final
   * result once it is built.
   */
  public ChangeLname(String oldlname, String newlname, String yr,
                     String sch, String dis, JFrame parentFrame,
                     String sidno)
  {
    this.oldlname = oldlname;
    this.newlname = newlname;
    this.district = dis;
    this.school = sch;
    this.year = yr;
    this.parent = parentFrame;
    this.sidno = sidno;
    process();
  }
  private void process()
  {
    getConnection();
    success = true;
    // With auto-commit off, the five local updates form one transaction that a single rollback can
    // undo. If this call fails, the error is only shown and the steps still run.
    try{con.setAutoCommit(false);}
    catch(SQLException e)
    {
      e.printStackTrace();
      String message = "Error setting AutoCommit to false: "+ e;
      displayError(message);
    }
    datefrom = "08/01/20";
    dateto = "06/15/20";
    // The first two characters of year finish datefrom and the last two finish dateto. For
    // example, "2021" gives "08/01/2020" and "06/15/2021". year needs at least four characters, or
    // substring throws.
    datefrom = datefrom + year.substring(0,2);
    dateto = dateto + year.substring(2,4);
    
    System.out.println("datefrom = " + datefrom);
    System.out.println("dateto = " + dateto);
    // Each step runs even after an earlier one failed, because the steps only clear success; the
    // commit or rollback decision comes after all five.
    changeStu();
    changeSched();
    changeAttend();
    changeGrades();
    changeTrans();
    if(success)
    {
      try
      {
        System.out.println("committing changes...");
        // Auto-commit is switched back on after the commit, so the connection returns to its
        // normal mode before changeSped uses it.
        con.commit();
        con.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        e.printStackTrace();
        success = false;
        // A failed commit is handled like a failed step: the work is rolled back, auto-commit is
        // restored, and success is cleared, which also skips changeSped.
        try{con.rollback();con.setAutoCommit(true);}
        catch(SQLException sqle){sqle.printStackTrace();}
        String message = "Error while saving changes:" + e;
        displayError(message);
      }
    }
    else
    {
      try{con.rollback();con.setAutoCommit(true);}
      catch(SQLException sqle)
      {sqle.printStackTrace();
       String message = "Error while undoing changes:" + sqle;
       displayError(message);
      }

    }
    // changeSped runs only after a successful commit, so the central office is not updated
    // when the local changes were undone.
    if(success)
      changeSped();
  }
  /**
   * Only the row for this district, sidno, old name and year is renamed, so rows for other years
   * keep the old name. records gets the row count, and zero matches are not treated as an error.
   */
  private void changeStu()
  {
    DisplayMessage stuDM = new DisplayMessage(getVersion(),
                                              "Changing Student Master");
    String stuSql = "update stu0001 set stlname = ? "+
                    "where stdistrict = ? "+
                    "and stsidno = ? "+
                    "and stlname = ? "+
                    "and styear = ?";
    int records = 0;

    try
    {
      PreparedStatement stustmt = dlink.prepareStatement(stuSql, false);
      stustmt.setString(1, newlname);
      stustmt.setString(2, district);
      stustmt.setString(3, sidno);
      stustmt.setString(4, oldlname);
      stustmt.setString(5, year);
      System.out.println(stustmt.toString());
      records = stustmt.executeUpdate();

    }
    catch(Exception e)
    {
      e.printStackTrace();
      // The progress message is disposed before the modal error dialog opens, so it is not left
      // showing behind it; it is disposed again after the catch.
      stuDM.dispose();
      String message = "Error while running query: "+ e;
      displayError(message);
      success = false;
    }
    stuDM.dispose(); 
  }
  /**
   * This update has no year condition, so every matching schedule row for the student in this
   * district is renamed.
   */
  private void changeSched()
  {
    DisplayMessage schDM = new DisplayMessage(getVersion(), "Changing Schedules");
    String schSql = "update schedprd set sclname = ? "+
                    "where scdistrict = ? "+
                    "and scsidno = ? "+
                    "and sclname = ?";

    int records = 0;
    try
    {
      PreparedStatement schstmt = dlink.prepareStatement(schSql, false);
      schstmt.setString(1, newlname);
      schstmt.setString(2, district);
      schstmt.setString(3, sidno);
      schstmt.setString(4, oldlname);
      System.out.println(schstmt.toString());
      records = schstmt.executeUpdate();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      schDM.dispose();
      String message = "Error while running query: "+ e;
      displayError(message);
      success = false;
    }
    schDM.dispose();
  }
  private void changeAttend()
  {

    DisplayMessage atnDM = new DisplayMessage(getVersion(), "Changing Attendance");
    String atnSql = "update attendance set atlname = ? "+
                    "where atsidno = ? "+
                    "and atdistrict = ? "+
                    "and atlname = ?";

    int records = 0;
    try
    {
      // The bind order sidno, district, old name follows this WHERE clause, which lists sidno
      // before district, unlike the schedule query.
      PreparedStatement atnstmt = dlink.prepareStatement(atnSql, false);
      atnstmt.setString(1, newlname);
      atnstmt.setString(2, sidno);
      atnstmt.setString(3, district);
      atnstmt.setString(4, oldlname);
      System.out.println(atnstmt.toString());
      records = atnstmt.executeUpdate();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      atnDM.dispose();
      String message = "Error while running query: "+ e;
      displayError(message);
      success = false;
    }
    atnDM.dispose();
  }
  private void changeGrades()
  {
    // This follows the same pattern as attendance: the grade rows for this sidno and district that
    // still carry the old name get the new one.
    DisplayMessage grDM = new DisplayMessage(getVersion(), "Changing Grades");
    String grSql = "update grades set grlname = ? "+
                   "where grsidno = ? "+
                   "and grdistrict = ? "+
                   "and grlname = ?";

    int records = 0;
    try
    {
      PreparedStatement grstmt = dlink.prepareStatement(grSql, false);
      grstmt.setString(1, newlname);
      grstmt.setString(2, sidno);
      grstmt.setString(3, district);
      grstmt.setString(4, oldlname);
      System.out.println(grstmt.toString());
      records = grstmt.executeUpdate();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      grDM.dispose();
      String message = "Error while running query: "+ e;
      displayError(message);
      success = false;
    }
    grDM.dispose();
  }
  private void changeTrans()
  {
    // Transcript rows are matched the same way as grades, with no year limit.
    DisplayMessage trDM = new DisplayMessage(getVersion(), "Changing Transcripts");
    String trSql = "update transcpt set trlname = ? "+
                   "where trsidno = ? "+
                   "and trdistrict = ? "+
                   "and trlname = ?";

    int records = 0;
    try
    {
      PreparedStatement trstmt = dlink.prepareStatement(trSql, false);
      trstmt.setString(1, newlname);
      trstmt.setString(2, sidno);
      trstmt.setString(3, district);
      trstmt.setString(4, oldlname);
      System.out.println(trstmt.toString());
      records = trstmt.executeUpdate();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      trDM.dispose();
      String message = "Error while running query: "+ e;
      displayError(message);
      success = false;
    }
    trDM.dispose();
  }
  // Updates the central office tables; runs after the local changes were committed.
  private void changeSped()
  {
    DisplayMessage speDM = new DisplayMessage(getVersion(), "Changing Special Ed");
    try
    {
      // This matches only sidno and the old name, with no district. A failure here shows a dialog
      // but leaves success unchanged, because the local commit has already happened.
      String speSql = "update specialed set selname= ? where sesidno = ? and selname = ?";
      PreparedStatement spstmt = dlink.prepareStatement(speSql, true);
      spstmt.setString(1, newlname);
      spstmt.setString(2, sidno);
      spstmt.setString(3, oldlname);
      int records = 0;
      System.out.println(spstmt.toString());
      records = spstmt.executeUpdate();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      String message = e+"";
      // The dialog is shown unless the exception text contains "Relation 'specialed'" at a
      // position past its first character; in that case the error is only printed.
      if(message.indexOf("Relation 'specialed'") <= 0)
      {
        String error ="There was an error while updating special ed.  \n"+
                      "Contact your central office and inform them about the sidno change.\n"+
                      "The error was: \n\n" + e;
        displayError(error);
      }
    }
    // The student master update runs whether or not the special ed update failed, because it has
    // its own try block.
    try
    {
      String stSql = "update stu0001 set stlname = ? where stsidno = ? and stlname = ? ";
      PreparedStatement stustmt = dlink.prepareStatement(stSql, true);
      stustmt.setString(1, newlname);
      stustmt.setString(2, sidno);
      stustmt.setString(3, oldlname);
      System.out.println(stustmt.toString());
      stustmt.executeUpdate();
    }
    catch(Exception e)
    {
       e.printStackTrace();
       String message ="There was an error while updating the student master at the central office.  \n"+
                       "Contact your central office and inform them about the sidno change.\n"+
                       "The error was: \n\n" + e;
       displayError(message);
    }
    speDM.dispose();
  }
  /**
   * On failure the error is shown and con and dlink stay null.
   */
  private void getConnection()
  {
    try
    {
      con = PAMSFrame.getConnection();
      dlink = new DataLink(con);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      String message = "Error while getting Connection: "+ e;
      displayError(message);
    }
  }
  private void displayError(String message)
  {
    // The error field supplies the message type. With a null owner, JOptionPane centres the dialog
    // on the screen rather than over parent.
    JOptionPane.showMessageDialog(null, message, "Error", error);
  }
}
