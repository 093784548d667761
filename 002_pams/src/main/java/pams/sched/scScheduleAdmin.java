/*
 * Provides a Swing window whose buttons run maintenance passes that keep schedule sections
 * (schedprd.scsec) and resource sections (resource.resection) in step for year '0203'. Each pass
 * gets its connection from the Master given to the constructor. It reads a driving query with a
 * plain Statement, then runs one prepared query or update for each row of that result.
 * assignSecSched numbers each distinct course, period, teacher and room group in schedprd, and
 * reverseSchedToResource copies whatever sections schedprd then holds onto matching resource rows,
 * so running them in that order carries fresh numbers across. audit only prints mismatches, and
 * every pass reports errors on standard output instead of throwing.
 */
package pams.sched;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;

import pams.Master;

/**
 * Each listener runs its pass directly in actionPerformed, so a pass runs to completion on the
 * Swing event thread before the window handles further input.
 */
public class scScheduleAdmin extends JFrame
{
    /**
     * Every pass calls getConnection on this reference for each statement it creates, so it must
     * be set before any button is clicked.
     */
    private Master master = null;

    private JButton schedToResButton = new JButton("Reverse,Sched to Resource");
    private JButton assignSecSchedButton = new JButton("Assign unique sec# to Schedprd");

    private JButton auditButton = new JButton("Audit master vs student");

    private JButton resToSchedButton = new JButton("Resource to sched");


    /**
     * The frame is built and made visible before the constructor returns.
     */
    public scScheduleAdmin(Master m)
    {
	super();
	master = m;
	initDisplay();
	this.show();

    }
    private void initDisplay()
    {
	this.resize(500,500);
	Container c = this.getContentPane();
	// FlowLayout places the four buttons in a row and wraps them to new lines as the 500 by 500
	// frame requires.
	c.setLayout(new FlowLayout());

	c.add(schedToResButton);
	c.add(assignSecSchedButton);
	c.add(auditButton);
	c.add(resToSchedButton);

	schedToResButton.addActionListener(
					   new ActionListener()
					   {
					       public void actionPerformed(ActionEvent e)
					       {
						   reverseSchedToResource();
					       }
					   }
					   );

	resToSchedButton.addActionListener(
					   new ActionListener()
					   {
					       public void actionPerformed(ActionEvent e)
					       {
						   assignSchedOnGrade();
					       }
					   }
					   );

	assignSecSchedButton.addActionListener(
					       new ActionListener()
					       {
						   public void actionPerformed(ActionEvent e)
						   {
						       assignSecSched();
						   }
					       }
					       );
	auditButton.addActionListener(
				      new ActionListener()
				      {
					  public void actionPerformed(ActionEvent e)
					  {
					      audit();
					  }
				      }
				      );
    }

