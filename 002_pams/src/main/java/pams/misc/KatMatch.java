/*
 * Runs a fixed, one-pass series of database corrections as soon as a KatMatch is constructed. It
 * uses two connections: the program's own connection, and a second PostgreSQL connection to a
 * database named katrina, whose host comes from the current year's sponsor row for school '700'.
 * gatherStudents loads the current year's students with eight stecode values into the shared
 * scrollable cursor sturs. fixTransFrom, fixLU1, tranDistSchMatch and fix_groups each rewind sturs
 * and walk it again. The constructor's call order matters: con must exist before the sponsor
 * lookup, and sturs must be filled before any loop over students.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

import pams.Master;

/**
 * Has no public methods to call for the main job; constructing it performs all of the work.
 */
public class KatMatch
{
   /**
    * Steps run in a fixed order: connections, student gathering, student-master fixes, index
    * checks on the second database, then transcript fixes. Most steps catch their own exceptions,
    * so a failure usually ends only that step and the constructor moves on.
    */
   public KatMatch( JFrame mainFrame )
   {
   	try
		{
      	// Loads the PostgreSQL driver before Master.connect is used in getCoConnection; if the
      	// class is missing the whole program exits.
      	Class.forName("org.postgresql.Driver");
		}
		catch (Exception e)
		{
        e.printStackTrace();
        // Ends the JVM before any connection is attempted.
        System.exit(0);
    }
  
  	pamsu = new PamsUtilities( mainFrame );
   // The year string filters both the sponsor lookup and the student query, so both see the same
   // year.
   year = getCurrYear();
  	
  	// This must come before getCoConnection, because the sponsor query there runs on con.
  	getConnection();
   getCoConnection();

  	// After this call sturs is positioned before its first row, and every later student loop
  	// depends on that.
  	gatherStudents();
   	
  
  	// These two steps rewrite stu0001 rows of the gathered students on the program's own database.
  	fixTransFrom();
   fixLU1();

   // These checks make sure the second database's transcpt table has indexes on trschyear and
   // trsidno. The later steps filter that table on those two columns.
   chk_index2();
   chk_index();

   fix_2004year();
   tranDistSchMatch();
   fixRecTypePeriod();
   fix_groups();
	  	
   }
   
   private String getCurrYear()
   {
      GetCurrYear gc = new GetCurrYear();
      String str = gc.getDate();
      return str;
   }
   
   /**
    * Sets con and the shared stmt. If this fails, the error is shown, both stay null, and each
    * later step fails inside its own catch.
    */
   private void getConnection()
   {
      try
      {
         con = PAMSFrame.getConnection();
         stmt=con.createStatement();
      }
      catch ( Exception e) { pamsu.displayError( e ); }
   }
   
   /**
    * Opens cocon and costmt on the katrina database at the host stored in sponsor.sppamsisite.
    * Several later steps read or write through them.
    */
   private void getCoConnection()
   {
   	new GetConnection();
      String sql = "select sppamsisite from sponsor where spyear=? and spschool = '700'";
      try
      {
      	PreparedStatement ps = con.prepareStatement( sql );
      	ps.setString( 1, year );
      	ResultSet rs = ps.executeQuery();
         if( rs.first() )
         {
         	String ip = rs.getString( "sppamsisite" );
          	ip = ip != null ? ip.trim() : "";
          	String ipaddr = "jdbc:postgresql://"+ip.trim()+"/katrina";
            cocon = Master.connect(ipaddr);
         	costmt = cocon.createStatement();
         }
         else
         {
         	// In this case cocon and costmt stay null, and the constructor still goes on to the
         	// later steps.
         	System.out.println( "No Sponsor Site found for school 700...not running utility." );
         }
      } catch( Exception e ){ e.printStackTrace(); }
   }
   
   private void gatherStudents()
   {
   	System.out.print( "Gathering students..." );
      // Selects only students of the current year whose stecode is one of the eight listed codes.
      String sql = "select * from stu0001 where styear = ? and "+
      					"(stecode = 'H2' or stecode = 'H4' or stecode = 'H5' or stecode = 'H7'" +
       					" or stecode = 'D4' or stecode ='D5' or stecode ='D6' or stecode ='D7')";
      try
      {
      	PreparedStatement ps = con.prepareStatement( sql );
      	ps.setString( 1, year );
      	sturs = ps.executeQuery();
       	// Moves to the last row so that getRow gives the row count for the progress print.
       	// beforeFirst then rewinds, so the first next() lands on row one.
       	sturs.last();
        	System.out.println( sturs.getRow() );
         sturs.beforeFirst();
      }
      catch( Exception e ) { pamsu.displayError( e ); }
   }
   
