/*
 * Shows a modal list of sponsors for one year and returns the record number of the entry the user
 * clicks. fillInfo builds the layout, reads sponsor rows through the frame's shared connection,
 * and fills two parallel vectors: display lines in rowv and record numbers in recsv, kept at equal
 * indices. Because the dialog is modal, setVisible blocks until list_mouseClicked stores recnum
 * and hides the dialog, after which fillInfo returns it. Closing the window without a click
 * returns recnum unchanged, null if nothing was ever clicked.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
* Pop-up dialog showing a list of schools
*/
public class stSchPop extends JDialog implements WindowListener
{
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel titlePanel = new JPanel();
  JLabel titleL = new JLabel();
  Color panelbg = new Color(102,153,153);
  JPanel listP = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Statement stmt;
  /**
   * Display lines; the entry at index i pairs with the record number at the same index in recsv.
   */
  Vector rowv = new Vector(1,1);
  Vector recsv = new Vector(1,1);
  JScrollPane jScrollPane1 = new JScrollPane();
  JList schList = new JList();
  String recnum;

   /**
   * Standard initialization of the form.
   */
   private void jbInit() throws Exception {
    mainPanel.setLayout(borderLayout1);
    titlePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    titlePanel.setPreferredSize(new Dimension(10, 30));
    titleL.setText("Select Your School");
    mainPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    listP.setLayout(borderLayout2);
    listP.setBorder(BorderFactory.createLoweredBevelBorder());
    schList.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    mainPanel.add(titlePanel, BorderLayout.NORTH);
    titlePanel.add(titleL, null);
    mainPanel.add(listP, BorderLayout.CENTER);
    listP.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(schList, null);
    addWindowListener(this);
    setBackground(panelbg);
    setSize(424, 200);
    setLocation(188, 200);
  }

  /**
  * Loads the sponsors for the given year, shows the modal list and
  * returns the record number of the selected entry.
  * @param styear - The year to load schools for
  */
  public String fillInfo(String styear)
  {
    try {
        jbInit();
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    // Must come before setVisible so that the later setVisible call blocks until the dialog is
    // hidden.
    setModal(true);
    getConnection();
    String currQuery = "SELECT recnum, spname, spschool from sponsor where spyear = ?";
    try {
      PreparedStatement ps = stmt.getConnection().prepareStatement(currQuery);
      ps.setString(1, styear);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        String line = rs.getString("spname");
        // Rows with a null name are skipped in both vectors, so their indices stay aligned.
        if (line != null)
        {
          line = line.trim();
          int lineLen = line.length();
          // Pads the name to 46 characters so the school starts in the same column in the
          // monospaced list; a 10-character name gets 36 spaces, and a name of 46 or more
          // characters gets none.
          for (int i=lineLen;i<46;i++)
          {
            line = line+" ";
          }
          line = line+rs.getString("spschool");
          rowv.addElement(line);
          recsv.addElement(rs.getString("recnum"));
        }
      }
    } catch(SQLException e) { System.out.println("Error while executing sponsor query in stSchPop"); }
    // The list is rebuilt around the filled rowv, so the font set in jbInit has to be applied
    // again to the new JList.
    jScrollPane1.getViewport().remove(schList);
    schList = new JList(rowv);
    jScrollPane1.getViewport().add(schList, null);
    schList.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
  // Respond to list mouse click by calling our event handler
    schList.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    list_mouseClicked(e);
                }
    });
    // Blocks here until list_mouseClicked or closing the window hides the dialog.
    setVisible(true);
    return recnum;
  }

  /**
  * Gets a connection
  */
  void getConnection()
  {
    try {
      stmt = PAMSFrame.getConnection().createStatement();
    } catch(SQLException e) { System.out.println("Error Getting Statement"); }
  }

  /**
  * Stores the record number of the clicked entry and closes the dialog
  */
  private void list_mouseClicked(MouseEvent e)
  {
    Object sel = schList.getSelectedValue();
    int item = schList.getSelectedIndex();
    // With no selection the index is -1, so returning here avoids an out-of-range lookup in recsv.
    if (sel == null) return;
    recnum = (String)recsv.elementAt(item);
    setVisible(false);
  }

  /**
  * Implementation of Windowlistener interface
  * @param e - Window event
  */
  public void windowClosing(WindowEvent e) { }
  public void windowClosed(WindowEvent e) { }
  public void windowOpened(WindowEvent e) { }
  public void windowIconified(WindowEvent e) { }
  public void windowDeiconified(WindowEvent e) { }
  public void windowActivated(WindowEvent e) { }
  public void windowDeactivated(WindowEvent e) { }
}