    void assignSchedOnGrade()
    {

    }
    /**
     * This assumes user double checked that sched and master schedule same number of rows
     * now place sched on master data values based on sec/crs
     */
    void resToSched()
    {
	Statement stmt=null;
	ResultSet rs=null;
	String resemester="";
	String resemester2="";
	String resemester3="";
	String resemester4="";
	String reperiod="";
	String reroom="";
	String recourse="";
	String resection="";
	String reteacher="";

	int regp1=0;
	int regp2=0;
	int regp3=0;
	int regp4=0;


	// Only resection, reteacher, recourse and reperiod from each resource row are used in the
	// update below.
	String sql=
	    " SELECT resemester, resemester2, resemester3, resemester4, "+
	    " reperiod, reroom, recourse, regp1, regp2, regp3, regp4, resection, reteacher "+
	    " FROM resource where reyear='0203'"  ;


	try
	    {
		stmt=master.getConnection().createStatement();
		rs=stmt.executeQuery(sql);
		rs.first();
		do
		    {
			// A null column makes trim() throw NullPointerException, which is caught and turned
			// into an empty string; the same pattern repeats for the other string columns.
			try{resemester=rs.getString("resemester").trim();}catch(NullPointerException npe){resemester="";}
			try{resemester2=rs.getString("resemester2").trim();}catch(NullPointerException npe){resemester2="";}
			try{resemester3=rs.getString("resemester3").trim();}catch(NullPointerException npe){resemester3="";}
			try{resemester4=rs.getString("resemester4").trim();}catch(NullPointerException npe){resemester4="";}

			try{reperiod=rs.getString("reperiod").trim();}catch(NullPointerException npe){reperiod="";}
			try{reroom=rs.getString("reroom").trim();}catch(NullPointerException npe){reroom="";}
			try{recourse=rs.getString("recourse").trim();}catch(NullPointerException npe){recourse="";}
			try{resection=rs.getString("resection").trim();}catch(NullPointerException npe){resection="";}
			// JDBC getInt returns 0 for SQL NULL, so these values are 0 whether the column is null
			// or holds zero.
			try{regp1=rs.getInt("regp1");}catch(NullPointerException npe){regp1=0;}
			try{regp2=rs.getInt("regp2");}catch(NullPointerException npe){regp2=0;}
			try{regp3=rs.getInt("regp3");}catch(NullPointerException npe){regp3=0;}
			try{regp4=rs.getInt("regp4");}catch(NullPointerException npe){regp4=0;}
			try{reteacher=rs.getString("reteacher").trim();}catch(NullPointerException npe){}

			PreparedStatement stmt1=null;
			ResultSet rs1=null;
			// The update can change many schedprd rows at once: for example, every student row of
			// district '042', school '007', year '0203' with teacher T1, course C1 and period 3
			// gets the section of the resource row for T1/C1/3.
			sql="update schedprd set scsec=? where "+
			    " scdistrict='042' and scschool='007' and scyear='0203'"+
			    " and sctea=? and sccor=?"+
			    " and scclsprd=?";

			// A failure here is printed and the loop goes on to the next resource row, so one bad
			// row does not stop the pass.
			try
			    {
				stmt1=master.getConnection().prepareStatement(sql);
				stmt1.setString(1,resection);
				stmt1.setString(2,reteacher);
				stmt1.setString(3,recourse);
				stmt1.setString(4,reperiod);
				int n=stmt1.executeUpdate();
				System.out.println(n+" records updates");
				stmt1.close();
				if (rs1 != null)
				    rs1.close();
			    }catch(SQLException se)
				{
				    System.out.println("SQL-2 error: "+sql);
				}catch(NullPointerException e)
				    {
					System.out.println("NullPointer-2 error: "+sql);
				    }

		    }while(rs.next());



		stmt.close();
		rs.close();
	    }catch(SQLException se)
		{
		    System.out.println("SQL error: "+sql);
		}catch(NullPointerException e)
		    {
			System.out.println("NullPointer error: "+sql);
		    }

    }

