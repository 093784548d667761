/*
 * Holds one assignment and its lesson-plan text as read from a database row. The constructor pulls
 * each named column and routes it through the matching setter. Those setters trim every text field
 * except recnum and turn null into an empty string. The two date setters also rewrite hyphenated
 * year-month-day values as month/day/year through formatedDate.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;

import java.sql.ResultSet;
import java.sql.SQLException;

class grLPAssignment {
  String weight, max_grade, max_bonus, locked, name, assign_type_name, date_assigned, date_due, description, lpdescription, modifications;
  String recnum;
  int order_index;
  String unit, topics, gles, test;
  /**
   * homework and display carry defaults, so they hold a value even if reading stops before their
   * columns; other fields start null, and order_index starts at 0.
   */
  String homework = "";
  String display = "N";
  String objective, instructional, evaluation, im_other, ea_other;
  String district, school, year, markingPeriod, section;
  GradeType grade_type;
  private static final String EMPTY = "";

  /**
   * A failing column read prints the stack trace and leaves every later field at its initial
   * value. The object is still built but only partly filled, and columns are read in the order
   * listed.
   */
  public grLPAssignment(ResultSet rs){
    try{
      // RECNUM is stored as read, without trimming or null replacement.
      setRecnum(rs.getString("RECNUM"));
      setDistrict(rs.getString("DISTRICT"));
      setSchool(rs.getString("SCHOOL"));
      setYear(rs.getString("YEAR"));
      setSection(rs.getString("SECTION"));
      setMarkingPeriod(rs.getString("MARKING_PERIOD"));
      setAssign_Type_Name(rs.getString("ASSIGN_TYPE_NAME"));
      // The raw GRADE_TYPE text goes to GradeType.parseValue unchanged, not trimmed like the text
      // columns.
      setGradeType(GradeType.parseValue(rs.getString("GRADE_TYPE")));
      setName(rs.getString("NAME"));
      setMaxGradeValue(rs.getString("MAX_VALUE"));
      setMaxBonusValue(rs.getString("BONUS_VALUE"));
      setDateAssigned(rs.getString("DATE_ASSIGNED"));
      setDateDue(rs.getString("DATE_DUE"));
      setDescription(rs.getString("DESCRIPTION"));
      setWeight(rs.getString("WEIGHT_VALUE"));
      setLocked(rs.getString("LOCKED"));
      // getInt yields 0 for an SQL NULL, so a missing order reads as position 0.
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
    } catch(SQLException e){
      e.printStackTrace();
    }


  }

  public void setRecnum(String value) {
    this.recnum = value;
  }

  public String getRecnum() {
    return this.recnum;
  }

  public void setDistrict(String value) {
    // The setters below share this form: trim, and store EMPTY for null so the getters return a
    // string callers can compare without a null check.
    this.district = value != null ? value.trim() : EMPTY;
  }

  public String getDistrict() {
    return this.district;
  }

  public void setSchool(String value) {
    this.school = value != null ? value.trim() : EMPTY;
  }

  public String getSchool() {
    return this.school;
  }

  public void setYear(String value) {
    this.year = value != null ? value.trim() : EMPTY;
  }

  public String getYear() {
    return this.year;
  }

  public void setMarkingPeriod(String value) {
    this.markingPeriod = value != null ? value.trim() : EMPTY;
  }

  public String getMarkingPeriod() {
    return this.markingPeriod;
  }

  public void setSection(String value) {
    this.section = value != null ? value.trim() : EMPTY;
  }

  public String getSection() {
    return this.section;
  }



  public void setAssign_Type_Name(String value) {
    this.assign_type_name = value != null ? value.trim() : EMPTY;
  }

  public String getAssign_Type_Name() {
    return this.assign_type_name;
  }

  public void setGradeType(GradeType value) {
    this.grade_type = value;
  }

  public GradeType getGradeType() {
    return this.grade_type;
  }

  public void setName(String value) {
    this.name = value != null ? value.trim() : EMPTY;
  }

  public String getName() {
    return this.name;
  }

  /**
   * Maximum grade and bonus are kept as text; no numeric check is made here.
   */
  public void setMaxGradeValue(String value) {
    this.max_grade = value != null ? value.trim() : EMPTY;
  }

  public String getMaxGradeValue() {
    return this.max_grade;
  }

  public void setMaxBonusValue(String value) {
    this.max_bonus = value != null ? value.trim() : EMPTY;
  }

  public String getMaxBonusValue() {
    return this.max_bonus;
  }

  public void setDateAssigned(String value) {
    // null gives an empty string. A value containing a hyphen is taken as year-month-day and
    // reformatted without trimming. Any other value is kept trimmed, so an already slashed value
    // passes through as it is.
    this.date_assigned = value == null ? EMPTY : value.indexOf("-") > -1 ? formatedDate(value) : value.trim();
  }

  public String getDateAssigned() {
    return this.date_assigned;
  }

  public void setDateDue(String value) {
    this.date_due = value == null ? EMPTY : value.indexOf("-") > -1 ? formatedDate(value) : value.trim();
  }

  public String getDateDue() {
    return this.date_due;
  }

  public void setDescription(String value) {
    this.description = value != null ? value.trim() : EMPTY;
  }

  public String getDescription() {
    return this.description;
  }

  public void setLPDescription(String value){
    this.lpdescription = value != null ? value.trim() : EMPTY;
  }

  public String getLPDescription(){
    return this.lpdescription;
  }

  public void setModifications(String value){
    this.modifications = value != null ? value.trim() : EMPTY;
  }

  public String getModifications(){
    return this.modifications;
  }

  public void setWeight(String value){
    this.weight = value != null ? value.trim() : EMPTY;
  }

  public String getWeight(){
    return this.weight;
  }

  public void setLocked(String value){
    this.locked = value != null ? value.trim() : EMPTY;
  }

  public String getLocked(){
    return this.locked;
  }

  public void setUnit(String value){
    this.unit = value != null ? value.trim() : EMPTY;
  }

  public String getUnit(){
    return this.unit;
  }

  public void setTopics(String value){
    this.topics = value != null ? value.trim() : EMPTY;
  }

  public String getTopics(){
    return this.topics;
  }

  public void setGLEs(String value){
    this.gles = value != null ? value.trim() : EMPTY;
  }

  public String getGLEs(){
    return this.gles;
  }

  public void setTest(String value){
    this.test = value != null ? value.trim() : EMPTY;
  }

  public String getTest(){
    return this.test;
  }

  public void setObjective(String value){
    this.objective = value != null ? value.trim() : EMPTY;
  }

  public String getObjective(){
    return this.objective;
  }

  public void setInstructional(String value){
    this.instructional = value != null ? value.trim() : EMPTY;
  }

  public String getInstructional(){
    return this.instructional;
  }

  public void setEvaluation(String value){
    this.evaluation = value != null ? value.trim() : EMPTY;
  }

  public String getEvaluation(){
    return this.evaluation;
  }

  public void setIM_Other(String value){
    this.im_other = value != null ? value.trim() : EMPTY;
  }

  public String getIM_Other(){
    return this.im_other;
  }

  public void setEA_Other(String value){
    this.ea_other = value != null ? value.trim() : EMPTY;
  }

  public String getEA_Other(){
    return this.ea_other;
  }

  public void setDisplay(String value){
    this.display = value != null ? value.trim() : EMPTY;
  }

  public String getDisplay(){
    return this.display;
  }

  public void setHomework(String value){
    this.homework = value != null ? value.trim() : EMPTY;
  }

  public String getHomework(){
    return this.homework;
  }

  public void setOrderIndex(int value) {
    this.order_index = value;
  }

  public int getOrderIndex() {
    return this.order_index;
  }

  /**
   * Any component that renders this object through toString shows its trimmed name.
   */
  public String toString(){
    return getName();
  }

  // Converts a YYYY-MM-DD date into MM/DD/YYYY
  private String formatedDate(String value){
    // Fixed positions are cut: characters 0-3 as year, 5-6 as month and 8-9 as day, so 1234-56-78
    // becomes 56/78/1234. A string shorter than ten characters throws inside the try, prints the
    // trace and returns an empty string, because dateString is assigned only after all three
    // pieces are cut.
    String dateString = "";
    String MM = "";
    String DD = "";
    String YYYY = "";

    if (value != null){
      try{
        value.trim();
        MM = value.substring(5,7);
        if (MM.length() < 2) MM = "0" + MM;
        DD = value.substring(8,10);
        if (DD.length() < 2) DD = "0" + DD;
        YYYY = value.substring(0,4);
        dateString = MM + "/" + DD + "/" + YYYY;

      }
      catch(Exception e){
        e.printStackTrace();
      }
    }

    return dateString;
  }



}