    /**
     * Sets stlunch to 'LU1' for every gathered student that has a non-blank recnum, using one
     * update per student.
     */
    private void fixLU1()
    {
    	System.out.println( "Fixing LU1s" );
    	DisplayMessage dm = new DisplayMessage( "Updating Lunch Codes");
    	try
      {
        	sturs.beforeFirst();
         while( sturs.next() )
         {
         	String recnum = sturs.getString( "recnum" );
          	recnum = recnum != null ? recnum.trim() : "";
          	// Skips rows with no recnum, so an empty key never reaches the update.
          	if( recnum.equals( "" ) ) continue;
          	String updateSql = "update stu0001 set stlunch='LU1' where recnum = ?";
          	PreparedStatement ps = con.prepareStatement( updateSql );
          	ps.setString( 1, recnum );
          	int rows = ps.executeUpdate();
          	ps.close();
            System.out.println( "rows updated = '"+rows+"'" );
        	}
     	}
      catch( Exception e ) { dm.dispose(); pamsu.displayError( e ); }
     	dm.dispose();
     	System.out.println( "Done with LU1s" );
    }

   /**
    * Recodes trrectype/trrecperiod pairs across the whole local transcpt table, not only the
    * gathered students. Y1 and Z1 become F1, B1 and B3 become S1, and B2 and B4 become S2. Each
    * update moves rows away from the type it filters on, so the six statements do not affect one
    * another. For example, a row with B/3 ends as S/1.
    */
   private void fixRecTypePeriod()
   {
       try
       {
      	   String updateY1 = "update transcpt set trrectype = 'F', trrecperiod = '1' where trrectype = 'Y' and trrecperiod = '1'";
      	   String updateB1 = "update transcpt set trrectype = 'S', trrecperiod = '1' where trrectype = 'B' and trrecperiod = '1'";
      	   String updateB2 = "update transcpt set trrectype = 'S', trrecperiod = '2' where trrectype = 'B' and trrecperiod = '2'";
      	   String updateB3 = "update transcpt set trrectype = 'S', trrecperiod = '1' where trrectype = 'B' and trrecperiod = '3'";
      	   String updateB4 = "update transcpt set trrectype = 'S', trrecperiod = '2' where trrectype = 'B' and trrecperiod = '4'";
      	   String updateZ1 = "update transcpt set trrectype = 'F', trrecperiod = '1' where trrectype = 'Z' and trrecperiod = '1'";
      	   DisplayMessage dm1 = new DisplayMessage( "Updating Y1s" );
      	   stmt.executeUpdate( updateY1 );
      	   dm1.dispose();
      	   DisplayMessage dm2 = new DisplayMessage( "Updating B1s" );
      	   stmt.executeUpdate( updateB1 );
      	   dm2.dispose();
      	   DisplayMessage dm3 = new DisplayMessage( "Updating B2s" );
      	   stmt.executeUpdate( updateB2 );
      	   dm3.dispose();
      	   DisplayMessage dm4 = new DisplayMessage( "Updating B3s" );
      	   stmt.executeUpdate( updateB3 );
      	   dm4.dispose();
      	   DisplayMessage dm5 = new DisplayMessage( "Updating B4s" );
      	   stmt.executeUpdate( updateB4 );
      	   dm5.dispose();
      	   DisplayMessage dm6 = new DisplayMessage( "Updating Z1s" );
      	   stmt.executeUpdate( updateZ1 );
      	   dm6.dispose();
         }
         catch( Exception e )
         {
         	e.printStackTrace();
         }
       
      }
	
