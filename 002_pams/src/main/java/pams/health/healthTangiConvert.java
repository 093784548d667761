/*
 * Reads a fixed-width file of 315-character lines and looks up each student in stu0001 by the SSN
 * in columns 1–9. For each matched student it writes one health row and up to six immunizations
 * rows. proc stores the file name, year and district in fields, opens the database and three
 * report files, then calls readHealthFile. readHealthFile copies each line into the shared 1-based
 * record array and calls saveHealthRec, which reads fields through getVal and calls
 * insertHealthRec once per vaccine with that vaccine's dose positions. The stmt field is shared,
 * so each method closes whatever statement the previous step left open before preparing its own.
 */
package pams.health;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pams.sped.DBConnection;

/**

    This program is used to convert LSDE Health files into the health and
    immunizations tables of the current DB.

    Each record is matched to the master permanent student file (stu0001) by SSN,
    first for the given year and district, then for the district in any year.
    Records whose student cannot be found are written to healthNoStuMaster.txt.

    The state provides several vaccine codes on each student record. The process calls
    each code and its field positions and dates.
    - codeset = 'MMR'
    - codeset = 'DTP'
    - codeset = 'POLIO'
    - codeset = 'HBV'
    - codeset = 'HIB'
    - codeset = 'VAR'

 */
public class healthTangiConvert {
    private String fileName;
    private DBConnection dbCon;
    public Connection con;
    private ResultSet rs;
    /**
     * Shared by saveHealthRec and insertHealthRec, which reassign it in turn, so each new prepare
     * must come after the earlier statement's executeUpdate.
     */
    private PreparedStatement stmt;
    /**
     * Holds the line being processed at indices 1..315, with index 0 unused. It is overwritten per
     * line, so getVal only ever sees the current record.
     */
    private char[] record;
    /**
     * ps gets progress and errors (healthConvert.txt), ps2 unmatched SSNs (healthNoStuMaster.txt),
     * and ps3 rejected dose dates (healthBadDates.txt).
     */
    private PrintStream ps, ps2, ps3;
    /**
     * The command-line year and district filter both stu0001 queries, and district also fills
     * imdistrict on every immunizations row.
     */
    private String year, district;

    /**  main starts the process.
     */

    public static void main(String args[]) {
        System.out.println("starting healthTangiConvert program");
        healthTangiConvert htc = new healthTangiConvert();
        // At least three arguments are needed; any beyond the third are ignored.
        if (args.length > 2) {


            System.out.println("Values entered: <"+args[0]+"> <"+args[1]+"> <"+args[2]+">");
            htc.proc(args[0], args[1], args[2]);  // args[0] should contain the file name

        } else {
            System.out.println("Usage: healthTangiConvert <filename> <year> <district>");

        }

    }

    /** Opens the database and the output files, then converts the input file. */
    private void proc(String fileNameS, String yearS, String dist) {
        fileName = fileNameS;
        year = yearS;
        district = dist;
        try {
            dbCon = new DBConnection();
            con = dbCon.openDB();
        } catch (Exception e) {
            System.out.println("Exception occurred 33: " + e);
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream("healthConvert.txt");
            ps = new PrintStream(fos);
        } catch (Exception e) {
            System.out.println("Exception occurred 31: " + e);
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream("healthNoStuMaster.txt");
            ps2 = new PrintStream(fos);
        } catch (Exception e) {
            System.out.println("Exception occurred 32: " + e);
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream("healthBadDates.txt");
            ps3 = new PrintStream(fos);
        } catch (Exception e) {
            System.out.println("Exception occurred 36: " + e);
            e.printStackTrace();
        }
        try {
            // The widest field ends inside this length: the VAR date at 307 with length 8 covers
            // 307..314.
            int recordSize = 315; // this is the health app file lrecl
            readHealthFile(recordSize);
        } catch (Exception e) {
            System.out.println("Exception occurred 34: " + e);
            e.printStackTrace();
        }
    }

