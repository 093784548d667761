/*
 * Holds one row of the ASSIGN table for the district, school, year and section carried by a
 * grContext. It loads that row from a result set or by name, and writes it back with an insert or
 * with an update keyed on its record number. Setters clean input as it arrives: text passes
 * through filter or trim, nulls become empty strings, and dashed YYYY-MM-DD dates become
 * MM/DD/YYYY, the form the save methods parse. duplicateAssignment points the shared context at
 * each chosen section in turn and picks create or update by looking the name up there. A create
 * may go on to displayMessage and createMessage, which share theMessage and queue one phone notice
 * per student through cmSchoolMessenger.
 */
package pams.grades;

import PamsCoreLib.communications.cmMessage;
import PamsCoreLib.grades.GradeType;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import pams.communications.cmMessageDialog;
import pams.communications.cmSchoolMessenger;

/**
 * Values are kept as strings, apart from the record number and order index. District, school, year
 * and section are never stored here; they are read from the context on each call, so changing the
 * context's section redirects every later save and lookup.
 */
public class grAssignment
{
    /**
     * Marking period of this assignment, held locally rather than read from the context;
     * setMarkingPeriod stores P111 when given null.
     */
    private String term;
    private String weight;
    private String max_grade;
    private String max_bonus;
    private String locked;
    private String name;
    private String assign_type_name;
    private String date_assigned;
    private String date_taught_to;
    private String date_due;
    private String description;
    private String lpdescription; //LP plan description
    private String modifications;    
    private int order_index;
    /**
     * Database key of the row; zero means no matching row has been found, which
     * duplicateAssignment uses to choose an insert over an update.
     */
    private int recnum;
    private String unit;
    private String topics;
    private String gles;
    private String test;
    /**
     * Starts as an empty string and display as N, so a blank assignment still gives getOrderIndex
     * and the save methods a usable value for these two fields.
     */
    private String homework="";
    private String display="N";
    private String objective;
    private String instructional;
    private String evaluation;
    private String im_other;
    private String ea_other;

    private GradeType grade_type;
    private grContext context;
    private grStudent student;
    private cmSchoolMessenger messenger;
    /**
     * Shared by displayMessage and createMessage: the first fills it and may replace its closing
     * text, the second rewrites the opening and body for each student and reuses the close.
     */
    private cmMessage theMessage=new cmMessage();
    
    private String signoffstatus="1";
    private String signoffcomment="";
    private String signoffwho="";
    private String signofftimestamp="";
    
    /**
     * Spliced into the notice body as the kind of assignment; createAssignment passes CREATED.
     */
    private static final String UPDATED="an updated";
    private static final String CREATED="a new";  
    private static final String EMPTY="";

    /**
     * Builds a blank assignment for the context's current marking period; other text fields stay
     * null until set, except homework and display.
     */
    public grAssignment(grContext context)
    {
	this.context = context;
	String term = context.getMarkingPeriod();
        setMarkingPeriod(term);
        this.messenger = new cmSchoolMessenger();
    }

    /***************************************************************************
     * new grAssignment(context, rs)
     */
    public grAssignment(grContext context, ResultSet rs)
    {
	this.context = context;
	this.messenger = new cmSchoolMessenger();
        // Reads the row the caller has already positioned rs on; the cursor is not moved here.
        try
        {
            setRecnum(rs.getInt("RECNUM"));
            setAssign_Type_Name(rs.getString("ASSIGN_TYPE_NAME"));
            setGradeType(GradeType.parseValue(rs.getString("GRADE_TYPE")));                    
            setName(rs.getString("NAME"));
            setMarkingPeriod(rs.getString("MARKING_PERIOD"));                    
            setMaxGradeValue(rs.getString("MAX_VALUE"));
            setMaxBonusValue(rs.getString("BONUS_VALUE"));
            // filter runs before each date setter, so a null column arrives as an empty string
            // rather than null; a dashed database date is then reformatted by the setter.
            setDateAssigned(filter(rs.getString("DATE_ASSIGNED")));
            setDateTaughtTo(filter(rs.getString("DATE_TAUGHT_TO")));
            setDateDue(filter(rs.getString("DATE_DUE")));
            setDescription(rs.getString("DESCRIPTION"));
            setWeight(rs.getString("WEIGHT_VALUE"));
            setLocked(rs.getString("LOCKED"));
            setOrderIndex(rs.getInt("ORDER_INDEX"));
            setUnit(rs.getString("CUNIT"));
            setTopics(rs.getString("CTOPICS"));
            setGLEs(rs.getString("CGLES"));
            setTest(rs.getString("CTEST"));
            setObjective(rs.getString("OBJECTIVE"));
            setLPDescription(rs.getString("LP_DESCRIPTION"));
            setModifications(rs.getString("MODIFICATIONS"));
            setInstructional(rs.getString("INSTRUCTIONAL"));
            setEvaluation(rs.getString("EVALUATION"));
            setIM_Other(rs.getString("IM_OTHER"));
            setEA_Other(rs.getString("EA_OTHER"));
            setDisplay(rs.getString("DISPLAY"));
            setHomework(rs.getString("HOMEWORK"));
        }
        catch (SQLException e)
        {
            // A failing column stops the remaining setters, so later fields keep their defaults;
            // the exception is only logged.
            grContext.debug("grAssignment: "+e.getMessage(), 2);
        }
    }