   /**
    * For each gathered student, the student's latest stu0001 row on the second database is found
    * by SSN. A new sttransfrom value is built from that row's district and school, unless its
    * existing transfer-from already starts with a digit or with MS, TX, MISSISSIPPI or TEXAS.
    */
   private void fixTransFrom()
   {
   	DisplayMessage dm = new DisplayMessage( "Updating Transfer From in Student Master" );
   	try
      {
      	sturs.beforeFirst();
       	while( sturs.next() )
        	{
         	String recnum = sturs.getString( "recnum" );
          	recnum = recnum != null ? recnum.trim() : "";
          	if( recnum.equals( "" ) ) continue;
          	String ssn = sturs.getString( "stssn" );
          	if( ssn == null ) continue;
          	ssn = ssn.trim();
           	// Ordering by stedate descending makes katrs.first() the student's most recent entry.
           	String katsql = "select sttransfrom,stschool,stdistrict from stu0001 where stssn = ? order by stedate desc";
          	PreparedStatement katps = cocon.prepareStatement( katsql );
          	katps.setString( 1, ssn );
          	ResultSet katrs = katps.executeQuery();
           	if( katrs.first() )
           	{
           		String transfrom = katrs.getString( "sttransfrom" );
           		transfrom = transfrom != null ? transfrom.trim() : "";
           		if( transfrom.length() > 0 ) transfrom.substring( 0, 1 );
           		// The letter prefixes are compared in upper case, so "texas" is also skipped.
           		if( transfrom.startsWith( "0" ) ||
           			 transfrom.startsWith( "1" ) ||
           			 transfrom.startsWith( "2" ) ||
           			 transfrom.startsWith( "3" ) ||
           			 transfrom.startsWith( "4" ) ||
           			 transfrom.startsWith( "5" ) ||
           			 transfrom.startsWith( "6" ) ||
           			 transfrom.startsWith( "7" ) ||
          			 transfrom.startsWith( "8" ) ||
           			 transfrom.startsWith( "9" ) ||
           			 transfrom.toUpperCase().startsWith( "MS" ) ||
           			 transfrom.toUpperCase().startsWith( "TX" ) ||
           			 transfrom.toUpperCase().startsWith( "MISSISSIPPI" ) ||
           		    transfrom.toUpperCase().startsWith( "TEXAS" )	) continue;
          		String oschool = katrs.getString( "stschool" );
          		String odistrict =katrs.getString( "stdistrict" );
                oschool = oschool != null ? oschool.trim() : "";
           		odistrict = odistrict != null ? odistrict.trim() : "";
           		transfrom = transfrom != null ? transfrom.trim() : "";
           		String sitename = "";
           		// Looks up the school name by district and school concatenated. For example,
           		// district "12" and school "034" are looked up as "12034".
           		String siteSql = "select schoolname from sitecodes where school = ?";
           		PreparedStatement siteps = con.prepareStatement( siteSql );
           		siteps.setString( 1, odistrict+oschool );
           		ResultSet schoolrs = siteps.executeQuery();
           		if(schoolrs.first() )
           		{
           			sitename = schoolrs.getString( "schoolname" );
           			sitename = sitename != null ? sitename.trim() : "";
           		}
           		else
           			sitename = odistrict+oschool;
           		// Single quotes in the name become backticks before it is stored.
           		sitename = sitename.replace('\'','`');
           		String update = "update stu0001 set sttransfrom = ? where recnum = ?";
          		 System.out.println(update);
           		PreparedStatement upps = con.prepareStatement( update );
           		// The stored form is code, a space, then the name, for example "12034 Lee High".
           		upps.setString( 1, odistrict+oschool+" "+sitename );
           		upps.setString( 2, recnum );
           		int rows = upps.executeUpdate();
           		upps.close();
            	// Prints "." for each student updated and "X" for each where no row matched the
            	// recnum.
            	if( rows > 0  )
             		System.out.print( "." );
            	else
             		System.out.print( "X" );
           	}
        	}
      	}
      	catch( Exception e ) { pamsu.displayError( e ); }
      	dm.dispose();
   }
   
   private void schdisMatch()
   {
   	try
      {
     		sturs.beforeFirst();
         while( sturs.next() )
         {
         	String sidno = sturs.getString( "stsidno" );
          	String lname = sturs.getString( "stlname" );
          	String fname = sturs.getString( "stfname" );
          	String school = sturs.getString( "stschool" );
          	String district = sturs.getString( "stdistrict" );
          	String sitecode = sturs.getString( "sttransfrom" );
          	sturs.getString( "stssn" );
          	sidno = sidno != null ? sidno.trim() : "";
          	lname = lname != null ? lname.trim() : "";
          	fname = fname != null ? fname.trim() : "";
          	school = school != null ? school.trim() : "";
          	district = district != null ? district.trim() : "";
          	sitecode = sitecode != null ? sitecode.trim() : "";
           	String trsql = "select * from transcpt where trsidno = ?";
          	PreparedStatement trps = con.prepareStatement( trsql );
          	trps.setString( 1, sidno );
          	ResultSet trRs = trps.executeQuery();
           	while( trRs.next() )
           	{
           		String sitesch = trRs.getString( "trschool" );
          		String sitedis = trRs.getString( "trdistrict" );
          		String trsitecode = sitedis.trim()+sitesch.trim();
           	}
      	}
   	}
   	catch( Exception e ) { pamsu.displayError( e ); }
   }
   
