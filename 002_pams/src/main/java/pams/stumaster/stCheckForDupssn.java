/*
 * Shows a small Swing window that scans the stu0001 rows for styear '0203', in SSN order, and
 * reports each row whose last N SSN digits equal those of the previous valid row while its student
 * ID differs. createscreen builds the OK button and input fields, and OK runs checkFilesSsn. That
 * method opens a connection through Master and walks the result set, holding the previous row's
 * digits, record number and ID in local variables. For each match it looks up both students' name
 * and school by recnum and shows them in a dialog. A closing dialog gives the match count.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class stCheckForDupssn extends JFrame
 {
  JPanel mainP = new JPanel();
  showDialog myDialog = null;
  /**
   * Supplies the connection that checkFilesSsn opens; the per-match lookups reuse it through
   * myconn and dlink.
   */
  Master mymaster;
  Connection myconn = null;
  DataLink dlink = null;
  JLabel checksizeL = new JLabel("Enter last X digits to use");
  /**
   * Parsed as the value N each time OK is pressed; the default "4" compares the last four digits.
   */
  JTextField ssnchecksizeT = new JTextField("4");

  JLabel schoolL = new JLabel("School:");
  JTextField schoolT = new JTextField("   ");

  public stCheckForDupssn()
  {
   mymaster = new Master();
   createscreen();
  }
  public void createscreen()
  {
   setSize(400, 400);
   setVisible(true);
   getContentPane().add(mainP);

   miscButton okb = new miscButton("OK");
   okb.addActionListener(new ActionListener() 
    {
     public void actionPerformed(ActionEvent ae)
     {

      checkFilesSsn();
     }
    });

/// top pane setup
   JPanel topP = new JPanel();
   topP.add(okb);
   topP.add(checksizeL);
   topP.add(ssnchecksizeT);
   topP.add(schoolL);
   topP.add(schoolT);

   mainP.add(topP);
  }
  /**
   * Reads N and runs one query that returns every row. Each failure point shows a dialog. Setup
   * failures return early, while a failure on a single row is reported and the loop moves to the
   * next row.
   */
  void checkFilesSsn()
  {
   try
   {
    String checksizeS = ssnchecksizeT.getText();
    if (checksizeS == null)
     checksizeS = "0";
    checksizeS = checksizeS.trim();
    int checksizeI = Functions.atoi(checksizeS);
    // Zero, negative, or anything Functions.atoi turns into a value below 1 stops the run before
    // any query.
    if (checksizeI < 1)
    {
     myDialog = new showDialog(getContentPane(), "Checking size is less than 1\nNo checking will be performed", true);
     return;
    }

    ResultSet empRS = null;
    // Sorting by the full SSN only puts equal full SSNs next to each other, and each row is
    // compared with the row just before it. Two SSNs that share a tail but sit apart in the order
    // are not reported.
    String queryS = "select stsidno, stssn, recnum from stu0001 where styear = '0203' order by stssn";
    PreparedStatement ps = null;

    try
     {
      System.out.println("query to select esssn, in 'checkFilesSsn':  " + queryS);
      // Kept in the field so the later lookups can skip reconnecting when it is already set.
      myconn = mymaster.getConnection();
      dlink = new DataLink(myconn);
      ps = dlink.prepareStatement(queryS, false);
      empRS = ps.executeQuery();
     }
    catch (Exception getempsex)
     {
      myDialog = new showDialog(getContentPane(), "Unable to get student records.\nProblem with the query.\nContact your system administrator !!!", true);
      System.out.println("exception getempsex is: " + getempsex + " - in 'checkFilesSsn()'");
      System.out.println("queryS was: " + queryS);

      try
      {
       empRS.close();
       empRS = null;
      }
      catch (Exception closeemprsex)
      {}
      return;
     }
    if (empRS == null)
    {
     myDialog = new showDialog(getContentPane(), "No student records found", true);
     return;
    }
    try
    {
     // Moves to the first row so the do-while can read it before calling next(). An empty result
     // ends the run here.
     if (!empRS.first())
     {
      myDialog = new showDialog(getContentPane(), "FIRST - No student records found", true);
      return;
     }
    }
    catch (Exception checkfirstex)
    {
     System.out.println("exception checkfirstex is:  ");
     myDialog = new showDialog(getContentPane(), "Unable to go to first student record", true);
     return;
    }

    String last4ssnS = "";
    // The "X" marker means no valid row has been seen yet, so the first valid row can never count
    // as a duplicate.
    String lastsidS = "X";
    String lastlnameS = "";
    String lastfnameS = "";
    String lastmnameS = "";
    String lastschS = "";

    String lastrecnum = "";
    String recnumS = "";
    String sidnoS = "";
    String lnameS = "";
    String fnameS = "";
    String midnameS = "";
    String schoolS = "";

    int dupCntI = 0;

    // records are sorted by ssn, so each one is compared with the previous record's last N digits
    do
    {
     try
     {
      String ssnS = empRS.getString("stssn");
      if (ssnS == null)
       ssnS = "";
      ssnS = ssnS.trim();

      recnumS = empRS.getString("recnum");
      if (recnumS == null)
       recnumS = "";
      recnumS = recnumS.trim();
      sidnoS = empRS.getString("stsidno");
      if (sidnoS == null)
       sidnoS = "";
      sidnoS = sidnoS.trim();

      System.out.println("on ssnS:  " + ssnS);
      // Only nine-character SSNs are checked. Other rows change none of the previous-row values,
      // so the next valid row is compared across them.
      if (!ssnS.equals("") && ssnS.length() == 9)
      {
       // For N=4 and "123456789", this is substring(5, 9), which gives "6789". If N is above 9 the
       // start index is negative and the call throws. The row catch below then shows a dialog for
       // every nine-digit row.
       String last4S = ssnS.substring( (9 - checksizeI), ssnS.length());
       if (last4S == null)
        last4S = "";
       last4S = last4S.trim();

       if (last4S.length() == checksizeI)
       {
        // A match needs the same tail and a different ID, and there must be an earlier valid row.
        // A repeated row for the same ID is therefore not counted.
        if (last4S.equals(last4ssnS) && (!sidnoS.equals(lastsidS)) && (!lastsidS.equals("X")))
        {
         // These labels stay in the message whenever a lookup below fails or finds no row.
         lastsidS = "XLSidno";
         lastlnameS = "XLlname";
         lastfnameS = "XLfname";
         lastmnameS = "XLmidname";
         lastschS = "XLschool";
         sidnoS = "XCSidno";
         lnameS = "XClname";
         fnameS = "XCfname";
         midnameS = "XCmname";
         schoolS = "XCschool";

         ResultSet stuRS = null;
         String query2S = "select stlname,stfname,stmidname,stschool,stsidno from stu0001 where recnum = ?";
         try
         {
          System.out.println("query to select LAST stuinfo:  " + query2S);
          if (myconn == null)
          {
           myconn = mymaster.getConnection();
           dlink = new DataLink(myconn);
          }
          ps = dlink.prepareStatement(query2S, false);
          // lastrecnum is the record number of the previous valid row, so this fetches the earlier
          // half of the pair.
          ps.setString(1, lastrecnum);
          stuRS = ps.executeQuery();

          if (stuRS == null)
          {
           myDialog = new showDialog(getContentPane(), "No student records found", true);
          }
          try
          {
           if (!stuRS.first())
           {
            myDialog = new showDialog(getContentPane(), "FIRST - No student records found", true);
           }
           else
           {
            lastsidS = stuRS.getString("stsidno");
            lastlnameS = stuRS.getString("stlname");
            lastfnameS = stuRS.getString("stfname");
            lastmnameS = stuRS.getString("stmidname");
            lastschS = stuRS.getString("stschool");
           }
          }
          catch (Exception checkfirstex)
          {
           System.out.println("exception checkfirstex is:  " + checkfirstex);
           myDialog = new showDialog(getContentPane(), "Unable to go to first student record", true);
          }
         }
         catch (Exception getempsex)
         {
          myDialog = new showDialog(getContentPane(), "Unable to get LAST student records.", true);
          System.out.println("exception getempsex is: " + getempsex);
          System.out.println("query2S was: " + query2S);
         }

         query2S = "select stlname,stfname,stmidname,stschool,stsidno from stu0001 where recnum = ?";
         try
         {
          System.out.println("query to select CURR stuinfo:  " + query2S);
          if (myconn == null)
          {
           myconn = mymaster.getConnection();
           dlink = new DataLink(myconn);
          }
          ps = dlink.prepareStatement(query2S, false);
          // The current row's recnum fetches the second half of the pair.
          ps.setString(1, recnumS);
          stuRS = ps.executeQuery();

          if (stuRS == null)
          {
           myDialog = new showDialog(getContentPane(), "No CURR student records found", true);
          }
          try
          {
           if (!stuRS.first())
           {
            myDialog = new showDialog(getContentPane(), "FIRST CURR - No student records found", true);
           }
           else
           {
            // This overwrites sidnoS with the database value. That value then becomes the previous
            // ID at the end of this iteration.
            sidnoS = stuRS.getString("stsidno");
            lnameS = stuRS.getString("stlname");
            fnameS = stuRS.getString("stfname");
            midnameS = stuRS.getString("stmidname");
            schoolS = stuRS.getString("stschool");
           }
          }
          catch (Exception checkfirstex)
          {
           System.out.println("CURR exception checkfirstex is:  " + checkfirstex);
           myDialog = new showDialog(getContentPane(), "CURR Unable to go to first student record", true);
          }
         }
         catch (Exception getempsex)
         {
          myDialog = new showDialog(getContentPane(), "CURR Unable to get LAST student records.", true);
          System.out.println("exception getempsex is: " + getempsex);
          System.out.println("query2S was: " + query2S);
         }

         String msg = "Found a dup for ssn:  " + ssnS + "\n";
         msg += "Last N is:  " + last4S + "\n\n";
         msg += "LAST sidno:  " + lastsidS + "\n";
         msg += "Last name is:  " + lastlnameS + ", " + lastfnameS + " " + lastmnameS + "\n";
         msg += "Last sch is:  " + lastschS + "\n\n";
         msg += "CURR sidno:  " + sidnoS + "\n";
         msg += "Curr name is:  " + lnameS + ", " + fnameS + " " + midnameS + "\n";
         msg += "Curr sch is:  " + schoolS;

         myDialog = new showDialog(getContentPane(), msg, true);

         // The count rises once per reported pair, even if a lookup failed. Three neighboring rows
         // with one tail and distinct IDs give two reports.
         dupCntI++;
        }
        // The previous-row state moves forward after every valid row, including matched ones. Each
        // valid row is therefore compared only with its nearest earlier valid neighbor.
        last4ssnS = last4S;
       lastrecnum = recnumS;
       lastsidS = sidnoS;
       }
      }
     }
     catch (Exception checkssnex)
     {
      System.out.println("exception checkssnex is:  " + checkssnex);
      myDialog = new showDialog(getContentPane(), "Problem found while parsing result set", true);
     }

    }
    while (empRS.next());
    String dupCntS = "";
    dupCntS += dupCntI;
    // The count is sent as a string built from dupCntI.
    myDialog = new showDialog(getContentPane(), "Finished processing records\n\n" + dupCntS + " - duplicates found", true);
   }
   catch (Exception checkfilesssnex)
   {
    // This also catches a failure in next(), which ends the scan without the closing count.
    System.out.println("exception checkfilesssnex is:  " + checkfilesssnex);
    myDialog = new showDialog(getContentPane(), "Problem found in checking file's ssn", true);
    return;
   }
  }
 }