    /** Use Java I/O to read a file sequentially.  Expect the database to be open. */
    private void readHealthFile(int recordSize) {
        FileReader fr = null;
        BufferedReader in = null;
        String sRead;
        int lastRead = 0;
        int numrec = 0; // total records in file - we'll read them all and ignore blank student ids
        int dbcounter = 0; // db will be reopened every 50 records

        String fillRecord;
        try {
            fr = new FileReader(fileName);
            in = new BufferedReader(fr, recordSize); // buffer size same as record size

            record = new char[recordSize + 1];

            do {
                sRead = in.readLine();
                if (sRead != null) {
                    dbcounter++;
                    numrec++;

                    // With the reset to 0, the connection is reopened on record 51, then on
                    // records 102, 153 and so on, once every 51 lines.
                    if (dbcounter > 50) {
                        con.close();                    // Close DB connection
                        dbCon = new DBConnection();
                        con = dbCon.openDB();         // open DB connection

                        System.out.print(".");
                        dbcounter = 0;
                    }

                    int i;
                    int strlen = sRead.length();

                    // Only overlong lines are trimmed. If a trimmed line is still longer than 315,
                    // the copy loop below ignores the characters past 315.
                    if (strlen > recordSize) {   // drop surrounding blanks from overlong lines
                        sRead = sRead.trim();
                        strlen = sRead.length();
                    }
                    // make sure input record is as long as it should be, fill with blank space if not
                    for (i=strlen+1; i<recordSize+1; i++) {
                        sRead += " ";
                    }

                    // since the FileReader positions are 0-based,
                    // and the layout positions are 1-based..
                    for (i=0; i<recordSize; i++) {
                        // Character 0 of the line lands in record[1], so layout column n is
                        // record[n].
                        record[i+1] = sRead.charAt(i);
                    }

                    fillRecord = new String(sRead);

                    if (numrec == 1) System.out.println (numrec + ":  line len = " + strlen);

                    saveHealthRec(numrec);
                } // sRead != null

            } while (sRead != null);

            // Reached only when the whole file has been read. numrec counts every line, including
            // ones skipped for a missing SSN or an unmatched student.
            ps.println("Converted "+numrec+"records");

            System.out.println("Converted "+numrec+"records");

        } catch (Exception e) {
            System.out.println(e + " " + numrec);
            ps.println("Error Reading File: " + e);
        }
    }

    /** Appends a parameter placeholder for the given column to the SET list. */
    private String saveStr(String dbfield, String update, int codelen) {
        // Builds one more assignment per call; for example, "SET hephysician = ? " becomes "SET
        // hephysician = ? , hephysicianphone = ?".
        update= update + ", "+dbfield+" = ?";
        return update;
    }

    /**
     * Concatenates record[start] through record[start+len-1]; for example, getVal(1,9) returns
     * columns 1–9. start+len-1 must not exceed 315, the last index of record.
     */
    private String getVal (int start, int len) {
        int i;
        String result = "";

        for (i=start; i<len+start; i++) {
            result = result + record[i];
        }

        return result;

    }

