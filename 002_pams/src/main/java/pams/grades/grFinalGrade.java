/*
 * Holds one student's final grade for the current course context: a points value (TOTGP), a mark,
 * a database record number (RECNUM) and a recorder field. It is either built fresh or loaded from
 * a GRADES row. Edits arrive as a combined "points mark" string through setAdjustedValue, which
 * marks the grade modified. commit then inserts, updates or deletes the GRADES row depending on
 * whether RECNUM and MARK are empty.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class grFinalGrade
{
    public grContext context;
    private grStudent student;

    /**
     * "0" makes commit bind points as an integer, and any other format binds them as a float.
     */
    private String GradeDecimalFormat = "0";

    protected String RECNUM  = "";
    protected String WHO     = "";
    protected String TOTGP   = "";
    protected String MARK    = "";

    protected String SPACE   = " ";

    /**
     * Starts true for new grades. Only a successful load from a ResultSet or a completed commit
     * clears it.
     */
    public boolean isModified = true;

    public grFinalGrade (String GradeDecimalFormat, grContext context, grStudent student)
    {
        this.context = context;
        this.student = student;
        this.GradeDecimalFormat = GradeDecimalFormat;
        isModified = true;
    }

    public grFinalGrade (String GradeDecimalFormat, grContext context, grStudent student, ResultSet rs)
    {
        this.context = context;
        this.student = student;
        this.GradeDecimalFormat = GradeDecimalFormat;
        try
        {
            // Reads the RECNUM, GRTOTGP, GRMARK and GRWHO columns through the trimming setters. If
            // any read fails, isModified stays true from its initializer.
            String recnum = rs.getString("RECNUM");
            String totgp = rs.getString("GRTOTGP");
            String mark = rs.getString("GRMARK");
            String who = rs.getString("GRWHO");
            setRecnum(recnum);
            setTotgp(totgp);
            setMark(mark);
            setWho(who);
            isModified = false;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    public void setRecnum (String value)
    {
        RECNUM = (value != null) ? value.trim() :  "";
    }

    public String getRecnum()
    {
        return RECNUM;
    }

    public void setWho (String value)
    {
        WHO = (value != null) ? value.trim() :  "";
    }

    public String getWho()
    {
        return WHO;
    }

    public void setTotgp (String value)
    {
        TOTGP = (value != null) ? value.trim() :  "";
    }

    public String getTotgp()
    {
        return TOTGP;
    }

    public void setMark (String value)
    {
        MARK = (value != null) ? value.trim() :  "";
    }

    public String getMark()
    {
        return MARK;
    }

    public void setAdjustedValue(String value)
    {
        // Splits the combined text at its first space. Example: "92 A" gives TOTGP "92" and MARK
        // "A", while "92" alone gives TOTGP "" and MARK "92", because getAlphaGrade keeps the
        // whole string when there is no space.
        TOTGP = (value != null) ? getNumericGrade(value) :  "";
        MARK = (value != null) ? getAlphaGrade(value) :  "";
        isModified = true;
    }

    public String getAdjustedValue()
    {
        // Rebuilds the combined form that setAdjustedValue accepts, so "92 A" comes back
        // unchanged. An empty grade yields a single space.
        return TOTGP + SPACE + MARK;
    }

    public String getNumericGrade(String value)
    {
        // With no space, indexOf returns -1, substring(0, -1) throws, and the result is "".
        try { value = value.substring(0,value.indexOf(" ")); } catch (Exception e) { value = ""; }
        return value;
    }

    public String getAlphaGrade(String value)
    {
        // With no space, indexOf(" ") + 1 is 0, so the whole string is returned trimmed.
        try { value = value.substring(value.indexOf(" ")+1, value.length() ).trim(); } catch (Exception e) { value = ""; }
        return value;
    }

    public String toString()
    {
         return getAdjustedValue();
    }

    public void commit()
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // Insert, update or remove the grade record depending on RECNUM and MARK
        if (RECNUM.length() < 1 && MARK.length() > 0 )  // Insert Grades in Teacher Gradebook
        {
            // Add the Student Grade Record
            try
            {
                // The 39 parameters are bound in the order of the column list. Inserting a column
                // means shifting every later index.
                pstmt = context.getDataLink ()
                    .prepareStatement ("INSERT INTO GRADES (GRDISTRICT, GRSCHOOL, GRRECTYPE, GRRECPERIOD, GRRECDATE, GRSIDNO, GRLNAME, GRFNAME, GRMIDNAME, GRSUFFIX, GRGRADE, GRGENDER, GRETHNIC, GRSPEC0, GRSPEC1, GRSPEC2, GRBIRTHDATE, GRPERIOD, GRROOM, GRTEACHER, GREMPID, GRCORLOCAL, GRSCHYEAR, GRTOTGP, GRMARK, GRGPNY, GRCOMM1, GRCOMM2, GRCOMM3, GRCOMM4, GRCOMM5, GRWHO, GRSECTION, GRCHANGEDATE, GRCHANGEWHO, GRCHAR0,GRCHAR1,GRCREATEIP,GRCHANGEIP)  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", false);

                pstmt.setString(1, context.getDistrict());
                pstmt.setString(2, context.getSchool());
                pstmt.setString(3, context.getRecType());
                pstmt.setString(4, context.getRecPeriod());
                pstmt.setDate(5, StringUtil.parseSqlDate(context.getCurrentDate(),"MM/dd/yyyy"));
                pstmt.setString(6, student.getSidno());
                pstmt.setString(7, student.getLastName());
                pstmt.setString(8, student.getFirstName());
                pstmt.setString(9, student.getMiddleName());
                pstmt.setString(10, StringUtil.truncate(student.getSuffixName(),5));
                pstmt.setString(11, student.getGrade());
                pstmt.setString(12, student.getGender());
                pstmt.setString(13, student.getEthnic());
                pstmt.setString(14, student.getSpec0());
                pstmt.setString(15, student.getSpec1());
                pstmt.setString(16, student.getSpec2());
                pstmt.setDate(17, StringUtil.parseSqlDate(student.getBirthdate(),"MM/dd/yyyy"));
                pstmt.setString(18, context.getClassPeriod());
                pstmt.setString(19, context.getRoomNumber());
                pstmt.setString(20, context.getTeacherName());
                pstmt.setString(21, context.getTeacherID());
                pstmt.setString(22, context.getCourseName());
                pstmt.setString(23, context.getYear());
                // Example: format "0.0" with TOTGP "92.5" binds a float, while format "0" binds an
                // integer.
                if (!GradeDecimalFormat.equals("0"))
                {
                    pstmt.setFloat(24, miscNumUtils.parseFloat(TOTGP));
                }
                else
                {
                    pstmt.setInt(24, miscNumUtils.parseInt(TOTGP));
                }
                pstmt.setString(25, MARK);
                pstmt.setString(26, context.getGPNY());
                pstmt.setString(27, "");
                pstmt.setString(28, "");
                pstmt.setString(29, "");
                pstmt.setString(30, "");
                pstmt.setString(31, "");
                // GRWHO is filled from the context user, truncated to 25 characters, not from the
                // WHO field.
                pstmt.setString(32, StringUtil.truncate(context.getUser(),25));
                pstmt.setString(33, context.getSection());
                pstmt.setDate(34, StringUtil.parseSqlDate(context.getCurrentDate(),"MM/dd/yyyy"));
                pstmt.setString(35, StringUtil.truncate(context.getUser(),25));
                pstmt.setString(36, StringUtil.truncate(context.getVersion(),10));
                pstmt.setString(37, StringUtil.truncate(context.getVersion(),10));
                pstmt.setString(38, context.getLogin() + "-" + context.getUserIP());
                pstmt.setString(39, context.getLogin() + "-" + context.getUserIP());
                grContext.debug(pstmt.toString(),1);
                // If the insert fails, the method returns before the lookup, leaving RECNUM empty
                // and isModified true.
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
            }
            catch (SQLException e)
            {
                e.printStackTrace();
                return;
            }

            // Get the Student Grade Record ID# for the Grade Record
            try
            {
                // Reads back the record number of the new row, matching it on the identifying
                // columns just written, so the next commit updates that row instead of inserting
                // again.
                pstmt = context.getDataLink()
                    .prepareStatement("SELECT RECNUM FROM GRADES WHERE GRDISTRICT = ? AND GRSCHOOL = ? AND GRSCHYEAR = ? AND GRSIDNO = ? AND GRCORLOCAL = ? AND GRRECTYPE = ? AND GRRECPERIOD = ? ", false);
                pstmt.setString (1, context.getDistrict());
                pstmt.setString (2, context.getSchool());
                pstmt.setString (3, context.getYear());
                pstmt.setString (4, student.getSidno());
                pstmt.setString (5, context.getCourseName());
                pstmt.setString (6, context.getRecType());
                pstmt.setString (7, context.getRecPeriod());
                rs = pstmt.executeQuery();
                // Only the first matching row is used. If the lookup finds no row or throws,
                // RECNUM stays empty, yet the method still goes on to clear isModified.
                if (rs.first())
                {
                    setRecnum(rs.getString("RECNUM"));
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
                {
                    try { rs.close(); rs = null;} catch (SQLException ignore) { }
                }
                if (pstmt != null)
                {
                    try { pstmt.close(); pstmt = null;} catch (SQLException ignore) { }
                }
            }
        }
        else if (RECNUM.length() > 0 && MARK.length() > 0)  // Update Grades in Teacher Gradebook
        {
            // Backup Existing Grade Information to Old Points and Old Mark Fields
            try
            {
                // GRPREVPOINTS and GRPREVMARK are assigned before GRTOTGP and GRMARK, so they
                // receive the stored values that this update replaces.
                pstmt = context.getDataLink ()
                    .prepareStatement("UPDATE GRADES SET GRPREVPOINTS = GRTOTGP, GRPREVMARK = GRMARK, GRTOTGP = ?, GRMARK = ?, GRCHANGEDATE = ?, GRCHANGEWHO = ?, GRSCHOOL = ?, GRSECTION = ?, GRTEACHER = ?, GREMPID = ?, GRPERIOD = ?, GRROOM = ?, GRCHANGEIP = ?, GRCHAR1 = ?, GRISIMPORT = false WHERE RECNUM = ?",false);
                if (!GradeDecimalFormat.equals("0"))
                {
                    pstmt.setFloat(1, miscNumUtils.parseFloat(TOTGP));
                }
                else
                {
                    pstmt.setInt(1, miscNumUtils.parseInt(TOTGP));
                }
                pstmt.setString(2, MARK);
                pstmt.setDate(3, StringUtil.parseSqlDate(context.getCurrentDate(),"MM/dd/yyyy"));
                pstmt.setString(4, StringUtil.truncate(context.getUser(),25));
                pstmt.setString(5, context.getSchool());
                pstmt.setString(6, context.getSection());
                pstmt.setString(7, context.getTeacherName());
                pstmt.setString(8, context.getTeacherID());
                pstmt.setString(9, context.getClassPeriod());
                pstmt.setString(10, context.getRoomNumber());
                pstmt.setString(11, context.getLogin() + "-" + context.getUserIP());
                pstmt.setString(12, StringUtil.truncate(context.getVersion(),10));
                // The record number is kept as text and converted only when bound.
                pstmt.setInt(13, miscNumUtils.parseInt(RECNUM));
                grContext.debug(pstmt.toString(),1);
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
            }
            catch (SQLException e)
            {
                e.printStackTrace();
                return;
            }
        }
        else if (RECNUM.length() > 0 && MARK.length() < 1) // Remove Grade in Teacher Gradebook
        {
            try
            {
                // Only rows whose GRWHO starts with one of these three prefixes are deleted, so
                // other rows survive and keep their RECNUM.
                pstmt = context.getDataLink ()
                    .prepareStatement("DELETE FROM GRADES WHERE RECNUM = ? AND GRSECTION = ? AND (GRWHO LIKE '(JG)%' OR GRWHO LIKE '(web)%' OR GRWHO LIKE '(WP)%')" ,false);
                pstmt.setInt(1, miscNumUtils.parseInt(RECNUM));
                pstmt.setString(2, context.getSection());
                grContext.debug(pstmt.toString(),1);
                // RECNUM is cleared only when a row was actually deleted, so a later commit with a
                // non-empty mark inserts a new row. If nothing was deleted, RECNUM is kept and a
                // later commit updates that row.
                if (pstmt.executeUpdate() > 0)
                {
                    RECNUM = "";
                }
                pstmt.close();
                pstmt = null;
            }
            catch (SQLException e)
            {
                e.printStackTrace();
                return;
            }
        }

        // Set once the statements have run; a failed insert, update or delete returns early and
        // leaves it set.
        isModified = false;
    }
}
