/*
 * Builds and shows a transferred-students report as soon as the dialog is constructed. The
 * constructor opens a database connection, runs the caller's query into the shared rs field and
 * passes it to tableTransfer. tableTransfer keeps rows whose leave date falls in the start..end
 * range and whose leave code is one of nine transfer codes. For each kept row it looks up the
 * student's current school with a second query on the same connection, then hands all rows to
 * seMisc.buildSPEDTable in a new JFrame. The connection is closed only after the whole table has
 * been built.
 */
package pams.sped;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.misc.DataLink;
import pams.misc.VOV2MDObjectArray;

public class seTransferReport extends JDialog
{
    /**
     * Main query result, set by execQuery. It is read both by tableTransfer, as its parameter, and
     * directly by fixedLenRptStr, so both must work on the same current row.
     */
    private ResultSet rs;
    private ResultSet rsSch;//Query results
    private Connection con;				//A connection to the database
    private DBConnection dbCon;
    DataLink dlink = null; //DataLink
    /**
     * The colours below are handed to the table builder as per-column backgrounds, in the order of
     * the report's columns.
     */
    private Color green = new Color(102,153,153);//Green color
    private Color white = new Color(255,255,255);//white color
    private Color lgtyellow = new Color(250,251,206);//lt yellow color
    private Color aqua = new Color(204,255,255);//aqua color
    private Color lgtgreen = new Color(204,255,204);//lt green color
    private JDialog selectDialog;
    private JFrame selectFrame;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private String yearS = "";//Selected year
    private String districtS = "";//selected district
    private String subtitle = "";
    private seMisc spedMisc;
    /**
     * Maps a three-character school-initials prefix to the text shown instead; it is consulted
     * only for district "009".
     */
    private HashMap CaddoSchool = new HashMap();
    JFrame parent;

    /**
     * The order of steps matters: execQuery must fill rs before tableTransfer reads it, and
     * findNewSchool uses con for every kept row, so the connection can be closed only in the
     * finally block after the table is built.
     */
    public seTransferReport(JFrame parent, String query, Calendar sC, Calendar eC, String year, String district, String header, HashMap CaddoSch)
    {
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        yearS = year;
        districtS = district;
        this.parent = parent;
        // seMisc, built for the chosen district and year, supplies the header vectors, the
        // school-initials conversion and the table window.
        spedMisc = new seMisc(districtS, year);
        subtitle = header;
        CaddoSchool = CaddoSch;
        System.out.println("Transfer selected");
               
        try
        {
            execQuery(query);
            tableTransfer(rs, sC, eC);
        }
        finally
        {
            try
            {
                if (con != null)
                {
                    con.close();
                }
            }
            catch(SQLException e)
            {
                System.out.println("SQL Exception: " + e.getMessage());
            }
        }
    }

