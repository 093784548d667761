package pams.sis;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;

public class siSISState extends JFrame implements Runnable {
    private boolean debug = false;
    private ResultSet
            rs010 = null,
            rs040 = null,
            rs090 = null,
            rs110 = null;

    private setupDialog setupDLG;

    /* Combo Boxes */
    private JComboBox districtCBX;

    /* Buffered writer for file output */
private BufferedWriter outPutFile, outPutEventFile, outPut110File, outPut9192File;
    /* Variables for holding values for setup */
    private String district = "Setup", year = "Setup", asOfDate = "Setup";
    private static SimpleDateFormat df = new SimpleDateFormat ("MMddyyyy");
    private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private JCheckBox createEventCBX, createSeperateFiles;
    private int errorCount = 0;
      private Timer atimer;
    private LongTask task;
private JTextArea taskOutput;
    private String school = "";
    private String edate = "";

   private StringBuffer blanks;
    /**
     * Fixed-width output record being built; the substring offsets used in error reports (10-84,
     * 27-36, 45-65 and so on) read fields from it by column position.
     */
    private boolean tmp = false;
    private Vector rowV = new Vector(1, 1);
    private Vector errorV = new Vector(1,1);
    private HashMap errorSiteRows = new HashMap(250, 0.7f);
    private int[] oneRow = {1};
    private String lastSidno = "xxxxxx";

    private PreparedStatement discPS = null;
    private PreparedStatement prevYrPS = null;

    private DataLink dlink = null;
    private HashMap calendarMap = new HashMap();


