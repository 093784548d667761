/*
 * Clears and then refills the special program slots stspec0 through stspec9 on a student's stu0001
 * row for one school year. Each full constructor stores the student keys and two new codes, then
 * calls CheckSpecField twice. With flagUpdate true, the first call blanks any slot that holds one
 * of a fixed set of codes. The constructor then sets flagUpdate to false, and the second call
 * writes spec0 and then spec1 into the first empty slots. Both passes act only on the last row the
 * lookup returns, and SQL errors are printed rather than thrown.
 */
package pams.sped;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSFrame;

/**
 * This program handles updates to the special program fields (stspec0 - stspec9)
 * of the student master for special education
 */
public class SpecUpdateStu {

	DataLink dl = null;
	miscJPAMSUtils mutil = null;
	String districtFS = "";
	String districtTS = "";
	String schoolFS = "";
	String schoolTS = "";
	

	/**
	 * The district and school ranges stay empty here, so the lookup matches on year and on student
	 * id or SSN alone.
	 */
	public SpecUpdateStu(Connection ncon, String sp0, String sp1, String lastName,
	String firstName,String sidno,String year, String ssn) 
	{


			try{
				dl = new DataLink(PAMSFrame.getConnection());
			}
			catch(Exception setdl)
			{
				setdl.printStackTrace();
			}
			
			try{
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			}
			catch(Exception setmu)
			{
				setmu.printStackTrace();
			}
		ssnS=ssn;
		lname=lastName;
		fname=firstName;
		id=sidno;
		spec0=sp0;
		spec1=sp1;
		schoolyear=year;
		
		// First pass clears the special ed codes, second pass fills empty slots
		CheckSpecField();
	
		// This switches CheckSpecField to fill mode. It must come after the clearing pass, which
		// leaves flagUpdate true when it succeeds.
		flagCheckField=false;
		flagUpdate=false;
		
		
		CheckSpecField();;
		
	}

