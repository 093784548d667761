/*
 * Converts a fixed-width student suspension file into rows of the discipline table. The
 * constructor opens the database link, loads the two incident code lists and the per-school
 * principal list, then runs startConv, which empties the table and reads the file line by line.
 * For each line, getData slices fields using the shared pos and end offsets, and getDemoInfo fills
 * the student's name, grade and school fields. addStr, calcDetention and addEnd then build the
 * column and value lists in the insert and values fields, which are reset after each insert.
 * Because these fields are shared, every call for one line, ending with addEnd, must finish before
 * the next line starts.
 */
package pams.conv;

import PamsCoreLib.sis.SchoolCalendar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.manualReader;

public class CadDiscConv {

    private DataLink dlink = null;
    private Connection con = null;
    private manualReader manualLoader = null;
    /**
     * Comma-separated column names for the current insert, built in step with values so each name
     * lines up with its value.
     */
    private String insert = "";
    private String values = "";
    /**
     * Offsets into line: pos is where the next field starts and end is where it stops; both must
     * be back at zero before each new line.
     */
    private int pos = 0;
    private int end = 0;
    /**
     * Current input line; getData slices it, so it must be set before any field is read.
     */
    private String line = "";
    private String fname = "";
    /**
     * Student name, grade, gender and ethnic code for the current record, overwritten by
     * getDemoInfo for each line.
     */
    private String lname = "";
    private String midname = "";
    private String grade = "";
    private String gender = "";
    private String ethnic = "";
    /**
     * School of the current student; getDemoInfo sets it, and getRefNo, matchStaff, calcDetention
     * and AdjustDate all read it, so it must be set before they run.
     */
    private String school = "";
    /**
     * School year key used in the enrollment and school calendar lookups.
     */
    private String year = "0910";
    private String district = "009";
    /**
     * Bounds of the incident date range that getRefNo searches when numbering a student's records.
     */
    private String sDate = "08-01-2009";
    private String eDate = "08-01-2010";
    /**
     * Entries whose first two characters are a code and whose remainder is its description, as
     * read by getIncidentDesc and getSisIncidentDesc.
     */
    private Vector incidentCodes = new Vector(1, 1);
    private Vector sisIncidentCodes = new Vector(1, 1);
    /**
     * One row per principal, holding school, first name, last name and staff id in that order,
     * filled by loadStaff.
     */
    private Vector staff = new Vector(1, 1);

    /* Obtains version of the application */
    public String getVersion() {
        // Stored in the dicreateversion column of every inserted row.
        return "CadDiscConv 10.13.09";
    }

    /*
     * Default Constructor
     */
    public CadDiscConv() {
        // opens Data Connection
        getConnection();
        // The lookups below need the open connection, so getConnection must run first.
        manualLoader = new manualReader(con);
        // obtains incident codes
        incidentCodes = manualLoader.getVector("incident_code");
        sisIncidentCodes = manualLoader.getVector("sis_incident");
        // load staff
        loadStaff();
        // initiates running the conversion
        startConv();
    }

