/*
 * Holds one student's grade on one assignment and writes it to the ASSIGN_GRADE table. The context
 * supplies the section, marking period, user, date, version and database link, while the student
 * and assignment supply names and keys. Values come from a result-set row or from the setters,
 * which raise isModified. commit then chooses by RECNUM and the adjusted value: an insert followed
 * by a read-back of the new RECNUM, an update, or a delete. A grade loaded from a row starts
 * unmodified, so commit writes nothing until a setter changes it.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class grGrade
{
  private grContext context;
  private grAssignment assignment;
  private grStudent student;
  //----------------------------------------------------------------
  private static final String EMPTY = "";

  /**
   * Zero means the grade has no database row yet; commit picks insert versus update or delete from
   * this value.
   */
  protected int    RECNUM = 0;
  protected String BASE_VALUE = EMPTY;
  protected String ADJUSTED_VALUE = EMPTY;
  /**
   * Raised by setDropped on every call and by setAdjustedValue only on a real change; setBaseValue
   * never raises it, so a base-value change alone is not committed.
   */
  public boolean isModified = false;
  public String DROPPED = EMPTY;

  /** Constructor */
	
  public grGrade(grContext context,
				   grStudent student,
				   grAssignment assignment)
  {
    // No database access here; RECNUM stays 0 and the values stay empty, so a later commit with a
    // non-empty adjusted value inserts a new row.
    this.context = context;
    this.assignment = assignment;
    this.student = student;
  }

  
  public grGrade(grContext context,
		 grStudent student,
		 grAssignment assignment,
                 String drop)
  {
    this.context = context;
    this.assignment = assignment;
    this.student = student;

    // Stored as given, without the trim and null check that setDropped applies, and isModified is
    // left false.
    DROPPED = drop;

  }

  /** Constructor */
	
  public grGrade(grContext context,
				   grStudent student,
				   grAssignment assignment,
				   ResultSet rs)
  {
    this.context = context;
    this.assignment = assignment;
    this.student = student;

    try
    {
      int recnum = rs.getInt("RECNUM");
      String dropped = rs.getString("DROPPED");
      String baseValue = rs.getString("BASE_VALUE");
      String adjustedValue = rs.getString("ADJUSTED_VALUE");
      // setDropped and setAdjustedValue raise isModified, so the flag is cleared afterwards to
      // keep a freshly loaded grade from being written back.
      setRecnum(recnum);
      setDropped(dropped);
      setBaseValue(baseValue);
      setAdjustedValue(adjustedValue);
      isModified = false;
    }
    catch (SQLException e)
    {
      // On a failure the fields set before it keep their values; for example, RECNUM may already
      // be set while the values stay empty.
      e.printStackTrace();
    }

  }

  public void setRecnum(int value)
  {
    RECNUM = value;
  }

  public int getRecnum()
  { return RECNUM; }

  public String getSidno()
  { return student.getSidno(); }

  public String getFirstName()
  { return student.getFirstName(); }

  public String getAssignmentName()
  { return assignment.getName(); }

  public int getAssignmentRecnum()
  { return assignment.getRecnum(); }

  public String getSection()
  { return context.getSection(); }

  public String getMarkingPeriod()
  { return context.getMarkingPeriod(); }

  public void setDropped(String value)
  { 
    // Null becomes the empty string; the grade is marked modified even when the new value equals
    // the old one.
    DROPPED = (value != null) ? value.trim() : EMPTY;
    isModified = true;
  }

  public String getDropped()
  {
      return DROPPED;
  }

  public void setBaseValue(String value)
  { BASE_VALUE = (value != null) ? value.trim() : EMPTY; }

  public String getBaseValue()
  { return BASE_VALUE; }

  public void setAdjustedValue(String value)
  {
    // The trimmed new value is compared with the trimmed current one, so " 85 " against a stored
    // "85" changes nothing and leaves isModified alone.
    String tmpValue = (value != null) ? value.trim() : EMPTY;
    
    if (!getAdjustedValue().equals(tmpValue) )
    {
      // The raw value is stored, untrimmed or null; getAdjustedValue trims or maps null to empty
      // on each read.
      ADJUSTED_VALUE = value; 
      isModified = true;
    }
  }

  public String getAdjustedValue()
  { return (ADJUSTED_VALUE != null) ? ADJUSTED_VALUE.trim() : EMPTY; }

  public String toString()
  { return getAdjustedValue(); }

  public void commit()
  {
    // Grades on an assignment with record number 0 are never written, whatever their state.
    if ( (getAssignmentRecnum() == 0) )
      return;
    
    if (!isModified)
      return;
    else
    {    
      // At most one branch below runs. A grade with RECNUM 0 and an empty value matches none and
      // only reaches the final reset.
      PreparedStatement pstmt = null;
      ResultSet rs = null;
		

      // INSERT ONLY
      if ( (getRecnum() == 0) && (!getAdjustedValue().isEmpty()) )
      {
        // The 21 placeholders match the 21 listed columns; record and change fields get the same
        // user, date and version.
        try	
        {
          pstmt = context.getDataLink().prepareStatement(
							 "INSERT INTO ASSIGN_GRADE "
							 + "(SIDNO, ASSIGN_RECNUM, SECTION, MARKING_PERIOD, DROPPED, "
							 + "BASE_VALUE, ADJUSTED_VALUE, AGWHO, AGRECDATE, AGVERSION, "
							 + "AGCHANGEWHO, AGCHANGEDATE, AGCHANGEVERSION, AGDISTRICT, "	
							 + "AGSCHOOL, AGYEAR, AGLNAME, AGFNAME, "
							 + "AGMIDNAME, AGSUFFIX, AGASSIGNNAME) "
							 + "VALUES (" 
							 + " ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", false);
          
          // Each string is cut to a fixed length before binding; for example, a 12-character sidno
          // keeps its first 9 characters.
          pstmt.setString(1, StringUtil.truncate(getSidno(), 9));
          pstmt.setInt(2, getAssignmentRecnum());
          pstmt.setString(3, StringUtil.truncate(getSection(), 12));
          pstmt.setString(4, StringUtil.truncate(getMarkingPeriod(), 4));
          pstmt.setString(5, StringUtil.truncate(getDropped(), 1));
          pstmt.setString(6, StringUtil.truncate(getBaseValue(), 4));
          pstmt.setString(7, StringUtil.truncate(getAdjustedValue(), 7));
          pstmt.setString(8, context.getUser());
          // The context's current date is parsed with the pattern MM/dd/yyyy into an SQL date.
          pstmt.setDate(9, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy") );
          pstmt.setString(10, context.getVersion() );					
          pstmt.setString(11, context.getUser());
          pstmt.setDate(12, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy") );
          pstmt.setString(13, context.getVersion() );
          pstmt.setString(14, StringUtil.truncate(context.getDistrict(), 6));
          pstmt.setString(15, StringUtil.truncate(context.getSchool(), 6));
          pstmt.setString(16, StringUtil.truncate(context.getYear(), 4));
          pstmt.setString(17, StringUtil.truncate(student.getLastName(), 25));
          pstmt.setString(18, StringUtil.truncate(student.getFirstName(), 25));
          pstmt.setString(19, StringUtil.truncate(student.getMiddleName(), 25));
          pstmt.setString(20, StringUtil.truncate(student.getSuffixName(), 5));
          pstmt.setString(21, StringUtil.truncate(assignment.getName(), 64));

          context.debug(pstmt.toString(), 1);
				
          pstmt.executeUpdate();	
				
        } 
        catch (SQLException e)
        {
          e.printStackTrace();
          // Returning here skips the read-back and the final reset, so isModified stays true and
          // the insert is tried again on the next commit.
          return;
        }
        finally
        {
          if (pstmt != null)
	    try {
	      pstmt.close();
	      pstmt = null;
	    } catch (Exception ignore) { }
	}
			
        // Reads back the key of the row just inserted by sidno, assignment and section, so the
        // next commit takes the update or delete path; if no row is found RECNUM stays 0.
        try // errors here, ignore
        {
	  // get info about this official grade
	  pstmt = context.getDataLink().prepareStatement(
							 "SELECT RECNUM FROM ASSIGN_GRADE "
							 + "WHERE SIDNO = ? AND ASSIGN_RECNUM = ? AND SECTION = ? ", false);

          pstmt.setString(1, getSidno());
          pstmt.setInt(2, getAssignmentRecnum());
          pstmt.setString(3, getSection());
					
	  rs = pstmt.executeQuery();

	  if (rs.first())
            {
	      setRecnum(rs.getInt("RECNUM"));
            }

	  rs.close();
	  rs = null;
	  pstmt.close(); 
	  pstmt = null;	
	}
        catch (SQLException e)
        { 
          e.printStackTrace(); 
        } 
        catch (Exception ex) 
        { 
          ex.printStackTrace();
        }
	  finally 
          {
	    if (rs != null)
	      try { rs.close(); rs = null; } catch (SQLException ignore) {}
	    if (pstmt != null)
	      try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
	  }
      }

      // UPDATE ONLY
      else if ( (getRecnum() != 0) && (!getAdjustedValue().isEmpty()) )
      {
        try	
        {
          // prev_value is set from the adjusted value before this statement changes it. The AGWHO,
          // AGRECDATE and AGVERSION fields are left as they were.
          pstmt = context.getDataLink().prepareStatement(
							 "UPDATE ASSIGN_GRADE SET "
							 + "prev_value = adjusted_value, DROPPED = ?, BASE_VALUE = ?, ADJUSTED_VALUE = ?, "
							 + "AGCHANGEWHO = ?, AGCHANGEDATE = ?, "
							 + "AGCHANGEVERSION = ?, AGDISTRICT = ?, "
							 + "AGSCHOOL = ?, AGYEAR = ?, AGLNAME = ?, "
							 + "AGFNAME = ?, AGMIDNAME = ?, "
							 + "AGSUFFIX = ?, AGASSIGNNAME = ? "
							 + "WHERE RECNUM = ?", false);
					
          pstmt.setString(1, StringUtil.truncate(getDropped(), 1));
          pstmt.setString(2, StringUtil.truncate(getBaseValue(), 4));
          pstmt.setString(3, StringUtil.truncate(getAdjustedValue(), 7));
          pstmt.setString(4, context.getUser());
          pstmt.setDate(5, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy") );
          pstmt.setString(6, context.getVersion() );					
          pstmt.setString(7, StringUtil.truncate(context.getDistrict(), 6));	
          pstmt.setString(8, StringUtil.truncate(context.getSchool(), 6));
          pstmt.setString(9, StringUtil.truncate(context.getYear(), 4));
          pstmt.setString(10, StringUtil.truncate(student.getLastName(), 25));
          pstmt.setString(11, StringUtil.truncate(student.getFirstName(), 25));
          pstmt.setString(12, StringUtil.truncate(student.getMiddleName(), 25));
          pstmt.setString(13, StringUtil.truncate(student.getSuffixName(), 5));
          pstmt.setString(14, StringUtil.truncate(assignment.getName(), 64));
          // The record number is the only key, bound to the last placeholder.
          pstmt.setInt(15, getRecnum());
									
          context.debug(pstmt.toString(), 1);
				
          pstmt.executeUpdate();
          isModified = false;
        }
        catch (SQLException e)
        {
          e.printStackTrace();
          return;
        }
        finally
        {
          if (pstmt != null)
	    try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
      }
		
      // DELETE ONLY
      else if ( (getRecnum() > 0) && (getAdjustedValue().isEmpty()) )
      {
        // Reached when the adjusted value has been cleared on a stored grade.
        try
        {
          pstmt = context.getDataLink().prepareStatement(
							 "DELETE FROM ASSIGN_GRADE WHERE RECNUM = ?", false);
          
          pstmt.setInt(1, getRecnum());
        
          context.debug(pstmt.toString(), 1);
			
          pstmt.executeUpdate();

          isModified = false;
        }
        catch (SQLException e)
        {
          e.printStackTrace();
          return;
        }
        finally
        {
          if (pstmt != null)
	    try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
        // Reset once the delete has run, so a later value takes the insert path.
        RECNUM = 0;
		
      }
    }

    // Reached once the statements have run; a failed insert, update or delete returns early and
    // leaves it set, so the write is retried.
    isModified = false;

  }
	
}
