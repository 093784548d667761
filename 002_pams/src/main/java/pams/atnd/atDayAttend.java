package pams.atnd;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miGetSponsorIps;
import pams.misc.secadd;

/**
 * Daily attendance window: permission checks, school and year lookup, the main
 * frame and its listeners, and the setup instruction dialog.
 */
public class atDayAttend {

    //This program a) shows the user the attendance of today's absent students.
    //b) helps the user to select the students to be sent messages
    private boolean hasKP = false;

    //these control who uses this program by their school number and the
    //area(=district) they are in
    private String schoolNumberS = "";
    private String schoolNameS = "";
    private String schoolDistrictS = "";
    private String Permit = "RW";
    private String userYear = "";
    private String schoolPrincName = "";
    private String schoolPhoneS = "";
    private String realSchoolNumberS = "";

    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);

    private String errormessage = "";

   
   JFrame mainFrame;

    private JDialog messWindow;
    JDialog setupDial;
    JDialog InstructDial1;
    private String m_sHostName = "";
    private DataLink dlink;
    private String LoginS;
    private Master master;

    public atDayAttend(Master m) {

        master = m;
        dlink = new DataLink(master);

        // With "Y" the permission level, school and district come from the security lookup;
        // otherwise they come from the master's settings with full read-write access.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "Daily Attendance with Email");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
            // "NA" means no access, so only the denial message is shown and the constructor
            // returns before the main frame or year is set up.
            if (Permit.equals("NA")) {

                messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(greenColor);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                       
                        messWindow.dispose();
                        // the main frame is not created when permission is denied
                        if (mainFrame != null) {
                            mainFrame.dispose();
                        }
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

        } else {

            schoolDistrictS = master.getSA().getDistrict();
            schoolNumberS = master.getSA().getSchool();
            Permit = "RW";

        }
        try {
            // The first two characters of getDate() are the month, so August and later pair this
            // year with the next, and January to July pair it with the one before.
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
                userYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                userYear = getPreviousYear(getDate());
            }


           // The school number is kept separately here before the windows are built.
           realSchoolNumberS = schoolNumberS;



            // Order matters: the frame must exist before its size, title, panels and table are
            // set, and it must be shown before the setup and instruction dialogs that use it as
            // owner.
            maininit();
            setScreenSize();
            setProgramTitle();
            setTitlePanel();
            
            getTable();
            setButtonPanel();

            setConPane();
            mainFrame.setVisible(true);
            mainFrame.addWindowListener(new WindowAdapter() {

                @Override
                public void windowIconified(WindowEvent we) {
                  
                    mainProgram_windowIconified(we);
                }

                @Override
                public void windowClosing(WindowEvent we) {
                   
                    mainProgram_windowClosing(we);
                }
            });
            getSetUp();
            SetupInstruction();
        } catch (Exception e) {
            System.out.println("Error in calling setup" + e);
        }
    }
/**
 * The main frame is disposed together with the setup dialog, and only when that dialog exists.
 */