    public void startConv() {
        System.out.println("STARTING RUNNING CONVERSION");
        // The second field's width is the length of this file name, so changing the name also
        // shifts the record layout.
        String dir = "/docs/Conversion/caddo/";
        String file = "studsusp";
        File incfile = new File(dir + file);
        // Widths of the sixteen fields in file order, giving these offsets: student id 0-7, file
        // name 7-15, incident date 15-23, suspension code 23-25, days 25-27, suspension dates
        // 27-43, in-school and expulsion flags at 43 and 44, expulsion dates 45-61, weapon code
        // 61-63, a three-character type at 63-66, then three one-character day types, 69
        // characters in all.
        int lengthArray[] = {7, file.length(), 8, 2, 2, 8, 8, 1, 1, 8, 8,
                    2, 3, 1, 1, 1};
        try {
            try {
                // Empties the table first, so each run replaces all discipline data; a failure
                // here is ignored and the load goes on.
                String truncatesql = "truncate discipline";
                dlink.executeQuery(truncatesql, false);
            } catch (Exception et) {
                /* truncate failed */         }
            String query = "INSERT INTO discipline ";
            FileReader fr = new FileReader(incfile);
            BufferedReader br = new BufferedReader(fr);
            int i = 0;
            int code[] = new int[100];
            int testing = 0;
            while ((line = br.readLine()) != null) {
                // reads the fixed-width fields of the line one after another
                String sidno = getData("SIDNO", lengthArray[i++]);
                // The file name field is read only to move past it.
                getData("FILENAME", lengthArray[i++]);
                String dirdate = parseDate(getData("INCIDENT DATE",
                            lengthArray[i++]));
                String sisIncident = getData("SUSP CODE", lengthArray[i++]);
                String days = getData("SUSP DAYS", lengthArray[i++]);
                String suspStartDate = parseDate(getData(
                            "SUSP START DATE", lengthArray[i++]));
                String suspEndDate = parseDate(getData("SUSP END DATE",
                            lengthArray[i++]));
                String suspFlag = getData("SUSP IN SCH FLAG",
                            lengthArray[i++]);
                String expFlag = getData("SUSP EXP FLAG", lengthArray[i++]);
                String expStartDate = parseDate(getData(
                            "EXP START DATE ", lengthArray[i++]));
                String expEndDate = parseDate(getData("EXP END DATE ",
                            lengthArray[i++]));
                String weaponCode = getData("SUSP WEAPON CODE",
                            lengthArray[i++]);
                getData("SUS FIGHT DIVERSION TYPES",
                            lengthArray[i++]);
                getData("1ST DAY TYPE",
                            lengthArray[i++]);
                getData("2ND DAY TYPE",
                            lengthArray[i++]);
                getData("3RD DAY TYPE",
                            lengthArray[i++]);
                // Sets the name, grade and school fields used below; if no enrollment matches,
                // school is left empty.
                getDemoInfo(sidno, dirdate);
                // Creation date, in the same MM/dd/yyyy form that parseDate produces.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                String today = sdf.format(new Date());
                String repbyfname = "";
                String repbylname = "";
                String repbystaffid = "";
                String diadact = "";
                String diactdesc = "";
                String difromdate = "";
                String ditodate = "";
                String diofromdate = "";
                String diotodate = "";
                String diissoss = "";
                String disisaction = "";
                // Expulsion recommended flag, N unless one of the expulsion checks below sets it.
                String direcexp = "N";
                String diicode = getIncidentCode(sisIncident);
                String didetendfrom = "";
                String didetendto = "";
                String didetenddays = "";

              // Out of school suspension needs both the O flag and a start date; an O record
              // without a start date falls through to the detention branch at the end.
              if (!suspStartDate.equals("")&&suspFlag.equals("O")) {
                     diadact = "09";
                    diactdesc = "Out of school suspension";
                    diofromdate = suspStartDate;
                    diotodate = suspEndDate;
                    diissoss = "O";
                } else if (suspFlag.equals("I")) {
                    diadact = "10";
                    diactdesc = "ISS On Site";
                    difromdate = suspStartDate;
                    ditodate = suspEndDate;
                    diissoss = "I";
                } else if (suspFlag.equals("D")) {
                    disisaction = "6";
                    expStartDate = suspStartDate;
                    expEndDate = suspEndDate;
                    suspStartDate = "";
                    suspEndDate = "";
                } else {
                    // A detention with a start date but no end date gets its end from AdjustDate,
                    // counted in school days from the start.
                    if (!suspStartDate.equals("") && suspEndDate.equals("")) {
                        suspEndDate = AdjustDate(school, suspStartDate, days);
                    }
                    didetendfrom = suspStartDate;
                    didetendto = suspEndDate;
                    // The day count moves into the detention columns and days is cleared, so
                    // didays is stored as null for detention records.
                    didetenddays = days;
                    days = "";
                    diadact = "03";
                    diactdesc = "Assigned to Detention";
                }



                if (!expStartDate.equals("") && expFlag.equals("I")) {
                    disisaction = "5";
                    direcexp = "Y";
                } else if (!expStartDate.equals("") && expFlag.equals("O")) {
                    disisaction = "3";
                    direcexp = "Y";
                }
                Vector staffInfo = new Vector(1, 1);
                // Always has four elements, so indexes 1 to 3 used below exist even when no
                // principal matches.
                staffInfo = matchStaff(school);
                // add key value pair
                addStr("disidno", sidno);
                // Runs after getDemoInfo because the count it queries is filtered by the current
                // school.
                addStr("direfno", getRefNo(sidno));
                addStr("digrade", grade);
                addStr("disex", gender);
                addStr("diethnic", ethnic);
                addStr("dirdate", dirdate);
                addStr("diicode1", diicode);
                addStr("diadact1", diadact);
                addStr("diaddesc1", diactdesc);
                addStr("diact1date", suspStartDate);
                addStr("diondate", dirdate);
                addStr("difromdate", difromdate);
                addStr("ditodate", ditodate);
                addStr("disisaction", disisaction);
                // disisincident gets the reduced code, while disisincdesc is looked up with the
                // raw code from the file.
                addStr("disisincident", getFinalSisIncidentCode(sisIncident));
                addStr("disisincdesc", getSisIncidentDesc(sisIncident));
                addStr("diwtype", weaponCode);
                addStr("didays", days);
                addStr("diofromdate", diofromdate);
                addStr("diotodate", diotodate);
                addStr("didistrict", district);
                addStr("dischool", school);
                addStr("diicdesc1", getIncidentDesc(diicode));
                addStr("diexphdate", expStartDate);
                addStr("diexprdate", expEndDate);
                addStr("direcexp", direcexp);
                addStr("dilname", lname);
                addStr("difname", fname);
                addStr("dimidname", midname);
                addStr("diissoss", diissoss);
                addStr("didetendfrom", didetendfrom);
                addStr("didetendto", didetendto);
                addStr("didetenddays", didetenddays);
                // The same detention day count is stored twice, in didetenddays and dichar9.
                addStr("dichar9",didetenddays);
                addStr("direpbyfname", (String) staffInfo.elementAt(1));
                addStr("direpbylname", (String) staffInfo.elementAt(2));
                addStr("direpbystaffid", (String) staffInfo.elementAt(3));
                // Adds the weekday detention columns through addStr, so it must run before addEnd
                // closes the lists; for records that are not detention, the empty day count makes
                // it add nothing.
                calcDetention(didetendfrom,didetenddays);
                addStr("dicreatewho", "CadDiscConv");
                addStr("dicreatedate", today);
                // Must be the last column added, because it leaves off the trailing comma that
                // every addStr writes.
                addEnd("dicreateversion", getVersion());

                try {
                    // Example: after addStr("a","x") and addEnd("b","") the statement is INSERT
                    // INTO discipline (a,b) VALUES ('x',null).
                    query += "(" + insert + ") VALUES (" + values + ")";
                    System.out.println("QUERY IS : " + query);
                    dlink.executeUpdate(query, false);
                } catch (Exception e) {
                    // A failed insert is logged with the raw line and skipped, and the loop
                    // carries on with the next line.
                    System.out.println("DID NOT INSERT THIS RECORD : " + line);
                    e.printStackTrace();
                }
                // resets vars since loop is starting again
                i = 0;
                // Clearing the shared state here keeps one line's fields and columns out of the
                // next, and i must be zero again for lengthArray.
                end = 0;
                pos = 0;
                insert = "";
                values = "";
                query = "INSERT INTO discipline ";
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Opens Connection
     */
    private void getConnection() {
        try {
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://192.168.1.252/caddo";
            // Loading the driver class first registers the PostgreSQL JDBC driver; the connection
            // itself comes from pams.Master.
            con = pams.Master.getDRIVERCOConnection();
            // Every query in this class goes through dlink, so it must exist before the
            // constructor's lookups.
            dlink = new DataLink(con);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Picks the next fixed-width field of the given length out of the line
     */
    private String getData(String desc, int length) {
        String data = "";
        try {
            // Example: with pos and end both at 0, a call with length 7 reads characters 0 to 6
            // and leaves both offsets at 7.
            end += length;
            // A line shorter than the field makes substring throw, and the field then comes back
            // empty.
            data = line.substring(pos, end);
            // Single quotes become backquotes, so text from the file never carries a quote into
            // the SQL.
            data = data.replace('\'', '`');
            // moves pos past this field
            pos += length;
            // Trimming happens after pos moves, so padding still counts toward the field width.
            data = data.trim();
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Formats date from YYYYMMDD to MM/DD/YYYY
     */
    private String parseDate(String date) {
        try {
            // Null, blank, or the text null followed by a space all give an empty date.
            if (date == null || date.equals("null ") || date.trim().equals("")) {
                return "";
            } else {
                // Reorders YYYYMMDD: characters 4-5 become the month, 6 onward the day, and 0-3
                // the year, giving MM/DD/YYYY.
                date = date.substring(4, 6) + "/" + date.substring(6, date.length()) + "/" + date.substring(0, 4);
            }
        } catch (Exception e) {
            // A string too short for the month slice lands here and gives an empty date.
            date = "";
        }
        return date;
    }

    /**
     * Adds data into the field text for insert
     */
    private void addStr(String column, String value) {
        insert += column + ",";
        // Empty values become SQL null rather than an empty string; other values are quoted, with
        // embedded single quotes doubled.
        if (value == null || value.equals("")) {
            values += "null,";
        } else {
            values += "'" + value.replace("'", "''") + "',";
        }

    }

    /*
     * Adds the last column, without a trailing comma
     */
    private void addEnd(String column, String value) {
        insert += column;
        if (value == null || value.equals("")) {
            values += "null";
        } else {
            values += "'" + value.replace("'", "''") + "'";
        }
    }

    private void loadStaff() {
        ResultSet rs = null;
        try {
            // Matches each sponsor's principal name to personalinfo without regard to case to get
            // a staff id; a school with several matching people yields several rows, and
            // matchStaff uses the first.
            String query = "select DISTINCT spschool, upper(spprincfname) as spprincfname, upper(spprinclname) as spprinclname, pesid "
                        + "from sponsor, personalinfo where spyear = '0910' "
                        + "and upper(pefirstname) = upper(spprincfname) and upper(pelastname) = upper(spprinclname) "
                        + "order by spschool";
            // Any query error leaves staff empty, so every record then gets empty reporter names.
            rs = dlink.executeQuery(query, false);
            if (rs != null && rs.first()) {
                do {
                    String spschool = rs.getString("spschool");
                    // Null or the text null becomes empty; the other three columns are cleaned the
                    // same way.
                    if (spschool != null && !spschool.equals("null")) {
                        spschool = spschool.trim();
                    } else {
                        spschool = "";
                    }
                    String spprincfname = rs.getString("spprincfname");
                    if (spprincfname != null && !spprincfname.equals("null")) {
                        spprincfname = spprincfname.trim();
                    } else {
                        spprincfname = "";
                    }
                    String spprinclname = rs.getString("spprinclname");
                    if (spprinclname != null && !spprinclname.equals("null")) {
                        spprinclname = spprinclname.trim();
                    } else {
                        spprinclname = "";
                    }
                    String pesid = rs.getString("pesid");
                    if (pesid != null && !pesid.equals("null")) {
                        pesid = pesid.trim();
                    } else {
                        pesid = "";
                    }
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(spschool);
                    rowV.addElement(spprincfname);
                    rowV.addElement(spprinclname);
                    rowV.addElement(pesid);
                    staff.addElement(rowV);
                } while (rs.next());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first staff row whose school equals the given one, which is the stored Vector
     * itself, or four empty strings when none matches.
     */
    private Vector matchStaff(String school) {
        Vector returnV = new Vector(1, 1);
        returnV.addElement("");
        returnV.addElement("");
        returnV.addElement("");
        returnV.addElement("");
        try {
            for (int i = 0; i < staff.size(); i++) {
                Vector temp = new Vector(1, 1);
                temp = (Vector) staff.elementAt(i);
                if (((String) temp.elementAt(0)).equals(school)) {
                    returnV = new Vector(1, 1);
                    returnV = (Vector) staff.elementAt(i);
                    return returnV;
                }
            }
            return returnV;
        } catch (Exception e) {
            //		pass on it
            returnV = new Vector(1, 1);
            returnV.addElement("");
            returnV.addElement("");
            returnV.addElement("");
            returnV.addElement("");
        }
        return returnV;
    }

    /**
     * Maps the file's suspension code to a local incident code. Codes 22 to 45 use the table
     * below, and unlisted values in that range (35 to 39) stay 01. Codes above 45 have 50
     * subtracted and are padded to two digits. Codes up to 21 pass through unchanged, and text
     * that is not a number gives 01.
     */
    private String getIncidentCode(String sisIncident) {
        String code = "";
        // code is still empty here, so the starting value is always 01.
        if (code.trim().equals("")) {
            code = "01";
        }
        try {
            if (Integer.parseInt(sisIncident) > 21 && Integer.parseInt(sisIncident) <= 45) {
                if (sisIncident.equals("22")) {
                    code = "69";
                }
                if (sisIncident.equals("23")) {
                    code = "70";
                }
                if (sisIncident.equals("24")) {
                    code = "56";
                }
                if (sisIncident.equals("25")) {
                    code = "71";
                }
                if (sisIncident.equals("26")) {
                    code = "57";
                }
                if (sisIncident.equals("27")) {
                    code = "72";
                }
                if (sisIncident.equals("28")) {
                    code = "61";
                }
                if (sisIncident.equals("29")) {
                    code = "73";
                }
                if (sisIncident.equals("30")) {
                    code = "74";
                }
                if (sisIncident.equals("31")) {
                    code = "14";
                }
                if (sisIncident.equals("32")) {
                    code = "75";
                }
                if (sisIncident.equals("33")) {
                    code = "66";
                }
                if (sisIncident.equals("34")) {
                    code = "67";
                }
                if (sisIncident.equals("40")) {
                    code = "32";
                }
                if (sisIncident.equals("41")) {
                    code = "44";
                }
                if (sisIncident.equals("42")) {
                    code = "30";
                }
                if (sisIncident.equals("43")) {
                    code = "39";
                }
                if (sisIncident.equals("44")) {
                    code = "25";
                }
                if (sisIncident.equals("45")) {
                    code = "26";
                }
            } else if (Integer.parseInt(sisIncident) > 45) {
                // Example: 62 gives 12, while 57 gives 7, which is then padded to 07.
                code = String.valueOf(Integer.parseInt(sisIncident) - 50);
                if (code.length() == 1) {
                    code = "0" + code;
                }
            } else {
                code = sisIncident;
            }
        } catch (Exception e) {
            code = "01";
        }
        return code;
    }

    /**
     * Keeps codes below 40, turns 40 to 45 into 01, and leaves 46 and above empty; for example, 12
     * stays 12, 43 becomes 01 and 55 becomes empty.
     */
    private String getFinalSisIncidentCode(String sisIncident) {
        String code = "";
        // A code that is not a number gives an empty code.
        try {
            if (Integer.parseInt(sisIncident) < 40) {
                code = sisIncident;
            } else if (Integer.parseInt(sisIncident) >= 40 && Integer.parseInt(sisIncident) <= 45) {
                code = "01";
            } else if (Integer.parseInt(sisIncident) >= 51) {
                code = "";
            }
        } catch (NumberFormatException e) {
            code = "";
        }
        return code;
    }

    /**
     * Linear scan with no break, so when several entries share the two-character code the last one
     * wins; no match gives an empty description.
     */
    private String getIncidentDesc(String code) {
        String desc = "";
        for (int i = 0; i < incidentCodes.size(); i++) {
            String temp = (String) incidentCodes.elementAt(i);
            if (temp.substring(0, 2).equals(code)) {
                desc = temp.substring(2);
            }
        }
        return desc;
    }

    /**
     * Same scan as getIncidentDesc, but over the sis_incident list.
     */
    private String getSisIncidentDesc(String code) {
        String desc = "";
        for (int i = 0; i < sisIncidentCodes.size(); i++) {
            String temp = (String) sisIncidentCodes.elementAt(i);
            if (temp.substring(0, 2).equals(code)) {
                desc = temp.substring(2);
            }
        }
        return desc;
    }

    /**
     * Adds a start and end time column pair for each weekday the detention falls on, plus the
     * didows letters. date must be MM/dd/yyyy and days a whole number; if either fails to parse
     * nothing is added, which is how records that are not detention skip this step.
     */
    private void calcDetention(String date, String days) {
      String queryPart = "";
        try {
            String didows = "";
            int dayCount = Integer.parseInt(days);
            // Calendar months start at 0, so the MM value is reduced by one.
            int month = Integer.parseInt(date.substring(0, 2)) - 1;
            int day = Integer.parseInt(date.substring(3, 5));
            int yearC = Integer.parseInt(date.substring(6));
            GregorianCalendar cal = new GregorianCalendar(yearC, month, day);
            SchoolCalendar sc = new SchoolCalendar(con, district, school, year);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            ResultSet rs = null;
            String startTime = "";
            String endTime = "";
            try {
                // The day end time from the school's type 10 calendar row becomes the start time,
                // and the end time is that hour plus one; for example, 15:30 gives 15:30 to 16:30.
                String query = "select cldayendstime from calendar where clyear = '0910' "
                            + "and cltype = '10' and clschool = '" + school + "' limit 1";
                rs = dlink.executeQuery(query, false);
                if (rs != null && rs.first()) {
                    endTime = rs.getString("cldayendstime");
                    if (endTime != null && !endTime.equals("null")) {
                        endTime = endTime.trim();
                    } else {
                        endTime = "";
                    }
                    startTime = endTime;
                    if (endTime.length() >= 2) {
                        String temp = endTime.substring(0, 2);
                        endTime = String.valueOf(Integer.parseInt(temp) + 1) + endTime.substring(2);
                    } else {
                        // A time shorter than two characters leaves the end time empty, which is
                        // stored as null.
                        endTime = "";
                    }
                }
            } catch (Exception e) {
                /* no result set */         }
            // only days that are not of calendar type 1 or 3 count toward the detention days
            int i = 0;
            while (i < dayCount) {
                int isInstDay = sc.getInstructionalDay(sdf.format(cal.getTime()));
                // A skipped day moves the calendar without raising i, so the loop ends only after
                // dayCount counted days.
                if (isInstDay == 1 || isInstDay == 3) {
                    cal.add(Calendar.DATE, 1);
                    continue;
                } else {
                    // DAY_OF_WEEK values 2 to 7 are Monday to Saturday, with Thursday recorded as
                    // R and Saturday as S; a Sunday is counted but adds no columns.
                    if (cal.get(Calendar.DAY_OF_WEEK) == 2 && didows.indexOf("M") < 0) {
                        addStr("dimonstart", startTime);
                        addStr("dimonend", endTime);
                        didows += "M";
                    } else if (cal.get(Calendar.DAY_OF_WEEK) == 3 && didows.indexOf("T") < 0) {
                        addStr("dituestart", startTime);
                        addStr("ditueend", endTime);
                        didows += "T";
                    } else if (cal.get(Calendar.DAY_OF_WEEK) == 4 && didows.indexOf("W") < 0) {
                        addStr("diwedstart", startTime);
                        addStr("diwedend", endTime);
                        didows += "W";
                    } else if (cal.get(Calendar.DAY_OF_WEEK) == 5 && didows.indexOf("R") < 0) {
                        addStr("dithustart", startTime);
                        addStr("dithuend", endTime);
                        didows += "R";
                    } else if (cal.get(Calendar.DAY_OF_WEEK) == 6 && didows.indexOf("F") < 0) {
                        addStr("difristart", startTime);
                        addStr("difriend", endTime);
                        didows += "F";
                    } else if (cal.get(Calendar.DAY_OF_WEEK) == 7 && didows.indexOf("S") < 0) {
                        // Saturday uses fixed times instead of the school's calendar time.
                        addStr("disatstart", "07:00");
                        addStr("disatend", "08:00");
                        didows += "S";
                    }
                    cal.add(Calendar.DATE, 1);
                    i++;
                }
            }
            // A weekday met again in a later week adds no second column pair.
            if (!didows.equals("")) {
                // Example: four counted days starting on a Monday give didows MTWR.
                addStr("didows", didows);
            }
        } catch (Exception e) {
         }
    }

    /*
     * Gets the next refno for the student by counting the existing records
     */
    private String getRefNo(String sidno) {
        String refno = "1";
        ResultSet rs = null;
        try {
            // Counts the student's rows already inserted for the same district, school and date
            // range, then adds one; since the table is emptied at the start, a second record for
            // the student at that school in this run gets 2.
            String query = "select count(1) + 1 as count from discipline where disidno = '"
                        + sidno + "' and dirdate > '" + sDate + "' and dirdate < '" + eDate + "' "
                        + "and didistrict = '" + district + "' and dischool = '" + school + "' ";
            rs = dlink.executeQuery(query, false);
            if (rs != null && rs.first()) {
                refno = scrub(rs.getString("count"));
                // A zero count is raised to 1, and a failed query also gives 1.
                if (refno.equals("0")) {
                    refno = "1";
                }
            } else {
                refno = "1";
            }
        } catch (Exception e) {
            refno = "1";
        }
        return refno;
    }

    /*
     * Obtains all of the student's demographic information
     */
    private void getDemoInfo(String sidno, String dirdate) {
        // initialze variables
        String fname = "";
        // These locals are copied into the fields at the end, so a failed lookup blanks the
        // previous student's values instead of keeping them.
        String lname = "";
        String midname = "";
        String grade = "";
        String gender = "";
        String ethnic = "";

        ResultSet rs = null;
        // Selects enrollments for the year that started on or before the incident date and had not
        // ended by it.
        String query = "select DISTINCT stfname, stlname, stmidname, stgrade, stgender, stethnic, stschool from stu0001 "
                    + "where styear = '" + year + "' and stsidno = '" + sidno + "' "
                    + " and stedate <= '" + dirdate + "' "
                    + "and (stldate IS NULL OR stldate > '" + dirdate + "') ";
        // Cleared before the query so a failed lookup cannot leave the previous record's school
        // behind.
        school = "";
        try {
            rs = dlink.executeQuery(query, true);
            // Only the first matching enrollment row is used.
            if (rs != null && rs.first()) {
                fname = scrub(rs.getString("stfname"));
                lname = scrub(rs.getString("stlname"));
                midname = scrub(rs.getString("stmidname"));
                grade = scrub(rs.getString("stgrade"));
                gender = scrub(rs.getString("stgender"));
                ethnic = scrub(rs.getString("stethnic"));
                // school goes straight into the field and stays empty if the lookup fails.
                school = scrub(rs.getString("stschool"));
            }
        } catch (Exception e) {
            // pass on not getting the demographics
        }
        // add to global variables
        this.fname = fname;
        this.lname = lname;
        this.midname = midname;
        this.grade = grade;
        this.gender = gender;
        this.ethnic = ethnic;
    }

    /**
     * Computes a suspension end date from a start date and a day count using the school calendar,
     * returning yyyy/MM/dd, or an empty string if anything fails to parse.
     */
    private String AdjustDate(String school, String startDate, String day) {
        String endDate = "";
        String typeS = "1";
        try {
            // type is always 1 and isSatDetention is always false, so the type 2 branches in the
            // first loop never run and that loop just moves forward.
            int type = Integer.parseInt(typeS);
            String adjustDate = startDate;
            int adjustDayAmount = 1;
            boolean useHoliday = false;

            SchoolCalendar sc = new SchoolCalendar(con, district, school, year);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

            Date ndate = new Date(adjustDate);

            int days = Integer.parseInt(day);
            Calendar testCal = Calendar.getInstance();
            testCal.setTime(ndate);

            // Moves forward until it reaches a day whose calendar type is 0.
            while (sc.getInstructionalDay(sdf.format(testCal.getTime())) > 0) {
                boolean isSatDetention = false;
                if (sc.getInstructionalDay(sdf.format(testCal.getTime())) == 2 && isSatDetention && type == 2) {
                    break;
                } else if (sc.getInstructionalDay(sdf.format(testCal.getTime())) == 1 && type == 2) {
                    testCal.add(Calendar.DATE, adjustDayAmount);
                } else {
                    testCal.add(Calendar.DATE, adjustDayAmount);
                }
            }
            adjustDate = sdf.format(testCal.getTime());
            int check;
            int dayIndex;
            // Each pass moves past one day of type 0 or 1, skipping days of type 2 or higher.
            for (dayIndex = 0; dayIndex < days; dayIndex++) {
                check = 1;
                while (check > 0) {
                    check = sc.getInstructionalDay(sdf.format(testCal.getTime()));
                    if (check == 1) {
                        testCal.add(Calendar.DATE, adjustDayAmount);
                        break;
                    } else {
                        testCal.add(Calendar.DATE, adjustDayAmount);
                    }
                }
            }

            SimpleDateFormat test = new SimpleDateFormat("MM/dd/yyyy");
            check = sc.getInstructionalDay(test.format(testCal.getTime()));
            // Finally steps past any days of type 2 or higher. Example: starting on a type 0 day
            // with a count of two and only type 0 days after it, each pass moves one day, so the
            // end is two days after the start.
            while (check > 1) {
                testCal.add(Calendar.DATE, adjustDayAmount);
                check = sc.getInstructionalDay(test.format(testCal.getTime()));
            }
            SimpleDateFormat displayFormat = new SimpleDateFormat(
                        "yyyy/MM/dd");
            // Formatted as yyyy/MM/dd, unlike the MM/dd/yyyy dates used elsewhere in this class.
            endDate = displayFormat.format(testCal.getTime());
            return endDate;
        } catch (Exception io) {
            System.out.println("[ discReports.AdjustForward().Exception ] "
                        + io);
            io.printStackTrace();
        }
        // After an error the message has been printed, and the empty end date is returned.
        return endDate;
    }

    /**
     * Turns null or the text null into an empty string and trims anything else; used on the
     * demographic and count values read from the database.
     */
    public static String scrub(String s) {
        if (s == null || s.equals("null")) {
            return "";
        }
        return s.trim();
    }

    /*
     * Launches this program
     */
    public static void main(String args[]) {
        // All the work runs inside the constructor, so creating the object performs the whole
        // conversion.
        new CadDiscConv();
    }
}