   /**
    * For each gathered student, reads that student's transcript rows from the second database,
    * where trsidno is matched against the local stssn. For each row it looks for the local
    * transcpt row with the same seven course fields and the local stsidno. Only the first such
    * local row is updated: it gets the student's current district and school, and the second
    * database's site code goes into both trsitecode and trremark.
    */
   public void tranDistSchMatch()
   {
   		DisplayMessage dm = new DisplayMessage( "Updating District and School in Transcript File" );
   		String update="";
   		try
   		{
   			sturs.beforeFirst();
   			while( sturs.next() )
   			{
   				// String.valueOf turns a null column into the text "null", which the next line
   				// maps to "". A stored value that is literally "null" is also treated as empty.
   				String ssn = String.valueOf( sturs.getString( "stssn" ) ).trim();
   				if( ssn.equals( "null" ) ) ssn ="";
   				String sidno = String.valueOf( sturs.getString( "stsidno" ) ).trim();
   				if( sidno.equals( "null" ) ) sidno ="";
   				String dist = String.valueOf( sturs.getString( "stdistrict" ) ).trim();
   				if( dist.equals( "null" ) ) dist ="";
   				String school = String.valueOf( sturs.getString( "stschool" ) ).trim();
   				if( school.equals( "null" ) ) school ="";
   				String sql = "select trdistrict,trschool,trschyear,trcorcode,trrectype,trrecperiod,trmark,trsitecode from transcpt where trsidno =?"+" order by trdistrict,trschool";
               try
               {
                     PreparedStatement ps = cocon.prepareStatement( sql );
                     ps.setString( 1, ssn );
                     ResultSet rs = ps.executeQuery();
                     // first() only tests for at least one row; beforeFirst then rewinds so the
                     // loop starts at row one.
                     if( rs.first() )
                     {
                        rs.beforeFirst();
                       while( rs.next() )
                       {
                         String trdistrict = String.valueOf( rs.getString( "trdistrict" ) ).trim();
                         if( trdistrict.equals( "null" ) ) trdistrict ="";
                         String trschool = String.valueOf( rs.getString( "trschool" ) ).trim();
                         if( trschool.equals( "null" ) ) trschool ="";
                         String trschyear = String.valueOf( rs.getString( "trschyear" ) ).trim();
                         if( trschyear.equals( "null" ) ) trschyear ="";
                         String trcorlocal = String.valueOf( rs.getString( "trcorcode" ) ).trim();
                         if( trcorlocal.equals( "null" ) ) trcorlocal ="";
                         // The backtick form is what gets matched, so only a local trcorcode
                         // stored with backticks matches a value that had quotes.
                         trcorlocal = trcorlocal.replace('\'','`');
                         String trrectype = String.valueOf( rs.getString( "trrectype" ) ).trim();
                         if( trrectype.equals( "null" ) ) trrectype ="";
                         String trrecperiod = String.valueOf( rs.getString( "trrecperiod" ) ).trim();
                         if( trrecperiod.equals( "null" ) ) trrecperiod ="";
                         String trmark = String.valueOf( rs.getString( "trmark" ) ).trim();
                         if( trmark.equals( "null" ) ) trmark ="";

                         String sitecode = String.valueOf( rs.getString( "trsitecode" ) ).trim();
                         // A blank site code falls back to district plus school. For example, "12"
                         // and "034" give "12034".
                         if( sitecode.equals( "null" ) || sitecode.equals( "" ) ) sitecode = trdistrict+trschool;
                         String stuTran = "select recnum from transcpt where trdistrict =?"+
                         " and trschool =?"+
                         " and trschyear =? and trcorcode =? and trrectype =?"+
                         " and trrecperiod =? and trmark =? and trsidno =?";
                         try
                          {
                             PreparedStatement ps2 = con.prepareStatement( stuTran );
                             ps2.setString( 1, trdistrict );
                             ps2.setString( 2, trschool );
                             ps2.setString( 3, trschyear );
                             ps2.setString( 4, trcorlocal );
                             ps2.setString( 5, trrectype );
                             ps2.setString( 6, trrecperiod );
                             ps2.setString( 7, trmark );
                             ps2.setString( 8, sidno );
                             ResultSet rs2 = ps2.executeQuery();
                             if( rs2.first() )
                             {
                                String recnum = String.valueOf( rs2.getString( "recnum" ) ).trim();
                                if( recnum.equals( "null" ) ) recnum ="";

                                update = "update transcpt set trdistrict =?"+ ",trschool =?,"+
                                "trsitecode =?, trremark =? where recnum =?";
                                PreparedStatement upps = con.prepareStatement( update );
                                upps.setString( 1, dist );
                                upps.setString( 2, school );
                                upps.setString( 3, sitecode );
                                upps.setString( 4, sitecode );
                                upps.setString( 5, recnum );
                                upps.execute();
                                upps.close();
                             }
                             ps2.close();
                          }
                          catch( SQLException sqle2 )
                          {
                            System.out.println( sqle2 );
                            System.out.println( sql );
                            System.out.println( update );
                          }
                        }
                     }
                  }
                       catch( Exception ee ) { pamsu.displayError( ee ); }
   			}
   		}
                       catch( Exception e) { pamsu.displayError( e ); }
      dm.dispose();

   }
   
