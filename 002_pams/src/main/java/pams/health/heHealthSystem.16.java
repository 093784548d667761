package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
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

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener{
    //Variables
    public String progN = "heHealthSystem";    //Program name for sout
    public boolean DEBUG20071231 = false; //debug variable
    
    private DataLink dLink = null;
    
    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private String SCHOOL = ""; //needed for TableListenUpdateFamilySibling
    private Master master;
    private String setupSchoolNum = "";
    private String setupDistrict = "";
    private heStudent CurrentStudent;
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private ResultSet stuRs = null;
    private int alterFS = 0;
    private int colu2FS = 5;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    private JTable tTableH = null;
    private JTable tTableFS = null;     //Table for Family Sibling    
    private String userLogin = "NOLOGIN";
    private String userIP = "";
    private JPanel FamilyPanel3Left = new JPanel();
    private JTextField SidnoField = new JTextField();
    
    //METHODS
    private void TableListenUpdateFamilySibling (final JTable masterTable) {
        try {
            tTableFS = new JTable();
            tTableFS = masterTable;

            tTableFS.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tTableFS.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tTableFS.setCellSelectionEnabled(true);
            
            if (ALLOW_ROW_SELECTION) { // true by default
                ListSelectionModel rowSM = tTableFS.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {return;}
                        String schoolS = setupSchoolNum;
                        try {
                            schoolS = stuRs.getString("stschool").trim();
                        } catch (Exception ex) {
                            schoolS = setupSchoolNum;                            
                        }
                        
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            if (DEBUG20071231) System.out.println(progN+"-No rows are selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            if (DEBUG20071231) System.out.println(progN+"-Row " + selectedRow + " is now selected");
                            tTableFS.setRowSelectionAllowed(true);
                            int col = tTableFS.getSelectedColumn();
                            int row = tTableFS.getSelectedRow();
                            tTableFS.setEditingRow (row);
                            int i = alterFS;        // default = 0
                            if (DEBUG20071231) System.out.println(progN+"-row, col= "+row+","+col);
                            String name = tTableFS.getValueAt(i,1).toString();
                            name = replaceAll(name,"'","`");
                            String date1 = tTableFS.getValueAt(i,2).toString();
                            if (!date1.equals("")) {
                                java.util.Date sdate = new java.util.Date(date1);
                                date1 = pgf.format(sdate).toString();
                            }   // end-if this date is not blank            
                            String sex = tTableFS.getValueAt(i,3).toString();
                            sex = replaceAll(sex,"'","`");
                            String health = tTableFS.getValueAt(i,4).toString();
                            health = replaceAll(health,"'","`");
                            String recnumS = tTableFS.getValueAt(i,6).toString();
                            recnumS = replaceAll(recnumS,"'","`");
                            if (row != 0) { // NOT on the blank (i.e. add last row)
                                if (col == 1) {
                                    String queryS = "UPDATE healthsibling set hesibname = '"+name+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (col == 2) {
                                    if (date1.equals(""))
                                        date1 = null;
                                    else
                                        date1 = "'"+date1+"'";
                                    String queryS = "UPDATE healthsibling set hesibdob = "+date1+", hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (col == 3) {
                                    String queryS = "UPDATE healthsibling set hesibsex = '"+sex+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (col == 4) {
                                    String queryS = "UPDATE healthsibling set hesibhealth = '"+health+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (col == 5) {
                                    if (DEBUG20071231) System.out.println(progN+"-SAVE action here");
                                } else if (col == 6) {
                                    if (DEBUG20071231) System.out.println(progN+"-Do not update recnum");
                                }                           
                            }   // end-if row != 0
                            if (row == 0 && col == 12) {    // SAVE NEW RECORD for this student                                 
                                SidnoField.getText().toString();
                                java.util.Date today = new java.util.Date();
                                String healthCheck = "SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+setupDistrict+"'";
                                ResultSet sidRs = null;
                                try {
                                    if (dLink == null) {
                                        dLink = new DataLink(master);
                                    }
                                    sidRs = dLink.executeQuery(healthCheck, true);
                                    if (!sidRs.first()) {   // NOT FOUND
                                        String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stsidno")+"', '"+LAST+"', "+"'"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+setupDistrict+"', '"+SSN+"', '"+today+"', '"+userLogin+"', '"+userIP+"')";
                                        if (dLink == null) {
                                            dLink = new DataLink(master);
                                        }
                                        dLink.executeUpdate(updateHealth, true);
                                        if (DEBUG20071231) System.out.println(progN+"-insert health record");
                                    } // end-if NOT FOUND AS THE SAME SIDNO
                                } catch (Exception err) {
                                    err.printStackTrace();
                                    System.out.println(progN+"Error in TableListenUpdateFamilySibling");
                                }
                                if (date1.equals(""))
                                    date1 = null;
                                else
                                    date1 = "'"+date1+"'";  
                                String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibdistrict, hesibname, hesibdob, hesibsex, hesibhealth, hesibcreatedate, hesibcreatewho, hesibcreateip) VALUES('"+CurrentStudent.get("stsidno")+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+setupDistrict+"', '"+name+"', "+date1+", '"+sex+"', '"+health+"', '"+today+"', '"+userLogin+"', '"+userIP+"')";
                                try {
                                    System.out.println(updateRecord);
                                    if (dLink == null) {
                                        dLink = new DataLink(master);
                                    }
                                    dLink.executeUpdate(updateRecord, true);
                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record Saved.","Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
                                    FamilyPanel3Left.remove(0);
                                    FamilyPanel3Left.repaint();
                                    FamilySiblingSetup();

                                } catch (SQLException ex) {
                                    System.out.println(progN+"exception in saving new record");
                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record was not Saved. " +ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                                    alterFS = 0;
                                }                                   
                            }   // end-if SAVE NEW RECORD
                            
                            if (row == 0) {     // on the blank (i.e. add last row)
                                alterFS = 0;
                            } else if (col == 0 && row != 0) {       // DELETE LINE
                                int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this family sibling record?", "Family Sibling Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                                if (response == JOptionPane.YES_OPTION){
                                    col++;
                                    // DELETE - start
                                    String recnum = tTableFS.getValueAt(row,6).toString();
                                    recnum = replaceAll(recnum,"'","`");
                                    String deleteQuery = "DELETE FROM healthsibling where recnum = '"+recnum+"'";
                                    try {
                                        if (dLink == null) {
                                            dLink = new DataLink(master);
                                        }
                                        dLink.executeUpdate(deleteQuery, true);
                                        JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record Deleted.","Family Siblling Deleted",JOptionPane.INFORMATION_MESSAGE);
                                        FamilyPanel3Left.remove(0);
                                        FamilyPanel3Left.repaint();
                                        FamilySiblingSetup();
                                    } catch (SQLException ex) {
                                        System.out.println(progN+"exception in saving new record");
                                        JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record was not found. " +ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                                        alterFS = 0;
                                    }  
                                    // DELETE - end
                                }
                            } else if (row >= 0 && col >= 0) {
                                tTableFS.setValueAt(tTableFS.getValueAt(row,col),row,col);
                                alterFS = row; // remembered for the next update
                                colu2FS = col;
                            }                            
                        }   // end-else return selected values
                    }   // end-public void valueChanged(ListSelectionEvent e)
                }); // end-ListSelectionListener
            }   // end-if row selection allowed
            if (ALLOW_COLUMN_SELECTION) {
                ListSelectionModel colSM = tTableFS.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {return;}

                        String schoolS = setupSchoolNum;
                        try {
                            schoolS = stuRs.getString("stschool").trim();
                        } catch (Exception ex) {
                            schoolS = setupSchoolNum;
                        }
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            if (DEBUG20071231) System.out.println(progN+"-No columns are selected.");
                        } else {   
                            int col = tTableFS.getSelectedColumn();
                            int row = tTableFS.getSelectedRow();
                            int i = alterFS;
                            if (DEBUG20071231) System.out.println(progN+"-row, col= "+row+","+col);
                            String name = tTableFS.getValueAt(i,1).toString();
                            name = replaceAll(name,"'","`");
                            String date1 = tTableFS.getValueAt(i,2).toString();
                            if (!date1.equals("")) {
                                java.util.Date sdate = new java.util.Date(date1);
                                date1 = pgf.format(sdate).toString();
                            }   // end-if this date is not blank
                            String sex = tTableFS.getValueAt(i,3).toString();
                            sex = replaceAll(sex,"'","`");
                            String health = tTableFS.getValueAt(i,4).toString();
                            health = replaceAll(health,"'","`");
                            String recnumS = tTableFS.getValueAt(i,6).toString();
                            recnumS = replaceAll(recnumS,"'","`");
                            if (row != 0) { // NOT on the blank (i.e. add last row)
                                if (colu2FS == 1) {
                                    String queryS = "UPDATE healthsibling set hesibname = '"+name+"', hesibdistrict = '"+setupDistrict+"', hesibschool = '"+schoolS+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (colu2FS == 2) {
                                    if (date1.equals(""))
                                        date1 = null;
                                    else
                                        date1 = "'"+date1+"'";                                   
                                    String queryS = "UPDATE healthsibling set hesibdob = "+date1+", hesibdistrict = '"+setupDistrict+"', hesibschool = '"+schoolS+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (colu2FS == 3) {
                                    String queryS = "UPDATE healthsibling set hesibsex = '"+sex+"', hesibdistrict = '"+setupDistrict+"', hesibschool = '"+schoolS+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (colu2FS == 4) {
                                    String queryS = "UPDATE healthsibling set hesibhealth = '"+health+"', hesibdistrict = '"+setupDistrict+"', hesibschool = '"+schoolS+"', hesibchangedate = '"+new java.util.Date()+"', hesibchangewho = '"+userLogin+"', hesibchangeip = '"+userIP+"' where ";
                                    queryS = queryS + "recnum = '"+recnumS+"'";
                                    try {
                                        Update(queryS);
                                    } catch (Exception exc) {}
                                } else if (colu2FS == 5) {
                                    if (DEBUG20071231) System.out.println(progN+"-SAVE action here");
                                } else if (colu2FS == 6) {
                                    if (DEBUG20071231) System.out.println(progN+"-Do not update recnum");
                                }
                            }   // end-if row != 0
                            if (row == 0 && col == 5) {    // SAVE NEW RECORD for this student                                 
                                SidnoField.getText().toString();
                                java.util.Date today = new java.util.Date();
                                String healthCheck = "SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+setupDistrict+"'";
                                ResultSet sidRs = null;
                                try {
                                    if (dLink == null) {
                                        dLink = new DataLink(master);
                                    }  
                                    sidRs = dLink.executeQuery(healthCheck, true);
                                    if (!sidRs.first()) {   // NOT FOUND
                                        String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stsidno")+"', '"+LAST+"', "+"'"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+setupDistrict+"', '"+SSN+"', '"+today+"', '"+userLogin+"', '"+userIP+"')";
                                        if (dLink == null) {
                                            dLink = new DataLink(master);
                                        }
                                        dLink.executeQuery(updateHealth, true);
                                        if (DEBUG20071231) System.out.println(progN+"-insert health record");
                                    } // end-if NOT FOUND AS THE SAME SIDNO
                                } catch (Exception err) {
                                    err.printStackTrace();
                                    System.out.println(progN+"Error in TableListenUpdateFamilySibling");
                                }
                                if (date1.equals(""))
                                    date1 = null;
                                else
                                    date1 = "'"+date1+"'"; 
                                String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibdistrict, hesibname, hesibdob, hesibsex, hesibhealth, hesibcreatedate, hesibcreatewho, hesibcreateip) VALUES('"+CurrentStudent.get("stsidno")+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+setupDistrict+"', '"+name+"', "+date1+", '"+sex+"', '"+health+"', '"+today+"', '"+userLogin+"', '"+userIP+"')";
                                try {
                                    System.out.println(updateRecord);
                                    if (dLink == null) {
                                        dLink = new DataLink(master);
                                    }
                                    dLink.executeUpdate(updateRecord, true);
                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record Saved.","Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
                                    FamilyPanel3Left.remove(0);
                                    FamilyPanel3Left.repaint();
                                    FamilySiblingSetup();

                                } catch (SQLException ex) {
                                    System.out.println(progN+"exception in saving new record");
                                    JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record was not Saved. " +ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                                    alterFS = 0;
                                }         
                            }   // end-if SAVE NEW RECORD
                            
                            if (row == 0) {     // on the blank (i.e. add last row)
                                alterFS = 0;
                            } else if (col == 0 && row != 0) {       // DELETE LINE
                                int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this family sibling record?", "Family Sibling Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                                if (response == JOptionPane.YES_OPTION){
                                    col++;
                                    // DELETE - start
                                    String recnum = tTableFS.getValueAt(row,6).toString();
                                    recnum = replaceAll(recnum,"'","`");
                                    String deleteQuery = "DELETE FROM healthsibling where recnum = '"+recnum+"'";
                                    try {
                                        if (dLink == null) {
                                            dLink = new DataLink(master);
                                        }
                                        dLink.executeUpdate(deleteQuery, true);
                                        JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record Deleted.","Family Sibling Deleted",JOptionPane.INFORMATION_MESSAGE);
                                        FamilyPanel3Left.remove(0);
                                        FamilyPanel3Left.repaint();
                                        FamilySiblingSetup();
                                    } catch (SQLException ex) {
                                        System.out.println(progN+"exception in saving new record");
                                        JOptionPane.showMessageDialog(heHealthSystem.this,"Family Sibling Record was not found. " +ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                                        alterFS = 0;
                                    }  
                                    // DELETE - end
                                }
                            } else if (row >= 0 && col >= 0) {
                                tTableFS.setValueAt(tTableFS.getValueAt(row,col),row,col);
                                alterFS = row; // remembered for the next update
                                colu2FS = col;
                            }                            
                        }   // end-else return selected values
                    }   // end-public void valueChanged(ListSelectionEvent e) 
                });    // end-ListSelectionListener
            }   // end-if column selection is on
        } catch (Exception allEx) {
            System.out.println(progN+"in 'TableListenFamilySibling', exception allEx is: "+allEx);
        } // end-try/catch allEx
    } // end-private void TableListenUpdateFamilySibling
}   // end-heHealthSystem
