/*
 * Fills in staff and sub name columns on every empt0001 transaction row by matching the row's
 * etteassn and etsubssn values against the esssn column of empsub. The constructor opens a
 * connection and builds the window, and building the window loads all empsub names into
 * allEmpNamesV before it is shown. Pressing OK runs beginUpdate. For each transaction row it calls
 * getEmpNameFromVector twice, once for staff and once for sub. Those calls leave their results in
 * the shared tea* and sub* fields, and beginUpdate then writes those fields back by recnum. Cancel
 * closes the connection and ends the JVM.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.misc.showDialog;
import pams.sped.DBConnection;

public class UpdateEmp0001WithNames extends JFrame
{
 /**
  * One connection for the whole run; cancelB_actionPerformed closes it only when it is non-null.
  */
 Connection con = null;
 /**
  * buildEmployeeNamesVector replaces this statement, and beginUpdate runs its transaction query on
  * whichever statement is current.
  */
 Statement nst = null;
 DBConnection myConnection;
 showDialog myDialog;

 /**
  * Each element is a six-element row: ssn, last name, first name, middle name, suffix, title, in
  * that index order.
  */
 Vector allEmpNamesV = new Vector(1,1);
 /**
  * Output of getEmpNameFromVector for the "staff" lookup; beginUpdate reads these into parameters
  * 1 to 5 of the update.
  */
 String tealnameS = "";
 String teafnameS = "";
 String teamidnameS = "";
 String teasuffixS = "";
 String teatitleS = "";

 /**
  * Output of getEmpNameFromVector for any lookup type other than "staff"; bound to parameters 6 to
  * 10 of the update.
  */
 String sublnameS = "";
 String subfnameS = "";
 String submidnameS = "";
 String subsuffixS = "";
 String subtitleS = "";

 /**
  * Created at field level so beginUpdate can change its text after createScreen has built the
  * panel.
  */
 JLabel progressLabel = new JLabel();

 public UpdateEmp0001WithNames()
 {
  try
  {
   // If either step fails the constructor returns early, so createScreen never runs and no window
   // appears.
   myConnection = new DBConnection();
   con = myConnection.openDB();
  }
  catch (Exception conEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to connect");
   System.out.println("Exception is: " + conEx + " in 'constructor' of 'UpdateEmp0001WithNames'");
   return;
  }

  try
  {
   nst = con.createStatement();
  }
  catch (Exception nstEx)
  {
   System.out.println("Exception is: " + nstEx + " in 'constructor' of 'UpdateEmp0001WithNames'");
   System.out.println("Unable to create the statement 'nst', records will not be updated");
   return;
  }
  // pack runs after createScreen has already made the window visible, so the window is resized
  // once it is on screen.
  createScreen();
  pack();
 }

 void createScreen()
 {
  try
  {
   this.getContentPane().setLayout(new BorderLayout());
   GridLayout gridLayout1 = new GridLayout();
   // The grid has five rows for three labels; the empty first label pushes the two message lines
   // down.
   gridLayout1.setRows(5);
   gridLayout1.setColumns(1);

   this.setTitle("Update transactions with NAMES");
   JLabel descLabelL1 = new JLabel();
   descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
   JLabel descLabelL2 = new JLabel();
   descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
   JLabel descLabelL3 = new JLabel();
   descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);
   JPanel descPanel = new JPanel();
   descPanel.setLayout(gridLayout1);
    // set up description
   descLabelL1.setText("");
   descLabelL2.setText("You are about to update the names in the JPAMS transaction file");
   descLabelL3.setText("OK to continue, or Cancel to exit");
     // assemble description panel
   descPanel.add(descLabelL1, null);
   descPanel.add(descLabelL2, null);
   descPanel.add(descLabelL3, null);

   // create the buttons and assemble buttonPanel
   JPanel buttonPanel = new JPanel();
   buttonPanel.setLayout(new FlowLayout());
   // Declared final so the anonymous listener can disable it.
   final JButton okB = new JButton("OK");
   JButton cancelB = new JButton("Cancel");
   okB.setBorder(new BevelBorder(BevelBorder.RAISED));
   cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
   buttonPanel.add(okB);
   buttonPanel.add(cancelB);

   // assemble the progress panel
   JPanel progressPanel = new JPanel();
   progressPanel.add(progressLabel);
   progressLabel.setText("Updating NAMES");

   //assemble the screen
   getContentPane().add(descPanel, BorderLayout.NORTH);
   getContentPane().add(buttonPanel, BorderLayout.CENTER);
   getContentPane().add(progressPanel, BorderLayout.SOUTH);

   //assign listeners to buttons
   cancelB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     cancelB_actionPerformed(e);
    }
   });
   okB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // Disabled before the update starts, so clicks made after this one cannot start a second
     // pass.
     okB.setEnabled(false);
     okB_actionPerformed(e);
    }
   });

   descPanel.setVisible(true);
   buttonPanel.setVisible(true);
   // Loaded before the window is shown; a null or empty result makes beginUpdate refuse to run.
   allEmpNamesV = buildEmployeeNamesVector();

   try
   {
    this.setVisible(true);
   }
   catch(Exception visibEx)
   {
    myDialog = new showDialog(this.getContentPane(), "Unable to show the screen\nNo names will be updated");
    System.out.println("Exception is: " + visibEx + ", in 'createScreen' of 'UpdateEmp0001WithNames' - can't set visible");
   }
  }
  catch(Exception allEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to create the screen\nNo names will be updated");
   System.out.println("Exception is: " + allEx + ", in 'createScreen' of 'UpdateEmp0001WithNames'");
  }
 }
 /**
  * Closes the connection, ignoring any error from close, then exits. No update is performed on
  * this path.
  */
 void cancelB_actionPerformed(ActionEvent e)
 {
  if (haveConnection(con))
  {
   try
   {
    con.close();
   } catch (Exception closeEx) {}
  }
  try
  {
   System.exit(0);
  }
  catch (Exception visibEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to remove the screen");
   System.out.println("Exception is: " + visibEx + ", in 'cancelB_actionPerformed' of 'UpdateEmp0001WithNames'");
  }
 }

 /**
  * beginUpdate shows its own dialogs, so any exception that still escapes it is dropped here.
  */
 void okB_actionPerformed(ActionEvent e)
 {
  try
  {
   beginUpdate();
  }
  catch(Exception openEx)
  {
  }
 }

 private boolean haveConnection(Connection c)
 {
  if(c == null)
  {
   return false;
  }
  else
  {
   return true;
  }
 }

 /**
  * Selects every empt0001 row and rewrites its ten name columns one row at a time. A failure on
  * one row is reported and the loop moves on to the next row. The label reads "finished" only when
  * the loop ends without an outer exception.
  */
 void beginUpdate()
 {
  try
  {
   String transSQL = "select recnum, etteassn, etsubssn ";
   transSQL += " from empt0001";
   // Checked first so that no transaction query is run when the name lookup could not be built.
   if(allEmpNamesV == null || allEmpNamesV.size() < 1)
   {
    myDialog = new showDialog(this.getContentPane(), "No employee names were loaded, see dos window\nNo names were updated");
    return;
   }

   ResultSet transRS = null;
   try
   {
    transRS = nst.executeQuery(transSQL);
   }
   catch(Exception myrsEx)
   {
    myDialog = new showDialog(this.getContentPane(), "Unable to create transRS, see dos window\nNo names were updated");
    System.out.println("myrsEx is: " + myrsEx);
    System.out.println("transSQL is: " + transSQL);
    return;
   }

   try
   {
    // next() moves to the first row on any result set; if it fails, nothing is updated.
    transRS.next();
   }
   catch(Exception firstEx)
   {
    myDialog = new showDialog(this.getContentPane(), "No trans records were selected, see dos window");
    System.out.println("firstEx is: " + firstEx);
    return;
   }

   // begin updates
   try
   {
    String recnumS = "";
    String teassnS = "";
    String subssnS = "";
    // Counts rows from 1. It appears only in the per-row error dialog, because recnum may be
    // unreadable there.
    int recCntrI = 0;
    String empsSQL = "";
    String updateSQL = "";
    ResultSet empsRS = null;
    // A do-while loop is used because next() has already moved to the first row; a while loop
    // would skip that row.
    do
    {
     recCntrI += 1;
     try
     {
      int recnumI = transRS.getInt("recnum");
      recnumS = "";
      // String form of recnum, used only in log messages; the update binds the int value.
      recnumS += recnumI;
      teassnS = transRS.getString("etteassn");
      if(teassnS == null)
      {
       teassnS = "";
      }
      teassnS = teassnS.trim();
      // Staff lookup runs before the sub lookup. Each lookup overwrites only its own five fields,
      // so the two results do not interfere.
      getEmpNameFromVector(teassnS, "staff");

      subssnS = transRS.getString("etsubssn");
      if(subssnS == null)
      {
       subssnS = "";
      }
      subssnS = subssnS.trim();
      getEmpNameFromVector(subssnS, "sub");

      // The same parameterised text is rebuilt and prepared for every row. Names are bound as
      // parameters rather than spliced into the SQL.
      updateSQL = "Update empt0001 set ";
      updateSQL += "etlname = ?, ";
      updateSQL += "etfname = ?, ";
      updateSQL += "etmidname = ?, ";
      updateSQL += "etsuffix = ?, ";
      updateSQL += "ettitle = ?, ";
      updateSQL += "etsublname = ?, ";
      updateSQL += "etsubfname = ?, ";
      updateSQL += "etsubmidname = ?, ";
      updateSQL += "etsubsuffix = ?, ";
      updateSQL += "etsubtitle = ? ";
      updateSQL += "WHERE recnum = ?";
      // Try-with-resources closes each prepared statement before the next row is processed.
      try (PreparedStatement updatePS = con.prepareStatement(updateSQL))
      {
       updatePS.setString(1, tealnameS);
       updatePS.setString(2, teafnameS);
       updatePS.setString(3, teamidnameS);
       updatePS.setString(4, teasuffixS);
       updatePS.setString(5, teatitleS);
       updatePS.setString(6, sublnameS);
       updatePS.setString(7, subfnameS);
       updatePS.setString(8, submidnameS);
       updatePS.setString(9, subsuffixS);
       updatePS.setString(10, subtitleS);
       updatePS.setInt(11, recnumI);
       updatePS.executeUpdate();
      }
      catch(Exception updateEx)
      {
       // The failure is only logged; that row keeps its old names and the loop continues.
       System.out.println("updateEx is: " + updateEx);
       System.out.println("unable to update names for record number: " + recnumS);
      }
     }
     catch(Exception getTransValsEx)
     {
      // Raised when a column read fails; one dialog appears per failing row.
      myDialog = new showDialog(this.getContentPane(), "No items were selected, see dos window\nFor trans record number: " + recCntrI + "\n" + "This record will NOT be updated");
      System.out.println("getTransValsEx is: " + getTransValsEx);
     }

    }while(transRS.next());
    progressLabel.setText("finished with NAMES update");
   }//end of inner try
   catch(Exception updateEx)
   {
    myDialog = new showDialog(this.getContentPane(), "Unable to update, see dos window");
    System.out.println("updateEx is: " + updateEx);
   }
  }
  catch(Exception updateEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to update, see dos window");
   System.out.println("updateEx is: " + updateEx);
  }
 }

 /**
  * Reads all of empsub into a vector of six-element rows. It returns null when the connection is
  * missing, when the statement or query fails, or when no rows come back; otherwise it returns the
  * filled vector.
  */
 Vector buildEmployeeNamesVector()
 {
  try
  {
   if (!haveConnection(con))
   {
    myDialog = new showDialog(this.getContentPane(), "Lost connection in method 'buildEmployeeNamesVector'");
    return null;
   }

   try
   {
    // Overwrites the statement the constructor created, so beginUpdate later runs its query on
    // this one.
    nst = con.createStatement();
   } catch (Exception stmtEx)
   {
    myDialog = new showDialog(this.getContentPane(), "Unable to create the stmt in 'UPdateEmp0001WithNames'.\nEmployee names will not be formatted or shown");
    System.out.println("Exception is: " + stmtEx);
    return null;
   }
   ResultSet staffFormattedNameRS = null;
   String getNamesQueryS = "select eslname, esfname, esmidname, essuffix,  estitle, esssn FROM empsub";
   try
   {
    staffFormattedNameRS = nst.executeQuery(getNamesQueryS);
   }
   catch (Exception rsEx)
   {
    myDialog = new showDialog(this.getContentPane(), "Unable to create the resultset in 'setFormattedNames'.\nEmployee names will not be formatted or shown");
    System.out.println("Exception is: " + rsEx);
    return null;
   }
   if (staffFormattedNameRS == null)
   {
    try
    {
     staffFormattedNameRS.close();
     return null;
    }
    catch (Exception closeEx)
    {
     myDialog = new showDialog(this.getContentPane(), "No employee names were selected in 'setFormattedNames'.\nEmployee names will not be formatted or shown");
     System.out.println("Exception is: " + closeEx);
     return null;
    }
   }
   // When there are no rows this branch is skipped, and the method falls through to close the
   // result set and return null.
   if (staffFormattedNameRS.next())
   {
    Vector namesV = new Vector(1,1);
    Vector nextRowV;
    String tempNameS="";
    String myssnS = "";
    String fnameS = "";
    String lnameS = "";
    String midnameS = "";
    String suffixS = "";
    String titleS = "";
    do
    {
     try
     {
      // Every column is null-coalesced to "" and trimmed, so rows hold only non-null trimmed
      // strings. A null esssn therefore becomes "" and can match a blank transaction SSN.
      myssnS = staffFormattedNameRS.getString("esssn");
      if(myssnS == null)
      {
       myssnS = "";
      }
      myssnS = myssnS.trim();

      fnameS = staffFormattedNameRS.getString("esfname");
      if(fnameS == null)
      {
       fnameS = "";
      }
      fnameS = fnameS.trim();

      lnameS = staffFormattedNameRS.getString("eslname");
      if(lnameS == null)
      {
       lnameS = "";
      }
      lnameS = lnameS.trim();

      midnameS = staffFormattedNameRS.getString("esmidname");
      if(midnameS == null)
      {
       midnameS = "";
      }
      midnameS = midnameS.trim();

      suffixS = staffFormattedNameRS.getString("essuffix");
      if(suffixS == null)
      {
       suffixS = "";
      }
      suffixS = suffixS.trim();

      titleS = staffFormattedNameRS.getString("estitle");
      if(titleS == null)
      {
       titleS = "";
      }
      titleS = titleS.trim();
     }
     catch(Exception ssnEx)
     {
      // A row whose columns cannot be read is stored under ssn "X", so it matches only a
      // transaction SSN that is exactly "X".
      System.out.println("ssnEx is: " + ssnEx + " - in 'buildEmployeeNamesVector' - using 'X' for myssnS");
      myssnS = "X";
      fnameS = "";
      lnameS = "";
      midnameS = "";
      suffixS = "";
     }

     // Element order here fixes the indexes 0 to 5 that getEmpNameFromVector reads.
     nextRowV = new Vector(1,1);
     nextRowV.addElement(myssnS);
     nextRowV.addElement(lnameS);
     nextRowV.addElement(fnameS);
     nextRowV.addElement(midnameS);
     nextRowV.addElement(suffixS);
     nextRowV.addElement(titleS);
     namesV.addElement(nextRowV);
    }
    while(staffFormattedNameRS.next());
    return namesV;
   }
   try
   {
    staffFormattedNameRS.close();
   } catch (Exception closeEx2) {}

  }
  catch(Exception namesAllEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to create list containing employee names");
   System.out.println("namesAllEx is: " + namesAllEx + " - in 'buildEmployeeNamesVector'");
   System.out.println("In 'buildEmployeeNamesVector' - unable to create vector of all employee names");
   return null;
  }
  return null;
 }

 /**
  * Finds the first vector row whose ssn equals the trimmed input and copies its five name parts
  * into the staff fields (getTypeS "staff") or the sub fields (any other value). When there is no
  * match, or a read fails, the same set of fields is set to "" so no earlier row's names carry
  * over. Example: input " 123 " is trimmed to "123", matches a row stored as "123", and fills the
  * fields from indexes 1 to 5.
  */
 void getEmpNameFromVector(String myssnS, String getTypeS)
 {
  try
  {
   // For an empty vector the do-while below still runs once; elementAt(0) throws, vecssnS becomes
   // null, and the loop ends with the fields cleared.
   if(allEmpNamesV.size()<1)
   {
    if(getTypeS.equals("staff"))
    {
     tealnameS = "";
     teafnameS = "";
     teamidnameS = "";
     teasuffixS = "";
     teatitleS = "";
    }
    else
    {
     sublnameS = "";
     subfnameS = "";
     submidnameS = "";
     subsuffixS = "";
     subtitleS = "";
    }
   }

   if(myssnS == null)
   {
    myssnS = "";
   }
   myssnS = myssnS.trim();
   int recCntr = 0;
   String myNameS = "";
   String vecssnS = "";
   // Linear scan from index 0; if two rows share an ssn, only the first is ever used.
   do
   {
    try
    {
     // A row that cannot be read as a Vector is skipped rather than ending the scan.
     vecssnS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(0).toString();
    } catch (Exception fullNameEx)
    {
     vecssnS = null;
    }
    if(vecssnS != null)
    {
     if(vecssnS.equals(myssnS))
     {
      try
      {
       if(getTypeS.equals("staff"))
       {
        tealnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(1).toString();
        teafnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(2).toString();
        teamidnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(3).toString();
        teasuffixS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(4).toString();
        teatitleS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(5).toString();
        // toString never returns null, so these checks do not change anything; the trims repeat
        // the trimming already done when the vector was built.
        if(tealnameS == null) {tealnameS = "";};
        tealnameS = tealnameS.trim();
        if(teafnameS == null) {teafnameS = "";};
        teafnameS = teafnameS.trim();
        if(teamidnameS == null) {teamidnameS = "";};
        teamidnameS = teamidnameS.trim();
        if(teasuffixS == null) {teasuffixS = "";};
        teasuffixS = teasuffixS.trim();
        if(teatitleS == null) {teatitleS = "";};
        teatitleS = teatitleS.trim();
       }
       else
       {
        sublnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(1).toString();
        subfnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(2).toString();
        submidnameS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(3).toString();
        subsuffixS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(4).toString();
        subtitleS = ((Vector)allEmpNamesV.elementAt(recCntr)).elementAt(5).toString();
        if(sublnameS == null) {sublnameS = "";};
        sublnameS = sublnameS.trim();
        if(subfnameS == null) {subfnameS = "";};
        subfnameS = subfnameS.trim();
        if(submidnameS == null) {submidnameS = "";};
        submidnameS = submidnameS.trim();
        if(subsuffixS == null) {subsuffixS = "";};
        subsuffixS = subsuffixS.trim();
        if(subtitleS == null) {subtitleS = "";};
        subtitleS = subtitleS.trim();
       }
       // Returning here skips the clearing block at the end of the method, which runs only when no
       // row matched.
       return;
      }
      catch(Exception fullNameEx)
      {
       // A failure while copying a matched row clears that lookup's fields, so the row is written
       // with blank names instead of partial ones.
       if (getTypeS.equals("staff"))
       {
        tealnameS = "";
        teafnameS = "";
        teamidnameS = "";
        teasuffixS = "";
        teatitleS = "";
       }
       else
       {
        sublnameS = "";
        subfnameS = "";
        submidnameS = "";
        subsuffixS = "";
        subtitleS = "";
       }
       return;
      }
     } // right ssn
    } // not null
    recCntr += 1;
   }while(recCntr < allEmpNamesV.size());
  }
  catch(Exception getNamesEx)
  {
   myDialog = new showDialog(this.getContentPane(), "Unable to get employee's name for ssn: " + myssnS + " in - 'getEmpnameFromVector'");
   System.out.println("Exception getnamesEx is: " + getNamesEx + " in 'getEmpNameFromVector'");
   System.out.println("No name will be available for ssn: " + myssnS);
  }
  // Reached when no row matched or an outer exception occurred; blank names are then written for
  // this SSN.
  if(getTypeS.equals("staff"))
  {
   tealnameS = "";
   teafnameS = "";
   teamidnameS = "";
   teasuffixS = "";
   teatitleS = "";
  }
  else
  {
   sublnameS = "";
   subfnameS = "";
   submidnameS = "";
   subsuffixS = "";
   subtitleS = "";
  }

 }

 /**
  * The constructor does all the work; if it returns early no window appears and the process may
  * keep running.
  */
 public static void main(String[] args)
 {
  UpdateEmp0001WithNames updateEmp0001WithNames1 = new UpdateEmp0001WithNames();
 }
}
