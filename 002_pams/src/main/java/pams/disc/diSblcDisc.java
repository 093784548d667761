/*
 * Builds a text report of one student's discipline referrals and shows it in a read-only dialog
 * owned by this frame. Each constructor stores the student, school, year and district, and a start
 * date that is either passed in or computed from today. It then creates the dialog, builds a dated
 * header line, and builds the report body from one SQL query before writing both into the text
 * area. makeDiscRpt keeps the query result in rsRpt, and the column helper reads whichever row
 * that cursor is on, so the helper calls must follow the cursor moves. Print hands the same header
 * and text to PrintPrep, and Close hides the dialog and disposes this frame.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PrintPrep;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * displays student discipline incidents
 * 
 */
public class diSblcDisc extends JFrame {

    /**
     * Shown in the dialog title through getVersion.
     */
    private String _VERSION = "09.25.2014 QRT";

    /**
     * Wraps the application's shared connection; getStus runs the report query through it.
     */
    private DataLink dlink = null;

    Color blueColor = new Color(204, 255, 255);

    public JDialog jd;

    public JDialog textD;

    public JTextArea jtxtarText;

    public SimpleDateFormat sdf;

    public String grade, header;

    public String message;

    public String name, schoolname, sidno, schoolyear;

    /**
     * Restricts the query to referrals whose district matches both this value and the student
     * row's district.
     */
    public String dist;

    /**
     * set while the freshly filled text area has not yet been scrolled back to the top
     */
    boolean initScroll;

    JDialog setupDial;
    JScrollBar jscrlbrText;
    JScrollPane jscrlpnText;

    UIButton jbtnCloseDisc;
    UIButton jbtnRepPrint;
    /**
     * Cursor over the referral rows, shared by makeDiscRpt and the column form of fixedLenRptStr,
     * which reads from its current row.
     */
    ResultSet rsRpt;
    String dirdate, discRpt, dob;

    showDialog myDialog;

    private Color butter = new Color(250, 251, 206);

    private Color peach = new Color(255, 182, 150);

    private PrintStream ps;

    private String stateManual = "Manual.txt";

    /**
     * Action and incident code tables handed to fillCode; they are used only when a row has no
     * usable description of its own.
     */
    private String[][] disactions;

    private String[][] discodes;

    /**
     * Line width that centerTxt centers the section titles within.
     */
    private int charPerLine = 80;

    private manualReader manualLoader = new manualReader();

    /**
     * Set only by the constructor that takes a parent; it is the owner of the print error message
     * box.
     */
    private JFrame _PARENT = null;

    /**
     * Points at this frame so the Close listener can dispose it from inside an anonymous class.
     */
    private JFrame _MAIN_FRAME = null;

    // dirdate is passed in by the caller
    public diSblcDisc(String schoolname, String sidno, String schoolyear, String name, String dirdate, String district) {

        this.schoolname = schoolname;
        this.sidno = sidno;
        this.name = name;
        this.schoolyear = schoolyear;
        this.dirdate = dirdate;
        this.dist = district;
        _MAIN_FRAME = this;

        // The connection must exist before makeDiscRpt runs its query.
        dlink = new DataLink(PAMSFrame.getConnection());

        // Building the dialog first creates jtxtarText, which the later clear and append steps
        // need.
        textD = buildTextArea();
        showText(textD);
        header = BuildHeader();

        // Running the query also sets grade and dob as a side effect.
        discRpt = makeDiscRpt();

        System.out.println("header: " + header + "  - " + message);

        // message keeps the full text because the Print button sends this field, not the text area
        // contents.
        message = header + discRpt;
        // Clears whatever is in the area so that only the new report is shown.
        clearText(jtxtarText);

        jtxtarText.append(message);
        textD.setModal(false);
        System.gc();
    }
    
