package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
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
import pams.Master;
import pams.misc.DataLink;

public class heHealthSystem extends JFrame implements MouseListener,  PopupMenuListener, ItemListener {
    /** Debug flag. */
    public boolean DEBUG20071231 = false;
    
    /** The name of this program, for printing to the console for debugging
        purposes. */
    public String progN = "heHealthSystem";
    
    /** The last name. */
    private String LAST = "";
    
    /** The first name. */
    private String FIRST = "";
    
    /** The middle name. */
    private String MIDDLE = "";
    
    /** The name suffix. */
    private String SUFFIX = "";
    
    /** The social security number. */
    private String SSN = "";
    
    /** The school. */
    private String SCHOOL = "";
    
    /** The current datalink. */
    private DataLink dLink = null;
    
    /** The master window. */
    private Master master;
    
    /** The current student. */
    private heStudent CurrentStudent;
    
    /** The district for setting up the student record. */
    private String setupDistrict = "";
    
    /** Simple date formatter in yyyy-MM-dd format. */
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    
    /** A ResultSet for the student. */
    private ResultSet stuRs = null;
    
    /** Int that keeps up with the current row we are working on. */
    private int alterM = 0;
    
    /** The current column we are working on in the medication table, initially 5. */
    private int colu2M = 5;
    
    /** The previous row for medication (used when changing), initially 0. */
    private int tempM = 0;
    
    /** The previous column for medication (used when changing), initially 5. */
    private int tempcolM = 5;
    
    /** Boolean flag for listening to columns. */
    private boolean ALLOW_COLUMN_SELECTION = true;
    
    /** Boolean flag for listening to rows. */
    private boolean ALLOW_ROW_SELECTION = true;
    
    /** Table for the medication table. */
    private JTable tTableM = null;
    
    /** The second medication panel. */
    private JPanel Medication2Panel = new JPanel();
    
    /** The text field holding the student ID number. */
    private JTextField SidnoField = new JTextField();
    
    /** The user login name for setting the last modifier for DB tables. */
    private String userLogin = "NOLOGIN";
    
    /** The IP address of the user for setting the last modifier for DB tables. */
    private String userIP = "";
    
