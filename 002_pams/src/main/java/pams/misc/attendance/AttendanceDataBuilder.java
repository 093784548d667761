/*
 * Derives attendance figures for one school year from three tables: the switches table gives the
 * first and last day of school, and the calendar table gives the school day's start and end times
 * and the holiday records. The attendance table gives a student's check-out records.
 * getStudentAttendancePercentage combines getNumberOfSchoolDays, which counts weekdays and
 * subtracts getNumberOfHolidays, with getNumberOfStudentsMissedDays. Each of these falls back to
 * the first and last day of school when no from date is given. Every query goes through
 * executeQuery, which keeps one open PreparedStatement per builder and closes it when the next
 * query runs, so a method must finish with its ResultSet before it calls another query method.
 */
package pams.misc.attendance;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import pams.misc.Functions;
import pams.misc.PAMSFrame;

/**
 * Each instance holds its own Statement, taken from the PAMSFrame connection in the constructor,
 * and its own last PreparedStatement. The methods keep no other state between calls, so one
 * builder can answer several students in turn.
 */
public class AttendanceDataBuilder
{

    public AttendanceDataBuilder()
    {
        try
        {
            // If the connection cannot give a Statement, the error is printed and stmt stays null.
            // The Statement is used later only to reach its Connection for prepareStatement.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDataBuilder:(constructor)]: Error connection to database:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Returns the swgp1fromdate of the year's type 03 switches row for the district and school. It
     * returns null when no row matches, when that date is blank, or when the query fails.
     */
    public Date getFirstDayOfSchool(String district, String school, String year)
    {
        Date firstDay = null;
        String qry = "SELECT swgpschedtype, swgp1fromdate FROM switches " +
                "WHERE swyear = ? AND " +
                "swrectype = '03' AND " +
                "swdistrict = ? AND " +
                "swschool  = ? " +
                "LIMIT 1";
        try
        {
            // Binding order follows the placeholders: year, then district, then school.
            ResultSet rs = executeQuery(qry, year, district, school);
            if(rs.first())
            {
                rs.first();
                // The column is read as text first, so that a blank value yields null instead of
                // being passed to getDate.
                if (!rs.getString("swgp1fromdate").trim().equals(""))
                {
                    firstDay = rs.getDate("swgp1fromdate");
                }
            }
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDateBuilder:getFirstDayOfSchool()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        return firstDay;
    }
    /**
     * Picks the closing date by the swgpschedtype value: 6 reads swgp6thrudate, while 4 and 9 both
     * read swgp4thrudate. Any other type, no matching row, or a query failure leaves the result
     * null.
     */
    public Date getLastDayOfSchool(String district, String school, String year)
    {
        Date lastDay = null;
        String qry = "SELECT swgpschedtype, swgp1fromdate, swgp1thrudate, swgp2fromdate, " +
                "swgp2thrudate, swgp3fromdate, swgp3thrudate, swgp4fromdate, swgp4thrudate, " +
                "swgp5fromdate, swgp5thrudate, swgp6fromdate, swgp6thrudate " +
                "FROM switches " +
                "WHERE swyear = ? AND " +
                "swrectype = '03' AND " +
                "swdistrict = ? AND " +
                "swschool  = ? " +
                "LIMIT 1";
        try
        {
            ResultSet rs = executeQuery(qry, year, district, school);
            if(rs.first())
            {
                rs.first();
                if (rs.getString("swgpschedtype").trim().equals("6"))
                {
                    lastDay = rs.getDate("swgp6thrudate");
                } else if (rs.getString("swgpschedtype").trim().equals("4"))
                {
                    lastDay = rs.getDate("swgp4thrudate");
                } else if (rs.getString("swgpschedtype").trim().equals("9"))
                {
                    lastDay = rs.getDate("swgp4thrudate");
                }
            }
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDateBuilder:getLastDayOfSchool()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        return lastDay;
    }
    /**
     * Counts the weekdays from start to end inclusive, then subtracts getNumberOfHolidays for the
     * same range. When from is null, the whole year from getFirstDayOfSchool to getLastDayOfSchool
     * is used and to is ignored; otherwise from and to are taken as given. Example: a Monday to
     * the Friday of the same week gives four days in the loop and the Friday after it, so 5 before
     * holidays.
     */
    public int getNumberOfSchoolDays(String district, String school, String year, Date from, Date to)
    {
        Date startDate, endDate;
        int startYear, startMonth, startDay, endYear, endMonth, endDay;
        int numberOfDaysTaught = 0;
        int numberOfDaysTaughtExcludingWeekends = 0;

        if (from == null)
        {
            startDate = getFirstDayOfSchool(district, school, year);
            endDate = getLastDayOfSchool(district, school, year);
        } else
        {
            startDate = from;
            endDate = to;
        }
        // The dates are taken apart through their yyyy-mm-dd text form, so the month at index 5 to
        // 7 is 1-based and is lowered by one below for GregorianCalendar.
        startYear  = Integer.parseInt(startDate.toString().trim().substring(0, 4));
        startMonth =  Integer.parseInt(startDate.toString().trim().substring(5, 7));
        startDay = Integer.parseInt(startDate.toString().trim().substring(8));
        endYear = Integer.parseInt(endDate.toString().trim().substring(0, 4));
        endMonth =  Integer.parseInt(endDate.toString().trim().substring(5, 7));
        endDay = Integer.parseInt(endDate.toString().trim().substring(8));
        GregorianCalendar calendar = new GregorianCalendar(startYear, startMonth - 1, startDay);
        GregorianCalendar calendarEnd = new GregorianCalendar(endYear, endMonth - 1, endDay);
        // Count the weekdays from start to end, both included
        while (!calendar.equals(calendarEnd))
        {
            // calendar.DAY_OF_WEEK reaches the static Calendar constant through the instance. Only
            // Saturday and Sunday are left uncounted.
            if (calendar.get(calendar.DAY_OF_WEEK) != Calendar.SUNDAY && calendar.get(calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
            {
                numberOfDaysTaught++;
            }
            // roll only wraps the day, so carry into month and year by hand
            calendar.roll(Calendar.DATE, true);
            // Example: rolling the date on the 31st of a month wraps it to the 1st of the same
            // month, so the month is rolled too. On the 31st of December the month wraps to
            // January and the year is rolled as well, giving the 1st of January of the next year.
            if (calendar.get(calendar.DAY_OF_MONTH) == 1 && calendar.get(calendar.MONTH) == calendar.DECEMBER)
            {
                calendar.roll(calendar.MONTH, true);
                calendar.roll(calendar.YEAR, true);
            } else if (calendar.get(calendar.DAY_OF_MONTH) == 1 && calendar.get(calendar.MONTH) != calendar.DECEMBER)
            {
                calendar.roll(calendar.MONTH, true);
            }
        }
        // The loop stops on the end date without counting it, so the end date is counted here when
        // it is a weekday.
        if (calendar.get(calendar.DAY_OF_WEEK) != Calendar.SUNDAY && calendar.get(calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
        {
            numberOfDaysTaught++;
        }
        // Passing the resolved startDate and endDate makes getNumberOfHolidays use this same range
        // instead of looking up the school year again. It runs after the loop, when no result set
        // of this method is still open.
        int holidayDays = getNumberOfHolidays(district, school, year, startDate, endDate);
        numberOfDaysTaught = numberOfDaysTaught - holidayDays;
        return numberOfDaysTaught;
    }
    /**
     * Walks the student's attendance records day by day and counts the days on which more than
     * half of the school day's minutes were missed; the count is returned as a float. The range is
     * resolved as in getNumberOfSchoolDays. The day's length comes from getSchoolStartTime and
     * getSchoolEndTime, both read before the attendance query so that their queries cannot close
     * its result set.
     */
    public float getNumberOfStudentsMissedDays(String studentID, String district, String school, String year, Date from, Date to)
    {
        Date startDate, endDate;
        int numberOfMissedDays = 0;
        int minutesMissedForDay = 0;
        int schoolDayMinutes;
        Date lastRecordDate;
        Time schoolStart, schoolEnd, lastRecordTime, thisRecordTime;
        String lastRecordExcused;

        if (from == null)
        {
            startDate = getFirstDayOfSchool(district, school, year);
            endDate = getLastDayOfSchool(district, school, year);
        } else
        {
            startDate = from;
            endDate = to;
        }
        schoolStart =  getSchoolStartTime(district, school, year); 
        schoolEnd =  getSchoolEndTime(district, school, year);
        // Time values differ in milliseconds, so dividing by 1000 and by 60 gives minutes. A start
        // of 08:00 and an end of 15:00 give 420 minutes, and a day then counts as missed above
        // 210.
        schoolDayMinutes = (int)((schoolEnd.getTime() - schoolStart.getTime()) / 1000 / 60);

        // Rows are kept when neither atcocd nor atcicd is '14', or when either is null. atcocd is
        // coalesced to an empty string so that trim and equals below can work on it. Ordering by
        // date and then atcohr brings the records of one day together.
        String qry = "SELECT atrecdate,atcohr,atcomin,atcoe,COALESCE(atcocd, '') AS atcocd FROM attendance " +
                "WHERE atdistrict = ? AND " +
                "atschool = ? AND " +
                "atsidno = ? AND " +
                "atrecdate BETWEEN ? AND ? AND " +
                "(atcocd != '14' AND atcicd != '14' OR atcocd IS NULL OR atcicd IS NULL) " +
                "ORDER BY atrecdate,atcohr";
        try
        {
            // checkForReturn is true while a day waits for a return record. It is set by a first
            // record of the day that is U with code 13, 27 or any unlisted code. It is cleared by
            // a later U record with code 28 or by the start of a new day.
            boolean checkForReturn = false;
            // The dates are bound as yyyy-mm-dd text, and BETWEEN includes both ends of the range.
            ResultSet rs = executeQuery(qry, district, school, studentID, String.valueOf(startDate), String.valueOf(endDate));
            if (rs.first())
            {
                // Starting with no date means that the first record of the range opens a new
                // day.
                lastRecordDate = null;
                lastRecordExcused = null;
                lastRecordTime = null;
                rs.first();
                do
                {
                    // The time is built from the hour and minute fields; for example '10' and '30'
                    // give 10:30:00. The record's date is not part of it.
                    thisRecordTime = Time.valueOf(rs.getString("atcohr").trim() + ":" + rs.getString("atcomin").trim() + ":00");
                    // A record with the same date as the previous one continues that day.
                    // lastRecordDate is null for the first record, so the first record always
                    // opens a new day.
                    if (lastRecordDate != null && lastRecordDate.equals(rs.getDate("atrecdate")))
                    {
                        if (checkForReturn)
                        {
                            // While the check is open, only a U record with code 28 ends it. An E
                            // or D record clears the day's minutes and leaves the check open.
                            if (rs.getString("atcoe").trim().equals("U"))
                            {
                                // Example with an end of 15:00: a code 13 record at 10:00 opened
                                // the day with 300 minutes. A code 28 record at 13:00 then
                                // subtracts 120, leaving 180, which is not more than half of a
                                // 420-minute day.
                                if (rs.getString("atcocd").trim().equals("28"))
                                {
                                    checkForReturn = false;
                                    // The time left after this record is subtracted from the
                                    // minutes already recorded for the day.
                                    minutesMissedForDay = (int)(minutesMissedForDay - ((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60));
                                }
                            } else if (rs.getString("atcoe").trim().equals("E") || rs.getString("atcoe").trim().equals("D"))
                            {
                                minutesMissedForDay = 0;
                            }
                        } else
                        {
                            // Without an open check, a U record with code 13, 27 or 35 adds the
                            // minutes from its time to the school end to what the day already has.
                            // Other records change nothing.
                            if (rs.getString("atcoe").trim().equals("U"))
                            {
                                if (rs.getString("atcocd").trim().equals("13"))
                                {
                                    checkForReturn = false;
                                    minutesMissedForDay = (int)(((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60) + minutesMissedForDay);
                                } else if (rs.getString("atcocd").trim().equals("27"))
                                {
                                    checkForReturn = false;
                                    minutesMissedForDay = (int)(((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60) + minutesMissedForDay);
                                } else if (rs.getString("atcocd").trim().equals("35"))
                                {
                                    checkForReturn = false;
                                    minutesMissedForDay = (int)(((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60) + minutesMissedForDay);
                                }
                            }
                        }
                    } else
                    {
                        // A new day: count the previous one if more than half of it was missed
                        if (minutesMissedForDay > schoolDayMinutes / 2)
                        {
                            // For the first record minutesMissedForDay is still 0, so nothing is
                            // counted before the first day.
                            numberOfMissedDays++;
                        }
                        minutesMissedForDay = 0;
                        checkForReturn = false;
                        // A new day starts from zero, and only U records set minutes here. A day
                        // whose first record is E or D counts as attended unless a later U record
                        // adds minutes.
                        if (rs.getString("atcoe").trim().equals("U"))
                        {
                            // Codes 13 and 27 count from the record time to the school end and
                            // open the check. Codes 19, 20, 28 and 33 count from the school start
                            // to the record time, with no check. Any other U code counts the whole
                            // day and opens the check. Example with 08:00 to 15:00: code 19 at
                            // 09:30 gives 90 minutes.
                            if (rs.getString("atcocd").trim().equals("13"))
                            {
                                checkForReturn = true;
                                minutesMissedForDay = (int)((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60);
                            } else if (rs.getString("atcocd").trim().equals("19"))
                            {
                                checkForReturn = false;
                                minutesMissedForDay = (int)((thisRecordTime.getTime() - schoolStart.getTime()) / 1000 / 60);
                            } else if (rs.getString("atcocd").trim().equals("20"))
                            {
                                checkForReturn = false;
                                minutesMissedForDay = (int)((thisRecordTime.getTime() - schoolStart.getTime()) / 1000 / 60);
                            } else if (rs.getString("atcocd").trim().equals("27"))
                            {
                                checkForReturn = true;
                                minutesMissedForDay = (int)((schoolEnd.getTime() - thisRecordTime.getTime()) / 1000 / 60);
                            } else if (rs.getString("atcocd").trim().equals("28"))
                            {
                                checkForReturn = false;
                                minutesMissedForDay = (int)((thisRecordTime.getTime() - schoolStart.getTime()) / 1000 / 60);
                            } else if (rs.getString("atcocd").trim().equals("33"))
                            {
                                checkForReturn = false;
                                minutesMissedForDay = (int)((thisRecordTime.getTime() - schoolStart.getTime()) / 1000 / 60);
                            } else
                            {
                                checkForReturn = true;
                                minutesMissedForDay = schoolDayMinutes;
                            }
                        }
                    }
                    lastRecordDate = rs.getDate("atrecdate");
                    lastRecordTime = thisRecordTime;
                    lastRecordExcused = rs.getString("atcoe").trim();
                } while (rs.next());
                // A day is only judged when the next day begins, so the last day in the range is
                // judged here.
                if (minutesMissedForDay > schoolDayMinutes / 2)
                {
                    numberOfMissedDays++;
                }
            }
        } catch (SQLException ex)
        {
            // On failure the message is printed and the days counted so far are returned.
            System.out.println("[AttendanceDateBuilder:getNumberOfStudentsMissedDays()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }

        return numberOfMissedDays;
    }
    /**
     * Returns a fraction, not a percentage: 180 school days with 9 missed give (180 - 9) / 180 =
     * 0.95. Both counts are floats, so zero school days gives NaN or an infinity instead of an
     * exception.
     */
    public float getStudentAttendancePercentage(String studentID, String district, String school, String year, Date from, Date to)
    {
        float studentPercentage = 0;
        float numberOfSchoolDays = getNumberOfSchoolDays(district, school, year, from, to);
        float numberOfMissedDays = getNumberOfStudentsMissedDays(studentID, district, school, year, from, to);
        studentPercentage = (numberOfSchoolDays - numberOfMissedDays) / numberOfSchoolDays;
        return studentPercentage;
    }
    /**
     * Counts the days to take off the school days of the range, using the calendar table. A record
     * with no start, no end, or the same start and end counts one day; a record with a range
     * counts its weekdays with both ends included. The school's own records are used when it has
     * any that match, and otherwise the district's. A record repeating an already counted school,
     * start and end is skipped, and on a query failure the total so far is returned.
     */
    public int getNumberOfHolidays(String district, String school, String year, Date from, Date to)
    {
        int numberOfHolidays = 0;
        Date startDate, endDate;
        boolean calendarFound = false;
        Vector allColsV = new Vector (1, 1);
        Vector procColsV = new Vector (1, 1);
        Vector processedV = new Vector (1, 1);
        boolean calStuB = true;
        int ttlDaysToSubI = 0;
        int ttlPartialminsI = 0;
        String query = "";
        String type = "";
        String start = "";
        String end = "";
        String mins = "";
        String cldistS = "";
        String clschS = "";
        String totalSchoolMinutes = "";
        String mytmpstartS = "";
        String mytmpendS = "";
        String mytmpDistS = "";
        String mytmpSchS = "";
        String filestart = "";
        String fileend = "";
        GregorianCalendar endC = null;
        GregorianCalendar startC = null;
        GregorianCalendar mystartC = null;
        GregorianCalendar stuEndC = null;
        int endYear, endMonth, endDay;

        if (from == null)
        {
            startDate = getFirstDayOfSchool(district, school, year);
            endDate = getLastDayOfSchool(district, school, year);
        } else
        {
            startDate = from;
            endDate = to;
        }
        // The end date's fields overwrite the start date's, so endYear, endMonth and endDay hold
        // the end date, with the month 1-based as parsed. They are read only for type 60 records.
        endYear  = Integer.parseInt(startDate.toString().trim().substring(0, 4));
        endMonth =  Integer.parseInt(startDate.toString().trim().substring(5, 7));
        endDay = Integer.parseInt(startDate.toString().trim().substring(8));
        endYear = Integer.parseInt(endDate.toString().trim().substring(0, 4));
        endMonth =  Integer.parseInt(endDate.toString().trim().substring(5, 7));
        endDay = Integer.parseInt(endDate.toString().trim().substring(8));
        
        // First we need to find a calendar with the given school code.
        String qry = "SELECT clstart,cltype,clminutes,clend,clschool FROM calendar " +
            "WHERE clyear = ? AND " +
            "cldistrict = ? AND " +
            "clschool = ? AND " +
            "((clstart >= ? AND " +
            "clend <= ? AND " +
            "cltype != 10 AND cltype != 60) OR " +
            "cltype = '60') AND cltype != '10' " +
            "ORDER BY clschool, cltype";
            
        try
        {
            // A row matches when it lies wholly inside the range and is neither type 10 nor 60, or
            // when it is type 60 whatever its dates; type 10 rows never match. Rows come ordered
            // by school and then type.
            ResultSet rs = executeQuery(qry, year, district, school, startDate.toString(), endDate.toString());
            // Here calendarFound only records whether the school query returned a row.
            if (rs == null)
            {
                calendarFound = false;
            } else if (!rs.first())
            {
                calendarFound = false;
            } else
            {
                if (rs.first())
                {
                    calendarFound = true;
                    rs.first();
                }
            }
            // If no school calendar is found in the query above then get the district calendar.
            if (!calendarFound)
            {
                // The district query takes a school of '700', blank or null as the district-wide
                // calendar, and binds one value fewer because it has no school placeholder.
                rs = null;
                qry = "SELECT clstart,cltype,clminutes,clend,clschool FROM calendar " +
                    "WHERE clyear = ? AND " +
                    "cldistrict = ? AND " +
                    "(clschool = '700' OR clschool = '' OR clschool IS NULL) AND " +
                    "((clstart >= ? AND " +
                    "clend <= ? AND " +
                    "cltype != 10 AND cltype != 60) OR " +
                    "cltype = '60') AND cltype != '10' " +
                    "ORDER BY clschool,cltype";
                rs = executeQuery(qry, year, district, startDate.toString(), endDate.toString());
            }
            boolean endCreateErrB = false;
            // Now we need to go to the calendar found and process each record.
            rs.beforeFirst();
            while (rs.next())
            {
                clschS = rs.getString("clschool");
                if (clschS == null)
                {
                    clschS = "";
                }
                clschS = clschS.trim();
                filestart = rs.getString("clstart");
                if (filestart == null)
                {
                    filestart = "";
                }
                filestart = filestart.trim();
                fileend = rs.getString("clend");
                if (fileend == null)
                {
                    fileend = "";
                }
                fileend = fileend.trim();                
                //if current school does not equal what was passed
                if (!clschS.equals(school))
                {
                    //use 700 when the passed school is 700 or blank, otherwise the passed school
                    if (school.equals("700") || school.equals(""))
                    {
                        clschS = "700";
                    } else
                    {
                        clschS = school;
                    }
                }
                // From here calendarFound is reused as a flag meaning the row has not been
                // processed yet; a match in processedV clears it.
                calendarFound = true;                
                //in past records if not the first time through
                if ((processedV.size()) > 0)
                {
                    //loop through past records
                    for (int nxtmpI = 0;nxtmpI < processedV.size();nxtmpI++)
                    {
                        //get past school from  vector
                        procColsV = new Vector (1, 1);
                        procColsV = (Vector)processedV.elementAt(nxtmpI);
                        mytmpSchS = procColsV.elementAt(0).toString();
                        if (mytmpSchS == null)
                        {
                            mytmpSchS = "";
                        }
                        mytmpSchS = mytmpSchS.trim();
                        //get past start from vector
                        mytmpstartS = procColsV.elementAt(1).toString();
                        if (mytmpstartS == null)
                        {
                            mytmpstartS = "";
                        }
                        mytmpstartS = mytmpstartS.trim();
                        //get past end from vector
                        mytmpendS = procColsV.elementAt(2).toString();
                        if (mytmpendS == null)
                        {
                            mytmpendS = "";
                        }
                        mytmpendS = mytmpendS.trim();
                        //if previous school is equal to current record AND read record dates
                        //compare to record in vector
                        if ((mytmpSchS.equals(clschS)) && (mytmpstartS.equals(filestart)) 
                                        && (mytmpendS.equals(fileend)))
                        {                            
                            //skip the record since already processed
                            calendarFound = false;                            
                        }
                    }
                }
                //if not already in vector
                if (calendarFound)
                {
                    //create a vector for the processed school, start and end
                    procColsV = new Vector (1, 1);
                    //add current processed school to the vector        
                    procColsV.addElement(clschS);
                    procColsV.addElement(filestart);
                    //add current processed end to the vector 
                    procColsV.addElement(fileend);                    
                    //add the processed columns' vector to the processed schools vector
                    processedV.addElement(procColsV);
                    // A null or blank type, start or end becomes an empty string, and a null
                    // minutes value becomes '0', so the string checks below never see null.
                    type = rs.getString("cltype");
                    if (type == null || type.equals(""))
                    {
                        type = "";
                    } else
                    {
                        type = type.trim();
                    }
                    start = rs.getString("clstart");
                    if (start == null || start.equals(""))
                    {
                        start = "";                        
                    } else
                    {
                        start = start.trim();
                    }
                    end = rs.getString("clend");
                    if (end == null || end.equals(""))
                    {
                        end = "";                        
                    } else
                    {
                        end = end.trim();
                    }
                    mins = rs.getString("clminutes");
                    if (mins == null)
                    {
                        mins = "0";
                    }
                    mins = mins.trim();
                    // Dates are read as yyyy-MM-dd, or else as MM/dd/yyyy
                    try
                    {
                        startC = new GregorianCalendar(Integer.parseInt(start.trim().substring(0, 4)), Integer.parseInt(start.trim().substring(5, 7)) - 1, Integer.parseInt(start.trim().substring(8)));
                    } catch (Exception createStartcalEx)
                    {
                        try
                        {
                            // If this form fails too, the exception is printed and startC keeps
                            // its value from an earlier row, or null for the first row. A blank
                            // start fails both forms because substring throws on text that is too
                            // short.
                            startC = new GregorianCalendar(Integer.parseInt(start.trim().substring(6)), Integer.parseInt(start.trim().substring(0, 2)) - 1, Integer.parseInt(start.trim().substring(3, 5)));
                        } catch (Exception createStartcalEx2)
                        {
                            System.out.println("getNumberOfHolidays, exception createStartcalEx2 is:  " + createStartcalEx2);
                        }
                    }
                    try
                    {
                        endC = new GregorianCalendar(Integer.parseInt(end.trim().substring(0, 4)), Integer.parseInt(end.trim().substring(5, 7)) - 1, Integer.parseInt(end.trim().substring(8)));
                    } catch (Exception createEndcalEx)
                    {
                        try
                        {
                            // Same fallback as for startC: on a second failure endC keeps its
                            // earlier value.
                            endC = new GregorianCalendar(Integer.parseInt(end.trim().substring(6)), Integer.parseInt(end.trim().substring(0, 2)) - 1, Integer.parseInt(end.trim().substring(3, 5)));
                        } catch (Exception createEndcalEx2)
                        {
                            System.out.println("getNumberOfHolidays, exception createEndcalEx2 is:  " + createEndcalEx2);
                        }
                    }                    
                    // mystartC refers to the same calendar object as startC rather than a copy.
                    mystartC = startC;
                    // Type 40 records carry partial-day minutes
                    if (type.equals("40"))
                    {
                        ttlPartialminsI = ttlPartialminsI + Functions.atoi(mins);
                    } else if (type.equals("60"))
                    {
                        if (calStuB)
                        {
                            endCreateErrB = false;
                            try
                            {
                                stuEndC = new GregorianCalendar(endYear, endMonth, endDay);
                            } catch (Exception createStartcalEx)
                            {
                                try
                                {
                                    stuEndC = new GregorianCalendar(endYear, endMonth, endDay);
                                } catch (Exception createstuDateEx)
                                {
                                    System.out.println("getNumberOfHolidays, exception createstuDateEx is:  " + createstuDateEx);
                                    endCreateErrB = true;
                                }
                            }
                            if (!endCreateErrB)
                            {
                                try
                                {
                                    // Each pass moves mystartC forward one day, with the same
                                    // month and year carry as in getNumberOfSchoolDays. Both
                                    // branches of the comparison with stuEndC do the same roll.
                                    // The walk ends once mystartC is after endC and adds nothing
                                    // to any total.
                                    while (true)
                                    {
                                        if ((stuEndC.equals(mystartC) || stuEndC.after(mystartC)))
                                        {
                                            mystartC.roll(Calendar.DATE, true);
                                            if (mystartC.get(Calendar.DAY_OF_MONTH) == 1 && mystartC.get(Calendar.MONTH) == Calendar.DECEMBER)
                                            {
                                                mystartC.roll(mystartC.YEAR, true);
                                                mystartC.roll(mystartC.MONTH, true);
                                            } else if (mystartC.get(Calendar.DAY_OF_MONTH) == 1)
                                            {
                                                mystartC.roll(mystartC.MONTH, true);
                                            }
                                        } else
                                        {
                                            mystartC.roll(Calendar.DATE, true);
                                            if (mystartC.get(Calendar.DAY_OF_MONTH) == 1 && mystartC.get(Calendar.MONTH) == Calendar.DECEMBER)
                                            {
                                                mystartC.roll(mystartC.YEAR, true);
                                                mystartC.roll(mystartC.MONTH, true);
                                            } else if (mystartC.get(Calendar.DAY_OF_MONTH) == 1)
                                            {
                                                mystartC.roll(mystartC.MONTH, true);
                                            }
                                        }
                                        if (mystartC.after(endC))
                                        {
                                            break;
                                        }
                                    }
                                } catch (Exception compStuEndEx)
                                {
                                    System.out.println("getNumberOfHolidays, exception compStuEndEx is:  " + compStuEndEx);
                                }
                            }
                        } else
                        {
                            while (true)
                            {
                                mystartC.roll(Calendar.DATE, true);
                                if (mystartC.get(Calendar.DAY_OF_MONTH) == 1 && mystartC.get(Calendar.MONTH) == Calendar.DECEMBER)
                                {
                                    mystartC.roll(mystartC.YEAR, true);
                                    mystartC.roll(mystartC.MONTH, true);
                                } else if (mystartC.get(Calendar.DAY_OF_MONTH) == 1)
                                {
                                    mystartC.roll(mystartC.MONTH, true);
                                }
                                if (mystartC.after(endC))
                                {
                                    break;
                                }
                            }
                        }
                    }
                    // Rebuild the start and end, since walking a type 60 range moved startC
                    try
                    {
                        startC = new GregorianCalendar(Integer.parseInt(start.trim().substring(0, 4)), Integer.parseInt(start.trim().substring(5, 7)) - 1, Integer.parseInt(start.trim().substring(8)));
                    } catch (Exception createStartcalEx)
                    {
                        try
                        {
                            startC = new GregorianCalendar(Integer.parseInt(start.trim().substring(6)), Integer.parseInt(start.trim().substring(0, 2)) - 1, Integer.parseInt(start.trim().substring(3, 5)));
                        } catch (Exception createStartcalEx2)
                        {
                            System.out.println("getNumberOfHolidays, exception createStartcalEx2 is:  " + createStartcalEx2);
                        }
                    }
                    try
                    {
                        endC = new GregorianCalendar(Integer.parseInt(end.trim().substring(0, 4)), Integer.parseInt(end.trim().substring(5, 7)) - 1, Integer.parseInt(end.trim().substring(8)));
                    } catch (Exception createEndcalEx)
                    {
                        try
                        {
                            endC = new GregorianCalendar(Integer.parseInt(end.trim().substring(6)), Integer.parseInt(end.trim().substring(0, 2)) - 1, Integer.parseInt(end.trim().substring(3, 5)));
                        } catch (Exception createEndcalEx2)
                        {
                            System.out.println("getNumberOfHolidays, exception createEndcalEx2 is:  " + createEndcalEx2);
                        }
                    }
                    
                    // A record missing its start or end counts as a single day
                    if (start.equals("") && end.equals(""))
                    {
                        ttlDaysToSubI++;
                        continue;
                    } else if (start.equals("") && !end.equals(""))
                    {
                        ttlDaysToSubI++;
                        continue;
                    } else if (!start.equals("") && end.equals(""))
                    {
                        ttlDaysToSubI++;
                        continue;
                    } else if (!start.equals("") && !end.equals(""))
                    {
                        if (type.equals("10"))
                        {
                            //this is the type marking a beginning or ending date, do not process.
                            continue;
                        }
                    }
                    // A one-day record counts as one day without a weekday check.
                    if (start.equals(end))
                    {
                        ttlDaysToSubI++;
                        continue;
                    }
                    // Count the weekdays of the range, both ends included
                    do
                    {
                        // Because this is a do-while, the start day is tested once before the loop
                        // condition, and the loop stops as soon as startC passes endC. Example: a
                        // range from a Thursday to the following Monday counts Thursday, Friday
                        // and Monday, adding 3.
                        if ((startC.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (startC.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY))
                        {
                            ttlDaysToSubI++;
                        }
                        startC.roll(Calendar.DATE, true);
                        if (startC.get(Calendar.DAY_OF_MONTH) == 1 && startC.get(Calendar.MONTH) == Calendar.DECEMBER)
                        {
                            startC.roll(startC.YEAR, true);
                            startC.roll(startC.MONTH, true);
                        } else if (startC.get(Calendar.DAY_OF_MONTH) == 1)
                        {
                            startC.roll(startC.MONTH, true);
                        }
                    } while (!startC.after(endC));
                }
            }
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDateBuilder:getNumberOfHoliays()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        // Rows counted before any SQLException stay in the total.
        numberOfHolidays = ttlDaysToSubI;
        return numberOfHolidays;
    }

    /**
     * Returns the school day's start time from the school's type 10 calendar row. It falls back to
     * a type 10 row of any school in the district when the school has none or its time is blank,
     * and returns null when neither gives a time. The fallback has no ORDER BY, so it takes
     * whichever row the database returns first.
     */
    public Time getSchoolStartTime(String district, String school, String year)
    {
        Time schoolStart = null;
        // First check the calendar of the given school
        String qry = "SELECT cldaybeginstime FROM calendar " +
                "WHERE clyear = ? AND " +
                "cldistrict = ? AND " +
                "clschool = ? AND " +
                "cltype = '10'";
        try
        {
            ResultSet rs = executeQuery(qry, year, district, school);
            if (rs.first())
            {
                // Only the first matching row is read. A blank time yields null, which sends the
                // lookup on to the district query.
                schoolStart = time(rs.getString("cldaybeginstime"));
            }
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDataBuilder:getSchoolStartTime()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        // Otherwise take any calendar of the district
        if (schoolStart == null)
        {
            // The same query without the school condition, so any school of the district can
            // supply the time.
            qry = "SELECT cldaybeginstime FROM calendar " +
                    "WHERE clyear = ? AND " +
                    "cldistrict = ? AND " +
                    "cltype = '10'";
            try
            {
                ResultSet rs = executeQuery(qry, year, district);
                if (rs.first())
                {
                    schoolStart = time(rs.getString("cldaybeginstime"));
                }
            } catch (SQLException ex)
            {
                System.out.println("[AttendanceDataBuilder:getSchoolStartTime()]: SQL Error:" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return schoolStart;
    }
    /**
     * Mirrors getSchoolStartTime for cldayendstime, with the same school-then-district order and a
     * null result when neither gives a time.
     */
    public Time getSchoolEndTime(String district, String school, String year)
    {
        Time schoolEnd = null;
        // First check the calendar of the given school
        String qry = "SELECT cldayendstime FROM calendar " +
                "WHERE clyear = ? AND " +
                "cldistrict = ? AND " +
                "clschool = ? AND " +
                "cltype = '10'";
        try
        {
            ResultSet rs = executeQuery(qry, year, district, school);
            if (rs.first())
            {
                schoolEnd = time(rs.getString("cldayendstime"));
            }
        } catch (SQLException ex)
        {
            System.out.println("[AttendanceDataBuilder:getSchoolEndTime()]: SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        // Otherwise take any calendar of the district
        if (schoolEnd == null)
        {
            qry = "SELECT cldayendstime FROM calendar " +
                    "WHERE clyear = ? AND " +
                    "cldistrict = ? AND " +
                    "cltype = '10'";
            try
            {
                ResultSet rs = executeQuery(qry, year, district);
                if (rs.first())
                {
                    schoolEnd = time(rs.getString("cldayendstime"));
                }
            } catch (SQLException ex)
            {
                System.out.println("[AttendanceDataBuilder:getSchoolEndTime()]: SQL Error:" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return schoolEnd;
    }

    // The calendar keeps the day's times as HH:MM text; a blank one gives null.
    private static Time time(String hhmm)
    {
        // Example: '08:15' becomes '08:15:00' for Time.valueOf, which throws
        // IllegalArgumentException for text not in hh:mm:ss form.
        return hhmm == null || hhmm.trim().equals("") ? null : Time.valueOf(hhmm.trim() + ":00");
    }

    // Runs a query with the values bound to its placeholders; as with a reused
    // Statement, running a new query closes the previous one and its result set.
    private ResultSet executeQuery(String qry, String... values) throws SQLException
    {
        if (lastQuery != null)
        {
            lastQuery.close();
        }
        // The Statement made in the constructor is used only to reach its Connection, which
        // prepares a new statement for each query.
        lastQuery = stmt.getConnection().prepareStatement(qry);
        for (int i = 0; i < values.length; i++)
        {
            // JDBC parameters are 1-based, so values[0] binds the first placeholder. Every value
            // is bound as a string, dates included, and the number of values has to match the
            // placeholders.
            lastQuery.setString(i + 1, values[i]);
        }
        return lastQuery.executeQuery();
    }

    /**
     * Made once per builder in the constructor and held only to reach the shared Connection.
     */
    private Statement stmt = null;
    /**
     * The one open PreparedStatement of this builder, kept so that the next executeQuery can close
     * it; it is null before the first query.
     */
    private PreparedStatement lastQuery = null;
}
