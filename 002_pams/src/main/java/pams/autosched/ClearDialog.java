/*
 * Modal dialog that zeroes the regp1 to regp4 seat counts in the resource table for one district,
 * school and year. On construction, init builds the layout and setButtonPanel reads the school's
 * sponsor row to decide which buttons to show: one per offered grade from 6 to 8, plus a single
 * high-school button when grade 12 is offered. Clicking a grade button goes through
 * actionPerformed to button_actionPerformed, which runs the matching UPDATE and returns the row
 * count, and that count is then shown to the user. The district, school and year given at
 * construction are the only filters used by both the query and the updates.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.sched.scUtility;

public class ClearDialog extends JDialog implements ActionListener
{

  private JLabel label_;
  private String district_;
  private String school_;
  private String year_;
  private Master master_;
  private JPanel buttonPanel_;
  /**
   * Dialog size in pixels; init also subtracts these from 800 and 570 to place the dialog.
   */
  private static int WIDTH = 330;
  private static int HEIGHT = 400;

  private JButton closeButton_;
  
  /**
   * Grade buttons built by setButtonPanel, in display order; actionPerformed scans this list to
   * find which one raised an event.
   */
  private Vector buttons_;
  /**
   * Equal to the literal label setButtonPanel gives the high-school button, because
   * button_actionPerformed compares the clicked label with it to choose the range update.
   */
  private static final String ALL_HS_STRING = "Grades 9 - 12";
  
  private DataLink dlink = null;  

  public ClearDialog(JFrame parent, Master master, String district,
                     String school, String year)
  {
    super(parent, "Clear Counts Dialog", true);
    this.district_ = district;
    this.school_ = school;
    this.year_ = year;
    this.master_ = master;
    dlink = new DataLink(master);
    init();
  }

  public ClearDialog(JDialog parent, Master master, String district,
                     String school, String year)
  {
    super(parent, "Clear Counts Dialog", true);
    this.district_ = district;
    this.school_ = school;
    this.year_ = year;
    this.master_ = master;
    dlink = new DataLink(master);
    init();
  }

  private void init()
  {
    setSize(WIDTH, HEIGHT);
    setBackground(Color.white);
    // Puts the top-left corner at (470, 170), so with the 330 x 400 size the bottom-right corner
    // lands at (800, 570).
    setLocation(800-WIDTH, 570-HEIGHT);

    String msg = "<html><body BGCOLOR=\"#FFFFFF\"><i>Clear the master schedule seat counts of grades by clicking the appropriate button.";
    label_ = new JLabel(msg);
    Container c = this.getContentPane();
    c.setLayout(new BorderLayout());

    // setButtonPanel adds at most four buttons here: grades 6, 7 and 8 and the high-school button.
    buttonPanel_ = new JPanel(new GridLayout(3,4,2,2));
    closeButton_ = new JButton("CLOSE");
    closeButton_.setToolTipText("Press to close dialog.");
    closeButton_.setOpaque(false);

    // Must run after buttonPanel_ is created, since it adds the buttons to that panel.
    setButtonPanel();

    c.add(label_, BorderLayout.NORTH);
    c.add(buttonPanel_, BorderLayout.CENTER);

    JPanel closePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    closePanel.add(closeButton_);

    c.add(closePanel, BorderLayout.SOUTH);

    closeButton_.setPreferredSize(new Dimension(70, 30));
    closeButton_.setFont(scUtility.BUTTON_FONT);

    closeButton_.addActionListener(this);
  }

  private void setButtonPanel()
  {
    ResultSet rs=null;

    try
    {
        //check if school allows grades 6-8 tiers, and populate buttons accordingly
        String sql = "select spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, "
                +	 "spgr9, spgr10, spgr11, spgr12 from sponsor where spdistrict = ? and "
                +	 "spschool = ? ";
        sql += "and spyear = ? ";
        System.out.println(sql);
        // A scrollable result set is requested so that beforeFirst can rewind the cursor.
        PreparedStatement ps = Master.getConnection().prepareStatement(sql,
            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, district_);
        ps.setString(2, school_);
        ps.setString(3, year_);
        rs=ps.executeQuery();
        rs.beforeFirst();

        String[] values = new String[13];

        buttons_ = new Vector();
        // With no sponsor row for the district, school and year, no grade buttons are created and
        // the panel stays empty.
        if (rs.next())
        {
          // Only grades 6 to 8 get their own buttons; a grade counts as offered when its trimmed
          // column value is Y, in either case.
          for (int i=6; i<=8; i++)
          {
            String field = "spgr"+i;
            String value = rs.getString(field);
            // getString returns null for a SQL NULL column, which is treated as not offered.
            if (value != null && value.trim().equalsIgnoreCase("Y") )
            {
              // i is at most 8 here, so the grade is always zero padded: 7 gives "Grade 07".
              // button_actionPerformed later takes the text after the six-character "Grade "
              // prefix, "07", as the regrade value.
              String gd = (i<10)? "0"+i: ""+i;
              JButton button = new JButton("Grade "+gd);
              buttons_.add(button);
              button.addActionListener(this);
            }
          }

          //add grades 9-12 button if the school offers grade 12
          String field = "spgr12";
          // Only spgr12 decides whether the high-school button appears; the columns for grades 9
          // to 11 are not checked.
          String value = rs.getString(field);
          if (value != null && value.trim().equalsIgnoreCase("Y"))
          {
            JButton button = new JButton("Grades 9 - 12");
            buttons_.add(button);
            button.addActionListener(this);
          }
        }

        buttonPanel_.setBackground(Color.white);
        int size = buttons_.size();
        for (int i=0; i<size; i++)
        {
          buttonPanel_.add( (JButton) buttons_.get(i));
        }

      rs.close();
      ps.close();

    }
    catch (SQLException e)
    {
      // On a database error the trace is printed and the panel gets no grade buttons, since they
      // are added only after the query has been read.
      e.printStackTrace();
    }
  }

  public void dispose()
  {
    super.dispose();
  }

  /**
   * Close disposes the dialog. Any other button is matched by identity against buttons_, its clear
   * runs, and the returned row count is reported through scUtility.info with this dialog.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object o = e.getSource();
    if (o instanceof JButton)
    {
      if (o == closeButton_)
      {
        System.out.println("Close button clicked.");
        this.dispose();
      }
      else
      {
        int size = buttons_.size();
        for (int i=0; i<size; i++)
        {
          JButton o2 = (JButton) buttons_.get(i);
          if (o == (Object) o2)
          {
            String name = o2.getText();
            System.out.println("'"+name+"' button was clicked");
            int num = button_actionPerformed(name);
            String msg = "("+num+") records reset.";
            scUtility.info(this, msg);
          }
        }
      }
    }
  }

  public int button_actionPerformed(String name)
  {
    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    int n = 0;

    String sql;
    String gd = null;
    // A case-insensitive label comparison chooses between the high-school range update and a
    // single-grade update.
    if (name.equalsIgnoreCase(ClearDialog.ALL_HS_STRING) )
    {
      // regrade is compared as text, so >= '09' matches the zero-padded grades 09 to 12, while
      // '06' to '08' sort below it.
      sql = "update resource set regp1 = 0, regp2 = 0, regp3 = 0, regp4 = 0 where "+
            "redistrict = ? and reschool = ? "+
            "and reyear = ? and regrade >= '09'";
      System.out.println("Clearing all of high school ...");
    }
    else
    {
      // Strips the "Grade " prefix, so "Grade 08" gives "08".
      gd = name.substring(6);
      sql = "update resource set regp1 = 0, regp2 = 0, regp3 = 0, regp4 = 0 where "+
            "redistrict = ? and reschool = ? "+
            "and reyear = ? and regrade = ?";
      System.out.println("Clearing grade ("+gd+") ...");
    }

    try
    {
      PreparedStatement ps = Master.getConnection().prepareStatement(sql);
      ps.setString(1, this.district_);
      ps.setString(2, school_);
      ps.setString(3, year_);
      // Only the single-grade statement has a fourth parameter.
      if (gd != null)
      {
        ps.setString(4, gd);
      }
      n = ps.executeUpdate();
      ps.close();
      System.out.println("("+n+") record(s) reset.");
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // The finally block restores the cursor and returns n, which stays 0 if the update failed.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      return n;
    }
  }

}