	public SpecUpdateStu(Connection ncon, String sp0, String sp1, String lastName,
	String firstName,String sidno,String year, String distFS,String distTS,String schFS, String schTS,String ssn) 
	{


			try{
				dl = new DataLink(PAMSFrame.getConnection());
			}
			catch(Exception setdl)
			{
				setdl.printStackTrace();
			}
			
			try{
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			}
			catch(Exception setmu)
			{
				setmu.printStackTrace();
			}

		ssnS=ssn;
		lname=lastName;
		fname=firstName;
		id=sidno;
		spec0=sp0;
		spec1=sp1;
		schoolyear=year;
		districtFS=distFS;
		if(districtFS==null){districtFS="";} 
				districtFS=districtFS.trim();
		districtTS=distTS;
		
		if(districtTS==null){districtTS="";}
		districtTS=districtTS.trim();
		
		// Puts the district range in ascending numeric order, so "12" and "5" become from "5" to
		// "12" and the range filter can match. If the comparison throws, the values stay as given
		// and only a message is printed.
		try{
		if(Functions.atoi(districtFS) > Functions.atoi(districtTS) ){
				String tmpDistFS = districtFS;
					districtFS = districtTS;
					districtTS = tmpDistFS;
		}
		}
		catch(Exception fixDistOrdEx){
			System.out.println("Exception fixDistOrdEx is:  "+fixDistOrdEx);
				System.out.println("unable to swap district numbers in 'SpecUpdateStu.java'");
		}
		
		
		schoolFS=schFS;
		if(schoolFS==null){schoolFS="";}
		schoolFS=schoolFS.trim();
		schoolTS=schTS;
		if(schoolTS==null){schoolTS="";}
		schoolTS=schoolTS.trim();
		
		try{
		if(Functions.atoi(schoolFS) > Functions.atoi(schoolTS) ){
				String tmpSchFS = schoolFS;
					schoolFS = schoolTS;
					schoolTS = tmpSchFS;
		}
	}
	catch(Exception fixSchOrdEx){
		System.out.println("Exception fixSchOrdEx is:  "+fixSchOrdEx);
			System.out.println("unable to swap school numbers in 'SpecUpdateStu.java'");
	}
		
		// First pass clears the special ed codes, second pass fills empty slots
		CheckSpecField();
		
		
		flagCheckField=false;
		flagUpdate=false;
		
		
		CheckSpecField();;
		
	}
	/**
	 * Only sets up the helpers. No query runs, and the student fields keep their defaults.
	 */
	public SpecUpdateStu() 
	{
			try{
				dl = new DataLink(PAMSFrame.getConnection());
			}
			catch(Exception setdl)
			{
				setdl.printStackTrace();
			}
			
			try{
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			}
			catch(Exception setmu)
			{
				setmu.printStackTrace();
			}

	}
		

	 
	private void CheckSpecField() 
	{
	

	 if (id != null) {

	    id = id.trim();
	  }
		String SelectQuery = "SELECT stspec0, stspec1, stspec2, stspec3, stspec4, "
			+ "stspec5, stspec6, stspec7, stspec8, stspec9, recnum from stu0001 where styear = ? and (stsidno = ?"+" OR stssn = ?)";

		// A range filter is added only when both ends are non-empty, so one blank end drops that
		// whole filter.
		boolean useDistrict = ! (districtFS.equals("") || districtTS.equals(""));
		boolean useSchool = ! (schoolFS.equals("") || schoolTS.equals(""));
		if( useDistrict ){
			SelectQuery = SelectQuery+ "and (stdistrict >= ? "
				+ "and stdistrict <= ?) ";
		}
		if( useSchool ){
			SelectQuery = SelectQuery+ "and (stschool >= ? "
				+ "and stschool <= ?) ";
		}
		
		SelectQuery = SelectQuery + " ORDER BY stldate ";
		
		PreparedStatement removePS = null;
		try 
		{
			PreparedStatement selectPS = dl.prepareStatement(SelectQuery, false);
			// Parameters are bound in the same order the clauses were appended, so p must advance
			// exactly as the query grew.
			int p = 1;
			selectPS.setString(p++, schoolyear);
			selectPS.setString(p++, id);
			selectPS.setString(p++, ssnS);
			if( useDistrict ){
				selectPS.setString(p++, districtFS);
				selectPS.setString(p++, districtTS);
			}
			if( useSchool ){
				selectPS.setString(p++, schoolFS);
				selectPS.setString(p++, schoolTS);
			}
			rs = selectPS.executeQuery();

				//  Move cursor to bottom to get last updated
			rs.last();
				//  Get row number
			int row = rs.getRow();
			 // Values come from the last row, which is the latest by stldate. Both the clear and
			 // the fill write only to this row's recnum.
			 String rec = rs.getString("recnum");
				if (rec != null) {

				  rec = rec.trim();
				}
			 String []stspec = new String[10];
			for(int i=0;i<10;i++)
			 {
				  stspec[i] = rs.getString("stspec" + i);
				  if (stspec[i] != null) {
					stspec[i] = stspec[i].trim();
				  }

				  if(flagUpdate)
				  {
					  
					  // In the clearing pass, a slot holding one of these codes is set to a single
					  // space. The fill pass trims that space to empty and so treats the slot as
					  // free.
					  if(stspec[i] != null && (stspec[i].equals("SE") ||
							stspec[i].equals("AS") ||
							stspec[i].equals("GT") ||
							stspec[i].equals("HB") ||
							stspec[i].equals("RC") ||
							stspec[i].equals("RE") ||
							stspec[i].equals("RI") ||
							stspec[i].equals("RS") ||
							stspec[i].equals("SE1") ||
							stspec[i].equals("RA")))
								{
								String RemoveQuery= "UPDATE stu0001 set "
				      				+"stspec"+i+" = ' ' "
				      				+"where recnum = ?";
								removePS = dl.prepareStatement(RemoveQuery, false);
						
								removePS.setString(1, rec);
								removePS.executeUpdate();
								
							 }
					}
					else
					{
						// In the fill pass, spec0 goes into the first empty slot and spec1 into
						// the next, and each flag drops after one use. For example, slots SE, XX
						// and empty become spec0, XX, spec1 once SE has been cleared.
						if(stspec[i] == null || stspec[i].equals(""))
						{
							if(specFlag0){
								UpdateQuery(i, rec, spec0);
								specFlag0 = false;
							}
							else if(specFlag1)
							{
								UpdateQuery(i, rec,spec1);
							  specFlag1 = false;
							}
						}
					}
			 }
			 counter++;

	// This is reached only when the pass did not throw. The constructor resets the flag to false
	// before the second pass.
	flagUpdate=true;
	
    //  Catch SQL errors
    } catch (SQLException e) {

	  SQLException ex=e;
			while (ex != null) 
			{
				String message="SQL Exception: "+ ex.getMessage ();
				ps.println(message);
				ex = ex.getNextException ();
			}
		
    }

  }
	  
/**
 * Turns a null code into an empty string and trims it. It then passes the code through
 * mutil.trimData with a limit of 3 before writing it to slot i.
 */
private void UpdateQuery(int i, String rec, String spec)
{
	if(spec == null) spec = "";
 	spec = spec.trim();
 	spec = mutil.trimData(spec, 3);


	String UpdateQuery= "UPDATE stu0001 set "
		 +"stspec"+i+" = ? "
	 +" where recnum = ? ";
	
	
	
	exUpdate(UpdateQuery, spec, rec);
}

  /**
   * Runs a plain query and stores the result in the shared rs, which CheckSpecField also
   * overwrites.
   */
  private void execQuery(String query)
  {
    try {
      rs = dl.executeQuery(query, false);
	  if (rs == null)
	  {
	    System.out.println("Table not found.");
	  }
	} catch (SQLException e) {
      SQLException ex=e;
			while (ex != null)
			{
				String message="SQL Exception: "+ ex.getMessage ();
			
				ex = ex.getNextException ();
			}
		
    }
  }
  
  /**
   * Binds spec to the first placeholder and rec to the second, matching the SET-then-WHERE order
   * of the statement built in UpdateQuery. Chained SQL errors are printed to ps.
   */
  private void exUpdate(String update, String spec, String rec)
  {
   
    try {
	PreparedStatement psUpdate = dl.prepareStatement(update, false);
	psUpdate.setString(1, spec);
	psUpdate.setString(2, rec);

	psUpdate.executeUpdate();

	
      } catch (SQLException e) {
	   
	  SQLException ex=e;
			while (ex != null)
			{
				String message="SQL Exception: "+ ex.getMessage ();
				ps.println(message);
				ex = ex.getNextException ();
			}
		
    }
  }
	
  private ResultSet rs = null;

  private String schoolyear = "";
  private String ssnS="";
  private String id = "";
  private String lname = "";
  private String fname = "";
  private String spec0 = "";
  private String spec1 = "";
  /**
   * These one-shot flags let each new code be written to at most one slot per object.
   */
  private boolean specFlag0 = true;
  private boolean specFlag1 = true;
  /**
   * True selects the clearing pass of CheckSpecField, and false selects the filling pass.
   */
  private boolean flagUpdate = true;
  private PrintStream ps = System.out;
  private boolean flagCheckField = true;
  /**
   * Counts the passes that read a row without error.
   */
  private int counter = 0;
  
 }