void mainProgram_windowClosing(WindowEvent we) {

        if (setupDial != null) {

            setupDial.dispose();

            mainFrame.dispose();
            
        }

    }

    /**
     * Minimizing the window closes it the same way as closing it, when the setup dialog exists.
     */
    void mainProgram_windowIconified(WindowEvent we) {

        if (setupDial != null) {
            setupDial.dispose();
            mainFrame.dispose();
           
        }

    }

    private void maininit() {

       
        mainFrame = new JFrame();
        mainFrame.setBackground(greenColor);
        

    }

    /**
     * Returns today's date as MM/dd/yyyy, e.g. "09/15/2014"; the year helpers rely on the year
     * starting at index 6 and its last two digits at index 8.
     */
    public String getDate() {
        SimpleDateFormat formatter
                = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);
        return dateString;
    }

    private String version() {

        return (" 07.18.2014 ABC");
    }

    /**
     * Builds a four-digit year pair from an MM/dd/yyyy date by joining the last two year digits
     * with the next year's, e.g. "09/15/2014" gives "14" and 15, so "1415".
     */
    public String getCurrentYear(String curDate) {
        String curYear = "";
        NumberFormat nf;
        nf = NumberFormat.getInstance();
        // Two minimum digits keep years below ten zero-padded, e.g. 5 becomes "05", so every pair
        // has four characters.
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));

        // A two-digit year of 99 plus one formats as "100", so it wraps to "00" and "1999" gives
        // "9900".
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        curYear = curDate.trim().substring(8) + "" + yearVal;

        return curYear;
    }

    /**
     * Builds the pair from the year before, e.g. "03/10/2014" gives 13 and "14", so "1314".
     */
    public String getPreviousYear(String curDate) {
        String preYear = "";
        NumberFormat nf;
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        // A two-digit year of 00 minus one formats as "-01" even with the minimum of two digits,
        // so it wraps to "99" and "2000" gives "9900".
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        preYear = yearVal + "" + curDate.trim().substring(8);
        return preYear;
    }

    /**
     * Loads the school name, principal name, phone and web host for this school, district and
     * school year into fields; with no matching row they are cleared.
     */
    private void getSponsor(String schnum) {

        ResultSet tmpRS;
        String que = " ";
        String temp1 = "";
        String temp2 = "";
        String temp3 = "";
        String temp4 = "";
        String temp0 = "";
        String scharea = "";
        que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='" + schnum + "' and ";
        que = que + " spdistrict='" + schoolDistrictS + "' and spyear='" + userYear + "'";

        String sql = "select spwwwurl from sponsor where spschool ='650' and spdistrict='" + schoolDistrictS + "' and spyear='" + userYear + "'";
        try {
            tmpRS = getqueryresultRS(que);
            if (tmpRS != null && tmpRS.first()) {
                tmpRS.first();
                schoolNameS = tmpRS.getString("spname").trim();
                temp1 = tmpRS.getString("spprinclname");
                temp2 = tmpRS.getString("spprincfname");
                temp3 = tmpRS.getString("spprincmidname");
                if (temp1 == null) {
                    temp1 = "";
                } else {
                    temp1 = temp1.trim();
                    // Capitalizes each name part, e.g. "SMITH" becomes "Smith" and a one-letter
                    // part is upper-cased.
                    temp1 = ((temp1.length() > 1) ? temp1.substring(0, 1).toUpperCase() + temp1.substring(1, temp1.length()).toLowerCase() : temp1.toUpperCase());

                }

                if (temp2 == null) {
                    temp2 = "";
                } else {
                    temp2 = temp2.trim();
                    temp2 = ((temp2.length() > 1) ? temp2.substring(0, 1).toUpperCase() + temp2.substring(1, temp2.length()).toLowerCase() : temp2.toUpperCase());
                }

                if (temp3 == null) {
                    temp3 = "";
                } else {
                    temp3 = temp3.trim();
                    temp3 = ((temp3.length() > 1) ? temp3.substring(0, 1).toUpperCase() + temp3.substring(1, temp3.length()).toLowerCase() : temp3.toUpperCase());
                }
                // Orders the name as first, middle, last; the final trim removes the extra space
                // left by an empty part.
                temp4 = temp2 + " " + temp3 + " " + temp1;

                schoolPrincName = temp4.trim();
                schoolPhoneS = tmpRS.getString("spphone2").trim();
                scharea = tmpRS.getString("spphone1").trim();
                // Joins spphone1 in front of spphone2 and puts a space after every character, e.g.
                // "555" and "1234567" become "5 5 5 1 2 3 4 5 6 7"; with no number the text
                // "School Office" is used.
                if (schoolPhoneS != null && !schoolPhoneS.equals("")) {
                    schoolPhoneS = scharea + schoolPhoneS;
                    temp0 = "";
                    String temp21 = "";
                    for (int i = 0; i < schoolPhoneS.length(); i++) {
                        temp0 = schoolPhoneS.charAt(i) + " ";
                        temp21 = temp21 + temp0;
                    }

                    temp21 = temp21.trim();
                    schoolPhoneS = temp21;
                } else {
                    schoolPhoneS = "School Office";
                }

                // String.valueOf turns a null column into the text "null", which is why the next
                // check compares against "null".
                m_sHostName = String.valueOf(tmpRS.getString("spwwwurl")).trim();

                if (m_sHostName == null || m_sHostName.equals("null")) {

                    m_sHostName = "";
                    if (m_sHostName.equals("")) {
                        // When this school has no web host, the value is taken from the sponsor
                        // row with the fixed school number for the same district and year, and
                        // stays empty if that is missing too.
                        ResultSet rr = getqueryresultRS(sql);
                        if (rr.first()) {
                            m_sHostName = String.valueOf(rr.getString("spwwwurl")).trim();
                            if (m_sHostName.equals("null")) {
                                m_sHostName = "";
                            }

                        }
                    }

                }

            } else {
                schoolNameS = "";
                schoolPhoneS = "";
                m_sHostName = "";
            }

        } catch (Exception e) {
        }

    }

    /**
     * Returns the result set already positioned on its first row, or null when the query gives no
     * result or no rows.
     */
    ResultSet getqueryresultRS(String query) {
        ResultSet myRS = null;

        try {

            String newQuery = query;
            myRS = dlink.executeQuery(newQuery, false);
            if (myRS == null) {

                errormessage = "Could not access the table error in getqueryresultRS ";
                System.out.println(errormessage);

                return null;
            }

            if (myRS.first()) {
                return myRS;
            } else {
                errormessage = "No records Error in 'getqueryresultRS', :  ";
                System.out.println(errormessage);

                return null;
            }
        } catch (Exception RSEx) {
            errormessage = "Error in 'getqueryresultRS', exception is:  " + RSEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return myRS;
    }

    /**
     * Same contract as getqueryresultRS, but the query runs through the data link's central option
     * after the sponsor connection is opened.
     */
    ResultSet getqueryresultRSCentral(String query) {
        ResultSet myRS = null;

        try {

            String newQuery = query;
            miGetSponsorIps getips = new miGetSponsorIps(master, schoolNumberS, userYear, schoolDistrictS);
            getips.getIPConnection(true, false);
            Connection myconn = getips.ipcoconn;
            myRS = dlink.executeQuery(newQuery,true);
            if (myRS == null) {

                errormessage = "Could not access the table error in getqueryresultRSCentral ";
                System.out.println(errormessage);

                return null;
            }

            if (myRS.first()) {
                return myRS;
            } else {
                errormessage = "No records Error in 'getqueryresultRSCentral', :  ";
                System.out.println(errormessage);

                return null;
            }
        } catch (Exception RSEx) {
            errormessage = "Error in 'getqueryresultRSCentral', exception is:  " + RSEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return myRS;
    }

   

    //Format the date in the text fields
    final void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();
        String month;
        String day;
        String year;

        if (curDateStr.length() == 6) {
            month = curDateStr.substring(0, 2);
            day = curDateStr.substring(2, 4);
            year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 8) {
            month = curDateStr.substring(0, 2);
            day = curDateStr.substring(2, 4);
            year = curDateStr.substring(4, 8);

            curDateStr = month + "/" + day + "/" + year;
        }
        // A ten-character value is split at the slash positions, so the separators are not taken
        // from what was typed.
        if (curDateStr.length() == 10) {
            month = curDateStr.substring(0, 2);
            day = curDateStr.substring(3, 5);
            year = curDateStr.substring(6);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        SimpleDateFormat fmt1 = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // A date the parser cannot read becomes an empty string before formatting.
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Shows a non-modal instruction box owned by the main frame, so the user can keep working in
     * the main window while it is open.
     */
    void SetupInstruction() throws IOException {
        try {
            InstructDial1 = new JDialog(mainFrame, "SetUp Instructions Box", false);
            InstructDial1.setBackground(Color.red);

            Container tempon = InstructDial1.getContentPane();
            tempon.setBackground(Color.red);
            InstructDial1.setBackground(Color.red);
            JPanel instrupanel1 = new JPanel();
            instrupanel1.setBackground(Color.red);
            // The grid has 27 rows, one for each label added below; adding or removing a label
            // needs this count changed too.
            instrupanel1.setLayout(new GridLayout(27, 1));

            JLabel rules0 = new JLabel("1.Belbetec Home Interface Systems should be installed if you");
            JLabel rules00 = new JLabel("  want send  attendance Phone and Email messages to parents.");
            JLabel rules1 = new JLabel("2.This program allows you to  ");
            JLabel rules2 = new JLabel("  a.View,Print and Email Daily Absentee report to teachers");
            JLabel rules22= new JLabel("    or Lunchroom.");
            JLabel rules3 = new JLabel("  b. Send attendance message to parents of students.");
            JLabel rules4 = new JLabel("3.The report will list the daily absentees according to setup");
            JLabel rules44 = new JLabel("  options.Students who should be sent messages will be ");
            JLabel rules5 = new JLabel("  selected automatically according to setup options.");
            JLabel rules6 = new JLabel("4. Daily Attendance List will contain all the absentees for the ");
            JLabel rules66 = new JLabel("  Date & Grade range in Setup except for the codes that ");
            JLabel rules7 = new JLabel("  are requested to be skipped in setup.");
            JLabel rules8 = new JLabel("5.Skip Checkouts After and Skip Check ins are for selecting students");
            JLabel rules9 = new JLabel("  to send messages and will not affect the daily absentee list.");
            JLabel rules10 = new JLabel("4.Make sure the messages are saved for each absence code using");
            JLabel rules1010 = new JLabel("  the CoreMessages program.");
            JLabel rules11 = new JLabel("5.If there is no message for a code in the file then a computer ");
            JLabel rules1111 = new JLabel("  generated message will be sent to the parent.");
            JLabel rules12 = new JLabel("6.All standard messages will be prefixed with a computer generated");
            JLabel rules13 = new JLabel(" message which contains name of principal,school,and student names.");
            JLabel rules14 = new JLabel("7.The sender's name will be the School Principal's name");
            JLabel rules15 = new JLabel("'Send Txt/Voice Message' Button is used to send voice and email messages");
            JLabel rules1515 = new JLabel("  to parents using txt messages to voice converting Belbetec HomeInterfaceSystems.");
            JLabel rules16 = new JLabel("'Send Voice Message' Button is used to send voice message ");
            JLabel rules1616 = new JLabel("  using previously recorded voice messages.");
            JLabel rules17 = new JLabel("'Print Absentee List' Button will print the daily list and email");
            JLabel rules1717= new JLabel("   it to addresses in setup if email checkbox is checked.  ");

            rules0.setForeground(yellowColor);
            rules00.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules22.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules44.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules66.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);
            rules10.setForeground(yellowColor);
            rules1010.setForeground(yellowColor);
            rules11.setForeground(yellowColor);
            rules1111.setForeground(yellowColor);
            rules12.setForeground(yellowColor);
            rules13.setForeground(yellowColor);
            rules14.setForeground(yellowColor);
            rules15.setForeground(yellowColor);
            rules1515.setForeground(yellowColor);
            rules16.setForeground(yellowColor);
            rules1616.setForeground(yellowColor);
            rules17.setForeground(yellowColor);
            rules1717.setForeground(yellowColor);

            // Add the labels to the panel

            instrupanel1.add(rules0);
            instrupanel1.add(rules00);
            instrupanel1.add(rules1);
            instrupanel1.add(rules2);
            instrupanel1.add(rules22);
            instrupanel1.add(rules3);
            instrupanel1.add(rules4);
            instrupanel1.add(rules44);
            instrupanel1.add(rules5);
            instrupanel1.add(rules6);
            instrupanel1.add(rules66);
            instrupanel1.add(rules7);
            instrupanel1.add(rules8);
            instrupanel1.add(rules9);
            instrupanel1.add(rules10);
            instrupanel1.add(rules1010);
            instrupanel1.add(rules11);
            instrupanel1.add(rules1111);
            instrupanel1.add(rules12);
            instrupanel1.add(rules13);
            instrupanel1.add(rules14);
            instrupanel1.add(rules15);
            instrupanel1.add(rules1515);
            instrupanel1.add(rules16);
            instrupanel1.add(rules1616);
            instrupanel1.add(rules17);
            instrupanel1.add(rules1717);
            JScrollPane SetupInstructScroll = new JScrollPane(instrupanel1);

            // The scroll pane lets all 27 lines be read within the fixed 360 by 450 dialog.
            tempon.add(SetupInstructScroll, "Center");
            InstructDial1.setBounds(5, 130, 360, 450);
            InstructDial1.setVisible(true);

        } catch (Exception ie) {
            errormessage = "Not able to bring up SetupInstructions Dialog Exception is " + ie;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);

        }
    }
}