    public grAssignment(grContext context, String name)
    {
        this.context = context;
        this.messenger = new cmSchoolMessenger();
        try
        {
            // Finds the assignment by name within the context's district, school, year, section
            // and marking period.
            PreparedStatement pstmt = context.getDataLink().
		prepareStatement(
        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? " +
	    "AND SECTION = ? AND MARKING_PERIOD = ? AND NAME = ?",
			 false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            pstmt.setString(4, context.getSection());
            pstmt.setString(5, context.getMarkingPeriod());
            pstmt.setString(6, name);                                        
            grContext.debug(pstmt.toString(), 1);
            ResultSet rs = pstmt.executeQuery();
            // If several rows match, each overwrites the one before, so the last row returned
            // wins; with no match the object keeps its defaults and recnum stays 0.
            while(rs.next())
            {
                setRecnum(rs.getInt("RECNUM"));
                setAssign_Type_Name(rs.getString("ASSIGN_TYPE_NAME"));
                setGradeType(GradeType.parseValue(rs.getString("GRADE_TYPE")));
                setName(rs.getString("NAME"));
                setMarkingPeriod(rs.getString("MARKING_PERIOD"));
                setMaxGradeValue(rs.getString("MAX_VALUE"));
                setMaxBonusValue(rs.getString("BONUS_VALUE"));
                setDateAssigned(filter(rs.getString("DATE_ASSIGNED")));
                setDateTaughtTo(filter(rs.getString("DATE_TAUGHT_TO")));
                setDateDue(filter(rs.getString("DATE_DUE")));
                setDescription(rs.getString("DESCRIPTION"));
                setWeight(rs.getString("WEIGHT_VALUE"));
                setLocked(rs.getString("LOCKED"));
                setOrderIndex(rs.getInt("ORDER_INDEX"));
                setUnit(rs.getString("CUNIT"));
                setTopics(rs.getString("CTOPICS"));
                setGLEs(rs.getString("CGLES"));
                setTest(rs.getString("CTEST"));
                setObjective(rs.getString("OBJECTIVE"));
                setInstructional(rs.getString("INSTRUCTIONAL"));
                setLPDescription(rs.getString("LP_DESCRIPTION"));
                setModifications(rs.getString("MODIFICATIONS"));
                setEvaluation(rs.getString("EVALUATION"));
                setIM_Other(rs.getString("IM_OTHER"));
                setEA_Other(rs.getString("EA_OTHER"));
                setDisplay(rs.getString("DISPLAY"));
                setHomework(rs.getString("HOMEWORK"));
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e)
        {
            grContext.debug("grAssignment: " + e, 2);
        }
    }

    public void setRecnum(int value)
    {
	this.recnum = value;
    }

    public int getRecnum()
    {
	return this.recnum;
    }
    
    public String getDistrict()
    {
	return this.context.getDistrict();
    }

    public String getSchool()
    {
	return this.context.getSchool();
    }

    public String getYear()
    {
	return this.context.getYear();
    }

    public void setMarkingPeriod(String value)
    {
        // Marking period text is cleaned by filter, and null falls back to the literal P111.
        this.term = (value != null)? filter(value) : "P111";
    }

    public String getMarkingPeriod()
    {
	return this.term;
    }

    public String getSection()
    {
	return this.context.getSection();
    }

    public void setAssign_Type_Name(String value)
    {
        this.assign_type_name = (value != null)? filter(value) : EMPTY;
    }

    public String getAssign_Type_Name()
    {
	return this.assign_type_name;
    }

    public void setGradeType(GradeType value)
    {
	this.grade_type = value;
    }

    public GradeType getGradeType()
    {
	return this.grade_type;
    }
    
    /**
     * Names pass through filter, so quotes and backslashes are replaced before the name reaches
     * the database or a notice.
     */
    public void setName(String value)
    {
        this.name = (value != null)? filter(value) : EMPTY;
    }

    public String getName()
    {
	return this.name;
    }

    /**
     * Limits are kept as trimmed text; the save methods cut them to five characters.
     */
    public void setMaxGradeValue(String value)
    {
	this.max_grade = (value != null)? value.trim() : EMPTY;
    }

    public String getMaxGradeValue()
    {
	return this.max_grade;
    }
    
    public void setMaxBonusValue(String value)
    {
	this.max_bonus = (value != null)? value.trim() : EMPTY;
    }

    public String getMaxBonusValue()
    {
	return this.max_bonus;
    }
    
    /**
     * A dash anywhere marks the database form YYYY-MM-DD, which formatedDate rewrites as
     * MM/DD/YYYY; any other text, such as an MM/DD/YYYY date already entered, is only trimmed.
     */
    public void setDateAssigned(String value)
    {
        this.date_assigned = (value.indexOf("-") > -1)?
           formatedDate(value) : value.trim();
    }

    public String getDateAssigned()
    {
	return this.date_assigned;
    }
    
    public void setDateTaughtTo(String value)
    {
        this.date_taught_to = (value.indexOf("-") > -1)?
            formatedDate(value) : value.trim();
    }

    /**
     * An empty taught-to date falls back to the assigned date, so saves write the assigned date
     * into date_taught_to when none was given.
     */
    public String getDateTaughtTo()
    {
	return (this.date_taught_to.isEmpty())?
	    this.date_assigned : this.date_taught_to;
    }
    
    public void setDateDue(String value)
    {
        this.date_due = (value.indexOf("-") > -1) ?
            formatedDate(value) : value.trim();
    }

    public String getDateDue()
    {
	return this.date_due;
    }

    public void setDescription(String value)
    {
        this.description = (value != null)? filter(value) : EMPTY;        
    }

    public String getDescription()
    {
	return this.description;
    }

    public void setLPDescription(String value)
    {
        this.lpdescription = (value != null)? filter(value) : EMPTY;        
    }

    public String getLPDescription()
    {
	return this.lpdescription;
    }
    
    public void setModifications(String value)
    {
        this.modifications = (value != null)? filter(value) : EMPTY;        
    }

    public String getModifications()
    {
	return this.modifications;
    }
    
    /**
     * Weight is kept as trimmed text and cut to five characters on save.
     */
    public void setWeight(String value)
    {
	this.weight = (value != null)? value.trim() : EMPTY;
    }

    public String getWeight()
    {
	return this.weight;
    }

    public void setLocked(String value)
    {
	this.locked = (value != null)? value.trim() : EMPTY;
    }

    public String getLocked()
    {
	return this.locked;
    }
    
    public void setUnit(String value)
    {
	this.unit = (value != null)? value.trim() : EMPTY;
    }

    public String getUnit()
    {
	return this.unit;
    }
    
    public void setTopics(String value)
    {
	this.topics = (value != null)? value.trim() : EMPTY;
    }

    public String getTopics()
    {
	return this.topics;
    }
    
    public void setGLEs(String value)
    {
	this.gles = (value != null)? value.trim() : EMPTY;
    }

    public String getGLEs()
    {
	return this.gles;
    }

    public void setTest(String value)
    {
	this.test = (value != null)? value.trim() : EMPTY;
    }

    public String getTest()
    {
	return this.test;
    }

    public void setObjective(String value)
    {
        this.objective = (value != null)? filter(value) : EMPTY;        
    }

    public String getObjective()
    {
	return this.objective;
    }

    public void setInstructional(String value)
    {
	this.instructional = (value != null)? value.trim() : EMPTY;
    }

    public String getInstructional()
    {
	return this.instructional;
    }
    
    public void setEvaluation(String value)
    {
	this.evaluation = (value != null)? value.trim() : EMPTY;
    }

    public String getEvaluation()
    {
	return this.evaluation;
    }

    public void setIM_Other(String value)
    {
        this.im_other = (value != null)? filter(value) : EMPTY;        
    }

    public String getIM_Other()
    {
	return this.im_other;
    }

    public void setEA_Other(String value)
    {
        this.ea_other = (value != null)? filter(value) : EMPTY;        
    }

    public String getEA_Other()
    {
	return this.ea_other;
    }
    
    public void setDisplay(String value)
    {
	this.display = (value != null)? value.trim() : EMPTY;
    }

    public String getDisplay()
    {
	return this.display;
    }
    
    public void setHomework(String value)
    {
        this.homework = (value != null)? filter(value) : EMPTY;        
    }

    public String getHomework()
    {
	return this.homework;
    }
    
    public void setOrderIndex(int value)
    {
	this.order_index = value;
    }

    /**
     * Returns -1 whenever display is Y, whatever index was set; both save methods write this
     * value, so such rows are stored with order index -1.
     */
    public int getOrderIndex()
    {
	return (this.display.equals("Y"))? -1 : this.order_index;
    }

    public String toString()
    {
	return this.getName();
    }

    /**
     * Replaces quotes and backslashes, and turns carriage returns and
     * &lt;BR&gt; tags into newlines.
     * @param value The string to format
     * @return the trimmed value with those characters replaced.
     */
    private static String filter(String value)
    {
        value =  (value != null)? value.trim() : EMPTY;
        // String.replace swaps every occurrence at once, so each loop body runs at most once; the
        // test only skips the call when the character is absent.
        while(value.indexOf('\'') > -1)
        {
            value = value.replace('\'', '`');
        }
        while(value.indexOf('\"') > -1)
        {
            value = value.replace('\"', '`');
        }
        while(value.indexOf('\\') > -1)
        {
            value = value.replace('\\', '/');
        }
        // Character 13 is a carriage return and 10 a line feed, so CR LF pairs become two line
        // feeds.
        while(value.indexOf(13) > -1)
        {
            value = value.replace((char)13, (char)10);
        }
        // Only the exact upper-case and lower-case tags are matched; a mixed-case tag such as <Br>
        // is left in the text.
        value = value.replaceAll("<BR>", "\n");
        value = value.replaceAll("<br>", "\n");
        return value;
    }

    //format dates from yyyy-mm-dd to MM/DD/YYYY
    private String formatedDate(String value)
    {
        String dateString="";
        String MM="";
        String DD="";
        String YYYY="";

        if(value !=null)
        {
            try
            {
                value.trim();

                // Fixed positions assume YYYY-MM-DD: year at 0 to 3, month at 5 to 6, day at 8 to
                // 9, so anything after position 9, such as a time part, is dropped. A string
                // shorter than ten characters throws, the error is logged and an empty string is
                // returned.
                MM = value.substring(5,7);
				if (MM.length() < 2)
					MM = "0" + MM;
                DD = value.substring(8,10);
				if (DD.length() < 2)
					DD = "0" + DD;
                YYYY = value.substring(0,4);
                dateString = MM + "/" + DD + "/" + YYYY;

            }
            catch(Exception e)
            {
                grContext.debug( e.getMessage() , 2);
            }
        }
        return dateString;
    }

    //format dates from MM/DD/YYYY to YYYY-MM-DD
    private String formatedDate2(String value)
    {
        String dateString="";
        String MM="";
        String DD="";
        String YYYY="";

        if(value !=null)
        {
            try
            {
                value.trim();

                // Fixed positions assume MM/DD/YYYY with two-digit month and day: month at 0 to 1,
                // day at 3 to 4, year at 6 to 9, giving YYYY-MM-DD for Date.valueOf in isFuture.
                // Input shorter than ten characters throws, is logged, and yields an empty string.
                MM = value.substring(0,2);
				if (MM.length() < 2)
					MM = "0" + MM;
                DD = value.substring(3,5);
				if (DD.length() < 2)
					DD = "0" + DD;
                YYYY = value.substring(6,10);
                dateString = YYYY + "-" + MM + "-" + DD;

            }
            catch(Exception e)
            {
                grContext.debug( e.getMessage() , 2);
            }
        }
        return dateString;
    }

    /**
     * Copy this assignment to each selected section, updating it where
     * an assignment of the same name already exists.
     * @param sectionsSelected Which entries of the section vector to copy to.
     */
    public void duplicateAssignment(boolean[] sectionsSelected)
    {
	PreparedStatement pstmt = null;
	// Read before the loop and restored after it, because the loop moves the shared context to
	// each target section and every lookup and save reads the section from the context.
	String originalSection = this.context.getOriginalSection();
	for (int i = 0; i < sectionsSelected.length; ++i)
	{
	    if (sectionsSelected[i])
	    {
		// Reset so that a recnum found in an earlier section cannot turn a missing match here into
		// an update of the wrong row.
		setRecnum(0);
		// Index i of sectionsSelected refers to element i of the context's section vector, so the
		// two must be the same length and in the same order.
		this.context.setSection(this.context.getSectionVector().elementAt(i).toString());

		try
		{
		    pstmt = this.context.getDataLink().prepareStatement(
			"SELECT * FROM " +
			"ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND " +
			"YEAR = ? AND SECTION = ? AND MARKING_PERIOD = ? AND " +
			"NAME = ?", false);
		    pstmt.setString(1, this.context.getDistrict());
		    pstmt.setString(2, this.context.getSchool());
		    pstmt.setString(3, this.context.getYear());
		    pstmt.setString(4, this.context.getSection());
		    // The lookup filters on the context's marking period, while createAssignment and
		    // updateAssignment write this assignment's own term.
		    pstmt.setString(5, this.context.getMarkingPeriod());
		    pstmt.setString(6, getName());
		    grContext.debug(pstmt.toString(), 1);
		    ResultSet rs = pstmt.executeQuery();
		    // Only the last matching row's recnum is kept.
		    if (rs.last())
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
		    grContext.debug(e.getMessage(), 2);
		}
		// Zero means no assignment of this name exists in the target section, so a row is
		// inserted, which may also open the notice dialog; otherwise the found row is overwritten.
		if (getRecnum() == 0)
		{
		    createAssignment();
		}
		else
		{
		    updateAssignment();
		}
	    }
	}
	this.context.setSection(originalSection);
    }

    /**
     *  Update assignment.
     */
    public void updateAssignment()
    {
	PreparedStatement pstmt = null;
	try
	{
	    // Every column is rewritten from this object, district, school, year and section included,
	    // with text cut to column widths by StringUtil.truncate; the row is chosen by recnum
	    // alone, so recnum must already hold the target row's key.
	    pstmt = this.context.getDataLink().prepareStatement(
        "UPDATE ASSIGN SET " +
        "district = ?, " +
        "school = ?, " +
        "year = ?, " +
        "marking_period = ?, " +
        "section = ?, " +
        "assign_type_name = ?," +
        "grade_type = ?, " +
        "name = ?, " +
        "max_value = ?, " +
        "bonus_value = ?, " +
        "date_assigned = ?, " +
        "date_taught_to = ?, " +
        "date_due = ?, " +
        "description = ?, " +
        "weight_value = ?, " +
        "locked = ?, " +
        "order_index = ?, " +
        "cunit = ?, " +
        "ctopics = ?, " +
        "cgles = ?, " +
        "ctest = ?, " +
        "objective = ?, " +
	    "instructional = ?, " +
        "evaluation = ?, " +
        "im_other = ?, " +
	    "ea_other = ?, " +
        "lp_description = ?,  " + //LP Plan description
        "modifications = ?, " +
	    "display = ?, " +
          "homework = ?, " +
        "changedate = ?, " +
        "changedby = ?, " +
        "changeversion = ?, " +
        "signoffstatus = ?, " +
        "signoffwho = ?, " +
        "signofftimestamp = (SELECT CURRENT_TIMESTAMP) " +
	    "WHERE recnum = ?", false);
	    pstmt.setString(1, StringUtil.truncate(getDistrict(), 6));
	    pstmt.setString(2, StringUtil.truncate(getSchool(), 6));
	    pstmt.setString(3, StringUtil.truncate(getYear(), 4));
	    pstmt.setString(4, StringUtil.truncate(getMarkingPeriod(), 4));
	    pstmt.setString(5, StringUtil.truncate(getSection(), 12));
	    pstmt.setString(6, StringUtil.truncate(getAssign_Type_Name(), 32));
	    pstmt.setString(7, StringUtil.truncate(getGradeType().getValue(), 1));
	    pstmt.setString(8, StringUtil.truncate(getName(), 64));
	    pstmt.setString(9, StringUtil.truncate(getMaxGradeValue(), 5));
	    pstmt.setString(10, StringUtil.truncate(getMaxBonusValue(), 5));
	    // Dates are parsed with the MM/dd/yyyy pattern, the form the date setters store.
	    pstmt.setDate(11,
	        StringUtil.parseSqlDate(getDateAssigned(), "MM/dd/yyyy"));
	    pstmt.setDate(12,
		StringUtil.parseSqlDate(getDateTaughtTo(), "MM/dd/yyyy"));
	    pstmt.setDate(13,
		StringUtil.parseSqlDate(getDateDue(), "MM/dd/yyyy"));
	    pstmt.setString(14, StringUtil.truncate(getDescription(), 80));
	    pstmt.setString(15, StringUtil.truncate(getWeight(), 5));
	    pstmt.setString(16, StringUtil.truncate(getLocked(), 1));
	    // Written through getOrderIndex, so display Y saves -1 here.
	    pstmt.setInt(17, getOrderIndex());
	    pstmt.setString(18, StringUtil.truncate(getUnit(), 4));
	    pstmt.setString(19, StringUtil.trim(getTopics(), EMPTY));
	    pstmt.setString(20, StringUtil.trim(getGLEs(), EMPTY));
	    pstmt.setString(21, StringUtil.truncate(getTest(), 1));
	    pstmt.setString(22, StringUtil.trim(getObjective(), EMPTY));
	    pstmt.setString(23, StringUtil.trim(getInstructional(), EMPTY));
	    pstmt.setString(24, StringUtil.trim(getEvaluation(), EMPTY));
	    pstmt.setString(25, StringUtil.trim(getIM_Other(), EMPTY));
	    pstmt.setString(26, StringUtil.trim(getEA_Other(), EMPTY));
		pstmt.setString(27, StringUtil.trim(getLPDescription(), EMPTY));
		pstmt.setString(28, StringUtil.trim(getModifications(), EMPTY));
		pstmt.setString(29, StringUtil.truncate(getDisplay(), 1));
            pstmt.setString(30,
                StringUtil.trim(getHomework(), EMPTY));
	    pstmt.setDate(31,
	        StringUtil.parseSqlDate(
		this.context.getCurrentDate(), "MM/dd/yyyy"));
	    pstmt.setString(32, this.context.getUser());
	    pstmt.setString(33, this.context.getVersion());
	    // Each update resets sign-off status to 1 and the sign-off user to the current user; the
	    // sign-off timestamp comes from the database clock in the SQL.
	    pstmt.setInt(34, 1);  //signoffstatus
	    pstmt.setString(35,this.context.getUser()); //signoffwho   
	    pstmt.setInt(36, getRecnum());
	    grContext.debug(pstmt.toString(), 1);            
	    pstmt.executeUpdate();
	    // Reached only when executeUpdate returns without an exception; the flag is on the shared
	    // context.
	    context.needUpdate = true;
	}
	catch (SQLException e) {
	    e.printStackTrace();
	    grContext.debug("grAssignment.updateAssignment(): " +
			    e.getMessage(), 2);
	    // Any failure is reported to the user in a modal dialog, and the method then goes on to
	    // the grade rename below.
	    JOptionPane.showMessageDialog(null,
					  "grAssignment encountered an error " +
					  "while updating '" + getName() + "' assignment.\n\n" +
					  "Exception is: " + e,
					  "Save Exception", JOptionPane.ERROR_MESSAGE);
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    grContext.debug("grAssignment.updateAssignment(): " +
			    ex.getMessage(), 2);
	    JOptionPane.showMessageDialog(null,
					  "grAssignment encountered an error " +
					  "while updating '" + getName() + "' assignment.\n\n" +
					  "Exception is: " + ex,
					  "Save Exception", JOptionPane.ERROR_MESSAGE);
	}
	//Update each students grade for this assignment to match name change.
	try {
	    // Runs even when the ASSIGN update failed; it copies the current name onto every grade row
	    // tied to this recnum in the context's section, so grade rows show a renamed assignment's
	    // new name.
	    pstmt = this.context.getDataLink().prepareStatement(
	       "UPDATE ASSIGN_GRADE SET AGASSIGNNAME = ? WHERE " +
	       "AGDISTRICT = ? AND ASSIGN_RECNUM = ? AND SECTION = ?" , false);
	    pstmt.setString(1, StringUtil.truncate(getName(), 64));
	    pstmt.setString(2, StringUtil.truncate(getDistrict(), 6));
	    pstmt.setInt(3, getRecnum());
	    pstmt.setString(4, getSection());
	    grContext.debug(pstmt.toString(), 1);
	    pstmt.executeUpdate();
	}
	catch (SQLException e) {
	    e.printStackTrace();
	    grContext.debug("grAssignment.updateAssignment(): " +
			    e.getMessage(), 2);
	    JOptionPane.showMessageDialog(null,
					  "grAssignment encountered an error " +
					  "while updating '" + getName() + "' assignment.\n\n" +
					  "Exception is: " + e,
					  "Save Exception", JOptionPane.ERROR_MESSAGE);
	}
	finally {
	    try {
		// This closes the statement from the grade rename; the pstmt variable was reassigned to
		// it.
		if (pstmt != null) {
		    pstmt.close();
		    pstmt = null;
		}
	    }
	    catch (Exception ex) { }
	}
     }
    //end updateAssignment()


	/**
	 * Insert this assignment into the current section and, for a visible
	 * assignment due in the future, offer to message the students' homes.
	 */
	public void createAssignment() {
		try {
			// Columns and values follow updateAssignment and add create date, user and version
			// beside the change fields: 38 placeholders, plus the timestamp taken from a subquery.
			PreparedStatement pstmt = this.context.getDataLink().
			prepareStatement(
					"INSERT INTO ASSIGN (district, school, year, marking_period, " +
					"section, assign_type_name,grade_type, name, max_value, " +
					"bonus_value, date_assigned, date_taught_to, date_due, " +
					"description," +
					"weight_value, locked, order_index, cunit, ctopics, cgles, ctest, objective, " +
					"instructional, evaluation, im_other, ea_other, lp_description, modifications, " +
					"display, homework, createdate, createdby, version, changedate, changedby, changeversion," +
					"signoffstatus, signoffwho, signofftimestamp) VALUES (?,?,?,?,?,?,?,?,?,?,?," +
					"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
					"(SELECT CURRENT_TIMESTAMP))", false);
			pstmt.setString(1, StringUtil.truncate(getDistrict(), 6));
			pstmt.setString(2, StringUtil.truncate(getSchool(), 6));
			pstmt.setString(3, StringUtil.truncate(getYear(), 4));
			pstmt.setString(4, StringUtil.truncate(getMarkingPeriod(), 4));
			pstmt.setString(5, StringUtil.truncate(getSection(), 12));
			pstmt.setString(6, StringUtil.truncate(getAssign_Type_Name(), 32));
			pstmt.setString(7, StringUtil.truncate(getGradeType().getValue(), 1));
			pstmt.setString(8, StringUtil.truncate(getName(), 64));
			pstmt.setString(9, StringUtil.truncate(getMaxGradeValue(), 5));
			pstmt.setString(10, StringUtil.truncate(getMaxBonusValue(), 5));
			pstmt.setDate(11, StringUtil.parseSqlDate(getDateAssigned(), "MM/dd/yyyy"));
			pstmt.setDate(12, StringUtil.parseSqlDate(getDateTaughtTo(), "MM/dd/yyyy"));
			pstmt.setDate(13, StringUtil.parseSqlDate(getDateDue(), "MM/dd/yyyy"));
			pstmt.setString(14, StringUtil.truncate(getDescription(), 80));
			pstmt.setString(15, StringUtil.truncate(getWeight(), 5));
			pstmt.setString(16, StringUtil.truncate(getLocked(), 1));
			pstmt.setInt(17, getOrderIndex());
			pstmt.setString(18, StringUtil.truncate(getUnit(), 4));
			pstmt.setString(19, StringUtil.trim(getTopics(), EMPTY));
			pstmt.setString(20, StringUtil.trim(getGLEs(), EMPTY));
			pstmt.setString(21, StringUtil.truncate(getTest(), 1));
			pstmt.setString(22, StringUtil.trim(getObjective(), EMPTY));
			pstmt.setString(23, StringUtil.trim(getInstructional(), EMPTY));
			pstmt.setString(24, StringUtil.trim(getEvaluation(), EMPTY));
			pstmt.setString(25, StringUtil.trim(getIM_Other(), EMPTY));
			pstmt.setString(26, StringUtil.trim(getEA_Other(), EMPTY));
			pstmt.setString(27, StringUtil.trim(getLPDescription(), EMPTY));
			pstmt.setString(28, StringUtil.trim(getModifications(), EMPTY));
			pstmt.setString(29, StringUtil.truncate(getDisplay(), 1));
			pstmt.setString(30,
					StringUtil.trim(getHomework(), EMPTY)
			);
			// The current date from the context fills both createdate and, at 34, changedate, so a
			// new row starts with equal create and change dates.
			pstmt.setDate(31, StringUtil.parseSqlDate(this.context.getCurrentDate(), "MM/dd/yyyy"));
			pstmt.setString(32, this.context.getUser());
			pstmt.setString(33, this.context.getVersion());
			pstmt.setDate(34, StringUtil.parseSqlDate(this.context.getCurrentDate(), "MM/dd/yyyy"));
			//changedate
			pstmt.setString(35, this.context.getUser());
			pstmt.setString(36, this.context.getVersion());
			pstmt.setInt(37, 1); //signoffstatus
			pstmt.setString(38, this.context.getUser()); //signoffwho

			grContext.debug(pstmt.toString(), 1);
			pstmt.executeUpdate();
			// Set only when the insert does not throw.
			context.needUpdate = true;
		} catch (SQLException e) {
			grContext.debug("grAssignment.createAssignment(): " + e.getMessage(), 2);
			JOptionPane.showMessageDialog(null,
					"grAssignment encountered an error " +
					"while creating a new assignment." +
					"\n\n" +
					"Exception is: " + e,
					"Save Exception", JOptionPane.ERROR_MESSAGE);
		} catch (Exception ex) {
			grContext.debug("grAssignment.createAssignment(): " + ex.getMessage(), 2);
			JOptionPane.showMessageDialog(null,
					"grAssignment encountered an error " +
					"while creating a new assignment." +
					"\n\n" +
					"Exception is: " + ex,
					"Save Exception", JOptionPane.ERROR_MESSAGE);
		}
		// A notice is offered only when the course code is not 999999, display is not Y and the
		// due date is after today. The single & evaluates all three, so isFuture runs even when an
		// earlier test is false.
		if (!(this.context.getCourseCode().equals("999999")) & !(this.getDisplay().equals("Y")) & isFuture()) {
			displayMessage(CREATED);
		}
	} //end createAssignment()


	private boolean isFuture() {
		boolean	isInFuture=false;
		GregorianCalendar realDate = new GregorianCalendar();
		SimpleDateFormat dateform = new SimpleDateFormat();
		String  currdate="";
		String  recdate="";
		// Adding three seconds only matters within three seconds of midnight, where it moves the
		// compared day forward.
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern("yyyy-MM-dd");
		currdate = dateform.format(realDate.getTime());
		// The due date goes from MM/DD/YYYY to YYYY-MM-DD, the form Date.valueOf accepts.
		recdate =formatedDate2(getDateDue());
		try {
			Date curDate =  Date.valueOf(currdate);
			Date dueDate =  Date.valueOf(recdate);
			// Both dates fall at the start of their day, so a due date equal to today gives false.
			// An empty or malformed due date makes valueOf throw, which is printed and leaves the
			// result false.
			isInFuture = dueDate.after(curDate);
		}
		catch(Exception e) {
			System.out.println(e);
		}
		return isInFuture;
	}

    /**
     * Build the assignment notice, let the user review its closing text
     * when sending is enabled, and queue it for the section's students.
     * @param value Kind of assignment, "a new" or "an updated"
     */
     public void displayMessage(String value)
     {
         // The opening and body built here only feed the dialog; createMessage rebuilds both for
         // each student and keeps the close.
         String course="(COURSE NAME)";
         String stuName="(STUDENT NAME)";
         theMessage.setOpening("Hello. This is " + context.getSchoolName() +
         ", calling to inform you that ");
         theMessage.setBody(stuName + " has " + value +
         " assignment for " + course + " due on " +
         com.belbetec.PamsDataTypes.Util.StringUtil.formatDate(this.getDateDue()) + ". ");
         // The closing text is the core message GR 900, the same arena and code createMessage
         // files each notice under.
         String conclusion = context.getCoreMessage("GR", "900");
         if (conclusion.length() < 1) {
             conclusion = "";
         }
         theMessage.setClose(conclusion);

        /****************************************************
         Find if Send or Cancel button is chosen.
        ****************************************************/

         if (context.doSendMsg) {
            // The dialog gets the opening plus body, and the close separately; its
            // descriptionString afterwards becomes the close.
            cmMessageDialog dialog = new cmMessageDialog(
                                         theMessage.getOpening()
                                         + theMessage.getBody(),
                                         theMessage.getClose());
            conclusion = dialog.descriptionString;
            theMessage.setClose(conclusion);
            dialog.dispose();
         }
         // Without the dialog, conclusion has already had length() called on it, so it is not null
         // and the notice is always queued; with the dialog, a null description skips queuing.
         if(conclusion!=null) {
            createMessage(value, theMessage.getClose());
         }

     }

    /***************************************************************************
     * string value is the type of assignment new or updated
     */
    public void createMessage(String value, String conclusion) {
        String course = EMPTY;
        String teacher = EMPTY;
        String stuName = EMPTY;
        String stuSid = EMPTY;
        String message = EMPTY;
        String NO_NUMBER = "0000000";
        cmSchoolMessenger csm = new cmSchoolMessenger();
        try {
            // Selects students scheduled in this section for the context's year, leaving out rows
            // with STOLD Y or a non-blank stlcode, and orders them by name parts.
            PreparedStatement pstmt = this.context.getDataLink().
		prepareStatement("SELECT STSIDNO, STFNAME, STMIDNAME, STLNAME, STSUFFIX, " +
        "STHPHONE, STHPHONE1, SCTEA, SCCOR " +
        "FROM STU0001, SCHEDPRD " +
        "WHERE STDISTRICT = ? " +
        "AND STSCHOOL = ? " +
        "AND STYEAR = ? " +
        "AND SCYEAR = STYEAR " +
		"AND STSIDNO = SCSIDNO " +
		"AND SCSEC = ? " +
		"AND STOLD <> 'Y' AND (stlcode is null or RTRIM(stlcode) = '') " +
                "AND (SCGRDPRD = ? OR SCGRDPRD = ?) " +
        "ORDER BY STLNAME,STFNAME,STSUFFIX,STMIDNAME" , false);
	pstmt.setString(1, getDistrict());
	pstmt.setString(2, getSchool());
	pstmt.setString(3, getYear());
	pstmt.setString(4, getSection());
        // The same semester value fills both grading-period slots, so the OR matches one period.
        pstmt.setString(5, this.context.getSemester());
        pstmt.setString(6, this.context.getSemester());
	grContext.debug(pstmt.toString(), 1);
	ResultSet rs = pstmt.executeQuery();
            String tmpSidno="";
            while(rs.next())
            {
               	teacher = (rs.getString("SCTEA") != null)?
               	    rs.getString("SCTEA").trim() : EMPTY;
                course = (rs.getString("SCCOR") != null)?
               	    rs.getString("SCCOR").trim() : EMPTY;
                stuSid = (rs.getString("STSIDNO") != null)?
               	      rs.getString("STSIDNO").trim() : EMPTY;
                String	LANGUAGE="EN";
                String	ARENA = "GR";
                String	CODE = "900";
                String  FIRST_NAME = (rs.getString("STFNAME") != null)?
                    rs.getString("STFNAME").trim() : EMPTY;
                String  mid = rs.getString("STMIDNAME");
                // A middle name shrinks to its first character plus a period; null or empty gives
                // nothing.
                String  MID_NAME = (mid != null && mid.length() > 0)?
                    mid.substring(0,1) + "." : EMPTY;
                String  LAST_NAME = (rs.getString("STLNAME") != null)?
                    rs.getString("STLNAME").trim() : EMPTY;
                String  SUFFIX = (rs.getString("STSUFFIX") != null)?
                    " " + rs.getString("STSUFFIX").trim() :  EMPTY;
                // Builds LAST SUFFIX, FIRST M., with the suffix and its leading space added only
                // when a suffix exists.
                String  LEGAL_NAME =
                    LAST_NAME + SUFFIX + ", " + FIRST_NAME + " " + MID_NAME;
                String  S_PHONE = (rs.getString("STHPHONE") != null)?
                    rs.getString("STHPHONE").trim() :  EMPTY;
                String  S_PHONE1 = (rs.getString("STHPHONE1") != null)?
                    rs.getString("STHPHONE1").trim() :  EMPTY;
                // The number sent to the messenger is the two home-phone columns joined; for
                // example, a three-digit first part and a seven-digit second part give ten digits.
                S_PHONE=S_PHONE+S_PHONE1;
                // A row with the same student id as the previous row is skipped, so a student with
                // several schedule rows in the section is sent one notice. Only adjacent repeats
                // are caught, and ordering by name keeps a student's rows together unless another
                // student shares all four name parts.
                if(tmpSidno.equals(stuSid))
                {
                    continue;
                }
                else
                {
                    tmpSidno =  stuSid;
                }
                //Grab the students first name, and capitalize it.
                FIRST_NAME = (FIRST_NAME.length() > 1)?
                    FIRST_NAME.substring(0,1).toUpperCase() +
	            FIRST_NAME.substring(1,FIRST_NAME.length()).toLowerCase() :
                    FIRST_NAME.toUpperCase();
                course =
                    this.context.removeAbbreviation(course);
                // Opening and body are rebuilt per student with the real first name and the course
                // name without its abbreviation; the close stays the text chosen in
                // displayMessage.
                theMessage.setOpening("Hello. This is " +
                    this.context.getSchoolName() + ", " +
                    "calling to inform you that ");
                theMessage.setBody(FIRST_NAME + " has " + value +
                    " assignment for " + course + " due on " +
                    com.belbetec.PamsDataTypes.Util.StringUtil.formatDate(this.getDateDue()) + ". ");
                theMessage.setClose(conclusion);
                 // The second phone part must hold at least seven characters, and indexOf below 1
                 // holds when the seven zeros are absent or start at position 0; both sides are
                 // evaluated because of the single &.
                 if((S_PHONE1.length()>=7) & (S_PHONE1.indexOf(NO_NUMBER)<1))
                 {
                    // Each qualifying student gets one commitData call carrying the message as XML
                    // under arena GR, code 900 and language EN, keyed by the student id and legal
                    // name.
                    csm.commitData(getDistrict(),getSchool(),getYear(),
                    stuSid,LEGAL_NAME, ARENA, CODE, S_PHONE, EMPTY, LANGUAGE,
                    theMessage.getXML());
                }
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e)
        {
            // A database error ends the loop and is only logged; notices already committed for
            // earlier students are kept.
            grContext.debug(e.getMessage(), 2);
        }
    }
    //end createMessage
}
