package pams.sped;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Observer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;

public class studentf extends JFrame
    implements ItemListener, MouseListener, Observer
{

    private boolean needResultSet = true;
    private boolean placeHolder = false;

    private ResultSet rs;
    private ResultSet rsID;
    private ResultSet rs2;

    private PrintStream ps;
    private String sequery;
    private String Permit;

    DataLink dlink = null;
    private boolean clearBox = false;
    private String searchStr = "";
    private String beforeRec = "";

    private java.util.Date today;
    private String nextSidno;
    private int nextRefnum;
    private Cursor defc = new Cursor(0);

    private JPanel jpnlDemo;
    private JPanel jpnlStuParent;
    private JPanel jpnlAddress;
    private JPanel jpnlReferral;

    private JList jlstOtherRequestReasons;
    private JPanel jpnlEvaluation;

    private JList jlstEntitlements;
    private JList jlstExtensionReason;
    private JList jlstSecondaryExceptions;
    private JList jlstMedicalImpairments;
    private JList jlstIEParticipants;

    private JPanel jpnlIEP;
    private JList jlstTesting;
    private JList jlstIEPServices;
    private JList jlstIEPParticipants;
    private JList jlstSEExitStatus;
    private JLabel jlblJurisdictionReleasedDate;

    private JPanel jpnlSupServices;

    private JPanel jpnlESYP;
    private JList jlstESYPEligibility;
    private JList jlstESYPAddSettings;

    private JPanel jpnlESYPServices;

    private JPanel jpnlUserPanel;

    private String sedistOption = "";
    private String schoolNumber = "700";
    private String presentDatabaseS = "CURRENT";

///////////////////////////////////delete///////////////////////////////////

    private void jbtnStudentDeleteActionPerformed(ActionEvent evt)
    {

        CheckSecurity();

        if(Permit.equals("RW"))
        {

            today = new java.util.Date();
            String nextSSN = "";
            String nextRec = "";

            if(!needResultSet)
            {
               int n = 0;
               int j = 0;

               Object[] options =
               {
                  "Delete at LANSER", "Delete on JSPED", "Cancel"
               };

               Object[] delOptions =
               {
                  "Delete Record", "ESYP only", "Cancel"
               };



               n = JOptionPane.showOptionDialog(null, "Would you like to delete at LANSER (this deletes at both state and on JSPED), delete only on JPED, or Cancel delete?\nNOTE: The delete process should only be used to remove duplicates or erroneous student entries from the database.\nTRANSFERRING STUDENTS AND STUDENTS EXITING SPECIAL EDUCATION IN THE STATE ARE NOT TO BE DELETED.", "Delete", 1, 
               3, null, options, options[2]);

               if(n == 0 || n == 1)
               {
                  
                  j = JOptionPane.showOptionDialog(null, "Would you like to delete the entire record, delete only the ESYP portion or Cancel delete?\nNOTE: The delete process should only be used to remove duplicates or erroneous student entries from the database.\nTRANSFERRING STUDENTS AND STUDENTS EXITING SPECIAL EDUCATION IN THE STATE ARE NOT TO BE DELETED.", "Delete", 1, 
                  3, null, delOptions, delOptions[2]);

                  if(j == 0 || j == 1)
                  {

                    int answer = -1;
                    if(!presentDatabaseS.equals("CURRENT"))
                    {
                        answer = JOptionPane.showConfirmDialog(null, "Would you like make this change to the current database too?", "", 0);
                        setCursor(defc);
                    }
                        try
                        {
                          String stuID = "";
                          int refnum = 0;
                          int transact =0;
                          String dquery = "";
                          String dquery2 = "";

                          placeHolder = true;
                          transact = rs.getInt("setransactcode");
                          if(n == 0)
                          {
                             if(j == 0)
                             {
                                if(transact == 2)
                                   {
                                     JOptionPane.showMessageDialog(this, "Can not DELETE record. This record is not at state. Please select 'Delete on JSPED' to delete this record.", "Delete Error", 1);
                                     setCursor(defc);
                                    } else{
                                     stuID = rs.getString("sesidno").trim();
                                     refnum = rs.getInt("serefernum");
                                     rsID.next();
                                   nextSidno = rsID.getString("sesidno");
                                    if(nextSidno != null)
                                    {
                                   nextSidno = nextSidno.trim();
                                    }
                                   nextRefnum = rsID.getInt("serefernum");
                                   nextSSN = rsID.getString("sestateidnum").trim();
                                   nextRec = rsID.getString("recnum").trim();

                                         placeHolder = true;
                              dquery = "UPDATE specialed SET setransactcode = 7, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                              if(answer == 0)
                                 dquery2 = "UPDATE specialed SET setransactcode = 7, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                   rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery (sequery);
                                 getPlace();

                                    exQuerySped(nextSidno, nextRefnum);

                                    exQuery2(nextSidno);
                         displayRecord(rs, rs2);

                                 if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", 2);
                                  }
                                    }                                           
                                setCursor(defc);
                                
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", 0);
                                    ps.println(message);
                                 }

                              }
                                }//end else
                           }//end if j == 0
                             
                             if(j == 1)
                             {
                                if(transact == 2)
                                   {
                                     JOptionPane.showMessageDialog(this, "Can not DELETE record. This record is not at state. Please select 'Delete on JSPED' to delete this record.", "Delete Error", 1);
                                     setCursor(defc);
                                } else{
                                     stuID = rs.getString("sesidno").trim();
                                     refnum = rs.getInt("serefernum");
                                     rsID.next();
                                   nextSidno = rsID.getString("sesidno");
                                    if(nextSidno != null)
                                    {
                                   nextSidno = nextSidno.trim();
                                    }
                                   nextRefnum = rsID.getInt("serefernum");
                                   nextSSN = rsID.getString("sestateidnum").trim();
                                   nextRec = rsID.getString("recnum").trim();

                                         placeHolder = true;
                              dquery = "UPDATE specialed SET setransactcode2 = 8, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                              if(answer == 0)
                                 dquery2 = "UPDATE specialed SET setransactcode2 = 8, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                   rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery (sequery);
                                 getPlace();

                                    exQuerySped(nextSidno, nextRefnum);

                                    exQuery2(nextSidno);
                         displayRecord(rs, rs2);

                                 if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", 2);
                                  }
                                    }                                           
                                setCursor(defc);
                                
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", 0);
                                    ps.println(message);
                                 }

                              }
                                }//end else
                           }//end if j == 1

                            
                          }//end if n == 0                                                    