    /** @param rec = record number
     */
    private void saveHealthRec(int rec) {
        String update1 = "";
        // These locals shadow the district field. Here district is filled from stdistrict and goes
        // to hedistrict, while the queries use this.district.
        String idnum="0", lname="missing", fname="missing", mname="", sname="", district="", school="";
        String ssn;
        String addStu;
        String query;
        boolean missingStu = false;

        boolean found = false;

        try {
            ssn = makeString(getVal(1,9));
            ps.print("ssn = "+ssn);

            // makeString never returns null, so a blank field arrives here as "".
            if (ssn == null || ssn.equals("") || ssn.equals("000000000")) {
                ps.println ("State record missing LSDE Stud Ident Num for record "+rec+". SSN = "+ ssn);
            } else {
                // The scroll-insensitive type is needed for the rs.first() calls below. With ORDER
                // BY stldate, the row read is the one with the earliest stldate.
                query="" +
                        "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, stdistrict FROM "+
                        "stu0001 WHERE stssn = ? and styear = ? and district = ? ORDER BY stldate";
                stmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                stmt.setString(1, ssn);
                stmt.setString(2, year);
                stmt.setString(3, this.district);
                rs = stmt.executeQuery();

                if(rs.next()) {
                    found = true;
                }
                // Falls back to the same SSN and district in any year, again taking the earliest
                // stldate.
                if (!found) {
                    ps.println(" idnum not found for year "+year);
                    query="" +
                            "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, stdistrict FROM "+
                            "stu0001 WHERE stssn = ? and district = ? ORDER BY stldate";
                    stmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    stmt.setString(1, ssn);
                    stmt.setString(2, this.district);
                    rs = stmt.executeQuery();

                    if(rs.next()) {
                        found = true;
                    }

                    if (found) {
                        rs.first();
                        idnum = makeString( rs.getString("stsidno"));
                        lname = makeString( rs.getString("stlname"));
                        fname = makeString( rs.getString("stfname"));
                        mname = makeString( rs.getString("stmidname"));
                        sname = makeString( rs.getString("stsuffix"));
                        district = makeString( rs.getString("stdistrict"));
                        school = makeString( rs.getString("stschool"));
                    } else {
                        // An unmatched SSN gets no health or immunizations rows.
                        ps2.println("Student record not converted for ssn: "+ssn);
                        missingStu = true;
                    }
                } else {
                    rs.first();

                    idnum = makeString( rs.getString("stsidno"));
                    lname = makeString( rs.getString("stlname"));
                    fname = makeString( rs.getString("stfname"));
                    mname = makeString( rs.getString("stmidname"));
                    sname = makeString( rs.getString("stsuffix"));
                    district = makeString( rs.getString("stdistrict"));
                    school = makeString( rs.getString("stschool"));

                    ps.println(" stsidno ="+idnum);

                    idnum = idnum.trim();

                }
                rs.close();

                // Every insert and update below is keyed by idnum, which comes from the stu0001
                // row.
                if (missingStu == false) {
                    java.util.Date today = new java.util.Date();

                    // Both hesidno and heoldsidno get the same idnum. hechangedate gets the
                    // java.util.Date toString text rather than an SQL date.
                    addStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, "+
                            "hedistrict, hessn, hechangedate)  "+
                            "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                    stmt = con.prepareStatement(addStu);
                    stmt.setString(1, idnum);
                    stmt.setString(2, idnum);
                    stmt.setString(3, lname);
                    stmt.setString(4, fname);
                    stmt.setString(5, mname);
                    stmt.setString(6, sname);
                    stmt.setString(7, school);
                    stmt.setString(8, district);
                    stmt.setString(9, ssn);
                    stmt.setString(10, today.toString());
                    stmt.executeUpdate();

                    // The finished SQL sets three columns with parameters 1–3 and keys on hesidno
                    // with parameter 4, matching the setString calls below.
                    update1= "UPDATE health "+
                            "SET hephysician = ? ";

                    update1 = saveStr("hephysicianphone", update1, 10);
                    update1 = saveStr("healert", update1, 60);

                    update1= update1 + " WHERE hesidno = ?";
                    // Closes the health insert statement before stmt is replaced by the update.
                    stmt.close();

                    stmt = con.prepareStatement(update1);
                    // the physician name is stored with a trailing blank
                    stmt.setString(1, makeString(getVal(197,25))+" ");
                    stmt.setString(2, makeString(getVal(179,10)));
                    stmt.setString(3, makeString(getVal(247,60)));
                    stmt.setString(4, idnum);
                    stmt.executeUpdate();

                    // MMR           2<-18,26
                    int[] position = new int[6];
                    int length = 8;

                    position[0] = 18;
                    position[1] = 26;
                    position[2] = -1;
                    position[3] = -1;
                    position[4] = -1;
                    position[5] = -1;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "MMR");

                    // DTP           6<-34,42,50,58,66,74
                    position[0] = 34;
                    position[1] = 42;
                    position[2] = 50;
                    position[3] = 58;
                    position[4] = 66;
                    position[5] = 74;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "DTP");

                    // POLIO         5<-82,90,98,106,114
                    position[0] = 82;
                    position[1] = 90;
                    position[2] = 98;
                    position[3] = 106;
                    position[4] = 114;
                    position[5] = -1;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "POLIO");

                    // HBV           3<-122,130,138
                    position[0] = 122;
                    position[1] = 130;
                    position[2] = 138;
                    position[3] = -1;
                    position[4] = -1;
                    position[5] = -1;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "HBV");

