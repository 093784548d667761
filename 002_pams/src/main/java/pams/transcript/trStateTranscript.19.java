package pams.transcript;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import pams.misc.DataLink;

public class trStateTranscript implements java.awt.print.Printable
{
  private DataLink dlink;

	private String grade = "12";
	private String district = "";
	private boolean  showStarCode = false;
	private String sidno = "";
	boolean schoolCourseboolean = false;

  private isInCodeStore inSpec;

  // returns the student's special codes (fields 13 to 22 of the student info) that appear in codes, or null if none
  public Vector isStudentSpecial(String DISTRICT, String SCHOOL, String YEAR, String SIDNO, Vector codes)
  {
    int NUM_SPECIAL_CODES = 10;
    String [] stuInfo = getStuInfo(DISTRICT, SCHOOL, YEAR, SIDNO);
    Vector satisfyCode = null;

    if (stuInfo == null)
      return null;
    int size = codes.size();
    for (int i=0; i < size; i++)
    {
      String srchCode = codes.elementAt(i).toString().trim();
      // Special codes occupy the ten fields 13 through 22 of the student info array.
      for (int j=13; j < 13+NUM_SPECIAL_CODES; j++)
      {
        String stuCode = StringUtil.scrub(stuInfo[j]);
        if (stuCode.equalsIgnoreCase(srchCode))
        {
          if (satisfyCode == null)
            satisfyCode = new Vector();
          // A student code matching several entries in codes is added once per match, so
          // duplicates can appear.
          satisfyCode.addElement(stuCode);
        }
      }
    }

    return satisfyCode;
  }

  //chooses word to be printed in area of transcript where grade should be printed.
  //Returns the grade, or "T9" for a 9th grader whose special codes contain TRA.
  public String get_gradeLevel(String myDistrict,String mySchool,String myYear,String mySidno)
  {
		String value = grade;
		// The check uses the sidno and grade fields, not the parameters passed in.
		if(value.contains("9") && inSpec.isInCodeStore(sidno)){
		  String specialcodes = inSpec.getCodes(sidno);
			if(specialcodes.contains("TRA"))
				value = "T9";
		 }

		return value;
	}

  public String getCoursesStateDes(String localName,String code)
  {
    String des = "";
    // Single quotes are doubled before being spliced in so a code or district containing an
    // apostrophe stays inside the SQL literal.
    String sql = "select cocorstate from coursestate where cocode ='" + code.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null " + "or codistrict=''" + ")";

    ResultSet rs;
    try
    {
      rs = dlink.executeQuery(sql, false);
    	if(rs.first())
    	{
        rs.beforeFirst();
        rs.first();
        // String.valueOf turns a SQL NULL column into the text "null", so the check below maps
        // that back to an empty description.
        des = (String.valueOf(rs.getString("cocorstate"))).trim();

        if(des.equals("null"))
          des = "";

        rs.close();
    	}
    	else
    	{
        // Falls back to the courses table only when coursestate has no row for this code in the
        // current district or in a district-free row.
        sql = "select cocorstate from courses where cocorcode ='" + code.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null or codistrict=''" + ")";
        rs = dlink.executeQuery(sql, false);

        if(rs.first())
    		{
          rs.beforeFirst();
          rs.first();
          des = (String.valueOf(rs.getString("cocorstate"))).trim();

          if(des.equals("null"))
            des = "";

          rs.close();
        }
        else
          rs.close();
    	}
    }
    catch(SQLException sqle)
    {
      System.out.println("getCoursesStateDes " + sqle);
      sqle.printStackTrace();
    }

    // With no state description found, or after a SQL error, the local course name is shown
    // instead.
    if (des.equals(""))
      des = localName;

    if (showStarCode)
    {
      String star = "";
      try
      {
        // Newest row wins: ordered by recnum descending and only the first row is read, so older
        // duplicates of the local name are ignored.
        sql = "select cocomm from courses where cocorlocal ='" + localName.replace("'", "''") + "' and (codistrict='" + district.replace("'", "''") + "'" + " or codistrict is null " + "or codistrict=''" + ")"+
          " order by recnum DESC";
        rs = dlink.executeQuery(sql, false);
        if(rs.first())
        {
          rs.beforeFirst();
          rs.first();
          star = (String.valueOf(rs.getString("cocomm"))).trim();
          if(star.equals("null"))
            star = "";
          rs.close();
        }
        else rs.close();
      }
      catch(Exception sqle)
      {
        System.out.println("getCoursesStateDesComm " + sqle);
        sqle.printStackTrace();
      }
      // Any "A" anywhere in the comment field marks the course with a trailing " *".
      int index = star.trim().indexOf("A");
      if (index > -1)
      {
        System.out.println("ADDING STAR");
        des += " *";
      }
    }

    return des;
  }

  public boolean check_CourseElect(scCourseRecord container)
  {
  	boolean value  = false;


  	// Any state description containing "ELECTIVE" counts, wherever it appears.
  	if((container.getStatedescription()).indexOf("ELECTIVE") > -1)
  			value = true;

  	return value;
	}

	public void setCourseLocation(boolean schoolCourse)
	{
		schoolCourseboolean = schoolCourse;
	}

	public String capitol_search()
	{
    String sql = "select systate from sysfile";
    ResultSet rs;
    String state = "";
    String name = "";
    try
    {
      rs = dlink.executeQuery(sql, false);
      // Only the last sysfile row is read; an empty table leaves state blank and the capital
      // blank.
      if (rs.last()){
        state = String.valueOf(rs.getString("systate")).trim();
        // A NULL state column is treated as Louisiana.
        if(state.equals("null"))
          state = "LA";
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("state_search " + sqle);
      sqle.printStackTrace();
    }

    if (state.equals("LA"))
      name = "BATON ROUGE, LOUISIANA";
    else if (state.equals("MS"))
      name = "JACKSON, MISSISSIPPI";

    return name;
	}

}