    /**
     * This assumes dup sec for sched and sec for master are assigned correctly
     * now place sched on master data values based on sec
     */
    public void dupSecLogic()
    {
	Statement stmt=null;
	ResultSet rs=null;
	String sql="select * from schedprd where scyear='0203'";

	// The join returns schedule rows of year '0203' that match a resource row on period, teacher
	// and course but not on section. If resource holds sections 010001 and 010002 for the same
	// teacher, course and period, a schedprd row with 010001 is returned once, paired with the
	// 010002 row.
	sql="select sccor,scsidno,scsec,sctea,scclsrm,scclsprd,scgrdprd,schedprd.recnum from schedprd,resource where "+
	    "scclsprd = resource.reperiod and "+
	    "sctea = resource.reteacher and "+
	    "sccor = resource.recourse and "+
	    "not scsec = resource.resection and "+
	    "scyear='0203'";

	try
	    {
		stmt=master.getConnection().createStatement();
		rs=stmt.executeQuery(sql);
		// Moving to the last row and reading getRow gives the total number of matches, which is
		// printed before first() rewinds to the start.
		rs.last();

		int y=rs.getRow();
		long recnum;
		System.out.println(y+" records ");
		int i=0;
		rs.first();
		do
		    {

			String scsidno="";
			try{scsidno=rs.getString("scsidno").trim();}catch(NullPointerException npe){scsidno="";}
			String sccor="";
			try{sccor=rs.getString("sccor").trim();}catch(NullPointerException npe){sccor="";}
			String scsec="";
			try{scsec=rs.getString("scsec").trim();}catch(NullPointerException npe){scsec="";}
			String sctea="";
			try{sctea=rs.getString("sctea").trim();}catch(NullPointerException npe){sctea="";}
			String scclsrm="";
			try{scclsrm=rs.getString("scclsrm").trim();}catch(NullPointerException npe){scclsrm="";}
			String scclsprd="";
			try{scclsprd=rs.getString("scclsprd").trim();}catch(NullPointerException npe){scclsprd="";}
			String scgrdprd="";
			try{scgrdprd=rs.getString("scgrdprd").trim();}catch(NullPointerException npe){scgrdprd="";}
			// recnum identifies the single schedprd row that the later update targets.
			try{recnum =rs.getLong("recnum");}catch(NullPointerException npe){recnum=0L;}

			PreparedStatement stmt2=null;
			ResultSet rs2=null;
			// Unlike the join above, this lookup ignores section and year, so it returns every
			// resource row for the period, teacher and course.
			String sql2=
			    "select * from resource where "+
			    "reperiod=? and reteacher=? and recourse=?";
			try
			    {
				stmt2=master.getConnection().prepareStatement(sql2);
				stmt2.setString(1,scclsprd);
				stmt2.setString(2,sctea);
				stmt2.setString(3,sccor);
				rs2=stmt2.executeQuery();
				// When several resource rows match, the last row returned decides the section
				// written back. The query has no ORDER BY, so which row comes last is left to the
				// database.
				rs2.last();
				String resection=rs2.getString("resection").trim();

				// now update the scsec(s)
				PreparedStatement stmt3=null;
				ResultSet rs3=null;
				// Updating by recnum changes exactly one schedprd row, unlike resToSched, which
				// updates every row sharing teacher, course and period.
				String sql3=
				    "update schedprd set scsec=? where recnum=?";
				System.out.println(sql3);
				try
				    {
					stmt3=master.getConnection().prepareStatement(sql3);
					stmt3.setString(1,resection);
					stmt3.setLong(2,recnum);
					stmt3.executeUpdate();
					// i is printed before it is incremented, so the first successful update
					// reports 0.
					System.out.println(i++ +" :update");
					stmt3.close();
				    }catch(SQLException se)
					{
					    System.out.println("SQL error: "+sql3);
					}catch(NullPointerException e)
					    {
						System.out.println("NullPointer error: "+sql3);
					    }

				stmt2.close();
				rs2.close();
			    }catch(SQLException se)
				{
				    System.out.println("SQL error: "+sql2+se.getMessage());
				}catch(NullPointerException e)
				    {
					System.out.println("NullPointer error: "+sql2);
				    }

		    }while(rs.next());



		stmt.close();
		rs.close();
	    }catch(SQLException se)
		{
		    System.out.println("SQL error: "+sql);
		}catch(NullPointerException e)
		    {
			System.out.println("NullPointer error: "+sql);
		    }
    }

