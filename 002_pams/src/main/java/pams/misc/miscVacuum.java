/*
 * Asks for confirmation, then runs the statements vacuum and vacuum analyze on the connection from
 * PAMSFrame while a wait label is shown. Everything happens inside the constructor on the calling
 * thread. The dialog is disposed before the constructor returns, whether the user declined or the
 * statements finished or failed.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class miscVacuum extends JDialog
{
  public miscVacuum()
  {
    dbname = "pams";
    process();
  }

  public miscVacuum(String db)
  {
    dbname = db;
    process();
  }

  private void process()
  {
    String message = "Warning:  This process can take a long time, and all "
    +"\nusers should be out of the system while it is running. "
    +"\nAre you sure you wish to continue?";
    int answer = JOptionPane.showConfirmDialog( this,
                                                message,
                                                "Vacuum Database",
                                                JOptionPane.YES_NO_OPTION,
                                                JOptionPane.QUESTION_MESSAGE);

    // 0 is JOptionPane.YES_OPTION; No, or closing the prompt, goes straight to dispose.
    if (answer == 0)
    {
      Container con = getContentPane();
      setBackground(panelbg);
      setSize(400,100);
      setLocation(200,250);
      con.setBackground(panelbg);
      vacuumL.setForeground(gold);
      vacuumL.setFont(new Font("dialog",Font.BOLD,25));
      vacuumL.setHorizontalAlignment(JLabel.CENTER);
      con.add(vacuumL);
      // The window cannot be closed while the statements run.
      setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
      setVisible(true);
      // Paints the label at once, because the statements below run on this thread and block it
      // until both finish.
      paint(getGraphics());
      startVacuum();
    }
    dispose();
  }
  private void startVacuum()
  {
    getConnection();
    String sql = "vacuum";
    String sql2 = "vacuum analyze";
    try
    {
      System.out.println("starting first vacuum...");
      // The second statement runs only if the first succeeded; any failure, including a null stmt
      // after a failed connection, is shown in an error dialog.
      stmt.execute(sql);
      System.out.println("starting second vacuum...");
      stmt.execute(sql2);
      System.out.println("done with process");
    }
    catch(Exception e)
    {
      String message = "Error: "+e;
      JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
      e.printStackTrace();
    }
  }
  /**
   * On failure the error is shown and stmt stays null.
   */
  private void getConnection()
  {
    try
    {
      connection = PAMSFrame.getConnection();
      stmt = connection.createStatement();
    }
    catch (Exception e)
    {
      String message = "Error: "+e;
      JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
      e.printStackTrace();
    }
  }

  private JLabel vacuumL = new JLabel("Vacuuming...Please Wait.");
  Connection connection = null;
  Statement stmt = null;
  String dbname;
  Color panelbg = new Color(102,153,153);
  Color panelbg2 = new Color(116,171,171);
  Color panelbg3 = new Color(118,184,184);
  Color butter = new Color(250,251,206);
  Color red = new Color(255, 100, 100);
  Color blue = new Color( 102,102,153);
  Color required = new Color(172, 196, 232);
  Color gold = new Color(250,251,206);
}