    /** Returns the given cell text with single quotes replaced, for use inside a quoted SQL literal. */
    private static String sqlText(String value) {
        return value.replace("'", "`");
    }
    
    
    /**
     * Listens to the updating of the Medications table.
     *
     * @param masterTable The table that will be updated.
     *
     * <dl><dt>Precondition:</dt><dd>masterTable is a table of medications for
     * a student.</dd>
     *
     * <dt>Postcondition:</dt><dd>This method returns nothing, but adjusts the
     * database based on user input.</dd></dl>
     */
    private void TableListenUpdateMedication(JTable masterTable) {
        
        
                
                    try {
                        
                        tTableM = new JTable();
                        tTableM = masterTable;
                        tTableM.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                        tTableM.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
                        tTableM.setCellSelectionEnabled(true);   
                        
                        if (ALLOW_ROW_SELECTION) { // true by default
                            ListSelectionModel rowSM = tTableM.getSelectionModel();
                            rowSM.addListSelectionListener(new ListSelectionListener() {
                                public void valueChanged(ListSelectionEvent e) {
                                    
                                    //Ignore extra messages.
                                    if (e.getValueIsAdjusting()) return;
                                    
                                    
                                    
                                    ListSelectionModel lsm =
                                                            (ListSelectionModel)e.getSource();
                                    if (lsm.isSelectionEmpty()) {
                                        
                                        if (DEBUG20071231) System.out.println(progN +  "-No rows are selected");
                                        
                                    } else {
                                        
                                        int selectedRow = lsm.getMinSelectionIndex();
                                        if (DEBUG20071231) System.out.println(progN +  "-Row " + selectedRow
                                                                              + " is now selected");
                                        
                                        tTableM.setRowSelectionAllowed(true);
                                        int col = tTableM.getSelectedColumn();
                                        int row = tTableM.getSelectedRow();
                                        tTableM.setEditingRow(row);
                                        int i = alterM;
                                        tempM= alterM;
                                        tempcolM = colu2M;
                                        if (DEBUG20071231) System.out.println(progN +  "-Row Selected: row, col= " + row +
                                                                                      "," + col);
                                        if (DEBUG20071231) System.out.println(progN +  "-Row Selected: alterM: " + i);
                                        if (DEBUG20071231) System.out.println(progN +  "-Row: colu2M: " + colu2M);
                                        String medication = tTableM.getValueAt(i, 1).toString();
                                        medication = replaceAll(medication, "'", "`");
                                        String doctor = tTableM.getValueAt(i, 2).toString();
                                        doctor = replaceAll(doctor, "'", "`");
                                        String amt = tTableM.getValueAt(i, 3).toString();
                                        String date1 = tTableM.getValueAt(i, 4).toString(); //date prescribed
                                        
                                        Date sdate = new Date();
                                        if(DEBUG20071231) System.out.println(progN + "-date1- row: " + date1);
                                        if (!date1.trim().equals(""))
                                            sdate = new Date(checkDateStr2(date1));
                                        date1 = pgf.format(sdate).toString();
                                        
                                        String date2 = tTableM.getValueAt(i, 5).toString(); //start date
                                        
                                        
                                        if(DEBUG20071231) System.out.println(progN + "-date2- row: " + date2);
                                        if (!date2.trim().equals(""))
                                            sdate = new Date(checkDateStr2(date2));
                                        date2 = pgf.format(sdate).toString();
                                        String date3 = tTableM.getValueAt(i, 6).toString(); //end date
                                        
                                        
                                        if(DEBUG20071231) System.out.println(progN + "-date3- row: " + date3);
                                        if (!date3.trim().equals(""))
                                            sdate = new Date(checkDateStr2(date3));
                                        date3 = pgf.format(sdate).toString();
                                        String mon = tTableM.getValueAt(i, 7).toString();
                                        String tues = tTableM.getValueAt(i, 8).toString();
                                        String wed = tTableM.getValueAt(i, 9).toString();
                                        String thurs = tTableM.getValueAt(i, 10).toString();
                                        String fri = tTableM.getValueAt(i, 11).toString();
                                        String numtimes = tTableM.getValueAt(i, 12).toString();
                                        String time1 = tTableM.getValueAt(i, 13).toString();
                                        String disp1 = tTableM.getValueAt(i, 14).toString();
                                        String time2 = tTableM.getValueAt(i, 15).toString();
                                        String disp2 = tTableM.getValueAt(i, 16).toString();
                                        String time3 = tTableM.getValueAt(i, 17).toString();
                                        String disp3 = tTableM.getValueAt(i, 18).toString();
                                        String comments = tTableM.getValueAt(i, 19).toString();
                                        comments = replaceAll(comments, "'", "`");
                                        if (comments.contains("'")) { comments = comments.replace("'", ""); }
                                        String recnumS = tTableM.getValueAt(i, 21).toString();
                                        amt = sqlText(amt);
                                        numtimes = sqlText(numtimes);
                                        time1 = sqlText(time1);
                                        disp1 = sqlText(disp1);
                                        time2 = sqlText(time2);
                                        disp2 = sqlText(disp2);
                                        time3 = sqlText(time3);
                                        disp3 = sqlText(disp3);
                                        recnumS = sqlText(recnumS);
                                        if (mon.equals("true")) { mon ="Y"; } else { mon = "N"; }
                                        if (tues.equals("true")) { tues ="Y"; } else { tues = "N"; }
                                        if (wed.equals("true")) { wed ="Y"; } else { wed = "N"; }
                                        if (thurs.equals("true")) { thurs ="Y"; } else { thurs = "N"; }
                                        if (fri.equals("true")) { fri ="Y"; } else { fri = "N"; }
                                        
                                        
                                        if (row != 0) {
                                            
                                            if (col == 1){
                                                String queryS = "UPDATE medication set medname = '" + medication +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            } else if (col == 2) {
                                                String queryS = "UPDATE medication set meddoctor = '" + doctor +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            } 
                                            else if (col == 3) {  
                                                String queryS = "UPDATE medication set medamount = '" + amt +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 4) {
                                                if (date1.equals("")) {
                                                    date1 = null;
                                                } else if(!date1.equals("")) {
                                                    date1 = "'" + date1 + "'"; //date prescribed
                                                }
                                                
                                                String queryS = "UPDATE medication set meddateprescribed = " + date1 +
                                                    ", medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                
                                                try {
                                                    if (date1 != null && !date1.trim().equals("")) {
                                                        displayFormattedDate(alterM, colu2M, tTableM);
                                                    }
                                                } catch (Exception exc) {
                                                    exc.printStackTrace();
                                                }
                                            }                                            
                                            else if (col == 5) {  //start date
                                                if (date2.equals("")) {
                                                    date2 = null;
                                                } else if(!date2.equals("")) {
                                                    date2 = "'" + date2 + "'";
                                                }
                                                
                                                String queryS = "UPDATE medication set medstart = " + date2 +
                                                    ", medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                
                                                try {
                                                    Update(queryS);
                                                    if (date2 != null) {
                                                        displayFormattedDate(alterM, colu2M, tTableM);
                                                    }
                                                } catch (Exception exc) {
                                                    exc.printStackTrace();
                                                }
                                            }
                                            else if (col == 6) {   //end date
                                                if (date3.equals("")) {
                                                    date3 = null;
                                                } else if(!date3.equals("")) {
                                                    date3 = "'" + date3 + "'";
                                                }
                                                
                                                String queryS = "UPDATE medication set medend = " + date3 +
                                                    ", medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                
                                                try {
                                                    if (date3 != null) {
                                                        displayFormattedDate(alterM, colu2M, tTableM);
                                                    }
                                                } catch (Exception exc) {
                                                    exc.printStackTrace();
                                                }
                                            }
                                            else if (col == 7) { //Mon 
                                                String queryS = "UPDATE medication set medmonday = '" + mon +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 8) {
                                                String queryS = "UPDATE medication set medtuesday = '" + tues +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 9) {
                                                String queryS = "UPDATE medication set medwednesday = '" + wed +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 10) {
                                                String queryS = "UPDATE medication set medthursday = '" + thurs +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 11) {
                                                String queryS = "UPDATE medication set medfriday = '" + fri +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 12) {
                                                String queryS = "UPDATE medication set mednumtimes = '" + numtimes +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 13) {
                                                String queryS = "UPDATE medication set medtime1 = '" + time1 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 14) {
                                                String queryS = "UPDATE medication set meddispense1 = '" + disp1 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 15) {
                                                String queryS = "UPDATE medication set medtime2 = '" + time2 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 16) {
                                                String queryS = "UPDATE medication set meddispense2 = '" + disp2 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 17) {
                                                String queryS = "UPDATE medication set medtime3 = '" + time3 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 18) {
                                                String queryS = "UPDATE medication set meddispense3 = '" + disp3 +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 19) {
                                                String queryS = "UPDATE medication set medcomments = '" + comments +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                            }
                                            else if (col == 20) {
                                                if (DEBUG20071231) System.out.println(progN +  "-SAVE action here");
                                            }
                                            else if (col == 21) {
                                                if (DEBUG20071231) System.out.println(progN +  "-Do not update recnum");
                                            }
                                            
                                            
                                        }  // if "row" statement closure
                                        
                                        // a new record is entered in row 0; column 20 is the save action
                                        if(row == 0  && col == 20 ) {
                                            
                                            SidnoField.getText().toString();
                                            Date today = new Date();
                                            
                                            String healthCheck = "SELECT hesidno from health " +
                                                "where hesidno = '" + CurrentStudent.get("stsidno") + "'";
                                            
                                            ResultSet sidRs = null;
                                            // create the health record if the student has none yet
                                            try {
                                                if (dLink == null)
                                                    dLink = new DataLink(master);
                                                
                                                sidRs = dLink.executeQuery(healthCheck, true);
                                                if (!sidRs.first()) {
                                                    String schoolS = stuRs.getString("stschool").trim();
                                                    String updateHealth = "INSERT INTO health " +
                                                        "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                                        "hedistrict, hessn, hecreatedate, hecreatewho, hecreateip)  " +
                                                        "VALUES('" + CurrentStudent.get("stsidno") + "', '" +
                                                        CurrentStudent.get("stsidno") + "', '" + LAST + "', " +
                                                        "'" + FIRST + "', '" + MIDDLE + "', '" + SUFFIX + "', '" +
                                                        schoolS + "', '" + setupDistrict + "', '" + SSN + "', '" + today +  "', '" + userLogin +
                                                        "', '" + userIP + "')";
                                                    
                                                    if (dLink == null)
                                                        dLink = new DataLink(master);
                                                    
                                                    dLink.executeUpdate(updateHealth, true);
                                                    
                                                    if (DEBUG20071231) System.out.println(progN +  "-insert health record");
                                                    
                                                }
                                                
                                            } catch (Exception a) {
                                                a.printStackTrace();
                                                System.out.println(progN + "Error in TableListenUpdateMedications");
                                            }
                                            
                                            if (date1.equals("")) {
                                                date1 = null;
                                            } else if(!date1.equals("")) {
                                                date1 = "'" + date1 + "'";
                                            }
                                            if (date2.equals("")) {
                                                date2 = null;
                                            } else if(!date2.equals("")) {
                                                date2 = "'" + date2 + "'";
                                            }
                                            if (date3.equals("")) {
                                                date3 = null;
                                            } else if(!date3.equals("")) {
                                                date3 = "'" + date3 + "'";
                                            }
                                            String updateRecord = "INSERT INTO medication "+
                                                "(medsidno, medlname, medfname, medmidname, medsuffix, "+
                                                "medssn, medschool, medname, "+
                                                "meddoctor, medamount, meddateprescribed, medstart, medend, " +
                                                "medmonday, medtuesday, medwednesday, medthursday, medfriday, " +
                                                "mednumtimes, medtime1, meddispense1, medtime2, meddispense2, " +
                                                "medtime3, meddispense3, medcomments, "+
                                                "medcreatedate, medcreatewho, medcreateip) "+
                                                "VALUES('"+CurrentStudent.get("stsidno")+"', "+
                                                "'" + LAST + "', '" + FIRST + "', '" + MIDDLE + "', '" + SUFFIX + "', "+
                                                "'" + SSN + "', '" + SCHOOL + "', "+
                                                "'" + medication + "', '" + doctor + "', "+
                                                "'" + amt + "', " + date1 + ", "+
                                                "" + date2 + ", " + date3 + ", "+
                                                "'" + mon + "', '" + tues + "', '" + wed + "', '" + thurs + "', '" + fri + "', "+
                                                "'" + numtimes + "', '" + time1 + "', '" + disp1 + "', '" + time2 + "', '" + disp2 + "', "+
                                                "'" + time3 + "', '" + disp3 + "', "+
                                                "'" + comments + "', " +
                                                "'" + today + "', '" + userLogin + "', '" + userIP +"')";
                                            
                                            
                                            
                                            Medication2Panel.remove(0);
                                            Medication2Panel.repaint();
                                            MedicationSetup();
                                        }
                                        
                                        if (row == 0) {
                                            alterM = 0;
                                        } else if(col == 0 && row != 0){
                                            int response = JOptionPane.showConfirmDialog(null,
                                                                                         "Do you really want to delete this medication record?", "Medication Information",
                                                                                         JOptionPane.YES_NO_OPTION,
                                                                                         JOptionPane.QUESTION_MESSAGE);
                                            
                                            if(response == JOptionPane.YES_OPTION) {
                                                col = col+1;
                                                String recnum =  tTableM.getValueAt(row,21).toString();
                                                String deleteQuery = "DELETE FROM medication where recnum = '" + sqlText(recnum) + "'";
                                                try {
                                                    
                                                    if (dLink == null)
                                                        dLink = new DataLink(master);
                                                    
                                                    dLink.executeUpdate(deleteQuery,true);
                                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record Deleted.","Medication Delete", JOptionPane.INFORMATION_MESSAGE);
                                                    
                                                    Medication2Panel.remove(0);
                                                    Medication2Panel.repaint();
                                                    MedicationSetup();
                                                    
                                                } catch(SQLException ex) {
                                                    System.out.println(progN + "exception in saving new record");
                                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record not found. " + ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
                                                    alterM = 0;
                                                }
                                                
                                                
                                            }
                                        }
                                        else if ((row >= 0) && (col >= 0)){
                                            tTableM.setValueAt(tTableM.getValueAt(row, col), row, col);
                                            alterM = row;
                                            colu2M = col;
                                        }
                                        
                                    } 
                                }
                            });
                        }
                        if (ALLOW_COLUMN_SELECTION) { // true by default
                            ListSelectionModel colSM =
                                tTableM.getColumnModel().getSelectionModel();  
                            colSM.addListSelectionListener(new ListSelectionListener() {
                                
                                public void valueChanged(ListSelectionEvent e) {
                                    
                                    //Ignore extra messages.
                                    if (e.getValueIsAdjusting()) return;
                                    
                                    ListSelectionModel lsm =
                                                               (ListSelectionModel)e.getSource();
                                    if (lsm.isSelectionEmpty()) {
                                        if (DEBUG20071231) System.out.println(progN +  "-No columns are selected.");
                                    } else {
                                        
                                        
                                        int col = tTableM.getSelectedColumn();
                                        int row = tTableM.getSelectedRow();
                                        int i = alterM;
                                        
                                        String medication = tTableM.getValueAt(i, 1).toString();
                                        medication = replaceAll(medication, "'", "`");
                                        String doctor = tTableM.getValueAt(i, 2).toString();
                                        doctor = replaceAll(doctor, "'", "`");
                                        String amt = tTableM.getValueAt(i, 3).toString();
                                        String date1 = tTableM.getValueAt(i, 4).toString(); //date prescribed
                                        if (DEBUG20071231) System.out.println(progN +  "-date1- col: " + date1);
                                        Date sdate = new Date();
                                        if (!date1.trim().equals("")) 
                                            sdate = new Date(checkDateStr2(date1));
                                        date1 = pgf.format(sdate).toString();
                                        String date2 = tTableM.getValueAt(i, 5).toString(); //start date
                                        if (DEBUG20071231) System.out.println(progN +  "-date2- col: " + date2);
                                        if (!date2.trim().equals("")) 
                                            sdate = new Date(checkDateStr2(date2));
                                        date2 = pgf.format(sdate).toString();
                                        String date3 = tTableM.getValueAt(i, 6).toString(); //end date
                                        System.out.println(progN +  "date3- col: " + date3);
                                        if (!date3.trim().equals("")) 
                                            sdate = new Date(checkDateStr2(date3));
                                        date3 = pgf.format(sdate).toString();
                                        String mon = tTableM.getValueAt(i, 7).toString();
                                        String tues = tTableM.getValueAt(i, 8).toString();
                                        String wed = tTableM.getValueAt(i, 9).toString();
                                        String thurs = tTableM.getValueAt(i, 10).toString();
                                        String fri = tTableM.getValueAt(i, 11).toString();
                                        String numtimes = tTableM.getValueAt(i, 12).toString();
                                        String time1 = tTableM.getValueAt(i, 13).toString();
                                        String disp1 = tTableM.getValueAt(i, 14).toString();
                                        String time2 = tTableM.getValueAt(i, 15).toString();
                                        String disp2 = tTableM.getValueAt(i, 16).toString();
                                        String time3 = tTableM.getValueAt(i, 17).toString();
                                        String disp3 = tTableM.getValueAt(i, 18).toString();
                                        String comments = tTableM.getValueAt(i, 19).toString();
                                        comments = replaceAll(comments, "'", "`");
                                        if (comments.contains("'")) { comments = comments.replace("'", ""); }
                                        String recnumS = tTableM.getValueAt(i, 21).toString();
                                        amt = sqlText(amt);
                                        numtimes = sqlText(numtimes);
                                        time1 = sqlText(time1);
                                        disp1 = sqlText(disp1);
                                        time2 = sqlText(time2);
                                        disp2 = sqlText(disp2);
                                        time3 = sqlText(time3);
                                        disp3 = sqlText(disp3);
                                        recnumS = sqlText(recnumS);
                                        if (mon.equals("true")) { mon ="Y"; } else { mon = "N"; }
                                        if (tues.equals("true")) { tues ="Y"; } else { tues = "N"; }
                                        if (wed.equals("true")) { wed ="Y"; } else { wed = "N"; }
                                        if (thurs.equals("true")) { thurs ="Y"; } else { thurs = "N"; }
                                        if (fri.equals("true")) { fri ="Y"; } else { fri = "N"; }
                                        if(row != 0) {
                                            if(colu2M == 1) {
                                                String queryS = "UPDATE medication set medname = '" + medication +
                                                    "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                    "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                
                                                }
                                            }
                                            else if(colu2M == 2) {
                                                String queryS = "UPDATE medication set meddoctor = '" + doctor +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 3) {
                                                String queryS = "UPDATE medication set medamount = '" + amt +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 4) {
                                                String queryS = "UPDATE medication set meddateprescribed = '" + date1 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                    if (date1 != null) {
                                                        String datetoreformat = tTableM.getValueAt(alterM, colu2M).toString();
                                                        if (datetoreformat.indexOf("-") != -1) {
                                                            datetoreformat = checkDateStr2(datetoreformat);
                                                        }
                                                        tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                                        if(DEBUG20071231) System.out.println(progN +  "-Value at " + alterM + ", "
                                                                                                 + colu2M + ": " + tTableM.getValueAt(alterM, colu2M));
                                                    }
                                                    
                                                } catch (Exception exc) {
                                                    
                                                }
                                                
                                            }
                                            else if(colu2M == 5) {
                                                String queryS = "UPDATE medication set medstart = '" + date2 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                    if (date2 != null) {
                                                        String datetoreformat = tTableM.getValueAt(alterM, colu2M).toString();
                                                        if (datetoreformat.indexOf("-") != -1) {
                                                            datetoreformat = checkDateStr2(datetoreformat);
                                                        }
                                                        tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                                    if(DEBUG20071231) System.out.println(progN +  "-Value at " + alterM + ", " +
                                                                                             colu2M + ": " + tTableM.getValueAt(alterM, colu2M));
                                                    }
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 6) {
                                                String queryS = "UPDATE medication set medend = '" + date3 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                    if (date3 != null) {
                                                        String datetoreformat = tTableM.getValueAt(alterM, colu2M).toString();
                                                        if (datetoreformat.indexOf("-") != -1) {
                                                            datetoreformat = checkDateStr2(datetoreformat);
                                                        }
                                                        tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                                        if(DEBUG20071231) System.out.println(progN +  "-Value at " + alterM + ", " +
                                                                                                 colu2M + ": " + tTableM.getValueAt(alterM, colu2M));
                                                    }
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            
                                           
                                            else if(colu2M == 7) {
                                                String queryS = "UPDATE medication set medmonday = '" + mon +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 8) {
                                                String queryS = "UPDATE medication set medtuesday = '" + tues +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            } 
                                            else if(colu2M == 9) {
                                                String queryS = "UPDATE medication set medwednesday = '" + wed +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            } 
                                            else if(colu2M == 10) {
                                                String queryS = "UPDATE medication set medthursday = '" + thurs +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 11) {
                                                String queryS = "UPDATE medication set medfriday = '" + fri +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            } 
                                            else if(colu2M == 12) {
                                                String queryS = "UPDATE medication set mednumtimes = '" + numtimes +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            } 
                                            else if(colu2M == 13) {
                                                String queryS = "UPDATE medication set medtime1 = '" + time1 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            } 
                                            else if(colu2M == 14) {
                                                String queryS = "UPDATE medication set meddispense1 = '" + disp1 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 15) {
                                                String queryS = "UPDATE medication set medtime2 = '" + time2 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 16) {
                                                String queryS = "UPDATE medication set meddispense2 = '" + disp2 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 17) {
                                                String queryS = "UPDATE medication set medtime3 = '" + time3 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 18) {
                                                String queryS = "UPDATE medication set meddispense3 = '" + disp3 +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 19) {
                                                String queryS = "UPDATE medication set medcomments = '" + comments +
                                                       "', medchangedate = '" + new Date() + "', medchangewho = '" + userLogin +
                                                       "', medchangeip = '" + userIP + "' where ";
                                                queryS = queryS + "recnum = '" + recnumS + "'";
                                                try {
                                                    Update(queryS);
                                                } catch (Exception exc) {
                                                    
                                                }
                                            }
                                            else if(colu2M == 20) {
                                                if (DEBUG20071231) {
                                                    System.out.println(progN +  "-SAVE action here");
                                                }
                                            }
                                            else if(colu2M == 21) {
                                                if (DEBUG20071231) System.out.println(progN +  "-Do not update recnum");
                                            }

                                        } 
                                        
                                        
                                        // a new record is entered in row 0; column 20 is the save action
                                        if(row == 0   && col == 20 ) {
                                            
                                            SidnoField.getText().toString();
                                            Date today = new Date();
                                            
                                            String healthCheck = "SELECT hesidno from health " +
                                                "where hesidno = '" + CurrentStudent.get("stsidno") + "'";
                                            
                                            ResultSet sidRs = null;
                                            try {
                                                if (dLink == null)
                                                    dLink = new DataLink(master);
                                                
                                                sidRs = dLink.executeQuery(healthCheck, true);
                                                if (!sidRs.first()) {
                                                    String schoolS = stuRs.getString("stschool").trim();
                                                    String updateHealth = "INSERT INTO health " +
                                                        "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                                        "hedistrict, hessn, hecreatedate, hecreatewho, hecreateip)  " +
                                                        "VALUES('" + CurrentStudent.get("stsidno") + "', '" +
                                                        CurrentStudent.get("stsidno") + "', '" + LAST + "', " +
                                                        "'" + FIRST + "', '" + MIDDLE + "', '" + SUFFIX + "', '" +
                                                        schoolS + "', '" + setupDistrict + "', '" + SSN + "', '" + today +  "', '" + userLogin +
                                                        "', '" + userIP + "')";
                                                    
                                                    if (dLink == null)
                                                        dLink = new DataLink(master);
                                                    
                                                    dLink.executeUpdate(updateHealth, true);
                                                    
                                                    if (DEBUG20071231) System.out.println(progN +  "-insert health record");
                                                    
                                                }
                                                
                                            } catch (Exception a) {
                                                a.printStackTrace();
                                                System.out.println(progN + "Error in TableListenUpdateImmunizations");
                                            }
                                            
                                            if (date1.equals("")) {
                                                date1 = null;
                                            } else if(!date1.equals("")) {
                                                date1 = "'" + date1 + "'";
                                            }                                            
                                            
                                            if (date2.equals("")) {
                                                date2 = null;
                                            } else if(!date2.equals("")) {
                                                date2 = "'" + date2 + "'";
                                            }                                            
                                            
                                            if (date3.equals("")) {
                                                date3 = null;
                                            } else if(!date3.equals("")) {
                                                date3 = "'" + date3 + "'";
                                            }
                                            
                                            String updateRecord = "INSERT INTO medication "+
                                                "(medsidno, medlname, medfname, medmidname, medsuffix, "+
                                                "medssn, medschool, medname, "+
                                                "meddoctor, medamount, meddateprescribed, medstart, medend, " +
                                                "medmonday, medtuesday, medwednesday, medthursday, medfriday, " +
                                                "mednumtimes, medtime1, meddispense1, medtime2, meddispense2, " +
                                                "medtime3, meddispense3, medcomments, "+
                                                "medcreatedate, medcreatewho, medcreateip) "+
                                                "VALUES('"+CurrentStudent.get("stsidno")+"', "+
                                                "'" + LAST + "', '" + FIRST + "', '" + MIDDLE + "', '" + SUFFIX + "', "+
                                                "'" + SSN + "', '" + SCHOOL + "', "+
                                                "'" + medication + "', '" + doctor + "', "+
                                                "'" + amt + "', " + date1 + ", "+
                                                "" + date2 + ", " + date3 + ", "+
                                                "'" + mon + "', '" + tues + "', '" + wed + "', '" + thurs + "', '" + fri + "', "+
                                                "'" + numtimes + "', '" + time1 + "', '" + disp1 + "', '" + time2 + "', '" + disp2 + "', "+
                                                "'" + time3 + "', '" + disp3 + "', "+
                                                "'" + comments + "', " +
                                                "'" + today + "', '" + userLogin + "', '" + userIP +"')";
                                            
                                            
                                            try {
                                                
                                                if (dLink == null)
                                                    dLink = new DataLink(master);
                                                
                                                dLink.executeUpdate(updateRecord, true);
                                                
                                                JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record Saved.","Medication Saved", JOptionPane.INFORMATION_MESSAGE);
                                                
                                                Medication2Panel.remove(0);
                                                Medication2Panel.repaint();
                                                MedicationSetup();
                                                
                                            } catch(SQLException ex) {
                                                System.out.println(progN + "exception in saving new record");
                                                JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record was not saved. " + ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
                                                alterM = 0;
                                            }
                                            
                                            
                                        }
                                        
                                        if (row == 0) {
                                            alterM = 0;
                                        } else  if(col == 0 && row != 0){
                                            int response = JOptionPane.showConfirmDialog(null,
                                                                                         "Do you really want to delete this medication record?", "Medication Information",
                                                                                         JOptionPane.YES_NO_OPTION,
                                                                                         JOptionPane.QUESTION_MESSAGE);
                                            
                                            if(response == JOptionPane.YES_OPTION) {
                                                col = col+1;
                                                String recnum =  tTableM.getValueAt(row,21).toString();
                                                String deleteQuery = "DELETE FROM medication where recnum = '" + sqlText(recnum) + "'";
                                                try {
                                                    
                                                    if (dLink == null)
                                                        dLink = new DataLink(master);
                                                    
                                                    dLink.executeUpdate(deleteQuery,true);
                                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record Deleted.","Medication Delete", JOptionPane.INFORMATION_MESSAGE);
                                                    
                                                    Medication2Panel.remove(0);
                                                    Medication2Panel.repaint();
                                                    MedicationSetup();
                                                    
                                                } catch(SQLException ex) {
                                                    System.out.println(progN + "exception in saving new record");
                                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Medication Record not found. " + ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
                                                    alterM = 0;
                                                }
                                                
                                                
                                            }
                                        }
                                        else if ((row >= 0) && (col >= 0)){
                                            tTableM.setValueAt(tTableM.getValueAt(row, col), row, col);
                                            alterM = row;
                                            colu2M = col;
                                        }
                                    } 
                                }
                            });
                        }
                        
                    } catch (Exception allEx) {
                        System.out.println(progN + "in 'TableListenUpdateMedication', exception allEx is: " + allEx);
                    }
       
   }
  

}