   /**
    * For each gathered student's local transcript rows, fills trcomm1 when it is blank and
    * trcorlocal when it is blank. Both helpers can run for the same row.
    */
   public void fix_groups()
   {
   		DisplayMessage dm = new DisplayMessage( "Updating group codes in Transcript File" );
   		try
   		{
   			sturs.beforeFirst();
   			while( sturs.next() )
   			{
   				String sidno = String.valueOf( sturs.getString( "stsidno" ) ).trim();
   				if( sidno.equals( "null" ) ) sidno ="";
   				String chkTran = "select * from transcpt where trsidno =?"+" order by trschyear,trdistrict";
               try
               {
               	PreparedStatement ps = con.prepareStatement( chkTran );
               	ps.setString( 1, sidno );
               	ResultSet rs = ps.executeQuery();
                  if( rs.first() )
                  {
 							rs.beforeFirst();
                     while( rs.next() )
                     {
                     	String corlocal = String.valueOf( rs.getString( "trcorlocal" ) ).trim();
                        if( corlocal.equals( "null" ) ) corlocal ="";
               	      String corcode = String.valueOf( rs.getString( "trcorcode" ) ).trim();
                        if( corcode.equals( "null" ) ) corcode ="";
                        String recnum = String.valueOf( rs.getString( "recnum" ) ).trim();
                        if( recnum.equals( "null" ) ) recnum ="";

                        String group = String.valueOf( rs.getString( "trcomm1" ) ).trim();
                        if( group.equals( "null" ) || group.equals( "" ) )
                        	update_corgroup( recnum, corcode );
                        if( corlocal.equals( "" ) )
                            update_cocorlocal( recnum, corcode );
                     }
                  }
               }
               catch( SQLException sqle )
               { System.out.println( sqle ); }

   			}
   		}
   		catch( Exception e) { pamsu.displayError( e ); }
      dm.dispose();
	}
   
   /**
    * Writes the course's first non-null cogroup into trcomm1. Then, for the eight course codes
    * listed below, it overwrites trcomm1 with '9'. The '9' update runs second, so for those codes
    * it wins: a course "030402" whose cogroup is "3" ends with '9'.
    */
   public void update_corgroup( String recnum, String corcode )
   {
   		String sql = "select cogroup from courses where cocorcode =?"+
                      " and cogroup is not null limit 1";
      try
      {
      	PreparedStatement ps = con.prepareStatement( sql );
      	ps.setString( 1, corcode );
      	ResultSet rs = ps.executeQuery();
         if( rs.first() )
         {
         	String group = String.valueOf( rs.getString( "cogroup" ) ).trim();
            if( group.equals( "null" ) ) group ="";
            String update = "update transcpt set trcomm1 =? where"+
                             " recnum =?";
            PreparedStatement upps = con.prepareStatement( update );
            upps.setString( 1, group );
            upps.setString( 2, recnum );
            upps.execute();
            upps.close();
         }
         rs.close();
         ps.close();
         // The statement is prepared once and runs at most once, because corcode can equal only
         // one of the literals.
         PreparedStatement group9 = con.prepareStatement( "update transcpt set trcomm1 ='9' where recnum =?" );
         group9.setString( 1, recnum );
         if( corcode.equals( "030402" ) )
            group9.execute();
         if( corcode.equals( "030599" ) )
            group9.execute();
         if( corcode.equals( "030403" ) )
            group9.execute();
         if( corcode.equals( "030404" ) )
            group9.execute();
         if( corcode.equals( "030405" ) )
            group9.execute();
         if( corcode.equals( "030406" ) )
            group9.execute();
         if( corcode.equals( "030407" ) )
            group9.execute();
         if( corcode.equals( "030408" ) )
            group9.execute();
         group9.close();

      }
      catch( SQLException sqle )
      {System.out.println( "update_corgroup "+sqle ); }

   }
   
