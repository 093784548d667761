/*
 * One row of a master schedule, with text fields for the section's identity and terms, and integer
 * counts per group. Both constructors fill the public fields by reflection, skipping any name that
 * starts with an underscore. One constructor copies another record; the other reads each field
 * from the result set column named re plus the field name. When terms are to be separated,
 * determineSubSections looks up the course and splits the record into one copy per term or pair of
 * terms, kept in subSections. A max of 0 after loading is replaced by 33.
 */
package pams.autosched;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

////////////////////////////////////////
// MasterScheduleRecord
// represents a record in the MasterSchedule
////////////////////////////////////////
public class MasterScheduleRecord {

  public MasterScheduleRecord() {
  }

  /**
   * Copies field by field through reflection. Fields that are neither String nor primitive, such
   * as subSections, cs and crs_, are not copied, so the copy keeps its own empty subSections and
   * null links.
   */
  public MasterScheduleRecord(
      MasterScheduleRecord rec) {
    try {
      Class mastRecordClass = getClass();
      Field[] fields =
          mastRecordClass.getFields();
      for (int i = 0;
          i < fields.length; i++) {
        String name =
            fields[i].getName();
        // see if we don't want to do this field
        if (name.charAt(0) == '_')
          continue;
        // isInstance of an empty string selects fields declared as String; their values are
        // assigned, not duplicated.
        if (fields[i].getType().isInstance("")) {
          // a string field
          Object val = fields[i].get(rec);
          fields[i].set(this, val);
        } // end if this one is a String
        else if (fields[i].getType()
            .isPrimitive()) {
          // getInt covers every primitive field here, since all of them are int.
          int val = fields[i].getInt(rec);
          fields[i].setInt(this, val);
        }
      } // end fields
    } // end try
    catch (Exception e) {
      System.out.println(e);
    }

    // A capacity of 0 falls back to 33, so a record without a capacity is treated as holding 33.
    if (max == 0)
      max = 33;
  }

  /**
   * cs is assigned first because determineSubSections needs it and the reflection loop never
   * writes it.
   */
  public MasterScheduleRecord(
      ResultSet rs, Courses cs,
      boolean seperateTerms) {

    this.cs = cs;

    try {
      Class mastRecordClass = getClass();
      Field[] fields =
          mastRecordClass.getFields();
      for (int i = 0;
          i < fields.length; i++) {
        String name =
            fields[i].getName();
        // see if we don't want to do this field
        if (name.charAt(0) == '_')
          continue;
        // Column names are re plus the field name, so course comes from recourse and gp1 from
        // regp1. Strings pass through t, which turns null into an empty string and trims spaces.
        if (fields[i].getType().isInstance("")) {
          // a string field
          String val = t( rs.getString(
                              "re" +
                              name));
          fields[i]
              .set(this, val);
        } // end if this one is a String
        else if (fields[i].getType()
            .isPrimitive()) {
          int val = (rs.getInt(
                         "re" + name));
          fields[i]
              .setInt(this, val);
        }
      } // end fields      
    } // end try
    catch (SQLException e) {
      System.err.println("Error creating MS record: " +
                         e.getMessage());
      // A database error aborts construction with an unchecked exception carrying the cause; an
      // access error is only logged, and the record keeps whatever was loaded.
      throw new IllegalStateException("Error creating MS record: " +
                                      e.getMessage(), e);
    } catch (IllegalAccessException
                 e) {
      System.err.println("Error creating MS record (IllegalAccess): " +
                         e.getMessage());
    }
    // Sub-sections are built after loading, since they copy this record's fields.
    if (seperateTerms)
      determineSubSections();

    if (max == 0)
      max = 33;
  }

