package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;

@SuppressWarnings("serial")
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
  
  /**
   * LAST through SCHOOL supply the name, ssn and school written with each new record.
   */
  private String LAST = "";
  private String FIRST = "";
  private String MIDDLE = "";
  private String SUFFIX = "";
  private String SSN = "";
  private String SCHOOL = "";
  private Connection mycoconn = null;
  /**
   * Pattern for the date text written to the database.
   */
  public SimpleDateFormat pgf=new SimpleDateFormat("yyyy-MM-dd");  //used to get database format
  private ResultSet stuRs = null;
  /**
   * alterS and colu2S hold the cell selected at the previous selection event. The listeners read
   * the values to save from that cell's row.
   */
  int alterS = 0, colu2S = 5;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  private JTable tTableS = null;
  JPanel Scoliosis2Panel = new JPanel();
  JTextField SidnoField = new JTextField();
  
  /**
   * Wires a scoliosis table so that selection changes write to the database. The listeners rely on
   * this column layout: 0 delete, 1 grade, 2 screen date, 3 pass, 4 rf, 5 km, 6 follow-up date, 7
   * comments, 8 save, 9 recnum. Row 0 is the entry row for a new record. Every other row is an
   * existing record keyed by its column 9 value.
   */
  private void TableListenUpdateScoliosis(final JTable masterTable)
    {
      try
      {
        tTableS = new JTable();
        tTableS = masterTable;
        tTableS.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // JTable.setSelectionMode applies to both the row and column models, so getSelectedRow and
        // getSelectedColumn each name one cell.
        tTableS.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With cell selection on, a click that changes both row and column fires both listeners
        // below, and each may run its write.
        tTableS.setCellSelectionEnabled(true);
        // Enable row selection mode
        if (ALLOW_ROW_SELECTION) 
        {
          ListSelectionModel rowSM = tTableS.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener() 
          {
            public void valueChanged(ListSelectionEvent e) 
              {
                // Ignore intermediate events while a drag or key repeat is in progress; act only
                // once the selection settles.
                if (e.getValueIsAdjusting()) 
                {
                  return;
                }
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                  System.out.println("No rows are selected"); 
                } 
                  else 
                  {
                    int selectedRow = lsm.getMinSelectionIndex();
                    System.out.println("Row " + selectedRow + " is now selected");
                    tTableS.setRowSelectionAllowed(true);
                    int col = tTableS.getSelectedColumn();
                    int row = tTableS.getSelectedRow();
                    tTableS.setEditingRow(row);
                    // Values are read from row alterS, the row remembered at the previous
                    // selection, not from the row just clicked. An edit is therefore written to
                    // the database when the user moves off the edited cell.
                    int i = alterS;
                    System.out.println("row, col= " + row + "," + col);
                    String grade = tTableS.getValueAt(i, 1).toString();
                    String date1 = tTableS.getValueAt(i, 2).toString();
                    // Empty dates stay empty. Any other text goes through checkDateStr2 and is
                    // reformatted with pgf into year, month and day joined by dashes.
                    if(!date1.equals(""))
                    {
                    Date sdate = new Date(checkDateStr2(date1));
                    date1 = pgf.format(sdate).toString();
                    }
                    String pass = tTableS.getValueAt(i, 3).toString();
                    String rf = tTableS.getValueAt(i, 4).toString();
                    String km = tTableS.getValueAt(i, 5).toString();
                    // Checkbox cells arrive as "true" or "false" text. Only "true" becomes Y;
                    // anything else, empty included, becomes N.
                    if(pass.equals("true"))
                    {
                      pass = "Y";
                    }
                    else
                    {
                      pass = "N";
                    }
                    if(rf.equals("true"))
                    {
                      rf = "Y";
                    }
                    else
                    {
                      rf = "N";
                    }
                    if(km.equals("true"))
                    {
                      km = "Y";
                    }
                    else
                    {
                      km = "N";
                    }
                    String fdate1 = tTableS.getValueAt(i, 6).toString();
                    if(!fdate1.equals(""))
                    {
                      Date sdate = new Date(checkDateStr2(fdate1));
                      fdate1 = pgf.format(sdate).toString();
                    }
                    String comments = tTableS.getValueAt(i, 7).toString();
                    comments = replaceAll(comments, "'", "`");
                    String recnumS = tTableS.getValueAt(i, 9).toString();
                    
                    // Row 0 is never updated in place; it only takes part in the save below.
                    if (row != 0)
                    {
                     // In this listener the current column picks which field is written, while the
                     // value written comes from row alterS.
                     if(col == 1)
                     {
                       String queryS = "UPDATE scoliosis set slgrade = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, grade, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 2)
                     {
                       // Java string concatenation turns a null date into the text null, so an
                       // empty cell yields "slscreendate = null" and clears the column. Any other
                       // value is wrapped in single quotes and spliced in as a literal; it takes
                       // no placeholder.
                       if (date1.equals(""))
                       {
                         date1 = null;
                       }
                       else
                       {
                         date1 = "'"+date1+"'";
                       }
                       String queryS = "UPDATE scoliosis set slscreendate = "+date1+" where ";
                       queryS += "recnum = ?";
                       try
                       {
                         executeScoliosisStatement(queryS, recnumS);
                         // Reformat the cell only when a date was stored.
                         if(date1 != null)
                         {
                           displayFormattedDate(i, col, tTableS);
                         }
                       }
                       catch(Exception exc){}
                     }
                     else if(col == 3)
                     {
                       String queryS = "UPDATE scoliosis set slpass = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, pass, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 4)
                     {
                       String queryS = "UPDATE scoliosis set slrf = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, rf, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 5)
                     {
                       String queryS = "UPDATE scoliosis set slkm = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, km, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 6)
                     {
                       if (fdate1.equals(""))
                       {
                         fdate1 = null;
                       }
                       else
                       {
                         fdate1 = "'"+fdate1+"'";
                       }
                       String queryS = "UPDATE scoliosis set slfollowdate = "+fdate1+" where ";
                       queryS += "recnum = ?";
                       try
                       {
                         executeScoliosisStatement(queryS, recnumS);
                         if(fdate1 != null)
                         {
                           displayFormattedDate(i, col, tTableS);
                         }
                       }
                       catch(Exception exc){}
                     }
                     else if(col == 7)
                     {
                       String queryS = "UPDATE scoliosis set slcomments = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, comments, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 8)
                     {
                       System.out.println("SAVE action here");
                     }
                     else if(col == 9)
                     {
                       System.out.println("Do not update recnum");
                     }
                    }
                    // Save runs only for a click on column 8 of the entry row. The student id
                    // comes from SidnoField, not from the table.
                    if(row == 0 && col == 8)
                    {
                      String imsidno = SidnoField.getText().toString();
                      java.util.Date today = new java.util.Date();
                      String healthCheck = "SELECT hesidno from health where hesidno = ?";
                      ResultSet sidRs = null;
                      try
                      {
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        PreparedStatement healthPs = mycoconn.prepareStatement(healthCheck);
                        healthPs.setString(1, imsidno);
                        sidRs = healthPs.executeQuery();
                        // A health row is inserted only when none exists for this id. District and
                        // school come from the current stuRs row, so stuRs must be positioned on
                        // that student. If this block throws, the error is printed and the
                        // scoliosis insert below still runs.
                        if(!sidRs.first())
                        {
                          String districtS = stuRs.getString("stdistrict").trim();
                          String schoolS = stuRs.getString("stschool").trim();
                          String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) ";
                          updateHealth += " VALUES(?, ?, ?, ";
                          // Both the id and the old id columns get imsidno, which is why it is
                          // passed twice. There are nine placeholders and nine values.
                          updateHealth += "?, ?, ?, ?, ?, ?, '"+today+"')";
                          if(mycoconn== null)
                          {
                            getConnection();
                          }
                          executeScoliosisStatement(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
                          System.out.println("insert health record");
                        }
                      }
                      catch(Exception a)
                      {
                        a.printStackTrace();
                        System.out.println("Error in TableListenUpdateScoliosis");
                      }
                      // The same empty-to-null and quoting rule as the single-field updates. Both
                      // dates are spliced into the SQL text and take no placeholder.
                      if (date1.equals(""))
                      {
                        date1 = null;
                      }
                      else
                      {
                        date1 = "'"+date1+"'";
                      }
                      if (fdate1.equals(""))
                      {
                        fdate1 = null;
                      }
                      else
                      {
                        fdate1 = "'"+fdate1+"'";
                      }
                      //save screen entry
                      String updateRecord = "INSERT INTO scoliosis (slsidno, sllname, slfname, slmidname, slsuffix, slssn, slschool, slgrade, ";
                      updateRecord += "slscreendate, slpass, slrf, slkm, slfollowdate, slcomments, slchangedate) VALUES(?, ?, ";
                      updateRecord += "?, ?, ?, ?, ?, ?, ";
                      // There are twelve placeholders: eight before the screen date, three between
                      // the two dates and one for comments. The values passed below must keep this
                      // column order.
                      updateRecord += ""+date1+", ?, ?, ?, "+fdate1+", ?, '"+today+"')";
                      try
                      {
                        System.out.println(updateRecord);
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, grade, pass, rf, km, comments);
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Saved."), ("Scoliosis Saved"), JOptionPane.INFORMATION_MESSAGE);
                        Scoliosis2Panel.remove(0);
                        Scoliosis2Panel.repaint();
                        ScoliosisSetup();
                      }
                      catch (SQLException ex)
                      {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not Saved. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                        // On a failed insert the remembered row goes back to the entry row.
                        alterS = 0;
                      }
                    }
                    // Selecting the entry row resets alterS, so the next event reads its values
                    // from row 0.
                    if(row == 0)
                    {
                      alterS = 0;
                    }
                    else 
                    if(col == 0 && row != 0)
                    {
                      String recnum;
                      int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this scoliosis record?", "Scoliosis Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                      if (response == JOptionPane.YES_OPTION)
                      {
                        col++;
                        recnum = tTableS.getValueAt(row, 9).toString();
                        String deleteQuery = "DELETE FROM scoliosis where recnum = ?";
                        try
                        {
                          if(mycoconn== null)
                          {
                            getConnection();
                          }
                          executeScoliosisStatement(deleteQuery, recnum);
                          JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Deleted."), ("Scoliosis Delete"), JOptionPane.INFORMATION_MESSAGE);
                          Scoliosis2Panel.remove(0);
                          Scoliosis2Panel.repaint();
                          ScoliosisSetup();
                        }
                        catch (SQLException ex)
                        {
                          System.out.println("exception in saving new record");
                          JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not found. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                          alterS = 0;
                        }
                      }
                    }
                    else if(row >= 0 && col >= 0)
                    {
                      tTableS.setValueAt(tTableS.getValueAt(row, col), row, col);
                      alterS = row;
                      colu2S = col;
                    }
                  }
              }
          }//end of ListSelectionListener
        ); //end of rowSM.addListSelectionListener(new ListSelectionListener()
        }
        // Enable column selection mode for column model
        if (ALLOW_COLUMN_SELECTION)
        {
          if (ALLOW_ROW_SELECTION) 
          {
          }
          // The column model reports moves within the same row, which the row model does not see.
          ListSelectionModel colSM = tTableS.getColumnModel().getSelectionModel();
          colSM.addListSelectionListener(new ListSelectionListener()
          {
            public void valueChanged(ListSelectionEvent e) 
              {
                if (e.getValueIsAdjusting())
                {
                  return;
                }
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                  System.out.println("No columns are selected.");
                  return;
                }
                else
                {
                  lsm.getMinSelectionIndex();
                  int col = tTableS.getSelectedColumn();
                  int row = tTableS.getSelectedRow();
                  int i = alterS;
                  System.out.println("row, col= " + row + "," + col);
                  String grade = tTableS.getValueAt(i, 1).toString();
                  String date1 = tTableS.getValueAt(i, 2).toString();
                  if(!date1.equals(""))
                  {
                  Date sdate = new Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
                  }
                  String pass = tTableS.getValueAt(i, 3).toString();
                  String rf = tTableS.getValueAt(i, 4).toString();
                  String km = tTableS.getValueAt(i, 5).toString();
                  if(pass.equals("true"))
                  {
                    pass = "Y";
                  }
                  else
                  {
                    pass = "N";
                  }
                  if(rf.equals("true"))
                  {
                    rf = "Y";
                  }
                  else
                  {
                    rf = "N";
                  }
                  if(km.equals("true"))
                  {
                    km = "Y";
                  }
                  else
                  {
                    km = "N";
                  }
                  String fdate1 = tTableS.getValueAt(i, 6).toString();
                  if(!fdate1.equals(""))
                  {
                    Date sdate = new Date(checkDateStr2(fdate1));
                    fdate1 = pgf.format(sdate).toString();
                  }
                  String comments = tTableS.getValueAt(i, 7).toString();
                  comments = replaceAll(comments, "'", "`");
                  String recnumS = tTableS.getValueAt(i, 9).toString();
                  
                  if (row != 0)
                  {
                   // Here the field is chosen by colu2S, the column selected before this event, so
                   // the cell being left is the one written.
                   if(colu2S == 1)
                   {
                     String queryS = "UPDATE scoliosis set slgrade = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, grade, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 2)
                   {
                     if (date1.equals(""))
                     {
                       date1 = null;
                     }
                     else
                     {
                       date1 = "'"+date1+"'";
                     }
                     String queryS = "UPDATE scoliosis set slscreendate = "+date1+" where ";
                     queryS += "recnum = ?";
                     try
                     {
                       executeScoliosisStatement(queryS, recnumS);
                       if(date1 != null)
                       {
                         displayFormattedDate(i, colu2S, tTableS);
                       }
                     }
                     catch(Exception exc){}
                   }
                   else if(colu2S == 3)
                   {
                     String queryS = "UPDATE scoliosis set slpass = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, pass, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 4)
                   {
                     String queryS = "UPDATE scoliosis set slrf = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, rf, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 5)
                   {
                     String queryS = "UPDATE scoliosis set slkm = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, km, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 6)
                   {
                     if (fdate1.equals(""))
                     {
                       fdate1 = null;
                     }
                     else
                     {
                       fdate1 = "'"+fdate1+"'";
                     }
                     String queryS = "UPDATE scoliosis set slfollowdate = "+fdate1+" where ";
                     queryS += "recnum = ?";
                     try
                     {
                       executeScoliosisStatement(queryS, recnumS);
                       if(fdate1 != null)
                       {
                         displayFormattedDate(i, colu2S, tTableS);
                       }
                     }
                     catch(Exception exc){}
                   }
                   else if(colu2S == 7)
                   {
                     String queryS = "UPDATE scoliosis set slcomments = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, comments, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 8)
                   {
                     System.out.println("SAVE action here");
                   }
                   else if(colu2S == 9)
                   {
                     System.out.println("Do not update recnum");
                   }
                  }
                  // The same save, health check and delete handling as in the row listener.
                  if(row == 0 && col == 8)
                  {
                    String imsidno = SidnoField.getText().toString();
                    java.util.Date today = new java.util.Date();
                    String healthCheck = "SELECT hesidno from health where hesidno = ?";
                    ResultSet sidRs = null;
                    try
                    {
                      if(mycoconn== null)
                      {
                        getConnection();
                      }
                      PreparedStatement healthPs = mycoconn.prepareStatement(healthCheck);
                      healthPs.setString(1, imsidno);
                      sidRs = healthPs.executeQuery();
                      if(!sidRs.first())
                      {
                        String districtS = stuRs.getString("stdistrict").trim();
                        String schoolS = stuRs.getString("stschool").trim();
                        String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) ";
                        updateHealth += " VALUES(?, ?, ?, ";
                        updateHealth += "?, ?, ?, ?, ?, ?, '"+today+"')";
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
                        System.out.println("insert health record");
                      }
                    }
                    catch(Exception a)
                    {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateScoliosis");
                    }
                    if (date1.equals(""))
                    {
                      date1 = null;
                    }
                    else
                    {
                      date1 = "'"+date1+"'";
                    }
                    if (fdate1.equals(""))
                    {
                      fdate1 = null;
                    }
                    else
                    {
                      fdate1 = "'"+fdate1+"'";
                    }
                    //save screen entry
                    String updateRecord = "INSERT INTO scoliosis (slsidno, sllname, slfname, slmidname, slsuffix, slssn, slschool, slgrade, ";
                    updateRecord += "slscreendate, slpass, slrf, slkm, slfollowdate, slcomments, slchangedate) VALUES(?, ?, ";
                    updateRecord += "?, ?, ?, ?, ?, ?, ";
                    updateRecord += ""+date1+", ?, ?, ?, "+fdate1+", ?, '"+today+"')";
                    try
                    {
                      System.out.println(updateRecord);
                      if(mycoconn== null)
                      {
                        getConnection();
                      }
                      executeScoliosisStatement(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, grade, pass, rf, km, comments);
                      JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Saved."), ("Scoliosis Saved"), JOptionPane.INFORMATION_MESSAGE);
                      Scoliosis2Panel.remove(0);
                      Scoliosis2Panel.repaint();
                      ScoliosisSetup();
                    }
                    catch (SQLException ex)
                    {
                      System.out.println("exception in saving new record");
                      JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not Saved. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                      alterS = 0;
                    }
                  }
                  if(row == 0)
                  {
                    alterS = 0;
                  }
                  else 
                  if(col == 0 && row != 0)
                  {
                    String recnum;
                    int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this scoliosis record?", "Scoliosis Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (response == JOptionPane.YES_OPTION)
                    {
                      col++;
                      recnum = tTableS.getValueAt(row, 9).toString();
                      String deleteQuery = "DELETE FROM scoliosis where recnum = ?";
                      try
                      {
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(deleteQuery, recnum);
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Deleted."), ("Scoliosis Delete"), JOptionPane.INFORMATION_MESSAGE);
                        Scoliosis2Panel.remove(0);
                        Scoliosis2Panel.repaint();
                        ScoliosisSetup();
                      }
                      catch (SQLException ex)
                      {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not found. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                        alterS = 0;
                      }
                    }
                  }
                  else if(row >= 0 && col >= 0)
                  {
                    tTableS.setValueAt(tTableS.getValueAt(row, col), row, col);
                    alterS = row;
                    colu2S = col;
                  }
                }
            }
          }//end of colSM.addListSelectionListener(new ListSelectionListener()
          );
        }
      }//end of try
      catch (Exception allEx)
      {
        // Exceptions thrown later inside the listeners are not caught here; this block only covers
        // installing them.
        System.out.println("in 'TableListenUpdateScoliosis', exception allEx is: " + allEx);
      }
    }//end of TableListenUpdateScoliosis

  /**
   * Runs an INSERT, UPDATE or DELETE, binding each value as a string to placeholders 1 to n in
   * order. The number of values must match the number of placeholders. A connection is opened when
   * none is held. The statement is closed even when execution fails, and the SQLException reaches
   * the caller.
   */
  private void executeScoliosisStatement(String sql, String... values) throws SQLException
    {
      if(mycoconn== null)
      {
        getConnection();
      }
      PreparedStatement ps = mycoconn.prepareStatement(sql);
      try
      {
        for (int v = 0; v < values.length; v++)
        {
          ps.setString(v + 1, values[v]);
        }
        ps.executeUpdate();
      }
      finally
      {
        ps.close();
      }
    }

}