//delete on JSPED only
                          if(n == 1)
                          {
                          
                         
                           if(j == 0)
                           {
                            if(transact == 2)
                            {
                            stuID = rs.getString("sesidno").trim();

                             refnum = rs.getInt("serefernum");

                             if(rsID.next())
                         {
                             nextSidno = rsID.getString("sesidno");
                             if(nextSidno != null)
                             {
                                nextSidno = nextSidno.trim();
                             }
                              nextRefnum = rsID.getInt("serefernum");
                                nextSSN = rsID.getString("sestateidnum");
                             nextRec = rsID.getString("recnum").trim();

                         } else{
                         rsID.previous();
                           rsID.previous();
                             nextSidno = rsID.getString("sesidno");
                             if(nextSidno != null)
                             {
                                nextSidno = nextSidno.trim();
                             }
                              nextRefnum = rsID.getInt("serefernum");
                                nextSSN = rsID.getString("sestateidnum").trim();
                             nextRec = rsID.getString("recnum").trim();

                         }

                                placeHolder = true;
                  dquery = "DELETE FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                      if(answer == 0)
                    dquery2 = "DELETE FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                 rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery(sequery);
                                 getPlace();

                                   exQuerySped(nextSidno, nextRefnum);

                                  exQuery2(nextSidno);
                        displayRecord(rs, rs2);

                               if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", 2);
                                  }
                                    }                    
                        setCursor(defc);
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", 0);
                                    ps.println(message);
                                 }

                              }
                            }//end transaction = 2;
                            else
                             {
                                JOptionPane.showMessageDialog(this, "Can not DELETE record because the record is at state. Please select 'Delete at LANSER' to delete this record at both LANSER and JSPED.", "Delete Error", 1);
                                setCursor(defc);
                            }
                         }//end if j == 0

