package pams.stumaster;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sped.isSped;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.showDialog;

/**
 * This is the enrollment-trend window. It builds per-student lists for a school year, filtered by
 * district, school, grade, ethnicity, gender and special-ed status, using the ranges held in the
 * fields below.
 */
public class stEnrollTrend extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {

    javax.swing.JDialog setupDial2;

    showDialog myDialog;
    Master master;
    Color yellowColor;
    Color panelbg;
    String gradeTO, gradeFROM;
    String schoolYear;
    boolean jspedCode;
    boolean femaleFlag, maleFlag;
    String scFROM, scTO, DistTO, DistFROM;
    boolean spedFlag, nonFlag;
    JLabel processLabel;
    JProgressBar pbar;
    javax.swing.JDialog processDialog;
    javax.swing.JPanel processPanel, processPanel2;
    isSped CheckSped;

    /**
     * Builds the rows for one drill-down list. The type selects the source: 2 is leavers by leave
     * code, 3 is attendance records and 4 is discipline records. Any other type only shows and
     * closes the progress dialog and returns an empty Vector. Each returned row is a Vector of
     * [student id, "last first middle", date, code]. For type 2 the date and code are the leave
     * date and leave code; for type 3 they are the attendance date and code; for type 4 they are
     * the referral date and code.
     */
    Vector specialList2(String eth, Object[] attd, int type, String sDate, String eDate) {
        isInCodeStore inSpec = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date();
        Date end = new Date();
        String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'";

        try {
            // If either date fails to parse, the error is logged and that Date keeps its initial
            // value, the current time. The lookup then uses that time instead of the requested
            // period.
            start = df.parse(sDate);
            end = df.parse(eDate);
        } catch (ParseException ex) {
            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A trimmed empty eth string disables the ethnicity filter in every branch below.
        eth = eth.trim();
        Vector returnV = new Vector(1, 1);
        Vector sidnoV;
        try {
            String prevStart = "";
            String startDate = "";
            boolean ADD = false;
            Vector studentV = new Vector(1, 1);
            sidnoV = new Vector(1, 1);
            showProcessingMsg();
            int rows = 20;
            pbar.setMaximum(rows);
            int procCounter = 1;
            String srchDate = "";
            String endDate = "";

            // Only types 2 to 4 use the date range. For any other type, srchDate and endDate stay
            // empty.
            if (type == 2 || type == 3 || type == 4) {
                srchDate = sDate;
                endDate = eDate;
            }
            if (type == 2) {
                Vector params = new Vector(1, 1);
                String query3 = "Select distinct stsidno, stfname, stlname, stmidname, stldate ";
                query3 += ", stlcode from stu0001" + " where styear = ?";
                params.add(schoolYear);
                query3 = query3 + " and (stdistrict >= ? and stdistrict <= ? ) and ";
                params.add(DistFROM);
                params.add(DistTO);
                query3 = query3 + " (stschool >= ? and stschool <= ?)";
                params.add(scFROM);
                params.add(scTO);
                // When gradeFROM is "-1" and gradeTO is not, a grade matches if it equals "-1" or
                // lies between "00" and gradeTO. The comparisons are on strings, so grades must be
                // two-digit, zero-padded codes; for example, "9" would sort above "10". Both grade
                // parameters are added in every case, because each branch has exactly two
                // placeholders.
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query3 += " and (stgrade = ? or stgrade >= '00' and stgrade <= ?)";
                } else {
                    query3 += " and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);

                if (!eth.equals("")) {
                    query3 += " and stethnic = ?";
                    params.add(eth);
                }

                // maleFlag takes precedence over femaleFlag. With neither flag set, both genders
                // are included.
                if (maleFlag) {
                    query3 += " and stgender = 'M' ";
                } else if (femaleFlag) {
                    query3 += " and stgender = 'F' ";
                }
                // The leave date must be on or after the start date and before the end date, so
                // the end day itself is excluded. The parameters are added end first, then start,
                // because that is the order the placeholders appear in the text.
                query3 += " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) " +
                        " and (stldate < ? and stldate >= ?)";
                params.add(endDate);
                params.add(srchDate);

                System.out.println("*** in 'specialList2', query3 " + query3);
                ResultSet temp2 = getPreparedResults(query3, params);
                try {
                    if (temp2 != null) {
                        // first() returns false for an empty result, so nothing is processed and
                        // the empty returnV is returned. The last()/getRow()/first() sequence
                        // needs a scrollable result, which getPreparedResults always requests.
                        if (temp2.first()) {
                            // get number of rows
                            temp2.last();
                            rows = temp2.getRow();
                            // put the cursor back on the first row
                            temp2.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            // The special-code lookup is built only once rows exist. It is built
                            // with the parsed start and end dates, the DistFROM district and the
                            // code list in specList.
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            // This is a do-while, so the continue below jumps to the loop
                            // condition and next() still advances the cursor. Changing it to a
                            // plain while with the test at the top would change which row is read
                            // first.
                            do {
                                String sidno = temp2.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    // A student is kept when they are special ed and spedFlag is
                                    // set, or when they are not special ed and nonFlag is set. If
                                    // both flags are false, every student is dropped and the list
                                    // comes back empty.
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    // procCounter counts only the kept students, while rows counts
                                    // every row the query returned. The bar can therefore stop
                                    // short of its maximum; for example, 20 rows with 12 kept ends
                                    // the bar at 12 of 20.
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    // Calling paint with getGraphics draws the panel at once
                                    // instead of queueing a repaint. Without it, the progress
                                    // would not be visible while this loop keeps the current
                                    // thread busy.
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp2.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp2.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp2.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp2.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp2.getString("stldate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp2.getString("stlcode");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    // The name is joined with single spaces even when a part is
                                    // empty, so a missing middle name leaves a trailing space.
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp2.next());
                        }
                    }
                } catch (Exception io) {
                    System.out.println("Error 4: " + io);
                }
                // The progress dialog is closed before each branch returns, so it does not stay
                // open after the list is built.
                processDialog.dispose();
                return returnV;
            } else if (type == 3) {
                Vector params = new Vector(1, 1);
                String query6 = "Select distinct stsidno, stfname, stlname, atrecdate, atcocd, ";
                query6 = query6 + " stmidname from stu0001, attendance where styear = ?";
                params.add(schoolYear);
                query6 += " and (stdistrict >= ? and stdistrict <= ?) ";
                params.add(DistFROM);
                params.add(DistTO);
                query6 = query6 + " and (stschool >= ? and stschool <= ?) and stsidno = atsidno ";
                params.add(scFROM);
                params.add(scTO);
                query6 = query6 + " and atschool = stschool and atdistrict = stdistrict ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query6 = query6 + "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
                } else {
                    query6 += "and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);
                if (!eth.equals("")) {
                    query6 += " and stethnic = ?";
                    params.add(eth);

                }
                if (maleFlag) {
                    query6 += " and stgender = 'M'";
                } else if (femaleFlag) {
                    query6 += " and stgender = 'F'";
                }
                try {
                    // An attd[0] of "0" means no attendance-code filter. Otherwise each entry that
                    // is not "0" adds one OR term, using only the text before the first space as
                    // the code; for example, "AB Absent" binds "AB".
                    if (!attd[0].toString().equals("0")) {
                        String test = attd[0].toString();
                        StringTokenizer str = new StringTokenizer(test, " ");
                        test = str.nextToken();
                        Vector codeParams = new Vector(1, 1);
                        String codeClause = " and (atcocd = ? ";
                        codeParams.add(test);
                        for (int k = 1; k < attd.length; k++) {
                            if (!attd[k].toString().equals("0")) {
                                String test2 = attd[k].toString();
                                StringTokenizer str2 = new StringTokenizer(test2, " ");
                                test2 = str2.nextToken();
                                codeClause += "or atcocd= ?";
                                codeParams.add(test2);
                            }
                        }
                        codeClause += ")";
                        query6 += codeClause;
                        // The code parameters must be added after the grade, ethnicity and other
                        // earlier parameters and before the date parameters, matching where
                        // codeClause sits in the query text.
                        params.addAll(codeParams);
                    }
                } catch (Exception io) {
                    // A null or empty attd array, or a blank entry, throws inside this try. The
                    // query then runs without a code filter, and any partly built clause is
                    // discarded because it was never appended.
                    System.out.println("No attd");
                }
                // get attendance data that occurs between start date and end date
                query6 = query6 + " and (stldate is null or stldate > ?) and atrecdate >= ";
                query6 = query6 + "? and atrecdate < ?";
                params.add(endDate);
                params.add(srchDate);
                params.add(endDate);

                int attds = 0;
                ADD = false;

                System.out.println("*** in 'specialList2', query6 " + query6);
                ResultSet temp3 = getPreparedResults(query6, params);
                try {
                    if (temp3 != null) {
                        if (temp3.first()) {
                            // get number of rows
                            temp3.last();
                            rows = temp3.getRow();
                            temp3.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            do {
                                String sidno = temp3.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp3.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp3.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp3.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp3.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp3.getString("atrecdate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp3.getString("atcocd");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp3.next());
                        }
                    }
                } catch (Exception oi) {
                    System.out.println("Error 6: " + oi);
                }
                processDialog.dispose();
                return returnV;
            } else if (type == 4) {
                Vector params = new Vector(1, 1);
                String query2 = "Select distinct stsidno, stfname, stlname, stmidname, ";
                query2 = query2 + " dirdate, diicode1 from stu0001, discipline where styear = ?";
                params.add(schoolYear);
                query2 = query2 + " and (stdistrict >= ? and stdistrict <= ?) ";
                params.add(DistFROM);
                params.add(DistTO);
                query2 = query2 + " and (stschool >= ? and stschool <= ?) and stsidno = disidno ";
                params.add(scFROM);
                params.add(scTO);
                query2 = query2 + " and didistrict = stdistrict and dischool = stschool ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query2 = query2 + "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
                } else {
                    query2 += "and stgrade >= ? and stgrade <= ? ";
                }
                params.add(gradeFROM);
                params.add(gradeTO);
                if (!eth.equals("")) {
                    query2 += " and stethnic = ?";
                    params.add(eth);
                }
                if (maleFlag) {
                    query2 += " and stgender = 'M'";
                } else if (femaleFlag) {
                    query2 += " and stgender = 'F'";
                }
                // This applies the same rule as the attendance list: the student is still enrolled
                // after the end date, and the referral date is in the half-open range from start
                // up to, but not including, end.
                query2 = query2 + " and (stldate is null or stldate > ?) and dirdate >= ";
                query2 = query2 + " ? and dirdate < ?";
                params.add(endDate);
                params.add(srchDate);
                params.add(endDate);
                int ref = 0;
                ADD = false;

                System.out.println("*** in 'specialList2', query2 " + query2);
                try {
                    ResultSet temp4 = getPreparedResults(query2, params);
                    if (temp4 != null) {
                        if (temp4.first()) {
                            temp4.last();
                            rows = temp4.getRow();
                            temp4.first();
                            procCounter = 1;
                            pbar.setMaximum(rows);
                            inSpec = new isInCodeStore(start, end, master.getConnection(), DistFROM, "SPEC", "", specList);
                            do {
                                String sidno = temp4.getString("stsidno");
                                if (inSpec.isInCodeStore(sidno)) {
                                    if (sidno == null) {
                                        sidno = "";
                                    }
                                    sidno = sidno.trim();
                                    jspedCode = CheckSped.isSpedStudent(sidno);
                                    if (!(jspedCode && spedFlag || !jspedCode && nonFlag)) {
                                        continue;
                                    }
                                    processLabel.setText(" Processing student " + procCounter + " of " + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    procCounter = procCounter + 1;
                                    String sid = temp4.getString("stsidno");
                                    if (sid == null) {
                                        sid = "";
                                    }
                                    sid = sid.trim();
                                    String fname = temp4.getString("stfname");
                                    if (fname == null) {
                                        fname = "";
                                    }
                                    fname = fname.trim();
                                    String lname = temp4.getString("stlname");
                                    if (lname == null) {
                                        lname = "";
                                    }
                                    lname = lname.trim();
                                    String midname = temp4.getString("stmidname");
                                    if (midname == null) {
                                        midname = "";
                                    }
                                    midname = midname.trim();
                                    String ldate = temp4.getString("dirdate");
                                    if (ldate == null) {
                                        ldate = "";
                                    }
                                    ldate = ldate.trim();
                                    String lcode = temp4.getString("diicode1");
                                    if (lcode == null) {
                                        lcode = "";
                                    }
                                    lcode = lcode.trim();
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(sid);
                                    colsV.add(lname + " " + fname + " " + midname);
                                    colsV.add(ldate);
                                    colsV.add(lcode);
                                    returnV.add(colsV);
                                    sidnoV.add(sid);
                                }
                            } while (temp4.next());
                        }
                    }
                } catch (Exception oo) {
                    System.out.println("Error 8: " + oo);
                }
                processDialog.dispose();
                return returnV;
            }
            // This is reached only for a type other than 2, 3 or 4. The dialog opened by
            // showProcessingMsg is still closed here.
            processDialog.dispose();

        } catch (Exception convertRSEx) {
            // If anything fails outside the inner handlers, the dialog is closed and whatever rows
            // were collected so far are returned.
            processDialog.dispose();
            System.out.println("Error 42: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
        }

        return returnV;
    }

    /**
     * Binds every parameter as a string, in order, to the 1-based placeholders. A null value binds
     * SQL NULL. The result is scroll-insensitive so callers can call last() and then go back to
     * first(). On any SQLException this returns null, and callers treat null as "no rows".
     */
    private ResultSet getPreparedResults(String query, Vector params) {
        try {
            PreparedStatement ps = master.getConnection().prepareStatement(query,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The size and order of params must match the placeholders in the query exactly. An
            // extra or missing entry makes the statement fail and the list come back empty.
            for (int i = 0; i < params.size(); i++) {
                Object value = params.get(i);
                ps.setString(i + 1, value == null ? null : value.toString());
            }
            return ps.executeQuery();
        } catch (SQLException ex) {
            System.out.println("in 'getPreparedResults', exception is:  " + ex);
            return null;
        }
    }

    /**
     * Shows the help text in a non-modal dialog, so the frame stays usable while it is open, and
     * then calls setup(). If building the dialog fails, the error is shown in a message dialog
     * instead of being thrown.
     */
    void instruction() throws IOException {
        try {
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);

            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            // There are 17 rows, one for each label added below. Adding or removing a label means
            // changing this count.
            panel9.setLayout(new GridLayout(17, 1));

            JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO TRACK STUDEN"),
                    rules1 = new JLabel(" ENROLLMENT BI-MONTHLY.  EACH PERIOD IS "),
                    rules2 = new JLabel(" BROKEN DOWN FROM THE FIRST OF THE MONTH "),
                    rules3 = new JLabel(" TO THE FOURTTEENTH AND FROM THE FIFTEENTH"),
                    rules4 = new JLabel(" TO THE FIRST OF THE FOLLOWING MONTH"),
                    rules5 = new JLabel(" WITHIN EACH PERIOD THE NUMBER OF DROP-OUTS,"),
                    rules6 = new JLabel(" THE NUMBER OF ABSENTEES, AND THE NUMBER OF"),
                    rules7 = new JLabel(" REFERRALS ARE ALSO CALCULATED."),
                    rules8 = new JLabel(" DISCIPLINE AND ATTENDANCE RECORDS ARE BY"),
                    rules9 = new JLabel(" STUDENT WITHIN A TIME FRAME. A DISTINCT IS"),
                    rules10 = new JLabel(" PROCESS BY STUDENT WITHIN A TIME FRAME "),
                    rules11 = new JLabel(" COUNTING EACH STUDENT ONLY ONE TIME"),
                    rules12 = new JLabel(" REGARDLESS OF TRANSACTIONS.  ALL  "),
                    rules13 = new JLabel(" TRANSACTIONS ARE CONSIDERED.  THE"),
                    rules14 = new JLabel(" ENROLLMENT GRAPH DISPLAYS THE DIFFERENCE"),
                    rules15 = new JLabel(" BETWEEN EACH PERIOD'S COUNT BASED ON THE"),
                    rules16 = new JLabel(" LOWEST PERIOD VALUE FOR THE DATE SPAN.");

            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);
            rules10.setForeground(yellowColor);
            rules11.setForeground(yellowColor);
            rules12.setForeground(yellowColor);
            rules13.setForeground(yellowColor);
            rules14.setForeground(yellowColor);
            rules15.setForeground(yellowColor);
            rules16.setForeground(yellowColor);

            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);
            panel9.add(rules8);
            panel9.add(rules9);
            panel9.add(rules10);
            panel9.add(rules11);
            panel9.add(rules12);
            panel9.add(rules13);
            panel9.add(rules14);
            panel9.add(rules15);
            panel9.add(rules16);

            // The content pane of a JDialog uses BorderLayout by default, so "Center" makes the
            // panel fill the dialog.
            tempCon.add(panel9, "Center");

            tempCon.setBackground(Color.red);
            setupDial2.setBounds(10, 150, 330, 350);
            setupDial2.setVisible(true);
            // setup() runs only after the dialog is visible, and it is skipped if any earlier step
            // throws.
            setup();
        } catch (Exception setupEx) {
            System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
        }
    }

} // end of stEnrollTrend