                    // HIB           4<-146,154,162,170
                    position[0] = 146;
                    position[1] = 154;
                    position[2] = 162;
                    position[3] = 170;
                    position[4] = -1;
                    position[5] = -1;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "HIB");

                    // VAR           1<-307
                    position[0] = 307;
                    position[1] = -1;
                    position[2] = -1;
                    position[3] = -1;
                    position[4] = -1;
                    position[5] = -1;
                    insertHealthRec(idnum, lname, fname, mname, sname, school, ssn, today, position, length, "VAR");

                } // do not convert if missing student

            }  // if ssn present
        } catch(SQLException ex) {
            System.out.println(update1);
            ps.println("SQLException 440: " + ex.getMessage());
        } catch (Exception e) {
            System.out.println(update1);
            ps.println("Exception when update: " + e.getMessage());
            e.printStackTrace(ps);
        }
    }

    /**
     * Maps null to "" and trims everything else, so callers never test for null.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }

    private void insertHealthRec(String idnum, String lname, String fname, String mname, String sname,
                                 String school, String ssn, java.util.Date today, int[] position, int length,
                                 String vaccine) {
        String addStu = "";
        String temp, date, mm, dd, yyyy, labelStr, infoStr;
        List<String> dates = new ArrayList<String>();

        try {
            String immune = "";
            labelStr = "";
            infoStr="";
            date = "";
            mm = "";
            dd = "";
            yyyy = "";
            // Slot i becomes column imdate(i+1), whether or not earlier slots held a date.
            for (int i=0; i<position.length; i++) {
                if (position[i] > 0) {
                    temp = getVal(position[i],length);
                    date = ""; mm = ""; dd = ""; yyyy = "";
                    // An all-zero field means no dose. It gets no column and no parameter.
                    if (!temp.equals("00000000")) {
                        // For example, "03152005" gives mm 03, dd 15 and yyyy 2005, stored as
                        // "2005-03-15".
                        mm = temp.substring(0,2);
                        dd = temp.substring(2,4);
                        yyyy = temp.substring(4,8);
                        // In April, June, September and November, only day 31 is rejected.
                        if (mm.equals("06") || mm.equals("09") || mm.equals("11") || mm.equals("04") ) {
                            if (dd.equals("31")) {
                                ps3.println("Bad Date: "+yyyy+"-"+mm+"-"+dd+" for "+lname+", "+fname+" with ssn: "+ssn);
                                // Rejecting one dose abandons this vaccine's whole row, including
                                // doses already collected. The other vaccines are still handled,
                                // since each has its own call.
                                return;
                            }
                        } else if (mm.equals("02")) {
                            if (dd.equals("31")) {
                                ps3.println("Bad Date: "+yyyy+"-"+mm+"-"+dd+" for "+lname+", "+fname+" with ssn: "+ssn);
                                return;
                            } else if (dd.equals("30")) {
                                ps3.println("Bad Date: "+yyyy+"-"+mm+"-"+dd+" for "+lname+", "+fname+" with ssn: "+ssn);
                                return;
                            } else if (dd.equals("29")) {
                                boolean pass = true;
                                // Leap years are judged from the last two year digits. For
                                // example, 2003 gives 3 % 4 = 3 and is rejected, 2004 passes, and
                                // any year ending in 00 passes.
                                String leap = yyyy.substring(2,4);
                                if (!leap.equals("00")) {
                                    int lp = Integer.parseInt(leap);
                                    if (lp % 4 > 0) {
                                        ps3.println("Bad Date: "+yyyy+"-"+mm+"-"+dd+" for "+lname+", "+fname+" with ssn: "+ssn);
                                        return;
                                    }
                                }
                            }
                        }
                        date = yyyy+"-"+mm+"-"+dd;
                        // For example, if dose 1 is zeros and dose 2 is present, labelStr becomes
                        // ", imdate2" and that date goes to parameter 11. Columns and parameters
                        // stay aligned because both are appended in the same pass.
                        if (i==0) {
                            labelStr = ", imdate1"; infoStr=", ?";
                        } else {
                            int place = i+1;
                            labelStr += ", imdate"+place; infoStr+=", ?";
                        }
                        dates.add(date);
                    } // if temp not empty
                } // if position greater than zero
            } // for each dose
            // A vaccine with no usable dates writes no immunizations row.
            if (!labelStr.equals("")) {
                addStu = "INSERT INTO immunizations " +
                        "(imdistrict, imsidno, imlname, imfname, immidname, imsuffix, imschool, "+
                        "imssn, imchangedate, imvaccinetype"+labelStr+") "+
                        " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?"+infoStr+")";


                // Closes the statement left by the health update or by the previous vaccine's
                // insert.
                stmt.close();
                stmt = con.prepareStatement(addStu);
                // This is the command-line district field, not the stdistrict value used for
                // hedistrict.
                stmt.setString(1, district);
                stmt.setString(2, idnum);
                stmt.setString(3, lname);
                stmt.setString(4, fname);
                stmt.setString(5, mname);
                stmt.setString(6, sname);
                stmt.setString(7, school);
                stmt.setString(8, ssn);
                stmt.setString(9, today.toString());
                stmt.setString(10, vaccine);
                // Parameters from 11 onward take the dates in the order their imdate columns were
                // appended.
                for (int j=0; j<dates.size(); j++) {
                    stmt.setString(11+j, dates.get(j));
                }
                stmt.executeUpdate();
            }
        } catch(SQLException ex) {
            System.out.println("SQL Exception: " + addStu);
            ps.println("SQLException 540: " + ex.getMessage());
            ex.printStackTrace(ps);
            ex.printStackTrace();
        } catch (Exception e) {
            System.out.println("Exception: " + addStu);
            ps.println("Exception when inserting: " + e.getMessage());
            e.printStackTrace(ps);
        }
    }
}