    /**
     * On an SQLException, rs keeps its previous value (null on first use), so tableTransfer then
     * shows nothing.
     */
    private void execQuery(String query)
    /* EFFECTS:  executes the given query and returns the result in "rs" */
    {
        try
        {
            if(con == null)
            {
                String message = "The connection to the database has been lost, restart application. "
                    +  "Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rs = dlink.executeQuery(query, false);
            if (rs == null)
            {
                System.out.println("Table not found.");
            }
        }
        catch(SQLException e)
        {
            SQLException ex = e;

            // A JDBC exception can chain further exceptions; each one in the chain is shown in its
            // own error dialog.
            while (ex != null)
            {
                String message = "SQL Exception: " +  ex.getMessage ();
                JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                ex = ex.getNextException();
            }
        }
    }

    /**
     * Works like execQuery but stores its result in rsSch instead of rs.
     */
    private void execSchQuery(String query)
    { // executes the given query into "rsSch" and displays any errors
        try
        {
            if(con == null)
            {
                String message = "The connection to the database has been lost, restart application. "
                    +  "Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rsSch = dlink.executeQuery(query, false);
            if (rsSch == null)
            {
                System.out.println("Table not found.");
            }
        }
        catch(SQLException e)
        {
            SQLException ex = e;

            while (ex != null)
            {
                String message = "SQL Exception: " +  ex.getMessage ();
                JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                ex = ex.getNextException();
            }
        }
    }

    /**
     * Returns the school of the student's open enrolment (no leave date, not flagged old) in the
     * selected year and district. Only the first matching row is used. Returns an empty string
     * when there is no such row or the query fails.
     */
    private String findNewSchool(String sidno)
    {
        String schquery = "Select stschool from stu0001 WHERE stsidno = ? AND stldate is null AND stold != 'Y' and styear = ? and stdistrict = ?";
        String newSch = "";
        ResultSet rs2;
        PreparedStatement ps = null;
        try
        {
            // Runs on the same connection while the caller is still iterating rs, so it must be
            // called before the constructor closes con.
            ps = con.prepareStatement(schquery);
            ps.setString(1, sidno);
            ps.setString(2, yearS);
            ps.setString(3, districtS);
            rs2 = ps.executeQuery();
            if (rs2 == null)
            {
                return newSch;
            }
            if(rs2.next())
            {
                newSch = rs2.getString("stschool");
            }
            else
            {
                return newSch;
            }
            // Not reached on the early returns above; on those paths the result set is closed
            // together with the statement below.
            rs2.close();
        }
        catch(SQLException e)
        {
            SQLException ex = e;

            while (ex != null)
            {
                String message = "SQL Exception: " +  ex.getMessage ();
                JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                ex = ex.getNextException();
            }
        }
        finally
        {
            try
            {
                if (ps != null)
                {
                    // Closing the statement also closes its result set under JDBC, which covers
                    // the early-return paths.
                    ps.close();
                }
            }
            catch(SQLException e)
            {
                System.out.println("SQL Exception: " + e.getMessage());
            }
        }
        return newSch;
    }

    /**
     * Rows are added only for leave codes L1–L4, 63–66 and 74 whose leave date lies in range. The
     * table window is created only if the query returned at least one row, even if none of those
     * rows pass the filters.
     */
    private void tableTransfer(ResultSet rs, Calendar start, Calendar end)
    {
        String measured            = "";
        String str                 = "";
        int counter = 0;
        Calendar leaveC;//leave date
        //Table headers
        String stHeaders = "STUDENT NAME, OLD SCH, DATE, NEW SCH, TRANSFER TYPE, TOTAL";
        String stTooltip = "STUDENT NAME, OLD SCHOOL, LEAVE DATE, NEW SCHOOL, TRANSFER TYPE, TOTAL";
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
        int[] widths = {175, 49, 84, 49, 245, 28};
        Color[] colors = {lgtyellow,aqua,white,aqua,lgtgreen,white};
        Vector dataV = new Vector(1, 1); //Data vector
        try
        {
            if (rs != null)
            {
                // next() tests for an empty result. first() moves back to row one so the do-while
                // handles that row too; first() requires a scrollable result set.
                if(rs.next())
                {
                    rs.first();
                    String nameS = "";
                    String oldSchoolS = "";
                    String dateS = "";
                    String newSchoolS = "";
                    String transferS = "";
                    String totalS = "";
                    leaveC = new GregorianCalendar();
                    // c is the start date at midnight. If start is 10:30 on a given day, a leave
                    // date of that day at 00:00 is not before c and so is kept. end is compared
                    // with its full time.
                    GregorianCalendar c = new GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                    do
                    {
                        Date leaveD = rs.getDate("stldate");
                        leaveC.setTime(leaveD);
                        // Rows outside the date range are skipped and do not advance counter.
                        if (!leaveC.before(c) && !leaveC.after(end))
                        {
                            transferS = makeString(rs.getString("stlcode"));
                            if (transferS.equals("L1") || transferS.equals("L2") || transferS.equals("L3") || transferS.equals("L4") || transferS.equals("63") || transferS.equals("64") || transferS.equals("65") || transferS.equals("66") || transferS.equals("74"))
                            {
                                if(transferS.equals("L1")){transferS = transferS + " - AWAITING NOTIFICATION";};
                                if(transferS.equals("L2")){transferS = transferS + " - WITHIN DISTRICT";};
                                if(transferS.equals("L3")){transferS = transferS + " - WITHIN STATE";};
                                if(transferS.equals("L4")){transferS = transferS + " - OUT OF STATE";};
                                if(transferS.equals("63")){transferS = transferS + " - ADULT EDUCATION";};
                                if(transferS.equals("64")){transferS = transferS + " - CORRECTIONAL INSTITUTE";};
                                if(transferS.equals("65")){transferS = transferS + " - VOC/TECH INSTITUTE";};
                                if(transferS.equals("66")){transferS = transferS + " - PAROCHIAL/PRIVATE SCHOOL";};
                                if(transferS.equals("74")){transferS = transferS + " - STATE SCHOOL";}

                                // counter counts kept rows only, so TOTAL is a running number: the
                                // third kept row shows "3".
                                counter++;
                                totalS = "" + counter;
                                // Column 1 followed by ", " starts the name; fixedLenRptStr then
                                // fits columns 2..4 into the rest of a 25-character field. For
                                // "SMITH", str is "SMITH, " (7 chars), so the rest is cut to 18
                                // characters. makeString trims trailing spaces, so any padding is
                                // removed and only the cut has an effect. If str is longer than 25
                                // characters, the length passed is negative and the other columns
                                // are kept whole.
                                str = makeString(rs.getString(1));

                                if(!str.equals(""))
                                {
                                    str = str + ", ";
                                }
                                int len = str.length();
                                measured = fixedLenRptStr(2,4,(25-len)) + "  ";
                                nameS = makeString(str + measured);
                                oldSchoolS = makeString(rs.getString("stschool"));
                                if (!oldSchoolS.equals(""))
                                {
                                    oldSchoolS = spedMisc.schoolInits(oldSchoolS);
                                }
                                dateS = makeString(rs.getString("stldate"));
                                // One extra query runs per kept row, keyed on the student id of
                                // that row.
                                newSchoolS = makeString(findNewSchool(rs.getString("stsidno")));
                                if (!newSchoolS.equals(""))
                                {
                                    newSchoolS = spedMisc.schoolInits(newSchoolS);
                                }
                                String tempNew = "";
                                String tempOld = "";
                                // In district "009", the first three characters of the initials
                                // are trimmed and looked up in CaddoSchool. A found key is
                                // replaced by its mapped value. A missing key leaves just the
                                // three-character prefix. Initials shorter than three characters
                                // are kept whole. Other districts show the initials unchanged.
                                if(districtS.equals("009"))
                                {
                                    if(newSchoolS.length() >= 3)
                                    {
                                        tempNew = newSchoolS.substring(0,3).trim();
                                        try
                                        {
                                            if(!tempNew.equals("") && tempNew != null)
                                            {
                                                if(CaddoSchool.containsKey(tempNew))
                                                {
                                                    tempNew = CaddoSchool.get(tempNew).toString().trim();
                                                }
                                                else
                                                {
                                                    System.out.println("doesn't contain school");
                                                }
                                            }

                                        }
                                        catch(Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        tempNew = newSchoolS;
                                    }

                                    if(oldSchoolS.length() >= 3)
                                    {
                                        tempOld = oldSchoolS.substring(0,3).trim();
                                        try
                                        {
                                            if(!tempOld.equals("") && tempOld != null)
                                            {
                                                if(CaddoSchool.containsKey(tempOld))
                                                {
                                                    tempOld = CaddoSchool.get(tempOld).toString().trim();
                                                }
                                                else
                                                {
                                                    System.out.println("doesn't contain school");
                                                }
                                            }

                                        }
                                        catch(Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        tempOld = oldSchoolS;
                                    }
                                }
                                else
                                {
                                    tempNew = newSchoolS;
                                    tempOld = oldSchoolS;
                                }
                                // Elements must follow the header order: name, old school, date,
                                // new school, transfer type, total.
                                Vector rowV = new Vector(1, 1);
                                rowV.addElement(nameS);
                                rowV.addElement(tempOld);
                                rowV.addElement(dateS);
                                rowV.addElement(tempNew);
                                rowV.addElement(transferS);
                                rowV.addElement(totalS);
                                dataV.addElement(rowV);
                            }
                        }
                    } while (rs.next());
                    // Any earlier report frame is disposed so only one stays open. Its close
                    // handler disposes it rather than exiting.
                    if(selectFrame != null)
                    {
                        selectFrame.dispose();
                        selectFrame = null;
                    }
                    selectFrame = new JFrame();
                    selectFrame.addWindowListener( new WindowAdapter() //Listen for a window-closing event
                    {
                        public void windowClosing(WindowEvent we)
                        {
                            selectFrame.dispose(); //Close the window
                        }
                    });
                    String districtYear = "District: " + districtS + "  Year: " + yearS;
                    spedMisc.buildSPEDTable(selectFrame, "TRANSFERRED STUDENTS REPORT", "seWorkSummary", districtYear, parent,
                                            dataV, headerV, tipsV, widths, colors, subtitle, "", false, true);
                }
                // Reached whether or not any rows were found, so the result set is closed after a
                // normal pass. An SQLException before this point skips it.
                rs.close();
            }
        }
        catch(SQLException se)
        {
            String message = "SQL Exception: " +  se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Reads columns start..end of the current row of the rs field, not of a parameter. Each
     * non-null column is trimmed and followed by one space; a null column adds nothing. The joined
     * text is returned as is when it already has length len, cut to len when longer and len is not
     * negative, and otherwise padded with spaces.
     */
    private String fixedLenRptStr(int start, int end, int len)
    //Joins columns start..end of the current row, padded or cut to the given length
    {
        String st = "";
        String stfixed = "";
        try
        {
            for(int i = start; i<=end; i++)
            {
                st = rs.getString(i);
                if(st != null)
                {
                    st = st.trim() + " ";
                }
                else
                {
                    st = "";
                }
                stfixed = stfixed + st;
            }
            int stfixedLen = stfixed.length();
            if(stfixedLen == len)
            {
                return stfixed;
            }
            else if(stfixedLen>len && len>=0)
            {
                stfixed = stfixed.substring(0,len);
            }
            else
            {
                // Runs len − stfixedLen times. For "JOHN A " (7 chars) and len 10 it adds 3
                // spaces, giving 10. When len is negative and the text is longer, the bound is
                // negative, so the text is left unchanged.
                for(int i = 0; i<=(len-(stfixedLen+1)); i++)
                {
                    stfixed = stfixed + " ";
                }
            }
        }
        catch(SQLException se)
        {
            // On failure the columns joined so far are returned, without padding or cutting.
            String message = "SQL Exception: " +  se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        }
        return stfixed;
    }

    /**
     * Converts null to an empty string and trims anything else, so callers can test with
     * equals("") without a null check.
     */
    private String makeString(String temp)
    {
        if(temp == null)
        {
            temp = "";
        }
        else
        {
            temp = temp.trim();
        }
        return temp;
    }
}
