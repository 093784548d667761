/*
 * Loads one school year's calendar rows for a school and answers which dates are school days and
 * teacher days, and how many minutes a day has. setYear queries the calendar table, falling back
 * to rows with no school, and walks each row by cltype. From those rows it fills the school-day
 * list, the teacher-day list and the per-day minute overrides. The validDay, validTeacherDay and
 * getMinutes lookups compare against Dates built by parseDate, which shares the one
 * GregorianCalendar with setYear and zeroes the time of day so equal dates compare equal.
 */
package pams.misc;

import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import pams.Master;

public class PAMSCalendar {

  private PAMSCalendar() {
  }
  /**
   * Binds the RDB helper to the calendar table and records the school before setYear runs, because
   * setYear's query filters on curSchool.
   */
  public PAMSCalendar(Master m, String syear) {

    rdb = new RDB(m);
    rdb.setTable("calendar");
    curSchool = m.getSchool();
    setYear(syear);
  }
  public PAMSCalendar(Master m) {

    this(m, m.getSysYear());
  }

  /**
   * Rebuilds every list from scratch, so calling it again (as setSchool does) drops the previous
   * year's days; minutes, periods and semesters stay -1 unless a type 10 row is read.
   */
  public void setYear(String yr) {

    String type = null;

    schDays = new Vector(200);
    teaDays = new Vector(20);
    halfDays = new HashMap(5);
    minutes = -1;
    periods = -1;
    semesters = -1;
    // Both literals pass through quoteLiteral so a quote in the year or school code stays inside
    // the SQL string.
    rdb.query("clyear='" + quoteLiteral(yr) + "' AND clschool='" + quoteLiteral(curSchool) + "'", "clyear,cltype,clcode");
    rdb.First();
    if (!curSchool.equals(rdb.getString("clschool"))) {
      // no school specific calendar, fall back to the default one
      rdb.query("clyear='" + quoteLiteral(yr) + "' AND clschool IS NULL", "clyear,cltype,clcode");
      rdb.First();
    }
    do {
      // A continue inside a do-while jumps to the while test, so a row with no type simply
      // advances to rdb.Next().
      if ( (type = rdb.getString("cltype")) == null) {
        continue;
      }
      // Type 10 holds the year's bounds and daily defaults; the loop steps one day at a time from
      // start and keeps Monday to Friday, stopping at end or after 380 steps.
      if (type.equals("10")) {
        int count = 380;

        start = parseDate(rdb.getString("clstart"));
        end = parseDate(rdb.getString("clend"));
        minutes = Functions.atoi(rdb.getString("clminutes"));
        periods = Functions.atoi(rdb.getString("clperiods"));
        semesters = Functions.atoi(rdb.getString("clsemesters"));
        Date day = start;
        schDays.add(start);
        schDays.add(end);
        do {
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          int dayOfWeek = cal.get(cal.DAY_OF_WEEK);
          day = cal.getTime();
          if (dayOfWeek > cal.SUNDAY && dayOfWeek < cal.SATURDAY) {
            schDays.add(day);
          }
        }
        while (--count != 0 && day.before(end));
      }
      // Type 20 adds every date from clstart through clend inclusive, weekends too, capped at 80
      // days.
      if (type.equals("20")) {
        int count = 80;

        Date day = parseDate(rdb.getString("clstart"));
        Date rangeEnd = parseDate(rdb.getString("clend"));
        do {
          teaDays.add(day);
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          day = cal.getTime();
        }
        while (--count != 0 && !day.after(rangeEnd));
      }
      // Type 30 removes each date in the range from the school days; Vector.remove drops the first
      // equal Date, so matches depend on parseDate producing midnight values.
      if (type.equals("30")) {
        int count = 120;

        Date day = parseDate(rdb.getString("clstart"));
        Date rangeEnd = parseDate(rdb.getString("clend"));
        do {
          schDays.remove(day);
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          day = cal.getTime();
        }
        while (--count != 0 && !day.after(rangeEnd));
      }
      // Type 40 maps each date in the range to that row's clminutes, which getMinutes returns in
      // place of the default; a non-numeric value throws NumberFormatException.
      if (type.equals("40")) {
        int count = 120;

        Date day = parseDate(rdb.getString("clstart"));
        Date rangeEnd = parseDate(rdb.getString("clend"));
        do {
          halfDays.put(day, new Integer(rdb.getString("clminutes")));
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          day = cal.getTime();
        }
        while (--count != 0 && !day.after(rangeEnd));
      }
      // Type 05 removes dates from the school days the same way as type 30.
      if (type.equals("05")) {
        int count = 120;

        Date day = parseDate(rdb.getString("clstart"));
        Date rangeEnd = parseDate(rdb.getString("clend"));
        do {
          schDays.remove(day);
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          day = cal.getTime();
        }
        while (--count != 0 && !day.after(rangeEnd));
      }

      // Type 06 adds each date in the range as a school day, recording its clminutes as an
      // override only when nonzero and different from the current default.
      if (type.equals("06")) {
        int count = 120;

        Date day = parseDate(rdb.getString("clstart"));
        Date rangeEnd = parseDate(rdb.getString("clend"));
        int minutesValue;
        do {
          minutesValue = Functions.atoi(rdb.getString("clminutes"));
          schDays.add(day);
          if (minutesValue != 0 && minutesValue != minutes) {
            halfDays.put(day, new Integer(rdb.getString("clminutes")));
          }
          cal.setTime(day);
          cal.add(cal.DATE, 1);
          day = cal.getTime();
        }
        while (--count != 0 && !day.after(rangeEnd));
      }
    }
    while (rdb.Next());
    curYear = yr;
    //  trim extra space from vectors
    schDays.trimToSize();
    teaDays.trimToSize();
  }