   /**
    * Copies the first cocorstate found for the course into trcorlocal. When the lookup is empty or
    * blank the row is left unchanged, so it is selected again on a later run.
    */
   public void update_cocorlocal( String recnum, String corcode )
   {
   		String sql = "select cocorstate from coursestate where cocode =?"+
                      " limit 1";
      try
      {
   			PreparedStatement ps = con.prepareStatement( sql );
   			ps.setString( 1, corcode );
   			ResultSet rs = ps.executeQuery();
        	if( rs.first() )
        	{
        		String course = String.valueOf( rs.getString( "cocorstate" ) ).trim();
           	if( course.equals( "null" ) ) course ="";
           	String update = "update transcpt set trcorlocal =? where"+
                            " recnum =?";
           	if( !course.equals( "" ) )
           	{
           		PreparedStatement upps = con.prepareStatement( update );
           		upps.setString( 1, course );
           		upps.setString( 2, recnum );
           		upps.execute();
           		upps.close();
           	}
        	}
        	rs.close();
        	ps.close();
      }
      catch( SQLException sqle )
      {System.out.println( "update_cocorlocal "+sqle ); }
	}
   
   /**
    * On the second database, rewrites every transcpt trschyear of '2004' to '0405'. The probe
    * query avoids running the table-wide update when no such rows exist.
    */
   public void fix_2004year()
   {
   		String sql = "select trdistrict from transcpt where trschyear ='2004' limit 1";
      try
      {
      	ResultSet rs = costmt.executeQuery( sql );
         if( rs.first() )
            costmt.execute( "update transcpt set trschyear ='0405' where trschyear ='2004'" );
          rs.close();
      }
      catch( SQLException sqle )
      {System.out.println( "error at fix_2004year "+sqle ); }
   }
   
   /**
    * Probes for the trsidno index by selecting from its name. Any SQLException whose text lacks
    * "index_relation" leads to creating the index. A successful select, or an error containing
    * that text, creates nothing.
    */
   public void chk_index()
   {
   		String sql ="";
   		try
   		{
      		sql = "select * from trindex_2";
      		ResultSet rs = costmt.executeQuery( sql );
      		rs.close();
   		}
   		catch( SQLException sqle )
   		{
   			if( sqle.toString().indexOf("index_relation" ) < 0  )
   			{
   				try
   				{
       				costmt.execute(  "create index trindex_2 on transcpt(trsidno)" );
   				}
   				catch( SQLException sq ) { System.out.println( "Error while creating trindex_2 index to transcpt" ); }
   			}
   		}
	}
   
   /**
    * Same probe-and-create pattern as chk_index, here for the trschyear index on the second
    * database's transcpt.
    */
   public void chk_index2()
   {
   		String sql ="";
   		try
   		{
      		sql = "select * from trindex_trschyear";
      		ResultSet rs = costmt.executeQuery( sql );
      		rs.close();
   		}
   		catch( SQLException sqle )
   		{
   			if( sqle.toString().indexOf("index_relation" ) < 0  )
   			{
   				try
   				{
       				costmt.execute(  "create index trindex_trschyear on transcpt(trschyear)" );
   				}
   				catch( SQLException sq ) { System.out.println( "Error while creating trindex_trschyear index to transcpt" ); }
   			}
   		}
	}
   
   /**
    * The program's own connection; most student and transcript reads and writes use it.
    */
   Connection con=null;
   /**
    * Connection to the katrina database, or null when no sponsor site was found.
    */
   Connection cocon = null;
   /**
    * Shared statement on con, used by fixRecTypePeriod.
    */
   Statement stmt=null;
   /**
    * Shared statement on cocon, used by fix_2004year and both index checks.
    */
   Statement costmt = null;
   private String year="";
   /**
    * Scrollable cursor over the gathered students; each loop calls beforeFirst before iterating.
    */
   private ResultSet sturs=null;
   /**
    * Shows the errors caught in most steps.
    */
   PamsUtilities pamsu;
}