    void restoreLastName()
    {

    }
    /**
     * lists schedule rows whose section differs from the master resource section
     */
    private void audit()
    {
	Statement stmt=null;
	ResultSet rs=null;
	String resemester="";
	String resemester2="";
	String resemester3="";
	String resemester4="";
	String reperiod="";
	String reroom="";
	String recourse="";
	String resection="";
	String reteacher="";

	int regp1=0;
	int regp2=0;
	int regp3=0;
	int regp4=0;


	// audit runs the same resource query as resToSched but only reads schedprd and never writes to
	// it.
	String sql=
	    " SELECT resemester, resemester2, resemester3, resemester4, "+
	    " reperiod, reroom, recourse, regp1, regp2, regp3, regp4, resection, reteacher "+
	    " FROM resource where reyear='0203'"  ;


	try
	    {
		stmt=master.getConnection().createStatement();
		rs=stmt.executeQuery(sql);
		rs.first();
		do
		    {
			try{resemester=rs.getString("resemester").trim();}catch(NullPointerException npe){resemester="";}
			try{resemester2=rs.getString("resemester2").trim();}catch(NullPointerException npe){resemester2="";}
			try{resemester3=rs.getString("resemester3").trim();}catch(NullPointerException npe){resemester3="";}
			try{resemester4=rs.getString("resemester4").trim();}catch(NullPointerException npe){resemester4="";}

			try{reperiod=rs.getString("reperiod").trim();}catch(NullPointerException npe){reperiod="";}
			try{reroom=rs.getString("reroom").trim();}catch(NullPointerException npe){reroom="";}
			try{recourse=rs.getString("recourse").trim();}catch(NullPointerException npe){recourse="";}
			try{resection=rs.getString("resection").trim();}catch(NullPointerException npe){resection="";}
			try{regp1=rs.getInt("regp1");}catch(NullPointerException npe){regp1=0;}
			try{regp2=rs.getInt("regp2");}catch(NullPointerException npe){regp2=0;}
			try{regp3=rs.getInt("regp3");}catch(NullPointerException npe){regp3=0;}
			try{regp4=rs.getInt("regp4");}catch(NullPointerException npe){regp4=0;}
			try{reteacher=rs.getString("reteacher").trim();}catch(NullPointerException npe){}

			PreparedStatement stmt1=null;
			ResultSet rs1=null;
			// The inequality on scsec selects schedule rows for this teacher, course and period
			// whose section differs from the resource section.
			sql="select scsidno,scsec,sccor,sctea from schedprd where "+
			    " scdistrict='042' and scschool='007' and scyear='0203'"+
			    " and sctea=? and sccor=?"+
			    " and scclsprd=? and not scsec=?";

			try
			    {
				stmt1=master.getConnection().prepareStatement(sql);
				stmt1.setString(1,reteacher);
				stmt1.setString(2,recourse);
				stmt1.setString(3,reperiod);
				stmt1.setString(4,resection);

				rs1=stmt1.executeQuery();
				{
				    rs1.first();
				    do
					{
					    String sctea = rs1.getString("sctea").trim();
					    String sccor = rs1.getString("sccor").trim();
					    // Each mismatch prints one line; teacher T1, course C1, student 12345
					    // scheduled in 010002 against master 010001 prints
					    // "T1,C1:12345,sched:010002,mast:010001".
					    System.out.println(sctea+','+sccor+':'+rs1.getString("scsidno") +",sched:"+rs1.getString("scsec")+",mast:"+resection);
					}while (rs1.next());
				}

				stmt1.close();
				rs1.close();
			    }catch(SQLException se)
				{
				    System.out.println("SQL-2 error: "+sql);
				}catch(NullPointerException e)
				    {
					System.out.println("NullPointer-2 error: "+sql);
				    }

		    }while(rs.next());



		stmt.close();
		rs.close();
	    }catch(SQLException se)
		{
		    System.out.println("SQL error: "+sql);
		}catch(NullPointerException e)
		    {
			System.out.println("NullPointer error: "+sql);
		    }

    }