    // dirdate is computed from the current calendar date
    public diSblcDisc(String schoolname, String sidno, String schoolyear, String name, String district) {

        this.schoolname = schoolname;
        this.sidno = sidno;
        this.name = name;
        this.schoolyear = schoolyear;
        this.dist = district;
        _MAIN_FRAME = this;

        // Same build order as the other constructors, except that dirdate is derived here instead
        // of passed in.
        dlink = new DataLink(PAMSFrame.getConnection());
        
        // method to create the dirdate var from current calendar date
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gc = new GregorianCalendar();

        // January is 0, so any value below 6 means January through June.
        int curMonth = gc.get(Calendar.MONTH); // Months are zero based
        
        // Before July the start date is twelve years back, and from July on it is eleven. The
        // result is stored as yyyy-MM-dd text.
        gc.add(Calendar.YEAR, curMonth < 6 ? -12 : -11); // July is 6
        // For example, a current month of March (index 2) moves the year back twelve, while
        // September (index 8) moves it back eleven. The day and month stay as today's.
        dirdate = myFormat.format(gc.getTime());

        textD = buildTextArea();
        showText(textD);
        header = BuildHeader();

        discRpt = makeDiscRpt();

        System.out.println("header: " + header + "  - " + message);

        message = header + discRpt;
        clearText(jtxtarText);

        jtxtarText.append(message);
        textD.setModal(false);
        // Only this constructor keeps the frame above other windows.
        setAlwaysOnTop(true);
        System.gc();

    }

   // dirdate is passed in by the caller; parent is used for error dialogs
   public diSblcDisc(String schoolname, String sidno, String schoolyear, String name, 
		 			 String dirdate, JFrame parent, String district) {

       this.schoolname = schoolname;
       this.sidno = sidno;
       this.name = name;
       this.schoolyear = schoolyear;
       this.dirdate = dirdate;
       this.dist = district;
       // Only this constructor sets a parent, so the print error dialog has an owner only in this
       // case.
       this._PARENT = parent;
       this._MAIN_FRAME = this;

       dlink = new DataLink(PAMSFrame.getConnection());

       textD = buildTextArea();
       showText(textD);
       header = BuildHeader();

       discRpt = makeDiscRpt();

       System.out.println("header: " + header + "  - " + message);

       message = header + discRpt;
       clearText(jtxtarText);

       jtxtarText.append(message);
       textD.setModal(false);
       System.gc();

   }


    // method to bring up the frame
    public void showText(JDialog text) {
        // The dialog is placed at a fixed offset and shown before any text is added. The text then
        // fills in while it is already visible.
        text.setLocation(50, 50);
        text.setVisible(true);
        text.toFront();
    }

    public String getVersion() {
        return _VERSION;
    }

