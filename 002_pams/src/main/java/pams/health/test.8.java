package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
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

public class test extends JFrame implements MouseListener, PopupMenuListener,ItemListener 
{

   private String LAST="";
   private String FIRST="";
   private String MIDDLE="";
   private String SUFFIX="";
   private String SSN="";
   private String SCHOOL="";
   private Connection mycoconn = null;
   public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
   private ResultSet stuRs = null;
   int alterM=0;
   int colu2M=5;
   int tempM=0;
   int tempcolM=5;

   private boolean ALLOW_COLUMN_SELECTION = true;
   private boolean ALLOW_ROW_SELECTION = true;

   private JTable tTableM = null;
   
   JPanel Medication2Panel = new JPanel();
   JTextField SidnoField = new JTextField();
     
//update medication table
private void TableListenUpdateMedication(JTable masterTable)
{
  try {
     tTableM = new JTable();
     tTableM = masterTable;
     tTableM.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
     tTableM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     tTableM.setCellSelectionEnabled(true);

     if (ALLOW_ROW_SELECTION)  // true by default
        {
          ListSelectionModel rowSM = tTableM.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener()
          {   
            public void valueChanged(ListSelectionEvent e)
             {
              //Ignore extra messages.
               if (e.getValueIsAdjusting()) return;
               ListSelectionModel lsm =     (ListSelectionModel)e.getSource();
               if (lsm.isSelectionEmpty()) 
              { System.out.println("No rows are selected" );  } 
              else 
                {   
                    int selectedRow = lsm.getMinSelectionIndex();
                    System.out.println("Row " + selectedRow 
                                     + " is now selected" );
                    tTableM.setRowSelectionAllowed(true);
                    int col = tTableM.getSelectedColumn();
                    int row = tTableM.getSelectedRow();
                    tTableM.setEditingRow(row);

           // SUBMIT button & DELETE button 
                    int i = alterM;
                    tempM = alterM;
                    tempcolM = colu2M;
                    System.out.println("Row Selected: row, col= " + row + "," + col);
                    System.out.println("Row Selected: alterM: " + i );
                    System.out.println("Row: colu2M: " + colu2M );

                    String medication=tTableM.getValueAt(i,1).toString();
                    medication=replaceAll(medication,"\'", "`");
                    String doctor=tTableM.getValueAt(i,2).toString();
                    doctor=replaceAll(doctor,"\'", "`");
                    String amt=tTableM.getValueAt(i,3).toString();
                    String date1=tTableM.getValueAt(i,4).toString();
                    Date sdate = new Date();  
                    System.out.println("date1- row: " + date1.toString());
                    if (!(date1.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date1));
                    }
                    date1= pgf.format(sdate).toString();
                    String date2=tTableM.getValueAt(i,5).toString();
                    System.out.println("date2- row: " + date2.toString());
                    if (!(date2.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date2));
                    }
                    date2= pgf.format(sdate).toString();
                    String date3= tTableM.getValueAt(i,6).toString();
                    System.out.println("date3- row: " + date3.toString());
                    if (!(date3.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date3));
                    }
                    date3= pgf.format(sdate).toString();
                    String mon=tTableM.getValueAt(i,7).toString();
                    String tues=tTableM.getValueAt(i,8).toString();
                    String wed=tTableM.getValueAt(i,9).toString();
                    String thurs=tTableM.getValueAt(i,10).toString();
                    String fri=tTableM.getValueAt(i,11).toString();
                    String numtimes=tTableM.getValueAt(i,12).toString();
                    String time1=tTableM.getValueAt(i,13).toString();
                    String disp1=tTableM.getValueAt(i,14).toString();
                    String time2=tTableM.getValueAt(i,15).toString();
                    String disp2=tTableM.getValueAt(i,16).toString();
                    String time3=tTableM.getValueAt(i,17).toString();
                    String disp3=tTableM.getValueAt(i,18).toString();
                    String comments=tTableM.getValueAt(i,19).toString();
                    comments=replaceAll(comments,"\'", "`");
                    String recnumS=tTableM.getValueAt(i,21).toString();

           // checkbox values "true" become Y, anything else N
               if (mon.equals("true")) mon = "Y";
               else { mon = "N"; }
               if (tues.equals("true")) tues = "Y";
               else { tues = "N"; }
               if (wed.equals("true")) wed = "Y";
               else { wed = "N";}
               if (thurs.equals("true")) thurs = "Y";
               else { thurs = "N"; }
               if (fri.equals("true")) fri = "Y";
               else { fri = "N";}

               if (row != 0)
                  {
                  if (col == 1) 
                    {
                       String queryS = "UPDATE medication set medname = \'" + medication + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 2) 
                    {
                       String queryS = "UPDATE medication set meddoctor = \'" + doctor + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 3) 
                    {
                       String queryS = "UPDATE medication set medamount = \'" + amt + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 4) 
                    {
                       if (date1.equals("")) date1=null;
                       else date1= "'" + date1 + "'";
                       String queryS = "UPDATE medication set meddateprescribed = " + date1 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date1 != null && !date1.trim().equals("") ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                           }
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 5) 
                    {
                       if (date2.equals("")) date2=null;
                       else date2= "'" + date2 + "'";
                       String queryS = "UPDATE medication set medstart = " + date2 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           
                           Update(queryS); 
                           if (date2 != null ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                            } 
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 6) 
                    {
                       if (date3.equals("")) date3=null;
                       else date3= "'" + date3 + "'";
                       String queryS = "UPDATE medication set medend = " + date3 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date3 != null ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                           } 
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 7) 
                    {
                       String queryS = "UPDATE medication set medmonday = \'" + mon + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 8) 
                    {
                       String queryS = "UPDATE medication set medtuesday = \'" + tues + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 9) 
                    {
                       String queryS = "UPDATE medication set medwednesday = \'" + wed + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 10) 
                    {
                       String queryS = "UPDATE medication set medthursday = \'" + thurs + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 11) 
                    {
                       String queryS = "UPDATE medication set medfriday = \'" + fri + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 12) 
                    {
                       String queryS = "UPDATE medication set mednumtimes = \'" + numtimes + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 13) 
                    {
                       String queryS = "UPDATE medication set medtime1 = \'" + time1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 14) 
                    {
                       String queryS = "UPDATE medication set meddispense1 = \'" + disp1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 15) 
                    {
                       String queryS = "UPDATE medication set medtime2 = \'" + time2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 16) 
                    {
                       String queryS = "UPDATE medication set meddispense2 = \'" + disp2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 17) 
                    {
                       String queryS = "UPDATE medication set medtime3 = \'" + time3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 18) 
                    {
                       String queryS = "UPDATE medication set meddispense3 = \'" + disp3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 19) 
                    {
                       String queryS = "UPDATE medication set medcomments = \'" + comments + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                    else if (col == 20) 
                      {
                       System.out.println("SAVE action here");
                      }
                    else if (col == 21) 
                      {
                       System.out.println("Do not update recnum");
                      }
                  }
           // save button on the entry row: add a new record
              if (row == 0 && col == 20)
                 {
                  String imsidno = SidnoField.getText().toString();
                  java.util.Date today = new java.util.Date();
        // check if idno exists in the health table
                  String healthCheck="SELECT hesidno from health where hesidno = \'" + imsidno + "\'";
                  ResultSet sidRs = null;
                  try {
                       if (mycoconn==null) getConnection();
                       sidRs =mycoconn.createStatement().executeQuery(healthCheck);
                       if (!sidRs.first()) {
                           //ADD a Health Record to health table
                           //hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate
                           String districtS = stuRs.getString("stdistrict").trim();
                           String schoolS = stuRs.getString("stschool").trim();
                           String updateHealth="INSERT INTO health " +
                                "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                "hedistrict, hessn, hechangedate)  " + 
                                "VALUES(" + 
                                "\'" + imsidno + "\', " +
                                "\'" + imsidno + "\', " +
                                "\'" + LAST + "\', " +
                                "\'" + FIRST  + "\', " +
                                "\'" + MIDDLE  + "\', " +
                                "\'" + SUFFIX + "\', " +
                                "\'" + schoolS + "\', " +
                                "\'" + districtS + "\', " +
                                "\'" + SSN + "\', " +
                                "\'" + today + "\')";
                            if (mycoconn==null) getConnection();
                            mycoconn.createStatement().executeUpdate(updateHealth);
                            System.out.println("insert health record");
                       }
                  } catch(Exception a) {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateImmunizations");
                  }
                // ADD a Record to medication table
                    //medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, 
                    //meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, medwednesday, 
                    //medthursday, medfriday, mednumtimes, medtime1, meddispense1, medtime2, meddispense2, medtime3, 
                    //meddispense3, medcomments, medchangedate
                    if (date1.equals("")) date1=null;
                    else date1= "'" + date1 + "'";
                    if (date2.equals("")) date2=null;
                    else date2= "'" + date2 + "'";
                    if (date3.equals("")) date3=null;
                    else date3= "'" + date3 + "'";
                    String updateRecord="INSERT INTO medication " +
                         "(medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, " + 
                         "meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, " +
                         "medwednesday, medthursday, medfriday, mednumtimes, medtime1, meddispense1, " +
                         "medtime2, meddispense2, medtime3, meddispense3, medcomments, medchangedate) " + 
                         "VALUES(" + 
                         "\'" + imsidno + "\', " +
                         "\'" + LAST + "\', " +
                         "\'" + FIRST + "\', " +
                         "\'" + MIDDLE + "\', " +
                         "\'" + SUFFIX + "\', " +
                         "\'" + SSN + "\', " +
                         "\'" + SCHOOL + "\', " +
                         "\'" + medication + "\', " +
                         "\'" + doctor + "\', " +
                         "\'" + amt + "\', " +
                         date1 + ", " +
                         date2 + ", " +
                         date3 + ", " +
                         "\'" + mon + "\', " +
                         "\'" + tues + "\', " +
                         "\'" + wed + "\', " +
                         "\'" + thurs + "\', " +
                         "\'" + fri + "\', " +
                         "\'" + numtimes + "\', " +
                         "\'" + time1 + "\', " +
                         "\'" + disp1 + "\', " +
                         "\'" + time2 + "\', " +
                         "\'" + disp2 + "\', " +
                         "\'" + time3 + "\', " +
                         "\'" + disp3 + "\', " +
                         "\'" + comments + "\', " +
                         "\'" + today + "\')";

             try {
                 if (mycoconn==null) getConnection();
                 mycoconn.createStatement().executeUpdate(updateRecord);
                 JOptionPane.showMessageDialog(test.this, "Medication Record Saved.",
                                     "Medication Saved",JOptionPane.INFORMATION_MESSAGE);
                 Medication2Panel.remove(0);  //  removes the scrollpane
                 Medication2Panel.repaint();
                 MedicationSetup();  // redo medication table
             } catch(SQLException ex) {
                     System.out.println("exception in saving new record");
                     JOptionPane.showMessageDialog(test.this, "Medication Record was not saved. " + ex,
                                     "Alter",JOptionPane.INFORMATION_MESSAGE);
                      alterM=0;
             }
       }
           if (row == 0) { alterM = 0; }
           else if (col == 0 && row != 0) 
              {
              int response = JOptionPane.showConfirmDialog(null,
                   "Do you really want to delete this medication record?", "Medication Information",
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
              if (response == JOptionPane.YES_OPTION)
                 {
                 col = col+1;
                 String recnum=tTableM.getValueAt(row,21).toString();
                 String deleteQuery="DELETE FROM medication where recnum = " + recnum;
                 try {
                       if (mycoconn==null) getConnection();
                       mycoconn.createStatement().executeUpdate(deleteQuery);
                       JOptionPane.showMessageDialog(test.this, "Medication Record Deleted.",
                                "Medication Delete",JOptionPane.INFORMATION_MESSAGE);
                       Medication2Panel.remove(0);  //  removes the scrollpane
                       Medication2Panel.repaint();
                       MedicationSetup();  // redo medication table
                 } catch(SQLException ex) {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, "Medication Record not found. " + ex,
                             "Alter",JOptionPane.INFORMATION_MESSAGE);
                        alterM=0;
                 } 
              }
          }
          else if (row >= 0 && col >= 0)
                 {
                       tTableM.setValueAt (tTableM.getValueAt(row, col), row, col);
                       alterM = row;
                       colu2M = col;
                 }  
  }
             }
           });
         }  // allow row selection
          if (ALLOW_COLUMN_SELECTION) 
             { 
               if (ALLOW_ROW_SELECTION) { }
               ListSelectionModel colSM =
                      tTableM.getColumnModel().getSelectionModel();
               colSM.addListSelectionListener(new ListSelectionListener() 
                 {
                       public void valueChanged(ListSelectionEvent e) 
                         {
                         if (e.getValueIsAdjusting()) return;
                         ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                         if (lsm.isSelectionEmpty()) 
                           { System.out.println("No columns are selected." ); } 
                         else 
                           {
                            lsm.getMinSelectionIndex();
                            int col = tTableM.getSelectedColumn();
                            int row = tTableM.getSelectedRow();

           // SUBMIT button & DELETE button 
                               int i = alterM;
                               System.out.println("Col selected: row, col= " + row + "," + col);
                               System.out.println("Col selected: alterM: " + i );
                               System.out.println("Col: colu2M: " + colu2M );

                        String medication=tTableM.getValueAt(i,1).toString();
                        medication=replaceAll(medication,"\'", "`");
                        String doctor=tTableM.getValueAt(i,2).toString();
                        doctor=replaceAll(doctor,"\'", "`");
                        String amt=tTableM.getValueAt(i,3).toString();
                        String date1=tTableM.getValueAt(i,4).toString();
                        System.out.println("date1- col: " + date1.toString());
                        Date sdate = new Date();  
                        if (!(date1.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date1));
                        }
                        date1 = pgf.format(sdate).toString();
                        String date2=tTableM.getValueAt(i,5).toString();
                        System.out.println("date2- col: " + date2.toString());
                        if (!(date2.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date2));
                        }
                        date2 = pgf.format(sdate).toString();
                        String date3= tTableM.getValueAt(i,6).toString();
                        System.out.println("date3- col: " + date3.toString());
                        if (!(date3.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date3));
                        }
                        date3 = pgf.format(sdate).toString();
                        String mon=tTableM.getValueAt(i,7).toString();
                        String tues=tTableM.getValueAt(i,8).toString();
                        String wed=tTableM.getValueAt(i,9).toString();
                        String thurs=tTableM.getValueAt(i,10).toString();
                        String fri=tTableM.getValueAt(i,11).toString();
                        String numtimes=tTableM.getValueAt(i,12).toString();
                        String time1=tTableM.getValueAt(i,13).toString();
                        String disp1=tTableM.getValueAt(i,14).toString();
                        String time2=tTableM.getValueAt(i,15).toString();
                        String disp2=tTableM.getValueAt(i,16).toString();
                        String time3=tTableM.getValueAt(i,17).toString();
                        String disp3=tTableM.getValueAt(i,18).toString();
                        String comments=tTableM.getValueAt(i,19).toString();
                        comments=replaceAll(comments,"\'", "`");
                        String recnumS=tTableM.getValueAt(i,21).toString();

           // checkbox values "true" become Y, anything else N
               if (mon.equals("true")) mon = "Y";
               else { mon = "N"; }
               if (tues.equals("true")) tues = "Y";
               else { tues = "N"; }
               if (wed.equals("true")) wed = "Y";
               else { wed = "N";}
               if (thurs.equals("true")) thurs = "Y";
               else { thurs = "N"; }
               if (fri.equals("true")) fri = "Y";
               else { fri = "N";}

               if (row != 0)
                    {
                    if (colu2M == 1) 
                    {
                       String queryS = "UPDATE medication set medname = \'" + medication + "\' where ";
                       queryS += "recnum = \'" + recnumS + "\'";
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 2) 
                    {
                       String queryS = "UPDATE medication set meddoctor = \'" + doctor + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 3) 
                    {
                       String queryS = "UPDATE medication set medamount = \'" + amt + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 4) 
                    {
                       String queryS = "UPDATE medication set meddateprescribed = \'" + date1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date1 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                           }
                       } 
                            catch(Exception exc){}
                    }
                  else if (colu2M == 5) 
                    {
                       String queryS = "UPDATE medication set medstart = \'" + date2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date2 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                           }
                       } catch(Exception exc){}
                    }
                  else if (colu2M == 6) 
                    {
                       String queryS = "UPDATE medication set medend = \'" + date3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                             Update(queryS); 
                             if (date3 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                             } 
                       } catch(Exception exc){}
                    }
                  else if (colu2M == 7) 
                    {
                       String queryS = "UPDATE medication set medmonday = \'" + mon + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 8) 
                    {
                       String queryS = "UPDATE medication set medtuesday = \'" + tues + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 9) 
                    {
                       String queryS = "UPDATE medication set medwednesday = \'" + wed + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 10) 
                    {
                       String queryS = "UPDATE medication set medthursday = \'" + thurs + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 11) 
                    {
                       String queryS = "UPDATE medication set medfriday = \'" + fri + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 12) 
                    {
                       String queryS = "UPDATE medication set mednumtimes = \'" + numtimes + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 13) 
                    {
                       String queryS = "UPDATE medication set medtime1 = \'" + time1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 14) 
                    {
                       String queryS = "UPDATE medication set meddispense1 = \'" + disp1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 15) 
                    {
                       String queryS = "UPDATE medication set medtime2 = \'" + time2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 16) 
                    {
                       String queryS = "UPDATE medication set meddispense2 = \'" + disp2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 17) 
                    {
                       String queryS = "UPDATE medication set medtime3 = \'" + time3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 18) 
                    {
                       String queryS = "UPDATE medication set meddispense3 = \'" + disp3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 19) 
                    {
                       String queryS = "UPDATE medication set medcomments = \'" + comments + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                    else if (colu2M == 20) 
                      {
                       System.out.println("SAVE action here");
                      }
                    else if (colu2M == 21) 
                      {
                       System.out.println("Do not update recnum");
                      }
                  }
                 // for ADDing a new Record
              if (row == 0 && col == 20)
                 {
                  String imsidno = SidnoField.getText().toString();
                  java.util.Date today = new java.util.Date();
                  String healthCheck="SELECT hesidno from health where hesidno = \'" + imsidno + "\'";
                  ResultSet sidRs = null;
                  try {
                       if (mycoconn==null) getConnection();
                       sidRs =mycoconn.createStatement().executeQuery(healthCheck);
                       if (!sidRs.first()) {
                           //ADD a Health Record to health table
                           //hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate
                           String districtS = stuRs.getString("stdistrict").trim();
                           String schoolS = stuRs.getString("stschool").trim();
                           String updateHealth="INSERT INTO health " +
                                "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                "hedistrict, hessn, hechangedate)  " + 
                                "VALUES(" + 
                                "\'" + imsidno + "\', " +
                                "\'" + imsidno + "\', " +
                                "\'" + LAST + "\', " +
                                "\'" + FIRST  + "\', " +
                                "\'" + MIDDLE  + "\', " +
                                "\'" + SUFFIX + "\', " +
                                "\'" + schoolS + "\', " +
                                "\'" + districtS + "\', " +
                                "\'" + SSN + "\', " +
                                "\'" + today + "\')";
                            if (mycoconn==null) getConnection();
                            mycoconn.createStatement().executeUpdate(updateHealth);
                            System.out.println("insert health record");
                       }
                  } catch(Exception a) {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateImmunizations");
                  }
                // ADD a Record to medication DB table
                    //medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, 
                    //meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, medwednesday, 
                    //medthursday, medfriday, mednumtimes, medtime1, meddispense1, medtime2, meddispense2, medtime3, 
                    //meddispense3, medcomments, medchangedate
                    if (date1.equals("")) date1=null;
                    else date1= "'" + date1 + "'";
                    if (date2.equals("")) date2=null;
                    else date2= "'" + date2 + "'";
                    if (date3.equals("")) date3=null;
                    else date3= "'" + date3 + "'";
                    String updateRecord="INSERT INTO medication " +
                         "(medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, " + 
                         "meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, " +
                         "medwednesday, medthursday, medfriday, mednumtimes, medtime1, meddispense1, " +
                         "medtime2, meddispense2, medtime3, meddispense3, medcomments, medchangedate) " + 
                         "VALUES(" + 
                         "\'" + imsidno + "\', " +
                         "\'" + LAST + "\', " +
                         "\'" + FIRST + "\', " +
                         "\'" + MIDDLE + "\', " +
                         "\'" + SUFFIX + "\', " +
                         "\'" + SSN + "\', " +
                         "\'" + SCHOOL + "\', " +
                         "\'" + medication + "\', " +
                         "\'" + doctor + "\', " +
                         "\'" + amt + "\', " +
                         date1 + ", " +
                         date2 + ", " +
                         date3 + ", " +
                         "\'" + mon + "\', " +
                         "\'" + tues + "\', " +
                         "\'" + wed + "\', " +
                         "\'" + thurs + "\', " +
                         "\'" + fri + "\', " +
                         "\'" + numtimes + "\', " +
                         "\'" + time1 + "\', " +
                         "\'" + disp1 + "\', " +
                         "\'" + time2 + "\', " +
                         "\'" + disp2 + "\', " +
                         "\'" + time3 + "\', " +
                         "\'" + disp3 + "\', " +
                         "\'" + comments + "\', " +
                         "\'" + today + "\')";

             try {
                 if (mycoconn==null) getConnection();
                 mycoconn.createStatement().executeUpdate(updateRecord);
                 JOptionPane.showMessageDialog(test.this, "Medication Record Saved.",
                                     "Medication Saved",JOptionPane.INFORMATION_MESSAGE);
                 Medication2Panel.remove(0);  //  removes the scrollpane
                 Medication2Panel.repaint();
                 MedicationSetup();  // redo medication table
             } catch(SQLException ex) {
                     System.out.println("exception in saving new record");
                     JOptionPane.showMessageDialog(test.this, "Medication Record was not saved. " + ex,
                                     "Alter",JOptionPane.INFORMATION_MESSAGE);
                      alterM=0;
             }
       }
           if (row == 0) { alterM = 0; }
           else if (col == 0 && row != 0) 
              {
              int response = JOptionPane.showConfirmDialog(null,
                   "Do you really want to delete this medication record?", "Medication Information",
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
              if (response == JOptionPane.YES_OPTION)
                 {
                 col = col+1;
                 String recnum=tTableM.getValueAt(row,21).toString();
                 String deleteQuery="DELETE FROM medication where recnum = " + recnum;
                 try {
                       if (mycoconn==null) getConnection();
                       mycoconn.createStatement().executeUpdate(deleteQuery);
                       JOptionPane.showMessageDialog(test.this, "Medication Record Deleted.",
                                "Medication Delete",JOptionPane.INFORMATION_MESSAGE);
                       Medication2Panel.remove(0);  //  removes the scrollpane
                       Medication2Panel.repaint();
                       MedicationSetup();  // redo medication table
                 } catch(SQLException ex) {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, "Medication Record not found. " + ex,
                             "Alter",JOptionPane.INFORMATION_MESSAGE);
                        alterM=0;
                 } 
              }
          }
          else if (row >= 0 && col >= 0)
                 {
                       tTableM.setValueAt (tTableM.getValueAt(row, col), row, col);
                       alterM = row;
                       colu2M = col;
                 }  
              }
              }
   });
   }  // allow column selection
  } // end of 1st try
  catch (Exception allEx)
       {
        System.out.println("in 'TableListenUpdateMedication', exception allEx is: " + allEx);
       }
}     // end of TableListenUpdateMedication
}     // end of test