  ////////////////////////
  // ivars ////////
  ////////////////////////
  public Vector subSections =
      new Vector(); // of MasterScheduleRecord, 
                    // one for each term
  public String district,
      school,
      year,
      level,
      staffnum,
      room,
      locks,
      team,
      course, // course number
      section, // section number
      period,
      teacher,
      semester,
      semester2,
      semester3,
      semester4,
      grade,
      distlearn;
  public int _hashCode;
  public int max, gp1, gp2, gp3, gp4, _gp; // fields starting with '_' are not copied or loaded by the constructors

  /////////////////////////
  // isFull /////////
  /////////////////////////
  public boolean isFull(int gp) {
    // Compares the count for groups 1 to 4 with max; any other group number is logged and reported
    // as full.
    switch (gp) {
      case 1:
        return gp1 >= max;
      case 2:
        return gp2 >= max;
      case 3:
        return gp3 >= max;
      case 4:
        return gp4 >= max;
    }
    System.err.println("MSR.isFull() Bad semester.");
    return true;
  }

  /**
   * Null-safe trim: null becomes an empty string.
   */
  public String t(String s) {
    if (s == null)
      return "";
    return s.trim();
  }

  public CourseRecord crs_;
  public Courses cs;
  /////////////////////////
  // determineSubSections /////////
  /////////////////////////
  private void determineSubSections() {
    // Looks up the course by course and grade; with no match, no sub-sections are made and crs_
    // stays null.
    CourseRecord crsRec =
        cs.getCourse(course, grade);
    if (crsRec == null) {
      return;
    }

    // Case for 2-semester course:
    if (crsRec.semesters
        .equalsIgnoreCase("2")) {
      // Two-semester course: terms 1 and 2 both Y give a first-half copy, and terms 3 and 4 both Y
      // give a second-half copy. A half with only one Y term gives no copy.
      if (semester
          .equalsIgnoreCase("Y") &&
          semester2
              .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // Set the sub-section to be the first semester
        temp.semester = "Y";
        temp.semester2 = "Y";
        temp.semester3 = "N";
        temp.semester4 = "N";
        subSections.add(temp);
        // The copy constructor does not copy crs_, so it is set here after copying.
        temp.crs_ = crsRec;
      }
      if (semester3
          .equalsIgnoreCase("Y") &&
          semester4
              .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // set the sub-section to be the second semester
        temp.semester = "N";
        temp.semester2 = "N";
        temp.semester3 = "Y";
        temp.semester4 = "Y";
        subSections.add(temp);
        temp.crs_ = crsRec;
      }
    } // Case for 1-semester course:
    else if (crsRec.semesters
        .equalsIgnoreCase("1")) {
      // One-semester course: each Y term yields its own copy with only that term set to Y; for
      // example, terms Y, N, Y, N yield two copies, for terms 1 and 3.
      if (semester
          .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // only first semester
        temp.semester = "Y";
        temp.semester2 = "N";
        temp.semester3 = "N";
        temp.semester4 = "N";
        subSections.add(temp);
        temp.crs_ = crsRec;
      }
      if (semester2
          .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // only second semester
        temp.semester = "N";
        temp.semester2 = "Y";
        temp.semester3 = "N";
        temp.semester4 = "N";
        subSections.add(temp);
        temp.crs_ = crsRec;
      }
      if (semester3
          .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // only third semester
        temp.semester = "N";
        temp.semester2 = "N";
        temp.semester3 = "Y";
        temp.semester4 = "N";
        subSections.add(temp);
        temp.crs_ = crsRec;
      }
      if (semester4
          .equalsIgnoreCase("Y")) {
        MasterScheduleRecord temp =
            new MasterScheduleRecord(
                this);
        // only fourth semester
        temp.semester = "N";
        temp.semester2 = "N";
        temp.semester3 = "N";
        temp.semester4 = "Y";
        subSections.add(temp);
        temp.crs_ = crsRec;
      }
    } else
      subSections.add(this);

    // Set only when the course was found; for a course with any other semester count, subSections
    // holds this record itself.
    crs_ = crsRec;
  }
}