    // get student information from underlying db
    private ResultSet getStus(String query) {
        // Returns null both on a query error and on an empty result, so callers test for null
        // rather than for rows.
        ResultSet myRS = null;
        String queryS;
        try {
            queryS = query;
            try {
                // The report later calls last, first and previous on this result, so it has to
                // allow moving the cursor backward.
                myRS = dlink.executeQuery(queryS, false);
                System.out.println("queryS is: " + queryS);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                return null;
            }

            // return the result set only if it has at least one row
            try {
                // first() moves the cursor to row one and also reports whether any row exists.
                if (myRS.first()) {
                    return myRS;
                } else {
                    return null;
                }
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                // The dialog is placed in setupDial's content pane.
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
            return myRS;
        } // end catch (Exception RSEx)
    }

    // doubles single quotes so a value can sit inside a SQL string literal
    private String sqlText(String value) {
        // For example, O'Neil becomes O''Neil. A null value becomes the four-letter text null.
        return String.valueOf(value).replace("'", "''");
    }

    ///////////////////
    private String BuildHeader() {
        // Starts with a date-time stamp, then pads with spaces so the school name lands roughly in
        // the middle of an 80-character line.
        String topline;
        String top; // put into Scrollpane
        int addSpaces;
        int charsline = 80;
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

        Date today = new Date();
        int len = schoolname.length();
        topline = "DATE:" + df.format(today) + " ";
        // For a 20-character school name this gives 40 - 10 - 11 = 19 spaces. Names longer than
        // about 58 characters give a negative count, which adds no spaces.
        addSpaces = charsline / 2 - len / 2 - 11;
        top = topline + fixedLenRptStr(addSpaces) + schoolname + "\n";
        return top;
    }

    // Method to build the whole frame for the TA
    private JDialog buildTextArea() {
        // Creates a dialog owned by this frame, with the scrolling text area in the center and the
        // Print and Close buttons below it.
        jd = new JDialog(this, "Discipline " + getVersion());
        JPanel jp = new JPanel(new BorderLayout());
        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnText = new JScrollPane();
        jscrlbrText = new JScrollBar();
        jtxtarText = new JTextArea();
        JPanel jpnlBot = new JPanel();
        jbtnRepPrint = new UIButton("Print", "Print");
        jbtnCloseDisc = new UIButton("Close", "Close");

        jbtnRepPrint.setBackground(butter);
        jbtnCloseDisc.setBackground(butter);

        // jp parent JPanel--contains multiple panels, buttons etc.
        jp.add(jpnlText, BorderLayout.CENTER);

        // text field for output
        jtxtarText.setLineWrap(true);
        // Line wrap only affects the display. The stored text already has its own breaks from
        // breakText.
        jtxtarText.setEditable(false);

        // A monospaced font keeps the space-padded columns of the report lined up.
        jtxtarText.setFont(new Font("Courier New", Font.BOLD, 12));
        jscrlpnText.setViewportView(jtxtarText);

        jpnlText.add(jscrlpnText, BorderLayout.CENTER);

        // set the vertical scrollbar back to the top once
        initScroll = true;
        jscrlbrText = jscrlpnText.getVerticalScrollBar();
        // Appending a long report can move the view away from the top. This listener undoes only
        // the first such move.
        jscrlbrText.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent me) {
                // the first move away from the top is reset to zero
                int verticalPercent = jscrlbrText.getValue();
                // The flag is cleared after the first reset, so later scrolling by the user is
                // never pulled back.
                if (verticalPercent != 0 && initScroll) {
                    jscrlbrText.setValue(0);
                    initScroll = false;
                }
            }
        });

        jpnlText.setBackground(butter);

        // Main Printout of the Discipline report----bottom of Textarea
        jbtnRepPrint.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                String layout = "p";
                int fsize = 10;
                // getRows() returns the rows set on the text area, which is never set here, so
                // PrintPrep receives that default value.
                int lines = jtxtarText.getRows();

                System.out.println(header);

                try {
                    // Prints the saved header and message in portrait ("p") layout at size 10. Any
                    // failure is shown in a message box instead of being thrown.
                    new PrintPrep(message, lines, header, layout, fsize);
                } catch (Exception excp) {
                    excp.printStackTrace();
                    String errmessage = "An Error Occurred while trying to print: " + excp.getMessage();
                    JOptionPane.showMessageDialog(_PARENT, errmessage, "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        jpnlBot.add(jbtnRepPrint);

        jbtnCloseDisc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                try {
                    // Hides the dialog and drops the reference before disposing the frame that
                    // owns it.
                    textD.setModal(false);
                    textD.setVisible(false);
                    textD = null;
                    _MAIN_FRAME.dispose();
                } catch (Exception e) {
                    System.out.println("<WARNING> Error closing diSblcDisc :" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        jpnlBot.add(jbtnCloseDisc);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600, 400);

        jd.getContentPane().add(jp);
        return jd;
    }

    // method to center any string and left-pad with space
    private String centerTxt(String str, int charPerLine) {
        // Pads on the left only, so the result is not padded to the full line width.
        String centered = "";
        int backup = str.length() / 2;
        int middle = charPerLine / 2;
        // For "Ref Incidents:\n" (15 chars), backup is 7 and start is 40 - 7 = 33 leading spaces.
        // Strings longer than the line give a negative start and no padding.
        int start = middle - backup;

        // left-pad spaces to center the string
        for (int i = 0; i < start; i++) {
            centered += " ";
        }
        centered += str;
        return centered;
    }

    // method to clear the text portion of the textArea
    private void clearText(JTextArea jtxtar) {
        // Replacing the range 0 to the text length with an empty string empties the area.
        String big = jtxtar.getText();
        int blen = big.length();
        jtxtar.replaceRange("", 0, blen);
    }

    private String dateFormat(Date date) {
        String stdate = "";
        // A date gives MM/dd/yy plus a trailing space. A null date gives a run of blanks, so the
        // report layout still has a gap there.
        sdf = new SimpleDateFormat("MM/dd/yy");
        if (date != null) {
            stdate = sdf.format(date) + " ";
        } else {
            stdate = "           ";
        }
        return stdate;
    }

    /**
     * A null code gives an empty string. Otherwise the result is the trimmed code, a space, and
     * whatever transValue looks up.
     */
    private String fillCode(String[][] clist, String code) {
        String val = "";
        if (code != null) {
            code = code.trim();
            val = code + " " + transValue(clist, code);
        }
        return val;
    }

    // joins columns start..end of the current row and pads or truncates to len
    private String fixedLenRptStr(int start, int end, int len) {
        // Works on the current row of rsRpt, so callers must place the cursor first.
        String stfixed = "";
        String st;
        int stfixedLen;
        try {
            // The column range is inclusive. Each non-null value is trimmed and followed by one
            // space, and null values add nothing. For example, columns 26 and 27 give last name,
            // space, first name, space.
            for (int i = start; i <= end; i++) {
                st = rsRpt.getString(i);
                if (st != null) {
                    st = st.trim() + " ";
                } else {
                    st = "";
                }
                stfixed += st;
            }
            stfixedLen = stfixed.length();
            if (stfixedLen == len) { // already the desired length
                return stfixed;
            } else if (stfixedLen > len && len >= 0) { // longer than desired
                // Longer results are cut to exactly len characters.
                stfixed = stfixed.substring(0, len); // truncate to len
            } else {
                // Pads up to len. For example, a referral number "7" gives "7 " (2 chars), and
                // with len 3 the loop runs once, giving "7  ".
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed += " ";
                }
            }
		} catch (SQLException se) {
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            // After showing the SQL error, the text built so far is returned.
            ps.println(message);
        }
        return stfixed;
    }

    // returns len spaces
    private String fixedLenRptStr(int len) {
        // A len of zero or less returns an empty string, which the summary lines rely on when a
        // count already fills its field.
        String stfixed = "";
        for (int i = 1; i <= len; i++) {
            stfixed += " ";
        }
        return stfixed;
    }

    private String makeDiscRpt() {
        int i, j;
        String rpt = "";
        String header, icode, idesc, acode, adesc, diadact1, diadact2, diadact3, diadact4, issoss, expel, dibus;
        String top;
        String query, address1, address2, city, state, zip, zip4, measured, tmeasured;
        int totDays, inSdays, inEdays, outSdays, outEdays, inStot, outStot, inEtot, outEtot;
        int len, tlen, numRefs, tdays, clen, alen;
        String ksSchool; // school no
        String actcode; // disposition action code (for incident counts)
        // Admin Action codes counted as OSS and ISS
        String ossNumber;
        String issNumber;

        // DISTINCT ON (dirdate, dirtime, direfno) keeps one row per referral, and the ORDER BY
        // makes it come out newest first. The CASE columns pick the out-of-school date pair when
        // diissoss is O. Select-list positions matter, because later code reads columns by number:
        // 12-15 incident codes, 17-20 action codes, 31-34 action dates, 38-39 from/to dates, 44-47
        // and 48-51 descriptions.
        query = "SELECT distinct on (dirdate, dirtime, direfno) stgrade, stethnic, stgender, sthphone, "
                + "sthphone1, staddress1, staddress2, stcity, ststate, stzip, "
                + "stzip4, diicode1, diicode2, diicode3, diicode4, diicomm, "
                + "diadact1, diadact2, diadact3, diadact4, diondate, direfno, "
                + "didcomm, direpbystaffid, didis, direpbylname, direpbyfname, "
                + "dirdate, dirtime, dilocate, diact1date, diact2date, "
                + "diact3date, diact4date, didays, disisaction, stspec0, "
                + "(CASE WHEN diissoss = 'O' THEN diofromdate ELSE difromdate END) AS difromdate, "
                + "(CASE WHEN diissoss = 'O' THEN diotodate ELSE ditodate END) AS ditodate, "
                + "ditadesc1, ditadesc2, ditadesc3, ditadesc4, diicdesc1, diicdesc2, "
                + "diicdesc3, diicdesc4, diaddesc1, diaddesc2, diaddesc3, diaddesc4, diissoss, "
                + "diexpel, digrade, stbirthdate, dischool, dibus "
                
                + "FROM stu0001, discipline WHERE stsidno = '" + sqlText(sidno) + "' "
                + "AND stsidno=disidno AND styear = '" + sqlText(schoolyear) + "' "
                + "AND (stldate>= dirdate OR stldate IS NULL) AND (stedate<=dirdate OR stedate IS NULL) "                
                + "AND dirdate >= '" + sqlText(dirdate) + "' " 
                + "AND didistrict = '" + sqlText(dist) + "' "
                + "AND didistrict = stdistrict "               
                + "ORDER BY dirdate desc, dirtime desc, direfno DESC";

        System.out.println(query);

        try {

            // this section created the global rsRpt property
            rsRpt = null;
            // The result is kept in the shared field so that fixedLenRptStr can read the same row.
            rsRpt = getStus(query);
            boolean t = false;
            if (rsRpt != null) {
                if (rsRpt.first()) {
                    t = true;
                }
            }
            // A null or empty result returns this sentence as the whole body, without the summary
            // block.
            if (!t) {
                return "No discipline records for this student.";
            }

            totDays = 0;
            inSdays = 0;
            outSdays = 0;
            inEdays = 0;
            outEdays = 0;
            inStot = 0;
            outStot = 0;
            inEtot = 0;
            outEtot = 0; // counts for top

            // Jumping to the last row gives the row count. The cursor then goes back to the first
            // row before the loop starts.
            rsRpt.last();
            numRefs = rsRpt.getRow(); // number of discipline referrals found
                                      // for student
            rsRpt.first();
            // Each pass writes one referral block and then advances the cursor once at the bottom.
            for (i = 0; i < numRefs; i++) { // same as rec#

                // School Number
                ksSchool = rsRpt.getString("dischool");
                ksSchool = (ksSchool == null) ? "" : ksSchool;
                rpt += "School#: " + ksSchool + "\n";

                // Column 22 is the referral number, 29 the time and 30 the location. Each is
                // padded or cut to the given width.
                rpt += "Referral#: " + fixedLenRptStr(22, 22, 3) + "Date: "
                        + dateFormat(rsRpt.getDate("dirdate")) + "    Time: "
                        + fixedLenRptStr(29, 29, 4)
                        + " Location:  " + fixedLenRptStr(30, 30, 20) + "\n";
                // Columns 26-27 give the reporter's last and first name; column 25 is the
                // disciplinarian.
                rpt += "Reported By: " + fixedLenRptStr(26, 27, 20)
                        + " Disciplinarian: " + fixedLenRptStr(25, 25, 20) + "\n";

                // A day count of -1 is shown as zero and is left out of the total days.
                tdays = rsRpt.getInt("didays");
                if (tdays == -1) {
                    tdays = 0;
                } else {
                    totDays += tdays;
                }
                
                // When this action code is present it decides the suspension and expulsion counts.
                // Otherwise the diissoss and diexpel flags decide them.
                actcode = rsRpt.getString("disisaction");
                issoss = rsRpt.getString("diissoss");
                expel = rsRpt.getString("diexpel");
                if (issoss != null) {
                    issoss = issoss.trim();
                }
                if (expel != null) {
                    expel = expel.trim();
                }

                // suspension and expulsion counts
                if (actcode != null) {
                    actcode = actcode.trim();					 
                     
                    // These are the default admin action codes counted as out-of-school and
                    // in-school suspension.
                    ossNumber = "09";
                    issNumber = "10";

                    // bus referrals use OSS/ISS codes one lower
                    dibus = rsRpt.getString("dibus");
                    dibus = (dibus == null) ? "" : dibus.trim();
                       if (dibus.equals("Y")) {
                    	// alternate values for bus OSS and ISS
                         ossNumber = "08";
                         issNumber = "09";
                       } else {
                          ossNumber = "09";
                          issNumber = "10";
                       }
                    
                    // Action codes outside 1-7 add nothing to any count.
                    if (actcode.equals("1")|| actcode.equals("2") || actcode.equals("3")
                    		|| actcode.equals("4") || actcode.equals("5")
                    		|| actcode.equals("6") || actcode.equals("7")) {
                       // Code 1 inspects all four admin actions. One referral can count as both an
                       // out-of-school and an in-school suspension if both codes appear.
                       if(actcode.equals("1")){  							
                       diadact1 = rsRpt.getString("diadact1");
                       diadact1 = (diadact1 == null) ? "" : diadact1.trim();
                       diadact2 = rsRpt.getString("diadact2");
                       diadact2 = (diadact2 == null) ? "" : diadact2.trim();
                       diadact3 = rsRpt.getString("diadact3");
                       diadact3 = (diadact3 == null) ? "" : diadact3.trim();
                       diadact4 = rsRpt.getString("diadact4");
                       diadact4 = (diadact4 == null) ? "" : diadact4.trim();
                             
                       // The action codes are compared exactly as trimmed, so a stored "9" would
                       // not match "09".
                       if (diadact1.equals(ossNumber) || diadact2.equals(ossNumber)
                    	   || diadact3.equals(ossNumber) || diadact4.equals(ossNumber)) {
                           outSdays += tdays;
                           outStot++;
                       }
                       if (diadact1.equals(issNumber) || diadact2.equals(issNumber)
                    		   || diadact3.equals(issNumber) || diadact4.equals(issNumber)) {
                           inSdays += tdays;
                           inStot++;
                       }
                       }
                       // Codes 2-7 each map straight to one counter, and each adds the same tdays
                       // to the matching day total.
                       if (actcode.equals("2")) { // oss susp w/o services
                           outSdays += tdays;
                           outStot++;
                       }
                       if (actcode.equals("3")) { // oss exp w/o services
                           outEdays += tdays;
                           outEtot++;
                       }
                       if (actcode.equals("4")) { // iss hrly
                           inSdays += tdays;
                           inStot++;
                       }
                       if (actcode.equals("5")) { // iss expel
                           inEdays += tdays;
                           inEtot++;
                       }
                       if (actcode.equals("6")) { // iss placement
                           inSdays += tdays;
                           inStot++;
                       }
                       if (actcode.equals("7")) { // iss anon
                           inEdays += tdays;
                           inEtot++;
                       }
                   }

                } else {
                    if (issoss != null && issoss.equals("I")) {
                        if (expel != null && expel.equals("Y")) {
                            inEdays += tdays;
                            inEtot++;
                        } else {
                            inSdays += tdays;
                            inStot++;
                        }
                    }
                    if (issoss != null && issoss.equals("O")) {
                        if (expel != null && expel.equals("Y")) {
                            outEdays += tdays;
                            outEtot++;
                        } else {
                            outSdays += tdays;
                            outStot++;
                        }
                    }
                }

                // Incident Codes
                header = "Ref Incidents:\n";
                rpt += centerTxt(header, charPerLine);

                // Reads the four incident code columns 12-15 in order, and skips null or blank
                // ones.
                for (j = 0; j < 4; j++) {
                    icode = rsRpt.getString(12 + j);
                    if (icode != null) { // do not print anything if null
                        icode = icode.trim();
                        clen = icode.length();
                        if (clen > 0) {
                            // Single-digit codes get a leading zero. For example, "7" becomes
                            // "07", matching the two-digit codes.
                            if (clen == 1) {
                                icode = "0" + icode;
                            }

                            // The matching description columns start at 44. A description of one
                            // character or less falls back to the code-table lookup.
                            idesc = rsRpt.getString(44 + j);
                            if (idesc != null) {
                                idesc = idesc.trim();
                                if (idesc.length() > 1) {
                                    rpt += icode + " " + idesc + "\n";
                                } else {
                                    rpt += fillCode(discodes, icode) + "\n";
                                }
                            } else {
                                rpt += fillCode(discodes, icode) + "\n";
                            }
                        }
                    }
                }

                // Incident Remarks
                header = "Ref Comments:\n";
                rpt += centerTxt(header, charPerLine);
                // Comments are rewrapped by breakText into chunks of about 80 characters.
                header = rsRpt.getString("diicomm");
                if (header != null) {
                    rpt += (breakText(header) + "\n");
                } else {
                    rpt += "\n";
                }

                // Admin Actions
                header = "Admin Actions:\n";
                rpt += centerTxt(header, charPerLine);

                for (j = 0; j < 4; j++) {
                    // Action codes come from columns 17-20, and their descriptions from 48-51.
                    acode = rsRpt.getString(17 + j);
                    if (acode != null) {
                        acode = acode.trim();
                        alen = acode.length();
                        if (alen > 0) {
                            if (alen == 1) {
                                acode = "0" + acode;
                            }

                            adesc = rsRpt.getString(48 + j);
                            if (adesc != null) {
                                adesc = adesc.trim();
                                if (adesc.length() > 1) {
                                    rpt += acode + " " + adesc + " ";
                                } else {
                                    rpt += fillCode(disactions, acode) + " ";
                                }
                            } else {
                                rpt += fillCode(disactions, acode) + " ";
                            }

							// suspension/expulsion codes show a date range
							if (acode.equals("08") || acode.equals("09") || acode.equals("10") ||
							    acode.equals("11")) {
							    // Codes 08-11 show the referral's from/to range in columns 38 and
							    // 39, and only when a from date exists. Other codes show their own
							    // action date, from columns 31-34.
							    if (rsRpt.getDate(38) != null) {
							           rpt += "from " +
							           dateFormat(rsRpt.getDate(38)) + " to " +
							           dateFormat(rsRpt.getDate(39));
							    }
							} else {
							    rpt += dateFormat(rsRpt.getDate(31+j)); 
							}

                            rpt += "\n";
                        }
                    }
                }

                //Admin Comments
                header = "Admin Remarks\n";
                rpt += centerTxt(header, charPerLine);
                header = rsRpt.getString("didcomm");
                if (header != null) {
                    rpt += (breakText(header) + "\n");
                } else {
                    rpt += "\n";
                }
                rpt += "____________________________________________________________________________\n";

                // After the last row, next() leaves the cursor past the end, which the previous()
                // call below relies on.
                rsRpt.next();
            } // end for

            // Steps back onto the final row, the oldest referral because of the descending order.
            // Address, grade and demographics are taken from that row.
            rsRpt.previous();

            // summary and demographics
            top = "Discipline Report for: " + name + "\n";
            address1 = rsRpt.getString("staddress1"); 
            address2 = rsRpt.getString("staddress2"); 
            city = rsRpt.getString("stcity");         
            state = rsRpt.getString("ststate");         
            zip = rsRpt.getString("stzip");             
            zip4 = rsRpt.getString("stzip4");          
            grade = rsRpt.getString("digrade");
            
            // Birth date is shown as the raw column text, not through dateFormat.
            dob = rsRpt.getString("stbirthdate");

            address1 = (address1 == null) ? "" : address1.trim();            
            if (address2 != null) {
                address2 = address2.trim();
                address1 += " " + address2;
            }
            // A present city gets a trailing comma; a missing city gives an empty string.
            city = (city == null) ? "" : city.trim() + ",";       
            state = (state == null) ? "" : state; 
            
            zip = (zip == null) ? "" : zip;
            // The ZIP+4 part is joined with a hyphen only when stzip4 is not null.
            zip = (zip4 != null) ? zip + "-" + zip4 : zip; 
            measured = "" + numRefs; 
            len = measured.length(); 
            tmeasured = "" + totDays;
            tlen = tmeasured.length();

            top += "Address: " + address1 + " " + city + " " + state + " " + zip
                    + "\n\n";
            // Each count is padded to a two-character field. For example, 5 gets one space, 12
            // gets none, and 123 also gets none because the pad length is negative.
            top += "Referrals: " + measured + fixedLenRptStr(2 - len);
            measured = "" + inStot;
            len = measured.length();
            top += " IS Susp: " + measured + fixedLenRptStr(2 - len);
            measured = "" + outStot;
            len = measured.length();
            top += " OS Susp: " + measured + fixedLenRptStr(2 - len);
            measured = "" + inEtot;
            len = measured.length();
            top += " IS Exp: " + measured + fixedLenRptStr(2 - len);
            measured = "" + outEtot;
            len = measured.length();
            top += " OS Exp: " + measured + fixedLenRptStr(2 - len) + "\n";
            // Same two-character padding for the day totals, which come from tdays after -1 has
            // become zero.
            top += "Total Days: " + tmeasured + fixedLenRptStr(2 - tlen);
            tmeasured = "" + inSdays;
            tlen = tmeasured.length();
            top += " IS Susp: " + tmeasured + fixedLenRptStr(2 - tlen);
            tmeasured = "" + outSdays;
            tlen = tmeasured.length();
            top += " OS Susp: " + tmeasured + fixedLenRptStr(2 - tlen);
            tmeasured = "" + inEdays;
            tlen = tmeasured.length();
            top += " IS Exp: " + tmeasured + fixedLenRptStr(2 - tlen);
            tmeasured = "" + outEdays;
            tlen = tmeasured.length();
            top += " OS Exp: " + tmeasured + fixedLenRptStr(2 - tlen) + "\n";
            
            // Demographics
            top += fixedLenRptStr(20) + " Sex: " + fixedLenRptStr(3, 3, 1)
                    + " Race: " + fixedLenRptStr(2, 2, 1) + " DOB: " + dob;          
            // Columns 3 and 2 give sex and race (one character each), and columns 4 and 5 give the
            // phone area code and number.
            top += " H phone:  (" + fixedLenRptStr(4, 4, 3) + ")"
                    + fixedLenRptStr(5, 5, 7) + "\n"; 
            // grade comes from the referral's digrade column, and Special Ed from column 37.
            top += fixedLenRptStr(34) + "Grade: " + grade + "  Special Ed: "
                    + fixedLenRptStr(37, 37, 2) + "\n";
            top += "____________________________________________________________________________\n";

            // The summary and demographics block goes above the referral blocks built in the loop.
            rpt = top + rpt; // build the report

            rsRpt.close();

        } catch (SQLException e) { // report every chained SQL exception
            // Each chained SQL exception gets its own message box. rpt keeps whatever was built
            // before the failure.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "No Discipline Records found. \n " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "WARNING", JOptionPane.ERROR_MESSAGE);
            }
        }
        return rpt;
    }

    // description lookup for a code; currently always empty
    private String transValue(String[][] arrayName, String value) {
        String desc;
        desc = "";
        return desc;
    }
    
    // break long strings into ~80 char records
    private String breakText(String text) {
        // Cuts the text into chunks of at most 80 characters, preferring the last space in each
        // chunk. Whatever remains after the loop is appended unchanged.
        StringBuffer input = new StringBuffer(text);
        StringBuffer output = new StringBuffer();

        while (input.length() > 80) {
            String tmpstr = input.substring(0, 80);
            
            if (tmpstr.startsWith("The students were told to be quiet")) {
                System.out.println("HERE>>");
            }
                     
            // find out where we should break
            int idx = tmpstr.lastIndexOf(" ");

            // When the only space is at position 0, two characters and a newline are written and
            // the whole 80-character chunk is removed.
            if (idx == 0) {
                // only space is the first char: keep two chars and drop the chunk
                output.append(tmpstr.substring(0, 2) + "\n");
                input.delete(0, 80);
            } else if (tmpstr.startsWith("\n") && tmpstr.endsWith("\n")) {
                // chunk bounded by line breaks is dropped from the source string
                input.delete(0, 80);
            } else if (tmpstr.startsWith("\n")) {
                // A chunk that starts with a line break has all its line breaks removed and is
                // written as one line. The whole 80 characters are consumed.
                int length = tmpstr.length();
                String replacement = tmpstr.replaceAll("\n", "");
                output.append(replacement + "\n");
                input.delete(0, length);
            } else {
                // With no space in the chunk, the cut is forced at 80. For example, a
                // 100-character input whose last space in the first 80 is at index 75 writes 75
                // characters and a newline. The remaining 25 characters, starting with that space,
                // are appended after the loop.
                if(idx == -1 || idx== 0) idx= 80;
                output.append(input.substring(0, idx) + "\n");
                input.delete(0, idx);
            }
        }

        output.append(input.toString());

        return output.toString();
    }
} // end diSblcDisc