    /**
     * gives each distinct course/period/teacher/room of the schedule its own section number
     */
    private void assignSecSched()
    {
	Statement stmt=null;
	ResultSet rs=null;
	PreparedStatement stmt2=null;
	ResultSet rs2=null;


	String sccor="",scsec="",scclsprd="",sctea="",scclsrm="";

	try{
	    String qry;
	    // Rows that differ only by student collapse into one group, so each class meeting gets one
	    // section no matter how many students are in it.
	    qry="select distinct sccor,scclsprd,sctea,scclsrm from schedprd where scyear='0203'";
	    stmt=master.getConnection().createStatement();
	    rs=stmt.executeQuery(qry);
	    int i=0;
	    rs.first();
	    // The loop numbers at most 50000 groups and then stops even if more rows remain.
	    do
		{
		    i++;
		    // These reads are not wrapped in NullPointerException handlers, so a null key column
		    // ends the whole pass through the outer catch, leaving later groups unnumbered.
		    sccor=rs.getString("sccor").trim();
		    String num="";
		    // The counter is zero-padded to three digits and prefixed with "010": i=7 gives
		    // 010007, i=42 gives 010042 and i=123 gives 010123. From i=1000 the number grows to
		    // seven characters, for example 0101000.
		    if (i < 10)
			num = "00"+i;
		    else if (i < 100)
			num = "0"+i;
		    else num = ""+i;
		    scsec="010"+num;
		    scclsprd=rs.getString("scclsprd").trim();
		    sctea=rs.getString("sctea").trim();
		    scclsrm=rs.getString("scclsrm").trim();
		    // The update is limited to year '0203', so rows of other years with the same key keep
		    // their section.
		    String qry2=" update schedprd set scsec=? where "+
			" sccor=?"+
			" and scclsprd=?"+
			" and sctea=?"+
			" and scclsrm=?"+
			" and scyear='0203'";
		    stmt2 = master.getConnection().prepareStatement(qry2);
		    stmt2.setString(1,scsec);
		    stmt2.setString(2,sccor);
		    stmt2.setString(3,scclsprd);
		    stmt2.setString(4,sctea);
		    stmt2.setString(5,scclsrm);
		    int n=stmt2.executeUpdate();
		    System.out.println("Update: "+n+" "+qry2);
		}while(rs.next() && i < 50000);
	}catch(Exception e) {System.out.println(e.getMessage());}
    }

    /**
     * Copies each distinct schedprd section in '0203' back to resource rows with the same course,
     * period, teacher and room, in resource year '0203' only.
     */
    private void reverseSchedToResource()
    {
	Statement stmt=null;
	ResultSet rs=null;
	PreparedStatement stmt2=null;
	ResultSet rs2=null;


	String sccor="",scsec="",scclsprd="",sctea="",scclsrm="";

	try{
	    String qry;
	    // scsec is part of the distinct key here. A course, period, teacher and room group that
	    // holds two sections yields two rows, and the update run later sets the final resource
	    // section.
	    qry="select distinct sccor,scsec,scclsprd,sctea,scclsrm from schedprd where scyear='0203'";
	    stmt=master.getConnection().createStatement();
	    rs=stmt.executeQuery(qry);
	    int i=0;
	    rs.first();
	    // At most 500 groups are copied to resource before the loop stops.
	    do
		{
		    i++;
		    sccor=rs.getString("sccor").trim();
		    scsec=rs.getString("scsec").trim();
		    scclsprd=rs.getString("scclsprd").trim();
		    sctea=rs.getString("sctea").trim();
		    scclsrm=rs.getString("scclsrm").trim();
		    String qry2=" update resource set resection=? where "+
			" recourse=?"+
			" and reperiod=?"+
			" and reteacher=?"+
			" and reroom=?"+
			" and reyear='0203'";
		    // A new PreparedStatement is created for each group, and any exception ends the pass
		    // at the outer catch, which prints only its message.
		    stmt2 = master.getConnection().prepareStatement(qry2);
		    stmt2.setString(1,scsec);
		    stmt2.setString(2,sccor);
		    stmt2.setString(3,scclsprd);
		    stmt2.setString(4,sctea);
		    stmt2.setString(5,scclsrm);
		    int n=stmt2.executeUpdate();
		    System.out.println("Update: "+n+" "+qry2);
		}while(rs.next() && i < 500);
	}catch(Exception e) {System.out.println(e.getMessage());}
    }
}
