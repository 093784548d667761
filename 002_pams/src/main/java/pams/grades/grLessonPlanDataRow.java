/*
 * Carries one class section row from a query: its district, school, year, teacher, course, grade,
 * section, period and a content-area code. Each column passes through a setter that trims it and
 * turns null into an empty string. The content-area setter also derives a display name from the
 * code.
 */
package pams.grades;

import java.sql.ResultSet;
import java.sql.SQLException;

class grLessonPlanDataRow {
  String district, school, year, teacher, course, group, groupName, grade, section, period;
  /**
   * As an instance field it is initialised before the constructor body runs, so the setters called
   * there already see the empty string.
   */
  String EMPTY = "";

  /**
   * On an SQLException the trace is printed and fields not yet read stay null, including groupName
   * if COGROUP was not reached.
   */
  public grLessonPlanDataRow(ResultSet rs){
    try{
      setDistrict(rs.getString("REDISTRICT"));
      setSchool(rs.getString("RESCHOOL"));
      setYear(rs.getString("REYEAR"));
      setTeacher(rs.getString("RETEACHER"));
      setCourseName(rs.getString("RECOURSE"));
      setContentArea(rs.getString("COGROUP"));
      setGrade(rs.getString("REGRADE"));
      setSection(rs.getString("RESECTION"));
      setPeriod(rs.getString("REPERIOD"));
    } catch(SQLException sqle){
      sqle.printStackTrace();
    }
  }

  public void setPeriod(String value){
    this.period = value != null ? value.trim() : EMPTY;
  }

  public String getPeriod(){
    return this.period;
  }

  public void setDistrict(String value){
    this.district = value != null ? value.trim() : EMPTY;
  }

  public String getDistrict(){
    return this.district;
  }

  public void setSchool(String value){
    this.school = value != null ? value.trim() : EMPTY;
  }

  public String getSchool(){
    return this.school;
  }

  public void setYear(String value){
    this.year = value != null ? value.trim() : EMPTY;
  }

  public String getYear(){
    return this.year;
  }

  public void setTeacher(String value){
    this.teacher = value != null ? value.trim() : EMPTY;
  }

  public String getTeacher(){
    return this.teacher;
  }

  public void setCourseName(String value){
    this.course = value != null ? value.trim() : EMPTY;
  }

  public String getCourseName(){
    return this.course;
  }

  public void setContentArea(String value){
    // Codes 1 to 9 map to fixed subject names, and any other value gives UNKNOWN, including the
    // empty string from a null column. Matching is exact after trimming, so 01 gives UNKNOWN.
    this.group = value != null ? value.trim() : EMPTY;
    if (this.group.equals("1")) {
      this.groupName = "ENGLISH";
    }
    else if (this.group.equals("2")){
      this.groupName = "COMPUTER EDUCATION";
    }
    else if (this.group.equals("3")){
      this.groupName = "MATH";
    }
    else if (this.group.equals("4")){
      this.groupName = "SOCIAL STUDIES";
    }
    else if (this.group.equals("5")){
      this.groupName = "SCIENCE";
    }
    else if (this.group.equals("6")){
      this.groupName = "HEALTH & PE";
    }
    else if (this.group.equals("7")){
      this.groupName = "FOREIGN LANGUAGES";
    }
    else if (this.group.equals("8")){
      this.groupName = "VOCATION ED ELECTIVES";
    }
    else if (this.group.equals("9")){
      this.groupName = "REGULAR ED ELECTIVES";
    }
    else {
      this.groupName = "UNKNOWN";
    }
  }

  public String getContentAreaName(){
    return this.groupName;
  }

  public String getContentArea(){
    return this.group;
  }

  public void setGrade(String value){
    this.grade = value != null ? value.trim() : EMPTY;
  }

  public String getGrade(){
    return this.grade;
  }

  public void setSection(String value){
    this.section = value != null ? value.trim() : EMPTY;
  }

  public String getSection(){
    return this.section;
  }

  /**
   * toString shows the trimmed district code alone.
   */
  public String toString(){
    return getDistrict();
  }

}
