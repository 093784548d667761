/*
 * Holds one assignment record built from the current row of a JDBC ResultSet, reading each column
 * by name and passing it through a setter. Most setters turn a null column into an empty string
 * and trim the text. The two date setters reformat dash-separated dates through formatedDate. A
 * failing column read stops the constructor partway and prints the message, leaving the remaining
 * fields at their Java defaults, so callers can see null strings or a zero order index.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;

import java.sql.ResultSet;
import java.sql.SQLException;

class Assignment {
    String  district;                    
    String  school;                    
    String  year;
    String  section;
    String  markingPeriod;
    String  weight;
    String  max_grade;
    String  max_bonus;
    String  locked;

    String  name;
    String  assign_type_name;
    String  date_assigned;
    String  date_due;
    String  description;

    String  recnum;	
    int order_index;

    String  unit;
    String  topics;
    String  gles;
    String  test;

    GradeType  grade_type;

    /**
     * Shared empty-string default, used for null columns and as the fallback result of
     * formatedDate.
     */
    private String EMPTY = "";

    /**
     * The ResultSet must already be positioned on a row. Fields are filled in the order of the
     * calls below, so a bad column name ends the reads there, and no exception reaches the caller.
     */
    public Assignment (ResultSet rs){
	try{
	    setRecnum(rs.getString("RECNUM"));
	    setDistrict(rs.getString("DISTRICT"));	   
	    setSchool(rs.getString("SCHOOL"));
	    setYear(rs.getString("YEAR"));
	    setSection(rs.getString("SECTION"));
	    setMarkingPeriod(rs.getString("MARKING_PERIOD"));
	    setAssign_Type_Name(rs.getString("ASSIGN_TYPE_NAME"));
	    setGradeType(GradeType.parseValue(rs.getString("GRADE_TYPE")));

	    setName(rs.getString("NAME"));
	    setMaxGradeValue(rs.getString("MAX_VALUE"));
	    setMaxBonusValue(rs.getString("BONUS_VALUE"));
	    setDateAssigned(rs.getString("DATE_ASSIGNED"));
	    setDateDue(rs.getString("DATE_DUE"));
	    setDescription(rs.getString("DESCRIPTION"));
	    setWeight(rs.getString("WEIGHT_VALUE"));
	    setLocked(rs.getString("LOCKED"));
	    // getInt yields 0 for an SQL NULL, so a missing order index cannot be told apart from
	    // zero.
	    setOrderIndex(rs.getInt("ORDER_INDEX"));

	    setUnit(rs.getString("CUNIT"));
	    setTopics(rs.getString("CTOPICS"));
	    setGLEs(rs.getString("CGLES"));
	    setTest(rs.getString("CTEST"));
	} catch (SQLException e){
	    System.out.println("grAssignment: "+ e.getMessage());
	}

    }

    /**
     * Unlike the string setters below, recnum keeps null as given.
     */
    public void setRecnum (String value){recnum = value;}
    public String getRecnum (){return recnum;}
 
   public void setDistrict (String value){
	// These five setters replace null with the empty string but do not trim, so surrounding spaces
	// from the database are kept.
	district = (value != null ? value : EMPTY);
    }
    public String getDistrict (){return district;}

    public void setSchool (String value){
	school= (value != null ? value : EMPTY);
    }
    public String getSchool (){return school;}

    public void setYear (String value){
	year= (value != null ? value : EMPTY);
    }
    public String getYear (){return year;}

    public void setMarkingPeriod (String value){
	markingPeriod= (value != null ? value : EMPTY);
    }
    public String getMarkingPeriod (){return markingPeriod;}


    public void setSection (String value){
	section= (value != null ? value : EMPTY);
    }
    public String getSection (){return section;}

    public void setAssign_Type_Name (String value) {assign_type_name = (value != null ? value.trim() : EMPTY);}
    public String getAssign_Type_Name (){return assign_type_name;}

    public void setGradeType (GradeType value) {grade_type = value;}
    public GradeType getGradeType (){return grade_type;}

    public void setName (String value) {name = (value != null ? value.trim() : EMPTY);}
    public String getName (){return name;}

    public void setMaxGradeValue (String value) {max_grade = (value != null ? value.trim() : EMPTY);}
    public String getMaxGradeValue (){return max_grade;}

    public void setMaxBonusValue (String value) {max_bonus = (value != null ? value.trim() : EMPTY);}
    public String getMaxBonusValue (){return max_bonus;}

    // Dates in YYYY-MM-DD form are converted to MM/DD/YYYY
    public void setDateAssigned (String value) {date_assigned = (value == null ? EMPTY : value.indexOf("-") > -1? formatedDate(value) : value.trim());}
    public String getDateAssigned (){return date_assigned;}

    /**
     * A value containing any dash goes to formatedDate untrimmed. A value without one is only
     * trimmed and kept in whatever form it has.
     */
    public void setDateDue (String value) {date_due = (value == null ? EMPTY : value.indexOf("-") > -1? formatedDate(value) : value.trim());}
    public String getDateDue (){return date_due;}

    public void setDescription (String value) {description = (value != null ? value.trim() : EMPTY);}
    public String getDescription (){return description;}

    public void setWeight (String value) {weight = (value != null ? value.trim() : EMPTY);}
    public String getWeight (){return weight;}

    public void setLocked (String value) {locked = (value != null ? value.trim() : EMPTY);}
    public String getLocked (){return locked;}


    public void setUnit (String value) {unit = (value != null ? value.trim() : EMPTY);}
    public String getUnit (){return unit;}
    public void setTopics (String value) {topics = (value != null ? value.trim() : EMPTY);}
    public String getTopics (){return topics;}
    public void setGLEs (String value) {gles = (value != null ? value.trim() : EMPTY);}
    public String getGLEs (){return gles;}
    public void setTest (String value) {test = (value != null ? value.trim() : EMPTY);}
    public String getTest (){return test;}


    public void setOrderIndex (int value) {order_index = value;}
    public int getOrderIndex (){return order_index;}

    @Override
    public String toString(){
	// Printing or listing the object shows only its name, which is null if the constructor failed
	// before reading NAME.
	return getName();
    }


    /**
     * Slices fixed character positions: 0 to 3 as year, 5 and 6 as month, and 8 and 9 as day,
     * whatever the separators are. Any text past position 10, such as a time, is dropped.
     */
    private String formatedDate(String value){
	String dateString = EMPTY;
	String MM = EMPTY;
	String DD = EMPTY;
	String YYYY = EMPTY;

        if (value != null) {
            // A value shorter than ten characters throws an index exception in one of the
            // substring calls. It is caught below, its message printed, and the empty dateString
            // is returned.
            try {
                value.trim();
                MM = value.substring(5, 7);
                if (MM.length() < 2) {
                    MM = "0" + MM;
                }
                DD = value.substring(8, 10);
                if (DD.length() < 2) {
                    DD = "0" + DD;
                }

                YYYY = value.substring(0, 4);
		// dateString is set only after all three parts are read, so a failure never returns a
		// partial date.
		dateString = (MM + "/" + DD + "/" +  YYYY);
            } catch (Exception e) {
                System.out.println (e.getMessage());
            }

        }
	return dateString;

    }
}