//Delete ESYP on JSPED only
                         if(j == 1)
                         {
                          if(transact == 2)
                            {
                            stuID = rs.getString("sesidno").trim();
                             refnum = rs.getInt("serefernum");

                             rsID.next();
                            nextSidno = rsID.getString("sesidno");
                            if(nextSidno != null)
                            {
                                nextSidno = nextSidno.trim();
                            }
                            nextSSN = rsID.getString("sestateidnum").trim();
                              nextRefnum = rsID.getInt("serefernum");
                                placeHolder = true;

                           deleteESYP(stuID, refnum);

                           dquery = "UPDATE specialed SET setransactcode2 = 0, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                         if(answer == 0)
                          dquery2 = "UPDATE specialed SET setransactcode2 = 0, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";

                              try
                              {
                                 rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery(sequery);
                                 getPlace();

                                   exQuerySped(nextSidno, nextRefnum);

                                  exQuery2(nextSidno);
                        displayRecord(rs, rs2);

                       if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", 2);
                                  }
                                    }                    
                        setCursor(defc);
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", 0);
                                    ps.println(message);
                                 }

                              }

                            }//end transaction = 2;
                            else
                             {
                                JOptionPane.showMessageDialog(this, "Can not DELETE record because the record is at state. Please select 'Delete at LANSER' to delete this record at both LANSER and JSPED.", "Delete Error", 1);
                                setCursor(defc);
                            }

                          }//end if j == 1                                                      
                    }//end if n == 1

                        }
                        catch (SQLException e)
                        {
                           for(SQLException ex1 = e; ex1 != null; ex1 = ex1.getNextException())
                           {
                              String message = "SQL Exception: " + ex1.getMessage();
                              JOptionPane.showMessageDialog(null, message, "Error", 0);
                              ps.println(message);
                           }

                        }
                 }//end j == 0, j == 1 - delete record/ESYP only
             }//end n == 0, n == 1 - Delete at LANSER/JSPED
          }//end if !need resultset
       }//end if RW permit
    }


    //clears every ESYP column of the given referral
    private void deleteESYP(String stuID, int refnum)
    {
      CheckSecurity();
        if(Permit.equals("RW"))
        {
          String sch= "";
          if(schoolNumber.equals("700"))
            sch = "";
          else
            sch = " AND seschool = '" + schoolNumber + "' ";
            String options = sch + sedistOption + " AND sedatabase ='" + presentDatabaseS + "' ";

           String query = "SELECT * FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + options;


           try{
              exQuery(query);
              int counter = 0;
                 ResultSetMetaData rsmd = rs.getMetaData();
                 int numberOfCols = rsmd.getColumnCount();
                 for(int i = 1; i <= numberOfCols ; i++)
                 {
                   String columnName = rsmd.getColumnLabel(i);
                   String firstPart = columnName.substring(0, 6);
                   if(firstPart.equals("seesyp"))
                   {
                      String update = "UPDATE specialed SET " + columnName + " = null WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                    rs.close();
                    dlink.executeUpdate(update, false);
                    counter = counter + 1;
                 }//end if firstpart = seesyp
                }//end for columns

             needResultSet = true;
           }
           catch(SQLException e)
           {
            for(SQLException ex = e; ex != null; ex= ex.getNextException())
            {
               String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", 0);
                 ps.println(message);

             }
           }

        }//end if RW permit

    }//end deleteESYP


    private void jbtnStudentClearActionPerformed(ActionEvent evt)
    {
         checkForChanges(evt);
         int n =0;

        Object[] options =
        {
            "Clear Box", "Clear Tab", "Clear Find", "Cancel"
        };

        n = JOptionPane.showOptionDialog(null, "What would you like to clear? Click box label.", "Clear Box", 1, 
        3, null, options, options[0]);

        if(n == 0)
            clearBox = true;
        if(n == 1)
        {
            JPanel tab = getTab();
            clearTab(tab);
            if(tab.equals(jpnlIEP))
                jlblJurisdictionReleasedDate.setText("");
        }
        if(n == 2)
        {
            clearTab(jpnlDemo);
            clearTab(jpnlStuParent);
            clearTab(jpnlAddress);
            clearTab(jpnlReferral);
            clearTab(jpnlEvaluation);
            clearTab(jpnlIEP);
            clearTab(jpnlSupServices);
            clearTab(jpnlESYP);
            clearTab(jpnlESYPServices);
            clearTab(jpnlUserPanel);
            searchStr = "";
            jlblJurisdictionReleasedDate.setText("");
        }

        beforeRec = "";
    }

    private JPanel getTab()
    {
        JPanel tab = jpnlDemo;
        if(jpnlDemo.isShowing())
            tab = jpnlDemo;
        if(jpnlStuParent.isShowing())
            tab = jpnlStuParent;
        if(jpnlAddress.isShowing())
            tab = jpnlAddress;
        if(jpnlReferral.isShowing())
            tab = jpnlReferral;
        if(jpnlEvaluation.isShowing())
            tab = jpnlEvaluation;
        if(jpnlIEP.isShowing())
            tab = jpnlIEP;
        if(jpnlSupServices.isShowing())
            tab = jpnlSupServices;
        if(jpnlESYP.isShowing())
            tab = jpnlESYP;
        if(jpnlESYPServices.isShowing())
            tab = jpnlESYPServices;
        if(jpnlUserPanel.isShowing())
            tab = jpnlUserPanel;


        return tab;
    }

    private void clearTab(JPanel tab)
    {
        clearListBoxes(tab);

          int numPanels = tab.getComponentCount();
          Component panels[] = new Component[numPanels];

          panels = tab.getComponents();

          for(int i = 0; i < numPanels; i++)
          {
            if(panels[i] instanceof JPanel)
            {
              JPanel jpnlcomp = (JPanel)panels[i];
                  int numComps = jpnlcomp.getComponentCount();
                  Component subPanels[] = new Component[numComps];
                  subPanels = jpnlcomp.getComponents();

                  for(int j = 0; j < numComps; j++)
                  {
                    if(subPanels[j] instanceof JTextField)
                    {
                      JTextField jtxtfldcomp = (JTextField)subPanels[j];
                      jtxtfldcomp.setText("");
                    }
                    if(subPanels[j] instanceof JComboBox)
                    {
                      JComboBox jcmbbxcomp = (JComboBox)subPanels[j];
                      jcmbbxcomp.setSelectedIndex(-1);
                    }

                    if(subPanels[j] instanceof JCheckBox)
                    {
                      JCheckBox jchkbxcomp = (JCheckBox)subPanels[j];
                      jchkbxcomp.setSelected(false);
                    }

                    if(subPanels[j] instanceof JPanel)
                    {
                      JPanel jpnlcomp2 = (JPanel)subPanels[j];
                         int numComps2 = jpnlcomp2.getComponentCount();
                           Component subPanels2[] = new Component[numComps2];
                          subPanels2 = jpnlcomp2.getComponents();

                           for(int k = 0; k < numComps2; k++)
                            {
                              if(subPanels2[k] instanceof JTextField)
                              {
                                JTextField jtxtfldcomp2 = (JTextField)subPanels2[k];
                                jtxtfldcomp2.setText("");
                              }
                              if(subPanels2[k] instanceof JComboBox)
                              {
                                JComboBox jcmbbxcomp2 = (JComboBox)subPanels2[k];
                                jcmbbxcomp2.setSelectedIndex(-1);
                              }
                              if(subPanels2[k] instanceof JCheckBox)
                                {
                                  JCheckBox jchkbxcomp = (JCheckBox)subPanels2[k];
                                  jchkbxcomp.setSelected(false);
                                }
                              if(subPanels2[k] instanceof JTextArea)
                              {
                                JTextArea jtxtarcomp = (JTextArea)subPanels2[k];
                                jtxtarcomp.setText("");
                              }
                           }//end for k

                    }//end if panel
                }//end for j
            }//end if instanceof JPanel
        }//end for i
    }//end method clearTab


    private void clearListBoxes(JPanel panel)
    {
        if(panel == jpnlReferral)
        {
            jlstOtherRequestReasons.clearSelection();
        }
        if(panel == jpnlEvaluation)
        {
            jlstEntitlements.clearSelection();
            jlstExtensionReason.clearSelection();
            jlstSecondaryExceptions.clearSelection();
            jlstMedicalImpairments.clearSelection();
            jlstIEParticipants.clearSelection();
        }
        if(panel == jpnlIEP)
        {
            jlstIEPServices.clearSelection();
            jlstIEPParticipants.clearSelection();
            jlstSEExitStatus.clearSelection();
            jlstTesting.clearSelection();
        }
        if(panel == jpnlESYP)
        {
            jlstESYPEligibility.clearSelection();
            jlstESYPAddSettings.clearSelection();
        }
    }

 }