  /**
   * Doubles single quotes, e.g. St. Mary's becomes St. Mary''s; null is returned unchanged.
   */
  private static String quoteLiteral(String value) {

    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }

  /**
   * Ignores null; otherwise reloads the same year for the new school.
   */
  public void setSchool(String sch){
    if(sch == null)
    {
      return;
    }

    this.curSchool = sch;
    setYear(curYear);
  }

  public int getMinutes(String date) {

    return getMinutes(parseDate(date));
  }

  /**
   * Overrides are checked first; because keys are Dates, the argument must carry the same midnight
   * time that parseDate produces.
   */
  public int getMinutes(Date date) {

    int x =-1;
    if (!halfDays.containsKey(date)) {
      x = minutes;
    }
    else {
      x = ((Integer)halfDays.get(date)).intValue();
    }
    return x;

  }

  public int getPeriods() {

    return periods;
  }
  public int getSemesters() {

    return semesters;
  }

  public boolean validDay(String str) {

    return validDay(parseDate(str));
  }

  /**
   * Linear scan using Date.equals, which means an exact millisecond match.
   */
  public boolean validDay(Date date) {

    if (schDays.isEmpty()) return false;
    Enumeration enumE = schDays.elements();
    while (enumE.hasMoreElements()) {
      Date day = (Date)enumE.nextElement();
      if (day.equals(date)) {
        return true;
      }
    }
    return false;
  }

  public boolean validTeacherDay(String str) {

    return validTeacherDay(parseDate(str));
  }

  /**
   * Teacher-only days are checked first, then any school day also counts as a teacher day.
   */
  public boolean validTeacherDay(Date date) {

    if (schDays.isEmpty()) return false;
    Enumeration enumE = teaDays.elements();
    while (enumE.hasMoreElements()) {
      Date day = (Date)enumE.nextElement();
      if (day.equals(date)) {
        return true;
      }
    }
    return validDay(date);
  }

  /**
   * Accepts yyyy-mm-dd or mm-dd-yyyy, chosen by where the first dash sits: 2023-09-05 has it at 4
   * and gives year 2023, month index 8, day 5 at midnight, while 09-05-2023 has it at 2 and yields
   * the same Date. Null, strings shorter than 9 characters, strings with no dash, or a first dash
   * elsewhere return null.
   */
  public Date parseDate(String str) {

    Date date = null;
    int[] jnk = {0,0,0};
    if (str == null) return null;
    if (str.length() < 9) return null;
    int tint1;

    if ( (tint1 = str.indexOf("-")) == -1) return null; //Not properly formatted data

    if (tint1 == 4) { // Scan from yyyy-mm-dd format
      int year = Functions.atoi(str.substring(0, 4));
      int month = (Functions.atoi(str.substring(5, 7)) - 1);
      int day = Functions.atoi(str.substring(8, 10));
      cal.set(year, month, day, 0, 0, 0);
      cal.set(cal.MILLISECOND, 0);
      date = cal.getTime();
    }
    else
    if (tint1 == 2) { // make Date object from mm-dd-yyyy format

      int year = Functions.atoi(str.substring(6, 10));
      int month = (Functions.atoi(str.substring(0, 2)) - 1);
      int day = Functions.atoi(str.substring(3, 5));
      cal.set(year, month, day, 0, 0, 0);
      cal.set(cal.MILLISECOND, 0);
      date = cal.getTime();

   }
    return date;
  }
  /**
   * School days and teacher-only days, both filled by setYear.
   */
  private Vector
      schDays = null,
      teaDays = null;
  /**
   * Dates whose minutes differ from the default, mapped to Integer minutes.
   */
  private HashMap
      halfDays = new HashMap(5);
  private int
      minutes = -1,
      periods = -1,
      semesters = -1;
  private RDB rdb = null;
  private String
      curYear = null,
      curSchool = null;
  private Master master = null;
  private Date
      start = null,
      end = null;
  /**
   * Shared scratch calendar; parseDate and the setYear loops each set it before reading it.
   */
  private GregorianCalendar cal = new GregorianCalendar();
}
