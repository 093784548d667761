/*
 * Shows a small window with one Update button that copies student names into the schedprd rows for
 * the current school year. updateStudentNames lists distinct student ids for that year through
 * Query into CentralQuery. For each id it runs Query2 to read last, first and middle names from
 * stu0001 into StudentQuery, then writes them back with Execute. Query2 uses its own prepared
 * statement and closes the previous one, so CentralQuery stays open while its rows are walked.
 */
package pams.misc;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

import pams.Master;

public class miscNameUpdate extends JFrame{

  public miscNameUpdate(Master m)
  {

    PAMSButton update = new PAMSButton("Update","");
    update.addActionListener(new ActionListener()
			  {
			      public void actionPerformed(ActionEvent ae)
			      {
				updateStudentNames();
			      }
			  });

    SysFile sysData = new SysFile(m);
    // The year is read once here and used by every query and update on later clicks.
    myYearS = sysData.getSchoolYear();
    setTitle("Name Update");
    getContentPane().setLayout(new GridLayout(1,1));
    getContentPane().add(update);
    setBounds(200,200,100,55);
    show();

  }

  private void updateStudentNames()
  {
    try{
      // A new Statement is made on each click, and Query needs it set before it runs.
      stmt = PAMSFrame.getConnection().createStatement();
    }catch (SQLException e){
      for (SQLException ex = e; ex != null; ex = ex.getNextException ())
	{
	  String message3 = "SQL Exception: " + ex.getMessage ();
	  System.out.println (message3);
	}
    }
    System.out.println("Entered update");
    String SelectS = "SELECT DISTINCT(scsidno) FROM schedprd WHERE scyear = '"+myYearS+"'";
    Query(SelectS);
    System.out.println(SelectS);
    try
      {
	CentralQuery.first();
      }
    catch (SQLException sqle)
      {}
    String mainSidno = "";
    try
      {
	// The do-while handles the row that first() moved to before calling next, so the first id
	// isn't skipped.
	do
	  {

	    // Set false when reading the id throws NullPointerException, e.g. when Query failed and
	    // left CentralQuery null; the name lookup is then skipped.
	    boolean pass = true;
	    try
	      {
		mainSidno = CentralQuery.getString("scsidno");
	      }
	    catch (NullPointerException npe)
	      {
		pass = false;
	      }
	    if(pass)
	      {
		SelectS="SELECT stlname, stfname, stmidname FROM stu0001 WHERE stsidno = ?"
		  +" and styear = ?";
		Query2(SelectS, mainSidno, myYearS);
		System.out.println(SelectS);
		try
		  {
		    StudentQuery.first();
		  }
		catch (SQLException sqle)
		  {}
		try
		  {
		    String UpdateS = "UPDATE schedprd SET sclname = ?, scfsname = ?, scmidname = ?"
		      +" WHERE scsidno = ? and scyear = ?";
		    // Writes all three name columns for rows with this id and year.
		    Execute(UpdateS, StudentQuery.getString("stlname"),
			    StudentQuery.getString("stfname"),
			    StudentQuery.getString("stmidname"), mainSidno, myYearS);
		    System.out.println(UpdateS);
		  }
		catch (NullPointerException npe)
		  {
		    // On NullPointerException the update is retried without the middle name; a second
		    // NullPointerException is ignored and that id is left unchanged.
		    try
		      {
			String UpdateS = "UPDATE schedprd SET sclname = ?, scfsname = ?"
			  +" WHERE scsidno = ? and scyear = ?";
			Execute(UpdateS, StudentQuery.getString("stlname"),
				StudentQuery.getString("stfname"), mainSidno, myYearS);
			System.out.println(UpdateS);
		      }
		    catch (NullPointerException npe2)
		      {}
		  }
		catch (SQLException sqle)
		  {
		    // SQL errors while reading the name row are printed per id, and the loop goes on to
		    // the next id.
		    System.out.println ("SQL Exception for " + mainSidno + ": " + sqle.getMessage ());
		  }
	      }
	  }while(CentralQuery.next());
      }
    catch(SQLException sqle)
      {}
  }

  // runs a parameterized statement, binding the given values in order
  private void Execute (String Exe, String... params)
  {
    // try-with-resources closes the statement after each run; values bind to placeholders 1 upward
    // in argument order, e.g. the full update binds last, first, middle, id and year to 1 through
    // 5.
    try (PreparedStatement ps = PAMSFrame.getConnection().prepareStatement (Exe))
      {
	for (int i = 0; i < params.length; i++)
	  {
	    ps.setString (i + 1, params[i]);
	  }
	ps.execute ();
      }
    catch (SQLException e)
      {
	for (SQLException ex = e; ex != null; ex = ex.getNextException ())
	  {
	    String message3 = "SQL Exception: " + ex.getMessage ();
	    System.out.println (message3);
	  }
      }
  }

  /**
   * On failure CentralQuery keeps its previous value and the chained SQL messages are printed.
   */
  void Query (String Query)
  {
    try{
      CentralQuery = stmt.executeQuery (Query);
    }catch(SQLException e){
      for (SQLException ex = e; ex != null; ex = ex.getNextException ()){
	String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
	System.out.println (message3);
      }
    }
  }

  // runs a parameterized query on its own statement so CentralQuery stays open
  void Query2 (String Query, String... params)
  {
    try{
      // Closing the previous result's statement frees it before the next id's lookup opens a new
      // one.
      if (StudentQuery != null) {
	StudentQuery.getStatement ().close ();
      }
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement (Query);
      for (int i = 0; i < params.length; i++) {
	ps.setString (i + 1, params[i]);
      }
      StudentQuery = ps.executeQuery ();
    }catch(SQLException e){
      for (SQLException ex = e; ex != null; ex = ex.getNextException ()){
	String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
	System.out.println (message3);
      }
    }
  }

  private ResultSet CentralQuery = null;
  private ResultSet StudentQuery = null;
  private Statement stmt = null;
  private String univLast = "";
  private String univFirst = "";
  private String univMiddle = "";
  private String myYearS = "";

}