    /**
     * This checks if toDate is greater than asofdate and if it is then return asofdate else the toDate.
     * It also checks the school's calendar end date: a toDate later than the end date + 1 is
     * changed to the end date + 1 and reported.
     */
    private String checkToDate(String toDate, Date asofdate) {
        try {
            if (debug) {
                System.out.println("\n\ntoDate = " + toDate + "\n\n");
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
            Date testDate = sdf.parse(toDate);
            // Step one caps the return date at the as-of date; the calendar check below still
            // compares the original testDate.
            if (testDate.after(asofdate)) {
                toDate = sdf.format(asofdate);
            }
            System.out.println("school = " + school);
                String clend = null;
                // Calendar end dates are keyed as school code + "end"; school must be set by the
                // caller before each call.
                clend = (String) calendarMap.get(school + "end");
                if (clend == null) {
                    // fall back to the 700 calendar
                    clend = (String) calendarMap.get("700end");
                }
                // clend may be null if no entry for it in the map, if so, set to ""
                clend = clend != null ? clend.trim() : "";
                System.out.println("Calendar End Date = " + clend);
                if (!clend.equals("")) {
                    SimpleDateFormat testFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date endDate = testFormat.parse(clend);
                    GregorianCalendar endDateCal = new GregorianCalendar();
                    endDateCal.setTime(endDate);
                    // The allowed limit is the calendar end plus one day. Example: clend
                    // "2024-05-31" allows up to 06012024 and clamps anything later to it.
                    endDateCal.add(GregorianCalendar.DATE, 1);
                    if (testDate.after(endDateCal.getTime())) {
                        toDate = sdf.format(endDateCal.getTime());
                        // Needs rs090 positioned on the current discipline row and blanks filled
                        // for the same student; any failure here is caught below, and the toDate
                        // returned is whatever was set before the failure.
                        taskOutput.append("ERROR: Discipline record with end date greater than the end of school + 1.  This record has been adjusted to the end date + 1. Please investigate:\n  "
                                + blanks.substring(10, 84).trim() + "\n  " + "School-" +
                                rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") + " " +
                                "End date-" + asOfDateFormat.format(testDate.getTime()) + "\n\n");
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error in method checkToDate");
        }
        if (debug) {
            System.out.println("New toDate: " + toDate);
        }
        return toDate;
    }

    /**
     * Reports a discipline record whose start date is before or equal to its return date
     * and adds it to the error list.
     */
    private void errorMessage(String theStart, String theEnd) {
        try {
                // Like checkToDate, this reads the current rs090 row and blanks, so it must be
                // called before either advances. Start and end strings must be MMddyyyy.
                taskOutput.append("ERROR: Discipline record with start date before or equal to return date.\n  This record WILL NOT be sent to DOE. Please investigate:\n  "+ blanks.substring(10, 84).trim()
                        + "\n  School-" +
                        rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") + " " +
                        "Start date-" + asOfDateFormat.format(df.parse(theStart)) + " " +
                        "End date-" + asOfDateFormat.format(df.parse(theEnd)) + "\n\n");

                // A new Vector per error is required because errorV keeps a reference to each row.
                rowV = new Vector(1, 1);
                rowV.add(blanks.substring(10, 19));
                rowV.add(blanks.substring(27, 36));
                rowV.add(blanks.substring(45, 65));
                rowV.add(blanks.substring(65, 68));
                rowV.add(blanks.substring(68, 83));
                rowV.add(blanks.substring(83, 98));
                rowV.add(rs090.getString("dischool"));
                rowV.add(rs090.getString("direfno"));
                rowV.add("Discipline start before or same as return date.");

                errorV.add(rowV);
                errorCount ++;
                if (errorSiteRows.containsKey(rs090.getString("dischool"))) {
                    int[] tempRow = new int[1];
                    // The count is stored as a fresh one-element array instead of mutating the
                    // stored one, because the first entry for every school is the shared oneRow
                    // array; incrementing that in place would change the count of every school
                    // that has only one error.
                    tempRow[0] = ((int[])(int[])errorSiteRows.get(rs090.getString("dischool")))[0] + 1;
                    errorSiteRows.put (rs090.getString("dischool"), tempRow);
                }else {
                    // Every school's first error shares this same array instance, so it must never
                    // be modified in place.
                    errorSiteRows.put (rs090.getString("dischool"), oneRow);
                }
        } catch (ParseException pe) {
            pe.printStackTrace();
            System.out.println("ParseException in errorMessage():" + theStart + ", " + theEnd + ":\n" + pe);
        } catch (SQLException se) {
            se.printStackTrace();
            System.out.println("SQL Error in errorMessage().\n" + se);
        }
      }

    private String getTodayDate () {
        Date today = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
        String todayStr = sdf.format(today);
        return todayStr;
    }

    private String getOnDate () {
        String onDate = "";
        ResultSet rsCal = null;

        try {
            // Earliest start of any type-10 calendar for the year, excluding codes starting 999
            // and schools 00 and 888. Returned as MMddyyyy.
            rsCal = dlink.executeQuery("select to_char( min( clstart ), 'mmddyyyy' ) as start from calendar where cltype = '10' and clyear = '" +
                    String.valueOf(year).replace("'", "''") + "' and clcode not like '999%' " +
                    "and clstart is not null and clschool not in ('00','888')", false);
            if (rsCal.first()) {
                onDate = rsCal.getString("start");
            }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            System.out.println("SQL Error in getOnDate().\n" + ex);
            onDate = "";
        }
        finally {
            try {
                // rsCal is null if executeQuery threw; the empty catch absorbs the resulting
                // NullPointerException.
                rsCal.close();
            }catch (Exception e) {
            }
            rsCal = null;
        }
        if (onDate.equals("")) { // We had no start date in the calendar
            // for this year
            // We will get the month/year and base it off of that
            SimpleDateFormat df = new SimpleDateFormat ("MM/yyyy");
            String date = df.format(new Date());
            String year = date.substring (date.indexOf("/") + 1, date.length());
            String month = date.substring (0, date.indexOf("/"));

            // With no calendar start, the fallback is August 1: from August on it uses next year,
            // otherwise the current year. Example: in September 2023 onDate is 08012024; in March
            // 2023 it is 08012023.
            if (Integer.parseInt (month) > 7) {
                onDate = "0801" + String.valueOf(Integer.parseInt (year) + 1);
            }
            else {
                onDate = "0801" + String.valueOf(Integer.parseInt (year));
            }
        }
        if (debug) {
            System.out.println ("onDate: " + onDate);
        }
        return onDate;
    }
    /**
     * Overloaded windows event method. Clean up loose ends, i.e. stop the timer
     * and the LongTask, close result sets, output files and dialogs
     * @param e WindowEvent e
     */
    protected void processWindowEvent (WindowEvent e) {
        super.processWindowEvent(e);

        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            if (atimer.isRunning()) {
                atimer.stop();
            }
            // task is stopped after the timer so the timer cannot poll a task that has already
            // ended.
            task.stop();
            setVisible(false);

            try {
                if (rs040 != null) {rs040.close();}
                if (rs090 != null) {rs090.close();}
                if (rs010 != null) {rs010.close();}
                if (rs110 != null) {rs110.close();}
            } catch (SQLException sq) {
                sq.printStackTrace();
                System.out.println("Error closing resultSets: " + sq);
            }

            try {
                if (outPutFile != null) {
                        outPutFile.flush();
                        outPutFile.close();
                }

            } catch (IOException io) {
                io.printStackTrace();
                System.out.println ("outPutFile.close() error: " + io);
            }

            try {
                if (outPutEventFile != null && createEventCBX.isSelected()) {
                        outPutEventFile.flush();
                        outPutEventFile.close();
                }
                // The separate files are closed only when both exist and the box is still ticked;
                // unticking the box before closing leaves them open.
                if (outPut9192File != null && outPut110File != null && createSeperateFiles.isSelected()) {
                    outPut110File.flush();
                    outPut9192File.flush();
                    outPut110File.close();
                    outPut9192File.close();
                }

            } catch (IOException io) {
                io.printStackTrace();
                System.out.println ("outPutFile.close() error: " + io);
            }

            setupDLG.dispose();
            dispose();
        }
        return;
    }

    /**
     * Builds two statements reused for every student. Values are bound by position: discPS takes
     * (sidno, start date, end date), and prevYrPS takes (sidno, year).
     */
    private void setupStatements () {
        String sql = "";
            String district = districtCBX.getSelectedItem().toString();

                try {
           // Sums out-of-school suspension days where an action code is '09', or where the
           // incident is a bus incident with code '08'. Imported records and records dated after
           // asOfDate are excluded.
           sql = "select sum(didays)  from discipline  where didistrict = '" +
                    district.replace("'", "''") + "' and disidno = ? and diondate >= ? and diondate <= ? " +
                 " and diissoss = 'O' " + " and diondate <= '" + String.valueOf(asOfDate).replace("'", "''") +
           "' and (diisimport is null or diisimport = false) " + " and ('09' in (diadact1, diadact2, diadact3, diadact4)" +
           " or (dibus = 'Y' and ('08' in (diadact1, diadact2, diadact3, diadact4))))  ";

            discPS = dlink.prepareStatement(sql, false);
        }
        catch (Exception getPeSSNQuery) {
            getPeSSNQuery.printStackTrace();
            JOptionPane.showMessageDialog(this, "Unable to access discipline for suspensions", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // Finds the student's record for the year if it has no leave date, or if the leave
            // date falls after the calendar end for that school and grade. When the school has no
            // calendar, school '700' supplies the end date.
            sql = "select recnum from stu0001 where stsidno = ?" +
                  " and styear = ?" +
                  " and (stldate is null" +
                  " or stldate > (case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and" +
                  " (case when stgrade='00' then clgr0='Y'" +
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end)) is null then" +
                  " (select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and " +
                  "(case when stgrade='00' then clgr0='Y'"+
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end))" +
                  " else " +
                  "(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and "+
                  "(case when stgrade='00' then clgr0='Y'"+
                  " when stgrade='01' then clgr1='Y'" +
                  " when stgrade='02' then clgr2='Y'" +
                  " when stgrade='03' then clgr3='Y'" +
                  " when stgrade='04' then clgr4='Y' " +
                  " when stgrade='05' then clgr5='Y'" +
                  " when stgrade='06' then clgr6='Y'" +
                  " when stgrade='07' then clgr7='Y'" +
                  " when stgrade='08' then clgr8='Y'" +
                  " when stgrade='09' then clgr9='Y'" +
                  " when stgrade='10' then clgr10='Y'" +
                  " when stgrade='11' then clgr11='Y'" +
                  " when stgrade='12' then clgr12='Y'" +
                  " else clyear != null end)) end)" +
                  ") ";

            prevYrPS = dlink.prepareStatement(sql, false);
    }
    catch (Exception getPeSSNQuery) {
            getPeSSNQuery.printStackTrace();
            JOptionPane.showMessageDialog(this, "Unable to access student master for previous year", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    private int calcAytd (String sidno, String startDate, String endDate) {
        ResultSet discRS = null;
        int aytd = 0;

    if (debug) {
        System.out.println("[ siSISState.calcAytd() ]");
    }

    try {
        // Accepts MMddyyyy or MM/dd/yyyy; a shorter string than 8 characters throws and the method
        // returns 0.
        if (endDate.length() < 10) {
            endDate = endDate.substring(0, 2) + "/" + endDate.substring(2, 4) + "/" + endDate.substring(4, 8);
        }

        if (startDate.length() < 10) {
            startDate = startDate.substring(0, 2) + "/" + startDate.substring(2, 4) + "/" + startDate.substring(4, 8);
        }
        if (debug) {
            System.out.println ("startDate = " + startDate);
        }

        if (debug) {
            System.out.println ("endDate   = " + endDate);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        java.util.Date startDated = sdf.parse ( startDate );
        java.util.Date endDated = sdf.parse ( endDate );
        java.sql.Date startDates = new java.sql.Date(startDated.getTime());
        java.sql.Date endDates = new java.sql.Date(endDated.getTime());

        discPS.setString(1, sidno);
        discPS.setDate(2, startDates);
        discPS.setDate(3, endDates);

        discRS = discPS.executeQuery();
        if (discRS.first()) {
          // SUM over no rows gives NULL, treated as 0 days.
          String didays = discRS.getString("sum") == null ?  "0" : discRS.getString("sum");
          boolean isNum = isNumber(didays);
          if (isNum) {
        aytd += Integer.parseInt( didays );
          }
        }
        discRS.close();
        discRS = null;
    }catch (Exception e) {
        e.printStackTrace();
    }
     return aytd;
    }

    // Counts the instructional days of a suspension when both dates lie within the calendar period
    private int AdjustSuspension( String startDate, String endDate,
                                  String school, String calCode) {
        SimpleDateFormat pgf = new SimpleDateFormat ("yyyy-MM-dd");
        int days = 0;
        if (endDate == null) {
            endDate = "";
        }
        else {
            endDate = endDate.trim();
        }
        if (startDate == null) {
            startDate = "";
        }
        else {
            startDate = startDate.trim();
        }

        if (!(endDate.equals("")) && !(startDate.equals("")) ) {

            try {
                Date sdate = pgf.parse ( startDate );
                Date edate = pgf.parse ( endDate );
                String begin = getStartDate (calCode);
                // getStartDate and getEndDate return MMddyyyy; this reorders to yyyy-MM-dd for
                // pgf. Example: "08152023" becomes "2023-08-15".
                begin = begin.substring (4) + "-" +  begin.substring (0, 2) + "-" + begin.substring ( 2, 4);
                String end = getEndDate (calCode);
                end = end.substring (4) + "-" +  end.substring (0, 2) + "-" + end.substring ( 2, 4);
                Date firstD = pgf.parse ( begin );
                Date endD = pgf.parse ( end );
                boolean startB = false;
                boolean endB = false;
                // Both dates must fall inside the calendar period, inclusive at both ends, or days
                // stays 0.
                if ( (sdate.after(firstD) || sdate.equals(firstD) ) && (sdate.before(endD) || sdate.equals(endD) )) {
                    startB = true;
           }
           if ( (edate.after(firstD) || edate.equals(firstD) ) && (edate.before(endD) || edate.equals(endD) )) {
                   endB = true;
           }
           if (startB && endB) {
               // Compares the trimmed strings, so a same-day suspension counts as 1 even if that
               // day is not instructional.
               if (startDate.equals(endDate)) {
                       days = 1;
               } else {
                   if (edate.after(sdate) ) {
                       long stime = sdate.getTime();
                       long etime = edate.getTime();
                        // Fixed 24-hour step; across a daylight-saving change the stepped time
                        // lands an hour off midnight, which matters only if checkDay compares by
                        // time as well as date.
                        int oneday = (24 * 60 * 60 * 1000);
                        // step back from the end date, counting one day per instructional day found
                        long testtime = etime;
                        // Walks backwards from the end date one instructional day per outer pass,
                        // so the count excludes the end date itself and includes the start date
                        // only if it is instructional. Example: start Monday, end Wednesday, no
                        // breaks, gives 2.
                        while (testtime > stime) {
                          // subtract one day at a time until an instructional day is reached
                            int check = 1;
                            // checkDay returning greater than 0 means the day is not
                            // instructional, so keep stepping back. A run of non-instructional
                            // days spanning the start date still adds one to days before the outer
                            // loop ends.
                            while (check > 0 ) {
                              testtime = testtime - oneday;
                              Date tdate = new Date (testtime);
                              GetInstructionalDay gid = new GetInstructionalDay ();
                              check = gid.checkDay (tdate, school, district, year);
                            }
                            days ++;
                        }
                   }
               }
           }
            }catch (Exception ex) {
                String message = "Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message,  "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println (message);
                ex.printStackTrace();
            }
            if (debug) {
                System.out.println("days = " + days);
            }
            return days;
        }else {
            return days;
        }
    }

    // Class for displaying the JTable
    public class siListModel extends AbstractTableModel {
        public siListModel(ResultSet aResultSet) {
            if (debug) {
                System.out.println("In setResultSet.");
            }
            rs = aResultSet;

            String lastSidno = "X";

            String headings[] = {"Select", "Local ID", "State ID", "Name"};
            ArrayList l = new ArrayList();
            l.addAll (Arrays.asList (headings));
            headingVector = new Vector(l);
            theTable = new Vector(1, 1);

            try {
                rs.beforeFirst();
                while (rs.next()) {
                        // stldate is assumed non-null here; rows whose leave date is blank or not
                        // before the cutoff checked by isbeforeSIX_ONE are kept.
                        if (rs.getString ("stldate").startsWith(" ") ||
                            !isbeforeSIX_ONE (rs.getString ("stldate"))) {
                            // Only consecutive duplicate Local IDs are collapsed, so the result
                            // set must be sorted by Local ID. This lastSidno shadows the outer
                            // field.
                            if (!rs.getString ("Local ID").equals (lastSidno)){
                                lastSidno = rs.getString ("Local ID");
                                theRows = new Vector(1, 1);
                                theRows.addElement(new Boolean(false));
                                theRows.addElement(rs.getString("Local ID"));
                                theRows.addElement(rs.getString("ststateid"));

                                theRows.addElement(rs.getString("last") + ", " +
                                                   rs.getString("first") + " " +
                                                   rs.getString("middle"));

                                theTable.addElement(theRows);
                            }
                        }
                }
                // The cursor is reset so the caller can reread the result set; it must be
                // scrollable.
                rs.beforeFirst();
            }catch (SQLException ex) {
                System.out.println("Error in making JTable: " + ex);
            }
            fireTableChanged(null);
        }

        public int getRowCount() {
            return theTable.size();
        }

        /**
         * This method will return a List of Strings that are the Local IDs of all selected students.
         *
         * @return List a List of Strings that are the Local IDs of all selected students.
         * @see List
         */
        public List getListOfSelected() {
            List l = new ArrayList();
            int tmpRows = getRowCount();
            Vector tmpV = null;

            for (int i = 0; i < tmpRows; i ++) {
                tmpV = (Vector)theTable.get(i);
                // Column 0 holds a Boolean, so its text form is compared with "true".
                if (tmpV.get(0).toString().equals("true")) {
                    l.add((String)tmpV.get(1));
                }
            }
            return l;
        }

        public Class getColumnClass(int c) {
            // Reads row 0, so calling this on an empty table throws; column 0 yields Boolean so it
            // renders as a checkbox.
            return getValueAt(0, c).getClass();
        }

        public Object getValueAt(int row, int col) {
            Vector tmp = (Vector)theTable.get(row);
            return tmp.get(col);
        }

        public boolean isCellEditable(int row, int col) {
            // Only the Select column (0) is editable.
            if (col < 1) {
                return true;
            }else {
                return false;
            }
        }

        public String getColumnName(int c) {
            return (String)headingVector.get(c);
        }

        public int getColumnCount() {
            return headingVector.size();
        }

        public void setValueAt(Object value, int row, int col) {
            Vector tmp = (Vector)theTable.get(row);
            tmp.set(col, value);
        }



        private Vector headingVector = null,
                theTable = new Vector(1, 1),
                theRows = null;
        private String Permit = "RW";
        private ResultSet rs = null;
    }
}
